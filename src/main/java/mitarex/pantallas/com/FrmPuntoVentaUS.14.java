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

/**
 * Phone top-up screen. A product is chosen, the number and amount are entered and then confirmed
 * before recharging.
 */
public class FrmPuntoVentaUS {
	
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
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	private JLabel lblNewLabel_3;
	private Map<Integer,JRadioButton> shortcuts;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;
	/**
	 * This is static, so every instance shares it. Selecting a product overwrites it and clearing
	 * the fields resets it to 10.
	 */
	private static Integer cntDigitos = 10;

	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new Font("Dialog", Font.PLAIN, 24));
			// The keypad stays disabled until a product is selected.
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(new ButtonNumber());
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}
	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}
	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton("3");
			btnNumber3.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}
	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}
	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}
	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber6.setBackground(Color.WHITE);
			btnNumber6.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber6.setEnabled(false);
			btnNumber6.addActionListener(new ButtonNumber());
			btnNumber6.setBounds(612, 207, 89, 66);
		}
		return btnNumber6;
	}
	private JButton getBtnNumber7() {
		if (btnNumber7 == null) {
			btnNumber7 = new JButton("7");
			btnNumber7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber7.setBackground(Color.WHITE);
			btnNumber7.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber7.setEnabled(false);
			btnNumber7.addActionListener(new ButtonNumber());
			btnNumber7.setBounds(395, 284, 89, 66);
		}
		return btnNumber7;
	}
	private JButton getBtnNumber8() {
		if (btnNumber8 == null) {
			btnNumber8 = new JButton("8");
			btnNumber8.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber8.setBackground(Color.WHITE);
			btnNumber8.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber8.setEnabled(false);
			btnNumber8.addActionListener(new ButtonNumber());
			btnNumber8.setBounds(499, 284, 89, 66);
		}
		return btnNumber8;
	}
	private JButton getBtnNumber9() {
		if (btnNumber9 == null) {
			btnNumber9 = new JButton("9");
			btnNumber9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber9.setBackground(Color.WHITE);
			btnNumber9.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber9.setEnabled(false);
			btnNumber9.addActionListener(new ButtonNumber());
			btnNumber9.setBounds(612, 284, 89, 66);
		}
		return btnNumber9;
	}
	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton("F-11 ");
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
			btnNumber0 = new JButton("0");
			btnNumber0.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber0.setBackground(Color.WHITE);
			btnNumber0.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber0.setEnabled(false);
			btnNumber0.addActionListener(new ButtonNumber());
			btnNumber0.setBounds(499, 361, 89, 66);
		}
		return btnNumber0;
	}
	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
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
			
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			
			txtNumber.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					
					((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					asignarEvento(arg0);
					
					// Focus moves to the amount once the number reaches the product's digit count,
					// or on keypad right.
					if(txtNumber.getText().trim().length() == cntDigitos)
						txtRecargaMonto.requestFocus();
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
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
			int number = -1;
			
			try {
				
				// A JButton's action command defaults to its label, so the digit buttons pass
				// their digit. Borrar and Recargar have their own listeners.
				number = Integer.parseInt(e.getActionCommand());
				setNumber(number);
				
			} catch (NumberFormatException nfe) {
				// Here we simply print out the error message and continue.
				System.out.println(nfe.getMessage());
			}
		}

		
	}

	public class RadioButtonSelected implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			
			RecargaProductoHelper recargaProducto = new RecargaProductoHelper();
			// The radio button's name carries the product id set in LoadProducts, so it must parse
			// as an integer.
			radioButtonSelected = ((JRadioButton)e.getSource()).getName();
			// These fields are used directly, so their getters must have run before any product
			// can be selected.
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
			
				for (RecargaProductoHelper row : recargaProductos) {
					
					// The matching product sets the digit limit for the number fields. If no id
					// matches, cntDigitos keeps its previous value.
					if(row.getId() == Integer.valueOf(radioButtonSelected).intValue())
					{
						cntDigitos = row.getCntMaxDigitos();
						
						recargaProducto = row;
						
						break;
					}
				}
				
			
			lblMensaje.setText("");
			
			if (recargaProducto != null)
				lblMensaje.setText(recargaProducto.getValorTexto());
			
		}

		
	}
	
	/**
	 * The first digit must set the value, because later digits are appended to getValue(), not to
	 * the text. Once the text reaches cntDigitos, further digits are dropped. With cntDigitos 10,
	 * "123456789" plus 0 gives "1234567890" and moves focus to the amount.
	 */
	private void setNumber(int number) {
		String temp = "";
		
		if(txtNumber.getValue() == null)
		{
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		}
		else
		{
			System.out.println(txtNumber.getText());
			if(txtNumber.getText().trim().length() != cntDigitos) {	
				temp = txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(temp);
				txtNumber.setText(temp);
			}
		}
		
		
			if(txtNumber.getText().trim().length() == cntDigitos)
			txtRecargaMonto.requestFocus();
	}

	private void ClearRecargaFields() {
		txtNumber.setText("");
		// The value must be cleared as well as the text. Otherwise setNumber sees a non-null value
		// and appends the next digit to the old number.
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		// The limit goes back to the default until another product is picked and sets its own
		// digit count.
		cntDigitos = 10;
		if(radioButtonSelected != "")
		{
			
			for ( Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
				if(item.getKey() == Integer.valueOf(radioButtonSelected))
		        {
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
	 * Returns null when the mask cannot be parsed, so callers must handle a null formatter. With
	 * literals left out of the value, a mask "(###) ###-####" showing "(123) 456-7890" holds the
	 * value "1234567890".
	 */
	protected MaskFormatter createFormatter(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            formatter.setValueContainsLiteralCharacters(false);
            formatter.setOverwriteMode(true);
            formatter.setValidCharacters("0123456789"); 
        } catch (ParseException exc) {
           System.out.println("Formatter is bad " + exc.getMessage());
        }
        return formatter;
    }
	
	/**
	 * Same settings as createFormatter. Returns null on a bad mask.
	 */
	protected MaskFormatter FormatearNumero(String s) {
        MaskFormatter formatter = null;
        try {
            formatter = new MaskFormatter(s);
            formatter.setValueContainsLiteralCharacters(false);
            formatter.setOverwriteMode(true);
            formatter.setValidCharacters("0123456789"); 
        } catch (ParseException exc) {
           System.out.println("Formatter is bad " + exc.getMessage());
        }
        return formatter;
    }
	
	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			pnlProducts.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// With rows fixed at 3, GridLayout adds columns past nine products, so ten products
			// give four columns.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
			
		}
		return pnlProducts;
	}
	
	
	private void LoadProducts()
	{
		WebServiceHelper webService  = new WebServiceHelper();
		ButtonGroup radioGroup = new ButtonGroup();
		JRadioButton btn = null;
		char key;
		try {
			// If the service throws, the error is only printed and the list stays as it was. If it
			// is null, no product buttons are built.
			recargaProductos = webService.GetProductosDisponibles();
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
		}
		
		if (recargaProductos == null)
			return;
		
		for (RecargaProductoHelper row : recargaProductos) {
				// The image is looked up from the lowercased description, so "Abc" needs
				// "/mitarex/images/abc.png".
				btn = new JRadioButton("<html><img src=\"" + FrmPuntoVentaUS.class.getResource("/mitarex/images/"+  row.getDescripcion().toLowerCase()  +".png") + "\"/></html>");
				btn.addActionListener(new RadioButtonSelected());
				// The first letter of the description is the product's shortcut
				key = row.getDescripcion().toCharArray()[0];
				 // shortcuts must already hold a map before products are loaded.
				 shortcuts.put((int) key, btn);
				 btn.setName(String.valueOf(row.getId()));
				// The button group keeps only one product selected at a time.
				radioGroup.add(btn);
				// Buttons only appear if the panel was built before products were loaded.
				if(pnlProducts != null)
				pnlProducts.add(btn);
		}	
	}
		

	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			
			((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// Enter with an amount hides both entry fields and opens the confirmation
					// fields, so the number and amount are typed a second time. An empty amount
					// keeps the entry fields.
					if(KeyEvent.VK_ENTER == arg0.getKeyCode() )
					{
						if(!txtRecargaMonto.getText().isEmpty())
						{
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						}
						
					}
					 // Keypad left returns to the number field.
					 if(arg0.getKeyCode() == KeyEvent.VK_KP_LEFT)
					{
						txtNumber.requestFocus();
					}
				}
			});
			txtRecargaMonto.setBounds(612, 51, 89, 32);
		}
		return txtRecargaMonto;
	}

	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel("Telefono a Recargar");
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(395, 29, 205, 23);
		}
		return lblTelefonoARecargar;
	}
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(624, 29, 205, 23);
		}
		return lblMonto;
	}
	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox("Imprimir Ticket");
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(12, 421, 132, 24);
		}
		return chkImprimir;
	}
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_IMPRIMIR);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			cmdConsultarTicket.setBounds(741, 12, 161, 118);
		}
		return cmdConsultarTicket;
	}
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblVisualizarTicket.setBounds(739, 129, 217, 27);
		}
		return lblVisualizarTicket;
	}
	private JLabel getLblNewLabel_3() {
		if (lblNewLabel_3 == null) {
			lblNewLabel_3 = new JLabel("Loterias --->");
			lblNewLabel_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblNewLabel_3.setBounds(29, 69, 171, 16);
		}
		return lblNewLabel_3;
	}
	

	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(395, 448, 304, 24);
		}
		return chkImprimirRecarga;
	}
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			// This stays disabled until an amount is entered and Enter is pressed in the amount
			// field.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					asignarEvento(e);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// The confirmation moves on to the amount once it reaches the same digit count
					// as the number.
					if(txtConfirmarNumber.getText().trim().length() == cntDigitos)
						txtConfirmarMonto.requestFocus();
				}
			});
			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}
}
