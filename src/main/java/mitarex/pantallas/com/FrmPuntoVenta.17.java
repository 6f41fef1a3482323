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
import java.util.Iterator;
import java.util.Map;
import javax.swing.JButton;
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
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Point-of-sale screen. Each widget is created lazily by its getter on first call and reused after
 * that.
 */
public class FrmPuntoVenta {

	//DECLARACION DE VARIABLES
	public static JFrame frmPuntoDeVenta;
	public static JTabbedPane tabbedPane;
	
	private JPanel pnlVentaLoteria;

	private JTextField txtNumero;
	private JLabel lblNewLabel_2;
	private JTextField txtMonto;
	private JButton btnAgregar;
	private JLabel lblQuinielas;
	private JLabel lblPales;
	private JLabel lblTripletas;
	
	private JTable tblQuiniela;
	private JTable tblPale;
	private JTable tblTripleta;
	private JTable tblBillete;
	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;
	private JScrollPane JpnlPales;
	private JScrollPane JpnlTripleta;
	private JLabel lblMontoTicket;
	
	private JCheckBox chckbxEsSuperPale;
	
	PaleTableModel paleModel;
	QuinielaTableModel quinielaModel;
	TripletaTableModel tripletaModel;
	/**
	 * Maps a key code to the lottery checkbox that the txtNumero key listener clicks.
	 */
	private Map<Integer, JCheckBox> shortcutsLoteria;
	
	BilletesTableModel billeteModel;
	
	/**
	 * Set while a modal screen is open, so the txtNumero focus listener does not take focus back
	 * from it.
	 */
	private Boolean modalScreenOn = false;


	
	/**
	 * Built once and cached, so the listeners are attached only on the first call.
	 */
	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			txtNumero.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent focusEvent) {
					// REGRESAR EL FOCUS
					if(!modalScreenOn) {
						// Focus is pulled back only while the lottery panel is on screen, the
						// field is empty and no modal screen is open. Without these checks the
						// user could not move to another tab or dialog.
						if (pnlVentaLoteria.isShowing()) {
							if (txtNumero.getText().isEmpty()) {
								txtNumero.requestFocus();
							}

						}
					}
				}
			});
			txtNumero.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					//SI PRESIONA ENTER PASA A TXTMONTO
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						txtMonto.requestFocus();
					}
					switch(keyEvent.getKeyCode()) {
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
					// F6 selects 4 when seguro is off and 5 when it is on, so an enabled seguro
					// tab is assumed to sit before it and push it one place right.
					case KeyEvent.VK_F6:
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case KeyEvent.VK_F7:
						// F7 goes to tab 3 plus one for each enabled optional tab (seguro,
						// billete, lottery nacional). For example, with seguro and billete on and
						// nacional off, it selects 5. This holds only while those tabs sit before
						// the F7 tab in the tabbed pane.
						Integer index=3;
						if(Tools.config.getIndHabilitarSeguro()) index+=1;
						if(Tools.config.getIndHabilitarBillete()) index+=1;
						if(Tools.config.getIndHabilitaLotNacional()) index+=1;
						tabbedPane.setSelectedIndex(index);
						break;
					// Switches to tab 1 before opening the prize list window.
					case KeyEvent.VK_F9:
						tabbedPane.setSelectedIndex(1);
						FrmListaPremios ObjPre=new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					// The login frame is shown and its password cleared before this frame is
					// disposed, so getting back here needs a new login.
					case KeyEvent.VK_ESCAPE://ESCAPE
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					case KeyEvent.VK_F12:
						facturarMain();
						break;
					// keyPressed fires whatever the document filter does with the character, so P
					// and T act as commands here.
					case KeyEvent.VK_P:
						generarPalefromQuiniela(0.00, false);
						break;
					case KeyEvent.VK_T:
						generarTripletafromQuiniela(0.00, false);
						break;
					// Numpad * bills the ticket, like F12.
					case KeyEvent.VK_MULTIPLY:
						facturarMain();
						break;
					case KeyEvent.VK_F11:
						Limpiar();	
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiar();
						break;
					// Ctrl toggles super pale and then reloads the lottery checkboxes for the new
					// state.
					case KeyEvent.VK_CONTROL:
						if(chckbxEsSuperPale.isSelected()) {
							chckbxEsSuperPale.setSelected(false);
						}else {
							chckbxEsSuperPale.setSelected(true);
						}
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						break;
					// The field is set to "0" before getGeneraJugadaAuto runs, so it is not empty
					// at that point.
					case KeyEvent.VK_F8:
						txtNumero.setText("0");
						getGeneraJugadaAuto();
						break;
					default:

						// VALIDAR SI ES LOTERIA
						Iterator it = shortcutsLoteria.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry<Integer, JCheckBox> item = (Map.Entry<Integer, JCheckBox>) it.next();
							if (item.getKey() == keyEvent.getKeyCode()) {
								JCheckBox obj = item.getValue();
								obj.doClick();
								break;
							}
						}

						break;
					}
				}
			});
			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumero.setBounds(101, 150, 140, 39);
			txtNumero.setColumns(10);
			((AbstractDocument)txtNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
		}
		return txtNumero;
	}
	private JLabel getLblNewLabel_2() {
		if (lblNewLabel_2 == null) {
			lblNewLabel_2 = new JLabel("Monto");
			lblNewLabel_2.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2.setBounds(245, 159, 55, 16);
		}
		return lblNewLabel_2;
	}
	/**
	 * Keys here go to asignarEvento, the same handler the Agregar button and the table scroll
	 * panes use.
	 */
	private JTextField getTxtMonto() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMonto.setBounds(305, 150, 150, 39);
			txtMonto.setColumns(10);
			((AbstractDocument)txtMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(6));
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {

					asignarEvento(keyEvent);
				}
			});
		}
		return txtMonto;
	}
	private JButton getBtnAgregar() {
		if (btnAgregar == null) {
			btnAgregar = new JButton("Agregar");
			btnAgregar.setFont(new Font("Dialog", Font.BOLD, 15));

			btnAgregar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

			});
			btnAgregar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// VALIDAR JUGADA
					AgregarJugadaMain();

				}
			});
			btnAgregar.setBounds(456, 150, 117, 39);
		}
		return btnAgregar;
	}
	private JLabel getLblQuinielas() {
		if (lblQuinielas == null) {
			lblQuinielas = new JLabel(
					"Quinielas...........................................................................................................");
			lblQuinielas.setForeground(new Color(51, 51, 255));
			lblQuinielas.setBounds(12, 189, 295, 16);
		}
		return lblQuinielas;
	}
	private JLabel getLblPales() {
		if (lblPales == null) {
			lblPales = new JLabel(
					"Pales...............................................................................................................................");
			lblPales.setForeground(new Color(51, 51, 255));
			lblPales.setBounds(315, 189, 295, 16);
		}
		return lblPales;
	}
	private JLabel getLblTripletas() {
		if (lblTripletas == null) {
			lblTripletas = new JLabel(
					"Tripletas....................................................................................................................");
			lblTripletas.setForeground(new Color(51, 51, 255));
			lblTripletas.setBounds(628, 189, 295, 16);
		}
		return lblTripletas;
	}
	
	private JScrollPane getJpnBilletes() {
		if (jpnBillete == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			// 4 is SwingConstants.RIGHT, so these cells are right aligned.
			rightRenderer.setHorizontalAlignment(4);

			billeteModel = new BilletesTableModel();
			tblBillete = new JTable(billeteModel);

			tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
			tblBillete.setRowHeight(26);

			// Column 4 holds the delete image, and the mouse listener below removes a row on a
			// click in that same column.
			tblBillete.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblBillete.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblBillete.getColumnModel().getColumn(4).setResizable(false);
			tblBillete.getColumnModel().getColumn(1).setResizable(false);
			tblBillete.getColumnModel().getColumn(2).setResizable(false);
			tblBillete.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBillete.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
			
			tblBillete.setColumnSelectionAllowed(true);
			tblBillete.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblBillete.setBounds(50, 117, 258, 221);

			tblBillete.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}

				@Override
				public void keyReleased(KeyEvent keyEvent) {
				}

				@Override
				public void keyPressed(KeyEvent keyEvent) {
				}
			});

			tblBillete.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					int colToValidate=4;
					int row = tblBillete.rowAtPoint(mouseEvent.getPoint());
					int col = tblBillete.columnAtPoint(mouseEvent.getPoint());
					// Only the billete total is recalculated here, not the lottery total.
					if (row >= 0 && col == colToValidate) {
						billeteModel.removeRow(row);
						calcularMontoTotalBillete();
					}
					
				}
			});
			
		
			
			jpnBillete = new JScrollPane(tblBillete);
			jpnBillete.setBounds(92, 124, 477, 213);
			jpnBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {

					asignarEvento(keyEvent);
				}
			});

		}
		return jpnBillete;
	}
	
	private JScrollPane getJpnQuinielas() {
		if (jpnQuinielas == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(4);

			quinielaModel = new QuinielaTableModel();
			tblQuiniela = new JTable(quinielaModel);

			JTableHeader anHeader = tblQuiniela.getTableHeader();
			Color anColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 14));

			// With getValidarJugada on, the delete image moves from column 2 to column 3. The
			// mouse listeners below pick their column from the same flag, so both places must
			// change together.
			if (Tools.config.getValidarJugada()) {
				tblQuiniela.setFont(new Font("Serif", Font.BOLD, 25));
				tblQuiniela.setRowHeight(26);

				tblQuiniela.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
				tblQuiniela.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(3).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblQuiniela.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

			} else {
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
				tblQuiniela.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
				
			}

			tblQuiniela.setFont(new Font("Serif", Font.BOLD, 15));
			tblQuiniela.setRowHeight(16);
			
			
			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblQuiniela.setBounds(50, 117, 258, 221);

			tblQuiniela.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}

				@Override
				public void keyReleased(KeyEvent keyEvent) {
				}

				@Override
				public void keyPressed(KeyEvent keyEvent) {
				}
			});

			tblQuiniela.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// This must match the column given the ImageRenderer in getJpnQuinielas.
					// Otherwise clicks on the image stop removing rows and clicks on another
					// column remove them instead.
					int colToValidate=2;
					if(Tools.config.getValidarJugada()) {
						colToValidate=3;
					}
					int row = tblQuiniela.rowAtPoint(mouseEvent.getPoint());
					int col = tblQuiniela.columnAtPoint(mouseEvent.getPoint());
					// rowAtPoint returns -1 below the last row, so clicks on empty space remove
					// nothing. The total is recalculated right after, so the ticket amount drops
					// the removed play.
					if (row >= 0 && col == colToValidate) {
						quinielaModel.removeRow(row);
						calcularMontoTotal();
					}
					
				}
			});
			
		
			
			jpnQuinielas = new JScrollPane(tblQuiniela);
			jpnQuinielas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {

					asignarEvento(keyEvent);
				}
			});
			jpnQuinielas.setBounds(12, 207, 300, 274);

		}
		return jpnQuinielas;
	}
	private JScrollPane getJpnlPales() {
		if (JpnlPales == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(4);

			paleModel = new PaleTableModel();
			tblPale = new JTable(paleModel);

			JTableHeader anHeader = tblPale.getTableHeader();
			Color anColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 14));

			if (Tools.config.getValidarJugada()) {
				tblPale.setFont(new Font("Serif", Font.BOLD, 25));
				tblPale.setRowHeight(26);

				tblPale.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
				tblPale.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblPale.getColumnModel().getColumn(3).setResizable(false);
				tblPale.getColumnModel().getColumn(1).setResizable(false);
				tblPale.getColumnModel().getColumn(2).setResizable(false);
				tblPale.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblPale.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

			} else {
				tblPale.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
				tblPale.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblPale.getColumnModel().getColumn(2).setResizable(false);
				tblPale.getColumnModel().getColumn(1).setResizable(false);
				
			}

			tblPale.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblPale.setFont(new Font("Serif", Font.BOLD, 15));
			tblPale.setRowHeight(16);
			tblPale.setBounds(50, 117, 258, 221);

			tblPale.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// This must match the image column chosen in getJpnlPales.
					int colToValidate=2;
					if(Tools.config.getValidarJugada()) {
						colToValidate=3;
					}
					int row = tblPale.rowAtPoint(mouseEvent.getPoint());
					int col = tblPale.columnAtPoint(mouseEvent.getPoint());
					if (row >= 0 && col == colToValidate) {
						paleModel.removeRow(row);
						calcularMontoTotal();
					}
					
				}
			});

			JpnlPales = new JScrollPane(tblPale);
			JpnlPales.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

				@Override
				public void keyReleased(KeyEvent e) {

				}

				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}
			});
			JpnlPales.setBounds(315, 207, 309, 274);

		}
		return JpnlPales;
	}
	private JScrollPane getJpnlTripleta() {
		if (JpnlTripleta == null) {

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(4);

			tripletaModel = new TripletaTableModel();
			tblTripleta = new JTable(tripletaModel);

			JTableHeader anHeader = tblTripleta.getTableHeader();
			Color anColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 14));

			if (Tools.config.getValidarJugada()) {
				tblTripleta.setFont(new Font("Serif", Font.BOLD, 25));
				tblTripleta.setRowHeight(26);

				tblTripleta.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
				tblTripleta.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblTripleta.getColumnModel().getColumn(3).setResizable(false);
				tblTripleta.getColumnModel().getColumn(1).setResizable(false);
				tblTripleta.getColumnModel().getColumn(2).setResizable(false);
				tblTripleta.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblTripleta.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

				// With getValidarLoteria also on, the tripleta columns get fixed widths. Column 4
				// is addressed, so the model needs at least five columns in this mode.
				if(Tools.config.getValidarLoteria()) {
					tblTripleta.getColumnModel().getColumn(0).setPreferredWidth(80);
					tblTripleta.getColumnModel().getColumn(1).setPreferredWidth(70);
					tblTripleta.getColumnModel().getColumn(2).setPreferredWidth(65);
					tblTripleta.getColumnModel().getColumn(4).setPreferredWidth(35);
				}

			} else {
				tblTripleta.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
				tblTripleta.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblTripleta.getColumnModel().getColumn(2).setResizable(false);
				tblTripleta.getColumnModel().getColumn(1).setResizable(false);
				
			}

			tblTripleta.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblTripleta.setFont(new Font("Serif", Font.BOLD, 15));
			tblTripleta.setRowHeight(16);
			tblTripleta.setBounds(50, 117, 258, 221);
			
			tblTripleta.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent mouseEvent) {
					// This must match the image column chosen in getJpnlTripleta.
					int colToValidate=2;
					if(Tools.config.getValidarJugada()) {
						colToValidate=3;
					}
					int row = tblTripleta.rowAtPoint(mouseEvent.getPoint());
					int col = tblTripleta.columnAtPoint(mouseEvent.getPoint());
					if (row >= 0 && col == colToValidate) {
						tripletaModel.removeRow(row);
						calcularMontoTotal();
					}
					
				}
			});
			
			

			JpnlTripleta = new JScrollPane(tblTripleta);
			JpnlTripleta.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

				@Override
				public void keyReleased(KeyEvent e) {

				}

				@Override
				public void keyTyped(KeyEvent keyEvent) {
				}
			});
			JpnlTripleta.setBounds(628, 207, 295, 274);

		}
		return JpnlTripleta;
	}
	private JLabel getLblMontoTicket() {
		if (lblMontoTicket == null) {
			lblMontoTicket = new JLabel("Monto Ticket   $");
			lblMontoTicket.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoTicket.setBounds(574, 152, 158, 31);
		}
		return lblMontoTicket;
	}

}
