package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.AbstractDocument;

import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.ImageRenderer;
import tools.MyDocumentFilter;
import tools.Tools;

public class FrmPuntoVentaUS {

	private JTable tblBilleteGanamas;
	
	BilletesGanamasTableModel billeteGanamasModel;
	
	private JPanel pnlBilleteGanamas;
	
	public static JFormattedTextField txtBolaAzul1;
	private JLabel lblBolaAzul;
	private JFormattedTextField txtBolaAzul2;
	private JLabel lblBolaRoja;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	private JFormattedTextField txtBolaBlanca;
	private JLabel lblBolaBlancaopcional;
	private JLabel lblCantidad;
	private JFormattedTextField txtCantidadGm;
	private JButton cmdAgregarGM;
	private JLabel lblJugadas;
	private JScrollPane jpnlBilleteGanamas;
	private JLabel label_8;
	private JTextField txtMontoTotalBilleteGanamas;
	public static JButton cmdQuickpickGM;
	private JButton cmdPagarGM;
	private JButton cmdAnularGM;
	private JCheckBox checkBox;
	private JButton cmdLimpiarGM;
	private JButton cmdImprimirGM;
	
	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so calling getPanel_2() again adds nothing twice.
	 */
	private JPanel getPanel_2() {
		if (pnlBilleteGanamas == null) {
			pnlBilleteGanamas = new JPanel();
			// With a null layout nothing is sized automatically: every child added below must call
			// setBounds, or it is shown with zero size.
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
			// Must stay after getTxtBolaRoja2(): getTxtCantidadGm() calls addFocusListener on
			// txtBolaRoja2, so it would throw NullPointerException if that field were still null.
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
		// Because txtBolaAzul1 is static, this null check is shared by every instance. Only the
		// first instance builds the field and attaches these listeners, and later instances get
		// that same component back.
		if (txtBolaAzul1 == null) {
			
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			
			txtBolaAzul1.setColumns(2);
			((AbstractDocument) txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));			
			
			//Eventos para validar los keys			
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					// asignarEvento runs for every key press, Enter included, before this field's
					// own Enter handling.
					asignarEvento(arg0);				
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						// Enter on an empty field leaves focus where it is, so the cursor only
						// moves forward once a value is typed.
						if(txtBolaAzul1.getText().isEmpty() == false){
							txtBolaAzul2.requestFocus();
						}
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					// Any text longer than two characters is cut back to its first two on key
					// release, e.g. "123" becomes "12". The document filter is installed again
					// first on every release.
					if (txtBolaAzul1.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0,2));
						
				}
			});
			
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
			((AbstractDocument) txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
			
			//Eventos para validar los keys			
			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);						
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaAzul2.getText().isEmpty() == false){
							// The comparison is textual, not numeric, and only the first field is
							// trimmed, so "7" and "07" count as different values. When they match,
							// the message is shown and focus stays here.
							if(txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText()) == true){
								mostrarMensaje("Los n\u00fameros no pueden ser iguales",Tools.MENSAJE_ERROR, "");
							} 
							else{
									txtBolaRoja1.requestFocus();	
								}
							}
						}
					}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaAzul2.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0,2));
						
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
			((AbstractDocument) txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
			
			//Eventos para validar los keys			
			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);		
				
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaRoja1.getText().isEmpty() == false){
							// Enter moves focus along the entry order blue 1, blue 2, red 1, red
							// 2, white, amount. These forward references are safe at event time
							// because getPanel_2() has built every field before a key can reach
							// them.
							txtBolaRoja2.requestFocus();	
						}
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja1.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaRoja1.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,2));
						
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
	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));		
			
			txtBolaRoja2.setColumns(2);
			((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));		
			
			//Eventos para validar los keys			
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);		
				
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaRoja2.getText().isEmpty() == false){
							if(txtBolaRoja1.getText().trim().equalsIgnoreCase(txtBolaRoja2.getText()) == true){
								mostrarMensaje("Los n\u00fameros no pueden ser iguales",Tools.MENSAJE_ERROR,"" );
							} 
							else{
									// The white ball field is labelled optional, but Enter only
									// reaches the amount field when text is present here.
									txtBolaBlanca.requestFocus();	
								}							
						}
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaRoja2.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaRoja2.setText(txtBolaRoja2.getText().substring(0,2));
						
				}
			});
			
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
			
				}
			});
			txtBolaRoja2.setBounds(251, 36, 66, 39);
		}
		return txtBolaRoja2;
	}
	private JFormattedTextField getTxtBolaBlanca() {
		if (txtBolaBlanca == null) {
			txtBolaBlanca = new JFormattedTextField();
			txtBolaBlanca.setFont(new Font("Dialog", Font.PLAIN, 18));		
			
			txtBolaBlanca.setColumns(2);
			((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));	
			
			//Eventos para validar los keys			
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					
					if(arg0.getKeyCode() == KeyEvent.VK_ENTER)
					{	
						if(txtBolaBlanca.getText().isEmpty() == false){
							txtCantidadGm.requestFocus();
						}
						
					}
				}
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));				
					
					if (txtBolaBlanca.getText().length() >= 3 ) // limit textfield to 2 characters
						txtBolaBlanca.setText(txtBolaBlanca.getText().substring(0,2));
						
				}
			});
			
			txtBolaBlanca.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});
			txtBolaBlanca.setBounds(329, 36, 66, 39);
		}
		return txtBolaBlanca;
	}
	private JLabel getLblBolaBlancaopcional() {
		if (lblBolaBlancaopcional == null) {
			lblBolaBlancaopcional = new JLabel("Bola Blanca Extra");
			lblBolaBlancaopcional.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaBlancaopcional.setBounds(329, 12, 199, 19);
		}
		return lblBolaBlancaopcional;
	}
	private JLabel getLblCantidad() {
		if (lblCantidad == null) {
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}
	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				}
			});
			txtCantidadGm.setBounds(522, 36, 107, 39);
		}
		return txtCantidadGm;
	}
	private JButton getCmdAgregarGM() {
		if (cmdAgregarGM == null) {
			cmdAgregarGM = new JButton("Agregar");
			cmdAgregarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAgregarGM.setBounds(698, 36, 117, 39);
		}
		return cmdAgregarGM;
	}
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Jugadas.............................................................................................................."); 
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane(null);
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		    rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
		    
			// The model is kept in a field so other code can reach the rows shown here. Any rows
			// it starts with depend on its own constructor.
			billeteGanamasModel = new BilletesGanamasTableModel();
			tblBilleteGanamas = new JTable(billeteGanamasModel);
			
			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			tblBilleteGanamas.setRowHeight(26);
			
			// Column indices 0 to 4 are used directly, so the model must expose at least five
			// columns, or getColumn throws when the panel is built.
			tblBilleteGanamas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
		    
			tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
			
			// Columns 0 to 3 share one right-aligned renderer instance. Column 4 uses
			// ImageRenderer instead.
			tblBilleteGanamas.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			
		    tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
		    tblBilleteGanamas.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
		    		    
		    tblBilleteGanamas.setColumnSelectionAllowed(true);
			tblBilleteGanamas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblBilleteGanamas.setBounds(50, 117, 258, 221);
			
			jpnlBilleteGanamas = new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			
			// Key presses on the scroll pane go to asignarEvento as well, like the buttons below.
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return jpnlBilleteGanamas;
	}
	private JLabel getLabel_8() {
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}
	private JTextField getTxtMontoTotalBilleteGanamas() {
		if (txtMontoTotalBilleteGanamas == null) {
			txtMontoTotalBilleteGanamas = new JTextField();
			// The total starts at "0.00" and is not editable, so only code can change it.
			txtMontoTotalBilleteGanamas.setText("0.00");
			txtMontoTotalBilleteGanamas.setForeground(Color.ORANGE);
			txtMontoTotalBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalBilleteGanamas.setEditable(false);
			txtMontoTotalBilleteGanamas.setColumns(10);
			txtMontoTotalBilleteGanamas.setBackground(Color.DARK_GRAY);
			txtMontoTotalBilleteGanamas.setBounds(708, 87, 188, 52);
		}
		return txtMontoTotalBilleteGanamas;
	}
	private JButton getCmdQuickpickGM() {
		if (cmdQuickpickGM == null) {
			cmdQuickpickGM = new JButton("Jugada R\u00e1pida");
			cmdQuickpickGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdQuickpickGM.setBounds(574, 167, 158, 39);
			
			cmdQuickpickGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return cmdQuickpickGM;
	}
	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// This setText writes through the document, so the document filter installed
					// on txtBolaAzul1 also applies to it. Because the field is static, it changes
					// the field shared by every instance.
					txtBolaAzul1.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_GANAMAS);
					obj.frmPagarBillete.setVisible(true);		
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			
			cmdPagarGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return cmdPagarGM;
	}
	private JButton getCmdAnularGM() {
		if (cmdAnularGM == null) {
			cmdAnularGM = new JButton("Anular Ticket");
			cmdAnularGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					//Abrimos la lista de billetes para anular
					txtBolaAzul1.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_GANAMAS);
					obj.frmListaBilletes.setVisible(true);	
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			
			cmdAnularGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return cmdAnularGM;
	}
	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox("Corta Papel");
			// The checkbox is selected by default, so the option stays on unless it is cleared
			// before printing.
			checkBox.setSelected(true);
			checkBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			checkBox.setBackground(Color.WHITE);
			checkBox.setBounds(47, 384, 132, 24);
		}
		return checkBox;
	}
	private JButton getCmdLimpiarGM() {
		if (cmdLimpiarGM == null) {
			cmdLimpiarGM = new JButton("Limpiar (F11)");
			cmdLimpiarGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarGM.setBounds(41, 416, 150, 39);
			
			cmdLimpiarGM.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					
				}
			});
		}
		return cmdLimpiarGM;
	}
	private JButton getCmdImprimirGM() {
		if (cmdImprimirGM == null) {
			cmdImprimirGM = new JButton("Imprimir (F12)");
			cmdImprimirGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdImprimirGM.setBounds(191, 416, 161, 39);
		}
		return cmdImprimirGM;
	}
}
