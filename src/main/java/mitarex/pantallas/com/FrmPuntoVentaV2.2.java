package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.EventQueue;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.Requests.TerminalRequest;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.JugadaBillete;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	
	private JScrollPane jpnBillete;
	private JFormattedTextField txtBillete;
	private JFormattedTextField txtFraccionDesde;
	private JTextField txtMontoTotalBillete;
	private JFormattedTextField txtFraccionHasta;
	
	BilletesTableModel billeteModel;
	JLabel lblDevueltaBillete;
	private JCheckBox chkImprimirINT;

		
			
	/**
	 * Blocks the terminal with a random four-digit code once inactivity passes the configured
	 * limit. The shared flag keeps a second prompt loop from starting while one is active, and it
	 * is cleared on both exit paths.
	 */
	private void ValidateInactividad()
	{
		if(Tools.TiempoInactividadIsRunning)
			return;
		
		Tools.TiempoInactividadIsRunning = true;
		
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				  		  
			  Boolean TiempoValidado = false;			  
			  Integer codigoGenerado = randInt(1000,9999);
			  String codigoDigitado = "";
			  WebServiceHelper serviceHelper = new WebServiceHelper();
			  Integer result = 0;
			  Boolean validado = false;
			  
			  try
			  {    			
				  
				while(!TiempoValidado)
				{
					// The configured limit is in minutes and the counter is in seconds, so a limit
					// of 5 triggers after 300 seconds.
					if(Tools.TiempoInactividadSegundos > (Tools.config.getCntTiempoInactividad() * 60))
					{
						
						// Inactivity is recorded only once per lock. The returned id is reused on
						// every retry, so a wrong code does not create another record.
						if(result <= 0)						
							if(Tools.config.getUseServiceApi())
								result = TerminalRequest.GuardarInactividad(Tools.TiempoInactividadSegundos);
							else
								result = serviceHelper.GuardarInactividad(Tools.TiempoInactividadSegundos);						
						
						codigoDigitado = Tools.getKeyboardNumber("Capture este código por inactividad de la terminal: " + String.valueOf(codigoGenerado), frmPuntoDeVenta);
						
						// The loop repeats until the typed code matches and the server confirms
						// it. Only then is the counter reset.
						if( !codigoDigitado.isEmpty() && codigoDigitado.equals(String.valueOf(codigoGenerado)))
						{
							if(Tools.config.getUseServiceApi())
								validado = TerminalRequest.ActualizarInactividad(result);
							else
								validado = serviceHelper.ActualizarInactividad(result);
							
							if(validado)
							{
								Tools.TiempoInactividadSegundos = 0;
								TiempoValidado = true;
							}
							else
								mostrarMensaje("Debe capturar el código solicitado",Tools.MENSAJE_ERROR,"");
						}						
						
					}
					else
						TiempoValidado = true;						
				}				
				
				Tools.TiempoInactividadIsRunning = false;
			  }
			  catch(Exception ex)
			  {
				  mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
				  Tools.TiempoInactividadIsRunning = false;
			  }
			}
		  });
	}
	
	private boolean ValidarAgregarBillete()
	{
		boolean result = true;

		// Empty fractions default to the range 1 to 20. A lone Desde becomes a single fraction,
		// and a lone Hasta starts from 1.
		if(this.txtFraccionDesde.getText().isEmpty() && this.txtFraccionHasta.getText().isEmpty())
		{
			this.txtFraccionDesde.setText("1");
			this.txtFraccionHasta.setText("20");
		}
		
		if(!this.txtFraccionDesde.getText().isEmpty() && this.txtFraccionHasta.getText().isEmpty())
		{
			this.txtFraccionHasta.setText(this.txtFraccionDesde.getText());
		}	

		if(this.txtFraccionDesde.getText().isEmpty() && !this.txtFraccionHasta.getText().isEmpty())
		{
			this.txtFraccionDesde.setText("1");
		}
		

		 if(this.txtBillete.getText().trim().isEmpty())
		 {
			result = false;
			this.mostrarMensaje("Debe capturar el billete a jugar",Tools.MENSAJE_ERROR,"");
		 	
		 }
		 
		 if(this.txtFraccionDesde.getText().trim().isEmpty())
		 {
			result = false;
			this.mostrarMensaje("Debe capturar la fracción desde",Tools.MENSAJE_ERROR,"");
		 	
		 }
		 if(this.txtFraccionHasta.getText().trim().isEmpty())
		 {
			result = false;
			this.mostrarMensaje("Debe capturar la fracción hasta",Tools.MENSAJE_ERROR,"");
		 	
		 } 
		 
		// The range is parsed only when every field passed, so empty text never reaches
		// Integer.valueOf.
		if(result && Integer.valueOf(this.txtFraccionHasta.getText().trim()) < Integer.valueOf(this.txtFraccionDesde.getText().trim()))
		{
			result = false;
			this.mostrarMensaje("La Fracción Desde no puede ser mayor a la fracción hasta",Tools.MENSAJE_ERROR,"");
		}
		
		 /*Verificar si el mismo numero de billete ya existe en la lista */
		 Integer I = 0;
		 boolean bolExiste = false;
		 for(I=0;I<billeteModel.dataJugadas.size();I++)
		 {
			 
			 if(billeteModel.dataJugadas.get(I).getBillete().equals(this.txtBillete.getText().trim()))
			 {
				 bolExiste =  true;				
				 break;
			 }
				 
		 }
		 
		 // Duplicates are rejected only when the configuration forbids them. Every failed check
		 // shows its own message.
		 if(bolExiste && !Tools.config.getPermiteDuplicar())
		 {
			 	result = false;
				this.mostrarMensaje("Este número ya existe en la lista",Tools.MENSAJE_ERROR,"");
		 }
		 
		return result;
	}
	
	private void calcularMontoTotalBillete()
	{
		this.txtBillete.requestFocus();
		
		Double MontoTotal = billeteModel.getMontoTotal();
		// With this pattern, 40.0 shows as "40.00" and 0.5 shows as ".50", with no grouping
		// separator.
		DecimalFormat f = new DecimalFormat("##.00");
		this.txtMontoTotalBillete.setText(f.format(MontoTotal));
	}
	
	private void LimpiarBillete()
	{
		this.txtMontoTotalBillete.setText("");
		this.txtFraccionDesde.setText("");
		this.txtFraccionHasta.setText("");
		this.billeteModel.Clear();
		this.txtBillete.requestFocus();
	}
	
	private void facturarBillete()
	{
		Gson ObjConvert = new Gson();	
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBillete> lstJugadas = new ArrayList<JugadaBillete>();
		JugadaBillete ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		try
		{	
			lblDevueltaBillete.setText("");
			
			if(ValidarBillete())
			{

				// In one-time mode, n stays 0, so the ticket is registered whatever amount is
				// typed. The amount only drives the change label, for example 100 received minus
				// 40.00 gives 60.00.
				if(Tools.config.getIndProductoOneTime())
				{
					//recibir el dinero que pago

					String str = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto recibido? ", "", 1);

					if(!str.toString().equals(null) && !str.toString().equals(""))
					{
					
						Double n1 = Double.valueOf(str);
						
						if(n1 > 0)
						{
							n = 0;
							Double monto = Double.parseDouble(this.txtMontoTotalBillete.getText().replace(",", "").toString());
							lblDevueltaBillete.setText(Tools.formatMonto(n1 - monto));
						}
					}
					
				}
				else
				{
					//Preguntar si desea jugar el ticket
					Object[] options = {"Si", "No"};
					
					// Option index 0 is "Si". Any other choice, or closing the dialog, skips
					// registration.
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta, 
					"Desea registrar el ticket?", 
					"Guardando ticket", 
					JOptionPane.YES_NO_CANCEL_OPTION, 
					JOptionPane.QUESTION_MESSAGE,
					null, options, options[0]);
				}

				if(n==0)
				{
					//Armar las jugadas del billete
					for (JugadaBillete jugada : billeteModel.dataJugadas) {
		
					ObjJugada = new JugadaBillete();
					ObjJugada.setMonto(jugada.getMonto());
					ObjJugada.setBillete(jugada.getBillete());
					ObjJugada.setFraccionDesde(jugada.getFraccionDesde());
					ObjJugada.setFraccionHasta(jugada.getFraccionHasta());
					
					lstJugadas.add(ObjJugada);

					}
		
					jugadas += ObjConvert.toJson(lstJugadas);
		
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100)
					{	
						n = -1;
						if(n==0)
						{
						}
					}
		
					try
					{			
						//Imprimir billete
						if(chkImprimirINT.isSelected())
						{
							String dataToPrint = crearDataBillete(ObjResult,false,false);
							
							ESCPOSApi obj2 = new ESCPOSApi();
			
							obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
							Tools.printData2(obj2.printOutput.toByteArray());							
	
							Tools.printData(dataToPrint);
							mostrarMensaje("Billete Generado Satisfactoriamente",Tools.MENSAJE_INFO,"");
						}
						
						// A free ticket is used up once this ticket has printed, so its count and
						// serial are cleared.
						if(Tools.TicketFree)
						{
							Tools.TicketFree = false;
							Tools.TicketFreeCnt = 0;
							Tools.TicketFreeSerial = "";
							Tools.Jugado_Free = true;
						}
						
						LimpiarBillete();
					}
					catch(Exception ex)
					{
						// Any printing failure is reported with this single message instead of the
						// underlying cause.
						throw new Exception("Ha ocurrido un error en la impresión");
					}
				}
					
			
			}
		}
		catch(Exception e)
		{

			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
		
    }
	
	private void QuickPickBillete()
	{
		Gson ObjConvert = new Gson();	
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBillete> lstJugadas = new ArrayList<JugadaBillete>();
		JugadaBillete ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;		
		try
		{	
			// The logo is checked before the prompt, so a missing file stops the quick pick before
			// anything is requested.
			if(Tools.config.getIndMostrarLogo())
			{
				//Verificar que este el logo cargado
				File f = new File(Tools.getPath() + ".logobillete.png");
				
				if(!f.exists() && !f.isDirectory())
					throw new Exception("No posee logo de billete");
			}


			
			// In one-time mode there is no confirmation, and n stays 0.
			if(!Tools.config.getIndProductoOneTime())
			{
				//Preguntar si desea jugar el ticket
				Object[] options = {"Si", "No"};
				
				n = JOptionPane.showOptionDialog(frmPuntoDeVenta, 
				"Desea registrar el quickpick?", 
				"Guardando QuickPick", 
				JOptionPane.YES_NO_CANCEL_OPTION, 
				JOptionPane.QUESTION_MESSAGE,
				null, options, options[0]);
			}
			if(n==0)
			{
				ObjResult = ObjSer.QuickPick(Tools.BILLETE_ELECTRONICO);
		
				if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100)
				{	
					n = -1;
					
					if(n==0)
					{
					}
				}
				
				try
				{			
					//Imprimir billete
					if(Tools.config.getIndMostrarLogo())
					{
						ESCPOSApi obj2 = new ESCPOSApi();		
						obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
						Tools.printData2(obj2.printOutput.toByteArray());
					}
			
					String dataToPrint = crearDataBillete(ObjResult,false,false);

			
					Tools.printData(dataToPrint);			
			
						
					mostrarMensaje("Billete Generado Satisfactoriamente",Tools.MENSAJE_INFO,"");
					LimpiarBillete();
				}
				catch(Exception ex)
				{
					throw new Exception("Ha ocurrido un error en la impresión");
				}
				
			}
			
			
		}
		catch(Exception e)
		{
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}		
	}
		
	private void AgregarBillete()
	{
		 try
		 {
			 if(ValidarAgregarBillete())
			 {
			 
				 // Every added row is priced at a fixed 20.00.
				 billeteModel.addRow(Integer.valueOf(this.txtBillete.getText()), 
						 				Integer.valueOf(this.txtFraccionDesde.getText()), 
						 				Integer.valueOf(this.txtFraccionHasta.getText()), 20.00);
				
				 EventQueue.invokeLater(new Runnable() {
						  public void run() {
						    
						    // The scroll is queued twice so that it runs after the table has been
						    // laid out again and the scroll bar maximum includes the new row.
						    EventQueue.invokeLater(new Runnable() {
						      public void run() {
						        /*
						         * Desplazar la lista hasta la ultima jugada agregada
						         */						       
						        
						   	    jpnBillete.getVerticalScrollBar().setValue(jpnBillete.getVerticalScrollBar().getMaximum());
						      }
						    });
						  }
						});	
				 
				 // The inputs are cleared only after a successful add. The total is refreshed in
				 // either case.
				 this.txtFraccionDesde.setText("");
				 this.txtFraccionHasta.setText("");
				 this.txtBillete.setText("");
			 }
			 calcularMontoTotalBillete();
		 }
		 catch(Exception ex)
		 {
			 mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		 }
		 
	}
	
	/**
	 * All checks run even after one fails, so the user sees every problem at once.
	 */
	private Boolean ValidarBillete()
	{
		Boolean Result = true;
		
		if(billeteModel.dataJugadas.size()==0)
		{
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada",Tools.MENSAJE_ERROR,"");
		}
		
		if(this.txtMontoTotalBillete.getText().isEmpty())
		{
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco",Tools.MENSAJE_ERROR,"");
		}
		
		if(Tools.config.getIndMostrarLogo())
		{
			//Verificar que este el logo cargado
			File f = new File(Tools.getPath() + ".logobillete.png");
			
			if(!f.exists() && !f.isDirectory())
			{
				Result = false;
				mostrarMensaje("No posee logo de billete",Tools.MENSAJE_ERROR,"");
			}
				
		}
		
		
		return Result;
	}	
}
