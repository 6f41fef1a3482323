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
import mitarex.logic.com.JugadaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.ImagePanel;
import tools.LangMan;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaTouch17 {

	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
	private JLabel lblBancaNombre;
	/**
	 * This initializer runs before any field is assigned, so it always starts as null; the
	 * constructor sets the real field once initialize() has built the keypad field.
	 */
	private JTextField previouslyFocusedTextBoxRecharge = this.txtNumber;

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
	

	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JCheckBox chkLoteria = null;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkTipoLoteria;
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
	private JLabel lblInfoSeguro;
	
	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	
	JPanel pnlSeguroProductos;
	
	JPanel pnlSegurosPlanes;	
	
	JPanel pnlCondicionesPart;	
	
	JButton cmdReporteAdmResumen;
	
	JugadaTableModel jugadasModel;
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;
	
	UnitOfWork _unitOfWork = new UnitOfWork();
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
    private String SuperPaleText = LangMan.getLanguageItem("LB_SUPERPALETEXT", Tools.config.getLanguage()); 
	private String LoteriaText = LangMan.getLanguageItem("LB_LOTERIASTEXT", Tools.config.getLanguage()); 	
	private Integer intCampoFocus = 0;
    

	/**
	 * Builds nothing. The static frame is not created by this constructor, so code that reaches
	 * frmPuntoDeVentaLTK needs the dated constructor to have run first.
	 */
	public FrmPuntoVentaTouch17() {

	}
	
	public FrmPuntoVentaTouch17(String Fecha) {

		LangMan.Initialize();
		initialize();
		LlenarChecks();
		validarConfiguracion();

		// txtFechaLoteria is static and is only created inside initialize(), so it has to be set
		// after it.
		txtFechaLoteria.setText(Tools.getString(Fecha));
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());

		JPanel panel_3 = new JPanel();
		panel_3.setBounds(464, 364, 520, 268);
		frmPuntoDeVentaLTK.getContentPane().add(panel_3);
		panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY,
				Color.DARK_GRAY));
		panel_3.setBackground(Color.WHITE);
		panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));

		if (Tools.config.getIndMostrarLogo()) {
			// Agregar logos
			File f = new File(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
			if ((f.exists() && !f.isDirectory())) {
				ImagePanel imgPanelConsorcio = new ImagePanel(
						Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png");
				imgPanelConsorcio.setBackground(Color.WHITE);
				imgPanelConsorcio.setBounds(142, 4, 360, 53);
				frmPuntoDeVentaLTK.getContentPane().add(imgPanelConsorcio);
			}
		}

		if (txtNumero != null) {
			txtNumero.requestFocusInWindow();
			txtNumero.requestFocus();
		}
		
		// Must come after initialize(), since txtNumber only exists once the form has been built.
		previouslyFocusedTextBoxRecharge = txtNumber;

		//cargar recargas
		LoadTipoProductos();
		
	}
	
	private void initialize() {
		frmPuntoDeVentaLTK = new JFrame();
		frmPuntoDeVentaLTK.setState(JFrame.ICONIFIED);
		frmPuntoDeVentaLTK.getContentPane().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				asignarEvento(arg0);
			}
		});
		// Replaces the iconified state set just above, so the window opens maximized. The bounds
		// below are used only when it is restored.
		frmPuntoDeVentaLTK.setExtendedState(JFrame.MAXIMIZED_BOTH);
		frmPuntoDeVentaLTK.getContentPane().setBackground(Color.WHITE);
		frmPuntoDeVentaLTK.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		frmPuntoDeVentaLTK.setTitle("Punto de Venta"); //$NON-NLS-1$
		frmPuntoDeVentaLTK.setBounds(100, 100, 1363, 922);
		frmPuntoDeVentaLTK.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout, every child must get its position through setBounds.
		frmPuntoDeVentaLTK.getContentPane().setLayout(null);
		frmPuntoDeVentaLTK.getContentPane().add(getTabbedPane());
		frmPuntoDeVentaLTK.getContentPane().add(getLblUsuario());
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);

		frmPuntoDeVentaLTK.addWindowListener(new WindowAdapter() {

			@Override
			public void windowOpened(WindowEvent e) {
				txtNumero.requestFocus();
			};
		});
		// The setting is in seconds and the timer wants milliseconds: 30 becomes 30000. A value of
		// 0 or less makes schedule throw IllegalArgumentException.
		int interval = Tools.config.getTiempoUpdate() * 1000; // milliseconds
		Timer timer = new Timer();
		// java.util.Timer runs showTime() on its own background thread, not on the Swing event
		// thread. The first run is 10 seconds after start, then once per interval.
		timer.schedule(new TimerTask() {
			public void run() {
				showTime();
			}
		}, 10000, interval);

		if (txtNumero != null) {
			txtNumero.requestFocus();
		}
		
		shortcuts = new HashMap<>();
		shortcutsLoteria = new HashMap<>();
		
		LoadProducts();
		
		// Admin controls are hidden when the outlet has no admin rights. Each one is null-checked
		// because not every one is built on every screen.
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

		// "DO" is the language of the built-in labels, so only other languages need relabelling.
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO")){
			SetLanguage();
		}
	}
	

	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";

		// A non-empty code replaces the given text with the language item. Callers pass "" rather
		// than null, because isEmpty() on null throws.
		if(!messageCode.isEmpty()) { // Asignar el mensaje (Mensaje del web service o mensaje del lenguaje)
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}

		switch (tipomensaje) {
		case 1://mensaje de error
			// The split pattern is a literal pipe, so "A|B" becomes "A" and "B" on separate lines.
			// Text with no pipe is left as is.
			arrErrores = message.split("[|]"); //$NON-NLS-1$
			if (arrErrores.length > 1) {
				message = ""; //$NON-NLS-1$
				for (String mensaje : arrErrores) {
					message = message + mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());			 //$NON-NLS-1$ //$NON-NLS-1$
			break;

		// Types 1 and 2 share the same title, MSG0039. Any type other than 1, 2 or 3 leaves the
		// title empty.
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

        JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, titulo,true);
        JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
        framedialog.pack();
        framedialog.getContentPane().add(keyboard);
        Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
        Point p = frmPuntoDeVentaLTK.getLocation(); 
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4); 
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        // This last setBounds wins over the earlier location and size calls. The dialog sits a
        // quarter of the frame in from its corner: a frame at (100,100) of 1363x922 puts it at
        // (440,330), sized 500x330.
        framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 500, 330);
        // The dialog is modal, so this call blocks until it is closed.
        framedialog.setVisible(true);
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}
	
	private void consultarTicket() {
		WebServiceHelper Obj = new WebServiceHelper();
		String str = "";
		SoapObject ObjResult = null;
		FrmVisorReporte objFrm = null;
		String data = "";
		
		try {
			try {
				
                JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0041", Tools.config.getLanguage()), true);
                JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0041", Tools.config.getLanguage()));
                new JPnlKeyboardHX(framedialog);
                
                framedialog.pack();
                framedialog.getContentPane().add(keyboard);
                Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
                Point p = frmPuntoDeVentaLTK.getLocation(); 
                framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4); 
                framedialog.setSize(keyboard.getPreferredSize());
                framedialog.pack();
                // Fixed 280x330 size, a quarter of the frame in from its corner, the same
                // placement as the message dialog.
                framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 280, 330);
                framedialog.setVisible(true);
        		// The modal dialog blocks in setVisible(true). Its text is read only after it has
        		// closed and is no longer in edit mode, so a cancelled entry leaves str empty.
        		if (!framedialog.isVisible() && !keyboard.enEdicion) {
        			str = keyboard.txtNumero.getText();
        		}
        		
				// The trim check rejects blank input. A value that is not all digits makes
				// Integer.valueOf throw, and the outer catch shows that error.
				if (str != null && str !="" && !str.trim().isEmpty()) {
					Integer valor = Integer.valueOf(str);
					// Only positive ticket numbers are sent to the service.
					if (valor > 0) {
						try {
							ObjResult = Obj.CopiarTicket(valor.toString());
							// A null reply means no ticket was found and shows MSG0001. A failure
							// in the service call or in building the report is handled by the
							// inner catch.
							if (ObjResult != null) {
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
			// Drops the references whether or not the query succeeded.
			Obj = null;
			ObjResult = null;
		}

	}
	

	

}
