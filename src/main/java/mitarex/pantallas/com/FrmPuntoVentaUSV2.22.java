package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.ImageRenderer;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.SpecialLotteryFilter;
import tools.Tools;

// Builds the lottery tables, labels, amount and number fields of the point-of-sale
// screen, together with their mouse and key listeners and keyboard shortcuts.
public class FrmPuntoVentaUSV2 {

	public static JFrame frmPuntoDeVenta;
	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteriaINT;
	private JTextField txtNumeroINT;
	private JTextField txtMontoINT;
	private JScrollPane jPnlPick4;
	private JLabel lblLastTicketINT;
	private JLabel lblQuinielasINT;
	private JLabel lblPalesINT;
	private JLabel lblTripletasINT;
	private JLabel lblNewLabel_3INT;
	private JTable tblQuinielaINT;
	private JTable tblPaleTripletaINT;
	private JTable tblPick3INT;
	private JTable tblPick4INT;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	private JLabel lblMontoTicketINT;
	private JTextField txtMontoTotalINT;
	private JCheckBox chckbxEsSuperPaleINT;
	
	/**
	 * These models are created only inside the scroll-pane getters, so they stay null until the
	 * matching getter has run.
	 */
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;

	/**
	 * Maps a key code to the lottery checkbox that key toggles from the number field.
	 */
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JLabel lblPlay;

	/**
	 * Built once on first call. It also creates pick4ModelINT and tblPick4INT, so those fields are
	 * only valid after this getter runs.
	 */
	private JScrollPane getjPnlPick4() {
		if (jPnlPick4 == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			pick4ModelINT = new Pick4Pick5TableModel();
			tblPick4INT = new JTable(pick4ModelINT);
			
			tblPick4INT.setFont(new Font("Serif", Font.BOLD, 18));  
	        tblPick4INT.setRowHeight(20);
	        
			// Column 3 holds the image the mouse listener below treats as a delete button. If the
			// model's column order changes, both places must change together.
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
				
				@Override
				public void keyTyped(KeyEvent arg0) {
				}
				
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			
			tblPick4INT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblPick4INT.rowAtPoint(e.getPoint());
					int col = tblPick4INT.columnAtPoint(e.getPoint());
					
					// rowAtPoint and columnAtPoint return -1 for a click outside the rows or
					// columns, so row >= 0 keeps removeRow from getting -1. The total is
					// recomputed straight after, so it always matches the rows left.
					if (row >=0 && col == colToValidate) {
						pick4ModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			JTableHeader anHeader = tblPick4INT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			
			jPnlPick4 = new JScrollPane(tblPick4INT);
			
			// Keys pressed while the scroll pane has focus go to the shared handler, so the sales
			// shortcuts also work from here.
			jPnlPick4.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			
			jPnlPick4.setBounds(995, 330, 306, 213);
		}
		return jPnlPick4;
	}
	
	private JLabel getLblPlay() {
		if (lblPlay == null) {
			lblPlay = new JLabel(
					"Play 4 / Pick 5....................................................................................................................");
			lblPlay.setForeground(new Color(51, 51, 255));
			lblPlay.setBounds(995, 302, 306, 24);
		}
		return lblPlay;
	}
	private JTextField getTxtNumeroINT() {
		if (txtNumeroINT == null) {
			txtNumeroINT = new JTextField();
			txtNumeroINT.addFocusListener(new FocusAdapter() {
				
				@Override
				public void focusLost(FocusEvent arg0) {
					// Focus is pulled back only while the sales panel is on screen and the number
					// is empty. Switching tabs or closing the frame still lets it go, because
					// isShowing is then false. pnlVentaLoteriaINT must be set before this field
					// can lose focus.
					if (pnlVentaLoteriaINT.isShowing()) {
						if (txtNumeroINT.getText().isEmpty()) {
							txtNumeroINT.requestFocus();
						}	
					}
				}
			});
			
			txtNumeroINT.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Focus moves to the amount field before the check runs, so it has moved
						// even when ValidarDisponibleJugada throws; the exception goes no further
						// than here.
						txtMontoINT.requestFocus();
						try {
							ValidarDisponibleJugada();
						} catch (Exception e) {
						}
					}
					
					// Enter is not a case here, so after the branch above it falls to default and
					// is looked up in the lottery shortcut map as well. Keys with their own case
					// never reach the map, so a lottery bound to F1–F6, F10–F12, P, T, Control,
					// Escape or keypad * cannot be picked by keyboard.
					switch (arg0.getKeyCode()) {
					case KeyEvent.VK_CONTROL:
						if (chckbxEsSuperPaleINT.isSelected()) {
							chckbxEsSuperPaleINT.setSelected(false);
						}
						else {
							chckbxEsSuperPaleINT.setSelected(true);
						}
						// The lottery checks are rebuilt for the new super pale state, so toggling
						// twice restores the first set.
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
						break;
					// shortcuts teclas
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_F11:
						LimpiarINT();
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
						// With insurance off, F6 selects the same tab as F5; only with it on does
						// index 5 get chosen.
						if (Tools.config.getIndHabilitarSeguro() == false) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					// Keypad * and F12 both invoice the current ticket.
					case KeyEvent.VK_MULTIPLY:
						facturarMainINT();
						break;
					case KeyEvent.VK_F12:
						facturarMainINT();
						break;
					// These are plain letter keys, so typing P or T in the number field builds
					// pales or tripletas from the quinielas instead.
					case KeyEvent.VK_P:
						generarPalefromQuinielaINT();
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiarINT();
						break;
					case KeyEvent.VK_T:
						generarTripletafromQuinielaINT();
						break;
					default:
						// shortcutsLoteriaINT must be filled before any unlisted key is pressed in
						// this field, or this loop throws. Only the first checkbox whose key code
						// matches is clicked.
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
							// The Integer key is unboxed here, so this compares key codes by
							// value.
							if (item.getKey() == arg0.getKeyCode()) {
								// doClick fires the checkbox's action listeners as a real mouse
								// click would, not just its selected state.
								item.getValue().doClick();
								break;
							}
						}
						
						break;
					}
				}
			});
			txtNumeroINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumeroINT.setBounds(94, 255, 140, 39);
			txtNumeroINT.setColumns(10);
			
			((AbstractDocument)txtNumeroINT.getDocument()).setDocumentFilter(new SpecialLotteryFilter(10));
		}
		return txtNumeroINT;
	}
	
	private JLabel getLblLastTicketINT() {
		if (lblLastTicketINT == null) {
			lblLastTicketINT = new JLabel("---");
			lblLastTicketINT.setForeground(Color.DARK_GRAY);
			lblLastTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicketINT.setBounds(1145, 102, 175, 35);
		}
		return lblLastTicketINT;
	}
	private JLabel getLblQuinielasINT() {
		if (lblQuinielasINT == null) {
			lblQuinielasINT = new JLabel("Quinielas - FrontPair - BackPair.....................................................................................");
			lblQuinielasINT.setForeground(new Color(51, 51, 255));
			lblQuinielasINT.setBounds(8, 302, 306, 24);
		}
		return lblQuinielasINT;
	}
	private JLabel getLblPalesINT() {
		if (lblPalesINT == null) {
			lblPalesINT = new JLabel("Pales.- Tripletas..............................................................................................................................");
			lblPalesINT.setForeground(new Color(51, 51, 255));
			lblPalesINT.setBounds(324, 302, 322, 24);
		}
		return lblPalesINT;
	}
	private JLabel getLblTripletasINT() {
		if (lblTripletasINT == null) {
			lblTripletasINT = new JLabel("Cash 3....................................................................................................................");
			lblTripletasINT.setForeground(new Color(51, 51, 255));
			lblTripletasINT.setBounds(656, 302, 229, 24);
		}
		return lblTripletasINT;
	}
	private JLabel getLblNewLabel_3INT() {
		if (lblNewLabel_3INT == null) {
			lblNewLabel_3INT = new JLabel("Lottery --->");
			lblNewLabel_3INT.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblNewLabel_3INT.setBounds(29, 155, 171, 16);
		}
		return lblNewLabel_3INT;
	}
	
	/**
	 * Same layout as the Pick 4 table: columns 1 and 2 right-aligned, column 3 the delete image,
	 * and the header in the shared blue style.
	 */
	private JScrollPane getJpnQuinielasINT() {
		if (jpnQuinielasINT == null) {
			// tabla para las quinielas
		
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			// Creates the quiniela model here, so quinielaModelINT is null until this getter has
			// run.
			quinielaModelINT = new DirectoTableModel();
			tblQuinielaINT = new JTable(quinielaModelINT);
			
			tblQuinielaINT.setFont(new Font("Serif", Font.BOLD, 18));  
			tblQuinielaINT.setRowHeight(20);
	        
			tblQuinielaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblQuinielaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblQuinielaINT.getColumnModel().getColumn(3).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(1).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblQuinielaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblQuinielaINT.setColumnSelectionAllowed(true);
			tblQuinielaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblQuinielaINT.setBounds(50, 117, 258, 221);
			tblQuinielaINT.addKeyListener(new KeyListener() {
				
				@Override
				public void keyTyped(KeyEvent arg0) {
				}
				
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			
			JTableHeader anHeader = tblQuinielaINT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			
			tblQuinielaINT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblQuinielaINT.rowAtPoint(e.getPoint());
					int col = tblQuinielaINT.columnAtPoint(e.getPoint());
					
					if (row >=0 && col == colToValidate) {
						quinielaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			jpnQuinielasINT = new JScrollPane(tblQuinielaINT);
			
			jpnQuinielasINT.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			
			jpnQuinielasINT.setBounds(8, 330, 306, 213);
		}
		return jpnQuinielasINT;
	}
	private JScrollPane getJpnlPalesINT() {
		if (JpnlPalesINT == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			// Unlike the quiniela and Pick 4 tables, this table does not turn on column selection.
			paleTripletaModelINT = new PaleTripletaTableModel();
			tblPaleTripletaINT = new JTable(paleTripletaModelINT);
			
			tblPaleTripletaINT.setFont(new Font("Serif", Font.BOLD, 18));  
			tblPaleTripletaINT.setRowHeight(20);
	        
			tblPaleTripletaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPaleTripletaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPaleTripletaINT.getColumnModel().getColumn(3).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(1).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPaleTripletaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPaleTripletaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblPaleTripletaINT.setBounds(50, 117, 258, 221);

			tblPaleTripletaINT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblPaleTripletaINT.rowAtPoint(e.getPoint());
					int col = tblPaleTripletaINT.columnAtPoint(e.getPoint());
					
					if (row >=0 && col == colToValidate) {
						paleTripletaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			
			JTableHeader anHeader = tblPaleTripletaINT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			JpnlPalesINT = new JScrollPane(tblPaleTripletaINT);
			
			JpnlPalesINT.addKeyListener(new KeyListener() {
				
				@Override
				public void keyTyped(KeyEvent arg0) {
				}
				
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			JpnlPalesINT.setBounds(324, 330, 322, 213);
		}
		return JpnlPalesINT;
	}
	/**
	 * Despite its name, this builds the Cash 3 table on pick3ModelINT; pale and tripleta plays
	 * share tblPaleTripletaINT.
	 */
	private JScrollPane getJpnlTripletaINT() {
		if (JpnlTripletaINT == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);
			
			pick3ModelINT = new Pick3TableModel();
			tblPick3INT = new JTable(pick3ModelINT);
			
			tblPick3INT.setFont(new Font("Serif", Font.BOLD, 18));  
			tblPick3INT.setRowHeight(20);
			
			tblPick3INT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPick3INT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPick3INT.getColumnModel().getColumn(3).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(1).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPick3INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPick3INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
			
			JTableHeader anHeader = tblPick3INT.getTableHeader();
			Color bg = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
			
			tblPick3INT.setBounds(50, 117, 258, 221);
			tblPick3INT.addMouseListener(new MouseAdapter() {
				
				// a click on the image column removes the play
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}

					int row = tblPick3INT.rowAtPoint(e.getPoint());
					int col = tblPick3INT.columnAtPoint(e.getPoint());
					
					if (row >=0 && col == colToValidate) {
						pick3ModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});
			
			JpnlTripletaINT = new JScrollPane(tblPick3INT);
			
			JpnlTripletaINT.addKeyListener(new KeyListener() {
				
				@Override
				public void keyTyped(KeyEvent arg0) {
				}
				
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			JpnlTripletaINT.setBounds(656, 330, 329, 213);
		}
		return JpnlTripletaINT;
	}
	private JLabel getLblMontoTicketINT() {
		if (lblMontoTicketINT == null) {
			lblMontoTicketINT = new JLabel("Total Amount   $");
			lblMontoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoTicketINT.setBounds(636, 258, 140, 31);
		}
		return lblMontoTicketINT;
	}
	private JTextField getTxtMontoTotalINT() {
		if (txtMontoTotalINT == null) {
			txtMontoTotalINT = new JTextField();
			
			txtMontoTotalINT.addKeyListener(new KeyListener() {
				
				@Override
				public void keyTyped(KeyEvent arg0) {
				}
				
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			// The total is shown only, never typed. The key listener above still forwards
			// shortcuts, because a non-editable field can keep focus.
			txtMontoTotalINT.setEditable(false);
			
			txtMontoTotalINT.setBackground(Color.DARK_GRAY);
			txtMontoTotalINT.setForeground(Color.ORANGE);
			// Starts at 0.00, the value for an empty ticket.
			txtMontoTotalINT.setText("0.00");
			txtMontoTotalINT.setFont(new Font("Dialog", Font.BOLD, 19));
			txtMontoTotalINT.setBounds(761, 246, 199, 52);
			txtMontoTotalINT.setColumns(10);
		}
		return txtMontoTotalINT;
	}
}
