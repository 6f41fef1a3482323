/*
 * A Swing window that reports tickets still pending payment over a date range, as text shown on
 * screen or sent to the receipt printer. The constructor takes the lottery date from a
 * point-of-sale form and presets both date pickers to it. It then builds the frame and translates
 * the labels. Each button either shows a single pending amount (when IdFlujoCuadre is 2) or
 * fetches two SOAP reports: the traditional one and an optional auto-draw one. crearDatatoPrint
 * turns those reports into text for the viewer or the printer. Errors from these steps end in a
 * modal message dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

/**
 * The constructor builds the window but does not show it; the frame is published through the
 * static field below rather than returned.
 */
public class frmReporteTicketPendPago {

	/**
	 * Replaced by a new JFrame on every construction, so it refers to the most recently built
	 * report window.
	 */
	public static JFrame frmReporteTicketPendPago;
	private JPanel panel;
	private JLabel label;
	private JLabel lblLoteria;
	private JLabel lblFecha;
	private JDatePickerImpl  txtFechaHasta;
	private JButton btnVisualizar;
	private JButton btnImprimir;
	private JButton btnSalir;
	private JDatePickerImpl txtFechaDesde;
	/**
	 * Turns the pickers' dates into the strings sent to the report service: day 5 of month 3 goes
	 * out as 05-03 followed by the four-digit year.
	 */
	private SimpleDateFormat dateFormat;
	
	/**
	 * Day, month and year strings of the lottery date; it stays empty when no form supplies a
	 * date, and then the pickers are not preset.
	 */
	String[] arrDatoFecha = new String[0];
	
	public frmReporteTicketPendPago() {
		dateFormat=new SimpleDateFormat("dd-MM-yyyy");	
		// Only the first point-of-sale form in this order whose txtFechaLoteria is non-null is
		// consulted. If that form's text is empty, later forms are not tried. The first ten
		// characters are split on '-', so text starting dd-MM-yyyy gives three parts.
		if(FrmPuntoVenta.txtFechaLoteria!=null ) {
			if(!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");	
			}
		}else if(FrmPuntoVentaUS.txtFechaLoteria!=null ) {
			if(!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if(FrmPuntoVentaTouch17.txtFechaLoteria !=null) {
			if(!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if(FrmPuntoVentaLTK.txtFechaLoteria !=null) {
			if(!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if(FrmPuntoVentaV2.txtFechaLoteria !=null) {
			if(!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if(FrmPuntoVentaUSV2.txtFechaLoteria !=null) {
			if(!FrmPuntoVentaUSV2.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaUSV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}   	
		// initialize() builds both date pickers from arrDatoFecha[0..2] when it has three parts;
		// otherwise the pickers keep the model's default date.
		initialize();
	   	// Labels are rewritten only for languages other than DO; for DO the texts given when the
	   	// widgets were created stay.
	   	if( !Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}
	}
	
	/**
	 * Must run after initialize(), because it sets text on widgets that the getters create. The
	 * From label and the window title are not changed here.
	 */
	private void SetLanguage() {						
		btnVisualizar.setText(LangMan.getLanguageItem("LB_VISUALIZE",Tools.config.getLanguage()));
		btnImprimir.setText(LangMan.getLanguageItem("LB_PRINT2",Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
		lblFecha.setText(LangMan.getLanguageItem("MSG0017",Tools.config.getLanguage()));				
	   }		
	
	/**
	 * Shows message in a modal dialog over this form's window, and a non-empty messageCode
	 * replaces message with the text looked up for that code. For type 1, a message containing '|'
	 * is split so that 'a|b' shows a and b on separate lines. Types 1 and 2 use title MSG0039,
	 * type 3 uses MSG0040, and any other type gets an empty title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,String messageCode){
		String[] arrErrores = new String[0];
		String titulo="";
		if(!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode,Tools.config.getLanguage());
		}
		// Callers pass ex.getMessage(), which can be null; this guard keeps the split and the
		// dialog working on a string.
		if (message == null)
			message = "";
		
		switch (tipomensaje) {
			case 1:
				arrErrores = message.split("[|]");   
				if (arrErrores.length>1 ) {
					message ="";
					for ( String mensaje : arrErrores) {
						message += mensaje + Tools.newLine; 
					}
				}
				titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
				break;
			case 2:
				titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
				break;
			case 3:
				titulo = LangMan.getLanguageItem("MSG0040",Tools.config.getLanguage());
				break;
		
		}
		Boolean aceptado = true;
    	// The dialog is modal, so setVisible blocks until it closes; it is placed over the window
    	// that holds this form's buttons.
    	final JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
    	final JDialog framedialog = new JDialog(ventana, titulo,true);
        JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
    	framedialog.pack();
        framedialog.getContentPane().add(keyboard);
        // Places the dialog a quarter of the parent's width and height from its corner: a 717 by
        // 336 window at (100,100) gives (279,184). The final setBounds fixes the size at 500 by
        // 330 whatever preferred size was applied before.
        Dimension parentSize = ventana.getSize(); 
        Point p = ventana.getLocation(); 
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4); 
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,500, 330); 
        framedialog.setVisible(true);
        if (!framedialog.isVisible() && !keyboard.enEdicion){
	        aceptado=keyboard.Aceptado;
        }
	}
	
	/**
	 * Builds the report text from the traditional report obj and the optional auto-draw report
	 * objLot. It returns an empty string when obj has no properties, even if objLot has data. With
	 * visualizar false, the configured printer head, head-cancel and cut-paper sequences are
	 * added; with true, plain text is produced for the viewer.
	 */
	private String crearDatatoPrint(Boolean visualizar, SoapObject obj, SoapObject objLot) {
		String strDatos = "";
		String[] arrLoterias = new String[0];
		String[] arrDetalleLoteria = new String[0];
		String[] arrDetalleValores = new String[0];
		String[] arrDetalleValores2 = new String[0];
		String Detalle = "";
		Integer cntCaracter = 0;
		Double monto = 0.0;
		Double montoPagado = 0.0;
		String DatosPagados = "";
		// The cut-paper sequence is read up front but appended only at the end of a printed
		// report.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); 
		if(obj.getPropertyCount() > 0) {
			
			if(!visualizar) {
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); 
			}
			
			// The first receipt line is centred by hand with half the spare width in spaces: width
			// 40 and a 10-character line give 15 spaces.
			if( !Tools.config.getLineaRecibo1().isEmpty()) {
			 strDatos += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
		   }			
							
			if( !Tools.config.getLineaRecibo2().isEmpty()) {
			 strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
		   }
		     
			if(!visualizar) {
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); 
			}
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString()+ " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
			strDatos += "IMPRESO => "+ obj.getProperty("FechaStr").toString() + Tools.newLine;
			// Pads with half the foot width minus the length of 'Sucursal: ' plus the branch id,
			// so width 40 and id '12' give 20 - 12 = 8 spaces before Terminal.
			strDatos += "Sucursal=> "+ Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Sucursal: " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;
			// The section is skipped when nothing follows the TicketPendPago: prefix. Records are
			// separated by '|' with comma fields ticket, amount won, date and an optional paid-at
			// value. For example, 'TicketPendPago:101,50.0,f1|102,20.0,f2,S2' adds 50.0 to monto
			// and lists 102 under paid elsewhere with 20.0 added to montoPagado.
			Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
			if(!Detalle.replace("TicketPendPago:", "").isEmpty()) {
				strDatos += Tools.Center("TK Pendiente Pago Tradicional","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos += "Ticket    Ganado     Fecha" + Tools.newLine;
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				// Index 1 after splitting on ':' keeps the text between the first and any second
				// colon.
				arrDetalleLoteria = Detalle.split("[:]");
				arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
				// Each column is padded to a third of the foot width: with width 42, ticket '101'
				// gets 14 - 3 = 11 spaces after it.
				cntCaracter =  Tools.config.getPrintFootLineCount()/3;
				for(String loteria : arrDetalleLoteria) {
					arrDetalleValores = loteria.split("[,]");
					if(arrDetalleValores.length > 0) {
						// a non-empty fourth field means the ticket was already paid elsewhere
						if(arrDetalleValores.length > 3 && !arrDetalleValores[3].toString().trim().isEmpty()) {
							DatosPagados += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) 
									     + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) 
									     + arrDetalleValores[2].toString()+ Tools.newLine;
							DatosPagados += "Pagado: " + arrDetalleValores[3].toString() + Tools.newLine;
							// A non-numeric amount throws here, and the calling method shows the
							// error dialog instead of the report.
							montoPagado += Double.parseDouble(arrDetalleValores[1].toString());
						}else {
							strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) 
								      + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) 
								      + arrDetalleValores[2].toString()+ Tools.newLine;
							monto += Double.parseDouble(arrDetalleValores[1].toString());
						}
					}
				}
			}
			
			// objLot is null when its service call failed; otherwise its records are parsed the
			// same way and added into the same two totals.
			if(objLot != null) {
				Detalle = Tools.getString(objLot.getProperty("Detalle1").toString());
				if(!Detalle.replace("TicketPendPago:", "").isEmpty()) {
					strDatos += Tools.Center("TK Pendiente Pago Auto Sorteo","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					strDatos += "Ticket    Ganado     Fecha" + Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					arrDetalleLoteria = Detalle.split("[:]");
					arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
					cntCaracter =  Tools.config.getPrintFootLineCount()/3;
					for(String loteria : arrDetalleLoteria) {
						arrDetalleValores = loteria.split("[,]");
						if(arrDetalleValores.length > 0) {
							if(arrDetalleValores.length > 3 && !arrDetalleValores[3].toString().trim().isEmpty()) {
								DatosPagados += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) 
										     + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) 
										     + arrDetalleValores[2].toString()+ Tools.newLine;
								DatosPagados += "Pagado: " + arrDetalleValores[3].toString() + Tools.newLine;
								montoPagado += Double.parseDouble(arrDetalleValores[1].toString());
							}else {
								strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) 
									      + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) 
									      + arrDetalleValores[2].toString()+ Tools.newLine;
								monto += Double.parseDouble(arrDetalleValores[1].toString());
							}
						}
					}
				}
			}
			// The footer lists the pending total, the paid-elsewhere records, their total and the
			// sum of both, so 50.0 pending and 20.0 paid give Monto Total 70.0 before formatMonto
			// formatting.
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;  
			strDatos += "Monto Pendiente: " + Tools.formatMonto(monto) + Tools.newLine;
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "Pagado En Otra Suc"  + Tools.newLine;
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += DatosPagados  + Tools.newLine;
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "Total Pagado: " + Tools.formatMonto(montoPagado) + Tools.newLine;
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "Monto Total: " + Tools.formatMonto(monto + montoPagado) + Tools.newLine;
			
			
			// Only printed output gets six blank lines before the cut sequence and two after it.
			if(!visualizar) {
				
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += new String(cutP);
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
			}
		}
		return strDatos;
	}
	
	/**
	 * Fetches both reports for the picked range and opens the text in the report viewer. A failing
	 * auto-draw request is swallowed, so the traditional report still shows without that section.
	 * Any other exception ends in the error dialog.
	 */
	private void VisualizaReporte() {
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject ticketpend = null;
		SoapObject ticketpendLot = null;
		String data = "";
		try {
			String dateFrom =  dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo =  dateFormat.format(txtFechaHasta.getModel().getValue());
			ticketpend = ObjSer.ReporteTicketPendPago(dateFrom, dateTo);
			try {
				ticketpendLot = ObjSer.ReporteTicketPendPagoLot(dateFrom, dateTo);
			}catch(Exception et){}
			data = crearDatatoPrint(true,ticketpend, ticketpendLot);
			objFrm = new FrmVisorReporte(data);
			// The viewer window is reached through FrmVisorReporte's static frame field, set when
			// the viewer is constructed above.
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
			
			
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR, "");			
			objFrm = null;
			ObjSer = null;
		}finally{
			objFrm = null;
			ObjSer = null;
		}
	}
	
/**
 * Runs in place of the date report when IdFlujoCuadre is 2. It asks the service for one pending
 * amount, ignores the picked dates, and shows that amount as a single line in the viewer.
 */
private void VisualizaReporteMontoTicket() {
		
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		Double montoTicket = 0.0;
		String data = "";
		
		try {
			montoTicket = ObjSer.ReporteTicketPendPagoCntDias();
			data = "Monto Ticket Pendiente Al Momento: " + Tools.formatMontoRound(montoTicket);
			objFrm = new FrmVisorReporte(data);
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
			
			
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR, "");			
			objFrm = null;
			ObjSer = null;
		}finally{
			objFrm = null;
			ObjSer = null;
		}				
	}

	
	/**
	 * Fetches the same data as VisualizaReporte but formats it with printer codes and prints it.
	 * After the modal success dialog closes, a WINDOW_CLOSING event disposes the frame through
	 * DISPOSE_ON_CLOSE; on any failure the window stays open.
	 */
	private void  Imprimir() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		SoapObject ticketpend = null;
		SoapObject ticketpendLot = null;
		try {
			String dateFrom =  dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo =  dateFormat.format(txtFechaHasta.getModel().getValue());
			ticketpend = ObjSer.ReporteTicketPendPago(dateFrom, dateTo);
			try {
				ticketpendLot = ObjSer.ReporteTicketPendPagoLot(dateFrom, dateTo);
			}catch(Exception et){}
			data = crearDatatoPrint(false,ticketpend, ticketpendLot);
			 Tools.printData(data);
			 mostrarMensaje("Reporte Impreso",Tools.MENSAJE_INFO,"");
			 Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
			 ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				
			 ObjSer = null;
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR, "");
			ObjSer = null;
		}finally{
			ObjSer = null;
		}
	}
	
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The null layout means every component is placed by the absolute bounds set in its
		// getter.
		frmReporteTicketPendPago = new JFrame();
		frmReporteTicketPendPago.setTitle("Reporte Ticket Pendiente de Pago");
		frmReporteTicketPendPago.getContentPane().setBackground(Color.WHITE);
		frmReporteTicketPendPago.getContentPane().setLayout(null);
		frmReporteTicketPendPago.getContentPane().add(getPanel());
		frmReporteTicketPendPago.getContentPane().add(getLblLoteria());
		frmReporteTicketPendPago.getContentPane().add(getLblFecha());
		frmReporteTicketPendPago.getContentPane().add(getTxtFechaHasta());
		frmReporteTicketPendPago.getContentPane().add(getBtnVisualizar());
		frmReporteTicketPendPago.getContentPane().add(getBtnImprimir());
		frmReporteTicketPendPago.getContentPane().add(getBtnSalir());
		frmReporteTicketPendPago.getContentPane().add(getTxtFechaDesde());
		frmReporteTicketPendPago.setBounds(100, 100, 717, 336);
		// Closing, whether through Salir or after printing, disposes only this window.
		frmReporteTicketPendPago.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
	}
	/**
	 * Each getter creates its component on the first call and returns that same instance
	 * afterwards.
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
	 * A new model and date panel are built on every call, but only the first call's panel is
	 * attached to the picker. The month is reduced by one because the model counts months from
	 * zero, so '03' becomes 2.
	 */
	private JDatePickerImpl getTxtFechaHasta() {
		 UtilDateModel model = new UtilDateModel();
		 // arrDatoFecha holds day, month and year of the lottery date
		 if(arrDatoFecha.length > 2) {
		 model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1]) -1 ,Integer.valueOf(arrDatoFecha[0]));
		 }
		       // Marking the date selected makes getModel().getValue() return a date for the
		       // report requests.
		       model.setSelected(true);
		 
		        JDatePanelImpl datePanel = new JDatePanelImpl(model);
		       
		 
		
		if (txtFechaHasta == null) {
			txtFechaHasta = new JDatePickerImpl(datePanel,new DateLabelFormatter());
			txtFechaHasta.setBounds(229, 106, 167, 27);
		}
		return txtFechaHasta;
	}
	private JButton getBtnVisualizar() {
		if (btnVisualizar == null) {
			btnVisualizar = new JButton("Visualizar");
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
						// With IdFlujoCuadre 2, both Visualizar and Imprimir show the single
						// pending amount, and nothing is printed in that mode.
						if(Tools.config.getIdFlujoCuadre() == 2) {
							VisualizaReporteMontoTicket();
						}else {
							VisualizaReporte();
						}
					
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
						if(Tools.config.getIdFlujoCuadre() == 2) {
							VisualizaReporteMontoTicket();
						}else {
							Imprimir();
						}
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
					
					// Posting a closing event instead of calling dispose lets the frame's window
					// listeners and its DISPOSE_ON_CLOSE handling run.
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
								
				}
			});
			btnSalir.setBounds(434, 242, 130, 45);
		}
		return btnSalir;
	}
	/**
	 * Built the same way and from the same lottery date as the To picker, so both ends of the
	 * range start on the same day.
	 */
	private JDatePickerImpl getTxtFechaDesde() {
		 UtilDateModel model = new UtilDateModel();
			    if(arrDatoFecha.length > 2) {
			    model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1]) -1 ,Integer.valueOf(arrDatoFecha[0]));
			    }
			       model.setSelected(true);
			        
			        JDatePanelImpl datePanel = new JDatePanelImpl(model);
		
		if (txtFechaDesde == null) {
			txtFechaDesde = new JDatePickerImpl(datePanel,new DateLabelFormatter());
			txtFechaDesde.setBounds(229, 72, 167, 27);
		}
		return txtFechaDesde;
	}
}
