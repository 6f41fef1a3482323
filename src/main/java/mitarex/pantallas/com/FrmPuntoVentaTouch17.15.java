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
 * Point-of-sale touch screen: number pad, recharge input fields and
 * product selection buttons for phone top-ups, plus ticket controls.
 */
public class FrmPuntoVentaTouch17 {
	
	private JButton btnNumber1, btnNumber2, btnNumber3, btnNumber4, btnNumber5, btnNumber6, btnNumber7, btnNumber8, btnNumber9, btnBorrar, btnNumber0, btnRecargar;
	private JFormattedTextField txtNumber; 
	private JPanel pnlProducts;
	/**
	 * Stays null until LoadProducts gets a list from the web service.
	 */
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JLabel lblTelefonoARecargar, lblMonto;
	private JCheckBox chkImprimir;
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	private Map<Integer,JRadioButton> shortcuts;
	private JCheckBox chkImprimirRecarga;	
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;
	/**
	 * Static, so every instance shares it. Starts at 10, is set from the chosen product's max
	 * digits and goes back to 10 on clear.
	 */
	private static Integer cntDigitos = 10;
	/**
	 * Tracks which field keypad digits go to, kept apart from Swing focus because clicking a
	 * keypad JButton takes the focus itself. setNumber, AsignarEnterRecharge and
	 * ClearRecargaFields all move it.
	 */
	private JTextField previouslyFocusedTextBoxRecharge = txtNumber;
	private JButton btnEnter;

	private JButton getBtnNumber6() {
		if (btnNumber6 == null) {
			btnNumber6 = new JButton("6");
			btnNumber6.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber7.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber8.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnNumber9.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnBorrar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnBorrar.addActionListener(new ActionListener() {			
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
			btnNumber0.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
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
			btnRecargar.setBorder(new BevelBorder(BevelBorder.RAISED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));			
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {			
				public void actionPerformed(ActionEvent e) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(395, 438, 306, 66);
		}					
			
		return btnRecargar;
	}
	
	// Moves focus to the next recharge field: number, amount, confirm number, confirm amount
	private void AsignarEnterRecharge() {
		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)) {
			txtRecargaMonto.requestFocus();			
			this.previouslyFocusedTextBoxRecharge = txtRecargaMonto;
		} else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)) {
			if(!txtRecargaMonto.getText().isEmpty()) {	
				// The first number and amount are hidden while the confirm fields are filled.
				// ClearRecargaFields shows them again.
				txtRecargaMonto.setVisible(false);
				txtNumber.setVisible(false);
				txtConfirmarNumber.setEnabled(true);
				txtConfirmarMonto.setEnabled(true);
				txtConfirmarNumber.requestFocus();
			}
			// Tracking moves to the confirm number even when the amount is empty and the confirm
			// fields stay disabled.
			this.previouslyFocusedTextBoxRecharge = txtConfirmarNumber;
		} else if(previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)) {
			txtConfirmarMonto.requestFocus();
			this.previouslyFocusedTextBoxRecharge = txtConfirmarMonto;
		} else {
			// Enter from the confirm amount returns focus to the number, but tracking stays on the
			// confirm amount.
			txtNumber.requestFocus();
		}
	}

	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();			
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtNumber.addKeyListener(new KeyAdapter() {				
				@Override
				public void keyReleased(KeyEvent e) {					
						((AbstractDocument)txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
						asignarEvento(e);
						// Auto-advances once the number reaches the current digit limit.
						if (txtNumber.getText().trim().length() == cntDigitos) {
							txtRecargaMonto.requestFocus();
						}
					// keypad right arrow
					if (e.getKeyCode() == 227){					
						txtRecargaMonto.requestFocus();
					}				
				}
			});			
			txtNumber.setBounds(395, 51, 219, 32);
		}		
		return txtNumber;
	}
	
	
	public class ButtonNumber implements ActionListener{
		public void actionPerformed(ActionEvent e) 	{
			try {
			  // The action command is the button text, so only the digit buttons parse. Borrar and
			  // Recargar use their own listeners.
			  setNumber(Integer.parseInt(e.getActionCommand()));
			}
			catch(NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
			}
		}
	}
	
	public class RadioButtonSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) 	{
			RecargaProductoHelper obj = new RecargaProductoHelper();
			radioButtonSelected = ((JRadioButton)e.getSource()).getName();
		  
		  	// The keypad, Enter, Recargar and the entry fields start disabled and open only after
		  	// a product is chosen.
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
			
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				  if(currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
					  // The new digit limit takes effect in the fields' filters on their next key
					  // event.
					  cntDigitos = currentProduct.getCntMaxDigitos();
					  obj = currentProduct;
					  break;
				  }
			  }
			
			lblMensaje.setText("");
			if (obj != null) {
				lblMensaje.setText(obj.getValorTexto());	
			}						
		}
	}

	private void setNumber(int number) {
		String phoneNumber = "";		
		if (previouslyFocusedTextBoxRecharge.equals(txtNumber)){
			if (txtNumber.getValue() == null){
				txtNumber.setText(String.valueOf(number));
				txtNumber.setValue(String.valueOf(number));
			}else {							
				System.out.println(txtNumber.getText());
				// Digits past the limit are dropped. With cntDigitos 10, "809555123" plus 4
				// becomes ten characters, and then focus and tracking move to the amount.
				if (txtNumber.getText().trim().length() != cntDigitos){
					phoneNumber = txtNumber.getValue().toString() + String.valueOf(number);
					txtNumber.setValue(phoneNumber);
					txtNumber.setText(phoneNumber);
				}						
			}
			if (txtNumber.getText().trim().length() == cntDigitos){
				txtRecargaMonto.requestFocus();		
				this.previouslyFocusedTextBoxRecharge = txtRecargaMonto;				
			}
		}else if (previouslyFocusedTextBoxRecharge.equals(txtRecargaMonto)){
			// The amount and confirm fields append here without the length check the number field
			// gets.
			phoneNumber = txtRecargaMonto.getText() + String.valueOf(number);
			txtRecargaMonto.setText(phoneNumber);
		} else if(previouslyFocusedTextBoxRecharge.equals(txtConfirmarNumber)) {			
			phoneNumber = txtConfirmarNumber.getText() + String.valueOf(number);
			txtConfirmarNumber.setText(phoneNumber);		
			if (txtConfirmarNumber.getText().trim().length() == cntDigitos){
				txtConfirmarMonto.requestFocus();		
				this.previouslyFocusedTextBoxRecharge = txtConfirmarMonto;				
			}
		} else if (previouslyFocusedTextBoxRecharge.equals(txtConfirmarMonto)) {
			phoneNumber = txtConfirmarMonto.getText() + String.valueOf(number);
			txtConfirmarMonto.setText(phoneNumber);
		} else {
			// If the tracked field is none of the four, the digit is discarded and tracking
			// restarts at the number field.
			previouslyFocusedTextBoxRecharge = txtNumber;
		}
	}
	
		
	private void ClearRecargaFields() {
		txtNumber.setText("");
		// The value must go back to null because setNumber treats a null value as the start of a
		// new number. Otherwise the next digit would be appended to the old number.
		txtNumber.setValue(null);
		
		txtRecargaMonto.setText("");
		
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");
		
		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		// Back to the default 10-digit limit until a product is chosen again.
		cntDigitos = 10;		
		if (radioButtonSelected != "") {
			// Finds the radio for the selected product id and unchecks it, so a new product must
			// be picked.
			for(Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()){
				if(item.getKey() == Integer.valueOf(radioButtonSelected)){				
					JRadioButton selected = item.getValue();
					selected.setSelected(false);
					break;
				}
			}
			radioButtonSelected = "";
		}	
		txtNumber.requestFocus();
		lblMensaje.setText("");
		// The next keypad digit starts a new phone number.
		previouslyFocusedTextBoxRecharge = txtNumber;
	}
	
	protected MaskFormatter createFormatter(String s) {
	    MaskFormatter formatter = null;
	    try {
	        formatter = new MaskFormatter(s);
	        // The value holds only the typed digits, without the mask's literals. Overwrite mode
	        // replaces characters in place instead of shifting them.
	        formatter.setValueContainsLiteralCharacters(false);
	        formatter.setOverwriteMode(true);
	        formatter.setValidCharacters("0123456789");	        
	    } catch (ParseException exc) {
	        // On an invalid mask the exception is only printed and null is returned.
	        System.out.println("Formatter is bad " + exc.getMessage());
	    }
	    return formatter;
	}
	
	protected MaskFormatter FormatearNumero(String mask) {
	    MaskFormatter formatter = null;
	    try {
	        formatter = new MaskFormatter(mask);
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
				public void keyPressed(KeyEvent e) {					
					asignarEvento(e);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.RAISED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// With a nonzero row count GridLayout keeps 3 rows and adds columns as needed, so more
			// than nine products widen the grid.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
		}
		return pnlProducts;
	}
	
	private void LoadProducts() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		try {		
			recargaProductos = 	webService.GetProductosDisponibles();
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
		}	  
		// When the service throws or returns null, no product buttons exist. recargaProductos
		// stays null, and the keypad stays disabled because only a radio enables it.
		if (recargaProductos == null) {
			return;
		}
	  
		for (RecargaProductoHelper product : recargaProductos) {
			// The image path is the lowercased description plus ".png" under /mitarex/images/.
			// getResource returns null when no such file exists, and that null is appended as
			// text.
			final JRadioButton radio = new JRadioButton(new StringBuilder("<html><img src=\"").append(FrmPuntoVentaTouch17.class.getResource("/mitarex/images/" + product.getDescripcion().toLowerCase() + ".png")).append("\"/></html>").toString());
			radio.addActionListener(new RadioButtonSelected());
				
			// The shortcut key is the first character's code, e.g. 'C' gives 67. A later product
			// with the same first letter replaces the earlier one in the map.
			char key = product.getDescripcion().toCharArray()[0];			
			shortcuts.put((int)key, radio);			
			// The radio name carries the product id as a decimal string. RadioButtonSelected and
			// ClearRecargaFields parse it back with Integer.valueOf.
			radio.setName(String.valueOf(product.getId()));
			group.add(radio);
			// Radios still join the group and the shortcuts when the panel has not been built yet,
			// but they are not shown.
			if (pnlProducts != null){
				pnlProducts.add(radio);	
			} 
	    }
	}
	
	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));			
			txtRecargaMonto.addKeyListener(new KeyAdapter() {				
				@Override
				public void keyPressed(KeyEvent e) {	
					((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						// Same reveal as AsignarEnterRecharge, but the keypad tracking is not
						// moved here.
						if(!txtRecargaMonto.getText().isEmpty()) {	
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						}
					}
					// keypad left arrow
					if (e.getKeyCode() == 226) {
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
			chkImprimir.setBounds(856, 464, 150, 24);			
		}
		return chkImprimir;
	}
	
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket.addActionListener(new ActionListener() {			
				public void actionPerformed(ActionEvent e) {
					consultarTicket();										
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);			
			cmdConsultarTicket.setBounds(505, 12, 161, 118);
		}					
			
		return cmdConsultarTicket;
	}
	
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVisualizarTicket.setBounds(505, 129, 217, 27);
		}
		return lblVisualizarTicket;
	}
	
	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(34, 469, 304, 24);			
		}
		return chkImprimirRecarga;
	}	
	
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));			
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {					
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);					
				}				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// Auto-advances to the confirm amount once the confirm number reaches the
					// digit limit.
					if (txtConfirmarNumber.getText().trim().length() == cntDigitos) {
						txtConfirmarMonto.requestFocus();
					}
				}
			});			
			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}
	
}
