package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaUS {

    /**
     * Static, so other forms can parent dialogs on it. VentasHelper receives it as the owner of
     * the lottery viewer.
     */
    public static JFrame frmPuntoDeVenta;

    private JPanel panel;
    private JLabel lblNewLabel;

    private JTabbedPane tabbedPane; 
    
    private JPanel pnlVentaLoteriaINT;
    private JTextField txtNumeroINT;
    /**
     * Static and shared: both the insurance receipt and the daily summary read their date from
     * this field.
     */
    public static JTextField txtFechaLoteria;

    private JTextField txtCedula1;
    private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	
	private JPanel pnlVentaBillete;
    
    /**
     * When true, every optional tab is added regardless of the Habilitar flags in config.
     */
    private Boolean debug = false;

	public static JFormattedTextField txtBolaAzul1;
	
    private JPanel pnlLoteriasINT;

    private JCheckBox chckbxEsSuperPaleINT;
    
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	
	private JPanel pnlLoteriaCombinadaINT;	
	
	private Map<Integer, JCheckBox> shortcutsLoteriaINT ;
	
	private String crearDataSeguro(SeguroResultHelper Obj)throws Exception {
		String strData, strFecha;
		String[] arrFecha = new String[] {};
		// Built before the try, so a failure reading the cut sequence escapes without the "Error
		// Imprimiendo" prefix.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		strData = "";

		try {

			strData += Tools.newLine;
			
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData += strData.replace("v", "");

			// Centers with integer division. With a head width of 42, (42 - 21) / 2 = 10 leading
			// spaces for the 21-character line. The next two centered lines use the footer width
			// instead.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - "A S E G U R A D O R A".length()) / 2) +
					   "A S E G U R A D O R A" + Tools.newLine;
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - "COMPANIA DE SEGUROS, SA".length()) / 2) + 
					   "COMPANIA DE SEGUROS, SA" + Tools.newLine;
			
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			strData += Tools.space((Tools.config.getPrintFootLineCount() - "RNC: 0-00-00000-0".length()) / 2) + 
			           "RNC: 0-00-00000-0" + Tools.newLine;
			
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			strData += "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
			strData += "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;

			
			if (Tools.config.getIndPrinterTermico()) {
				strData += new String(Tools.getCharacterValues("29,72,50"));
				strData += new String(Tools.getCharacterValues("29,104,80"));
				strData += new String(Tools.getCharacterValues("29,119,2"));
				// Sent only to thermal printers. The last sequence puts the policy number's length
				// ahead of its character codes, so both must come from the same getNumeroPoliza()
				// value.
				strData += new String(Tools.getCharacterValues("29,107,69," + Obj.getNumeroPoliza().length() + "," + 
						    			 Tools.getASCII(Obj.getNumeroPoliza()))) + Tools.newLine;
			}
			
			// Expects exactly three space-separated tokens: a date, a time and a suffix printed
			// after the time. Any other shape drops the FECHA/Hora line entirely and prints no
			// fallback.
			arrFecha = Obj.getFechaInicio().toString().split(" ");
			
			if (arrFecha.length == 3) {
				strFecha = "FECHA: " + arrFecha[0];
				// Pads the first column to half the footer width. With a width of 40 and a
				// 16-character "FECHA: ..." text, 20 - 16 = 4 spaces come before "Hora:".
				strData += strFecha + Tools.space((Tools.config.getPrintFootLineCount() / 2) - strFecha.length()) + 
						      "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;			
			}

			strFecha = "ID: " + Obj.getId().toString();
			strData += strFecha + Tools.space((Tools.config.getPrintFootLineCount() / 2) - strFecha.length()) + 
						  "S/N: " + Obj.getCodigo().toString() + Tools.newLine;			
			strData += "CLIENTE: " + txtNombres.getText() + " " + txtApellidos.getText() + Tools.newLine;
			strData += "POLIZA: " + Obj.getNumeroPoliza()  + Tools.newLine;
			// The print date is the text of the shared static date field, not the policy dates.
			strData += "FECHA IMPRESION: " + txtFechaLoteria.getText() + Tools.newLine;
			strData += "VIGENCIA DESDE: " + Obj.getFechaInicio()  + Tools.newLine;
			strData += "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;
			strData += "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
			strData += "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
			strData += "MONTO: " + txtMontoPrima.getText() + Tools.newLine;
			
			Integer index = 0;
			// index walks arrlblCondPart in step with arrtxtCondPart and still advances on blank
			// fields, so each printed value keeps its own label. The label array must be at least
			// as long as the text array.
			for( JTextField txt: arrtxtCondPart )
			{
				if (txt.getText().trim().isEmpty() == false) {
					strData += arrlblCondPart[index].getText().toUpperCase() + " : " + 
							   txt.getText().toUpperCase() + Tools.newLine;					    
				}
				
				index++;
			}
						
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData += "CONSULTE SU POLIZA Y NUESTRO LISTADO DE ABOGADOS EN www.aseguradora.example" + Tools.newLine;
			strData += "TELEFONOS RECLAMACIONES " + Tools.newLine;
			strData += "STO. DGO. : 000-555-0100" + Tools.newLine;
			strData += " SANTIAGO : 000-555-0101" + Tools.newLine;

			// Five blank lines are appended before the cut sequence, so the cut comes after them.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
		
			strData += new String(cutP);
					
		} catch (Exception e) {

			// Any failure is rethrown as a plain Exception carrying only the prefixed message, so
			// callers get no cause.
			throw new Exception("Error Imprimiendo " + e.getMessage());

		}
		
		return strData;
		
	}


	
	/**
	 * Searches direct children only, not nested containers, and returns the first child whose name
	 * matches. It returns null when nothing matches or the container is empty. componentId is
	 * dereferenced, so it must not be null; children with no name never match.
	 */
	private static Component getComponentById(Container container, String componentId) {
	    
		if(container.getComponents().length > 0){
	    	
			for (Component c : container.getComponents()) {
	    		
	            if (componentId.equals(c.getName())) {
	                return c;
	            }
	        }
	        return null;
	    
		}
	    return null;
	
	}



	
    private void VisualizarResumenDia() {
    	
    	FrmVisorReporte objFrm =null;
    	WebServiceHelper ObjSer =null;
    	
    	String dateFrom,   dateTo, data = "";
    	
    	ObjSer = new WebServiceHelper();

    	try
        {
    		 
    		// The first 10 characters of the date field serve as both bounds, so the report covers
    		// a single day. A shorter text throws, and the catch below shows that as an error
    		// message.
    		dateFrom = txtFechaLoteria.getText().substring(0, 10);

    		dateTo =   txtFechaLoteria.getText().substring(0, 10);
 		
    	    // Llamo al web Service que devuelve el resumen de ventas del dia.
    	    data = this.crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));

    	    objFrm = new FrmVisorReporte(data);
    	    
    	    // The viewer is shown through its static frame, not through objFrm.
    	    FrmVisorReporte.frame.setVisible(true);	   
    		
    		objFrm = null;
    		ObjSer = null;
    		
        }
        catch (Exception ex)
        {
    		mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        	objFrm = null;
    		ObjSer = null;
        }
        finally
		{
			objFrm = null;
			ObjSer = null;
		}
        
    }
    private JPanel getPanel() {
        if (panel == null) {
            panel = new JPanel();
            panel.setBounds(0, 0, 132, 57);
            panel.add(getLblNewLabel());
        }
        return panel;
    }
	
    private JLabel getLblNewLabel() {
        // If loading the logo throws, the field stays null and the next call tries again.
        if (lblNewLabel == null) {
            try
            {
                lblNewLabel = new JLabel(Tools.IMG_LOGO);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return lblNewLabel;
    }
    
    private JTabbedPane getTabbedPane() {
	        if (tabbedPane == null) {
	            tabbedPane = new JTabbedPane(JTabbedPane.TOP);
	            tabbedPane.setBounds(0, 77, 1337, 690);
		          
	            tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteriaINT(), null);
	          
	            tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
	          
	            if (! debug)
	              {
	            	if (Tools.config.getIndHabilitarRecarga()) {
	            	   tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
	            	}
	         	  }
	            else
	        	  {
	            	tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
                  }
	          
	            tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
	            
	            if (! debug)
	              {
	            	if (Tools.config.getIndHabilitarSeguro()) {

	            		tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
		            }
	            }
	            else
	              {
	            	tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);				
	              }
	            
	            if (! debug)
	              {

	            	if (Tools.config.getIndHabilitarBillete()) {
		
		            	tabbedPane.addTab("Grupo Ejemplo (F6)", null, getPnlVentaBillete(), null);
		            	// Must follow getPnlVentaBillete() in the line above, which assigns a
		            	// fresh panel to pnlVentaBillete on every call.
		            	pnlVentaBillete.add(getTabBilletesProductos());
		            }
	            }
	            else
	            {
	            	tabbedPane.addTab("Grupo Ejemplo (F6)", null, getPnlVentaBillete(), null);
	            	pnlVentaBillete.add(getTabBilletesProductos());
	            }

	            // Este evento se ejecuta cuando el TAB recibe el foco, y de esta manera se obliga
	            // a enviar el foco a un componente especifico de la pantalla
	            tabbedPane.addFocusListener(new FocusListener() {
	            	
		        	    @Override
	     			    public void focusGained(FocusEvent arg0) {
	        	 
		        	    	// Tab indexes shift with the config: Recargas and Venta Seguros are
		        	    	// added only when enabled (always when debug is true). Index 4 is
		        	    	// Venta Seguros only if Recargas is present. Otherwise it is a later
		        	    	// tab, so the branches below pick a field by flag instead of trusting
		        	    	// the index.
		        	    	if (tabbedPane.getSelectedIndex() == 4) {
	
	    	                   if (Tools.config.getIndHabilitarSeguro()) {
                                  txtCedula1.requestFocus();
	    	                   }
	    	                   else {
	    	                	   txtBolaAzul1.requestFocus();
	                           }
	                    	}
	            	        // Index 5 is Grupo Ejemplo only when Recargas, Venta Seguros and Grupo
	            	        // Ejemplo are all present.
	            	        if (tabbedPane.getSelectedIndex() == 5) {
	            	               txtBolaAzul1.requestFocus();
	            	        }
		        	    }
		                @Override
		                public void focusLost(FocusEvent arg0) {
		                }

	            });

	        }

	        return tabbedPane;
	    }

    private JPanel getPnlVentaBillete() {
        // There is no null check, so each call replaces the field with a new panel.
        pnlVentaBillete = new JPanel();
        pnlVentaBillete.setLayout(null);
        pnlVentaBillete.setBackground(Color.WHITE);
        JScrollPane scrollBilletes = new JScrollPane(null);
        scrollBilletes.setBounds(86, 147, 471, 213);
        return pnlVentaBillete;
    }

	
	// Establezco los eventos del TAB Loterias WEB
    private JPanel getPnlVentaLoteriaINT() {
        if (pnlVentaLoteriaINT == null) {
            pnlVentaLoteriaINT = new JPanel();
            // Each time the sale tab is shown, focus returns to the number field.
            pnlVentaLoteriaINT.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {

                    // Antes de Mostrarse Obliga a poner el foco en el TXT Numero LoteriaINT
			        txtNumeroINT.requestFocus();
                }
            });
            // Every key pressed while the panel has focus is routed through asignarEvento.
            pnlVentaLoteriaINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {

                	asignarEvento(arg0);
                }
            });
            pnlVentaLoteriaINT.setBackground(Color.WHITE);
            pnlVentaLoteriaINT.setLayout(null);
            pnlVentaLoteriaINT.add(getLblNewLabel_1INT());
            pnlVentaLoteriaINT.add(getTxtNumeroINT());
            pnlVentaLoteriaINT.add(getLblNewLabel_2INT());
            pnlVentaLoteriaINT.add(getTxtMontoINT());
            pnlVentaLoteriaINT.add(getBtnAgregarINT());
            pnlVentaLoteriaINT.add(getLblQuinielasINT());
            pnlVentaLoteriaINT.add(getLblPalesINT());
            pnlVentaLoteriaINT.add(getLblTripletasINT());
            pnlVentaLoteriaINT.add(getJpnQuinielasINT());
            pnlVentaLoteriaINT.add(getJpnlPalesINT());
            pnlVentaLoteriaINT.add(getJpnlTripletaINT());
            pnlVentaLoteriaINT.add(getLblMontoTicketINT());
            pnlVentaLoteriaINT.add(getTxtMontoTotalINT());
            pnlVentaLoteriaINT.add(getPnlLoteriasINT());
            pnlVentaLoteriaINT.add(getChckbxEsSuperPaleINT());
            pnlVentaLoteriaINT.add(getCmdFacturarINT());
            pnlVentaLoteriaINT.add(getCmdLimpiarINT());
            pnlVentaLoteriaINT.add(getPnlLoteriaCombinadaINT());
            pnlVentaLoteriaINT.add(getCmdCopiarINT());
            pnlVentaLoteriaINT.add(getChkImprimirINT());
            pnlVentaLoteriaINT.add(getLblNewLabel_3INT());
            pnlVentaLoteriaINT.add(getLblUltimoTicketINT());
            pnlVentaLoteriaINT.add(getLblLastTicketINT());
            pnlVentaLoteriaINT.add(getChkCortaPapelINT());

            // Llamo a los valores de devuelta almacenados.
            pnlVentaLoteriaINT.add(getlblDevueltaINT());
            pnlVentaLoteriaINT.add(gettxtDevueltaINT());
            
                     
		    // Muestro Botones de Loterias WEB

            // Boton que abre pantalla de Ganadores INT
            final JButton cmdPremios;
            cmdPremios = new JButton("Winners (F9)");
            cmdPremios.setHorizontalAlignment(SwingConstants.LEFT);
            cmdPremios.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent arg0) {
                    // Aqui llamo al Fromulario de los Ganadores INT
                    FrmListaPremios obj = new FrmListaPremios();
				    // Index 1 is always Manejo Ticket Loteria, since the first two tabs are added
				    // unconditionally.
				    tabbedPane.setSelectedIndex(1);
                    obj.frmListaPremios.setVisible(true);
                }

            });
		  cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
		  cmdPremios.setBounds(429, 538, 146, 39);
		  pnlVentaLoteriaINT.add(cmdPremios);

		  pnlVentaLoteriaINT.add(getCmdEscanearTicket());
		  
		  pnlVentaLoteriaINT.add(getjPnlPick4());
		  pnlVentaLoteriaINT.add(getLblPlay());
		  pnlVentaLoteriaINT.add(getChkMultilot());

		  pnlVentaLoteriaINT.add(getBtnPay());

		  pnlVentaLoteriaINT.add(getBtnViewSales());
		  pnlVentaLoteriaINT.add(getBtnMonitoring());

		  pnlVentaLoteriaINT.add(getLblTickets());
		  pnlVentaLoteriaINT.add(getCboTickets());
	
		  pnlVentaLoteriaINT.add(getBtnD());
		  pnlVentaLoteriaINT.add(getBtnR());
		  pnlVentaLoteriaINT.add(getBtnBalance());
	
		  pnlVentaLoteriaINT.add(getBtnCambiarLoteria());
		  pnlVentaLoteriaINT.add(getTxtDisponible());
		  pnlVentaLoteriaINT.add(getLblMensajeLoteriaNombre());
		  pnlVentaLoteriaINT.add(getLblMensajeLoteriaHora());

		  // Boton que abre el visor de Loterias
		  
		  final JButton cmdVerMasLoteriaSuperPale;
          cmdVerMasLoteriaSuperPale = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
          cmdVerMasLoteriaSuperPale.addActionListener(new ActionListener()
          {
              @Override
              public void actionPerformed(ActionEvent e) {
            	  // Does nothing unless Super Pale is checked. The combined selection uses no
            	  // shortcut map, unlike the main lottery list.
            	  if (chckbxEsSuperPaleINT.isSelected()) {
                    //Abrir Visor de Loterias INT
                    VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta, arrchkLoteriaCombiINT, null);
                    
                    try {
                    	                    	
						// A failure while refilling the panel is swallowed and focus is not moved.
						// The total below is still recalculated.
						VentasHelper.LlenarPanelLoterias(pnlLoteriaCombinadaINT,arrchkLoteriaCombiINT, null);
						txtNumeroINT.requestFocus();
					} catch (Exception e1) {
					}
                    
                    // Recalculated after every selection change, because the chosen lotteries
                    // affect the ticket total.
                    calcularMontoTotalINT();

                  
             	  }
              }
          });
          cmdVerMasLoteriaSuperPale.setMargin(new Insets(0, 0, 0, 0));
          cmdVerMasLoteriaSuperPale.setFont(new Font("Dialog", Font.BOLD, 15));
          cmdVerMasLoteriaSuperPale.setBackground(Color.WHITE);
          cmdVerMasLoteriaSuperPale.setBounds(1138, 29, 58, 40);
          pnlVentaLoteriaINT.add(cmdVerMasLoteriaSuperPale);
          
          
          final JButton cmdVerMasLoteria;
          cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
          cmdVerMasLoteria.addActionListener(new ActionListener()
          {
              public void actionPerformed(ActionEvent arg0)
              {
                	    //Abrir Visor de Loterias INT
                    VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta, arrchkLoteriaINT, shortcutsLoteriaINT);                    
                    try {             	                    		
                    	// The shortcut map is passed so the refilled checkboxes stay bound to
                    	// their keys. On failure, the stack trace is printed and the total is
                    	// still recalculated.
                    	VentasHelper.LlenarPanelLoterias(pnlLoteriasINT,arrchkLoteriaINT, shortcutsLoteriaINT);
                        txtNumeroINT.requestFocus();
                        
    				} catch (Exception e) {
    					e.printStackTrace();
    				}
                    
                    calcularMontoTotalINT();
                  }
          });
          cmdVerMasLoteria.setMargin(new Insets(0, 0, 0, 0));
          cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
          cmdVerMasLoteria.setBackground(Color.WHITE);
          cmdVerMasLoteria.setBounds(1138, 124, 58, 74);
          pnlVentaLoteriaINT.add(cmdVerMasLoteria);
          

          
          // Boton para forzar al sistema a Generar un Pale
          JButton cmdGenerarPaleINT = new JButton("Generar Pale");
          cmdGenerarPaleINT.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent arg0) {

            	  generarPalefromQuiniela(0.00);
            	 
              }
          });
          cmdGenerarPaleINT.setFont(new Font("Dialog", Font.BOLD, 15));
          cmdGenerarPaleINT.setBounds(24, 578, 215, 39);
          pnlVentaLoteriaINT.add(cmdGenerarPaleINT);

          
          // Boton para forzar al sistema a Generar un Tripleta
          JButton cmdGenerarTripletaINT = new JButton("Generar Tripleta");
	      cmdGenerarTripletaINT.addActionListener(new ActionListener() {
	              
	    	  public void actionPerformed(ActionEvent e) {

	    		  generarTripletafromQuiniela(0.00);
	            	  
	              }
	          
	      });
          cmdGenerarTripletaINT.setFont(new Font("Dialog", Font.BOLD, 15));
          cmdGenerarTripletaINT.setBounds(247, 578, 180, 39);
          pnlVentaLoteriaINT.add(cmdGenerarTripletaINT);            
    
        }

       return pnlVentaLoteriaINT;
    }

}
