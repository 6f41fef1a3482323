/*
 * Shows an on-screen numeric keypad for typing a password inside a dialog that the caller
 * supplies. Each of the ten digit buttons appends its digit to a masked field, and Del removes the
 * last character. Enter hides the dialog and sets enEdicion to false; it works from the Enter
 * button's click, or from the Enter key while that button or the field has focus. The caller reads
 * the result from the public txtNumero field once the dialog is hidden. A read-only text area
 * beside the keypad shows the message passed to the constructor.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import tools.Tools;

public class JPnlKeyboardPassword extends JPanel {

	
	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed = false;
	private Panel panel;
	private JScrollPane scrollPane;
	private JButton button_1;
	private JButton button_2;
	private JButton button_3;
	private JButton button_4;
	private JButton button_5;
	private JButton button_6;
	private JButton button_7;
	private JButton button_8;
	private JButton button_9;
	private JButton button_10;
	private JButton btnEnter;
	private JButton btnDel;
	/**
	 * Public so the caller can read the typed digits after Enter; it is created by getTextField
	 * during construction.
	 */
	public JPasswordField txtNumero;
	/**
	 * Supplied by the caller and only hidden here, never created or disposed by this panel.
	 */
	private JDialog dialog;
	/**
	 * Starts true and is set to false only by AsignarEnter; nothing in this class sets it back to
	 * true.
	 */
	public Boolean enEdicion = true;
	private JTextArea txtMensaje;
	
	/**
	 * The layout is null, so every component's position comes from the setBounds call in its
	 * getter. thisdialog must be non-null, or pressing Enter throws when AsignarEnter calls
	 * setVisible on it.
	 */
	public JPnlKeyboardPassword(JDialog thisdialog, String txtMessage){
		this.dialog = thisdialog;
		setBackground(Color.WHITE);
		setLayout(null); 
		add(getButton_1());
		add(getButton_2());
		add(getButton_3());
		add(getButton_4());	
		add(getButton_5());
		add(getButton_6());
		add(getButton_7());
		add(getButton_8());
		add(getButton_9());
		add(getButton_10());
		add(getBtnEnter());
		add(getBtnDel());
		add(getTextField());
		add(getTxtMensaje());
		// This must follow add(getTxtMensaje()), because txtMensaje is still null until that
		// getter has run.
		txtMensaje.setText(txtMessage);
	}

	@SuppressWarnings("serial")
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton("1");
			button_1.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("1");
				}
			});
			button_1.setForeground(Color.DARK_GRAY);
			button_1.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_1.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(10, 65, 72, 52);
		}
		return button_1;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("4");
			button_2.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("4");
				}
			});
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			button_2.setBounds(10, 119, 72, 52);
		}
		return button_2;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("7");
			button_3.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("7");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			// The third row is 59 pixels tall rather than 52, so it ends at y 232, just above the
			// bottom row at 235.
			button_3.setBounds(10, 173, 72, 59);
		}
		return button_3;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_4() {
		if (button_4 == null) {
			button_4 = new JButton("0");
			button_4.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("0");
				}
			});
			button_4.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_4.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_4.setBackground(Color.WHITE);
			// 0 sits in the middle of the bottom row, between Del at x 10 and Enter at x 159.
			button_4.setBounds(86, 235, 72, 52);
		}
		return button_4;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("8");
			button_5.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("8");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_5.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(86, 173, 72, 59);
		}
		return button_5;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("5");
			button_6.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("5");
				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(86, 119, 72, 52);
		}
		return button_6;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("2");
			button_7.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("2");
				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(86, 65, 72, 52);
		}
		return button_7;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("3");
			button_8.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("3");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_8.setBorder(new BevelBorder(BevelBorder.RAISED, new Color(128,128,128), new Color(128,128,128), new Color(128,128,128), new Color(128,128,128)));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(160, 65, 72, 52);
		}
		return button_8;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("6");
			button_9.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("6");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(160, 119, 72, 52);
		}
		return button_9;
	}
	
	@SuppressWarnings("serial")
	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("9");
			button_10.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("9");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(160, 173, 72, 59);
		}
		return button_10;
	}
	
	@SuppressWarnings("serial")
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarEnter();
				}
			});
			btnEnter.addKeyListener(new KeyAdapter(){
				@Override
				public void keyPressed(KeyEvent event) {
					if(event.getKeyCode() == KeyEvent.VK_ENTER){
						AsignarEnter();
					}
				}
			});
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(new Color(66, 139, 202));
			btnEnter.setBounds(159, 235, 72, 52);
		}
		return btnEnter;
	}
	
	@SuppressWarnings("serial")
	private JButton getBtnDel() {
		if (btnDel == null) {
			btnDel = new JButton("Del");
			btnDel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AsignarDelete();
				}
			});
			btnDel.setForeground(Color.WHITE);
			btnDel.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnDel.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnDel.setBackground(new Color(66, 139, 202));
			btnDel.setBounds(10, 235, 72, 52);
		}
		return btnDel;
	}
	
	/**
	 * For type 1, the text is split on a literal pipe, since [|] is a character class. For
	 * example, "a|b" becomes "a", a newline, then "b" with a trailing newline; text without a pipe
	 * is shown unchanged. Types 2 and 3 show a plain and a warning dialog, any other number shows
	 * nothing, and a null type throws when unboxed for the switch.
	 */
	private void mostrarMensaje(String txtmostro, Integer tipomensaje){
		String[] arrErrores = {};
		switch (tipomensaje) {
			case 1:
				arrErrores = txtmostro.split("[|]");
				if(arrErrores.length > 1){
					txtmostro = "";
					for (String err : arrErrores) {
						txtmostro += err + Tools.newLine;						
					}					
				}
				JOptionPane.showMessageDialog(this,txtmostro,"Mensaje Error",JOptionPane.ERROR_MESSAGE);
                break;
			case 2:
				JOptionPane.showMessageDialog(this, txtmostro);
                break;
			case 3:
				JOptionPane.showMessageDialog(this, txtmostro, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
                break;
		}
	}
	
	/**
	 * Appends without any length limit, so each press adds exactly one character to the end of the
	 * current text.
	 */
	private void AsignarTexto(String Texto){
		txtNumero.setText(txtNumero.getText() + Texto);
	}
	
	/**
	 * Hiding rather than disposing keeps the dialog and the field's text available. If the dialog
	 * is modal, setVisible(false) returns control to the code that showed it, which can then read
	 * txtNumero.
	 */
	private void AsignarEnter(){
		dialog.setVisible(false);
		enEdicion = false;
	}

	/**
	 * The length check guards the empty case, where substring(0, -1) would throw; a single
	 * character is simply cleared. For example, "123" becomes "12", and "" stays "".
	 */
	private void AsignarDelete(){
		if(txtNumero.getText().length() <= 1)
			txtNumero.setText("");
		else
			txtNumero.setText(txtNumero.getText().substring(0, txtNumero.getText().length() - 1));
	}
	
	/**
	 * Declared as JTextField but builds a JPasswordField, so the typed characters are masked. The
	 * key listener lets a physical Enter key submit from the field, just like the Enter button.
	 */
	private JTextField getTextField() {
		if (txtNumero == null) {
			txtNumero = new JPasswordField("");
			txtNumero.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtNumero.setBounds(10, 11, 222, 43);
			txtNumero.setColumns(10);
			txtNumero.addKeyListener(new KeyAdapter(){
			@Override
				public void keyPressed(KeyEvent event) {
					if(event.getKeyCode() == KeyEvent.VK_ENTER){
						AsignarEnter();
					}
				}
			});
		}
		return txtNumero;
	}

	/**
	 * Not focusable and not editable, so keyboard focus stays on the field and the buttons. Line
	 * wrapping at word boundaries keeps the message inside the 150-pixel column, and with opacity
	 * off the panel's white background shows through.
	 */
	private JTextArea getTxtMensaje() {
		if (txtMensaje == null) {
			txtMensaje = new JTextArea();
			txtMensaje.setBounds(242, 67, 150, 222);
			txtMensaje.setWrapStyleWord(true);
			txtMensaje.setVisible(true);
			txtMensaje.setWrapStyleWord(true);
			txtMensaje.setLineWrap(true);
			txtMensaje.setOpaque(false);
			txtMensaje.setEditable(false);
			txtMensaje.setFocusable(false);
			txtMensaje.setForeground(new Color(30, 144, 255)); //Azul 
			txtMensaje.setFont(new Font("Dialog", Font.BOLD, 12));
			txtMensaje.setBackground(UIManager.getColor("Label.background"));
		}
		return txtMensaje;
	}	
}
