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
import tools.SpecialLotteryAmountFilter;
import tools.Tools;

/**
 * Swing widgets for the sale screen. Each getter builds its component on the first call and
 * returns the same instance afterwards. Positions come from setBounds, so they only hold inside a
 * parent with no layout manager.
 */
public class FrmPuntoVentaUSV2{

	private JScrollPane jpnlBilleteGanamas;
	private JLabel lblJugadas;
	private JLabel lblBolaBlancaopcional;
	private JLabel lblCantidad;
	/**
	 * This field is static, so all instances of the form share one field. The Pagar, Anular and
	 * Premios actions write into it, so it must be non-null before those buttons are pressed.
	 */
	public static JFormattedTextField txtBolaAzul1;
	private JFormattedTextField txtBolaBlanca;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	private JFormattedTextField txtCantidadGm;
	/**
	 * This label is static and shared like txtBolaAzul1. getLblMensajeBilletesGM only builds it
	 * while it is still null.
	 */
	public static JLabel lblMensajeBilletesGM;
	private JButton cmdAgregarGM;

	private JButton cmdLimpiar;
	// Tabla de Billetes Ganamas
	private JTable tblBilleteGanamas;
	BilletesGanamasTableModel billeteGanamasModel;
	/**
	 * This button is static, so a second form would reuse the button built by the first.
	 */
	public static JButton cmdQuickpickGM;
	private JButton cmdPagarGM;
	private JButton cmdAnularGM;
	private JButton cmdLimpiarGM;
	private JButton cmdImprimirGM;
	private JLabel lblDevueltaBilleteGanamas;
	private JButton cmdGeneraQFromPale;
	private JButton cmdGeneraQFromTri;

	private JButton btnGeneraJugada;
	private JButton btnPremios;

	private JPanel panel_1;
	private JLabel lblNewLabel_1INT;
	private JLabel lblNewLabel_2INT;
	private JTextField txtMontoINT;
	private JButton btnAgregarINT;
	
	private JCheckBox checkBox;
	
	/**
	 * Second red-ball field. Enter moves focus on to the white ball only when this field is not
	 * empty and differs from the first red ball. txtBolaRoja1 and txtBolaBlanca must already be
	 * built when Enter is pressed.
	 */
	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja2.setColumns(2);
			((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaRoja2.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					// asignarEvento runs for every key, before the Enter handling below.
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaRoja2.getText().isEmpty()) { // si existe informacion en el campo
							// This is a text comparison, not a numeric one: "07" and "7" count as
							// different numbers. Only the first field is trimmed.
							if (txtBolaRoja1.getText().trim()
									.equalsIgnoreCase(txtBolaRoja2.getText()) == true) {
								mostrarMensaje("Los números no pueden ser iguales", Tools.MENSAJE_ERROR, "");
							} else
								txtBolaBlanca.requestFocus();
						}
					}
				}

				// The filter is installed again on every key release. Text of three or more
				// characters is cut to its first two, so "123" becomes "12".
				public void keyReleased(java.awt.event.KeyEvent e) {
					((AbstractDocument) txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaRoja2.getText().length() >= 3) {
						txtBolaRoja2.setText((txtBolaRoja2.getText()).substring(0, 2));
					}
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

	/**
	 * White ball. On Enter with text present, focus moves to the quantity field, with no
	 * comparison against the red balls. txtCantidadGm must already exist.
	 */
	private JFormattedTextField getTxtBolaBlanca() {
		if (txtBolaBlanca == null) {
			txtBolaBlanca = new JFormattedTextField();
			txtBolaBlanca.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaBlanca.setColumns(2);
			((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaBlanca.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
					if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
						if (!txtBolaBlanca.getText().isEmpty()) { // si existe
							// informacion
							// en el campo
							txtCantidadGm.requestFocus();
						}
					}
				}

				// Same cut to two characters as the red-ball field: "345" becomes "34".
				public void keyReleased(java.awt.event.KeyEvent e) {
					((AbstractDocument) txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 26));
					if (txtBolaBlanca.getText().length() >= 3) {
						txtBolaBlanca.setText((txtBolaBlanca.getText()).substring(0, 2));
					}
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
			// The label gives the price rate: a quantity of 1 stands for $25, so 4 stands for
			// $100.
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}

	/**
	 * No document filter is set on the quantity field, so any text can be typed into it.
	 */
	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			// This dereferences txtBolaRoja2. The first call to getTxtBolaRoja2() must come before
			// the first call to this getter, or a NullPointerException is thrown.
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
			lblJugadas = new JLabel(
					"Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}

	/**
	 * Builds the model, the table and the scroll pane together. billeteGanamasModel stays null
	 * until this method has run once.
	 */
	private JScrollPane getScrollPane() {
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane(null);
			final DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			{

				billeteGanamasModel = new BilletesGanamasTableModel();
				tblBilleteGanamas = new JTable(billeteGanamasModel);
				tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
				// A row height of 26 fits the 25-point font. A larger font would need a taller
				// row.
				tblBilleteGanamas.setRowHeight(26);
				// Columns 0 to 4 are addressed by index. BilletesGanamasTableModel must expose at
				// least five columns, or getColumn throws.
				tblBilleteGanamas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
				// Column 4 holds an image, so it is kept narrow and cannot be resized.
				tblBilleteGanamas.getColumnModel().getColumn(4).setPreferredWidth(20);
				tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
				tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
				tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
				// Columns 0 to 3 are right-aligned through one shared renderer instance.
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
				jpnlBilleteGanamas.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(KeyEvent keyEvent) {
						asignarEvento(keyEvent);
					}
				});

			}
		}
		return jpnlBilleteGanamas;
	}

	
	private JLabel label_8;
	private JLabel getLabel_8() {
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}

	/**
	 * Display-only total. It starts at "0.00" and the user cannot edit it.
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

	private JTextField txtMontoTotalBilleteGanamas;
	private JButton getCmdQuickpickGM() {
		if (cmdQuickpickGM == null) {
			cmdQuickpickGM = new JButton("Jugada Rápida");
			cmdQuickpickGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdQuickpickGM.setBounds(574, 167, 158, 39);
			cmdQuickpickGM.addKeyListener(new java.awt.event.KeyAdapter() {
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
			// Writes "0" into the shared txtBolaAzul1 before the payment window for
			// BILLETE_GANAMAS is built and shown.
			cmdPagarGM.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmPagarBillete frmPagar = new FrmPagarBillete(Tools.BILLETE_GANAMAS);
					frmPagar.frmPagarBillete.setVisible(true);
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new java.awt.event.KeyAdapter() {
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
			// Same "0" write as Pagar, then opens the ticket list for BILLETE_GANAMAS.
			cmdAnularGM.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmListaBilletes frmLista = new FrmListaBilletes(Tools.BILLETE_GANAMAS);
					frmLista.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularGM.setBounds(574, 268, 158, 39);
			cmdAnularGM.addKeyListener(new java.awt.event.KeyAdapter() {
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
			// Checked by default.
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
			cmdLimpiarGM.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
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

	private JLabel label_10;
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

	private JLabel label_12;
	private JLabel label_13;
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

	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Q");
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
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

	/**
	 * No bounds are set here. The label sits in panel_1, whose default FlowLayout sizes and places
	 * it.
	 */
	private JLabel getLblMensajeBilletesGM() {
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
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}

	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			// Sets txtBolaAzul1 to "0", shows the prize window, then clears the field. If that
			// window is modal, setVisible blocks, and the clear happens only after the window
			// closes. Otherwise the clear happens at once.
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmBilletesPremios premios = new FrmBilletesPremios();
					premios.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 369, 158, 39);
		}
		return btnPremios;
	}

	/**
	 * Built with the message label inside. Calling this getter is what creates
	 * lblMensajeBilletesGM when it is still null.
	 */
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
			cmdLimpiar.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
			// The click calls Limpiar(). The key listener above passes keys on to asignarEvento.
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(358, 483, 150, 39);
		}
		return cmdLimpiar;
	}

	
	private JLabel getLblNewLabel_1INT() {
		if (lblNewLabel_1INT == null) {
			lblNewLabel_1INT = new JLabel("Numbers");
			lblNewLabel_1INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1INT.setBounds(21, 267, 72, 16);
		}
		return lblNewLabel_1INT;
	}

	private JLabel getLblNewLabel_2INT() {
		if (lblNewLabel_2INT == null) {
			lblNewLabel_2INT = new JLabel("Amount");
			lblNewLabel_2INT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2INT.setBounds(316, 267, 55, 16);
		}
		return lblNewLabel_2INT;
	}

	private JTextField getTxtMontoINT() {
		if (txtMontoINT == null) {
			txtMontoINT = new JTextField();
			txtMontoINT.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoINT.setBounds(373, 255, 132, 39);
			txtMontoINT.setColumns(10);
			((AbstractDocument) txtMontoINT.getDocument()).setDocumentFilter(new SpecialLotteryAmountFilter(8));

			txtMontoINT.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}

			});
		}
		return txtMontoINT;
	}

	private JButton getBtnAgregarINT() {
		if (btnAgregarINT == null) {
			btnAgregarINT = new JButton("Add");
			btnAgregarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAgregarINT.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent keyEvent) {
					asignarEvento(keyEvent);
				}
			});
			// The click calls AgregarJugadaMainINT(). Key presses on the button still go to
			// asignarEvento.
			btnAgregarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AgregarJugadaMainINT();
				}
			});
			btnAgregarINT.setBounds(510, 254, 117, 39);
		}
		return btnAgregarINT;
	}

	
}
