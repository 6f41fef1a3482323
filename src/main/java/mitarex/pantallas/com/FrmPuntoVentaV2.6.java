package mitarex.pantallas.com;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaV2 {
	private ArrayList<LoteriaHelper> arrLoterias;	
	private JTextArea lblMensaje;
	
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	
	private ArrayList<SeguroProductoHelper> seguroProductos = null;
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroPlanRBSelected = "";
	
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	
	public class SeguroProductoRBSelected implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The plan choice is cleared first so a plan from the previously chosen product is not
			// kept.
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			// The button name is the product's list index followed by its product id and external
			// id, as built in LoadProductsSeguros.
			seguroProductoRBSelected = ((JRadioButton)e.getSource()).getName();
			if(seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
				try {
					LoadPlanesSeguros(seguroProductoRBSelected);
				} catch (Exception e1) {
					mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
			lblMensaje.setText("");
		}
	}
	
	// Builds the daily summary text from the service response.
	private String crearResumendia(SoapObject obj){
	    String strDatos = "";
	    String[] arrLoterias = new String[0];
	    String[] arrDetalleLoteria = new String[0];
	    String[] arrDetalleValores = new String[0];
	    String[] arrDetalleValores2 = new String[0];
	    String Detalle  = "";
	    // visualizar is never changed, so the printer head, head-cancel and paper-cut sequences
	    // below are never added to the text.
	    Boolean visualizar = true;
	    Integer I = 0;
	    
	    char CutPaper[] = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
	    
	    if(obj.getPropertyCount() > 0){
	            if(!visualizar) {
	            	strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	            }
	            
	            if(!Tools.config.getLineaRecibo1().isEmpty()){
	                // Centres the first receipt line, e.g. a head width of 40 and a 20-character
	                // line gives 10 leading spaces.
	                strDatos += Tools.space(((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
	            }
	            
	            if(!Tools.config.getLineaRecibo2().isEmpty()){
	            	strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "" , 19) + Tools.newLine;
	            }	            
	                                    	            
	            if(!visualizar){
	            	strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	            }
	            
	            strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            strDatos += "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
	            strDatos += "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
	            // The padding places the terminal near half the footer width, e.g. width 40 and
	            // branch id "12" gives 20 - 12 = 8 spaces.
	            strDatos += "Sucursal=> " + Tools.BancaIDExterno + Tools.space(((int) Tools.config.getPrintFootLineCount() / 2) - ("Sucursal: " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;
	            
	            Detalle =  Tools.getString(obj.getProperty("Detalle1").toString());            
	            
	            if(!Detalle.isEmpty()){ 
	            	strDatos += Tools.Center("Premios", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	// The header is right-aligned: the two labels total 19 characters, so a width
	            	// of 40 leaves 21 spaces.
	            	strDatos += "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() - ("Loterias" + "1ro 2do 3ro").length()) + "1ro 2do 3ro" + Tools.newLine;
	                
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                // Each Detalle1 entry is "name:Premios=...". The "Premios=" prefix is removed
	                // and the rest is right-aligned to the footer width.
	                arrLoterias = Detalle.split("[|]");
	                for(String loteria : arrLoterias){
	                    arrDetalleLoteria = loteria.split("[:]");                     
	
	                    if(arrDetalleLoteria.length > 0)
	                    	strDatos += arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
	                }
	            }
	
	            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
	            if(!Detalle.isEmpty()){
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += Tools.Center("Resumen Por Loterias", "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += "LOTERIAS                           " + Tools.newLine;
	            	strDatos += "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
	
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	arrLoterias = null;
	            	arrDetalleLoteria  = null;
	            	arrDetalleValores = null;
	            	
	            	arrLoterias = Detalle.split("[|]");
	                if(arrLoterias.length > 0){
	                    for(I = 0; I < arrLoterias.length; I++){
	                        // Each Detalle2 entry is "name:v0,v1,v2,v3,v4". The name goes on its
	                        // own line, and v2 to v4 follow in three columns of (width - 1) / 3,
	                        // e.g. 13 for a width of 40.
	                        arrDetalleLoteria = arrLoterias[I].split("[:]");                         
	                        arrDetalleValores = arrDetalleLoteria[1].split(",");
	                        strDatos += arrDetalleLoteria[0].toString() + Tools.newLine;
				            strDatos += Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - Tools.formarNumber(arrDetalleValores[2].toString()).length()) + arrDetalleValores[3].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - arrDetalleValores[3].toString().length()) + arrDetalleValores[4].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - arrDetalleValores[4].toString().length()) + Tools.newLine;
	                    }
	                    // After the loop, arrDetalleValores holds the last entry, so the valid and
	                    // void ticket counts come from the last lottery in Detalle2.
	                    strDatos += "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
	                    strDatos += "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
	                }
	            }                                            
	
	            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
	            if(!Detalle.isEmpty()){
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += Tools.Center("Resumen Final", "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	
	            	arrDetalleValores = null;
	            	// Only the text after the first ':' is used. It is a ','-separated list of
	            	// label=value pairs, each value formatted and right-aligned.
	            	arrDetalleValores = Detalle.split("[:]");
	                if(arrDetalleValores.length > 0){
	                    arrDetalleValores = arrDetalleValores[1].split("[,]");
	                    if(arrDetalleValores.length > 0){
	                        for(String item : arrDetalleValores){
	                            arrDetalleValores2 = item.split("[=]");
	                            strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
	                        }
	                    }
	                }
	            	// Everything from here to the end of this block, including the winning, void
	            	// and paid ticket sections, is printed only when Detalle4 is not empty.
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	// Detalle5 is a single label=value line printed under the final summary.
	            	arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
	            	strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
	
	                Detalle =  Tools.getString(obj.getProperty("Detalle6").toString());			        
	                
	                // The section is skipped when Detalle6 holds nothing but its
	                // "TicketGanadores:" prefix.
	                if(!Detalle.replace("TicketGanadores:", "").isEmpty()){
	                	strDatos += Tools.Center("Ticket Ganadores", "" , Tools.config.getPrintFootLineCount()) + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += "Ticket    Apostado    Ganado" + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			                    
	                	arrDetalleLoteria = Detalle.split("[:]");			                    
	                	// Only the part after the ':' is split into tickets of
	                	// "ticket,apostado,ganado", each field padded to width / 3.
	                	arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
	                        			                    
	                	Integer cntCaracter = (Tools.config.getPrintFootLineCount() / 3);			                    
	                    for(String loteria : arrDetalleLoteria){ 			                    	
	                    	arrDetalleValores = loteria.split("[,]");
	                    	if(arrDetalleValores.length > 0){				                    		
	                    		strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
	                    	}
	                    }
	                }                          	            	
	
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	
	                    
	                Detalle =  Tools.getString(obj.getProperty("Detalle7").toString());
	                		
	                if(!Detalle.replace("TicketNulos:", "").isEmpty()){			               
	                	// The prefix is removed before splitting so the first ticket number does
	                	// not carry it.
	                	Detalle = Detalle.replace("TicketNulos:", "");
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += Tools.Center("Ticket Nulos" , "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += "Ticket      Hora     Apostado" + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			                    
	                	arrDetalleLoteria = Detalle.split("[|]");			                    
	                	Integer cntCaracter = (Tools.config.getPrintFootLineCount() / 3);			                    
	                    for(String loteria : arrDetalleLoteria){			                    	
	                    	arrDetalleValores = loteria.split("[,]");
	                    	if(arrDetalleValores.length > 0){				                    		
	                    		strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
	                    	}
	                    }
	                }
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
	                Detalle =  Tools.getString(obj.getProperty("Detalle8").toString());
	                		
	                if(!Detalle.replace("TicketPagados:", "").isEmpty()){			               
	                	Detalle = Detalle.replace("TicketPagados:", "");
	                	strDatos += Tools.Center("Ticket Pagados" , "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += "Ticket      Hora      Monto" + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			                    
	                	arrDetalleLoteria = Detalle.split("[|]");			                    
	                	// The paid amounts are printed as received and also summed for the total
	                	// line.
	                	Integer cntCaracter = (Tools.config.getPrintFootLineCount() / 3);
	                	Double monto = 0d;
	                    for(String loteria : arrDetalleLoteria){			                    	
	                    	arrDetalleValores = loteria.split("[,]");
	                    	if(arrDetalleValores.length > 0){				                    		
	                    		strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
	                    		// The third field of each paid ticket must parse as a Double;
	                    		// otherwise NumberFormatException leaves this method and no text
	                    		// is returned.
	                    		monto = monto + Double.valueOf(arrDetalleValores[2].toString());
	                    	}
	                    }
	                
	                    strDatos += "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
	                }
	            }
	                      
	            // Trailing blank lines and the cut sequence only matter for printed output, which
	            // this method never builds.
	            if(!visualizar) {
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += new String(CutPaper);
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            }
	    }
	
	    return strDatos;  
	}
	
	/**
	 * Resets the insurance form. The premium goes back to "0" rather than empty, and both panels
	 * are refreshed after their children are removed.
	 */
	private void ClearSeguroFields() {
		txtCedula1.setText("");
		txtCedula2.setText("");
		txtCedula3.setText("");
		txtNombres.setText("");
		txtApellidos.setText("");
		txtTelefono.setText("");
		txtEmail1.setText("");
		txtEmail2.setText("");
		lblMensaje.setText("");
		
		txtMontoPrima.setText("0");
				
		pnlCondicionesPart.removeAll();
		pnlSegurosPlanes.removeAll();
		
		pnlCondicionesPart.updateUI();
		pnlSegurosPlanes.updateUI();
	}
	
	/**
	 * Rebuilds the product radio buttons from the web service and keeps Tools.arrchkSeguroProducto
	 * in step with them.
	 */
	private void LoadProductsSeguros() {
		WebServiceHelper webService = null;
		webService = new WebServiceHelper();
		ButtonGroup grpProductos = new ButtonGroup();
		JRadioButton radioBtn;
		Integer I = 0;
		
		try {
			seguroProductos = webService.buscarSeguroProductos();
		} catch (Exception e) {
			// on failure the product list is left as it was
		}
		
		// seguroProductos stays null when the first load fails, and then the shared array is set
		// to length 0 rather than left null.
		if(seguroProductos != null) {
			// The array slot for each button is its position in the list, which is also the index
			// prefix of the button's name.
			Tools.arrchkSeguroProducto = new JRadioButton[seguroProductos.size()];
			for (SeguroProductoHelper seguroProd : seguroProductos) {
				radioBtn = new JRadioButton(seguroProd.getDescripcion());
				radioBtn.addActionListener(new FrmPuntoVentaV2.SeguroProductoRBSelected());
				char c = seguroProd.getDescripcion().toCharArray()[0];
				radioBtn.setName(I.toString()+String.valueOf(String.valueOf(seguroProd.getIdProducto())+seguroProd.getIdProductoExterno()));
				// The group makes the product buttons mutually exclusive.
				grpProductos.add(radioBtn);
				// Buttons are still created and stored in the shared array when there is no panel
				// to show them.
				if(pnlSeguroProductos != null)
					pnlSeguroProductos.add(radioBtn);
				Tools.arrchkSeguroProducto[I] = radioBtn;
				I++;
			}
			// A plan chosen before the products were rebuilt no longer applies, so the plan choice
			// is reset.
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			if(pnlSeguroProductos != null)
				pnlSeguroProductos.updateUI();
		}else
			Tools.arrchkSeguroProducto = new JRadioButton[0];
	}

}
