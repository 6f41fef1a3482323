/*
 * Shows a window where the user picks a from/to date range and fills a table with one row of
 * balance summary per day. Both date pickers start on the lottery date that Tools.getFechaLoteria
 * returns. The Visualizar button clears the table model, fetches rows through WebServiceHelper or
 * AdmTransaccionRequest depending on configuration, and adds each result as a row. Any failure
 * ends up in a modal message dialog built by mostrarMensaje. Components are created lazily by
 * getters that initialize assembles into a null-layout frame, and crearDatatoPrint renders the
 * same per-day data as fixed-width receipt text.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.logic.com.ResumenAdmTableModel;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

public class FrmReporteAdmResumenDia {

	/**
	 * This field is static, so each new form replaces it. mostrarMensaje centres its dialog on
	 * the frame that holds this form's own panel.
	 */
	public static JFrame frmReporteResumenDia;
	private JPanel panel;
	private JLabel label;

	private JLabel lblLoteria;
	private JLabel lblFecha;
	private JDatePickerImpl txtFechaHasta;
	
	private JButton btnVisualizar;
	private JButton btnSalir;
	JScrollPane scrollPane;
	private JDatePickerImpl txtFechaDesde;
	private SimpleDateFormat dateFormat;
	/**
	 * Holds the day, month and year parts of the lottery date, in that order, as the picker
	 * getters read index 2 as year and index 0 as day.
	 */
	String [] arrDatoFecha = new String[0];
	
	private JTable tblResumenAdm;
	ResumenAdmTableModel transModel;
	/**
	 * Create the application.
	 */
	public FrmReporteAdmResumenDia() {
		super();
		// The same dd-MM-yyyy pattern formats the dates sent to the service and the dates printed
		// on the receipt.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// Must run before initialize, because both date picker getters read arrDatoFecha; a
		// lottery date shorter than 10 characters or without three dash-separated parts throws
		// during construction.
		arrDatoFecha = Tools.getFechaLoteria().substring(0, 10).split("[-]");
		initialize();
	}

	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";
		// A non-empty messageCode replaces the passed text with the localized item, which is then
		// null-guarded below.
		if(!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,
					Tools.config.getLanguage());
		if (message == null)
			message = "";
		
		// tipomensaje is unboxed here, so a null value throws; types 1 and 2 share title MSG0039,
		// type 3 uses MSG0040, and any other type leaves the title empty.
		switch (tipomensaje) {
		case 1:
			// several messages separated by '|' are shown one per line
			arrErrores = message.split("[|]");
			// For example "A|B" becomes "A", newLine, "B", newLine, while a message without '|' is
			// left as is.
			if (arrErrores.length > 1){
				message = "";
				
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;
		default:
			break;
		}
		
		Boolean aceptado = true;
		// The cast and the later getSize need the panel to already sit inside a JFrame; with no
		// window ancestor this returns null and sizing fails.
		JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(getPanel());
		// The dialog is modal, so setVisible(true) below blocks until the user closes it.
		JDialog framedialog = new JDialog(ventana, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
	    framedialog.getContentPane().add(keyboard);
	    Dimension parentSize = ventana.getSize(); 
	    Point p = ventana.getLocation();
	    framedialog.setLocation(p.x + parentSize.width/4, p.y + parentSize.height/4);
	    framedialog.setSize(keyboard.getPreferredSize());
	    framedialog.pack();
	    // These fixed 500x330 bounds override the earlier pack sizing; with the parent at
	    // (100,100) and size 969x568, the dialog lands at (342,242).
	    framedialog.setBounds(p.x + (parentSize.width/4), p.y + (parentSize.height/4), 500, 330);
	    framedialog.setVisible(true);
	    // Acceptance is read only once the modal call has returned with the dialog hidden and the
	    // panel not in editing mode.
	    if (framedialog.isVisible()) {
        }else if (keyboard.enEdicion){
        }else{
        	aceptado = keyboard.Aceptado;
        }
	}

	/**
	 * With visualizar false, the printer head, head-cancel and paper-cut control sequences from
	 * configuration are added around the text; with true, only the readable lines are built.
	 */
	private String crearDatatoPrint(Boolean visualizar, ArrayList<BalanceClienteResult> lst){
		String strDatos = "";
		char[] cutP =Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		  
		if (!visualizar) strDatos += new String( Tools.getCharacterValues(Tools.config.getPrintHead()));

		if (!Tools.config.getLineaRecibo1().isEmpty())
		strDatos += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;  
		if (!Tools.config.getLineaRecibo2().isEmpty())
		strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
		
		if (!visualizar) strDatos += new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

		strDatos += Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;

		// Reads the current picker values; a picker with no selected date makes format throw.
		strDatos += "DEL DIA => " + dateFormat.format(txtFechaDesde.getModel().getValue()) + " A "
				  + dateFormat.format(txtFechaHasta.getModel().getValue()) + Tools.newLine;
		// Depends on the static FrmPuntoVenta.txtFechaLoteria field already being created.
		strDatos += "IMPRESO => " + FrmPuntoVenta.txtFechaLoteria.getText().toString() + Tools.newLine;
		
		// Pads so that "Terminal" starts near the middle: with a foot line count of 40 and the
		// text "Sucursal: 12", 20-12 gives 8 spaces.
		strDatos += "Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount() /2 )- ("Sucursal: " + Tools.BancaIDExterno).length()) +  "Terminal: " + Tools.TerminalIdExterno + Tools.newLine ;
		strDatos += Tools.Center("Resumen por d\u00eda", "", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;

		// one block per day
		
		for (BalanceClienteResult detalle : lst) {

		    strDatos += Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;

		    // Keeps only the first 10 characters, the date part, so getFecha must return at least
		    // that many.
		    strDatos += "Fecha: "  + detalle.getFecha().substring(0, 10)+ Tools.newLine;
		    strDatos += "Venta Loteria: "  + Tools.formatMonto(detalle.getVentaLoteria())+ Tools.newLine;
		    strDatos += "Monto Ticket Pend.: "  + Tools.formatMonto(detalle.getVentasTicketPend())+ Tools.newLine;
		    strDatos += "Venta Recarga: "  + Tools.formatMonto(detalle.getVentaRecargas())+ Tools.newLine;
		    strDatos += "Venta Seguros: "  + Tools.formatMonto(detalle.getVentasSeguros())+ Tools.newLine;
		    strDatos += "Monto P\u00e9rdida: "  + Tools.formatMonto(detalle.getMontoPerdidas())+ Tools.newLine;
		    strDatos += "Monto Entregado: "  + Tools.formatMonto(detalle.getMontoEntregado())+ Tools.newLine;
		    strDatos += "Monto Gastos: "  + Tools.formatMonto(detalle.getGastos())+ Tools.newLine;
		    strDatos += "Balance Anterior: "  + Tools.formatMonto(detalle.getBalanceAnterior())+ Tools.newLine;
		    strDatos += "Balance Final: "  + Tools.formatMonto(detalle.getBalanceDia())+ Tools.newLine;
		}


		// The blank lines feed the paper past the cutter before the cut sequence is sent.
		if (!visualizar){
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
		return strDatos;
	}
	
	private void VisualizaReporte() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<BalanceClienteResult> lstTrans = new ArrayList<BalanceClienteResult>();
		Integer I = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			// Clearing before the fetch means a failed call leaves an empty table rather than the
			// previous results.
			transModel.Clear();
			// Both sources take the same dd-MM-yyyy from/to strings; the configuration flag alone
			// picks between them.
			if (!Tools.config.getUseServiceApi()) {
				lstTrans = Obj.BuscarResumenAdmDia(dateFrom, dateTo);
			}else{
				lstTrans = transaccionesRequest.BuscarResumenAdmDia(dateFrom, dateTo);
			}
			
		    // Rows are added in the order returned; an empty list leaves the table empty, and a
		    // null list throws and is reported below.
		    for (I = 0; I <= lstTrans.size() - 1; I++) {
		    	transModel.addRow(lstTrans.get(I));
		    }
		} catch (Exception e) {
			// Every exception, including date formatting errors, is shown with its raw message,
			// since the empty code skips localization; a null message shows as empty text.
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}
		/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Each new form overwrites the static frame reference.
		frmReporteResumenDia = new JFrame();
		frmReporteResumenDia.setExtendedState(JFrame.MAXIMIZED_HORIZ);

		frmReporteResumenDia.setTitle("Reporte Resumen");
		frmReporteResumenDia.getContentPane().setBackground(Color.WHITE);
		// With a null layout, every component is placed only by its own setBounds call.
		frmReporteResumenDia.getContentPane().setLayout(null);
		frmReporteResumenDia.getContentPane().add(getPanel());
		frmReporteResumenDia.getContentPane().add(getLblLoteria());
		frmReporteResumenDia.getContentPane().add(getLblFecha());
		frmReporteResumenDia.getContentPane().add(getTxtFechaHasta());
		frmReporteResumenDia.getContentPane().add(getBtnVisualizar());
		frmReporteResumenDia.getContentPane().add(getBtnSalir());
		frmReporteResumenDia.getContentPane().add(getTxtFechaDesde());
		frmReporteResumenDia.getContentPane().add(getScrollPane());
		
		JLabel label_1 = new JLabel("Administrativo Balance por D\u00eda");
		label_1.setFont(new Font("Dialog", Font.BOLD, 18));
		label_1.setBounds(418, 11, 525, 23);
		frmReporteResumenDia.getContentPane().add(label_1);
		frmReporteResumenDia.setBounds(100, 100, 969, 568);
		// DISPOSE_ON_CLOSE also applies to the WINDOW_CLOSING event that the Salir button posts.
		frmReporteResumenDia.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
	}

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
	private JDatePickerImpl getTxtFechaHasta() {
		// A new model is built on every call, but only the first call uses it, since the picker is
		// created once; the month is zero-based, hence the minus one.
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (txtFechaHasta == null) {
			txtFechaHasta = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFechaHasta.setBounds(229, 106, 167, 27);
		}
		return txtFechaHasta;
	}
	private JButton getBtnVisualizar() {
		if (btnVisualizar == null) {
			btnVisualizar = new JButton("Visualizar");
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizaReporte();
				}
			});
			btnVisualizar.setBounds(427, 75, 132, 45);
		}
		return btnVisualizar;
	}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					// Posting WINDOW_CLOSING routes the Salir button through the same close
					// handling as the title-bar close box.
					ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(370, 473, 130, 45);
		}
		return btnSalir;
	}
	private JDatePickerImpl getTxtFechaDesde() {
		// Builds the same default as the Hasta picker, so both ends of the range start on the
		// lottery date.
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (txtFechaDesde == null) {
			txtFechaDesde = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFechaDesde.setBounds(229, 72, 167, 27);
		}
		return txtFechaDesde;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			// transModel is created only here, so VisualizaReporte relies on initialize having
			// called getScrollPane first.
			transModel = new ResumenAdmTableModel();
			tblResumenAdm = new JTable(transModel);
			// With auto-resize off, the ten columns at 90 px each total 900 px, which fits inside
			// the 933 px scroll pane.
			tblResumenAdm.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// Columns 0 to 9 are addressed directly, so the table model must expose at least ten
			// columns or getColumn throws.
			tblResumenAdm.getColumnModel().getColumn(0).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(1).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(2).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(3).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(4).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(5).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(6).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(7).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(8).setPreferredWidth(90);
			tblResumenAdm.getColumnModel().getColumn(9).setPreferredWidth(90);
			tblResumenAdm.setColumnSelectionAllowed(true);
			
			tblResumenAdm.setPreferredScrollableViewportSize( new Dimension(500, 80) );
			tblResumenAdm.setBounds(50, 117, 258, 221);
			tblResumenAdm.addKeyListener( 
					new KeyListener() {
						public void keyTyped(final KeyEvent arg0) {
						}
						public void keyReleased(final KeyEvent arg0) {
						}
						public void keyPressed(final KeyEvent arg0) {
						}
					}
			);
			scrollPane = new JScrollPane(tblResumenAdm);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			// This box sits below the date controls and above the Salir button, spanning almost
			// the full frame width.
			scrollPane.setBounds(10, 149, 933, 313);
		}
		return scrollPane;
	}

}
