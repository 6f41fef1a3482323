package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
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

public class FrmPuntoVentaUSV2 {

    private JTabbedPane tabbedPane;
    private JPanel pnlVentaLoteriaINT;
    public static JTextField txtFechaLoteria;

    private JTextField txtCedula1;
    private JTextField txtMontoPrima;
    private JTextField txtNombres;
    private JTextField txtApellidos;

    private JTextField[] arrtxtCondPart;

    private JPanel pnlVentaBillete;

    private Boolean debug = false;

    public static JFormattedTextField txtBolaAzul1;

    @SuppressWarnings({ "unused", "deprecation" })
    private String crearDataSeguro(SeguroResultHelper  Obj) throws Exception{ 
        String strData = "";
        String[] arrFecha = new String[0];    
        // This runs outside the try, so a failure reading the cut sequence is thrown as is,
        // without the "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());        
        try{
           strData = strData + Tools.newLine;
           strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));   
           // Each title is centred on the head width. The padding is (width - text length) / 2
           // with integer division, so a width of 40 and the 13-character title give 13 spaces.
           strData = strData + strData.replace("v", ""); 
           strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - "E J E M P L O".length()) / 2)
            + "E J E M P L O" + Tools.newLine;
           strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - "ASEGURADORA MODELO, SRL".length()) / 2)
            + "ASEGURADORA MODELO, SRL" + Tools.newLine; 
           strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));   
           // The head-cancel sequence has already been written, so from here on lines are measured
           // against the foot width rather than the head width.
           strData = strData + Tools.space((Tools.config.getPrintFootLineCount() - "RNC: 0-00-00000-0".length()) / 2)
            + "RNC: 0-00-00000-0" + Tools.newLine;
           strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine; 
           strData = strData + "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
           strData = strData + "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;   
          if (Tools.config.getIndPrinterTermico()){ 
               // Printer control codes for the policy number barcode
               strData = strData + new String(Tools.getCharacterValues("29,72,50"));
               strData = strData + new String(Tools.getCharacterValues("29,104,80"));
               strData = strData + new String(Tools.getCharacterValues("29,119,2"));
               // The value before the policy characters is the policy number's length. It must
               // equal the count of character values that getASCII produces, or the barcode data
               // and its length disagree.
               strData = strData + new String(Tools.getCharacterValues("29,107,69," + Obj.getNumeroPoliza().length() + "," +
                Tools.getASCII(Obj.getNumeroPoliza()))) + Tools.newLine; 
           }         
           // The date line is written only when the start date splits into exactly three
           // space-separated parts. Any other shape prints no FECHA line at all.
           arrFecha = (Obj.getFechaInicio().toString()).split(" ");
           
           // Padding makes "Hora:" start at half the foot width. A width of 40 and a 17-character
           // "FECHA: ..." prefix give 40 / 2 - 17 = 3 spaces.
           if(arrFecha.length ==3)
               strData = strData + "FECHA: " + arrFecha[0] + 
               Tools.space(Tools.config.getPrintFootLineCount() / 2 -("FECHA: " + arrFecha[0]).length())
                + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
           // The same half-width padding places "S/N:" in the second column.
           strData = strData + "ID: " + Obj.getId().toString() 
            + Tools.space(Tools.config.getPrintFootLineCount() / 2 -("ID: " + Obj.getId().toString()).length())
            + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;  
           strData = strData + "CLIENTE: " + txtNombres.getText() + " " + txtApellidos.getText() + Tools.newLine;
           strData = strData + "POLIZA: " + Obj.getNumeroPoliza() + Tools.newLine;           
           strData = strData + "FECHA IMPRESION: " + txtFechaLoteria.getText() + Tools.newLine;           
           strData = strData + "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
           strData = strData + "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;                  
           strData = strData + "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
           strData = strData + "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
           strData = strData + "MONTO: " + txtMontoPrima.getText() + Tools.newLine;                   
           
           // The index advances for every field, including empty ones, so each field keeps the
           // label at its own position. arrlblCondPart must list labels in the same order and be
           // at least as long as arrtxtCondPart.
           Integer indexCondPart = 0;
            for(JTextField txt : arrtxtCondPart){
                if(!txt.getText().trim().isEmpty())
                    strData = strData + arrlblCondPart[indexCondPart].getText().toUpperCase() + " : " + 
                      txt.getText().toUpperCase() + Tools.newLine;
                indexCondPart++;
            }                   
           strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
           strData = strData + "CONSULTE SU POLIZA Y NUESTRO LISTADO DE ABOGADOS EN www.aseguradora.example" + Tools.newLine;
           strData = strData + "TELEFONOS RECLAMACIONES "+ Tools.newLine; 
           strData = strData + "STO. DGO. : 555-010-0001"+ Tools.newLine;
           strData = strData + " SANTIAGO : 555-010-0002"+ Tools.newLine;
           
           // The blank lines come before the cut sequence, so the cut is the last thing sent.
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine; 
           strData = strData + new String(cutP);
           return strData;
        }catch (Exception e){
            // Only the message survives; the original exception and its stack trace are not
            // attached.
            throw new Exception ("Error Imprimiendo " +e.getMessage());
        }

    }

    /**
     * Only direct children are searched, not nested containers. The result is null when there are
     * no children or no name matches. componentId must not be null, since equals is called on it.
     */
    private static Component getComponentById(Container container, String componentId) {
        if (container.getComponents().length > 0) {
            for (Component c : container.getComponents()) {
                if (componentId.equals(c.getName())) {
                    return c;
                }
            }
            return null;
        } else {
            return null;
        }
    }
    
    @SuppressWarnings("unused")
    private void VisualizarResumenDia(){
            FrmVisorReporte objFrm = null;
            WebServiceHelper ObjSer = new WebServiceHelper();
            String data= "";
            try{
                
                // substring(0, 10) throws if the field holds fewer than 10 characters. The catch
                // below then shows that error to the user. The same day is used for both ends, so
                // the report covers a single day.
                String dateFrom = txtFechaLoteria.getText().substring(0,10);
                String dateTo  = txtFechaLoteria.getText().substring(0,10);
                data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
                objFrm = new FrmVisorReporte(data);
                FrmVisorReporte.frame.setVisible(true);                    
            
            }catch(Exception ex){
                mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");               
            }finally{
                objFrm = null;
                ObjSer =null; 
            }
    }

    
    private JPanel panel;
    private JLabel lblNewLabel;
    private JTextField txtNumeroINT;

    private JPanel getPanel() {
        if (panel == null) {
            panel = new JPanel();
            panel.setBounds(0, 0, 132, 57);
            panel.add(getLblNewLabel());
        }
        return panel;
    }

    /**
     * If creating the label throws, the stack trace is printed and null is returned, leaving the
     * field null for the next call.
     */
    private JLabel getLblNewLabel() {
        if (lblNewLabel == null) {
            try {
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
            tabbedPane.setBounds(0, 77, 1337, 629);
            tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteriaINT(), null);
            tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
            // With debug true, every optional tab is added whatever the configuration says.
            if (!debug) {
                if (Tools.config.getIndHabilitarRecarga()) {
                tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
                }
            } else {
                tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
            }
            tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
            if (!debug) {
                if (Tools.config.getIndHabilitarSeguro()) {
                    tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
                }
            } else {
                tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
            }

            if (!debug) {
                if (Tools.config.getIndHabilitarBillete()) {
                    // getPnlVentaBillete assigns pnlVentaBillete, so it must run before the add on
                    // the next line. It builds a new panel on every call, replacing the field each
                    // time.
                    tabbedPane.addTab("Sorteos Alfa (F6)", null, getPnlVentaBillete(), null);
                    pnlVentaBillete.add(getTabBilletesProductos());
                }
            } else {
                tabbedPane.addTab("Sorteos Alfa (F6)", null, getPnlVentaBillete(), null);
                pnlVentaBillete.add(getTabBilletesProductos());
            }
            
            tabbedPane.addFocusListener(new FocusListener() {

                @Override
                public void focusLost(FocusEvent arg0) {
                }

                @Override
                public void focusGained(FocusEvent arg0) {
                    // Tab indexes are positional. When Recargas, Seguros or Sorteos Alfa are not
                    // added, later tabs shift down, so 4 and 5 do not always name the same tab.
                    if (tabbedPane.getSelectedIndex() == 4) {
                        if (Tools.config.getIndHabilitarSeguro()) {
							txtCedula1.requestFocus();
						}else {
							txtBolaAzul1.requestFocus();
						}
                    }
					if (tabbedPane.getSelectedIndex() == 5) {
						
						txtBolaAzul1.requestFocus();
					}

                }
            });
        }
        return tabbedPane;
    }
    private JLabel[] arrlblCondPart;
	JCheckBox chkCortaPapelINT;
	private JLabel lblUltimoTicketINT;
    
  

    @SuppressWarnings("deprecation")
	private JPanel getPnlVentaBillete() {
            pnlVentaBillete = new JPanel();

            pnlVentaBillete.setLayout(null);
            pnlVentaBillete.setBackground(Color.WHITE);
            JScrollPane scrollBilletes = new JScrollPane((Component) null);
            scrollBilletes.setBounds(86, 147, 471, 213);

        return pnlVentaBillete;
    }

    private JPanel getPnlVentaLoteriaINT() {
        if (pnlVentaLoteriaINT == null) {
            pnlVentaLoteriaINT = new JPanel();
            // Each time the sales panel becomes visible, focus moves to the number field.
            pnlVentaLoteriaINT.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {
                    txtNumeroINT.requestFocus();
                }
            });
            // A KeyListener on the panel only receives keys while the panel itself holds focus,
            // not while one of its fields does.
            pnlVentaLoteriaINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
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
            pnlVentaLoteriaINT.add(getlblDevueltaINT());
            pnlVentaLoteriaINT.add(gettxtDevueltaINT());
            JButton cmdPremios = new JButton("Winners (F9)");
            cmdPremios.setHorizontalAlignment(SwingConstants.LEFT);
            cmdPremios.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmListaPremios obj = new FrmListaPremios();
                    // The Manejo Ticket tab is selected before the winners list is shown.
                    tabbedPane.setSelectedIndex(1);
                    obj.frmListaPremios.setVisible(true);
                }
            });
            cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdPremios.setBounds(184, 547, 146, 39);
            pnlVentaLoteriaINT.add(cmdPremios);
            pnlVentaLoteriaINT.add(getjPnlPick4());
            pnlVentaLoteriaINT.add(getLblPlay());
            pnlVentaLoteriaINT.add(getChkMultilot());
            pnlVentaLoteriaINT.add(getBtnPay());
            pnlVentaLoteriaINT.add(getBtnViewSales());
            pnlVentaLoteriaINT.add(getLblTickets());
            pnlVentaLoteriaINT.add(getCboTickets());
            pnlVentaLoteriaINT.add(getBtnD());
            pnlVentaLoteriaINT.add(getBtnR());
			pnlVentaLoteriaINT.add(getBtnBalance());
			pnlVentaLoteriaINT.add(getBtnCambiarLoteria());
			pnlVentaLoteriaINT.add(getPanel_4());
			pnlVentaLoteriaINT.add(getTxtDisponible());
			
			JButton btnHelp = new JButton("Help ?");
			btnHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					VentasHelper.VisualizarAyuda();
				}
			});
			btnHelp.setHorizontalAlignment(SwingConstants.LEFT);
			btnHelp.setFont(new Font("Dialog", Font.BOLD, 15));
			btnHelp.setBounds(1164, 547, 140, 39);
			pnlVentaLoteriaINT.add(btnHelp);

        }
        return pnlVentaLoteriaINT;
    }

    private JCheckBox getChkCortaPapelINT() {
        if (chkCortaPapelINT == null) {
            chkCortaPapelINT = new JCheckBox("Cut Paper");
            // Paper cutting is on by default.
            chkCortaPapelINT.setSelected(true);
            chkCortaPapelINT.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkCortaPapelINT.setBackground(Color.WHITE);
            chkCortaPapelINT.setBounds(1141, 171, 132, 24);
        }
        return chkCortaPapelINT;
    }

    private JLabel getLblUltimoTicketINT() {
        if (lblUltimoTicketINT == null) {
            lblUltimoTicketINT = new JLabel("Last Ticket");
            lblUltimoTicketINT.setBounds(1145, 75, 117, 35);
            lblUltimoTicketINT.setForeground(Color.DARK_GRAY);
            lblUltimoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
        }
        return lblUltimoTicketINT;
    }
}
