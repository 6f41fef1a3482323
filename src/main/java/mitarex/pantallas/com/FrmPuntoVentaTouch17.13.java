package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.JugadaTableModel;
import tools.LangMan;
import tools.SpecialLotteryAmountFilter;
import tools.SpecialLotteryFilter;
import tools.Tools;

public class FrmPuntoVentaTouch17 {
	public static JFrame frmPuntoDeVentaLTK;
	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteria;
	private JPanel pnlRecargas;
	private JLabel lblNewLabel_1;
	private JTextField txtNumero;
	private JLabel lblNewLabel_2;
	private JTextField txtMonto;
	private JButton btnAgregar;
	private JTable tblQuiniela;
	private JTable tblBillete;
	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;
	private JLabel lblMontoTicket;
	private JTextField txtMontoTotal;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	private JLabel lblDevuelta;
	private JLabel txtDevuelta;
	private JFormattedTextField txtNumber;
	

	/**
	 * Each getter builds its component once, on first call, and returns the same instance
	 * afterwards.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			// This runs each time the panel becomes visible, for example when its tab is selected.
			// Leftover input is cleared and the phone field takes focus, so typing starts fresh on
			// every visit.
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					ClearRecargaFields();
					FrmPuntoVentaTouch17.this.txtNumber.requestFocus();
				}
			});
			pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			// Panels, scroll panes and read-only fields also forward keys to asignarEvento, so
			// shortcuts keep working whichever of them has focus.
			pnlRecargas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlRecargas.setBackground(Color.WHITE);
			// Absolute layout: every child added here must set its own bounds or it will not be
			// visible.
			pnlRecargas.setLayout(null);
			pnlRecargas.add(getBtnNumber1());
			pnlRecargas.add(getBtnNumber2());
			pnlRecargas.add(getBtnNumber3());
			pnlRecargas.add(getBtnNumber4());
			pnlRecargas.add(getBtnNumber5());
			pnlRecargas.add(getBtnNumber6());
			pnlRecargas.add(getBtnNumber7());
			pnlRecargas.add(getBtnNumber8());
			pnlRecargas.add(getBtnNumber9());
			pnlRecargas.add(getBtnBorrar());
			pnlRecargas.add(getBtnNumber0());
			pnlRecargas.add(getBtnRecargar());
			pnlRecargas.add(getTxtNumber());
			pnlRecargas.add(getPnlProducts());
			pnlRecargas.add(getTxtRecargaMonto());
			pnlRecargas.add(getLblTelefonoARecargar());
			pnlRecargas.add(getLblMonto());
			pnlRecargas.add(getChkImprimirRecarga());
			pnlRecargas.add(getTxtConfirmarNumber());
			pnlRecargas.add(getTxtConfirmarMonto());
			pnlRecargas.add(getLblConfirmacin());
			pnlRecargas.add(getBtnListadoRecargas());
			pnlRecargas.add(getTextArea());
			pnlRecargas.add(getTextArea_1());
			pnlRecargas.add(getLblMensaje());
			pnlRecargas.add(getBtnEnter());
		}
		return pnlRecargas;
	}

	
	private JLabel getlblDevuelta() {
		if (lblDevuelta == null) {

			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			lblDevuelta.setBounds(8, 615, 96, 24);
		}
		return lblDevuelta;

	}

	private JLabel gettxtDevuelta() {
		if (txtDevuelta == null) {
			txtDevuelta = new JLabel("---");
			txtDevuelta.setForeground(Color.DARK_GRAY);
			txtDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			txtDevuelta.setBounds(11, 636, 150, 24);
		}
		return txtDevuelta;
	}

	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			lblNewLabel_1 = new JLabel("Jugada");
			lblNewLabel_1.setFont(new Font("Dialog", Font.BOLD, 16));
			lblNewLabel_1.setBounds(6, 219, 72, 39);
		}
		return lblNewLabel_1;
	}

	// Save previously focused text field to return
	// the input to that field
	private JTextField previouslyFocusedTextBox = txtNumero;
	private JTextField previouslyFocusedTextBoxRecharge = txtNumber;

	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			txtNumero.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					previouslyFocusedTextBox = txtNumero;
				}

				@Override
				public void focusLost(FocusEvent arg0) {
					if (pnlVentaLoteria.isShowing()) {
					}

				}
			});

			txtNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					// Enter only moves focus to the amount field. The switch below still runs for
					// the same key, so Enter also reaches the default branch and can fire a
					// lottery shortcut if one is mapped to it.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtMonto.requestFocus();
					

					switch (arg0.getKeyCode()) {

					// Control toggles Super Pale and then rebuilds the lottery checkboxes from the
					// new state, so the refill must come after the toggle.
					case KeyEvent.VK_CONTROL:
						if (chckbxEsSuperPale.isSelected())
							// Deseleccionado
							chckbxEsSuperPale.setSelected(false);
						else
							// Seleccionado
							chckbxEsSuperPale.setSelected(true);
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						break;
					// The login frame is shown and its password cleared before this frame is
					// disposed. Disposing is the last step, so nothing afterwards touches this
					// window.
					case KeyEvent.VK_ESCAPE:
						// Volver a la pantalla de inicio / login
						frmPuntoDeVentaLTK.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVentaLTK.dispose();
						break;
					case KeyEvent.VK_P:
							generarPalefromQuiniela(0.0d);
						break;
					case KeyEvent.VK_T:
							generarTripletafromQuiniela(0.0d);
						break;
					case KeyEvent.VK_MULTIPLY:
						facturarMain();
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
					// With insurance disabled, F6 behaves exactly like F5 and selects tab 4. Only
					// when it is enabled does it reach tab 5.
					case KeyEvent.VK_F6:
						if (!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
							break;
						}
						tabbedPane.setSelectedIndex(5);
						break;
					// The number is set to "0" before generating, so the automatic play always
					// starts from that value instead of whatever was typed.
					case KeyEvent.VK_F8:
						txtNumero.setText("0");
						getGeneraJugadaAuto();
						break;
					// Tab 1 is selected before the prize list window opens.
					case KeyEvent.VK_F9:
						tabbedPane.setSelectedIndex(1);
						FrmListaPremios ObjPre = new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					case KeyEvent.VK_F10:
							BuscarTicketCopiar();
						break;
					case KeyEvent.VK_F11:
						Limpiar();
						break;
					// F12 and the keypad multiply key both invoice the ticket.
					case KeyEvent.VK_F12:
						facturarMain();
						break;
					default:
						// recorrer el map de shortcuts de loterias
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteria
								.entrySet()) {
							// The Integer key is unboxed, so this compares key codes by value. The
							// first matching checkbox is clicked as if by the user, and the inner
							// break stops at that one. The outer break then leaves the switch.
							if (item.getKey() == arg0.getKeyCode()) {
								JCheckBox chk = item.getValue();
								chk.doClick();
								break;
							}

						}
						break;
					}
				}
			});
			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 19));
			txtNumero.setBounds(76, 219, 140, 44);
			txtNumero.setColumns(10);

			((AbstractDocument) txtNumero.getDocument())
					.setDocumentFilter(new SpecialLotteryFilter(10));
		}
		return txtNumero;
	}

	private JLabel getLblNewLabel_2() {
		if (lblNewLabel_2 == null) {
			lblNewLabel_2 = new JLabel("Monto");
			lblNewLabel_2.setFont(new Font("Dialog", Font.BOLD, 16));
			lblNewLabel_2.setBounds(226, 219, 96, 39);
		}
		return lblNewLabel_2;
	}

	private JTextField getTxtMonto() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setFont(new Font("Dialog", Font.PLAIN, 19));
			txtMonto.setBounds(322, 219, 150, 44);
			txtMonto.setColumns(10);

			txtMonto.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					previouslyFocusedTextBox = txtMonto;
				}
			});
			((AbstractDocument) txtMonto.getDocument())
					.setDocumentFilter(new SpecialLotteryAmountFilter(6));

			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return txtMonto;
	}

	private JButton getBtnAgregar() {
		if (btnAgregar == null) {
			btnAgregar = new JButton(Tools.IMG_ADD);
			btnAgregar.setBackground(Color.WHITE);
			btnAgregar.setFont(new Font("Dialog", Font.BOLD, 10));
			btnAgregar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnAgregar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					AgregarJugadaMain();
				}
			});
			btnAgregar.setBounds(482, 219, 99, 49);
		}
		return btnAgregar;
	}

	private JScrollPane getJpnBilletes() {
		if (jpnBillete == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			tblBillete.setColumnSelectionAllowed(true);
			tblBillete.setPreferredScrollableViewportSize(new Dimension(500,
					80));
			tblBillete.setBounds(50, 117, 258, 221);

			tblBillete.addKeyListener(new KeyListener() {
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

			tblBillete.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4;

					int row = tblBillete.rowAtPoint(e.getPoint());
					int col = tblBillete.columnAtPoint(e.getPoint());
				}
			});

			jpnBillete = new JScrollPane(tblBillete);
			jpnBillete.setBounds(92, 124, 477, 213);

			jpnBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
		}
		return jpnBillete;
	}
	
	JugadaTableModel jugadasModel;
	private JScrollPane getJpnQuinielas() {
		if (jpnQuinielas == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			jugadasModel = new JugadaTableModel();

			// Columns are addressed by index 0 to 3 below. Column 3 shows an image and acts as the
			// delete button, and columns 1 and 2 are right-aligned and fixed in width. A change to
			// the model's column order must be matched here.
			tblQuiniela = new JTable(jugadasModel);
			// The row height of 35 together with the 25-point font makes rows large enough to tap.
			tblQuiniela.setRowHeight(35);
			tblQuiniela.setFont(new Font("Serif", Font.PLAIN, 25));

			tblQuiniela.getColumnModel().getColumn(3)
					.setCellRenderer(new ImageRenderer());
			tblQuiniela.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblQuiniela.getColumnModel().getColumn(0).setPreferredWidth(70);
			tblQuiniela.getColumnModel().getColumn(1).setPreferredWidth(110);

			tblQuiniela.getColumnModel().getColumn(3).setResizable(false);
			tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
			tblQuiniela.getColumnModel().getColumn(2).setResizable(false);

			tblQuiniela.getColumnModel().getColumn(2)
					.setCellRenderer(rightRenderer);
			tblQuiniela.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);

			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500,
					80));

			JTableHeader anHeader = tblQuiniela.getTableHeader();
			Color anColor = new Color(0);

			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(60, 195, 238));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 22));
			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500,
					80));

			tblQuiniela.setBounds(50, 117, 258, 221);

			tblQuiniela.addKeyListener(new KeyListener() {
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

			tblQuiniela.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 3;

					int row = tblQuiniela.rowAtPoint(e.getPoint());
					int col = tblQuiniela.columnAtPoint(e.getPoint());

					// rowAtPoint returns -1 below the last row, so only clicks on an existing row
					// in the image column remove a play. The total is recalculated right after, so
					// the ticket amount never shows a removed row.
					if (row >= 0 && col == colToValidate) {
						jugadasModel.removeRow(row);
						calcularMontoTotal();
					}
				}
			});

			jpnQuinielas = new JScrollPane(tblQuiniela);
			// The scrollbar is 35 pixels wide, the same as the row height set above, so it can be
			// dragged by touch.
			jpnQuinielas.getVerticalScrollBar().setPreferredSize(
					new Dimension(35, Integer.MAX_VALUE));
			jpnQuinielas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			jpnQuinielas.setBounds(6, 269, 404, 292);
		}
		return jpnQuinielas;
	}

	private JLabel getLblMontoTicket() {
		if (lblMontoTicket == null) {
			lblMontoTicket = new JLabel("Monto Ticket   $");
			lblMontoTicket.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMontoTicket.setBounds(740, 11, 234, 39);
		}
		return lblMontoTicket;
	}

	private JTextField getTxtMontoTotal() {
		if (txtMontoTotal == null) {
			txtMontoTotal = new JTextField();
			txtMontoTotal.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) {}
				@Override
				public void keyReleased(KeyEvent arg0) {}
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			// The total is display-only. It still gets a key listener so shortcuts work while it
			// holds focus. It starts at "0.00" until calcularMontoTotal updates it.
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setBackground(Color.DARK_GRAY);
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 24));
			txtMontoTotal.setBounds(740, 47, 234, 63);
			txtMontoTotal.setColumns(10);
		}
		return txtMontoTotal;
	}

	private JPanel getPnlLoterias() {
		if (pnlLoterias == null) {
			pnlLoterias = new JPanel();
			// The title is padded with a space on each side to keep the border line from touching
			// the text.
			TitledBorder border = new TitledBorder(" " + LangMan.getLanguageItem("LB_LOTERIASTEXT", Tools.config.getLanguage()) + " ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlLoterias.setBorder(border);

			// This cast holds because a new JPanel uses FlowLayout by default. Zero gaps pack the
			// lottery checkboxes edge to edge, left-aligned.
			final FlowLayout flowLayout = (FlowLayout) pnlLoterias.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);

			pnlLoterias.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15));

			pnlLoterias.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) {}

				@Override
				public void keyReleased(KeyEvent arg0) {}

				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBounds(6, 84, 674, 128);
		}
		return pnlLoterias;
	}
	private JButton btnEnter;
	private JPanel panel_2;
	private Map<Integer, JCheckBox> shortcutsLoteria;
	private JCheckBox chkMultiLot;
	JButton cmdMontoCaja;
	private JButton cmdPagarTicket;
	private JButton cmdAnularTKMain;
	private JButton button_16;
	private JLabel lblLoading;
	private JLabel lblMensajeLoading;
	private JLabel lblComprarBalanceg;
	private JButton cmdComprarBalance;
	private JButton cmdValidarEmpleado;
	private JButton cmdEntregarBalanceCliente;
	private JLabel lblEntregarBalanceh;
	private JButton cmdCreateAccount;
	private JLabel lblCreateAccount;
}
