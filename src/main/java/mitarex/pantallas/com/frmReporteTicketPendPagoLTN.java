/*
 * Builds a Swing window that shows or prints a report of tickets pending payment between two
 * dates. The constructor takes a lottery date from the first point-of-sale form whose static
 * txtFechaLoteria field is non-null, splits it into day, month and year, then calls initialize,
 * which seeds both date pickers from that date. The Visualizar and Imprimir buttons both format
 * the two picker dates as dd-MM-yyyy, call WebServiceHelper.ReporteTicketPendPagoLTN, and hand the
 * SoapObject to crearDatatoPrint. The resulting fixed-width text goes either to FrmVisorReporte
 * for preview or to Tools.printData with printer control sequences. The frame is kept in a public
 * static field, so each new instance replaces the reference.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;
import tools.Tools;

public class frmReporteTicketPendPagoLTN 
{
    /**
     * Assigned in initialize; nothing in this class makes the frame visible, so whoever creates
     * the instance must show it.
     */
    public static JFrame frmReporteTicketPendPago;
    
    /**
     * Holds day, month and year strings at indexes 0, 1 and 2, read back in that order by both
     * date-picker getters; it stays empty when no source date is found.
     */
    String[] arrDatoFecha = {};
    
    private JPanel panel;
    private JLabel label;
    private JLabel lblLoteria;
    private JLabel lblFecha;
    private JDatePickerImpl txtFechaHasta;
    private JButton btnVisualizar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JDatePickerImpl txtFechaDesde;
    /**
     * Same day-month-year pattern the date labels advertise; both report actions use it to turn
     * picker values into the strings sent to the web service.
     */
    private SimpleDateFormat dateFormat;
    
    public frmReporteTicketPendPagoLTN() 
    {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The else-if chain stops at the first form whose field is non-null, so if that field is
        // empty the later forms are not consulted. Only the first ten characters are split on
        // hyphens, so the text must be at least ten characters long and begin with a
        // day-month-year date.
        if(FrmPuntoVenta.txtFechaLoteria != null)
        {
            if(!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty())
            {
                arrDatoFecha=FrmPuntoVenta.txtFechaLoteria.getText().substring(0,10).split("[-]");  
            }    
        }
        else if(FrmPuntoVentaUS.txtFechaLoteria != null)
        {
            if(!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty())
            {
                arrDatoFecha=FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0,10).split("[-]");  
            }    
        }
        else if(FrmPuntoVentaTouch17.txtFechaLoteria != null)
        {
            if(!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty())
            {
                arrDatoFecha=FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0,10).split("[-]");
            }    
        }
        else if(FrmPuntoVentaLTK.txtFechaLoteria != null)
        {
            if(!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty())
            {
                arrDatoFecha=FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0,10).split("[-]");
            }    
        }
        else if(FrmPuntoVentaV2.txtFechaLoteria != null)
        {
            if(!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty())
            {
                arrDatoFecha=FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0,10).split("[-]");
            }    
        }
        
        // Must run after arrDatoFecha is filled, because both date pickers are seeded from it.
        // With an empty array, both pickers start on today's date.
        initialize();
    }
    
    /**
     * Type 1 shows an error dialog, 2 a plain information dialog, 3 a warning, and any other code
     * shows nothing. Dialogs are parented to the window holding btnSalir, so this must only run
     * after initialize has built that button.
     */
    private void mostrarMensaje(String mensaje, Integer TipoMensaje)
    {
        Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
        // TipoMensaje is unboxed here, so a null value throws NullPointerException instead of
        // falling to the default branch.
        switch (TipoMensaje) 
        {
            case 1:
                JOptionPane.showMessageDialog(ventana, mensaje, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
             break;
            case 2:
                JOptionPane.showMessageDialog(ventana, mensaje);
             break; 
            case 3:
                JOptionPane.showMessageDialog(ventana, mensaje, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
             break; 
            default:
            break;
        }
    }
    
    /**
     * Builds the report as one string. When visualizar is true, the printer head, head-cancel and
     * cut sequences are left out, so the preview shows only text. A response with no properties
     * returns an empty string, and then nothing is previewed or printed.
     */
    private String crearDatatoPrint(Boolean visualizar, SoapObject obj) {
        
        String strDatos = "";
        String[] arrLoterias = {};
        String[] arrDetalleLoteria = {};
        String[] arrDetalleValores = {};
        String[] arrDetalleValores2 = {};
        String Detalle = "";
        Integer cntCaracter = 0;
        
        Double monto = 0.0;
        Double montoPagado = 0.0;
        
        String DatosPagados = "";
        
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        if(obj.getPropertyCount()>0){
                /* ENCABEZADO */
                if(!visualizar)
                    strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                // Centers the first receipt line by hand: for a head width of 40 and a
                // 20-character line, (40 - 20) / 2 = 10 spaces go before it.
                if(!Tools.config.getLineaRecibo1().isEmpty())
                    strDatos += Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
                if(!Tools.config.getLineaRecibo2().isEmpty())
                    strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(),"",Tools.config.getPrintHeadLineCount())+ Tools.newLine; 
                if(!visualizar)
                    strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));  

                strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 
                strDatos+="DEL DIA => " + obj.getProperty("FechaDesdeStr").toString()+" A "+ obj.getProperty("FechaHastaStr").toString()+ Tools.newLine;  
                strDatos+="IMPRESO => " +obj.getProperty("FechaStr").toString() + Tools.newLine; 

                // Padding is computed from the length of "Sucursal: " plus the branch id, measured
                // against half the foot line width; with a width of 40 and id "12", that is 20 -
                // 12 = 8 spaces before "Terminal:".
                strDatos+="Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount()/2)-("Sucursal: "+Tools.BancaIDExterno).length())+"Terminal: " + Tools.TerminalIdExterno+ Tools.newLine;

                // Detalle1 carries a "TicketPendPago:" prefix followed by ticket records separated
                // by '|', each record being comma-separated fields.
                Detalle=Tools.getString(obj.getProperty("Detalle1").toString());
                
                // When nothing follows the prefix, the table heading and rows are skipped, and all
                // three totals below print as zero.
                if(!Detalle.replace("TicketPendPago:", "").isEmpty())
                {   
                    strDatos+=Tools.Center("Ticket Pendiente Pago", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 
                    strDatos+="Ticket    Ganado     Fecha"+Tools.newLine;
                    strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 

                    // Only the text between the first and second colon is kept as the record list,
                    // so a colon inside a record cuts off what follows it.
                    arrDetalleLoteria=Detalle.split("[:]");
                    arrDetalleLoteria=arrDetalleLoteria[1].split("[|]");
                    
                    // Column width is a third of the foot line: with 42 characters, the ticket and
                    // amount fields are each padded to 14 before the date.
                    cntCaracter=Tools.config.getPrintFootLineCount()/3;
                    
                    for(String loteria:arrDetalleLoteria)
                    {
                        // A limit of -1 keeps trailing empty strings, so a record whose fourth
                        // field is empty still has an element at index 3 for the paid check below.
                        arrDetalleValores=loteria.split("[,]", -1);
                        
                        if(arrDetalleValores.length>0)
                        {
                            // A non-blank fourth field marks a ticket as paid elsewhere: it is
                            // collected into DatosPagados with its paid value and added to
                            // montoPagado. Otherwise the row is written straight into the pending
                            // list and added to monto. The amount in field 1 goes through
                            // Double.parseDouble, so a non-numeric amount throws
                            // NumberFormatException, which both callers show as an error message.
                            if(!arrDetalleValores[3].toString().trim().isEmpty())
                            {                            
                                DatosPagados+=arrDetalleValores[0].toString()+Tools.space(cntCaracter-arrDetalleValores[0].toString().length())+
                                    arrDetalleValores[1].toString()+Tools.space(cntCaracter-arrDetalleValores[1].toString().length())+                                    
                                    arrDetalleValores[2].toString()+ Tools.newLine; 
                                
                                DatosPagados+="Pagado: " + arrDetalleValores[3].toString()+ Tools.newLine; 
                                
                                montoPagado+=Double.parseDouble(arrDetalleValores[1].toString());
                            }
                            else
                            {
                                strDatos+=arrDetalleValores[0].toString()+Tools.space(cntCaracter-arrDetalleValores[0].toString().length())+
                                    arrDetalleValores[1].toString()+Tools.space(cntCaracter-arrDetalleValores[1].toString().length())+                                    
                                    arrDetalleValores[2].toString()+ Tools.newLine; 
                                
                                monto+=Double.parseDouble(arrDetalleValores[1].toString());
                            }    
                        }    
                    } 
                }
                
                // Pending rows have already been written; the pending total comes next, and only
                // then the paid-elsewhere rows gathered in DatosPagados.
                strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 
                strDatos+="Monto Pendiente: " +Tools.formatMonto(monto)  + Tools.newLine;
                strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 
                
                strDatos+="Pagado En Otra Suc"+Tools.newLine;
                strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 
                strDatos+=DatosPagados+Tools.newLine; 
                strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine; 
                                
                strDatos+="Total Pagado: " +Tools.formatMonto(montoPagado)  + Tools.newLine;
                strDatos+=Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) +Tools.newLine;                 
                // Grand total is the pending plus the paid-elsewhere amounts, both summed from
                // field 1 of the records.
                strDatos+="Monto Total: " +Tools.formatMonto(monto+montoPagado) + Tools.newLine; 

                // Printing-only trailer: six blank lines, the configured cut sequence, then two
                // more blank lines.
                if(!visualizar)
                {
                    strDatos+= Tools.newLine; 
                    strDatos+= Tools.newLine; 
                    strDatos+= Tools.newLine; 
                    strDatos+= Tools.newLine; 
                    strDatos+= Tools.newLine; 
                    strDatos+= Tools.newLine; 
                    strDatos+=new String(cutP);
                    strDatos+= Tools.newLine; 
                    strDatos+= Tools.newLine; 
                }   
            }
            
            return strDatos;
    }
    
    /**
     * Runs on the event-dispatch thread from the button listener, so the window does not respond
     * until the web service call returns. Any exception, including a parse failure in
     * crearDatatoPrint, is shown as an error dialog. The null assignments only drop local
     * references.
     */
    private void VisualizaReporte() {

        String data = "";
        WebServiceHelper ObjSer = new WebServiceHelper();
        FrmVisorReporte objFrm=null;
        
        String dateFrom;
	String dateTo;
            
        try
        {
            // Both models are marked selected when built, so getValue returns a date (seeded or
            // today) rather than nothing.
            dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
            dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
            
            data = crearDatatoPrint(true,ObjSer.ReporteTicketPendPagoLTN(dateFrom, dateTo));
            objFrm=new FrmVisorReporte(data);

            // The FrmVisorReporte constructor call above must come first, because it is what sets
            // the static frame being shown here.
            FrmVisorReporte.frame.setVisible(true);
            objFrm=null;
            ObjSer=null;
        }  
        catch(Exception ex)
        {
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
            objFrm=null;
            ObjSer=null;
        }
        finally
        {
            objFrm=null;
            ObjSer=null;
        }  
    }
    
    /**
     * Same query as the preview, but the text includes printer control sequences and goes to
     * Tools.printData. Only after a successful print and the confirmation dialog is WINDOW_CLOSING
     * posted, which disposes this frame through DISPOSE_ON_CLOSE. On any exception the window
     * stays open, and the error text is shown.
     */
    private void Imprimir() {

        String data = "";
        WebServiceHelper ObjSer = new WebServiceHelper();
        
        String dateFrom;
	String dateTo;
        
        try
        {
            dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
            dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
            
            data = crearDatatoPrint(false,ObjSer.ReporteTicketPendPagoLTN(dateFrom, dateTo));
            Tools.printData(data);     
            mostrarMensaje("Reporte Impreso", Tools.MENSAJE_INFO);
            Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
            ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
            ObjSer=null;
        }  
        catch(Exception ex)
        {
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
            ObjSer=null;
        }
        finally
        {
            ObjSer=null;
        }        
    }
    
    /**
     * Initialize the contents of the frame.
     */
    private void initialize() {
        frmReporteTicketPendPago = new JFrame();
        frmReporteTicketPendPago.setTitle("Reporte Ticket Pendiente de Pago");
        frmReporteTicketPendPago.getContentPane().setBackground(Color.WHITE);
        // A null layout means each component is placed only by its own setBounds call in its
        // getter.
        frmReporteTicketPendPago.getContentPane().setLayout(null);
        frmReporteTicketPendPago.getContentPane().add(getPanel());
        frmReporteTicketPendPago.getContentPane().add(getLblLoteria());
        frmReporteTicketPendPago.getContentPane().add(getLblFecha());
        frmReporteTicketPendPago.getContentPane().add(getTxtFechaHasta());
        frmReporteTicketPendPago.getContentPane().add(getBtnVisualizar());
        frmReporteTicketPendPago.getContentPane().add(getBtnImprimir());
        frmReporteTicketPendPago.getContentPane().add(getBtnSalir());
        frmReporteTicketPendPago.getContentPane().add(getTxtFechaDesde());
        // Positions the frame at 100,100 with a size of 717 by 336; the component bounds in the
        // getters assume this size.
        frmReporteTicketPendPago.setBounds(100, 100, 717, 336);
        
        frmReporteTicketPendPago.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }
    
    /**
     * This and the other component getters create their component once and return the same
     * instance on later calls.
     */
    private JPanel getPanel() {
        if (panel == null) {
            panel = new JPanel();
            panel.setBounds(0, 0, 132, 57);
            panel.add(getLabel());
        }
        return panel;
    }
    private JLabel getLabel() {
        if (label == null) {
            label = new JLabel(Tools.IMG_LOGO);
        }
        return label;
    }
    
    private JLabel getLblLoteria() {
        if (lblLoteria == null) {
            lblLoteria = new JLabel("Fecha Desde (dd-mm-aaaa)");
            lblLoteria.setFont(new Font("Dialog", Font.BOLD, 14));
            lblLoteria.setBounds(10, 75, 219, 16);
        }
        return lblLoteria;
    }

    private JLabel getLblFecha() {
        if (lblFecha == null) {
            lblFecha = new JLabel("Fecha Hasta (dd-mm-aaaa)");
            lblFecha.setFont(new Font("Dialog", Font.BOLD, 14));
            lblFecha.setBounds(10, 117, 219, 16);
        }
        return lblFecha;
    }

    /**
     * A new model and date panel are built on every call, but only the ones from the first call
     * end up inside the picker. The month is reduced by one because UtilDateModel counts months
     * from zero. Day, month and year come from indexes 0, 1 and 2, and a non-numeric part throws
     * NumberFormatException out of the constructor.
     */
    private JDatePickerImpl getTxtFechaHasta() 
    {
        UtilDateModel model = new UtilDateModel();
	if(arrDatoFecha.length >= 3)
	    model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
	model.setSelected(true);

	JDatePanelImpl datePanel = new JDatePanelImpl(model);
        
        if (txtFechaHasta == null) 
        {
	    txtFechaHasta = new JDatePickerImpl(datePanel, new DateLabelFormatter());
            txtFechaHasta.setBounds(229, 106, 167, 27);
        }
        return txtFechaHasta;
    }

    
    private JButton getBtnVisualizar() {
        if (btnVisualizar == null) {
            btnVisualizar = new JButton("Visualizar");
            btnVisualizar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    VisualizaReporte();
                }
            });
            btnVisualizar.setBounds(148, 242, 132, 45);
        }
        return btnVisualizar;
    }
    
    private JButton getBtnImprimir() {
        if (btnImprimir == null) {
            btnImprimir = new JButton("Imprimir");
            btnImprimir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    Imprimir();
                }
            });
            btnImprimir.setBounds(290, 242, 132, 45);
        }
        return btnImprimir;
    }
    
    private JButton getBtnSalir() {
        if (btnSalir == null) {
            btnSalir = new JButton("Salir");
            btnSalir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Posting WINDOW_CLOSING, rather than disposing directly, sends the exit
                    // through the same close handling as the title-bar button.
                    Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
                    ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
                }
            });
            btnSalir.setBounds(434, 242, 130, 45);
        }
        return btnSalir;
    }
    
    /**
     * Seeded exactly like the Hasta picker, so both start on the same date and the default report
     * covers a single day.
     */
    private JDatePickerImpl getTxtFechaDesde() 
    {
        UtilDateModel model = new UtilDateModel();
	if(arrDatoFecha.length >= 3)
	    model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
	model.setSelected(true);

	JDatePanelImpl datePanel = new JDatePanelImpl(model);

        if (txtFechaDesde == null) 
        {
	    txtFechaDesde = new JDatePickerImpl(datePanel, new DateLabelFormatter());
            txtFechaDesde.setBounds(229, 72, 167, 27);
        }
        return txtFechaDesde;
    }
}
