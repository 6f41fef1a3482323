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

public class FrmPuntoVentaLTK {

	// -----------------------------------------------------------------------------------------------
	// PARTE BILLETE
	// -----------------------------------------------------------------------------------------------
	private JButton cmdPagarTicketBillete;
	private JFormattedTextField txtBillete;
	private JFormattedTextField txtFraccionDesde;
	private JFormattedTextField txtFraccionHasta;
	private JTextField txtMontoTotalBillete;
	private JPanel pnlVentaBillete;

	/**
	 * Package-private, so other classes in this package can update the last ticket and change
	 * labels.
	 */
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;

	private JPanel pnlBilleteElectronico;

	/**
	 * The panel is built once on the first call; later calls return the same panel and its fields.
	 */
	private JPanel getPanel_1() {
		if (pnlBilleteElectronico == null) {

			pnlBilleteElectronico = new JPanel();
			// With a null layout every child needs setBounds, or it has zero size and does not
			// show.
			pnlBilleteElectronico.setLayout(null);
			
			// AREA DE ESCRITURA BILLETE
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));

			txtBillete = new JFormattedTextField();
			txtBillete.setBounds(63, 12, 140, 39);
			pnlBilleteElectronico.add(txtBillete);
			txtBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// asignarEvento runs on every key, including Enter, before the focus move
					// below.
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter walks the boxes in a loop: Billete, then Fracción Desde, then
						// Fracción Hasta, then back to Billete.
						txtFraccionDesde.requestFocus();
					} 
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Text of six or more characters is cut to its first five, so "123456" becomes
					// "12345".
					if (txtBillete.getText().length() >= 6) {
						txtBillete.setText(txtBillete.getText().substring(0, 5));
					}					
				}
			});

			txtBillete.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent arg0) {
					// Focus is pulled back only while both panels are on screen, so switching tabs
					// or hiding the panel can still leave an empty ticket box.
					if (pnlVentaBillete.isShowing() == true && pnlBilleteElectronico.isShowing() == true) {
						// An empty ticket number cannot be left behind by tabbing or clicking
						// away.
						if (txtBillete.getText().isEmpty()) {
							txtBillete.requestFocus();
						}
					}
				}
			});

			((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5)); // <--- Acepta 5 de largo esta caja. Para que no digite mas de lo que el sistema maneja.
			// Under the null layout the setBounds values decide the size. setColumns only changes
			// the preferred size, so 5 here, 10 and 2 below do not change what is shown.
			txtBillete.setColumns(5);
			txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));

			JLabel lblFraccinDesde = new JLabel("Fracci\u00F3n Desde");
			lblFraccinDesde.setBounds(218, 24, 127, 16);
			pnlBilleteElectronico.add(lblFraccinDesde);
			lblFraccinDesde.setFont(new Font("Dialog", Font.BOLD, 14));

			txtFraccionDesde = new JFormattedTextField();
			txtFraccionDesde.setBounds(342, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionDesde);
			((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2)); // <--- Acepta 2 de largo esta caja. Para que no digite mas de lo que el sistema maneja.
			txtFraccionDesde.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						txtFraccionHasta.requestFocus();
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Text of three or more characters is cut to its first two, so "123" becomes
					// "12" before the 20 cap is checked.
					if (txtFraccionDesde.getText().length() >= 3) {
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0, 2));
					}

					// This check comes after the 2-character cut, so parseInt sees at most two
					// characters. An empty box is skipped because parseInt("") throws
					// NumberFormatException.
					if (txtFraccionDesde.getText().isEmpty() == false) {
						// Clamps the fraction to 20 at most; for example "35" becomes "20". Values
						// of 20 or less, including 0, are left alone.
						if (Integer.parseInt(txtFraccionDesde.getText()) > 20) {
							txtFraccionDesde.setText("20");
						}
					}
				}
			});
			txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionDesde.setColumns(10);

			JLabel lblFraccinHasta = new JLabel("Fracci\u00F3n Hasta");
			lblFraccinHasta.setBounds(429, 24, 124, 16);
			pnlBilleteElectronico.add(lblFraccinHasta);
			lblFraccinHasta.setFont(new Font("Dialog", Font.BOLD, 14));

			txtFraccionHasta = new JFormattedTextField();
			txtFraccionHasta.setBounds(560, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionHasta);
			((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
			txtFraccionHasta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// This closes the Enter loop back to the ticket number box, ready for the
						// next entry.
						txtBillete.requestFocus();
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					if (txtFraccionHasta.getText().length() >= 3) {
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0, 2));
					}
					// The same 20 cap as Fracción Desde; for example "99" becomes "20".
					if (txtFraccionHasta.getText().isEmpty() == false) {
						if (Integer.parseInt(txtFraccionHasta.getText()) > 20) {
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
				public void actionPerformed(ActionEvent arg0) {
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
			txtMontoTotalBillete.setText("0.00");
			txtMontoTotalBillete.setForeground(Color.ORANGE);
			txtMontoTotalBillete.setFont(new Font("Dialog", Font.BOLD, 22));
			// Read-only: the total is shown here, not typed, and starts at "0.00".
			txtMontoTotalBillete.setEditable(false);
			txtMontoTotalBillete.setColumns(10);
			txtMontoTotalBillete.setBackground(Color.DARK_GRAY);

			// Lista de jugadas de Billete.
			JLabel lblBilletes = new JLabel(
					"Billetes..............................................................................................................");
			lblBilletes.setBounds(98, 96, 471, 16);
			pnlBilleteElectronico.add(lblBilletes);
			lblBilletes.setForeground(new Color(51, 51, 255));

			pnlBilleteElectronico.add(getJpnBilletes());

			JCheckBox chkCortarPapelBillete = new JCheckBox("Corta Papel");
			chkCortarPapelBillete.setBounds(91, 344, 132, 24);
			pnlBilleteElectronico.add(chkCortarPapelBillete);
			// Checked by default when the panel is built.
			chkCortarPapelBillete.setSelected(true);
			chkCortarPapelBillete.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortarPapelBillete.setBackground(Color.WHITE);

			JButton cmdLimpiarBillete = new JButton("Limpiar (F11)");
			cmdLimpiarBillete.setBounds(85, 376, 150, 39);
			pnlBilleteElectronico.add(cmdLimpiarBillete);
			cmdLimpiarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));

			JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
			cmdImprimirBillete.setBounds(235, 376, 161, 39);
			pnlBilleteElectronico.add(cmdImprimirBillete);
			cmdImprimirBillete.addActionListener(new ActionListener() {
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
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));

			cmdPagarTicketBillete = new JButton("Pagar Billete");
			cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete);
			cmdPagarTicketBillete.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// The action runs only while the button is enabled. It is enabled at build
					// time below, so this matters only if it is disabled later.
					if (cmdPagarTicketBillete.isEnabled()) {
						// Putting "0" in the ticket box first keeps its focusLost rule from
						// pulling focus back while the payment window opens.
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
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// As with Pagar Billete, "0" fills the ticket box so the empty-field focus
					// rule does not fire when the list window takes focus.
					txtBillete.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
					obj.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));

			// Ultimo billete consultado y devuelta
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

	// ---------------------------------------------------------------------------------------------------------------------------
	// PARTE BILLETE GANAMAS ------------------->>>>>>>>>>>>>>
	// ---------------------------------------------------------------------------------------------------------------------------

	private JPanel pnlBilleteGanamas;

	/**
	 * The panel is built once. Add order matters: getTxtBolaAzul2 and getTxtBolaRoja1 must run
	 * before any key listener that moves focus to them.
	 */
	private JPanel getPanel_2() {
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

	/**
	 * Being static, this field is shared by every instance of the form. getTxtBolaAzul1 builds it
	 * only once, so a later form reuses the first one's field and listeners.
	 */
	public static JFormattedTextField txtBolaAzul1;
	private JLabel lblBolaAzul;
	private JFormattedTextField txtBolaAzul2;
	private JLabel lblBolaRoja;
	private JFormattedTextField txtBolaRoja1;

	private JFormattedTextField getTxtBolaAzul1() {
		if (txtBolaAzul1 == null) {
			txtBolaAzul1 = new JFormattedTextField();
			txtBolaAzul1.setForeground(Color.BLUE);
			txtBolaAzul1.setColumns(2);
			((AbstractDocument) txtBolaAzul1.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaAzul1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter moves on only when a number has been typed; on an empty box it
						// does nothing beyond asignarEvento.
						if (txtBolaAzul1.getText().isEmpty() == false) {
							txtBolaAzul2.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul1.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					// Keeps at most two characters; for example "123" becomes "12".
					if (txtBolaAzul1.getText().length() >= 3) {
						txtBolaAzul1.setText(txtBolaAzul1.getText().substring(0, 2));
					}
				}
			});
			txtBolaAzul1.addFocusListener(new FocusAdapter() {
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
			((AbstractDocument) txtBolaAzul2.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 26));
			txtBolaAzul2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						if (txtBolaAzul2.getText().isEmpty() == false) {
							// This compares text, not numbers: the first box is trimmed, the
							// second is not, so "5" and "05" count as different.
							if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText())) {
								mostrarMensaje("Los n\u00fameros no pueden ser iguales", Tools.MENSAJE_ERROR);
							} else {
								// txtBolaRoja1 is built by getPanel_2 right after this box, so it
								// exists by the time Enter can be pressed here.
								txtBolaRoja1.requestFocus();
							}
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBolaAzul2.getDocument())
							.setDocumentFilter(new MyDocumentFilter(2, 26));
					// Same two-character cut as the first blue ball.
					if (txtBolaAzul2.getText().length() >= 3) {
						txtBolaAzul2.setText(txtBolaAzul2.getText().substring(0, 2));
					}
				}
			});
			txtBolaAzul2.addFocusListener(new FocusAdapter() {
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
}
