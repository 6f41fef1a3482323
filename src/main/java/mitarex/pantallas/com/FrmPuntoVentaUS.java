package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.LoteriaProductos;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TicketsTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.TicketsHelper;
import mitarex.negocio.com.WebServiceHelper;
import net.sourceforge.jdatepicker.impl.UtilDateModel;
import org.ksoap2.serialization.SoapObject;
import special.games.DirectoTableModel;
import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.ImagePanel;
import tools.JTextFieldLimit;
import tools.LTKPrinterService;
import tools.LangMan;
import tools.MyDocumentFilter;
import tools.SpecialLotteryAmountFilter;
import tools.SpecialLotteryFilter;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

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

	private JTextField txtDisponible;
	private JLabel lblMensajeLoteriaNombre;
	private JLabel lblMensajeLoteriaHora;

    
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	
	private JPanel pnlLoteriaCombinadaINT;


	Pick4Pick5TableModel pick4ModelINT;
	private JLabel lblPlay;


	//-------------------------------- VARIABLES ----------------------------------
	private JCheckBox chkLoteriaINT= null;    
	/**
	 * These models are package-visible and are set by the scroll-pane getters. The validators and
	 * the total read them directly.
	 */
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel  pick3ModelINT;

	private JButton cmdFacturarINT;
	private JButton cmdLimpiarINT;
	private JLabel lblImprimirUltimoTicketINT;
	private JLabel txtDevueltaINT;
	private JPanel panel_2;
	private JCheckBox chkMultilot;

	private JComboBox<String> cboTickets;


	/**
	 * datos is static, so every instance of this form shares the same list.
	 */
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD = "";
	private JButton btnPay;
	private JButton btnViewSales;
	private JButton btnMonitoring;
	private JLabel lblTickets;
	private JButton btnD;
	private JButton btnR;
	private JButton btnBalance;
	private JButton cmdConsultarTicket_1;
	private JLabel lblVisualizarTicket_1;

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
		// TimerTask.run executes on the timer's own thread, not the Swing event thread: showTime
		// asks the service there and hands the screen changes to the event thread, and
		// showTimeTimeLottery runs on the event thread.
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
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						showTimeTimeLottery();
					}
				});
			}
		}, 1000, intervalTimeLottery);

		// Leaving this window disposes its frame, which stops its timers.
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				timer.cancel();
				timerTimeLottery.cancel();
			}
		});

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
			frmReporteTicketPendPago.frmReporteTicketPendPago.setVisible(true);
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


	
	 /**
	  * Asks for a ticket number and opens the viewer with its copy. Zero, negative or cancelled
	  * input does nothing. Non-numeric input fails in Integer.valueOf and is shown as an error.
	  */
	 private void consultarTicket() {
			WebServiceHelper Obj = new WebServiceHelper();
			SoapObject ObjResult = null;
			FrmVisorReporte objFrm = null;
			String data = "";

			try{

				try{
					String str= JOptionPane.showInputDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0041", Tools.config.getLanguage()), "", JOptionPane.INFORMATION_MESSAGE);

					if (str != null && str != "" && !str.trim().isEmpty()){
						Integer valor = Integer.valueOf(str);
						
						if (valor > 0){
							try{
								ObjResult =  Obj.CopiarTicket(valor.toString());

								// A null service result shows MSG0001 instead of the viewer.
								if (ObjResult != null) {
									data = this.crearDataMethod3(ObjResult, true, true,false);
									objFrm = new FrmVisorReporte(data);

									FrmVisorReporte.frame.setVisible(true);
								} else {

									mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");

								}				
							}catch(Exception ex){
								mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
							}						

						}
						
					}


				}catch(Exception ex){
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}

			}finally{
				Obj = null;
				ObjResult = null;
			}
		}
	 
	 
	 /**
	  * Fetches the last ticket and prints it marked as a reprint. MSG0016 is shown only if
	  * printing did not throw.
	  */
	 private void ImprimirUltimoTicket(){
		    WebServiceHelper ObjSer = new WebServiceHelper();
			SoapObject ObjResult = null;
		    
		    try{
		    	ObjResult =  ObjSer.BuscarUltimoTicket();
		    	String dataToPrint = this.crearDataToPrint(ObjResult, true,false) ;
				Tools.printData(dataToPrint);
				mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016");
		    }catch(Exception ex){
		    	mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		    }
	 }

	 
	 /**
	  * Builds the full ticket text from a service result: header, lottery and product groups,
	  * totals, footer.
	  */
	 private String crearDataMethod2(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {

		    String strData = ""; 
		    
		    Gson ObjConvert = new Gson();
			Integer I = 0;
			String jugadas = "";
			String datos = "";
			ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
			String Loteria = "";
			ArrayList<String> lstLoterias = new ArrayList<String>();
			ArrayList<String> lstSuperPale = new ArrayList<String>();
			String[] arrFecha = {};
			
			String quinielas = "",pale="",tripleta="",superPale="";
			//Corta el papel
			char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
			
		    
			try{
				// Detalle holds a JSON array that Gson turns into the list of plays.
				jugadas = Obj.getProperty("Detalle").toString();

				//Preparo la data
				Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
				}.getType();
				
				lstJugadas = ObjConvert.fromJson(jugadas, listType);

				
				//Impresion del ticket agregar linea vacia.
				strData += Tools.newLine;
				
				// When visualizar is true, printer control sequences are left out so the on-screen
				// text holds none.
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				}
				
				strData = strData.replace("v", ""); 

				// Centred by padding (width - text) / 2, e.g. width 42 and 20 chars gives 11
				// spaces.
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine; 

				if (!Tools.config.getLineaRecibo2().isEmpty()) {

					strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
				}

				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				}
				
				if (!Tools.config.getLineaRecibo3().isEmpty()) {
					strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}	
				if (!Tools.config.getLineaRecibo4().isEmpty()) {
					strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}
				
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
				
				
				
				// The date line is written only when FechaStr splits into exactly three
				// space-separated parts. Any other shape omits it.
				if (arrFecha.length == 3) {

					// "Hora:" starts at half the foot width, e.g. width 40 pads the "Fecha: ..."
					// part to 20 chars.
					strData += "Fecha: " + arrFecha[0]
							+ Tools.space(Tools.config.getPrintFootLineCount()
									/ 2
									- ("Fecha: " + arrFecha[0]).length())
							+ "Hora: " + arrFecha[1] + " "
							+ arrFecha[2] + Tools.newLine;
				}
				
				// The last-ticket label is updated on every call, including reprints and on-screen
				// views.
				lblLastTicketINT.setText(Obj.getProperty("Id").toString());
				
				// A normal ticket shows Id and S/N on one line. A reprint shows only Id plus the
				// REIMPRESO banner.
				if (!Reimpresion) {
					strData += "Ticket: "+ Obj.getProperty("Id").toString()
							+ Tools.space(Tools.config
									.getPrintFootLineCount()
									/ 2
									- ("Ticket: " + Obj.getProperty(
											"Id").toString())
											.length())
							+ "S/N: "
							+ Obj.getProperty("Codigo")
							.toString() + Tools.newLine;			
					
					}
				
				if (Reimpresion == true) {//Solo si es reimpresion
					strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
					strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5)
							+ "REIMPRESO"
							+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()	/ 2 - 5) + Tools.newLine;
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				}
				
				//AQUI TENGO QUE LLENAR EL DETALLE DEL TICKET
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				}
				  
			  
			    	Integer currentProducto=0, lastProducto=0;   

					for (I = 0; I < lstJugadas.size(); I++) {

						// The lottery header is printed only the first time a pair appears. The
						// key is both ids joined as text, e.g. 5 and 0 give "50".
						if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
					
							// A nonzero second lottery means a combined pair, printed with the
							// "SP-> " prefix.
							if (lstJugadas.get(I).getIdLoteria2() > 0) {

								Loteria = lstJugadas.get(I).getLoteria() + " - "
										+ lstJugadas.get(I).getLoteria2();

								strData += Tools.Separator(
										"-",
										Tools.config.getPrintBodyLineCount()
												/ 2 - 4)
										+ "--------"
										+ Tools.Separator(
												"-",
												Tools.config
														.getPrintBodyLineCount()
														/ 2 - 4) + Tools.newLine;

								strData += "SP-> " + Loteria + Tools.newLine;

								lstLoterias.add(lstJugadas.get(I).getIdLoteria()
										.toString()
										+ lstJugadas.get(I).getIdLoteria2().toString());
							} else {
								Loteria = lstJugadas.get(I).getLoteria();

								strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)
										+ "--------"
										+ Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)+ Tools.newLine;

								strData += Loteria + Tools.newLine;

								lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()
										+ lstJugadas.get(I).getIdLoteria2().toString());
							}
						}

						lastProducto = _unitOfWork.getTicketHandler().getProducto( lstJugadas.get(I).getNumero().toString(),lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getIdLoteria2());
						
						// A product heading is printed only when the product differs from the
						// previous play's. currentProducto starts at 0, so the first play of
						// product 1 to 4 always gets one.
						if(lastProducto != currentProducto){
						// Product values other than 1 to 4 print no heading.
						switch (lastProducto) {
						case 1:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)+"QUINIELAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
							break;
						case 2:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 3)+"PALES"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
							break;
						case 3:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5)+"SUPER PALE"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
							break;
						case 4:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)+"TRIPLETAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
							break;
	
						}
						currentProducto=lastProducto;
						}

						// The length of Numero picks the line layout. Lengths other than 2, 4 or 6
						// print no line for that play.
						switch (lstJugadas.get(I).getNumero().length()) {
						case 2:

							// First column is Monto divided by ValorPeso and truncated, e.g. 50 /
							// 25 prints 2. The right column is Monto times Tools.valorPeceta.
							// Padding is 9 minus the digits of Monto and Numero, e.g. Monto 50
							// with "07" gives 5 spaces.
							strData += String.valueOf((Double
									.valueOf(lstJugadas.get(I)
											.getMonto()
											/ Tools.config.getValorPeso()).intValue()))
									
									+ Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length()))
							
									+lstJugadas.get(I).getNumero() +

									Tools.space(Tools.config.getPrintBodyLineCount()-
											(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto() *Tools.valorPeceta)).toString().length() ))+
											
											Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto() * Tools.valorPeceta))
									+ Tools.newLine;

							break;

						case 4:

							if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
								// The gap pushes the amount to the right edge, e.g. width 32, play
								// 5 chars and amount 6 chars gives 21 spaces.
								strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+
								           Tools.space(Tools.config.getPrintBodyLineCount()-
												Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - 
												Tools.formatMonto(lstJugadas.get(I).getMonto()).length()   )+
										   Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							} else {

								strData += Tools.getJugadaByGuion(lstJugadas
										.get(I).getNumero())
										+ Tools.space(Tools.config
												.getPrintBodyLineCount()
												- Tools.getJugadaByGuion(
														lstJugadas.get(I)
																.getNumero())
														.length()
												- Tools.formatMonto(
														lstJugadas.get(I)
																.getMonto())
														.length())

										+ Tools.formatMonto(lstJugadas.get(I)
												.getMonto())
										+ Tools.newLine;

							}
							break;
						case 6:

							strData += Tools
									.getJugadaByGuion(lstJugadas.get(I)
											.getNumero())
									+ Tools.space(Tools.config
											.getPrintBodyLineCount()
											- Tools.getJugadaByGuion(
													lstJugadas.get(I)
															.getNumero())
													.length()
											- Tools.formatMonto(
													lstJugadas.get(I)
															.getMonto())
													.length())

									+ Tools.formatMonto(lstJugadas.get(I)
											.getMonto()) + Tools.newLine;

							break;
					}										
					}		
				
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				}
			
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
				}
				
				


				
				//Agregando el subtotal del reporte.
				double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
				double montoDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());
				DecimalFormat formatter = new DecimalFormat("#,###.00");
							
				// With a discount, three lines are shown, e.g. 100 and 10 print SUB TOTAL 100.00,
				// B/D 10.00, TOTAL 90.00. The "#,###.00" pattern turns 1234.5 into "1,234.50".
				if (montoDescuento > 0)
				{
					strData += ("SUB TOTAL: $ " + formatter.format(amount).toString()) + Tools.newLine;
					strData += ("B/D: $ " + formatter.format(montoDescuento).toString()) + Tools.newLine;
					strData += ("TOTAL: $ " + formatter.format(amount - montoDescuento).toString()) + Tools.newLine;
				}
				else
				{
					strData += ("MONTO TOTAL: $ " + formatter.format(amount).toString()) + Tools.newLine;
				}
				
				
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
				}
				
			   strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				
				strData += Tools.config.getPieRecibo() + Tools.newLine;
			
				// Five blank lines advance the paper before the optional cut sequence.
				strData += Tools.Separator(" ") + Tools.newLine; 
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				
				// The cut sequence read from config at the start is appended only when the
				// checkbox is selected.
				if(chkCortaPapelINT.isSelected()){
					strData += (new String(cutP));
				}
				
				
				
				return strData;
				
				}catch(Exception e){
				// Any failure reaches callers as a new Exception whose message is prefixed with
				// "Error Imprimiendo ".
				throw new Exception("Error Imprimiendo " + e.getMessage());
				}
			}


    
    /**
     * Builds the receipt text for one ticket from the SOAP result. Reimpresion switches to the
     * reprint header, and visualizar drops printer control codes for on-screen display.
     */
    private String crearDataMethod3X(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
        String strData = ""; 
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas="",datos="";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();   
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();  
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();  
        String[] arrFecha = new String[0];
        String[] arrCodigoBarra=new String[0];
        String quinielas="",pale="",tripleta="",superPale="";  
        // The cut sequence is built before the try block, so a failure here is thrown as it is
        // rather than wrapped. It is appended at the end only when the cut checkbox is selected.
        char[]  cutP = Tools.getCharacterValues( Tools.config.getPrintCutPaper());    
                        try{
                            jugadas = Obj.getProperty("Detalle").toString();
                            // Gson needs a TypeToken to get the element type, because
                            // ArrayList<JugadaGeneric> loses it to erasure.
                            Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
                            lstJugadas = ObjConvert.fromJson(jugadas, listType);                                  

                            // Printer control sequences are added only when printing. A preview
                            // (visualizar) gets plain text, and each head, body and foot opening
                            // code is matched by its cancel code further down.
                            if (!visualizar)
                                strData+=new String(Tools.getCharacterValues( Tools.config.getPrintHead()));    

                            strData = strData.replace("v", "");
                            if (!Tools.config.getIndMostrarLogo()){
                                // Line 1 is printed only when no logo is used, centered with (head
                                // width - text length) / 2 spaces: width 32 and 12 characters give
                                // 10 spaces.
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) /2) + Tools.config.getLineaRecibo1().trim() +  Tools.newLine;
                            }
                            if (!Tools.config.getLineaRecibo2().isEmpty()){                    
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) /2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
                            }   

                            if (!visualizar)
                                strData+=new String(Tools.getCharacterValues( Tools.config.getPrintHeadCancel()));    

                            //LINEA 3
                            if (!Tools.config.getLineaRecibo3().isEmpty()){                    
                                // Lines 3 and 4 are centered over the foot width minus one and
                                // skipped when empty.
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;                                                                                                                                                                                                               
                            }

                            if (!Tools.config.getLineaRecibo4().isEmpty()){                    
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;                                                                                                                                                                               
                            }
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;            
                            arrFecha=Obj.getProperty("FechaStr").toString().split(" ");
                            // The date line is written only when FechaStr splits into exactly
                            // three space-separated parts (date, time, meridiem); otherwise it is
                            // left out. "Hora:" starts at half the foot width: with width 40 and a
                            // 10-character date, 20 - 17 = 3 spaces.
                            if (arrFecha.length==3){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2-new StringBuilder("Fecha: ").append(arrFecha[0]).toString().length()) + "Hora: "+ arrFecha[1] + " "+ arrFecha[2] + Tools.newLine;                    
                            }                     
                            // The last-ticket label is updated for every call, including previews
                            // and reprints.
                            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
                            // A first print shows the ticket id with the serial code, and a
                            // barcode when the printer is thermal and barcodes are enabled. A
                            // reprint shows only the id and a REIMPRESO banner.
                            if (!Reimpresion){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount()/2-new StringBuilder("Ticket: ").append(Obj.getProperty("Id").toString()).toString().length()) + "S/N: " + Obj.getProperty("Codigo").toString()  + Tools.newLine;            
                                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()){
                                    // The barcode command setting holds several sequences
                                    // separated by '|', each converted and sent in order.
                                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                                    for (String str : arrCodigoBarra) {
                                        strData += new String(Tools.getCharacterValues( str));    
                                    } 

                                    // barcode commands depend on the printer model id
                                    if (Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter()==8){
                                        // Epson-style barcode: the command prefix, then the code
                                        // length, a comma, and the code's ASCII values.
                                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues( Tools.PRINTER_CODIGOBARRA_EPSON+Obj.getProperty("Codigo").toString().length() + ","+ Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                                    } else {
                                        if (Tools.config.getIdPrinter()==5){
                                            strData += new String(Tools.getCharacterValues( "27,98,52"));    
                                            strData += new String(Tools.getCharacterValues( "27,98,50"));
                                            strData += new String(Tools.getCharacterValues( "27,98,49"));
                                            strData += new String(Tools.getCharacterValues( "27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());                                            
                                            
                                        }
                                    } 
                                } 
                            }
                            if (Reimpresion){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBody()));    
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"REIMPRESO"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;        
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBodyCancel()));                            
                            }

                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBody()));    

                            // Banner dashes are sized so label plus dashes fill the body width:
                            // width 40 gives 16 + "LOTERIAS" (8) + 16 = 40.
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"LOTERIAS"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)  + Tools.newLine;        
                            for (I = 0; I < lstJugadas.size(); I++) {     
                                 // Each lottery, or lottery pair for super pale, gets its header
                                 // line only the first time it appears. The key is the two ids
                                 // joined as text.
                                 if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){ 
                                     if (lstJugadas.get(I).getIdLoteria2()>0){
                                         Loteria = lstJugadas.get(I).getLoteria() + " - "+lstJugadas.get(I).getLoteria2()  ;
                                         strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                                     } else {
                                         Loteria = lstJugadas.get(I).getLoteria() ;
                                         strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;                            
                                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                                     }
                                 }                    
                                 
                                // A play is printed once per number and super-pale flag pair, so a
                                // later play with the same number and flag is skipped even when
                                // its amount or lottery differs.
                                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale())<0){    
                                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale());
                                    // The number's length picks the section: 2 digits is a
                                    // quiniela, 4 a pale, 6 a tripleta. Any other length is marked
                                    // as seen but never printed.
                                    switch (lstJugadas.get(I).getNumero().length()) {
                                        case 2:
                                            // The quiniela line holds the amount divided by
                                            // valorPeso, padded so amount and number fill 9
                                            // characters (amount 50, number "07": 9-(2+2) = 5
                                            // spaces). The amount times valorPeceta is then
                                            // right-aligned to the body width.
                                            quinielas +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +String.valueOf((int)(lstJugadas.get(I).getMonto()/ Tools.config.getValorPeso())) + Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length())) +  lstJugadas.get(I).getNumero() + 
                                                        Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto((double)lstJugadas.get(I).getMonto()*Tools.valorPeceta).toString().length()))  + Tools.formatMonto((double)lstJugadas.get(I).getMonto()*Tools.valorPeceta) + Tools.newLine;
                                            break;
                                        case 4:
                                            // A 4-digit play counts as a super pale only when both
                                            // lottery ids are positive; otherwise it goes under
                                            // pales.
                                            if (lstJugadas.get(I).getIdLoteria()>0 && lstJugadas.get(I).getIdLoteria2()>0)     
                                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())  + Tools.space( Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                                            else
                                                pale +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())  + Tools.space( Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                                            break;
                                        case 6:
                                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space( Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                                            break;
                                        default:
                                            break;
                                    }            
                                }                  

                            }
                            
                            // Sections print in a fixed order (quinielas, pales, tripletas, super
                            // pale), and empty sections get no banner.
                            if (!quinielas.isEmpty()){
                                // The offsets change with label length: QUINIELAS and TRIPLETAS
                                // use 16 + 9 + 15, PALES 17 + 5 + 18, SUPER PALE 15 + 10 + 15 for
                                // width 40.
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"QUINIELAS"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;                                                        
                                strData+=quinielas;
                            }
                            
                             if (!pale.isEmpty()){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-3)+"PALES"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-2)  + Tools.newLine;                                                        
                                strData+=pale;
                            }

                            if (!tripleta.isEmpty()){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"TRIPLETAS"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;                                                        
                                strData+=tripleta;
                            }

                            if (!superPale.isEmpty()){
                                strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"SUPER PALE"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;                                                        
                                strData+=superPale;
                            }



                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBodyCancel()));    

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;            

                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintFoot()));    

                            //MONTO 
                            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
                            // The pattern always shows two decimals with grouping, using the
                            // default locale's separators: 1234.5 becomes "1,234.50", and amounts
                            // under 1 print without a leading zero (0.5 becomes ".50").
                            DecimalFormat formatter = new DecimalFormat("#,###.00");
                            datos +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ "+ formatter.format(amount).toString() + Tools.newLine;                            
                            strData += datos;
                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintFootCancel()));    

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;            
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;            
                            // Three spacer lines follow the footer text before the optional cut
                            // command.
                            strData += Tools.Separator(" ") + Tools.newLine;                    
                            strData += Tools.Separator(" ") + Tools.newLine;                            
                            strData += Tools.Separator(" ") + Tools.newLine;						
                            if (chkCortaPapel.isSelected())
                                strData += new String(cutP);    

                return strData;
            }catch(Exception e){
                // Any failure, such as a missing property, bad JSON or a non-numeric total,
                // surfaces as a plain Exception that keeps only the original message text.
                throw new Exception("Error Imprimiendo " + e.getMessage()) ;
            }
    }




    /*
     * Builds the plain-text receipt for a sale: header, ticket data, the bets
     * grouped by lottery, the totals and the footer.
     */
    private String crearDataMethod4(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstTodasJugadas = new ArrayList<String>();
        String[] arrFecha = {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        // This is built outside the try, so a failure here propagates without the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J = 0;
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();

            // Detalle is a JSON array of JugadaGeneric. The whole receipt is built from this list.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            strData += Tools.newLine;

            // When visualizar is true, printer control sequences are left out so the text can be
            // shown on screen.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            strData = strData.replace("v", "");
            // The text is centered with (head width - text length)/2 leading spaces. Width 32 and
            // a 20-character line give 6, and integer division drops an odd leftover space.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // FechaStr must split into exactly three space-separated tokens (date, time, and a
            // third token printed after the time). Otherwise the date line is left out. "Hora:"
            // starts at column width/2: with width 40 and a 17-character "Fecha: ..." part, the
            // gap is 3 spaces.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            // The label takes the ticket Id before the receipt is finished, for reprints and
            // previews too. It keeps that value even if a later step throws.
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
            // Only an original print shows the S/N code. A reprint shows just the Id and the
            // REIMPRESO banner.
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }

            if (Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // The banner is width/2-5 dashes, "REIMPRESO", then width/2-5 dashes. Width 32
                // gives 11+9+11 = 31 characters.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            // "Jugada " + (width-14) spaces + "  Monto" spans the full width: width 32 gives 18
            // spaces.
            strData += "Jugada " + Tools.space((Tools.config.getPrintBodyLineCount() - "Jugada   Monto".toString().length())) + "  Monto" + Tools.newLine;
            for (I = 0; I < lstJugadas.size(); I++) {

                // The group key is the two lottery Ids joined as text. Each distinct pair gets one
                // header, in the order it first appears in Detalle.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // IdLoteria2 > 0 marks a two-lottery group, headed "SP-> first - second".
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        // Two runs of width/2-4 dashes around eight dashes fill an even width
                        // exactly: 32 gives 12+8+12.
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += "SP-> " + Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                    // This inner pass rescans the whole list, so every bet prints once, under its
                    // group's header. The cost grows with the square of the number of bets.
                    for (J = 0; J < lstJugadas.size(); J++) {

                        if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                                && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                            // The bet type comes from the number's length: 2 is a quiniela and 4
                            // is a palé, or SP when the group has two lotteries. 6 is a tripleta.
                            // Any other length is skipped without output.
                            switch (lstJugadas.get(J).getNumero().length()) {
                                case 2:
                                    if (Tools.valorPeceta != 1) {
                                        strData += (String.valueOf((int) (lstJugadas.get(J).getMonto() / Tools.config.getValorPeso())))
                                                + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length()))
                                                + "Q (" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length()
                                                        + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length()
                                                        + lstJugadas.get(J).getNumero().length()
                                                        + Tools.formatMonto(lstJugadas.get(J).getMonto() * Tools.valorPeceta).toString().length()))
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto() * Tools.valorPeceta) + Tools.newLine;
                                    } else {
                                        strData += "  DIR "
                                                + "(" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount()
                                                        - 9 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 4:
                                    if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                        // "  SP(" plus ")" is 6 fixed characters, so the padding
                                        // right-aligns the amount. For width 32, a 5-character
                                        // number and amount "10.00", that is 32-6-5-5 = 16 spaces.
                                        strData += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount()
                                                        - 6 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    } else {
                                        // "  PALE(" plus ")" is 8 fixed characters. With the same
                                        // width 32, number and amount, the padding is 14 spaces.
                                        strData += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount()
                                                        - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 6:
                                    strData += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                            + Tools.space(Tools.config.getPrintBodyLineCount()
                                                    - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                            + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;

                                    break;
                            }
                        }
                    }
                }
            }
            if (!quinielas.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }
            if (!pale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }
            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += superPale;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            // A non-numeric total or discount throws NumberFormatException, which the catch below
            // rewraps.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            double montoDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());
            // "#,###.00" gives 1234.5 → "1,234.50" and 0.5 → ".50", with no leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");//DecimalFormat  for to format numbers
            // With a discount, TOTAL is MontoTotal minus MontoDescuento: 100 and 10 print 100.00,
            // 10.00 and 90.00.
            if (montoDescuento > 0) {
                strData += "SUB TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
                strData += "B/D: $ " + formatter.format(montoDescuento).toString() + Tools.newLine;
                strData += "TOTAL: $ " + formatter.format(amount - montoDescuento).toString() + Tools.newLine;
            } else {
                strData += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // Five blank lines follow the footer, so the optional cut lands below the printed
            // text.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;


            // The checkbox is read when the receipt is built. The cut sequence is added even when
            // visualizar is true.
            if (chkCortaPapel.isSelected()) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
    }



    

/**
 * Builds the printable text of a ticket from a SOAP response: header lines,
 * ticket data, plays grouped by lottery and the totals.
 */
private String crearDataMethod1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
    String strData = "";
    Gson ObjConvert = new Gson();
    Integer I = 0;
    String jugadas = "";
    String datos = "";
    ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
    String Loteria = "";
    ArrayList<String> lstLoterias = new ArrayList<String>();
    ArrayList<String> LstFrameWorks = new ArrayList<String>();
    String arrFecha[] = {};
    char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
    Integer J = 0;
    String arrCodigoBarra[] = {};
    Integer index = 0;

    LoterryProductsManager manager = new LoterryProductsManager();
    try {
        jugadas = Obj.getProperty("Detalle").toString();
        Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
        lstJugadas = ObjConvert.fromJson(jugadas, listType);

        strData += Tools.newLine;
        // With visualizar set, the head and foot printer control sequences are left out. The
        // reprint branch below writes body codes either way.
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
        }
        strData = strData.replace("v", "");
        // Leading spaces center the line within PrintHeadLineCount, using integer division. For
        // example, width 32 and a 20-character line give 6 spaces.
        strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
        if (!Tools.config.getLineaRecibo2().isEmpty()) {
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
        }
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
        }
        if (!Tools.config.getLineaRecibo3().isEmpty()) {
            strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
        }
        if (!Tools.config.getLineaRecibo4().isEmpty()) {
            strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
        }
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
        }
        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
        }
        arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
        // FechaStr must split into exactly three space-separated parts: date, time and a suffix.
        // Any other shape prints no date line.
        if (arrFecha.length == 3) {
            // The padding makes "Hora:" start at half the foot line width.
            strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
        }

        // Updating the last-ticket label is a UI side effect. It happens only when the label
        // exists.
        if (lblLastTicketINT != null) {
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
        }

        if (!Reimpresion) {
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + "Ticket: " + Obj.getProperty("Id").toString()
                    + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                    + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            if (anulacion) {
                // The label is framed by dashes of half the head width minus 5 on each side.
                strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*CANCELLED*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
            } else {
                strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            // A barcode is added only for thermal printers with barcode printing enabled. Each
            // '|'-separated part of the configured command is converted and sent first.
            if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                for (String str : arrCodigoBarra) {
                    strData += new String(Tools.getCharacterValues(str));
                }
                // Printers 4 and 8 get the Epson barcode command, followed by the length of Codigo
                // and its ASCII values.
                if ((Tools.config.getIdPrinter() == 4) || (Tools.config.getIdPrinter() == 8)) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                } else if (Tools.config.getIdPrinter() == 5) {
                    strData += new String(Tools.getCharacterValues("27,98,52"));
                    strData += new String(Tools.getCharacterValues("27,98,50"));
                    strData += new String(Tools.getCharacterValues("27,98,49"));
                    strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
                }
            }

        } else {
            strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            if (anulacion) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*ANULADO*" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
            } else {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*REIMPRESO*" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
            }
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
        }
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
        }
        // Plays are grouped by lottery pair, in the order each pair first appears in the list. The
        // key is IdLoteria text followed by IdLoteria2 text. A play whose key is already in
        // lstLoterias has had its group printed, so it is skipped by the continue below.
        for (I = 0; I < lstJugadas.size(); I++) {
            if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                // IdLoteria2 above 0 marks a combined pair, printed as "SP-> first - second".
                if (lstJugadas.get(I).getIdLoteria2() > 0) {
                  Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                  strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    if (!visualizar) {
                        strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                    }
                    strData += "SP-> " + Loteria + Tools.newLine;
                    strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strData += " JUGADA" +  Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + " JUGADA" +  Tools.COLUMNTAB + "MONTO" + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                    if (!visualizar) {
                        strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                    }
                  lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                } else {
                  Loteria = lstJugadas.get(I).getLoteria();

                  // Both branches add one newline, so the single-lottery header always starts on a
                  // fresh line.
                  if ((index > 0) && ((index + 1) % 2) == 0) {
                      strData += Tools.newLine;  //fin de un renglon con 2 juegas

                  }else{
                      strData += Tools.newLine;  //espacio
                  }

                  strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
                  strData += Loteria + Tools.newLine;
                  strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;

                  if(Tools.config.getIdPrinter() == 5 ){
                     strData += "JUGA /" +  Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB +" JUGA /" +  Tools.COLUMNTAB + "MON" + Tools.newLine;
                   }else{
                     strData += "JUGADA "  +  Tools.COLUMNTAB + "MONTO" + "   " +  Tools.COLUMNTAB +"JUGADA " +  Tools.COLUMNTAB + "MONTO" +  Tools.newLine;
                   }

                   lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                   // The pairing count restarts for each single-lottery group, so every group
                   // begins a new row.
                   index=0;
                }
            } else {
                continue;
            }

                // This inner scan prints every play that shares play I's lottery pair. A group is
                // therefore emitted all at once, and the work grows with the square of the number
                // of plays.
                for (J = 0; J < lstJugadas.size(); J++) {
                 LoteriaProductos lp = manager.getProduct(lstJugadas.get(J).getIdProducto());
                    if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                            && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                          // Four-digit numbers of product 2 or 3 print split in halves. For
                          // example, 1234 becomes "12-34".
                          if ((lstJugadas.get(J).getNumero().length() == 4) && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)) {
                              String strNumero = lstJugadas.get(J).getNumero().substring(0, 2).toString() +"-"+ lstJugadas.get(J).getNumero().substring(2, 4).toString();
                              if(Tools.config.getIdPrinter() == 5 ){
                                // Each cell is padded with spaces and then cut to a fixed width.
                                // On printer 5 both cells are 6 wide. On other printers the play
                                // is 7 wide and the amount 9 wide, so longer text is truncated,
                                // not wrapped.
                                strData += (strNumero+ lp.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6);
                              }else{
                                strData += (strNumero+ lp.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9);
                              }
                          } else {
                               if(Tools.config.getIdPrinter() == 5 ){
                                  strData += (lstJugadas.get(J).getNumero()+ lp.getSimboloMostrar() +  "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6);
                               }else{
                                  strData += (lstJugadas.get(J).getNumero()+ lp.getSimboloMostrar() +  "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9);
                               }

                          }
                         // index holds the number of plays already printed before this one. A
                         // newline follows when it is odd, that is after the 2nd, 4th and later
                         // plays, giving two plays per row. Otherwise a tab separates the cells,
                         // except after the last element of the whole list.
                         if ((index > 0) && ((index + 1) % 2) == 0) {
                                 strData += Tools.newLine;  //fin de un renglon con 2 juegas
                         }else {
                                 if(lstJugadas.size() - 1 != J ){
                                     strData += Tools.COLUMNTAB;  //espacio
                                 }
                         }
                        index +=1;
                    }
                }

        }
        // After all groups, an odd index means the last row holds a single play. That row is
        // closed here. For example, with 3 plays index ends at 3 and a newline is added.
        if ((index > 0) && ((index + 1) % 2) == 0) {
            strData += Tools.newLine;  //ultimo caso
        }


        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
        }
        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
        }

        // Both amounts are parsed as double. A non-numeric value throws and ends in the wrapped
        // exception below.
        double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
        double montoDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());
        // "#,###.00" always shows two decimals and groups thousands. For example, 1234.5 prints as
        // "1,234.50" and 0.5 prints as ".50".
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        // With a discount of 100.00 and 10.00, the lines read SUB TOTAL 100.00, B/D 10.00 and
        // TOTAL 90.00.
        if (montoDescuento > 0.00) {
            strData += "SUB TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += "B/D: $ " + formatter.format(montoDescuento).toString() + Tools.newLine;
            strData += "TOTAL: $ " + formatter.format(amount - montoDescuento).toString() + Tools.newLine;
        } else {
            strData += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
        }

         if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
        }
        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
        strData += Tools.config.getPieRecibo() + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        // The cut sequence is appended only when the checkbox exists and is selected.
        if ((chkCortaPapelINT != null) && (chkCortaPapelINT.isSelected())) {
            strData += new String(cutP);
        }
        return strData;
    } catch (Exception e) {
        // Only the message text is kept. The original exception is not attached as the cause.
        throw new Exception("Error Imprimiendo " + e.getMessage());
    }
}


	
	/**
	 * Builds the ticket text for layout 3 from the SOAP ticket. Plays come from the Detalle JSON,
	 * and the ticket Id is also written to lblLastTicketINT when that label exists. Reimpresion
	 * and anulacion choose the banner, and visualizar leaves out most head and foot printer codes.
	 */
	private String crearDataMethod3(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean anulacion) throws Exception {
		
		String strData=""; 
		Gson ObjConvert = new Gson();
		Integer I =0;
		String jugadas="";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria="";
		ArrayList<String> lstLoterias = new ArrayList<>(); 
		String[] arrFecha;
		arrFecha = new String[]{};
		
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer J =0;
		String arrCodigoBarra[]= new String[]{};
		Integer index = 0;
		LoterryProductsManager manager = new LoterryProductsManager();
		try{
			jugadas = Obj.getProperty("Detalle").toString();
	        Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();        
			lstJugadas = ObjConvert.fromJson(jugadas, listType);

			strData = strData + Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData = strData.replace("v", "");
			//Centra la cabecera
			strData = strData + Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty())
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2)+Tools.config.getLineaRecibo2().trim()+ Tools.newLine;
		
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			if(!Tools.config.getLineaRecibo3().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(!Tools.config.getLineaRecibo4().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount()-1)+  Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			arrFecha = Obj.getProperty("FechaStr").toString().split(" "); 
			
			// The date line prints only when FechaStr splits into exactly three space-separated
			// parts. The first is shown as the date and the other two as the time. Any other shape
			// omits the line.
			if(arrFecha.length ==3)
				strData = strData + "Fecha: "+arrFecha[0]+ Tools.space(((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())) +"Hora: "+arrFecha[1]+" "+arrFecha[2]+ Tools.newLine; 
			if(lblLastTicketINT!=null){
				this.lblLastTicketINT.setText(Obj.getProperty("Id").toString());
			}
			
			if(!Reimpresion){
				strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: "+Obj.getProperty("Id").toString()+ Tools.space(((Tools.config.getPrintFootLineCount()/2)-("Ticket: "+Obj.getProperty("Id").toString()).length()))+"S/N: "+Obj.getProperty("Codigo").toString()+ Tools.newLine;
				if(!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				if(anulacion)
					strData = strData + Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+"*CANCELLED*"+Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+ Tools.newLine;
				else
					strData = strData + Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+"*ORIGINAL*"+Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+ Tools.newLine;
				if(!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				// A barcode prints only on a thermal printer with barcode printing enabled. The
				// configured command is split on '|' and each piece is converted and sent in
				// order.
				if(Tools.config.getIndPrinterTermico())
				if(Tools.config.getIndImprimeCodigoBarra()){

					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for(String codigo : arrCodigoBarra)
						strData = strData + new String(Tools.getCharacterValues(codigo));
					// For printers 4 and 8, the barcode command carries the length of Codigo
					// followed by its ASCII form.
					if(Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter()==8)
						strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON+Obj.getProperty("Codigo").toString().length()+","+Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
					else
						if(Tools.config.getIdPrinter()==5){
							strData = strData + new String(Tools.getCharacterValues("27,98,52"));
							strData = strData + new String(Tools.getCharacterValues("27,98,50"));
							strData = strData + new String(Tools.getCharacterValues("27,98,49"));
							strData = strData + new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
						}
				}
			}
			else{
				strData = strData + "Ticket: "+Obj.getProperty("Id").toString()+ Tools.newLine;
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				if(anulacion)
					strData = strData + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"*ANULADO*"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+ Tools.newLine;
				else
					strData = strData + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"*REIMPRESO*"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+ Tools.newLine;
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			
			for(I = 0; I < lstJugadas.size(); I++){
				// The key is IdLoteria and IdLoteria2 joined as strings. Once a pair has printed
				// its header and plays, later plays of the same pair skip this block.
				if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){
					if(lstJugadas.get(I).getIdLoteria2() > 0){
						Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();  
						strData = strData +  Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
						
						if(!visualizar)
							strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
						strData = strData  + "SP-> "+Loteria + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
						// The head-cancel codes are part of this column header line and are
						// written regardless of visualizar.
						strData = strData + "  JUGADA"+Tools.COLUMNTAB+"MONTO"+ Tools.COLUMNTAB +new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))+ Tools.newLine; 
						if(!visualizar)
							strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString() );
					}
					else{
						Loteria = lstJugadas.get(I).getLoteria();
						strData = strData + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount())+ Tools.newLine;
						strData = strData + Loteria + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount())+ Tools.newLine;
						if(Tools.config.getIdPrinter()==5)
							strData = strData + "JUGA /"+Tools.COLUMNTAB+"MONTO"+ Tools.COLUMNTAB+ Tools.newLine;
						else
							strData = strData +  "JUGADA "+Tools.COLUMNTAB+"MONTO   " + Tools.COLUMNTAB+ Tools.newLine;
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						index = 0;
					}

	            // For each new lottery pair, this scans the whole play list again and prints only
	            // the plays whose IdLoteria and IdLoteria2 both match the current one. Every play
	            // of a pair therefore lands under that pair's single header, whatever order the
	            // JSON gives.
	            for(J = 0; J < lstJugadas.size(); J++){
	            	//Busca el Producto
	            	LoteriaProductos producto = manager.getProduct(lstJugadas.get(J).getIdProducto());
	            		if(lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2()))
	                	{
	                		// Four-digit numbers of products 2 and 3 print split in pairs, e.g.
	                		// "1234" as "12-34".
	                		if(lstJugadas.get(J).getNumero().length()==4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)){
	                			String numero = lstJugadas.get(J).getNumero().substring(0, 2).toString()+"-"+lstJugadas.get(J).getNumero().substring(2, 4).toString();
	                			
	                			// Each value is padded with spaces and then cut, so columns stay
	                			// fixed width. Printer 5 uses 6 and 6 characters, others use 7 and
	                			// 9. Longer numbers or amounts are truncated, never wrapped.
	                			if(Tools.config.getIdPrinter()==5)
	                				strData = strData + (numero+producto.getSimboloMostrar()+"         ").substring(0, 6)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 6)+ Tools.COLUMNTAB+producto.getDescripcion();
	                			else
	                				strData = strData + (numero+producto.getSimboloMostrar()+"         ").substring(0, 7)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 9)+ Tools.COLUMNTAB+producto.getDescripcion();
	                		}
	                		else{
	                			if(Tools.config.getIdPrinter()==5)
	                				strData = strData + (lstJugadas.get(J).getNumero()+producto.getSimboloMostrar()+"         ").substring(0, 6)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 6)+ Tools.COLUMNTAB+producto.getDescripcion();
	                			else
	                				strData = strData + (lstJugadas.get(J).getNumero()+producto.getSimboloMostrar()+"         ").substring(0, 7)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 9)+ Tools.COLUMNTAB+producto.getDescripcion();
	                		}
	                		strData = strData + Tools.newLine; 
	                		index++;
	                	}
	            	}
	                

				}
			}
			// index counts the plays printed since the last single-lottery header. An odd count
			// adds one blank line, e.g. 3 plays gives (3+1)%2==0.
			if(index>0 && ((index+1)%2)==0){
				strData = strData + Tools.newLine; 
			}

			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData = strData +  Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			double amount 			   = Double.parseDouble(Obj.getProperty("MontoTotal").toString());		
			double montoDescuento      = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());	
			// "#,###.00" always shows two decimals but no leading zero: 1234.5 gives "1,234.50",
			// 0.5 gives ".50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			if(montoDescuento > 0 ){
				strData = strData + "SUB TOTAL: $ "+formatter.format(amount).toString()+ Tools.newLine;
				strData = strData + "B/D: $ "+formatter.format(montoDescuento).toString()+ Tools.newLine;
				// The printed total is MontoTotal minus MontoDescuento, e.g. 100 and 10 give
				// 90.00. A non-numeric property throws here and is rewrapped below.
				strData = strData + "TOTAL: $ "+formatter.format(amount-montoDescuento).toString()+ Tools.newLine;
			}
			else
				strData = strData + "MONTO TOTAL: $ "+formatter.format(amount).toString()+ Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			strData = strData +  Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
			strData = strData + Tools.config.getPieRecibo()+ Tools.newLine;

			// Five blank lines feed the paper past the footer before any cut code.
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;

         // The cut code goes out only when the checkbox exists and is ticked.
         if(chkCortaPapelINT != null)
        	 if(chkCortaPapelINT.isSelected()) 
        		 strData = strData + new String( cutP); //Envia Codigo para decirle que debe cortar la impresion
			return strData;
		}
		catch(Exception e){
			// Every failure becomes a plain Exception carrying only the message text. The original
			// exception is not attached as a cause.
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
		
  }
	
	
	/**
	 * Returns null when the SOAP object has no properties. Layout 3 and any unknown layout id both
	 * use crearDataMethod3. visualizar is always passed as false.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion,Boolean anulacion)throws  Exception{
		 
		 String Result = null;
		if(Obj.getPropertyCount() > 0){
         
         //Verifica el layout que esta configurado
         switch(Tools.config.getIdLayout()){
             case 1:
            	 Result = crearDataMethod1(Obj,reImpresion,false,anulacion);
                 break;
             case 2:
            	 Result = crearDataMethod2(Obj,reImpresion,false,anulacion);
                 break;
             case 3:
            	 Result = crearDataMethod3(Obj,reImpresion,false,anulacion);
                 break;
             default:
            	 Result = crearDataMethod3(Obj,reImpresion,false,anulacion);
                 break;
         }
       }
		return Result;
	}



	/**
	 * Routes one key press. The first switch acts whatever tab is shown; the panel blocks below
	 * then test isShowing(), so they see the tab that switch may just have selected. F1 to F6 can
	 * be handled twice, but both passes set the same index.
	 */
	public void asignarEvento(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_F1:
			tabbedPane.setSelectedIndex(0);
			break;
		case KeyEvent.VK_F2:
			tabbedPane.setSelectedIndex(1);
			break;
		case KeyEvent.VK_F3:
			tabbedPane.setSelectedIndex(2);
			break;
		case KeyEvent.VK_F4:
			tabbedPane.setSelectedIndex(3);
			break;
		case KeyEvent.VK_F5:
			tabbedPane.setSelectedIndex(4);
			break;
		case KeyEvent.VK_F6:
			if (!Tools.config.getIndHabilitarSeguro())
				tabbedPane.setSelectedIndex(4);
			else
				tabbedPane.setSelectedIndex(5);
			break;
		case KeyEvent.VK_F9:
			tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		// Once the frame is hidden, isShowing() is false for every panel, so none of the panel
		// blocks below runs for this key.
		case KeyEvent.VK_ESCAPE:
			frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			frmPuntoDeVenta.dispose();
			break;
		}

		if (pnlReportes != null && pnlReportes.isShowing()) {
			switch (e.getKeyCode()) {
			case KeyEvent.VK_R:
				FrmReporteResumen obj = new FrmReporteResumen();
				obj.frmReporteResumen.setVisible(true);
				break;
			case KeyEvent.VK_D:
				FrmReporteDetalleTicket obj1 = new FrmReporteDetalleTicket();
				obj1.frame.setVisible(true);
				break;
			case KeyEvent.VK_A:
				FrmReporteAdmResumenDia obj2 = new FrmReporteAdmResumenDia();
				obj2.frmReporteResumenDia.setVisible(true);
				break;
			case KeyEvent.VK_M:
				VisualizarResumenDia();
				break;

			}
		}

		if (pnlManejoTicket != null && pnlManejoTicket.isShowing()) {

			switch (e.getKeyCode()) {

			case KeyEvent.VK_F1:
				tabbedPane.setSelectedIndex(0);
				break;
			case KeyEvent.VK_F2:
				tabbedPane.setSelectedIndex(1);
				break;
			case KeyEvent.VK_F3:
				tabbedPane.setSelectedIndex(2);
				break;
			case KeyEvent.VK_F4:
				tabbedPane.setSelectedIndex(3);
				break;
			case KeyEvent.VK_F5:
				tabbedPane.setSelectedIndex(4);
				break;
			case KeyEvent.VK_F6:
				if (!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			case KeyEvent.VK_P:
				pagarTicket();
				break;
			case KeyEvent.VK_A:
				if (Tools.config.getAnulaTicket() == true)
					anularTicket();
				break;
			case KeyEvent.VK_R:
				FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
				objre.frmRecibirEfectivo.setVisible(true);
				break;
			case KeyEvent.VK_D:
				FrmEntregarCuadre obj = new FrmEntregarCuadre();
				obj.frmEntregarCuadre.setVisible(true);
				break;
			case KeyEvent.VK_C:
				consultarTicket();
				break;
			case KeyEvent.VK_V:
				FrmListaMensajes Obj = new FrmListaMensajes();
				Obj.frmListaMensajes.setVisible(true);
				break;
			case KeyEvent.VK_J:
				FrmCuadre ObjCu = new FrmCuadre();
				ObjCu.frmCuadre.setVisible(true);
				break;
			case KeyEvent.VK_I:
				// Genera la impresion del ultimo ticket del sistema
				if (Tools.config.getReimprimeTicket() == true)
					ImprimirUltimoTicket();
				break;
			case KeyEvent.VK_E:
				FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
				ObjMan.frmManejoMensajes.setVisible(true);
				break;
			case KeyEvent.VK_G:
				FrmAdmGastos objGasto = new FrmAdmGastos();
				objGasto.frmAdmGastos.setVisible(true);
				break;
			case KeyEvent.VK_X:
				FrmListaTransacciones ObjX = new FrmListaTransacciones();
				ObjX.frmListaTransacciones.setVisible(true);
				break;
			case KeyEvent.VK_U:
				FrmListaTickets ObjL = new FrmListaTickets(null, this, false);
				ObjL.frmListaTickets.setVisible(true);
				break;
			}

		}

		///////////////////////// VALIDAR QUE ESTE EN LA VENTANA DE RECARGA
		if (pnlRecargas != null && pnlRecargas.isShowing()) {
			switch (e.getKeyCode()) {

			case KeyEvent.VK_F1:
				tabbedPane.setSelectedIndex(0);
				break;
			case KeyEvent.VK_F2:
				tabbedPane.setSelectedIndex(1);
				break;
			case KeyEvent.VK_F3:
				tabbedPane.setSelectedIndex(2);
				break;
			case KeyEvent.VK_F4:
				tabbedPane.setSelectedIndex(3);
				break;
			case KeyEvent.VK_F5:
				tabbedPane.setSelectedIndex(4);
				break;
			case KeyEvent.VK_F6:
				if (!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_DELETE:
				limpiarRecarga();
				break;
			case KeyEvent.VK_F11:
				ClearRecargaFields();
				break;
			case KeyEvent.VK_MULTIPLY:
				recargarPhone();
				break;
			case KeyEvent.VK_ENTER:
				// Enter sells only when the number and the confirmed amount both have text once
				// spaces are removed.
				if (!txtNumber.getText().replace(" ", "").isEmpty()
						&& !txtConfirmarMonto.getText().replace(" ", "").isEmpty())
					recargarPhone();
				break;

			default:
				// Clicks only the first radio button bound to this key code; keys with no binding
				// do nothing.
				for (Map.Entry<Integer, JRadioButton> radioButton : shortcuts.entrySet()) {
					if (radioButton.getKey() == e.getKeyCode()) {
						radioButton.getValue().doClick();
						break;
					}
				}
				break;
			}

		}

		if (pnlVentaAdicional != null && pnlVentaAdicional.isShowing()) {
			switch (e.getKeyCode()) {

			case KeyEvent.VK_F1:
				tabbedPane.setSelectedIndex(0);
				break;
			case KeyEvent.VK_F2:
				tabbedPane.setSelectedIndex(1);
				break;
			case KeyEvent.VK_F3:
				tabbedPane.setSelectedIndex(2);
				break;
			case KeyEvent.VK_F4:
				tabbedPane.setSelectedIndex(3);
				break;
			case KeyEvent.VK_F6:
				if (!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_DELETE:
				ClearSeguroFields();
				break;
			case KeyEvent.VK_F11:
				ClearSeguroFields();
				break;
			case KeyEvent.VK_MULTIPLY:
				GuardarSeguro();
				break;

			default:
				// Product and plan maps are searched separately, so a key bound in both clicks one
				// button in each.
				for (Map.Entry<Integer, JRadioButton> radioButton : shortcutsSegurosProducto.entrySet()) {
					if (radioButton.getKey() == e.getKeyCode()) {
						radioButton.getValue().doClick();
						break;
					}
				}

				for (Map.Entry<Integer, JRadioButton> radioButton : shortcutsSegurosPlanes.entrySet()) {
					if (radioButton.getKey() == e.getKeyCode()) {
						radioButton.getValue().doClick();
						break;
					}
				}

				break;

			}
		}

		if (pnlVentaBillete != null && pnlVentaBillete.isShowing()) {
			if (pnlBilleteGanamas.isShowing()) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_F1:
					tabbedPane.setSelectedIndex(0);
					break;
				case KeyEvent.VK_F2:
					tabbedPane.setSelectedIndex(1);
					break;
				case KeyEvent.VK_F3:
					tabbedPane.setSelectedIndex(2);
					break;
				case KeyEvent.VK_F4:
					tabbedPane.setSelectedIndex(3);
					break;
				case KeyEvent.VK_F5:
					if (!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(4);
					break;
				case KeyEvent.VK_F6:
					if (!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVenta.dispose();
					break;
				}
			}

			if (pnlBilleteElectronico.isShowing()) {
				switch (e.getKeyCode()) {
				case KeyEvent.VK_F1:
					tabbedPane.setSelectedIndex(0);
					break;
				case KeyEvent.VK_F2:
					tabbedPane.setSelectedIndex(1);
					break;
				case KeyEvent.VK_F3:
					tabbedPane.setSelectedIndex(2);
					break;
				case KeyEvent.VK_F4:
					tabbedPane.setSelectedIndex(3);
					break;
				case KeyEvent.VK_F6:
					tabbedPane.setSelectedIndex(5);
					break;
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVenta.dispose();
					break;
				}

			}
		}

		// Every case here returns, so the default search runs only for keys not handled above.
		if (pnlVentaLoteriaINT != null && pnlVentaLoteriaINT.isShowing()) {
			switch (e.getKeyCode()) {
			case KeyEvent.VK_F1:
				tabbedPane.setSelectedIndex(0);
				return;
			case KeyEvent.VK_F2:
				tabbedPane.setSelectedIndex(1);
				return;
			case KeyEvent.VK_F3:
				tabbedPane.setSelectedIndex(2);
				return;
			case KeyEvent.VK_F4:
				tabbedPane.setSelectedIndex(3);
				return;
			case KeyEvent.VK_F5:
				tabbedPane.setSelectedIndex(4);
				return;
			case KeyEvent.VK_F6:
				tabbedPane.setSelectedIndex(5);
				// falls through: F6 also opens the prize list
			case KeyEvent.VK_F9:
				FrmListaPremios ObjPre = new FrmListaPremios();
				ObjPre.frmListaPremios.setVisible(true);
				return;
			case KeyEvent.VK_F11:
				LimpiarINT();
				return;
			case KeyEvent.VK_F12:
				facturarMainINT();
				return;
			case KeyEvent.VK_F10:
				BuscarTicketCopiarINT();
				return;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVenta.dispose();
				return;
			case KeyEvent.VK_ENTER:
				AgregarJugadaMainINT();
				return;
			// Ctrl toggles Super Pale and then rebuilds the lottery check boxes to match the new
			// state.
			case KeyEvent.VK_CONTROL:
				if (chckbxEsSuperPaleINT.isSelected())
					chckbxEsSuperPaleINT.setSelected(false);
				else
					chckbxEsSuperPaleINT.setSelected(true);
				LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				return;

			case KeyEvent.VK_MULTIPLY:
				facturarMainINT();
				return;
			case KeyEvent.VK_T:
				generarTripletafromQuinielaINT();
				return;
			case KeyEvent.VK_P:
				generarPalefromQuinielaINT();
				return;
			default:
				// Clicks the first lottery check box bound to this key code, then stops.
				for (java.util.Map.Entry<Integer, javax.swing.JCheckBox> entry : shortcutsLoteriaINT.entrySet()) {
					if (entry.getKey() == e.getKeyCode()) {
						entry.getValue().doClick();
						return;
					}
				}
			}
		}

	}

	/**
	 * Runs on the timer's thread: the service is asked there, and the screen changes and the
	 * message run on the Swing event thread, which the timer waits for.
	 */
	private void showTime() {
		final InfoHelperResult Obj;
		try {
			Obj = Tools.getInfo();
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));

					// The message list opens only while the label still shows "---". The label then
					// shows the count, so the list is not reopened until the count drops to 0 and
					// resets it.
					if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---") {
						lblCantidadMensajes
								.setText("Tiene " + Obj.getCntMensajesPendientes().toString() + " " + LangMan.getLanguageItem("MSG0021", Tools.config.getLanguage()));
						tabbedPane.setSelectedIndex(1);
						FrmListaMensajes ObjMen = new FrmListaMensajes();
						ObjMen.frmListaMensajes.setVisible(true);
					}
					if (Obj.getCntMensajesPendientes() == 0) {
						lblCantidadMensajes.setText("---");
					}
					txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
				}
			});

		} catch (Exception e1) {
			final String mensaje = (e1 instanceof InvocationTargetException ? e1.getCause() : e1).getMessage();
			try {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						mostrarMensaje(mensaje, Tools.MENSAJE_ERROR, "");
					}
				});
			} catch (Exception e2) {
				// The message could not be shown; the next run asks again.
			}
		}
	}

	/**
	 * Shows the next lottery about to close. It expects at least three entries: name, time, and a
	 * color string that Color.decode accepts, such as "#FF0000". The labels change only when there
	 * are more than two entries.
	 */
	private void showTimeTimeLottery() {
		ArrayList<String> lstMensajes = new ArrayList<String>();
		try {
			lstMensajes = Tools.getMensajesProximaLoteriaPorCerrar(arrLoterias);
			if (lstMensajes.size() > 2) {
				lblMensajeLoteriaNombre.setText(lstMensajes.get(0));
				lblMensajeLoteriaHora.setText(lstMensajes.get(1));
				lblMensajeLoteriaHora.setForeground(Color.decode(lstMensajes.get(2)));
				lblMensajeLoteriaNombre.setForeground(Color.decode(lstMensajes.get(2)));

			}

		} catch (Exception e1) {

		}
	}

	/**
	 * Each control is null-checked before use. Recharge printing can be switched off by hand only
	 * when getValidaPrintRecarga is false.
	 */
	private void validarConfiguracion() {
		try {
			if (cmdAnularTicket != null)
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			if (cmdRePrint != null)
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			if (chkImprimirRecarga != null)
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			if (btnPResumen != null) {
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			}

			if (txtDisponible != null) {
				txtDisponible.setVisible(Tools.config.getValidarJugada());
			}
		} catch (Exception ex) {
			mostrarMensaje("Configuration Error", Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Removes dashes and drops the last character, like a backspace. For example, "809-555-1234"
	 * becomes "8095551234" and then "809555123". An empty field makes substring(0, -1) throw.
	 */
	private void limpiarRecarga() {

		String phoneNumber = txtNumber.getText().replaceAll("-", "");
		phoneNumber = phoneNumber.substring(0, phoneNumber.trim().length() - 1);
		txtNumber.setText(phoneNumber);
		// setValue runs after setText, so the value it sets is what the formatted field keeps.
		txtNumber.setValue(String.valueOf(phoneNumber));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		radioButtonSelected = "";
		lblMensaje.setText("");
	}

	private void ValidarDisponibleJugada() {
		String numero = "";
		Double monto = 0.0;
		Integer cantidad = 0;
		LoterryProductsManager productsManager = new LoterryProductsManager();
		String character = "";
		LoteriaHelper loteria = new LoteriaHelper();
		Boolean esPale = false;
		String especialCombine = "";
		Boolean esTripleta = false;
		try {

			if (Tools.config.getValidarJugada()) {
			}
		} catch (Exception ex) {
			txtDisponible.setText("0");
		}
	}

	/**
	 * Builds the recharge receipt as one string. Printer control sequences from the config are
	 * inserted as characters around the header, body and cut.
	 */
	private String crearDataRecarga(SoapObject Obj, String compania) throws Exception {

		String strData = "";
		String[] arrFecha = {};
		// Read before the try block, so a failure here is thrown as is rather than as "Error
		// Imprimiendo".
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try {
			strData += Tools.newLine;

			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintHead())));

			strData = strData.replace("v", "");

			// Centers the line in the header width. For example, a width of 40 and a 10-character
			// line give (40-10)/2 = 15 leading spaces.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim()
					+ Tools.newLine;
			// The second receipt line is printed only when it is configured.
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;

			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())));

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			// FechaStr must split on spaces into exactly three tokens (date, time and a suffix).
			// Any other count leaves the date line off the receipt.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if (arrFecha.length == 3) {
				// Pads so "Hora:" starts near half the footer width. For example, a width of 40
				// and "Fecha: " plus a 10-character date (17 chars) give 20-17 = 3 spaces.
				strData += "Fecha: " + arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			strData += ("Id: " + Obj.getProperty("Id").toString())
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
					+ "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
			strData += "Tipo :" + compania.toUpperCase() + Tools.newLine;

			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintBody())));

			// Dashes on each side of "RECARGA". For example, a body width of 48 gives 20 + 7 + 20
			// = 47 characters.
			String _dobleLinea = Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4));
			strData += _dobleLinea + "RECARGA" + _dobleLinea + Tools.newLine;

			strData += "Telefono: " + Obj.getProperty("Numero").toString() + Tools.newLine;
			strData += "Monto   : " + Tools.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())));

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData += Tools.config.getPieRecibo() + Tools.newLine;

			// Five blank lines are fed before the cut sequence is sent.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);

			return strData;

		} catch (Exception e) {
			// Every failure inside the try block reaches the caller with the "Error Imprimiendo"
			// prefix.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}



	private Double validarDisponible(String numero, String monto)
			throws Exception {
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		// The number's length picks the play type: 6 and 2 digits use one lottery, and 4 digits is
		// either a single-lottery play or a super pale over two lotteries.
		switch (numero.length()) {
		case 6: {
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()) {
					ObjJugada = new JugadaGeneric();
					// Checkbox names hold "chk" plus the lottery id, so "chk12" gives id 12.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName()
							.replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					// The first three characters of the label are dropped for the lottery name.
					// Combined-lottery labels below are used whole.
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					// Only the first selected lottery is used. Any later selections are ignored.
					break;
				}
			}
			break;
		}
		case 4: {
			Integer Loteria1 = 0;
			Integer Loteria2 = 0;
			String Loteria1nombre = "";
			String Loteria2nombre = "";

			if (chckbxEsSuperPale.isSelected()) {
				// SI ES ES SUPERPALE
				if (Loteria1 == 0 && Loteria2 == 0) {
					// The first selected combined checkbox fills Loteria1 and the second fills
					// Loteria2, then the loop stops. Selections after the second are ignored.
					for (JCheckBox ObjCheck : arrchkLoteriaCombi) {
						if (ObjCheck.isSelected()) {
							if (!Loteria1.equals(0)) {
								Loteria2 = Integer.valueOf(ObjCheck.getName()
										.replace("chk", ""));
								Loteria2nombre = ObjCheck.getText();
								break;
							} else {
								Loteria1 = Integer.valueOf(ObjCheck.getName()
										.replace("chk", ""));
								Loteria1nombre = ObjCheck.getText();
							}
						}

					}
				}

				// A super pale needs two lotteries. With fewer, the localized MSG0013 message is
				// thrown to the caller.
				if (Loteria1 > 0 && Loteria2 > 0) {
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				} else {
					throw new Exception (LangMan.getLanguageItem("MSG0013", Tools.config.getLanguage()));
				}

			} else {
				// SI ES EL QUINA
				for (JCheckBox ObjCheck : arrchkLoteria) {
					if (ObjCheck.isSelected()) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck
								.getName().replace("chk", "")));
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(ObjCheck.getText().substring(3));
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(Double.valueOf(monto));
						ObjJugada.setNumero(numero);
						ObjJugada.setSuperPale("NO");
						break;
					}
				}
			}
			break;
		}
		case 2: {
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()) {
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName()
							.replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}
			}

			break;
		}
		default:
			break;
		}

		if (!ObjJugada.getNumero().isEmpty()) {
			try {
				// Service errors are shown to the user rather than thrown, and the method then
				// returns 0.0.
				result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			} finally {
				objSer = null;
				ObjJugada = null;
				objSon = null;
			}
		}
		return result;
	}

	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		// ensure, that the password field can gain the focus when the rootpane
		// becomes visible
		datos.addHierarchyListener(new HierarchyListener() {

			// This keeps a reference to the outer listener so the inner focus listener can remove
			// it.
			HierarchyListener hierarchyListener = this;

			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				final JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							@Override
							public void focusGained(FocusEvent e) {
								// Only a permanent focus gain on the default button moves focus to
								// the field, and it happens once because both listeners remove
								// themselves.
								if (!e.isTemporary()) {
									// request the focus on the password field
									datos.requestFocusInWindow();

									// remove the listeners so we don't mess up
									// tab order
									datos.removeHierarchyListener(hierarchyListener);
									okButton.removeFocusListener(this);
								}
							}
						});
					}
				}
			}
		});

	}

	/**
	 * Procesa los datos para luego pasarlos al webservice y crear la recarga
	 */
	private void recargarPhone() {
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		Object[] options = { "Si", "No" };
		// "Si" is index 0. Choosing "No" or closing the dialog (-1) does nothing.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);
		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null,
						"Debe seleccionar una compañia");
			} else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null,
						"El Monto debe ser mayor que cero");
			} else if (txtNumber.getText().trim().length() != cntDigitos) {
				JOptionPane.showMessageDialog(null,
						"El numero de telefono es incorrecto");
			} else if (radioButtonSelected != ""
					&& txtNumber.getText().length() == cntDigitos) {
				// The product is found by the id stored in radioButtonSelected.
				for (RecargaProductoHelper currentProduct : recargaProductos) {
					if (currentProduct.getId() == Integer
							.valueOf(radioButtonSelected)) {
						producto = currentProduct;
						break;
					}
				}
				// Spaces are removed before parsing the amount as a whole number, so "1 000"
				// becomes 1000.
				int amount = Integer.valueOf(txtRecargaMonto.getText().replace(
						" ", ""));
				// Both limits are inclusive, so an amount equal to the minimum or maximum is
				// accepted.
				if (producto.getMontoMaximo() < amount
						|| producto.getMontoMinimo() > amount) {
					JOptionPane.showMessageDialog(null,
							"El monto maximo es de: "
									+ producto.getMontoMaximo()
									+ "\n El monto minimo es de: "
									+ producto.getMontoMinimo());
				} else {
					Boolean result = true;
					JPasswordField password = new JPasswordField();

					if (!txtConfirmarNumber.getText().equals("")) {
						txtConfirmarNumber.getText().replaceAll(" ", "");
					}
					if (!txtConfirmarMonto.getText().equals("")) {
						txtConfirmarMonto.getText().replaceAll(" ", "");
					}



					if (txtConfirmarNumber.getText().isEmpty()
							|| txtConfirmarMonto.getText().isEmpty()) {
						mostrarMensaje(
								"Debe completar cada campo de confirmación",
								Tools.MENSAJE_ERROR,"");
						result = false;
					}

					// The validation code is asked for only when the configuration requires it and
					// the confirmation fields are filled. It must match Tools.Clave.
					if (Tools.config.getConfirmarRecarga() && result) {
						JComponent[] inputs = new JComponent[] {
								new JLabel("Código de Validación"), password };

						makeSurePasswordFieldGetsFocus(password);

						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs,
								"Confirmación de Recargas",
								JOptionPane.PLAIN_MESSAGE);

						if (!password.getText().equals(Tools.Clave)) {
							mostrarMensaje(
									"Código de validación inválido",
									Tools.MENSAJE_ERROR,"");
							result = false;
						}
					}

					// Check the confirmation fields against the entered data
					if (result) {
						// Dashes are removed from the confirmation number before comparing it with
						// the entered phone number.
						if (!txtConfirmarNumber.getText().replace("-", "")
								.equals(phoneNumber)) {
							mostrarMensaje("Télefono no coincide",
									Tools.MENSAJE_ERROR,"");
							result = false;
						}
						if (!Integer.valueOf(txtConfirmarMonto.getText())
								.equals(amount)) {
							mostrarMensaje("Monto no coincide",
									Tools.MENSAJE_ERROR,"");
							result = false;
						}
					}

					// Validations have passed
					if (result) {
						try {
							SoapObject message = webService.RealizarRecarga(
									producto.getId(),
									phoneNumber.replace("-", ""), amount);
							if (chkImprimirRecarga.isSelected()) {
								// The receipt is built from the service response and the product
								// description.
								Tools.printData(crearDataRecarga(message,
										producto.getDescripcion()));
							}
							JOptionPane.showMessageDialog(null,
									"Recarga realizada satisfactoriamente");
							ClearRecargaFields();
						} catch (Exception e) {
							JOptionPane.showMessageDialog(null, e.getMessage());
						}

					} else {
						// On any failed check, the fields are kept and focus returns to the phone
						// number field.
						txtNumber.requestFocus();
					}
				}
			}
		}
	}



    /**
     * Builds the day-summary text from the service reply. Each DetalleN property feeds one
     * section, and every line is padded against the configured footer width. When the reply has no
     * properties the result is an empty string.
     */
    private String crearResumendia(SoapObject obj){
		  String strDatos = "";
		  String[] arrLoterias = new String[0];
		  String[] arrDetalleLoteria = new String[0];
		  String[] arrDetalleValores = new String[0];
		  String[] arrDetalleValores2 = new String[0];
		  String Detalle = "";
		  // While this is true the text holds no printer control codes. The head, head-cancel and
		  // paper-cut codes are appended only when it is false.
		  Boolean visualizar = true; 
		  Integer I = 0;
		//Cortar Papel
		  char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		  if(obj.getPropertyCount()>0) {
			    
			  	if(!visualizar){
			  		strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			    }
		        if(!Tools.config.getLineaRecibo1().isEmpty()){
				  	// Centres line 1 on the head width by padding with half the spare columns. For
				  	// example, width 32 and a 20-character line give (32-20)/2 = 6 spaces.
				  	strDatos = strDatos + Tools.space(((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)) + Tools.config.getLineaRecibo1().trim() +  Tools.newLine;
			    } 
			    if(!Tools.config.getLineaRecibo2().isEmpty()){
			    	strDatos = strDatos + Tools.Center(Tools.config.getLineaRecibo2().trim(),"",Tools.config.getPrintHeadLineCount()) + Tools.newLine;
			    }  
			    if(!visualizar){
			    	strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			    }
		        
			    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				
			    //Datos de la transaccion 
		        strDatos =  strDatos + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString()+ Tools.newLine;
			    strDatos =  strDatos + "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
			    // The pad is half the footer width minus the length of "Sucursal: " plus the
			    // branch id. For example, width 32 and id "15" give 16 - 12 = 4 spaces before
			    // "Terminal:".
			    strDatos =  strDatos + "Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Sucursal: " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine; 
			    //Primer Detalle
			    
			    Detalle =Tools.getString(obj.getProperty("Detalle1").toString());
			    if(!Detalle.isEmpty()){
				    strDatos = strDatos + Tools.Center("Premios","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    strDatos = strDatos + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() - ("Loterias"+"1ro 2do 3ro").length()) +"1ro 2do 3ro"+ Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
					// Detalle1 is a "|"-separated list of entries shaped like
					// name:Premios=numbers. Each entry is split on ":" and its second part is
					// read.
					arrLoterias = Detalle.split("[|]");
					for(String loteria: arrLoterias){
						arrDetalleLoteria = loteria.split("[:]");
						if(arrDetalleLoteria.length > 0){
							 
							// Right-aligns the prizes. The gap is the width minus the name length
							// and the prize text length, so width 32 with 8 + 8 characters gives
							// 16 spaces.
							strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + (arrDetalleLoteria[1].toString().replace("Premios=", "").length()))) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
						}
					}
			    } 
				      
			    //Segundo Detalle
			    Detalle =Tools.getString(obj.getProperty("Detalle2").toString());
			    //Loterias
			    if(!Detalle.isEmpty()){ 
			    	strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    strDatos = strDatos + Tools.Center("Resumen Por Loterias","", (Tools.config.getPrintFootLineCount()-1))   + Tools.newLine;
				    strDatos = strDatos + "LOTERIAS                           " + Tools.newLine;  
				    strDatos = strDatos + "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    	
					arrLoterias = null;
					arrDetalleLoteria = null;
					arrDetalleValores = null;
					 
					// Detalle2 entries are name:v0,v1,v2,v3,v4. Only v2 (sold, formatted), v3 and
					// v4 go on each row.
					arrLoterias = Detalle.split("[|]");
					
					if(arrLoterias.length > 0){
						for(I = 0; I<arrLoterias.length;I++){
							
							arrDetalleLoteria = arrLoterias[I].split("[:]");
							arrDetalleValores= arrDetalleLoteria[1].split(",");
						    
							strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.newLine; 
							// Each column is (width-1)/3 characters wide, so width 32 gives 10.
							// Each value is followed by spaces up to that column width.
							strDatos = strDatos + Tools.formarNumber((arrDetalleValores[2].toString())) + Tools.space(((Tools.config.getPrintFootLineCount()-1)/3) - Tools.formarNumber((arrDetalleValores[2].toString())).length()) + arrDetalleValores[3].toString()+ Tools.space(((Tools.config.getPrintFootLineCount()-1)/3) - arrDetalleValores[3].toString().length()) +  arrDetalleValores[4].toString()+ Tools.space(((Tools.config.getPrintFootLineCount()-1)/3) - arrDetalleValores[4].toString().length()) + Tools.newLine;
						}
						
						// After the loop, arrDetalleValores still holds the last entry's values.
						// The valid and void counts therefore come from that entry's v0 and v1.
						strDatos = strDatos + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
						strDatos = strDatos + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine; 
					}
			    }
			    //Tercer Detalle
			    Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
			    // Detalle5 through Detalle8 are read and printed only inside this branch. When
			    // Detalle4 is empty, those sections are left out of the output.
			    if(!Detalle.isEmpty()){ 
			    	strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    strDatos = strDatos + Tools.Center("Resumen Final","", (Tools.config.getPrintFootLineCount()-1))   + Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    arrDetalleValores = null;
				     
					// Detalle4 is label:key=value,... The four pairs at indexes 0-3 are always
					// read, and each pair prints its key left-aligned and its formatted value
					// flush right.
					arrDetalleValores = Detalle.split("[:]");
					if(arrDetalleValores.length > 0){
						arrDetalleValores = arrDetalleValores[1].split("[,]"); 
						if(arrDetalleValores.length > 0){
							
							arrDetalleValores2 = arrDetalleValores[0].split("[=]");
						   
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[1].split("[=]");
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[2].split("[=]");
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[3].split("[=]");
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
							// More than four pairs means indexes 4, 5 and 6 are all read. This
							// branch expects seven pairs.
							if(arrDetalleValores.length > 4){
								arrDetalleValores2 = arrDetalleValores[4].split("[=]");
								strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount()) ) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[5].split("[=]");
								strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())   + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[6].split("[=]");
								strDatos = strDatos +  arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())   + Tools.newLine;
							}
						} 
					} 
					strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
					//Resumen final
			        arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
					strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())   + Tools.newLine;
					//Cuarto Detalle
					//Ticket Ganadores
					Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
	                // The section appears only when something follows the "TicketGanadores:"
	                // prefix. The data after the first ":" is split on "|" into ticket,bet,won
	                // triples.
	                if(!Detalle.replace("TicketGanadores:","").isEmpty()){
	                	
	                	strDatos = strDatos + Tools.Center("Ticket Ganadores","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
	                    
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
	                    strDatos = strDatos + "Ticket    Apostado    Ganado" + Tools.newLine;
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine; 
	                    //Dividir cadena con |
	                    arrDetalleLoteria = Detalle.split("[:]");
	                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
	                    
	                    // Columns are a third of the footer width, so width 32 gives 10. The last
	                    // field gets no padding.
	                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
	                   
	                    for(String loteria: arrDetalleLoteria){
	                    	arrDetalleValores = loteria.split("[,]"); 
	                    	if(arrDetalleValores.length>0){
	                    	strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) +  arrDetalleValores[1].toString() + Tools.space(cntCaracter  - arrDetalleValores[1].toString().length())  +  arrDetalleValores[2].toString() + Tools.newLine;
	                	}
					} 
	                	
	                }   
		            
					//Quinto Detalle
					//Ticket Nulos
						
	                strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
                    Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                    // Here the prefix is stripped before splitting on "|". Each entry is a
                    // ticket,time,amount triple laid out in the same three columns.
                    if(!Detalle.replace("TicketNulos:","").isEmpty()){
                    	Detalle = Detalle.replace("TicketNulos:","");
                    	strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
	                    strDatos = strDatos + Tools.Center("Ticket Nulos","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
	                    strDatos = strDatos + "Ticket      Hora     Apostado"  + Tools.newLine;
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;  
	                    //Dividir cadena con |
	                    arrDetalleLoteria = Detalle.split("[|]");  
	                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
	                    
	                    for(String loteria: arrDetalleLoteria){
	                    	arrDetalleValores = loteria.split("[,]");
	                    if(arrDetalleValores.length >0 ){
	                	  strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) +  arrDetalleValores[1].toString() + Tools.space(cntCaracter   - arrDetalleValores[1].toString().length())  +  arrDetalleValores[2].toString() + Tools.newLine;
	                    }
					} 
	                }

	                
					//Sexto Detalle
					//Ticket Pagados 
	                strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
                    Detalle = Tools.getString(obj.getProperty("Detalle8").toString());

                    // The paid-tickets section follows the same layout as the void-tickets
                    // section. The third field of each entry is also summed into the total.
                    if(!Detalle.replace("TicketPagados:","").isEmpty()){
                    	Detalle = Detalle.replace("TicketPagados:","");
                    	strDatos = strDatos + Tools.Center("Ticket Pagados","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
                        strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
                        strDatos = strDatos + "Ticket      Hora      Monto"  + Tools.newLine;
                        strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;  
                        //Dividir cadena con |
                        arrDetalleLoteria = Detalle.split("[|]");  

                        Integer cntCaracter = Tools.config.getPrintFootLineCount() /3;
                        Double monto = 0.00;
                        for(String loteria: arrDetalleLoteria){
                        	arrDetalleValores = loteria.split("[,]");
	                        if(arrDetalleValores.length>0){
	                        strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) +  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +  arrDetalleValores[2].toString()   + Tools.newLine; 
	                        // Double.valueOf throws NumberFormatException if the third field is
	                        // not a plain decimal number, which stops the whole summary.
	                        monto += Double.valueOf(arrDetalleValores[2].toString());
	                        }
						}  
	                    strDatos = strDatos + "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
	                }
					
			    }
			    // In print mode, six blank lines are fed before the cut code so the text clears
			    // the cutter. Two more newlines follow the cut.
			    if (!visualizar) {
					for(int val=0; val < 6; val++){
						strDatos = strDatos + Tools.newLine; 
					}
					strDatos = strDatos + new String(cutP);
					strDatos = strDatos + Tools.newLine; //Salto Final de linea
					strDatos = strDatos + Tools.newLine;
				}
		  }		  
		return strDatos;
	}


	
	/**
	 * The product buttons stay, so the next sale starts again from the product choice with the
	 * premium reset to "0".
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
	 * A failed product lookup is ignored. If no list is loaded, no buttons are added.
	 */
	private void LoadProductsSeguros() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
   		Integer index = 0;
		JRadioButton radio; 
		char key;
		
		try {
   			seguroProductos = webService.buscarSeguroProductos();
   		} catch (Exception x) {}

		if (seguroProductos != null) {
	   		for (SeguroProductoHelper product : seguroProductos) {
	   		    radio = new JRadioButton(product.getDescripcion());
	   		    radio.addActionListener(new SeguroProductoRBSelected());
	   	        key = product.getDescripcion().toCharArray()[0];
	   	        // The listener parses this name with Integer.parseInt, so it must hold only the
	   	        // numeric product id.
	   	        radio.setName(String.valueOf(product.getIdProducto()));
	   	        group.add(radio);
	   	        if (pnlSeguroProductos != null) {
	   	        	pnlSeguroProductos.add(radio);
	   	        }
	   	        index++;
	   		}
   	        // A new product list invalidates any plan chosen earlier.
   	        seguroPlanSelected = null;
   	        seguroPlanRBSelected = "";
   	        if (pnlSeguroProductos != null) {
   	        	pnlSeguroProductos.updateUI();
   	        }
		}		
	}
	
	private void LoadPlanesSeguros(int idProducto) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
   		Integer index = 0;
		JRadioButton radio; 
		char key;
		
		try {
   			seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(idProducto), "");
   		} catch (Exception x) {
   			throw new Exception("No se pudo obtener los planes " + x.getMessage());
   		}

		// Old plan buttons are removed first, and the new ButtonGroup makes the plans mutually
		// exclusive only among themselves.
		pnlSegurosPlanes.removeAll();
		for (SeguroPlanHelper plan : seguroPlanes) {
   		    radio = new JRadioButton(plan.getDescripcion());
   		    radio.addActionListener(new SeguroPlanRBSelected());
   	        key = plan.getDescripcion().toCharArray()[0];
   	        // SeguroPlanRBSelected parses this name as the plan id, and GuardarSeguro parses it
   	        // again on save.
   	        radio.setName(String.valueOf(plan.getIdPlan()));
   	        group.add(radio);
   	        pnlSegurosPlanes.add(radio);
   	        index++;
   		}
		pnlSegurosPlanes.updateUI();
	}
	
	private void LoadPlanSeguros(int idPlan) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
   		Integer index = 0;
   		JTextField txt;
   		JLabel lbl;
   		
		try {
			seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), "");
   			// GuardarSeguro removes spaces, "$" and "," from this text before Double.parseDouble.
   			// A formatted "$ 1,250.00" therefore reads back as 1250.00.
   			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
   		} catch (Exception x) {
   			throw new Exception("No se pudo obtener el plan");
   		}
		
		// Both arrays are sized from the condition list and filled at the same index, so
		// arrtxtCondPart[i] always pairs with arrlblCondPart[i]. ValidarSeguro and GuardarSeguro
		// read the label text by that shared index. With no conditions the arrays are empty, and
		// the later loops do nothing.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];
		pnlCondicionesPart.removeAll();
		for (SeguroCondPartHelper condPart : seguroPlanSelected.getCondiciones()) {
			lbl = new JLabel(condPart.getDescripcion());
			lbl.setName("lbl" + String.valueOf(condPart.getIdCondicion()));
			txt = new JTextField();
			// GuardarSeguro strips the "txt" prefix and parses the rest as the condition id, so
			// this name must stay "txt" followed by the numeric id.
			txt.setName("txt" + String.valueOf(condPart.getIdCondicion()));
			
			AbstractDocument doc = (AbstractDocument) txt.getDocument();
	        doc.setDocumentFilter(new UpperCaseFilter());
			
	        pnlCondicionesPart.add(lbl);
	        pnlCondicionesPart.add(txt);
	        arrtxtCondPart[index] = txt;
	        arrlblCondPart[index] = lbl;
	        index++;
		}

		// Enter o Tab pasan el foco al siguiente campo de condiciones
		index = 0;
		// Only fields that have a successor get a listener, so the last condition field keeps the
		// default key handling.
		for (final JTextField condPart : arrtxtCondPart) {
			if ((index + 1) < arrtxtCondPart.length) {
				final JTextField newcondPart = arrtxtCondPart[index + 1]; 
				condPart.addKeyListener(new KeyAdapter() {
				    @Override
				    public void keyPressed(KeyEvent e) {
				        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				        	newcondPart.requestFocus();
				        }				    	
				        if (e.getKeyCode() == KeyEvent.VK_TAB) {
				        	newcondPart.requestFocus();
				        }				        
				    }
				});
			}
			index++;
		}
		pnlCondicionesPart.updateUI();		
		// After a plan loads, focus returns to the first cedula field.
		txtCedula1.requestFocus();
	}
	
	public class SeguroProductoRBSelected implements ActionListener {
	    public void actionPerformed(ActionEvent e)
	    {
	    	// A product change drops any earlier plan choice, so ValidarSeguro fails until a plan
	    	// of the new product is picked.
	    	seguroPlanSelected = null; 
	    	seguroPlanRBSelected = "";
	    	
	       	seguroProductoRBSelected = ((JRadioButton)e.getSource()).getName();
	       	if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
	    	   	try {
					LoadPlanesSeguros(Integer.parseInt(seguroProductoRBSelected));
				} catch (Exception e1) {
					mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
				}
	       	}
	       	lblMensaje.setText("");
	    }
	}

	public class SeguroPlanRBSelected implements ActionListener {
	    public void actionPerformed(ActionEvent e)
	    {
	       	seguroPlanRBSelected = ((JRadioButton)e.getSource()).getName();
	       	if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
	    	   	try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				} catch (Exception e1) {
					mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
				}
	       	}
	       	lblMensaje.setText("");
	    }
	}
	
	/**
	 * Runs every check instead of stopping at the first failure and calls mostrarMensaje for each
	 * one. Returns true only if all checks pass.
	 */
	private boolean ValidarSeguro() {
		// Matches any character other than ASCII letters, digits and whitespace. Accented letters
		// and hyphens count as special, so "José" is rejected.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Matcher objMat = null;
		boolean precio = true;
		Integer index = 0;
		
		for (JTextField txtNum : arrtxtCondPart) {
			if (txtNum.getText().trim().isEmpty()) {
				mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " No puede estar vacio", Tools.MENSAJE_ERROR, "");
				precio = false;
			}
			// Once precio is false it stays false, so after the first empty condition the
			// special-character check is skipped for the remaining conditions.
			if (precio) {
				objMat = objPat.matcher(txtNum.getText());
				if (objMat.find()) {
					mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " posee caractéres especiales", Tools.MENSAJE_ERROR, "");
					precio = false;
				}
			}
			index++;
		}
		
		if (txtCedula1.getText().trim().isEmpty() || txtCedula2.getText().trim().isEmpty() || txtCedula3.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar la cédula", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		objMat = objPat.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
		if (objMat.find()) {
			mostrarMensaje("La cédula no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		if (txtNombres.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		objMat = objPat.matcher(txtNombres.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		// The three trimmed parts together must be exactly 11 characters, e.g. "001" + "1234567" +
		// "8".
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length() != 11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		
		if (txtApellidos.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		objMat = objPat.matcher(txtApellidos.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			precio = false;
		}		
		if (txtTelefono.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el teléfono", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		if (seguroPlanSelected == null) {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		if (seguroPlanRBSelected == "") {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		// The domain part is required only when the user part is filled. On save the two are
		// joined with "@".
		if (!txtEmail1.getText().isEmpty()) {
			if (txtEmail2.getText().isEmpty()) {
				mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR, "");
				precio = false;
			}
		}
		
		return precio;
	}
	
	private void GuardarSeguro() {

		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart = new ArrayList<SeguroCondPartHelper>();
		String dataToPrint = "";
		Integer index = 0;
    
		
		try {

			Object[] options = {"Si", "No"};
		    Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
		    		"Desea registrar el Seguro?",
		    		"Venta de Seguro",
		    		JOptionPane.YES_NO_CANCEL_OPTION,
		    		JOptionPane.QUESTION_MESSAGE,
		    		null,
		    		options,
		    		options[0]);
	
			// Index 0 is the "Si" option. Choosing "No" or closing the dialog gives another value
			// and nothing is saved.
			if (n.equals(0)) {
				Boolean result = true;
				final JPasswordField jpf = new JPasswordField();
				JComponent[] inputs = new JComponent[] {
						new JLabel("Código de Validación"),
						jpf,
				};
				
				seguro = new SeguroResultHelper();
				
				//validar que los campos esten ok
				txtCedula1.setText(txtCedula1.getText().replace("-", ""));
				if (ValidarSeguro()) {

					//Pedir código de validación
					makeSurePasswordFieldGetsFocus(jpf);
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs,"Confirmación de Seguro", JOptionPane.PLAIN_MESSAGE);
	
					// The entered code must equal Tools.Clave exactly. Otherwise nothing is sent.
					if (!jpf.getText().equals(Tools.Clave)){
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");
						result = false;
					}		    		
	
					if (result) {
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(Integer.parseInt(seguroProductoRBSelected));
						seguro.setMontoPrima(Double.parseDouble(
								txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));

						//persona
						persona = new SeguroPersonaHelper();
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());
						
						//condiciones participantes
						for (JTextField txt : arrtxtCondPart) {
							// Blank conditions are left out of the request, though ValidarSeguro
							// has already rejected blanks.
							if (!txt.getText().trim().isEmpty()) {
								condPart = new SeguroCondPartHelper();
								condPart.setValor(txt.getText());
								condPart.setTexto(arrlblCondPart[index].getText());
								condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));
								lstCondPart.add(condPart);
							}
							index++;
						}
						
						// The returned result replaces the local object, and crearDataSeguro
						// prints from it.
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);
						
						dataToPrint = crearDataSeguro(seguro);
	            		Tools.printData(dataToPrint);
	            		// Fields are cleared only after saving and printing succeed. On any
	            		// exception the input stays on screen and the message is shown.
	            		ClearSeguroFields();
					}
				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}    	
	}


	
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
			strData = strData.replace("v", "");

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
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().length() + "," + 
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

	/*
	 * Main point-of-sale screen. Every component is built lazily by its getter on the first call, and
	 * later calls return that same instance, so a getter's setup code runs once per field.
	 */

    /**
     * The box starts selected, so cutting paper is on unless the user clears it.
     */
    private JCheckBox getChkCortaPapelINT() {
        if (chkCortaPapelINT == null) {
            chkCortaPapelINT = new javax.swing.JCheckBox("Cut Paper"); //NOI18N
            chkCortaPapelINT.setSelected(true);
            chkCortaPapelINT.setFont(new java.awt.Font("Dialog",0, 14)); // NOI18N
            chkCortaPapelINT.setBackground(java.awt.Color.WHITE);
            chkCortaPapelINT.setBounds(1194, 174, 132, 24);
        }
        return chkCortaPapelINT;
    }
    private JLabel getLblUltimoTicketINT() {
        if (lblUltimoTicketINT == null) {
            lblUltimoTicketINT = new JLabel("Last Ticket");
            lblUltimoTicketINT.setBounds(1198, 78, 117, 35);
            lblUltimoTicketINT.setForeground(Color.DARK_GRAY);
            lblUltimoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
        }
        return lblUltimoTicketINT;
    }
    /**
     * Ticket-handling panel of large icon buttons with a bold label under each. Each button sits
     * 118 px tall with its label just below it, for example button y=12 and label y=129.
     */
    private JPanel getPnlManejoTicket() {
	if (pnlManejoTicket == null) {
            pnlManejoTicket = new JPanel();
            // Key presses while the panel has focus go to asignarEvento, the same handler the
            // buttons and the table scroll pane use.
            pnlManejoTicket.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            pnlManejoTicket.setBackground(Color.WHITE);
            // Null layout: each child's setBounds call is its final position and size, and a child
            // without bounds stays invisible at size zero.
            pnlManejoTicket.setLayout(null);
            pnlManejoTicket.add(getCmdAnularTicket());
            pnlManejoTicket.add(getLblAnularTicket());
            pnlManejoTicket.add(getLblImprimirUltimoTicket());
            pnlManejoTicket.add(getCmdPagar());
            pnlManejoTicket.add(getLblPagarTicket());
            pnlManejoTicket.add(getCmdRePrint());
            pnlManejoTicket.add(getCmdConsultarTicket());
            pnlManejoTicket.add(getLblVisualizarTicket());
            pnlManejoTicket.add(getCmdCuadrar());
            pnlManejoTicket.add(getLblCuadrar());
            pnlManejoTicket.add(getLblEnviarMensaje());
            pnlManejoTicket.add(getButton());
            pnlManejoTicket.add(getButton_1());
            pnlManejoTicket.add(getLblVerMensajesv());

            JLabel lblUltimosTicketsu = new JLabel("Ultimos Tickets (U)");
            lblUltimosTicketsu.setForeground(Color.BLACK);
            lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblUltimosTicketsu.setBounds(739, 301, 217, 27);
            pnlManejoTicket.add(lblUltimosTicketsu);

            JButton cmdUltimosTickets = new JButton(Tools.IMG_IMPRIMIR);
            cmdUltimosTickets.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {

                    // Every click builds a new list window, and earlier ones stay open until
                    // closed.
                    FrmListaTickets Obj = new FrmListaTickets(null, new FrmPuntoVentaUS(),false);
                    Obj.frmListaTickets.setVisible(true);
                }
            });
            cmdUltimosTickets.setBackground(Color.WHITE);
            cmdUltimosTickets.setBounds(741, 184, 161, 118);
            pnlManejoTicket.add(cmdUltimosTickets);

            cmdEntregarCuadre = new JButton(Tools.IMG_PAGAR);
            cmdEntregarCuadre.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmEntregarCuadre, so several can be open at once.
                    FrmEntregarCuadre obj = new FrmEntregarCuadre();
                    obj.frmEntregarCuadre.setVisible(true);
                }
            });
            cmdEntregarCuadre.setBackground(Color.WHITE);
            // Second row of buttons starts at y=360, and their labels start at y=489.
            cmdEntregarCuadre.setBounds(5, 360, 168, 118);
            pnlManejoTicket.add(cmdEntregarCuadre);

            JLabel lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
            lblEntregaDeCuadre.setForeground(Color.BLACK);
            lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblEntregaDeCuadre.setBounds(5, 489, 201, 27);
            pnlManejoTicket.add(lblEntregaDeCuadre);

            cmdRecibirEfectivo = new JButton(Tools.IMG_PAGAR);
            cmdRecibirEfectivo.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmRecibirEfectivo window.
                    FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
                    obj.frmRecibirEfectivo.setVisible(true);
                }
            });
            cmdRecibirEfectivo.setBackground(Color.WHITE);
            cmdRecibirEfectivo.setBounds(263, 360, 168, 118);
            pnlManejoTicket.add(cmdRecibirEfectivo);

            JLabel lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
            lblRecibirEfectivor.setForeground(Color.BLACK);
            lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblRecibirEfectivor.setBounds(263, 489, 201, 27);
            pnlManejoTicket.add(lblRecibirEfectivor);

            button_2 = new JButton(Tools.IMG_PAGAR);
            button_2.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmListaTransacciones window.
                    FrmListaTransacciones Obj = new FrmListaTransacciones();
                    Obj.frmListaTransacciones.setVisible(true);
                }
            });
            button_2.setBackground(Color.WHITE);
            button_2.setBounds(491, 360, 168, 118);
            pnlManejoTicket.add(button_2);

            JLabel lblListaDeCuadres = new JLabel("Lista de Cuadres (X)");
            lblListaDeCuadres.setForeground(Color.BLACK);
            lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblListaDeCuadres.setBounds(491, 489, 201, 27);
            pnlManejoTicket.add(lblListaDeCuadres);
            cmdRegistrarGasto = new JButton(Tools.IMG_PAGAR);
            cmdRegistrarGasto.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmAdmGastos window.
                    FrmAdmGastos obj = new FrmAdmGastos();
                    obj.frmAdmGastos.setVisible(true);
                }
            });
            cmdRegistrarGasto.setBackground(Color.WHITE);
            cmdRegistrarGasto.setBounds(738, 360, 168, 118);
            pnlManejoTicket.add(cmdRegistrarGasto);

            JLabel lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
            lblRegistrarGastosg.setForeground(Color.BLACK);
            lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblRegistrarGastosg.setBounds(738, 489, 201, 27);
            pnlManejoTicket.add(lblRegistrarGastosg);
            pnlManejoTicket.add(getCmdConsultarTicket_1());
            pnlManejoTicket.add(getLblVisualizarTicket_1());

        }
	return pnlManejoTicket;
    }

    /**
     * Panel for phone recharges: digit keypad, number and amount fields with confirmation copies,
     * and product selection.
     */
    private JPanel getPnlRecargas() {
	if (pnlRecargas == null) {
            pnlRecargas = new JPanel();
            pnlRecargas.setForeground(Color.DARK_GRAY);
            // componentShown fires each time the panel becomes visible, not only the first time,
            // so the recharge fields are cleared on every return to this panel.
            pnlRecargas.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {
                    ClearRecargaFields();
                    // Relies on getTxtNumber(), added below, having set txtNumber before the panel
                    // is first shown.
                    txtNumber.requestFocus();
                }
            });
            pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
            pnlRecargas.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            pnlRecargas.setBackground(Color.WHITE);
            // With a null layout nothing is positioned for the children, so every component added
            // here must set its own bounds.
            pnlRecargas.setLayout(null);
            pnlRecargas.add(getBtnNumber1());
            pnlRecargas.add(getBtnNumber2());
            pnlRecargas.add(getBtnNumber3());
            pnlRecargas.add(getBtnNumber4());
            pnlRecargas.add(getBtnNumber5());
            pnlRecargas.add(getBtnNumber6());
            pnlRecargas.add(getBtnNumber7());
            pnlRecargas.add(getBtnNumber8());
            pnlRecargas.add(getBtnNumber9());
            pnlRecargas.add(getBtnBorrar());
            pnlRecargas.add(getBtnNumber0());
            pnlRecargas.add(getBtnRecargar());
            pnlRecargas.add(getTxtNumber());
            pnlRecargas.add(getPnlProducts());
            pnlRecargas.add(getTxtRecargaMonto());
            pnlRecargas.add(getLblTelefonoARecargar());
            pnlRecargas.add(getLblMonto());
            pnlRecargas.add(getChkImprimirRecarga());
            pnlRecargas.add(getTxtConfirmarNumber());
            pnlRecargas.add(getTxtConfirmarMonto());
            pnlRecargas.add(getLblConfirmacin());
            pnlRecargas.add(getBtnListadoRecargas());
            pnlRecargas.add(getTextArea());
            pnlRecargas.add(getTextArea_1());
            pnlRecargas.add(getLblMensaje());
	}
	return pnlRecargas;
    }

    /**
     * Builds the ticket-line table inside its scroll pane. The column setup below indexes columns
     * 0 to 4, so BilletesTableModel must report at least five columns, or getColumn throws.
     */
    private JScrollPane getJpnBilletes() {
	if (jpnBillete == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            billeteModel = new BilletesTableModel();
            tblBillete = new JTable(billeteModel);
            tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
            tblBillete.setRowHeight(26);
            // Column 4 shows an image per row and also serves as the delete target in the mouse
            // listener below, so the two must use the same index.
            tblBillete.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());

            // Narrow fixed width for the image column. It cannot be resized, so the user cannot
            // widen it.
            tblBillete.getColumnModel().getColumn(4).setPreferredWidth(20);
            tblBillete.getColumnModel().getColumn(4).setResizable(false);
            tblBillete.getColumnModel().getColumn(1).setResizable(false);
            tblBillete.getColumnModel().getColumn(2).setResizable(false);

            // One renderer instance is shared by columns 0 to 3. This works because the renderer's
            // only state is the right alignment set above.
            tblBillete.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblBillete.setColumnSelectionAllowed(true);

            // Sets the size the scroll pane asks for (500x80). With the null-layout parent, the
            // scroll pane's own setBounds below decides the real size.
            tblBillete.setPreferredScrollableViewportSize(new Dimension(500, 80));

            tblBillete.setBounds(50, 117, 258, 221);
            tblBillete.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent arg0) {
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                }
                @Override
                public void keyPressed(KeyEvent arg0) {
                }
            });
            tblBillete.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // a click on the image column removes that row
                    int colToValidate = 4;
                    // rowAtPoint returns -1 for a click below the last row, which the check below
                    // rejects.
                    int row = tblBillete.rowAtPoint(e.getPoint());
                    int col = tblBillete.columnAtPoint(e.getPoint());

                    if (row >= 0 && col == colToValidate) {
                        // No row sorter is installed, so the view row from rowAtPoint is the same
                        // index the model uses in removeRow.
                        billeteModel.removeRow(row);
                    }
                }
            });
            // Only the scroll pane is added to the screen. Its viewport lays out the table.
            jpnBillete = new JScrollPane(tblBillete);

            
            jpnBillete.setBounds(92, 124, 477, 213);
            // The scroll pane forwards keys to asignarEvento as the other components do.
            jpnBillete.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
	}
	return jpnBillete;
    }

    /**
     * Static caption. The value next to it comes from getLblBancaNombre.
     */
    private JLabel getLblBanca() {
	if (lblBanca == null) {
            lblBanca = new JLabel("Banca");
            lblBanca.setFont(new Font("Dialog", Font.BOLD, 16));
            lblBanca.setBounds(376, 21, 120, 23);
	}
	return lblBanca;
    }

    private JLabel getLblBancaNombre() {
	if (lblBancaNombre == null) {
            lblBancaNombre = new JLabel("Banca Sabrosa");
            lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblBancaNombre.setBounds(434, 18, 314, 28);
	}
	return lblBancaNombre;
    }

    private JLabel getLblFecha() {
	if (lblFecha == null) {
            lblFecha = new JLabel("Fecha");
            lblFecha.setFocusable(false);
            lblFecha.setFont(new Font("Dialog", Font.BOLD, 20));
            lblFecha.setBounds(756, 0, 145, 35);
	}
	return lblFecha;
    }

    /**
     * lblUsuario holds the user name. lblUser below is the bold caption beside it.
     */
    private JLabel getLblUsuario() {
	if (lblUsuario == null) {
            lblUsuario = new JLabel("Usuario");
            lblUsuario.setBounds(453, 0, 295, 23);
            lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 14));
	}
	return lblUsuario;
    }

    private JLabel getLblUser() {
	if (lblUser == null) {
            lblUser = new JLabel("Usuario");
            lblUser.setBounds(376, 0, 99, 20);
            lblUser.setFont(new Font("Dialog", Font.BOLD, 14));
	}
	return lblUser;
    }

    private JButton getCmdFacturar() {
	if (cmdFacturar == null) {
            cmdFacturar = new JButton("Imprimir (F12)");
            cmdFacturar.setHorizontalAlignment(SwingConstants.LEFT);
            cmdFacturar.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent arg0) {
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                }
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            cmdFacturar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                }
            });
            cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdFacturar.setBounds(508, 483, 161, 39);
	}
	return cmdFacturar;
    }

    /**
     * Read-only, non-focusable display field. Its value comes only from code, starting at "0.00".
     */
    private JTextField getTxtFechaLoteria() {
	// txtFechaLoteria is static, so this null check covers all instances. A second screen gets the
	// field the first one built, and adding it to a second container takes it out of the first,
	// because a Swing component has only one parent.
	if (txtFechaLoteria == null) {
            txtFechaLoteria = new JTextField();
            txtFechaLoteria.setFocusable(false);
            txtFechaLoteria.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent arg0) {
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                }
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            txtFechaLoteria.setEditable(false);
            txtFechaLoteria.setText("0.00");
            txtFechaLoteria.setForeground(Color.ORANGE);
            txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 22));
            txtFechaLoteria.setColumns(10);
            txtFechaLoteria.setBackground(Color.DARK_GRAY);
            txtFechaLoteria.setBounds(900, 0, 269, 44);
	}
	return txtFechaLoteria;
    }

    /**
     * Button for voiding a ticket, placed at the top-left of the ticket panel.
     */
    private JButton getCmdAnularTicket() {
	if (cmdAnularTicket == null) {
            cmdAnularTicket = new JButton(Tools.IMG_ANULAR);
            cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
            cmdAnularTicket.setOpaque(false);
            cmdAnularTicket.setIcon(null);
            cmdAnularTicket.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            cmdAnularTicket.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Opens the void dialog only while the button is enabled.
                    if (cmdAnularTicket.isEnabled()) {
                        FrmAnularTicket Obj = new FrmAnularTicket();
                        Obj.frmAnularTicket.setVisible(true);
                    }
                }
            });
            cmdAnularTicket.setBackground(Color.WHITE);
            cmdAnularTicket.setBounds(12, 12, 161, 118);
	}
	return cmdAnularTicket;
    }

    private JLabel getLblAnularTicket() {
	if (lblAnularTicket == null) {
            lblAnularTicket = new JLabel("Anular Ticket (A)");
            lblAnularTicket.setForeground(Color.BLACK);
            lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblAnularTicket.setBounds(12, 129, 161, 27);
	}
	return lblAnularTicket;
    }

    private JLabel getLblImprimirUltimoTicket() {
	if (lblImprimirUltimoTicket == null) {
            lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo Ticket (I)");
            lblImprimirUltimoTicket.setForeground(Color.BLACK);
            lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblImprimirUltimoTicket.setBounds(228, 129, 250, 27);
	}
	return lblImprimirUltimoTicket;
    }

    private JButton getCmdSalir() {
	if (cmdSalir == null) {
            cmdSalir = new JButton("Salir (ESC)");
            // Not focusable, so clicking Salir does not take keyboard focus away from the
            // component that had it.
            cmdSalir.setFocusable(false);
            cmdSalir.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Order matters. The login frame is shown before this frame is disposed, so a
                    // displayable window always remains and AWT does not see the application as
                    // closed.
                    frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    // Clears the password left from the previous login before the login screen is
                    // used again.
                    FrmLogin.login.txtPassword.setText("");
                    // The static frmPuntoDeVenta still refers to the disposed frame after this.
                    FrmPuntoVentaUS.frmPuntoDeVenta.dispose();
                }
            });
            cmdSalir.setBounds(1179, 5, 158, 39);
            cmdSalir.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
	}
	return cmdSalir;
    }

    /**
     * Button for paying a ticket, in the top row next to the void and reprint actions.
     */
    private JButton getCmdPagar() {
	if (cmdPagar == null) {
            cmdPagar = new JButton(Tools.IMG_PAGAR);
            cmdPagar.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            cmdPagar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmPagarTicket window.
                    FrmPagarTicket Obj = new FrmPagarTicket();
                    Obj.frmPagarTicket.setVisible(true);
                }
            });
            cmdPagar.setBackground(Color.WHITE);
            cmdPagar.setBounds(491, 12, 168, 118);
	}
	return cmdPagar;
    }

    private JLabel getLblPagarTicket() {
	if (lblPagarTicket == null) {
            lblPagarTicket = new JLabel("Pagar Ticket (P)");
            lblPagarTicket.setForeground(Color.BLACK);
            lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblPagarTicket.setBounds(490, 129, 201, 27);
	}
	return lblPagarTicket;
    }

	/*
	 * Builders for the sales-point panels: the additional-sales panel with its
	 * insurance fields, the reports panel, and the small report, terminal and
	 * reprint controls.
	 */

	/**
	 * Builds the additional-sales panel on the first call and returns that same instance
	 * afterwards, so listeners and fields are wired only once. The null layout places every child
	 * by its setBounds values, so resizing the window does not reflow them.
	 */
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			// Panel key listeners only fire while the panel itself holds focus; they pass the key
			// to asignarEvento like every other control here.
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			pnlVentaAdicional.setLayout(null);
			
			JLabel lblTipoSeguros = new JLabel(Tools.IMG_LOPAGO);
			// Style 0 is Font.PLAIN and style 1 is Font.BOLD.
			lblTipoSeguros.setFont(new Font("Dialog", 0, 14));
			lblTipoSeguros.setBounds(10, 11, 165, 52);
			pnlVentaAdicional.add(lblTipoSeguros);
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", 0, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlSeguroProductos.setBounds(183, 11, 789, 69);
			pnlVentaAdicional.add(pnlSeguroProductos);
			
			JLabel lblCdula = new JLabel("C\u00E9dula");
			lblCdula.setFont(new Font("Dialog", 0, 14));
			lblCdula.setBounds(10, 212, 72, 27);
			pnlVentaAdicional.add(lblCdula);
			
			// The cédula is typed across three fields of 3, 7 and 1 characters, for 11 in total,
			// matching the "999", "9999999" and "9" hints below them.
			txtCedula1 = new JTextField();
			txtCedula1.addKeyListener(new KeyAdapter() {
				// asignarEvento runs before the focus jump, so shared shortcuts still see Enter
				// and Tab.
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtCedula2.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtCedula2.requestFocus();
					}
				}
				public void keyReleased(KeyEvent arg0) {
					// Focus moves on as soon as the trimmed text reaches the field's full length
					// of 3, so spaces do not count toward it. The keypad right arrow jumps early.
					if (txtCedula1.getText().trim().length()==3){
						txtCedula2.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtCedula2.requestFocus();
					}
				}
			});
			txtCedula1.setFont(new Font("Dialog", 0, 18));
			txtCedula1.setColumns(3);
			// setDocument replaces the field's document, so the 3-character document set here is
			// the one that receives the typed text.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			txtCedula1.setBounds(81, 205, 61, 39);
			pnlVentaAdicional.add(txtCedula1);
			
			// The UpperCaseFilter is attached to the current document, so replacing this field's
			// document later with setDocument would drop it.
			txtNombres = new JFormattedTextField();
			((AbstractDocument) txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtApellidos.requestFocus();
					}
				}
			});
			txtNombres.setFont(new Font("Dialog", 0, 18));
			txtNombres.setColumns(10);
			txtNombres.setBounds(81, 286, 285, 39);
			pnlVentaAdicional.add(txtNombres);
			
			txtApellidos = new JFormattedTextField();
			((AbstractDocument) txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtTelefono.requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtTelefono.requestFocus();
					}
				}
			});
			txtApellidos.setFont(new Font("Dialog", 0, 18));
			txtApellidos.setColumns(10);
			txtApellidos.setBounds(81, 331, 285, 39);
			pnlVentaAdicional.add(txtApellidos);
			
			txtTelefono = new JTextField();
			txtTelefono.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtEmail1.requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtEmail1.requestFocus();
					}
				}
			});
			txtTelefono.setFont(new Font("Dialog", 0, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(81, 376, 285, 39);
			pnlVentaAdicional.add(txtTelefono);
			
			txtEmail1 = new JTextField();
			txtEmail1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtEmail2.requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtEmail2.requestFocus();
					}
				}
			});
			txtEmail1.setFont(new Font("Dialog", 0, 18));
			txtEmail1.setColumns(10);
			txtEmail1.setBounds(81, 421, 139, 39);
			pnlVentaAdicional.add(txtEmail1);
						
			// A zero row count lets the grid grow to any number of rows in two columns. For
			// example, six components fill three rows.
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);			
			pnlCondicionesPart.setBounds(451, 203, 521, 269);
			pnlVentaAdicional.add(pnlCondicionesPart);
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setFont(new Font("Dialog", 1, 16));
			lblMontoSeguro.setBounds(616, 145, 165, 31);
			pnlVentaAdicional.add(lblMontoSeguro);
			
			txtMontoPrima = new JTextField();
			// Display only: the field is not editable and starts at "0.00".
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			txtMontoPrima.setBounds(784, 133, 188, 52);
			pnlVentaAdicional.add(txtMontoPrima);
			pnlVentaAdicional.add(getLblInfoSeguro());
			
			// Botones
			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					GuardarSeguro();
				}
			});
			cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGuardarSeguro.setBounds(486, 483, 158, 39);
			pnlVentaAdicional.add(cmdGuardarSeguro);
			
			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ClearSeguroFields();
				}
			});
			button_4.setFont(new Font("Dialog", Font.BOLD, 15));
			button_4.setBounds(320, 483, 158, 39);
			pnlVentaAdicional.add(button_4);
			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setFont(new Font("Dialog", 0, 14));
			lblPlanes.setBounds(10, 91, 171, 29);
			pnlVentaAdicional.add(lblPlanes);
			
			pnlSegurosPlanes = new JPanel();
			pnlSegurosPlanes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlSegurosPlanes.setFont(new Font("Dialog", 0, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			pnlSegurosPlanes.setAlignmentX(0.0f);
			pnlSegurosPlanes.setBounds(183, 91, 789, 39);
			pnlVentaAdicional.add(pnlSegurosPlanes);
			
			JLabel lblInformacinDelLa = new JLabel("Informaci\u00F3n del Seguro...............................................................................................................................");
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			lblInformacinDelLa.setBounds(451, 187, 521, 16);
			pnlVentaAdicional.add(lblInformacinDelLa);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setFont(new Font("Dialog", 0, 14));
			lblNombres.setBounds(10, 293, 72, 27);
			pnlVentaAdicional.add(lblNombres);
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setFont(new Font("Dialog", 0, 14));
			lblApellidos.setBounds(10, 338, 72, 27);
			pnlVentaAdicional.add(lblApellidos);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setFont(new Font("Dialog", 0, 14));
			lblT.setBounds(10, 383, 72, 27);
			pnlVentaAdicional.add(lblT);
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setFont(new Font("Dialog", 0, 14));
			lblEmail.setBounds(10, 428, 72, 27);
			pnlVentaAdicional.add(lblEmail);
			
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.addActionListener(new ActionListener() {
				// Each click builds a new list window instead of reusing an earlier one.
				public void actionPerformed(ActionEvent arg0) {
					FrmListaSeguros Obj=new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);
				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdListaSeguros.setBounds(154, 483, 158, 39);
			pnlVentaAdicional.add(cmdListaSeguros);
			
			JLabel label = new JLabel("999");
			label.setFont(new Font("Dialog", 0, 14));
			label.setBounds(91, 244, 51, 27);
			pnlVentaAdicional.add(label);
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setFont(new Font("Dialog", 0, 14));
			label_1.setBounds(183, 244, 87, 27);
			pnlVentaAdicional.add(label_1);
			
			txtCedula2 = new JTextField();
			txtCedula2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtCedula3.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtCedula3.requestFocus();
					}
					
				}
				public void keyReleased(KeyEvent arg0) {
					// Same auto-advance as the first part, triggered at 7 trimmed characters.
					if (txtCedula2.getText().trim().length()==7){
						txtCedula3.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtCedula3.requestFocus();
					}
				}
			});
			txtCedula2.setFont(new Font("Dialog", 0, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			txtCedula2.setBounds(162, 205, 112, 39);
			pnlVentaAdicional.add(txtCedula2);
			
			JLabel label_2 = new JLabel("-");
			label_2.setFont(new Font("Dialog", 0, 14));
			label_2.setBounds(145, 212, 17, 27);
			pnlVentaAdicional.add(label_2);
			
			JLabel label_3 = new JLabel("-");
			label_3.setFont(new Font("Dialog", 0, 14));
			label_3.setBounds(295, 212, 17, 27);
			pnlVentaAdicional.add(label_3);
			
			// The last part holds a single character, so typing it jumps straight on to the names.
			txtCedula3 = new JTextField();
			txtCedula3.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtNombres.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtNombres.requestFocus();
					}
				}
				public void keyReleased(KeyEvent arg0) {
					// Once the one allowed character is in, focus moves on when the key is
					// released.
					if (txtCedula3.getText().trim().length()==1){
						txtNombres.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtNombres.requestFocus();
					}
				}
			});
			txtCedula3.setFont(new Font("Dialog", 0, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			txtCedula3.setBounds(314, 205, 40, 39);
			pnlVentaAdicional.add(txtCedula3);
			
			JLabel label_4 = new JLabel("9");
			label_4.setFont(new Font("Dialog", 0, 14));
			label_4.setBounds(324, 244, 24, 27);
			pnlVentaAdicional.add(label_4);
			
			// The email is split into the part before the "@" label (txtEmail1) and the part after
			// it (this field).
			txtEmail2 = new JTextField();
			txtEmail2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					// Focus only moves when at least one condition field exists. With an empty
					// array, focus stays here.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
				}
			});
			txtEmail2.setFont(new Font("Dialog", 0, 18));
			txtEmail2.setColumns(10);
			txtEmail2.setBounds(254, 421, 112, 39);
			pnlVentaAdicional.add(txtEmail2);
			
			JLabel label_5 = new JLabel("@");
			label_5.setFont(new Font("Dialog", 0, 14));
			label_5.setBounds(230, 426, 24, 27);
			pnlVentaAdicional.add(label_5);
			
		}
		return pnlVentaAdicional;
	}
	

	/**
	 * Built once on first call. The two left buttons come from their own lazy getters, so a second
	 * call does not add duplicates.
	 */
	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por D\u00EDa");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(279, 136, 242, 77);
			pnlReportes.add(cmdReporteAdmResumen);
		}
		return pnlReportes;
	}
	
	private JButton getBtnReporte() {
		if (btnReporte == null) {
			btnReporte = new JButton("D - Listado de Jugadas");
			btnReporte.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporte.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}
	
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(961, 50, 376, 35);
		}
		return lblCantidadMensajes;
	}
	
	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporteResumenVentas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The summary report runs only when the configuration flag is on. Otherwise
					// the click does nothing.
					if (Tools.config.getIndHabilitaResumen()){
						ReporteResumen();
					}
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}
	
	private JLabel getLblTerminal() {
		if (lblTerminal == null) {
			lblTerminal = new JLabel("Terminal");
			lblTerminal.setAlignmentX(Component.RIGHT_ALIGNMENT);
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblTerminal.setBounds(376, 50, 120, 23);
		}
		return lblTerminal;
	}
	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			// The leading space keeps the id apart from the "Terminal" label; "(0)" stays until
			// the text is replaced.
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", 0, 16));
			lblTerminalIdExterno.setBounds(464, 46, 314, 28);
		}
		return lblTerminalIdExterno;
	}
	/**
	 * Built once. The button reprints the last ticket through ImprimirUltimoTicket.
	 */
	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIR);
			cmdRePrint.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdRePrint.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(263, 12, 154, 118);
		}
		return cmdRePrint;
	}

	/*
	 * Phone top-up screen. A product is chosen, the number and amount are entered and then confirmed
	 * before recharging.
	 */


	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new Font("Dialog", Font.PLAIN, 24));
			// The keypad stays disabled until a product is selected.
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}
	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}
	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton("3");
			btnNumber3.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}
	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}
	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}
	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber6.setBackground(Color.WHITE);
			btnNumber6.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber6.setEnabled(false);
			btnNumber6.addActionListener(new ButtonNumber());
			btnNumber6.setBounds(612, 207, 89, 66);
		}
		return btnNumber6;
	}
	private JButton getBtnNumber7() {
		if (btnNumber7 == null) {
			btnNumber7 = new JButton("7");
			btnNumber7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber7.setBackground(Color.WHITE);
			btnNumber7.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber7.setEnabled(false);
			btnNumber7.addActionListener(new ButtonNumber());
			btnNumber7.setBounds(395, 284, 89, 66);
		}
		return btnNumber7;
	}
	private JButton getBtnNumber8() {
		if (btnNumber8 == null) {
			btnNumber8 = new JButton("8");
			btnNumber8.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber8.setBackground(Color.WHITE);
			btnNumber8.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber8.setEnabled(false);
			btnNumber8.addActionListener(new ButtonNumber());
			btnNumber8.setBounds(499, 284, 89, 66);
		}
		return btnNumber8;
	}
	private JButton getBtnNumber9() {
		if (btnNumber9 == null) {
			btnNumber9 = new JButton("9");
			btnNumber9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(new ButtonNumber());
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnBorrar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					ClearRecargaFields();
				}
			});
			btnBorrar.setEnabled(false);
			btnBorrar.setBounds(395, 361, 89, 66);
		}
		return btnBorrar;
	}
	private JButton getBtnNumber0() {
		if (btnNumber0 == null) {
			btnNumber0 = new JButton("0");
			btnNumber0.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(new ButtonNumber());
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}
	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(612, 361, 144, 66);
		}
		return btnRecargar;
	}
	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();
			
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			
			txtNumber.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					
					((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					asignarEvento(arg0);
					
					// Focus moves to the amount once the number reaches the product's digit count,
					// or on keypad right.
					if(txtNumber.getText().trim().length() == cntDigitos)
						txtRecargaMonto.requestFocus();
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtRecargaMonto.requestFocus();
					}
				}
			});
			txtNumber.setBounds(395, 51, 219, 32);
		}
		return txtNumber;
	}

	public class ButtonNumber implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			int number = -1;
			
			try {
				
				// A JButton's action command defaults to its label, so the digit buttons pass
				// their digit. Borrar and Recargar have their own listeners.
				number = Integer.parseInt(e.getActionCommand());
				setNumber(number);
				
			} catch (NumberFormatException nfe) {
				// Here we simply print out the error message and continue.
				System.out.println(nfe.getMessage());
			}
		}

		
	}

	public class RadioButtonSelected implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			
			RecargaProductoHelper recargaProducto = new RecargaProductoHelper();
			// The radio button's name carries the product id set in LoadProducts, so it must parse
			// as an integer.
			radioButtonSelected = ((JRadioButton)e.getSource()).getName();
			// These fields are used directly, so their getters must have run before any product
			// can be selected.
			btnNumber0.setEnabled(true); 
			btnNumber1.setEnabled(true); 
			btnNumber2.setEnabled(true); 
			btnNumber3.setEnabled(true); 
			btnNumber4.setEnabled(true); 
			btnNumber5.setEnabled(true); 
			btnNumber6.setEnabled(true); 
			btnNumber7.setEnabled(true); 
			btnNumber8.setEnabled(true); 
			btnNumber9.setEnabled(true); 
			btnBorrar.setEnabled(true);  
			btnRecargar.setEnabled(true);     
			txtNumber.setEnabled(true);   
			txtRecargaMonto.setEnabled(true);
			
				for (RecargaProductoHelper row : recargaProductos) {
					
					// The matching product sets the digit limit for the number fields. If no id
					// matches, cntDigitos keeps its previous value.
					if(row.getId() == Integer.valueOf(radioButtonSelected).intValue())
					{
						cntDigitos = row.getCntMaxDigitos();
						
						recargaProducto = row;
						
						break;
					}
				}
				
			
			lblMensaje.setText("");
			
			if (recargaProducto != null)
				lblMensaje.setText(recargaProducto.getValorTexto());
			
		}

		
	}
	
	/**
	 * The first digit must set the value, because later digits are appended to getValue(), not to
	 * the text. Once the text reaches cntDigitos, further digits are dropped. With cntDigitos 10,
	 * "123456789" plus 0 gives "1234567890" and moves focus to the amount.
	 */
	private void setNumber(int number) {
		String temp = "";
		
		if(txtNumber.getValue() == null)
		{
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		}
		else
		{
			System.out.println(txtNumber.getText());
			if(txtNumber.getText().trim().length() != cntDigitos) {	
				temp = txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(temp);
				txtNumber.setText(temp);
			}
		}
		
		
			if(txtNumber.getText().trim().length() == cntDigitos)
			txtRecargaMonto.requestFocus();
	}

	private void ClearRecargaFields() {
		txtNumber.setText("");
		// The value must be cleared as well as the text. Otherwise setNumber sees a non-null value
		// and appends the next digit to the old number.
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		// The limit goes back to the default until another product is picked and sets its own
		// digit count.
		cntDigitos = 10;
		if(radioButtonSelected != "")
		{
			
			for ( Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
				if(item.getKey() == Integer.valueOf(radioButtonSelected))
		        {
					item.getValue().setSelected(false);
					break;
		        }
			}
			radioButtonSelected = "";
		}
			
			
		txtNumber.requestFocus();
		lblMensaje.setText("");
	}
	
	/**
	 * Returns null when the mask cannot be parsed, so callers must handle a null formatter. With
	 * literals left out of the value, a mask "(###) ###-####" showing "(123) 456-7890" holds the
	 * value "1234567890".
	 */
	protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            formatter.setValueContainsLiteralCharacters(false);
            formatter.setOverwriteMode(true);
            formatter.setValidCharacters("0123456789"); 
        } catch (ParseException exc) {
           System.out.println("Formatter is bad " + exc.getMessage());
        }
        return formatter;
    }
	
	/**
	 * Same settings as createFormatter. Returns null on a bad mask.
	 */
	protected MaskFormatter FormatearNumero(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            formatter.setValueContainsLiteralCharacters(false);
            formatter.setOverwriteMode(true);
            formatter.setValidCharacters("0123456789"); 
        } catch (ParseException exc) {
           System.out.println("Formatter is bad " + exc.getMessage());
        }
        return formatter;
    }
	
	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			pnlProducts.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// With rows fixed at 3, GridLayout adds columns past nine products, so ten products
			// give four columns.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
			
		}
		return pnlProducts;
	}
	
	
	private void LoadProducts()
	{
		WebServiceHelper webService  = new WebServiceHelper();
		ButtonGroup radioGroup = new ButtonGroup();
		JRadioButton btn = null;
		char key;
		try {
			// If the service throws, the error is only printed and the list stays as it was. If it
			// is null, no product buttons are built.
			recargaProductos = webService.GetProductosDisponibles();
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
		}
		
		if (recargaProductos == null)
			return;
		
		for (RecargaProductoHelper row : recargaProductos) {
				// The image is looked up from the lowercased description, so "Abc" needs
				// "/mitarex/images/abc.png".
				btn = new JRadioButton("<html><img src=\"" + FrmPuntoVentaUS.class.getResource("/mitarex/images/"+  row.getDescripcion().toLowerCase()  +".png") + "\"/></html>");
				btn.addActionListener(new RadioButtonSelected());
				// The first letter of the description is the product's shortcut
				key = row.getDescripcion().toCharArray()[0];
				 // shortcuts must already hold a map before products are loaded.
				 shortcuts.put((int) key, btn);
				 btn.setName(String.valueOf(row.getId()));
				// The button group keeps only one product selected at a time.
				radioGroup.add(btn);
				// Buttons only appear if the panel was built before products were loaded.
				if(pnlProducts != null)
				pnlProducts.add(btn);
		}	
	}
		

	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			
			((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// Enter with an amount hides both entry fields and opens the confirmation
					// fields, so the number and amount are typed a second time. An empty amount
					// keeps the entry fields.
					if(KeyEvent.VK_ENTER == arg0.getKeyCode() )
					{
						if(!txtRecargaMonto.getText().isEmpty())
						{
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						}
						
					}
					 // Keypad left returns to the number field.
					 if(arg0.getKeyCode() == KeyEvent.VK_KP_LEFT)
					{
						txtNumber.requestFocus();
					}
				}
			});
			txtRecargaMonto.setBounds(612, 51, 89, 32);
		}
		return txtRecargaMonto;
	}

	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel("Telefono a Recargar");
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(395, 29, 205, 23);
		}
		return lblTelefonoARecargar;
	}
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(624, 29, 205, 23);
		}
		return lblMonto;
	}
	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox("Imprimir Ticket");
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(12, 421, 132, 24);
		}
		return chkImprimir;
	}
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_IMPRIMIR);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			cmdConsultarTicket.setBounds(741, 12, 161, 118);
		}
		return cmdConsultarTicket;
	}
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblVisualizarTicket.setBounds(739, 129, 217, 27);
		}
		return lblVisualizarTicket;
	}
	private JLabel getLblNewLabel_3() {
		if (lblNewLabel_3 == null) {
			lblNewLabel_3 = new JLabel("Loterias --->");
			lblNewLabel_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblNewLabel_3.setBounds(29, 69, 171, 16);
		}
		return lblNewLabel_3;
	}
	

	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(395, 448, 304, 24);
		}
		return chkImprimirRecarga;
	}
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			// This stays disabled until an amount is entered and Enter is pressed in the amount
			// field.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					asignarEvento(e);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// The confirmation moves on to the amount once it reaches the same digit count
					// as the number.
					if(txtConfirmarNumber.getText().trim().length() == cntDigitos)
						txtConfirmarMonto.requestFocus();
				}
			});
			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}

	/*
	 * Swing form pieces for the point of sale. Every getter builds its component on the first call
	 * only and returns that same instance afterwards, so later calls never repeat listeners or
	 * settings.
	 */


	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					// asignarEvento runs for every key before the arrow check, so the left arrow
					// also goes through it.
					asignarEvento(arg0);
					// txtConfirmarNumber must already be assigned by the time a key is pressed
					// here, or requestFocus throws a NullPointerException.
					if (arg0.getKeyCode() == KeyEvent.VK_LEFT)
						txtConfirmarNumber.requestFocus();
				}
			});
			// The field starts disabled, so it takes no typing until something enables it.
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}

	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmación");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
		}
		return lblConfirmacin;
	}

	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_PAGAR);

			cmdCuadrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Each click opens a new window, so repeated clicks leave several cuadre
					// windows open. The same holds for the other buttons that open forms.
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);
				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(5, 184, 168, 118);
		}
		return cmdCuadrar;
	}

	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblCuadrar.setBounds(12, 305, 201, 27);
		}
		return lblCuadrar;
	}

	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Ticket");
			lblUltimoTicket.setBounds(679, 498, 117, 35);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblUltimoTicket;
	}

	private JLabel getLblLastTicket() {
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicket.setBounds(806, 498, 175, 35);
		}
		return lblLastTicket;
	}

	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblEnviarMensaje.setBounds(270, 305, 201, 27);
		}
		return lblEnviarMensaje;
	}

	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_MENSAJE);

			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(263, 184, 168, 118);
		}
		return button;
	}

	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_MENSAJE);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(491, 184, 168, 118);
		}
		return button_1;
	}

	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblVerMensajesv.setBounds(491, 311, 201, 27);
		}
		return lblVerMensajesv;
	}

	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton("Listado Recargas");
			btnListadoRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaRecargas Obj = new FrmListaRecargas();
					Obj.frmListaRecargas.setVisible(true);
				}
			});
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(24, 17, 248, 66);
		}
		return btnListadoRecargas;
	}

	private JCheckBox getChkCortaPapel() {
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			// Paper cutting starts switched on.
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(12, 449, 132, 24);
		}
		return chkCortaPapel;
	}

	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(540, 23, 242, 77);
		}
		return btnPResumen;
	}

	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea();
			textArea.setBounds(60, 514, 1, 16);
		}
		return textArea;
	}

	private JTextArea getTextArea_1() {
		if (textArea_1 == null) {
			textArea_1 = new JTextArea();
			textArea_1.setBounds(34, 453, 1, 16);
		}
		return textArea_1;
	}

	private JTextArea getLblMensaje() {
		if (lblMensaje == null) {
			lblMensaje = new JTextArea();			
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(34, 475, 727, 55);
		}
		return lblMensaje;
	}

	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel("Información de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}

	/**
	 * Tab order: index 0 is "Juega+ Pega+" and index 1 is "Billetes".
	 */
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(SwingConstants.TOP);
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}

	/**
	 * Builds the billete panel once and assigns txtBillete, txtFraccionDesde, txtFraccionHasta,
	 * txtMontoTotalBillete, lblDevueltaBillete and lblUltimoBillete. These fields stay null until
	 * the first call.
	 */
	private JPanel getPanel_1() {
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every setBounds below is an absolute pixel position inside this
			// panel.
			pnlBilleteElectronico.setLayout(null);
			
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			txtBillete = new JFormattedTextField();
			txtBillete.setBounds(63, 12, 140, 39);
			pnlBilleteElectronico.add(txtBillete);
			// The listener reads txtFraccionDesde when a key event happens, not now. The field is
			// assigned further down in this method, before any event can arrive.
			txtBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					// Enter moves focus in a cycle: Billete, then Fracción Desde, then Fracción
					// Hasta, then back to Billete.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtFraccionDesde.requestFocus();
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Cuts six or more characters down to the first five, for example "123456"
					// becomes "12345".
					if (txtBillete.getText().length() >= 6)
						txtBillete.setText(txtBillete.getText().substring(0, 5));
				}
			});
			
			// keep the focus on the billete field while it is empty and the panel is shown
			txtBillete.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
					// pnlVentaBillete is not assigned in this method. It must be set before focus
					// can leave this field, or the check throws a NullPointerException.
					if (pnlVentaBillete.isShowing() && pnlBilleteElectronico.isShowing() && txtBillete.getText().isEmpty())
						txtBillete.requestFocus();
				}
			});
			
			((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));
			txtBillete.setColumns(5);
			txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			
			JLabel lblFraccinDesde = new JLabel("Fracción Desde");
			lblFraccinDesde.setBounds(218, 24, 127, 16);
			pnlBilleteElectronico.add(lblFraccinDesde);
			lblFraccinDesde.setFont(new Font("Dialog", Font.BOLD, 14));
			
			txtFraccionDesde = new JFormattedTextField();
			txtFraccionDesde.setBounds(342, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionDesde);
			((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
			txtFraccionDesde.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					// Enter goes on to Fracción Hasta, the next step in the focus cycle.
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtFraccionHasta.requestFocus();
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Keeps at most two characters, for example "123" becomes "12". Then the cap
					// below turns "25" into "20".
					if (txtFraccionDesde.getText().length() >= 3)
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0, 2));
					// fractions are capped at 20
					if (! txtFraccionDesde.getText().isEmpty())
						if (Integer.parseInt(txtFraccionDesde.getText()) > 20)
							txtFraccionDesde.setText("20");
				}
			});
			txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionDesde.setColumns(10);
			
			JLabel lblFraccinHasta = new JLabel("Fracción Hasta");
			lblFraccinHasta.setBounds(429, 24, 124, 16);
			pnlBilleteElectronico.add(lblFraccinHasta);
			lblFraccinHasta.setFont(new Font("Dialog", Font.BOLD, 14));
			
			txtFraccionHasta = new JFormattedTextField();
			txtFraccionHasta.setBounds(560, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionHasta);
			((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
			txtFraccionHasta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					// Enter here closes the cycle and moves focus back to the billete field.
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtBillete.requestFocus();
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Same two-character cut and cap of 20 as Fracción Desde. For example "215"
					// becomes "21", then "20".
					if (txtFraccionHasta.getText().length() >= 3)
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0, 2));
					if (! txtFraccionHasta.getText().isEmpty())
						if (Integer.parseInt(txtFraccionHasta.getText()) > 20)
							txtFraccionHasta.setText("20");
				}
			});
			txtFraccionHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionHasta.setColumns(2);
			
			JButton cmdAgregarBillete = new JButton("Agregar");
			cmdAgregarBillete.setBounds(663, 13, 117, 39);
			pnlBilleteElectronico.add(cmdAgregarBillete);
			cmdAgregarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdAgregarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_5 = new JLabel("Monto Ticket   $");
			label_5.setBounds(495, 75, 158, 31);
			pnlBilleteElectronico.add(label_5);
			label_5.setFont(new Font("Dialog", Font.BOLD, 16));
			
			// This field is only for display, so it is set not editable. It starts at "0.00".
			txtMontoTotalBillete = new JTextField();
			txtMontoTotalBillete.setBounds(663, 63, 188, 52);
			pnlBilleteElectronico.add(txtMontoTotalBillete);
			txtMontoTotalBillete.setText("0.00");
			txtMontoTotalBillete.setForeground(Color.ORANGE);
			txtMontoTotalBillete.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalBillete.setEditable(false);
			txtMontoTotalBillete.setColumns(10);
			txtMontoTotalBillete.setBackground(Color.DARK_GRAY);
			
			JLabel lblBilletes = new JLabel("Billetes..............................................................................................................");
			lblBilletes.setBounds(98, 96, 471, 16);
			pnlBilleteElectronico.add(lblBilletes);
			lblBilletes.setForeground(new Color(51, 51, 255));
			
			pnlBilleteElectronico.add(getJpnBilletes());
			
			// A local checkbox that belongs to this panel only. It is separate from the static
			// chkCortaPapel.
			JCheckBox chkCortarPapelBillete = new JCheckBox("Corta Papel");
			chkCortarPapelBillete.setBounds(91, 344, 132, 24);
			pnlBilleteElectronico.add(chkCortarPapelBillete);
			chkCortarPapelBillete.setSelected(true);
			chkCortarPapelBillete.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortarPapelBillete.setBackground(Color.WHITE);
			
			JButton cmdLimpiarBillete = new JButton("Limpiar (F11)");
			cmdLimpiarBillete.setBounds(85, 376, 150, 39);
			pnlBilleteElectronico.add(cmdLimpiarBillete);
			cmdLimpiarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
			cmdImprimirBillete.setBounds(235, 376, 161, 39);
			pnlBilleteElectronico.add(cmdImprimirBillete);
			cmdImprimirBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdQuickPick = new JButton("Quick Pick");
			cmdQuickPick.setBounds(579, 124, 158, 39);
			pnlBilleteElectronico.add(cmdQuickPick);
			cmdQuickPick.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
			
			cmdPagarTicketBillete = new JButton("Pagar Billete");
			cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete);
			cmdPagarTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					if (cmdPagarTicketBillete.isEnabled()) {
					// Putting "0" in the field makes it non-empty. Otherwise its focus listener
					// would pull focus back when the payment window opens.
					txtBillete.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
					obj.frmPagarBillete.setVisible(true);
					}
				}
			});
			cmdPagarTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarTicketBillete.setEnabled(true);
			
			JButton cmdAnularTicketBillete = new JButton("Anular Billete");
			cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
			pnlBilleteElectronico.add(cmdAnularTicketBillete);
			cmdAnularTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Setting "0" here stops the empty-field focus rule, as in the pay action
					// above.
					txtBillete.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
					obj.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_9 = new JLabel("Devuelta");
			label_9.setBounds(605, 348, 109, 35);
			pnlBilleteElectronico.add(label_9);
			label_9.setForeground(Color.DARK_GRAY);
			label_9.setFont(new Font("Dialog", Font.BOLD, 14));
			
			JLabel label_7 = new JLabel("Ultimo Ticket");
			label_7.setBounds(604, 380, 117, 35);
			pnlBilleteElectronico.add(label_7);
			label_7.setForeground(Color.DARK_GRAY);
			label_7.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblDevueltaBillete = new JLabel("---");
			lblDevueltaBillete.setBounds(731, 348, 171, 35);
			pnlBilleteElectronico.add(lblDevueltaBillete);
			lblDevueltaBillete.setForeground(Color.DARK_GRAY);
			lblDevueltaBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblUltimoBillete = new JLabel("---");
			lblUltimoBillete.setBounds(731, 380, 175, 35);
			pnlBilleteElectronico.add(lblUltimoBillete);
			lblUltimoBillete.setForeground(Color.DARK_GRAY);
			lblUltimoBillete.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return pnlBilleteElectronico;
	}


	
	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so calling getPanel_2() again adds nothing twice.
	 */
	private JPanel getPanel_2() {
		if (pnlBilleteGanamas == null) {
			pnlBilleteGanamas = new JPanel();
			// With a null layout nothing is sized automatically: every child added below must call
			// setBounds, or it is shown with zero size.
			pnlBilleteGanamas.setLayout(null);
			pnlBilleteGanamas.add(getTxtBolaAzul1());
			pnlBilleteGanamas.add(getLblBolaAzul());
			pnlBilleteGanamas.add(getTxtBolaAzul2());
			pnlBilleteGanamas.add(getLblBolaRoja());
			pnlBilleteGanamas.add(getTxtBolaRoja1());
			pnlBilleteGanamas.add(getTxtBolaRoja2());
			pnlBilleteGanamas.add(getTxtBolaBlanca());
			pnlBilleteGanamas.add(getLblBolaBlancaopcional());
			pnlBilleteGanamas.add(getLblCantidad());
			// Must stay after getTxtBolaRoja2(): getTxtCantidadGm() calls addFocusListener on
			// txtBolaRoja2, so it would throw NullPointerException if that field were still null.
			pnlBilleteGanamas.add(getTxtCantidadGm());
			pnlBilleteGanamas.add(getCmdAgregarGM());
			pnlBilleteGanamas.add(getLblJugadas());
			pnlBilleteGanamas.add(getScrollPane());
			pnlBilleteGanamas.add(getLabel_8());
			pnlBilleteGanamas.add(getTxtMontoTotalBilleteGanamas());
			pnlBilleteGanamas.add(getCmdQuickpickGM());
			pnlBilleteGanamas.add(getCmdPagarGM());
			pnlBilleteGanamas.add(getCmdAnularGM());
			pnlBilleteGanamas.add(getCheckBox());
			pnlBilleteGanamas.add(getCmdLimpiarGM());
			pnlBilleteGanamas.add(getCmdImprimirGM());
			pnlBilleteGanamas.add(getLabel_10());
			pnlBilleteGanamas.add(getLblDevueltaBilleteGanamas());
			pnlBilleteGanamas.add(getLabel_12());
			pnlBilleteGanamas.add(getLabel_13());
			pnlBilleteGanamas.add(getBtnGeneraJugada());
			pnlBilleteGanamas.add(getBtnPremios());
			pnlBilleteGanamas.add(getPanel_1_1());
		}
		return pnlBilleteGanamas;
	}
	private JFormattedTextField getTxtBolaAzul1() {
		// Because txtBolaAzul1 is static, this null check is shared by every instance. Only the
		// first instance builds the field and attaches these listeners, and later instances get
		// that same component back.
		if (txtBolaAzul1 == null) {
			
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			
			txtBolaAzul1.setColumns(2);
			((AbstractDocument) txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			
			
			//Eventos para validar los keys			
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					// asignarEvento runs for every key press, Enter included, before this field's
					// own Enter handling.
					asignarEvento(arg0);				
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						// Enter on an empty field leaves focus where it is, so the cursor only
						// moves forward once a value is typed.
						if(txtBolaAzul1.getText().isEmpty() == false){
							txtBolaAzul2.requestFocus();
						}
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					// Any text longer than two characters is cut back to its first two on key
					// release, e.g. "123" becomes "12". The document filter is installed again
					// first on every release.
					if (txtBolaAzul1.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
						
				}
			});
			
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});
			
			txtBolaAzul1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaAzul1.setBounds(41, 36, 66, 39);
		}
		return txtBolaAzul1;
	}
	private JLabel getLblBolaAzul() {
		if (lblBolaAzul == null) {
			lblBolaAzul = new JLabel("Bola Azul");
			lblBolaAzul.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaAzul.setBounds(68, 12, 107, 19);
		}
		return lblBolaAzul;
	}
	private JFormattedTextField getTxtBolaAzul2() {
		if (txtBolaAzul2 == null) {
			txtBolaAzul2 = new JFormattedTextField();
			txtBolaAzul2.setForeground(Color.BLUE);
			txtBolaAzul2.setFont(new Font("Dialog", Font.PLAIN, 18));		
			
			txtBolaAzul2.setColumns(2);
			((AbstractDocument) txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
			
			//Eventos para validar los keys			
			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);						
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaAzul2.getText().isEmpty() == false){
							// The comparison is textual, not numeric, and only the first field is
							// trimmed, so "7" and "07" count as different values. When they match,
							// the message is shown and focus stays here.
							if(txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText()) == true){
								mostrarMensaje("Los n\u00fameros no pueden ser iguales",Tools.MENSAJE_ERROR, "");
							} 
							else{
									txtBolaRoja1.requestFocus();	
								}
							}
						}
					}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaAzul2.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
						
				}
			});
			
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});	
			txtBolaAzul2.setBounds(109, 36, 66, 39);
		}
		return txtBolaAzul2;
	}
	private JLabel getLblBolaRoja() {
		if (lblBolaRoja == null) {
			lblBolaRoja = new JLabel("Bola Roja");
			lblBolaRoja.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaRoja.setBounds(210, 12, 107, 19);
		}
		return lblBolaRoja;
	}
	private JFormattedTextField getTxtBolaRoja1() {
		if (txtBolaRoja1 == null) {
			txtBolaRoja1 = new JFormattedTextField();
			txtBolaRoja1.setForeground(Color.RED);
			txtBolaRoja1.setFont(new Font("Dialog", Font.PLAIN, 18));		
			
			txtBolaRoja1.setColumns(2);
			((AbstractDocument) txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
			
			//Eventos para validar los keys			
			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);		
				
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaRoja1.getText().isEmpty() == false){
							// Enter moves focus along the entry order blue 1, blue 2, red 1, red
							// 2, white, amount. These forward references are safe at event time
							// because getPanel_2() has built every field before a key can reach
							// them.
							txtBolaRoja2.requestFocus();	
						}
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaRoja1.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
						
				}
			});
			
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});
			txtBolaRoja1.setBounds(183, 36, 66, 39);
		}
		return txtBolaRoja1;
	}
	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));		
			
			txtBolaRoja2.setColumns(2);
			((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
			
			//Eventos para validar los keys			
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);		
				
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaRoja2.getText().isEmpty() == false){
							if(txtBolaRoja1.getText().trim().equalsIgnoreCase(txtBolaRoja2.getText()) == true){
								mostrarMensaje("Los n\u00fameros no pueden ser iguales",Tools.MENSAJE_ERROR,"" );
							} 
							else{
									// The white ball field is labelled optional, but Enter only
									// reaches the amount field when text is present here.
									txtBolaBlanca.requestFocus();	
								}							
						}
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaRoja2.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaRoja2.setText(txtBolaRoja2.getText().substring(0,2));
						
				}
			});
			
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
			
				}
			});
			txtBolaRoja2.setBounds(251, 36, 66, 39);
		}
		return txtBolaRoja2;
	}
	private JFormattedTextField getTxtBolaBlanca() {
		if (txtBolaBlanca == null) {
			txtBolaBlanca = new JFormattedTextField();
			txtBolaBlanca.setFont(new Font("Dialog", Font.PLAIN, 18));		
			
			txtBolaBlanca.setColumns(2);
			((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));	
			
			//Eventos para validar los keys			
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaBlanca.getText().isEmpty() == false){
							txtCantidadGm.requestFocus();
						}
						
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaBlanca.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaBlanca.setText(txtBolaBlanca.getText().substring(0,2));
						
				}
			});
			
			txtBolaBlanca.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});
			txtBolaBlanca.setBounds(329, 36, 66, 39);
		}
		return txtBolaBlanca;
	}
	private JLabel getLblBolaBlancaopcional() {
		if (lblBolaBlancaopcional == null) {
			lblBolaBlancaopcional = new JLabel("Bola Blanca Extra");
			lblBolaBlancaopcional.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaBlancaopcional.setBounds(329, 12, 199, 19);
		}
		return lblBolaBlancaopcional;
	}
	private JLabel getLblCantidad() {
		if (lblCantidad == null) {
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}
	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});
			txtCantidadGm.setBounds(522, 36, 107, 39);
		}
		return txtCantidadGm;
	}
	private JButton getCmdAgregarGM() {
		if (cmdAgregarGM == null) {
			cmdAgregarGM = new JButton("Agregar");
			cmdAgregarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAgregarGM.setBounds(698, 36, 117, 39);
		}
		return cmdAgregarGM;
	}
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Jugadas.............................................................................................................."); 
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane(null);
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		    rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
		    
			// The model is kept in a field so other code can reach the rows shown here. Any rows
			// it starts with depend on its own constructor.
			billeteGanamasModel = new BilletesGanamasTableModel();
			tblBilleteGanamas = new JTable(billeteGanamasModel);
			
			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			tblBilleteGanamas.setRowHeight(26);
			
			// Column indices 0 to 4 are used directly, so the model must expose at least five
			// columns, or getColumn throws when the panel is built.
			tblBilleteGanamas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
		    
			tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
			
			// Columns 0 to 3 share one right-aligned renderer instance. Column 4 uses
			// ImageRenderer instead.
			tblBilleteGanamas.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			
		    tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
		    tblBilleteGanamas.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
		    		    
		    tblBilleteGanamas.setColumnSelectionAllowed(true);
			tblBilleteGanamas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblBilleteGanamas.setBounds(50, 117, 258, 221);
			
			jpnlBilleteGanamas = new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			
			// Key presses on the scroll pane go to asignarEvento as well, like the buttons below.
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return jpnlBilleteGanamas;
	}
	private JLabel getLabel_8() {
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}
	private JTextField getTxtMontoTotalBilleteGanamas() {
		if (txtMontoTotalBilleteGanamas == null) {
			txtMontoTotalBilleteGanamas = new JTextField();
			// The total starts at "0.00" and is not editable, so only code can change it.
			txtMontoTotalBilleteGanamas.setText("0.00");
			txtMontoTotalBilleteGanamas.setForeground(Color.ORANGE);
			txtMontoTotalBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalBilleteGanamas.setEditable(false);
			txtMontoTotalBilleteGanamas.setColumns(10);
			txtMontoTotalBilleteGanamas.setBackground(Color.DARK_GRAY);
			txtMontoTotalBilleteGanamas.setBounds(708, 87, 188, 52);
		}
		return txtMontoTotalBilleteGanamas;
	}
	private JButton getCmdQuickpickGM() {
		if (cmdQuickpickGM == null) {
			cmdQuickpickGM = new JButton("Jugada R\u00e1pida");
			cmdQuickpickGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdQuickpickGM.setBounds(574, 167, 158, 39);
			
			cmdQuickpickGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return cmdQuickpickGM;
	}
	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// This setText writes through the document, so the document filter installed
					// on txtBolaAzul1 also applies to it. Because the field is static, it changes
					// the field shared by every instance.
					txtBolaAzul1.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_GANAMAS);
					obj.frmPagarBillete.setVisible(true);		
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			
			cmdPagarGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return cmdPagarGM;
	}
	private JButton getCmdAnularGM() {
		if (cmdAnularGM == null) {
			cmdAnularGM = new JButton("Anular Ticket");
			cmdAnularGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//Abrimos la lista de billetes para anular
					txtBolaAzul1.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_GANAMAS);
					obj.frmListaBilletes.setVisible(true);	
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			
			cmdAnularGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return cmdAnularGM;
	}
	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox("Corta Papel");
			// The checkbox is selected by default, so the option stays on unless it is cleared
			// before printing.
			checkBox.setSelected(true);
			checkBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			checkBox.setBackground(Color.WHITE);
			checkBox.setBounds(47, 384, 132, 24);
		}
		return checkBox;
	}
	private JButton getCmdLimpiarGM() {
		if (cmdLimpiarGM == null) {
			cmdLimpiarGM = new JButton("Limpiar (F11)");
			cmdLimpiarGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarGM.setBounds(41, 416, 150, 39);
			
			cmdLimpiarGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					
				}
			});
		}
		return cmdLimpiarGM;
	}
	private JButton getCmdImprimirGM() {
		if (cmdImprimirGM == null) {
			cmdImprimirGM = new JButton("Imprimir (F12)");
			cmdImprimirGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdImprimirGM.setBounds(191, 416, 161, 39);
		}
		return cmdImprimirGM;
	}

	/*
	 * Getter methods that build the lottery sales screen's controls: buttons, labels,
	 * text fields and the Pick 4 table, together with their listeners and key shortcuts.
	 */

	
	/**
	 * Each getter creates its control on the first call and returns the same instance after that.
	 */
	private JLabel getLabel_10() {
		if (label_10 == null) {
			label_10 = new JLabel("Devuelta");
			label_10.setForeground(Color.DARK_GRAY);
			label_10.setFont(new Font("Dialog", Font.BOLD, 14));
			label_10.setBounds(569, 414, 109, 35);
		}
		return label_10;
	}
	private JLabel getLblDevueltaBilleteGanamas() {
		if (lblDevueltaBilleteGanamas == null) {
			lblDevueltaBilleteGanamas = new JLabel("---");
			lblDevueltaBilleteGanamas.setForeground(Color.DARK_GRAY);
			lblDevueltaBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevueltaBilleteGanamas.setBounds(695, 414, 171, 35);
		}
		return lblDevueltaBilleteGanamas;
	}
	private JLabel getLabel_12() {
		if (label_12 == null) {
			label_12 = new JLabel("Ultimo Ticket");
			label_12.setForeground(Color.DARK_GRAY);
			label_12.setFont(new Font("Dialog", Font.BOLD, 14));
			label_12.setBounds(568, 446, 117, 35);
		}
		return label_12;
	}
	private JLabel getLabel_13() {
		if (label_13 == null) {
			label_13 = new JLabel("---");
			label_13.setForeground(Color.DARK_GRAY);
			label_13.setFont(new Font("Dialog", Font.BOLD, 14));
			label_13.setBounds(695, 446, 175, 35);
		}
		return label_13;
	}
	private JButton getCmdEscanearTicket() {
		if (cmdEscanearTicket == null) {
			cmdEscanearTicket = new JButton("Escanear");
			// The scan button is built hidden and disabled, so it stays out of use until other
			// code turns it on.
			cmdEscanearTicket.setVisible(false);
			cmdEscanearTicket.setEnabled(false);
			cmdEscanearTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					try {
						// The scanned barcode and any error message are both shown as information
						// messages.
						mostrarMensaje(LTKPrinterService.ReadBarcodeMain().toString(), Tools.MENSAJE_INFO, "");
					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_INFO, "");
					}
				}
			});
			cmdEscanearTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEscanearTicket.setBounds(12, 611, 117, 39);
		}
		return cmdEscanearTicket;
	}

	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Q");
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromPale.setBounds(532, 416, 78, 39);
		}
		return cmdGeneraQFromPale;
	}
	private JButton getCmdGeneraQFromTri() {
		if (cmdGeneraQFromTri == null) {
			cmdGeneraQFromTri = new JButton("Q");
			cmdGeneraQFromTri.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdGeneraQFromTri.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromTri.setBounds(845, 416, 78, 39);
		}
		return cmdGeneraQFromTri;
	}
	private JLabel getLblMensajeBilletesGM() {
		// The label is static, so every instance shares it once any instance has created it. Swing
		// lets a component have one parent, so adding it to a new panel takes it off the old one.
		if (lblMensajeBilletesGM == null) {
			lblMensajeBilletesGM = new JLabel("..............................................................................................................");
			lblMensajeBilletesGM.setBackground(Color.BLACK);
			lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMensajeBilletesGM.setForeground(new Color(51,51,255));
		}
		return lblMensajeBilletesGM;
	}
	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}
	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// txtBolaAzul1 holds "0" only while the prizes form is created and shown, and
					// is empty again after setVisible returns.
					txtBolaAzul1.setText("0");
					FrmBilletesPremios obj = new FrmBilletesPremios();
					obj.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 369, 158, 39);
		}
		return btnPremios;
	}

	private JPanel getPanel_1_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setBackground(Color.YELLOW);
			panel_1.setBounds(23, 467, 773, 45);
			panel_1.add(getLblMensajeBilletesGM());
		}
		return panel_1;
	}
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar (F11)");
			cmdLimpiar.setHorizontalAlignment(SwingConstants.LEFT);
			// Keys pressed while the button has focus go to asignarEvento, so the shortcuts still
			// work there.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(358, 483, 150, 39);
		}
		return cmdLimpiar;
	}
	private JLabel getLblNewLabel_1INT() {
		if (lblNewLabel_1INT == null) {
			lblNewLabel_1INT = new JLabel("Numbers");
			lblNewLabel_1INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1INT.setBounds(24, 248, 72, 16);
		}
		return lblNewLabel_1INT;
	}
	private JLabel getLblNewLabel_2INT() {
		if (lblNewLabel_2INT == null) {
			lblNewLabel_2INT = new JLabel("Amount");
			lblNewLabel_2INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2INT.setBounds(324, 248, 55, 16);
		}
		return lblNewLabel_2INT;
	}
	private JTextField getTxtMontoINT() {
		if (txtMontoINT == null) {
			txtMontoINT = new JTextField();
			txtMontoINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoINT.setBounds(386, 236, 122, 39);
			txtMontoINT.setColumns(10);
			((AbstractDocument) txtMontoINT.getDocument()).setDocumentFilter(new SpecialLotteryAmountFilter(6));
			txtMontoINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return txtMontoINT;
	}
	private JButton getBtnAgregarINT() {
		if (btnAgregarINT == null) {
			btnAgregarINT = new JButton("Add");
			btnAgregarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			// Keys pressed on the Add button go through asignarEvento, the same as in the other
			// fields.
			btnAgregarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnAgregarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AgregarJugadaMainINT();					
				}
			});
			btnAgregarINT.setBounds(514, 237, 132, 39);
		}
		return btnAgregarINT;
	}


	private JScrollPane getjPnlPick4() {
		if (jPnlPick4 == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			pick4ModelINT = new Pick4Pick5TableModel();
			tblPick4INT = new JTable(pick4ModelINT);
			tblPick4INT.setFont(new Font("Serif", Font.BOLD, 18));
			tblPick4INT.setRowHeight(20);
			// Columns 1 to 3 are set up by index, so the model must have at least four columns.
			// Column 3 draws images and is the column a click removes; columns 1 and 2 are
			// right-aligned.
			tblPick4INT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPick4INT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPick4INT.getColumnModel().getColumn(3).setResizable(false);
			tblPick4INT.getColumnModel().getColumn(1).setResizable(false);
			tblPick4INT.getColumnModel().getColumn(2).setResizable(false);
			tblPick4INT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPick4INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPick4INT.setColumnSelectionAllowed(true);
			tblPick4INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblPick4INT.setBounds(50, 117, 258, 221);
			tblPick4INT.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent e) { }
				@Override
				public void keyReleased(KeyEvent e) { }
				@Override
				public void keyPressed(KeyEvent e) { }
			});
			// A click on the image column removes that play and updates the total
			tblPick4INT.addMouseListener(new MouseAdapter() { 
				@Override  
				public void mouseClicked(MouseEvent e) { 
					int colToValidate = 3;
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3; }  				     
					int row = tblPick4INT.rowAtPoint(e.getPoint()); 
					int col = tblPick4INT.columnAtPoint(e.getPoint());
					// rowAtPoint returns -1 for a click below the last row, so row >= 0 keeps
					// empty space from removing anything. The total is recomputed after the
					// removal so it leaves out that row.
					if((row >=0) && col == colToValidate){ 
						pick4ModelINT.removeRow(row);
						calcularMontoTotalINT();
					} 
				} 							
			});
			JTableHeader anHeader = tblPick4INT.getTableHeader();
			Color backGround = new Color(0);
			anHeader.setForeground( Color.WHITE );
			anHeader.setBackground( new Color(66,139,202) );
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			// The table goes inside a scroll pane, and that is where its header is shown.
			jPnlPick4 = new JScrollPane(tblPick4INT);
			jPnlPick4.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			jPnlPick4.setBounds(995, 314, 306, 213);
		}
		return jPnlPick4;
	}


	private JLabel getLblPlay() {
		if (lblPlay == null) {
			lblPlay = new JLabel("Play 4 / Pick 5....................................................................................................................");
			lblPlay.setForeground(new Color(51,51,255));
			lblPlay.setBounds(995, 286, 306, 24);
		}
		return lblPlay;
	}

	private JTextField getTxtNumeroINT() {
		if (txtNumeroINT == null) {
			txtNumeroINT = new JTextField();
			((AbstractDocument) txtNumeroINT.getDocument()).setDocumentFilter(new SpecialLotteryFilter(10));
			// Keep the focus on the number field while the sales tab is showing and nothing was typed
			txtNumeroINT.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
					// pnlVentaLoteriaINT must be set before this field can lose focus. The focus
					// is pulled back only while the field is empty, so once a number is typed the
					// user can move on.
					if (pnlVentaLoteriaINT.isShowing() && txtNumeroINT.getText().isEmpty()) {
						txtNumeroINT.requestFocus();
					}
				}
			});
			txtNumeroINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// Enter passes from the number field to the amount field.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Focus moves to the amount field before the availability check, so it
						// moves even when ValidarDisponibleJugada throws; the exception is dropped
						// and key handling goes on.
						txtMontoINT.requestFocus();
						try {
							ValidarDisponibleJugada();
						} catch (Exception e) {
						}
					}
					// This switch runs for every key, Enter included, so Enter also reaches the
					// default branch and clicks any lottery check box whose shortcut is VK_ENTER.
					switch (arg0.getKeyCode()) {
					case KeyEvent.VK_CONTROL:
						// Ctrl toggles super pale mode
						if (chckbxEsSuperPaleINT.isSelected()) {
							chckbxEsSuperPaleINT.setSelected(false);
						} else {
							chckbxEsSuperPaleINT.setSelected(true);
						}
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
						break;
					case KeyEvent.VK_ESCAPE:
						// Escape goes back to the login screen
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_P:
						generarPalefromQuinielaINT();
						break;
					case KeyEvent.VK_T:
						generarTripletafromQuinielaINT();
						break;
					// The keypad '*' and F12 both call facturarMainINT.
					case KeyEvent.VK_MULTIPLY:
						facturarMainINT();
						break;
					case KeyEvent.VK_F1:
						tabbedPane.setSelectedIndex(0);
						break;
					case KeyEvent.VK_F2:
						tabbedPane.setSelectedIndex(1);
						break;
					case KeyEvent.VK_F3:
						tabbedPane.setSelectedIndex(2);
						break;
					case KeyEvent.VK_F4:
						tabbedPane.setSelectedIndex(3);
						break;
					case KeyEvent.VK_F5:
						tabbedPane.setSelectedIndex(4);
						break;
					case KeyEvent.VK_F6:
						// F6 opens tab 5 only when getIndHabilitarSeguro() is true; otherwise it
						// acts like F5 and opens tab 4. The break inside the if leaves the switch,
						// so the later call is skipped.
						if (!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
							break;
						}
						tabbedPane.setSelectedIndex(5);
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiarINT();
						break;
					// F11 in the number field calls LimpiarINT(), while the "Limpiar (F11)" button
					// calls Limpiar().
					case KeyEvent.VK_F11:
						LimpiarINT();
						break;
					case KeyEvent.VK_F12:
						facturarMainINT();
						break;
					default:
						// Any other key may be the shortcut of a lottery check box
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
							if (item.getKey().intValue() == arg0.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
					}
				}
			});
			txtNumeroINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumeroINT.setBounds(97, 238, 132, 39);
			txtNumeroINT.setColumns(10);
		}
		return txtNumeroINT;
	}

	private JLabel getLblLastTicketINT() {
		if (lblLastTicketINT == null) {
			lblLastTicketINT = new JLabel("---");
			lblLastTicketINT.setForeground(Color.DARK_GRAY);
			lblLastTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicketINT.setBounds(1198, 105, 128, 35);
		}
		return lblLastTicketINT;
	}


	private JLabel getLblQuinielasINT() {
		if (lblQuinielasINT == null) {
			lblQuinielasINT = new JLabel("Quinielas......................................................................................");
			lblQuinielasINT.setForeground(new Color(51,51,255));
			lblQuinielasINT.setBounds(8, 286, 306, 24);
		}
		return lblQuinielasINT;
	}
	private JLabel getLblPalesINT() {
		if (lblPalesINT == null) {
			lblPalesINT = new JLabel("Pales.- Tripletas..............................................................................................................................");
			lblPalesINT.setForeground(new Color(51,51,255));
			lblPalesINT.setBounds(324, 286, 322, 24);
		}
		return lblPalesINT;
	}
	private JLabel getLblTripletasINT() {
		if (lblTripletasINT == null) {
			lblTripletasINT = new JLabel("Cash 3....................................................................................................................");
			lblTripletasINT.setForeground(new Color(51,51,255));
			lblTripletasINT.setBounds(656, 286, 229, 24);
		}
		return lblTripletasINT;
	}

	private JLabel getLblNewLabel_3INT() {
		if (lblNewLabel_3INT == null) {
			lblNewLabel_3INT = new JLabel("Lottery --->");
			lblNewLabel_3INT.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblNewLabel_3INT.setBounds(29, 108, 171, 16);
		}
		return lblNewLabel_3INT;
	}



	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so listeners are attached only once.
	 */
	private JScrollPane getJpnQuinielasINT()
	{
		if (jpnQuinielasINT == null)
		{

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			// The model field is assigned only here, so it stays null until this getter has run
			// once.
			quinielaModelINT = new DirectoTableModel();

			tblQuinielaINT = new JTable(quinielaModelINT);
			tblQuinielaINT.setFont(new Font("Serif", Font.BOLD, 18));
			tblQuinielaINT.setRowHeight(20);

			// Column 3 holds the image cell that deletes a row when clicked, so it is kept narrow
			// and fixed in width. Columns 1 and 2 are right-aligned.
			tblQuinielaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblQuinielaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblQuinielaINT.getColumnModel().getColumn(3).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(1).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblQuinielaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

			tblQuinielaINT.setColumnSelectionAllowed(true);
			tblQuinielaINT.setPreferredScrollableViewportSize(new Dimension(500,80));
			tblQuinielaINT.setBounds(50, 117, 258, 221);
			tblQuinielaINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{
				}

				public void keyReleased(KeyEvent arg0)
				{
				}

				public void keyPressed(KeyEvent arg0)
				{
				}
			});

			JTableHeader anHeader = tblQuinielaINT.getTableHeader();

			Color color = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66,139,202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			tblQuinielaINT.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int colToValidate = 3;

					if (Tools.config.getValidarJugada()){
						colToValidate = 3;
					}

					int row = tblQuinielaINT.rowAtPoint(e.getPoint());
					int col = tblQuinielaINT.columnAtPoint(e.getPoint());

					// rowAtPoint returns -1 below the last row, so only a click on an existing row
					// in the image column removes it. The total is recomputed straight after so it
					// drops the removed amount.
					if (row >= 0 && col == colToValidate)
					{
						quinielaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});

			jpnQuinielasINT = new JScrollPane(tblQuinielaINT);
			jpnQuinielasINT.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					// Key presses are forwarded to asignarEvento, so the same key handling applies
					// whichever component holds the focus.
					asignarEvento(arg0);
				}
			});
			jpnQuinielasINT.setBounds(8, 314, 306, 213);
		}
		return jpnQuinielasINT;
	}

	private JScrollPane getJpnlPalesINT()
	{
		if (JpnlPalesINT == null)
		{
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			paleTripletaModelINT = new PaleTripletaTableModel();

			tblPaleTripletaINT = new JTable(paleTripletaModelINT);
			tblPaleTripletaINT.setFont(new Font("Serif", Font.BOLD, 18));
			tblPaleTripletaINT.setRowHeight(20);

			tblPaleTripletaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPaleTripletaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPaleTripletaINT.getColumnModel().getColumn(3).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(1).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPaleTripletaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPaleTripletaINT.setPreferredScrollableViewportSize(new Dimension(500,80));
			tblPaleTripletaINT.setBounds(50, 117, 258, 221);

			tblPaleTripletaINT.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int colToValidate = 3;
					if (Tools.config.getValidarJugada()){
						colToValidate = 3;
					}

					int row = tblPaleTripletaINT.rowAtPoint(e.getPoint());
					int col = tblPaleTripletaINT.columnAtPoint(e.getPoint());

					// Same rule as the quiniela table: a click on column 3 of an existing row
					// deletes that play and refreshes the total.
					if (row >= 0 && col == colToValidate)
					{
						paleTripletaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});

			JTableHeader anHeader = tblPaleTripletaINT.getTableHeader();

			Color color = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66,139,202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			JpnlPalesINT = new JScrollPane(tblPaleTripletaINT);
			JpnlPalesINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			JpnlPalesINT.setBounds(324, 314, 322, 213);
		}
		return JpnlPalesINT;
	}
	private JScrollPane getJpnlTripletaINT()
	{		
		if (JpnlTripletaINT == null)
		{
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			pick3ModelINT = new Pick3TableModel();

			tblPick3INT = new JTable(pick3ModelINT);
			tblPick3INT.setFont(new Font("Serif", Font.BOLD, 18));
			tblPick3INT.setRowHeight(20);

			tblPick3INT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPick3INT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPick3INT.getColumnModel().getColumn(3).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(1).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPick3INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPick3INT.setPreferredScrollableViewportSize(new Dimension(500,80));

			JTableHeader anHeader = tblPick3INT.getTableHeader();

			Color color = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66,139,202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			tblPick3INT.setBounds(50, 117, 258, 221);

			tblPick3INT.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int colToValidate = 3;
					if (Tools.config.getValidarJugada()){
						colToValidate = 3;
					}

					int row = tblPick3INT.rowAtPoint(e.getPoint());
					int col = tblPick3INT.columnAtPoint(e.getPoint());

					// Same delete-on-click rule for the pick3 table, followed by a total refresh.
					if (row >= 0 && col == colToValidate)
					{
						pick3ModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});

			JpnlTripletaINT = new JScrollPane(tblPick3INT);
			JpnlTripletaINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			JpnlTripletaINT.setBounds(656, 314, 329, 213);
		}
		return JpnlTripletaINT;
	}
	private JLabel getLblMontoTicketINT()
	{
		if (lblMontoTicketINT == null)
		{
			lblMontoTicketINT = new JLabel("Total Amount"+"   "+"$");
			lblMontoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoTicketINT.setBounds(653, 241, 140, 31);
		}
		return lblMontoTicketINT;
	}
	private JTextField getTxtMontoTotalINT()
	{
		if (txtMontoTotalINT == null)
		{
			txtMontoTotalINT = new JTextField();
			txtMontoTotalINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			// Read-only, so only calcularMontoTotalINT changes this text after it starts at
			// "0.00".
			txtMontoTotalINT.setEditable(false);
			txtMontoTotalINT.setBackground(Color.DARK_GRAY);
			txtMontoTotalINT.setForeground(Color.ORANGE);
			txtMontoTotalINT.setText("0.00");
			txtMontoTotalINT.setFont(new Font("Dialog", Font.BOLD, 19));
			txtMontoTotalINT.setBounds(793, 229, 199, 52);
			txtMontoTotalINT.setColumns(10);
		}
		return txtMontoTotalINT;
	}
	private JPanel getPnlLoteriasINT()
	{
		if (pnlLoteriasINT == null)
		{
			pnlLoteriasINT = new JPanel();
			pnlLoteriasINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout_1 = (FlowLayout) pnlLoteriasINT.getLayout();
			flowLayout_1.setAlignment(FlowLayout.LEFT);
			pnlLoteriasINT.setAlignmentX(0);
			pnlLoteriasINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriasINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			pnlLoteriasINT.setBackground(Color.WHITE);
			pnlLoteriasINT.setBounds(202, 93, 935, 134);

		}
		return pnlLoteriasINT;
	}

	private JCheckBox getChckbxEsSuperPaleINT()
	{
		if (chckbxEsSuperPaleINT == null)
		{
			chckbxEsSuperPaleINT = new JCheckBox("Super Pale (CTRL) -->");
			chckbxEsSuperPaleINT.setMnemonic(257);
			chckbxEsSuperPaleINT.setVerticalAlignment(SwingConstants.TOP);
			// A keyboard toggle reaches only this action listener, while a mouse click reaches
			// both this and the mouse listener below. LlenarChecksLotCombINT can therefore run
			// twice with the same selection and must give the same result both times.
			chckbxEsSuperPaleINT.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					// The combined-lottery checks are filled from the checkbox state as it is
					// after the toggle.
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			});
			chckbxEsSuperPaleINT.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent arg0)
				{
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			});
			chckbxEsSuperPaleINT.addKeyListener(new KeyListener()
			{
				
				@Override
				public void keyTyped(KeyEvent arg0)
				{
				}
				
				@Override
				public void keyReleased(KeyEvent arg0)
				{
				}
				
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			chckbxEsSuperPaleINT.setFont(new Font("Dialog", Font.PLAIN, 16));
			chckbxEsSuperPaleINT.setBackground(Color.WHITE);
			chckbxEsSuperPaleINT.setBounds(8, 23, 192, 63);
		}
		return chckbxEsSuperPaleINT;
	}



	//--------------------------------- BOTON FACTURAR -------------------------
	private JButton getCmdFacturarINT() {
		if (cmdFacturarINT == null) {
			cmdFacturarINT = new JButton("Print (F12)");
			cmdFacturarINT.setForeground(new Color(255, 255, 255));
			cmdFacturarINT.setBackground(new Color(30, 144, 255));
			cmdFacturarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdFacturarINT.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			// The Print button and its key listener both route through this class, so a change to
			// printing belongs in facturarMainINT rather than in this listener.
			cmdFacturarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					facturarMainINT();
				}
			});
			cmdFacturarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdFacturarINT.setBounds(709, 538, 140, 39);
		}
		return cmdFacturarINT;
	}
	//------------------------ BOTON LIMPIAR ----------------------------------------
	private JButton getCmdLimpiarINT()
	{
		if (cmdLimpiarINT == null)
		{
			cmdLimpiarINT = new JButton("Clear (F11)");
			cmdLimpiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarINT.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			// Clearing goes through LimpiarINT. The total text is left as it is here.
			cmdLimpiarINT.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					LimpiarINT();
				}
			});
			cmdLimpiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarINT.setBounds(575, 538, 132, 39);
		}
		return cmdLimpiarINT;
	}
	//--------------------------- LABEL IMPRIMIR ULTIMO TICKET -------------------
	private JLabel getLblImprimirUltimoTicketINT()
	{
		if (lblImprimirUltimoTicketINT == null)
		{
			lblImprimirUltimoTicketINT = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicketINT.setForeground(Color.BLACK);

			lblImprimirUltimoTicketINT.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblImprimirUltimoTicketINT.setBounds(228, 129, 250, 27);
		}
		return lblImprimirUltimoTicketINT;
	}
	//----------------------------- PANEL LOTERIA COMBINADA -------------------------
	private JPanel getPnlLoteriaCombinadaINT()
	{
		if (pnlLoteriaCombinadaINT == null)
		{
			pnlLoteriaCombinadaINT = new JPanel();
			pnlLoteriaCombinadaINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout_1 = (FlowLayout) pnlLoteriaCombinadaINT.getLayout();
			flowLayout_1.setAlignment(FlowLayout.LEFT);
			pnlLoteriaCombinadaINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinadaINT.setEnabled(true);
			pnlLoteriaCombinadaINT.setBackground(Color.WHITE);
			pnlLoteriaCombinadaINT.setAlignmentX(0);
			pnlLoteriaCombinadaINT.setBounds(202, 8, 935, 78);
		}
		return pnlLoteriaCombinadaINT;
	}
	//------------------------------ BOTON COPIAR TICKET -------------------------
	private JButton getCmdCopiarINT()
	{
		if (cmdCopiarINT == null)
		{
			cmdCopiarINT = new JButton("Copy Ticket (F10)");
			cmdCopiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			cmdCopiarINT.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					BuscarTicketCopiarINT();
				}
			});
			cmdCopiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiarINT.setBounds(247, 538, 180, 39);
		}
		return cmdCopiarINT;
	}
	private JLabel getlblDevueltaINT(){
		if(lblDevueltaINT == null)
		{
			lblDevueltaINT = new JLabel("Cash Back");
			lblDevueltaINT.setForeground(Color.DARK_GRAY);
			lblDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevueltaINT.setBounds(1198, 13, 109, 35);
		}
		return lblDevueltaINT;
	}
	private JLabel gettxtDevueltaINT(){
		if(txtDevueltaINT == null)
		{
			txtDevueltaINT = new JLabel("---");
			txtDevueltaINT.setForeground(Color.DARK_GRAY);
			txtDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			txtDevueltaINT.setBounds(1202, 41, 124, 35);
		}
		return txtDevueltaINT;
	}

	private JCheckBox getChkImprimirINT(){
		if (chkImprimirINT==null){
			chkImprimirINT=new JCheckBox("Print Ticket");
			// Printing is on by default, so an operator who doesn't want a ticket has to untick
			// it.
			chkImprimirINT.setSelected(true);
			chkImprimirINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirINT.setBackground(Color.WHITE);
			chkImprimirINT.setBounds(1194, 147, 132, 24);
		}
		return chkImprimirINT;
	}

	private void AgregarJugadaMainINT(){

		// In multi-lottery mode the number, amount and available fields are cleared here after
		// adding. The single-lottery path passes nulls to AgregarJugadaINT and leaves those fields
		// alone at this level.
		if (chkMultilot.isSelected())
		{  
			AddMultiLoteria();
			txtMontoINT.setText("");
			txtNumeroINT.setText("");
			txtDisponible.setText("");	
		}
		else
		{
			AgregarJugadaINT(null,null);
		}
		// Focus returns to the number field on both paths, so the next play can be typed directly.
		txtNumeroINT.requestFocus();
	}


	//-------------------------------- VALIDAR DUPLICADO QUINIELA ----------------------------
	private boolean validarDuplicadoQuinielaINT(String numero, Integer idLoteria)
	{
		// Returns true when no match is found and false at the first match; with no rows the
		// result stays true.
		boolean result = true;
		Integer I = 0;
		String numero1 = numero;

		for (I =0; I <= quinielaModelINT.getRowCount()-1 ; I++)
		{
			// A quiniela counts as a duplicate only when both the number and the lottery match, so
			// the same number on another lottery is accepted. Rows are read from dataJugadas by
			// table row index, so that list has to stay aligned with getRowCount().
			if ((quinielaModelINT.dataJugadas.get(I).getNumero().equals(numero1)) && (quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(idLoteria)))
			{   
				result = false;
				break;
			}

		}
		return result;
	}

	//-------------------------------- VALIDAR DUPLICADO PALE-TRIPLETA ---------------------------
	private boolean validarDuplicadoTripletaINT(String numero)
	{
		// true means no row holds the number yet; an empty table skips the loop and keeps true.
		boolean result = true;
		Integer I = 0;
		// The three two-character slices need numero to be at least six characters long; a shorter
		// string throws StringIndexOutOfBoundsException before the table is read.
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();
		String numero3 = numero.substring(4,6).toString();

		for (I =0; I <= paleTripletaModelINT.getRowCount()-1 ; I++)
		{
			// The slices are joined back in the same order, so this compares the first six
			// characters of numero with each stored number. For example, "123456" splits into
			// "12", "34" and "56" and becomes "123456" again. Any characters after the sixth are
			// ignored.
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3))))
			{   
				result = false;
				break;
			}                    
		}
		return result;
	}
	//--------------------------------- CALCULAR TOTALES ------------------------------------------
	private void calcularMontoTotalINT()
	{
		// All four table models must exist before this runs, or it throws NullPointerException.
		// The quiniela, pale-tripleta and pick3 models are only created inside their scroll-pane
		// getters, so those getters have to be called first.
		Double MontoTotal = quinielaModelINT.getMontoTotal() + paleTripletaModelINT.getMontoTotal() + pick3ModelINT.getMontoTotal() + pick4ModelINT.getMontoTotal();

		// The pattern always prints two decimals, rounds half-even, adds no grouping and may leave
		// the integer part empty. For example, 1234.5 shows "1234.50", 0.5 shows ".50", and zero
		// shows ".00" rather than the "0.00" the field starts with.
		DecimalFormat f= new DecimalFormat("##.00");

		// The total field is not editable, so this call is what keeps the shown total in step with
		// the three tables.
		txtMontoTotalINT.setText(f.format(MontoTotal));
	}

	/*
	 * Point-of-sale window logic. It builds one checkbox per lottery from the web service, builds the
	 * paired-lottery checkboxes for super pale, adds plays, and copies, reprints or prints the
	 * cancellation of tickets.
	 */

	
	/**
	 * Rebuilds the lottery checkboxes from scratch on every call. Any exception, including one
	 * from the web service, is shown as an error message, and the arrays keep whatever was filled
	 * before it.
	 */
	private void LlenarChecksINT() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		
		if (pnlLoteriasINT != null) {
			pnlLoteriasINT.removeAll();
			pnlLoteriasINT.repaint();
		}
		Font oFont = new Font("Dialog", Font.PLAIN, 15);
		
		try {
			arrchkLoteriaINT = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			// Tools.Loterias and arrLoterias refer to the same list, so a change through one is
			// seen through the other.
			Tools.Loterias = arrLoterias;
			arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];
			Integer I = 0;
			for (I = 0;I <= arrLoterias.size()-1; I++ ) {
				chkLoteriaINT = new JCheckBox();
				chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
				
				chkLoteriaINT.setForeground(Color.WHITE);
				
				if (I % 2 == 0) {
					chkLoteriaINT.setBackground(new Color(66, 139, 202));
				} else {
					chkLoteriaINT.setBackground(new Color(255,114,0));
				}
				
				// Other methods strip "chk" and parse the rest as an integer, so the name must
				// stay "chk" followed by the numeric id.
				chkLoteriaINT.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				// The letter comes from the position in the service's list, not from the lottery.
				// If the service returns lotteries in a different order, the same lottery gets a
				// different shortcut. Positions from 24 on get "( )" and no shortcut.
				switch (I) {
			    case 0:  chkLoteriaINT.setText("(A)" + arrLoterias.get(I).getDescripcion());
			             break;
			    case 1:  chkLoteriaINT.setText("(S)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 2:  chkLoteriaINT.setText("(D)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 3:  chkLoteriaINT.setText("(F)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 4:  chkLoteriaINT.setText("(G)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 5:  chkLoteriaINT.setText("(H)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 6:  chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 7:  chkLoteriaINT.setText("(J)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 8:  chkLoteriaINT.setText("(K)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 9:  chkLoteriaINT.setText("(L)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 10:  chkLoteriaINT.setText("(Z)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 11:  chkLoteriaINT.setText("(X)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 12:  chkLoteriaINT.setText("(V)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 13:  chkLoteriaINT.setText("(B)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 14:  chkLoteriaINT.setText("(N)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 15:  chkLoteriaINT.setText("(M)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 16:  chkLoteriaINT.setText("(P)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 17:  chkLoteriaINT.setText("(O)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 18:  chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 19:  chkLoteriaINT.setText("(U)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 20:  chkLoteriaINT.setText("(Y)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 21:  chkLoteriaINT.setText("(T)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 22:  chkLoteriaINT.setText("(R)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 23:  chkLoteriaINT.setText("(E)" + arrLoterias.get(I).getDescripcion());
		             break;
				default:  chkLoteriaINT.setText("( )" + arrLoterias.get(I).getDescripcion());
			    }

				chkLoteriaINT.setVisible(true);
				
				// The first box is preselected only when nothing was selected before. Otherwise
				// the box whose id equals lastLoteriaSelected is selected.
				if (I == 0) {
					chkLoteriaINT.setLocation(0, 5);
					if (lastLoteriaSelected <=0) { chkLoteriaINT.setSelected(true);}
				} else {
					chkLoteriaINT.setLocation(I * 5, 5);
				}
				
				if (lastLoteriaSelected > 0) {
					if (Objects.equals(arrLoterias.get(I).getIdLoteria(), lastLoteriaSelected)) {
						chkLoteriaINT.setSelected(true);
					}
				}
				
				chkLoteriaINT.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent arg0) {
						JCheckBox chk = (JCheckBox) arg0.getSource();
								
								calcularMontoTotalINT();
								chkLoteriaOnChange(chk.getName());
					}
				});
				
				if (pnlLoteriasINT != null) {
					pnlLoteriasINT.add(chkLoteriaINT);
				}
				
				//la letra entre parentesis se registra como atajo de teclado
				char key = chkLoteriaINT.getText().toCharArray()[1];
				
				if (!String.valueOf(chkLoteriaINT.getText().toCharArray()[1]).trim().isEmpty()) {
					shortcutsLoteriaINT.put((int) key, chkLoteriaINT);
				}
				
				arrchkLoteriaINT[I] = chkLoteriaINT;
			}
			
			if (pnlLoteriasINT != null) {
				pnlLoteriasINT.updateUI();	
				pnlLoteriasINT.setEnabled(true);
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	  /**
	   * While multi-lottery is off, a click clears every other lottery box so the selection
	   * behaves like a single choice.
	   */
	  private void chkLoteriaOnChange(String idLoteria) {
		  if (!chkMultilot.isSelected()) {
			  for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
					if (chkLoteriaINT.getName().toString() != (idLoteria)) {
						chkLoteriaINT.setSelected(false);
					}
				}
		  } 
	  }
	  
	  /**
	   * Returns the first selected lottery. If nothing is selected or the id is not in
	   * arrLoterias, it returns a new empty LoteriaHelper and never null.
	   */
	  private LoteriaHelper chkLoteriaGetCurrent() {
		  Integer loteriaID = 0;
		  
		  LoteriaHelper result = new LoteriaHelper();
		  
		  for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
				if (chkLoteriaINT.isSelected()) {
					
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					
					for (LoteriaHelper lot : arrLoterias) {
						if (Objects.equals(lot.getIdLoteria(), loteriaID)) {
							result = lot;
							break;
						}
					}
					return result;
				}
		  	}	
		  	return result;
		  }
	  
	  /**
	   * Same rule as chkLoteriaGetCurrent, applied to the combined boxes and arrLoteriasCombinada.
	   */
	  private LoteriaHelper chkLoteriaGetLoteria1() {
		  Integer loteriaID = 0;
		  
		  LoteriaHelper result = new LoteriaHelper();
		  
		  for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
				if (chkLoteriaINT.isSelected()) {
					
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					
					for (LoteriaHelper lot : arrLoteriasCombinada) {
						if (Objects.equals(lot.getIdLoteria(), loteriaID)) {
							result = lot;
							break;
						}
					}
					return result;
				}
		  	}	
		  	return result;
		  }
	  
	  /**
	   * Returns the first selected combined lottery whose id differs from loteriaID1, giving the
	   * second half of a pair.
	   */
	  private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1) {
		  Integer loteriaID = 0;
		  
		  LoteriaHelper result = new LoteriaHelper();
		  
		  for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
				if (chkLoteriaINT.isSelected() && Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""))!=loteriaID1) {
					
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					
					for (LoteriaHelper lot : arrLoteriasCombinada) {
						if (Objects.equals(lot.getIdLoteria(), loteriaID)) {
							result = lot;
							break;
						}
					}
					return result;
				}
		  	}	
		  	return result;
		  }
	  
	  /**
	   * Returns an empty LoteriaHelper when the id is not found.
	   */
	  private LoteriaHelper getLoteria(Integer loteria) {
		LoteriaHelper result=new LoteriaHelper();
		
		for (LoteriaHelper lot : arrLoterias) {
			if (Objects.equals(lot.getIdLoteria(), loteria)) {
				result =lot;
				break;
			}
		}
		
		return result;
	  }
	  
	  /**
	   * Without super pale, it adds one play per selected lottery. With super pale, it adds one
	   * play per distinct pair of selected combined lotteries.
	   */
	  private void AddMultiLoteria() {
		
		Integer loteriaID = 0;
		Integer indexcheck = 0;
		Integer loteriaAgregada = 0;
		
		ArrayList<String> lstLoteria = new ArrayList<String>();
		
		Integer Loteria1 = 0;
		Integer Loteria2 = 0;
		
		
		lstLoteria = new ArrayList<>();		
		Integer IdLoteriaTemp = 0;
		
		Integer sorteoID=0;
		Integer sorteoID2=0;
		
		String[] nameCheck=new String[]{};
		String[] nameCheckLoteria2=new String[]{};
		LoteriaHelper ObjLoteria = new LoteriaHelper();
		
		if (!chckbxEsSuperPaleINT.isSelected()) {
			for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
				if (chkLoteriaINT.isSelected()) {
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
						
					for (LoteriaHelper lot : arrLoterias) {
						if (Objects.equals(lot.getIdLoteria(), loteriaID)) {
								 ObjLoteria = lot;
								 
									AgregarJugadaINT(ObjLoteria,null);
							}
						}
					}
				}
			} else {		
				
			// Every selected box is tried against every selected box. A box name may be
			// "chk<lottery>" or "chk<lottery>-<sorteo>", and only the part before "-" picks the
			// lottery.
			for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
				Loteria1 = 0;
				Loteria2 = 0;
				for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
					if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
						
						nameCheck=ObjCheck.getName().replace("chk", "").split("[-]");
						
						if(nameCheck.length==1){
							Loteria1 =Integer.parseInt(nameCheck[0]);
							
						}else{
							Loteria1 =Integer.parseInt(nameCheck[0]);
							sorteoID =Integer.parseInt(nameCheck[1]);
						}
						
						
						nameCheckLoteria2=ObjCheckMaestro.getName().replace("chk", "").split("[-]");
						
						if(nameCheckLoteria2.length==1){
							Loteria2 =Integer.parseInt(nameCheckLoteria2[0]);
							
						}else{
							Loteria2 =Integer.parseInt(nameCheckLoteria2[0]);
							sorteoID2 =Integer.parseInt(nameCheckLoteria2[1]);
						}
					}

					//Validacion para no repetir combinaciones
					if (Loteria2 < Loteria1) {
						IdLoteriaTemp = Loteria2;
						Loteria2 = Loteria1;
						Loteria1 = IdLoteriaTemp;
					}
					if (lstLoteria.indexOf(Loteria1.toString() + "-"	+ Loteria2.toString()) < 0) {
						if (Loteria1 > 0 && Loteria2 > 0) {
							if (!Loteria1.equals(Loteria2)){
								// Pairs are looked up through Tools.getLoteria, not through
								// arrLoteriasCombinada.
								AgregarJugadaINT(Tools.getLoteria(Loteria1), Tools.getLoteria(Loteria2));
								lstLoteria.add(Loteria1.toString() + "-"	+ Loteria2.toString());
								loteriaAgregada =loteriaAgregada+ 1;
							}
						}
					}

				}
	
			indexcheck = indexcheck+ 1;
			}
		}
	}
	
	
	/**
	 * The combined boxes are rebuilt only when bolSuperPale is true. When it is false, the panel
	 * is emptied but arrchkLoteriaCombiINT still holds the previous boxes.
	 */
	private void LlenarChecksLotCombINT(Boolean bolSuperPale) {
		
		if (pnlLoteriaCombinadaINT != null) {
			pnlLoteriaCombinadaINT.removeAll();
			pnlLoteriaCombinadaINT.repaint();
		}
		
		Font oFont = new Font("Dialog", Font.PLAIN, 15);
		
		try {
			
			if (bolSuperPale) {
				arrchkLoteriaCombiINT = new JCheckBox[0];
				
				arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
				
				// arrLoteriasCombinada is the same list as arrLoterias, so both checkbox sets map
				// to the same ids.
				arrLoteriasCombinada = arrLoterias;
				arrchkLoteriaCombiINT = new JCheckBox[arrLoteriasCombinada.size()];
				Integer I = 0;
				for (I = 0;I <= arrLoteriasCombinada.size()-1; I++ ) {
					chkLoteriaINT = new JCheckBox();
					chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
					
					chkLoteriaINT.setForeground(Color.WHITE);
					
					if (I % 2 == 0) {
						chkLoteriaINT.setBackground(new Color(66, 139, 202));
					} else {
						chkLoteriaINT.setBackground(new Color(255,114,0));
					}
					
					chkLoteriaINT.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
					
					chkLoteriaINT.setText(arrLoteriasCombinada.get(I).getDescripcion());
					chkLoteriaINT.setVisible(true);
					
					// The first two boxes start selected so that a pair is ready as soon as super
					// pale is turned on.
					if (I == 0) {
						chkLoteriaINT.setLocation(0, 5);
						chkLoteriaINT.setSelected(true);
					} else {
						chkLoteriaINT.setLocation(I * 5, 5);
					}
					
					if (I == 1) {
						chkLoteriaINT.setSelected(true);
					}
					
					chkLoteriaINT.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent arg0) {
								calcularMontoTotalINT();
					
					}});
					if (pnlLoteriaCombinadaINT != null) {
						pnlLoteriaCombinadaINT.add(chkLoteriaINT);
					}
					arrchkLoteriaCombiINT[I] = chkLoteriaINT;
				}
			}
			
			if (pnlLoteriaCombinadaINT != null) {
				pnlLoteriaCombinadaINT.updateUI();	
				pnlLoteriaCombinadaINT.setEnabled(true);
				calcularMontoTotalINT();
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private void BuscarTicketCopiarINT() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Object[] options = { "Si", "No"};
		// Option 0 ("Si") copies the last ticket. Option 1 ("No") asks for a ticket number.
		// Closing the dialog returns -1, and nothing happens.
		Integer opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0042", Tools.config.getLanguage()), LangMan.getLanguageItem("MSG0043", Tools.config.getLanguage()), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		if (opcion == 0) { //si, copiar ultimo ticket
			try {
				// The current plays are cleared only on the last-ticket path. Copying by number
				// adds to what is already entered.
				LimpiarINT();
				ObjResult = Obj.BuscarUltimoTicket();
				if (ObjResult != null) {
					copiarJugadasINT(ObjResult, null);
				} else {
					mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
				}
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		} else if (opcion == 1) { //no, ingresar numero de ticket a copiar
			String inputValue = JOptionPane.showInputDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()), "", JOptionPane.INFORMATION_MESSAGE);
			
			if (inputValue != null && !inputValue.equals("")) {
				Integer valor = Integer.valueOf(inputValue);
				// Only positive ticket numbers are sent to the service.
				if (valor > 0) {
					try {
						ObjResult = Obj.CopiarTicket(valor.toString());
						if (ObjResult != null) {
							copiarJugadasINT(ObjResult, null);
						} else {
							mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
						}
					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
					}
				}
			}
		}
	}
	
	private void ReimprimirTicket() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Integer index =0;
		String dataToPrint;
		
		try {
			// The combo index is used directly as an index into ticketModel.dataTickets, so both
			// must list tickets in the same order. With no selection the index is -1, and the
			// resulting exception is shown as an error.
			index = cboTickets.getSelectedIndex();
			ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());
			if (ObjResult != null) {
				dataToPrint = crearDataToPrint(ObjResult, true, false);
				Tools.printData(dataToPrint);
				mostrarMensaje("Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO, "");
			} else {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	private void ImprimeAnulacionTicket() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		String dataToPrint;
		Integer index = 0;
		try {
			index = cboTickets.getSelectedIndex();
			ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());
			if (ObjResult != null) {
				// This differs from ReimprimirTicket only in the last crearDataToPrint argument,
				// and it shows no success message.
				dataToPrint = crearDataToPrint(ObjResult, true, true);
				Tools.printData(dataToPrint);
			} else {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/*
	 * Point-of-sale screen for the international mode. Its four table models hold the plays by type,
	 * and the methods here rebuild them when the lottery selection changes.
	 */


	/**
	 * Empties the entry fields and all four models and returns focus to the number field. It also
	 * resets Tools.IdPreTicket to 0.
	 */
	private void LimpiarINT()
	{	 
		txtMontoINT.setText(""); 
		txtMontoTotalINT.setText("");
		txtNumeroINT.setText("");
		quinielaModelINT.Clear();
		paleTripletaModelINT.Clear();
		pick3ModelINT.Clear();
		pick4ModelINT.Clear();
		txtNumeroINT.requestFocus();
		Tools.IdPreTicket = 0;		
	}
	
	public void cambiarLoteria(Integer loteria)
	{				
		// 99999 sends every play to all checked lotteries. Any other value moves every play to
		// that single lottery.
		if (loteria==99999)
			cambiarLoteriaLoteriaSeleccionadas();
		else 
			cambiarLoteriaLoteriaEspecifica(loteria);
			
		// The total is recomputed after the rebuild. The number field is cleared because the super
		// pale branch leaves the last re-entered number in it.
		calcularMontoTotalINT();		
		txtNumeroINT.setText("");
	}
	
	/**
	 * Re-adds one play to each checked lottery. For a super pale of product 2 or 3, it also adds
	 * the play to each unordered pair of distinct checked combination lotteries.
	 * jugadaAgregadaLoteria is shared across calls for one model, so a play is never added twice
	 * to the same lottery or pair.
	 */
	private void CopiarJugadasOtraLoteria (JugadaGeneric dataJugadas,LoteriaHelper loteria2help, ArrayList<String> jugadaAgregadaLoteria)
	{
		
		Integer loteriaID=0;
		Integer quinielaID=0;
		ArrayList<String> lstLoteria = new ArrayList<String>();
		Integer Loteria1=0;
		Integer Loteria2=0;
		lstLoteria = new ArrayList<String>();
		Integer indexcheck=0;
		Integer IdLoteriaTemp = 0;
		Integer sorteoID = 0;
		Integer sorteoID2 = 0;
		String[] nameCheck = new String[0];
		String[] nameCheckLoteria2 = new String[0]; 
		Integer loteriaAgregada=0;
		LoterryProductsManager lottery = new LoterryProductsManager();
		LoteriaProductos productoLoteria = new LoteriaProductos();
		
		for(JCheckBox chkLoteriaINT:arrchkLoteriaINT)
		{
			if(chkLoteriaINT.isSelected())
			{
				// Checkbox names must be "chk" followed by a numeric id, or parseInt throws
				// NumberFormatException.
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));									
				for(LoteriaHelper lot:arrLoterias)
				{
					// Si la loteria actual es igual a los checkBox-s seleccionados entonces copiar los numeros en la loteria actual.
					if(Objects.equals(lot.getIdLoteria(), loteriaID))
					{							
						// Key is "lot" + lottery id + number + product id. For example, lottery 5,
						// number "12" and product 1 give "lot5121".
						if(jugadaAgregadaLoteria.indexOf("lot"+loteriaID.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString())<0)
						{								
								jugadaAgregadaLoteria.add("lot"+loteriaID.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString());									
								AgregarDetalleJugada(dataJugadas.getIdProducto(),lot,loteria2help,dataJugadas.getNumero(),dataJugadas.getMonto().toString()
										,dataJugadas.getDisponible(),false,"");								
						}		
						
					}
				}
			}
		}	
		
	    // SUPER PALE O PALE NORMAL
		if(chckbxEsSuperPaleINT.isSelected() && (dataJugadas.getIdProducto().equals(2) || dataJugadas.getIdProducto().equals(3)))		
		{			
			for(JCheckBox ObjCheckMaestro:arrchkLoteriaCombiINT)
			{
				Loteria1 = 0;
				Loteria2 = 0;
				if(Loteria1==0 && Loteria2==0)
				{
					for(JCheckBox ObjCheck:arrchkLoteriaCombiINT)
					{												
						// Obtenemos que loteria esta seleccionada
						if(ObjCheck.isSelected() && ObjCheckMaestro.isSelected())
						{	
								// Names are "chk<lottery>" or "chk<lottery>-<sorteo>". Only the
								// lottery part decides the pair.
								nameCheck = ObjCheck.getName().replace("chk","").split("[-]");
								
								if(nameCheck.length==1)
								{
									Loteria1 = Integer.parseInt(nameCheck[0]);
								}
								else
								{
									Loteria1 = Integer.parseInt(nameCheck[0]);
									sorteoID = Integer.parseInt(nameCheck[1]);
								}
									
								nameCheckLoteria2 = ObjCheckMaestro.getName().replace("chk","").split("[-]");
								if(nameCheckLoteria2.length==1)
								{
									Loteria2 = Integer.parseInt(nameCheckLoteria2[0]);
								}
								else
								{
									Loteria2 = Integer.parseInt(nameCheckLoteria2[0]);
									sorteoID2 = Integer.parseInt(nameCheckLoteria2[1]);			
								}
						}	
						
						// Orders the pair ascending so that 7 with 3 and 3 with 7 both give the
						// key "3-7".
						if(Loteria2 < Loteria1)
						{
							IdLoteriaTemp = Loteria2;
							Loteria2 = Loteria1;
							Loteria1 = IdLoteriaTemp;
						}
						
						// Skips pairs already handled in this call, pairs still unset at 0, and a
						// checkbox paired with itself.
						if(lstLoteria.indexOf(Loteria1.toString()+"-"+Loteria2.toString())<0 && Loteria1>0 && Loteria2>0 && !Loteria1.equals(Loteria2))
						{
							if(jugadaAgregadaLoteria.indexOf("lot"+Loteria1.toString()+"-"+Loteria2.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString())<0)
							{								
								jugadaAgregadaLoteria.add("lot"+Loteria1.toString()+"-"+Loteria2.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString());
								productoLoteria = lottery.getProduct(dataJugadas.getIdProducto());
								
								// The play is re-entered through the number and amount fields,
								// with the product's special symbol appended, before
								// AgregarJugadaINT is called.
								txtNumeroINT.setText(dataJugadas.getNumero() + productoLoteria.getSimboloEspecial().trim());									
								txtMontoINT.setText(dataJugadas.getMonto().toString());															
								AgregarJugadaINT(Tools.getLoteria(Loteria1),Tools.getLoteria(Loteria2));	
							}
																
							// The pair is recorded even when the play key already existed, so the
							// inner loop does not retry it.
							lstLoteria.add(Loteria1.toString()+"-"+Loteria2.toString());
							loteriaAgregada++;
						}
						
					}							
				}
				indexcheck++;		
			}		
		}
	}
	
	/**
	 * Re-adds every play to the checked lotteries, one model at a time. Each model starts with an
	 * empty key list, so duplicates are only checked within that model's plays.
	 */
	public void cambiarLoteriaLoteriaSeleccionadas() 
	{		
		Integer I=0;
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric> ();
		LoteriaHelper loteria2help = new LoteriaHelper();
		ArrayList<String> jugadaAgregadaLoteria = new ArrayList<String> ();
		
		// A copy is taken before Clear so the rows survive the reset and can be re-added.
		dataJugadas = (ArrayList<JugadaGeneric>) quinielaModelINT.dataJugadas.clone();
		quinielaModelINT.Clear();	
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);
			
		// A fresh key list, so a play repeated across different models is still copied for each
		// model.
		jugadaAgregadaLoteria = new ArrayList<String> ();
		dataJugadas = (ArrayList<JugadaGeneric>) paleTripletaModelINT.dataJugadas.clone();
		paleTripletaModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);
			
		jugadaAgregadaLoteria = new ArrayList<String> ();
		dataJugadas = (ArrayList<JugadaGeneric>) pick3ModelINT.dataJugadas.clone();
		pick3ModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);
		
		jugadaAgregadaLoteria = new ArrayList<String> ();
		dataJugadas = (ArrayList<JugadaGeneric>) pick4ModelINT.dataJugadas.clone();
		pick4ModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);			
	}
	
	/**
	 * Moves every play of every model to the single lottery given. No duplicate check is made
	 * here.
	 */
	public void cambiarLoteriaLoteriaEspecifica(Integer loteria)
	{
		Integer I=0;
		LoteriaHelper loteriahelp = new LoteriaHelper();
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric> ();
		LoteriaHelper loteria2help = new LoteriaHelper();	
		
		
		loteriahelp = getLoteria(loteria);
		
		dataJugadas = (ArrayList<JugadaGeneric>) quinielaModelINT.dataJugadas.clone();
		quinielaModelINT.Clear();	
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");
			
		dataJugadas = (ArrayList<JugadaGeneric>) paleTripletaModelINT.dataJugadas.clone();
		paleTripletaModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");
			
		dataJugadas = (ArrayList<JugadaGeneric>) pick3ModelINT.dataJugadas.clone();
		pick3ModelINT.Clear();				
		
		for (I=0;I<=dataJugadas.size()-1;I++)
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");
			
		dataJugadas = (ArrayList<JugadaGeneric>) pick4ModelINT.dataJugadas.clone();
		pick4ModelINT.Clear();				
		
		for (I=0;I<=dataJugadas.size()-1;I++)
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");									
	}
	
	
	//***Modo de Venta US
	/**
	 * Busca si un pale que se quiere agregar a la tabla de pales/tripletas
	 * ya existe (en cualquier orden) para la loteria indicada.
	 * @param numero Numero del pale (4 digitos)
	 * @param IdLoteria Loteria en la que se busca
	 * @return false si ya existe */
	private boolean validarDuplicadoPale (String numero,Integer IdLoteria)
	{
		boolean result=true;
		Integer I=0;	
		// numero needs at least 4 characters, or substring throws StringIndexOutOfBoundsException.
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();

		for (I=0;I<=paleTripletaModelINT.getRowCount()-1;I++)
		{
			// Objects.equals compares the Integer ids by value and tolerates null.
			if (Objects.equals(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(), IdLoteria))
			{
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().length()==4)
				{
					// A pale matches in either order, so "1234" is found as "1234" or "3412". Only
					// 4-character rows in the same lottery are compared.
					if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(
							numero1.concat(numero2)) || paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1)))
					{
						result=false;
						break;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Genera Pales de acuerdo al listado de quinielas
	 * @param monto Monto de cada pale; si no es mayor que cero se solicita con el teclado
	 */
	private void generarPalefromQuiniela(Double monto)
	{
		Integer I=0;
		Integer J=0;
		Integer K=0;
		String numero="";
		String str = "";
		
		// Si no se indica monto, se solicita con el teclado
		
		if (monto <= 0)
		{
			// The dialog is modal, so setVisible blocks until it closes. The text is read only
			// when the keyboard is no longer in editing mode.
			JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true); 
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard); 
			Dimension parentSize = frmPuntoDeVenta.getSize();		
			Point p = frmPuntoDeVenta.getLocation();		
	        framedialog.setLocation(p.x+parentSize.width/4, p.y+parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x+parentSize.width/4, p.y+parentSize.height / 4,280, 330);	
			framedialog.setVisible(true);	
			
			if (!framedialog.isVisible()) {
				if (keyboard.enEdicion == false) {
					 str = keyboard.txtNumero.getText();
				}
			}
		}
		else
			str = monto.toString();
		
		if (str != null && !str.isEmpty()) {
			// Empty text adds nothing. Non-numeric text makes Double.valueOf throw
			// NumberFormatException.
			Double valor = Double.valueOf(str);
			
			// A zero or negative amount adds nothing.
			if (valor > 0) {
				for (I=0;I<=quinielaModelINT.dataJugadas.size()-1;I++)
				{
					if (quinielaModelINT.dataJugadas.get(I).getNumero().toString().length()== 2 && quinielaModelINT.dataJugadas.get(I).getIdProducto() == 1)
					{
						numero = quinielaModelINT.dataJugadas.get(I).getNumero().toString();
						for (J=I+1;J<=quinielaModelINT.dataJugadas.size()-1;J++)
						{
							if (quinielaModelINT.dataJugadas.get(J).getNumero().toString().length()== 2  && quinielaModelINT.dataJugadas.get(J).getIdProducto() == 1)
							{
								// The check runs against rows already in the table, including
								// pales added earlier in this loop. Repeated quiniela numbers
								// therefore do not give the same pale twice.
								if (quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(quinielaModelINT.dataJugadas.get(J).getIdLoteria())  && validarDuplicadoPale(numero.toString()+quinielaModelINT.dataJugadas.get(J).getNumero().toString(),quinielaModelINT.dataJugadas.get(J).getIdLoteria()))
								{								
									paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(J).getIdLoteria(),quinielaModelINT.dataJugadas.get(J).getLoteria()
																	,numero.toString()+quinielaModelINT.dataJugadas.get(J).getNumero().toString(),(Double)valor,"",0,""
																	,0.0,quinielaModelINT.dataJugadas.get(J).getLoteriaSiglas().toString(),"",2);
								}
							}
						}
					}
				}			
				
				calcularMontoTotalINT();
			}
		}
	}
	

	/**
	 * Busca si una tripleta ya existe para la loteria indicada.
	 * @param numero Numero de la tripleta (6 digitos)
	 * @param IdLoteria Loteria en la que se busca
	 * @return false si ya existe
	 * * */
	private boolean validarDuplicadoTripleta (String numero,Integer IdLoteria)
	{
		boolean result=true;
		Integer I=0;	
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();
		// numero needs at least 6 characters, or substring throws StringIndexOutOfBoundsException.
		String numero3 = numero.substring(4,6).toString();

		for (I=0;I<=paleTripletaModelINT.getRowCount()-1;I++)
		{
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().length()== 6)
			{
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3)) ) && paleTripletaModelINT.dataJugadas.get(I).getIdLoteria().equals(IdLoteria))
				{
					result=false;
					break;
				}	
			}				
		}
		
		return result;
	}
	
	/**
	 * Genera Tripletas de acuerdo al listado de quinielas
	 * @param monto Monto de cada tripleta; si no es mayor que cero se solicita con el teclado
	 */
	private void generarTripletafromQuiniela(Double monto)
	{
		Integer I=0;
		Integer J=0;
		Integer K=0;
		Integer L=0;
		String numero="";
		String numero2="";
		String str = "";
		
		if (monto <= 0)
		{
			JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true); 
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard); 
			Dimension parentSize = frmPuntoDeVenta.getSize();		
			Point p = frmPuntoDeVenta.getLocation();		
	        framedialog.setLocation(p.x+parentSize.width/4, p.y+parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x+parentSize.width/4, p.y+parentSize.height / 4,280, 330);	
			framedialog.setVisible(true);	
			
			if (!framedialog.isVisible()) {
				if (keyboard.enEdicion == false) {
					 str = keyboard.txtNumero.getText();
				}
			}
		}
		else
			str = monto.toString();
		
		if (str != null && !str.isEmpty()) {
			Double valor = Double.valueOf(str);
			
			if (valor > 0) {
				for (I=0;I<=quinielaModelINT.dataJugadas.size()-1;I++)
				{
					if (quinielaModelINT.dataJugadas.get(I).getNumero().toString().length() == 2 && quinielaModelINT.dataJugadas.get(I).getIdProducto() == 1 )
					{
						numero = quinielaModelINT.dataJugadas.get(I).getNumero().toString();
						for (J=I+1;J<=quinielaModelINT.dataJugadas.size()-1;J++)
						{
							if (quinielaModelINT.dataJugadas.get(J).getNumero().toString().length()== 2 && quinielaModelINT.dataJugadas.get(J).getIdProducto() == 1)
							{
								if (quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(quinielaModelINT.dataJugadas.get(J).getIdLoteria()) )
								{
									numero2 = quinielaModelINT.dataJugadas.get(J).getNumero().toString();
									for (K=J+1;K<=quinielaModelINT.getRowCount()-1;K++)
									{
										if (quinielaModelINT.dataJugadas.get(K).getNumero().toString().length()== 2 && quinielaModelINT.dataJugadas.get(K).getIdProducto() == 1 )
										{
											// K is compared with J's lottery, which already equals
											// I's lottery.
											if (quinielaModelINT.dataJugadas.get(K).getIdLoteria().equals(quinielaModelINT.dataJugadas.get(J).getIdLoteria()) && validarDuplicadoTripleta(numero.toString()+numero2.toString()+quinielaModelINT.dataJugadas.get(K).getNumero().toString(),quinielaModelINT.dataJugadas.get(K).getIdLoteria()))
											{
												// The row takes its lottery id, name and code from
												// play I. All three plays share that lottery.
												paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(I).getIdLoteria(),quinielaModelINT.dataJugadas.get(I).getLoteria() 
																				,numero.toString()+numero2.toString()+quinielaModelINT.dataJugadas.get(K).getNumero().toString(),valor,"NO",0,""
																				,0.0,quinielaModelINT.dataJugadas.get(I).getLoteriaSiglas(),"",4);																				
											}
										}
									}
								}
							}
						}
					}
				}	
				
				calcularMontoTotalINT();
			}
		}
	}



	/**
	 * Fills the four table models from jugadasParametro when Obj is null, otherwise from the JSON
	 * list in Obj's "Detalle" property. Product 1 goes to quiniela, 2-4 to pale/tripleta, 5-6 to
	 * pick3 and 7-9 to pick4. Other product ids are recorded as keys but not added. Failures are
	 * rethrown keeping only the message, and the return value is always an empty string.
	 */
	private String copiarJugadasINT(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		ArrayList<String> jugadasIn = new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		try {
			if (Obj == null && jugadasParametro != null)
				lstJugadas = jugadasParametro;
			else {
				jugadas = Obj.getProperty("Detalle").toString();
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// JugadaGeneric items.
				Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
				}.getType();
				lstJugadas = (ArrayList<JugadaGeneric>) ObjConvert.fromJson(jugadas, listType);
			}

			for (I = 0; I < lstJugadas.size(); I++) {
				// Cada jugada se copia una sola vez por numero-producto-loteria
				if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString()
						+ "-" + lstJugadas.get(I).getIdProducto().toString() + "-"
						+ lstJugadas.get(I).getIdLoteria().toString()) < 0) {
					// The key joins number, product and lottery. For example, number 12, product 1
					// and lottery 3 give "12-1-3". The same number under another product or
					// lottery is still copied.
					jugadasIn.add(lstJugadas.get(I).getNumero().toString()
							+ "-" + lstJugadas.get(I).getIdProducto().toString() + "-"
							+ lstJugadas.get(I).getIdLoteria().toString());

					switch (lstJugadas.get(I).getIdProducto()) {
					case 1:
						quinielaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0, lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getIdProducto());

						// The scroll is queued twice so it runs after the layout work already
						// pending from addRow. By then the scroll bar maximum includes the new
						// row, so scrolling to it shows the newest play.
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielasINT.getVerticalScrollBar().setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
									}
								});
							}
						});
						break;
					case 2:
						paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), "", lstJugadas.get(I).getIdLoteria2(), lstJugadas.get(I).getLoteria2(), 0.0, lstJugadas.get(I).getLoteriaSiglas(), lstJugadas.get(I).getLoteria2Siglas(), lstJugadas.get(I).getIdProducto());
						break;
					case 3:
						paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), "", lstJugadas.get(I).getIdLoteria2(), lstJugadas.get(I).getLoteria2(), 0.0, lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas(), lstJugadas.get(I).getIdProducto() );
						break;
					case 4:
						paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), "", lstJugadas.get(I).getIdLoteria2(), lstJugadas.get(I).getLoteria2(), 0.0, lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas(), lstJugadas.get(I).getIdProducto() );
						break;
					case 5:
						pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 6:
						pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 7:
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 8:
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 9:
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					}
				}
				// The total is recalculated on every iteration, including for repeated keys.
				calcularMontoTotalINT();
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return strData;

	}

	private void facturarMainINT() {

		facturarTicketINT();
	}

	private void getCambiarMontoUS(String titulo, Integer tipo) {
		FrmCambiarMontoUS obj = new FrmCambiarMontoUS(this, titulo, tipo);
		obj.frmCambiarMonto.setVisible(true);
	}

	private void facturarTicketINT() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;

		try {
			txtDevueltaINT.setText("");
			if (ValidarLoteriaINT()) {
				Double valor = 0.0;
				String str = "";
				// In one-time product mode, a positive amount received stands in for the yes
				// answer and the change is displayed. Commas are stripped from the formatted
				// total, so receiving 1000 on "750.00" shows 250.
				if (Tools.config.getIndProductoOneTime()) {
					str = JOptionPane
							.showInputDialog(
									frmPuntoDeVenta,
									LangMan.getLanguageItem(
											"MSG0022",
											Tools.config
													.getLanguage()) + "? ",
									"", JOptionPane.INFORMATION_MESSAGE);
					if (!str.toString().equals(null)
							&& !str.toString().equals("")) {
						// Non-numeric input throws NumberFormatException, which the outer catch
						// shows as an error.
						valor = Double.valueOf(str);
						if (valor > 0) {
							n = JOptionPane.YES_OPTION;
							// set text debajo del monto total indicando la
							// devuelta
							Double monto = Double.parseDouble(txtMontoTotalINT
									.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto((Double
									.valueOf(valor - monto))));
						}
					}
				} else {
					// Option 0 is "Si", so n equals 0 only when "Si" is chosen. Closing the dialog
					// gives -1.
					Object[] options = { "Si", "No" };
					n = JOptionPane.showOptionDialog(
							frmPuntoDeVenta,
							LangMan.getLanguageItem(
									"MSG0023", Tools.config.getLanguage())
									+ "?",
							"Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options,
							options[0]);
				}
				if (n.equals(0)) {
					// Each play is rebuilt with only the fields sent to the server. Single-lottery
					// products get second lottery 0, an empty name and super pale "NO", while
					// pale/tripleta keep theirs.
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2(jugada.getLoteria2());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : pick3ModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}

					// Ordena las jugadas por numero si el tipo de orden es 2
					if (Tools.config.getIdTipoOrden() == 2)
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);

					// jugadas starts empty, so it holds exactly this JSON array.
					jugadas += ObjConvert.toJson(lstJugadas);

					// Se validan las jugadas sin guardar
					ObjResult = ObjSer.GuardarTickect(jugadas, "N");

					// ErrorCode is parsed from the response text. A non-numeric value throws and
					// is shown as an error.
					if (Integer.valueOf(ObjResult.getProperty("ErrorCode")
							.toString()) == 100) {

						// Con el codigo 100 no se confirma el guardado
						n = -1;

						if (n.equals(0)) {
							ObjResult = ObjSer
									.GuardarTickect(jugadas, "S");
						}
					}
					// The form is cleared before printing, so the printed ticket comes from
					// ObjResult and not from the tables.
					LimpiarINT();
					try {
						if (chkImprimirINT.isSelected()) {
							String dataToPrint = crearDataToPrint(ObjResult, false, false);
							// The logo is sent as its own ESC/POS image before the ticket text.
							// Its path is Tools.getPath() + "." + the logo route + ".png".
							if (Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();

								obj2.printImage(tools.Tools
										.loadBufferedImage(Tools.getPath()
												+ "."
												+ Tools.getRutaLogoConsorcio()
												+ ".png"));

								tools.Tools
										.printData2(obj2.printOutput
												.toByteArray());
							}
							tools.Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}
					// The current lottery is read before LlenarChecksINT rebuilds the checkboxes.
					lastLoteriaSelected = chkLoteriaGetCurrent().getIdLoteria();
					LlenarChecksINT();
					chckbxEsSuperPaleINT.setSelected(false);
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
					FillComboTickets();
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * All three checks always run, so several messages can appear. Super pale requires exactly two
	 * combination lotteries, and at least one play and a total are required.
	 */
	private Boolean ValidarLoteriaINT() {
		Boolean Result = true;
		Integer cntAgregado = 0;
		Integer I = 0;

		if (chckbxEsSuperPaleINT.isSelected()) {
			cntAgregado = 0;
			for (I = 0; I <= arrchkLoteriaCombiINT.length - 1; I++) {
				if (arrchkLoteriaCombiINT[I].isSelected()==true) {
					cntAgregado++;
				}
			}
			if (cntAgregado != 2) {
				Result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0013");
			}
		}

		if (quinielaModelINT.dataJugadas.size() == 0 && paleTripletaModelINT.dataJugadas.size() == 0 && pick3ModelINT.dataJugadas.size() == 0 && pick4ModelINT.dataJugadas.size() == 0) {
			Result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0014");
		}

		if (txtMontoTotalINT.getText().isEmpty()) {
			Result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0015");
		}
		return Result;
	}

	/**
	 * Only tickets whose status is "activo" or "active" (any case) are listed. Combo index i and
	 * ticketModel row i refer to the same ticket, because both are filled in the same loop.
	 */
	private void FillComboTickets() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I = 0;
		Integer index = 0;
		try {
			lstticket = Obj.BuscarTickets();
			cboTickets.removeAllItems();
			ticketModel.Clear();			
			for (I = 0; I <= lstticket.size() - 1; I++) {
				if (lstticket.get(I).getEstatus().toLowerCase().equals("activo") || lstticket.get(I).getEstatus().toLowerCase().equals("active")) {
					cboTickets.insertItemAt(lstticket.get(I).getNumero(),index);
					ticketModel.addRow(lstticket.get(I));
					index++;
				}
			}
			if (cboTickets.getItemCount() > 0) {
				cboTickets.setSelectedIndex(0);
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private void AnularTicketIndex() {
		WebServiceHelper objS = new WebServiceHelper();
		Boolean result = true;
		Integer index = 0;
		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea anular este ticket?", "Anulando Ticket", JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		try {
			if (n.equals(0)) {
				// The selected combo index is used directly on ticketModel.dataTickets, which
				// relies on FillComboTickets keeping both in step. With nothing selected the index
				// is -1, and the lookup error is shown as a message.
				index = cboTickets.getSelectedIndex();
				try {
					if (result) {
						objS.AnularTickect(ticketModel.dataTickets.get(index).getNumero()
								.toString(), ticketModel.dataTickets.get(index).getCodigo());
						if (Tools.config.getIndPrintTicketAnular())
							ImprimeAnulacionTicket();
						mostrarMensaje("Ticket Anulado Satisfactoriamente",
								Tools.MENSAJE_INFO, "");
						FillComboTickets();
					}
				} catch (Exception e) {
					mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Builds a tripleta (product 4) from every triple of quiniela rows with I < J < K, joining the
	 * numbers. For example, "12", "34" and "56" give "123456". Five rows give 10 candidates. The
	 * lottery comes from row K.
	 */
	private void generarTripletafromQuinielaINT() {
		Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		Double valor = 0.0;
		String str = "";
		String numero = "";
		String numero2 = "";

		str = JOptionPane.showInputDialog(frmPuntoDeVenta,
				"Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);
		if (str != null && !str.isEmpty()) {
			valor = Double.valueOf(str);
			if (valor > 0) {
				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.dataJugadas.get(I).getNumero();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						numero2 = quinielaModelINT.dataJugadas.get(J).getNumero();
						for (K = J + 1; K <= quinielaModelINT.getRowCount() - 1; K++) {
							if (validarDuplicadoTripletaINT(numero.toString() + numero2.toString()
									+ quinielaModelINT.dataJugadas.get(K).getNumero())) {
								paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(K).getIdLoteria(), quinielaModelINT.dataJugadas.get(K).getLoteria(), numero.toString()+ numero2.toString()
										+ quinielaModelINT.dataJugadas.get(K).getNumero(), valor,"N", 0, "", 0.0,
										quinielaModelINT.dataJugadas.get(K).getLoteriaSiglas(), "", 4);
							}
						}
					}
				}
				calcularMontoTotalINT();
			}
		}
	}

	/**
	 * Builds a pale (product 2) from every pair of quiniela rows with I < J. For example, "12" and
	 * "34" give "1234", and five rows give 10 pairs. The duplicate check uses row J's lottery.
	 */
	private void generarPalefromQuinielaINT() {
		Integer I = 0;
		Integer J = 0;
		Double valor = 0.0;
		String str = "";
		String numero = "";

		str = JOptionPane.showInputDialog(frmPuntoDeVenta,
				"Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);
		if (str != null && !str.isEmpty()) {
			valor = Double.valueOf(str);
			if (valor > 0) {
				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.dataJugadas.get(I).getNumero();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						if (validarDuplicadoPaleINT(numero.toString()
								+ quinielaModelINT.dataJugadas.get(J).getNumero()
								,quinielaModelINT.dataJugadas.get(J).getIdLoteria())) {
							paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(J).getIdLoteria(), quinielaModelINT.dataJugadas.get(J).getLoteria(), numero
									.toString()
									+ quinielaModelINT.dataJugadas.get(J)
											.getNumero(), valor,"", 0, "", 0.0,
											quinielaModelINT.dataJugadas.get(J).getLoteriaSiglas(), "", 2);
						}

					}
				}
				calcularMontoTotalINT();
			}
		}
	}

	// El CHEQUEO SE HACE EN LA MISMA TABLA DE LAS PALES SIMPLE.....
	private boolean validarDuplicadoPaleINT(String numero,Integer idLoteria) {
		boolean result = true;
		Integer I = 0;
		// numero needs at least four characters, split as two plus two. Both orders count as the
		// same pale, so "1234" matches an existing "3412" in the same lottery.
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();
		for (I = 0; I <= paleTripletaModelINT.getRowCount() - 1; I++) {
			// Objects.equals compares the Integer values. == would compare references, which
			// differ outside the small cached range.
			if (Objects.equals(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(), idLoteria)) {
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2)) || 
						paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1))) {
					result = false;
					break;
				}
			} 
		}
		return result;
	}


	
	private Double validarDisponibleINT(String numero, String monto,
			Integer IdProducto, Integer IdLoteria, Integer IdLoteria2)
			throws Exception {
		// Stays 0.0 when the number is empty or any step fails, after an error message is shown.
		// The caller then reads zero available and rejects any positive amount.
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();
		try {
			ObjJugada = new JugadaGeneric();
			ObjJugada.setIdLoteria(IdLoteria);
			ObjJugada.setIdLoteria2(IdLoteria2);
			ObjJugada.setIdProducto(IdProducto);
			ObjJugada.setMonto(Double.valueOf(monto));
			ObjJugada.setNumero(numero);
			// A second lottery id above zero marks the play as super pale. IdLoteria2 must not be
			// null, because unboxing it here would throw.
			if (IdLoteria2 > 0) {
				ObjJugada.setSuperPale("SI");
			} else {
				ObjJugada.setSuperPale("NO");
			}
			if (!ObjJugada.getNumero().isEmpty()) {
				try {
					result = objSer.ValidarJugada(objSon.toJson(ObjJugada));

				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				} finally {
					objSer = null;
					ObjJugada = null;
					objSon = null;
				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		return result;
	}
	
	private boolean ValidarAgregarINT(String numero, String character,
			LoteriaHelper loteria, LoteriaHelper loteria2) {
		// Every check runs even after one fails, so several error messages can show for one entry.
		// The result is false if any check failed.
		boolean result = true;
		boolean bolExiste = false;
		Integer I = 0;
		Integer IdProducto = 0;
		LoterryProductsManager lottery = new LoterryProductsManager();
		
		if (!chckbxEsSuperPaleINT.isSelected()) {
			// Validar Combobox
			if (loteria.getIdLoteria() <= 0) {
				result = false;
				mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0007");
			}
		}else
		{
			if(loteria==null){
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
			}
			if(loteria2==null){
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
			}
		}
		
		if ((txtNumeroINT.getText().trim().isEmpty())) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0003");
		}

		// Validar Producto Correcto
		IdProducto = lottery.getProduct(numero, character, numero.length(),
				chckbxEsSuperPaleINT.isSelected());
		if (IdProducto <= 0) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0008");
		}

		// Validar Si IdProducto<>ProductoActualIngresado result =false;
		if (loteria.getIdProductoUnico() > 0) {
			if (loteria.getIdProductoUnico() != IdProducto) {
				result = false;
				mostrarMensaje((LangMan.getLanguageItem("MSG0009",
						(Tools.config.getLanguage())) + lottery.getProduct(IdProducto)
						.getDescripcion().toLowerCase()), Tools.MENSAJE_ERROR, "");
			}
		}

		// Validar Si IdLoteria permite la jugada.
		Boolean loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(), IdProducto);
		if (!loteriaValida) {
			result = false;
			mostrarMensaje(LangMan.getLanguageItem("MSG0009",
					(Tools.config.getLanguage()))
					+ lottery.getProduct(IdProducto).getDescripcion()
							.toLowerCase(), Tools.MENSAJE_ERROR, "");
		}

		// Validar Monto Mayor 0
		if ((txtMontoINT.getText().trim().isEmpty())) {
			result = false;
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0002");
		} else
			if (Double.parseDouble(txtMontoINT.getText().replace("+", "").replace(".", "").trim().toString()) <= 0) {
			result = false;
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0010");
		}

		// Validar en Tabla Jugada
		switch (IdProducto) {
		case 1:
			// Quiniela
			for (I = 0; I < quinielaModelINT.dataJugadas.size(); I++) {
				if ((quinielaModelINT.dataJugadas.get(I).getNumero()
						.equals(numero.trim()))
						&& (quinielaModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 2:
			// Pale
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				// Both numbers are put in pair order first, so "1205" and "0512" count as the same
				// pale.
				if ((getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas
						.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim())))
						&& (paleTripletaModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 3:
			// Super Pale
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				// A super pale matches only when the numbers and both lotteries are the same.
				if ((getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas
						.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim())))
						&& (paleTripletaModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))
						&& (paleTripletaModelINT.dataJugadas.get(I).getIdLoteria2()
						.equals(loteria2.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 4:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				if ((paleTripletaModelINT.dataJugadas.get(I).getNumero()
						.equals(numero))) {
					bolExiste = false;
					break;
				}
			}
			break;
		case 5:
			// Pick 3
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if ((pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick3ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick3ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 6:

			// Pick 3
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if ((pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick3ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick3ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 7:

			// Pick 4
			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if ((pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick4ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick4ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 8:

			// Pick 4
			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if ((pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick4ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick4ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		default:
			break;
		}

		if (bolExiste && !Tools.config.getPermiteDuplicar()) {
			result = false;
			mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR, "");
		}

		return result;
	}
	
	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoTripletaINT() {
		// Needs at least six characters of digits in the field, and only the first six are read.
		// Example: "251005" returns "051025".
		String numero1 = txtNumeroINT.getText().substring(0, 2);
		String numero2 = txtNumeroINT.getText().substring(2, 4);
		String numero3 = txtNumeroINT.getText().substring(4, 6);
		String Result = "";
		if ((Integer.valueOf(numero1) <= Integer.valueOf(numero2))
				&& (Integer.valueOf(numero1) <= Integer.valueOf(numero3))) {
			Result = numero1.toString();
			if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
				Result = Result + numero2.toString() + numero3.toString();
			} else {
				Result = Result + numero3.toString() + numero2.toString();
			}

		} else if ((Integer.valueOf(numero2) < Integer.valueOf(numero1))
				&& (Integer.valueOf(numero2) < Integer.valueOf(numero3))) {
			Result = numero2.toString();
			if (Integer.valueOf(numero1) < Integer.valueOf(numero3)) {
				Result = Result + numero1.toString() + numero3.toString();
			} else {
				Result = Result + numero3.toString() + numero1.toString();
			}
		} else {
			Result = numero3.toString();
			if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
				Result = Result + numero1.toString() + numero2.toString();
			} else {
				Result = Result + numero2.toString() + numero1.toString();
			}
		}
		return Result;
	}
	
	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoTripletaINT(String numero) {
		String numero1 = numero.substring(0, 2);
		String numero2 = numero.substring(2, 4);
		String numero3 = numero.substring(4, 6);
		String Result = "";
		if ((Integer.valueOf(numero1) <= Integer.valueOf(numero2))
				&& (Integer.valueOf(numero1) <= Integer.valueOf(numero3))) {
			Result = numero1.toString();
			if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
				Result = Result + numero2.toString() + numero3.toString();
			} else {
				Result = Result + numero3.toString() + numero2.toString();
			}

		} else if ((Integer.valueOf(numero2) < Integer.valueOf(numero1))
				&& (Integer.valueOf(numero2) < Integer.valueOf(numero3))) {
			Result = numero2.toString();
			if (Integer.valueOf(numero1) < Integer.valueOf(numero3)) {
				Result = Result + numero1.toString() + numero3.toString();
			} else {
				Result = Result + numero3.toString() + numero1.toString();
			}
		} else {
			Result = numero3.toString();
			if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
				Result = Result + numero1.toString() + numero2.toString();
			} else {
				Result = Result + numero2.toString() + numero1.toString();
			}
		}
		return Result;
	}

	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoPaleINT() {
		String numero1 = txtNumeroINT.getText().substring(0, 2);
		String numero2 = txtNumeroINT.getText().substring(2, 4);
		String Result = "";
		// The two-digit pairs are compared as numbers. "1205" returns "0512". Fewer than four
		// characters or non-digits make this throw.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
			Result = numero1.toString() + numero2.toString();
		} else {
			Result = numero2.toString() + numero1.toString();
		}
		return Result;
	}
	
	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoPaleINT(String numero) {
		String numero1 = numero.substring(0, 2);
		String numero2 = numero.substring(2, 4);
		String Result = "";
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
			Result = numero1.toString() + numero2.toString();
		} else {
			Result = numero2.toString() + numero1.toString();
		}
		return Result;
	}
	
	private void AgregarJugadaINT(LoteriaHelper loteriamulti, LoteriaHelper loteriamulti2) {
		String numero = "";
		String monto = "";
		String monto2 = "";
		Double disponible = 0.0;
		Integer IdProducto = 0;
		LoteriaProductos producto = new LoteriaProductos();
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper(); 
		String aditionalChar = "";
		Boolean continuef = false;
		String especialCombine="";
		Boolean combinacionPaleQuinielaRapida = false;
		try {
			if (!chckbxEsSuperPaleINT.isSelected()) {
				if(!chkMultilot.isSelected()) {
					loteria = chkLoteriaGetCurrent();
					}else {
						loteria = loteriamulti;
					}
			} else 
			{
				// Without lotteries passed in, super pale takes both from the checkbox selection
				// and fails unless two are chosen.
				if(loteriamulti==null && loteriamulti2==null) {
					loteria = chkLoteriaGetLoteria1();
					if(loteria==null){
						throw new Exception("Debe seleccionar dos loterias");
					}
					loteria2 = chkLoteriaGetLoteria2(loteria.getIdLoteria());
					if(loteria2==null){
						throw new Exception("Debe seleccionar dos loterias");
					}
				}else {
					loteria = loteriamulti;
					loteria2 = loteriamulti2;
				}
			}
			
			if(loteria==null) {
				throw new Exception("Loteria Inválida");
			}
			
			// Todo lo que sigue al primer caracter no numerico forma el sufijo de la jugada
			for (int i = 0; i < txtNumeroINT.getText().length(); i++)
			{
				// Once the first non-digit is found, continuef keeps every later character, digits
				// included. For "123e456" the suffix is "e456" and not just "e".
				if (Character.isDigit(txtNumeroINT.getText().toString().charAt(i)) == false || continuef)
				{
					character = character + String.valueOf(txtNumeroINT.getText().toString().charAt(i)).toLowerCase();
					continuef = true;
				}
			}
			
			numero = txtNumeroINT.getText().replace(character, "");
			
			// A trailing "c1" or "c2" is split off into especialCombine and passed on separately.
			// "pc1" leaves suffix "p" with especialCombine "c1".
			if(character.length()>1 && character.endsWith("c1"))
			{
				especialCombine = "c1";
				character = character.replace(especialCombine, "");
			}
			else if(character.length()>1 && character.endsWith("c2")) {
				especialCombine = "c2";
				character = character.replace(especialCombine, "");
			}
			else if(character.length()==1 && character.equals("e")) {
				combinacionPaleQuinielaRapida = true;
			}
			else if(character.length()==4 && character.startsWith("e")) {
				combinacionPaleQuinielaRapida = true;
				numero = numero + character.replace("e", "");
				character="e";
			}
			// The quick "e" combination skips ValidarAgregarINT entirely, so none of its lottery,
			// product or amount checks apply to it.
			if (!combinacionPaleQuinielaRapida && ValidarAgregarINT(numero,character,loteria,loteria2)) {
				// The amount may hold two values joined by "+". "10+5" gives monto "10" for the
				// main product and monto2 "5" for its combining product.
				String[] montoarr = txtMontoINT.getText().trim().split("[+]");
				if (montoarr.length > 1) {
					monto = montoarr[0];
					monto2 = montoarr[1];
				}else
				{
					monto = txtMontoINT.getText().trim();
				}
				// Quiniela: el monto se multiplica por el valor del peso configurado
				if(numero.length() == 2) {
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();
				}
				IdProducto = lottery.getProduct(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				combinar = lottery.getProductCombine(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				if (Tools.config.getValidarJugada()) {
					try {
						disponible = validarDisponibleINT(numero,monto, IdProducto, loteria.getIdLoteria(), loteria2.getIdLoteria());
					} catch (Exception ex) {
						// Only an exception that escapes validarDisponibleINT lands here. Such a
						// failure counts the full amount as available, so the check below passes.
						disponible = Double.valueOf(monto);
					}
					if (disponible < Double.valueOf(monto)) {
						throw new Exception(
								"El monto de la jugada excede el monto disponible: (Monto Disponible= "
										+ disponible.toString() + ")");
					}
				}
				AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto,disponible, combinar,especialCombine);
				// The second amount is added only when the product has a combining product.
				// Otherwise monto2 is dropped without a message.
				if (!monto2.isEmpty()) {
					producto = lottery.getProduct(IdProducto);
					if (producto.getIdProductoCombinar() > 0) {
						AgregarDetalleJugada(
								producto.getIdProductoCombinar(), loteria, loteria2,
								numero, monto2, disponible, combinar,"");
					}
				}
				// In multilot mode the inputs are left as entered, so a later call for another
				// lottery reads the same number and amount.
				if(!chkMultilot.isSelected()) {
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
					txtDisponible.setText("");
					}
			}else if(combinacionPaleQuinielaRapida) {
				// A three-digit quick combination scales its amount by the peso value and builds
				// quiniela plays. A six-digit one is not scaled and builds pales only outside
				// super pale mode.
				if(numero.length()==3) {
				Double valor = Double.valueOf((txtMontoINT.getText().replace("+", "")))
						* Tools.config.getValorPeso();
				GenerarDirectosCombinacion3Digitos(numero,valor, loteria, 1);
				}else if(numero.length()==6) {
					Double valor = Double.valueOf((txtMontoINT.getText().replace("+", "")));
					if(!chckbxEsSuperPaleINT.isSelected()) {
						GenerarPale6Digitos(numero, valor, loteria, 2);
					}
				}
				if(!chkMultilot.isSelected()) {
				txtMontoINT.setText("");
				txtNumeroINT.setText("");
				txtDisponible.setText("");
				}
			}
			// The total is recalculated even when nothing was added.
			calcularMontoTotalINT();
		} catch (Exception ex) {
			// Every failure in this method, including the amount-over-available check, ends as an
			// error message instead of propagating.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}


	
	/**
	 * Adds one play row to the table model chosen by IdProducto, then optionally adds generated
	 * plays. monto must parse as a double, or NumberFormatException is thrown before any row is
	 * added. combinar and combinacionEspecial must not be null; an empty string means no special
	 * combination. An IdProducto with no case adds no row but still runs the combination steps
	 * below.
	 */
	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, String numero,
			String monto, Double disponible, Boolean combinar, String combinacionEspecial) {
		switch (IdProducto) {

			case 1 :
				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
				// The scroll is posted twice so that it runs after the events queued by the addRow
				// above. By then the scroll bar's maximum already counts the new row. A single hop
				// may run before that layout is done.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielasINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 22 :
			case 2 :
				// Products 2, 22 and 3 store the number reordered by getNumeroOrganizadoPaleINT,
				// and the combination steps below receive that reordered value. Product 4 keeps
				// the number as given.
				numero = getNumeroOrganizadoPaleINT(numero);
				paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlPalesINT.getVerticalScrollBar().setValue(
										JpnlPalesINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 3 :
				numero = getNumeroOrganizadoPaleINT(numero);
				// Only product 3 reads loteria2. Every other case, and every generated play,
				// passes null for it.
				paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), "SI", loteria2.getIdLoteria(), loteria2.getDescripcion(),
						disponible, loteria.getSiglas(), loteria2.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlPalesINT.getVerticalScrollBar().setValue(
										JpnlPalesINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 4 :
				paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlPalesINT.getVerticalScrollBar().setValue(
										JpnlPalesINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 5 :
				pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlTripletaINT.getVerticalScrollBar().setValue(
										JpnlTripletaINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 6 :
				pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlTripletaINT.getVerticalScrollBar().setValue(
										JpnlTripletaINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 7 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 8 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 9 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 10 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 11 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 12 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 13 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 14 :

				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 15 :

				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 16 :

				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 18 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielasINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 19 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielasINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 20 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielasINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 21 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielasINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
		}

		if (combinar) {
			generarCombinacion(IdProducto, numero, loteria);
		}

		if (!combinacionEspecial.isEmpty()) {
			if (combinacionEspecial == "c1") {
				GenerarDobles(IdProducto, numero, loteria, monto);
			} else if (combinacionEspecial == "c2") {
				GenerarProximasSecuencias(IdProducto, numero, loteria, monto);
			}

		}
	}
	/**
	 * Adds every repeated-digit number built from 1 to 9 for the product's digit count, each with
	 * the full monto and disponible 0.0, skipping the one equal to numero. For example, I = 4
	 * gives 4 + 40 = 44 for product 1, 444 for products 5 and 6, and 4444 for products 7 and 8.
	 * The nested calls pass combinar false and an empty special code, so they never recurse again.
	 * Other products add nothing.
	 */
	private void GenerarDobles(int IdProducto, String numero, LoteriaHelper loteria,
			String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch (IdProducto) {

			case 1 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String.valueOf(I + (I * 10));
					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}

				}
				break;

			case 5 :
			case 6 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String.valueOf(I + (I * 10) + (I * 100));
					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}

				}
				break;

			case 7 :
			case 8 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String
							.valueOf(I + (I * 10) + (I * 100) + (I * 1000));
					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}
				}
				break;
		}
	}
	private void GenerarProximasSecuencias(int IdProducto, String numero,
			LoteriaHelper loteria, String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch (IdProducto) {

			case 1 :
				for (I = 1; I < 10; I++) {
					// numero is read as an integer and 1 to 9 is appended to it. Only results
					// below 100 are kept, so only single-digit inputs produce rows: "05" becomes 5
					// and yields 51 to 59, while "12" yields 121 and up and adds nothing. A
					// non-numeric numero throws NumberFormatException.
					numeroGenerado = String.valueOf(Integer.parseInt(numero)) + I;
					if (Integer.parseInt(numeroGenerado) < 100) {
						if (!numero.equals(numeroGenerado)) {
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
									"");
						}
					}

				}
				break;

			case 5 :
			case 6 :
				for (I = 1; I < 10; I++) {
					// The first character is replaced with 1 to 9 and characters 1 and 2 are kept.
					// For example, "123" gives 223 through 923, skipping 123 itself. numero needs
					// at least three characters or substring throws.
					numeroGenerado = String.valueOf(I)
							+ String.valueOf(numero.substring(1, 3));
					if (Integer.parseInt(numeroGenerado) < 1000) {
						if (!numero.equals(numeroGenerado)) {
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
									"");
						}
					}

				}
				break;

			case 7 :
			case 8 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String.valueOf(I)
							+ String.valueOf(numero.substring(1, 4));

					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}
				}
				break;
		}
	}
	/**
	 * The amount comes from the text of txtMontoINT, not from the monto of the play that triggered
	 * this call. Empty or non-numeric text throws NumberFormatException. Products above 10
	 * generate nothing here.
	 */
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria) {
		switch (IdProducto) {
			case 1 :
				GenerarDirectos(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria,
						IdProducto);
				break;
			case 22 :
			case 2 :
				GenerarPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria,
						IdProducto);
				break;
			case 3 :
				GenerarSuperPale(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 4 :
				GenerarTripleta(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 5 :
				GenerarPick3Straight(numero,
						Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 6 :
				GenerarPick3Box(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 7 :
				GenerarPick4Straight(numero,
						Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 8 :
				GenerarPick4Box(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 9 :
				GenerarPick5Straight(numero,
						Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 10 :
				GenerarPick5Box(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
		}
	}

	// descripcion: metodo para generar las posibles combinaciones de numeros
	private void GenerarDirectosCombinacion3Digitos(String numero, Double monto,
			LoteriaHelper loteria, Integer IdProducto) {
		// Reset on every call so plays left in datos by an earlier call are not added again.
		datos = new ArrayList<String>();
		Double montoDetalle = 0.0;

		if (monto > 0) {
			GenerarPosiblesJugadasQuiniela3Digitos(numero);
			// Splits monto evenly over the plays in datos, rounded to cents. For example, 10.00
			// over 3 plays gives 3.33 each, 9.99 in total. Plays skipped by the duplicate check
			// below still count in the division, so the rows added can total less than monto.
			montoDetalle = Math.round((monto / datos.size()) * 100.0) / 100.0;

			// ciclo para recorrer las posibles jucadas que se pueden generar
			for (String num : datos) {
				// Only numbers for which validarDuplicadoQuinielaINT returns true for this lottery
				// are added, each with disponible 0.0.
				if (validarDuplicadoQuinielaINT(num.toString(), loteria.getIdLoteria())) {
					quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(),
							montoDetalle, 0.0, loteria.getSiglas(), IdProducto);
				}

			}
		}

		// The total is recalculated even when monto is not positive and nothing was added.
		calcularMontoTotalINT();
	}

	/**
	 * This method initializes chkMultilot
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkMultilot() {
		// Created on the first call and reused afterwards. setBounds only positions the box when
		// its parent has no layout manager.
		if (chkMultilot == null) {
			chkMultilot = new JCheckBox("Multi-Lot");
			chkMultilot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultilot.setBackground(Color.WHITE);
			chkMultilot.setBounds(1194, 203, 132, 24);
		}
		return chkMultilot;
	}

	// descripcion: metodo para generar las directos combinados
	private void GenerarDirectos(String numero, Double monto, LoteriaHelper loteria,
			Integer IdProducto) {
		String numero1 = "";
		// A monto of zero or less adds no row.
		if (monto > 0) {

			// numero con los dos digitos invertidos
			numero1 = numero.substring(1, 2).toString() + numero.substring(0, 1).toString();

			if (validarDuplicadoQuinielaINT(numero1.toString(), loteria.getIdLoteria())) {
				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero1.toString(),
						monto, 0.0, loteria.getSiglas(), IdProducto);
			}

		}

		calcularMontoTotalINT();
	}



	/**
	 * Builds the pale rows for one ticket line from the digit string in numero. A row is added
	 * only when validarDuplicadoPaleINT accepts the reordered number. A null monto fails on
	 * unboxing; zero or a negative monto adds nothing, but the total is still recalculated.
	 */
	private void	GenerarPale						(	String numero, 
												  		Double monto,  
												  		LoteriaHelper loteria, 
												  		Integer IdProducto)
	{
		// datos is static and every GenerarPosiblesJugadas* method appends to it, so it must be
		// replaced before each generation or earlier plays would be added again.
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasPale(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					
					num = getNumeroOrganizadoPaleINT(num);
						
						
						if (validarDuplicadoPaleINT(num, loteria.getIdLoteria() ))
							paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
												loteria.getDescripcion(), 
												num.toString(), 
												monto, 
												"N", 
												0, 
												"", 
												0.0, 
												loteria.getSiglas(), 
												"", 
												IdProducto);	
						
				}
				    
			}
		}		
		
		// Runs even when no row was added, so the total always matches the table.
		calcularMontoTotalINT();
	}

	/**
	 * Only a six-digit numero yields plays. monto is split evenly across them instead of being
	 * charged per row.
	 */
	private void	GenerarPale6Digitos			(	String numero, 
			  Double monto,  
			  LoteriaHelper loteria, 
			  Integer IdProducto)
	{
		datos= new ArrayList<String >();
		
		Double montoDetalle= 0.00;
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasPale6Digitos(numero);
			
			// Rounds each share to two decimals, so the rows need not add up to monto. For
			// example, 1.50 / 4 = 0.375 becomes 0.38, and the four rows total 1.52.
			montoDetalle = (double) Math.round((monto / datos.size())* 100) / 100; //Redondeo a dos decimales
			
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					
					num = getNumeroOrganizadoPaleINT(num);
						
						
						if (validarDuplicadoPaleINT(num, loteria.getIdLoteria() ))
							paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
												loteria.getDescripcion(), 
												num.toString(), 
												montoDetalle, 
												"N", 
												0, 
												"", 
												0.0, 
												loteria.getSiglas(), 
												"", 
												IdProducto);	
						
				}
				    
			}
		}		
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Builds tripleta rows. Unlike GenerarPale, there is no duplicate check here, so every
	 * generated play becomes a row.
	 */
	private void	GenerarTripleta					(	String numero, 
												  		Double monto,  
												  		LoteriaHelper loteria, 
												  		Integer IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasTripleta(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
				
					num = getNumeroOrganizadoTripletaINT(num);
					
					paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
												loteria.getDescripcion(), 
												num.toString(), 
												monto, 
												"N", 
												0, 
												"", 
												0.0, 
												loteria.getSiglas(), 
												"", 
												IdProducto);	
						
				}
				    
			}	
		}
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Splits numero into two-digit pairs and adds every reordering of the pairs except the
	 * original. As in GenerarTripleta, there is no duplicate check.
	 */
	private void	GenerarSuperPale			(String numero, 
			  Double monto,  
			  LoteriaHelper loteria, 
			  Integer IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasPales(numero, 2);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
				
					num = getNumeroOrganizadoPaleINT(num);
					
					paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
								loteria.getDescripcion(), 
								num.toString(), 
								monto, 
								"N", 
								0, 
								"", 
								0.0, 
								loteria.getSiglas(), 
								"", 
								IdProducto);	
						
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	
	/**
	 * The four Pick3/Pick4 generators share one body: every permutation other than the typed
	 * number is added unchanged at full monto.
	 */
	private void	GenerarPick3Straight		(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
						pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	private void	GenerarPick3Box			(	String numero, 
				 Double monto,  
				 LoteriaHelper loteria, 
				 int IdProducto)
{
datos= new ArrayList<String >();

if (monto > 0)
{
GenerarPosiblesJugadas(numero);


if (datos.size() > 0)
{
for (String num: datos) {
pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
}

}
}

calcularMontoTotalINT();
}
	
	private void	GenerarPick4Straight		(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	private void	GenerarPick4Box				(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Pick 5 rows go to pick4ModelINT, the Pick4Pick5TableModel shared with Pick 4.
	 */
	private void	GenerarPick5Straight		(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	private void	GenerarPick5Box				(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}

	/**
	 * Appends every permutation of the digits except the one equal to num. For "123" that is 132,
	 * 213, 231, 312 and 321. A non-digit character throws NumberFormatException.
	 */
	private void GenerarPosiblesJugadas(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];
		
		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
	    ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);

	    Generator<Integer> generator = Factory.createPermutationGenerator(initialVector);
		
	    for (ICombinatoricsVector<Integer> perm : generator) {
	        
	    	numeroIn = "";
	    
	        for (int j = 0; j < perm.getSize(); j++)
	        {
	        	numeroIn += perm.getValue(j).toString() ;
	        }
		  
	        if (num.equalsIgnoreCase(numeroIn) == false)
	      	datos.add( numeroIn.toString());		
	    }

	}
	
	/**
	 * Needs at least four digits. Indexes 0 to 3 are read as soon as the loop runs, and a
	 * one-digit num adds nothing. For "1234" it adds 4321, 1243 and 3421.
	 */
	private void GenerarPosiblesJugadasPale(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
		// The loop count only decides whether the i == 0 and i == 1 branches run. Later iterations
		// add nothing.
		for (int i = 0; i < num.length()-1; i++ )
    	{
    		if (i == 0)
    		{
    			numeroIn = arrInteger[3].toString()+arrInteger[2].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[3].toString()+arrInteger[2].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[2].toString()+arrInteger[3].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}

    	}
	}
	
	/**
	 * For "123456" this adds 1245, 1256, 4523 and 2356. Any other length leaves datos unchanged,
	 * and the caller then still divides monto by datos.size().
	 */
	private void GenerarPosiblesJugadasPale6Digitos(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }

		if (num.length() == 6)
		{
			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[3].toString()+arrInteger[4].toString();
			datos.add(numeroIn.toString());
			 
			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[4].toString()+arrInteger[5].toString();
			datos.add(numeroIn.toString());
			
			numeroIn = arrInteger[3].toString()+arrInteger[4].toString()+arrInteger[1].toString()+arrInteger[2].toString();
			datos.add(numeroIn.toString());
			
			numeroIn = arrInteger[1].toString()+arrInteger[2].toString()+arrInteger[4].toString()+arrInteger[5].toString();
			datos.add(numeroIn.toString());
		}
		
		
	}

	/**
	 * For "123" this adds the overlapping pairs 12 and 23. Any other length adds nothing.
	 */
	private void GenerarPosiblesJugadasQuiniela3Digitos(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
		if (num.length() == 3)
		{
			numeroIn = arrInteger[0].toString()+arrInteger[1].toString();
			datos.add(numeroIn.toString());
			 
			numeroIn = arrInteger[1].toString()+arrInteger[2].toString();
			datos.add(numeroIn.toString());
		}
		
		
	}
	
	/**
	 * Reads index 5, so it needs six digits. For "123456" it adds 654321, 124356 and 341256.
	 */
	private void GenerarPosiblesJugadasTripleta(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
		for (int i = 0; i < num.length()-1; i++ )
    	{
    		if (i == 0)
    		{
    			numeroIn = arrInteger[5].toString()+arrInteger[4].toString()+arrInteger[3].toString()+arrInteger[2].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[3].toString()+arrInteger[2].toString()+arrInteger[4].toString()+arrInteger[5].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[2].toString()+arrInteger[3].toString()+arrInteger[1].toString()+arrInteger[0].toString()+arrInteger[4].toString()+arrInteger[5].toString();

    			datos.add( numeroIn.toString());	
    		}

    	}
	}

	/**
	 * Groups num into chunks of lenJugada characters and permutes the chunks. For example, "1234"
	 * with 2 gives 12 and 34, so 3412 is added. Trailing characters that do not fill a whole chunk
	 * are dropped: "12345" keeps only 12 and 34.
	 */
	private void GenerarPosiblesJugadasPales(String num, int lenJugada)
	{
		String[] arrInteger  = new String[num.length()/lenJugada];

		String  numeroIn = "";
		
		int index = 0;
		
		// Split the number into groups of lenJugada digits
		for (int i = 0; i < num.length(); i++) 
	    {
			numeroIn += String.valueOf(num.charAt(i));
			
			// With lenJugada 2 the i > 0 test never excludes anything, because (0+1) % 2 is not 0.
			if ((i+1) % lenJugada == 0 && i > 0)
			{
				arrInteger[index] = numeroIn;
				numeroIn = "";
				index++;
			}
	    	
	    }

	    
	    // The array has exactly num.length()/lenJugada slots, so index never goes past the last
	    // one.
	    ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);

	    Generator<String> generator = Factory.createPermutationGenerator(initialVector);
		
	    for (ICombinatoricsVector<String> perm : generator) {
	        
	    	numeroIn = "";
	    
	        for (int j = 0; j < perm.getSize(); j++)
	        {
	        	numeroIn +=  perm.getValue(j).toString();
	        }
		  
	        if (num.equalsIgnoreCase(numeroIn) == false)
	        	datos.add( numeroIn.toString());		
	    }

	}

	/**
	 * Created once and reused; later calls return the same button.
	 */
	private JButton getBtnPay() {
		if (btnPay == null) {
			btnPay = new JButton("Pay");
			btnPay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				

					FrmPagarTicketUS frmPagarTicketUS = new FrmPagarTicketUS();
					
					// Expects tabbedPane to have at least two tabs, otherwise setSelectedIndex
					// throws.
					tabbedPane.setSelectedIndex(1);
					
					frmPagarTicketUS.frmPagarTicket.setVisible(true);
				}
			});
			btnPay.setHorizontalAlignment(SwingConstants.LEFT);
			btnPay.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPay.setBounds(849, 538, 88, 39);
		}
		return btnPay;
	}
	private JButton getBtnViewSales() {
		if (btnViewSales == null) {
			btnViewSales = new JButton("View Sales");
			btnViewSales.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Sales summary opens only when the configuration flag allows it; otherwise
					// the click does nothing.
					if (Tools.config.getIndHabilitaResumen()) {

						// The new instance is not kept. The window is shown through the static
						// frmReporteResumen field on the next lines.
						new FrmReporteResumen();

						tabbedPane.setSelectedIndex(1);
						FrmReporteResumen.frmReporteResumen.setVisible(true);
					}
				}
			});
			btnViewSales.setHorizontalAlignment(SwingConstants.LEFT);
			btnViewSales.setFont(new Font("Dialog", Font.BOLD, 15));
			btnViewSales.setBounds(938, 538, 132, 39);
		}
		return btnViewSales;
	}
	private JButton getBtnMonitoring() {
		if (btnMonitoring == null) {
			btnMonitoring = new JButton("Monitoring");
			btnMonitoring.setHorizontalAlignment(SwingConstants.LEFT);
			btnMonitoring.setFont(new Font("Dialog", Font.BOLD, 15));
			btnMonitoring.setBounds(1070, 538, 122, 39);
		}
		return btnMonitoring;
	}
	
	private JLabel getLblTickets() {
		if (lblTickets == null) {
			lblTickets = new JLabel("Tickets....................................................................................................................");
			lblTickets.setForeground(new Color(51, 51, 255));
			lblTickets.setBounds(995, 253, 49, 24);
		}
		return lblTickets;
	}
	/**
	 * The getter returns the raw JComboBox type, hence the suppression.
	 */
	@SuppressWarnings("rawtypes")
	private JComboBox getCboTickets() {
		if (cboTickets == null) {
			cboTickets = new JComboBox<String>();
			cboTickets.setBounds(1044, 252, 140, 31);
			
			// Choosing a ticket clears the number field, while a mouse click on the combo writes
			// "0" into it.
			cboTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("");
				}
			});
			
			cboTickets.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent arg0) {
				
				}
				public void mousePressed(MouseEvent arg0) {
				
				}
				public void mouseExited(MouseEvent arg0) {
					
				}
				public void mouseEntered(MouseEvent arg0) {
				
				}
				public void mouseClicked(MouseEvent arg0) {
					txtNumeroINT.setText("0") ;
				}
			});
			
			
		}
		return cboTickets;
	}
	private JButton getBtnD() {
		if (btnD == null) {
			// This button and btnR show only an icon, and both set their foreground colour the
			// same as their background.
			btnD = new JButton(Tools.IMG_CANCEL);
			btnD.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
				
					AnularTicketIndex();
				
				}
			});
			btnD.setHorizontalAlignment(SwingConstants.LEFT);
			btnD.setBackground(Color.WHITE);
			btnD.setForeground(Color.WHITE);
			btnD.setFont(new Font("Dialog", Font.BOLD, 15));
			btnD.setBounds(1187, 250, 55, 33);
		}
		return btnD;
	}
	private JButton getBtnR() {
		if (btnR == null) {
			btnR = new JButton(Tools.IMG_PRINT);
			btnR.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					ReimprimirTicket();
				}
			});
			btnR.setHorizontalAlignment(SwingConstants.LEFT);
			btnR.setForeground(Color.WHITE);
			btnR.setFont(new Font("Dialog", Font.BOLD, 15));
			btnR.setBackground(Color.WHITE);
			btnR.setBounds(1241, 250, 60, 33);
		}
		return btnR;
	}
	private JButton getBtnBalance() {
		if (btnBalance == null) {
			btnBalance = new JButton("Balance");
			btnBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					VisualizarBalance();
					
				}
			});
			btnBalance.setHorizontalAlignment(SwingConstants.LEFT);
			btnBalance.setFont(new Font("Dialog", Font.BOLD, 15));
			btnBalance.setBounds(1192, 538, 109, 39);
		}
		return btnBalance;
	}

	/*
	 * Sales-point screen; each widget is built lazily by its getter and then reused, so repeated
	 * getter calls return the same instance.
	 */

	
	/*Fin Comunes */
	
	private void VisualizarBalance()
	{
		FrmVisorHTML objFrm = null; 
		String[] arrDatoFecha=new String[0];		
		String fecha="";		
		String data="";
		UtilDateModel model = new UtilDateModel();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		WebServiceHelper ObjSer = new WebServiceHelper();
		BalanceClienteResult obj = new BalanceClienteResult(); 
		String strMessage="";
		try{
			// Selects the second tab before the service call, so it switches even when the fetch
			// fails.
			tabbedPane.setSelectedIndex(1);
			// A date text shorter than ten characters throws here; the split yields day, month and
			// year in that order.
			arrDatoFecha=txtFechaLoteria.getText().substring(0,10).split("[-]");
			// The model takes year, month, day with months counted from zero, so the month from
			// the text is lowered by one.
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf( arrDatoFecha[0]));
			// The model's getValue only yields the date once it is marked selected.
			model.setSelected(true);
			Date myDate = (Date)model.getValue();	
			// The service receives the date in the same dd-MM-yyyy form as the input text.
			obj=ObjSer.getBalanceTerminal(format.format(myDate));
			
			strMessage=strMessage+"            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			// An empty row of four cells fixes four columns, so each footer row's two colspan='2'
			// cells split the width in halves.
			strMessage=strMessage+"                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			
			strMessage=strMessage+" <tfoot>";
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @TICKETPEND </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @RECARGA </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @OTRO </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";		
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @TOTALVENTAS </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";		
			
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @MONTORECIBIDO </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";			
			
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @MONTOENTREGADO </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(-) GASTOS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @GASTOS </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";								
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h3> @BALANCEALDIA </h3>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";			
			strMessage=strMessage+"                    </table>";
			
			// Each @ token occurs once in the template; replace swaps every occurrence, and no
			// token is the start of another, so the replacement order does not matter.
			strMessage = strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
			strMessage = strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
			strMessage = strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
			// The token includes its trailing space, which matches the template because a space
			// follows @OTRO there.
			strMessage = strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
			// The total adds lottery, recharge and insurance sales only; the pending-ticket amount
			// is not included.
			strMessage = strMessage.replace("@TOTALVENTAS", Tools.formatMonto(obj.getVentaLoteria()+obj.getVentaRecargas()+obj.getVentasSeguros()));
			strMessage = strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));			
			strMessage = strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
			strMessage = strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
			strMessage = strMessage.replace("@GASTOS", Tools.formatMonto(obj.getGastos()));
			strMessage = strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
			
			SoapObject objSoap = new  SoapObject("", ""); 
			// The viewer gets an empty SoapObject; the frame it shows is static, so only one
			// balance view is tracked at a time.
			objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
			
			FrmVisorHTML.frame.setVisible(true);
			
		}catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	private JButton getBtnCambiarLoteria() {
		if (btnCambiarLoteria == null) {
			btnCambiarLoteria = new JButton("Cambiar Loteria");
			btnCambiarLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					
						// The number field is reset to "0" before the change dialog opens.
						FrmPuntoVentaUS.this.txtNumeroINT.setText("0");
						FrmPuntoVentaUS.this.getCambiarMontoUS("Cambiar Loteria", 1);
					
				}
			});
			btnCambiarLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			btnCambiarLoteria.setBounds(24, 538, 215, 39);
		}
		return btnCambiarLoteria;
	}	
	private JTextField getTxtDisponible()
	{
		if(txtDisponible==null)
		{
			txtDisponible=new JTextField();
			txtDisponible.setEnabled(false);
			txtDisponible.setFont(new Font("Dialog", Font.PLAIN, 14));
			txtDisponible.setColumns(10);
			txtDisponible.setBounds(233, 238, 88, 39);
		}
		return txtDisponible;
	}	
	private JLabel getLblMensajeLoteriaNombre() {
		if(lblMensajeLoteriaNombre==null)
		{
			lblMensajeLoteriaNombre= new JLabel("---");
			lblMensajeLoteriaNombre.setHorizontalAlignment(SwingConstants.CENTER);
			lblMensajeLoteriaNombre.setFont(new Font("Dialog", Font.PLAIN, 11));
			lblMensajeLoteriaNombre.setBounds(24, 145, 171, 24);
		}
			return lblMensajeLoteriaNombre;		
	}
	private JLabel getLblMensajeLoteriaHora() {
		if(lblMensajeLoteriaHora==null){
			lblMensajeLoteriaHora= new JLabel("---");
			lblMensajeLoteriaHora.setHorizontalAlignment(SwingConstants.CENTER);
			lblMensajeLoteriaHora.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblMensajeLoteriaHora.setBounds(24, 175, 171, 31);
		}
			return lblMensajeLoteriaHora;		
	}
	/**
	 * Opens the pre-ticket list as a modal dialog. frameRelated must not be null, since its size
	 * and location position the dialog.
	 */
	public void OpenListaPreTicket(String message, JFrame frameRelated)
	{
		JDialog framedialog = new JDialog(frameRelated,message,true);
		
		JPnlListaPreTicket screen = new JPnlListaPreTicket(framedialog,message);		

		// The first pack runs before the panel is added; the final setBounds fixes the size at
		// 800x600 anyway, offset a quarter of the parent's size from its corner.
		framedialog.pack();
		
		framedialog.getContentPane().add(screen);
		
		Dimension parentSize = frameRelated.getSize(); 
	    Point p= frameRelated.getLocation(); 
	    
	    framedialog.setLocation(p.x+parentSize.width/4, p.y+parentSize.height/4);
	    
	    framedialog.setSize(screen.getPreferredSize());
	    
	    framedialog.pack();
		
	    framedialog.setBounds(p.x+parentSize.width/4, p.y+parentSize.height/4,800,600);
	    	    
	    // Modal, so this call blocks until the dialog closes, and screen.Jugadas then holds what
	    // the user chose.
	    framedialog.setVisible(true);
		
		
		if (screen.Jugadas.size() > 0)
		{
			try {
				copiarJugadasINT(null, screen.Jugadas);				
				// Checked again after copying, so the first tab is selected only if entries
				// remain; a failed copy is swallowed and leaves the tab unchanged.
				if (screen.Jugadas.size() > 0)
				{
					tabbedPane.setSelectedIndex(0);
					Tools.IdPreTicket = screen.IdTicket;
				}
				
			} catch (Exception e) {
			}
			
		}	    
		
	} 	
	private JButton getCmdConsultarTicket_1() {
		if(cmdConsultarTicket_1==null)
		{
			cmdConsultarTicket_1 = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket_1.setBackground(Color.WHITE);
			cmdConsultarTicket_1.setBounds(988, 12, 161, 118);
			cmdConsultarTicket_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					 // Uses the static main frame as parent, so frmPuntoDeVenta must be set before
					 // this button is clicked.
					 FrmPuntoVentaUS.this.OpenListaPreTicket("Copiar PreTicket",FrmPuntoVentaUS.frmPuntoDeVenta);
				}
			});
		}
		return cmdConsultarTicket_1;
		
	}
	private JLabel getLblVisualizarTicket_1() {
		if(lblVisualizarTicket_1==null)
		{
		 lblVisualizarTicket_1 = new JLabel("Copiar PreTicket");
		 lblVisualizarTicket_1.setForeground(Color.BLACK);
		 lblVisualizarTicket_1.setFont(new Font("Tahoma", Font.BOLD, 16));
		 lblVisualizarTicket_1.setBounds(986, 129, 217, 27);
		}
		return lblVisualizarTicket_1;
		
	}
}
