/*
 * Swing panel, shown inside a dialog supplied by the caller, that records a withdrawal from one
 * virtual-game terminal. The constructor places every component at fixed coordinates, then sets
 * localized captions and asks JuegoVirtualRequest for the associated terminals, adding one
 * checkbox for each. Choosing a checkbox stores its uid in terminalUid and fills the amount field
 * with that terminal's balance. Saving parses that field, runs the checks and a yes/no prompt,
 * sends the amount with terminalUid, and hides the dialog when the request reports success. Errors
 * from any request are shown through mostrarMensaje.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import mitarex.Requests.JuegoVirtualRequest;
import mitarex.Requests.helper.JVTerminalBalance;
import mitarex.Requests.helper.JVTerminalSummary;

import tools.LangMan;
import tools.Tools;

public class JPnlRetiroJuegoVirtual extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	
	
	private boolean changeAllowed = false;
	
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton cmdLimpiar;
	private JButton cmdGuardar;
	public JTextField txtMonto;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JLabel lblDepositoJuegoVirtual;
	private JLabel lblMontoDeposito;
	private JButton cmdSalir;
	private JLabel label;
	private JLabel lblBancaNombre;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JPanel pnlTerminales;
	private JTextArea txtMessage;
	/**
	 * Holds one entry per terminal, in the order the request returned them, and is replaced on
	 * every load.
	 */
	private JCheckBox[] arrchkTerminales;
	/**
	 * Stays empty until a checkbox is chosen. Validar treats an empty value as no terminal
	 * selected, and the save sends the value as it stands.
	 */
	private String terminalUid = "";
	
	private void Inicializar(){
		SetLanguage();
		BuscarTerminales();
	}
	
	/**
	 * Replaces the Spanish captions set when the components were created with LangMan entries for
	 * the configured language.
	 */
	private void SetLanguage(){
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}

	/**
	 * Builds one checkbox per associated terminal. A failed request leaves the panel empty and
	 * shows an error message.
	 */
	private void BuscarTerminales() {
		JCheckBox  rbTerminal = null;
		// The group makes the checkboxes mutually exclusive, so at most one terminal is chosen at
		// a time. A new group is built on each load.
		ButtonGroup grupo = new ButtonGroup();
		JuegoVirtualRequest rProxy = new JuegoVirtualRequest();
		ArrayList<JVTerminalSummary> terminales = new ArrayList<JVTerminalSummary>();
		Integer I = 0;

		try {		
			
			// Removing the old checkboxes first makes a reload from Limpiar rebuild the list
			// instead of appending a second copy. updateUI refreshes the emptied panel.
			if (this.pnlTerminales != null) {
				this.pnlTerminales.removeAll();
				this.pnlTerminales.updateUI();
				this.pnlTerminales.setEnabled(true);
			}
			
			terminales = rProxy.BuscarTerminalesAsociadas();
			arrchkTerminales = new JCheckBox[terminales.size()];
			
			for (JVTerminalSummary terminal : terminales) {
				rbTerminal  = new JCheckBox();
				// The name carries the uid behind a "chk" prefix, so the listener can recover the
				// uid without a lookup.
				rbTerminal.setName("chk" + terminal.getTerminalUid());
				rbTerminal.setFont(new Font("Arial",Font.BOLD,20));
				rbTerminal.setForeground(Color.WHITE);
				rbTerminal.setBackground(new Color(66,139,202));
				rbTerminal.setText(terminal.getTerminalUserName() + " - " + terminal.getTerminalCode());
				rbTerminal.setVisible(true);
				grupo.add(rbTerminal);
				rbTerminal.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						JCheckBox chk = (JCheckBox) e.getSource();
						// For example, a uid "T7" gives the name "chkT7", and stripping the prefix
						// passes "T7" on.
						setTerminalInfo(chk.getName().replace("chk", ""));
					}
				});
				
				if (this.pnlTerminales != null) {
					this.pnlTerminales.add(rbTerminal);
				}
				
				arrchkTerminales[I] = rbTerminal;
				I ++;
				
			}

			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);

		}
	}
	
	private void setTerminalInfo(String terminalId) {
		
		// Reached when a checkbox is clicked.
		JuegoVirtualRequest rProxy = new JuegoVirtualRequest();
		JVTerminalBalance terminalbalance = new JVTerminalBalance();
		
		// The uid is stored before the balance lookup. If the lookup fails, the selection still
		// counts and the amount field keeps its previous text.
		this.terminalUid = terminalId;
		
		//Buscar los balances de la terminal
		try {
			terminalbalance = rProxy.BuscarTerminalBalance(terminalUid);	
			// The field is not editable, so the user cannot type an amount. The withdrawal uses
			// this displayed balance unless code changes the public field.
			txtMonto.setText(Tools.formatMonto(terminalbalance.getBalance()));
			
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
		
	}	

	/**
	 * Driven by the Guardar button and by Enter in the amount field.
	 */
	private void GuardarRetiro() {
		JuegoVirtualRequest rProxy = new JuegoVirtualRequest();
		Boolean lsResult = false;
		
		try {
			
			if (Validar()){
				//Registrar el retiro
				
				lsResult = rProxy.SaveWithdrawal(Double.parseDouble(this.txtMonto.getText().replace("$", "").replace(",", "").replace(" ", "")), terminalUid);
				if (lsResult){
					mostrarMensaje("Retiro registrado satisfactoriamente", Tools.MENSAJE_INFO);
					dialog.setVisible(false);
				}
				
				
			}
			
			
	
		} catch (Exception ex) {
			// This also catches the NumberFormatException that Validar throws for an empty or
			// unparsable amount, for example when no terminal has been chosen yet.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
		
	}
	
	/**
	 * Returns true only for "Si" at index 0. "No" gives 1 and closing the window gives -1, and
	 * both return false.
	 */
	private Boolean validarSioNo(){
		Boolean lsResult = false;
		/* 0 = Si
		 * 1 = No
		 * */
		Object[] options = {"Si", "No"};
		// Although a yes/no/cancel type is passed, the custom options array supplies only two
		// buttons.
		Integer n = JOptionPane.showOptionDialog(this, "Desea registrar este retiro? ", "Retiro Juego Virtual", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		
		if (n.equals(0)) {
			lsResult = true;
		}
		else {
			lsResult = false;
		}
		
		return lsResult;
	}
	
	/**
	 * Each rule runs on its own, so one pass can show several messages, and the confirmation
	 * prompt still appears after a rule has failed. The result is true only when every rule
	 * passes.
	 */
	private Boolean Validar() {
		Boolean lsResult = true;			
			
		// This parse runs first, so an empty field throws here before the terminal check and the
		// exception reaches GuardarRetiro.
		if (Double.parseDouble(this.txtMonto.getText().replace("$", "").replace(",", "").replace(" ", "")) <= 0) {
			lsResult = false;
			mostrarMensaje("El monto debe ser mayor a cero", Tools.MENSAJE_INFO);
		}
		
		if (this.terminalUid.isEmpty()) {
			lsResult = false;
			mostrarMensaje("Debe seleccionar la terminal", Tools.MENSAJE_INFO);	
		}
		
		if (!validarSioNo()) {
			lsResult = false;
		}
			
		
		return lsResult;

	}	
	
	private void Limpiar() {		

			// Reloading the terminals drops the checkbox selection, and the amount field is
			// emptied.
			this.BuscarTerminales();
			txtMonto.setText("");
	}

	/**
	 * Create the panel.
	 */
	public JPnlRetiroJuegoVirtual(JDialog thisdialog, String message) {
		// Both a successful save and Salir hide this dialog, so it must not be null.
		this.dialog = thisdialog;
		
		
		this.setBackground(Color.WHITE);
		// With no layout manager, every child is placed by its own setBounds.
		this.setLayout(null);
		this.add(getCmdLimpiar());
		this.add(getCmdGuardar());
		this.add(getTextField());
		
		
		txtMessage =  new JTextArea();
		txtMessage.setWrapStyleWord(true);
		txtMessage.setBounds(469, 205, 212, 140);
		txtMessage.setVisible(true);
		txtMessage.setWrapStyleWord(true);
		txtMessage.setLineWrap(true);
		txtMessage.setOpaque(false);
		txtMessage.setEditable(false);
		txtMessage.setFocusable(false);
		txtMessage.setForeground(new Color(30,144,255));
		txtMessage.setFont(new Font("Dialog", Font.BOLD, 12));
		txtMessage.setBackground(UIManager.getColor("Label.background"));
		// The caller's message appears read-only and wraps at word boundaries.
		txtMessage.setText(message);
		
		

		this.add(txtMessage);
		
		this.add(getLblDepositoJuegoVirtual());
		
		pnlTerminales =  new JPanel();
		pnlTerminales.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlTerminales.setEnabled(true);
		pnlTerminales.setBackground(Color.WHITE);
		pnlTerminales.setAlignmentX(0.0f);
		pnlTerminales.setBounds(20, 128, 679, 66);
		TitledBorder bordePanel = new TitledBorder("SELECCIONE LA TERMINAL ");
		bordePanel.setTitleJustification(TitledBorder.CENTER);
		bordePanel.setTitlePosition(TitledBorder.TOP);
		pnlTerminales.setBorder(bordePanel);
		// JPanel's default layout is FlowLayout, so this cast holds. Left alignment with zero gaps
		// packs the checkboxes into a row.
		FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlTerminales.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlTerminales.setAlignmentX(0.0f);
		this.add(pnlTerminales);		
		
		
		this.add(getLblMontoDeposito());
		this.add(getCmdSalir());
		this.add(getLabel());
		this.add(getLblBancaNombre());
		this.add(getLabel_1());
		this.add(getLabel_2());
		this.add(getLblUsuario());
		
		// This runs last because SetLanguage writes to the buttons and labels and BuscarTerminales
		// fills pnlTerminales, all of which are created above.
		Inicializar();
	}
	
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar");
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Limpiar();
				}
			});
			// Pressing Enter while this button has focus also clears the panel.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						Limpiar();
					}
				}
			});
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(new Color(66,139,202));
			cmdLimpiar.setBounds(254, 356, 171, 52);
		}
		return cmdLimpiar;
	}
	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton("Guardar");
			cmdGuardar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					GuardarRetiro();
				}
			});
			cmdGuardar.setForeground(Color.WHITE);
			cmdGuardar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdGuardar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdGuardar.setBackground(new Color(66,139,202));
			cmdGuardar.setBounds(81, 356, 171, 52);
		}
		return cmdGuardar;
	}
	
    /**
     * The codes match on the literal values 1, 2 and 3. Callers pass Tools constants for these
     * codes.
     */
    private void mostrarMensaje(String mensaje, Integer tipoMensaje) {
    	String[] arrErrores = new String[] {};
    	
    	switch (tipoMensaje) {
		case 1:
			// The pattern "[|]" matches a literal pipe. "A|B" becomes "A", newLine, "B", newLine,
			// and a message with no pipe is shown unchanged.
			arrErrores = mensaje.split("[|]");

			if (arrErrores.length > 1) {
				mensaje = "";

				for (String mensajeError : arrErrores) {
					mensaje += mensajeError + Tools.newLine;
				}

			}			
			JOptionPane.showMessageDialog(this, mensaje, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			// Shown as a plain information dialog with the default title.
			JOptionPane.showMessageDialog(this, mensaje);
			break;
		case 3:
			JOptionPane.showMessageDialog(this, mensaje, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		// Any other code shows nothing.
		default:
			
			break;
		}
    }

	private JTextField getTextField() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setDisabledTextColor(new Color(255, 255, 255));
			txtMonto.setForeground(new Color(51,153,255));
			txtMonto.setEditable(false);
			txtMonto.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtMonto.setBounds(213, 202, 222, 43);
			txtMonto.setColumns(10);
			// Enter saves just as the Guardar button does. The field still takes focus and key
			// events even though it is not editable.
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					if (e.getKeyCode() == KeyEvent.VK_ENTER){
						GuardarRetiro();
					}
				}
			});
			
		}
		return txtMonto;
	}
	private JLabel getLblDepositoJuegoVirtual() {
		if (lblDepositoJuegoVirtual == null) {
			lblDepositoJuegoVirtual = new JLabel("Retiro de Juego Virtual");
			lblDepositoJuegoVirtual.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDepositoJuegoVirtual.setBounds(20, 75, 384, 48);
		}
		return lblDepositoJuegoVirtual;
	}
	private JLabel getLblMontoDeposito() {
		if (lblMontoDeposito == null) {
			lblMontoDeposito = new JLabel("Monto a retirar");
			lblMontoDeposito.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDeposito.setBounds(20, 199, 183, 48);
		}
		return lblMontoDeposito;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The dialog is only hidden, not disposed.
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(66,139,202));
			cmdSalir.setBounds(429, 356, 171, 52);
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
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel(" (0)");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(240, 21, 314, 28);
		}
		return lblBancaNombre;
	}
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(158, 21, 72, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(158, 53, 72, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(240, 60, 399, 23);
		}
		return lblUsuario;
	}

}
