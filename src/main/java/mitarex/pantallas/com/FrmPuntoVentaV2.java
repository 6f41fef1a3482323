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
import mitarex.logic.com.RecargasTableModel;
import mitarex.logic.com.TicketsTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;

import tools.ImagePanel;
import tools.LangMan;
import tools.Tools;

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
	private JButton cmdPagaeTKV2;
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
				// Runs on the Timer thread, not on the Swing event thread.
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
			
	
	
	
}
