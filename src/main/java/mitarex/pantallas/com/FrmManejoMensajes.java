/*
 * Shows a Swing window, with absolute layout, for writing a new message, replying to a received
 * one, or viewing an answered one and closing it. The constructor builds every widget through lazy
 * getters and then picks a mode from two flags: bolMensajeNuevo, then esRespuesta, which overrides
 * that first setup. The send button routes through ProcesarMensaje to one of three
 * WebServiceHelper calls. Results and errors appear in modal dialogs from mostrarMensaje, and a
 * successful call closes the frame. A keyboard button opens modal on-screen keyboards that fill
 * the text fields.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import mitarex.negocio.com.MensajeBandeja;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmManejoMensajes {

	public JFrame frmManejoMensajes;
	private JPanel panel;
	private JLabel label;
	private JButton cmdEnviar;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JLabel lblAsunto;
	private JTextField txtAsunto;
	private JLabel lblMensaje;
	private JTextArea txtMensaje;
	/**
	 * Set from the constructor and read by ProcesarMensaje, setKeyboardEntry and the exit button.
	 * True means new-message mode: the inbox choice is loaded and GuardarMensaje is used.
	 */
	private Boolean bolMensajeNuevo =true;
	private JTextArea txtRespuesta;
	private JLabel lblRespuesta;
	/**
	 * Id of the message being answered or closed. It is passed to GuardarMensajeRespuesta and is
	 * not used when sending a new message.
	 */
	private Long idRecord =0L;
	/**
	 * Read-only view of an answered message. It takes effect only when bolMensajeNuevo is false;
	 * ProcesarMensaje then calls CerrarMensaje instead of ResponderMensaje.
	 */
	private Boolean esRespuesta=false;
	private JLabel lblTitulo;
	private JButton button;
	JPanel panel_Bandeja;
	/**
	 * One box per inbox from LoadBandejas, in service order. It stays null until a load succeeds,
	 * and chkBandejaGetCurrent then falls back to inbox 1.
	 */
	private JCheckBox[] arrchkBandeja;
	
	/**
	 * Shows a modal dialog and returns when the user closes it. A non-empty messageCode replaces
	 * message with the translated text, so callers pass "" to show a literal or service text.
	 * messageCode must not be null, because isEmpty is called on it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {

	    String[] arrErrores=new String[0];

	    String titulo="";
	    if (!messageCode.isEmpty()) {
	        message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
	    }
	    switch (tipomensaje){
	        case 1:
	        {
	            // The pattern "[|]" is a character class, so it splits on a literal pipe. For
	            // example, "A|B" becomes "A", newline, "B", newline. A text with no pipe gives one
	            // element and is left unchanged, without a trailing newline.
	            arrErrores=message.split("[" +"|" +"]");
	            if(arrErrores.length>1) {
	                message="";
	                for (String mensaje: arrErrores) {

	                    message=message+mensaje+Tools.newLine;//mensaje de error
	                }
	            }

	            // Types 1 and 2 share a title and differ only in the pipe splitting. Any type
	            // other than 1, 2 or 3 leaves the title empty.
	            titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
	            break;
	        }
	        case 2:{
	            titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
	            break;
	        }
	        case 3:{
	            titulo=LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
	            break;
	        }
	    }
		
		Boolean aceptado;

		aceptado=true;
		// The dialog is modal, so setVisible below blocks until it closes. For the frame's initial
		// bounds of 100,100 and 681x588, integer division puts the dialog at 270,247 with a size
		// of 500x330.
		JDialog framedialog = new JDialog(frmManejoMensajes, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmManejoMensajes.getSize();
		Point p = frmManejoMensajes.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
			+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
			+ parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

		if (framedialog.isVisible() == false && !keyboard.enEdicion)

		{
			aceptado = keyboard.Aceptado;	
		}

	}
	
	
	/**
	 * Create the application.
	 */
	public FrmManejoMensajes(Boolean MensajeNuevo,Long RecordId,String thisAsunto,String thisMensaje,Boolean thisesRespuesta, String thisRespuesta) {
		// initialize must run first, because it creates the text fields and labels that the lines
		// below set.
		initialize();
		validarConfiguracion();
		bolMensajeNuevo = MensajeNuevo;
		idRecord = RecordId;
		txtAsunto.setText(thisAsunto);
		txtMensaje.setText(thisMensaje);
		// The title label and the keyboard button are added here, not in initialize. lblTitulo has
		// to exist before the mode branches set its text.
		frmManejoMensajes.getContentPane().add(getLblTitulo());
		frmManejoMensajes.getContentPane().add(getButton());
		
		// The inbox chooser is built hidden and is shown only in new-message mode, after
		// LoadBandejas has filled it.
		panel_Bandeja = new JPanel();
		panel_Bandeja.setFont(new Font("Dialog", Font.PLAIN, 15));
		panel_Bandeja.setEnabled(true);
		panel_Bandeja.setBackground(Color.WHITE);
		panel_Bandeja.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel_Bandeja.setBounds(112, 151, 512, 57);
		
		TitledBorder border = new TitledBorder("  ");
		
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		
		panel_Bandeja.setBorder(border);
		
		FlowLayout flowLayout = (FlowLayout) panel_Bandeja.getLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);
		flowLayout.setVgap(0);
		flowLayout.setHgap(0);
		frmManejoMensajes.getContentPane().add(panel_Bandeja);
		
		JLabel lblBandeja = new JLabel("Bandeja");
		lblBandeja.setFont(new Font("Dialog", Font.BOLD, 14));
		lblBandeja.setBounds(0, 156, 115, 35);
		frmManejoMensajes.getContentPane().add(lblBandeja);
		esRespuesta = thisesRespuesta;
		
		panel_Bandeja.setVisible(false);
		
		
		// New-message mode: editable subject and message, no reply field, and inbox choice loaded
		// from the service. Otherwise the loaded message is read-only, the reply field is shown
		// and the clear button is hidden.
		if (bolMensajeNuevo) {
			txtRespuesta.setVisible(false);
			lblRespuesta.setVisible(false);
			txtAsunto.setEditable(true);
			txtMensaje.setEditable(true);
			cmdEnviar.setText(LangMan.getLanguageItem("LB_SEND",Tools.config.getLanguage()));
			lblTitulo.setText(LangMan.getLanguageItem("MSG0081", Tools.config.getLanguage()));
			
			LoadBandejas();
			panel_Bandeja.setVisible(true);
			
		} else {
			txtRespuesta.setVisible(true);
			lblRespuesta.setVisible(true);
			cmdEnviar.setText(LangMan.getLanguageItem("LB_ANSWER",Tools.config.getLanguage()));
			txtAsunto.setEditable(false);
			txtMensaje.setEditable(false);
			btnLimpiar.setVisible(false);
			lblTitulo.setText(LangMan.getLanguageItem("MSG0082", Tools.config.getLanguage()));
		}
		
		// Runs after the branch above and overrides its texts and editability. The reply is shown
		// read-only, and the send button becomes a literal "Cerrar" that SetLanguage does not
		// translate.
		if (esRespuesta) {
			txtRespuesta.setVisible(true);
			txtRespuesta.setText(thisRespuesta);
			lblRespuesta.setVisible(true);
			cmdEnviar.setText("Cerrar");
			txtAsunto.setEditable(false);
			txtMensaje.setEditable(false);
			txtRespuesta.setEditable(false);
			btnLimpiar.setVisible(false);
			lblTitulo.setText(LangMan.getLanguageItem("MSG0083", Tools.config.getLanguage()));
		}
		
		
		
		// For language "DO" the Spanish texts built into the getters stay. Any other language gets
		// translated labels and window title.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}
	}

	private void SetLanguage() {
		btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN",Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
		frmManejoMensajes.setTitle(LangMan.getLanguageItem("LB_MESSAGEMANAGESCREEN",Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER",Tools.config.getLanguage()));
		lblAsunto.setText(LangMan.getLanguageItem("LB_SUBJECT",Tools.config.getLanguage()));
		lblMensaje.setText(LangMan.getLanguageItem("LB_MESSAGE",Tools.config.getLanguage()));
		lblRespuesta.setText(LangMan.getLanguageItem("LB_ANSWER",Tools.config.getLanguage()));
		
	}
	
	
	/**
	 * Replaces the panel's contents with one check box per inbox returned by BuscarBandeja. The
	 * boxes share a ButtonGroup, so at most one is selected at a time, and the first is selected
	 * at the start. If the service call throws, the error is shown and arrchkBandeja keeps its
	 * earlier value.
	 */
	private void LoadBandejas() {
		
		JCheckBox rbBandeja = null;
		ButtonGroup group = new ButtonGroup();
		WebServiceHelper serviceHelper = new WebServiceHelper();
		ArrayList<MensajeBandeja> lst = new ArrayList<MensajeBandeja>();
		Integer I=0;
		
		try {


			lst = serviceHelper.BuscarBandeja();
			arrchkBandeja = new JCheckBox[lst.size()];

			if (panel_Bandeja!=null){
				// Clearing first means a second call does not add a duplicate set of boxes.
				panel_Bandeja.removeAll();
				panel_Bandeja.updateUI();
				panel_Bandeja.setEnabled(true);
			}

			for (MensajeBandeja bandeja : lst) {
				rbBandeja = new JCheckBox();
				// The inbox id is stored in the component name, and chkBandejaGetCurrent parses it
				// back. For example, id 7 gives "chk7", which gives 7.
				rbBandeja.setName("chk"+bandeja.getId().toString());
				rbBandeja.setFont(new Font("Arial", Font.BOLD, 20));
				rbBandeja.setForeground(Color.WHITE);
				rbBandeja.setBackground(new Color(66,139,202));
				rbBandeja.setText(bandeja.getDescripcion());
				rbBandeja.setVisible(true);
				
	 		    if (I==0) {
	 		       rbBandeja.setSelected(true);
	 		    }
	 		    group.add(rbBandeja);
				
	 		    if (panel_Bandeja!=null){
	 		    	panel_Bandeja.add(rbBandeja);
	 		    }
				
	 		    arrchkBandeja[I] = rbBandeja;
	 		   
	 		    I++;

			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Returns the id of the first selected box, or 1 when there are no boxes or none is selected.
	 * replace removes every "chk", and parseInt throws if the remainder is not a whole number.
	 */
	private Integer chkBandejaGetCurrent() {
		Integer bandejaID = 1;
		if (arrchkBandeja!= null){
			for (JCheckBox chkBandeja : arrchkBandeja) {
				if (chkBandeja.isSelected()) {
					bandejaID = Integer.parseInt(chkBandeja.getName().replace("chk", ""));
					break;
				
				}
			}
		} 
		return bandejaID;
	}
	
	
	/**
	 * Opens modal on-screen keyboards. In new-message mode two open in turn, subject and then
	 * message. In the other modes one opens for the reply. Each result is copied into its field
	 * only when the dialog has closed and its enEdicion flag is false. Otherwise the field keeps
	 * its text.
	 */
	private void setKeyboardEntry() {
		
		if (bolMensajeNuevo ) {

			JDialog framedialog = new JDialog(frmManejoMensajes,LangMan.getLanguageItem("LB_SUBJECT",Tools.config.getLanguage()),true);
			JPnlKeyboardHX keyboardhx = new JPnlKeyboardHX(framedialog);
			
			framedialog.pack();
			framedialog.getContentPane().add(keyboardhx);
			Dimension parentSize = frmManejoMensajes.getSize();
			Point p = frmManejoMensajes.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4);
			framedialog.setSize(keyboardhx.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4, 800, 400);
			framedialog.setVisible(true);

			if (framedialog.isVisible() == false && !keyboardhx.enEdicion)

			{
				txtAsunto.setText(keyboardhx.txtNumero.getText());
			}
			
			
			// The second keyboard opens only after the first closes, because the first
			// setVisible(true) blocks on the modal dialog.
			framedialog = new JDialog(frmManejoMensajes,LangMan.getLanguageItem("LB_MESSAGE",Tools.config.getLanguage()),true);
			keyboardhx = new JPnlKeyboardHX(framedialog);
			
			framedialog.pack();
			framedialog.getContentPane().add(keyboardhx);
			parentSize = frmManejoMensajes.getSize();
			p = frmManejoMensajes.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4);
			framedialog.setSize(keyboardhx.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4, 800, 400);
			framedialog.setVisible(true);

			if (framedialog.isVisible() == false && !keyboardhx.enEdicion)

			{
				txtMensaje.setText(keyboardhx.txtNumero.getText());
			}
			
			
		} else {
			
			JDialog framedialog = new JDialog(frmManejoMensajes,LangMan.getLanguageItem("LB_ANSWER",Tools.config.getLanguage()),true);
			JPnlKeyboardHX keyboardhx = new JPnlKeyboardHX(framedialog);
			
			framedialog.pack();
			framedialog.getContentPane().add(keyboardhx);
			Dimension parentSize = frmManejoMensajes.getSize();
			Point p = frmManejoMensajes.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4);
			framedialog.setSize(keyboardhx.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4, 800, 400);
			framedialog.setVisible(true);

			if (framedialog.isVisible() == false && !keyboardhx.enEdicion)

			{
				txtRespuesta.setText(keyboardhx.txtNumero.getText());
			}
			
		}
		
	}
	
	
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmManejoMensajes = new JFrame();
		frmManejoMensajes.setTitle("Enviar / Responder Mensajes");
		frmManejoMensajes.getContentPane().setBackground(Color.WHITE);
		// With a null layout, each component is placed only by its own setBounds call. The content
		// pane has no automatic sizing.
		frmManejoMensajes.getContentPane().setLayout(null);
		frmManejoMensajes.getContentPane().add(getPanel());
		frmManejoMensajes.getContentPane().add(getCmdEnviar());
		frmManejoMensajes.getContentPane().add(getBtnLimpiar());
		frmManejoMensajes.getContentPane().add(getBtnSalir());
		frmManejoMensajes.getContentPane().add(getLabel_1());
		frmManejoMensajes.getContentPane().add(getLabel_2());
		frmManejoMensajes.getContentPane().add(getLblUsuario());
		frmManejoMensajes.getContentPane().add(getLblBancaNombre());
		frmManejoMensajes.getContentPane().add(getSeparator());
		frmManejoMensajes.getContentPane().add(getSeparator_1());
		frmManejoMensajes.getContentPane().add(getLblAsunto());
		frmManejoMensajes.getContentPane().add(getTxtAsunto());
		frmManejoMensajes.getContentPane().add(getLblMensaje());
		frmManejoMensajes.setBounds(100, 100, 681, 588);
		// Banca and user labels come from static values in Tools. BancaIDExterno must be non-null,
		// because toString is called on it.
		lblBancaNombre.setText(Tools.BancaNombre + " ("+Tools.BancaIDExterno.toString()+")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmManejoMensajes.getContentPane().add(getTxtMensaje());
		frmManejoMensajes.getContentPane().add(getTxtRespuesta());
		frmManejoMensajes.getContentPane().add(getLblRespuesta());
		// DISPOSE_ON_CLOSE lets the WINDOW_CLOSING events posted after a successful save dispose
		// the frame.
		frmManejoMensajes.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frmManejoMensajes.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Focus goes to the subject once the window is first shown. A requestFocus call
				// before that point would not take effect.
				txtAsunto.requestFocus();
			}
		});
	}
	
	/**
	 * The getters create each component on first call and return the same instance after that.
	 * initialize calls each one once to add it.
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
	private JButton getCmdEnviar() {
		if (cmdEnviar == null) {
			cmdEnviar = new JButton("Guardar");
			cmdEnviar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ProcesarMensaje();
				}
			});
			cmdEnviar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEnviar.setBounds(10, 499, 158, 39);
		}
		return cmdEnviar;
	}

	/**
	 * Send button dispatch. bolMensajeNuevo is checked first, so a new message is always sent with
	 * GuardarMensaje, whatever esRespuesta holds.
	 */
	private void ProcesarMensaje() {
		if(bolMensajeNuevo) {
			EnviarMensaje();
		} else {
			if (!esRespuesta) {
				ResponderMensaje();
			} else {
				CerrarMensaje();
			}
		}
	}

	private void EnviarMensaje() {
		
		WebServiceHelper Obj = new WebServiceHelper();
		
		// Validar shows its own error dialogs, so a failed check just skips the save.
		if (Validar()){
			try {
				// The inbox id comes from the selected check box, or 1 if none.
				Obj.GuardarMensaje(txtAsunto.getText(),txtMensaje.getText(),chkBandejaGetCurrent());
				mostrarMensaje("Mensaje Guardado Satisfactoriamente", Tools.MENSAJE_INFO, "");
				Limpiar();
				// The event is posted to the queue, not dispatched directly. The frame closes
				// after this handler returns. If the save throws, the frame stays open and keeps
				// the typed text.
				frmManejoMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmManejoMensajes, WindowEvent.WINDOW_CLOSING));
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}

	}
	
	private void ResponderMensaje(){
		WebServiceHelper Obj = new WebServiceHelper();
		// Validar checks only subject and message, which in this mode hold the loaded message. An
		// empty reply is refused before that check.
		if (txtRespuesta.getText().isEmpty()){
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0087");
		} else if (Validar()){
			try {
				// false here and true in CerrarMensaje is the only difference between the two
				// service calls.
				Obj.GuardarMensajeRespuesta(idRecord, txtRespuesta.getText(),false);
				mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0084");
				Limpiar();
				frmManejoMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmManejoMensajes, WindowEvent.WINDOW_CLOSING));
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
	}
	
	/**
	 * No validation: the reply text is sent as it is, empty or not, with the flag set to true. The
	 * exit button also calls this outside new-message mode, so leaving such a view reaches the
	 * service too.
	 */
	private void CerrarMensaje(){
		WebServiceHelper Obj = new WebServiceHelper();
			try {
				Obj.GuardarMensajeRespuesta(idRecord, txtRespuesta.getText(),true);
				mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0085");
				Limpiar();
				frmManejoMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmManejoMensajes, WindowEvent.WINDOW_CLOSING));
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
	}
	
	/**
	 * Both checks always run, so empty subject and message give two error dialogs in a row.
	 * isEmpty lets whitespace-only text pass.
	 */
	private Boolean Validar(){
		Boolean Result = true;
		if (txtAsunto.getText().isEmpty()){
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0086");
			Result = false;
		}
		if (txtMensaje.getText().isEmpty()){
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0087");
			Result = false;
		}
		return Result;
	}
	
	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			// This uses a mouse listener, not an action listener, so only a press and release at
			// the same spot on the button clears the fields. Keyboard activation does not.
			btnLimpiar.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(178, 499, 158, 39);
		}
		return btnLimpiar;
	}
	/**
	 * Clears the subject and message only. The reply field is left unchanged.
	 */
	private void Limpiar() {
		txtAsunto.setText("");
		txtMensaje.setText("");
	}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					// A new message is closed without a service call. In the other modes, exit
					// goes through CerrarMensaje and closes the frame only if that call succeeds.
					if (bolMensajeNuevo) {
						frmManejoMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmManejoMensajes, WindowEvent.WINDOW_CLOSING));
					} else {
						CerrarMensaje();
					}
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(346, 499, 158, 39);
		}
		return btnSalir;
	}
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setHorizontalAlignment(SwingConstants.RIGHT);
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 102, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setHorizontalAlignment(SwingConstants.RIGHT);
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 102, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(112, 103, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(116, 68, 314, 28);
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
	private JLabel getLblAsunto() {
		if (lblAsunto == null) {
			lblAsunto = new JLabel("Asunto");
			lblAsunto.setFont(new Font("Dialog", Font.BOLD, 14));
			lblAsunto.setBounds(-1, 219, 115, 35);
		}
		return lblAsunto;
	}
	private JTextField getTxtAsunto() {
		if (txtAsunto == null) {
			txtAsunto = new JTextField();
			txtAsunto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					// Enter in the subject moves focus to the message area.
					if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
						txtMensaje.requestFocus();
					}
				}
			});
			txtAsunto.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtAsunto.setColumns(10);
			txtAsunto.setBounds(113, 210, 510, 39);
		}
		return txtAsunto;
	}
	private JLabel getLblMensaje() {
		if (lblMensaje == null) {
			lblMensaje = new JLabel("Mensaje");
			lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMensaje.setBounds(-1, 255, 115, 39);
		}
		return lblMensaje;
	}
	private void validarConfiguracion() {
	}
	
	private JTextArea getTxtMensaje() {
		if (txtMensaje == null) {
			txtMensaje = new JTextArea();
			txtMensaje.setWrapStyleWord(true);
			txtMensaje.setLineWrap(true);
			txtMensaje.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMensaje.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
						// Focus is already here, and the event is not consumed, so the text area
						// still handles Enter itself.
						txtMensaje.requestFocus();
					}
				}
			});
			txtMensaje.setDisabledTextColor(Color.LIGHT_GRAY);
			txtMensaje.setCaretColor(Color.GRAY);
			txtMensaje.setBorder(new LineBorder(Color.LIGHT_GRAY, 1, true));
			txtMensaje.setBounds(112, 255, 511, 160);
		}
		return txtMensaje;
	}
	private JTextArea getTxtRespuesta() {
		if (txtRespuesta == null) {
			txtRespuesta = new JTextArea();
			txtRespuesta.setLineWrap(true);
			txtRespuesta.setWrapStyleWord(true);
			txtRespuesta.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtRespuesta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
						// Enter in the reply moves focus to the message area and does not consume
						// the event.
						txtMensaje.requestFocus();
					}
				}
			});
			txtRespuesta.setDisabledTextColor(Color.LIGHT_GRAY);
			txtRespuesta.setCaretColor(Color.GRAY);
			txtRespuesta.setBorder(new LineBorder(Color.LIGHT_GRAY, 1, true));
			txtRespuesta.setBounds(113, 426, 511, 62);
		}
		return txtRespuesta;
	}
	private JLabel getLblRespuesta() {
		if (lblRespuesta == null) {
			lblRespuesta = new JLabel("Respuesta");
			lblRespuesta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblRespuesta.setBounds(-1, 421, 115, 39);
		}
		return lblRespuesta;
	}
	private JLabel getLblTitulo() {
		if (lblTitulo == null) {
			lblTitulo = new JLabel("");
			lblTitulo.setForeground(Color.GRAY);
			lblTitulo.setFont(new Font("Dialog", Font.BOLD, 18));
			lblTitulo.setBounds(152, 27, 433, 23);
		}
		return lblTitulo;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Opens the on-screen keyboards for whichever fields the current mode fills.
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(514, 499, 140, 39);
		}
		return button;
	}
}
