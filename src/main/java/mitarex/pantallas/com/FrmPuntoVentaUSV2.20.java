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

/**
 * Swing form for the electronic ticket ("Billete") sale and the Ganamas ball panels. Every builder
 * here runs its setup only once, when its field is still null.
 */
public class FrmPuntoVentaUSV2 {
	//MODULO DE BILLETE TIPO ELECTRONICO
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
	
	//GETTER
	private JPanel getPanel_1() {
		// Later calls return the same panel with the same listeners, so handlers are never
		// attached twice.
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every component added below must get explicit bounds or it will
			// not be visible.
			pnlBilleteElectronico.setLayout(null);
			
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			// Enter moves focus Billete -> Fracción Desde -> Fracción Hasta -> Billete, in a loop,
			// even when a field is empty.
			txtBillete = new JFormattedTextField();
			txtBillete.setBounds(63, 12, 140, 39);
			pnlBilleteElectronico.add(txtBillete);
			txtBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					if(evt.getKeyCode()==KeyEvent.VK_ENTER){
						txtFraccionDesde.requestFocus();
					}	
				}
				// Each key release installs a new MyDocumentFilter(2). The MyDocumentFilter(5) set
				// after this listener is only in effect until the first key is released in this
				// field.
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));	
					// Text of six or more characters is cut to its first five, so "123456" becomes
					// "12345".
					if(txtBillete.getText().length() >= 6  ){
						txtBillete.setText(txtBillete.getText().substring(0,5));
					}
				}
			});
			txtBillete.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
					// keep the focus on the ticket field while it is empty and the panel is visible
					if(pnlVentaBillete.isShowing()){
						if(pnlBilleteElectronico.isShowing()){
							if(txtBillete.getText().isEmpty()){
								txtBillete .requestFocus();
							}
						}
					}
				}
			});
			((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));	
			txtBillete.setColumns(5);
			txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			
			JLabel lblFraccinDesde = new JLabel("Fracci\u00f3n Desde");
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
					asignarEvento(e);
					if(e.getKeyCode()==KeyEvent.VK_ENTER ){
						txtFraccionHasta .requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));	
					// Text of three or more characters is cut to two ("123" becomes "12") before
					// the range check below.
					if(txtFraccionDesde.getText().length() >= 3){
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0, 2));
					}
					// a ticket has at most 20 fractions
					if(!txtFraccionDesde.getText().isEmpty()){
						// Integer.parseInt throws on any non-digit text, so this clamp holds only
						// while the field contains digits only. Values over 20 become "20", as in
						// "35" -> "20". There is no lower limit, so "0" stays as it is.
						if(Integer.parseInt(txtFraccionDesde.getText()) > 20){
							txtFraccionDesde.setText("20");
						}
					}
				}});
			txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionDesde.setColumns(10);
			
			JLabel lblFraccinHasta = new JLabel("Fracci\u00f3n Hasta");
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
					asignarEvento(e);				
					// Enter here goes back to the ticket field, which closes the entry loop.
					if(e.getKeyCode()==KeyEvent.VK_ENTER){
						txtBillete.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));	
					// These are the same two-character cut and clamp to 20 as in Fracción Desde.
					if(txtFraccionHasta.getText().length() >= 3){
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0, 2));
					}
					if(!txtFraccionHasta.getText().isEmpty()){
						if(Integer.parseInt(txtFraccionHasta.getText()) > 20){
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
			@Override
			public void actionPerformed(ActionEvent evt) {

				}
			});
			cmdAgregarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_5 = new JLabel("Monto Ticket   $");
			label_5.setBounds(495, 75, 158, 31);
			pnlBilleteElectronico.add(label_5);
			label_5.setFont(new Font("Dialog", Font.BOLD, 16));
			
			// This field is display only. It starts at "0.00" and the user cannot edit it.
			txtMontoTotalBillete = new JTextField();
			txtMontoTotalBillete .setBounds(663, 63, 188, 52);
			pnlBilleteElectronico.add(txtMontoTotalBillete );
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
			@Override
			public void actionPerformed(ActionEvent e) {

				}
			});
			cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
			cmdImprimirBillete.setBounds(235, 376, 161, 39);
			pnlBilleteElectronico.add(cmdImprimirBillete);
			cmdImprimirBillete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				}
			});
			cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdQuickPick = new JButton("Quick Pick");
			cmdQuickPick.setBounds(579, 124, 158, 39);
			pnlBilleteElectronico.add(cmdQuickPick);
			cmdQuickPick.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
			}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
			
			cmdPagarTicketBillete  = new JButton("Pagar Billete");
			cmdPagarTicketBillete .setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete );
			cmdPagarTicketBillete .addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// The enabled check is repeated because the button is turned on right after it is
				// built. Any later disabling must also go through setEnabled for this guard to
				// matter.
				if(cmdPagarTicketBillete.isEnabled()){
					// The field must hold non-empty text before the pay window opens. Otherwise
					// its focusLost handler would pull focus back while the panel is still
					// showing.
					txtBillete.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
				    obj.frmPagarBillete.setVisible(true);
				}
				}
			});
			cmdPagarTicketBillete .setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarTicketBillete.setEnabled(true);
			
			JButton cmdAnularTicketBillete= new JButton("Anular Billete");
			cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
			pnlBilleteElectronico.add(cmdAnularTicketBillete);
			cmdAnularTicketBillete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// This makes the field non-empty for the same reason as in pay, so the void list
				// window can keep focus.
				txtBillete.setText("0");
				FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
 			    obj.frmListaBilletes.setVisible(true);				
			}
			});
			cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_9= new JLabel("Devuelta");
			label_9.setBounds(605, 348, 109, 35);
			pnlBilleteElectronico.add(label_9);
			label_9.setForeground(Color.DARK_GRAY);
			label_9.setFont(new Font("Dialog", Font.BOLD, 14));
			
			JLabel label_7= new JLabel("Ultimo Ticket");
			label_7.setBounds(604, 380, 117, 35);
			pnlBilleteElectronico.add(label_7);
			label_7.setForeground(Color.DARK_GRAY);
			label_7.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblDevueltaBillete= new JLabel("---");
			lblDevueltaBillete.setBounds(731, 348, 171, 35);
			pnlBilleteElectronico.add(lblDevueltaBillete);
			lblDevueltaBillete.setForeground(Color.DARK_GRAY);
			lblDevueltaBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblUltimoBillete= new JLabel("---");
			lblUltimoBillete.setBounds(731, 380, 175, 35);
			pnlBilleteElectronico.add(lblUltimoBillete);
			lblUltimoBillete.setForeground(Color.DARK_GRAY);
			lblUltimoBillete.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return pnlBilleteElectronico;
		
	}
	
	private JPanel getPanel_2() {
		// This builds the Ganamas panel once. Each getter creates and configures its own component
		// before the panel adds it.
		if (pnlBilleteGanamas == null) {
			pnlBilleteGanamas = new JPanel();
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
			pnlBilleteGanamas.add(getCmdQuickpickGM());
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
		// The field is static, so every instance of this form shares it. A later instance skips
		// this block, and adding the field to that instance's panel moves it out of the earlier
		// one.
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);
			((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));	
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					// Unlike the fraction fields, Enter only moves on when this ball field has
					// text.
					if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtBolaAzul1.getText().isEmpty()){
						txtBolaAzul2.requestFocus();
					}
					
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));	
					// The text is cut to two characters ("123" -> "12"). Each release also
					// reinstalls the same MyDocumentFilter(2,26) used at creation.
					if(txtBolaAzul1.getText().length() >= 3){
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
					}
				}
			});
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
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
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					// Enter only moves on when the two blue balls differ. The check compares text,
					// not numbers, so "5" and "05" count as different. Only the first field is
					// trimmed before the case-insensitive comparison.
					if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtBolaAzul2.getText().isEmpty()){
						// both blue balls must differ
						if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText()) ) {
			        		mostrarMensaje("Los n\u00fameros no pueden ser iguales", Tools.MENSAJE_ERROR, "");
			            } else {
							txtBolaRoja1.requestFocus();
			            }
						
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
					if(txtBolaAzul2.getText().length() >= 3){
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
					}
				}
			});
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
				}
			});
			txtBolaAzul2.setBounds(109, 36, 66, 39);
		}
		return txtBolaAzul2;
	}
	
	private JLabel getLblBolaRoja() {
		if (lblBolaRoja== null) {
			lblBolaRoja= new JLabel("Bola Roja");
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
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					// Enter here moves on to the second red ball. Unlike the blue balls, the two
					// red balls are not compared at this step.
					if(evt.getKeyCode()==KeyEvent.VK_ENTER && !txtBolaRoja1.getText().isEmpty()){
						txtBolaRoja2.requestFocus();
					}
					
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
					// This uses the same two-character cut and filter reinstall as the blue ball
					// fields.
					if(txtBolaRoja1.getText().length() >= 3){
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
					}
				}
			});
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evt) {
				}
			});
			txtBolaRoja1.setBounds(183, 36, 66, 39);
		}
		return txtBolaRoja1;
	}

}
