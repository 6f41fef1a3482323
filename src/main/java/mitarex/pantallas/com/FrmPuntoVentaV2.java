package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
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
import java.util.Map;
import java.util.Objects;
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
import mitarex.logic.com.LoteriaProductos;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.RecargasTableModel;
import mitarex.logic.com.TicketsTableModel;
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
import special.games.DirectoTableModelLocal;
import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.ImagePanel;
import tools.InsuranceManager;
import tools.JTextFieldLimit;
import tools.LTKPrinterService;
import tools.LangMan;
import tools.MyDocumentFilter;
import tools.MyDocumentFilterLetterDigit;
import tools.SpecialLotteryAmountFilter;
import tools.SpecialLotteryFilter;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

/**
 * Main point-of-sale window. The frame, the lottery date field, the blue-ball field, the
 * play-generator button and the GM message label are static, so building a second instance
 * replaces the ones every other class reaches through this type.
 */
public class FrmPuntoVentaV2 {
	public static JFrame frmPuntoDeVenta;
	private JPanel panel;
	private JLabel lblNewLabel;

	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteriaINT;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	
	
	
	private JTextField txtNumeroINT;
	private JCheckBox [] arrchkTipoLoteria;

	private JTable tblBillete;
	private JTable tblBilleteGanamas;
	private JScrollPane jpnBillete;
	private JButton cmdListadoCuadre;
	private JButton cmdPagarTicketBillete;
	private JButton cmdRegistrarGasto;

	private JButton cmdRecibirEfectivo;
	private JLabel lblBanca;
	private JButton cmdEntregarCuadre;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JLabel lblBancaNombre;
	private JLabel lblFecha;
	
	PaleTableModel paleModel;	
	private JLabel lblUsuario;
	private JLabel lblUser;
	public static JTextField txtFechaLoteria;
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

	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;	
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JPnlPuntoVentaBingo pnlVentaBingo;
	private JButton btnBorrar;
	private JButton btnRecargar;
	private JFormattedTextField txtNumber;
	private JPanel pnlProducts;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";

	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	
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
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
    private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	private static Integer cntDigitos = 10;
	
	private JTextField txtCedula1;
	private JTextField txtMontoPrima ;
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
	JPanel pnlSeguroProductos ;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField [ ] arrtxtCondPart;
	private JLabel [] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
    JButton cmdReporteAdmResumen;
    private JFormattedTextField txtBillete;
    private JFormattedTextField txtFraccionDesde;
    private JTextField txtMontoTotalBillete;
    private JPanel pnlVentaBillete;
    private JFormattedTextField txtFraccionHasta;
    BilletesTableModel  billeteModel;
    BilletesGanamasTableModel billeteGanamasModel;
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;
	UnitOfWork _unitOfWork = new UnitOfWork();
	private Boolean debug=false;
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
	public static JButton btnGeneraJugada;
	private JButton cmdPagarGM;
	private JButton cmdAnularGM;
	private JCheckBox chkCortaPapelPegamas;
	private JButton cmdLimpiarGM;
	private JButton cmdImprimirGM;
	private JLabel label_10;
	private JLabel lblDevueltaBilleteGanamas;
	private JLabel label_12;
	private JLabel label_13;
	private JButton cmdEscanearTicket;
	public static JLabel lblMensajeBilletesGM;
	private JButton btnPremios;
	private JPanel panel_1;
	private Integer lastLoteriaSelected=0;
	TicketsTableModel ticketModel=new  TicketsTableModel();
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD = "";

	private JButton btnPay;
	private JButton btnBalance;
	private JPanel pnlTipoProducto;
	private JButton cmdCambiarMontoINT;
	private JButton cmdGenerarPaleINT;
	private JButton cmdGenerarQuinielaPale;
	private JButton cmdGenerarTripletaINT;
	private JButton cmdGenerarQuinieleTripleta;
	private JButton btnfJugadaAutomtica;
	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	private JScrollPane scrollRecargas;
	private JButton cmdVentaBoleto;
	private Boolean modalScreenOn=false;
	private JButton cmdProcesarNomina;
	private JLabel lblNominag;
	private JPanel pnlPaqueticos;
	private JButton btnPaqueticos;
	private String tipoRecargaSeleccionada="recarga";
	private String IdPaquetico="";
	private JPanel pnlTipoPanelRecarga;
	private JButton []arrJButtons;
	Boolean recargando=false;
	 JPnlPuntoVentaLTN pnlLoteriaLTN;
	JCheckBox chkCortaPapelINT;
	private JLabel lblUltimoTicketINT;
	JPnlPuntoVentaServicios pnlLoteriaServicios;
	
	private JTabbedPane tabbedPane_1;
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
	private JCheckBox chkLoteriaINT=null;
	private JCheckBox [] arrchkLoteriaINT;
	private JCheckBox [] arrchkLoteriaCombiINT;
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	private JButton cmdFacturarINT;
	private JButton cmdLimpiarINT;
	private JLabel lblImprimirUltimoTicketINT;
	private JPanel pnlLoteriaCombinadaINT;
	private JButton cmdCopiarINT;
	private JLabel lblDevueltaINT;
	private JLabel txtDevueltaINT;
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	private JLabel lblPlay;
	private JPanel panel_2;
	private JCheckBox chkMultilot;
	private JButton cmdAnularTicketV2;
	private JButton cmdPagarTKV2;
	private JButton cmdEnviarMensajeV2;
	private JButton cmdVerMensajesV2;
	private JButton cmdImprimirUltimoTKV2;
	private JButton cmdUltimosTKV2;
	private JLabel label_6;
	private JLabel label_11;
	private JLabel lblReportesAdministrativos;
	private JLabel lblSeparadorAdm;
	private JButton btnXResumenV2;
	private JButton cmdBalanceDia;
	private JButton cmdValidarEmpleado;
	private Boolean TraditionalLotteryFacturada=false;
	RecargasTableModel recargaModel;
	JTable tblRecargas;
	private JButton btnActualizarRecargas;
	private JButton cmdCreateAccount;
	private JLabel lblCreateAccount;
	private JButton cmdComprarBalance;
	private JButton cmdEntregarBalanceCliente;
	private JLabel lblEntregarBalanceh;
	private JLabel lblComprarBalanceg;
	private JButton cmdVerMasLoteriaSuperPale;
	private JButton cmdVerMasLoteria;
	private JButton btnAyuda;
	private JButton cmdVerMasProductosRecarga;
	private JButton cmdReimpresion;

	/**
	 * Create the application.
	 */
	public FrmPuntoVentaV2(String Fecha) {
		// Order matters: initialize() creates the static frame and the date field that later lines
		// use directly. The check boxes are filled only after LangMan.Initialize().
		this.initialize();
		LangMan.Initialize();
		LlenarChecksINT();
		LlenarChecksLotCombINT(false);
		validarConfiguracion();
		// txtFechaLoteria must already exist here, which initialize() ensures by adding
		// getTxtFechaLoteria() to the frame.
		txtFechaLoteria.setText(Tools.getString(Fecha));
        frmPuntoDeVenta.getContentPane().add(getLblTerminal());
        frmPuntoDeVenta.getContentPane().add(getLblTerminalIdExterno());
        // TerminalIdExterno must be non-null here, or toString() throws and the window is never
        // finished.
        lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());
        
        
        JPanel panel_3 = new JPanel();
        // The content pane uses a null layout, so every component added to it needs explicit
        // bounds like these.
        panel_3.setBounds(464, 364, 520, 268);
        frmPuntoDeVenta.getContentPane().add(panel_3);
        panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
        panel_3.setBackground(Color.WHITE);
        panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));
        
        //Usa Logo
        if (Tools.config.getIndMostrarLogo())
        {
            // The file name is the logo path with a leading dot and a ".png" suffix, resolved
            // under Tools.getPath().
            File f = new File(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
        	// The logo is optional: a missing file or a directory at that path just leaves the
        	// panel without it, with no error.
        	if (f.exists() && !f.isDirectory()) {
                ImagePanel  imgPanelConsorcio;
                imgPanelConsorcio=new ImagePanel(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() +  ".png");
                imgPanelConsorcio.setBackground(Color.WHITE);
                imgPanelConsorcio.setBounds(142, 4, 360, 53);
        		frmPuntoDeVenta.getContentPane().add(imgPanelConsorcio);
        	}
        }
        
        LoadTipoProductos();


        // A focus request is made only if the number field was built.
        if (txtNumeroINT!=null) {
            txtNumeroINT.requestFocusInWindow ( );
            txtNumeroINT.requestFocus ( );
    
        	}
        //Si esta habilitado el paqueticos
        if (Tools.config.getIndHabilitarRecarga())
        	LlenarTipoRecargaPaquetico();
	}

	/**
	 * Initialize the contents of the frame.
	 */

	private void initialize() {
		// Builds the frame and wires its timers. The three controls that the admin and
		// online-service checks below may hide are guarded against null because each one may never
		// have been created.
		frmPuntoDeVenta = new JFrame();
		// This listener fires only while the content pane itself holds keyboard focus.
		frmPuntoDeVenta.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent event) {
				asignarEvento(event);
			}
		});
		
		
		
		frmPuntoDeVenta.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVenta.getContentPane().setBackground(Color.WHITE);

		frmPuntoDeVenta.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVenta.setTitle("Punto de Venta");
		frmPuntoDeVenta.setBounds(100, 100, 1363, 922);
		// EXIT_ON_CLOSE calls System.exit, which also stops the timer threads started below.
		frmPuntoDeVenta.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// A null layout means positions are fixed pixel bounds, and they do not adapt when the
		// window is maximized.
		frmPuntoDeVenta.getContentPane().setLayout(null);
		frmPuntoDeVenta.getContentPane().add(getPanel());
		frmPuntoDeVenta.getContentPane().add(getTabbedPane());

		frmPuntoDeVenta.getContentPane().add(getLblBanca());
		frmPuntoDeVenta.getContentPane().add(getLblBancaNombre());

		frmPuntoDeVenta.getContentPane().add(getLblFecha());
		frmPuntoDeVenta.getContentPane().add(getLblUsuario());
		frmPuntoDeVenta.getContentPane().add(getLblUser());
		// Shown as name plus external id in parentheses. BancaIDExterno must be non-null.
		lblBancaNombre.setText(Tools.BancaNombre+" ("+Tools.BancaIDExterno.toString()+")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPuntoDeVenta.getContentPane().add(getTxtFechaLoteria());
		frmPuntoDeVenta.getContentPane().add(getCmdSalir());
		frmPuntoDeVenta.getContentPane().add(getLblCantidadMensajes());
		frmPuntoDeVenta.getContentPane().add(getCmdValidarEmpleado());
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				
				txtNumeroINT.requestFocus();
			}
		});
		
		
	//GENERADOR DE TIMER 
		int interval = Tools.config.getTiempoUpdate() * 1000;
		// The config value is in seconds: 30 becomes 30000 ms. It must be at least 1, because
		// Timer.schedule rejects a period of zero or less. The first run waits 10000 ms.
		Timer timer = new Timer();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer thread; showTime hands the screen changes to the Swing event
				// thread.
				showTime();
			}
		}, 10000, interval);
		
		
		// Inactivity check, once a minute
		int intervalInactivo = 60000;
		// Each tick adds a whole minute, so inactivity is measured in 60-second steps. The first
		// tick comes 10 s after start and already counts 60 s.
		Timer timerInactivo = new Timer();
		// A count of zero or less turns the inactivity check off.
		if (Tools.config.getCntTiempoInactividad()>0)
		{
		timerInactivo.schedule(new TimerTask() {
			@Override
			public void run() {
				Tools.TiempoInactividadSegundos += 60;
				ValidateInactividad();
			}
		},10000,intervalInactivo);	
		}

		// Leaving this window disposes its frame, which stops its timers.
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				timer.cancel();
				timerInactivo.cancel();
			}
		});
		
		if (txtNumeroINT!=null) 		
		txtNumeroINT.requestFocus();
		// These maps are created before LoadProducts and LoadProductsSeguros run, so those calls
		// see empty maps rather than null.
		shortcuts = new HashMap<Integer, JRadioButton>();
		shortcutsLoteria = new HashMap<Integer, JCheckBox>();
		shortcutsLoteriaINT = new HashMap<Integer, JCheckBox>();
		shortcutsSegurosPlanes= new HashMap<Integer, JRadioButton>();
		shortcutsSegurosProducto= new HashMap<Integer, JRadioButton>();
		LoadProducts();
		
		 if (Tools.config.getIndHabilitarSeguro())		 
			 LoadProductsSeguros();
		
		 
		 // Without admin rights, the cash handover, expense, payroll, summary and balance controls
		 // and their labels are hidden, not removed.
		 if (Tools.config.getBancaActiveAdmin()==false)
		 {
			 if (cmdEntregarCuadre!=null)
			 cmdEntregarCuadre.setVisible(false);
			 
			 if (cmdRecibirEfectivo!=null)
			 cmdRecibirEfectivo.setVisible(false);
			 
			 
			 if (cmdRegistrarGasto!=null)
			 cmdRegistrarGasto.setVisible(false);
			 
			 if (cmdReporteAdmResumen!=null)
			 cmdReporteAdmResumen.setVisible(false);
			 
			 if (lblEntregaDeCuadre!=null)
			 lblEntregaDeCuadre.setVisible(false);
			 
			 if (lblRecibirEfectivor!=null)
			 lblRecibirEfectivor.setVisible(false);
			 
			 if (lblListaDeCuadres!=null)
			 lblListaDeCuadres.setVisible(false);
			 
			 if (lblRegistrarGastosg!=null)
			 lblRegistrarGastosg.setVisible(false);
			 
			 
			 if (cmdListadoCuadre!=null)
			 cmdListadoCuadre.setVisible(false);
			 
			 //XResumen button
			 if (btnXResumenV2!=null)
			 btnXResumenV2.setVisible(false);
			 
			 if (cmdBalanceDia!=null)
			 cmdBalanceDia.setVisible(false);
			 
			 
			 if (lblReportesAdministrativos!=null)
			 lblReportesAdministrativos.setVisible(false);
			 
			 
			 if (lblSeparadorAdm!=null)
			 lblSeparadorAdm.setVisible(false);
			 
			 if (cmdProcesarNomina!=null)
			 cmdProcesarNomina.setVisible(false);
			 
			 if (lblNominag!=null)
			 lblNominag.setVisible(false);
			 
		 }
		 
		 
		 //UseService CreateAcount  ComprarBalance
		 if (!Tools.config.getUseOnlineService())
		 {
			 if (cmdCreateAccount!=null)
			 cmdCreateAccount.setVisible(false);
			 
			 if (lblCreateAccount!=null)
			 lblCreateAccount.setVisible(false);
			 
			 
			 if (cmdComprarBalance!=null)
			 cmdComprarBalance.setVisible(false);
			 
			 if (lblComprarBalanceg!=null)
			 lblComprarBalanceg.setVisible(false);
			 
			 //Entregar Balance
			 if (cmdEntregarBalanceCliente!=null)
			 cmdEntregarBalanceCliente.setVisible(false);
			 
			 if (lblEntregarBalanceh!=null)
			 lblEntregarBalanceh.setVisible(false);
		 }
		 
	}	

	/**
	 * Shows a modal message over the main frame. messageCode must not be null; pass an empty
	 * string to show message as given. tipomensaje must not be null, since the switch unboxes it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,String messageCode) {
		String[] arrErrores  = new String[0];
		
		String titulo="";
		
		
		
		// A non-empty code replaces the given text completely with the translated item.
		if (!messageCode.isEmpty())
			message=LangMan.getLanguageItem(messageCode,Tools.config.getLanguage());

		switch (tipomensaje) {
		case 1:
			// The split pattern is a character class, so '|' is taken literally rather than as
			// regex alternation. "A|B" becomes "A" and "B", each followed by Tools.newLine. Text
			// with no '|' is left unchanged.
			arrErrores = message.split("[|]");

			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message = message + mensaje + Tools.newLine;
				}
			} 
		    titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
			break;
		// Types 1 and 2 share the same title. Any type other than 1, 2 or 3 gets an empty title.
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
			break;

		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			

			break;
			default:
				break;
		}

		Boolean aceptado = true;
        JDialog framedialog = new JDialog(frmPuntoDeVenta,titulo,true);
        JPnlMensajeGenerico keyboard=new JPnlMensajeGenerico(framedialog,message);
        framedialog.pack();
        framedialog.getContentPane().add(keyboard);
        // place at a quarter of the parent's size from its top-left corner
        Dimension parentSize = frmPuntoDeVenta.getSize() ;
        Point p = frmPuntoDeVenta.getLocation() ;
        // Offset by a quarter of the parent's size. For a parent at (100,100) sized 1363x922 the
        // dialog goes to (440,330).
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
        framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();

		
		// This final call fixes the size at 500x330, overriding both the earlier setSize and pack.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);

		
		
		// The dialog is modal, so this call blocks until it is closed.
		framedialog.setVisible(true);
		if (! framedialog.isVisible() && !keyboard.enEdicion) {
			// The result is taken only when the dialog has closed and the panel is no longer in
			// edit mode.
			aceptado = keyboard.Aceptado;
		}

	
		
		
	}



		
			
	/**
	 * Blocks the terminal with a random four-digit code once inactivity passes the configured
	 * limit. The shared flag keeps a second prompt loop from starting while one is active, and it
	 * is cleared on both exit paths.
	 */
	private void ValidateInactividad()
	{
		if(Tools.TiempoInactividadIsRunning)
			return;
		
		Tools.TiempoInactividadIsRunning = true;
		
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				  		  
			  Boolean TiempoValidado = false;			  
			  Integer codigoGenerado = randInt(1000,9999);
			  String codigoDigitado = "";
			  WebServiceHelper serviceHelper = new WebServiceHelper();
			  Integer result = 0;
			  Boolean validado = false;
			  
			  try
			  {    			
				  
				while(!TiempoValidado)
				{
					// The configured limit is in minutes and the counter is in seconds, so a limit
					// of 5 triggers after 300 seconds.
					if(Tools.TiempoInactividadSegundos > (Tools.config.getCntTiempoInactividad() * 60))
					{
						
						// Inactivity is recorded only once per lock. The returned id is reused on
						// every retry, so a wrong code does not create another record.
						if(result <= 0)						
							if(Tools.config.getUseServiceApi())
								result = TerminalRequest.GuardarInactividad(Tools.TiempoInactividadSegundos);
							else
								result = serviceHelper.GuardarInactividad(Tools.TiempoInactividadSegundos);						
						
						codigoDigitado = Tools.getKeyboardNumber("Capture este código por inactividad de la terminal: " + String.valueOf(codigoGenerado), frmPuntoDeVenta);
						
						// The loop repeats until the typed code matches and the server confirms
						// it. Only then is the counter reset.
						if( !codigoDigitado.isEmpty() && codigoDigitado.equals(String.valueOf(codigoGenerado)))
						{
							if(Tools.config.getUseServiceApi())
								validado = TerminalRequest.ActualizarInactividad(result);
							else
								validado = serviceHelper.ActualizarInactividad(result);
							
							if(validado)
							{
								Tools.TiempoInactividadSegundos = 0;
								TiempoValidado = true;
							}
							else
								mostrarMensaje("Debe capturar el código solicitado",Tools.MENSAJE_ERROR,"");
						}						
						
					}
					else
						TiempoValidado = true;						
				}				
				
				Tools.TiempoInactividadIsRunning = false;
			  }
			  catch(Exception ex)
			  {
				  mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
				  Tools.TiempoInactividadIsRunning = false;
			  }
			}
		  });
	}
	
	private boolean ValidarAgregarBillete()
	{
		boolean result = true;

		// Empty fractions default to the range 1 to 20. A lone Desde becomes a single fraction,
		// and a lone Hasta starts from 1.
		if(this.txtFraccionDesde.getText().isEmpty() && this.txtFraccionHasta.getText().isEmpty())
		{
			this.txtFraccionDesde.setText("1");
			this.txtFraccionHasta.setText("20");
		}
		
		if(!this.txtFraccionDesde.getText().isEmpty() && this.txtFraccionHasta.getText().isEmpty())
		{
			this.txtFraccionHasta.setText(this.txtFraccionDesde.getText());
		}	

		if(this.txtFraccionDesde.getText().isEmpty() && !this.txtFraccionHasta.getText().isEmpty())
		{
			this.txtFraccionDesde.setText("1");
		}
		

		 if(this.txtBillete.getText().trim().isEmpty())
		 {
			result = false;
			this.mostrarMensaje("Debe capturar el billete a jugar",Tools.MENSAJE_ERROR,"");
		 	
		 }
		 
		 if(this.txtFraccionDesde.getText().trim().isEmpty())
		 {
			result = false;
			this.mostrarMensaje("Debe capturar la fracción desde",Tools.MENSAJE_ERROR,"");
		 	
		 }
		 if(this.txtFraccionHasta.getText().trim().isEmpty())
		 {
			result = false;
			this.mostrarMensaje("Debe capturar la fracción hasta",Tools.MENSAJE_ERROR,"");
		 	
		 } 
		 
		// The range is parsed only when every field passed, so empty text never reaches
		// Integer.valueOf.
		if(result && Integer.valueOf(this.txtFraccionHasta.getText().trim()) < Integer.valueOf(this.txtFraccionDesde.getText().trim()))
		{
			result = false;
			this.mostrarMensaje("La Fracción Desde no puede ser mayor a la fracción hasta",Tools.MENSAJE_ERROR,"");
		}
		
		 /*Verificar si el mismo numero de billete ya existe en la lista */
		 Integer I = 0;
		 boolean bolExiste = false;
		 for(I=0;I<billeteModel.dataJugadas.size();I++)
		 {
			 
			 if(billeteModel.dataJugadas.get(I).getBillete().equals(this.txtBillete.getText().trim()))
			 {
				 bolExiste =  true;				
				 break;
			 }
				 
		 }
		 
		 // Duplicates are rejected only when the configuration forbids them. Every failed check
		 // shows its own message.
		 if(bolExiste && !Tools.config.getPermiteDuplicar())
		 {
			 	result = false;
				this.mostrarMensaje("Este número ya existe en la lista",Tools.MENSAJE_ERROR,"");
		 }
		 
		return result;
	}
	
	private void calcularMontoTotalBillete()
	{
		this.txtBillete.requestFocus();
		
		Double MontoTotal = billeteModel.getMontoTotal();
		// With this pattern, 40.0 shows as "40.00" and 0.5 shows as ".50", with no grouping
		// separator.
		DecimalFormat f = new DecimalFormat("##.00");
		this.txtMontoTotalBillete.setText(f.format(MontoTotal));
	}
	
	private void LimpiarBillete()
	{
		this.txtMontoTotalBillete.setText("");
		this.txtFraccionDesde.setText("");
		this.txtFraccionHasta.setText("");
		this.billeteModel.Clear();
		this.txtBillete.requestFocus();
	}
	
	private void facturarBillete()
	{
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
			
			if(ValidarBillete())
			{

				// In one-time mode, n stays 0, so the ticket is registered whatever amount is
				// typed. The amount only drives the change label, for example 100 received minus
				// 40.00 gives 60.00.
				if(Tools.config.getIndProductoOneTime())
				{
					//recibir el dinero que pago

					String str = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto recibido? ", "", 1);

					if(!str.toString().equals(null) && !str.toString().equals(""))
					{
					
						Double n1 = Double.valueOf(str);
						
						if(n1 > 0)
						{
							n = 0;
							Double monto = Double.parseDouble(this.txtMontoTotalBillete.getText().replace(",", "").toString());
							lblDevueltaBillete.setText(Tools.formatMonto(n1 - monto));
						}
					}
					
				}
				else
				{
					//Preguntar si desea jugar el ticket
					Object[] options = {"Si", "No"};
					
					// Option index 0 is "Si". Any other choice, or closing the dialog, skips
					// registration.
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta, 
					"Desea registrar el ticket?", 
					"Guardando ticket", 
					JOptionPane.YES_NO_CANCEL_OPTION, 
					JOptionPane.QUESTION_MESSAGE,
					null, options, options[0]);
				}

				if(n==0)
				{
					//Armar las jugadas del billete
					for (JugadaBillete jugada : billeteModel.dataJugadas) {
		
					ObjJugada = new JugadaBillete();
					ObjJugada.setMonto(jugada.getMonto());
					ObjJugada.setBillete(jugada.getBillete());
					ObjJugada.setFraccionDesde(jugada.getFraccionDesde());
					ObjJugada.setFraccionHasta(jugada.getFraccionHasta());
					
					lstJugadas.add(ObjJugada);

					}
		
					jugadas += ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarBillete(jugadas, Tools.BILLETE_ELECTRONICO);
		
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100)
					{	
						n = -1;
						if(n==0)
						{
						}
					}
		
					try
					{			
						//Imprimir billete
						if(chkImprimirINT.isSelected())
						{
							String dataToPrint = crearDataBillete(ObjResult,false,false);
							
							ESCPOSApi obj2 = new ESCPOSApi();
			
							obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
							Tools.printData2(obj2.printOutput.toByteArray());							
	
							Tools.printData(dataToPrint);
							mostrarMensaje("Billete Generado Satisfactoriamente",Tools.MENSAJE_INFO,"");
						}
						
						// A free ticket is used up once this ticket has printed, so its count and
						// serial are cleared.
						if(Tools.TicketFree)
						{
							Tools.TicketFree = false;
							Tools.TicketFreeCnt = 0;
							Tools.TicketFreeSerial = "";
							Tools.Jugado_Free = true;
						}
						
						LimpiarBillete();
					}
					catch(Exception ex)
					{
						// Any printing failure is reported with this single message instead of the
						// underlying cause.
						throw new Exception("Ha ocurrido un error en la impresión");
					}
				}
					
			
			}
		}
		catch(Exception e)
		{

			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
		
    }
	
	private void QuickPickBillete()
	{
		Gson ObjConvert = new Gson();	
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBillete> lstJugadas = new ArrayList<JugadaBillete>();
		JugadaBillete ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;		
		try
		{	
			// The logo is checked before the prompt, so a missing file stops the quick pick before
			// anything is requested.
			if(Tools.config.getIndMostrarLogo())
			{
				//Verificar que este el logo cargado
				File f = new File(Tools.getPath() + ".logobillete.png");
				
				if(!f.exists() && !f.isDirectory())
					throw new Exception("No posee logo de billete");
			}


			
			// In one-time mode there is no confirmation, and n stays 0.
			if(!Tools.config.getIndProductoOneTime())
			{
				//Preguntar si desea jugar el ticket
				Object[] options = {"Si", "No"};
				
				n = JOptionPane.showOptionDialog(frmPuntoDeVenta, 
				"Desea registrar el quickpick?", 
				"Guardando QuickPick", 
				JOptionPane.YES_NO_CANCEL_OPTION, 
				JOptionPane.QUESTION_MESSAGE,
				null, options, options[0]);
			}
			if(n==0)
			{
				ObjResult = ObjSer.QuickPick(Tools.BILLETE_ELECTRONICO);
		
				if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100)
				{	
					n = -1;
					
					if(n==0)
					{
					}
				}
				
				try
				{			
					//Imprimir billete
					if(Tools.config.getIndMostrarLogo())
					{
						ESCPOSApi obj2 = new ESCPOSApi();		
						obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
						Tools.printData2(obj2.printOutput.toByteArray());
					}
			
					String dataToPrint = crearDataBillete(ObjResult,false,false);

			
					Tools.printData(dataToPrint);			
			
						
					mostrarMensaje("Billete Generado Satisfactoriamente",Tools.MENSAJE_INFO,"");
					LimpiarBillete();
				}
				catch(Exception ex)
				{
					throw new Exception("Ha ocurrido un error en la impresión");
				}
				
			}
			
			
		}
		catch(Exception e)
		{
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}		
	}
		
	private void AgregarBillete()
	{
		 try
		 {
			 if(ValidarAgregarBillete())
			 {
			 
				 // Every added row is priced at a fixed 20.00.
				 billeteModel.addRow(Integer.valueOf(this.txtBillete.getText()), 
						 				Integer.valueOf(this.txtFraccionDesde.getText()), 
						 				Integer.valueOf(this.txtFraccionHasta.getText()), 20.00);
				
				 EventQueue.invokeLater(new Runnable() {
						  public void run() {
						    
						    // The scroll is queued twice so that it runs after the table has been
						    // laid out again and the scroll bar maximum includes the new row.
						    EventQueue.invokeLater(new Runnable() {
						      public void run() {
						        /*
						         * Desplazar la lista hasta la ultima jugada agregada
						         */						       
						        
						   	    jpnBillete.getVerticalScrollBar().setValue(jpnBillete.getVerticalScrollBar().getMaximum());
						      }
						    });
						  }
						});	
				 
				 // The inputs are cleared only after a successful add. The total is refreshed in
				 // either case.
				 this.txtFraccionDesde.setText("");
				 this.txtFraccionHasta.setText("");
				 this.txtBillete.setText("");
			 }
			 calcularMontoTotalBillete();
		 }
		 catch(Exception ex)
		 {
			 mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		 }
		 
	}
	
	/**
	 * All checks run even after one fails, so the user sees every problem at once.
	 */
	private Boolean ValidarBillete()
	{
		Boolean Result = true;
		
		if(billeteModel.dataJugadas.size()==0)
		{
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada",Tools.MENSAJE_ERROR,"");
		}
		
		if(this.txtMontoTotalBillete.getText().isEmpty())
		{
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco",Tools.MENSAJE_ERROR,"");
		}
		
		if(Tools.config.getIndMostrarLogo())
		{
			//Verificar que este el logo cargado
			File f = new File(Tools.getPath() + ".logobillete.png");
			
			if(!f.exists() && !f.isDirectory())
			{
				Result = false;
				mostrarMensaje("No posee logo de billete",Tools.MENSAJE_ERROR,"");
			}
				
		}
		
		
		return Result;
	}



    private void pagarTicket(){
        FrmPagarTicket Obj = new FrmPagarTicket();
        Obj.frmPagarTicket.setVisible(true);
    }

    private void anularTicket(){
        FrmAnularTicket Obj = new FrmAnularTicket();
        Obj.frmAnularTicket.setVisible(true);
    }

    private void ReporteDetallado(){
        FrmReporteDetalleTicket ObjMain = new FrmReporteDetalleTicket(); 
        ObjMain.frame.setVisible(true); 	
    }

    private void ReporteResumen(){
        // When the summary is disabled in config, nothing opens and no message is shown.
        if(Tools.config.getIndHabilitaResumen())
        {
            FrmReporteResumen Obj = new FrmReporteResumen();
            Obj.frmReporteResumen.setVisible(true);
        }
    }

    private void ReporteAdmResumen(){
        FrmReporteAdmResumenDia Obj = new FrmReporteAdmResumenDia();
		Obj.frmReporteResumenDia.setVisible(true);
    }

    private void ReporteTicketPendPago(){
        // When pending-ticket reports are disabled in config, nothing opens and no message is
        // shown.
        if(Tools.config.getIndHabilitaTkPend())
        {
            frmReporteTicketPendPago Obj = new frmReporteTicketPendPago();	 
            Obj.frmReporteTicketPendPago.setVisible(true);
        }
    }

    private void consultarTicket(){
        WebServiceHelper           Obj = new WebServiceHelper();
        SoapObject                      ObjResult = null;
        FrmVisorReporte                 objFrm = null;
        String                          data = "";
        try {
            String input = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el número del ticket a consultar? ", "", JOptionPane.INFORMATION_MESSAGE);
            
            if (input != null && input != "") {
                if (!input.trim().isEmpty()) {
                    // Input with surrounding spaces or any non-digit fails here with
                    // NumberFormatException, which is shown by the outer catch.
                    Integer valor = Integer.valueOf(input);
                    
                    // Zero and negative numbers are ignored without a message.
                    if (valor > 0) {
                        try {
                            ObjResult = Obj.CopiarTicket(valor.toString());
                            if (ObjResult != null){
                                // The preview always uses layout 3, whatever layout is configured.
                                data = VentasHelper.crearDataMethod3_V1(ObjResult, true, true, false);
                                objFrm = new FrmVisorReporte(data);
                                objFrm.frame.setVisible(true);
                            } else {
                                mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
                            }
                        } catch (Exception ex) {
                            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
                        }
                    }
                }
            }
        } catch (Exception ex) {
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        } finally{
            Obj = null;
            ObjResult = null;
        }
    }
    
    private void ImprimirUltimoTicket(){
        WebServiceHelper        ObjSer = new WebServiceHelper();
        SoapObject              ObjResult = null;
        
        try {
            // With ticketResult null, only the SOAP result can produce data. The success message
            // follows any printData call that does not throw.
            ObjResult = ObjSer.BuscarUltimoTicket();
            String dataToPrint = crearDataToPrint(ObjResult, true, null);
            Tools.printData(dataToPrint);
            mostrarMensaje("Ticket Reimpreso Satisfactoriamente", Tools.MENSAJE_INFO, "");
        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }

    public String crearDataToPrint(
        SoapObject Obj,
        Boolean reImpresion, TicketResultHelper ticketResult) throws Exception  {
        String              Result = null;
        // The SOAP result takes priority; the service API result is used only when Obj is null or
        // has no properties, the service API is enabled and ticketResult is present. If neither
        // applies, the method returns null and the label is left unchanged.
        if(Obj != null && Obj.getPropertyCount() > 0) {
            // Layouts 1, 2, 3 and 6 have their own builders; any other id falls back to layout 3.
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 3:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());                        
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());                        
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());                        
                    break;                    
            }
            // The label is set only after the builder returns, so it is not updated when building
            // throws.
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
        } else if(Tools.config.getUseServiceApi() && ticketResult != null) {
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 3:
                    Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
            }
            lblLastTicketINT.setText(ticketResult.getId().toString());
        }
        
        return Result;
    }

    /**
     * Same selection rules as crearDataToPrint, but using the lottery builders.
     */
    public String crearDataToPrintLot(
        SoapObject Obj,
        Boolean reImpresion, TicketResultHelper ticketResult) throws Exception  {
        String              Result = null;
        if(Obj != null && Obj.getPropertyCount() > 0) {
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1LotV1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2LotV1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                case 3:
                    Result = VentasHelper.crearDataMethod3LotV1(Obj, reImpresion,false, chkCortaPapelINT.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6LotV1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                default:
                    Result = VentasHelper.crearDataMethod3LotV1(Obj, reImpresion,false, chkCortaPapelINT.isSelected());
                    break;
            }
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
        } else if(Tools.config.getUseServiceApi() && ticketResult != null) {
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 3:
                    Result = VentasHelper.crearDataMethod3LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
            }
            lblLastTicketINT.setText(ticketResult.getId().toString());
        }
        
        return Result;
    }

    private String crearDataBillete(SoapObject Obj,
    Boolean Reimpresion, Boolean visualizar
    ) throws Exception{
        String   strData = "";
        Gson     ObjConvert =  new Gson();
        Integer  index = 0;
        String   jugadas = "", datos = "";
        ArrayList<JugadaBillete> lstJugadas = new  ArrayList<JugadaBillete>();
        DecimalFormat   formatter;
        double          amount;
        String          arrFecha[] = new String[0];
        String billetes = "";
        String v = "v";
        String loteria = "LOTERIA NACIONAL";
        String billetemillonario = "BILLETE MILLONARIO";
        Integer longitudtotal = 0;
        String cancelbody = "";
        String initbody = "";
        String cancelhead = "";
        String inithead = "";
        Integer cntFracciones = 0;
        // The cut sequence is read once here and appended only when the cut checkbox is selected.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaBillete>>(){}.getType();
            lstJugadas = (ArrayList<JugadaBillete>)ObjConvert.fromJson(jugadas, listType);
            strData += strData.replace(v, "");
            if(!Tools.config.getIndMostrarLogo()) {
                if(!visualizar) {
                    // This ESC ! print-mode command, like the other control codes in this method,
                    // is sent only when printing, so the on-screen preview stays plain text.
                    strData += new String(Tools.getCharacterValues("27,33,50"));
                }
                strData += "  " + loteria.trim() + Tools.newLine; 
                if(!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
                }
            }
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            // Centres the title on the head width and then shifts it 5 more columns, e.g. width 48
            // gives (48 - 18) / 2 + 5 = 20 spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount()-billetemillonario.trim().length())/2)+
                    Tools.space(5) + billetemillonario.trim() + Tools.newLine;
            // These head codes wrap each billete number and amount below, and they are added
            // whether or not visualizar is set.
            cancelhead = new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            inithead = new String(Tools.getCharacterValues(Tools.config.getPrintHead()));            
            
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if(!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount()-("Agencia: " + Tools.config.getLineaRecibo2().trim()).length())/2) + "Agencia: " + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if(!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;            
            // The date line is written only when FechaStr splits into exactly three
            // space-separated parts (date, time, and a third time token); any other shape omits it
            // without an error.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) 
            {
                // The time is pushed toward the middle of the foot width, e.g. width 40 and a
                // 10-character date give 20 - 17 = 3 spaces.
                strData += "Fecha: " + arrFecha[0] + 
                Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Fecha: " + arrFecha[0]).length()) +
                "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine; 
            }
            // The label is updated before the reprint branch, so it shows the Id for both prints
            // and reprints.
            lblUltimoBillete.setText(Obj.getProperty("Id").toString());
            if(!Reimpresion) 
            {
                strData += "ID : " + Obj.getProperty("Id").toString() +
                Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("CodigoExterno").toString() + Tools.newLine; 
                strData += "Ticket No. : " + Obj.getProperty("IdTransaccion").toString() +  Tools.newLine;
            }
            strData += "Sorteo: " + Obj.getProperty("SorteoNo").toString() + Tools.newLine;
            strData += "Fecha Sorteo: " + Obj.getProperty("FechaSorteoStr").toString() + Tools.newLine; 

            if(Reimpresion) 
            {
                strData += "Ticket: " + Obj.getProperty("IdTransaccion").toString() +  Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // For an even body width this is one column short of the full width, e.g. 40 gives
                // 15 + "REIMPRESO" (9) + 15 = 39.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5 ) + "REIMPRESO" + Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-5) + Tools.newLine;                
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }            
            initbody = new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            cancelbody = new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            for (index = 0; index <  lstJugadas.size(); index++) {
                longitudtotal = String.valueOf(lstJugadas.get(index).getBillete().toString()).length() + 
                String.valueOf(lstJugadas.get(index).getMonto().intValue()).length();
                
                billetes += "  BILLETE  -->  " + inithead + lstJugadas.get(index).getBillete().toString() + 
                            Tools.COLUMNTAB + Tools.COLUMNTAB + Tools.formatMonto(lstJugadas.get(index).getMonto()) + cancelhead + Tools.newLine;
                // The fraction range is inclusive at both ends, e.g. desde 3 and hasta 7 gives 5
                // fractions, printed as "3 AL 7"; a count of exactly 1 takes the singular wording.
                cntFracciones = lstJugadas.get(index).getFraccionHasta() - lstJugadas.get(index).getFraccionDesde() + 1;
                if(cntFracciones == 1) {
                    billetes += "  " + cntFracciones.toString() + " FRACCION : " + lstJugadas.get(index).getFraccionDesde().toString() + Tools.newLine;
                } else {
                    billetes += "  " + cntFracciones.toString() + " FRACCIONES : " + lstJugadas.get(index).getFraccionDesde().toString() + " AL " + lstJugadas.get(index).getFraccionHasta().toString() + Tools.newLine;
                }
                // The separator goes between billetes only, never after the last one.
                if(index != lstJugadas.size()-1)
                {
                    billetes += Tools.Separator("-") + Tools.newLine ;                
                }
            }
            if(!billetes.isEmpty()){
                // The dash runs add up to the body width for an even count, e.g. 40 gives 17 +
                // "BILLETES" (8) + 15 = 40; the header is printed only when at least one billete
                // exists.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-3).toString() + 
                "BILLETES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5) + Tools.newLine;
                strData += billetes;
            }
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData +=  Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if(!visualizar) {
                strData +=  new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            amount  =  Double.parseDouble(Obj.getProperty("MontoTotal").toString());    
            // With "#" in the integer part, amounts below one lose their leading zero, e.g. 0.5
            // prints ".50" and 1234.5 prints "1,234.50".
            formatter = new DecimalFormat("#,###.00");
            datos += "  MONTO TOTAL: $ " + formatter.format(amount).toString()+ Tools.newLine;
            strData += datos;
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            // Printer barcode commands: text position, height, width, then the barcode of the external code
            strData += new String(Tools.getCharacterValues("29,72,50"));
            strData += new String(Tools.getCharacterValues("29,104,60"));
            strData += new String(Tools.getCharacterValues("29,119,2"));
            // The count byte sent before the data must equal the number of bytes that follow, so
            // it is taken from the length of CodigoExterno; changing how the code is converted to
            // ASCII values must keep one value per character.
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("CodigoExterno").toString().length() + "," + Tools.getASCII(Obj.getProperty("CodigoExterno").toString()))) + Tools.newLine;
            strData += "CUALQUIER INFORMACION O INQUIETUD," + Tools.newLine; 
            strData += "LLAMAR AL 809-555-0100" + Tools.newLine;             
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
            strData += "-" + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            
            // The cut command comes last, after the blank lines, so the paper is fed before it is
            // cut.
            if(chkCortaPapelINT.isSelected()) {
                strData += new String(cutP);
            }                         
            return  strData;
        }
        catch(Exception e) {
            // Any failure, including a missing property or unparsable Detalle JSON, leaves as a
            // new Exception that keeps only the message, with the "Error Imprimiendo" prefix.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }                            
    }

	/*
	 * Point-of-sale window. Keyboard shortcuts are routed to tabs and actions according to which panel
	 * is showing.
	 */



	/**
	 * Asigna los eventos disponibles según la pantalla actual
	 * @param e evento asignador
	 */
	public void asignarEvento(KeyEvent e) {
		// Global keys are checked first. Each panel switch below also runs when its panel is
		// showing, so a key such as F1 can be handled here and again by the visible panel.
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
			
			// F6 goes to tab 5 only when insurance sales are enabled; otherwise it goes to tab 4.
			if(!Tools.config.getIndHabilitarSeguro()) {
				tabbedPane.setSelectedIndex(4);
			}
			else {
				tabbedPane.setSelectedIndex(5);
			}		
			break;
		case KeyEvent.VK_F9:
		{
			tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		}
			
		// The sale window is hidden, the login window is shown with its password cleared, and then
		// the sale window is disposed.
		case KeyEvent.VK_ESCAPE:// ESCAPE
			{
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVenta.dispose();
				break;
			}
			
		case KeyEvent.VK_SHIFT:// SHIFT
		{
			chkTipoLoteriaAlternar();
			
			break;
		}
		}

		// Panels may be null, and isShowing limits these letter keys to the tab that is on screen.
		if(pnlReportes != null) {
			if (pnlReportes.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_D:
					{
						new FrmReporteDetalleTicket();
						FrmReporteDetalleTicket.frame.setVisible(true);
						break;
					}
					case KeyEvent.VK_R:
					{
						new FrmReporteResumen();
						FrmReporteResumen.frmReporteResumen.setVisible(true);
						break;
					}
					case KeyEvent.VK_A:
					{
						new FrmReporteAdmResumenDia();
						FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
						break;
					}
					case KeyEvent.VK_M:
					{
						VisualizarResumenDia();
						break;
					}
				}
			}
		}

		if(pnlManejoTicket != null) {
			if (pnlManejoTicket.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_G:
					{
						FrmAdmGastos objGasto=new FrmAdmGastos();
						objGasto.frmAdmGastos.setVisible(true);
						break;
					}
					case KeyEvent.VK_R: {
						FrmRecibirEfectivo objre=new FrmRecibirEfectivo();
						objre.frmRecibirEfectivo.setVisible(true);
						break;
					}
					case KeyEvent.VK_D:
					{
						tools.VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);
						break;
	
					}
					case KeyEvent.VK_J:
					{
						FrmCuadre ObjCu=new FrmCuadre();
						ObjCu.frmCuadre.setVisible(true);
						break;
	
					}
					case KeyEvent.VK_C:
					{
						consultarTicket();
						break;
					}
					case KeyEvent.VK_P:
					{
						pagarTicket();
						break;
					}
					case KeyEvent.VK_A:
					{
						// Voiding is allowed only when the configuration permits it, the same flag
						// that enables the void buttons.
						if (Tools.config.getAnulaTicket())
							anularTicket();

						break;
					}
					case KeyEvent.VK_E:
					{
						FrmManejoMensajes ObjMan=new FrmManejoMensajes(true, 0L, "","",false,"");
						ObjMan.frmManejoMensajes.setVisible(true);
						break;
					}
					case KeyEvent.VK_V:
					{
						FrmListaMensajes Obj = new FrmListaMensajes();
						Obj.frmListaMensajes.setVisible(true);
						break;
					}
					case KeyEvent.VK_U:
					{
						FrmListaTickets ObjL=new FrmListaTickets(this,true);
						ObjL.frmListaTickets.setVisible(true);

						break;
					}
					case KeyEvent.VK_I:
					{

						// Reprinting is allowed only under the reprint flag, the same one that
						// enables the reprint buttons.
						if (Tools.config.getReimprimeTicket())
							ImprimirUltimoTicket();
						
						break;
					}
					case KeyEvent.VK_X:
					{
						FrmListaTransacciones ObjX = new FrmListaTransacciones();
						ObjX.frmListaTransacciones.setVisible(true);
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
					case KeyEvent.VK_F6: {
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}		
						break;
					}
				}
			}
		}

		if(pnlRecargas != null) {
			if (pnlRecargas.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_ENTER:// ENTER
					{
						// Enter recharges only when the number and the confirmed amount are
						// non-blank once spaces are removed; '*' below skips this check.
						if ((!txtNumber.getText().replace(" ", "").isEmpty() && !txtConfirmarMonto.getText().replace(" ", "").isEmpty())) {
							recargarPhone();
						}
						break;
					}
					case KeyEvent.VK_MULTIPLY:// *
					{
						recargarPhone();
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
					case KeyEvent.VK_F6: {
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}		
						break;
					}
					case KeyEvent.VK_ESCAPE:// ESCAPE
					{
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVenta.dispose();
						break;
					}
					case KeyEvent.VK_F11: {
						ClearRecargaFields();
						break;
					}
					case KeyEvent.VK_DELETE: // delete
					{
						limpiarRecarga();
						break;
					}
					default:
						// shortcuts maps key codes to radio buttons; the break leaves the loop
						// only, after clicking the first match.
						for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
							if(item.getKey() == e.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
					}
			}
			}

		if(pnlVentaAdicional != null) {
			if (pnlVentaAdicional.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_MULTIPLY:// *
					{
						GuardarSeguro();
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
					case KeyEvent.VK_F6: {
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}		
						break;
					}
					case KeyEvent.VK_ESCAPE:// ESCAPE
					{
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVenta.dispose();
						break;
					}
					case KeyEvent.VK_F11: {
						ClearSeguroFields();
						break;
					}
					case KeyEvent.VK_DELETE: // delete
					{
						ClearSeguroFields();
						break;
					}
					default:						
							// A key is looked up in both the product map and the plan map, so a
							// code found in both clicks one button from each.
							for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosProducto.entrySet()) {
				                if(item.getKey() == e.getKeyCode()) {
				                	item.getValue().doClick();
									break;
				                }
			                }
							
							for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosPlanes.entrySet()) {
				                if(item.getKey() == e.getKeyCode()) {
				                	item.getValue().doClick();
									break;
				                }
			                }
						break;
					}
			}
			}

		if(pnlVentaBillete != null) {
			if (pnlVentaBillete.isShowing()) {
				// pnlBilleteGanamas and pnlBilleteElectronico are used without null checks, so
				// both must exist whenever pnlVentaBillete does.
				if (pnlBilleteGanamas.isShowing()) {
					switch (e.getKeyCode()) {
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
							if(!Tools.config.getIndHabilitarSeguro()) {
								tabbedPane.setSelectedIndex(4);
							}
							else {
								tabbedPane.setSelectedIndex(4);
							}		

							break;
						}
						case KeyEvent.VK_F6: {
							if(!Tools.config.getIndHabilitarSeguro()) {
								tabbedPane.setSelectedIndex(4);
							}
							else {
								tabbedPane.setSelectedIndex(5);
							}		

							break;
						}
						case KeyEvent.VK_ESCAPE:// ESCAPE
						{

							frmPuntoDeVenta.setVisible(false);
							FrmLogin.login.frame.setVisible(true);
							frmPuntoDeVenta.dispose();
							break;
						}

						}
				}
				if (pnlBilleteElectronico.isShowing()) {
					switch (e.getKeyCode()) {
						case KeyEvent.VK_SHIFT:// SHIFT
						{
							chkTipoLoteriaAlternar();
							
							break;
						}
						case KeyEvent.VK_MULTIPLY:// *
						{
							facturarBillete();
							break;
						}
						case KeyEvent.VK_F12:// F12
						{
							facturarBillete();
							break;
						}
						case KeyEvent.VK_F11:// F11
						{
							LimpiarBillete();
							break;
						}
						case KeyEvent.VK_DELETE: // delete
						{
							LimpiarBillete();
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
						case KeyEvent.VK_F6: {
							tabbedPane.setSelectedIndex(5);
							break;

						}
						case KeyEvent.VK_ESCAPE:// ESCAPE
						{
							frmPuntoDeVenta.setVisible(false);
							FrmLogin.login.frame.setVisible(true);
							frmPuntoDeVenta.dispose();
							break;
						}
					}
				}
			}
		}

		if(pnlVentaLoteriaINT != null) {
			if (pnlVentaLoteriaINT.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_SHIFT:// SHIFT
					{
						chkTipoLoteriaAlternar();
						
						break;
					}
					case KeyEvent.VK_CONTROL:// ctrl
					{
						// Ctrl flips the super palé box, and the lottery checkboxes are then
						// rebuilt for the new state.
						if(chckbxEsSuperPaleINT.isSelected()) {
							chckbxEsSuperPaleINT.setSelected(false);
						}
						else {
							chckbxEsSuperPaleINT.setSelected(true);
						}	
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
						break;
					}
					case KeyEvent.VK_MULTIPLY:// *
					{
						facturarMainINT();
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
					// F6 selects tab 5 and then falls into the F9 case, so it also opens the prize
					// list before breaking.
					case KeyEvent.VK_F6: {
						// sin break: continúa en F9 y abre la lista de premios
						tabbedPane.setSelectedIndex(5);
					}
					case KeyEvent.VK_F9: { // f9
						FrmListaPremios ObjPre = new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					}
					case KeyEvent.VK_F11: // f11
					{
						LimpiarINT();
						break;
					}
					case KeyEvent.VK_F10: // f10
					{
						BuscarTicketCopiarINT();
						break;
					}
					case KeyEvent.VK_F12:// f12
					{
						facturarMainINT();
						break;
					}
					case KeyEvent.VK_P: { // P: palé desde la quiniela
						generarPalefromQuinielaINT(false);
						break;
					}
					case KeyEvent.VK_ENTER:// ENTER
					{
						AgregarJugadaMainINT();
						break;
					}
					case KeyEvent.VK_T:{
						generarTripletafromQuinielaINT(0d,false);
						break;
					}
					case KeyEvent.VK_ESCAPE:// ESCAPE
					{
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					}
					default:	
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
							if(item.getKey() == e.getKeyCode()) {
								item.getValue().doClick();
								// Return ends the whole handler once a lottery checkbox has been
								// clicked; the loop's first match wins.
								return;
							}
						}						
						break;
					}
		}
		}
	}

		/**
		 * Refreshes the lottery date and the pending-message notice from Tools.getInfo; any
		 * exception is shown as an error message. Runs on the timer's thread: the service is asked
		 * there, and the screen changes and the message run on the Swing event thread, which the
		 * timer waits for.
		 */
		private void showTime() {
		final InfoHelperResult Obj;
		try {
			Obj=tools.Tools.getInfo();
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
					
					// The message list opens only while the label still holds the "---"
					// placeholder; the check below puts it back when the pending count drops to 0.
					if(Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---"){					
						lblCantidadMensajes.setText("Tiene "+Obj.getCntMensajesPendientes().toString()+" Mensaje(s) Pendiente(s) de Leer");
						
						// Tab 1 is selected before the message list opens.
						tabbedPane.setSelectedIndex(1);
						FrmListaMensajes ObjMen = new FrmListaMensajes();
						ObjMen.frmListaMensajes.setVisible(true);
					}
					
					if(Obj.getCntMensajesPendientes()==0) lblCantidadMensajes.setText("---");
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
	 * Enables or shows controls according to the loaded configuration. Controls that were never
	 * built are null and are skipped.
	 */
	private void validarConfiguracion(){
		try{
			
			
			if(cmdAnularTicket != null)
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());			
		
			if(cmdImprimirUltimoTKV2 != null)				
				cmdImprimirUltimoTKV2.setEnabled(Tools.config.getReimprimeTicket());

			if(cmdAnularTicketV2 != null)
				cmdAnularTicketV2.setEnabled(Tools.config.getAnulaTicket());

			if(cmdVentaBoleto != null)
			cmdVentaBoleto.setVisible(Tools.config.getIndVendeBoleto());

			if(cmdVentaBoleto != null)
			cmdVentaBoleto.setEnabled(Tools.config.getIndVendeBoleto());

			if(cmdRePrint != null)
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());

			if(chkImprimirRecarga != null)
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			if(btnPResumen != null)
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			if(chkImprimirINT != null)
			chkImprimirINT.setEnabled(!Tools.config.getIndValidaCheckImpresion());
			}

		catch(Exception ex){
			mostrarMensaje("Error cargando configuraci\u00f3n",Tools.MENSAJE_ERROR,"");
		}	
	}
	private void limpiarRecarga() {
		String phoneNumber;
		phoneNumber = txtNumber.getText().replaceAll("-", "");
		// Acts like a backspace after the dashes are removed, e.g. "809-555-1234" becomes
		// "8095551234" and then "809555123". The text must have at least one non-blank character,
		// or the end index is -1 and substring throws.
		phoneNumber = phoneNumber.substring(0, phoneNumber.trim().length() - 1);

		txtNumber.setText(phoneNumber);
		txtNumber.setValue(String.valueOf(phoneNumber));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		// Clearing the selected operator too means the next recharge needs a new choice.
		radioButtonSelected = "";
		lblMensaje.setText("");
	}


	
	/**
	 * Builds the recharge receipt as printer text: header, date and ticket lines, recharge body,
	 * footer, blank lines and the cut sequence. Any failure is rethrown with the "Error
	 * Imprimiendo" prefix.
	 */
	private String crearDataRecarga(SoapObject Obj, String compania,String paquetico)
			throws Exception {
		String strData = "";
		String[] arrFecha = {};
		
		// Read before the try, so a failure here is not wrapped with the printing prefix.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try {
			
			strData = strData + Tools.newLine;
			strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

			strData = strData.replace("v", "");
			
			// Centers the line with (line width - text length) / 2 spaces; for example, width 40
			// and a 21-character text give 9 spaces.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim()
						.length()) / 2)
						+ Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;

			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1))
					+ Tools.newLine;
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

			// The date line is printed only when FechaStr splits into exactly three
			// space-separated parts; otherwise it is left out.
			if (arrFecha.length == 3)
				strData = strData
						+ "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length()) + "Hora: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

			strData = strData + "Id: " + Obj.getProperty("Id").toString()
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
							- ("Ticket: " + Obj.getProperty("Id").toString()).length())
					+ "S/N: " + Obj.getProperty("Codigo").toString()
					+ Tools.newLine;
			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Each side gets (body width / 2) - 4 dashes around "RECARGA"; for example, width 40
			// gives 16 + 7 + 16 = 39 characters.
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ "RECARGA"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ Tools.newLine;
			// Layout 6 prints the body lines without the extra body and body-cancel sequences that
			// the other layouts wrap around them.
			if (Tools.config.getIdLayout() == 6) {
				strData += "Proveedor :" + compania.toUpperCase()
						+ Tools.newLine;
				strData = strData + "Telefono: "
						+ Obj.getProperty("Numero").toString() + Tools.newLine;
				strData = strData + "Monto   : "+ Tools
						.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
				// The package line is added only when a package description is passed; plain
				// recharges pass "".
				if (!paquetico.isEmpty())
					strData += paquetico + Tools.newLine;
			} else {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData = strData + "Proveedor :" + compania.toUpperCase()
						+ Tools.newLine;
				strData = strData + "Telefono: "
						+ Obj.getProperty("Numero").toString() + Tools.newLine;
				strData = strData + "Monto   : "+ Tools
						.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
				if (!paquetico.isEmpty())
					strData += paquetico + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			 
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1))
					+ Tools.newLine;
			strData = strData + Tools.config.getPieRecibo()
					+ Tools.newLine;
			// Five blank lines are printed before the cut sequence, which is always the last thing
			// sent.
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + new String(cutP);

			return strData;
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	}
	
	/**
	 * Moves focus to the given field once its dialog's default button first gains permanent focus;
	 * both listeners then remove themselves, so this runs only once per field.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
			// Keeps a reference to this listener, because inside the FocusAdapter below "this"
			// refers to the focus listener.
			HierarchyListener hierarchyListener = this;

			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							@Override
							public void focusGained(FocusEvent e) {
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
	 * Any type other than "recarga" is handled as a package recharge.
	 */
	private void recargarPhone(){
		if(tipoRecargaSeleccionada.equals("recarga"))
			recargarPhoneTelefono();
		else
			recargarPhonePaquetico();
	}
	
	private void recargarPhoneTelefono(){
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;

		// Blocks a second recharge while one is in progress; every path out of the method clears
		// the flag again.
		if( recargando) return;
		
		recargando = true;

		Object[] options = { "Si", "No" };
		// Index 0 is "Si"; closing the dialog returns -1 and is treated like "No".
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			// validamos que seleccione una compañia
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null,
						"Debe seleccionar una compañia");
			}
			// validamos que se haya indicado un monto
			else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null,
						"El Monto debe ser mayor que cero");
			} else if (txtNumber.getText().trim().length() != cntDigitos) {
				JOptionPane.showMessageDialog(null,
						"El numero de telefono es incorrecto");
			}else if ((radioButtonSelected != "")
					&& (txtNumber.getText().length() == cntDigitos)) {
				for (RecargaProductoHelper p : recargaProductos) {
					if (p.getId() == Integer.valueOf(radioButtonSelected)) {
						producto = p;
						break;
					}
				}
				
				int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
				// Validamos que el monto este dentro del rango correcto
				if (producto.getMontoMaximo() < amount || producto.getMontoMinimo() > amount) {
					JOptionPane.showMessageDialog(
							null,
							"El monto maximo es de: "
									+ producto.getMontoMaximo()
									+ "\n El monto minimo es de: "
									+ producto.getMontoMinimo());
				} else {
				//Confirmar monto y numero de telefono
					Boolean result = true;	
				 	JPasswordField password = new JPasswordField();
					
					// Confirmation fields are checked only when the configuration requires it;
					// result carries any failure so the later checks and the server call are
					// skipped.
					if (!Tools.config.getConfirmarRecarga() || !result) ; //no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().equals("")) 
							txtConfirmarNumber.getText().replaceAll(" ", "");
						if(!txtConfirmarMonto.getText().equals("")) 
							txtConfirmarMonto.getText().replaceAll(" ", "");
				    
						if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()){
							mostrarMensaje("Debe completar cada campo de confirmación",Tools.MENSAJE_ERROR, "");result=false;
						}
					}
					final JComponent[] inputs = new JComponent[] {
							new JLabel("Código de Validación"),
							password
					};
					
					if (!Tools.config.getConfirmarRecarga() || !result) ;	//no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().replace("-","").equals(phoneNumber)) {mostrarMensaje("Télefono no coincide",Tools.MENSAJE_ERROR, "");result=false;};
						// Amounts are compared as integers, so a confirmation of "0100" matches an
						// amount of 100.
						if(!Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)) {mostrarMensaje("Monto no coincide",Tools.MENSAJE_ERROR, "");result=false;}
					}
					
					// Must be registered before the dialog is shown, since the hierarchy event
					// fires when the field is added to the dialog.
					makeSurePasswordFieldGetsFocus(password);
					if (result){
						// The dialog is modal, so the code entered is read only after it closes,
						// whichever way it was closed.
						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas", JOptionPane.PLAIN_MESSAGE);
						if(!password.getText().equals(Tools.Clave)){mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");result=false;}
						else
							try {
								SoapObject message = webService.RealizarRecarga(
										producto.getId(),
										phoneNumber.replace("-", ""), amount);

								// A response counts as a recharge only if Valor is greater than 0
								// and Numero is not blank; otherwise the error is shown through
								// the catch below.
								if (Double.parseDouble(message.getProperty("Valor")
										.toString()) <= 0
										|| Tools.getString(message.getProperty(
												"Numero").toString()).trim()
												.isEmpty()) {
									throw new Exception(
											"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
								}

								// Printing happens after the service has accepted the recharge. A
								// print error goes to the catch, so the success message is not
								// shown and the fields are not cleared.
								if (chkImprimirRecarga.isSelected()) {
									if (Tools.config.getIndMostrarLogo())
										Tools.PrintLogoMain();
									Tools.printData(crearDataRecarga(message, producto.getDescripcion(), ""));
								}

								JOptionPane.showMessageDialog(null,
										"Recarga realizada satisfactoriamente");
								//Limpiar los campos
								ClearRecargaFields();
								// The flag is cleared before the list is refreshed, both here and
								// in the catch.
								recargando = false;
								ActualizarRecargas();

							} catch (Exception E) {
								JOptionPane.showMessageDialog(null,E.getMessage());
								recargando = false;
								ActualizarRecargas();
							}
					}
					else{
						txtNumber.requestFocus();						
						recargando = false;
					}
				}
			}
		}
		recargando = false;
	}
		
		private void recargarPhonePaquetico(){
			WebServiceHelper webService = new WebServiceHelper();
			RecargaProductoHelper producto = null;
			RecargaPaquetico paquetico = new RecargaPaquetico();
			if( recargando) return;
			
			recargando = true;
			
		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			// validamos que seleccione una compañia
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null,
						"Debe seleccionar una compañia");
			}
			// validamos que se haya indicado un monto
			else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null,
						"El Monto debe ser mayor que cero");
			} else if (txtNumber.getText().trim().length() != cntDigitos) {
				JOptionPane.showMessageDialog(null,
						"El numero de telefono es incorrecto");
			}else if(IdPaquetico == "" || IdPaquetico == null)  {
				JOptionPane.showMessageDialog(null,
						"Debe indicar el paquetico deseado");
			}else if ((radioButtonSelected != "")
					&& (txtNumber.getText().length() == cntDigitos)) {
				for (RecargaProductoHelper p : recargaProductos) {
					if (p.getId() == Integer.valueOf(radioButtonSelected)) {
						producto = p;
						break;
					}
				}
				
				int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
				// Validamos que el monto este dentro del rango correcto
				if (producto.getMontoMaximo() < amount || producto.getMontoMinimo() > amount) {
					JOptionPane.showMessageDialog(
							null,
							"El monto maximo es de: "
									+ producto.getMontoMaximo()
									+ "\n El monto minimo es de: "
									+ producto.getMontoMinimo());
				} else {
				//Confirmar monto y numero de telefono
					Boolean result = true;	
				 	JPasswordField password = new JPasswordField();

					if (!Tools.config.getConfirmarRecarga() || !result) ; //no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().equals("")) 
							txtConfirmarNumber.getText().replaceAll(" ", "");
						if(!txtConfirmarMonto.getText().equals("")) 
							txtConfirmarMonto.getText().replaceAll(" ", "");
				    
						if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()){
							mostrarMensaje("Debe completar cada campo de confirmación",Tools.MENSAJE_ERROR, "");result=false;
						}
					}
					final JComponent[] inputs = new JComponent[] {
							new JLabel("Código de Validación"),
							password
					};
					
					if (!Tools.config.getConfirmarRecarga() || !result) ;	//no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().replace("-","").equals(phoneNumber)) {mostrarMensaje("Télefono no coincide",Tools.MENSAJE_ERROR, "");result=false;};
						if(!Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)) {mostrarMensaje("Monto no coincide",Tools.MENSAJE_ERROR, "");result=false;}
					}
					
					
					makeSurePasswordFieldGetsFocus(password);
					if (result){
						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas", JOptionPane.PLAIN_MESSAGE);
						if(!password.getText().equals(Tools.Clave)){mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");result=false;}
						else
						try {
							SoapObject message = webService.RealizarRecargaPaquetico(
									producto.getId(),
									phoneNumber.replace("-", ""), amount,IdPaquetico);

							if (Double.parseDouble(message.getProperty("Valor")
									.toString()) <= 0
									|| Tools.getString(message.getProperty(
											"Numero").toString()).trim()
											.isEmpty()) {
								throw new Exception(
										"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
							}

							if (chkImprimirRecarga.isSelected()) {
								if (Tools.config.getIndMostrarLogo())
									Tools.PrintLogoMain();
								// The package description is looked up only when a receipt is
								// printed.
								paquetico = getRecargaPaquetico(IdPaquetico);
								Tools.printData(crearDataRecarga(message, producto.getDescripcion(), paquetico.getDescripcion()));
							}

							JOptionPane.showMessageDialog(null,
									"Recarga realizada satisfactoriamente");
							//Limpiar los campos
							ClearRecargaFields();
							// After a successful package recharge, the screen returns to plain
							// recharge mode.
							HabilitarRecargaPaquetico("recarga");
							recargando = false;
							ActualizarRecargas();
							
						} catch (Exception E) {
							JOptionPane.showMessageDialog(null,E.getMessage());
							recargando = false;
							ActualizarRecargas();
						}	
					}
					else{
						// Focus goes back to the confirmation number when that field is enabled,
						// and otherwise to the main number field.
						if(txtConfirmarNumber.isEnabled())
							txtConfirmarNumber.requestFocus();
						else
							txtNumber.requestFocus();
						recargando = false;
					}
				}
			}
		}
		recargando = false;
	}


	
	public class SeguroProductoRBSelected implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The plan choice is cleared first so a plan from the previously chosen product is not
			// kept.
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			// The button name is the product's list index followed by its product id and external
			// id, as built in LoadProductsSeguros.
			seguroProductoRBSelected = ((JRadioButton)e.getSource()).getName();
			if(seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
				try {
					LoadPlanesSeguros(seguroProductoRBSelected);
				} catch (Exception e1) {
					mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
			lblMensaje.setText("");
		}
	}
	
	// Builds the daily summary text from the service response.
	private String crearResumendia(SoapObject obj){
	    String strDatos = "";
	    String[] arrLoterias = new String[0];
	    String[] arrDetalleLoteria = new String[0];
	    String[] arrDetalleValores = new String[0];
	    String[] arrDetalleValores2 = new String[0];
	    String Detalle  = "";
	    // visualizar is never changed, so the printer head, head-cancel and paper-cut sequences
	    // below are never added to the text.
	    Boolean visualizar = true;
	    Integer I = 0;
	    
	    char CutPaper[] = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
	    
	    if(obj.getPropertyCount() > 0){
	            if(!visualizar) {
	            	strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	            }
	            
	            if(!Tools.config.getLineaRecibo1().isEmpty()){
	                // Centres the first receipt line, e.g. a head width of 40 and a 20-character
	                // line gives 10 leading spaces.
	                strDatos += Tools.space(((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
	            }
	            
	            if(!Tools.config.getLineaRecibo2().isEmpty()){
	            	strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "" , Tools.config.getPrintHeadLineCount()) + Tools.newLine;
	            }	            
	                                    	            
	            if(!visualizar){
	            	strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	            }
	            
	            strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            strDatos += "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
	            strDatos += "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
	            // The padding places the terminal near half the footer width, e.g. width 40 and
	            // branch id "12" gives 20 - 12 = 8 spaces.
	            strDatos += "Sucursal=> " + Tools.BancaIDExterno + Tools.space(((int) Tools.config.getPrintFootLineCount() / 2) - ("Sucursal: " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;
	            
	            Detalle =  Tools.getString(obj.getProperty("Detalle1").toString());            
	            
	            if(!Detalle.isEmpty()){ 
	            	strDatos += Tools.Center("Premios", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	// The header is right-aligned: the two labels total 19 characters, so a width
	            	// of 40 leaves 21 spaces.
	            	strDatos += "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() - ("Loterias" + "1ro 2do 3ro").length()) + "1ro 2do 3ro" + Tools.newLine;
	                
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                // Each Detalle1 entry is "name:Premios=...". The "Premios=" prefix is removed
	                // and the rest is right-aligned to the footer width.
	                arrLoterias = Detalle.split("[|]");
	                for(String loteria : arrLoterias){
	                    arrDetalleLoteria = loteria.split("[:]");                     
	
	                    if(arrDetalleLoteria.length > 0)
	                    	strDatos += arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
	                }
	            }
	
	            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
	            if(!Detalle.isEmpty()){
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += Tools.Center("Resumen Por Loterias", "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += "LOTERIAS                           " + Tools.newLine;
	            	strDatos += "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
	
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	arrLoterias = null;
	            	arrDetalleLoteria  = null;
	            	arrDetalleValores = null;
	            	
	            	arrLoterias = Detalle.split("[|]");
	                if(arrLoterias.length > 0){
	                    for(I = 0; I < arrLoterias.length; I++){
	                        // Each Detalle2 entry is "name:v0,v1,v2,v3,v4". The name goes on its
	                        // own line, and v2 to v4 follow in three columns of (width - 1) / 3,
	                        // e.g. 13 for a width of 40.
	                        arrDetalleLoteria = arrLoterias[I].split("[:]");                         
	                        arrDetalleValores = arrDetalleLoteria[1].split(",");
	                        strDatos += arrDetalleLoteria[0].toString() + Tools.newLine;
				            strDatos += Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - Tools.formarNumber(arrDetalleValores[2].toString()).length()) + arrDetalleValores[3].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - arrDetalleValores[3].toString().length()) + arrDetalleValores[4].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - arrDetalleValores[4].toString().length()) + Tools.newLine;
	                    }
	                    // After the loop, arrDetalleValores holds the last entry, so the valid and
	                    // void ticket counts come from the last lottery in Detalle2.
	                    strDatos += "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
	                    strDatos += "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
	                }
	            }                                            
	
	            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
	            if(!Detalle.isEmpty()){
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += Tools.Center("Resumen Final", "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	
	            	arrDetalleValores = null;
	            	// Only the text after the first ':' is used. It is a ','-separated list of
	            	// label=value pairs, each value formatted and right-aligned.
	            	arrDetalleValores = Detalle.split("[:]");
	                if(arrDetalleValores.length > 0){
	                    arrDetalleValores = arrDetalleValores[1].split("[,]");
	                    if(arrDetalleValores.length > 0){
	                        for(String item : arrDetalleValores){
	                            arrDetalleValores2 = item.split("[=]");
	                            strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
	                        }
	                    }
	                }
	            	// Everything from here to the end of this block, including the winning, void
	            	// and paid ticket sections, is printed only when Detalle4 is not empty.
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	            	// Detalle5 is a single label=value line printed under the final summary.
	            	arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
	            	strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
	
	                Detalle =  Tools.getString(obj.getProperty("Detalle6").toString());			        
	                
	                // The section is skipped when Detalle6 holds nothing but its
	                // "TicketGanadores:" prefix.
	                if(!Detalle.replace("TicketGanadores:", "").isEmpty()){
	                	strDatos += Tools.Center("Ticket Ganadores", "" , Tools.config.getPrintFootLineCount()) + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += "Ticket    Apostado    Ganado" + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			                    
	                	arrDetalleLoteria = Detalle.split("[:]");			                    
	                	// Only the part after the ':' is split into tickets of
	                	// "ticket,apostado,ganado", each field padded to width / 3.
	                	arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
	                        			                    
	                	Integer cntCaracter = (Tools.config.getPrintFootLineCount() / 3);			                    
	                    for(String loteria : arrDetalleLoteria){ 			                    	
	                    	arrDetalleValores = loteria.split("[,]");
	                    	if(arrDetalleValores.length > 0){				                    		
	                    		strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
	                    	}
	                    }
	                }                          	            	
	
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	
	                    
	                Detalle =  Tools.getString(obj.getProperty("Detalle7").toString());
	                		
	                if(!Detalle.replace("TicketNulos:", "").isEmpty()){			               
	                	// The prefix is removed before splitting so the first ticket number does
	                	// not carry it.
	                	Detalle = Detalle.replace("TicketNulos:", "");
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += Tools.Center("Ticket Nulos" , "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += "Ticket      Hora     Apostado" + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			                    
	                	arrDetalleLoteria = Detalle.split("[|]");			                    
	                	Integer cntCaracter = (Tools.config.getPrintFootLineCount() / 3);			                    
	                    for(String loteria : arrDetalleLoteria){			                    	
	                    	arrDetalleValores = loteria.split("[,]");
	                    	if(arrDetalleValores.length > 0){				                    		
	                    		strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
	                    	}
	                    }
	                }
	            	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
	                Detalle =  Tools.getString(obj.getProperty("Detalle8").toString());
	                		
	                if(!Detalle.replace("TicketPagados:", "").isEmpty()){			               
	                	Detalle = Detalle.replace("TicketPagados:", "");
	                	strDatos += Tools.Center("Ticket Pagados" , "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
	                	strDatos += "Ticket      Hora      Monto" + Tools.newLine;
	                	strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			                    
	                	arrDetalleLoteria = Detalle.split("[|]");			                    
	                	// The paid amounts are printed as received and also summed for the total
	                	// line.
	                	Integer cntCaracter = (Tools.config.getPrintFootLineCount() / 3);
	                	Double monto = 0d;
	                    for(String loteria : arrDetalleLoteria){			                    	
	                    	arrDetalleValores = loteria.split("[,]");
	                    	if(arrDetalleValores.length > 0){				                    		
	                    		strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
	                    		// The third field of each paid ticket must parse as a Double;
	                    		// otherwise NumberFormatException leaves this method and no text
	                    		// is returned.
	                    		monto = monto + Double.valueOf(arrDetalleValores[2].toString());
	                    	}
	                    }
	                
	                    strDatos += "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
	                }
	            }
	                      
	            // Trailing blank lines and the cut sequence only matter for printed output, which
	            // this method never builds.
	            if(!visualizar) {
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            	strDatos += new String(CutPaper);
	            	strDatos += Tools.newLine;
	            	strDatos += Tools.newLine;
	            }
	    }
	
	    return strDatos;  
	}
	
	/**
	 * Resets the insurance form. The premium goes back to "0" rather than empty, and both panels
	 * are refreshed after their children are removed.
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
	 * Rebuilds the product radio buttons from the web service and keeps Tools.arrchkSeguroProducto
	 * in step with them.
	 */
	private void LoadProductsSeguros() {
		WebServiceHelper webService = null;
		webService = new WebServiceHelper();
		ButtonGroup grpProductos = new ButtonGroup();
		JRadioButton radioBtn;
		Integer I = 0;
		
		try {
			seguroProductos = webService.buscarSeguroProductos();
		} catch (Exception e) {
			// on failure the product list is left as it was
		}
		
		// seguroProductos stays null when the first load fails, and then the shared array is set
		// to length 0 rather than left null.
		if(seguroProductos != null) {
			// The array slot for each button is its position in the list, which is also the index
			// prefix of the button's name.
			Tools.arrchkSeguroProducto = new JRadioButton[seguroProductos.size()];
			for (SeguroProductoHelper seguroProd : seguroProductos) {
				radioBtn = new JRadioButton(seguroProd.getDescripcion());
				radioBtn.addActionListener(new FrmPuntoVentaV2.SeguroProductoRBSelected());
				char c = seguroProd.getDescripcion().toCharArray()[0];
				radioBtn.setName(I.toString()+String.valueOf(String.valueOf(seguroProd.getIdProducto())+seguroProd.getIdProductoExterno()));
				// The group makes the product buttons mutually exclusive.
				grpProductos.add(radioBtn);
				// Buttons are still created and stored in the shared array when there is no panel
				// to show them.
				if(pnlSeguroProductos != null)
					pnlSeguroProductos.add(radioBtn);
				Tools.arrchkSeguroProducto[I] = radioBtn;
				I++;
			}
			// A plan chosen before the products were rebuilt no longer applies, so the plan choice
			// is reset.
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			if(pnlSeguroProductos != null)
				pnlSeguroProductos.updateUI();
		}else
			Tools.arrchkSeguroProducto = new JRadioButton[0];
	}



	public class SeguroPlanRBSelected implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// the radio button's name holds the plan id
			seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
				try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));

				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}

			}
			// The message label is cleared whether or not the plan loaded.
			lblMensaje.setText("");
		}

	}

	// The key is the product's position followed by its id and its external id
	private SeguroProductoHelper getProductoSeguroHelper(String IdProducto) {
		// When no product matches, an empty helper comes back rather than null.
		SeguroProductoHelper result = new SeguroProductoHelper();
		Integer I = 0;
		for (SeguroProductoHelper product : seguroProductos) {
			// For example, position 2, id 15 and external id "7" make the key "2157". Because the
			// position is part of the key, it only matches while seguroProductos keeps the order
			// it had when the key was built.
			if ((String.valueOf(I.toString())
					+ String.valueOf(product.getIdProducto()) + product.getIdProductoExterno())
					.equals(IdProducto)) {
				result = product;
				break;
			}
			I += 1;
		}
		return result;
	}

	private void LoadPlanesSeguros(String idProducto) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		try {
			producto = getProductoSeguroHelper(idProducto);

			// The plans already carried by the product are reused. The web service is asked only
			// when that list is null or empty.
			if (producto.getListaplanes() != null && producto.getListaplanes().size() > 0) {
				seguroPlanes = producto.getListaplanes();
			} else {
				seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(producto.getIdProducto()), producto.getIdProductoExterno());
			}
		} catch (Exception e) {
			throw new Exception(new StringBuilder("No se pudo obtener los planes ").append(e.getMessage()).toString());
		}

		pnlSegurosPlanes.removeAll();

		for (SeguroPlanHelper plan : seguroPlanes) {
			JRadioButton radio = new JRadioButton(plan.getDescripcion());
			radio.addActionListener(new SeguroPlanRBSelected());

			char key = plan.getDescripcion().toCharArray()[0];
			// SeguroPlanRBSelected reads this name back and parses it as the plan id.
			radio.setName(String.valueOf(plan.getIdPlan()));
			group.add(radio);
			pnlSegurosPlanes.add(radio);
			I += 1;
		}
		// A new plan list means no plan is chosen yet, so the old premium is cleared.
		txtMontoPrima.setText("");
		pnlSegurosPlanes.updateUI();
	}

	private JTextField getDinamicTextField(final SeguroCondPartHelper condPart) {
		JTextField customTextField = new JTextField();
		customTextField.setName(new StringBuilder("txt").append(String.valueOf(condPart.getIdCondicion())).toString());
		((AbstractDocument) customTextField.getDocument()).setDocumentFilter(new UpperCaseFilter());
		return customTextField;
	}

	// Button that opens the selection list of the condition
	private JButton getDinamicButton(final SeguroCondPartHelper condPart) {
		JButton customButton = new JButton("SELECCIONAR:");
		customButton.setName(new StringBuilder("cmdCondPart").append(String.valueOf(condPart.getIdCondicion())).toString());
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

			@Override
			public void actionPerformed(ActionEvent arg0) {
				SeguroListaDinamicaHelper item = new SeguroListaDinamicaHelper();
				item = OpenListaDinamica(condPart, Tools.seguroCondiciones);
				for (SeguroCondPartHelper condPartD : Tools.seguroCondiciones) {
					if (condPartD.getIdCondicion() == condPart.getIdCondicion()) {
						// The returned item replaces the condition's selection even when it is the
						// empty item from a cancelled dialog.
						condPartD.setItemListaSelected(item);
						for (JButton button : arrJButtons) {
							if (button == null)
								continue;
							if (button.getName()
									.equals(new StringBuilder("cmdCondPart")
											.append(String.valueOf(condPartD.getIdCondicion())).toString()))
								button.setText(item.getDescripcion());
						}

					}
				}
			}

		});

		customButton.setBackground(Color.WHITE);
		customButton.setBounds(12, 12, 161, 118);
		return customButton;
	}

	private SeguroListaDinamicaHelper OpenListaDinamica(SeguroCondPartHelper condPart,
			ArrayList<SeguroCondPartHelper> seguroCondiciones) {
		SeguroListaDinamicaHelper itemListaDinamica = new SeguroListaDinamicaHelper();
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0104", Tools.config.getLanguage()), true);
		FrmSeguroListaDinamica keyboard = new FrmSeguroListaDinamica(condPart, seguroCondiciones, framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The dialog sits a quarter of the parent's size in from its corner. For example, a parent
		// at (100, 50) sized 1200x800 puts the dialog at (400, 250), sized 800x500.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800, 500);

		framedialog.setVisible(true);

		// The modal setVisible blocks until the dialog closes. The chosen item is kept only when
		// the dialog is hidden and not still in edit mode; otherwise an empty item comes back.
		if (!framedialog.isVisible() && !keyboard.enEdicion)
			itemListaDinamica = keyboard.itemListaDinamica;

		return itemListaDinamica;
	}

	private SeguroPlanHelper getProductoPlanSeguroHelper(Integer IdPlan) {
		SeguroPlanHelper result = new SeguroPlanHelper();
		for (SeguroPlanHelper plan : seguroPlanes) {
			// There is no break, so the last plan with this id wins. With no match, an empty
			// helper is returned.
			if (plan.getIdPlan() == IdPlan.intValue()) {
				result = plan;
			}
		}
		return result;
	}

	private void LoadPlanSeguros(int idPlan) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		Integer I = 0;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		SeguroPlanHelper plan = new SeguroPlanHelper();

		try {
			producto = getProductoSeguroHelper(seguroProductoRBSelected);

			plan = getProductoPlanSeguroHelper(idPlan);

			// A plan with its own external product id is fetched with that id. The premium,
			// external id and vehicle type from the listed plan then replace the fetched ones. Any
			// other plan is fetched with the product's external id.
			if (plan.getIdProductoExterno() > 0) {
				seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), String.valueOf(plan.getIdProductoExterno()));
				seguroPlanSelected.setMontoPrima(plan.getMontoPrima());
				seguroPlanSelected.setIdProductoExterno(plan.getIdProductoExterno());
				seguroPlanSelected.setTipoVehiculo(plan.getTipoVehiculo());
			} else {
				seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), producto.getIdProductoExterno());
			}

			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
		} catch (Exception e) {
			throw new Exception("No se pudo obtener el plan");
		}

		// The three arrays share one index per condition, in plan order. A type 1, 2 or 4
		// condition fills only the text slot and a type 3 condition fills only the button slot, so
		// the other slot stays null. Any other type gets a label only.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];
		arrJButtons = new JButton[seguroPlanSelected.getCondiciones().size()];

		pnlCondicionesPart.removeAll();

		// This list is shared. The list buttons store the chosen item on its entries, and
		// ValidarSeguro reads the required selections back from it.
		Tools.seguroCondiciones = seguroPlanSelected.getCondiciones();

		for (SeguroCondPartHelper condPart : seguroPlanSelected.getCondiciones()) {
			JLabel lbl = new JLabel(condPart.getDescripcion());
			lbl.setName(new StringBuilder("lbl").append(String.valueOf(condPart.getIdCondicion())).toString());
			pnlCondicionesPart.add(lbl);
			arrlblCondPart[I] = lbl;
			switch (condPart.getIdTipoDato()) {
				case 1 :
				case 2 :
				case 4 : {
					JTextField txt = getDinamicTextField(condPart);
					pnlCondicionesPart.add(txt);
					arrtxtCondPart[I] = txt;
				}
				break;
				case 3 : {// selection list
					JButton btn = getDinamicButton(condPart);
					pnlCondicionesPart.add(btn);
					arrJButtons[I] = btn;
				}
				break;
			}

			I += 1;
		}
		I = 0;
		pnlCondicionesPart.updateUI();
		// Enter and Tab move the focus to the next condition field
		Integer J = 0;
		// Each text field sends focus to the next slot on Enter or Tab. If that slot holds a list
		// button, its text slot is null and the key does nothing. The last field gets no listener.
		for (JTextField condPart : arrtxtCondPart) {
			if (condPart != null && J + 1 < arrtxtCondPart.length) {

				final JTextField newcondPart = arrtxtCondPart[J + 1];

				condPart.addKeyListener(new KeyAdapter() {

					@Override
					public void keyPressed(KeyEvent arg0) {
						if (newcondPart == null)
							return;
						if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
							newcondPart.requestFocus();
						if (arg0.getKeyCode() == KeyEvent.VK_TAB)
							newcondPart.requestFocus();
					}

				});

			}
			J += 1;
		}
		pnlCondicionesPart.updateUI();
		txtCedula1.requestFocus();

	}

	/**
	 * Accepts anything Double.parseDouble accepts, including a sign, a decimal point or an
	 * exponent.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}

	}

	/**
	 * Every check runs and shows its own message, so several errors can be reported in one pass.
	 * Any failure leaves the result false.
	 */
	private boolean ValidarSeguro() {
		// Only ASCII letters, digits and whitespace pass, so accented letters count as special
		// characters. The second pattern allows only digits and whitespace.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Pattern objPatSoloNumeros = Pattern.compile("[^0-9 \\s]");
		Matcher objMat = null;
		Integer I = 0;
		boolean result = true;

		for (JTextField txt : arrtxtCondPart) {
			if (txt == null) {
				I += 1;
				continue;
			}

			if (txt.getText().trim().isEmpty()) {
				mostrarMensaje(new StringBuilder("El campo ").append(arrlblCondPart[I].getText()).append(" No puede estar vacio").toString(), Tools.MENSAJE_ERROR, "");
				result = false;
			}
			// Once any earlier check has failed, later fields get only the empty check.
			if (result) {
				objMat = objPat.matcher(txt.getText());
				if (objMat.find()) {
					mostrarMensaje(new StringBuilder("El campo ").append(arrlblCondPart[I].getText()).append(" posee caractéres especiales").toString(), Tools.MENSAJE_ERROR, "");
					result = false;
				}
			}

			if (result) {
				// condition 16 holds a four-digit year
				if (Integer.parseInt(txt.getName().replace("txt", "")) == 16) {
					if (!isNumeric(txt.getText())) {
						mostrarMensaje(new StringBuilder("Debe capturar el ").append(arrlblCondPart[I].getText()).append(" solo con números ").toString(), Tools.MENSAJE_ERROR, "");
						result = false;
					}

					if (txt.getText().length() != 4) {
						mostrarMensaje("El año debe poseer 4 digitos númericos", Tools.MENSAJE_ERROR, "");
						result = false;
					}
				}
			}
			I += 1;
		}

		// Only required list conditions are checked. A selection whose item string is empty counts
		// as missing.
		for (JButton btn : arrJButtons) {
			if (btn == null)
				continue;

			for (SeguroCondPartHelper condPart : Tools.seguroCondiciones) {
				if (condPart.getRequerida()) {

					if (btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPart.getIdCondicion()))) {
						if (condPart.getItemListaSelected().getItem().isEmpty()) {
							result = false;
							mostrarMensaje(new StringBuilder("Debe seleccionar : ").append(condPart.getDescripcion()).toString(), Tools.MENSAJE_ERROR, "");
						}
					}

				}
			}
		}

		if (txtCedula1.getText().trim().isEmpty() || txtCedula2.getText().trim().isEmpty() || txtCedula3.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar la cédula", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		objMat = objPatSoloNumeros.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
		if (objMat.find()) {
			mostrarMensaje("La cédula no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (txtNombres.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		objMat = objPat.matcher(txtNombres.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			result = false;
		}

		// The three trimmed cédula parts together must come to exactly 11 characters, for example
		// 3 + 7 + 1.
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length() != 11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR, "");
			result = false;
		}

		if (txtApellidos.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		objMat = objPat.matcher(txtApellidos.getText());
		if (objMat.find()) {
			mostrarMensaje("El apellido no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (txtTelefono.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el teléfono", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (seguroPlanSelected == null) {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (seguroPlanRBSelected == "") {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		// The address is typed in two fields around the @. A first part without a second part is
		// rejected.
		if (!txtEmail1.getText().isEmpty() && txtEmail2.getText().isEmpty()) {
			mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR, "");
			result = false;
		}

		return result;
	}

	private Boolean ValidarEmpleado() throws Exception {
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false;
		Boolean result = false;
		String str = "";
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()), true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()));
		JPnlKeyboardHX keyboardHX = new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);

		framedialog.setVisible(true);
		// The number typed is used only when the keyboard dialog was closed and not left in edit
		// mode.
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			str = keyboard.txtNumero.getText();
		}
		if (!str.isEmpty()) {
			try {
				empleado = service.validarEmpleado(str);
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_WAR, "");
			}

			if (empleado != null && empleado.getIdEmpleado() > 0) {
				framedialog = new JDialog(frmPuntoDeVenta,
						new StringBuilder(String.valueOf(LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()))).append(empleado.getDescripcion().toString()).append(" ?").toString(),
						true);
				JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog,
						new StringBuilder(String.valueOf(LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()))).append(empleado.getDescripcion().toString()).append(" ?").toString());
				framedialog.pack();
				framedialog.getContentPane().add(keyboardx);

				parentSize = frmPuntoDeVenta.getSize();
				p = frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
				framedialog.setSize(keyboardx.getPreferredSize());
				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);

				framedialog.setVisible(true);

				if (!framedialog.isVisible() && !keyboardx.enEdicion)
					aceptado = keyboardx.Aceptado;

				// Tools.EmpleadoId is set only after the user confirms the named employee. Any
				// other path resets it to "0", so the method returns true only on acceptance.
				if (aceptado) {
					Tools.EmpleadoId = empleado.getIdEmpleado().toString();
					result = true;
				} else {
					Tools.EmpleadoId = "0";
					result = false;
				}
			} else {
				Tools.EmpleadoId = "0";
			}
		} else {
			Tools.EmpleadoId = "0";
		}

		// The button turns green when an employee is set and red when EmpleadoId is "0".
		if (Tools.EmpleadoId == "0") {
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
		} else {
			cmdValidarEmpleado.setBackground(new Color(0, 204, 51));
		}

		return result;
	}



	/**
	 * Asks for confirmation, validates the form and checks the validation code. It then sends the
	 * person, product, plan, premium and filled conditions to the web service, prints the receipt
	 * and clears the form.
	 */
	private void GuardarSeguro()
	{
		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart = new ArrayList<SeguroCondPartHelper>();
		String dataToPrint = "";
		SeguroProductoHelper producto = new SeguroProductoHelper();
		
		Integer I = 0;
		
		try {
			Object[] options = {"Si", "No"};
			Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
			    "Desea registrar el Seguro?", "Venta de Seguro",
			    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,null,
			    options, options[0]);

			// Option index 0 is "Si". Closing the dialog returns -1, so only an explicit "Si"
			// starts the insurance flow.
			if (n.equals(0))
			{
				Boolean result = true;
				JPasswordField password = new JPasswordField();
				JComponent[] inputs = {
					new JLabel("Código de Validación"), password
				    };

				seguro = new SeguroResultHelper();

				// Dashes are stripped from the first ID field and written back before validation,
				// so the field holds only the digits from here on.
				txtCedula1.setText(txtCedula1.getText().replace("-",""));

				if (this.ValidarSeguro())
				{
					makeSurePasswordFieldGetsFocus(password);
					
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Seguro", 
                            JOptionPane.PLAIN_MESSAGE);
					
					// The flow continues only if the entered code equals Tools.Clave. Otherwise an
					// error is shown and nothing is sent or printed.
					if (!password.getText().equals(Tools.Clave))
					{
						mostrarMensaje("Código de validación inválido",Tools.MENSAJE_ERROR,"");
						result = false;
					}
					
					if (result)
					{
						producto = getProductoSeguroHelper(seguroProductoRBSelected);
						seguro.setIdProductoExterno(producto.getIdProductoExterno());
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(producto.getIdProducto());
						// Spaces, "$" and commas are removed before parsing. For example, "$
						// 1,250.00" becomes 1250.00. Empty or other text throws and is reported by
						// the catch.
						seguro.setMontoPrima(Double.parseDouble(txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));
					
						persona = new SeguroPersonaHelper();
						// The full ID is the three fields concatenated in order, each trimmed.
						persona.setCedula(txtCedula1.getText().trim()
								.concat(txtCedula2.getText().trim())
								.concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The e-mail is rebuilt from two fields joined by "@". Only the first part
						// is trimmed.
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());
						
						// Armar Condiciones.
						for(JTextField txt : arrtxtCondPart)
						{
							if (txt != null)
							{
								if (!txt.getText().trim().isEmpty())
								{
									condPart = new SeguroCondPartHelper();
									condPart.setValor(txt.getText());
									condPart.setTexto(arrlblCondPart[I].getText());
									// The condition id comes from the field's component name. For
									// example, "txt12" gives 12. A name without a number after
									// "txt" throws NumberFormatException, which the outer catch
									// shows as an error.
									condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));
									lstCondPart.add(condPart);
								}
							}
							I++;
						}
						
						I = 0;
						for(JButton btn : arrJButtons)
						{
							if (btn != null)
							{
								for(SeguroCondPartHelper condPartHelper : Tools.seguroCondiciones)
								{
									// Button names follow "cmdCondPart" plus the condition id. For
									// example, "cmdCondPart7" matches the entry in
									// Tools.seguroCondiciones whose id is 7.
									if (btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion())))
									{
										// Only list conditions with a non-empty selected item are
										// sent.
										if (!condPartHelper.getItemListaSelected().getItem().isEmpty())
										{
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
							I++;
						}
						
						// The object returned by the service replaces seguro, and that returned
						// object is what gets printed.
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);
						
						dataToPrint = VentasHelper.crearDataSeguro(seguro, txtFechaLoteria.getText(), 
								txtNombres.getText(), txtApellidos.getText(), 
								txtMontoPrima.getText(), this.arrtxtCondPart, this.arrJButtons, lstCondPart);
						
						// The logo is printed before the data, and fields are cleared last. An
						// exception at any earlier step skips printing and clearing, so the form
						// keeps its input.
						Tools.PrintLogoSeguroMain();
						Tools.printData(dataToPrint);
						
						ClearSeguroFields();
					}
				}
			}
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}

	

	/**
	 * Requests the day's sales summary for the lottery date and shows it in a report viewer.
	 */
	private void VisualizarResumenDia()
	{
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		
		try
		{		
			// Only the date part of the lottery date is sent
			String dateFrom = txtFechaLoteria.getText().substring(0, 10);
			// From and to are the same day, so the report covers a single date. A lottery date
			// shorter than 10 characters throws and is shown as an error.
			String dateTo = txtFechaLoteria.getText().substring(0, 10);
			
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
			
			objFrm = new FrmVisorReporte(data);
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
		}
		catch (Exception ex)
		{
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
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
	 * Getters in this class create their component on first call and return the same instance
	 * afterwards.
	 */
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
			try {
				// If loading the logo throws, the trace is printed and the label stays null. The
				// next call tries again.
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lblNewLabel;
	}
	
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(JTabbedPane.TOP);
			tabbedPane.setBounds(0, 68, 1278, 815);
			
			// With debug off, each optional tab is added only if its config flag is on. With debug
			// on, it is always added. Tab indices therefore shift with config.
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarLoteria())
				{
					tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteriaINT(), null);
					tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
				}
			}
			else
			{
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			}
			
			tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarRecarga())
				{
					tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
				}
			}
			else
			{
				tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			}
			tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
			
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
				}
				
			}
			else
			{
				tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
			}
			
			
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarBillete())
				{
					pnlVentaBillete = new JPanel(null);
					pnlVentaBillete.add(getTabBilletesProductos());
					tabbedPane.addTab("Pega+ (F6)", null, pnlVentaBillete, null);
				}
			}
			else
			{
				pnlVentaBillete = new JPanel(null);
				pnlVentaBillete.add(getTabBilletesProductos());
				tabbedPane.addTab("Pega+ (F6)", null, pnlVentaBillete, null);
			}
			
			if(Tools.config.getIndHabilitaLotNacional())
				tabbedPane.addTab("Ventas LTN (F7)", null, getPnlVentaLoteriaLTN(), null);
			
			
			tabbedPane.addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent arg0) {
				}

				@Override
				public void focusGained(FocusEvent arg0) {
					
					// Starts at 3 and adds one for each optional tab enabled in config. With
					// seguro, billete and LTN all enabled, index is 6. The LTN input gets focus
					// when that tab index is selected.
					Integer index = 3;
					
					if(Tools.config.getIndHabilitarSeguro())
						index++;
					
					if(Tools.config.getIndHabilitarBillete())
						index++;

					if(Tools.config.getIndHabilitaLotNacional())
						index++;

					// The component focused at tab index 4 depends on whether the insurance tab is
					// enabled.
					if(tabbedPane.getSelectedIndex() == 4)
					{
						if (Tools.config.getIndHabilitarSeguro())
							txtCedula1.requestFocus();
						else
							txtBolaAzul1.requestFocus();
					}
					
					if(tabbedPane.getSelectedIndex() == 5
							||
					   tabbedPane.getSelectedIndex() == 4
					   ||
					   tabbedPane.getSelectedIndex() == 6)   
					{
						JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
					}
					
					if(tabbedPane.getSelectedIndex() == index)   
					{
						// Both calls are made: requestFocusInWindow first, then requestFocus.
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocusInWindow();
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
					}
				}
			});
			tabbedPane.setFont(new Font("Dialog", Font.BOLD, 18));
		}
		return tabbedPane;
	}
	
	private JPanel getPnlVentaBillete() {
		if (pnlVentaBingo == null) {
			pnlVentaBingo = new JPnlPuntoVentaBingo();
			pnlVentaBingo.setBounds(12, 12, 976, 552);
			
			// Moves focus to the card quantity field each time the panel becomes visible.
			pnlVentaBingo.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
				}
			});
		}
		return pnlVentaBingo;
	}
	private JPanel getPnlVentaLoteriaLTN() {
		if (pnlLoteriaLTN == null) {
			pnlLoteriaLTN = new JPnlPuntoVentaLTN();
			pnlLoteriaLTN.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
				}
			});
		}
		return pnlLoteriaLTN;
	}
	
	private JPanel getPnlVentaLoteriaINT() {
		if(pnlVentaLoteriaINT == null) {
			pnlVentaLoteriaINT = new JPanel();
			pnlVentaLoteriaINT.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					txtNumeroINT.requestFocus();
				}
			});
			// Key presses on the panel are handled by asignarEvento.
			pnlVentaLoteriaINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlVentaLoteriaINT.setBackground(Color.WHITE);
			// Null layout, so every child is placed by its setBounds values.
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
			pnlVentaLoteriaINT.add(getlblDevueltaINT());
			pnlVentaLoteriaINT.add(gettxtDevueltaINT());
			
			JButton cmdPremios = new JButton("Resultados (F9)");
			cmdPremios.setHorizontalAlignment(SwingConstants.LEFT);
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
					FrmListaPremios obj = new FrmListaPremios();
					// Selects tab index 1 before opening the results window.
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
					
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPremios.setBounds(271, 588, 188, 39);
			pnlVentaLoteriaINT.add(cmdPremios);
			pnlVentaLoteriaINT.add(getCmdEscanearTicket());
			
			
			
			pnlVentaLoteriaINT.add(getjPnlPick4());
			pnlVentaLoteriaINT.add(getLblPlay());

			pnlVentaLoteriaINT.add(getChkMultilot());
			pnlVentaLoteriaINT.add(getBtnPay());
			pnlVentaLoteriaINT.add(getBtnBalance());
			pnlVentaLoteriaINT.add(getPnlTipoProducto());
			pnlVentaLoteriaINT.add(getCmdCambiarMontoINT());
			pnlVentaLoteriaINT.add(getCmdGenerarPaleINT());
			pnlVentaLoteriaINT.add(getCmdGenerarQuinielaPale());
			pnlVentaLoteriaINT.add(getCmdGenerarTripletaINT());
			pnlVentaLoteriaINT.add(getCmdGenerarQuinieleTripleta());
			pnlVentaLoteriaINT.add(getBtnJugadaAutof());
			pnlVentaLoteriaINT.add(getCmdAnularTicketV2());
			pnlVentaLoteriaINT.add(getCmdPagarTKV2());
			pnlVentaLoteriaINT.add(getCmdEnviarMensajeV2());
			pnlVentaLoteriaINT.add(getCmdVerMensajesV2());
			pnlVentaLoteriaINT.add(getCmdImprimirUltimoTKV2());
			pnlVentaLoteriaINT.add(getCmdUltimosTKV2());
			pnlVentaLoteriaINT.add(getCmdVentaBoleto());
			pnlVentaLoteriaINT.add(getCmdVerMasLoteriaSuperPale());
			pnlVentaLoteriaINT.add(getCmdVerMasLoteria());
			pnlVentaLoteriaINT.add(getBtnAyuda());

		}
		return pnlVentaLoteriaINT;
	}
	
	private JButton getCmdVentaBoleto() {
		if(cmdVentaBoleto == null) {
			cmdVentaBoleto = new JButton(Tools.IMG_BOLETOS);
			cmdVentaBoleto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The number field holds "0" only while this handler runs.
					txtNumeroINT.setText("0");
					modalScreenOn = true;
					cmdVentaBoleto.requestFocus();
					
					// invokeLater runs after this handler returns. So modalScreenOn is set back to
					// false and the number field cleared before the boleto view opens.
					SwingUtilities.invokeLater(new Runnable() {
					    public void run() {
					    	
							VentasHelper.OpenVentaBoletoView("Venta de Boletos", frmPuntoDeVenta);
					    }
					});
					
					modalScreenOn = false;
					txtNumeroINT.setText("");
				}
			});
			cmdVentaBoleto.setVerticalTextPosition(SwingConstants.TOP);
			cmdVentaBoleto.setOpaque(false);
			cmdVentaBoleto.setBackground(Color.WHITE);
			cmdVentaBoleto.setBounds(12, 252, 96, 50);
		}
		return cmdVentaBoleto;
	}
	private JCheckBox getChkCortaPapelINT() {
		if(chkCortaPapelINT == null) {
			chkCortaPapelINT = new JCheckBox("Cortar Papel");
			// Paper cutting is on by default.
			chkCortaPapelINT.setSelected(true);
			chkCortaPapelINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapelINT.setBackground(Color.WHITE);
			chkCortaPapelINT.setBounds(1143, 169, 132, 24);
		}
		return chkCortaPapelINT;
	}
	private JLabel getLblUltimoTicketINT() {
		if(lblUltimoTicketINT == null) {
			lblUltimoTicketINT = new JLabel("Ultimo Ticket");
			lblUltimoTicketINT.setBounds(1147, 73, 117, 35);
			lblUltimoTicketINT.setForeground(Color.DARK_GRAY);
			lblUltimoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblUltimoTicketINT;
	}

	/*
	 * Point-of-sale form built from lazily created panels. Each getter builds its component on first
	 * call and returns the same instance afterwards. Panels use absolute positioning, so every child
	 * needs explicit bounds.
	 */


	/**
	 * Ticket-handling panel. Every button opens its own window or view, with the main frame as
	 * owner where a helper takes one.
	 */
	private JPanel getPnlManejoTicket() {
		if (pnlManejoTicket == null) {

			pnlManejoTicket = new JPanel();
			// This only fires while the panel itself has keyboard focus. It hands the key to the
			// shared dispatcher.
			pnlManejoTicket.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlManejoTicket.setBackground(Color.WHITE);
			// With no layout manager, each button and label added below is placed by its setBounds
			// call. Overlapping or missing bounds show up directly on screen.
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
			lblUltimosTicketsu.setBounds(551, 258, 160, 27);
			pnlManejoTicket.add(lblUltimosTicketsu);
			
			JButton cmdUltimosTickets;
			cmdUltimosTickets = new JButton(Tools.IMG_ULTIMOSTICKETB);
			cmdUltimosTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaTickets Obj = new FrmListaTickets(FrmPuntoVentaV2.this, true);
					Obj.frmListaTickets.setVisible(true);
				}
			});
			cmdUltimosTickets.setBackground(Color.WHITE);
			cmdUltimosTickets.setBounds(551, 148, 155, 110);
			pnlManejoTicket.add(cmdUltimosTickets);

			cmdEntregarCuadre = new JButton(Tools.IMG_ENTREGAB);
			cmdEntregarCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);
				}
			});
			cmdEntregarCuadre.setBackground(Color.WHITE);
			cmdEntregarCuadre.setBounds(5, 325, 155, 110);
			pnlManejoTicket.add(cmdEntregarCuadre);

			lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
			lblEntregaDeCuadre.setForeground(Color.BLACK);
			lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblEntregaDeCuadre.setBounds(5, 441, 162, 27);
			pnlManejoTicket.add(lblEntregaDeCuadre);

			cmdRecibirEfectivo = new JButton(Tools.IMG_RECIBIREFECTIVOB);
			cmdRecibirEfectivo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
			cmdRecibirEfectivo.setBackground(Color.WHITE);
			cmdRecibirEfectivo.setBounds(191, 325, 155, 110);
			pnlManejoTicket.add(cmdRecibirEfectivo);

			lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
			lblRecibirEfectivor.setForeground(Color.BLACK);
			lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRecibirEfectivor.setBounds(191, 441, 155, 27);
			pnlManejoTicket.add(lblRecibirEfectivor);

			cmdListadoCuadre = new JButton(Tools.IMG_TRANSACCIONESB);
			cmdListadoCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaTransacciones Obj = new FrmListaTransacciones();
					Obj.frmListaTransacciones.setVisible(true);
				}
			});
			cmdListadoCuadre.setBackground(Color.WHITE);
			cmdListadoCuadre.setBounds(372, 325, 155, 110);
			pnlManejoTicket.add(cmdListadoCuadre);

			lblListaDeCuadres = new JLabel("Lista de Cuadres (X)");
			lblListaDeCuadres.setForeground(Color.BLACK);
			lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblListaDeCuadres.setBounds(372, 441, 162, 27);
			pnlManejoTicket.add(lblListaDeCuadres);

			cmdRegistrarGasto = new JButton(Tools.IMG_GASTOSB);
			cmdRegistrarGasto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmAdmGastos obj = new FrmAdmGastos();
					obj.frmAdmGastos.setVisible(true);
				}
			});
			cmdRegistrarGasto.setBackground(Color.WHITE);
			cmdRegistrarGasto.setBounds(551, 325, 155, 110);
			pnlManejoTicket.add(cmdRegistrarGasto);

			lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
			lblRegistrarGastosg.setForeground(Color.BLACK);
			lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRegistrarGastosg.setBounds(551, 441, 155, 27);
			pnlManejoTicket.add(lblRegistrarGastosg);
			pnlManejoTicket.add(getLabel_6());
			pnlManejoTicket.add(getLabel_11());

			pnlManejoTicket.add(getCmdCreateAccount());
			pnlManejoTicket.add(getLblCreateAccount());
			pnlManejoTicket.add(getCmdComprarBalance());
			pnlManejoTicket.add(getCmdEntregarBalanceCliente());
			pnlManejoTicket.add(getLblEntregarBalanceh());
			pnlManejoTicket.add(getLblComprarBalanceg());

			cmdProcesarNomina = new JButton(Tools.IMG_RECIBIREFECTIVOB);
			cmdProcesarNomina.setBackground(Color.WHITE);
			cmdProcesarNomina.setBounds(1066, 325, 155, 110);
			cmdProcesarNomina.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmAdmNominaEmpleado obj = new FrmAdmNominaEmpleado();
					obj.frmAdmNominaEmpleado.setVisible(true);
				}
			});
			pnlManejoTicket.add(cmdProcesarNomina);

			lblNominag = new JLabel("Nomina (H)");
			lblNominag.setForeground(Color.BLACK);
			lblNominag.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblNominag.setBounds(1066, 441, 155, 27);
			pnlManejoTicket.add(lblNominag);
			
			JButton cmdJVRetiro;
			cmdJVRetiro = new JButton(Tools.IMG_MONEYOUT);
			cmdJVRetiro.setBackground(Color.WHITE);
			cmdJVRetiro.setBounds(191, 473, 155, 110);
			cmdJVRetiro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Both virtual-game buttons pass the main frame as owner, together with the
					// title shown on the opened view.
					VentasHelper.OpenJVWithDrawalView("Retiro Juego Virtual",frmPuntoDeVenta);
				}
			});
			
			pnlManejoTicket.add(cmdJVRetiro);
			
			JButton cmdJVDeposito;
			cmdJVDeposito = new JButton(Tools.IMG_MONEYIN);
			cmdJVDeposito.setBackground(Color.WHITE);
			cmdJVDeposito.setBounds(5, 473, 155, 110);
			cmdJVDeposito.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.OpenJVDepositView("Deposito Juego Virtual",frmPuntoDeVenta);
				}
			});
			pnlManejoTicket.add(cmdJVDeposito);
			
			JLabel lblDepositoJuegoVirtual = new JLabel("Deposito Juego Virtual");
			lblDepositoJuegoVirtual.setForeground(Color.BLACK);
			lblDepositoJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblDepositoJuegoVirtual.setBounds(5, 589, 162, 27);
			pnlManejoTicket.add(lblDepositoJuegoVirtual);
			
			JLabel lblRetiroJuegoVirtual = new JLabel("Retiro Juego Virtual");
			lblRetiroJuegoVirtual.setForeground(Color.BLACK);
			lblRetiroJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRetiroJuegoVirtual.setBounds(194, 589, 201, 27);
			pnlManejoTicket.add(lblRetiroJuegoVirtual);
		}
		return pnlManejoTicket;
	}

	/**
	 * Top-up panel. Its fields are reset every time it becomes visible.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					ClearRecargaFields();
					// This depends on getTxtNumber(), called further down during construction,
					// having set txtNumber before the panel is first shown.
					txtNumber.requestFocus();

				}
			});
			pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			pnlRecargas.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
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
			
			pnlTipoPanelRecarga = new JPanel();
			pnlTipoPanelRecarga.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlTipoPanelRecarga.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlTipoPanelRecarga.setBackground(Color.WHITE);
			pnlTipoPanelRecarga.setAlignmentX(0.0f);
			pnlTipoPanelRecarga.setBounds(10, 11, 1000, 54);
			pnlRecargas.add(pnlTipoPanelRecarga);
			
			pnlRecargas.add(getPnlPaqueticos());
			
			btnPaqueticos = new JButton("Ver Paqueticos");
			btnPaqueticos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VerPaqueticos();
			}

			});
			btnPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnPaqueticos.setEnabled(true);
			btnPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnPaqueticos.setBackground(Color.WHITE);
			btnPaqueticos.setBounds(742, 401, 248, 54);
			pnlRecargas.add(btnPaqueticos);
			pnlRecargas.add(getCmdVerMasProductosRecarga());
			JButton cmdVerMasPaqueticos;
			cmdVerMasPaqueticos = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasPaqueticos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.OpenVisorPaqueticosRecargasView("Seleccionar Paquetico",frmPuntoDeVenta);
					// The package panel is refilled after the viewer call, with the third argument
					// set to true.
					try {
						VentasHelper.LlenarPanelPaqueticos(pnlPaqueticos, Tools.arrchkRecargaPaquetico,true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			cmdVerMasPaqueticos.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasPaqueticos.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasPaqueticos.setBackground(Color.WHITE);
			cmdVerMasPaqueticos.setBounds(952, 261, 58, 83);
			pnlRecargas.add(cmdVerMasPaqueticos);			
		}
		
		return pnlRecargas;
	}
	/**
	 * Package panel, hidden at creation and filled later by VentasHelper.LlenarPanelPaqueticos.
	 */
	private JPanel getPnlPaqueticos() {
		if (pnlPaqueticos == null) {
			pnlPaqueticos = new JPanel();
			pnlPaqueticos.setVisible(false);
			pnlPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlPaqueticos.setBackground(Color.WHITE);
			pnlPaqueticos.setBounds(462, 204, 488, 194);

		
			// Setting this titled border replaces the bevel border set above, since a component
			// keeps only its last border.
			TitledBorder border = new TitledBorder(" PAQUETICOS ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.CENTER);	
			pnlPaqueticos.setBorder(border);
		
			// The cast holds because a new JPanel starts with a FlowLayout and none is set before
			// this point.
			FlowLayout flowLayout = (FlowLayout) pnlPaqueticos.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			// Zero gaps with left alignment pack the package entries edge to edge from the
			// top-left corner.
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlPaqueticos.setAlignmentX(0.0f);
			}
		return pnlPaqueticos;
	}

	private JScrollPane getJpnBilletes() {
	    if (jpnBillete == null) {
	    	
	        // Right-aligned renderer shared by the numeric columns
	        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
	        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
	    	
	        billeteModel = new BilletesTableModel();
	        
	        tblBillete = new JTable(billeteModel);

	        tblBillete.setFont(new Font("Serif", Font.BOLD, 25));

	        tblBillete.setRowHeight(26);
	       
			// Columns are addressed by index, so the model must expose at least five columns or
			// these calls throw. Column 4 holds the image that removes a row when clicked.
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
	        // Row selection is also on by default, so enabling column selection switches the table
	        // to single-cell selection.
	        tblBillete.setColumnSelectionAllowed(true);
	        tblBillete.setPreferredScrollableViewportSize(new Dimension(500, 80));
	        tblBillete.setBounds(50, 117, 258, 221);
	        
			tblBillete.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {

				}
			});

	        // Clicking the image column removes that row
	        tblBillete.addMouseListener(new MouseAdapter() {
	            @Override
	            public void mouseClicked(MouseEvent e) {
	    			// Must match the column given the ImageRenderer below. Clicking any other
	    			// column leaves the ticket unchanged.
	    			final int colToValidate = 4;
	            	int row = tblBillete.rowAtPoint(e.getPoint());
	            	int col = tblBillete.columnAtPoint(e.getPoint());

	                // rowAtPoint returns -1 for clicks below the last row, so the check keeps
	                // removeRow from getting an invalid index.
	                if (row >= 0 && col == colToValidate) {
	                    billeteModel.removeRow(row);
	                    // The total is recalculated after the removal, so it never counts the
	                    // deleted row.
	                    calcularMontoTotalBillete();
	                }
	            }
	        });

	        // The table is placed inside a scroll pane, so the header and scrolling come from the
	        // pane. The pane's bounds, not the table's, set its place on the form.
	        jpnBillete = new JScrollPane(tblBillete);
	        jpnBillete.setBounds(92, 124, 477, 213);
	        // Keys pressed while the scroll pane has focus go through the same dispatcher as the
	        // other panels.
	        jpnBillete.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
	    }
	    return jpnBillete;
	}

	private JLabel getLblBanca() {
		if (lblBanca == null) {
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBanca.setBounds(376, 21, 120, 23);
		}
		return lblBanca;
	}

	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("Banca Sabrosa");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblBancaNombre.setBounds(466, 21, 258, 23);
		}
		return lblBancaNombre;
	}

	private JLabel getLblFecha() {
		if (lblFecha == null) {
			lblFecha = new JLabel("Fecha");
			lblFecha.setFocusable(false);
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 20));
			lblFecha.setBounds(725, 0, 108, 35);
		}
		return lblFecha;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(466, 0, 258, 20);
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

	/**
	 * The field is static, so only the first form instance creates this component, and later
	 * instances get the same one. Swing lets a component have one parent, so adding it to a second
	 * frame moves it there.
	 */
	private JTextField getTxtFechaLoteria() {
		if (txtFechaLoteria == null) {
			txtFechaLoteria = new JTextField();
			// It is neither focusable nor editable, so it only displays values set in code. It
			// starts at "0.00".
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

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
			txtFechaLoteria.setBounds(832, 0, 269, 44);
		}
		return txtFechaLoteria;
	}

	/*
	 * Each getter builds its component on the first call and then returns that same instance.
	 */

	
	
	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ELIMINARTICKETB);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			cmdAnularTicket.setIcon(null);
			// Key presses go to asignarEvento, so the lettered shortcuts also work while this
			// button has focus.
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					if (cmdAnularTicket.isEnabled()== true) {
						FrmAnularTicket Obj = new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);
					}
				}

			});
			cmdAnularTicket.setBackground(Color.WHITE);
			// The button spans y 12 to 122 (12 + 110), and its caption label starts just below it
			// at y 124.
			cmdAnularTicket.setBounds(5, 12, 155, 110);
		}
		return cmdAnularTicket;
	}
	private JLabel getLblAnularTicket() {
		if (lblAnularTicket == null) {
			lblAnularTicket = new JLabel("Anular Ticket (A)");
			lblAnularTicket.setForeground(Color.BLACK);
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblAnularTicket.setBounds(12, 124, 148, 27);
		}
		return lblAnularTicket;
	}
	private JLabel getLblImprimirUltimoTicket() {
		if (lblImprimirUltimoTicket == null) {
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo TK (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblImprimirUltimoTicket.setBounds(191, 124, 176, 27);
		}
		return lblImprimirUltimoTicket;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir (ESC)");
			// Clicking Salir never takes keyboard focus from the control that has it.
			cmdSalir.setFocusable(false);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The login window is shown again with its password cleared, so the next
					// session must re-enter it. The static frame field still holds the disposed
					// frame.
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVenta.dispose();
				}
			});
			cmdSalir.setBounds(1101, 0, 163, 44);
			cmdSalir.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 17));
		}
		return cmdSalir;
	}
	
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGARTICKETB);
			cmdPagar.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent evento) {

					asignarEvento(evento);

				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					// Each click opens a new pay-ticket window. An earlier one is not reused.
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}

			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(372, 12, 155, 110);
		}
		return cmdPagar;
	}
	private JLabel getLblPagarTicket() {
		if (lblPagarTicket == null) {
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblPagarTicket.setBounds(377, 124, 155, 27);
		}
		return lblPagarTicket;
	}
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			// With no layout manager, children appear only through their own setBounds. The tabbed
			// pane is sized at 1008x648.
			pnlVentaAdicional.setLayout(null);
			pnlVentaAdicional.add(getTabbedPane_1());
		}
		return pnlVentaAdicional;
	}

	private JPanel getPnlVentaLoteriaServicios() {
	 if(pnlLoteriaServicios == null) {
		pnlLoteriaServicios = new JPnlPuntoVentaServicios();
		pnlLoteriaServicios.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent evento) {
				 // Fires each time this panel becomes visible, such as when the Servicios tab is
				 // selected, so typing starts in the shared static txtReferencia field.
				 JPnlPuntoVentaServicios.txtReferencia.requestFocus();
			}
		});
	 }
		return pnlLoteriaServicios;
	}
	
	
	private JTabbedPane getTabbedPane_1() {
		if (tabbedPane_1 == null) {
			tabbedPane_1 = new JTabbedPane(JTabbedPane.TOP);
			tabbedPane_1.setBounds(0, 12, 1008, 648);
			tabbedPane_1.addTab("Seguros",new ImageIcon(Tools.class.getResource("/mitarex/images/tabseguro.jpg")),getPanel_2_1(), null);
			tabbedPane_1.addTab("Servicios",new ImageIcon(Tools.class.getResource("/mitarex/images/tabservicios.jpg")), getPnlVentaLoteriaServicios(),null);
			// Indexes follow addTab order: 0 is Seguros and 1 is Servicios. Reordering the tabs
			// changes which tab each color applies to.
			tabbedPane_1.setBackgroundAt(0, Color.white);
			tabbedPane_1.setBackgroundAt(1, Color.white);
		}
		return tabbedPane_1;
	}

	/*
	 * Point-of-sale screen for the insurance section and the reports panel. The frame is static, so
	 * dialogs opened here use it as their parent.
	 */
	
	
	private JPanel getPanel_2_1() {
		// The panel is built once and reused, so later calls return the same components and
		// listeners.
		if (panel_2 == null) {
			panel_2 = new JPanel();
			// With a null layout, every child is placed only by its setBounds call. Moving or
			// resizing one control means adjusting its neighbours by hand.
			panel_2.setLayout(null);
			panel_2.setBackground(Color.white);
			
			JLabel lblTipoSeguros = new JLabel("Productos -->");
			lblTipoSeguros.setBounds(0, 0, 132, 52);
			panel_2.add(lblTipoSeguros);
			// Style 0 is Font.PLAIN.
			lblTipoSeguros.setFont(new Font("Dialog", 0, 14));
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.setBounds(139, 0, 776, 101);
			
			panel_2.add(pnlSeguroProductos);
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(0.0f);
			
			pnlSegurosPlanes = new JPanel();
			pnlSegurosPlanes.setBounds(139, 108, 836, 39);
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
			pnlSegurosPlanes.setAlignmentX(0.0f);
			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setBounds(0, 112, 171, 29);
			panel_2.add(lblPlanes);
			lblPlanes.setFont(new Font("Dialog", 0, 14));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");						
			lblMontoSeguro.setBounds(619, 162, 165, 31);
			panel_2.add(lblMontoSeguro);
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
						
			txtMontoPrima = new JTextField();			
			txtMontoPrima.setBounds(787, 150, 188, 52);
			panel_2.add(txtMontoPrima);
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			// The amount is display-only and starts at "0.00" until another path writes to it.
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			
			panel_2.add(getLblInfoSeguro());
			
			JLabel lblCdula = new JLabel("Cédula");
			lblCdula.setBounds(12, 234, 72, 27);
			panel_2.add(lblCdula);
			lblCdula.setFont(new Font("Dialog", 0, 14));
			
			txtCedula1 = new JTextField();
			txtCedula1.setBounds(83, 227, 61, 39);
			panel_2.add(txtCedula1);
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					// The shared asignarEvento handling runs first on every key, then the
					// field-specific Enter/Tab navigation.
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtCedula2.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtCedula2.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent evento) {
					if(txtCedula1.getText().trim().length()==3){
						txtCedula2.requestFocus();
					}
					if(evento.getKeyCode()==KeyEvent.VK_KP_RIGHT){
						txtCedula2.requestFocus();
					}
				}
			});
			txtCedula1.setFont(new Font("Dialog", 0, 18));
			txtCedula1.setColumns(3);
			// Replacing the document caps the field at 3 characters, matching the length check in
			// keyReleased. Any filter or text on the old document is dropped, so install a new
			// document before adding filters, never after.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			
			JLabel label_2 = new JLabel("-");
			label_2.setBounds(147, 234, 17, 27);
			panel_2.add(label_2);
			label_2.setFont(new Font("Dialog", 0, 14));
			
			txtCedula2 = new JTextField();
			txtCedula2.setBounds(164, 227, 112, 39);
			panel_2.add(txtCedula2);
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtCedula3.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtCedula3.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent evento) {
					// The middle part advances after exactly 7 characters, the same cap set by
					// JTextFieldLimit(7) below.
					if(txtCedula2.getText().trim().length()==7){
						txtCedula3.requestFocus();
					}
					if(evento.getKeyCode()==KeyEvent.VK_KP_RIGHT){
						txtCedula3.requestFocus();
					}
				}
			});
			txtCedula2.setFont(new Font("Dialog", 0, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			
			JLabel label_3 = new JLabel("-");
			label_3.setBounds(297, 234, 17, 27);
			panel_2.add(label_3);
			label_3.setFont(new Font("Dialog", 0, 14));
			
			txtCedula3 = new JTextField();
			txtCedula3.setBounds(316, 227, 40, 39);
			panel_2.add(txtCedula3);
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtNombres.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtNombres.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent evento) {
					// The last part is a single character, so any entry moves straight on to the
					// names field.
					if(txtCedula3.getText().trim().length()==1){
						txtNombres.requestFocus();
					}
					if(evento.getKeyCode()==KeyEvent.VK_KP_RIGHT){
						txtNombres.requestFocus();
					}
				}
			});
			txtCedula3.setFont(new Font("Dialog", 0, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			
			// These labels sit under the three parts as digit-count hints (3, 7 and 1) and must
			// stay aligned with the field bounds above them.
			JLabel label_4 = new JLabel("9");
			label_4.setBounds(326, 266, 24, 27);
			panel_2.add(label_4);
			label_4.setFont(new Font("Dialog", 0, 14));
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setBounds(185, 266, 87, 27);
			panel_2.add(label_1);
			label_1.setFont(new Font("Dialog", 0, 14));
			
			JLabel label = new JLabel("999");
			label.setBounds(93, 266, 51, 27);
			panel_2.add(label);
			label.setFont(new Font("Dialog", 0, 14));
			
			JLabel lblInformacinDelLa = new JLabel("Información del Seguro...............................................................................................................................");
			lblInformacinDelLa.setBounds(454, 194, 521, 29);
			panel_2.add(lblInformacinDelLa);
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBounds(454, 225, 521, 269);
			panel_2.add(pnlCondicionesPart);
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			// Zero rows means any number of rows with two columns. For example, 6 components give
			// 3 rows of 2.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			txtNombres = new JFormattedTextField();
			txtNombres.setBounds(83, 297, 285, 39);
			panel_2.add(txtNombres);
			((AbstractDocument)txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			// Only Enter advances from this field. Unlike its neighbours, there is no Tab branch
			// here.
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtApellidos.requestFocus();
					}
				}
			});
			txtNombres.setFont(new Font("Dialog", 0, 18));
			txtNombres.setColumns(10);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setBounds(12, 304, 72, 27);
			panel_2.add(lblNombres);
			lblNombres.setFont(new Font("Dialog", 0, 14));
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setBounds(12, 349, 72, 27);
			panel_2.add(lblApellidos);
			lblApellidos.setFont(new Font("Dialog", 0, 14));
			
			txtApellidos = new JFormattedTextField();
			txtApellidos.setBounds(83, 342, 285, 39);
			panel_2.add(txtApellidos);
			((AbstractDocument)txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtTelefono.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtTelefono.requestFocus();
					}
				}
			});
			txtApellidos.setFont(new Font("Dialog", 0, 18));
			txtApellidos.setColumns(10);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setBounds(12, 394, 72, 27);
			panel_2.add(lblT);
			lblT.setFont(new Font("Dialog", 0, 14));
			
			txtTelefono = new JTextField();
			txtTelefono.setBounds(83, 387, 285, 39);
			panel_2.add(txtTelefono);
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtEmail1.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtEmail1.requestFocus();
					}
				}
			});
			txtTelefono.setFont(new Font("Dialog", 0, 18));
			txtTelefono.setColumns(10);
			
			txtEmail2 = new JTextField();
			txtEmail2.setBounds(256, 433, 112, 39);
			panel_2.add(txtEmail2);
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
				}
			});
			txtEmail2.setFont(new Font("Dialog", 0, 18));
			txtEmail2.setColumns(10);
			
			JLabel label_5 = new JLabel("@");
			label_5.setBounds(232, 438, 24, 27);
			panel_2.add(label_5);
			label_5.setFont(new Font("Dialog", 0, 14));
			
			txtEmail1 = new JTextField();
			txtEmail1.setBounds(83, 433, 139, 39);
			panel_2.add(txtEmail1);
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtEmail2.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtEmail2.requestFocus();
					}
				}
			});
			txtEmail1.setFont(new Font("Dialog", 0, 18));
			txtEmail1.setColumns(10);
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setBounds(12, 440, 72, 27);
			panel_2.add(lblEmail);
			lblEmail.setFont(new Font("Dialog", 0, 14));
			
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.setBounds(382, 498, 158, 46);
			panel_2.add(cmdListaSeguros);
			cmdListaSeguros.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					// A new list window is created on every click.
					FrmListaSeguros Obj = new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);
				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.setBounds(548, 498, 158, 46);
			panel_2.add(button_4);
			button_4.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					ClearSeguroFields();
				}
			});
			button_4.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.setBounds(714, 498, 158, 46);
			panel_2.add(cmdGuardarSeguro);
			cmdGuardarSeguro.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					GuardarSeguro();
				}
			});
			cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdVerMasProductosSeguro = new JButton(Tools.IMG_MOSTRARMASGRANDE32);			
			cmdVerMasProductosSeguro.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					// The viewer opens first, then the product panel is re-rendered from
					// Tools.arrchkSeguroProducto so it reflects that array after the viewer.
					VentasHelper.OpenVisorProductoSegurosView("Seleccionar Producto", frmPuntoDeVenta);
					//Renderizo la lista de Productos
					try {
						VentasHelper.LlenarPanelSeguros(pnlSeguroProductos,Tools.arrchkSeguroProducto);

					} catch (Exception e) {
						// A failure while filling the panel is only printed to the error stream.
						// The user sees no message.
						e.printStackTrace();
					}
				}
			});
			cmdVerMasProductosSeguro.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasProductosSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasProductosSeguro.setBackground(Color.WHITE);
			cmdVerMasProductosSeguro.setBounds(917, 14, 58, 87);
			panel_2.add(cmdVerMasProductosSeguro);
						
			panel_2.add(getCmdReimpresion());
			
			JButton cmdRenovarSeguro = new JButton("Renovar");
			cmdRenovarSeguro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					//Muestro el visor para renovar el Seguro
					try {
						// The current selection is passed as is, and it starts as null until a
						// plan is chosen.
						boolean renovar=VentasHelper.OpenVisorManejoSeguro("Reimpresión de Seguros", frmPuntoDeVenta, "Renovar Póliza de Seguros","renovar",seguroPlanSelected);
						// The form is filled with the policy data only when the viewer reports
						// true. Any other result leaves the fields untouched.
						if(renovar){
							//Poblo con la información del Seguro
							InsuranceManager.PoblarSeguroRenovacion(arrtxtCondPart, arrJButtons, txtCedula1, txtCedula2, txtCedula3, txtNombres, txtApellidos, txtEmail1, txtEmail2, txtTelefono);							
						}
					} catch (Exception ex) {
						// Errors from the viewer or the fill step are shown as an error message
						// with the main frame as parent.
						Tools.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"",frmPuntoDeVenta);
					}
					
					
				}
			});
			cmdRenovarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdRenovarSeguro.setBounds(53, 498, 158, 46);
			panel_2.add(cmdRenovarSeguro);
		}
		return panel_2;
	}
	private JPanel getPnlReportes() {
		// Built once, like the other lazy getters. The report buttons are placed with absolute
		// bounds on a null layout.
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(12, 283, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLblSeparadorAdm());
			pnlReportes.add(getBtnXResumenV2());
			pnlReportes.add(getCmdBalanceDia());				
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
				public void actionPerformed(ActionEvent accion) {
					ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}
	
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			// "---" is the initial text until the count is set elsewhere.
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(131, 21, 235, 35);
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
					// When the configuration disables the summary, clicking does nothing.
					if(Tools.config.getIndHabilitaResumen()){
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
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTerminal.setBounds(376, 50, 120, 23);
		}
		return lblTerminal;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTerminalIdExterno.setBounds(464, 46, 260, 28);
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
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(191, 12, 155, 110);
		}
		return cmdRePrint;
	}

	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnBorrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmPuntoVentaV2.this.ClearRecargaFields();
				}
			});
			btnBorrar.setEnabled(false);
			btnBorrar.setBounds(146, 313, 150, 66);
		}
		return btnBorrar;
	}

	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(302, 313, 150, 66);
		}
		return btnRecargar;
	}

	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();
			((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
			// Each key release installs a fresh filter built from the current cntDigitos, so a
			// change to that static takes effect on the next keystroke.
			txtNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
					asignarEvento(e);

					// In package mode the amount comes from the chosen package. So once the number
					// reaches cntDigitos, packages are loaded, the number field is hidden and
					// focus jumps straight to the confirmation field.
					if(tipoRecargaSeleccionada.equals("paquetico")){
						if (txtNumber.getText().trim().length() == cntDigitos){
							VerPaqueticos();

							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarNumber.requestFocus();

							if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
								txtConfirmarNumber.requestFocus();
							}

						}
					}
					else{
						if (txtNumber.getText().trim().length() == cntDigitos) {
							if(tipoRecargaSeleccionada.equals("paquetico")){
								VerPaqueticos();
							}

							txtRecargaMonto.requestFocus();
						}

						if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT) {

							if(tipoRecargaSeleccionada.equals("paquetico")){
								VerPaqueticos();
							}

							txtRecargaMonto.requestFocus();
						}
					}

					// Enter with an amount present either opens the confirmation step or recharges
					// at once, depending on getConfirmarRecarga.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						if (!txtRecargaMonto.getText().isEmpty()) {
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
				}
			});
			txtNumber.setBounds(146, 218, 219, 40);
		}
		return txtNumber;
	}

	/**
	 * Iterates recargaProductos, so LoadProducts must have run. When no id matches, it returns a
	 * new empty helper instead of null.
	 */
	private RecargaProductoHelper getRecargaProducto(Integer IdProducto) {
		RecargaProductoHelper obj = new RecargaProductoHelper();
		for (RecargaProductoHelper currentProduct : recargaProductos) {
			if (currentProduct.getId() == IdProducto) {
				obj = currentProduct;
				break;
			}
		}

		return obj;
	}

	/**
	 * Searches the shared list last filled by VerPaqueticos. An unmatched id yields a new empty
	 * RecargaPaquetico.
	 */
	private RecargaPaquetico getRecargaPaquetico(String IdPaquetico) {
		RecargaPaquetico obj = new RecargaPaquetico();
		for (RecargaPaquetico currentPaquetico : Tools.recargaPaqueticos) {
			if (currentPaquetico.getId().equals(IdPaquetico)) {
				obj = currentPaquetico;
				break;
			}
		}

		return obj;
	}

	/**
	 * Appends one digit and stops once the text holds cntDigitos characters. For example,
	 * "123456789" plus 0 gives "1234567890", and focus then moves to the amount.
	 */
	private void setNumber(int number) {
		String phoneNumber = "";
		if (txtNumber.getValue() == null) {
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		} else {
			System.out.println(txtNumber.getText());
			if (txtNumber.getText().trim().length() != cntDigitos) {
				phoneNumber = txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(phoneNumber);
				txtNumber.setText(phoneNumber);
			}
		}

		if (txtNumber.getText().trim().length() == cntDigitos) {
			txtRecargaMonto.requestFocus();
		}

	}

	/**
	 * Resets the form to recharge mode with no package or product chosen. LoadProducts reuses the
	 * cached list unless it is empty.
	 */
	private void ClearRecargaFields() {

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
		cntDigitos = 10;

		if (radioButtonSelected != "") {
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
				if (item.getKey() == Integer.valueOf(radioButtonSelected)) {
					item.getValue().setSelected(false);
					break;
				}
			}
			radioButtonSelected = "";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
		LoadProducts();

	}

	/**
	 * Returns null when the mask cannot be parsed. The value excludes literals and accepts digits
	 * only.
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
	 * Same behaviour as createFormatter, including the null result on a bad mask.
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
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(10, 68, 940, 114);
			pnlProducts.setLayout(new GridLayout(1, 7, 0, 0));
		}
		return pnlProducts;
	}

	/**
	 * Ids up to 7 render as an HTML image named after the lower-cased description, while the rest
	 * show the plain text.
	 */
	private String getProductDescripcionRecarga(String descripcion, Integer IdProducto) {
		String result = "";

		if (IdProducto <= 7) {
			result = "<html><img src=\"" + FrmPuntoVenta.class.getResource("/mitarex/images/" + descripcion.toLowerCase() + ".png") + "\"" + "/>" + "</html>";
		} else {
			result = descripcion;
		}

		return result;
	}

	/**
	 * Does nothing until the panel exists. The service is called only while the cached list is
	 * null or empty, and a failure leaves an empty list and no buttons.
	 */
	private void LoadProducts() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;
		if (pnlProducts != null) {
			pnlProducts.removeAll();
			pnlProducts.repaint();

			try {
				if (recargaProductos == null || recargaProductos.size() <= 0) {
					recargaProductos = webService.GetProductosDisponibles();
				}
			} catch (Exception e2) {
				System.out.println("No se pudo obtener los productos");
				recargaProductos = new ArrayList<RecargaProductoHelper>();
			}

			Tools.arrchkRecargaProducto = new JRadioButton[recargaProductos.size()];
			for (final RecargaProductoHelper product : recargaProductos) {
				JRadioButton radio = new JRadioButton(getProductDescripcionRecarga(product.getDescripcion(), product.getId()));
				radio.addActionListener(new RadioButtonSelected());
				radio.setBackground(Color.white);
				char key = product.getDescripcion().toCharArray()[0];
				// The id is kept as the button name so it can be read back from the event source.
				radio.setName(String.valueOf(product.getId()));
				group.add(radio);
				if (pnlProducts != null) {
					// Only ids up to 7 get a place in the 1x7 grid. Tools.arrchkRecargaProducto
					// still holds every product, in list order.
					if (product.getId() <= 7) {
						pnlProducts.add(radio);
					}
				}
				Tools.arrchkRecargaProducto[I] = radio;
				I++;
			}
			txtNumber.requestFocus();
		}
	}

	/**
	 * Needs a product chosen first. If radioButtonSelected is empty, parseInt throws and is caught
	 * like a service failure, leaving an empty package list and no buttons.
	 */
	private void VerPaqueticos() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;

		try {
			if (pnlPaqueticos != null) {

				pnlPaqueticos.removeAll();
				pnlPaqueticos.repaint();
			}

			Tools.recargaPaqueticos = webService.GetPaqueticosDisponibles(Integer.parseInt(radioButtonSelected), txtNumber.getText());
		} catch (Exception e2) {
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}

		Tools.arrchkRecargaPaquetico = new JRadioButton[Tools.recargaPaqueticos.size()];
		for (final RecargaPaquetico paquetico : Tools.recargaPaqueticos) {
			JRadioButton radio = new JRadioButton(VentasHelper.getFormatedPaqueticoString(paquetico.getDescripcion()));
			radio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					IdPaquetico = ((JRadioButton) e.getSource()).getName().replace("paq", "");
					AsignarMontoPaquetico(getRecargaPaquetico(IdPaquetico));

				}
			});
			// The "paq" prefix is stripped again in the listener above to get the id looked up in
			// Tools.recargaPaqueticos.
			radio.setName("paq" + String.valueOf(paquetico.getId()));
			group.add(radio);
			// Array slots are filled only while the panel exists, so without it the array stays
			// all nulls.
			if (pnlPaqueticos != null) {
				Tools.arrchkRecargaPaquetico[I] = radio;
				I++;
				pnlPaqueticos.add(radio);
			}

		}
		pnlPaqueticos.updateUI();
	}

	@SuppressWarnings("rawtypes")
	private void LlenarTipoRecargaPaquetico() {
		ButtonGroup group = new ButtonGroup();

		try {
			if (pnlTipoPanelRecarga != null) {
				pnlTipoPanelRecarga.removeAll();
				pnlTipoPanelRecarga.repaint();
			}

			JRadioButton radio = new JRadioButton(getFormatedTipoProductoCheckString("RECARGA"));
			radio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setBackground(Color.white);
			radio.setFont(new java.awt.Font("Arial", Font.BOLD, 18));
			radio.setBorderPainted(true);
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10, 10, 10, 10));
			radio.setName("recarga");
			group.add(radio);
			if (pnlTipoPanelRecarga != null) {
				pnlTipoPanelRecarga.add(radio);
			}

			radio.setSelected(true);
			radio = new JRadioButton(getFormatedTipoProductoCheckString("PAQUETICO"));
			radio.setBorderPainted(true);
			radio.setFont(new java.awt.Font("Arial", Font.BOLD, 18));
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10, 10, 10, 10));
			radio.setBackground(Color.white);
			radio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setName("paquetico");
			group.add(radio);
			if (pnlTipoPanelRecarga != null) {

				pnlTipoPanelRecarga.add(radio);
			}

		} catch (Exception e2) {
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}

		if (pnlTipoPanelRecarga != null) {
			pnlTipoPanelRecarga.updateUI();
		}

		// Mirrors the "recarga" branch of HabilitarRecargaPaquetico: hides package controls and
		// re-enables the amount.
		if (pnlPaqueticos != null) {
			pnlPaqueticos.setVisible(false);
			btnPaqueticos.setVisible(false);
			txtRecargaMonto.setEnabled(true);
		}
	}

	private String getFormatedTipoProductoCheckString(String descripcion) {
		String result = "<html><body style='width:100%;height:27px;display:block;'><span style='padding:0px;'>" + descripcion + "</span></body></html>";
		return result;
	}

	/**
	 * tipo is a radio name, "recarga" or "paquetico". Any other value only clears the package
	 * selection. Packages load only if a number is already typed.
	 */
	private void HabilitarRecargaPaquetico(String tipo) {

		IdPaquetico = "";
		if (pnlPaqueticos != null) {
			pnlPaqueticos.removeAll();
			pnlPaqueticos.repaint();
		}

		tipoRecargaSeleccionada = tipo;

		if (tipo.equals("recarga")) {
			pnlPaqueticos.setVisible(false);
			btnPaqueticos.setVisible(false);
			txtRecargaMonto.setEnabled(true);
		} else if (tipo.equals("paquetico")) {
			pnlPaqueticos.setVisible(true);
			btnPaqueticos.setVisible(true);
			txtRecargaMonto.setEnabled(false);

			if (!txtNumber.getText().isEmpty()) {
				VerPaqueticos();
			}
		}

	}

	/**
	 * The amount is cut to a whole number, so 150.75 becomes "150". Both the amount and the
	 * confirmation amount are filled, and manual editing is blocked.
	 */
	private void AsignarMontoPaquetico(RecargaPaquetico paquetico) {

		txtRecargaMonto.setEnabled(false);
		txtRecargaMonto.setText(String.valueOf(paquetico.getMonto().intValue()));
		txtConfirmarMonto.setText(String.valueOf(paquetico.getMonto().intValue()));

	}

	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {

					((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					// Unlike the number field, Enter here always goes to the confirmation step,
					// whatever getConfirmarRecarga says.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {

						if (!txtRecargaMonto.getText().isEmpty()) {
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						}
					}

					// Keypad left returns to the number field.
					if (e.getKeyCode() == KeyEvent.VK_KP_LEFT) {
						FrmPuntoVentaV2.this.txtNumber.requestFocus();
					}
				}
			});
			txtRecargaMonto.setBounds(363, 218, 89, 40);
		}
		return txtRecargaMonto;
	}

	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel("Telefono a Recargar");
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(146, 192, 205, 23);
		}
		return lblTelefonoARecargar;
	}

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(375, 192, 205, 23);
		}
		return lblMonto;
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
			cmdConsultarTicket.setBounds(551, 12, 155, 110);
		}
		return cmdConsultarTicket;
	}

	/*
	 * Holds lazily created Swing components. Positions use setBounds, which take effect only in a
	 * container without a layout manager.
	 */

	
	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so bounds and listeners are attached only once.
	 */
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblVisualizarTicket.setBounds(558, 124, 155, 27);
		}
		return lblVisualizarTicket;
	}
	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			// Printing starts selected, so a recharge prints unless the user unticks the box.
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(742, 580, 248, 24);
		}
		return chkImprimirRecarga;
	}
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
			// Both confirmation fields start disabled. Their key handlers can only fire once
			// setEnabled(true) has been called on them.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
					// Each key event installs a new filter built from the current cntDigitos
					// before acting, so the filter always uses the value at the time of that key.
					asignarEvento(e);
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// Focus jumps only when the trimmed length equals cntDigitos exactly. With
					// cntDigitos = 10, typing the tenth character moves focus to the amount field.
					if(txtConfirmarNumber.getText().trim().length()==cntDigitos)
						txtConfirmarMonto.requestFocus();
				}
			});
			txtConfirmarNumber.setBounds(146, 261, 219, 40);
		}
		return txtConfirmarNumber;
	}
	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// asignarEvento runs before the arrow check, so it also receives key code 37
					// before focus returns to the number field.
					asignarEvento(arg0);
					// Left arrow goes back to the number field
					if(arg0.getKeyCode()==KeyEvent.VK_LEFT)
						txtConfirmarNumber.requestFocus();
				}
			});
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(363, 261, 89, 40);
		}
		return txtConfirmarMonto;
	}
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmación");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(10, 264, 133, 23);
		}
		return lblConfirmacin;
	}
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_CUADRECAJAB);
			cmdCuadrar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Every click calls the helper again, with no guard against an already open
					// view.
					VentasHelper.OpenCuadredeCajaView();
				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(5, 148, 155, 110);
		}
		return cmdCuadrar;
	}
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblCuadrar.setBounds(12, 258, 155, 27);
		}
		return lblCuadrar;
	}
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblEnviarMensaje.setBounds(191, 258, 160, 27);
		}
		return lblEnviarMensaje;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_ENVIARMENSAJEB);
			// Each click builds a new message window. Earlier windows are not reused or closed
			// here.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Abrir Ventana Mensajes para Enviar
					FrmManejoMensajes Obj = new FrmManejoMensajes(true,0L,"","",false,"");
			    	Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(191, 148, 155, 110);
		}
		return button;
	}
	
	/**
	 * Same pattern as getButton: each click opens a new list window.
	 */
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_VERMENSAJEB);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Abrir Ventana Mensajes para Leer
					FrmListaMensajes Obj = new FrmListaMensajes();
			    	Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(372, 148, 155, 110);
		}
		return button_1;
	}
	
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblVerMensajesv.setBounds(372, 258, 155, 27);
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
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(742, 464, 248, 55);
		}
		return btnListadoRecargas;
	}
	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(542, 23, 242, 77);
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
			// Line wrap keeps long messages inside the 727-pixel width instead of scrolling
			// sideways.
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(5, 400, 727, 55);
		}
		return lblMensaje;
	}
	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel("Información de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 200, 399, 16);
		}
		return lblInfoSeguro;
	}
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(JTabbedPane.TOP);
			// The tab pane covers (12,12) to (988,564). The recharge checkbox at y=580 sits just
			// below it.
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			// Tab indexes follow the addTab order: 0 is "Juega+ Pega+", 1 is "Billetes", 2 is "Bingo".
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
			tabBilletesProductos.addTab("Bingo", null, getPnlVentaBillete(), null);
		}
		return tabBilletesProductos;
	}

	/*
	 * Swing form for the lottery sales screen. Its panels are built lazily by the getPanel_ and get
	 * methods and laid out with absolute bounds.
	 */

	
	/**
	 * Builds the electronic ticket panel on the first call only. Later calls return the same
	 * panel, so its listeners are registered exactly once.
	 */
	private JPanel getPanel_1() {
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every child below must get explicit setBounds or it will not be
			// visible.
			pnlBilleteElectronico.setLayout(null);
			
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			{
				txtBillete = new JFormattedTextField();
				txtBillete.setBounds(63, 12, 140, 39);
				pnlBilleteElectronico.add(txtBillete);
				txtBillete.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent event) {
						asignarEvento(event);
						
						// Enter pasa al siguiente campo
						if (event.getKeyCode() == KeyEvent.VK_ENTER) 
						{	
							// Key code 10 is Enter. The cursor moves from ticket number to "from"
							// fraction, then to "to" fraction.
							txtFraccionDesde.requestFocus();
						}
					}
					@Override
					public void keyReleased(KeyEvent e) {
						((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
						
						// Text of six or more characters is cut back to its first five. For
						// example, "123456" becomes "12345". Shorter text is left as is.
						if(txtBillete.getText().length() >= 6)
						{
							txtBillete.setText(txtBillete.getText().substring(0,5));
						}
					}
				});
				
				// While both panels are on screen, focus cannot leave an empty ticket field, so
				// the cashier must type a number first. When either panel is hidden, for example
				// after switching screens, focus is released.
				txtBillete.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent event) {
						if(pnlVentaBillete.isShowing() && pnlBilleteElectronico.isShowing())
						{
							if(txtBillete.getText().isEmpty())
							{
								txtBillete.requestFocus();						
							}					
						}
					}
				});
				
				((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));
				txtBillete.setColumns(5);
				txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			}
			
			JLabel lblFraccinDesde = new JLabel("Fracci\u00f3n Desde");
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
					asignarEvento(e);
					
					if (e.getKeyCode() == KeyEvent.VK_ENTER) 
					{							
						txtFraccionHasta.requestFocus();						
					}
				}
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					
					// Keeps at most two characters, then caps the value at 20. For example, "357"
					// is cut to "35", which then becomes "20". The isEmpty check below is needed
					// because Integer.parseInt("") throws.
					if(txtFraccionDesde.getText().length() >= 3)
					{
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0,2));
					}					
					
					// La fraccion maxima es 20
					if(!txtFraccionDesde.getText().isEmpty() && ((Integer.parseInt(txtFraccionDesde.getText()) > 20)))
					{					
						txtFraccionDesde.setText("20");
					}
				}
			});
			
			txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionDesde.setColumns(10);
			
			JLabel lblFraccinHasta = new JLabel("Fracci\u00f3n Hasta");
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
					asignarEvento(e);
					
					if (e.getKeyCode() == KeyEvent.VK_ENTER) 
					{
						// Enter on the last field adds the ticket and returns the cursor to the
						// ticket number for the next entry.
						AgregarBillete();
						txtBillete.requestFocus();						
					}
				}
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					
					if(txtFraccionHasta.getText().length() >= 3)
					{
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0,2));
					}					
										
					// Same two-step rule as the "from" field: at most two characters, then
					// anything above 20 is set to "20". An empty field is skipped so parseInt is
					// never given "".
					if(!txtFraccionHasta.getText().isEmpty() && ((Integer.parseInt(txtFraccionHasta.getText()) > 20)))
					{					
						txtFraccionHasta.setText("20");
					}
				}
			});
			txtFraccionHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionHasta.setColumns(2);
			
			JButton cmdAgregarBillete = new JButton("Agregar");
			cmdAgregarBillete.setBounds(663, 13, 117, 39);
			pnlBilleteElectronico.add(cmdAgregarBillete);
			cmdAgregarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// The button and Enter in the "to" field both go through AgregarBillete, so
					// both paths share the same add logic.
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
			// Starts at "0.00" and is read-only, so the total can only change through code, not
			// typing.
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
					@Override
					public void actionPerformed(ActionEvent e) {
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
					facturarBillete();
				}
			});
			cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdQuickPick = new JButton("Quick Pick");
			cmdQuickPick.setBounds(579, 124, 158, 39);
			pnlBilleteElectronico.add(cmdQuickPick);
			cmdQuickPick.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					QuickPickBillete();
				}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
			
			cmdPagarTicketBillete = new JButton("Pagar Billete");
			cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete);
			cmdPagarTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					
					if(cmdPagarTicketBillete.isEnabled())
					{
						// The ticket field gets a non-empty value before the dialog opens.
						// Otherwise the focusLost rule above would pull focus back to the empty
						// field while the payment window is showing.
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
				public void actionPerformed(ActionEvent event) {
					// Set to "0" for the same reason as in the pay action, so the list window can
					// take focus.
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
	 * Builds the Ganamas panel once. Each child comes from its own lazy getter, so the add order
	 * here is also the order the components are created.
	 */
	private JPanel getPanel_2() {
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
			pnlBilleteGanamas.add(getBtnGeneraJugada());
			pnlBilleteGanamas.add(getCmdPagarGM());
			pnlBilleteGanamas.add(getCmdAnularGM());
			pnlBilleteGanamas.add(getChkCortaPapelPegamas());
			pnlBilleteGanamas.add(getCmdLimpiarGM());
			pnlBilleteGanamas.add(getCmdImprimirGM());
			pnlBilleteGanamas.add(getLabel_10());
			pnlBilleteGanamas.add(getLblDevueltaBilleteGanamas());
			pnlBilleteGanamas.add(getLabel_12());
			pnlBilleteGanamas.add(getLabel_13());
			pnlBilleteGanamas.add(getBtnPremios());
			pnlBilleteGanamas.add(getPanel_1_1());
		}
		return pnlBilleteGanamas;
	}
	/**
	 * First blue ball field. Its filter is built with arguments 2 and 26, and the key handler
	 * below also caps the text at two characters.
	 */
	private JFormattedTextField getTxtBolaAzul1() {
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);			
			((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			

			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) 
				{
					asignarEvento(event);
					
					if (event.getKeyCode() == KeyEvent.VK_ENTER) 
					{
						// Enter on an empty field does nothing, so the cursor cannot skip past a
						// missing ball.
						if(!txtBolaAzul1.getText().isEmpty())
						{
							txtBolaAzul2.requestFocus();
						}						
					}
				}	
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
					
					// Text of three or more characters is cut back to its first two. For example,
					// "123" becomes "12".
					if(txtBolaAzul1.getText().length() >= 3)
					{
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
					}					
				}
				
			});				
			
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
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
	/**
	 * Second blue ball field. It uses the same filter and two-character cap as the first one and
	 * adds a check that the two blue balls differ.
	 */
	private JFormattedTextField getTxtBolaAzul2() {
		if (txtBolaAzul2 == null) {
			txtBolaAzul2 = new JFormattedTextField();
			txtBolaAzul2.setForeground(Color.BLUE);
			txtBolaAzul2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaAzul2.setColumns(2);
			((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			

			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) 
				{
					asignarEvento(event);
					
					if (event.getKeyCode() == KeyEvent.VK_ENTER) 
					{
						// The comparison trims only the first field's text and ignores case. When
						// the values match, an error is shown and focus stays here, so the red
						// balls cannot be reached with a repeated blue number.
						if(!txtBolaAzul2.getText().isEmpty())
						{
							// Las dos bolas azules deben ser distintas
							if(txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText()))
							{
								mostrarMensaje("Los n\u00fameros no pueden ser iguales", Tools.MENSAJE_ERROR, "");
							}
							else
							{
								txtBolaRoja1.requestFocus();
							}
							
						}						
					}
				}	
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
					
					// Two-character cap as in the first blue ball. For example, "123" becomes
					// "12".
					if(txtBolaAzul2.getText().length() >= 3)
					{
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
					}					
				}
				
			});				
			
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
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
	/**
	 * First red ball field. It uses the same filter arguments and two-character cap as the blue
	 * balls. Enter moves to the second red ball only when this field is non-empty.
	 */
	private JFormattedTextField getTxtBolaRoja1() {
		if (txtBolaRoja1 == null) {
			txtBolaRoja1 = new JFormattedTextField();
			txtBolaRoja1.setForeground(Color.RED);
			txtBolaRoja1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja1.setColumns(2);
			((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			

			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) 
				{
					asignarEvento(event);
					
					if (event.getKeyCode() == KeyEvent.VK_ENTER) 
					{
						if(!txtBolaRoja1.getText().isEmpty())
						{
							txtBolaRoja2.requestFocus();
						}						
					}
				}	
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
					
					// Text of three or more characters is cut back to its first two, matching the
					// other ball fields.
					if(txtBolaRoja1.getText().length() >= 3)
					{
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
					}					
				}
				
			});				
			
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
				}
			});
			
			txtBolaRoja1.setBounds(183, 36, 66, 39);
		}
		return txtBolaRoja1;
	}

	/*
	 * Sales screen for Ganamas plays: two blue, two red and one white ball plus a quantity. Plays go
	 * into a table, with a running ticket total. Each component is created on the first call to its
	 * getter and reused afterwards.
	 */

	
	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja2.setColumns(2);
			((AbstractDocument)txtBolaRoja2.getDocument()).setDocumentFilter( new MyDocumentFilter(2,26));
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento((KeyEvent) arg0);
					if(arg0.getKeyCode() == (KeyEvent.VK_ENTER) && txtBolaRoja2.getText().isEmpty()==false){
						// Enter only advances to the white ball when the two red numbers differ.
						// Otherwise the error is shown and focus stays here.
						if (txtBolaRoja1.getText().trim().equalsIgnoreCase(txtBolaRoja2.getText())){
							mostrarMensaje("Los números no pueden ser iguales", Tools.MENSAJE_ERROR,"");
						} else {
							txtBolaBlanca.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
				
				    if (txtBolaRoja2.getText().length()>= 3) {
					   txtBolaRoja2.setText(txtBolaRoja2.getText().substring(0, 2));
				   }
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
			((AbstractDocument)txtBolaBlanca.getDocument()).setDocumentFilter( new MyDocumentFilter(2,26));
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento((KeyEvent) arg0);
					// Enter with a non-empty white ball moves on to the quantity.
					if(arg0.getKeyCode() == (KeyEvent.VK_ENTER) && txtBolaBlanca.getText().isEmpty()==false){
						txtCantidadGm.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
				   // As for the red ball, text longer than two characters is cut to its first two.
				   if (txtBolaBlanca.getText().length()>= 3) {
					txtBolaBlanca.setText(txtBolaBlanca.getText().substring(0, 2));
				   }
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
			((AbstractDocument)txtCantidadGm.getDocument()).setDocumentFilter( new MyDocumentFilter(2));
			txtCantidadGm.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento((KeyEvent) arg0);
					if(arg0.getKeyCode() == (KeyEvent.VK_ENTER) && txtCantidadGm.getText().isEmpty()==false){
						txtBolaAzul1.requestFocus();
						// Focus moves back to the first blue ball before the add, so the next play
						// can be typed right away. A rejected entry still leaves focus there.
						AgregarBilleteGanamas();
					}
				}
				@Override
				public void keyReleased(KeyEvent e)
				{
					((AbstractDocument)txtCantidadGm.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// The quantity keeps at most four characters: "12345" becomes "1234".
					if (txtCantidadGm.getText().length()>= 5) {
						txtCantidadGm.setText(txtCantidadGm.getText().substring(0, 4));
					}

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
	/**
	 * Every failing check shows its own message, so one entry can raise several errors. The result
	 * is false if any check fails. "00" is rejected for every ball. An empty white ball is
	 * rejected too, even though its label says "extra".
	 */
	private boolean ValidarAgregarBilleteGanamas(){
		boolean result=true ;
		Double cnt = 0.00;
		if (txtBolaAzul1.getText().trim().isEmpty() || txtBolaAzul2.getText().trim().isEmpty()){
		   result= false;
			mostrarMensaje("Debe capturar la bola azul", Tools.MENSAJE_ERROR,"");
		}
		if (txtBolaAzul1.getText().trim().equals("00") || txtBolaAzul2.getText().trim().equals("00")){
			   result= false;
				mostrarMensaje("Debe capturar la bola azul que no sea igual a 00", Tools.MENSAJE_ERROR,"");
			}		
		if (txtBolaRoja1.getText().trim().equals("00") || txtBolaRoja2.getText().trim().equals("00")){
			   result= false;
				mostrarMensaje("Debe capturar la bola roja que no sea igual a 00", Tools.MENSAJE_ERROR,"");
			}
		if (txtBolaBlanca.getText().trim().equals("00") ){
			   result= false;
				mostrarMensaje("Debe capturar la bola blanca que no sea igual a 00", Tools.MENSAJE_ERROR,"");
			}
		if (txtBolaBlanca.getText().trim().isEmpty()){
			   result= false;
				mostrarMensaje("Debe capturar la bola blanca", Tools.MENSAJE_ERROR,"");
			}
		if (txtBolaRoja1.getText().trim().isEmpty() || txtBolaRoja2.getText().trim().isEmpty()){
			   result= false;
				mostrarMensaje("Debe capturar la bola roja", Tools.MENSAJE_ERROR,"");
			}	
		if (txtBolaRoja1.getText().equalsIgnoreCase(txtBolaRoja2.getText())){
			   result= false;
			   mostrarMensaje("Los números de la bola roja no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText().trim())){
			   result= false;
			   mostrarMensaje("Los números de la bola azul no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		if (txtCantidadGm.getText().trim().isEmpty()){
			   result= false;
				mostrarMensaje("Debe capturar la cantidad deseada", Tools.MENSAJE_ERROR,"");
		}
		// The free-ticket limit counts every play already in the table plus this one. With
		// TicketFreeCnt 5, rows totalling 3 and an entry of 3, the sum is 6 > 5, so it is
		// rejected. It runs only when all earlier checks passed, so the quantity is not empty when
		// parsed.
		if (Tools.TicketFreeCnt>0 && result==true){
	   		for (JugadaBilleteGanamas obj : billeteGanamasModel.dataJugadas){		
			  cnt = cnt + obj.getCantidad();
			}
		   // A non-numeric quantity throws here. AgregarBilleteGanamas catches it and shows the
		   // exception message.
		   if (cnt  + Double.parseDouble(txtCantidadGm.getText().toString()) > Tools.TicketFreeCnt ){
			   result= false;
			   mostrarMensaje("Solo puede agregar " + Tools.TicketFreeCnt + " jugadas al ticket free Serial: " + Tools.TicketFreeSerial , Tools.MENSAJE_ERROR ,"");
		   }
		}	
		return result;
	}
	private void AgregarBilleteGanamas(){
		try{
			if (ValidarAgregarBilleteGanamas()){
				// Each number goes through setCero, and the pairs are stored as "a-b". The amount
				// is quantity times Tools.getMontoJugada(Tools.TicketFree), so free-ticket mode
				// can price plays differently.
				billeteGanamasModel.addRow(_unitOfWork.getTicketHandler().setCero(txtBolaAzul1.getText()) + "-" + _unitOfWork.getTicketHandler().setCero(txtBolaAzul2.getText()),_unitOfWork.getTicketHandler().setCero(txtBolaRoja1.getText()) + "-" +  _unitOfWork.getTicketHandler().setCero(txtBolaRoja2.getText()), _unitOfWork.getTicketHandler().setCero(txtBolaBlanca.getText()), Double.valueOf(txtCantidadGm.getText()),  Double.valueOf(txtCantidadGm.getText())  * Tools.getMontoJugada(Tools.TicketFree));
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
					     // The scroll to the bottom is queued twice. Events posted while the new
					     // row is laid out then run first, so the scroll bar's maximum already
					     // counts the added row.
					     EventQueue.invokeLater(new Runnable() {
					       public void run()
					       {
					          jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
					       }
					     });                               
					  }
				});
				// Inputs are cleared only after a successful add. On a rejected entry they are
				// kept for correction.
				txtBolaAzul1.setText("");	
				txtBolaAzul2.setText("");	
				txtBolaRoja1.setText("");	
				txtBolaRoja2.setText("");	
				txtBolaBlanca.setText("");	
				txtCantidadGm.setText("");	
			}
			// The total is recomputed even when validation fails. Focus returns to the first blue
			// ball either way.
			calcularMontoTotalBilleteGanamas();
		} catch (Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
		
	}
	
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	private JScrollPane getScrollPane()
	{
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane((Component) null);
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			billeteGanamasModel = new BilletesGanamasTableModel();
			tblBilleteGanamas = new JTable(billeteGanamasModel);
			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			tblBilleteGanamas.setRowHeight(26);
			// Column 4 draws an image and works as the delete button, see the mouse listener
			// below.
			tblBilleteGanamas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
			tblBilleteGanamas.setColumnSelectionAllowed(true);
			// The table sits inside jpnlBilleteGanamas. That scroll pane's bounds, not the table's
			// own bounds, decide what is shown.
			tblBilleteGanamas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblBilleteGanamas.setBounds(50, 117, 258, 221);
			tblBilleteGanamas.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4 ;
					int row = tblBilleteGanamas.rowAtPoint(e.getPoint());
					int col = tblBilleteGanamas.columnAtPoint(e.getPoint());			
					// Only clicks on column 4, the image column, delete a play. row >= 0 ignores
					// clicks below the last row.
					if (row >=0 && col==colToValidate) {
						billeteGanamasModel.removeRow(row);
					}
				}
			});
			// This replaces the empty scroll pane created above, so the table is what gets
			// scrolled.
			jpnlBilleteGanamas= new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
			asignarEvento((KeyEvent) arg0);
			}
			});
			
		}
		return jpnlBilleteGanamas;
	}
	private JLabel getLabel_8()
	{
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}
	private JTextField getTxtMontoTotalBilleteGanamas()
	{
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
	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Jugada Rápida");
			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					QuickPickBilleteTemp();
				}
			});
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 167, 158, 39);
			btnGeneraJugada.addKeyListener(new KeyAdapter() {
				@Override
				   public void keyPressed(KeyEvent arg0) {
					     asignarEvento((KeyEvent) arg0);
					  }
				});
			
		}
		return btnGeneraJugada;
	}
	private void QuickPickBilleteTemp(){
		JugadaBilleteGanamas ObjJugada = new JugadaBilleteGanamas();
		String numero1 ="";
		String numero2 ="";
		  try {
			  // Genera 2 numeros azules randomicos
			  numero1 = Tools.randInt(1, 26).toString() ;		  
			  // numero1 must still be unpadded here. getDifferentNumberRandomQuickPick compares
			  // raw randInt text, so padding first would let "05" and "5" count as different.
			  numero2 = getDifferentNumberRandomQuickPick(numero1);
			  if (numero1.length() == 1 ) {
				 numero1 = "0" + numero1 ;
			  }
			  
			  ObjJugada.setBolaAzul(numero1 + "-" + numero2);
			  //Genera 2 numeros rojos randomicos
			  numero1 = Tools.randInt(1, 26).toString() ;		  
			  // Same order as for the blue pair: pick the second red number before padding the
			  // first.
			  numero2 = getDifferentNumberRandomQuickPick(numero1);
			  if (numero1.length() == 1 ) {
				numero1 = "0" + numero1 ;
			  }
			  if (numero2.length() == 1 ) {
					numero2 = "0" + numero2 ;
			  }
			  ObjJugada.setBolaRoja(numero1 + "-" + numero2);
			  // Genera 1 numero blanco randomico
 			  numero1 = Tools.randInt(1, 26).toString() ;
			  if (numero1.length() == 1 ) {
				numero1 = "0" + numero1 ;
			  }
			  ObjJugada.setBolaBlanca(numero1);
			  
			 // A quick pick always adds one play, priced the same way as a manual entry of
			 // quantity 1.
			 billeteGanamasModel.addRow(ObjJugada.getBolaAzul(),ObjJugada.getBolaRoja(), ObjJugada.getBolaBlanca(),(double) 1,  (double) 1 * Tools.getMontoJugada(Tools.TicketFree));
			 EventQueue.invokeLater(new Runnable() {
					public void run()
					{
					     EventQueue.invokeLater(new Runnable() {
					       public void run()
					       {
					          jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
					       }
					     });                               
					  }
				});
			 calcularMontoTotalBilleteGanamas();
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	private void calcularMontoTotalBilleteGanamas(){
		  txtBolaAzul1.requestFocus();
		  Double MontoTotal = billeteGanamasModel.getMontoTotal();
		  // "##.00" always keeps two decimals but drops a leading zero. 0.5 shows ".50", 0 shows
		  // ".00" and 125 shows "125.00".
		  DecimalFormat f = new DecimalFormat("##.00");
		  txtMontoTotalBilleteGanamas.setText(f.format(MontoTotal));
		  
	}
	/**
	 * Draws until the value differs from numero1 as text, then pads it to two digits. numero1 is
	 * expected unpadded, as randInt returns it.
	 */
	private String getDifferentNumberRandomQuickPick(String numero1){
	  String result ="";
	  String numero2="";
	  Boolean notfound = true;
	  while(notfound)
	  {
		numero2 = Tools.randInt(1, 26).toString() ;	
		if (! numero1.equalsIgnoreCase(numero2)){
			result=numero2;
			notfound=false;
		}
	  }
	  if (result.length()==1){
		  result="0" + result;
	  }
	  return result;
	}
	/**
	 * Clearing also resets the shared free-ticket state in Tools. Without it, the next ticket
	 * would still be limited and priced as free. The total field becomes empty, not "0.00".
	 */
	private void LimpiarBilleteGanamas(){
		txtMontoTotalBilleteGanamas.setText("");
		txtBolaAzul1.setText("");
		txtBolaAzul2.setText("");
		txtBolaRoja1.setText("");
		txtBolaRoja2.setText("");
		txtBolaBlanca.setText("");
		txtCantidadGm.setText("");
		billeteGanamasModel.Clear();
		txtBolaAzul1.requestFocus();
		// TicketFree, TicketFreeCnt and TicketFreeSerial are static. Resetting them here affects
		// every screen that reads them.
		Tools.TicketFree=false;
		Tools.TicketFreeCnt=0;
		Tools.TicketFreeSerial="";
		lblMensajeBilletesGM.setText("");
	}
	
	private JButton getCmdPagarGM()
	{
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_GANAMAS);
					obj.frmPagarBillete.setVisible(true);
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new KeyAdapter() {
			   @Override
			   	public void keyPressed(KeyEvent arg0) {
				    asignarEvento((KeyEvent) arg0);
				  }
			});
		}
		return cmdPagarGM;
	}


    
    /**
     * Built on first call. Later calls return the same button, so its listeners are attached only
     * once.
     */
    private JButton getCmdAnularGM() {
        if (cmdAnularGM == null) {
            cmdAnularGM = new JButton("Anular Ticket");
            cmdAnularGM.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {


                    txtBolaAzul1.setText("0");

                    FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_GANAMAS);
                    obj.frmListaBilletes.setVisible(true);
                }
            });
            cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdAnularGM.setBounds(574, 268, 158, 39);
            cmdAnularGM.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent arg0) {
                    // Key presses go to asignarEvento so the same key handling applies while this
                    // button has focus.
                    asignarEvento(arg0);
                }


            });
        }
        return cmdAnularGM;
    }
    
    
    
    private JCheckBox getChkCortaPapelPegamas() {
        if (chkCortaPapelPegamas == null) {
            chkCortaPapelPegamas = new JCheckBox("Corta Papel");
            // Selected by default. Its state is read at print time and passed to
            // crearDataBilleteGanamas.
            chkCortaPapelPegamas.setSelected(true);
            chkCortaPapelPegamas.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkCortaPapelPegamas.setBackground(Color.WHITE);
            chkCortaPapelPegamas.setBounds(47, 384, 132, 24);
        }
        return chkCortaPapelPegamas;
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

                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0
                    );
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
    
    
    
    /**
     * Runs every check without stopping at the first failure, so several error dialogs can appear
     * in a row. Returns true only if all checks pass.
     */
    private Boolean ValidarBilleteGanamas() {
        Boolean Result = true;
        Double cnt = 0D;

        for (JugadaBilleteGanamas obj : billeteGanamasModel.dataJugadas) {
            cnt += obj.getCantidad();
        }

        if (billeteGanamasModel.dataJugadas.size() == 0) {
            Result = false;
            mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR,"");
        }

        if (txtMontoTotalBilleteGanamas.getText().isEmpty()) {
            Result = false;
            mostrarMensaje("El Monto total no debe estar en blanco",Tools.MENSAJE_ERROR,"");
        }

        // Validar que la cantidad venga igual al numero de tickets
        if (Tools.TicketFree == true) {
            // Quantities are summed as doubles and both sides are truncated with intValue. For
            // example, 1.5 + 1.5 = 3.0 matches a free count of 3, while a sum of 2.9 compares as
            // 2.
            if (Tools.TicketFreeCnt.intValue() != cnt.intValue()) {
                Result = false;
                mostrarMensaje("La cantidad de jugadas debe ser igual a la cantidad de jugadas gratis", Tools.MENSAJE_ERROR,"");
            }
        }



        if (Tools.config.getIndMostrarLogo()) {
            // This is the same file printed in facturarBilleteGanamas. While logos are enabled and
            // the file is absent, no ticket can be issued.
            java.io.File f = new java.io.File(Tools.getPath() + ".logobillete.png");
            if (!f.exists() && !f.isDirectory()) {
                Result = false;
                mostrarMensaje("No posee logo de billete",Tools.MENSAJE_ERROR, "");
            }
        }


        return Result;
    }
    
    
    
    /**
     * Validates the ticket, then confirms it (or asks for the amount received in one-time mode),
     * saves the plays through GuardarBillete, prints and clears. Any exception along the way ends
     * in an error message instead of propagating.
     */
    private void facturarBilleteGanamas() {
        Gson ObjConvert = new Gson();
        String jugadas = "";
        WebServiceHelper ObjSer = new WebServiceHelper();
        ArrayList<JugadaBilleteGanamas> lstJugadas = new ArrayList<>();
        JugadaBilleteGanamas ObjJugada = null;
        SoapObject ObjResult = null;
        String montoRecibido;
        Integer opcion = 0;
        Double monto, valor;

        try {
            // Clears the change from the previous sale before validating, so a failed attempt
            // shows no stale value.
            lblDevueltaBilleteGanamas.setText("");
            if (this.ValidarBilleteGanamas()) {

                // Producto one-time: se pide el monto recibido en lugar de confirmar el registro
                if (Tools.config.getIndProductoOneTime()) {

                    montoRecibido = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);
                    // Every branch here leaves opcion at 0, so in this mode the ticket is
                    // registered whether the entered amount is positive, zero or blank. The amount
                    // only drives the change label. A non-numeric entry makes Double.valueOf
                    // throw, the outer catch shows its message, and nothing is saved.
                    if (!montoRecibido.toString().equals(null) && !montoRecibido.toString().equals("")) {

                        valor = Double.valueOf(montoRecibido);

                        if (valor > 0) {
                            opcion = 0;
                            // Commas are stripped before parsing because the total field may hold
                            // thousands separators. For example, a total of "1,250.00" with 2000
                            // received shows 750 as change.
                            monto = Double.parseDouble(txtMontoTotalBilleteGanamas.getText().replace(",", "").toString());
                            lblDevueltaBilleteGanamas.setText(Tools.formatMonto(valor - monto));
                        } else {
                            opcion = 0;
                        }
                    } else {
                        opcion = 0;
                    }

                } else {
                    Object[] options = {"Si", "No"};
                    // Only index 0 ("Si") continues. "No" returns 1, and closing the dialog
                    // returns -1 (CLOSED_OPTION), which also skips saving.
                    opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar el ticket?", "Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                }

                if (opcion.equals(0)) {

                    // Only these six fields are copied into the list sent as JSON, so any other
                    // field of a row does not reach the server.
                    for (JugadaBilleteGanamas jugada : billeteGanamasModel.dataJugadas) {
                        ObjJugada = new JugadaBilleteGanamas();
                        ObjJugada.setMonto(jugada.getMonto());
                        ObjJugada.setBolaAzul(jugada.getBolaAzul());
                        ObjJugada.setBolaRoja(jugada.getBolaRoja());
                        ObjJugada.setBolaBlanca(jugada.getBolaBlanca());
                        ObjJugada.setJugada(jugada.getJugada());
                        ObjJugada.setCantidad(jugada.getCantidad());
                        lstJugadas.add(ObjJugada);

                    }

                    // jugadas starts empty, so after this it holds exactly the JSON array of the
                    // plays.
                    jugadas += ObjConvert.toJson(lstJugadas);

                    ObjResult = ObjSer.GuardarBillete(jugadas, Tools.BILLETE_GANAMAS);

                    // A reply ErrorCode of 100 sets opcion to -1, so printing, the success message
                    // and clearing are all skipped for that response.
                    if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
                        opcion = -1;
                    }

                    if (opcion.equals(0)) {

                        // By this point the ticket is already saved on the server. A print failure
                        // is rethrown with a fixed message, the original cause is dropped, and the
                        // form is left uncleared.
                        try {

                            String dataToPrint = VentasHelper.crearDataBilleteGanamas(ObjResult, false, false, chkCortaPapelPegamas.isSelected());

                            // The logo goes out first as raw ESC/POS bytes so it prints above the
                            // ticket text. Its path must match the one checked in
                            // ValidarBilleteGanamas.
                            if (Tools.config.getIndMostrarLogo()) {
                                ESCPOSApi printer = new ESCPOSApi();
                                printer.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));

                                Tools.printData2(printer.printOutput.toByteArray());
                            }


                            Tools.printData(dataToPrint);

                            mostrarMensaje("Ticket Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");
                            LimpiarBilleteGanamas();
                        } catch (Exception ex) {
                            throw new Exception("Ha ocurrido un error en la impresión");
                        }
                    }
                }

            }


        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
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
    
    
    
    private JButton getCmdEscanearTicket() {
        if (cmdEscanearTicket == null) {
            cmdEscanearTicket = new JButton("Escanear");
            cmdEscanearTicket.setVisible(false);
            cmdEscanearTicket.setEnabled(false);
            cmdEscanearTicket.addActionListener(new ActionListener() {


                public void actionPerformed(ActionEvent arg0) {
                    try {
                        mostrarMensaje(LTKPrinterService.ReadBarcodeMain().toString(), Tools.MENSAJE_INFO, "");
                    } catch (Exception ex) {
                        mostrarMensaje(ex.getMessage(), Tools.MENSAJE_INFO, "");
                    }

                }
            });
            cmdEscanearTicket.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdEscanearTicket.setBounds(12, 627, 117, 39);
        }
        return cmdEscanearTicket;
    }
        
    
    
    private JLabel getLblMensajeBilletesGM() {
        // The field is static, so this label is built once and shared by every instance of this
        // form.
        if (lblMensajeBilletesGM == null) {
            // The panel uses JPanel's default FlowLayout, which sizes the label to its text. The
            // dotted placeholder reserves that width for later messages.
            lblMensajeBilletesGM = new JLabel("..............................................................................................................");
            lblMensajeBilletesGM.setBackground(Color.BLACK);
            lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
            lblMensajeBilletesGM.setForeground(new Color(51, 51, 255));
        }
        return lblMensajeBilletesGM;
    }
    
    
    
    private JButton getBtnPremios() {
        if (btnPremios == null) {
            btnPremios = new JButton("Premios");
            btnPremios.setVisible(false);
            btnPremios.addActionListener(new ActionListener() {


                public void actionPerformed(ActionEvent arg0) {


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
            panel_1.add(getLblMensajeBilletesGM());
        }
        return panel_1;
    }
    
    
    
    private JLabel getLblNewLabel_1INT() {
        if (lblNewLabel_1INT == null) {
            lblNewLabel_1INT = new JLabel("Jugada");
            lblNewLabel_1INT.setFont(new Font("Dialog", Font.BOLD, 16));
            lblNewLabel_1INT.setBounds(31, 197, 72, 39);
        }
        return lblNewLabel_1INT;
    }
    
    
    
    private JLabel getLblNewLabel_2INT() {
        if (lblNewLabel_2INT == null) {
            lblNewLabel_2INT = new JLabel("Monto");
            lblNewLabel_2INT.setFont(new Font("Dialog", Font.BOLD, 16));
            lblNewLabel_2INT.setBounds(232, 197, 68, 39);
        }
        return lblNewLabel_2INT;
    }
    
    
    
    private JTextField getTxtMontoINT() {
        if (txtMontoINT == null) {
            txtMontoINT = new JTextField();
            txtMontoINT.setFont(new Font("Dialog", Font.PLAIN, 18));
            txtMontoINT.setBounds(302, 196, 132, 39);
            txtMontoINT.setColumns(10);
            ((AbstractDocument) txtMontoINT.getDocument()).setDocumentFilter(new SpecialLotteryAmountFilter(6));
            txtMontoINT.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
        }
        return txtMontoINT;
    }
    
    
    
    
    private JButton getBtnAgregarINT() {
        if (btnAgregarINT == null) {
            btnAgregarINT = new JButton("Agregar");
            btnAgregarINT.setFont(new Font("Dialog", Font.BOLD, 16));
            btnAgregarINT.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            btnAgregarINT.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent arg0) {

                    AgregarJugadaMainINT();

                }
            });
            btnAgregarINT.setBounds(437, 196, 150, 39);
        }
        return btnAgregarINT;
    }
    
    
    
    private JScrollPane getjPnlPick4() {
        if (jPnlPick4 == null) {
            
            // Renderer alineado a la derecha para las columnas 0 y 1
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

            pick4ModelINT = new Pick4Pick5TableModelLocal();
            tblPick4INT = new JTable(pick4ModelINT);
            tblPick4INT.setFont(new Font("Serif", Font.BOLD, 18));
            
            tblPick4INT.setRowHeight(20);
            // Column 2 shows an image and is kept narrow and fixed. Columns 0 and 1 are
            // right-aligned and also fixed in width.
            tblPick4INT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblPick4INT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblPick4INT.getColumnModel().getColumn(2).setResizable(false);

            tblPick4INT.getColumnModel().getColumn(0).setResizable(false);
            tblPick4INT.getColumnModel().getColumn(1).setResizable(false);

            tblPick4INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblPick4INT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);

            tblPick4INT.setColumnSelectionAllowed(true);
            tblPick4INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            tblPick4INT.setBounds(50, 117, 258, 221);
           
            tblPick4INT.addKeyListener(new KeyListener() {


                public void keyTyped(KeyEvent arg0) {
                }


                public void keyReleased(KeyEvent arg0) {
                }


                public void keyPressed(KeyEvent arg0) {
                }
            });
            
            
            // Un clic en la columna de borrar elimina la jugada y recalcula el total
            tblPick4INT.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {

                    // The delete column moves from 2 to 3 when getValidarJugada is on, so this
                    // index must follow the model's column layout.
                    int colToValidate = 2;

                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }

                    int row = tblPick4INT.rowAtPoint(e.getPoint());
                    int col = tblPick4INT.columnAtPoint(e.getPoint());

                    // rowAtPoint returns -1 for clicks below the last row, and those clicks are
                    // ignored.
                    if (row >= 0 && col == colToValidate) {
                        pick4ModelINT.removeRow(row);
                        // The total is recomputed right after removal so it never includes a
                        // deleted play.
                        calcularMontoTotalINT();
                    }
                }
            });
                    
            JTableHeader anHeader = tblPick4INT.getTableHeader();
            
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            
            jPnlPick4 = new JScrollPane(tblPick4INT);


            jPnlPick4.addKeyListener(new KeyAdapter() {


                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });

            jPnlPick4.setBounds(970, 275, 275, 270);
        }
        return jPnlPick4;
    }


    private JLabel getLblPlay() {
        if (lblPlay == null) {
            lblPlay = new JLabel("Jugadas 3 / 4 / 5 / Par / Impar / + / - ....................................................................................................................");
            lblPlay.setForeground(new Color(51, 51, 255));
            lblPlay.setBounds(968, 247, 279, 24);
        }
        return lblPlay;
    }

	/*
	 * Sales screen built from lazy getters. Each getter creates its component on the first call,
	 * stores it in its field and returns that same instance afterwards. frmPuntoDeVenta is static, so
	 * there is one frame shared by every instance.
	 */


    /**
     * The number field is built once on first call and cached. Its listeners read tabbedPane,
     * txtMontoINT, chckbxEsSuperPaleINT and shortcutsLoteriaINT when an event fires, not when the
     * field is built. Those fields must all be set before the field can receive keys.
     */
    private JTextField getTxtNumeroINT() {
        if (txtNumeroINT == null) {
            txtNumeroINT = new JTextField();
            txtNumeroINT.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    // When the number field loses focus while empty, focus is pulled back to it.
                    // This happens only while no modal screen is flagged and the sale panel is
                    // showing. modalScreenOn must be set to true while a dialog is open, or the
                    // dialog and this field will fight over focus.
                    if (!modalScreenOn && pnlVentaLoteriaINT.isShowing()) {
                        if (txtNumeroINT.getText().isEmpty()) {
                            txtNumeroINT.requestFocus();
                        }
                    }
                }
            });
            txtNumeroINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    // Enter moves the cursor to the amount field, then still falls through to the
                    // switch below. VK_ENTER has no case there, so it reaches the shortcut lookup
                    // as well. txtMontoINT must already exist when Enter is pressed.
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        txtMontoINT.requestFocus();
                    }
                    switch (e.getKeyCode()) {
                        case KeyEvent.VK_SHIFT:
                            chkTipoLoteriaAlternar();
                            break;
                        // setSelected does not fire the checkbox's ActionListener, so the lottery
                        // checks are refilled here explicitly with the new state. Without this
                        // call they would not change when Control is pressed.
                        case KeyEvent.VK_CONTROL:
                            if (chckbxEsSuperPaleINT.isSelected()) {
                                chckbxEsSuperPaleINT.setSelected(false);
                            } else {
                                chckbxEsSuperPaleINT.setSelected(true);
                            }
                            LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                            break;
                        // The login frame is shown and its password cleared before this frame is
                        // disposed. The user always lands back on an empty login prompt.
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
                        // When getIndHabilitarSeguro is false, F6 selects tab 4, the same tab as
                        // F5. Only when it is true does F6 reach tab 5.
                        case KeyEvent.VK_F6:
                            if (!Tools.config.getIndHabilitarSeguro()) {
                                tabbedPane.setSelectedIndex(4);
                            } else {
                                tabbedPane.setSelectedIndex(5);
                            }
                            break;
                        case KeyEvent.VK_F12:
                            facturarMainINT();
                            break;
                        // The numpad asterisk bills the ticket just as F12 and the print button
                        // do.
                        case KeyEvent.VK_MULTIPLY:
                            facturarMainINT();
                            break;
                        case KeyEvent.VK_F10:
                            BuscarTicketCopiarINT();
                            break;
                        // Key listeners see every key press whatever the document filter lets into
                        // the text. So T and P trigger these actions even when the letter itself
                        // is never inserted.
                        case KeyEvent.VK_T:
                            generarTripletafromQuinielaINT(0.0, false);
                            break;
                        case KeyEvent.VK_P:
                            generarPalefromQuinielaINT(false);
                            break;
                        case KeyEvent.VK_F11:
                            LimpiarINT();
                            break;
                        default:
                            // Any other key may be a lottery shortcut
                            for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
                                // getKey() is an Integer and getKeyCode() an int, so the key is
                                // unboxed and compared by value. Only the first matching checkbox
                                // is clicked. shortcutsLoteriaINT must be filled before any key
                                // reaches this field, or the loop throws.
                                if (item.getKey() == e.getKeyCode()) {
                                    // doClick runs the checkbox's own listeners exactly as a mouse
                                    // click would, so the shortcut and the mouse stay in step.
                                    item.getValue().doClick();
                                    break;
                                }
                            }
                            break;
                    }
                }
            });
            txtNumeroINT.setFont(new Font("Dialog", Font.PLAIN, 18));
            txtNumeroINT.setBounds(104, 197, 123, 39);
            txtNumeroINT.setColumns(10);
            ((AbstractDocument)txtNumeroINT.getDocument()).setDocumentFilter( new SpecialLotteryFilter(10) );
        }
        return txtNumeroINT;
    }


    private JLabel getLblLastTicketINT() {
        if (lblLastTicketINT == null) {
            lblLastTicketINT = new JLabel("---");
            lblLastTicketINT.setForeground(Color.DARK_GRAY);
            lblLastTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
            lblLastTicketINT.setBounds(1147, 100, 116, 35);
        }
        return lblLastTicketINT;
    }
    private JLabel getLblQuinielasINT() {
        if (lblQuinielasINT == null) {
            lblQuinielasINT = new JLabel("Quinielas......................................................................................");
            lblQuinielasINT.setForeground(new Color(51, 51, 255));
            lblQuinielasINT.setBounds(118, 247, 275, 24);
        }
        return lblQuinielasINT;
    }
    private JLabel getLblPalesINT() {
        if (lblPalesINT == null) {
            lblPalesINT = new JLabel("Pales...............................................................................................................................");
            lblPalesINT.setForeground(new Color(51, 51, 255));
            lblPalesINT.setBounds(403, 247, 275, 24);
        }
        return lblPalesINT;
    }
    private JLabel getLblTripletasINT() {
        if (lblTripletasINT == null) {
            lblTripletasINT = new JLabel("Tripleta....................................................................................................................");
            lblTripletasINT.setForeground(new Color(51, 51, 255));
            lblTripletasINT.setBounds(684, 247, 275, 24);
        }
        return lblTripletasINT;
    }
    private JLabel getLblNewLabel_3INT() {
        if (lblNewLabel_3INT == null) {
            lblNewLabel_3INT = new JLabel("Lottery --->");
            lblNewLabel_3INT.setVisible(false);
            lblNewLabel_3INT.setFont(new Font("Dialog", Font.PLAIN, 18));
            lblNewLabel_3INT.setBounds(129, 627, 171, 16);
        }
        return lblNewLabel_3INT;
    }

    /**
     * The quiniela table is created together with its model. quinielaModelINT stays null until
     * this getter has run, so calcularMontoTotalINT and other users of the model depend on it
     * being called first. Column 2 shows an image and is kept narrow and fixed in width.
     */
    private JScrollPane getJpnQuinielasINT() {
        if (jpnQuinielasINT == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            quinielaModelINT = new DirectoTableModelLocal();
            tblQuinielaINT = new JTable(quinielaModelINT);
            tblQuinielaINT.setFont(new Font("Serif", Font.BOLD, 18));
            tblQuinielaINT.setRowHeight(20);
            tblQuinielaINT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblQuinielaINT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
            tblQuinielaINT.getColumnModel().getColumn(1).setResizable(false);
            tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
            tblQuinielaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblQuinielaINT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblQuinielaINT.setColumnSelectionAllowed(true);
            tblQuinielaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            tblQuinielaINT.setBounds(50, 117, 258, 221);
            tblQuinielaINT.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent keyEvent) {
                }
                @Override
                public void keyReleased(KeyEvent keyEvent) {
                }
                @Override
                public void keyPressed(KeyEvent e) {
                }
            });
            JTableHeader anHeader = tblQuinielaINT.getTableHeader();
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            tblQuinielaINT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The delete column is 2 by default and 3 when getValidarJugada is on. It must
                    // match the column layout the model exposes under that setting.
                    int colToValidate = 2;
                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }
                    int row = tblQuinielaINT.rowAtPoint(e.getPoint());
                    int col = tblQuinielaINT.columnAtPoint(e.getPoint());
                    // rowAtPoint returns -1 for a click below the last row, so row >= 0 keeps such
                    // clicks from removing anything. The total is recalculated right after removal
                    // so the amount shown matches the remaining plays.
                    if (row >= 0 && col == colToValidate) {
                        quinielaModelINT.removeRow(row);
                        calcularMontoTotalINT();
                    }
                }
            });
            jpnQuinielasINT = new JScrollPane(tblQuinielaINT);
            // Keys pressed while focus is on the scroll pane go to the shared asignarEvento
            // handler, so shortcuts still work outside the number field.
            jpnQuinielasINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            jpnQuinielasINT.setBounds(118, 275, 275, 270);
        }
        return jpnQuinielasINT;
    }


    /**
     * Same layout and delete-on-click rule as the quiniela table, but backed by the pale and
     * tripleta model. paleTripletaModelINT is null until this getter runs.
     */
    private JScrollPane getJpnlPalesINT() {
        if (JpnlPalesINT == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            paleTripletaModelINT = new PaleTripletaTableModelLocal();
            tblPaleTripletaINT = new JTable(paleTripletaModelINT);
            tblPaleTripletaINT.setFont(new Font("Serif", Font.BOLD, 18));
            tblPaleTripletaINT.setRowHeight(20);
            tblPaleTripletaINT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblPaleTripletaINT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
            tblPaleTripletaINT.getColumnModel().getColumn(1).setResizable(false);
            tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
            tblPaleTripletaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblPaleTripletaINT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblPaleTripletaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            tblPaleTripletaINT.setBounds(50, 117, 258, 221);
            tblPaleTripletaINT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    int colToValidate = 2;
                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }
                    int row = tblPaleTripletaINT.rowAtPoint(e.getPoint());
                    int col = tblPaleTripletaINT.columnAtPoint(e.getPoint());
                    if (row >= 0 && col == colToValidate) {
                        paleTripletaModelINT.removeRow(row);
                        calcularMontoTotalINT();
                    }
                }
            });
            JTableHeader anHeader = tblPaleTripletaINT.getTableHeader();
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            JpnlPalesINT = new JScrollPane(tblPaleTripletaINT);
            JpnlPalesINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            JpnlPalesINT.setBounds(403, 275, 275, 270);
        }
        return JpnlPalesINT;
    }

    /**
     * Same layout and delete-on-click rule, backed by the Pick3 model. pickTripletaModelINT is
     * null until this getter runs.
     */
    private JScrollPane getJpnlTripletaINT() {
        if (JpnlTripletaINT == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            pickTripletaModelINT = new Pick3TableModelLocal();
            tblPick3INT = new JTable(pickTripletaModelINT);
            tblPick3INT.setFont(new Font("Serif", Font.BOLD, 18));
            tblPick3INT.setRowHeight(20);
            tblPick3INT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblPick3INT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
            tblPick3INT.getColumnModel().getColumn(1).setResizable(false);
            tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
            tblPick3INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblPick3INT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblPick3INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            JTableHeader anHeader = tblPick3INT.getTableHeader();
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            tblPick3INT.setBounds(50, 117, 258, 221);
            tblPick3INT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    int colToValidate = 2;
                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }
                    int row = tblPick3INT.rowAtPoint(e.getPoint());
                    int col = tblPick3INT.columnAtPoint(e.getPoint());
                    if (row >= 0 && col == colToValidate) {
                        pickTripletaModelINT.removeRow(row);
                        calcularMontoTotalINT();
                    }
                }
            });
            JpnlTripletaINT = new JScrollPane(tblPick3INT);
            JpnlTripletaINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            JpnlTripletaINT.setBounds(684, 275, 275, 270);
        }
        return JpnlTripletaINT;
    }

    private JLabel getLblMontoTicketINT() {
        if (lblMontoTicketINT == null) {
            lblMontoTicketINT = new JLabel("Monto Total   $");
            lblMontoTicketINT.setFont(new Font("Dialog", Font.BOLD, 18));
            lblMontoTicketINT.setBounds(608, 189, 161, 51);
        }
        return lblMontoTicketINT;
    }

    /**
     * The total field is read-only and starts at "0.00". It forwards key presses to asignarEvento
     * so shortcuts keep working if it takes focus.
     */
    private JTextField getTxtMontoTotalINT() {
        if (txtMontoTotalINT == null) {
            txtMontoTotalINT = new JTextField();
            txtMontoTotalINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            txtMontoTotalINT.setEditable(false);
            txtMontoTotalINT.setBackground(Color.DARK_GRAY);
            txtMontoTotalINT.setForeground(Color.ORANGE);
            txtMontoTotalINT.setText("0.00");
            txtMontoTotalINT.setFont(new Font("Dialog", Font.BOLD, 24));
            txtMontoTotalINT.setBounds(769, 189, 199, 52);
            txtMontoTotalINT.setColumns(10);
        }
        return txtMontoTotalINT;
    }

    /**
     * The lottery panel forwards key presses to asignarEvento, like the tables, so shortcuts keep
     * working when focus lands on it.
     */
    private JPanel getPnlLoteriasINT() {
        if (pnlLoteriasINT == null) {
            pnlLoteriasINT = new JPanel();
            pnlLoteriasINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
            pnlLoteriasINT.setAlignmentX(Component.LEFT_ALIGNMENT);
            pnlLoteriasINT.setFont(new Font("Dialog", Font.PLAIN, 16));
            pnlLoteriasINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            pnlLoteriasINT.setBackground(Color.WHITE);
            pnlLoteriasINT.setBounds(21, 114, 1050, 76);

            // This titled border replaces the bevel border set above; only the title border is
            // shown.
            TitledBorder border = new TitledBorder(" LOTERIAS ");
            border.setTitleJustification(TitledBorder.CENTER);
            border.setTitlePosition(TitledBorder.TOP);
            pnlLoteriasINT.setBorder(border);
            // This cast relies on a new JPanel using FlowLayout by default. Giving the panel
            // another layout before this line would make it throw ClassCastException. With zero
            // gaps the lottery checkboxes sit edge to edge, aligned left.
            FlowLayout flowLayout = (FlowLayout)pnlLoteriasINT.getLayout();
            flowLayout.setAlignment(FlowLayout.LEFT);
            flowLayout.setVgap(0);
            flowLayout.setHgap(0);
            pnlLoteriasINT.setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        return pnlLoteriasINT;
    }

    /**
     * The super pale checkbox has no text. Its state decides which lottery combination checks
     * LlenarChecksLotCombINT fills in.
     */
    private JCheckBox getChckbxEsSuperPaleINT() {
        if (chckbxEsSuperPaleINT == null) {
            chckbxEsSuperPaleINT = new JCheckBox("");
            chckbxEsSuperPaleINT.setMnemonic(257);
            chckbxEsSuperPaleINT.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                }
            });
            // A mouse click fires both the ActionListener above and this mouseClicked.
            // LlenarChecksLotCombINT therefore runs twice with the same state and must give the
            // same result both times.
            chckbxEsSuperPaleINT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent arg0) {
                    LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                }
            });
            chckbxEsSuperPaleINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }
            });
            chckbxEsSuperPaleINT.setFont(new Font("Dialog", Font.PLAIN, 11));
            chckbxEsSuperPaleINT.setBackground(Color.WHITE);
            chckbxEsSuperPaleINT.setBounds(21, 76, 35, 31);
        }
        return chckbxEsSuperPaleINT;
    }

    /**
     * Clicking the print button, pressing F12 or pressing the numpad asterisk in the number field
     * all end in facturarMainINT. Billing has one entry point.
     */
    private JButton getCmdFacturarINT() {
        if (cmdFacturarINT == null) {
            cmdFacturarINT = new JButton("Imprimir (F12)");
            cmdFacturarINT.setForeground(new Color(255, 255, 255));
            cmdFacturarINT.setBackground(new Color(30, 144, 255));
            cmdFacturarINT.setHorizontalAlignment(SwingConstants.LEFT);
            cmdFacturarINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }
            });
            cmdFacturarINT.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    facturarMainINT();
                }
            });
            cmdFacturarINT.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdFacturarINT.setBounds(118, 547, 140, 39);
        }
        return cmdFacturarINT;
    }




	/**
	 * Created on first call; later calls return the same panel.
	 */
	private JPanel getPnlLoteriaCombinadaINT() {
		if (pnlLoteriaCombinadaINT == null) {
			pnlLoteriaCombinadaINT = new JPanel();
			pnlLoteriaCombinadaINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, 
					Color.GRAY, Color.GRAY));
			pnlLoteriaCombinadaINT.setFont(new Font("Dialog", Font.PLAIN, 16));
			pnlLoteriaCombinadaINT.setEnabled(true);
			pnlLoteriaCombinadaINT.setBackground(Color.WHITE);
			pnlLoteriaCombinadaINT.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoteriaCombinadaINT.setBounds(62, 62, 1009, 51);
			TitledBorder border = new TitledBorder(" SUPER PALE [ CTRL ] ");

			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlLoteriaCombinadaINT.setBorder(border);
			// The cast holds because a new JPanel uses FlowLayout by default; zero gaps keep the
			// checks packed.
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinadaINT.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoteriaCombinadaINT.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return pnlLoteriaCombinadaINT;
	}


	private javax.swing.JButton getCmdCopiarINT() {
		if (cmdCopiarINT == null) {
			cmdCopiarINT = new javax.swing.JButton("Copiar Ticket (F10)");
			cmdCopiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			// Forwards key presses to asignarEvento, so the keyboard shortcuts still work while
			// this button has focus.
			cmdCopiarINT.addKeyListener(new KeyAdapter(){public void keyPressed(KeyEvent e){FrmPuntoVentaV2.this.asignarEvento(e);}});   
			cmdCopiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					BuscarTicketCopiarINT();
				}
			});
			cmdCopiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiarINT.setBounds(461, 588, 199, 39);
		}
		return cmdCopiarINT;
	}

	private JButton getCmdLimpiarINT() {
		if (cmdLimpiarINT == null) {
			cmdLimpiarINT = new JButton("Limpiar (F11)");
			cmdLimpiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			// Same forwarding as on the copy button, so shortcuts work while Limpiar has focus.
			cmdLimpiarINT.addKeyListener(new KeyAdapter(){public void keyPressed(KeyEvent e){FrmPuntoVentaV2.this.asignarEvento(e);}});   
			cmdLimpiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					LimpiarINT();
				}
			});
			cmdLimpiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarINT.setBounds(667, 588, 183, 39);
		}
		return cmdLimpiarINT;
	}

	private javax.swing.JLabel getLblImprimirUltimoTicketINT() {
		if (lblImprimirUltimoTicketINT == null) {
			lblImprimirUltimoTicketINT = new javax.swing.JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicketINT.setForeground(Color.BLACK);
			lblImprimirUltimoTicketINT.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblImprimirUltimoTicketINT.setBounds(228, 129, 250, 27);

		}
		return lblImprimirUltimoTicketINT;
	}

	private javax.swing.JLabel getlblDevueltaINT() {
		if (lblDevueltaINT == null) {
			lblDevueltaINT = new javax.swing.JLabel();
			lblDevueltaINT.setText("Devuelta");
			lblDevueltaINT.setForeground(Color.DARK_GRAY);
			lblDevueltaINT.setFont(new Font("Dialog", 1, 14));
			lblDevueltaINT.setBounds(1147, 8, 109, 35);
		}
		return lblDevueltaINT;
	}

	private javax.swing.JLabel gettxtDevueltaINT() {
		if (txtDevueltaINT == null) {
			txtDevueltaINT = new javax.swing.JLabel();
			txtDevueltaINT.setText("---");
			txtDevueltaINT.setForeground(Color.DARK_GRAY);
			txtDevueltaINT.setFont(new Font("Dialog", 1, 14));
			txtDevueltaINT.setBounds(1151, 36, 112, 35);
		}
		return txtDevueltaINT;
	}

	private javax.swing.JCheckBox getChkImprimirINT() {
		if (chkImprimirINT == null) {
			chkImprimirINT = new JCheckBox();
			chkImprimirINT.setText("Imprimir TK"); 
			// Tickets print unless the user clears this box.
			chkImprimirINT.setSelected(true);
			chkImprimirINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirINT.setBackground(Color.WHITE);
			chkImprimirINT.setBounds(1143, 142, 132, 24);
		}
		return chkImprimirINT;
	}
	
	
	   private void AgregarJugadaMainINT() {
			AgregarJugadaINT();
	   }
	   
	   /**
	    * Returns true when numero is not yet in the quiniela model, using exact string comparison,
	    * so "05" and "5" differ.
	    */
	   private boolean validarDuplicadoQuinielaINT(String numero)
	   {
			boolean result = true;
			Integer index=0;
			String numero1 = numero;
			for (index=0;index<=quinielaModelINT.getRowCount()-1;index++)
			{
				if (quinielaModelINT.dataJugadas.get(index).getNumero().equals(numero1))
				{
					result = false;
					break;
				}
			}
			return result;
	   }
	   
	   /**
	    * Returns true when no pale or tripleta row has the same first six digits.
	    */
	   private boolean validarDuplicadoTripletaINT(String numero)
	   {
			boolean result = true;
			Integer index=0;
			// numero must have at least 6 characters or substring throws; only the first six are
			// compared.
			String numero1 = numero.substring(0,2).toString() ;
			String numero2 = numero.substring(2,4).toString() ;
			String numero3 = numero.substring(4,6).toString() ;

			for (index=0;index<=paleTripletaModelINT.getRowCount()-1;index++)
			{
				if (paleTripletaModelINT.dataJugadas.get(index).getNumero().equals(numero1.concat(numero2.concat(numero3))))
				{
					result = false;
					break;
				}
			}
			return result;
	   }
	   
	  private void calcularMontoTotalINT(){
		Integer i = 0;	
		Integer cntSelect = 0;
		Integer cntSelectSuper = 0;  	
		Integer TotalNumeros = 0;
		Double montoTotalPale = 0.0;
		Double montoTotalTripleta = 0.0;
		
		Integer Loteria1 = 0;
		Integer Loteria2 = 0;
		Integer IdLoteriaTemp = 0;
	    ArrayList<String> lstLoteria =  new ArrayList<String>();
		
		// The pale and tripleta model holds both kinds: 4-digit numbers are pale and 6-digit
		// numbers are tripleta. Numbers of any other length add nothing to the total.
		for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas){
			if (jugada.getNumero().length()==4){
				montoTotalPale +=jugada.getMonto();
			}else if  (jugada.getNumero().length()==6){
				montoTotalTripleta +=jugada.getMonto();
			}
		}
		
		for (i=0;i<arrchkLoteriaINT.length;i++){
				if ((arrchkLoteriaINT[i].isSelected())){
					cntSelect++;		            
				}  
			}
		
		if (chckbxEsSuperPaleINT.isSelected()){
			
		   // Counts each unordered pair of distinct selected combined lotteries once; ids are
		   // sorted into "low-high" keys in lstLoteria, so 3 with 7 and 7 with 3 both map to
		   // "3-7".
		   for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
				 Loteria1 = 0;
				 Loteria2 = 0;
		         
		         if ((Loteria1 == 0) && (Loteria2 == 0)){  
					   for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {  
						   if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()){
		            		// Relies on every check name being "chk" followed by the numeric
		            		// lottery id; any other name makes valueOf throw
		            		// NumberFormatException.
		            		Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
		            		Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));  
		            	  }
		            	  
		            	  //Order
				           if (Loteria2 < Loteria1) {
				        	   IdLoteriaTemp = Loteria2;
				        	   Loteria2 = Loteria1;
				        	   Loteria1 = IdLoteriaTemp;
				           }
				           if (((lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString()) < 0)) && (Loteria1 > 0) && (Loteria2 > 0) && (!Loteria1.equals(Loteria2))){ 
				   				cntSelectSuper++;
				   				lstLoteria.add(Loteria1.toString() + "-" +  Loteria2.toString());
				           } 
		   			   }
		   		   }
		   		  }
		}
		
		// Returns focus to number entry after every recalculation.
		txtNumeroINT.requestFocus();
		
		// Pale counts once per regular lottery plus once per super pale pair; the other plays
		// count once per regular lottery. Example: 2 regular lotteries, one pair, pale 10,
		// quiniela 5 gives 5*2 + 10*(2+1) = 40.
		Double MontoTotal = (quinielaModelINT.getMontoTotal() * cntSelect)+(montoTotalTripleta * cntSelect)+(montoTotalPale * (cntSelect + cntSelectSuper)) + (pick4ModelINT.getMontoTotal() * cntSelect)+(pickTripletaModelINT.getMontoTotal() * cntSelect);
		// "##.00" always gives two decimals but no leading zero below 1: 150.5 shows "150.50", 0.5
		// shows ".50" and 0 shows ".00".
		DecimalFormat f = new DecimalFormat("##.00");
        txtMontoTotalINT.setText(f.format(MontoTotal));
        
        // Any recalculation marks the current entry as not yet billed.
        TraditionalLotteryFacturada = false;
		 
	  }
	  
	  
	private void LlenarChecksINT(){
		WebServiceHelper ObjSer = new WebServiceHelper();   
		if(pnlLoteriasINT!=null){
			pnlLoteriasINT.removeAll();
			pnlLoteriasINT.repaint();
		}
		new Font("Dialog", Font.PLAIN, 15);
		try {                
			// Reset before the service call, so a failed lookup leaves empty arrays and a zero
			// lottery count rather than the old checks.
			arrchkLoteriaINT = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			// Also published through the static Tools.Loterias.
			Tools.Loterias = arrLoterias;
			arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];
			Integer index = 0;
	        
			for (index=0;index<=arrLoterias.size()-1;index++) {
				chkLoteriaINT = new JCheckBox();   
				chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
				chkLoteriaINT.setForeground(Color.WHITE);
				   
				if (index%2==0){
					chkLoteriaINT.setBackground(new Color(66, 139, 202));
				}else{
				  chkLoteriaINT.setBackground(new Color(255, 114, 0));
				}
				// This "chk"+id name is the only link from a checkbox back to its lottery; every
				// lookup below strips "chk" and parses the rest.
				chkLoteriaINT.setName("chk" + arrLoterias.get(index).getIdLoteria().toString());
				 
				switch(index){
					case 0: chkLoteriaINT.setText("(A)" + arrLoterias.get(index).getDescripcion()); break;	
					case 1: chkLoteriaINT.setText("(S)" + arrLoterias.get(index).getDescripcion()); break;	
					case 2: chkLoteriaINT.setText("(D)" + arrLoterias.get(index).getDescripcion()); break;	
					case 3: chkLoteriaINT.setText("(F)" + arrLoterias.get(index).getDescripcion()); break;	
					case 4: chkLoteriaINT.setText("(G)" + arrLoterias.get(index).getDescripcion()); break;	
					case 5: chkLoteriaINT.setText("(H)" + arrLoterias.get(index).getDescripcion()); break;	
					case 6: chkLoteriaINT.setText("(I)" + arrLoterias.get(index).getDescripcion()); break;	
					case 7: chkLoteriaINT.setText("(J)" + arrLoterias.get(index).getDescripcion()); break;	
				    case 8: chkLoteriaINT.setText("(K)" + arrLoterias.get(index).getDescripcion()); break;	
					case 9: chkLoteriaINT.setText("(L)" + arrLoterias.get(index).getDescripcion()); break;	
					case 10: chkLoteriaINT.setText("(Z)" + arrLoterias.get(index).getDescripcion()); break;	
					case 11: chkLoteriaINT.setText("(X)" + arrLoterias.get(index).getDescripcion()); break;	
					case 12: chkLoteriaINT.setText("(V)" + arrLoterias.get(index).getDescripcion()); break;	
					case 13: chkLoteriaINT.setText("(B)" + arrLoterias.get(index).getDescripcion()); break;	
					case 14: chkLoteriaINT.setText("(N)" + arrLoterias.get(index).getDescripcion()); break;	
					default:
						chkLoteriaINT.setText("( )" + arrLoterias.get(index).getDescripcion()); break;	
	            }
				chkLoteriaINT.setVisible(true);
				// The first lottery starts selected, so a fresh ticket always has a lottery.
				if (index==0){
				  chkLoteriaINT.setLocation(0, 5);
				  chkLoteriaINT.setSelected(true);
				}else{
				  chkLoteriaINT.setLocation(index * 5, 5);
				}
								
				chkLoteriaINT.addActionListener(new ActionListener() {					 
							public void actionPerformed(java.awt.event.ActionEvent e) {      
								JCheckBox chk = (JCheckBox)e.getSource();
								calcularMontoTotalINT();
								chkLoteriaOnChange(chk.getName());
							}
						});
				 if(pnlLoteriasINT!=null){
				     pnlLoteriasINT.add(chkLoteriaINT);
				 }
				
				 // The letter between the parentheses of the text is the keyboard shortcut
				 if(index<14){
					char c = chkLoteriaINT.getText().toCharArray()[1];
					shortcutsLoteriaINT.put((int)c, chkLoteriaINT);
				 }
		   							
                 // The array keeps the same order as arrLoterias even when no panel exists to show
                 // the checks.
                 arrchkLoteriaINT[index] = chkLoteriaINT;
             }
			
			  if(pnlLoteriasINT!=null){
			     pnlLoteriasINT.updateUI();
			     pnlLoteriasINT.setEnabled(true);
			  }
         }catch(Exception ex){
        	 
                 mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }
	}
	
	private void chkLoteriaOnChange(String idLoteria){
		
		// In multi-lottery mode several lotteries may stay selected at once.
		if(chkMultilot.isSelected()) return;
		
		for(JCheckBox chkLoteriaINT : arrchkLoteriaINT){
			if(chkLoteriaINT.getName().toString()!=idLoteria){
				chkLoteriaINT.setSelected(false);
			}
		}
	}
	
	/**
	 * Returns the first selected lottery in checkbox order. When none is selected or its id is not
	 * in arrLoterias, it returns a new empty LoteriaHelper, never null.
	 */
	private LoteriaHelper chkLoteriaGetCurrent(){
		Integer loteriaID=0;
		LoteriaHelper result=new LoteriaHelper();
		
		 for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {	
	            if (chkLoteriaINT.isSelected()){
	            	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));
	            	 
	            	 for (LoteriaHelper lot : arrLoterias){ 
	            		if (loteriaID.equals(lot.getIdLoteria())){
	            			result= lot;
	            			break;
	            		}
	            	 }
	            	 
	            	 break;
	            }
		 }
		 
		 return result;
	}
	
	/**
	 * First selected combined lottery, or an empty LoteriaHelper if there is none.
	 */
	private LoteriaHelper chkLoteriaGetLoteria1(){
		Integer loteriaID=0;
		LoteriaHelper result=new LoteriaHelper();		
		
		 for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {	
	            if (chkLoteriaINT.isSelected()){
	            	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));
	            	 
	            	 for (LoteriaHelper lot : arrLoteriasCombinada){ 
	            		if (loteriaID.equals(lot.getIdLoteria())){
	            			result= lot;
	            			break;
	            		}
	            	 }
	            	 
	            	 break;
	            }
		 }
		 
		 return result;
	}
	
	/**
	 * First selected combined lottery whose id differs from loteriaID1; the int comparison unboxes
	 * loteriaID1, so a null argument throws.
	 */
	private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1){
		Integer loteriaID=0;
		LoteriaHelper result=new LoteriaHelper();		
		
		 for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {	
	            if (chkLoteriaINT.isSelected() && (Integer.parseInt(chkLoteriaINT.getName().replace("chk","")) != loteriaID1)){
	            	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));

	            	 for (LoteriaHelper lot : arrLoteriasCombinada){ 
	            		if (loteriaID.equals(lot.getIdLoteria())){
	            			result= lot;
	            			break;
	            		}
	            	 }
	            	 
	            	 break;
	            }
		 }
		 
		 return result;
	}
	
	
	/**
	 * Objects.equals tolerates null ids; an unknown id gives an empty LoteriaHelper.
	 */
	private LoteriaHelper getLoteria (Integer loteria){
		LoteriaHelper result=new LoteriaHelper();
		for (LoteriaHelper lot : arrLoterias){ 
       		if (Objects.equals(lot.getIdLoteria(), loteria)){
       			result= lot;
       			break;
       		}
       	 }
		return result;
	}
	
	/**
	 * Calls AgregarJugadaINT once for every selected lottery whose id is found in arrLoterias.
	 */
	private void AddMultiLoteria(){
		Integer loteriaID=0;		
		LoteriaHelper result=new LoteriaHelper();

		for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {	
            if (chkLoteriaINT.isSelected()){
            	
           	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));
           	 
           	 
           	 for (LoteriaHelper lot : arrLoterias){ 
           		if (loteriaID.equals(lot.getIdLoteria())){
           			
           			AgregarJugadaINT();
           		}
           	 }
           	 
           }
		}
   }


	

	/**
	 * Rebuilds the super pale lottery checks from arrLoterias. With bolSuperPale false the panel
	 * is only emptied and refreshed.
	 */
	private void LlenarChecksLotCombINT(Boolean bolSuperPale) {
		/* validando que el panel donde se agregan los cehecks no sea nulo */
		if (pnlLoteriaCombinadaINT!=null) {
			pnlLoteriaCombinadaINT.removeAll();
			pnlLoteriaCombinadaINT.repaint();
		}
		
		Font fuente = new Font("Dialog", Font.PLAIN, 15);
		
		try {
			/*si el check de super pale está seleccionado entonces realiza el llenado de checks */
			if (bolSuperPale) {
				
					arrchkLoteriaCombiINT=new JCheckBox[0];
					
					arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
					
					// The combined list is the same object as arrLoterias, so the super pale
					// checks always mirror the current lottery list and any later change to
					// arrLoterias shows up here too.
					arrLoteriasCombinada = arrLoterias;	
					
					arrchkLoteriaCombiINT = new JCheckBox[arrLoteriasCombinada.size()];	
				
					Integer I;
					// An empty lottery list creates a zero-length array and adds no checks.
					for(I=0;I<=(arrLoteriasCombinada.size()-1);I++) {
						
						chkLoteriaINT=new JCheckBox();
						
						chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
						chkLoteriaINT.setForeground(Color.WHITE);
						// Even and odd positions alternate between blue and orange.
						if(I%2==0) {
							chkLoteriaINT.setBackground(new Color(66,139,202));
						}else {
							chkLoteriaINT.setBackground(new Color(255,114,0));
						}
						
						// The check name is "chk" plus the lottery id. The code that reads the
						// selection depends on this prefix.
						chkLoteriaINT.setName("chk"+arrLoteriasCombinada.get(I).getIdLoteria().toString());
						chkLoteriaINT.setText(arrLoteriasCombinada.get(I).getDescripcion());
						chkLoteriaINT.setVisible(true);
						// The first two lotteries start selected.
						if(I==0) {
							chkLoteriaINT.setLocation(0, 5);
							chkLoteriaINT.setSelected(true);
						}
						else {
							chkLoteriaINT.setLocation(I*5, 5);
						}
						
						if(I==1) {
							chkLoteriaINT.setSelected(true);
						}
						
							
						chkLoteriaINT.addActionListener(new ActionListener() {

							@Override
							/*recalcula el monto total cuando los check son seleccionados o deseleccionados*/
							public void actionPerformed(ActionEvent arg0) {							
								calcularMontoTotalINT();
							}
							
						});
						
						if(pnlLoteriaCombinadaINT!=null) {
							pnlLoteriaCombinadaINT.add(chkLoteriaINT);
						}
						
						arrchkLoteriaCombiINT[I] = chkLoteriaINT;
					}
					
				
			}
			/* refresca el panel y recalcula el monto total */
			if(pnlLoteriaCombinadaINT!=null) {
				pnlLoteriaCombinadaINT.updateUI();
				pnlLoteriaCombinadaINT.setEnabled(true);
				calcularMontoTotalINT();
			}
			
		}
			
		 
		 catch (Exception e) {
			 mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		
	
		
	}
	
	private void BuscarTicketCopiarINT() {
				
		WebServiceHelper Obj = new WebServiceHelper(); 
		
		SoapObject ObjResult=null;
		
		Integer tipoProducto=0;
		/*se abre una ventana emergente para copiar el ultimo ticket ó algún otro, según se seleccione */
		String IdTicket="";
		final Object[] options = {"Si", "No"};
		// Only two buttons are given, so the result is 0 for "Si", 1 for "No" and -1 when the
		// dialog is closed. On -1 neither branch runs and nothing is copied.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea copiar el último ticket?", "Copiando ticket", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		
		tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());
		/*si se selecciona si, entonces se copia el último ticket */
		if (n==0) {
			try {
				// The current ticket is cleared before the search, so its plays are gone even when
				// no last ticket is found.
				LimpiarINT();
				
				ObjResult = Obj.BuscarUltimoTicket(tipoProducto);			
				
				if(ObjResult!=null) {
					copiarJugadasINT(ObjResult);
				}else {
					
					mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
				}			
							
				
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
		/* si se selecciona no, entonces se copia el ticket introducido por input */
		else if(n==1) {
			String str = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el número o serial del ticket a copiar? ","", JOptionPane.INFORMATION_MESSAGE);
			// A numeric entry is taken as the ticket id. Any other text is treated as a serial and
			// resolved by the service for product type 1 or 2. For other types IdTicket stays
			// empty.
			if(Tools.isNumeric(str)) {
				IdTicket=str;
			}else {
				try {
					if (tipoProducto==1)
						IdTicket = Obj.BuscarTicketsId(str);
					else if(tipoProducto==2)
						IdTicket = Obj.BuscarTicketsIdLot(str);
				} catch (Exception e) {
					mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");	
				}
			}
			
			if(!IdTicket.isEmpty())
				str = IdTicket;
			
			// A null entry means the input dialog was cancelled.
			if(str == null || str.isEmpty()) return;
			
			Integer valor = Integer.valueOf(str);
			// Ids of zero or below are ignored without a message.
			if(valor<=0) return;
			try {
				if (tipoProducto==1)
					ObjResult = Obj.CopiarTicket(valor.toString());
				else if(tipoProducto==2)
					ObjResult = Obj.CopiarTicketLot(valor.toString());
				
				if(ObjResult!=null) {
					copiarJugadasINT(ObjResult);
				}else {
					mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
				}									
				
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
	}
	
	private void ReimprimirTicket() {
		WebServiceHelper Obj = new WebServiceHelper(); 
		
		SoapObject ObjResult = null;
		
		// Only the first row of ticketModel.dataTickets is reprinted.
		Integer index=0;	
		
		Integer tipoProducto=0;
		
		try
		{				
			// When reprinting is disabled in the config, ObjResult stays null and the "not found"
			// message is shown.
			if (Tools.config.getReimprimeTicket()==true) {
				
				tipoProducto=Integer.parseInt(chkTipoLoteriaGetCurrent());
				if (tipoProducto==1)
					ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());
				else if(tipoProducto==2)
					ObjResult = Obj.CopiarTicketLot(ticketModel.dataTickets.get(index).getNumero().toString());
				
			}
			
			if(ObjResult!=null) {
				String dataToPrint = crearDataToPrint(ObjResult,true,null);
				/*imprime el ticket a copiar */
				Tools.printData(dataToPrint);
				mostrarMensaje("Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO, "");
			}else {
				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
			}
			
		} catch (Exception e) {
			 mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	
	private void ImprimeAnulacionTicket() {
		WebServiceHelper Obj = new WebServiceHelper(); 
		
		SoapObject ObjResult = null;
		
		Integer index=0;	

		
		try
		{				
			
				// Always uses CopiarTicket, whatever product type is selected.
				ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());		
			
			
			if(ObjResult!=null) {
				String dataToPrint = crearDataToPrint(ObjResult,true,null);
				/*imprime el ticket a copiar */
				Tools.printData(dataToPrint);
				mostrarMensaje("Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO, "");
			}else {
				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
			}
			
		} catch (Exception e) {
			 mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	private void LimpiarINT() {
		/*Limpia todos los controles normales*/
		txtMontoINT.setText("");
		txtMontoTotalINT.setText("");
		
		txtNumeroINT.setText("");
		
		/* Limpia todos los datos de las jugadas, del ticket actual*/
		quinielaModelINT.Clear();
		paleTripletaModelINT.Clear();
		pickTripletaModelINT.Clear();
		pick4ModelINT.Clear();
		
		/*coloca el foco en el input del número */
		txtNumeroINT.requestFocus();
		
		// The flag is reset together with the plays, so the next ticket starts with it set to
		// false.
		TraditionalLotteryFacturada = false;
		
	}	
	
	private String copiarJugadasINT(SoapObject Obj) throws Exception {
		String strData="";
		Gson ObjConvert= new Gson();
		Integer I=0;
		String jugadas="";
		ArrayList<String> 	jugadasIn = new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		try {
			// "Detalle" holds the plays as a JSON array.
			jugadas=Obj.getProperty("Detalle").toString();
			// The anonymous TypeToken keeps the generic type at runtime, so Gson builds
			// JugadaGeneric elements rather than generic maps.
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType(); 
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			
			for(I=0;I<lstJugadas.size();I++) {
				/*Agrega las jugadas, según el tipo al modelo que las va a cargar en su respectiva tabla*/
				/* valida que no exista el número*/
				if(jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString()+"-"+lstJugadas.get(I).getIdProducto().toString())<0) {
					jugadasIn.add(lstJugadas.get(I).getNumero().toString()+"-"+lstJugadas.get(I).getIdProducto().toString());
					// Products 5 to 8 all go to the pick4 model. Any other product id is still
					// recorded in jugadasIn but is added to no table.
					switch (lstJugadas.get(I).getIdProducto()) {
						case 1:			
							
							quinielaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
								, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),0.0,lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getIdProducto(),false	);	
							
									// The nested invokeLater runs after events already queued,
									// including the layout that follows addRow, so getMaximum
									// already counts the new row when the table scrolls to the
									// bottom.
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
							
							// Pales and tripletas (products 2 and 3) are added only when
							// validarDuplicadoPaleINT returns true for the number.
							if(validarDuplicadoPaleINT(lstJugadas.get(I).getNumero())) {
							paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),""
									,lstJugadas.get(I).getIdLoteria2(),lstJugadas.get(I).getLoteria2()
									,0.0,lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas()
									,lstJugadas.get(I).getIdProducto(),true,false);							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							}
							
							break;
						case 3:
							
							if(validarDuplicadoPaleINT(lstJugadas.get(I).getNumero())) {
							paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),""
									,lstJugadas.get(I).getIdLoteria2(),lstJugadas.get(I).getLoteria2()
									,0.0,lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas()
									,lstJugadas.get(I).getIdProducto(),true,false);							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							}
							
							break;
						case 4:
							pickTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(),
							lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(),"",false);
							
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											JpnlTripletaINT.getVerticalScrollBar().setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							
							
							break;
						case 5:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(),
							lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(),
							lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
						case 6:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),0.0
									, lstJugadas.get(I).getIdProducto()
									, lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
							
						case 7:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),0.0
									, lstJugadas.get(I).getIdProducto()
									, lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
						case 8:
							pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria()
									, lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(),0.0
									, lstJugadas.get(I).getIdProducto()
									, lstJugadas.get(I).getLoteriaSiglas(),false);
							
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									EventQueue.invokeLater(new Runnable() {
										public void run() {
											jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
										}
									});
								}
							});
							
							break;
						}
					}
				/* llama a calcular el monto total para actualizar el monto total cada vez que se procesa una jugada */
				calcularMontoTotalINT();
				}			
		}
		catch (Exception e) {
			// Callers get only the message text, not the original exception type.
			throw new Exception(e.getMessage());
		}
		return strData;
	}
	/*retorna el id del tipo de lotería seleccionado*/
	private String chkTipoLoteriaGetCurrent(){
		// Falls back to type 1 when no check is selected. Only the first selected check counts,
		// and its name must be "chk" followed by a number or parseInt throws.
		Integer loteriaID = 1;		
		for(JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if(chkLoteriaINT.isSelected()){
				loteriaID=Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				break;
			}										
		}
		return loteriaID.toString();
	}
	

	/**
	 * Every selected check is cleared, then every check whose name differs from the last selected
	 * one is selected and its products enabled. With two checks this flips the selection. With
	 * none selected, the placeholder check has no name, so every check ends up selected.
	 */
	private void chkTipoLoteriaAlternar() {
		/*deshabilita el other check en caso de que uno de ellos esta habilitado*/
		JCheckBox chkLoteriaINTSelected = new JCheckBox();
		for(JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if(chkLoteriaINT.isSelected()){
				chkLoteriaINTSelected = chkLoteriaINT;
				chkLoteriaINT.setSelected(false);
			}							
		}
		for(JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if(!chkLoteriaINT.getName().equals(chkLoteriaINTSelected.getName())){
				chkLoteriaINT.setSelected(true);
				HabilitarTipoProductos(chkLoteriaINT.getName());
			}							
		}							
	}
	/* Obtiene el objeto de la lotería mediante el ID de la misma*/
	private LoteriaHelper GetLoteria(Integer idLoteria) {
		// An unknown id returns an empty LoteriaHelper, never null.
		LoteriaHelper result = new LoteriaHelper();
		
		for (LoteriaHelper loteria : arrLoterias) {
			if(loteria.getIdLoteria().equals(idLoteria)) {
				result = loteria;
				break;
			}
		}
		return result;
	}
	/* Devuelve si es lotodom ó no, dependiendo de acuerdo su ID de lotería */
	private Boolean IsLotodomLottery(Integer idLoteria) {
		/* Crea el objeto y luego verifica dependiendo de su tipo */
		LoteriaHelper loteria = new LoteriaHelper();
		Boolean result = false;
		/* obtiene los datos de la loteria mediante el ID llamando al método GetLoteria */
		loteria = GetLoteria(idLoteria);
		// idTipoLoteria 9 marks a Lotodom lottery.
		if(loteria.getIdTipoLoteria() == 9) {
			result = true;
		}
		return result;
	}
	/* Verifica si hay una lotería lotodom seleccionada */
	
	private Boolean ExistsLotodomLottery() {
		Boolean result = false;
		for(JCheckBox ObjCheck : arrchkLoteriaINT) {
			/* valida si la lotería seleccionada es lotodom */
			if(ObjCheck.isSelected()){
				if (IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))){
					result = true;
					break;
				}
			}
		}
		return result;
	}
	/* Verifica si hay una lotería tradicional (no lotodom) seleccionada, incluidas las del super pale */
	private  Boolean ExistsTraditionalLottery() {
		Boolean result = false;
		for(JCheckBox ObjCheck : arrchkLoteriaINT) {
			/* valida si la lotería seleccionada no es lotodom */
			if(ObjCheck.isSelected()){
				if (!IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))){
					result = true;
					break;
				}
			}
		}
		if(chckbxEsSuperPaleINT.isSelected()) {
			// Any selected combined check counts as traditional, whatever its lottery type.
			for(JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
				/* cualquier lotería combinada seleccionada cuenta como tradicional */
				if(ObjCheck.isSelected()){
						result = true;
						break;
					
				}
			}
		}
		return result;
	}



	/**
	 * IdTipoLoteria must be numeric or parseInt throws. Type 1 bills traditional and then Lotodom,
	 * type 2 goes to facturarTicketLOT, and any other value does nothing.
	 */
	private void facturarMainINT() {
		String IdTipoLoteria = "";

		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		if (Integer.parseInt(IdTipoLoteria) == 1) {

			if (!Tools.config.getIndSelectOneTimeLoteria()) {

				// When there is no traditional lottery, or it is already billed, the flag is set
				// so the Lotodom step below can still run.
				if (ExistsTraditionalLottery() && !TraditionalLotteryFacturada) {
					facturarTicketINT(!ExistsLotodomLottery());
				} else {
					TraditionalLotteryFacturada = true;
				}

				// Lotodom is billed only after the flag is true, so it always follows the
				// traditional ticket.
				if (ExistsLotodomLottery() && (TraditionalLotteryFacturada)) {
					facturarTicketINTLDom();
				}
			} else {
				if (ExistsTraditionalLottery() && !TraditionalLotteryFacturada) {
					facturarOneTimeLottery();
				} else {
					TraditionalLotteryFacturada = true;
				}

				if (ExistsLotodomLottery() && (TraditionalLotteryFacturada)) {
					facturarTicketINTLDom();
				}
			}
		} else if (Integer.parseInt(IdTipoLoteria) == 2) {
			facturarTicketLOT();
		}
	}
	
	/**
	 * Returns true when there is no limit (limit <= 0) or the total is within it. Above the limit,
	 * it returns true only if the typed key equals Tools.Clave. On failure, including an
	 * unparsable total, it rethrows when lanzarExcepcion is set and otherwise shows the message
	 * and returns false.
	 */
	private Boolean ValidarMontoTicket(Boolean lanzarExcepcion) throws Exception {
		Boolean result = false;
		Integer opcion2 = 0;
		String clave = "";
		Boolean isVisible = false;
		try {
			// The total is compared after removing "," and "$", so "$1,250.00" becomes 1250.0.
			if ((Tools.config.getLimiteVentaTicket() > 0)
					&& (Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").replace("$", "")) > Tools.config
							.getLimiteVentaTicket())) {
				JDialog framedialog = new JDialog(frmPuntoDeVenta,
						LangMan.getLanguageItem("MSG0099", Tools.config.getLanguage()) + Tools.formatMonto(Tools.config.getLimiteVentaTicket()), true);

				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog, 
						LangMan.getLanguageItem("MSG0099", Tools.config.getLanguage()) + Tools.formatMonto(Tools.config.getLimiteVentaTicket()));
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);

				Dimension parentSize = frmPuntoDeVenta.getSize();
				java.awt.Point p = frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4,	p.y + parentSize.height / 4);
				framedialog.setSize(keyboard.getPreferredSize());

				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4,
						p.y + parentSize.height / 4, 420, 330);
				framedialog.setVisible(true);

				// setVisible(true) on a modal dialog blocks until it closes. The key is read only
				// if the keyboard is not still in edit mode; otherwise clave stays empty and
				// MSG0100 is thrown.
				if (!framedialog.isVisible() && !keyboard.enEdicion) {
					clave = keyboard.txtNumero.getText();
				}

				if (clave.toString().equals(null) || clave.toString().equals("")) {
					throw new Exception(LangMan.getLanguageItem("MSG0100", Tools.config.getLanguage()));
				}

				if (!clave.isEmpty()) {
					if (clave.equals(Tools.Clave)) {
						result = true;
					} else {
						throw new Exception(LangMan.getLanguageItem("MSG0100", Tools.config.getLanguage()));
					}
				}

			} else {
				result = true;
			}
		} catch (Exception ex) {
			if (lanzarExcepcion) {
				throw new Exception(ex.getMessage());
			} else {

				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}

		return result;
	}

	/**
	 * Builds one ticket for lottery pIdLoteria only, skipping Lotodom lotteries. Only the first
	 * ticket of a run checks the amount limit and asks for confirmation; later tickets go straight
	 * to YES.
	 */
	private void facturarTicketOneTimeLottery(Boolean limpiar,
			Integer pIdLoteria, Integer pIdLoteria2, Boolean SuperPale,
			Boolean firstTicket) throws Exception {
		Gson ObjConvert = new Gson();
		String jugadas = "";

		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer opcion = 1;
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
		TicketResultHelper ticketResult = null;
		
		TKRequest tkRequest = new TKRequest();

		try {

			txtDevueltaINT.setText("");

			if (firstTicket) {
				ValidarMontoTicket(true);
			}

			if (ValidarLoteriaINT()) {

				if (firstTicket) {
					// An amount equal to the total is accepted. For example, 100 received on a
					// 75.50 total shows 24.50 as change. A cancelled dialog or empty input throws,
					// and non-numeric input throws NumberFormatException from valueOf.
					if (Tools.config.getIndProductoOneTime()) {
						String montoRecibido = JOptionPane.showInputDialog(
								frmPuntoDeVenta, "Cual es el monto recibido? ",
								"", JOptionPane.INFORMATION_MESSAGE);

						if (montoRecibido == null
								|| montoRecibido.equals("")) {
							opcion = 1;

							throw new Exception(
									"El monto recibido debe ser mayor al monto total");
						}

						Double valor = Double.valueOf(montoRecibido);

						if (!(valor >= Double.parseDouble(txtMontoTotalINT
								.getText().replace(",", "").toString()))) {
							throw new Exception(
									"El monto recibido debe ser mayor al monto total");
						}

						opcion = JOptionPane.YES_OPTION;

						Double monto = Double.parseDouble(txtMontoTotalINT
								.getText().replace(",", "").toString());
						txtDevueltaINT.setText(Tools.formatMonto(valor
								- monto));
					} else {
						// The dialog has two buttons. "No" and closing the window both return
						// something other than YES_OPTION, so nothing is billed and no error is
						// raised.
						Object[] options = { "Si", "No" };
						opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta,
								"Desea registrar el ticket?",
								"Guardando ticket",
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, options,
								options[0]);
					}
				} else {
					opcion = JOptionPane.YES_OPTION;
				}

				if (opcion.equals(JOptionPane.YES_OPTION)) {

					// Each checkbox name must be "chk" followed by digits ("chk12" gives id 12),
					// or valueOf throws. The lottery name drops the first three characters of the
					// checkbox text, which must be at least that long.
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected()) {

								if (!IsLotodomLottery(Integer
										.valueOf(ObjCheck.getName().replace(
												"chk", "")))) {

									if (Objects.equals(pIdLoteria, Integer
											.valueOf(ObjCheck.getName().replace(
													"chk", "")))) {

										ObjJugada = new JugadaGeneric();
										ObjJugada
												.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setIdProducto(jugada
												.getIdProducto());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}

					/** ** PALE ** */
					Integer Loteria1 = 0, Loteria2 = 0;
					String Loteria1nombre = "", Loteria2nombre = "";

					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {

						// Only 4-digit (pale) and 6-digit (tripleta) numbers are billed from this
						// grid. A number of any other length produces no line and no error.
						if (jugada.getNumero().length() == 4) {

							lstLoteria = new ArrayList<String>();

							if (chckbxEsSuperPaleINT.isSelected()) {
								Integer indexcheck = 0;
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {

									Loteria1 = 0;
									Loteria2 = 0;

									if (Loteria1 == 0 && Loteria2 == 0) {
										for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
											if (ObjCheck.isSelected()
													&& ObjCheckMaestro
															.isSelected()) {
												Loteria1 = Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		""));
												Loteria1nombre = ObjCheck
														.getText();
												Loteria2 = Integer
														.valueOf(ObjCheckMaestro
																.getName()
																.replace("chk",
																		""));
												Loteria2nombre = ObjCheckMaestro
														.getText();
											}

											// Super pale pairs are stored with the smaller id
											// first, so checking 7 and 3 in either order gives the
											// same pair 3-7 and the same key "3-7".
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;

												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;

												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// lstLoteria is reset for every play, so a pair is
											// dedup'd only within one play. The id > 0 and
											// Loteria1 != Loteria2 checks drop the case where the
											// inner and master loops hit the same checkbox.
											if (lstLoteria.indexOf(Loteria1
													.toString()
													+ "-"
													+ Loteria2.toString()) < 0) {

												if (Loteria1 > 0 && Loteria2 > 0
														&& !Objects.equals(Loteria1, Loteria2)) {
													if (!IsLotodomLottery(Loteria1)
															&& !IsLotodomLottery(Loteria2)) {

														// A super pale line is made only for the pair
														// (pIdLoteria, pIdLoteria2), and only when
														// pIdLoteria is the smaller id of the two.
														if (Objects.equals(pIdLoteria, Loteria1)) {
															if (Objects.equals(pIdLoteria2, Loteria2)) {

																ObjJugada = new JugadaGeneric();
																ObjJugada
																		.setIdLoteria(Loteria1);
																ObjJugada
																		.setIdLoteria2(Loteria2);
																ObjJugada
																		.setLoteria(Loteria1nombre);
																ObjJugada
																		.setLoteria2(Loteria2nombre);
																ObjJugada
																		.setMonto(jugada
																				.getMonto());
																ObjJugada
																		.setNumero(jugada
																				.getNumero());
																ObjJugada
																		.setIdProducto(jugada
																				.getIdProducto());
																ObjJugada
																		.setJugadaAuto(jugada
																				.getJugadaAuto());
																ObjJugada
																		.setSuperPale("SI");
																lstJugadas
																		.add(ObjJugada);
																lstLoteria
																		.add(Loteria1
																				.toString()
																				+ "-"
																				+ Loteria2
																						.toString());
															}
														}

													}
												}
											}
										}
									}

									indexcheck = indexcheck + 1;
								}
								
								// In super pale mode the 4-digit play is also billed as a plain
								// pale on pIdLoteria, in addition to any super pale line above.
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										if (!IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {

											if (Objects.equals(pIdLoteria, Integer
													.valueOf(ObjCheck.getName()
															.replace("chk", "")))) {

												ObjJugada = new JugadaGeneric();
												ObjJugada
														.setIdLoteria(Integer
																.valueOf(ObjCheck
																		.getName()
																		.replace(
																				"chk",
																				"")));
												ObjJugada.setIdLoteria2(0);
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada
														.setMonto(jugada
																.getMonto());
												ObjJugada
														.setNumero(jugada
																.getNumero());
												ObjJugada.setIdProducto(jugada
														.getIdProducto());
												ObjJugada.setJugadaAuto(jugada
														.getJugadaAuto());
												ObjJugada.setSuperPale("NO");
												lstJugadas.add(ObjJugada);
											}
										}
									}
								}

							} else {

								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										if (!IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {
											if (Objects.equals(pIdLoteria, Integer
													.valueOf(ObjCheck.getName()
															.replace("chk", "")))) {

												ObjJugada = new JugadaGeneric();
												ObjJugada
														.setIdLoteria(Integer
																.valueOf(ObjCheck
																		.getName()
																		.replace(
																				"chk",
																				"")));
												ObjJugada.setIdLoteria2(0);
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada
														.setMonto(jugada
																.getMonto());
												ObjJugada
														.setNumero(jugada
																.getNumero());
												ObjJugada.setIdProducto(jugada
														.getIdProducto());
												ObjJugada.setJugadaAuto(jugada
														.getJugadaAuto());
												ObjJugada.setSuperPale("NO");
												lstJugadas.add(ObjJugada);
											}
										}
									}
								}

							}
						} else if (jugada.getNumero().length() == 6) {

							for (JCheckBox ObjCheck : arrchkLoteriaINT) {

								if (ObjCheck.isSelected()) {

									if (!IsLotodomLottery(Integer
											.valueOf(ObjCheck.getName()
													.replace("chk", "")))) {

										if (Objects.equals(pIdLoteria, Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {

											ObjJugada = new JugadaGeneric();
											ObjJugada
													.setIdLoteria(Integer
															.valueOf(ObjCheck
																	.getName()
																	.replace(
																			"chk",
																			"")));
											ObjJugada.setIdLoteria2(0);
											ObjJugada.setLoteria(ObjCheck
													.getText().substring(3));
											ObjJugada.setLoteria2("");
											ObjJugada.setMonto(jugada
													.getMonto());
											ObjJugada.setNumero(jugada
													.getNumero());
											ObjJugada.setIdProducto(jugada
													.getIdProducto());
											ObjJugada.setJugadaAuto(jugada
													.getJugadaAuto());
											ObjJugada.setSuperPale("NO");
											lstJugadas.add(ObjJugada);
										}
									}
								}
							}
						}
					}

					for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected()) {

								if (!IsLotodomLottery(Integer.valueOf(ObjCheck
										.getName().replace("chk", "")))) {

									if (Objects.equals(pIdLoteria, Integer.valueOf(ObjCheck
											.getName().replace("chk", "")))) {

										ObjJugada = new JugadaGeneric();
										ObjJugada
												.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setIdProducto(jugada
												.getIdProducto());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}

					for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {

							if (ObjCheck.isSelected()) {
								if (!IsLotodomLottery(Integer.valueOf(ObjCheck
										.getName().replace("chk", "")))) {

									if (Objects.equals(pIdLoteria, Integer.valueOf(ObjCheck
											.getName().replace("chk", "")))) {

										ObjJugada = new JugadaGeneric();
										ObjJugada
												.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setIdProducto(jugada
												.getIdProducto());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}

					// More than 8000 lines rejects the whole ticket before anything is sent.
					if (lstJugadas.size() > 8000) {
						throw new Exception(
								"Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : "
										+ "575)");
					}

					// With order type 2, lines are sent sorted by number rather than grid order.
					if (Tools.config.getIdTipoOrden() == 2) {
						Collections.sort(lstJugadas,
								JugadaGeneric.NumeroComparator);
					}

						// Only one transport is used: either ObjResult (SOAP, JSON payload) or
						// ticketResult (TKRequest) is filled. crearDataToPrint receives both and
						// one of them stays null.
						if (!Tools.config.getUseServiceApi()) {
							
							jugadas += ObjConvert.toJson(lstJugadas);
							ObjResult = ObjSer.GuardarTickect(jugadas, "N");
							if (Integer.valueOf(ObjResult.getProperty(
									"ErrorCode").toString()) == 100) {
								opcion = -1;
								if (opcion.equals(JOptionPane.YES_OPTION)) {

									ObjResult = ObjSer.GuardarTickect(jugadas, "S");
								}
							}
						}else{
							ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
						}

					// The flag is set as soon as the ticket is sent, before printing. A print
					// failure below still leaves the traditional part marked as billed and the
					// grids already cleared.
					TraditionalLotteryFacturada = true;

					if (limpiar) {
						LimpiarINT();
					}

					// Any printing error is replaced by a generic message, and the original cause
					// is lost.
					try {
						if (chkImprimirINT.isSelected()) {

							String dataToPrint = "";
							
								dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);
								if (Tools.config.getIndMostrarLogo()) {
									Tools.PrintLogoMain();
								}
								Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception(
								"Ha ocurrido un error en la impresión");
					}

					// The checkboxes are refilled after printing and super pale is switched off,
					// so the combination list is rebuilt for the non-super-pale state.
					if (limpiar) {
						LlenarChecksINT();
						chckbxEsSuperPaleINT.setSelected(false);
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT
								.isSelected());
					}

				}
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Unchecks the checkbox whose numeric id matches, in the plain list or in the combination list
	 * depending on SuperPale.
	 */
	private void UnCheckLoteria(Integer pIdLoteria, Boolean SuperPale) {
		if (!SuperPale) {
			for (JCheckBox ObjCheck : arrchkLoteriaINT) {
				if (Objects.equals(Integer.valueOf(ObjCheck.getName().replace("chk", "")), pIdLoteria)) {
					ObjCheck.setSelected(false);
				}
			}
		} else {
			for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
				if (Objects.equals(Integer.valueOf(ObjCheck.getName().replace("chk", "")), pIdLoteria)) {
					ObjCheck.setSelected(false);
				}
			}
		}

	}


	
	/**
	 * Bills each selected lottery on its own ticket, then, if super palé is on, one ticket per
	 * unordered pair of selected combined lotteries. Only the first ticket billed gets true as the
	 * last argument. The first failure stops all later billing. The form is then left as is and
	 * only the total is recalculated.
	 */
	private void facturarOneTimeLottery()
	{
		
		Integer Loteria1 = 0; 
		Integer Loteria2 = 0;
		Integer IdLoteriaTemp = 0;
		ArrayList<String> lstLoteria =new ArrayList<String>();
		Integer indexcheck = 0;
		Integer indexLoteria = 0;
		
		try
		{
			for(JCheckBox ObjCheck : arrchkLoteriaINT )
			{
				// Lotodom lotteries are left out here and also left out of every pair below.
				if(ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", ""))))
				{

					try
					{

						facturarTicketOneTimeLottery(false, Integer.valueOf(ObjCheck.getName().replace("chk", "")), 0, false ,indexLoteria== 0 );
					
						UnCheckLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")),false);
					}
					catch(Exception ex)
					{
						// The lottery's label goes in front of the message so the user can tell
						// which ticket failed.
						throw new Exception("La loteria: " +  ObjCheck.getText() + " - " + ex.getMessage());
					}
					indexLoteria++;
				}
			}
			
			if(chckbxEsSuperPaleINT.isSelected())
			{
				
				for(JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT)
				{
					Loteria1 = 0;
					Loteria2 = 0;
					if(Loteria1 == 0 && Loteria2 ==0)
					{
						for(JCheckBox ObjCheck : arrchkLoteriaCombiINT)
						{
							if(ObjCheck.isSelected() && ObjCheckMaestro.isSelected())
							{
								
								Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
								
							}
							
							//Swapear el menor con el mayor
							if( Loteria2 < Loteria1 )
							{
								IdLoteriaTemp = Loteria2;
								Loteria2 = Loteria1;
								Loteria1 = IdLoteriaTemp;
							}
							
							// Skips pairs already billed, pairs with an unset id, and a lottery
							// paired with itself.
							if(lstLoteria.indexOf(Loteria1.toString()+ "-"+ Loteria2.toString()) < 0 && Loteria1>0 && Loteria2>0 && !Loteria1.equals(Loteria2))
							{
								if(IsLotodomLottery(Loteria1) || IsLotodomLottery(Loteria2))
								{
									// Pairs with a Lotodom lottery are neither billed nor recorded
									// in lstLoteria.
									continue;
								}
								try
								{

									facturarTicketOneTimeLottery(false, Loteria1, Loteria2, true ,indexLoteria== 0 );
									UnCheckLoteria(Loteria2,false);
								}
								catch(Exception ex)
								{
									throw new Exception("La loteria: " +  ObjCheck.getText() + " - " + ex.getMessage());
								}
						
								lstLoteria.add(Loteria1.toString()+ "-"+ Loteria2.toString());
								indexLoteria++;
							}
						}
					}
					indexcheck ++;
				}
				
			}
			
			 // Resets the screen only after every ticket is billed. Super palé is turned off
			 // before the combined checks are rebuilt, so they are rebuilt for the off state.
			 LimpiarINT();
			 LlenarChecksINT();
			 chckbxEsSuperPaleINT.setSelected(false);
			 LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getLocalizedMessage(), Tools.MENSAJE_ERROR,"");	
			calcularMontoTotalINT();
		}
		
	}
	
	/**
	 * With monto <= 0 the user is asked for the amount; cancel or an empty entry does nothing.
	 * Each unordered pair of 2-digit product-1 quiniela rows (J > I) becomes one palé, using the
	 * lottery of row J.
	 */
	private void generarPalefromQuiniela(Double monto,Boolean jugadaAuto )
	{
		 Integer I=0;
		 Integer J=0;
		 String numero="";
		 String numeroGenerado="";
		 String entrada ="";
		  
		if(monto <= 0)	
		{
			entrada = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto a asignar? "
		            ,""
		            ,JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			entrada = monto.toString();
		}

		if(entrada  != null && !entrada.isEmpty())
		{
		  
			Double valor = Double.valueOf(entrada );
			// Drops the decimals: "12.75" becomes 12.0. An entry below 1 becomes 0, so nothing is
			// generated.
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			
			
			if(valor  >  0) 
		    	
			{
				for(I=0;I<=quinielaModelINT.dataJugadas.size()-1;I++)
				{
					
					if(quinielaModelINT.dataJugadas.get(I).getNumero().toString().length()==2 && quinielaModelINT.dataJugadas.get(I).getIdProducto()==1)
					{
						
						 numero =quinielaModelINT.dataJugadas.get(I).getNumero().toString();
						 for(J=I+1;J<=quinielaModelINT.dataJugadas.size()-1;J++)
						 {
							 
							 if(quinielaModelINT.dataJugadas.get(J).getNumero().toString().length()==2 && quinielaModelINT.dataJugadas.get(J).getIdProducto()==1)
							 {
								 // Two quinielas "05" and "17" give "0517" before it is put in
								 // order.
								 numeroGenerado = numero.toString() + quinielaModelINT.dataJugadas.get(J).getNumero().toString();
								 numeroGenerado=getNumeroOrganizadoPaleINT(numeroGenerado);
								
								 if(validarDuplicadoPaleINT(numeroGenerado))
								 {
									paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(J).getIdLoteria(),quinielaModelINT.dataJugadas.get(J).getLoteria(),numeroGenerado,valor,"NO",0,"",0.00, quinielaModelINT.dataJugadas.get(J).getLoteriaSiglas().toString(),"",2,false,jugadaAuto);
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
	 * Splits each 4-digit palé into two quinielas: "0517" gives "05" and "17". Each is added only
	 * when validarDuplicadoQuinielaINT accepts it.
	 */
	private void generarQuinielaFromPale()
	{
		Integer I=0;
		String numero1="";
		String numero2="";
		String entrada ="";
		  
		entrada = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto a asignar? "
		            ,""
		            ,JOptionPane.INFORMATION_MESSAGE);
		  
		if(entrada  != null && !entrada.isEmpty())
		{
		  
			Double valor = Double.valueOf(entrada );
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			
			
			if(valor  >  0) 
		    	
			{
				for(I=0;I<=paleTripletaModelINT.getRowCount()-1;I++)
				{
					
					if(paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().length()==4)
					{
						
						numero1 =paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(0,2);
						numero2 =paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(2,4);
						if(validarDuplicadoQuinielaINT(numero1.toString()))
						{
							quinielaModelINT.addRow(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(),paleTripletaModelINT.dataJugadas.get(I).getLoteria(),numero1.toString(),valor,0.00,paleTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						if(validarDuplicadoQuinielaINT(numero2.toString()))
						{
							quinielaModelINT.addRow(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(),paleTripletaModelINT.dataJugadas.get(I).getLoteria(),numero2.toString(),valor,0.00,paleTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						
					}
					
				}
				calcularMontoTotalINT();
			}
		}
	}
	
	private void getGeneraJugadaAuto()
	{
		FrmJugadaAuto obj =new FrmJugadaAuto(this);
		obj.frmJugadaAuto.setVisible(true);
	}

	/**
	 * Both bounds are included: randInt(1, 99) gives 1 to 99. max must not be below min.
	 */
	public static Integer randInt(int min, int max) {

	    Random rand = new Random();

	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	
	/**
	 * Amounts are cut to whole numbers first. A count of 0 with an amount above 0 makes palé and
	 * tripleta come from the quiniela rows already in the table instead of random numbers.
	 */
	public void generarJugadas(Integer quiniela,Double montoQuiniela,Integer pale,Double montoPale,Integer tripleta,Double montoTripleta )
	{
	 Integer I=0;
	    String numero="";
		 JugadaGeneric oJugada =new JugadaGeneric();
		LoteriaHelper loteria =new LoteriaHelper();
		
         
		 try
		{
		 montoQuiniela= Double.valueOf(String.valueOf(montoQuiniela.intValue()));
		 montoPale= Double.valueOf(String.valueOf(montoPale.intValue()));
		 montoTripleta=Double.valueOf(String.valueOf(montoTripleta.intValue()));
		 if(quiniela>0 && montoQuiniela>0)
		 {
	      for(I=0;I<quiniela;I++)
	      {
	    	
	    	  // Gives 1 to 99, padded to "01" to "99"; "00" is never drawn.
	    	  numero = randInt(1, 99).toString();
	    	  
	    	  
	    	  if(numero.length()==1)
	    	  {
	    		  numero ="0"+ numero;
	    	  }
	      
	    	  
	    	  if(numero.length()==2)
	    	  {
	    	  if(validarDuplicadoQuinielaINT(numero))
	    	  {
	    		 
	    		  
	    		  quinielaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoQuiniela,0.00,loteria.getSiglas(),1,true);
	    	  }
	    	  else
	    	  {
		    	  // Only one retry on a duplicate. If it fails too, this pass adds nothing, so
		    	  // fewer quinielas than requested can result.
		    	  numero = randInt(1, 99).toString();
		    	  
		    	  if(validarDuplicadoQuinielaINT(numero))
		    	  {
		    		  if(numero.length()==1)
			    	  {
			    		  numero ="0"+ numero;
			    	  }
		    		  quinielaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoQuiniela,0.00,loteria.getSiglas(),1,true);
		    	  }
	    	  }
	    	  }
	    		 
	    	 
	    	  numero="";
	      }
		 }
	      
	      
	      if(pale>0 && montoPale>0)
	      {
	    	  for(I=0;I<pale;I++)
		      {
	    		  
		    	  // Gives 100 to 9999, padded to four digits, so never below "0100". Palés are
		    	  // added with no duplicate check.
		    	  numero = randInt(100, 9999).toString();
		    	  
		    	  
		    	  
		    	  if(numero.length()==3)
		    	  {
		    		  numero ="0"+ numero;
		    	  }
		    
		    	  
		    	  if(numero.length()==4)
		    	  {
		    		  numero =getNumeroOrganizadoPaleINT(numero);
		    		  paleTripletaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoPale,"NO",0,"",0.00, loteria.getSiglas(),"",2, false,true);
		    	  }
		    		 
		    	 
		    	  numero="";
		      }
	      }
	      else if(montoPale > 0 && quiniela>0)
	      {
	    	  generarPalefromQuiniela( montoPale , true);
	      }
	      
	      
	      if(tripleta>0 && montoTripleta>0)
	      {
	    	  for(I=0;I<tripleta;I++)
		      {
	    		  
		    	  // Gives 10000 to 999999, padded to six digits.
		    	  numero = randInt(10000, 999999).toString();
		    	  
		    	  
		    	 
		    	  if(numero.length()==5)
		    	  {
		    		  numero ="0"+ numero;
		    	  }
	    	      
		    	  if(numero.length()==6)
		    	  {
		    		  numero =getNumeroOrganizadoTripletaINT(numero);
		    		  pickTripletaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoTripleta,0.00,4,"", true);
			    	  }
	    		 
		    	 
		    	  numero="";
		      }
	      }
	      else if(montoTripleta > 0 && quiniela>0)
	      {
	    	  generarTripletafromQuinielaINT( montoTripleta , true);
	      }
	      
	      
			 calcularMontoTotalINT();
			 txtNumeroINT.setText("");
			 
			 
		}
	    catch(Exception ex)
		{
		    mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
			
		}
	}
	
	/**
	 * Splits each 6-digit product-4 row into three quinielas: "051733" gives "05", "17" and "33".
	 */
	private void generarQuinielaFromTripleta()
	{
		Integer I=0;
		
		String numero1="";
		String numero2="";
		String numero3="";
		String entrada ="";
		  
		entrada = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto a asignar? "
		            ,""
		            ,JOptionPane.INFORMATION_MESSAGE);
		  
		if(entrada  != null && !entrada.isEmpty())
		{
		  
			Double valor = Double.valueOf(entrada );
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			
			
			if(valor  >  0) 
		    	
			{
				for(I=0;I<=pickTripletaModelINT.getRowCount()-1;I++)
				{
					
					if(pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().length()==6 && pickTripletaModelINT.dataJugadas.get(I).getIdProducto()==4 )
					{
						
						numero1 =pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(0,2);
						numero2 =pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(2,4);
						numero3 =pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(4,6);
						
						if(validarDuplicadoQuinielaINT(numero1.toString()))
						{
							quinielaModelINT.addRow(pickTripletaModelINT.dataJugadas.get(I).getIdLoteria(),pickTripletaModelINT.dataJugadas.get(I).getLoteria(),numero1.toString(),valor,0.00,pickTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						if(validarDuplicadoQuinielaINT(numero2.toString()))
						{
							quinielaModelINT.addRow(pickTripletaModelINT.dataJugadas.get(I).getIdLoteria(),pickTripletaModelINT.dataJugadas.get(I).getLoteria(),numero2.toString(),valor,0.00,pickTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						if(validarDuplicadoQuinielaINT(numero3.toString()))
						{
							quinielaModelINT.addRow(pickTripletaModelINT.dataJugadas.get(I).getIdLoteria(),pickTripletaModelINT.dataJugadas.get(I).getLoteria(),numero3.toString(),valor,0.00,pickTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						
					}
					
				}
				calcularMontoTotalINT();
			}
		}
	}
	
	private void getCambiarMonto()
	{
		FrmCambiarMonto obj =new FrmCambiarMonto(this);
		obj.frmCambiarMonto.setVisible(true);
	}
	
	/**
	 * Rebuilds the two product-type checks. The ButtonGroup lets only one be selected. The names
	 * "chk1" and "chk2" are what HabilitarTipoProductos branches on, so they must stay the same.
	 * If the panel is null the checks are still built but not shown.
	 */
	private void LoadTipoProductos()
	{
		JCheckBox rbLoteria=null;
		ButtonGroup group = new ButtonGroup();
		
		try
		{
			
			 arrchkTipoLoteria =new JCheckBox[2];
			 if(pnlTipoProducto!=null)
			 {
				 pnlTipoProducto.removeAll();
				 pnlTipoProducto.updateUI();			
				 pnlTipoProducto.setEnabled(true);	
			 }
			 
			 rbLoteria= new JCheckBox();
			 rbLoteria.setName("chk1") ;
			 rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
				rbLoteria.setForeground(Color.WHITE);
				rbLoteria.setBackground(new Color(66, 139, 202));
				rbLoteria.setText("LOTERIAS");
				rbLoteria.setVisible(true);
				rbLoteria.setSelected(true);
				 group.add(rbLoteria);
			 rbLoteria.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent evento) {
				        JCheckBox chk = (JCheckBox)evento.getSource();
				        	HabilitarTipoProductos(chk.getName());
				    
				    	}
					});
			 if(pnlTipoProducto!=null)
			 {
				pnlTipoProducto.add(rbLoteria);
			 }
			
			arrchkTipoLoteria[0]=  rbLoteria;
			
			 rbLoteria= new JCheckBox();
			 rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
			 rbLoteria.setName("chk2") ;
				rbLoteria.setForeground(Color.WHITE);
				rbLoteria.setBackground(new Color(60, 195, 238));
				rbLoteria.setVisible(true);
				rbLoteria.setText("SUPER RAPIDO");
				 group.add(rbLoteria);
			 rbLoteria.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent evento) {
				        JCheckBox chk = (JCheckBox)evento.getSource();
				        	HabilitarTipoProductos(chk.getName());
				    
				    	}
					});
			 if(pnlTipoProducto!=null)
			 {
				pnlTipoProducto.add(rbLoteria);
			 }
			 arrchkTipoLoteria[1] = rbLoteria;
			
		 }
	    catch(Exception ex)
		{
		    mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
			
		}
	}
	/**
	 * Changing the product type throws away every play in all four tables. "chk1" shows the
	 * combined lotteries; "chk2" hides them and loads a different lottery list. Any other name
	 * only recalculates the total.
	 */
	private void HabilitarTipoProductos(String chk)
	{
		if(chk=="chk1")
		{
			 quinielaModelINT.dataJugadas.clear();
			 paleTripletaModelINT.dataJugadas.clear();
			 pickTripletaModelINT.dataJugadas.clear();
			 pick4ModelINT.dataJugadas.clear();
			 
			 
			 // The lists were cleared directly, so the tables must be told to repaint.
			 quinielaModelINT.fireTableDataChanged();
			   paleTripletaModelINT.fireTableDataChanged();
			   pickTripletaModelINT.fireTableDataChanged();
			   pick4ModelINT.fireTableDataChanged();
			
			   pnlLoteriaCombinadaINT.setVisible(true);
				  
				   pnlLoteriasINT.setVisible(true);
			       LlenarChecksINT();
			    txtNumeroINT.requestFocus();
		}
		else if(chk=="chk2")
		{
		
		 quinielaModelINT.dataJugadas.clear();
		 paleTripletaModelINT.dataJugadas.clear();
		 pickTripletaModelINT.dataJugadas.clear();
		 pick4ModelINT.dataJugadas.clear();
		 
		 
		 quinielaModelINT.fireTableDataChanged();
		   paleTripletaModelINT.fireTableDataChanged();
		   pickTripletaModelINT.fireTableDataChanged();
		   pick4ModelINT.fireTableDataChanged();
		
		   pnlLoteriaCombinadaINT.setVisible(false);
			  
			   pnlLoteriasINT.setVisible(true);
		       LlenarChecksLot();
		    txtNumeroINT.requestFocus();
		}
		calcularMontoTotalINT();
	}

	/*
	 * Sales form state: one checkbox per available lottery, each with a one-letter keyboard shortcut,
	 * and ticket saving that turns every play into one row per selected lottery.
	 */


    /**
     * Rebuilds the lottery checkboxes from the service. The first one starts selected, and the
     * first fifteen get a "(letter)" prefix by position. Any failure is shown as an error message
     * instead of being thrown.
     */
    private void LlenarChecksLot() {

        WebServiceHelper ObjSer = new WebServiceHelper();
        if (pnlLoteriasINT != null) {
            pnlLoteriasINT.removeAll();
            pnlLoteriasINT.repaint();
        }

        Font font = new Font("Dialog", Font.PLAIN, 15);

        try {
            // The array is emptied before the service call, so if the call throws, loops over the
            // checkboxes see no lotteries instead of stale ones.
            arrchkLoteriaINT = new JCheckBox[0];
            arrLoterias = new ArrayList<LoteriaHelper>();
            
            arrLoterias = ObjSer.BuscarLoteriasDisponiblesLot(false);

            arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];

            for (Integer I = 0; I <= arrLoterias.size() - 1; I++) {
                chkLoteriaINT = new JCheckBox();
                // The lottery id is kept in the name as "chk" + id (e.g. "chk12"). Billing strips
                // "chk" to get the id back.
                chkLoteriaINT.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
                chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 25));
                chkLoteriaINT.setForeground(Color.WHITE);
                // Backgrounds alternate by position: even indexes get the first color, odd indexes
                // the second.
                if (I % 2 == 0) {
                    chkLoteriaINT.setBackground(new Color(66, 139, 202));
                } else {
                    chkLoteriaINT.setBackground(new Color(60, 195, 238));
                }

                switch (I) {
                    case 0:
                        chkLoteriaINT.setText("(A)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 1:
                        chkLoteriaINT.setText("(S)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 2:
                        chkLoteriaINT.setText("(D)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 3:
                        chkLoteriaINT.setText("(F)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 4:
                        chkLoteriaINT.setText("(G)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 5:
                        chkLoteriaINT.setText("(H)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 6:
                        chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 7:
                        chkLoteriaINT.setText("(J)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 8:
                        chkLoteriaINT.setText("(K)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 9:
                        chkLoteriaINT.setText("(L)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 10:
                        chkLoteriaINT.setText("(Z)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 11:
                        chkLoteriaINT.setText("(X)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 12:
                        chkLoteriaINT.setText("(V)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 13:
                        chkLoteriaINT.setText("(B)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 14:
                        chkLoteriaINT.setText("(N)" + arrLoterias.get(I).getDescripcion());
                        break;  
                }

                chkLoteriaINT.setVisible(true);

                if (I == 0) {
                    chkLoteriaINT.setLocation(0, 5);
                    chkLoteriaINT.setSelected(true);
                } else {
                    chkLoteriaINT.setLocation(I * 5, 5);
                }

                chkLoteriaINT.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent arg0) {
                        JCheckBox chk = (JCheckBox) arg0.getSource();
                        // The total is recalculated before the change handler runs for this
                        // checkbox.
                        calcularMontoTotalINT();
                        chkLoteriaOnChange(chk.getName());
                    }
                });

                // Without a panel, checkboxes are still created, registered as shortcuts and
                // stored in the array. They just are not shown.
                if (pnlLoteriasINT != null) {
                    pnlLoteriasINT.add(chkLoteriaINT);
                }

                // The letter between the parentheses is the keyboard shortcut
                char key = chkLoteriaINT.getText().toCharArray()[1];
                // Keys are character codes, so a reload replaces earlier checkboxes under the same
                // letter. From index 15 on there is no prefix, so character 1 comes from the
                // description itself.
                shortcutsLoteriaINT.put((int) key, chkLoteriaINT);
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
     * Saves the ticket. Each play from the four models becomes one row per selected lottery, and
     * Lotodom lotteries are skipped. When limpiar is true, the models are cleared and the
     * checkboxes rebuilt afterwards. Errors, including a cancelled amount prompt, end up in one
     * error message.
     */
    private void facturarTicketINT(Boolean limpiar) {
        Gson ObjConvert = new Gson();
        
        String jugadas = "";
        WebServiceHelper ObjSer = new WebServiceHelper();
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        JugadaGeneric ObjJugada = null;
        SoapObject ObjResult = null;
        Integer opcion = JOptionPane.NO_OPTION;
        Integer IdLoteriaTemp = 0, Loteria1 = 0, Loteria2 = 0;
        String NombreLoteriaTemp = "";
        String Loteria1nombre = "";
        String Loteria2nombre = "";
        // Holds "low-high" id pairs already billed as super palé, so each pair is billed once per
        // play.
        ArrayList<String> lstLoteria = new ArrayList<String>();
        TicketResultHelper ticketResult = null;
        TKRequest tkRequest = new TKRequest();

        try {
            txtDevueltaINT.setText("");
            if (ValidarLoteriaINT()) {

                if (Tools.config.getIndProductoOneTime()) {
                    String montoRecibido = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);

                    // A cancelled dialog returns null, so cancel and empty input are both
                    // rejected.
                    if (montoRecibido == null || montoRecibido.equals("")) {
                        opcion = JOptionPane.NO_OPTION;
                        throw new Exception("El monto recibido debe ser mayor al monto total");
                    } else {
                        Double valor = Double.valueOf(montoRecibido);
                        // Commas are thousands separators in the formatted total and are removed
                        // before parsing ("1,250.00" -> 1250.00). A received amount equal to the
                        // total is accepted. Change is received minus total, e.g. 2000 - 1250 =
                        // 750. Non-numeric input throws and is shown as an error.
                        if (valor >= Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString())) {
                            opcion = JOptionPane.YES_OPTION;
                            Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
                            txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
                        } else {
                            throw new Exception("El monto recibido debe ser mayor al monto total");
                        }
                    }
                } else {
                    Object[] options = {"Si", "No"};
                    // The dialog returns the index of the chosen option: "Si" is 0, which equals
                    // YES_OPTION. "No" (1) and closing the window (-1) both skip saving.
                    opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar el ticket?", "Guardando ticket",
                            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                            null, options, options[0]);
                }

                if (opcion.equals(JOptionPane.YES_OPTION)) {
                    for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
                        for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                            if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                ObjJugada = new JugadaGeneric();
                                ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                ObjJugada.setIdLoteria2(0);
                                // Strips the three-character "(X)" shortcut prefix, e.g.
                                // "(A)Nacional" -> "Nacional".
                                ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                ObjJugada.setLoteria2("");
                                ObjJugada.setMonto(jugada.getMonto());
                                ObjJugada.setNumero(jugada.getNumero());
                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                
                                ObjJugada.setSuperPale("NO");
                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                lstJugadas.add(ObjJugada);
                            }
                        }
                    }

                    for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {
                        // Only 4-digit palé numbers can be billed as super palé. 6-digit numbers
                        // get plain rows, and numbers of any other length produce no rows.
                        if (jugada.getNumero().length() == 4) {
                            // Reset for every play, so each palé gets its full set of lottery
                            // pairs.
                            lstLoteria = new ArrayList<String>();
                            if (chckbxEsSuperPaleINT.isSelected()) {
                                //El obj maestro es el que si esta checkeado se va compinar con todas las combiboxinferior
                                Integer indexcheck = 0;
                                // Every selected combination checkbox is paired with every other
                                // selected one. With ids 3, 5 and 7 selected, this gives the rows
                                // 3-5, 3-7 and 5-7.
                                for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
                                    Loteria1 = 0;
                                    Loteria2 = 0;
                                    if (Loteria1 == 0 && Loteria2 == 0) {
                                        for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
                                            if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
                                                Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                                Loteria1nombre = ObjCheck.getText();

                                                Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
                                                Loteria2nombre = ObjCheckMaestro.getText();
                                            }

                                            // Ids are swapped so the smaller one comes first. That
                                            // makes 7-3 and 3-7 the same key for the duplicate
                                            // check below.
                                            if (Loteria2 < Loteria1) {
                                                IdLoteriaTemp = Loteria2;
                                                NombreLoteriaTemp = Loteria2nombre;

                                                Loteria2 = Loteria1;
                                                Loteria2nombre = Loteria1nombre;

                                                Loteria1 = IdLoteriaTemp;
                                                Loteria1nombre = NombreLoteriaTemp;
                                            }

                                            // A lottery paired with itself, or a pair still
                                            // holding zero ids because no selected checkbox set
                                            // them, is skipped. The same goes for any pair that
                                            // includes a Lotodom lottery.
                                            if (lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString()) < 0
                                                    && Loteria1 > 0
                                                    && Loteria2 > 0
                                                    && !Loteria1.equals(Loteria2)
                                                    && !IsLotodomLottery(Loteria1) && !IsLotodomLottery(Loteria2)) {

                                                ObjJugada = new JugadaGeneric();
                                                ObjJugada.setIdLoteria(Loteria1);
                                                ObjJugada.setIdLoteria2(Loteria2);
                                                ObjJugada.setLoteria(Loteria1nombre);
                                                ObjJugada.setLoteria2(Loteria2nombre);
                                                ObjJugada.setMonto(jugada.getMonto());
                                                ObjJugada.setNumero(jugada.getNumero());
                                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                               
                                                ObjJugada.setSuperPale("SI");
                                                lstJugadas.add(ObjJugada);
                                                lstLoteria.add(Loteria1.toString() + "-" + Loteria2.toString());
                                            }
                                        }
                                    }
                                    
                                    indexcheck++;
                                }

                                // In super palé mode the palé is still billed as a normal play on
                                // each lottery selected in the main row, in addition to the pairs.
                                for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                                    if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                        ObjJugada = new JugadaGeneric();
                                        ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                        ObjJugada.setIdLoteria2(0);
                                        ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                        ObjJugada.setLoteria2("");
                                        ObjJugada.setMonto(jugada.getMonto());
                                        ObjJugada.setNumero(jugada.getNumero());
                                        ObjJugada.setIdProducto(jugada.getIdProducto());
                                        ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                        ObjJugada.setSuperPale("NO");
                                        lstJugadas.add(ObjJugada);
                                    }
                                }
                            } else {
                                for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                                    if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                        ObjJugada = new JugadaGeneric();
                                        ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                        ObjJugada.setIdLoteria2(0);
                                        ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                        ObjJugada.setLoteria2("");
                                        ObjJugada.setMonto(jugada.getMonto());
                                        ObjJugada.setNumero(jugada.getNumero());
                                        ObjJugada.setIdProducto(jugada.getIdProducto());
                                        ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                        ObjJugada.setSuperPale("NO");
                                        lstJugadas.add(ObjJugada);
                                    }
                                }
                            }
                        } else if (jugada.getNumero().length() == 6) {
                            for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                                if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                    ObjJugada = new JugadaGeneric();
                                    ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                    ObjJugada.setIdLoteria2(0);
                                    ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                    ObjJugada.setLoteria2("");
                                    ObjJugada.setMonto(jugada.getMonto());
                                    ObjJugada.setNumero(jugada.getNumero());
                                    ObjJugada.setIdProducto(jugada.getIdProducto());
                                    ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                    ObjJugada.setSuperPale("NO");
                                    lstJugadas.add(ObjJugada);
                                }
                            }
                        }
                    }

                    for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {
                        for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                            if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                ObjJugada = new JugadaGeneric();
                                ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                ObjJugada.setIdLoteria2(0);
                                ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                ObjJugada.setLoteria2("");
                                ObjJugada.setMonto(jugada.getMonto());
                                ObjJugada.setNumero(jugada.getNumero());
                                ObjJugada.setSuperPale("NO");
                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                               
                                lstJugadas.add(ObjJugada);
                            }
                        }
                    }

                    for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
                        for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                            if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                ObjJugada = new JugadaGeneric();
                                ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                ObjJugada.setIdLoteria2(0);
                                ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                ObjJugada.setLoteria2("");
                                ObjJugada.setMonto(jugada.getMonto());
                                ObjJugada.setNumero(jugada.getNumero());
                                ObjJugada.setSuperPale("NO");
                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                lstJugadas.add(ObjJugada);
                            }
                        }
                    }

                    // Order type 2 sorts all rows by number. Otherwise rows stay in build order:
                    // quiniela, palé/tripleta, pick 3, pick 4.
                    if (Tools.config.getIdTipoOrden().intValue() == 2) {
                        Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
                    }

                    if (!Tools.config.getUseServiceApi()) {
                        // All rows are sent as one JSON array in a single save call.
                        jugadas = jugadas + ObjConvert.toJson(lstJugadas);
                        ObjResult = ObjSer.GuardarTickect(jugadas, "N");

                        if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
                            opcion = JOptionPane.DEFAULT_OPTION;
                            if (opcion.equals(JOptionPane.YES_OPTION)) {
                                ObjResult = ObjSer.GuardarTickect(jugadas, "S");
                            }
                        }
                    } else {
                        // On this path ObjResult stays null, and the result comes back in
                        // ticketResult instead.
                        ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
                    }

                    // The ticket is saved by this point, so the flag is set before printing. A
                    // print failure does not clear it.
                    TraditionalLotteryFacturada = true;

                    // Models are cleared before printing, so printing relies on the save results,
                    // not on the play tables.
                    if (limpiar)
                        LimpiarINT();

                    try {
                        if (chkImprimirINT.isSelected() == true) {
                            String dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);                            
                            
                            // The logo is sent as its own raw ESC/POS job before the ticket text.
                            // Its path is built as getPath() + "." + the logo route + ".png".
                            if (Tools.config.getIndMostrarLogo()) {
                            	
                            	ESCPOSApi escpos = new ESCPOSApi();
                            	escpos.printImage(Tools
                                        .loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
                            	Tools.printData2(escpos.printOutput.toByteArray());                               
                            }
                            
                            Tools.printData(dataToPrint);
                        }
                    } catch (Exception ex) {
                        // Every print error is replaced by one generic message. The ticket has
                        // already been saved when it appears.
                        throw new Exception("Ha ocurrido un error en la impresi\u00f3n");
                    }

                    // Read before the checkboxes are rebuilt below, while the current selection
                    // still exists.
                    lastLoteriaSelected = chkLoteriaGetCurrent().getIdLoteria();

                    if (limpiar) {
                        LlenarChecksINT();
                        // Super palé mode is switched off after each cleared sale, and the
                        // combination checkboxes are rebuilt to match.
                        chckbxEsSuperPaleINT.setSelected(false);
                        LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                    }
                    
                    try {
                        // When the service API was used, ObjResult is null, the lookup throws, and
                        // the label keeps its previous value.
                        lblLastTicketINT.setText(ObjResult.getProperty("Id").toString());
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }

	/*
	 *Clase principal de pantalla principal de la aplicación.
	 *
	 */

	
	// LDOM GUARDAR TICKET Y COBRAR
	private void facturarTicketINTLDom() {
		// Builds one JugadaGeneric per play and selected lottery, sends the list as JSON to the
		// service, then prints the result and resets the screen. Any exception ends up in the
		// error dialog at the bottom.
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
		try {
			// Clears the change shown for the previous ticket before a new sale starts.
			txtDevueltaINT.setText("");
			if (ValidarLoteriaINT()) {
				if (Tools.config.getIndProductoOneTime()) {
					//recibido
					String str = JOptionPane.showInputDialog(FrmPuntoVentaV2.frmPuntoDeVenta,"Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);
					if (!str.toString().equals(null) && !str.toString().equals("")){
						Double valor = Double.valueOf(str);
						// Commas are stripped from the formatted total before parsing, so
						// "1,250.00" becomes 1250.00. An amount equal to the total is accepted and
						// shows zero change.
						if(valor >= Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString())){
							// A value of 0 matches the "Si" index of the confirm dialog, so the
							// check below saves the ticket.
							n = 0;
							Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else{
							throw new Exception("El monto recibido debe ser mayor al monto total");
						}
					} else {
						// An empty amount still saves the ticket, but no change is computed.
						n = 0;
					}
				} else {
					Object[] options = { "Si", "No" };
					// Returns 0 for "Si", 1 for "No" and -1 when the dialog is closed. Only 0
					// saves the ticket.
					n = JOptionPane.showOptionDialog(FrmPuntoVentaV2.frmPuntoDeVenta, "Desea registrar el ticket?","Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION,	JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				}
				
				if (n.equals(0)) {
					// Recorro Quinielas
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) { //Cargar Quinelas al arreglo
						for (JCheckBox ObjCheck : arrchkLoteriaINT) { //For que recorre el arreglo de Loterias
							// Checkbox names follow "chk<id>", so "chk12" gives lottery 12. Only
							// selected lotteries that pass IsLotodomLottery produce plays.
							if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
								//Jugadas
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								// Drops the first three characters of the checkbox label to get
								// the lottery name.
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setIdProducto(jugada.getIdProducto());
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								lstJugadas.add(ObjJugada);
							}
						}
					}
					Integer Loteria1 = 0;
					Integer Loteria2 = 0;
					String Loteria1nombre = "";
					String Loteria2nombre = "";
					// Recorro Pale
					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {
						// Four-digit numbers are pales and six-digit numbers are tripletas.
						// Numbers of any other length are skipped.
						if (jugada.getNumero().length() == 4) {
							// The pair list is reset for each pale, so duplicates are only
							// filtered within one play.
							lstLoteria = new ArrayList<String>();
							if (chckbxEsSuperPaleINT.isSelected()) {
								Integer indexcheck = 0;
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
									Loteria1 = 0;
									Loteria2 = 0;
									if (Loteria1 == 0 && Loteria2 == 0) { //Siempre verdadero tras reiniciar las loterias
										for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) { //For que recorre todas las loterias
											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
												Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
												Loteria1nombre = ObjCheck.getText();
												Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
												Loteria2nombre = ObjCheckMaestro.getText();
											}
											
											// Puts the lower id first, so lotteries 7 and 3 both
											// give the key "3-7" and the pair is added once.
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// A super pale needs two different ids, both above
											// zero and both Lotodom. The ids can be left over from
											// a previous unselected checkbox, and the key check
											// stops them from being added twice.
											if (lstLoteria.indexOf(Loteria1.toString()+ "-"+ Loteria2.toString()) < 0 &&
													Loteria1 > 0 && Loteria2 > 0 && !Loteria1.equals(Loteria2) && IsLotodomLottery(Loteria1) && IsLotodomLottery(Loteria2)) {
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
												lstLoteria.add(Loteria1.toString()+ "-"+ Loteria2.toString());
											}
										}
									}
									indexcheck++;
								}
								// SI ES PALE COMBINADO AGREGAR TAMBIEN EL PALE NORMAL
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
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
							} else {
								// Recorro los checkbox
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										ObjJugada.setSuperPale("NO");
										lstJugadas.add(ObjJugada);
									}
								}
							}
						} else {
							if (jugada.getNumero().length() == 6) {
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										ObjJugada.setSuperPale("NO");
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}
					// Recorro Triplet3 PICK 3
					for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								ObjJugada.setIdProducto(jugada.getIdProducto());
								lstJugadas.add(ObjJugada);
							}
						}
					}
					// Recorro Pick4 PICK 4
					for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setIdProducto(jugada.getIdProducto());
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								lstJugadas.add(ObjJugada);
							}
						}
					}
					// Orden de la jugada
					if (Tools.config.getIdTipoOrden() == 2) {
						// Order type 2 sorts by number. Otherwise the plays keep insertion order:
						// quiniela, pale, pick 3, pick 4.
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
					}

					// Convierto a Json
					jugadas = jugadas + ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarTickectLDom(jugadas, "N");
					if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
						n = -1;
						if (n.equals(JOptionPane.YES_OPTION)) {
							ObjResult = ObjSer.GuardarTickectLDom(jugadas, "S");
						}
					}
					// The inputs are cleared before printing, because the ticket text is built
					// from the service result and not from the table models.
					LimpiarINT();
					// The ticket is already saved at this point, so a printing error only replaces
					// the message and does not undo the sale.
					try {
						if (chkImprimirINT.isSelected()) {
							String dataToPrint = this.crearDataToPrint(ObjResult, false, null);
							if (Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();
								// The logo is sent as raw ESC/POS bytes before the ticket text.
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}
					
					//Codigo para mostrar el ultimo que selecciono en la cual realizo el ultimo ticket
					lastLoteriaSelected = this.chkLoteriaGetCurrent().getIdLoteria();
					//Codigo para limpiar seleccion de checks al realizar un ticket
					this.LlenarChecksINT();
					// Super pale is turned off before the combination checkboxes are rebuilt, so
					// they are filled for normal mode.
					chckbxEsSuperPaleINT.setSelected(false);
					this.LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}


	
	
	// Expands every captured play into one JugadaGeneric per selected lottery, sends the whole
	// list as one JSON array, then clears the form and optionally prints. Any exception, including
	// bad numeric input, ends up as an error message from the outer catch.
	@SuppressWarnings({ "unchecked" })
    private void facturarTicketLOT(){
    	Gson ObjConvert = new Gson();
		String jugadas = "";
		
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 1;
		//Para el Super pale
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
	
		try {
			txtDevueltaINT.setText("");
			if (ValidarLoteriaLot()){

				if(Tools.config.getIndProductoOneTime()) {
					//Abrir un mesaje que capture el monto y automaticamente cerrar la venta.
					Double monto;
					String str =  JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE );					
					if(str == null || str.equals("")){
						n=1;
						throw new Exception("El monto recibido debe ser mayor al monto total");
					}else {
						Double valor=Double.valueOf(str);
						// Thousands separators are stripped before parsing, e.g. total "1,250.00"
						// and received "1500" give change 250.00.
						if(valor >= Double.parseDouble(txtMontoTotalINT.getText().replace(",","").toString())){
							n = 0;
							monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",","").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else{
							throw new Exception("El monto recibido debe ser mayor al monto total");
						}
					}
				}else{
					Object[] options = { "Si", "No"};
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el ticket?","Guardando ticket",
											 JOptionPane.YES_NO_CANCEL_OPTION,
											 JOptionPane.QUESTION_MESSAGE,null,
											 options, options[0]);
				}					

				// 0 is either "Si" (index 0 of options) or a received amount that covered the
				// total. Closing the dialog returns -1, so nothing is saved.
				if (n.equals(0) ){
					
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {	
							if (ObjCheck.isSelected()) {
								ObjJugada = new JugadaGeneric();
								// Checkbox names must be "chk" followed by the numeric lottery id;
								// any other name throws NumberFormatException here.
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
								ObjJugada.setIdLoteria2(0);
								// Drops the first three characters of the checkbox caption, so the
								// caption must be at least three characters long.
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setIdProducto(jugada.getIdProducto());
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								lstJugadas.add(ObjJugada);			
							}							
						}						
					}
										
					Integer Loteria1 = 0;					
					Integer Loteria2 = 0;
					String Loteria1nombre = "";					
					String Loteria2nombre = "";
					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {						
						// Four digits is a pale and six a tripleta; numbers of any other length in
						// this table are skipped without notice.
						if(jugada.getNumero().length()==4){//Es Pale o super pale
							// The pair list is reset per play so each pale gets its own set of
							// lottery pairs.
							lstLoteria = new ArrayList<String>();
							if (chckbxEsSuperPaleINT.isSelected()){
								Integer indexcheck =0;
												
								//Combina cada loteria seleccionada (maestro) con las demas seleccionadas (detalle)
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
									
									//Solo cuando las dos loterias son distintas de cero
								    Loteria1 = 0;					
									Loteria2 = 0;
									if(Loteria1 == 0 && Loteria2 == 0 ){
										
										for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
												Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk",""));
												Loteria1nombre = ObjCheck.getText();																
												Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk",""));												
												Loteria2nombre = ObjCheckMaestro.getText();
											}
										
											// Puts the lower id first so a pair chosen in either
											// order yields the same "low-high" key, e.g. 7 and 3
											// both become "3-7" and are added only once.
											if(Loteria2 < Loteria1){
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre= NombreLoteriaTemp;
											}
											
											//Valicacion para no ingresar dos jugadas iguales						
											if(lstLoteria.indexOf(Loteria1.toString()+"-"+Loteria2.toString()) < 0){
												// Pairs of a lottery with itself, or with an id
												// still at 0, are not added.
												if ((Loteria1 > 0 && Loteria2 > 0 ) && (!Loteria1.equals(Loteria2))){
													ObjJugada = new JugadaGeneric();
													ObjJugada.setIdLoteria(Loteria1);
													ObjJugada.setIdLoteria2(Loteria2);
													ObjJugada.setLoteria(Loteria1nombre);
													ObjJugada.setLoteria2(Loteria2nombre);
													ObjJugada.setMonto(jugada.getMonto());
													ObjJugada.setNumero(jugada.getNumero());
													ObjJugada.setSuperPale("SI");			
													ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
													lstJugadas.add(ObjJugada);
													lstLoteria.add(Loteria1.toString()+"-"+Loteria2.toString());
												}
											}																					
										}										
									}
									indexcheck+=1;
								}

								
								// A super pale also produces a plain pale for each lottery
								// selected in the main list.
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {	
									if (ObjCheck.isSelected()) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										lstJugadas.add(ObjJugada);			
									}							
								}
							}else{
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setSuperPale("NO");			
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										lstJugadas.add(ObjJugada);			
									}							
								}																							
							}
						}																
						else{//Es Tripleta
							if(jugada.getNumero().length()==6){														
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										lstJugadas.add(ObjJugada);			
									}							
								}
							}
						}								
					}

					for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {		
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected()) {							
								//Validamos que no sean loterias del LOTODOM
								if(IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk","")))==false){
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setSuperPale("NO");
									ObjJugada.setIdProducto(jugada.getIdProducto());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									lstJugadas.add(ObjJugada);			
								}							
							}
							
						}
					}
					
					// Without this sort the list stays in build order: quiniela, then
					// pale/tripleta, then pick.
					if(Tools.config.getIdTipoOrden()==2){
						Collections.sort(lstJugadas,JugadaGeneric.NumeroComparator); 
					}

					
					jugadas += ObjConvert.toJson(lstJugadas);
						
					ObjResult = ObjSer.GuardarTickectLot(jugadas,"N");                                        
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) ==100){
						n = -1;
						if(n.equals(0)){
							ObjResult = ObjSer.GuardarTickect(jugadas,"S");								
						}
					}

					// The form is cleared before printing, so a print failure does not undo the
					// saved ticket.
					LimpiarINT();
					
					try {
						//Imprimiendo el ticket
						if(chkImprimirINT.isSelected()){
							String dataToPrint = crearDataToPrintLot(ObjResult,false,null);
							if(Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath()+"."+Tools.getRutaLogoConsorcio()+".png"));
								Tools.printData2(obj2.printOutput.toByteArray());																	
							}
							Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						// Any printing failure replaces the original message. The lottery refresh
						// below is then skipped.
						throw new Exception("Ha ocurrido un error en la impresión");
					}							
			        // Remembers the current lottery before the checks are rebuilt.
			        lastLoteriaSelected = chkLoteriaGetCurrent().getIdLoteria(); 
			        LlenarChecksLot();   		        
					chckbxEsSuperPaleINT.setSelected(false);
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());				
				}
			}
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}		
    }	
	
	// Every check runs, so several messages can appear in one call. Pick4 plays are accepted here.
	private Boolean ValidarLoteriaINT(){
		Boolean Result = true;
		
		Boolean bolExistePALE = false;
		Integer cntAgregado = 0;
		Integer I=0;
		//Validando esSuper pale
		if(chckbxEsSuperPaleINT.isSelected()){
			cntAgregado = 0;
			for(I = 0; I<=arrchkLoteriaCombiINT.length-1;I++){
				if(arrchkLoteriaCombiINT[I].isSelected()){
					cntAgregado+=1;
				}
			}
			
			if(cntAgregado< 2){
				Result = false;
				
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR,"");
			}
		}

		if(quinielaModelINT.dataJugadas.size()==0 && paleTripletaModelINT.dataJugadas.size()==0 && pickTripletaModelINT.dataJugadas.size()==0 && pick4ModelINT.dataJugadas.size()==0){
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR,"");
		}

		if(txtMontoTotalINT.getText().isEmpty()){
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR,"");
		}

		return Result;
	}
	
	// Rejects pick4 plays. Super pale requires exactly two combination lotteries to be selected.
	private Boolean ValidarLoteriaLot(){
		Boolean Result = true;
		

		Integer cntAgregado = 0;
		Integer I=0;

		//Validando esSuper pale
		if(chckbxEsSuperPaleINT.isSelected()){
			cntAgregado = 0;
			for(I = 0; I<=arrchkLoteriaCombiINT.length-1;I++){
				if(arrchkLoteriaCombiINT[I].isSelected()){
					cntAgregado+=1;
				}
			}
			
			if(cntAgregado!= 2){
				Result = false;
				
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR,"");
			}
		}

		//Solo esta habilitario para Quiniela, pale , tripleta
		if(pick4ModelINT.dataJugadas.size()>0 ){
			Result = false;			
			mostrarMensaje("Esta loteria solo esta habilitada para productos quiniela, pale, super pale y tripleta", Tools.MENSAJE_ERROR,"");
		}

		
		if(quinielaModelINT.dataJugadas.size()==0 &&  paleTripletaModelINT.dataJugadas.size()==0 && pickTripletaModelINT.dataJugadas.size()==0 ){
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR , "");
		}

		if(txtMontoTotalINT.getText().isEmpty()){
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR,"");
		}

		return Result;
	}

	
	private void generarTripletafromQuinielaINT(Double monto, Boolean jugadaAuto) {
		Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		String numero = "";
		String numero2 = "";
		String numeroGenerado = "";
		String str;
		
		// A positive amount is used as given; zero or less asks the user.
		if (monto <= 0) {
			str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
		} else {
			str = monto.toString();
		}
		
		if (str != null && !str.equals("")) {
			Double valor = Double.valueOf(str);
			// Keeps only the integer part, e.g. 25.75 becomes 25.0.
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			if (valor > 0) {
				// Takes every combination with I < J < K, so 4 quinielas give 4 tripletas and 5
				// give 10.
				for (I = 0; I <= quinielaModelINT.getRowCount()-1; I++) { // Takes the first number
					numero = quinielaModelINT.dataJugadas.get(I).getNumero().toString();
					for (J = I+1; J <= quinielaModelINT.getRowCount()-1; J++) { // Takes the second
						numero2 = quinielaModelINT.dataJugadas.get(J).getNumero().toString();
						for (K = J+1; K <= quinielaModelINT.getRowCount()-1; K++) { // Takes the third
							numeroGenerado = numero.toString() + numero2.toString() + quinielaModelINT.dataJugadas.get(K).getNumero().toString();
							// Normalised so the same three numbers in any order are recognised as
							// a duplicate.
							numeroGenerado = getNumeroOrganizadoTripletaINT(numeroGenerado);
							if (validarDuplicadoTripletaINT(numeroGenerado)) {
								pickTripletaModelINT.addRow(0, "", numeroGenerado, valor,0.0, 4,"",jugadaAuto);
							}
						}
					}
				}
				calcularMontoTotalINT();
			}
		}
	}
	
	private void generarPalefromQuinielaINT(Boolean jugadaAuto) {
		Integer I = 0;
		Integer J = 0;
		String numero = "";
		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ","", JOptionPane.INFORMATION_MESSAGE);
		if (str != null && !str.equals("")) {
			Double valor = Double.valueOf(str);
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			if (valor > 0) {
				// Takes every pair with I < J, so n quinielas give n(n-1)/2 pales, e.g. 5 give 10.
				for (I = 0; I <= quinielaModelINT.getRowCount()-1; I++) {
					numero = quinielaModelINT.getValueAt(I,0).toString();

					for (J = I+1; J <= quinielaModelINT.getRowCount()-1; J++) {
						if (validarDuplicadoPaleINT(numero.toString() + quinielaModelINT.getValueAt(J,0).toString())) {
							paleTripletaModelINT.addRow(0, "", numero.toString() + quinielaModelINT.getValueAt(J,0).toString(),
									                    valor, "", 0, "",0.0,quinielaModelINT.getValueAt(J,5).toString(),"",2,false,jugadaAuto);
						}
					}
				}

				calcularMontoTotalINT();
			}
		}
	}
	
	// Expects at least four characters, split into two 2-digit halves. "1234" is a duplicate if
	// "1234" or "3412" is already in the table.
	private boolean validarDuplicadoPaleINT(String numero) {
		boolean result = true;
		Integer I = 0;
		String numero1 = numero.substring(0, 2).toString();
		String numero2 = numero.substring(2, 4).toString();
		for (I = 0; I <= paleTripletaModelINT.getRowCount()-1; I++) {
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2)) ||
				paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1))) {
				result = false;
				break;
			}
		}
		return result;
	}	
	
	
	// Returns 0.0 when the number is empty or when parsing or the service call fails. Failures are
	// shown as a message, not thrown.
	private Double validarDisponibleINT(String numero,String monto, Integer IdProducto, Integer IdLoteria, Integer IdLoteria2) throws Exception{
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
			// A second lottery id above zero marks the play as a super pale.
			if(IdLoteria2>0){
				ObjJugada.setSuperPale("SI");				
			}else{
				ObjJugada.setSuperPale("NO");								
			}
			
			if(!ObjJugada.getNumero().isEmpty()){
				try{
					result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
				}catch(Exception ex){
					mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
				}finally{
					objSer = null;
					ObjJugada = null;
					objSon = null;
				}				
			}
		}catch(Exception ex){	
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}
		return result;
	}


	    
    /**
     * Null arguments fail on unboxing. A value of zero or less leaves that play type unchanged.
     * All three tables are refreshed and the totals recomputed in any case, and the number field
     * is cleared.
     */
    public  void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta){
    	Integer I = 0;
    	 if(quiniela > 0)
    	 for(I = 0; I <= quinielaModelINT.dataJugadas.size()-1; I++){
    		 if(quinielaModelINT.dataJugadas.get(I).getNumero().length() == 2 && quinielaModelINT.dataJugadas.get(I).getIdProducto() == 1)
    		 quinielaModelINT.dataJugadas.get(I).setMonto(Double.parseDouble(quiniela.toString()));
    	 }
    	    	 
    	 
    	 if(pale > 0)
    	 for(I =0; I <= paleTripletaModelINT.dataJugadas.size()-1; I++){
    		 // There is no product filter here, so every four-digit row in this table takes the
    		 // pale amount, super pales included.
    		 if(paleTripletaModelINT.dataJugadas.get(I).getNumero().length() == 4)
    			 paleTripletaModelINT.dataJugadas.get(I).setMonto(Double.parseDouble(pale.toString()));
    	 }
    		 
    	 if(tripleta > 0)
    	 for(I = 0; I <= pickTripletaModelINT.dataJugadas.size()-1; I++){
    		 if(pickTripletaModelINT.dataJugadas.get(I).getNumero().length() == 6 && pickTripletaModelINT.dataJugadas.get(I).getIdProducto() == 4)
    		 pickTripletaModelINT.dataJugadas.get(I).setMonto(Double.parseDouble(tripleta.toString()));
    	 }
    	  
    	 quinielaModelINT.fireTableDataChanged();
    	 paleTripletaModelINT.fireTableDataChanged();
    	 pickTripletaModelINT.fireTableDataChanged();
    	      	
    	 calcularMontoTotalINT();
    	 txtNumeroINT.setText("");
    }
    
    //Validar antes de Agregar
    private boolean ValidarAgregarINT(String numero, String character){
    	// Returns false on any failure, after showing a message for each one found. It also sets
    	// bolEsquinielaDirecto, which AgregarJugadaINT reads right after.
    	boolean result = true;
    	boolean bolExiste = false;
    	Integer idGanadora = 0, IdProducto = 0;
   	 	LoterryProductsManager lottery = new LoterryProductsManager();
   	 	bolEsquinielaDirecto = false;
   	 	
   	 	
   	 	//SIN MONTO, MAS DE 2 DIGITOS ES DIRECTO CON EL MONTO INCLUIDO
	    	 if(txtMontoINT.getText().trim().isEmpty()){
    		 if(txtNumeroINT.getText().length() <= 2){
		    	 result = false;
		         mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR, "");
		         bolEsquinielaDirecto = false;
	    	 }else
	    		 bolEsquinielaDirecto = true;
	     }
    	 
    	 //Validar numero capturado
	    if(txtNumeroINT.getText().trim().isEmpty()){
	    	 result = false;
	         mostrarMensaje("Debe capturar el numero a jugar", Tools.MENSAJE_ERROR, "");
	    }
    	 
    	 // Direct plays with the amount embedded in the number skip the product and amount checks.
    	 if(!bolEsquinielaDirecto){
        	 //Validar formato del producto
        	IdProducto = lottery.getProduct(numero, character, numero.length(), chckbxEsSuperPaleINT.isSelected());
        	if(IdProducto <= 0){
        		 result = false;
                 mostrarMensaje("El formato del número no se corresponde con ningún producto", Tools.MENSAJE_ERROR, "");
        	}    	
        	 //Validar Monto
        	if(txtMontoINT.getText().trim().isEmpty()){
            	 result = false;
                 mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR, "");
            }else if(Double.parseDouble(txtMontoINT.getText().replace("+","").trim().toString()) <= 0){
       		 	 result = false;
                 mostrarMensaje("El Monto a jugar debe ser mayor a cero", Tools.MENSAJE_ERROR, "");
            }
       	 	//Validar cantidades sin decimales
       	else if(IdProducto == 1 || IdProducto == 2 || IdProducto == 3 || IdProducto == 4){
       		if(Double.parseDouble(txtMontoINT.getText().replace("+","").trim().toString()) % 1 != 0){
       			result = false;
       			mostrarMensaje("El Monto a jugar debe ser sin decimales", Tools.MENSAJE_ERROR, "");
       		}
       	}
    	 }
    	
    	return result;
    	
    }

    //Organizar numero tripleta
    private String getNumeroOrganizadoTripletaINT(){
    	// Sorts the three two-digit pairs ascending by numeric value, keeping their leading zeros:
    	// "301005" gives "051030". Equal pairs still come out sorted: "101005" gives "051010".
    	// Needs at least six characters.
    	String numero1 = txtNumeroINT.getText().substring(0,2);
    	String numero2 = txtNumeroINT.getText().substring(2,4);
    	String numero3 = txtNumeroINT.getText().substring(4,6);
    	String Result = "";
    	
    	if(Integer.valueOf(numero1) <= Integer.valueOf(numero2) && Integer.valueOf(numero1) <= Integer.valueOf(numero3)){
			Result = numero1.toString();
	    	if(Integer.valueOf(numero2) < Integer.valueOf(numero3)){
	    		Result = Result + numero2.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero2.toString();
	    	}
		}else if(Integer.valueOf(numero2) < Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3)){
			Result = numero2.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero3)){
	    		Result = Result + numero1.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero1.toString();
	    	}
		}else{
			Result = numero3.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
	    		Result = Result + numero1.toString() + numero2.toString();
	    	}else{   
	    		Result = Result + numero2.toString() + numero1.toString();
	    	}
		}

    	return Result;
    }
    
    //Organizar numero pale
    private String getNumeroOrganizadoPaleINT(){
    	// Orders the two pairs ascending, so "3512" and "1235" both become "1235". Equal pairs are
    	// kept as typed. Needs at least four characters.
    	String numero1 = txtNumeroINT.getText().substring(0,2);
    	String numero2 = txtNumeroINT.getText().substring(2,4);
    	String Result = "";
    	
        if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
     	   Result = numero1.toString() +  numero2.toString();
        }else {
     	   Result = numero2.toString() +  numero1.toString();
        }

    	return Result;
    }

    //Organizar numero pale
    private String getNumeroOrganizadoPaleINT(String numero){
    	// Same ordering as above, applied to the given number instead of the number field.
    	String numero1 = numero.substring(0,2);
    	String numero2 = numero.substring(2,4);
    	String Result = "";
    	
        if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
     	   Result = numero1.toString() +  numero2.toString();
        }else {
     	   Result = numero2.toString() +  numero1.toString();
        }

    	return Result;
    }
    
    //AGREGAR JUGADA DESDE INTERFAZ USUARIO
    private void AgregarJugadaINT(){
    	// Adds the typed play and, when the amount has a "+" part, a second play for the product's
    	// combine product. Any exception, parse errors included, is shown as an error message, and
    	// the fields are left as typed.
    	String numero = "";
    	String monto = "";
    	String monto2 = "";
    	Double disponible = 0d;
    	Integer IdProducto = 0;
    	LoteriaProductos producto = new LoteriaProductos();
   	 	LoterryProductsManager lottery = new LoterryProductsManager();
   	 	
   	 	String character = "";
   	 	Boolean combinar = false;
	   	 LoteriaHelper loteria = null;
   	 	LoteriaHelper loteria2 = new LoteriaHelper();
   	 	String aditionalChar = "";
   	 	Boolean continuef = false;
   	 	
    	
    	try{
    		//GET CHARACTER NO NUMERIC
    		for(int i = 0; i < txtNumeroINT.getText().length(); i++){
    			// Once the first non-digit appears, continuef stays true, so every later character
    			// joins the suffix, digits included: "1234B5" gives character "B5" and numero
    			// "1234".
    			if(!Character.isDigit(txtNumeroINT.getText().toString().charAt(i)) || continuef){
    				character = character + String.valueOf(txtNumeroINT.getText().toString().charAt(i));
    				continuef = true;
    			}
    		}
    		
		    numero = txtNumeroINT.getText().replace(character, "");
		    if(ValidarAgregarINT(numero, character)){
				 if(bolEsquinielaDirecto){
						//Los 2 ultimos digitos son el numero, el resto es el monto
						numero = txtNumeroINT.getText().trim().substring(txtNumeroINT.getText().length()-2, txtNumeroINT.getText().length());
						monto = txtNumeroINT.getText().trim().substring(0, txtNumeroINT.getText().length()-2);
						 
					 }else{
						 // The amount field may hold "main+secondary": "10+5" plays 10 on the
						 // product and 5 on its combine product. Parts after the second are
						 // ignored.
						 String [] montoarr = txtMontoINT.getText().trim().split("[+]");
						 if(montoarr.length > 1){
							 monto = montoarr[0];
							 monto2 = montoarr[1];
						 }else{
							 monto = txtMontoINT.getText().trim();
						 }
					 }
					
					//MONTO EN LIMPIOS
					if(numero.length() == 2){
						// Two-digit plays have their amount scaled by the configured peso value.
						// With a factor of 5, "10" becomes "50.0".
						Double valor = Double.valueOf(monto);
						valor = valor * Tools.config.getValorPeso();
						monto = valor.toString();
					}
					
					if(Double.parseDouble(monto) <= 0)
						throw (new Exception("El monto debe ser mayor a cero"));
					
					 //VALIDAR PRODUCTO EXISTE, OBTENERLO
					 IdProducto = lottery.getProduct(numero, character, numero.length(),  chckbxEsSuperPaleINT.isSelected());
					 combinar = lottery.getProductCombine(numero, character, numero.length(),  chckbxEsSuperPaleINT.isSelected());
					 

					 if(Tools.config.getValidarJugada()){
								
						// If the availability lookup throws, disponible falls back to the
						// requested amount, so the limit check below passes.
						try {
							disponible =  validarDisponibleINT(numero, monto, IdProducto, loteria.getIdLoteria(), loteria2.getIdLoteria());
						} catch (Exception ex) {
							disponible = Double.valueOf(monto);
						}
									
						if(disponible < Double.valueOf(monto)){
							throw (new Exception("El monto de la jugada excede el monto disponible: (Monto Disponible= "+ disponible.toString() +")"));
						}
					 }
							 
					//AGREGAR JUGADA A TABLAS LOCALES
					AgregarDetalleJugada(IdProducto, numero, monto, disponible, combinar);
					 
					//JUGADA SECUNDARIA
					if(!monto2.isEmpty()){
							 
						// The secondary play reuses the main play's disponible and combinar
						// values.
						producto = lottery.getProduct(IdProducto);
						 
						//VALIDAR JUGADA SECUNDARIA
						if(producto.getIdProductoCombinar() > 0){
							AgregarDetalleJugada(producto.getIdProductoCombinar(), numero, monto2, disponible, combinar);
						}
					}
					
					//LIMPIAR CAMPOS
					txtMontoINT.setText("");
					// Fields are cleared only after both plays are added.
					txtNumeroINT.setText("");
		    }
    		
	    	//TOTALES
			calcularMontoTotalINT();
    	}catch(Exception ex){
    		mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
    	}
    }
    
    //Organizar numero tripleta
    private String getNumeroOrganizadoTripletaINT(String numero){
    	// Same ordering as the field-based tripleta version, applied to the given number.
    	String numero1 = numero.substring(0,2);
    	String numero2 = numero.substring(2,4);
    	String numero3 = numero.substring(4,6);
    	String Result = "";
    	
    	if(Integer.valueOf(numero1) <= Integer.valueOf(numero2) && Integer.valueOf(numero1) <= Integer.valueOf(numero3)){
			Result = numero1.toString();
	    	if(Integer.valueOf(numero2) < Integer.valueOf(numero3)){
	    		Result = Result + numero2.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero2.toString();
	    	}
		}else if(Integer.valueOf(numero2) < Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3)){
			Result = numero2.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero3)){
	    		Result = Result + numero1.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero1.toString();
	    	}
		}else{
			Result = numero3.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
	    		Result = Result + numero1.toString() + numero2.toString();
	    	}else{   
	    		Result = Result + numero2.toString() + numero1.toString();
	    	}
		}
    	return Result;
    }
    
	/**
	 * Pale and tripleta numbers are sorted before insertion, so the same pairs typed in any order
	 * give one form. Combinations are also built from that sorted number. Ids outside the listed
	 * cases add no row, but combinar still runs.
	 */
	private void AgregarDetalleJugada(Integer IdProducto, String numero, String monto, Double disponible, Boolean combinar){
 
		switch(IdProducto){
		case 1:
			//DIRECTOOOOOOS
			quinielaModelINT.addRow(0, "", numero, Double.parseDouble(monto), disponible, "", IdProducto, false);
			
			// The double invokeLater defers the scroll until after the events queued by the row
			// insertion have run, so the scrollbar maximum already includes the new row.
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                        jpnQuinielasINT.getVerticalScrollBar().setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		
		case 2:
			//PALEEEEES
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), "",0,"", disponible, "" , "", IdProducto, false, false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		case 3:
			//SUPER PALEEEEES
			numero = getNumeroOrganizadoPaleINT(numero);
			// Super pale rows differ from pale rows only by the "SI" flag and the product id.
			paleTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), "SI",0,"", disponible, "" , "", IdProducto, false, false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			
			break;
		case 14:
		case 15:
		case 16:
		case 17:
		case 11:
		case 12:
		case 13:
		case 8:
		case 24:
		case 25:
		case 26:
		case 27:
		case 5:
		case 6:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 23:
		case 34:
		case 7:
		case 9:
		case 10:
			// All these product ids share the pick table and its scroll pane.
			pick4ModelINT.addRow(0, "",numero, Double.parseDouble(monto), disponible, IdProducto, "", false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		case 4:
			
			numero = getNumeroOrganizadoTripletaINT(numero);
			pickTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), disponible, IdProducto, "", false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlTripletaINT.getVerticalScrollBar().setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			
			break;
		case 22:
			//PALE INMEDIATO
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), "",0,"", disponible, "" , "", IdProducto, false, false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		}
		
		
		if(combinar){
			generarCombinacion(IdProducto, numero);	
		}
	}
	
	
	/**
	 * Reads the amount field again rather than the parsed amount, so it must run before
	 * AgregarJugadaINT clears the fields. For two-digit plays this is the raw value, without the
	 * peso factor.
	 */
	private void generarCombinacion(Integer IdProducto, String numero){
		switch(IdProducto){
		case 1:
			GenerarDirectos(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 2:
			GenerarPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 3:
			GenerarSuperPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 4:
			GenerarTripleta(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 5: //Pick3 straight
			GenerarPick3Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 6: //Pick3 box
			GenerarPick3Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 7: //Pick4 straight
			GenerarPick4Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 8: //Pick4 box
			GenerarPick4Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 9: //Pick5 straight
			GenerarPick5Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 10: //Pick5 box
			GenerarPick5Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		}
	}
	
	/**
	 * Created once, on the first call. It starts hidden and selected.
	 */
	private JCheckBox getChkMultilot(){
		if(chkMultilot == null){
			chkMultilot = new JCheckBox("Multi-Lot");
			chkMultilot.setVisible(false);
			chkMultilot.setSelected(true);
			chkMultilot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultilot.setBackground(Color.WHITE);
			chkMultilot.setBounds(1143, 198, 132, 24);
		}
		return chkMultilot;
	}
	
	//GENERAR DIRECTO INVERTIDO
	private void GenerarDirectos(String numero, Double monto, Integer IdProducto){
		// Adds the two digits reversed ("23" gives "32") as a generated row with zero available,
		// only when validarDuplicadoQuinielaINT accepts it. A pair like "11" reverses to itself.
		// Needs at least two characters.
		String numero1 = "";
		
		if(monto > 0){
		numero1 = numero.substring(1,2).toString() + numero.substring(0,1).toString();
    	if(validarDuplicadoQuinielaINT(numero1.toString())){
    		quinielaModelINT.addRow(0, "", numero1.toString(), monto, 0.0, "", IdProducto,true);
    	}
		}
    	calcularMontoTotalINT();
	}
	
	//GENERAR PALES COMBINADOS
		private void GenerarPale(String numero, Double monto, Integer IdProducto){
			// Only pale combinations pass through a duplicate check. The tripleta and super pale
			// generators below add every generated number.
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadasPale(numero);
		    	
		    	if(datos.size() > 0)
	  				for(String num: datos){
		  				if(validarDuplicadoPaleINT(num)){
		  					paleTripletaModelINT.addRow(0, "", num.toString(), monto, "N",0,"",0.0, "", "",IdProducto, false, true);
		  				}
	  				}
			}
	    	calcularMontoTotalINT();
		}
		
		//GENERAR TRIPLETAS COMBINADAS
		private void GenerarTripleta(String numero, Double monto, Integer IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadasTripleta(numero);
		    	
		    	if(datos.size() > 0)
	  				for(String num: datos){
	  					pickTripletaModelINT.addRow(0, "", num.toString(), monto, 0.0, IdProducto ,"", true);
	  				}
			}
			calcularMontoTotalINT();
				
			
		}
		
		//GENERAR SUPER PALES
		private void GenerarSuperPale(String numero, Double monto, Integer IdProducto){
			// Super pales are generated with GenerarPosiblesJugadasPales and an argument of 2, not
			// with the pale generator.
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadasPales(numero, 2);
				if(datos.size() > 0)
		 				for(String num: datos){
		 					paleTripletaModelINT.addRow(0, "", num.toString(), monto, "N",0,"",0.0, "", "", IdProducto, false, true);
		 				}
					}
			calcularMontoTotalINT();
		}
		
		private void GenerarPick3Straight(String numero, Double monto, int IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
    			GenerarPosiblesJugadas(numero);
    			if(datos.size() > 0)
	  				for(String num: datos){
	  					pick4ModelINT.addRow(0, "", num.toString(), monto,0.0, IdProducto, "", true);
	  				}
    			}
    		calcularMontoTotalINT();
			
		}
		
		/**
		 * Uses the same generator and row layout as the straight variant. Only IdProducto differs.
		 */
		private void GenerarPick3Box(String numero, Double monto, int IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadas(numero);
    	
	    		if(datos.size() > 0)
	    			for(String num: datos){
	    				pick4ModelINT.addRow(0, "", num.toString(), monto,0.0, IdProducto, "", true);
	    			}
			}
			calcularMontoTotalINT();
		}
		
		private void GenerarPick4Straight(String numero, Double monto, int IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
    			GenerarPosiblesJugadas(numero);
    	
    			if(datos.size() > 0)
    				for(String num: datos){
    					pick4ModelINT.addRow(0, "", num.toString(), monto,0.0, IdProducto, "", true);
    				}
    		}
			// Totals are recomputed even when the amount is zero and nothing was added.
			calcularMontoTotalINT();
		}



	
		
		/**
		 * A null monto throws on doubleValue. Rows are added only for a positive amount, one per
		 * alternate ordering, each carrying the full monto. The total is recalculated even when
		 * nothing was added.
		 */
		private void GenerarPick4Box(final String numero, final Double monto, final int IdProducto){
			 datos = new ArrayList<String> ();
			if(monto.doubleValue() > 0){		
				GenerarPosiblesJugadas(numero);
				
				if(datos.size() > 0){
					for (String  num_ : datos) {
						pick4ModelINT.addRow(0, "", num_.toString() ,monto.doubleValue(), 0D,IdProducto, "",true);
					}
				
				}
			}
			
			calcularMontoTotalINT();
		}
		
		
	
		/**
		 * Same flow as GenerarPick4Box: reset datos, add one row per ordering other than the
		 * entered number, then recalculate the total.
		 */
		private void GenerarPick5Straight(final String numero, final Double monto, final int IdProducto){
			 

			 datos = new ArrayList<String> ();
			if(monto.doubleValue() > 0){					
				GenerarPosiblesJugadas(numero);
				
				if(datos.size() > 0){
					for (String  num_ : datos) {
						pick4ModelINT.addRow(0, "", num_.toString() ,monto.doubleValue(), 0D,IdProducto,"",true);
					}
				
				}
				
				
				
				
			}
			
			calcularMontoTotalINT();
		}
		
	
		/**
		 * Same flow as GenerarPick4Box. The straight and box variants differ only in the
		 * IdProducto they are called with.
		 */
		private void GenerarPick5Box(final String numero, final Double monto, final int IdProducto){
			 
			 datos = new ArrayList<String> ();
			if(monto.doubleValue() > 0){	
				
				GenerarPosiblesJugadas(numero);
				
				if(datos.size() > 0){
					for (String  num_ : datos) {
						pick4ModelINT.addRow(0, "", num_.toString() ,monto.doubleValue(), 0D,IdProducto,"",true);
					}
				
				}
				
			
			}
			
			calcularMontoTotalINT();
		}
		
		/**
		 * Every character of num must be a digit, or parseInt throws NumberFormatException. Each
		 * ordering the permutation generator yields is appended to datos. For a 3-digit input with
		 * distinct digits there are 6 orderings, so up to 5 are added.
		 */
		private void GenerarPosiblesJugadas(final String num)  {		
			 Generator<Integer> generator=null;
			 Integer[] arrInteger = new Integer[num.length()];
			 String numeroIn="";
			
			for(int i = 0; i < num.length(); i++){
				arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
			}
	        
	        ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);
	        generator = Factory.createPermutationGenerator(initialVector);
	        
	        for (ICombinatoricsVector<Integer> perm3 : generator)  {
	           numeroIn ="";
	          
	            for (int j = 0; j < perm3.getSize();j++) {	            
	            	numeroIn += perm3.getValue(j).toString();
	            }
	        	// The entered number itself is left out, so datos holds only the other orderings.
	        	if(!num.equalsIgnoreCase(numeroIn))
	            	datos.add(numeroIn.toString());
	        }    
    		
		}
		
		/**
		 * Reads indexes 0 to 3, so num needs at least 4 digits or the array access throws. Only
		 * the passes with i == 0 and i == 1 add anything. For 1234 this appends 4321, 1243 and
		 * 3421 without clearing datos first.
		 */
		private void GenerarPosiblesJugadasPale(final String num)  {		
			
			Integer[] arrInteger = new Integer[num.length()];
			 String numeroIn="";
			
			for(int i = 0; i < num.length(); i++){
				arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
			}
	        /**Combinaciones fijas reordenando los digitos del numero*/
		
			for(int i = 0; i < num.length()-1; i++){
				
				if(i == 0){
					numeroIn = arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn =  arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
			}
	       
    		
		}
		/**
		 * Reads indexes 0 to 5, so num needs at least 6 digits. For 123456 this appends 654321,
		 * then 124356 and 341256.
		 */
		private void GenerarPosiblesJugadasTripleta(final String num)  {		
			
			Integer[] arrInteger = new Integer[num.length()];
			 String numeroIn="";
			
			for(int i = 0; i < num.length(); i++){
				arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
			}
	        /**Combinaciones fijas reordenando los digitos del numero*/
		
			for(int i = 0; i < num.length()-1; i++){
				
				if(i == 0){
					numeroIn = arrInteger[5].toString() + arrInteger[4].toString() + 
							   arrInteger[3].toString() + arrInteger[2].toString() + 
							   arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[4].toString() + arrInteger[5].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn =  arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString() + arrInteger[4].toString() + arrInteger[5].toString();
					datos.add(numeroIn.toString());
				}
			}
	       
    		
		}
	
		
		/**
		 * Splits num into groups of lenJugada characters and permutes the groups, not the digits.
		 * A lenJugada of 0 throws ArithmeticException. Characters left over after the last full
		 * group are dropped. For 102030 with length 2, the groups are 10, 20 and 30, giving
		 * orderings such as 103020 but not 102030 itself.
		 */
		private void GenerarPosiblesJugadasPales(final String num, int lenJugada)  {		
			 
			String[] arrInteger = new String[num.length() / lenJugada];
			String numeroIn="";
			int index = 0;
			
			for(int i = 0; i < num.length(); i++){	
				numeroIn  += String.valueOf(num.charAt(i));
				
				if((i+1) % lenJugada == 0 && i > 0){
					arrInteger[index] = numeroIn;
					numeroIn ="";
					index++;
				}
			}
			
			ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);
			Generator<String> generator = Factory.createPermutationGenerator(initialVector);
	        
	        for (ICombinatoricsVector<String> perm3 : generator)  {
	           numeroIn ="";
	          
	            for (int j = 0; j < perm3.getSize();j++) {	            
	            	numeroIn += perm3.getValue(j).toString();
	            }
	        	if(!num.equalsIgnoreCase(numeroIn))
	            	datos.add(numeroIn.toString());
	        }
    		
		}
		/**
		 * This method creates btnPay...
		 *
		 */
		
		private JButton getBtnPay(){
			// Created once and reused. The listener is attached only on that first call, so
			// repeated calls do not stack listeners.
			if(btnPay == null){
				btnPay = new JButton("Pagar");
				btnPay.addActionListener(new ActionListener() {//btnPay action Listener
					public void actionPerformed(ActionEvent e) {
						// A new payment form is built on every click. The tab is switched to index
						// 1 before it is shown, so tabbedPane must already exist.
						FrmPagarTicketUS frmPagarTicketUS = new FrmPagarTicketUS();
						
						tabbedPane.setSelectedIndex(1);
						frmPagarTicketUS.frmPagarTicket.setVisible(true);
						
						
					}
				});
				btnPay.setHorizontalAlignment(SwingConstants.LEFT);
				btnPay.setFont(new Font("Dialog", Font.BOLD, 15));		
				// Spans x 856 to 996, which is exactly where btnBalance starts, so the two buttons
				// sit edge to edge.
				btnPay.setBounds(856, 588, 140, 39);
			}
			return btnPay;
		}
	
		/**
		 * This method creates btnBalance...
		 *
		 */
		
		private JButton getBtnBalance(){
			// Lazily created like btnPay, with a single listener.
			if(btnBalance == null){
				btnBalance = new JButton("Balance");
				btnBalance.addActionListener(new ActionListener() {//btnBalance action Listener
					public void actionPerformed(ActionEvent e) {
				
						VisualizarBalance();			
					}
				});
				btnBalance.setHorizontalAlignment(SwingConstants.LEFT);
				btnBalance.setFont(new Font("Dialog", Font.BOLD, 15));		
				btnBalance.setBounds(996, 588, 140, 39);
			}
			return btnBalance;
		}
	
		/**
		 * Builds the balance table as HTML with @ placeholders, then substitutes formatted amounts
		 * from obj.
		 */
		private void VisualizarAyuda(){
			FrmVisorHTML objFrm = null;
			String[] arrDatoFecha=new String[0];
			String fecha="", data="";
			UtilDateModel model = new UtilDateModel();
			SimpleDateFormat formatter=new SimpleDateFormat("dd-MM-yyyy");
			WebServiceHelper obPrintFormatClietne = new WebServiceHelper();
			BalanceClienteResult obj = new BalanceClienteResult();
			String strMessage = "";
			
			try {
		
						strMessage +="            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
						strMessage +="                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";

						strMessage +=" <tfoot>";
						
								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @RESULTADOVENTAS </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";
								
								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @TICKETPEND </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @RECARGA </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @OTRO </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @TOTALVENTAS </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @BALANCEANTERIOR </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @MONTORECIBIDO </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @MONTOENTREGADO </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";


								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
								strMessage +="                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h3> @BALANCEALDIA </h3>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";							
								strMessage +="                    </table>";
								
							
								// Replacement has to run after the whole string is built.
								// String.replace substitutes every occurrence of a placeholder.
								strMessage =strMessage.replace("@RESULTADOVENTAS", tools.Tools.formatMonto(obj.getVentaLoteria()));
								strMessage =strMessage.replace("@TICKETPEND",  tools.Tools.formatMonto(obj.getVentasTicketPend()));
								strMessage =strMessage.replace("@RECARGA",  tools.Tools.formatMonto(obj.getVentaRecargas()));
								strMessage =strMessage.replace("@OTRO ",  tools.Tools.formatMonto(obj.getVentasSeguros()));
								// The total adds lottery, top-ups and insurance only, and leaves
								// out pending tickets. For example, 1000 + 200 + 50 gives 1250.
								strMessage =strMessage.replace("@TOTALVENTAS", tools.Tools.formatMonto( obj.getVentaLoteria() + obj.getVentaRecargas() + obj.getVentasSeguros()));
								strMessage =strMessage.replace("@BALANCEANTERIOR", tools.Tools.formatMonto(obj.getBalanceAnterior()));
								strMessage =strMessage.replace("@MONTORECIBIDO",  tools.Tools.formatMonto(obj.getMontoPerdidas()));
								strMessage =strMessage.replace("@MONTOENTREGADO",  tools.Tools.formatMonto(obj.getMontoEntregado()));
								strMessage =strMessage.replace("@BALANCEALDIA",  tools.Tools.formatMonto(obj.getBalanceDia()));
						
						SoapObject objSoap = new SoapObject("", "");
						// The viewer is shown through the static FrmVisorHTML.frame, not through
						// objFrm.
						objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
						FrmVisorHTML.frame.setVisible(true);
				
			}  catch (Exception ex) {
				// Any failure while building or showing the view is reported as an error message
				// instead of being propagated.
				mostrarMensaje(ex.getMessage() ,tools.Tools.MENSAJE_ERROR, "");
			}
		}



	/**
	 * Builds an HTML balance table for the date in txtFechaLoteria and shows it in an FrmVisorHTML
	 * window.
	 */
	private void VisualizarBalance() {
		 FrmVisorHTML objFrm= null;
		  
		String[] arrDatoFecha;
		 String fecha="", data="";
		 UtilDateModel model = new UtilDateModel();
		 SimpleDateFormat format= new SimpleDateFormat("dd-MM-yyyy"); 
		 WebServiceHelper ObjSer= new WebServiceHelper(); 
		 BalanceClienteResult obj= new BalanceClienteResult();
		 String strMessage = "";
		  try{
			// The tab changes before any parsing, so it happens even when the rest of this method
			// fails.
			tabbedPane.setSelectedIndex(1);
			// The date field must start with ten characters in dd-MM-yyyy form. Anything shorter,
			// or without two dashes, or with non-digit parts, throws here and ends in the error
			// message below.
			arrDatoFecha = txtFechaLoteria.getText().substring(0, 10).split("[-]");
		    // UtilDateModel takes year, zero-based month, day. So the parts are used in reverse
		    // order and the month is lowered by one: a field starting "dd-03-yyyy" gives month 2.
		    model.setDate(Integer.valueOf(arrDatoFecha[2]).intValue(),
		    	Integer.valueOf(arrDatoFecha[1]).intValue()-1,
		    	Integer.valueOf(arrDatoFecha[0]).intValue());
		    // getValue returns null while the model is unselected, so this step must come before
		    // reading the date.
		    model.setSelected(true);
		    Date myDate= model.getValue();
		    // The service receives the date re-formatted as dd-MM-yyyy from the model's value.
		    obj= ObjSer.getBalanceTerminalFechaCorte( format.format(myDate));
		    
		    strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			   strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			   strMessage += " <tfoot>";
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
			   strMessage += "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h3> @BALANCEALDIA </h3>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   
			   strMessage += "                    </table>";
			   
			   // Each placeholder occurs once in the template and no placeholder is a prefix of
			   // another, so the order of these replacements does not change the result.
			   strMessage = strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
			   strMessage = strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
			   strMessage = strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
			   // The search text includes the trailing space, matching " @OTRO </h4>" in the
			   // template, so that space is replaced along with the placeholder.
			   strMessage = strMessage.replace("@OTRO ",Tools.formatMonto(obj.getVentasSeguros()));
			   // The total adds only lottery, recharges and insurance sales. Pending tickets are
			   // shown on their own row but are not part of the sum: 1000 + 200 + 50 gives 1250
			   // whatever TK PENDIENTE holds.
			   strMessage = strMessage.replace("@TOTALVENTAS", Tools.formatMonto(Double.valueOf(obj.getVentaLoteria() + obj.getVentaRecargas() + obj.getVentasSeguros())));
			   
			   strMessage = strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
			   strMessage = strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
			   strMessage = strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
			   strMessage = strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
			   
			   
			  SoapObject objSoap = new SoapObject("","");
			  objFrm = new FrmVisorHTML(strMessage, 2,"Balance",objSoap);
			  // The window is shown through FrmVisorHTML's static frame field, so this line must
			  // run after the constructor call above.
			  FrmVisorHTML.frame.setVisible(true);
				
		}catch(Exception ex){
			this.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	/**
	 * Created on first call and reused afterwards, so the border and layout settings are applied
	 * once.
	 */
	private JPanel getPnlTipoProducto(){
		if (pnlTipoProducto == null) {
			pnlTipoProducto = new JPanel();
			pnlTipoProducto.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlTipoProducto.setEnabled(true);
			pnlTipoProducto.setBackground(Color.WHITE);
			pnlTipoProducto.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlTipoProducto.setBounds(21, 0, 1116, 60);
			TitledBorder border = new TitledBorder(" TIPO [ SHIFT ] ");
			 
		 
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlTipoProducto.setBorder(border);
			// This cast holds only because no layout was set on the panel, leaving JPanel's
			// default FlowLayout. Setting another layout first would make it throw.
			FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlTipoProducto.getLayout();
			fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
			fl_pnlTipoProducto.setVgap(0);
			fl_pnlTipoProducto.setHgap(0);
			pnlTipoProducto.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return pnlTipoProducto;
	}
	 
	
	/**
	 * Like the other getters here, the button and its listener are built once; later calls return
	 * the same instance.
	 */
	private JButton getCmdCambiarMontoINT() {
		if (cmdCambiarMontoINT == null) {
			cmdCambiarMontoINT = new JButton("Cambiar Monto");
			cmdCambiarMontoINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The number field is set to "0" before the amount change starts.
					txtNumeroINT.setText("0");
					getCambiarMonto();
				}
			});
			cmdCambiarMontoINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCambiarMontoINT.setBounds(261, 547, 158, 39);
		}
		return cmdCambiarMontoINT;
	}

	private JButton getCmdGenerarPaleINT() {
		if (cmdGenerarPaleINT == null) {
			cmdGenerarPaleINT = new JButton("Generar Pale");
			cmdGenerarPaleINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					generarPalefromQuiniela(0.0 , false);
				}
			});

			// Key presses made while this button has focus are passed to asignarEvento, so
			// keyboard handling keeps working after the button takes focus.
			cmdGenerarPaleINT.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
				}
				public void keyReleased(KeyEvent arg0) {

				}
				public void keyTyped(KeyEvent arg0) {

				}
			});
			cmdGenerarPaleINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarPaleINT.setBounds(429, 547, 158, 39);
		}
		return cmdGenerarPaleINT;
	}

	private JButton getCmdGenerarQuinielaPale() {
		if (cmdGenerarQuinielaPale == null) {
			cmdGenerarQuinielaPale = new JButton("Pale - Q");
			cmdGenerarQuinielaPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarQuinielaFromPale();
				}
			});
			cmdGenerarQuinielaPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarQuinielaPale.setBounds(587, 547, 117, 39);
		}
		return cmdGenerarQuinielaPale;
	}

	private JButton getCmdGenerarTripletaINT() {
		if (cmdGenerarTripletaINT == null) {
			cmdGenerarTripletaINT = new JButton("Generar Tripleta");
			cmdGenerarTripletaINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarTripletaINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarTripletafromQuinielaINT(0.0, false);
				}
			});
			// Same forwarding as on the Pale button, so keys pressed while this button has focus
			// reach asignarEvento.
			cmdGenerarTripletaINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
				}
				public void keyReleased(KeyEvent arg0) {

				}
				public void keyTyped(KeyEvent arg0) {

				}
			});
			cmdGenerarTripletaINT.setBounds(710, 547, 157, 39);
		}
		return cmdGenerarTripletaINT;
	}

	private JButton getCmdGenerarQuinieleTripleta() {
		if (cmdGenerarQuinieleTripleta == null) {
			cmdGenerarQuinieleTripleta = new JButton("Tripleta Q");
			cmdGenerarQuinieleTripleta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					generarQuinielaFromTripleta();
				}
			}); 
			cmdGenerarQuinieleTripleta.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarQuinieleTripleta.setBounds(868, 547, 117, 39);
		}
		return cmdGenerarQuinieleTripleta;
	}

	private JButton getBtnJugadaAutof() {
		if (btnfJugadaAutomtica == null) {
			btnfJugadaAutomtica = new JButton("(F8) Jugada Auto");
			btnfJugadaAutomtica.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The number field is set to "0" before the automatic play is generated.
					txtNumeroINT.setText("0");
					getGeneraJugadaAuto();
				}
			});
			btnfJugadaAutomtica.setFont(new Font("Dialog", Font.BOLD, 12));
			btnfJugadaAutomtica.setBounds(118, 588, 150, 39);
		}
		return btnfJugadaAutomtica;
	}
	
	private JButton getCmdAnularTicketV2() {
		if (cmdAnularTicketV2 == null) {
			
			// The side buttons share x = 12 and are stacked roughly every 51 to 53 pixels, from y
			// = 306 to y = 566.
			cmdAnularTicketV2= new JButton(Tools.IMG_ELIMINARTICKET);
			cmdAnularTicketV2.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicketV2.setOpaque(false);
			cmdAnularTicketV2.setBackground(Color.WHITE);
			 
			cmdAnularTicketV2.setBounds(12, 306, 96, 50);
			cmdAnularTicketV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The action checks whether cmdAnularTicket is enabled, not this button.
					// Disabling that button silences this one too, and cmdAnularTicket must
					// already exist when this is clicked.
					if(cmdAnularTicket.isEnabled()){
						txtNumeroINT.setText("0");
						FrmAnularTicket Obj= new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);}
				}
			});
		}
		return cmdAnularTicketV2;
	}
	private JButton getCmdPagarTKV2() {
		if (cmdPagarTKV2 == null) {
			 
			cmdPagarTKV2= new JButton(Tools.IMG_PAGARTICKET);
			cmdPagarTKV2.setBackground(Color.WHITE);
			 
			cmdPagarTKV2.setBounds(12, 357, 96, 50);
			
			 
			cmdPagarTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					FrmPagarTicket Obj= new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			
		}
		return cmdPagarTKV2;
		
	}
	private JButton getCmdEnviarMensajeV2() {
		if (cmdEnviarMensajeV2 == null) {
			cmdEnviarMensajeV2= new JButton(Tools.IMG_ENVIARMENSAJE); 
			cmdEnviarMensajeV2.setBackground(Color.WHITE); 
			cmdEnviarMensajeV2.setBounds(12, 409, 96, 50);
			cmdEnviarMensajeV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					FrmManejoMensajes Obj= new FrmManejoMensajes(true,0L,"","",false,""); 
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
		}
		return cmdEnviarMensajeV2;
	}
	private JButton getCmdVerMensajesV2() {
		if (cmdVerMensajesV2 == null) {
			cmdVerMensajesV2= new JButton(Tools.IMG_VERMENSAJE); 
			cmdVerMensajesV2.setBackground(Color.WHITE); 
			 
			cmdVerMensajesV2.setBounds(12, 461, 96, 50);
			cmdVerMensajesV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					FrmListaMensajes Obj= new FrmListaMensajes(); 
						 
					Obj.frmListaMensajes.setVisible(true);
				}
			});
		}
		return cmdVerMensajesV2;
	}
	private JButton getCmdImprimirUltimoTKV2() {
		if (cmdImprimirUltimoTKV2 == null) {
			cmdImprimirUltimoTKV2= new JButton(Tools.IMG_IMPRIMIRNEW); 
			cmdImprimirUltimoTKV2.setBackground(Color.WHITE); 
			 
			cmdImprimirUltimoTKV2.setBounds(12, 514, 96, 50);
			cmdImprimirUltimoTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
					// Unlike the other side buttons, this one leaves txtNumeroINT unchanged.
					ImprimirUltimoTicket();
				}
			});
		}
		return cmdImprimirUltimoTKV2;
	}
	private JButton getCmdUltimosTKV2() {
		if (cmdUltimosTKV2 == null) {
			cmdUltimosTKV2= new JButton(Tools.IMG_ULTIMOSTICKET); 
			cmdUltimosTKV2.setBackground(Color.WHITE); 
			 
			cmdUltimosTKV2.setBounds(12, 566, 96, 50);
			cmdUltimosTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					// Each click constructs a new FrmPuntoVenta to pass to the ticket list.
					FrmListaTickets Obj= new FrmListaTickets(new FrmPuntoVenta(), null, true);
									  
					Obj.frmListaTickets.setVisible(true);
				}
			});
		}
		return cmdUltimosTKV2;
	}


	
	/**
	 * Like the other getters, this creates its component on the first call only and returns the
	 * same instance afterwards. setBounds gives absolute positions, which only take effect when
	 * the parent container has no layout manager.
	 */
	private JLabel getLabel_6() {
		if (label_6 == null) {
			label_6 = new JLabel("Opciones Administrativas");
			label_6.setFont(new Font("Dialog", Font.PLAIN, 19));
			label_6.setBounds(0, 286, 770, 28);
		}
		return label_6;
	}	
	private JLabel getLabel_11() {
		if (label_11 == null) {
			label_11 = new JLabel("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_11.setForeground(Color.LIGHT_GRAY);
			label_11.setFont(new Font("Dialog", Font.BOLD, 14));
			label_11.setBounds(0, 305, 1221, 19);
		}
		return label_11;
	}
	private JLabel getLblReportesAdministrativos() {
		if (lblReportesAdministrativos == null) {
			lblReportesAdministrativos  = new JLabel("Reportes Administrativos");
			lblReportesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesAdministrativos.setBounds(14, 243, 770, 28);
		}
		return lblReportesAdministrativos;
	}
	private JLabel getLblSeparadorAdm() {
		if (lblSeparadorAdm == null) {
			lblSeparadorAdm = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeparadorAdm.setForeground(Color.LIGHT_GRAY);
			lblSeparadorAdm.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeparadorAdm.setBounds(14, 262, 770, 19);
		}
		return lblSeparadorAdm;
	}
	private JButton getBtnXResumenV2() {
		if (btnXResumenV2 == null) {
			btnXResumenV2 = new JButton("X - Resumen Administrativo Por Día Actual");
			btnXResumenV2.setBounds(381, 283, 364, 77);
			btnXResumenV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					ReporteAdmResumenActual();
				}
			});
			// Key presses while this button has focus are forwarded to asignarEvento, so keyboard
			// shortcuts keep working.
			btnXResumenV2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent ke) {
					asignarEvento(ke);
				}
			});
		}
		return btnXResumenV2;
	}
	
	private void ReporteAdmResumenActual() 
    {
			// The frame is read from the static field after construction, so the constructor must
			// run first to create it.
			new FrmReporteAdmResumenDiaActual();
			FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
    }
	private JButton getCmdBalanceDia() {
		if (cmdBalanceDia == null) {
			cmdBalanceDia = new JButton("Z - Balance Administrativo");
			// Forwards key presses to asignarEvento, the same as the other report button.
			cmdBalanceDia.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent ke) {
					asignarEvento(ke);
				}
			});
			cmdBalanceDia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					VisualizarBalance();
				}
			});
			cmdBalanceDia.setBounds(12, 362, 364, 77);
		}
		return cmdBalanceDia;
	}
	private JButton getCmdValidarEmpleado() {
		if (cmdValidarEmpleado == null) {
			cmdValidarEmpleado = new JButton(Tools.IMG_PERSON);
			cmdValidarEmpleado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					try 
					{ValidarEmpleado();}
					catch (Exception e){	
					}
				}
			});
			// The colour set here is replaced right away by one of the branches below.
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			if (Tools.EmpleadoId == "0")
			{cmdValidarEmpleado.setBackground(new Color(255, 51, 0));}
			else
			{cmdValidarEmpleado.setBackground(new Color(0, 204, 51));}			
			
			cmdValidarEmpleado.setFont(new Font("Dialog", Font.BOLD, 15));
			// Not focusable, so clicking it leaves keyboard focus on the entry fields. Any
			// exception from ValidarEmpleado is swallowed.
			cmdValidarEmpleado.setFocusable(false);
			cmdValidarEmpleado.setBounds(725, 31, 66, 35);
		}
		return cmdValidarEmpleado;
	}
	
	private JScrollPane getScrollPane_1() {
		if (scrollRecargas == null) {
			// The model, the table and the scroll pane are built together on the first call; later
			// calls return the same scroll pane. The delete column is switched off before the
			// table is created from the model.
			recargaModel = new RecargasTableModel();
			recargaModel.columnaEliminar = false;
			tblRecargas = new JTable(recargaModel);		
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(50);
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			// This later call overrides the width of 50 set above, so column 4 starts at a
			// preferred width of 0.
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(0);	
			tblRecargas.getColumnModel().getColumn(4).setResizable(false);
			tblRecargas.setColumnSelectionAllowed(true);			
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblRecargas.setBounds(32, 493, 561, 121);
			tblRecargas.addKeyListener(new KeyListener() {
				
				public void keyTyped(KeyEvent ke) {}				
				public void keyReleased(KeyEvent ke) {}			
				public void keyPressed(KeyEvent ke) {
				}
			});	
			scrollRecargas = new JScrollPane(tblRecargas);
			scrollRecargas.setBounds(10, 457, 689, 147);
		}
		return scrollRecargas;
	}
	
	private void ActualizarRecargas()
	{
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<RecargaHelper> lstRecargas = new ArrayList<RecargaHelper>() ;
		Integer I = 0;
		
		try {
			lstRecargas = Obj.BuscarRecargas();
			// The model is cleared only after BuscarRecargas returns, so a failed lookup keeps the
			// old rows on screen. An empty result leaves the table empty.
			recargaModel.Clear();
			for (I = 0; I <= lstRecargas.size()-1; I++) {
				recargaModel.addRow(lstRecargas.get(I));
			}
		    	    
		}
		catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}

	}
	private JButton getBtnActualizarRecargas() {
		if (btnActualizarRecargas == null) {
			btnActualizarRecargas = new JButton("Actualizar");
			btnActualizarRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					ActualizarRecargas();
						
				}
			});
			btnActualizarRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnActualizarRecargas.setEnabled(true);
			btnActualizarRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnActualizarRecargas.setBackground(Color.WHITE);
			btnActualizarRecargas.setBounds(742, 523, 248, 55);
		}
		return btnActualizarRecargas;
	}
	private JButton getCmdCreateAccount() {
		if (cmdCreateAccount == null) {
			cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
			cmdCreateAccount.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{
					FrmCrearCliente obj = new FrmCrearCliente();
					obj.frmCrearCliente.setVisible(true);
				}
			});
			cmdCreateAccount.setBackground(Color.WHITE);
			cmdCreateAccount.setBounds(735, 12, 155, 110);
		}
		return cmdCreateAccount;
	}
	private JLabel getLblCreateAccount() {
		if (lblCreateAccount == null) {
			lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
			lblCreateAccount.setForeground(Color.BLACK);
			lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblCreateAccount.setBounds(735, 124, 217, 27);
		}
		return lblCreateAccount;
	}
	private JButton getCmdComprarBalance() {
		if (cmdComprarBalance == null) {
			cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
			cmdComprarBalance.setBackground(Color.WHITE);
			cmdComprarBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{				
					FrmCompraBalance obj = new FrmCompraBalance();
					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
			cmdComprarBalance.setBounds(733, 325, 155, 110);
		}
		return cmdComprarBalance;
	}
	private JButton getCmdEntregarBalanceCliente() {
		if (cmdEntregarBalanceCliente == null) {
			cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
			cmdEntregarBalanceCliente.setBackground(Color.WHITE);
			cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("ES");
					obj.frmEntregaBalanceCliente.setVisible(true);
				}
			});
			cmdEntregarBalanceCliente.setBounds(901, 325, 155, 110);
		}
		return cmdEntregarBalanceCliente;
	}
	private JLabel getLblEntregarBalanceh() {
		if (lblEntregarBalanceh == null) {
			lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
			lblEntregarBalanceh.setForeground(Color.BLACK);
			lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblEntregarBalanceh.setBounds(904, 441, 201, 27);
		}
		return lblEntregarBalanceh;
	}
	private JLabel getLblComprarBalanceg() {
		if (lblComprarBalanceg == null) {
			lblComprarBalanceg = new JLabel("Comprar Balance (G)");
			lblComprarBalanceg.setForeground(Color.BLACK);
			lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblComprarBalanceg.setBounds(733, 441, 168, 27);
		}
		return lblComprarBalanceg;
	}
	private JButton getCmdVerMasLoteriaSuperPale() {
		if (cmdVerMasLoteriaSuperPale == null) {
			cmdVerMasLoteriaSuperPale = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteriaSuperPale.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasLoteriaSuperPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteriaSuperPale.setBackground(Color.WHITE);
			cmdVerMasLoteriaSuperPale.setBounds(1070, 67, 58, 40);
			cmdVerMasLoteriaSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) 
				{
					// This only acts while the super pale box is checked; otherwise the click does
					// nothing.
					if (chckbxEsSuperPaleINT.isSelected())
					{	
                      //Llamando el visor del combinado de Las Super Pale
						 VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias",FrmPuntoVentaV2.frmPuntoDeVenta, 
								 							arrchkLoteriaCombiINT, shortcutsLoteria);
						 try {
							//Actualiza las loterias seleccionadas para la superPale
							 VentasHelper.LlenarPanelLoterias(pnlLoteriaCombinadaINT,arrchkLoteriaCombiINT,shortcutsLoteria);
							 } 
						 catch (Exception e) {
							 }
							 calcularMontoTotalINT();
					 	}					   	
				}
			});	
		}
		return cmdVerMasLoteriaSuperPale;
	}
	private JButton getCmdVerMasLoteria() {
		if (cmdVerMasLoteria == null) {
			cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteria.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteria.setBackground(Color.WHITE);
			cmdVerMasLoteria.setBounds(1070, 125, 58, 60);
			cmdVerMasLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
                  //Llamando el visor de Loterias
					VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias",FrmPuntoVentaV2.frmPuntoDeVenta, 
							 							   arrchkLoteriaINT,shortcutsLoteria);
					 // A failure to refill the panel is only printed; the total is still
					 // recalculated from the current check boxes.
					 try {
						//Actualiza las loterias seleccionadas
						 VentasHelper.LlenarPanelLoterias(pnlLoteriasINT,arrchkLoteriaINT,shortcutsLoteria);
						 } 
					 catch (Exception e) {
						 e.printStackTrace();	 
					 }
				//actualizando el monto total
				calcularMontoTotalINT();
						   
				}
			});	
		}
		return cmdVerMasLoteria;
	}
	private JButton getBtnAyuda() {
		if (btnAyuda == null) {
			btnAyuda = new JButton("Ayuda");
			btnAyuda.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Switches to the second tab before the help is shown.
					tabbedPane.setSelectedIndex(1);
					VentasHelper.VisualizarAyuda();						
				}
			});
			btnAyuda.setHorizontalAlignment(SwingConstants.LEFT);
			btnAyuda.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAyuda.setBounds(996, 547, 140, 39);
		}
		return btnAyuda;
	}
	private JButton getCmdVerMasProductosRecarga() {
		if (cmdVerMasProductosRecarga == null) {
			cmdVerMasProductosRecarga = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasProductosRecarga.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{
                      //Llamando el visor de productos de recarga
					 VentasHelper.OpenVisorProductoRecargasView("Seleccionar Producto", FrmPuntoVentaV2.frmPuntoDeVenta);
					 try {
					  //Actualiza el panel de productos de recarga seleccionados
				      VentasHelper.LlenarPanelRecargas(pnlProducts,Tools.arrchkRecargaProducto,true); 	
							 
				     } 
					 catch (Exception ee) 
					 {	ee.printStackTrace();}
				}
			});
			cmdVerMasProductosRecarga.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasProductosRecarga.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasProductosRecarga.setBackground(Color.WHITE);
			cmdVerMasProductosRecarga.setBounds(952, 85, 58, 83);
		}
		return cmdVerMasProductosRecarga;
	}	
			
	private JButton getCmdReimpresion() {
			if (cmdReimpresion == null) {
				cmdReimpresion = new JButton("Reimprimir");
				cmdReimpresion.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// Any error from the insurance viewer is silently ignored.
							VentasHelper.OpenVisorManejoSeguro("Reimpresión de Seguros",FrmPuntoVentaV2.frmPuntoDeVenta,
																	   "Consulta/Reimpresión Póliza de Seguros", "reimprimir",null);
						} catch (Exception e1) {}
					}
				});
				cmdReimpresion.setFont(new Font("Dialog", Font.BOLD, 15));
				cmdReimpresion.setBounds(216, 498, 158, 46);
			}
			return cmdReimpresion;
		}

	// Selección de un producto de recarga: habilita los controles y muestra su descripción
	public class RadioButtonSelected implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// obj starts as an empty helper, not null, so when no product matches, the check below
			// still passes and the empty helper's text is shown.
			RecargaProductoHelper obj = new RecargaProductoHelper();
			radioButtonSelected = ((JRadioButton) e.getSource()).getName();
			btnBorrar.setEnabled(true);
			btnRecargar.setEnabled(true);
			txtNumber.setEnabled(true);
			txtRecargaMonto.setEnabled(true);
			// The unconditional enable just above is overridden here: the amount stays editable
			// only for the "recarga" type.
			if (tipoRecargaSeleccionada.equals("recarga"))
			{txtRecargaMonto.setEnabled(true);}
			else
			{txtRecargaMonto.setEnabled(false);}
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				// Each radio button's name must be the numeric product id, or Integer.valueOf
				// throws; recargaProductos must already be loaded, since a null list fails here.
				// The matching product's max digit count goes into the static cntDigitos, which is
				// shared by every instance and starts at 10.
				if (currentProduct.getId() == Integer.valueOf(radioButtonSelected).intValue()) {
					cntDigitos = currentProduct.getCntMaxDigitos();
					obj = currentProduct;
					break;
				}
			}
			lblMensaje.setText("");
			if (obj != null) {
				// Products with an id above 7 show their description plus the value text; ids 1 to
				// 7 show the value text alone.
				if (obj.getId() > 7)
				{lblMensaje.setText(obj.getDescripcion() + " - " + obj.getValorTexto());}
				else
				{lblMensaje.setText(obj.getValorTexto());}
			}
			txtNumber.requestFocus();
		}
	}
}
