package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.org.apache.xml.internal.security.utils.Base64;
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
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.Requests.TKRequest;
import mitarex.Requests.TerminalRequest;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.RecargasTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.JugadaBillete;
import mitarex.negocio.com.JugadaBilleteGanamas;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaHelper;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroListaDinamicaHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import net.sourceforge.jdatepicker.impl.UtilDateModel;
import org.ksoap2.serialization.SoapObject;
import tools.InsuranceManager;
import tools.JTextFieldLimit;
import tools.LTKPrinterService;
import tools.LangMan;
import tools.MyDocumentFilter;
import tools.MyDocumentFilterLetterDigit;
import tools.RecargaManager;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

/**
 * Main point-of-sale window. The frame and several widgets are static, so building a second
 * instance replaces the ones every other user of these fields sees.
 */
public class FrmPuntoVenta {

	/**
	 * Reassigned by every call to initialize, so it always refers to the most recently built
	 * window.
	 */
	public static JFrame frmPuntoDeVenta;
	private JPanel panel;
	private JLabel lblNewLabel;
	public static JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteria;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JLabel lblNewLabel_1;
	private JTextField txtNumero;
	private JLabel lblNewLabel_2;
	private JTextField txtMonto;
	private JLabel lblCreateAccount;
	private JButton cmdComprarBalance;
	private JLabel lblComprarBalanceg;
	private JButton cmdEntregarBalanceCliente;
	private JLabel lblEntregarBalanceh;
	private JButton btnAgregar;
	private JLabel lblQuinielas;
	private JLabel lblPales;
	private JLabel lblTripletas;

	private JTable tblQuiniela;
	private JTable tblPale;
	private JTable tblTripleta;

	private JTable tblBillete;
	private JTable tblBilleteGanamas;
	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;

	private JScrollPane JpnlPales;
	private JButton btnListaCuadres;
	private JButton cmdPagarTicketBillete;
	private JScrollPane JpnlTripleta;

	private JButton cmdRegistrarGasto;
	private JButton cmdCreateAccount;

	private JLabel lblMontoTicket;
	private JTextField txtMontoTotal;

	private JButton cmdRecibirEfectivo;
	private JLabel lblBanca;
	private JButton cmdEntregarCuadre;
	private JLabel lblBancaNombre;
	private JLabel lblFecha;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	/**
	 * lista de las loteria de la tabal Lotearias Normales
	 */
	private ArrayList<LoteriaHelper> arrLoterias;
	/**
	 * lista de las loteria de la combinada
	 */
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JCheckBox chkLoteria = null;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;

	PaleTableModel paleModel;
	QuinielaTableModel quinielaModel;
	TripletaTableModel tripletaModel;
	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;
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
	private JPnlPuntoVentaBingo pnlVentaBingo;
	private Boolean bolEsquinielaDirecto = false;
	private JPanel pnlLoteriaCombinada;
	private JButton btnReporte;
	private JButton cmdCopiar;
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;
	private JLabel lblDevuelta;
	private JLabel txtDevuelta;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JButton btnBorrar;
	private JButton btnRecargar;

	private JFormattedTextField txtNumber;

	private JPanel pnlProducts;

	private ArrayList<RecargaProductoHelper> recargaProductos = null;

	private JTextField txtRecargaMonto;

	private String radioButtonSelected = "";
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	private Boolean bolEsCopia = false;
	private JCheckBox chkImprimir;
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	private Map<Integer, JCheckBox> shortcutsLoteria;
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
	private static Integer cntDigitos = 10;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JLabel lblInfoSeguro;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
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
	JPnlPuntoVentaLTN pnlLoteriaLTN;
	JPnlPuntoVentaServicios pnlLoteriaServicios;
	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JLabel label_6;
	private JButton btnJugadaAutof;
	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
	private JLabel lblReportesLtn;
	private JLabel label_14;
	private JButton btnListadoDeJugadasLTN;
	private JButton btnTicketPendientePagoLTN;
	private JButton cmdAnularTicketV2;
	private JButton cmdPagarTKV2;
	private JButton cmdEnviarMensajeV2;
	private JButton cmdVerMensajesV2;
	private JButton cmdImprimirUltimoTKV2;
	private JButton cmdUltimosTKV2;
	private JTabbedPane tabbedPane_1;
	private JPanel panel_2;
	private JPanel panel_4;
	private JButton cmdBalanceDia;
	private JButton cmdValidarEmpleado;
	private JScrollPane scrollRecargas;
	Boolean recargando = Boolean.valueOf(false);
	RecargasTableModel recargaModel;
	JTable tblRecargas;
	private JButton btnActualizarRecargas;
	private JButton cmdProcesarNomina;
	private JLabel lblNominag;
	private JButton cmdJVRetiro;
	private JButton cmdJVDeposito;
	private JLabel lblDepositoJuegoVirtual;
	private JLabel lblRetiroJuegoVirtual;
	private Boolean modalScreenOn = false;
	private JPanel pnlTipoPanelRecarga;
	private JButton btnPaqueticos;
	private String tipoRecargaSeleccionada = "recarga";
	private String IdPaquetico = "";
	private JTextPane txtPanelMetaLogo;
	private JButton cmdVerMasProductosRecarga;
	private JButton btnNuevoSim;
	private Boolean TraditionalLotteryFacturada = false;
	private JButton[] arrJButtons;
	private JButton cmdVentaBoleto;
	private JPanel pnlPaqueticos;

	/**
	 * Builds nothing: frmPuntoDeVenta and the other static widgets keep whatever an earlier
	 * instance left in them.
	 */
	public FrmPuntoVenta() {
	}

	/**
	 * The order matters here. initialize must create the frame and its widgets before the checkbox
	 * fillers and validarConfiguracion touch them, and before txtFechaLoteria is written below.
	 */
	public FrmPuntoVenta(String Fecha) {

		initialize();
		this.LlenarChecks();
		this.LlenarChecksLotComb(false);
		validarConfiguracion();

		LangMan.Initialize();
		txtFechaLoteria.setText(Tools.getString(Fecha));

		frmPuntoDeVenta.getContentPane().add(getLblTerminal());

		frmPuntoDeVenta.getContentPane().add(getLblTerminalIdExterno());
		// Tools.TerminalIdExterno must already be set, since toString is called on it directly.
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());

		JPanel panel_3 = new JPanel();
		panel_3.setBounds(464, 364, 520, 268);
		frmPuntoDeVenta.getContentPane().add(panel_3);
		panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
		panel_3.setBackground(Color.WHITE);
		// Children are centered with no horizontal gap and 8 pixels between rows.
		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));
		
		frmPuntoDeVenta.getContentPane().add(getCmdValidarEmpleado());
		
		 txtPanelMetaLogo = new JTextPane();
		 txtPanelMetaLogo.setVisible(true);
		txtPanelMetaLogo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent event) {
			}
		});
		txtPanelMetaLogo.setForeground(new Color(0, 0, 0));
		txtPanelMetaLogo.setFont(new Font("Dialog", Font.BOLD, 9));
		txtPanelMetaLogo.setContentType("text/plain");
		txtPanelMetaLogo.setEditable(false);
		
		
		txtPanelMetaLogo.setBounds(275, 0, 145, 63);
		frmPuntoDeVenta.getContentPane().add(txtPanelMetaLogo);
		// The field is guarded because this form may leave it unset. The second request also asks
		// for focus outside the window's own focus cycle.
		if (txtNumero != null) {
			txtNumero.requestFocusInWindow();
			txtNumero.requestFocus();
		}
		LlenarTipoRecargaPaquetico();
		
		
		// Any failure while filling the goal panel is ignored, so the window still opens without
		// that data.
		try {
			PoblarMetaLogro();
		} catch (Exception ex ) {
			
		}		
	}

	private void initialize() {
		frmPuntoDeVenta = new JFrame();
		// Every key press on the content pane goes to asignarEvento. It only arrives while the
		// content pane itself holds focus, not while a text field does.
		frmPuntoDeVenta.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent event) {
				FrmPuntoVenta.this.asignarEvento(event);
			}
		});
		frmPuntoDeVenta.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVenta.getContentPane().setBackground(Color.WHITE);
		frmPuntoDeVenta.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVenta.setTitle("Punto de Venta");
		frmPuntoDeVenta.setBounds(100, 100, 1363, 922);
		frmPuntoDeVenta.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, every component added to the content pane must set its own
		// bounds or it will not be seen.
		frmPuntoDeVenta.getContentPane().setLayout(null);
		frmPuntoDeVenta.getContentPane().add(getPanel());
		frmPuntoDeVenta.getContentPane().add(getTabbedPane());
		frmPuntoDeVenta.getContentPane().add(getLblBanca());
		frmPuntoDeVenta.getContentPane().add(getLblBancaNombre());
		frmPuntoDeVenta.getContentPane().add(getLblFecha());
		frmPuntoDeVenta.getContentPane().add(getLblUsuario());
		frmPuntoDeVenta.getContentPane().add(getLblUser());
		// Tools.BancaIDExterno must be non-null before the window is built, because toString is
		// called on it directly.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPuntoDeVenta.getContentPane().add(getTxtFechaLoteria());
		frmPuntoDeVenta.getContentPane().add(getCmdSalir());
		frmPuntoDeVenta.getContentPane().add(getLblCantidadMensajes());
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Puts the cursor in the number field as soon as the window first appears.
				txtNumero.requestFocus();
			}
		});

		// Refresco periodico segun la configuracion (en segundos)
		int interval = Tools.config.getTiempoUpdate() * 1000;
		// java.util.Timer runs showTime on its own background thread, which hands the screen
		// changes to the Swing event thread. The first run comes after 10 seconds, then repeats
		// every interval.
		// Timer.schedule throws if the period is zero or negative, so getTiempoUpdate must return
		// at least 1. For example, 30 gives 30000 ms.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showTime();
			}
		}, 10000L, interval);

		// Contador de inactividad, cada 10 segundos
		int intervalInactivo = 10000;
		Timer timerInactivo = new Timer();
		// A value of zero or less turns off inactivity tracking, and ValidateInactividad is never
		// called.
		if (Tools.config.getCntTiempoInactividad() > 0) {
			timerInactivo.schedule(new TimerTask() {
				@Override
				public void run() {
					Tools.TiempoInactividadSegundos = Tools.TiempoInactividadSegundos + 10;
					ValidateInactividad();
				}
			}, 10000L, intervalInactivo);
		}

		// Leaving this window disposes its frame, which stops its timers.
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				timer.cancel();
				timerInactivo.cancel();
			}
		});
		if (txtNumero != null) {
			txtNumero.requestFocus();
		}
		// The shortcut maps are created before the product loaders below run, so they exist when
		// those loaders use them.
		shortcuts = new HashMap<>();
		shortcutsLoteria = new HashMap<>();
		shortcutsSegurosPlanes = new HashMap<>();
		shortcutsSegurosProducto = new HashMap<>();
		LoadProducts();
		if (Tools.config.getIndHabilitarSeguro()) {
			LoadProductsSeguros();
		}
		// Each widget is null-checked because these fields may not have been created during
		// initialize. Hidden widgets keep their bounds in the null layout, so the space they used
		// stays empty.
		if (!Tools.config.getIndHabilitaLotNacional()) {
			if (btnListadoDeJugadasLTN != null) {
				btnListadoDeJugadasLTN.setVisible(false);
			}
			if (btnTicketPendientePagoLTN != null) {
				btnTicketPendientePagoLTN.setVisible(false);
			}
			if (lblReportesLtn != null) {
				lblReportesLtn.setVisible(false);
			}
			if (label_14 != null) {
				label_14.setVisible(false);
			}
		}
		// Without admin rights for the banca, the whole administrative section is hidden: cuadres,
		// gastos, nomina, balance and summary reports.
		if (!Tools.config.getBancaActiveAdmin()) {
			if (cmdEntregarCuadre != null) {
				cmdEntregarCuadre.setVisible(false);
			}
			if (lblOpcionesAdministrativos != null) {
				lblOpcionesAdministrativos.setVisible(false);
			}
			if (lblEntregaDeCuadre != null) {
				lblEntregaDeCuadre.setVisible(false);
			}
			if (lblRecibirEfectivor != null) {
				lblRecibirEfectivor.setVisible(false);
			}
			if (lblSeccionAdmin != null) {
				lblSeccionAdmin.setVisible(false);
			}
			if (lblListaDeCuadres != null) {
				lblListaDeCuadres.setVisible(false);
			}
			if (lblRegistrarGastosg != null) {
				lblRegistrarGastosg.setVisible(false);
			}
			if (btnListaCuadres != null) {
				btnListaCuadres.setVisible(false);
			}
			if (cmdRecibirEfectivo != null) {
				cmdRecibirEfectivo.setVisible(false);
			}
			if (cmdRegistrarGasto != null) {
				cmdRegistrarGasto.setVisible(false);
			}
			if (cmdReporteAdmResumen != null) {
				cmdReporteAdmResumen.setVisible(false);
			}
			if (cmdProcesarNomina != null) {
				cmdProcesarNomina.setVisible(false);
			}
			if (lblNominag != null) {
				lblNominag.setVisible(false);
			}
			if (lblReportesAdministrativos != null) {
				lblReportesAdministrativos.setVisible(false);
			}
			if (label_6 != null) {
				label_6.setVisible(false);
			}
			if (btnXResumen != null) {
				btnXResumen.setVisible(false);
			}
			if (cmdBalanceDia != null) {
				cmdBalanceDia.setVisible(false);
			}
			if (btnXResumen != null) {
				btnXResumen.setVisible(false);
			}
		}
		// Account creation and balance buying and handover are only shown when the online service
		// is enabled.
		if (!Tools.config.getUseOnlineService()) {
			if (cmdCreateAccount != null) {
				cmdCreateAccount.setVisible(false);
			}
			if (lblCreateAccount != null) {
				lblCreateAccount.setVisible(false);
			}
			if (cmdComprarBalance != null) {
				cmdComprarBalance.setVisible(false);
			}
			if (lblComprarBalanceg != null) {
				lblComprarBalanceg.setVisible(false);
			}
			if (cmdEntregarBalanceCliente != null) {
				cmdEntregarBalanceCliente.setVisible(false);
			}
			if (lblEntregarBalanceh != null) {
				lblEntregarBalanceh.setVisible(false);
			}
		}
		if (!Tools.config.getIndHabilitaJuegoVirtual()) {
			if (cmdJVDeposito != null) {
				cmdJVDeposito.setVisible(false);
			}
			if (lblDepositoJuegoVirtual != null) {
				lblDepositoJuegoVirtual.setVisible(false);
			}
			if (cmdJVRetiro != null) {
				cmdJVRetiro.setVisible(false);
			}
			if (lblRetiroJuegoVirtual != null) {
				lblRetiroJuegoVirtual.setVisible(false);
			}
		}
	}

	/**
	 * Shows a modal message. A non-empty messageCode replaces message with its text in the
	 * configured language. messageCode must not be null, and tipomensaje must not be null either,
	 * since the switch unboxes it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = {};
		String titulo = "";
		if (!messageCode.isEmpty()) {

			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());

		}
		switch (tipomensaje) {
		case 1:
			// The bar is written as a character class because a bare "|" is regex alternation and
			// would split between every character. For example, "A|B" becomes "A", a line break,
			// "B", a line break. A message with no bar is left as it is.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";

				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());

			break;
		// Types 1 and 2 share the same title. Type 3 uses another, and any other value gives an
		// empty title.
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

		// The dialog is modal, so setVisible(true) below blocks until the dialog closes.
		JDialog framedialog = new JDialog(frmPuntoDeVenta, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();

		// Tamaño de la ventana principal
		framedialog.getContentPane().add(keyboard);
		Dimension pantalla = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();

		framedialog.setLocation(p.x + pantalla.width / 4, p.y + pantalla.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// This final setBounds wins over the earlier location, size and pack. The dialog is always
		// 500x330, offset by a quarter of the frame's size from its top-left corner. For example,
		// a 1363x922 frame at (100,100) puts it at (440,330).
		framedialog.setBounds(p.x + pantalla.width / 4, p.y + pantalla.height / 4, 500, 330);

		framedialog.setVisible(true);
		
		// This runs after the modal dialog has closed. The panel's answer is read only when it was
		// not left in edit mode.
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
		

	}


	
	private void PoblarMetaLogro(){
		String result ="";
		try{
			TerminalRequest.BuscarBancaMetaLogro();
			// The panel is filled only when a goal above zero exists. Otherwise, or on any
			// exception, it keeps its previous text.
			if (Tools.bancaMetaLogro!=null && Tools.bancaMetaLogro.getMeta()>0) {
				
				// Labels take a 10-character column and values take 8-character columns, so the
				// rows line up in a fixed-width font.
				result = String.format("%-10s %8s %8s","   -    ","DIA", "MES") + Tools.newLine;
				result = result + String.format("%-10s %-8s %-8s", "MI META", Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getMetaDia()), Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getMeta())) + Tools.newLine;
				result = result + String.format("%-10s %-8s %-8s", "LOGRO  ",Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getLogroDia()),Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getLogro())) + Tools.newLine;
				result = result + String.format("%-10s %8s %8s", "%       ",Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getPorcentajeLogroDia()) + "%" ,Tools.formatMontoRoundZero(Tools.bancaMetaLogro.getPorcentajeLogroMes()) + "%") + Tools.newLine;
				
				txtPanelMetaLogo.setText(result);
			}
		}catch(Exception ex){
			
		}
	}
	
	private void ValidateInactividad(){
		//METODO PARA VALIDAR LA INACTIVIDAD DE LA TERMINAL
		
		//EVITAMOS LA VALIDACION SI YA ESTA CORRIENDO UNA VALIDACION
		if(Tools.TiempoInactividadIsRunning){
			return;
		}
		
		// The flag is set before the check runs and cleared on both exit paths, so only one
		// inactivity check is queued at a time, however often this method is called.
		Tools.TiempoInactividadIsRunning = true;
		
		EventQueue.invokeLater(new Runnable() {			
			public void run() {
				Boolean TiempoValidado = false;
				// The code is drawn once per check, so every retry of the dialog asks for the same
				// four-digit number between 1000 and 9999.
				Integer codigoGenerado =  Tools.randInt(1000, 9999);
				String codigoDigitado = "";
				
				WebServiceHelper serviceHelper = new WebServiceHelper();
				
				Integer result = 0;
				Boolean validado = false;
				String informacion="";
				
				try{
					while (!TiempoValidado){
						
						// The limit is configured in minutes and the counter is in seconds. For
						// example, a limit of 5 gives 300 seconds. At or under the limit the loop
						// ends at once without a dialog.
						if (Tools.TiempoInactividadSegundos > (Tools.config.getCntTiempoInactividad() * 60)){
							
							//SI EL CODIGO NO FUE GUARDADO LO GUARDAMOS
							if(result <= 0){
								if (Tools.config.getUseServiceApi())
								{
									result = TerminalRequest.GuardarInactividad(Tools.TiempoInactividadSegundos);
								}
								else
								{
									result = serviceHelper.GuardarInactividad(Tools.TiempoInactividadSegundos);
								}								
							}
							
								//SE VALIDA SI EXISTE INFORMACION INDICADA POR LA UBICACION
								if(Tools.InformacionInactividad!=null && !Tools.InformacionInactividad.getInformacion().isEmpty()){
									// The message is stored Base64-encoded. It is decoded to the
									// HTML text that the dialog shows.
									informacion = new String(Base64.decode(Tools.InformacionInactividad.getInformacion().toString().getBytes())).toString();
									Tools.getHtmlMessage(informacion, frmPuntoDeVenta,"Mensaje de Inactividad");
									
									if (Tools.config.getUseServiceApi())
									{
										validado = TerminalRequest.ActualizarInactividad(result);
									}
									else
									{
										validado = serviceHelper.ActualizarInactividad(result);
									}								
									
									// When there is a message, acknowledging it ends the check and
									// resets the counter even if ActualizarInactividad returned
									// false. Only the code path requires a successful update.
									Tools.TiempoInactividadSegundos = 0;
									TiempoValidado = true;
								}
								else{	
									
									codigoDigitado = Tools.getKeyboardNumber("Capture este código por inactividad de la terminal: " + String.valueOf(codigoGenerado),frmPuntoDeVenta);
									// A wrong or empty code leaves TiempoValidado false, so the
									// loop asks again.
									if (!codigoDigitado.isEmpty() && codigoDigitado.equals(String.valueOf(codigoGenerado))){
										if (Tools.config.getUseServiceApi())
										{
											validado = TerminalRequest.ActualizarInactividad(result);
										}
										else
										{
											validado = serviceHelper.ActualizarInactividad(result);
										}										
										
										if (validado){
											Tools.TiempoInactividadSegundos = 0;
											TiempoValidado = true;
										}
										else
										{
											mostrarMensaje("Debe capturar el código solicitado",Tools.MENSAJE_ERROR,"");
										}
									}		
								}
						}
						else{
							TiempoValidado = true;	
						}
					}
					
					Tools.TiempoInactividadIsRunning = false;
				}
				catch(Exception ex){
					mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
					
					Tools.TiempoInactividadIsRunning = false;
				}
			}
		});
		
	}

	private void consultarTicket(){
		
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult=null;
		FrmVisorReporte objFrm=null;
		String data ="";
		
		try{
			String str = JOptionPane.showInputDialog(this.frmPuntoDeVenta,"Cual es el número del ticket a consultar? ","",JOptionPane.INFORMATION_MESSAGE);
			// A cancelled or blank entry returns quietly. Non-numeric text throws, and the outer
			// catch shows the error.
			if (str==null || str=="" || str.trim().isEmpty()){
				return;
			}
			
			Integer valor = Integer.valueOf(str);
			// Zero and negative ticket numbers are ignored without a message.
			if (valor > 0){
				try{
					
					//OBTENEMOS LA INFORMACIÓN DEL TICKET
					ObjResult = Obj.CopiarTicket(valor.toString());
					if(ObjResult!=null){						
						data = VentasHelper.crearDataMethod3_V1(ObjResult, true,true,false);
						objFrm = new FrmVisorReporte(data);
						FrmVisorReporte.frame.setVisible(true);
					}
					else {
						mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
					}
				}
				catch(Exception ex){
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
		}
		catch(Exception ex){
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		finally{
			Obj=null;
			ObjResult=null;
		}
		
	}
	
	/**
	 * Needs at least four digits in txtNumero. It returns the two two-digit pairs in ascending
	 * order, so "0501" becomes "0105". Plays are then stored and compared in one form, whatever
	 * order they were typed in.
	 */
	private String getNumeroOrganizadoPale(){
		String numero1 ;
		String numero2 ;
		
		
		numero1 = txtNumero.getText().substring(0, 2);
		numero2 = txtNumero.getText().substring(2, 4);
		String Result = "";
		
		if ( Integer.valueOf(numero1) < Integer.valueOf(numero2) ) {
			Result =  numero1.toString() + numero2.toString();
		}
		
		else
		{
			Result =  numero2.toString() + numero1.toString();
		}
		
		return Result;
	}
	
	/**
	 * Needs at least six digits. It returns the three pairs in ascending order when they are
	 * distinct, so "090105" becomes "010509".
	 */
	private String getNumeroOrganizadoTripleta(){
		String numero1 ;
		String numero2 ;
		String numero3 ;
		
		
		numero1 = txtNumero.getText().substring(0, 2);
		numero2 = txtNumero.getText().substring(2, 4);
		numero3 = txtNumero.getText().substring(4, 6);
		
		String Result = "";
		
		if (Integer.valueOf(numero1) <= Integer.valueOf(numero2) && Integer.valueOf(numero1) <= Integer.valueOf(numero3))
		{
			Result =  numero1.toString();
			if ( Integer.valueOf(numero2) <  Integer.valueOf(numero3)){
				Result = Result + numero2.toString() + numero3.toString();
			}
			else
			{
				Result = Result + numero3.toString() + numero2.toString();
			}
			
		}
		else if (Integer.valueOf(numero2) < Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3))
		{
			Result =  numero2.toString();
			if ( Integer.valueOf(numero1) <  Integer.valueOf(numero3)){
				Result = Result + numero1.toString() + numero3.toString();
			}
			else
			{
				Result =  Result + numero3.toString() + numero1.toString() ;
			}
		}
		else	
		{
			Result =  numero3.toString();
			if ( Integer.valueOf(numero1) < Integer.valueOf(numero2)){
				Result = Result + numero1.toString() + numero2.toString();
			}
			else
			{
				Result = Result + numero2.toString() + numero1.toString() ;
			}
		}
		
		return Result;
	}
	/**
	 * Every failing check shows its own message, so one call can show several dialogs. The result
	 * is false if any check failed.
	 */
	private boolean ValidarAgregar() {
		boolean result = true;
		Integer I =0;
		bolEsquinielaDirecto = false;
		
		//SIN MONTO: SI EL NUMERO TRAE MAS DE DOS DIGITOS ES ESQUINIELA DIRECTO
		if (txtMonto.getText().trim().isEmpty()){
			if (txtNumero.getText().length() <=2){
				result = false;
				mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR,"");
				bolEsquinielaDirecto = false;
			}
			else{
				// Without an amount, a number longer than two characters holds the amount followed
				// by the two-digit play. For example, "5012" means amount 50 on number 12.
				bolEsquinielaDirecto = true;
			}
			
			
			
		}
		
		if (txtNumero.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar el numero a jugar", Tools.MENSAJE_ERROR,"");
		}
		
		
		if (bolEsquinielaDirecto == false)
		{
		
		//VALIDAR EL NUMERO
		if ((txtNumero.getText().trim().length() != 2 && txtNumero.getText().trim().length()!=4 && txtNumero.getText().trim().length()!=6)){
			result = false;
			mostrarMensaje("El número debe estar en este formato (Quiniela=01) (Pale=0105) (Tripleta=010509)", Tools.MENSAJE_ERROR,"");
		}
		
		
		
		//VALIDAR EL MONTO
		if (txtMonto.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR,"");
		}
		else if (Double.parseDouble(txtMonto.getText().trim().toString()) <=0){
			result = false;
			mostrarMensaje("El Monto a jugar debe ser mayor a cero", Tools.MENSAJE_ERROR,"");
		}
		//FIN DE VALIDAR EL MONTO
		
		}
		
		//POSIBLE JUGADA DUPLICADA
		Boolean bolExiste = false;
		
		//VALIDAR ESQUINIELA DIRECTO
		if (bolEsquinielaDirecto == true)
		{
			// Only the last two characters are compared against the Quiniela list, because that
			// part is the played number.
			for(I=0;I<quinielaModel.dataJugadas.size();I++){
				
				
				//OBTENER LOS ULTIMOS DOS CARACTERES
				String numero = txtNumero.getText().trim().substring( txtNumero.getText().trim().length()-2, txtNumero.getText().trim().length());
				if (quinielaModel.dataJugadas.get(I).getNumero().equals(numero)){
					bolExiste = true;
					break;
				}
			}
			
			//OBTENER UNICAMENTE EL MONTO
			String monto = txtNumero.getText().trim().substring( 0 , txtNumero.getText().trim().length()-2);
			if (Double.valueOf(monto) <=0){
				result = false;
				mostrarMensaje("El monto no puede ser igual a cero", Tools.MENSAJE_ERROR,"");
			}
			
			if (bolExiste && !Tools.config.getPermiteDuplicar()){
				result = false;
				mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR, "");
			}
			
			// Direct plays return here and skip the length and amount checks below.
			return result;
			
			
		}
		
		//VALIDAR SI EXISTE EL NUMERO A JUGAR
		
		switch (txtNumero.getText().trim().length()) {
	    case 2:
	    	for(I=0;I<quinielaModel.dataJugadas.size();I++){
				
				if (quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText().trim())){
					bolExiste = true;
					break;
				}
			}
	    	break;    
	    case 4:
	    	//ORGANIZAR NUMERO DE MENOR A MAYOR
	    	txtNumero.setText(getNumeroOrganizadoPale());
	    	
	    	for(I=0;I<paleModel.dataJugadas.size();I++){
				
				if (paleModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText())){
					bolExiste = false;
					break;
				}
			}
	    	break; 
	    case 6:
	    	//ORGANIZAR NUMERO DE MENOR A MAYOR
	    	txtNumero.setText(getNumeroOrganizadoTripleta());
	    	for(I=0;I<tripletaModel.dataJugadas.size();I++){
				
				if (tripletaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText())){
					bolExiste = true;
					break;
				}
			}
	        break;   
	}
		
		
		// Duplicates are reported only when the configuration does not allow them.
		if (bolExiste==true && Tools.config.getPermiteDuplicar() == false){
			result = false;
			mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR,"");
		}
		
		//FIN DE VALIDAR SI EXISTE EL NUMERO
		
		return result;
	}
	
	private boolean ValidarAgregarBilleteGanamas(){
		boolean result = true;
		Double cnt=0.0;
		
		//VALIDAR LA BOLA AZUL
		if (txtBolaAzul1.getText().trim().isEmpty() || txtBolaAzul2.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la bola azul", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaAzul1.getText().trim().equals("00") || txtBolaAzul2.getText().trim().equals("00")){
			result = false;
			mostrarMensaje("Debe capturar la bola azul que no sea igual a 00", Tools.MENSAJE_ERROR,"");
		}
		//FIN DE VALIDAR BOLA AZUL
		
		//VALIDAR LA BOLA ROJA
		if (txtBolaRoja1.getText().trim().equals("00") || txtBolaRoja2.getText().trim().equals("00")){
			result = false;
			mostrarMensaje("Debe capturar la bola roja que no sea igual a 00", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaBlanca.getText().trim().equals("00")){
			result = false;
			mostrarMensaje("Debe capturar la bola blanca que no sea igual a 00", Tools.MENSAJE_ERROR,"");
		}
		
		
		if (txtBolaBlanca.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la bola blanca", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaRoja1.getText().trim().isEmpty() || txtBolaRoja2.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la bola roja", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaRoja1.getText().equalsIgnoreCase(txtBolaRoja2.getText())){
			result = false;
			mostrarMensaje("Los números de la bola roja no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		
		if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText().trim())){
			result = false;
			mostrarMensaje("Los números de la bola azul no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		
		
		
		if (txtCantidadGm.getText().trim().isEmpty()){
			result = false;
			mostrarMensaje("Debe capturar la cantidad deseada", Tools.MENSAJE_ERROR,"");
		}
		//FIN DE VALIDAR BOLA ROJA
		
		//VALIDAR CANTIDAD DE TICKET FREE DISPONIBLE
		if (Tools.TicketFreeCnt > 0 && result==true){
			for (JugadaBilleteGanamas obj : billeteGanamasModel.dataJugadas) {
				cnt = cnt + obj.getCantidad();
			}		
			
			
			if((cnt + Double.parseDouble(txtCantidadGm.getText().toString())) > Tools.TicketFreeCnt){
				result = false;
				mostrarMensaje("Solo puede agregar " + Tools.TicketFreeCnt + " jugadas al ticket free Serial: " + Tools.TicketFreeSerial, Tools.MENSAJE_ERROR,"");
			}
			
		}
		
		return result;
	}
	
	private void calcularMontoTotalBilleteGanamas(){
		
		txtBolaAzul1.requestFocus();
		
		Double MontoTotal = billeteGanamasModel.getMontoTotal();
		// "##.00" always keeps two decimals and adds no grouping. For example, 12.5 becomes
		// "12.50" and 0.5 becomes ".50".
		DecimalFormat f = new DecimalFormat("##.00");
		txtMontoTotalBilleteGanamas.setText(f.format(MontoTotal));	
		
	}
	
	private void LimpiarBilleteGanamas(){
		txtMontoTotalBilleteGanamas.setText("");
		txtBolaAzul1.setText("");
		txtBolaAzul2.setText("");
		txtBolaRoja1.setText("");
		txtBolaRoja2.setText("");
		txtBolaBlanca.setText("");
		// The quantity field defaults back to 1.
		txtCantidadGm.setText("1");
		billeteGanamasModel.Clear();
		txtBolaAzul1.requestFocus();
		
		// Clearing also ends any free-ticket session, so the next ticket has no free allowance.
		Tools.TicketFree = false;
		Tools.TicketFreeCnt = 0;
		Tools.TicketFreeSerial = "";
		lblMensajeBilletesGM.setText("");
	}
	
	
	private void facturarBilleteGanamas(){
		
		
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBilleteGanamas> lstJugadas = new ArrayList<JugadaBilleteGanamas>();
		JugadaBilleteGanamas ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		
		
		try{	
			
			lblDevueltaBilleteGanamas.setText("");
			if (ValidarBilleteGanamas()){
				
				// In one-time product mode, n stays 0 on every branch, so the ticket is registered
				// whatever amount is typed. The amount only drives the change shown.
				if (Tools.config.getIndProductoOneTime())
				{
					//Mostrar la entrada del monto recibido
					String str = JOptionPane.showInputDialog(this.frmPuntoDeVenta,"Cual es el monto recibido? ","",JOptionPane.INFORMATION_MESSAGE);
					if (!str.toString().equals(null) && !str.toString().equals("")){
						
						Double valor = Double.valueOf(str);
						if (valor > 0){
						
							n = 0;	
							//DEBEMOS MOSTRAR EL MONTO A DEVOLVER
							Double monto = Double.parseDouble(txtMontoTotalBilleteGanamas.getText().replace(",", "").toString());
							lblDevueltaBilleteGanamas.setText(Tools.formatMonto(valor - monto));
						}
						else
						{
							n = 0;
						}
					}
					else
					{
						n = 0;
					}
				}
				else
				{
					Object[] options = {"Si",
			        "No"};
					n = JOptionPane.showOptionDialog(this.frmPuntoDeVenta,
						"Desea registrar el ticket?",
						"Guardando ticket",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0]);
				}
				
				
				// In the option dialog, "Si" is index 0, so only that choice registers the ticket.
				if (n.equals(0))
				{
					// Each play is copied into a new object, so only these six fields are
					// serialized to JSON.
					for (JugadaBilleteGanamas jugada : billeteGanamasModel.dataJugadas) {
						ObjJugada = new JugadaBilleteGanamas();
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setBolaAzul( jugada.getBolaAzul() );
						ObjJugada.setBolaRoja( jugada.getBolaRoja() );
						ObjJugada.setBolaBlanca( jugada.getBolaBlanca() );
						ObjJugada.setJugada( jugada.getJugada() );
						ObjJugada.setCantidad(jugada.getCantidad());
						lstJugadas.add(ObjJugada);
					}
					
					jugadas = jugadas + ObjConvert.toJson(lstJugadas);
					
					//GUARDAMOS EL TICKET EN LA BASE DE DATOS CENTRAL
					ObjResult = ObjSer.GuardarBillete(jugadas,Tools.BILLETE_GANAMAS);
					
					if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100){
						n=-1;	
						n.equals(0);
					}
					
					try{
						//////////////// SECCION DE IMPRESION
						if (chkImprimir.isSelected()){
							String dataToPrint = VentasHelper.crearDataBilleteGanamas(ObjResult, false,false,chkCortaPapel.isSelected());
							
							//IMPRIMIR EL LOGO
							if (Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
								Tools.printData2(obj2.printOutput.toByteArray());
								
							}
							
							Tools.printData(dataToPrint);
							
							mostrarMensaje("Ticket Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");
							
							//LIMPIAMOS LOS CONTROLES DE BILLETE GANAMAS
							LimpiarBilleteGanamas();
						}
						
						
					}
					catch(Exception ex){
						// Any print failure is replaced by this generic message, which the outer
						// catch shows. This happens after the ticket was already saved.
						throw new Exception("Ha ocurrido un error en la impresión");
					}
				}
			}
			
		}
		
		
		catch(Exception e){
			mostrarMensaje(e.getMessage()	, Tools.MENSAJE_ERROR,"");
		}
	}



	/**
	 * Draws until the value differs from numero1 and returns it zero-padded to two digits, e.g. 7
	 * becomes "07". The comparison is on plain strings, so numero1 must be passed unpadded: "05"
	 * never equals "5". The loop ends once randInt returns any value other than numero1.
	 */
	private String getDifferentNumberRandomQuickPick(String numero1) {

		String result = "";
		String numero2 = "";
		Boolean notfound = true;

		while(notfound){

			numero2 = Tools.randInt(1, 26).toString();

			if (!(numero1.equalsIgnoreCase(numero2))) {

				result = numero2;

				notfound = false;
			}
		}

		if (result.length()==1) {
			result="0"+result;
		}

		return result;
	}

	/**
	 * Builds one random play: two different blue numbers, two different red numbers and one white
	 * number, each "NN". Quantity is 1, at 1 × getMontoJugada(TicketFree).
	 */
	private void QuickPickBilleteTemp(){

		JugadaBilleteGanamas ObjJugada = new JugadaBilleteGanamas();
		String numero1 = "";
		String numero2 = "";

		
			try{

			numero1 = Tools.randInt(1, 26).toString();
			// This must run before numero1 is padded below, so the helper compares "5" with "5"
			// and not "05" with "5". Swapping the order lets both blue numbers come out equal.
			numero2 = this.getDifferentNumberRandomQuickPick(numero1);

			if (numero1.length()==1) {
				numero1 = "0"+numero1;
			}

			ObjJugada.setBolaAzul(numero1+"-"+numero2);

			numero1 = Tools.randInt(1, 26).toString();
			numero2 = this.getDifferentNumberRandomQuickPick(numero1);

			if (numero1.length()==1) {
				numero1 = "0"+numero1;
			}

			if (numero2.length()==1) {
				numero2 = "0"+numero2;
			}

			ObjJugada.setBolaRoja(numero1+"-"+numero2);

			numero1 = Tools.randInt(1, 26).toString();

			if (numero1.length()==1) {
				numero1 = "0"+numero1;
			}

			ObjJugada.setBolaBlanca(numero1);

			this.billeteGanamasModel.addRow(ObjJugada.getBolaAzul(), ObjJugada.getBolaRoja(),
					ObjJugada.getBolaBlanca(), 1d, 1d * Tools.getMontoJugada(Tools.TicketFree));

			// The nested invokeLater moves the scroll behind the events already queued when the
			// outer one runs. By then the table has grown, so the scrollbar maximum includes the
			// new row.
			EventQueue.invokeLater(new Runnable() {				
				public void run() {
					
					EventQueue.invokeLater(new Runnable() {				
						public void run() {									
							jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});

			this.calcularMontoTotalBilleteGanamas();

		}catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	/**
	 * Fields are cleared only when validation passes; quantity returns to "1". A non-numeric
	 * quantity throws from Double.valueOf and is shown as an error.
	 */
	private void AgregarBilleteGanamas(){
		
		try{

			if (this.ValidarAgregarBilleteGanamas()) {

				this.billeteGanamasModel.addRow(this._unitOfWork.getTicketHandler().setCero(txtBolaAzul1.getText())+"-"+this._unitOfWork.getTicketHandler().setCero(txtBolaAzul2.getText()), 
						this._unitOfWork.getTicketHandler().setCero(txtBolaRoja1.getText())+"-"+this._unitOfWork.getTicketHandler().setCero(txtBolaRoja2.getText()), 
						this._unitOfWork.getTicketHandler().setCero(txtBolaBlanca.getText()), 
						Double.valueOf(txtCantidadGm.getText()), 
						Double.valueOf(txtCantidadGm.getText()) * Tools.getMontoJugada(Tools.TicketFree));

				EventQueue.invokeLater(new Runnable() {				
					public void run() {
						
						EventQueue.invokeLater(new Runnable() {				
							public void run() {									
								jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				this.txtBolaAzul1.setText("");
				this.txtBolaAzul2.setText("");
				this.txtBolaRoja1.setText("");
				this.txtBolaRoja2.setText("");
				this.txtBolaBlanca.setText("");
				this.txtCantidadGm.setText("1");

			}	

			this.calcularMontoTotalBilleteGanamas();

		}catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Every check runs and shows its own message, so the user sees all failures at once and not
	 * only the first.
	 */
	private Boolean ValidarBilleteGanamas(){

		Boolean Result = true;
		Double cnt = 0d;

		for (JugadaBilleteGanamas obj : this.billeteGanamasModel.dataJugadas) {
			cnt = cnt + obj.getCantidad();
		}

		if (this.billeteGanamasModel.dataJugadas.size()==0) {
			Result=false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR,"");
		}

		if (txtMontoTotalBilleteGanamas.getText().isEmpty()) {
			Result=false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR,"");
		}
		
		if (Tools.TicketFree) {
			
			// With a free ticket, the summed quantities must match TicketFreeCnt. Both are
			// truncated to int, so 2.0 + 1.0 matches 3.
			if (Tools.TicketFreeCnt.intValue()!=cnt.intValue()) {
				Result=false;
				mostrarMensaje("La cantidad de jugadas debe ser igual a la cantidad de jugadas gratis", Tools.MENSAJE_ERROR,"");
			}			
		}
		
		if (Tools.config.getIndMostrarLogo()) {
			File f = new File(Tools.getPath() + ".logobillete.png");	
			// Fails only when nothing exists at the path. A directory of that name passes, because
			// exists() is true for it.
			if (!f.exists() && !f.isDirectory()) {
				Result=false;
				 mostrarMensaje("No posee logo de billete", Tools.MENSAJE_ERROR,"");
			}	
		}

		return Result;
	}

	/**
	 * Empty fractions get defaults before any check: both empty gives 1..20, only desde gives
	 * hasta = desde, and only hasta gives desde = 1. The defaults are written back into the
	 * fields, which AgregarBillete then parses.
	 */
	private boolean ValidarAgregarBillete(){

		boolean result = true;
		Integer I = 0;
		boolean bolExiste = false;

		if (txtFraccionDesde.getText().isEmpty() && txtFraccionHasta.getText().isEmpty()) {
			txtFraccionDesde.setText("1");
			txtFraccionHasta.setText("20");
		}

		if (!txtFraccionDesde.getText().isEmpty() && txtFraccionHasta.getText().isEmpty()) {
			txtFraccionHasta.setText(txtFraccionDesde.getText());			
		}

		if (txtFraccionDesde.getText().isEmpty() && !txtFraccionHasta.getText().isEmpty()) {
			txtFraccionDesde.setText("1");			
		}

		if (txtBillete.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar el billete a jugar", Tools.MENSAJE_ERROR,"");
		}

		if (txtFraccionDesde.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar la fracción desde", Tools.MENSAJE_ERROR,"");
		}

		if (txtFraccionHasta.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar la fracción hasta", Tools.MENSAJE_ERROR,"");
		}

		// The range is compared only when all three fields are present. Non-numeric text throws
		// here and reaches the caller's catch.
		if (result) {
			if (Integer.valueOf(txtFraccionHasta.getText().trim()) < Integer.valueOf(txtFraccionDesde.getText().trim())) {
				result = false;
				mostrarMensaje("La Fracción Desde no puede ser mayor a la fracción hasta", Tools.MENSAJE_ERROR,"");
			}
		}

		for (I = 0; I < billeteModel.dataJugadas.size(); I++) {
			if (this.billeteModel.dataJugadas.get(I).getBillete().equals(txtBillete.getText().trim())) {
				bolExiste = true;
				break;
			}
		}

		// A repeated billete is rejected unless PermiteDuplicar is on.
		if (bolExiste && (!Tools.config.getPermiteDuplicar())) {
			result = false;
			mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR,"");
		}

		return result;
	}

	private void calcularMontoTotalBillete(){

		txtBillete.requestFocus();

		Double MontoTotal = 0d;

		MontoTotal = billeteModel.getMontoTotal();

		// "##.00" has no minimum integer digit: 40 gives "40.00", 0.5 gives ".50" and 0 gives
		// ".00". The total is never empty after this runs.
		DecimalFormat f = new DecimalFormat("##.00");	

		txtMontoTotalBillete.setText(f.format(MontoTotal));
	}

	private void LimpiarBillete(){
		// An empty total makes ValidarBillete fail until the total is recalculated.
		txtMontoTotalBillete.setText("");
		txtFraccionDesde.setText("");
		txtFraccionHasta.setText("");
		this.billeteModel.Clear();
		txtBillete.requestFocus();
	}

	private void facturarBillete(){

		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBillete> lstJugadas = new ArrayList<JugadaBillete>();
		JugadaBillete ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		try
		{
			lblDevueltaBillete.setText("");

			if (ValidarBillete()) {

				// In one-time mode every branch leaves n at 0, so the sale goes ahead whatever
				// amount is typed. The change shown is received minus total, e.g. 100 − 40.00 =
				// 60.
				if (Tools.config.getIndProductoOneTime()) {
					String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);					
					if (!(str.toString().equals(null) || str.toString().equals(""))) {
						Double valor = Double.valueOf(str);
						if (valor>0) {
							n=0;
							Double monto = Double.parseDouble(txtMontoTotalBillete.getText().replace(",", "").toString());
							lblDevueltaBillete.setText(Tools.formatMonto(valor-monto));
						}
						else {
							n=0;	
						}
					}
					else {
						n=0;
					}
				}
				else {
					Object[] options = {"Si", "No"};
					// Only "Si" (index 0) proceeds. "No" returns 1 and closing the dialog returns
					// -1.
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el ticket?" , "Guardando ticket",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null,     //do not use a custom Icon
							options,  //the titles of buttons
							options[0]); //default button title
				}


				if (n.equals(0)){

					// Only amount, billete and fraction range are copied into new objects, so no
					// other row fields reach the JSON.
					for (JugadaBillete jugada : this.billeteModel.dataJugadas) {
						ObjJugada = new JugadaBillete();
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setBillete(jugada.getBillete());
						ObjJugada.setFraccionDesde(jugada.getFraccionDesde());
						ObjJugada.setFraccionHasta(jugada.getFraccionHasta());
						
						
						lstJugadas.add(ObjJugada);
					}

					jugadas = jugadas + ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarBillete(jugadas, Tools.BILLETE_ELECTRONICO);

					if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
						n = -1;
						n.equals(0);
					}
					// Any failure in printing, the free-ticket reset or clearing is replaced by
					// the generic print-error message. The free-ticket state is reset only after
					// printing succeeds.
					try{

						if (chkImprimir.isSelected()) {
							String dataToPrint = VentasHelper.crearDataBillete(ObjResult, false, false, chkCortaPapel.isSelected());
							ESCPOSApi obj2 = new ESCPOSApi();
							obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
							Tools.printData2(obj2.printOutput.toByteArray());
							Tools.printData(dataToPrint);

							mostrarMensaje("Billete Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");
						}
						
						if (Tools.TicketFree) {							
							Tools.TicketFree=false;
							Tools.TicketFreeCnt=0;
							Tools.TicketFreeSerial="";
							// Free-ticket state is used once: clearing it here means the next sale
							// is charged normally.
							Tools.Jugado_Free=true;
						}
						
						LimpiarBillete();

					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}
				}
			}

		}catch (Exception e) {

			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	
	/**
	 * The logo is checked before the dialog, so a missing logo stops the sale before asking.
	 * Unlike facturarBillete, the logo prints only when IndMostrarLogo is on, and the ticket
	 * always prints, whatever chkImprimir says.
	 */
	private void QuickPickBillete(){

		WebServiceHelper ObjSer = new WebServiceHelper();		
		SoapObject ObjResult = null;	
		Integer n = 0;		
		try
		{
			if (Tools.config.getIndMostrarLogo()) {
				File f = new File(Tools.getPath() + ".logobillete.png");	
				if (!f.exists() && !f.isDirectory()) {
					throw new Exception("No posee logo de billete");
				}			
			}
			// One-time mode skips the confirmation; n stays 0.
			if (!Tools.config.getIndProductoOneTime()) {
				Object[] options = {"Si", "No"};
				n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el quickpick?" , "Guardando QuickPick",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null,     //do not use a custom Icon
						options,  //the titles of buttons
						options[0]);
			}
			
			

			if (n.equals(0)){

				ObjResult = ObjSer.QuickPick(Tools.BILLETE_ELECTRONICO);

				if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
					n = -1;
					n.equals(0);
				}
				try
				{
					if (Tools.config.getIndMostrarLogo()) {
						ESCPOSApi obj2 = new ESCPOSApi();
						obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
						Tools.printData2(obj2.printOutput.toByteArray());
					}

					String dataToPrint = VentasHelper.crearDataBillete(ObjResult, false, false, chkCortaPapel.isSelected());
					Tools.printData(dataToPrint);

					mostrarMensaje("Billete Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");				
					LimpiarBillete();				

				} catch (Exception ex) {
					throw new Exception("Ha ocurrido un error en la impresión");
				}
			}

		}catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	private void AgregarBillete(){
		try{

			if (ValidarAgregarBillete()) {

				// Every billete row is added at a fixed 20.
				this.billeteModel.addRow(Integer.valueOf(txtBillete.getText()), Integer.valueOf(txtFraccionDesde.getText()), 
						Integer.valueOf(txtFraccionHasta.getText()), 20d);

				EventQueue.invokeLater(new Runnable() {				
					public void run() {
						
						EventQueue.invokeLater(new Runnable() {				
							public void run() {								
								jpnBillete.getVerticalScrollBar().setValue(jpnBillete.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});


				this.txtFraccionDesde.setText("");
				this.txtFraccionHasta.setText("");
				this.txtBillete.setText("");

			}	

			this.calcularMontoTotalBillete();

		}catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private Boolean ValidarBillete(){

		Boolean Result = true;

		if (this.billeteModel.dataJugadas.size()==0) {
			Result=false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR, "");
		}

		if (this.txtMontoTotalBillete.getText().isEmpty()) {
			Result=false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR, "");
		}


		if (Tools.config.getIndMostrarLogo()) {
			File f = new File(Tools.getPath() + ".logobillete.png");	
			if (!f.exists() && !f.isDirectory()) {
				Result=false;
				 mostrarMensaje("No posee logo de billete", Tools.MENSAJE_ERROR, "");
			}	
		}
		return Result;
	}

	

	

	/**
	 * "Si" copies the last ticket. "No" asks for a number or serial, and closing the dialog does
	 * nothing.
	 */
	private void BuscarTicketCopiar(){

		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult= null;			
		String IdTicket="";		
		
		Object[] options = {"Si", "No"};

        Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea copiar el último ticket?" , "Copiando ticket",
        		JOptionPane.YES_NO_CANCEL_OPTION,
        		JOptionPane.QUESTION_MESSAGE,
        		null,     //do not use a custom Icon
        		options,  //the titles of buttons
        		options[0]);

        if(n.intValue()==0){ 
        	
        	try {
    			// The current entry is cleared before the lookup, even when no ticket is found.
    			Limpiar();
    			ObjResult = Obj.BuscarUltimoTicket();
    			if (ObjResult!=null) {

    				this.copiarJugadas(ObjResult, null);

    			} else {
    				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
    				
    			}							

    		} catch (Exception e) {
    			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
    		}
        }
    	else if (n.intValue()==1) {	
    		
    		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el número o serial del ticket a copiar? ", "", JOptionPane.INFORMATION_MESSAGE);
    		
    		// A numeric entry is used as the id directly. Anything else is resolved through
    		// BuscarTicketsId, and a failed lookup leaves the id empty so nothing is copied.
    		if (Tools.isNumeric(str)) {
    			IdTicket = str;
    		}
    		else {
    			try {
    				IdTicket = Obj.BuscarTicketsId(str);
				} catch (Exception ex) {
					IdTicket = "";
				}
    		}
    		
    		if (!((IdTicket == null) || (IdTicket == ""))){
    			Integer valor = Integer.valueOf(IdTicket);
            	// Only positive ids are sent to CopiarTicket.
            	if (valor > 0) {      		
            		try
            		{                			
            			ObjResult = Obj.CopiarTicket(valor.toString());						
            			if (ObjResult!=null) {						
            				this.copiarJugadas(ObjResult, null);						
            			} else {
            				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
            			}  			
            		} catch (Exception ex) {
            			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");				
            		}
            	}
		}
    	}

		
	}

	private void pagarTicket(){
		FrmPagarTicket Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);
	}

	private void anularTicket(){
		FrmAnularTicket Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);
	}

	private void AgregarJugadaMain() {
		AgregarJugada();
		// The inactivity timer resets even when adding fails, since AgregarJugada handles its own
		// exceptions.
		Tools.ResetInactividad();
	}

	/**
	 * In direct mode the last two characters are the number and the rest is the amount, e.g.
	 * "5012" gives numero "12" and monto "50". This mode therefore always yields a two-digit
	 * quiniela.
	 */
	private void AgregarJugada() {

		String numero = "";
		String monto = "";
		Double disponible = 0d;
		try {

			if (ValidarAgregar()) {

				if (bolEsquinielaDirecto) {
					numero = txtNumero.getText().trim().substring(txtNumero.getText().length() - 2, txtNumero.getText().length());
					monto = txtNumero.getText().trim().substring(0,txtNumero.getText().length() - 2);
				} else {
					numero = txtNumero.getText().trim();
					monto = txtMonto.getText().trim();
				}

				// Only two-digit numbers (quinielas) are scaled by ValorPeso, e.g. 50 with a
				// factor of 2 is stored as 100. The availability check below sees the scaled
				// amount.
				if  (numero.length() == 2) {
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();					
				}

				if  (Tools.config.getValidarJugada()) {

					// When ValidarJugada is off, disponible stays 0 and is stored in the row as 0.
					disponible = this.validarDisponible(numero, monto);
					
					if (disponible < Double.valueOf(monto)) {
						throw new Exception("El monto de la jugada excede el monto disponible: (Monto Disponible= " + disponible.toString() + ")");
					} 
				}

				// The length chooses the table: 2 for quiniela, 4 for pale, 6 for tripleta. Any
				// other length adds nothing, but the inputs below are still cleared.
				switch (numero.length()) {
				case 2:
					this.quinielaModel.addRow(0,"", numero, Double.parseDouble(monto), disponible, false);

					EventQueue.invokeLater(new Runnable() {							
						public void run() {							
							EventQueue.invokeLater(new Runnable() {								
								public void run() {									
									jpnQuinielas.getVerticalScrollBar().setValue(jpnQuinielas.getVerticalScrollBar().getMaximum());
								}
							});
						}
					});										
					break;
				case 4:
					this.paleModel.addRow(0,"", numero, Double.parseDouble(monto), "", 0, "", disponible, false);						
					EventQueue.invokeLater(new Runnable() {							
						public void run() {							
							EventQueue.invokeLater(new Runnable() {								
								public void run() {									
									JpnlPales.getVerticalScrollBar().setValue(JpnlPales.getVerticalScrollBar().getMaximum());
								}
							});
						}
					});				
					break;
				case 6:
					this.tripletaModel.addRow(0,"", numero, Double.parseDouble(monto), disponible, false);					
					EventQueue.invokeLater(new Runnable() {							
						public void run() {							
							EventQueue.invokeLater(new Runnable() {								
								public void run() {									
									JpnlTripleta.getVerticalScrollBar().setValue(JpnlTripleta.getVerticalScrollBar().getMaximum());
								}
							});
						}
					});			
					break;					

				default:
					break;
				}

				this.txtMonto.setText("");
				this.txtNumero.setText("");
			}

			this.calcularMontoTotal();

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/*
	 * Sales form for lottery plays. Its three table models hold the plays, and the arrays of
	 * checkboxes are the lotteries they are sold for. Every selection change recomputes the total
	 * through calcularMontoTotal.
	 */


        /**
         * Total = quiniela·n + pale·(n + s) + tripleta·n. Here n is the number of checked
         * lotteries and s is the number of distinct super pale pairs among the checked combined
         * lotteries.
         */
        private void calcularMontoTotal(){
            
            Integer i = 0;
             Integer cntSelect = 0;
            Integer cntSelectSuper = 0;
            Integer Loteria1 = 0;
            Integer Loteria2 = 0;
            Integer IdLoteriaTemp = 0;
            ArrayList<String> lstLoteria = new ArrayList<String>();
           
            for(i = 0;i<arrchkLoteria.length;i++ ){
                
                if ( arrchkLoteria[i].isSelected()){
                    cntSelect++;
                } 
            }
            
           
            // Super pale pairs are counted only while the super pale box is checked. Otherwise s
            // stays 0.
            if(chckbxEsSuperPale.isSelected()){
                for ( JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {
                    // The pair is reset once per outer checkbox only. When an inner checkbox is
                    // unchecked, the previous pair is kept and then rejected by the list check
                    // below.
                    Loteria1 = 0;
                    Loteria2 = 0;
           

                    if ( Loteria1 == 0 && Loteria2 == 0){
                        for ( JCheckBox ObjCheck : arrchkLoteriaCombi) {
                            if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()){
                                // Lottery ids come from the checkbox name, which is "chk" followed
                                // by the id and is set in LlenarChecksLotComb. A name without that
                                // form throws NumberFormatException.
                                Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
                            }
                            // Order each pair as (smaller, larger) so that "3-7" and "7-3" give
                            // the same key.
                            if (Loteria2 < Loteria1) {
                                IdLoteriaTemp = Loteria2;
                                Loteria2 = Loteria1;
                                Loteria1 = IdLoteriaTemp;
                            }
                            ///Revisar si ya existe esta combinacion
                            if ((lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString()) < 0) && (Loteria1 > 0 && Loteria2 > 0) && (!Loteria1.equals(Loteria2))) {
                                // Reached only for a new pair of two different positive ids.
                                // Integer values are compared with equals because == on boxed
                                // values above 127 compares references. With three checked
                                // lotteries (2, 5, 9) the pairs 2-5, 2-9 and 5-9 give s = 3.
                                cntSelectSuper++;
                                lstLoteria.add(Loteria1.toString() + "-" + Loteria2.toString());
                                
                            }
                           
                        }      
                    }
                }
               
                
            }
            
              
                txtNumero.requestFocus();
                // Example: quiniela 100, pale 50, tripleta 0, n = 2, s = 3 gives 100·2 + 50·5 =
                // 450.
                Double MontoTotal = (quinielaModel.getMontoTotal() * cntSelect) + (paleModel.getMontoTotal() * (cntSelect + cntSelectSuper)) + (tripletaModel.getMontoTotal() * cntSelect); 
                // "##.00" always prints two decimals but no required integer digit. So 450 prints
                // "450.00" and 0.5 prints ".50".
                DecimalFormat f = new DecimalFormat("##.00");
                txtMontoTotal.setText(f.format(MontoTotal));
                
           
          
              // Any recalculation clears the billed flag, so a changed ticket counts as not
              // billed.
              TraditionalLotteryFacturada =false;
            
        }

	
	/**
	 * Swing renders the html text as two lines: the description, then the amount in a second
	 * color.
	 */
	private String getFormatedPaqueticoCheckString(String descripcion, String Monto){

		String result = "<html><span style='padding:4px;'>" + descripcion +
						"</span><br/> <span style='Color:#D79B0F;'> " + Monto + "</span></html>";
		return result;
	}
	
	

	/**
	 * Rebuilds the lottery checkboxes from the web service, selects the first one, and registers
	 * keyboard shortcuts in shortcutsLoteria. That map must exist before this runs, or the
	 * NullPointerException is caught and shown as an error message.
	 */
	private void LlenarChecks(){
		WebServiceHelper ObjSer = new WebServiceHelper();
		if ( pnlLoterias != null ){
			// Drop the checkboxes of any earlier load before adding the new ones.
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		
                int tamanoFuenteOtras = 15;

                Font myFont = new Font("Dialog", Font.PLAIN, tamanoFuenteOtras);
		try {
			 arrchkLoteria = new JCheckBox[0];
			 arrLoterias = new ArrayList<LoteriaHelper>();
			 
			 arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
                         
				// The same list is shared through Tools.Loterias and later through
				// arrLoteriasCombinada.
				Tools.Loterias = arrLoterias;
				
		         arrchkLoteria = new JCheckBox[arrLoterias.size()]; 
			 Integer I = 0;
		         
		         for ( I =0; I <= arrLoterias.size() -1; I++){
	                	
		        	 chkLoteria = new JCheckBox();
		        	 chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
		        	 chkLoteria.setForeground(Color.WHITE);
		        	 chkLoteria.setFont(new Font("Arial", Font.BOLD, tamanoFuenteOtras));
		        	 
		        	 if( I%2 == 0)
		        		 chkLoteria.setBackground(new Color(66, 139, 202));
		        	 else
		        		 chkLoteria.setBackground(new Color(255, 114, 0));
                                 
                                 /**
                                  *  adding the shortcut letter directly before the descripcion
                                  */
                                  switch (I){
                                     // Indices 0–14 get a fixed shortcut letter in parentheses.
                                     // Later lotteries show "( )".
                                     case 0: chkLoteria.setText("(A)"+arrLoterias.get(I).getDescripcion());
                                         break;
                                     case 1: chkLoteria.setText("(S)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 2:  chkLoteria.setText("(D)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 3: chkLoteria.setText("(F)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 4: chkLoteria.setText("(G)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 5: chkLoteria.setText("(H)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 6: chkLoteria.setText("(J)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 7: chkLoteria.setText("(K)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 8: chkLoteria.setText("(L)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 9: chkLoteria.setText("(Z)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 10: chkLoteria.setText("(X)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 11: chkLoteria.setText("(C)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 12:chkLoteria.setText("(V)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 13:chkLoteria.setText("(B)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 14:chkLoteria.setText("(N)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    default: chkLoteria.setText("( )"+arrLoterias.get(I).getDescripcion());
                                        
                                 }
		        	 chkLoteria.setVisible(true);
		        	 chkLoteria.setFont(myFont);
		        		 
		        	// The first lottery starts selected, so n is at least 1 until the user
		        	// unchecks it.
		        	if ( I == 0 )  {    // Chequeo el primer checkbox por defecto
		        		chkLoteria.setLocation(0, 5);
		        		chkLoteria.setSelected(true);
		        	}
		        	 else{
			        		chkLoteria.setLocation(I*5, 5);
			        		
		        		 }
		        	
		        	 chkLoteria.addActionListener(new java.awt.event.ActionListener() {
		        		 @Override
		                 public void actionPerformed(ActionEvent arg0) {
		        			 calcularMontoTotal();
		        		 }
		        	 });
		        	 
		        	 if ( pnlLoterias != null )
		        		 pnlLoterias.add(chkLoteria); 
                                 
                                 if ( I < 14){ // register the letter shown in the text as shortcut
                                     // Position 1 of "(A)..." is the letter itself. The map key is
                                     // its char code, e.g. 'A' → 65.
                                     char key = chkLoteria.getText().toCharArray()[1];
                                     shortcutsLoteria.put((int)key, chkLoteria);
                                 }
		        	 // If an exception stops the loop, the slots not yet filled stay null.
		        	 arrchkLoteria[I] = chkLoteria;
			 }
		         if ( pnlLoterias != null ){
		        	 pnlLoterias.updateUI();
		        	 pnlLoterias.setEnabled(true);
                 }
           
		}
		catch ( Exception e){
			 // Any failure, including a web service error, ends as a message instead of
			 // propagating.
			 mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
		
	}
	
	 /**
	  * Rebuilds the super pale checkboxes from the same lotteries. The arrays are rebuilt only
	  * when bolSuperPale is true. Otherwise the panel is just cleared.
	  */
	 private void LlenarChecksLotComb(Boolean bolSuperPale){
            if ( pnlLoteriaCombinada != null ){
                    pnlLoteriaCombinada.removeAll();
                    pnlLoteriaCombinada.repaint();
            }
            
                int tamanoFuenteOtras = 15;

                Font myFont = new Font("Dialog", Font.PLAIN, tamanoFuenteOtras);
                try {
                        

                        if (bolSuperPale){
                                arrchkLoteriaCombi = new JCheckBox[0];
                                arrLoteriasCombinada = new ArrayList<LoteriaHelper>();

                                // This is the same list object as arrLoterias, not a copy of its
                                // contents.
                                arrLoteriasCombinada = arrLoterias;

                                arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()]; 
                                Integer I = 0;

                                for ( I =0; I <= arrLoteriasCombinada.size() -1; I++){
                                        
                                        chkLoteria = new JCheckBox();
                                        chkLoteria.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
                                        chkLoteria.setText( arrLoteriasCombinada.get(I).getDescripcion());
                                        chkLoteria.setVisible(true);
                                        chkLoteria.setForeground(Color.WHITE);
                                        chkLoteria.setFont(new Font("Arial", Font.BOLD, tamanoFuenteOtras));
                                        
                                        if( I%2 == 0)
                                                chkLoteria.setBackground(new Color(66, 139, 202));
                                        else
                                                chkLoteria.setBackground(new Color(255, 114, 0));

                                        chkLoteria.setFont(myFont);

                                   if ( I == 0 )  {    // Chequeo el primer checkbox por defecto
                                                chkLoteria.setLocation(0, 5);
                                                chkLoteria.setSelected(true);
                                   }
                                   else{
                                                chkLoteria.setLocation(I*5, 5);
                                    }
                                    // The first two lotteries start selected, which meets the
                                    // two-lottery minimum that ValidarLoteria checks.
                                    if ( I == 1 )  
                                        chkLoteria.setSelected(true);

                                  chkLoteria.addActionListener(new java.awt.event.ActionListener() {
                                                 @Override
                                         public void actionPerformed(ActionEvent arg0) {
                                     calcularMontoTotal();
                                                 }
                                  });

                                  if ( pnlLoteriaCombinada != null )
                                      pnlLoteriaCombinada.add(chkLoteria); 
                                   
                                   arrchkLoteriaCombi[I] = chkLoteria;
                                }
                        }
                         // The total is recomputed only when the panel exists.
                         if ( pnlLoteriaCombinada != null ){
                                 pnlLoteriaCombinada.updateUI();
                                 pnlLoteriaCombinada.setEnabled(true);
                                 calcularMontoTotal();
                        }
                }
                catch ( Exception e){
                         mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
                }

        }
	 
	 
	 /**
	  * Returns true when no pale exists with the same two halves in either order, e.g. "1234" also
	  * matches "3412". numero needs at least 4 characters or substring throws.
	  */
	 private boolean validarDuplicadoPale( String numero ){
		 boolean result = true;
		 Integer I = 0;
		 String numero1  = numero.substring(0,2).toString();
		 String numero2  = numero.substring(2,4).toString();

		 for ( I =0; I <= paleModel.getRowCount() -1; I++) {
			 if ( (paleModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2)) ) || 
				  (paleModel.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1)) )	){
				 result = false;
				 break;
			 }
		}
		 return result;
		 
	 }
	 
	 /**
	 * Metodo para generar pale a partir de quiniela
	 */
	 private void generarPalefromQuiniela( Double monto, Boolean jugadaAuto ){
			 Integer I  = 0;
			 Integer J  = 0;
			 String numero ="";
			 String numeroGenerado ="";
                         Double valor;
			 Boolean romper  =false;
                         
                         String str;
                         // A positive monto is used as given. Zero or less asks the user for the
                         // amount.
                         if(monto <= 0){
                            str = JOptionPane.showInputDialog(frmPuntoDeVenta,
                            "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
                         }else{
                            str = monto.toString();
                            
                         }
	                    
                    // Cancel (null) or an empty answer does nothing. Text that is not a number
                    // throws NumberFormatException from Double.valueOf.
                    if(str != null){
                        if(!str.isEmpty()){
                             valor = Double.valueOf(str);
                            // The amount is truncated to a whole number, e.g. 25.75 → 25.0. A
                            // value below 1 becomes 0 and is ignored.
                            valor = Double.valueOf(String.valueOf(valor.intValue()));
                            if ( valor > 0 ){
                                    for ( I =0; I <= (quinielaModel.getRowCount() -1); I++ ){
                                                                numero = quinielaModel.getValueAt(I, 0).toString();
                                                                // Only J > I, so each unordered pair of quiniela
                                                                // rows is generated once. Four quinielas give 6
                                                                // pales.
                                                                for ( J =I +1; J <= (quinielaModel.getRowCount() -1); J++)  {
                                                                        numeroGenerado = new StringBuilder(numero.toString()).append(quinielaModel.getValueAt(J,0).toString()).toString();
                                                                        if ( !validarDuplicadoPale(numeroGenerado) ) continue;
                                                                        // At 8000 pale rows, one message is shown and both
                                                                        // loops stop. Rows already added stay.
                                                                        if ( paleModel.getRowCount() < 8000){
                                                                                paleModel.addRow(0, "", numeroGenerado, valor, "", 0, "", 0.0, jugadaAuto);
                                                                        }else{
                                                                                mostrarMensaje("Ha excedido el máximo de secuencia (Cantidad Máxima de Secuencia: 575)",Tools.MENSAJE_ERROR,"");
                                                                                romper = true;
                                                                        }
                                                                if (romper){ break; }
                                                                }
                                                                if (romper){break;}
                                            }     
                            	calcularMontoTotal();

                            }
                        }   
                    }

			
 }
	 /**
	  * Metodo para generar Quinielas
	  */
	private void generarQuinielaFromPale(){
			 Integer I  = 0;
			 String numero1 ="";
			 String numero2 ="";
                         Double valor;
                         String str;
                         // This method always asks for the amount and applies it to every quiniela
                         // it adds.
                         str = JOptionPane.showInputDialog(frmPuntoDeVenta,
                        "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
                         if(str != null){
                             if(!str.isEmpty()){
                        valor = Double.valueOf(str);
                         valor = Double.valueOf(String.valueOf(valor.intValue()));

                            if ( valor > 0 ){
                                   for ( I =0; I <= (paleModel.getRowCount()  -1); I++ ){
                                                // Each pale splits into two 2-digit quinielas, added
                                                // only if not already present. The pale number needs
                                                // at least 4 characters.
                                                numero1 = paleModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
                                                numero2 = paleModel.dataJugadas.get(I).getNumero().toString().substring(2,4);

                                                if ( validarDuplicadoQuiniela(numero1.toString()) ){
                                                  quinielaModel.addRow(0, "", numero1.toString(), valor, 0.0, false);
                                                }

                                                if ( validarDuplicadoQuiniela(numero2.toString()) ){
                                                  quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
                                                }
                                          }

                                            calcularMontoTotal();
                                    }
                            }   
                         }
                      
                    }
	
	 /**
	  * Each tripleta splits into three 2-digit quinielas, skipping numbers already present. Cancel
	  * or empty input does nothing.
	  */
	 private void generarQuinielaFromTripleta(){
		 
		 Integer I  = 0;
		 String numero1 ="";
		 String numero2 ="";
		 String numero3 ="";
		 
		 String str = JOptionPane.showInputDialog(frmPuntoDeVenta,
			        "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
		 if ( str != null && !str.isEmpty() ){
		 Double valor = Double.valueOf(str);
		 valor = Double.valueOf(String.valueOf(valor.intValue()));
		 if ( valor > 0 ){
			 for ( I =0; I <= (tripletaModel.getRowCount() -1); I++ ){
				    numero1 = tripletaModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
				    numero2 = tripletaModel.dataJugadas.get(I).getNumero().toString().substring(2,4);
					numero3 = tripletaModel.dataJugadas.get(I).getNumero().toString().substring(4,6);
					
					if ( validarDuplicadoQuiniela(numero1.toString()) ){
						quinielaModel.addRow(0, "", numero1.toString(), valor, 0.0, false);
					}
					
					if ( validarDuplicadoQuiniela(numero2.toString())){
						quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
					}
					
					if ( validarDuplicadoQuiniela(numero3.toString())){
						quinielaModel.addRow(0, "", numero3.toString(), valor, 0.0, false);
					}
			 }
			 
			 calcularMontoTotal();
			 
		 }
		 }
		 
	 }
	 
	 /**
	  * Returns true when no quiniela with exactly this number exists.
	  */
	 private boolean validarDuplicadoQuiniela( String numero ){
		 boolean result = true;
		 Integer I = 0;
		 String numero1 = numero;

		 for ( I =0; I <= quinielaModel.getRowCount() -1; I++) {
			 if ( (quinielaModel.dataJugadas.get(I).getNumero().equals(numero1))   ){
				 result = false;
				 break;
			 }
		}
		 return result;
		 
	 }
	 
	 /**
	  * The duplicate test is on the exact 6-character sequence only, so "010203" and "030201" are
	  * both accepted. numero needs at least 6 characters.
	  */
	 private boolean validarDuplicadoTripleta( String numero ){
		 boolean result = true;
		 Integer I = 0;
		 String numero1  = numero.substring(0,2).toString();
		 String numero2  = numero.substring(2,4).toString();
		 String numero3  = numero.substring(4,6).toString();
		 
		 for ( I =0; I <= tripletaModel.getRowCount() -1; I++) {
			 if ( (tripletaModel.dataJugadas.get(I).getNumero().equals(numero1.concat(  numero2.concat(numero3)  ))) ){
				 result = false;
				 break;
			 }
		}
		 return result;
	 }
	 
	 /**
	 * Metodo para generar tripleta a partir de quiniela
	 */
	 private void generarTripletafromQuiniela( Double monto, Boolean jugadaAuto){
         
			 Integer I = 0;
			 Integer J = 0;
			 Integer K = 0;
			 String numero ="";
                         String numero2 ="";
			 String numeroGenerado="";
                         Double valor;
			 Boolean romper = false;
                         
                         String str;
                         if(monto <= 0){
                            str = JOptionPane.showInputDialog(frmPuntoDeVenta,
                            "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
                         }else{
                            str = monto.toString();
                         }
                        
                    if(str != null){
                        if(!str.isEmpty()){
                             valor = Double.valueOf(str);
                            valor = Double.valueOf(String.valueOf(valor.intValue()));
                            if ( valor > 0 ){
                                    // I < J < K gives each unordered triple of quiniela rows once.
                                    // Five quinielas give 10 tripletas.
                                    for ( I =0; I <= (quinielaModel.getRowCount() -1); I++ ){
                                                              numero = quinielaModel.getValueAt(I, 0).toString();

                                                              for ( J =I +1; J <= (quinielaModel.getRowCount() -1); J++ )
                                                              {
                                                                             numero2 =  quinielaModel.getValueAt(J, 0).toString();
                                                                             for ( K =J +1; K <= (quinielaModel.getRowCount() -1); K++)  {

                                                                                           numeroGenerado = new StringBuilder(numero.toString()).append(numero2.toString()).append( quinielaModel.getValueAt(K,0).toString()    ).toString();
                                                                                           if ( validarDuplicadoTripleta( numeroGenerado) ){
                                                                                                     // The same 8000-row cap as for pales applies, and
                                                                                                     // all three loops stop once it is reached.
                                                                                                     if( tripletaModel.getRowCount() < 8000){
                                                                                                                tripletaModel.addRow(0, "", numeroGenerado, valor, 0.0, false);
                                                                                                     }else{
                                                                                                              mostrarMensaje("Ha excedido el máximo de secuencia (Cantidad Máxima de Secuencia: 575)",Tools.MENSAJE_ERROR,"");
                                                                                                              romper = true;
                                                                                                    }
                                                                                           }

                                                                            if (romper){ break; }
                                                                           }
                                                             if (romper){break;}
                                                              }

                                                      if (romper){ break; }
                                            }    

                                    calcularMontoTotal();

                            }
                        }   
                    }
                        
 }

	/**
	 * Clears every play, the fields and the billed flag, and returns focus to the number field.
	 */
	private void Limpiar(){
		txtMonto.setText("");
		txtMontoTotal.setText("");
		txtNumero.setText("");
		quinielaModel.Clear();
		paleModel.Clear();
		tripletaModel.Clear();
		txtNumero.requestFocus();
		TraditionalLotteryFacturada = false;
	}

	/**
	 * Checks every rule and shows a message for each one that fails. Several messages can appear
	 * in one call, and the result is false if any check failed.
	 */
	private Boolean ValidarLoteria(){
		Boolean Result = true;
		Boolean Existe = false;
		Integer cntAgregado = 0;
		Integer I = 0;
		
		for ( I = 0; I <= arrchkLoteria.length -1; I++ ){
			
			if ( arrchkLoteria[I].isSelected() ) {
				Existe = true;
				cntAgregado ++;
			}
		}
		
		

		// A copied ticket or a super pale sale needs no checked normal lottery.
		if ( !Existe && !bolEsCopia && !chckbxEsSuperPale.isSelected()){
			Result= false;
			mostrarMensaje("Debe seleccionar al menos una loteria",Tools.MENSAJE_ERROR, "");
		}
		
		// Super pale needs at least two checked combined lotteries to form one pair.
		if ( chckbxEsSuperPale.isSelected() ){
			cntAgregado = 0;
			for ( I = 0; I <= arrchkLoteriaCombi.length -1; I++ ){
				
				if ( arrchkLoteriaCombi[I].isSelected() ) {
					
					cntAgregado ++;
				}
			}
			
			if ( cntAgregado < 2){
				Result= false;
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR, "");
			}
			
		}
		
		// At least one play of any type must exist.
		if ( quinielaModel.dataJugadas.size() == 0 && paleModel.dataJugadas.size() == 0 && tripletaModel.dataJugadas.size() == 0){
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada",Tools.MENSAJE_ERROR, "");
		}
		
		if ( txtMontoTotal.getText().isEmpty() ){
			
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco",Tools.MENSAJE_ERROR, "");
		}
		
		return Result;
		
	}

	/*
	 * Point-of-sale form. Plays go to one of three table models by the digit count of their number: 2
	 * for quiniela, 4 for pale, 6 for tripleta.
	 */

    /**
     * Passes null as ticketResult, so only the server's SOAP response can produce print data. The
     * success message appears only if fetching, building and printing throw nothing.
     */
    private void ImprimirUltimoTicket() {
        WebServiceHelper ObjSer = new WebServiceHelper();
        SoapObject ObjResult = null;
        try {
            ObjResult = ObjSer.ReimprimirUltimoTicket();
            // true marks the output as a reprint.
            String dataToPrint = crearDataToPrint(ObjResult,true,null);
            Tools.printData(dataToPrint);
            mostrarMensaje("Ticket Reimpreso Satisfactoriamente", Tools.MENSAJE_INFO, "");
        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }
    /**
     * Loads plays into the three table models, either from the given list or from the JSON in the
     * "Detalle" property of Obj.
     */
    private String copiarJugadas(SoapObject Obj,ArrayList<JugadaGeneric>jugadasParametro) throws Exception
    {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas ="";
        ArrayList<String>jugadasIn = new ArrayList<String>();
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        try
        {
            // The list parameter is used only when Obj is null. Otherwise Obj must be non-null,
            // even if a list is also passed.
            if (Obj==null && jugadasParametro!=null)
            {
                lstJugadas = jugadasParametro;
            }
            else
            {
                jugadas = Obj.getProperty("Detalle").toString();
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // JugadaGeneric objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
                lstJugadas = ObjConvert.fromJson(jugadas, listType);
            }
            //Copiar las jugadas a cada plantilla corresponde

            for (I=0;I<lstJugadas.size();I++)
            {
                // Only the first play with a given number is copied. A later play with the same
                // number is skipped, even if it is for another lottery.
                if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString())<0)
                {
                    jugadasIn.add(lstJugadas.get(I).getNumero().toString());
                    // Numbers of any length other than 2, 4 or 6 are recorded as seen but go to no
                    // table.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            quinielaModel.addRow(lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getLoteria(),lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),0.0,false);
                            break;
                        case 4:
                            paleModel.addRow(lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getLoteria(),lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),"",lstJugadas.get(I).getIdLoteria2(),lstJugadas.get(I).getLoteria2(),0.0,false);
                            break;
                        case 6:
                            tripletaModel.addRow(lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getLoteria(),lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),0.0,false);
                            break;
                    }
                }
                // Runs once per play, including skipped duplicates, so the total is refreshed
                // after every entry.
                calcularMontoTotal();
            }
        } catch (Exception e) {
            // Only the message is carried over. The original exception type and stack trace are
            // lost to the caller.
            throw new Exception(e.getMessage());
        }
     return strData;
    }

    /**
     * Builds the ticket print text from the SOAP result when it has properties. Otherwise it uses
     * ticketResult, but only when the service API is enabled. If neither applies, it returns null
     * and leaves lblLastTicket unchanged.
     */
    public String crearDataToPrint(SoapObject Obj,Boolean reImpresion, TicketResultHelper ticketResult) throws Exception {
        String Result = null;
       if (Obj!=null && Obj.getPropertyCount()>0) {
            // Layout ids 1, 2, 3 and 6 have their own builders. Any other id falls back to layout
            // 3.
            switch (Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                case 2:
                    Result = VentasHelper.crearDataMethod2_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                case 3:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
            }
            // The label shows the id of the ticket just built, so it stays in step with what was
            // printed.
            lblLastTicket.setText(Obj.getProperty("Id").toString());
        }else {
            if (Tools.config.getUseServiceApi() && ticketResult!=null) {
                switch (Tools.config.getIdLayout()) {
                    case 1:
                        Result = VentasHelper.crearDataMethod1_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    case 2:
                        Result = VentasHelper.crearDataMethod2_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    case 3:
                        Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    case 6:
                        Result = VentasHelper.crearDataMethod6_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    // Same fallback as the SOAP path: unknown layouts use layout 3.
                    default:
                        Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                }
                lblLastTicket.setText(ticketResult.getId().toString());
            }
        }
        return Result;
    }

    /**
     * Fetches the terminal balance for the lottery date in txtFechaLoteria and shows it as an HTML
     * table in a viewer window.
     */
    private void VisualizarBalance()
    {
        FrmVisorHTML objFrm = null;
        String[] arrDatoFecha={};
        String fecha="";
        String  data="";

        UtilDateModel model = new UtilDateModel();
        SimpleDateFormat format =new SimpleDateFormat("dd-MM-yyyy");
        WebServiceHelper ObjSer = new WebServiceHelper();
        BalanceClienteResult obj = new BalanceClienteResult();
        String strMessage = "";
        try
        {
            tabbedPane.setSelectedIndex(1);
            // Expects the field to start with dd-MM-yyyy. Text shorter than 10 characters, or that
            // is not numeric in those positions, throws here and is shown as an error message.
            arrDatoFecha = txtFechaLoteria.getText().substring(0,10).split("[-]");
            // Parts are day, month, year. The month is made zero-based for the date model, so "03"
            // becomes 2.
            model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
            model.setSelected(true);
            Date myDate = (Date) model.getValue();
            // The date is formatted back to dd-MM-yyyy for the service call.
            obj = ObjSer.getBalanceTerminalFechaCorte(format.format(myDate));
            // Placeholders starting with @ are filled in below with String.replace, which replaces
            // every literal match. No placeholder is a prefix of another, so the order of the
            // replacements does not matter. Keep it that way when adding new ones.
            strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
            strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
            strMessage +=" <tfoot>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @TICKETPEND </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";


            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @RECARGA </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @OTRO </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @TOTALVENTAS </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @MONTORECIBIDO </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @MONTOENTREGADO </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(-) GASTOS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @GASTOS </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h3> @BALANCEALDIA </h3>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h3> FONDO PAGOS PENDIENTES&nbsp;</h3></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h3> @FONDOCAJAPAGOSPENDIENTES </h3>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h3> BALANCE A ENTREGAR&nbsp;</h3></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h3> @BALANCEENTREGAR </h3>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    </table>";

            strMessage =strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
            strMessage =strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
            strMessage =strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
            // The trailing space matches the space in the template, so that space is replaced
            // along with the placeholder.
            strMessage =strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
            // Pending tickets are shown but not added. For example, lottery 1000, top-ups 200 and
            // others 50 give 1250.
            strMessage =strMessage.replace("@TOTALVENTAS", Tools.formatMonto(obj.getVentaLoteria()+obj.getVentaRecargas()+obj.getVentasSeguros()));

            strMessage =strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
            strMessage =strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
            strMessage =strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
            strMessage =strMessage.replace("@GASTOS", Tools.formatMonto(obj.getGastos()));
            strMessage =strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
            // Shows the sum of the two funds. For example, 800 + 300 gives 1100.
            strMessage =strMessage.replace("@FONDOCAJAPAGOSPENDIENTES", Tools.formatMonto(obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));
            // The ticket fund is subtracted and the cash fund added. For example, a day balance of
            // 5000 with the funds above gives 5000 - 800 + 300 = 4500.
            strMessage =strMessage.replace("@BALANCEENTREGAR", Tools.formatMonto(obj.getBalanceDia()-obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));
            SoapObject objSoap = new SoapObject("","");
            objFrm = new FrmVisorHTML(strMessage,2,"Balance",objSoap);
            objFrm.frame.setVisible(true);
        }
        catch (Exception ex)
        {
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }



	// Builds the goals/achievements table for the lottery date and shows it in an HTML viewer.
	private void VisualizarMetasLogros(){
            FrmVisorHTML objFrm = null;
            String[] arrDatoFecha = new String[0];
            String fecha = "";
            String data = "";
            UtilDateModel model = new UtilDateModel();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("dd-MM-yyyy");
            WebServiceHelper webservice = new WebServiceHelper();
            BalanceClienteResult obj = new BalanceClienteResult();
              String strMessage ="";
            try
            {
                    // The second tab is selected before the date is parsed, so it stays selected
                    // even when parsing fails.
                    tabbedPane.setSelectedIndex(1);
                    // The first ten characters must be a dd-MM-yyyy date. Shorter text or
                    // non-numeric parts throw, and the catch below reports the error.
                    arrDatoFecha = txtFechaLoteria.getText().substring(0,10).split("[-]");
                    // UtilDateModel takes year, zero-based month, day. For example "05-03-2024"
                    // splits to {"05","03","2024"} and becomes setDate(2024, 2, 5), which is 5
                    // March 2024.
                    model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
                    model.setSelected(true);
                    Date myDate = (Date)model.getValue();

                    strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
                    strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
                    strMessage += " <tfoot>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h2>TIPO PRODUCTOS&nbsp;</h2></td>";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h2> META</h2>&nbsp;";
                    strMessage += "                        </td> <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h2> LOGRO </h2>&nbsp;"; 
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h4>LOTERIA&nbsp;</h4></td>";
                    strMessage += "                        <td colspan='2'>";
                    // Goal and achievement amounts are literal text in the markup and do not pass
                    // through Tools.formatMonto.
                    strMessage += "                           <h4> 5,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>  <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 1,500.00 </h4>&nbsp;";
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h4>RECARGA&nbsp;</h4></td>";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 5,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>  <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 4,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h4>JUEGOS VIRTUALES &nbsp;</h4></td>";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 5,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>  <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 500.00 </h4>&nbsp;";
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";
                    
                    strMessage += "                    </table>";

                    //Ventas(+)
                    strMessage = strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
                    strMessage = strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
                    strMessage = strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
                    // The search token includes a trailing space, so only "@OTRO " followed by a
                    // space is replaced.
                    strMessage = strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
                    // Total sales add lottery, recharge and insurance sales only. Pending-ticket
                    // sales are not included. For example 800 + 150 + 50 gives 1,000.
                    strMessage = strMessage.replace("@TOTALVENTAS", Tools.formatMonto(obj.getVentaLoteria().doubleValue()+obj.getVentaRecargas().doubleValue()+obj.getVentasSeguros().doubleValue()));

                    //Otros Balances((+) ó (-))
                    strMessage = strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
                    strMessage = strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
                    strMessage = strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
                    strMessage = strMessage.replace("@GASTOS",Tools.formatMonto(obj.getGastos()));
                    strMessage = strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
                    // Shows the TK result fund plus the cash fund. For example 200 + 300 gives
                    // 500.
                    strMessage = strMessage.replace("@FONDOCAJAPAGOSPENDIENTES", Tools.formatMonto(obj.getFontoResultadoTK().doubleValue()+obj.getMontoFondoCaja().doubleValue()));
                    // The balance to deliver subtracts the TK result fund from the day balance and
                    // adds the cash fund. For example 1,000 - 200 + 300 gives 1,100.
                    strMessage = strMessage.replace("@BALANCEENTREGAR", Tools.formatMonto(obj.getBalanceDia().doubleValue()-obj.getFontoResultadoTK().doubleValue()+obj.getMontoFondoCaja().doubleValue()));

                    // The viewer receives a SoapObject with an empty namespace and an empty name.
                    SoapObject objSoap = new SoapObject("","");
                    objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
                    // The static frame is shown only after the FrmVisorHTML constructor has run
                    // with the built markup.
                    FrmVisorHTML.frame.setVisible(true);
            }
            catch(Exception ex)
            {   
                    // Every exception in this method, including date parsing errors, ends up here
                    // as an error message.
                    mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");

            }
	  }


	
	
	/**
	 * Handles a key in two stages: the global switch runs for every tab, then each panel block
	 * runs if its panel is showing. The blocks are separate ifs, not else-ifs, so one key can be
	 * handled by the global switch and by a panel block. Each isShowing test is made when its
	 * block is reached, so a tab change made by an earlier switch can affect which later block
	 * runs.
	 */
	public void asignarEvento(KeyEvent arg0) {
		switch (arg0.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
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
		case KeyEvent.VK_F5:
			tabbedPane.setSelectedIndex(4);
			break;
		case KeyEvent.VK_F6:
			// The seguro tab takes an extra slot when enabled, so F6 moves from index 4 to 5.
			if (!Tools.config.getIndHabilitarSeguro())
			{
				tabbedPane.setSelectedIndex(4);				
			}
			else 
			{
				tabbedPane.setSelectedIndex(5);
			}
			break;
		case KeyEvent.VK_F7:
			// Tab 3 plus one for each enabled optional feature (seguro, billete, lot nacional).
			// For example, seguro and billete on with lot nacional off gives 5. The tab order must
			// keep those optional tabs ahead of the target tab.
			Integer index = 3;
			if(Tools.config.getIndHabilitarSeguro())
			{
				index++;
			}
			if(Tools.config.getIndHabilitarBillete())
			{
				index++;
			}
			
			if(Tools.config.getIndHabilitaLotNacional())
			{
				index++;
			}
			
			tabbedPane.setSelectedIndex(index);;		
			break;
		// Selects tab 1 before opening the prize list window.
		case KeyEvent.VK_F9:        	 
			tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new  FrmListaPremios();
		    ObjPre.frmListaPremios.setVisible(true); 
			break;			
		default:
			break;
		}

		// A null panel or one on an unselected tab skips its whole shortcut set.
		if (pnlReportes != null && pnlReportes.isShowing()) {	

			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_Z: 
				VisualizarBalance();
				break;
			case KeyEvent.VK_R: 
				FrmReporteResumen ObjReport = new FrmReporteResumen();
				ObjReport.frmReporteResumen.setVisible(true);				
				break;	
			case KeyEvent.VK_M:								
				VisualizarResumenDia();												
				break;	
			case KeyEvent.VK_A:
				FrmReporteAdmResumenDia ObjPrintAdm = new FrmReporteAdmResumenDia();
				ObjPrintAdm.frmReporteResumenDia.setVisible(true);
				break;
			case KeyEvent.VK_X:
				FrmReporteAdmResumenDiaActual ObjPrintAdmAct = new FrmReporteAdmResumenDiaActual();
				ObjPrintAdmAct.frmReporteResumenDia.setVisible(true);
				break;
			case KeyEvent.VK_D:
				FrmReporteDetalleTicket objPR = new FrmReporteDetalleTicket();
				objPR.frame.setVisible(true);
				break;
			default:
				break;			
			}
		}

		if (pnlManejoTicket != null && pnlManejoTicket.isShowing()) {
			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_P:
				pagarTicket();
				break;
			case KeyEvent.VK_A:
				// When voiding is disabled in config, A is silently ignored.
				if (Tools.config.getAnulaTicket())
					anularTicket();
				break;
			case KeyEvent.VK_C:
				consultarTicket();
				break;
			case KeyEvent.VK_E:    
				FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
				ObjMan.frmManejoMensajes.setVisible(true);
				break;
			case KeyEvent.VK_V:    
				FrmListaMensajes Obj = new FrmListaMensajes();
				Obj.frmListaMensajes.setVisible(true);
				break;	
			case KeyEvent.VK_J:    
				VentasHelper.OpenCuadredeCajaView();
				break;
			case KeyEvent.VK_D:    
				VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);
				break;
			case KeyEvent.VK_G:    
				FrmAdmGastos objGasto = new FrmAdmGastos();
				objGasto.frmAdmGastos.setVisible(true);
				
				break;
			case KeyEvent.VK_H:    
				FrmAdmNominaEmpleado objEmpleado = new FrmAdmNominaEmpleado();
				objEmpleado.frmAdmNominaEmpleado.setVisible(true);
				break;
			
			case KeyEvent.VK_R:    
				FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
				objre.frmRecibirEfectivo.setVisible(true);
				break;
			case KeyEvent.VK_I:
				if (Tools.config.getReimprimeTicket())
					ImprimirUltimoTicket();
				break;
			case KeyEvent.VK_X:    
				FrmListaTransacciones ObjX = new FrmListaTransacciones();
				ObjX.frmListaTransacciones.setVisible(true);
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
				if (!Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.setSelectedIndex(4);				
				}
				else 
				{
					tabbedPane.setSelectedIndex(5);
				}
				break;			
			case KeyEvent.VK_F7:
				Integer indexN = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					indexN++;
				}
				if(Tools.config.getIndHabilitarBillete())
				{
					indexN++;
				}				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					indexN++;
				}				
				tabbedPane.setSelectedIndex(indexN);		
				break; 
			case KeyEvent.VK_U:
				// The ticket list opens only when config does not hide tickets.
				if (!Tools.config.getIndNoMostrarTicket())
				{
					FrmListaTickets ObjL = new FrmListaTickets(this,null, true);
					ObjL.frmListaTickets.setVisible(true);
				}					
				break;  
			default:
				break;
			}
		}

		if (pnlRecargas != null && pnlRecargas.isShowing()) {
			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);				
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_F11:
				ClearRecargaFields();
				break;
			case KeyEvent.VK_DELETE:
				limpiarRecarga();
				break;
			case KeyEvent.VK_ENTER:
				// Enter recharges only when both the number and the confirmed amount are non-blank
				// after removing spaces. The keypad '*' below calls recargarPhone without this
				// check.
				if (txtNumber.getText().replace(" ", "").isEmpty() == false
				&& txtConfirmarMonto.getText().replace(" ", "").isEmpty() ==false ) {
					recargarPhone();
				}
				break;
			case KeyEvent.VK_MULTIPLY:
				recargarPhone();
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
				if (!Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.setSelectedIndex(4);				
				}
				else 
				{
					tabbedPane.setSelectedIndex(5);
				}
				break;
			case KeyEvent.VK_F7:
				Integer index = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					index++;
				}
				
				if(Tools.config.getIndHabilitarBillete())
				{
					index++;
				}				
				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					index++;
				}
				
				tabbedPane.setSelectedIndex(index);		
				break;
			default:
				// The Integer key is unboxed against the int key code, so this compares values.
				// Only the first matching radio button is clicked.
				for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				break;
			}
		}
		
		if (pnlVentaAdicional != null && pnlVentaAdicional.isShowing()) {
			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);				
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_DELETE:
				ClearSeguroFields();
				break;	
			case KeyEvent.VK_MULTIPLY:
				GuardarSeguro();
				break;		
			case KeyEvent.VK_F11:
				ClearSeguroFields();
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
			case KeyEvent.VK_F6:
				if (!Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.setSelectedIndex(4);				
				}
				else 
				{
					tabbedPane.setSelectedIndex(5);
				}
				break;
			case KeyEvent.VK_F7:
				Integer index = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					index++;
				}
				if(Tools.config.getIndHabilitarBillete())
				{
					index++;
				}
				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					index++;
				}
				
				tabbedPane.setSelectedIndex(index);		
				break;
			default:
				// Both maps are scanned, so a key present in both clicks one product button and
				// one plan button.
				for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosProducto.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosPlanes.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				break;
			}
		}

		if (pnlBilleteGanamas != null && pnlBilleteGanamas.isShowing()) {	
			if (pnlBilleteGanamas.isShowing()){
				switch (arg0.getKeyCode()) {									
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);					
					frmPuntoDeVenta.dispose();
					break;
				case KeyEvent.VK_F11:
					LimpiarBilleteGanamas();
					break;
				case KeyEvent.VK_DELETE:
					LimpiarBilleteGanamas();
					break;	
				case KeyEvent.VK_MULTIPLY:
					facturarBilleteGanamas();
					break;		
				case KeyEvent.VK_F12:
					facturarBilleteGanamas();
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
					if (!Tools.config.getIndHabilitarSeguro())
					{
						tabbedPane.setSelectedIndex(4);				
					}
					else 
					{
						tabbedPane.setSelectedIndex(4);
					}
					break;
				case KeyEvent.VK_F6:
					if (!Tools.config.getIndHabilitarSeguro())
					{
						tabbedPane.setSelectedIndex(4);				
					}
					else 
					{
						tabbedPane.setSelectedIndex(5);
					}
					break;
				
				case KeyEvent.VK_F7:
					Integer index = 3;
					if(Tools.config.getIndHabilitarSeguro())
					{
						index++;
					}
					if(Tools.config.getIndHabilitarBillete())
					{
						index++;
					}
					
					if(Tools.config.getIndHabilitaLotNacional())
					{
						index++;
					}
					
					tabbedPane.setSelectedIndex(index);		
					break;
				default:
					break;
				}
			}
			
			// This block is nested in the ganamas check, so it is reached only while
			// pnlBilleteGanamas is also showing.
			if (pnlBilleteElectronico != null && pnlBilleteElectronico.isShowing()) {	
				switch (arg0.getKeyCode()) {				
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);					
					frmPuntoDeVenta.dispose();
					break;
				case KeyEvent.VK_F11:
					LimpiarBillete();
					break;
				case KeyEvent.VK_DELETE:
					LimpiarBillete();
					break;	
				case KeyEvent.VK_MULTIPLY:
					facturarBillete();
					break;		
				case KeyEvent.VK_F12:
					facturarBillete();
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
				case KeyEvent.VK_F6:
					tabbedPane.setSelectedIndex(5);
					break;				
				case KeyEvent.VK_F7:
					Integer index = 3;
					if(Tools.config.getIndHabilitarSeguro())
					{
						index++;
					}
					if(Tools.config.getIndHabilitarBillete())
					{
						index++;
					}
					
					if(Tools.config.getIndHabilitaLotNacional())
					{
						index++;
					}
					
					tabbedPane.setSelectedIndex(index);		
					break;
				default:
					break;
				}            
			}            
		}

		if (pnlVentaLoteria != null && pnlVentaLoteria.isShowing()) {
			switch (arg0.getKeyCode()) {						
			case KeyEvent.VK_ENTER:
				AgregarJugadaMain();					
				break;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVenta.dispose();
				break;
			// Ctrl toggles super pale first so that LlenarChecksLotComb receives the new state.
			case KeyEvent.VK_CONTROL:
				if (chckbxEsSuperPale.isSelected()) {
					chckbxEsSuperPale.setSelected(false);
				} else {
					chckbxEsSuperPale.setSelected(true);
				}

				LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				break;
			case KeyEvent.VK_P:
				generarPalefromQuiniela(0d, false);
				break;
			case KeyEvent.VK_T:
				generarTripletafromQuiniela(0d, false);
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
				tabbedPane.setSelectedIndex(5);
				// sin break: continúa en VK_F9 y abre la lista de premios
			case KeyEvent.VK_F9:        	 
				FrmListaPremios ObjPre = new  FrmListaPremios();
			    ObjPre.frmListaPremios.setVisible(true); 
				break;			
			case KeyEvent.VK_F7:
				Integer index = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					index++;
				}
				if(Tools.config.getIndHabilitarBillete()) 
				{
					index++;
				}
				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					index++;
				}
				
				tabbedPane.setSelectedIndex(index);		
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
				// Unmatched keys go through the lottery shortcuts. doClick fires the checkbox
				// listeners as a real click would.
				for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteria.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				break;
			}        
			
		}
	}
	
	
	/**
	 * Refreshes the lottery date and pending message notice. Config chooses between the local info
	 * source and the service API. Runs on the timer's thread: the source is asked there, and the
	 * screen changes and the message run on the Swing event thread, which the timer waits for.
	 */
	private void showTime() {

		final InfoHelperResult Obj;
		
	       try {				    	    	    
	    	    if (!Tools.config.getUseServiceApi()) 
	    	    {
	    	    	Obj = Tools.getInfo();	    	    	
	    	    }
	    	    else 
	    	    {
	    	    	Obj = TerminalRequest.BuscarInfo();	    	    	
	    	    }
	    	    
				// Any exception from either source, or from reading the result, is shown as an
				// error. The fields keep whatever was set before it.
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));		
				
						// "---" marks that no notice is shown yet. The list window opens only when the
						// count turns positive while the label still reads "---", so repeated calls with
						// the same pending count do not reopen it. A null count throws on unboxing and
						// reaches the catch.
						if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText()== "---") 
						{ 
							lblCantidadMensajes.setText(new StringBuilder("Tiene ").append(Obj.getCntMensajesPendientes().toString()).append(" Mensaje(s) Pendiente(s) de Leer").toString());
							tabbedPane.setSelectedIndex(1);
							FrmListaMensajes ObjMen = new FrmListaMensajes();
							ObjMen.frmListaMensajes.setVisible(true); 
						}	
				
				
						// Resetting to "---" at zero lets the next new message trigger the notice again.
						if (Obj.getCntMensajesPendientes() == 0) 
						{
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
	 * Applies config flags to controls. Each control is null-checked because it may not exist in
	 * this layout. A failing getter stops the remaining updates and shows only a generic message.
	 */
	private void validarConfiguracion() {
		try {				    	    	    	    	    						
			if (cmdAnularTicket != null){
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			}
			
			if (cmdRePrint != null){
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			}	
			
			if (cmdImprimirUltimoTKV2 != null){
				cmdImprimirUltimoTKV2.setEnabled(Tools.config.getReimprimeTicket());
			}	
			
			if (cmdAnularTicketV2 != null){
				cmdAnularTicketV2.setEnabled(Tools.config.getAnulaTicket());
			}	
			
			// When the print check is enforced, the user cannot change the recharge print
			// checkbox. Its selection comes from the inverted no-print flag below.
			if (chkImprimirRecarga != null){
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			}	
			if (chkImprimirRecarga != null){
				chkImprimirRecarga.setSelected(!Tools.config.getIndNoImprimirTKRecarga());
			}	
			// Ticket sales are both hidden and disabled when not allowed.
			if (cmdVentaBoleto != null){
				cmdVentaBoleto.setVisible(Tools.config.getIndVendeBoleto());
			}	
			if (cmdVentaBoleto != null){
				cmdVentaBoleto.setEnabled(Tools.config.getIndVendeBoleto());
			}	
			if (btnPResumen != null){
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			}	
			// The print checkbox is locked whenever print validation is on.
			if (chkImprimir != null){
				chkImprimir.setEnabled(!Tools.config.getIndValidaCheckImpresion());
			}	
			
			if (btnListadoDeJugadasLTN != null){
				btnListadoDeJugadasLTN.setVisible(Tools.config.getIndHabilitaLotNacional());
			}	
			
			if (btnTicketPendientePagoLTN != null){
				btnTicketPendientePagoLTN.setVisible(Tools.config.getIndHabilitaLotNacional());
			}	
						
		} catch (Exception ex) {
			mostrarMensaje("Error cargando configuración", Tools.MENSAJE_ERROR, "");
		}
	}



	/**
	 * Returns true when the ticket total is within the configured limit, or when the key typed in
	 * the dialog equals Tools.Clave. Otherwise it either throws or shows the error and returns
	 * false, depending on lanzarExcepcion.
	 */
	private Boolean ValidarMontoTicket(Boolean lanzarExcepcion) throws Exception
	{
		Boolean resp = false;
		Integer maximo=0;
		String clave="";
		Boolean valido=false;

		try{
			// A limit of 0 or less turns the check off. Commas and "$" are stripped before
			// parsing, so "$1,250.00" becomes 1250.0. Text that still fails to parse throws and
			// lands in the catch below.
			if(Tools.config.getLimiteVentaTicket()>0 && Double.parseDouble(txtMontoTotal.getText().replace(",","").replace("$","")) >Tools.config.getLimiteVentaTicket() ){ //Si el monto total es mayor a el temite permitido
				JDialog framedialog= new JDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0099",Tools.config.getLanguage())+Tools.formatMonto(Tools.config.getLimiteVentaTicket()),true);
				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog,LangMan.getLanguageItem("MSG0099",Tools.config.getLanguage())+Tools.formatMonto(Tools.config.getLimiteVentaTicket()));				
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);
				Dimension d = this.frmPuntoDeVenta.getSize();
				Point p = this.frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
				framedialog.setSize(keyboard.getPreferredSize());
				framedialog.pack();
				framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,420,330);
				framedialog.setVisible(true);				
		            // The dialog is modal, so setVisible(true) blocks until it is closed. The key
		            // is read only after that, and only if the keypad is no longer in edit mode;
		            // otherwise clave stays empty and the MSG0100 exception follows.
		            if (!framedialog.isVisible() && (keyboard.enEdicion == false) ) {
		            	clave = keyboard.txtNumero.getText();
		            }	
				if(clave.toString().equals(null) || clave.toString().equals("") ){throw new Exception(LangMan.getLanguageItem("MSG0100",Tools.config.getLanguage()));}
				if(!clave.isEmpty()){
					if(clave.equals(Tools.Clave)){resp=true;}
					else{throw new Exception(LangMan.getLanguageItem("MSG0100",Tools.config.getLanguage()));}
				}
			}
			else{resp=true;}
		}catch(Exception errVal)
		{
			// Only the message survives the rethrow; the original exception type is dropped.
			if (lanzarExcepcion) throw new Exception(errVal.getMessage());
			else this.mostrarMensaje(errVal.getMessage(), Tools.MENSAJE_ERROR, "");		
		}
		return resp;
		
	}

	/**
	 * Limpia los campos de la sección de recargas
	 */
	private void limpiarRecarga (){
		String numero = txtNumber.getText().replaceAll("-", "");
		// Drops the last character after the dashes are removed. An empty field makes substring
		// throw, since the end index would be -1.
		numero=numero.substring(0,numero.trim().length() -1);
		txtNumber.setText(numero);
		txtNumber.setValue(String.valueOf(numero));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		radioButtonSelected = "";
		lblMensaje.setText("");
	}
	
	/**
	 * Crea la cadena de string con la data completa a imprimir en los tickets
	 * @param Obj
	 * @param compania
	 * @param paquetico
	 * @return String data de la impresion para el archivo de impresoras
	 * 
	 */

	private String crearDataRecarga(SoapObject Obj, String compania,String paquetico) throws Exception
	{
		String strData = ""; 
		String[] arrFecha = {}; 
		
		char[] cutP=Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		try
		{
			

			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData=strData.replace("v", "");
			if(!Tools.config.getIndMostrarLogo())//Si no esta configurado para mostrar logo, imprime las lineas de cabecera centradas
			{
				// Centring pad is (width - text length) / 2; a width of 40 and a 12-character line
				// gives 6 spaces.
				strData+= Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2) +Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
				if(!Tools.config.getLineaRecibo2().isEmpty()) strData+= Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2) +Tools.config.getLineaRecibo2().trim()+ Tools.newLine;
			}
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(Tools.config.getIdLayout()==6 && !Tools.config.getLineaRecibo2().isEmpty()) strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			
			// Imprimir Fecha y Hora solicitada
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			// FechaStr must split into exactly three tokens (date, time, AM/PM marker); otherwise
			// no date line is printed.
			if (arrFecha.length==3){
				// Hora starts at half the footer width. With a width of 40 and a 17-character date
				// part, 3 spaces are inserted.
				strData+="Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
				}
			
			strData+="Id: " + Obj.getProperty("Id").toString() + Tools.newLine;
			strData+="S/N:" + Obj.getProperty("Codigo").toString() + Tools.newLine;
			
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Centres the title between dashes. A body width of 40 gives 16 dashes on each side of
			// "RECARGA", 39 characters in all.
			strData+= Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4) +"RECARGA"+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+ Tools.newLine;
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			
			if(Tools.config.getIdLayout()==6){
				strData+="Proveedor :"+compania.toUpperCase()+ Tools.newLine;
				strData+="Telefono: "+Obj.getProperty("Numero").toString()+ Tools.newLine;
				strData+="Monto   : "+Tools.formarNumber(Obj.getProperty("Valor").toString())+ Tools.newLine;
				if(!paquetico.isEmpty()) //si hay paquete, lo imprime
				{
					strData+=paquetico+ Tools.newLine;
				}
				
			}else{
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+="Proveedor :"+compania.toUpperCase()+ Tools.newLine;
				strData+="Telefono: "+Obj.getProperty("Numero").toString()+ Tools.newLine;
				strData+="Monto   : "+Tools.formarNumber(Obj.getProperty("Valor").toString())+ Tools.newLine;
				if(!paquetico.isEmpty()) //si hay paquete, lo imprime
				{
					strData+=paquetico+ Tools.newLine;
				}
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			strData+=Tools.config.getPieReciboNoTicket()+ Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			strData+= Tools.Separator(" .") + Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			strData+= Tools.Separator(" ") + Tools.newLine;
			// The cut command goes last, after the blank feed lines, so the cut falls below the
			// footer.
			strData+=new String(cutP);
			return strData;
		}catch (Exception e)
		{
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
	}


	private Double validarDisponible(String numero,String monto) throws Exception {
		Double resultado=0.0;

		JugadaGeneric ObjJugada=null;
		
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		// Only numbers of 2, 4 or 6 digits build a play. Any other length, or no selected lottery,
		// returns 0.0 without calling the service.
		switch (numero.length()) {
		case 2:
			for( JCheckBox ObjCheck : arrchkLoteria){
				if(ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					// Checkbox names follow "chk<id>", so "chk12" gives lottery id 12. Only the
					// first selected box is used because of the break below.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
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
		case 4:
			Integer Loteria1=0;
			Integer Loteria2=0;
			String Loteria1nombre="";
			String Loteria2nombre="";
			if(this.chckbxEsSuperPale.isSelected()){
				if(Loteria1==0 && Loteria2==0){
					// The first selected combination box becomes Loteria1 and the second becomes
					// Loteria2, then the loop stops. Here the full checkbox text is kept as the
					// name, unlike simple plays, which drop the first 3 characters.
					for( JCheckBox ObjCheck : arrchkLoteriaCombi){
						if(ObjCheck.isSelected()){
							if(!Loteria1.equals(0)){
								Loteria2= Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria2nombre=ObjCheck.getText();
								break;
							}
							else {
								Loteria1= Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria1nombre=ObjCheck.getText();
							}
						}
					}
				}
				if(Loteria1>0 && Loteria2>0){ //Superpale
					ObjJugada=new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				}else
				{
					throw new Exception("Para poder jugar el superpale debe seleccionar al menos dos loterias");
				}

			}
			else {
				for( JCheckBox ObjCheck : arrchkLoteria){
					if(ObjCheck.isSelected()){
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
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
		case 6:
			for( JCheckBox ObjCheck : arrchkLoteria){
				if(ObjCheck.isSelected()){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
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

		default:
			break;
		}
		
		if(ObjJugada!=null && !ObjJugada.getNumero().isEmpty()){
			try{
				resultado=objSer.ValidarJugada(objSon.toJson(ObjJugada));
				ObjJugada=null;
				objSer=null;
				objSon=null;
			}catch(Exception ex){
				this.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				ObjJugada=null;	
				objSer=null;
				objSon=null;
			}
		}

		return resultado;
	}



	/**
	 * Builds one play per selected non-Lotodom lottery for every quiniela, pale and tripleta row,
	 * then saves the ticket and optionally prints it. Every exception, including number parsing
	 * errors, ends as a message dialog and is never rethrown. A validation failure or a declined
	 * confirmation leaves the form unchanged.
	 */
	private void facturarTicket(Boolean limpiar) {

		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>(); // Inicializamos

		// la
		// colección
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer resultado = 1;
		// Para colocar combinaciones
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		Double valor;
		ArrayList<String> lstLoteria = new ArrayList<String>();
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();

		try {
			txtDevuelta.setText("");
			if (ValidarLoteria()) {
				if (ValidarMontoTicket(false)) {
					// ----------VALIDAR QUE TOTAL DIGITADO SEA MAYOR A TOTAL DEL
					// TICKET
					if (Tools.config.getIndProductoOneTime()) {
						String monto = javax.swing.JOptionPane
								.showInputDialog(
										FrmPuntoVenta.frmPuntoDeVenta,
										"Cual es el monto recibido? ", "",
										JOptionPane.INFORMATION_MESSAGE);
						// Cancelling the dialog returns null, which is treated like an empty
						// amount. A non-numeric entry throws from Double.valueOf.
						if (monto == null
								|| monto.equals("")) {
							resultado = 1;
							throw new Exception(
									"El monto recibido debe ser mayor al monto total");
						} else {
							valor = Double.valueOf(monto);
							// Commas are stripped so a formatted total parses. For example,
							// received 2000 against "1,250.00" shows a change of 750.
							if (valor >= Double.parseDouble(txtMontoTotal
									.getText().replace(",", "").toString())) {
								resultado = JOptionPane.OK_OPTION;
								Double montoTicket = Double.parseDouble(txtMontoTotal
										.getText().replace(",", "").toString());
								txtDevuelta.setText(Tools
										.formatMonto(valor - montoTicket));
							} else {
								throw new Exception(
										"El monto recibido debe ser mayor al monto total");
							}
						}
					} else {
						Object[] options = { "Si", "No" };
						resultado = JOptionPane.showOptionDialog(
								FrmPuntoVenta.frmPuntoDeVenta,
								"Desea registrar el ticket?",
								"Guardando ticket",
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, options,
								options[0]);
					}

					// Only "Si" (index 0, equal to OK_OPTION) or an accepted received amount
					// continues. "No" returns 1 and closing the dialog returns -1.
					if (resultado.equals(JOptionPane.OK_OPTION)) {

						// Loterias regulares
						// Ingresamos las loterias seleccionadas que no son de Lotodom
						for (JugadaGeneric jugada : quinielaModel.dataJugadas) {
							for (JCheckBox ObjCheck : arrchkLoteria) {
								// The checkbox name carries the lottery id after "chk". Any other
								// remainder throws NumberFormatException and aborts the whole
								// ticket.
								if (ObjCheck.isSelected()
										&& !IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer
											.valueOf(ObjCheck.getName()
													.replace("chk", "")));
									ObjJugada.setIdLoteria2(0);
									// The first three characters of the checkbox text are dropped
									// to get the lottery name.
									ObjJugada.setLoteria(ObjCheck.getText()
											.substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada
											.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada
											.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

						Integer Loteria1 = 0;
						Integer Loteria2 = 0;
						String Loteria1nombre = "";
						String Loteria2nombre = "";
						Integer indexcheck = 0;

						// -----------------------PALE--------------------------------
						for (JugadaGeneric jugada : paleModel.dataJugadas) {

							// Limpiamos la lista de loterias
							lstLoteria = new ArrayList<String>();

							if (chckbxEsSuperPale.isSelected()) {
								// (SuperPale)
								indexcheck = 0;
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {
									Loteria1 = 0;
									Loteria2 = 0;
									if (Loteria1 == 0 && Loteria2 == 0) {
										for (JCheckBox ObjCheck : arrchkLoteriaCombi) {
											if (ObjCheck.isSelected()
													&& ObjCheckMaestro
															.isSelected()) {
												Loteria1 = Integer
														.valueOf(ObjCheck
																.getName()
																.replace(
																		"chk",
																		""));
												Loteria1nombre = ObjCheck
														.getText();
												Loteria2 = Integer
														.valueOf(ObjCheckMaestro
																.getName()
																.replace(
																		"chk",
																		""));
												Loteria2nombre = ObjCheckMaestro
														.getText();
											}

											// Ordenamos las loterias para
											// validar que no se almacenen dos
											// veces la misma combinacion
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// The pair key is "low-high" after the swap above, so
											// choosing lotteries 5 and 3 in either order stores
											// "3-5" once. Equal ids, zero ids and Lotodom ids are
											// skipped.
											if (lstLoteria.indexOf(Loteria1
													.toString()
													+ "-"
													+ Loteria2.toString()) < 0
													&& Loteria1 > 0
													&& Loteria2 > 0
													&& Loteria1.intValue() != Loteria2.intValue()
													&& !IsLotodomLottery(Loteria1)
													&& !IsLotodomLottery(Loteria2)){
												
												
												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Loteria1);
												ObjJugada
														.setIdLoteria2(Loteria2);
												ObjJugada
														.setLoteria(Loteria1nombre);
												ObjJugada
														.setLoteria2(Loteria2nombre);
												ObjJugada.setMonto(jugada
														.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setJugadaAuto(jugada
														.getJugadaAuto());
												ObjJugada.setSuperPale("SI");
												lstJugadas.add(ObjJugada);
												lstLoteria.add(Loteria1
														.toString()
														+ "-"
														+ Loteria2.toString());
											}
										}
									}
									indexcheck++;
								}

								// Ingresamos las loterias seleccionadas que
								// no son de Lotodom
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected()
											&& !IsLotodomLottery(Integer
													.valueOf(ObjCheck
															.getName()
															.replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada
												.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										ObjJugada.setSuperPale("NO");
										lstJugadas.add(ObjJugada);
									}
								}
							} else { // (No Superpale)

								// Ingresamos las loterias seleccionadas que
								// no son de Lotodom
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected()
											&& !IsLotodomLottery(Integer
													.valueOf(ObjCheck.getName()
															.replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada
												.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}

								}
							}
						}

						// -----------------TRIPLETA-------------------------------

						for (JugadaGeneric jugada : tripletaModel.dataJugadas) {
							for (JCheckBox ObjCheck : arrchkLoteria) {
								if (ObjCheck.isSelected()
										&& !IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer
											.valueOf(ObjCheck.getName()
													.replace("chk", "")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada
											.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

						// More than 8000 plays aborts before any service call, so nothing is
						// saved.
						if (lstJugadas.size() > 8000) {
							throw new Exception(
									"Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : 575)");
						}

						// Si el ticket se manda a ordenar por numero
						// A la lista de jugadas se hará un ordenamiento
						if (Tools.config.getIdTipoOrden().intValue() == 2) {
							Collections.sort(lstJugadas,
									JugadaGeneric.NumeroComparator);
						}

						// Only one of ObjResult and ticketResult is filled, depending on this
						// setting. The other stays null when passed to crearDataToPrint.
						if (!Tools.config.getUseServiceApi()) {
							jugadas += ObjConvert.toJson(lstJugadas); // Serializamos
							// las
							// jugadas
							// a JSON
							ObjResult = ObjSer.GuardarTickect(jugadas, "N"); // Llamar
							// al
							// Servicio
							// para
							// Crear
							// la
							// Apuesta
							if (Integer.valueOf(ObjResult.getProperty(
									"ErrorCode").toString()) == 100) {
								resultado = -1;
								if (resultado.equals(JOptionPane.OK_OPTION)) {
									ObjResult = ObjSer.GuardarTickect(jugadas,
											"S");
								}
							}
						} else { // Using API Rest
							ticketResult = tkRequest.GuardarTicket(
									lstJugadas, "N");
						}

						// From here on the ticket is already saved. A later print failure still
						// reports an error, but the sale is not undone.
						TraditionalLotteryFacturada = true;
						if (limpiar) // Si se debe limpiar
						{
							// The form is cleared before printing, so the printed data comes only
							// from the service result, not from the controls.
							Limpiar();
						}
						try {
							if (chkImprimir.isSelected()) {
								String dataToPrint = crearDataToPrint(ObjResult,
										false,ticketResult);

								// Se imprime el logo si esta configurado
								if (Tools.config.getIndMostrarLogo()) {
									Tools.PrintLogoMain();
								}

								Tools.printData(dataToPrint);
							}
						} catch (Exception ex) {
							// The original print exception detail is replaced by this generic
							// message.
							throw new Exception("Ha ocurrido un error en la impresión");
						}

						// Volver a llenar los controles
						if (limpiar) {
							// Checkboxes are rebuilt only after a cleared save, and super pale is
							// switched off before refilling the combination list.
							LlenarChecks();
							chckbxEsSuperPale.setSelected(false);
							LlenarChecksLotComb(chckbxEsSuperPale
									.isSelected());
						}
					}
				}
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}



	private void facturarTicketOneTimeLottery( Boolean limpiar,Integer pIdLoteria,Integer pIdLoteria2,Boolean SuperPale,Boolean firstTicket) throws Exception
	{

		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();

		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 1;
		Integer IdLoteriaTemp = 0; 
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
		TicketResultHelper ticketResult = null;	String dataToPrint = "";

		TKRequest tkRequest = new TKRequest();

		try {
			txtDevuelta.setText("");
			// The amount check and the payment prompt run only for the first ticket. Later calls
			// go straight to saving.
			if (firstTicket)
				ValidarMontoTicket(true);
			if (ValidarLoteria())
			{  				 
				if (firstTicket) {
					if(Tools.config.getIndProductoOneTime())

					{
						Integer validacion = 1;
						String str=JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto recibido? ","",JOptionPane.INFORMATION_MESSAGE);				
						if (str == null || str.equals("")) 
						{
							validacion = 1;						
							throw new Exception("El monto recibido debe ser mayor al monto total");
						}
						else {	
							// A non-numeric entry throws NumberFormatException. The outer catch
							// rethrows it with its message.
							Double valor = Double.valueOf(str);
							// Commas are stripped from the total so "1,350" parses. The received
							// amount may equal the total. With 1500 received, the change shown is
							// 150.
							if ((valor>= Double.parseDouble(txtMontoTotal.getText().replace(",", "").toString())))
							{
								validacion = 0;
								Double monto= Double.parseDouble(txtMontoTotal.getText().replace(",", "").toString());
								txtDevuelta.setText(Tools.formatMonto((valor-monto)));								
							}
							else {								
								throw new Exception("El monto recibido debe ser mayor al monto total");
							}

						}

						// Setting 0 here means "proceed", the same value showOptionDialog returns
						// for "Si" (index 0). "No" returns 1 and closing the dialog returns -1.
						n=validacion; 
					}
					else {
						Object[] options = {"Si","No"};		               
						n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el ticket?","Guardando ticket",
								JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,null, options,options[0]);
					}}
				else 					
					n=0; 


				if((n.equals(0)))
				{

					if (!SuperPale) {
						for(JugadaGeneric jugada : quinielaModel.dataJugadas)
						{
							for(JCheckBox ObjCheck : arrchkLoteria)
							{
								//Solo recorremos las que esten marcadas y evitamos facturar las loterias de lotodom
								if (ObjCheck.isSelected() && (!IsLotodomLottery((Integer.valueOf(ObjCheck.getName().replace("chk", ""))))) 
										&& (Integer.valueOf(ObjCheck.getName().replace("chk","")).equals(pIdLoteria))){
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									// The first three characters of the checkbox label are dropped
									// from the stored lottery name.
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}


						for(JugadaGeneric jugada : paleModel.dataJugadas)
						{
							for(JCheckBox ObjCheck : arrchkLoteria)
							{
								//Solo recorremos las que esten marcadas y evitamos facturar las loterias de lotodom
								if (ObjCheck.isSelected() && (!IsLotodomLottery((Integer.valueOf(ObjCheck.getName().replace("chk", ""))))) 
										&& (Integer.valueOf(ObjCheck.getName().replace("chk","")).equals(pIdLoteria))) {
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

						for(JugadaGeneric jugada : tripletaModel.dataJugadas)
						{
							for(JCheckBox ObjCheck : arrchkLoteria)
							{
								//Solo recorremos las que esten marcadas y evitamos facturar las loterias de lotodom
								if (ObjCheck.isSelected() && (!IsLotodomLottery((Integer.valueOf(ObjCheck.getName().replace("chk", ""))))) 
										&& (Integer.valueOf(ObjCheck.getName().replace("chk","")).equals(pIdLoteria)))
								{
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

					} 
					else {

						Integer Loteria1 = 0;
						Integer Loteria2 = 0;
						String Loteria1nombre = "";
						String Loteria2nombre = "";

						for(JugadaGeneric jugada : paleModel.dataJugadas)
						{
							// The pair keys are reset for each play, so the same pair can appear
							// again for the next play.
							lstLoteria = new ArrayList<String>();
							if (chckbxEsSuperPale.isSelected() && (pIdLoteria2>0)) {

								Integer indexcheck = 0;
								for(JCheckBox ObjCheckMaestro : arrchkLoteriaCombi)
								{

									Loteria1 = 0;
									Loteria2 = 0;
									if (Loteria1==0 && Loteria2==0) {

										for(JCheckBox ObjCheck : arrchkLoteriaCombi)
										{									

											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
												Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", "")); 
												Loteria1nombre = ObjCheck.getText();
												Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", "")); 
												Loteria2nombre = ObjCheckMaestro.getText();
											}
											// Sorts the pair so the smaller id comes first. Checks
											// 7 and 3 give Loteria1=3 and Loteria2=7.
											if (Loteria2 < Loteria1)	 	
											{
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}


											//Evaluamos que si la combinacion no exista la agregamos
											if ((lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString())< 0)) 
												if((Loteria1>0 && Loteria2>0) && (!Loteria1.equals(Loteria2))) {

													//Verificamos que no sean loterias de lotodom
													if ((!IsLotodomLottery(Loteria1) && !IsLotodomLottery(Loteria2)) && (Loteria1.equals(pIdLoteria) && Loteria2.equals(pIdLoteria2)))
													{
														ObjJugada = new JugadaGeneric();
														ObjJugada.setIdLoteria(Loteria1);
														ObjJugada.setIdLoteria2(Loteria2);
														ObjJugada.setLoteria(Loteria1nombre);
														ObjJugada.setLoteria2(Loteria2nombre);
														ObjJugada.setMonto(jugada.getMonto());
														ObjJugada.setNumero(jugada.getNumero());
														ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
														ObjJugada.setSuperPale("SI");
														lstJugadas.add(ObjJugada);
														lstLoteria.add(Loteria1.toString() + "-" + Loteria2.toString());
													}
												}
										}
									}
									indexcheck = indexcheck+1;
								}

							}
						}
					}

					// Verificamos que la cantidad máxima de jugadas por ticket no sea superior al valor dado

					if (lstJugadas.size() > 8000) {
						throw new Exception("Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : 575)");
					} else { 

						// Plays are sorted by number only when order type 2 is configured.
						// Otherwise they keep model order.
						if (Tools.config.getIdTipoOrden() == 2)  // Se ordenan las jugadas ASC
						{
							Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);	
						}

						if (!Tools.config.getUseServiceApi()) {
							jugadas += ObjConvert.toJson(lstJugadas);
							ObjResult = ObjSer.GuardarTickect(jugadas,"N");  

							if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100)
							{
								n = -1;
								if((n.equals(0))) {
									ObjResult = ObjSer.GuardarTickect(jugadas,"S"); 
								}}} else {
									ticketResult = tkRequest.GuardarTicket(lstJugadas,"N");	
								}


						// The flag is set once the ticket has been sent, before printing. A print
						// failure leaves it true.
						TraditionalLotteryFacturada = true;

						// The form is cleared before printing. The printout is built from the
						// service result, not from the table models.
						if (limpiar) Limpiar();

						try
						{						
							if (chkImprimir.isSelected()  )
							{
								//printticket
								dataToPrint = crearDataToPrint(ObjResult, false,ticketResult);

								if (Tools.config.getIndMostrarLogo())
									Tools.PrintLogoMain();

								Tools.printData(dataToPrint);
							}
						}	
						catch (Exception ex) {
							// Any printing error is replaced by this generic message, after the
							// ticket has already been saved.
							throw new Exception("Ha ocurrido un error en la impresión");
						}

						if (limpiar)
						{
							LlenarChecks();
							chckbxEsSuperPale.setSelected(false);
							LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						}				


					}
				}
			}
		} catch (Exception e) {
			// Only the message is kept. The original exception type and stack trace are lost.
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * If the id is not found, this returns a new empty LoteriaHelper, never null.
	 */
	private LoteriaHelper GetLoteria(Integer idLoteria) {
		
		LoteriaHelper result;
		result = new LoteriaHelper();
		
		for (LoteriaHelper ObjLoteria : arrLoterias)
		{
			if (ObjLoteria.getIdLoteria().equals(idLoteria))
			{
				result = ObjLoteria;
				break;
			}
		}
		
		return result;
	}
	
	private Boolean IsLotodomLottery(Integer idLoteria)
	{
		LoteriaHelper loteria = new LoteriaHelper();
		Boolean result = false;
				
		loteria = GetLoteria(idLoteria);
		
		// Lottery type 9 marks a lotodom lottery.
		if(loteria.getIdTipoLoteria() == 9) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Returns true if at least one selected regular checkbox is a lotodom lottery.
	 */
	private Boolean ExistsLotodomLottery() {
		
		Boolean result = false;
		
		for(JCheckBox ObjCheck : arrchkLoteria)
		{
			
			if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", ""))))
			{
				result = true;
				break;
			}
		}
		
		return result;
		
	}
	
	/**
	 * Returns true for a selected non-lotodom lottery. It also returns true for any selected
	 * combination checkbox, but only while super pale is checked.
	 */
	private Boolean ExistsTraditionalLottery() {
		Boolean result = false;
		
		for(JCheckBox ObjCheck : arrchkLoteria)
		{
			
			if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", ""))))
			{
				result = true;
				return result;
			}
		}
		
		// When super pale is unchecked, the combination checkboxes are not considered.
		if (!chckbxEsSuperPale.isSelected()) return result;
		
		for(JCheckBox ObjCheck : arrchkLoteriaCombi)
		{
			
			if (ObjCheck.isSelected())
			{
				result = true;
				break;
			}
		}
		
		
		return result;
	}

	/*
	 * Point-of-sale window that turns the plays in the quiniela, pale and tripleta tables into tickets
	 * for the lotteries ticked in the check-box arrays. Each check box's name is "chk" followed by the
	 * numeric lottery id.
	 */

	
	/**
	 * Builds and saves one ticket with the Lotodom lotteries only. Every play is repeated for
	 * every ticked Lotodom lottery, so the ticket holds (plays × lotteries) entries.
	 */
	private void facturarTicketLDom() {
		
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
		LoteriaHelper objLoteriaHelper = new LoteriaHelper();
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();
		
		try {
			txtDevuelta.setText("");

			if (ValidarLoteria()) {

				if (ValidarMontoTicket(false)) {

					if (Tools.config.getIndProductoOneTime()) {
						String montoRecibido = (String) JOptionPane
								.showInputDialog(
										frmPuntoDeVenta,
										"Cual es el monto recibido? ", "",
										JOptionPane.INFORMATION_MESSAGE);

						// Every branch of this check leaves n at 0, so in this mode the ticket is
						// always saved; the input only drives the change shown.
						if (!montoRecibido.toString().equals(null)
								&& !montoRecibido.toString().equals("")) {
							Double valor = Double.valueOf(montoRecibido);
							if (valor > 0) {
								n = 0;
								// Commas are stripped before parsing, e.g. a total of "1,250.00"
								// becomes 1250.0; with 2000 received the change shown is 750.
								Double monto = Double
										.parseDouble(txtMontoTotal.getText()
												.replace(",", "").toString());
								txtDevuelta.setText(Tools
										.formatMonto(valor - monto));
							} else {
								n = 0;
							}
						} else {
							n = 0;
						}

					} else {

						Object[] options = { "Si", "No" };
						// Returns the index of the chosen option: 0 for "Si", 1 for "No", -1 if
						// the dialog is closed.
						n = JOptionPane
								.showOptionDialog(frmPuntoDeVenta,
										"Desea registrar el ticket?",
										"Guardando ticket",
										JOptionPane.YES_NO_CANCEL_OPTION,
										JOptionPane.QUESTION_MESSAGE, null,
										options, options[0]);

					}

					// Only "Si", or the one-time path above, gets past here.
					if (n.equals(0)) {
						

						for (JugadaGeneric jugada : quinielaModel.dataJugadas) {

							for (JCheckBox ObjCheck : arrchkLoteria) {
											if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk",
															""))))   {
												
												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
												ObjJugada.setIdLoteria2(0);
												// The first three characters of the label are
												// dropped.
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada.setMonto(jugada
														.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setSuperPale("NO");

												lstJugadas.add(ObjJugada);
											}

										}

									}

								
							
						
						Integer Loteria1 = 0;
						Integer Loteria2 = 0;
						String Loteria1nombre = "";
						String Loteria2nombre = "";
						for (JugadaGeneric jugada : paleModel.dataJugadas) {
							// Reset per pale play so each play gets every lottery pair once.
							lstLoteria = new ArrayList<String>();

							if (chckbxEsSuperPale.isSelected()) {
								
								
								Integer indexcheck = 0;
								// Pairs every ticked combined lottery with every other ticked one.
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {

									Loteria1 = 0;
									Loteria2 = 0;

									if (Loteria1 == 0 && Loteria2 == 0) {

										for (JCheckBox ObjCheck : arrchkLoteriaCombi) {

											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {

												Loteria1 = Integer.valueOf(ObjCheck
														.getName().replace("chk",""));
												Loteria1nombre = ObjCheck.getText();
												Loteria2 = Integer.valueOf(ObjCheckMaestro
														.getName().replace("chk",""));
												Loteria2nombre = ObjCheckMaestro.getText();

											}

											// Orders the pair so the lower id is first, so A-B and
											// B-A produce the same key.
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// The key check also drops repeats caused by
											// Loteria1/Loteria2 keeping the previous pair when the
											// current inner box is not ticked. Self-pairs and
											// non-Lotodom lotteries are skipped.
											if (lstLoteria.indexOf((Loteria1
													.toString() + "-" + Loteria2
													.toString())) < 0
													&& Loteria1 > 0
													&& Loteria2 > 0
													&& (Loteria1.intValue() != Loteria2.intValue()) && 
													IsLotodomLottery(Loteria1) && IsLotodomLottery(Loteria2)) {

												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Loteria1);
												ObjJugada.setIdLoteria2(Loteria2);
												ObjJugada.setLoteria(Loteria1nombre);
												ObjJugada.setLoteria2(Loteria2nombre);
												ObjJugada.setMonto(jugada.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setSuperPale("SI");

												lstJugadas.add(ObjJugada);
												lstLoteria.add((Loteria1
														.toString() + "-" + Loteria2.toString()));
											}

										}

									}
									indexcheck += 1;
								}

								
								// A super pale play is also sold as a plain pale on each ticked
								// single lottery.
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected() 
											&& IsLotodomLottery(Integer.valueOf(ObjCheck.getName()
													.replace("chk",""))))	{

										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck
												.getName().replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");

										lstJugadas.add(ObjJugada);
									}
								}

							} else {
								// non-superpale
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected()
											&& IsLotodomLottery(Integer.valueOf(ObjCheck.getName()
													.replace("chk",""))))	{

										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck
												.getName().replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");

										lstJugadas.add(ObjJugada);
									}
								}
							}
						}

						

						for (JugadaGeneric jugada : tripletaModel.dataJugadas) {

							for (JCheckBox ObjCheck : arrchkLoteria) {
											if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk",
															""))))  {

												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
												ObjJugada.setIdLoteria2(0);
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada.setMonto(jugada
														.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setSuperPale("NO");

												lstJugadas.add(ObjJugada);
											}

										}

									}

						
						
						// Over 8000 entries rejects the whole ticket before anything is sent.
						if (lstJugadas.size() > Integer.valueOf(8000)) {
							throw new Exception(
									"Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : 575)");

						}

						// Order 2 sorts by number, which also fixes the order the plays are sent
						// in.
						if (Tools.config.getIdTipoOrden() == 2) {
							// Ordenado por numero
							Collections.sort(lstJugadas,
									JugadaGeneric.NumeroComparator);

						}

						if (!Tools.config.getUseServiceApi()) {
							
							jugadas += ObjConvert.toJson(lstJugadas);
							ObjResult = ObjSer.GuardarTickectLDom(jugadas, "N");
							if (Integer.valueOf(ObjResult.getProperty("ErrorCode")
									.toString()) == 100) {
								n = -1;
								if (n.equals(0)) {

									ObjResult = ObjSer.GuardarTickect(jugadas,
											"S");

								}
							}
						} else {
							
							ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
							
						}
						
						
						
						
						// The form is cleared right after saving, so a printing error below does
						// not undo the sale. It does skip the check-box refill at the end.
						Limpiar();

						try {

							if (chkImprimir.isSelected()) {

								String dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);

								// The logo goes to the printer as raw ESC/POS bytes, separate from
								// the ticket text.
								if (Tools.config.getIndMostrarLogo()) {
									// si se solicita, el logo del consorcio
									// se imprime antes del detalle del ticket
									ESCPOSApi impresora = new ESCPOSApi();
									impresora.printImage(Tools
											.loadBufferedImage(Tools.getPath()
													+ "."
													+ Tools.getRutaLogoConsorcio()
													+ ".png"));
									Tools.printData2(impresora.printOutput.toByteArray());
								}

								Tools.printData(dataToPrint);
							}

						} catch (Exception ex) {

							// error al imprimir
							throw new Exception(
									"Ha ocurrido un error en la impresión");

						}

						LlenarChecks();
						chckbxEsSuperPale.setSelected(false);
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());

					}

				}
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}
	/**
	 * Traditional lotteries are billed first. The Lotodom ticket follows only once
	 * TraditionalLotteryFacturada is true, which this method sets only when no traditional lottery
	 * is still pending.
	 */
	private void facturarMain() {

			//verifica si no se selecionó que la loteria es de un solo tiro
		if (!Tools.config.getIndSelectOneTimeLoteria()) {
			if (ExistsTraditionalLottery()   && !TraditionalLotteryFacturada) {

				// Passes true only when no Lotodom lottery is ticked.
				facturarTicket(!ExistsLotodomLottery());
			} else {
				TraditionalLotteryFacturada = true;
			}

			if (ExistsLotodomLottery()  && TraditionalLotteryFacturada) {
				facturarTicketLDom();
			}
		} else {
			
			if (ExistsTraditionalLottery()   && !TraditionalLotteryFacturada) {
				facturarOneTimeLottery();
			} else {
				TraditionalLotteryFacturada = true;
			}

			if (ExistsLotodomLottery()  && TraditionalLotteryFacturada) {
				facturarTicketLDom();
			}
			
		}

		
		
		
	}
	
	/**
	 * Clears every box in the chosen array whose id matches pIdLoteria.
	 */
	private void UnCheckLoteria(Integer pIdLoteria, Boolean SuperPale) {
		if (SuperPale==false){
			for (JCheckBox ObjCheck : arrchkLoteria) {

				if (Integer.valueOf(ObjCheck.getName().replace("chk", "")).equals(pIdLoteria)) {
					
					ObjCheck.setSelected(false);
					
				}				
			}
		} else {
			for (JCheckBox ObjCheck : arrchkLoteriaCombi) {

				if (Integer.valueOf(ObjCheck.getName().replace("chk", "")).equals(pIdLoteria)) {
					
					ObjCheck.setSelected(false);
					
				}				
			}
			
		}
		
		
	}
	
	/**
	 * Bills each ticked traditional lottery, then each combined pair, as its own ticket. Only the
	 * first ticket gets true in the last argument.
	 */
	private void facturarOneTimeLottery() {

				
		Integer Loteria1 = 0;
		Integer Loteria2 = 0;
		Integer IdLoteriaTemp = 0;
		ArrayList<String> lstLoteria = new ArrayList<String>();
		Integer indexcheck = 0;
		Integer indexLoteria = 0;

		
		try {
			
			
			
			
			//Primero las loterias no combinadas.
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk","")))) {
					try {
						facturarTicketOneTimeLottery(false, Integer.valueOf(ObjCheck.getName().replace("chk","")), 0,false,(indexLoteria==0));
						// Unticked as soon as its ticket is saved. If a later ticket fails, only
						// the unsold lotteries stay ticked and the sale can be retried.
						UnCheckLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")), false);
					} catch (Exception ex) {
						// The error names the lottery that failed; the loop stops there.
						throw new Exception("La loteria: " + ObjCheck.getText() + " - " + ex.getMessage());

					}
					indexLoteria = indexLoteria + 1;
				}
			}
			
			
			
			//luego las loterias combinadas
			if (chckbxEsSuperPale.isSelected()) {
				
				
				
				
				for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {

					Loteria1 = 0;
					Loteria2 = 0;

					if (Loteria1 == 0 && Loteria2 == 0) {

						for (JCheckBox ObjCheck : arrchkLoteriaCombi) {

							if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {

								Loteria1 = Integer.valueOf(ObjCheck
										.getName().replace("chk",""));
								
								Loteria2 = Integer.valueOf(ObjCheckMaestro
										.getName().replace("chk",""));
							

							}

							// Same pairing rule as the super pale loop: lowest id first, no
							// self-pairs, each pair once. Here only non-Lotodom lotteries are
							// paired.
							if (Loteria2 < Loteria1) {
								IdLoteriaTemp = Loteria2;
								
								Loteria2 = Loteria1;
								
								Loteria1 = IdLoteriaTemp;
								

							}

							if (lstLoteria.indexOf((Loteria1
									.toString() + "-" + Loteria2
									.toString())) < 0
									&& Loteria1 > 0
									&& Loteria2 > 0
									&& (Loteria1.intValue() != Loteria2.intValue()) 
									&& IsLotodomLottery(Loteria1) == false 
									&& IsLotodomLottery(Loteria2) == false

									) {


								try {
									facturarTicketOneTimeLottery(false, Loteria1, Loteria2,true, (indexLoteria==0));
									UnCheckLoteria(Loteria2, false);
								} catch (Exception ex) {
									throw new Exception("La loteria: " + ObjCheck.getText() + " - " + ex.getMessage());

								}
								
								
								lstLoteria.add((Loteria1
										.toString() + "-" + Loteria2.toString()));
								indexLoteria = indexLoteria + 1;

							}

						}

					}
					indexcheck += 1;
				}

					
				
				
			
			}
			
			
			Limpiar();
			LlenarChecks();
			chckbxEsSuperPale.setSelected(false);
			LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
			
		} catch (Exception ex) {
			// The form is not cleared on failure, and the total is recalculated from what remains
			// ticked.
			mostrarMensaje(ex.getLocalizedMessage(),Tools.MENSAJE_ERROR, "");
			calcularMontoTotal();

		}

	}
	

	/**
	 * Option dialogs give the focus to their default button. This hands it back to the text field
	 * the first time the button gains permanent focus.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
            // Kept so the inner FocusAdapter, where this is the adapter, can remove this listener.
            HierarchyListener hierarchyListener = this;

            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                final JRootPane rootPane = SwingUtilities.getRootPane(datos);
                if (rootPane != null)
                {
                    // once the default button gains focus, the focus is handed
                    // back to the field and both listeners are removed
                        final JButton okButton = rootPane.getDefaultButton();

                        if (okButton != null)
                        {
                            okButton.addFocusListener(new FocusAdapter()
                            {
                                @Override
                                public void focusGained(FocusEvent e)
                                {
                                    // Temporary focus changes, such as window switches, are
                                    // ignored so the hand-back happens only once.
                                    if (!e.isTemporary())
                                    {
                                        datos.requestFocusInWindow();
                                        datos.removeHierarchyListener(hierarchyListener);
                                        okButton.removeFocusListener(this);
                                    }//end if
                                }//end focusGained()
                            });//end FocusAdapter
                        }//end if
                    
                }
            }
        });

    }
	
	private void recargarPhone() {
		// Any value other than "recarga" is treated as a package top-up.
		if(tipoRecargaSeleccionada.equals("recarga")){
			recargarPhoneTelefono();
		} else {
			recargarPhonePaquetico();
		}
	}



	private void recargarPhoneTelefono() {
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		// Guards against re-entry while a recharge is in progress, since a second trigger can
		// arrive while one of the modal dialogs below is open. Every path that returns normally
		// clears the flag again at the end of the method.
		if (recargando) {
			return;
		} else {
			recargando = true;
		}

		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		// showOptionDialog returns the index of the chosen option, so 0 is "Si". Choosing "No" or
		// closing the dialog (-1) does nothing.
		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null, "Debe seleccionar una compañia");
			} else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
			} else if (!(txtNumber.getText().trim().length() == cntDigitos)) {
				JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
			} else if (radioButtonSelected != "" && txtNumber.getText().length() == cntDigitos) {
				for (RecargaProductoHelper currentProduct : recargaProductos) {
					if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
						producto = currentProduct;
						break;
					}
				}

				int Monto = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));

				// The accepted range is inclusive. With a minimum of 10 and a maximum of 1000,
				// both 10 and 1000 pass and 5 is rejected.
				if (producto.getMontoMaximo() < Monto || producto.getMontoMinimo() > Monto) {

					JOptionPane.showMessageDialog(null, "El monto maximo es de: " + producto.getMontoMaximo()
							+ "\n El monto minimo es de: " + producto.getMontoMinimo());

				} else {
					Boolean result = true;

					JPasswordField pass = new JPasswordField();

					if (Tools.config.getConfirmarRecarga()) {
						if (result) {

							String telefonoConfirmar = txtConfirmarNumber.getText();
							String MontoConfirmar = txtConfirmarMonto.getText();

							if (!txtConfirmarNumber.getText().equals("")) {
								telefonoConfirmar.replaceAll(" ", "");
							}
							if (!txtConfirmarMonto.getText().equals("")) {
								MontoConfirmar.replaceAll(" ", "");
							}
							// An empty confirmation field sets result to false, which keeps
							// Integer.valueOf below from parsing empty text.
							if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()) {
								mostrarMensaje("Debe completar cada campo de confirmación", Tools.MENSAJE_ERROR, "");
								result = false;
							}
						}

					}
					JComponent[] inputs = new JComponent[] { new JLabel("Código de Validación"), pass };
					if (Tools.config.getConfirmarRecarga()) {
						if (result) {
							// The confirmation number has its dashes removed and must equal the
							// phone number as typed. The number sent to the web service also has
							// its dashes removed.
							if (!txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)) {
								mostrarMensaje("Télefono no coincide", Tools.MENSAJE_ERROR, "");
								result = false;
							}
							if (!Integer.valueOf(txtConfirmarMonto.getText()).equals(Monto)) {
								mostrarMensaje("Monto no coincide", Tools.MENSAJE_ERROR, "");
								result = false;
							}
						}
					}

					// Focus is requested before the modal dialog is shown so the code field gets
					// the cursor once it opens.
					makeSurePasswordFieldGetsFocus(pass);
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas",
							JOptionPane.PLAIN_MESSAGE);
					// The validation code dialog is always shown, even if the confirmation checks
					// already failed. Any failed check cancels the recharge.
					if (!pass.getText().equals(Tools.Clave)) {
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR, "");
						result = false;
					}
					if (result) {
						try {

							SoapObject message = webService.RealizarRecarga(producto.getId(),
									phoneNumber.replace("-", ""), Monto);
							// The recharge counts as done only if Valor is positive and Numero is
							// not blank. Otherwise it takes the same catch path as a transport
							// error.
							if (Double.parseDouble(message.getProperty("Valor").toString()) > 0
									&& !Tools.getString(message.getProperty("Numero").toString()).trim().isEmpty()) {

								if (chkImprimirRecarga.isSelected()) {
									if (Tools.config.getIndMostrarLogo()) {
										Tools.PrintLogoMain();
									}
									Tools.printData(crearDataRecarga(message, producto.getDescripcion(), ""));
								}

								JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
								ClearRecargaFields();
								recargando = false;
								ActualizarRecargas();
							} else {
								throw new Exception(
										"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
							}

						} catch (Exception e) {
							// After any failure the message is shown, the guard is released and
							// the recharge list is still refreshed.
							JOptionPane.showMessageDialog(null, e.getMessage());
							recargando = false;
							ActualizarRecargas();
						}
					} else {

						txtNumber.requestFocus();
						recargando = false;
					}
				}

			}
		}
		recargando = false;
	}

	/**
	 * Same flow as recargarPhoneTelefono, but a package must be chosen and its id is sent with the
	 * recharge.
	 */
	private void recargarPhonePaquetico() {
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		RecargaPaquetico paquetico = new RecargaPaquetico();
		if (recargando) {
			return;
		} else {
			recargando = true;
		}

		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null, "Debe seleccionar una compañia");
			} else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
			} else if (!(txtNumber.getText().trim().length() == cntDigitos)) {
				JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
			} else if (IdPaquetico != "" && IdPaquetico != null) {
				if (radioButtonSelected != "" && txtNumber.getText().length() == cntDigitos) {
					for (RecargaProductoHelper currentProduct : recargaProductos) {
						if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
							producto = currentProduct;
							break;
						}
					}

					int Monto = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));

					if (producto.getMontoMaximo() < Monto || producto.getMontoMinimo() > Monto) {

						JOptionPane.showMessageDialog(null, "El monto maximo es de: " + producto.getMontoMaximo()
								+ "\n El monto minimo es de: " + producto.getMontoMinimo());

					} else {
						Boolean result = true;

						JPasswordField pass = new JPasswordField();

						if (Tools.config.getConfirmarRecarga()) {
							if (result) {

								String telefonoConfirmar = txtConfirmarNumber.getText();
								String MontoConfirmar = txtConfirmarMonto.getText();

								if (!txtConfirmarNumber.getText().equals("")) {
									telefonoConfirmar.replaceAll(" ", "");
								}
								if (!txtConfirmarMonto.getText().equals("")) {
									MontoConfirmar.replaceAll(" ", "");
								}
								if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()) {
									mostrarMensaje("Debe completar cada campo de confirmación", Tools.MENSAJE_ERROR,
											"");
									result = false;
								}
							}

						}
						JComponent[] inputs = new JComponent[] { new JLabel("Código de Validación"), pass };
						if (Tools.config.getConfirmarRecarga()) {
							if (result) {
								if (!txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)) {
									mostrarMensaje("Télefono no coincide", Tools.MENSAJE_ERROR, "");
									result = false;
								}
								if (!Integer.valueOf(txtConfirmarMonto.getText()).equals(Monto)) {
									mostrarMensaje("Monto no coincide", Tools.MENSAJE_ERROR, "");
									result = false;
								}
							}
						}

						makeSurePasswordFieldGetsFocus(pass);
						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas",
								JOptionPane.PLAIN_MESSAGE);
						if (!pass.getText().equals(Tools.Clave)) {
							mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR, "");
							result = false;
						}
						if (result) {
							try {

								SoapObject message = webService.RealizarRecargaPaquetico(producto.getId(),
										phoneNumber.replace("-", ""), Monto, IdPaquetico);
								if (Double.parseDouble(message.getProperty("Valor").toString()) > 0
										&& !Tools.getString(message.getProperty("Numero").toString()).trim()
												.isEmpty()) {

									if (chkImprimirRecarga.isSelected()) {
										if (Tools.config.getIndMostrarLogo()) {
											Tools.PrintLogoMain();
										}
										// The package description is looked up only when a receipt
										// is printed.
										paquetico = getRecargaPaquetico(IdPaquetico);
										Tools.printData(crearDataRecarga(message, producto.getDescripcion(),
												paquetico.getDescripcion()));
									}

									JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
									ClearRecargaFields();
									HabilitarRecargaPaquetico("recarga");
									recargando = false;
									ActualizarRecargas();
								} else {
									throw new Exception(
											"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
								}

							} catch (Exception e) {
								JOptionPane.showMessageDialog(null, e.getMessage());
								recargando = false;
								ActualizarRecargas();
							}
						} else {
							// On failure, focus returns to the confirmation number if that field
							// is enabled, otherwise to the main number.
							if (txtConfirmarNumber.isEnabled()) {
								txtConfirmarNumber.requestFocus();
							} else {
								txtNumber.requestFocus();
							}
							recargando = false;
						}
					}
				}
			} else {
				JOptionPane.showMessageDialog(null, "Debe indicar el paquetico deseado");
			}
		}
		recargando = false;
	}

	// METODO QUE RECIBE LA CANTIDAD Y EL MONTO DE CADA TIPO DE JUGADA Y GENERA
	// LAS JUGADAS AUTOMATICAS
	public void generarJugadas(Integer quiniela, Double montoQuiniela, Integer pale, Double montoPale, Integer tripleta,
			Double montoTripleta) {
		Integer index = 0;
		String numero = "";
		// Amounts are cut to whole numbers, so 25.75 becomes 25.0.
		montoQuiniela = Double.valueOf(String.valueOf(montoQuiniela.intValue()));
		montoPale = Double.valueOf(String.valueOf(montoPale.intValue()));
		montoTripleta = Double.valueOf(String.valueOf(montoTripleta.intValue()));

		if (quiniela > 0 && montoQuiniela > 0) {
			for (index = 0; index < quiniela; index++) {
				// Draws 1 to 99 and pads to two digits, so 7 becomes "07".
				numero = Tools.randInt(1, 99).toString();
				if (numero.length() == 1) {
					numero = "0" + numero;
				}
				if (numero.length() == 2) {
					if (validarDuplicadoQuiniela(numero)) {
						quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0, true);
					} else {
						// A duplicate gets only one redraw. If that is also a duplicate no row is
						// added, so fewer plays than requested may be generated.
						numero = Tools.randInt(1, 99).toString();
						if (validarDuplicadoQuiniela(numero)) {
							if (numero.length() == 1) {
								numero = "0" + numero;
							}
							quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0, true);
						}
					}

				}
				numero = "";
			}
		}
		if (pale > 0 && montoPale > 0) {
			for (index = 0; index < pale; index++) {

				// Draws 100 to 9999 and pads to four digits, so 345 becomes "0345". That is then
				// split into ordered pairs: "03" and "45" give "0345".
				numero = Tools.randInt(100, 9999).toString();
				if (numero.length() == 3) {
					numero = "0" + numero;
				}
				if (numero.length() == 4) {
					numero = getNumeroOrganizadoPaleINT(numero);
					paleModel.addRow(0, "", numero.toString(), montoPale, "", 0, "", 0.0, true);
				}
				numero = "";
			}
		} else if (montoPale > 0 && quiniela > 0) {
			generarPalefromQuiniela(montoPale, true);
		}

		if (tripleta > 0 && montoTripleta > 0) {
			for (index = 0; index < tripleta; index++) {
				// Draws 10000 to 999999 and pads to six digits, so 12345 becomes "012345".
				numero = Tools.randInt(10000, 999999).toString();

				if (numero.length() == 5) {
					numero = "0" + numero;
				}
				if (numero.length() == 6) {
					tripletaModel.addRow(0, "", numero.toString(), montoTripleta, 0.0, true);
				}
				numero = "";
			}
		} else if (montoTripleta > 0 && quiniela > 0) {
			generarTripletafromQuiniela(montoTripleta, true);
		}

		// The total is recomputed only after all three types are generated.
		calcularMontoTotal();
		txtNumero.setText("");

	}

	// METODO QUE CAMBIA EL MONTO DE LAS JUGADAS EXISTENTES DE CADA TIPO CUANDO
	// EL NUEVO MONTO ES MAYOR QUE 0
	public void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta) {
		Integer index = 0;
		String numero = "";
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();

		// A type is rewritten only when its new amount is above zero. Zero or a negative value
		// leaves its plays unchanged.
		if (quiniela > 0) {
			// A copy is taken first so the numbers survive Clear. Each play is then re-added in
			// the same order with the new amount.
			dataJugadas = (ArrayList<JugadaGeneric>) quinielaModel.dataJugadas.clone();
			quinielaModel.Clear();
			for (index = 0; index <= dataJugadas.size() - 1; index++) {
				numero = dataJugadas.get(index).getNumero();
				quinielaModel.addRow(0, "", numero.toString(), Double.parseDouble(quiniela.toString()), 0.0, false);
			}
		}
		if (pale > 0) {
			dataJugadas = (ArrayList<JugadaGeneric>) paleModel.dataJugadas.clone();
			paleModel.Clear();
			for (index = 0; index <= dataJugadas.size() - 1; index++) {
				numero = dataJugadas.get(index).getNumero();
				paleModel.addRow(0, "", numero.toString(), Double.parseDouble(pale.toString()), "", 0, "", 0.0, false);
			}
		}

		if (tripleta > 0) {
			dataJugadas = (ArrayList<JugadaGeneric>) tripletaModel.dataJugadas.clone();
			tripletaModel.Clear();

			for (index = 0; index <= dataJugadas.size() - 1; index++) {
				numero = dataJugadas.get(index).getNumero();
				tripletaModel.addRow(0, "", numero.toString(), Double.parseDouble(tripleta.toString()), 0.0, false);
			}
		}

		calcularMontoTotal();
		txtNumero.setText("");
	}

	public void cambiarMonto(Integer cantidadQuiniela, Integer montoquiniela, Integer cantidadPale, Integer montoPale,
			Integer cantidadTripleta, Integer montoTripleta) {
		Integer index = 0;
		String numero = "";
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
		Random rnd = new Random();

	}

	/**
	 * RECIBE UN NUMERO DE 4 DIGITO EN STRING Y CREA DOS DE 2 DIGITOS RECIBE
	 * NUMERO EJ: 2356 MANDA A CREAR 2 NUMEROS DE 2 DIGITOS 23,56 ORDENA EN ORDEN
	 * ASCENDENTE EL NUMERO FINAL QUEDA DE LA SIGUIENTE MANERA: 2356
	 */
	private String getNumeroOrganizadoPaleINT(String numero) {
		// Needs at least four characters, and only the first four are used. "5623" gives "23"
		// before "56", so the result is "2356". Equal halves such as "4444" come back unchanged.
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



    /*
     * Builds the day summary receipt text from the service result.
     */
    private String crearResumendia(SoapObject obj) {
        String strDatos = "";
        String[] arrLoterias = new String[0];
        String[] arrDetalleLoteria = new String[0];
        String[] arrDetalleValores = new String[0];
        String[] arrDetalleValores2 = new String[0];
        String Detalle = "";
        Boolean visualizar = true;
        Integer I = 0;
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        // When the result has no properties, the method returns the empty string and nothing is
        // printed.
        if (obj.getPropertyCount() > 0) {
            if (visualizar.booleanValue()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(new String(Tools.getCharacterValues(Tools.config.getPrintHead()))).toString();
            }
            if (Tools.config.getLineaRecibo1().isEmpty()) {
            } else {
                // The left pad is half of what is left after the trimmed text, rounded down by
                // integer division. With a head width of 32 and a 20-character line, the pad is
                // (32-20)/2 = 6 spaces.
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.space(Integer.valueOf((Tools.config.getPrintHeadLineCount().intValue() - Tools.config.getLineaRecibo1().trim().length()) / 2))).append(Tools.config.getLineaRecibo1().trim()).append(Tools.newLine).toString();
            }
            if (Tools.config.getLineaRecibo2().isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount())).append(Tools.newLine).toString();
            }
            if (visualizar.booleanValue()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))).toString();
            }
            // Separators are drawn with width - 1, one column narrower than the right-aligned
            // rows, which pad to the full width.
            strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
            strDatos = new StringBuilder(String.valueOf(strDatos)).append("DEL DIA => ").append(obj.getProperty("FechaDesdeStr").toString()).append(" A ").append(obj.getProperty("FechaHastaStr").toString()).append(Tools.newLine).toString();
            strDatos = new StringBuilder(String.valueOf(strDatos)).append("IMPRESO => ").append(obj.getProperty("FechaStr").toString()).append(Tools.newLine).toString();
            // The gap is measured on the text "Sucursal: " plus the branch id, not on the printed
            // label. With a foot width of 40 and id "12", the gap is 40/2 - 12 = 8 spaces, with
            // integer division.
            strDatos = new StringBuilder(String.valueOf(strDatos)).append("Sucursal=> ").append(Tools.BancaIDExterno).append(Tools.space(Integer.valueOf((Tools.config.getPrintFootLineCount().intValue() / 2) - new StringBuilder("Sucursal: ").append(Tools.BancaIDExterno).toString().length()))).append("Terminal: ").append(Tools.TerminalIdExterno).append(Tools.newLine).toString();
            Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
            if (Detalle.isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Premios", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                // The pad is taken from the length of the whole header text, so "1ro 2do 3ro" ends
                // at the last column, lined up with the prize values below it.
                strDatos = new StringBuilder(String.valueOf(strDatos)).append("Loterias").append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - "Loterias1ro 2do 3ro".length()))).append("1ro 2do 3ro").append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                // The pattern is "[|]" and not "|" because split takes a regex, where a bare "|"
                // is an empty alternation that matches everywhere and would cut the text into
                // single characters. Detalle1 holds "|"-separated entries of the form
                // "name:Premios=values".
                arrLoterias = Detalle.split("[|]");
                String[] items = arrLoterias;
                int count = items.length;
                for (int i = 0; i < count; i++) {
                    String loteria = items[i];
                    arrDetalleLoteria = loteria.split("[:]");
                    if (arrDetalleLoteria.length > 0) {
                        // The value is right-aligned: the pad is the width minus both text
                        // lengths. With width 40, "NACIONAL" (8) and "12 34 56" (8), the pad is 24
                        // spaces. The "Premios=" prefix is removed before it is measured, so the
                        // length matches what is printed.
                        strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleLoteria[0].toString()).append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())))).append(arrDetalleLoteria[1].toString().replace("Premios=", "")).append(Tools.newLine).toString();
                    }
                }
            }
            // Detalle2 holds "|"-separated entries of the form "name:v0,v1,v2,v3,v4". Fields 2 to
            // 4 are printed as sold, paid and balance.
            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
            if (Detalle.isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Resumen Por Loterias", "", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append("LOTERIAS                           ").append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append("VENDIDO     SACADO       BALANCE      ").append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                arrLoterias = null;
                // These arrays are reassigned before they are read again. Dropping the earlier
                // results keeps the Detalle1 values from being read by mistake in this section.
                arrDetalleLoteria = null;
                arrDetalleValores = null;
                arrLoterias = Detalle.split("[|]");
                if (arrLoterias.length > 0) {
                    for (I = 0; I.intValue() < arrLoterias.length; I = Integer.valueOf(I.intValue() + 1)) {
                        arrDetalleLoteria = arrLoterias[I.intValue()].split("[:]");
                        arrDetalleValores = arrDetalleLoteria[1].split(",");
                        strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleLoteria[0].toString()).append(Tools.newLine).toString();
                        // Each of the three columns is (width - 1) / 3 wide. With width 40 that is
                        // 13. Field 2 is padded after it is formatted, so the pad matches the
                        // printed length.
                        strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.formarNumber(arrDetalleValores[2].toString())).append(Tools.space(Integer.valueOf(((Tools.config.getPrintFootLineCount().intValue() - 1) / 3) - Tools.formarNumber(arrDetalleValores[2].toString()).length()))).append(arrDetalleValores[3].toString()).append(Tools.space(Integer.valueOf(((Tools.config.getPrintFootLineCount().intValue() - 1) / 3) - arrDetalleValores[3].toString().length()))).append(arrDetalleValores[4].toString()).append(Tools.space(Integer.valueOf(((Tools.config.getPrintFootLineCount().intValue() - 1) / 3) - arrDetalleValores[4].toString().length()))).append(Tools.newLine).toString();
                    }
                    // arrDetalleValores still holds the fields of the last Detalle2 entry here, so
                    // the valid and null ticket counts come from fields 0 and 1 of that last entry
                    // only.
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Cnt. T. Validos: ").append(arrDetalleValores[0].toString()).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Cnt. T. Nulos: ").append(arrDetalleValores[1].toString()).append(Tools.newLine).toString();
                }
            }
            // Detalle5 to Detalle8 are read only inside this branch, so an empty Detalle4 leaves
            // out the final summary and every ticket list after it.
            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
            if (Detalle.isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Resumen Final", "", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                arrDetalleValores = null;
                // Detalle4 is "label:key=value,key=value,...". Only the part after the first ":"
                // is used. Each item is printed with its key on the left and its formatted value
                // on the right.
                arrDetalleValores = Detalle.split("[:]");
                if (arrDetalleValores.length > 0) {
                    arrDetalleValores = arrDetalleValores[1].split("[,]");
                    if (arrDetalleValores.length > 0) {
                        String[] items = arrDetalleValores;
                        int count = arrDetalleValores.length;
                        for (int i = 0; i < count; i++) {
                            String item = items[i];
                            arrDetalleValores2 = item.split("[=]");
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores2[0].toString()).append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())))).append(Tools.formarNumber(arrDetalleValores2[1].toString())).append(Tools.newLine).toString();
                        }
                    }
                }
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                // Detalle5 is a single "label=value" pair, printed right-aligned like the Detalle4
                // items.
                arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores2[0].toString()).append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())))).append(Tools.formarNumber(arrDetalleValores2[1].toString())).append(Tools.newLine).toString();
                Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
                // The prefix is removed only for the emptiness test. The entries are then taken
                // from the text after the first ":" and separated by "|". Each entry is
                // "ticket,bet,won".
                if (Detalle.replace("TicketGanadores:", "").isEmpty()) {
                } else {
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Ticket Ganadores", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Ticket    Apostado    Ganado").append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    arrDetalleLoteria = Detalle.split("[:]");
                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
                    // Ticket columns here are width / 3 wide (40 gives 13), without the minus one
                    // used in the Detalle2 columns.
                    Integer cntCaracter = Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() / 3);
                    String[] items = arrDetalleLoteria;
                    int count = arrDetalleLoteria.length;
                    for (int i = 0; i < count; i++) {
                        String loteria = items[i];
                        arrDetalleValores = loteria.split("[,]");
                        if (arrDetalleValores.length > 0) {
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores[0].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[0].toString().length()))).append(arrDetalleValores[1].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[1].toString().length()))).append(arrDetalleValores[2].toString()).append(Tools.newLine).toString();
                        }
                    }
                }
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                if (Detalle.replace("TicketNulos:", "").isEmpty()) {
                } else {
                    // Unlike Detalle6, the prefix is removed from the text itself before
                    // splitting. The "|"-separated entries are "ticket,time,amount".
                    Detalle = Detalle.replace("TicketNulos:", "");
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Ticket Nulos", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Ticket      Hora     Apostado").append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() / 3);
                    String[] items = arrDetalleLoteria;
                    int count = arrDetalleLoteria.length;
                    for (int i = 0; i < count; i++) {
                        String loteria = items[i];
                        arrDetalleValores = loteria.split("[,]");
                        if (arrDetalleValores.length > 0) {
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores[0].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[0].toString().length()))).append(arrDetalleValores[1].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[1].toString().length()))).append(arrDetalleValores[2].toString()).append(Tools.newLine).toString();
                        }
                    }
                }
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
                if (Detalle.replace("TicketPagados:", "").isEmpty()) {
                } else {
                    Detalle = Detalle.replace("TicketPagados:", "");
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Ticket Pagados", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Ticket      Hora      Monto").append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() / 3);
                    Double monto = Double.valueOf(0.0d);
                    String[] items = arrDetalleLoteria;
                    int count = arrDetalleLoteria.length;
                    for (int i = 0; i < count; i++) {
                        String loteria = items[i];
                        arrDetalleValores = loteria.split("[,]");
                        if (arrDetalleValores.length > 0) {
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores[0].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[0].toString().length()))).append(arrDetalleValores[1].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[1].toString().length()))).append(arrDetalleValores[2].toString()).append(Tools.newLine).toString();
                            // The third field must parse with Double.valueOf. Text that is not a
                            // number throws NumberFormatException and stops the whole receipt. The
                            // sum is printed through formatMonto below.
                            monto = Double.valueOf(monto.doubleValue() + Double.valueOf(arrDetalleValores[2].toString()).doubleValue());
                        }
                    }
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Total Pagado: ").append(Tools.formatMonto(monto)).append(Tools.newLine).toString();
                }
            }
            if (visualizar.booleanValue()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(new String(cutP)).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
            }
        }
        return strDatos;
    }

    /**
     * Clears the insurance form. The premium goes back to "0" and not to an empty string. The
     * selected plan is dropped, so the next sale must choose a plan again.
     */
    private void ClearSeguroFields() {
        this.txtCedula1.setText("");
        this.txtCedula2.setText("");
        this.txtCedula3.setText("");
        this.txtNombres.setText("");
        this.txtApellidos.setText("");
        this.txtTelefono.setText("");
        this.txtEmail1.setText("");
        this.txtEmail2.setText("");
        this.lblMensaje.setText("");
        this.txtMontoPrima.setText("0");
        this.pnlCondicionesPart.removeAll();
        this.pnlSegurosPlanes.removeAll();
        // removeAll alone does not repaint. updateUI makes the emptied panels redraw right away.
        this.pnlCondicionesPart.updateUI();
        this.pnlSegurosPlanes.updateUI();
        this.seguroPlanSelected = null;
    }

    /**
     * When nothing matches, this returns a new empty helper, not null. seguroProductos must be
     * loaded first, because iterating a null list throws.
     */
    private SeguroProductoHelper getProductoSeguroHelper(String IdProducto) {
        SeguroProductoHelper result = new SeguroProductoHelper();
        Integer I = 0;
        for (SeguroProductoHelper product : this.seguroProductos) {
            // The key is the product's position in the list, then IdProducto, then
            // IdProductoExterno, all as text. For example, position 2, id 15 and external id "A"
            // give "215A", so callers must build the same string with the same list order.
            if (new StringBuilder(String.valueOf(I.toString())).append(String.valueOf(product.getIdProducto())).append(product.getIdProductoExterno()).toString().equals(IdProducto)) {
                result = product;
                break;
            }
            I = Integer.valueOf(I.intValue() + 1);
        }
        return result;
    }

    /**
     * When no plan matches, this returns a new empty helper, not null. seguroPlanes must be loaded
     * first, because iterating a null list throws. A null IdPlan also throws when it is unboxed.
     */
    private SeguroPlanHelper getProductoPlanSeguroHelper(Integer IdPlan) {
        SeguroPlanHelper result = new SeguroPlanHelper();
        for (SeguroPlanHelper plan : this.seguroPlanes) {
            // There is no break, so when several plans share the id, the last matching one in the
            // list is returned.
            if (plan.getIdPlan() == IdPlan.intValue()) {
                result = plan;
            }
        }
        return result;
    }


	
	public class SeguroProductoRBSelected implements ActionListener {
		   @Override
		   public void actionPerformed(final ActionEvent e) {
			   // A new product invalidates any chosen plan, so ValidarSeguro rejects the sale
			   // until a plan is picked again.
			   seguroPlanSelected = null;
			   seguroPlanRBSelected = "";
			   seguroProductoRBSelected = ((JRadioButton) e.getSource()).getName();

			   if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {				  				  
				   try {
					   // Load errors are shown to the user instead of reaching the Swing event
					   // thread.
					   LoadPlanesSeguros(seguroProductoRBSelected);
				   } catch (Exception ex) {
					   mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				   }
			   }	
			    lblMensaje.setText("");
		   }
		
	}
	
	private void LoadProductsSeguros(){
		ButtonGroup group = new ButtonGroup();
		Integer index = 0;
		
		WebServiceHelper webService = new WebServiceHelper();
		
		// A failed lookup keeps the previous list. On first load that is null, which gives zero
		// buttons.
		try {
			seguroProductos = webService.buscarSeguroProductos();
		} catch (Exception e) {
		}
		
		if(seguroProductos != null)
		    Tools.arrchkSeguroProducto = new JRadioButton[seguroProductos.size()];
		else 
			Tools.arrchkSeguroProducto = new JRadioButton[0];
		
		if(seguroProductos != null)
	            {
	                for (SeguroProductoHelper item : seguroProductos) {
	                	JRadioButton temp =
	                          new JRadioButton(item.getDescripcion());
	                	temp.addActionListener(new SeguroProductoRBSelected());  
	                	
	                    char firstChar = item.getDescripcion().toCharArray()[0];
	                    // The name starts with the button's position in the list. Selection passes
	                    // it on to look the product up again.
	                    temp.setName(index.toString() + String.valueOf((item.getIdProducto()) + (item.getIdProductoExterno())));
	                    group.add(temp);
	                    
	                    // Buttons are still created and stored in Tools.arrchkSeguroProducto when
	                    // no panel exists.
	                    if(pnlSeguroProductos!=null)
	                    	pnlSeguroProductos.add(temp);
	                    
	                    Tools.arrchkSeguroProducto[index] = temp;
	                    index = index + 1;
	                }
	                
	                    seguroPlanSelected = null;
	                    seguroPlanRBSelected = "";
	                    
	                    if(pnlSeguroProductos!=null)
	                       pnlSeguroProductos.updateUI();
	            }
		
	}
	
	public class SeguroPlanRBSelected implements ActionListener {
		   @Override
		   public void actionPerformed(final ActionEvent e) {
			   seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			   if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {				  				  
				   try {
					   LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				   } catch (Exception ex) {
					   mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				   }
			   }	
			   
				lblMensaje.setText("");
		   }
		
	}
	
	private void LoadPlanesSeguros(String idProducto) throws Exception {
		
		WebServiceHelper webService = new WebServiceHelper();
		
		ButtonGroup group = new ButtonGroup();
		Integer index = 0;
		
		SeguroProductoHelper seguroProducto = new SeguroProductoHelper();
		
		try {
			seguroProducto = getProductoSeguroHelper(idProducto);
			
			// Plans carried by the product are preferred, and the web service is queried only when
			// it has none.
			if(seguroProducto.getListaplanes() != null && seguroProducto.getListaplanes().size() > 0)			
				seguroPlanes = seguroProducto.getListaplanes();
			else
				seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(seguroProducto.getIdProducto()), seguroProducto.getIdProductoExterno());
		} catch (Exception e) {
			throw new Exception("No se pudo obtener los planes " + e.getMessage());
		}
		
		// Each product selection rebuilds the plan list from scratch. The fresh ButtonGroup makes
		// these buttons exclusive only among themselves.
		pnlSegurosPlanes.removeAll();	
	
		for (SeguroPlanHelper item : seguroPlanes) {
			JRadioButton temp =
				new JRadioButton(item.getDescripcion());
			temp.addActionListener(new SeguroPlanRBSelected());  
			
			char firstChar = item.getDescripcion().toCharArray()[0];
			temp.setName(String.valueOf(item.getIdPlan()));
			group.add(temp);
			
			pnlSegurosPlanes.add(temp);    
			
			index = index + 1;
           }
		
		// The premium is cleared until a plan is picked.
		txtMontoPrima.setText("");
		
		pnlSegurosPlanes.updateUI();			
	}
		
	private JTextField getDinamicTextField(SeguroCondPartHelper condPart){		
		final JTextField customTextField = new JTextField();
		// ValidarSeguro strips "txt" from this name and parses the rest as the condition id, so
		// the prefix must stay.
		customTextField.setName("txt" + String.valueOf(condPart.getIdCondicion()));
		((AbstractDocument) customTextField.getDocument()).setDocumentFilter(new UpperCaseFilter());
		return customTextField;
	}
	
	private JButton getDinamicButton(final SeguroCondPartHelper condPart){
		final JButton customButton = new JButton("SELECCIONAR:");
		// The name "cmdCondPart" plus the condition id is matched again in the click handler and
		// in ValidarSeguro, so its format must not change.
		customButton.setName("cmdCondPart" + String.valueOf(condPart.getIdCondicion()));
		customButton.setVerticalTextPosition(SwingConstants.TOP);
		customButton.setOpaque(false);
		customButton.setIcon(null);
		
		customButton.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
		});
		
		customButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			SeguroListaDinamicaHelper keysSelecteds = new SeguroListaDinamicaHelper();
    			
    			// This blocks on the modal list. The pick is stored on the matching entry of
    			// Tools.seguroCondiciones, and the matching button shows its description.
    			keysSelecteds = OpenListaDinamica(condPart, Tools.seguroCondiciones);
    			
    				for (SeguroCondPartHelper item: Tools.seguroCondiciones) {
    					if(item.getIdCondicion() == condPart.getIdCondicion())
    					{
    						item.setItemListaSelected(keysSelecteds); 
    						
    						for (JButton cm: arrJButtons) {
        						if(cm!=null){
        							if(cm.getName().equals("cmdCondPart" + String.valueOf(item.getIdCondicion())))
        								cm.setText(keysSelecteds.getDescripcion());
        						}
        					}
    					}
    				}
    		}});
		
		customButton.setBackground(Color.WHITE);
		customButton.setBounds(12, 12, 161, 118);
		return customButton;
		
	}
	
	private SeguroListaDinamicaHelper OpenListaDinamica(SeguroCondPartHelper condPart, ArrayList<SeguroCondPartHelper> seguroCondiciones){						
		SeguroListaDinamicaHelper itemListaDinamica = new SeguroListaDinamicaHelper();
		
		// The dialog is modal, so setVisible below blocks until it closes. A result is taken only
		// when the form is no longer in edit mode. Otherwise an empty helper is returned.
		JDialog framedialog =  new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0104", Tools.config.getLanguage()), true);
		FrmSeguroListaDinamica keyboard = new FrmSeguroListaDinamica(condPart, seguroCondiciones, framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4,p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The final bounds override the earlier size. A parent at (100, 50) sized 1200x800 puts
		// the 800x600 dialog at (400, 250).
		framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4,800,600);
		framedialog.setVisible(true);
		
		if (!framedialog.isVisible()){
			if(!keyboard.enEdicion)
				itemListaDinamica = keyboard.itemListaDinamica;
		}	
		return itemListaDinamica;
	}
	
	private void LoadPlanSeguros(int idPlan) throws Exception {				

		WebServiceHelper webService = new WebServiceHelper();
		Integer index = 0;
	
		SeguroProductoHelper seguroProducto = new SeguroProductoHelper();
		SeguroPlanHelper seguroPlan = new SeguroPlanHelper();
		
		try {
			seguroProducto = getProductoSeguroHelper(seguroProductoRBSelected);
			seguroPlan = getProductoPlanSeguroHelper(idPlan);
			
			// With an external product id above zero, the fetched plan gets its premium, external
			// id and vehicle type overwritten by the cached plan. Otherwise the product's external
			// id is used for the lookup.
			if(seguroPlan.getIdProductoExterno() > 0)
			{
				seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), String.valueOf(seguroPlan.getIdProductoExterno()));
				seguroPlanSelected.setMontoPrima(seguroPlan.getMontoPrima());
				seguroPlanSelected.setIdProductoExterno(seguroPlan.getIdProductoExterno());
				seguroPlanSelected.setTipoVehiculo(seguroPlan.getTipoVehiculo());
			}
			else	
			seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), seguroProducto.getIdProductoExterno());
			
			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
			
		} catch (Exception e) {
			// The cause's message is not carried over, so callers only see this text.
			throw new Exception("No se pudo obtener el plan");
		} 
		
		// The three arrays share one position per condition. Labels fill every slot; text-field
		// types 1, 2 and 4 and button type 3 fill only their own array and leave the other slot
		// null; other types get only a label.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];
		arrJButtons = new JButton[seguroPlanSelected.getCondiciones().size()];
		
		pnlCondicionesPart.removeAll();
		// The button handlers and ValidarSeguro read the conditions from this shared list.
		Tools.seguroCondiciones = seguroPlanSelected.getCondiciones();
		
		for (SeguroCondPartHelper item: seguroPlanSelected.getCondiciones()) {
			JLabel lbl = new JLabel(item.getDescripcion());
			lbl.setName("lbl" + String.valueOf(item.getIdCondicion()));
			pnlCondicionesPart.add(lbl);
			
			arrlblCondPart[index] = lbl;
			
			switch(item.getIdTipoDato())
			{
				case 1:					 
				case 2:					 
				case 4:						 
				   JTextField txt =  getDinamicTextField(item);
				   pnlCondicionesPart.add(txt);
				   arrtxtCondPart[index] = txt;
				break;
				
				case 3:						 
					final JButton btn = getDinamicButton(item);
				   pnlCondicionesPart.add(btn);
				   arrJButtons[index] = btn;
				break;
			}
									    
		    index = index + 1;
		}
		
		pnlCondicionesPart.updateUI();
		
		// Enter or Tab on a text field moves the focus to the next slot
		index = 0;
		for (final JTextField item: arrtxtCondPart) {
			if(item!=null){
				// The last text field has no next slot and gets no listener.
				if(index + 1 < arrtxtCondPart.length){
					final JTextField newcondPart = arrtxtCondPart[index + 1];
					
					item.addKeyListener(new KeyAdapter() {
						@Override
						public void keyPressed(KeyEvent e) {																			
							if (e.getKeyCode() == KeyEvent.VK_ENTER)  newcondPart.requestFocus();							
							if (e.getKeyCode() == KeyEvent.VK_TAB) newcondPart.requestFocus();															
						}
					});
				
				}
			}
			index = index + 1;
		}
		
		pnlCondicionesPart.updateUI();
		// After the conditions are rebuilt, entry continues at the ID number.
		txtCedula1.requestFocus();
	}
	
	/**
	 * This accepts anything Double.parseDouble accepts, such as "-1.5" or "1e3". A null argument
	 * throws instead of returning false.
	 */
	public static boolean isNumeric(String strNum) {
	    try {
	        double d = Double.parseDouble(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Asks for an employee number on a keypad, validates it through the web service and asks for
	 * confirmation. Tools.EmpleadoId holds the id only when confirmed and "0" otherwise. Returns
	 * true only on confirmation.
	 */
	private Boolean ValidarEmpleado() throws Exception{
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false;
		Boolean result = false;
		
	    String numero = "";		    
	    JDialog framedialog =  new JDialog(frmPuntoDeVenta, 
				LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()), true);
	    
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,
				LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()));
		new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
				Dimension parentSize = frmPuntoDeVenta.getSize();
				Point p = frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4,
						p.y + parentSize.height / 4);
				framedialog.setSize(keyboard.getPreferredSize());
				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4,
						p.y + parentSize.height / 4, 400, 330);
				framedialog.setVisible(true);

		// The dialog is modal, so by this point it has normally closed.
		if (framedialog.isVisible()) {
		} else {
			if(!keyboard.enEdicion)
				numero = keyboard.txtNumero.getText();				
		}
		
		if(!numero.isEmpty()){

			try {
				empleado = service.validarEmpleado(numero); 
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_WAR, "");
			}

			if(empleado!=null){
				if(empleado.getIdEmpleado() > 0){					
					framedialog =  new JDialog(frmPuntoDeVenta, 
							LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?", true);
						
					JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog,
							LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?");
					
					framedialog.pack();
					framedialog.getContentPane().add(keyboardx);
					parentSize = frmPuntoDeVenta.getSize();
					p = frmPuntoDeVenta.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4,p.y + parentSize.height / 4);
					framedialog.setSize(keyboardx.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4,500,330);
					framedialog.setVisible(true);
					
				    if (!framedialog.isVisible()){
					    if(!keyboardx.enEdicion)
				    		aceptado = keyboardx.Aceptado;
				    }
				    
				    if(aceptado){
				    	Tools.EmpleadoId = empleado.getIdEmpleado().toString();
				    	result = true;
				    }
				    else{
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
		
		// Every failing path assigns the literal "0", and a success path only runs when the id is
		// above zero, so the literal must be kept on those paths for this check to pick red.
		if(Tools.EmpleadoId == "0")
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
		else
			cmdValidarEmpleado.setBackground(new Color(0, 204, 51));
		
		return result;
	}
	
	/**
	 * Every failed rule shows its own message and the checks keep running. Once a condition field
	 * fails, the character and year checks are skipped for all later fields.
	 */
	private boolean ValidarSeguro()
	{
	    // Only ASCII letters, digits and whitespace pass, so accented letters count as special
	    // characters. The second pattern allows only digits and whitespace.
	    Pattern p = Pattern.compile("[^a-zA-Z0-9 \\s]");
	    Pattern pSoloNumeros = Pattern.compile("[^0-9 \\s]");
	    Matcher m = null;	    
	    Integer index = 0;
		
		boolean aprobado = true;
		
		for (JTextField item: arrtxtCondPart) {
			if(item!=null){	
				if(item.getText().trim().isEmpty())
				{
					mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " No puede estar vacio", Tools.MENSAJE_ERROR, "");
					aprobado = false;
				}
				
				if(aprobado)
				{
					m = p.matcher(item.getText());
				
				    if (m.find())
				    {
				    	mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " posee caractéres especiales", Tools.MENSAJE_ERROR, "");
				    	aprobado = false;
				    }  
				}
				
				if(aprobado)
				{
				    // The condition id is read back from the name built in getDinamicTextField. Id
				    // 16 must be numeric and exactly 4 characters long.
				    if(Integer.parseInt(item.getName().replace("txt", "")) == 16){
				    	if(isNumeric(item.getText()) == false){				    		
				    		mostrarMensaje("Debe capturar el " + arrlblCondPart[index].getText() + " solo con números ", Tools.MENSAJE_ERROR, "");
				    		aprobado = false;
				    	}
				    	if(item.getText().length() != 4){	
				    		mostrarMensaje("El año debe poseer 4 digitos númericos", Tools.MENSAJE_ERROR, "");
				    		aprobado = false;
				    	}
				    }
				}
			}
			// labels share the position of their condition slot
			index = index + 1;
		}
		
		for (JButton cm: arrJButtons) {
			if(cm!=null){
				// A selection is demanded only for required conditions, matched to the button by
				// the id in its name.
				for (SeguroCondPartHelper item: Tools.seguroCondiciones) {
					if(item.getRequerida())
					{
						if(cm.getName().replace("cmdCondPart", "").equals( String.valueOf(item.getIdCondicion()))){
							if(item.getItemListaSelected().getItem().isEmpty())
							{
								aprobado = false;
								mostrarMensaje("Debe seleccionar : " + item.getDescripcion(), Tools.MENSAJE_ERROR, "");
							}
						}
					}
				}	
			}
			
		}
		
    	if(txtCedula1.getText().trim().isEmpty() || 
    		txtCedula2.getText().trim().isEmpty() ||
		    txtCedula3.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar la cédula", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	// All three parts are joined and may contain only digits and whitespace.
    	m = pSoloNumeros.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
    	
    	if(m.find())
     	{
      		mostrarMensaje("La cédula no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
    		aprobado = false;
      	}
    	
    	if(txtNombres.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	m = p.matcher(txtNombres.getText());
    	
    	if(m.find())
     	{
      		mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
    		aprobado = false;
      	}     	
    	
    	// The three trimmed parts must join to exactly 11 characters; for example, 3 + 7 + 1
    	// passes.
    	if(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length()>11 || txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length()<11){
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	if(txtApellidos.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	m = p.matcher(txtApellidos.getText());
    	
    	if(m.find())
     	{
      		mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
    		aprobado = false;
      	}     
    	
    	if(txtTelefono.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar el teléfono", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	else{
    		if(Tools.isNumeric(txtTelefono.getText().trim()) == false){
    			mostrarMensaje("El teléfono solo debe capturar números", Tools.MENSAJE_ERROR, "");
    			aprobado = false;
    		}
    	}
    	
    	if(seguroPlanSelected==null){
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	
    	if(seguroPlanRBSelected==""){
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	// The part after the @ is required once the first part is filled.
    	if(!txtEmail1.getText().isEmpty() && txtEmail2.getText().isEmpty()){
    		mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}

	return aprobado;
	}


	
	private void GuardarSeguro()
	{
		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart= new ArrayList<SeguroCondPartHelper>();
		SeguroProductoHelper producto = new SeguroProductoHelper();
		String dataToPrint = "";
		Integer indice = 0;
		try
		{
			Object[] options = {"Si", "No"};
			Integer n = JOptionPane.showOptionDialog(FrmPuntoVenta.frmPuntoDeVenta,
					"Desea registrar el Seguro?",
					"Venta de Seguro",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0]);
			// Index 0 is "Si". Choosing "No" or closing the dialog (which returns -1) saves
			// nothing.
			if (n.equals(0)){
			
				Boolean result = true;
				final JPasswordField password = new JPasswordField();
				final JComponent[] inputs = new JComponent[] {					
					new JLabel("Código de Validación"),
					password
		        };
				seguro = new SeguroResultHelper();
				// Dashes are stripped from the first cédula field before validation, and before
				// the three cédula fields are joined below.
				this.txtCedula1.setText(txtCedula1.getText().replace("-", ""));
				if (this.ValidarSeguro()){
					// This is called before the dialog opens, because showMessageDialog blocks
					// until the user dismisses it.
					makeSurePasswordFieldGetsFocus(password);
					JOptionPane.showMessageDialog(FrmPuntoVenta.frmPuntoDeVenta, inputs, "Confirmación de Seguro", JOptionPane.PLAIN_MESSAGE);
					// The typed code must equal Tools.Clave exactly. Any mismatch stops the sale
					// with nothing sent.
					if (!password.getText().equals(Tools.Clave)){
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR, "");
						result =false;
					}
					if (result){
						producto = this.getProductoSeguroHelper(seguroProductoRBSelected);
						// A positive external product id on the selected plan takes precedence,
						// and the vehicle type is only ever taken from the plan. Otherwise the
						// product's external id is used.
						if (seguroPlanSelected.getIdProductoExterno() > 0){
							seguro.setIdProductoExterno(String.valueOf(seguroPlanSelected.getIdProductoExterno()));
							seguro.setTipoVehiculo(seguroPlanSelected.getTipoVehiculo());
						}
						else
							seguro.setIdProductoExterno(producto.getIdProductoExterno());
						// seguroPlanRBSelected starts as an empty string. parseInt then throws,
						// and the catch below shows that message.
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(producto.getIdProducto());
						// Spaces, "$" and thousands commas are removed before parsing, e.g. "$
						// 1,250.00" becomes 1250.0.
						seguro.setMontoPrima(Double.parseDouble(txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));
						persona = new SeguroPersonaHelper();
						// The stored cédula is the three trimmed parts concatenated in order.
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The email is the user part, then "@", then the domain field.
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat(new StringBuilder("@").append(txtEmail2.getText()).toString()));
						persona.setTelefono1(txtTelefono.getText());
						
						// indice pairs each text field with the label at the same position. It
						// advances on null slots too, so both arrays stay aligned. Empty fields
						// are skipped.
						for (JTextField txt : this.arrtxtCondPart) {
							if (txt != null)
							{
								if (!txt.getText().trim().isEmpty()){
									condPart = new SeguroCondPartHelper();
									condPart.setValor(txt.getText());
									condPart.setTexto(this.arrlblCondPart[indice].getText());
									// The condition id comes from the field name, e.g. "txt12"
									// gives 12.
									condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt","")));
									lstCondPart.add(condPart);
								}
							}
							indice+=1;
						}
						indice = 0;
						
						// Buttons are named "cmdCondPart<id>" and matched by id against
						// Tools.seguroCondiciones. Only conditions whose selected list item is
						// non-empty are added.
						for (JButton btn : this.arrJButtons) {
							if (btn != null)
							{
								for (SeguroCondPartHelper condPartHelper : Tools.seguroCondiciones) {
									if (btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
										if (!condPartHelper.getItemListaSelected().getItem().isEmpty()){
											condPart = new SeguroCondPartHelper();
											condPart.setValor(condPartHelper.getItemListaSelected().getItem());
											condPart.setTexto(condPartHelper.getItemListaSelected().getDescripcion());
											condPart.setIdCondicion(condPartHelper.getIdCondicion());
											condPart.setDescripcion(condPartHelper.getDescripcion());
											lstCondPart.add(condPart);
										}
										
									}
								}
								
							}
							indice+=1;
						}
						
						// The service result replaces the local seguro, so the printout uses what
						// the service returned.
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);
						dataToPrint= VentasHelper.crearDataSeguro(seguro,txtFechaLoteria.getText(),txtNombres.getText(),txtApellidos.getText(), txtMontoPrima.getText(),this.arrtxtCondPart,this.arrJButtons,lstCondPart);
						Tools.PrintLogoSeguroMain();
						Tools.printData(dataToPrint);
						// Fields are cleared only after saving and printing succeed. Any exception
						// leaves them filled.
						ClearSeguroFields();
					}
				}
			}
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	
	/**
	 * Only direct children are searched, not nested containers. Returns the first match by name,
	 * or null when nothing matches.
	 */
	private static Component getComponentById(Container container, String componentId) {
		if (container.getComponents().length > 0) {
			for (Component c : container.getComponents()) {
				if (componentId.equals(c.getName())) {
					return c;
				}
			}
			return null;
		} 
		else {
			return null;
		}
	}

	
	private  void VisualizarResumenDia()
	{
		FrmVisorReporte objFrm =null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String dateFrom = "";
		String dateTo = "";
		String data =  "";
		try
		{
			// The first ten characters of the lottery date field are used for both ends of the
			// range, so the report covers a single day. A shorter text throws and is reported
			// below.
			dateFrom = txtFechaLoteria.getText().substring(0,10);	
			dateTo = txtFechaLoteria.getText().substring(0,10);	
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
		
			objFrm = new FrmVisorReporte(data);
			objFrm.frame.setVisible(true);
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, ""); 
		}
		finally
		{
			objFrm =null;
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
		if (lblNewLabel == null) {
			try{
				// If loading the logo throws, the error is printed and lblNewLabel stays null, so
				// the next call tries again.
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			
		}
		return lblNewLabel;
	}
	
	private JTabbedPane getTabbedPane() {
		// Built once and kept in a static field shared by every use of the class. Which tabs
		// exist, and so their indexes, depends on the config flags, and debug bypasses most of
		// those flags.
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(javax.swing.JTabbedPane.TOP);
			tabbedPane.setBounds(0,91,1025, 700);
			if (!debug){
				if (Tools.config.getIndHabilitarLoteria() ) {
					tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteria(), null);
					tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
				}	
			}
			else
			{
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			}
			tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);	
			if (!debug){
				if (Tools.config.getIndHabilitarRecarga() ) {
					tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
				}	
			}
			else
			{
				tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			}
			tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
			if (!debug){
				if (Tools.config.getIndHabilitarSeguro() ) {
					tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
				}		
			}
			else
			{
				tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
			}
			if (!debug){
				if (Tools.config.getIndHabilitarBillete() ) {
					tabbedPane.addTab("Pega+ (F6)", null, getPnlGanamasPegamas(), null);
				}	
			}
			else
			{
				tabbedPane.addTab("Pega+ (F6)", null, getPnlGanamasPegamas(), null);
			}
			if (Tools.config.getIndHabilitaLotNacional() ) {
				tabbedPane.addTab("Ventas LTN (F7)", null, getPnlVentaLoteriaLTN(), null);	
			}
			if (Tools.config.getIndHabilitarBillete()) {
				pnlVentaBillete = getPanel_1();
				tabbedPane.addTab("Billetes", null, pnlVentaBillete, null);
				tabbedPane.addTab("Bingo", null, getTabBilletesProductos(), null);
			}
			tabbedPane.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent arg0) {
				}
				public void focusGained(FocusEvent arg0) {
					
					// The LTN tab position depends on which optional tabs are enabled
					Integer index =3 ;
					// With the seguro, billete and LTN flags all on, index ends at 6. With none
					// on, it stays at 3.
					if (Tools.config.getIndHabilitarSeguro() ) {
						index+=1;
					}	
					if (Tools.config.getIndHabilitarBillete() ) {
						index+=1;
					}
					if (Tools.config.getIndHabilitaLotNacional() ) {
						index+=1;
					}
					// On tab 4, focus goes to the first cédula field when seguros are enabled,
					// otherwise to the blue-ball field.
					if (tabbedPane.getSelectedIndex() == 4){
						if (Tools.config.getIndHabilitarSeguro() ) {
							txtCedula1.requestFocus();
						}
						else{
							txtBolaAzul1.requestFocus();
						}
					}
					if (tabbedPane.getSelectedIndex() == 5 || tabbedPane.getSelectedIndex() == 4 || tabbedPane.getSelectedIndex() == 6)
						JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
					if (tabbedPane.getSelectedIndex() == index)
					{
						// Both calls are made: requestFocusInWindow and then requestFocus.
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocusInWindow();
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
					}
					
				}
			});
		}
		return tabbedPane;
	}
	
	private JPanel getPnlVentaBillete() {
		if (pnlVentaBingo == null) {
			pnlVentaBingo = new JPnlPuntoVentaBingo();
			pnlVentaBingo.setBounds(12, 12, 976, 552);
			
			// componentShown fires each time this panel becomes visible, e.g. on a tab switch, so
			// focus returns to the card quantity.
			pnlVentaBingo.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
				}
			});
		}
		return pnlVentaBingo;
	}
	
	private JPanel getPnlVentaLoteria() {
		if (pnlVentaLoteria == null) {
			pnlVentaLoteria = new JPanel();
			
			// Each time the tab is shown, focus returns to the number field.
			pnlVentaLoteria.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					txtNumero.requestFocus();
				}
			});
			
			
			
			// Key presses on the panel are handed to asignarEvento.
			pnlVentaLoteria.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
				
										
					 asignarEvento(arg0);	

				}
			});
			pnlVentaLoteria.setBackground(Color.WHITE);
			// With a null layout, every child must be placed with setBounds or it will not appear.
			pnlVentaLoteria.setLayout(null);
			
			pnlVentaLoteria.add(getLblNewLabel_1());
			pnlVentaLoteria.add(getTxtNumero());
			
			pnlVentaLoteria.add(getLblNewLabel_2());
			pnlVentaLoteria.add(getTxtMonto());
			
			pnlVentaLoteria.add(getBtnAgregar());
			
			pnlVentaLoteria.add(getLblQuinielas());
			pnlVentaLoteria.add(getLblPales());
			pnlVentaLoteria.add(getLblTripletas());
			
			pnlVentaLoteria.add(getJpnQuinielas());
			pnlVentaLoteria.add(getJpnlPales());
			pnlVentaLoteria.add(getJpnlTripleta());
			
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
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaPremios obj = new FrmListaPremios();
					// The ticket management tab is selected before the prizes window opens.
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
					
					
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPremios.setBounds(388, 528, 158, 39);
			pnlVentaLoteria.add(cmdPremios);
			pnlVentaLoteria.add(getCmdEscanearTicket());
			pnlVentaLoteria.add(getCmdGeneraQFromPale());
			pnlVentaLoteria.add(getCmdGeneraQFromTri());
			
			pnlVentaLoteria.add(getBtnJugadaAutof());
			
			pnlVentaLoteria.add(getCmdAnularTicketV2());
			pnlVentaLoteria.add(getCmdPagarTKV2());
			pnlVentaLoteria.add(getCmdEnviarMensajeV2());
			pnlVentaLoteria.add(getCmdVerMensajesV2());
			pnlVentaLoteria.add(getCmdImprimirUltimoTKV2());
			pnlVentaLoteria.add(getCmdUltimosTKV2());
			pnlVentaLoteria.add(getCmdVentaBoleto());
			
			
			
			
			
			
			JButton cmdVerMasLoteriaSuperPale = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteriaSuperPale.setBackground(Color.WHITE);
			cmdVerMasLoteriaSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// This only acts while super palé is checked. It fills the combined-lottery
					// panel from arrchkLoteriaCombi.
					if (chckbxEsSuperPale.isSelected()){
						VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta, arrchkLoteriaCombi,shortcutsLoteria);
						try {
							// A failure while refilling the panel is only printed, and the total
							// is still recalculated.
							VentasHelper.LlenarPanelLoterias(pnlLoteriaCombinada, arrchkLoteriaCombi,shortcutsLoteria);
						} catch (Exception e) {
							e.printStackTrace();
						}
					calcularMontoTotal();
					}
				}
			});
			cmdVerMasLoteriaSuperPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteriaSuperPale.setBounds(941, 14, 58, 55);
			cmdVerMasLoteriaSuperPale.setMargin(new Insets(0,0,0,0));
			pnlVentaLoteria.add(cmdVerMasLoteriaSuperPale);
			
			
			JButton cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteria.setBackground(Color.WHITE);
			cmdVerMasLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// It refills the main lottery panel from arrchkLoteria with the same shortcut
					// map, then recalculates the total.
					VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta, arrchkLoteria,shortcutsLoteria);
					try {
						VentasHelper.LlenarPanelLoterias(pnlLoterias, arrchkLoteria,shortcutsLoteria);
					} catch (Exception e) {
						e.printStackTrace();
					}
					calcularMontoTotal();
				}
			});
			cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteria.setBounds(941, 86, 58, 55);
			cmdVerMasLoteria.setMargin(new Insets(0,0,0,0));
			pnlVentaLoteria.add(cmdVerMasLoteria);
			

			
		}
		return pnlVentaLoteria;
	}
	
	
	private JPanel getPnlVentaLoteriaLTN() {
		if (pnlLoteriaLTN == null) {
			pnlLoteriaLTN = new JPnlPuntoVentaLTN();
			pnlLoteriaLTN.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Each time the LTN panel is shown, focus moves to its mascot symbol field.
					JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
				}
			});
		}
		return pnlLoteriaLTN;
	}
	
	private JPanel getPnlVentaLoteriaServicios() {
		if (pnlLoteriaServicios == null) {
			pnlLoteriaServicios = new JPnlPuntoVentaServicios();
			pnlLoteriaServicios.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Each time the services panel is shown, focus moves to its reference field.
					JPnlPuntoVentaServicios.txtReferencia.requestFocus();;
				}
			});
		}
		return pnlLoteriaServicios;
	}


	
	/**
	 * Lazily built once. Later calls return the same panel, so listeners are attached a single
	 * time.
	 */
	private JPanel getPnlManejoTicket() {
		if (pnlManejoTicket == null) {
			pnlManejoTicket = new JPanel();
			// A JPanel gets key events only while it holds keyboard focus. Shortcut handling
			// through asignarEvento therefore depends on focus being on this panel.
			pnlManejoTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVenta.this.asignarEvento(arg0);
				}
			});
			pnlManejoTicket.setBackground(Color.WHITE);
			// With a null layout, every child must get explicit bounds through setBounds, or it is
			// not displayed. Each caption sits just below its button. For example, a button at y
			// 325 with height 110 ends at 435, and its label starts at 437.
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
			lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblUltimosTicketsu.setBounds(511, 270, 168, 27);
			pnlManejoTicket.add(lblUltimosTicketsu);
			
			JButton cmdUltimosTickets = new JButton(Tools.IMG_ULTIMOSTICKETB);
			cmdUltimosTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// When the configuration flag is set, the button stays clickable but does
					// nothing.
					if (!Tools.config.getIndNoMostrarTicket()) { 
						FrmListaTickets Obj = new FrmListaTickets(
								new FrmPuntoVenta(), null, true);
						Obj.frmListaTickets.setVisible(true);
					}					
				}
			});			
			
			cmdUltimosTickets.setBackground(Color.WHITE);
			cmdUltimosTickets.setBounds(511, 160, 155, 110);
			pnlManejoTicket.add(cmdUltimosTickets);
			
			cmdEntregarCuadre = new JButton(Tools.IMG_ENTREGAB);
			cmdEntregarCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The static window is passed, not this instance, so the view is parented to
					// the main frame.
					VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);					
				}
			});
			cmdEntregarCuadre.setBackground(Color.WHITE);
			cmdEntregarCuadre.setBounds(0, 325, 155, 110);
			pnlManejoTicket.add(cmdEntregarCuadre);
			
				lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
				lblEntregaDeCuadre.setForeground(Color.BLACK);
				lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 12));
				lblEntregaDeCuadre.setBounds(0, 437, 168, 27);
				pnlManejoTicket.add(lblEntregaDeCuadre);
			
					cmdRecibirEfectivo = new JButton(Tools.IMG_RECIBIREFECTIVOB);
					cmdRecibirEfectivo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
							obj.frmRecibirEfectivo.setVisible(true);
						}
					});
					cmdRecibirEfectivo.setBackground(Color.WHITE);
					cmdRecibirEfectivo.setBounds(164, 325, 155, 110);
					pnlManejoTicket.add(cmdRecibirEfectivo);
					
						lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
						lblRecibirEfectivor.setForeground(Color.BLACK);
						lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 12));
						lblRecibirEfectivor.setBounds(164, 437, 155, 27);
						pnlManejoTicket.add(lblRecibirEfectivor);
					
					btnListaCuadres = new JButton(Tools.IMG_TRANSACCIONESB);
					btnListaCuadres.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							FrmListaTransacciones Obj = new FrmListaTransacciones();
							Obj.frmListaTransacciones.setVisible(true);							
						}
					});
					btnListaCuadres.setBackground(Color.WHITE);
					btnListaCuadres.setBounds(329, 325, 155, 110);
					pnlManejoTicket.add(btnListaCuadres);
					
						lblListaDeCuadres = new JLabel("Transacciones (X)");
						lblListaDeCuadres.setForeground(Color.BLACK);
						lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 12));
						lblListaDeCuadres.setBounds(329, 437, 155, 27);
						pnlManejoTicket.add(lblListaDeCuadres);
					
					cmdRegistrarGasto = new JButton(Tools.IMG_GASTOSB);
					cmdRegistrarGasto.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							FrmAdmGastos obj = new FrmAdmGastos();
							obj.frmAdmGastos.setVisible(true);
						}
					});
					cmdRegistrarGasto.setBackground(Color.WHITE);
					cmdRegistrarGasto.setBounds(494, 325, 155, 110);
					pnlManejoTicket.add(cmdRegistrarGasto);
					
						lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
						lblRegistrarGastosg.setForeground(Color.BLACK);
						lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 12));
						lblRegistrarGastosg.setBounds(494, 437, 168, 27);
						pnlManejoTicket.add(lblRegistrarGastosg);
					pnlManejoTicket.add(getLblOpcionesAdministrativos());
					pnlManejoTicket.add(getLblSeccionAdmin());
					pnlManejoTicket.add(getCmdProcesarNomina());
					pnlManejoTicket.add(getLblNominag());
					
					cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
					cmdCreateAccount.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
						FrmCrearCliente obj = new FrmCrearCliente();
						obj.frmCrearCliente.setVisible(true);
						}
					});
					cmdCreateAccount.setBackground(Color.WHITE);
					cmdCreateAccount.setBounds(657, 12, 161, 118);
					pnlManejoTicket.add(cmdCreateAccount);
					
					lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
					lblCreateAccount.setForeground(Color.BLACK);
					lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblCreateAccount.setBounds(657, 129, 217, 27);
					pnlManejoTicket.add(lblCreateAccount);
					
					cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
					cmdComprarBalance.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							FrmCompraBalance obj = new FrmCompraBalance();
							obj.frmRecibirEfectivo.setVisible(true);
						}
					});
					cmdComprarBalance.setBackground(Color.WHITE);
					cmdComprarBalance.setBounds(0, 467, 155, 110);
					pnlManejoTicket.add(cmdComprarBalance);
					
					lblComprarBalanceg = new JLabel("Comprar Balance (G)");
					lblComprarBalanceg.setForeground(Color.BLACK);
					lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblComprarBalanceg.setBounds(0, 583, 168, 27);
					pnlManejoTicket.add(lblComprarBalanceg);
					
					lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
					lblEntregarBalanceh.setForeground(Color.BLACK);
					lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblEntregarBalanceh.setBounds(171, 583, 201, 27);
					pnlManejoTicket.add(lblEntregarBalanceh);
					
					cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
					cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("ES");
							obj.frmEntregaBalanceCliente.setVisible(true);
						}
					});
					cmdEntregarBalanceCliente.setBackground(Color.WHITE);
					cmdEntregarBalanceCliente.setBounds(168, 467, 155, 110);
					pnlManejoTicket.add(cmdEntregarBalanceCliente);
					
					lblRetiroJuegoVirtual = new JLabel("Retiro Juego Virtual");
					lblRetiroJuegoVirtual.setForeground(Color.BLACK);
					lblRetiroJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblRetiroJuegoVirtual.setBounds(497, 583, 201, 27);
					pnlManejoTicket.add(lblRetiroJuegoVirtual);
					
					cmdJVRetiro = new JButton(Tools.IMG_MONEYOUT);
					cmdJVRetiro.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							VentasHelper.OpenJVWithDrawalView("Retiro Juego Virtual", frmPuntoDeVenta);
						}
					});
					cmdJVRetiro.setBackground(Color.WHITE);
					cmdJVRetiro.setBounds(494, 467, 155, 110);
					pnlManejoTicket.add(cmdJVRetiro);
					
					cmdJVDeposito = new JButton(Tools.IMG_MONEYIN);
					cmdJVDeposito.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							VentasHelper.OpenJVDepositView("Deposito Juego Virtual", FrmPuntoVenta.frmPuntoDeVenta);
						}
					});
					cmdJVDeposito.setBackground(Color.WHITE);
					cmdJVDeposito.setBounds(329, 467, 155, 110);
					pnlManejoTicket.add(cmdJVDeposito);
					
					lblDepositoJuegoVirtual = new JLabel("Deposito Juego Virtual");
					lblDepositoJuegoVirtual.setForeground(Color.BLACK);
					lblDepositoJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblDepositoJuegoVirtual.setBounds(329, 583, 168, 27);
					pnlManejoTicket.add(lblDepositoJuegoVirtual);
					
		}
		return pnlManejoTicket;
	}
	/**
	 * Lazily built once, like the ticket panel. The component and key listeners below are
	 * registered a single time.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Runs on every show of the panel, not just the first, so the recharge fields
					// are always cleared and the number field focused whenever the tab becomes
					// visible. It reads the txtNumber field directly, so the panel has to be built
					// (which adds getTxtNumber() below) before it is first shown.
					ClearRecargaFields();
					txtNumber.requestFocus();
				}
			});
			pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			// Same shortcut forwarding as the ticket panel, and it is likewise active only while
			// this panel has focus.
			pnlRecargas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVenta.this.asignarEvento(e);
				}
			});
			pnlRecargas.setBackground(Color.WHITE);
			pnlRecargas.setLayout(null);
			pnlRecargas.add(getBtnBorrar());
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
			pnlRecargas.add(getScrollPane_1());
			pnlRecargas.add(getBtnActualizarRecargas());
			
			  // Added after the other recharge controls. With a null layout, Swing paints
			  // lower-index children on top, so any control added earlier that overlaps this
			  // 1000x54 strip draws above it.
			  pnlTipoPanelRecarga = new JPanel();
			  pnlTipoPanelRecarga.setFont(new Font("Dialog", Font.PLAIN, 15));
			  pnlTipoPanelRecarga.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			  pnlTipoPanelRecarga.setBackground(Color.WHITE);
			  pnlTipoPanelRecarga.setAlignmentX(0.0f);
			  pnlTipoPanelRecarga.setBounds(10, 11, 1000, 54);
			  pnlRecargas.add(pnlTipoPanelRecarga);
			  
			  btnPaqueticos = new JButton("Ver Paqueticos");
			  btnPaqueticos.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {
					VerPaqueticos();
			  	}
			  });
			  btnPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 20));
			  // Enabled from the start, unlike btnNuevoSim below.
			  btnPaqueticos.setEnabled(true);
			  btnPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			  btnPaqueticos.setBackground(Color.WHITE);
			  btnPaqueticos.setBounds(723, 388, 248, 54);
			  pnlRecargas.add(btnPaqueticos);
			  pnlRecargas.add(getPnlPaqueticos());
			  
			  cmdVerMasProductosRecarga = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			  cmdVerMasProductosRecarga.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {			  		
			  		VentasHelper.OpenVisorProductoRecargasView("Seleccionar Producto", frmPuntoDeVenta); 
					// The products panel is refilled from Tools.arrchkRecargaProducto only after
					// the viewer call returns. Whatever that array holds at that moment is what
					// gets drawn. A failure is only printed, and the click ends there.
					try {
						VentasHelper.LlenarPanelRecargas(pnlProducts, Tools.arrchkRecargaProducto, true);
					} catch (Exception e) {
						e.printStackTrace();
					}			  	
			  	}
			  });
			  // Zero margins leave the whole 58-pixel width for the icon.
			  cmdVerMasProductosRecarga.setMargin(new Insets(0, 0, 0, 0));
			  cmdVerMasProductosRecarga.setFont(new Font("Dialog", Font.BOLD, 15));
			  cmdVerMasProductosRecarga.setBackground(Color.WHITE);
			  // The right edge is 952 + 58 = 1010, which lines up with the type strip above (10 +
			  // 1000 = 1010).
			  cmdVerMasProductosRecarga.setBounds(952, 82, 58, 83);
			  pnlRecargas.add(cmdVerMasProductosRecarga);
			  
			  btnNuevoSim = new JButton("Nuevo SIM");
			  // Hidden and disabled at creation. Both must be changed before a click can reach
			  // recargarICC().
			  btnNuevoSim.setVisible(false);
			  btnNuevoSim.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {
			  		// The button starts hidden and disabled. This visibility check means
			  		// recargarICC() runs only while the button is on screen, even if an action
			  		// event reaches it some other way.
			  		if (btnNuevoSim.isVisible()) {
			  			 recargarICC();
			  		}  			  		
			  	}
			  });
			  btnNuevoSim.setFont(new Font("Dialog", Font.PLAIN, 20));
			  btnNuevoSim.setEnabled(false);
			  btnNuevoSim.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			  btnNuevoSim.setBackground(Color.WHITE);
			  btnNuevoSim.setBounds(10, 313, 134, 66);
			  pnlRecargas.add(btnNuevoSim);
			  
			  JButton cmdVerMasPaqueticos = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			  cmdVerMasPaqueticos.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {
			  		VentasHelper.OpenVisorPaqueticosRecargasView("Seleccionar Paquetico", frmPuntoDeVenta);
			  		 // The same pattern for packages: refill pnlPaqueticos from
			  		 // Tools.arrchkRecargaPaquetico once the viewer call returns, printing any
			  		 // failure.
			  		 try {
						VentasHelper.LlenarPanelPaqueticos(pnlPaqueticos, Tools.arrchkRecargaPaquetico, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
			  	}
			  });
			  cmdVerMasPaqueticos.setMargin(new Insets(0, 0, 0, 0));
			  cmdVerMasPaqueticos.setFont(new Font("Dialog", Font.BOLD, 15));
			  cmdVerMasPaqueticos.setBackground(Color.WHITE);
			  // Same column as the products button (right edge 1010), but lower, at y 250.
			  cmdVerMasPaqueticos.setBounds(952, 250, 58, 83);
			  pnlRecargas.add(cmdVerMasPaqueticos);
		}
		return pnlRecargas;
	}
	/**
	 * Caption for the change amount. It spans x 757 to 853, just left of the value label at 860.
	 */
	private JLabel getlblDevuelta() {
		if (lblDevuelta == null) {
			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevuelta.setBounds(757, 528, 96, 35);
		}
		return lblDevuelta;
	}
	private JLabel gettxtDevuelta() {
		if (txtDevuelta == null) {
			// "---" is shown until a change amount is written into this label. Its right edge is
			// 860 + 150 = 1010, the same as the recharge controls.
			txtDevuelta = new JLabel("---");
			txtDevuelta.setForeground(Color.DARK_GRAY);
			txtDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			txtDevuelta.setBounds(860, 528, 150, 35);
		}
		return txtDevuelta;
	}
	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			lblNewLabel_1 = new JLabel("Jugada");
			lblNewLabel_1.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1.setBounds(28, 159, 72, 16);
		}
		return lblNewLabel_1;
	}

	/*
	 * Point-of-sale screen. Each widget is created lazily by its getter on first call and reused after
	 * that.
	 */



	
	/**
	 * Built once and cached, so the listeners are attached only on the first call.
	 */
	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			txtNumero.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent focusEvent) {
					// REGRESAR EL FOCUS
					if(!modalScreenOn) {
						// Focus is pulled back only while the lottery panel is on screen, the
						// field is empty and no modal screen is open. Without these checks the
						// user could not move to another tab or dialog.
						if (pnlVentaLoteria.isShowing()) {
							if (txtNumero.getText().isEmpty()) {
								txtNumero.requestFocus();
							}

						}
					}
				}
			});
			txtNumero.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					//SI PRESIONA ENTER PASA A TXTMONTO
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						txtMonto.requestFocus();
					}
					switch(keyEvent.getKeyCode()) {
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
					// F6 selects 4 when seguro is off and 5 when it is on, so an enabled seguro
					// tab is assumed to sit before it and push it one place right.
					case KeyEvent.VK_F6:
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case KeyEvent.VK_F7:
						// F7 goes to tab 3 plus one for each enabled optional tab (seguro,
						// billete, lottery nacional). For example, with seguro and billete on and
						// nacional off, it selects 5. This holds only while those tabs sit before
						// the F7 tab in the tabbed pane.
						Integer index=3;
						if(Tools.config.getIndHabilitarSeguro()) index+=1;
						if(Tools.config.getIndHabilitarBillete()) index+=1;
						if(Tools.config.getIndHabilitaLotNacional()) index+=1;
						tabbedPane.setSelectedIndex(index);
						break;
					// Switches to tab 1 before opening the prize list window.
					case KeyEvent.VK_F9:
						tabbedPane.setSelectedIndex(1);
						FrmListaPremios ObjPre=new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					// The login frame is shown and its password cleared before this frame is
					// disposed, so getting back here needs a new login.
					case KeyEvent.VK_ESCAPE://ESCAPE
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_F12:
						facturarMain();
						break;
					// keyPressed fires whatever the document filter does with the character, so P
					// and T act as commands here.
					case KeyEvent.VK_P:
						generarPalefromQuiniela(0.00, false);
						break;
					case KeyEvent.VK_T:
						generarTripletafromQuiniela(0.00, false);
						break;
					// Numpad * bills the ticket, like F12.
					case KeyEvent.VK_MULTIPLY:
						facturarMain();
						break;
					case KeyEvent.VK_F11:
						Limpiar();	
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiar();
						break;
					// Ctrl toggles super pale and then reloads the lottery checkboxes for the new
					// state.
					case KeyEvent.VK_CONTROL:
						if(chckbxEsSuperPale.isSelected()) {
							chckbxEsSuperPale.setSelected(false);
						}else {
							chckbxEsSuperPale.setSelected(true);
						}
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						break;
					// The field is set to "0" before getGeneraJugadaAuto runs, so it is not empty
					// at that point.
					case KeyEvent.VK_F8:
						txtNumero.setText("0");
						getGeneraJugadaAuto();
						break;
					default:

						// VALIDAR SI ES LOTERIA
						Iterator it = shortcutsLoteria.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry<Integer, JCheckBox> item = (Map.Entry<Integer, JCheckBox>) it.next();
							if (item.getKey() == keyEvent.getKeyCode()) {
								JCheckBox obj = item.getValue();
								obj.doClick();
								break;
							}
						}

						break;
					}
				}
			});
			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumero.setBounds(101, 150, 140, 39);
			txtNumero.setColumns(10);
			((AbstractDocument)txtNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
		}
		return txtNumero;
	}
	private JLabel getLblNewLabel_2() {
		if (lblNewLabel_2 == null) {
			lblNewLabel_2 = new JLabel("Monto");
			lblNewLabel_2.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2.setBounds(245, 159, 55, 16);
		}
		return lblNewLabel_2;
	}
	/**
	 * Keys here go to asignarEvento, the same handler the Agregar button and the table scroll
	 * panes use.
	 */
	private JTextField getTxtMonto() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMonto.setBounds(305, 150, 150, 39);
			txtMonto.setColumns(10);
			((AbstractDocument)txtMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(6));
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {

					asignarEvento(keyEvent);
				}
			});
		}
		return txtMonto;
	}
	private JButton getBtnAgregar() {
		if (btnAgregar == null) {
			btnAgregar = new JButton("Agregar");
			btnAgregar.setFont(new Font("Dialog", Font.BOLD, 15));

			btnAgregar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

			});
			btnAgregar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// VALIDAR JUGADA
					AgregarJugadaMain();

				}
			});
			btnAgregar.setBounds(456, 150, 117, 39);
		}
		return btnAgregar;
	}
	private JLabel getLblQuinielas() {
		if (lblQuinielas == null) {
			lblQuinielas = new JLabel(
					"Quinielas...........................................................................................................");
			lblQuinielas.setForeground(new Color(51, 51, 255));
			lblQuinielas.setBounds(12, 189, 295, 16);
		}
		return lblQuinielas;
	}
	private JLabel getLblPales() {
		if (lblPales == null) {
			lblPales = new JLabel(
					"Pales...............................................................................................................................");
			lblPales.setForeground(new Color(51, 51, 255));
			lblPales.setBounds(315, 189, 295, 16);
		}
		return lblPales;
	}
	private JLabel getLblTripletas() {
		if (lblTripletas == null) {
			lblTripletas = new JLabel(
					"Tripletas....................................................................................................................");
			lblTripletas.setForeground(new Color(51, 51, 255));
			lblTripletas.setBounds(628, 189, 295, 16);
		}
		return lblTripletas;
	}
	
	private JScrollPane getJpnBilletes() {
		if (jpnBillete == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			// 4 is SwingConstants.RIGHT, so these cells are right aligned.
			rightRenderer.setHorizontalAlignment(4);

			billeteModel = new BilletesTableModel();
			tblBillete = new JTable(billeteModel);

			tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
			tblBillete.setRowHeight(26);

			// Column 4 holds the delete image, and the mouse listener below removes a row on a
			// click in that same column.
			tblBillete.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblBillete.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblBillete.getColumnModel().getColumn(4).setResizable(false);
			tblBillete.getColumnModel().getColumn(1).setResizable(false);
			tblBillete.getColumnModel().getColumn(2).setResizable(false);
			tblBillete.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
			
			tblBillete.setColumnSelectionAllowed(true);
			tblBillete.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblBillete.setBounds(50, 117, 258, 221);

			tblBillete.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}

				@Override
				public void keyReleased(KeyEvent keyEvent) {
				}

				@Override
				public void keyPressed(KeyEvent keyEvent) {
				}
			});

			tblBillete.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					int colToValidate=4;
					int row = tblBillete.rowAtPoint(mouseEvent.getPoint());
					int col = tblBillete.columnAtPoint(mouseEvent.getPoint());
					// Only the billete total is recalculated here, not the lottery total.
					if (row >= 0 && col == colToValidate) {
						billeteModel.removeRow(row);
						calcularMontoTotalBillete();
					}
					
				}
			});
			
		
			
			jpnBillete = new JScrollPane(tblBillete);
			jpnBillete.setBounds(92, 124, 477, 213);
			jpnBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {

					asignarEvento(keyEvent);
				}
			});

		}
		return jpnBillete;
	}
	
	private JScrollPane getJpnQuinielas() {
		if (jpnQuinielas == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(4);

			quinielaModel = new QuinielaTableModel();
			tblQuiniela = new JTable(quinielaModel);

			JTableHeader anHeader = tblQuiniela.getTableHeader();
			Color anColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 14));

			// With getValidarJugada on, the delete image moves from column 2 to column 3. The
			// mouse listeners below pick their column from the same flag, so both places must
			// change together.
			if (Tools.config.getValidarJugada()) {
				tblQuiniela.setFont(new Font("Serif", Font.BOLD, 25));
				tblQuiniela.setRowHeight(26);

				tblQuiniela.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
				tblQuiniela.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(3).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblQuiniela.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

			} else {
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
				tblQuiniela.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
				
			}

			tblQuiniela.setFont(new Font("Serif", Font.BOLD, 15));
			tblQuiniela.setRowHeight(16);
			
			
			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblQuiniela.setBounds(50, 117, 258, 221);

			tblQuiniela.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}

				@Override
				public void keyReleased(KeyEvent keyEvent) {
				}

				@Override
				public void keyPressed(KeyEvent keyEvent) {
				}
			});

			tblQuiniela.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// This must match the column given the ImageRenderer in getJpnQuinielas.
					// Otherwise clicks on the image stop removing rows and clicks on another
					// column remove them instead.
					int colToValidate=2;
					if(Tools.config.getValidarJugada()) {
						colToValidate=3;
					}
					int row = tblQuiniela.rowAtPoint(mouseEvent.getPoint());
					int col = tblQuiniela.columnAtPoint(mouseEvent.getPoint());
					// rowAtPoint returns -1 below the last row, so clicks on empty space remove
					// nothing. The total is recalculated right after, so the ticket amount drops
					// the removed play.
					if (row >= 0 && col == colToValidate) {
						quinielaModel.removeRow(row);
						calcularMontoTotal();
					}
					
				}
			});
			
		
			
			jpnQuinielas = new JScrollPane(tblQuiniela);
			jpnQuinielas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {

					asignarEvento(keyEvent);
				}
			});
			jpnQuinielas.setBounds(12, 207, 300, 274);

		}
		return jpnQuinielas;
	}
	private JScrollPane getJpnlPales() {
		if (JpnlPales == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(4);

			paleModel = new PaleTableModel();
			tblPale = new JTable(paleModel);

			JTableHeader anHeader = tblPale.getTableHeader();
			Color anColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 14));

			if (Tools.config.getValidarJugada()) {
				tblPale.setFont(new Font("Serif", Font.BOLD, 25));
				tblPale.setRowHeight(26);

				tblPale.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
				tblPale.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblPale.getColumnModel().getColumn(3).setResizable(false);
				tblPale.getColumnModel().getColumn(1).setResizable(false);
				tblPale.getColumnModel().getColumn(2).setResizable(false);
				tblPale.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblPale.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

			} else {
				tblPale.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
				tblPale.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblPale.getColumnModel().getColumn(2).setResizable(false);
				tblPale.getColumnModel().getColumn(1).setResizable(false);
				
			}

			tblPale.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblPale.setFont(new Font("Serif", Font.BOLD, 15));
			tblPale.setRowHeight(16);
			tblPale.setBounds(50, 117, 258, 221);

			tblPale.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// This must match the image column chosen in getJpnlPales.
					int colToValidate=2;
					if(Tools.config.getValidarJugada()) {
						colToValidate=3;
					}
					int row = tblPale.rowAtPoint(mouseEvent.getPoint());
					int col = tblPale.columnAtPoint(mouseEvent.getPoint());
					if (row >= 0 && col == colToValidate) {
						paleModel.removeRow(row);
						calcularMontoTotal();
					}
					
				}
			});

			JpnlPales = new JScrollPane(tblPale);
			JpnlPales.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

				@Override
				public void keyReleased(KeyEvent e) {

				}

				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}
			});
			JpnlPales.setBounds(315, 207, 309, 274);

		}
		return JpnlPales;
	}
	private JScrollPane getJpnlTripleta() {
		if (JpnlTripleta == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(4);

			tripletaModel = new TripletaTableModel();
			tblTripleta = new JTable(tripletaModel);

			JTableHeader anHeader = tblTripleta.getTableHeader();
			Color anColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 14));

			if (Tools.config.getValidarJugada()) {
				tblTripleta.setFont(new Font("Serif", Font.BOLD, 25));
				tblTripleta.setRowHeight(26);

				tblTripleta.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
				tblTripleta.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblTripleta.getColumnModel().getColumn(3).setResizable(false);
				tblTripleta.getColumnModel().getColumn(1).setResizable(false);
				tblTripleta.getColumnModel().getColumn(2).setResizable(false);
				tblTripleta.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblTripleta.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

				// With getValidarLoteria also on, the tripleta columns get fixed widths. Column 4
				// is addressed, so the model needs at least five columns in this mode.
				if(Tools.config.getValidarLoteria()) {
					tblTripleta.getColumnModel().getColumn(0).setPreferredWidth(80);
					tblTripleta.getColumnModel().getColumn(1).setPreferredWidth(70);
					tblTripleta.getColumnModel().getColumn(2).setPreferredWidth(65);
					tblTripleta.getColumnModel().getColumn(4).setPreferredWidth(35);
				}

			} else {
				tblTripleta.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
				tblTripleta.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblTripleta.getColumnModel().getColumn(2).setResizable(false);
				tblTripleta.getColumnModel().getColumn(1).setResizable(false);
				
			}

			tblTripleta.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblTripleta.setFont(new Font("Serif", Font.BOLD, 15));
			tblTripleta.setRowHeight(16);
			tblTripleta.setBounds(50, 117, 258, 221);
			
			tblTripleta.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// This must match the image column chosen in getJpnlTripleta.
					int colToValidate=2;
					if(Tools.config.getValidarJugada()) {
						colToValidate=3;
					}
					int row = tblTripleta.rowAtPoint(mouseEvent.getPoint());
					int col = tblTripleta.columnAtPoint(mouseEvent.getPoint());
					if (row >= 0 && col == colToValidate) {
						tripletaModel.removeRow(row);
						calcularMontoTotal();
					}
					
				}
			});
			
			

			JpnlTripleta = new JScrollPane(tblTripleta);
			JpnlTripleta.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

				@Override
				public void keyReleased(KeyEvent e) {

				}

				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}
			});
			JpnlTripleta.setBounds(628, 207, 295, 274);

		}
		return JpnlTripleta;
	}
	private JLabel getLblMontoTicket() {
		if (lblMontoTicket == null) {
			lblMontoTicket = new JLabel("Monto Ticket   $");
			lblMontoTicket.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoTicket.setBounds(574, 152, 158, 31);
		}
		return lblMontoTicket;
	}

	/*
	 * Sale screen built from lazily created parts. Each getter makes its part on the first call and
	 * returns that same instance afterwards, so listeners are attached only once.
	 */


	
	/**
	 * Read-only total display that starts at "0.00". It stays focusable, so key presses made while
	 * it has focus still reach asignarEvento.
	 */
	private JTextField getTxtMontoTotal()
	{
		if(txtMontoTotal == null)
		{
			txtMontoTotal = new JTextField();
			// Every part forwards keyPressed to asignarEvento, so the same key handling applies
			// whichever part has focus.
			txtMontoTotal.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setBackground(Color.DARK_GRAY);
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 22));
			// Absolute bounds like these only take effect when the parent container has a null
			// layout.
			txtMontoTotal.setBounds(730, 150, 188, 39);
			txtMontoTotal.setColumns(10);
		}
		return txtMontoTotal;
	}
	private JLabel getLblBanca()
	{
		if(lblBanca == null)
		{
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 11));
			lblBanca.setBounds(424, 25, 82, 23);
		}
		return lblBanca;
	}
	private JLabel getLblBancaNombre()
	{
		if(lblBancaNombre == null)
		{
			lblBancaNombre = new JLabel("Banca Sabrosa");
			lblBancaNombre.setFont(new Font("Dialog", Font.BOLD, 11));
			lblBancaNombre.setBounds(487, 25, 314, 23);
		}
		return lblBancaNombre;
	}
	private JLabel getLblFecha()
	{
		if(lblFecha == null)
		{
			lblFecha = new JLabel("Fecha");
			lblFecha.setFocusable(false);
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 20));
			lblFecha.setBounds(539, 54, 145, 35);
		}
		return lblFecha;
	}
	private JPanel getPnlLoterias()
	{
		if(pnlLoterias == null)
		{
			pnlLoterias = new JPanel();
			pnlLoterias.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			TitledBorder auxTitle = new TitledBorder(" LOTERIAS ");
			auxTitle.setTitleJustification(TitledBorder.CENTER);
			auxTitle.setTitlePosition(TitledBorder.TOP);
			pnlLoterias.setBorder(auxTitle);
			// The cast holds because a new JPanel starts with a FlowLayout. It would fail if
			// setLayout ran earlier with another manager.
			FlowLayout flowLayout = (FlowLayout) pnlLoterias.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			// Zero gaps pack the lottery entries edge to edge inside the titled border.
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoterias.setAlignmentX(0f);
			pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoterias.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBounds(12, 78, 930, 67);
		}
		return pnlLoterias;
	}
	private JCheckBox getChckbxEsSuperPale()
	{
		if(chckbxEsSuperPale == null)
		{
			// Checking or clearing this box rebuilds the lottery combination checks from its new
			// state.
			chckbxEsSuperPale = new JCheckBox("[CTRL]");
			chckbxEsSuperPale.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
				    	LlenarChecksLotComb(chckbxEsSuperPale.isSelected());	
				  } 
			});
			// A mouse click fires both the action listener and mouseClicked, so
			// LlenarChecksLotComb runs twice per click with the same value. Toggling with the
			// keyboard fires only the action listener.
			chckbxEsSuperPale.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseClicked(MouseEvent e) {
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());	
				}
			});
			chckbxEsSuperPale.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			chckbxEsSuperPale.setFont(new Font("Dialog", Font.PLAIN, 14));
			chckbxEsSuperPale.setBackground(Color.WHITE);
			chckbxEsSuperPale.setBounds(8, 8, 72, 24);			
		}
		return chckbxEsSuperPale;
	}
	private JButton getCmdGenerarPale()
	{
		if(cmdGenerarPale == null)
		{
			cmdGenerarPale = new JButton("Generar Pale");
			cmdGenerarPale.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
					generarPalefromQuiniela(0.00, false);	
				  } 
			});
			cmdGenerarPale.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			cmdGenerarPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarPale.setBounds(317, 485, 205, 39);			
		}
		return cmdGenerarPale;
	}
	private JButton getCmdGenerarTripleta()
	{
		if(cmdGenerarTripleta == null)
		{
			cmdGenerarTripleta = new JButton("Generar Tripleta");
			cmdGenerarTripleta.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
					generarTripletafromQuiniela(0.00, false);	
				  } 
			});
			cmdGenerarTripleta.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			cmdGenerarTripleta.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarTripleta.setBounds(630, 485, 205, 39);			
		}
		return cmdGenerarTripleta;
	}
	private JLabel getLblUsuario()
	{
		if(lblUsuario == null)
		{
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(487, 0, 108, 23);
			lblUsuario.setFont(new Font("Dialog", Font.BOLD, 11));
		}
		return lblUsuario;
	}
	private JLabel getLblUser()
	{
		if(lblUser == null)
		{
			lblUser = new JLabel("Usuario");
			lblUser.setBounds(424, 0, 73, 20);
			lblUser.setFont(new Font("Dialog", Font.BOLD, 11));
		}
		return lblUser;
	}
	private JButton getCmdFacturar()
	{
		if(cmdFacturar == null)
		{
			cmdFacturar = new JButton("Imprimir (F12)");
			cmdFacturar.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			cmdFacturar.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
					facturarMain();	
				  } 
			});
			cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdFacturar.setBounds(388, 570, 158, 39);			
		}
		return cmdFacturar;		
	}
	private JTextField getTxtFechaLoteria()
	{
		if(txtFechaLoteria == null)
		{
			txtFechaLoteria = new JTextField();
			// Not focusable, so clicks never move the keyboard focus away from the entry parts.
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 19));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
			txtFechaLoteria.setBounds(661, 49, 278, 34);
		}
		return txtFechaLoteria;
	}
	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ELIMINARTICKETB);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			cmdAnularTicket.setIcon(null);
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent arg0) {
					  // Checked again here so that an action arriving while the button is disabled
					  // opens no cancel window.
					  if(cmdAnularTicket.isEnabled())
					  {
						  FrmAnularTicket Obj = new FrmAnularTicket();
						  Obj.frmAnularTicket.setVisible(true);
					  }	 
				  } 
			});
			cmdAnularTicket.setBackground(Color.WHITE);
			cmdAnularTicket.setBounds(12, 12, 141, 118);
		}
		return cmdAnularTicket;
	}
	private JLabel getLblAnularTicket()
	{
		if(lblAnularTicket == null)
		{
			lblAnularTicket = new JLabel("Anular Ticket (A)");
			lblAnularTicket.setForeground(Color.BLACK);
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblAnularTicket.setBounds(12, 131, 141, 27);
		}
		return lblAnularTicket;
	}
	private JLabel getLblImprimirUltimoTicket()
	{
		if(lblImprimirUltimoTicket == null)
		{
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo TK (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblImprimirUltimoTicket.setBounds(176, 131, 168, 27);
		}
		return lblImprimirUltimoTicket;
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir (ESC)");
			// Not focusable, so the exit button never takes focus away from ticket entry.
			cmdSalir.setFocusable(false);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Hide this frame, show the login frame and clear its password, so the next
					// user has to type a password before a new sale screen opens. Disposing last
					// releases this window's native resources.
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVenta.dispose();
				}
			});
			cmdSalir.setBounds(848, 2, 158, 39);
			cmdSalir.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
		}
		return cmdSalir;
	}
	private JButton getCmdPagar()
	{
		if (cmdPagar == null)
		{
			cmdPagar = new JButton(Tools.IMG_PAGARTICKETB);
			cmdPagar.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent arg0) {
					  FrmPagarTicket Obj = new FrmPagarTicket();
					  Obj.frmPagarTicket.setVisible(true);
				  } 
			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(341, 12, 155, 118);				
		}
		return cmdPagar;
	}
	private JLabel getLblPagarTicket()
	{
		if(lblPagarTicket == null)
		{
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblPagarTicket.setBounds(351, 132, 147, 27);			
		}
		return lblPagarTicket;
	}
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			// Null layout, so the tabbed pane is placed only by its own setBounds.
			pnlVentaAdicional.setLayout(null);
			pnlVentaAdicional.add(getTabbedPane_1());
		}
		return pnlVentaAdicional;
	}
	private JTabbedPane getTabbedPane_1()
	{
		if (tabbedPane_1 == null) {
			tabbedPane_1 = new JTabbedPane(JTabbedPane.TOP);
			tabbedPane_1.setBounds(0, 12, 1008, 648);
			// getResource returns null when the image is missing from the classpath, and ImageIcon
			// then throws a NullPointerException while this pane is being built.
			tabbedPane_1.addTab("Seguros", new ImageIcon(Tools.class.getResource("/mitarex/images/tabseguro.jpg")), getPanel_2_1(), null);
			tabbedPane_1.addTab("Servicios", new ImageIcon(Tools.class.getResource("/mitarex/images/tabservicios.jpg")), getPnlVentaLoteriaServicios(), null);
			// Indices 0 and 1 refer to the two tabs in the order they were added above. Adding or
			// reordering tabs shifts these indices.
			tabbedPane_1.setBackgroundAt(0, Color.white);	
			tabbedPane_1.setBackgroundAt(1, Color.white);
		}			
		return tabbedPane_1;
	}


	/**
	 * Built lazily on the first call and reused afterwards, so repeated calls return the same
	 * panel with the same listeners.
	 */
	private JPanel getPanel_2_1() {
		if (panel_2 == null) {
			panel_2 = new JPanel();
			// With a null layout, every child is placed only by setBounds. A component added
			// without bounds has zero size and does not show.
			panel_2.setLayout(null);
			panel_2.setBackground(Color.white);
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.setBounds(139, 0, 772, 102);
			panel_2.add(pnlSeguroProductos);
			
			// Key presses on this panel go to the shared handler, as they do for every field on
			// the form.
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
		
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(Component.LEFT_ALIGNMENT);
			
			
		    pnlSegurosPlanes = new JPanel();
		    pnlSegurosPlanes.setBounds(139, 105, 836, 39);
		    panel_2.add(pnlSegurosPlanes);
			

			pnlSegurosPlanes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});	
			pnlSegurosPlanes.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			pnlSegurosPlanes.setAlignmentX(Component.LEFT_ALIGNMENT);
			

			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setBounds(0, 105, 171, 29);
			panel_2.add(lblPlanes);
			lblPlanes.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setBounds(619, 164, 165, 31);
			panel_2.add(lblMontoSeguro);
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
			
			txtMontoPrima = new JTextField();
			txtMontoPrima.setBounds(787, 152, 188, 52);
			panel_2.add(txtMontoPrima);
			// The amount starts at "0.00" and is read-only here, so only code can change it.
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			panel_2.add(getLblInfoSeguro());
			
			JLabel lblCdula = new JLabel("Cédula");
			lblCdula.setBounds(12, 224, 72, 27);
			panel_2.add(lblCdula);
			lblCdula.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtCedula1 = new JTextField();
			txtCedula1.setBounds(83, 217, 61, 39);
			panel_2.add(txtCedula1);
			// The listener reads txtCedula2 when a key event fires, not when it is registered. So
			// it still works even though txtCedula2 is assigned further down.
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					// The shared key handling runs before this field's own focus change.
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtCedula2.requestFocus();
					
					// Under Swing's default focus traversal keys, Tab is consumed by the focus
					// manager and never reaches keyPressed. This branch only matters if traversal
					// keys are disabled on the field.
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtCedula2.requestFocus();    			
		    		}
				
				@Override
    			public void keyReleased(KeyEvent ke)
    			{		
					// Auto-advance is checked on key release so the just-typed character is
					// already in the document. For example, after the third digit the length is 3
					// and focus jumps to txtCedula2.
					if(txtCedula1.getText().trim().length()==3)			
						txtCedula2.requestFocus();	
					
    				if (ke.getKeyCode()==KeyEvent.VK_KP_RIGHT)										
						txtCedula2.requestFocus();	
					}});
						
			txtCedula1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula1.setColumns(3);
			// Replacing the document caps input at 3 characters, and keyReleased above advances on
			// exactly 3. Change both numbers together, or focus will never move on.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			
			JLabel label_2 = new JLabel("-");
			label_2.setBounds(147, 224, 17, 27);
			panel_2.add(label_2);
			label_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtCedula2 = new JTextField();
			txtCedula2.setBounds(164, 217, 112, 39);
			panel_2.add(txtCedula2);
			
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtCedula3.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtCedula3.requestFocus();    			
		    		}
				@Override
    			public void keyReleased(KeyEvent ke)
    			{		
					if(txtCedula2.getText().trim().length()==7)			
						txtCedula3.requestFocus();	
					
    				if (ke.getKeyCode()==KeyEvent.VK_KP_RIGHT)										
						txtCedula3.requestFocus();	
					}
				});

			
			txtCedula2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula2.setColumns(7);
			// The 7-character limit must match the length check in keyReleased. Otherwise the
			// field either can't reach the advance length or never advances.
			txtCedula2.setDocument(new JTextFieldLimit(7));
			
			JLabel label_3 = new JLabel("-");
			label_3.setBounds(297, 224, 17, 27);
			panel_2.add(label_3);
			label_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtCedula3 = new JTextField();
			txtCedula3.setBounds(316, 217, 40, 39);
			panel_2.add(txtCedula3);
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtNombres.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtNombres.requestFocus();    			
		    		}
			    	@Override
			    	public void keyReleased(KeyEvent ke)
					{		
					if(txtCedula3.getText().trim().length()==1)										
						txtNombres.requestFocus();	
					
					if (ke.getKeyCode()==KeyEvent.VK_KP_RIGHT)										
						txtNombres.requestFocus();	
								
					
					}});
				
			
			txtCedula3.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula3.setColumns(1);
			// The 1-character limit pairs with the length-1 check in keyReleased, so typing the
			// single digit moves straight to txtNombres.
			txtCedula3.setDocument(new JTextFieldLimit(1));
			
			// These hint labels sit under the three cédula fields and show their digit counts: 3 +
			// 7 + 1 = 11 digits in all.
			JLabel label_4 = new JLabel("9");
			label_4.setBounds(326, 256, 24, 27);
			panel_2.add(label_4);
			label_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setBounds(185, 256, 87, 27);
			panel_2.add(label_1);
			label_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel label = new JLabel("999");
			label.setBounds(93, 256, 51, 27);
			panel_2.add(label);
			label.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel lblInformacinDelLa = new JLabel("Información del Seguro...............................................................................................................................");
			lblInformacinDelLa.setBounds(454, 199, 521, 16);
			panel_2.add(lblInformacinDelLa);
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBounds(454, 215, 521, 269);
			panel_2.add(pnlCondicionesPart);
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			
			// Zero rows lets GridLayout add rows as needed with two columns. For example, 5
			// components fill 3 rows, and the last cell stays empty.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			txtNombres = new JFormattedTextField();
			txtNombres.setBounds(83, 287, 285, 39);
			panel_2.add(txtNombres);
	        ((AbstractDocument)txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtApellidos.requestFocus();
			    	}
				});

			
			txtNombres.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombres.setColumns(10);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setBounds(12, 294, 72, 27);
			panel_2.add(lblNombres);
			lblNombres.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setBounds(12, 339, 72, 27);
			panel_2.add(lblApellidos);
			lblApellidos.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtApellidos = new JFormattedTextField();
			txtApellidos.setBounds(83, 332, 285, 39);
			panel_2.add(txtApellidos);
	        ((AbstractDocument)txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtTelefono.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtTelefono.requestFocus();    			
			    	}});

			
			txtApellidos.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtApellidos.setColumns(10);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setBounds(12, 384, 72, 27);
			panel_2.add(lblT);
			lblT.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtTelefono = new JTextField();
			txtTelefono.setBounds(83, 377, 285, 39);
			panel_2.add(txtTelefono);
			
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtEmail1.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtEmail1.requestFocus();    			
			    	}});

			
			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			
			txtEmail2 = new JTextField();
			txtEmail2.setBounds(256, 423, 112, 39);
			panel_2.add(txtEmail2);
			
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					// The length check keeps an empty conditions array from being indexed at [0].
					// arrtxtCondPart must already be non-null when a key is pressed here.
					if ((e.getKeyCode()==KeyEvent.VK_ENTER) && arrtxtCondPart.length>0)										
						arrtxtCondPart[0].requestFocus();
					
					if ((e.getKeyCode()==KeyEvent.VK_TAB) && arrtxtCondPart.length>0)
		    		    arrtxtCondPart[0].requestFocus();    			
			    	}});	

			
			txtEmail2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail2.setColumns(10);						
			
			JLabel label_5 = new JLabel("@");
			label_5.setBounds(232, 428, 24, 27);
			panel_2.add(label_5);
			label_5.setFont(new Font("Dialog", Font.PLAIN, 14));									
					
			txtEmail1 = new JTextField();
			txtEmail1.setBounds(83, 423, 139, 39);
			panel_2.add(txtEmail1);
			
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtEmail2.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtEmail2.requestFocus();    			
			    	}});	

			
			txtEmail1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail1.setColumns(10);
			
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setBounds(12, 430, 72, 27);
			panel_2.add(lblEmail);
			lblEmail.setFont(new Font("Dialog", Font.PLAIN, 14));
					
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.setBounds(349, 495, 158, 57);
			panel_2.add(cmdListaSeguros);
					
			cmdListaSeguros.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) { 
			    	
			    	// A new list window is created on every click. Earlier windows are not reused.
			    	FrmListaSeguros Obj = new FrmListaSeguros();
			    	Obj.frmListaSeguros.setVisible(true);
			    	
			    }});
				
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
				
			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.setBounds(510, 495, 158, 57);
			panel_2.add(button_4);
				
			// The button clears the seguro fields. Its label names F11 as the matching key.
			button_4.addActionListener(new ActionListener() {
			     public void actionPerformed(ActionEvent e) { 
			    		ClearSeguroFields();
			     	}});
				
				button_4.setFont(new Font("Dialog", Font.BOLD, 15));
				
			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.setBounds(671, 495, 158, 57);
			panel_2.add(cmdGuardarSeguro);
				
			// Despite the "Imprimir" label, this button runs GuardarSeguro.
			cmdGuardarSeguro.addActionListener(new ActionListener() {
			     public void actionPerformed(ActionEvent e) { 
			     		GuardarSeguro();
			     	}});
				
				cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
							
			JLabel lblProductos = new JLabel("Productos -->");
			lblProductos.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblProductos.setBounds(0, 11, 129, 29);
			panel_2.add(lblProductos);
				
			
				
			JButton cmdVerMasProductosSeguro = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasProductosSeguro.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e)
		            {
		            	// The product viewer is opened first. The panel is then rebuilt from
		            	// Tools.arrchkSeguroProducto, so it reflects whatever the viewer left in
		            	// that array.
		            	VentasHelper.OpenVisorProductoSegurosView("Seleccionar Producto",frmPuntoDeVenta);
			    	           try
			    	           {
			    	        	   // A failure while refilling is only printed to the console. The
			    	        	   // panel may be left partly filled.
			    	        	   VentasHelper.LlenarPanelSeguros(pnlSeguroProductos, Tools.arrchkSeguroProducto);
			    	           }catch (Exception e1) {
			    	        	   	e1.printStackTrace();
								}
			    	           
		                
		            }
		        });
			
				
				
				

				
				cmdVerMasProductosSeguro.setMargin(new Insets(0, 0, 0, 0));
				cmdVerMasProductosSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
				cmdVerMasProductosSeguro.setBackground(Color.WHITE);
				cmdVerMasProductosSeguro.setBounds(917, 11, 58, 83);
				panel_2.add(cmdVerMasProductosSeguro);											
				
				JButton btnReimpresin = new JButton("Reimpresión");				
				btnReimpresin.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						try{
							VentasHelper.OpenVisorManejoSeguro("Reimpresión de Seguros",frmPuntoDeVenta,"Consulta/Reimpresión Póliza de Seguros","reimprimir",null);
						}catch (Exception e) {
							
						}
												
					}
				});
				btnReimpresin.setFont(new Font("Dialog", Font.BOLD, 15));
				btnReimpresin.setBounds(188, 495, 158, 57);
				panel_2.add(btnReimpresin);
				
				JButton cmdRenovarSeguro = new JButton("Renovar");
				cmdRenovarSeguro.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try{
							// The form is populated only when the viewer returns true.
							// seguroPlanSelected starts as null and is passed as it stands.
							if(VentasHelper.OpenVisorManejoSeguro("Renovar de Seguros",frmPuntoDeVenta,"Renovar Póliza de Seguros","renovar",seguroPlanSelected)){
								InsuranceManager.PoblarSeguroRenovacion(arrtxtCondPart, arrJButtons, txtCedula1, txtCedula2, txtCedula3, txtNombres, txtApellidos, txtEmail1, txtEmail2, txtTelefono);
							}
						}catch(Exception ex){
							// Any exception from opening the viewer or populating the fields is
							// shown to the user as an error message.
							Tools.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "", frmPuntoDeVenta);
						}						
						
					}
				});
				cmdRenovarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
				cmdRenovarSeguro.setBounds(28, 495, 158, 57);
				panel_2.add(cmdRenovarSeguro);
				
				
		}
		return panel_2;
	}

			
	/**
	 * Like the other getters, this builds the panel once with a null layout and adds no children.
	 */
	private JPanel getPanel_4() {
		if (panel_4 == null) {
			panel_4 = new JPanel();
			panel_4.setLayout(null);
		}
		return panel_4;
	}
	/**
	 * Built once. The child getters are called here in order, and each child carries its own
	 * bounds because of the null layout.
	 */
	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();

			pnlReportes.addKeyListener(new KeyAdapter() {
			        @Override
			        public void keyPressed(KeyEvent e) {
			        asignarEvento(e);
			        }
			    });			
			
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					// Opens the day summary for the cash amount.
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			// This button also forwards key presses to the shared handler, so keys still work
			// while it has focus.
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
			        @Override
			        public void keyPressed(KeyEvent e) {
			        	asignarEvento(e);
			        }
			    });			
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					VentasHelper.ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(12, 414, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);
			pnlReportes.add(getBtnXResumen());
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLabel_6());
			pnlReportes.add(getLblReportesLtn());
			pnlReportes.add(getLabel_14());
			pnlReportes.add(getBtnListadoDeJugadasLTN());
			pnlReportes.add(getBtnTicketPendientePagoLTN());
			pnlReportes.add(getCmdBalanceDia());
			
		}
		return pnlReportes;
	}


	/* PANTALLA PUNTO DE VENTA*/
	private JPanel getPnlLoteriaCombinada() {
		if (pnlLoteriaCombinada == null) {
			pnlLoteriaCombinada = new JPanel();
			pnlLoteriaCombinada.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			TitledBorder titledBorder = new TitledBorder(" SUPER PALE (CTRL) ");
			titledBorder.setTitleJustification(TitledBorder.CENTER);
			titledBorder.setTitlePosition(TitledBorder.TOP);
			pnlLoteriaCombinada.setBorder(titledBorder);
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinada.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoteriaCombinada.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinada.setEnabled(true);
			pnlLoteriaCombinada.setBackground(Color.WHITE);
			pnlLoteriaCombinada.setAlignmentX(0.0F);
			pnlLoteriaCombinada.setBounds(83, 8, 859, 67);
		}
		return pnlLoteriaCombinada;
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

				@Override
				public void actionPerformed(ActionEvent e) {
					VentasHelper.ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}

	private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton("Copiar TK (F10)");
			cmdCopiar.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiar.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdCopiar.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiar.setBounds(549, 528, 171, 39);
		}
		return cmdCopiar;
	}

	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(0, 60, 420, 29);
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

				@Override
				public void actionPerformed(ActionEvent e) {
					// The summary report opens only when the configuration enables it. Otherwise
					// the button does nothing.
					if (Tools.config.getIndHabilitaResumen())
						VentasHelper.ReporteResumen();
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}

	private JLabel getLblTerminal() {
		if (lblTerminal == null) {
			lblTerminal = new JLabel("Terminal");
			lblTerminal.setAlignmentX(1.0F);
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 11));
			lblTerminal.setBounds(610, 0, 92, 23);
		}
		return lblTerminal;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.BOLD, 11));
			lblTerminalIdExterno.setBounds(675, 0, 170, 23);
		}
		return lblTerminalIdExterno;
	}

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
				@Override
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(176, 12, 155, 118);
		}
		return cmdRePrint;
	}

	//RECARGAS MOVILES
	private JButton getBtnBorrar() {
		if (btnBorrar == null) 
		{
			btnBorrar = new JButton("Limpiar(F11)");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnBorrar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					ClearRecargaFields();
				}
			});
			// Clearing and recharging both start disabled and must be enabled elsewhere before
			// they can act.
			btnBorrar.setEnabled(false);
			btnBorrar.setBounds(149, 313, 134, 66);
		}
		return btnBorrar;
	}
	private JButton getBtnRecargar() {
		if (btnRecargar == null) 
		{
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(285, 313, 146, 66);
		}
		return btnRecargar;
	}

	private JFormattedTextField getTxtNumber() 
	{
		if (txtNumber == null) 
		{
			txtNumber = new JFormattedTextField();
			txtNumber.setFont(new Font("Tahoma", Font.PLAIN, 14));
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter( new MyDocumentFilterLetterDigit( cntDigitos ));
			txtNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtNumber.getDocument()).setDocumentFilter( new MyDocumentFilterLetterDigit( cntDigitos ));
					asignarEvento(e);
					// In package mode, a complete number loads the packages for that number and
					// moves straight to confirmation. The amount comes from the chosen package,
					// not from typing.
					if (tipoRecargaSeleccionada.equals("paquetico"))
					{
						if (txtNumber.getText().trim().length()  == cntDigitos)
						{
							VerPaqueticos();
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarNumber.requestFocus();
							if (e.getKeyCode() ==  KeyEvent.VK_KP_RIGHT) {
								txtConfirmarNumber.requestFocus();
							}
						}
					}
					else
					{
						if (txtNumber.getText().trim().length()  == cntDigitos)
						{
							if (tipoRecargaSeleccionada.equals("paquetico"))
							{
								VerPaqueticos();
							}
							txtRecargaMonto.requestFocus();
						}
						if (e.getKeyCode() ==  KeyEvent.VK_KP_RIGHT) {
							if (tipoRecargaSeleccionada.equals("paquetico"))
							{
								VerPaqueticos();
							}
							txtRecargaMonto.requestFocus();
						}
					}
					// Enter submits only when an amount is present. With confirmation on, both
					// inputs are hidden and the operator must type the number and amount again in
					// the confirmation fields.
					if (KeyEvent.VK_ENTER  == e.getKeyCode() && !txtRecargaMonto.getText().isEmpty())
					{
						if (Tools.config.getConfirmarRecarga()) {
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						} else {
							recargarPhone();
						}
					}
						
				}
			});
			txtNumber.setBounds(127, 207, 211, 42);
		}
		return txtNumber;
	}
		
	/**
	 * If no product matches the id, a new empty RecargaProductoHelper is returned instead of null.
	 * The cached list must already be loaded.
	 */
	private RecargaProductoHelper getRecargaProducto(Integer IdProducto)
	{
		RecargaProductoHelper obj = new RecargaProductoHelper();
		for(RecargaProductoHelper currentProduct  : recargaProductos){
			if (currentProduct.getId() == IdProducto) 
			{
				obj= currentProduct;
				break;
			}
		}
		return obj;
	}
	/**
	 * If no package matches the id, a new empty RecargaPaquetico is returned instead of null.
	 */
	private RecargaPaquetico getRecargaPaquetico(String IdPaquetico)
	{
		RecargaPaquetico obj = new RecargaPaquetico();
		for(RecargaPaquetico currentPaquetico  : Tools.recargaPaqueticos){
			if (currentPaquetico.getId().equals(IdPaquetico)) 
			{
				obj= currentPaquetico;
				break;
			}
		}
		return obj;
	}
	
	private void setNumber(int number) 
	{
		String phoneNumber = "";
		// The first digit sets both the text and the value. Later digits are appended to the
		// value, so the value must stay in step with the text.
		if (txtNumber.getValue() == null) 
		{
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		} 
		else 
		{	
			System.out.println(txtNumber.getText());
			// Digits past cntDigitos are dropped. With a value of "809" and number 5, the text
			// becomes "8095". Once the length reaches cntDigitos, nothing more is appended.
			if (txtNumber.getText().trim().length()  != cntDigitos)
			{
				phoneNumber =  txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(phoneNumber);
				txtNumber.setText(phoneNumber);
			}
		}
		if (txtNumber.getText().trim().length()  == cntDigitos)
		{
			txtRecargaMonto.requestFocus();
		}
	}

	private void ClearRecargaFields() 
	{
		IdPaquetico = "";
		txtNumber.setText("");
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		LlenarTipoRecargaPaquetico();
		// The length is reset to 10 after the package radios are rebuilt. The next key release on
		// the number field reinstalls the filter with this length.
		cntDigitos= 10;

		if (radioButtonSelected != "") 
		{
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) 
			{
				// radioButtonSelected holds a product id as text, because it is parsed as an
				// Integer here and in VerPaqueticos.
				if (item.getKey() == Integer.valueOf(radioButtonSelected)) 
				{
					item.getValue().setSelected(false);
					break;
				}
			}
			radioButtonSelected = "";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
		// Products are fetched again only if the cached list is null or empty. Otherwise the same
		// list is used to rebuild the radios.
		LoadProducts();
	}

	/**
	 * Returns null when the mask cannot be parsed, so callers must handle a missing formatter.
	 * Only digits are accepted, typing overwrites, and the value excludes the mask literals.
	 */
	protected MaskFormatter createFormatter(String s) 
	{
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
	 * Same setup as createFormatter, and likewise returns null for a mask that cannot be parsed.
	 */
	protected MaskFormatter FormatearNumero(String s) 
	{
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
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(10, 67, 941, 110);
			// With one fixed row, every added radio is placed side by side, whatever the column
			// count.
			pnlProducts.setLayout(new GridLayout(1, 7, 0, 0));
		}
		return pnlProducts;
	}

	private String getProductDescripcionRecarga(String descripcion, Integer IdProducto) 
	{
		String result = "";
		//Mostrar las imagenes de operadora movil
		if (IdProducto <= 7) {
			result = "<html><img src=\"" + FrmPuntoVenta.class.getResource("/mitarex/images/" + descripcion.toLowerCase() + ".png")
					+ "\"/></html>";
		} else {
			result = descripcion;
		}
		return result;
	}
	
	private void LoadProducts() 
	{
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup radioGroup = new ButtonGroup();
		Integer index = 0;
		if (pnlProducts != null) {
			pnlProducts.removeAll();
			pnlProducts.repaint();

			try {
				// The product list is fetched once and cached. On failure it becomes empty, so the
				// panel stays blank and later clears try the fetch again.
				if (recargaProductos == null ||  recargaProductos.size() <= 0 ) {
					recargaProductos = webService.GetProductosDisponibles();
				}
			} catch (Exception e) {
				System.out.println("No se pudo obtener los productos");
				recargaProductos = new ArrayList<RecargaProductoHelper>();
			}

			// This array holds every product, including those with id above 7 that are not added
			// to the panel.
			Tools.arrchkRecargaProducto = new JRadioButton[recargaProductos.size()];
			JRadioButton radio;
			for(RecargaProductoHelper product : recargaProductos) 
			{
				radio = new JRadioButton(getProductDescripcionRecarga(product.getDescripcion(), Integer.valueOf(product.getId())));
				radio.addActionListener(new RadioButtonSelected());
				radio.setBackground(Color.white);
				char key = product.getDescripcion().toCharArray()[0];
				// Product 21 is what makes the new-SIM button visible and enabled.
				if (product.getId() == 21) {
					btnNuevoSim.setVisible(true);
					btnNuevoSim.setEnabled(true);
				}
				// The radio name carries the product id so that handlers can read it back from the
				// event source.
				radio.setName(String.valueOf(product.getId()));
				radioGroup.add(radio);
				if (pnlProducts != null && product.getId() <=7)
					pnlProducts.add(radio);
				Tools.arrchkRecargaProducto[index] = radio;
				index++;
			}
			
			txtNumber.requestFocus();
		}
	}
	
	private void VerPaqueticos() 
	{
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup radioGroup = new ButtonGroup();
		Integer index = 0;
		try {
			if (pnlPaqueticos != null) {
				pnlPaqueticos.removeAll();
				pnlPaqueticos.repaint();
			}
			// Any failure, including a NumberFormatException when no product is selected, leaves
			// an empty package list, so no package radios are shown.
			Tools.recargaPaqueticos = webService.GetPaqueticosDisponibles(Integer.parseInt(radioButtonSelected),txtNumber.getText());
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}
		Tools.arrchkRecargaPaquetico = new JRadioButton[Tools.recargaPaqueticos.size()];
		JRadioButton radio;
		for(RecargaPaquetico paquetico : Tools.recargaPaqueticos) 
		{
			radio = new JRadioButton(VentasHelper.getFormatedPaqueticoString(paquetico.getDescripcion()));
			radio.setFont(new Font( "Arial", Font.BOLD, 11 ));
			radio.setBorderPainted(true);
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setForeground(Color.black); 
			radio.setBackground(Color.white);
			radio.addActionListener(new ActionListener() 
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// The "paq" prefix added when the name is set is stripped here to recover the
					// package id used for lookup.
					IdPaquetico= ((JRadioButton)e.getSource()).getName().replace("paq", "");
					AsignarMontoPaquetico(getRecargaPaquetico(IdPaquetico));
				}
			});
			radio.setName("paq" + String.valueOf(paquetico.getId()));
			radioGroup.add(radio);
			if (pnlPaqueticos != null) {
				// Array slots are filled only when the panel exists. Otherwise the array keeps
				// null entries of the same length.
				Tools.arrchkRecargaPaquetico[index] = radio;
				pnlPaqueticos.add(radio);
			}
			index++;
		}
		pnlPaqueticos.updateUI();
	}
	
	private String getFormatedTipoProductoCheckString(String descripcion) {
		String result = "<html><body style='width:100%;height:27px;display:block;'><span style='padding:0px;'>" + descripcion + "</span></body></html>";
		return result;
	}
	
	private void LlenarTipoRecargaPaquetico() 
	{
		ButtonGroup radioGroup = new ButtonGroup();
		JRadioButton radio;
		try {
			if (pnlTipoPanelRecarga != null) {
				pnlTipoPanelRecarga.removeAll();
				pnlTipoPanelRecarga.repaint();
			}
			radio = new JRadioButton(getFormatedTipoProductoCheckString("RECARGA"));
			radio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setBackground(Color.white);
			radio.setFont(new Font( "Arial", Font.BOLD, 18 ));
			radio.setBorderPainted(true);
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10,10,10,10));
			// These names are exactly the values that the number field compares against
			// tipoRecargaSeleccionada.
			radio.setName("recarga");
			
			radioGroup.add(radio);
			if (pnlTipoPanelRecarga != null) 
			{
				pnlTipoPanelRecarga.add(radio);
			}
			// setSelected does not fire an ActionEvent, so HabilitarRecargaPaquetico is not run
			// here and tipoRecargaSeleccionada keeps whatever value it had before this rebuild.
			radio.setSelected(true);
			
			radio = new JRadioButton(getFormatedTipoProductoCheckString("PAQUETICO"));
			radio.setBorderPainted(true);
			radio.setFont(new Font( "Arial", Font.BOLD, 18 ));
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10,10,10,10));
			radio.setBackground(Color.white);
			radio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setName("paquetico");
			
			radioGroup.add(radio);
			
			if (pnlTipoPanelRecarga != null) 
			{
				pnlTipoPanelRecarga.add(radio);
			}
		} catch (Exception e) 
		{
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}
		
		if (pnlTipoPanelRecarga != null)
			pnlTipoPanelRecarga.updateUI();
		// Each rebuild hides the package panel and its button and re-enables manual amount entry,
		// which returns the screen to plain recharge.
		if (pnlPaqueticos != null)
		{
			pnlPaqueticos.setVisible(false);
			btnPaqueticos.setVisible(false);
			txtRecargaMonto.setEnabled(true);
		}
	}

	/*
	 * Point-of-sale window. Each component is built lazily by its getter on first call and then
	 * reused, since every getter creates it only while the field is null.
	 */

    /**
     * Switches the recharge form between "recarga" (plain amount typed by the user) and
     * "paquetico" (amount taken from a chosen package). Any other value only clears the selection
     * and records the type, leaving visibility and enabled states as they were.
     */
    private void HabilitarRecargaPaquetico(String tipoRecarga) {

        // Cleared first so a package picked for an earlier number is never reused for the next
        // recharge.
        IdPaquetico="";//limpiar el id paquetico seleccionado en recarga anterior

        //oculatr y mostrar
        if(pnlPaqueticos!=null){pnlPaqueticos.removeAll();pnlPaqueticos.repaint();}
        tipoRecargaSeleccionada=tipoRecarga;
        if (tipoRecarga.equals("recarga")){
            pnlPaqueticos.setVisible(false);
            btnPaqueticos.setVisible(false);
            this.txtRecargaMonto.setEnabled(true);
        }else if (tipoRecarga.equals("paquetico")){
            pnlPaqueticos.setVisible(true);
            btnPaqueticos.setVisible(true);
            this.txtRecargaMonto.setEnabled(false);
            this.txtConfirmarMonto.setEnabled(false);
            //cargar paqueticos
            if(!this.txtNumber.getText().isEmpty()){
                this.VerPaqueticos();
            }


        }
    }

    /**
     * Writes the package amount into both the amount and the confirmation field, so the
     * confirmation step always matches. intValue() drops any fraction, so a monto of 150.75 is
     * shown as 150.
     */
    private void AsignarMontoPaquetico(RecargaPaquetico itemPaquetico) {
        txtRecargaMonto.setEnabled(false);
        txtRecargaMonto.setText(String.valueOf(itemPaquetico.getMonto().intValue()));
        txtConfirmarMonto.setText(String.valueOf(itemPaquetico.getMonto().intValue()));
    }

    /**
     * Activates a SIM card for the product picked by radio button. Only product id 21 gets
     * through. Any other matching id throws, and the catch shows that message as an error dialog.
     * radioButtonSelected must hold the id as digits, since Integer.valueOf throws
     * NumberFormatException otherwise, and that also ends in the error dialog.
     */
    private void recargarICC() {
        RecargaProductoHelper productoRecarga=null;
        Boolean permiteRecargar=true;
        try {
            // With no product selected, only message MSG0025 is shown and nothing else in the
            // method runs.
            if(radioButtonSelected==""){
                Tools.mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0025", frmPuntoDeVenta);
                permiteRecargar=false;
            }else{
                if(radioButtonSelected!=""){
                    for (RecargaProductoHelper tempRecarga : recargaProductos) {
                        if(tempRecarga.getId()==Integer.valueOf(radioButtonSelected)){productoRecarga= tempRecarga;break;}
                    }
                    if(productoRecarga!=null){
                        if(productoRecarga.getId()!=21){
                            throw new Exception("Solo esta habilitado para producto de Claro Sim Card");
                        }
                    }
                    if(permiteRecargar){
                        RecargaManager.ActivarICC(frmPuntoDeVenta, productoRecarga.getId(),
                                productoRecarga.getDescripcion(),productoRecarga);
                        Tools.mostrarMensaje("Transacci\u00f3n registrada satisfactoriamente",
                                Tools.MENSAJE_INFO, "", frmPuntoDeVenta);
                        ClearRecargaFields();
                        return;
                    }
                    txtNumber.requestFocus();
                    return;
                }
            }

        } catch (Exception e) {
            Tools.mostrarMensaje(
                    e.getMessage(),
                    Tools.MENSAJE_ERROR, "", frmPuntoDeVenta);
        }
    }

    private JTextField getTxtRecargaMonto() {
        if (txtRecargaMonto == null) {
            txtRecargaMonto = new JTextField();
            txtRecargaMonto.setFont(new Font("Tahoma", Font.PLAIN, 14));
            ((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
            txtRecargaMonto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent event) {
                    ((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
                    asignarEvento(event);
                    // Enter on a non-empty amount either starts confirmation or recharges right
                    // away. With confirmation on, the original fields are hidden and the disabled
                    // confirmation fields are unlocked. The operator must then type the number and
                    // amount again.
                    if (KeyEvent.VK_ENTER == event.getKeyCode() && !txtRecargaMonto.getText().isEmpty()) {
                        if(Tools.config.getConfirmarRecarga()){
                            txtRecargaMonto.setVisible(false);
                            txtNumber.setVisible(false);
                            txtConfirmarNumber.setEnabled(true);
                            txtConfirmarMonto.setEnabled(true);
                            txtConfirmarNumber.requestFocus();
                        }else{
                            recargarPhone();
                        }
                    }
                    // Sends focus back to the number field so the operator can correct it before
                    // entering the amount.
                    if (event.getKeyCode() == KeyEvent.VK_KP_LEFT) {// flecha izquierda del teclado numerico
                        txtNumber.requestFocus();
                    }
                }
            });
            txtRecargaMonto.setBounds(338, 207, 95, 42);
        }
        return txtRecargaMonto;
    }

    private JLabel getLblTelefonoARecargar() {
        if (lblTelefonoARecargar == null) {
            lblTelefonoARecargar = new JLabel("Tel\u00e9fono a Recargar");
            lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblTelefonoARecargar.setBounds(127, 185, 205, 23);
        }
        return lblTelefonoARecargar;
    }

    private JLabel getLblMonto() {
        if (lblMonto == null) {
            lblMonto = new JLabel("Monto");
            lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblMonto.setBounds(344, 185, 87, 23);
        }
        return lblMonto;
    }

    private JCheckBox getChkImprimir() {
        if (chkImprimir == null) {
            chkImprimir = new JCheckBox("Imprimir Ticket");
            // Printing the ticket is on by default.
            chkImprimir.setSelected(true);
            chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkImprimir.setBackground(Color.WHITE);
            chkImprimir.setBounds(11, 500, 132, 24);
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
            cmdConsultarTicket.setBounds(506, 12, 141, 118);
        }
        return cmdConsultarTicket;
    }

    private JLabel getLblVisualizarTicket() {
        if (lblVisualizarTicket == null) {
            lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
            lblVisualizarTicket.setForeground(Color.BLACK);
            lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblVisualizarTicket.setBounds(506, 131, 147, 27);
        }
        return lblVisualizarTicket;
    }

    private JCheckBox getChkImprimirRecarga() {
        if (chkImprimirRecarga == null) {
            chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
            // Printing the recharge receipt is on by default.
            chkImprimirRecarga.setSelected(true);
            chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkImprimirRecarga.setBackground(Color.WHITE);
            chkImprimirRecarga.setBounds(723, 585, 304, 24);
        }
        return chkImprimirRecarga;
    }
    private JFormattedTextField getTxtConfirmarNumber() {
        if (txtConfirmarNumber == null) {
            txtConfirmarNumber = new JFormattedTextField();
            txtConfirmarNumber.setFont(new Font("Tahoma", Font.PLAIN, 14));
            ((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
            // Starts disabled and is only enabled from the Enter handler of the amount field when
            // confirmation is configured.
            txtConfirmarNumber.setEnabled(false);
            txtConfirmarNumber.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    ((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
                    asignarEvento(arg0);
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                    ((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
                    System.out.println(txtConfirmarNumber.getText().trim().length());
                    // Moves focus to the confirmation amount as soon as the trimmed number is
                    // exactly cntDigitos long. With the default of 10, the tenth character jumps
                    // there without pressing Enter.
                    if(txtConfirmarNumber.getText().trim().length()==cntDigitos){
                        txtConfirmarMonto.requestFocus();
                    }
                }


            });
            txtConfirmarNumber.setBounds(127, 250, 211, 42);
        }
        return txtConfirmarNumber;
    }
    private JTextField getTxtConfirmarMonto() {
        if (txtConfirmarMonto == null) {
            txtConfirmarMonto = new JTextField();
            txtConfirmarMonto.setFont(new Font("Tahoma", Font.PLAIN, 14));
            ((AbstractDocument)txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
            txtConfirmarMonto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent event) {
                    ((AbstractDocument)txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
                    asignarEvento(event);
                    if (event.getKeyCode() == KeyEvent.VK_LEFT) {// flecha izquierda
                        txtConfirmarNumber.requestFocus();
                    }
                }

            });
            // Disabled until the amount field's Enter handler unlocks it. The paquetico mode also
            // disables it again.
            txtConfirmarMonto.setEnabled(false);
            txtConfirmarMonto.setBounds(338, 250, 95, 42);
        }
        return txtConfirmarMonto;
    }
    private JLabel getLblConfirmacin() {
        if (lblConfirmacin == null) {
            lblConfirmacin = new JLabel("Confirmaci\u00f3n");
            lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblConfirmacin.setBounds(10, 260, 118, 23);
        }
        return lblConfirmacin;
    }
    private JButton getCmdCuadrar() {
        if (cmdCuadrar == null) {
            cmdCuadrar = new JButton(Tools.IMG_CUADRECAJAB);
            cmdCuadrar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    VentasHelper.OpenCuadredeCajaView();
                }
            });
            cmdCuadrar.setBackground(Color.WHITE);
            cmdCuadrar.setBounds(10, 160, 155, 110);
        }
        return cmdCuadrar;
    }
    private JLabel getLblCuadrar() {
        if (lblCuadrar == null) {
            lblCuadrar = new JLabel("Cuadre de Caja (J)");
            lblCuadrar.setForeground(Color.BLACK);
            lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCuadrar.setBounds(17, 270, 147, 27);
        }
        return lblCuadrar;
    }
    private JLabel getLblUltimoTicket() {
        if (lblUltimoTicket == null) {
            lblUltimoTicket = new JLabel("Ultimo Ticket");
            lblUltimoTicket.setBounds(738, 560, 117, 35);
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
            lblLastTicket.setBounds(860, 560, 150, 35);
        }
        return lblLastTicket;
    }


    private JLabel getLblEnviarMensaje() {
        if (lblEnviarMensaje == null) {
            lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
            lblEnviarMensaje.setForeground(Color.BLACK);
            lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEnviarMensaje.setBounds(181, 270, 155, 27);
        }
        return lblEnviarMensaje;
    }
    private JButton getButton() {
        if (button == null) {
            button = new JButton(Tools.IMG_ENVIARMENSAJEB);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FrmManejoMensajes frmMensajes = new FrmManejoMensajes(true,0L,"","",false,"");
                    frmMensajes.frmManejoMensajes.setVisible(true);

                }
            });
            button.setBackground(Color.WHITE);
            button.setBounds(181, 160, 155, 110);
        }
        return button;
    }
    private JButton getButton_1() {

        if (button_1 == null) {
            button_1 = new JButton(Tools.IMG_VERMENSAJEB);
            button_1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FrmListaMensajes frmListaMensajes = new FrmListaMensajes();
                    frmListaMensajes.frmListaMensajes.setVisible(true);
                }
            });
            button_1.setBackground(Color.WHITE);
            button_1.setBounds(346, 160, 155, 110);
        }
        return button_1;
    }
    private JLabel getLblVerMensajesv() {
        if (lblVerMensajesv == null) {
            lblVerMensajesv = new JLabel("Ver Mensajes (V)");
            lblVerMensajesv.setForeground(Color.BLACK);
            lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblVerMensajesv.setBounds(346, 270, 155, 27);
        }
        return lblVerMensajesv;
    }

    private JButton getBtnListadoRecargas() {
        if (btnListadoRecargas == null) {
            btnListadoRecargas = new JButton("Listado Recargas");
            btnListadoRecargas.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FrmListaRecargas frmListaRecargas = new FrmListaRecargas();
                    frmListaRecargas.frmListaRecargas.setVisible(true);
                }
            });
            btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
            btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
            btnListadoRecargas.setBackground(Color.WHITE);
            btnListadoRecargas.setBounds(723, 445, 248, 66);
        }
        return btnListadoRecargas;
    }



    private JButton getCmdCambiarMonto() {
        if (cmdCambiarMonto == null) {
            cmdCambiarMonto = new JButton("Cambiar Monto");
            cmdCambiarMonto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent event) {
                    asignarEvento(event);
                }
            });
            cmdCambiarMonto.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The amount field is reset to "0" before the change-amount dialog opens.
                    txtNumero.setText("0");
                    getCambiarMonto();
                }
            });
            cmdCambiarMonto.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdCambiarMonto.setBounds(151, 485, 158, 39);
        }
        return cmdCambiarMonto;
    }

    private void getCambiarMonto(){
        // Passes this form so the dialog can act on it.
        FrmCambiarMonto obj = new FrmCambiarMonto(FrmPuntoVenta.this);
        obj.frmCambiarMonto.setVisible(true);
    }

    private void getGeneraJugadaAuto(){
        FrmJugadaAuto obj = new FrmJugadaAuto(FrmPuntoVenta.this);
        obj.frmJugadaAuto.setVisible(true);
    }

    private JCheckBox getChkCortaPapel() {
        if (chkCortaPapel == null) {
            chkCortaPapel = new JCheckBox("Corta Papel");
            chkCortaPapel.setSelected(true);
            chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkCortaPapel.setBackground(Color.WHITE);
            chkCortaPapel.setBounds(12, 528, 125, 24);
        }
        return chkCortaPapel;
    }
    private JButton getBtnPResumen() {
        if (btnPResumen == null) {
            btnPResumen = new JButton("T - Ticket Pendiente de Pago");
            btnPResumen.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    VentasHelper.ReporteTicketPendPago();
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
            lblMensaje.setBounds(10, 401, 603, 41);
        }
        return lblMensaje;
    }
    private JLabel getLblInfoSeguro() {
        if (lblInfoSeguro == null) {
            lblInfoSeguro = new JLabel("Informaci\u00f3n de la Persona...............................................................................................................................");
            lblInfoSeguro.setBounds(12, 197, 399, 16);
            lblInfoSeguro.setForeground(new Color(51, 51, 255));
        }
        return lblInfoSeguro;
    }
    /**
     * Shares pnlVentaBingo with getPanelBingo, so whichever runs first creates the single panel.
     * Bounds are set only when this getter creates it.
     */
    private JPanel getTabBilletesProductos() {
        if (pnlVentaBingo == null) {
            pnlVentaBingo = new JPnlPuntoVentaBingo();
            pnlVentaBingo.setBounds(12, 12, 976, 552);
            pnlVentaBingo.addComponentListener(new ComponentAdapter() {
                // Focuses the card quantity field each time the panel is shown, so the operator
                // can type the count at once.
                public void componentShown(ComponentEvent arg0) {
                    JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
                }
            });
        }
        return pnlVentaBingo;
    }

    /**
     * Returns the same panel as getTabBilletesProductos if that one already built it. A panel
     * created here has no bounds set.
     */
    private JPanel getPanelBingo() {
        if (pnlVentaBingo== null) {
            pnlVentaBingo= new JPnlPuntoVentaBingo();
            pnlVentaBingo.addComponentListener(new ComponentAdapter() {
                public void componentShown(ComponentEvent arg0) {
                    JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
                }
            });
        }
        return pnlVentaBingo;
    }


	
	private JPanel getPanel_1() {
		// The panel is built once. Later calls return the same panel with its fields and
		// listeners, so listeners are never attached twice.
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every child is placed only by its setBounds call. A component
			// added without bounds has zero size and does not appear.
			pnlBilleteElectronico.setLayout(null);
			
				JLabel lblBillete = new JLabel("Billete");
				lblBillete.setBounds(12, 23, 45, 19);
				pnlBilleteElectronico.add(lblBillete);
				lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
				txtBillete = new JFormattedTextField();
				txtBillete.setBounds(63, 12, 140, 39);
				pnlBilleteElectronico.add(txtBillete);
				txtBillete.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent arg0) {
						
						//Accede al metodo asignarEvento
						asignarEvento(arg0);
						
						//Si se pulsa enter cambia el foco al campo txtFraccionDesde
						if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
							
							// asignarEvento runs on every key press, Enter included, before focus
							// moves to the "Desde" fraction.
							txtFraccionDesde.requestFocus();
							
						}
					}
					
					@Override
					public void keyReleased(KeyEvent e) {
						
						// Each key release installs a new MyDocumentFilter(2) on this field,
						// replacing the MyDocumentFilter(5) set when the field was built. From the
						// first release on, the field runs under this filter.
						AbstractDocument fruitTextDoc = (AbstractDocument) txtBillete
		                                .getDocument();
		                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2));
									

						// Keeps at most five characters. A paste or fast typing that reaches six
						// or more is cut back to the first five, so "123456" becomes "12345".
						if(txtBillete.getText().length()>=6){
							
							txtBillete.setText(txtBillete.getText().substring(0,5));
						
						}
					}
				});
				
				txtBillete.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent arg0) {
						
						// Si el panel del billete electronico esta visible y el campo del billete
						// esta vacio, se le devuelve el foco.
						if(pnlVentaBillete.isShowing()){
						
							
							if(pnlBilleteElectronico.isShowing()){
								
								// Only while both the sale panel and this panel are showing, an
								// empty ticket field takes the focus back. The user cannot leave
								// it blank, and focus stays free when either panel is hidden.
								if(txtBillete.getText().isEmpty()){
									
									txtBillete.requestFocus();
									
								}
								
								
							}
							
						
						}
					}
				});
				((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));
				txtBillete.setColumns(5);
				txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			
			 
				JLabel lblFraccinDesde = new JLabel("Fracci\u00F3n Desde");
				lblFraccinDesde.setBounds(218, 24, 127, 16);
				pnlBilleteElectronico.add(lblFraccinDesde);
				lblFraccinDesde.setFont(new Font("Dialog", Font.BOLD, 14));
			
				txtFraccionDesde = new JFormattedTextField();
				txtFraccionDesde.setBounds(342, 12, 77, 39);
				pnlBilleteElectronico.add(txtFraccionDesde);
				((AbstractDocument)txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
				txtFraccionDesde.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						
						//Accede al metodo asignarEvento
						asignarEvento(e);
						
						//Si se pulsa enter cambia el foco al campo txtFraccionHasta
						if(e.getKeyCode()==KeyEvent.VK_ENTER){
							
							// asignarEvento has already run for this key by the time Enter moves
							// focus to the "Hasta" fraction.
							txtFraccionHasta.requestFocus();

						}
					}
					@Override
					public void keyReleased(KeyEvent e) {
												
                        AbstractDocument fruitTextDoc = (AbstractDocument) txtFraccionDesde
                                        .getDocument();
                                fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2));
												

						// Text is first cut to two characters, so the value checked below is at
						// most 99.
						if(txtFraccionDesde.getText().length()>=3){
							
							txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0,2));
						
						}
						
						if(!txtFraccionDesde.getText().isEmpty()){
						
							// This assumes the text holds only digits, because Integer.parseInt
							// throws NumberFormatException on anything else. Values above 20 are
							// clamped, so "25" becomes "20" and "7" is kept. An empty field is
							// skipped so parseInt never sees "".
							if(Integer.parseInt(txtFraccionDesde.getText())>20){
								
								txtFraccionDesde.setText("20");
							
							}
						
						}
						
						
					}
				});
				txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
				txtFraccionDesde.setColumns(10);
			
				JLabel lblFraccinHasta = new JLabel("Fracci\u00F3n Hasta");
				lblFraccinHasta.setBounds(429, 24, 124, 16);
				pnlBilleteElectronico.add(lblFraccinHasta);
				lblFraccinHasta.setFont(new Font("Dialog", Font.BOLD, 14));
			
				txtFraccionHasta = new JFormattedTextField();
				txtFraccionHasta.setBounds(560, 12, 77, 39);
				pnlBilleteElectronico.add(txtFraccionHasta);
				((AbstractDocument)txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
				txtFraccionHasta.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						
						// Accede al metodo asignarEvento
						asignarEvento(e);
						
						// Si se pulsa enter llama al evento de agregar
						if(e.getKeyCode()==KeyEvent.VK_ENTER){
							
							// The ticket is added before focus returns to the ticket field. Enter
							// on this last field adds the ticket and starts the next one in a
							// single keystroke.
							AgregarBillete();
							
							//Devuelve el foco al campo del billete
							txtBillete.requestFocus();
							
							
						}

					}
					
					@Override
					public void keyReleased(KeyEvent e) {
						                       
						AbstractDocument fruitTextDoc = (AbstractDocument) txtFraccionHasta
		                                .getDocument();
		                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2));
									

						// This is the same two-character cut and clamp to 20 as the "Desde" field,
						// so both fraction bounds stay between 0 and 20.
						if(txtFraccionHasta.getText().length()>=3){
							
							txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0,2));
						
						}
						
						// The empty check keeps parseInt from running on a field the user has just
						// cleared.
						if(!txtFraccionHasta.getText().isEmpty()){
							
							if(Integer.parseInt(txtFraccionHasta.getText())>20){
								
								txtFraccionHasta.setText("20");
							
							}
						
							
						}
						
						
					}
				
				});
				txtFraccionHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
				txtFraccionHasta.setColumns(2);
			
				JButton cmdAgregarBillete = new JButton("Agregar");
				cmdAgregarBillete.setBounds(663, 13, 117, 39);
				pnlBilleteElectronico.add(cmdAgregarBillete);
				cmdAgregarBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						//Llama al evento agregar
						AgregarBillete();
					}
				});
				cmdAgregarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JLabel label_5 = new JLabel("Monto Ticket   $");
				label_5.setBounds(495, 75, 158, 31);
				pnlBilleteElectronico.add(label_5);
				label_5.setFont(new Font("Dialog", Font.BOLD, 16));
			
				txtMontoTotalBillete = new JTextField();
				txtMontoTotalBillete.setBounds(663, 63, 188, 52);
				pnlBilleteElectronico.add(txtMontoTotalBillete);
				// This is read-only output. It starts at "0.00" and can only be changed from code,
				// never by typing.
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
						
						// Llama al Metodo limpiar
						LimpiarBillete();
						
						
					}
				});
				cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
				cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
				cmdImprimirBillete.setBounds(235, 376, 161, 39);
				pnlBilleteElectronico.add(cmdImprimirBillete);
				cmdImprimirBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						// Llama al metodo imprimir
						facturarBillete();
						
					}
				});
				cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
				cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JButton cmdQuickPick = new JButton("Quick Pick");
				cmdQuickPick.setBounds(579, 124, 158, 39);
				pnlBilleteElectronico.add(cmdQuickPick);
				cmdQuickPick.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						//Llama al metodo de quick pick
						QuickPickBillete();
					}
				});
				cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
				
				cmdPagarTicketBillete = new JButton("Pagar Billete");
				cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
				pnlBilleteElectronico.add(cmdPagarTicketBillete);
				
				cmdPagarTicketBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						
						// The payment window opens only while this button is enabled.
						if(cmdPagarTicketBillete.isEnabled()){
						
							// Filling the ticket field with "0" before the payment window opens
							// keeps the field non-empty. The focus-lost handler then does not pull
							// focus back from the new window while this panel is showing.
							txtBillete.setText("0");
						
												
							FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
							obj.frmPagarBillete.setVisible(true);
														
						}
					}
				});
				
				cmdPagarTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
				// The pay button starts enabled.
				cmdPagarTicketBillete.setEnabled(true);
			
				JButton cmdAnularTicketBillete = new JButton("Anular Billete");
				cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
				pnlBilleteElectronico.add(cmdAnularTicketBillete);
				
				cmdAnularTicketBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						
						// This sets "0" for the same reason as the pay button, so the list window
						// can keep the focus.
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


	
	private JPanel getPnlGanamasPegamas() {
		
		// This is built once. Each getter supplies its own bounds, because the panel uses a null
		// layout and places children only through setBounds.
		if (pnlBilleteGanamas == null) {
			pnlBilleteGanamas = new JPanel();
			pnlBilleteGanamas.setBackground(Color.WHITE);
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
			pnlBilleteGanamas.add(getTxtCantidadGm());
			pnlBilleteGanamas.add(getCmdAgregarGM());
			pnlBilleteGanamas.add(getLblJugadas());
			pnlBilleteGanamas.add(getScrollPane());
			pnlBilleteGanamas.add(getLabel_8());
			pnlBilleteGanamas.add(getTxtMontoTotalBilleteGanamas());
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
		// txtBolaAzul1 is static, so it is shared by every FrmPuntoVenta. Once any instance has
		// created it, this null check skips construction and later instances reuse the same field
		// and its listeners.
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);
			((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					//Acede al metodo asignarEvento
					asignarEvento(arg0);
					
					//Recoje el tecleo de la tecla enter y cambia el foco
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
						
						// Enter moves on only when a number has been typed. On an empty field,
						// Enter leaves the focus where it is.
						if(!txtBolaAzul1.getText().isEmpty()){
	
							txtBolaAzul2.requestFocus();
						}
							
					}

				}
				@Override
				public void keyReleased(KeyEvent e) {
					                     
					// As in the ticket fields, the filter is reinstalled on every key release,
					// with the same arguments it got at creation.
					AbstractDocument fruitTextDoc = (AbstractDocument) txtBolaAzul1
	                                .getDocument();
	                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2,26));
								

					// Three or more characters are cut back to the first two, so "123" becomes
					// "12".
					if(txtBolaAzul1.getText().length()>=3){
						
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
					
					}
				
					
				}
			});
			// This focus-lost handler has an empty body, so leaving the field triggers no check.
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
			((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					//Accede al metodo asignarEvento
					asignarEvento(arg0);
					
					//Recoje el tecleo de enter y cambila el foco al siguiente campo
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){

						// Enter on an empty second blue ball does nothing.
						if(!txtBolaAzul2.getText().isEmpty()){
						
							//Si las bolas azules son iguales muestra el mensaje de error del contrario cambia el foco
							if(txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText())){
							
								mostrarMensaje("Los números no pueden ser iguales", Tools.MENSAJE_ERROR,"");
								
							}else{
								
								txtBolaRoja1.requestFocus();
								
							}
							
						}
		
					}

				}
				@Override
				public void keyReleased(KeyEvent e) {
					                       
					AbstractDocument fruitTextDoc = (AbstractDocument) txtBolaAzul2
	                                .getDocument();
	                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2,26));
								

					if(txtBolaAzul2.getText().length()>=3){
						
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
					
					}
								
					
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
			((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					//Accede al metodo asignarEvento
					asignarEvento(arg0);
					
					//Recoje el tecleo de enter y cambian el foco 
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
						
						// Enter moves to the second red ball only when this field has a value.
						if(!txtBolaRoja1.getText().isEmpty()){

							txtBolaRoja2.requestFocus();
						}
							
					}

				}
				@Override
				public void keyReleased(KeyEvent e) {
					                       
					AbstractDocument fruitTextDoc = (AbstractDocument) txtBolaRoja1
	                                .getDocument();
	                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2,26));
								

					// This is the same two-character cut as the blue ball fields.
					if(txtBolaRoja1.getText().length()>=3){
						
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
					
					}
					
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

	/*
	 * Builds the Ganamas ticket entry widgets: two red balls, an optional white ball, a quantity, the
	 * table of plays and the ticket total. Every getter creates its component on the first call and
	 * returns the same instance after that.
	 */


	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja2.setColumns(2);
			((AbstractDocument) txtBolaRoja2.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// asignarEvento runs on every key press in this field, before the Enter check
					// below.
					asignarEvento(arg0);
					// Key code 10 is KeyEvent.VK_ENTER. Enter on an empty field does nothing, and
					// focus stays where it is.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Validamos que no esta vacio
						if (!txtBolaRoja2.getText().isEmpty()) {
							// If both red balls hold the same text, an error is shown and focus
							// stays here. Otherwise Enter moves on to the white ball.
							if (txtBolaRoja1.getText().trim()
									.equalsIgnoreCase(txtBolaRoja2.getText())) {
								mostrarMensaje(
										"Los n\u00fameros no pueden ser iguales",
										Tools.MENSAJE_ERROR, "");
							} else
								txtBolaBlanca.requestFocus();
						}
					}
				}

				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					// The filter is installed again on every key release. Text longer than two
					// characters is cut back, so a pasted "123" becomes "12".
					if (txtBolaRoja2.getText().length() >= 3)
						txtBolaRoja2.setText(txtBolaRoja2.getText().substring(
								0, 2));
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
			((AbstractDocument) txtBolaBlanca.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// As with the red ball, asignarEvento runs first. Enter then moves on to
					// Cantidad only when the white ball is not empty.
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Validamos que no esta vacio
						if (!txtBolaBlanca.getText().isEmpty()) {
							txtCantidadGm.requestFocus();
						}
					}
				}

				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaBlanca.getText().length() >= 3)
						txtBolaBlanca.setText(txtBolaBlanca.getText()
								.substring(0, 2));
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
			// The label gives the price per unit. By that rate, a Cantidad of 3 is $75.
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}

	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			// Cantidad starts at "1", so pressing Enter here adds a single unit unless the value
			// is changed.
			txtCantidadGm.setText("1");
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			((AbstractDocument) txtCantidadGm.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2));
			txtCantidadGm.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Validamos que no esta vacio
						if (!txtCantidadGm.getText().isEmpty()) {
							// Focus goes back to txtBolaAzul1 before the play is added, so the
							// next play is typed from there.
							txtBolaAzul1.requestFocus();
							AgregarBilleteGanamas();
						}
					}
				}

				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtCantidadGm.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2));
					// Cantidad keeps at most four characters. For example, "12345" is cut to
					// "1234" once the key is released.
					if (txtCantidadGm.getText().length() >= 5)
						txtCantidadGm.setText(txtCantidadGm.getText()
								.substring(0, 4));
				}
			});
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
			cmdAgregarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AgregarBilleteGanamas();
				}
			});
			cmdAgregarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAgregarGM.setBounds(698, 36, 117, 39);
		}
		return cmdAgregarGM;
	}

	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel(
					"Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}

	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane((Component) null);

			// create a renderer to pass to the a cell
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			// This single right-aligned renderer is shared by columns 0 to 3.
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

			billeteGanamasModel = new BilletesGanamasTableModel();

			tblBilleteGanamas = new JTable(billeteGanamasModel);
			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			// A row height of 26 fits the 25-point bold font.
			tblBilleteGanamas.setRowHeight(26);

			// Column 4 holds the image cell and is kept narrow and fixed in width. The mouse
			// handler below deletes rows by this same index.
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2)
					.setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(3)
					.setCellRenderer(rightRenderer);

			tblBilleteGanamas.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);

			tblBilleteGanamas.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);

			tblBilleteGanamas.getColumnModel().getColumn(0)
					.setCellRenderer(rightRenderer);

			tblBilleteGanamas.setColumnSelectionAllowed(true);
			tblBilleteGanamas.setPreferredScrollableViewportSize(new Dimension(
					500, 80));

			tblBilleteGanamas.setBounds(50, 117, 258, 221);
			tblBilleteGanamas.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					final int colToValidate = 4;

					int row = tblBilleteGanamas.rowAtPoint(e.getPoint());
					int col = tblBilleteGanamas.columnAtPoint(e.getPoint());

					// rowAtPoint gives -1 for a click below the last row, so clicks on empty space
					// are ignored. Only a click in column 4 deletes a row, and the total is
					// recalculated right away so it drops the removed play.
					if (row >= 0 && col == colToValidate) {
						billeteGanamasModel.removeRow(row);
						calcularMontoTotalBilleteGanamas();
					}
				}
			});
			// The table is wrapped in this new scroll pane, which replaces the empty one created
			// above. The returned pane therefore always contains the table.
			jpnlBilleteGanamas = new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			// Key presses while the scroll pane has focus also go through asignarEvento.
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
				@Override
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
			// The user cannot edit the total. It starts at "0.00" and changes only when code sets
			// it.
			txtMontoTotalBilleteGanamas.setText("0.00");
			txtMontoTotalBilleteGanamas.setForeground(Color.ORANGE);
			txtMontoTotalBilleteGanamas.setFont(new Font("Dialog", Font.BOLD,
					22));
			txtMontoTotalBilleteGanamas.setEditable(false);
			txtMontoTotalBilleteGanamas.setColumns(10);
			txtMontoTotalBilleteGanamas.setBackground(Color.DARK_GRAY);
			txtMontoTotalBilleteGanamas.setBounds(708, 87, 188, 52);
		}
		return txtMontoTotalBilleteGanamas;
	}

	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Pagar, Anular and Premios each set the shared static txtBolaAzul1 to "0"
					// before opening their window.
					txtBolaAzul1.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(
							Tools.BILLETE_GANAMAS);
					obj.frmPagarBillete.setVisible(true);
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new KeyAdapter() {
				@Override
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
					txtBolaAzul1.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(
							Tools.BILLETE_GANAMAS);
					obj.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			cmdAnularGM.addKeyListener(new KeyAdapter() {
				@Override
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
			cmdLimpiarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					LimpiarBilleteGanamas();
				}
			});
			cmdLimpiarGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarGM.setBounds(41, 416, 150, 39);
			cmdLimpiarGM.addKeyListener(new KeyAdapter() {
				@Override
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
			cmdImprimirGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					facturarBilleteGanamas();
				}
			});
			cmdImprimirGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdImprimirGM.setBounds(191, 416, 161, 39);

		}
		return cmdImprimirGM;
	}

	private JLabel getLabel_10() {
		if (label_10 == null) {
			label_10 = new JLabel("Devuelta");
			label_10.setForeground(Color.DARK_GRAY);
			label_10.setFont(new Font("Dialog", Font.BOLD, 12));
			label_10.setBounds(574, 414, 109, 35);
		}
		return label_10;
	}

	private JLabel getLblDevueltaBilleteGanamas() {
		if (lblDevueltaBilleteGanamas == null) {
			lblDevueltaBilleteGanamas = new JLabel("---");
			lblDevueltaBilleteGanamas.setForeground(Color.DARK_GRAY);
			lblDevueltaBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 12));
			lblDevueltaBilleteGanamas.setBounds(691, 416, 171, 35);
		}
		return lblDevueltaBilleteGanamas;
	}

	private JLabel getLabel_12() {
		if (label_12 == null) {
			label_12 = new JLabel("Ultimo Ticket");
			label_12.setForeground(Color.DARK_GRAY);
			label_12.setFont(new Font("Dialog", Font.BOLD, 12));
			label_12.setBounds(574, 435, 117, 35);
		}
		return label_12;
	}

	private JLabel getLabel_13() {
		if (label_13 == null) {
			label_13 = new JLabel("---");
			label_13.setForeground(Color.DARK_GRAY);
			label_13.setFont(new Font("Dialog", Font.BOLD, 12));
			label_13.setBounds(691, 435, 175, 35);
		}
		return label_13;
	}

	private JButton getCmdEscanearTicket() {
		if (cmdEscanearTicket == null) {
			cmdEscanearTicket = new JButton("Escanear");
			// The button is hidden and disabled, so this action runs only when triggered from
			// code. Any exception's message is shown with the info message type, not the error
			// type.
			cmdEscanearTicket.setVisible(false);
			cmdEscanearTicket.setEnabled(false);
			cmdEscanearTicket.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					try {
						mostrarMensaje(LTKPrinterService.ReadBarcodeMain()
								.toString(), Tools.MENSAJE_INFO, "");
					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_INFO, "");
					}

				}
			});
			cmdEscanearTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEscanearTicket.setBounds(12, 570, 117, 39);
		}
		return cmdEscanearTicket;
	}

	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Q");
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarQuinielaFromPale();
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromPale.setBounds(534, 485, 78, 39);
		}
		return cmdGeneraQFromPale;
	}

	private JButton getCmdGeneraQFromTri() {
		if (cmdGeneraQFromTri == null) {
			cmdGeneraQFromTri = new JButton("Q");
			cmdGeneraQFromTri.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					generarQuinielaFromTripleta();
				}
			});
			cmdGeneraQFromTri.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromTri.setBounds(845, 485, 78, 39);
		}
		return cmdGeneraQFromTri;
	}

	private JLabel getLblMensajeBilletesGM() {
		// The label is static, so it is built once and shared by every instance of this form.
		if (lblMensajeBilletesGM == null) {
			lblMensajeBilletesGM = new JLabel(
					"..............................................................................................................");
			lblMensajeBilletesGM.setBackground(Color.BLACK);
			lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMensajeBilletesGM.setForeground(new Color(51, 51, 255));
		}
		return lblMensajeBilletesGM;
	}

	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");
			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					QuickPickBilleteTemp();
				}
			});
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 168, 158, 39);
		}
		return btnGeneraJugada;
	}

	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			btnPremios.setVisible(false);
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Here the field is set to "0" while the Premios window is created and shown,
					// and cleared once setVisible returns.
					txtBolaAzul1.setText("0");
					FrmBilletesPremios obj = new FrmBilletesPremios();
					obj.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 318, 158, 39);
		}
		return btnPremios;
	}

	private JPanel getPanel_1_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setBackground(Color.YELLOW);
			panel_1.setBounds(23, 467, 773, 45);
			// JPanel uses FlowLayout by default, so the message label is centred in the strip and
			// its own bounds are not used.
			panel_1.add(getLblMensajeBilletesGM());
		}
		return panel_1;
	}

	/*
	 * Point-of-sale window. Each control is built by its getter on the first call and the same
	 * instance is returned after that, so listeners and bounds are set only once. The frame and tabbed
	 * pane are static and shared by every instance of this class.
	 */

		
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar (F11)");
			// Key presses made while this button has focus also go to asignarEvento.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(141, 570, 246, 39);
		}
		return cmdLimpiar;
	}

	private JButton getBtnXResumen() {
		if (btnXResumen == null) {
			btnXResumen = new JButton("X - Resumen Administrativo Por D\u00EDa Actual");
			btnXResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnXResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.ReporteAdmResumenActual();
				}
			});
			btnXResumen.setBounds(381, 414, 364, 77);
		}
		return btnXResumen;
	}
	private JLabel getLblReportesAdministrativos() {
		if (lblReportesAdministrativos == null) {
			lblReportesAdministrativos = new JLabel("Reportes Administrativos");
			lblReportesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesAdministrativos.setBounds(12, 364, 770, 28);
		}
		return lblReportesAdministrativos;
	}
	private JLabel getLabel_6() {
		if (label_6 == null) {
			label_6 = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_6.setForeground(Color.LIGHT_GRAY);
			label_6.setFont(new Font("Dialog", Font.BOLD, 14));
			label_6.setBounds(12, 383, 753, 19);
		}
		return label_6;
	}
	private JButton getBtnJugadaAutof() {
		if (btnJugadaAutof == null) {
			btnJugadaAutof = new JButton("Jugada Autom\u00E1tica (F8)");
			btnJugadaAutof.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The number field is set to "0" before the automatic play is generated.
					txtNumero.setText("0");
					getGeneraJugadaAuto();
				}
			});
			btnJugadaAutof.setFont(new Font("Dialog", Font.BOLD, 15));
			btnJugadaAutof.setBounds(141, 528, 246, 39);
		}
		return btnJugadaAutof;
	}
	private JLabel getLblOpcionesAdministrativos() {
		if (lblOpcionesAdministrativos == null) {
			lblOpcionesAdministrativos = new JLabel("Opciones Administrativas");
			lblOpcionesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblOpcionesAdministrativos.setBounds(7, 292, 770, 28);
		}
		return lblOpcionesAdministrativos;
	}
	private JLabel getLblSeccionAdmin() {
		if (lblSeccionAdmin == null) {
			lblSeccionAdmin = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeccionAdmin.setForeground(Color.LIGHT_GRAY);
			lblSeccionAdmin.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeccionAdmin.setBounds(7, 311, 890, 19);
		}
		return lblSeccionAdmin;
	}
	private JLabel getLblReportesLtn() {
		if (lblReportesLtn == null) {
			lblReportesLtn = new JLabel("Reportes LTN");
			lblReportesLtn.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesLtn.setBounds(12, 225, 770, 28);
		}
		return lblReportesLtn;
	}
	private JLabel getLabel_14() {
		if (label_14 == null) {
			label_14 = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_14.setForeground(Color.LIGHT_GRAY);
			label_14.setFont(new Font("Dialog", Font.BOLD, 14));
			label_14.setBounds(12, 244, 753, 19);
		}
		return label_14;
	}
	private JButton getBtnListadoDeJugadasLTN() {
		if (btnListadoDeJugadasLTN == null) {
			btnListadoDeJugadasLTN = new JButton("Listado de Jugadas LTN");
			btnListadoDeJugadasLTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.ReporteDetalladoLTN();
				}
			});
			btnListadoDeJugadasLTN.setBounds(12, 265, 242, 77);
		}
		return btnListadoDeJugadasLTN;
	}
	private JButton getBtnTicketPendientePagoLTN() {
		if (btnTicketPendientePagoLTN == null) {
			btnTicketPendientePagoLTN = new JButton("Ticket Pendiente de Pago LTN");
			btnTicketPendientePagoLTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.ReporteTicketPendPagoLTN();
				}
			});
			btnTicketPendientePagoLTN.setBounds(279, 265, 242, 77);
		}
		return btnTicketPendientePagoLTN;
	}
	private JButton getCmdAnularTicketV2() {
		if (cmdAnularTicketV2 == null) {
			cmdAnularTicketV2 = new JButton(Tools.IMG_ELIMINARTICKET);
			cmdAnularTicketV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The cancel dialog opens only while cmdAnularTicket is enabled, so that
					// button's enabled state controls this one too. When it is disabled, a click
					// does nothing.
					if (cmdAnularTicket.isEnabled()) {
						// Switches to the tab at index 1 before the dialog opens, so the pane must
						// have at least two tabs.
						tabbedPane.setSelectedIndex(1);
						FrmAnularTicket Obj = new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);
					}
				}
			});
			cmdAnularTicketV2.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicketV2.setOpaque(false);
			cmdAnularTicketV2.setBackground(Color.WHITE);
			cmdAnularTicketV2.setBounds(924, 219, 72, 50);
		}
		return cmdAnularTicketV2;
	}

	private JButton getCmdPagarTKV2() {
		if (cmdPagarTKV2 == null) {
			cmdPagarTKV2 = new JButton(Tools.IMG_PAGARTICKET);
			cmdPagarTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Unlike the cancel button, this one checks no enabled state before opening
					// the pay dialog.
					tabbedPane.setSelectedIndex(1);
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagarTKV2.setBackground(Color.WHITE);
			cmdPagarTKV2.setBounds(924, 270, 72, 50);
		}
		return cmdPagarTKV2;
	}

	private JButton getCmdEnviarMensajeV2() {
		if (cmdEnviarMensajeV2 == null) {
			cmdEnviarMensajeV2 = new JButton(Tools.IMG_ENVIARMENSAJE);
			cmdEnviarMensajeV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					// Opens the message form with a zero id, empty strings and both flags as
					// given. Only the form's constructor decides what these values mean.
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			cmdEnviarMensajeV2.setBackground(Color.WHITE);
			cmdEnviarMensajeV2.setBounds(924, 322, 72, 50);
		}
		return cmdEnviarMensajeV2;
	}

	private JButton getCmdVerMensajesV2() {
		if (cmdVerMensajesV2 == null) {
			cmdVerMensajesV2 = new JButton(Tools.IMG_VERMENSAJE);
			cmdVerMensajesV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			cmdVerMensajesV2.setBackground(Color.WHITE);
			cmdVerMensajesV2.setBounds(924, 374, 72, 50);
		}
		return cmdVerMensajesV2;
	}

	private JButton getCmdImprimirUltimoTKV2() {
		if (cmdImprimirUltimoTKV2 == null) {
			cmdImprimirUltimoTKV2 = new JButton(Tools.IMG_IMPRIMIRNEW);
			cmdImprimirUltimoTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ImprimirUltimoTicket();
				}
			});
			cmdImprimirUltimoTKV2.setBackground(Color.WHITE);
			cmdImprimirUltimoTKV2.setBounds(924, 424, 72, 50);
		}
		return cmdImprimirUltimoTKV2;
	}

	private JButton getCmdUltimosTKV2() {
		if (cmdUltimosTKV2 == null) {
			cmdUltimosTKV2 = new JButton(Tools.IMG_ULTIMOSTICKET);
			cmdUltimosTKV2.setBackground(Color.WHITE);
			cmdUltimosTKV2.setBounds(924, 474, 72, 50);
			cmdUltimosTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					// The ticket list opens only when the config flag is false. Otherwise the
					// click only resets the number field.
					if (Tools.config.getIndNoMostrarTicket() == false) {
						// Passes a new FrmPuntoVenta, not this instance. Its lazily built controls
						// start out null.
						FrmListaTickets Obj = new FrmListaTickets(new FrmPuntoVenta(), null, true);
						Obj.frmListaTickets.setVisible(true);
					}
				}
			});
		}
		return cmdUltimosTKV2;
	}
	private JButton getCmdBalanceDia() {
		if (cmdBalanceDia == null) {
			cmdBalanceDia = new JButton("Z - Balance Administrativo");
			cmdBalanceDia.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdBalanceDia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizarBalance();
				}
			});
			cmdBalanceDia.setBounds(12, 494, 364, 77);
		}
		return cmdBalanceDia;
	}
	private JButton getCmdValidarEmpleado() {
		if (cmdValidarEmpleado == null) {
			cmdValidarEmpleado = new JButton(Tools.IMG_PERSON);
			cmdValidarEmpleado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					try { ValidarEmpleado(); } catch (Exception e) { }
				}
			});
			// The colour is chosen only once, when the button is first built. A later change to
			// Tools.EmpleadoId does not recolour it through this getter.
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			// Red while no employee is validated, green otherwise
			if ( "0".equals(Tools.EmpleadoId) ) { 
				cmdValidarEmpleado.setBackground( new Color(255, 51, 0) );
			} else {
				cmdValidarEmpleado.setBackground( new Color(0, 204, 51) );
			}
			cmdValidarEmpleado.setFont(new Font("Dialog", Font.BOLD, 15));
			// Not focusable, so clicking it leaves keyboard focus on whichever control had it
			// before.
			cmdValidarEmpleado.setFocusable(false);
			cmdValidarEmpleado.setBounds(940, 49, 66, 35);
		}
		return cmdValidarEmpleado;
	}

	private JScrollPane getScrollPane_1() {
		if (scrollRecargas == null) {
			recargaModel = new RecargasTableModel();
			recargaModel.columnaEliminar = false;
			tblRecargas = new JTable(recargaModel);
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Column indices 0 to 4 require a model with at least five columns. With
			// AUTO_RESIZE_OFF the table keeps these widths and scrolls horizontally instead of
			// fitting the viewport.
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(50);
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			// This overrides the width of 50 set above, so column 4 ends up as narrow as it can
			// be. Swing clamps a preferred width to the column's minimum width, so the column
			// shrinks but does not vanish. Making it non-resizable keeps the user from widening it
			// again.
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(0);
			tblRecargas.getColumnModel().getColumn(4).setResizable(false); 		
			tblRecargas.setColumnSelectionAllowed(true);
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblRecargas.setBounds(32, 493, 561, 121);
			tblRecargas.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {
				}
			});
			scrollRecargas = new JScrollPane(tblRecargas);
			scrollRecargas.setBounds(24, 448, 689, 161);
		}
		return scrollRecargas;
	}
	private void ActualizarRecargas() {
        WebServiceHelper Obj = new WebServiceHelper();
        ArrayList<RecargaHelper> lstRecargas = new ArrayList<RecargaHelper>();
        Integer I = 0;
        try {
        	// The model is cleared only after the fetch returns. If the fetch throws, the rows
        	// already shown stay in place and only the error message appears. An empty result
        	// leaves the table empty.
        	lstRecargas = Obj.BuscarRecargas();
	        // recargaModel is created in getScrollPane_1, so that getter must have run before any
	        // refresh.
	        recargaModel.Clear();
	        // Adds rows in list order. With an empty list, size()-1 is -1, so the loop body never
	        // runs.
	        for(I=0;I <= lstRecargas.size()-1; I++) {
	        	recargaModel.addRow(lstRecargas.get(I));
	        }
        
        } catch(Exception e) { 
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, ""); 
		}
    }
	private JButton getBtnActualizarRecargas() {
		if (btnActualizarRecargas == null) {
			btnActualizarRecargas = new JButton("Actualizar");
			btnActualizarRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ActualizarRecargas();
				}
			});
			btnActualizarRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnActualizarRecargas.setEnabled(true);
			btnActualizarRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnActualizarRecargas.setBackground(Color.WHITE);
			btnActualizarRecargas.setBounds(723, 512, 248, 66);
		}
		return btnActualizarRecargas;
	}
	private JButton getCmdProcesarNomina() {
		if (cmdProcesarNomina == null) {
			cmdProcesarNomina = new JButton(Tools.IMG_RECIBIREFECTIVOB);
			cmdProcesarNomina.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmAdmNominaEmpleado obj = new FrmAdmNominaEmpleado();
					obj.frmAdmNominaEmpleado.setVisible(true);
				}
			});
			cmdProcesarNomina.setBackground(Color.WHITE);
			cmdProcesarNomina.setBounds(659, 325, 155, 110);
		}
		return cmdProcesarNomina;
	}
	private JLabel getLblNominag() {
		if (lblNominag == null) {
			lblNominag = new JLabel("Nomina (H)");
			lblNominag.setForeground(Color.BLACK);
			lblNominag.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblNominag.setBounds(659, 437, 141, 27);
		}
		return lblNominag;
	}
	private JButton getCmdVentaBoleto() {
		if (cmdVentaBoleto == null) {
			cmdVentaBoleto = new JButton(Tools.IMG_BOLETOS);
			cmdVentaBoleto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					// This flag is true only while this handler is running. It is reset two lines
					// below, before the ticket view opens.
					modalScreenOn = true;
					cmdVentaBoleto.requestFocus();
					// The Runnable runs later on the event thread, after this handler has
					// returned. So modalScreenOn is already false again, and txtNumero is already
					// empty, by the time OpenVentaBoletoView runs.
					SwingUtilities.invokeLater(new Runnable() {public void run() {VentasHelper.OpenVentaBoletoView("Venta de Boletos", frmPuntoDeVenta);}});
					modalScreenOn = false;
					txtNumero.setText("");
				}
			});
			cmdVentaBoleto.setVerticalTextPosition(SwingConstants.TOP);
			cmdVentaBoleto.setOpaque(false);
			cmdVentaBoleto.setBackground(Color.WHITE);
			cmdVentaBoleto.setBounds(924, 168, 72, 50);
		}
		return cmdVentaBoleto;
	}
	private JPanel getPnlPaqueticos() {
		if (pnlPaqueticos == null) {
			pnlPaqueticos = new JPanel();
			// The panel starts out hidden and has to be made visible somewhere else.
			pnlPaqueticos.setVisible(false);
			pnlPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlPaqueticos.setBackground(Color.WHITE);
			pnlPaqueticos.setBounds(441, 188, 510, 194);
			TitledBorder border = new TitledBorder(" PAQUETICOS ");
			border.setTitleJustification(TitledBorder.CENTER);  
			border.setTitlePosition(TitledBorder.TOP);  
			// This replaces the bevel border set above, so only the titled border is shown.
			pnlPaqueticos.setBorder(border); 
			// The cast relies on a new JPanel using FlowLayout by default. Setting a different
			// layout before this line would make the cast throw ClassCastException.
			FlowLayout flowLayout = (FlowLayout) pnlPaqueticos.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlPaqueticos.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return pnlPaqueticos;
	}

	/*
	 * Listeners for the recharge product, insurance plan and insurance product
	 * radio buttons.
	 */

	
	/**
	 * Handles a recharge product radio button: enables entry, takes the matching product's digit
	 * limit and shows its text.
	 */
	public class RadioButtonSelected implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			RecargaProductoHelper obj = new RecargaProductoHelper();
			// The button's component name holds the product id as decimal text.
			radioButtonSelected = ((JRadioButton) e.getSource()).getName();
			btnBorrar.setEnabled(true);
			btnRecargar.setEnabled(true);
			txtNumber.setEnabled(true);

			
			// The amount field is only editable in "recarga" mode.
			if (tipoRecargaSeleccionada.equals("recarga")){
				txtRecargaMonto.setEnabled(true);
			}
			else{
				txtRecargaMonto.setEnabled(false);
			}

			for (RecargaProductoHelper currentProduct : recargaProductos)
			{
				if (currentProduct.getId() == Integer.valueOf(radioButtonSelected).intValue())
				{
					// cntDigitos is static, so this limit is shared by every instance of the form.
					cntDigitos = currentProduct.getCntMaxDigitos();
					obj = currentProduct;
					break;
				}
			}
			lblMensaje.setText("");
			if (obj != null)
			{
				// Ids above 7 show the description before the value text; lower ids show the value
				// text only.
				if (obj.getId() > 7)
				{
					lblMensaje.setText(obj.getDescripcion() + " - " + obj.getValorTexto());
				}
				else
				{
					lblMensaje.setText(obj.getValorTexto());
				}
			}
			
			txtNumber.requestFocus();
		}
	}
}
