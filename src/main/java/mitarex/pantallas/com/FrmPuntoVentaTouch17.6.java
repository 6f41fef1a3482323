package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.logic.com.JugadaTableModel;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaTouch17 {

	/* Atributos */
	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtNumero;
	private JTextField txtMonto;
	private JTextField txtMontoTotal;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	
	/* Atributos */
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private Boolean bolEsCopia = false; /* Si es Copia Puede vender sin Loterias */	

	/* Jugadas */
	JugadaTableModel jugadasModel;
	
	
	/**
	 * Offers to split each six-digit row of product 4 into three two-digit rows of product 1 on
	 * the same lottery, all at one amount asked from the keypad. For example, 123456 gives 12, 34
	 * and 56.
	 */
	private void generarQuinielaFromTripleta() {

		Integer I = 0;
		String  numero1 = "";
		String  numero2 = "";
		String  numero3 = "";		
		String  str     = "";
		Double  valor;
		JPnlKeyboard keyboard = null;
		
		/* Montar el teclado para obtener el Monto */
		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()), true); //modal
		keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()));
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
        Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
        Point p = frmPuntoDeVentaLTK.getLocation(); 
        // For a parent at (100,50) sized 800x600 this gives (300,200). setBounds below repeats
        // that position and fixes the size at 280x330.
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);		
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);

		// The dialog is modal, so setVisible(true) blocks until it closes. The text is taken only
		// once it is hidden and the keypad is no longer editing; otherwise str stays empty and the
		// method returns.
		if(!(framedialog.isVisible()) && keyboard.enEdicion == false)
			str = keyboard.txtNumero.getText();
		
		if(str == null || str.isEmpty())
			return;
		
		// The keypad text must parse as a number, or Double.valueOf throws. Zero or a negative
		// amount adds nothing.
		valor = Double.valueOf(str);
		
		if(valor <= 0.00)
			return;			
		
		// getRowCount() is read on every pass, so rows added here are also visited. They are two
		// characters long, so the length check skips them.
		for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		  {		
		    if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 6)
			  if(jugadasModel.dataJugadas.get(I).getIdProducto() == 4)
			    {			 
			      numero1 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
			      numero2 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(2,4);
			      numero3 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(4,6);
			    
			       // Each part is added only if the same number is not already on that lottery.
			       // This also stops a repeat when two rows share a part.
			       if(validarDuplicadoQuiniela(numero1.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria()))
				            jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
				            		        jugadasModel.dataJugadas.get(I).getLoteria(), 
				            		        numero1.toString(), 
				            		        valor, 
				            		        "NO", 
				            		        0, 
				            		        "",
				    							0.00,
				    							jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",1);
			       
			       
			       if(validarDuplicadoQuiniela(numero2.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria()))			       
				            jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
		            		        jugadasModel.dataJugadas.get(I).getLoteria(), 
		            		        numero2.toString(), 
		            		        valor, 
		            		        "NO", 
		            		        0, 
		            		        "",
		    							0.00,
		    							jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",1);
			       
			       if(validarDuplicadoQuiniela(numero3.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria()))			       
				            jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
		            		        jugadasModel.dataJugadas.get(I).getLoteria(), 
		            		        numero3.toString(), 
		            		        valor, 
		            		        "NO", 
		            		        0, 
		            		        "",
		    							0.00,
		    							jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",1);
			       
			    }
		
		  }
		
		// The total is recalculated even when no row was added.
		calcularMontoTotal();
	}	
	
	
	/**
	 * Returns false as soon as a row has the same number on the same lottery, and true otherwise,
	 * including on an empty table.
	 */
	private boolean validarDuplicadoQuiniela(String numero, Integer IdLoteria){
		boolean result = true;
		
		Integer I = 0;
		String  numero1 = numero;
		
		for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		{	
		  if(jugadasModel.dataJugadas.get(I).getNumero().equals(numero1)) 
		     if(jugadasModel.dataJugadas.get(I).getIdLoteria() == IdLoteria)
			 {
			   result = false;
			   break;	
			 }
		}
		
	   return result;	
	}
		
	/**
	 * numero needs at least six characters, or substring throws. Only the first six take part, and
	 * any lottery counts as a duplicate.
	 */
	private boolean validarDuplicadoTripleta(String numero){
		
		 boolean result = true;
		 Integer I = 0;
		 String  numero1 = numero.substring(0, 2).toString();
		 String  numero2 = numero.substring(2, 4).toString();
		 String  numero3 = numero.substring(4, 6).toString();
		 
		 for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		    {
			 if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 6)
		        if(jugadasModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3))))
		          {
	                result = false;
	                break;
		          }	 
		    }
		 
		 
		 return result;
	}
	
	/**
	 * Same as the six-digit check, but for the first eight characters against eight-character
	 * rows.
	 */
	private boolean validarDuplicadoCuarteta(String numero){
		 boolean result = true;
		 
		 
		 Integer I = 0;
		 String  numero1 = numero.substring(0, 2).toString();
		 String  numero2 = numero.substring(2, 4).toString();
		 String  numero3 = numero.substring(4, 6).toString();
		 String  numero4 = numero.substring(6, 8).toString();
		 
		 for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		    {
			 if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 8)	
		       if(jugadasModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3).concat(numero4))))
		         {
	               result = false;
	               break;
		         }	 
		    }
		 
		 
		 return result;
	}	
	
	/**
	 * With monto of zero or less the amount is asked from the keypad; a positive monto is used as
	 * given.
	 */
	private void generarTripletafromQuiniela(Double monto) {
	
		Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		String  numero = "";
		String  numero2 = "";
		String  str     = "";
		JPnlKeyboard keyboard = null;
		Double  valor;
		
		// A null monto throws here, so callers pass 0 to get the keypad.
		if(monto <= 0.00)
		   {
			/* Montar el teclado para obtener el Monto */
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()), true); //modal
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			
	        Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
	        Point p = frmPuntoDeVentaLTK.getLocation(); 
	        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);		
	        framedialog.setSize(keyboard.getPreferredSize());
	        framedialog.pack();
	        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);

			if(!(framedialog.isVisible()) && keyboard.enEdicion == false)
				str = keyboard.txtNumero.getText();
	 		   }
		else
			str = monto.toString();
		
		if(str == null || str.isEmpty())
		   return;
		
		valor = Double.valueOf(str);
		
		if(valor <= 0.00)
			return;		
	
		/* Detalladas */
		for(I = 0; I <= jugadasModel.dataJugadas.size() - 1; I++)
		{		
		   if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 2)
		     if(jugadasModel.dataJugadas.get(I).getIdProducto() == 1)
		       {		
			    numero = jugadasModel.dataJugadas.get(I).getNumero().toString();
			   
			    for(J = I + 1; J <= jugadasModel.dataJugadas.size() - 1; J++)
			     if(jugadasModel.dataJugadas.get(J).getNumero().toString().length() == 2)			     
			       if(jugadasModel.dataJugadas.get(J).getIdProducto() == 1)
			         {

				      numero2 = jugadasModel.dataJugadas.get(J).getNumero().toString();

				      for(K = J + 1; K <= jugadasModel.getRowCount() - 1; K++)
				       if(jugadasModel.dataJugadas.get(K).getNumero().toString().length() == 2)				        
			              if(jugadasModel.dataJugadas.get(K).getIdProducto() == 1)
					        if(validarDuplicadoTripleta(numero.toString().concat(numero2.toString().concat(jugadasModel.dataJugadas.get(K).getNumero().toString()))))
						          jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
	    		                      jugadasModel.dataJugadas.get(I).getLoteria(), 
	    		                      numero.toString().concat(numero2.toString().concat(jugadasModel.dataJugadas.get(K).getNumero().toString())), 
	    		                      valor, 
	    		                      "NO", 
	    		                      0, 
	    		                      "",
	    							  0.00,
	    							  jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",4);
		               }			     
			     }
		}
		

		calcularMontoTotal();   
		
	}

	/**
	 * Like the triplet generation, but with four rows per combination. Four rows give one
	 * combination and five rows give five.
	 */
	private void generarCuartetafromQuiniela(Double monto) {
    	 
	    Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		Integer M = 0;
		String  numero = "";
		String  numero2 = "";
		String  numero3 = "";
		String  str     = "";		
		JPnlKeyboard keyboard = null;
		Double  valor;
			
		if(monto <= 0.00)
		 {
			/* Montar el teclado para obtener el Monto */
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()), true); //modal
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			
	        Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
	        Point p = frmPuntoDeVentaLTK.getLocation(); 
	        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);		
	        framedialog.setSize(keyboard.getPreferredSize());
	        framedialog.pack();
	        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);

			if(!(framedialog.isVisible()) && keyboard.enEdicion == false)
				str = keyboard.txtNumero.getText();
		 }
		else
			str = monto.toString();
		
		if(str == null || str.isEmpty())
			return;
			
		valor = Double.valueOf(str);
			
		if(valor <= 0.00)
			return;			

		/* Detalladas */
		for(I = 0; I <= jugadasModel.dataJugadas.size() - 1; I++)
			{		
		     if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 2)
		       if(jugadasModel.dataJugadas.get(I).getIdProducto() == 1)
		       {
				numero = jugadasModel.dataJugadas.get(I).getNumero().toString();
				
				for(J = I + 1; J <= jugadasModel.dataJugadas.size() - 1; J++)
				 if(jugadasModel.dataJugadas.get(J).getNumero().toString().length() == 2)		
				  if(jugadasModel.dataJugadas.get(J).getIdProducto() == 1)
					{
					 numero2 = jugadasModel.dataJugadas.get(J).getNumero().toString();
				
					 for(K = J + 1; K <= jugadasModel.getRowCount() - 1; K++)
				       if(jugadasModel.dataJugadas.get(K).getNumero().toString().length() == 2)	
		                if(jugadasModel.dataJugadas.get(K).getIdProducto() == 1)
						 {
						  numero3 = jugadasModel.dataJugadas.get(K).getNumero().toString(); 
						
						  for(M = K + 1; M <= jugadasModel.getRowCount() - 1; M++)
							if(jugadasModel.dataJugadas.get(K).getNumero().toString().length() == 2)	
				              if(jugadasModel.dataJugadas.get(M).getIdProducto() == 1)
				                if(validarDuplicadoCuarteta(numero.toString().concat(numero2.toString().concat(numero3.toString().concat(jugadasModel.dataJugadas.get(M).getNumero().toString())))))
				                {
					             jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
		    		                 jugadasModel.dataJugadas.get(I).getLoteria(), 
		    		                 numero.toString().concat(numero2.toString().concat(numero3.toString().concat(jugadasModel.dataJugadas.get(M).getNumero().toString() ))), 
		    		                 valor, 
		    		                 "NO", 
		    		                  0, 
		    		                  "",
		    							 0.00,
		    					         jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",jugadasModel.dataJugadas.get(I).getIdProducto());
				               }
						 }
		          }
		      }
			}
		
		calcularMontoTotal();   
		
	}
					
	private void ReporteDetallado(){

		new FrmReporteDetalleTicket();
		
		FrmReporteDetalleTicket.frame.setVisible(true);		
	}

	private void ReporteResumen(){

		// When the summary is turned off in the configuration, nothing is shown and no message is
		// given.
		if (Tools.config.getIndHabilitaResumen()){
			new FrmReporteResumen();
	         
			FrmReporteResumen.frmReporteResumen.setVisible(true);
		
		}
	}

	private void ReporteAdmResumen(){

		new FrmReporteAdmResumenDia();
		
		FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
	}	
	

	private void ReporteAdmResumenActual(){

		new FrmReporteAdmResumenDiaActual();
		
		FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
	}	
	
	private void ReporteTicketPendPago(){
		if (Tools.config.getIndHabilitaTkPend()){
			new frmReporteTicketPendPago();
			frmReporteTicketPendPago.frmReporteTicketPendPago_2.setVisible(true);
		}
	}

	
	/**
	 * Resets the sale screen: it clears the fields and the table, puts focus back on the number
	 * field and restores the default colours.
	 */
	private void Limpiar(){
		txtMonto.setText("");
		txtMontoTotal.setText("");
		txtNumero.setText("");
		jugadasModel.Clear();
		txtNumero.requestFocus();
	    chckbxEsSuperPale.setBackground(SystemColor.control);
	    pnlLoterias.setBackground(Color.WHITE);
		this.SetLoading(false,"...");
		
	}
	
	/**
	 * Every check runs and shows its own message, so one call can show several errors. The result
	 * is true only if all checks pass.
	 */
	private Boolean ValidarLoteria(){
		Boolean Result  = true;
		Boolean Existe  = false;
		Integer cntAgregado = 0;
		Integer I = 0;
		
		
		for(I = 0; I <= arrchkLoteria.length - 1; I++)
		{
			if(arrchkLoteria[I].isSelected())
			{
				Existe = true;
				cntAgregado = cntAgregado + 1;				
			}
		}	
		
		//si no se agrego loteria y no es copia y no es super pale -> mensaje error
		if(!Existe && !bolEsCopia && !chckbxEsSuperPale.isSelected())
		{
			Result = false;
			this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0012");
		}
		
		
		//si se selecciona esSuperPale.
		if(chckbxEsSuperPale.isSelected())
		{
			cntAgregado = 0;
			for(I = 0; I <= arrchkLoteriaCombi.length - 1; I++)
			{
				if(arrchkLoteriaCombi[I].isSelected())
					cntAgregado = cntAgregado + 1;				
			}				
			// A super pale needs exactly two combination lotteries, no more and no fewer.
			if(cntAgregado != 2)
			{
				Result = false;
				this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0013");
			}
		}
		
		//si no hay registros en la xTabla
		if(jugadasModel.dataJugadas.size() == 0)
		{
			Result = false;
			this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0014");
		}
		
		//si no se reconoce un monto total
		if( txtMontoTotal.getText().isEmpty())
		{
			Result = false;
			this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0015");
		}
		
		return Result;
	}
		
	private void ImprimirUltimoTicket(){
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject Obj  = null;
		
		try {
		        // The success message appears only after printing returns. Any exception from the
		        // service or the printer is shown with its own message instead.
		        Obj = ObjSer.ReimprimirUltimoTicket();
		        String dataToPrint = crearDataToPrint(Obj, true, null);
		        Tools.printData(dataToPrint);
		        this.mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016"); 
			} 
		catch (Exception e) 
		    {
			  this.mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,""); 	
		    }
	}
}
