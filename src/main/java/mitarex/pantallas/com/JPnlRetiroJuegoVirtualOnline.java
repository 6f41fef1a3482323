/*
 * Builds a Swing panel for taking a withdrawal from a virtual-game player account. The flow runs
 * in two steps. First, the validate button calls BuscarPlayerInfo, which looks up the player by
 * the typed code through JuegoVirtualRequest and checks that the identification matches; on
 * success it shows the name and balance and reveals the save button. Second, the save button calls
 * GuardarWithDrawal, which runs Validar and then SaveWithdrawal. The shared state between the two
 * steps is playerInfo: a search sets it, and a failed identification match or Limpiar clears it.
 * The constructor creates every component before Inicializar localizes the texts.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import mitarex.Requests.JuegoVirtualRequest;
import mitarex.Requests.helper.JVPlayerInfo;

import tools.LangMan;
import tools.Tools;

public class JPnlRetiroJuegoVirtualOnline extends JPanel {
	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed = false;
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton cmdLimpiar;
	private JButton cmdGuardar;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JLabel lblDepositoJuegoVirtual;
	private JButton cmdSalir;
	private JLabel label;
	private JTextArea txtMessage;
	private JCheckBox[] arrchkTerminales;
	private String terminalUid = "";
	private JButton btnBorrar;
	private JTextField txtCodigo;
	private JButton cmdTecladoCodigo;
	private JButton btnValidarCliente;
	private JLabel lblMontoADepositar;
	private JTextField txtMontoPagar;
	private JButton cmdTecladoMontoDepositar;
	private JLabel lblCodigo;
	private JTextField txtIdentificacion;
	private JVPlayerInfo playerInfo=null;
	private JLabel lblClienteNombre;
	private JLabel lblBalance; 
	private JLabel lblCliente;
	private JLabel lblIIdentificacion;


	/**
	 * Called as the last step of the constructor, because SetLanguage dereferences labels and
	 * buttons that must already exist.
	 */
	private void Inicializar(){
		SetLanguage();
	}
	
	/**
	 * Replaces the constructor's Spanish texts with the LangMan entries for the configured
	 * language; the title, Balance and Código labels keep their constructor texts.
	 */
	private void SetLanguage() {
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		lblCliente.setText(LangMan.getLanguageItem("LB_CUSTOMERTEXT", Tools.config.getLanguage()));
		lblIIdentificacion.setText(LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()));
		lblMontoADepositar.setText(LangMan.getLanguageItem("BIG_AMOUNT", Tools.config.getLanguage()));
	}

	/**
	 * Maps a null identification to an empty string so the equals call in BuscarPlayerInfo cannot
	 * throw; a player with no identification therefore matches an empty identification field.
	 */
	private String getIdentificacion(String identificacion) {
		String result="";
		if(identificacion==null) {
			result="";
		}else {
			result=identificacion;
		}
		return result;
	} 

	/**
	 * Every failure, whether thrown by the request or by the two checks below, ends in the catch,
	 * which shows the exception message over the dialog.
	 */
	private void BuscarPlayerInfo() {
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		try {
			playerInfo=request.BuscarPlayerInfo(txtCodigo.getText());
			
			// A null result or an empty name counts as "player not found", and the save button is
			// hidden before the error is raised.
			if(playerInfo==null || playerInfo.getName().isEmpty()) {
				cmdGuardar.setVisible(false);
				throw new Exception(LangMan.getLanguageItem("MSG0145", Tools.config.getLanguage()));
			}
			// The comparison is exact and case-sensitive with no trimming, so "123 " in the field
			// does not match a stored "123".
			if(!getIdentificacion(playerInfo.getIdentification()).equals(txtIdentificacion.getText())) {
				// Dropping the player here makes Validar refuse a save even if the save button is
				// still showing.
				playerInfo=null;
				throw new Exception(LangMan.getLanguageItem("MSG0146", Tools.config.getLanguage()));	
			}
			lblClienteNombre.setText(playerInfo.getName());
		    lblBalance.setText(Tools.formatMontoPlain(playerInfo.getCurrentBalance()));
			cmdGuardar.setVisible(true);
			
		}catch(Exception ex) {
			 Tools.mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"",dialog);
		}
	}
	
	/**
	 * When SaveWithdrawal returns true, a success message is shown and the dialog is hidden; when
	 * it returns false, nothing is shown. A NumberFormatException from parsing the amount, for
	 * example an empty field or "abc", reaches this catch and is shown as an error.
	 */
	private void GuardarWithDrawal() {
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		Boolean result= false;
		try {
			if(Validar()) {
				// The amount text is parsed again after Validar has passed, and the player's
				// getPlayer value identifies the account.
				result=request.SaveWithdrawal(Double.parseDouble(txtMontoPagar.getText()),playerInfo.getPlayer());
			    if(result) {
			    	  Tools.mostrarMensaje("Retiro registrado satisfactoriamente",Tools.MENSAJE_INFO,"",dialog);
			    	  dialog.setVisible(false);
			    }
			}
		}catch(Exception ex) {
			 Tools.mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"",dialog);
		}
	}
	
	/**
	 * The checks run in order and each later one is skipped once result is false, so only the
	 * first failure message appears. The null check must come before the checks that call
	 * playerInfo methods. Example: with a balance of 50, an amount of 60 stops at the balance
	 * check, while exactly 50 passes because only a strictly greater amount is rejected.
	 */
	private Boolean Validar() { 
		Boolean result=true;
		
		
		// A non-numeric amount makes parseDouble throw here, and the exception propagates to the
		// caller instead of producing a message.
		if(Double.parseDouble(txtMontoPagar.getText())<=0) {
			result=false;
			Tools.mostrarMensaje("El monto debe ser mayor a cero",Tools.MENSAJE_INFO,"",dialog);
		}
		
		if(result && playerInfo==null) {
			result=false;
			Tools.mostrarMensaje("Debe buscar el jugador",Tools.MENSAJE_INFO,"",dialog);
		}
		
		// A player object with an empty player value is treated the same as no search having been
		// done.
		if(result && playerInfo.getPlayer().isEmpty()) {
			result=false;
			Tools.mostrarMensaje("Debe buscar el jugador",Tools.MENSAJE_INFO,"",dialog);
		}
		
		if(result && Double.parseDouble(txtMontoPagar.getText())>playerInfo.getCurrentBalance()) {
			result=false;
			Tools.mostrarMensaje("No puede exceder el balance en el retiro",Tools.MENSAJE_INFO,"",dialog);
		}
		
		// The confirmation question is asked only after every other check has passed, and
		// declining it simply returns false.
		if(result && !validarSioNo()) {
			result=false;
		}
		return result;
	}
	
	/**
	 * Returns true only when Tools.getValidarSioNo reports that the user confirmed the question.
	 */
	private Boolean validarSioNo() {
		Boolean result=false;
		if(Tools.getValidarSioNo("Desea registrar este retiro?",dialog)){
			 result= true;
		}else{
			 result= false;
		}
		return result;
	}

	/**
	 * Resets the form to a fresh state: the amount becomes "0", the save button is hidden and the
	 * player is dropped, so a new search is needed before saving.
	 */
	private void Limpiar() {
		txtCodigo.setText("");
		txtIdentificacion.setText("");
		txtMessage.setText("");
		txtMontoPagar.setText("0");
		lblBalance.setText("0");
		lblClienteNombre.setText("--");
		cmdGuardar.setVisible(false);
		playerInfo=null;
	}

	/**
	 * Create the panel.
	 */
	public JPnlRetiroJuegoVirtualOnline(JDialog thisdialog,String message) {
		// The dialog is stored first because the listeners use it as the parent for messages and
		// keyboards, and the exit and success paths hide it.
		this.dialog = thisdialog;
		setBackground(Color.WHITE);
		// With a null layout, every component relies on its setBounds call for position and size.
		setLayout(null);
		
		add(getCmdLimpiar());
		add(getCmdGuardar());
		 

		// Shows the message passed to the constructor as read-only, non-focusable wrapped text
		// with a transparent background.
		txtMessage = new JTextArea();
		txtMessage.setWrapStyleWord(true);
		txtMessage.setBounds(20, 292, 474, 53);
		txtMessage.setVisible(true);
        txtMessage.setWrapStyleWord(true);
	    txtMessage.setLineWrap(true);
	    txtMessage.setOpaque(false);
	    txtMessage.setEditable(false);
	    txtMessage.setFocusable(false);
	    txtMessage.setForeground(new Color(30,144,255));
	    txtMessage.setFont(new Font("Dialog", Font.BOLD, 12));
	    txtMessage.setBackground(UIManager.getColor("Label.background"));
		txtMessage.setText(message);
		add(txtMessage);
 
 
		add(getLblDepositoJuegoVirtual()); 

		TitledBorder border  = new TitledBorder("SELECCIONE LA TERMINAL ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		add(getCmdSalir());
		add(getLabel());
		add(getBtnBorrar());
		add(getTxtCodigo());
		add(getCmdTecladoCodigo());
		add(getBtnValidarCliente());
		add(getLblMontoADepositar());
		add(getTxtMontoPagar());
		add(getCmdTecladoMontoDepositar());
		add(getLblCodigo());
		
		// This field is created inline rather than through a lazy getter; its text is what
		// BuscarPlayerInfo compares against the player's identification.
		txtIdentificacion = new JTextField();
		txtIdentificacion.setFont(new Font("Dialog", Font.PLAIN, 22));
		txtIdentificacion.setColumns(10);
		txtIdentificacion.setBounds(494, 150, 160, 66);
		add(txtIdentificacion);
		
		lblIIdentificacion = new JLabel("Identificaci\u00F3n");
		lblIIdentificacion.setFont(new Font("Dialog", Font.BOLD, 14));
		lblIIdentificacion.setBounds(498, 122, 168, 23);
		add(lblIIdentificacion);
		
		// Clears only the identification field; the code field has its own clear button.
		JButton btnBorrarIdentificacion = new JButton(Tools.IMG_BORRADOR);
		btnBorrarIdentificacion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				txtIdentificacion.setText("");
			}
		});
		btnBorrarIdentificacion.setForeground(Color.WHITE);
		btnBorrarIdentificacion.setFont(new Font("Dialog", Font.BOLD, 15));
		btnBorrarIdentificacion.setBackground(Color.WHITE);
		btnBorrarIdentificacion.setBounds(352, 150, 73, 66);
		add(btnBorrarIdentificacion);
		
		lblCliente = new JLabel("Cliente");
		lblCliente.setFont(new Font("Dialog", Font.BOLD, 14));
		lblCliente.setBounds(20, 220, 96, 23);
		add(lblCliente);
		
		lblClienteNombre = new JLabel("---");
		lblClienteNombre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblClienteNombre.setBounds(110, 220, 361, 23);
		add(lblClienteNombre);
		
		// Opens the on-screen keyboard with the MSG0143 prompt and writes the result into the
		// identification field.
		JButton cmdTecladoIdentificacion = new JButton(Tools.IMG_KEYBOARD);
		cmdTecladoIdentificacion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				Tools.getKeyboardText(txtIdentificacion,
						LangMan.getLanguageItem("MSG0143", Tools.config.getLanguage()),dialog);
			}
		});
		cmdTecladoIdentificacion.setMargin(new Insets(0, 0, 0, 0));
		cmdTecladoIdentificacion.setForeground(Color.GRAY);
		cmdTecladoIdentificacion.setFont(new Font("Dialog", Font.BOLD, 15));
		cmdTecladoIdentificacion.setBackground(Color.WHITE);
		cmdTecladoIdentificacion.setBounds(422, 150, 73, 66);
		add(cmdTecladoIdentificacion);
		
		JLabel lblBalanceLabel = new JLabel("Balance");
		lblBalanceLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		lblBalanceLabel.setBounds(20, 247, 96, 23);
		add(lblBalanceLabel);
		
		lblBalance = new JLabel("0");
		lblBalance.setFont(new Font("Dialog", Font.BOLD, 14));
		lblBalance.setBounds(110, 247, 361, 23);
		add(lblBalance);
		// Must stay after lblCliente and lblIIdentificacion are created, or SetLanguage would hit
		// null fields.
		Inicializar();
	}
 

	/**
	 * Creates the button on the first call and returns the same instance afterwards; the
	 * constructor calls it once when adding it.
	 */
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			// Pressing Enter while the clean button has focus clears the form the same way a click
			// does.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode()==KeyEvent.VK_ENTER) {
						Limpiar();
					}
				}
			});
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(new Color(66, 139, 202));
			cmdLimpiar.setBounds(314, 356, 109, 90);
		}
		return cmdLimpiar;
	}

	/**
	 * Starts hidden and becomes visible only after BuscarPlayerInfo finds a player whose
	 * identification matches.
	 */
	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton(Tools.IMG_ADD);
			cmdGuardar.setVisible(false);
			cmdGuardar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				   GuardarWithDrawal();
				}
			});
			cmdGuardar.setForeground(Color.WHITE);
			cmdGuardar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdGuardar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdGuardar.setBackground(new Color(66, 139, 202));
			cmdGuardar.setBounds(203, 356, 109, 90);
		}
		return cmdGuardar;
	}
	private JLabel getLblDepositoJuegoVirtual() {
		if (lblDepositoJuegoVirtual == null) {
			lblDepositoJuegoVirtual = new JLabel("Retirar en Juego Virtual");
			lblDepositoJuegoVirtual.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDepositoJuegoVirtual.setBounds(20, 75, 384, 48);
		}
		return lblDepositoJuegoVirtual;
	}
	/**
	 * The exit button hides the owning dialog with setVisible(false); it does not dispose it.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(66, 139, 202));
			cmdSalir.setBounds(425, 356, 109, 90);
		}
		return cmdSalir;
	}
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
			label.setBounds(10, 11, 148, 53);
		}
		return label;
	}
	/**
	 * Clears only the player code field; the fetched player and the displayed name stay as they
	 * are.
	 */
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton(Tools.IMG_BORRADOR);
			btnBorrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtCodigo.setText("");
				}
			});
			btnBorrar.setForeground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setBounds(20, 150, 73, 66);
		}
		return btnBorrar;
	}
	private JTextField getTxtCodigo() {
		if (txtCodigo == null) {
			txtCodigo = new JTextField();
			txtCodigo.setFont(new Font("Dialog", Font.PLAIN, 22));
			txtCodigo.setColumns(10);
			txtCodigo.setBounds(168, 150, 168, 66);
		}
		return txtCodigo;
	}
	/**
	 * Opens the on-screen keyboard with the MSG0142 prompt and writes the typed text into the code
	 * field.
	 */
	private JButton getCmdTecladoCodigo() {
		if (cmdTecladoCodigo == null) {
			cmdTecladoCodigo = new JButton(Tools.IMG_KEYBOARD);
			cmdTecladoCodigo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Tools.getKeyboardText(txtCodigo,
							LangMan.getLanguageItem("MSG0142", Tools.config.getLanguage()),dialog);
				}
			});
			cmdTecladoCodigo.setMargin(new Insets(0, 0, 0, 0));
			cmdTecladoCodigo.setForeground(Color.GRAY);
			cmdTecladoCodigo.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdTecladoCodigo.setBackground(Color.WHITE);
			cmdTecladoCodigo.setBounds(94, 150, 73, 66);
		}
		return cmdTecladoCodigo;
	}
	/**
	 * Starts the lookup using whatever code and identification are currently typed.
	 */
	private JButton getBtnValidarCliente() {
		if (btnValidarCliente == null) {
			btnValidarCliente = new JButton(Tools.IMG_ADD);
			btnValidarCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					BuscarPlayerInfo();
				}
			});
			btnValidarCliente.setMargin(new Insets(0, 0, 0, 0));
			btnValidarCliente.setForeground(Color.WHITE);
			btnValidarCliente.setFont(new Font("Dialog", Font.BOLD, 15));
			btnValidarCliente.setBackground(Color.WHITE); 
			btnValidarCliente.setBounds(656, 150, 73, 66);
		}
		return btnValidarCliente;
	}
	private JLabel getLblMontoADepositar() {
		if (lblMontoADepositar == null) {
			lblMontoADepositar = new JLabel("Monto a Retirar");
			lblMontoADepositar.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoADepositar.setBounds(504, 220, 225, 23);
		}
		return lblMontoADepositar;
	}
	/**
	 * Starts empty until Limpiar sets it to "0"; saving while it is empty fails in parseDouble and
	 * is reported by the catch in GuardarWithDrawal.
	 */
	private JTextField getTxtMontoPagar() {
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setFont(new Font("Dialog", Font.PLAIN, 22));
			txtMontoPagar.setColumns(10);
			txtMontoPagar.setBounds(494, 247, 162, 66);
		}
		return txtMontoPagar;
	}
	/**
	 * Replaces the amount text with whatever Tools.getKeyboardNumber returns for the MSG0144
	 * prompt.
	 */
	private JButton getCmdTecladoMontoDepositar() {
		if (cmdTecladoMontoDepositar == null) {
			cmdTecladoMontoDepositar = new JButton(Tools.IMG_KEYBOARD);
			cmdTecladoMontoDepositar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtMontoPagar.setText(Tools.getKeyboardNumber(LangMan.getLanguageItem("MSG0144", Tools.config.getLanguage()),dialog));
				}
			});
			cmdTecladoMontoDepositar.setMargin(new Insets(0, 0, 0, 0));
			cmdTecladoMontoDepositar.setForeground(Color.GRAY);
			cmdTecladoMontoDepositar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdTecladoMontoDepositar.setBackground(Color.WHITE);
			cmdTecladoMontoDepositar.setBounds(656, 245, 73, 66);
		}
		return cmdTecladoMontoDepositar;
	}
	private JLabel getLblCodigo() {
		if (lblCodigo == null) {
			lblCodigo = new JLabel("C\u00F3digo");
			lblCodigo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCodigo.setBounds(168, 122, 168, 23);
		}
		return lblCodigo;
	}
}
