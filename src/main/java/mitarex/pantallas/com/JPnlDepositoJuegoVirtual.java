/*
 * Swing panel for recording a money deposit against a virtual-game terminal. The constructor lays
 * out its controls at fixed positions and then fills a row of provider checkboxes from the shared
 * list in Tools.JVproveedores. Picking a provider clears any chosen terminal and reloads the
 * terminal checkboxes for that provider. Picking a terminal stores its uid in terminalUid. Saving,
 * from the Guardar button or Enter in the amount field, validates the amount and both selections
 * and asks for confirmation before calling SaveDeposit, then hides the owning dialog on success.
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
import javax.swing.text.AbstractDocument;

import mitarex.Requests.JuegoVirtualRequest;
import mitarex.Requests.helper.JVTerminalProvider;
import mitarex.Requests.helper.JVTerminalSummary;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

public class JPnlDepositoJuegoVirtual extends JPanel {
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
	private JCheckBox[] arrchkTerminales;
	private JCheckBox[] arrchkProveedores;
	/**
	 * An empty string means no terminal is chosen; Validar relies on isEmpty, and the provider
	 * listener resets it to empty.
	 */
	private String terminalUid = "";
	private JPanel pnlProveedores;
	/**
	 * Set by the provider listener through getSelectedProvider; it stays null until a provider is
	 * picked, or if no cached provider has the picked id.
	 */
	private JVTerminalProvider proveedorSeleccionado = null;
		
	/**
	 * Called last in the constructor, because SetLanguage dereferences buttons and labels that the
	 * constructor creates, and BuscarProveedores needs pnlProveedores to already exist.
	 */
	private void Inicializar(){
		SetLanguage();
		BuscarProveedores();
	}
	//Establece el idioma
	private void SetLanguage(){
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}

	/***
	 * Método que se encarga de buscar todos los proveedores de juegos virtuales
	 */
	private void BuscarProveedores(){
		JCheckBox rbProveedor = null;
		// Adding the checkboxes to one ButtonGroup makes them behave like radio buttons, so at
		// most one provider is selected at a time.
		ButtonGroup group = new ButtonGroup();
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		Integer I=0;
		
		try {
			// Removes the checkboxes from an earlier call so a reload does not append duplicates.
			if( pnlProveedores != null){
				pnlProveedores.removeAll();
				pnlProveedores.updateUI();
				pnlProveedores.setEnabled(true);
			}
				
			// The provider list is cached in static Tools state and shared by every panel; the
			// request runs only when the cache is null or empty, so an empty response is requested
			// again next time.
			if( Tools.JVproveedores == null || Tools.JVproveedores.size() == 0 )
				Tools.JVproveedores = request.BuscarProveedores();
			
			arrchkProveedores = new JCheckBox[Tools.JVproveedores.size()];
			
			for( JVTerminalProvider provider: Tools.JVproveedores ){
		 		rbProveedor = new JCheckBox();
		 		// The component name carries the provider id, and the listener recovers it by
		 		// stripping "chk", e.g. id 7 gives "chk7" and then "7".
		 		rbProveedor.setName("chk" + provider.getId() );
		 		rbProveedor.setFont(new Font("Arial", Font.BOLD, 20));
		 		rbProveedor.setForeground(Color.WHITE);
		 		rbProveedor.setBackground(new Color(66,139,202));
		 		rbProveedor.setText(provider.getDescription());
		 		rbProveedor.setVisible(true);
				group.add(rbProveedor);
				
				rbProveedor.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						JCheckBox chk = (JCheckBox)arg0.getSource();
						// Clears the terminal before reloading, since a terminal chosen under the
						// previous provider would otherwise still pass validation.
						terminalUid = "";
						BuscarTerminales(chk.getName().replace("chk", "") ); 
						proveedorSeleccionado = getSelectedProvider(chk.getName().replace("chk", ""));
					}
				});
				
				if(pnlProveedores != null)
					pnlProveedores.add(rbProveedor);
				
				arrchkProveedores[I] = rbProveedor;
				I++;
			}
		} catch (Exception ex) {
			// Any failure, including a failed request, is shown as an error dialog, and the panel
			// keeps whatever checkboxes were added before the exception.
			mostrarMensaje(ex.toString(), Tools.MENSAJE_ERROR);
	
		}	
		
	}

	/***
	 * Método que se encarga de buscar todos los terminales de juegos virtuales asociados al proveedor
	 */
	private void BuscarTerminales(String thisProvider){
		JCheckBox rbTerminal = null;
		ButtonGroup group = new ButtonGroup();
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		ArrayList<JVTerminalSummary> terminales = new ArrayList<JVTerminalSummary>();
		Integer I=0;
		
		try {
			if( pnlTerminales != null){
				pnlTerminales.removeAll();
				pnlTerminales.updateUI();
				pnlTerminales.setEnabled(true);
			}
				
			// A provider id that is not numeric throws NumberFormatException here, which the catch
			// below reports as an error.
			terminales = request.BuscarTerminalesAsociadas( Integer.parseInt(thisProvider));
			
			arrchkTerminales = new JCheckBox[terminales.size()];
			
			for( JVTerminalSummary terminal: terminales ){
		 		rbTerminal = new JCheckBox();
		 		// The terminal uid is encoded in the name with the same "chk" prefix scheme, and
		 		// the listener passes it to setTerminalInfo.
		 		rbTerminal.setName("chk" + terminal.getTerminalUid() );
		 		rbTerminal.setFont(new Font("Arial", Font.BOLD, 20));
		 		rbTerminal.setForeground(Color.WHITE);
		 		rbTerminal.setBackground(new Color(66,139,202));
		 		rbTerminal.setText(terminal.getTerminalUserName() + " - " + terminal.getTerminalCode());
		 		rbTerminal.setVisible(true);
				group.add(rbTerminal);
				
				rbTerminal.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {
						JCheckBox chk = (JCheckBox)arg0.getSource();
						setTerminalInfo(chk.getName().replace("chk", "") );
					}
				});
				
				if(pnlTerminales != null) 
					pnlTerminales.add(rbTerminal);
				
				arrchkTerminales[I] = rbTerminal;
				I++;
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.toString(), Tools.MENSAJE_ERROR);
	
		}		
	}
	
	/***
	 * Al seleccionar una terminal, se debe capturar su ID
	 */
	private void setTerminalInfo( String terminalId ){
		terminalUid = terminalId;
	}
	
	/***
	 * Método que se encarga de guardar el depósito en el juego virtual para la terminal seleccionada
	 */
	private void GuardarDeposito(){
		JuegoVirtualRequest request = new JuegoVirtualRequest();
		Boolean result = false;
		
		try{
			if(Validar()){
				// The amount text is parsed again after Validar; empty or non-numeric text already
				// throws inside Validar, which lands in the catch below. When SaveDeposit returns
				// false, the dialog stays open and no message is shown.
				result = request.SaveDeposit( Double.parseDouble(txtMonto.getText()), terminalUid);
				if( result ){
					mostrarMensaje("Deposito registrado satisfactoriamente", Tools.MENSAJE_INFO);
					dialog.setVisible(false);
				}
			}
		}
		catch(Exception ex){
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Every check runs without stopping at the first failure, so several messages can appear in
	 * turn. The confirmation dialog is shown even after a failed check, and its answer can only
	 * turn the result false; for example, amount 0 with no terminal shows two messages, then the
	 * question, and returns false whatever the user answers.
	 */
	private Boolean Validar(){
		Boolean result = true;
		
		if(Double.parseDouble(txtMonto.getText()) <= 0){
			result = false;
			mostrarMensaje("El monto debe ser mayor a cero", Tools.MENSAJE_INFO);
		}
			
		if(terminalUid.isEmpty()){
			result = false;
			mostrarMensaje("Debe seleccionar la terminal", Tools.MENSAJE_INFO);
		}
		if(proveedorSeleccionado == null){
			result = false;
			mostrarMensaje("Debe seleccionar el proveedor", Tools.MENSAJE_INFO);
		}
		if(!validarSioNo())
			result = false;
		
		return result;
	}
	
	/***
	 * Método que muestra ventana de confirmación
	 * @return true si el usuario elige "Si"
	 */
	private Boolean validarSioNo(){
		Boolean result = false;
		Object[] options = {"Si","No"};
		// With custom options, the return value is the index of the button pressed: "Si" is index
		// 0, which equals YES_OPTION, and closing the window returns CLOSED_OPTION, so both "No"
		// and closing give false.
		Integer n = JOptionPane.showOptionDialog(this, "Desea registrar este deposito? ", "Deposito Juego Virtual", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		
		if(n.equals(JOptionPane.YES_OPTION))
			result = true;
		else 
			result = false;
		
		return result;
	}
	
	/**
	 * Only the amount is cleared; the provider and terminal selections stay as they are.
	 */
	private void Limpiar(){
		txtMonto.setText("");
		
	}
	/**
	 * Linear scan of the cached providers; if ids repeat, the last match wins, and it returns null
	 * when nothing matches.
	 */
	private JVTerminalProvider getSelectedProvider(String providerSelected) {
		JVTerminalProvider result = null;
		for(JVTerminalProvider item : Tools.JVproveedores){
			if(item.getId().equals(providerSelected))
				result = item;
		}
		return result;
	}
	/**
	 * The given dialog is the one hidden by Salir and by a successful save; the message is shown
	 * in a read-only text area.
	 */
	public JPnlDepositoJuegoVirtual (JDialog thisdialog, String message){
		
		dialog = thisdialog;
		setBackground(Color.WHITE);
		// With a null layout, every child must get explicit bounds through setBounds or it will
		// not appear.
		setLayout(null);
		
		add(getCmdLimpiar());
		add(getCmdGuardar());
		add(getTextField());
		
		txtMessage = new JTextArea();
		txtMessage.setWrapStyleWord(true);
		txtMessage.setBounds(469, 277, 212, 127);
		txtMessage.setVisible(true);
		txtMessage.setWrapStyleWord(true);
		txtMessage.setLineWrap(true);
		txtMessage.setOpaque(false);
		txtMessage.setEditable(false);
		txtMessage.setFocusable(false);
		txtMessage.setForeground(new Color(30, 144, 255));
		txtMessage.setFont(new Font("Dialog", Font.BOLD, 12));
		txtMessage.setBackground(UIManager.getColor("Label.background"));
		txtMessage.setText(message);
		add(txtMessage);
		
		add(getLblDepositoJuegoVirtual());
		
		pnlTerminales = new JPanel();
		pnlTerminales.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlTerminales.setEnabled(true);
		pnlTerminales.setBackground(Color.WHITE);
		pnlTerminales.setAlignmentX(0.0f);
		pnlTerminales.setBounds(20, 196, 679, 66);		
		 
		TitledBorder border = new TitledBorder("SELECCIONE LA TERMINAL ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		pnlTerminales.setBorder(border);
		
		// The cast works because a new JPanel uses a FlowLayout by default; zero gaps pack the
		// checkboxes tightly from the left.
		FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlTerminales.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlTerminales.setAlignmentX(0.0f);
		
		add(pnlTerminales);
		
		add(getLblMontoDeposito());
		add(getCmdSalir());
		add(getLabel());
		add(getLblBancaNombre());
		add(getLabel_1());
		add(getLabel_2());
		add(getLblUsuario());
		
		pnlProveedores = new JPanel();
		TitledBorder borderProveedor = new TitledBorder("SELECCIONE EL PROVEEDOR ");
		borderProveedor.setTitleJustification(TitledBorder.CENTER);
		borderProveedor.setTitlePosition(TitledBorder.TOP);
		pnlProveedores.setBorder(borderProveedor);
		
		FlowLayout fl_pnlProveedores = (FlowLayout) pnlProveedores.getLayout();
		fl_pnlProveedores.setAlignment(FlowLayout.LEFT);
		fl_pnlProveedores.setVgap(0);
		fl_pnlProveedores.setHgap(0);
		pnlProveedores.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlProveedores.setEnabled(true);
		pnlProveedores.setBackground(Color.WHITE);
		pnlProveedores.setAlignmentX(0.0f);
		pnlProveedores.setBounds(20, 123, 679, 66);		
		
		add(pnlProveedores);
		
		Inicializar();
		
		
	}

	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar");
			cmdLimpiar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						Limpiar();
					}
				}
			});
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(new Color(66, 139, 202));
			cmdLimpiar.setBounds(254, 409, 171, 52);
		}
		return cmdLimpiar;
	}

	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton("Guardar");
			cmdGuardar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					GuardarDeposito();
				}
			});
			cmdGuardar.setForeground(Color.WHITE);
			cmdGuardar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdGuardar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdGuardar.setBackground(new Color(66, 139, 202));
			cmdGuardar.setBounds(81, 409, 171, 52);
		}
		return cmdGuardar;
	}

	
	/**
	 * Only types 1, 2 and 3 display anything; any other value shows no dialog.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		String[] arrErrores = {};
		switch (tipomensaje) {
		case 1: // error
			// The pipe sits inside a character class because a bare | is regex alternation. For
			// "a|b" the text becomes "a" + newLine + "b" + newLine, while a message without a pipe
			// is shown unchanged.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}
			}
			JOptionPane.showMessageDialog(this, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2: // informativo
			JOptionPane.showMessageDialog(this, message);
			break;
		case 3: // advertencia
			JOptionPane.showMessageDialog(this, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}
	}

	private JTextField getTextField() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			((AbstractDocument) txtMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txtMonto.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtMonto.setBounds(213, 275, 222, 43);
			txtMonto.setColumns(10);
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// Enter in the amount field runs the same save path as the Guardar button.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						GuardarDeposito();
					}
				}
			});
		}
		return txtMonto;
	}
	private JLabel getLblDepositoJuegoVirtual() {
		if (lblDepositoJuegoVirtual == null) {
			lblDepositoJuegoVirtual = new JLabel("Depositar en Juego Virtual");
			lblDepositoJuegoVirtual.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDepositoJuegoVirtual.setBounds(20, 75, 384, 48);
		}
		return lblDepositoJuegoVirtual;
	}
	private JLabel getLblMontoDeposito() {
		if (lblMontoDeposito == null) {
			lblMontoDeposito = new JLabel("Monto a depositar");
			lblMontoDeposito.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDeposito.setBounds(20, 272, 183, 48);
		}
		return lblMontoDeposito;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// The dialog is only hidden, not disposed.
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(66, 139, 202));
			cmdSalir.setBounds(429, 409, 171, 52);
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
