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
import javax.swing.JOptionPane;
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
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.ImagePanel;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaLTK {

	/**
	 * Field initializers run before any constructor body, so this reads txtNumber while it is
	 * still null. The String constructor assigns it again once initialize() has run; the no-arg
	 * constructor leaves it null.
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
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;

	private JCheckBox chkLoteria = null;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;

	QuinielaTableModel quinielaModel;

	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;

	private JLabel lblUsuario;
	private JButton cmdFacturar;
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
	JLabel lblEntregaDeCuadre ;
	JLabel lblRecibirEfectivor ;
	JLabel lblListaDeCuadres ;
	JLabel lblRegistrarGastosg ;
	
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
	UnitOfWork _unitOfWork  = new UnitOfWork();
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
	 * Builds nothing: no frame, no components and no timer. The static fields keep whatever the
	 * last full construction set, or stay null.
	 */
	public FrmPuntoVentaLTK() {
	}
	
	/**
	 * Order matters. initialize() creates the static frame and the components, so it must run
	 * before the text fields are filled and before panel_3 is added to the content pane.
	 */
	public FrmPuntoVentaLTK(String Fecha) {
		initialize();
		LlenarChecks();
		LlenarChecksLotComb(false);
		validarConfiguracion();
		txtFechaLoteria.setText( Tools.getString(Fecha));
		lblTerminalIdExterno.setText(Tools.TerminalIdExterno.toString());
			
			JPanel panel_3 = new JPanel();
			panel_3.setBounds(464, 364, 520, 268);
			frmPuntoDeVentaLTK.getContentPane().add(panel_3);
			panel_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			panel_3.setBackground(Color.WHITE);
			panel_3.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 8));
			
			if(Tools.config.getIndMostrarLogo())
			{
				// The name is path, then a dot, then the logo name, then ".png". For example,
				// "/opt/app/" and "logo" give "/opt/app/.logo.png".
				File f = new File(Tools.getPath() + "." +  Tools.getRutaLogoConsorcio()  + ".png");
				// A missing logo file, or a directory with that name, is skipped without any
				// message.
				if(f.exists() && !f.isDirectory()) { 
					ImagePanel imgPanelConsorcio = new ImagePanel(Tools.getPath() + "." +  Tools.getRutaLogoConsorcio()  + ".png");
					imgPanelConsorcio.setBackground(Color.WHITE);
					imgPanelConsorcio.setBounds(142, 4, 360, 53);
					frmPuntoDeVentaLTK.getContentPane().add(imgPanelConsorcio);
				}
			}
		if(txtNumero != null)
		{
			txtNumero.requestFocusInWindow();
			txtNumero.requestFocus();		
		}
		// Assigned here because txtNumber only exists after initialize() has built the components.
		this.previouslyFocusedTextBoxRecharge = txtNumber;
	}

	
	private void initialize() {
		frmPuntoDeVentaLTK = new JFrame();
		// setExtendedState below replaces the whole state, including the iconified bit, so the
		// frame ends up maximized. The bounds set later are the size it takes when restored.
		frmPuntoDeVentaLTK.setState(JFrame.ICONIFIED);
		// Key presses reach asignarEvento only while the content pane itself has focus, not while
		// a child component does.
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
		// Closing the window calls System.exit. That also ends the non-daemon java.util.Timer
		// thread started below, which would otherwise keep the JVM alive.
		frmPuntoDeVentaLTK.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout every child needs explicit bounds, which is why panel_3 and the logo
		// call setBounds.
		frmPuntoDeVentaLTK.getContentPane().setLayout(null);

		frmPuntoDeVentaLTK.getContentPane().add(getTabbedPane());

		frmPuntoDeVentaLTK.getContentPane().add(getLblUsuario());

		lblUsuario.setText(Tools.UsuarioNombre);

		frmPuntoDeVentaLTK.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				txtNumero.requestFocus();
			}
		});

		// The configured value is in seconds and is turned into milliseconds: 30 gives 30000.
		// Timer.schedule throws IllegalArgumentException for a period of zero or less, so the
		// value must be at least 1.
		int interval = Tools.config.getTiempoUpdate() * 1000;
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showTime();
			}
		}, 10000, interval);
		if(txtNumero != null)
		{
			txtNumero.requestFocus();		
		}
		
		// These maps are new on every call to initialize(), so shortcuts from an earlier frame do
		// not carry over.
		shortcuts = new HashMap<Integer, JRadioButton>();
		shortcutsLoteria = new HashMap<Integer, JCheckBox>();
		shortcutsSegurosPlanes = new HashMap<Integer, JRadioButton>();
		shortcutsSegurosProducto = new HashMap<Integer, JRadioButton>();
		LoadProducts();
		if(Tools.config.getIndHabilitarSeguro())
		{
		  LoadProductsSeguros();
		}
		
		// Administrative options are hidden when the banca is not set up for them
		if(!Tools.config.getBancaActiveAdmin())
		{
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
	 * Type 1 shows an error dialog, type 2 an information dialog and type 3 a warning dialog. Any
	 * other value shows nothing. A null type throws NullPointerException when the switch unboxes
	 * it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje)
	{
		String[] arrErrores = new String[0];
		
		switch (tipomensaje) {
		case 1:
			// "[|]" matches a literal pipe. An unescaped "|" would be a regex alternation of empty
			// patterns. For example, "A|B" becomes "A", a line break, "B" and a final line break.
			// A message without a pipe is shown unchanged.
			arrErrores = message.split("[|]");
			if(arrErrores.length > 1)
			{
				message = "";
				for(String mensaje : arrErrores)
				{
					message += mensaje + Tools.newLine;
				}
			}
			// The dialog's parent is the static frame, so it is centred on the most recently built
			// window.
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
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		FrmVisorReporte objFrm = null;
		String data = "";
		String str = "";

		try {
			// The dialog is modal, so setVisible(true) below blocks until it closes. Only then is
			// the typed code read.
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
			// This last setBounds overrides the earlier location and size. With a 1363x922 parent
			// at (100,100), the 280x330 dialog opens at (440,330).
			framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 280, 330);

			framedialog.setVisible(true);

			// The code is taken only when the keyboard panel says editing has ended. Otherwise str
			// stays empty and nothing is looked up.
			if ((!framedialog.isVisible()) && (!keyboard.enEdicion)) {
				str = keyboard.txtNumero.getText();
			}

			if (str != null && str != "" && !str.trim().isEmpty()) {
				// Non-numeric or out-of-range input throws NumberFormatException, which the outer
				// catch shows as an error. Zero and negative codes are ignored without a message.
				Integer valor = Integer.valueOf(str);
				if (valor > 0) {
					
					
					try {
						ObjResult = Obj.CopiarTicket(valor.toString());
						
						// A null result means the server found no ticket. Any exception from the
						// call is shown as an error and does not propagate.
						if (ObjResult != null) {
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
		// txtNumero must hold at least four digits. Shorter text throws
		// StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
		String numero1 = txtNumero.getText().substring(0, 2);
		String numero2 = txtNumero.getText().substring(2, 4);
		String Result = "";
		// The pairs are compared as numbers but returned as the original two-character strings, so
		// leading zeros are kept. For example, "3512" gives "1235", and the tied "0707" stays
		// "0707".
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
			Result = numero1.toString() + numero2.toString();
		} else {
			Result = numero2.toString() + numero1.toString();
		}

		return Result;
	}

	// Returns the three numbers of the tripleta in ascending order
	private String getNumeroOrganizadoTripleta() {
		// txtNumero must hold at least six digits, read as three two-digit numbers.
		String numero1 = txtNumero.getText().substring(0, 2);
		String numero2 = txtNumero.getText().substring(2, 4);
		String numero3 = txtNumero.getText().substring(4, 6);
		String Result = "";
		// With three distinct numbers the result is ascending: "452011" gives "112045". Each
		// branch picks the strict minimum first and orders the other two.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2) && Integer.valueOf(numero1) < Integer.valueOf(numero3)) {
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
}
