package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import mitarex.Requests.TKRequest;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.JugadaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

/**
 * Touch point-of-sale screen that turns the lotteries checked on screen and the plays in the table
 * into saved, printed tickets and recharge receipts.
 */
public class FrmPuntoVentaTouch17 {

	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtMontoTotal;
	private JCheckBox chckbxEsSuperPale;
	private JCheckBox [] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private JLabel txtDevuelta;
	private JCheckBox chkImprimir;
	JugadaTableModel jugadasModel;

	/**
	 * Builds the recharge receipt text. Printer control sequences from config open and close the
	 * head and body sections, and the cut-paper sequence always goes last. Any failure is rethrown
	 * with a "Printing Error" prefix.
	 */
	private String crearDataRecarga(SoapObject Obj,String compania) throws Exception {
		String strData = "";
		String[] arrFecha = {};
		
		  char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); //Corta papel

		try{
			strData = strData + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData += strData.replace((char)118 +"","") ;  
			// Centers the line by padding half the free width. For example, a width of 40 and a
			// 21-character line give (40-21)/2 = 9 spaces, because integer division drops the
			// half.
			strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()){
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// The date line prints only when FechaStr splits into exactly three tokens: a date,
			// then two tokens printed together as the hour. Any other count leaves the line out.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if (arrFecha.length == 3){
				// Pads so "Hour:" starts near half the foot width. For example, a width of 42 and
				// a 16-character date label give 21-16 = 5 spaces.
				strData = strData + "Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			strData = strData + "Id: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
			strData = strData + "Type :" + compania.toUpperCase() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			// Each side gets width/2 - 4 dashes around the 8-character title. For example, a width
			// of 40 gives 16 + 8 + 16 = 40.
			strData = strData + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "RECHARGE" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
			strData += "Phone Number: " + Obj.getProperty("Numero").toString() + Tools.newLine;
			strData += "Amount   : " + Tools.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData = strData + Tools.config.getPieReciboNoTicket() + Tools.newLine;
			// Blank lines feed the paper past the cutter before the cut sequence is sent.
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			
			 strData = strData + new String(cutP);
			return strData;
		}catch(Exception e){
			throw new Exception("Printing Error " + e.getMessage());
		}

	}
	/**
	 * Builds one play from the number's length (2, 4 or 6 digits) and the checked lotteries, then
	 * asks the service for the available amount. If the service call fails, the error is shown and
	 * 0.0 is returned.
	 */
	private Double validarDisponible(String numero, String monto) throws Exception{
		
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		switch (numero.length()){
		case 2:
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					// The lottery id comes from the checkbox name after "chk". For example,
					// "chk12" gives 12, and only the first checked box is used.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					// The first three characters of the checkbox text are dropped here. Combi
					// names below are kept whole.
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}else{
					continue;
				}				
			}
			break;
		case 4:
			Integer Loteria1 = 0;
			Integer Loteria2 = 0;
			String Loteria1nombre = "";
			String Loteria2nombre = "";

			if (chckbxEsSuperPale.isSelected()) {
				if (Loteria1 == 0 && Loteria2 == 0){
					for (JCheckBox ObjCheck : arrchkLoteriaCombi) {
						if (ObjCheck.isSelected()){      
							// In super pale mode, the first checked combi box fills Loteria1 and
							// the second fills Loteria2, then the loop stops.
							if (!Loteria1.equals(0)){
								Loteria2 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria2nombre = ObjCheck.getText();
								break;
							}else{
								Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria1nombre = ObjCheck.getText();
							}
						}else{
							continue;
						}
					}
				}
				// Fewer than two checked combi lotteries raises MSG0013.
				if (Loteria1 > 0 && Loteria2 > 0){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				}else{
					throw new Exception(LangMan.getLanguageItem("MSG0013", Tools.config.getLanguage()));
				}
			}else{
				for (JCheckBox ObjCheck : arrchkLoteria) {
					if (ObjCheck.isSelected()){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(ObjCheck.getText().substring(3));
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(Double.valueOf(monto));
						ObjJugada.setNumero(numero);
						ObjJugada.setSuperPale("NO");
						break;
					}else{
						continue;
					}				
				}
			}
			break;
		case 6:
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}else{
					continue;
				}				
			}
			break;
		}

		if (!ObjJugada.getNumero().isEmpty()){
			
			try{

				result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
			}catch(Exception ex){
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			}finally{
				objSer = null;
				ObjJugada = null;
				objSon = null;
			}
		}
		
		return result;
	}

	/**
	 * Ticket sale flow: validate lotteries, ask for the cash received, save all table plays, clear
	 * the screen, print if requested, then reload the lottery checks.
	 */
	private void facturarTicket() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Boolean aceptado = false;
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();
		try {
			txtDevuelta.setText("");
			if (ValidarLoteria()){	       
				//Validacion de monto ingresado
				if (Tools.config.getIndProductoOneTime()){
					String str = JOptionPane.showInputDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0022", Tools.config.getLanguage()) + "? ", "", 1);
					//Verificar cuanto es lo que entregaron
					if (str != null && str.equals("") == false){ 
						Double valor = Double.valueOf(str);
						if (valor > 0){
							n = 0;
							//Chequeo a continuacion monto a devolver al cliente despues de presionar facturar
							Double monto = Double.parseDouble(txtMontoTotal.getText().replace(",","").toString());
							txtDevuelta.setText(Tools.formatMonto(valor - monto));    
						}else{
							n = 0;
						}
					}else{
						n = 0;
					}
				}else{
					//Mostrar ventana para ingresar cuanto nos entregaron
					JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?", true );
					JPnlMensajeX keyboard = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?");
					framedialog.pack();
					framedialog.getContentPane().add(keyboard);
					Dimension  parentSize = frmPuntoDeVentaLTK.getSize();
					java.awt.Point p = frmPuntoDeVentaLTK.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					// The dialog is modal, so setVisible blocks until the keypad closes it. The
					// fields read below reflect the user's input.
					framedialog.setVisible(true);

					// A sale goes ahead only when the dialog is closed and the keypad is no longer
					// editing.
					if (framedialog.isVisible() == false) {
						if (keyboard.enEdicion == false) {
							aceptado = keyboard.Aceptado;
						}
					}
				}

				if (aceptado == true){
					// Each play is copied so that sorting and sending the list leave the table
					// model's own objects untouched.
					for(JugadaGeneric jugada: jugadasModel.dataJugadas){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2(jugada.getLoteria2());
						ObjJugada.setLoteriaSiglas(jugada.getLoteriaSiglas());
						ObjJugada.setLoteria2Siglas(jugada.getLoteria2Siglas());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						lstJugadas.add(ObjJugada);
					}

					// Order type 2 sorts the plays by number before saving, so the print follows
					// that order.
					if (Tools.config.getIdTipoOrden() == 2){
						//Ordenar por numeros
						Collections.sort(lstJugadas,JugadaGeneric.NumeroComparator);  
					}                   	 

					// Only one save channel runs. SOAP fills ObjResult and the service API fills
					// ticketResult, and the print builder receives both, with one of them null.
					if(!Tools.config.getUseServiceApi()){

						jugadas += ObjConvert.toJson(lstJugadas);
						ObjResult = ObjSer.GuardarTickect(jugadas, "N");
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100){
							n = -1;
							if (n.equals(0)){
								ObjResult = ObjSer.GuardarTickect(jugadas, "S");	
							}
						}
					}else{
						ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
					}

					// The screen is cleared after saving and before printing, so a print failure
					// does not undo the saved ticket.
					Limpiar();

					try{
						if (chkImprimir.isSelected()){
							String dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);
							if (Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage2(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								// Logo bytes come first and text bytes follow in one buffer, sent
								// as a single print job. For example, 300 logo bytes plus 500 text
								// bytes give 800, with the text at offset 300.
								byte[] c = new byte[obj2.printOutput.toByteArray().length + dataToPrint.getBytes().length];
								System.arraycopy(obj2.printOutput.toByteArray(), 0, c, 0, obj2.printOutput.toByteArray().length);
								System.arraycopy(dataToPrint.getBytes(), 0, c, obj2.printOutput.toByteArray().length, dataToPrint.getBytes().length);
								Tools.printData2(c);
							}else{
								Tools.printData(dataToPrint);
							}
						}  
					}catch(Exception ex){
						// Any printing error becomes a generic message shown by the outer catch.
						// The lottery checks are then not reloaded and super pale stays as it was.
						throw new Exception("An error has ocurred printing the ticket");
					}

					LlenarChecks();
					chckbxEsSuperPale.setSelected(false);

				}
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}   

	}

	/**
	 * Lottery variant of facturarTicket. It sends lottery acronyms as names, never sorts the
	 * plays, and prints a different logo file.
	 */
	private void facturarTicketLot() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Boolean aceptado = false;
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();
		try {
			txtDevuelta.setText("");
			if (ValidarLoteria()){	       
				//Validacion de monto ingresado
				if (Tools.config.getIndProductoOneTime()){
					String str = JOptionPane.showInputDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0022", Tools.config.getLanguage()) + "? ", "", 1);
					//Verificar cuanto es lo que entregaron
					if (str != null && str.equals("") == false){ 
						Double valor = Double.valueOf(str);
						if (valor > 0){
							n = 0;
							//Chequeo a continuacion monto a devolver al cliente despues de presionar facturar
							Double monto = Double.parseDouble(txtMontoTotal.getText().replace(",","").toString());
							txtDevuelta.setText(Tools.formatMonto(valor - monto));    
						}else{
							n = 0;
						}
					}else{
						n = 0;
					}
				}else{
					//Mostrar ventana para ingresar cuanto nos entregaron
					JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?", true );
					JPnlMensajeX keyboard = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?");
					framedialog.pack();
					framedialog.getContentPane().add(keyboard);
					Dimension  parentSize = frmPuntoDeVentaLTK.getSize();
					java.awt.Point p = frmPuntoDeVentaLTK.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);

					if (framedialog.isVisible() == false) {
						if (keyboard.enEdicion == false) {
							aceptado = keyboard.Aceptado;
						}
					}
				}

				if (aceptado == true){
					for(JugadaGeneric jugada: jugadasModel.dataJugadas){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						// Here the Loteria fields carry the acronyms, not the full names.
						ObjJugada.setLoteria(jugada.getLoteriaSiglas());
						ObjJugada.setLoteria2(jugada.getLoteria2Siglas());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						lstJugadas.add(ObjJugada);
					}

					if(!Tools.config.getUseServiceApi()){

						jugadas += ObjConvert.toJson(lstJugadas);
						ObjResult = ObjSer.GuardarTickectLot(jugadas, "N");
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100){
							n = -1;
							if (n.equals(0)){
								ObjResult = ObjSer.GuardarTickect(jugadas, "S");	
							}
						}
					}else{
						ticketResult = tkRequest.GuardarTicketLot(lstJugadas, "N");
					}

					Limpiar();

					try{
						if (chkImprimir.isSelected()){
							String dataToPrint = crearDataToPrintLot(ObjResult, false, ticketResult);
							if (Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + "I.png"));
								byte[] c = new byte[obj2.printOutput.toByteArray().length + dataToPrint.getBytes().length];
								System.arraycopy(obj2.printOutput.toByteArray(), 0, c, 0, obj2.printOutput.toByteArray().length);
								System.arraycopy(dataToPrint.getBytes(), 0, c, obj2.printOutput.toByteArray().length, dataToPrint.getBytes().length);
								Tools.printData2(c);
							}else{
								Tools.printData(dataToPrint);
							}
						}  
					}catch(Exception ex){
						throw new Exception("An Error has ocurred printing the ticket");
					}

					LlenarChecksLot();
					chckbxEsSuperPale.setSelected(false);

				}
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}   

	}

	//Aqui llamo para escoger loteria mas facturas
	private void facturarMain() {
		SetLoading(true,LangMan.getLanguageItem("MSG0046", Tools.config.getLanguage()));
		String IdTipoLoteria = "";

		IdTipoLoteria = chkTipoLoteriaGetCurrent();        
		// Type 1 runs the ticket sale and type 2 the lottery sale. Any other value does nothing.
		if (Integer.parseInt(IdTipoLoteria) == 1){
			facturarTicket();
		}else if (Integer.parseInt(IdTipoLoteria) == 2){
			facturarTicketLot();
		}

		// Both sale methods catch their own exceptions, so the loading indicator is cleared after
		// either one.
		SetLoading(false,"...");        
	}

}
