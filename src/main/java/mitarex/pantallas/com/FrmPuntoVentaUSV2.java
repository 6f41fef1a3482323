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
import javax.swing.JComboBox;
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
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TicketsTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.ImagePanel;
import tools.LangMan;
import tools.Tools;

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
		// period must be positive. java.util.Timer calls showTime on its own thread, not on the
		// Swing event thread.
		int interval = Tools.config.getTiempoUpdate() * 1000;
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				showTime();
			}
		}, 10000, interval);
		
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
	}}
