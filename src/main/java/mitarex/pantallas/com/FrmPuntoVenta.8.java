package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVenta {
	public static JFrame frmPuntoDeVenta;
	private JTextField txtMontoTotal;
	private JCheckBox chckbxEsSuperPale;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private JFormattedTextField txtNumber;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JTextArea lblMensaje;

	/**
	 * Returns true when the ticket total is within the configured limit, or when the key typed in
	 * the dialog equals Tools.Clave. Otherwise it either throws or shows the error and returns
	 * false, depending on lanzarExcepcion.
	 */
	private Boolean ValidarMontoTicket(Boolean lanzarExcepcion) throws Exception
	{
		Boolean resp = false;
		Integer maximo=0;
		String clave="";
		Boolean valido=false;

		try{
			// A limit of 0 or less turns the check off. Commas and "$" are stripped before
			// parsing, so "$1,250.00" becomes 1250.0. Text that still fails to parse throws and
			// lands in the catch below.
			if(Tools.config.getLimiteVentaTicket()>0 && Double.parseDouble(txtMontoTotal.getText().replace(",","").replace("$","")) >Tools.config.getLimiteVentaTicket() ){ //Si el monto total es mayor a el temite permitido
				JDialog framedialog= new JDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0099",Tools.config.getLanguage())+Tools.formatMonto(Tools.config.getLimiteVentaTicket()),true);
				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog,LangMan.getLanguageItem("MSG0099",Tools.config.getLanguage())+Tools.formatMonto(Tools.config.getLimiteVentaTicket()));				
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);
				Dimension d = this.frmPuntoDeVenta.getSize();
				Point p = this.frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
				framedialog.setSize(keyboard.getPreferredSize());
				framedialog.pack();
				framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,420,330);
				framedialog.setVisible(true);				
		            // The dialog is modal, so setVisible(true) blocks until it is closed. The key
		            // is read only after that, and only if the keypad is no longer in edit mode;
		            // otherwise clave stays empty and the MSG0100 exception follows.
		            if (!framedialog.isVisible() && (keyboard.enEdicion == false) ) {
		            	clave = keyboard.txtNumero.getText();
		            }	
				if(clave.toString().equals(null) || clave.toString().equals("") ){throw new Exception(LangMan.getLanguageItem("MSG0100",Tools.config.getLanguage()));}
				if(!clave.isEmpty()){
					if(clave.equals(Tools.Clave)){resp=true;}
					else{throw new Exception(LangMan.getLanguageItem("MSG0100",Tools.config.getLanguage()));}
				}
			}
			else{resp=true;}
		}catch(Exception errVal)
		{
			// Only the message survives the rethrow; the original exception type is dropped.
			if (lanzarExcepcion) throw new Exception(errVal.getMessage());
			else this.mostrarMensaje(errVal.getMessage(), Tools.MENSAJE_ERROR, "");		
		}
		return resp;
		
	}

	/**
	 * Limpia los campos de la sección de recargas
	 */
	private void limpiarRecarga (){
		String numero = txtNumber.getText().replaceAll("-", "");
		// Drops the last character after the dashes are removed. An empty field makes substring
		// throw, since the end index would be -1.
		numero=numero.substring(0,numero.trim().length() -1);
		txtNumber.setText(numero);
		txtNumber.setValue(String.valueOf(numero));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		radioButtonSelected = "";
		lblMensaje.setText("");
	}
	
	/**
	 * Crea la cadena de string con la data completa a imprimir en los tickets
	 * @param Obj
	 * @param compania
	 * @param paquetico
	 * @return String data de la impresion para el archivo de impresoras
	 * 
	 */

	private String crearDataRecarga(SoapObject Obj, String compania,String paquetico) throws Exception
	{
		String strData = ""; 
		String[] arrFecha = {}; 
		
		char[] cutP=Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		try
		{
			

			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData+=strData.replace("v", "");
			if(!Tools.config.getIndMostrarLogo())//Si no esta configurado para mostrar logo, imprime las lineas de cabecera centradas
			{
				// Centring pad is (width - text length) / 2; a width of 40 and a 12-character line
				// gives 6 spaces.
				strData+= Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2) +Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
				if(!Tools.config.getLineaRecibo2().isEmpty()) strData+= Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2) +Tools.config.getLineaRecibo2().trim()+ Tools.newLine;
			}
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(Tools.config.getIdLayout()==6 && !Tools.config.getLineaRecibo2().isEmpty()) strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			
			// Imprimir Fecha y Hora solicitada
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			// FechaStr must split into exactly three tokens (date, time, AM/PM marker); otherwise
			// no date line is printed.
			if (arrFecha.length==3){
				// Hora starts at half the footer width. With a width of 40 and a 17-character date
				// part, 3 spaces are inserted.
				strData+="Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
				}
			
			strData+="Id: " + Obj.getProperty("Id").toString() + Tools.newLine;
			strData+="S/N:" + Obj.getProperty("Codigo").toString() + Tools.newLine;
			
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Centres the title between dashes. A body width of 40 gives 16 dashes on each side of
			// "RECARGA", 39 characters in all.
			strData+= Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4) +"RECARGA"+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+ Tools.newLine;
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			
			if(Tools.config.getIdLayout()==6){
				strData+="Proveedor :"+compania.toUpperCase()+ Tools.newLine;
				strData+="Telefono: "+Obj.getProperty("Numero").toString()+ Tools.newLine;
				strData+="Monto   : "+Tools.formarNumber(Obj.getProperty("Valor").toString())+ Tools.newLine;
				if(!paquetico.isEmpty()) //si hay paquete, lo imprime
				{
					strData+=paquetico+ Tools.newLine;
				}
				
			}else{
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+="Proveedor :"+compania.toUpperCase()+ Tools.newLine;
				strData+="Telefono: "+Obj.getProperty("Numero").toString()+ Tools.newLine;
				strData+="Monto   : "+Tools.formarNumber(Obj.getProperty("Valor").toString())+ Tools.newLine;
				if(!paquetico.isEmpty()) //si hay paquete, lo imprime
				{
					strData+=paquetico+ Tools.newLine;
				}
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			strData+=Tools.config.getPieReciboNoTicket()+ Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			strData+= Tools.Separator(" .") + Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			// The cut command goes last, after the blank feed lines, so the cut falls below the
			// footer.
			strData+=new String(cutP);
			return strData;
		}catch (Exception e)
		{
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
	}


	private Double validarDisponible(String numero,String monto) throws Exception {
		Double resultado=0.0;

		JugadaGeneric ObjJugada=null;
		
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		// Only numbers of 2, 4 or 6 digits build a play. Any other length, or no selected lottery,
		// returns 0.0 without calling the service.
		switch (numero.length()) {
		case 2:
			for( JCheckBox ObjCheck : arrchkLoteria){
				if(ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					// Checkbox names follow "chk<id>", so "chk12" gives lottery id 12. Only the
					// first selected box is used because of the break below.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}
			}
			break;
		case 4:
			Integer Loteria1=0;
			Integer Loteria2=0;
			String Loteria1nombre="";
			String Loteria2nombre="";
			if(this.chckbxEsSuperPale.isSelected()){
				if(Loteria1==0 && Loteria2==0){
					// The first selected combination box becomes Loteria1 and the second becomes
					// Loteria2, then the loop stops. Here the full checkbox text is kept as the
					// name, unlike simple plays, which drop the first 3 characters.
					for( JCheckBox ObjCheck : arrchkLoteriaCombi){
						if(ObjCheck.isSelected()){
							if(!Loteria1.equals(0)){
								Loteria2= Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria2nombre=ObjCheck.getText();
								break;
							}
							else {
								Loteria1= Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria1nombre=ObjCheck.getText();
							}
						}
					}
				}
				if(Loteria1>0 && Loteria2>0){ //Superpale
					ObjJugada=new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				}else
				{
					throw new Exception("Para poder jugar el superpale debe seleccionar al menos dos loterias");
				}

			}
			else {
				for( JCheckBox ObjCheck : arrchkLoteria){
					if(ObjCheck.isSelected()){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(ObjCheck.getText().substring(3));
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(Double.valueOf(monto));
						ObjJugada.setNumero(numero);
						ObjJugada.setSuperPale("NO");
						break;
					}
				}
			}
			break;
		case 6:
			for( JCheckBox ObjCheck : arrchkLoteria){
				if(ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}
			}
			break;

		default:
			break;
		}
		
		if(ObjJugada!=null && !ObjJugada.getNumero().isEmpty()){
			try{
				resultado=objSer.ValidarJugada(objSon.toJson(ObjJugada));
				ObjJugada=null;
				objSer=null;
				objSon=null;
			}catch(Exception ex){
				this.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				ObjJugada=null;	
				objSer=null;
				objSon=null;
			}
		}

		return resultado;
	}



}
