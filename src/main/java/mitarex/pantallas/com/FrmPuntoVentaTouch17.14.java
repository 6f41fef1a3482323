package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import tools.Tools;

public class FrmPuntoVentaTouch17 {
	public static JFrame frmPuntoDeVentaLTK;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;
	private JLabel lblUsuario;
	private JButton cmdFacturar;
	/**
	 * This field is static and its getter builds it only while it is null. Every instance of this
	 * form therefore shares one text field, and the first one created keeps its settings.
	 */
	public static JTextField txtFechaLoteria;
	private JButton cmdAnularTicket;
	private JLabel lblAnularTicket;
	private JLabel lblImprimirUltimoTicket;
	private JButton cmdSalir;
	private JButton cmdPagar;
	private JLabel lblPagarTicket;
	private JPanel pnlReportes;
	private JButton btnReporte;
	private JButton cmdCopiar;
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JButton btnNumber1;
	private JButton btnNumber2;
	private JButton btnNumber3;
	private JButton btnNumber4;
	private JButton btnNumber5;
	JButton cmdReporteAdmResumen;
	JButton cmdMontoCaja;
	
	/**
	 * Each digit button shares this listener. Without an explicit action command, a JButton
	 * reports its label text, so the "1" to "5" buttons pass 1 to 5 to setNumber. A button whose
	 * text is not an integer only prints the parse message and does nothing else.
	 */
	public class ButtonNumber implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				setNumber(Integer.parseInt(e.getActionCommand()));
			}
			catch (NumberFormatException nfe) {
				System.out.println(nfe.getMessage());
			}
		}
	}	
	
	/**
	 * This is a lazy getter. The first call builds and wires the check box, and later calls return
	 * the same instance. The listeners are therefore added only once.
	 */
	private JCheckBox getChckbxEsSuperPale() {
		if (chckbxEsSuperPale == null) {
			chckbxEsSuperPale = new JCheckBox("Super Pale (CTRL) ");
			chckbxEsSuperPale.setForeground(Color.BLACK);
			chckbxEsSuperPale.setHorizontalAlignment(SwingConstants.CENTER);
			chckbxEsSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Unchecking restores the default control colour on the box and white on the
					// panel. Checking paints both in the same gold (255, 215, 0), which marks the
					// Super Pale mode. The two branches must stay mirrored in the mouse handler
					// below.
					if (!chckbxEsSuperPale.isSelected()) {
						chckbxEsSuperPale.setBackground(SystemColor.control);
						LlenarChecks();
						pnlLoterias.setBackground(Color.WHITE);
					} else {
						// In this branch isSelected() is always true, so the call always asks for
						// the combined-lottery list.
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						chckbxEsSuperPale.setBackground(new Color(255, 215, 0));
						pnlLoterias.setBackground(new Color(255, 215, 0));

					}
				}
			});
			// A mouse click fires both this handler and the action listener above, so the lottery
			// list is refilled twice per click. LlenarChecks and LlenarChecksLotComb must
			// therefore give the same result when run again. A keyboard toggle fires only the
			// action listener.
			chckbxEsSuperPale.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent event) {
					if (!chckbxEsSuperPale.isSelected()) {
						chckbxEsSuperPale.setBackground(SystemColor.control);
						LlenarChecks();
						pnlLoterias.setBackground(Color.WHITE);
					} else {
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
						chckbxEsSuperPale.setBackground(new Color(255, 215, 0));
						pnlLoterias.setBackground(new Color(255, 215, 0));
					}
				}
			});
			// keyPressed is routed to asignarEvento on each of these components, so the same key
			// handling applies whichever one has focus. keyReleased and keyTyped are deliberately
			// empty.
			chckbxEsSuperPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			chckbxEsSuperPale.setFont(new Font("Dialog", Font.BOLD, 16));
			chckbxEsSuperPale.setBackground(SystemColor.control);
			chckbxEsSuperPale.setBounds(6, 54, 192, 30);
		}
		return chckbxEsSuperPale;
	}

	private JButton getCmdGenerarPale() {
		if (cmdGenerarPale == null) {
			cmdGenerarPale = new JButton("Generar Pale");
			cmdGenerarPale.setBackground(Color.WHITE);
			cmdGenerarPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					generarPalefromQuiniela(0d);
				}
			});
			cmdGenerarPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			cmdGenerarPale.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGenerarPale.setBounds(737, 341, 118, 51);
		}
		return cmdGenerarPale;
	}

	private JButton getCmdGenerarTripleta() {
		if (cmdGenerarTripleta == null) {
			cmdGenerarTripleta = new JButton("Generar Tripleta");
			cmdGenerarTripleta.setBackground(Color.WHITE);
			cmdGenerarTripleta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					generarTripletafromQuiniela(0d);
				}
			});
			cmdGenerarTripleta.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			cmdGenerarTripleta.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGenerarTripleta.setBounds(856, 392, 118, 51);
		}
		return cmdGenerarTripleta;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(535, 22, 295, 23);
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		return lblUsuario;
	}

	private JButton getCmdFacturar() {
		if (cmdFacturar == null) {
			// This button shows only an image, with no text. The print action runs through
			// facturarMain.
			cmdFacturar = new JButton(Tools.IMG_IMPRIMIRNEW);
			cmdFacturar.setForeground(Color.WHITE);
			cmdFacturar.setBackground(Color.WHITE);
			cmdFacturar.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {	
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			cmdFacturar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					facturarMain();
				}
			});
			cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 14));
			cmdFacturar.setBounds(737, 114, 118, 77);
		}
		return cmdFacturar;
	}

	private JTextField getTxtFechaLoteria() {
		if (txtFechaLoteria == null) {
			txtFechaLoteria = new JTextField();
			txtFechaLoteria.setBounds(737, 508, 237, 53);
			// Because the field is not focusable, the key listener below fires only if focus
			// reaches it by some other path.
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}

				@Override
				public void keyReleased(KeyEvent event) {
					// Do nothing
				}

				public void keyTyped(KeyEvent event) {
					// Do nothing
				}
			});
			// The field is neither focusable nor editable, so the user cannot change its text. It
			// starts at "0.00".
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 18));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
		}
		return txtFechaLoteria;
	}

	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ELIMINARTICKETB);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			cmdAnularTicket.setIcon(null);
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// The dialog opens only while the button is enabled, and each click creates a
					// new FrmAnularTicket.
					if (cmdAnularTicket.isEnabled()) {
						FrmAnularTicket Obj = new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);
					}
				}
			});
			cmdAnularTicket.setBackground(Color.WHITE);
			cmdAnularTicket.setBounds(12, 12, 161, 118);
		}
		return cmdAnularTicket;
	}

	private JLabel getLblAnularTicket() {
		if (lblAnularTicket == null) {
			lblAnularTicket = new JLabel("Anular Ticket (A)");
			lblAnularTicket.setForeground(Color.BLACK);
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblAnularTicket.setBounds(12, 129, 161, 27);
		}
		return lblAnularTicket;
	}

	private JLabel getLblImprimirUltimoTicket() {
		if (lblImprimirUltimoTicket == null) {
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblImprimirUltimoTicket.setBounds(181, 129, 161, 27);
		}
		return lblImprimirUltimoTicket;
	}

	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(856, 114, 118, 77);
			// Not taking focus leaves keyboard focus on the component that had it, so its key
			// handling keeps working after a click here.
			cmdSalir.setFocusable(false);
			// The order matters. This frame is hidden before the login frame is shown, and the
			// password is cleared so the next user must type it again. Dispose comes last, after
			// the login frame is up. The static frmPuntoDeVentaLTK still points at the disposed
			// frame afterwards.
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					frmPuntoDeVentaLTK.setVisible(false);			
					FrmLogin.login.frame.setVisible(true);					
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVentaLTK.dispose();
				}
			});
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 10));
		}
		return cmdSalir;
	}

	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGARTICKETB);
			cmdPagar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Each click creates and shows a new FrmPagarTicket window.
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(335, 12, 168, 118);
		}
		return cmdPagar;
	}

	private JLabel getLblPagarTicket() {
		if (lblPagarTicket == null) {
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblPagarTicket.setBounds(335, 129, 201, 27);
		}
		return lblPagarTicket;
	}

	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			// The panel has a null layout, so every child must set its own bounds or it will not
			// appear.
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			// These two buttons are built inline rather than through lazy getters. They are still
			// created only once, because this whole block runs only while pnlReportes is null.
			cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(12, 340, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);
			pnlReportes.add(getBtnXResumen());
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLabel_6());
		}
		return pnlReportes;
	}

	private JButton getBtnReporte() {
		if (btnReporte == null) {
			btnReporte = new JButton("D - Listado de Jugadas");
			btnReporte.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporte.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}

	private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton("Copiar TK (F10)");
			cmdCopiar.setBackground(Color.WHITE);
			cmdCopiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
				}
			});
			cmdCopiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdCopiar.setBounds(856, 292, 118, 51);
		}
		return cmdCopiar;
	}

	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			// "---" is the placeholder shown until a message count is set.
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setBounds(369, 594, 234, 24);
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblCantidadMensajes;
	}

	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporteResumenVentas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// The button stays clickable either way, but the report opens only while the
					// configuration flag allows it. Otherwise the click does nothing.
					if (Tools.config.getIndHabilitaResumen()){
						ReporteResumen();
					}					
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			// The label starts as " (0)" until other code sets the terminal text.
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setBounds(205, 604, 117, 28);
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.PLAIN, 10));
		}
		return lblTerminalIdExterno;
	}

	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIRNEWB);
			cmdRePrint.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdRePrint.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(178, 12, 154, 118);
		}
		return cmdRePrint;
	}

	private JButton getBtnNumber1() {
		if (btnNumber1 == null) {
			btnNumber1 = new JButton("1");
			btnNumber1.setForeground(Color.DARK_GRAY);
			btnNumber1.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber1.setBackground(Color.WHITE);
			btnNumber1.setFont(new Font("Dialog", Font.PLAIN, 24));
			// The digit buttons start disabled, so they fire nothing until something enables them.
			btnNumber1.setEnabled(false);
			btnNumber1.addActionListener(new ButtonNumber());
			// The digit grid uses 89x66 buttons with rows 77 pixels apart, which is 66 plus an
			// 11-pixel gap (130 and 207). The columns start at x = 395, 499 and 612.
			btnNumber1.setBounds(395, 130, 89, 66);
		}
		return btnNumber1;
	}
		
	private JButton getBtnNumber2() {
		if (btnNumber2 == null) {
			btnNumber2 = new JButton("2");
			btnNumber2.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber2.setBackground(Color.WHITE);
			btnNumber2.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber2.setEnabled(false);
			btnNumber2.addActionListener(new ButtonNumber());
			btnNumber2.setBounds(499, 130, 89, 66);
		}
		return btnNumber2;
	}
	
	private JButton getBtnNumber3() {
		if (btnNumber3 == null) {
			btnNumber3 = new JButton("3");
			// new Color(128, 128, 128) has the same RGB value as Color.GRAY, so this border
			// matches the other digit buttons.
			btnNumber3.setBorder(new BevelBorder(BevelBorder.LOWERED,
					new Color(128, 128, 128), new Color(128, 128, 128),
					new Color(128, 128, 128), new Color(128, 128, 128)));
			btnNumber3.setBackground(Color.WHITE);
			btnNumber3.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber3.setEnabled(false);
			btnNumber3.addActionListener(new ButtonNumber());
			btnNumber3.setBounds(612, 130, 89, 66);
		}
		return btnNumber3;
	}
	
	private JButton getBtnNumber4() {
		if (btnNumber4 == null) {
			btnNumber4 = new JButton("4");
			btnNumber4.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber4.setBackground(Color.WHITE);
			btnNumber4.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber4.setEnabled(false);
			btnNumber4.addActionListener(new ButtonNumber());
			btnNumber4.setBounds(395, 207, 89, 66);
		}
		return btnNumber4;
	}
	
	private JButton getBtnNumber5() {
		if (btnNumber5 == null) {
			btnNumber5 = new JButton("5");
			btnNumber5.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnNumber5.setBackground(Color.WHITE);
			btnNumber5.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnNumber5.setEnabled(false);
			btnNumber5.addActionListener(new ButtonNumber());
			btnNumber5.setBounds(499, 207, 89, 66);
		}
		return btnNumber5;
	}	
}
