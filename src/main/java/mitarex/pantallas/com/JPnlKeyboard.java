/*
 * Builds an on-screen numeric keypad panel placed inside a dialog supplied by the caller. Ten
 * digit buttons append their digit to a text field, a Del button trims the last character, and
 * Enter hides the dialog and clears the enEdicion flag. Enter can come from the Enter button's
 * click, from the Enter key while that button has focus, or from the Enter key in the field. Each
 * control is built lazily by a getter that creates it once and returns the cached instance
 * afterwards. Callers read the result from the public txtNumero field and can check enEdicion to
 * see whether entry was confirmed.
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
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

import tools.Tools;

/**
 * The keys form a phone-style grid in columns at x=10, 86 and 160: 1-2-3 at y=65, 4-5-6 at y=119,
 * 7-8-9 at y=173, then Del, 0 and Enter at y=235. Rows step by 52 or 59 pixels of height plus a
 * 2-3 pixel gap: 65+52=117, so the next row starts at 119; 173+59=232, so the bottom row starts at
 * 235.
 */
public class JPnlKeyboard extends JPanel {
	private static final long serialVersionUID = -1484939516725087464L;
	
	private Panel panel;
	private javax.swing.JScrollPane scrollPane;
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
	 * Holds the typed digits; it is assigned in getTextField during construction, which
	 * AsignarTexto and AsignarDelete rely on being non-null.
	 */
	public JTextField txtNumero;
	/**
	 * The window this panel sits in; AsignarEnter hides it, so it must be non-null before Enter is
	 * used.
	 */
	private JDialog dialog;	  
		
	/**
	 * Starts true and is set to false only by AsignarEnter; nothing resets it, so it records
	 * whether Enter was ever used on this instance.
	 */
	public Boolean enEdicion=true;
    private boolean changeAllowed = false;

	
	/**
	 * thisdialog should be the dialog that contains this panel, and message is the text shown
	 * beside the keypad.
	 */
	public JPnlKeyboard(JDialog thisdialog,String message) {
		dialog=thisdialog;	
		
		 setBackground(Color.WHITE);
		 // With no layout manager, each child is placed only by its setBounds call; a component
		 // added without bounds has zero size and does not show.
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
		 // A text area is used instead of a label so a long message wraps at word boundaries
		 // inside its 145-pixel width; making it non-focusable keeps keyboard focus on the field
		 // and buttons.
		 JTextArea txtMensaje = new JTextArea();
		 txtMensaje.setWrapStyleWord(true);
			txtMensaje.setBounds(242, 67, 145, 220);			
			txtMensaje.setVisible(true);
			txtMensaje.setWrapStyleWord(true);
			txtMensaje.setLineWrap(true);
			txtMensaje.setOpaque(false);
			txtMensaje.setEditable(false);
			txtMensaje.setFocusable(false);			
			txtMensaje.setForeground(new Color(30, 144, 255));
			txtMensaje.setFont(new Font("Dialog", Font.BOLD, 12));
			txtMensaje.setBackground(UIManager.getColor("Label.background"));
			txtMensaje.setText(message);
		 add(txtMensaje);
		
	}
	/**
	 * Field numbers do not match the digits (button_2 shows "4", button_4 shows "0"), so find a
	 * key by its label and its AsignarTexto argument.
	 */
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton("1");
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("1");
				}
			});
			button_1.setForeground(Color.DARK_GRAY);
			button_1.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(10, 65, 72, 52);
		}
		return button_1;
	}
	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("4");
			button_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("4");
				}
			});
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			button_2.setBounds(10, 119, 72, 52);
		}
		return button_2;
	}
	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("7");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("7");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			// The 7-8-9 row is 59 pixels tall rather than 52, filling the space down to the bottom
			// row at y=235.
			button_3.setBounds(10, 173, 72, 59);
		}
		return button_3;
	}
	private JButton getButton_4() {
		if (button_4 == null) {
			button_4 = new JButton("0");
			button_4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("0");
				}
			});
			button_4.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_4.setBackground(Color.WHITE);
			// Zero sits in the middle column of the bottom row, between Del and Enter.
			button_4.setBounds(86, 235, 72, 52);
		}
		return button_4;
	}
	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("8");
			button_5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("8");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(86, 173, 72, 59);
		}
		return button_5;
	}
	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("5");
			button_6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("5");
				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(86, 119, 72, 52);
		}
		return button_6;
	}
	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("2");
			button_7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("2");
				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(86, 65, 72, 52);
		}
		return button_7;
	}
	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("3");
			button_8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("3");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			// Color(128, 128, 128) has the same RGB value as Color.GRAY, so this border looks like
			// the other keys.
			button_8.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(160, 65, 72, 52);
		}
		return button_8;
	}
	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("6");
			button_9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("6");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(160, 119, 72, 52);
		}
		return button_9;
	}
	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("9");
			button_10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("9");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(160, 173, 72, 59);
		}
		return button_10;
	}
	
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarEnter();
				}
			});
			// Handles the Enter key while this button has keyboard focus; clicks reach
			// AsignarEnter through the action listener above.
			btnEnter.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						AsignarEnter();
					}
				}
			});
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(new Color(66, 139, 202));
			// x=159 puts Enter one pixel left of the third column used by 3, 6 and 9 at x=160.
			btnEnter.setBounds(159, 235, 72, 52);
		}
		return btnEnter;
	}
	
	private JButton getBtnDel() {
		if (btnDel == null) {
			btnDel = new JButton("Del");
			btnDel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarDelete();
				}
			});
			btnDel.setForeground(Color.WHITE);
			btnDel.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnDel.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnDel.setBackground(new Color(66, 139, 202));
			btnDel.setBounds(10, 235, 72, 52);
		}
		return btnDel;
	}
	
	private void mostrarMensaje(String txtMensaje, Integer tipo)	{
	
		switch (tipo)	{
		 case 1: //Error						
			 
			 String[] arrErrores = {};
			 arrErrores=txtMensaje.split("[|]");
			 
			 //Presentar cada error en una linea diferente
			 if (arrErrores.length>1)	{
				 txtMensaje="";
				 for (String error :arrErrores) {	
					 txtMensaje+=error+tools.Tools.newLine;
				 }					
			 }				 
			 JOptionPane.showMessageDialog(JPnlKeyboard.this, txtMensaje,"Mensaje Error",JOptionPane.ERROR_MESSAGE);
		        break;
		 case 2: //Información		        	
			JOptionPane.showMessageDialog(JPnlKeyboard.this,txtMensaje);
		        break;               
		 case 3: //Advertencia
			 JOptionPane.showMessageDialog(JPnlKeyboard.this, txtMensaje, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
		        break;
		}
	}
		/**
		 * Appends at the end of the current text whatever the caret position, with no length
		 * limit: "12" plus "3" becomes "123". The field is also editable directly, so its text is
		 * not limited to keypad digits.
		 */
		private void AsignarTexto(String texto)	{
			txtNumero.setText(txtNumero.getText()+texto);
		}
		
		/**
		 * Hides the dialog instead of disposing it, so the same dialog and panel stay in memory
		 * and txtNumero can still be read after this returns.
		 */
		private void AsignarEnter()	{
			dialog.setVisible(false);			
			enEdicion=false;
		}
						
		/**
		 * Removes the last character regardless of the caret. Text of length zero or one becomes
		 * empty, so "" stays "" and "7" becomes "", while "123" becomes "12".
		 */
		private void AsignarDelete()	{
			
			if (txtNumero.getText().length()<=1)
				txtNumero.setText("");
			else
			txtNumero.setText(txtNumero.getText().substring(0, txtNumero.getText().length()-1));
		}
		/**
		 * Pressing Enter in the field confirms the same way as the Enter button. Its bounds, not
		 * setColumns(10), decide its on-screen width, because the panel has no layout manager.
		 */
		private JTextField getTextField() {
			if (txtNumero == null) {
				txtNumero = new JTextField();
				txtNumero.setFont(new Font("Tahoma", Font.PLAIN, 16));
				txtNumero.setBounds(10, 11, 222, 43);
				txtNumero.setColumns(10);
				txtNumero.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent arg0) {
						if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
							AsignarEnter();
						}
					}
				});
			}
			return txtNumero;
		}

}
