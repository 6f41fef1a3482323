package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.MyDocumentFilter;
import tools.Tools;

public class FrmPuntoVentaUSV2 {
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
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
	private JPanel pnlProducts;
	
	private ArrayList<RecargaProductoHelper> recargaProductos = null;

	private JTextField txtRecargaMonto;
	
	private String radioButtonSelected = "";
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	
	private JCheckBox chkImprimir;

	private Map<Integer, JRadioButton> shortcuts;

	private JFormattedTextField txtConfirmarNumber;

	private JTextField txtConfirmarMonto;

	private JTextArea lblMensaje;

	/**
	 * Static, so every instance shares it. Choosing a product sets it to that product's maximum
	 * digits, and ClearRecargaFields puts it back to 10. Both the phone field and the amount field
	 * read it for their length limit.
	 */
	private static Integer cntDigitos = 10;
	
	
	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton();
			btnReporteResumenVentas.setText("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			btnReporteResumenVentas.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// The summary report runs only when the configuration enables it; otherwise
					// the press does nothing.
					if (Tools.config.getIndHabilitaResumen()) 					
						ReporteResumen();
			
				}
			});	
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}
    
	private JLabel getLblTerminal() {
		if (lblTerminal == null) {
			lblTerminal = new JLabel();
			lblTerminal.setText("Terminal");
			lblTerminal.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblTerminal.setBounds(376, 50, 120, 23);
		}
		return lblTerminal;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel();
			lblTerminalIdExterno.setText(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTerminalIdExterno.setBounds(464, 46, 314, 28);
		}
		return lblTerminalIdExterno;
	}

	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton();
			cmdRePrint.setIcon(Tools.IMG_IMPRIMIR);
			cmdRePrint.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			cmdRePrint.addActionListener(new ActionListener() {		
				@Override
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(263, 12, 154, 118);
		}
		return cmdRePrint;
	}

	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton();
			btnNumber1.setText("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new Font("Dialog", Font.PLAIN, 24));
			// Keypad buttons start disabled and are enabled when a product is chosen.
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(
					new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}

	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton();
			btnNumber2.setText("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(
					new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}

	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton();
			btnNumber3.setText("3");
			btnNumber3.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(
					new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}

	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton();
			btnNumber4.setText("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(
					new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}

	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton();
			btnNumber5.setText("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(
					new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}

	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton();
			btnNumber6.setText("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber6.setBackground(Color.WHITE);
			btnNumber6.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber6.setEnabled(false);
			btnNumber6.addActionListener(
					new ButtonNumber());
			btnNumber6.setBounds(612, 207, 89, 66);
		}
		return btnNumber6;
	}

	private JButton getBtnNumber7() {
		if (btnNumber7 == null) {
			btnNumber7 = new JButton();
			btnNumber7.setText("7");
			btnNumber7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber7.setBackground(Color.WHITE);
			btnNumber7.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber7.setEnabled(false);
			btnNumber7.addActionListener(
					new ButtonNumber());
			btnNumber7.setBounds(395, 284, 89, 66);
		}
		return btnNumber7;
	}

	private JButton getBtnNumber8() {
		if (btnNumber8 == null) {
			btnNumber8 = new JButton();
			btnNumber8.setText("8");
			btnNumber8.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber8.setBackground(Color.WHITE);
			btnNumber8.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber8.setEnabled(false);
			btnNumber8.addActionListener(
					new ButtonNumber());
			btnNumber8.setBounds(499, 284, 89, 66);
		}
		return btnNumber8;
	}

	private JButton getBtnNumber9() {
		if (btnNumber9 == null) {
			btnNumber9 = new JButton();
			btnNumber9.setText("9");
			btnNumber9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(
					new ButtonNumber());
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}

	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton();
			btnBorrar.setText("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 24));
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
			btnNumber0.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(
					new ButtonNumber());
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}

	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton();
			btnRecargar.setText("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(612, 361, 144, 66);
		}
		return btnRecargar;
	}

	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();
			((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtNumber.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
					// Once the number reaches the current digit limit, focus moves to the amount
					// without an extra key press.
					if(txtNumber.getText().trim().length() == cntDigitos){
						txtRecargaMonto.requestFocus();
					}
					if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtRecargaMonto.requestFocus();
					}
	
				}
			});
			txtNumber.setBounds(395, 51, 219, 32);
		}
		return txtNumber;
	}

	public class ButtonNumber implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// A JButton's action command defaults to its text, so the labels "0" to "9" parse
				// as the digit. Borrar has its own listener because its text would not parse.
				setNumber(Integer.parseInt(e.getActionCommand()));
			} catch (NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
			}	
		}
	}
	
	/**
	 * Radio names hold the product id as text, set in LoadProducts. Choosing a product enables the
	 * keypad and the two entry fields, which start disabled. This listener uses the button and
	 * field members directly, so their getters must have run first.
	 */
	public class RadioButtonSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			RecargaProductoHelper obj = new RecargaProductoHelper();
			radioButtonSelected = ((JRadioButton) e.getSource()).getName();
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
			btnRecargar.setEnabled(true);
			txtNumber.setEnabled(true);
			txtRecargaMonto.setEnabled(true);
			
			// If no product matches, obj stays the blank helper made above and cntDigitos keeps
			// its previous value.
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
					cntDigitos = currentProduct.getCntMaxDigitos();
					obj = currentProduct;
					break;
				}
			}
			lblMensaje.setText("");
			if (obj!=null)
				lblMensaje.setText(obj.getValorTexto());
		}
	}
	
	
	/**
	 * Appends one keypad digit to the phone number. The first digit sets both text and value.
	 * After that, digits are ignored once the length equals cntDigitos. With cntDigitos 10 and
	 * nine digits typed, one more press makes ten and moves focus to the amount; further presses
	 * change nothing.
	 */
	private void setNumber(int number) {
		String phoneNumber = "";
		if(txtNumber.getValue() == null)  {
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		} else {
			System.out.println(txtNumber.getText());
			if(!(txtNumber.getText().trim().length() == cntDigitos)) {	
				phoneNumber = txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(phoneNumber);
				txtNumber.setText(phoneNumber);
			}
		}
		if(txtNumber.getText().trim().length() == cntDigitos){
			txtRecargaMonto.requestFocus();
		}
		
		
	}

	
	/**
	 * Returns the form to phone entry. It empties all four fields, shows again the two inputs that
	 * Enter in the amount field hid, and disables the confirm fields.
	 */
	private void ClearRecargaFields() {
		txtNumber.setText("");
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		cntDigitos = 10;
		if (radioButtonSelected!="") {
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
				if (item.getKey() == Integer.valueOf(radioButtonSelected)) {
					item.getValue().setSelected(false);
					break;
				}
			}
			radioButtonSelected = "";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
	}

	 /**
	  * Builds a digits-only mask whose value leaves out the mask's literal characters. With mask
	  * "(###) ###-####", typing 8095551234 gives the value "8095551234". Returns null when the
	  * mask cannot be parsed, so callers must allow for that.
	  */
	 protected MaskFormatter createFormatter(String mascara) {
	        MaskFormatter formatter = null;
	        try {
	            formatter = new MaskFormatter(mascara);
	            formatter.setValueContainsLiteralCharacters(false);
	            formatter.setOverwriteMode(true);
	            formatter.setValidCharacters("0123456789");
	        } catch (ParseException exc) {
	            System.out.println("Formatter is bad "+exc.getMessage());
	        }
	        return formatter;
	 }
	 
	 /**
	  * Builds the same formatter as createFormatter.
	  */
	 protected MaskFormatter FormatearNumero(String mascara) {
	        MaskFormatter formatter = null;
	        try {
	            formatter = new MaskFormatter(mascara);
	            formatter.setValueContainsLiteralCharacters(false);
	            formatter.setOverwriteMode(true);
	            formatter.setValidCharacters("0123456789");
	        } catch (ParseException exc) {
	            System.out.println("Formatter is bad "+exc.getMessage());
	        }
	        return formatter;
	 }
	 
	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			pnlProducts.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// With three fixed rows, GridLayout adds columns as needed. Nine products fill 3 by 3;
			// ten make 3 rows of 4 columns.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
		}
		return pnlProducts;
	}
	
	
	/**
	 * Fetches the products from the web service and makes one radio button per product. All radios
	 * share one ButtonGroup, so only one can be selected at a time.
	 */
	private void LoadProducts() {		
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		
		try {
			recargaProductos = webService.GetProductosDisponibles();
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			
		} 

		for (RecargaProductoHelper product : recargaProductos) {			
			
			// The label is HTML showing an image found under /mitarex/images/ by the lower-cased
			// description plus ".png".
			JRadioButton radio = new JRadioButton("<html><img src=\""+ 
			FrmPuntoVentaUSV2.class.getResource("/mitarex/images/" + product.getDescripcion().toLowerCase() +".png") +"\"/></html>");
			
			radio.addActionListener( new RadioButtonSelected());
			// Shortcut key is the first character of the product description
			char key = product.getDescripcion().toCharArray()[0];
			shortcuts.put((int) key, radio);
			// RadioButtonSelected reads this name back to find the product and its digit limit.
			radio.setName(String.valueOf(product.getId()));
			group.add(radio);

			// Radios are added to the panel only if getPnlProducts has already created it.
			if (pnlProducts!= null)
				pnlProducts.add(radio);
		}
	}

	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evt) {
					((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					int keyPressed = evt.getKeyCode();
					// Enter moves on only when an amount was typed. The entry fields are hidden
					// and input passes to the confirm fields; ClearRecargaFields undoes this.
					if (KeyEvent.VK_ENTER == keyPressed && !txtRecargaMonto.getText().isEmpty()) {	
						txtRecargaMonto.setVisible(false);
						txtNumber.setVisible(false);
						txtConfirmarNumber.setEnabled(true);
						txtConfirmarMonto.setEnabled(true);
						txtConfirmarNumber.requestFocus();
					}
					if (evt.getKeyCode() == KeyEvent.VK_KP_LEFT) {
						txtNumber.requestFocus();
						return;
					}
				}
			});
			txtRecargaMonto.setBounds(612, 51, 89, 32);
		}
		return txtRecargaMonto;
	}

	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel();
			lblTelefonoARecargar.setText("Telefono a Recargar");
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(395, 29, 205, 23);
		}
		return lblTelefonoARecargar;
	}
	
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel();
			lblMonto.setText("Monto");
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(624, 29, 205, 23);
		}
		return lblMonto;
	}
	
	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox();
			chkImprimir.setText("Imprimir Ticket");
			// Printing the ticket is on by default.
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(12, 421, 132, 24);
		}
		return chkImprimir;
	}

	
}
