/*
 * Pays out a client's online balance in cash from a Swing window. The operator enters an amount
 * and a personal ID, either typed or through modal on-screen keyboards. The client is then checked
 * through a code dialog, a token dialog and a yes/no confirmation. A type-22 transaction is
 * serialized with Gson and sent through WebServiceHelper or AdmTransaccionRequest, depending on
 * Tools.config.getUseServiceApi(). A receipt is printed once, or twice when the copy box is
 * ticked, and the window then closes itself. ValidarCliente writes idCliente and NombreCliente,
 * and GuardarVentaOnline and crearDataMethod3 read them afterwards, so validation must always run
 * before saving.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.negocio.com.BancaResultHelper;
import mitarex.negocio.com.ClienteResultHelper;
import mitarex.negocio.com.TransaccionesRequestHelper;
import mitarex.negocio.com.TransaccionesResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePickerImpl;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Builds and positions every component itself; callers only need the constructor and the public
 * frame.
 */
public class FrmEntregarBalanceCliente {
	/**
	 * Public so the caller can show the frame; it is disposed on close, so each payout needs a new
	 * instance.
	 */
	public JFrame frmEntregaBalanceCliente;		
	
	private JPanel panel;
	private JLabel label;
	private JButton cmdEntregar;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;	
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JTextField txtMontoRecibido;
	private JLabel lblMontoRecibido;
	private JDatePickerImpl txtFecha;
	private SimpleDateFormat dateFormat;
	/**
	 * Filled by the constructor from the first 10 characters of Tools.getFechaLoteria(), split on
	 * '-'.
	 */
	String []arrDatoFecha = new String[0];
	/**
	 * Reset to 0 at the start of ValidarBanca and ValidarCliente; GuardarVentaOnline sends
	 * whatever value it holds at save time.
	 */
	private Integer idTerminal=0;	
	/**
	 * Written only when ValidarCliente succeeds, then sent as the transaction's client id.
	 */
	private Integer idCliente=0;	
	/**
	 * Client description from a successful ValidarCliente, printed on the receipt's customer line.
	 */
	private String NombreCliente="";
	/**
	 * These three codes match the case labels 1, 2 and 3 in mostrarMensaje.
	 */
	private static Integer MENSAJE_ERROR = 1;
	private static Integer MENSAJE_INFO = 2;
	private static Integer MENSAJE_WAR = 3;	
	private JCheckBox chkImprimirCopia;
	private JPanel panel_TipoTransaccion;
	/**
	 * Each box's name is "chk" followed by a numeric transaction type, which
	 * chkTipoTransaccionGetCurrent parses back.
	 */
	private JCheckBox [] arrchkTipoTransaccion;
	JLabel lblEntregaDeEfctivo;	
	private JButton button;
	private JLabel lblIdOficial;
	private JTextField txtIdentificadorPersona;	
	/**
	 * Only the receipt labels in crearDataMethod3 read this; the on-screen labels use
	 * Tools.config.getLanguage() instead.
	 */
	private String Language="EN";
	
	/**
	 * Shows a modal message box centred on this frame. A non-empty messageCode replaces message
	 * with its translated text. For errors, a message containing '|' is broken into lines, so
	 * "A|B" becomes "A" and "B" each followed by Tools.newLine. Error and info both take title
	 * MSG0039 and warning takes MSG0040. Any other type leaves the title empty.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores=new String [0];
		String titulo="";		
		if(!messageCode.isEmpty()){
			message=LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}		
		switch (tipomensaje) {
		  case(1)://MENSAJE_ERROR
			  arrErrores =message.split("[|]");
			  if (arrErrores.length>1){
				  message="";
				  for (String mensaje:arrErrores){
						message+=mensaje+Tools.newLine;}
			  }
			  titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			  break;
		  case(2)://MENSAJE_INFO
			  titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			  break;
		  case(3)://MENSAJE_WARNING
			  titulo=LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			  break;
		}
		Boolean aceptado=true;
		// A modal JDialog makes setVisible below block until the user closes it.
		JDialog framedialog = new JDialog(frmEntregaBalanceCliente, titulo, true);
		JPnlMensajeGenerico keyboard= new JPnlMensajeGenerico(framedialog, message);
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmEntregaBalanceCliente.getSize(); 
		Point p = frmEntregaBalanceCliente.getLocation();
		// The offset is a quarter of the parent's size: a 652x487 frame at (100,100) puts the
		// dialog at (263,221).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());		
		framedialog.pack();
		// These fixed 500x330 bounds override the sizes set by the earlier pack calls.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);	
		framedialog.setVisible(true);					
		if (!(framedialog.isVisible())&&!(keyboard.enEdicion))
			aceptado=keyboard.Aceptado;
	}
	
	/**
	 * initialize must run first: SetLanguage relabels the components it creates, and
	 * LoadTipoTransaccion fills the panel it adds. Language is assigned last, so it only affects
	 * receipts built afterwards.
	 */
	public FrmEntregarBalanceCliente(String language) {
		initialize();
		dateFormat=new SimpleDateFormat("dd-MM-yyyy");
		// Needs a lottery date string of at least 10 characters; a shorter one throws
		// StringIndexOutOfBoundsException out of the constructor.
		arrDatoFecha=Tools.getFechaLoteria().substring(0, 10).split("[-]");
		validarConfiguracion();
		SetLanguage();		
		LoadTipoTransaccion();
		Language=language;				
	}
	/**
	 * Relabels the built components from the configured language, overwriting the Spanish defaults
	 * given in the getters.
	 */
	private void SetLanguage(){
		cmdEntregar.setText(LangMan.getLanguageItem("LB_WITHDRAWALBALANCE", Tools.config.getLanguage()));
		chkImprimirCopia.setText(LangMan.getLanguageItem("LB_PRINTCOPY", Tools.config.getLanguage()));
		btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		frmEntregaBalanceCliente.setTitle(LangMan.getLanguageItem("LB_CASHWITHDRAWALCREEN", Tools.config.getLanguage()));
		lblEntregaDeEfctivo.setText(LangMan.getLanguageItem("LB_CASHWITHDRAWALCREEN", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
		lblMontoRecibido.setText(LangMan.getLanguageItem("LB_AMOUNTTOWITHDRAWAL", Tools.config.getLanguage()));
		lblIdOficial.setText(LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()));
	}
	/**
	 * Opens the full text keyboard modally. It writes into txt only when the dialog has closed and
	 * the panel is no longer in edit mode; otherwise txt keeps its old text.
	 */
	private void getKeyboardText(JTextField txt,String message,JFrame frameRelated) {
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlKeyboardHX keyboardhx= new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboardhx);
		Dimension parentSize = frameRelated.getSize(); 
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboardhx.getPreferredSize());		
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800, 400);	
		framedialog.setVisible(true);					
		if (!(framedialog.isVisible())&&!(keyboardhx.enEdicion)){
			txt.setText(keyboardhx.txtNumero.getText());
		}		
	}	
	/**
	 * Returns "" when the numeric keyboard is cancelled or still in edit mode, and callers treat
	 * "" as no entry.
	 */
	private String getKeyboardNumber(String message, JFrame frameRelated) {
		String result="";		
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlKeyboard keyboard= new JPnlKeyboard(framedialog,message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frameRelated.getSize(); 
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());		
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);	
		framedialog.setVisible(true);					
		if (!(framedialog.isVisible())&&!(keyboard.enEdicion))
			result=keyboard.txtNumero.getText();
		return result;
	}

	/**
	 * Runs the whole on-screen flow in order: amount keypad, ID keyboard, then save. An empty
	 * amount shows MSG0002 but still goes on to the ID prompt. An empty ID shows MSG0120 and
	 * stops. This path calls GuardarVentaOnline directly, without the type check in GuardarMain;
	 * Validar there re-checks the amount.
	 */
	private void setKeyboardEntry() {
		String result=getKeyboardNumber(LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()), frmEntregaBalanceCliente);
		if(result.isEmpty())
			mostrarMensaje("", MENSAJE_ERROR, "MSG0002");
		else
			txtMontoRecibido.setText(result);
		getKeyboardText(txtIdentificadorPersona,LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()), frmEntregaBalanceCliente);
		if(txtIdentificadorPersona.getText().isEmpty())
			mostrarMensaje("", MENSAJE_ERROR, "MSG0120");
		else
			GuardarVentaOnline();
	}
	
	/**
	 * The content pane uses a null layout, so each component's setBounds alone decides where it
	 * appears. Each getter creates its component once and returns the same instance on later
	 * calls.
	 */
	private void initialize() {
		frmEntregaBalanceCliente = new JFrame();
		frmEntregaBalanceCliente.setTitle("Entregar Balance Cliente");
		frmEntregaBalanceCliente.getContentPane().setBackground(Color.WHITE);
		frmEntregaBalanceCliente.getContentPane().setLayout(null);
		frmEntregaBalanceCliente.getContentPane().add(getPanel());
		frmEntregaBalanceCliente.getContentPane().add(getCmdRecibir());
		frmEntregaBalanceCliente.getContentPane().add(getBtnLimpiar());
		frmEntregaBalanceCliente.getContentPane().add(getBtnSalir());
		frmEntregaBalanceCliente.getContentPane().add(getLabel_1());
		frmEntregaBalanceCliente.getContentPane().add(getLabel_2());
		frmEntregaBalanceCliente.getContentPane().add(getLblUsuario());
		frmEntregaBalanceCliente.getContentPane().add(getLblBancaNombre());
		frmEntregaBalanceCliente.getContentPane().add(getSeparator());
		frmEntregaBalanceCliente.getContentPane().add(getSeparator_1());
		frmEntregaBalanceCliente.getContentPane().add(getTxtMontoRecibido());
		frmEntregaBalanceCliente.getContentPane().add(getLblMontoRecibido());
		frmEntregaBalanceCliente.setBounds(100, 100, 652, 487);
		
		// Tools.BancaIDExterno must be non-null before construction, because toString is called on
		// it here.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		lblEntregaDeEfctivo = new JLabel("Entregar Balance");
		lblEntregaDeEfctivo.setFont(new Font("Dialog", Font.BOLD, 18));
		lblEntregaDeEfctivo.setBounds(142, 0, 384, 48);
		frmEntregaBalanceCliente.getContentPane().add(lblEntregaDeEfctivo);
		
		chkImprimirCopia = new JCheckBox("Imprimir Copia");
		chkImprimirCopia.setSelected(true);
		chkImprimirCopia.setBounds(369, 236, 198, 23);
		frmEntregaBalanceCliente.getContentPane().add(chkImprimirCopia);
		frmEntregaBalanceCliente.getContentPane().add(getPanel_TipoTransaccion());
				
		frmEntregaBalanceCliente.getContentPane().add(getButton());
		
		frmEntregaBalanceCliente.getContentPane().add(getLblIdOficial());
		
		frmEntregaBalanceCliente.getContentPane().add(getTxtIdentificadorPersona());
		// With DISPOSE_ON_CLOSE, the WINDOW_CLOSING events posted by Salir and after a save
		// dispose this frame.
		frmEntregaBalanceCliente.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmEntregaBalanceCliente.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				txtMontoRecibido.requestFocus();
			}
		});

	}

	/**
	 * Holds the logo label in the top-left 132x57 corner.
	 */
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}

	/**
	 * The listener is a MouseListener, and mouseClicked also fires on a disabled button, so the
	 * isEnabled check is what blocks disabled clicks. Keyboard activation of the button does not
	 * reach this listener.
	 */
	private JButton getCmdRecibir() {
		if (cmdEntregar == null) {
			cmdEntregar = new JButton("Comprar");			
			cmdEntregar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					if(cmdEntregar.isEnabled())
						GuardarMain();			 
				}
			});
			cmdEntregar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEntregar.setBounds(10, 356, 144, 39);
		}
		return cmdEntregar;
	}
	
	/**
	 * Waits until the field is inside a root pane that has a default button. The first permanent
	 * focus on that button is then sent to the field, and both listeners remove themselves so the
	 * redirect happens once.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
        datos.addHierarchyListener(new HierarchyListener() {
           // Keeps a reference to this listener so the inner focus adapter can remove it.
           HierarchyListener hierarchyListener = this;
           @Override
           public void hierarchyChanged(HierarchyEvent e) {
              JRootPane rootPane = SwingUtilities.getRootPane(datos);
              if (rootPane != null) { // root pane was found, pane is shown
                 final JButton okButton = rootPane.getDefaultButton();
                 if (okButton != null) { // ok button was found, pane is dialog
                    okButton.addFocusListener(new FocusAdapter() {
                       @Override						 
                       public void focusGained(FocusEvent e) {
                          // Temporary focus changes, such as switching windows, are ignored so
                          // that only a real focus move triggers the redirect.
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
	 * Rebuilds the type panel with a single preselected box named "chk22". That makes
	 * chkTipoTransaccionGetCurrent return 22, so GuardarMain always reaches the online payout.
	 * Because the box is in a ButtonGroup, clicking it does not clear it.
	 */
	private void LoadTipoTransaccion(){		
		JCheckBox rbLoteria=null;
		ButtonGroup group =new ButtonGroup();
		try{						
			arrchkTipoTransaccion= new JCheckBox [1];
			if(panel_TipoTransaccion!=null){
				panel_TipoTransaccion.removeAll();
				// Empties and refreshes the panel before the new box is added, so calling this
				// again does not stack duplicate boxes.
				panel_TipoTransaccion.updateUI();				
				panel_TipoTransaccion.setEnabled(true);	
			}			
			rbLoteria= new JCheckBox();			
			rbLoteria.setName("chk22");			
			rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
			rbLoteria.setForeground(Color.WHITE);			
			rbLoteria.setBackground(new Color(66, 139, 202));
			rbLoteria.setText("Cliente Online");
			rbLoteria.setVisible(true);
			rbLoteria.setSelected(true);			
			group.add(rbLoteria);
			if(panel_TipoTransaccion!=null){
			panel_TipoTransaccion.add(rbLoteria);}
			arrchkTipoTransaccion[0]=rbLoteria;
		}
		catch(Exception e)
		{return;}
	}
	/**
	 * Asks for a cash-box code, validates it remotely, then asks the operator to confirm the
	 * returned description. Only after that confirmation is idTerminal set and true returned. An
	 * empty code, a refusal or any failure shows the error and returns false with idTerminal left
	 * at 0.
	 */
	private Boolean ValidarBanca(){
		Boolean result=false;
		WebServiceHelper Obj = new WebServiceHelper();
		BancaResultHelper objC = new BancaResultHelper();
		Integer IdRetornado=0;
		idTerminal=0;
		String str="";
		Boolean aceptado=false;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			JDialog framedialog = new JDialog(frmEntregaBalanceCliente, LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage()), true);
			JPnlKeyboardPassword keyboard= new JPnlKeyboardPassword(framedialog, LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmEntregaBalanceCliente.getSize(); 
			Point p = frmEntregaBalanceCliente.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());		
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);	
			framedialog.setVisible(true);					
			if (!(framedialog.isVisible())&&!(keyboard.enEdicion))
				str=keyboard.txtNumero.getText();				
			// An empty code, including a cancelled dialog, is turned into an exception so the
			// catch below shows it.
			if(str.toString().equals(null)||str.toString().equals(""))
				throw new Exception("Debe colocar el c\u00f3digo de validaci\u00f3n de la caja");
			if (!str.isEmpty())
			{			
			// The config flag picks the transport: the web service helper when false, the service
			// API request when true.
			if(!Tools.config.getUseServiceApi()){
				objC = Obj.validarBancaAdm(str);}
			else{
				objC = transaccionesRequest.ValidarBancaAdm(str);}	
			// A null description throws here, and the catch reports it like any other validation
			// failure.
			framedialog = new JDialog(frmEntregaBalanceCliente, LangMan.getLanguageItem("MSG0093", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?", true);
			JPnlMensajeX keyboardx= new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0093", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?");
			framedialog.pack();
			framedialog.getContentPane().add(keyboardx);
			parentSize = frmEntregaBalanceCliente.getSize(); 
			p = frmEntregaBalanceCliente.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboardx.getPreferredSize());		
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);	
			framedialog.setVisible(true);					
			if (!(framedialog.isVisible())&&!(keyboardx.enEdicion))
				aceptado=keyboardx.Aceptado;
			if(!aceptado)
			{
				result=false;
				throw new Exception("Verifique para recibir efectivo nuevamente");
			}
			//Id de la terminal de la banca						
			idTerminal=objC.getIdTerminal();
			result=true;
			}	
		}
		catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR, "");
		} finally {
			Obj=null;
			objC=null;
			}
		return result;
	}
	/**
	 * Runs three modal steps: client code (MSG0095), token (MSG0096), then a confirmation naming
	 * the client (MSG0098). The confirmation is shown only when the typed token equals the one
	 * returned for the client. Any mismatch, refusal or exception shows a message and returns
	 * false. On success it stores idCliente and NombreCliente for the save and the receipt.
	 */
	private Boolean ValidarCliente(){
		Boolean result=false;
		WebServiceHelper Obj = new WebServiceHelper();
		ClienteResultHelper objC = new ClienteResultHelper();
		Integer IdRetornado=0;
		// This reset is the last write to idTerminal in the save path, so GuardarVentaOnline sends
		// 0 as the terminal.
		idTerminal=0;
		String str="";
		Boolean aceptado=false;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			JDialog framedialog = new JDialog(frmEntregaBalanceCliente, LangMan.getLanguageItem("MSG0095", Tools.config.getLanguage()), true);
			JPnlKeyboardPassword keyboard= new JPnlKeyboardPassword(framedialog, LangMan.getLanguageItem("MSG0095", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmEntregaBalanceCliente.getSize(); 
			Point p = frmEntregaBalanceCliente.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());		
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 350, 330);	
			framedialog.setVisible(true);					
			if (!(framedialog.isVisible())&&!(keyboard.enEdicion))
				str=keyboard.txtNumero.getText();				
			if(str.toString().equals(null)||str.toString().equals(""))
				throw new Exception("Debe colocar el c\u00f3digo de validaci\u00f3n de la caja");
			if (!str.isEmpty())
			{			
			if(!Tools.config.getUseServiceApi()){
				objC = Obj.validarClienteAdm(str);}
			else{
				// Only the API variant also sends the personal ID typed on the form.
				objC = transaccionesRequest.ValidarClienteAdmRetiro(str,txtIdentificadorPersona.getText());}	
			framedialog = new JDialog(frmEntregaBalanceCliente, LangMan.getLanguageItem("MSG0096", Tools.config.getLanguage()), true);
			keyboard= new JPnlKeyboardPassword(framedialog, LangMan.getLanguageItem("MSG0096", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregaBalanceCliente.getSize(); 
			p = frmEntregaBalanceCliente.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());		
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 350, 330);	
			framedialog.setVisible(true);					
			if (!(framedialog.isVisible())&&!(keyboard.enEdicion))
				str=keyboard.txtNumero.getText();
			// el token digitado debe coincidir con el del cliente
			if(objC.getToken().equals(str)){
				framedialog = new JDialog(frmEntregaBalanceCliente, LangMan.getLanguageItem("MSG0098", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?", true);
				JPnlMensajeX keyboardx= new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0098", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?");
				framedialog.pack();
				framedialog.getContentPane().add(keyboardx);
				parentSize = frmEntregaBalanceCliente.getSize(); 
				p = frmEntregaBalanceCliente.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
				framedialog.setSize(keyboardx.getPreferredSize());		
				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);	
				framedialog.setVisible(true);					
				if (!(framedialog.isVisible())&&!(keyboardx.enEdicion))
					aceptado=keyboardx.Aceptado;
				}
			// A false aceptado covers three cases: the token did not match, the confirmation was
			// refused, or its dialog was closed while still editing.
			if(!aceptado)
			{
				result=false;
				throw new Exception(LangMan.getLanguageItem("MSG0097", Tools.config.getLanguage()));
			}
			idCliente=objC.getIdCliente();
			NombreCliente=objC.getDescripcion();
			result=true;
			}	
		}
		catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR, "");
		} finally {
			Obj=null;
			objC=null;			
			}
		return result;
	}
	/**
	 * Builds the receipt as a single string for Tools.printData. When visualizar is false, the
	 * configured printer head and head-cancel sequences are embedded; when true, they are left
	 * out. The text ends with the paper-cut sequence. Any failure is rethrown with an "Error
	 * Imprimiendo " prefix.
	 */
	private String crearDataMethod3(TransaccionesResultHelper Obj,Boolean visualizar, String concepto) throws Exception{
		String strData="";
		Integer numero=0;
		String []arrFecha= new String[0];
		char[]cutP=Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try{
				strData+=Tools.newLine;
				if(!visualizar)
					strData+= new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

				// At this point the string holds only the newline and the head sequence, so this
				// removal of 'v' does not touch any line added later.
				strData=strData.replace("v", "");
				strData+=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+Tools.newLine;
				if(!Tools.config.getLineaRecibo2().isEmpty())
					strData+=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2)+Tools.config.getLineaRecibo2().trim()+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));				
				if(!Tools.config.getLineaRecibo3().isEmpty())
					strData+= Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
				if(!Tools.config.getLineaRecibo4().isEmpty())
					strData+= Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
				strData+=Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
				arrFecha=Obj.getFecTransaccion().toString().split(" ");
				// The date and time line is printed only when the transaction date splits on
				// spaces into exactly three parts; any other shape omits it.
				if(arrFecha.length==3)//fecha, hora y AM/PM
				strData+="Fecha: " +arrFecha[0]+Tools.space(((Tools.config.getPrintFootLineCount()/2)-("Fecha: " +arrFecha[0]).length()))+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;
				// Frames the withdrawal title with (body width/2 - 4) dashes on each side, for
				// example 16 dashes each for a width of 40.
				strData+=Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-4)+"" +LangMan.getLanguageItem("LB_WITHDRAWAL", Language)+Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-4)+Tools.newLine;	
				strData+=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
				// This pattern keeps two decimals and groups thousands: 1234.5 prints as
				// "1,234.50" and 0.5 as ".50".
				DecimalFormat formatter = new DecimalFormat("#,###.00");
				strData+=""+LangMan.getLanguageItem("LB_CUSTOMERTEXT", Language)+": " + NombreCliente+Tools.newLine;	
				strData+=""+LangMan.getLanguageItem("LB_CONCEPT", Language)+":  " + concepto+Tools.newLine;
				strData+=""+LangMan.getLanguageItem("LB_AMOUNTTEXT", Language)+" : $ "+ formatter.format(Obj.getMonto()).toString()+Tools.newLine;
				strData+=Tools.Separator(" ")+Tools.newLine;
				strData+=""+LangMan.getLanguageItem("LB_RECEIVEDBY", Language)+" : " +Tools.newLine;				

				
				strData+=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
				strData+=Tools.config.getPieRecibo()+Tools.newLine;
				// These five blank lines feed paper past the printed text before the cut sequence.
				strData+=Tools.Separator(" ")+Tools.newLine;
				strData+=Tools.Separator(" ")+Tools.newLine;
				strData+=Tools.Separator(" ")+Tools.newLine;
				strData+=Tools.Separator(" ")+Tools.newLine;
				strData+=Tools.Separator(" ")+Tools.newLine;
					strData+=new String(cutP);
			return strData;
		}
		catch(Exception e){
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
	}
	/**
	 * Returns the id in the name of the first selected box, so "chk22" gives 22. It returns 0 when
	 * the array is null or no box is selected. A name without a numeric suffix throws
	 * NumberFormatException to the caller.
	 */
	private Integer chkTipoTransaccionGetCurrent(){
		Integer IdTipoTrans=0;
		if(arrchkTipoTransaccion!=null){
			for(JCheckBox chkTipo:arrchkTipoTransaccion){
				if(chkTipo.isSelected()){
					IdTipoTrans=Integer.parseInt(chkTipo.getName().replace("chk", ""));
					return IdTipoTrans;
				}
			}
			return IdTipoTrans;
		}
		else
			return IdTipoTrans;
	}	
	/**
	 * Only type 22 is handled; any other value, including 0, returns without doing anything or
	 * showing a message.
	 */
	private void GuardarMain(){
		Integer IdTipo = 0;
		IdTipo=chkTipoTransaccionGetCurrent();
		if(IdTipo==22)//Cliente Online
			GuardarVentaOnline();		
	}
	/**
	 * The && lets ValidarCliente's dialogs open only after Validar has passed, so a missing amount
	 * or ID never asks for client codes. On success it sends the transaction, prints, and closes
	 * the window. Any exception shows an error and leaves the window open with its fields intact.
	 */
	private void GuardarVentaOnline(){
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr= new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult=new TransaccionesResultHelper();
		Double dblMonto=0.0;
		String dataToPrint="";
		Gson ObjSon = new Gson();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		if(Validar() && ValidarCliente())
		{
			try{
				// Strips commas and the "$ " prefix before parsing, so "$ 1,250.00" becomes
				// 1250.0.
				dblMonto=Double.valueOf(txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));
				objtr.setConcepto("WITHDRAWAL BALANCE DATE "+Tools.getFechaLoteria().substring(0, 10));
				objtr.setFecTransaccion(Tools.getFechaLoteria().substring(0, 10));
				objtr.setIdTerminal(idTerminal);
				objtr.setMonto(dblMonto);
				// The reference is the 10-character lottery date, a dash, and
				// Tools.TerminalIdExterno.
				objtr.setReferencia(Tools.getFechaLoteria().substring(0, 10)+"-"+Tools.TerminalIdExterno);
				objtr.setIdTipoTrans(22);
				objtr.setIdCliente(idCliente);
				// Alongside type 22, the client sub-type 2 is sent for this payout.
				objtr.setIdTipoTransCliente(2);
				String data=ObjSon.toJson(objtr);					
				if(!Tools.config.getUseServiceApi())
					objresult=Obj.GuardarTR(data);
				else
					objresult=transaccionesRequest.GuardarTR(data);
				// The receipt concept comes from the server's result, not from the concept set on
				// the request.
				dataToPrint=crearDataMethod3(objresult, false, objresult.getConcepto());
				Tools.printData(dataToPrint);
				// Prints the same text a second time when a copy is requested.
				if(chkImprimirCopia.isSelected())
					Tools.printData(dataToPrint);
				// Posting WINDOW_CLOSING closes the frame the same way the title-bar close does,
				// so DISPOSE_ON_CLOSE applies.
				frmEntregaBalanceCliente.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregaBalanceCliente, WindowEvent.WINDOW_CLOSING));
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR, "");
			}
		}
	}	
	/**
	 * Checks both fields and shows a separate modal error for each failed check. An amount that
	 * does not parse counts as 0, so "abc" and "-5" both give MSG0002.
	 */
	private Boolean Validar(){
		Boolean Result=true;
		Double monto=0.0;
		try{monto=Double.valueOf(txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));}
		catch(NumberFormatException e){monto=0.0;}
		if(monto <= 0){
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0002");
			Result=false;}
		if(txtIdentificadorPersona.getText().isEmpty()){
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0120");
			Result=false;}
		return Result;
	}
	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(157, 356, 144, 39);
		}
		return btnLimpiar;
	}
	/**
	 * Clears only the two input fields; idCliente and NombreCliente keep their values until the
	 * next successful ValidarCliente.
	 */
	private void Limpiar() {
		txtMontoRecibido.setText("");
		txtIdentificadorPersona.setText("");		
	}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posts a closing event rather than calling dispose, so window listeners run
					// as with the title-bar close.
					frmEntregaBalanceCliente.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregaBalanceCliente, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(304, 356, 144, 39);
		}
		return btnSalir;
	}
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 72, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 72, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(78, 104, 399, 23);
		}
		return lblUsuario;
	}	
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(82, 69, 314, 28);
		}
		return lblBancaNombre;
	}
	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
			separator.setBackground(Color.GRAY);
			separator.setBounds(26, 183, 465, -24);
		}
		return separator;
	}
	private JSeparator getSeparator_1() {
		if (separator_1 == null) {
			separator_1 = new JSeparator();
			separator_1.setBounds(0, 136, 624, 9);
		}
		return separator_1;
	}
	private JTextField getTxtMontoRecibido() {
		if (txtMontoRecibido == null) {
			txtMontoRecibido = new JTextField();
			((AbstractDocument) txtMontoRecibido.getDocument()).setDocumentFilter(new MyDocumentFilter(11));
			txtMontoRecibido.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Enter moves the cursor on to the ID field instead of saving.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						txtIdentificadorPersona.requestFocus();
					}
				}
			});
			txtMontoRecibido.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoRecibido.setColumns(10);			
			txtMontoRecibido.setBounds(194, 229, 158, 39);
		}
		return txtMontoRecibido;
	}
	private JLabel getLblMontoRecibido() {
		if (lblMontoRecibido == null) {
			lblMontoRecibido = new JLabel("Monto Comprar");
			lblMontoRecibido.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoRecibido.setBounds(0, 229, 184, 39);
		}
		return lblMontoRecibido;
	}
	/**
	 * Called by the constructor after initialize.
	 */
	private void validarConfiguracion(){
	}
	private JPanel getPanel_TipoTransaccion() {
		if (panel_TipoTransaccion == null) {
			panel_TipoTransaccion = new JPanel();
			panel_TipoTransaccion.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_TipoTransaccion.setEnabled(true);
			panel_TipoTransaccion.setBackground(Color.WHITE);
			panel_TipoTransaccion.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_TipoTransaccion.setBounds(10, 146, 588, 74);
			
			TitledBorder border=new TitledBorder("Sale To");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);			
			panel_TipoTransaccion.setBorder(border);
			// The cast holds because a new JPanel starts with a FlowLayout, which is set here to
			// left alignment with no gaps.
			FlowLayout fl_panel_TipoTransaccion = (FlowLayout) panel_TipoTransaccion.getLayout();
			fl_panel_TipoTransaccion.setAlignment(FlowLayout.LEFT);
			fl_panel_TipoTransaccion.setVgap(0);
			fl_panel_TipoTransaccion.setHgap(0);
		}
		return panel_TipoTransaccion;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			// Starts the keypad-then-keyboard entry flow, which saves on its own when both entries
			// are given.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(449, 356, 132, 39);
		}
		return button;
	}
	private JLabel getLblIdOficial() {
		if (lblIdOficial == null) {
			lblIdOficial = new JLabel("ID Oficial / Pasaporte");
			lblIdOficial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblIdOficial.setBounds(0, 283, 184, 39);
		}
		return lblIdOficial;
	}
	private JTextField getTxtIdentificadorPersona() {
		if (txtIdentificadorPersona == null) {
			txtIdentificadorPersona = new JTextField();
			txtIdentificadorPersona.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						// Enter in the ID field saves in the same way as clicking the payout
						// button.
						GuardarMain();
					}
				}
			});
			txtIdentificadorPersona.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtIdentificadorPersona.setColumns(10);
			txtIdentificadorPersona.setBounds(194, 283, 215, 39);
		}
		return txtIdentificadorPersona;
	}
}
