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
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.ImageRenderer;
import special.games.Pick4Pick5TableModel;
import tools.LTKPrinterService;
import tools.SpecialLotteryAmountFilter;
import tools.SpecialLotteryFilter;
import tools.Tools;

/*
 * Getter methods that build the lottery sales screen's controls: buttons, labels,
 * text fields and the Pick 4 table, together with their listeners and key shortcuts.
 */
public class FrmPuntoVentaUS {

	Pick4Pick5TableModel pick4ModelINT; 

	private Map<Integer, JCheckBox> shortcutsLoteriaINT;

	public static JFrame frmPuntoDeVenta;
	public static JFormattedTextField txtBolaAzul1;

	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteriaINT;


	private JTextField txtNumeroINT;
	private JButton cmdLimpiar;
	private JLabel label_10;
	private JLabel lblDevueltaBilleteGanamas;
	private JLabel label_12;
	private JLabel label_13;
	private JButton cmdEscanearTicket;
	private JButton cmdGeneraQFromPale;
	private JButton cmdGeneraQFromTri;
	public static JLabel lblMensajeBilletesGM;

	private JButton btnGeneraJugada;
	private JButton btnPremios;
	private JPanel panel_1;
	private JScrollPane jPnlPick4;
	private JLabel lblPlay;
	private JLabel lblQuinielasINT;
	private JLabel lblPalesINT;
	private JLabel lblTripletasINT;
	private JLabel lblNewLabel_3INT;
	
	/**
	 * Each getter creates its control on the first call and returns the same instance after that.
	 */
	private JLabel getLabel_10() {
		if (label_10 == null) {
			label_10 = new JLabel("Devuelta");
			label_10.setForeground(Color.DARK_GRAY);
			label_10.setFont(new Font("Dialog", Font.BOLD, 14));
			label_10.setBounds(569, 414, 109, 35);
		}
		return label_10;
	}
	private JLabel getLblDevueltaBilleteGanamas() {
		if (lblDevueltaBilleteGanamas == null) {
			lblDevueltaBilleteGanamas = new JLabel("---");
			lblDevueltaBilleteGanamas.setForeground(Color.DARK_GRAY);
			lblDevueltaBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevueltaBilleteGanamas.setBounds(695, 414, 171, 35);
		}
		return lblDevueltaBilleteGanamas;
	}
	private JLabel getLabel_12() {
		if (label_12 == null) {
			label_12 = new JLabel("Ultimo Ticket");
			label_12.setForeground(Color.DARK_GRAY);
			label_12.setFont(new Font("Dialog", Font.BOLD, 14));
			label_12.setBounds(568, 446, 117, 35);
		}
		return label_12;
	}
	private JLabel getLabel_13() {
		if (label_13 == null) {
			label_13 = new JLabel("---");
			label_13.setForeground(Color.DARK_GRAY);
			label_13.setFont(new Font("Dialog", Font.BOLD, 14));
			label_13.setBounds(695, 446, 175, 35);
		}
		return label_13;
	}
	private JButton getCmdEscanearTicket() {
		if (cmdEscanearTicket == null) {
			cmdEscanearTicket = new JButton("Escanear");
			// The scan button is built hidden and disabled, so it stays out of use until other
			// code turns it on.
			cmdEscanearTicket.setVisible(false);
			cmdEscanearTicket.setEnabled(false);
			cmdEscanearTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					try {
						// The scanned barcode and any error message are both shown as information
						// messages.
						mostrarMensaje(LTKPrinterService.ReadBarcodeMain().toString(), Tools.MENSAJE_INFO, "");
					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_INFO, "");
					}
				}
			});
			cmdEscanearTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEscanearTicket.setBounds(12, 611, 117, 39);
		}
		return cmdEscanearTicket;
	}

	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Q");
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromPale.setBounds(532, 416, 78, 39);
		}
		return cmdGeneraQFromPale;
	}
	private JButton getCmdGeneraQFromTri() {
		if (cmdGeneraQFromTri == null) {
			cmdGeneraQFromTri = new JButton("Q");
			cmdGeneraQFromTri.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdGeneraQFromTri.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromTri.setBounds(845, 416, 78, 39);
		}
		return cmdGeneraQFromTri;
	}
	private JLabel getLblMensajeBilletesGM() {
		// The label is static, so every instance shares it once any instance has created it. Swing
		// lets a component have one parent, so adding it to a new panel takes it off the old one.
		if (lblMensajeBilletesGM == null) {
			lblMensajeBilletesGM = new JLabel("..............................................................................................................");
			lblMensajeBilletesGM.setBackground(Color.BLACK);
			lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMensajeBilletesGM.setForeground(new Color(51,51,255));
		}
		return lblMensajeBilletesGM;
	}
	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}
	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// txtBolaAzul1 holds "0" only while the prizes form is created and shown, and
					// is empty again after setVisible returns.
					txtBolaAzul1.setText("0");
					FrmBilletesPremios obj = new FrmBilletesPremios();
					obj.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 369, 158, 39);
		}
		return btnPremios;
	}

	private JPanel getPanel_1_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setBackground(Color.YELLOW);
			panel_1.setBounds(23, 467, 773, 45);
			panel_1.add(getLblMensajeBilletesGM());
		}
		return panel_1;
	}
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar (F11)");
			cmdLimpiar.setHorizontalAlignment(SwingConstants.LEFT);
			// Keys pressed while the button has focus go to asignarEvento, so the shortcuts still
			// work there.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(358, 483, 150, 39);
		}
		return cmdLimpiar;
	}
	private JLabel lblNewLabel_1INT;
	private JLabel lblNewLabel_2INT;
	private JTextField txtMontoINT;
	private JButton btnAgregarINT;
	private JLabel lblLastTicketINT;
	private JTable tblPick4INT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JLabel getLblNewLabel_1INT() {
		if (lblNewLabel_1INT == null) {
			lblNewLabel_1INT = new JLabel("Numbers");
			lblNewLabel_1INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1INT.setBounds(24, 248, 72, 16);
		}
		return lblNewLabel_1INT;
	}
	private JLabel getLblNewLabel_2INT() {
		if (lblNewLabel_2INT == null) {
			lblNewLabel_2INT = new JLabel("Amount");
			lblNewLabel_2INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2INT.setBounds(324, 248, 55, 16);
		}
		return lblNewLabel_2INT;
	}
	private JTextField getTxtMontoINT() {
		if (txtMontoINT == null) {
			txtMontoINT = new JTextField();
			txtMontoINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoINT.setBounds(386, 236, 122, 39);
			txtMontoINT.setColumns(10);
			((AbstractDocument) txtMontoINT.getDocument()).setDocumentFilter(new SpecialLotteryAmountFilter(6));
			txtMontoINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return txtMontoINT;
	}
	private JButton getBtnAgregarINT() {
		if (btnAgregarINT == null) {
			btnAgregarINT = new JButton("Add");
			btnAgregarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			// Keys pressed on the Add button go through asignarEvento, the same as in the other
			// fields.
			btnAgregarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnAgregarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AgregarJugadaMainINT();					
				}
			});
			btnAgregarINT.setBounds(514, 237, 132, 39);
		}
		return btnAgregarINT;
	}


	private JScrollPane getjPnlPick4() {
		if (jPnlPick4 == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			pick4ModelINT = new Pick4Pick5TableModel();
			tblPick4INT = new JTable(pick4ModelINT);
			tblPick4INT.setFont(new Font("Serif", Font.BOLD, 18));
			tblPick4INT.setRowHeight(20);
			// Columns 1 to 3 are set up by index, so the model must have at least four columns.
			// Column 3 draws images and is the column a click removes; columns 1 and 2 are
			// right-aligned.
			tblPick4INT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPick4INT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPick4INT.getColumnModel().getColumn(3).setResizable(false);
			tblPick4INT.getColumnModel().getColumn(1).setResizable(false);
			tblPick4INT.getColumnModel().getColumn(2).setResizable(false);
			tblPick4INT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPick4INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPick4INT.setColumnSelectionAllowed(true);
			tblPick4INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblPick4INT.setBounds(50, 117, 258, 221);
			tblPick4INT.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent e) { }
				@Override
				public void keyReleased(KeyEvent e) { }
				@Override
				public void keyPressed(KeyEvent e) { }
			});
			// A click on the image column removes that play and updates the total
			tblPick4INT.addMouseListener(new MouseAdapter() { 
				@Override  
				public void mouseClicked(MouseEvent e) { 
					int colToValidate = 3;
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3; }  				     
					int row = tblPick4INT.rowAtPoint(e.getPoint()); 
					int col = tblPick4INT.columnAtPoint(e.getPoint());
					// rowAtPoint returns -1 for a click below the last row, so row >= 0 keeps
					// empty space from removing anything. The total is recomputed after the
					// removal so it leaves out that row.
					if((row >=0) && col == colToValidate){ 
						pick4ModelINT.removeRow(row);
						calcularMontoTotalINT();
					} 
				} 							
			});
			JTableHeader anHeader = tblPick4INT.getTableHeader();
			Color backGround = new Color(0);
			anHeader.setForeground( Color.WHITE );
			anHeader.setBackground( new Color(66,139,202) );
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			// The table goes inside a scroll pane, and that is where its header is shown.
			jPnlPick4 = new JScrollPane(tblPick4INT);
			jPnlPick4.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(final KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			jPnlPick4.setBounds(995, 314, 306, 213);
		}
		return jPnlPick4;
	}


	private JLabel getLblPlay() {
		if (lblPlay == null) {
			lblPlay = new JLabel("Play 4 / Pick 5....................................................................................................................");
			lblPlay.setForeground(new Color(51,51,255));
			lblPlay.setBounds(995, 286, 306, 24);
		}
		return lblPlay;
	}

	private JTextField getTxtNumeroINT() {
		if (txtNumeroINT == null) {
			txtNumeroINT = new JTextField();
			((AbstractDocument) txtNumeroINT.getDocument()).setDocumentFilter(new SpecialLotteryFilter(10));
			// Keep the focus on the number field while the sales tab is showing and nothing was typed
			txtNumeroINT.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
					// pnlVentaLoteriaINT must be set before this field can lose focus. The focus
					// is pulled back only while the field is empty, so once a number is typed the
					// user can move on.
					if (pnlVentaLoteriaINT.isShowing() && txtNumeroINT.getText().isEmpty()) {
						txtNumeroINT.requestFocus();
					}
				}
			});
			txtNumeroINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// Enter passes from the number field to the amount field.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Focus moves to the amount field before the availability check, so it
						// moves even when ValidarDisponibleJugada throws; the exception is dropped
						// and key handling goes on.
						txtMontoINT.requestFocus();
						try {
							ValidarDisponibleJugada();
						} catch (Exception e) {
						}
					}
					// This switch runs for every key, Enter included, so Enter also reaches the
					// default branch and clicks any lottery check box whose shortcut is VK_ENTER.
					switch (arg0.getKeyCode()) {
					case KeyEvent.VK_CONTROL:
						// Ctrl toggles super pale mode
						if (chckbxEsSuperPaleINT.isSelected()) {
							chckbxEsSuperPaleINT.setSelected(false);
						} else {
							chckbxEsSuperPaleINT.setSelected(true);
						}
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
						break;
					case KeyEvent.VK_ESCAPE:
						// Escape goes back to the login screen
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_P:
						generarPalefromQuinielaINT();
						break;
					case KeyEvent.VK_T:
						generarTripletafromQuinielaINT();
						break;
					// The keypad '*' and F12 both call facturarMainINT.
					case KeyEvent.VK_MULTIPLY:
						facturarMainINT();
						break;
					case KeyEvent.VK_F1:
						tabbedPane.setSelectedIndex(0);
						break;
					case KeyEvent.VK_F2:
						tabbedPane.setSelectedIndex(1);
						break;
					case KeyEvent.VK_F3:
						tabbedPane.setSelectedIndex(2);
						break;
					case KeyEvent.VK_F4:
						tabbedPane.setSelectedIndex(3);
						break;
					case KeyEvent.VK_F5:
						tabbedPane.setSelectedIndex(4);
						break;
					case KeyEvent.VK_F6:
						// F6 opens tab 5 only when getIndHabilitarSeguro() is true; otherwise it
						// acts like F5 and opens tab 4. The break inside the if leaves the switch,
						// so the later call is skipped.
						if (!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
							break;
						}
						tabbedPane.setSelectedIndex(5);
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiarINT();
						break;
					// F11 in the number field calls LimpiarINT(), while the "Limpiar (F11)" button
					// calls Limpiar().
					case KeyEvent.VK_F11:
						LimpiarINT();
						break;
					case KeyEvent.VK_F12:
						facturarMainINT();
						break;
					default:
						// Any other key may be the shortcut of a lottery check box
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
							if (item.getKey().intValue() == arg0.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
					}
				}
			});
			txtNumeroINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumeroINT.setBounds(97, 238, 132, 39);
			txtNumeroINT.setColumns(10);
		}
		return txtNumeroINT;
	}

	private JLabel getLblLastTicketINT() {
		if (lblLastTicketINT == null) {
			lblLastTicketINT = new JLabel("---");
			lblLastTicketINT.setForeground(Color.DARK_GRAY);
			lblLastTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicketINT.setBounds(1198, 105, 128, 35);
		}
		return lblLastTicketINT;
	}


	private JLabel getLblQuinielasINT() {
		if (lblQuinielasINT == null) {
			lblQuinielasINT = new JLabel("Quinielas......................................................................................");
			lblQuinielasINT.setForeground(new Color(51,51,255));
			lblQuinielasINT.setBounds(8, 286, 306, 24);
		}
		return lblQuinielasINT;
	}
	private JLabel getLblPalesINT() {
		if (lblPalesINT == null) {
			lblPalesINT = new JLabel("Pales.- Tripletas..............................................................................................................................");
			lblPalesINT.setForeground(new Color(51,51,255));
			lblPalesINT.setBounds(324, 286, 322, 24);
		}
		return lblPalesINT;
	}
	private JLabel getLblTripletasINT() {
		if (lblTripletasINT == null) {
			lblTripletasINT = new JLabel("Cash 3....................................................................................................................");
			lblTripletasINT.setForeground(new Color(51,51,255));
			lblTripletasINT.setBounds(656, 286, 229, 24);
		}
		return lblTripletasINT;
	}

	private JLabel getLblNewLabel_3INT() {
		if (lblNewLabel_3INT == null) {
			lblNewLabel_3INT = new JLabel("Lottery --->");
			lblNewLabel_3INT.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblNewLabel_3INT.setBounds(29, 108, 171, 16);
		}
		return lblNewLabel_3INT;
	}
}
