/*
 * Three-way shutdown prompt showing the message in a wrapped, read-only text area above Yes,
 * Reiniciar and No buttons. Each button hides the dialog passed to the constructor and clears
 * enEdicion. Yes sets Aceptado, No clears it, and Reiniciar sets both Aceptado and Reiniciar. Code
 * holding the panel must therefore test Reiniciar to tell a restart apart from a plain Yes. Yes
 * and No also answer Enter; the Reiniciar button has only an action listener.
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

import tools.LangMan;
import tools.Tools;

public class JPnlMensajeXApagar extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed = false;
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton btnEnter;
	
	static String numeroD = "";
	/**
	 * Host dialog hidden by every answer handler. It must be non-null before any button is
	 * pressed.
	 */
	private JDialog dialog;

	 public Boolean enEdicion = true;
	 /**
	  * True after Yes or Reiniciar, false after No or before any answer.
	  */
	 public Boolean Aceptado = false;
	 /**
	  * Set only by AsignarReiniciar. No handler clears it, so it stays false unless the Reiniciar
	  * button is used.
	  */
	 public Boolean Reiniciar = false;
	 private JLabel lblMensaje;
	 private JButton btnNo;
	 private JTextArea textArea;
	
	/**
	 * Create the panel.
	 */
	public JPnlMensajeXApagar(final JDialog thisdialog,String Mensaje) {
		
		dialog = thisdialog;
		
		setBackground(Color.WHITE);
		// Null layout: the three buttons and the text area are placed purely by setBounds.
		setLayout(null);
		
		add(getBtnEnter());
		add(getTextArea());
		add(getBtnNo());
		
		// Must run after getTextArea has created textArea, otherwise it would be null here.
		textArea.setText(Mensaje);
		
	    // Kept as a local variable since nothing reads it after construction. Its listener alone
	    // carries the restart choice.
	    final JButton cmdReiniciar = new JButton("Reiniciar");
		cmdReiniciar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AsignarReiniciar();
			}
		});
		cmdReiniciar.setForeground(Color.WHITE);
		cmdReiniciar.setFont(new Font("Dialog", Font.PLAIN, 24));
		cmdReiniciar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
		cmdReiniciar.setBackground(new Color(51,204,0));
		// The buttons form one row, each 163 wide with 4 pixel gaps: Yes 10 to 173, Reiniciar 177
		// to 340, No 344 to 507.
		cmdReiniciar.setBounds(177, 160, 163, 52);
		add(cmdReiniciar);

	}
	
	
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			// Caption resolved by LangMan from the LB_YES key and the language in Tools.config.
			btnEnter = new JButton(LangMan.getLanguageItem("LB_YES", Tools.config.getLanguage()));
			btnEnter.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						AsignarSi();
					}
				}
			});
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarSi();					
				}
			});
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			// Shares its background colour with the Reiniciar button, while No uses a different
			// one.
			btnEnter.setBackground(new Color(51,204,0));
			btnEnter.setBounds(10, 160, 163, 52);
		}
		return btnEnter;
	}
	
	
	
	
	
	/**
	 * Accepts without restarting, so Reiniciar keeps its prior value, false in normal use.
	 */
	private void AsignarSi() 
	{
		
		Aceptado = true;
		this.dialog.setVisible(false);
		enEdicion = false;
		
	}
	

	
	
	/**
	 * Declines: Aceptado false, dialog hidden and enEdicion cleared.
	 */
	private void AsignarNo() 
	{
		Aceptado = false;
		this.dialog.setVisible(false);
		enEdicion = false;
		
	}
	/**
	 * Sets Aceptado as Yes does, plus Reiniciar. A caller testing only Aceptado would treat a
	 * restart as a plain Yes.
	 */
	private void AsignarReiniciar() 
	{
		Aceptado = true;
		this.dialog.setVisible(false);
		enEdicion = false;
		Reiniciar = true;
		
	}
	/**
	 * Created once and reused. The click and Enter paths both call AsignarNo.
	 */
	private JButton getBtnNo() {
		if (btnNo == null) {
			btnNo = new JButton("No");
			btnNo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarNo();
				}
			});
			btnNo.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						AsignarNo();
					}
				}
			});
			btnNo.setForeground(Color.WHITE);
			btnNo.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNo.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNo.setBackground(new Color(255,51, 51));
			btnNo.setBounds(344, 160, 163, 52);
		}
		return btnNo;
	}

	/**
	 * Label-styled, non-focusable message area. It wraps at word boundaries within the 482 pixel
	 * width, and because it cannot take focus, key input stays with the buttons.
	 */
	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea(4, 25);
			textArea.setWrapStyleWord(true);
			textArea.setLineWrap(true);
			textArea.setOpaque(false);
			textArea.setEditable(false);
			textArea.setFocusable(false);
			textArea.setBackground(UIManager.getColor("Label.background"));
			textArea.setForeground(Color.BLUE);
			textArea.setFont(new Font("Tahoma", Font.BOLD, 16));
			textArea.setBounds(0, 33, 482, 104);
			textArea.setBorder(UIManager.getBorder("Label.border"));
		}
		return textArea;
	}
}
