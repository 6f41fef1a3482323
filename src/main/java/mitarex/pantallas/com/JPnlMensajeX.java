/*
 * Yes/No confirmation panel. The message sits in a wrapped, read-only text area above two buttons.
 * The Yes caption comes from LangMan for the configured language. Each button answers both a click
 * and Enter. Yes calls AsignarSi and No calls AsignarNo, and both hide the dialog passed to the
 * constructor. Both leave enEdicion false; Aceptado then tells which one was chosen.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import mitarex.logic.com.TicketsTableModel;

import tools.LangMan;
import tools.Tools;

public class JPnlMensajeX extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed = false;
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton btnEnter;
	TicketsTableModel ticketModel = new TicketsTableModel();
	static String numeroD = "";
	/**
	 * Host dialog hidden by AsignarSi and AsignarNo. It must be non-null when either button is
	 * pressed.
	 */
	private JDialog dialog;

	 /**
	  * Starts true. Either answer sets it false, so code holding the panel can tell the user has
	  * answered.
	  */
	 public Boolean enEdicion = true;
	 /**
	  * True after Yes, false after No. It is also false before any answer, so check enEdicion
	  * first.
	  */
	 public Boolean Aceptado = false;
	 private JLabel lblMensaje;
	 private JButton btnNo;
	 private JTextArea textArea;
	
	/**
	 * Create the panel.
	 */
	public JPnlMensajeX(final JDialog thisdialog,String Mensaje) {
		
		dialog = thisdialog;
		
		setBackground(Color.WHITE);
		// Null layout, so the setBounds calls in the getters fix all positions.
		setLayout(null);
		
		add(getBtnEnter());
		add(getTextArea());
		add(getBtnNo());
		
		// The message is set only after getTextArea has created the field. Calling setText before
		// that would dereference a null textArea.
		textArea.setText(Mensaje);
		
		

	}
	
	


	private JButton getBtnEnter() {
		if (btnEnter == null) {
			// The caption is looked up by the key LB_YES in the language taken from Tools.config.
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
			btnEnter.setBackground(new Color(66, 139, 202));
			// Yes at x 94 and No at x 236, both 118 wide, leave a 24 pixel gap between them, below
			// the text area.
			btnEnter.setBounds(94, 160, 118, 52);
		}
		return btnEnter;
	}
	
	
	
	private void mostrarMensaje(String msg,Integer TipoMensaje)
	{
		String[] arrErrores = {};
		
		switch(TipoMensaje)
		{
		case 1:

			
			arrErrores = msg.split("[|]");
			if (arrErrores.length > 1) {
				
				msg = "";
				for (String mensaje : arrErrores) {
					
					msg  += mensaje + Tools.newLine;
				}
			}
		
			
			JOptionPane.showMessageDialog(this,msg, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			
		   break;
		   
		case 2:

			JOptionPane.showMessageDialog(this,msg);			
			break ;
			
		case 3:

			JOptionPane.showMessageDialog(this, msg, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break ;		
			
		}
		
		
	}	
	
	private void AsignarSi() 
	{
		
		Aceptado = true;
		this.dialog.setVisible(false);
		enEdicion = false;
		
	}
	

	
	
	/**
	 * Mirrors AsignarSi but leaves Aceptado false. Hiding the dialog and clearing enEdicion still
	 * mark the question as answered.
	 */
	private void AsignarNo() 
	{
		Aceptado = false;
		this.dialog.setVisible(false);
		enEdicion = false;
		
	}
	/**
	 * Lazily builds the No button once. The click and Enter paths both end in AsignarNo.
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
			btnNo.setBackground(new Color(66, 139, 202));
			btnNo.setBounds(236, 160, 118, 52);
		}
		return btnNo;
	}

	/**
	 * Builds the message area once and reuses it on later calls. It is styled to read like a label
	 * rather than an input field.
	 */
	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea(4, 25);
			// Word wrapping keeps long messages inside the 482 pixel width, since no scroll pane
			// surrounds the area.
			textArea.setWrapStyleWord(true);
			textArea.setLineWrap(true);
			// Not opaque, so the panel's white background shows through behind the text.
			textArea.setOpaque(false);
			textArea.setEditable(false);
			// Not focusable, so Tab and initial focus go to the buttons and Enter reaches their
			// key listeners.
			textArea.setFocusable(false);
			textArea.setBackground(UIManager.getColor("Label.background"));
			textArea.setForeground(Color.BLUE);
			textArea.setFont(new Font("Tahoma", Font.BOLD, 16));
			// The fixed bounds override the 4-row, 25-column size from the constructor, because
			// the null layout never asks for a preferred size.
			textArea.setBounds(0, 33, 482, 104);
			textArea.setBorder(UIManager.getBorder("Label.border"));
		}
		return textArea;
	}
}
