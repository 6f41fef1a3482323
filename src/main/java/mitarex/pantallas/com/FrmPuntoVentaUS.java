package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TicketsTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;

import tools.ImagePanel;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUS {
	private JButton cmdCopiarINT;
	private JLabel lblDevueltaINT;
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	private JButton btnCambiarLoteria;

	public static JFrame frmPuntoDeVenta;
	private JPanel panel;
	private JLabel lblNewLabel;
	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteriaINT;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JTextField txtNumeroINT;
	private JTextField txtMonto;
	private JTable tblBillete;
	private JTable tblBilleteGanamas;
	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;
	private JButton button_2;
	private JButton cmdPagarTicketBillete;
	private JButton cmdRegistrarGasto;
	private JTextField txtMontoTotal;
	private JButton cmdRecibirEfectivo;
	private JLabel lblBanca;
	private JButton cmdEntregarCuadre;
	private JLabel lblBancaNombre;
	private JLabel lblFecha;
	private JCheckBox chckbxEsSuperPale;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	PaleTableModel paleModel;
	QuinielaTableModel quinielaModel;
	TripletaTableModel tripletaModel;

	private JLabel lblUsuario;
	private JLabel lblUser;
	private JButton cmdFacturar;
	public static JTextField txtFechaLoteria;
	private JButton cmdLimpiar;
	private JButton cmdAnularTicket;
	private JLabel lblAnularTicket;
	private JLabel lblImprimirUltimoTicket;
	private JButton cmdSalir;
	private JButton cmdPagar;
	private JLabel lblPagarTicket;
	private JPanel pnlReportes;
	private JPanel pnlVentaAdicional;
	private JButton btnReporte;
	private JButton cmdCopiar;
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JButton btnNumber1;
	private JButton btnNumber2;
	private JButton btnNumber3;
	private JButton btnNumber4;
	private JButton btnNumber5;
	private JButton btnNumber6;
	private JButton btnNumber7;
	private JButton btnNumber8;
	private JButton btnNumber9;
	private JButton btnBorrar;
	private JButton btnNumber0;

	private JButton btnRecargar;
	private JFormattedTextField txtNumber;
	private JPanel pnlProducts;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	private JCheckBox chkImprimir;

	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	private JLabel lblNewLabel_3;
	private Map<Integer, JRadioButton> shortcuts;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblUltimoTicket;
	public static JLabel lblLastTicket;
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;

	public static JCheckBox chkCortaPapel;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	private static Integer cntDigitos = 10;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JLabel lblInfoSeguro;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private Map<Integer, JRadioButton> shortcutsSegurosProducto;
	private Map<Integer, JRadioButton> shortcutsSegurosPlanes;
	private ArrayList<SeguroProductoHelper> seguroProductos = null;
	private ArrayList<SeguroPlanHelper> seguroPlanes = null;
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	JButton cmdReporteAdmResumen;
	private JFormattedTextField txtBillete;
	private JFormattedTextField txtFraccionDesde;
	private JTextField txtMontoTotalBillete;
	private JPanel pnlVentaBillete;
	private JFormattedTextField txtFraccionHasta;
	BilletesTableModel billeteModel;
	BilletesGanamasTableModel billeteGanamasModel;
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;
	UnitOfWork _unitOfWork = new UnitOfWork();
	private Boolean debug = false;
	private JTabbedPane tabBilletesProductos;
	private JPanel pnlBilleteElectronico;
	private JPanel pnlBilleteGanamas;
	public static JFormattedTextField txtBolaAzul1;
	private JLabel lblBolaAzul;
	private JFormattedTextField txtBolaAzul2;
	private JLabel lblBolaRoja;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	private JFormattedTextField txtBolaBlanca;
	private JLabel lblBolaBlancaopcional;
	private JLabel lblCantidad;
	private JFormattedTextField txtCantidadGm;
	private JButton cmdAgregarGM;
	private JLabel lblJugadas;
	private JScrollPane jpnlBilleteGanamas;
	private JLabel label_8;
	private JTextField txtMontoTotalBilleteGanamas;
	public static JButton cmdQuickpickGM;
	private JButton cmdPagarGM;
	private JButton cmdAnularGM;
	private JCheckBox checkBox;
	private JButton cmdLimpiarGM;
	private JButton cmdImprimirGM;
	private JLabel label_10;
	private JLabel lblDevueltaBilleteGanamas;
	private JLabel label_12;
	private JLabel label_13;
	private JButton cmdEscanearTicket;
	private JButton cmdGeneraQFromPale;
	private JButton cmdGeneraQFromTri;
	public static JLabel lblMensajeBilletesGM;
	private JButton btnGeneraJugada;
	private JButton btnPremios;
	private JPanel panel_1;
	private Integer lastLoteriaSelected = 0;
	TicketsTableModel ticketModel = new TicketsTableModel();
	JCheckBox chkCortaPapelINT;

	private JLabel lblUltimoTicketINT;
	private JLabel lblNewLabel_1INT;
	private JLabel lblNewLabel_2INT;
	private JTextField txtMontoINT;
	private JButton btnAgregarINT;

	private JScrollPane jPnlPick4;
	private JLabel lblLastTicketINT;
	private JLabel lblQuinielasINT;
	private JLabel lblPalesINT;
	private JLabel lblTripletasINT;
	private JLabel lblNewLabel_3INT;
	private JTable tblQuinielaINT;
	private JTable tblPaleTripletaINT;
	private JTable tblPick3INT;
	private JTable tblPick4INT;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	private JLabel lblMontoTicketINT;
	private JTextField txtMontoTotalINT;
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;

	/**
	 * Builds nothing: the frame and its components stay unset with this constructor.
	 */
	public FrmPuntoVentaUS() {
	}

	/**
	 * Order matters. LangMan is initialized before initialize(), which may call SetLanguage, and
	 * the frame and its fields must exist before the lottery checks, configuration and ticket list
	 * are filled and before txtFechaLoteria is written.
	 */
	public FrmPuntoVentaUS(String Fecha) {
		LangMan.Initialize();
		initialize();
		LlenarChecksINT();
		LlenarChecksLotCombINT(false);
		validarConfiguracion();
		FillComboTickets();
		txtFechaLoteria.setText(Tools.getString(Fecha));

		frmPuntoDeVenta.getContentPane().add(getLblTerminal());
		frmPuntoDeVenta.getContentPane().add(getLblTerminalIdExterno());

		// Reads the field after its getter has been called on the line above, so this must stay
		// below it.
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());

		JPanel panel_3 = new JPanel();
		panel_3.setBounds(464, 364, 520, 268);
		frmPuntoDeVenta.getContentPane().add(panel_3);
		panel_3.setBorder(
				new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
		panel_3.setBackground(Color.WHITE);
		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));

		if (Tools.config.getIndMostrarLogo()) {
			// The logo file name is built as path + "." + name + ".png", e.g. "/app/" and "logo"
			// give "/app/.logo.png". A missing file or a directory is skipped silently, leaving no
			// logo.
			File f = new File(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
			if (f.exists() && !f.isDirectory()) {
				ImagePanel imgPanelConsorcio = new ImagePanel(
						Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
				imgPanelConsorcio.setBackground(Color.WHITE);
				// The content pane has a null layout, so every component added to it needs
				// explicit bounds to be visible.
				imgPanelConsorcio.setBounds(142, 4, 360, 53);
				frmPuntoDeVenta.getContentPane().add(imgPanelConsorcio);
			}
		}

		// Focus is requested last, after all components are added, so the number field receives
		// the initial keystrokes.
		if (null != txtNumeroINT) {
			txtNumeroINT.requestFocusInWindow();
			txtNumeroINT.requestFocus();
		}

	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {

		// Replaces the shared static frame. Static components such as txtFechaLoteria and
		// lblLastTicket are likewise shared by all instances.
		frmPuntoDeVenta = new JFrame();
		// Fires only while the content pane itself holds keyboard focus, not when a child field
		// has it.
		frmPuntoDeVenta.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				asignarEvento(arg0);
			}
		});
		// The frame opens maximized. The bounds set below are the size it takes when restored.
		frmPuntoDeVenta.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVenta.getContentPane().setBackground(Color.WHITE);

		frmPuntoDeVenta.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVenta.setTitle("Punto de Venta");
		frmPuntoDeVenta.setBounds(100, 100, 1363, 922);
		// Closing this window ends the whole application, including the timer threads.
		frmPuntoDeVenta.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmPuntoDeVenta.getContentPane().setLayout(null);
		frmPuntoDeVenta.getContentPane().add(getPanel());
		frmPuntoDeVenta.getContentPane().add(getTabbedPane());
		frmPuntoDeVenta.getContentPane().add(getLblBanca());
		frmPuntoDeVenta.getContentPane().add(getLblBancaNombre());
		frmPuntoDeVenta.getContentPane().add(getLblFecha());
		frmPuntoDeVenta.getContentPane().add(getLblUsuario());
		frmPuntoDeVenta.getContentPane().add(getLblUser());

		// BancaIDExterno must not be null, because toString() is called on it.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);

		frmPuntoDeVenta.getContentPane().add(getTxtFechaLoteria());
		frmPuntoDeVenta.getContentPane().add(getCmdSalir());
		frmPuntoDeVenta.getContentPane().add(getLblCantidadMensajes());

		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				txtNumeroINT.requestFocus();
			}
		});
		// Seconds from config turned into milliseconds, e.g. 30 gives 30000 ms. The first refresh
		// comes 10 s after start. Timer.schedule rejects a period of 0 or less, so
		// getTiempoUpdate() must be at least 1.
		int interval = Tools.config.getTiempoUpdate() * 1000;
		Timer timer = new Timer();
		// TimerTask.run executes on the timer's own thread, not the Swing event thread, so
		// showTime and showTimeTimeLottery run concurrently with UI events.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showTime();
			}
		}, 10000, interval);

		// Lottery clock refresh: first run after 1 s, then every 5000 ms, independent of the
		// configured update interval.
		int intervalTimeLottery = 5 * 1000;
		Timer timerTimeLottery = new Timer();
		timerTimeLottery.schedule(new TimerTask() {
			@Override
			public void run() {
				showTimeTimeLottery();
			}
		}, 1000, intervalTimeLottery);

		if (null != txtNumeroINT) {
			txtNumeroINT.requestFocus();
		}

		shortcuts = new HashMap<Integer, JRadioButton>();
		shortcutsLoteriaINT = new HashMap<Integer, JCheckBox>();
		shortcutsSegurosPlanes = new HashMap<Integer, JRadioButton>();
		shortcutsSegurosProducto = new HashMap<Integer, JRadioButton>();
		LoadProducts();

		if (Tools.config.getIndHabilitarSeguro()) {
			LoadProductsSeguros();
		}

		// Admin-only buttons are hidden for non-admin bancas. The null checks cover buttons that
		// were never built.
		if (!Tools.config.getBancaActiveAdmin()) {
			if (null != cmdEntregarCuadre) {
				cmdEntregarCuadre.setVisible(false);
			}

			if (null != cmdRecibirEfectivo) {
				cmdRecibirEfectivo.setVisible(false);
			}

			if (null != cmdRegistrarGasto) {
				cmdRegistrarGasto.setVisible(false);
			}

			if (null != cmdReporteAdmResumen) {
				cmdReporteAdmResumen.setVisible(false);
			}
		}

		// "DO" keeps the labels' built-in text. Any other language replaces them through LangMan.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}

	}

	/**
	 * Every component listed here is dereferenced, so all of them must already be built when this
	 * runs.
	 */
	private void SetLanguage() {
		lblNewLabel_1INT.setText(LangMan.getLanguageItem("LB_NUMBER", Tools.config.getLanguage()));
		lblNewLabel_2INT.setText(LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		lblUltimoTicketINT.setText(LangMan.getLanguageItem("LB_LASTTICKET", Tools.config.getLanguage()));
		lblDevueltaINT.setText(LangMan.getLanguageItem("LB_CHANGE", Tools.config.getLanguage()));
		chckbxEsSuperPaleINT.setText(LangMan.getLanguageItem("LB_SUPERPALE", Tools.config.getLanguage()));
		chkImprimirINT.setText(LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage()));
		btnCambiarLoteria.setText(LangMan.getLanguageItem("LB_CHANGELOTTERY", Tools.config.getLanguage()));
		cmdCopiarINT.setText(LangMan.getLanguageItem("LB_COPYTICKET", Tools.config.getLanguage()));

		chckbxEsSuperPaleINT.setText(LangMan.getLanguageItem("LB_SUPERPALE", Tools.config.getLanguage()));
		chkCortaPapelINT.setText(LangMan.getLanguageItem("LB_CUTPAPER", Tools.config.getLanguage()));
		chkImprimirINT.setText(LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage()));

		lblMontoTicketINT.setText(LangMan.getLanguageItem("LB_MONTOPAGAR", Tools.config.getLanguage()));

		lblAnularTicket.setText(LangMan.getLanguageItem("LB_OPNULETICKET", Tools.config.getLanguage()));
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		lblPagarTicket.setText(LangMan.getLanguageItem("LB_OPPAYTICKET", Tools.config.getLanguage()));
		lblVisualizarTicket.setText(LangMan.getLanguageItem("LB_OPFINDTICKET", Tools.config.getLanguage()));
		lblCuadrar.setText(LangMan.getLanguageItem("LB_OPDRAWCASH", Tools.config.getLanguage()));
		lblEnviarMensaje.setText(LangMan.getLanguageItem("LB_OPSENDMESSAGE", Tools.config.getLanguage()));
		lblVerMensajesv.setText(LangMan.getLanguageItem("LB_OPFINDMESSAGE", Tools.config.getLanguage()));
		btnReporte.setText(LangMan.getLanguageItem("LB_REPORT_PLAYLIST", Tools.config.getLanguage()));
		btnPResumen.setText(LangMan.getLanguageItem("LB_REPORT_TICKETPENDPAY", Tools.config.getLanguage()));
		btnReporteResumenVentas.setText(LangMan.getLanguageItem("LB_REPORT_SALESRESUME", Tools.config.getLanguage()));
		cmdReporteAdmResumen.setText(LangMan.getLanguageItem("LB_REPORT_RESUMEADMINDAY", Tools.config.getLanguage()));

	}

	/**
	 * A non-empty messageCode replaces message with its translated text, so message is only used
	 * when messageCode is "". messageCode must not be null, since isEmpty() is called on it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[] {};
		String titulo = "";

		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}

		// Types 1 and 2 share the MSG0039 title and 3 uses MSG0040. Any other value leaves the
		// title empty. tipomensaje is unboxed, so null throws.
		switch (tipomensaje) {
		case 1:
			// Split the "|"-separated messages into separate lines
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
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
		}

		// Modal dialog: setVisible(true) below blocks the caller until the dialog is closed.
		final JDialog framedialog = new JDialog(frmPuntoDeVenta, titulo, true);
		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		// get the size of its parent container
		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		// Places the dialog a quarter of the frame's size from its top-left corner, e.g. a
		// 1363x922 frame at (0,0) puts it at (340,230).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The final bounds fix the dialog at 500x330, overriding the packed and preferred sizes
		// set above.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

	}

	/**
	 * Each call opens a new payment window instance.
	 */
	private void pagarTicket() {
		FrmPagarTicket Obj;
		Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);

	}

	private void anularTicket() {
		FrmAnularTicket Obj;
		Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);

	}

	private void ReporteDetallado() {

		@SuppressWarnings("unused")
		FrmReporteDetalleTicket FrmReporteDetalleTicket = new FrmReporteDetalleTicket();
		FrmReporteDetalleTicket.frame.setVisible(true);

	}

	private void ReporteResumen() {

		// When the flag is off, nothing is shown and the user gets no message.
		if (Tools.config.getIndHabilitaResumen()) {
			@SuppressWarnings("unused")
			FrmReporteResumen FrmReporteResumen = new FrmReporteResumen();
			FrmReporteResumen.frmReporteResumen.setVisible(true);
		}

	}

	private void ReporteAdmResumen() {
		@SuppressWarnings("unused")
		FrmReporteAdmResumenDia FrmReporteResumenDia = new FrmReporteAdmResumenDia();
		// The local is never read. The window shown is reached through the class's static field
		// after construction.
		FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);

	}

	private void ReporteTicketPendPago() {
		// When the flag is off, nothing is shown and the user gets no message.
		if (Tools.config.getIndHabilitaTkPend()) {
			@SuppressWarnings("unused")
			frmReporteTicketPendPago FrmReporteResumen = new frmReporteTicketPendPago();
			frmReporteTicketPendPago.frmReporteTicketPendPago_2.setVisible(true);
		}

	}

	/**
	 * Clears the entry fields and all three grids, then refocuses the number field. The models
	 * must already exist.
	 */
	private void Limpiar() {
		txtMonto.setText("");
		txtMontoTotal.setText("");
		txtNumeroINT.setText("");

		quinielaModel.Clear();
		paleModel.Clear();
		tripletaModel.Clear();
		txtNumeroINT.requestFocus();

		// The static pre-ticket id is reset together with the grids, so it does not survive a
		// cleared entry.
		Tools.IdPreTicket = 0;
	}

}
