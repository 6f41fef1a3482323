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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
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

/**
 * Swing point-of-sale panel for Ganamas tickets, built from lazy getters. Each getter creates its
 * component on the first call and returns that same instance afterwards. Key listeners reach other
 * fields directly (txtBolaRoja2, txtBolaBlanca, txtCantidadGm, txtBolaAzul1), so those getters
 * must have run before a key event arrives, or the field is still null.
 */
public class FrmPuntoVentaLTK  {


	private JTable tblBilleteGanamas;
	BilletesGanamasTableModel billeteGanamasModel;

	/**
	 * Static, so every instance of this panel shares one field. The Pagar and Anular buttons reset
	 * it to "0".
	 */
	public static JFormattedTextField txtBolaAzul1;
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

	private JLabel label_10;
	private JLabel lblDevueltaBilleteGanamas;
	private JLabel label_12;
	private JLabel label_13;
	private JButton cmdGeneraQFromPale;


	private JFormattedTextField getTxtBolaRoja1() {
		if (txtBolaRoja1 == null) {
			txtBolaRoja1 = new JFormattedTextField();
			txtBolaRoja1.setForeground(Color.RED);
			txtBolaRoja1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja1.setColumns(2);
			((AbstractDocument) txtBolaRoja1.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					// asignarEvento sees every key, Enter included, before the focus move. Focus
					// advances only when this field has text.
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaRoja1.getText().isEmpty()) {
							txtBolaRoja2.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja1.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					// Reinstalls the filter and cuts any text longer than two characters down to
					// its first two, so "123" becomes "12".
					if (txtBolaRoja1.getText().length() >= 3) {
						txtBolaRoja1.setText(txtBolaRoja1.getText().substring(0,
								2));
					}
				}
			});
			txtBolaRoja1.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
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
			((AbstractDocument) txtBolaRoja2.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaRoja2.getText().isEmpty()) {
							// String comparison, with only the first value trimmed and case
							// ignored. "07" against "07" is rejected and focus stays here, but "7"
							// against "07" counts as different.
							if (txtBolaRoja1.getText().trim().equalsIgnoreCase(txtBolaRoja2.getText()))
								mostrarMensaje("Los números no pueden ser iguales",Tools.MENSAJE_ERROR);
							else
								txtBolaBlanca.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaRoja2.getText().length() >= 3) {
						txtBolaRoja2.setText(txtBolaRoja2.getText().substring(0,
								2));
					}
				}
			});
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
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
			((AbstractDocument) txtBolaBlanca.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						// The label calls this ball optional, yet Enter moves on only when the
						// field has text. An empty field keeps the focus.
						if (!txtBolaBlanca.getText().isEmpty()) {
							txtCantidadGm.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaBlanca.getText().length() >= 3) {
						txtBolaBlanca.setText(txtBolaBlanca.getText().substring(
								0, 2));
					}
				}
			});
			txtBolaBlanca.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
				}
			});
			txtBolaBlanca.setBounds(329, 36, 66, 39);
		}
		return txtBolaBlanca;
	}
	private JLabel getLblBolaBlancaopcional() {
		if (lblBolaBlancaopcional == null) {
			lblBolaBlancaopcional = new JLabel(
					"Bola Blanca Extra");
			lblBolaBlancaopcional.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaBlancaopcional.setBounds(329, 12, 199, 19);
		}
		return lblBolaBlancaopcional;
	}
	private JLabel getLblCantidad() {
		if (lblCantidad == null) {
			// The text prices one unit at $25. Nothing in this class computes an amount from it.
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
			((AbstractDocument) txtCantidadGm.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2));
			txtCantidadGm.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtCantidadGm.getText().isEmpty()) {
							// Enter on the quantity closes the entry cycle, sending focus back to
							// txtBolaAzul1. The order is Roja1, Roja2, Blanca, quantity, Azul1.
							txtBolaAzul1.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtCantidadGm.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2));
					// Keeps at most four characters, matching setColumns(4), so "12345" becomes
					// "1234".
					if (txtCantidadGm.getText().length() >= 5) {
						txtCantidadGm.setText(txtCantidadGm.getText().substring(
								0, 4));
					}
				}
			});
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent focusEvent) {
				}
			});
			txtCantidadGm.setBounds(522, 36, 107, 39);
		}
		return txtCantidadGm;
	}
	private JButton getCmdAgregarGM() {
		if (cmdAgregarGM == null) {
			cmdAgregarGM = new JButton("Agregar");
			cmdAgregarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					
				}
			});

			cmdAgregarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAgregarGM.setBounds(698, 36, 117, 39);
		}
		return cmdAgregarGM;
	}
	
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel(
					"Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	/**
	 * Creates the table model and the table together, so billeteGanamasModel stays null until this
	 * getter runs. The column settings below address indices 0 to 4, so the model must expose at
	 * least five columns.
	 */
	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane(null);
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(DefaultTableCellRenderer.RIGHT);

			// Rows are removed through this model from the mouse listener, so the table and the
			// model must stay paired.
			billeteGanamasModel = new BilletesGanamasTableModel();
			tblBilleteGanamas = new JTable(billeteGanamasModel);

			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			tblBilleteGanamas.setRowHeight(26);
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2)
					.setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(3)
					.setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(0)
					.setCellRenderer(rightRenderer);

			tblBilleteGanamas.setColumnSelectionAllowed(true);
			tblBilleteGanamas.setPreferredScrollableViewportSize(new Dimension(
					500, 80));
			tblBilleteGanamas.setBounds(50, 117, 258, 221);

			tblBilleteGanamas.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {

					// Only a click on column 4, the image column, deletes a row. rowAtPoint
					// returns -1 below the last row, which the row >= 0 check filters out. The
					// view row index goes straight to the model, which holds only while no sorter
					// or filter reorders the table.
					int colToValidate = 4;

					// obtenemos el índice de la fila donde se hizo clic
					int row = tblBilleteGanamas.rowAtPoint(e.getPoint());
					// Ahora obtenemos el indice de la columna donde se hizo
					// clic.
					int col = tblBilleteGanamas.columnAtPoint(e.getPoint());

					if (row >= 0 && col == colToValidate) {
						billeteGanamasModel.removeRow(row);
					}

				}

			});

			// This scroll pane wraps the table, and its bounds decide where the list appears.
			jpnlBilleteGanamas = new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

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
	/**
	 * Read-only display that starts at "0.00". Nothing typed here can change the total.
	 */
	private JTextField getTxtMontoTotalBilleteGanamas() {
		if (txtMontoTotalBilleteGanamas == null) {
			txtMontoTotalBilleteGanamas = new JTextField();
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
			cmdQuickpickGM = new JButton("Jugada Rápida");
			cmdQuickpickGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

				}
			});

			cmdQuickpickGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdQuickpickGM.setBounds(574, 167, 158, 39);
			// Buttons forward their key presses to asignarEvento, so whatever it handles works
			// while the button has focus.
			cmdQuickpickGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
			

		}
		return cmdQuickpickGM;
	}
	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Resets the shared static field before opening a new payment window. Every
					// click builds a fresh FrmPagarBillete.
					txtBolaAzul1.setText("0");
					FrmPagarBillete frmPagar = new FrmPagarBillete(Tools.BILLETE_GANAMAS);

					frmPagar.frmPagarBillete.setVisible(true);
				}
			});

			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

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
					// Same reset as Pagar, then a new FrmListaBilletes is opened on each click.
					txtBolaAzul1.setText("0");
					FrmListaBilletes frmListas = new FrmListaBilletes(Tools.BILLETE_GANAMAS);

					frmListas.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			cmdAnularGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);

				}
			});

		}
		return cmdAnularGM;
	}
	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox("Corta Papel");
			// Starts checked, so the option is on until the user clears it.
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
			cmdLimpiarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
				
				}
			});

			cmdLimpiarGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarGM.setBounds(41, 416, 150, 39);
			cmdLimpiarGM.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});

		}
		return cmdLimpiarGM;
	}
	/**
	 * No key listener is attached here, so keys pressed while this button has focus are not passed
	 * to asignarEvento.
	 */
	private JButton getCmdImprimirGM() {
		if (cmdImprimirGM == null) {
			cmdImprimirGM = new JButton("Imprimir (F12)");
			cmdImprimirGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdImprimirGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdImprimirGM.setBounds(191, 416, 161, 39);

		}
		return cmdImprimirGM;
	}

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

	/**
	 * The action only delegates to generarQuinielaFromPale, with no input checks at this point.
	 */
	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Pale - Q");
			cmdGeneraQFromPale.setBackground(Color.WHITE);
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent actionEvent) {
					generarQuinielaFromPale();
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGeneraQFromPale.setBounds(563, 335, 118, 51);
		}
		return cmdGeneraQFromPale;
	}

}
