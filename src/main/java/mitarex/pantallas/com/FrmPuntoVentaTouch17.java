/*
 * Builds and drives a maximized touch-screen point-of-sale window with tabs for lottery sales,
 * ticket management, phone recharges and reports. Plays typed on the sales tab pass through suffix
 * splitting, validation, product lookup and an optional availability call, and land in one shared
 * JugadaTableModel that backs both the plays table and the running total. The combination,
 * generation, lottery-change and amount-change helpers all read and rewrite that same model.
 * Invoicing copies the model rows into JugadaGeneric objects, saves them, clears the sale, prints
 * the ticket text and rebuilds the lottery check boxes. Key presses from most components are sent
 * to asignarEvento, which dispatches by whichever tab panel is showing. The dated constructor must
 * run first, because it creates the static frame that every dialog is owned by and centred on.
 */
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
import java.awt.SystemColor;
import java.awt.Toolkit;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import mitarex.Requests.TKRequest;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.JugadaTableModel;
import mitarex.logic.com.LoteriaProductos;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import org.ksoap2.serialization.SoapObject;
import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import tools.CustomPrinterService;
import tools.ImagePanel;
import tools.LangMan;
import tools.MyDocumentFilter;
import tools.NumberOrder;
import tools.SpecialLotteryAmountFilter;
import tools.SpecialLotteryFilter;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaTouch17 {

	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
	private JLabel lblBancaNombre;
	/**
	 * Points at the recharge field that keypad digits and the Enter button act on. Field
	 * initializers run before txtNumber is built, so this starts out null; the dated constructor
	 * and ClearRecargaFields set it to txtNumber before the keypad can be used.
	 */
	private JTextField previouslyFocusedTextBoxRecharge = this.txtNumber;

	/**
	 * Static, so all instances share one frame. initialize creates it; every modal dialog uses it
	 * as owner and as the base for its position, and leaving for the login screen hides and then
	 * disposes it.
	 */
	public static JFrame frmPuntoDeVenta;
	
	private JPanel panel;
	private JLabel lblNewLabel;
	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteria;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;

	
	
	private JLabel lblNewLabel_1;
	private JTextField txtNumero;
	private JLabel lblNewLabel_2;
	private JTextField txtMonto;
	private JButton btnAgregar;
	private JTable tblQuiniela;
	private JTable tblBillete;
	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;
	private JButton btnListaCuadres;
	private JButton cmdRegistrarGasto;
	private JLabel lblMontoTicket;
	private JTextField txtMontoTotal;
	private JButton cmdRecibirEfectivo;
	private JButton cmdEntregarCuadre;

	private JPanel pnlLoterias;
	
	private JCheckBox chckbxEsSuperPale;
	

	/**
	 * Lotteries for the current product type, in the same order as arrchkLoteria. LlenarChecks and
	 * LlenarChecksLot replace it, and the lookup helpers search it by id after reading the id from
	 * a check-box name.
	 */
	private ArrayList<LoteriaHelper> arrLoterias;
	/**
	 * The lotteries from arrLoterias that accept product 3, rebuilt only when LlenarChecksLotComb
	 * runs in super pale mode; arrchkLoteriaCombi holds one box per entry in the same order.
	 */
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	/**
	 * Scratch reference reused by the check-box builders for the box being made; after a build it
	 * still refers to the last box created.
	 */
	private JCheckBox chkLoteria = null;
	/**
	 * One check box per lottery, named "chk" plus the lottery id, e.g. chk12. The lookups strip
	 * "chk" and parse the rest, so a renamed box would make Integer.parseInt throw.
	 */
	private JCheckBox[] arrchkLoteria;
	/**
	 * The two product-type boxes built by LoadTipoProductos, named chk1 and chk2. Until that
	 * method runs this is null and chkTipoLoteriaGetCurrent cannot be called.
	 */
	private JCheckBox[] arrchkTipoLoteria;
	/**
	 * Boxes for the super pale lottery choice. Super pale needs exactly two of them checked; the
	 * first two checked in array order become the first and second lottery.
	 */
	private JCheckBox[] arrchkLoteriaCombi;
	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;
	private JLabel lblUsuario;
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
	private Boolean bolEsquinielaDirecto = false;
	private JButton btnReporte;
	private JButton cmdCopiar;
	
	
	
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblDevuelta;
	private JLabel txtDevuelta;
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
	/**
	 * Recharge products read from the web service by LoadProducts. It stays null when that call
	 * fails, and then no product buttons are created and no recharge can be chosen.
	 */
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	/**
	 * Name of the chosen recharge radio button, which is the product id written as a decimal
	 * string; empty when no product is chosen. recargarPhone refuses to run while it is empty.
	 */
	private String radioButtonSelected = "";
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	/**
	 * Read by ValidarLoteria: when true, invoicing is allowed even with no lottery box checked.
	 */
	private Boolean bolEsCopia = false;
	
	private JCheckBox chkImprimir;
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	
	/**
	 * Maps a key code to a lottery check box. The key is the character between the parentheses of
	 * the box text, and since the key codes for A to Z equal the uppercase character codes,
	 * pressing A clicks the box labelled (A). Boxes labelled "( )" all share the space key, so
	 * only the last of them stays in the map.
	 */
	private Map<Integer, JCheckBox> shortcutsLoteria;
	/**
	 * Maps a key code to a recharge product radio button, keyed by the first character of the
	 * product description. Only uppercase letters and digits have key codes equal to their
	 * character codes, so other first characters cannot be reached from the keyboard.
	 */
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
	private JButton cmdCambiarMonto;
	public static JCheckBox chkCortaPapel;
	
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	/**
	 * Required phone number length. Static, so shared across instances; RadioButtonSelected sets
	 * it from the chosen product and ClearRecargaFields puts it back to 10. The recharge document
	 * filters are reinstalled on key events so they pick up the current value.
	 */
	private static Integer cntDigitos = 10; 
	
	private JTextField txtCedula1;
	private JLabel lblInfoSeguro;
	
	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	
	JPanel pnlSeguroProductos;
	
	JPanel pnlSegurosPlanes;	
	
	JPanel pnlCondicionesPart;	
	
	JButton cmdReporteAdmResumen;
	
	/**
	 * The model behind the plays table and the source of the ticket total. getJpnQuinielas creates
	 * it, so every method that touches plays needs the sales tab to have been built first.
	 */
	JugadaTableModel jugadasModel;
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;
	
	/**
	 * Used by crearDataMethod2 to work out a play's product from its number and lotteries when
	 * grouping printed lines.
	 */
	UnitOfWork _unitOfWork = new UnitOfWork();
    /**
     * Fixed at false, so getTabbedPane always takes the configuration-driven branches when adding
     * tabs.
     */
    private Boolean debug = false;
	
    private JLabel lblCantidad;
    private JLabel lblJugadas;
    private JLabel label_8;
    private JCheckBox checkBox;
    private JLabel label_10;
    private JLabel label_12;
    private JLabel label_13;
    private JButton cmdGeneraQFromPale;
    private JButton cmdGeneraQFromTri;
    private JButton btnGeneraJugada;
    private JButton btnPremios;
    private JPanel panel_1;
    /**
     * Language lookups run in the field initializers, so Tools.config must already be loaded
     * before any instance is created, including through the no-argument constructor.
     */
    private String SuperPaleText = LangMan.getLanguageItem("LB_SUPERPALETEXT", Tools.config.getLanguage()); 
	private String LoteriaText = LangMan.getLanguageItem("LB_LOTERIASTEXT", Tools.config.getLanguage()); 	
	private Integer intCampoFocus = 0;

	JButton cmdPremios;

	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JButton btnJugadaAutof;
	private JLabel label_11;
	private JLabel label_14;
	JLabel lblUltimosTicketsu;

	private JCheckBox chkMultiLot;

	JButton cmdMontoCaja;

	private JLabel lblComprarBalanceg;
	private JLabel lblEntregarBalanceh;
	private JLabel lblCreateAccount;

	
	/**
	 * Scratch list shared by all instances. The GenerarPosiblesJugadas helpers append to it and
	 * the Generar methods that called them read it; each of those callers assigns a new empty list
	 * first, so results from an earlier call never leak into the next one.
	 */
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD="";
	private JLabel label_6;
	private JButton button_2;
	private JButton button_3;
	private JButton button_5;
	private JButton button_6;
	private JButton button_7;
	private JButton button_8;
	private JButton button_9;
	private JButton button_10;
	private JButton button_11;
	private JButton button_12;
	private JButton button_13;
	private JButton button_14;
	private JLabel label_16;

	private JLabel lblLoading;
	private JLabel lblMensajeLoading;

	

	/**
	 * Last lottery input field that held focus, set by the focus listeners of txtNumero and
	 * txtMonto. It starts null, and AsignarTexto, AsignarEnter and AsignarDelete call equals on
	 * it, so one of those fields must have gained focus before the on-screen keypad is used.
	 */
	private JTextField previouslyFocusedTextBox = txtNumero;

    private JPanel panel_2;

	private JButton btnEnter;
	private JButton cmdPagarTicket;
	private JButton cmdAnularTKMain;
	private JButton button_16;
	private JButton cmdComprarBalance;
	private JButton cmdValidarEmpleado;
	private JButton cmdEntregarBalanceCliente;
	private JButton cmdCreateAccount;
    

	/**
	 * Builds nothing. The static frame is not created by this constructor, so code that reaches
	 * frmPuntoDeVenta needs the dated constructor to have run first.
	 */
	public FrmPuntoVentaTouch17() {

	}
	
	/**
	 * The steps run in a fixed order: initialize builds the frame, every panel and the shortcut
	 * maps; LlenarChecks then needs pnlLoterias and shortcutsLoteria from that step;
	 * validarConfiguracion needs the ticket buttons. The given date is shown until the first timer
	 * refresh replaces it.
	 */
	public FrmPuntoVentaTouch17(String Fecha) {

		LangMan.Initialize();
		initialize();
		LlenarChecks();
		validarConfiguracion();

		// Tools.getString converts the given date before display; showTime later overwrites this
		// field on each refresh with the date reported by Tools.getInfo.
		txtFechaLoteria.setText(Tools.getString(Fecha));
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());

		// A bordered white panel placed straight on the content pane with absolute bounds, since
		// the content pane uses no layout manager.
		JPanel panel_3 = new JPanel();
		panel_3.setBounds(464, 364, 520, 268);
		frmPuntoDeVenta.getContentPane().add(panel_3);
		panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY,
				Color.DARK_GRAY));
		panel_3.setBackground(Color.WHITE);
		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));

		if (Tools.config.getIndMostrarLogo()) {
			// Agregar logos
			File f = new File(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
			// The logo is shown only when logos are enabled and the file path (application path, a
			// dot, the consortium logo route, ".png") names an existing regular file, so a missing
			// logo simply leaves the space empty.
			if ((f.exists() && !f.isDirectory())) {
				ImagePanel imgPanelConsorcio = new ImagePanel(
						Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
				imgPanelConsorcio.setBackground(Color.WHITE);
				imgPanelConsorcio.setBounds(142, 4, 360, 53);
				frmPuntoDeVenta.getContentPane().add(imgPanelConsorcio);
			}
		}

		// Focus is asked for twice: requestFocusInWindow for the focused window and requestFocus
		// as a fallback while the frame is still being shown.
		if (txtNumero != null) {
			txtNumero.requestFocusInWindow();
			txtNumero.requestFocus();
		}
		
		// Points the recharge keypad at the phone number field now that it exists; then
		// LoadTipoProductos builds the two product-type boxes in panel_2, which the sales tab
		// created during initialize.
		previouslyFocusedTextBoxRecharge = txtNumber;

		//cargar recargas
		LoadTipoProductos();
		
	}
	
	/**
	 * Creates the frame, builds every tab through the lazy getters, starts the refresh timer,
	 * creates both shortcut maps, loads recharge products and hides admin controls when admin is
	 * off. shortcuts must exist before LoadProducts fills it, and shortcutsLoteria before the
	 * constructor calls LlenarChecks.
	 */
	private void initialize() {
		frmPuntoDeVenta = new JFrame();
		frmPuntoDeVenta.setState(JFrame.ICONIFIED);
		// Key presses that reach the content pane itself go to the shared dispatcher, like those
		// of the panels and buttons below.
		frmPuntoDeVenta.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				asignarEvento(arg0);
			}
		});
		// The maximized state replaces the iconified state set just above; the bounds below are
		// the size the frame takes when it is restored from maximized.
		frmPuntoDeVenta.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVenta.getContentPane().setBackground(Color.WHITE);
		frmPuntoDeVenta.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVenta.setTitle("Punto de Venta"); //$NON-NLS-1$
		frmPuntoDeVenta.setBounds(100, 100, 1363, 922);
		// Closing this window with the title bar ends the whole application, unlike the exit
		// button and Escape, which return to the login screen.
		frmPuntoDeVenta.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager every child is placed by its own setBounds values.
		frmPuntoDeVenta.getContentPane().setLayout(null);
		// Building the tabbed pane builds all four tab panels and their components, including
		// lblBancaNombre, which the next lines fill in.
		frmPuntoDeVenta.getContentPane().add(getTabbedPane());
		frmPuntoDeVenta.getContentPane().add(getLblUsuario());
		// Shows the branch name with its external id in parentheses, e.g. a branch named X with id
		// 7 reads "X (7)".
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);

		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				txtNumero.requestFocus();
			};
		});
		// The configured update time is in seconds, e.g. 30 gives 30000 ms. A value of zero or
		// less makes Timer.schedule throw IllegalArgumentException, since the period must be
		// positive.
		int interval = Tools.config.getTiempoUpdate() * 1000; // milliseconds
		Timer timer = new Timer();
		// java.util.Timer fires on its own background thread, so showTime() is handed to the Swing
		// event thread. The first run is 10 seconds after start, then once per interval.
		timer.schedule(new TimerTask() {
			public void run() {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						showTime();
					}
				});
			}
		}, 10000, interval);

		// Leaving this window disposes its frame, which stops its timer.
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				timer.cancel();
			}
		});

		if (txtNumero != null) {
			txtNumero.requestFocus();
		}
		
		// Both maps are created here, before LoadProducts and LlenarChecks fill them; the
		// check-box builders put entries into shortcutsLoteria and would fail on a null map.
		shortcuts = new HashMap<>();
		shortcutsLoteria = new HashMap<>();
		
		// Reads recharge products from the web service and adds one radio button per product to
		// pnlProducts, which getPnlRecargas has already built.
		LoadProducts();
		
		// When the branch has no admin access, the cash-drawer, cash-receipt, transaction list,
		// expense and admin summary controls are hidden; the null checks cover components that
		// were never built.
		if (!Tools.config.getBancaActiveAdmin()) {
			if (cmdEntregarCuadre != null) { cmdEntregarCuadre.setVisible(false); }
			if (lblOpcionesAdministrativos != null) { lblOpcionesAdministrativos.setVisible(false); }
			if (lblEntregaDeCuadre != null) { lblEntregaDeCuadre.setVisible(false); }
			if (lblRecibirEfectivor != null) { lblRecibirEfectivor.setVisible(false); }
			if (lblSeccionAdmin != null) { lblSeccionAdmin.setVisible(false); }
			if (lblListaDeCuadres != null) { lblListaDeCuadres.setVisible(false); }
			if (lblRegistrarGastosg != null) { lblRegistrarGastosg.setVisible(false); }
			if (btnListaCuadres != null) { btnListaCuadres.setVisible(false); }
			if (cmdRecibirEfectivo != null) { cmdRecibirEfectivo.setVisible(false); }
			if (cmdRegistrarGasto  != null) { cmdRegistrarGasto.setVisible(false); }
			if (cmdReporteAdmResumen != null) { cmdReporteAdmResumen.setVisible(false); }
		}

		// The built-in labels are used as they are for the "DO" language; any other language
		// replaces them through SetLanguage, which needs every panel to exist already.
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO")){
			SetLanguage();
		}
	}
	

	/**
	 * Shows a modal message dialog centred over the main frame. A non-empty messageCode replaces
	 * message with that code's language item. For type 1, a message with several parts separated
	 * by | becomes one line per part, e.g. "A|B" becomes "A", newline, "B", newline; a single part
	 * is left unchanged. Types 1 and 2 use the MSG0039 title, type 3 MSG0040, others an empty
	 * title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";

		if(!messageCode.isEmpty()) { // Asignar el mensaje (Mensaje del web service o mensaje del lenguaje)
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}

		switch (tipomensaje) {
		case 1://mensaje de error
			arrErrores = message.split("[|]"); //$NON-NLS-1$
			if (arrErrores.length > 1) {
				message = ""; //$NON-NLS-1$
				for (String mensaje : arrErrores) {
					message = message + mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());			 //$NON-NLS-1$ //$NON-NLS-1$
			break;

		case 2:
			titulo =  LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());			 //$NON-NLS-1$ //$NON-NLS-1$
			break;
		case 3://mensaje informativo
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());			 //$NON-NLS-1$ //$NON-NLS-1$
			break;
		default:
			break;
		}

		Boolean aceptado = true;//por defecto es true

        // The dialog is modal, so setVisible below blocks until it closes. The final setBounds
        // replaces the earlier location, size and pack: for a frame at 0,0 sized 1363 by 922 the
        // dialog lands at 340,230 with size 500 by 330.
        JDialog framedialog = new JDialog(frmPuntoDeVenta, titulo,true);
        JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
        framedialog.pack();
        framedialog.getContentPane().add(keyboard);
        Dimension parentSize = frmPuntoDeVenta.getSize(); 
        Point p = frmPuntoDeVenta.getLocation(); 
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4); 
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        // Integer division places the dialog a quarter of the frame's width and height in from the
        // frame's top-left corner.
        framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 500, 330);
        framedialog.setVisible(true);
		// A closed dialog whose panel is no longer in edit mode counts as answered; otherwise the
		// default true stands.
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}
	
	/**
	 * Asks for a ticket number on a keypad dialog, fetches that ticket with CopiarTicket and opens
	 * its formatted text in a report viewer. Closing the dialog while still editing leaves the
	 * text empty and nothing happens; zero or negative numbers are ignored; text that is not a
	 * whole number makes Integer.valueOf throw, which the outer catch shows as an error.
	 */
	private void consultarTicket() {
		WebServiceHelper Obj = new WebServiceHelper();
		String str = "";
		SoapObject ObjResult = null;
		FrmVisorReporte objFrm = null;
		String data = "";
		
		try {
			try {
				
                // Dialog and keypad use the same MSG0041 text for the title and the prompt.
                JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0041", Tools.config.getLanguage()), true);
                JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0041", Tools.config.getLanguage()));
                new JPnlKeyboardHX(framedialog);
                
                framedialog.pack();
                framedialog.getContentPane().add(keyboard);
                Dimension parentSize = frmPuntoDeVenta.getSize(); 
                Point p = frmPuntoDeVenta.getLocation(); 
                framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4); 
                framedialog.setSize(keyboard.getPreferredSize());
                framedialog.pack();
                framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 280, 330);
                framedialog.setVisible(true);
        		// The typed text is read only after the modal dialog has closed and the keypad has
        		// left edit mode.
        		if (!framedialog.isVisible() && !keyboard.enEdicion) {
        			str = keyboard.txtNumero.getText();
        		}
        		
				// The blank check covers both an empty string and one made of spaces, so only real
				// input reaches Integer.valueOf.
				if (str != null && str !="" && !str.trim().isEmpty()) {
					Integer valor = Integer.valueOf(str);
					if (valor > 0) {
						try {
							ObjResult = Obj.CopiarTicket(valor.toString());
							if (ObjResult != null) {
								// The returned ticket is formatted with the shared VentasHelper
								// formatter for viewing on screen, and the text is handed to a new
								// report viewer window.
								data = VentasHelper.crearDataMethod3_ANG(ObjResult, true,true,false);
								objFrm = new FrmVisorReporte(data);
								objFrm.frame.setVisible(true);
							} else {
								mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001"); //$NON-NLS-1$ //$NON-NLS-2$
							}
						} catch (Exception ex) {
							mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR, ""); //$NON-NLS-1$ 
						} 
					}
				}
			}
			
			catch (Exception ex)
			{
				mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR, ""); //$NON-NLS-1$ 
			} 
		} finally {
			Obj = null;
			ObjResult = null;
		}

	}






	/**
	 * Replaces the fixed label and button texts with language items for the configured language.
	 * Every component named here must already exist, which holds because initialize calls this
	 * only after getTabbedPane has built all tab panels.
	 */
	private void SetLanguage() {


		lblNewLabel_1.setText(LangMan.getLanguageItem("LB_NUMBER", Tools.config.getLanguage()));
		lblNewLabel_2.setText(LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		lblUltimoTicket.setText(LangMan.getLanguageItem("LB_LASTTICKET", Tools.config.getLanguage()));
		lblDevuelta.setText(LangMan.getLanguageItem("LB_CHANGE", Tools.config.getLanguage()));

		chckbxEsSuperPale.setText(LangMan.getLanguageItem("LB_SUPERPALE", Tools.config.getLanguage()));

		label_11.setText(LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()));
		label_14.setText(LangMan.getLanguageItem("LB_TERMINAL",Tools.config.getLanguage()));

		chkImprimir.setText(LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage()));

		btnJugadaAutof.setText(LangMan.getLanguageItem("LB_GAMEAUTO", Tools.config.getLanguage()));
		cmdPremios.setText(LangMan.getLanguageItem("LB_WINNINGNUMBER", Tools.config.getLanguage()));
		cmdCopiar.setText(LangMan.getLanguageItem("LB_COPYTICKET", Tools.config.getLanguage()));

		cmdGenerarTripleta.setText(LangMan.getLanguageItem("LB_GENTRIPLETA", Tools.config.getLanguage()));
		cmdGenerarPale.setText(LangMan.getLanguageItem("LB_GENPALE", Tools.config.getLanguage()));

		cmdCambiarMonto.setText(LangMan.getLanguageItem("LB_CHANGEAMOUNT", Tools.config.getLanguage()));

		chckbxEsSuperPale.setText(LangMan.getLanguageItem("LB_SUPERPALE", Tools.config.getLanguage()));
		chkCortaPapel.setText(LangMan.getLanguageItem("LB_CUTPAPER", Tools.config.getLanguage()));

		chkImprimir.setText(LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage()));
		chkMultiLot.setText(LangMan.getLanguageItem("LB_MULTILOT", Tools.config.getLanguage()));


		lblMontoTicket.setText(LangMan.getLanguageItem("LB_MONTOPAGAR", Tools.config.getLanguage()));

		lblOpcionesAdministrativos.setText(LangMan.getLanguageItem("LB_ADMINISTRATIVEOP", Tools.config.getLanguage()));
		lblAnularTicket.setText(LangMan.getLanguageItem("LB_OPNULETICKET", Tools.config.getLanguage()));
		lblImprimirUltimoTicket.setText(LangMan.getLanguageItem("LB_OPPRINTLASTICKET", Tools.config.getLanguage()));
		lblPagarTicket.setText(LangMan.getLanguageItem("LB_OPPAYTICKET", Tools.config.getLanguage()));

		lblVisualizarTicket.setText(LangMan.getLanguageItem("LB_OPFINDTICKET", Tools.config.getLanguage()));
		lblCuadrar.setText(LangMan.getLanguageItem("LB_OPDRAWCASH", Tools.config.getLanguage()));
		lblEnviarMensaje.setText(LangMan.getLanguageItem("LB_OPSENDMESSAGE", Tools.config.getLanguage()));
		lblVerMensajesv.setText(LangMan.getLanguageItem("LB_OPFINDMESSAGE", Tools.config.getLanguage()));
		lblUltimosTicketsu.setText(LangMan.getLanguageItem("LB_OPLASTTICKET", Tools.config.getLanguage()));
		lblEntregaDeCuadre.setText(LangMan.getLanguageItem("LB_OPDRAWDELIVER", Tools.config.getLanguage()));
		lblRecibirEfectivor.setText(LangMan.getLanguageItem("LB_OPDRAWRECEIPT", Tools.config.getLanguage()));
		lblListaDeCuadres.setText(LangMan.getLanguageItem("LB_OPTRANSACTION", Tools.config.getLanguage()));
		lblRegistrarGastosg.setText(LangMan.getLanguageItem("LB_OPEXPENSES", Tools.config.getLanguage()));

		btnListadoRecargas.setText(LangMan.getLanguageItem("LB_PREPAIDLIST", Tools.config.getLanguage()));
		lblTelefonoARecargar.setText(LangMan.getLanguageItem("LB_PREPAIDPHONETO", Tools.config.getLanguage()));
		lblMonto.setText(LangMan.getLanguageItem("LB_PREPAIDAMOUNT", Tools.config.getLanguage()));
		lblConfirmacin.setText(LangMan.getLanguageItem("LB_PREPAIDCONFIRM", Tools.config.getLanguage()));
		btnRecargar.setText(LangMan.getLanguageItem("LB_PREPAIDRECHARGE", Tools.config.getLanguage()));
		chkImprimirRecarga.setText(LangMan.getLanguageItem("LB_PREPAIDPRINTRECHARGE", Tools.config.getLanguage()));

		btnReporte.setText(LangMan.getLanguageItem("LB_REPORT_PLAYLIST", Tools.config.getLanguage()));
		cmdMontoCaja.setText(LangMan.getLanguageItem("LB_REPORT_AMOUNTINDRAW", Tools.config.getLanguage()));
		btnPResumen.setText(LangMan.getLanguageItem("LB_REPORT_TICKETPENDPAY", Tools.config.getLanguage()));
		btnReporteResumenVentas.setText(LangMan.getLanguageItem("LB_REPORT_SALESRESUME", Tools.config.getLanguage()));

		lblReportesAdministrativos.setText(LangMan.getLanguageItem("LB_REPORT_ADMINREPORTS", Tools.config.getLanguage()));
		cmdReporteAdmResumen.setText(LangMan.getLanguageItem("LB_REPORT_RESUMEADMINDAY", Tools.config.getLanguage()));
		btnXResumen.setText(LangMan.getLanguageItem("LB_REPORT_RESUMEADMINCURRENTDAY", Tools.config.getLanguage()));

		lblComprarBalanceg.setText(LangMan.getLanguageItem("LB_BUYBALANCE", Tools.config.getLanguage()));
		lblEntregarBalanceh.setText(LangMan.getLanguageItem("LB_WITHDRAWBALANCE", Tools.config.getLanguage()));
		lblCreateAccount.setText(LangMan.getLanguageItem("LB_CREATEACCOUNT", Tools.config.getLanguage()));


	}


	/**
	 * Loads the plays of an earlier ticket into the current sale. Accepting the first dialog
	 * clears the sale and copies the last ticket of the current product type. Declining leads to a
	 * scanner step when the printer has one and, when no serial was obtained, to a keypad for the
	 * ticket number. A serial is first turned into a ticket id with the lookup for the current
	 * type. Unlike the accepted path, the declined path adds the copied plays to the sale as it
	 * stands, without clearing it.
	 */
	private void BuscarTicketCopiar() {
		 //se uso jdialog

	WebServiceHelper Obj = new WebServiceHelper();
	SoapObject ObjResult = null;
	Integer tipoProducto = 0;
	Boolean aceptado = false;

	String Serial = "";
	String IdTicket = "";



	// The current product type, 1 or 2, picks which copy and lookup services are called below;
	// other types skip those calls.
	tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());


	// The dialog title and its prompt come from different language items, MSG0043 and MSG0042.
	JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0043",Tools.config.getLanguage()),true);
	JPnlMensajeX keyboardx= new JPnlMensajeX(framedialog,LangMan.getLanguageItem("MSG0042",Tools.config.getLanguage()));
	framedialog.pack();
	framedialog.getContentPane().add(keyboardx);


	Dimension parentSize = frmPuntoDeVenta.getSize();
	 Point p = frmPuntoDeVenta.getLocation();
	 framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
	 framedialog.setSize(keyboardx.getPreferredSize());
	 framedialog.pack();
	 framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
    framedialog.setVisible(true);

	 // The answer counts only when the modal dialog is closed and its panel has left edit mode;
	 // otherwise aceptado stays false and the declined path runs.
	 if (framedialog.isVisible() == false) //Si la forma se cierra
	 {

		 if (!keyboardx.enEdicion)
		 {
			 aceptado = keyboardx.Aceptado;
		 }
	 }

	 // Accepted: the sale is emptied first, so the copied ticket replaces whatever was on screen.
	 if (aceptado)// Es aceptado ejecuto búsqueda por webservice
	 {
		 try
		 {

	 	  // Limpiar also clears the total and restores the default colours before the copy is
	 	  // loaded.
	 	  Limpiar();

	 	  ObjResult = Obj.BuscarUltimoTicket(tipoProducto);

			if (ObjResult != null)
			{
				copiarJugadas(ObjResult);
			}
			else
			{
				mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0001");

			}
			 }
		 catch (Exception e)
		{
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	 else if (!aceptado)// No es aceptado: búsqueda por escáner o por teclado
	 {

		// Holds the ticket number, either typed on the keypad or taken from the id the serial
		// lookup returns.
		String str = "";

		 // Only printers with a built-in scanner get the scan prompt; without one, Serial stays
		 // empty and the keypad dialog follows.
		 if (Tools.IsPrinterCustomWithScanner() ) {

			 framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("LB_SCANMESSAGE1", Tools.config.getLanguage()),true);
		 		 keyboardx= new JPnlMensajeX(framedialog, LangMan.getLanguageItem("LB_SCANMESSAGE", Tools.config.getLanguage()));
		 		framedialog.pack();
		 		framedialog.getContentPane().add(keyboardx);


		 		parentSize = frmPuntoDeVenta.getSize();
		 		 p = frmPuntoDeVenta.getLocation();
		 		 framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		 		 framedialog.setSize(keyboardx.getPreferredSize());
		 		 framedialog.pack();
		 		 framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		 	    framedialog.setVisible(true);


		 		 if (framedialog.isVisible() == false) //Si la forma se cierra
		 		 {

		 			 if (!keyboardx.enEdicion)
		 			 {
		 				 aceptado = keyboardx.Aceptado;
		 			 }
		 		 }

		 		 // On acceptance the barcode is read from the printer and then the printer's
		 		 // ticket state is reset, so the next scan starts fresh.
		 		 if (aceptado)
					 {
					 // Shows the loading label; SetLoading(false) at the end of the declined path
					 // hides it again.
					 Serial = ObtenerSerialPrinterCustom();
					 new CustomPrinterService();
					 CustomPrinterService.ResetTicket();
			}


		 }

		 // No serial (no scanner, scan refused or empty read) means the ticket number is typed on
		 // the keypad instead.
		 if (Serial.isEmpty()){


		   framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()),true);
		 	 JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()));
			 framedialog.pack();
			 framedialog.getContentPane().add(keyboard);


			  parentSize = frmPuntoDeVenta.getSize();
			  p = frmPuntoDeVenta.getLocation();
			 framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			 framedialog.setSize(keyboard.getPreferredSize());
			 framedialog.pack();
			 framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		    framedialog.setVisible(true);


			 if (framedialog.isVisible() == false) //Si la forma se cierra
			 {

				 if (!keyboard.enEdicion)
				 {
					 str = keyboard.txtNumero.getText();
				 }
			 }

		 }
		 else{

			 // Lookup failures are shown as errors and leave IdTicket empty, so no copy is
			 // attempted.
			 try
			 {

			   // The serial lookup matches the product type: BuscarTicketsId for type 1 and
			   // BuscarTicketsIdLot for type 2.
			   if (tipoProducto == 1 )
				 IdTicket = Obj.BuscarTicketsId(Serial);
			   else if (tipoProducto == 2 )
	  		 IdTicket = Obj.BuscarTicketsIdLot(Serial);

			 }
			 catch (Exception e)
			{
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}


			 // A found id takes the place of typed input, so both routes reach the same copy step
			 // below.
			 if (!IdTicket.isEmpty())
				 str = IdTicket;

		 }


		 // Nothing is copied when neither route produced a number.
		 if (str != null && !str.isEmpty())
		 {
			 // This conversion sits outside any try block, so text that is not a whole number
			 // makes the exception leave this method.
			 Integer valor = Integer.valueOf(str);

			if (valor > 0 )
			{
				try
				{
					// Type 1 copies through CopiarTicket and type 2 through CopiarTicketLot; any
					// other type leaves ObjResult null and shows MSG0001.
					if (tipoProducto == 1 )
						ObjResult = Obj.CopiarTicket(valor.toString());
					else if (tipoProducto == 2 )
						ObjResult = Obj.CopiarTicketLot(valor.toString());

					if (ObjResult != null)
						copiarJugadas(ObjResult);
					else
					mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0001");
				}
				catch (Exception e)
			{
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}

			}
		 }
		 // Hides the loading label that the scanner read may have shown; the accepted path above
		 // does not reach this line.
		 SetLoading(false, "");
	 }
	}

  	/**
  	 * Shows the loading label and reads a ticket barcode from the printer's scanner. An empty
  	 * result, or one made only of "(" characters, shows MSG0052 and resets the printer's ticket;
  	 * an exception does the same reset when a scanner printer is configured and then shows its
  	 * message. The raw result is returned in every case and the loading label is left showing for
  	 * the caller to hide.
  	 */
  	private String ObtenerSerialPrinterCustom() {
	  	CustomPrinterService Obj = new CustomPrinterService();
	  	String result= "";

	  	try {
		  	SetLoading(true, LangMan.getLanguageItem("MSG0051", Tools.config.getLanguage()));
	  		// GetTicketBarcode is static, so the instance created above is not used to make this
	  		// call.
	  		result = CustomPrinterService.GetTicketBarcode();

			// The empty branch accepts any result that still has characters left after removing
			// every "(".
			if (result != null && !result.isEmpty() && !result.replace("(", "").isEmpty())
				{}
			else
			{
			mostrarMensaje(LangMan.getLanguageItem("MSG0052", Tools.config.getLanguage()),Tools.MENSAJE_ERROR,"");
			CustomPrinterService.ResetTicket();
			}

			}
		catch (Exception e) {
			// On failure the printer's ticket is reset before the error is shown, so a later scan
			// does not pick up a half-read ticket.
			if (Tools.IsPrinterCustomWithScanner() && Obj != null)
				CustomPrinterService.ResetTicket();

			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");

			}



		// Callers treat an empty string as no serial.
		return result;
	}


	/**
	 * Opens the ticket payment window; the window object's frame is built by its constructor and
	 * only shown here.
	 */
	private void pagarTicket() {
		FrmPagarTicket Obj = new FrmPagarTicket();
    	Obj.frmPagarTicket.setVisible(true);
	}


	/**
	 * Opens the ticket void window; unlike the button in the ticket tab, this path does not check
	 * whether voiding is enabled.
	 */
	private void anularTicket() {
		FrmAnularTicket Obj = new FrmAnularTicket();
    	Obj.frmAnularTicket.setVisible(true);
	}





	/**
	 * Routes the typed play by product type. Type 1 with Multi Loteria checked adds it to every
	 * checked lottery and then clears both inputs; type 1 otherwise adds it once, and
	 * AgregarJugada clears the inputs itself. Type 2 goes through AgregarJugadaLot and then clears
	 * the inputs. Any other type does nothing.
	 */
	private void AgregarJugadaMain(){

		String result = "";

		result = chkTipoLoteriaGetCurrent();


		// chkTipoLoteriaGetCurrent returns "1" when no type box is selected, so the first branch
		// is also the default.
		if (Integer.parseInt(result) == 1)
			{

			// In Multi Loteria mode the inputs are kept while each lottery is added and cleared
			// only once at the end, because every AgregarJugada call reads them again.
			if (chkMultiLot.isSelected())
				{

					AddMultiLoteria();
						txtMonto.setText("");
						txtNumero.setText("");
				}
			else{
				AgregarJugada(null);
				}
			}
		else if (Integer.parseInt(result) == 2)
		{
			// The inputs are cleared here even when AgregarJugadaLot already cleared them or
			// refused the play.
			AgregarJugadaLot(null);
			txtMonto.setText("");
			txtNumero.setText("");
		}


	}


	/**
	 * In single-lottery mode, clicking a box unchecks every other box so at most one stays
	 * checked; in Multi Loteria mode nothing changes. idLoteria is the full name of the clicked
	 * box, e.g. chk5, and is compared against each box name.
	 */
	private void chkLoteriaOnChange(String idLoteria){

	// With Multi Loteria checked the method returns without touching any box, so several lotteries
	// may stay checked.
	if (!this.chkMultiLot.isSelected())
	{
		for (JCheckBox chkLoteriaINT: this.arrchkLoteria)
		{
			//only keep the selected lottery checkbox
			if (!chkLoteriaINT.getName().toString().equals(idLoteria))
			   chkLoteriaINT.setSelected(false);
		}
		return;
	}

}


	/**
	 * Adds one play for product type 2. It reads the first checked lottery, splits the typed text
	 * into number and suffix, validates, and adds one row, plus a row for the linked product when
	 * the amount has a part after +. Unlike AgregarJugada, a two-digit amount is only rewritten
	 * through Double with no peso scaling, there is no super pale or product 17 handling, and a
	 * non-positive amount is refused here.
	 */
	private void AgregarJugadaLot(LoteriaHelper loteriamulti) {
		  String numero = "";
		  String monto = "";
		  String monto2 = "";
		  Double disponible = 0.0;
		  Integer IdProducto = 0;
		  LoteriaProductos producto  = new LoteriaProductos();
		  LoterryProductsManager lottery = new LoterryProductsManager();
		  String character = "";
		  Boolean combinar = false;
		  LoteriaHelper loteria = null;
		  LoteriaHelper loteria2 = new LoteriaHelper();
		  String aditionalChar = "";
		  Boolean continuef = false;

		  try {

			  		// chkLoteriaGetCurrent returns a new LoteriaHelper rather than null when no
			  		// box is checked; ValidarAgregar then refuses a lottery id that is not
			  		// positive.
			  		loteria = chkLoteriaGetCurrent();

			  		 if (loteria == null)
			    		 throw new Exception(LangMan.getLanguageItem("MSG0005", Tools.config.getLanguage()));

			    	 // Every character from the first non-digit onward is collected into
			    	 // character, e.g. "1234b" gives character "b" and leaves the digits as the
			    	 // number.
			    	 for(int i = 0; i < txtNumero.getText().length(); i++)
			    	 {
			 			if (Character.isDigit(txtNumero.getText().toString().charAt(i)) == false || continuef == true )
			 			{
			 				character = character + String.valueOf(txtNumero.getText().toString().charAt(i));
			 				continuef = true;
			 			}
			    	 }
			    	 // replace removes every occurrence of the collected suffix, which for a
			    	 // suffix at the end leaves only the leading digits.
			    	 numero = txtNumero.getText().replace(character, "");

			    	  // ValidarAgregar shows its own error dialogs; when it fails no row is added,
			    	  // but the total is still recalculated below.
			    	  if (ValidarAgregar(numero, character,loteria,loteria2))
			    	   {

			    		  //Obtengo el monto
			    		  String[] montoarr = txtMonto.getText().trim().split("[+]");



			    		  // An amount such as "10+5" splits into a main amount "10" and a second
			    		  // amount "5" for the linked product; "10" alone leaves the second amount
			    		  // empty.
			    		  if (montoarr.length > 1) {

			    			  monto = montoarr[0];
			    			  monto2 = montoarr[1];
			    			  }
			    		  else{
			    			  monto = txtMonto.getText().trim();
			    		  }

			    		  //se agrega decimal
			    		  if (numero.length() == 2 ) {
			    			  // Rewrites a two-digit play's amount as a decimal string, e.g. "5"
			    			  // becomes "5.0", with no multiplier.
			    			  Double valor = Double.valueOf(monto);
			    			  monto = valor.toString();
			    		  }

				    	 // A zero or negative main amount stops the play with MSG0045 through the
				    	 // catch below.
				    	 if (Double.parseDouble(monto) <= 0)
				    		 throw new Exception(LangMan.getLanguageItem("MSG0045", Tools.config.getLanguage()));


				    	 // The product id and the combine flag both come from the number, its
				    	 // suffix, its length and the super pale box.
				    	 IdProducto = lottery.getProduct(numero, character, numero.length(), chckbxEsSuperPale.isSelected());
				    	 combinar = lottery.getProductCombine(numero, character, numero.length(), chckbxEsSuperPale.isSelected());


				    	 // When play validation is on, a failed availability call counts as fully
				    	 // available, so only an answer lower than the amount blocks the play; the
				    	 // message ends with the available amount and ")".
				    	 if (Tools.config.getValidarJugada()) {
				    		 try{
				    		   disponible  = validarDisponible(numero, monto,IdProducto, loteria.getIdLoteria(),loteria2.getIdLoteria());
				    		 }catch (Exception ex)
				    		 {
				    			disponible = Double.valueOf(monto);
				    		 }
				    		if (disponible < Double.valueOf(monto)){
					    		throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage()) + disponible.toString() + ")");
				    		}
				    	 }

				    	 // The main row goes in first; combinations, if the product calls for
				    	 // them, are added inside AgregarDetalleJugada.
				    	 AgregarDetalleJugada(IdProducto,loteria,loteria2,numero,monto,disponible,combinar);
				    	 // A second amount adds a row for the linked product only when the product
				    	 // names one with a positive id.
				    	 if (!monto2.isEmpty() ) {
				    		 producto = lottery.getProduct(IdProducto.intValue());
				    		 if( producto.getIdProductoCombinar()  >0 ) {
				    			 AgregarDetalleJugada(producto.getIdProductoCombinar(),loteria,loteria2,numero,monto2,disponible,combinar);
				    		 }
				    	 }

				    	 // In Multi Loteria mode the inputs are left in place here;
				    	 // AgregarJugadaMain clears them afterwards.
				    	 if (!this.chkMultiLot.isSelected())
				    	 {
				    		 txtMonto.setText("");
					    	 txtNumero.setText("");
				         }
			    	   }

			    	 // The total is recalculated even when validation refused the play.
			    	 calcularMontoTotal();

		    }catch (Exception ex)
			{
		    	mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		   }



	}


	/**
	 * Adds one play for product type 1 to the model. The lottery comes from the single checked
	 * box, from loteriamulti when Multi Loteria is on (AddMultiLoteria passes each checked lottery
	 * in turn), or, in super pale mode, from the first two checked combined boxes. It then splits
	 * the number, validates, scales the amount, checks availability, adds the row, a linked row
	 * for an amount with a + part, and any automatic combinations.
	 */
	private void AgregarJugada(LoteriaHelper loteriamulti) {
		
		String numero="";
		String monto="";
		String monto2="";
		Double disponible=0.0;
		Integer IdProducto=0;
		LoteriaProductos producto = new LoteriaProductos();
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper();
		
		String aditionalChar = "";
		Boolean continuef = false;
		
		try{				
			
			// Outside super pale mode loteria2 stays an empty LoteriaHelper, so its id marks the
			// row as not super pale.
			if(!chckbxEsSuperPale.isSelected()){
				if(!chkMultiLot.isSelected())
					loteria = this.chkLoteriaGetCurrent();						
				else 
					loteria = loteriamulti;
			}
			else{
				// In super pale mode the first checked combined box gives the first lottery and
				// the next checked box with a different id gives the second.
				loteria = this.chkLoteriaGetLoteria1();
				if (loteria==null)throw new Exception(LangMan.getLanguageItem("MSG0006", Tools.config.getLanguage()));
				// The second lottery is searched only among boxes whose id differs from the first,
				// so the same lottery cannot be paired with itself.
				loteria2 = this.chkLoteriaGetLoteria2(loteria.getIdLoteria());
				if (loteria2==null)throw new Exception(LangMan.getLanguageItem("MSG0006", Tools.config.getLanguage()));
			}
				
			if(loteria==null)
				throw new Exception(LangMan.getLanguageItem("MSG0005", Tools.config.getLanguage()));
			
			// Same suffix split as AgregarJugadaLot: from the first non-digit onward, every
			// character goes into character.
			for (int i=0;i<txtNumero.getText().length();i++)
		    {
		        if (Character.isDigit(txtNumero.getText().toString().charAt(i))==false || continuef){
		        	//se agraga el caracter al numero
		            character += txtNumero.getText().toString().charAt(i);
		            continuef= true;
		        }	
		    }
			
			// character es todo lo que sigue al primer caracter no numerico del numero
			numero = txtNumero.getText().replace(character, ""); 
		
			// When ValidarAgregar refuses the play, no row is added and the inputs are kept for
			// correction.
			if(ValidarAgregar(numero, character,loteria, loteria2)){ 


				// A "+" splits the typed amount into the main amount and a second amount for the
				// linked product, e.g. "10+5".
				String[] montoarr = txtMonto.getText().trim().split("[+]");
				if (montoarr.length>1){
					monto = montoarr[0];
					monto2 = montoarr[1];
				}else{
					monto = txtMonto.getText().trim();
				}
				
				//Si el numero es de 2 digitos el monto se multiplica por el valor del peso configurado
				if (numero.length()==2){
					// Worked example: amount "5" with a configured peso value of 2.0 becomes
					// "10.0"; with 1.0 it becomes "5.0".
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();
				}
				
				

				// The product id and the combine flag are looked up from the digits, suffix,
				// length and super pale state.
				IdProducto = lottery.getProduct(numero,character, numero.length(), chckbxEsSuperPale.isSelected());
				combinar = lottery.getProductCombine(numero, character, numero.length(), chckbxEsSuperPale.isSelected());					
				
				// With validation on, a failed availability call is treated as fully available;
				// only an answer below the amount stops the play.
				if (Tools.config.getValidarJugada()){
					try{
			
						disponible =  this.validarDisponible(numero,monto,IdProducto,loteria.getIdLoteria() , loteria2.getIdLoteria());													
					}
					catch (Exception ex){
						disponible = Double.valueOf(monto); //En caso de ocurrir algún error, se toma el valor del monto para que la validación siga siendo exitosa.
					}
					// The comparison uses the amount after peso scaling but before the product 17
					// multiplier applied below.
					if(disponible<Double.valueOf(monto)){ // error 
						throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage())+disponible.toString()+")");
					}
				}				
				// For product 17 the amount is multiplied by the product's play amount, taken as
				// 1.0 when not positive, e.g. 3 with a play amount of 0.5 becomes 1.5.
				if(IdProducto==17){
					
					producto = lottery.getProduct(IdProducto.intValue());
				
					if(producto.getMontoJugada() <= 0)
						producto.setMontoJugada(1.0);			
					
					// String.valueOf keeps the decimal form, so the value later parses back with
					// Double.parseDouble.
					monto = String.valueOf(producto.getMontoJugada() * Double.parseDouble(monto));		
				}
								
				// AgregarDetalleJugada may add combinations, which read the amount again from
				// txtMonto; the field therefore must still hold the typed text at this point.
				this.AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto, disponible,combinar);		
				
				//Si hay un segundo monto, se agrega la jugada del producto a combinar
							
				if (!monto2.isEmpty()){
					// The linked product is looked up again from the main product id; with no
					// linked product (id zero or less) the second amount is ignored.
					producto = lottery.getProduct(IdProducto.intValue());					
					if (producto.getIdProductoCombinar()>0){	
						this.AgregarDetalleJugada(producto.getIdProductoCombinar(), loteria, loteria2, numero, monto2, disponible,combinar);
					}
				}
				
				// In Multi Loteria mode without super pale the inputs stay filled, because
				// AddMultiLoteria calls this method again for the next lottery with the same text.
				if(!chkMultiLot.isSelected()|| chckbxEsSuperPale.isSelected()){
					txtMonto.setText("");
					txtNumero.setText("");
				}
			}
			//se calcula el monto total para tomar en cuenta la combinacion
			this.calcularMontoTotal();
				
				
			
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	/**
	 * Splits an eight-digit number into four pairs and joins them in the order
	 * NumberOrder.NumeroComparator gives. Fewer than eight characters make substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private String getNumeroOrganizadoCuartetaINT(String numero){
		String numero1=numero.substring(0,2); 
		String numero2=numero.substring(2,4);
		String numero3=numero.substring(4,6); 
		String numero4=numero.substring(6,8);
		String Result = "";
		
		ArrayList<String> lstNumeros = new ArrayList<>();
		lstNumeros.add(numero1);
		lstNumeros.add(numero2);
		lstNumeros.add(numero3);
		lstNumeros.add(numero4);
		
		// Collections.sort is stable, so pairs the comparator treats as equal keep their typed
		// order.
		Collections.sort(lstNumeros, NumberOrder.NumeroComparator);
		
		Result += lstNumeros.get(0); 
		Result += lstNumeros.get(1);
		Result += lstNumeros.get(2);
		Result += lstNumeros.get(3);
		
		return Result;

			
	}
	
	/**
	 * Puts the smallest of three two-digit pairs first and the other two in ascending order,
	 * comparing them as integers. Example: "452301" gives pairs 45, 23 and 01, none of the first
	 * two is the smallest, so the result is "012345". Equal pairs such as "101010" take the first
	 * branch and stay "101010".
	 */
	private String getNumeroOrganizadoTripletaINT(String numero){
		String numero1=numero.substring(0,2); 
		String numero2=numero.substring(2,4);
		String numero3=numero.substring(4,6); 
		String Result = "";
		// The first pair wins ties because this test uses <=, while the next branch needs the
		// second pair to be strictly smaller.
		if(Integer.valueOf(numero1)<= Integer.valueOf(numero2) && Integer.valueOf(numero1) <= Integer.valueOf(numero3)){
			Result = numero1.toString();
			if(Integer.valueOf(numero2)<Integer.valueOf(numero3))
				Result +=  numero2.toString() + numero3.toString();
			else
				Result +=  numero3.toString() + numero2.toString();	
		}else if(Integer.valueOf(numero2)<Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3)){
			Result = numero2.toString();
			if(Integer.valueOf(numero1)<Integer.valueOf(numero3))
				Result +=  numero1.toString() + numero3.toString();
			else
				Result +=  numero3.toString() + numero1.toString();	
		}else{
			Result = numero3.toString();
			if(Integer.valueOf(numero1)<Integer.valueOf(numero2))
				Result +=  numero1.toString() + numero2.toString();
			else
				Result +=  numero2.toString() + numero1.toString();
		}
		
		return Result;

	}
	
	
	/**
	 * Orders the two pairs of a four-digit number ascending, so "3412" becomes "1234" and "1234"
	 * stays; equal pairs such as "1212" are left as typed.
	 */
	private String getNumeroOrganizadoPaleINT(String numero){
		String numero1=numero.substring(0,2); 
		String numero2=numero.substring(2,4);		
		String Result = "";
		if(Integer.valueOf(numero1)<Integer.valueOf(numero2))
			Result =  numero1.toString() + numero2.toString();
		else
			Result =  numero2.toString() + numero1.toString();
		
		return Result;

	}
	
	/**
	 * Puts the number in its canonical order for products 2 and 3 (pair order), 4 (tripleta order)
	 * and 17 (cuarteta order), adds one row, scrolls the list to the end and, when combinar is
	 * set, adds the automatic combinations. The row is marked SI for super pale only when loteria2
	 * has a positive id. loteria2 is read in the addRow call whatever the null check finds, so
	 * callers pass an empty LoteriaHelper instead of null.
	 */
	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, 
			String numero, String monto, Double disponible,Boolean combinar){
		String esSuperpale ="";
		
		// Only a second lottery with a positive id marks the row as super pale; an empty
		// LoteriaHelper gives "NO".
		if(loteria2 != null){
			if(loteria2.getIdLoteria() >0)
				esSuperpale = "SI";
			else
				esSuperpale = "NO";
		}else
			esSuperpale = "NO";
		
		// Normalising here makes rows typed in different pair orders compare equal in the
		// duplicate checks, e.g. pales "3412" and "1234" are both stored as "1234".
		if(IdProducto==2 || IdProducto==3){
			numero = getNumeroOrganizadoPaleINT(numero);
		}else if(IdProducto==4){
			numero = getNumeroOrganizadoTripletaINT(numero);
		}else if(IdProducto==17){
			numero = getNumeroOrganizadoCuartetaINT(numero); 
		}
		
		 // The row takes both lotteries' ids, descriptions and acronyms, the parsed amount, the
		 // availability reply and the product id, in the order the model's addRow expects.
		 jugadasModel.addRow(loteria.getIdLoteria(),
				loteria.getDescripcion(),
				numero,
				Double.parseDouble(monto),
				esSuperpale,loteria2.getIdLoteria(),			
				loteria2.getDescripcion(),			
				disponible,
				loteria.getSiglas(),
				loteria2.getSiglas(),
				IdProducto);
		
		// desplaza la lista de jugadas hasta la ultima agregada
		 EventQueue.invokeLater(new Runnable() {
		  // The scroll is queued twice on the event thread so it runs after the events already
		  // pending from the row insertion, letting the maximum include the new row.
		  public void run() {
			  // The inner task sets the scroll bar to its maximum, which brings the newest row
			  // into view.
			  EventQueue.invokeLater(new Runnable() {
					
					public void run() {
						jpnQuinielas.getVerticalScrollBar().setValue(jpnQuinielas.getVerticalScrollBar().getMaximum());								
					}
				});
		  }
		});
		
		// Every product goes through the default case, so combinations depend only on the combinar
		// flag.
		switch(IdProducto) {

		default:
			if(combinar)
				generarCombinacion(IdProducto, numero, loteria);
			break;
		}
		

	
	}
	
	/**
	 * Adds the automatic combinations for products 1 to 10; other ids add nothing. Each case reads
	 * the amount again from txtMonto, so it is the typed amount without peso scaling or product
	 * multiplier, and text such as "10+5" makes parseDouble throw, which AgregarJugada shows as an
	 * error.
	 */
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria){
		switch(IdProducto) {

		case 1://directos
			 // Directs (product 1) get their reversed number; products 2 to 10 each go to a
			 // generator that fills the shared datos list.
			 GenerarDirectos(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 2://pale
			 this.GenerarPale(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 3://superpale
			 this.GenerarSuperPale(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 4://tripleta
			 this.GenerarTripleta(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 5://3straint
			 this.GenerarPick3Straight(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 6://3box
			 this.GenerarPick3Box(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 7:
			 this.GenerarPick4Straight(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 8:
			 this.GenerarPick4Box(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 9:
			 this.GenerarPick5Straight(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;	
		case 10:
			 this.GenerarPick5Box(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		default:
			break;
		}
	}
	
	//Empieza la combinacion
	
	private void  GenerarDirectos(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto){
		// Adds the two-digit number with its digits swapped, e.g. "25" gives "52", when the amount
		// is positive and that number is not already in the same lottery. "11" reverses to itself,
		// is found as a duplicate and adds nothing.
		String numero1="";
		
		if(monto>0){
			
			// Only the first two characters are used, so the input must have at least two.
			numero1 += numero.substring(1, 2).toString() + numero.substring(0, 1).toString();
			
			// The swapped number is checked only against the same lottery, so the same reversed
			// play may exist in another lottery.
			if( validarDuplicadoQuiniela(numero1.toString(), loteria.getIdLoteria()))
				jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero1.toString(), monto,
					"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);
			

		}
		
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();

		
	}
	/**
	 * Adds the pale variants of a four-digit number with the same amount and product. For "1234"
	 * the generator gives "4321", "1243" and "3421"; each is added unless validarDuplicadoPale
	 * finds its two pairs, in either order, in a four-digit row of the same lottery.
	 */
	private void GenerarPale(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			// datos was just replaced by an empty list, so only this number's variants are in it.
			GenerarPosiblesJugadasPale(numero);//genera las combinaciones del numero en datos
						
			if(datos.size()>0){
				for (String num : datos) {				 
					 // The variants are added as generated, without the pair ordering
					 // AgregarDetalleJugada applies to typed pales.
					 if( validarDuplicadoPale(num.toString(), loteria.getIdLoteria() ))
					 	jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  

				}	
			}
		}
		
		
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Adds the tripleta variants of a six-digit number with the same amount and product. For
	 * "123456" the generator gives "654321", "124356" and "342156", all added with no duplicate
	 * check.
	 */
	private void GenerarTripleta(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			// GenerarPosiblesJugadasTripleta reads positions 0 to 5, so shorter numbers make it
			// throw.
			GenerarPosiblesJugadasTripleta(numero);//genera las combinaciones del numero en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 // No duplicate check is made here, so a variant already in the list is added
					 // again.
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
				
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Adds the super pale variants, built by permuting the number's two-digit groups. For "1234"
	 * the groups 12 and 34 give only "3412", because the permutation equal to the original is left
	 * out.
	 */
	private void GenerarSuperPale(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			// Groups of two digits are permuted as units, so the digits inside each group keep
			// their order.
			GenerarPosiblesJugadasPales(numero,2);//genera las permutaciones de los pares de digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
				
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Adds every other ordering of the number's digits as separate rows with the same amount and
	 * product. For "123" that is five rows: the six permutations minus the original.
	 */
	private void GenerarPick3Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			// GenerarPosiblesJugadas skips only the permutation that equals the original text.
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
		
		
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Same steps as GenerarPick3Straight; three distinct digits give five extra rows.
	 */
	private void GenerarPick3Box(String numero, Double monto, LoteriaHelper loteria,int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Same steps for four digits; four distinct digits give 23 extra rows, the 24 permutations
	 * minus the original.
	 */
	private void GenerarPick4Straight(String numero, Double monto, LoteriaHelper loteria,int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Same steps as GenerarPick4Straight, with up to 23 extra rows for four distinct digits.
	 */
	private void GenerarPick4Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}

	
	/**
	 * Same steps for five digits; five distinct digits give 119 extra rows, the 120 permutations
	 * minus the original.
	 */
	private void GenerarPick5Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Same steps as GenerarPick5Straight, up to 119 extra rows for five distinct digits.
	 */
	private void GenerarPick5Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	/**
	 * Appends to datos every permutation of the number's digits except the one equal to the
	 * original text. Each character is parsed as a single digit, so any non-digit makes
	 * Integer.parseInt throw.
	 */
	private void GenerarPosiblesJugadas(String num){
		Integer[] arrInteger = new Integer[num.length()]; 
		String numeroIn = "";
		
		for (int i = 0; i < num.length(); i++){
			// Each character becomes one Integer element of the vector, so "305" becomes 3, 0 and
			// 5.
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
		}

		// The permutation generator walks all orderings of the vector; each ordering is joined
		// back into a string below.
		ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);
		Generator<Integer> generator = Factory.createPermutationGenerator(initialVector);
		

		for (ICombinatoricsVector<Integer> perm : generator) {
			numeroIn = "";
			for (int j=0;j<perm.getSize();j++)numeroIn += perm.getValue(j).toString();
			
			// Comparing with the original text leaves the typed number itself out of the results.
			if(!num.equalsIgnoreCase(numeroIn))
				datos.add(numeroIn.toString());
		}
		
	}
	
	
	/**
	 * Appends three fixed rearrangements of a four-digit number. The loop counter only selects
	 * which rearrangements are emitted: position 0 gives the full reversal and position 1 gives
	 * two more, so "1234" yields "4321", "1243" and "3421". Fewer than four digits make the array
	 * reads throw.
	 */
	private void GenerarPosiblesJugadasPale(String num){
		Integer[] arrInteger = new Integer[num.length()]; 
		String numeroIn = "";
		
		for (int i = 0; i < num.length(); i++)
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));		  

		// The loop bound depends on the length, but only the passes with i equal to 0 and 1 add
		// anything.
		for(int i=0;i<num.length()-1;i++){
			
			if(i==0){
				// Full reversal, e.g. "1234" becomes "4321".
				numeroIn = arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString(); 	
				datos.add(numeroIn.toString());
			}
			if(i==1){
				// Keeps the first pair and swaps the digits of the second, e.g. "1234" becomes
				// "1243".
				numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString();
				datos.add(numeroIn.toString());
			}
			if(i==1){
				// Moves the second pair to the front and reverses the first pair, e.g. "1234"
				// becomes "3421".
				numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString();
				datos.add(numeroIn.toString());	
			}							
		}
		
	}
	
	/**
	 * Appends three fixed rearrangements of a six-digit number in the same way: the full reversal,
	 * then two that rearrange the first four digits and keep the last two. "123456" yields
	 * "654321", "124356" and "342156".
	 */
	private void GenerarPosiblesJugadasTripleta(String num){
		Integer[] arrInteger = new Integer[num.length()]; 
		String numeroIn = "";
		
		for (int i = 0; i < num.length(); i++)
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));		  

		for(int i=0;i<num.length()-1;i++){
			
			if(i==0){
				// Full reversal of all six digits.
				numeroIn = arrInteger[5].toString() + arrInteger[4].toString() + arrInteger[3].toString() + 
						arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString(); 	
				datos.add(numeroIn.toString());
			}
			if(i==1){
				numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[4].toString() + arrInteger[5].toString();
				datos.add(numeroIn.toString());
			}
			if(i==1){
				numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString() + arrInteger[4].toString() + arrInteger[5].toString();
				datos.add(numeroIn.toString());	
			}							
		}
		
	}
	
	/**
	 * Splits the number into groups of lenJugada characters and appends every permutation of the
	 * groups except the original. With lenJugada 2, "123456" gives groups 12, 34 and 56, and five
	 * new strings from the six orderings. A trailing group shorter than lenJugada is not kept.
	 */
	private void GenerarPosiblesJugadasPales(String num, int lenJugada){
		
		// Integer division sizes the array, e.g. a five-digit number with groups of two gives two
		// slots.
		String[] arrInteger = new String[num.length()/lenJugada]; 
		String numeroIn = "";
		
		int index = 0;
		
		// divide el numero en grupos de lenJugada digitos
		for (int i = 0; i < num.length(); i++){
			
			numeroIn += String.valueOf(num.charAt(i));
			// A group is closed each time a multiple of lenJugada characters has been read, e.g.
			// after the second and fourth characters for groups of two.
			if((i+1)%lenJugada == 0 && i > 0){
				arrInteger[index] = numeroIn;
				numeroIn = "";
				index ++;
			}
		}

		// The permutation generator works on the groups as whole strings, so the digits inside
		// each group stay together.
		ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);
		Generator<String> generator = Factory.createPermutationGenerator(initialVector);
		

		for (ICombinatoricsVector<String> perm : generator) {
			numeroIn = "";
			for (int j=0;j<perm.getSize();j++)numeroIn += perm.getValue(j).toString();
			
			if(!num.equalsIgnoreCase(numeroIn))
				datos.add(numeroIn.toString());
		}
		
	}



	/**
	 * Shows or hides the loading image and sets the text next to it; the text stays even when the
	 * image is hidden.
	 */
	private void SetLoading(Boolean show, String texto) {
		this.lblLoading.setVisible(show);
		this.lblMensajeLoading.setText(texto);
	}

	/**
	 * Builds a JugadaGeneric for the number, amount and lotteries, marks it SI for super pale when
	 * IdLoteria2 is positive, and sends it as JSON to ValidarJugada, which returns the amount
	 * still available. Both callers catch any exception and treat the play as fully available.
	 */
	private Double validarDisponible(String numero, String monto, Integer IdProducto, Integer IdLoteria,
			Integer IdLoteria2) throws Exception {
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		try {

			ObjJugada = new JugadaGeneric();
			ObjJugada.setIdLoteria(IdLoteria);
			ObjJugada.setIdLoteria2(IdLoteria2);
			ObjJugada.setMonto(Double.valueOf(monto));
			ObjJugada.setNumero(numero);

			// IdLoteria2 is unboxed here, so it must not be null; callers pass the id of a
			// LoteriaHelper, which is zero or more for the empty helper.
			if (IdLoteria2 > 0) {

				ObjJugada.setSuperPale("SI");
			} else {
				ObjJugada.setSuperPale("NO");
			}
			// An empty number skips the web service call and returns 0.0. Any failure in parsing
			// or in the call is passed on to the caller.
			if (!ObjJugada.getNumero().isEmpty()) {

				try {

					// The reply is the available amount; callers compare it with the play's amount
					// and refuse the play when it is lower.
					result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
					objSer = null;
					ObjJugada = null;
					objSon = null;

				} catch (Exception ex) {

					objSer = null;
					ObjJugada = null;
					objSon = null;
					throw ex;
				} finally {

					objSer = null;
					ObjJugada = null;
					objSon = null;
				}
			}
		} catch (Exception ex) {

			throw ex;
		}

		return result;

	}

	/**
	 * Runs every check even after one has failed, so several error dialogs can appear for a single
	 * entry; the result is false when any check failed. It checks the lottery, the typed number,
	 * the product, the lottery's single-product rule, whether the lottery sells that product, and
	 * the amount.
	 */
	private boolean ValidarAgregar(String numero, String character, LoteriaHelper loteria, LoteriaHelper loteria2) {
		boolean result = true;

		boolean bolExiste = false;
		Integer IdProductoAux = 0;
		Integer IdProducto = 0;

		LoterryProductsManager lottery = new LoterryProductsManager();

		// Outside super pale mode only the first lottery is checked; its id must be positive.
		if (!chckbxEsSuperPale.isSelected()) {

			if (loteria.getIdLoteria() <= 0) {

				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
			}

		} else {

			if (loteria == null) {
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");

			}
			if (loteria2 == null) {
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");

			}
		}

		// The raw field text is checked, so a field of only spaces also counts as empty.
		if (txtNumero.getText().trim().isEmpty()) {

			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0003");
		}

		IdProductoAux = 0;

		// A product id of zero or less means the number, suffix and length match no product.
		IdProducto = lottery.getProduct(numero, character, numero.length(), chckbxEsSuperPale.isSelected());

		if (IdProducto <= 0) {

			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0008");

		}
		
		// A lottery limited to one product refuses any other, naming the refused product in lower
		// case after the MSG0009 text.
		if (loteria.getIdProductoUnico() > 0 && loteria.getIdProductoUnico() != IdProducto) {

			result = false;
			mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())
					+ lottery.getProduct(IdProducto.intValue()).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");

		}

		// The lottery must also be configured to sell the product; the same message is shown as
		// for the single-product rule.
		Boolean loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(), IdProducto);
		if (!loteriaValida) {
			result = false;
			mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())
					+ lottery.getProduct(IdProducto.intValue()).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");
		}

		// The positivity check below removes every "+" before parsing, so "10+5" is read as 105;
		// text that is not a number makes parseDouble throw to the caller.
		if (txtMonto.getText().trim().isEmpty()) {

			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0002");
		} else {

			// Zero or a negative amount shows MSG0010.
			if (Double.parseDouble(txtMonto.getText().replace("+", "").trim().toString()) <= 0) {

				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0010");

			}
		}

		// false means at least one check failed and its message has already been shown.
		return result;
	}

	/**
	 * Returns the lottery of the first checked box in array order, found in arrLoterias by the id
	 * in the box name. When no box is checked, or the id is not in the list, a new empty
	 * LoteriaHelper is returned.
	 */
	private LoteriaHelper chkLoteriaGetCurrent() {

		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		// Boxes are scanned in the order they were built, so the left-most checked box wins.
		for (JCheckBox chkLoteriaINT : arrchkLoteria) {
			if (chkLoteriaINT.isSelected() == true) {

				// A name such as chk12 gives lottery id 12.
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoterias) {
					if (Objects.equals(lot.getIdLoteria(), loteriaID)) {

						result = lot;
						break;
					}
				}

				break;
			}
		}
		// The result is never null; an empty helper stands for no lottery.
		return result;
	}

	/**
	 * Same lookup as chkLoteriaGetCurrent but over the super pale boxes and arrLoteriasCombinada,
	 * giving the first lottery of the pair.
	 */
	private LoteriaHelper chkLoteriaGetLoteria1() {

		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		for (JCheckBox chkLoteriaINT : arrchkLoteriaCombi) {
			if (chkLoteriaINT.isSelected() == true) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoteriasCombinada) {
					if (Objects.equals(lot.getIdLoteria(), loteriaID)) {
						result = lot;
						break;
					}
				}

				break;
			}
		}
		return result;
	}

	/**
	 * Returns the first checked super pale lottery whose id differs from loteriaID1. With boxes
	 * chk3 and chk7 checked and loteriaID1 equal to 3, the result is lottery 7; with only one box
	 * checked, an empty helper is returned.
	 */
	private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1) {

		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		for (JCheckBox chkLoteriaINT : arrchkLoteriaCombi) {
			// The Integer argument is unboxed, so ids are compared by value.
			if (chkLoteriaINT.isSelected() == true
					&& Integer.parseInt(chkLoteriaINT.getName().replace("chk", "")) != loteriaID1) {

				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoteriasCombinada) {
					if (Objects.equals(lot.getIdLoteria(), loteriaID)) {

						result = lot;
						break;
					}
				}

				break;
			}
		}
		return result;
	}

	/**
	 * Moves every play to another lottery. It copies the rows, empties the model and, for product
	 * type 1, re-adds each play that is not super pale (product 3) under the new lottery when that
	 * lottery sells its product, skipping repeats of the same number and product. Super pale rows
	 * are re-added with their own lotteries. Rows go back with combinar false, so no combinations
	 * are generated again. For type 2 the model is only emptied.
	 */
	public void cambiarLoteria(LoteriaHelper loteria) {

		Boolean loteriaValida = false;
		Integer I = 0;
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();

		LoteriaHelper loteria2help = new LoteriaHelper();
		LoterryProductsManager lottery = new LoterryProductsManager();
		ArrayList<String> jugadasIn = new ArrayList<String>();

		String IdTipoLoteria = "";
		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		// A shallow copy is taken before Clear, so the loop still has the old rows to read once
		// the model is empty.
		dataJugadas = (ArrayList<JugadaGeneric>) jugadasModel.dataJugadas.clone();
		jugadasModel.Clear();

		// Only type 1 re-adds rows; for any other type the plays are dropped.
		if (Integer.parseInt(IdTipoLoteria) == 1) {

			for (I = 0; I <= dataJugadas.size() - 1; I++) {

				// Super pale rows keep their own pair of lotteries rather than moving to the new
				// one.
				if (!dataJugadas.get(I).getIdProducto().equals(3)) {

					// A play whose product the new lottery does not sell is left out of the new
					// list.
					loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(),
							dataJugadas.get(I).getIdProducto());
					if (loteriaValida) {

						// The key joins number, product and new lottery id with dashes, e.g.
						// "25-1-4", so a number present in several old lotteries is added once.
						if ((jugadasIn.indexOf(dataJugadas.get(I).getNumero().toString() + "-"
								+ dataJugadas.get(I).getIdProducto().toString() + "-"
								+ loteria.getIdLoteria().toString())) < 0) {

							jugadasIn.add(dataJugadas.get(I).getNumero().toString() + "-"
									+ dataJugadas.get(I).getIdProducto().toString() + "-"
									+ loteria.getIdLoteria().toString());
							// The number goes through AgregarDetalleJugada again, so it is
							// normalised again and the table scrolls to the end.
							AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(), loteria, loteria2help,
									dataJugadas.get(I).getNumero(), dataJugadas.get(I).getMonto().toString(),
									dataJugadas.get(I).getDisponible(), false);

						}

					}

				} else {

					// getLoteria resolves ids from arrLoterias; an id not in that list, such as 0
					// for no second lottery, gives an empty helper.
					AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),
							getLoteria(dataJugadas.get(I).getIdLoteria()),
							getLoteria(dataJugadas.get(I).getIdLoteria2()), dataJugadas.get(I).getNumero(),
							dataJugadas.get(I).getMonto().toString(), dataJugadas.get(I).getDisponible(), false);
				}
			}
		}

		// The typed number is cleared after the move; the amount field is left as it was.
		calcularMontoTotal();
		txtNumero.setText("");

	}

	/**
	 * Turns every pale (product 2) into a super pale (product 3) on the given pair of lotteries
	 * when both sell product 3; pales that cannot be converted are dropped, and every other row is
	 * re-added with its own lotteries. As with the one-lottery version, type 2 only empties the
	 * model.
	 */
	public void cambiarLoteria(LoteriaHelper loteria, LoteriaHelper loteria2) {

		Boolean loteriaValida = false;
		Boolean loteriaValida2 = false;
		Integer I = 0;
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
		LoterryProductsManager lottery = new LoterryProductsManager();
		ArrayList<String> jugadasIn = new ArrayList<String>();

		String IdTipoLoteria = "";
		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		dataJugadas = (ArrayList<JugadaGeneric>) jugadasModel.dataJugadas.clone();
		jugadasModel.Clear();

		if (Integer.parseInt(IdTipoLoteria) == 1) {

			for (I = 0; I <= dataJugadas.size() - 1; I++) {

				// Only product 2 rows are converted; rows of any other product keep their product
				// and lotteries.
				if (dataJugadas.get(I).getIdProducto().equals(2)) {

					// Both lotteries must sell product 3, otherwise the pale is left out of the
					// new list.
					loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(),
							3);
					loteriaValida2 = lottery.getIsValidLottery(loteria2.getIdLoteria(),
							3);
					if (loteriaValida && loteriaValida2) {

						// The key includes both lottery ids, e.g. "1234-2-4-7", so each number
						// becomes one super pale on that pair.
						if ((jugadasIn.indexOf(dataJugadas.get(I).getNumero().toString() + "-"
								+ dataJugadas.get(I).getIdProducto().toString() + "-"
								+ loteria.getIdLoteria().toString() + "-"
								+ loteria2.getIdLoteria().toString())) < 0) {

							jugadasIn.add(dataJugadas.get(I).getNumero().toString() + "-"
									+ dataJugadas.get(I).getIdProducto().toString() + "-"
									+ loteria.getIdLoteria().toString() + "-"
									+ loteria2.getIdLoteria().toString());
							// The converted row is added as product 3, so AgregarDetalleJugada
							// orders its pairs and marks it super pale.
							AgregarDetalleJugada(3, loteria, loteria2, dataJugadas.get(I).getNumero(),
									dataJugadas.get(I).getMonto().toString(), dataJugadas.get(I).getDisponible(),
									false);

						}
					}
				} else {

					// Other rows go back unchanged, with their lotteries looked up again by id.
					AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),
							getLoteria(dataJugadas.get(I).getIdLoteria()),
							getLoteria(dataJugadas.get(I).getIdLoteria2()), dataJugadas.get(I).getNumero(),
							dataJugadas.get(I).getMonto().toString(), dataJugadas.get(I).getDisponible(), false);
				}

			}

		}

		calcularMontoTotal();
		txtNumero.setText("");

	}

	/**
	 * Finds a lottery in arrLoterias by id, returning a new empty helper when none matches, e.g.
	 * for id 0.
	 */
	private LoteriaHelper getLoteria(Integer loteria) {
		LoteriaHelper result = new LoteriaHelper();
		for (LoteriaHelper lot : arrLoterias) {
			if (Objects.equals(lot.getIdLoteria(), loteria)) {
				result = lot;
				break;
			}
		}

		return result;
	}

	/**
	 * Adds the typed play once for each checked lottery by calling AgregarJugada with that
	 * lottery; each call validates on its own and may show its own errors. In super pale mode
	 * AgregarJugada is called once with null, since it then takes its two lotteries from the super
	 * pale boxes.
	 */
	private void AddMultiLoteria() {
		Integer loteriaID = 0;
		LoteriaHelper loteria = new LoteriaHelper();

		// Outside super pale mode every checked box in array order gets its own play.
		if (!chckbxEsSuperPale.isSelected()) {

			for (JCheckBox chkLoteriaINT : arrchkLoteria) {
				if (chkLoteriaINT.isSelected() == true) {

					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					for (LoteriaHelper lot : arrLoterias) {
						if (Objects.equals(lot.getIdLoteria(), loteriaID)) {
							// A lottery id that appears only once in arrLoterias gets exactly one
							// play.
							AgregarJugada(lot);
						}
					}
				}
			}
		} else {

			// The null argument is not read in super pale mode.
			AgregarJugada(null);

		}

	}

	/**
	 * Shows the model's total in the total field and gives focus back to the number field. The
	 * check-box counts gathered first do not enter the shown total.
	 */
	private void calcularMontoTotal() {

		Integer i = 0;
		Integer cntSelect = 0;
		Integer cntSelectSuper = 0;
		Integer cntSelectSuper2 = 0;

		for (i = 0; i < (arrchkLoteria).length; i++) {
			if (arrchkLoteria[i].isSelected()) {
				cntSelect++;
			}
		}

		if (chckbxEsSuperPale.isSelected()) {

			cntSelectSuper2 = 0;

			for (i = 0; i < arrchkLoteriaCombi.length; i++) {
				if (arrchkLoteriaCombi[i].isSelected()) {
					cntSelectSuper2++;
					if (cntSelectSuper2 % 2 == 0) {

						cntSelectSuper++;
						cntSelectSuper2 = 0;
					}
				}
			}
		}

		// Returning focus here means every add, remove or regeneration leaves the cursor on the
		// number field.
		txtNumero.requestFocus();
		// The total is the sum the model keeps over all rows.
		Double MontoTotal = jugadasModel.getMontoTotal();
		// The pattern "##.00" has no grouping and always two decimals: 12.5 shows "12.50", 1234.5
		// shows "1234.50", 0.5 shows ".50" and 0 shows ".00".
		DecimalFormat f = new DecimalFormat("##.00");
		txtMontoTotal.setText(f.format(MontoTotal));

	}

	/**
	 * Reloads the type-1 lotteries from the web service and rebuilds their check boxes in
	 * pnlLoterias. Each box is named chk plus the lottery id, labelled with a key letter in
	 * parentheses and the description, coloured in alternating blues, registered in
	 * shortcutsLoteria under its letter, and given a listener; the first box starts checked. If
	 * the service call throws, the error is shown and arrchkLoteria stays an empty array.
	 */
	private void LlenarChecks() {
		WebServiceHelper ObjSer = new WebServiceHelper();

		// The old boxes are removed first, so the panel only ever shows the current list.
		if (pnlLoterias != null) {

			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}

		Integer I = 0;
		Font f = new Font("Dialog", 0, 15);

		try {
			// The empty array is in place before the service call, so a failure leaves lookups
			// with no boxes to read.
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			// false is passed to the lottery service; BuscarLoteriasDisponiblesLot plays the same
			// role for type 2.
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			arrchkLoteria = new JCheckBox[arrLoterias.size()];
			for (I = 0; I <= arrLoterias.size() - 1; I++) {

				chkLoteria = new JCheckBox();
				chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				chkLoteria.setFont(new Font("Arial", Font.BOLD, 15));
				chkLoteria.setForeground(Color.WHITE);
				// Even positions get the darker blue and odd positions the lighter one,
				// alternating along the row.
				if (I % 2 == 0) {

					chkLoteria.setBackground(new Color(66, 139, 202));
				} else {
					chkLoteria.setBackground(new Color(60, 195, 238));

				}
				// The first fifteen boxes get the letters A, S, D, F, G, H, I, J, K, L, Z, X, V, B
				// and N in that order; the letter is both a visual hint and the shortcut key.
				switch (I) {
				case 0:
					chkLoteria.setText("(A)" + arrLoterias.get(I).getDescripcion());
					break;
				case 1:

					chkLoteria.setText("(S)" + arrLoterias.get(I).getDescripcion());
					break;
				case 2:

					chkLoteria.setText("(D)" + arrLoterias.get(I).getDescripcion());
					break;
				case 3:

					chkLoteria.setText("(F)" + arrLoterias.get(I).getDescripcion());
					break;
				case 4:

					chkLoteria.setText("(G)" + arrLoterias.get(I).getDescripcion());
					break;
				case 5:

					chkLoteria.setText("(H)" + arrLoterias.get(I).getDescripcion());
					break;

				case 6:

					chkLoteria.setText("(I)" + arrLoterias.get(I).getDescripcion());
					break;
				case 7:

					chkLoteria.setText("(J)" + arrLoterias.get(I).getDescripcion());
					break;
				case 8:

					chkLoteria.setText("(K)" + arrLoterias.get(I).getDescripcion());
					break;
				case 9:

					chkLoteria.setText("(L)" + arrLoterias.get(I).getDescripcion());
					break;
				case 10:

					chkLoteria.setText("(Z)" + arrLoterias.get(I).getDescripcion());
					break;
				case 11:

					chkLoteria.setText("(X)" + arrLoterias.get(I).getDescripcion());
					break;
				case 12:

					chkLoteria.setText("(V)" + arrLoterias.get(I).getDescripcion());
					break;
				case 13:

					chkLoteria.setText("(B)" + arrLoterias.get(I).getDescripcion());
					break;
				case 14:

					chkLoteria.setText("(N)" + arrLoterias.get(I).getDescripcion());
					break;
				// From the sixteenth box on the label starts with "( )", so its shortcut is the
				// space key and each such box replaces the previous one in the map.
				default:

					chkLoteria.setText("( )" + arrLoterias.get(I).getDescripcion());
					break;

				}

				chkLoteria.setVisible(true);

				// The panel uses a FlowLayout, so these locations are replaced when the panel lays
				// out its children.
				if (I == 0) {
					chkLoteria.setLocation(0, 5);
					chkLoteria.setSelected(true);
				} else {
					chkLoteria.setLocation(I * 5, 5);
				}

				// Clicking a box recalculates the total and then applies the single-lottery rule
				// in chkLoteriaOnChange.
				chkLoteria.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {

						JCheckBox chk = (JCheckBox) arg0.getSource();

						calcularMontoTotal();
						chkLoteriaOnChange(chk.getName());
					}
				});

				if (pnlLoterias != null) {
					pnlLoterias.add(chkLoteria);
				}

				// Index 1 is the character just after "(" in the label.
				char key = chkLoteria.getText().toCharArray()[1];
				shortcutsLoteria.put((int) key, chkLoteria);
				arrchkLoteria[I] = chkLoteria;
			}

			// updateUI re-applies the look and feel so the new boxes appear.
			if (pnlLoterias != null) {
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}

		} catch (Exception e) {
			// Service or build errors are shown in a dialog rather than stopping construction.
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}


	
	/**
	 * Same as LlenarChecks for product type 2: reads BuscarLoteriasDisponiblesLot, builds boxes
	 * with the same names, letters and colours, and registers the same shortcuts, but with a
	 * 25-point font. The first box starts checked, and a service failure leaves arrchkLoteria
	 * empty.
	 */
	private void LlenarChecksLot(){
		
		WebServiceHelper ObjSer = new WebServiceHelper();
		
		if (pnlLoterias!=null){
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		
		Font fuente = new Font("Dialog",Font.PLAIN ,15);
		
		try {
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper> ();
			
			// This list replaces the type-1 lotteries, so lookups after this call search type-2
			// lotteries.
			arrLoterias = ObjSer.BuscarLoteriasDisponiblesLot(false);
			arrchkLoteria = new JCheckBox[arrLoterias.size()];
		
			Integer I = 0;
			for ( I=0; I<=arrLoterias.size()-1;I++){
				
				chkLoteria = new JCheckBox();
				chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				// The larger font makes these boxes bigger than the type-1 ones.
				chkLoteria.setFont(new Font("Arial",Font.BOLD,25));
				chkLoteria.setForeground(Color.WHITE);
				
				if ((I%2)==0){
					chkLoteria.setBackground(new Color(66,139,202));
				} else {
					chkLoteria.setBackground(new Color(60,195,238));
				}
				
				switch (I) {
				case 0: 
					chkLoteria.setText("(A)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 1: 
					chkLoteria.setText("(S)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 2: 
					chkLoteria.setText("(D)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 3: 
					chkLoteria.setText("(F)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 4: 
					chkLoteria.setText("(G)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 5: 
					chkLoteria.setText("(H)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 6: 
					chkLoteria.setText("(I)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 7: 
					chkLoteria.setText("(J)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 8: 
					chkLoteria.setText("(K)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 9: 
					chkLoteria.setText("(L)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 10: 
					chkLoteria.setText("(Z)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 11: 
					chkLoteria.setText("(X)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 12: 
					chkLoteria.setText("(V)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 13: 
					chkLoteria.setText("(B)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 14: 
					chkLoteria.setText("(N)" +  arrLoterias.get(I).getDescripcion() );
					break;
				default: 
					chkLoteria.setText("( )" +  arrLoterias.get(I).getDescripcion() );
					break;

				}
				
				
				chkLoteria.setVisible(true);
				
				if (I==0){					
					chkLoteria.setLocation(0,5);
					chkLoteria.setSelected(true);
				}else {					
					chkLoteria.setLocation(I*5,5);
				}
				

				chkLoteria.addActionListener(new ActionListener() {					
					@Override
					public void actionPerformed(ActionEvent evento) {						
						JCheckBox chk = (JCheckBox)evento.getSource();	
						
						calcularMontoTotal();
						chkLoteriaOnChange(chk.getName());					
					}
				});
				
				if (pnlLoterias!=null){
					pnlLoterias.add(chkLoteria);
				}
				
				// the shortcut key is the letter between the parentheses of the text
				char key = chkLoteria.getText().toCharArray()[1];
				
				shortcutsLoteria.put((int)key, chkLoteria);
				
				arrchkLoteria[I] = chkLoteria;
				

			}
			
			if (pnlLoterias!=null){
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}
		
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "" );
		}
		
	} // end LlenarChecksLot
	

	/**
	 * With bolSuperPale true, replaces the panel with boxes for the lotteries in arrLoterias that
	 * sell product 3. The first two boxes start checked, so a super pale can be entered at once;
	 * their listener only recalculates the total, and no letter shortcuts are registered. With
	 * false the panel is only emptied and nothing is added.
	 */
	private void LlenarChecksLotComb(Boolean bolSuperPale){
		
		LoterryProductsManager lottery = new LoterryProductsManager();

		if (pnlLoterias!=null){
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		
		Font fuente = new Font("Dialog",Font.PLAIN ,15);
		
		try {
			
			// The combined list is built from arrLoterias, so it reflects the lotteries loaded by
			// the last LlenarChecks or LlenarChecksLot.
			if (bolSuperPale){
			
				arrchkLoteriaCombi = new JCheckBox[0];
				arrLoteriasCombinada = new ArrayList<LoteriaHelper> ();
				
				// Lotteries that do not sell product 3 are left out of the super pale choice.
				for (LoteriaHelper lot : arrLoterias ){
					
					// Product 3 is the product whose rows are marked super pale.
					if (lottery.getIsValidLottery(lot.getIdLoteria(), 3)){
						arrLoteriasCombinada.add(lot);
					}
				}
				
				arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()];
			
				Integer I = 0;
				for ( I=0; I<=arrLoteriasCombinada.size()-1;I++){
					
					chkLoteria = new JCheckBox();
					chkLoteria.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
					chkLoteria.setFont(new Font("Arial",Font.BOLD,15));
					chkLoteria.setForeground(Color.WHITE);
					
					if ((I%2)==0){
						chkLoteria.setBackground(new Color(66,139,202));
					} else {
						chkLoteria.setBackground(new Color(60,195,238));
					}
					
					// Same letter labels as the other builders, but these boxes are not entered
					// into shortcutsLoteria.
					switch (I) {
					case 0: 
						chkLoteria.setText("(A)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 1: 
						chkLoteria.setText("(S)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 2: 
						chkLoteria.setText("(D)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 3: 
						chkLoteria.setText("(F)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 4: 
						chkLoteria.setText("(G)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 5: 
						chkLoteria.setText("(H)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 6: 
						chkLoteria.setText("(I)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 7: 
						chkLoteria.setText("(J)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 8: 
						chkLoteria.setText("(K)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 9: 
						chkLoteria.setText("(L)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 10: 
						chkLoteria.setText("(Z)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 11: 
						chkLoteria.setText("(X)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 12: 
						chkLoteria.setText("(V)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 13: 
						chkLoteria.setText("(B)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 14: 
						chkLoteria.setText("(N)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					// From the sixteenth box on no text is set, so those boxes show no label.
					default: 
						break;

					}
					
					
					chkLoteria.setVisible(true);
					
					// Checking the first two boxes gives ValidarLoteria the two lotteries it
					// requires in super pale mode.
					if (I==1 || I==0){					
						chkLoteria.setLocation(0,5);
						chkLoteria.setSelected(true);
					}else {					
						chkLoteria.setLocation(I*5,5);
					}
					

					// These boxes do not call chkLoteriaOnChange, so any number can be checked;
					// ValidarLoteria later requires exactly two.
					chkLoteria.addActionListener(new ActionListener() {					
						@Override
						public void actionPerformed(ActionEvent evento) {						
							calcularMontoTotal();
						}
					});
					
					if (pnlLoterias!=null){
						pnlLoterias.add(chkLoteria);
					}
					
					arrchkLoteriaCombi[I] = chkLoteria;
				}
			}
			
			// The total is recalculated once after the panel is rebuilt.
			if (pnlLoterias!=null){
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
				
				calcularMontoTotal();
			}
		
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "" );
		}
		
	} // end LlenarChecksLotComb
	
	
	/**
	 * Appends a keypad digit to whichever of the number or amount fields last had focus. The
	 * keypad buttons take focus when clicked, which is why the last text field is remembered
	 * rather than the current focus owner. If neither field was last, focus goes to the number
	 * field and the digit is appended there.
	 */
	private void AsignarTexto(String texto){
		// previouslyFocusedTextBox must not be null here; it becomes non-null once either field
		// has gained focus.
		if ( previouslyFocusedTextBox.equals(txtNumero)){
			txtNumero.setText(txtNumero.getText() + texto);
		} else {
			if (previouslyFocusedTextBox.equals(txtMonto)){
				txtMonto.setText(txtMonto.getText() + texto);
			} else {
				// Any other remembered field sends the digit to the number field.
				txtNumero.requestFocus(true);
				txtNumero.setText(txtNumero.getText() + texto);
			}
			
		}
	}
	

	/**
	 * On-screen Enter: from the number field it moves to the amount field; from the amount field
	 * it adds the play; otherwise focus goes to the number field.
	 */
	private void AsignarEnter(){
		if ( previouslyFocusedTextBox.equals(txtNumero)){
			txtMonto.requestFocus();
			previouslyFocusedTextBox = txtMonto;
		} else {
			if (previouslyFocusedTextBox.equals(txtMonto)){
				// AgregarJugadaMain runs the whole add path, including validation and any
				// combinations.
				AgregarJugadaMain();
				// The pointer stays on the amount field until the number field's focus listener,
				// reached through calcularMontoTotal's focus request, changes it.
				previouslyFocusedTextBox = txtMonto;
			} else {
				txtNumero.requestFocus();
			}
			
		}
	}
	
	/**
	 * On-screen delete removes the last character of the number or amount field, whichever last
	 * had focus; with one character or none the field becomes empty.
	 */
	private void AsignarDelete(){
		if ( previouslyFocusedTextBox.equals(txtNumero)){
			// The length test also covers an empty field, so substring is never called on an empty
			// string.
			if (txtNumero.getText().length() <=1){				
				txtNumero.setText("");
			} else {
				txtNumero.setText(txtNumero.getText().substring(0, txtNumero.getText().length()-1));
			}
		} else {
			if (previouslyFocusedTextBox.equals(txtMonto)){
				if (txtMonto.getText().length() <=1){				
					txtMonto.setText("");
				} else {
					txtMonto.setText(txtMonto.getText().substring(0, txtMonto.getText().length()-1));
				}
				
			} else {
				txtNumero.requestFocus(true);
			}
			
		}
	}
	
	/**
	 * Returns false when a four-digit row in the same lottery holds the number's two pairs in
	 * either order. Checking "1234" finds a duplicate in a row "1234" or "3412", but not in
	 * "1243". Rows of other lengths or other lotteries are ignored.
	 */
	private boolean validarDuplicadoPale(String numero,Integer IdLoteria){
		boolean result = true;
		
		// Valido el duplicado
		Integer I = 0;
		// The first four characters are split into two pairs; shorter input makes substring throw.
		String numero1 = numero.substring(0,2).toString(); 
		String numero2 = numero.substring(2,4).toString();
		// The count comes from the model and the rows from its list, so the two are taken to be
		// the same size.
		for (I = 0;I<=jugadasModel.getRowCount() - 1;I++){
			
			if (Objects.equals(jugadasModel.dataJugadas.get(I).getIdLoteria(), IdLoteria)){
				
				if (jugadasModel.dataJugadas.get(I).getNumero().length()==4){
					
					// Matches the pairs joined in typed order or swapped.
					if ( (jugadasModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2))) || 
							(jugadasModel.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1)))){
						
						result = false;
						break;	
					}		
				}
			}

		} // end for
		return result;
	} //end validarDuplicadoPale
	
	
	/**
	 * Builds a pale from every pair of quiniela rows (two digits, product 1) in list order, e.g.
	 * rows 05, 17 and 33 give 0517, 0533 and 1733. Each pale takes the second row's lottery and is
	 * skipped when that lottery already has the same two pairs. A positive monto is used directly;
	 * otherwise a keypad asks for it, and an empty or cancelled entry does nothing.
	 */
	private void generarPalefromQuiniela(Double monto){
		Integer I = 0; Integer J = 0;
		String numero = ""; String valorTexto = "";
		
		// A zero argument, as the buttons and keys pass, means the amount must be asked for.
		if (monto<=0){
			JDialog framedialog = new JDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			
			Dimension parentSize = frmPuntoDeVenta.getSize(); 
			Point p = frmPuntoDeVenta.getLocation();
						
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize()); 
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,280,330);
			framedialog.setVisible(true);
			
			//Condicion para cuando se cierre con x diferente al ok
			if (framedialog.isVisible()){		
			}else{
				if (keyboard.enEdicion){
				}else{
					valorTexto = keyboard.txtNumero.getText();
				}
			}
		}else{
			// A positive amount from generarJugadas skips the dialog.
			valorTexto = monto.toString();
		}
		
		// Text that is not a number makes Double.valueOf throw out of this method.
		if ((valorTexto!=null) && (!valorTexto.isEmpty()) ){
			Double valor = Double.valueOf(valorTexto);
			if (valor>0){
			// genero los pales apartir de la quiniela:
			for (I=0;I<=jugadasModel.dataJugadas.size()-1;I++){
				// Only two-digit rows with product 1 take part; the loop bound reads the size on
				// each pass, so rows added here are visited too, but being four digits long they
				// are skipped.
				if (jugadasModel.dataJugadas.get(I).getNumero().toString().length()==2  && jugadasModel.dataJugadas.get(I).getIdProducto()==1){ // SOLO QUINIELAS
					
					numero = jugadasModel.dataJugadas.get(I).getNumero().toString();
					
					// J starts after I, so each unordered pair of quinielas is taken once.
					for (J=I+1;J<=jugadasModel.dataJugadas.size()-1;J++){
						if (jugadasModel.dataJugadas.get(J).getNumero().toString().length()==2  && jugadasModel.dataJugadas.get(J).getIdProducto()==1){
							
							// The duplicate check uses the second row's lottery, which is also the
							// lottery of the new pale.
							if (validarDuplicadoPale(numero.toString().concat(jugadasModel.dataJugadas.get(J).getNumero().toString()),jugadasModel.dataJugadas.get(J).getIdLoteria() )) {
								
								// The new row has product 2, an empty super pale flag, no second
								// lottery and zero availability.
								jugadasModel.addRow(jugadasModel.dataJugadas.get(J).getIdLoteria(), 
										jugadasModel.dataJugadas.get(J).getLoteria() ,
										numero.toString().concat(jugadasModel.dataJugadas.get(J).getNumero().toString()), 
										valor, "", 0, "", 0.0, jugadasModel.dataJugadas.get(J).getLoteriaSiglas().toString(),"",2);		
							}
						}
					}
					
				}
			}
			
			calcularMontoTotal();
			}
		}
	} //end generarPalefromQuiniela

	/**
	 * Always asks for the amount, then splits every four-digit row into its two pairs and adds
	 * each pair as a quiniela in the same lottery, unless that lottery already has it. "0517"
	 * gives "05" and "17". Any four-digit row takes part, super pales included; an empty or
	 * cancelled entry does nothing.
	 */
	private void generarQuinielaFromPale(){
		Integer I = 0;
		String numero1 = ""; String numero2="";String valorTexto = "";
		JDialog framedialog = new JDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize = frmPuntoDeVenta.getSize(); 
		Point p = frmPuntoDeVenta.getLocation();
					
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize()); 
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,280,330);
		framedialog.setVisible(true);
		
		//Condicion para cuando se cierre con x diferente al ok
		if (framedialog.isVisible()){		
		}else{
			if (keyboard.enEdicion){
			}else{
				valorTexto = keyboard.txtNumero.getText();
			}
		}
		
		// Text that is not a number makes Double.valueOf throw out of this method.
		if ((valorTexto!=null) && (!valorTexto.isEmpty()) ){
			Double valor = Double.valueOf(valorTexto);
			if (valor>0){
				//GENERO LAS QUINIELAS DESDE LOS PALES:
				for (I=0;I<=jugadasModel.getRowCount()-1;I++){
					//VERIFICACION DE CANTIDAD DE DIGITOS (CASO PALE)
					if (jugadasModel.dataJugadas.get(I).getNumero().toString().length()==4 ){
						// The rows added in this loop are two digits long, so they are not split
						// again when the loop reaches them.
						numero1 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
						numero2 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(2,4);
						
						// primera validacion numero 1
						if (validarDuplicadoQuiniela(numero1.toString(),jugadasModel.dataJugadas.get(I).getIdLoteria())){
							jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(),jugadasModel.dataJugadas.get(I).getLoteria() ,numero1.toString(),
									valor ,"NO",0,"", 0.0, jugadasModel.dataJugadas.get(I).getLoteriaSiglas(), "",1);		// adiciona al grid
						}
						
						// segunda validacion numero 2
						if (validarDuplicadoQuiniela(numero2.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria())){
							jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(),jugadasModel.dataJugadas.get(I).getLoteria() ,numero2.toString(),
									valor,"NO",0,"", 0.0, jugadasModel.dataJugadas.get(I).getLoteriaSiglas(), "",1);		// adiciona al grid
						}
					}
				}
				
				calcularMontoTotal();
			}
		}		
	} //end generarQuinielaFromPale


	
	
	/**
	 * Always asks for the amount, then splits every six-digit product 4 row into its three pairs
	 * and adds each as a quiniela in the same lottery, unless that lottery already has it.
	 * "051733" gives "05", "17" and "33". An empty, cancelled or non-positive entry returns
	 * without changes.
	 */
	private void generarQuinielaFromTripleta() {

		Integer I = 0;
		String  numero1 = "";
		String  numero2 = "";
		String  numero3 = "";		
		String  str     = "";
		Double  valor;
		JPnlKeyboard keyboard = null;
		
		/* Montar el teclado para obtener el Monto */
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()), true); //modal
		keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()));
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
        Dimension parentSize = frmPuntoDeVenta.getSize(); 
        Point p = frmPuntoDeVenta.getLocation(); 
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);		
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);

		// The text is read only when the modal dialog has closed and the keypad is no longer
		// editing.
		if(!(framedialog.isVisible()) && keyboard.enEdicion == false)
			str = keyboard.txtNumero.getText();
		
		// Returning here leaves the list unchanged; text that is not a number would make
		// Double.valueOf below throw.
		if(str == null || str.isEmpty())
			return;
		
		valor = Double.valueOf(str);
		
		if(valor <= 0.00)
			return;			
		
		// Added quinielas are two digits, so the loop passes over them.
		for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		  {		
		    if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 6)
			  if(jugadasModel.dataJugadas.get(I).getIdProducto() == 4)
			    {			 
			      // The three pairs are taken at positions 0, 2 and 4 of the stored number.
			      numero1 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
			      numero2 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(2,4);
			      numero3 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(4,6);
			    
			       if(validarDuplicadoQuiniela(numero1.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria()))
				            jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
				            		        jugadasModel.dataJugadas.get(I).getLoteria(), 
				            		        numero1.toString(), 
				            		        valor, 
				            		        "NO", 
				            		        0, 
				            		        "",
				    							0.00,
				    							jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",1);
			       
			       
			       if(validarDuplicadoQuiniela(numero2.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria()))			       
				            jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
		            		        jugadasModel.dataJugadas.get(I).getLoteria(), 
		            		        numero2.toString(), 
		            		        valor, 
		            		        "NO", 
		            		        0, 
		            		        "",
		    							0.00,
		    							jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",1);
			       
			       if(validarDuplicadoQuiniela(numero3.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria()))			       
				            jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
		            		        jugadasModel.dataJugadas.get(I).getLoteria(), 
		            		        numero3.toString(), 
		            		        valor, 
		            		        "NO", 
		            		        0, 
		            		        "",
		    							0.00,
		    							jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",1);
			       
			    }
		
		  }
		
		calcularMontoTotal();
	}	
	
	
	/**
	 * Returns false when a row in the same lottery has exactly this number text, of any length.
	 * "25" duplicates only "25", not "52".
	 */
	private boolean validarDuplicadoQuiniela(String numero, Integer IdLoteria){
		boolean result = true;
		
		Integer I = 0;
		String  numero1 = numero;
		
		for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		{	
		  // Number text and lottery id must both match for a duplicate.
		  if(jugadasModel.dataJugadas.get(I).getNumero().equals(numero1)) 
		     if(Objects.equals(jugadasModel.dataJugadas.get(I).getIdLoteria(), IdLoteria))
			 {
			   result = false;
			   break;	
			 }
		}
		
	   return result;	
	}
		
	/**
	 * Returns false when any six-digit row has exactly this number, whatever its lottery. The
	 * pairs are split and joined back in the same order, so the test is an exact text match.
	 */
	private boolean validarDuplicadoTripleta(String numero){
		
		 boolean result = true;
		 Integer I = 0;
		 String  numero1 = numero.substring(0, 2).toString();
		 String  numero2 = numero.substring(2, 4).toString();
		 String  numero3 = numero.substring(4, 6).toString();
		 
		 for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		    {
			 // Only six-digit rows are compared.
			 if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 6)
		        if(jugadasModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3))))
		          {
	                result = false;
	                break;
		          }	 
		    }
		 
		 
		 return result;
	}
	
	/**
	 * Same test for eight-digit rows: an exact text match in any lottery.
	 */
	private boolean validarDuplicadoCuarteta(String numero){
		 boolean result = true;
		 
		 
		 Integer I = 0;
		 String  numero1 = numero.substring(0, 2).toString();
		 String  numero2 = numero.substring(2, 4).toString();
		 String  numero3 = numero.substring(4, 6).toString();
		 String  numero4 = numero.substring(6, 8).toString();
		 
		 for(I = 0; I <= jugadasModel.getRowCount() - 1; I++)
		    {
			 if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 8)	
		       if(jugadasModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3).concat(numero4))))
		         {
	               result = false;
	               break;
		         }	 
		    }
		 
		 
		 return result;
	}	
	
	/**
	 * Builds a tripleta from every three quiniela rows in list order, taking the lottery of the
	 * first. Rows 05, 17, 33 and 40 give four tripletas: 051733, 051740, 053340 and 173340. Each
	 * is skipped when any six-digit row already has that text. A positive monto is used directly;
	 * otherwise a keypad asks for it.
	 */
	private void generarTripletafromQuiniela(Double monto) {
	
		Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		String  numero = "";
		String  numero2 = "";
		String  str     = "";
		JPnlKeyboard keyboard = null;
		Double  valor;
		
		// A zero or negative argument, as the buttons and keys pass, opens the amount dialog.
		if(monto <= 0.00)
		   {
			/* Montar el teclado para obtener el Monto */
			JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()), true); //modal
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			
	        Dimension parentSize = frmPuntoDeVenta.getSize(); 
	        Point p = frmPuntoDeVenta.getLocation(); 
	        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);		
	        framedialog.setSize(keyboard.getPreferredSize());
	        framedialog.pack();
	        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);

			if(!(framedialog.isVisible()) && keyboard.enEdicion == false)
				str = keyboard.txtNumero.getText();
	 		   }
		else
			str = monto.toString();
		
		// An empty or cancelled dialog ends the method without changes.
		if(str == null || str.isEmpty())
		   return;
		
		valor = Double.valueOf(str);
		
		if(valor <= 0.00)
			return;		
	
		/* Detalladas */
		for(I = 0; I <= jugadasModel.dataJugadas.size() - 1; I++)
		{		
		   // Only two-digit product 1 rows take part; added tripletas are six digits, so they are
		   // passed over.
		   if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 2)
		     if(jugadasModel.dataJugadas.get(I).getIdProducto() == 1)
		       {		
			    numero = jugadasModel.dataJugadas.get(I).getNumero().toString();
			   
			    for(J = I + 1; J <= jugadasModel.dataJugadas.size() - 1; J++)
			     if(jugadasModel.dataJugadas.get(J).getNumero().toString().length() == 2)			     
			       if(jugadasModel.dataJugadas.get(J).getIdProducto() == 1)
			         {

				      numero2 = jugadasModel.dataJugadas.get(J).getNumero().toString();

				      // The innermost loop reads its bound from the model's row count, which grows
				      // as tripletas are added, but new rows are six digits and never match.
				      for(K = J + 1; K <= jugadasModel.getRowCount() - 1; K++)
				       if(jugadasModel.dataJugadas.get(K).getNumero().toString().length() == 2)				        
			              if(jugadasModel.dataJugadas.get(K).getIdProducto() == 1)
					        if(validarDuplicadoTripleta(numero.toString().concat(numero2.toString().concat(jugadasModel.dataJugadas.get(K).getNumero().toString()))))
						          jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
	    		                      jugadasModel.dataJugadas.get(I).getLoteria(), 
	    		                      numero.toString().concat(numero2.toString().concat(jugadasModel.dataJugadas.get(K).getNumero().toString())), 
	    		                      valor, 
	    		                      "NO", 
	    		                      0, 
	    		                      "",
	    							  0.00,
	    							  jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",4);
		               }			     
			     }
		}
		

		calcularMontoTotal();   
		
	}

	/**
	 * Builds a cuarteta (product 17) from every four quiniela rows in list order, taking the
	 * lottery of the first; five quinielas give five cuartetas and six give fifteen. Each is
	 * skipped when any eight-digit row already has that text. The amount is added as given,
	 * without the product 17 play amount that generarJugadas applies.
	 */
	private void generarCuartetafromQuiniela(Double monto) {
    	 
	    Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		Integer M = 0;
		String  numero = "";
		String  numero2 = "";
		String  numero3 = "";
		String  str     = "";		
		JPnlKeyboard keyboard = null;
		Double  valor;
			
		if(monto <= 0.00)
		 {
			/* Montar el teclado para obtener el Monto */
			JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()), true); //modal
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011",Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			
	        Dimension parentSize = frmPuntoDeVenta.getSize(); 
	        Point p = frmPuntoDeVenta.getLocation(); 
	        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);		
	        framedialog.setSize(keyboard.getPreferredSize());
	        framedialog.pack();
	        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);

			if(!(framedialog.isVisible()) && keyboard.enEdicion == false)
				str = keyboard.txtNumero.getText();
		 }
		else
			str = monto.toString();
		
		if(str == null || str.isEmpty())
			return;
			
		valor = Double.valueOf(str);
			
		if(valor <= 0.00)
			return;			

		/* Detalladas */
		for(I = 0; I <= jugadasModel.dataJugadas.size() - 1; I++)
			{		
		     // Only two-digit product 1 rows are combined; eight-digit results are passed over as
		     // the loops go on.
		     if(jugadasModel.dataJugadas.get(I).getNumero().toString().length() == 2)
		       if(jugadasModel.dataJugadas.get(I).getIdProducto() == 1)
		       {
				numero = jugadasModel.dataJugadas.get(I).getNumero().toString();
				
				for(J = I + 1; J <= jugadasModel.dataJugadas.size() - 1; J++)
				 if(jugadasModel.dataJugadas.get(J).getNumero().toString().length() == 2)		
				  if(jugadasModel.dataJugadas.get(J).getIdProducto() == 1)
					{
					 numero2 = jugadasModel.dataJugadas.get(J).getNumero().toString();
				
					 for(K = J + 1; K <= jugadasModel.getRowCount() - 1; K++)
				       if(jugadasModel.dataJugadas.get(K).getNumero().toString().length() == 2)	
		                if(jugadasModel.dataJugadas.get(K).getIdProducto() == 1)
						 {
						  numero3 = jugadasModel.dataJugadas.get(K).getNumero().toString(); 
						
						  // M starts after K, completing each set of four distinct rows.
						  for(M = K + 1; M <= jugadasModel.getRowCount() - 1; M++)
							if(jugadasModel.dataJugadas.get(M).getNumero().toString().length() == 2)	
				              if(jugadasModel.dataJugadas.get(M).getIdProducto() == 1)
				                if(validarDuplicadoCuarteta(numero.toString().concat(numero2.toString().concat(numero3.toString().concat(jugadasModel.dataJugadas.get(M).getNumero().toString())))))
				                {
					             // The new row uses the first row's lottery, description and
					             // acronym.
					             jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(), 
		    		                 jugadasModel.dataJugadas.get(I).getLoteria(), 
		    		                 numero.toString().concat(numero2.toString().concat(numero3.toString().concat(jugadasModel.dataJugadas.get(M).getNumero().toString() ))), 
		    		                 valor, 
		    		                 "NO", 
		    		                  0, 
		    		                  "",
		    							 0.00,
		    					         jugadasModel.dataJugadas.get(I).getLoteriaSiglas(),"",17);
				               }
						 }
		          }
		      }
			}
		
		calcularMontoTotal();   
		
	}
					
	/**
	 * Creating the report window sets its static frame, which the next line shows.
	 */
	private void ReporteDetallado(){

		// The constructor prepares the static frame shown just after.
		new FrmReporteDetalleTicket();
		
		FrmReporteDetalleTicket.frame.setVisible(true);		
	}

	/**
	 * The sales summary opens only when enabled in configuration; otherwise nothing happens.
	 */
	private void ReporteResumen(){

		// The same flag is also checked by the summary button before calling here.
		if (Tools.config.getIndHabilitaResumen()){
			new FrmReporteResumen();
	         
			FrmReporteResumen.frmReporteResumen.setVisible(true);
		
		}
	}

	/**
	 * Opens the admin day summary through the static frame its constructor prepares.
	 */
	private void ReporteAdmResumen(){

		new FrmReporteAdmResumenDia();
		
		FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
	}	
	

	/**
	 * Opens the current-day admin summary in the same way.
	 */
	private void ReporteAdmResumenActual(){

		new FrmReporteAdmResumenDiaActual();
		
		FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
	}	
	
	/**
	 * The pending-payment report opens only when enabled in configuration.
	 */
	private void ReporteTicketPendPago(){
		if (Tools.config.getIndHabilitaTkPend()){
			new frmReporteTicketPendPago();
			frmReporteTicketPendPago.frmReporteTicketPendPago.setVisible(true);
		}
	}

	
	/**
	 * Empties the sale: both inputs, the total field and the model, then returns focus to the
	 * number field, restores the default colours and hides the loading image. The super pale box
	 * and the lottery boxes keep their state.
	 */
	private void Limpiar(){
		txtMonto.setText("");
		// The total field is left empty rather than "0.00" until the next calcularMontoTotal;
		// ValidarLoteria refuses an empty total with MSG0015.
		txtMontoTotal.setText("");
		txtNumero.setText("");
		// Clearing the model removes every play, including generated combinations.
		jugadasModel.Clear();
		txtNumero.requestFocus();
	    // Undoes the gold colour that super pale mode sets on the box and the panel.
	    chckbxEsSuperPale.setBackground(SystemColor.control);
	    pnlLoterias.setBackground(Color.WHITE);
		this.SetLoading(false,"...");
		
	}
	
	/**
	 * Checks the sale before invoicing and shows a message for each failed rule: a lottery must be
	 * checked unless the sale is a copy or super pale; super pale needs exactly two combined
	 * lotteries; there must be at least one play; the total field must not be empty. Returns false
	 * if any rule failed.
	 */
	private Boolean ValidarLoteria(){
		Boolean Result  = true;
		Boolean Existe  = false;
		Integer cntAgregado = 0;
		Integer I = 0;
		
		
		// Counts every checked lottery box; any one is enough to pass the first rule.
		for(I = 0; I <= arrchkLoteria.length - 1; I++)
		{
			if(arrchkLoteria[I].isSelected())
			{
				Existe = true;
				cntAgregado = cntAgregado + 1;				
			}
		}	
		
		//si no se agrego loteria y no es copia y no es super pale -> mensaje error
		if(!Existe && !bolEsCopia && !chckbxEsSuperPale.isSelected())
		{
			Result = false;
			this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0012");
		}
		
		
		//si se selecciona esSuperPale.
		if(chckbxEsSuperPale.isSelected())
		{
			// The count is reset and reused for the super pale boxes.
			cntAgregado = 0;
			for(I = 0; I <= arrchkLoteriaCombi.length - 1; I++)
			{
				if(arrchkLoteriaCombi[I].isSelected())
					cntAgregado = cntAgregado + 1;				
			}				
			// One or three checked super pale boxes both fail, since a super pale pairs exactly
			// two lotteries.
			if(cntAgregado != 2)
			{
				Result = false;
				this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0013");
			}
		}
		
		//si no hay registros en la xTabla
		if(jugadasModel.dataJugadas.size() == 0)
		{
			Result = false;
			this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0014");
		}
		
		//si no se reconoce un monto total
		if( txtMontoTotal.getText().isEmpty())
		{
			Result = false;
			this.mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0015");
		}
		
		return Result;
	}
		
	/**
	 * Asks the service for the last ticket, formats it as a reprint and sends it to the printer,
	 * then shows MSG0016; any failure is shown as an error.
	 */
	private void ImprimirUltimoTicket(){
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject Obj  = null;
		
		try {
		        // The service returns the saved ticket; crearDataToPrint returns null when the
		        // result has no properties.
		        Obj = ObjSer.ReimprimirUltimoTicket();
		        String dataToPrint = crearDataToPrint(Obj, true, null);
		        // The reprint flag passed above selects the reprint version of the ticket text.
		        Tools.printData(dataToPrint);
		        this.mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016"); 
			} 
		catch (Exception e) 
		    {
			  this.mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,""); 	
		    }
	}

	/*
	 * Point-of-sale screen. Builds the printable ticket text and handles the choice of
	 * lottery product type and the checkboxes that follow it.
	 */

    

    private String crearDataMethod2(SoapObject Obj, Boolean Reimpresion, Boolean visualizar) throws Exception {

        // Builds printable ticket text from a saved ticket: printer control sequences unless
        // visualizar, centred header lines, date and time, ticket id (with serial on a first
        // print, a reprint banner on a reprint), the plays grouped by lottery and product with
        // right-aligned amounts, the total, the footer, blank lines, and the cut sequence when
        // Corta Papel is checked. It also writes the ticket id into lblLastTicket. Any failure is
        // rethrown as "Printing Error" plus its message.
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstQuinielas = new ArrayList<String>();
        String[] arrFecha = new String[] {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        // The cut sequence comes from configuration and is appended only at the end, when Corta
        // Papel is checked.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {

            // Detalle holds the plays as JSON, parsed below into JugadaGeneric objects.
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            // The TypeToken gives Gson the full generic list type, so each element becomes a
            // JugadaGeneric.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            strData += Tools.newLine;
            // visualizar leaves out every printer control sequence, so the text can be shown on
            // screen.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            // Cabecera
            strData = (strData.replace("v", ""));
            // Centring pads with half the free width, rounded down: a 32-character head line and a
            // 3-character text give 14 spaces.
            strData += Tools.space(((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)) + Tools.config.getLineaRecibo1().trim()
                    + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space(((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)) + Tools.config.getLineaRecibo2().trim()
                        + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                // Lines three and four are centred over the foot width minus one, unlike the first
                // two.
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date line is printed only when FechaStr has exactly three space-separated parts:
            // the first after the MSG0017 label, the other two after the MSG0018 label.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

            // Padding places the second label at half the foot width.
            if (arrFecha.length == 3) {
                strData += LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()) + ": "
                        + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - (LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()) + ": " + arrFecha[0]).length())
                        + LangMan.getLanguageItem("MSG0018", Tools.config.getLanguage()) + ": "
                        + arrFecha[1]
                        + " " + arrFecha[2] + Tools.newLine;
            }

            // The last-ticket label on screen is updated even though this method only builds text.
            lblLastTicket.setText(Obj.getProperty("Id").toString());

            // A first print shows ticket id and serial on one line.
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                        + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }

            // A reprint shows only the ticket id and a centred MSG0019 banner in body formatting.
            if (Reimpresion) {

                strData += "Ticket: " + Obj.getProperty("Id").toString() +
                        Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +
                        LangMan.getLanguageItem("MSG0019", Tools.config.getLanguage()) +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +
                        Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // Body formatting wraps the play lines; the matching cancel sequence follows them.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            // currentProducto holds the product whose heading was printed last, so a heading is
            // printed only when the product changes between consecutive rows.
            Integer currentProducto = 0;
            Integer lastProducto = 0;

            for (I = 0; I < lstJugadas.size(); I++) {

                // The first row of each lottery pair in list order prints a separator and the
                // lottery name, with an "SP-> " prefix and both names for a super pale pair.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // Separar Loterias
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2() + "";
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------"
                                + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        strData += "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------" +
                                Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }

                     // The product used for headings comes from the ticket handler, computed from
                     // the number and both lotteries.
                     lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(I).getNumero().toString(),
                             lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getIdLoteria2());

                     // Print a section header whenever the product type changes
                     if(lastProducto!=currentProducto){
                         // Products 1 to 4 have headings; other products change currentProducto
                         // without printing one.
                         switch(lastProducto){
                             case 1:
                                 strData +=Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 4) + LangMan.getLanguageItem("MSG0020", Tools.config.getLanguage()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + Tools.newLine;

                                 break;
                             case 2:
                                
                                 strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 2) + Tools.newLine;
                                
                                 break;
                             case 3:
                                 strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + Tools.newLine;
                                
                                 break;
                             case 4:
                                 strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + Tools.newLine;
                                
                                 break;
                            
                         }

                         // Remembering the product avoids repeating the heading for consecutive
                         // rows of the same product.
                         currentProducto =lastProducto;
                     }

                    // Lines are laid out by number length; numbers of other lengths print nothing.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:

                            // A two-digit line starts with the amount divided by the peso value,
                            // cut to a whole number, e.g. 10.0 with a peso value of 2 prints 5,
                            // then the number, then the amount multiplied by valorPeceta at the
                            // right edge.
                            strData += String.valueOf(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() / Tools.config.getValorPeso()).intValue())
                                    + Tools.space(9 - (String.valueOf((lstJugadas.get(I).getMonto().intValue())).length() + lstJugadas.get(I).getNumero().length()))
                                    + lstJugadas.get(I).getNumero()

                                    + Tools.space(Tools.config.getPrintBodyLineCount()
                                            - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()
                                                    + Tools.space(9 - (String.valueOf((lstJugadas.get(I).getMonto().intValue())).length() + lstJugadas.get(I).getNumero().length()))
                                                            .length()
                                                    + lstJugadas.get(I).getNumero().length()
                                                    + Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta)).toString()
                                                            .length()))

                                    + Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta)) + Tools.newLine;

                            break;
                        // Four-digit plays print with getJugadaByGuion and the amount
                        // right-aligned to the body width; both branches build the same line.
                        case 4:

                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                                - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()))
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            } else {
                                strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                                - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()))
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            }

                            break;
                        // Six-digit plays use the same layout as four-digit ones.
                        case 6:

                            strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                    + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                            - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()))
                                    + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;

                            break;
                    }

            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // The closing separator spans the full foot width.
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // The total comes from the saved ticket rather than the screen.
            double amount = Double.parseDouble((Obj.getProperty("MontoTotal").toString()));
            // "#,###.00" groups thousands and keeps two decimals, e.g. 1234.5 prints "1,234.50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            // The total line is appended to both the local datos string and the ticket text.
            strData += datos += "TOTAL AMOUNT: $ ".toString() + formatter.format(amount).toString() +
                    Tools.newLine;

             if (!visualizar) {
             strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
             }

             strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

             // The configured receipt footer follows the total.
             strData += Tools.config.getPieRecibo() + Tools.newLine;

            // Blank separator lines feed paper past the printed text before any cut.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;





            strData += Tools.Separator(" ") + Tools.newLine;



            strData += Tools.Separator(" ") + Tools.newLine;

            // The cut sequence is added only when Corta Papel is checked.
            if(chkCortaPapel.isSelected()) {
                strData += new String(cutP);
            }

        } catch (Exception e) {
            // The original exception's message is kept after the "Printing Error" prefix, but its
            // type and stack trace are not.
            throw new Exception("Printing Error " + e.getMessage());

        }

        return strData;

    }


    /**
     * Returns the product type as text: the digits after "chk" in the name of the first selected
     * type box. The two boxes share a ButtonGroup, so at most one is selected.
     */
    private String chkTipoLoteriaGetCurrent(){
    	// "1" is the answer when no type box is selected.
    	Integer loteriaID = 1;
		for (JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if (chkLoteriaINT.isSelected()) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				break;
			}
		}
		// Callers parse this back with Integer.parseInt and compare it with 1 or 2.
		return loteriaID.toString();
    }

    /**
     * Builds the two product-type boxes in panel_2: chk1, selected, and chk2. They share a
     * ButtonGroup, so choosing one clears the other, and each click calls HabilitarTipoProductos
     * with the box name. Any exception during the build is ignored.
     */
    private void LoadTipoProductos() {
        JCheckBox rbLoteria = null;
        // A ButtonGroup works with check boxes too, giving them radio-button behaviour.
        ButtonGroup group = new ButtonGroup();

        try {
            // Exactly two slots: index 0 for type 1 and index 1 for type 2.
            arrchkTipoLoteria = new JCheckBox[2];

            if (panel_2 != null) {
                panel_2.removeAll();
                panel_2.updateUI();
                panel_2.setEnabled(true);
            }

            rbLoteria = new JCheckBox();
            rbLoteria.setName("chk1");
            rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
            rbLoteria.setForeground(Color.WHITE);
            rbLoteria.setBackground(new Color(66,139,202));
            rbLoteria.setText("LOTTERIES");
            rbLoteria.setVisible(true);
            // Type 1 starts selected, matching the type-1 lotteries LlenarChecks loads in the
            // constructor.
            rbLoteria.setSelected(true);
            group.add(rbLoteria);

            // The listener sends the box name, so HabilitarTipoProductos receives "chk1" or
            // "chk2".
            rbLoteria.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    JCheckBox chk = (JCheckBox) event.getSource();
                    HabilitarTipoProductos(chk.getName());
                }
            });

            if (panel_2 != null) {
                panel_2.add(rbLoteria);
            }

            arrchkTipoLoteria[0] = rbLoteria;

            rbLoteria = new JCheckBox();
            rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
            rbLoteria.setName("chk2");
            rbLoteria.setForeground(Color.WHITE);
            rbLoteria.setBackground(new Color(60, 195, 238));
            rbLoteria.setVisible(true);
            // The second box's label is the name shown to the user for product type 2.
            rbLoteria.setText("LA RAPIDITA");
            group.add(rbLoteria);

            rbLoteria.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    JCheckBox chk = (JCheckBox) event.getSource();
                    HabilitarTipoProductos(chk.getName());
                }
            });

            if (panel_2 != null) {
                panel_2.add(rbLoteria);
            }
            // The array order matches the type numbers, so chkTipoLoteriaGetCurrent finds type 1
            // first.
            arrchkTipoLoteria[1] = rbLoteria;



        } catch (Exception e1) {
        }

    }

    /**
     * Switches the sales tab to a product type: empties the plays, restores the default colours,
     * and reloads the lottery boxes for that type. Type 1 shows the super pale box; type 2 clears
     * and hides it. A name matching neither leaves the lotteries alone, but the plays stay cleared
     * only on those two branches. The total is recalculated in every case.
     */
    private void HabilitarTipoProductos(String chk) {
        Boolean chkDia = false;
        chckbxEsSuperPale.setBackground(SystemColor.control);
        pnlLoterias.setBackground(Color.WHITE);
        
        // The argument is the box name set in LoadTipoProductos.
        if (chk == "chk1") {  //Loteria
            // Clearing the model's list directly needs the explicit fireTableDataChanged so the
            // table repaints.
            jugadasModel.dataJugadas.clear();
            jugadasModel.fireTableDataChanged();
            chckbxEsSuperPale.setVisible(true);
            pnlLoterias.setVisible(true);
            LlenarChecks();
            txtNumero.requestFocus();
        } else if(chk == "chk2") { //La Rapidita
             jugadasModel.dataJugadas.clear();
             jugadasModel.fireTableDataChanged();
             // Super pale is turned off before hiding it, so type 2 never runs in super pale mode.
             chckbxEsSuperPale.setSelected(false);
             chckbxEsSuperPale.setVisible(false);
             pnlLoterias.setVisible(true);
             LlenarChecksLot();
             txtNumero.requestFocus();
        }

        // The total is recalculated after either switch, showing ".00" once the plays are gone.
        calcularMontoTotal();
    }


    
	/**
	 * Reads the plays from a saved ticket's Detalle JSON and appends each to the model as saved,
	 * with no validation, normalisation or combinations. Repeats with the same number, product and
	 * both lottery ids are added once. Always returns an empty string; any failure is rethrown
	 * with only its message.
	 */
	@SuppressWarnings("unused")
	private String copiarJugadas(SoapObject Obj) throws Exception  {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0 ;
		String jugadas = "";
		ArrayList<String> jugadasIn =new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas,listType);
			for (I=0; I< lstJugadas.size(); I++) {
				// The key joins number, product and both lottery ids with *, e.g. "25*1*4*0".
				if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString() +  "*" + lstJugadas.get(I).getIdProducto().toString() + "*" + lstJugadas.get(I).getIdLoteria().toString() + "*" + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
					jugadasIn.add(lstJugadas.get(I).getNumero().toString() + "*" + lstJugadas.get(I).getIdProducto().toString() + "*" + lstJugadas.get(I).getIdLoteria().toString() + "*" + lstJugadas.get(I).getIdLoteria2().toString());
					// Rows keep the saved amount, super pale flag, availability and acronyms.
					jugadasModel.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), 
							lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 
							lstJugadas.get(I).getSuperPale(), lstJugadas.get(I).getIdLoteria2(), 
							lstJugadas.get(I).getLoteria2(), lstJugadas.get(I).getDisponible(), 
							lstJugadas.get(I).getLoteriaSiglas(), lstJugadas.get(I).getLoteria2Siglas(), 
							lstJugadas.get(I).getIdProducto());
					
				}
				
				
			}
			 
			calcularMontoTotal();
			// The returned text is always empty; callers use the method for its effect on the
			// model.
			return strData;
		} catch(Exception e) {
			// Only the message survives the rethrow.
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Picks the source of the ticket text: the SOAP result when it has properties, otherwise the
	 * service-API result when that mode is on. Both layout cases call the same formatter with the
	 * reprint flag and the Corta Papel state. Returns null when neither source can be used, and
	 * writes the ticket id into lblLastTicket when one was.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, TicketResultHelper ticketResult) throws Exception {
		String Result  = null ;
		// A null result or one with no properties falls through to the service-API branch.
		if (Obj != null && Obj.getPropertyCount() > 0 ) {
			// Layout 3 and every other layout produce the same text.
			switch(Tools.config.getIdLayout()) {
				case 3: {
					Result = VentasHelper.crearDataMethod3_ANG(Obj, reImpresion,false,chkCortaPapel.isSelected());
					break;
				}
				
				default: {
					Result = VentasHelper.crearDataMethod3_ANG(Obj, reImpresion,false,chkCortaPapel.isSelected());
					break;
				}
				
				
			}
			
			// The on-screen last-ticket label follows whichever result was formatted.
			lblLastTicket.setText(Obj.getProperty("Id").toString());
		}else {
			// The service-API result is used only when that mode is configured and a result
			// exists.
			if (Tools.config.getUseServiceApi() == true && ticketResult != null) {
				switch(Tools.config.getIdLayout()) {
					case 3: {
						Result = VentasHelper.crearDataMethod3_ANG(ticketResult, reImpresion,false,chkCortaPapel.isSelected());
						break;
					}
					default: {
						Result = VentasHelper.crearDataMethod3_ANG(ticketResult, reImpresion,false,chkCortaPapel.isSelected());
						break;
					}
				}
				lblLastTicket.setText(ticketResult.getId().toString());
			}	
		}
		// null when neither branch produced text.
		return Result;
	}
	
	/**
	 * Same choice as crearDataToPrint for product type 2: the SOAP result is formatted with the V1
	 * formatter and the service-API result with V2.
	 */
	public String crearDataToPrintLot(SoapObject Obj, Boolean reImpresion, TicketResultHelper ticketResult) throws Exception {
		String Result  = null ;
		if (Obj != null && Obj.getPropertyCount() > 0 ) {
			switch(Tools.config.getIdLayout()) {
				case 3: {
					// Every layout uses the V1 type-2 formatter for SOAP results.
					Result = VentasHelper.crearDataMethod3LotV1_ANG(Obj, reImpresion, false, chkCortaPapel.isSelected());
					break;
				}
				default: {
					Result = VentasHelper.crearDataMethod3LotV1_ANG(Obj, reImpresion, false, chkCortaPapel.isSelected());
					break;
				}
				
			}
			lblLastTicket.setText(Obj.getProperty("Id").toString());
		}else {
			if (Tools.config.getUseServiceApi() == true && ticketResult != null) {
				switch(Tools.config.getIdLayout()) {
					case 3: {
						// Service-API results go through the V2 type-2 formatter.
						Result = VentasHelper.crearDataMethod3LotV2_ANG(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
						break;
					}
					default : {
						Result = VentasHelper.crearDataMethod3LotV2_ANG(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
						break;
					}
				}
				lblLastTicket.setText(ticketResult.getId().toString());
			}	
		}
		return Result;
	}
	
	/**
	 * Shared key handler. Global keys are handled first; then each tab panel that is showing
	 * applies its own key table, so a key such as F1 may be handled twice with the same result.
	 * Escape hides this frame, shows the login frame and disposes this one. Letter keys on the
	 * reports, ticket and sales tabs open the matching window or action; other keys on the sales
	 * tab click the lottery box mapped to that key, and on the recharge tab the product button
	 * mapped to it.
	 */
	public void asignarEvento(KeyEvent keyEvent) {	
		switch (keyEvent.getKeyCode()) {
			// Escape returns to the login frame with its password field cleared, then disposes
			// this frame, which also cancels the refresh timer.
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				// Disposing fires windowClosed, which cancels the refresh timer started in
				// initialize.
				frmPuntoDeVenta.dispose();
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
			// seleccionarTab ignores indexes past the last tab, so F5 does nothing when there are
			// only four tabs.
			case KeyEvent.VK_F5:
				seleccionarTab(4);
				break;
			case KeyEvent.VK_F6:
				if (Tools.config.getIndHabilitarSeguro()== false) {
					seleccionarTab(4);
				}else {
					seleccionarTab(5);
				}
				break;
			// F9 opens the prize list after moving to the second tab.
			case KeyEvent.VK_F9:
				tabbedPane.setSelectedIndex(1);
				FrmListaPremios ObjPre = new FrmListaPremios();
				ObjPre.frmListaPremios.setVisible(true);
				break;
			}
		// isShowing is true only for the selected tab's panel while the frame is visible, so just
		// one of these tables applies to a key.
		if (pnlReportes != null ) { 
			if (pnlReportes.isShowing()) {
				switch (keyEvent.getKeyCode()) {
					case KeyEvent.VK_R:
						FrmReporteResumen ObjRvZ  = new FrmReporteResumen();
						ObjRvZ.frmReporteResumen.setVisible(true);
						break;
					case KeyEvent.VK_M:
						VisualizarResumenDia();
						break;
					case KeyEvent.VK_A:
						FrmReporteAdmResumenDia ObjRd  = new FrmReporteAdmResumenDia();
						ObjRd.frmReporteResumenDia.setVisible(true);
						break;
					case KeyEvent.VK_X:
						FrmReporteAdmResumenDiaActual ObjRdActual  = new FrmReporteAdmResumenDiaActual();
						ObjRdActual.frmReporteResumenDia.setVisible(true);
						break;
					case KeyEvent.VK_D:
						FrmReporteDetalleTicket ObjDet  = new FrmReporteDetalleTicket();
						ObjDet.frame.setVisible(true);
						break;
					default:
						break;
				}
			}
		}
		if (pnlManejoTicket != null ) { 
			if (pnlManejoTicket .isShowing()) {
				switch (keyEvent.getKeyCode()) {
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
						seleccionarTab(4);
						break;
					case KeyEvent.VK_F6:
						if (Tools.config.getIndHabilitarSeguro() == false) {
							seleccionarTab(4);
						} else {
							seleccionarTab(5);
						}
						break;
					// Same as the consult button: ask for a number and show that ticket.
					case KeyEvent.VK_C:
						consultarTicket();
						break;
					case KeyEvent.VK_P:
						pagarTicket();
						break;
					case KeyEvent.VK_D:{
						FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();
						obj.frmEntregarCuadre.setVisible(true);
						break;
					}
					// Voiding runs only when configuration allows it.
					case KeyEvent.VK_A:
						if (Tools.config.getAnulaTicket()) {
							anularTicket();
						}
						break;
					// Reprinting the last ticket runs only when configuration allows it.
					case KeyEvent.VK_I:
						if (Tools.config.getReimprimeTicket()) {
							ImprimirUltimoTicket();
						}
						break;
					case KeyEvent.VK_X:
						FrmListaTransacciones ObjX = new FrmListaTransacciones();
						ObjX.frmListaTransacciones.setVisible(true);
					    break;
					case KeyEvent.VK_J:
						FrmCuadre ObjCu = new FrmCuadre();
						ObjCu.frmCuadre.setVisible(true);
					    break;
					case KeyEvent.VK_G:
						FrmAdmGastos objGasto = new FrmAdmGastos();
						objGasto.frmAdmGastos.setVisible(true);
						 break;
					case KeyEvent.VK_R:
						FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
						objre.frmRecibirEfectivo.setVisible(true);
						break;
					case KeyEvent.VK_V:
						FrmListaMensajes Obj = new FrmListaMensajes();
						Obj.frmListaMensajes.setVisible(true);
						break;
					case KeyEvent.VK_E:
						FrmManejoMensajes ObjMan = new FrmManejoMensajes(true,0L,"","",false,"");
						ObjMan.frmManejoMensajes.setVisible(true);
						break;
					default:
						break;
				}
			}
		}
		// Recharge tab keys: * or Enter start a recharge, F11 and Delete clear fields, Escape
		// leaves, and other keys pick a product by its shortcut.
		if (pnlRecargas != null ) { 
			if (pnlRecargas .isShowing()) {
				switch (keyEvent.getKeyCode()) {
					// * starts the recharge straight away; recargarPhone runs its own checks.
					case KeyEvent.VK_MULTIPLY:
						recargarPhone();
						break;
					// Enter starts a recharge only when both the number and the confirmation
					// amount have something other than spaces.
					case KeyEvent.VK_ENTER:
						if (!txtNumber.getText().replace(" ", "").isEmpty()) {
							if (!txtConfirmarMonto.getText().replace(" ", "").isEmpty()) {
								recargarPhone();
							}
						}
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
						seleccionarTab(4);
						break;
					case KeyEvent.VK_F6:
						if (Tools.config.getIndHabilitarSeguro() == false) {
							seleccionarTab(4);
						} else {
							seleccionarTab(5);
						}
						break;
					// Escape here returns to login without clearing the login password, unlike the
					// global Escape above.
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVenta.dispose();
						break;
					// F11 resets every recharge field and the product choice.
					case KeyEvent.VK_F11:
						ClearRecargaFields(); //Borrar todos los campos de recarga
						break;
						
					// Delete drops the last digit of the phone number and clears the amount and
					// product choice.
					case KeyEvent.VK_DELETE:
						limpiarRecarga();
						break;
					default:
						// Shortcut keys that select a recharge option
						for(Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()){
							// The map key is compared with the key code by value, so a product
							// whose description starts with A is chosen by the A key.
							if(item.getKey() == keyEvent.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
				}
			}
		}
		// The additional-sales panel is never built here, so this block runs only if that panel
		// exists.
		if (pnlVentaAdicional != null ) { 
			if (pnlVentaAdicional.isShowing()) {
				switch (keyEvent.getKeyCode()) {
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
					// F6 picks tab 4 or 5 depending on whether insurance is enabled.
					case KeyEvent.VK_F6:
						if (Tools.config.getIndHabilitarSeguro() == false) {
							tabbedPane.setSelectedIndex(4);
						} else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVenta.dispose();
						break;
				}
			}
			
		}
		// Sales-tab keys: Enter adds the play, Control toggles super pale, T and P generate
		// tripletas and pales, F10 copies a ticket, F11 clears, F12 and * invoice.
		if (pnlVentaLoteria != null ) {
			if (pnlVentaLoteria .isShowing()) {
				switch (keyEvent.getKeyCode()) {
					// Enter adds the typed play through the same path as the add button.
					case KeyEvent.VK_ENTER:
						AgregarJugadaMain();
						break;
					// Control flips super pale and rebuilds the lottery panel for the new state.
					case KeyEvent.VK_CONTROL:
						if (chckbxEsSuperPale.isSelected()) {
							chckbxEsSuperPale.setSelected(false);
						}  else {
							chckbxEsSuperPale.setSelected(true);
						}
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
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
						seleccionarTab(4);
						break;
					case KeyEvent.VK_F6:
						seleccionarTab(5);
						// falls through: F6 also opens the prize list
					case KeyEvent.VK_F9:{
						FrmListaPremios ObjPre = new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					}
					// T and P pass zero, so the amount is asked for in a dialog.
					case KeyEvent.VK_T:
						generarTripletafromQuiniela(0.0);
						break;
					case KeyEvent.VK_P:
						generarPalefromQuiniela(0.0);
						break;
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					// F10 copies the last or a chosen ticket into the sale.
					case KeyEvent.VK_F10:
						BuscarTicketCopiar();
						break;
					// Both * and F12 run the invoice flow for the current product type.
					case KeyEvent.VK_MULTIPLY:
						facturarMain();
						break;
					case KeyEvent.VK_F11:
						Limpiar();
						break;
					case KeyEvent.VK_F12:
						facturarMain();
						break;
					default:
						// Shortcut keys that toggle a lottery check box
						for(Map.Entry<Integer, JCheckBox> item : shortcutsLoteria.entrySet()){
							// Keys not listed above are looked up in the lottery shortcut map and
							// click the matching box, which also applies the single-lottery rule.
							if(item.getKey() == keyEvent.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
				}
			}
		}
	}
	
	/**
	 * Selects the tab at index only when that tab exists.
	 */
	private void seleccionarTab(int index) {
		if (index < tabbedPane.getTabCount()) {
			tabbedPane.setSelectedIndex(index);
		}
	}

	/**
	 * Runs on the event thread once per timer period. It refreshes the lottery date from
	 * Tools.getInfo; when messages are pending and the label still shows "---", it writes the
	 * count, moves to the second tab and opens the message list, and the changed label keeps later
	 * refreshes from reopening it. Once the count drops to zero the label returns to "---".
	 */
	private void showTime() {
		InfoHelperResult Obj = new InfoHelperResult();
		try {
			// Tools.getInfo is called on the event thread, so the window waits while it runs.
			Obj = Tools.getInfo();
			txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
			// The pending-message window opens once per batch: the label only reads "---" again
			// after the count reaches zero.
			if (Obj.getCntMensajesPendientes()>0 && lblCantidadMensajes.getText() == "---") {
				lblCantidadMensajes.setText("Tiene " + Obj.getCntMensajesPendientes().toString() + " " + LangMan.getLanguageItem("MSG0021",Tools.config.getLanguage()));
				tabbedPane.setSelectedIndex(1);
				FrmListaMensajes ObjMen = new FrmListaMensajes();
				ObjMen.frmListaMensajes.setVisible(true);
			}
			// A zero count resets the label so the next batch of messages triggers the window
			// again.
			if ( Obj.getCntMensajesPendientes() == 0) {
				lblCantidadMensajes.setText("---");
			}
			txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
		} catch (Exception e1) {
			// A failure opens a modal error dialog, once per refresh for as long as the failure
			// lasts.
			mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	
	
	/**
	 * Enables or disables the void, reprint, recharge-print and pending-report controls from
	 * configuration; each is skipped when its component was not built.
	 */
	private void validarConfiguracion() {
		try {
			if (cmdAnularTicket != null) {
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			}
			if (cmdRePrint != null) {
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			}
			// The recharge print box can be changed only when recharge printing is not enforced by
			// configuration.
			if (chkImprimirRecarga != null) {
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			}
			if (btnPResumen != null) {
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			}
		} catch(Exception ex) {
			// Any configuration error is reported with a fixed text instead of the underlying
			// message.
			mostrarMensaje("Configuration Error", Tools.MENSAJE_ERROR,"");
		}
	}
	
	// Drops the last digit of the phone number and resets the recharge fields
	private void limpiarRecarga() {
		// Dashes are removed first, so "12-345" becomes "12345" and then "1234".
		String phoneNumber = txtNumber.getText().replaceAll("-", "");
		// The cut uses the trimmed length, so a number ending in spaces loses characters from its
		// trimmed length rather than its last character.
		if (phoneNumber.trim().length() > 0) {
			phoneNumber = phoneNumber.substring(0, phoneNumber.trim().length()-1);
		}
		txtNumber.setText(phoneNumber);
		// The formatted field's value is kept in step with its text, since setNumber appends to
		// the value.
		txtNumber.setValue(String.valueOf(phoneNumber));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		// Clearing the product choice means another product must be picked before recargarPhone
		// accepts a recharge.
		radioButtonSelected = "";
		lblMensaje.setText("");
	}



	/**
	 * Builds a recharge receipt: header lines, date and time, id and serial, product name, phone
	 * number and amount, the footer and blank lines, always ending with the cut sequence. Any
	 * failure is rethrown as "Printing Error" plus its message.
	 */
	private String crearDataRecarga(SoapObject Obj,String compania) throws Exception {
		String strData = "";
		String[] arrFecha = {};
		
		  // Recharge receipts are always cut, whatever the Corta Papel box shows.
		  char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); //Corta papel

		try{
			strData = strData + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData = strData.replace((char)118 +"","") ;  
			strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()){
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// The date line needs exactly three space-separated parts, as in the ticket header.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if (arrFecha.length == 3){
				strData = strData + "Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			// The serial is placed at half the foot width after the id.
			strData = strData + "Id: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
			strData = strData + "Type :" + compania.toUpperCase() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "RECHARGE" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
			strData += "Phone Number: " + Obj.getProperty("Numero").toString() + Tools.newLine;
			// The amount is printed through Tools.formarNumber.
			strData += "Amount   : " + Tools.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData = strData + Tools.config.getPieReciboNoTicket() + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			
			 // The cut sequence ends every receipt.
			 strData = strData + new String(cutP);
			return strData;
		}catch(Exception e){
			// Only the message of the original exception survives.
			throw new Exception("Printing Error " + e.getMessage());
		}

	}
	/**
	 * Builds the availability request from the checked boxes instead of from arguments: for two or
	 * six digits the first checked lottery; for four digits the first two checked super pale
	 * lotteries in super pale mode, otherwise the first checked lottery. Super pale with fewer
	 * than two checked throws MSG0013. Service errors are shown here and 0.0 is returned.
	 */
	private Double validarDisponible(String numero, String monto) throws Exception{
		
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		// For lengths other than 2, 4 and 6, or with no checked box, ObjJugada stays null and the
		// empty-number check below throws a NullPointerException to the caller.
		switch (numero.length()){
		case 2:
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					// substring(3) drops the key prefix, so "(A)X" becomes "X".
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}else{
					continue;
				}				
			}
			break;
		case 4:
			Integer Loteria1 = 0;
			Integer Loteria2 = 0;
			String Loteria1nombre = "";
			String Loteria2nombre = "";

			// In super pale mode the first checked box becomes Loteria1 and the next checked one
			// Loteria2; further boxes are ignored.
			if (chckbxEsSuperPale.isSelected()) {
				if (Loteria1 == 0 && Loteria2 == 0){
					// Both ids start at zero, so this scan always runs in super pale mode.
					for (JCheckBox ObjCheck : arrchkLoteriaCombi) {
						if (ObjCheck.isSelected()){      
							if (!Loteria1.equals(0)){
								Loteria2 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria2nombre = ObjCheck.getText();
								break;
							}else{
								Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria1nombre = ObjCheck.getText();
							}
						}else{
							continue;
						}
					}
				}
				// Both lotteries must have been found; the names keep their key prefix here.
				if (Loteria1 > 0 && Loteria2 > 0){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				}else{
					throw new Exception(LangMan.getLanguageItem("MSG0013", Tools.config.getLanguage()));
				}
			}else{
				// Outside super pale mode a four-digit play is checked against the first checked
				// lottery only.
				for (JCheckBox ObjCheck : arrchkLoteria) {
					if (ObjCheck.isSelected()){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(ObjCheck.getText().substring(3));
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(Double.valueOf(monto));
						ObjJugada.setNumero(numero);
						ObjJugada.setSuperPale("NO");
						break;
					}else{
						continue;
					}				
				}
			}
			break;
		case 6:
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}else{
					continue;
				}				
			}
			break;
		}

		// An empty number skips the call and returns 0.0.
		if (!ObjJugada.getNumero().isEmpty()){
			
			try{

				result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
			}catch(Exception ex){
				// The error is shown here and the result stays 0.0, which a caller comparing it
				// with a positive amount reads as nothing available.
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			}finally{
				objSer = null;
				ObjJugada = null;
				objSon = null;
			}
		}
		
		return result;
	}

	/**
	 * Invoices a type-1 sale. After ValidarLoteria passes, it asks for confirmation: with one-time
	 * products on, an input box for the cash received, whose change goes to txtDevuelta (20
	 * received on a 15.00 total shows 5.00); otherwise a yes/no dialog. On acceptance it copies
	 * the rows, optionally sorts them, saves through the SOAP service or the request helper,
	 * clears the sale, prints, reloads the type-1 lotteries and turns super pale off.
	 */
	private void facturarTicket() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Boolean aceptado = false;
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();
		try {
			// The change from the previous sale is cleared first.
			txtDevuelta.setText("");
			// Every failed rule shows its own message and stops the invoice.
			if (ValidarLoteria()){	       
				//Validacion de monto ingresado
				if (Tools.config.getIndProductoOneTime()){
					// The input box returns null on cancel, which leaves the sale unconfirmed.
					String str = JOptionPane.showInputDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0022", Tools.config.getLanguage()) + "? ", "", 1);
					//Verificar cuanto es lo que entregaron
					if (str != null && str.equals("") == false){ 
						// Text that is not a number makes Double.valueOf throw, shown by the outer
						// catch.
						Double valor = Double.valueOf(str);
						if (valor > 0){
							aceptado = true;
							n = 0;
							//Chequeo a continuacion monto a devolver al cliente despues de presionar facturar
							Double monto = Double.parseDouble(txtMontoTotal.getText().replace(",","").toString());
							txtDevuelta.setText(Tools.formatMonto(valor - monto));    
						}else{
							n = 0;
						}
					}else{
						n = 0;
					}
				}else{
					//Mostrar ventana para ingresar cuanto nos entregaron
					JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?", true );
					// The same MSG0023 text is used for the dialog title and its question.
					JPnlMensajeX keyboard = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?");
					framedialog.pack();
					framedialog.getContentPane().add(keyboard);
					Dimension  parentSize = frmPuntoDeVenta.getSize();
					java.awt.Point p = frmPuntoDeVenta.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);

					// Only a closed dialog whose panel left edit mode gives an answer.
					if (framedialog.isVisible() == false) {
						if (keyboard.enEdicion == false) {
							aceptado = keyboard.Aceptado;
						}
					}
				}

				// Nothing is saved unless the sale was confirmed.
				if (aceptado == true){
					// New objects carry the lotteries, acronyms, amount, number and super pale
					// flag; the product id is not set on them.
					for(JugadaGeneric jugada: jugadasModel.dataJugadas){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2(jugada.getLoteria2());
						ObjJugada.setLoteriaSiglas(jugada.getLoteriaSiglas());
						ObjJugada.setLoteria2Siglas(jugada.getLoteria2Siglas());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						lstJugadas.add(ObjJugada);
					}

					// Order type 2 sorts the plays with JugadaGeneric.NumeroComparator before
					// saving; other types keep list order.
					if (Tools.config.getIdTipoOrden() == 2){
						//Ordenar por numeros
						Collections.sort(lstJugadas,JugadaGeneric.NumeroComparator);  
					}                   	 

					// Without the service API the plays go to GuardarTickect as one JSON string
					// with "N"; with it, the request helper receives the list directly.
					if(!Tools.config.getUseServiceApi()){

						// Gson turns the list into a JSON array of plays.
						jugadas += ObjConvert.toJson(lstJugadas);
						ObjResult = ObjSer.GuardarTickect(jugadas, "N");
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100){
							n = -1;
							if (n.equals(0)){
								ObjResult = ObjSer.GuardarTickect(jugadas, "S");	
							}
						}
					}else{
						// On this path ObjResult stays null, so printing uses the service-API
						// result.
						ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
					}

					// The sale is cleared before printing, so a print failure reported below comes
					// after the ticket was saved and the screen emptied.
					Limpiar();

					try{
						// Printing happens only while Imprimir Ticket is checked.
						if (chkImprimir.isSelected()){
							String dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);
							// With logos on, the logo image is rendered as printer bytes and the
							// ticket text bytes follow it in one array, e.g. a 500-byte image and
							// a 300-byte text give an 800-byte array.
							if (Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage2(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								// getBytes uses the platform default charset for the ticket text.
								byte[] c = new byte[obj2.printOutput.toByteArray().length + dataToPrint.getBytes().length];
								System.arraycopy(obj2.printOutput.toByteArray(), 0, c, 0, obj2.printOutput.toByteArray().length);
								System.arraycopy(dataToPrint.getBytes(), 0, c, obj2.printOutput.toByteArray().length, dataToPrint.getBytes().length);
								Tools.printData2(c);
							}else{
								// Without a logo the text is sent as a string.
								Tools.printData(dataToPrint);
							}
						}  
					}catch(Exception ex){
						// Any print error is replaced by a fixed message, which the outer catch
						// shows.
						throw new Exception("An error has ocurred printing the ticket");
					}

					// The lottery boxes are rebuilt, so the first lottery is checked again for the
					// next sale.
					LlenarChecks();
					chckbxEsSuperPale.setSelected(false);

				}
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}   

	}

	/**
	 * Invoices a type-2 sale with the same steps as facturarTicket, with these differences: the
	 * copies carry acronyms in the lottery name fields, there is no sorting, saving uses
	 * GuardarTickectLot or GuardarTicketLot, the logo file has an "I" before ".png" and is loaded
	 * with loadBufferedImage, the text comes from crearDataToPrintLot, and the type-2 lotteries
	 * are reloaded.
	 */
	private void facturarTicketLot() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Boolean aceptado = false;
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();
		try {
			txtDevuelta.setText("");
			if (ValidarLoteria()){	       
				//Validacion de monto ingresado
				if (Tools.config.getIndProductoOneTime()){
					String str = JOptionPane.showInputDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0022", Tools.config.getLanguage()) + "? ", "", 1);
					//Verificar cuanto es lo que entregaron
					if (str != null && str.equals("") == false){ 
						Double valor = Double.valueOf(str);
						if (valor > 0){
							aceptado = true;
							n = 0;
							//Chequeo a continuacion monto a devolver al cliente despues de presionar facturar
							Double monto = Double.parseDouble(txtMontoTotal.getText().replace(",","").toString());
							txtDevuelta.setText(Tools.formatMonto(valor - monto));    
						}else{
							n = 0;
						}
					}else{
						n = 0;
					}
				}else{
					//Mostrar ventana para ingresar cuanto nos entregaron
					JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?", true );
					JPnlMensajeX keyboard = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0023", Tools.config.getLanguage()) + "?");
					framedialog.pack();
					framedialog.getContentPane().add(keyboard);
					Dimension  parentSize = frmPuntoDeVenta.getSize();
					java.awt.Point p = frmPuntoDeVenta.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);

					if (framedialog.isVisible() == false) {
						if (keyboard.enEdicion == false) {
							aceptado = keyboard.Aceptado;
						}
					}
				}

				if (aceptado == true){
					// The copies take the lottery acronyms where facturarTicket puts the full
					// names.
					for(JugadaGeneric jugada: jugadasModel.dataJugadas){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						// Names carry the acronyms, and the acronym fields themselves are not set.
						ObjJugada.setLoteria(jugada.getLoteriaSiglas());
						ObjJugada.setLoteria2(jugada.getLoteria2Siglas());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						lstJugadas.add(ObjJugada);
					}

					// The choice between the SOAP service and the request helper follows the same
					// setting as for type 1.
					if(!Tools.config.getUseServiceApi()){

						jugadas += ObjConvert.toJson(lstJugadas);
						// GuardarTickectLot saves the type-2 ticket; its result is formatted by
						// crearDataToPrintLot.
						ObjResult = ObjSer.GuardarTickectLot(jugadas, "N");
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100){
							n = -1;
							if (n.equals(0)){
								ObjResult = ObjSer.GuardarTickect(jugadas, "S");	
							}
						}
					}else{
						ticketResult = tkRequest.GuardarTicketLot(lstJugadas, "N");
					}

					Limpiar();

					try{
						if (chkImprimir.isSelected()){
							String dataToPrint = crearDataToPrintLot(ObjResult, false, ticketResult);
							if (Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								// The logo path adds an "I" before ".png", so type 2 uses a
								// separate image file.
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + "I.png"));
								byte[] c = new byte[obj2.printOutput.toByteArray().length + dataToPrint.getBytes().length];
								System.arraycopy(obj2.printOutput.toByteArray(), 0, c, 0, obj2.printOutput.toByteArray().length);
								System.arraycopy(dataToPrint.getBytes(), 0, c, obj2.printOutput.toByteArray().length, dataToPrint.getBytes().length);
								Tools.printData2(c);
							}else{
								Tools.printData(dataToPrint);
							}
						}  
					}catch(Exception ex){
						throw new Exception("An Error has ocurred printing the ticket");
					}

					// Rebuilding the type-2 lotteries checks the first one again for the next
					// sale.
					LlenarChecksLot();
					chckbxEsSuperPale.setSelected(false);

				}
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}   

	}

	//Aqui llamo para escoger loteria mas facturas
	private void facturarMain() {
		// Shows the loading image during the invoice and hides it at the end, whichever type ran.
		SetLoading(true,LangMan.getLanguageItem("MSG0046", Tools.config.getLanguage()));
		String IdTipoLoteria = "";

		// Types other than 1 and 2 invoice nothing.
		IdTipoLoteria = chkTipoLoteriaGetCurrent();        
		if (Integer.parseInt(IdTipoLoteria) == 1){
			facturarTicket();
		}else if (Integer.parseInt(IdTipoLoteria) == 2){
			facturarTicketLot();
		}

		// Runs even when the invoice showed an error, since those errors are caught inside.
		SetLoading(false,"...");        
	}


	 
	 
	/**
	 * When the given field sits under a root pane with a default button, waits for that button's
	 * first permanent focus gain, moves focus to the field instead, and then removes both
	 * listeners.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
	    datos.addHierarchyListener(new HierarchyListener() {
	        HierarchyListener hierarchyListener = this;

	        @Override
	        public void hierarchyChanged(final HierarchyEvent e) {
	            // The root pane may not exist until the field is added to a window, so the search
	            // repeats on each hierarchy change.
	            JRootPane rootPane = SwingUtilities.getRootPane(datos);
	            if (rootPane != null) {
	                final JButton okButton = rootPane.getDefaultButton();
	                if (okButton != null) {
	                    okButton.addFocusListener(new FocusAdapter() {
	                        @Override
							public void focusGained(FocusEvent e) {
	                            // Temporary focus changes, such as those caused by window
	                            // switching, are ignored.
	                            if (!e.isTemporary()) {
	                                datos.requestFocusInWindow();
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
	 * Performs a phone recharge. It first asks for confirmation, then checks in order that a
	 * product is chosen, an amount is entered, the number has exactly cntDigitos characters and
	 * the amount lies in the product's range, returning with a message at the first failure. It
	 * then checks both confirmation fields, the optional password and that the confirmation
	 * matches, and only when all pass calls RealizarRecarga, prints the receipt if asked and
	 * clears the fields.
	 */
	private void recargarPhone()
	{
		WebServiceHelper webService = new WebServiceHelper(); 
		RecargaProductoHelper producto=null;
		Boolean aceptado=false;
		String str = "";

		// The MSG0024 text is used for both the dialog title and its question.
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0024", Tools.config.getLanguage())+"?", true);
		final JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0024", Tools.config.getLanguage())+"?");
		framedialog.pack();
		framedialog.getContentPane().add(keyboardx);
		Dimension parentSize = frmPuntoDeVenta.getSize(); 
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboardx.getPreferredSize());
		framedialog.pack();

		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);
		            
		if (!framedialog.isVisible() && keyboardx.enEdicion==false)
		{
			aceptado=keyboardx.Aceptado;
		}

		// Declining or closing without an answer ends the recharge with no changes.
		if (aceptado==false) {
			return;
		}

		String phoneNumber = txtNumber.getText().toString();
		// An empty selection means no product button was chosen.
		if (radioButtonSelected=="") {
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0025");
			return;
		}

		if (txtRecargaMonto.getText().replace(" ", "").isEmpty()){
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0026");
			return;
		}
		
		// The trimmed number must have exactly the chosen product's digit count, e.g. 10
		// characters by default.
		if (txtNumber.getText().trim().length()!=cntDigitos){
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0027");
			return;
		}

		// The product is searched by the id held in the selected button's name.
		if (radioButtonSelected!="" && txtNumber.getText().length()==cntDigitos){
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				if (currentProduct.getId()==Integer.valueOf(radioButtonSelected)) {
					producto=currentProduct;
					break;
				}
			}
		}
		else
		{
			return;
		}

		// The amount must be a whole number; text such as "10.5" makes Integer.valueOf throw.
		int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
		// Out-of-range amounts are refused with both limits shown, e.g. an amount of 5 for a
		// product with minimum 10 and maximum 500.
		if (producto.getMontoMaximo()<amount||producto.getMontoMinimo()>amount) {
			mostrarMensaje(LangMan.getLanguageItem("MSG0028", Tools.config.getLanguage())+": "+producto.getMontoMaximo()+"\n "+
							LangMan.getLanguageItem("MSG0029", Tools.config.getLanguage())+": "+producto.getMontoMinimo(),
							Tools.MENSAJE_ERROR,"");
			return;
		}

		Boolean result = true;
		JPasswordField pf = new JPasswordField();
		 
		String numero="";
		if (!txtConfirmarNumber.getText().equals("")) {
			numero=txtConfirmarNumber.getText().replaceAll(" ", "");
		}
		
		String monto="";
		if (!txtConfirmarMonto.getText().equals("")) {
			monto=txtConfirmarMonto.getText().replaceAll(" ", "");
		}

		// From here failures set result to false instead of returning, so later messages can still
		// appear.
		if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0030");
			result = false;
		}

		// When confirmation is configured, the code typed on the keypad must equal Tools.Clave.
		if (Tools.config.getConfirmarRecarga()==true && result==true) {
			
			framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0031", Tools.config.getLanguage()), true);
			final JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0031", Tools.config.getLanguage()));
			final JPnlKeyboardPassword keyboardPassword = new JPnlKeyboardPassword(framedialog, LangMan.getLanguageItem("MSG0031", Tools.config.getLanguage()));
			framedialog.pack();

			framedialog.getContentPane().add(keyboard);
			
			parentSize = frmPuntoDeVenta.getSize(); 
			p = frmPuntoDeVenta.getLocation(); 
			
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();

			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);
			            
			if (!framedialog.isVisible() && keyboard.enEdicion==false) {
				str = keyboard.txtNumero.getText();
			}
			// A cancelled keypad leaves str empty, which fails this comparison.
			if (str.equals(Tools.Clave)==false)
			{
				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0033");
				result=false;
			}
		}
		
		if (result==true) {
			// The confirmation number, with dashes removed, must equal the number exactly as
			// typed.
			if (txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)==false) {
				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0034");
				result = false;
			}
			
			// The confirmation amount is compared as a whole number with the parsed amount.
			if (Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)==false) {
				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0035");
				result = false;
			}
		}

		if (result == true) {
			try {
				// Dashes are removed from the number before it is sent.
				SoapObject message = webService.RealizarRecarga(producto.getId(), phoneNumber.replace("-", ""), amount);
				// The receipt uses the service reply and the product description.
				if (chkImprimirRecarga.isSelected()==true) {
					Tools.printData(crearDataRecarga(message,producto.getDescripcion()));
				}
				mostrarMensaje("",Tools.MENSAJE_INFO,"MSG0036");
				ClearRecargaFields();
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}
		}
		else
		{
			// On any failed check focus returns to the phone number field and the entries are
			// kept.
			txtNumber.requestFocus();
		}
	}
		
	/**
	 * Sets one amount on every row of a category; a zero or negative argument leaves that category
	 * alone. Quinielas are two-digit product-1 rows, scaled by the peso value for type 1 (5 with a
	 * peso value of 2.0 gives 10.0) and used as given for type 2. Pales are all four-digit rows,
	 * super pales included; tripletas six-digit product-4 rows; cuartetas eight-digit product-17
	 * rows, set without the product 17 play amount.
	 */
	public void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta,Integer cuarteta) {//manejador de cambio de monto
		// control de monto
		Integer I = 0;

		String numero = "";

		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();

		String IdTipoLoteria = "";

		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		// Type 1 scales the quiniela amount and type 2 does not; other types leave quinielas
		// unchanged.
		if (quiniela > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 2 && 
					jugadasModel.dataJugadas.get(I).getIdProducto()==1) {
				    //se actualiza el monto si el cambio 
				    if (Integer.parseInt(IdTipoLoteria)==1) {
						jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(quiniela.toString())*Tools.config.getValorPeso());
					    }
				    else if (Integer.parseInt(IdTipoLoteria)==2) {
				    	jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(quiniela.toString()));
					    }
				    
				}
			}

		}
		
		// Every four-digit row is updated, whatever its product.
		if (pale > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 4) {
					jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(pale.toString()));
				    //se actualiza el monto si el cambio 
					}
				}
			}
		
		
		// Only product 4 rows of six digits count as tripletas.
		if (tripleta > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 6 && 
					jugadasModel.dataJugadas.get(I).getIdProducto()==4	){
					jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(tripleta.toString()));
					}
				}
			}
		
		// Only product 17 rows of eight digits count as cuartetas.
		if (cuarteta > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 8 && 
					jugadasModel.dataJugadas.get(I).getIdProducto()==17	){
					jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(cuarteta.toString()));
					}
				}
			}
		
		// The rows were changed in place, so the table must be told to redraw.
		jugadasModel.fireTableDataChanged();
		
		
		
		calcularMontoTotal();
		txtNumero.setText("");
	}
	
	/**
	 * Returns a random integer from min to max inclusive, e.g. randInt(1, 99) gives 1 to 99. A new
	 * Random is made on each call.
	 */
	public static Integer randInt(int min, int max) {
	    Random rand = new Random();
	    // nextInt gives 0 to max minus min, and adding min shifts that range up.
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	/**
	 * Adds random plays to the checked lottery. Quinielas are drawn from 1 to 99 and padded to two
	 * digits, so 7 becomes "07" and "00" is never drawn; a repeat gets one more draw, and if that
	 * also repeats it is dropped, so fewer rows than asked may appear. Pales come from 100 to
	 * 9999, tripletas from 10000 to 999999, cuartetas from 1000000 to 99999999, each padded. A
	 * category with no count but a positive amount is built from the quiniela rows when quinielas
	 * were asked for.
	 */
	public void generarJugadas(Integer quiniela, Double montoQuiniela, Integer pale, Double montoPale, Integer tripleta, Double montoTripleta, Integer cuarteta, Double montoCuarteta) {//manejador de cambio de monto
		// control de monto
		Integer I = 0;

		String numero = "";

		Double montoTotal=0.0;
		
		JugadaGeneric jugada = new JugadaGeneric();

		LoteriaHelper loteria = null;

		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();
		LoterryProductsManager lottery = new LoterryProductsManager();
		LoteriaProductos producto = new LoteriaProductos();
		
		// The product type decides the quiniela scaling and which cuarteta rule applies.
		Integer tipo = Integer.parseInt(chkTipoLoteriaGetCurrent());
		
		try {
			//Primero consigo la loteria
			loteria = chkLoteriaGetCurrent();
			// No checked lottery gives an empty helper, whose id is refused with MSG0037.
			if (loteria == null) {

				throw new Exception(LangMan.getLanguageItem("MSG0037", Tools.config.getLanguage()));
			}
			// A zero id means no lottery was resolved.
			if (loteria.getIdLoteria()==0) {
				throw new Exception(LangMan.getLanguageItem("MSG0037", Tools.config.getLanguage()));
			}

			
			// For type 1 the quiniela amount is scaled by the peso value before use, as typed
			// quinielas are.
			if (tipo==1 && montoQuiniela>0) {
				montoQuiniela=montoQuiniela*Tools.config.getValorPeso();
			}

			// Quinielas are drawn only when both the count and the amount are positive.
			if (quiniela > 0 && montoQuiniela>0) {	
				for (I = 0; I.intValue() < quiniela; I = I + 1) {
					// Padding keeps numbers two digits long, e.g. 7 becomes "07".
					numero=randInt(1, 99).toString();
					if (numero.length()==1)
					{
						numero= "0"+numero;
					}
					
					if (numero.length()==2) {
						//buscar si el numero ya tiene jugada
						if (validarDuplicadoQuiniela(numero,loteria.getIdLoteria())) {
							jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoQuiniela, "NO", 0, "", 0.0, loteria.getSiglas(), "",1);
							}
						else {
							//si por alguna razon se repite rapidamente el mismo numero lo cambio 
							numero=randInt(1, 99).toString();
							// The second draw is checked for repeats before its padding is
							// applied.
							if (validarDuplicadoQuiniela(numero,loteria.getIdLoteria())) {
								if (numero.length() == 1) {
									numero = "0" + numero;
								}
								jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoQuiniela, "NO", 0, "", 0.0, loteria.getSiglas(), "",1);

							}
						}
					}
					numero="";
				}
			}

			// Segundo TERMINO QUINIELA
			if (pale > 0 && montoPale>0) {

				for (I = 0; I.intValue() < pale; I = I + 1) {
					// Pale numbers start at 100, so after padding to four digits they are never
					// below "0100".
					numero=randInt(100, 9999).toString();
					if (numero.length()==3)
					{
						numero= "0"+numero;
					}

					if (numero.length()==4) {
						jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoPale, "NO", 0, "", 0.0, loteria.getSiglas(), "", 2);
					}
					numero="";
				}
			} else if (montoPale > 0 && quiniela > 0) {
				// With no pale count but a pale amount, pales are built from the quinielas just
				// added.
				generarPalefromQuiniela(montoPale);
			}

			if (tripleta > 0 && montoTripleta > 0) {

				// generar todas las tripletas
				for (I = 0; I.intValue() < tripleta; I = I + 1) {
					
					// Six-digit tripletas are padded from five digits, e.g. 12345 becomes
					// "012345".
					numero=randInt(10000, 999999).toString();
					if (numero.length()==5)
					{
						numero= "0"+numero;
					}
					
					if (numero.length()==6) {
						jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoTripleta, "NO", 0, "", 0.0, loteria.getSiglas(), "", 4);
					}
					numero="";
				}

			} else if (montoTripleta > 0 && quiniela > 0) {
				// With no tripleta count, tripletas are built from the quinielas instead.
				generarTripletafromQuiniela(montoTripleta);
			}
			
			//valida si se puede vender cuarteta es solo permitido si la loteria tiene activa la opcion de ventas de cuarteta
			Boolean loteriaValida;
			
			// Type 1 checks the lottery's product 17 sales with getIsValidLottery and type 2 with
			// getIsValidLotteryAdic.
			if(tipo==1) {
				loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(), 17);
				} 
			else {
				loteriaValida = lottery.getIsValidLotteryAdic(loteria.getIdLoteria(), 17);
				}

			// A lottery that does not sell product 17 gets no cuartetas, neither random nor built
			// from quinielas.
			if (loteriaValida==true) {
				if (cuarteta>0 && montoCuarteta > 0) {
					// generar todas las cuartetas
					
					for (I = 0; I.intValue() < cuarteta; I = I + 1) {
						// Draws start at 1000000, so padding adds at most one leading zero.
						numero=randInt(1000000, 99999999).toString();
						if (numero.length()==7)
						{
							numero= "0"+numero;
						}
						
						if (numero.length()==8) {
							
							// The cuarteta amount is multiplied by product 17's play amount, taken
							// as 1.0 when not positive.
							producto = lottery.getProduct(17);
							
							if (producto.getMontoJugada()<=0) {
								producto.setMontoJugada(1.0);
							}
							//se multiplica por el monto de la jugada del producto
							jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoCuarteta*producto.getMontoJugada(), "NO", 0, "", 0.0, loteria.getSiglas(), "", 17);
						}
						numero="";
					}
					
					} else
					if (montoCuarteta > 0 && quiniela > 0) {
						// With no cuarteta count, cuartetas are built from the quinielas, with the
						// amount as given.
						generarCuartetafromQuiniela(montoCuarteta);
					}
				}
			
			//se recalcula el monto total de las jugadas
			calcularMontoTotal();
			// The number field is cleared after generation.
			txtNumero.setText("");

			
			} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}

	}

	
	
	
	public void cambiarMonto(Integer cantidadQuiniela, Integer montoquiniela, Integer cantidadPale,Integer montoPale,Integer cantidadTripleta, Integer montoTripleta) {
		// control de monto
		Integer totalPale =0;

		String numero = "";

		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();

		Random rn = new Random();

		
	}




	/**
	 * Formats the day summary report from the Detalle1 to Detalle8 fields of a service result.
	 * visualizar is fixed true, so printer control sequences and the final cut are left out. Each
	 * detail is a text list split on "|", ":", "," and "=". A result with no properties gives an
	 * empty string.
	 */
	private String crearResumendia(SoapObject obj){
		String strDatos = "";
		String[] arrLoterias = {};
		String[] arrDetalleLoteria = {};
		String[] arrDetalleValores = {};
		String[] arrDetalleValores2 = {};
		String Detalle = "";
		Boolean visualizar = true;
		Integer index = 0;
		// The cut sequence is read here but only appended when visualizar is false.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		// An empty service result produces an empty report.
		if (obj.getPropertyCount() > 0){
			
			// visualizar is true, so these control sequences are skipped.
			if (!visualizar)
				strDatos += new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
			if(!Tools.config.getLineaRecibo1().isEmpty()){
			strDatos += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;}	
			if(!Tools.config.getLineaRecibo2().isEmpty()){
			strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()) + Tools.newLine;}
			if (!visualizar)
				strDatos += new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// The period line shows the from and to dates reported by the service.
			strDatos += "DEL DIA => "+obj.getProperty("FechaDesdeStr").toString()+" A "+obj.getProperty("FechaHastaStr").toString()+ Tools.newLine;
			strDatos += "IMPRESO => "+obj.getProperty("FechaStr").toString()+ Tools.newLine; 
			strDatos += "Sucursal=> "+Tools.BancaIDExterno+ Tools.space((Tools.config.getPrintFootLineCount() / 2)- ("Sucursal: " + Tools.BancaIDExterno).length())+"Terminal: "+Tools.TerminalIdExterno+ Tools.newLine;
			// Detalle1 holds one "name:Premios=values" entry per lottery separated by "|".
			Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
			
			
			if (!Detalle.isEmpty()){
				
			strDatos += Tools.Center("Premios","",Tools.config.getPrintFootLineCount())+ Tools.newLine;	
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "Loterias"+Tools.space(Tools.config.getPrintFootLineCount() - ("Loterias"+"1ro 2do 3ro").length()) + "1ro 2do 3ro"+ Tools.newLine;
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// Each entry prints the lottery name and, right-aligned, its values with the
			// "Premios=" label removed.
			arrLoterias = Detalle.split("[|]");
			
			for(String loteria:arrLoterias){
				arrDetalleLoteria = loteria.split("[:]");
				if (arrDetalleLoteria.length > 0){
					// Every entry must contain a ":"; otherwise the second element is missing and
					// the array read throws.
					strDatos += arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleLoteria[0].toString().length()+arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "")+ Tools.newLine;
				}
			}
			}		
			
			// Detalle2 holds "name:v0,v1,v2,v3,v4" entries per lottery.
			Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
			
			//Obtener Los resultados por Loterias
			if (!Detalle.isEmpty()){
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos += Tools.Center("Resumen Por Loterias","",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;	
				strDatos += "LOTERIAS                           "+ Tools.newLine;
				
				strDatos += "VENDIDO     SACADO       BALANCE      "+ Tools.newLine;
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				arrLoterias = null;
				arrDetalleLoteria = null;
				arrDetalleValores = null;
				
				// Each entry prints its name, then v2 to v4 in three columns of a third of the
				// foot width.
				arrLoterias = Detalle.split("[|]");
				if (arrLoterias.length > 0){
					for(index = 0; index<arrLoterias.length; index++ ){
						arrDetalleLoteria = arrLoterias[index].split("[:]");
						// The values after ":" are split on commas into at least five fields.
						arrDetalleValores = arrDetalleLoteria[1].split(",");
						strDatos += arrDetalleLoteria[0].toString() + Tools.newLine;
						// Columns are padded to a third of the foot width minus one, e.g. 31
						// characters wide gives 10 per column.
						strDatos += Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - 
									Tools.formarNumber(arrDetalleValores[2].toString()).length()) + arrDetalleValores[3].toString() + 										
									Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - arrDetalleValores[3].toString().length()) + arrDetalleValores[4].toString()+ 
									Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - arrDetalleValores[4].toString().length()) + Tools.newLine;
					}
				// The counts under the Validos and Nulos labels come from the last entry
				// processed.
				strDatos += "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
				strDatos += "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
				}
			}
			
			// Detalle4 holds a label, ":", then comma-separated "key=value" pairs; four pairs are
			// printed, or seven when there are more than four.
			Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
			
			if (!Detalle.isEmpty()){	
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos += Tools.Center("Resumen Final","",Tools.config.getPrintFootLineCount() -1)+ Tools.newLine;
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() -1) + Tools.newLine;
				arrDetalleValores = null;
				// Each pair prints its key on the left and its formatted value right-aligned.
				arrDetalleValores = Detalle.split("[:]");
				if (arrDetalleValores.length > 0){
					arrDetalleValores = arrDetalleValores[1].split("[,]");
					if (arrDetalleValores.length > 0){
						arrDetalleValores2 = arrDetalleValores[0].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[1].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[2].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[3].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
					
				     // With more than four pairs exactly pairs five to seven are printed, so the
				     // list needs at least seven.
				     if (arrDetalleValores.length > 4){
						arrDetalleValores2 = arrDetalleValores[4].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[5].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[6].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
					}
					}
				}
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				// Detalle5 is a single "key=value" line printed whenever the result has
				// properties, even when Detalle4 was empty.
				arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
				strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
			
			//Estos son los ticket ganadores
			Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
			// Detalle6 starts with "TicketGanadores:" and lists "|"-separated entries of three
			// comma-separated fields; the block prints only when something follows the prefix.
			if (!Detalle.replace("TicketGanadores:", "").isEmpty()){	
				strDatos+= Tools.Center("Ticket Ganadores","",Tools.config.getPrintFootLineCount())+ Tools.newLine;	
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= "Ticket    Apostado    Ganado"+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				// The part after ":" is split into entries, each printed as three columns a third
				// of the foot width apart.
				arrDetalleLoteria = Detalle.split("[:]");
				arrDetalleLoteria	= arrDetalleLoteria[1].split("[|]");
				// Column width is a third of the foot width, e.g. 32 gives 10.
				Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
				for (String loteria:arrDetalleLoteria){
					arrDetalleValores = loteria.split("[,]");
						if (arrDetalleValores.length > 0){
					strDatos += arrDetalleValores[0].toString()+ Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + 
							  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +
							  arrDetalleValores[2].toString()+ Tools.newLine;
					}
				}
				
				}
			
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
			// Detalle7 starts with "TicketNulos:" and lists voided tickets in the same
			// three-column form.
			if (!Detalle.replace("TicketNulos:", "").isEmpty()){
			
				
				Detalle = Detalle.replace("TicketNulos:", "");
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= Tools.Center("Ticket Nulos","",Tools.config.getPrintFootLineCount())+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= "Ticket      Hora     Apostado"+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			 
				arrDetalleLoteria = Detalle.split("[|]");
				Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
				for (String loteria:arrDetalleLoteria){
					arrDetalleValores = loteria.split("[,]");
						if (arrDetalleValores.length > 0){
					strDatos += arrDetalleValores[0].toString()+ Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + 
							  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +
							  arrDetalleValores[2].toString()+ Tools.newLine;
					}
				}
			}
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
			// Detalle8 starts with "TicketPagados:" and lists paid tickets; their third fields are
			// summed into the paid total.
			if (!Detalle.replace("TicketPagados:", "").isEmpty()){
				Detalle = Detalle.replace("TicketPagados:", "");
				strDatos+= Tools.Center("Ticket Pagados","",Tools.config.getPrintFootLineCount())+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= "Ticket      Hora      Monto"+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			 
				arrDetalleLoteria = Detalle.split("[|]");
				Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
				Double monto = 0.0;
				
				for (String loteria:arrDetalleLoteria){
					arrDetalleValores = loteria.split("[,]");
						if (arrDetalleValores.length > 0){
					strDatos += arrDetalleValores[0].toString()+ Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + 
							  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +
							  arrDetalleValores[2].toString()+ Tools.newLine;
							  // The third field must be numeric, e.g. entries of 10.00 and 5.50
							  // give a paid total of 15.50.
							  monto += Double.valueOf(arrDetalleValores[2].toString());
					}
				}
				strDatos+= "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
			}
			}
			
			// With visualizar true the trailing blank lines and cut are left out.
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
			
		}
		return strDatos;
	}

	/**
	 * Returns true when Double.parseDouble accepts the text. " 5 " and "1e3" count as numeric,
	 * since parseDouble trims spaces and reads exponents; null makes parseDouble throw a
	 * NullPointerException, which is not caught here.
	 */
	public static boolean isNumeric(String str)  
	{  
	  try  
	  {  
	    // Only NumberFormatException is caught.
	    Double.parseDouble(str);  
	  }  
	  catch(NumberFormatException nfe)  
	  {  
	    return false;  
	  }  
	  return true;  
	}


	
	/**
	 * Returns the first direct child of the container whose name equals componentId, or null when
	 * none matches or the container is empty; nested children are not searched.
	 */
	private static Component getComponentById(Container container, String componentId) {
	    if(container.getComponents().length > 0) {
	         for(Component c : container.getComponents()) {
	             if(componentId.equals(c.getName())) {
	                 return c;
	             }
	         }
	         return null;
	    }
	    return null;
	}
	/**
	 * Shows the day summary for the current lottery date: the first ten characters of the date
	 * field are used as both start and end date, and the formatted report opens in the report
	 * viewer. A field shorter than ten characters makes substring throw, which is shown as an
	 * error.
	 */
	private void VisualizarResumenDia() {
        FrmVisorReporte objFrm = null;
        WebServiceHelper ObjSer = new WebServiceHelper();
        
        String data = "";
        String dateFrom ;
        String dateTo ;
        
		try {
			// Using the same day for both ends limits the report to one day.
			dateFrom = txtFechaLoteria.getText().substring(0,10);
			dateTo = txtFechaLoteria.getText().substring(0,10);
			// crearResumendia formats the service result for on-screen viewing.
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
	        objFrm = new FrmVisorReporte(data );
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
			objFrm = null;
			ObjSer = null;
		}
    }
	/**
	 * Like every get method below, builds its component on the first call and returns the same one
	 * afterwards.
	 */
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBackground(Color.WHITE);
			panel.setBounds(842, 568, 132, 57);
			panel.add(getLblNewLabel());
		}
		return panel;
	}
	/**
	 * A failure loading the logo is printed and the label stays null.
	 */
	private JLabel getLblNewLabel() {
		if (lblNewLabel == null) {
			try  {
				// Tools.IMG_LOGO supplies the image directly.
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
		}
		return lblNewLabel;
	}
	/**
	 * Builds the tabs. The configured tabs are added first, then four tabs are added in a fixed
	 * order; adding a component that is already a tab removes its earlier tab, so the final order
	 * is always sales, ticket management, recharges, reports, whatever the flags.
	 */
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(JTabbedPane.TOP);
			Toolkit t=Toolkit.getDefaultToolkit();   
	        Dimension d=t.getScreenSize();  	     
	        int h=d.height-80;
	        int w=d.width-15;
			// Fixed bounds are used; the screen size computed above does not affect them.
			tabbedPane.setBounds(0, 0, 1905, 749);
			// debug is false, so the configuration flags decide which tabs are added first.
			if (!debug)
			{
				if (Tools.config.getIndHabilitarLoteria())
				{
					tabbedPane.addTab(LangMan.getLanguageItem("LB_LOTTERY",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticket.jpg")), getPnlVentaLoteria(), null);
					tabbedPane.addTab(LangMan.getLanguageItem("TAB_TICKETMANAGE",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticketmanager.jpg")), getPnlManejoTicket(), null);
				}
			}
			else
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", new ImageIcon(Tools.class.getResource("/mitarex/images/tabticketmanager.jpg")), getPnlManejoTicket(), null);
			if (!debug)
			{
				if (Tools.config.getIndHabilitarRecarga())
				{
					tabbedPane.addTab("Recargas (F3)", new ImageIcon(Tools.class.getResource("/mitarex/images/tabrecarga.jpg")), getPnlRecargas(), null);
				}
			}
			else
				tabbedPane.addTab("Recargas (F3)", new ImageIcon(Tools.class.getResource("/mitarex/images/tabrecarga.jpg")), getPnlRecargas(), null);
			
			// These four additions set the final tab order and leave exactly four tabs.
			tabbedPane.addTab(LangMan.getLanguageItem("LB_LOTTERY",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticket.jpg")), getPnlVentaLoteria(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("TAB_TICKETMANAGE",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticketmanager.jpg")), getPnlManejoTicket(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("TAB_RECARGA",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabrecarga.jpg")), getPnlRecargas(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("TAB_REPORTS",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabreporte.jpg")), getPnlReportes(), null);
			
			// Four tabs exist at this point, so indexes 0 to 3 are valid.
			tabbedPane.setBackgroundAt(0, Color.WHITE);
			tabbedPane.setBackgroundAt(1, Color.WHITE);
			tabbedPane.setBackgroundAt(2, Color.WHITE);
			tabbedPane.setBackgroundAt(3, Color.WHITE);
			// Gaining focus on tab index 4 with insurance enabled moves focus to the first
			// identity field.
			tabbedPane.addFocusListener(new FocusListener()
			{
				public void focusLost(FocusEvent arg0) {
		        }

		        public void focusGained(FocusEvent arg0) {
		        	if (tabbedPane.getSelectedIndex() == 4 && Tools.config.getIndHabilitarSeguro())
		        		txtCedula1.requestFocus();	        	
		        }
			});
		}
		return tabbedPane;
	}
	/**
	 * Builds the sales tab: inputs, plays table, total, lottery panel, action buttons, keypad and
	 * status labels. Showing the tab moves focus to the number field.
	 */
	private JPanel getPnlVentaLoteria() {
		if (pnlVentaLoteria == null) {
			pnlVentaLoteria = new JPanel();
			// componentShown runs when the tab becomes visible, so switching back to sales puts
			// the cursor in the number field.
			pnlVentaLoteria.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					txtNumero.requestFocus();
				}
			});
			// Key presses on the panel itself go to the shared dispatcher.
			pnlVentaLoteria.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					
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
			pnlVentaLoteria.add(getCmdCopiar());
			pnlVentaLoteria.add(getChkImprimir());
			pnlVentaLoteria.add(getLblUltimoTicket());
			pnlVentaLoteria.add(getLblLastTicket());
			pnlVentaLoteria.add(getCmdCambiarMonto());
			pnlVentaLoteria.add(getChkCortaPapel());
			pnlVentaLoteria.add(getlblDevuelta());
			pnlVentaLoteria.add(gettxtDevuelta());
			// The prize button switches to the second tab and opens the prize list.
			cmdPremios = new JButton("Premios (F9)");
			cmdPremios.setBackground(Color.WHITE);
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaPremios obj = new FrmListaPremios();
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPremios.setBounds(856, 241, 118, 51);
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
			pnlVentaLoteria.add(getLblBancaNombre());
			
			pnlVentaLoteria.add(getLabel_16());
			pnlVentaLoteria.add(getPanel_2_1());
			pnlVentaLoteria.add(getChkMultiLot());
			pnlVentaLoteria.add(getCmdPagarTicket());
			
			pnlVentaLoteria.add(getCmdAnularTKMain());
			
			pnlVentaLoteria.add(getButton_16());
			pnlVentaLoteria.add(getLblLoading());
			pnlVentaLoteria.add(getLblMensajeLoading());
			pnlVentaLoteria.add(getCmdValidarEmpleado());
			
			// Opens a larger lottery picker for the boxes in use: the regular boxes with their
			// shortcuts outside super pale mode, the super pale boxes without shortcuts inside it.
			// The panel is refilled from the same array afterwards and the total recalculated.
			JButton cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteria
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							
							// The picker works on whichever box array matches the current super
							// pale state.
							if (!chckbxEsSuperPale.isSelected())
							{
								VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta,arrchkLoteria,shortcutsLoteria);
								
								try {
									VentasHelper.LlenarPanelLoterias(pnlLoterias,arrchkLoteria,shortcutsLoteria);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else
							{
								VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta,arrchkLoteriaCombi,null);
								try {
									VentasHelper.LlenarPanelLoterias(pnlLoterias,arrchkLoteriaCombi,null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							
							calcularMontoTotal();
							
						}
					});
			cmdVerMasLoteria.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteria.setBackground(Color.WHITE);
			cmdVerMasLoteria.setBounds(679, 97, 58, 106);
			pnlVentaLoteria.add(cmdVerMasLoteria);
		}
		return pnlVentaLoteria;
	}
	/**
	 * Builds the ticket-management tab with buttons for voiding, reprinting, paying, consulting,
	 * messages, last tickets, cash handling, expenses, balances, accounts and online player
	 * deposits and withdrawals.
	 */
	private JPanel getPnlManejoTicket() {
		if (pnlManejoTicket == null) {
			pnlManejoTicket = new JPanel();
			pnlManejoTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlManejoTicket.setBackground(Color.WHITE);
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
			
			lblUltimosTicketsu = new JLabel("Ultimos Tickets (U)");
			lblUltimosTicketsu.setForeground(Color.BLACK);
			lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblUltimosTicketsu.setBounds(347, 274, 217, 27);
			pnlManejoTicket.add(lblUltimosTicketsu);
			JButton cmdUltimosTickets = new JButton(Tools.IMG_ULTIMOSTICKETB);
			cmdUltimosTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The last-tickets window receives an instance made by the no-argument
					// constructor, which builds no components of its own.
					FrmListaTicketsTouch Obj = new FrmListaTicketsTouch(new FrmPuntoVentaTouch17());

					Obj.frmListaTickets.setVisible(true);
				}
			});
			cmdUltimosTickets.setBackground(Color.WHITE);
			cmdUltimosTickets.setBounds(349, 157, 161, 118);
			pnlManejoTicket.add(cmdUltimosTickets);

			// These admin buttons are created here and may be hidden later by initialize when
			// admin access is off.
			cmdEntregarCuadre = new JButton(Tools.IMG_CUADRECAJAB );
			cmdEntregarCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();

					obj.frmEntregarCuadre.setVisible(true);
				}
			});
			cmdEntregarCuadre.setBackground(Color.WHITE);
			cmdEntregarCuadre.setBounds(10, 351, 168, 118);
			pnlManejoTicket.add(cmdEntregarCuadre);
			lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
			lblEntregaDeCuadre.setForeground(Color.BLACK);
			lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEntregaDeCuadre.setBounds(10, 480, 144, 27);
			pnlManejoTicket.add(lblEntregaDeCuadre);

			cmdRecibirEfectivo = new JButton(Tools.IMG_RECIBIREFECTIVOB );
			cmdRecibirEfectivo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmRecibirEfectivo obj = new FrmRecibirEfectivo();

					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
			cmdRecibirEfectivo.setBackground(Color.WHITE);
			cmdRecibirEfectivo.setBounds(186, 351, 168, 118);
			pnlManejoTicket.add(cmdRecibirEfectivo);
			lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
			lblRecibirEfectivor.setForeground(Color.BLACK);
			lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRecibirEfectivor.setBounds(186, 480, 161, 27);
			pnlManejoTicket.add(lblRecibirEfectivor);

			btnListaCuadres = new JButton(Tools.IMG_TRANSACCIONESB);
			btnListaCuadres.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmListaTransacciones Obj = new FrmListaTransacciones();

					Obj.frmListaTransacciones.setVisible(true);
				}
			});
			btnListaCuadres.setBackground(Color.WHITE);
			btnListaCuadres.setBounds(355, 351, 168, 118);
			pnlManejoTicket.add(btnListaCuadres);
			lblListaDeCuadres = new JLabel("Transacciones (X)");
			lblListaDeCuadres.setForeground(Color.BLACK);
			lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblListaDeCuadres.setBounds(365, 480, 147, 27);
			pnlManejoTicket.add(lblListaDeCuadres);

			cmdRegistrarGasto = new JButton(Tools.IMG_GASTOSB);
			cmdRegistrarGasto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmAdmGastos obj = new FrmAdmGastos();

					obj.frmAdmGastos.setVisible(true);
				}
			});
			cmdRegistrarGasto.setBackground(Color.WHITE);
			cmdRegistrarGasto.setBounds(522, 351, 168, 118);
			pnlManejoTicket.add(cmdRegistrarGasto);
			lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
			lblRegistrarGastosg.setForeground(Color.BLACK);
			lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRegistrarGastosg.setBounds(522, 480, 201, 27);
			pnlManejoTicket.add(lblRegistrarGastosg);
			pnlManejoTicket.add(getLblOpcionesAdministrativos());
			pnlManejoTicket.add(getLblSeccionAdmin());
			
			pnlManejoTicket.add(getLblComprarBalanceg());
			pnlManejoTicket.add(getCmdComprarBalance());
			pnlManejoTicket.add(getCmdEntregarBalanceCliente());
			pnlManejoTicket.add(getLblEntregarBalanceh());
			pnlManejoTicket.add(getCmdCreateAccount());
			pnlManejoTicket.add(getLblCreateAccount());
			
			// The online withdrawal and deposit buttons open Tools viewers owned by the main
			// frame.
			JButton cmdRetiroJugadorOnline = new JButton(Tools.IMG_MONEYOUT);
			cmdRetiroJugadorOnline.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Tools.OpenVisorRetirarJuegoVirtual("Retiro Juego Online", frmPuntoDeVenta);
				}
			});
			cmdRetiroJugadorOnline.setBackground(Color.WHITE);
			cmdRetiroJugadorOnline.setBounds(180, 504, 168, 118);
			pnlManejoTicket.add(cmdRetiroJugadorOnline);
			
			JButton cmdComprarBalancePlayer = new JButton(Tools.IMG_MONEYIN);
			cmdComprarBalancePlayer.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Tools.OpenVisorDepositarJuegoVirtual("Deposito Juego Online", frmPuntoDeVenta);
				}
			});
			cmdComprarBalancePlayer.setBackground(Color.WHITE);
			cmdComprarBalancePlayer.setBounds(12, 504, 168, 118);
			pnlManejoTicket.add(cmdComprarBalancePlayer);
			JLabel lblRecargaJugadorOnline = new JLabel("Recarga Jugador Online");
			lblRecargaJugadorOnline.setForeground(Color.BLACK);
			lblRecargaJugadorOnline.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRecargaJugadorOnline.setBounds(12, 633, 201, 27);
			pnlManejoTicket.add(lblRecargaJugadorOnline);
			
			JLabel lblRetiroJugadorOnline = new JLabel("Retiro Jugador Online");
			lblRetiroJugadorOnline.setForeground(Color.BLACK);
			lblRetiroJugadorOnline.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRetiroJugadorOnline.setBounds(180, 633, 201, 27);
			pnlManejoTicket.add(lblRetiroJugadorOnline);
			
		}
		return pnlManejoTicket;
	}


	

	/**
	 * Builds the recharge tab: product buttons, number pad, number and amount fields with their
	 * confirmation fields, and the message area. Showing the tab clears all recharge fields and
	 * focuses the number field.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			// Every time the tab is shown the previous entry is cleared.
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					ClearRecargaFields();
					FrmPuntoVentaTouch17.this.txtNumber.requestFocus();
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
			pnlRecargas.add(getBtnEnter());
		}
		return pnlRecargas;
	}

	
	/**
	 * Label for the change amount shown after a cash sale.
	 */
	private JLabel getlblDevuelta() {
		if (lblDevuelta == null) {

			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			lblDevuelta.setBounds(8, 615, 96, 24);
		}
		return lblDevuelta;

	}

	/**
	 * Shows the change computed by facturarTicket; "---" until the first cash sale.
	 */
	private JLabel gettxtDevuelta() {
		if (txtDevuelta == null) {
			txtDevuelta = new JLabel("---");
			txtDevuelta.setForeground(Color.DARK_GRAY);
			txtDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			txtDevuelta.setBounds(11, 636, 150, 24);
		}
		return txtDevuelta;
	}

	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			lblNewLabel_1 = new JLabel("Jugada");
			lblNewLabel_1.setFont(new Font("Dialog", Font.BOLD, 16));
			lblNewLabel_1.setBounds(6, 219, 72, 39);
		}
		return lblNewLabel_1;
	}

	/**
	 * Builds the number field. Its own key listener handles the sales keys instead of
	 * asignarEvento, since key events go only to the focused component; Enter moves to the amount
	 * field. SpecialLotteryFilter(10) limits what can be typed.
	 */
	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			// Gaining focus records this field for the on-screen keypad.
			txtNumero.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					previouslyFocusedTextBox = txtNumero;
				}

				@Override
				public void focusLost(FocusEvent arg0) {
					if (pnlVentaLoteria.isShowing()) {
					}

				}
			});

			// The cases mirror the sales-tab table in asignarEvento, with F8 added for automatic
			// plays.
			txtNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					// Enter moves to the amount field; the switch below has no Enter case.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtMonto.requestFocus();
					

					switch (arg0.getKeyCode()) {

					// Control toggles super pale and rebuilds the lottery panel.
					case KeyEvent.VK_CONTROL:
						if (chckbxEsSuperPale.isSelected())
							// Deseleccionado
							chckbxEsSuperPale.setSelected(false);
						else
							// Seleccionado
							chckbxEsSuperPale.setSelected(true);
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						break;
					case KeyEvent.VK_ESCAPE:
						// Volver a la pantalla de inicio / login
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_P:
							generarPalefromQuiniela(0.0d);
						break;
					case KeyEvent.VK_T:
							generarTripletafromQuiniela(0.0d);
						break;
					case KeyEvent.VK_MULTIPLY:
						facturarMain();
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
						if (!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
							break;
						}
						tabbedPane.setSelectedIndex(5);
						break;
					// F8 puts "0" in the number field and opens the automatic play window; the
					// field is not cleared afterwards here.
					case KeyEvent.VK_F8:
						txtNumero.setText("0");
						getGeneraJugadaAuto();
						break;
					case KeyEvent.VK_F9:
						tabbedPane.setSelectedIndex(1);
						FrmListaPremios ObjPre = new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					case KeyEvent.VK_F10:
							BuscarTicketCopiar();
						break;
					case KeyEvent.VK_F11:
						Limpiar();
						break;
					case KeyEvent.VK_F12:
						facturarMain();
						break;
					default:
						// recorrer el map de shortcuts de loterias
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteria
								.entrySet()) {
							if (item.getKey() == arg0.getKeyCode()) {
								JCheckBox chk = item.getValue();
								chk.doClick();
								break;
							}

						}
						break;
					}
				}
			});
			// Document filters apply to typed and pasted text alike.
			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 19));
			txtNumero.setBounds(76, 219, 140, 44);
			txtNumero.setColumns(10);

			((AbstractDocument) txtNumero.getDocument())
					.setDocumentFilter(new SpecialLotteryFilter(10));
		}
		return txtNumero;
	}

	private JLabel getLblNewLabel_2() {
		if (lblNewLabel_2 == null) {
			lblNewLabel_2 = new JLabel("Monto");
			lblNewLabel_2.setFont(new Font("Dialog", Font.BOLD, 16));
			lblNewLabel_2.setBounds(226, 219, 96, 39);
		}
		return lblNewLabel_2;
	}

	/**
	 * Builds the amount field, limited by SpecialLotteryAmountFilter(6). Key presses go to
	 * asignarEvento, so Enter here adds the play through the sales-tab table.
	 */
	private JTextField getTxtMonto() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setFont(new Font("Dialog", Font.PLAIN, 19));
			txtMonto.setBounds(322, 219, 150, 44);
			txtMonto.setColumns(10);

			// Gaining focus records this field for the on-screen keypad.
			txtMonto.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					previouslyFocusedTextBox = txtMonto;
				}
			});
			((AbstractDocument) txtMonto.getDocument())
					.setDocumentFilter(new SpecialLotteryAmountFilter(6));

			// Because this field uses the shared dispatcher, Enter in the amount field runs
			// AgregarJugadaMain.
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return txtMonto;
	}

	/**
	 * The add button runs the same add path as Enter.
	 */
	private JButton getBtnAgregar() {
		if (btnAgregar == null) {
			btnAgregar = new JButton(Tools.IMG_ADD);
			btnAgregar.setBackground(Color.WHITE);
			btnAgregar.setFont(new Font("Dialog", Font.BOLD, 10));
			btnAgregar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnAgregar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AgregarJugadaMain();
				}
			});
			btnAgregar.setBounds(482, 219, 99, 49);
		}
		return btnAgregar;
	}

	private JScrollPane getJpnBilletes() {
		if (jpnBillete == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			tblBillete.setColumnSelectionAllowed(true);
			tblBillete.setPreferredScrollableViewportSize(new Dimension(500,
					80));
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
					int colToValidate = 4;

					int row = tblBillete.rowAtPoint(e.getPoint());
					int col = tblBillete.columnAtPoint(e.getPoint());
				}
			});

			jpnBillete = new JScrollPane(tblBillete);
			jpnBillete.setBounds(92, 124, 477, 213);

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
	 * Creates the shared plays model and its table. Column 3 shows an image, and a click in that
	 * column removes the row, e.g. a click on row 2 in column 3 deletes the third play and
	 * recalculates the total.
	 */
	private JScrollPane getJpnQuinielas() {
		if (jpnQuinielas == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			// The model is created here, so plays cannot be stored until this getter has run.
			jugadasModel = new JugadaTableModel();

			tblQuiniela = new JTable(jugadasModel);
			tblQuiniela.setRowHeight(35);
			tblQuiniela.setFont(new Font("Serif", Font.PLAIN, 25));

			// Column 3 uses ImageRenderer, which is the remove column the click handler checks.
			tblQuiniela.getColumnModel().getColumn(3)
					.setCellRenderer(new ImageRenderer());
			tblQuiniela.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblQuiniela.getColumnModel().getColumn(0).setPreferredWidth(70);
			tblQuiniela.getColumnModel().getColumn(1).setPreferredWidth(110);

			tblQuiniela.getColumnModel().getColumn(3).setResizable(false);
			tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
			tblQuiniela.getColumnModel().getColumn(2).setResizable(false);

			tblQuiniela.getColumnModel().getColumn(2)
					.setCellRenderer(rightRenderer);
			tblQuiniela.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);

			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500,
					80));

			JTableHeader anHeader = tblQuiniela.getTableHeader();
			Color anColor = new Color(0);

			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(60, 195, 238));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 22));
			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500,
					80));

			tblQuiniela.setBounds(50, 117, 258, 221);

			tblQuiniela.addKeyListener(new KeyListener() {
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

			// Only a click in column 3 removes a row; clicks elsewhere do nothing.
			tblQuiniela.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;

					int row = tblQuiniela.rowAtPoint(e.getPoint());
					int col = tblQuiniela.columnAtPoint(e.getPoint());

					// rowAtPoint returns -1 below the last row, which the row test rejects.
					if (row >= 0 && col == colToValidate) {
						jugadasModel.removeRow(row);
						calcularMontoTotal();
					}
				}
			});

			jpnQuinielas = new JScrollPane(tblQuiniela);
			// A 35-pixel scroll bar makes scrolling easier on a touch screen.
			jpnQuinielas.getVerticalScrollBar().setPreferredSize(
					new Dimension(35, Integer.MAX_VALUE));
			jpnQuinielas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			jpnQuinielas.setBounds(6, 269, 404, 292);
		}
		return jpnQuinielas;
	}

	private JLabel getLblMontoTicket() {
		if (lblMontoTicket == null) {
			lblMontoTicket = new JLabel("Monto Ticket   $");
			lblMontoTicket.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMontoTicket.setBounds(740, 11, 234, 39);
		}
		return lblMontoTicket;
	}

	/**
	 * The total field is read-only and starts at "0.00"; only calcularMontoTotal and Limpiar
	 * change it.
	 */
	private JTextField getTxtMontoTotal() {
		if (txtMontoTotal == null) {
			txtMontoTotal = new JTextField();
			txtMontoTotal.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) {}
				@Override
				public void keyReleased(KeyEvent arg0) {}
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			// Not editable, but it still takes key events and sends them to asignarEvento.
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setBackground(Color.DARK_GRAY);
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 24));
			txtMontoTotal.setBounds(740, 47, 234, 63);
			txtMontoTotal.setColumns(10);
		}
		return txtMontoTotal;
	}

	/**
	 * Holds the lottery boxes in a left-aligned FlowLayout without gaps; its key presses go to
	 * asignarEvento.
	 */
	private JPanel getPnlLoterias() {
		if (pnlLoterias == null) {
			pnlLoterias = new JPanel();
			TitledBorder border = new TitledBorder(" " + LangMan.getLanguageItem("LB_LOTERIASTEXT", Tools.config.getLanguage()) + " ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlLoterias.setBorder(border);

			// A new JPanel uses FlowLayout by default, which makes this cast valid.
			final FlowLayout flowLayout = (FlowLayout) pnlLoterias.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);

			pnlLoterias.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15));

			pnlLoterias.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) {}

				@Override
				public void keyReleased(KeyEvent arg0) {}

				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBounds(6, 84, 674, 128);
		}
		return pnlLoterias;
	}


	
	/**
	 * Recharge keypad listener. A button's action command defaults to its text, so the "7" button
	 * calls setNumber(7); text that is not a number is printed and ignored.
	 */
	public class ButtonNumber implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// The action command is the button label unless it was set otherwise.
				setNumber(Integer.parseInt(e.getActionCommand()));
			}
			catch (NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
			}
		}
	}	
	
	/**
	 * Builds the super pale box. Turning it on builds the super pale lotteries and colours the box
	 * and panel gold; turning it off reloads the regular lotteries and restores the colours. A
	 * mouse click fires both the action and the mouse listener, so the panel is built twice with
	 * the same result.
	 */
	private JCheckBox getChckbxEsSuperPale() {
		if (chckbxEsSuperPale == null) {
			chckbxEsSuperPale = new JCheckBox("Super Pale (CTRL) ");
			chckbxEsSuperPale.setForeground(Color.BLACK);
			chckbxEsSuperPale.setHorizontalAlignment(SwingConstants.CENTER);
			// Keyboard toggles fire only this action listener.
			chckbxEsSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					if (!chckbxEsSuperPale.isSelected()) {
						chckbxEsSuperPale.setBackground(SystemColor.control);
						LlenarChecks();
						pnlLoterias.setBackground(Color.WHITE);
					} else {
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						chckbxEsSuperPale.setBackground(new Color(255, 215, 0));
						pnlLoterias.setBackground(new Color(255, 215, 0));

					}
				}
			});
			// This listener runs the same branch as the action listener on mouse clicks.
			chckbxEsSuperPale.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent event) {
					if (!chckbxEsSuperPale.isSelected()) {
						chckbxEsSuperPale.setBackground(SystemColor.control);
						LlenarChecks();
						pnlLoterias.setBackground(Color.WHITE);
					} else {
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						chckbxEsSuperPale.setBackground(new Color(255, 215, 0));
						pnlLoterias.setBackground(new Color(255, 215, 0));
					}
				}
			});
			chckbxEsSuperPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			chckbxEsSuperPale.setFont(new Font("Dialog", Font.BOLD, 16));
			chckbxEsSuperPale.setBackground(SystemColor.control);
			chckbxEsSuperPale.setBounds(6, 54, 192, 30);
		}
		return chckbxEsSuperPale;
	}

	/**
	 * Generates pales from the quinielas, asking for the amount.
	 */
	private JButton getCmdGenerarPale() {
		if (cmdGenerarPale == null) {
			cmdGenerarPale = new JButton("Generar Pale");
			cmdGenerarPale.setBackground(Color.WHITE);
			cmdGenerarPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					generarPalefromQuiniela(0d);
				}
			});
			cmdGenerarPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			cmdGenerarPale.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGenerarPale.setBounds(737, 341, 118, 51);
		}
		return cmdGenerarPale;
	}

	/**
	 * Generates tripletas from the quinielas, asking for the amount.
	 */
	private JButton getCmdGenerarTripleta() {
		if (cmdGenerarTripleta == null) {
			cmdGenerarTripleta = new JButton("Generar Tripleta");
			cmdGenerarTripleta.setBackground(Color.WHITE);
			cmdGenerarTripleta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					generarTripletafromQuiniela(0d);
				}
			});
			cmdGenerarTripleta.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			cmdGenerarTripleta.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGenerarTripleta.setBounds(856, 392, 118, 51);
		}
		return cmdGenerarTripleta;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(535, 22, 295, 23);
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		return lblUsuario;
	}

	/**
	 * Runs the invoice flow for the current product type.
	 */
	private JButton getCmdFacturar() {
		if (cmdFacturar == null) {
			cmdFacturar = new JButton(Tools.IMG_IMPRIMIRNEW);
			cmdFacturar.setForeground(Color.WHITE);
			cmdFacturar.setBackground(Color.WHITE);
			cmdFacturar.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {	
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			cmdFacturar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					facturarMain();
				}
			});
			cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 14));
			cmdFacturar.setBounds(737, 114, 118, 77);
		}
		return cmdFacturar;
	}

	/**
	 * Shows the lottery date; it is neither editable nor focusable, and only the constructor and
	 * showTime write it. VisualizarResumenDia reads its first ten characters.
	 */
	private JTextField getTxtFechaLoteria() {
		if (txtFechaLoteria == null) {
			txtFechaLoteria = new JTextField();
			txtFechaLoteria.setBounds(737, 508, 237, 53);
			// Not focusable, so its key listener does not receive key events while the field
			// cannot take focus.
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 18));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
		}
		return txtFechaLoteria;
	}

	/**
	 * Builds the void button; setIcon(null) removes the image given to the constructor, leaving a
	 * plain button.
	 */
	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ELIMINARTICKETB);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			// The button shows no image after this call.
			cmdAnularTicket.setIcon(null);
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// The enabled test repeats the configuration setting applied in
					// validarConfiguracion.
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
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblAnularTicket.setBounds(12, 129, 161, 27);
		}
		return lblAnularTicket;
	}

	private JLabel getLblImprimirUltimoTicket() {
		if (lblImprimirUltimoTicket == null) {
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblImprimirUltimoTicket.setBounds(181, 129, 161, 27);
		}
		return lblImprimirUltimoTicket;
	}

	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(856, 114, 118, 77);
			cmdSalir.setFocusable(false);
			// The order matters. This frame is hidden before the login frame is shown, and the
			// password is cleared so the next user must type it again. Dispose comes last, after
			// the login frame is up. The static frmPuntoDeVenta still points at the disposed
			// frame afterwards.
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					frmPuntoDeVenta.setVisible(false);			
					FrmLogin.login.frame.setVisible(true);					
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVenta.dispose();
				}
			});
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 10));
		}
		return cmdSalir;
	}

	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGARTICKETB);
			cmdPagar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(335, 12, 168, 118);
		}
		return cmdPagar;
	}

	private JLabel getLblPagarTicket() {
		if (lblPagarTicket == null) {
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblPagarTicket.setBounds(335, 129, 201, 27);
		}
		return lblPagarTicket;
	}

	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			// Opens the day summary for the lottery date in the report viewer.
			cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			// Admin summary button; initialize hides it when admin access is off.
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(12, 340, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);
			pnlReportes.add(getBtnXResumen());
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLabel_6());
		}
		return pnlReportes;
	}

	/**
	 * Opens the detailed play list report.
	 */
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
				public void actionPerformed(ActionEvent event) {
					ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}

	/**
	 * Runs the same ticket copy flow as F10.
	 */
	private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton("Copiar TK (F10)");
			cmdCopiar.setBackground(Color.WHITE);
			cmdCopiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			cmdCopiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdCopiar.setBounds(856, 292, 118, 51);
		}
		return cmdCopiar;
	}

	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setBounds(369, 594, 234, 24);
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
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
			// The sales summary opens only when enabled in configuration.
			btnReporteResumenVentas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					if (Tools.config.getIndHabilitaResumen()){
						ReporteResumen();
					}					
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setBounds(205, 604, 117, 28);
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.PLAIN, 10));
		}
		return lblTerminalIdExterno;
	}

	/**
	 * Reprints the last ticket; validarConfiguracion may disable this button.
	 */
	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIRNEWB);
			cmdRePrint.addKeyListener(new KeyAdapter() {
				@Override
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
			cmdRePrint.setBounds(178, 12, 154, 118);
		}
		return cmdRePrint;
	}

	/**
	 * Recharge digit buttons start disabled; RadioButtonSelected enables them once a product is
	 * chosen.
	 */
	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new Font("Dialog", Font.PLAIN, 24));
			// Digits cannot be entered before a product is selected.
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}
		
	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber3.setBorder(new BevelBorder(BevelBorder.LOWERED,
					new Color(128, 128, 128), new Color(128, 128, 128),
					new Color(128, 128, 128), new Color(128, 128, 128)));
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
			btnNumber4.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber5.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}

	/*
	 * Point-of-sale touch screen: number pad, recharge input fields and
	 * product selection buttons for phone top-ups, plus ticket controls.
	 */


	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber7.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber8.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber9.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new Font("Dialog", Font.PLAIN, 24));			
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(new ButtonNumber());						
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}

	/**
	 * Clears every recharge field and the product choice, like F11.
	 */
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 24));
			// ClearRecargaFields leaves the keypad enabled, though no product stays selected.
			btnBorrar.addActionListener(new ActionListener() {			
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
			btnNumber0.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new Font("Dialog", Font.PLAIN, 24));			
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(new ButtonNumber());						
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}

	/**
	 * Starts the recharge flow, which runs its own checks.
	 */
	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));			
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {			
				public void actionPerformed(ActionEvent e) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(395, 438, 306, 66);
		}					
			
		return btnRecargar;
	}
	
	// Moves focus to the next recharge field: number, amount, confirm number, confirm amount
	private void AsignarEnterRecharge() {
		// Called by the recharge Enter button; the pointer decides which field comes next.
		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)) {
			txtRecargaMonto.requestFocus();			
			this.previouslyFocusedTextBoxRecharge = txtRecargaMonto;
		} else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)) {
			// With an amount entered, the first pair of fields is hidden and the confirmation
			// fields are enabled for typing.
			if(!txtRecargaMonto.getText().isEmpty()) {	
				txtRecargaMonto.setVisible(false);
				txtNumber.setVisible(false);
				txtConfirmarNumber.setEnabled(true);
				txtConfirmarMonto.setEnabled(true);
				txtConfirmarNumber.requestFocus();
			}
			// The pointer moves to the confirmation number even when the amount is empty, though
			// focus stays where it was.
			this.previouslyFocusedTextBoxRecharge = txtConfirmarNumber;
		} else if(previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)) {
			txtConfirmarMonto.requestFocus();
			this.previouslyFocusedTextBoxRecharge = txtConfirmarMonto;
		} else {
			txtNumber.requestFocus();
		}
	}

	/**
	 * Builds the phone number field. The document filter is rebuilt on every key release with the
	 * current cntDigitos, since the filter takes a fixed count and cntDigitos changes with the
	 * chosen product. Reaching the full length moves focus to the amount field.
	 */
	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();			
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			// Key releases also go to asignarEvento, so recharge keys work while typing the
			// number.
			txtNumber.addKeyListener(new KeyAdapter() {				
				@Override
				public void keyReleased(KeyEvent e) {					
						((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
						asignarEvento(e);
						// Once the number has the required length, focus moves on automatically.
						if (txtNumber.getText().trim().length() == cntDigitos) {
							txtRecargaMonto.requestFocus();
						}
					// keypad right arrow
					if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT){					
						txtRecargaMonto.requestFocus();
					}				
				}
			});			
			txtNumber.setBounds(395, 51, 219, 32);
		}		
		return txtNumber;
	}
	
	/**
	 * Runs when a recharge product is chosen: records its id, enables the keypad and fields, sets
	 * cntDigitos from the product, and shows the product's text in the message area.
	 */
	public class RadioButtonSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) 	{
			RecargaProductoHelper obj = new RecargaProductoHelper();
			// The button name is the product id as text, set in LoadProducts.
			radioButtonSelected = ((JRadioButton)e.getSource()).getName();
		  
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
			btnEnter.setEnabled(true);
			btnRecargar.setEnabled(true);
			txtNumber.setEnabled(true);			
			txtRecargaMonto.setEnabled(true);	
			
			// The product is found by comparing its id with the parsed name.
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				  if(currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
					  cntDigitos = currentProduct.getCntMaxDigitos();
					  obj = currentProduct;
					  break;
				  }
			  }
			
			lblMensaje.setText("");
			// obj starts as a new helper, so the message is set even when no product matches.
			if (obj != null) {
				lblMensaje.setText(obj.getValorTexto());	
			}						
		}
	}

	/**
	 * Appends a keypad digit to the recharge field the pointer names. The number field stops
	 * accepting digits at cntDigitos characters and then moves the pointer to the amount field;
	 * the confirmation number does the same. Amount fields take any number of digits here. An
	 * unknown pointer is reset to the number field and the digit is dropped.
	 */
	private void setNumber(int number) {
		String phoneNumber = "";		
		// The pointer must not be null; the dated constructor sets it before the tab can be used.
		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)){
			// A null value, as after ClearRecargaFields, starts the number with this digit.
			if (txtNumber.getValue() == null){
				txtNumber.setText(String.valueOf(number));
				txtNumber.setValue(String.valueOf(number));
			}else {							
				System.out.println(txtNumber.getText());
				// Digits past the required length are ignored.
				if (txtNumber.getText().trim().length() != cntDigitos){
					phoneNumber = txtNumber.getValue().toString() + String.valueOf(number);
					txtNumber.setValue(phoneNumber);
					txtNumber.setText(phoneNumber);
				}						
			}
			// Reaching the required length, e.g. 10 digits, moves focus and the pointer to the
			// amount field.
			if (txtNumber.getText().trim().length() == cntDigitos){
				txtRecargaMonto.requestFocus();		
				this.previouslyFocusedTextBoxRecharge = txtRecargaMonto;				
			}
		}else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)){
			phoneNumber = txtRecargaMonto.getText() + String.valueOf(number);
			txtRecargaMonto.setText(phoneNumber);
		} else if(previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)) {			
			phoneNumber = txtConfirmarNumber.getText() + String.valueOf(number);
			txtConfirmarNumber.setText(phoneNumber);		
			if (txtConfirmarNumber.getText().trim().length() == cntDigitos){
				txtConfirmarMonto.requestFocus();		
				this.previouslyFocusedTextBoxRecharge = txtConfirmarMonto;				
			}
		} else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarMonto)) {
			phoneNumber = txtConfirmarMonto.getText() + String.valueOf(number);
			txtConfirmarMonto.setText(phoneNumber);
		} else {
			// The digit is not written anywhere in this case.
			previouslyFocusedTextBoxRecharge = txtNumber;
		}
	}
	
		
	/**
	 * Resets every recharge field: empties them, shows the first pair again, disables the
	 * confirmations, restores cntDigitos to 10, clears the product choice and points the keypad at
	 * the number field.
	 */
	private void ClearRecargaFields() {
		txtNumber.setText("");
		// A null value makes setNumber start the number afresh.
		txtNumber.setValue(null);
		
		txtRecargaMonto.setText("");
		
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		// Ten digits is the default until another product is chosen.
		cntDigitos = 10;		
		// The selected product button is found by name in the shortcut map and its group selection
		// is cleared.
		if (radioButtonSelected != "") {
			for(Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()){
				if(item.getValue().getName().equals(radioButtonSelected)){
					JRadioButton selected = item.getValue();
					((DefaultButtonModel) selected.getModel()).getGroup().clearSelection();
					break;
				}
			}
			radioButtonSelected = "";
		}	
		txtNumber.requestFocus();
		lblMensaje.setText("");
		// The keypad pointer returns to the number field for the next entry.
		previouslyFocusedTextBoxRecharge = txtNumber;
	}
	
	/**
	 * Makes a digits-only MaskFormatter in overwrite mode whose value leaves out the mask's
	 * literal characters, e.g. a mask of "###-####" gives a seven-digit value. A bad mask is
	 * printed and null is returned.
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
	 * Same as createFormatter, under another name.
	 */
	protected MaskFormatter FormatearNumero(String mask) {
	    MaskFormatter formatter = null;
	    try {
	        formatter = new MaskFormatter(mask);
	        formatter.setValueContainsLiteralCharacters(false);
	        formatter.setOverwriteMode(true);
	        formatter.setValidCharacters("0123456789");	        
	    } catch (ParseException exc) {
	        System.out.println("Formatter is bad " + exc.getMessage());
	    }
	    return formatter;
	}
	
	/**
	 * Holds one radio button per recharge product in a grid of three rows; with a fixed row count
	 * GridLayout adds columns as needed, so ten products use four columns.
	 */
	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			pnlProducts.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {					
					asignarEvento(e);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.RAISED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// Rows are fixed at 3 and the column count follows from the number of buttons.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
		}
		return pnlProducts;
	}
	
	/**
	 * Loads recharge products and adds one radio button each, all in one ButtonGroup. A service
	 * failure is printed and leaves recargaProductos null, so no buttons are made.
	 */
	private void LoadProducts() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		try {		
			// Exceptions are printed only; the recharge tab then shows no products.
			recargaProductos = 	webService.GetProductosDisponibles();
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
		}	  
		// Nothing is built when the list could not be read.
		if (recargaProductos == null) {
			return;
		}
	  
		for (RecargaProductoHelper product : recargaProductos) {
			// The image path is the lowercased description plus ".png" under /mitarex/images/.
			// getResource returns null when no such file exists, and that null is appended as
			// text.
			final JRadioButton radio = new JRadioButton(new StringBuilder("<html><img src=\"").append(FrmPuntoVentaTouch17.class.getResource("/mitarex/images/" + product.getDescripcion().toLowerCase() + ".png")).append("\"/></html>").toString());
			radio.addActionListener(new RadioButtonSelected());
				
			// The shortcut is the first character of the description, so two products starting
			// with the same letter share a key and the later one wins.
			char key = product.getDescripcion().toCharArray()[0];			
			shortcuts.put((int)key, radio);			
			// The radio name carries the product id as a decimal string. RadioButtonSelected
			// parses it back with Integer.valueOf, and ClearRecargaFields finds the radio by it.
			radio.setName(String.valueOf(product.getId()));
			group.add(radio);
			if (pnlProducts != null){
				pnlProducts.add(radio);	
			} 
	    }
	}
	
	/**
	 * Builds the recharge amount field. Its filter is rebuilt with cntDigitos on every key press,
	 * and Enter with an amount shows the confirmation fields; the keypad left arrow goes back to
	 * the number field.
	 */
	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));			
			// Enter here does what the Enter button does from the amount field.
			txtRecargaMonto.addKeyListener(new KeyAdapter() {				
				@Override
				public void keyPressed(KeyEvent e) {	
					((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// Nothing happens on Enter while the amount is empty.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						if(!txtRecargaMonto.getText().isEmpty()) {	
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						}
					}
					// keypad left arrow
					if (e.getKeyCode() == KeyEvent.VK_KP_LEFT) {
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
			chkImprimir.setBounds(856, 464, 150, 24);			
		}
		return chkImprimir;
	}
	
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket.addActionListener(new ActionListener() {			
				public void actionPerformed(ActionEvent e) {
					consultarTicket();										
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);			
			cmdConsultarTicket.setBounds(505, 12, 161, 118);
		}					
			
		return cmdConsultarTicket;
	}
	
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVisualizarTicket.setBounds(505, 129, 217, 27);
		}
		return lblVisualizarTicket;
	}
	
	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(34, 469, 304, 24);			
		}
		return chkImprimirRecarga;
	}	
	
	/**
	 * Builds the confirmation number field, disabled until an amount is entered. Presses go to
	 * asignarEvento, and reaching the required length moves focus to the confirmation amount.
	 */
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));			
			txtConfirmarNumber.setEnabled(false);
			// The filter is reinstalled on press and release so it always uses the current
			// cntDigitos.
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {					
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);					
				}				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					System.out.println(txtConfirmarNumber.getText().trim().length());
					if (txtConfirmarNumber.getText().trim().length() == cntDigitos) {
						txtConfirmarMonto.requestFocus();
					}
				}
			});			
			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}



	/**
	 * Builds the confirmation amount field, disabled until an amount is entered; Left returns to
	 * the confirmation number, and Enter reaches the recharge through asignarEvento.
	 */
	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();


			((AbstractDocument) this.txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					asignarEvento(evento);
					if(evento.getKeyCode()==KeyEvent.VK_LEFT)
					{
						txtConfirmarNumber.requestFocus();
					}
				}
			});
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
	
	
	/**
	 * The cash count button and its label start hidden; the J key on the ticket tab still opens
	 * the cash count window.
	 */
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_CUADRECAJAB);
			cmdCuadrar.setVisible(false);
			cmdCuadrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);

				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(690, 163, 168, 118);
		}
		return cmdCuadrar;
	}
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setVisible(false);
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCuadrar.setBounds(697, 284, 144, 27);
		}
		return lblCuadrar;
	}
	
	
	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Ticket");
			lblUltimoTicket.setBounds(6, 572, 117, 30);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 12));
		}
		return lblUltimoTicket;
	}
	private JLabel getLblLastTicket() {
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 12));
			lblLastTicket.setBounds(11, 595, 150, 30);
		}
		return lblLastTicket;
	}
	
	
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEnviarMensaje.setBounds(17, 278, 161, 27);
		}
		return lblEnviarMensaje;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_ENVIARMENSAJEB);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					FrmManejoMensajes Obj = new FrmManejoMensajes((true),0L,"","",false,"");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(10, 157, 168, 118);
		}
		return button;
	}
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_VERMENSAJEB);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(179, 157, 168, 118);
		}
		return button_1;
	}
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVerMensajesv.setBounds(179, 284, 164, 27);
		}
		return lblVerMensajesv;
	}
	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton("Listado Recargas");
			btnListadoRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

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
	
	/**
	 * Sets "0" in the number field, opens the amount-change window, and clears the field when
	 * getCambiarMonto returns.
	 */
	private JButton getCmdCambiarMonto() {
		if (cmdCambiarMonto == null) {
			cmdCambiarMonto = new JButton("Cambiar Monto");
			cmdCambiarMonto.setBackground(Color.WHITE);
			cmdCambiarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					
					asignarEvento(evento);
				}
			});
			cmdCambiarMonto.addActionListener(new ActionListener() {
	            @Override
	            public void actionPerformed(ActionEvent e) {

	                // The field holds "0" while the amount-change window is opened.
	                txtNumero.setText("0");
	                getCambiarMonto();

	            }

	        });
			cmdCambiarMonto.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdCambiarMonto.setBounds(737, 241, 118, 51);
		}
		return cmdCambiarMonto;
	}
	
	
    /**
     * Passes this form to the amount-change window and clears the number field afterwards.
     */
    private void getCambiarMonto() {
    	
        FrmCambiarMontoTouch<FrmCambiarMontoTouch> obj;
        obj = new FrmCambiarMontoTouch<>(this);
        obj.frmCambiarMonto.setVisible(true);
        
        txtNumero.setText("");
        
    }
	
    
    /**
     * Passes this form to the automatic play window.
     */
    private void getGeneraJugadaAuto() {
    	
        FrmJugadaAutoTouch17 obj;
        obj = new FrmJugadaAutoTouch17(this);
        obj.frmJugadaAuto.setVisible(true);
        
    }
    
    
	/**
	 * Static, so every instance and the formatting methods read the same Corta Papel box; it
	 * starts checked.
	 */
	private JCheckBox getChkCortaPapel() {
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(605, 597, 125, 24);
		}
		return chkCortaPapel;
	}

	
	/**
	 * Opens the pending-payment report; validarConfiguracion may disable this button.
	 */
	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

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
	
	/**
	 * A wrapping text area used as the recharge message label; RadioButtonSelected writes the
	 * product's text into it.
	 */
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
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	private JLabel getLabel_8() {
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}
	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox("Corta Papel");
			checkBox.setSelected(true);
			checkBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			checkBox.setBackground(Color.WHITE);
			checkBox.setBounds(47, 384, 132, 24);
		}
		return checkBox;
	}
	private JLabel getLabel_10() {
		if (label_10 == null) {
			label_10 = new JLabel("Devuelta");
			label_10.setForeground(Color.DARK_GRAY);
			label_10.setFont(new Font("Dialog", Font.BOLD, 14));
			label_10.setBounds(569, 414, 109, 35);
		}
		return label_10;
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
	/**
	 * Builds quinielas from the pales, asking for the amount.
	 */
	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Pale - Q");
			cmdGeneraQFromPale.setBackground(Color.WHITE);
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					generarQuinielaFromPale();
					
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGeneraQFromPale.setBounds(737, 290, 118, 51);
		}
		return cmdGeneraQFromPale;
	}
	/**
	 * Builds quinielas from the tripletas, asking for the amount.
	 */
	private JButton getCmdGeneraQFromTri() {
		if (cmdGeneraQFromTri == null) {
			cmdGeneraQFromTri = new JButton("Tripleta - Q ");
			cmdGeneraQFromTri.setBackground(Color.WHITE);
			cmdGeneraQFromTri.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					generarQuinielaFromTripleta();
				}
			});
			cmdGeneraQFromTri.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGeneraQFromTri.setBounds(856, 341, 118, 51);
		}
		return cmdGeneraQFromTri;
	}
	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");

			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

				}
			});

			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}
	
	/**
	 * Clears the current sale like F11.
	 */
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.setBackground(Color.WHITE);
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdLimpiar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evento) {
					
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdLimpiar.setBounds(737, 190, 118, 51);
		}
		return cmdLimpiar;
	}
	
	private JButton getBtnXResumen() {
		if (btnXResumen == null) {
			btnXResumen = new JButton("X - Resumen Administrativo Por Día Actual");
			btnXResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					
					asignarEvento(evento);
				}
			});
			btnXResumen.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evento) {
					
					ReporteAdmResumenActual();
				}
			});
			btnXResumen.setBounds(12, 429, 364, 77);
		}
		return btnXResumen;
	}
	
	private JLabel getLblReportesAdministrativos() {
		if (lblReportesAdministrativos == null) {
			lblReportesAdministrativos = new JLabel("Reportes Administrativos");
			lblReportesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesAdministrativos.setBounds(12, 294, 770, 28);
		}
		return lblReportesAdministrativos;
	}
	
	private JLabel getLabel_6() {
		if (label_6 == null) {
			label_6 = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_6.setForeground(Color.LIGHT_GRAY);
			label_6.setFont(new Font("Dialog", Font.BOLD, 14));
			label_6.setBounds(12, 313, 753, 19);
		}
		return label_6;
	}
	/**
	 * Puts "0" in the number field, opens the automatic play window, then clears the field.
	 */
	private JButton getBtnJugadaAutof() {
		if (btnJugadaAutof == null) {
			btnJugadaAutof = new JButton("Jugada Auto (F8)");
			btnJugadaAutof.setBackground(Color.WHITE);
			btnJugadaAutof.addActionListener(new ActionListener() {
	            @Override
	            public void actionPerformed(ActionEvent evento) {

	                txtNumero.setText("0");
	                getGeneraJugadaAuto();
	                txtNumero.setText("");

	            }

	        });
			btnJugadaAutof.setFont(new Font("Dialog", Font.BOLD, 10));
			btnJugadaAutof.setBounds(856, 190, 118, 51);
		}
		return btnJugadaAutof;
	}
	private JLabel getLblOpcionesAdministrativos() {
		if (lblOpcionesAdministrativos == null) {
			lblOpcionesAdministrativos = new JLabel("Opciones Administrativas");
			lblOpcionesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblOpcionesAdministrativos.setBounds(12, 312, 770, 28);
		}
		return lblOpcionesAdministrativos;
	}
	private JLabel getLblSeccionAdmin() {
		if (lblSeccionAdmin == null) {
			lblSeccionAdmin = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeccionAdmin.setForeground(Color.LIGHT_GRAY);
			lblSeccionAdmin.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeccionAdmin.setBounds(12, 331, 890, 19);
		}
		return lblSeccionAdmin;
	}
	/**
	 * Sales keypad digits append to the last focused field through AsignarTexto. The buttons are
	 * laid out 1 2 3, 4 5 6, 7 8 9, then delete, 0 and Enter; field names do not follow the
	 * digits.
	 */
	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("1");
			button_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					AsignarTexto("1");

					
				}
			});
			button_2.setForeground(Color.DARK_GRAY);
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			button_2.setBounds(417, 271, 105, 80);
		}
		return button_2;
	}
	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("2");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					AsignarTexto("2");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			button_3.setBounds(521, 271, 105, 80);
		}
		return button_3;
	}
	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("3");
			button_5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					AsignarTexto("3");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(625, 271, 105, 80);
		}
		return button_5;
	}
	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("4");
			button_6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					AsignarTexto("4");

				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(417, 349, 105, 80);
		}
		return button_6;
	}
	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("5");
			button_7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					AsignarTexto("5");

				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(521, 349, 105, 80);
		}
		return button_7;
	}



	
	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("6");
			button_8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("6");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_8.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(625, 349, 105, 80);
		}
		return button_8;
	}
	
	/**
	 * This button is labelled 9 and sits at the right of the third row.
	 */
	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("9");
			button_9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("9");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(625, 430, 105, 80);
		}
		return button_9;
	}
	
	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("8");
			button_10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("8");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(521, 430, 105, 80);
		}
		return button_10;
	}
	
	private JButton getButton_11() {
		if (button_11 == null) {
			button_11 = new JButton("7");
			button_11.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("7");
				}
			});
			button_11.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_11.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_11.setBackground(Color.WHITE);
			button_11.setBounds(417, 430, 105, 80);
		}
		return button_11;
	}
	
	/**
	 * Deletes the last character of the last focused field.
	 */
	private JButton getButton_12() {
		if (button_12 == null) {
			button_12 = new JButton(Tools.IMG_BORRADOR);
			button_12.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarDelete();
				}
			});
			button_12.setForeground(Color.WHITE);
			button_12.setFont(new Font("Dialog", Font.PLAIN, 26));
			button_12.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_12.setBackground(Color.WHITE);
			button_12.setBounds(417, 511, 105, 75);
		}
		return button_12;
	}
	
	private JButton getButton_13() {
		if (button_13 == null) {
			button_13 = new JButton("0");
			button_13.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("0");
				}
			});
			button_13.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_13.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_13.setBackground(Color.WHITE);
			button_13.setBounds(521, 511, 105, 75);
		}
		return button_13;
	}
	
	/**
	 * Moves from number to amount, or adds the play from the amount field.
	 */
	private JButton getButton_14() {
		if (button_14 == null) {
			button_14 = new JButton("Enter");
			button_14.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarEnter();
				}
			});
			button_14.setForeground(Color.WHITE);
			button_14.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_14.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_14.setBackground(new Color(60, 195, 238));
			button_14.setBounds(625, 511, 105, 75);
		}
		return button_14;
	}
	
	private JLabel getLabel_11() {
		if (label_11 == null) {
			label_11 = new JLabel("Banca");
			label_11.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_11.setBounds(144, 577, 72, 23);
		}
		return label_11;
	}
	
	private JLabel getLabel_14() {
		if (label_14 == null) {
			label_14 = new JLabel("Terminal");
			label_14.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_14.setAlignmentX(Component.RIGHT_ALIGNMENT);
			label_14.setBounds(144, 602, 72, 23);
		}
		return label_14;
	}
	
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel(" (0)");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 10));
			lblBancaNombre.setBounds(205, 573, 192, 28);
		}
		return lblBancaNombre;
	}
	
	private JLabel getLabel_16() {
		if (label_16 == null) {
			label_16 = new JLabel("");
			label_16.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_16.setBounds(370, 498, 158, 28);
		}
		return label_16;
	}
	
	/**
	 * Recharge Enter button; starts disabled and is enabled when a product is chosen.
	 */
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarEnterRecharge();
				}
			});
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setEnabled(false);
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(Color.WHITE);
			btnEnter.setBounds(612, 361, 89, 66);
		}
		return btnEnter;
	}
	
	/**
	 * Holds the two product-type boxes added by LoadTipoProductos, laid out left to right without
	 * gaps.
	 */
	private JPanel getPanel_2_1() {
		if (panel_2 == null) {
			panel_2 = new JPanel();
			panel_2.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_2.setEnabled(true);
			panel_2.setBackground(Color.WHITE);
			panel_2.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_2.setBounds(6, 0, 724, 53);
			TitledBorder border = new TitledBorder("  ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			panel_2.setBorder(border);
			final FlowLayout flowLayout = (FlowLayout) panel_2.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			panel_2.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return panel_2;
	}
	
	/**
	 * Starts checked, so by default a play goes to every checked lottery and clicking a lottery
	 * box leaves the others checked.
	 */
	private JCheckBox getChkMultiLot() {
		if (chkMultiLot == null) {
			chkMultiLot = new JCheckBox("Multi Loteria");
			chkMultiLot.setSelected(true);
			chkMultiLot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultiLot.setBackground(Color.WHITE);
			chkMultiLot.setBounds(856, 443, 150, 24);
		}
		return chkMultiLot;
	}
	
	private JButton getCmdPagarTicket() {
		if (cmdPagarTicket == null) {
			cmdPagarTicket = new JButton(Tools.IMG_PAGARTICKET);
			cmdPagarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagarTicket.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPagarTicket.setBackground(Color.WHITE);
			cmdPagarTicket.setBounds(737, 392, 118, 51);
		}
		return cmdPagarTicket;
	}
	
	/**
	 * Puts "0" in the number field while the void window opens, then clears it.
	 */
	private JButton getCmdAnularTKMain() {
		if (cmdAnularTKMain == null) {
			cmdAnularTKMain = new JButton(Tools.IMG_ELIMINARTICKET);
			cmdAnularTKMain.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtNumero.setText("0");
					FrmAnularTicket Obj = new FrmAnularTicket();
					Obj.frmAnularTicket.setVisible(true);
					txtNumero.setText("");
				}
			});
			cmdAnularTKMain.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdAnularTKMain.setBackground(Color.WHITE);
			cmdAnularTKMain.setBounds(737, 443, 118, 51);
		}
		return cmdAnularTKMain;
	}
	
	/**
	 * A hidden button that sends two control sequences to the printer; errors are printed only.
	 */
	private JButton getButton_16() {
		if (button_16 == null) {
			button_16 = new JButton(Tools.IMG_LOADING);
			button_16.setVisible(false);
			button_16.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String dataToPr = "";
					// The sequences are built by Tools.getCharacterValues from comma-separated
					// codes.
					dataToPr = dataToPr + new String(Tools.getCharacterValues("31,106"));
					dataToPr = dataToPr + new String(Tools.getCharacterValues("29,0"));
					try {
						Tools.printData(dataToPr);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			});
			button_16.setFont(new Font("Dialog", Font.BOLD, 10));
			button_16.setBackground(Color.WHITE);
			button_16.setBounds(591, 219, 99, 49);
		}
		return button_16;
	}
	
	/**
	 * Loading image shown by SetLoading; hidden at start.
	 */
	private JLabel getLblLoading() {
		if (lblLoading == null) {
			lblLoading = new JLabel(Tools.IMG_LOADING);
			lblLoading.setVisible(false);
			lblLoading.setBounds(732, 570, 105, 67);
		}
		return lblLoading;
	}
	
	private JLabel getLblMensajeLoading() {
		if (lblMensajeLoading == null) {
			lblMensajeLoading = new JLabel("---");
			lblMensajeLoading.setFont(new Font("Tahoma", Font.PLAIN, 14));
			lblMensajeLoading.setBounds(742, 639, 279, 17);
		}
		return lblMensajeLoading;
	}
	
	private JLabel getLblComprarBalanceg() {
		if (lblComprarBalanceg == null) {
			lblComprarBalanceg = new JLabel("Comprar Balance (G)");
			lblComprarBalanceg.setForeground(Color.BLACK);
			lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblComprarBalanceg.setBounds(690, 480, 201, 27);
		}
		return lblComprarBalanceg;
	}
	
	/**
	 * Opens the balance purchase window.
	 */
	private JButton getCmdComprarBalance() {
		if (cmdComprarBalance == null) {
			cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
			cmdComprarBalance.setBackground(Color.WHITE);
			cmdComprarBalance.setBounds(690, 351, 168, 118);
			cmdComprarBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmCompraBalance obj = new FrmCompraBalance();
					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
		}
		return cmdComprarBalance;
	}
	
	/**
	 * Asks for an employee code, checks it with the service, asks to confirm the returned name,
	 * and stores the id in Tools.EmpleadoId, or "0" when the code is empty, unknown, refused or
	 * cancelled. The person button turns red for "0" and green otherwise. Returns true only when
	 * an employee was confirmed.
	 */
	private Boolean ValidarEmpleado() throws Exception {
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false;
		Boolean result = false;
		String str = "";
		JPnlMensajeX keyboardx;
		// modal 
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()), true);
		
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()));
		new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		//Change content pane
		framedialog.getContentPane().add(keyboard);
		
		//Calcuate location
		Dimension parentSize = frmPuntoDeVenta.getSize(); 
		Point p = frmPuntoDeVenta.getLocation(); 	
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
		
		// Dialogo cerrado y edicion terminada
		if(!framedialog.isVisible() && !keyboard.enEdicion){
			str = keyboard.txtNumero.getText();
		}
		
		// An empty or cancelled code sets the id to "0" without calling the service.
		if(!"".equals(str)){
			//si tenemos un valor en la variable, entonces ahora, lo validamos
			try{
				// A service error is shown as a warning and the helper created above is checked
				// instead.
				empleado = service.validarEmpleado(str);
			}catch(Exception ex){
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_WAR, "");
			}
			
			// Only an employee with a positive id is offered for confirmation.
			if(empleado != null){
				if(empleado.getIdEmpleado() > 0){
					// ahora preguntamos SI / NO
					framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?", true);
					keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?");
					framedialog.pack();
					
					// Change content pane
					framedialog.getContentPane().add(keyboardx);
					
					// Calcuate location
					parentSize = frmPuntoDeVenta.getSize(); 
					p = frmPuntoDeVenta.getLocation(); 	
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboardx.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);
					
					// Dialogo cerrado y edicion terminada
					if(!framedialog.isVisible() && !keyboardx.enEdicion){
						aceptado = keyboardx.Aceptado;
					}
					
					// Declining the confirmation also resets the id to "0".
					if(aceptado){
						Tools.EmpleadoId = empleado.getIdEmpleado().toString();
						result = true; 
					}else{
						Tools.EmpleadoId = "0";
						result = false;
					}
					
				}else{
					Tools.EmpleadoId = "0";	
				}
			}else{
				Tools.EmpleadoId = "0";
			}
		}else{
			Tools.EmpleadoId = "0";
		}
		
		// The button colour reflects the stored id after every attempt.
		if(Tools.EmpleadoId == "0"){
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
		}else{
			cmdValidarEmpleado.setBackground(new Color(0, 204, 51));
		}
		
		return result;
	}
	
	/**
	 * Builds the person button; its colour starts from the current Tools.EmpleadoId, and any
	 * exception from ValidarEmpleado is ignored.
	 */
	private JButton getCmdValidarEmpleado() {
		if (cmdValidarEmpleado == null) {
			cmdValidarEmpleado = new JButton(Tools.IMG_PERSON);
			cmdValidarEmpleado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Exceptions from the check are discarded, so a failed attempt leaves only the
					// colour set inside ValidarEmpleado.
					try {
						
						ValidarEmpleado();
						
					} catch (Exception e2) {
					}
				}
			});
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			// The initial colour shows whether an employee id was already stored before this
			// window opened.
			if(Tools.EmpleadoId == "0"){
				cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			}else{
				cmdValidarEmpleado.setBackground(new Color(0, 204, 51));	
			}
			cmdValidarEmpleado.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdValidarEmpleado.setFocusable(false);
			cmdValidarEmpleado.setBounds(417, 615, 66, 35);
		}
		return cmdValidarEmpleado;
	}
	
	/**
	 * Opens the balance hand-over window, passing "EN" to its constructor.
	 */
	private JButton getCmdEntregarBalanceCliente() {
		if (cmdEntregarBalanceCliente == null) {
			cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
			cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("EN");
					obj.frmEntregaBalanceCliente.setVisible(true);
				}
			});
			cmdEntregarBalanceCliente.setBackground(Color.WHITE);
			cmdEntregarBalanceCliente.setBounds(858, 351, 168, 118);
		}
		return cmdEntregarBalanceCliente;
	}
	
	private JLabel getLblEntregarBalanceh() {
		if (lblEntregarBalanceh == null) {
			lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
			lblEntregarBalanceh.setForeground(Color.BLACK);
			lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEntregarBalanceh.setBounds(858, 480, 201, 27);
		}
		return lblEntregarBalanceh;
	}
	
	/**
	 * Opens the customer account creation window.
	 */
	private JButton getCmdCreateAccount() {
		if (cmdCreateAccount == null) {
			cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
			cmdCreateAccount.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmCrearCliente obj = new FrmCrearCliente();
					obj.frmCrearCliente.setVisible(true);
				}
			});
			cmdCreateAccount.setBackground(Color.WHITE);
			cmdCreateAccount.setBounds(676, 12, 161, 118);
		}
		return cmdCreateAccount;
	}
	
	private JLabel getLblCreateAccount() {
		if (lblCreateAccount == null) {
			lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
			lblCreateAccount.setForeground(Color.BLACK);
			lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCreateAccount.setBounds(676, 129, 217, 27);
		}
		return lblCreateAccount;
	}
}
