/*
 * Runs a maximized Swing point-of-sale window, built mostly by lazy getters, whose tabs sell
 * lottery plays, handle tickets, top up phones, show reports and sell insurance. The Fecha
 * constructor must run initialize first, since it creates the frame, tabs and shortcut maps that
 * LlenarChecks, LlenarChecksLotComb and validarConfiguracion use. Key presses from most widgets
 * reach asignarEvento, which acts by whichever panel is showing. Plays live in quinielaModel;
 * calcularMontoTotal multiplies their total by the checked lotteries, and facturarTicket sends one
 * entry per play and lottery. A java.util.Timer runs showTime, which hands screen updates to the
 * Swing event thread.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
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
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.ButtonGroup;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.Requests.TKRequest;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.ImageRendererCancel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import org.ksoap2.serialization.SoapObject;
import tools.ImagePanel;
import tools.JTextFieldLimit;
import tools.MyDocumentFilter;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

public class FrmPuntoVentaLTK {

	/**
	 * Field initializers run before any widget exists, so this starts as null; the last line of
	 * the Fecha constructor points it at txtNumber. The recharge keypad (setNumber,
	 * AsignarEnterRecharge) moves it between txtNumber, txtRecargaMonto, txtConfirmarNumber and
	 * txtConfirmarMonto to decide where the next digit or Enter goes.
	 */
	private JTextField previouslyFocusedTextBoxRecharge = this.txtNumber;

	// VARIABLES GLOBALES
	public static JFrame frmPuntoDeVentaLTK;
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
	private JTable tblBilleteGanamas; //Billetes Ganamás
	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;
	private JButton btnListaCuadres;
	private JButton cmdPagarTicketBillete;
	private JButton cmdRegistrarGasto;

	private JLabel lblMontoTicket;
	private JTextField txtMontoTotal;
	private JButton cmdRecibirEfectivo;
	private JButton cmdEntregarCuadre;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;

	private ArrayList<LoteriaHelper> arrLoterias;
	/**
	 * LlenarChecksLotComb assigns arrLoterias itself to this field, so both names refer to the
	 * same list object.
	 */
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;

	/**
	 * Scratch variable reused by both checkbox-building loops; after a loop it holds the last
	 * checkbox created.
	 */
	private JCheckBox chkLoteria = null;
	/**
	 * Each checkbox is named "chk" plus the lottery id, and the id is recovered later by stripping
	 * "chk", for example "chk12" gives 12. The array is replaced, not cleared, on every
	 * LlenarChecks call.
	 */
	private JCheckBox[] arrchkLoteria;
	/**
	 * Stays null until LlenarChecksLotComb runs with true; calcularMontoTotal, ValidarLoteria and
	 * validarDisponible read it only while chckbxEsSuperPale is checked.
	 */
	private JCheckBox[] arrchkLoteriaCombi;

	/**
	 * Created in getJpnQuinielas; holds the plays on screen, read through dataJugadas and
	 * getValueAt and rebuilt by the generate and change-amount methods.
	 */
	QuinielaTableModel quinielaModel;

	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;

	private JLabel lblUsuario;
	private JButton cmdFacturar;
	/**
	 * Static; the constructor and each showTime run write the date text here, and
	 * VisualizarResumenDia and crearDataSeguro read it back.
	 */
	public static JTextField txtFechaLoteria ;
	private JButton cmdLimpiar;
	private JButton cmdAnularTicket;
	private JLabel lblAnularTicket;

	private JLabel lblImprimirUltimoTicket;
	private JButton cmdSalir;
	private JButton cmdPagar;
	private JLabel lblPagarTicket;
	private JPanel pnlReportes;
	private JPanel pnlVentaAdicional;

	/**
	 * Set by ValidarAgregar and read right after by AgregarJugada: true means the whole txtNumero
	 * text holds amount plus a two-digit number and txtMonto was left empty.
	 */
	private Boolean bolEsquinielaDirecto = false;
	private JPanel pnlLoteriaCombinada;
	private JButton btnReporte;

	private JButton cmdCopiar;

	private JLabel lblCantidadMensajes;

	private JButton btnReporteResumenVentas;
	private JLabel lblDevuelta;
	private JLabel txtDevuelta;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JButton btnNumber1, btnNumber2, btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8,
			btnNumber9, btnBorrar, btnNumber0, btnRecargar;
	private JFormattedTextField txtNumber;
	
	private JPanel pnlProducts;
	/**
	 * Products returned by GetProductosDisponibles; null when the call failed, in which case
	 * LoadProducts adds no radio buttons.
	 */
	private ArrayList<RecargaProductoHelper> recargaProductos = null;

	private JTextField txtRecargaMonto;
	
	/**
	 * Holds the name of the chosen recharge radio button, which is the product id as text; the
	 * empty string means no product is chosen.
	 */
	private String radioButtonSelected = "";
	
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	
	
	/**
	 * Read only by ValidarLoteria, where true lets a ticket through with no normal lottery
	 * checked.
	 */
	private Boolean bolEsCopia = false;

	private JCheckBox chkImprimir;
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;

	/**
	 * Keyed by the character code of the letter inside "(A)"-style labels; letter keys report the
	 * upper-case code, so 'A' matches KeyEvent.VK_A.
	 */
	private Map<Integer, JCheckBox> shortcutsLoteria;
	
	/**
	 * Recharge product radios keyed by the code of the first character of the product description,
	 * filled by LoadProducts.
	 */
	private Map<Integer, JRadioButton> shortcuts;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblUltimoTicket;
	/**
	 * Static; crearDataToPrint writes the id of each ticket it formats here.
	 */
	public static JLabel lblLastTicket; 
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	private JButton cmdCambiarMonto;
	/**
	 * Static; its state is passed to every VentasHelper formatting call in crearDataToPrint and
	 * consultarTicket.
	 */
	public static JCheckBox chkCortaPapel;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	/**
	 * Static digit count for the recharge phone fields; RadioButtonSelected sets it from the
	 * chosen product and ClearRecargaFields puts it back to 10.
	 */
	private static Integer cntDigitos = 10;
	
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JLabel lblInfoSeguro;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	JLabel lblEntregaDeCuadre ;
	JLabel lblRecibirEfectivor ;
	JLabel lblListaDeCuadres ;
	JLabel lblRegistrarGastosg ;
	
	private Map<Integer, JRadioButton> shortcutsSegurosProducto;
	private Map<Integer, JRadioButton> shortcutsSegurosPlanes;
	private ArrayList<SeguroProductoHelper> seguroProductos = null;
	private ArrayList<SeguroPlanHelper> seguroPlanes = null;
	/**
	 * Plan returned by BuscarSeguroPlan for the chosen plan radio; null until a plan is clicked
	 * and reset whenever a product is clicked.
	 */
	private SeguroPlanHelper seguroPlanSelected = null;
	/**
	 * Product id as text, taken from the clicked product radio's name; GuardarSeguro parses it
	 * into the saved policy.
	 */
	private String seguroProductoRBSelected = "";
	/**
	 * Plan id as text from the clicked plan radio; ValidarSeguro rejects an empty value and
	 * GuardarSeguro parses it.
	 */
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
	UnitOfWork _unitOfWork  = new UnitOfWork();
	/**
	 * When true, getTabbedPane adds its tabs without asking Tools.config, and the lottery sale tab
	 * is left out.
	 */
	private Boolean debug = false;
	private JTabbedPane tabBilletesProductos; //Tabbed Pane de Productos de Billetes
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
	private JButton cmdGeneraQFromPale;
	private JButton cmdGeneraQFromTri;
	public static JLabel lblMensajeBilletesGM;
	private JButton btnGeneraJugada;
	private JButton btnPremios;
	private JPanel panel_1;
	private Integer intCampoFocus = 0;
	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JLabel label_6;
	private JButton btnJugadaAutof;
	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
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
	private JLabel label_11;
	private JLabel label_14;
	private JLabel label_15;
	private JLabel label_16;


	/**
	 * Also null at construction, because txtNumero does not exist yet; the focus listeners of
	 * txtNumero and txtMonto set it when either gains focus, and the lottery keypad methods test
	 * it with equals.
	 */
	private JTextField previouslyFocusedTextBox = txtNumero;

	private JButton btnEnter;

	/**
	 * Builds nothing: the frame and its widgets exist only when the Fecha constructor is used.
	 */
	public FrmPuntoVentaLTK() {
	}
	
	/**
	 * Order matters: initialize creates the frame, the maps and the lottery panel, and only then
	 * can the lottery checkboxes be filled and the configuration flags be applied to the buttons
	 * that exist.
	 */
	public FrmPuntoVentaLTK(String Fecha) {
		initialize();
		LlenarChecks();
		LlenarChecksLotComb(false);
		validarConfiguracion();
		txtFechaLoteria.setText( Tools.getString(Fecha));
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());
		label_15.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
			
			// Added straight to the frame's content pane, which has a null layout, so its fixed
			// bounds decide where it sits over the tabs.
			JPanel panel_3 = new JPanel();
			panel_3.setBounds(464, 364, 520, 268);
			frmPuntoDeVentaLTK.getContentPane().add(panel_3);
			panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			panel_3.setBackground(Color.WHITE);
			panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));
			
			// The logo path is Tools.getPath() + "." + the consortium logo name + ".png"; for
			// example a path "/app/" and name "abc" give "/app/.abc.png". The ImagePanel is
			// created only when that path names an existing regular file.
			if(Tools.config.getIndMostrarLogo())
			{
				File f = new File(Tools.getPath() + "." +  Tools.getRutaLogoConsorcio()  + ".png");
				if(f.exists() && !f.isDirectory()) { 
					ImagePanel imgPanelConsorcio = new ImagePanel(Tools.getPath() + "." +  Tools.getRutaLogoConsorcio()  + ".png");
					imgPanelConsorcio.setBackground(Color.WHITE);
					imgPanelConsorcio.setBounds(142, 4, 360, 53);
					frmPuntoDeVentaLTK.getContentPane().add(imgPanelConsorcio);
				}
			}
		// txtNumero is null when the lottery sale tab was not built (config off or debug mode), so
		// focus is requested only if it exists.
		if(txtNumero != null)
		{
			txtNumero.requestFocusInWindow();
			txtNumero.requestFocus();		
		}
		this.previouslyFocusedTextBoxRecharge = txtNumber;
	}

	
	/**
	 * Creates the frame and every tab, starts the refresh timer and loads recharge and insurance
	 * products; the shortcut maps are created after getTabbedPane but before the product loaders
	 * that fill them.
	 */
	private void initialize() {
		frmPuntoDeVentaLTK = new JFrame();
		// setExtendedState below replaces this state with MAXIMIZED_BOTH, so the frame opens
		// maximized; the setBounds values are what it returns to when restored.
		frmPuntoDeVentaLTK.setState(JFrame.ICONIFIED);
		// The content pane forwards its key presses to asignarEvento, like most widgets built
		// below.
		frmPuntoDeVentaLTK.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				asignarEvento(arg0);
			}
		});
		frmPuntoDeVentaLTK.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVentaLTK.getContentPane().setBackground(Color.WHITE);
		frmPuntoDeVentaLTK.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVentaLTK.setTitle("Punto de Venta LTK");
		frmPuntoDeVentaLTK.setBounds(100, 100, 1363, 922);
		frmPuntoDeVentaLTK.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout every child must carry its own setBounds, which all the getters do.
		frmPuntoDeVentaLTK.getContentPane().setLayout(null);

		// getTabbedPane builds every enabled tab, and with them the fields that later code in this
		// method uses.
		frmPuntoDeVentaLTK.getContentPane().add(getTabbedPane());

		frmPuntoDeVentaLTK.getContentPane().add(getLblUsuario());

		// lblUsuario exists at this point because getLblUsuario ran on the line above.
		lblUsuario.setText(Tools.UsuarioNombre);

		// Puts the caret in the play field as soon as the window first opens; txtNumero must
		// exist, so the lottery tab has to be built.
		frmPuntoDeVentaLTK.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				txtNumero.requestFocus();
			}
		});

		// getTiempoUpdate is read as seconds; for example 30 gives a 30000 ms period.
		// Timer.schedule rejects a period of zero or less with IllegalArgumentException, so the
		// configured value must be at least 1.
		int interval = Tools.config.getTiempoUpdate() * 1000;
		Timer timer = new Timer();
		// The first run waits 10 seconds; after that showTime runs every interval on the timer's
		// own thread, never on the Swing event thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showTime();
			}
		}, 10000, interval);

		// Leaving this window disposes its frame, which stops its timer.
		frmPuntoDeVentaLTK.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				timer.cancel();
			}
		});
		if(txtNumero != null)
		{
			txtNumero.requestFocus();		
		}
		
		// These maps must exist before LoadProducts here and LlenarChecks in the constructor put
		// entries in them.
		shortcuts = new HashMap<Integer, JRadioButton>();
		shortcutsLoteria = new HashMap<Integer, JCheckBox>();
		shortcutsSegurosPlanes = new HashMap<Integer, JRadioButton>();
		shortcutsSegurosProducto = new HashMap<Integer, JRadioButton>();
		// Loads recharge products into pnlProducts and fills shortcuts with one radio per product.
		LoadProducts();
		// Insurance products are fetched only when the insurance flag is on, matching
		// getTabbedPane, which adds the insurance tab under the same flag.
		if(Tools.config.getIndHabilitarSeguro())
		{
		  LoadProductsSeguros();
		}
		
		// Administrative options are hidden when the banca is not set up for them
		if(!Tools.config.getBancaActiveAdmin())
		{
			// Each widget is null-checked because most of them are created inside
			// getPnlManejoTicket or getPnlReportes, which run only when those tabs were built.
			if(cmdEntregarCuadre != null)
			cmdEntregarCuadre.setVisible(false);
			if(lblOpcionesAdministrativos != null)
			lblOpcionesAdministrativos.setVisible(false);
			if(lblEntregaDeCuadre != null)
			lblEntregaDeCuadre.setVisible(false);
			if(lblRecibirEfectivor != null)
			lblRecibirEfectivor.setVisible(false);
			if(lblSeccionAdmin != null)
			lblSeccionAdmin.setVisible(false);
			if(lblListaDeCuadres != null)
			lblListaDeCuadres.setVisible(false);
			if(lblRegistrarGastosg != null)
			lblRegistrarGastosg.setVisible(false);
			if(btnListaCuadres != null)
			btnListaCuadres.setVisible(false);
			if(cmdRecibirEfectivo != null)
			cmdRecibirEfectivo.setVisible(false);
			if(cmdRegistrarGasto != null)
			cmdRegistrarGasto.setVisible(false);
			if(cmdReporteAdmResumen != null)
			cmdReporteAdmResumen.setVisible(false);
		}

	}
	
	/**
	 * Shows a modal message over the main frame; tipomensaje picks the style: 1 error, 2 plain
	 * information, 3 warning, and any other value shows nothing.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje)
	{
		String[] arrErrores = new String[0];
		
		switch (tipomensaje) {
		case 1:
			// The pipe is put in a character class because a bare "|" is regex alternation. For
			// example "Falta monto|Falta numero" becomes two lines; text with no pipe yields one
			// part and is shown unchanged.
			arrErrores = message.split("[|]");
			if(arrErrores.length > 1)
			{
				message = "";
				for(String mensaje : arrErrores)
				{
					message += mensaje + Tools.newLine;
				}
			}
			JOptionPane.showMessageDialog(FrmPuntoVentaLTK.frmPuntoDeVentaLTK,message,"Mensaje Error",JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(FrmPuntoVentaLTK.frmPuntoDeVentaLTK,message);
			break;
		case 3:
			JOptionPane.showMessageDialog(FrmPuntoVentaLTK.frmPuntoDeVentaLTK,message,"Mensaje de Advertencia",JOptionPane.WARNING_MESSAGE);
			break; 
		default:
			break;
		}
	}

	// METODOS PARA EVENTOS
	private void consultarTicket() {
		// Asks for a ticket number on the on-screen keypad, fetches that ticket with CopiarTicket
		// and opens its formatted text in FrmVisorReporte; service errors and non-numeric input
		// end in an error dialog.
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		FrmVisorReporte objFrm = null;
		String data = "";
		String str = "";

		try {
			// Modal, so setVisible(true) below blocks until the keypad dialog is hidden, and only
			// then is its text read.
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Digite el Codigo del Ticket", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,"Digite el Codigo del Ticket");
			new JPnlKeyboardHX(framedialog);
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4,p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			// The final setBounds overrides the earlier location, size and pack calls: 280 by 330
			// at a quarter of the parent's size from its corner. For a 1363x922 frame at (100,100)
			// the dialog lands at (440,330).
			framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 280, 330);

			framedialog.setVisible(true);

			// The typed value is used only when the dialog is closed and the keypad is no longer
			// editing; otherwise str stays empty and nothing happens.
			if ((!framedialog.isVisible()) && (!keyboard.enEdicion)) {
				str = keyboard.txtNumero.getText();
			}

			if (str != null && str != "" && !str.trim().isEmpty()) {
				// Integer.valueOf throws on non-digits, which the outer catch turns into an error
				// dialog; zero and negative numbers are ignored.
				Integer valor = Integer.valueOf(str);
				if (valor > 0) {
					
					
					try {
						ObjResult = Obj.CopiarTicket(valor.toString());
						
						if (ObjResult != null) {
							// Always uses the layout-3 builder with reimpression on, whatever
							// getIdLayout says, and the result is shown on screen rather than
							// printed.
							data = VentasHelper.crearDataMethod3_V1(ObjResult, true, true,chkCortaPapel.isSelected());
							objFrm = new FrmVisorReporte(data);
							FrmVisorReporte.frame.setVisible(true);
						} else
							mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR);

					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);						
					}

				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		} finally {
			Obj = null;
			ObjResult = null;
		}
	}



	// Returns the two numbers of the pale, smaller one first
	private String getNumeroOrganizadoPale() {
		// Callers guarantee four characters; the two halves are compared as numbers, so leading
		// zeros do not matter: "4512" becomes "1245" and "3333" stays "3333" through the else
		// branch.
		String numero1 = txtNumero.getText().substring(0, 2);
		String numero2 = txtNumero.getText().substring(2, 4);
		String Result = "";
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
			Result = numero1.toString() + numero2.toString();
		} else {
			Result = numero2.toString() + numero1.toString();
		}

		return Result;
	}

	// Returns the three numbers of the tripleta in ascending order
	private String getNumeroOrganizadoTripleta() {
		// Assumes six characters; each pair is compared numerically after Integer.valueOf.
		String numero1 = txtNumero.getText().substring(0, 2);
		String numero2 = txtNumero.getText().substring(2, 4);
		String numero3 = txtNumero.getText().substring(4, 6);
		String Result = "";
		// With three distinct numbers the result is ascending: "452011" gives "112045". Each
		// branch picks the smallest pair first and orders the other two.
		if (Integer.valueOf(numero1) <= Integer.valueOf(numero2) && Integer.valueOf(numero1) <= Integer.valueOf(numero3)) {
			Result = numero1.toString();
			if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
				Result += numero2.toString() + numero3.toString();
			} else {
				Result += numero3.toString() + numero2.toString();
			}
		} else if (Integer.valueOf(numero2) < Integer.valueOf(numero1)
				&& Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
			Result = numero2.toString();
			if (Integer.valueOf(numero1) < Integer.valueOf(numero3)) {
				Result += numero1.toString() + numero3.toString();
			} else {
				Result += numero3.toString() + numero1.toString();
			}
		} else {
			Result = numero3.toString();
			if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
				Result += numero1.toString() + numero2.toString();
			} else {
				Result += numero2.toString() + numero1.toString();
			}
		}
		return Result;
	}


	
	/**
	 * Validates the typed play before AgregarJugada adds it. Every failed check shows its own
	 * dialog and clears result, but checking continues, so one call can show several messages.
	 * Side effect: pales and tripletas are rewritten in txtNumero in sorted order.
	 */
	private boolean ValidarAgregar() {
		boolean result = true;
		Integer I = 0;
		// Reset on every call so an earlier direct quiniela does not leak into this one.
		bolEsquinielaDirecto = false;
	
			/* Si no se capturo el monto entonces se asume que
			 * el usuario quiere jugar una quiniela completa,
			 * ejemplo: si capturo 01500 se asume que quiero jugar
			 * el numero 00 con un monto de 15.00 */
			if (txtMonto.getText().trim().isEmpty()) {
				// With no amount, anything longer than two characters is read as amount plus
				// number: "2507" means number "07" for amount 25. Two characters or fewer without
				// an amount is an error.
				if (txtNumero.getText().length()<=2 ) {
					result = false;
					mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR);
					bolEsquinielaDirecto = false;
				} else {
					bolEsquinielaDirecto = true;
				}
			}
			
			/* valida que se haya capturado el numero a jugar */
			if (txtNumero.getText().trim().isEmpty()) {
				// An empty number still falls through to the length check below, so it can add a
				// second message.
				result = false;
				mostrarMensaje("Debe capturar el numero a jugar", Tools.MENSAJE_ERROR);
			}
			
			/* Si NO es quiniela completa entonces valida el numero y el monto */
			if (bolEsquinielaDirecto==false) {
				/* valida que el numero cumpla con la longitud de caracteres
				 * de quiniela, pale, tripleta */
				if (txtNumero.getText().trim().length() != 2 
						&& txtNumero.getText().trim().length()!=4
						&& txtNumero.getText().trim().length()!=6) {
					// Only 2 (quiniela), 4 (pale) and 6 (tripleta) characters are accepted when an
					// amount was typed.
					result = false;
					mostrarMensaje("El número debe estar en este formato (Quiniela=01) (Pale=0105) (Tripleta=010509)", Tools.MENSAJE_ERROR);
				}
				
				
				/* VALIDA EL MONTO */
				if (txtMonto.getText().trim().isEmpty()) {
					result = false;
					mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR);
				}else if (Double.parseDouble(txtMonto.getText().trim().toString())<=0) {
					result = false;
					mostrarMensaje("El Monto a jugar debe ser mayor a cero", Tools.MENSAJE_ERROR);
				}
			}
			
			/* Si esta configurado el kiosco para que no se dupliquen los numeros 
			 * entonces se valida que el numero no exista en la lisa de jugadas*/
			Boolean bolExiste = false;
			
			/* SI ES QUINIELA COMPLETA */
			if (bolEsquinielaDirecto==true) {
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* OBTIENE EL NUMERO CAPTURADO PERO LO LLEVA A 2 DIGITOS PARA COMPARAR CON UNA QUINIELA EXISTENTE */
					String numero = txtNumero.getText().trim().substring(txtNumero.getText().trim().length()-2,
																		txtNumero.getText().trim().length());
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==2 
							&& quinielaModel.dataJugadas.get(I).getNumero().equals(numero)) {
						// Only rows of two characters are compared, so a pale or tripleta that
						// contains "07" does not count as a duplicate.
						bolExiste=true;
						break;
					}
				}
				
				/* OBTIENE EL MONTO */
				String monto = txtNumero.getText().trim().substring(0, txtNumero.getText().length()-2);
				/* SI EL MONTO ES 0 (CERO) */
				if (Double.valueOf(monto)<=0) {
					// The leading digits are the amount; "0007" gives "00", which is zero and is
					// rejected.
					result = false;
					mostrarMensaje("El monto no puede ser igual a cero", Tools.MENSAJE_ERROR);
				}
				
				// Duplicates are blocked only when the configuration does not allow them.
				if (bolExiste==true && Tools.config.getPermiteDuplicar()==false )  {
					result = false;
					mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR);
				}
				// Direct quinielas return here and skip the length-based duplicate search below.
				return result;
			}
				
			/* SI NO ES QUINIELA COMPLETA VALIDA EXISTENCIA EN EL GRID */
			switch (txtNumero.getText().trim().length()) {
				
			/* SI ES QUINIELA */
			case 2:
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==2
							 && quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText().trim()) ) {
						bolExiste=true;
						break;
					}
				}
				break;
			
			/* SI ES PALE */
			case 4:
				// Pales are stored smaller number first, so the text in the field and any later
				// grid row use the same order as getNumeroOrganizadoPale.
				txtNumero.setText(getNumeroOrganizadoPale());
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==4
							 && quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText()) ) {
						bolExiste=false;
						break;
					}
				}
				break;
			
			/* SI ES TRIPLETA */
			case 6:
				// Tripletas are rewritten in ascending order before the duplicate search, so
				// "452011" is searched and later stored as "112045".
				txtNumero.setText(getNumeroOrganizadoTripleta());
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==6
							 && quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText()) ) {
						bolExiste=true;
						break;
					}
				}
				break;
			}
			
			/* Si ya existe en el Grid el nombre capturado no permite grabar */
			if (bolExiste==true && Tools.config.getPermiteDuplicar()==false )  {
				// Same duplicate rule as the direct path: only enforced when getPermiteDuplicar is
				// false.
				result = false;
				mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR);
			}
		return result;
	}
	
	/**
	 * Offers to copy the last ticket ("Si") or a ticket chosen by number ("No") into the play
	 * grid; closing the option dialog returns -1 and does nothing.
	 */
	private void BuscarTicketCopiar() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		// Only two options are supplied, so the dialog shows just these two buttons even though
		// YES_NO_CANCEL is requested.
		Object[] options = { "Si", "No"};
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVentaLTK, "Desea copiar el último ticket?", "Copiando ticket", 
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		/* Si queria copiar el ultimo ticket */
		if (n==0) 	{
			try {
				// The grid is cleared first, so copied plays replace the current ones rather than
				// adding to them.
				Limpiar();
				ObjResult = Obj.BuscarUltimoTicket();
				if (ObjResult != null) {
					// copiarJugadas adds only the two-digit plays of the found ticket, one row per
					// distinct number.
					copiarJugadas(ObjResult);
				} else {
					mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR);
				}
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
		} else if (n == 1) { /* SI QUERIA COPIAR ALGUN TICKET ESPECIFICO*/
			// Same keypad dialog as consultarTicket: modal, read only when closed and not in edit
			// mode.
			String str = "";
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Número Ticket a Copiar", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Número Ticket a Copiar");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);

			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false) {
				if (keyboard.enEdicion != true) {
					str = keyboard.txtNumero.getText();
				}
			}
			String numero = str;
			if (numero != null && !numero.isEmpty()) {
				// Non-numeric keypad text makes Integer.valueOf throw here, outside any try block
				// in this method.
				Integer valor = Integer.valueOf(numero);
				if (valor > 0) {
					try {
						ObjResult = Obj.CopiarTicket(valor.toString());
						if (ObjResult!=null) {
							copiarJugadas(ObjResult);
						} else {	
							mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR);
						}
					} catch (Exception e) {
						mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
					}
				}
			}
		}
		
	}
	
	/**
	 * Opens the ticket payment window; all payment logic lives in FrmPagarTicket.
	 */
	private void pagarTicket() {
		FrmPagarTicket Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);
	}
	/**
	 * Opens the void window without checking getAnulaTicket; the key handler and button check that
	 * flag themselves.
	 */
	private void anularTicket() {
		FrmAnularTicket Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);
	}
	
	/* agregar una nueva jugada de la pantalla principal */
	private void AgregarJugadaMain() {
		// Single entry point used by the Enter key, the add button and the keypad Enter, so all of
		// them share AgregarJugada's checks.
		AgregarJugada();	
	}
	
	/**
	 * Adds the play typed in txtNumero/txtMonto to quinielaModel after ValidarAgregar, optionally
	 * checking the server's available amount, then clears the inputs and refreshes the total. Any
	 * exception, including the availability rejection, becomes an error dialog and leaves the grid
	 * unchanged.
	 */
	private void AgregarJugada() {
		/* Se agrega la jugada validando primero que el numero sea valido */
		String numero ="";
		String monto = "";
		Double disponible = 0.0;
		try {
			if (ValidarAgregar()) {
				
				/* SI YA SE VALIDO QUE ES QUINIELA DIRECTA TOMO TODOS LOS NUMEROS COMO MONTO */
				if (bolEsquinielaDirecto==true) {
					// Direct quiniela: the last two characters are the number and everything
					// before them the amount, as ValidarAgregar already checked.
					numero = txtNumero.getText().trim().substring(txtNumero.getText().length()-2, txtNumero.getText().length());
					monto = txtNumero.getText().trim().substring(0, txtNumero.getText().length()-2);
				} else { /* SINO TOMO EL NUMERO Y EL MONTO DE LOS DIFERENTES CAMPOS */
					numero = txtNumero.getText().trim();
					monto = txtMonto.getText().trim();	
				}
				
				/* SI ES QUINIELA */
				if (numero.length()==2 ) {
					 /* monto capturado multiplicado por el valor del peso */
					Double valor =  Double.valueOf(monto)*Tools.config.getValorPeso();;
					// Only two-digit plays are scaled by getValorPeso; for example amount "5" with
					// a factor of 2 becomes "10.0". Pales and tripletas keep the typed amount.
					monto = valor.toString();
				}
				
				/* SI se esta configurado para validar el maximo disponible de cada jugada,
				 * si el monto a jugar excede el monto maximo disponible por jugada */
				if (Tools.config.getValidarJugada()==true) {
					// The comparison below uses the amount after scaling; if validarDisponible hit
					// a service error it returns 0.0, so the play is then rejected as exceeding
					// the available amount.
					disponible = validarDisponible(numero, monto);
					if (disponible < Double.valueOf(monto)) {
						throw new Exception ("El monto de la jugada excede el monto disponible: (Monto Disponible= " + disponible.toString() + ")" );
					}
				}
				
				// All three lengths add the same kind of row; lottery id 0 and an empty name are
				// placeholders, since facturarTicket takes the lotteries from the checkboxes at
				// billing time.
				switch (numero.length()) {
					case 2:
						quinielaModel.addRow(0, "", numero, Double.parseDouble(monto),disponible,
								false);	
						// The nested invokeLater pushes the scroll step to the back of the event
						// queue twice, behind events queued by addRow, so getMaximum is read after
						// the table has grown.
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								/* el setValue se ejecuta de ultima para
								 * mantener el Grid en la ultima fila */
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielas
												.getVerticalScrollBar()
												.setValue(jpnQuinielas
														.getVerticalScrollBar()
														.getMaximum());
									}
								});
							}
						});
							break;
					
					case 4:
						quinielaModel.addRow(0, "", numero, Double.parseDouble(monto),disponible,
								false);	
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								/* el setValue se ejecuta de ultima para
								 * mantener el Grid en la ultima fila */
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielas
												.getVerticalScrollBar()
												.setValue(jpnQuinielas
														.getVerticalScrollBar()
														.getMaximum());
									}
								});
							}
						});
							break;
							
					case 6:
						quinielaModel.addRow(0, "", numero, Double.parseDouble(monto),disponible,
								false);	
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								/* el setValue se ejecuta de ultima para
								 * mantener el Grid en la ultima fila */
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielas
												.getVerticalScrollBar()
												.setValue(jpnQuinielas
														.getVerticalScrollBar()
														.getMaximum());
									}
								});
							}
						});
							break;
				}
				// Inputs are cleared only after a successful add, so a rejected play stays on
				// screen for correction.
				txtMonto.setText("");
				txtNumero.setText("");
			}
			
			// Runs even when validation failed, and calcularMontoTotal also moves focus back to
			// txtNumero.
			calcularMontoTotal();
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Recomputes txtMontoTotal as the model's total times the number of checked normal lotteries;
	 * it also puts focus on txtNumero, so every call site moves the caret there.
	 */
	private void calcularMontoTotal() {
		Integer i = 0;
		Integer cntSelect = 0;
		Integer cntSelectSuper = 0;
		Integer cntSelectSuper2 = 0;
		// arrchkLoteria is an empty array when loading failed, which makes the count zero and the
		// total zero.
		for (i=0; i < arrchkLoteria.length; i++) {
			if (arrchkLoteria[i].isSelected()) { 
				cntSelect++;
			}
		}
		
		/* SI ES QUISIERA CALCULAR EL SUPERPALE */
		if (chckbxEsSuperPale.isSelected()) {
			// Counts checked super pale boxes in pairs: every second checked box adds one to
			// cntSelectSuper, so three checked boxes give 1 and four give 2.
			cntSelectSuper2 = 0;
			for (i=0; i < arrchkLoteriaCombi.length; i++) {
				/* INICIO CALCULAR EL NUMERO DE SUPERPALES QUE PUEDE JUGAR */
				if (arrchkLoteriaCombi[i].isSelected()) {
					cntSelectSuper2++;	
					/* SI Y SOLO SI ha seleccionado dos opciones entonces se puede hacer un super pale */
					if (cntSelectSuper2%2==0) {
						cntSelectSuper++;
						cntSelectSuper2=0;						
					}
				}
				/*FIN*/
			}
		}
		txtNumero.requestFocus();
		// For example plays summing 30 with two lotteries checked give 60.
		Double MontoTotal = quinielaModel.getMontoTotal() * cntSelect;
		
		// "##.00" has no grouping and no required integer digit: 60 prints "60.00", 1234.5 prints
		// "1234.50" and zero prints ".00".
		DecimalFormat f = new DecimalFormat("##.00");

		txtMontoTotal.setText( f.format(MontoTotal) );
	}

	/**
	 * Rebuilds the normal lottery checkboxes from BuscarLoteriasDisponibles, records their letter
	 * shortcuts and selects the first one; any failure shows an error dialog.
	 */
	private void LlenarChecks() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		// pnlLoterias is null when the lottery sale tab was not built; the arrays and shortcuts
		// are still filled so other code can read them.
		if(pnlLoterias!=null) {
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		Font myFont = new Font("Dialog", Font.PLAIN, 15);
		try {
			// Set empty before the service call, so a failed call leaves an empty array rather
			// than the previous checkboxes.
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false); 
			arrchkLoteria = new JCheckBox[arrLoterias.size()];
			Integer I = 0;

			for (I = 0; I <= arrLoterias.size() - 1; I++) {
				chkLoteria = new JCheckBox();
				chkLoteria.setName("chk"
						+ arrLoterias.get(I).getIdLoteria().toString());
				// Labels are prefixed by position, not by lottery: the first gets "(A)", the
				// second "(S)" and so on through the fifteenth; a sixteenth or later lottery gets
				// no label text from this switch.
				switch (I) {
				case 0:
					chkLoteria.setText("(A)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 1:
					chkLoteria.setText("(S)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 2:
					chkLoteria.setText("(D)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 3:
					chkLoteria.setText("(F)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 4:
					chkLoteria.setText("(G)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 5:
					chkLoteria.setText("(H)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 6:
					chkLoteria.setText("(I)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 7:
					chkLoteria.setText("(J)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 8:
					chkLoteria.setText("(K)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 9:
					chkLoteria.setText("(L)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 10:
					chkLoteria.setText("(Z)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 11:
					chkLoteria.setText("(X)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 12:
					chkLoteria.setText("(V)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 13:
					chkLoteria.setText("(B)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 14:
					chkLoteria.setText("(N)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				}

				
				chkLoteria.setVisible(true);
				chkLoteria.setBackground(Color.white);
				chkLoteria.setFont(myFont);
				// Only the first lottery starts checked; the setLocation calls have no lasting
				// effect because pnlLoterias uses a FlowLayout, which places children itself.
				if (I == 0) {
					chkLoteria.setLocation(0, 5);
					/* Marca la primera loteria */		
					chkLoteria.setSelected(true);
				} else {
					chkLoteria.setLocation(I * 5, 5);
				}
		
				/* AL CAMBIAR UNA LOTERIA SELECCIONADA SE CALCULA EL TOTAL */
				chkLoteria.addActionListener(new ActionListener() {
					// Changing any lottery changes the multiplier, so the total is refreshed on
					// every click.
					public void actionPerformed(ActionEvent e) {
						calcularMontoTotal();
					}
				});
				
				if(pnlLoterias!=null) {
						pnlLoterias.add(chkLoteria);
				}

				/* la letra entre parentesis del texto es el atajo de la loteria */
				char key = chkLoteria.getText().toCharArray()[1];
				// Index 1 is the letter after "(", stored as its char code, which equals the
				// KeyEvent code of that letter key: "(A)" gives 65, VK_A. Reloading reuses the
				// same letters, so put replaces the previous checkbox for each key.
				shortcutsLoteria.put((int) key, chkLoteria);
				arrchkLoteria[I] = chkLoteria;
			}
			// updateUI refreshes the panel after its children were removed and re-added.
			if(pnlLoterias!=null) {
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}	
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * With true, builds one super pale checkbox per lottery in arrLoterias with the first two
	 * checked; with false it only empties the panel. Either way the total is recalculated when the
	 * panel exists.
	 */
	private void LlenarChecksLotComb(Boolean bolSuperPale) {
		if (pnlLoteriaCombinada != null) {
			pnlLoteriaCombinada.removeAll();
			pnlLoteriaCombinada.repaint();
		}
		Font myFont = new Font("Dialog", Font.PLAIN, 15);
		try {
			if (bolSuperPale==true) {
				arrchkLoteriaCombi = new JCheckBox[0];
				arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
				// The combined list is the same object as arrLoterias, so it reflects the last
				// LlenarChecks call.
				arrLoteriasCombinada = arrLoterias;
				arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()];
				Integer I = 0;

				// These checkboxes get no letter prefix and no shortcut, so their text is the
				// plain description; validarDisponible uses that text unchanged.
				for (I = 0; I <= arrLoteriasCombinada.size() - 1; I++) {
					chkLoteria = new JCheckBox();
					chkLoteria.setName("chk"
							+ arrLoteriasCombinada.get(I).getIdLoteria()
									.toString());

					chkLoteria
							.setText(arrLoteriasCombinada.get(I).getDescripcion());

					chkLoteria.setVisible(true);
					chkLoteria.setBackground(Color.white);
					chkLoteria.setFont(myFont);
					if (I == 0) {
						chkLoteria.setLocation(0, 5);
						/* Marca la primera loteria */

						chkLoteria.setSelected(true);
					} else {
						chkLoteria.setLocation(I * 5, 5);
					}

					/* Se marca tambien la segunda loteria */
					if (I==1) {
						// The second lottery is also preselected, making the default a ready
						// two-lottery super pale, the count ValidarLoteria demands.
						chkLoteria.setSelected(true);
					}
					
					/* PARA CADA SELECION DE UNA LOTERIA SE RECALCULA EL MONTO */
					chkLoteria.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							calcularMontoTotal();
						}
					});
					if (pnlLoteriaCombinada != null) {
						pnlLoteriaCombinada.add(chkLoteria);
					}
					arrchkLoteriaCombi[I] = chkLoteria;
				}
			}
			if (pnlLoteriaCombinada != null) {
				pnlLoteriaCombinada.updateUI();
				pnlLoteriaCombinada.setEnabled(true);
				// Called here rather than by the caller so every toggle of super pale mode
				// refreshes the total.
				calcularMontoTotal();
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);
		}
	}
		
	/**
	 * On-screen keypad digit for the lottery tab: appends to whichever of txtNumero or txtMonto
	 * last had focus, otherwise focuses and appends to txtNumero. setText goes through each
	 * field's document filter like typing does.
	 */
	private void AsignarTexto(String texto)
	{				
		if (previouslyFocusedTextBox.equals(txtNumero))
		{
			txtNumero.setText(txtNumero.getText() + texto);		
		} 
		else if (previouslyFocusedTextBox.equals(txtMonto))
		{
			txtMonto.setText(txtMonto.getText() + texto);
		} 
		else {				
			txtNumero.requestFocus(true);
			txtNumero.setText(txtNumero.getText() + texto);
		}		
	}
	/**
	 * Keypad Enter: from the number field it moves to the amount field; from the amount field it
	 * adds the play; otherwise it returns to the number field.
	 */
	private void AsignarEnter() {
		if (previouslyFocusedTextBox.equals(txtNumero))
		{
			txtMonto.requestFocus();
			previouslyFocusedTextBox = txtMonto;
		} else if (previouslyFocusedTextBox.equals(txtMonto)) {
			AgregarJugadaMain();
			// AgregarJugada ends in calcularMontoTotal, which requests focus for txtNumero; if
			// that focus arrives, txtNumero's listener replaces this assignment after the method
			// returns.
			previouslyFocusedTextBox = txtMonto;
		} else {
			txtNumero.requestFocus();
		}
	}
	/**
	 * Keypad backspace: removes the last character of the last focused lottery field; text of one
	 * character or less becomes empty.
	 */
	private void AsignarDelete() {
		if (previouslyFocusedTextBox.equals(txtNumero))
		{
			if (txtNumero.getText().length()<=1){
				txtNumero.setText("");
			} else {
				txtNumero.setText(txtNumero.getText().substring(0, txtNumero.getText().length()-1));
			}
		} 
		else if (previouslyFocusedTextBox.equals(txtMonto))
		{
			if (txtMonto.getText().length()<=1){
				txtMonto.setText("");
			} else {
				txtMonto.setText(txtMonto.getText().substring(0, txtMonto.getText().length()-1));
			}
		} 
		else {				
			txtNumero.requestFocus(true);
		}		
	}



	/**
	 * Returns false when a four-character row already holds the same two numbers in either order:
	 * "4575" is found both as "4575" and as "7545".
	 */
	private boolean validarDuplicadoPale(String numero) {
		// recibe de parametro dos numero concatenados ej:45 75 al validar sera
		// 4575 o 7545
		boolean result = true;
		String numero1 = "";
		String numero2 = "";
		Integer i = 0;
		numero1 = numero.substring(0, 2).toString();
		numero2 = numero.substring(2, 4).toString();

		for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {
			if (quinielaModel.dataJugadas.get(i).getNumero().length() == 4) {
				if (quinielaModel.dataJugadas.get(i).getNumero().equals(numero1.concat(numero2)) || quinielaModel.dataJugadas.get(i).getNumero().equals(numero2.concat(numero1))) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Builds every pale from pairs of two-digit rows (row i with each later row j), skipping pairs
	 * already present in either order, then refreshes the total. A monto of zero or less asks for
	 * the amount on the keypad; jugadaAuto is stored on each new row.
	 */
	private void generarPalefromQuiniela(Double monto,Boolean jugadaAuto) {
		Integer i = 0;
		Integer j = 0;
		String numero = "";
		String texto = "";

		if (monto <= 0) {
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			// Modal keypad: the amount is read only after the dialog closes outside edit mode;
			// cancelling leaves texto empty and nothing is generated.
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false && keyboard.enEdicion == false)
				texto = keyboard.txtNumero.getText();
		} else {
			texto = monto.toString();
		}
		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				// n two-digit rows give n·(n−1)/2 pales: rows 05, 12 and 30 give 0512, 0530 and
				// 1230.
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					// Rows created by this loop are four characters long, so this length test
					// never pairs them.
					if (quinielaModel.getValueAt(i, 0).toString().length() == 2) {
						numero = quinielaModel.getValueAt(i, 0).toString();
						for (j = i + 1; j <= quinielaModel.getRowCount() - 1; j++)
							if (quinielaModel.getValueAt(j, 0).toString().length() == 2)
								if (validarDuplicadoPale(numero.toString() + quinielaModel.getValueAt(j, 0).toString())) {
									quinielaModel.addRow(0,
											"",
											numero.toString() + quinielaModel.getValueAt(j, 0).toString(),
											valor,
											0.0, jugadaAuto);
								}
					}
				}
				// Recalculated once after all pales are in, not after each addition.
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Always asks for the amount, then splits every four-character play into its two numbers and
	 * adds each as a quiniela at that amount, skipping numbers already in the grid; "0512" yields
	 * "05" and "12". The amount is used as typed, without the getValorPeso factor AgregarJugada
	 * applies.
	 */
	private void generarQuinielaFromPale() {
		Integer i = 0;
		String numero = "";
		String numero2 = "";
		String texto = "";

		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVentaLTK.getSize();
		Point p = frmPuntoDeVentaLTK.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
		if (framedialog.isVisible() == false && keyboard.enEdicion == false)
			texto = keyboard.txtNumero.getText();

		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					if (quinielaModel.dataJugadas.get(i).getNumero().toString().length() == 4) {
						numero = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(0, 2);
						numero2 = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(2, 4);
						// The check runs against the grid as it grows, so a number shared by two
						// pales is added once.
						if (validarDuplicadoQuiniela(numero.toString())) {
							quinielaModel.addRow(0, "", numero.toString(), valor, 0.0, false);
						}
						if (validarDuplicadoQuiniela(numero2.toString())) {
							quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
						}

					}
				}
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Same as generarQuinielaFromPale for six-character plays, adding up to three quinielas per
	 * tripleta: "051230" yields "05", "12" and "30".
	 */
	private void generarQuinielaFromTripleta() {
		Integer i = 0;
		String numero = "";
		String numero2 = "";
		String numero3 = "";
		String texto = "";

		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVentaLTK.getSize();
		Point p = frmPuntoDeVentaLTK.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
		if (framedialog.isVisible() == false && keyboard.enEdicion == false)
			texto = keyboard.txtNumero.getText();

		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					if (quinielaModel.dataJugadas.get(i).getNumero().toString().length() == 6) {
						numero = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(0, 2);
						numero2 = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(2, 4);
						numero3 = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(4, 6);

						if (validarDuplicadoQuiniela(numero.toString())) {
							quinielaModel.addRow(0, "", numero.toString(), valor, 0.0, false);
						}
						if (validarDuplicadoQuiniela(numero2.toString())) {
							quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
						}
						if (validarDuplicadoQuiniela(numero3.toString())) {
							quinielaModel.addRow(0, "", numero3.toString(), valor, 0.0, false);
						}

					}
				}
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Returns false when any row, of any length, holds exactly this text; only two-character rows
	 * can ever match a two-digit number.
	 */
	private boolean validarDuplicadoQuiniela(String numero) {
		// recibe numero cuadrado 05 por ejemplo

		boolean result = true;
		String numero1 = "";

		Integer i = 0;
		numero1 = numero;

		for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

			if (quinielaModel.dataJugadas.get(i).getNumero().equals(numero1)) {
				result = false;
				break;
			}

		}
		return result;
	}

	/**
	 * Matches only the same order: "051230" is not found as "120530". generarTripletafromQuiniela
	 * always joins rows in grid order, so its own results line up with this check.
	 */
	private boolean validarDuplicadoTripleta(String numero) {
		// recibe de parametro tres numeros concatenados ej:45 75 45 al validar sera
		// 457545
		boolean result = true;
		String numero1 = "";
		String numero2 = "";
		String numero3 = "";
		Integer i = 0;
		numero1 = numero.substring(0, 2).toString();
		numero2 = numero.substring(2, 4).toString();
		numero3 = numero.substring(4, 6).toString();

		for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

			if (quinielaModel.dataJugadas.get(i).getNumero().toString().length() == 6) {
				if (quinielaModel.dataJugadas.get(i).getNumero().equals(numero1.concat(numero2.concat(numero3)))){
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Builds every tripleta from three two-digit rows in grid order (i < j < k), skipping exact
	 * duplicates; amount handling and the jugadaAuto flag work as in generarPalefromQuiniela.
	 */
	private void generarTripletafromQuiniela(Double monto, Boolean jugadaAuto) {
		Integer i = 0;
		Integer j = 0;
		Integer k = 0;
		String numero = "";
		String numero2 = "";
		String texto = "";

		if (monto <= 0) {
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false && keyboard.enEdicion == false)
				texto = keyboard.txtNumero.getText();
		} else {
			texto = monto.toString();
		}
		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				// n two-digit rows give n·(n−1)·(n−2)/6 tripletas: rows 05, 12, 30 and 44 give
				// 051230, 051244, 053044 and 123044.
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					if (quinielaModel.getValueAt(i, 0).toString().length() == 2) {
						numero = quinielaModel.getValueAt(i, 0).toString();
						for (j = i + 1; j <= quinielaModel.getRowCount() - 1; j++) {
							if (quinielaModel.getValueAt(j, 0).toString().length() == 2) {
								numero2 = quinielaModel.getValueAt(j, 0).toString();
								for (k = j + 1; k <= quinielaModel.getRowCount() - 1; k++)
									if (quinielaModel.getValueAt(k, 0).toString().length() == 2)
										if (validarDuplicadoTripleta(numero.toString() + numero2.toString()
												+ quinielaModel.getValueAt(k, 0).toString())) {
											quinielaModel.addRow(0, "",
													numero.toString() + numero2.toString()
															+ quinielaModel.getValueAt(k, 0).toString(),
													valor, 0.0,jugadaAuto);
										}
							}
						}

					}
				}
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Empties the inputs and the grid and returns the caret to txtNumero; the lottery checkboxes
	 * keep their state.
	 */
	private void Limpiar() {
		txtMonto.setText("");
		// The total becomes empty rather than "0.00", so ValidarLoteria rejects billing until
		// calcularMontoTotal runs again.
		txtMontoTotal.setText("");
		txtNumero.setText("");
		quinielaModel.Clear();
		txtNumero.requestFocus();
	}

	/**
	 * Gatekeeper for facturarTicket: needs a normal lottery unless super pale is on (or bolEsCopia
	 * is set), exactly two super pale lotteries when super pale is on, at least one play and a
	 * non-empty total. Each failure shows its own dialog.
	 */
	private Boolean ValidarLoteria() {
		Boolean Result = true;
		Boolean Existe = false;
		Integer cntAgregado = 0;

		Integer i = 0;
		for (i = 0; i <= arrchkLoteria.length - 1; i++) {
			if (arrchkLoteria[i].isSelected() == true) {
				Existe = true;
				cntAgregado = cntAgregado + 1;
			}

		}

		if (Existe == false && bolEsCopia == false) {
			if (chckbxEsSuperPale.isSelected() == false) {
				Result = false;
				mostrarMensaje("Debe seleccionar al menos una loteria", Tools.MENSAJE_ERROR);

			}
		}

		if (chckbxEsSuperPale.isSelected() == true) {
			cntAgregado = 0;
			for (i = 0; i <= arrchkLoteriaCombi.length - 1; i++) {
				if (arrchkLoteriaCombi[i].isSelected() == true) {
					cntAgregado = cntAgregado + 1;
				}

			}
			// Exactly two are required: one or three checked boxes both fail.
			if (cntAgregado != 2) {
				Result = false;
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR);

			}
		}

		if (quinielaModel.dataJugadas.size() == 0) {
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR);

		}
		if (txtMontoTotal.getText().isEmpty()) {
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR);
		}
		return Result;
	}

	/**
	 * Fetches the last ticket from the service, formats it through crearDataToPrint as a reprint
	 * and sends it to the printer; any failure shows the error text instead of the success
	 * message.
	 */
	private void ImprimirUltimoTicket() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject ObjResult = null;
		try {
			ObjResult = ObjSer.ReimprimirUltimoTicket();
			// No TicketResultHelper is passed, so only the SOAP branch of crearDataToPrint can
			// produce text.
			String dataToPrint = crearDataToPrint(ObjResult, true, null);
			Tools.printData(dataToPrint);
			mostrarMensaje("Ticket Reimpreso Satisfactoriamente", Tools.MENSAJE_INFO);
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);

		}
	}

	/**
	 * Loads the plays of a ticket returned by the service into the grid. Detalle holds a JSON
	 * array of JugadaGeneric; only the first occurrence of each number is kept, so a number sold
	 * in two lotteries gives one row, and only two-character numbers are added.
	 */
	private String copiarJugadas(SoapObject Obj) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer i = 0;
		String jugadas = "";
		ArrayList<String> jugadasIn = new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

		try {

			jugadas = Obj.getProperty("Detalle").toString();
			// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
			// builds JugadaGeneric objects instead of plain maps.
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
			}.getType();
			lstJugadas = (ArrayList<JugadaGeneric>) ObjConvert.fromJson(jugadas, listType);

			// Agregamos las jugadoas al modelo de la tabla

			for (i = 0; i < lstJugadas.size(); i++) {

				if (jugadasIn.indexOf(lstJugadas.get(i).getNumero().toString()) < 0) {
					jugadasIn.add(lstJugadas.get(i).getNumero().toString());
					switch (lstJugadas.get(i).getNumero().length()) {

					case 2: {
						// The row keeps the original lottery id, name and amount from the ticket.
						quinielaModel.addRow(lstJugadas.get(i).getIdLoteria(), lstJugadas.get(i).getLoteria(), lstJugadas.get(i).getNumero(), lstJugadas.get(i).getMonto(), 0.0, false);
						break;
					}
					}
				}

				// Runs once per entry inside the loop, so the total is correct whenever the loop
				// ends.
				calcularMontoTotal();
			}
			// Always returns an empty string; callers ignore the value.
			return strData;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Turns a ticket into printable text with the layout chosen by getIdLayout: 1 and 2 pick their
	 * builders, and 3 or any other value picks layout 3. A SOAP object with properties wins;
	 * otherwise, with the service API on, the TicketResultHelper is used. With neither, the result
	 * is null and lblLastTicket is not touched.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, TicketResultHelper ticketResult)
			throws Exception {
		String Result = null;
		if (Obj != null && Obj.getPropertyCount() > 0) {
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
			default:
				Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
				break;
			}
			// Each formatted ticket updates the static last-ticket label, including reprints.
			lblLastTicket.setText(Obj.getProperty("Id").toString());
		} else if (Tools.config.getUseServiceApi() && ticketResult != null) {
			switch (Tools.config.getIdLayout()) {
			case 1:
				Result = VentasHelper.crearDataMethod1_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			case 2:
				Result = VentasHelper.crearDataMethod2_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			case 3:
				Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			default:
				Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			}
			lblLastTicket.setText(ticketResult.getId().toString());
		}
		return Result;
	}


    
	/**
	 * Central key handler shared by most widgets. A first switch handles keys valid on every tab;
	 * then one block per panel runs only while that panel isShowing, so the same letter does
	 * different things on different tabs.
	 */
	public void asignarEvento(KeyEvent evt)
	{
		switch (evt.getKeyCode()) {
		// Logs out: hides this frame, shows the login frame with its password cleared and disposes
		// this one, which stops the refresh timer. Once the frame is hidden, isShowing is false
		// for every panel, so the blocks below skip this key.
		case KeyEvent.VK_ESCAPE: {
			frmPuntoDeVentaLTK.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			frmPuntoDeVentaLTK.dispose();
			break;
		}
		case KeyEvent.VK_F1: {
			// The F-key indices are positions in tabbedPane, and getTabbedPane leaves tabs out
			// according to configuration, so the same index can land on different panels on
			// different setups.
			tabbedPane.setSelectedIndex(0);
			break;
		}
		case KeyEvent.VK_F2: {
			tabbedPane.setSelectedIndex(1);
			break;
		}
		case KeyEvent.VK_F3: {
			tabbedPane.setSelectedIndex(2);
			break;
		}
		case KeyEvent.VK_F4: {
			tabbedPane.setSelectedIndex(3);
			break;
		}
		case KeyEvent.VK_F5: {
			tabbedPane.setSelectedIndex(4);
			break;
		}
		// The insurance flag decides whether a sixth tab exists, so F6 picks index 5 only when it
		// does.
		case KeyEvent.VK_F6: {
			if(!Tools.config.getIndHabilitarSeguro())
				tabbedPane.setSelectedIndex(4);
			else
				tabbedPane.setSelectedIndex(5);
			break;
		}
		case KeyEvent.VK_F9: {
			// Switches to the ticket tab before opening the prize list window.
			tabbedPane.setSelectedIndex(1);
            FrmListaPremios ObjPre = new FrmListaPremios();
            ObjPre.frmListaPremios.setVisible(true);
			break;
		}
		}

		// Report shortcuts: A, M, X, D and R open the matching report windows only while the
		// reports tab is visible.
		if(pnlReportes !=null && pnlReportes.isShowing())
        {
            switch (evt.getKeyCode()) {
                case KeyEvent.VK_A: {
                    new FrmReporteAdmResumenDia();
                    FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
					break;
				}
                case KeyEvent.VK_M: {
                    this.VisualizarResumenDia();
					break;
				}
                case KeyEvent.VK_X: {
                    new FrmReporteAdmResumenDiaActual();
                    FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
					break;
				}
                case KeyEvent.VK_D: {
                    new FrmReporteDetalleTicket();
                    FrmReporteDetalleTicket.frame.setVisible(true);
					break;
				}
                case KeyEvent.VK_R: {
                    new FrmReporteResumen();
                    FrmReporteResumen.frmReporteResumen.setVisible(true);
					break;
				}
            }
        }
		// Ticket-management shortcuts; each letter matches the "(X)" hint on its label in
		// getPnlManejoTicket.
		if(pnlManejoTicket !=null && pnlManejoTicket.isShowing())
        {
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_V: {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
					break;
				}
				case KeyEvent.VK_J: {
					FrmCuadre ObjCu = new FrmCuadre();
					ObjCu.frmCuadre.setVisible(true);
					break;
				}
				case KeyEvent.VK_X: {
					FrmListaTransacciones ObjX = new FrmListaTransacciones();
					ObjX.frmListaTransacciones.setVisible(true);
					break;
				}
				// Voiding and reprinting obey the same configuration flags that
				// validarConfiguracion uses to enable their buttons.
				case KeyEvent.VK_A: {
					if (Tools.config.getAnulaTicket())
						this.anularTicket();
					break;
				}
				case KeyEvent.VK_I: {
					if (Tools.config.getReimprimeTicket())
						this.ImprimirUltimoTicket();
					break;
				}
				case KeyEvent.VK_C: {
					this.consultarTicket();
					break;
				}
				case KeyEvent.VK_E: {
					FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
					ObjMan.frmManejoMensajes.setVisible(true);
					break;
				}
				case KeyEvent.VK_R: {
					FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
					objre.frmRecibirEfectivo.setVisible(true);
					break;
				}
				case KeyEvent.VK_G: {
					FrmAdmGastos objGasto = new FrmAdmGastos();
					objGasto.frmAdmGastos.setVisible(true);
					break;
				}
				case KeyEvent.VK_D: {
					FrmEntregarCuadre obj = new FrmEntregarCuadre();
					obj.frmEntregarCuadre.setVisible(true);
					break;
				}
				case KeyEvent.VK_P: {
					pagarTicket();
					break;
				}
				case KeyEvent.VK_F1: {
					tabbedPane.setSelectedIndex(0);
					break;
				}
				case KeyEvent.VK_F2: {
					tabbedPane.setSelectedIndex(1);
					break;
				}
				case KeyEvent.VK_F3: {
					tabbedPane.setSelectedIndex(2);
					break;
				}
				case KeyEvent.VK_F4: {
					tabbedPane.setSelectedIndex(3);
					break;
				}
				case KeyEvent.VK_F5: {
					tabbedPane.setSelectedIndex(4);
					break;
				}
				case KeyEvent.VK_F6:
				{
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				}
			}
        }
		// Recharge shortcuts: the multiply key confirms the recharge, Delete removes the last
		// phone digit and F11 clears everything.
		if(pnlRecargas !=null && pnlRecargas.isShowing())
        {
			switch (evt.getKeyCode()) {
			case KeyEvent.VK_MULTIPLY: {
				recargarPhone();
				break;
			}
			case KeyEvent.VK_DELETE: {
				limpiarRecarga();
				break;
			}
			case KeyEvent.VK_ESCAPE: {
				frmPuntoDeVentaLTK.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				frmPuntoDeVentaLTK.dispose();
				break;
			}
			case KeyEvent.VK_F1: {
				tabbedPane.setSelectedIndex(0);
				break;
			}
			case KeyEvent.VK_F2: {
				tabbedPane.setSelectedIndex(1);
				break;
			}
			case KeyEvent.VK_F3: {
				tabbedPane.setSelectedIndex(2);
				break;
			}
			case KeyEvent.VK_F4: {
				tabbedPane.setSelectedIndex(3);
				break;
			}
			case KeyEvent.VK_F5: {
				tabbedPane.setSelectedIndex(4);
				break;
			}
			case KeyEvent.VK_F6:
			{
				if(!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			}
			// Recharges only when both the phone field and the confirmation amount have text once
			// spaces are removed.
			case 10: {
				if(!this.txtNumber.getText().replace(" ", "").isEmpty()
						&& !this.txtConfirmarMonto.getText().replace(" ", "").isEmpty())
					recargarPhone();
				break;
			}
			case KeyEvent.VK_F11: {
				ClearRecargaFields();
				break;
			}
			default: {
				// Any other key clicks the product radio whose first-letter code equals the key
				// code, which selects the product as a mouse click would.
				for (Iterator iterator = shortcuts.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<Integer, JRadioButton> item = (Map.Entry<Integer, JRadioButton>) iterator.next();
                    // The Integer key is unboxed here, so this is a numeric comparison, not a
                    // reference comparison.
                    if(item.getKey()==evt.getKeyCode()){
                    	item.getValue().doClick();
                        break;
                    }
				}
				break;
			}
		}
		}
	
		// Insurance shortcuts: multiply saves, F11 and Delete clear the form, and other keys are
		// looked up in the product and plan shortcut maps.
		if(this.pnlVentaAdicional !=null && pnlVentaAdicional.isShowing())
        {
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVentaLTK.dispose();
					break;
				}
				case KeyEvent.VK_F1: {
					tabbedPane.setSelectedIndex(0);
					break;
				}
				case KeyEvent.VK_F2: {
					tabbedPane.setSelectedIndex(1);
					break;
				}
				case KeyEvent.VK_F3: {
					tabbedPane.setSelectedIndex(2);
					break;
				}
				case KeyEvent.VK_F4: {
					tabbedPane.setSelectedIndex(3);
					break;
				}
				case KeyEvent.VK_F6:
				{
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				}
				case KeyEvent.VK_MULTIPLY: {
					GuardarSeguro();
					break;
				}
				case KeyEvent.VK_F11: {
					ClearSeguroFields();
					break;
				}
				case KeyEvent.VK_DELETE: {
					ClearSeguroFields();
					break;
				}
				default: {
		        	// Product shortcuts are tried first, then plan shortcuts; a key present in
		        	// both maps clicks one of each.
		        	for (Iterator iterator = shortcutsSegurosProducto.entrySet().iterator(); iterator.hasNext();) {
		                Map.Entry<Integer, JRadioButton> item = (Map.Entry<Integer, JRadioButton>) iterator.next();
		                if(item.getKey()==evt.getKeyCode()){
		                	item.getValue().doClick();
		                    break;
		                }
					}
		        	for (Iterator iterator = shortcutsSegurosPlanes.entrySet().iterator(); iterator.hasNext();) {
		                Map.Entry<Integer, JRadioButton> item = (Map.Entry<Integer, JRadioButton>) iterator.next();
		                if(item.getKey()==evt.getKeyCode()){
		                	item.getValue().doClick();
		                    break;
		                }
					}
					break;
				}
        }
		}
		// Ticket sub-tabs: only the tab-switching and logout keys are handled here, separately for
		// each inner panel.
		if(this.pnlVentaBillete !=null && pnlVentaBillete.isShowing()) {
			// pnlBilleteGanamas and pnlBilleteElectronico are created together with
			// pnlVentaBillete in getTabbedPane, so they are not null once pnlVentaBillete exists.
			if(this.pnlBilleteGanamas.isShowing()) {
				switch (evt.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVentaLTK.dispose();
					break;
				}
				case KeyEvent.VK_F1: {
					tabbedPane.setSelectedIndex(0);
					break;
				}
				case KeyEvent.VK_F2: {
					tabbedPane.setSelectedIndex(1);
					break;
				}
				case KeyEvent.VK_F3: {
					tabbedPane.setSelectedIndex(2);
					break;
				}
				case KeyEvent.VK_F4: {
					tabbedPane.setSelectedIndex(3);
					break;
				}
				case KeyEvent.VK_F5: {
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(4);
					break;
				}
				case KeyEvent.VK_F6:
				{
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				}
				}
			}
			if(this.pnlBilleteElectronico.isShowing()) {
				switch (evt.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVentaLTK.dispose();
					break;
				}
				case KeyEvent.VK_F1: {
					tabbedPane.setSelectedIndex(0);
					break;
				}
				case KeyEvent.VK_F2: {
					tabbedPane.setSelectedIndex(1);
					break;
				}
				case KeyEvent.VK_F3: {
					tabbedPane.setSelectedIndex(2);
					break;
				}
				case KeyEvent.VK_F4: {
					tabbedPane.setSelectedIndex(3);
					break;
				}
				case KeyEvent.VK_F6:
				{
					tabbedPane.setSelectedIndex(5);
					break;
				}
				}
			}
		}
		// Lottery sale keys; txtNumero has its own key listener, but txtMonto, the buttons and the
		// panels forward here, so Enter typed in the amount field adds the play.
		if(this.pnlVentaLoteria!=null && pnlVentaLoteria.isShowing())
		{
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_ENTER: {
					AgregarJugadaMain();
					break;
				}
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVentaLTK.dispose();
					break;
				}
				// Control toggles super pale mode and rebuilds its checkboxes to match the new
				// state.
				case KeyEvent.VK_CONTROL: {
					if(this.chckbxEsSuperPale.isSelected())
						this.chckbxEsSuperPale.setSelected(false);
					else
						this.chckbxEsSuperPale.setSelected(true);
					LlenarChecksLotComb(this.chckbxEsSuperPale.isSelected());
					break;
				}
				case KeyEvent.VK_F1: {
					tabbedPane.setSelectedIndex(0);
					break;
				}
				case KeyEvent.VK_F2: {
					tabbedPane.setSelectedIndex(1);
					break;
				}
				case KeyEvent.VK_F3: {
					tabbedPane.setSelectedIndex(2);
					break;
				}
				case KeyEvent.VK_F4: {
					tabbedPane.setSelectedIndex(3);
					break;
				}
				case KeyEvent.VK_F5: {
					tabbedPane.setSelectedIndex(4);
					break;
				}
				// On this tab F6 also opens the prize list, besides switching tab.
				case KeyEvent.VK_F6:
				{
					tabbedPane.setSelectedIndex(5);
					FrmListaPremios ObjPre = new FrmListaPremios();
					ObjPre.frmListaPremios.setVisible(true);
					break;
				}
				case KeyEvent.VK_F12: {
					facturarMain();
					break;
				}
				case KeyEvent.VK_F11: {
					Limpiar();
					break;
				}
				case KeyEvent.VK_F10: {
					BuscarTicketCopiar();
					break;
				}
				case KeyEvent.VK_MULTIPLY: {
					facturarMain();
					break;
				}
				case KeyEvent.VK_F9: {
					FrmListaPremios ObjPre = new FrmListaPremios();
					ObjPre.frmListaPremios.setVisible(true);
					break;
				}
				// P and T build pales or tripletas from the two-digit rows, asking for the amount
				// on the keypad.
				case KeyEvent.VK_P: {
					generarPalefromQuiniela(0.0, false);
					break;
				}
				case KeyEvent.VK_T: {
					generarTripletafromQuiniela(0.0, false);
					break;
				}
				default: {
		        	for (Iterator iterator = shortcutsLoteria.entrySet().iterator(); iterator.hasNext();) {
		                Map.Entry<Integer, JCheckBox> item = (Map.Entry<Integer, JCheckBox>) iterator.next();
		                // A matching lottery letter toggles that checkbox, and return stops all
		                // further handling of the key.
		                if(item.getKey()==evt.getKeyCode()){
		                	item.getValue().doClick();
		                    return;
		                }
					}
					break;
				}
			}
		}
	}
	/**
	 * Runs on the timer's thread: the service is asked there, and the screen changes and the
	 * message run on the Swing event thread, which the timer waits for.
	 */
	private void showTime() {
		// Final so the anonymous Runnable can read it; it is assigned only when Tools.getInfo
		// succeeds, and failure goes straight to the catch.
		final InfoHelperResult Obj;
		try {
			Obj = Tools.getInfo();
			// invokeAndWait makes the timer thread wait until the labels are updated, so the next
			// run cannot overlap with this update.
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
					// The list window opens only while the label still shows "---", so a pending
					// count opens it once. The == test compares references; it matches because
					// getLblCantidadMensajes and the reset below both use the literal "---", which
					// Java interns. Example: 3 pending opens the list, later runs with 3 leave it
					// alone.
					if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---") {
						lblCantidadMensajes.setText(
								"Tiene " + Obj.getCntMensajesPendientes().toString() + " Mensaje(s) Pendiente(s) de Leer");
						tabbedPane.setSelectedIndex(1);
						FrmListaMensajes ObjMen = new FrmListaMensajes();
						ObjMen.frmListaMensajes.setVisible(true);
					}
					// A count of zero re-arms the popup by putting the placeholder back.
					if (Obj.getCntMensajesPendientes() == 0) {
						lblCantidadMensajes.setText("---");
					}
					txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
				}
			});
		} catch (Exception e1) {
			// invokeAndWait wraps anything thrown inside the Runnable in
			// InvocationTargetException, so the cause's message is shown in that case.
			final String mensaje = (e1 instanceof InvocationTargetException ? e1.getCause() : e1).getMessage();
			try {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						mostrarMensaje(mensaje, Tools.MENSAJE_ERROR);
					}
				});
			} catch (Exception e2) {
				// The message could not be shown; the next run asks again.
			}
		}
	}
	
	/**
	 * Applies configuration flags to buttons; each check is needed because those buttons exist
	 * only if their tab was built.
	 */
	private void validarConfiguracion() {
		try {
			if(this.cmdAnularTicket!=null)
				this.cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			if(this.cmdRePrint!=null)
				this.cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			// When print validation is on, the recharge print box is disabled and keeps its
			// default checked state.
			if(this.chkImprimirRecarga!=null)
				this.chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			if(this.btnPResumen!=null)
				this.btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
		
		} catch (Exception ex) {
			mostrarMensaje("Error cargando configuración",Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Recharge Delete key: strips dashes from the phone text and removes its last digit ("80955"
	 * becomes "8095"), then clears the amount and the chosen product id; an empty number is left
	 * empty.
	 */
	private void limpiarRecarga() {
		String phoneNumber = this.txtNumber.getText().replaceAll("-", "");
		// Removes the last digit; an empty number is left as it is
		if (phoneNumber.trim().length() > 0)
			phoneNumber = phoneNumber.substring(0, (phoneNumber.trim().length()) - 1);
		// Text and value are both set, since setNumber appends to the value, not the text.
		this.txtNumber.setText(phoneNumber);
		this.txtNumber.setValue(String.valueOf(phoneNumber));
		this.txtRecargaMonto.setText("");
		this.txtNumber.requestFocus();
		this.radioButtonSelected="";
		this.lblMensaje.setText("");
	}
	
	/**
	 * Builds the recharge receipt: header lines from the configuration, date and ids, product,
	 * phone and amount, the footer, then five blank lines and the paper-cut sequence. Any failure
	 * is rethrown with "Error Imprimiendo " in front of its message.
	 */
	private String crearDataRecarga(SoapObject Obj, String compania) throws Exception {
		String strData = "";
		String[] arrFecha = new String[0];
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try {
			strData += Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			// Removes every 'v' character from the text built so far, which at this point is the
			// leading newline plus the header sequence.
			strData = strData.replace("v", "");
			// Centring uses integer division of the spare width: a 20-character line on a
			// 32-column header gets 6 leading spaces.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			// The date line appears only when FechaStr splits on spaces into exactly three parts:
			// the first is printed after "Fecha:" and the other two after "Hora:".
			if (arrFecha.length == 3)
				strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2)
						- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

			strData += "Id: " + Obj.getProperty("Id").toString()
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
							- ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: "
					+ Obj.getProperty("Codigo").toString() + Tools.newLine;
			strData += "Tipo :" + compania.toUpperCase() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			// The title is framed by (body width / 2 − 4) dashes on each side: a 40-column body
			// gives 16 dashes, "RECARGA", 16 dashes.
			strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "RECARGA"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
			strData += "Telefono: " + Obj.getProperty("Numero").toString() + Tools.newLine;
			strData += "Monto   : " + Tools.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData += Tools.config.getPieRecibo() + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}



	/**
	 * Asks the service how much can still be sold for a play. It builds one JugadaGeneric from the
	 * first checked lottery (or the first two super pale lotteries for a pale in super pale mode),
	 * sends it as JSON and returns the service figure. A service error shows a dialog and returns
	 * 0.0.
	 */
	private Double validarDisponible(String numero, String monto) throws Exception {
		
		Double resultado =0.0;
		
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();
		
		switch (numero.length()) {
		case 2:
			for (JCheckBox ObjCheck: arrchkLoteria) {
				if (ObjCheck.isSelected()) {
					ObjJugada = new JugadaGeneric();
					// The lottery id comes from the checkbox name, as set in LlenarChecks: "chk12"
					// gives 12.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					// substring(3) drops the "(A)" shortcut prefix: "(A)Ejemplo" becomes
					// "Ejemplo".
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					// Only the first checked lottery is asked about, even when several are
					// checked.
					break;
				}
			}
			break;
		case 4:
			Integer Loteria1 = 0;
			Integer Loteria2 = 0;
			String Loteria1nombre ="";
			String Loteria2nombre ="";

			if(chckbxEsSuperPale.isSelected()){

				if(Loteria1.intValue()==0 && Loteria2.intValue()==0){
					// The first checked super pale box fills Loteria1 and continue moves on; the
					// second fills Loteria2 and ends the loop. Super pale labels have no prefix,
					// so their full text is sent.
					for (JCheckBox ObjCheck: arrchkLoteriaCombi) {
						if (ObjCheck.isSelected()) {
							if(Loteria1.equals(0)){
								Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria1nombre = ObjCheck.getText();
								continue;
							}
							Loteria2 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
							Loteria2nombre =  ObjCheck.getText();
							break;
						}
					}
				}
				
				// With fewer than two checked super pale lotteries the method throws, and
				// AgregarJugada shows that message.
				if(Loteria1.intValue()>0 && Loteria2.intValue()>0){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				}
				else{
					throw new Exception("Para poder jugar el superpale debe seleccionar al menos dos loterias");
				}

			}else{
				for (JCheckBox ObjCheck : this.arrchkLoteria) {
					if (ObjCheck.isSelected()) {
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
			for (JCheckBox ObjCheck: this.arrchkLoteria) {
				if (ObjCheck.isSelected()) {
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
		}
		if (!ObjJugada.getNumero().isEmpty())
			try {
				// The JugadaGeneric is serialised with Gson and the returned number is the
				// available amount compared by AgregarJugada.
				resultado =  objSer.ValidarJugada(objSon.toJson(ObjJugada));
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			} finally {
				objSer = null;
				ObjJugada = null;
				objSon = null;
			}
		return resultado;
	}
	/**
	 * Bills the grid: validates with ValidarLoteria, asks for confirmation, expands the plays into
	 * one entry per play and checked lottery, saves through SOAP or the service API, clears the
	 * grid, prints when chkImprimir is on and reloads the lottery checkboxes. Errors from any step
	 * end in one error dialog.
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
		
		/* Resultado de la llamada al API */
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();


		
		try {
			// The change label is cleared first so a previous sale's change does not linger.
			txtDevuelta.setText("");
			if (ValidarLoteria()) {
				// In this mode the cashier types the amount received and the change is shown:
				// receiving 100 against a total "60.00" shows 40.
				if (Tools.config.getIndSelectOneTimeLoteria()) {
					String str = JOptionPane.showInputDialog(frmPuntoDeVentaLTK, "Cual es el monto recibido? ","",
							JOptionPane.INFORMATION_MESSAGE);
					if (str != null) {
						if (!str.equals("")) {
							Double valor = Double.valueOf(Double.parseDouble(str));
							if (valor.doubleValue() > 0.0D) {
								// Commas are removed before parsing so a grouped total still
								// parses.
								Double monto = Double.valueOf(
										Double.parseDouble(this.txtMontoTotal.getText().replace(",", "").toString()));
								this.txtDevuelta.setText(Tools.formatMonto(Double.valueOf(valor.doubleValue() - monto.doubleValue())));
								n = Integer.valueOf(0);
							}
						}
					}
				} else {
					// Modal confirmation panel; aceptado becomes its Aceptado flag only when the
					// dialog closed outside edit mode.
					JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Desea registrar el ticket?", true);

					JPnlMensajeX keyboard = new JPnlMensajeX(framedialog, "Desea registrar el ticket?");

					framedialog.pack();
					framedialog.getContentPane().add(keyboard);

					Dimension parentSize = frmPuntoDeVentaLTK.getSize();
					Point p = frmPuntoDeVentaLTK.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);

					if ((!framedialog.isVisible()) && (!keyboard.enEdicion))
						aceptado = keyboard.Aceptado;
				}
				if (aceptado) {
					// Every play is repeated once per checked normal lottery: 3 plays and 2
					// lotteries give 6 entries. Each entry has IdLoteria2 0 and SuperPale "NO",
					// whatever the super pale box shows.
					for (JugadaGeneric jugada : this.quinielaModel.dataJugadas) {
						for (JCheckBox ObjCheck : this.arrchkLoteria) {
							if (ObjCheck.isSelected()) {
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								lstJugadas.add(ObjJugada);
								
							}
						}
					}
					// Ordenar las jugadas segun el orden de los numeros.
					if(Tools.config.getIdTipoOrden() == 2) {
						// With order type 2 the entries are sorted by number across lotteries;
						// otherwise they stay grouped by play in grid order.
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator); 
					}
					// The SOAP path sends the entries as a JSON string; the API path hands the
					// list to TKRequest and gets a TicketResultHelper, which crearDataToPrint
					// accepts as its third argument.
					if(!Tools.config.getUseServiceApi()) {
						jugadas = jugadas+ObjConvert.toJson(lstJugadas);

						ObjResult = ObjSer.GuardarTickect(jugadas,"N");
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()).intValue() == 100) {
							n = -1;
							if (n.equals(0)) {
								ObjResult = ObjSer.GuardarTickect(jugadas,"S");
							}
						}
					}else {
						ticketResult = tkRequest.GuardarTicket(lstJugadas,"N");
					}
					// The grid is cleared before printing, so it is already empty if printing
					// fails.
					Limpiar();

					try {
						if (chkImprimir.isSelected()){
							String dataToPrint = crearDataToPrint(ObjResult,false,ticketResult);

							// With the logo option on, the logo image is sent as raw bytes through
							// ESCPOSApi before the ticket text.
							if(Tools.config.getIndMostrarLogo()){

								ESCPOSApi obj2 = new ESCPOSApi();

								obj2.printImage(Tools.loadBufferedImage(Tools.getPath()+ "."+Tools.getRutaLogoConsorcio()+".png"));

								Tools.printData2(obj2.printOutput.toByteArray());
							}

								Tools.printData(dataToPrint);

						}
					} catch (Exception ex) {
						// Any print failure is reported with a fixed message; the ticket has
						// already been saved by then.
						throw new Exception("Ha ocurrido un error en la impresi\u00f3n");
					}
					
					// Reloading resets the lottery checkboxes to their defaults (first one
					// checked) and turns super pale mode off for the next sale.
					LlenarChecks();
					chckbxEsSuperPale.setSelected(false);
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Shared entry point for the billing button, F12 and the multiply key.
	 */
	private void facturarMain() {
		facturarTicket();
	}

	/**
	 * Moves focus into the given field inside a JOptionPane, which otherwise gives it to its
	 * default button. The listener waits until the field has a root pane, and the first time that
	 * button gains permanent focus it hands focus to the field and removes both listeners so this
	 * happens only once.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
	    datos.addHierarchyListener(new HierarchyListener() {
	        // Keeps a reference to the listener itself so the inner focus listener can unregister
	        // it.
	        HierarchyListener hierarchyListener = this;

	        public void hierarchyChanged(HierarchyEvent e) {
	            JRootPane rootPane = SwingUtilities.getRootPane(datos);
	            if (rootPane != null) {
	                final JButton okButton = rootPane.getDefaultButton();
	                if (okButton != null) {
	                    okButton.addFocusListener(new FocusAdapter() {

	                        @Override
	                        public void focusGained(FocusEvent e) {
	                            // Temporary focus changes, such as another window activating, are
	                            // ignored; only a real focus move to the button triggers the
	                            // hand-off.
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
	 * Runs the phone recharge: confirms with the user, validates product, amount, phone length,
	 * product limits and the two confirmation fields, optionally asks for a validation code, then
	 * calls RealizarRecarga, prints if chosen and clears the form. Each failed step shows a
	 * message and stops the recharge.
	 */
	private void recargarPhone() {

		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		Object[] options = { "Si", "No" };
		// Confirmar si se quiere registrar la recarga.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVentaLTK, "Desea registrar la recarga?",
				"Recargas", 1, 3, null, options, options[0]);
		// si la respuesta es si.
		if (n.equals(0)) {
			// The phone text is read once here and later compared with the confirmation field and
			// sent to the service.
			String phoneNumber = this.txtNumber.getText().toString();
			// Se validan los campos para que se completen correctamente.
			if (this.radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null, "Debe seleccionar una compa\u00f1ia");
			} else {
				if (this.txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
					JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
				} else {
					// The trimmed phone text must have exactly cntDigitos characters, which
					// depends on the chosen product.
					if (this.txtNumber.getText().trim().length() != cntDigitos)
						JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
					else if ((this.radioButtonSelected != "") && (this.txtNumber.getText().length() == cntDigitos)) {
						// Buscar el productoHelper basado en el producto seleccionado.
						for (RecargaProductoHelper p : this.recargaProductos) {
							// The product is found by matching its id with the id held in
							// radioButtonSelected.
							if (p.getId() == Integer.valueOf(this.radioButtonSelected).intValue()) {
								producto = p;
								break;
							}
						}
						// The amount must be a whole number; spaces are removed before parsing.
						int amount = Integer.valueOf(this.txtRecargaMonto.getText().replace(" ", "")).intValue();
						// Validar si está dentro del rango permitido.
						if ((producto.getMontoMaximo() < amount) || (producto.getMontoMinimo() > amount)) {
							// Both limits are inclusive: with minimum 10 and maximum 1000 an
							// amount of 5 or 1001 is rejected and 10 is accepted.
							JOptionPane.showMessageDialog(null,"El monto maximo es de: " + producto.getMontoMaximo()+"\n El monto minimo es de: "+ producto.getMontoMinimo());
						} else {
							Boolean continuar=true;
							
							JPasswordField passwordField = new JPasswordField();

							String strNumero = this.txtConfirmarNumber.getText();
							if (!strNumero.equals(""))
								strNumero = strNumero.replaceAll(" ", "");

							String strMonto = this.txtConfirmarMonto.getText();
							if (!strMonto.equals(""))
								strMonto = strMonto.replaceAll(" ", "");

							// Both confirmation fields must be filled even before the optional
							// code step.
							if((strNumero.isEmpty()) || (strMonto.isEmpty())){
								mostrarMensaje("Debe completar cada campo de confirmaci\u00f3n",Tools.MENSAJE_ERROR);
								continuar=false;
							}
							/*Confirmar Recarga con codigo*/
							if((Tools.config.getConfirmarRecarga()) && (continuar)){
								// The label and password field are shown together in one message
								// dialog, used as a simple input form.
								JComponent[] inputs = {
										new JLabel("C\u00f3digo de Validaci\u00f3n"),
										passwordField
										};

								makeSurePasswordFieldGetsFocus(passwordField);

								JOptionPane.showMessageDialog(frmPuntoDeVentaLTK,inputs,"Confirmaci\u00f3n de Recargas",
										JOptionPane.PLAIN_MESSAGE);

								// The typed code must equal Tools.Clave exactly.
								if(!passwordField.getText().equals(Tools.Clave)){
									mostrarMensaje("C\u00f3digo de validaci\u00f3n inv\u00e1lido",Tools.MENSAJE_ERROR);
									continuar=false;
								}
							}
							
							if(continuar) {
								if (!strNumero.replace("-", "").equals(phoneNumber)){
									mostrarMensaje("T\u00e9lefono no coincide",Tools.MENSAJE_ERROR);
									continuar=false;
								}

								// Compared as numbers after Integer.valueOf, so "0050" matches an
								// amount of 50; amount is boxed for equals.
								if(!Integer.valueOf(strMonto).equals(amount)){
									mostrarMensaje("Monto no coincide",Tools.MENSAJE_ERROR);
									continuar=false;
								}
							}
							if(continuar){
								try {
									// Invoca los metodos para realizar la recarga
									SoapObject ObjResult = webService.RealizarRecarga(producto.getId(),
											phoneNumber.replace("-", ""), amount);
									// The receipt is printed only after the service call returned,
									// using the product description as the company line.
									if (this.chkImprimirRecarga.isSelected()) {
										String dataToPrint = crearDataRecarga(ObjResult, producto.getDescripcion());
										Tools.printData(dataToPrint);
									}

									JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
									// The form is cleared only on success; on failure the typed
									// values stay for another attempt.
									ClearRecargaFields();
								} catch (Exception ex) {
									JOptionPane.showMessageDialog(null, ex.getMessage());
								}
							}else{
								// A failed check returns the caret to the phone field.
								txtNumber.requestFocus();
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Replaces the amount of every row with the quiniela value when it is above zero, then
	 * refreshes the total and clears txtNumero. Rows are re-added in the same order but lose their
	 * lottery id and name, available amount and auto flag.
	 */
	public void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta) {
		Integer I = Integer.valueOf(0);
		String numero = "";
		ArrayList<JugadaGeneric> dataJugadas =  new ArrayList<JugadaGeneric>();

		if (quiniela.intValue() > 0) {

			// clone gives a separate list, so Clear on the model does not empty the copy being
			// read back.
			dataJugadas = (ArrayList<JugadaGeneric>) quinielaModel.dataJugadas.clone();
			quinielaModel.Clear();

			for (I = Integer.valueOf(0); I.intValue() <= dataJugadas.size() - 1; I = Integer.valueOf(I.intValue() + 1)) {
				numero = dataJugadas.get(I).getNumero();
				// Every row gets the new amount whatever its length: a quiniela 05 at 10 and a
				// pale 1230 at 5 both become 20 when quiniela is 20.
				quinielaModel.addRow(0, "", numero.toString(), Double.parseDouble(quiniela.toString()), 0.0, false);
			}

		}
		calcularMontoTotal();
		this.txtNumero.setText("");
	}
	/**
	 * Returns a value in the closed range [min, max]: randInt(1, 99) gives 1 through 99. A new
	 * Random is created on each call.
	 */
	public static Integer randInt(int min, int max) {
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	/**
	 * Adds quiniela random two-digit plays at montoQuiniela, flagged as automatic, then refreshes
	 * the total and clears txtNumero. Nothing is added when the count or the amount is not above
	 * zero.
	 */
	public void generarJugadas(Integer quiniela, Double montoQuiniela, Integer pale, Double montoPale, Integer tripleta, Double montoTripleta)
	{
		Integer I = Integer.valueOf(0);
		 String numero = "";


		 if ((quiniela.intValue() > 0) && (montoQuiniela > 0.0d))
		 {
			 for (I = Integer.valueOf(0); I.intValue() < quiniela.intValue(); I = Integer.valueOf(I.intValue() + 1))
			 {
			 	// Draws from 1 to 99, so "00" is never generated.
			 	numero = randInt(1,99).toString();

				// Single digits are zero-padded: 7 becomes "07".
				if (numero.length()==1)
					numero = "0" + numero;

				if (numero.length() == 2)
				{
					if(this.validarDuplicadoQuiniela(numero))
						quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0D, true);
					else {
						numero = randInt(1,99).toString();

						if(this.validarDuplicadoQuiniela(numero)) {

							if (numero.length() == 1)
								numero = "0" + numero;

							quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0D, true);
						}
					}
				}
				 numero = "";
			 }
		 }
		 
		 calcularMontoTotal();
		 this.txtNumero.setText("");
	}


	public void cambiarMonto(Integer cantidadQuiniela, Integer montoquiniela,Integer cantidadPale, Integer montoPale,Integer cantidadTripleta, Integer montoTripleta){

		Integer I= Integer.valueOf(0);
		 String  numero="";
		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();
		Random rand = new Random();
	}



    /*
     * Builds the plain-text daily summary for printing from the SOAP response object.
     */
    private String crearResumendia(SoapObject obj) {
        // Returns an empty string when the response has no properties; otherwise builds the
        // summary section by section from pipe-, colon-, comma- and equals-separated strings in
        // Detalle1 to Detalle8.
        String strDatos = "";
        String[] arrLoterias = new String[0];
        String[] arrDetalleLoteria = new String[0];
        String[] arrDetalleValores = new String[0];
        String[] arrDetalleValores2 = new String[0];
        String Detalle = "";
        // Fixed to true, so the printer header codes, the extra blank lines and the cut sequence
        // are left out; the text goes to the on-screen viewer in VisualizarResumenDia.
        Boolean visualizar = Boolean.TRUE;
        Integer I = 0;
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        if (obj.getPropertyCount() > 0) {
            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            if (!Tools.config.getLineaRecibo1().isEmpty()) {
                strDatos = strDatos + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }


            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strDatos = strDatos + Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
            }
            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strDatos = strDatos + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
            strDatos = strDatos + "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
            strDatos = strDatos + "Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount() / 2) - new StringBuilder().append("Sucursal: ").append(Tools.BancaIDExterno).toString().length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;


            // Detalle1 holds prize entries separated by '|', each "lottery:Premios=results"; each
            // line puts the lottery left and the results right-aligned.
            Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
            if (!Detalle.isEmpty()) {
                strDatos = strDatos + Tools.Center("Premios", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;

                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() - "Loterias1ro 2do 3ro".length()) + "1ro 2do 3ro" + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrLoterias = Detalle.split("[|]");
                for (String tmpDatos : arrLoterias) {
                    arrDetalleLoteria = tmpDatos.split("[:]");
                    if (arrDetalleLoteria.length > 0) {
                        // Padding is the line width minus both parts: with 32 columns, "Loto" and
                        // "12 34 56" get 20 spaces between them.
                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
                    }
                }
            }

            // Detalle2 holds one entry per lottery, "lottery:v0,v1,v2,v3,v4"; v2, v3 and v4 are
            // printed as three columns, and v0 and v1 feed the totals.
            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
            if (!Detalle.isEmpty()) {

                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Por Loterias", "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + "LOTERIAS                           " + Tools.newLine;
                strDatos = strDatos + "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrLoterias = null;
                arrDetalleLoteria = null;
                arrDetalleValores = null;

                arrLoterias = Detalle.split("[|]");
                if (arrLoterias.length > 0) {
                    for (I = 0; I < arrLoterias.length; I++) {
                        arrDetalleLoteria = arrLoterias[I].split("[:]");
                        arrDetalleValores = arrDetalleLoteria[1].split(",");

                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.newLine;
                        // Each column is (width − 1) / 3 wide: a 33-column footer gives
                        // 10-character columns.
                        strDatos = strDatos +
                                //Vendidos
                                Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - Tools.formarNumber(arrDetalleValores[2].toString()).length()) +
                                //Premios
                                arrDetalleValores[3].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - arrDetalleValores[3].toString().length()) +
                                //Balance
                                arrDetalleValores[4].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - arrDetalleValores[4].toString().length()) + Tools.newLine;
                    }
                    //Totales
                    strDatos = strDatos + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
                    // The totals come from the last lottery's entry, since arrDetalleValores holds
                    // that entry after the loop.
                    strDatos = strDatos + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
                }
            }

            // Detalle4 is "label:key=value,key=value,..." with four or seven pairs, each printed
            // as a right-aligned line; the Detalle5 to Detalle8 sections are built only inside
            // this block.
            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
            if (!Detalle.isEmpty())
            {
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Final", "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrDetalleValores = null;
                arrDetalleValores = Detalle.split("[:]");
                if (arrDetalleValores.length > 0)
                {
                    arrDetalleValores = arrDetalleValores[1].split("[,]");
                    if (arrDetalleValores.length > 0)
                    {
                        arrDetalleValores2 = arrDetalleValores[0].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[1].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[2].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[3].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        if (arrDetalleValores.length > 4)
                        {
                            arrDetalleValores2 = arrDetalleValores[4].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[5].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[6].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        }
                    }

                }
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                // Detalle5 is a single "key=value" pair printed like the lines above.
                Detalle = Tools.getString(obj.getProperty("Detalle5").toString());
                arrDetalleValores2 = Detalle.split("[=]");
                strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
                // Detalle6 starts with "TicketGanadores:"; the section is printed only when
                // something follows that prefix, with '|'-separated "ticket,bet,won" rows in
                // thirds of the width.
                if (!Detalle.replace("TicketGanadores:", "").isEmpty()) {

                    strDatos = strDatos + Tools.Center("Ticket Ganadores", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + "Ticket    Apostado    Ganado" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[:]");
                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;

                    for (String tmpDatos : arrDetalleLoteria) {

                        arrDetalleValores = tmpDatos.split("[,]");
                        if (arrDetalleValores.length > 0) {

                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length());
                            strDatos = strDatos + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length());
                            strDatos = strDatos + arrDetalleValores[2].toString() + Tools.newLine;

                        }
                    }

                }
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;


                Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                // Detalle7 lists voided tickets after the "TicketNulos:" prefix, as
                // "ticket,time,bet" rows.
                if (!Detalle.replace("TicketNulos:", "").isEmpty()) {
                    Detalle = Detalle.replace("TicketNulos:", "");

                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + Tools.Center("Ticket Nulos", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora     Apostado" + Tools.newLine;

                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;

                    for (String tmpDatos : arrDetalleLoteria) {

                        arrDetalleValores = tmpDatos.split("[,]");
                        if (arrDetalleValores.length > 0) {


                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length());
                            strDatos = strDatos + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length());
                            strDatos = strDatos + arrDetalleValores[2].toString() + Tools.newLine;

                        }
                    }

                }
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
                // Detalle8 lists paid tickets after "TicketPagados:" and adds up the third field
                // of each row: rows paying 100 and 50.5 give a total of 150.5.
                if (!Detalle.replace("TicketPagados:", "").isEmpty()) {
                    Detalle = Detalle.replace("TicketPagados:", "");

                    strDatos = strDatos + Tools.Center("Ticket Pagados", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora      Monto" + Tools.newLine;

                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
                    Double monto = 0.0;
                    for (String tmpDatos : arrDetalleLoteria) {

                        arrDetalleValores = tmpDatos.split("[,]");
                        if (arrDetalleValores.length > 0) {

                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length());
                            strDatos = strDatos + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length());
                            strDatos = strDatos + arrDetalleValores[2].toString() + Tools.newLine;
                            monto += Double.valueOf(arrDetalleValores[2].toString());
                        }
                    }
                    strDatos = strDatos + "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
                }
            }

            if (!visualizar) {
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + new String(cutP);
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
            }
        }
        return strDatos;
    }

	// This file is an excerpt of a larger class: it holds the insurance sales logic of the point-of-sale
	// screen, covering product and plan selection, condition fields, validation and saving a policy.
	// Members used here but declared elsewhere in the class:
	//   private void mostrarMensaje(String message, Integer tipomensaje)
	//   private void makeSurePasswordFieldGetsFocus(JTextField datos)
	//   private String crearDataSeguro(SeguroResultHelper Obj) throws Exception


	/* limpa los campos de los seguros */
	private void ClearSeguroFields() {
		// Only widgets are cleared; seguroPlanSelected, the selected ids and the condition arrays
		// keep their values until the next product or plan click replaces them.
		txtCedula1.setText("");
		txtCedula2.setText("");
		txtCedula3.setText("");
		txtNombres.setText("");
		txtApellidos.setText("");
		txtTelefono.setText("");
		txtEmail1.setText("");
		txtEmail2.setText("");
		lblMensaje.setText("");
		// The premium shows "0" after a clear, while the initial text set in
		// getPnlLoteriaAdicional is "0.00".
		txtMontoPrima.setText("0");

		// The plan radios and condition fields are removed, so a product must be picked again to
		// see plans.
		pnlCondicionesPart.removeAll();
		pnlSegurosPlanes.removeAll();
		pnlCondicionesPart.updateUI();
		pnlSegurosPlanes.updateUI();
	}

	/**
	 * Fetches insurance products and adds one radio per product to pnlSeguroProductos inside one
	 * ButtonGroup, so only one can be chosen; each radio's name is its product id. A failed fetch
	 * shows a message and leaves the list as it was.
	 */
	private void LoadProductsSeguros() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		char key;
		Integer I = 0;
		try {
			seguroProductos = webService.buscarSeguroProductos();

		} catch (Exception ex) {
			mostrarMensaje("No se pudo obtener los productos", Tools.MENSAJE_ERROR);
		}

		if (seguroProductos != null) {
			for (SeguroProductoHelper obj : seguroProductos) {
				JRadioButton x = new JRadioButton(obj.getDescripcion());
				// Each radio gets its own SeguroProductoRBSelected, which loads the plans of the
				// clicked product.
				x.addActionListener(new SeguroProductoRBSelected());
				key = obj.getDescripcion().toCharArray()[0];
				x.setName(String.valueOf(obj.getIdProducto()));
				// rellena botons con la lista
				group.add(x);
				// pnlSeguroProductos exists only when getPnlLoteriaAdicional ran, which
				// getTabbedPane does under the same insurance flag.
				if (pnlSeguroProductos != null)
					pnlSeguroProductos.add(x);
				I = I + 1;
			}
		}

		// limpiamos la seleccion actual de planes
		seguroPlanSelected = null;
		// The plan selection is cleared whenever the product list is reloaded.
		seguroPlanRBSelected = "";

		if (pnlSeguroProductos != null)
			pnlSeguroProductos.updateUI();
	}

	/**
	 * Replaces the plan radios with the plans of one product; each radio is named with its plan id
	 * and wired to SeguroPlanRBSelected. Fetch errors are rethrown with the service message
	 * appended.
	 */
	private void LoadPlanesSeguros(int idProducto) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		// A fresh ButtonGroup per load keeps the new plans mutually exclusive without the old,
		// removed radios.
		ButtonGroup group = new ButtonGroup();
		char key;
		Integer I = 0;
		try {
			seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(idProducto), "");
		} catch (Exception ex) {
			throw new Exception("No se pudo obtener los planes " + ex.getMessage());
		}

		pnlSegurosPlanes.removeAll();

		for (SeguroPlanHelper obj : seguroPlanes) {
			JRadioButton x = new JRadioButton(obj.getDescripcion());
			x.addActionListener(new SeguroPlanRBSelected());
			key = obj.getDescripcion().toCharArray()[0];
			x.setName(String.valueOf(obj.getIdPlan()));
			// rellena botons con la lista
			group.add(x);
			pnlSegurosPlanes.add(x);
			I = I + 1;
		}

		pnlSegurosPlanes.updateUI();
	}

	/**
	 * Loads one plan, shows its premium and builds a label and an upper-case text field per plan
	 * condition, linking Enter between fields. Any error while fetching or formatting the plan
	 * becomes "No se pudo obtener el plan".
	 */
	private void LoadPlanSeguros(int idPlan) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		Integer I = 0;
		try {
			seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), "");
			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
		} catch (Exception ex) {
			throw new Exception("No se pudo obtener el plan");
		}

		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];

		pnlCondicionesPart.removeAll();

		for (SeguroCondPartHelper obj : seguroPlanSelected.getCondiciones()) {
			// Panel para las condiciones particulares
			JLabel lbl = new JLabel(obj.getDescripcion());
			// Names carry the condition id, "txt" + id for fields and "lbl" + id for labels;
			// ValidarSeguro and GuardarSeguro strip "txt" to recover it, for example "txt16" gives
			// 16.
			lbl.setName(("lbl").concat(String.valueOf(obj.getIdCondicion())));
			JTextField txt = new JTextField();
			txt.setName(("txt").concat(String.valueOf(obj.getIdCondicion())));
			((AbstractDocument) txt.getDocument()).setDocumentFilter(new UpperCaseFilter());
			// The panel uses GridLayout(0, 2), so adding label then field puts each condition on
			// its own row.
			pnlCondicionesPart.add(lbl);
			pnlCondicionesPart.add(txt);
			arrtxtCondPart[I] = txt;
			arrlblCondPart[I] = lbl;
			I = I + 1;
		}

		I = 0;
		// Enter o Tab pasan el foco al siguiente campo de condicion

		for (JTextField condPart : arrtxtCondPart) {

			// Each field except the last gets a listener that moves focus to the next one on
			// Enter.
			if (I + 1 < arrtxtCondPart.length) {
				JTextField newcondPart = arrtxtCondPart[I + 1];

				condPart.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent arg0) {
						if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
							newcondPart.requestFocus();
						}
						if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
							newcondPart.requestFocus();
						}
					}
				});
			}
			I = I + 1;
		}

		pnlCondicionesPart.updateUI();
		// After a plan loads, the caret goes to the first identity field.
		txtCedula1.requestFocus();
	}

	/**
	 * Listener for the product radios: clears the plan selection, stores the clicked product id
	 * and loads its plans, showing any error.
	 */
	public class SeguroProductoRBSelected implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// se busca el id del producto seleccionado
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			// The source is always one of the radios built by LoadProductsSeguros, whose name is
			// the product id.
			seguroProductoRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
				try {
					LoadPlanesSeguros(Integer.parseInt(seguroProductoRBSelected));
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
				}
			}

			lblMensaje.setText("");
		}

	}

	/**
	 * Listener for the plan radios: stores the clicked plan id and loads that plan's premium and
	 * condition fields.
	 */
	public class SeguroPlanRBSelected implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// se busca el id del plan seleccionado
			seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
				try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
				}
			}

			lblMensaje.setText("");
		}

	}

	/**
	 * True for anything Double.parseDouble accepts, such as "2024", "12.5" or "1e3"; surrounding
	 * whitespace is also accepted because parseDouble trims it.
	 */
	public static boolean isNumeric(String str) {
		try {
			double d = Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Checks the insurance form and reports every problem in its own dialog, returning false if
	 * any check failed.
	 */
	private boolean ValidarSeguro() {
		// Matches any character that is not an ASCII letter, digit or whitespace, so accented
		// letters and Ñ count as special characters.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Matcher objMat = null;

		Integer I = 0;
		boolean result = true;
		for (JTextField txt : arrtxtCondPart) {
			// result is shared across fields, so after the first failure later condition fields
			// only get this empty check.
			if (txt.getText().trim().isEmpty()) {
				mostrarMensaje("El campo " + arrlblCondPart[I].getText() + " No puede estar vacio", Tools.MENSAJE_ERROR);
				result = false;
			}

			if (result) {
				objMat = objPat.matcher(txt.getText());
				if (objMat.find()) {
					mostrarMensaje("El campo " + arrlblCondPart[I].getText() + " posee caract\u00e9res especiales",
							Tools.MENSAJE_ERROR);
					result = false;
				}
			}

			// El Año debe ser numerico
			if (result && Integer.parseInt(txt.getName().replace("txt", "")) == 16) {
				// Condition id 16 gets the year checks: it must parse as a number and have exactly
				// four characters.
				if (!isNumeric(txt.getText())) {
					mostrarMensaje(
							"Debe capturar el " + arrlblCondPart[I].getText() + " solo con n\u00fameros ",
							Tools.MENSAJE_ERROR);
					result = false;
				}

				// El Año debe ser de 4 Digitos
				if (txt.getText().length() != 4) {
					mostrarMensaje("El a\u00f1o debe poseer 4 digitos n\u00famericos", Tools.MENSAJE_ERROR);
					result = false;
				}
			}

			I = I + 1;
		}

		// Cedula debe tener permitir espacio y no caracteres especiales en el
		// nombre
		if (txtCedula1.getText().trim().isEmpty() || txtCedula2.getText().trim().isEmpty()
				|| txtCedula3.getText().trim().isEmpty()) {
			// The identity number is split over three fields limited to 3, 7 and 1 characters, and
			// each must be filled.
			mostrarMensaje("Debe capturar la c\u00e9dula", Tools.MENSAJE_ERROR);
			result = false;
		}

		// The special-character test runs on the three parts joined together.
		objMat = objPat.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
		if (objMat.find()) {
			mostrarMensaje("La c\u00e9dula no puede poseer caract\u00e9res especiales", Tools.MENSAJE_ERROR);
			result = false;
		}

		// Nombres debe tener permitir espacio y no caracteres especiales en
		// el nombre
		if (txtNombres.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR);
			result = false;
		}

		objMat = objPat.matcher(txtNombres.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales", Tools.MENSAJE_ERROR);
			result = false;
		}

		// cedula
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim())
				.length() != 11) {
			// The joined trimmed parts must total 11 characters: "123", "4567890" and "1" give
			// "12345678901". Letters pass both this check and the special-character check.
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR);
			result = false;
		}

		// apellidos
		if (txtApellidos.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR);
			result = false;
		}

		objMat = objPat.matcher(txtApellidos.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales", Tools.MENSAJE_ERROR);
			result = false;
		}

		// telefono
		if (txtTelefono.getText().trim().isEmpty()) {
			// The phone is only required to be non-empty; its content is not checked.
			mostrarMensaje("Debe capturar el tel\u00e9fono", Tools.MENSAJE_ERROR);
			result = false;
		}

		// Both the loaded plan and the plan id are required.
		if (seguroPlanSelected == null) {
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido", Tools.MENSAJE_ERROR);
			result = false;
		}

		if (seguroPlanRBSelected == "") {
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido", Tools.MENSAJE_ERROR);
			result = false;
		}

		// The domain part is required only when the first part of the email was typed; both empty
		// is accepted.
		if (!txtEmail1.getText().isEmpty())
			if (txtEmail2.getText().isEmpty()) {
				mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR);
				result = false;
			}

		return result;
	}

	/**
	 * Saves an insurance policy: asks for confirmation, validates the form, asks for the
	 * validation code, builds the person, policy and condition objects, saves them through
	 * GuardarSeguro, prints the receipt and clears the form. Any exception ends in an error
	 * dialog.
	 */
	private void GuardarSeguro() {
		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart = new ArrayList<SeguroCondPartHelper>();
		String dataToPrint = "";
		Integer I = 0;

		try {
			Object[] options = { "Si", "No" };
			Integer n = JOptionPane.showOptionDialog(frmPuntoDeVentaLTK, "Desea registrar el Seguro?",
					"Venta de Seguro", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
					options[0]);

			if (n.equals(0)) {

				Boolean result = true;
				JPasswordField password = new JPasswordField();
				final JComponent[] inputs = new JComponent[] { new JLabel("Código de Validación"), password };

				seguro = new SeguroResultHelper();

				// se quita los guiones
				txtCedula1.setText(txtCedula1.getText().replace("-", ""));

				// The validation code is asked only after the form passed ValidarSeguro.
				if (ValidarSeguro()) {
					makeSurePasswordFieldGetsFocus(password);
					JOptionPane.showMessageDialog(frmPuntoDeVentaLTK, inputs, "Confirmación de Seguro",
							JOptionPane.PLAIN_MESSAGE);
					// The typed code must equal Tools.Clave.
					if (!password.getText().equals(Tools.Clave)) {
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR);
						result = false;
					}

					if (result) {
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(Integer.parseInt(seguroProductoRBSelected));
						// The premium is parsed back from its formatted text: "$1,250.00" becomes
						// 1250.0 once spaces, "$" and commas are removed.
						seguro.setMontoPrima(Double.parseDouble(
								txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));

						persona = new SeguroPersonaHelper();
						// The three identity parts are stored joined, without dashes.
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim())
								.concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The email is stored as first part + "@" + second part; when both are
						// empty the stored value is "@".
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());

						// cargamos el array
						I = 0;
						for (JTextField txt : arrtxtCondPart) {
							// Empty condition fields are left out of the saved list.
							if (!txt.getText().trim().isEmpty()) {
								condPart = new SeguroCondPartHelper();
								condPart.setValor(txt.getText());
								condPart.setTexto(arrlblCondPart[I].getText());
								condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));
								lstCondPart.add(condPart);
							}
							I = I + 1;
						}

						// se guarda los datos
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);

						// se imprime el ticket del seguro
						dataToPrint = crearDataSeguro(seguro);
						// Printing uses the policy returned by the service, and crearDataSeguro
						// also reads the form, so this must happen before ClearSeguroFields below.
						Tools.printData(dataToPrint);
						// se limpian los campos
						ClearSeguroFields();
					}
				}
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}



	
	/**
	 * Builds the policy receipt text: header, agent and agency lines, an optional barcode of the
	 * policy number on thermal printers, dates and ids, the client taken from the form, product,
	 * plan, premium, the filled conditions, the footer lines and the cut sequence.
	 */
	private String crearDataSeguro(SeguroResultHelper Obj) throws Exception {
        String strData = "";
        String[] arrFecha = new String[]{};
        char[] cutCommand = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); 

        try {
	        strData = strData + Tools.newLine;
	        strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	        // As in crearDataRecarga, every 'v' character in the text so far is removed before the
	        // heading lines are added.
	        strData = strData.replace("v", "");
	        strData += Tools.space((Tools.config.getPrintHeadLineCount() - "A S E G U R A".length()) / 2) + "A S E G U R A" + Tools.newLine;
	        strData += Tools.space((Tools.config.getPrintHeadLineCount() - "COMPANIA DE SEGUROS, SA".length()) / 2) + "COMPANIA DE SEGUROS, SA" + Tools.newLine;
	        strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	        strData += Tools.space((Tools.config.getPrintFootLineCount() - "RNC: 0-00-00000-0".length()) / 2) + "RNC: 0-00-00000-0"  + Tools.newLine;
	        strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;
	        strData = strData + "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
	        strData = strData + "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;

        	// Barcode of the policy number (thermal printers only)
        	if (Tools.config.getIndPrinterTermico()) {
	            // The barcode sequence is sent only when the thermal printer flag is on.
	            strData = strData + new String(Tools.getCharacterValues("29,72,50"));
	            strData = strData + new String(Tools.getCharacterValues("29,104,80"));
	            strData = strData + new String(Tools.getCharacterValues("29,119,2"));
	            strData = strData + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().length() + "," + Tools.getASCII(Obj.getNumeroPoliza()))) + Tools.newLine;
        	}

        	// The date line is printed only when the start date splits on spaces into exactly
        	// three parts.
        	arrFecha = Obj.getFechaInicio().toString().split(" ");
        	
        	if (arrFecha.length == 3) {
	            strData = strData + "FECHA: " + arrFecha[0] + 
	            Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("FECHA: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
        	}
        	
            strData = strData + "ID: " + Obj.getId().toString() + 
            Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("ID: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            // Client name, print date and premium come from the form fields, not from the saved
            // policy.
            strData = strData + "CLIENTE: " + txtNombres.getText() + " " + txtApellidos.getText() + Tools.newLine; 
            strData = strData + "POLIZA: " + Obj.getNumeroPoliza() + Tools.newLine;
            strData = strData + "FECHA IMPRESION: " + txtFechaLoteria.getText() + Tools.newLine;
            strData = strData + "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
            strData = strData + "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;
            strData = strData + "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;  
            strData = strData + "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;  

            strData = strData + "MONTO: " + txtMontoPrima.getText() + Tools.newLine;            

        	Integer index = 0; 
  	      
  	        // Only non-empty conditions are printed, as "LABEL : VALUE" in upper case; index keeps
  	        // labels and fields aligned.
  	        for (JTextField txt : arrtxtCondPart) {
  	        	if (!txt.getText().trim().isEmpty())
  	        		strData += arrlblCondPart[index].getText().toUpperCase() + " : " + txt.getText().toUpperCase() + Tools.newLine;  
  	        	index++;
  	        }
  	        
            strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;
            strData = strData + "CONSULTE SU POLIZA Y NUESTRO LISTADO DE ABOGADOS EN www.aseguradora.example" + Tools.newLine;
            strData = strData + "TELEFONOS RECLAMACIONES " + Tools.newLine;
            strData = strData + "STO. DGO. : 809-555-0101" + Tools.newLine;
            strData = strData + " SANTIAGO : 809-555-0102"  + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + Tools.Separator(" ") + Tools.newLine;
            strData = strData + new String(cutCommand);
            
        } catch (Exception e) {
        	throw new Exception("Error Imprimiendo " + e.getMessage());
        }

        return strData;
    }	
	
	/**
	 * Searches only the direct children of container for the first one whose name equals
	 * componentId; nested containers are not searched. Returns null when no child matches or the
	 * container is empty; componentId must not be null.
	 */
	private static Component getComponentById(Container container, String componentId) {
		
		if (container.getComponents().length > 0) {
			
			for (Component c : container.getComponents()) {
				if (componentId.equals(c.getName()))
					return c;
			}
			
			return null;
		}
		return null;
	}
	
	/**
	 * Shows the day's summary on screen: both dates are the first ten characters of
	 * txtFechaLoteria, the response is formatted by crearResumendia and shown in FrmVisorReporte.
	 * Errors are shown as dialogs.
	 */
	private void VisualizarResumenDia() {
		
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		
		try {
			
			// A date text shorter than ten characters makes substring throw, which the catch below
			// reports.
			String dateFrom = txtFechaLoteria.getText().substring(0,10);
			String dateTo = txtFechaLoteria.getText().substring(0,10);
			
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
			
			objFrm = new FrmVisorReporte(data);
			
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
			
		}
		catch (Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			objFrm = null;
			ObjSer = null;
		}
		finally
		{
			objFrm = null;
			ObjSer = null;
		}
	}
	
	/**
	 * Small white panel holding the logo label, placed on the lottery sale tab.
	 */
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBackground(Color.WHITE);
			panel.setBounds(607, 489, 132, 57);
			panel.add(getLblNewLabel());
		}
		return panel;
	}
	private JLabel getLblNewLabel() {
		if (lblNewLabel == null) {
			// Tools.IMG_LOGO is used as the label's icon; a failure only prints a stack trace and
			// leaves the label null.
			try {
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lblNewLabel;
	}
	
	/**
	 * Creates the tabbed pane and adds only the tabs the configuration enables, so tab indices
	 * differ between setups; this is why many handlers check for null panels.
	 */
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(JTabbedPane.TOP);
			
			// The pane is sized from the screen, not the frame: a 1920x1080 screen gives 1905 by
			// 1000.
			Toolkit t=Toolkit.getDefaultToolkit();  
			Dimension d=t.getScreenSize();  
			int h = d.height - 80;
			int w = d.width - 15;
					
			tabbedPane.setBounds(0, 0, w, h);
			
			// In debug mode the lottery sale tab is not built, so txtNumero, quinielaModel and the
			// lottery checkboxes stay null.
			if (!debug) {
				if (Tools.config.getIndHabilitarLoteria()) {
					tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteria(), null);
					tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
				}
			}
			else {
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			}
			if (!debug) {
				if (Tools.config.getIndHabilitarRecarga()) tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			}
			else tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			
			tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
			if (!debug) {
				if (Tools.config.getIndHabilitarSeguro()) tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
			}
			else tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
			
			if (!debug) {
				if (Tools.config.getIndHabilitarBillete()) {
					tabbedPane.addTab("Grupo Boreal (F6)", null, getPnlVentaBillete(), null);
					// getPnlVentaBillete must run before this line because it creates the panel
					// the ticket sub-tabs are added to.
					pnlVentaBillete.add(getTabBilletesProductos());
				}
			}
			else {
				tabbedPane.addTab("Grupo Boreal (F6)", null, getPnlVentaBillete(), null);
				pnlVentaBillete.add(getTabBilletesProductos());
			}
			
			
			// When the tabbed pane itself gains focus, the first field of the tab at index 4 or 5
			// takes it; which field depends on the insurance flag, because that flag decides which
			// panel sits at index 4.
			tabbedPane.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent event) {

					if (tabbedPane.getSelectedIndex() == 4) {
						if (Tools.config.getIndHabilitarSeguro())
							txtCedula1.requestFocus();
						else
							txtBolaAzul1.requestFocus();
					}
					if (tabbedPane.getSelectedIndex() == 5)
						txtBolaAzul1.requestFocus();
				}

				public void focusLost(FocusEvent event) {
				}
			});
		}
		return tabbedPane;
	}
	/**
	 * Unlike the other getters this one builds a new empty panel on every call; getTabbedPane
	 * calls it once per setup.
	 */
	private JPanel getPnlVentaBillete() {
		pnlVentaBillete = new JPanel();
		pnlVentaBillete.setLayout(null);
		pnlVentaBillete.setBackground(Color.WHITE);
        JScrollPane scrollBilletes = new JScrollPane(null);
        scrollBilletes.setBounds(86, 147, 471, 213);

		return pnlVentaBillete;
	}
	/**
	 * Builds the lottery sale tab: inputs, the plays table, lottery and super pale panels, action
	 * buttons, the on-screen keypad and status labels. Showing the tab puts the caret in
	 * txtNumero.
	 */
	private JPanel getPnlVentaLoteria() {
		if (pnlVentaLoteria == null) {
			pnlVentaLoteria = new JPanel();
			pnlVentaLoteria.addComponentListener(new ComponentAdapter(){
				public void componentShown(ComponentEvent event){
					txtNumero.requestFocus();
				}
			});
			// The panel forwards keys to asignarEvento like the rest of the tab.
			pnlVentaLoteria.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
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
			cmdPremios.setBackground(Color.WHITE);
			// Switches to the ticket tab before opening the prize list, like the F9 key.
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmListaPremios obj = new FrmListaPremios();
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPremios.setBounds(682, 235, 118, 51);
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
			pnlVentaLoteria.add(getLabel_15());
			pnlVentaLoteria.add(getLabel_16());

		}
		return pnlVentaLoteria;
	}


	
	// Create Panel Manejo de Tickets main Features
	
private JPanel getPnlManejoTicket() {
	// Builds the ticket-management tab; the administrative buttons and labels are created inline
	// here, so initialize can hide them only if this panel was built.
	if (pnlManejoTicket == null) {
		pnlManejoTicket = new JPanel();
		pnlManejoTicket.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent event) {
				asignarEvento(event);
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
		
		JLabel lblUltimosTicketsu = new JLabel("Ultimos Tickets (U)");
		lblUltimosTicketsu.setForeground(Color.BLACK);
		lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblUltimosTicketsu.setBounds(518, 301, 217, 27);
		pnlManejoTicket.add(lblUltimosTicketsu);

		// This button has an empty action listener, so clicking it does nothing.
		JButton cmdUltimosTickets = new JButton(Tools.IMG_IMPRIMIR);
		cmdUltimosTickets.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
			}
		});
		cmdUltimosTickets.setBackground(Color.WHITE);
		cmdUltimosTickets.setBounds(520, 184, 161, 118);
		pnlManejoTicket.add(cmdUltimosTickets);

		// Administrative actions open their own windows; initialize hides them when the banca has
		// no administrative access.
		cmdEntregarCuadre = new JButton(Tools.IMG_PAGAR);
		cmdEntregarCuadre.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmEntregarCuadre obj = new FrmEntregarCuadre();
				obj.frmEntregarCuadre.setVisible(true);
			}
		});
		cmdEntregarCuadre.setBackground(Color.WHITE);
		cmdEntregarCuadre.setBounds(12, 397, 168, 118);
		pnlManejoTicket.add(cmdEntregarCuadre);

		lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
		lblEntregaDeCuadre.setForeground(Color.BLACK);
		lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblEntregaDeCuadre.setBounds(12, 526, 144, 27);
		pnlManejoTicket.add(lblEntregaDeCuadre);

		cmdRecibirEfectivo = new JButton(Tools.IMG_PAGAR);
		cmdRecibirEfectivo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
				obj.frmRecibirEfectivo.setVisible(true);
			}
		});
		cmdRecibirEfectivo.setBackground(Color.WHITE);
		cmdRecibirEfectivo.setBounds(188, 397, 168, 118);
		pnlManejoTicket.add(cmdRecibirEfectivo);

		lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
		lblRecibirEfectivor.setForeground(Color.BLACK);
		lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblRecibirEfectivor.setBounds(188, 526, 161, 27);
		pnlManejoTicket.add(lblRecibirEfectivor);
		
		btnListaCuadres = new JButton(Tools.IMG_PAGAR);
		btnListaCuadres.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmListaTransacciones Obj=new FrmListaTransacciones();
				Obj.frmListaTransacciones.setVisible(true);
			}
		});
		btnListaCuadres.setBackground(Color.WHITE);
		btnListaCuadres.setBounds(357, 397, 168, 118);
		pnlManejoTicket.add(btnListaCuadres);

		lblListaDeCuadres = new JLabel("Transacciones (X)");
		lblListaDeCuadres.setForeground(Color.BLACK);
		lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblListaDeCuadres.setBounds(367, 526, 147, 27);
		pnlManejoTicket.add(lblListaDeCuadres);

		cmdRegistrarGasto = new JButton(Tools.IMG_PAGAR);
		cmdRegistrarGasto.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmAdmGastos obj = new FrmAdmGastos();
				obj.frmAdmGastos.setVisible(true);
			}
		});
		cmdRegistrarGasto.setBackground(Color.WHITE);
		cmdRegistrarGasto.setBounds(524, 397, 168, 118);
		pnlManejoTicket.add(cmdRegistrarGasto);

		lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
		lblRegistrarGastosg.setForeground(Color.BLACK);
		lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblRegistrarGastosg.setBounds(524, 526, 201, 27);
		pnlManejoTicket.add(lblRegistrarGastosg);
		
		pnlManejoTicket.add(getLblOpcionesAdministrativos());
		pnlManejoTicket.add(getLblSeccionAdmin());
		
		
		
	}
	return pnlManejoTicket;
}

	/**
	 * Builds the recharge tab: the numeric keypad, phone and amount fields with their confirmation
	 * twins, the product grid and message area.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			// Every time the tab is shown the form is cleared and the caret goes to the phone
			// field.
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent event) {
					ClearRecargaFields();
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
	 * Static label "Devuelta"; the change amount itself is written to txtDevuelta by
	 * facturarTicket.
	 */
	private JLabel getlblDevuelta() {
		if (lblDevuelta == null) {
			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			lblDevuelta.setBounds(163, 509, 96, 24);
		}
		return lblDevuelta;
	}

	/**
	 * Shows the change computed by facturarTicket, or "---" before the first sale.
	 */
	private JLabel gettxtDevuelta() {
		if (txtDevuelta == null) {
			txtDevuelta = new JLabel("---");
			txtDevuelta.setForeground(Color.DARK_GRAY);
			txtDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			txtDevuelta.setBounds(166, 530, 150, 24);
		}
		return txtDevuelta;
	}

	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			lblNewLabel_1 = new JLabel("Jugada");
			lblNewLabel_1.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1.setBounds(6, 141, 72, 16);

		}
		return lblNewLabel_1;
	}



	/**
	 * Play number field. It keeps previouslyFocusedTextBox up to date for the keypad and has its
	 * own key switch, which mirrors the lottery shortcuts of asignarEvento instead of calling it.
	 */
	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			txtNumero.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					// The on-screen keypad writes into whichever field set this last.
					previouslyFocusedTextBox = txtNumero;
				}

				@Override
				public void focusLost(FocusEvent event) {
					pnlVentaLoteria.isShowing();
				}
			});
			txtNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					// Enter always moves to the amount field before the switch below runs.
					if (event.getKeyCode() == KeyEvent.VK_ENTER) {
						txtMonto.requestFocus();
					}
					switch (event.getKeyCode()) {
					case 116:
						tabbedPane.setSelectedIndex(4);
						break;
					case 117:
						if (!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						} else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case 115:
						tabbedPane.setSelectedIndex(3);
						break;
					case 114:
						tabbedPane.setSelectedIndex(2);
						break;
					case 113:
						tabbedPane.setSelectedIndex(1);
						break;
					case 112:
						tabbedPane.setSelectedIndex(0);
						break;
					case 17:
						if (chckbxEsSuperPale.isSelected()) {
							chckbxEsSuperPale.setSelected(false);
						} else {
							chckbxEsSuperPale.setSelected(true);
						}
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						break;
					case 106:
						facturarMain();
						break;
					case 123:
						facturarMain();
						break;
					case 122:
						Limpiar();
						break;
					case 121:
						BuscarTicketCopiar();
						break;
					case 120: {
						tabbedPane.setSelectedIndex(1);
						FrmListaPremios ObjPre=new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					}
					case 119: {
						
						// "0" is put in the field before the automatic play window opens, the same
						// as btnJugadaAutof does.
						txtNumero.setText("0");
						getGeneraJugadaAuto();
						break;
					}
					
					case 84: {
						generarTripletafromQuiniela(0.0, false);
					}
					break;
					case 80: {
						generarPalefromQuiniela(0.0, false);
					}
					break;
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVentaLTK.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVentaLTK.dispose();

						break;
					default:
						// Atajo de teclado asociado a una loteria
						Iterator<Map.Entry<Integer, JCheckBox>> item = shortcutsLoteria.entrySet().iterator();
						while (item.hasNext()) {
							Map.Entry<Integer, JCheckBox> keyCheckBox = item.next();
							// Any other key is looked up in the lottery shortcuts; the letter
							// itself is still typed into the field, subject to its document
							// filter.
							if (keyCheckBox.getKey() == event.getKeyCode()) {
								keyCheckBox.getValue().doClick();
								break;
							}
						}
						break;
					}
				}
			});
			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumero.setBounds(76, 129, 140, 39);
			txtNumero.setColumns(10);
			((AbstractDocument) txtNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
		}
		return txtNumero;
	}

	private JLabel getLblNewLabel_2() {
		if (lblNewLabel_2 == null) {
			lblNewLabel_2 = new JLabel("Monto");
			lblNewLabel_2.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2.setBounds(226, 141, 55, 16);
		}
		return lblNewLabel_2;
	}

	/**
	 * Amount field; unlike txtNumero it forwards every key to asignarEvento, which is how Enter
	 * here adds the play.
	 */
	private JTextField getTxtMonto() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMonto.setBounds(281, 129, 150, 39);
			txtMonto.setColumns(10);
			txtMonto.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					previouslyFocusedTextBox = txtMonto;
				}
			});
			((AbstractDocument) txtMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(6));
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
		}
		return txtMonto;
	}

	/**
	 * Add button; clicking it goes through the same AgregarJugadaMain path as Enter.
	 */
	private JButton getBtnAgregar() {
		if (btnAgregar == null) {
			btnAgregar = new JButton(Tools.IMG_ADD);
			btnAgregar.setBackground(Color.WHITE);
			btnAgregar.setFont(new Font("Dialog", Font.BOLD, 10));
			btnAgregar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			btnAgregar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					AgregarJugadaMain();
				}
			});
			btnAgregar.setBounds(441, 124, 99, 44);
		}
		return btnAgregar;
	}

	/**
	 * Builds the ticket table and scroll pane; column 4 shows an image and a click on it removes
	 * that row.
	 */
	private JScrollPane getJpnBilletes() {
		if (jpnBillete == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			billeteModel = new BilletesTableModel();
			tblBillete = new JTable(billeteModel);
			tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
			tblBillete.setRowHeight(26);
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
				// Clic en la columna 4 elimina la jugada de la fila
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4;
					int row = tblBillete.rowAtPoint(e.getPoint());
					int col = tblBillete.columnAtPoint(e.getPoint());
					// rowAtPoint returns -1 below the last row, so clicks on empty space remove
					// nothing.
					if (row >= 0 && col == colToValidate) {
						billeteModel.removeRow(row);
					}
				}
			});
			jpnBillete = new JScrollPane(tblBillete);
			jpnBillete.setBounds(92, 124, 477, 213);
			jpnBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
		}
		return jpnBillete;
	}


	/**
	 * Builds the play table. When play validation is on, the cancel icon sits in column 3 (an
	 * extra column precedes it); otherwise in column 2. The click handler below repeats this
	 * choice so both stay in step.
	 */
	private JScrollPane getJpnQuinielas() {
		if (jpnQuinielas == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(JLabel.RIGHT);
			quinielaModel = new QuinielaTableModel();
			tblQuiniela = new JTable(quinielaModel);
			tblQuiniela.setRowHeight(35);
			tblQuiniela.setFont(new Font("Serif", Font.PLAIN, 25 ));
			if(Tools.config.getValidarJugada()) {
				tblQuiniela.setFont(new Font("Serif", Font.BOLD, 25 ));
				tblQuiniela.setRowHeight(26);
				
				tblQuiniela.getColumnModel().getColumn(3).setCellRenderer(new ImageRendererCancel());  
				tblQuiniela.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(3).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblQuiniela.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			}
			else
			{
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(new ImageRendererCancel());  
				tblQuiniela.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
			}
				
			// The header gets white text on a light blue background in a larger font.
			JTableHeader anHeader = tblQuiniela.getTableHeader();
		    Color anOrangeColor = new Color(0);
		    anHeader.setForeground(Color.white); 
		    anHeader.setBackground(new Color(60,195,238));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 22 ));
			
			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500, 80));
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
			
			tblQuiniela.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 2;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}
					int row = tblQuiniela.rowAtPoint(e.getPoint());
				    int col = tblQuiniela.columnAtPoint(e.getPoint());
				    // A click on the cancel column removes that play and refreshes the total;
				    // clicks elsewhere do nothing.
				    if (row >= 0 && col == colToValidate) {
				        quinielaModel.removeRow(row);
						calcularMontoTotal();
				    }
				}
			});
			jpnQuinielas = new JScrollPane(tblQuiniela);
			// A 35-pixel wide vertical scroll bar, larger than the default, is easier to use on a
			// touch screen.
			jpnQuinielas.getVerticalScrollBar().setPreferredSize(new Dimension(35, Integer.MAX_VALUE));
			jpnQuinielas.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			jpnQuinielas.setBounds(6, 173, 296, 292);
		}
		return jpnQuinielas;
	}
	
	private JLabel getLblMontoTicket() {
		if (lblMontoTicket == null) {
			lblMontoTicket = new JLabel("Monto Ticket   $");
			lblMontoTicket.setFont(new Font("Dialog", Font.BOLD, 16 ));
			lblMontoTicket.setBounds(6, 467, 158, 24);
		}
		return lblMontoTicket;
	}
	
	/**
	 * Read-only total field filled by calcularMontoTotal; facturarTicket parses it back after
	 * removing commas.
	 */
	private JTextField getTxtMontoTotal() {
		if (txtMontoTotal == null) {
			txtMontoTotal = new JTextField();
			txtMontoTotal.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setBackground(Color.DARK_GRAY );
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 18 ));
			txtMontoTotal.setBounds(6, 489, 150, 44);
			txtMontoTotal.setColumns(10);
			
		}
		return txtMontoTotal;
	}

	/**
	 * Container for the lottery checkboxes built by LlenarChecks; FlowLayout with no gaps lines
	 * them up from the left.
	 */
	private JPanel getPnlLoterias() {
		if (pnlLoterias == null) {
			pnlLoterias = new JPanel();
			TitledBorder border = new TitledBorder(" LOTERIAS ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlLoterias.setBorder(border);
			FlowLayout flowLayout = (FlowLayout) pnlLoterias.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);

			pnlLoterias.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15 ));
			
			pnlLoterias.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBounds(6, 49, 792, 74);
		}
		return pnlLoterias;
	}
	
	/**
	 * Super pale switch. A mouse click fires both the action listener and the mouse listener, so
	 * the checkboxes are rebuilt twice with the same state; a keyboard toggle fires only the
	 * action listener.
	 */
	private JCheckBox getChckbxEsSuperPale() {
		if (chckbxEsSuperPale == null) {
			chckbxEsSuperPale = new JCheckBox("Super Pale (CTRL) ");
			chckbxEsSuperPale.setHorizontalAlignment(SwingConstants.RIGHT);
			chckbxEsSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				}
			});
			chckbxEsSuperPale.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent arg0) {
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				}
			});
			chckbxEsSuperPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			chckbxEsSuperPale.setFont(new Font("Dialog", Font.PLAIN, 14 ));
			chckbxEsSuperPale.setBackground(Color.WHITE);
			chckbxEsSuperPale.setBounds(6, 553, 169, 24);
		}
		return chckbxEsSuperPale;
	}
	
	/**
	 * Passing 0.0 makes generarPalefromQuiniela ask for the amount on the keypad.
	 */
	private JButton getCmdGenerarPale() {
		if (cmdGenerarPale == null) {
			cmdGenerarPale = new JButton("Generar Pale");
			cmdGenerarPale.setBackground(Color.WHITE);
			cmdGenerarPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarPalefromQuiniela(0.0,false);
				}
			});
			cmdGenerarPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			cmdGenerarPale.setFont(new Font("Dialog", Font.BOLD, 10 ));
			cmdGenerarPale.setBounds(563, 386, 118, 51);
		}
		return cmdGenerarPale;
	}
	
	private JButton getCmdGenerarTripleta() {
		if (cmdGenerarTripleta == null) {
			cmdGenerarTripleta = new JButton("Generar Tripleta");
			cmdGenerarTripleta.setBackground(Color.WHITE);
			cmdGenerarTripleta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarTripletafromQuiniela(0.0,false);
				}
			});
			cmdGenerarTripleta.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			cmdGenerarTripleta.setFont(new Font("Dialog", Font.BOLD, 10 ));
			cmdGenerarTripleta.setBounds(682, 386, 118, 51);
		}
		return cmdGenerarTripleta;
	}
	
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(535, 22, 295, 23);
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 14 ));
		}
		return lblUsuario;
	}
	
	/**
	 * Billing button; runs the same facturarTicket path as F12 and the multiply key.
	 */
	private JButton getCmdFacturar() {
		if (cmdFacturar == null) {
			cmdFacturar = new JButton(Tools.IMG_PRINT);
			cmdFacturar.setForeground(Color.WHITE);
			cmdFacturar.setBackground(Color.WHITE);
			cmdFacturar.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			cmdFacturar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					facturarMain();
				}
			});
			cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 14 ));
			cmdFacturar.setBounds(563, 184, 118, 51);
		}
		return cmdFacturar;
	}
	
	/**
	 * Static, so the first instance that builds it keeps it; later instances reuse the same field.
	 * The "0.00" text is a placeholder until the constructor writes the date.
	 */
	private JTextField getTxtFechaLoteria() {
		if (txtFechaLoteria == null) {
			txtFechaLoteria = new JTextField();
			txtFechaLoteria.setBounds(563, 438, 240, 53);
			// Not focusable and not editable, so keys never land here during normal use.
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 18 ));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
		}
		return txtFechaLoteria;
	}
	/**
	 * The icon passed to the constructor is removed by setIcon(null) below, so this button shows
	 * no image. validarConfiguracion enables it from getAnulaTicket.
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
				public void actionPerformed(ActionEvent arg0) {
					if(cmdAnularTicket.isEnabled()) {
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
	/**
	 * Logout button; not focusable, so pressing it does not take focus away from the entry fields.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(702, 121, 96, 63);
			cmdSalir.setFocusable(false);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVentaLTK.dispose();
				}
			});
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override 
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			
			
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 10 ));
		}
		return cmdSalir;
	}
	/**
	 * Payment button; opens FrmPagarTicket like the P shortcut.
	 */
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGAR);
			cmdPagar.addKeyListener(new KeyAdapter() {
				@Override 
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



	
	
	/**
	 * Builds the insurance tab: product and plan radio panels, identity, name, phone and email
	 * fields, the condition grid, the premium display and the save, clear and list buttons.
	 * Identity parts advance focus automatically once full.
	 */
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
					
				}
			});
			
			pnlVentaAdicional.setBackground(Color.WHITE);
			pnlVentaAdicional.setLayout(null);
			
			

			JLabel lblTipoSeguros = new JLabel(Tools.IMG_LOPAGO);
			lblTipoSeguros.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTipoSeguros.setBounds(10, 11, 165, 52);
			pnlVentaAdicional.add(lblTipoSeguros);

			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
					
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(0.0f);
			pnlSeguroProductos.setBounds(183, 11, 789, 69);
			pnlVentaAdicional.add(pnlSeguroProductos);

			JLabel lblCdula = new JLabel("C\u00E9dula");
			lblCdula.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblCdula.setBounds(10, 212, 72, 27);
			pnlVentaAdicional.add(lblCdula);

			// Cedula is entered in three parts (999-9999999-9); focus moves on when a part is full
			txtCedula1 = new JTextField();
			// Every key also goes to asignarEvento, so the insurance shortcuts work while typing
			// here.
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtCedula2.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtCedula2.requestFocus();
					}
				}

				@Override
				public void keyReleased(KeyEvent arg0) {

					// Checked on key release, after the character is in the field: the third
					// character moves focus to the second part.
					if (txtCedula1.getText().trim().length() == 3) {
						txtCedula2.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtCedula2.requestFocus();
					}

				}

			});
			txtCedula1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula1.setColumns(3);
			// setDocument replaces the field's document with a JTextFieldLimit of 3; the key
			// listeners stay attached to the field.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			txtCedula1.setBounds(81, 205, 61, 39);
			pnlVentaAdicional.add(txtCedula1);

			txtNombres = new JFormattedTextField();
			((AbstractDocument) txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtApellidos.requestFocus();
					}
				}

			});

			txtNombres.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombres.setColumns(10);
			txtNombres.setBounds(81, 286, 285, 39);
			pnlVentaAdicional.add(txtNombres);

			txtApellidos = new JFormattedTextField();
			((AbstractDocument) txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtTelefono.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {

						txtTelefono.requestFocus();
					}
				}

			});

			txtApellidos.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtApellidos.setColumns(10);
			txtApellidos.setBounds(81, 331, 285, 39);
			pnlVentaAdicional.add(txtApellidos);

			txtTelefono = new JTextField();
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtEmail1.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtEmail1.requestFocus();
					}

				}
			});

			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(81, 376, 285, 39);
			pnlVentaAdicional.add(txtTelefono);

			txtEmail1 = new JTextField();
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtEmail2.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtEmail2.requestFocus();
					}
				}

			});

			txtEmail1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail1.setColumns(10);
			txtEmail1.setBounds(81, 421, 139, 39);
			pnlVentaAdicional.add(txtEmail1);

			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart
					.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			pnlCondicionesPart.setBounds(451, 203, 521, 269);
			pnlVentaAdicional.add(pnlCondicionesPart);
			// Two columns: each condition's label on the left and its field on the right, added by
			// LoadPlanSeguros.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));

			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoSeguro.setBounds(616, 145, 165, 31);
			pnlVentaAdicional.add(lblMontoSeguro);

			// Read-only premium display; LoadPlanSeguros writes the formatted amount and
			// GuardarSeguro parses it back.
			txtMontoPrima = new JTextField();
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			txtMontoPrima.setBounds(784, 133, 188, 52);
			pnlVentaAdicional.add(txtMontoPrima);
			pnlVentaAdicional.add(getLblInfoSeguro());

			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.addActionListener(new ActionListener() {
				@SuppressWarnings("deprecation")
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
			lblPlanes.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblPlanes.setBounds(10, 91, 171, 29);
			pnlVentaAdicional.add(lblPlanes);

			pnlSegurosPlanes = new JPanel();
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
			pnlSegurosPlanes.setAlignmentX(0.0f);
			pnlSegurosPlanes.setBounds(183, 91, 789, 39);
			pnlVentaAdicional.add(pnlSegurosPlanes);

			JLabel lblInformacinDelLa = new JLabel(
					"Informaci\u00F3n del Seguro...............................................................................................................................");
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			lblInformacinDelLa.setBounds(451, 187, 521, 16);
			pnlVentaAdicional.add(lblInformacinDelLa);

			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblNombres.setBounds(10, 293, 72, 27);
			pnlVentaAdicional.add(lblNombres);

			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblApellidos.setBounds(10, 338, 72, 27);
			pnlVentaAdicional.add(lblApellidos);

			JLabel lblT = new JLabel("Telefono");
			lblT.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblT.setBounds(10, 383, 72, 27);
			pnlVentaAdicional.add(lblT);

			JLabel lblEmail = new JLabel("Email");
			lblEmail.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblEmail.setBounds(10, 428, 72, 27);
			pnlVentaAdicional.add(lblEmail);

			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.addActionListener(new ActionListener() {
				@SuppressWarnings("deprecation")
				public void actionPerformed(ActionEvent arg0) {

					FrmListaSeguros Obj = new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);

				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdListaSeguros.setBounds(154, 483, 158, 39);
			pnlVentaAdicional.add(cmdListaSeguros);


			JLabel label =  new JLabel("999");
			label.setFont(new Font("Dialog", Font.PLAIN, 14));
			label.setBounds(91, 244, 51, 27);
			pnlVentaAdicional.add(label);

			JLabel label_1 = new JLabel("9999999");
			label_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_1.setBounds(183, 244, 87, 27);
			pnlVentaAdicional.add(label_1);

			txtCedula2 = new JTextField();
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtCedula3.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtCedula3.requestFocus();
					}

				}

				@Override
				public void keyReleased(KeyEvent arg0) {

					// The seventh character moves on to the last part.
					if (txtCedula2.getText().trim().length() == 7) {
						txtCedula3.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtCedula3.requestFocus();
					}
				}

			});

			txtCedula2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			txtCedula2.setBounds(162, 205, 112, 39);
			pnlVentaAdicional.add(txtCedula2);

			JLabel label_2 = new JLabel("-");
			label_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_2.setBounds(145, 212, 17, 27);
			pnlVentaAdicional.add(label_2);

			JLabel label_3 = new JLabel("-");
			label_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_3.setBounds(295, 212, 17, 27);
			pnlVentaAdicional.add(label_3);

			txtCedula3 = new JTextField();
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtNombres.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtNombres.requestFocus();
					}

				}

				@Override
				public void keyReleased(KeyEvent arg0) {

					// The single check-digit field moves on to the names once filled.
					if (txtCedula3.getText().trim().length() == 1) {
						txtNombres.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtNombres.requestFocus();
					}

				}

			});

			txtCedula3.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			txtCedula3.setBounds(314, 205, 40, 39);
			pnlVentaAdicional.add(txtCedula3);

			JLabel label_4 = new JLabel("9");
			label_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_4.setBounds(324, 244, 24, 27);
			pnlVentaAdicional.add(label_4);

			txtEmail2 = new JTextField();
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter moves to the first condition field when a plan has built any.
						if (arrtxtCondPart.length > 0) {
							arrtxtCondPart[0].requestFocus();
						}
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						if (arrtxtCondPart.length > 0) {
							arrtxtCondPart[0].requestFocus();
						}
					}
				}

			});

			txtEmail2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail2.setColumns(10);
			txtEmail2.setBounds(254, 421, 112, 39);
			pnlVentaAdicional.add(txtEmail2);

			JLabel label_5 = new JLabel("@");
			label_5.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_5.setBounds(230, 426, 24, 27);
			pnlVentaAdicional.add(label_5);

		}

		return pnlVentaAdicional;
	}

	
	/**
	 * Builds the reports tab; the letter at the start of each button label matches its shortcut in
	 * asignarEvento.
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

			// Created inline here so initialize can hide it when administrative access is off.
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por D\u00EDa");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					VentasHelper.ReporteAdmResumen();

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
	 * Panel that holds the super pale checkboxes; it starts empty and LlenarChecksLotComb fills
	 * it.
	 */
	private JPanel getPnlLoteriaCombinada() {
		if (pnlLoteriaCombinada == null) {
			pnlLoteriaCombinada = new JPanel();
			pnlLoteriaCombinada.addMouseListener(new MouseAdapter() {

				// Clicking the panel toggles super pale mode and reloads the lottery checks
				@Override
				public void mouseClicked(MouseEvent arg0) {

					if (chckbxEsSuperPale.isSelected() == true) {
						chckbxEsSuperPale.setSelected(false);
					} else {
						chckbxEsSuperPale.setSelected(true);
					}

					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());

				}
			});

			TitledBorder border = new TitledBorder(" SUPER PALE (CTRL) ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition (TitledBorder.TOP);
			pnlLoteriaCombinada.setBorder(border);

			
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinada.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoteriaCombinada.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinada.setEnabled(true);
			pnlLoteriaCombinada.setBackground(Color.WHITE);
			pnlLoteriaCombinada.setAlignmentX(0.0f);
			pnlLoteriaCombinada.setBounds(6, 0, 792, 51);

		}
		return pnlLoteriaCombinada;
	}


	//End Recarga Phone Controls


	
	private JButton getBtnReporte() {
		// Detailed plays report; the work is done in VentasHelper.ReporteDetallado.
		if (btnReporte == null) {
			btnReporte = new JButton();
			btnReporte.setText("D - Listado de Jugadas");
			btnReporte.addKeyListener(new java.awt.event.KeyAdapter() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporte.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					VentasHelper.ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}

	private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton();
			cmdCopiar.setText("Copiar TK (F10)");
			cmdCopiar.setBackground(Color.WHITE);

			cmdCopiar.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdCopiar.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new java.awt.Font("Dialog", Font.BOLD, 10));
			cmdCopiar.setBounds(682, 286, 118, 51);
		}
		return cmdCopiar;
	}

	/**
	 * Shows the pending messages text set by showTime, or "---" when there are none; showTime
	 * compares against this exact literal.
	 */
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel();
			lblCantidadMensajes.setText("---");
			lblCantidadMensajes.setBounds(306, 509, 247, 24);
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
		}
		return lblCantidadMensajes;
	}



	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton();
			btnReporteResumenVentas.setText("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new java.awt.event.KeyAdapter() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporteResumenVentas.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					// The click does nothing unless the summary report flag is on.
					if (Tools.config.getIndHabilitaResumen())
						VentasHelper.ReporteResumen();
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}



	/**
	 * Starts as " (0)"; the constructor replaces it with the terminal id.
	 */
	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel();
			lblTerminalIdExterno.setText(" (0)");
			lblTerminalIdExterno.setBounds(360, 498, 314, 28);
			lblTerminalIdExterno.setFont(new java.awt.Font("Dialog", Font.PLAIN, 16));
		}
		return lblTerminalIdExterno;
	}

	/**
	 * Reprint button; validarConfiguracion enables it only when reprinting is allowed.
	 */
	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIR);
			
			cmdRePrint.addKeyListener(new java.awt.event.KeyAdapter() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdRePrint.addActionListener(new java.awt.event.ActionListener() {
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
	 * Recharge keypad digit; disabled until a product is chosen, because RadioButtonSelected
	 * enables the keypad.
	 */
	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton();
			btnNumber1.setText("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber1.setEnabled(false);
			// ButtonNumber parses the action command, which defaults to the button text "1".
			btnNumber1.addActionListener(new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}

	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton();
			btnNumber2.setText("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}

	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton();
			btnNumber3.setText("3");
			btnNumber3.setBorder(new BevelBorder(BevelBorder.RAISED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128),
					new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}

	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton();
			btnNumber4.setText("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}

	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton();
			btnNumber5.setText("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}

	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton();
			btnNumber6.setText("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber6.setBackground(Color.WHITE);
			btnNumber6.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber6.setEnabled(false);
			btnNumber6.addActionListener(new ButtonNumber());
			btnNumber6.setBounds(612, 207, 89, 66);
		}
		return btnNumber6;
	}

	private JButton getBtnNumber7() {
		if (btnNumber7 == null) {
			btnNumber7 = new JButton();
			btnNumber7.setText("7");
			btnNumber7.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber7.setBackground(Color.WHITE);
			btnNumber7.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber7.setEnabled(false);
			btnNumber7.addActionListener(new ButtonNumber());
			btnNumber7.setBounds(395, 284, 89, 66);
		}
		return btnNumber7;
	}

	private JButton getBtnNumber8() {
		if (btnNumber8 == null) {
			btnNumber8 = new JButton();
			btnNumber8.setText("8");
			btnNumber8.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber8.setBackground(Color.WHITE);
			btnNumber8.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber8.setEnabled(false);
			btnNumber8.addActionListener(new ButtonNumber());
			btnNumber8.setBounds(499, 284, 89, 66);
		}
		return btnNumber8;
	}

	private JButton getBtnNumber9() {
		if (btnNumber9 == null) {
			btnNumber9 = new JButton();
			btnNumber9.setText("9");
			btnNumber9.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(new ButtonNumber());
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}

	/**
	 * Labelled "F-11 " like the clear shortcut; it clears the whole recharge form rather than one
	 * digit.
	 */
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton();
			btnBorrar.setText("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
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
			btnNumber0 = new JButton();
			btnNumber0.setText("0");
			btnNumber0.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(new ButtonNumber());
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}

	/**
	 * Starts disabled and is enabled when a product is chosen; it runs the same recargarPhone path
	 * as the multiply key.
	 */
	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton();
			btnRecargar.setText("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(395, 438, 306, 66);
		}
		return btnRecargar;
	}

	

	/**
	 * Recharge keypad Enter: moves phone to amount, amount to confirmation phone, confirmation
	 * phone to confirmation amount, and otherwise back to the phone field.
	 */
	private void AsignarEnterRecharge() {					
		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)){
			txtRecargaMonto.requestFocus();
			previouslyFocusedTextBoxRecharge = txtRecargaMonto;
		}
		else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)){
			// Only a non-empty amount switches to confirmation mode, which hides the original
			// phone and amount so the confirmation is typed without seeing them. The pointer moves
			// to the confirmation phone either way.
			if (!txtRecargaMonto.getText().isEmpty()) {
				txtRecargaMonto.setVisible(false);
				txtNumber.setVisible(false);
				txtConfirmarNumber.setEnabled(true);
				txtConfirmarMonto.setEnabled(true);
				txtConfirmarNumber.requestFocus();
			}
			previouslyFocusedTextBoxRecharge = txtConfirmarNumber;
		}		
		else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)){
			txtConfirmarMonto.requestFocus();
			previouslyFocusedTextBoxRecharge = txtConfirmarMonto;
		}		
		else
			txtNumber.requestFocus();
	}



	/**
	 * Phone field for recharges; once it holds cntDigitos characters, focus moves to the amount.
	 */
	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			
			txtNumber.addKeyListener(new KeyAdapter() {
				// The filter is rebuilt on every key release with the current cntDigitos, since
				// choosing a product changes that value after the field was built.
				public void keyReleased(KeyEvent e) {					
					((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
					if (txtNumber.getText().trim().length() == cntDigitos)
						txtRecargaMonto.requestFocus();			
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
	 * Listener shared by the recharge digit buttons; a non-numeric action command only prints its
	 * message.
	 */
	public class ButtonNumber implements ActionListener {
		
        @Override
		public void actionPerformed(ActionEvent e) {
            try {
                setNumber(Integer.parseInt(e.getActionCommand()));
            } catch (NumberFormatException nfe) {
                System.out.println(nfe.getMessage());
            }
        }
    }
	
	/**
	 * Listener for product radios: stores the product id, enables the recharge keypad and fields,
	 * takes the digit count from the product and shows the product's text in lblMensaje.
	 */
	public class RadioButtonSelected implements ActionListener {
		
        @Override
		public void actionPerformed(ActionEvent e) {
            
        	RecargaProductoHelper obj = new RecargaProductoHelper();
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
            for (RecargaProductoHelper currentProduct : recargaProductos){
            	if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)){
            		// The phone length rule now follows this product, for example a product with 8
            		// maximum digits makes recargarPhone demand 8.
            		cntDigitos = currentProduct.getCntMaxDigitos();
            		obj = currentProduct;
            		break;
            	}
            }
            
            lblMensaje.setText("");
            if (obj!=null) lblMensaje.setText(obj.getValorTexto());
                        
            
        }
    }
	
	

	/**
	 * Recharge keypad digit: appends to the field named by previouslyFocusedTextBoxRecharge and
	 * moves on when the phone or its confirmation reaches cntDigitos characters. With no known
	 * field it only points back at the phone field, and the digit is dropped.
	 */
	private void setNumber(int number) {

		String phoneNumber = "";

		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)) {

			// The first digit sets both text and value; later digits are appended to the value,
			// which stays a String.
			if (txtNumber.getValue() == null) {

				txtNumber.setText(String.valueOf(number));
				txtNumber.setValue(String.valueOf(number));
			} else {
				System.out.println(txtNumber.getText());
				// Digits beyond cntDigitos are ignored; with 10 digits the tenth one moves focus
				// to the amount.
				if (txtNumber.getText().trim().length() != cntDigitos) {
					phoneNumber = txtNumber.getValue().toString()
							+ String.valueOf(number);
					txtNumber.setValue(phoneNumber);
					txtNumber.setText(phoneNumber);
				}
			}
			if (txtNumber.getText().trim().length() == cntDigitos) {
				txtRecargaMonto.requestFocus();
				previouslyFocusedTextBoxRecharge = txtRecargaMonto;
			}

		} else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)) {

			// The amounts have no length limit in this method.
			phoneNumber = txtRecargaMonto.getText() + String.valueOf(number);
			txtRecargaMonto.setText(phoneNumber);

		} else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)) {

			phoneNumber = txtConfirmarNumber.getText() + String.valueOf(number);
			txtConfirmarNumber.setText(phoneNumber);

			if (txtConfirmarNumber.getText().trim().length() == cntDigitos) {
				txtConfirmarMonto.requestFocus();
				previouslyFocusedTextBoxRecharge = txtConfirmarMonto;
			}

		} else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarMonto)) {

			phoneNumber = txtConfirmarMonto.getText() + String.valueOf(number);
			txtConfirmarMonto.setText(phoneNumber);

		} else {

			previouslyFocusedTextBoxRecharge = txtNumber;
		}

	}
	
	/**
	 * Resets the recharge form: empties all four fields, shows the original phone and amount
	 * again, disables the confirmation fields, restores the 10-digit default and forgets the
	 * product id.
	 */
	private void ClearRecargaFields() {
		txtNumber.setText("");
		// The value is reset to null so setNumber treats the next digit as the first.
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		cntDigitos = 10;
		if (radioButtonSelected!=""){
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()){
				if (Integer.valueOf(radioButtonSelected).equals(item.getKey())){
					item.getValue().setSelected(false);
					break;					
				}
			}
			radioButtonSelected="";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
	}

	/**
	 * Builds a digits-only MaskFormatter for pattern s, in overwrite mode and without literal
	 * characters in its value; an invalid pattern prints a message and returns null.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            formatter.setValueContainsLiteralCharacters(false);
            formatter.setOverwriteMode(true);
            formatter.setValidCharacters("0123456789");
        } catch (ParseException exc) {
            System.out.println("Formatter is bad "+ exc.getMessage());
        }
        return formatter;
    }



	/**
	 * Same construction as createFormatter under another name: digits only, overwrite mode, and
	 * null on an invalid mask.
	 */
	protected MaskFormatter FormatearNumero(String chain) {
		MaskFormatter mask = null;

		try {

			mask = new MaskFormatter(chain);
			mask.setValueContainsLiteralCharacters(false);
			mask.setOverwriteMode(true);
			mask.setValidCharacters("0123456789");
		} catch (java.text.ParseException exc) {
			System.out.println("Formatter is bad " + exc.getMessage());
		}

		return mask;

	}

	/**
	 * Grid for the product radios; with the row count fixed at 3, GridLayout derives the columns
	 * from the number of buttons, so 10 products lay out as 3 rows of 4.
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
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
		}
		return pnlProducts;
	}

	/**
	 * Creates one radio per recharge product, shown as an HTML image, grouped so only one can be
	 * chosen; its name holds the product id. A failed fetch prints a message and leaves no radios.
	 */
	private void LoadProducts() {
		WebServiceHelper wsh = new WebServiceHelper();
		ButtonGroup grupoBotones = new ButtonGroup();
		try {
			recargaProductos = wsh.GetProductosDisponibles();
		} catch (Exception ex) {
			System.out.println("No se pudo obtener los productos");
		}
		if (recargaProductos == null) {
			return;
		}

		for (RecargaProductoHelper rp : recargaProductos) {
			// The image is looked up by the lowercased description on the classpath. For example,
			// "Abc" loads /mitarex/images/abc.png.
			JRadioButton radio = new JRadioButton("<html><img src=\"" + FrmPuntoVentaLTK.class.getResource("/mitarex/images/" + rp.getDescripcion().toLowerCase() + ".png") + "\"/></html>");
			// The radio's listener is a new RadioButtonSelected per product.
			radio.addActionListener(new RadioButtonSelected());
			char firstChar = rp.getDescripcion().toCharArray()[0];
			// The first character of the description becomes the shortcut; two products starting
			// with the same character share one key and the later one wins.
			shortcuts.put( (int) firstChar, radio);
			radio.setName(String.valueOf(rp.getId()));
			grupoBotones.add(radio);
			if (pnlProducts != null) {
				pnlProducts.add(radio);
			}
		}
	}

	/**
	 * This method initializes txtRecargaMonto
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtRecargaMonto() {
		// Recharge amount field; Enter with an amount switches to confirmation mode like the
		// keypad Enter, and keypad-left returns to the phone field.
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					if (KeyEvent.VK_ENTER == e.getKeyCode() && !txtRecargaMonto.getText().isEmpty()) {
						txtRecargaMonto.setVisible(false);
						txtNumber.setVisible(false);
						txtConfirmarNumber.setEnabled(true);
						txtConfirmarMonto.setEnabled(true);
						txtConfirmarNumber.requestFocus();
					}
					if (e.getKeyCode() == KeyEvent.VK_KP_LEFT) {
						txtNumber.requestFocus();
					}
				}
			});
			txtRecargaMonto.setBounds(612, 51, 89, 32);

		}
		return txtRecargaMonto;
	}

	/**
	 * This method initializes lblTelefonoARecargar
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel();
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(395, 29, 205, 23);
			lblTelefonoARecargar.setText("Telefono a Recargar");
		}
		return lblTelefonoARecargar;
	}

	/**
	 * This method initializes lblMonto
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel();
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(624, 29, 205, 23);
			lblMonto.setText("Monto");
		}
		return lblMonto;
	}

	/**
	 * This method initializes chkImprimir
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkImprimir() {
		// Checked by default, so billed tickets print unless the cashier unticks it.
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox();
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(563, 139, 132, 24);
			chkImprimir.setText("Imprimir Ticket");

		}
		return chkImprimir;
	}

	/**
	 * This method initializes cmdConsultarTicket
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCmdConsultarTicket() {
		// Opens the ticket lookup flow of consultarTicket, the same as the C shortcut.
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_IMPRIMIR);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			cmdConsultarTicket.setBounds(505, 12, 161, 118);

		}
		return cmdConsultarTicket;
	}

	/**
	 * This method initializes lblVisualizarTicket
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel();
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVisualizarTicket.setBounds(505, 129, 217, 27);
			lblVisualizarTicket.setText("Consultar Ticket (C)");
		}
		return lblVisualizarTicket;
	}

	/**
	 * This method initializes chkImprimirRecarga
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkImprimirRecarga() {
		// Checked by default; validarConfiguracion can disable it so recharges always print.
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox();
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(34, 469, 304, 24);
			chkImprimirRecarga.setText("Imprimir Recarga");
		}
		return chkImprimirRecarga;
	}

	/**
	 * This method initializes txtConfirmarNumber
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getTxtConfirmarNumber() {
		// Confirmation phone field; stays disabled until confirmation mode starts and moves to the
		// confirmation amount when full.
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new java.awt.event.KeyAdapter() {

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					System.out.println(txtConfirmarNumber.getText().trim().length());
					if (txtConfirmarNumber.getText().trim().length() == cntDigitos) {
						txtConfirmarMonto.requestFocus();
					}

				}

				public void keyPressed(java.awt.event.KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					asignarEvento(e);

				}
			});

			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}

	/**
	 * This method initializes txtConfirmarMonto
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtConfirmarMonto() {
		// Confirmation amount field; disabled until confirmation mode, and the left arrow returns
		// to the confirmation phone.
		if (txtConfirmarMonto == null) {

			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					asignarEvento(e);
					if (e.getKeyCode() == KeyEvent.VK_LEFT) {
						txtConfirmarNumber.requestFocus();
					}
				}
			});
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}

	/**
	 * This method initializes lblConfirmacin
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel();
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
			lblConfirmacin.setText("Confirmaci\u00f3n");
		}
		return lblConfirmacin;
	}

	/**
	 * This method initializes cmdCuadrar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCmdCuadrar() {
		// Opens the cash balance window, the same as the J shortcut.
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_PAGAR);
			cmdCuadrar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {

					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);

				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(5, 184, 168, 118);
		}
		return cmdCuadrar;
	}

	/**
	 * This method initializes lblCuadrar
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel();
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCuadrar.setBounds(12, 305, 144, 27);
			lblCuadrar.setText("Cuadre de Caja (J)");
		}
		return lblCuadrar;
	}

	/**
	 * This method initializes lblUltimoTicket
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel();
			lblUltimoTicket.setBounds(161, 466, 117, 30);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 12));
			lblUltimoTicket.setText("Ultimo Ticket");
		}
		return lblUltimoTicket;
	}

	/**
	 * This method initializes lblLastTicket
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblLastTicket() {
		// Static; crearDataToPrint writes the id of each formatted ticket here.
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel();
			lblLastTicket.setText("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 12));
			lblLastTicket.setBounds(166, 489, 150, 30);
		}
		return lblLastTicket;
	}

	/**
	 * This method initializes lblEnviarMensaje
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel();
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEnviarMensaje.setBounds(188, 305, 161, 27);
			lblEnviarMensaje.setText("Enviar Mensaje (E)");
		}
		return lblEnviarMensaje;
	}

	/**
	 * This method initializes button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButton() {
		// Opens the message composer with empty defaults, the same as the E shortcut.
		if (button == null) {
			button = new JButton(Tools.IMG_MENSAJE);
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(181, 184, 168, 118);
		}
		return button;
	}

	/**
	 * This method initializes button_1
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButton_1() {
		// Opens the message list, the same as the V shortcut.
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_MENSAJE);
			button_1.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(350, 184, 168, 118);
		}
		return button_1;
	}

	/**
	 * This method initializes lblVerMensajesv
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel();
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVerMensajesv.setBounds(350, 311, 164, 27);
			lblVerMensajesv.setText("Ver Mensajes (V)");
		}
		return lblVerMensajesv;
	}

	/**
	 * This method initializes btnListadoRecargas
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnListadoRecargas() {
		// Opens the list of past recharges.
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton();
			btnListadoRecargas.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FrmListaRecargas Obj = new FrmListaRecargas();
					Obj.frmListaRecargas.setVisible(true);
				}
			});
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(24, 17, 248, 66);
			btnListadoRecargas.setText("Listado Recargas");

		}
		return btnListadoRecargas;
	}

	/**
	 * This method initializes cmdCambiarMonto
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCmdCambiarMonto() {

		// Opens the change-amount window; "0" is put in txtNumero first, as the automatic play
		// button also does.
		if (cmdCambiarMonto == null) {

			cmdCambiarMonto = new JButton();
			cmdCambiarMonto.setBackground(Color.WHITE);
			cmdCambiarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdCambiarMonto.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					txtNumero.setText("0");
					getCambiarMonto();

				}
			});
			cmdCambiarMonto.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdCambiarMonto.setBounds(563, 286, 118, 51);
			cmdCambiarMonto.setText("Cambiar Monto");

		}
		return cmdCambiarMonto;
	}

	/**
	 * Abre el popup que muestra cambiar Monto
	 * 
	 * 
	 */
	private void getCambiarMonto() {

		// Hands this instance to FrmCambiarMonto; cambiarMonto is public on this class.
		FrmCambiarMonto obj = new FrmCambiarMonto(this);
		obj.frmCambiarMonto.setVisible(true);

	}

	private void getGeneraJugadaAuto() {

		// Hands this instance to FrmJugadaAuto; generarJugadas is public on this class.
		FrmJugadaAuto obj = new FrmJugadaAuto(this);
		obj.frmJugadaAuto.setVisible(true);

	}

	/**
	 * This method initializes chkCortaPapel
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkCortaPapel() {
		// Static and checked by default; its state is passed to every ticket formatter.
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(563, 160, 125, 24);
		}
		return chkCortaPapel;
	}

	/**
	 * This method initializes btnPResumen
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnPResumen() {
		// Pending payment report; validarConfiguracion enables it from the pending-ticket flag.
		if (btnPResumen == null) {
			btnPResumen = new JButton();
			btnPResumen.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {

					VentasHelper.ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(540, 23, 242, 77);
			btnPResumen.setText("T - Ticket Pendiente de Pago");
		}
		return btnPResumen;
	}

	/**
	 * This method initializes textArea
	 * 
	 * @return javax.swing.JTextArea
	 */

	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea();
			textArea.setBounds(60, 514, 1, 16);
		}
		return textArea;
	}

	/**
	 * This method initializes textArea_1
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getTextArea_1() {
		if (textArea_1 == null) {
			textArea_1 = new JTextArea();
			textArea_1.setBounds(34, 453, 1, 16);
		}
		return textArea_1;
	}

	/**
	 * This method initializes lblMensaje
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getLblMensaje() {
		// Shared message area: the recharge tab shows the chosen product's text here and the
		// insurance form clears it.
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
			lblInfoSeguro = new JLabel("Informaci\u00f3n de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}
	/**
	 * Two sub-tabs, index 0 for the ball-based ticket panel and index 1 for the numbered ticket
	 * panel.
	 */
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(JTabbedPane.TOP);
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}



	/**
	 * Builds the numbered ticket panel: number and fraction fields with Enter chaining number,
	 * from-fraction, to-fraction and back, the ticket table, totals and the pay and void buttons.
	 */
	private JPanel getPanel_1() {
		if (pnlBilleteElectronico == null) {

			pnlBilleteElectronico = new JPanel();
			pnlBilleteElectronico.setLayout(null);
			
			// AREA DE ESCRITURA BILLETE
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
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtFraccionDesde.requestFocus();
					} 
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Text of six or more characters is cut back to the first five on key release.
					if (txtBillete.getText().length() >= 6) {
						txtBillete.setText(txtBillete.getText().substring(0, 5));
					}					
				}
			});

			// While this panel is visible, an empty number field takes focus back when it loses
			// it, so the cashier cannot leave it empty.
			txtBillete.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent arg0) {
					if (pnlVentaBillete.isShowing() == true && pnlBilleteElectronico.isShowing() == true) {
						if (txtBillete.getText().isEmpty()) {
							txtBillete.requestFocus();
						}
					}
				}
			});

			((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5)); // <--- Acepta 5 de largo esta caja. Para que no digite mas de lo que el sistema maneja.
			txtBillete.setColumns(5);
			txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));

			JLabel lblFraccinDesde = new JLabel("Fracci\u00F3n Desde");
			lblFraccinDesde.setBounds(218, 24, 127, 16);
			pnlBilleteElectronico.add(lblFraccinDesde);
			lblFraccinDesde.setFont(new Font("Dialog", Font.BOLD, 14));

			txtFraccionDesde = new JFormattedTextField();
			txtFraccionDesde.setBounds(342, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionDesde);
			((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2)); // <--- Acepta 2 de largo esta caja. Para que no digite mas de lo que el sistema maneja.
			txtFraccionDesde.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						txtFraccionHasta.requestFocus();
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Fractions are cut to two characters and capped at 20: typing "35" leaves
					// "20".
					if (txtFraccionDesde.getText().length() >= 3) {
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0, 2));
					}

					if (txtFraccionDesde.getText().isEmpty() == false) {
						if (Integer.parseInt(txtFraccionDesde.getText()) > 20) {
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
			((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
			txtFraccionHasta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						txtBillete.requestFocus();
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					if (txtFraccionHasta.getText().length() >= 3) {
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0, 2));
					}
					if (txtFraccionHasta.getText().isEmpty() == false) {
						if (Integer.parseInt(txtFraccionHasta.getText()) > 20) {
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
			txtMontoTotalBillete.setText("0.00");
			txtMontoTotalBillete.setForeground(Color.ORANGE);
			txtMontoTotalBillete.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalBillete.setEditable(false);
			txtMontoTotalBillete.setColumns(10);
			txtMontoTotalBillete.setBackground(Color.DARK_GRAY);

			// Lista de jugadas de Billete.
			JLabel lblBilletes = new JLabel(
					"Billetes..............................................................................................................");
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
				@Override
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));

			cmdPagarTicketBillete = new JButton("Pagar Billete");
			cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete);
			cmdPagarTicketBillete.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					if (cmdPagarTicketBillete.isEnabled()) {
						// "0" keeps the focus rule of txtBillete from pulling focus back while the
						// payment window opens.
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
				@Override
				public void actionPerformed(ActionEvent arg0) {
					txtBillete.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
					obj.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));

			// Ultimo billete consultado y devuelta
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
	 * Builds the ball-based ticket panel: two blue, two red and one extra ball field, quantity,
	 * the plays table and action buttons; Enter moves through the fields in that order.
	 */
	private JPanel getPanel_2() {
		if (pnlBilleteGanamas == null) {
			pnlBilleteGanamas = new JPanel();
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
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);
			((AbstractDocument) txtBolaAzul1.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			// Enter moves on only when the field has text; text of three or more characters is cut
			// back to two on key release.
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						if (txtBolaAzul1.getText().isEmpty() == false) {
							txtBolaAzul2.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul1.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaAzul1.getText().length() >= 3) {
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0, 2));
					}
				}
			});
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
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
			((AbstractDocument) txtBolaAzul2.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						if (txtBolaAzul2.getText().isEmpty() == false) {
							// The second blue ball may not repeat the first; a repeat shows an
							// error and focus stays here.
							if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText())) {
								mostrarMensaje("Los n\u00fameros no pueden ser iguales", Tools.MENSAJE_ERROR);
							} else {
								txtBolaRoja1.requestFocus();
							}
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul2.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaAzul2.getText().length() >= 3) {
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0, 2));
					}
				}
			});
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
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
			((AbstractDocument) txtBolaRoja1.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaRoja1.getText().isEmpty()) {
							txtBolaRoja2.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja1.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaRoja1.getText().length() >= 3) {
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,
								2));
					}
				}
			});
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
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
			((AbstractDocument) txtBolaRoja2.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaRoja2.getText().isEmpty()) {
							// The second red ball may not repeat the first.
							if (txtBolaRoja1.getText().trim().equalsIgnoreCase(txtBolaRoja2.getText()))
								mostrarMensaje("Los números no pueden ser iguales",Tools.MENSAJE_ERROR);
							else
								txtBolaBlanca.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaRoja2.getText().length() >= 3) {
						txtBolaRoja2.setText(txtBolaRoja2.getText().substring(0,
								2));
					}
				}
			});
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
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
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaBlanca.getText().isEmpty()) {
							txtCantidadGm.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaBlanca.getText().length() >= 3) {
						txtBolaBlanca.setText(txtBolaBlanca.getText().substring(
								0, 2));
					}
				}
			});
			txtBolaBlanca.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
				}
			});
			txtBolaBlanca.setBounds(329, 36, 66, 39);
		}
		return txtBolaBlanca;
	}
	private JLabel getLblBolaBlancaopcional() {
		if (lblBolaBlancaopcional == null) {
			lblBolaBlancaopcional = new JLabel(
					"Bola Blanca Extra");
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
	/**
	 * Quantity field; Enter with a value returns to the first blue ball, and text of five or more
	 * characters is cut back to four.
	 */
	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			((AbstractDocument) txtCantidadGm.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2));
			txtCantidadGm.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtCantidadGm.getText().isEmpty()) {
							txtBolaAzul1.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtCantidadGm.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2));
					if (txtCantidadGm.getText().length() >= 5) {
						txtCantidadGm.setText(txtCantidadGm.getText().substring(
								0, 4));
					}
				}
			});
			// This registers on txtBolaRoja2, which getPanel_2 builds before this getter, so that
			// call order must stay.
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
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
				public void actionPerformed(ActionEvent actionEvent) {
					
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
	/**
	 * Builds the plays table for this panel; a click on column 4 removes that row.
	 */
	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane(null);
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

			billeteGanamasModel = new BilletesGanamasTableModel();
			tblBilleteGanamas = new JTable(billeteGanamasModel);

			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			tblBilleteGanamas.setRowHeight(26);
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setResizable(false);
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

					int colToValidate = 4;

					// obtenemos el índice de la fila donde se hizo clic
					int row = tblBilleteGanamas.rowAtPoint(e.getPoint());
					// Ahora obtenemos el indice de la columna donde se hizo
					// clic.
					int col = tblBilleteGanamas.columnAtPoint(e.getPoint());

					if (row >= 0 && col == colToValidate) {
						billeteGanamasModel.removeRow(row);
					}

				}

			});

			// The scroll pane created at the top is replaced here by one that wraps the table.
			jpnlBilleteGanamas = new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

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
			cmdQuickpickGM = new JButton("Jugada Rápida");
			cmdQuickpickGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

				}
			});

			cmdQuickpickGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdQuickpickGM.setBounds(574, 167, 158, 39);
			cmdQuickpickGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
			

		}
		return cmdQuickpickGM;
	}
	/**
	 * Opens the payment window for this ticket type after putting "0" in the first blue ball
	 * field.
	 */
	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmPagarBillete frmPagar = new FrmPagarBillete(Tools.BILLETE_GANAMAS);

					frmPagar.frmPagarBillete.setVisible(true);
				}
			});

			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

				}
			});
		}
		return cmdPagarGM;
	}

	/**
	 * Opens the ticket list for voiding, also after putting "0" in the first blue ball field.
	 */
	private JButton getCmdAnularGM() {
		if (cmdAnularGM == null) {
			cmdAnularGM = new JButton("Anular Ticket");
			cmdAnularGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmListaBilletes frmListas = new FrmListaBilletes(Tools.BILLETE_GANAMAS);

					frmListas.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			cmdAnularGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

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
				public void actionPerformed(ActionEvent actionEvent) {
				
				}
			});

			cmdLimpiarGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarGM.setBounds(41, 416, 150, 39);
			cmdLimpiarGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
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

	/**
	 * Splits each pale into two quinielas at an amount asked on the keypad.
	 */
	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Pale - Q");
			cmdGeneraQFromPale.setBackground(Color.WHITE);
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					generarQuinielaFromPale();
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGeneraQFromPale.setBounds(563, 335, 118, 51);
		}
		return cmdGeneraQFromPale;
	}



	/**
	 * Splits each tripleta into three quinielas at an amount asked on the keypad.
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
			cmdGeneraQFromTri.setBounds(682, 335, 118, 51);
		}
		return cmdGeneraQFromTri;
	}

	/**
	 * Static banner label inside the yellow panel built by getPanel_1_1.
	 */
	private JLabel getLblMensajeBilletesGM() {
		if (lblMensajeBilletesGM == null) {
			lblMensajeBilletesGM = new JLabel("..............................................................................................................");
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
				}
			});
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}

	/**
	 * "0" is put in the first blue ball field before the prize window opens and cleared after
	 * setVisible returns.
	 */
	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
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

	// Boton de Limpiar
	private JButton getCmdLimpiar() {
		// Clears the play grid and inputs, the same as F11.
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.setBackground(Color.WHITE);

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
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdLimpiar.setBounds(563, 235, 118, 51);
		}
		return cmdLimpiar;
	}

	/**
	 * Current-day administrative summary, delegated to VentasHelper.ReporteAdmResumenActual.
	 */
	private JButton getBtnXResumen() {
		if (btnXResumen == null) {
			btnXResumen = new JButton("X - Resumen Administrativo Por Día Actual");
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
			label_6 = new JLabel(
					"----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_6.setForeground(Color.LIGHT_GRAY);
			label_6.setFont(new Font("Dialog", Font.BOLD, 14));
			label_6.setBounds(12, 313, 753, 19);
		}
		return label_6;
	}

	/**
	 * Opens the automatic play window, the same path as the txtNumero key case that also sets "0"
	 * first.
	 */
	private JButton getBtnJugadaAutof() {
		if (btnJugadaAutof == null) {
			btnJugadaAutof = new JButton("Jugada Auto (F8)");
			btnJugadaAutof.setBackground(Color.WHITE);
			btnJugadaAutof.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					getGeneraJugadaAuto();
				}
			});
			btnJugadaAutof.setFont(new Font("Dialog", Font.BOLD, 10));
			btnJugadaAutof.setBounds(682, 184, 118, 51);
		}
		return btnJugadaAutof;
	}

	private JLabel getLblOpcionesAdministrativos() {
		if (lblOpcionesAdministrativos == null) {
			lblOpcionesAdministrativos = new JLabel("Opciones Administrativas");
			lblOpcionesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblOpcionesAdministrativos.setBounds(12, 347, 770, 28);
		}
		return lblOpcionesAdministrativos;
	}

	private JLabel getLblSeccionAdmin() {
		if (lblSeccionAdmin == null) {
			lblSeccionAdmin = new JLabel(
					"----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeccionAdmin.setForeground(Color.LIGHT_GRAY);
			lblSeccionAdmin.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeccionAdmin.setBounds(12, 366, 890, 19);
		}
		return lblSeccionAdmin;
	}

	/**
	 * Recharge keypad Enter; disabled until a product is chosen.
	 */
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarEnterRecharge();
				}
			});

			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setEnabled(false);
			btnEnter.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(Color.WHITE);
			btnEnter.setBounds(612, 361, 89, 66);
		}
		return btnEnter;
	}

	/**
	 * Lottery on-screen keypad digit. The field names do not follow the digits: button_9 types 9,
	 * button_10 types 8 and button_11 types 7; each label always matches its AsignarTexto
	 * argument.
	 */
	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("1");
			button_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("1");
				}
			});
			button_2.setForeground(Color.DARK_GRAY);
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			button_2.setBounds(306, 173, 85, 75);
		}
		return button_2;
	}

	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("2");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("2");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			button_3.setBounds(392, 173, 85, 75);
		}
		return button_3;
	}

	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("3");
			button_5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("3");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128),
					new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(476, 173, 85, 75);
		}
		return button_5;
	}

	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("4");
			button_6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("4");
				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(306, 249, 85, 75);
		}
		return button_6;
	}

	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("5");
			button_7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("5");
				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(392, 249, 85, 75);
		}
		return button_7;
	}

	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("6");
			button_8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("6");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_8.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(476, 249, 85, 75);
		}
		return button_8;
	}

	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("9");
			button_9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("9");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(476, 325, 85, 75);
		}
		return button_9;
	}

	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("8");
			button_10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("8");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(392, 325, 85, 75);
		}
		return button_10;
	}

	private JButton getButton_11() {
		if (button_11 == null) {
			button_11 = new JButton("7");
			button_11.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("7");
				}
			});
			button_11.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_11.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_11.setBackground(Color.WHITE);
			button_11.setBounds(306, 325, 85, 75);
		}
		return button_11;
	}

	/**
	 * Keypad backspace for the lottery fields.
	 */
	private JButton getButton_12() {
		if (button_12 == null) {

			button_12 = new JButton(Tools.IMG_BORRADOR);
			button_12.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarDelete();
				}
			});
			button_12.setForeground(Color.WHITE);
			button_12.setFont(new Font("Dialog", Font.PLAIN, 26));
			button_12.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_12.setBackground(Color.WHITE);
			button_12.setBounds(306, 402, 85, 63);
		}
		return button_12;
	}

	private JButton getButton_13() {
		if (button_13 == null) {
			button_13 = new JButton("0");
			button_13.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("0");
				}
			});
			button_13.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_13.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_13.setBackground(Color.WHITE);
			button_13.setBounds(392, 402, 85, 63);
		}
		return button_13;
	}

	/**
	 * Keypad Enter for the lottery fields; it moves from number to amount, then adds the play.
	 */
	private JButton getButton_14() {
		if (button_14 == null) {
			button_14 = new JButton("Enter");
			button_14.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarEnter();
				}
			});
			button_14.setForeground(Color.WHITE);
			button_14.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_14.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_14.setBackground(new Color(60, 195, 238));
			button_14.setBounds(476, 402, 85, 63);
		}
		return button_14;
	}

	private JLabel getLabel_11() {
		if (label_11 == null) {
			label_11 = new JLabel("Banca");
			label_11.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_11.setBounds(306, 470, 72, 23);
		}
		return label_11;
	}

	private JLabel getLabel_14() {
		if (label_14 == null) {
			label_14 = new JLabel("Terminal");
			label_14.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_14.setAlignmentX(Component.RIGHT_ALIGNMENT);
			label_14.setBounds(308, 491, 72, 23);
		}
		return label_14;
	}

	/**
	 * Starts as " (0)"; the constructor replaces it with the banca name and its external id in
	 * parentheses.
	 */
	private JLabel getLabel_15() {
		if (label_15 == null) {
			label_15 = new JLabel(" (0)");
			label_15.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_15.setBounds(360, 467, 192, 28);
		}
		return label_15;
	}

	/**
	 * Empty label placed under the banca and terminal labels.
	 */
	private JLabel getLabel_16() {
		if (label_16 == null) {
			label_16 = new JLabel("");
			label_16.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_16.setBounds(370, 498, 158, 28);
		}
		return label_16;
	}
}
