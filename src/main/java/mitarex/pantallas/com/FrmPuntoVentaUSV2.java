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
import tools.LangMan;
import tools.MyDocumentFilter;
import tools.SpecialLotteryAmountFilter;
import tools.SpecialLotteryFilter;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

public class FrmPuntoVentaUSV2 {
	private JButton cmdCopiarINT;
	private JLabel lblDevueltaINT;
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	/**
	 * Static, so it is shared by all instances. Each run of initialize replaces it with a new
	 * frame.
	 */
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
	private JCheckBox[] arrchkTipoLoteria;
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
	private JButton cmdGeneraQFromPale;
	private JButton cmdGeneraQFromTri;
	public static JLabel lblMensajeBilletesGM;
	private JButton btnGeneraJugada;
	private JButton btnPremios;
    private JPanel panel_1;
 
	private Integer lastLoteriaSelected=0;
	TicketsTableModel ticketModel = new TicketsTableModel();
	/**
	 * Static, so the list is shared by every instance of this form.
	 */
	static ArrayList<String> datos = new ArrayList<>();
	static String numeroD = "";
	private JButton btnPay;
	
	private JButton btnViewSales;
	private JLabel lblTickets;
	private JComboBox<String> cboTickets;
	private JButton btnD;
	private JButton btnR;
	private JButton btnBalance;
	private JButton btnCambiarLoteria;
	private JPanel panel_4;
	private JTextField txtDisponible;
	private JLabel lblCopiarPreTicket;
	private JButton cmdConsultarTicket_1;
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

	PaleTripletaTableModel paleTripletaModelINT;
    DirectoTableModel quinielaModelINT;
    Pick3TableModel pick3ModelINT;
    Pick4Pick5TableModel pick4ModelINT;
    
    private JPanel pnlLoteriaCombinadaINT;

	private JCheckBox chkMultilot;

	private JLabel lblPlay;


	private JCheckBox chkLoteriaINT = null;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	private JButton cmdFacturarINT;
	private JButton cmdLimpiarINT;
	private JLabel lblImprimirUltimoTicketINT;
	private JLabel txtDevueltaINT;
	private JPanel panel_2;
    
	/**
	 * Create the application.
	 */
	public FrmPuntoVentaUSV2() {
	}
	/**
	 * initialize must run first because it builds the frame and txtFechaLoteria, which the later
	 * steps use.
	 */
	public FrmPuntoVentaUSV2(String Fecha) {
		LangMan.Initialize();			
		initialize();
		LlenarChecksINT();
		LlenarChecksLotCombINT(false);
		validarConfiguracion();
		// The date text is set only after validarConfiguracion, once the field exists.
		txtFechaLoteria.setText(Tools.getString(Fecha));
		
		frmPuntoDeVenta.getContentPane().add(getLblTerminal());
		frmPuntoDeVenta.getContentPane().add(getLblTerminalIdExterno());
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());
		
		
		JPanel panel_3 = new JPanel();
		panel_3.setBounds(464, 364, 520, 268);
		frmPuntoDeVenta.getContentPane().add(panel_3);
		
	    panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
		panel_3.setBackground(Color.WHITE);
		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));
		
		
		if (Tools.config.getIndMostrarLogo()){
    		File f = new File(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
    		// The logo is added only when the file named path + "." + logo name + ".png" exists
    		// and is a regular file. Otherwise no logo panel is added.
    		if (f.exists() && !f.isDirectory()) {
    			ImagePanel imgPanelConsorcio = new ImagePanel(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
    			imgPanelConsorcio.setBackground(Color.WHITE);
    			imgPanelConsorcio.setBounds(142, 4, 360, 53);
    			frmPuntoDeVenta.getContentPane().add(imgPanelConsorcio);
    		}
		}
		
		LoadTipoProductos();
		
		FillComboTickets();
		
		// Focus goes to the number field only if it was built. Both focus calls are made.
		if(txtNumeroINT != null)	
		{
			txtNumeroINT.requestFocusInWindow();
			txtNumeroINT.requestFocus();
		}
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmPuntoDeVenta = new JFrame();
		frmPuntoDeVenta.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				asignarEvento(e);
			}
		});
		
		// The frame opens maximized. setBounds below gives its size when not maximized.
		frmPuntoDeVenta.setExtendedState(frmPuntoDeVenta.getExtendedState() | JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVenta.getContentPane().setBackground(Color.WHITE);
		frmPuntoDeVenta.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVenta.setTitle("Punto de Venta");
		frmPuntoDeVenta.setBounds(100, 100, 1363, 922);
		frmPuntoDeVenta.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout, every component needs explicit bounds, as panel_3 and the logo panel
		// set.
		frmPuntoDeVenta.getContentPane().setLayout(null);
		frmPuntoDeVenta.getContentPane().add(getPanel());
		frmPuntoDeVenta.getContentPane().add(getTabbedPane());
		frmPuntoDeVenta.getContentPane().add(getLblBanca());
		frmPuntoDeVenta.getContentPane().add(getLblBancaNombre());
		frmPuntoDeVenta.getContentPane().add(getLblFecha());
		frmPuntoDeVenta.getContentPane().add(getLblUsuario());
		frmPuntoDeVenta.getContentPane().add(getLblUser());
		// lblBancaNombre and lblUsuario are only created by the getters called above, so these
		// setText calls must stay after them.
		lblBancaNombre.setText(Tools.BancaNombre + " (" +  Tools.BancaIDExterno.toString() + ")");
		
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPuntoDeVenta.getContentPane().add(getTxtFechaLoteria());
		frmPuntoDeVenta.getContentPane().add(getCmdSalir());
		frmPuntoDeVenta.getContentPane().add(getLblCantidadMensajes());
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// This call has no null check, unlike the focus calls in the constructor.
				txtNumeroINT.requestFocus();
			}
		});
		

		// Seconds from configuration become milliseconds, for example 30 gives 30000. The first
		// refresh runs 10 s after start. A value of 0 or less makes schedule throw, because the
		// period must be positive. java.util.Timer calls showTime on its own thread, which hands
		// the screen changes to the Swing event thread.
		int interval = Tools.config.getTiempoUpdate() * 1000;
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showTime();
			}
		}, 10000, interval);

		// Leaving this window disposes its frame, which stops its timer.
		frmPuntoDeVenta.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				timer.cancel();
			}
		});
		
		if(txtNumeroINT != null)
			txtNumeroINT.requestFocus();		

		// The shortcut maps are created only after the panel and tabs are built. Code reached from
		// those getters would still find them null.
		shortcuts = new HashMap<Integer, JRadioButton>();
		shortcutsLoteriaINT = new HashMap<Integer, JCheckBox>();
		shortcutsSegurosPlanes = new HashMap<Integer, JRadioButton>();
		shortcutsSegurosProducto = new HashMap<Integer, JRadioButton>();
		
		
		LoadProducts();
		if (Tools.config.getIndHabilitarSeguro())
			LoadProductsSeguros();
		
			
		// When the banca is not admin-active, the admin buttons are hidden. Each is null-checked
		// because it may not have been built.
		if (!Tools.config.getBancaActiveAdmin())
		{
			if(cmdEntregarCuadre != null)
    			cmdEntregarCuadre.setVisible(false);
			if(cmdRecibirEfectivo != null)
				cmdRecibirEfectivo.setVisible(false);
			if(cmdRegistrarGasto != null)
				cmdRegistrarGasto.setVisible(false);
			if(cmdReporteAdmResumen != null)
				cmdReporteAdmResumen.setVisible(false);
		}
		
		
		// "DO" keeps the texts the components were built with. Any other language relabels them,
		// which needs every component used in SetLanguage to exist by now.
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();
		
	}

	/**
	 * Every text is looked up by key for the configured language. Each field here is used without
	 * a null check.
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
	
	private void mostrarMensaje(String message, Integer tipomensaje,String messageCode)
	{
		String[] arrErrores = {};
		String titulo = "";
		String mensaje = "";
		// A non-empty code replaces the given text with the translated item. messageCode must not
		// be null, and tipomensaje must not be null either, since the switch unboxes it.
		if(!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());

		// Types 1 and 2 share the MSG0039 title and 3 uses MSG0040. Any other value leaves the
		// title empty.
		switch(tipomensaje)
		{
		case 1:
			// Parts separated by '|' are shown one per line
			arrErrores =  message.split("[|]");
			if (arrErrores.length > 1)
			{
				
				message = "";
				for (String e : arrErrores) {
					mensaje = e;
					message = message + mensaje + Tools.newLine;
				}
				
			}
			titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
			break;
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040",Tools.config.getLanguage());
			break;
		}
		
		// The dialog is modal and owned by the frame, so setVisible below blocks the caller until
		// the dialog is closed.
		final JDialog framedialog = new JDialog(frmPuntoDeVenta,titulo,true);
  		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
  		framedialog.pack();

          
        framedialog.getContentPane().add(keyboard);

          Dimension parentSize = this.frmPuntoDeVenta.getSize();
          Point p = frmPuntoDeVenta.getLocation();
          framedialog.setLocation(p.x + parentSize.width / 4, p.y
              + parentSize.height / 4);
          framedialog.setSize(keyboard.getPreferredSize());
          framedialog.pack();
          // These fixed 500x330 bounds override the earlier location, size and pack. The offset is
          // a quarter of the parent size, using integer division. A frame at (100,100) sized
          // 1363x922 puts the dialog at (440,330).
          framedialog.setBounds( p.x + parentSize.width / 4,(p.y
                  + parentSize.height / 4) , 500,330);
          framedialog.setVisible(true); 

		
	}

	private void BuscarTicketCopiar() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Integer tipoProducto = 0;
		// chkTipoLoteriaGetCurrent must return an integer string, or parseInt throws before any
		// dialog is shown.
		tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());
		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea copiar el \u00faltimo ticket?","Copiando ticket",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);

		// Option 0 ("Si") copies the last ticket of the current product type and clears the form
		// first. Option 1 ("No") asks for a ticket number and does not clear. Closing the dialog
		// returns -1, which does nothing.
		if (n == 0) {
			try {
				this.Limpiar();
				ObjResult = Obj.BuscarUltimoTicket(tipoProducto);
				if (ObjResult != null)
					copiarJugadas(ObjResult,null);
				else
					this.mostrarMensaje("No se encontro el ticket deseado",Tools.MENSAJE_ERROR,"");

			} catch (Exception e) {
				this.mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}
		} else if (n == 1) {
			String str = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el n\u00famero del ticket a copiar? ", "", JOptionPane.INFORMATION_MESSAGE);
			if (str != null && !str.isEmpty()) {
				// Non-numeric input throws NumberFormatException here, outside the try blocks.
				// Values of 0 or less are ignored silently.
				Integer valor = Integer.valueOf(str);
				if (valor > 0) {
					try {
						// Only types 1 and 2 have a copy call. Any other type leaves ObjResult
						// null, which shows the not-found message.
						if (tipoProducto == 1)
							ObjResult = Obj.CopiarTicket(valor.toString());
						else if (tipoProducto == 2)
							ObjResult = Obj.CopiarTicketLot(valor.toString());
						if (ObjResult != null)
							copiarJugadas(ObjResult,null);
						else
							this.mostrarMensaje("No se encontro el ticket deseado",Tools.MENSAJE_ERROR,"");
					} catch (Exception ex) {
						this.mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
					}
				}
			}
		}
	}

	// This file is an excerpt of the FrmPuntoVentaUSV2 class, the point-of-sale screen.
	// It covers the ticket lookup and reprint actions, the report openers, the
	// lottery-type selector, and the controls that switch the INT product panels.
	// Members used here but declared elsewhere in the class:
	//   private void mostrarMensaje(String message, Integer tipomensaje, String messageCode)
	//   private String crearDataMethod3(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception
	//   private String copiarJugadas(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception
	//   public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, Boolean anulacion) throws Exception
	//   private void calcularMontoTotalINT()
	//   private void LlenarChecksINT()
	//   private void LlenarChecksLot()

    
    private void pagarTicket()
	{
		FrmPagarTicket Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);
	}
	
	private void anularTicket()
	{
		FrmAnularTicket Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);
	}
	
	public void OpenListaPreTicket(String message,JFrame frameRelated)
	 {
		  // The dialog is modal, so setVisible(true) below blocks until it closes, and only then
		  // is screen.Jugadas read.
		  JDialog framedialog = new JDialog(frameRelated,message, true);		 	       
	      JPnlListaPreTicket screen = new JPnlListaPreTicket(framedialog,message);
	      framedialog.pack();	          
	      framedialog.getContentPane().add(screen);	       
	      
	      Dimension parentSize = frameRelated.getSize(); 
	      Point p = frameRelated.getLocation(); 
	      	      	      
	      framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
	      
	      framedialog.setSize(screen.getPreferredSize());
	      framedialog.pack(); 
	      // The final bounds override the earlier packed size. For example, a parent at (100, 50)
	      // sized 1200x800 gives an 800x600 dialog at (400, 250).
	      framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800,600);
	       
	      framedialog.setVisible(true);
	      
	      if (screen.Jugadas.size() > 0)
	      {
	    	  try
	    	  {	
	    		// If copying throws, the tab stays as it is and Tools.IdPreTicket keeps its
	    		// previous value.
	    		copiarJugadas(null, screen.Jugadas);
	    		if (screen.Jugadas.size() > 0)
    	    	 {
	    			tabbedPane.setSelectedIndex(0);	    	    		
	    			// The pre-ticket id is recorded only when plays were actually loaded; Limpiar
	    			// resets it to 0.
	    			Tools.IdPreTicket = screen.IdTicket;
    	    	 }
	    	  }
	    	  catch(Exception ex)
	    	  {	    		 
	    		  
	    	  }   	    	  
	      }
	 }
	
	private void ReporteDetallado()
	{
           new FrmReporteDetalleTicket();
           // The constructor must assign the static frame field before it is shown here; the same
           // holds for the other report openers.
           FrmReporteDetalleTicket.frame.setVisible(true); 
	}
	
	private void ReporteResumen()
	{
                  		
		// When the summary is disabled in configuration, nothing opens and no message is given.
		if (Tools.config.getIndHabilitaResumen())
		{
           new FrmReporteResumen();
           FrmReporteResumen.frmReporteResumen.setVisible(true);  
		}        
	}
	
	private void ReporteAdmResumen()
	{
           new FrmReporteAdmResumenDia();
           FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);  
	}
	
	private void ReporteTicketPendPago()
	{
        if (Tools.config.getIndHabilitaTkPend())
        {
     	new frmReporteTicketPendPago();
     	frmReporteTicketPendPago.frmReporteTicketPendPago.setVisible(true);
        }
   }
	
	private void Limpiar()
	{		  	  
		txtMonto.setText("");    
		txtMontoTotal.setText("");  
	    txtNumeroINT.setText("");
	   
	    quinielaModel.Clear();
	    paleModel.Clear();    
        tripletaModel.Clear();
        
	    txtNumeroINT.requestFocus();
	    Tools.IdPreTicket = 0;
	}
	
	private void consultarTicket()
 	{
 		WebServiceHelper Obj = new WebServiceHelper();	 		
 		SoapObject objResultSql = null;	 			
 		FrmVisorReporte objFrm = null;
 		String data = "";	 		 		 		
 		 		
 		try 
 		{  			 		
 			 String str = JOptionPane.showInputDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0041",Tools.config.getLanguage()) , "", JOptionPane.INFORMATION_MESSAGE);
  
 			 // Cancel returns null and does nothing. Non-numeric text makes Integer.valueOf throw,
 			 // which the outer catch reports.
 			 if (str != null && str != "" && !str.trim().isEmpty())
 			 {
 			   Integer valor = Integer.valueOf(str);
 	 		
 	 		   // Zero and negative ticket numbers are ignored without a message.
 	 		   if(valor > 0)
 	 		   {	 			  
 	 			  try
 	 			  {
 	 	 			objResultSql = Obj.CopiarTicket(valor.toString());

 	 	 			if (objResultSql != null)
 	 	 			{
 	 	 				// Flags are reprint=true, visualize=true, annulment=false, so the ticket
 	 	 				// is shown in the viewer rather than printed.
 	 	 				data = crearDataMethod3(objResultSql, true,true,false);		
 	 	 								    		 			
 	 	 				objFrm = new FrmVisorReporte(data);
 	 	 		 		
 	 	 		 		FrmVisorReporte.frame.setVisible(true);
 	 	 			}
 	 	 			else
 	 	 			{
 	 	 				// A null lookup result means the ticket was not found, and the message is
 	 	 				// shown by its code only.
 	 	 				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0001");
 	 	 			}
 	 			  }
 	 			  catch(Exception ex)
 	 			  {
 	 				mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
 	 			  }
 	 		   }
 			 }
 		}
 		catch(Exception ex)
 		{
 			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
 		}	    
 	    Obj = null;		   
 	    objResultSql = null; 		    
 	}	
	
	private void ImprimirUltimoTicket()
	{
		 WebServiceHelper ObjSer = new WebServiceHelper();
		 SoapObject ObjResult = null;

	     try
	     {
	    	ObjResult = ObjSer.BuscarUltimoTicket();
	    	// The reprint flag is set and annulment is off. Any failure in lookup, formatting or
	    	// printing skips the success message and shows the error instead.
	    	String dataToPrint = crearDataToPrint(ObjResult,true,false);
	    	Tools.printData(dataToPrint);

	        // Reached only after printData returns without throwing.
	        mostrarMensaje("",Tools.MENSAJE_INFO,"MSG0016");	    
	     }
	     catch (Exception ex)
	     {	     		            
	    	 mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");	            	            
	     }          
	}
	
	private void LoadTipoProductos(){
		 JCheckBox  rbLoteria = null;      
		 ButtonGroup group = new ButtonGroup();
		 
	       try
	       { 	    	   
	    	   // The array is rebuilt on each call, so it holds only the two checkboxes from the
	    	   // latest load.
	    	   arrchkTipoLoteria = new JCheckBox[2];    	   
	    	   // Old checkboxes are removed first so repeated loads do not stack duplicates. When
	    	   // panel_4 is null, the boxes are still created and stored but not displayed.
	    	   if (panel_4 != null)
	    	   {
	    		panel_4.removeAll();
	    		panel_4.updateUI();	    		
	    		panel_4.setEnabled(true);
	    	   }		    	  		   
	    	   //LOTERIA
	    	   rbLoteria = new JCheckBox();
               rbLoteria.setName("chk1");
               rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
               rbLoteria.setForeground(Color.WHITE);
               rbLoteria.setBackground(new Color(66, 139,202));     
               rbLoteria.setText("LOTTERIES");               
               rbLoteria.setVisible(true);        
               rbLoteria.setSelected(true);
               // The ButtonGroup makes the two checkboxes mutually exclusive, with LOTTERIES
               // selected at start.
               group.add(rbLoteria); 
               
               rbLoteria.addActionListener(new ActionListener() {
 	 			   
                	public void actionPerformed(ActionEvent evt) 
                	{
                	  JCheckBox chk = (JCheckBox) evt.getSource();
                	  HabilitarTipoProductos(chk.getName());                		                	                	    
                	}
                }); 
               
               if (panel_4 != null)
            	   panel_4.add(rbLoteria);  
               
               arrchkTipoLoteria[0] = rbLoteria; 
               //SUPER RAPIDO
               rbLoteria = new JCheckBox();
               rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));               
               rbLoteria.setName("chk2");
               rbLoteria.setForeground(Color.WHITE);
               rbLoteria.setBackground(new Color(60,195,238));               
               rbLoteria.setVisible(true);            
               rbLoteria.setText("SUPER RAPIDO");
               group.add(rbLoteria);                
               rbLoteria.addActionListener(new ActionListener() {
 	 			   
              	public void actionPerformed(ActionEvent evt) 
              	{
              		JCheckBox chk = (JCheckBox) evt.getSource();
              		HabilitarTipoProductos(chk.getName());           	                	                	    
              	}
              });   
              
               if (panel_4 != null)
              	   panel_4.add(rbLoteria);  
               
               arrchkTipoLoteria[1] = rbLoteria;             
           }
           catch (Exception ex2)  
           {
        	   
           }

	}
	
	private void HabilitarTipoProductos(String chk)
	{
		// Matching compares references, so it relies on the names having been set from these same
		// string literals in LoadTipoProductos; a name built at runtime would fall through to the
		// total recalculation only.
		if (chk == "chk1")
		{
			//INT
			quinielaModelINT.Clear();
	        paleTripletaModelINT.Clear();	    
	        pick3ModelINT.Clear();
	        pick4ModelINT.Clear();
	    
	    	// Notifying the models makes any attached tables repaint empty after the clear.
	    	quinielaModelINT.fireTableDataChanged();
	    	paleTripletaModelINT.fireTableDataChanged();	    	
	    	pick3ModelINT.fireTableDataChanged();
	    	pick4ModelINT.fireTableDataChanged();
	    			    				
			pnlLoteriaCombinadaINT.setVisible(true);				
			pnlLoteriasINT.setVisible(true);
					
	        LlenarChecksINT();
	    	
	    	txtNumeroINT.requestFocus();
		}
		else if (chk == "chk2")
		{
			//INT
			quinielaModelINT.Clear();
	        paleTripletaModelINT.Clear();	    
	        pick3ModelINT.Clear();
	        pick4ModelINT.Clear();
	    
	    	quinielaModelINT.fireTableDataChanged();
	    	paleTripletaModelINT.fireTableDataChanged();	    	
	    	pick3ModelINT.fireTableDataChanged();
	    	pick4ModelINT.fireTableDataChanged();
	    	
			// SUPER RAPIDO hides the combined-lottery panel but keeps the lotteries panel, and
			// fills the lottery checks instead of the INT ones.
			pnlLoteriaCombinadaINT.setVisible(false);				
			pnlLoteriasINT.setVisible(true);
						
	        LlenarChecksLot();
	    	
	    	txtNumeroINT.requestFocus();
		}	 
		
		// This runs for every name, including unmatched ones, so the total always reflects the
		// current models.
		calcularMontoTotalINT();
	}


    
    /**
     * Builds the ticket text for layout 3. When visualizar is true, most printer control sequences
     * from the config are left out, so the text can be shown on screen. Any failure inside the try
     * comes out as an Exception whose message starts with "Printing Error".
     */
    private String crearDataMethod3Lot(SoapObject Obj,Boolean Reimpresion,Boolean visualizar) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        String[] arrFecha = {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        
        // This is read before the try, so a failure here is not given the "Printing Error" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        
        Integer J = 0;
        
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            // The TypeToken is needed because a plain ArrayList class would lose the element type
            // to erasure, and Gson would not build JugadaGeneric items.
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            
            strData += Tools.newLine;     
                    
            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

            strData = strData.replace("v", "");
            // Centers the line in the header width. For example, width 32 and a 20-character line
            // give (32-20)/2 = 6 leading spaces. An odd leftover space falls on the right, since
            // integer division rounds down.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;        
            
            
            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            
            
            if (!Tools.config.getLineaRecibo3().isEmpty()) strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if (!Tools.config.getLineaRecibo4().isEmpty()) strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Tools.Separator("-",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
                // The value must split into exactly three space-separated parts, or the line is
                // left out. "Hour:" starts at half the width; with width 40 and a 16-character
                // "Date: ..." prefix, 4 spaces are added.
                if (arrFecha.length == 3) strData += "Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

                arrFecha = Obj.getProperty("SorteoFecha").toString().split(" ");
                if (arrFecha.length == 3) strData += "Draw Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Draw Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

                strData += "Sorteo: " + Obj.getProperty("SorteoNumero").toString();
                // This updates the on-screen label on every call, including previews and reprints.
                lblLastTicketINT.setText(Obj.getProperty("Id").toString());
                
                // The serial code is printed only on an original ticket. Reprints show the ticket
                // id alone, followed by the RE-PRINTED banner.
                if (!Reimpresion) strData += "Ticket: " + Obj.getProperty("Id").toString() +
                                             Tools.space(Tools.config.getPrintFootLineCount() / 2
                                             - ("Ticket: " + Obj.getProperty("Id").toString()).length()) +
                                             "S/N: " + Obj.getProperty("Codigo").toString() + 
                                             Tools.newLine;
                
                if (Reimpresion) strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                
                
                if (Reimpresion) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                if (Reimpresion) strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + "RE-PRINTED" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;                
                if (Reimpresion) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));   
                
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount()) + Tools.newLine;                
                String jugada = "Play   ";
                strData += jugada + Tools.space(Tools.config.getPrintBodyLineCount() - "Play     Amount".length()) + "  Amount" + Tools.newLine;
                for(I=0;I<lstJugadas.size();I++) {
                    // Plays are grouped by lottery pair. A header is printed the first time a pair
                    // appears, and the inner loop then prints every play of that pair. Groups come
                    // out in order of first appearance, whatever the order of the list.
                    if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                        
                        if (lstJugadas.get(I).getIdLoteria2() > 0) {
                            Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                            strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));                
                            strData += "SP-> " + Loteria;                             
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                        } else {
                            Loteria =lstJugadas.get(I).getLoteria();
                            strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                            strData += Loteria;                            
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());                            
                        }
                        
                        // This scans the whole list again for every new pair, so the work grows
                        // with the square of the play count.
                        for(J=0;J<lstJugadas.size();J++) {
                                if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                                    // The play type comes only from the digit count of Numero: 2
                                    // is a single number, 4 a pair, 6 a triple. Any other length
                                    // matches no case and prints nothing, though the play still
                                    // counts toward MontoTotal.
                                    switch (lstJugadas.get(J).getNumero().length()) {
                                        case 2:
                                                // With valorPeceta other than 1, the left column
                                                // shows Monto divided by ValorPeso, truncated to an
                                                // int. For example, Monto 50 and ValorPeso 25 give
                                                // 2. The right column shows Monto times valorPeceta.
                                                if (Tools.valorPeceta != 1) {
                                                        strData += (int)((lstJugadas.get(J).getMonto() / Tools.config.getValorPeso()) + 0) + 
                                                                   Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())) +
                                                                   "Q (" + lstJugadas.get(J).getNumero() + ") " +
                                                                   Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length() + lstJugadas.get(J).getNumero().length() + Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)).toString().length())) +
                                                                   Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)) + Tools.newLine;
                                                         } else {
                                                                // The 9 subtracted is the width of "  DIR (" plus ")
                                                                // " around the number.
                                                                strData += "  " + "DIR (" + lstJugadas.get(J).getNumero() + ") " +
                                                                           Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) +
                                                                           Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                                         }
                                                break;
                                        case 4:
                                               if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                                 // SP is used only when both lottery ids are
                                                 // positive. The 6 subtracted is the width of the
                                                 // fixed text "  SP(" plus ")", so the amount ends at
                                                 // the right edge of the body width.
                                                 strData += "  " + "SP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")" + 
                                                               Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) + 
                                                               Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                               } else {
                                                 // The 8 subtracted is the width of "  PALE(" plus
                                                 // ")".
                                                 strData += "  " + "PALE(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")" + 
                                                               Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) + 
                                                               Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                               }
                                                 break;
                                        case 6:
                                                 strData += "  " + "TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")" + 
                                                               Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) + 
                                                               Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                                 break;                                          
                                    }   
                                }
                        }                            
                    }
                }
                
                if (!quinielas.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                    strData += quinielas;
                }
                if (!pale.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                    strData += pale;  
                }
                if (!tripleta.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                    strData += tripleta;  
                }
                if (!superPale.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                    strData += superPale;  
                }
                
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                
                
                
                strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));


                // MontoTotal must be a plain decimal string. Anything else throws, and the
                // exception ends up as a "Printing Error" from the catch below.
                double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
                DecimalFormat formatter = new DecimalFormat("#,###.00");
                // The "#,###.00" pattern always shows two decimals and keeps no leading zero. So
                // 1234.5 prints as "1,234.50" and 0.5 prints as ".50".
                strData+=datos+="TOTAL AMOUNT: $ " + formatter.format(amount).toString() + Tools.newLine;

                
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
                
                        strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        strData += Tools.config.getPieRecibo() + Tools.newLine;
            
                // blank lines to feed the paper past the cutter
                for(I=0;I<5;I++) strData += Tools.Separator(" ") + Tools.newLine;
            
                // The cut sequence goes last, after the feed lines, so the cut falls below the
                // printed text. It depends only on the checkbox, not on visualizar.
                if (chkCortaPapelINT.isSelected()) strData += new String(cutP); 
            
        } catch (Exception e) {
            throw new Exception("Printing Error " + e.getMessage());
        } 
        
        return strData;
    }
    
    
    
    
    /**
     * Returns null when Obj has no properties. Layouts 1 and 2 share one builder, and 3 and any
     * unknown id use layout 3. Only layout 4 receives esAnulacion. visualizar is always false
     * here, so printer codes are included.
     */
    public String crearDataToPrintLot(SoapObject Obj,Boolean reImpresion,Boolean esAnulacion) throws Exception {
        String Result = null;
        if (Obj.getPropertyCount() > 0) {
            switch(Tools.config.getIdLayout()) {
              case 1:
                Result = crearDataMethod1Lot(Obj,reImpresion,false);
                break;
              case 2:
                Result = crearDataMethod1Lot(Obj,reImpresion,false);
                break;
              case 3:
                Result = crearDataMethod3Lot(Obj,reImpresion,false);
                break;          
              case 4:
                Result = crearDataMethod4Lot(Obj,reImpresion,false,esAnulacion);
                break;
              default:
                Result = crearDataMethod3Lot(Obj,reImpresion,false);
                break;            
            }
        }
        
        return Result;        
    }



	// Adds a bet from the number and amount fields; an amount written as "a+b" also adds the combined product with the second amount
	private void AgregarJugadaLot(LoteriaHelper loteriamulti)
	{
		String numero="";
		String monto="";
		String monto2="";
		Double disponible=0.0;
		Integer IdProducto=0;
		LoteriaProductos producto=new LoteriaProductos();
		LoterryProductsManager lottery=new LoterryProductsManager();
		String character="";
		Boolean combinar=false;
		LoteriaHelper loteria=null;
		LoteriaHelper loteria2=new LoteriaHelper();
		String aditionalChar="";
		Boolean continuef=false;
		try
		{
			loteria=chkLoteriaGetCurrent();
			if (loteria==null)
				throw new Exception(LangMan.getLanguageItem("MSG0005", Tools.config.getLanguage()));
			// Everything from the first non-digit onwards is taken as the product suffix
			for (int i = 0;i<txtNumeroINT.getText().length();i++)
				if (!(Character.isDigit(txtNumeroINT.getText().toString().charAt(i)))||continuef)
				{
					character=character+String.valueOf(txtNumeroINT.getText().toString().charAt(i));
					continuef=true;
				}

			numero=txtNumeroINT.getText().replace(character,"");
			if(ValidarAgregarINT(numero,character,loteria,loteria2,true))
			{

				String[] montoarr=txtMontoINT.getText().trim().split("[+]");
				if (montoarr.length>1)
				{
					monto=montoarr[0];
					monto2=montoarr[1];
				}				
				else
					monto=txtMontoINT.getText().trim();
				if (numero.length()==2)
				{
					Double valor = Double.valueOf(monto);
					monto= valor.toString();
				}
				if (Double.parseDouble(monto)<=0.0)
					throw new Exception(LangMan.getLanguageItem("MSG0045", Tools.config.getLanguage()));

				IdProducto=lottery.getProduct(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				combinar=lottery.getProductCombine(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				if (Tools.config.getValidarJugada())
				{
					try {
						disponible=validarDisponibleINT(numero,monto,IdProducto,loteria.getIdLoteria(),loteria2.getIdLoteria());
					} catch (Exception ex) {
						disponible=Double.valueOf(monto);
					}
					if (disponible<Double.valueOf(monto))
						throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage())+disponible.toString()+")");
				}

				if (!monto2.isEmpty())
				{
					if (Double.parseDouble(monto2)<=0.0)
						throw new Exception(LangMan.getLanguageItem("MSG0045", Tools.config.getLanguage()));
					producto=lottery.getProduct(IdProducto.intValue());
					if (producto.getIdProductoCombinar()>0 && Tools.config.getValidarJugada())
					{
						Double disponible2;
						try {
							disponible2=validarDisponibleINT(numero,monto2,producto.getIdProductoCombinar(),loteria.getIdLoteria(),loteria2.getIdLoteria());
						} catch (Exception ex) {
							disponible2=Double.valueOf(monto2);
						}
						if (disponible2<Double.valueOf(monto2))
							throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage())+disponible2.toString()+")");
					}
				}

				AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto, disponible, combinar, "");
				if (!monto2.isEmpty())
				{
					producto=lottery.getProduct(IdProducto.intValue());
					if (producto.getIdProductoCombinar()>0)
						AgregarDetalleJugada(producto.getIdProductoCombinar(), loteria, loteria2, numero, monto2, disponible, combinar, "");
				}
				if (!chkMultilot.isSelected()){
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
				}
			}
			calcularMontoTotalINT();
		}
		catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/*
	 * Builds ticket text for a receipt printer. The static label and checkbox must be assigned before
	 * crearDataMethod1Lot runs.
	 */


    /**
     * Builds the printable text of a lottery ticket from a SOAP result object,
     * including the header, body, lines grouped by lottery and bet type, and the footer.
     */
    private String crearDataMethod1Lot(SoapObject Obj, Boolean Reimpresion, Boolean visualizar) throws Exception
    {
        String strData = "", datos;
        Gson ObjConvert = new Gson();
        Integer index = 0;
        String jugadas = "";
        datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

        String Loteria = "";

        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
        String[] arrFecha = new String[]{}, arrCodigoBarra = new String[]{};
        String quinielas = "", pale = "", tripleta = "", cuarteta = "", superPale = "";

        // Resolved outside the try, so a failure here is not wrapped with the "Printing Error"
        // prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            // Detalle holds a JSON array of plays. Every later section iterates this list.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            //ENCABEZADO
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            strData = strData.replace("v", "");

            // Line 1 is skipped when the logo flag is set. Line 2 only depends on being non-empty.
            if (!Tools.config.getIndMostrarLogo()) {
                //linea 1 del encabezado
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                //linea 2 del encabezado
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            //fecha
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            // Expects exactly three space-separated tokens, such as date, time and AM/PM. Any
            // other shape drops the line silently.
            if (arrFecha.length == 3) {
                // Puts "Hour:" at half the foot width. With a width of 40 and "Date: 01/02/24" (14
                // characters), 6 spaces are added.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            arrFecha = Obj.getProperty("FechaSorteo").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw D.: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Draw D.: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + Obj.getProperty("SorteoNumero").toString() + Tools.newLine;
            // Updates the last-ticket label on every call, including previews and reprints.
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
            // Only an original print gets the S/N and barcode. A reprint shows just the ticket id
            // and a REPRINTED banner.
            if (!Reimpresion) {
                // Printer type 10 prints the ticket line without the S/N.
                if (Tools.config.getIdPrinter() == 10) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + Tools.newLine;
                } else {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
                }

                if (Tools.config.getIndPrinterTermico()) {
                    if (Tools.config.getIndImprimeCodigoBarra()) {
                        // The regex "[|]" splits on a literal pipe, because split takes a regular
                        // expression.
                        arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                        for (String str : arrCodigoBarra) {
                            strData += new String(Tools.getCharacterValues(str));
                        }

                        // Printer types 4, 8, 9 and 10 share one barcode command. It is followed
                        // by the code's length and its ASCII values.
                        if (Tools.config.getIdPrinter() == 4
                                || Tools.config.getIdPrinter() == 8
                                || Tools.config.getIdPrinter() == 9
                                || Tools.config.getIdPrinter() == 10) {
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                        } else if (Tools.config.getIdPrinter() == 5){
                            strData +=  new String(Tools.getCharacterValues("27,98,52"));
                            strData +=  new String(Tools.getCharacterValues("27,98,50"));
                            strData +=  new String(Tools.getCharacterValues("27,98,49"));

                            strData +=  new String(Tools.getCharacterValues("27,98,0,"))+Tools.getASCII(Obj.getProperty("Codigo").toString());
                        }
                    }
                }
            }

            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side is width/2-5. A body width of 40 gives 15 + 9 + 15 = 39 columns.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REPRINTED" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // BODY 
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            // Each side is width/2-4. A width of 40 gives 16 + 9 + 16 = 41 columns.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "LOTTERIES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

            //LINEAS DE LOTERIAS Y JUGADAS AGRUPADAS.
            for (index = 0; index < lstJugadas.size(); ++index) {

                // The key is the two lottery ids joined as text. A header prints once per distinct
                // key.
                if (lstLoterias.indexOf(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a super pale pair, printed with an
                    // "SP->" prefix.
                    if (lstJugadas.get(index).getIdLoteria2().intValue() > 0) {
                        Loteria = lstJugadas.get(index).getLoteria() + " - " + lstJugadas.get(index).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(index).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    }
                }

                // A play whose number and super pale value were already seen is skipped entirely.
                // Its amount still counts in MontoTotal.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale());

                    // The digit count of the number picks the section: 2 is quiniela, 4 is pale or
                    // super pale, 6 is tripleta, 8 is cuarteta. Any other length is not printed.
                    switch (lstJugadas.get(index).getNumero().length()) {
                        case 2:
                            // The integer amount is printed first. The number then ends at column
                            // 9, and the formatted amount is right-aligned to the body width. For
                            // amount 25 and number "07", 5 spaces are added (9 - 4).
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf(lstJugadas.get(index).getMonto().intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())) + lstJugadas.get(index).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())).length() + lstJugadas.get(index).getNumero().length() + Tools.formatMonto(lstJugadas.get(index).getMonto()).toString().length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                        case 4:
                            // Both lottery ids must be positive for a 4-digit play to count as
                            // super pale. Otherwise it is a pale.
                            if (lstJugadas.get(index).getIdLoteria() > 0 && lstJugadas.get(index).getIdLoteria2() > 0) {
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                        case 8:
                            cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }

            // A section header is printed only when that section has at least one play.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELA" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                strData += pale;
            }

            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETA" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!cuarteta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "CUARTETA" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += cuarteta;
            }

            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //FINAL
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            //MONTO TOTAL
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // 1234.5 formats as "1,234.50". Amounts under 1 have no leading zero, so 0.5 prints as
            // ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "TOTAL AMOUNT: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;

            // Three blank lines feed the paper past the cutter before the optional cut command.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (chkCortaPapelINT.isSelected()) {
                strData += (new String(cutP)); // corte de papel
            }
            return strData;
        } catch (Exception ex) {
            // Any failure is rethrown with only its message carried over; the original exception
            // is not attached as the cause.
            throw new Exception("Printing Error " + ex.getMessage());
        }
    }



    private String crearDataMethod4Lot(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion)
            throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Type listType;
        Integer I = 0;

        String jugadas = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        String Loteria = "";

        ArrayList<String> lstLoterias = new ArrayList<>();
        String[] arrFecha = new String[]{};

        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        Integer J = 0;

        String[] arrCodigoBarra = new String[]{};
        Integer index = 0;
        LoterryProductsManager objLotProduct = new LoterryProductsManager();

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();

            // The bet detail arrives as a JSON array of JugadaGeneric. Bad JSON throws here, and
            // the catch wraps the error.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            strData += Tools.newLine;

            // When visualizar is true the printer control sequences are left out, giving plain
            // text for on-screen display.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }


            strData = strData.replace("v", "");

            // This centers the text with (width - length) / 2 spaces, so a 20-character line in 42
            // columns gets 11 leading spaces. The emptiness test runs before trim, so a blank-only
            // line still prints an empty centered line.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) +
                    Tools.config.getLineaRecibo1().trim() +
                    Tools.newLine;

            if (!Tools.config.getLineaRecibo2().isEmpty()) {

                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) +
                        Tools.config.getLineaRecibo2().trim() +
                        Tools.newLine;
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
            strData += Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            // FechaStr must split into exactly three space-separated tokens: date, time and
            // period. Any other shape drops the line without an error.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                // The padding starts "Hora:" at half the foot width. With 40 columns and a
                // 10-character date, "Fecha: " plus the date is 17 characters, so 3 spaces follow.
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2]  + Tools.newLine;
            }

            arrFecha = Obj.getProperty("FechaSorteo").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw D.: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Draw D.: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2]  + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + Obj.getProperty("SorteoNumero").toString() + Tools.newLine;
            // The label is updated even in preview mode, and only when the label exists.
            if (lblLastTicketINT != null) {
                lblLastTicketINT.setText(Obj.getProperty("Id").toString());
            }

            // Reprints show only the ticket Id. The serial, the barcode and the English status
            // labels appear only on the first print.
            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) +
                        "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;

                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                }

                if (anulacion) {
                    // Each side gets half the line width minus 5 dashes. With 42 columns that is
                    // 16 dashes, "*ORIGINAL*" and 16 more, 42 characters in all.
                    strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*CANCELLED*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) +
                            Tools.newLine;
                } else {
                    strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) +
                            Tools.newLine;
                }

                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
                }

                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The character class splits on a literal '|'. Each part is converted
                    // separately and the parts are appended in order.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String str : arrCodigoBarra) {
                        strData = strData + new String(Tools.getCharacterValues(str));
                    }
                    // printers 4 and 8 take the Epson barcode command, printer 5 its own command sequence
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString())))
                                + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
                    }
                }
            } else {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                // Unlike the other control sequences, these body codes are added whether or not
                // visualizar is set.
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

            // bets are grouped by lottery pair; each group is printed once, under its own header
            for (I = 0; I < lstJugadas.size(); I++) {
                // The group key joins the two lottery ids as text, and a bet opens a new header
                // only when its key is not yet in lstLoterias, so each lottery pair is printed
                // once however its bets are ordered.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {

                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();

                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }

                        strData += "SP-> " + Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        strData += "  JUGADA" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB +
                                new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());

                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;

                        if (Tools.config.getIdPrinter() == 5) {
                            strData += "JUGA /" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + Tools.newLine;
                        } else {
                            strData += "JUGADA " + Tools.COLUMNTAB + "MONTO   " + Tools.COLUMNTAB + Tools.newLine;
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                        // The count restarts only under a single-lottery header, so bets under
                        // pair headers add to the previous count.
                        index = 0;
                    }
                    // This rescans every bet for each new group, printing the bets that share both
                    // ids in their original order. With n bets and g groups that is about n times
                    // g passes.
                    for (J = 0; J < lstJugadas.size(); J++) {
                        LoteriaProductos objProducto = objLotProduct.getProduct(lstJugadas.get(J).getIdProducto());
                        if (objProducto.getIdProducto() == 1) {
                            objProducto.setDescripcion("Boirlette");
                        }
                        if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                                && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {

                            // A 4-digit number for product 2 or 3 is split into two pairs, so
                            // "1234" prints as "12-34".
                            if (lstJugadas.get(J).getNumero().length() == 4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)) {
                                String numStr = lstJugadas.get(J).getNumero().substring(0, 2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2, 4).toString();
                                if (Tools.config.getIdPrinter() == 5) {
                                    // Each column is padded with spaces and then cut to a fixed
                                    // width: 6 and 6 on printer 5, 7 and 9 elsewhere. Longer
                                    // values are truncated, so "12-34" plus a one-character symbol
                                    // fits in 6 with nothing to spare.
                                    strData += (numStr + objProducto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB +
                                            (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB +
                                            objProducto.getDescripcion();
                                } else {
                                    strData += (numStr + objProducto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB + objProducto.getDescripcion();
                                }

                            } else {
                                if (Tools.config.getIdPrinter() == 5) {
                                    strData += (lstJugadas.get(J).getNumero() + objProducto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB +
                                            (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB +
                                            objProducto.getDescripcion();
                                } else {
                                    strData += (lstJugadas.get(J).getNumero() + objProducto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB +
                                            (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB +
                                            objProducto.getDescripcion();
                                }
                            }
                            strData += Tools.newLine;
                            index++;
                        }
                    }

                }
            }

            // The index is odd exactly when index plus one is even, so an odd count of lines since
            // the last single-lottery header gets one extra blank line. For example, 3 bets add a
            // newline and 4 do not.
            if (index > 0) {
                if ((index + 1) % 2 == 0) {
                    strData += Tools.newLine;
                }
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            // Non-numeric totals throw NumberFormatException here, which the catch below rewraps.
            double dblMonto = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            double dblDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());

            // With this pattern 1234.5 prints as "1,234.50", and 0.5 prints as ".50" with no
            // leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            // When a discount is set, the total shown is the amount minus the discount, so 10.00
            // and 1.50 give 8.50.
            if (dblDescuento > 0) {
                strData += "SUB TOTAL: $ " + formatter.format(dblMonto).toString() + Tools.newLine;
                strData += "D/B: $ " + formatter.format(dblDescuento).toString() + Tools.newLine;
                strData += "TOTAL: $ " + formatter.format(dblMonto - dblDescuento).toString() + Tools.newLine;
            } else {
                strData += "MONTO TOTAL: $ " + formatter.format(dblMonto).toString() + Tools.newLine;
            }


            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // Five blank lines follow the footer, before the optional cut sequence.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;


            // The cut sequence read at the start is added only when the checkbox exists and is
            // ticked, whether or not visualizar is set.
            if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected()) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception ex) {
            // Only the message survives. The original exception type and stack trace are not kept
            // as the cause.
            throw new Exception("Error Imprimiendo " + ex.getMessage());
        }
    }

	/*
	 * The receipt builder writes the shown ticket Id into lblLastTicketINT and reads
	 * chkCortaPapelINT, both on the sale panel.
	 */


	// Builds the plain-text receipt for a ticket from its SOAP details
	private String crearDataMethod2(SoapObject Obj,Boolean Reimpresion,Boolean visualizar, Boolean anulacion) throws Exception {
		String strData="";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		String[] arrFecha = {};
		String quinielas = "";
		String pale = "";
		String tripleta = "";
		String superPale = "";
		// The cut sequence is read before the receipt is built. It is appended only at the very
		// end, and only when chkCortaPapel is selected.
		char[] cutP =  Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas, listType);				
			strData=strData + Tools.newLine;

			// Encabezado
			if(!visualizar)			
				strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData=strData.replace("v","");
			// Centers the first receipt line with (head line count - text length) / 2 spaces. For
			// example, a count of 32 and a 20-character line give 6 spaces.
			strData=strData+ Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim() +Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty())
				strData=strData+ Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2) +Tools.config.getLineaRecibo2().trim() +Tools.newLine;

			// En Caso de Anulacion
			if(!visualizar)	strData=strData+ new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			if(!Tools.config.getLineaRecibo3().isEmpty())
				strData=strData+ Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(!Tools.config.getLineaRecibo4().isEmpty())
				strData=strData+ Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;

			// Linea Separadora
			strData=strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;	

			// Cuerpo

			// Datos de Control
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if(arrFecha.length==3){
				// Pads so "Hora:" starts at half the foot line count. With a count of 40 and a
				// 17-character "Fecha: ..." part, 3 spaces are added. The date line is printed
				// only when FechaStr splits into exactly three space-separated parts.
				strData=strData +"Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: " + arrFecha[0]).length()) + "Hora: " +  arrFecha[1] + " " + arrFecha[2] +Tools.newLine;
			}

			// This runs for every call, including reprints and visualizar calls, so the label
			// always shows the last ticket built.
			lblLastTicketINT.setText(Obj.getProperty("Id").toString());
			if (!Reimpresion) strData=strData +"Ticket: " +  Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount()/2)-("Ticket: " +  Obj.getProperty("Id").toString()).length()) +"S/N: " +  Obj.getProperty("Codigo").toString() + Tools.newLine;

			// A reprint shows the Id without S/N and adds a REIMPRESO banner between the body and
			// body-cancel sequences. With a body count of 40 the banner is 15 + 9 + 15 = 39
			// characters.
			if (Reimpresion) {
				strData=strData +"Ticket: " +  Obj.getProperty("Id").toString() + Tools.newLine;
				strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData=strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
				strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}

			// Apuesta
			if(!visualizar)	strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));	
			Integer currentProducto=0;
			Integer lastProducto=0;
			// Por Loteria 
			for(I=0;I<lstJugadas.size();I++){	
				// A lottery header is printed only the first time a given IdLoteria+IdLoteria2 key
				// appears. Later plays with the same key go under the current output without a new
				// header.
				if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

					// Separador Loteria
						if(lstJugadas.get(I).getIdLoteria2() > 0){
							// Loteria  
							Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2(); 		
							// For an even body count the separator is 2 * (n/2 - 4) + 8 = n
							// characters wide.
							strData=strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4) + "--------"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4)+ Tools.newLine;
							// Linea Loteria 
							strData=strData + "SP-> " +  Loteria + Tools.newLine;
							lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						}
						else {
							// Loteria  
							Loteria = lstJugadas.get(I).getLoteria(); 		
							strData=strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4) + "--------"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4)+ Tools.newLine;
							// Linea Loteria 
							strData=strData + Loteria + Tools.newLine;
							lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						}
				}

				// A product header is printed only when the product differs from the previous
				// play's, so plays of one product are expected to arrive together. Values other
				// than 1 to 4 print no header but still become the current product.
				lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(I).getNumero().toString(), lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getIdLoteria2());
				if(lastProducto != currentProducto)
				{
					switch (lastProducto){
					case 1:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-4)) + "QUINIELAS"+ Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
						break;
					case 2:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-3)) + "PALES"+ Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-2))+ Tools.newLine;
						break;
					case 3:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-5)) + "SUPER PALE"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
						break;
					case 4:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-4)) + "TRIPLETAS"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
						break;
					}

					currentProducto = lastProducto;
				}

				// Numbers whose length is not 2, 4 or 6 produce no line.
				switch (lstJugadas.get(I).getNumero().length()) {
				case 2:
					// A two-digit play prints Monto / ValorPeso, truncated to an int, before the
					// number. For example, a Monto of 50 and a ValorPeso of 5 print 10. The right
					// column shows Monto * valorPeceta.
					strData=strData + String.valueOf(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() / Tools.config.getValorPeso().doubleValue()).intValue()) + Tools.space((9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())))+ lstJugadas.get(I).getNumero() +  Tools.space(Tools.config.getPrintBodyLineCount()-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length()+lstJugadas.get(I).getNumero().length()+Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())).toString().length())) +  Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())) + Tools.newLine;							
					break;
				case 4:
					if(lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2()>0)
					{
						// The amount is right-aligned: padding = body line count - play text
						// length - formatted amount length.
						strData=strData + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+ Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) +  Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
					}
					else
					{
					// Linea Numero4
					strData=strData + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+ Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) +  Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
					}
					break;
				case 6:
					// Linea Numero6
					strData=strData + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+ Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) +  Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
					break;
				}
			}

			if(!visualizar)	strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			// Linea Separadora
			strData=strData + Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;

			// Pie
			if(!visualizar)	strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
			// This pattern has no mandatory integer digit, so 0.5 prints as ".50" and 1234.5 as
			// "1,234.50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			datos= datos + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
			strData=strData + datos;

			// En Caso de Anulacion
			if(!visualizar)	strData=strData+ new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));			

			// Linea Separadora
			strData=strData + Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
			// Observaciones
			strData=strData + Tools.config.getPieRecibo()+ Tools.newLine;
			// Lineas adicionales del final del ticket
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			if(chkCortaPapelINT.isSelected()) strData=strData + new String(cutP);

			return strData;	
		}
		catch (Exception e) {
			// Any failure, including a missing SOAP property or a null Detalle list, is rethrown
			// with only its message kept.
			throw new Exception("Error Imprimiendo " +e.getMessage());	
		}
	}



	/**
	 * Builds the printable text of a sales ticket from a SOAP response: header,
	 * bets grouped by lottery, total and footer.
	 */
	private String crearDataMethod1(SoapObject Obj,Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception
	{
		String strData = "";
		Gson ObjConvert = new Gson(); 
		Integer I = 0;String jugadas = "";String datos="";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>(); 
		String Loteria = "";ArrayList<String> lstLoterias = new ArrayList<String>(); 
		ArrayList<LoteriaProductos> lstLoteriaProductos = new ArrayList<LoteriaProductos>(); 
		String[] arrFecha = {};
		// The cut command is read up front but added only when the cut checkbox exists and is
		// checked.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer J = 0;
		String[] arrCodigoBarra = {};
		Integer index = 0;
		LoterryProductsManager manager = new LoterryProductsManager();
		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			
			//Agregado para espacio 
			strData = strData + Tools.newLine;
			
			// Printer control codes are added only when not previewing, so preview text carries
			// none of them.
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
			
			//Line 1 
			strData = strData.replace("v", "");
			Integer lntExtra=0;
			// Centering pads by half the spare width, using integer division. A 20-character line
			// on a 42-column head gets (42-20)/2 = 11 spaces.
			lntExtra = (Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length())/2;
			strData = strData +Tools.space(lntExtra)+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			//Line 2 
			if(!Tools.config.getLineaRecibo2().isEmpty())
			{
				lntExtra = (Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length())/2;
				strData = strData +Tools.space(lntExtra)+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}

			
			//Line 3
			if(!Tools.config.getLineaRecibo3().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			//Line 4
			if(!Tools.config.getLineaRecibo4().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			
			
		if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
		strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
		if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}
			
		arrFecha = Obj.getProperty("FechaStr").toString().split(" "); 
		// FechaStr must split into exactly three space-separated tokens, the date, the time and
		// one more part. Otherwise the date line is left out.
		if(arrFecha.length ==3 )
			strData = strData + "Fecha: " +  arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - String.valueOf("Fecha: " +  arrFecha[0]).length()) +    "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
		        
		        // The last-ticket label is updated as a side effect, in preview too.
		        if(lblLastTicketINT!=null){
		        	lblLastTicketINT.setText(Obj.getProperty("Id").toString());	
		        }
			
		if(!Reimpresion){
		    // The S/N column starts at half the foot width. With 40 columns, "Ticket: 123" (11
		    // chars) gets 20-11 = 9 spaces.
		    strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - String.valueOf("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
		    if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
		
		    if (anulacion){
					// Each dash run around the banner is half the head width minus 5.
					strData = strData + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*CANCELLED*" +
							Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
				}
			else{
				strData = strData + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*" +
				Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
			}
		    
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}
		    
		    if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra())
			  {
			      // The barcode command string is split on a literal '|', and each piece is
			      // converted on its own.
			      arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
			     for (String Comando : arrCodigoBarra )
			      {
			            strData = strData + new String(Tools.getCharacterValues(Comando));
			      }
			      if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8)
			      {
			            // Printers 4 and 8 take the Epson barcode command, followed by the code
			            // length and the code in ASCII.
			            strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
			      }
			      else if (Tools.config.getIdPrinter() == 5)
			      {
			            strData = strData + new String(Tools.getCharacterValues("27,98,52"));
			            strData = strData + new String(Tools.getCharacterValues("27,98,50"));
			            strData = strData + new String(Tools.getCharacterValues("27,98,49"));
			            strData = strData + new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
			      }
		      }
	    }
		else
		{
			strData = strData + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
			// In the reprint branch the body codes are added even when previewing.
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			
			if (anulacion){
				strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*ANULADO*" +
					Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
			} else{
				strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*REIMPRESO*" +
				Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
			}
			strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));  
		}
			
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
		
			for(I = 0; I < lstJugadas.size(); I++){
				// The group key is IdLoteria and IdLoteria2 joined as strings, so each lottery
				// pair gets its header once.
				if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0)
				{ 
					// A positive IdLoteria2 marks a combined pair, printed with the "SP->" header.
					if (lstJugadas.get(I).getIdLoteria2() > 0)
					{
						Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
						
						strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount())) + Tools.newLine;
						
						if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
						
						strData = strData + "SP-> " +  Loteria  + Tools.newLine;
						strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount())) + Tools.newLine; 
						strData = strData + " JUGADA" + Tools.COLUMNTAB +"MONTO"  + Tools.COLUMNTAB + " JUGADA" + Tools.COLUMNTAB  + "MONTO" + 
								  new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
						
						if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
						
						
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
					}
					else
					{
						Loteria = lstJugadas.get(I).getLoteria();
						if (index > 0 && (index + 1) % 2 == 0)
						{
							strData = strData + Tools.newLine;
						}
						else
						{
							strData = strData + Tools.newLine;
						}
						
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine; 
						strData = strData +  Loteria  + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine; 
						
						if (Tools.config.getIdPrinter() == 5)
						{
							strData = strData + "JUGA /" + Tools.COLUMNTAB +"MONTO"  + Tools.COLUMNTAB + " JUGA /" + Tools.COLUMNTAB  + "MON" + Tools.newLine;
						}
						else
						{
							strData = strData + "JUGADA " + Tools.COLUMNTAB +"MONTO   "  + Tools.COLUMNTAB + "JUGADA " + Tools.COLUMNTAB  + "MONTO" + Tools.newLine;
						}
						
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						// index is reset only when a single-lottery header starts; the combined
						// branch keeps counting from the previous group.
						index = 0;
					}
			            
					// For each new lottery pair, this rescans the whole play list, so plays are
					// grouped under their header whatever their order in Detalle.
					for(J = 0; J < lstJugadas.size(); J++){
						// A product lookup runs for every J, but its result is used only for plays
						// in the current group.
						LoteriaProductos producto = manager.getProduct(lstJugadas.get(J).getIdProducto().intValue());
						if(lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2()))
						{
							// Four-digit numbers for products 2 and 3 print split in halves, e.g.
							// "1234" becomes "12-34".
							if (lstJugadas.get(J).getNumero().length() == 4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3))
							{
								String Numero = lstJugadas.get(J).getNumero().substring(0,2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2,4).toString();
								if (Tools.config.getIdPrinter() == 5)
								{
									// Padding and then cutting with substring fixes the column
									// widths: 6 and 6 on printer 5, 7 and 9 elsewhere. Longer text
									// is truncated.
									strData = strData + (Numero + producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) ;
								}
								else
								{
									strData = strData + (Numero + producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) ;
								}
							}
							else
							{
								if (Tools.config.getIdPrinter() == 5)
								{
									strData = strData + (lstJugadas.get(J).getNumero()+ producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) ; 
								}
								else
								{
									strData = strData + (lstJugadas.get(J).getNumero()+ producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) ; 
								}
								
							}
							// Plays print two per row: index 0 gets a tab, index 1 ends the row,
							// index 2 gets a tab, and so on.
							if (index > 0 && (index + 1) % 2 == 0)
							{
								strData = strData + Tools.newLine;
							}
							else
							{
								// J indexes the whole list, not the group, so only the very last
								// play of the ticket gets no trailing tab.
								if ((lstJugadas.size() - 1) != J)
								{
									strData = strData + Tools.COLUMNTAB;
								}
								
							}
							index = index + 1;
						}
					}
				} 
			} 
       // An odd number of plays leaves the last row half filled. For example, 3 plays leave index
       // at 3, so this closes that row.
       if (index > 0 && (index + 1) % 2 == 0)
       {
           strData = strData + Tools.newLine;
       }
       
       if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}
       
       strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
       
       if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));}
       
       
       // A non-numeric MontoTotal throws here and is rewrapped below.
       double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
       // "#,###.00" always gives two decimals and thousands separators: 1234.5 becomes "1,234.50"
       // and 0.5 becomes ".50".
       DecimalFormat formatter = new DecimalFormat("#,###.00");
       strData = strData + (datos += "MONTO TOTAL: $ "   + formatter.format(amount) + Tools.newLine) ;
       
       if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));}
       
       strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
       
       strData = strData + Tools.config.getPieRecibo() + Tools.newLine;
       // These blank lines feed the paper past the cutter before the optional cut.
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;

       if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected())
       {
           strData = strData + new String(cutP);
       }
       return strData;
		}
		catch(Exception ex)
		{
			 // Every failure becomes a plain Exception that carries only the message. The original
			 // type and cause are not kept.
			 throw new Exception("Error Imprimiendo " + ex.getMessage());
		}
	}



	/**
	 * Builds the printable text of a sales ticket from the ticket's data.
	 */
	    private String crearDataMethod4(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean anulacion) throws Exception {
	   	 String strData="";
	   	String jugadas;
	   	Gson ObjConvert= new Gson();
	   	Integer I =0;
	   	String datos="";
	   	ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
	   	String Loteria="";
	   	ArrayList<String> lstLoterias = new ArrayList<String>();
	   	
	   	String[] arrFecha=new String[0];
	   	// The cut sequence is read before the try block, so a failure here reaches the caller
	   	// without the "Error Imprimiendo" prefix.
	   	char[] cutP =Tools.getCharacterValues(Tools.config.getPrintCutPaper());
	   	Integer J=0;
	   	String[] arrCodigoBarra=new String[0];
	   	Integer index=0;
	   	LoterryProductsManager manager= new LoterryProductsManager();
	   	try {

	   		jugadas= Obj.getProperty("Detalle").toString();
	   		Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
	   		lstJugadas= ObjConvert.fromJson(jugadas,listType);
	   		strData= strData  +Tools.newLine;
	   		// With visualizar true, no printer control sequences are added here, so the text can
	   		// be shown rather than sent to a printer.
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));

	   		strData= strData.replace("v", "");
	   		// Centering pads with (width - length) / 2 spaces in integer division, e.g. width 32
	   		// and a 19-char line give 6 spaces.
	   		strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length())/2) + Tools.config.getLineaRecibo1().trim()+   Tools.newLine;
	   		if (!Tools.config.getLineaRecibo2().isEmpty()) strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()  )/2) + Tools.config.getLineaRecibo2().trim()+   Tools.newLine;
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	   		if (!Tools.config.getLineaRecibo3().isEmpty())strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount() -1) +   Tools.newLine;
	   		if (!Tools.config.getLineaRecibo4().isEmpty())strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount()-1) +   Tools.newLine;
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
	   		strData= strData  + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
	   		if (!visualizar)strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

	   		// The date line is printed only when FechaStr has exactly three space-separated parts.
	   		// Any other shape omits it without error.
	   		arrFecha=Obj.getProperty("FechaStr").toString().split(" ");
	   		if (arrFecha.length==3 ){
	           // The gap starts "Hora:" at half the foot width, e.g. width 40 and a 17-char
	           // "Fecha:" part give 3 spaces.
	           strData= strData + "Fecha: "+ arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Fecha: "+ arrFecha[0]).length())+ 
		     "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine ;                  
	   		}
	   		
	   		//llena los tickets
			if(lblLastTicketINT!=null)
				lblLastTicketINT.setText(Obj.getProperty("Id").toString());
			
	   		if (!Reimpresion) { 
	   			strData= strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: "+ Obj.getProperty("Id").toString()+
	   					Tools.space(Tools.config.getPrintFootLineCount()/2 - ( "Ticket: "+ Obj.getProperty("Id").toString()).length())+ "S/N: "+ Obj.getProperty("Codigo").toString() + Tools.newLine;


	   			if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead())); 
	   			if (anulacion)
	   			{
	   				// Each side of the marker gets width/2 - 5 dashes, e.g. 16 on each side for
	   				// width 42.
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+ "*CANCELLED*"+ Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+Tools.newLine;
	   			}
	   			else
	   			{
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+ "*ORIGINAL*"+ Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+Tools.newLine;
	   			}
	   			if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	   			//IMPRIME EL CODIGO DE BARRA

	   			if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra())
	   			{
	   				// The barcode command is stored as '|'-separated codes. The split pattern uses
	   				// "[|]" because a bare "|" is regex alternation and would split between every
	   				// character.
	   				arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

	   				for (String str: arrCodigoBarra){
	   					strData= strData+ new String( Tools.getCharacterValues(str));
	   				}

	   				if (Tools.config.getIdPrinter()== 4 || Tools.config.getIdPrinter()== 8)
	   				{

	   					// This sequence is followed by the code length, a comma, then the code's
	   					// ASCII values.
	   					strData= strData+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(
	   							Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() +"," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) +  Tools.newLine;
	   					
	   				}
	   				else if (Tools.config.getIdPrinter()== 5)
	   				{    
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,52"));
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,50"));    
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,49"));
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,0,"))+Tools.getASCII(Obj.getProperty("Codigo").toString());    
	   				}
	   			}

	   		}else
	   		{
	   			strData= strData + "Ticket: "+ Obj.getProperty("Id").toString()+Tools.newLine;
	   			strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintBody()));
	   			if (anulacion){
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+ "*ANULADO*"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+Tools.newLine;	
	   			}else
	   			{
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+ "*REIMPRESO*"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+Tools.newLine;
	   			}

	   			strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
	   		}
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
	   		// Each distinct pair of lottery ids gets its heading once. The key is the two ids
	   		// concatenated as text, and later plays with a key already in lstLoterias are skipped
	   		// here.
	   		for (I=0;I<lstJugadas.size() ;I++){

	   			if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+ lstJugadas.get(I).getIdLoteria2().toString())<0 ){

	   				// An IdLoteria2 above zero prints a combined "SP->" heading for both
	   				// lotteries; otherwise a single-lottery heading is used.
	   				if (lstJugadas.get(I).getIdLoteria2()>0){ 
	   					Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
	   					strData= strData + Tools.Separator("-",Tools.config.getPrintFootLineCount()) +Tools.newLine; 
	   					if (!visualizar)  strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
	   					strData= strData+"SP-> " + Loteria +Tools.newLine;
	   					strData= strData + Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
	   					strData= strData+"  JUGADA" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB +	new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) ;
	   					if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));	
	   					lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+ lstJugadas.get(I).getIdLoteria2().toString());
	   				}else { 
	   					Loteria = lstJugadas.get(I).getLoteria();                             		 

	   					strData = strData + Tools.newLine;
	   					strData = strData + Tools.Separator("-",Tools.config.getPrintHeadLineCount())   + Tools.newLine ;
	   					strData= strData+ Loteria+Tools.newLine;
	   					strData= strData + Tools.Separator("-",Tools.config.getPrintHeadLineCount())+Tools.newLine;

	   					if (Tools.config.getIdPrinter()== 5)                        
	   					{strData= strData+"JUGA /" + Tools.COLUMNTAB + "MONTO" +Tools.COLUMNTAB+Tools.newLine;	
	   					}else
	   					{                            
	   						strData= strData+"JUGADA " + Tools.COLUMNTAB + "MONTO   " +Tools.COLUMNTAB+Tools.newLine;
	   					}
	   					lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+ lstJugadas.get(I).getIdLoteria2().toString());
	   					// Only the single-lottery branch resets the line counter checked after the
	   					// loop.
	   					index =0;
	   				} 
	   				// The inner pass scans the whole list and prints every play in the current
	   				// group. This keeps plays grouped under their heading whatever their order in
	   				// Detalle, at a cost of n² iterations.
	   				for (J=0;J<lstJugadas.size() ;J++){
	   					// The product is looked up for every play, including plays outside the
	   					// current group.
	   					LoteriaProductos p =manager.getProduct(lstJugadas.get(J).getIdProducto());
	   					if(p.getIdProducto()==1)
	   					{
	   					    p.setDescripcion("Boirlette");
	   					}
	   					if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {

	   						// Four-digit numbers for products 2 and 3 are split into two pairs,
	   						// e.g. "1234" prints as "12-34".
	   						if ((lstJugadas.get(J).getNumero().length()== 4) && (lstJugadas.get(J).getIdProducto()==2 || lstJugadas.get(J).getIdProducto()==3)) 
	   						{


	   							String numero = lstJugadas.get(J).getNumero().substring(0, 2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2,4).toString();
	   							if(Tools.config.getIdPrinter()== 5)
	   								{  
	   									// Columns are space-padded and then cut to a fixed width:
	   									// 6 and 6 chars on printer 5, 7 and 9 otherwise. Longer
	   									// numbers or amounts are truncated rather than wrapped.
	   									strData=strData+((numero.toString() + p.getSimboloMostrar() + "         ").substring(0,6)+ Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,6) + Tools.COLUMNTAB+ p.getDescripcion());
	   								}else
	   								{
	   									strData=strData+((numero.toString()+ p.getSimboloMostrar()  + "         ").substring(0,7)		+ Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,9)+Tools.COLUMNTAB+ p.getDescripcion());
	   								}        

	   						}
	   						else
	   						{
	   							if (Tools.config.getIdPrinter()== 5)
	   							{               
	   								strData=strData+((lstJugadas.get(J).getNumero()+ p.getSimboloMostrar()+ "         ").substring(0,6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,6) + Tools.COLUMNTAB+ p.getDescripcion());
	   							}else
	   							{                        	                                             	
	   								strData=strData+(  (lstJugadas.get(J).getNumero()+ p.getSimboloMostrar()+ "         ").substring(0,7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,9)+ Tools.COLUMNTAB + p.getDescripcion());
	   							}   

	   						}
	   						strData=strData+ Tools.newLine;
	   						index++;

	   					} 
	   				}

	   			}

	   		}
	   		if (index>0) {
	   			// An extra blank line is added only when index is odd, e.g. 3 lines add one and 4
	   			// add none.
	   			if ((index+1) % 2 == 0) strData=strData+Tools.newLine;
	   			}
	   		if (!visualizar)strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	   		strData= strData+Tools.Separator("-",Tools.config.getPrintFootLineCount())+ Tools.newLine;	
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintFoot()));
	   		// Both amounts must parse as doubles. A missing or non-numeric value raises an
	   		// exception that is rethrown with the prefix.
	   		double amount =Double.parseDouble(Obj.getProperty("MontoTotal").toString());
	           double montoDescuento=Double.parseDouble(Obj.getProperty("MontoDescuento").toString());  
	           // "#,###.00" always shows two decimals and groups thousands: 1234.5 prints
	           // "1,234.50", and 0.5 prints ".50" with no leading zero.
	           DecimalFormat formatter = new DecimalFormat("#,###.00");
	           if (montoDescuento>0){
	       	    strData= strData + "SUB TOTAL: $ " + formatter.format(amount).toString()+ Tools.newLine;	       		
	    	   strData= strData + "B/D: $ " + formatter.format(montoDescuento).toString()  + Tools.newLine;	    	   
	    	   // The printed total is net of discount, e.g. 10.00 with 2.50 off prints 7.50.
	    	   strData= strData + "TOTAL: $ " + formatter.format((amount-montoDescuento)).toString()  + Tools.newLine;
	           }
	           else
	           {
	       	    strData= strData + "MONTO TOTAL: $ " + formatter.format(amount).toString()+ Tools.newLine;	
	       	}                  
	   		if (!visualizar)  strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
	   		strData= strData + Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;	 

	   		strData=strData  + Tools.config.getPieRecibo()+Tools.newLine;  
	   		// Five blank separator lines are fed before the optional cut sequence.
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;

	    	  // The cut is appended only when the checkbox exists and is selected.
	    	  if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected()) strData= strData+ new String(cutP);
			return strData;

	   	} catch (Exception ex) {
	   		throw new Exception("Error Imprimiendo " + ex.getMessage());
	   	}

	    }



    /**
     * Builds the printable text of a ticket from a sale record, including
     * headers, footers, barcode commands and the list of plays grouped by lottery.
     */
    private String crearDataMethod3(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
        /*Imprimir del ticket*/
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> arrNum = new ArrayList<String>();
        String[] arrFecha = new String[0];
        // The cut command is prepared up front but added only when the cut checkbox exists and is
        // selected.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J = 0;
        String[] arrCodigoBarra = new String[0];
        Integer index = 0;
        LoterryProductsManager manager = new LoterryProductsManager();

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            // A TypeToken keeps the generic element type, so Gson builds JugadaGeneric objects
            // rather than maps.
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            strData += Tools.newLine;
            //Imprimir Encabezado
            if (!visualizar) {
                // With visualizar set, printer control codes are left out, so the preview text
                // holds only printable content.
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
            }

            strData = strData.replace("v", ""); //Se evalua si el simbolo v(en minuscula), para ver si hay comandos adicionales
            
            //Imprimir Titulo del Ticket
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            //Imprimir Titulo del Ticket
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            //Termina negrillas
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); //Cancela Negrilla
            }
            //Imprimir encabezo adicional
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); //Cancela Negrilla
            }
            // FechaStr is expected to split on spaces into three parts (date, time, and the time's
            // suffix). Any other shape leaves the date line out.
            arrFecha = ((String) Obj.getProperty("FechaStr").toString()).split(" ");
            if (arrFecha.length == 3) {
                strData += "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            
            // The label is updated on every call, including reprints and previews.
            if (lblLastTicketINT != null) {
                lblLastTicketINT.setText(Obj.getProperty("Id").toString()); //Insertar el ultimo ticket
            }

            // A reprint shows only the ticket Id, with no S/N and no barcode. It wraps its banner
            // in the body commands rather than the head ones, and those commands are added even
            // when visualizar is set.
            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - "Ticket: ".concat(Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
                
                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
                }
                if(anulacion)
                    strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + "*CANCELLED*" + Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + Tools.newLine;
                else
                    strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + "*ORIGINAL*" + Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + Tools.newLine;
                
                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); //Cancela Negrilla
                }
                //Imprimir Codigo de Barra
                if(Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The barcode setup commands are stored as one '|'-separated string. The
                    // bracket is needed because a bare | is alternation in a regular expression.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String codigo : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(codigo));
                    }
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8)//Si es una impresora de sistemas Epson
                    {
                        // The Epson command takes the length of Codigo, then a comma, then its
                        // character codes.
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5)//Si es una impresora de TEXTO Epson
                    {
                        strData += new String(Tools.getCharacterValues("27,98,52"));//CODE 39
                        strData += new String(Tools.getCharacterValues("27,98,50"));//2MODULE 3
                        strData += new String(Tools.getCharacterValues("27,98,49"));//TEXT POSITION BOTTON
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());//CODE
                    }
                }
            } else {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                if(anulacion)
                    strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "*ANULADO*" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                else
                    strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "*REIMPRESO*" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }//Endif
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
            }
            
            //Recorrer las jugadas agrupadas por loteria
            for (I = 0; I < lstJugadas.size(); I++) {
                /*Colocar el nombre de la loteria*/
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
                        }
                        strData += "SP-> " + Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        strData += "  JUGADA" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
                        if (Tools.config.getIdPrinter() == 5) {
                            strData += "JUGA /" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + Tools.newLine;
                        } else {
                            strData += "JUGADA " + Tools.COLUMNTAB + "MONTO   " + Tools.COLUMNTAB + Tools.newLine;
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                        // index is reset only for single-lottery groups. Lines printed under a
                        // two-lottery ("SP->") group keep adding to the previous count.
                        index = 0;
                    }
                    /*Revisar las apuestas*/
                    for (J = 0; J < lstJugadas.size(); J++) {
                        LoteriaProductos producto = manager.getProduct(lstJugadas.get(J).getIdProducto());
                        if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                            // Four-digit numbers of products 2 and 3 print split into pairs, for
                            // example "1234" becomes "12-34".
                            if (lstJugadas.get(J).getNumero().length() == 4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)) {
                                String numero = lstJugadas.get(J).getNumero().substring(0, 2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2, 4).toString();
                                if (Tools.config.getIdPrinter() == 5) {
                                    // Padding with spaces and cutting with substring gives
                                    // fixed-width columns. Printer 5 uses 6 characters for both
                                    // columns, and other printers use 7 for the number and 9 for
                                    // the amount. A value wider than its column is cut off.
                                    strData += (numero + producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB + producto.getDescripcion();
                                } else {
                                    strData += (numero + producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB + producto.getDescripcion();
                                }
                            } else {
                                if (Tools.config.getIdPrinter() == 5) {

                                    strData += (lstJugadas.get(J).getNumero() + producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB + producto.getDescripcion();
                                } else {
                                    strData += (lstJugadas.get(J).getNumero() + producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB + producto.getDescripcion();
                                }

                            }
                            strData += Tools.newLine;
                            index++;
                        }
                    }//Endfor
                }//Endif
            }//Endfor
            
            if (index > 0)
            {
                // index counts the play lines printed since the last single-lottery header, so
                // only the final group is counted here. An odd count gets one extra blank line: 3
                // plays give (3+1)%2 == 0 and one newline is added, while 4 plays add nothing.
                if ((index + 1) % 2 == 0) {
                    strData += Tools.newLine;
                }
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            double d = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // The "#,###.00" pattern always gives two decimals and has no leading zero. 1234.5
            // gives "1,234.50" and 0.5 gives ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData += datos += "MONTO TOTAL: $ " + formatter.format(d).toString() + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // These blank lines feed the printed content past the cutter before the cut command.
            strData += Tools.Separator(" ") + Tools.newLine; //Saltos para el corte del papel
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected()) {
                strData += new String(cutP);
            }
            return strData;
        } catch (Exception ex) {
            // Any failure is rethrown with only the original message kept after the prefix.
            throw new Exception("Error Imprimiendo " + ex.getMessage());
        }
    }



    /**
     * Loads plays into the current sale. A non-null list is used only when Obj is null; otherwise
     * the "Detalle" property of Obj is parsed as a JSON list of JugadaGeneric. Any failure is
     * rethrown as a plain Exception carrying only the original message.
     */
    private String copiarJugadas(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception
    {
        String strData = "";

        Gson gson = new Gson();
        Integer I = 0;
        String jugadas = "";
        ArrayList<String> jugadasIn = new ArrayList<String>();
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String mensaje = "";
        try
        {
            if (Obj == null && jugadasParametro != null)
            {
                lstJugadas = jugadasParametro;
            }
            else
            {
                // Obj must hold a "Detalle" property whose text is a JSON array of plays.
                jugadas = Obj.getProperty("Detalle").toString();

                Type listType = new TypeToken<ArrayList<JugadaGeneric>>()
                {
                }.getType();
                lstJugadas = gson.fromJson(jugadas, listType);
            }

            for (I = 0; I < lstJugadas.size(); I++)
            {
                // Only the first play with no known lottery sets the warning. Playback does not
                // stop for it: the play is still added and the single warning is shown after the
                // loop.
                if (mensaje.isEmpty() && getLoteria(lstJugadas.get(I).getIdLoteria()).getIdLoteria() <= 0)
                {
                    mensaje = (LangMan.getLanguageItem("MSG0126", Tools.config.getLanguage()));
                }

                // Plays are de-duplicated on the key number|lottery|product|second lottery, for
                // example "12|3|1|0". A repeated key is skipped, so only the first play's amount
                // is kept. Each of the four fields must be non-null, because toString is called on
                // each.
                if (jugadasIn.indexOf(lstJugadas.get(I.intValue()).getNumero().toString() + "|"
                    + lstJugadas.get(I.intValue()).getIdLoteria().toString() + "|"
                    + lstJugadas.get(I.intValue()).getIdProducto().toString() + "|"
                    + lstJugadas.get(I.intValue()).getIdLoteria2().toString()) < 0)
                {
                    jugadasIn.add(lstJugadas.get(I.intValue()).getNumero().toString() + "|"
                        + lstJugadas.get(I.intValue()).getIdLoteria().toString() + "|"
                        + lstJugadas.get(I.intValue()).getIdProducto().toString() + "|"
                        + lstJugadas.get(I.intValue()).getIdLoteria2().toString());
                    LoteriaHelper loteria1 = getLoteria(lstJugadas.get(I).getIdLoteria());
                    getLoteria(lstJugadas.get(I).getIdLoteria2());
                    AgregarDetalleJugada(lstJugadas.get(I).getIdProducto(),
                                         loteria1,
                                         loteria1,
                                         lstJugadas.get(I).getNumero(),
                                         lstJugadas.get(I).getMonto().toString(),
                                         0.00,
                                         false,
                                         "");
                }
                // The total is recalculated after every play, including skipped duplicates.
                calcularMontoTotalINT();
            }
            if (!mensaje.isEmpty())
            {
                mostrarMensaje(mensaje, Tools.MENSAJE_WAR, "");
            }
        }
        catch (Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return strData;
    }

    /**
     * Returns null when Obj has no properties. Otherwise the printed layout is picked by the
     * configured layout id, and any id outside 1 to 4 uses layout 3.
     */
    public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, Boolean anulacion) throws Exception
    {
        String Result = null;

        if (Obj.getPropertyCount() > 0)
        {
            switch (Tools.config.getIdLayout())
            {
                case 1:
                    Result = crearDataMethod1(Obj, reImpresion, false, anulacion);
                    break;
                case 2:
                    Result = crearDataMethod2(Obj, reImpresion, false, anulacion);
                    break;
                case 3:
                    Result = crearDataMethod3(Obj, reImpresion, false, anulacion);
                    break;
                case 4:
                    Result = crearDataMethod4(Obj, reImpresion, false, anulacion);
                    break;
                default:
                    Result = crearDataMethod3(Obj, reImpresion, false, anulacion);
                    break;
            }
        }
        return Result;
    }

    /**
     * Keyboard dispatcher for the whole window. The global switch runs first, and then every panel
     * block whose panel is showing. A key listed both here and in a panel block is handled twice,
     * and the panel block's action comes last.
     */
    public void asignarEvento(KeyEvent arg0)
    {
        switch (arg0.getKeyCode())
        {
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
            // With insurance disabled, F6 goes to the same tab as F5 (index 4). With insurance
            // enabled, it goes to index 5.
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
            // F9 moves to the second tab before opening the prize list.
            case KeyEvent.VK_F9:
            {
                tabbedPane.setSelectedIndex(1);
                FrmListaPremios ObjPre = new FrmListaPremios();
                ObjPre.frmListaPremios.setVisible(true);
            }
                break;
            // The password is cleared before the window is disposed, so the login screen reopens
            // empty.
            case KeyEvent.VK_ESCAPE:
                FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                FrmLogin.login.frame.setVisible(true);
                FrmLogin.login.txtPassword.setText("");
                FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                break;
        }
        if (pnlReportes != null && pnlReportes.isShowing())
        {
            switch (arg0.getKeyCode())
            {
                case KeyEvent.VK_R:
                    new FrmReporteResumen();
                    FrmReporteResumen.frmReporteResumen.setVisible(true);
                    break;
                case KeyEvent.VK_A:
                    new FrmReporteAdmResumenDia();
                    FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
                    break;
                case KeyEvent.VK_M:
                    VisualizarResumenDia();
                    break;
                case KeyEvent.VK_D:
                    new FrmReporteDetalleTicket();
                    FrmReporteDetalleTicket.frame.setVisible(true);
                    break;
            }
        }
        if (pnlManejoTicket != null && pnlManejoTicket.isShowing())
        {
            switch (arg0.getKeyCode())
            {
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
                case KeyEvent.VK_G:
                    FrmAdmGastos objGasto = new FrmAdmGastos();
                    objGasto.frmAdmGastos.setVisible(true);
                    break;
                case KeyEvent.VK_E:
                    FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
                    ObjMan.frmManejoMensajes.setVisible(true);
                    break;
                case KeyEvent.VK_P:
                    pagarTicket();
                    break;
                case KeyEvent.VK_A:
                    // Voiding is allowed only when the configuration permits it. Otherwise the key
                    // does nothing.
                    if (Tools.config.getAnulaTicket())
                    {
                        anularTicket();
                    }
                    break;
                case KeyEvent.VK_C:
                    consultarTicket();
                    break;
                case KeyEvent.VK_U:
                    FrmListaTickets ObjL = new FrmListaTickets(this, false);
                    ObjL.frmListaTickets.setVisible(true);
                    break;
                // Reprinting the last ticket follows the same configuration gate as the reprint
                // button.
                case KeyEvent.VK_I:
                    if (Tools.config.getReimprimeTicket())
                    {
                        ImprimirUltimoTicket();
                    }
                    break;
                case KeyEvent.VK_J:
                    FrmCuadre ObjCu = new FrmCuadre();
                    ObjCu.frmCuadre.setVisible(true);
                    break;
                case KeyEvent.VK_D:
                    FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();
                    obj.frmEntregarCuadre.setVisible(true);
                    break;
                case KeyEvent.VK_V:
                    FrmListaMensajes Obj = new FrmListaMensajes();
                    Obj.frmListaMensajes.setVisible(true);
                    break;
                case KeyEvent.VK_R:
                    FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
                    objre.frmRecibirEfectivo.setVisible(true);
                    break;
                case KeyEvent.VK_X:
                    FrmListaTransacciones ObjX = new FrmListaTransacciones();
                    ObjX.frmListaTransacciones.setVisible(true);
                    break;
            }
        }
        if (pnlRecargas != null && pnlRecargas.isShowing())
        {
            switch (arg0.getKeyCode())
            {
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
                case KeyEvent.VK_DELETE:
                    limpiarRecarga();
                    break;
                case KeyEvent.VK_MULTIPLY:
                    recargarPhone();
                    break;
                // Enter recharges only when both the phone number and the confirmed amount are
                // non-blank once spaces are removed. The multiply key skips this check.
                case KeyEvent.VK_ENTER:
                    if (!txtNumber.getText().replace(" ", "").isEmpty() && !txtConfirmarMonto.getText().replace(" ", "").isEmpty())
                        recargarPhone();
                    break;
                case KeyEvent.VK_ESCAPE:
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                    break;
                case KeyEvent.VK_F11:
                    ClearRecargaFields();
                    break;

                // Any other key is matched against the recharge shortcuts, and the first matching
                // radio button is clicked. The shortcuts map must be set whenever this panel is
                // showing.
                default:
                    for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    break;
            }
        }
        if (pnlVentaAdicional != null && pnlVentaAdicional.isShowing())
        {
            switch (arg0.getKeyCode())
            {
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
                // Delete and F11 both clear the insurance fields.
                case KeyEvent.VK_DELETE:
                    ClearSeguroFields();
                    break;
                case KeyEvent.VK_MULTIPLY:
                    GuardarSeguro();
                    break;
                case KeyEvent.VK_ESCAPE:
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                    break;
                case KeyEvent.VK_F11:
                    ClearSeguroFields();
                    break;

                // Both shortcut maps are searched. A key code present in both clicks one product
                // button and one plan button.
                default:
                    for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosProducto.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosPlanes.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    break;
            }
        }
        // When the ticket-sale panel is showing, both sub-panels are expected to be non-null,
        // since they are used without a check.
        if (pnlVentaBillete != null && pnlVentaBillete.isShowing())
        {
            if (pnlBilleteGanamas.isShowing())
            {
                switch (arg0.getKeyCode())
                {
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
                    // Both branches select index 4, so F5 ignores the insurance setting here.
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
                    case KeyEvent.VK_ESCAPE:
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                        FrmLogin.login.frame.setVisible(true);
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                        break;
                }
            }
            if (pnlBilleteElectronico.isShowing())
            {
                switch (arg0.getKeyCode())
                {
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
                    // On the electronic-ticket panel, F6 always selects index 5, regardless of the
                    // insurance setting.
                    case KeyEvent.VK_F6:
                        tabbedPane.setSelectedIndex(5);
                        break;
                    case KeyEvent.VK_ESCAPE:
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                        FrmLogin.login.frame.setVisible(true);
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                        break;
                }
            }
        }
        if (pnlVentaLoteriaINT != null && pnlVentaLoteriaINT.isShowing())
        {
            switch (arg0.getKeyCode())
            {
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
                // On this screen, F6 also opens the prize list.
                case KeyEvent.VK_F6:
                {
                    // F6 also opens the prize list on this screen
                    tabbedPane.setSelectedIndex(5);
                    FrmListaPremios ObjPre = new FrmListaPremios();
                    ObjPre.frmListaPremios.setVisible(true);
                }
                    break;
                case KeyEvent.VK_T:
                    generarTripletafromQuinielaINT();
                    break;
                case KeyEvent.VK_P:
                    generarPalefromQuinielaINT();
                    break;
                // Control toggles the super-pale option and then rebuilds the lottery checkboxes
                // for the new state.
                case KeyEvent.VK_CONTROL:
                    if (chckbxEsSuperPaleINT.isSelected())
                    {
                        chckbxEsSuperPaleINT.setSelected(false);
                    }
                    else
                    {
                        chckbxEsSuperPaleINT.setSelected(true);
                    }
                    LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                    break;
                case KeyEvent.VK_F9:
                {
                    FrmListaPremios ObjPre = new FrmListaPremios();
                    ObjPre.frmListaPremios.setVisible(true);
                }
                    break;
                case KeyEvent.VK_ENTER:
                    AgregarJugadaMainINT();
                    break;
                case KeyEvent.VK_F11:
                    LimpiarINT();
                    break;
                // F12 and the multiply key both invoice the current sale.
                case KeyEvent.VK_F12:
                    facturarMainINT();
                    break;
                case KeyEvent.VK_MULTIPLY:
                    facturarMainINT();
                    break;
                case KeyEvent.VK_F10:
                    BuscarTicketCopiarINT();
                    break;
                // Unlisted keys are matched against the lottery shortcuts, and the first matching
                // checkbox is toggled. Case order in a switch does not affect matching, so Escape
                // below is still reached.
                default:
                    for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    break;
                case KeyEvent.VK_ESCAPE:
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmLogin.login.txtPassword.setText("");
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                    break;
            }
        }

    }

    /**
     * Refreshes the lottery date and the pending-message counter from Tools.getInfo(). Errors are
     * shown as a message rather than thrown.
     */
    /**
     * Runs on the timer's thread: the service is asked there, and the screen changes and the
     * message run on the Swing event thread, which the timer waits for.
     */
    private void showTime()
    {
        final InfoHelperResult Obj;
        try
        {
            Obj = Tools.getInfo();
            EventQueue.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
                    // The message list opens only while the label still reads "---". So it pops
                    // up once when messages first appear, and again only after the count has
                    // dropped to zero and reset the label.
                    if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---")
                    {
                        lblCantidadMensajes.setText("Tiene " + Obj.getCntMensajesPendientes().toString() + " " + LangMan.getLanguageItem("MSG0021", Tools.config.getLanguage()));
                        tabbedPane.setSelectedIndex(1);
                        FrmListaMensajes ObjMen = new FrmListaMensajes();
                        ObjMen.frmListaMensajes.setVisible(true);
                    }
                    if (Obj.getCntMensajesPendientes() == 0)
                    {
                        lblCantidadMensajes.setText("---");
                    }
                    txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
                }
            });
        }
        catch (Exception e1)
        {
            final String mensaje = (e1 instanceof InvocationTargetException ? e1.getCause() : e1).getMessage();
            try
            {
                EventQueue.invokeAndWait(new Runnable()
                {
                    public void run()
                    {
                        mostrarMensaje(mensaje, Tools.MENSAJE_ERROR, "");
                    }
                });
            }
            catch (Exception e2)
            {
                // The message could not be shown; the next run asks again.
            }
        }
    }

    /**
     * Enables or hides controls according to the configuration. Each control is touched only if it
     * exists.
     */
    private void validarConfiguracion()
    {
        try
        {
            if (cmdAnularTicket != null)
            {
                cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
            }
            if (cmdRePrint != null)
            {
                cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
            }
            if (chkImprimirRecarga != null)
            {
                // The print option is locked when recharge printing is validated by configuration.
                chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
            }
            if (btnPResumen != null)
            {
                btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
            }
            if (txtDisponible != null)
            {
                txtDisponible.setVisible(Tools.config.getValidarJugada());
            }
        }
        catch (Exception ex)
        {
            mostrarMensaje("Configuration Error", Tools.MENSAJE_ERROR, "");
        }
    }

    /**
     * Resets the recharge form. The phone number loses its dashes and its last character, much
     * like a backspace.
     */
    private void limpiarRecarga()
    {
        String phoneNumber = txtNumber.getText().replaceAll("-", "");
        // For example, "809-555-1234" becomes "8095551234" and then "809555123". Length is
        // measured on the trimmed text, so "123  " becomes "12". Empty text stays empty because
        // the length never goes below zero.
        phoneNumber = phoneNumber.substring(0, Math.max(0, phoneNumber.trim().length() - 1));

        txtNumber.setText(phoneNumber);
        // The value is set as well as the text so that the formatted field does not revert to its
        // previous value.
        txtNumber.setValue(String.valueOf(phoneNumber));
        txtRecargaMonto.setText("");
        txtNumber.requestFocus();
        // Clears the selected recharge option so that a new one must be chosen.
        radioButtonSelected = "";
        lblMensaje.setText("");
    }

	/*
	 * Point-of-sale screen logic for phone recharges and lottery plays; reads its settings from
	 * Tools.config.
	 */

	
        
            /**
             * Builds the recharge receipt from the server reply. Printer control sequences from
             * the config wrap each section: head, head cancel, body, body cancel, and the paper
             * cut last. Any failure is rethrown as a plain Exception carrying only the original
             * message, prefixed with "Error Imprimiendo".
             */
            private String crearDataRecarga(SoapObject Obj, String compania) throws Exception {
		String strData = "";
                String[] arrFecha = new String[0];
                char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
                
            try{                
                strData += Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));                 
                strData =  strData.replace("v", "");
                // Centers the line with integer division, e.g. a 32-column head and a 20-character
                // line gives (32-20)/2 = 6 leading spaces.
                strData += Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
                if (!Tools.config.getLineaRecibo2().isEmpty()) strData += Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length()) / 2)+ Tools.config.getLineaRecibo2().trim()+ Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); 
                strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()-1+ 0)+ Tools.newLine;
                
                arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

                // FechaStr is split on spaces, and the date line is printed only when there are
                // exactly three parts; with any other count the receipt has no date line.
                if (arrFecha.length == 3) 
                    strData += "Fecha: "+arrFecha[0]+
                               (Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Fecha: "+arrFecha[0]).length())) + "Hora: "+arrFecha[1]+ " " + arrFecha[2]  + Tools.newLine; 
                
                strData += "Id: "+Obj.getProperty("Id").toString() +
                           (Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Ticket: "+Obj.getProperty("Id").toString()).length())) + "S/N: "+Obj.getProperty("Codigo").toString()  + Tools.newLine;
                strData += "Tipo :" + compania.toUpperCase() + Tools.newLine;
                
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));                    
                // Each dash run is half the body width minus 4, e.g. width 40 gives 16 + "RECARGA"
                // (7) + 16 = 39 columns.
                strData +=  Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-4) + "RECARGA" + Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-4)   + Tools.newLine;
                strData += "Telefono: " + Obj.getProperty("Numero").toString()+ Tools.newLine;
                strData += "Monto   : " + Tools.formarNumber(Obj.getProperty("Valor").toString())+ Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));        
                strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()-1+ 0)+ Tools.newLine;
                strData += Tools.config.getPieRecibo() + Tools.newLine;
                // Blank lines advance the paper so the printed text clears the cutter before the
                // cut sequence is sent.
                strData += Tools.Separator(" ") + Tools.newLine;
                strData += Tools.Separator(" ") + Tools.newLine;
                strData += Tools.Separator(" ") + Tools.newLine;
                strData += Tools.Separator(" ")  + Tools.newLine; 
                strData += Tools.Separator(" ")  + Tools.newLine;
                strData +=   new String(cutP);
               
		 return strData;
            }catch(Exception e)
            {
                throw new Exception("Error Imprimiendo "+e.getMessage());
            }
	} 
	 
    /**
     * Builds one play from the number length. Lengths 2 and 6 use the first checked lottery.
     * Length 4 does the same unless super pale is checked, in which case it pairs the first two
     * checked combination lotteries. Any other length, or no checked lottery, skips the server and
     * returns 0. Server errors are shown to the user and also return 0.
     */
    private Double validarDisponible(String numero, String monto) throws Exception {
        Double result = 0D;
        JugadaGeneric ObjJugada = null;
        WebServiceHelper objSer = new WebServiceHelper();
        Gson objSon = new Gson();
      
       switch (numero.length()) {
	   case 2:
	      	   for (JCheckBox ObjCheck : this.arrchkLoteria) {
                        if (ObjCheck.isSelected()) {
                            ObjJugada = new JugadaGeneric();
                            // The lottery id is the checkbox name without "chk", e.g. "chk12"
                            // gives 12. A non-numeric remainder throws NumberFormatException.
                            ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                            ObjJugada.setIdLoteria2(0);
                            // Drops the first three characters of the label, so every label must
                            // be at least three characters long.
                            ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                            ObjJugada.setLoteria2("");
                            ObjJugada.setMonto(Double.valueOf(monto));
                            ObjJugada.setNumero(numero);
                            ObjJugada.setSuperPale("NO");
                            // Only the first checked lottery is used; later checks are ignored.
                            break;
                        }
                    }
                        
	   break;
	   case 4:
	      
               Integer Loteria1 = 0;
               Integer Loteria2 = 0;
               String Loteria1nombre = "";
               String Loteria2nombre = "";

               if (chckbxEsSuperPale.isSelected()) {
                  
                  if (Loteria1 == 0 && Loteria2 == 0) {
                                            
                        // The first two selected lotteries form the super pale
                        for (JCheckBox ObjCheck : this.arrchkLoteriaCombi) {
                        if (ObjCheck.isSelected()) {
                            // The first checked box fills Loteria1 and the second fills Loteria2
                            // and ends the loop, so a third selection has no effect.
                            if (!Loteria1.equals(0)) {
                                Loteria2 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                // Combination names keep the full checkbox text, unlike single
                                // plays, which cut the first three characters.
                                Loteria2nombre = ObjCheck.getText();
                                break;
                            } else {
                                Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                Loteria1nombre = ObjCheck.getText();
                            }
                        }
                        }

                  } 
                                            

                  // A super pale needs two distinct selections; with fewer, the MSG0013 message is
                  // thrown to the caller instead of being shown here.
                  if (Loteria1 > 0 && Loteria2 > 0) {
                      ObjJugada = new JugadaGeneric();
                      ObjJugada.setIdLoteria(Loteria1);
                      ObjJugada.setIdLoteria2(Loteria2);
                      ObjJugada.setLoteria(Loteria1nombre);
                      ObjJugada.setLoteria2(Loteria2nombre);
                      ObjJugada.setMonto(Double.valueOf(monto));
                      ObjJugada.setNumero(numero);
                      ObjJugada.setSuperPale("SI");                      
                  } else{
                      throw new Exception(LangMan.getLanguageItem("MSG0013", Tools.config.getLanguage()));
                  }

              } else {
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
	   break;
	   default:
	      break;
	
        
       }  
       if (ObjJugada != null && !ObjJugada.getNumero().isEmpty()) {
           try {
                   result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
                   objSer = null;
                   ObjJugada = null;
                   objSon = null;         
               
           } catch (Exception ex) {
               mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
           } finally {
               
                   objSer = null;
                   ObjJugada = null;
                   objSon = null;
               
           }
       }


        return result;
    }
	
	
	// Moves the focus to the given field once the dialog's default button receives it
	private void makeSurePasswordFieldGetsFocus(JTextField datos) {

            // Waits until the field sits in a root pane that has a default button, as inside a
            // JOptionPane, and then watches that button for focus.
            datos.addHierarchyListener(new HierarchyListener() {
                // Keeps a reference to this listener so the inner focus handler can remove it.
                HierarchyListener hierarchyListener = this;

                @Override
                public void hierarchyChanged(HierarchyEvent e) {
                    JRootPane rootPane = SwingUtilities.getRootPane(datos);
                    if (rootPane == null) {
                        return;
                    }
                    final JButton okButton = rootPane.getDefaultButton();
                    if (okButton != null) {
                        okButton.addFocusListener(new FocusAdapter() {

                            @Override
                            public void focusGained(final FocusEvent e) {
                                // Temporary focus changes, such as switching windows, are ignored.
                                // Only a permanent focus on the default button moves focus to the
                                // field, and then both listeners are removed so the redirect
                                // happens once.
                                if (!e.isTemporary()) {
                                    datos.requestFocusInWindow();
                                    datos.removeHierarchyListener(hierarchyListener);
                                    okButton.removeFocusListener(this);
                                }
                            }
                        });
                    }
                }
            });
        }
	
	
	
        /**
         * Recharge flow: ask for confirmation, validate company, amount and phone length, find the
         * product, check the amount range, check the confirmation fields, optionally ask for the
         * validation code, compare the confirmations, call the server, optionally print, and clear
         * the fields.
         */
        private void recargarPhone() {

            WebServiceHelper webService = new WebServiceHelper();
            RecargaProductoHelper producto = null;

            Object[] options1 = { "Si", "No" };
            String dialogTitle = "Recargas";

            Integer n = JOptionPane.showOptionDialog(	frmPuntoDeVenta, 
                                                "Desea registrar la recarga?",
                                                dialogTitle, JOptionPane.YES_NO_CANCEL_OPTION,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null, options1, options1[0]);
            // Index 0 is "Si". Closing the dialog returns -1 and is handled like "No".
            if (n.equals(0)) {
                //Si el usuario dice que si procede a confirmar los datos de la recarga
                String phoneNumber = txtNumber.getText().toString();
                
                if (radioButtonSelected == "") {
                    JOptionPane.showMessageDialog(null, "Debe seleccionar una compañia");
                } else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
                    JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
                } else if (((txtNumber.getText().trim().length() != cntDigitos))) {
                    JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
                } else
                if (radioButtonSelected != "" && txtNumber.getText().length() == cntDigitos) {

                    
                    for (RecargaProductoHelper currentProduct : recargaProductos) {

                        if (currentProduct.getId() == Integer.valueOf(radioButtonSelected).intValue()) {

                            producto = currentProduct;
                            break;
                        }
                    }
                    // Spaces are removed before parsing. A non-integer amount such as "10.50"
                    // throws NumberFormatException from Integer.valueOf.
                    int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
                    // Both limits are inclusive, e.g. with min 10 and max 500, both 10 and 500 are
                    // accepted.
                    if (producto.getMontoMaximo() < amount || producto.getMontoMinimo() > amount) {
                        JOptionPane.showMessageDialog(null, "El monto maximo es de: " +
                                producto.getMontoMaximo() + "\n El monto minimo es de: " + producto.getMontoMinimo());
                    } else {
                        Boolean result = true;
                        JPasswordField password = new JPasswordField();
                        
                        if (!txtConfirmarNumber.getText().equals("")){
                            txtConfirmarNumber.getText().replaceAll(" ", "");    
                        }
                        if (!txtConfirmarMonto.getText().equals("")){
                            txtConfirmarMonto.getText().replaceAll(" ", "");
                        }
                        
                        if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()){
                            this.mostrarMensaje("Debe completar cada campo de confirmación", Tools.MENSAJE_ERROR,"");
                            result = false;
                        }

                        // The validation code is asked for only when the config enables it and
                        // both confirmation fields are filled.
                        if (Tools.config.getConfirmarRecarga() && (result)) {
                            //Se dispara cuadro de texto password para ingresar codigo de validacion                           
                            JComponent[] aviso = {
                                        new JLabel("Código de Validación"),
                                        password
                            };                            
                            
                            makeSurePasswordFieldGetsFocus(password);
                            
                            // The modal dialog blocks until it is closed, so the password is read
                            // only after the user answers.
                            JOptionPane.showMessageDialog(frmPuntoDeVenta,
                                        aviso,
                                        "Confirmación de Recargas", JOptionPane.PLAIN_MESSAGE);
                            if (!password.getText().equals(Tools.Clave)) {
                                this.mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");
                                result = false;
                            }
                        }
                        
                        if (result) {
                    
                            if (!txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)){
                                this.mostrarMensaje("Télefono no coincide", Tools.MENSAJE_ERROR,"");
                                result = false;
                            }
                        
                            // Compared as integers, so "050" matches 50. Non-numeric text throws
                            // NumberFormatException.
                            if (!Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)){
                                this.mostrarMensaje("Monto no coincide", Tools.MENSAJE_ERROR,"");
                                result = false;
                            }   
                        }                       
                        
                        if (result) {
                            try {
                                // Dashes are stripped from the phone before it is sent.
                                SoapObject message = webService.RealizarRecarga(producto.getId(), phoneNumber.replace("-", ""),amount);
                                if (chkImprimirRecarga.isSelected()) {                                    
                                    // Printing runs after the recharge has succeeded. A print
                                    // error reaches the same handler, so the message is shown and
                                    // the fields are kept even though the recharge went through.
                                    Tools.printData(crearDataRecarga(message, producto.getDescripcion()));
                                }
                                JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null, e.getMessage());
                                return;
                            }
                            
                            // Fields are cleared only after a successful recharge.
                            this.ClearRecargaFields();
                        } else {
                            // Any failed check returns focus to the phone field and keeps the
                            // entered data.
                            txtNumber.requestFocus();
                        }
                    }
                }
            }
        }


    /**
     * Builds the plain-text day summary for a SOAP response, section by section, and returns an
     * empty string when obj has no properties. Each DetalleN value is split positionally, so a
     * value with fewer fields than a section reads throws ArrayIndexOutOfBoundsException.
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
        if (obj.getPropertyCount() > 0) {
            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            if(!Tools.config.getLineaRecibo1().isEmpty())
            {
                // Centers the line across the head width. For example, a width of 32 and a trimmed
                // 12-character line give (32-12)/2 = 10 leading spaces.
                strDatos=strDatos+ Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
            }

            if(!Tools.config.getLineaRecibo2().isEmpty())
            {
                strDatos=strDatos+Tools.Center(Tools.config.getLineaRecibo2().trim(),"",Tools.config.getPrintHeadLineCount())+ Tools.newLine;
            }

            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            strDatos = strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
            strDatos = strDatos + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
            strDatos = strDatos + "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
            strDatos = strDatos + "Sucursal=> " + Tools.BancaIDExterno  + Tools.space(Tools.config.getPrintFootLineCount()/2-("Sucursal: "+Tools.BancaIDExterno).length()) +  "Terminal: "+ Tools.TerminalIdExterno+ Tools.newLine;
            Detalle = Tools.getString(obj.getProperty("Detalle1").toString());

            if(!Detalle.isEmpty()){
                strDatos = strDatos + Tools.Center("Premios","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                // The gap right-aligns the place header. With a foot width of 32, "Loterias" (8)
                // plus "1ro 2do 3ro" (11) leave 13 spaces.
                strDatos = strDatos + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount()-("Loterias"+"1ro 2do 3ro").length()) + "1ro 2do 3ro" + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                // Expected shape is "name:Premios=values|name:Premios=values". The "Premios=" tag
                // is stripped before printing.
                arrLoterias = Detalle.split("[|]");
                for(String loteria: arrLoterias)
                {
                    arrDetalleLoteria = loteria.split("[:]");
                    if(arrDetalleLoteria.length > 0)
                    {
                        // The value is right-aligned so the name and the value together fill the
                        // full foot width.
                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=","").length())) + arrDetalleLoteria[1].toString().replace("Premios=","") + Tools.newLine;
                    }
                }
            }

            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
            if(!Detalle.isEmpty()) {
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Por Loterias", "",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + "LOTERIAS                           " + Tools.newLine;
                strDatos = strDatos + "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

                arrLoterias = null;
                arrDetalleLoteria = null;
                arrDetalleValores = null;
                // Each entry is "name:f0,f1,f2,f3,f4". f2, f3 and f4 fill the VENDIDO, SACADO and
                // BALANCE columns, and f0 and f1 are the counts printed after the loop.
                arrLoterias = Detalle.split("[|]");
                if (arrLoterias.length > 0) {

                    for (I = 0; I < arrLoterias.length; I++) {
                        arrDetalleLoteria = arrLoterias[I].split("[:]");
                        arrDetalleValores = arrDetalleLoteria[1].split(",");
                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.newLine;
                        // Each column is (width-1)/3 wide. For example, a width of 32 gives 31/3 =
                        // 10 characters per column. Only f2 goes through formarNumber.
                        strDatos = strDatos + Tools.formarNumber(arrDetalleValores[2].toString()) +
                                Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - (Tools.formarNumber(arrDetalleValores[2].toString())).length()) +
                                arrDetalleValores[3].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - (arrDetalleValores[3].toString().length())) + arrDetalleValores[4].toString()
                                + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - (arrDetalleValores[4].toString().length())) + Tools.newLine;
                    }
                    // arrDetalleValores still holds the fields of the last entry, so both counts
                    // come from that entry.
                    strDatos = strDatos + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
                    strDatos = strDatos + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
                }
            }

            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
            if(!Detalle.isEmpty()) {
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Final", "",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                arrDetalleValores = null;
                // Expected shape is "tag:label=value,label=value,...". At least four pairs are
                // always read.
                arrDetalleValores = Detalle.split("[:]");
                if(arrDetalleValores.length > 0 ) {
                    arrDetalleValores = arrDetalleValores[1].split("[,]");
                    if(arrDetalleValores.length > 0 ) {
                        arrDetalleValores2 = arrDetalleValores[0].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[1].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[2].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[3].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;

                        // Any count above four makes pairs 4, 5 and 6 be read as well, so the
                        // value must then carry seven pairs.
                        if(arrDetalleValores.length > 4 )
                        {
                            arrDetalleValores2 = arrDetalleValores[4].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString()  + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +  Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[5].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString()  + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +  Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[6].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString()  + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +  Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        }
                    }
                }
                // Detalle5 through Detalle8 sit inside the Detalle4 block, so none of them print
                // when Detalle4 is empty.
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                // Detalle5 is a single "label=value" pair. It prints without an emptiness check,
                // so it must always contain '='.
                arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
                strDatos = strDatos +  arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))+ Tools.formarNumber(arrDetalleValores2[1].toString()) +Tools.newLine;
                Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
                // The section is skipped when nothing follows the "TicketGanadores:" prefix. The
                // prefix is also what the split on ':' below relies on.
                if(!Detalle.replace("TicketGanadores:","").isEmpty()){
                    strDatos = strDatos + Tools.Center("Ticket Ganadores", "",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + "Ticket    Apostado    Ganado" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;


                    arrDetalleLoteria = Detalle.split("[:]");
                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
                    // Three columns of width/3 each. For example, a width of 32 gives 10.
                    Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
                    // Each entry is "ticket,apostado,ganado". The first two are padded to the
                    // column width, and the third is printed as it is.
                    for(String loteria: arrDetalleLoteria)
                    {
                        arrDetalleValores = loteria.split("[,]");
                        if(arrDetalleValores.length > 0)
                        {
                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter-(arrDetalleValores[0].toString().length())) + arrDetalleValores[1].toString() + Tools.space(cntCaracter-(arrDetalleValores[1].toString().length())) + arrDetalleValores[2].toString() + Tools.newLine;
                        }
                    };

                }
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                // The check and the removal use replace, which drops every occurrence of the
                // prefix, not only a leading one.
                if(!Detalle.replace("TicketNulos:","").isEmpty()){
                    Detalle = Detalle.replace("TicketNulos:","");
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + Tools.Center("Ticket Nulos", "",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora     Apostado" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    // Each entry is "ticket,hora,apostado", laid out the same way as the winners
                    // section.
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
                    for(String loteria: arrDetalleLoteria)
                    {
                        arrDetalleValores = loteria.split("[,]");
                        if(arrDetalleValores.length > 0)
                        {
                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter-(arrDetalleValores[0].toString().length())) + arrDetalleValores[1].toString() + Tools.space(cntCaracter-(arrDetalleValores[1].toString().length())) + arrDetalleValores[2].toString() + Tools.newLine;
                        }
                    }
                }
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
                // The paid tickets section follows the same prefix-stripping and layout rules as
                // the null tickets section.
                if(!Detalle.replace("TicketPagados:","").isEmpty()){

                    Detalle = Detalle.replace("TicketPagados:","");
                    strDatos = strDatos + Tools.Center("Ticket Pagados", "",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora      Monto" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
                    Double monto = 0.0;
                    for(String loteria: arrDetalleLoteria)
                    {
                        arrDetalleValores = loteria.split("[,]");
                        if(arrDetalleValores.length > 0)
                        {
                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter-(arrDetalleValores[0].toString().length())) + arrDetalleValores[1].toString() + Tools.space(cntCaracter-(arrDetalleValores[1].toString().length())) + arrDetalleValores[2].toString() + Tools.newLine;
                            // The third field must parse as a double, or Double.valueOf throws
                            // NumberFormatException. The running sum becomes the "Total Pagado"
                            // line.
                            monto = monto + Double.valueOf(arrDetalleValores[2].toString());
                        }
                    };
                    // The total is formatted by formatMonto, while the individual amounts above
                    // are printed exactly as received.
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




	private void ClearSeguroFields(){
		txtCedula1.setText("");
		txtCedula2.setText("");
		txtCedula3.setText("");
		txtNombres.setText("");
		txtApellidos.setText("");
		txtTelefono.setText("");
		txtEmail1.setText("");
		txtEmail2.setText("");
		lblMensaje.setText("");     
		// The premium is reset to "0" rather than left blank.
		txtMontoPrima.setText("0");
		pnlCondicionesPart.removeAll();
                pnlSegurosPlanes.removeAll();
		pnlCondicionesPart.updateUI();
                pnlSegurosPlanes.updateUI();
	}
	
    
	private void LoadProductsSeguros(){
		WebServiceHelper webService=new WebServiceHelper();
		JRadioButton radioButton;
		// A new group per load makes only the buttons of this load mutually exclusive.
		ButtonGroup  rbGroup=new ButtonGroup();
		Integer indice=0;
		// Fetch errors are swallowed. seguroProductos then stays as it was, null on first load,
		// and no buttons are added.
		try{
			seguroProductos=webService.buscarSeguroProductos();
		}catch(Exception e){			
		}		
		if (seguroProductos != null) {
			for (SeguroProductoHelper product : seguroProductos) {
				radioButton = new JRadioButton(product.getDescripcion());
				radioButton.addActionListener(new SeguroProductoRBSelected());
				Character key=product.getDescripcion().toCharArray()[0];
				// The button name carries the product id, which the listener parses back with
				// Integer.parseInt.
				radioButton.setName(String.valueOf(product.getIdProducto()));
				rbGroup.add(radioButton);	
				if (pnlSeguroProductos!=null)
                                    pnlSeguroProductos.add(radioButton);
				indice++;
			}
			seguroPlanSelected=null;
			seguroPlanRBSelected="";
			if (pnlSeguroProductos!=null)
                            pnlSeguroProductos.updateUI();
		}
	}

	
	private void LoadPlanesSeguros(int idProducto) throws Exception{
		WebServiceHelper   webService=new WebServiceHelper();
		JRadioButton       radioButton;
		ButtonGroup        rbGroup=new ButtonGroup();
		Integer            indice=0;
		try{
				seguroPlanes=webService.buscarSeguroPlanes(String.valueOf(idProducto), "");								
		}catch(Exception e){
			// The listener shows this message to the user.
			throw new Exception("No se pudo obtener los planes "+e.getMessage());
		}
		// Clearing first keeps a reselected product from stacking a second set of plan buttons.
		pnlSegurosPlanes.removeAll();
		for (SeguroPlanHelper plan : seguroPlanes) {
			radioButton = new JRadioButton(plan.getDescripcion());
			radioButton.addActionListener(new SeguroPlanRBSelected());
			Character key=plan.getDescripcion().toCharArray()[0];
			// The button name carries the plan id, which SeguroPlanRBSelected parses back.
			radioButton.setName(String.valueOf(plan.getIdPlan()));
			rbGroup.add(radioButton);	
			pnlSegurosPlanes.add(radioButton);
			indice++;
		}
		pnlSegurosPlanes.updateUI();		
	}
	
	
	private void LoadPlanSeguros(int idPlan) throws Exception{
		WebServiceHelper  webService=new WebServiceHelper();
		Integer           indice=0;
		try{
				seguroPlanSelected=webService.BuscarSeguroPlan(String.valueOf(idPlan), "");
				txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
		}catch(Exception e){				
			// Any failure, including formatting the premium, surfaces with this one message.
			throw new Exception("No se pudo obtener el plan");
		}
		// Both arrays are parallel and sized to the plan's condition count, so position i holds a
		// label and its field. ValidarSeguro and GuardarSeguro read them by the same index.
		arrtxtCondPart=new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart=new JLabel[seguroPlanSelected.getCondiciones().size()];
		pnlCondicionesPart.removeAll();
		for (Object item : seguroPlanSelected.getCondiciones()) {
			SeguroCondPartHelper condPart=(SeguroCondPartHelper) item;
			JLabel lbl=new JLabel(condPart.getDescripcion());
			lbl.setName("lbl"+String.valueOf(condPart.getIdCondicion()));
			JTextField txt=new JTextField();
			// The field name is "txt" plus the condition id, for example "txt12". GuardarSeguro
			// strips "txt" to recover 12, so this prefix must stay in step with that parsing.
			txt.setName("txt"+String.valueOf(condPart.getIdCondicion()));
			((AbstractDocument) txt.getDocument()).setDocumentFilter(new UpperCaseFilter());
			pnlCondicionesPart.add(lbl);
			pnlCondicionesPart.add(txt);	
			arrtxtCondPart[indice]=txt;
			arrlblCondPart[indice]=lbl;
			indice++;
		}
		indice=0;
		Integer posicion=0;
		// Enter or Tab moves the focus to the next condition field
		for (final JTextField condPart : arrtxtCondPart) {	
			// Only fields that have a next field get a listener. With 3 fields, field 0 moves to 1
			// and field 1 moves to 2, while field 2 gets no listener.
			if ((posicion + 1)<arrtxtCondPart.length) {
				final JTextField newcondPart=arrtxtCondPart[posicion+1];
				condPart.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent evento) {
						if(evento.getKeyCode()==KeyEvent.VK_ENTER){
							newcondPart.requestFocus();
						}
						if(evento.getKeyCode()==KeyEvent.VK_TAB){
							newcondPart.requestFocus();
						}
					}					
				});				
			}			
			posicion++;
		};
		pnlCondicionesPart.updateUI();
		txtCedula1.requestFocus();
	}
	

	public class SeguroProductoRBSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			// A new product invalidates any plan chosen for the previous one, so validation fails
			// until a plan of this product is picked.
			seguroPlanSelected=null;		
			seguroPlanRBSelected="";
			seguroProductoRBSelected=((JRadioButton)e.getSource()).getName();
			if (seguroProductoRBSelected!="" && seguroProductoRBSelected!=null){
			    try{
					LoadPlanesSeguros(Integer.parseInt(seguroProductoRBSelected));
			    }catch(Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			    }	
			}
			lblMensaje.setText("");
		}
	 }
	
	public class SeguroPlanRBSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			seguroPlanRBSelected=((JRadioButton)e.getSource()).getName();
			if (seguroPlanRBSelected!="" && seguroPlanRBSelected!=null){
			    try{
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
			    }catch(Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			    }	
			}
			lblMensaje.setText("");			
		}
	 }
	
	/**
	 * Every check runs and reports its own message instead of stopping at the first failure. The
	 * method returns false if any check failed.
	 */
	private boolean ValidarSeguro(){
		// The pattern matches any character that is not an ASCII letter, digit or whitespace, so
		// find() succeeds on a single hyphen, accent or symbol.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Matcher objMat = null;
		Integer indice=0;
		boolean result=true;		

		// This relies on arrtxtCondPart and arrlblCondPart having been built by LoadPlanSeguros
		// for the selected plan.
		for (final JTextField txt : arrtxtCondPart) {
			if (txt.getText().trim().isEmpty()){					
				mostrarMensaje("El campo "+arrlblCondPart[indice].getText()+" No puede estar vacio",Tools.MENSAJE_ERROR, "");
				result=false;
			}			
			// Once any check has failed, the special-character test is skipped for the remaining
			// condition fields, although empty fields are still reported.
			if (result){							
				objMat = objPat.matcher(txt.getText());			
				if (objMat.find()){
					mostrarMensaje("El campo "+arrlblCondPart[indice].getText()+" posee caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
					result=false;
				}
			}
			indice++;
		}	
		
                if ((txtCedula1.getText().trim().isEmpty())||
                    (txtCedula2.getText().trim().isEmpty())||
                    (txtCedula3.getText().trim().isEmpty())){					
			mostrarMensaje("Debe capturar la c\u00e9dula",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		objMat = objPat.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));			
		if (objMat.find()){
			mostrarMensaje("La c\u00e9dula no puede poseer caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
			result=false;
		}

		if (txtNombres.getText().trim().isEmpty()){					
			mostrarMensaje("Debe capturar el nombre",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		objMat = objPat.matcher(txtNombres.getText());			
		if (objMat.find()){
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		// The three trimmed parts together must be exactly 11 characters long.
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length()!=11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		if (txtApellidos.getText().trim().isEmpty()){					
			mostrarMensaje("Debe capturar el apellido",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		objMat = objPat.matcher(txtApellidos.getText());			
		if (objMat.find()){
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		if (txtTelefono.getText().trim().isEmpty()){					
			mostrarMensaje("Debe capturar el tel\u00e9fono",Tools.MENSAJE_ERROR, "");
			result=false;
		}

		if (seguroPlanSelected==null){					
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido",Tools.MENSAJE_ERROR, "");
			result=false;
		}

		if (seguroPlanRBSelected==""){					
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		if ((!txtEmail1.getText().isEmpty())&&(txtEmail2.getText().isEmpty())){					
			mostrarMensaje("Debe completar el correo despues del @",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		return result;
	}
	
	
	private void GuardarSeguro(){
		WebServiceHelper             webService=new WebServiceHelper();
		SeguroResultHelper           seguro=null;
		SeguroPersonaHelper          persona=null;
		SeguroCondPartHelper         condPart=null;
		ArrayList<SeguroCondPartHelper> lstCondPart=new ArrayList<SeguroCondPartHelper>();
		String                dataToPrint="";
		Integer               indice=0;
                

		try {
			Object [] options = {"Si", "No"};
			Integer opcion=JOptionPane.showOptionDialog(frmPuntoDeVenta,
														"Desea registrar el Seguro?",
														"Venta de Seguro",
														JOptionPane.YES_NO_CANCEL_OPTION,
														JOptionPane.QUESTION_MESSAGE,
														null,
														options,
														options[0]);
			
			// Index 0 is "Si". Closing the dialog returns -1, which is handled the same as "No".
			if (opcion==0){
				Boolean result=true;
				JPasswordField password = new JPasswordField();
				JComponent[] inputs = new JComponent[] {
					    new JLabel("C\u00f3digo de Validaci\u00f3n"),
					    password
				};
				seguro=new SeguroResultHelper();			
				// Dashes are removed from the first part before validation so that they do not
				// trip the special-character pattern.
				txtCedula1.setText(txtCedula1.getText().replace("-", ""));
                
                if (ValidarSeguro()){
					makeSurePasswordFieldGetsFocus(password);
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs,
							   "Confirmaci\u00f3n de Seguro",
							   JOptionPane.PLAIN_MESSAGE);
					
					// A wrong confirmation code only sets result false, so nothing is sent to the
					// service.
					if (!password.getText().equals(Tools.Clave)) {
						mostrarMensaje("C\u00f3digo de validaci\u00f3n inv\u00e1lido",Tools.MENSAJE_ERROR,"");		
						result=false;
					}
					
					if (result){
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(Integer.parseInt(seguroProductoRBSelected));
						// This turns the displayed premium back into a number by dropping spaces,
						// "$" and commas, so a text such as "$ 1,250.00" becomes 1250.00.
						seguro.setMontoPrima(Double.parseDouble(txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",","")));
						persona=new SeguroPersonaHelper();
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The email is captured as two parts, which are joined here with "@".
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());				
						for (final JTextField txt : arrtxtCondPart) {
							// Only non-empty condition fields are sent, and indice still advances
							// so each label stays paired with its field.
							if(!txt.getText().trim().isEmpty()){
								condPart=new SeguroCondPartHelper();
								condPart.setValor(txt.getText());
								condPart.setTexto(arrlblCondPart[indice].getText());
								// This parses the id back out of the name set in LoadPlanSeguros,
								// for example "txt12" becomes 12.
								condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));							
								lstCondPart.add(condPart);
							}
							indice++;
						}
						seguro=webService.GuardarSeguro(persona,
						    	                        seguro,
														lstCondPart);					
						dataToPrint=crearDataSeguro(seguro);
						Tools.printData(dataToPrint);
						// Fields are cleared only after the save and the print succeed. If either
						// throws, the form keeps its data.
						ClearSeguroFields();
					}	   			
				}
			}
		}catch(Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");		
		}				
	}



    @SuppressWarnings({ "unused", "deprecation" })
    private String crearDataSeguro(SeguroResultHelper  Obj) throws Exception{ 
        String strData = "";
        String[] arrFecha = new String[0];    
        // This runs outside the try, so a failure reading the cut sequence is thrown as is,
        // without the "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());        
        try{
           strData = strData + Tools.newLine;
           strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));   
           // Each title is centred on the head width. The padding is (width - text length) / 2
           // with integer division, so a width of 40 and the 13-character title give 13 spaces.
           strData = strData.replace("v", ""); 
           strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - "E J E M P L O".length()) / 2)
            + "E J E M P L O" + Tools.newLine;
           strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - "ASEGURADORA MODELO, SRL".length()) / 2)
            + "ASEGURADORA MODELO, SRL" + Tools.newLine; 
           strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));   
           // The head-cancel sequence has already been written, so from here on lines are measured
           // against the foot width rather than the head width.
           strData = strData + Tools.space((Tools.config.getPrintFootLineCount() - "RNC: 0-00-00000-0".length()) / 2)
            + "RNC: 0-00-00000-0" + Tools.newLine;
           strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine; 
           strData = strData + "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
           strData = strData + "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;   
          if (Tools.config.getIndPrinterTermico()){ 
               // Printer control codes for the policy number barcode
               strData = strData + new String(Tools.getCharacterValues("29,72,50"));
               strData = strData + new String(Tools.getCharacterValues("29,104,80"));
               strData = strData + new String(Tools.getCharacterValues("29,119,2"));
               // The value before the policy characters is the policy number's length. It must
               // equal the count of character values that getASCII produces, or the barcode data
               // and its length disagree.
               strData = strData + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().length() + "," +
                Tools.getASCII(Obj.getNumeroPoliza()))) + Tools.newLine; 
           }         
           // The date line is written only when the start date splits into exactly three
           // space-separated parts. Any other shape prints no FECHA line at all.
           arrFecha = (Obj.getFechaInicio().toString()).split(" ");
           
           // Padding makes "Hora:" start at half the foot width. A width of 40 and a 17-character
           // "FECHA: ..." prefix give 40 / 2 - 17 = 3 spaces.
           if(arrFecha.length ==3)
               strData = strData + "FECHA: " + arrFecha[0] + 
               Tools.space(Tools.config.getPrintFootLineCount() / 2 -("FECHA: " + arrFecha[0]).length())
                + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
           // The same half-width padding places "S/N:" in the second column.
           strData = strData + "ID: " + Obj.getId().toString() 
            + Tools.space(Tools.config.getPrintFootLineCount() / 2 -("ID: " + Obj.getId().toString()).length())
            + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;  
           strData = strData + "CLIENTE: " + txtNombres.getText() + " " + txtApellidos.getText() + Tools.newLine;
           strData = strData + "POLIZA: " + Obj.getNumeroPoliza() + Tools.newLine;           
           strData = strData + "FECHA IMPRESION: " + txtFechaLoteria.getText() + Tools.newLine;           
           strData = strData + "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
           strData = strData + "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;                  
           strData = strData + "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
           strData = strData + "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
           strData = strData + "MONTO: " + txtMontoPrima.getText() + Tools.newLine;                   
           
           // The index advances for every field, including empty ones, so each field keeps the
           // label at its own position. arrlblCondPart must list labels in the same order and be
           // at least as long as arrtxtCondPart.
           Integer indexCondPart = 0;
            for(JTextField txt : arrtxtCondPart){
                if(!txt.getText().trim().isEmpty())
                    strData = strData + arrlblCondPart[indexCondPart].getText().toUpperCase() + " : " + 
                      txt.getText().toUpperCase() + Tools.newLine;
                indexCondPart++;
            }                   
           strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
           strData = strData + "CONSULTE SU POLIZA Y NUESTRO LISTADO DE ABOGADOS EN www.aseguradora.example" + Tools.newLine;
           strData = strData + "TELEFONOS RECLAMACIONES "+ Tools.newLine; 
           strData = strData + "STO. DGO. : 555-010-0001"+ Tools.newLine;
           strData = strData + " SANTIAGO : 555-010-0002"+ Tools.newLine;
           
           // The blank lines come before the cut sequence, so the cut is the last thing sent.
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine;
           strData = strData +Tools.Separator(" ")+ Tools.newLine; 
           strData = strData + new String(cutP);
           return strData;
        }catch (Exception e){
            // Only the message survives; the original exception and its stack trace are not
            // attached.
            throw new Exception ("Error Imprimiendo " +e.getMessage());
        }

    }

    /**
     * Only direct children are searched, not nested containers. The result is null when there are
     * no children or no name matches. componentId must not be null, since equals is called on it.
     */
    private static Component getComponentById(Container container, String componentId) {
        if (container.getComponents().length > 0) {
            for (Component c : container.getComponents()) {
                if (componentId.equals(c.getName())) {
                    return c;
                }
            }
            return null;
        } else {
            return null;
        }
    }
    
    @SuppressWarnings("unused")
    private void VisualizarResumenDia(){
            FrmVisorReporte objFrm = null;
            WebServiceHelper ObjSer = new WebServiceHelper();
            String data= "";
            try{
                
                // substring(0, 10) throws if the field holds fewer than 10 characters. The catch
                // below then shows that error to the user. The same day is used for both ends, so
                // the report covers a single day.
                String dateFrom = txtFechaLoteria.getText().substring(0,10);
                String dateTo  = txtFechaLoteria.getText().substring(0,10);
                data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
                objFrm = new FrmVisorReporte(data);
                FrmVisorReporte.frame.setVisible(true);                    
            
            }catch(Exception ex){
                mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");               
            }finally{
                objFrm = null;
                ObjSer =null; 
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

    /**
     * If creating the label throws, the stack trace is printed and null is returned, leaving the
     * field null for the next call.
     */
    private JLabel getLblNewLabel() {
        if (lblNewLabel == null) {
            try {
                lblNewLabel = new JLabel(Tools.IMG_LOGO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return lblNewLabel;
    }

    private JTabbedPane getTabbedPane() {
        if (tabbedPane == null) {
            tabbedPane = new JTabbedPane(JTabbedPane.TOP);
            tabbedPane.setBounds(0, 77, 1337, 629);
            tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteriaINT(), null);
            tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
            // With debug true, every optional tab is added whatever the configuration says.
            if (!debug) {
                if (Tools.config.getIndHabilitarRecarga()) {
                tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
                }
            } else {
                tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
            }
            tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
            if (!debug) {
                if (Tools.config.getIndHabilitarSeguro()) {
                    tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
                }
            } else {
                tabbedPane.addTab("Venta Seguros (F5)", null, getPnlLoteriaAdicional(), null);
            }

            if (!debug) {
                if (Tools.config.getIndHabilitarBillete()) {
                    // getPnlVentaBillete assigns pnlVentaBillete, so it must run before the add on
                    // the next line. It builds a new panel on every call, replacing the field each
                    // time.
                    tabbedPane.addTab("Sorteos Alfa (F6)", null, getPnlVentaBillete(), null);
                    pnlVentaBillete.add(getTabBilletesProductos());
                }
            } else {
                tabbedPane.addTab("Sorteos Alfa (F6)", null, getPnlVentaBillete(), null);
                pnlVentaBillete.add(getTabBilletesProductos());
            }
            
            tabbedPane.addFocusListener(new FocusListener() {

                @Override
                public void focusLost(FocusEvent arg0) {
                }

                @Override
                public void focusGained(FocusEvent arg0) {
                    // Tab indexes are positional. When Recargas, Seguros or Sorteos Alfa are not
                    // added, later tabs shift down, so 4 and 5 do not always name the same tab.
                    if (tabbedPane.getSelectedIndex() == 4) {
                        if (Tools.config.getIndHabilitarSeguro()) {
							txtCedula1.requestFocus();
						}else {
							txtBolaAzul1.requestFocus();
						}
                    }
					if (tabbedPane.getSelectedIndex() == 5) {
						
						txtBolaAzul1.requestFocus();
					}

                }
            });
        }
        return tabbedPane;
    }
    
  

    @SuppressWarnings("deprecation")
	private JPanel getPnlVentaBillete() {
            pnlVentaBillete = new JPanel();

            pnlVentaBillete.setLayout(null);
            pnlVentaBillete.setBackground(Color.WHITE);
            JScrollPane scrollBilletes = new JScrollPane((Component) null);
            scrollBilletes.setBounds(86, 147, 471, 213);

        return pnlVentaBillete;
    }

    private JPanel getPnlVentaLoteriaINT() {
        if (pnlVentaLoteriaINT == null) {
            pnlVentaLoteriaINT = new JPanel();
            // Each time the sales panel becomes visible, focus moves to the number field.
            pnlVentaLoteriaINT.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {
                    txtNumeroINT.requestFocus();
                }
            });
            // A KeyListener on the panel only receives keys while the panel itself holds focus,
            // not while one of its fields does.
            pnlVentaLoteriaINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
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
            pnlVentaLoteriaINT.add(getlblDevueltaINT());
            pnlVentaLoteriaINT.add(gettxtDevueltaINT());
            JButton cmdPremios = new JButton("Winners (F9)");
            cmdPremios.setHorizontalAlignment(SwingConstants.LEFT);
            cmdPremios.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmListaPremios obj = new FrmListaPremios();
                    // The Manejo Ticket tab is selected before the winners list is shown.
                    tabbedPane.setSelectedIndex(1);
                    obj.frmListaPremios.setVisible(true);
                }
            });
            cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdPremios.setBounds(184, 547, 146, 39);
            pnlVentaLoteriaINT.add(cmdPremios);
            pnlVentaLoteriaINT.add(getjPnlPick4());
            pnlVentaLoteriaINT.add(getLblPlay());
            pnlVentaLoteriaINT.add(getChkMultilot());
            pnlVentaLoteriaINT.add(getBtnPay());
            pnlVentaLoteriaINT.add(getBtnViewSales());
            pnlVentaLoteriaINT.add(getLblTickets());
            pnlVentaLoteriaINT.add(getCboTickets());
            pnlVentaLoteriaINT.add(getBtnD());
            pnlVentaLoteriaINT.add(getBtnR());
			pnlVentaLoteriaINT.add(getBtnBalance());
			pnlVentaLoteriaINT.add(getBtnCambiarLoteria());
			pnlVentaLoteriaINT.add(getPanel_4());
			pnlVentaLoteriaINT.add(getTxtDisponible());
			
			JButton btnHelp = new JButton("Help ?");
			btnHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					VentasHelper.VisualizarAyuda();
				}
			});
			btnHelp.setHorizontalAlignment(SwingConstants.LEFT);
			btnHelp.setFont(new Font("Dialog", Font.BOLD, 15));
			btnHelp.setBounds(1164, 547, 140, 39);
			pnlVentaLoteriaINT.add(btnHelp);

        }
        return pnlVentaLoteriaINT;
    }

    private JCheckBox getChkCortaPapelINT() {
        if (chkCortaPapelINT == null) {
            chkCortaPapelINT = new JCheckBox("Cut Paper");
            // Paper cutting is on by default.
            chkCortaPapelINT.setSelected(true);
            chkCortaPapelINT.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkCortaPapelINT.setBackground(Color.WHITE);
            chkCortaPapelINT.setBounds(1141, 171, 132, 24);
        }
        return chkCortaPapelINT;
    }

    private JLabel getLblUltimoTicketINT() {
        if (lblUltimoTicketINT == null) {
            lblUltimoTicketINT = new JLabel("Last Ticket");
            lblUltimoTicketINT.setBounds(1145, 75, 117, 35);
            lblUltimoTicketINT.setForeground(Color.DARK_GRAY);
            lblUltimoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
        }
        return lblUltimoTicketINT;
    }

	/*
	 * Builds the point-of-sale window's panels lazily. Each getX method creates its component on the
	 * first call and returns that same instance afterwards. Adding an instance to a second container
	 * moves it rather than copying it.
	 */


    /**
     * Panel of ticket and cash actions. It uses a null layout, so every child needs explicit
     * bounds; a child added without setBounds stays at zero size and never appears.
     */
    private JPanel getPnlManejoTicket() {
        if(pnlManejoTicket == null){
            pnlManejoTicket = new JPanel();
            // Swing delivers key presses only to the focused component, which is why this
            // forwarding to asignarEvento is attached to the panel and again to several children.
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
            
            JLabel lblUltimosTicketsu = new JLabel("Ultimos Tickets (U)");
            lblUltimosTicketsu.setForeground(Color.BLACK);
            lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblUltimosTicketsu.setBounds(739, 301, 217, 27);
            pnlManejoTicket.add(lblUltimosTicketsu);

            JButton cmdUltimosTickets = new JButton(Tools.IMG_IMPRIMIR);
            cmdUltimosTickets.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    FrmListaTickets Obj = new FrmListaTickets(new FrmPuntoVentaUSV2(), false);
                    Obj.frmListaTickets.setVisible(true);
                }
            });
            cmdUltimosTickets.setBackground(Color.WHITE);
            cmdUltimosTickets.setBounds(741, 184, 161, 118);
            pnlManejoTicket.add(cmdUltimosTickets);

            cmdEntregarCuadre = new JButton(Tools.IMG_PAGAR);
            cmdEntregarCuadre.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();
                    obj.frmEntregarCuadre.setVisible(true);
                }
            });
            cmdEntregarCuadre.setBackground(Color.WHITE);
            // Bottom-row buttons are 168 wide and 118 high at y 360, so they end at y 478. Their
            // labels sit at y 489, leaving an 11-pixel gap. The x positions 5, 263, 491 and 738
            // must stay more than 168 apart or the buttons overlap.
            cmdEntregarCuadre.setBounds(5, 360, 168, 118);
            pnlManejoTicket.add(cmdEntregarCuadre);
            
            JLabel lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
            lblEntregaDeCuadre.setForeground(Color.BLACK);
            lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblEntregaDeCuadre.setBounds(5, 489, 201, 27);
            pnlManejoTicket.add(lblEntregaDeCuadre);

            cmdRecibirEfectivo = new JButton(Tools.IMG_PAGAR);
            cmdRecibirEfectivo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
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
                public void actionPerformed(ActionEvent arg0) {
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
                public void actionPerformed(ActionEvent arg0) {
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

            pnlManejoTicket.add(getLblCopiarPreTicket());
            pnlManejoTicket.add(getCmdConsultarTicket_1());

            JButton cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
            cmdCreateAccount.setBackground(Color.WHITE);
            cmdCreateAccount.setBounds(966, 184, 155, 110);
            cmdCreateAccount.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmCrearCliente obj = new FrmCrearCliente();
                    obj.frmCrearCliente.setVisible(true);
                }
            });
            pnlManejoTicket.add(cmdCreateAccount);

            JLabel lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
            lblCreateAccount.setForeground(Color.BLACK);
            lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCreateAccount.setBounds(966, 301, 217, 27);
            pnlManejoTicket.add(lblCreateAccount);

            JButton cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
            cmdComprarBalance.setBackground(Color.WHITE);
            cmdComprarBalance.setBounds(1154, 12, 155, 110);
            cmdComprarBalance.setBackground(Color.WHITE);
            cmdComprarBalance.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmCompraBalance obj = new FrmCompraBalance();
                    obj.frmRecibirEfectivo.setVisible(true);
                }
            });
            pnlManejoTicket.add(cmdComprarBalance);

            JLabel lblComprarBalanceg = new JLabel("Comprar Balance (G)");
            lblComprarBalanceg.setForeground(Color.BLACK);
            lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblComprarBalanceg.setBounds(1154, 128, 168, 27);
            pnlManejoTicket.add(lblComprarBalanceg);

            JButton cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
            cmdEntregarBalanceCliente.setBackground(Color.WHITE);
            cmdEntregarBalanceCliente.setBackground(Color.WHITE);
            cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("ES");
                    obj.frmEntregaBalanceCliente.setVisible(true);
                }
            });
            // Bounds are set after the listener here, but still before the add, which is all the
            // null layout requires.
            cmdEntregarBalanceCliente.setBounds(1154, 184, 155, 110);
            pnlManejoTicket.add(cmdEntregarBalanceCliente);

            JLabel lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
            lblEntregarBalanceh.setForeground(Color.BLACK);
            lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEntregarBalanceh.setBounds(1157, 300, 201, 27);
            pnlManejoTicket.add(lblEntregarBalanceh);
        }
        return pnlManejoTicket;
    }
    private JPanel getPnlRecargas() {
        if(pnlRecargas == null){
            pnlRecargas = new JPanel();
            pnlRecargas.setForeground(Color.DARK_GRAY);
            // componentShown fires every time the panel becomes visible, not only the first time,
            // so the recharge fields are cleared and the phone field refocused on each show.
            pnlRecargas.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {
                    ClearRecargaFields();
                    // txtNumber is created by getTxtNumber while this panel is built below, so it
                    // exists before the panel can ever be shown.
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
        }
        return pnlRecargas;
    }

    /**
     * Builds the ticket table inside its scroll pane. Columns 0 to 4 are addressed by fixed index,
     * so BilletesTableModel must report at least five columns, or getColumn throws.
     */
    private JScrollPane getJpnBilletes() {
        if (jpnBillete == null) {
            // One right-aligned renderer is shared by columns 0 to 3. A renderer only paints each
            // cell in turn, so a single instance can serve several columns.
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment( JLabel.RIGHT );
            billeteModel = new BilletesTableModel();
            tblBillete = new JTable(billeteModel);
            tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
            tblBillete.setRowHeight(26);
            // Column 4 shows an image and is kept narrow and fixed in width, because a click on it
            // deletes the row (see the mouse handler below).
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
            tblBillete.setBounds(50,117,258,221);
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
                public void mouseClicked(MouseEvent e) {
                    // A click on the image column removes that row
                    int colToValidate=4;
                    // rowAtPoint returns -1 for a click below the last row; the row >= 0 check
                    // stops that from reaching removeRow.
                    int row = tblBillete.rowAtPoint(e.getPoint());
                    int col = tblBillete.columnAtPoint(e.getPoint());
                    if (row >= 0 && col == colToValidate) {
                        billeteModel.removeRow(row);
                    }
                }
            });
            // The scroll pane, not the table, is what sits in the null-layout parent, so it
            // receives the placement bounds (x 92, y 124, 477 by 213).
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
     * Display-only field: it is neither focusable nor editable, so the user cannot type into it.
     * It shows "0.00" until other code sets its text.
     */
    private JTextField getTxtFechaLoteria() {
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
     * Built with an image, then setIcon(null) removes it, so this button shows only its white
     * background.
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
                    // Opens the void-ticket dialog only while the button is enabled.
                    if(cmdAnularTicket.isEnabled()){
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
    /**
     * Exit sequence: hide this frame, show the login frame again with an empty password field,
     * then dispose this frame. Clearing the password means the next login starts from a blank
     * field.
     */
    private JButton getCmdSalir() {
        if (cmdSalir == null) {
            cmdSalir = new JButton("Salir (ESC)");
            // Not focusable, so clicking it leaves keyboard focus on whichever component already
            // had it.
            cmdSalir.setFocusable(false);
            cmdSalir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmLogin.login.txtPassword.setText("");
                	frmPuntoDeVenta.dispose();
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
	 * Created once and then reused. Each click builds and shows a new FrmPagarTicket instead of
	 * reusing an existing one.
	 */
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGAR);
			// Key presses are forwarded while the button has focus, so the same key handling
			// applies here as on the rest of the form.
			cmdPagar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVentaUSV2.this.asignarEvento(e);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					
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
	
	
	/**
	 * Builds pnlVentaAdicional only on the first call and returns the same panel afterwards. Every
	 * focusable child forwards its key presses to asignarEvento before doing its own focus
	 * handling.
	 */
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			// With a null layout, every child keeps exactly the bounds set on it. Moving one
			// component means editing its setBounds numbers by hand.
			pnlVentaAdicional.setLayout(null);
			
			JLabel lblTipoSeguros = new JLabel(Tools.IMG_LOPAGO);
			lblTipoSeguros.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTipoSeguros.setBounds(10, 11, 165, 52);
			pnlVentaAdicional.add(lblTipoSeguros);
			
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(0.0f);
			pnlSeguroProductos.setBounds(183, 11, 789, 69);
			pnlVentaAdicional.add(pnlSeguroProductos);
			
			JLabel lblCdula = new JLabel("Cédula");
			lblCdula.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblCdula.setBounds(10, 212, 72, 27);
			pnlVentaAdicional.add(lblCdula);
			
			// The cédula is typed in three fields joined by the "-" labels. Enter, Tab, the keypad
			// right arrow or a full field each move focus to the next part.
			txtCedula1 = new JTextField();
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtCedula2.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtCedula2.requestFocus();}
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					// This runs on release, so the typed character is already in the text. Any key
					// released while the field holds 3 characters moves focus on, so a key pressed
					// in a full field jumps forward again.
					if (txtCedula1.getText().trim().length() ==3) {txtCedula2.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_KP_RIGHT) {txtCedula2.requestFocus();}
					
				}
			});
			txtCedula1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula1.setColumns(3);
			// The limit of 3 here must match the length check in keyReleased, or the field never
			// auto-advances. The three parts hold 3 + 7 + 1 = 11 digits, as the 999, 9999999 and 9
			// hint labels show.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			txtCedula1.setBounds(81, 205, 61, 39);
			pnlVentaAdicional.add(txtCedula1);
			
			txtNombres = new JFormattedTextField();
			((AbstractDocument)txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					// Only Enter advances from here. Unlike the other fields, there is no Tab
					// branch.
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtApellidos.requestFocus();}	
				}
			});
			txtNombres.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombres.setColumns(10);
			txtNombres.setBounds(81, 286, 285, 39);
			pnlVentaAdicional.add(txtNombres);
			
			txtApellidos = new JFormattedTextField();
			((AbstractDocument)txtApellidos .getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtTelefono.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtTelefono.requestFocus();}

				}
			});
			txtApellidos .setFont(new Font("Dialog", Font.PLAIN, 18));
			txtApellidos .setColumns(10);
			txtApellidos.setBounds(81, 331, 285, 39);
			pnlVentaAdicional.add(txtApellidos);
			
			txtTelefono = new JTextField();
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtEmail1.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtEmail1.requestFocus();}	
				}
			});
			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(81, 376, 285, 39);
			pnlVentaAdicional.add(txtTelefono);
			
			// The email address is split around the "@" label: the part before it goes here, the
			// part after it in txtEmail2.
			txtEmail1 = new JTextField();
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtEmail2.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtEmail2.requestFocus();}

				}
			});
			txtEmail1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail1.setColumns(10);
			txtEmail1.setBounds(81, 421, 139, 39);
			pnlVentaAdicional.add(txtEmail1);
			
			
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			pnlCondicionesPart.setBounds(451, 203, 521, 269);
			pnlVentaAdicional.add(pnlCondicionesPart);
			// Zero rows lets the grid grow as needed in two columns, e.g. 6 components lay out as
			// 3 rows of 2.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoSeguro.setBounds(616, 145, 165, 31);
			pnlVentaAdicional.add(lblMontoSeguro);
			
			// This field is read-only and starts at 0.00, so its value changes only when code sets
			// it.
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
			
			// The label reads Imprimir, but the handler calls GuardarSeguro.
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
				@Override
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
					FrmPuntoVentaUSV2.this.asignarEvento(e);
				}
			});
			pnlSegurosPlanes.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			
			pnlSegurosPlanes.setAlignmentX(0.0f);
			pnlSegurosPlanes.setBounds(183, 91, 789, 39);
			pnlVentaAdicional.add(pnlSegurosPlanes);

			
			
			JLabel lblInformacinDelLa = new JLabel("Información del Seguro...............................................................................................................................");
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
			
			// Each click opens a new FrmListaSeguros window.
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaSeguros Obj = new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);
				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdListaSeguros.setBounds(154, 483, 158, 39);
			pnlVentaAdicional.add(cmdListaSeguros);
			
			JLabel label = new JLabel("999");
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
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtCedula3.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtCedula3.requestFocus();}
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					// This jumps to the last part as soon as the middle part reaches 7 characters,
					// matching the JTextFieldLimit(7) below.
					if (txtCedula2.getText().trim().length() ==7) {txtCedula3.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_KP_RIGHT) {txtCedula3.requestFocus();}	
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
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
			
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtNombres.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtNombres.requestFocus();}
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					// One character completes the cédula, so focus goes straight to the name
					// field.
					if (txtCedula3.getText().trim().length() ==1) {txtNombres.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_KP_RIGHT) {txtNombres.requestFocus();}	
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
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					// arrtxtCondPart must be non-null by the time Enter or Tab reaches this field.
					// An empty array leaves focus where it is.
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER && arrtxtCondPart.length>0) {arrtxtCondPart[0].requestFocus();}	
					if (arg0.getKeyCode()==KeyEvent.VK_TAB    && arrtxtCondPart.length>0) {arrtxtCondPart[0].requestFocus();}	
					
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
     * Builds the reports panel only once. It uses a null layout, so the buttons sit at their fixed
     * bounds.
     */
    private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			
			// These getters also create their buttons lazily, so calling them here adds the same
			// instances that later calls return.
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
			
			// This is kept in a field, unlike cmdMontoCaja, so it can be reached outside this
			// method.
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);	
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
   /**
    * The button is created on the first call only. Its action runs ReporteDetallado.
    */
   private JButton getBtnReporte() {
		if (btnReporte == null) {
			btnReporte = new JButton("D - Listado de Jugadas");
			btnReporte.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVentaUSV2.this.asignarEvento(e);	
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
   
   /**
    * This is created on first use. Both the click and the key forwarding go through this single
    * instance.
    */
   private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton("Copiar Ticket (F10)");
			cmdCopiar.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			cmdCopiar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiar.setBounds(12, 483, 199, 39);
		}
		return cmdCopiar;
	}
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			// "---" is shown until code replaces the text.
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(961, 50, 376, 35);
		}
		return lblCantidadMensajes;
	}


	
	
	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton();
			btnReporteResumenVentas.setText("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			btnReporteResumenVentas.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The summary report runs only when the configuration enables it; otherwise
					// the press does nothing.
					if (Tools.config.getIndHabilitaResumen()) 					
						ReporteResumen();
			
				}
			});	
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}
    
	private JLabel getLblTerminal() {
		if (lblTerminal == null) {
			lblTerminal = new JLabel();
			lblTerminal.setText("Terminal");
			lblTerminal.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblTerminal.setBounds(376, 50, 120, 23);
		}
		return lblTerminal;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel();
			lblTerminalIdExterno.setText(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTerminalIdExterno.setBounds(464, 46, 314, 28);
		}
		return lblTerminalIdExterno;
	}

	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton();
			cmdRePrint.setIcon(Tools.IMG_IMPRIMIR);
			cmdRePrint.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			cmdRePrint.addActionListener(new ActionListener() {		
				@Override
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(263, 12, 154, 118);
		}
		return cmdRePrint;
	}

	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton();
			btnNumber1.setText("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new Font("Dialog", Font.PLAIN, 24));
			// Keypad buttons start disabled and are enabled when a product is chosen.
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(
					new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}

	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton();
			btnNumber2.setText("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(
					new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}

	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton();
			btnNumber3.setText("3");
			btnNumber3.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(
					new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}

	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton();
			btnNumber4.setText("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(
					new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}

	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton();
			btnNumber5.setText("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(
					new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}

	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton();
			btnNumber6.setText("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber6.setBackground(Color.WHITE);
			btnNumber6.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber6.setEnabled(false);
			btnNumber6.addActionListener(
					new ButtonNumber());
			btnNumber6.setBounds(612, 207, 89, 66);
		}
		return btnNumber6;
	}

	private JButton getBtnNumber7() {
		if (btnNumber7 == null) {
			btnNumber7 = new JButton();
			btnNumber7.setText("7");
			btnNumber7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber7.setBackground(Color.WHITE);
			btnNumber7.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber7.setEnabled(false);
			btnNumber7.addActionListener(
					new ButtonNumber());
			btnNumber7.setBounds(395, 284, 89, 66);
		}
		return btnNumber7;
	}

	private JButton getBtnNumber8() {
		if (btnNumber8 == null) {
			btnNumber8 = new JButton();
			btnNumber8.setText("8");
			btnNumber8.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber8.setBackground(Color.WHITE);
			btnNumber8.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber8.setEnabled(false);
			btnNumber8.addActionListener(
					new ButtonNumber());
			btnNumber8.setBounds(499, 284, 89, 66);
		}
		return btnNumber8;
	}

	private JButton getBtnNumber9() {
		if (btnNumber9 == null) {
			btnNumber9 = new JButton();
			btnNumber9.setText("9");
			btnNumber9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(
					new ButtonNumber());
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}

	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton();
			btnBorrar.setText("F-11 ");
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
			btnNumber0 = new JButton();
			btnNumber0.setText("0");
			btnNumber0.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(
					new ButtonNumber());
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}

	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton();
			btnRecargar.setText("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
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
			((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtNumber.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
					// Once the number reaches the current digit limit, focus moves to the amount
					// without an extra key press.
					if(txtNumber.getText().trim().length() == cntDigitos){
						txtRecargaMonto.requestFocus();
					}
					if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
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
			try {
				// A JButton's action command defaults to its text, so the labels "0" to "9" parse
				// as the digit. Borrar has its own listener because its text would not parse.
				setNumber(Integer.parseInt(e.getActionCommand()));
			} catch (NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
			}	
		}
	}
	
	/**
	 * Radio names hold the product id as text, set in LoadProducts. Choosing a product enables the
	 * keypad and the two entry fields, which start disabled. This listener uses the button and
	 * field members directly, so their getters must have run first.
	 */
	public class RadioButtonSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			RecargaProductoHelper obj = new RecargaProductoHelper();
			radioButtonSelected = ((JRadioButton) e.getSource()).getName();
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
			
			// If no product matches, obj stays the blank helper made above and cntDigitos keeps
			// its previous value.
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
					cntDigitos = currentProduct.getCntMaxDigitos();
					obj = currentProduct;
					break;
				}
			}
			lblMensaje.setText("");
			if (obj!=null)
				lblMensaje.setText(obj.getValorTexto());
		}
	}
	
	
	/**
	 * Appends one keypad digit to the phone number. The first digit sets both text and value.
	 * After that, digits are ignored once the length equals cntDigitos. With cntDigitos 10 and
	 * nine digits typed, one more press makes ten and moves focus to the amount; further presses
	 * change nothing.
	 */
	private void setNumber(int number) {
		String phoneNumber = "";
		if(txtNumber.getValue() == null)  {
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		} else {
			System.out.println(txtNumber.getText());
			if(!(txtNumber.getText().trim().length() == cntDigitos)) {	
				phoneNumber = txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(phoneNumber);
				txtNumber.setText(phoneNumber);
			}
		}
		if(txtNumber.getText().trim().length() == cntDigitos){
			txtRecargaMonto.requestFocus();
		}
		
		
	}

	
	/**
	 * Returns the form to phone entry. It empties all four fields, shows again the two inputs that
	 * Enter in the amount field hid, and disables the confirm fields.
	 */
	private void ClearRecargaFields() {
		txtNumber.setText("");
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		cntDigitos = 10;
		if (radioButtonSelected!="") {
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
	}

	 /**
	  * Builds a digits-only mask whose value leaves out the mask's literal characters. With mask
	  * "(###) ###-####", typing 8095551234 gives the value "8095551234". Returns null when the
	  * mask cannot be parsed, so callers must allow for that.
	  */
	 protected MaskFormatter createFormatter(String mascara) {
	        MaskFormatter formatter = null;
	        try {
	            formatter = new MaskFormatter(mascara);
	            formatter.setValueContainsLiteralCharacters(false);
	            formatter.setOverwriteMode(true);
	            formatter.setValidCharacters("0123456789");
	        } catch (ParseException exc) {
	            System.out.println("Formatter is bad "+exc.getMessage());
	        }
	        return formatter;
	 }
	 
	 /**
	  * Builds the same formatter as createFormatter.
	  */
	 protected MaskFormatter FormatearNumero(String mascara) {
	        MaskFormatter formatter = null;
	        try {
	            formatter = new MaskFormatter(mascara);
	            formatter.setValueContainsLiteralCharacters(false);
	            formatter.setOverwriteMode(true);
	            formatter.setValidCharacters("0123456789");
	        } catch (ParseException exc) {
	            System.out.println("Formatter is bad "+exc.getMessage());
	        }
	        return formatter;
	 }
	 
	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			pnlProducts.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// With three fixed rows, GridLayout adds columns as needed. Nine products fill 3 by 3;
			// ten make 3 rows of 4 columns.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
		}
		return pnlProducts;
	}
	
	
	/**
	 * Fetches the products from the web service and makes one radio button per product. All radios
	 * share one ButtonGroup, so only one can be selected at a time.
	 */
	private void LoadProducts() {		
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		
		try {
			recargaProductos = webService.GetProductosDisponibles();
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			
		} 

		for (RecargaProductoHelper product : recargaProductos) {			
			
			// The label is HTML showing an image found under /mitarex/images/ by the lower-cased
			// description plus ".png".
			JRadioButton radio = new JRadioButton("<html><img src=\""+ 
			FrmPuntoVentaUSV2.class.getResource("/mitarex/images/" + product.getDescripcion().toLowerCase() +".png") +"\"/></html>");
			
			radio.addActionListener( new RadioButtonSelected());
			// Shortcut key is the first character of the product description
			char key = product.getDescripcion().toCharArray()[0];
			shortcuts.put((int) key, radio);
			// RadioButtonSelected reads this name back to find the product and its digit limit.
			radio.setName(String.valueOf(product.getId()));
			group.add(radio);

			// Radios are added to the panel only if getPnlProducts has already created it.
			if (pnlProducts!= null)
				pnlProducts.add(radio);
		}
	}

	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evt) {
					((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					int keyPressed = evt.getKeyCode();
					// Enter moves on only when an amount was typed. The entry fields are hidden
					// and input passes to the confirm fields; ClearRecargaFields undoes this.
					if (KeyEvent.VK_ENTER == keyPressed && !txtRecargaMonto.getText().isEmpty()) {	
						txtRecargaMonto.setVisible(false);
						txtNumber.setVisible(false);
						txtConfirmarNumber.setEnabled(true);
						txtConfirmarMonto.setEnabled(true);
						txtConfirmarNumber.requestFocus();
					}
					if (evt.getKeyCode() == KeyEvent.VK_KP_LEFT) {
						txtNumber.requestFocus();
						return;
					}
				}
			});
			txtRecargaMonto.setBounds(612, 51, 89, 32);
		}
		return txtRecargaMonto;
	}

	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel();
			lblTelefonoARecargar.setText("Telefono a Recargar");
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(395, 29, 205, 23);
		}
		return lblTelefonoARecargar;
	}
	
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel();
			lblMonto.setText("Monto");
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(624, 29, 205, 23);
		}
		return lblMonto;
	}
	
	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox();
			chkImprimir.setText("Imprimir Ticket");
			// Printing the ticket is on by default.
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(12, 421, 132, 24);
		}
		return chkImprimir;
	}

	/*
	 * Builds the point-of-sale screen. Each getter creates its component on the first call and returns
	 * that same instance afterwards, so listeners and bounds are set only once per component.
	 */

	
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_IMPRIMIR);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			// The caption below sits at y 129. The button covers y 12 through 130 (12 + 118), so
			// the two overlap by one pixel.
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
			// Starts selected, so recharges are printed unless the user clears the box.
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
			((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			// Both confirmation fields start disabled and take no input until they are enabled.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
				}
				// The length is checked on key release because during keyPressed the typed
				// character is not yet in the document.
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// txtConfirmarMonto is used here without a null check, so
					// getTxtConfirmarMonto() must already have run before any key is released in
					// this field.
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// Once the number is complete, move on to the amount field
					if (txtConfirmarNumber.getText().trim().length() == cntDigitos)
						txtConfirmarMonto.requestFocus();
				}
			});
			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}
	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
					// Left arrow returns focus to the number field. getTxtConfirmarNumber() must
					// already have run, or this line throws a NullPointerException.
					if (e.getKeyCode() == KeyEvent.VK_LEFT)
						txtConfirmarNumber.requestFocus();
				}
			});
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmaci\u00f3n");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
		}
		return lblConfirmacin;
	}
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_PAGAR);
			cmdCuadrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Every click opens a new, separate FrmCuadre window. Earlier windows are not
					// reused.
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);
				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			// The caption at y 305 starts three pixels below this button's bottom edge, which is
			// 184 + 118 = 302.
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
		// Because the field is static, only the first instance to call this creates the label.
		// Later forms reuse it, along with whatever text it currently shows.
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
				public void actionPerformed(ActionEvent e) {
					// Every click opens a new message window.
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
				public void actionPerformed(ActionEvent e) {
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
				public void actionPerformed(ActionEvent e) {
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
				public void actionPerformed(ActionEvent e) {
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
			// A JTextArea is used in place of a label so that long messages wrap within the
			// 727-pixel width.
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font(Font.DIALOG, Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(34, 475, 727, 55);
		}
		return lblMensaje;
	}
	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel(
					"Informaci\u00f3n de la Persona..............................................................................................................................."
					);
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(SwingConstants.TOP);
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			// Tabs are indexed in the order they are added. "Juega+ Pega+" is index 0 and
			// "Billetes" is index 1, so any selection by index depends on this order.
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}

	/*
	 * Swing form for the electronic ticket ("Billete") sale and the Ganamas ball panels. Every builder
	 * here runs its setup only once, when its field is still null.
	 */

	
	//GETTER
	private JPanel getPanel_1() {
		// Later calls return the same panel with the same listeners, so handlers are never
		// attached twice.
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every component added below must get explicit bounds or it will
			// not be visible.
			pnlBilleteElectronico.setLayout(null);
			
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			// Enter moves focus Billete -> Fracción Desde -> Fracción Hasta -> Billete, in a loop,
			// even when a field is empty.
			txtBillete = new JFormattedTextField();
			txtBillete.setBounds(63, 12, 140, 39);
			pnlBilleteElectronico.add(txtBillete);
			txtBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					if(evt.getKeyCode()==KeyEvent.VK_ENTER){
						txtFraccionDesde.requestFocus();
					}	
				}
				// Each key release installs a new MyDocumentFilter(2). The MyDocumentFilter(5) set
				// after this listener is only in effect until the first key is released in this
				// field.
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));	
					// Text of six or more characters is cut to its first five, so "123456" becomes
					// "12345".
					if(txtBillete.getText().length() >= 6  ){
						txtBillete.setText(txtBillete.getText().substring(0,5));
					}
				}
			});
			txtBillete.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
					// keep the focus on the ticket field while it is empty and the panel is visible
					if(pnlVentaBillete.isShowing()){
						if(pnlBilleteElectronico.isShowing()){
							if(txtBillete.getText().isEmpty()){
								txtBillete .requestFocus();
							}
						}
					}
				}
			});
			((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));	
			txtBillete.setColumns(5);
			txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			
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
					if(e.getKeyCode()==KeyEvent.VK_ENTER ){
						txtFraccionHasta .requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));	
					// Text of three or more characters is cut to two ("123" becomes "12") before
					// the range check below.
					if(txtFraccionDesde.getText().length() >= 3){
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0, 2));
					}
					// a ticket has at most 20 fractions
					if(!txtFraccionDesde.getText().isEmpty()){
						// Integer.parseInt throws on any non-digit text, so this clamp holds only
						// while the field contains digits only. Values over 20 become "20", as in
						// "35" -> "20". There is no lower limit, so "0" stays as it is.
						if(Integer.parseInt(txtFraccionDesde.getText()) > 20){
							txtFraccionDesde.setText("20");
						}
					}
				}});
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
					// Enter here goes back to the ticket field, which closes the entry loop.
					if(e.getKeyCode()==KeyEvent.VK_ENTER){
						txtBillete.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));	
					// These are the same two-character cut and clamp to 20 as in Fracción Desde.
					if(txtFraccionHasta.getText().length() >= 3){
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0, 2));
					}
					if(!txtFraccionHasta.getText().isEmpty()){
						if(Integer.parseInt(txtFraccionHasta.getText()) > 20){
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
			@Override
			public void actionPerformed(ActionEvent evt) {

				}
			});
			cmdAgregarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_5 = new JLabel("Monto Ticket   $");
			label_5.setBounds(495, 75, 158, 31);
			pnlBilleteElectronico.add(label_5);
			label_5.setFont(new Font("Dialog", Font.BOLD, 16));
			
			// This field is display only. It starts at "0.00" and the user cannot edit it.
			txtMontoTotalBillete = new JTextField();
			txtMontoTotalBillete .setBounds(663, 63, 188, 52);
			pnlBilleteElectronico.add(txtMontoTotalBillete );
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

				}
			});
			cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
			cmdImprimirBillete.setBounds(235, 376, 161, 39);
			pnlBilleteElectronico.add(cmdImprimirBillete);
			cmdImprimirBillete.addActionListener(new ActionListener() {
			@Override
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
			public void actionPerformed(ActionEvent evt) {
			}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
			
			cmdPagarTicketBillete  = new JButton("Pagar Billete");
			cmdPagarTicketBillete .setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete );
			cmdPagarTicketBillete .addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// The enabled check is repeated because the button is turned on right after it is
				// built. Any later disabling must also go through setEnabled for this guard to
				// matter.
				if(cmdPagarTicketBillete.isEnabled()){
					// The field must hold non-empty text before the pay window opens. Otherwise
					// its focusLost handler would pull focus back while the panel is still
					// showing.
					txtBillete.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
				    obj.frmPagarBillete.setVisible(true);
				}
				}
			});
			cmdPagarTicketBillete .setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarTicketBillete.setEnabled(true);
			
			JButton cmdAnularTicketBillete= new JButton("Anular Billete");
			cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
			pnlBilleteElectronico.add(cmdAnularTicketBillete);
			cmdAnularTicketBillete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// This makes the field non-empty for the same reason as in pay, so the void list
				// window can keep focus.
				txtBillete.setText("0");
				FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
 			    obj.frmListaBilletes.setVisible(true);				
			}
			});
			cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_9= new JLabel("Devuelta");
			label_9.setBounds(605, 348, 109, 35);
			pnlBilleteElectronico.add(label_9);
			label_9.setForeground(Color.DARK_GRAY);
			label_9.setFont(new Font("Dialog", Font.BOLD, 14));
			
			JLabel label_7= new JLabel("Ultimo Ticket");
			label_7.setBounds(604, 380, 117, 35);
			pnlBilleteElectronico.add(label_7);
			label_7.setForeground(Color.DARK_GRAY);
			label_7.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblDevueltaBillete= new JLabel("---");
			lblDevueltaBillete.setBounds(731, 348, 171, 35);
			pnlBilleteElectronico.add(lblDevueltaBillete);
			lblDevueltaBillete.setForeground(Color.DARK_GRAY);
			lblDevueltaBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblUltimoBillete= new JLabel("---");
			lblUltimoBillete.setBounds(731, 380, 175, 35);
			pnlBilleteElectronico.add(lblUltimoBillete);
			lblUltimoBillete.setForeground(Color.DARK_GRAY);
			lblUltimoBillete.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return pnlBilleteElectronico;
		
	}
	
	private JPanel getPanel_2() {
		// This builds the Ganamas panel once. Each getter creates and configures its own component
		// before the panel adds it.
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
		// The field is static, so every instance of this form shares it. A later instance skips
		// this block, and adding the field to that instance's panel moves it out of the earlier
		// one.
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);
			((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));	
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					// Unlike the fraction fields, Enter only moves on when this ball field has
					// text.
					if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtBolaAzul1.getText().isEmpty()){
						txtBolaAzul2.requestFocus();
					}
					
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));	
					// The text is cut to two characters ("123" -> "12"). Each release also
					// reinstalls the same MyDocumentFilter(2,26) used at creation.
					if(txtBolaAzul1.getText().length() >= 3){
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
					}
				}
			});
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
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
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					// Enter only moves on when the two blue balls differ. The check compares text,
					// not numbers, so "5" and "05" count as different. Only the first field is
					// trimmed before the case-insensitive comparison.
					if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtBolaAzul2.getText().isEmpty()){
						// both blue balls must differ
						if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText()) ) {
			        		mostrarMensaje("Los n\u00fameros no pueden ser iguales", Tools.MENSAJE_ERROR, "");
			            } else {
							txtBolaRoja1.requestFocus();
			            }
						
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
					if(txtBolaAzul2.getText().length() >= 3){
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
					}
				}
			});
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
				}
			});
			txtBolaAzul2.setBounds(109, 36, 66, 39);
		}
		return txtBolaAzul2;
	}
	
	private JLabel getLblBolaRoja() {
		if (lblBolaRoja== null) {
			lblBolaRoja= new JLabel("Bola Roja");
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
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					// Enter here moves on to the second red ball. Unlike the blue balls, the two
					// red balls are not compared at this step.
					if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtBolaRoja1.getText().isEmpty()){
						txtBolaRoja2.requestFocus();
					}
					
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
					// This uses the same two-character cut and filter reinstall as the blue ball
					// fields.
					if(txtBolaRoja1.getText().length() >= 3){
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
					}
				}
			});
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
				}
			});
			txtBolaRoja1.setBounds(183, 36, 66, 39);
		}
		return txtBolaRoja1;
	}

	/*
	 * Swing widgets for the sale screen. Each getter builds its component on the first call and
	 * returns the same instance afterwards. Positions come from setBounds, so they only hold inside a
	 * parent with no layout manager.
	 */

	
	/**
	 * Second red-ball field. Enter moves focus on to the white ball only when this field is not
	 * empty and differs from the first red ball. txtBolaRoja1 and txtBolaBlanca must already be
	 * built when Enter is pressed.
	 */
	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja2.setColumns(2);
			((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja2.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					// asignarEvento runs for every key, before the Enter handling below.
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaRoja2.getText().isEmpty()) { // si existe informacion en el campo
							// This is a text comparison, not a numeric one: "07" and "7" count as
							// different numbers. Only the first field is trimmed.
							if (txtBolaRoja1.getText().trim()
									.equalsIgnoreCase(txtBolaRoja2.getText()) == true) {
								mostrarMensaje("Los números no pueden ser iguales", Tools.MENSAJE_ERROR, "");
							} else
								txtBolaBlanca.requestFocus();
						}
					}
				}

				// The filter is installed again on every key release. Text of three or more
				// characters is cut to its first two, so "123" becomes "12".
				public void keyReleased(java.awt.event.KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaRoja2.getText().length() >= 3) {
						txtBolaRoja2.setText((txtBolaRoja2.getText()).substring(0, 2));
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

	/**
	 * White ball. On Enter with text present, focus moves to the quantity field, with no
	 * comparison against the red balls. txtCantidadGm must already exist.
	 */
	private JFormattedTextField getTxtBolaBlanca() {
		if (txtBolaBlanca == null) {
			txtBolaBlanca = new JFormattedTextField();
			txtBolaBlanca.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaBlanca.setColumns(2);
			((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaBlanca.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaBlanca.getText().isEmpty()) { // si existe
							// informacion
							// en el campo
							txtCantidadGm.requestFocus();
						}
					}
				}

				// Same cut to two characters as the red-ball field: "345" becomes "34".
				public void keyReleased(java.awt.event.KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaBlanca.getText().length() >= 3) {
						txtBolaBlanca.setText((txtBolaBlanca.getText()).substring(0, 2));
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
			// The label gives the price rate: a quantity of 1 stands for $25, so 4 stands for
			// $100.
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}

	/**
	 * No document filter is set on the quantity field, so any text can be typed into it.
	 */
	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			// This dereferences txtBolaRoja2. The first call to getTxtBolaRoja2() must come before
			// the first call to this getter, or a NullPointerException is thrown.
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
			lblJugadas = new JLabel(
					"Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}

	/**
	 * Builds the model, the table and the scroll pane together. billeteGanamasModel stays null
	 * until this method has run once.
	 */
	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane(null);
			final DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			{

				billeteGanamasModel = new BilletesGanamasTableModel();
				tblBilleteGanamas = new JTable(billeteGanamasModel);
				tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
				// A row height of 26 fits the 25-point font. A larger font would need a taller
				// row.
				tblBilleteGanamas.setRowHeight(26);
				// Columns 0 to 4 are addressed by index. BilletesGanamasTableModel must expose at
				// least five columns, or getColumn throws.
				tblBilleteGanamas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
				// Column 4 holds an image, so it is kept narrow and cannot be resized.
				tblBilleteGanamas.getColumnModel().getColumn(4).setPreferredWidth(20);
				tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
				tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
				tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
				// Columns 0 to 3 are right-aligned through one shared renderer instance.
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
				jpnlBilleteGanamas.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(KeyEvent keyEvent) {
						asignarEvento(keyEvent);
					}
				});

			}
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

	/**
	 * Display-only total. It starts at "0.00" and the user cannot edit it.
	 */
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
			cmdQuickpickGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdQuickpickGM.setBounds(574, 167, 158, 39);
			cmdQuickpickGM.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
		}
		return cmdQuickpickGM;
	}

	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			// Writes "0" into the shared txtBolaAzul1 before the payment window for
			// BILLETE_GANAMAS is built and shown.
			cmdPagarGM.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmPagarBillete frmPagar = new FrmPagarBillete(Tools.BILLETE_GANAMAS);
					frmPagar.frmPagarBillete.setVisible(true);
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
		}
		return cmdPagarGM;
	}

	private JButton getCmdAnularGM() {
		if (cmdAnularGM == null) {
			cmdAnularGM = new JButton("Anular Ticket");
			// Same "0" write as Pagar, then opens the ticket list for BILLETE_GANAMAS.
			cmdAnularGM.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmListaBilletes frmLista = new FrmListaBilletes(Tools.BILLETE_GANAMAS);
					frmLista.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			cmdAnularGM.addKeyListener(new java.awt.event.KeyAdapter() {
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
			// Checked by default.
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
			cmdLimpiarGM.addKeyListener(new java.awt.event.KeyAdapter() {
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

	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Q");
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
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

	/**
	 * No bounds are set here. The label sits in panel_1, whose default FlowLayout sizes and places
	 * it.
	 */
	private JLabel getLblMensajeBilletesGM() {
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
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}

	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			// Sets txtBolaAzul1 to "0", shows the prize window, then clears the field. If that
			// window is modal, setVisible blocks, and the clear happens only after the window
			// closes. Otherwise the clear happens at once.
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmBilletesPremios premios = new FrmBilletesPremios();
					premios.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 369, 158, 39);
		}
		return btnPremios;
	}

	/**
	 * Built with the message label inside. Calling this getter is what creates
	 * lblMensajeBilletesGM when it is still null.
	 */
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
			cmdLimpiar.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
			// The click calls Limpiar(). The key listener above passes keys on to asignarEvento.
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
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
			lblNewLabel_1INT.setBounds(21, 267, 72, 16);
		}
		return lblNewLabel_1INT;
	}

	private JLabel getLblNewLabel_2INT() {
		if (lblNewLabel_2INT == null) {
			lblNewLabel_2INT = new JLabel("Amount");
			lblNewLabel_2INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2INT.setBounds(316, 267, 55, 16);
		}
		return lblNewLabel_2INT;
	}

	private JTextField getTxtMontoINT() {
		if (txtMontoINT == null) {
			txtMontoINT = new JTextField();
			txtMontoINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoINT.setBounds(373, 255, 132, 39);
			txtMontoINT.setColumns(10);
			((AbstractDocument) txtMontoINT.getDocument()).setDocumentFilter(new SpecialLotteryAmountFilter(8));

			txtMontoINT.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

			});
		}
		return txtMontoINT;
	}

	private JButton getBtnAgregarINT() {
		if (btnAgregarINT == null) {
			btnAgregarINT = new JButton("Add");
			btnAgregarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAgregarINT.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
			// The click calls AgregarJugadaMainINT(). Key presses on the button still go to
			// asignarEvento.
			btnAgregarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AgregarJugadaMainINT();
				}
			});
			btnAgregarINT.setBounds(510, 254, 117, 39);
		}
		return btnAgregarINT;
	}

	// Builds the lottery tables, labels, amount and number fields of the point-of-sale
	// screen, together with their mouse and key listeners and keyboard shortcuts.


	/**
	 * Built once on first call. It also creates pick4ModelINT and tblPick4INT, so those fields are
	 * only valid after this getter runs.
	 */
	private JScrollPane getjPnlPick4() {
		if (jPnlPick4 == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			pick4ModelINT = new Pick4Pick5TableModel();
			tblPick4INT = new JTable(pick4ModelINT);
			
			tblPick4INT.setFont(new Font("Serif", Font.BOLD, 18));  
	        tblPick4INT.setRowHeight(20);
	        
			// Column 3 holds the image the mouse listener below treats as a delete button. If the
			// model's column order changes, both places must change together.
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
			
			tblPick4INT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblPick4INT.rowAtPoint(e.getPoint());
					int col = tblPick4INT.columnAtPoint(e.getPoint());
					
					// rowAtPoint and columnAtPoint return -1 for a click outside the rows or
					// columns, so row >= 0 keeps removeRow from getting -1. The total is
					// recomputed straight after, so it always matches the rows left.
					if (row >=0 && col == colToValidate) {
						pick4ModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			JTableHeader anHeader = tblPick4INT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			
			jPnlPick4 = new JScrollPane(tblPick4INT);
			
			// Keys pressed while the scroll pane has focus go to the shared handler, so the sales
			// shortcuts also work from here.
			jPnlPick4.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			
			jPnlPick4.setBounds(995, 330, 306, 213);
		}
		return jPnlPick4;
	}
	
	private JLabel getLblPlay() {
		if (lblPlay == null) {
			lblPlay = new JLabel(
					"Play 4 / Pick 5....................................................................................................................");
			lblPlay.setForeground(new Color(51, 51, 255));
			lblPlay.setBounds(995, 302, 306, 24);
		}
		return lblPlay;
	}
	private JTextField getTxtNumeroINT() {
		if (txtNumeroINT == null) {
			txtNumeroINT = new JTextField();
			txtNumeroINT.addFocusListener(new FocusAdapter() {
				
				@Override
				public void focusLost(FocusEvent arg0) {
					// Focus is pulled back only while the sales panel is on screen and the number
					// is empty. Switching tabs or closing the frame still lets it go, because
					// isShowing is then false. pnlVentaLoteriaINT must be set before this field
					// can lose focus.
					if (pnlVentaLoteriaINT.isShowing()) {
						if (txtNumeroINT.getText().isEmpty()) {
							txtNumeroINT.requestFocus();
						}	
					}
				}
			});
			
			txtNumeroINT.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Focus moves to the amount field before the check runs, so it has moved
						// even when ValidarDisponibleJugada throws; the exception goes no further
						// than here.
						txtMontoINT.requestFocus();
						try {
							ValidarDisponibleJugada();
						} catch (Exception e) {
						}
					}
					
					// Enter is not a case here, so after the branch above it falls to default and
					// is looked up in the lottery shortcut map as well. Keys with their own case
					// never reach the map, so a lottery bound to F1–F6, F10–F12, P, T, Control,
					// Escape or keypad * cannot be picked by keyboard.
					switch (arg0.getKeyCode()) {
					case KeyEvent.VK_CONTROL:
						if (chckbxEsSuperPaleINT.isSelected()) {
							chckbxEsSuperPaleINT.setSelected(false);
						}
						else {
							chckbxEsSuperPaleINT.setSelected(true);
						}
						// The lottery checks are rebuilt for the new super pale state, so toggling
						// twice restores the first set.
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
						break;
					// shortcuts teclas
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_F11:
						LimpiarINT();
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
						// With insurance off, F6 selects the same tab as F5; only with it on does
						// index 5 get chosen.
						if (Tools.config.getIndHabilitarSeguro() == false) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					// Keypad * and F12 both invoice the current ticket.
					case KeyEvent.VK_MULTIPLY:
						facturarMainINT();
						break;
					case KeyEvent.VK_F12:
						facturarMainINT();
						break;
					// These are plain letter keys, so typing P or T in the number field builds
					// pales or tripletas from the quinielas instead.
					case KeyEvent.VK_P:
						generarPalefromQuinielaINT();
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiarINT();
						break;
					case KeyEvent.VK_T:
						generarTripletafromQuinielaINT();
						break;
					default:
						// shortcutsLoteriaINT must be filled before any unlisted key is pressed in
						// this field, or this loop throws. Only the first checkbox whose key code
						// matches is clicked.
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
							// The Integer key is unboxed here, so this compares key codes by
							// value.
							if (item.getKey() == arg0.getKeyCode()) {
								// doClick fires the checkbox's action listeners as a real mouse
								// click would, not just its selected state.
								item.getValue().doClick();
								break;
							}
						}
						
						break;
					}
				}
			});
			txtNumeroINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumeroINT.setBounds(94, 255, 140, 39);
			txtNumeroINT.setColumns(10);
			
			((AbstractDocument)txtNumeroINT.getDocument()).setDocumentFilter(new SpecialLotteryFilter(10));
		}
		return txtNumeroINT;
	}
	
	private JLabel getLblLastTicketINT() {
		if (lblLastTicketINT == null) {
			lblLastTicketINT = new JLabel("---");
			lblLastTicketINT.setForeground(Color.DARK_GRAY);
			lblLastTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicketINT.setBounds(1145, 102, 175, 35);
		}
		return lblLastTicketINT;
	}
	private JLabel getLblQuinielasINT() {
		if (lblQuinielasINT == null) {
			lblQuinielasINT = new JLabel("Quinielas - FrontPair - BackPair.....................................................................................");
			lblQuinielasINT.setForeground(new Color(51, 51, 255));
			lblQuinielasINT.setBounds(8, 302, 306, 24);
		}
		return lblQuinielasINT;
	}
	private JLabel getLblPalesINT() {
		if (lblPalesINT == null) {
			lblPalesINT = new JLabel("Pales.- Tripletas..............................................................................................................................");
			lblPalesINT.setForeground(new Color(51, 51, 255));
			lblPalesINT.setBounds(324, 302, 322, 24);
		}
		return lblPalesINT;
	}
	private JLabel getLblTripletasINT() {
		if (lblTripletasINT == null) {
			lblTripletasINT = new JLabel("Cash 3....................................................................................................................");
			lblTripletasINT.setForeground(new Color(51, 51, 255));
			lblTripletasINT.setBounds(656, 302, 229, 24);
		}
		return lblTripletasINT;
	}
	private JLabel getLblNewLabel_3INT() {
		if (lblNewLabel_3INT == null) {
			lblNewLabel_3INT = new JLabel("Lottery --->");
			lblNewLabel_3INT.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblNewLabel_3INT.setBounds(29, 155, 171, 16);
		}
		return lblNewLabel_3INT;
	}
	
	/**
	 * Same layout as the Pick 4 table: columns 1 and 2 right-aligned, column 3 the delete image,
	 * and the header in the shared blue style.
	 */
	private JScrollPane getJpnQuinielasINT() {
		if (jpnQuinielasINT == null) {
			// tabla para las quinielas
		
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			// Creates the quiniela model here, so quinielaModelINT is null until this getter has
			// run.
			quinielaModelINT = new DirectoTableModel();
			tblQuinielaINT = new JTable(quinielaModelINT);
			
			tblQuinielaINT.setFont(new Font("Serif", Font.BOLD, 18));  
			tblQuinielaINT.setRowHeight(20);
	        
			tblQuinielaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblQuinielaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblQuinielaINT.getColumnModel().getColumn(3).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(1).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblQuinielaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblQuinielaINT.setColumnSelectionAllowed(true);
			tblQuinielaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblQuinielaINT.setBounds(50, 117, 258, 221);
			tblQuinielaINT.addKeyListener(new KeyListener() {
				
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
			
			JTableHeader anHeader = tblQuinielaINT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			
			tblQuinielaINT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblQuinielaINT.rowAtPoint(e.getPoint());
					int col = tblQuinielaINT.columnAtPoint(e.getPoint());
					
					if (row >=0 && col == colToValidate) {
						quinielaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			jpnQuinielasINT = new JScrollPane(tblQuinielaINT);
			
			jpnQuinielasINT.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			
			jpnQuinielasINT.setBounds(8, 330, 306, 213);
		}
		return jpnQuinielasINT;
	}
	private JScrollPane getJpnlPalesINT() {
		if (JpnlPalesINT == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			// Unlike the quiniela and Pick 4 tables, this table does not turn on column selection.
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
			tblPaleTripletaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblPaleTripletaINT.setBounds(50, 117, 258, 221);

			tblPaleTripletaINT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblPaleTripletaINT.rowAtPoint(e.getPoint());
					int col = tblPaleTripletaINT.columnAtPoint(e.getPoint());
					
					if (row >=0 && col == colToValidate) {
						paleTripletaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			
			JTableHeader anHeader = tblPaleTripletaINT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			JpnlPalesINT = new JScrollPane(tblPaleTripletaINT);
			
			JpnlPalesINT.addKeyListener(new KeyListener() {
				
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
			JpnlPalesINT.setBounds(324, 330, 322, 213);
		}
		return JpnlPalesINT;
	}
	/**
	 * Despite its name, this builds the Cash 3 table on pick3ModelINT; pale and tripleta plays
	 * share tblPaleTripletaINT.
	 */
	private JScrollPane getJpnlTripletaINT() {
		if (JpnlTripletaINT == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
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
			tblPick3INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			
			JTableHeader anHeader = tblPick3INT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			
			tblPick3INT.setBounds(50, 117, 258, 221);
			tblPick3INT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblPick3INT.rowAtPoint(e.getPoint());
					int col = tblPick3INT.columnAtPoint(e.getPoint());
					
					if (row >=0 && col == colToValidate) {
						pick3ModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			JpnlTripletaINT = new JScrollPane(tblPick3INT);
			
			JpnlTripletaINT.addKeyListener(new KeyListener() {
				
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
			JpnlTripletaINT.setBounds(656, 330, 329, 213);
		}
		return JpnlTripletaINT;
	}
	private JLabel getLblMontoTicketINT() {
		if (lblMontoTicketINT == null) {
			lblMontoTicketINT = new JLabel("Total Amount   $");
			lblMontoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoTicketINT.setBounds(636, 258, 140, 31);
		}
		return lblMontoTicketINT;
	}
	private JTextField getTxtMontoTotalINT() {
		if (txtMontoTotalINT == null) {
			txtMontoTotalINT = new JTextField();
			
			txtMontoTotalINT.addKeyListener(new KeyListener() {
				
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
			// The total is shown only, never typed. The key listener above still forwards
			// shortcuts, because a non-editable field can keep focus.
			txtMontoTotalINT.setEditable(false);
			
			txtMontoTotalINT.setBackground(Color.DARK_GRAY);
			txtMontoTotalINT.setForeground(Color.ORANGE);
			// Starts at 0.00, the value for an empty ticket.
			txtMontoTotalINT.setText("0.00");
			txtMontoTotalINT.setFont(new Font("Dialog", Font.BOLD, 19));
			txtMontoTotalINT.setBounds(761, 246, 199, 52);
			txtMontoTotalINT.setColumns(10);
		}
		return txtMontoTotalINT;
	}



	private JPanel getPnlLoteriasINT() {
		if (pnlLoteriasINT == null) {
			pnlLoteriasINT = new JPanel();
			pnlLoteriasINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout = (FlowLayout) pnlLoteriasINT.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			pnlLoteriasINT.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoteriasINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriasINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {
					// Key presses go to asignarEvento so the keyboard shortcuts keep working while
					// this component has focus.
					asignarEvento(arg0);
				}

				public void keyReleased(KeyEvent arg0) {

				}

				public void keyTyped(KeyEvent arg0) {

				}

			});
			pnlLoteriasINT.setBackground(Color.WHITE);
			pnlLoteriasINT.setBounds(202, 140, 935, 101);
		}
		return pnlLoteriasINT;
	}

	private JCheckBox getChckbxEsSuperPaleINT() {
		if (chckbxEsSuperPaleINT == null) {
			chckbxEsSuperPaleINT = new JCheckBox("Super Pale (CTRL) -->");
			chckbxEsSuperPaleINT.setMnemonic(257);
			chckbxEsSuperPaleINT.setVerticalAlignment(SwingConstants.TOP);
			chckbxEsSuperPaleINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// A mouse click fires both this listener and the mouse listener below, so
					// LlenarChecksLotCombINT runs twice per click and must give the same result on
					// a repeat call.
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}

			});
			chckbxEsSuperPaleINT.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {

					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			});
			chckbxEsSuperPaleINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {
					// Key presses go to asignarEvento so shortcuts still work while the checkbox
					// has focus.
					asignarEvento(arg0);
				}

				public void keyReleased(KeyEvent arg0) {

				}

				public void keyTyped(KeyEvent arg0) {

				}

			});
			chckbxEsSuperPaleINT.setFont(new Font("Dialog", Font.PLAIN, 16));
			chckbxEsSuperPaleINT.setBackground(Color.WHITE);
			chckbxEsSuperPaleINT.setBounds(8, 70, 192, 63);
		}
		return chckbxEsSuperPaleINT;
	}

	private JButton getCmdFacturarINT() {
		if (cmdFacturarINT == null) {
			cmdFacturarINT = new JButton("Print (F12)");
			cmdFacturarINT.setForeground(new Color(255, 255, 255));
			cmdFacturarINT.setBackground(new Color(30, 144, 255));
			cmdFacturarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdFacturarINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {
					// Routed to asignarEvento so function keys still work while the button has
					// focus.
					asignarEvento(arg0);
				}

				public void keyReleased(KeyEvent arg0) {

				}

				public void keyTyped(KeyEvent arg0) {

				}

			});
			cmdFacturarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					facturarMainINT();

				}
			});
			cmdFacturarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdFacturarINT.setBounds(645, 547, 140, 39);
		}
		return cmdFacturarINT;
	}

	private JButton getCmdLimpiarINT() {
		if (cmdLimpiarINT == null) {
			cmdLimpiarINT = new JButton("Clear (F11)");
			cmdLimpiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdLimpiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					LimpiarINT();
				}
			});
			cmdLimpiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarINT.setBounds(510, 547, 132, 39);
		}
		return cmdLimpiarINT;
	}

	private JLabel getLblImprimirUltimoTicketINT() {
		if (lblImprimirUltimoTicketINT == null) {
			lblImprimirUltimoTicketINT = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicketINT.setForeground(Color.BLACK);
			lblImprimirUltimoTicketINT.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblImprimirUltimoTicketINT.setBounds(228, 129, 250, 27);
		}
		return lblImprimirUltimoTicketINT;
	}

	private JPanel getPnlLoteriaCombinadaINT() {
		if (pnlLoteriaCombinadaINT == null) {
			pnlLoteriaCombinadaINT = new JPanel();
			pnlLoteriaCombinadaINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinadaINT.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			pnlLoteriaCombinadaINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinadaINT.setEnabled(true);
			pnlLoteriaCombinadaINT.setBackground(Color.WHITE);
			pnlLoteriaCombinadaINT.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoteriaCombinadaINT.setBounds(202, 55, 935, 78);
		}
		return pnlLoteriaCombinadaINT;
	}

	private JButton getCmdCopiarINT() {
		if (cmdCopiarINT == null) {
			cmdCopiarINT = new JButton("Copy Ticket (F10)");
			cmdCopiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdCopiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					BuscarTicketCopiarINT();
				}
			});
			cmdCopiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiarINT.setBounds(333, 547, 175, 39);
		}
		return cmdCopiarINT;
	}

	private JLabel getlblDevueltaINT() {
		if (lblDevueltaINT == null) {
			lblDevueltaINT = new JLabel("Cash Back");
			lblDevueltaINT.setForeground(Color.DARK_GRAY);
			lblDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevueltaINT.setBounds(1145, 10, 109, 35);
		}
		return lblDevueltaINT;
	}

	private JLabel gettxtDevueltaINT() {
		if (txtDevueltaINT == null) {
			txtDevueltaINT = new JLabel("---");
			txtDevueltaINT.setForeground(Color.DARK_GRAY);
			txtDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			txtDevueltaINT.setBounds(1149, 38, 171, 35);
		}
		return txtDevueltaINT;
	}

	private JCheckBox getChkImprimirINT() {
		if (chkImprimirINT == null) {
			chkImprimirINT = new JCheckBox("Print Ticket");
			chkImprimirINT.setSelected(true);
			chkImprimirINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirINT.setBackground(Color.WHITE);
			chkImprimirINT.setBounds(1141, 144, 132, 24);
		}
		return chkImprimirINT;
	}

	private void AgregarJugadaMainINT() {
		String result = "";
		result = chkTipoLoteriaGetCurrent();
		// Only types 1 and 2 add a play. Any other id does nothing, and neither input field is
		// cleared here when type 1 is used without multi-lottery.
		if (Integer.parseInt(result) == 1) {
			if (chkMultilot.isSelected()) {
				AddMultiLoteria();
				txtMontoINT.setText("");
				txtNumeroINT.setText("");
			} else {
				AgregarJugadaINT(null);
			}

		} else if (Integer.parseInt(result) == 2) {
			AgregarJugadaLot(null);
			txtMontoINT.setText("");
			txtNumeroINT.setText("");
		}
	}

	private String chkTipoLoteriaGetCurrent() {
		Integer loteriaID = 1;
		// The first selected type wins. With none selected the result is "1", so the caller takes
		// the straight or multi-lottery path.
		for (JCheckBox chkLoteriaINT : arrchkTipoLoteria) {

			if (chkLoteriaINT.isSelected() == true) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				break;
			}

		}
		return loteriaID.toString();

	}

	private boolean validarDuplicadoQuinielaINT(String numero) {
		boolean result = true;
		Integer I = 0;
		String numero1 = numero;
		// Returns true when the number is not yet in the table, so an empty table always passes.
		// Matching is exact string equality.
		for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
			if (quinielaModelINT.dataJugadas.get(I).getNumero().equals(numero1)) {
				result = false;
				break;
			}
		}
		return result;
	}

	private boolean validarDuplicadoTripletaINT(String numero) {
		boolean result = true;
		Integer I = 0;
		// The number must be at least six characters long, or substring throws. Only the first six
		// are compared, so "123456789" matches a stored "123456".
		String numero1 = numero.substring(0, 2).toString();
		String numero2 = numero.substring(2, 4).toString();
		String numero3 = numero.substring(4, 6).toString();
		for (I = 0; I <= paleTripletaModelINT.getRowCount() - 1; I++) {
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3)))) {
				result = false;
				break;
			}
		}
		return result;
	}

	private void calcularMontoTotalINT() {
		// Focus returns to the number field after every total update, ready for the next entry.
		txtNumeroINT.requestFocus();
		// The grand total is the sum of the four play tables: straight, pale/tripleta, pick 3 and
		// pick 4/5.
		Double MontoTotal = Double
				.valueOf(quinielaModelINT.getMontoTotal() + paleTripletaModelINT.getMontoTotal() + pick3ModelINT.getMontoTotal() + pick4ModelINT.getMontoTotal());
		// "##.00" always prints two decimals but no forced leading zero: 5 gives "5.00", 1234.5
		// gives "1234.50", and 0 gives ".00".
		DecimalFormat f = new DecimalFormat("##.00");
		txtMontoTotalINT.setText(f.format(MontoTotal));
	}

	private void LlenarChecksINT() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		// Checkboxes are still built and registered when the panel has not been created yet; they
		// are only added to it when it exists.
		if (pnlLoteriasINT != null) {
			pnlLoteriasINT.removeAll();
			pnlLoteriasINT.repaint();
		}

		Font fuente = new Font("Dialog", Font.PLAIN, 15);
		try {
			// The array is reset before the service call, so if the call throws, later loops over
			// arrchkLoteriaINT see an empty array and not the old boxes.
			arrchkLoteriaINT = new JCheckBox[0];
			arrLoterias = new ArrayList<>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];

			Integer I = 0;
			// Recorrer todas las loterias
			for (I = 0; I <= arrLoterias.size() - 1; I++) {
				chkLoteriaINT = new JCheckBox();
				chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
				chkLoteriaINT.setForeground(Color.WHITE);
				// Alterna los colores de las loterias.
				if (I % 2 == 0)
					chkLoteriaINT.setBackground(new Color(66, 139, 202));
				else
					chkLoteriaINT.setBackground(new Color(255, 114, 0));

				// The name must stay "chk" followed by the lottery id, because
				// chkLoteriaGetCurrent strips "chk" and parses the rest back into that id.
				chkLoteriaINT.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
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
				case 15:
					chkLoteriaINT.setText("(M)" + arrLoterias.get(I).getDescripcion());
					break;
				case 16:
					chkLoteriaINT.setText("(P)" + arrLoterias.get(I).getDescripcion());
					break;
				case 17:
					chkLoteriaINT.setText("(O)" + arrLoterias.get(I).getDescripcion());
					break;
				case 18:
					chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
					break;
				case 19:
					chkLoteriaINT.setText("(U)" + arrLoterias.get(I).getDescripcion());
					break;
				case 20:
					chkLoteriaINT.setText("(Y)" + arrLoterias.get(I).getDescripcion());
					break;
				case 21:
					chkLoteriaINT.setText("(T)" + arrLoterias.get(I).getDescripcion());
					break;
				case 22:
					chkLoteriaINT.setText("(R)" + arrLoterias.get(I).getDescripcion());
					break;
				case 23:
					chkLoteriaINT.setText("(E)" + arrLoterias.get(I).getDescripcion());
					break;

				default:
					chkLoteriaINT.setText("( )" + arrLoterias.get(I).getDescripcion());
					break;
				}
				chkLoteriaINT.setVisible(true);
				if (I == 0) {
					chkLoteriaINT.setLocation(0, 5);
					// With no remembered lottery, the first one is checked. Otherwise only the box
					// whose id equals lastLoteriaSelected is checked, and if that id is no longer
					// offered, none is.
					if (lastLoteriaSelected <= 0) {
						chkLoteriaINT.setSelected(true);
					}
				} else {
					chkLoteriaINT.setLocation(I * 5, 5);
				}
				if (lastLoteriaSelected > 0)
					if (lastLoteriaSelected.equals(arrLoterias.get(I).getIdLoteria())) {
						chkLoteriaINT.setSelected(true);
					}
				chkLoteriaINT.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						JCheckBox chk = (JCheckBox) arg0.getSource();
						// The total is recalculated before the other lotteries are cleared.
						calcularMontoTotalINT();
						chkLoteriaOnChange(chk.getName());
					}
				});

				if (pnlLoteriasINT != null)
					pnlLoteriasINT.add(chkLoteriaINT);

				// The shortcut key is the character at index 1 of the label, the letter inside the
				// brackets: "(A)Name" is stored under 65, and every lottery past index 23 gets "(
				// )" and so is stored under 32, the space. When two labels carry the same letter,
				// the later put replaces the earlier one in the map.
				char key = chkLoteriaINT.getText().toCharArray()[1];
				// shortcutsLoteriaINT must already exist; if it does not, the exception is caught
				// below and shown as an error message.
				shortcutsLoteriaINT.put(Integer.valueOf((int) key), chkLoteriaINT);

				arrchkLoteriaINT[I] = chkLoteriaINT;
			}

			if (pnlLoteriasINT != null) {
				// updateUI makes the panel lay out and show the newly added checkboxes.
				pnlLoteriasINT.updateUI();
				pnlLoteriasINT.setEnabled(true);
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void chkLoteriaOnChange(String idLoteria) {
		if (chkMultilot.isSelected() == false) {
			for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
				if (!(chkLoteriaINT.getName().toString() == idLoteria)) {
					chkLoteriaINT.setSelected(false);
				}
			}
		}
	}

	/**
	 * Returns the first checked lottery. If none is checked, or its id is missing from
	 * arrLoterias, an empty LoteriaHelper comes back, never null.
	 */
	private LoteriaHelper chkLoteriaGetCurrent() {
		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();
		for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
			if (chkLoteriaINT.isSelected() == true) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoterias) {
					if (loteriaID.equals(lot.getIdLoteria())) {
						return lot;
					}
				}
				// Solo se considera la primera loteria marcada.
				return result;
			}

		}
		return result;

	}

	// This file shows one section of the FrmPuntoVentaUSV2 class. This section handles the lottery
	// checkboxes, copying and reprinting tickets, and recalculating the amounts of the sale.
	// Members used by this section and declared elsewhere in the class:
	//   private void mostrarMensaje(String message, Integer tipomensaje, String messageCode)
	//   public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, Boolean anulacion) throws Exception
	//   private String chkTipoLoteriaGetCurrent()
	//   private void calcularMontoTotalINT()
	//   private void chkLoteriaOnChange(String idLoteria)
	//   private String copiarJugadasINT(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception
	//   private void AgregarJugadaINT(LoteriaHelper loteriamulti)
	//   private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, String numero, String monto, Double disponible, Boolean combinar, String combinacionEspecial)


    /**
     * Returns the first selected lottery in the combined panel. If nothing is selected or the id
     * is not in arrLoteriasCombinada, it returns a new empty LoteriaHelper, never null.
     */
    private LoteriaHelper chkLoteriaGetLoteria1() {
        Integer loteriaID = 0; LoteriaHelper result = new LoteriaHelper();

        for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
            if(chkLoteriaINT.isSelected()) {
                loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
                for (LoteriaHelper lot : arrLoteriasCombinada) {
                    if(Objects.equals(lot.getIdLoteria(), loteriaID)) {
                        result = lot;
                        break;
                    }
                }
                break;
            }
        }
        return result;
    }

    private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1) {
        Integer loteriaID = 0; LoteriaHelper result = new LoteriaHelper();

        for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
            // Returns the first selected combined lottery whose id differs from loteriaID1.
            // loteriaID1 is unboxed for the != comparison, so it must not be null.
            if(chkLoteriaINT.isSelected() && Integer.parseInt(chkLoteriaINT.getName().replace("chk", "")) != loteriaID1) {
                loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
                for (LoteriaHelper lot : arrLoteriasCombinada) {
                    if(Objects.equals(lot.getIdLoteria(), loteriaID)) {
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
     * Looks a lottery up by id in arrLoterias. If the id is not found, it returns a new empty
     * LoteriaHelper rather than null.
     */
    private LoteriaHelper getLoteria(Integer loteria) {
        LoteriaHelper result = new LoteriaHelper();
        for (LoteriaHelper lot : arrLoterias) {
            if(Objects.equals(lot.getIdLoteria(), loteria)) {
                result = lot;
                break;
            }
        }
        return result;
    }

    /**
     * Adds the current play once for every selected lottery checkbox. There is no break, so every
     * entry in arrLoterias with a matching id gets the play.
     */
    private void AddMultiLoteria() {
    	Integer loteriaID = 0; new LoteriaHelper();
    	
   	   	for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
   	   		if(chkLoteriaINT.isSelected()) {
   	   			loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
   	   			for (LoteriaHelper lot : arrLoterias) {
					if(Objects.equals(lot.getIdLoteria(), loteriaID)) {
						AgregarJugadaINT(lot);
					}
				}
   	   		}
   	   	}
    }

    /**
     * Rebuilds the combined-lottery checkboxes used for super palé. When bolSuperPale is false,
     * the panel is only cleared and no checkbox is created.
     */
    private void LlenarChecksLotCombINT(Boolean bolSuperPale){
        if (pnlLoteriaCombinadaINT != null){
            pnlLoteriaCombinadaINT.removeAll();
            pnlLoteriaCombinadaINT.repaint();
        }

        new Font("Dialog", Font.PLAIN, 15);

        try{
            if (bolSuperPale == true) {
                arrchkLoteriaCombiINT = new JCheckBox[0]; arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
                // arrLoteriasCombinada becomes the same list object as arrLoterias, not a copy.
                arrLoteriasCombinada = arrLoterias;

                arrchkLoteriaCombiINT = new JCheckBox[arrLoteriasCombinada.size()];

                for (Integer idx = 0; idx <= arrLoteriasCombinada.size() - 1; idx++) {
                    chkLoteriaINT = new JCheckBox();
                    chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
                    chkLoteriaINT.setForeground(Color.WHITE);
                    if( idx % 2 == 0 ) {
                        chkLoteriaINT.setBackground(new Color(66, 139, 202));
                    } else {
                        chkLoteriaINT.setBackground(new Color(255, 114, 0));
                    }
                    chkLoteriaINT.setName("chk" + arrLoteriasCombinada.get(idx).getIdLoteria().toString());
                    chkLoteriaINT.setText(arrLoteriasCombinada.get(idx).getDescripcion());
                    chkLoteriaINT.setVisible(true);

                    // The first two lotteries start selected, so a super palé has its two
                    // lotteries chosen by default.
                    if (idx == 0) {
                        chkLoteriaINT.setLocation(0, 5);
                        chkLoteriaINT.setSelected(true);
                    } else {
                        chkLoteriaINT.setLocation(idx * 5, 5);
                    }
                    if (idx == 1) {
                        chkLoteriaINT.setSelected(true);
                    }
                    // Any toggle changes which lotteries the play covers, so the total is
                    // recalculated.
                    chkLoteriaINT.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e){
                            calcularMontoTotalINT();
                        }
                    });
                    if (pnlLoteriaCombinadaINT != null) {
                        pnlLoteriaCombinadaINT.add(chkLoteriaINT);
                    }

                    arrchkLoteriaCombiINT[idx] = chkLoteriaINT;
                }

            }

            if (pnlLoteriaCombinadaINT != null) {
                pnlLoteriaCombinadaINT.updateUI();
                pnlLoteriaCombinadaINT.setEnabled(true);
                calcularMontoTotalINT();
            }

        }catch (Exception e){
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
}
    }

    private void BuscarTicketCopiarINT(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;
        Integer tipoProducto = 0;
        String IdTicket = "";

        Object[] options = {"Si", "No"};

        // "Si" (index 0) copies the last ticket and "No" (index 1) asks for a ticket. Closing the
        // dialog returns -1 and does nothing.
        Integer opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta,
                "Desea copiar el último ticket?", "Copiando ticket",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        // Product type 1 and type 2 use different service calls below. Any other value finds no
        // ticket by serial and copies nothing by number.
        tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());

        if (opcion == 0){
            try {
                // The current sale is cleared before the last ticket's plays are loaded into it.
                LimpiarINT();
                ObjResult = Obj.BuscarUltimoTicket(tipoProducto);
                if(ObjResult != null){
                    copiarJugadasINT(ObjResult, null);
                }else{
                    mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
                }
            }catch (Exception e){
                mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
            }
        }else if (opcion == 1){
            String entrada = JOptionPane.showInputDialog(
                    frmPuntoDeVenta,
                    "Cual es el número o serial del ticket a copiar? ",
                    "",
                    JOptionPane.INFORMATION_MESSAGE);

            // Numeric input is taken as the ticket number. Any other input is treated as a serial
            // and resolved to a ticket id by the service for the current product type.
            if (Tools.isNumeric(entrada)) {
                IdTicket = entrada;
            }else{
                //Si no me enviaron un valor numérico
                try {
                    if(tipoProducto == 1){
                        IdTicket = Obj.BuscarTicketsId(entrada);
                    }else if (tipoProducto == 2){
                        IdTicket = Obj.BuscarTicketsIdLot(entrada);
                    }
                }catch (Exception e){
                    mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
                }
            }

            // If the serial lookup produced an id, that id replaces what was typed.
            if (!IdTicket.isEmpty()){
                entrada = IdTicket;
            }

            if (entrada != null && !entrada.isEmpty()) {
                Integer valor = Integer.valueOf(entrada);

                // Zero and negative numbers are ignored without a message.
                if (valor > 0){
                    try {
                        if(tipoProducto == 1){
                            ObjResult = Obj.CopiarTicket(valor.toString());
                        }else if(tipoProducto == 2){
                            ObjResult = Obj.CopiarTicketLot(valor.toString());
                        }
                        if(ObjResult != null){
                            copiarJugadasINT(ObjResult, null);
                        }else{
                            mostrarMensaje( "No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
                        }
                    }catch (Exception ex){
                        mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
                    }
                }
            }
        }
    }

    /**
     * Same flow as BuscarTicketCopiarINT, but with language-file texts and no product type. The
     * last ticket is found without a type, and copying by number always uses CopiarTicket.
     */
    private void BuscarTicketCopiarINTVSol(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;

        Object[] options = {"Si", "No"};

        Integer opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta,
                LangMan.getLanguageItem("MSG0042", Tools.config.getLanguage()), LangMan.getLanguageItem("MSG0043", Tools.config.getLanguage()),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        if (opcion == 0){
            try {
                LimpiarINT();
                ObjResult = Obj.BuscarUltimoTicket();
                if(ObjResult != null){
                    copiarJugadasINT(ObjResult, null);
                }else{
                    mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
                }
            }catch (Exception e){
                mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
            }
        }else if (opcion == 1){
            String entrada = JOptionPane.showInputDialog(
                    frmPuntoDeVenta,
                    LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()),
                    "",
                    JOptionPane.INFORMATION_MESSAGE);
            // Cancelling the input dialog gives null, and empty input is also skipped.
            if (entrada != null && !entrada.isEmpty()) {
                Integer valor = Integer.valueOf(entrada);

                if (valor > 0){
                    try {
                        ObjResult = Obj.CopiarTicket(valor.toString());

                        if(ObjResult != null){
                            copiarJugadasINT(ObjResult, null);
                        }else{
                            mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
                        }
                    }catch (Exception ex){
                        mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
                    }
                }
            }
        }
    }

    private void ReimprimirTicket(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;
        Integer idx = 0;
        try {
            // The combo index is used directly as an index into ticketModel.dataTickets, so both
            // must list tickets in the same order. With nothing selected the index is -1, and the
            // resulting exception is shown as an error message.
            idx = cboTickets.getSelectedIndex();
            ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(idx).getNumero().toString());
            if (ObjResult != null) {
                // true, false formats a reprint, not a void slip.
                String dataToPrint = crearDataToPrint(ObjResult, true,false);
                Tools.printData(dataToPrint);
                mostrarMensaje( "Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO,"");
            }else{
                mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0001");
            }
        }catch (Exception ex){
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }

    }

    /**
     * Fetches the selected ticket for the current product type and prints it as a voided ticket
     * (true, true). Besides the fetch, no other service call is made here.
     */
    private void ImprimeAnulacionTicket(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;
        Integer idx = 0;
        Integer tipoProducto = 0;

        try {
            tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());
            idx = cboTickets.getSelectedIndex();
            if(tipoProducto == 1){
                ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(idx).getNumero().toString());
            }else if(tipoProducto == 2){
                ObjResult = Obj.CopiarTicketLot(ticketModel.dataTickets.get(idx).getNumero().toString());
            }
            if (ObjResult != null) {
                // If the product type is neither 1 nor 2, ObjResult stays null and the MSG0001
                // error is shown.
                String dataToPrint = crearDataToPrint(ObjResult, true,true);
                Tools.printData(dataToPrint);
                mostrarMensaje( "Ticket Anulado satisfactoriamente", Tools.MENSAJE_INFO,"");
            }else{
                mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0001");
            }
        }catch (Exception ex){
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }

    }

    /**
     * Clears the entry fields and all four play tables. It also resets the shared
     * Tools.IdPreTicket to 0 so the next sale does not carry the previous pre-ticket id.
     */
    private void LimpiarINT(){
        txtMontoINT.setText(""); txtMontoTotalINT.setText(""); txtNumeroINT.setText("");
        quinielaModelINT.Clear(); paleTripletaModelINT.Clear();
        pick3ModelINT.Clear(); pick4ModelINT.Clear(); txtNumeroINT.requestFocus();
        Tools.IdPreTicket = 0;
    }

    private void LlenarChecksLot(){
        WebServiceHelper ObjSer = new WebServiceHelper();
        if (pnlLoteriasINT != null){
            pnlLoteriasINT.removeAll();
            pnlLoteriasINT.repaint();
        }

        new Font("Dialog", Font.PLAIN, 15);

        try{
            arrchkLoteriaINT = new JCheckBox[0]; arrLoterias = new ArrayList<LoteriaHelper>();
            // The list comes from the service on every call, and the checkboxes are rebuilt from
            // scratch to match it.
            arrLoterias = ObjSer.BuscarLoteriasDisponiblesLot(false);
            arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];

            Integer idx = 0;
            for (idx = 0; idx <= arrLoterias.size() - 1; idx++) {
                chkLoteriaINT = new JCheckBox();
                // Every lottery checkbox is named "chk" plus the lottery id. The other methods
                // strip "chk" and parse the rest with Integer.parseInt, so the name must stay in
                // this form.
                chkLoteriaINT.setName("chk" + arrLoterias.get(idx).getIdLoteria().toString());
                chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 25));          
                chkLoteriaINT.setForeground(Color.WHITE);
                // Backgrounds alternate by index so neighbouring lotteries are easy to tell apart.
                if( idx % 2 == 0 ) {
                	chkLoteriaINT.setBackground(new Color(66, 139, 202));
                } else {
                	chkLoteriaINT.setBackground(new Color(60, 195, 238));
                }
                
                switch (idx) {
				case 0:
					chkLoteriaINT.setText("(A)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 1:
					chkLoteriaINT.setText("(S)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 2:
					chkLoteriaINT.setText("(D)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 3:
					chkLoteriaINT.setText("(F)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 4:
					chkLoteriaINT.setText("(G)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 5:
					chkLoteriaINT.setText("(H)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 6:
					chkLoteriaINT.setText("(I)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 7:
					chkLoteriaINT.setText("(J)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 8:
					chkLoteriaINT.setText("(K)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 9:
					chkLoteriaINT.setText("(L)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 10:
					chkLoteriaINT.setText("(Z)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 11:
					chkLoteriaINT.setText("(X)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 12:
					chkLoteriaINT.setText("(V)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 13:
					chkLoteriaINT.setText("(B)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 14:
					chkLoteriaINT.setText("(N)" + arrLoterias.get(idx).getDescripcion());
					break;
				default:
					break;
				}
                
                
                chkLoteriaINT.setVisible(true);

                // Only the first lottery starts selected.
                if (idx == 0) {
                    chkLoteriaINT.setLocation(0, 5);
                    chkLoteriaINT.setSelected(true);
                } else{
                    chkLoteriaINT.setLocation(idx * 5, 5);
                }

                // The total is recalculated before chkLoteriaOnChange receives the "chk"+id name
                // of the toggled box.
                chkLoteriaINT.addActionListener(new ActionListener(){
                	@Override
                    public void actionPerformed(ActionEvent e){
                        JCheckBox chk = (JCheckBox) e.getSource();
                        calcularMontoTotalINT();
                        chkLoteriaOnChange(chk.getName());
                    }
                });
                if (pnlLoteriasINT != null){
                    pnlLoteriasINT.add(chkLoteriaINT);
                }
                // The letter between the parentheses is the keyboard shortcut for this lottery
                char key = chkLoteriaINT.getText().toCharArray()[1];
                shortcutsLoteriaINT.put((int) key, chkLoteriaINT);
                arrchkLoteriaINT[idx] = chkLoteriaINT;
            }

            // updateUI makes the panel show the checkboxes added while it was on screen.
            if (pnlLoteriasINT != null){
                pnlLoteriasINT.updateUI();
                pnlLoteriasINT.setEnabled(true);
            }
        }catch (Exception e){
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
}
    }
    
    /**
     * Moves every play of the current sale to the given lottery by clearing each table and adding
     * each play again. This happens only when the current lottery type is 1. The second lottery is
     * an empty LoteriaHelper and combinar is false, so plays come back as single-lottery plays.
     */
    public void cambiarLoteria(Integer loteria){
		Integer idx = 0; LoteriaHelper loteriahelp= new LoteriaHelper(); ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
		LoteriaHelper loteria2help = new LoteriaHelper();
		loteriahelp = getLoteria(loteria);
		
		String IdTipoLoteria = "";
		
		IdTipoLoteria = chkTipoLoteriaGetCurrent();
		
		if(Integer.parseInt(IdTipoLoteria) == 1){
			
			// The list is cloned before Clear() so the loop walks a snapshot while
			// AgregarDetalleJugada adds rows back into the same model. The clone is shallow, so
			// the JugadaGeneric objects are shared with the old list.
			dataJugadas = (ArrayList<JugadaGeneric>) quinielaModelINT.dataJugadas.clone();
			quinielaModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}

			dataJugadas = (ArrayList<JugadaGeneric>) paleTripletaModelINT.dataJugadas.clone();
			paleTripletaModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}

			dataJugadas = (ArrayList<JugadaGeneric>) pick3ModelINT.dataJugadas.clone();
			pick3ModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}

			dataJugadas = (ArrayList<JugadaGeneric>) pick4ModelINT.dataJugadas.clone();
			pick4ModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}
		}
		
		// The total is recalculated and the number field cleared even when the type is not 1 and
		// no play was moved.
		calcularMontoTotalINT();
		txtNumeroINT.setText("");
	}


	
	//Metodos logica
	/*
	 * copiarJugadasIntenational
	 */
	private String copiarJugadasINT(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception{
		String strData= "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		ArrayList<String> jugadasIn = new ArrayList<String>();   
		
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		try {
			//Obj OBJETO COMPLEJO DEVUELTO POR EL WEB SERVICE. jugadasParametro ARREGLO PARA COPIAR JUGADAS.
			if(Obj == null && jugadasParametro != null )
				lstJugadas = jugadasParametro;
			else {
				// When a service reply is given, the plays come as JSON text in its "Detalle"
				// property and jugadasParametro is ignored.
				jugadas = Obj.getProperty("Detalle").toString();
				// TypeToken keeps the element type through erasure so Gson builds JugadaGeneric
				// objects; with a plain ArrayList.class the elements would be maps and the getters
				// below would fail with a ClassCastException.
				Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
				lstJugadas = (ArrayList<JugadaGeneric>) ObjConvert.fromJson(jugadas, listType);			
			}

			//RECORRER LAS JUGADAS
			for(I=0;I < lstJugadas.size();I++){
				// Each play gets a key of numero-producto-loteria; for example numero "25",
				// producto 1, loteria 3 gives "25-1-3". A later entry with the same key is
				// skipped, so the first entry's monto is kept. jugadasIn is local to this call, so
				// rows already in the tables are not checked.
				if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString() + "-" + 
						lstJugadas.get(I).getIdProducto().toString() + "-" +
						lstJugadas.get(I).getIdLoteria().toString()) < 0  ){  //PARA EVITAR BLANCOS O REPETIR ELEMENTOS EN LAS JUGADAS SE BUSCA SI SE ENCUENTRA EL ELEMENTO EN EL ARREGLO
					jugadasIn.add(lstJugadas.get(I).getNumero().toString() + "-" + lstJugadas.get(I).getIdProducto().toString() + "-" + lstJugadas.get(I).getIdLoteria().toString());             //SE AGREGA
					
					//SE UBICA EL DATAGRID DEPENDIENDO EL TIPO DE PRODUCTOS DE LA JUGADA OBTENIDA
					switch(lstJugadas.get(I).getIdProducto())
					{
					// Product ids pick the table: 1 goes to quiniela, 2 to 4 to pale/tripleta, 5
					// and 6 to pick3, 7 to 9 to pick4. Any other id is still recorded in jugadasIn
					// but goes into no table.
					case 1:
                    {
                        quinielaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
                                                lstJugadas.get(I).getLoteria(),
                                                lstJugadas.get(I).getNumero(), 
                                                lstJugadas.get(I).getMonto(), 
                                                0.0,
                                                lstJugadas.get(I).getLoteriaSiglas(),
                                                lstJugadas.get(I).getIdProducto()
                                                );
                        // The scroll is queued twice on the event queue so it runs after events
                        // already queued when this play was added.
                        EventQueue.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                EventQueue.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                    	jpnQuinielasINT.getVerticalScrollBar().setValue(FrmPuntoVentaUSV2.this.jpnQuinielas.getVerticalScrollBar().getMaximum());
                                    }
                                });
                            }
                        });
                    }break;
	// Only these products carry a second lottery (id, name and siglas); the other tables take a
	// single lottery.
	case 2:
	case 3:
	case 4:
                    {
                        paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
                                                    lstJugadas.get(I).getLoteria(),
                                                    lstJugadas.get(I).getNumero(), 
                                                    lstJugadas.get(I).getMonto(), 
                                                    "",
                                                    lstJugadas.get(I).getIdLoteria2(), //SEGUNDA LOTERIA CASO DE PALES
                                                    lstJugadas.get(I).getLoteria2(),//SEGUNDA LOTERIA CASO DE PALES
                                                    0.0,
                                                    lstJugadas.get(I).getLoteriaSiglas(),
                                                    lstJugadas.get(I).getLoteria2Siglas(),
                                                    lstJugadas.get(I).getIdProducto()
                                                    );
                    }break;
			case 5:
                    {
	                    pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
	                                         lstJugadas.get(I).getLoteria(),
	                                         lstJugadas.get(I).getNumero(), 
	                                         lstJugadas.get(I).getMonto(), 
	                                         0.0, 
                                             lstJugadas.get(I).getIdProducto(), 
                                             lstJugadas.get(I).getLoteriaSiglas()
	                                         );
                	}break;    
			case 6:
                    {
	                    pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
	                                         lstJugadas.get(I).getLoteria(),
	                                         lstJugadas.get(I).getNumero(), 
	                                         lstJugadas.get(I).getMonto(), 
	                                         0.0, 
                                             lstJugadas.get(I).getIdProducto(), 
                                             lstJugadas.get(I).getLoteriaSiglas()
	                                         );
                	}break;
			case 7:
			    	{
				    	pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
		                         lstJugadas.get(I).getLoteria(),
		                         lstJugadas.get(I).getNumero(), 
		                         lstJugadas.get(I).getMonto(), 
		                         0.0,
	                             lstJugadas.get(I).getIdProducto(),
	                             lstJugadas.get(I).getLoteriaSiglas()
		                         );
			    	}break;
			case 8:
					{
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
			                     lstJugadas.get(I).getLoteria(),
			                     lstJugadas.get(I).getNumero(), 
			                     lstJugadas.get(I).getMonto(), 
			                     0.0,
                                 lstJugadas.get(I).getIdProducto(),
                                 lstJugadas.get(I).getLoteriaSiglas()
			                     );				
					}break;
			case 9:
			{
				pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
	                     lstJugadas.get(I).getLoteria(),
	                     lstJugadas.get(I).getNumero(), 
	                     lstJugadas.get(I).getMonto(), 
	                     0.0,
                         lstJugadas.get(I).getIdProducto(),
                         lstJugadas.get(I).getLoteriaSiglas()
	                     );	
			}break;
					}
                }
                // The total is recalculated after each accepted play, so if a later entry throws,
                // the field shows the plays copied so far.
                calcularMontoTotalINT();
            }

            return strData;
        } catch (Exception e) {
            // Callers receive only the message text of the original exception.
            throw new Exception(e.getMessage());
        }
    }

	/*
	* Decisión si ticket es Quiniela o Loteria tradicional
	*/

	private void facturarMainINT() {
		String IdTipoLoteria = "";
		IdTipoLoteria = this.chkTipoLoteriaGetCurrent();
		// A type of "1" takes the quiniela path and "2" the lottery path; any other number does
		// nothing. Non-numeric text throws NumberFormatException, which is not caught here.
		if(Integer.parseInt(IdTipoLoteria) == 1)
			facturarTicketINT();
		else if(Integer.parseInt(IdTipoLoteria) == 2)
			facturarTicketLot();
	}

	/*
	* Muestra el formulario para cambiar el monto
	*/
	private void getCambiarMontoUS(String titulo, Integer tipo) {
		FrmCambiarMontoUS obj= new FrmCambiarMontoUS(this, titulo, tipo);
		obj.frmCambiarMonto.setVisible(true);
	}
	
	/*
	 * FUNCION PARA SALVAR Y IMPRIMIR (Quiniela)
	 */
	@SuppressWarnings("unused")
	private void facturarTicketINT (){
		// Steps: validate, confirm or take the cash paid, merge the four tables into one JSON
		// list, save, clear, optionally print, then refill the checks and the ticket combo. Every
		// error ends in mostrarMensaje.
		JugadaGeneric ObjJugada;
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		SoapObject ObjResult=null;
		Integer n=0 ;
		try{
			txtDevueltaINT.setText("");
			if(ValidarLoteriaINT()){
				// In one-time mode the dialog asks for the cash received instead of a yes/no. n
				// stays 0 (YES_OPTION), so the ticket is saved whatever amount is entered. A
				// cancelled dialog returns null and ends in the catch below without saving.
				if(Tools.config.getIndProductoOneTime()){
					String str = (String) JOptionPane.showInputDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0022",Tools.config.getLanguage()) + "? ","" ,JOptionPane.INFORMATION_MESSAGE);
					if(!str.toString().equals(null) && !str.toString().equals("")  ){

						Double valor = Double.valueOf(str);
						if(valor > 0){
							n=0;
							// Commas are stripped because the total is displayed with thousands
							// separators. For example, paid 2000 with a total of "1,250.00" shows
							// a change of 750.
							Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else
							n=0;
					}else
						n=0;
				}else{
					// "Si" is option 0, which equals YES_OPTION. "No" and closing the dialog (-1)
					// skip the save.
					Object[] options = {"Si",
					"No"};
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0023",Tools.config.getLanguage()) + "?","Guardando ticket",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
				}
				if(n.equals(JOptionPane.YES_OPTION)){
					// Plays are copied into fresh objects. Single-lottery products get IdLoteria2
					// 0, Loteria2 "" and SuperPale "NO"; siglas are not copied.
					for (JugadaGeneric jugada : this.quinielaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					for (JugadaGeneric jugada : this.paleTripletaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					for (JugadaGeneric jugada : this.pick3ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					for (JugadaGeneric jugada : this.pick4ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					// Order type 2 sorts the whole ticket by number across products. Otherwise the
					// order is quiniela, pale, pick3, then pick4 rows.
					if(Tools.config.getIdTipoOrden() == 2)
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
					jugadas += ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarTickectV3(jugadas,"N");
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100 ){
						n = -1;
						if(n.equals(JOptionPane.YES_OPTION))
							ObjResult = ObjSer.GuardarTickect(jugadas,"S");
					}

					// The tables are cleared before printing, so the ticket text is built from the
					// service reply. A print failure therefore leaves the ticket saved and the
					// tables empty.
					LimpiarINT();
					try{
						if(chkImprimirINT.isSelected()){

							String dataToPrint = crearDataToPrint(ObjResult,false,false);
							// The logo is sent as an ESC/POS image ahead of the ticket text.
							if(Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							Tools.printData(dataToPrint);
						}
					}catch(Exception ex){
						// Any print error becomes this fixed message. The outer catch shows it,
						// and the refresh steps below are skipped.
						throw new Exception("Ha ocurrido un error en la impresión");
					}

					// This is read before LlenarChecksINT refills the lottery checkboxes.
					this.lastLoteriaSelected = this.chkLoteriaGetCurrent().getIdLoteria();
					LlenarChecksINT();
					// Super pale is cleared first so the combination checks are rebuilt in
					// non-super-pale mode.
					this.chckbxEsSuperPaleINT.setSelected(false);
					LlenarChecksLotCombINT(this.chckbxEsSuperPaleINT.isSelected());
					FillComboTickets();
				}
			}

		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	
	/*
	 *  FUNCION PARA SALVAR Y IMPRIMIR (LOTERIA)
	 */
	@SuppressWarnings("unused")
	private void facturarTicketLot (){
		// Same flow as facturarTicketINT, but it saves with GuardarTickectLot, prints with
		// crearDataToPrintLot, refills through LlenarChecksLot and leaves the combination checks
		// as they are.
		JugadaGeneric ObjJugada;
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		SoapObject ObjResult=null;
		Integer n=0 ;
		try{
			txtDevueltaINT.setText("");
			if(ValidarLoteriaINT()){
				if(Tools.config.getIndProductoOneTime()){
					String str = (String) JOptionPane.showInputDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0022",Tools.config.getLanguage()) + "? ","" ,JOptionPane.INFORMATION_MESSAGE);
					if(!str.toString().equals(null) && !str.toString().equals("")  ){
						Double valor = Double.valueOf(str);
						if(valor > 0){
							n=0;
							Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else
							n=0;
					}else
						n=0;
				}else{
					Object[] options = {"Si",
					"No"};
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0023",Tools.config.getLanguage()) + "?","Guardando ticket",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
				}
				if(n.equals(JOptionPane.YES_OPTION)){
					for (JugadaGeneric jugada : this.quinielaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					for (JugadaGeneric jugada : this.paleTripletaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					for (JugadaGeneric jugada : this.pick3ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					for (JugadaGeneric jugada : this.pick4ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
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
					if(Tools.config.getIdTipoOrden() == 2)
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
					jugadas += ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarTickectLot(jugadas,"N");
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100 ){
						n = -1;
						if(n.equals(JOptionPane.YES_OPTION))
							ObjResult = ObjSer.GuardarTickectLot(jugadas,"S");
					}
					LimpiarINT();
					try{
						if(chkImprimirINT.isSelected()){
							String dataToPrint = crearDataToPrintLot(ObjResult,false,false);
							if(Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							Tools.printData(dataToPrint);
						}
					}catch(Exception ex){
						throw new Exception("Ha ocurrido un error en la impresión");
					}
					this.lastLoteriaSelected = this.chkLoteriaGetCurrent().getIdLoteria();
					LlenarChecksLot();
					this.chckbxEsSuperPaleINT.setSelected(false); 
					FillComboTickets();
				}
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	
	
	//FUNCION PARA VALIDAR EL PRODUCTO A GUARDAR
	private Boolean ValidarLoteriaINT(){
		// Each failed check shows its own message, so one call can show up to three messages. The
		// result is false if any check failed.
		Boolean Result=true;
		Integer cntAgregado = 0;
		Integer I = 0;
		
		if(this.chckbxEsSuperPaleINT.isSelected()){ //COMROBAR QUE LAS LOTERIAS HAN SIDO SELECCIONADAS
			cntAgregado = 0;
			for (I = 0; I <= (arrchkLoteriaCombiINT.length - 1);I++){
				if(arrchkLoteriaCombiINT[I].isSelected()){
					cntAgregado++;
				}
			}
			// Super pale needs exactly two combination lotteries checked; one or three both fail.
			if(cntAgregado !=2){   //SOLO SE PERMITEN 2 LOTERIAS(SUPERPALE)
				Result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0013");	
			}
		}
		
		//COMPROBAR QUE POSEEN MONTOS EN LAS TABLAS
		if(this.quinielaModelINT.dataJugadas.size() ==0 && this.paleTripletaModelINT.dataJugadas.size() == 0 &&
				this.pick3ModelINT.dataJugadas.size() == 0 && this.pick4ModelINT.dataJugadas.size() == 0)
		{
			Result = false; 
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0014");
		}
		
		// Only an empty total field is rejected; its value is not checked here.
		if(this.txtMontoTotalINT.getText().isEmpty()){
			Result=false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0015");
		}
		
		return Result;
	}


	
		
	private void FillComboTickets() {
		
		WebServiceHelper Obj= new WebServiceHelper();
		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I =0,index=0,tipoProducto=0;
		
		tipoProducto=Integer.parseInt(chkTipoLoteriaGetCurrent()); 

		try {
            // Luego de un Guardar o Refrescar Borramos la tabla y la volvemos a cargar
			if(tipoProducto==1) {
				lstticket=Obj.BuscarTickets();
			}else if(tipoProducto==2) {
				lstticket=Obj.BuscarTicketsLot();
			}
			
			
			// Both lists are emptied before reloading so a refresh after saving or cancelling
			// never leaves duplicates. A product type other than 1 or 2 leaves both empty.
			cboTickets.removeAllItems();
			ticketModel.Clear();
			// Walks the list in order and only keeps tickets whose status is "activo" in any
			// letter case. Each kept ticket goes into the combo and into ticketModel in the same
			// step, so combo position N is always row N of ticketModel.dataTickets.
			for(I=0;I<=lstticket.size()-1;I++) {
				
				// Solo cargamos los tickets Activos 
				if(lstticket.get(I).getEstatus().toLowerCase().equals("activo") ) {
					
					cboTickets.insertItemAt(lstticket.get(I).getNumero(),index);
					ticketModel.addRow(lstticket.get(I));	
					index=index+1;
				}

			}
			
			//Posisionamos en el Primer ticket
			if(cboTickets.getItemCount()>0) {
			  cboTickets.setSelectedIndex(0);	
			}
			
		
        } catch (Exception e) {
        	
        	mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");

        }
		
	}
	
	private void AnularTicketIndex() {
		
		WebServiceHelper objS=new WebServiceHelper();
        Boolean result=true;
        Integer index=0;
		Object[] options = { "Si", "No" };
		Integer tipoProducto=0;
		tipoProducto=Integer.parseInt(chkTipoLoteriaGetCurrent()); 

		// Only a return of 0 ("Si") cancels the ticket. "No" or closing the dialog returns another
		// value and nothing happens.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, 
				"Desea anular este ticket?",
				"Anulando Ticket", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
				options[0]);

		try {
			if (n.equals(0)) {
	        	
	            // This combo position is used directly as a row of ticketModel.dataTickets, which
	            // depends on FillComboTickets keeping the two aligned. With nothing selected the
	            // index is -1, the lookup throws, and the inner catch shows the error.
	            index= cboTickets.getSelectedIndex();
				index.intValue();
	        
				try {
					
					if(result) {
						if(tipoProducto==1) {
							
							objS.AnularTickect(ticketModel.dataTickets.get(index).getNumero().toString(), ticketModel.dataTickets.get(index).getCodigo());
						}else if(tipoProducto==2) {
							objS.AnularTickectLot(ticketModel.dataTickets.get(index).getNumero().toString(), ticketModel.dataTickets.get(index).getCodigo());
						}

						if(Tools.config.getIndPrintTicketAnular()) {
							ImprimeAnulacionTicket();
						}
						mostrarMensaje("Ticket Anulado Satisfactoriamente", Tools.MENSAJE_INFO, "");
						// The list is reloaded only after a successful cancellation, so the
						// cancelled ticket drops out of the active ones.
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
	 * Builds one tripleta for every set of three rows taken in table order I<J<K. For example,
	 * rows 05, 12 and 33 give "051233". Four rows give 4 candidates, n rows give n(n-1)(n-2)/6.
	 * Each takes the lottery of the third row and product code 4.
	 */
	private void generarTripletafromQuinielaINT() {
		Integer I = 0, J = 0, K = 0, index = 0;
		String numero = "";
		String numero2 = "";
		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);

		if (str != null && !str.isEmpty()) {
			// A non-numeric amount makes Double.valueOf throw here, and nothing in this method
			// catches it.
			Double valor = Double.valueOf(str);
			if (valor > 0) {

				// AGREGAMOS LA TRIPLETA
				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.dataJugadas.get(I).getNumero();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						numero2 = quinielaModelINT.dataJugadas.get(J).getNumero();
						for (K = J + 1; K <= quinielaModelINT.getRowCount() - 1; K++) {
							if (validarDuplicadoTripletaINT(numero.toString() + numero2.toString()
									+ quinielaModelINT.dataJugadas.get(K).getNumero())) {
								paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(K).getIdLoteria(), quinielaModelINT.dataJugadas.get(K).getLoteria(),
										numero.toString() + numero2.toString()
												+ quinielaModelINT.dataJugadas.get(K).getNumero(),
										valor, "N", 0, "", 0.0, quinielaModelINT.dataJugadas.get(K).getLoteriaSiglas(), "", 4);
							}
						}

					}
				}
				calcularMontoTotalINT();
			} else {
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Builds one pale for every pair of rows in table order I<J. For example, 05 and 12 give
	 * "0512". Four rows give 6 candidates. Each takes the lottery of the second row and product
	 * code 2.
	 */
	private void generarPalefromQuinielaINT() {
		Integer I = 0, J = 0, index = 0;
		String numero = "";

		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);

		if (str != null && !str.isEmpty()) {
			Double valor = Double.valueOf(str);
			if (valor > 0) {

				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.dataJugadas.get(I).getNumero();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						if (validarDuplicadoPaleINT(numero.toString() + quinielaModelINT.dataJugadas.get(J).getNumero())) {
							paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(J).getIdLoteria(), quinielaModelINT.dataJugadas.get(J).getLoteria(), numero.toString()
									+ quinielaModelINT.dataJugadas.get(J).getNumero(), valor, "", 0, "", 0.0,
									quinielaModelINT.dataJugadas.get(J).getLoteriaSiglas(), "", 2);
						}
					}
				}
				calcularMontoTotalINT();
			} else {
				return;
			}

		} else
			return;
	}

	

	/**
	 * Needs at least four characters. Both orders count as the same pale, so "1205" is rejected
	 * when "0512" already exists, whatever its lottery.
	 */
	private boolean validarDuplicadoPaleINT(String numero) {
		boolean result = true;
		Integer I = 0;

		String numero1 = numero.substring(0, 2).toString();
		String numero2 = numero.substring(2, 4).toString();
		

		for (I = 0; I <= paleTripletaModelINT.getRowCount() - 1; I++) {
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2))
					|| paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1))) {
				result = false;
				break;
			}
		}
		return result;
	}
	

	/*
	 * Metodo que Recibe un numero, monto y loterias como parametros y regresa la
	 * disponibilidad del numero
	 */
	private Double validarDisponibleINT(String numero, String monto , 
			                            Integer IdProducto, Integer IdLoteria,Integer IdLoteria2) throws Exception{

		Double result=0.0;
        JugadaGeneric ObjJugada=null;
        WebServiceHelper objSer=new WebServiceHelper();
        Gson objSon = new Gson();

        try {
        	ObjJugada= new JugadaGeneric();
        	ObjJugada.setIdLoteria(IdLoteria);
        	ObjJugada.setIdLoteria2(IdLoteria2);
        	ObjJugada.setMonto(Double.valueOf(monto));
        	ObjJugada.setNumero(numero);
        	
        	// Any second lottery id above 0 marks the play as super pale.
        	if(IdLoteria2>0)
       	            ObjJugada.setSuperPale("SI");
        	else
       	            ObjJugada.setSuperPale("NO");

        	

        	if(!ObjJugada.getNumero().isEmpty())
             {   
        		try {
                    result=objSer.ValidarJugada(objSon.toJson(ObjJugada));  
        		}catch(Exception ex) {
        			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        		}
        		finally {
        			objSer=null;
        	        ObjJugada=null;
        	        objSon=null;
        			
        		}
             }	
        }catch(Exception ex) {mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");}
        
		
        // Stays 0.0 when the number is empty or when the service call or amount parsing fails. In
        // the failure cases the error has already been shown.
        return result;
	}
	
	/**
	 * Every check runs and shows its own message, so several errors can appear in one call. The
	 * method returns false if any check failed.
	 */
	private boolean ValidarAgregarINT(String numero,String character, LoteriaHelper loteria, LoteriaHelper loteria2,Boolean esAutoSorteo) {
		
		boolean result = true,bolExiste=false;
		Integer I = 0;
		Integer IdProducto=0;
		LoterryProductsManager lottery= new LoterryProductsManager();
		
		
		// A normal play needs a lottery id above 0. A super pale instead needs both lotteries to
		// be present.
		if(chckbxEsSuperPaleINT.isSelected()==false) {
    		if(loteria.getIdLoteria()<=0) {
    			result=false;
    			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0007");
    		}
    		
    	}else {
    		
    		if(loteria==null) {
    			result=false;
    			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0007");
    		}
    		if(loteria2==null) {
    			result=false;
    			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0007");
    		}	
    		
    	}

		if (txtNumeroINT.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0003");
		}
		 
	    // The product is derived from the number, its length, the character and the super pale
	    // flag. A value of 0 or less means no product matches.
	    IdProducto=lottery.getProduct(numero, character, numero.length(),chckbxEsSuperPaleINT.isSelected());		    
	    if(IdProducto<=0) {
	    	result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0008");	
	    }

	    // A lottery with a unique product above 0 accepts only that product.
	    if( loteria.getIdProductoUnico()>0) {
	    	if(loteria.getIdProductoUnico()!=IdProducto) {
	    		result = false;  
	    		mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())+lottery.getProduct(IdProducto).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");
	    		
	    	}
	    } 

	    // Auto-draw plays skip the check that the lottery offers this product.
	    if(!esAutoSorteo) {
	    	Boolean loteriaValida=lottery.getIsValidLottery(loteria.getIdLoteria(), IdProducto);
	    	
	    	if(loteriaValida==false) {
	    		result = false;
	    		mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())+lottery.getProduct(IdProducto).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");		
	    	}
	    	
	    }
	    
	    	
		
		if (txtMontoINT.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0002");
		} else if (Double.parseDouble(txtMontoINT.getText().replace("+", "").replace(".", "").trim().toString()) <= 0) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0010");
		}
	
		
		switch (IdProducto) {
		
		// directo 
		case 1:
			for (I = 0; I < quinielaModelINT.dataJugadas.size(); I++) {
				if (quinielaModelINT.dataJugadas.get(I).getNumero().equals(numero.trim())
						&& quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}

			break;
		case 2:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				// Pales are compared after ordering, so "1205" and "0512" in the same lottery
				// count as the same play. Case 3 also requires the same second lottery.
				if (getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim()))
						&& paleTripletaModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}

			break;
		case 3:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				if (getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim()))
						&& paleTripletaModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())
						&& paleTripletaModelINT.dataJugadas.get(I).getIdLoteria2().equals(loteria2.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}

			break;
			// TRIPLETA
		case 4:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero)) {
					bolExiste = false;
					break;
				}
			}

			break;
		case 5:
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if (pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick3ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick3ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;

		case 6:
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if (pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick3ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick3ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;
		// caso para Pick4

		case 7:

			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if (pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick4ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick4ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;

		case 8:
			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if (pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick4ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick4ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;

		default:

		}

		if (bolExiste && !Tools.config.getPermiteDuplicar()) {
			result = false;
			mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR, "");
		}

		return result;

	}

	/**
	 * Este método obtiene el número TRIPLETA del campo texto y lo organiza ascendentemente
	 * @return el Número de la Tripleta Organizado ascendentemente
	 */		
	private String getNumeroOrganizadoTripletaINT() {
	    // Needs at least six characters. The pairs are compared as integers but kept as text, so
	    // leading zeros survive. For example, "331205" becomes "051233" for distinct pairs.
	    String numero1 = txtNumeroINT.getText().substring(0, 2);
	    String numero2 = txtNumeroINT.getText().substring(2, 4);
	    String numero3 = txtNumeroINT.getText().substring(4, 6);
	    String Result = "";
	 
	    if (Integer.valueOf(numero1) <= Integer.valueOf(numero2) && Integer.valueOf(numero1)
	    <= Integer.valueOf(numero3)) {
	        Result = numero1.toString();
	  
	        if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
	            Result = Result + numero2.toString() + numero3.toString();
	        } else {
	            Result = Result + numero3.toString() + numero2.toString();
	        }
	    } else if (Integer.valueOf(numero2) < Integer.valueOf(numero1) && 
	    Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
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

	private String getNumeroOrganizadoPaleINT() {
		String numero1 = txtNumeroINT.getText().substring(0, 2);
		String numero2 = txtNumeroINT.getText().substring(2, 4);
		String Result = "";

		// For example, "1205" becomes "0512". When the two pairs are equal the order is left
		// unchanged.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2))
			Result = numero1.toString() + numero2.toString();
		else
			Result = numero2.toString() + numero1.toString();
		return Result;
	}

	private String getNumeroOrganizadoPaleINT(String numero) {
		String numero1 = numero.substring(0, 2);
		String numero2 = numero.substring(2, 4);
		String Result = "";

		// Same ordering as the text-field version, applied to the given number, which needs at
		// least four characters.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2))
			Result = numero1.toString() + numero2.toString();
		else
			Result = numero2.toString() + numero1.toString();
		return Result;
	}



	private void AgregarJugadaINT(LoteriaHelper loteriamulti) {
		String numero = "";
		String monto = "";
		String monto2 = "";
		Double disponible = new Double(0);
		Integer IdProducto = 0;
		LoteriaProductos producto = new LoteriaProductos();
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper();
		String aditionalChar = "";
		Boolean continuef = false;
		String especialCombine = "";
		Boolean combinacionPaleQuinielaRapida = false;
		try {
			if (!chckbxEsSuperPaleINT.isSelected()) {
				if (!chkMultilot.isSelected()) {
					loteria = chkLoteriaGetCurrent();
				} else {
					loteria = loteriamulti;
				}
			} else {
				loteria = chkLoteriaGetLoteria1();
				if (loteria == null) {
					throw new Exception("Debe seleccionar dos loterias");
				}
				loteria2 = chkLoteriaGetLoteria2(loteria.getIdLoteria());
				if (loteria2 == null) {
					throw new Exception("Debe seleccionar dos loterias");
				}
			}
			if (loteria == null) {
				throw new Exception("Loteria Inválida");
			}
			// Se recorre el número

			for (int i = 0; i < txtNumeroINT.getText().length(); i++) {
				if (!Character.isDigit(txtNumeroINT.getText().toString().charAt(i)) || continuef) {
					character += String.valueOf(txtNumeroINT.getText().toString().charAt(i)).toLowerCase();
					continuef = true;
				}
			}

			// Se obtiene el numero
			numero = txtNumeroINT.getText().replace(character, "");
			if (character.length() > 1 && character.endsWith("c1")) {
				especialCombine = "c1";
				character = character.replace(especialCombine, "");
			} else if (character.length() > 1 && character.endsWith("c2")) {
				especialCombine = "c2";
				character = character.replace(especialCombine, "");
			} else if (character.length() == 1 && character.equals("e")) {
				combinacionPaleQuinielaRapida = true;
			} else if (character.length() == 4 && character.startsWith("e")) {
				combinacionPaleQuinielaRapida = true;
				numero += character.replace("e", "");
				character = "e";
			}

			if (!combinacionPaleQuinielaRapida && ValidarAgregarINT(numero, character, loteria, loteria2, false)) {
				String[] montoarr = txtMontoINT.getText().trim().split("[+]");

				if (montoarr.length > 1) {
					monto = montoarr[0];
					monto2 = montoarr[1];
				} else {
					monto = txtMontoINT.getText().trim();
				}
				// Se pasa el monto en dolares a pesos
				if (numero.length() == 2) {
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();
				}

				// se obtiene el id del producto
				IdProducto = lottery.getProduct(numero, character, numero.length(),
						chckbxEsSuperPaleINT.isSelected());

				combinar = lottery.getProductCombine(numero, character, numero.length(),
						chckbxEsSuperPaleINT.isSelected());
				// Se valida el limite disponible de la jugada
				if (Tools.config.getValidarJugada()) {
					try
					{
					disponible = validarDisponibleINT(numero, monto, IdProducto, loteria.getIdLoteria(),
							loteria2.getIdLoteria());
					}
					catch(Exception ex)
					{
						disponible = Double.valueOf(monto);
					}
					if (disponible < Double.valueOf(monto)) {
						throw new Exception("El monto de la jugada excede el monto disponible: (Monto Disponible= "
								+ disponible.toString() + ")");
					}
				}


				// se agrega la jugada
				AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto, disponible, combinar,
						especialCombine);

				// Se genera el producto combinar si aplica.
				if (!monto2.isEmpty()) {
					producto = lottery.getProduct(IdProducto);
					if (producto.getIdProductoCombinar() > 0) {
						AgregarDetalleJugada(producto.getIdProductoCombinar(), loteria, loteria2, numero, monto2,
								disponible, combinar, "");
					}

				}

				// Se limpian los campos de texto txtNumero y txtMonto si no
				// se esta aplicando el chkMultilot
				if (!chkMultilot.isSelected()) {
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
				}
			} // si se deben generar directos a partir de un pale o una
			// quiniela rapida
			else if (combinacionPaleQuinielaRapida) {
				if (numero.length() == 3) {
					Double valor = Double.valueOf(txtMontoINT.getText().replace("+", ""))
							* Tools.config.getValorPeso();
					GenerarDirectosCombinacion3Digitos(numero, valor, loteria, 1);
				} else if (numero.length() == 6) {
					Double valor = Double.valueOf(txtMontoINT.getText().replace("+", ""));
					if (!chckbxEsSuperPaleINT.isSelected()) {
						GenerarPale6Digitos(numero, valor, loteria, 2);
					}

				}

				if (!chkMultilot.isSelected()) {
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
				}
			}
			calcularMontoTotalINT();

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void ValidarDisponibleJugada() {
		String numero = "";
		Double disponible = new Double(0);
		Integer IdProducto = 0;
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper();
		Boolean continuef = false;
		String especialCombine = "";
		Boolean combinar = false;
		try {
			Tools.config.getValidarJugada().booleanValue();
		} catch (Exception ex) {
			txtDisponible.setText("0");
		}

	}

	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, String numero,
			String monto, Double disponible, Boolean combinar, String combinacionEspecial) {
		switch (IdProducto) {
		case 1:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 2:
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 3:
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "SI", loteria2.getIdLoteria(), loteria2.getDescripcion(), disponible,
					loteria.getSiglas(), loteria2.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}

			});
			break;
		case 4:
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 5:
			pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlTripletaINT.getVerticalScrollBar()
									.setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 6:

			pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlTripletaINT.getVerticalScrollBar()
									.setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 7:

			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 9:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 10:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 11:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 12:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 13:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 14:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 15:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 16:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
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
		case 18:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 19:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 20:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 21:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 22:
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		default:
			break;
		}
		if (combinar) {
			generarCombinacion(IdProducto, numero, loteria);
		}
		if (!combinacionEspecial.isEmpty()) {
			if (combinacionEspecial == "c1")
				GenerarDobles(IdProducto, numero, loteria, monto);
			else if (combinacionEspecial == "c2")
				GenerarProximasSecuencias(IdProducto, numero, loteria, monto);
		}
	}

	/*
	 * Point-of-sale screen. Builds the bet lines for the different game types
	 * (directs, pales, triplets, pick 3/4/5 and doubles) and wires up the pay,
	 * sales, ticket and multi-lot controls.
	 */


	/**
	 * Adds the repeated-digit numbers for the product: 11..99 for id 1, 111..999 for ids 5/6 and
	 * 1111..9999 for ids 7/8. numero itself is left out, and other ids add nothing.
	 */
	private void GenerarDobles(int IdProducto, String numero, LoteriaHelper loteria, String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch(IdProducto)
		{
			case 1:
			{
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I + (I*10));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
					}
				}
			}
			break;
			case 5:
			case 6:
			{
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I + (I*10) + (I*100));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false,"");
					}
				}
			}
			break;
			case 7:
			case 8:
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I + (I*10) + (I*100) + (I*1000));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
					}
				}
			break;
			default:
			break;
		}	
	}
	
	/**
	 * Builds neighbours of numero for products 1, 5/6 and 7/8, and any other id adds nothing. A
	 * generated line equal to numero is skipped.
	 */
	private void GenerarProximasSecuencias(int IdProducto, String numero, LoteriaHelper loteria, String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch(IdProducto)
		{
			case 1:
			{
				for(I=1;I<10;I++)
				{
					// parseInt drops leading zeros before a digit is appended: "05" gives
					// "51".."59", while "12" gives "121".."129", which the < 100 check rejects.
					numeroGenerado = String.valueOf(Integer.parseInt(numero)) + I;
					if (Integer.parseInt(numeroGenerado) < 100)
					{
						if (!numero.equals(numeroGenerado))
						{
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
						}
					}
				}
			}
			break;
			case 5:
			case 6:
			{
				for(I=1;I<10;I++)
				{
					// Replaces the first digit with 1..9: "123" gives "223".."923". numero needs
					// at least three characters or substring throws.
					numeroGenerado = String.valueOf(I) + String.valueOf(numero.substring(1, 3));
					if (Integer.parseInt(numeroGenerado) < 1000)
					{
						if (!numero.equals(numeroGenerado))
						{
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false,"");
						}
					}
				}
			}
			break;
			case 7:
			case 8:
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I) + String.valueOf(numero.substring(1, 4));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
					}
				}
			break;
			default:
			break;
		}	
	}

	/**
	 * Every branch parses txtMontoINT as a double, so an empty or non-numeric amount throws
	 * NumberFormatException before any line is built. Ids outside 1..10 do nothing.
	 */
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria) {
		switch (IdProducto)
		{
			case 1: 
				GenerarDirectos(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 2: 
				GenerarPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 3: 
				GenerarSuperPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 4: 
				GenerarTripleta(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 5: 
				GenerarPick3Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 6:
			
				GenerarPick3Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 7: 
				GenerarPick4Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 8: 
				GenerarPick4Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 9: 
				GenerarPick5Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 10: 
				GenerarPick5Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
		}		
		
	}

	/**
	 * Plays a three-digit number as its two overlapping two-digit directs, e.g. "123" gives "12"
	 * and "23".
	 */
	private void GenerarDirectosCombinacion3Digitos(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos =  new ArrayList<>();
		Double montoDetalle = 0D;
		if (monto > 0)
		{
			GenerarPosiblesJugadasQuiniela3Digitos(numero);
			// Splits monto evenly over the lines and rounds to cents: 5.00 gives 2.50 each, but
			// 0.05 gives 0.03 each, so the lines can total more than monto. With datos empty the
			// double division does not throw, and the loop adds nothing.
			montoDetalle = Math.round((monto / datos.size())*100)/100D;

			for (String num : datos) {
				if (validarDuplicadoQuinielaINT(num.toString())) {
					quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(),
							montoDetalle, 0D, loteria.getSiglas(), IdProducto);
				}
			}
		} 
		// Totals are recalculated even when monto is not positive and nothing was added.
		calcularMontoTotalINT();
	}
	
	/**
	 * Built on the first call and reused afterwards, like the other get* controls.
	 */
	private JCheckBox  getChkMultilot() {
		if (chkMultilot==null) {
			chkMultilot = new JCheckBox("Multi-Lot");
			chkMultilot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultilot.setBackground(Color.WHITE);
 			chkMultilot.setBounds(1141, 200, 132, 24);
		}
		return chkMultilot;
	}

	private void GenerarDirectos(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		String numero1 = "";
		if (monto>0)
		{
			// Swaps the first two digits: "12" becomes "21". Only the first two characters are
			// read, and shorter input throws.
			numero1 = numero.substring(1, 2).toString() + numero.substring(0, 1).toString();
			if (validarDuplicadoQuinielaINT(numero1.toString()))
			{
				this.quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),numero1.toString(), monto, 0D, loteria.getSiglas(),IdProducto);
			}
		}
		calcularMontoTotalINT();
		
	}

	/**
	 * Each rearrangement gets the full monto, not a share of it. Rows that validarDuplicadoPaleINT
	 * rejects are skipped.
	 */
	private void GenerarPale(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadasPale(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					  if(validarDuplicadoPaleINT(num))
					  {
							paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
					  }

				}
			}
		}
		calcularMontoTotalINT();
	}
	
	/**
	 * Plays a six-digit number as four four-digit pales and shares monto between them: 10.00 gives
	 * 2.50 each.
	 */
	private void GenerarPale6Digitos(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto) {
		datos =  new ArrayList<>();
		Double montoDetalle = 0D;
		if (monto>0)
		{
			GenerarPosiblesJugadasPale6Digitos(numero);
			// This is computed before the size check. With datos empty the division gives Infinity
			// without throwing, and the value goes unused.
			montoDetalle = Math.round((monto / datos.size())*100)/100D;
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					  if(validarDuplicadoPaleINT(num))
					  {
							paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), montoDetalle,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
					  }

				}
			}
		}
		calcularMontoTotalINT();
	}
	
	/**
	 * Unlike the pales, rows are added without the validarDuplicadoPaleINT check.
	 */
	private void GenerarTripleta(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto){
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadasTripleta(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
				}
			}
		}
		calcularMontoTotalINT();
	}

	/**
	 * Each reordering of the two-digit pairs gets the full monto, with no duplicate check.
	 */
	private void GenerarSuperPale(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadasPales(numero,2);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick3Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	/**
	 * Box uses the same permutation list and amount as straight. The rows differ only by
	 * IdProducto.
	 */
	private void GenerarPick3Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick4Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
	   datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick4Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	/**
	 * Pick 5 rows go into pick4ModelINT, the shared Pick4Pick5TableModel.
	 */
	private void GenerarPick5Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick5Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
		
	}

	/**
	 * Collects every digit order of num except num itself, so "123" adds five lines. A non-digit
	 * character throws NumberFormatException.
	 */
	private void GenerarPosiblesJugadas(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}
       ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);
        // Permutation generator over the digits of the number
        Generator<Integer> generator = Factory.createPermutationGenerator(initialVector);
        // Keep every permutation other than the original number
        for (ICombinatoricsVector<Integer> perm : generator) {
        	numeroIn = "";
            for(int j=0;j<perm.getSize();j++)
            {
            	 numeroIn =  numeroIn.toString() + perm.getValue(j).toString();
            }
            if (!num.equalsIgnoreCase(numeroIn)) 
            {
            	datos.add(numeroIn.toString());
            }
        }		
	}
	
	/**
	 * Reads indexes 0..3, so num needs at least four digits. For "1234" it adds "4321", then
	 * "1243" and "3421" on the i==1 pass, and later passes add nothing.
	 */
	private void GenerarPosiblesJugadasPale(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   for (int i=0;i<num.length()-1;i++)
        {
              if(i==0)
              {
                    numeroIn = arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[1].toString()
                			+ arrInteger[0].toString();
                    datos.add(numeroIn.toString()); 
              }

              if (i==1)
              {
                    numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString()
                			+ arrInteger[2].toString();
                    datos.add(numeroIn.toString());  
              }
              
              if (i==1)
              {
            	  numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString()
              				+ arrInteger[0].toString();
                  datos.add(numeroIn.toString());  
              }
        }		
	}
	
	/**
	 * Only six-character input produces lines. For "123456" they are "1245", "1256", "4523" and
	 * "2356".
	 */
	private void GenerarPosiblesJugadasPale6Digitos(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   if (num.length() == 6)
        {
            numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString()
            		+ arrInteger[4].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[4].toString()
            		+ arrInteger[5].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[3].toString() + arrInteger[4].toString() + arrInteger[1].toString()
            		+ arrInteger[2].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[1].toString() + arrInteger[2].toString() + arrInteger[4].toString()
            		+ arrInteger[5].toString();
            datos.add(numeroIn.toString());
        }
	}
	
	private void GenerarPosiblesJugadasQuiniela3Digitos(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   if (num.length() == 3)
        {
            numeroIn = arrInteger[0].toString() + arrInteger[1].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[1].toString() + arrInteger[2].toString();
            datos.add(numeroIn.toString());

        }
	}
	
	/**
	 * Reads indexes 0..5, so num needs at least six digits or the array access throws.
	 */
	private void GenerarPosiblesJugadasTripleta(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   for (int i=0;i<num.length()-1;i++)
        {
              if(i==0)
              {
                    numeroIn = arrInteger[5].toString() + arrInteger[4].toString() + arrInteger[3].toString()
                			+ arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString();
                    datos.add(numeroIn.toString()); 
              }

              if (i==1)
              {
                    numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString()
                			+ arrInteger[2].toString() + arrInteger[4].toString() + arrInteger[5].toString();
                    datos.add(numeroIn.toString());  
              }
              
              if (i==1)
              {
            	  numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString()
              				+ arrInteger[0].toString() + arrInteger[4].toString() + arrInteger[5].toString();
                  datos.add(numeroIn.toString());  
              }
        }		
	}
	
	/**
	 * Cuts num into consecutive groups of lenJugada characters and permutes the groups, dropping
	 * the permutation equal to num. It is called only with 2 here: "1234" gives groups "12" and
	 * "34", and only "3412" is kept.
	 */
	private void GenerarPosiblesJugadasPales(String num, int lenJugada) {
		String[] arrInteger = new String[num.length()/lenJugada];
		String numeroIn = "";
		int index = 0;
		for(int i=0;i<num.length();i++)
		{ 
		    numeroIn = numeroIn + String.valueOf(num.charAt(i));	
		    // A trailing group shorter than lenJugada is never stored, so "12345" becomes "12" and
		    // "34". Since no permutation can then equal "12345", "1234" is kept as well.
		    if  (((i+1) % lenJugada)==0 && i>0)
		    {
		    	arrInteger[index] = numeroIn;
		    	numeroIn = "";
		    	index++;
		    }
		}
	   ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);
       // Permutation generator over the groups of lenJugada digits
       Generator<String> generator = Factory.createPermutationGenerator(initialVector);
       // Keep every permutation other than the original number
       for (ICombinatoricsVector<String> perm : generator) {
    	   numeroIn = "";
           for(int j=0;j<perm.getSize();j++)
           {
        	   numeroIn =  numeroIn.toString() + perm.getValue(j).toString();
           }
           if (!num.equalsIgnoreCase(numeroIn)) 
           {
           	datos.add(numeroIn.toString());
           }
       }		
	}

	private JButton getBtnPay() {
		if (btnPay == null) {
			btnPay = new JButton("Pay");
			btnPay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmPagarTicketUS frmPagarTicketUS = new FrmPagarTicketUS();
					// The tab switches to index 1 before the payment window is shown.
					tabbedPane.setSelectedIndex(1);
					frmPagarTicketUS.frmPagarTicket.setVisible(true);
				}
			});
			btnPay.setHorizontalAlignment(SwingConstants.LEFT);
			btnPay.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPay.setBounds(788, 547, 93, 39);
		}
		return btnPay;
	}

	private JButton getBtnViewSales() {
		if (btnViewSales == null) {
			btnViewSales = new JButton("View Sales");
			btnViewSales.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Nothing happens when getIndHabilitaResumen is false.
					if (Tools.config.getIndHabilitaResumen())
					{
						// The new instance is not kept, and the window is reached through the
						// static FrmReporteResumen.frmReporteResumen field.
						new FrmReporteResumen();
						tabbedPane.setSelectedIndex(1);
						FrmReporteResumen.frmReporteResumen.setVisible(true);
					}
					
				}
			});
			btnViewSales.setHorizontalAlignment(SwingConstants.LEFT);
			btnViewSales.setFont(new Font("Dialog", Font.BOLD, 15));
			btnViewSales.setBounds(883, 547, 140, 39);
		}
		return btnViewSales;
	}

	private JLabel getLblTickets() {
		if (lblTickets==null) {
			lblTickets = new JLabel("Tickets....................................................................................................................");
			lblTickets.setForeground(new Color(51, 51, 255));
			lblTickets.setBounds(999, 270, 49, 24);
			
		}
		return(lblTickets);
	}

	private JComboBox getCboTickets() {
		if (cboTickets==null) {
			cboTickets = new JComboBox<>();
			cboTickets.setBounds(1048, 269, 140, 31);
			cboTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Choosing a ticket clears the number field.
					txtNumeroINT.setText("");
				}
			});
			cboTickets.addMouseListener(new MouseListener() {

				@Override
				public void mouseReleased(MouseEvent arg0) {
				}

				@Override
				public void mousePressed(MouseEvent arg0) {}

				@Override
				public void mouseExited(MouseEvent arg0) {}

				@Override
				public void mouseEntered(MouseEvent arg0) {}

				@Override
				public void mouseClicked(MouseEvent arg0) 
				{
					// A mouse click on the combo sets the number field to "0".
					txtNumeroINT.setText("0");
				}
				
			});
		}
		return(cboTickets);
	}



	/**
	 * Lazy getter: the button and its listener are created only on the first call. Later calls
	 * return the same instance, so the listener is never added twice.
	 */
	private JButton getBtnD() {
		if (btnD == null) {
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
			btnD.setBounds(1191, 267, 55, 33);
		}
		return btnD;
	}
	/**
	 * Lazy getter. Like getBtnD, it builds the button once and reuses it.
	 */
	private JButton getBtnR() {
		if (btnR == null) {
			btnR = new JButton(Tools.IMG_PRINT);
			btnR.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReimprimirTicket();
				}
			});
			btnR.setHorizontalAlignment(SwingConstants.LEFT);
			btnR.setForeground(Color.WHITE);
			btnR.setFont(new Font("Dialog", Font.BOLD, 15));
			btnR.setBackground(Color.WHITE);
			btnR.setBounds(1245, 267, 60, 33);
		}
		return btnR;
	}
	/**
	 * Lazy getter. Clicking the button calls VisualizarBalance on the event thread.
	 */
	private JButton getBtnBalance() {
		if (btnBalance == null) {
			btnBalance = new JButton("Balance");
			btnBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizarBalance();
				}
			});
			btnBalance.setHorizontalAlignment(SwingConstants.LEFT);
			btnBalance.setFont(new Font("Dialog", Font.BOLD, 15));
			btnBalance.setBounds(1025, 547, 140, 39);
		}
		return btnBalance;
	}
	
	/**
	 * Renders the balance amounts from a BalanceClienteResult into an HTML table and opens it in
	 * FrmVisorHTML. Any exception is reported through mostrarMensaje instead of propagating.
	 */
	private void VisualizarBalance() {
		FrmVisorHTML objFrm = null;
		String[] arrDatoFecha = new String[0];
		String fecha="";
		String data = "";
		UtilDateModel falsemodel = new UtilDateModel();
		SimpleDateFormat objsdf = new SimpleDateFormat("dd-MM-yyyy");
		WebServiceHelper objws = new WebServiceHelper();
		BalanceClienteResult obj= new BalanceClienteResult();
		
		String strMessage = "";
		try {
			// This switches to the second tab before the balance is built. If the pane has fewer
			// than two tabs it throws, and the viewer never opens.
			tabbedPane.setSelectedIndex(1);
			// Needs at least 10 characters in the lottery date field. A shorter or null text
			// throws here, and the catch below shows it as an error message.
			String strFecha=txtFechaLoteria.getText().substring(0, 10);
			// The regex splits on each hyphen, so a "dd-MM-yyyy" prefix gives three parts.
			arrDatoFecha = strFecha.split("[-]"); 
			falsemodel.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
			falsemodel.setSelected(true);
			obj = objws.getBalanceTerminal(objsdf.format(falsemodel.getValue()));
			
			// Built as one HTML string that FrmVisorHTML renders. Each @NAME token must appear
			// exactly once for its replace below to fill it.
			strMessage = strMessage + "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			strMessage = strMessage + "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			strMessage = strMessage + " <tfoot>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @TICKETPEND </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @RECARGA </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @OTRO </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @TOTALVENTAS </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @MONTORECIBIDO </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @MONTOENTREGADO </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(-) GASTOS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @GASTOS </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h3> @BALANCEALDIA </h3>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    </table>";
			
			// Placeholders are swapped by literal text, not as tokens. A new name must never be a
			// prefix of an existing one, or the shorter replace would corrupt the longer.
			strMessage=strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
			strMessage=strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
			strMessage=strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
			// The key includes the trailing space, so the formatted amount sits directly against
			// "</h4>".
			strMessage=strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
			// The total adds lottery, recharges and seguros. The pending-ticket amount shown above
			// is not part of this sum.
			strMessage=strMessage.replace("@TOTALVENTAS", Tools.formatMonto(
					obj.getVentaLoteria()+obj.getVentaRecargas()+obj.getVentasSeguros()));
			strMessage=strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
			strMessage=strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
			strMessage=strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
			strMessage=strMessage.replace("@GASTOS", Tools.formatMonto(obj.getGastos()));
			strMessage=strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
			
			// FrmVisorHTML receives the HTML, the mode value 2, the title and this SoapObject. The
			// window is then shown through its static frame.
			SoapObject objSoap = new SoapObject("", "");
			objFrm = new FrmVisorHTML(strMessage, 2,"Balance", objSoap);
			FrmVisorHTML.frame.setVisible(true);
			
		} catch(Exception ex) {
			// getMessage() can be null for some exceptions, so the message shown may be empty.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	/**
	 * Lazy getter. Clicking the button resets the number field before the lottery change.
	 */
	private JButton getBtnCambiarLoteria() {
		if (btnCambiarLoteria == null) {
			btnCambiarLoteria = new JButton("Cambiar Loteria");
			btnCambiarLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
					// This runs before getCambiarMontoUS, so that call always sees "0" in
					// txtNumeroINT.
					txtNumeroINT.setText("0");
					getCambiarMontoUS("Cambiar Loteria",1);
					
				}
			});
			btnCambiarLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			btnCambiarLoteria.setBounds(8, 547, 175, 39);
		}
		return btnCambiarLoteria;
	}
	/**
	 * Lazy getter for the bordered header panel at a fixed position. Bounds are absolute, so the
	 * parent must use a null layout.
	 */
	private JPanel getPanel_4() {
		if (panel_4 == null) {
			panel_4 = new JPanel();
			panel_4.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_4.setEnabled(true);
			panel_4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			panel_4.setBackground(Color.WHITE);
			panel_4.setAlignmentX(0.0f);
			panel_4.setBounds(202, 10, 935, 44);
		}
		return panel_4;
	}
	/**
	 * The field is disabled and only shows the available amount. Users cannot edit it.
	 */
	private JTextField getTxtDisponible() {
		if (txtDisponible == null) {
			txtDisponible = new JTextField();
			txtDisponible.setEnabled(false);
			txtDisponible.setFont(new Font("Dialog", Font.PLAIN, 13));
			txtDisponible.setColumns(10);
			txtDisponible.setBounds(236, 255, 78, 39);
		}
		return txtDisponible;
	}

	/**
	 * Caption placed beneath the copy pre-ticket button.
	 */
	private JLabel getLblCopiarPreTicket() {
		if (lblCopiarPreTicket == null) {
			lblCopiarPreTicket = new JLabel("Copiar PreTicket");
			lblCopiarPreTicket.setForeground(Color.BLACK);
			lblCopiarPreTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblCopiarPreTicket.setBounds(966, 129, 217, 27);
		}
		return lblCopiarPreTicket;
	}
	/**
	 * Lazy getter. The static frame is passed as the owner of the pre-ticket list, so it must
	 * already exist when the button is clicked.
	 */
	private JButton getCmdConsultarTicket_1() {
		if (cmdConsultarTicket_1 == null) {
			cmdConsultarTicket_1 = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					OpenListaPreTicket("Copiar PreTicket", frmPuntoDeVenta);
				}
			});
			cmdConsultarTicket_1.setBackground(Color.WHITE);
			cmdConsultarTicket_1.setBounds(968, 12, 161, 118);
		}
		return cmdConsultarTicket_1;
	}
}
