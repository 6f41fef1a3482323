/*
 * Builds an on-screen keyboard inside a JPanel that is placed in a JDialog passed in by the
 * caller. Every key button appends its character to the public text field txtNumero, through
 * AsignarTexto. Del removes the last character. Enter, either the button or the Enter key typed in
 * the field, hides the dialog and sets the public flag enEdicion to false. All components sit at
 * fixed pixel positions under a null layout. Each component is built lazily by its own getter, and
 * the constructor calls every getter once.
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import tools.Tools;

public class JPnlKeyboardHX extends JPanel {

	private static final long serialVersionUID = 817930548081941351L;
	private boolean changeAllowed = false;

    private java.awt.Panel panel;
	private javax.swing.JScrollPane scrollPane;
	/**
	 * button_1 to button_10 are the digit keys, but the numeric suffix does not match the label:
	 * button_2 shows "4", button_4 shows "0" and button_7 shows "2". The getters' setBounds calls,
	 * not the field names, decide left-to-right order.
	 */
	private javax.swing.JButton button_1;
	private javax.swing.JButton button_2;
	private javax.swing.JButton button_3;
	private javax.swing.JButton button_4;
	private javax.swing.JButton button_5;
	private javax.swing.JButton button_6;
	private javax.swing.JButton button_7;
	private javax.swing.JButton button_8;
	private javax.swing.JButton button_9;
	private javax.swing.JButton button_10;
	/**
	 * These are the two wide function keys on the bottom row. Enter hides the dialog and Del
	 * shortens the text, so neither appends a character.
	 */
	private javax.swing.JButton btnEnter;
	private javax.swing.JButton btnDel;
	/**
	 * This field collects everything typed. It is public, so code outside the panel can read or
	 * preset it directly. It is created only by getTextField, so it stays null until the
	 * constructor has run that getter.
	 */
	public javax.swing.JTextField txtNumero;
	/**
	 * This is the dialog that AsignarEnter hides. It is set only by the constructor and is never
	 * replaced afterwards.
	 */
	private javax.swing.JDialog dialog;
	/**
	 * The flag starts true and becomes false on the first Enter. Nothing in this class sets it
	 * back to true, so if this panel instance is shown again, the flag still reads false.
	 */
	public Boolean enEdicion = true;

	/**
	 * These are the letter keys, one field per letter. Their label and the text they append are
	 * the same single uppercase character.
	 */
	private javax.swing.JButton btnP;
	private javax.swing.JButton btnO;
	private javax.swing.JButton btnI;
	private javax.swing.JButton btnY;
	private javax.swing.JButton btnU;
	private javax.swing.JButton btnT;
	private javax.swing.JButton btnR;
	private javax.swing.JButton btnE;
	private javax.swing.JButton btnW;
	private javax.swing.JButton btnQ;
	/**
	 * button_20, button_30, button_31 and button_32 are the punctuation keys ";", "@", "." and
	 * ",". Each one sits in the rightmost columns of a letter row.
	 */
	private javax.swing.JButton button_20;
	private javax.swing.JButton btnL;
	private javax.swing.JButton btnK;
	private javax.swing.JButton btnJ;
	private javax.swing.JButton btnH;
	private javax.swing.JButton btnG;
	private javax.swing.JButton btnF;
	private javax.swing.JButton btnD;
	private javax.swing.JButton btnS;
	private javax.swing.JButton btnA;
	private javax.swing.JButton button_30;
	private javax.swing.JButton button_31;
	private javax.swing.JButton button_32;
	private javax.swing.JButton btnM;
	private javax.swing.JButton btnN;
	private javax.swing.JButton btnB;
	private javax.swing.JButton btnV;
	private javax.swing.JButton btnC;
	private javax.swing.JButton btnX;
	private javax.swing.JButton btnZ;
	/**
	 * This is the wide key on the bottom row whose label is "Space", although it appends a single
	 * blank character.
	 */
	private javax.swing.JButton btnSpace;
	/**
	 * Create the panel.
	 */
	public JPnlKeyboardHX(JDialog thisdialog) {
		// The dialog reference must be non-null before the user presses Enter. AsignarEnter calls
		// setVisible on it without checking, so a null reference makes Enter throw a
		// NullPointerException.
		dialog = thisdialog;
		setBackground(Color.WHITE);
		// With no layout manager, a child appears only if its own setBounds gives it a size. Every
		// getter sets fixed bounds, and a new key added without setBounds would stay zero-sized
		// and invisible.
		setLayout(null);
		// Each add call triggers the matching lazy getter, which builds and styles the component
		// on this first call. The order only affects the order in which children are added,
		// because positions come from fixed bounds.
		this.add(getButton_1());
		this.add(getButton_2());
		this.add(getButton_3());
		this.add(getButton_4());
		this.add(getButton_5());
		this.add(getButton_6());
		this.add(getButton_7());
		this.add(getButton_8());
		this.add(getButton_9());
		this.add(getButton_10());
		this.add(getBtnEnter());
		this.add(getBtnDel());
		// The text field is added in the middle of the button list. Its bounds still put it across
		// the top, above the digit row.
		this.add(getTextField());
		this.add(getBtnP());
		this.add(getBtnO());
		this.add(getBtnI());
		this.add(getBtnY());
		this.add(getBtnU());
		this.add(getBtnT());
		this.add(getBtnR());
		this.add(getBtnE());
		this.add(getBtnW());
		this.add(getBtnQ());
		this.add(getButton_20());
		this.add(getBtnL());
		this.add(getBtnK());
		this.add(getBtnJ());
		this.add(getBtnH());
		this.add(getBtnG());
		this.add(getBtnF());
		this.add(getBtnD());
		this.add(getBtnS());
		this.add(getBtnA());
		this.add(getButton_30());
		this.add(getButton_31());
		this.add(getButton_32());
		this.add(getBtnM());
		this.add(getBtnN());
		this.add(getBtnB());
		this.add(getBtnV());
		this.add(getBtnC());
		this.add(getBtnX());
		this.add(getBtnZ());
		this.add(getBtnSpace());
	}

	/**
	 * Lazy getter: the first call creates and configures the button, and later calls return the
	 * same instance without adding a second listener. The other key getters follow the same
	 * pattern with different labels, colors and bounds.
	 */
	private javax.swing.JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new javax.swing.JButton("1");
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	// This handler passes the key's character to AsignarTexto, which appends it at
				  	// the end of the text field.
				  	AsignarTexto("1");
				}
			});
			// Only the leftmost column of key rows (1, Q, A, Z) sets a dark gray foreground. The
			// other character keys keep the look-and-feel default.
			button_1.setForeground(Color.DARK_GRAY);
			button_1.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_1.setBackground(Color.WHITE);
			// All character keys are 72 by 52 pixels. The digit row sits at y 86, and its columns
			// start at x 10, 80, 151, 224, 297, 370, 443, 515, 587 and 659, giving ten columns
			// that end at x 731.
			button_1.setBounds(10, 86, 72, 52);
		}
		return button_1;
	}
	
	private javax.swing.JButton getButton_2() {
		if (button_2 == null) {
			// This key shows "4" and is placed at x 224, the fourth column, even though the field
			// is button_2.
			button_2 = new javax.swing.JButton("4");
			button_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("4");
				}
			});
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			button_2.setBounds(224, 86, 72, 52);
		}
		return button_2;
	}
	
	private javax.swing.JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new javax.swing.JButton("7");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("7");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			// The "7" key takes the seventh column at x 443, and button_5 ("8") follows it at x
			// 515.
			button_3.setBounds(443, 86, 72, 52);
		}
		return button_3;
	}
	
	private javax.swing.JButton getButton_4() {
		if (button_4 == null) {
			button_4 = new javax.swing.JButton("0");
			button_4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("0");
				}
			});
			button_4.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_4.setBackground(Color.WHITE);
			// The "0" key sits in the last column, x 659, after "9".
			button_4.setBounds(659, 86, 72, 52);
		}
		return button_4;
	}
	
	private javax.swing.JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new javax.swing.JButton("8");
			button_5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("8");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(515, 86, 72, 52);
		}
		return button_5;
	}
	
	private javax.swing.JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new javax.swing.JButton("5");
			button_6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("5");
				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(297, 86, 72, 52);
		}
		return button_6;
	}
	
	private javax.swing.JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new javax.swing.JButton("2");
			button_7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("2");
				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(80, 86, 72, 52);
		}
		return button_7;
	}
	
	private javax.swing.JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new javax.swing.JButton("3");
			button_8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("3");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			// new Color(128, 128, 128) has the same RGB as Color.GRAY, so this border looks
			// identical to the other keys' borders.
			button_8.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(151, 86, 72, 52);
		}
		return button_8;
	}
	
	private javax.swing.JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new javax.swing.JButton("6");
			button_9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("6");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(370, 86, 72, 52);
		}
		return button_9;
	}
	
	private javax.swing.JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new javax.swing.JButton("9");
			button_10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("9");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(587, 86, 72, 52);
		}
		return button_10;
	}
	
	private javax.swing.JButton getBtnEnter() {
		if (btnEnter == null) {
			// The Enter key only calls AsignarEnter and appends no character. Typing Enter inside
			// the text field triggers the same method.
			btnEnter = new javax.swing.JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarEnter();
				}
			});
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			// Enter, Del and Space share this RGB background with white text, which sets them
			// apart from the white character keys.
			btnEnter.setBackground(new Color(66, 139, 202));
			// The bottom row at y 302 is split into Del (x 10, width 213), Space (x 224, width
			// 291) and Enter (x 515, width 216). Together they span x 10 to 731, the same width as
			// the text field.
			btnEnter.setBounds(515, 302, 216, 52);
		}
		return btnEnter;
	}
	
	private javax.swing.JButton getBtnDel() {
		if (btnDel == null) {
			// The Del key removes one trailing character per click through AsignarDelete.
			btnDel = new javax.swing.JButton("Del");
			btnDel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarDelete();
				}
			});
			btnDel.setForeground(Color.WHITE);
			btnDel.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnDel.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnDel.setBackground(new Color(66, 139, 202));
			btnDel.setBounds(10, 302, 213, 52);
		}
		return btnDel;
	}
	
	/**
	 * Shows a JOptionPane dialog centred on this panel, with the kind chosen by intTipoMensaje: 1
	 * is an error, 2 is a plain message and 3 is a warning. Any other value shows nothing. No
	 * method in this class calls it.
	 */
	private void mostrarMensaje(String strMensaje, Integer intTipoMensaje) {
		String[] arrErrores = {};
			
		// The switch unboxes the Integer, so passing null throws a NullPointerException before any
		// case is checked.
		switch(intTipoMensaje) {
			case 1:
				// The bracketed pipe is a regex character class that matches a literal "|". A bare
				// "|" would be an empty alternation, which splits between every character.
				arrErrores = strMensaje.split("[|]");							
				// The message is rebuilt only when it held at least one separator. For example,
				// "Falta nombre|Falta edad" splits into two pieces and becomes "Falta nombre" +
				// newLine + "Falta edad" + newLine. A message with no "|" is shown unchanged.
				if (arrErrores.length > 1) {
					strMensaje = "";
					for (String mensaje : arrErrores) {
						// Tools.newLine is added after every piece, including the last.
						// String.split drops trailing empty pieces, so a message ending in "|"
						// produces no extra blank entry.
						strMensaje += mensaje + Tools.newLine;
					}
				}				
				JOptionPane.showMessageDialog(this, strMensaje, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
				break;
			case 2:				
				// The two-argument form shows the platform's default title and the information
				// icon.
				JOptionPane.showMessageDialog(this, strMensaje);
				break;
			case 3:
				JOptionPane.showMessageDialog(this, strMensaje, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
				break;
		}
	}   
	
    /**
     * Every character key routes through here, so this is the one place to change how a keypress
     * alters the text.
     */
    private void AsignarTexto(String strTexto) {
        // The text is always appended at the end of the field, whatever the caret position or
        // selection. For example, "AB" followed by key "C" gives "ABC". This replaces the whole
        // text, so any listener on the document sees a full text change.
        this.txtNumero.setText(this.txtNumero.getText() + strTexto);    
    }

    /**
     * This finishes editing and is shared by the Enter button and the Enter key typed in the text
     * field. It neither checks nor changes txtNumero, so whatever text is present is left for the
     * caller.
     */
    private void AsignarEnter() {
    	// Hiding the dialog does not dispose of it, so the same dialog and this panel, with its
    	// text and flag, can be shown again.
    	dialog.setVisible(false);
        // Only Enter clears this flag. Closing the dialog another way leaves it true.
        this.enEdicion = false;                
    }
    
    /**
     * Removes the last character of the text, or does nothing visible when the text is already
     * empty.
     */
    private void AsignarDelete() {
        // Lengths 0 and 1 both end up as the empty string. This also keeps substring from
        // receiving an end index of -1 when the text is empty, which would throw.
        if (this.txtNumero.getText().length() <= 1) {
        	this.txtNumero.setText("");
        } else {
        	// This keeps characters 0 to length-2. For example, "HOLA" (length 4) becomes
        	// substring(0, 3), which is "HOL". It always cuts from the end, whatever the caret
        	// position.
        	this.txtNumero.setText(this.txtNumero.getText().substring(0, this.txtNumero.getText().length() - 1));
        }        
    }

	/**
	 * Builds the text field on the first call. It stays editable, so a physical keyboard can type
	 * into it alongside the on-screen keys.
	 */
	private JTextField getTextField() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			txtNumero.setFont(new Font("Tahoma", Font.PLAIN, 16));
			// The field spans x 10 to 731 across the top, from y 11 to 82, just above the digit
			// row at y 86.
			txtNumero.setBounds(10, 11, 721, 71);
			// Under the null layout the fixed bounds decide the size. The column count only
			// affects the preferred size, which is never used here to size the field.
			txtNumero.setColumns(10);
			// keyPressed fires for physical key presses while the field has focus. It does not
			// fire for the on-screen buttons, which set the text directly.
			txtNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// Only Enter is handled here. Every other key falls through to the text
					// field's normal typing behaviour.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						AsignarEnter();
					}
				}
			});
		}
		return txtNumero;
	}
	
	/**
	 * The QWERTY letter row sits at y 139, using the same ten x columns as the digit row. P is at
	 * x 659 and Q at x 10.
	 */
	private JButton getBtnP() {
		if (btnP == null) {
			btnP = new JButton("P");
			btnP.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("P");
				}
			});
			btnP.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnP.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnP.setBackground(Color.WHITE);
			btnP.setBounds(659, 139, 72, 52);
		}
		return btnP;
	}
	private JButton getBtnO() {
		if (btnO == null) {
			btnO = new JButton("O");
			// From here on, the getters style the button before attaching the listener. The order
			// makes no difference, because neither step depends on the other and no event can fire
			// while the getter runs.
			btnO.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnO.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnO.setBackground(Color.WHITE);
			btnO.setBounds(587, 139, 72, 52);
			btnO.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("O");
				}
			});
		}
		return btnO;
	}
	private JButton getBtnI() {
		if (btnI == null) {
			btnI = new JButton("I");
			btnI.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnI.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnI.setBackground(Color.WHITE);
			btnI.setBounds(515, 139, 72, 52);
			btnI.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("I");
				}
			});
		}
		return btnI;
	}
	private JButton getBtnY() {
		if (btnY == null) {
			btnY = new JButton("Y");
			btnY.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnY.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnY.setBackground(Color.WHITE);
			btnY.setBounds(370, 139, 72, 52);
			btnY.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("Y");
				}
			});
		}
		return btnY;
	}
	private JButton getBtnU() {
		if (btnU == null) {
			btnU = new JButton("U");
			btnU.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnU.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnU.setBackground(Color.WHITE);
			btnU.setBounds(443, 139, 72, 52);
			btnU.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("U");
				}
			});
		}
		return btnU;
	}
	private JButton getBtnT() {
		if (btnT == null) {
			btnT = new JButton("T");
			btnT.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnT.setBackground(Color.WHITE);
			btnT.setBounds(297, 139, 72, 52);
			btnT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("T");
				}
			});
		}
		return btnT;
	}
	private JButton getBtnR() {
		if (btnR == null) {
			btnR = new JButton("R");
			btnR.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnR.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnR.setBackground(Color.WHITE);
			btnR.setBounds(224, 139, 72, 52);
			btnR.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("R");
				}
			});
		}
		return btnR;
	}
	private JButton getBtnE() {
		if (btnE == null) {
			btnE = new JButton("E");
			btnE.setFont(new Font("Dialog", Font.PLAIN, 24));
			// This is the same gray as Color.GRAY, written as RGB.
			btnE.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnE.setBackground(Color.WHITE);
			btnE.setBounds(151, 139, 72, 52);
			btnE.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("E");
				}
			});
		}
		return btnE;
	}
	private JButton getBtnW() {
		if (btnW == null) {
			btnW = new JButton("W");
			btnW.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnW.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnW.setBackground(Color.WHITE);
			btnW.setBounds(80, 139, 72, 52);
			btnW.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("W");
				}
			});
		}
		return btnW;
	}
	private JButton getBtnQ() {
		if (btnQ == null) {
			btnQ = new JButton("Q");
			// Q is the leftmost key in this row, so it gets the same dark gray text as 1, A and Z.
			btnQ.setForeground(Color.DARK_GRAY);
			btnQ.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnQ.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnQ.setBackground(Color.WHITE);
			btnQ.setBounds(10, 139, 72, 52);
			btnQ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("Q");
				}
			});
		}
		return btnQ;
	}
	/**
	 * The second letter row sits at y 191. The semicolon takes the last column at x 659, after L.
	 */
	private JButton getButton_20() {
		if (button_20 == null) {
			button_20 = new JButton(";");
			button_20.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_20.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_20.setBackground(Color.WHITE);
			button_20.setBounds(659, 191, 72, 52);
			button_20.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	// The semicolon is appended as a literal character, just like letters.
				  	AsignarTexto(";");
				}
			});
		}
		return button_20;
	}
	private JButton getBtnL() {
		if (btnL == null) {
			btnL = new JButton("L");
			btnL.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnL.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnL.setBackground(Color.WHITE);
			btnL.setBounds(587, 191, 72, 52);
			btnL.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("L");
				}
			});
		}
		return btnL;
	}
	private JButton getBtnK() {
		if (btnK == null) {
			btnK = new JButton("K");
			btnK.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnK.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnK.setBackground(Color.WHITE);
			btnK.setBounds(515, 191, 72, 52);
			btnK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("K");
				}
			});
		}
		return btnK;
	}
	private JButton getBtnJ() {
		if (btnJ == null) {
			btnJ = new JButton("J");
			btnJ.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnJ.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnJ.setBackground(Color.WHITE);
			btnJ.setBounds(443, 191, 72, 52);
			btnJ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("J");
				}
			});
		}
		return btnJ;
	}
	private JButton getBtnH() {
		if (btnH == null) {
			btnH = new JButton("H");
			btnH.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnH.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnH.setBackground(Color.WHITE);
			btnH.setBounds(370, 191, 72, 52);
			btnH.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("H");
				}
			});
		}
		return btnH;
	}
	private JButton getBtnG() {
		if (btnG == null) {
			btnG = new JButton("G");
			btnG.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnG.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnG.setBackground(Color.WHITE);
			btnG.setBounds(297, 191, 72, 52);
			btnG.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("G");
				}
			});
		}
		return btnG;
	}
	private JButton getBtnF() {
		if (btnF == null) {
			btnF = new JButton("F");
			btnF.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnF.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnF.setBackground(Color.WHITE);
			btnF.setBounds(224, 191, 72, 52);
			btnF.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("F");
				}
			});
		}
		return btnF;
	}
	private JButton getBtnD() {
		if (btnD == null) {
			btnD = new JButton("D");
			btnD.setFont(new Font("Dialog", Font.PLAIN, 24));
			// This is again an RGB border equal to Color.GRAY.
			btnD.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnD.setBackground(Color.WHITE);
			btnD.setBounds(151, 191, 72, 52);
			btnD.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("D");
				}
			});
		}
		return btnD;
	}
	private JButton getBtnS() {
		if (btnS == null) {
			btnS = new JButton("S");
			btnS.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnS.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnS.setBackground(Color.WHITE);
			btnS.setBounds(80, 191, 72, 52);
			btnS.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("S");
				}
			});
		}
		return btnS;
	}
	private JButton getBtnA() {
		if (btnA == null) {
			btnA = new JButton("A");
			// A is the leftmost key of its row and shares the dark gray text of 1, Q and Z.
			btnA.setForeground(Color.DARK_GRAY);
			btnA.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnA.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnA.setBackground(Color.WHITE);
			btnA.setBounds(10, 191, 72, 52);
			btnA.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("A");
				}
			});
		}
		return btnA;
	}
	/**
	 * The last character row sits at y 243, and @ takes its rightmost column at x 659. Reading
	 * left to right, the row runs Z X C V B N M , . @.
	 */
	private JButton getButton_30() {
		if (button_30 == null) {
			button_30 = new JButton("@");
			button_30.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_30.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_30.setBackground(Color.WHITE);
			button_30.setBounds(659, 243, 72, 52);
			button_30.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("@");
				}
			});
		}
		return button_30;
	}
	private JButton getButton_31() {
		if (button_31 == null) {
			// The period sits at x 587, between the comma at 515 and @ at 659.
			button_31 = new JButton(".");
			button_31.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_31.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_31.setBackground(Color.WHITE);
			button_31.setBounds(587, 243, 72, 52);
			button_31.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto(".");
				}
			});
		}
		return button_31;
	}
	private JButton getButton_32() {
		if (button_32 == null) {
			// The comma sits at x 515, just right of M at 443.
			button_32 = new JButton(",");
			button_32.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_32.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_32.setBackground(Color.WHITE);
			button_32.setBounds(515, 243, 72, 52);
			button_32.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto(",");
				}
			});
		}
		return button_32;
	}
	private JButton getBtnM() {
		if (btnM == null) {
			btnM = new JButton("M");
			btnM.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnM.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnM.setBackground(Color.WHITE);
			btnM.setBounds(443, 243, 72, 52);
			btnM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("M");
				}
			});
		}
		return btnM;
	}
	private JButton getBtnN() {
		if (btnN == null) {
			btnN = new JButton("N");
			btnN.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnN.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnN.setBackground(Color.WHITE);
			btnN.setBounds(370, 243, 72, 52);
			btnN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("N");
				}
			});
		}
		return btnN;
	}
	private JButton getBtnB() {
		if (btnB == null) {
			btnB = new JButton("B");
			btnB.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnB.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnB.setBackground(Color.WHITE);
			btnB.setBounds(297, 243, 72, 52);
			btnB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("B");
				}
			});
		}
		return btnB;
	}
	private JButton getBtnV() {
		if (btnV == null) {
			btnV = new JButton("V");
			btnV.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnV.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnV.setBackground(Color.WHITE);
			btnV.setBounds(224, 243, 72, 52);
			btnV.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("V");
				}
			});
		}
		return btnV;
	}
	private JButton getBtnC() {
		if (btnC == null) {
			btnC = new JButton("C");
			btnC.setFont(new Font("Dialog", Font.PLAIN, 24));
			// The border color is written as RGB but equals Color.GRAY.
			btnC.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnC.setBackground(Color.WHITE);
			btnC.setBounds(151, 243, 72, 52);
			btnC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("C");
				}
			});
		}
		return btnC;
	}
	private JButton getBtnX() {
		if (btnX == null) {
			btnX = new JButton("X");
			btnX.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnX.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnX.setBackground(Color.WHITE);
			btnX.setBounds(80, 243, 72, 52);
			btnX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("X");
				}
			});
		}
		return btnX;
	}
	private JButton getBtnZ() {
		if (btnZ == null) {
			btnZ = new JButton("Z");
			// Z is the leftmost key of the bottom character row, so its text is dark gray like 1,
			// Q and A.
			btnZ.setForeground(Color.DARK_GRAY);
			btnZ.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnZ.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnZ.setBackground(Color.WHITE);
			btnZ.setBounds(10, 243, 72, 52);
			btnZ.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	AsignarTexto("Z");
				}
			});
		}
		return btnZ;
	}
	/**
	 * Unlike the character keys, the label "Space" differs from the text it appends, which is a
	 * single blank.
	 */
	private JButton getBtnSpace() {
		if (btnSpace == null) {
			btnSpace = new JButton("Space");
			btnSpace.setForeground(Color.WHITE);
			btnSpace.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnSpace.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnSpace.setBackground(new Color(66, 139, 202));
			// Width 291 fills the gap between Del, which ends at x 223, and Enter, which starts at
			// x 515.
			btnSpace.setBounds(224, 302, 291, 52);
			btnSpace.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  	// One blank is appended per click. AsignarDelete removes it like any other
				  	// character, since it always cuts the last one.
				  	AsignarTexto(" ");
				}
			});
		}
		return btnSpace;
	}
}
