/*
 * Builds a Swing window that shows an administrative balance table for a date range and fills it
 * from one of two backends when Visualizar is clicked. The constructor first splits the configured
 * lottery date into day, month and year strings, then builds the window, and both date pickers
 * start on that date. Visualizar formats the two picker dates as dd-MM-yyyy, clears the table
 * model, fetches rows through WebServiceHelper or AdmTransaccionRequest depending on a config
 * flag, and appends each row. Any exception from that path is shown in a modal message dialog.
 * Salir closes the window through a posted closing event.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.table.DefaultTableCellRenderer;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.logic.com.ResumenAdmActualTableModel;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

public class FrmReporteAdmResumenDiaActual {

	/**
	 * The constructor builds this frame but never makes it visible, so the caller must show it.
	 */
	public static JFrame frmReporteResumenDia;
	private JPanel panel;
	private JLabel lblLogo;
	private JLabel lblLoteria;
	private JLabel lblFecha;
	private JDatePickerImpl txtFechaHasta;
	private JButton btnVisualizar;
	private JButton btnSalir;
	JScrollPane scrollPane;
	private JDatePickerImpl txtFechaDesde;
	private SimpleDateFormat dateFormat;
	/**
	 * Holds the day, month and year pieces of the lottery date in that order, because the pickers
	 * read index 2 as the year, 1 as the month and 0 as the day.
	 */
	String[] arrDatoFecha = new String[0];
	private JTable tblResumenAdm;
	/**
	 * Created inside getScrollPane, so VisualizaReporte depends on initialize having run first.
	 */
	ResumenAdmActualTableModel transModel;
	private JLabel lblTkPOtra;
	private JLabel lblTkPagadoDe;
	private JLabel lblTkPagadoA;
	private JLabel lblTkPOtra2;
	private JLabel lblTkPOtra3;
	private JLabel lblMensaje;
	private JLabel lblIgual;
	private JLabel lblACuenta;
	/**
	 * Create the application.
	 */
	public FrmReporteAdmResumenDiaActual() {
		dateFormat = new SimpleDateFormat("dd-MM-yyyy"); 
		// This must run before initialize because both date-picker getters parse arrDatoFecha. The
		// source string needs at least ten characters whose first ten split on '-' into three
		// numeric parts; otherwise the substring, index or Integer.valueOf calls throw.
		arrDatoFecha = Tools.getFechaLoteria().substring(0, 10).split("[-]");
		initialize();
		// lblMensaje only exists once initialize has built it, so this text has to be set
		// afterwards; it embeds the configured count of pending-ticket days.
		lblMensaje.setText("El monto de los tickets pendientes que poseen (" + Tools.config.getCntDiasTicketPend() +") días, se presentan en la columna TK Pendientes");
		// These two labels are added after initialize, but with the null layout they still land at
		// their fixed bounds like the rest.
		frmReporteResumenDia.getContentPane().add(getLblIgual());
		frmReporteResumenDia.getContentPane().add(getLblACuenta());
	}
	
	/**
	 * messageCode must not be null. A non-empty code replaces the given text with the language
	 * lookup, and a null result becomes an empty string.
	 */
	private void mostrarMensaje(String message,  Integer tipomensaje,  String messageCode){
		String[] arrErrores = new String[0];
		String titulo ="";
		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage()); 
		if (message == null)
			message = "";
		
		// Type 1 turns a '|' separated text into one line per part, so "A|B" becomes "A", newLine,
		// "B", newLine, and a text with no '|' stays unchanged. Types 1 and 2 share the MSG0039
		// title and type 3 uses MSG0040. Any other value leaves the title empty, and a null type
		// throws on unboxing.
		switch (tipomensaje){
		case 1:
			arrErrores = message.split("[|]");
			if (arrErrores.length>1 ){
				message ="";
				for(String mensaje: arrErrores) {
					message +=  mensaje + Tools.newLine;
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
		}
		Boolean aceptado = true;
		JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
		// The dialog is modal, so setVisible(true) below blocks until the message panel closes it.
		JDialog framedialog = new JDialog(ventana,titulo,true);
	    JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
        framedialog.pack(); 
        framedialog.getContentPane().add(keyboard);
        Dimension parentSize = ventana.getSize();
        Point p = ventana.getLocation();
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        // This last call decides the final geometry and fixes the size at 500 by 330. For a parent
        // at (100,100) sized 1024 by 627, the dialog goes to (356,256), a quarter of the parent's
        // width and height in from its corner.
        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
        framedialog.setVisible(true);
        // This check runs only after the modal dialog has returned.
        if (!framedialog.isVisible() && (!keyboard.enEdicion)) {
        	aceptado = keyboard.Aceptado;
        }
	}	

	private void VisualizaReporte() {
		WebServiceHelper webService = new WebServiceHelper();
		ArrayList<BalanceClienteResult> lstTrans = new  ArrayList<BalanceClienteResult>();  
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		Integer i =0;
		try {
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			// The model is cleared before the fetch. A failed fetch therefore leaves an empty
			// table, while a date formatting failure on the lines above keeps the previous rows.
			transModel.Clear();
			// With the service-API flag off the web service helper is used, and with it on the
			// request class is used. Both receive the same two dd-MM-yyyy strings.
			if (!Tools.config.getUseServiceApi()){
				lstTrans = webService.BuscarResumenAdmDiaActual(dateFrom, dateTo);
			}else{
				lstTrans = transaccionesRequest.BuscarResumenAdmDiaActual(dateFrom, dateTo);
			}
			// Rows are appended in the order the backend returned them, and an empty list leaves
			// the table empty.
			for (i=0; i <= lstTrans.size() -1; i++) 
				transModel.addRow(lstTrans.get(i));
						
		} catch (Exception e) {
			// An exception whose message is null shows an empty text, because mostrarMensaje
			// replaces null with an empty string.
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		
	}
	
	private void initialize() {
		// The field is static, so each new instance replaces it. mostrarMensaje and Salir use the
		// window that holds this form's own button.
		frmReporteResumenDia = new JFrame();
		frmReporteResumenDia.setExtendedState(JFrame.MAXIMIZED_HORIZ);
		frmReporteResumenDia.setTitle("Reporte Resumen");
		frmReporteResumenDia.getContentPane().setBackground(Color.WHITE);
		// With a null layout every component needs explicit bounds, and anything added without
		// them stays at zero size.
		frmReporteResumenDia.getContentPane().setLayout(null);
		frmReporteResumenDia.getContentPane().add(getPanel());
		frmReporteResumenDia.getContentPane().add(getLblLoteria());
		frmReporteResumenDia.getContentPane().add(getLblFecha());
		frmReporteResumenDia.getContentPane().add(getTxtFechaHasta());
		frmReporteResumenDia.getContentPane().add(getBtnVisualizar());
		frmReporteResumenDia.getContentPane().add(getBtnSalir());
		frmReporteResumenDia.getContentPane().add(getTxtFechaDesde());
		frmReporteResumenDia.getContentPane().add(getScrollPane());
	
		JLabel lblAdministrativoBalancePor = new JLabel("Administrativo Balance por D\u00EDa Actual");
		lblAdministrativoBalancePor.setFont(new Font("Dialog", Font.BOLD, 18));
		lblAdministrativoBalancePor.setBounds(418, 11, 525, 23);
		frmReporteResumenDia.getContentPane().add(lblAdministrativoBalancePor);
		frmReporteResumenDia.getContentPane().add(getLblTkPOtra());
		frmReporteResumenDia.getContentPane().add(getLblTkPagadoDe());
		frmReporteResumenDia.getContentPane().add(getLblTkPagadoA());
		frmReporteResumenDia.getContentPane().add(getLblTkPOtra2());
		frmReporteResumenDia.getContentPane().add(getLblTkPOtra3());
		frmReporteResumenDia.getContentPane().add(getLblMensaje());
		frmReporteResumenDia.setBounds(100, 100, 1024, 627);
		// Salir's posted WINDOW_CLOSING event ends in this dispose, not in an application exit.
		frmReporteResumenDia.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	/**
	 * Like the other getters here, this builds its component on the first call and returns the
	 * same instance afterwards.
	 */
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLblLogo());
		}
		return panel;
	}
	private JLabel getLblLogo() {
		if (lblLogo == null) {
			lblLogo = new JLabel(Tools.IMG_LOGO);
		}
		return lblLogo;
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
	 * A new date model and panel are built on every call, but only the first call's panel is kept.
	 * The month piece is reduced by one because the model's months are zero-based, so "03" becomes
	 * 2.
	 */
	private JDatePickerImpl getTxtFechaHasta() {
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1]).intValue() -1,Integer.valueOf(arrDatoFecha[0]));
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
				public void actionPerformed(ActionEvent event) {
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
					// Posting WINDOW_CLOSING, rather than disposing directly, lets window
					// listeners and the default close operation run just as when the user closes
					// the window.
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue()
					.postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(372, 532, 130, 45);
		}
		return btnSalir;
	}
	/**
	 * This follows the same pattern as getTxtFechaHasta, and both pickers start on the lottery
	 * date, so the default range is a single day.
	 */
	private JDatePickerImpl getTxtFechaDesde() {
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1]).intValue() -1,Integer.valueOf(arrDatoFecha[0]));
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
			// The model is created here together with the table. The column setup below requires
			// it to provide at least ten columns, or getColumn throws.
			transModel = new ResumenAdmActualTableModel();
			tblResumenAdm = new JTable(transModel);
			// With auto-resize off, the ten columns at 90 pixels each total 900 pixels, which fits
			// inside the 988-pixel scroll pane.
			tblResumenAdm.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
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
	        // One renderer component is reused for every cell, so each branch sets both colours;
	        // otherwise a cell would keep the colours of the previous one. Columns 3 to 6 are red,
	        // column 9 is blue and the rest are black. The background is always white, which also
	        // hides the usual selection highlight.
	        tblResumenAdm.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
	        	@Override
	        	public Component getTableCellRendererComponent(JTable table, Object value,
	        			boolean isSelected, boolean hasFocus, int row, int column) {
	        		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
	        				row, column);

	        		if (column == 3 || column == 4 || column == 5 || column == 6 ) {
	        			c.setBackground(Color.WHITE);
	            		c.setForeground(Color.RED);
	            	}else {
	            		if (column == 9) 
	            		{
	            			c.setBackground(Color.WHITE);
	            			c.setForeground(Color.BLUE);
	            		} else
	            		{
	            			c.setBackground(Color.WHITE);
	            			c.setForeground(Color.BLACK);          		
	            		}
	            	}
	        		return c;
	        	}
	        });
	        
			
			tblResumenAdm.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblResumenAdm.setBounds(50, 117, 258, 221);
			
			tblResumenAdm.addKeyListener(new KeyListener() {
	            public void keyTyped(KeyEvent e)    { }
	            public void keyReleased(KeyEvent e) { }
	            public void keyPressed(KeyEvent e) {}
	        });
			
			// The table's own bounds and preferred viewport size give way to the scroll pane,
			// whose fixed bounds below decide the visible area.
			scrollPane = new JScrollPane(tblResumenAdm);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
				}
			});
			scrollPane.setBounds(10, 167, 988, 322);
		}
		return scrollPane;
	}
	private JLabel getLblTkPOtra() {
		if (lblTkPOtra == null) {
			// Legend labels sit in one column at x 563, each about 16 pixels below the previous
			// one.
			lblTkPOtra = new JLabel("TK P OTRA B =  TK Pagado en Otra Banca");
			lblTkPOtra.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTkPOtra.setBounds(563, 56, 423, 16);
		}
		return lblTkPOtra;
	}
	private JLabel getLblTkPagadoDe() {
		if (lblTkPagadoDe == null) {
			lblTkPagadoDe = new JLabel("TK P B AQUI= TK Pagado de Otra Banca Aqui");
			lblTkPagadoDe.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTkPagadoDe.setBounds(563, 72, 435, 16);
		}
		return lblTkPagadoDe;
	}
	private JLabel getLblTkPagadoA() {
		if (lblTkPagadoA == null) {
			lblTkPagadoA = new JLabel("TK Pagado A= TK Pagado Abonado");
			lblTkPagadoA.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTkPagadoA.setBounds(563, 88, 435, 16);
		}
		return lblTkPagadoA;
	}
	private JLabel getLblTkPOtra2() {
		if (lblTkPOtra2 == null) {
			lblTkPOtra2 = new JLabel("TK P OTRA B =  TK Pagado en Otra Banca");
			lblTkPOtra2.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTkPOtra2.setBounds(563, 104, 435, 16);
		}
		return lblTkPOtra2;
	}
	private JLabel getLblTkPOtra3() {
		if (lblTkPOtra3 == null) {
			lblTkPOtra3 = new JLabel("TK P OTRA B =  TK Pagado en Otra Banca");
			lblTkPOtra3.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTkPOtra3.setBounds(563, 120, 435, 16);
		}
		return lblTkPOtra3;
	}
	private JLabel getLblMensaje() {
		if (lblMensaje == null) {
			// The placeholder text is replaced by the constructor once initialize returns.
			lblMensaje = new JLabel("----");
			lblMensaje.setForeground(Color.BLUE);
			lblMensaje.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMensaje.setBounds(148, 493, 716, 28);
		}
		return lblMensaje;
	}
	private JLabel getLblIgual() {
		if (lblIgual == null) {
			lblIgual = new JLabel("(=)");
			lblIgual.setFont(new Font("Dialog", Font.PLAIN, 12));
			// Placed just above the top right of the table, which starts at y 167.
			lblIgual.setBounds(940, 158, 28, 16);
		}
		return lblIgual;
	}
	private JLabel getLblACuenta() {
		if (lblACuenta == null) {
			lblACuenta = new JLabel("A. CUENTA = Abono a Cuenta");
			lblACuenta.setFont(new Font("Dialog", Font.PLAIN, 12));
			// Continues the legend column one row below the label at y 120.
			lblACuenta.setBounds(563, 135, 435, 16);
		}
		return lblACuenta;
	}
}
