package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import mitarex.Requests.TKRequest;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtMontoTotal;
	private JCheckBox chckbxEsSuperPale;
	
	private ArrayList<LoteriaHelper> arrLoterias;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	PaleTableModel paleModel;
	QuinielaTableModel quinielaModel;
	TripletaTableModel tripletaModel;
	private JLabel txtDevuelta;
	private JCheckBox chkImprimir;

	/**
	 * Set to true once a non-lotodom ticket has been sent by facturarTicketOneTimeLottery.
	 */
	private Boolean TraditionalLotteryFacturada = false;

	private void facturarTicketOneTimeLottery( Boolean limpiar,Integer pIdLoteria,Integer pIdLoteria2,Boolean SuperPale,Boolean firstTicket) throws Exception
	{

		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();

		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 1;
		Integer IdLoteriaTemp = 0; 
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
		TicketResultHelper ticketResult = null;	String dataToPrint = "";

		TKRequest tkRequest = new TKRequest();

		try {
			txtDevuelta.setText("");
			// The amount check and the payment prompt run only for the first ticket. Later calls
			// go straight to saving.
			if (firstTicket)
				ValidarMontoTicket(true);
			if (ValidarLoteria())
			{  				 
				if (firstTicket) {
					if(Tools.config.getIndProductoOneTime())

					{
						Integer validacion = 1;
						String str=JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto recibido? ","",JOptionPane.INFORMATION_MESSAGE);				
						if (str == null || str.equals("")) 
						{
							validacion = 1;						
							throw new Exception("El monto recibido debe ser mayor al monto total");
						}
						else {	
							// A non-numeric entry throws NumberFormatException. The outer catch
							// rethrows it with its message.
							Double valor = Double.valueOf(str);
							// Commas are stripped from the total so "1,350" parses. The received
							// amount may equal the total. With 1500 received, the change shown is
							// 150.
							if ((valor>= Double.parseDouble(txtMontoTotal.getText().replace(",", "").toString())))
							{
								validacion = 0;
								Double monto= Double.parseDouble(txtMontoTotal.getText().replace(",", "").toString());
								txtDevuelta.setText(Tools.formatMonto((valor-monto)));								
							}
							else {								
								throw new Exception("El monto recibido debe ser mayor al monto total");
							}

						}

						// Setting 0 here means "proceed", the same value showOptionDialog returns
						// for "Si" (index 0). "No" returns 1 and closing the dialog returns -1.
						n=validacion; 
					}
					else {
						Object[] options = {"Si","No"};		               
						n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el ticket?","Guardando ticket",
								JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,null, options,options[0]);
					}}
				else 					
					n=0; 


				if((n.equals(0)))
				{

					if (!SuperPale) {
						for(JugadaGeneric jugada : quinielaModel.dataJugadas)
						{
							for(JCheckBox ObjCheck : arrchkLoteria)
							{
								//Solo recorremos las que esten marcadas y evitamos facturar las loterias de lotodom
								if (ObjCheck.isSelected() && (!IsLotodomLottery((Integer.valueOf(ObjCheck.getName().replace("chk", ""))))) 
										&& (Integer.valueOf(ObjCheck.getName().replace("chk","")).equals(pIdLoteria))){
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									// The first three characters of the checkbox label are dropped
									// from the stored lottery name.
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}


						for(JugadaGeneric jugada : paleModel.dataJugadas)
						{
							for(JCheckBox ObjCheck : arrchkLoteria)
							{
								//Solo recorremos las que esten marcadas y evitamos facturar las loterias de lotodom
								if (ObjCheck.isSelected() && (!IsLotodomLottery((Integer.valueOf(ObjCheck.getName().replace("chk", ""))))) 
										&& (Integer.valueOf(ObjCheck.getName().replace("chk","")).equals(pIdLoteria))) {
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

						for(JugadaGeneric jugada : tripletaModel.dataJugadas)
						{
							for(JCheckBox ObjCheck : arrchkLoteria)
							{
								//Solo recorremos las que esten marcadas y evitamos facturar las loterias de lotodom
								if (ObjCheck.isSelected() && (!IsLotodomLottery((Integer.valueOf(ObjCheck.getName().replace("chk", ""))))) 
										&& (Integer.valueOf(ObjCheck.getName().replace("chk","")).equals(pIdLoteria)))
								{
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

					} 
					else {

						Integer Loteria1 = 0;
						Integer Loteria2 = 0;
						String Loteria1nombre = "";
						String Loteria2nombre = "";

						for(JugadaGeneric jugada : paleModel.dataJugadas)
						{
							// The pair keys are reset for each play, so the same pair can appear
							// again for the next play.
							lstLoteria = new ArrayList<String>();
							if (chckbxEsSuperPale.isSelected() && (pIdLoteria2>0)) {

								Integer indexcheck = 0;
								for(JCheckBox ObjCheckMaestro : arrchkLoteriaCombi)
								{

									Loteria1 = 0;
									Loteria2 = 0;
									if (Loteria1==0 && Loteria2==0) {

										for(JCheckBox ObjCheck : arrchkLoteriaCombi)
										{									

											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
												Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", "")); 
												Loteria1nombre = ObjCheck.getText();
												Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", "")); 
												Loteria2nombre = ObjCheckMaestro.getText();
											}
											// Sorts the pair so the smaller id comes first. Checks
											// 7 and 3 give Loteria1=3 and Loteria2=7.
											if (Loteria2 < Loteria1)	 	
											{
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}


											//Evaluamos que si la combinacion no exista la agregamos
											if ((lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString())< 0)) 
												if((Loteria1>0 && Loteria2>0) && (!Loteria1.equals(Loteria2))) {

													//Verificamos que no sean loterias de lotodom
													if ((!IsLotodomLottery(Loteria1) && !IsLotodomLottery(Loteria2)) && (Loteria1.equals(pIdLoteria) && Loteria2.equals(pIdLoteria2)))
													{
														ObjJugada = new JugadaGeneric();
														ObjJugada.setIdLoteria(Loteria1);
														ObjJugada.setIdLoteria2(Loteria2);
														ObjJugada.setLoteria(Loteria1nombre);
														ObjJugada.setLoteria2(Loteria2nombre);
														ObjJugada.setMonto(jugada.getMonto());
														ObjJugada.setNumero(jugada.getNumero());
														ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
														ObjJugada.setSuperPale("SI");
														lstJugadas.add(ObjJugada);
														lstLoteria.add(Loteria1.toString() + "-" + Loteria2.toString());
													}
												}
										}
									}
									indexcheck = indexcheck+1;
								}

							}
						}
					}

					// Verificamos que la cantidad máxima de jugadas por ticket no sea superior al valor dado

					if (lstJugadas.size() > 8000) {
						throw new Exception("Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : 575)");
					} else { 

						// Plays are sorted by number only when order type 2 is configured.
						// Otherwise they keep model order.
						if (Tools.config.getIdTipoOrden() == 2)  // Se ordenan las jugadas ASC
						{
							Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);	
						}

						if (!Tools.config.getUseServiceApi()) {
							jugadas += ObjConvert.toJson(lstJugadas);
							ObjResult = ObjSer.GuardarTickect(jugadas,"N");  

							if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100)
							{
								n = -1;
								if((n.equals(0))) {
									ObjResult = ObjSer.GuardarTickect(jugadas,"S"); 
								}}} else {
									ticketResult = tkRequest.GuardarTicket(lstJugadas,"N");	
								}


						// The flag is set once the ticket has been sent, before printing. A print
						// failure leaves it true.
						TraditionalLotteryFacturada = true;

						// The form is cleared before printing. The printout is built from the
						// service result, not from the table models.
						if (limpiar) Limpiar();

						try
						{						
							if (chkImprimir.isSelected()  )
							{
								//printticket
								dataToPrint = crearDataToPrint(ObjResult, false,ticketResult);

								if (Tools.config.getIndMostrarLogo())
									Tools.PrintLogoMain();

								Tools.printData(dataToPrint);
							}
						}	
						catch (Exception ex) {
							// Any printing error is replaced by this generic message, after the
							// ticket has already been saved.
							throw new Exception("Ha ocurrido un error en la impresión");
						}

						if (limpiar)
						{
							LlenarChecks();
							chckbxEsSuperPale.setSelected(false);
							LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						}				


					}
				}
			}
		} catch (Exception e) {
			// Only the message is kept. The original exception type and stack trace are lost.
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * If the id is not found, this returns a new empty LoteriaHelper, never null.
	 */
	private LoteriaHelper GetLoteria(Integer idLoteria) {
		
		LoteriaHelper result;
		result = new LoteriaHelper();
		
		for (LoteriaHelper ObjLoteria : arrLoterias)
		{
			if (ObjLoteria.getIdLoteria().equals(idLoteria))
			{
				result = ObjLoteria;
				break;
			}
		}
		
		return result;
	}
	
	private Boolean IsLotodomLottery(Integer idLoteria)
	{
		LoteriaHelper loteria = new LoteriaHelper();
		Boolean result = false;
				
		loteria = GetLoteria(idLoteria);
		
		// Lottery type 9 marks a lotodom lottery.
		if(loteria.getIdTipoLoteria() == 9) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Returns true if at least one selected regular checkbox is a lotodom lottery.
	 */
	private Boolean ExistsLotodomLottery() {
		
		Boolean result = false;
		
		for(JCheckBox ObjCheck : arrchkLoteria)
		{
			
			if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", ""))))
			{
				result = true;
				break;
			}
		}
		
		return result;
		
	}
	
	/**
	 * Returns true for a selected non-lotodom lottery. It also returns true for any selected
	 * combination checkbox, but only while super pale is checked.
	 */
	private Boolean ExistsTraditionalLottery() {
		Boolean result = false;
		
		for(JCheckBox ObjCheck : arrchkLoteria)
		{
			
			if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", ""))))
			{
				result = true;
				return result;
			}
		}
		
		// When super pale is unchecked, the combination checkboxes are not considered.
		if (!chckbxEsSuperPale.isSelected()) return result;
		
		for(JCheckBox ObjCheck : arrchkLoteriaCombi)
		{
			
			if (ObjCheck.isSelected())
			{
				result = true;
				break;
			}
		}
		
		
		return result;
	}
}
