package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.negocio.com.RecargaProductoHelper;
import tools.MyDocumentFilter;
import tools.Tools;
import tools.VentasHelper;

/**
 * Sales point screen for ticket reports and phone recharges. Components are created lazily by
 * their getters, and each getter returns the same instance on later calls.
 */
public class FrmPuntoVentaLTK {

	private JButton btnReporte;
	private JButton cmdCopiar;
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;	
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	
	//Recarga Phone Controls
	private JButton btnNumber1;
	private JButton btnNumber2;
	private JButton btnNumber3;
	private JButton btnNumber4;
	private JButton btnNumber5;
	private JButton btnNumber6;
	private JButton btnNumber7;
	private JButton btnNumber8;
	private JButton btnNumber9;
	private JButton btnBorrar;
	private JButton btnNumber0;
	private JButton btnRecargar;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private Map<Integer,JRadioButton> shortcuts;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;
	/**
	 * Static, so every instance of the form shares one digit limit. RadioButtonSelected sets it
	 * from the chosen product, and ClearRecargaFields puts it back to 10.
	 */
	private static Integer cntDigitos = 10;
	private JTextField previouslyFocusedTextBoxRecharge = txtNumber;
	private JButton btnEnter;
	//End Recarga Phone Controls


	
	private JButton getBtnReporte() {
		if (btnReporte == null) {
			btnReporte = new JButton();
			btnReporte.setText("D - Listado de Jugadas");
			// Key presses on the button go through asignarEvento, so shortcut keys keep working
			// while it has focus.
			btnReporte.addKeyListener(new java.awt.event.KeyAdapter() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporte.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					VentasHelper.ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}

	private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton();
			cmdCopiar.setText("Copiar TK (F10)");
			cmdCopiar.setBackground(Color.WHITE);

			cmdCopiar.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdCopiar.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new java.awt.Font("Dialog", Font.BOLD, 10));
			cmdCopiar.setBounds(682, 286, 118, 51);
		}
		return cmdCopiar;
	}

	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel();
			lblCantidadMensajes.setText("---");
			lblCantidadMensajes.setBounds(306, 509, 247, 24);
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
		}
		return lblCantidadMensajes;
	}



	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton();
			btnReporteResumenVentas.setText("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new java.awt.event.KeyAdapter() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporteResumenVentas.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					// The summary report opens only when the configuration enables it. Otherwise
					// the button does nothing.
					if (Tools.config.getIndHabilitaResumen())
						VentasHelper.ReporteResumen();
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}



	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel();
			lblTerminalIdExterno.setText(" (0)");
			lblTerminalIdExterno.setBounds(360, 498, 314, 28);
			lblTerminalIdExterno.setFont(new java.awt.Font("Dialog", Font.PLAIN, 16));
		}
		return lblTerminalIdExterno;
	}

	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIR);
			
			cmdRePrint.addKeyListener(new java.awt.event.KeyAdapter() {
				@Override
				public void keyPressed(java.awt.event.KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdRePrint.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(178, 12, 154, 118);
		}
		return cmdRePrint;
	}

	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton();
			btnNumber1.setText("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}

	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton();
			btnNumber2.setText("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}

	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton();
			btnNumber3.setText("3");
			btnNumber3.setBorder(new BevelBorder(BevelBorder.RAISED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128),
					new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}

	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton();
			btnNumber4.setText("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}

	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton();
			btnNumber5.setText("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}

	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton();
			btnNumber6.setText("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber6.setBackground(Color.WHITE);
			btnNumber6.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber6.setEnabled(false);
			btnNumber6.addActionListener(new ButtonNumber());
			btnNumber6.setBounds(612, 207, 89, 66);
		}
		return btnNumber6;
	}

	private JButton getBtnNumber7() {
		if (btnNumber7 == null) {
			btnNumber7 = new JButton();
			btnNumber7.setText("7");
			btnNumber7.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber7.setBackground(Color.WHITE);
			btnNumber7.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber7.setEnabled(false);
			btnNumber7.addActionListener(new ButtonNumber());
			btnNumber7.setBounds(395, 284, 89, 66);
		}
		return btnNumber7;
	}

	private JButton getBtnNumber8() {
		if (btnNumber8 == null) {
			btnNumber8 = new JButton();
			btnNumber8.setText("8");
			btnNumber8.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber8.setBackground(Color.WHITE);
			btnNumber8.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber8.setEnabled(false);
			btnNumber8.addActionListener(new ButtonNumber());
			btnNumber8.setBounds(499, 284, 89, 66);
		}
		return btnNumber8;
	}

	private JButton getBtnNumber9() {
		if (btnNumber9 == null) {
			btnNumber9 = new JButton();
			btnNumber9.setText("9");
			btnNumber9.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(new ButtonNumber());
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}

	/**
	 * F-11 clears the whole recharge entry, including the product selection, rather than deleting
	 * a single digit.
	 */
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton();
			btnBorrar.setText("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnBorrar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					ClearRecargaFields();
				}
			});
			btnBorrar.setEnabled(false);
			btnBorrar.setBounds(395, 361, 89, 66);
		}
		return btnBorrar;
	}

	private JButton getBtnNumber0() {
		if (btnNumber0 == null) {
			btnNumber0 = new JButton();
			btnNumber0.setText("0");
			btnNumber0.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(new ButtonNumber());
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}

	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton();
			btnRecargar.setText("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new java.awt.Font("Dialog",Font.PLAIN,24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(395, 438, 306, 66);
		}
		return btnRecargar;
	}

	

	/**
	 * Enter steps through the recharge fields in a fixed order: number, then amount, then confirm
	 * number, then confirm amount. The tracking field is updated so that keypad digits follow the
	 * same order.
	 */
	private void AsignarEnterRecharge() {					
		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)){
			txtRecargaMonto.requestFocus();
			previouslyFocusedTextBoxRecharge = txtRecargaMonto;
		}
		else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)){
			// The original number and amount are hidden only when an amount was typed. This keeps
			// them out of sight while the values are entered a second time for confirmation.
			if (!txtRecargaMonto.getText().isEmpty()) {
				txtRecargaMonto.setVisible(false);
				txtNumber.setVisible(false);
				txtConfirmarNumber.setEnabled(true);
				txtConfirmarMonto.setEnabled(true);
				txtConfirmarNumber.requestFocus();
			}
			previouslyFocusedTextBoxRecharge = txtConfirmarNumber;
		}		
		else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)){
			txtConfirmarMonto.requestFocus();
			previouslyFocusedTextBoxRecharge = txtConfirmarMonto;
		}		
		else
			txtNumber.requestFocus();
	}



	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			
			txtNumber.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {					
					((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
					if (txtNumber.getText().trim().length() == cntDigitos)
						txtRecargaMonto.requestFocus();			
					// The keypad right arrow also moves to the amount field before the number is
					// complete.
					if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtRecargaMonto.requestFocus();
					}
				}
		
			});
			txtNumber.setBounds(395, 51, 219, 32);
		}
		return txtNumber;
	}
	
	/**
	 * Shared by all digit buttons. No action command is set, so the button text ("0" to "9") is
	 * parsed as the digit.
	 */
	public class ButtonNumber implements ActionListener {
		
        @Override
		public void actionPerformed(ActionEvent e) {
            try {
                setNumber(Integer.parseInt(e.getActionCommand()));
            } catch (NumberFormatException nfe) {
                System.out.println(nfe.getMessage());
            }
        }
    }
	
	/**
	 * Runs when a product radio button is chosen. The button name must hold the numeric product
	 * id, or Integer.valueOf throws NumberFormatException.
	 */
	public class RadioButtonSelected implements ActionListener {
		
        @Override
		public void actionPerformed(ActionEvent e) {
            
        	RecargaProductoHelper obj = new RecargaProductoHelper();
            radioButtonSelected = ((JRadioButton)e.getSource()).getName();
            // The keypad, the entry fields and the recharge button all start disabled and are
            // enabled only after a product is picked.
            btnNumber0.setEnabled(true);
        	btnNumber1.setEnabled(true);
    		btnNumber2.setEnabled(true);
    		btnNumber3.setEnabled(true);
    		btnNumber4.setEnabled(true);
    		btnNumber5.setEnabled(true);
    		btnNumber6.setEnabled(true);
    		btnNumber7.setEnabled(true);
    		btnNumber8.setEnabled(true);
    		btnNumber9.setEnabled(true);
    		btnBorrar.setEnabled(true);
    		btnEnter.setEnabled(true);
    		btnRecargar.setEnabled(true);
    		txtNumber.setEnabled(true);
    		txtRecargaMonto.setEnabled(true);
            // If no product matches the id, obj stays a fresh helper and cntDigitos keeps its
            // previous value.
            for (RecargaProductoHelper currentProduct : recargaProductos){
            	if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)){
            		cntDigitos = currentProduct.getCntMaxDigitos();
            		obj = currentProduct;
            		break;
            	}
            }
            
            lblMensaje.setText("");
            if (obj!=null) lblMensaje.setText(obj.getValorTexto());
                        
            
        }
    }
	
	

	/**
	 * Routes a keypad digit to the field named by previouslyFocusedTextBoxRecharge rather than to
	 * the field that has focus, since clicking a keypad button takes focus away from the text
	 * fields.
	 */
	private void setNumber(int number) {

		String phoneNumber = "";

		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)) {

			// A null value means the number field is empty. Text and value are both set so that
			// the next digit can be appended to getValue().
			if (txtNumber.getValue() == null) {

				txtNumber.setText(String.valueOf(number));
				txtNumber.setValue(String.valueOf(number));
			} else {
				System.out.println(txtNumber.getText());
				// Digits past cntDigitos are dropped. With a limit of 10, the tenth digit is
				// appended and an eleventh is ignored.
				if (txtNumber.getText().trim().length() != cntDigitos) {
					phoneNumber = txtNumber.getValue().toString()
							+ String.valueOf(number);
					txtNumber.setValue(phoneNumber);
					txtNumber.setText(phoneNumber);
				}
			}
			// Once the number is full, for example "809555123" plus "4" giving 10 characters,
			// input moves on to the amount field.
			if (txtNumber.getText().trim().length() == cntDigitos) {
				txtRecargaMonto.requestFocus();
				previouslyFocusedTextBoxRecharge = txtRecargaMonto;
			}

		} else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)) {

			// Amount fields have no length limit here, so digits are appended as long as they keep
			// coming.
			phoneNumber = txtRecargaMonto.getText() + String.valueOf(number);
			txtRecargaMonto.setText(phoneNumber);

		} else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)) {

			phoneNumber = txtConfirmarNumber.getText() + String.valueOf(number);
			txtConfirmarNumber.setText(phoneNumber);

			if (txtConfirmarNumber.getText().trim().length() == cntDigitos) {
				txtConfirmarMonto.requestFocus();
				previouslyFocusedTextBoxRecharge = txtConfirmarMonto;
			}

		} else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarMonto)) {

			phoneNumber = txtConfirmarMonto.getText() + String.valueOf(number);
			txtConfirmarMonto.setText(phoneNumber);

		} else {

			// An unrecognised target resets input to the number field, and the digit pressed is
			// discarded.
			previouslyFocusedTextBoxRecharge = txtNumber;
		}

	}
	
	/**
	 * Returns the recharge panel to its starting state: empty fields, original fields visible,
	 * confirmation fields disabled and the 10-digit limit restored.
	 */
	private void ClearRecargaFields() {
		txtNumber.setText("");
		// The value is cleared as well as the text so that setNumber treats the next digit as the
		// first one.
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		cntDigitos = 10;
		if (radioButtonSelected!=""){
			// shortcuts is keyed by product id. Only the radio button of the current product is
			// deselected.
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()){
				if (Integer.valueOf(radioButtonSelected).equals(item.getKey())){
					item.getValue().setSelected(false);
					break;					
				}
			}
			radioButtonSelected="";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
	}

	/**
	 * Builds a digits-only mask formatter. Literal mask characters are kept out of the value, so
	 * with "(###) ###-####" the value holds just the 10 digits. Returns null if the mask cannot be
	 * parsed.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            formatter.setValueContainsLiteralCharacters(false);
            // In overwrite mode, typing replaces the character at the caret instead of shifting
            // the rest of the mask.
            formatter.setOverwriteMode(true);
            formatter.setValidCharacters("0123456789");
        } catch (ParseException exc) {
            System.out.println("Formatter is bad "+ exc.getMessage());
        }
        return formatter;
    }

}
