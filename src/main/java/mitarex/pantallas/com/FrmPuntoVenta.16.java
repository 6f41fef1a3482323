package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVenta {
	/**
	 * Static, so anonymous listeners anywhere in the class can pass the main window as the parent
	 * of the views they open.
	 */
	public static JFrame frmPuntoDeVenta;
	
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JLabel lblDevuelta;
	private JLabel txtDevuelta;
	private JLabel lblNewLabel_1;
	private JLabel lblCreateAccount;
	private JButton cmdComprarBalance;
	private JLabel lblComprarBalanceg;
	private JButton cmdEntregarBalanceCliente;
	private JLabel lblEntregarBalanceh;
	private JButton btnListaCuadres;
	private JButton cmdRegistrarGasto;
	private JButton cmdCreateAccount;
		private JButton cmdRecibirEfectivo;
	private JButton cmdEntregarCuadre;
	
		private JFormattedTextField txtNumber;
	
		private JPanel pnlProducts;
	JLabel lblEntregaDeCuadre;
		JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	private JButton cmdJVRetiro;
	private JButton cmdJVDeposito;
	private JLabel lblDepositoJuegoVirtual;
	private JLabel lblRetiroJuegoVirtual;
	
	private JPanel pnlTipoPanelRecarga;
	private JButton btnPaqueticos;
		private JButton cmdVerMasProductosRecarga;
	private JButton btnNuevoSim;
	private JPanel pnlPaqueticos;
	
	/**
	 * Lazily built once. Later calls return the same panel, so listeners are attached a single
	 * time.
	 */
	private JPanel getPnlManejoTicket() {
		if (pnlManejoTicket == null) {
			pnlManejoTicket = new JPanel();
			// A JPanel gets key events only while it holds keyboard focus. Shortcut handling
			// through asignarEvento therefore depends on focus being on this panel.
			pnlManejoTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVenta.this.asignarEvento(arg0);
				}
			});
			pnlManejoTicket.setBackground(Color.WHITE);
			// With a null layout, every child must get explicit bounds through setBounds, or it is
			// not displayed. Each caption sits just below its button. For example, a button at y
			// 325 with height 110 ends at 435, and its label starts at 437.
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
			lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblUltimosTicketsu.setBounds(511, 270, 168, 27);
			pnlManejoTicket.add(lblUltimosTicketsu);
			
			JButton cmdUltimosTickets = new JButton(Tools.IMG_ULTIMOSTICKETB);
			cmdUltimosTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// When the configuration flag is set, the button stays clickable but does
					// nothing.
					if (!Tools.config.getIndNoMostrarTicket()) { 
						FrmListaTickets Obj = new FrmListaTickets(
								new FrmPuntoVenta(), null, true);
						Obj.frmListaTickets.setVisible(true);
					}					
				}
			});			
			
			cmdUltimosTickets.setBackground(Color.WHITE);
			cmdUltimosTickets.setBounds(511, 160, 155, 110);
			pnlManejoTicket.add(cmdUltimosTickets);
			
			cmdEntregarCuadre = new JButton(Tools.IMG_ENTREGAB);
			cmdEntregarCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The static window is passed, not this instance, so the view is parented to
					// the main frame.
					VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);					
				}
			});
			cmdEntregarCuadre.setBackground(Color.WHITE);
			cmdEntregarCuadre.setBounds(0, 325, 155, 110);
			pnlManejoTicket.add(cmdEntregarCuadre);
			
				lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
				lblEntregaDeCuadre.setForeground(Color.BLACK);
				lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 12));
				lblEntregaDeCuadre.setBounds(0, 437, 168, 27);
				pnlManejoTicket.add(lblEntregaDeCuadre);
			
					cmdRecibirEfectivo = new JButton(Tools.IMG_RECIBIREFECTIVOB);
					cmdRecibirEfectivo.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
							obj.frmRecibirEfectivo.setVisible(true);
						}
					});
					cmdRecibirEfectivo.setBackground(Color.WHITE);
					cmdRecibirEfectivo.setBounds(164, 325, 155, 110);
					pnlManejoTicket.add(cmdRecibirEfectivo);
					
						lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
						lblRecibirEfectivor.setForeground(Color.BLACK);
						lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 12));
						lblRecibirEfectivor.setBounds(164, 437, 155, 27);
						pnlManejoTicket.add(lblRecibirEfectivor);
					
					btnListaCuadres = new JButton(Tools.IMG_TRANSACCIONESB);
					btnListaCuadres.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							FrmListaTransacciones Obj = new FrmListaTransacciones();
							Obj.frmListaTransacciones.setVisible(true);							
						}
					});
					btnListaCuadres.setBackground(Color.WHITE);
					btnListaCuadres.setBounds(329, 325, 155, 110);
					pnlManejoTicket.add(btnListaCuadres);
					
						lblListaDeCuadres = new JLabel("Transacciones (X)");
						lblListaDeCuadres.setForeground(Color.BLACK);
						lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 12));
						lblListaDeCuadres.setBounds(329, 437, 155, 27);
						pnlManejoTicket.add(lblListaDeCuadres);
					
					cmdRegistrarGasto = new JButton(Tools.IMG_GASTOSB);
					cmdRegistrarGasto.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							FrmAdmGastos obj = new FrmAdmGastos();
							obj.frmAdmGastos.setVisible(true);
						}
					});
					cmdRegistrarGasto.setBackground(Color.WHITE);
					cmdRegistrarGasto.setBounds(494, 325, 155, 110);
					pnlManejoTicket.add(cmdRegistrarGasto);
					
						lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
						lblRegistrarGastosg.setForeground(Color.BLACK);
						lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 12));
						lblRegistrarGastosg.setBounds(494, 437, 168, 27);
						pnlManejoTicket.add(lblRegistrarGastosg);
					pnlManejoTicket.add(getLblOpcionesAdministrativos());
					pnlManejoTicket.add(getLblSeccionAdmin());
					pnlManejoTicket.add(getCmdProcesarNomina());
					pnlManejoTicket.add(getLblNominag());
					
					cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
					cmdCreateAccount.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
						FrmCrearCliente obj = new FrmCrearCliente();
						obj.frmCrearCliente.setVisible(true);
						}
					});
					cmdCreateAccount.setBackground(Color.WHITE);
					cmdCreateAccount.setBounds(657, 12, 161, 118);
					pnlManejoTicket.add(cmdCreateAccount);
					
					lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
					lblCreateAccount.setForeground(Color.BLACK);
					lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblCreateAccount.setBounds(657, 129, 217, 27);
					pnlManejoTicket.add(lblCreateAccount);
					
					cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
					cmdComprarBalance.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							FrmCompraBalance obj = new FrmCompraBalance();
							obj.frmRecibirEfectivo.setVisible(true);
						}
					});
					cmdComprarBalance.setBackground(Color.WHITE);
					cmdComprarBalance.setBounds(0, 467, 155, 110);
					pnlManejoTicket.add(cmdComprarBalance);
					
					lblComprarBalanceg = new JLabel("Comprar Balance (G)");
					lblComprarBalanceg.setForeground(Color.BLACK);
					lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblComprarBalanceg.setBounds(0, 583, 168, 27);
					pnlManejoTicket.add(lblComprarBalanceg);
					
					lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
					lblEntregarBalanceh.setForeground(Color.BLACK);
					lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblEntregarBalanceh.setBounds(171, 583, 201, 27);
					pnlManejoTicket.add(lblEntregarBalanceh);
					
					cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
					cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("ES");
							obj.frmEntregaBalanceCliente.setVisible(true);
						}
					});
					cmdEntregarBalanceCliente.setBackground(Color.WHITE);
					cmdEntregarBalanceCliente.setBounds(168, 467, 155, 110);
					pnlManejoTicket.add(cmdEntregarBalanceCliente);
					
					lblRetiroJuegoVirtual = new JLabel("Retiro Juego Virtual");
					lblRetiroJuegoVirtual.setForeground(Color.BLACK);
					lblRetiroJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblRetiroJuegoVirtual.setBounds(497, 583, 201, 27);
					pnlManejoTicket.add(lblRetiroJuegoVirtual);
					
					cmdJVRetiro = new JButton(Tools.IMG_MONEYOUT);
					cmdJVRetiro.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							VentasHelper.OpenJVWithDrawalView("Retiro Juego Virtual", frmPuntoDeVenta);
						}
					});
					cmdJVRetiro.setBackground(Color.WHITE);
					cmdJVRetiro.setBounds(494, 467, 155, 110);
					pnlManejoTicket.add(cmdJVRetiro);
					
					cmdJVDeposito = new JButton(Tools.IMG_MONEYIN);
					cmdJVDeposito.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							VentasHelper.OpenJVDepositView("Deposito Juego Virtual", FrmPuntoVenta.frmPuntoDeVenta);
						}
					});
					cmdJVDeposito.setBackground(Color.WHITE);
					cmdJVDeposito.setBounds(329, 467, 155, 110);
					pnlManejoTicket.add(cmdJVDeposito);
					
					lblDepositoJuegoVirtual = new JLabel("Deposito Juego Virtual");
					lblDepositoJuegoVirtual.setForeground(Color.BLACK);
					lblDepositoJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
					lblDepositoJuegoVirtual.setBounds(329, 583, 168, 27);
					pnlManejoTicket.add(lblDepositoJuegoVirtual);
					
		}
		return pnlManejoTicket;
	}
	/**
	 * Lazily built once, like the ticket panel. The component and key listeners below are
	 * registered a single time.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Runs on every show of the panel, not just the first, so the recharge fields
					// are always cleared and the number field focused whenever the tab becomes
					// visible. It reads the txtNumber field directly, so the panel has to be built
					// (which adds getTxtNumber() below) before it is first shown.
					ClearRecargaFields();
					txtNumber.requestFocus();
				}
			});
			pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			// Same shortcut forwarding as the ticket panel, and it is likewise active only while
			// this panel has focus.
			pnlRecargas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVenta.this.asignarEvento(e);
				}
			});
			pnlRecargas.setBackground(Color.WHITE);
			pnlRecargas.setLayout(null);
			pnlRecargas.add(getBtnBorrar());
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
			pnlRecargas.add(getScrollPane_1());
			pnlRecargas.add(getBtnActualizarRecargas());
			
			  // Added after the other recharge controls. With a null layout, Swing paints
			  // lower-index children on top, so any control added earlier that overlaps this
			  // 1000x54 strip draws above it.
			  pnlTipoPanelRecarga = new JPanel();
			  pnlTipoPanelRecarga.setFont(new Font("Dialog", Font.PLAIN, 15));
			  pnlTipoPanelRecarga.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			  pnlTipoPanelRecarga.setBackground(Color.WHITE);
			  pnlTipoPanelRecarga.setAlignmentX(0.0f);
			  pnlTipoPanelRecarga.setBounds(10, 11, 1000, 54);
			  pnlRecargas.add(pnlTipoPanelRecarga);
			  
			  btnPaqueticos = new JButton("Ver Paqueticos");
			  btnPaqueticos.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {
					VerPaqueticos();
			  	}
			  });
			  btnPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 20));
			  // Enabled from the start, unlike btnNuevoSim below.
			  btnPaqueticos.setEnabled(true);
			  btnPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			  btnPaqueticos.setBackground(Color.WHITE);
			  btnPaqueticos.setBounds(723, 388, 248, 54);
			  pnlRecargas.add(btnPaqueticos);
			  pnlRecargas.add(getPnlPaqueticos());
			  
			  cmdVerMasProductosRecarga = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			  cmdVerMasProductosRecarga.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {			  		
			  		VentasHelper.OpenVisorProductoRecargasView("Seleccionar Producto", frmPuntoDeVenta); 
					// The products panel is refilled from Tools.arrchkRecargaProducto only after
					// the viewer call returns. Whatever that array holds at that moment is what
					// gets drawn. A failure is only printed, and the click ends there.
					try {
						VentasHelper.LlenarPanelRecargas(pnlProducts, Tools.arrchkRecargaProducto, true);
					} catch (Exception e) {
						e.printStackTrace();
					}			  	
			  	}
			  });
			  // Zero margins leave the whole 58-pixel width for the icon.
			  cmdVerMasProductosRecarga.setMargin(new Insets(0, 0, 0, 0));
			  cmdVerMasProductosRecarga.setFont(new Font("Dialog", Font.BOLD, 15));
			  cmdVerMasProductosRecarga.setBackground(Color.WHITE);
			  // The right edge is 952 + 58 = 1010, which lines up with the type strip above (10 +
			  // 1000 = 1010).
			  cmdVerMasProductosRecarga.setBounds(952, 82, 58, 83);
			  pnlRecargas.add(cmdVerMasProductosRecarga);
			  
			  btnNuevoSim = new JButton("Nuevo SIM");
			  // Hidden and disabled at creation. Both must be changed before a click can reach
			  // recargarICC().
			  btnNuevoSim.setVisible(false);
			  btnNuevoSim.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {
			  		// The button starts hidden and disabled. This visibility check means
			  		// recargarICC() runs only while the button is on screen, even if an action
			  		// event reaches it some other way.
			  		if (btnNuevoSim.isVisible()) {
			  			 recargarICC();
			  		}  			  		
			  	}
			  });
			  btnNuevoSim.setFont(new Font("Dialog", Font.PLAIN, 20));
			  btnNuevoSim.setEnabled(false);
			  btnNuevoSim.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			  btnNuevoSim.setBackground(Color.WHITE);
			  btnNuevoSim.setBounds(10, 313, 134, 66);
			  pnlRecargas.add(btnNuevoSim);
			  
			  JButton cmdVerMasPaqueticos = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			  cmdVerMasPaqueticos.addActionListener(new ActionListener() {
			  	public void actionPerformed(ActionEvent arg0) {
			  		VentasHelper.OpenVisorPaqueticosRecargasView("Seleccionar Paquetico", frmPuntoDeVenta);
			  		 // The same pattern for packages: refill pnlPaqueticos from
			  		 // Tools.arrchkRecargaPaquetico once the viewer call returns, printing any
			  		 // failure.
			  		 try {
						VentasHelper.LlenarPanelPaqueticos(pnlPaqueticos, Tools.arrchkRecargaPaquetico, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
			  	}
			  });
			  cmdVerMasPaqueticos.setMargin(new Insets(0, 0, 0, 0));
			  cmdVerMasPaqueticos.setFont(new Font("Dialog", Font.BOLD, 15));
			  cmdVerMasPaqueticos.setBackground(Color.WHITE);
			  // Same column as the products button (right edge 1010), but lower, at y 250.
			  cmdVerMasPaqueticos.setBounds(952, 250, 58, 83);
			  pnlRecargas.add(cmdVerMasPaqueticos);
		}
		return pnlRecargas;
	}
	/**
	 * Caption for the change amount. It spans x 757 to 853, just left of the value label at 860.
	 */
	private JLabel getlblDevuelta() {
		if (lblDevuelta == null) {
			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevuelta.setBounds(757, 528, 96, 35);
		}
		return lblDevuelta;
	}
	private JLabel gettxtDevuelta() {
		if (txtDevuelta == null) {
			// "---" is shown until a change amount is written into this label. Its right edge is
			// 860 + 150 = 1010, the same as the recharge controls.
			txtDevuelta = new JLabel("---");
			txtDevuelta.setForeground(Color.DARK_GRAY);
			txtDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			txtDevuelta.setBounds(860, 528, 150, 35);
		}
		return txtDevuelta;
	}
	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			lblNewLabel_1 = new JLabel("Jugada");
			lblNewLabel_1.setFont(new Font("Dialog", Font.BOLD, 14));
			lblNewLabel_1.setBounds(28, 159, 72, 16);
		}
		return lblNewLabel_1;
	}
	
}
