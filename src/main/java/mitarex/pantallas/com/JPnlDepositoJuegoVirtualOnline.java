/*
 * Builds a fixed-layout Swing panel, hosted in the dialog passed to the constructor, that records
 * a virtual-game deposit for a player. The user enters a code and an identification, and the
 * validate button looks the player up through JuegoVirtualRequest and keeps the result in
 * playerInfo. The save button is shown only after that lookup succeeds. Saving checks the amount
 * and the stored player, asks for a yes/no confirmation, sends the deposit and hides the dialog on
 * success. playerInfo is the state shared by lookup, validation and saving, and clearing the form
 * resets it along with the save button's visibility.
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

public class JPnlDepositoJuegoVirtualOnline extends JPanel {

	//region Fields
	
	private static final long serialVersionUID = -1484939516725087464L;
	
	//endregion
	
	//region Init Scene
	
	private void Inicializar() {
		// Must run only after every labelled component exists, because SetLanguage writes to those
		// fields directly.
		SetLanguage();
	}
	
	//endregion

	//region Languages
	
	private void SetLanguage() {
		// Replaces the Spanish default texts given at creation with entries for the configured
		// language; the title label and the code label keep their defaults.
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		lblCliente.setText(LangMan.getLanguageItem("LB_CUSTOMERTEXT", Tools.config.getLanguage()));
		lblIIdentificacion.setText(LangMan.getLanguageItem("LBPERSONALID", Tools.config.getLanguage()));
		lblMontoADepositar.setText(LangMan.getLanguageItem("BIG_AMOUNT", Tools.config.getLanguage()));
	}
	
	//endregion
	
	//region Element for the scene
	
	private boolean changeAllowed = false;
	
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton cmdLimpiar;
	private JButton cmdGuardar;
	private JDialog dialog; 
	public Boolean enEdicion = true;
	private JLabel lblDepositoJuegoVirtual;
	private JButton cmdSalir;
	private JLabel lblLogo;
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
	/**
	 * Holds the player found by the last successful lookup; null means no player has been
	 * confirmed, and Validar refuses to save in that state.
	 */
	private JVPlayerInfo playerInfo = null;
	private JLabel lblClienteNombre;
	private JLabel lblCliente;
	private JLabel lblIIdentificacion;
	
	//endregion
	
	//region Private Method
	
	private String getIdentificacion(String identificacion) {
		// Maps a null identification to an empty string so the later equals call cannot fail. For
		// example, a player with no identification matches an empty identification field.
		String result = "";
		if(identificacion == null) {
			result = "";
		} else {
			result = identificacion;
		}
		
		return result;
	}
	/**
	 * Looks up the player by the typed code, then requires the returned identification to equal
	 * the typed one. A thrown exception carries the language-specific error text to the catch
	 * below, which shows it in the dialog.
	 */
	private void BuscarPlayerInfo() {
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		
		try {
			playerInfo = request.BuscarPlayerInfo(txtCodigo.getText());
			// An empty name is treated the same as no player; the save button is hidden before the
			// error is raised.
			if(playerInfo == null || playerInfo.getName().isEmpty()) {
				cmdGuardar.setVisible(false);
				throw new Exception(LangMan.getLanguageItem("MSG0145", Tools.config.getLanguage()));
			}
			
			if(getIdentificacion(playerInfo.getIdentification()).equals(txtIdentificacion.getText()) == false) {
				// Discards the found player on an identification mismatch so a later save is
				// blocked by the "must search the player" check in Validar.
				playerInfo = null;
				throw new Exception(LangMan.getLanguageItem("MSG0146", Tools.config.getLanguage()));
			}
			
			lblClienteNombre.setText(playerInfo.getName());
			
			// Reached only when both the lookup and the identification check pass; this is the
			// only place the save button becomes visible.
			cmdGuardar.setVisible(true);
		} catch(Exception ex) {
			Tools.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "", dialog);
		}
	}
	/**
	 * Saving depends on BuscarPlayerInfo having stored playerInfo, because the deposit is sent for
	 * playerInfo.getPlayer(). Any exception is caught below and shown as an error message,
	 * including a NumberFormatException from a non-numeric amount such as "abc".
	 */
	private void GuardarDeposito() {
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		Boolean result = false;
		
		try {
			if(Validar()) {
				// The amount text is parsed a second time here; Validar has already parsed it once
				// and rejected values of zero or less.
				result = request.SaveDeposit(Double.parseDouble(txtMontoPagar.getText()), playerInfo.getPlayer());
				
				// When the request returns false, no message is shown and the dialog stays open.
				if(result)	{
					Tools.mostrarMensaje("Deposito registrado satisfactoriamente", Tools.MENSAJE_INFO, "", dialog);
					// Hides the dialog only after the success message has been shown.
					dialog.setVisible(false);
				}
			}
		} catch(Exception ex) {
			Tools.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "", dialog);
		}
	}
	
	/**
	 * Runs the checks in order and shows the message for the first one that fails. The
	 * confirmation question is asked in every case, but a yes answer cannot undo an earlier
	 * failure.
	 */
	private Boolean Validar() {
		Boolean result = true;
		
		// With the "0" that Limpiar writes, or with "-5", the check fails and the message says the
		// amount must be greater than zero. Non-numeric text throws instead of returning false.
		if(Double.parseDouble(txtMontoPagar.getText()) <= 0) {
			result = false;
			Tools.mostrarMensaje("El monto debe ser mayor a cero", Tools.MENSAJE_INFO, "", dialog);
		}
		
		// The result guard stops this message when the amount check has already failed.
		if(result && playerInfo == null) {
			result = false;
			Tools.mostrarMensaje("Debe buscar el jugador", Tools.MENSAJE_INFO, "", dialog);
		}
		
		// Only reached with a non-null playerInfo, because result is false whenever playerInfo is
		// null.
		if(result && playerInfo.getPlayer().isEmpty()) {
			result = false;
			Tools.mostrarMensaje("Debe buscar el jugador", Tools.MENSAJE_INFO, "", dialog);
		}
		
		if(validarSioNo() == false) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Returns true only when the user answers yes to the confirmation prompt.
	 */
	private Boolean validarSioNo() {
		Boolean result = false;
		//ANTES DE GUARDAR PREGUNTAR
		if(Tools.getValidarSioNo("Desea registrar este deposito?", dialog)){
			result = true;
		} else {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Resets the form to its starting state. The amount becomes "0" rather than empty, so it still
	 * parses as a number. Hiding the save button and clearing playerInfo force a new lookup before
	 * the next save.
	 */
	private void Limpiar() {
		txtCodigo.setText("");
		txtIdentificacion.setText("");
		txtMessage.setText("");
		txtMontoPagar.setText("0");
		lblClienteNombre.setText("--");
		cmdGuardar.setVisible(false);
		playerInfo = null;
	}
	
	//endregion
	
	//region Constructor
	
	public JPnlDepositoJuegoVirtualOnline(JDialog thisdialog, String message) {
		// Stored first because every message, keyboard prompt and close action uses this dialog as
		// its parent.
		dialog = thisdialog;
		
		setBackground(Color.WHITE);
		// With no layout manager, each component appears only at the position and size set by its
		// setBounds call.
		setLayout(null);
		
		add(getCmdLimpiar());
		add(getCmdGuardar());
		
		txtMessage = new JTextArea();
		txtMessage.setWrapStyleWord(true);
		txtMessage.setBounds(20, 292, 474, 53);
		txtMessage.setVisible(true);
		txtMessage.setWrapStyleWord(true);
		txtMessage.setLineWrap(true);
		txtMessage.setOpaque(false);
		txtMessage.setEditable(false);
		txtMessage.setFocusable(false);
		txtMessage.setForeground(new Color(30, 144, 255));
		txtMessage.setFont(new Font("Dialog", Font.BOLD, 12));
		txtMessage.setBackground(UIManager.getColor("Label.background"));
		// Shows the caller-supplied message in a read-only, non-focusable area that looks like a
		// label.
		txtMessage.setText(message);
		add(txtMessage);
		add(getLblDepositoJuegoVirtual());
		TitledBorder border = new TitledBorder("SELECCIONE LA TERMINAL ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		add(getCmdSalir());
		add(getLblLogo());
		add(getBtnBorrar());
		add(getTxtCodigo());
		add(getCmdTecladoCodigo());
		add(getBtnValidarCliente());
		add(getLblMontoADepositar());
		add(getTxtMontoPagar());
		add(getCmdTecladoMontoDepositar());
		add(getLblCodigo());
		
		// Created directly in the constructor, unlike the lazily built fields, because SetLanguage
		// and the handlers below need it to exist before Inicializar runs.
		txtIdentificacion = new JTextField();
		txtIdentificacion.setFont(new Font("Dialog", Font.PLAIN, 22));
		txtIdentificacion.setColumns(10);
		txtIdentificacion.setBounds(494, 150, 160, 66);
		add(txtIdentificacion);
		
		lblIIdentificacion = new JLabel("Identificación");
		lblIIdentificacion.setFont(new Font("Dialog", Font.BOLD, 14));
		lblIIdentificacion.setBounds(498, 122, 168, 23);
		add(lblIIdentificacion);
		
		// Clears only the identification field; the stored player and the save button are left
		// unchanged.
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
		
		// Shows the name of the player from the last successful lookup; Limpiar resets it to "--".
		lblClienteNombre = new JLabel("---");
		lblClienteNombre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblClienteNombre.setBounds(110, 220, 361, 23);
		add(lblClienteNombre);
		
		JButton cmdTecladoIdentificacion = new JButton(Tools.IMG_KEYBOARD);
		cmdTecladoIdentificacion.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Opens an on-screen keyboard that writes into the identification field, prompting
				// with a language-specific message.
				Tools.getKeyboardText(txtIdentificacion, LangMan.getLanguageItem("MSG0143", Tools.config.getLanguage()), dialog);
			}
		});
		cmdTecladoIdentificacion.setMargin(new Insets(0, 0, 0, 0));
		cmdTecladoIdentificacion.setForeground(Color.GRAY);
		cmdTecladoIdentificacion.setFont(new Font("Dialog", Font.BOLD, 15));
		cmdTecladoIdentificacion.setBackground(Color.WHITE);
		cmdTecladoIdentificacion.setBounds(422, 150, 73, 66);
		add(cmdTecladoIdentificacion);
		// Called last so that SetLanguage finds all the components it updates already created.
		Inicializar();
	}
	
	//endregion
	
	//region Getters
	
	private JButton getCmdLimpiar() {
		// Each getter creates its component on the first call and returns the same instance
		// afterwards. The constructor calls each getter once.
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					Limpiar();
				}
			});
			// Lets Enter clear the form when the button has keyboard focus, in addition to a
			// click.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (arg0.getKeyCode()== KeyEvent.VK_ENTER ) {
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
	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton(Tools.IMG_ADD);
			// Starts hidden so no deposit can be attempted before a player lookup succeeds.
			cmdGuardar.setVisible(false);
			cmdGuardar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent arg0) {
					GuardarDeposito();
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
			lblDepositoJuegoVirtual = new JLabel("Depositar en Juego Virtual");
			lblDepositoJuegoVirtual.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDepositoJuegoVirtual.setBounds(20, 75, 384, 48);
		}
		return lblDepositoJuegoVirtual;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent arg0) {
					// Closes the form by hiding the owning dialog, without saving or clearing
					// anything.
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(66, 139, 202));
			cmdSalir.setBounds(425, 356, 109, 90);
		}
		return cmdSalir;
	}
	private JLabel getLblLogo() {
		if (lblLogo == null) {
			lblLogo = new JLabel(Tools.IMG_LOGO);
			lblLogo.setBounds(10, 11, 148, 53);
		}
		return lblLogo;
	}
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton(Tools.IMG_BORRADOR);
			btnBorrar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent arg0) {
					// Clears only the code text; a player found earlier stays in playerInfo until
					// Limpiar runs or a new lookup is made.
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
	private JButton getCmdTecladoCodigo() {
		if (cmdTecladoCodigo == null) {
			cmdTecladoCodigo = new JButton(Tools.IMG_KEYBOARD);
			cmdTecladoCodigo.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// Opens an on-screen keyboard that writes into the code field.
					Tools.getKeyboardText(txtCodigo, LangMan.getLanguageItem("MSG0142", Tools.config.getLanguage()), dialog);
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
	private JButton getBtnValidarCliente() {
		if (btnValidarCliente == null) {
			btnValidarCliente = new JButton(Tools.IMG_ADD);
			btnValidarCliente.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent e) {
					// Runs the player lookup with the current code and identification texts.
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
			lblMontoADepositar = new JLabel("Monto a Depositar");
			lblMontoADepositar.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoADepositar.setBounds(504, 220, 225, 23);
		}
		return lblMontoADepositar;
	}
	private JTextField getTxtMontoPagar() {
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setFont(new Font("Dialog", Font.PLAIN, 22));
			txtMontoPagar.setColumns(10);
			txtMontoPagar.setBounds(494, 247, 162, 66);
		}
		return txtMontoPagar;
	}
	private JButton getCmdTecladoMontoDepositar() {
		if (cmdTecladoMontoDepositar == null) {
			cmdTecladoMontoDepositar = new JButton(Tools.IMG_KEYBOARD);
			cmdTecladoMontoDepositar.addActionListener(new ActionListener() { 
				public void actionPerformed(ActionEvent arg0) {
					// Replaces the amount text with whatever the numeric keyboard returns. Typed
					// text is still parsed by Validar and GuardarDeposito when saving.
					txtMontoPagar.setText(Tools.getKeyboardNumber(LangMan.getLanguageItem("MSG0144", Tools.config.getLanguage()), dialog));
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
			lblCodigo = new JLabel("Código");
			lblCodigo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCodigo.setBounds(168, 122, 168, 23);
		}
		return lblCodigo;
	}	
	//endregion
}
