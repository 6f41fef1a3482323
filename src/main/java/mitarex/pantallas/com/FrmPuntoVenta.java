package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.RecargasTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import tools.LangMan;
import tools.Tools;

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
	private JButton btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN;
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
		// java.util.Timer runs showTime on its own background thread, not on the Swing event
		// thread. The first run comes after 10 seconds, then repeats every interval.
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
			if (btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN != null) {
				btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN.setVisible(false);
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
}
