package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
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
import java.util.Iterator;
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
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ImageRenderer;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Point-of-sale screen. Each tab and component is built lazily by its getter on first call and
 * reused afterwards, and all panels use absolute setBounds positions.
 */
public class FrmPuntoVentaLTK {
	
	public static JFrame frmPuntoDeVentaLTK;
	private JTabbedPane tabbedPane;
	
	private JPanel pnlVentaLoteria; // parent panel ventaloteria ~ contiene la mayoria de los componentes
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JLabel lblNewLabel_1; // JUGADA
	private JTextField txtNumero, txtMonto;
	private JLabel lblNewLabel_2; // MONTO
	private JButton btnAgregar;// AGREGAR
	private JTable tblBillete;
	private JScrollPane jpnBillete;
	private JCheckBox chckbxEsSuperPale;
	private JLabel lblDevuelta;
	private JLabel txtDevuelta;
	private JFormattedTextField txtNumber;
	private Map<Integer,JCheckBox> shortcutsLoteria;
	BilletesTableModel billeteModel;
	
	// Create Panel Manejo de Tickets main Features
	
private JPanel getPnlManejoTicket() {
	// Builds the ticket-handling tab once. The letters in the label texts match the shortcuts that
	// asignarEvento receives from this panel's key listener.
	if (pnlManejoTicket == null) {
		pnlManejoTicket = new JPanel();
		pnlManejoTicket.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent event) {
				asignarEvento(event);
			}
		});
		pnlManejoTicket.setBackground(Color.WHITE);
		// With a null layout, each child's setBounds decides its position and size, so every
		// component added here needs explicit bounds.
		pnlManejoTicket.setLayout(null);
		pnlManejoTicket.add(getCmdAnularTicket());
		pnlManejoTicket.add(getLblAnularTicket());
		pnlManejoTicket.add(getLblImprimirUltimoTicket());
		pnlManejoTicket.add(getCmdPagar());
		pnlManejoTicket.add(getLblPagarTicket());
		pnlManejoTicket.add(getCmdRePrint());
		pnlManejoTicket.add(getCmdConsultarTicket());
		pnlManejoTicket.add(getLblVisualizarTicket());
		pnlManejoTicket.add(getCmdCuadrar());
		pnlManejoTicket.add(getLblCuadrar());
		pnlManejoTicket.add(getLblEnviarMensaje());
		pnlManejoTicket.add(getButton());
		pnlManejoTicket.add(getButton_1());
		pnlManejoTicket.add(getLblVerMensajesv());
		
		JLabel lblUltimosTicketsu = new JLabel("Ultimos Tickets (U)");
		lblUltimosTicketsu.setForeground(Color.BLACK);
		lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblUltimosTicketsu.setBounds(518, 301, 217, 27);
		pnlManejoTicket.add(lblUltimosTicketsu);

		JButton cmdUltimosTickets = new JButton(Tools.IMG_IMPRIMIR);
		cmdUltimosTickets.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
			}
		});
		cmdUltimosTickets.setBackground(Color.WHITE);
		cmdUltimosTickets.setBounds(520, 184, 161, 118);
		pnlManejoTicket.add(cmdUltimosTickets);

		cmdEntregarCuadre = new JButton(Tools.IMG_PAGAR);
		cmdEntregarCuadre.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmEntregarCuadre obj = new FrmEntregarCuadre();
				obj.frmEntregarCuadre.setVisible(true);
			}
		});
		cmdEntregarCuadre.setBackground(Color.WHITE);
		cmdEntregarCuadre.setBounds(12, 397, 168, 118);
		pnlManejoTicket.add(cmdEntregarCuadre);

		lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
		lblEntregaDeCuadre.setForeground(Color.BLACK);
		lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblEntregaDeCuadre.setBounds(12, 526, 144, 27);
		pnlManejoTicket.add(lblEntregaDeCuadre);

		cmdRecibirEfectivo = new JButton(Tools.IMG_PAGAR);
		cmdRecibirEfectivo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
				obj.frmRecibirEfectivo.setVisible(true);
			}
		});
		cmdRecibirEfectivo.setBackground(Color.WHITE);
		cmdRecibirEfectivo.setBounds(188, 397, 168, 118);
		pnlManejoTicket.add(cmdRecibirEfectivo);

		lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
		lblRecibirEfectivor.setForeground(Color.BLACK);
		lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblRecibirEfectivor.setBounds(188, 526, 161, 27);
		pnlManejoTicket.add(lblRecibirEfectivor);
		
		btnListaCuadres = new JButton(Tools.IMG_PAGAR);
		btnListaCuadres.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmListaTransacciones Obj=new FrmListaTransacciones();
				Obj.frmListaTransacciones.setVisible(true);
			}
		});
		btnListaCuadres.setBackground(Color.WHITE);
		btnListaCuadres.setBounds(357, 397, 168, 118);
		pnlManejoTicket.add(btnListaCuadres);

		lblListaDeCuadres = new JLabel("Transacciones (X)");
		lblListaDeCuadres.setForeground(Color.BLACK);
		lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblListaDeCuadres.setBounds(367, 526, 147, 27);
		pnlManejoTicket.add(lblListaDeCuadres);

		cmdRegistrarGasto = new JButton(Tools.IMG_PAGAR);
		cmdRegistrarGasto.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				FrmAdmGastos obj = new FrmAdmGastos();
				obj.frmAdmGastos.setVisible(true);
			}
		});
		cmdRegistrarGasto.setBackground(Color.WHITE);
		cmdRegistrarGasto.setBounds(524, 397, 168, 118);
		pnlManejoTicket.add(cmdRegistrarGasto);

		lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
		lblRegistrarGastosg.setForeground(Color.BLACK);
		lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 11));
		lblRegistrarGastosg.setBounds(524, 526, 201, 27);
		pnlManejoTicket.add(lblRegistrarGastosg);
		
		pnlManejoTicket.add(getLblOpcionesAdministrativos());
		pnlManejoTicket.add(getLblSeccionAdmin());
		
		
		
	}
	return pnlManejoTicket;
}
	private JButton cmdRegistrarGasto;
	private JButton cmdEntregarCuadre;
	JLabel lblEntregaDeCuadre;
	private JButton cmdRecibirEfectivo;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	private JButton btnListaCuadres;

	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			// Each time the recharge tab becomes visible, its fields are cleared and focus goes to
			// the phone field. txtNumber is added further down in this same setup, before the
			// panel can be shown.
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent event) {
					ClearRecargaFields();
					txtNumber.requestFocus();
				}
			});
			pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			// Key presses on the panel itself go through asignarEvento, so the shortcuts still
			// work when no text field has focus.
			pnlRecargas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlRecargas.setBackground(Color.WHITE);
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
			lblDevuelta.setBounds(163, 509, 96, 24);
		}
		return lblDevuelta;
	}

	private JLabel gettxtDevuelta() {
		if (txtDevuelta == null) {
			txtDevuelta = new JLabel("---");
			txtDevuelta.setForeground(Color.DARK_GRAY);
			txtDevuelta.setFont(new Font("Dialog", Font.BOLD, 12));
			txtDevuelta.setBounds(166, 530, 150, 24);
		}
		return txtDevuelta;
	}

	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			lblNewLabel_1 = new JLabel("Jugada");
			lblNewLabel_1.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1.setBounds(6, 141, 72, 16);

		}
		return lblNewLabel_1;
	}

	/**
	 * Field initializers run before any getter, while txtNumero and txtNumber are still null, so
	 * these start as null. previouslyFocusedTextBox only gets a value once txtNumero or txtMonto
	 * first gains focus.
	 */
	private JTextField previouslyFocusedTextBox = txtNumero;
	private JTextField previouslyFocusedTextBoxRecharge = txtNumber;
	private JButton btnEnter;



	/**
	 * Play-number field. Besides Enter, it handles the function keys, Ctrl, Esc and the
	 * per-lottery shortcuts itself instead of passing them to asignarEvento.
	 */
	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			txtNumero.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					// Records which of the two sale fields was focused last.
					previouslyFocusedTextBox = txtNumero;
				}

				@Override
				public void focusLost(FocusEvent event) {
					pnlVentaLoteria.isShowing();
				}
			});
			txtNumero.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					// Enter (key code 10) moves on to the amount field. It has no case below, so
					// it also falls through to the lottery shortcut lookup in default.
					if (event.getKeyCode() == 10) {
						txtMonto.requestFocus();
					}
					// Key codes 112 to 123 are F1 to F12. F1 to F4 select tabs 0 to 3 directly.
					switch (event.getKeyCode()) {
					case 116:
						tabbedPane.setSelectedIndex(4);
						break;
					// F6 lands on tab 4 or tab 5 depending on getIndHabilitarSeguro(), so the tab
					// positions differ with that flag.
					case 117:
						if (!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						} else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case 115:
						tabbedPane.setSelectedIndex(3);
						break;
					case 114:
						tabbedPane.setSelectedIndex(2);
						break;
					case 113:
						tabbedPane.setSelectedIndex(1);
						break;
					case 112:
						tabbedPane.setSelectedIndex(0);
						break;
					// Ctrl (17) toggles Super Pale, and the lottery checks are refilled to match
					// the new state.
					case 17:
						if (chckbxEsSuperPale.isSelected()) {
							chckbxEsSuperPale.setSelected(false);
						} else {
							chckbxEsSuperPale.setSelected(true);
						}
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						break;
					// The numpad '*' (106) and F12 both invoice.
					case 106:
						facturarMain();
						break;
					case 123:
						facturarMain();
						break;
					case 122:
						Limpiar();
						break;
					case 121:
						BuscarTicketCopiar();
						break;
					// F9 switches to tab 1 before opening the prize list window.
					case 120: {
						tabbedPane.setSelectedIndex(1);
						FrmListaPremios ObjPre=new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					}
					// F8 writes "0" into the play field before the automatic play is generated.
					case 119: {
						
						txtNumero.setText("0");
						getGeneraJugadaAuto();
						break;
					}
					
					// Letter keys T (84) and P (80) build a triplet or a pale from the quiniela,
					// with 0.0 and false as arguments.
					case 84: {
						generarTripletafromQuiniela(0.0, false);
					}
					break;
					case 80: {
						generarPalefromQuiniela(0.0, false);
					}
					break;
					// Esc shows the login window and clears its password before this frame is
					// disposed.
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVentaLTK.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVentaLTK.dispose();

						break;
					default:
						// Atajo de teclado asociado a una loteria
						Iterator<Map.Entry<Integer, JCheckBox>> item = shortcutsLoteria.entrySet().iterator();
						while (item.hasNext()) {
							Map.Entry<Integer, JCheckBox> keyCheckBox = item.next();
							if (keyCheckBox.getKey() == event.getKeyCode()) {
								keyCheckBox.getValue().doClick();
								break;
							}
						}
						break;
					}
				}
			});
			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumero.setBounds(76, 129, 140, 39);
			txtNumero.setColumns(10);
			((AbstractDocument) txtNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
		}
		return txtNumero;
	}

	private JLabel getLblNewLabel_2() {
		if (lblNewLabel_2 == null) {
			lblNewLabel_2 = new JLabel("Monto");
			lblNewLabel_2.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_2.setBounds(226, 141, 55, 16);
		}
		return lblNewLabel_2;
	}

	private JTextField getTxtMonto() {
		if (txtMonto == null) {
			txtMonto = new JTextField();
			txtMonto.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMonto.setBounds(281, 129, 150, 39);
			txtMonto.setColumns(10);
			txtMonto.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					previouslyFocusedTextBox = txtMonto;
				}
			});
			((AbstractDocument) txtMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(6));
			// Keys in the amount field are handled by asignarEvento, not by the switch in
			// txtNumero.
			txtMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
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
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			btnAgregar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					AgregarJugadaMain();
				}
			});
			btnAgregar.setBounds(441, 124, 99, 44);
		}
		return btnAgregar;
	}

	private JScrollPane getJpnBilletes() {
		if (jpnBillete == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			// The model is created here together with the table, so billeteModel stays null until
			// this getter first runs.
			billeteModel = new BilletesTableModel();
			tblBillete = new JTable(billeteModel);
			tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
			// A row height of 26 leaves room for the 25-point font.
			tblBillete.setRowHeight(26);
			// Column 4 shows an image and is kept narrow. Clicking it deletes the row, as the
			// mouse listener below shows.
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
				// Clic en la columna 4 elimina la jugada de la fila
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4;
					int row = tblBillete.rowAtPoint(e.getPoint());
					int col = tblBillete.columnAtPoint(e.getPoint());
					if (row >= 0 && col == colToValidate) {
						billeteModel.removeRow(row);
					}
				}
			});
			jpnBillete = new JScrollPane(tblBillete);
			jpnBillete.setBounds(92, 124, 477, 213);
			// Key presses on the scroll pane go to the shared shortcut handler, the same as on the
			// panels.
			jpnBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
		}
		return jpnBillete;
	}

	
}
