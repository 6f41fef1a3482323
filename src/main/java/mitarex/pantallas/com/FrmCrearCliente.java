/*
 * Builds a Swing window for registering a customer from a full name, phone, email and personal ID,
 * with a one-time code check before saving. The user first presses the email or WhatsApp button,
 * which validates the fields and calls CustomerRequest.SendTokenToCreateAccount. A non-empty
 * returned token is kept in the shared `token` field, and the code field and Save button are
 * shown. Save runs Validar, which requires the typed code to equal that token, then calls
 * SaveCustomer with the token's request id. Editing email or phone by keystroke resets `token` and
 * hides the code widgets, so a new code must be sent; clicking a field opens a modal touch
 * keyboard instead of typing.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.CustomerRequest;
import mitarex.Requests.helper.CustomerHelper;
import mitarex.Requests.helper.CustomerRegistroHelper;

import tools.LangMan;
import tools.LowerCaseFilter;
import tools.MyDocumentFilter;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmCrearCliente {
	
	/**
	 * Public so callers can show the window; it is built in initialize with a null layout and
	 * DISPOSE_ON_CLOSE.
	 */
	public JFrame frmCrearCliente;
	private JPanel panel;
	private JLabel label;
	
	private JButton cmdGuardar;
	
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JTextField txtNombre;
	private JLabel lblPrimerNombre;
	String[] arrDatoFecha = new String[] {};
	/**
	 * Values 1, 2 and 3 match the case labels in mostrarMensaje's switch: error, information and
	 * warning.
	 */
	private static Integer MENSAJE_ERROR = 1;
	private static Integer MENSAJE_INFO = 2;
	private static Integer MENSAJE_WAR = 3;
	/**
	 * Created directly in initialize rather than through a lazy getter, so it exists only after
	 * initialize has run; SetLanguage depends on that.
	 */
	JLabel lblEntregaDeEfctivo ;
	private JButton button;
	private JLabel lblEmail;
	private JTextField txtEmail;
	private JLabel lblTelefono;
	private JTextField txtTelefono;
	private JButton cmdEnviarCodigoEmail;
	private JTextField txtCodigo;
	private JLabel lblEnveElCdigo;
	private JLabel lblPromocionActual;
	private JButton cmdTecladoCodigo;
	/**
	 * Holds the helper returned by the last successful code send; Validar compares its token with
	 * txtCodigo, and GuardarCustomer uses it as the temporary password and for the request id.
	 * Replaced with a fresh helper whenever the code is invalidated or the form is cleared.
	 */
	private CustomerRegistroHelper token = new CustomerRegistroHelper();
	private JLabel lblIdOfcial;
	private JTextField txtIdentificador;
	private JButton cmdEnviarCodigoEmailWhatsApp;
	/**
	 * JTextArea used as a wrapping, read-only label; it stays hidden until a code has been sent.
	 */
	private JTextArea lblColoqueAquiEl;
	private JTextArea lblElIdDebe;
	
	//Cuadro de mensaje generico
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){
		
		// When messageCode is non-empty it replaces message with the translated text, so callers
		// pass either ("" , type, key) or (raw text, type, "") as with exception messages.
		String[] arrErrores = {};
		String titulo = "";
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage()); 
		}
		// Guards against a null message, which can come from Exception.getMessage() or from a
		// missing translation, so the split and concatenation below cannot fail.
		if (message == null) {
			message = "";
		}
		//Tipo de Mensaje
		switch (tipomensaje) {
			case 1: //Error
				// Error texts may pack several messages separated by '|'; for "A|B" the loop
				// rebuilds message as "A" + newLine + "B" + newLine. A text with no '|' yields one
				// element and is left unchanged.
				arrErrores = message.split("[|]");
				if (arrErrores.length>1) {
					message = "";
					for (String mensaje : arrErrores) {
						message = message + mensaje + Tools.newLine;
					}
				}				
				titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());				
				break;
			case 2://Informacion
				titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
				break;
			// Warnings reuse the information title key.
			case 3://Warning
				titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
				break;
			default:
				break;
		}
		Boolean aceptado = true;

		// Modal dialog owned by the frame; setVisible(true) below blocks until the message panel
		// closes it.
		JDialog framedialog = new JDialog(frmCrearCliente, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmCrearCliente.getSize(); 
		Point p = frmCrearCliente.getLocation(); 
		// Places the dialog a quarter of the frame's size from its corner; with the frame at
		// (100,100) and size 754x540 this gives (288,235). The final setBounds fixes it at
		// 500x330, overriding the earlier pack and setSize.
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible() && keyboard.enEdicion == false) {
			aceptado = (keyboard.Aceptado);
		}
	}	
	
	/**
	 * Create the application.
	 */
	public FrmCrearCliente() {
		// Order matters: initialize creates every component that SetLanguage later relabels,
		// including lblEntregaDeEfctivo, so swapping these calls would dereference null fields.
		initialize();
		validarConfiguracion();	
		SetLanguage();
	}

	/**
	 * Replaces the hard-coded Spanish defaults set in the getters with texts looked up for the
	 * configured language.
	 */
	private void SetLanguage() {
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));	  		
		frmCrearCliente.setTitle(LangMan.getLanguageItem("LB_CREATEACCOUNT", Tools.config.getLanguage()));
		lblEntregaDeEfctivo.setText(LangMan.getLanguageItem("LB_CREATEACCOUNT", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
		lblPrimerNombre.setText(LangMan.getLanguageItem("LB_NOMBRECOMPLETO", Tools.config.getLanguage()));
		lblTelefono.setText(LangMan.getLanguageItem("LB_TELEFONO", Tools.config.getLanguage()));
		lblEmail.setText(LangMan.getLanguageItem("LB_EMAIL", Tools.config.getLanguage()));
		cmdEnviarCodigoEmail.setText(LangMan.getLanguageItem("CMDENVIARCODIGOMAIL", Tools.config.getLanguage()));
		cmdEnviarCodigoEmailWhatsApp.setText(LangMan.getLanguageItem("CMDENVIARCODIGOWHAT", Tools.config.getLanguage()));		
		lblEnveElCdigo.setText(LangMan.getLanguageItem("LB_ENVIARCODIGO", Tools.config.getLanguage()));		
		lblColoqueAquiEl.setText(LangMan.getLanguageItem("LB_COLOCARCODIGO", Tools.config.getLanguage()));
		lblIdOfcial.setText(LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()));
		lblElIdDebe.setText(LangMan.getLanguageItem("MSG0123", Tools.config.getLanguage()));
	}

	/**
	 * Shows the numeric keypad modally and returns its text only when the dialog has closed and
	 * the panel reports enEdicion false; otherwise it returns "", which every caller treats as no
	 * input.
	 */
	private String getKeyboardNumber(String message,JFrame frameRelated){
		String result = "";
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frameRelated.getSize(); 
		Point p = frameRelated.getLocation(); 
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 450, 330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible() && keyboard.enEdicion == false) {				
			result = keyboard.txtNumero.getText();
		}
		return result;
	}	

	/**
	 * Unlike getKeyboardNumber, this writes the keyboard's text straight into the given field, so
	 * the field keeps its old value when the panel ends still in edit mode. The dialog is sized
	 * 800x400 for the full text keyboard.
	 */
	private void getKeyboardText(JTextField txt,String message,JFrame frameRelated){		
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlKeyboardHX keyboardhx = new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboardhx);
		Dimension parentSize = frameRelated.getSize(); 
		Point p = frameRelated.getLocation(); 
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboardhx.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800, 400);
		framedialog.setVisible(true);
		if (!framedialog.isVisible() && keyboardhx.enEdicion == false) {				
			txt.setText(keyboardhx.txtNumero.getText());
		}
	}	

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmCrearCliente = new JFrame();
		frmCrearCliente.setTitle(LangMan.getLanguageItem("LB_CREATEACCOUNT", Tools.config.getLanguage()));
		frmCrearCliente.getContentPane().setBackground(Color.WHITE);
		// Null layout: each getter's setBounds gives the absolute position of its component.
		frmCrearCliente.getContentPane().setLayout(null);
		frmCrearCliente.getContentPane().add(getPanel());
		frmCrearCliente.getContentPane().add(getCmdRecibir());
		frmCrearCliente.getContentPane().add(getBtnLimpiar());
		frmCrearCliente.getContentPane().add(getBtnSalir());
		frmCrearCliente.getContentPane().add(getLabel_1());
		frmCrearCliente.getContentPane().add(getLabel_2());
		frmCrearCliente.getContentPane().add(getLblUsuario());
		frmCrearCliente.getContentPane().add(getLblBancaNombre());
		frmCrearCliente.getContentPane().add(getSeparator());
		frmCrearCliente.getContentPane().add(getSeparator_1());
		frmCrearCliente.getContentPane().add(getTxtNombre());
		frmCrearCliente.getContentPane().add(getLblPrimerNombre());
		// Frame is 754x540 at (100,100); mostrarMensaje and the keyboard dialogs position
		// themselves relative to this size and location.
		frmCrearCliente.setBounds(100, 100, 754, 540);
		// Must run after getLblBancaNombre and getLblUsuario above have created these labels.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);	 		
		lblEntregaDeEfctivo = new JLabel(LangMan.getLanguageItem("LB_CREATEACCOUNT", Tools.config.getLanguage()));
		lblEntregaDeEfctivo.setFont(new Font("Dialog", Font.BOLD, 18));
		lblEntregaDeEfctivo.setBounds(142, 0, 384, 48);
		frmCrearCliente.getContentPane().add(lblEntregaDeEfctivo);
		frmCrearCliente.getContentPane().add(getCmdKeyBoardEntry());
		frmCrearCliente.getContentPane().add(getLblEmail());
		frmCrearCliente.getContentPane().add(getTxtEmail());
		frmCrearCliente.getContentPane().add(getLblTelefono());
		frmCrearCliente.getContentPane().add(getTxtTelefono());
		frmCrearCliente.getContentPane().add(getCmdEnviarCodigoEmail());
		frmCrearCliente.getContentPane().add(getTxtCodigo());
		frmCrearCliente.getContentPane().add(getLblEnveElCdigo());
		frmCrearCliente.getContentPane().add(getLblPromocionActual());
		frmCrearCliente.getContentPane().add(getCmdTecladoCodigo());
		frmCrearCliente.getContentPane().add(getLblIdOfcial());
		frmCrearCliente.getContentPane().add(getTxtIdentificador());
		frmCrearCliente.getContentPane().add(getCmdEnviarCodigoEmailWhatsApp());
		frmCrearCliente.getContentPane().add(getLblColoqueAquiEl());		
		frmCrearCliente.getContentPane().add(getLblElIdDebe());
		
		frmCrearCliente.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Puts the cursor in the name field once the window first opens, since Enter in each field
		// moves focus on to the next.
		frmCrearCliente.addWindowListener(new WindowAdapter() {
	        @Override
	        public void windowOpened(WindowEvent e) {
	        	txtNombre.requestFocus();
	        }
	    });		
	}	 
	
	/**
	 * Checks before sending a code. Every failing check shows its own error dialog, so the user
	 * may see several in a row; Result only ever moves from true to false.
	 */
	private Boolean ValidarCodigoValidacion(Integer IdTipoNotificacion){
		Boolean Result = true;

		if (txtIdentificador.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0120");	
			Result = false;
		}		
		
		// Email is required only for the email channel, and the format check runs only if the ID
		// and email presence checks passed; for example an empty ID with a malformed email shows
		// only the ID message.
		if (IdTipoNotificacion == Tools.IdTipoNotEmail) {
			//Valida el email
			if (txtEmail.getText().isEmpty()) {
				mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0110");	
				Result = false;
			}
			
			//Valida si es un email valido
			if (Result) {
				if (!Tools.isValidEmail(txtEmail.getText())) {
					mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0122");	//Email Invalido
					Result = false;
				}
			}
		}
		
		// The phone is required only when sending by WhatsApp.
		if (IdTipoNotificacion == Tools.IdTipoNotWhatsApp) {
			if (txtTelefono.getText().isEmpty()) {
				mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0113");
				Result = false;
			}
		}
		
		return Result;
	}
	
	/*Enviar codigo de validacion para crear cliente*/
	private void EnviarCodigoValidacion(Integer IdTipoNotificacion){
		// Sends the verification code by the chosen channel. On success it stores the returned
		// helper in `token` and reveals the code entry and Save button; on failure it hides them.
		CustomerRequest service = new CustomerRequest();
		CustomerRegistroHelper tokenResult = new CustomerRegistroHelper();
		try {
			if (ValidarCodigoValidacion(IdTipoNotificacion)) {				
				// Shows the "sending" caption on the pressed button; the finally block restores
				// both captions whatever the outcome.
				if (IdTipoNotificacion == Tools.IdTipoNotEmail)  {
					cmdEnviarCodigoEmail.setText(LangMan.getLanguageItem("LBENVIANDO", Tools.config.getLanguage()));
				}
				else if (IdTipoNotificacion == Tools.IdTipoNotWhatsApp) {
					cmdEnviarCodigoEmailWhatsApp.setText(LangMan.getLanguageItem("LBENVIANDO", Tools.config.getLanguage()));
				}	
					
				// Email, ID and phone are always sent together, whichever channel was chosen.
				tokenResult = service.SendTokenToCreateAccount(txtEmail.getText(),txtIdentificador.getText(), txtTelefono.getText(),IdTipoNotificacion);
			    // An empty token is treated as a failed send; `token` keeps its previous value in
			    // this branch.
			    if (tokenResult.getToken().isEmpty()) {
			    	mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0116");
			    	cmdTecladoCodigo.setVisible(false);
					txtCodigo.setVisible(false);
					lblColoqueAquiEl.setVisible(false);
			    }
			    else  {
			    	// From here on Validar compares the typed code against this token and
			    	// GuardarCustomer uses its request id.
			    	token = tokenResult;
			    	mostrarMensaje("",MENSAJE_INFO, "MSG0119");
					cmdTecladoCodigo.setVisible(true);
					txtCodigo.setVisible(true);
					lblColoqueAquiEl.setVisible(true);
					cmdGuardar.setEnabled(true);
					cmdGuardar.setVisible(true);	
					txtCodigo.requestFocus();
			    }
			}
		}
		catch(Exception ex){
			// Exceptions from validation or the request are shown as their raw message, with no
			// translation key.
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR,"");
		}
		finally {
			service = null;
			cmdEnviarCodigoEmail.setText(LangMan.getLanguageItem("CMDENVIARCODIGOMAIL", Tools.config.getLanguage()));
			cmdEnviarCodigoEmailWhatsApp.setText(LangMan.getLanguageItem("CMDENVIARCODIGOWHAT", Tools.config.getLanguage()));
		}
	}
	
	/**
	 * Saves the customer only when Validar passes; field mapping: name to descripcion, email to
	 * IdUsuario, typed code to Token, ID to IdentificadorPersona, and the sent token as the
	 * temporary password.
	 */
	private void GuardarCustomer(){
		CustomerRequest service = new CustomerRequest();
		CustomerHelper customer = new CustomerHelper();
		
		if(Validar())
		{	
			try 
			{
				customer.setDescripcion(txtNombre.getText());
				customer.setTelefono(txtTelefono.getText());
				customer.setContrasena(token.getToken()); //Clave temporal
				customer.setIdUsuario(txtEmail.getText());//Sera el Email
				customer.setToken(txtCodigo.getText());
				customer.setIdentificadorPersona(txtIdentificador.getText());//pasaporte o identificador unico
				// The returned helper replaces the local one; its IdCliente decides the outcome.
				customer = service.SaveCustomer(customer,token.getIdSolicitud());

				// A positive IdCliente means the record was created; posting WINDOW_CLOSING takes
				// the same path as the close box, so DISPOSE_ON_CLOSE disposes the frame.
				if (customer.getIdCliente() > 0) {
					mostrarMensaje("",MENSAJE_INFO, "MSG0114");
					frmCrearCliente.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmCrearCliente, WindowEvent.WINDOW_CLOSING));
				}
				else {
					mostrarMensaje("",MENSAJE_ERROR, "MSG0115");
				}
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(),MENSAJE_ERROR,"");
			 }
		}
	}		
	
	/**
	 * Fills txtCodigo from the numeric keypad; an empty result shows the missing-code error and
	 * leaves the field unchanged.
	 */
	private void SetCodigoByKeyBoard(){
		String codigo = "";
		//teclado
		codigo = getKeyboardNumber(LangMan.getLanguageItem("MSG0117", Tools.config.getLanguage()),frmCrearCliente);				
		if (codigo.isEmpty()) {
			mostrarMensaje("",MENSAJE_ERROR, "MSG0111");					
		}else  {
			txtCodigo.setText(codigo);
		}
	}	
	
	/**
	 * Called when the email or phone is edited, so a code sent for the old contact data cannot be
	 * used. The fresh helper makes Validar's token comparison fail until a new code is sent.
	 */
	private void InvalidarCodigoEnviado(){
		cmdGuardar.setEnabled(false);
		cmdGuardar.setVisible(false);
		cmdTecladoCodigo.setVisible(false);						
		txtCodigo.setVisible(false);
		lblColoqueAquiEl.setVisible(false);
		token = new CustomerRegistroHelper();
	}
	
	/**
	 * Guided entry that opens a keyboard for name, phone, email and ID in turn. Each step shows an
	 * error when its result is empty but does not stop the sequence.
	 */
	private void SetKeyBoard(){
		String result = "";
		
		//Nombre Completo
		getKeyboardText(txtNombre, LangMan.getLanguageItem("LB_NOMBRECOMPLETO", Tools.config.getLanguage()),frmCrearCliente);				
		if (txtNombre.getText().isEmpty()) {
			mostrarMensaje("",MENSAJE_ERROR, "MSG0109");
		}
		
		//Telefono
		result = getKeyboardNumber(LangMan.getLanguageItem("LB_TELEFONO", Tools.config.getLanguage()),frmCrearCliente);				
		// An empty keypad result keeps the previous phone and shows the missing-phone error.
		if (result .isEmpty()) {
			mostrarMensaje("",MENSAJE_ERROR, "MSG0113");					
		}else  {
			txtTelefono.setText(result);
		}
		
		//Email
		getKeyboardText(txtEmail, LangMan.getLanguageItem("LB_EMAIL", Tools.config.getLanguage()),frmCrearCliente);				
		if (txtEmail.getText().isEmpty()) {
			mostrarMensaje("",MENSAJE_ERROR, "MSG0110");
		}
		
		//Identificador Unico
		getKeyboardText(txtIdentificador, LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()),frmCrearCliente);				
		if (txtIdentificador.getText().isEmpty()) {
			mostrarMensaje("",MENSAJE_ERROR, "MSG0120");
		}
		else {
			// The information message is shown only when the ID ended up non-empty.
			mostrarMensaje("",MENSAJE_INFO, "MSG0118");
		}
		
	}	
	
	/**
	 * Final check before saving. All presence checks run independently and each failure shows its
	 * own message; either email or phone is enough for contact, as only both empty is rejected.
	 */
	private Boolean Validar(){		
		Boolean Result = true;
		
		//Validar que no esten vacio
		if (txtNombre.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0109");
			Result = false;
		}
				
		if (txtEmail.getText().isEmpty() && txtTelefono.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0121");
			Result = false;
		}

		if (txtIdentificador.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0120");	
			Result = false;
		}
		
		if (txtCodigo.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0111");
			Result = false;
		}
		
		// Exact, case-sensitive comparison: with a token "4821", typing "4821 " fails. After
		// Limpiar or InvalidarCodigoEnviado the token is a fresh helper, so any typed code fails
		// until a new send.
		if (!token.getToken().equals(txtCodigo.getText())) {
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0112");
			Result = false;
		}
		
		// The email format is checked only when all earlier checks passed and an email was given;
		// a phone-only registration skips it.
		if (Result) {
			if (!txtEmail.getText().isEmpty()) {
				if (!Tools.isValidEmail(txtEmail.getText())) {
					mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0122");	//Email Invalido
					Result = false;
				}
			}
		}
		
		return Result;
	}	
	
	/**
	 * This method initializes btnLimpiar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnLimpiar() {
		// Lazy getter: the button is built once and reused. It listens for mouseClicked, so only a
		// mouse click, not keyboard activation, clears the form.
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(229, 409, 144, 39);
		}
		return btnLimpiar;
	}
	
	/**
	 * Empties every input, hides the code widgets and drops the stored token. Setting text
	 * programmatically fires no key events, so the reset is done here directly; Save's visibility
	 * is left as it is.
	 */
	private void Limpiar(){
		txtNombre.setText("");
		txtCodigo.setText("");
		txtEmail.setText("");
		txtCodigo.setText("");
		txtIdentificador.setText("");
		txtTelefono.setText("");
		
		cmdTecladoCodigo.setVisible(false);
		txtCodigo.setVisible(false);
		lblColoqueAquiEl.setVisible(false);
		token = new CustomerRegistroHelper();
	}		
	
	/**
	 * This method initializes btnSalir	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posts WINDOW_CLOSING rather than calling dispose, so any window listeners
					// run just as for the close box.
					frmCrearCliente.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmCrearCliente, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(376, 409, 144, 39);
		}
		return btnSalir;
	}

	/**
	 * This method initializes label_1	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLabel_1() {
		if (label_1 == null) {
			// Placeholder caption; SetLanguage replaces it with the LB_BRANCH translation.
			label_1 = new JLabel("Banca");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 72, 23);
		}
		return label_1;
	}

	/**
	 * This method initializes label_2	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLabel_2() {
		if (label_2 == null) {
			// Placeholder caption; SetLanguage replaces it with the LB_USER translation.
			label_2 = new JLabel("Usuario");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 72, 20);
		}
		return label_2;
	}

	/**
	 * This method initializes lblUsuario	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			// Starts empty; initialize fills it with Tools.UsuarioNombre.
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(78, 104, 399, 23);
		}
		return lblUsuario;
	}

	/**
	 * This method initializes lblBancaNombre	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			// Starts empty; initialize fills it with the branch name and external id in
			// parentheses.
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(82, 69, 314, 28);
		}
		return lblBancaNombre;
	}

	/**
	 * This method initializes separator	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
			separator.setBackground(Color.GRAY);
			separator.setBounds(26, 183, 465, -24);
		}
		return separator;
	}

	/**
	 * This method initializes separator_1	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	private JSeparator getSeparator_1() {
		if (separator_1 == null) {
			separator_1 = new JSeparator();
			separator_1.setBounds(0, 136, 725, 9);
		}
		return separator_1;
	}

	/**
	 * This method initializes txtNombre	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtNombre() {
		if (txtNombre == null) {
			txtNombre = new JTextField();
			// Clicking opens the text keyboard; when the name ends up empty the missing-name error
			// is shown.
			txtNombre.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					//Nombre Completo
					getKeyboardText(txtNombre, LangMan.getLanguageItem("LB_NOMBRECOMPLETO", Tools.config.getLanguage()),frmCrearCliente);				
					if (txtNombre.getText().isEmpty()) {
						mostrarMensaje("",MENSAJE_ERROR, "MSG0109");
					}
				}
			});
			((AbstractDocument) txtNombre.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombre.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// Enter moves focus to the phone, following the tab order name, phone, email,
					// ID, code.
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						txtTelefono.requestFocus();
					}
				}
			});
			txtNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombre.setColumns(10);
			txtNombre.setBounds(0, 183, 207, 39);
		}
		return txtNombre;
	}
	
	/**
	 * This method initializes lblPrimerNombre	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblPrimerNombre() {
		if (lblPrimerNombre == null) {
			lblPrimerNombre = new JLabel("Nombre Completo");
			lblPrimerNombre.setFont(new Font("Dialog", Font.BOLD, 14));
			lblPrimerNombre.setBounds(0, 143, 184, 39);
		}
		return lblPrimerNombre;
	}

	private void validarConfiguracion(){
	}
	
	/**
	 * This method initializes button	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCmdKeyBoardEntry() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					SetKeyBoard();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(521, 409, 132, 39);
		}
		return button;
	}
	/**
	 * This method initializes lblEmail	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblEmail() {
		if (lblEmail == null) {
			lblEmail = new JLabel("Email");
			lblEmail.setFont(new Font("Dialog", Font.BOLD, 14));
			lblEmail.setBounds(380, 143, 184, 39);
		}
		return lblEmail;
	}
	
	/**
	 * This method initializes txtEmail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtEmail() {
		if (txtEmail == null) {
			txtEmail = new JTextField();
			txtEmail.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					//Email
					String emailAnterior = txtEmail.getText();
					getKeyboardText(txtEmail, LangMan.getLanguageItem("LB_EMAIL", Tools.config.getLanguage()),frmCrearCliente);				
					if (!txtEmail.getText().equals(emailAnterior)) {
						InvalidarCodigoEnviado();
					}
					if (txtEmail.getText().isEmpty()) {
						mostrarMensaje("",MENSAJE_ERROR, "MSG0110");
					}	
				}
			});
			
			txtEmail.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) { 
					// Enter moves to the ID field only when an email is present; any other key,
					// arrows included, invalidates the sent code.
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						if (!txtEmail.getText().isEmpty()) {
							txtIdentificador.requestFocus();
						}
					}
					else {
						InvalidarCodigoEnviado();
					}
				}
			});
			((AbstractDocument)txtEmail.getDocument()).setDocumentFilter(new LowerCaseFilter());
			txtEmail.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail.setColumns(10);
			txtEmail.setBounds(380, 183, 337, 39);
		}
		return txtEmail;
	}
	/**
	 * This method initializes lblTelefono	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblTelefono() {
		if (lblTelefono == null) {
			lblTelefono = new JLabel("T\u00e9lefono");
			lblTelefono.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTelefono.setBounds(211, 143, 164, 39);
		}
		return lblTelefono;
	}
	
	/**
	 * This method initializes txtTelefono	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtTelefono() {
		if (txtTelefono == null) {
			txtTelefono = new JTextField();
			txtTelefono.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					//Telefono
					String result = getKeyboardNumber(LangMan.getLanguageItem("LB_TELEFONO", Tools.config.getLanguage()),frmCrearCliente);				
					if (result .isEmpty()) {
						mostrarMensaje("",MENSAJE_ERROR, "MSG0113");					
					}else  {
						txtTelefono.setText(result);
					}					
				}
			});
			((AbstractDocument)txtTelefono.getDocument()).setDocumentFilter(new MyDocumentFilter(12));
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) { 
					// Enter moves on to the email only when a phone is present; any other key
					// invalidates the sent code.
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						if (!txtTelefono.getText().isEmpty()) {
							txtEmail.requestFocus();
						}
					}
					else {
						InvalidarCodigoEnviado();
					}
				}
			});
			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(211, 183, 164, 39);
		}
		return txtTelefono;
	}
	/**
	 * This method initializes cmdEnviarCodigoEmail	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCmdEnviarCodigoEmail() {
		if (cmdEnviarCodigoEmail == null) {
			cmdEnviarCodigoEmail = new JButton("Por Email");
			cmdEnviarCodigoEmail.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Sends the code by email; ValidarCodigoValidacion then requires a well-formed
					// email.
					EnviarCodigoValidacion(Tools.IdTipoNotEmail);
				}
			});
			cmdEnviarCodigoEmail.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEnviarCodigoEmail.setBounds(340, 256, 184, 39);
		}
		return cmdEnviarCodigoEmail;
	}
	/**
	 * This method initializes txtCodigo	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtCodigo() {
		if (txtCodigo == null) {
			txtCodigo = new JTextField();
			// Hidden until a code has been sent successfully; EnviarCodigoValidacion shows it and
			// InvalidarCodigoEnviado and Limpiar hide it again.
			txtCodigo.setVisible(false);
			txtCodigo.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) { 
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						// Enter with a non-empty code saves directly, the same as pressing Save.
						if (!txtCodigo.getText().isEmpty()) {
							GuardarCustomer();
						}
					}
				}
			});
			txtCodigo.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCodigo.setColumns(10);
			txtCodigo.setBounds(340, 298, 227, 39);
		}
		return txtCodigo;
	}
	/**
	 * This method initializes lblEnveElCdigo	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblEnveElCdigo() {
		if (lblEnveElCdigo == null) {
			// Placeholder caption; SetLanguage replaces it with the LB_ENVIARCODIGO translation.
			lblEnveElCdigo = new JLabel("Envíe el código de crear el cliente");
			lblEnveElCdigo.setForeground(new Color(30, 144, 255));
			lblEnveElCdigo.setFont(new Font("Dialog", Font.BOLD, 12));
			lblEnveElCdigo.setBounds(340, 224, 337, 39);
		}
		return lblEnveElCdigo;
	}
	
	/**
	 * This method initializes lblPromocionActual	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblPromocionActual() {
		if (lblPromocionActual == null) {
			// Shows "---" and is not relabelled by SetLanguage or any other code here.
			lblPromocionActual = new JLabel("---");
			lblPromocionActual.setForeground(new Color(30, 144, 255));
			lblPromocionActual.setFont(new Font("Dialog", Font.BOLD, 12));
			lblPromocionActual.setBounds(135, 33, 484, 39);
		}
		return lblPromocionActual;
	}
	
	/**
	 * This method initializes cmdTecladoCodigo	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCmdTecladoCodigo() {
		if (cmdTecladoCodigo == null) {
			cmdTecladoCodigo = new JButton(Tools.IMG_KEYBOARD);
			// Hidden alongside txtCodigo until a code has been sent.
			cmdTecladoCodigo.setVisible(false);
			cmdTecladoCodigo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Lets the user type the received code on the numeric keypad.
					SetCodigoByKeyBoard();
				}
			});
			cmdTecladoCodigo.setForeground(Color.GRAY);
			cmdTecladoCodigo.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdTecladoCodigo.setBackground(Color.WHITE);
			cmdTecladoCodigo.setBounds(571, 299, 97, 39);
		}
		return cmdTecladoCodigo;
	}
	private JPanel getPanel() {
		if (panel == null) {
			// Small panel in the top-left corner holding the logo label.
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
	 * This method initializes cmdGuardar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCmdRecibir() {
		if (cmdGuardar == null) {
			// Builds the Save button stored in cmdGuardar. It starts visible;
			// EnviarCodigoValidacion and InvalidarCodigoEnviado show or hide it later.
			cmdGuardar = new JButton("Guardar");			
			cmdGuardar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {					
					GuardarCustomer();					
				}
			});
			
			cmdGuardar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGuardar.setBounds(82, 409, 144, 39);
		}
		return cmdGuardar;
	}
	
	/**
	 * This method initializes lblIdOfcial	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblIdOfcial() {
		if (lblIdOfcial == null) {
			// Placeholder caption; SetLanguage replaces it with the LBPERSONALID translation.
			lblIdOfcial = new JLabel("ID Oficial / Pasaporte");
			lblIdOfcial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblIdOfcial.setBounds(0, 223, 337, 39);
		}
		return lblIdOfcial;
	}
	/**
	 * This method initializes txtIdentificador	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getTxtIdentificador() {
		if (txtIdentificador == null) {
			txtIdentificador = new JTextField();
			txtIdentificador.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					//Identificador Unico
					getKeyboardText(txtIdentificador, LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()),frmCrearCliente);				
					if (txtIdentificador.getText().isEmpty()) {
						mostrarMensaje("",MENSAJE_ERROR, "MSG0120");
					}
					else {
						mostrarMensaje("",MENSAJE_INFO, "MSG0118");
					}
					
				}
			});
			((AbstractDocument) txtIdentificador.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtIdentificador.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) { 
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						// Enter moves to the code field only when an ID is present; editing the ID
						// does not invalidate a sent code.
						if (!txtIdentificador.getText().isEmpty()) {
							txtCodigo.requestFocus();
						}
					}
				}
			});
			txtIdentificador.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtIdentificador.setColumns(10);
			txtIdentificador.setBounds(0, 257, 207, 39);
		}
		return txtIdentificador;
	}
	/**
	 * This method initializes cmdEnviarCodigoEmailWhatsApp	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCmdEnviarCodigoEmailWhatsApp() {
		if (cmdEnviarCodigoEmailWhatsApp == null) {
			cmdEnviarCodigoEmailWhatsApp = new JButton("Por Whatsapp");
			cmdEnviarCodigoEmailWhatsApp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Sends the code by WhatsApp; ValidarCodigoValidacion then requires a phone
					// number.
					EnviarCodigoValidacion(Tools.IdTipoNotWhatsApp);
				}
			});
			cmdEnviarCodigoEmailWhatsApp.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEnviarCodigoEmailWhatsApp.setBounds(524, 256, 193, 39);
		}
		return cmdEnviarCodigoEmailWhatsApp;
	}
	/**
	 * This method initializes lblColoqueAquiEl	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getLblColoqueAquiEl() {
		if (lblColoqueAquiEl == null) {
			// Styled as a label: not editable or focusable and transparent, with word wrap so the
			// long hint fits in its 280x68 bounds.
			lblColoqueAquiEl = new JTextArea();
			lblColoqueAquiEl.setVisible(false);
			lblColoqueAquiEl.setWrapStyleWord(true);  
			lblColoqueAquiEl.setLineWrap(true);
			lblColoqueAquiEl.setOpaque(false);
			lblColoqueAquiEl.setEditable(false);  
			lblColoqueAquiEl.setFocusable(false);  
			lblColoqueAquiEl.setForeground(new Color(30, 144, 255));
			lblColoqueAquiEl.setFont(new Font("Dialog", Font.BOLD, 12));
			lblColoqueAquiEl.setBackground(UIManager.getColor("Label.background"));			
			// Spanish default; SetLanguage replaces it with the LB_COLOCARCODIGO translation.
			lblColoqueAquiEl.setText("Coloque aqui el código recibido en el email o whatsapp del cliente");
			lblColoqueAquiEl.setBounds(339, 339, 280, 68);
		}
		return lblColoqueAquiEl;
	}
	
	/**
	 * This method initializes lblElIdDebe	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getLblElIdDebe() {
		if (lblElIdDebe == null) {
			// Same label styling as lblColoqueAquiEl but always visible; SetLanguage replaces the
			// text with the MSG0123 translation.
			lblElIdDebe = new JTextArea("Este ID sera requerido para retirar premios fisicamente");
			lblElIdDebe.setWrapStyleWord(true);  
			lblElIdDebe.setLineWrap(true);
			lblElIdDebe.setOpaque(false);
			lblElIdDebe.setEditable(false);  
			lblElIdDebe.setFocusable(false);  
			lblElIdDebe.setForeground(new Color(30, 144, 255));
			lblElIdDebe.setFont(new Font("Dialog", Font.BOLD, 12));
			lblElIdDebe.setBackground(UIManager.getColor("Label.background"));
			lblElIdDebe.setBounds(3, 298, 260, 57);
			
		}
		return lblElIdDebe;
	}
	
}
