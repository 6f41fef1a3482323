package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Type;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtNumeroINT;
	private JCheckBox[] arrchkTipoLoteria;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	TicketsTableModel ticketModel = new TicketsTableModel();
	private JTextField txtMontoINT;


	private JScrollPane jPnlPick4;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	private JTextField txtMontoTotalINT;
	private JCheckBox chckbxEsSuperPaleINT;
	
	private JCheckBox chkLoteriaINT = null;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	private JPanel pnlLoteriaCombinadaINT;
	private Boolean TraditionalLotteryFacturada = false;
	

	/**
	 * Rebuilds the super pale lottery checks from arrLoterias. With bolSuperPale false the panel
	 * is only emptied and refreshed.
	 */
	private void LlenarChecksLotCombINT(Boolean bolSuperPale) {
		/* validando que el panel donde se agregan los cehecks no sea nulo */
		if (pnlLoteriaCombinadaINT!=null) {
			pnlLoteriaCombinadaINT.removeAll();
			pnlLoteriaCombinadaINT.repaint();
		}
		
		Font fuente = new Font("Dialog", Font.PLAIN, 15);
		
		try {
			/*si el check de super pale está seleccionado entonces realiza el llenado de checks */
			if (bolSuperPale) {
				
					arrchkLoteriaCombiINT=new JCheckBox[0];
					
					arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
					
					// The combined list is the same object as arrLoterias, so the super pale
					// checks always mirror the current lottery list and any later change to
					// arrLoterias shows up here too.
					arrLoteriasCombinada = arrLoterias;	
					
					arrchkLoteriaCombiINT = new JCheckBox[arrLoteriasCombinada.size()];	
				
					Integer I;
					// An empty lottery list creates a zero-length array and adds no checks.
					for(I=0;I<=(arrLoteriasCombinada.size()-1);I++) {
						
						chkLoteriaINT=new JCheckBox();
						
						chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
						chkLoteriaINT.setForeground(Color.WHITE);
						// Even and odd positions alternate between blue and orange.
						if(I%2==0) {
							chkLoteriaINT.setBackground(new Color(66,139,202));
						}else {
							chkLoteriaINT.setBackground(new Color(255,114,0));
						}
						
						// The check name is "chk" plus the lottery id. The code that reads the
						// selection depends on this prefix.
						chkLoteriaINT.setName("chk"+arrLoteriasCombinada.get(I).getIdLoteria().toString());
						chkLoteriaINT.setText(arrLoteriasCombinada.get(I).getDescripcion());
						chkLoteriaINT.setVisible(true);
						// The first two lotteries start selected.
						if(I==0) {
							chkLoteriaINT.setLocation(0, 5);
							chkLoteriaINT.setSelected(true);
						}
						else {
							chkLoteriaINT.setLocation(I*5, 5);
						}
						
						if(I==1) {
							chkLoteriaINT.setSelected(true);
						}
						
							
						chkLoteriaINT.addActionListener(new ActionListener() {

							@Override
							/*recalcula el monto total cuando los check son seleccionados o deseleccionados*/
							public void actionPerformed(ActionEvent arg0) {							
								calcularMontoTotalINT();
							}
							
						});
						
						if(pnlLoteriaCombinadaINT!=null) {
							pnlLoteriaCombinadaINT.add(chkLoteriaINT);
						}
						
						arrchkLoteriaCombiINT[I] = chkLoteriaINT;
					}
					
				
			}
			/* refresca el panel y recalcula el monto total */
			if(pnlLoteriaCombinadaINT!=null) {
				pnlLoteriaCombinadaINT.updateUI();
				pnlLoteriaCombinadaINT.setEnabled(true);
				calcularMontoTotalINT();
			}
			
		}
			
		 
		 catch (Exception e) {
			 mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		
	
		
	}
	
	private void BuscarTicketCopiarINT() {
				
		WebServiceHelper Obj = new WebServiceHelper(); 
		
		SoapObject ObjResult=null;
		
		Integer tipoProducto=0;
		/*se abre una ventana emergente para copiar el ultimo ticket ó algún otro, según se seleccione */
		String IdTicket="";
		final Object[] options = {"Si", "No"};
		// Only two buttons are given, so the result is 0 for "Si", 1 for "No" and -1 when the
		// dialog is closed. On -1 neither branch runs and nothing is copied.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea copiar el último ticket?", "Copiando ticket", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		
		tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());
		/*si se selecciona si, entonces se copia el último ticket */
		if (n==0) {
			try {
				// The current ticket is cleared before the search, so its plays are gone even when
				// no last ticket is found.
				LimpiarINT();
				
				ObjResult = Obj.BuscarUltimoTicket(tipoProducto);			
				
				if(ObjResult!=null) {
					copiarJugadasINT(ObjResult);
				}else {
					
					mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
				}			
							
				
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
		/* si se selecciona no, entonces se copia el ticket introducido por input */
		else if(n==1) {
			String str = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el número o serial del ticket a copiar? ","", JOptionPane.INFORMATION_MESSAGE);
			// A numeric entry is taken as the ticket id. Any other text is treated as a serial and
			// resolved by the service for product type 1 or 2. For other types IdTicket stays
			// empty.
			if(Tools.isNumeric(str)) {
				IdTicket=str;
			}else {
				try {
					if (tipoProducto==1)
						IdTicket = Obj.BuscarTicketsId(str);
					else if(tipoProducto==2)
						IdTicket = Obj.BuscarTicketsIdLot(str);
				} catch (Exception e) {
					mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");	
				}
			}
			
			if(!IdTicket.isEmpty())
				str = IdTicket;
			
			// A null entry means the input dialog was cancelled.
			if(str == null || str.isEmpty()) return;
			
			Integer valor = Integer.valueOf(str);
			// Ids of zero or below are ignored without a message.
			if(valor<=0) return;
			try {
				if (tipoProducto==1)
					ObjResult = Obj.CopiarTicket(valor.toString());
				else if(tipoProducto==2)
					ObjResult = Obj.CopiarTicketLot(valor.toString());
				
				if(ObjResult!=null) {
					copiarJugadasINT(ObjResult);
				}else {
					mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
				}									
				
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
	}
	
	private void ReimprimirTicket() {
		WebServiceHelper Obj = new WebServiceHelper(); 
		
		SoapObject ObjResult = null;
		
		// Only the first row of ticketModel.dataTickets is reprinted.
		Integer index=0;	
		
		Integer tipoProducto=0;
		
		try
		{				
			// When reprinting is disabled in the config, ObjResult stays null and the "not found"
			// message is shown.
			if (Tools.config.getReimprimeTicket()==true) {
				
				tipoProducto=Integer.parseInt(chkTipoLoteriaGetCurrent());
				if (tipoProducto==1)
					ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());
				else if(tipoProducto==2)
					ObjResult = Obj.CopiarTicketLot(ticketModel.dataTickets.get(index).getNumero().toString());
				
			}
			
			if(ObjResult!=null) {
				String dataToPrint = crearDataToPrint(ObjResult,true,null);
				/*imprime el ticket a copiar */
				Tools.printData(dataToPrint);
				mostrarMensaje("Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO, "");
			}else {
				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
			}
			
		} catch (Exception e) {
			 mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	
	private void ImprimeAnulacionTicket() {
		WebServiceHelper Obj = new WebServiceHelper(); 
		
		SoapObject ObjResult = null;
		
		Integer index=0;	

		
		try
		{				
			
				// Always uses CopiarTicket, whatever product type is selected.
				ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());		
			
			
			if(ObjResult!=null) {
				String dataToPrint = crearDataToPrint(ObjResult,true,null);
				/*imprime el ticket a copiar */
				Tools.printData(dataToPrint);
				mostrarMensaje("Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO, "");
			}else {
				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
			}
			
		} catch (Exception e) {
			 mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	private void LimpiarINT() {
		/*Limpia todos los controles normales*/
		txtMontoINT.setText("");
		txtMontoTotalINT.setText("");
		
		txtNumeroINT.setText("");
		
		/* Limpia todos los datos de las jugadas, del ticket actual*/
		quinielaModelINT.Clear();
		paleTripletaModelINT.Clear();
		pickTripletaModelINT.Clear();
		pick4ModelINT.Clear();
		
		/*coloca el foco en el input del número */
		txtNumeroINT.requestFocus();
		
		// The flag is reset together with the plays, so the next ticket starts with it set to
		// false.
		TraditionalLotteryFacturada = false;
		
	}	
	
	private String copiarJugadasINT(SoapObject Obj) throws Exception {
		String strData="";
		Gson ObjConvert= new Gson();
		Integer I=0;
		String jugadas="";
		ArrayList<String> 	jugadasIn = new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		try {
			// "Detalle" holds the plays as a JSON array.
			jugadas=Obj.getProperty("Detalle").toString();
			// The anonymous TypeToken keeps the generic type at runtime, so Gson builds
			// JugadaGeneric elements rather than generic maps.
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType(); 
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			
			for(I=0;I<lstJugadas.size();I++) {
				/*Agrega las jugadas, según el tipo al modelo que las va a cargar en su respectiva tabla*/
				/* valida que no exista el número*/
				if(jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString()+"-"+lstJugadas.get(I).getIdProducto().toString())<0) {
					jugadasIn.add(lstJugadas.get(I).getNumero().toString()+"-"+lstJugadas.get(I).getIdProducto().toString());
					// Products 5 to 8 all go to the pick4 model. Any other product id is still
					// recorded in jugadasIn but is added to no table.
					switch (lstJugadas.get(I).getIdProducto()) {
						case 1:			
							
							quinielaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
								, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),0.0,lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getIdProducto(),false	);	
							
									// The nested invokeLater runs after events already queued,
									// including the layout that follows addRow, so getMaximum
									// already counts the new row when the table scrolls to the
									// bottom.
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											EventQueue.invokeLater(new Runnable() {
												public void run() {
													jpnQuinielasINT.getVerticalScrollBar().setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
												}
											});
										}
									});
									
									
							break;
						case 2:
							
							// Pales and tripletas (products 2 and 3) are added only when
							// validarDuplicadoPaleINT returns true for the number.
							if(validarDuplicadoPaleINT(lstJugadas.get(I).getNumero())) {
							paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),""
									,lstJugadas.get(I).getIdLoteria2(),lstJugadas.get(I).getLoteria2()
									,0.0,lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas()
									,lstJugadas.get(I).getIdProducto(),true,false);							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							}
							
							break;
						case 3:
							
							if(validarDuplicadoPaleINT(lstJugadas.get(I).getNumero())) {
							paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),""
									,lstJugadas.get(I).getIdLoteria2(),lstJugadas.get(I).getLoteria2()
									,0.0,lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas()
									,lstJugadas.get(I).getIdProducto(),true,false);							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							}
							
							break;
						case 4:
							pickTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(),
							lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(),"",false);
							
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											JpnlTripletaINT.getVerticalScrollBar().setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							
							
							break;
						case 5:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(),
							lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(),
							lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
						case 6:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),0.0
									, lstJugadas.get(I).getIdProducto()
									, lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
							
						case 7:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),0.0
									, lstJugadas.get(I).getIdProducto()
									, lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
						case 8:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),0.0
									, lstJugadas.get(I).getIdProducto()
									, lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
						}
					}
				/* llama a calcular el monto total para actualizar el monto total cada vez que se procesa una jugada */
				calcularMontoTotalINT();
				}			
		}
		catch (Exception e) {
			// Callers get only the message text, not the original exception type.
			throw new Exception(e.getMessage());
		}
		return strData;
	}
	/*retorna el id del tipo de lotería seleccionado*/
	private String chkTipoLoteriaGetCurrent(){
		// Falls back to type 1 when no check is selected. Only the first selected check counts,
		// and its name must be "chk" followed by a number or parseInt throws.
		Integer loteriaID = 1;		
		for(JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if(chkLoteriaINT.isSelected()){
				loteriaID=Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				break;
			}										
		}
		return loteriaID.toString();
	}
	

	/**
	 * Every selected check is cleared, then every check whose name differs from the last selected
	 * one is selected and its products enabled. With two checks this flips the selection. With
	 * none selected, the placeholder check has no name, so every check ends up selected.
	 */
	private void chkTipoLoteriaAlternar() {
		/*deshabilita el other check en caso de que uno de ellos esta habilitado*/
		JCheckBox chkLoteriaINTSelected = new JCheckBox();
		for(JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if(chkLoteriaINT.isSelected()){
				chkLoteriaINTSelected = chkLoteriaINT;
				chkLoteriaINT.setSelected(false);
			}							
		}
		for(JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if(!chkLoteriaINT.getName().equals(chkLoteriaINTSelected.getName())){
				chkLoteriaINT.setSelected(true);
				HabilitarTipoProductos(chkLoteriaINT.getName());
			}							
		}							
	}
	/* Obtiene el objeto de la lotería mediante el ID de la misma*/
	private LoteriaHelper GetLoteria(Integer idLoteria) {
		// An unknown id returns an empty LoteriaHelper, never null.
		LoteriaHelper result = new LoteriaHelper();
		
		for (LoteriaHelper loteria : arrLoterias) {
			if(loteria.getIdLoteria().equals(idLoteria)) {
				result = loteria;
				break;
			}
		}
		return result;
	}
	/* Devuelve si es lotodom ó no, dependiendo de acuerdo su ID de lotería */
	private Boolean IsLotodomLottery(Integer idLoteria) {
		/* Crea el objeto y luego verifica dependiendo de su tipo */
		LoteriaHelper loteria = new LoteriaHelper();
		Boolean result = false;
		/* obtiene los datos de la loteria mediante el ID llamando al método GetLoteria */
		loteria = GetLoteria(idLoteria);
		// idTipoLoteria 9 marks a Lotodom lottery.
		if(loteria.getIdTipoLoteria() == 9) {
			result = true;
		}
		return result;
	}
	/* Verifica si hay una lotería lotodom seleccionada */
	
	private Boolean ExistsLotodomLottery() {
		Boolean result = false;
		for(JCheckBox ObjCheck : arrchkLoteriaINT) {
			/* valida si la lotería seleccionada es lotodom */
			if(ObjCheck.isSelected()){
				if (IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))){
					result = true;
					break;
				}
			}
		}
		return result;
	}
	/* Verifica si hay una lotería tradicional (no lotodom) seleccionada, incluidas las del super pale */
	private  Boolean ExistsTraditionalLottery() {
		Boolean result = false;
		for(JCheckBox ObjCheck : arrchkLoteriaINT) {
			/* valida si la lotería seleccionada no es lotodom */
			if(ObjCheck.isSelected()){
				if (!IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))){
					result = true;
					break;
				}
			}
		}
		if(chckbxEsSuperPaleINT.isSelected()) {
			// Any selected combined check counts as traditional, whatever its lottery type.
			for(JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
				/* cualquier lotería combinada seleccionada cuenta como tradicional */
				if(ObjCheck.isSelected()){
						result = true;
						break;
					
				}
			}
		}
		return result;
	}	
}
