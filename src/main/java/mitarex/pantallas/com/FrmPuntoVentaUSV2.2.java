package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

// This file is an excerpt of the FrmPuntoVentaUSV2 class, the point-of-sale screen.
// It covers the ticket lookup and reprint actions, the report openers, the
// lottery-type selector, and the controls that switch the INT product panels.
// Members used here but declared elsewhere in the class:
//   private void mostrarMensaje(String message, Integer tipomensaje, String messageCode)
//   private String crearDataMethod3(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception
//   private String copiarJugadas(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception
//   public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, Boolean anulacion) throws Exception
//   private void calcularMontoTotalINT()
//   private void LlenarChecksINT()
//   private void LlenarChecksLot()
public class FrmPuntoVentaUSV2 {
    public static JFrame frmPuntoDeVenta;
    
    private JTabbedPane tabbedPane;

	private JTextField txtNumeroINT;
	private JTextField txtMonto;	
	private JTextField txtMontoTotal;
	    
	PaleTableModel paleModel;
    QuinielaTableModel quinielaModel;
    TripletaTableModel tripletaModel;
	
	private JCheckBox[] arrchkTipoLoteria;
	
	private JPanel panel_4;
	
	private JPanel pnlLoteriasINT;
	PaleTripletaTableModel paleTripletaModelINT;
    DirectoTableModel quinielaModelINT;
    Pick3TableModel pick3ModelINT;
    Pick4Pick5TableModel pick4ModelINT;
    
    private JPanel pnlLoteriaCombinadaINT;
    
    private void pagarTicket()
	{
		FrmPagarTicket Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);
	}
	
	private void anularTicket()
	{
		FrmAnularTicket Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);
	}
	
	public void OpenListaPreTicket(String message,JFrame frameRelated)
	 {
		  // The dialog is modal, so setVisible(true) below blocks until it closes, and only then
		  // is screen.Jugadas read.
		  JDialog framedialog = new JDialog(frameRelated,message, true);		 	       
	      JPnlListaPreTicket screen = new JPnlListaPreTicket(framedialog,message);
	      framedialog.pack();	          
	      framedialog.getContentPane().add(screen);	       
	      
	      Dimension parentSize = frameRelated.getSize(); 
	      Point p = frameRelated.getLocation(); 
	      	      	      
	      framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
	      
	      framedialog.setSize(screen.getPreferredSize());
	      framedialog.pack(); 
	      // The final bounds override the earlier packed size. For example, a parent at (100, 50)
	      // sized 1200x800 gives an 800x600 dialog at (400, 250).
	      framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800,600);
	       
	      framedialog.setVisible(true);
	      
	      if (screen.Jugadas.size() > 0)
	      {
	    	  try
	    	  {	
	    		// If copying throws, the tab stays as it is and Tools.IdPreTicket keeps its
	    		// previous value.
	    		copiarJugadas(null, screen.Jugadas);
	    		if (screen.Jugadas.size() > 0)
    	    	 {
	    			tabbedPane.setSelectedIndex(0);	    	    		
	    			// The pre-ticket id is recorded only when plays were actually loaded; Limpiar
	    			// resets it to 0.
	    			Tools.IdPreTicket = screen.IdTicket;
    	    	 }
	    	  }
	    	  catch(Exception ex)
	    	  {	    		 
	    		  
	    	  }   	    	  
	      }
	 }
	
	private void ReporteDetallado()
	{
           new FrmReporteDetalleTicket();
           // The constructor must assign the static frame field before it is shown here; the same
           // holds for the other report openers.
           FrmReporteDetalleTicket.frame.setVisible(true); 
	}
	
	private void ReporteResumen()
	{
                  		
		// When the summary is disabled in configuration, nothing opens and no message is given.
		if (Tools.config.getIndHabilitaResumen())
		{
           new FrmReporteResumen();
           FrmReporteResumen.frmReporteResumen.setVisible(true);  
		}        
	}
	
	private void ReporteAdmResumen()
	{
           new FrmReporteAdmResumenDia();
           FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);  
	}
	
	private void ReporteTicketPendPago()
	{
        if (Tools.config.getIndHabilitaTkPend())
        {
     	new frmReporteTicketPendPago();
     	frmReporteTicketPendPago.frmReporteTicketPendPago_2.setVisible(true);
        }
   }
	
	private void Limpiar()
	{		  	  
		txtMonto.setText("");    
		txtMontoTotal.setText("");  
	    txtNumeroINT.setText("");
	   
	    quinielaModel.Clear();
	    paleModel.Clear();    
        tripletaModel.Clear();
        
	    txtNumeroINT.requestFocus();
	    Tools.IdPreTicket = 0;
	}
	
	private void consultarTicket()
 	{
 		WebServiceHelper Obj = new WebServiceHelper();	 		
 		SoapObject objResultSql = null;	 			
 		FrmVisorReporte objFrm = null;
 		String data = "";	 		 		 		
 		 		
 		try 
 		{  			 		
 			 String str = JOptionPane.showInputDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0041",Tools.config.getLanguage()) , "", JOptionPane.INFORMATION_MESSAGE);
  
 			 // Cancel returns null and does nothing. Non-numeric text makes Integer.valueOf throw,
 			 // which the outer catch reports.
 			 if (str != null && str != "" && !str.trim().isEmpty())
 			 {
 			   Integer valor = Integer.valueOf(str);
 	 		
 	 		   // Zero and negative ticket numbers are ignored without a message.
 	 		   if(valor > 0)
 	 		   {	 			  
 	 			  try
 	 			  {
 	 	 			objResultSql = Obj.CopiarTicket(valor.toString());

 	 	 			if (objResultSql != null)
 	 	 			{
 	 	 				// Flags are reprint=true, visualize=true, annulment=false, so the ticket
 	 	 				// is shown in the viewer rather than printed.
 	 	 				data = crearDataMethod3(objResultSql, true,true,false);		
 	 	 								    		 			
 	 	 				objFrm = new FrmVisorReporte(data);
 	 	 		 		
 	 	 		 		FrmVisorReporte.frame.setVisible(true);
 	 	 			}
 	 	 			else
 	 	 			{
 	 	 				// A null lookup result means the ticket was not found, and the message is
 	 	 				// shown by its code only.
 	 	 				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0001");
 	 	 			}
 	 			  }
 	 			  catch(Exception ex)
 	 			  {
 	 				mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
 	 			  }
 	 		   }
 			 }
 		}
 		catch(Exception ex)
 		{
 			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
 		}	    
 	    Obj = null;		   
 	    objResultSql = null; 		    
 	}	
	
	private void ImprimirUltimoTicket()
	{
		 WebServiceHelper ObjSer = new WebServiceHelper();
		 SoapObject ObjResult = null;

	     try
	     {
	    	ObjResult = ObjSer.BuscarUltimoTicket();
	    	// The reprint flag is set and annulment is off. Any failure in lookup, formatting or
	    	// printing skips the success message and shows the error instead.
	    	String dataToPrint = crearDataToPrint(ObjResult,true,false);
	    	Tools.printData(dataToPrint);

	        // Reached only after printData returns without throwing.
	        mostrarMensaje("",Tools.MENSAJE_INFO,"MSG0016");	    
	     }
	     catch (Exception ex)
	     {	     		            
	    	 mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");	            	            
	     }          
	}
	
	private void LoadTipoProductos(){
		 JCheckBox  rbLoteria = null;      
		 ButtonGroup group = new ButtonGroup();
		 
	       try
	       { 	    	   
	    	   // The array is rebuilt on each call, so it holds only the two checkboxes from the
	    	   // latest load.
	    	   arrchkTipoLoteria = new JCheckBox[2];    	   
	    	   // Old checkboxes are removed first so repeated loads do not stack duplicates. When
	    	   // panel_4 is null, the boxes are still created and stored but not displayed.
	    	   if (panel_4 != null)
	    	   {
	    		panel_4.removeAll();
	    		panel_4.updateUI();	    		
	    		panel_4.setEnabled(true);
	    	   }		    	  		   
	    	   //LOTERIA
	    	   rbLoteria = new JCheckBox();
               rbLoteria.setName("chk1");
               rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
               rbLoteria.setForeground(Color.WHITE);
               rbLoteria.setBackground(new Color(66, 139,202));     
               rbLoteria.setText("LOTTERIES");               
               rbLoteria.setVisible(true);        
               rbLoteria.setSelected(true);
               // The ButtonGroup makes the two checkboxes mutually exclusive, with LOTTERIES
               // selected at start.
               group.add(rbLoteria); 
               
               rbLoteria.addActionListener(new ActionListener() {
 	 			   
                	public void actionPerformed(ActionEvent evt) 
                	{
                	  JCheckBox chk = (JCheckBox) evt.getSource();
                	  HabilitarTipoProductos(chk.getName());                		                	                	    
                	}
                }); 
               
               if (panel_4 != null)
            	   panel_4.add(rbLoteria);  
               
               arrchkTipoLoteria[0] = rbLoteria; 
               //SUPER RAPIDO
               rbLoteria = new JCheckBox();
               rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));               
               rbLoteria.setName("chk2");
               rbLoteria.setForeground(Color.WHITE);
               rbLoteria.setBackground(new Color(60,195,238));               
               rbLoteria.setVisible(true);            
               rbLoteria.setText("SUPER RAPIDO");
               group.add(rbLoteria);                
               rbLoteria.addActionListener(new ActionListener() {
 	 			   
              	public void actionPerformed(ActionEvent evt) 
              	{
              		JCheckBox chk = (JCheckBox) evt.getSource();
              		HabilitarTipoProductos(chk.getName());           	                	                	    
              	}
              });   
              
               if (panel_4 != null)
              	   panel_4.add(rbLoteria);  
               
               arrchkTipoLoteria[1] = rbLoteria;             
           }
           catch (Exception ex2)  
           {
        	   
           }

	}
	
	private void HabilitarTipoProductos(String chk)
	{
		// Matching compares references, so it relies on the names having been set from these same
		// string literals in LoadTipoProductos; a name built at runtime would fall through to the
		// total recalculation only.
		if (chk == "chk1")
		{
			//INT
			quinielaModelINT.Clear();
	        paleTripletaModelINT.Clear();	    
	        pick3ModelINT.Clear();
	        pick4ModelINT.Clear();
	    
	    	// Notifying the models makes any attached tables repaint empty after the clear.
	    	quinielaModelINT.fireTableDataChanged();
	    	paleTripletaModelINT.fireTableDataChanged();	    	
	    	pick3ModelINT.fireTableDataChanged();
	    	pick4ModelINT.fireTableDataChanged();
	    			    				
			pnlLoteriaCombinadaINT.setVisible(true);				
			pnlLoteriasINT.setVisible(true);
					
	        LlenarChecksINT();
	    	
	    	txtNumeroINT.requestFocus();
		}
		else if (chk == "chk2")
		{
			//INT
			quinielaModelINT.Clear();
	        paleTripletaModelINT.Clear();	    
	        pick3ModelINT.Clear();
	        pick4ModelINT.Clear();
	    
	    	quinielaModelINT.fireTableDataChanged();
	    	paleTripletaModelINT.fireTableDataChanged();	    	
	    	pick3ModelINT.fireTableDataChanged();
	    	pick4ModelINT.fireTableDataChanged();
	    	
			// SUPER RAPIDO hides the combined-lottery panel but keeps the lotteries panel, and
			// fills the lottery checks instead of the INT ones.
			pnlLoteriaCombinadaINT.setVisible(false);				
			pnlLoteriasINT.setVisible(true);
						
	        LlenarChecksLot();
	    	
	    	txtNumeroINT.requestFocus();
		}	 
		
		// This runs for every name, including unmatched ones, so the total always reflects the
		// current models.
		calcularMontoTotalINT();
	}
}
