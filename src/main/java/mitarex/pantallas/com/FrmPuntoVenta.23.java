package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.ImageRenderer;
import tools.LTKPrinterService;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Builds the Ganamas ticket entry widgets: two red balls, an optional white ball, a quantity, the
 * table of plays and the ticket total. Every getter creates its component on the first call and
 * returns the same instance after that.
 */
public class FrmPuntoVenta {

	private JTable tblBilleteGanamas;
	BilletesGanamasTableModel billeteGanamasModel;
	/**
	 * txtBolaAzul1 is public and static, so other classes can read and change the first ball field
	 * directly.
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
	private JButton cmdPagarGM;
	private JButton cmdAnularGM;
	private JCheckBox checkBox;
	private JButton cmdLimpiarGM;
	private JButton cmdImprimirGM;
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
				public void keyPressed(KeyEvent arg0) {
					// asignarEvento runs on every key press in this field, before the Enter check
					// below.
					asignarEvento(arg0);
					// Key code 10 is KeyEvent.VK_ENTER. Enter on an empty field does nothing, and
					// focus stays where it is.
					if (arg0.getKeyCode() == 10) {
						// Validamos que no esta vacio
						if (!txtBolaRoja2.getText().isEmpty()) {
							// If both red balls hold the same text, an error is shown and focus
							// stays here. Otherwise Enter moves on to the white ball.
							if (txtBolaRoja1.getText().trim()
									.equalsIgnoreCase(txtBolaRoja2.getText())) {
								mostrarMensaje(
										"Los n\u00fameros no pueden ser iguales",
										Tools.MENSAJE_ERROR, "");
							} else
								txtBolaBlanca.requestFocus();
						}
					}
				}

				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					// The filter is installed again on every key release. Text longer than two
					// characters is cut back, so a pasted "123" becomes "12".
					if (txtBolaRoja2.getText().length() >= 3)
						txtBolaRoja2.setText(txtBolaRoja2.getText().substring(
								0, 2));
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
			((AbstractDocument) txtBolaBlanca.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// As with the red ball, asignarEvento runs first. Enter then moves on to
					// Cantidad only when the white ball is not empty.
					asignarEvento(arg0);
					if (arg0.getKeyCode() == 10) {
						// Validamos que no esta vacio
						if (!txtBolaBlanca.getText().isEmpty()) {
							txtCantidadGm.requestFocus();
						}
					}
				}

				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaBlanca.getText().length() >= 3)
						txtBolaBlanca.setText(txtBolaBlanca.getText()
								.substring(0, 2));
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
			// The label gives the price per unit. By that rate, a Cantidad of 3 is $75.
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}

	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			// Cantidad starts at "1", so pressing Enter here adds a single unit unless the value
			// is changed.
			txtCantidadGm.setText("1");
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			((AbstractDocument) txtCantidadGm.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2));
			txtCantidadGm.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == 10) {
						// Validamos que no esta vacio
						if (!txtCantidadGm.getText().isEmpty()) {
							// Focus goes back to txtBolaAzul1 before the play is added, so the
							// next play is typed from there.
							txtBolaAzul1.requestFocus();
							AgregarBilleteGanamas();
						}
					}
				}

				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtCantidadGm.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2));
					// Cantidad keeps at most four characters. For example, "12345" is cut to
					// "1234" once the key is released.
					if (txtCantidadGm.getText().length() >= 5)
						txtCantidadGm.setText(txtCantidadGm.getText()
								.substring(0, 4));
				}
			});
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
			cmdAgregarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AgregarBilleteGanamas();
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

	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane((Component) null);

			// create a renderer to pass to the a cell
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			// This single right-aligned renderer is shared by columns 0 to 3.
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

			billeteGanamasModel = new BilletesGanamasTableModel();

			tblBilleteGanamas = new JTable(billeteGanamasModel);
			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			// A row height of 26 fits the 25-point bold font.
			tblBilleteGanamas.setRowHeight(26);

			// Column 4 holds the image cell and is kept narrow and fixed in width. The mouse
			// handler below deletes rows by this same index.
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4)
					.setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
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
					final int colToValidate = 4;

					int row = tblBilleteGanamas.rowAtPoint(e.getPoint());
					int col = tblBilleteGanamas.columnAtPoint(e.getPoint());

					// rowAtPoint gives -1 for a click below the last row, so clicks on empty space
					// are ignored. Only a click in column 4 deletes a row, and the total is
					// recalculated right away so it drops the removed play.
					if (row >= 0 && col == colToValidate) {
						billeteGanamasModel.removeRow(row);
						calcularMontoTotalBilleteGanamas();
					}
				}
			});
			// The table is wrapped in this new scroll pane, which replaces the empty one created
			// above. The returned pane therefore always contains the table.
			jpnlBilleteGanamas = new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			// Key presses while the scroll pane has focus also go through asignarEvento.
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
				@Override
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
			// The user cannot edit the total. It starts at "0.00" and changes only when code sets
			// it.
			txtMontoTotalBilleteGanamas.setText("0.00");
			txtMontoTotalBilleteGanamas.setForeground(Color.ORANGE);
			txtMontoTotalBilleteGanamas.setFont(new Font("Dialog", Font.BOLD,
					22));
			txtMontoTotalBilleteGanamas.setEditable(false);
			txtMontoTotalBilleteGanamas.setColumns(10);
			txtMontoTotalBilleteGanamas.setBackground(Color.DARK_GRAY);
			txtMontoTotalBilleteGanamas.setBounds(708, 87, 188, 52);
		}
		return txtMontoTotalBilleteGanamas;
	}

	private JButton getCmdPagarGM() {
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Pagar, Anular and Premios each set the shared static txtBolaAzul1 to "0"
					// before opening their window.
					txtBolaAzul1.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(
							Tools.BILLETE_GANAMAS);
					obj.frmPagarBillete.setVisible(true);
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new KeyAdapter() {
				@Override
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
					txtBolaAzul1.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(
							Tools.BILLETE_GANAMAS);
					obj.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			cmdAnularGM.addKeyListener(new KeyAdapter() {
				@Override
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
				public void actionPerformed(ActionEvent arg0) {
					LimpiarBilleteGanamas();
				}
			});
			cmdLimpiarGM.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarGM.setBounds(41, 416, 150, 39);
			cmdLimpiarGM.addKeyListener(new KeyAdapter() {
				@Override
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
			cmdImprimirGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					facturarBilleteGanamas();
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
			label_10.setFont(new Font("Dialog", Font.BOLD, 12));
			label_10.setBounds(574, 414, 109, 35);
		}
		return label_10;
	}

	private JLabel getLblDevueltaBilleteGanamas() {
		if (lblDevueltaBilleteGanamas == null) {
			lblDevueltaBilleteGanamas = new JLabel("---");
			lblDevueltaBilleteGanamas.setForeground(Color.DARK_GRAY);
			lblDevueltaBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 12));
			lblDevueltaBilleteGanamas.setBounds(691, 416, 171, 35);
		}
		return lblDevueltaBilleteGanamas;
	}

	private JLabel getLabel_12() {
		if (label_12 == null) {
			label_12 = new JLabel("Ultimo Ticket");
			label_12.setForeground(Color.DARK_GRAY);
			label_12.setFont(new Font("Dialog", Font.BOLD, 12));
			label_12.setBounds(574, 435, 117, 35);
		}
		return label_12;
	}

	private JLabel getLabel_13() {
		if (label_13 == null) {
			label_13 = new JLabel("---");
			label_13.setForeground(Color.DARK_GRAY);
			label_13.setFont(new Font("Dialog", Font.BOLD, 12));
			label_13.setBounds(691, 435, 175, 35);
		}
		return label_13;
	}

	private JButton getCmdEscanearTicket() {
		if (cmdEscanearTicket == null) {
			cmdEscanearTicket = new JButton("Escanear");
			// The button is hidden and disabled, so this action runs only when triggered from
			// code. Any exception's message is shown with the info message type, not the error
			// type.
			cmdEscanearTicket.setVisible(false);
			cmdEscanearTicket.setEnabled(false);
			cmdEscanearTicket.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					try {
						mostrarMensaje(LTKPrinterService.ReadBarcodeMain()
								.toString(), Tools.MENSAJE_INFO, "");
					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_INFO, "");
					}

				}
			});
			cmdEscanearTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEscanearTicket.setBounds(12, 570, 117, 39);
		}
		return cmdEscanearTicket;
	}

	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Q");
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarQuinielaFromPale();
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromPale.setBounds(534, 485, 78, 39);
		}
		return cmdGeneraQFromPale;
	}

	private JButton getCmdGeneraQFromTri() {
		if (cmdGeneraQFromTri == null) {
			cmdGeneraQFromTri = new JButton("Q");
			cmdGeneraQFromTri.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					generarQuinielaFromTripleta();
				}
			});
			cmdGeneraQFromTri.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGeneraQFromTri.setBounds(845, 485, 78, 39);
		}
		return cmdGeneraQFromTri;
	}

	private JLabel getLblMensajeBilletesGM() {
		// The label is static, so it is built once and shared by every instance of this form.
		if (lblMensajeBilletesGM == null) {
			lblMensajeBilletesGM = new JLabel(
					"..............................................................................................................");
			lblMensajeBilletesGM.setBackground(Color.BLACK);
			lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMensajeBilletesGM.setForeground(new Color(51, 51, 255));
		}
		return lblMensajeBilletesGM;
	}

	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");
			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					QuickPickBilleteTemp();
				}
			});
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 168, 158, 39);
		}
		return btnGeneraJugada;
	}

	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			btnPremios.setVisible(false);
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Here the field is set to "0" while the Premios window is created and shown,
					// and cleared once setVisible returns.
					txtBolaAzul1.setText("0");
					FrmBilletesPremios obj = new FrmBilletesPremios();
					obj.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 318, 158, 39);
		}
		return btnPremios;
	}

	private JPanel getPanel_1_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setBackground(Color.YELLOW);
			panel_1.setBounds(23, 467, 773, 45);
			// JPanel uses FlowLayout by default, so the message label is centred in the strip and
			// its own bounds are not used.
			panel_1.add(getLblMensajeBilletesGM());
		}
		return panel_1;
	}

}
