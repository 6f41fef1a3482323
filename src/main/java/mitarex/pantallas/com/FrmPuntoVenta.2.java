package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.sun.org.apache.xml.internal.security.utils.Base64;
import java.awt.EventQueue;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import mitarex.Requests.TerminalRequest;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.JugadaBilleteGanamas;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtNumero;
	private JTextField txtMonto;
	PaleTableModel paleModel;
	QuinielaTableModel  quinielaModel;
	TripletaTableModel tripletaModel;
	
	private Boolean bolEsquinielaDirecto  =false;
	private JCheckBox chkImprimir;
	public static JCheckBox chkCortaPapel;
	
	
	BilletesGanamasTableModel billeteGanamasModel;
	
	public static JFormattedTextField txtBolaAzul1;
	private JFormattedTextField txtBolaAzul2;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	private JFormattedTextField txtBolaBlanca;
	private JFormattedTextField txtCantidadGm;
	private JTextField txtMontoTotalBilleteGanamas;
	private JLabel lblDevueltaBilleteGanamas;
	
	public static JLabel lblMensajeBilletesGM;
	
	private JTextPane txtPanelMetaLogo;
	
	private void PoblarMetaLogro(){
		String result ="";
		try{
			TerminalRequest.BuscarBancaMetaLogro();
			// The panel is filled only when a goal above zero exists. Otherwise, or on any
			// exception, it keeps its previous text.
			if (Tools.bancaMetaLogro!=null && Tools.bancaMetaLogro.getMeta()>0) {
				
				// Labels take a 10-character column and values take 8-character columns, so the
				// rows line up in a fixed-width font.
				result = String.format("%-10s %8s %8s","   -    ","DIA", "MES") + Tools.newLine;
				result = result + String.format("%-10s %-8s %-8s", "MI META", Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getMetaDia()), Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getMeta())) + Tools.newLine;
				result = result + String.format("%-10s %-8s %-8s", "LOGRO  ",Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getLogroDia()),Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getLogro())) + Tools.newLine;
				result = result + String.format("%-10s %8s %8s", "%       ",Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getPorcentajeLogroDia()) + "%" ,Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getPorcentajeLogroMes()) + "%") + Tools.newLine;
				
				txtPanelMetaLogo.setText(result);
			}
		}catch(Exception ex){
			
		}
	}
	
	private void ValidateInactividad(){
		//METODO PARA VALIDAR LA INACTIVIDAD DE LA TERMINAL
		
		//EVITAMOS LA VALIDACION SI YA ESTA CORRIENDO UNA VALIDACION
		if(Tools.TiempoInactividadIsRunning){
			return;
		}
		
		// The flag is set before the check runs and cleared on both exit paths, so only one
		// inactivity check is queued at a time, however often this method is called.
		Tools.TiempoInactividadIsRunning = true;
		
		EventQueue.invokeLater(new Runnable() {			
			public void run() {
				Boolean TiempoValidado = false;
				// The code is drawn once per check, so every retry of the dialog asks for the same
				// four-digit number between 1000 and 9999.
				Integer codigoGenerado =  Tools.randInt(1000, 9999);
				String codigoDigitado = "";
				
				WebServiceHelper serviceHelper = new WebServiceHelper();
				
				Integer result = 0;
				Boolean validado = false;
				String informacion="";
				
				try{
					while (!TiempoValidado){
						
						// The limit is configured in minutes and the counter is in seconds. For
						// example, a limit of 5 gives 300 seconds. At or under the limit the loop
						// ends at once without a dialog.
						if (Tools.TiempoInactividadSegundos > (Tools.config.getCntTiempoInactividad() * 60)){
							
							//SI EL CODIGO NO FUE GUARDADO LO GUARDAMOS
							if(result <= 0){
								if (Tools.config.getUseServiceApi())
								{
									result = TerminalRequest.GuardarInactividad(Tools.TiempoInactividadSegundos);
								}
								else
								{
									result = serviceHelper.GuardarInactividad(Tools.TiempoInactividadSegundos);
								}								
							}
							
								//SE VALIDA SI EXISTE INFORMACION INDICADA POR LA UBICACION
								if(Tools.InformacionInactividad!=null && !Tools.InformacionInactividad.getInformacion().isEmpty()){
									// The message is stored Base64-encoded. It is decoded to the
									// HTML text that the dialog shows.
									informacion = new String(Base64.decode(Tools.InformacionInactividad.getInformacion().toString().getBytes())).toString();
									Tools.getHtmlMessage(informacion, frmPuntoDeVenta,"Mensaje de Inactividad");
									
									if (Tools.config.getUseServiceApi())
									{
										validado = TerminalRequest.ActualizarInactividad(result);
									}
									else
									{
										validado = serviceHelper.ActualizarInactividad(result);
									}								
									
									// When there is a message, acknowledging it ends the check and
									// resets the counter even if ActualizarInactividad returned
									// false. Only the code path requires a successful update.
									Tools.TiempoInactividadSegundos = 0;
									TiempoValidado = true;
								}
								else{	
									
									codigoDigitado = Tools.getKeyboardNumber("Capture este código por inactividad de la terminal: " + String.valueOf(codigoGenerado),frmPuntoDeVenta);
									// A wrong or empty code leaves TiempoValidado false, so the
									// loop asks again.
									if (!codigoDigitado.isEmpty() && codigoDigitado.equals(String.valueOf(codigoGenerado))){
										if (Tools.config.getUseServiceApi())
										{
											validado = TerminalRequest.ActualizarInactividad(result);
										}
										else
										{
											validado = serviceHelper.ActualizarInactividad(result);
										}										
										
										if (validado){
											Tools.TiempoInactividadSegundos = 0;
											TiempoValidado = true;
										}
										else
										{
											mostrarMensaje("Debe capturar el código solicitado",Tools.MENSAJE_ERROR,"");
										}
									}		
								}
						}
						else{
							TiempoValidado = true;	
						}
					}
					
					Tools.TiempoInactividadIsRunning = false;
				}
				catch(Exception ex){
					mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
					
					Tools.TiempoInactividadIsRunning = false;
				}
			}
		});
		
	}

	private void consultarTicket(){
		
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult=null;
		FrmVisorReporte objFrm=null;
		String data ="";
		
		try{
			String str = JOptionPane.showInputDialog(this.frmPuntoDeVenta,"Cual es el número del ticket a consultar? ","",JOptionPane.INFORMATION_MESSAGE);
			// A cancelled or blank entry returns quietly. Non-numeric text throws, and the outer
			// catch shows the error.
			if (str==null || str=="" || str.trim().isEmpty()){
				return;
			}
			
			Integer valor = Integer.valueOf(str);
			// Zero and negative ticket numbers are ignored without a message.
			if (valor > 0){
				try{
					
					//OBTENEMOS LA INFORMACIÓN DEL TICKET
					ObjResult = Obj.CopiarTicket(valor.toString());
					if(ObjResult!=null){						
						data = VentasHelper.crearDataMethod3_V1(ObjResult, true,true,false);
						objFrm = new FrmVisorReporte(data);
						FrmVisorReporte.frame.setVisible(true);
					}
					else {
						mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
					}
				}
				catch(Exception ex){
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
		}
		catch(Exception ex){
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		finally{
			Obj=null;
			ObjResult=null;
		}
		
	}
	
	/**
	 * Needs at least four digits in txtNumero. It returns the two two-digit pairs in ascending
	 * order, so "0501" becomes "0105". Plays are then stored and compared in one form, whatever
	 * order they were typed in.
	 */
	private String getNumeroOrganizadoPale(){
		String numero1 ;
		String numero2 ;
		
		
		numero1 = txtNumero.getText().substring(0, 2);
		numero2 = txtNumero.getText().substring(2, 4);
		String Result = "";
		
		if ( Integer.valueOf(numero1) < Integer.valueOf(numero2) ) {
			Result =  numero1.toString() + numero2.toString();
		}
		
		else
		{
			Result =  numero2.toString() + numero1.toString();
		}
		
		return Result;
	}
	
	/**
	 * Needs at least six digits. It returns the three pairs in ascending order when they are
	 * distinct, so "090105" becomes "010509".
	 */
	private String getNumeroOrganizadoTripleta(){
		String numero1 ;
		String numero2 ;
		String numero3 ;
		
		
		numero1 = txtNumero.getText().substring(0, 2);
		numero2 = txtNumero.getText().substring(2, 4);
		numero3 = txtNumero.getText().substring(4, 6);
		
		String Result = "";
		
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2) && Integer.valueOf(numero1) < Integer.valueOf(numero3))
		{
			Result =  numero1.toString();
			if ( Integer.valueOf(numero2) <  Integer.valueOf(numero3)){
				Result = Result + numero2.toString() + numero3.toString();
			}
			else
			{
				Result = Result + numero3.toString() + numero2.toString();
			}
			
		}
		else if (Integer.valueOf(numero2) < Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3))
		{
			Result =  numero2.toString();
			if ( Integer.valueOf(numero1) <  Integer.valueOf(numero3)){
				Result = Result + numero1.toString() + numero3.toString();
			}
			else
			{
				Result =  Result + numero3.toString() + numero1.toString() ;
			}
		}
		else	
		{
			Result =  numero3.toString();
			if ( Integer.valueOf(numero1) < Integer.valueOf(numero2)){
				Result = Result + numero1.toString() + numero2.toString();
			}
			else
			{
				Result = Result + numero2.toString() + numero1.toString() ;
			}
		}
		
		return Result;
	}
	/**
	 * Every failing check shows its own message, so one call can show several dialogs. The result
	 * is false if any check failed.
	 */
	private boolean ValidarAgregar() {
		boolean result = true;
		Integer I =0;
		bolEsquinielaDirecto = false;
		
		//SIN MONTO: SI EL NUMERO TRAE MAS DE DOS DIGITOS ES ESQUINIELA DIRECTO
		if (txtMonto.getText().trim().isEmpty()){
			if (txtNumero.getText().length() <=2){
				result = false;
				mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR,"");
				bolEsquinielaDirecto = false;
			}
			else{
				// Without an amount, a number longer than two characters holds the amount followed
				// by the two-digit play. For example, "5012" means amount 50 on number 12.
				bolEsquinielaDirecto = true;
			}
			
			
			
		}
		
		if (txtNumero.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar el numero a jugar", Tools.MENSAJE_ERROR,"");
		}
		
		
		if (bolEsquinielaDirecto == false)
		{
		
		//VALIDAR EL NUMERO
		if ((txtNumero.getText().trim().length() != 2 && txtNumero.getText().trim().length()!=4 && txtNumero.getText().trim().length()!=6)){
			result = false;
			mostrarMensaje("El número debe estar en este formato (Quiniela=01) (Pale=0105) (Tripleta=010509)", Tools.MENSAJE_ERROR,"");
		}
		
		
		
		//VALIDAR EL MONTO
		if (txtMonto.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR,"");
		}
		else if (Double.parseDouble(txtMonto.getText().trim().toString()) <=0){
			result = false;
			mostrarMensaje("El Monto a jugar debe ser mayor a cero", Tools.MENSAJE_ERROR,"");
		}
		//FIN DE VALIDAR EL MONTO
		
		}
		
		//POSIBLE JUGADA DUPLICADA
		Boolean bolExiste = false;
		
		//VALIDAR ESQUINIELA DIRECTO
		if (bolEsquinielaDirecto == true)
		{
			// Only the last two characters are compared against the Quiniela list, because that
			// part is the played number.
			for(I=0;I<quinielaModel.dataJugadas.size();I++){
				
				
				//OBTENER LOS ULTIMOS DOS CARACTERES
				String numero = txtNumero.getText().trim().substring( txtNumero.getText().trim().length()-2, txtNumero.getText().trim().length());
				if (quinielaModel.dataJugadas.get(I).getNumero().equals(numero)){
					bolExiste = true;
					break;
				}
			}
			
			//OBTENER UNICAMENTE EL MONTO
			String monto = txtNumero.getText().trim().substring( 0 , txtNumero.getText().trim().length()-2);
			if (Double.valueOf(monto) <=0){
				result = false;
				mostrarMensaje("El monto no puede ser igual a cero", Tools.MENSAJE_ERROR,"");
			}
			
			if (bolExiste && !Tools.config.getPermiteDuplicar()){
				result = false;
				mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR, "");
			}
			
			// Direct plays return here and skip the length and amount checks below.
			return result;
			
			
		}
		
		//VALIDAR SI EXISTE EL NUMERO A JUGAR
		
		switch (txtNumero.getText().trim().length()) {
	    case 2:
	    	for(I=0;I<quinielaModel.dataJugadas.size();I++){
				
				if (quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText().trim())){
					bolExiste = true;
					break;
				}
			}
	    	break;    
	    case 4:
	    	//ORGANIZAR NUMERO DE MENOR A MAYOR
	    	txtNumero.setText(getNumeroOrganizadoPale());
	    	
	    	for(I=0;I<paleModel.dataJugadas.size();I++){
				
				if (paleModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText())){
					bolExiste = false;
					break;
				}
			}
	    	break; 
	    case 6:
	    	//ORGANIZAR NUMERO DE MENOR A MAYOR
	    	txtNumero.setText(getNumeroOrganizadoTripleta());
	    	for(I=0;I<tripletaModel.dataJugadas.size();I++){
				
				if (tripletaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText())){
					bolExiste = true;
					break;
				}
			}
	        break;   
	}
		
		
		// Duplicates are reported only when the configuration does not allow them.
		if (bolExiste==true && Tools.config.getPermiteDuplicar() == false){
			result = false;
			mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR,"");
		}
		
		//FIN DE VALIDAR SI EXISTE EL NUMERO
		
		return result;
	}
	
	private boolean ValidarAgregarBilleteGanamas(){
		boolean result = true;
		Double cnt=0.0;
		
		//VALIDAR LA BOLA AZUL
		if (txtBolaAzul1.getText().trim().isEmpty() || txtBolaAzul2.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la bola azul", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaAzul1.getText().trim().equals("00") || txtBolaAzul2.getText().trim().equals("00")){
			result = false;
			mostrarMensaje("Debe capturar la bola azul que no sea igual a 00", Tools.MENSAJE_ERROR,"");
		}
		//FIN DE VALIDAR BOLA AZUL
		
		//VALIDAR LA BOLA ROJA
		if (txtBolaRoja1.getText().trim().equals("00") || txtBolaRoja2.getText().trim().equals("00")){
			result = false;
			mostrarMensaje("Debe capturar la bola roja que no sea igual a 00", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaBlanca.getText().trim().equals("00")){
			result = false;
			mostrarMensaje("Debe capturar la bola blanca que no sea igual a 00", Tools.MENSAJE_ERROR,"");
		}
		
		
		if (txtBolaBlanca.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la bola blanca", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaRoja1.getText().trim().isEmpty() || txtBolaRoja2.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la bola roja", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaRoja1.getText().equalsIgnoreCase(txtBolaRoja2.getText())){
			result = false;
			mostrarMensaje("Los números de la bola roja no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText().trim())){
			result = false;
			mostrarMensaje("Los números de la bola azul no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		
		
		
		if (txtCantidadGm.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la cantidad deseada", Tools.MENSAJE_ERROR,"");
		}
		//FIN DE VALIDAR BOLA ROJA
		
		//VALIDAR CANTIDAD DE TICKET FREE DISPONIBLE
		if (Tools.TicketFreeCnt > 0 && result==true){
			for (JugadaBilleteGanamas obj : billeteGanamasModel.dataJugadas) {
				cnt = cnt + obj.getCantidad();
			}		
			
			
			if((cnt + Double.parseDouble(txtCantidadGm.getText().toString())) > Tools.TicketFreeCnt){
				result = false;
				mostrarMensaje("Solo puede agregar " + Tools.TicketFreeCnt + " jugadas al ticket free Serial: " + Tools.TicketFreeSerial, Tools.MENSAJE_ERROR,"");
			}
			
		}
		
		return result;
	}
	
	private void calcularMontoTotalBilleteGanamas(){
		
		txtBolaAzul1.requestFocus();
		
		Double MontoTotal = billeteGanamasModel.getMontoTotal();
		// "##.00" always keeps two decimals and adds no grouping. For example, 12.5 becomes
		// "12.50" and 0.5 becomes ".50".
		DecimalFormat f = new DecimalFormat("##.00");
		txtMontoTotalBilleteGanamas.setText(f.format(MontoTotal));	
		
	}
	
	private void LimpiarBilleteGanamas(){
		txtMontoTotalBilleteGanamas.setText("");
		txtBolaAzul1.setText("");
		txtBolaAzul2.setText("");
		txtBolaRoja1.setText("");
		txtBolaRoja2.setText("");
		txtBolaBlanca.setText("");
		// The quantity field defaults back to 1.
		txtCantidadGm.setText("1");
		billeteGanamasModel.Clear();
		txtBolaAzul1.requestFocus();
		
		// Clearing also ends any free-ticket session, so the next ticket has no free allowance.
		Tools.TicketFree = false;
		Tools.TicketFreeCnt = 0;
		Tools.TicketFreeSerial = "";
		lblMensajeBilletesGM.setText("");
	}
	
	
	private void facturarBilleteGanamas(){
		
		
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBilleteGanamas> lstJugadas = new ArrayList<JugadaBilleteGanamas>();
		JugadaBilleteGanamas ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		
		
		try{	
			
			lblDevueltaBilleteGanamas.setText("");
			if (ValidarBilleteGanamas()){
				
				// In one-time product mode, n stays 0 on every branch, so the ticket is registered
				// whatever amount is typed. The amount only drives the change shown.
				if (Tools.config.getIndProductoOneTime())
				{
					//Mostrar la entrada del monto recibido
					String str = JOptionPane.showInputDialog(this.frmPuntoDeVenta,"Cual es el monto recibido? ","",JOptionPane.INFORMATION_MESSAGE);
					if (!str.toString().equals(null) && !str.toString().equals("")){
						
						Double valor = Double.valueOf(str);
						if (valor > 0){
						
							n = 0;	
							//DEBEMOS MOSTRAR EL MONTO A DEVOLVER
							Double monto = Double.parseDouble(txtMontoTotalBilleteGanamas.getText().replace(",", "").toString());
							lblDevueltaBilleteGanamas.setText(Tools.formatMonto(valor - monto));
						}
						else
						{
							n = 0;
						}
					}
					else
					{
						n = 0;
					}
				}
				else
				{
					Object[] options = {"Si",
			        "No"};
					n = JOptionPane.showOptionDialog(this.frmPuntoDeVenta,
						"Desea registrar el ticket?",
						"Guardando ticket",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0]);
				}
				
				
				// In the option dialog, "Si" is index 0, so only that choice registers the ticket.
				if (n.equals(0))
				{
					// Each play is copied into a new object, so only these six fields are
					// serialized to JSON.
					for (JugadaBilleteGanamas jugada : billeteGanamasModel.dataJugadas) {
						ObjJugada = new JugadaBilleteGanamas();
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setBolaAzul( jugada.getBolaAzul() );
						ObjJugada.setBolaRoja( jugada.getBolaRoja() );
						ObjJugada.setBolaBlanca( jugada.getBolaBlanca() );
						ObjJugada.setJugada( jugada.getJugada() );
						ObjJugada.setCantidad(jugada.getCantidad());
						lstJugadas.add(ObjJugada);
					}
					
					jugadas = jugadas + ObjConvert.toJson(lstJugadas);
					
					//GUARDAMOS EL TICKET EN LA BASE DE DATOS CENTRAL
					ObjResult = ObjSer.GuardarBillete(jugadas,Tools.BILLETE_GANAMAS);
					
					if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100){
						n=-1;	
						n.equals(0);
					}
					
					try{
						//////////////// SECCION DE IMPRESION
						if (chkImprimir.isSelected()){
							String dataToPrint = VentasHelper.crearDataBilleteGanamas(ObjResult, false,false,chkCortaPapel.isSelected());
							
							//IMPRIMIR EL LOGO
							if (Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
								Tools.printData2(obj2.printOutput.toByteArray());
								
							}
							
							Tools.printData(dataToPrint);
							
							mostrarMensaje("Ticket Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");
							
							//LIMPIAMOS LOS CONTROLES DE BILLETE GANAMAS
							LimpiarBilleteGanamas();
						}
						
						
					}
					catch(Exception ex){
						// Any print failure is replaced by this generic message, which the outer
						// catch shows. This happens after the ticket was already saved.
						throw new Exception("Ha ocurrido un error en la impresión");
					}
				}
			}
			
		}
		
		
		catch(Exception e){
			mostrarMensaje(e.getMessage()	, Tools.MENSAJE_ERROR,"");
		}
	}
	
	
}
