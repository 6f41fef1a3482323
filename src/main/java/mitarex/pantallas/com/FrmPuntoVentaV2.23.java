package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

/**
 *Clase principal de pantalla principal de la aplicación.
 *
 */
public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	private Integer lastLoteriaSelected = 0;

	//GLOBALS LOTODOM
	private JTextField txtMontoTotalINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	private JLabel txtDevueltaINT;
	private JCheckBox chkImprimirINT;
	
	// LDOM GUARDAR TICKET Y COBRAR
	private void facturarTicketINTLDom() {
		// Builds one JugadaGeneric per play and selected lottery, sends the list as JSON to the
		// service, then prints the result and resets the screen. Any exception ends up in the
		// error dialog at the bottom.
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
		try {
			// Clears the change shown for the previous ticket before a new sale starts.
			txtDevueltaINT.setText("");
			if (ValidarLoteriaINT()) {
				if (Tools.config.getIndProductoOneTime()) {
					//recibido
					String str = JOptionPane.showInputDialog(FrmPuntoVentaV2.frmPuntoDeVenta,"Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);
					if (!str.toString().equals(null) && !str.toString().equals("")){
						Double valor = Double.valueOf(str);
						// Commas are stripped from the formatted total before parsing, so
						// "1,250.00" becomes 1250.00. An amount equal to the total is accepted and
						// shows zero change.
						if(valor >= Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString())){
							// A value of 0 matches the "Si" index of the confirm dialog, so the
							// check below saves the ticket.
							n = 0;
							Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else{
							throw new Exception("El monto recibido debe ser mayor al monto total");
						}
					} else {
						// An empty amount still saves the ticket, but no change is computed.
						n = 0;
					}
				} else {
					Object[] options = { "Si", "No" };
					// Returns 0 for "Si", 1 for "No" and -1 when the dialog is closed. Only 0
					// saves the ticket.
					n = JOptionPane.showOptionDialog(FrmPuntoVentaV2.frmPuntoDeVenta, "Desea registrar el ticket?","Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION,	JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				}
				
				if (n.equals(0)) {
					// Recorro Quinielas
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) { //Cargar Quinelas al arreglo
						for (JCheckBox ObjCheck : arrchkLoteriaINT) { //For que recorre el arreglo de Loterias
							// Checkbox names follow "chk<id>", so "chk12" gives lottery 12. Only
							// selected lotteries that pass IsLotodomLottery produce plays.
							if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
								//Jugadas
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								// Drops the first three characters of the checkbox label to get
								// the lottery name.
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setIdProducto(jugada.getIdProducto());
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								lstJugadas.add(ObjJugada);
							}
						}
					}
					Integer Loteria1 = 0;
					Integer Loteria2 = 0;
					String Loteria1nombre = "";
					String Loteria2nombre = "";
					// Recorro Pale
					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {
						// Four-digit numbers are pales and six-digit numbers are tripletas.
						// Numbers of any other length are skipped.
						if (jugada.getNumero().length() == 4) {
							// The pair list is reset for each pale, so duplicates are only
							// filtered within one play.
							lstLoteria = new ArrayList<String>();
							if (chckbxEsSuperPaleINT.isSelected()) {
								Integer indexcheck = 0;
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
									Loteria1 = 0;
									Loteria2 = 0;
									if (Loteria1 == 0 && Loteria2 == 0) { //Siempre verdadero tras reiniciar las loterias
										for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) { //For que recorre todas las loterias
											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
												Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
												Loteria1nombre = ObjCheck.getText();
												Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
												Loteria2nombre = ObjCheckMaestro.getText();
											}
											
											// Puts the lower id first, so lotteries 7 and 3 both
											// give the key "3-7" and the pair is added once.
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// A super pale needs two different ids, both above
											// zero and both Lotodom. The ids can be left over from
											// a previous unselected checkbox, and the key check
											// stops them from being added twice.
											if (lstLoteria.indexOf(Loteria1.toString()+ "-"+ Loteria2.toString()) < 0 &&
													Loteria1 > 0 && Loteria2 > 0 && !Loteria1.equals(Loteria2) && IsLotodomLottery(Loteria1) && IsLotodomLottery(Loteria2)) {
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
												lstLoteria.add(Loteria1.toString()+ "-"+ Loteria2.toString());
											}
										}
									}
									indexcheck++;
								}
								// SI ES PALE COMBINADO AGREGAR TAMBIEN EL PALE NORMAL
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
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
							} else {
								// Recorro los checkbox
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										ObjJugada.setSuperPale("NO");
										lstJugadas.add(ObjJugada);
									}
								}
							}
						} else {
							if (jugada.getNumero().length() == 6) {
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										ObjJugada.setSuperPale("NO");
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}
					// Recorro Triplet3 PICK 3
					for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								ObjJugada.setIdProducto(jugada.getIdProducto());
								lstJugadas.add(ObjJugada);
							}
						}
					}
					// Recorro Pick4 PICK 4
					for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setIdProducto(jugada.getIdProducto());
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								lstJugadas.add(ObjJugada);
							}
						}
					}
					// Orden de la jugada
					if (Tools.config.getIdTipoOrden() == 2) {
						// Order type 2 sorts by number. Otherwise the plays keep insertion order:
						// quiniela, pale, pick 3, pick 4.
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
					}

					// Convierto a Json
					jugadas = jugadas + ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarTickectLDom(jugadas, "N");
					if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
						n = -1;
						if (n.equals(JOptionPane.YES_OPTION)) {
							ObjResult = ObjSer.GuardarTickectLDom(jugadas, "S");
						}
					}
					// The inputs are cleared before printing, because the ticket text is built
					// from the service result and not from the table models.
					LimpiarINT();
					// The ticket is already saved at this point, so a printing error only replaces
					// the message and does not undo the sale.
					try {
						if (chkImprimirINT.isSelected()) {
							String dataToPrint = this.crearDataToPrint(ObjResult, false, null);
							if (Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();
								// The logo is sent as raw ESC/POS bytes before the ticket text.
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}
					
					//Codigo para mostrar el ultimo que selecciono en la cual realizo el ultimo ticket
					lastLoteriaSelected = this.chkLoteriaGetCurrent().getIdLoteria();
					//Codigo para limpiar seleccion de checks al realizar un ticket
					this.LlenarChecksINT();
					// Super pale is turned off before the combination checkboxes are rebuilt, so
					// they are filled for normal mode.
					chckbxEsSuperPaleINT.setSelected(false);
					this.LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
}
