package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;

public class FrmPuntoVentaLTK {

	private JPanel panel;
	private JLabel lblNewLabel;
	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteria;
	private JTextField txtNumero;
	public static JTextField txtFechaLoteria;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JPanel pnlVentaBillete;
	private Boolean debug = false;
	public static JFormattedTextField txtBolaAzul1;

	
	/**
	 * Builds the whole insurance receipt as one string for the printer. Any failure inside the try
	 * is rethrown as a plain Exception with a prefixed message, so callers never get partial text.
	 */
	private String crearDataSeguro(SeguroResultHelper Obj) throws Exception {
        String strData = "";
        String[] arrFecha = new String[]{};
        // The cut sequence is read before the try block, so a failure here reaches the caller
        // without the "Error Imprimiendo" prefix.
        char[] cutCommand = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); 

        try {
	        strData = strData + Tools.newLine;
	        strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	        strData = strData + strData.replace("v", "");
	        // Centering pads with (line width - text length) / 2 spaces, using integer division.
	        // For example, a width of 40 and the 13-character "A S E G U R A" gives 13 spaces.
	        strData += Tools.space((Tools.config.getPrintHeadLineCount() - "A S E G U R A".length()) / 2) + "A S E G U R A" + Tools.newLine;
	        strData += Tools.space((Tools.config.getPrintHeadLineCount() - "COMPANIA DE SEGUROS, SA".length()) / 2) + "COMPANIA DE SEGUROS, SA" + Tools.newLine;
	        strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	        // This line is centered against the footer width, not the header width used above.
	        strData += Tools.space((Tools.config.getPrintFootLineCount() - "RNC: 0-00-00000-0".length()) / 2) + "RNC: 0-00-00000-0"  + Tools.newLine;
	        strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;
	        strData = strData + "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
	        strData = strData + "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;

        	// Barcode of the policy number (thermal printers only)
        	if (Tools.config.getIndPrinterTermico()) {
	            strData = strData + new String(Tools.getCharacterValues("29,72,50"));
	            strData = strData + new String(Tools.getCharacterValues("29,104,80"));
	            strData = strData + new String(Tools.getCharacterValues("29,119,2"));
	            // The policy number's length is sent just before its ASCII codes in this sequence.
	            strData = strData + new String(Tools.getCharacterValues("29,107,69," + Obj.getNumeroPoliza().length() + "," + Tools.getASCII(Obj.getNumeroPoliza()))) + Tools.newLine;
        	}

        	// The start-date line is printed only when the text splits into exactly three
        	// space-separated parts; for any other shape it is left out.
        	arrFecha = Obj.getFechaInicio().toString().split(" ");
        	
        	if (arrFecha.length == 3) {
	            // The padding makes "Hora" start at half the footer width. For example, width 40
	            // and a 17-character "FECHA: " plus date give 3 spaces.
	            strData = strData + "FECHA: " + arrFecha[0] + 
	            Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("FECHA: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
        	}
        	
            // This uses the same half-width layout as the date line. A null id or code throws
            // here, and the error is wrapped by the catch.
            strData = strData + "ID: " + Obj.getId().toString() + 
            Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("ID: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            // Client name, print date and premium come from the form fields at print time, not
            // from Obj.
            strData = strData + "CLIENTE: " + txtNombres.getText() + " " + txtApellidos.getText() + Tools.newLine; 
            strData = strData + "POLIZA: " + Obj.getNumeroPoliza() + Tools.newLine;
            strData = strData + "FECHA IMPRESION: " + txtFechaLoteria.getText() + Tools.newLine;
            strData = strData + "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
            strData = strData + "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;
            strData = strData + "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;  
            strData = strData + "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;  

            strData = strData + "MONTO: " + txtMontoPrima.getText() + Tools.newLine;            

        	// Labels and fields are paired by index, so arrlblCondPart must be at least as long as
        	// arrtxtCondPart. Blank fields are skipped, but the index still advances to keep the
        	// pairing.
        	Integer index = 0; 
  	      
  	        for (JTextField txt : arrtxtCondPart) {
  	        	if (!txt.getText().trim().isEmpty())
  	        		strData += arrlblCondPart[index].getText().toUpperCase() + " : " + txt.getText().toUpperCase() + Tools.newLine;  
  	        	index++;
  	        }
  	        
            strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;
            strData = strData + "CONSULTE SU POLIZA Y NUESTRO LISTADO DE ABOGADOS EN www.aseguradora.example" + Tools.newLine;
            strData = strData + "TELEFONOS RECLAMACIONES " + Tools.newLine;
            strData = strData + "STO. DGO. : 809-555-0101" + Tools.newLine;
            strData = strData + " SANTIAGO : 809-555-0102"  + Tools.newLine;
            // Blank lines feed the paper before the cut sequence, which is always appended last.
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + new String(cutCommand);
            
        } catch (Exception e) {
        	throw new Exception("Error Imprimiendo " + e.getMessage());
        }

        return strData;
    }	
	
	/**
	 * Searches only the direct children of the container, not nested containers. Returns null when
	 * nothing matches or the container is empty. componentId must not be null.
	 */
	private static Component getComponentById(Container container, String componentId) {
		
		if (container.getComponents().length > 0) {
			
			for (Component c : container.getComponents()) {
				if (componentId.equals(c.getName()))
					return c;
			}
			
			return null;
		}
		return null;
	}
	
	private void VisualizarResumenDia() {
		
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		
		try {
			
			// The first 10 characters of the lottery date are used as both bounds, so the report
			// covers one day. A shorter field throws, and the error is shown as a message.
			String dateFrom = txtFechaLoteria.getText().substring(0,10);
			String dateTo = txtFechaLoteria.getText().substring(0,10);
			
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
			
			objFrm = new FrmVisorReporte(data);
			
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
			
		}
		catch (Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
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
			panel.setBackground(Color.WHITE);
			panel.setBounds(607, 489, 132, 57);
			panel.add(getLblNewLabel());
		}
		return panel;
	}
	private JLabel getLblNewLabel() {
		if (lblNewLabel == null) {
			try {
				// If loading the image throws, the stack trace is printed and null is returned;
				// the next call tries again.
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lblNewLabel;
	}
	
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(JTabbedPane.TOP);
			
			Toolkit t=Toolkit.getDefaultToolkit();  
			Dimension d=t.getScreenSize();  
			// The pane is sized from the screen. For example, 1366x768 gives 1351x688.
			int h = d.height - 80;
			int w = d.width - 15;
					
			tabbedPane.setBounds(0, 0, w, h);
			
			// In debug mode every tab except "Venta Loteria" is added regardless of the config
			// flags. "Reportes" is always present.
			if (!debug) {
				if (Tools.config.getIndHabilitarLoteria()) {
					tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteria(), null);
					tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
				}
			}
			else {
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			}
			if (!debug) {
				if (Tools.config.getIndHabilitarRecarga()) tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			}
			else tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			
			tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
			if (!debug) {
				if (Tools.config.getIndHabilitarSeguro()) tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
			}
			else tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
			
			if (!debug) {
				if (Tools.config.getIndHabilitarBillete()) {
					tabbedPane.addTab("Grupo Boreal (F6)", null, getPnlVentaBillete(), null);
					pnlVentaBillete.add(getTabBilletesProductos());
				}
			}
			else {
				tabbedPane.addTab("Grupo Boreal (F6)", null, getPnlVentaBillete(), null);
				pnlVentaBillete.add(getTabBilletesProductos());
			}
			
			
			tabbedPane.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent event) {

					// These are fixed positions. They match "Venta Seguros" (4) and "Grupo Boreal"
					// (5) only when every tab before them was added.
					if (tabbedPane.getSelectedIndex() == 4) {
						if (Tools.config.getIndHabilitarSeguro())
							txtCedula1.requestFocus();
						else
							txtBolaAzul1.requestFocus();
					}
					if (tabbedPane.getSelectedIndex() == 5)
						txtBolaAzul1.requestFocus();
				}

				public void focusLost(FocusEvent event) {
				}
			});
		}
		return tabbedPane;
	}
	/**
	 * Builds a new panel on every call and stores it in pnlVentaBillete, which getTabbedPane uses
	 * immediately after calling this.
	 */
	private JPanel getPnlVentaBillete() {
		pnlVentaBillete = new JPanel();
		pnlVentaBillete.setLayout(null);
		pnlVentaBillete.setBackground(Color.WHITE);
        JScrollPane scrollBilletes = new JScrollPane(null);
        scrollBilletes.setBounds(86, 147, 471, 213);

		return pnlVentaBillete;
	}
	private JPanel getPnlVentaLoteria() {
		if (pnlVentaLoteria == null) {
			pnlVentaLoteria = new JPanel();
			pnlVentaLoteria.addComponentListener(new ComponentAdapter(){
				// Puts the cursor in the number field each time this tab is shown.
				public void componentShown(ComponentEvent event){
					txtNumero.requestFocus();
				}
			});
			pnlVentaLoteria.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			pnlVentaLoteria.setBackground(Color.WHITE);
			pnlVentaLoteria.setLayout(null);
			pnlVentaLoteria.add(getLblNewLabel_1());
			pnlVentaLoteria.add(getTxtNumero());
			pnlVentaLoteria.add(getLblNewLabel_2());
			pnlVentaLoteria.add(getTxtMonto());
			pnlVentaLoteria.add(getBtnAgregar());
			pnlVentaLoteria.add(getJpnQuinielas());
			pnlVentaLoteria.add(getLblMontoTicket());
			pnlVentaLoteria.add(getTxtMontoTotal());
			pnlVentaLoteria.add(getPnlLoterias());
			pnlVentaLoteria.add(getChckbxEsSuperPale());
			pnlVentaLoteria.add(getCmdGenerarPale());
			pnlVentaLoteria.add(getCmdGenerarTripleta());
			pnlVentaLoteria.add(getCmdFacturar());
			pnlVentaLoteria.add(getCmdLimpiar());
			pnlVentaLoteria.add(getPnlLoteriaCombinada());
			pnlVentaLoteria.add(getCmdCopiar());
			pnlVentaLoteria.add(getChkImprimir());
			pnlVentaLoteria.add(getLblUltimoTicket());
			pnlVentaLoteria.add(getLblLastTicket());
			pnlVentaLoteria.add(getCmdCambiarMonto());
			pnlVentaLoteria.add(getChkCortaPapel());
			pnlVentaLoteria.add(getlblDevuelta());
			pnlVentaLoteria.add(gettxtDevuelta());
			

			JButton cmdPremios = new JButton("Premios (F9)");
			cmdPremios.setBackground(Color.WHITE);
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmListaPremios obj = new FrmListaPremios();
					// Switches to the ticket-handling tab before the prize list opens.
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPremios.setBounds(682, 235, 118, 51);
			pnlVentaLoteria.add(cmdPremios);
			pnlVentaLoteria.add(getCmdGeneraQFromPale());
			pnlVentaLoteria.add(getCmdGeneraQFromTri());
			pnlVentaLoteria.add(getBtnJugadaAutof());
			pnlVentaLoteria.add(getPanel());
			pnlVentaLoteria.add(getLblTerminalIdExterno());
			pnlVentaLoteria.add(getTxtFechaLoteria());
			pnlVentaLoteria.add(getLblCantidadMensajes());
			pnlVentaLoteria.add(getCmdSalir());
			pnlVentaLoteria.add(getButton_2());
			pnlVentaLoteria.add(getButton_3());
			pnlVentaLoteria.add(getButton_5());
			pnlVentaLoteria.add(getButton_6());
			pnlVentaLoteria.add(getButton_7());
			pnlVentaLoteria.add(getButton_8());
			pnlVentaLoteria.add(getButton_9());
			pnlVentaLoteria.add(getButton_10());
			pnlVentaLoteria.add(getButton_11());
			pnlVentaLoteria.add(getButton_12());
			pnlVentaLoteria.add(getButton_13());
			pnlVentaLoteria.add(getButton_14());
			pnlVentaLoteria.add(getLabel_11());
			pnlVentaLoteria.add(getLabel_14());
			pnlVentaLoteria.add(getLabel_15());
			pnlVentaLoteria.add(getLabel_16());

		}
		return pnlVentaLoteria;
	}
}
