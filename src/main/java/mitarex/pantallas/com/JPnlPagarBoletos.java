/*
 * Swing panel that looks up a lottery ticket by ticket number, draw number and code, reports
 * whether it is an unpaid winner, and then pays it and prints a receipt. Enter in the draw field
 * or the Consultar button runs ConsultarBoleto, which stores the server reply in boletoConsultado
 * and, for a winner, locks the inputs and enables the pay button. The pay button runs PagarBoleto,
 * which checks that stored reply again, asks for confirmation, pays, prints and hides the host
 * dialog. Limpiar unlocks the inputs and disables payment again, so a lookup must come before each
 * payment.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.BoletosRequest;
import mitarex.Requests.helper.BoletoResponse;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;
import tools.VentasHelper;

public class JPnlPagarBoletos extends JPanel {

	private static final long serialVersionUID = -1484939514725087464L;
	private JButton cmdLimpiar;
	private JButton cmdPagarBoleto;
	public JTextField txtBoletoNumero;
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
	private JTextArea txtMessage;
	private JTextField txtSorteoNumero;
	private JTextField txtMontoPagar;
	/**
	 * Shared state between lookup and payment: null until the first lookup succeeds. A lookup that
	 * throws leaves the earlier value in place, because the assignment never happens.
	 */
	BoletoResponse boletoConsultado = null;
	private JTextField txtCodigo;
	
	/**
	 * Must run only after every component exists, since it writes to labels and buttons. The pay
	 * button starts disabled, so the only way to enable it is a winning lookup.
	 */
	private  void Inicializar(){
		
		SetLanguage();
		lblBancaNombre.setText(Tools.BancaNombre);
		lblUsuario.setText(Tools.UsuarioNombre);
		cmdPagarBoleto.setEnabled(false);
		txtBoletoNumero.requestFocus();
		
	}
	
	/**
	 * Each caption is fetched by key for the configured language, so the hard-coded button texts
	 * set in the getters are replaced here.
	 */
	private  void SetLanguage(){
		
		
		cmdPagarBoleto.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}
	
	private void MostrarInfo(String mensaje) {
		
		txtMessage.setText(mensaje);
		
	}

	/**
	 * The ticket and draw numbers are read from fields that ConsultarBoleto disabled, so they
	 * match the values that were looked up. The transaction id and prize come from the stored
	 * lookup. Any exception from the request, the receipt builder or printing ends in an error
	 * dialog, and the dialog stays open.
	 */
	private void PagarBoleto(){
		BoletosRequest request =new BoletosRequest();
		BoletoResponse boletoPagado = null;
		String dataToPrint = "";
		try {
			
			if (ValidarPago()) {
				
				// The prize is sent as an int through intValue(), so any fractional part is
				// dropped.
				boletoPagado =request.PagarBoletos(txtBoletoNumero.getText(),txtSorteoNumero.getText(),boletoConsultado.getIdTrans(),boletoConsultado.getTotalPremioPagar().intValue());
				dataToPrint = VentasHelper.crearDataMethodForPagoBoletoV6(boletoConsultado, boletoPagado);
				
				if (Tools.config.getIndPrinterTermico()) {
					Tools.PrintLogoLoteriaHeaderMainWithData(dataToPrint);
				}else{
					Tools.PrintLogoLoteriaHeaderMainWithData(dataToPrint);
				}
				
				// The host dialog is hidden only after the payment and printing calls have both
				// returned without throwing.
				mostrarMensaje("Boletos generados satisfactoriamente", Tools.MENSAJE_INFO);
				dialog.setVisible(false);
				
				
			}
			
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Runs only when all three inputs are filled. The server reply is kept in boletoConsultado for
	 * PagarBoleto to reuse.
	 */
	private void ConsultarBoleto(){
		BoletosRequest request =new BoletosRequest();
		
		try {
			
			if (ValidarConsulta()) {
			 boletoConsultado = request.ConsultarBoletos(txtBoletoNumero.getText(),txtSorteoNumero.getText(),txtCodigo.getText());
			 // A ticket counts as a winner only if its prize is not yet marked paid and the amount
			 // is positive. With a flag of false and an amount of 250 it is a winner. With a flag
			 // of true it is reported as not a winner, even when the amount is positive.
			 if (!boletoConsultado.getEstadoPremio() && (boletoConsultado.getTotalPremioPagar()>0)) {
				 	MostrarInfo("Boleto Ganador");
					txtMontoPagar.setText(Tools.formatMonto(boletoConsultado.getTotalPremioPagar()));
					// Locking the three inputs keeps the values that were looked up from being
					// changed before payment.
					txtBoletoNumero.setEnabled(false);
					txtSorteoNumero.setEnabled(false);
					txtCodigo.setEnabled(false);
					cmdPagarBoleto.setEnabled(true);
			}
			else {
				MostrarInfo("Boleto No Ganador");
			}
		}
			
			
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * All checks run in order, and each empty field shows its own message, so two dialogs can
	 * appear in a row. The "result &&" guards make sure boletoConsultado is not dereferenced when
	 * it is null. The confirmation question is asked only when every earlier check has passed.
	 */
	private  Boolean ValidarPago() {
		
		Boolean result = true;
		
		
		if (txtBoletoNumero.getText().isEmpty()) {
			result =false;
			mostrarMensaje("Debe capturar el numero de boleto",Tools.MENSAJE_INFO);
		}
	
		if (txtSorteoNumero.getText().isEmpty()) {
			result =false;
			mostrarMensaje("Debe capturar el numero de sorteo",Tools.MENSAJE_INFO);
		}
		if (result && (boletoConsultado==null) ) {
			result =false;
			mostrarMensaje("Debe consultar el boleto nuevamente",Tools.MENSAJE_INFO);
		}
		// This repeats the winner test from ConsultarBoleto against the stored reply, so a ticket
		// already marked paid is refused here too.
		if (result && (boletoConsultado.getTotalPremioPagar()<=0 || boletoConsultado.getEstadoPremio())  ) {
			result =false;
			mostrarMensaje("Este boleto no esta registrado como ganador",Tools.MENSAJE_INFO);
		}
		if (result) {
			 if (!validarSioNo()) {
				 result =false;
			}
		}
		
		
		
		return result;
	}
	
	/**
	 * Each missing field shows its own message, so up to three dialogs can appear before the
	 * method returns false.
	 */
	private  Boolean ValidarConsulta() {
		
		Boolean result = true;
		
	
		if (txtBoletoNumero.getText().isEmpty()) {
			result =false;
			mostrarMensaje("Debe capturar el numero de boleto",Tools.MENSAJE_INFO);
		}
		
		if (txtSorteoNumero.getText().isEmpty()) {
			result =false;
			mostrarMensaje("Debe capturar el numero de sorteo",Tools.MENSAJE_INFO);
		}
		
		if (txtCodigo.getText().isEmpty()) {
			result =false;
			mostrarMensaje("Debe capturar el codigo",Tools.MENSAJE_INFO);
		}
		
		
		
		return result;
	}
	
	/**
	 * Returns true only for option index 0, "Si". Choosing "No" or closing the window gives
	 * another index and counts as a refusal.
	 */
	private Boolean validarSioNo(){
	     Boolean result = false;
	     
	     Object[] options = {"Si", "No"};
	     Integer n = JOptionPane.showOptionDialog(this,
	      "Desea pagar el boleto no. " + txtBoletoNumero.getText() + " ? ",
	      "Pago de Boletos",
	      1, 3, null,
	      options, options[0]);

	     if (n.equals(0)) {
	        result = true;
	     }else{
	        result = false;
	     }
	    return result;
	}
	
	/**
	 * Resets the panel to entry mode: the inputs are cleared and editable again, the pay button is
	 * disabled, and the message and amount return to placeholders.
	 */
	private void Limpiar(){
		
		
		txtBoletoNumero.setText("");
		txtSorteoNumero.setText("");
		txtCodigo.setText("");
		txtBoletoNumero.setEnabled(true);
		txtSorteoNumero.setEnabled(true);
		txtCodigo.setEnabled(true);
		cmdPagarBoleto.setEnabled(false);
		MostrarInfo("---");
		txtMontoPagar.setText("0.0");
	
	}
	
	
	/**
	 * Create the panel.
	 */	
	public JPnlPagarBoletos( JDialog thisdialog,final String message){
		
		
		
		// The dialog is kept so that Salir and a successful payment can hide it.
		dialog = thisdialog;
			
			
			setBackground(Color.WHITE);
			// With the null layout, every component is placed by the absolute setBounds values
			// given below.
			setLayout(null);
			add(getCmdLimpiar());
			add(getCmdPagarBoleto());
			
			
			txtMessage = new JTextArea();
			txtMessage.setBounds(428, 240, 212, 106);
			txtMessage.setWrapStyleWord(true);
			txtMessage.setVisible(true);
			txtMessage.setWrapStyleWord(true);
			txtMessage.setLineWrap(true);
			txtMessage.setOpaque(false);
			txtMessage.setEditable(false);
			txtMessage.setFocusable(false);
			txtMessage.setForeground(new Color(30, 144, 255));
			
			txtMessage.setFont(new Font("Dialog", Font.BOLD, 14));
			txtMessage.setBackground(UIManager.getColor("Label.background"));
			txtMessage.setText("--");
			add(txtMessage);
			add(getLblDepositoJuegoVirtual());
			TitledBorder border = new TitledBorder("SELECCIONE EL PRODUCTO ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			
			
			
			add(getLblMontoDeposito());
			add(getCmdSalir());
			add(getLabel());
			add(getLblBancaNombre());
			add(getLabel_1());
			add(getLabel_2());
			add(getLblUsuario());
			add(getTextField());
			
			JLabel lblTelefono = new JLabel("Sorteo N\u00famero");
			lblTelefono.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTelefono.setBounds(13, 193, 183, 48);
			add(lblTelefono);
			
			// The draw number field gets a MyDocumentFilter built with 11, while the ticket
			// field's filter is built with 10.
			txtSorteoNumero = new JTextField();
			txtSorteoNumero.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtSorteoNumero.setColumns(10);
			((AbstractDocument) txtSorteoNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(11));
			txtSorteoNumero.setBounds(206, 191, 222, 43);
			txtSorteoNumero.setEnabled(true);
			txtSorteoNumero.setEditable(true);
			// Enter here starts the lookup at once. ValidarConsulta still requires txtCodigo, so
			// the code has to be typed before pressing Enter.
			txtSorteoNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						ConsultarBoleto();
					}
				}
			});
			add(txtSorteoNumero);
			
			JLabel lblMonto = new JLabel("Monto a Pagar");
			lblMonto.setHorizontalAlignment(SwingConstants.LEFT);
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 20));
			lblMonto.setBounds(13, 294, 188, 35);
			add(lblMonto);
			
			txtMontoPagar = new JTextField();
			txtMontoPagar.setText("0.00");
			txtMontoPagar.setForeground(Color.ORANGE);
			txtMontoPagar.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPagar.setEditable(false);
			txtMontoPagar.setColumns(10);
			txtMontoPagar.setBackground(Color.DARK_GRAY);
			txtMontoPagar.setBounds(206, 289, 222, 44);
			add(txtMontoPagar);
			
			// The button runs the same lookup as Enter in the draw field, and it stays enabled
			// while the inputs are locked.
			JButton cmdConsultar = new JButton("Consultar");
			cmdConsultar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					ConsultarBoleto();
				}
			});
			cmdConsultar.setForeground(Color.WHITE);
			cmdConsultar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdConsultar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY,
					Color.GRAY));
			cmdConsultar.setBackground(new Color(66, 139, 202));
			cmdConsultar.setBounds(433, 180, 171, 52);
			add(cmdConsultar);
			
			txtCodigo = new JTextField();
			txtCodigo.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtCodigo.setEnabled(true);
			txtCodigo.setEditable(true);
			txtCodigo.setColumns(10);
			txtCodigo.setBounds(206, 243, 222, 43);
			add(txtCodigo);
			
			JLabel lblCdigo = new JLabel("C\u00f3digo");
			lblCdigo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCdigo.setBounds(13, 240, 183, 48);
			add(lblCdigo);
			
			// This has to come last, because Inicializar and SetLanguage touch components that are
			// created above.
			Inicializar();
			txtSorteoNumero.requestFocus();
	 	
		
	}
	/**
	 * Like the other getters, this creates the component on the first call and returns the same
	 * instance afterwards. The constructor calls each one once.
	 */
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar");
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					Limpiar();
				}
			});
			// Enter also clears the panel while the button has keyboard focus.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						Limpiar();
					}
				}
			});
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY,
					Color.GRAY));
			cmdLimpiar.setBackground(new Color(66, 139, 202));
			cmdLimpiar.setBounds(294, 357, 171, 52);
		}
		return cmdLimpiar;
	}
	/**
	 * The "Guardar" caption is replaced by SetLanguage. The button stays disabled until a winning
	 * lookup.
	 */
	private JButton getCmdPagarBoleto() {
		if (cmdPagarBoleto == null) {
			cmdPagarBoleto = new JButton("Guardar");
			cmdPagarBoleto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					PagarBoleto();
				}
			});
			cmdPagarBoleto.setForeground(Color.WHITE);
			cmdPagarBoleto.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdPagarBoleto.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY,
					Color.GRAY));
			cmdPagarBoleto.setBackground(new Color(66, 139, 202));
			cmdPagarBoleto.setBounds(121, 357, 171, 52);
		}
		return cmdPagarBoleto;
	}
	
	/**
	 * Only types 1, 2 and 3 show a dialog, and any other value shows nothing. A null type would
	 * fail when the switch unboxes it.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje){
		String [] arrErrores = new String[0] ;
		
		switch (tipomensaje) {
		case 1:
			
			 // The "[|]" pattern splits on the literal pipe character. For example, "A|B" becomes
			 // "A", a newline, "B" and a newline. A message with no pipe is shown unchanged.
			 arrErrores = message.split("[|]");
			 if (arrErrores.length>1) {
				message  = "";
				for (String mensaje : arrErrores) {
					message = message +  mensaje + Tools.newLine;
				}
			  }
			
			
			JOptionPane.showMessageDialog(this, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
			
		case 2:
			JOptionPane.showMessageDialog(this, message);
			break;
			
		case 3:
			JOptionPane.showMessageDialog(this, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * This is the ticket number field. Enter here only moves focus to the draw field and does not
	 * start a lookup.
	 */
	private JTextField getTextField() {
		if (txtBoletoNumero == null) {
			txtBoletoNumero = new JTextField();
			((AbstractDocument) txtBoletoNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txtBoletoNumero.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtBoletoNumero.setBounds(206, 137, 222, 43);
			txtBoletoNumero.setColumns(10);
			txtBoletoNumero.setEditable(true);
			txtBoletoNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						txtSorteoNumero.requestFocus(); 
					}
				}
				@Override
				public void keyReleased(KeyEvent evt) {
				}
			});
		}
		return txtBoletoNumero;
	}
	private JLabel getLblDepositoJuegoVirtual() {
		if (lblDepositoJuegoVirtual == null) {
			lblDepositoJuegoVirtual = new JLabel("Pago de Boletos");
			lblDepositoJuegoVirtual.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDepositoJuegoVirtual.setBounds(20, 75, 384, 48);
		}
		return lblDepositoJuegoVirtual;
	}
	private JLabel getLblMontoDeposito() {
		if (lblMontoDeposito == null) {
			lblMontoDeposito = new JLabel("Boleto N\u00famero");
			lblMontoDeposito.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDeposito.setBounds(13, 134, 183, 48);
		}
		return lblMontoDeposito;
	}
	/**
	 * Hides the dialog without clearing the fields or boletoConsultado.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY,
					Color.GRAY));
			cmdSalir.setBackground(new Color(66, 139, 202));
			cmdSalir.setBounds(469, 357, 171, 52);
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
	 * The " (0)" text is a placeholder that Inicializar replaces with Tools.BancaNombre.
	 */
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel(" (0)");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(240, 21, 314, 28);
		}
		return lblBancaNombre;
	}
	/**
	 * The branch caption stays empty until SetLanguage fills it in.
	 */
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(158, 21, 72, 23);
		}
		return label_1;
	}
	/**
	 * The user caption stays empty until SetLanguage fills it in.
	 */
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(158, 53, 72, 20);
		}
		return label_2;
	}
	/**
	 * Filled with Tools.UsuarioNombre by Inicializar.
	 */
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(240, 60, 399, 23);
		}
		return lblUsuario;
	}
}
