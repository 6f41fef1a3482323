/*
 * Shows one message in a read-only, wrapping text area with an OK button, inside the JDialog it is
 * given. Pressing OK by click or by the Enter key sets Aceptado to true and enEdicion to false,
 * then hides that dialog. A modal caller such as JPnlManejoSeguro.mostrarMensaje can read those
 * public flags once the dialog closes.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

public class JPnlMensajeGenerico extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed=false;
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton btnEnter;
	private JDialog dialog;
	/**
	 * Stays true until OK is pressed. A caller can use it to tell OK from the window being closed
	 * in some other way.
	 */
	public Boolean enEdicion=true;
	public Boolean Aceptado = false;
	private JLabel lblMensaje;
	private JTextArea textArea;

	public JPnlMensajeGenerico(JDialog thisdialog,String mensaje) {
		dialog = thisdialog;
		setBackground(Color.WHITE);
		setLayout(null);
	
		add(getBtnEnter());
		add(getTextArea());


		textArea.setText(mensaje);
	}

	

	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Ok");
			btnEnter.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					// Enter is handled explicitly, so it has the same effect as clicking the
					// button while the button has focus.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						AsignarSi();
					}
				}
			});
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarSi();
				}
			});
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(new Color(66, 139, 202));
			btnEnter.setBounds(171, 227, 118, 52);
		}
		return btnEnter;
	}
	
	/**
	 * Hiding the dialog releases a modal caller blocked in setVisible(true). Both flags are set in
	 * this same handler.
	 */
	private void AsignarSi() {
	
			Aceptado = true;
			dialog.setVisible(false);
			enEdicion=false;
		
	}
	private JLabel getLblMensaje() {
		if (lblMensaje == null) {
			lblMensaje = new JLabel("---");
			lblMensaje.setForeground(new Color(0, 102, 255));
			lblMensaje.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblMensaje.setBounds(0, 33, 457, 162);
		}
		return lblMensaje;
	}
	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea(4,25);
			textArea.setBounds(0, 33, 457, 162);
			textArea.setWrapStyleWord(true); 
			textArea.setLineWrap(true);  
			textArea.setOpaque(false); 
			textArea.setEditable(false); 
			// The text area is read-only and cannot take focus, so keyboard focus stays on the OK
			// button.
			textArea.setFocusable(false);
			textArea.setBackground(UIManager.getColor("Label.background"));
			textArea.setForeground(new Color(0, 102, 255));
			textArea.setFont(new Font("Tahoma", Font.BOLD, 14));
			textArea.setBorder(UIManager.getBorder("Label.border"));
		}
		return textArea;
	}
}
