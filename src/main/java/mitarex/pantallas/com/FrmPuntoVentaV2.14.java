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
 * Swing form for the lottery sales screen. Its panels are built lazily by the getPanel_ and get
 * methods and laid out with absolute bounds.
 */
public class FrmPuntoVentaV2 {

	private JFormattedTextField txtBillete;
	private JPanel pnlVentaBillete;
	private JFormattedTextField txtFraccionDesde;
	private JFormattedTextField txtFraccionHasta;
	
	private JPanel pnlBilleteGanamas;
	
	public static JFormattedTextField txtBolaAzul1;
	private JLabel lblBolaAzul;
	private JFormattedTextField txtBolaAzul2;
	private JLabel lblBolaRoja;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	
	private JTextField txtMontoTotalBillete;

	private JButton cmdPagarTicketBillete;

	private JPanel pnlBilleteElectronico;
	JLabel lblDevueltaBillete;
	JLabel lblUltimoBillete;
	
	/**
	 * Builds the electronic ticket panel on the first call only. Later calls return the same
	 * panel, so its listeners are registered exactly once.
	 */
	private JPanel getPanel_1() {
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every child below must get explicit setBounds or it will not be
			// visible.
			pnlBilleteElectronico.setLayout(null);
			
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			{
				txtBillete = new JFormattedTextField();
				txtBillete.setBounds(63, 12, 140, 39);
				pnlBilleteElectronico.add(txtBillete);
				txtBillete.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent event) {
						asignarEvento(event);
						
						// Enter pasa al siguiente campo
						if (event.getKeyCode() == 10) 
						{	
							// Key code 10 is Enter. The cursor moves from ticket number to "from"
							// fraction, then to "to" fraction.
							txtFraccionDesde.requestFocus();
						}
					}
					@Override
					public void keyReleased(KeyEvent e) {
						((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
						
						// Text of six or more characters is cut back to its first five. For
						// example, "123456" becomes "12345". Shorter text is left as is.
						if(txtBillete.getText().length() >= 6)
						{
							txtBillete.setText(txtBillete.getText().substring(0,5));
						}
					}
				});
				
				// While both panels are on screen, focus cannot leave an empty ticket field, so
				// the cashier must type a number first. When either panel is hidden, for example
				// after switching screens, focus is released.
				txtBillete.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(FocusEvent event) {
						if(pnlVentaBillete.isShowing() && pnlBilleteElectronico.isShowing())
						{
							if(txtBillete.getText().isEmpty())
							{
								txtBillete.requestFocus();						
							}					
						}
					}
				});
				
				((AbstractDocument)txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));
				txtBillete.setColumns(5);
				txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			}
			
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
					
					if (e.getKeyCode() == 10) 
					{							
						txtFraccionHasta.requestFocus();						
					}
				}
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					
					// Keeps at most two characters, then caps the value at 20. For example, "357"
					// is cut to "35", which then becomes "20". The isEmpty check below is needed
					// because Integer.parseInt("") throws.
					if(txtFraccionDesde.getText().length() >= 3)
					{
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0,2));
					}					
					
					// La fraccion maxima es 20
					if(!txtFraccionDesde.getText().isEmpty() && ((Integer.parseInt(txtFraccionDesde.getText()) > 20)))
					{					
						txtFraccionDesde.setText("20");
					}
				}
			});
			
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
					
					if (e.getKeyCode() == 10) 
					{
						// Enter on the last field adds the ticket and returns the cursor to the
						// ticket number for the next entry.
						AgregarBillete();
						txtBillete.requestFocus();						
					}
				}
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					
					if(txtFraccionHasta.getText().length() >= 3)
					{
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0,2));
					}					
										
					// Same two-step rule as the "from" field: at most two characters, then
					// anything above 20 is set to "20". An empty field is skipped so parseInt is
					// never given "".
					if(!txtFraccionHasta.getText().isEmpty() && ((Integer.parseInt(txtFraccionHasta.getText()) > 20)))
					{					
						txtFraccionHasta.setText("20");
					}
				}
			});
			txtFraccionHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionHasta.setColumns(2);
			
			JButton cmdAgregarBillete = new JButton("Agregar");
			cmdAgregarBillete.setBounds(663, 13, 117, 39);
			pnlBilleteElectronico.add(cmdAgregarBillete);
			cmdAgregarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// The button and Enter in the "to" field both go through AgregarBillete, so
					// both paths share the same add logic.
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
			// Starts at "0.00" and is read-only, so the total can only change through code, not
			// typing.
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
					facturarBillete();
				}
			});
			cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdQuickPick = new JButton("Quick Pick");
			cmdQuickPick.setBounds(579, 124, 158, 39);
			pnlBilleteElectronico.add(cmdQuickPick);
			cmdQuickPick.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					QuickPickBillete();
				}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
			
			cmdPagarTicketBillete = new JButton("Pagar Billete");
			cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete);
			cmdPagarTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					
					if(cmdPagarTicketBillete.isEnabled())
					{
						// The ticket field gets a non-empty value before the dialog opens.
						// Otherwise the focusLost rule above would pull focus back to the empty
						// field while the payment window is showing.
						txtBillete.setText("0");
						
						FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
						
						obj.frmPagarBillete.setVisible(true);
					}
				}
			});
			cmdPagarTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarTicketBillete.setEnabled(true);
			
			JButton cmdAnularTicketBillete = new JButton("Anular Billete");
			cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
			pnlBilleteElectronico.add(cmdAnularTicketBillete);
			cmdAnularTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Set to "0" for the same reason as in the pay action, so the list window can
					// take focus.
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
	
	/**
	 * Builds the Ganamas panel once. Each child comes from its own lazy getter, so the add order
	 * here is also the order the components are created.
	 */
	private JPanel getPanel_2() {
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
			pnlBilleteGanamas.add(getBtnGeneraJugada());
			pnlBilleteGanamas.add(getCmdPagarGM());
			pnlBilleteGanamas.add(getCmdAnularGM());
			pnlBilleteGanamas.add(getChkCortaPapelPegamas());
			pnlBilleteGanamas.add(getCmdLimpiarGM());
			pnlBilleteGanamas.add(getCmdImprimirGM());
			pnlBilleteGanamas.add(getLabel_10());
			pnlBilleteGanamas.add(getLblDevueltaBilleteGanamas());
			pnlBilleteGanamas.add(getLabel_12());
			pnlBilleteGanamas.add(getLabel_13());
			pnlBilleteGanamas.add(getBtnPremios());
			pnlBilleteGanamas.add(getPanel_1_1());
		}
		return pnlBilleteGanamas;
	}
	/**
	 * First blue ball field. Its filter is built with arguments 2 and 26, and the key handler
	 * below also caps the text at two characters.
	 */
	private JFormattedTextField getTxtBolaAzul1() {
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);			
			((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			

			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) 
				{
					asignarEvento(event);
					
					if (event.getKeyCode() == 10) 
					{
						// Enter on an empty field does nothing, so the cursor cannot skip past a
						// missing ball.
						if(!txtBolaAzul1.getText().isEmpty())
						{
							txtBolaAzul2.requestFocus();
						}						
					}
				}	
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
					
					// Text of three or more characters is cut back to its first two. For example,
					// "123" becomes "12".
					if(txtBolaAzul1.getText().length() >= 3)
					{
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
					}					
				}
				
			});				
			
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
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
	/**
	 * Second blue ball field. It uses the same filter and two-character cap as the first one and
	 * adds a check that the two blue balls differ.
	 */
	private JFormattedTextField getTxtBolaAzul2() {
		if (txtBolaAzul2 == null) {
			txtBolaAzul2 = new JFormattedTextField();
			txtBolaAzul2.setForeground(Color.BLUE);
			txtBolaAzul2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaAzul2.setColumns(2);
			((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			

			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) 
				{
					asignarEvento(event);
					
					if (event.getKeyCode() == 10) 
					{
						// The comparison trims only the first field's text and ignores case. When
						// the values match, an error is shown and focus stays here, so the red
						// balls cannot be reached with a repeated blue number.
						if(!txtBolaAzul2.getText().isEmpty())
						{
							// Las dos bolas azules deben ser distintas
							if(txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText()))
							{
								mostrarMensaje("Los n\u00fameros no pueden ser iguales", Tools.MENSAJE_ERROR, "");
							}
							else
							{
								txtBolaRoja1.requestFocus();
							}
							
						}						
					}
				}	
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
					
					// Two-character cap as in the first blue ball. For example, "123" becomes
					// "12".
					if(txtBolaAzul2.getText().length() >= 3)
					{
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
					}					
				}
				
			});				
			
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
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
	/**
	 * First red ball field. It uses the same filter arguments and two-character cap as the blue
	 * balls. Enter moves to the second red ball only when this field is non-empty.
	 */
	private JFormattedTextField getTxtBolaRoja1() {
		if (txtBolaRoja1 == null) {
			txtBolaRoja1 = new JFormattedTextField();
			txtBolaRoja1.setForeground(Color.RED);
			txtBolaRoja1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja1.setColumns(2);
			((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			

			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) 
				{
					asignarEvento(event);
					
					if (event.getKeyCode() == 10) 
					{
						if(!txtBolaRoja1.getText().isEmpty())
						{
							txtBolaRoja2.requestFocus();
						}						
					}
				}	
				
				@Override
				public void keyReleased(KeyEvent e) 
				{
					((AbstractDocument)txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
					
					// Text of three or more characters is cut back to its first two, matching the
					// other ball fields.
					if(txtBolaRoja1.getText().length() >= 3)
					{
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
					}					
				}
				
			});				
			
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent event) {
				}
			});
			
			txtBolaRoja1.setBounds(183, 36, 66, 39);
		}
		return txtBolaRoja1;
	}
}
