package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import tools.MyDocumentFilter;
import tools.Tools;

public class FrmPuntoVenta {

	private JButton cmdPagarTicketBillete;
	private JFormattedTextField txtBillete;
	private JFormattedTextField txtFraccionDesde;
	private JTextField txtMontoTotalBillete;
	private JPanel pnlVentaBillete;
	private JFormattedTextField txtFraccionHasta;
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;

	private JPanel pnlBilleteElectronico;
	private JPanel pnlBilleteGanamas;
	public static JFormattedTextField txtBolaAzul1;
	private JLabel lblBolaAzul;
	private JFormattedTextField txtBolaAzul2;
	private JLabel lblBolaRoja;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	
	private JPanel getPanel_1() {
		// The panel is built once. Later calls return the same panel with its fields and
		// listeners, so listeners are never attached twice.
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every child is placed only by its setBounds call. A component
			// added without bounds has zero size and does not appear.
			pnlBilleteElectronico.setLayout(null);
			
				JLabel lblBillete = new JLabel("Billete");
				lblBillete.setBounds(12, 23, 45, 19);
				pnlBilleteElectronico.add(lblBillete);
				lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
				txtBillete = new JFormattedTextField();
				txtBillete.setBounds(63, 12, 140, 39);
				pnlBilleteElectronico.add(txtBillete);
				txtBillete.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent arg0) {
						
						//Accede al metodo asignarEvento
						asignarEvento(arg0);
						
						//Si se pulsa enter cambia el foco al campo txtFraccionDesde
						if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
							
							// asignarEvento runs on every key press, Enter included, before focus
							// moves to the "Desde" fraction.
							txtFraccionDesde.requestFocus();
							
						}
					}
					
					@Override
					public void keyReleased(KeyEvent e) {
						
						// Each key release installs a new MyDocumentFilter(2) on this field,
						// replacing the MyDocumentFilter(5) set when the field was built. From the
						// first release on, the field runs under this filter.
						AbstractDocument fruitTextDoc = (AbstractDocument) txtBillete
		                                .getDocument();
		                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2));
									

						// Keeps at most five characters. A paste or fast typing that reaches six
						// or more is cut back to the first five, so "123456" becomes "12345".
						if(txtBillete.getText().length()>=6){
							
							txtBillete.setText(txtBillete.getText().substring(0,5));
						
						}
					}
				});
				
				txtBillete.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent arg0) {
						
						// Si el panel del billete electronico esta visible y el campo del billete
						// esta vacio, se le devuelve el foco.
						if(pnlVentaBillete.isShowing()){
						
							
							if(pnlBilleteElectronico.isShowing()){
								
								// Only while both the sale panel and this panel are showing, an
								// empty ticket field takes the focus back. The user cannot leave
								// it blank, and focus stays free when either panel is hidden.
								if(txtBillete.getText().isEmpty()){
									
									txtBillete.requestFocus();
									
								}
								
								
							}
							
						
						}
					}
				});
				((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));
				txtBillete.setColumns(5);
				txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			
			 
				JLabel lblFraccinDesde = new JLabel("Fracci\u00F3n Desde");
				lblFraccinDesde.setBounds(218, 24, 127, 16);
				pnlBilleteElectronico.add(lblFraccinDesde);
				lblFraccinDesde.setFont(new Font("Dialog", Font.BOLD, 14));
			
				txtFraccionDesde = new JFormattedTextField();
				txtFraccionDesde.setBounds(342, 12, 77, 39);
				pnlBilleteElectronico.add(txtFraccionDesde);
				((AbstractDocument)txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
				txtFraccionDesde.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						
						//Accede al metodo asignarEvento
						asignarEvento(e);
						
						//Si se pulsa enter cambia el foco al campo txtFraccionHasta
						if(e.getKeyCode()==KeyEvent.VK_ENTER){
							
							// asignarEvento has already run for this key by the time Enter moves
							// focus to the "Hasta" fraction.
							txtFraccionHasta.requestFocus();

						}
					}
					@Override
					public void keyReleased(KeyEvent e) {
												
                        AbstractDocument fruitTextDoc = (AbstractDocument) txtFraccionDesde
                                        .getDocument();
                                fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2));
												

						// Text is first cut to two characters, so the value checked below is at
						// most 99.
						if(txtFraccionDesde.getText().length()>=3){
							
							txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0,2));
						
						}
						
						if(!txtFraccionDesde.getText().isEmpty()){
						
							// This assumes the text holds only digits, because Integer.parseInt
							// throws NumberFormatException on anything else. Values above 20 are
							// clamped, so "25" becomes "20" and "7" is kept. An empty field is
							// skipped so parseInt never sees "".
							if(Integer.parseInt(txtFraccionDesde.getText())>20){
								
								txtFraccionDesde.setText("20");
							
							}
						
						}
						
						
					}
				});
				txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
				txtFraccionDesde.setColumns(10);
			
				JLabel lblFraccinHasta = new JLabel("Fracci\u00F3n Hasta");
				lblFraccinHasta.setBounds(429, 24, 124, 16);
				pnlBilleteElectronico.add(lblFraccinHasta);
				lblFraccinHasta.setFont(new Font("Dialog", Font.BOLD, 14));
			
				txtFraccionHasta = new JFormattedTextField();
				txtFraccionHasta.setBounds(560, 12, 77, 39);
				pnlBilleteElectronico.add(txtFraccionHasta);
				((AbstractDocument)txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
				txtFraccionHasta.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent e) {
						
						// Accede al metodo asignarEvento
						asignarEvento(e);
						
						// Si se pulsa enter llama al evento de agregar
						if(e.getKeyCode()==KeyEvent.VK_ENTER){
							
							// The ticket is added before focus returns to the ticket field. Enter
							// on this last field adds the ticket and starts the next one in a
							// single keystroke.
							AgregarBillete();
							
							//Devuelve el foco al campo del billete
							txtBillete.requestFocus();
							
							
						}

					}
					
					@Override
					public void keyReleased(KeyEvent e) {
						                       
						AbstractDocument fruitTextDoc = (AbstractDocument) txtFraccionHasta
		                                .getDocument();
		                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2));
									

						// This is the same two-character cut and clamp to 20 as the "Desde" field,
						// so both fraction bounds stay between 0 and 20.
						if(txtFraccionHasta.getText().length()>=3){
							
							txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0,2));
						
						}
						
						// The empty check keeps parseInt from running on a field the user has just
						// cleared.
						if(!txtFraccionHasta.getText().isEmpty()){
							
							if(Integer.parseInt(txtFraccionHasta.getText())>20){
								
								txtFraccionHasta.setText("20");
							
							}
						
							
						}
						
						
					}
				
				});
				txtFraccionHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
				txtFraccionHasta.setColumns(2);
			
				JButton cmdAgregarBillete = new JButton("Agregar");
				cmdAgregarBillete.setBounds(663, 13, 117, 39);
				pnlBilleteElectronico.add(cmdAgregarBillete);
				cmdAgregarBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						//Llama al evento agregar
						AgregarBillete();
					}
				});
				cmdAgregarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JLabel label_5 = new JLabel("Monto Ticket   $");
				label_5.setBounds(495, 75, 158, 31);
				pnlBilleteElectronico.add(label_5);
				label_5.setFont(new Font("Dialog", Font.BOLD, 16));
			
				txtMontoTotalBillete = new JTextField();
				txtMontoTotalBillete.setBounds(663, 63, 188, 52);
				pnlBilleteElectronico.add(txtMontoTotalBillete);
				// This is read-only output. It starts at "0.00" and can only be changed from code,
				// never by typing.
				txtMontoTotalBillete.setText("0.00");
				txtMontoTotalBillete.setForeground(Color.ORANGE);
				txtMontoTotalBillete.setFont(new Font("Dialog", Font.BOLD, 22));
				txtMontoTotalBillete.setEditable(false);
				txtMontoTotalBillete.setColumns(10);
				txtMontoTotalBillete.setBackground(Color.DARK_GRAY);
			
				JLabel lblBilletes = new JLabel("Billetes..............................................................................................................");
				lblBilletes.setBounds(98, 96, 471, 16);
				pnlBilleteElectronico.add(lblBilletes);
				lblBilletes.setForeground(new Color(51, 51, 255));
			
				pnlBilleteElectronico.add(getJpnBilletes());
				
				JCheckBox chkCortarPapelBillete = new JCheckBox("Corta Papel");
				chkCortarPapelBillete.setBounds(91, 344, 132, 24);
				pnlBilleteElectronico.add(chkCortarPapelBillete);
				chkCortarPapelBillete.setSelected(true);
				chkCortarPapelBillete.setFont(new Font("Dialog", Font.PLAIN, 14));
				chkCortarPapelBillete.setBackground(Color.WHITE);
			
				JButton cmdLimpiarBillete = new JButton("Limpiar (F11)");
				cmdLimpiarBillete.setBounds(85, 376, 150, 39);
				pnlBilleteElectronico.add(cmdLimpiarBillete);
				cmdLimpiarBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						// Llama al Metodo limpiar
						LimpiarBillete();
						
						
					}
				});
				cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
				cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
				cmdImprimirBillete.setBounds(235, 376, 161, 39);
				pnlBilleteElectronico.add(cmdImprimirBillete);
				cmdImprimirBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						
						// Llama al metodo imprimir
						facturarBillete();
						
					}
				});
				cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
				cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JButton cmdQuickPick = new JButton("Quick Pick");
				cmdQuickPick.setBounds(579, 124, 158, 39);
				pnlBilleteElectronico.add(cmdQuickPick);
				cmdQuickPick.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						//Llama al metodo de quick pick
						QuickPickBillete();
					}
				});
				cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
				
				cmdPagarTicketBillete = new JButton("Pagar Billete");
				cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
				pnlBilleteElectronico.add(cmdPagarTicketBillete);
				
				cmdPagarTicketBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						
						// The payment window opens only while this button is enabled.
						if(cmdPagarTicketBillete.isEnabled()){
						
							// Filling the ticket field with "0" before the payment window opens
							// keeps the field non-empty. The focus-lost handler then does not pull
							// focus back from the new window while this panel is showing.
							txtBillete.setText("0");
						
												
							FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
							obj.frmPagarBillete.setVisible(true);
														
						}
					}
				});
				
				cmdPagarTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
				// The pay button starts enabled.
				cmdPagarTicketBillete.setEnabled(true);
			
				JButton cmdAnularTicketBillete = new JButton("Anular Billete");
				cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
				pnlBilleteElectronico.add(cmdAnularTicketBillete);
				
				cmdAnularTicketBillete.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						
						
						// This sets "0" for the same reason as the pay button, so the list window
						// can keep the focus.
						txtBillete.setText("0");
						
						
						FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
						obj.frmListaBilletes.setVisible(true);
														
						
					}
				});
				
				cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
				JLabel label_9 = new JLabel("Devuelta");
				label_9.setBounds(605, 348, 109, 35);
				pnlBilleteElectronico.add(label_9);
				label_9.setForeground(Color.DARK_GRAY);
				label_9.setFont(new Font("Dialog", Font.BOLD, 14));
			
				JLabel label_7 = new JLabel("Ultimo Ticket");
				label_7.setBounds(604, 380, 117, 35);
				pnlBilleteElectronico.add(label_7);
				label_7.setForeground(Color.DARK_GRAY);
				label_7.setFont(new Font("Dialog", Font.BOLD, 14));
			
				lblDevueltaBillete = new JLabel("---");
				lblDevueltaBillete.setBounds(731, 348, 171, 35);
				pnlBilleteElectronico.add(lblDevueltaBillete);
				lblDevueltaBillete.setForeground(Color.DARK_GRAY);
				lblDevueltaBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
				lblUltimoBillete = new JLabel("---");
				lblUltimoBillete.setBounds(731, 380, 175, 35);
				pnlBilleteElectronico.add(lblUltimoBillete);
				lblUltimoBillete.setForeground(Color.DARK_GRAY);
				lblUltimoBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			
		}
		
		return pnlBilleteElectronico;
		
	}


	
	private JPanel getPnlGanamasPegamas() {
		
		// This is built once. Each getter supplies its own bounds, because the panel uses a null
		// layout and places children only through setBounds.
		if (pnlBilleteGanamas == null) {
			pnlBilleteGanamas = new JPanel();
			pnlBilleteGanamas.setBackground(Color.WHITE);
			pnlBilleteGanamas.setLayout(null);
			
			pnlBilleteGanamas.add(getTxtBolaAzul1());
			pnlBilleteGanamas.add(getLblBolaAzul());
			pnlBilleteGanamas.add(getTxtBolaAzul2());
			pnlBilleteGanamas.add(getLblBolaRoja());
			pnlBilleteGanamas.add(getTxtBolaRoja1());
			pnlBilleteGanamas.add(getTxtBolaRoja2());
			pnlBilleteGanamas.add(getTxtBolaBlanca());
			pnlBilleteGanamas.add(getLblBolaBlancaopcional());
			pnlBilleteGanamas.add(getLblCantidad());
			pnlBilleteGanamas.add(getTxtCantidadGm());
			pnlBilleteGanamas.add(getCmdAgregarGM());
			pnlBilleteGanamas.add(getLblJugadas());
			pnlBilleteGanamas.add(getScrollPane());
			pnlBilleteGanamas.add(getLabel_8());
			pnlBilleteGanamas.add(getTxtMontoTotalBilleteGanamas());
			pnlBilleteGanamas.add(getCmdPagarGM());
			pnlBilleteGanamas.add(getCmdAnularGM());
			pnlBilleteGanamas.add(getCheckBox());
			pnlBilleteGanamas.add(getCmdLimpiarGM());
			pnlBilleteGanamas.add(getCmdImprimirGM());
			pnlBilleteGanamas.add(getLabel_10());
			pnlBilleteGanamas.add(getLblDevueltaBilleteGanamas());
			pnlBilleteGanamas.add(getLabel_12());
			pnlBilleteGanamas.add(getLabel_13());
			pnlBilleteGanamas.add(getBtnGeneraJugada());
			pnlBilleteGanamas.add(getBtnPremios());
			pnlBilleteGanamas.add(getPanel_1_1());
		}
		
		return pnlBilleteGanamas;
	}
	private JFormattedTextField getTxtBolaAzul1() {
		// txtBolaAzul1 is static, so it is shared by every FrmPuntoVenta. Once any instance has
		// created it, this null check skips construction and later instances reuse the same field
		// and its listeners.
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);
			((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					//Acede al metodo asignarEvento
					asignarEvento(arg0);
					
					//Recoje el tecleo de la tecla enter y cambia el foco
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
						
						// Enter moves on only when a number has been typed. On an empty field,
						// Enter leaves the focus where it is.
						if(!txtBolaAzul1.getText().isEmpty()){
	
							txtBolaAzul2.requestFocus();
						}
							
					}

				}
				@Override
				public void keyReleased(KeyEvent e) {
					                     
					// As in the ticket fields, the filter is reinstalled on every key release,
					// with the same arguments it got at creation.
					AbstractDocument fruitTextDoc = (AbstractDocument) txtBolaAzul1
	                                .getDocument();
	                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2,26));
								

					// Three or more characters are cut back to the first two, so "123" becomes
					// "12".
					if(txtBolaAzul1.getText().length()>=3){
						
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
					
					}
				
					
				}
			});
			// This focus-lost handler has an empty body, so leaving the field triggers no check.
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
			  	}    
			});
			txtBolaAzul1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaAzul1.setBounds(41, 36, 66, 39);
		}
		return txtBolaAzul1;
	}
	private JLabel getLblBolaAzul() {
		if (lblBolaAzul == null) {
			lblBolaAzul = new JLabel("Bola Azul");
			lblBolaAzul.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaAzul.setBounds(68, 12, 107, 19);
		}
		return lblBolaAzul;
	}
	private JFormattedTextField getTxtBolaAzul2() {
		if (txtBolaAzul2 == null) {
			txtBolaAzul2 = new JFormattedTextField();
			txtBolaAzul2.setForeground(Color.BLUE);
			txtBolaAzul2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaAzul2.setColumns(2);
			((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					//Accede al metodo asignarEvento
					asignarEvento(arg0);
					
					//Recoje el tecleo de enter y cambila el foco al siguiente campo
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){

						// Enter on an empty second blue ball does nothing.
						if(!txtBolaAzul2.getText().isEmpty()){
						
							//Si las bolas azules son iguales muestra el mensaje de error del contrario cambia el foco
							if(txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText())){
							
								mostrarMensaje("Los números no pueden ser iguales", Tools.MENSAJE_ERROR,"");
								
							}else{
								
								txtBolaRoja1.requestFocus();
								
							}
							
						}
		
					}

				}
				@Override
				public void keyReleased(KeyEvent e) {
					                       
					AbstractDocument fruitTextDoc = (AbstractDocument) txtBolaAzul2
	                                .getDocument();
	                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2,26));
								

					if(txtBolaAzul2.getText().length()>=3){
						
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
					
					}
								
					
				}
			});
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
			  	}    
			});
			txtBolaAzul2.setBounds(109, 36, 66, 39);
		}
		return txtBolaAzul2;
	}
	private JLabel getLblBolaRoja() {
		if (lblBolaRoja == null) {
			lblBolaRoja = new JLabel("Bola Roja");
			lblBolaRoja.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaRoja.setBounds(210, 12, 107, 19);
		}
		return lblBolaRoja;
	}
	private JFormattedTextField getTxtBolaRoja1() {
		if (txtBolaRoja1 == null) {
			txtBolaRoja1 = new JFormattedTextField();
			txtBolaRoja1.setForeground(Color.RED);
			txtBolaRoja1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja1.setColumns(2);
			((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					//Accede al metodo asignarEvento
					asignarEvento(arg0);
					
					//Recoje el tecleo de enter y cambian el foco 
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
						
						// Enter moves to the second red ball only when this field has a value.
						if(!txtBolaRoja1.getText().isEmpty()){

							txtBolaRoja2.requestFocus();
						}
							
					}

				}
				@Override
				public void keyReleased(KeyEvent e) {
					                       
					AbstractDocument fruitTextDoc = (AbstractDocument) txtBolaRoja1
	                                .getDocument();
	                        fruitTextDoc.setDocumentFilter(new MyDocumentFilter(2,26));
								

					// This is the same two-character cut as the blue ball fields.
					if(txtBolaRoja1.getText().length()>=3){
						
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
					
					}
					
				}
			});
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
			  	}    
			});
			txtBolaRoja1.setBounds(183, 36, 66, 39);
		}
		return txtBolaRoja1;
	}
}
