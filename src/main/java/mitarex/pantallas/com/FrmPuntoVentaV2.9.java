package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ImageRenderer;
import tools.Tools;
import tools.VentasHelper;

/**
 * Point-of-sale form built from lazily created panels. Each getter builds its component on first
 * call and returns the same instance afterwards. Panels use absolute positioning, so every child
 * needs explicit bounds.
 */
public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JTable tblBillete;
	private JScrollPane jpnBillete;
	
	private JButton cmdListadoCuadre;
	private JButton cmdRegistrarGasto;
	private JButton cmdRecibirEfectivo;
	private JLabel lblBanca;
	private JButton cmdEntregarCuadre;
	private JLabel lblBancaNombre;
	private JLabel lblFecha;
	private JLabel lblUsuario;
	private JLabel lblUser;
	public static JTextField txtFechaLoteria;
	private JFormattedTextField txtNumber;

	BilletesTableModel billeteModel;
	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	private JButton cmdProcesarNomina;
	private JLabel lblNominag;
	private JPanel pnlPaqueticos;
	private JButton btnPaqueticos;
	private JPanel pnlTipoPanelRecarga;

	/**
	 * Ticket-handling panel. Every button opens its own window or view, with the main frame as
	 * owner where a helper takes one.
	 */
	private JPanel getPnlManejoTicket() {
		if (pnlManejoTicket == null) {

			pnlManejoTicket = new JPanel();
			// This only fires while the panel itself has keyboard focus. It hands the key to the
			// shared dispatcher.
			pnlManejoTicket.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlManejoTicket.setBackground(Color.WHITE);
			// With no layout manager, each button and label added below is placed by its setBounds
			// call. Overlapping or missing bounds show up directly on screen.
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
			lblUltimosTicketsu.setBounds(551, 258, 160, 27);
			pnlManejoTicket.add(lblUltimosTicketsu);
			
			JButton cmdUltimosTickets;
			cmdUltimosTickets = new JButton(Tools.IMG_ULTIMOSTICKETB);
			cmdUltimosTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Each click builds a new FrmPuntoVentaV2 as the owner of the ticket list,
					// rather than passing this instance.
					FrmListaTickets Obj = new FrmListaTickets(new FrmPuntoVentaV2(""), true);
					Obj.frmListaTickets.setVisible(true);
				}
			});
			cmdUltimosTickets.setBackground(Color.WHITE);
			cmdUltimosTickets.setBounds(551, 148, 155, 110);
			pnlManejoTicket.add(cmdUltimosTickets);

			cmdEntregarCuadre = new JButton(Tools.IMG_ENTREGAB);
			cmdEntregarCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);
				}
			});
			cmdEntregarCuadre.setBackground(Color.WHITE);
			cmdEntregarCuadre.setBounds(5, 325, 155, 110);
			pnlManejoTicket.add(cmdEntregarCuadre);

			lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
			lblEntregaDeCuadre.setForeground(Color.BLACK);
			lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblEntregaDeCuadre.setBounds(5, 441, 162, 27);
			pnlManejoTicket.add(lblEntregaDeCuadre);

			cmdRecibirEfectivo = new JButton(Tools.IMG_RECIBIREFECTIVOB);
			cmdRecibirEfectivo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
			cmdRecibirEfectivo.setBackground(Color.WHITE);
			cmdRecibirEfectivo.setBounds(191, 325, 155, 110);
			pnlManejoTicket.add(cmdRecibirEfectivo);

			lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
			lblRecibirEfectivor.setForeground(Color.BLACK);
			lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRecibirEfectivor.setBounds(191, 441, 155, 27);
			pnlManejoTicket.add(lblRecibirEfectivor);

			cmdListadoCuadre = new JButton(Tools.IMG_TRANSACCIONESB);
			cmdListadoCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaTransacciones Obj = new FrmListaTransacciones();
					Obj.frmListaTransacciones.setVisible(true);
				}
			});
			cmdListadoCuadre.setBackground(Color.WHITE);
			cmdListadoCuadre.setBounds(372, 325, 155, 110);
			pnlManejoTicket.add(cmdListadoCuadre);

			lblListaDeCuadres = new JLabel("Lista de Cuadres (X)");
			lblListaDeCuadres.setForeground(Color.BLACK);
			lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblListaDeCuadres.setBounds(372, 441, 162, 27);
			pnlManejoTicket.add(lblListaDeCuadres);

			cmdRegistrarGasto = new JButton(Tools.IMG_GASTOSB);
			cmdRegistrarGasto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmAdmGastos obj = new FrmAdmGastos();
					obj.frmAdmGastos.setVisible(true);
				}
			});
			cmdRegistrarGasto.setBackground(Color.WHITE);
			cmdRegistrarGasto.setBounds(551, 325, 155, 110);
			pnlManejoTicket.add(cmdRegistrarGasto);

			lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
			lblRegistrarGastosg.setForeground(Color.BLACK);
			lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRegistrarGastosg.setBounds(551, 441, 155, 27);
			pnlManejoTicket.add(lblRegistrarGastosg);
			pnlManejoTicket.add(getLabel_6());
			pnlManejoTicket.add(getLabel_11());

			pnlManejoTicket.add(getCmdCreateAccount());
			pnlManejoTicket.add(getLblCreateAccount());
			pnlManejoTicket.add(getCmdComprarBalance());
			pnlManejoTicket.add(getCmdEntregarBalanceCliente());
			pnlManejoTicket.add(getLblEntregarBalanceh());
			pnlManejoTicket.add(getLblComprarBalanceg());

			cmdProcesarNomina = new JButton(Tools.IMG_RECIBIREFECTIVOB);
			cmdProcesarNomina.setBackground(Color.WHITE);
			cmdProcesarNomina.setBounds(1066, 325, 155, 110);
			cmdProcesarNomina.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmAdmNominaEmpleado obj = new FrmAdmNominaEmpleado();
					obj.frmAdmNominaEmpleado.setVisible(true);
				}
			});
			pnlManejoTicket.add(cmdProcesarNomina);

			lblNominag = new JLabel("Nomina (H)");
			lblNominag.setForeground(Color.BLACK);
			lblNominag.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblNominag.setBounds(1066, 441, 155, 27);
			pnlManejoTicket.add(lblNominag);
			
			JButton cmdJVRetiro;
			cmdJVRetiro = new JButton(Tools.IMG_MONEYOUT);
			cmdJVRetiro.setBackground(Color.WHITE);
			cmdJVRetiro.setBounds(191, 473, 155, 110);
			cmdJVRetiro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Both virtual-game buttons pass the main frame as owner, together with the
					// title shown on the opened view.
					VentasHelper.OpenJVWithDrawalView("Retiro Juego Virtual",frmPuntoDeVenta);
				}
			});
			
			pnlManejoTicket.add(cmdJVRetiro);
			
			JButton cmdJVDeposito;
			cmdJVDeposito = new JButton(Tools.IMG_MONEYIN);
			cmdJVDeposito.setBackground(Color.WHITE);
			cmdJVDeposito.setBounds(5, 473, 155, 110);
			cmdJVDeposito.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.OpenJVDepositView("Deposito Juego Virtual",frmPuntoDeVenta);
				}
			});
			pnlManejoTicket.add(cmdJVDeposito);
			
			JLabel lblDepositoJuegoVirtual = new JLabel("Deposito Juego Virtual");
			lblDepositoJuegoVirtual.setForeground(Color.BLACK);
			lblDepositoJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblDepositoJuegoVirtual.setBounds(5, 589, 162, 27);
			pnlManejoTicket.add(lblDepositoJuegoVirtual);
			
			JLabel lblRetiroJuegoVirtual = new JLabel("Retiro Juego Virtual");
			lblRetiroJuegoVirtual.setForeground(Color.BLACK);
			lblRetiroJuegoVirtual.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblRetiroJuegoVirtual.setBounds(194, 589, 201, 27);
			pnlManejoTicket.add(lblRetiroJuegoVirtual);
		}
		return pnlManejoTicket;
	}

	/**
	 * Top-up panel. Its fields are reset every time it becomes visible.
	 */
	private JPanel getPnlRecargas() {
		if (pnlRecargas == null) {
			pnlRecargas = new JPanel();
			pnlRecargas.setForeground(Color.DARK_GRAY);
			pnlRecargas.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					ClearRecargaFields();
					// This depends on getTxtNumber(), called further down during construction,
					// having set txtNumber before the panel is first shown.
					txtNumber.requestFocus();

				}
			});
			pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
			pnlRecargas.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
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
			
			pnlTipoPanelRecarga = new JPanel();
			pnlTipoPanelRecarga.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlTipoPanelRecarga.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlTipoPanelRecarga.setBackground(Color.WHITE);
			pnlTipoPanelRecarga.setAlignmentX(0.0f);
			pnlTipoPanelRecarga.setBounds(10, 11, 1000, 54);
			pnlRecargas.add(pnlTipoPanelRecarga);
			
			pnlRecargas.add(getPnlPaqueticos());
			
			btnPaqueticos = new JButton("Ver Paqueticos");
			btnPaqueticos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VerPaqueticos();
			}

			});
			btnPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnPaqueticos.setEnabled(true);
			btnPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnPaqueticos.setBackground(Color.WHITE);
			btnPaqueticos.setBounds(742, 401, 248, 54);
			pnlRecargas.add(btnPaqueticos);
			pnlRecargas.add(getCmdVerMasProductosRecarga());
			JButton cmdVerMasPaqueticos;
			cmdVerMasPaqueticos = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasPaqueticos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.OpenVisorPaqueticosRecargasView("Seleccionar Paquetico",frmPuntoDeVenta);
					// The package panel is refilled after the viewer call, with the third argument
					// set to true.
					try {
						VentasHelper.LlenarPanelPaqueticos(pnlPaqueticos, Tools.arrchkRecargaPaquetico,true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			cmdVerMasPaqueticos.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasPaqueticos.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasPaqueticos.setBackground(Color.WHITE);
			cmdVerMasPaqueticos.setBounds(952, 261, 58, 83);
			pnlRecargas.add(cmdVerMasPaqueticos);			
		}
		
		return pnlRecargas;
	}
	/**
	 * Package panel, hidden at creation and filled later by VentasHelper.LlenarPanelPaqueticos.
	 */
	private JPanel getPnlPaqueticos() {
		if (pnlPaqueticos == null) {
			pnlPaqueticos = new JPanel();
			pnlPaqueticos.setVisible(false);
			pnlPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlPaqueticos.setBackground(Color.WHITE);
			pnlPaqueticos.setBounds(462, 204, 488, 194);

		
			// Setting this titled border replaces the bevel border set above, since a component
			// keeps only its last border.
			TitledBorder border = new TitledBorder(" PAQUETICOS ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.CENTER);	
			pnlPaqueticos.setBorder(border);
		
			// The cast holds because a new JPanel starts with a FlowLayout and none is set before
			// this point.
			FlowLayout flowLayout = (FlowLayout) pnlPaqueticos.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			// Zero gaps with left alignment pack the package entries edge to edge from the
			// top-left corner.
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlPaqueticos.setAlignmentX(0.0f);
			}
		return pnlPaqueticos;
	}

	private JScrollPane getJpnBilletes() {
	    if (jpnBillete == null) {
	    	
	        // Right-aligned renderer shared by the numeric columns
	        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
	        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
	    	
	        billeteModel = new BilletesTableModel();
	        
	        tblBillete = new JTable(billeteModel);

	        tblBillete.setFont(new Font("Serif", Font.BOLD, 25));

	        tblBillete.setRowHeight(26);
	       
			// Columns are addressed by index, so the model must expose at least five columns or
			// these calls throw. Column 4 holds the image that removes a row when clicked.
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
	        // Row selection is also on by default, so enabling column selection switches the table
	        // to single-cell selection.
	        tblBillete.setColumnSelectionAllowed(true);
	        tblBillete.setPreferredScrollableViewportSize(new Dimension(500, 80));
	        tblBillete.setBounds(50, 117, 258, 221);
	        
			tblBillete.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {

				}
			});

	        // Clicking the image column removes that row
	        tblBillete.addMouseListener(new MouseAdapter() {
	            @Override
	            public void mouseClicked(MouseEvent e) {
	    			// Must match the column given the ImageRenderer below. Clicking any other
	    			// column leaves the ticket unchanged.
	    			final int colToValidate = 4;
	            	int row = tblBillete.rowAtPoint(e.getPoint());
	            	int col = tblBillete.columnAtPoint(e.getPoint());

	                // rowAtPoint returns -1 for clicks below the last row, so the check keeps
	                // removeRow from getting an invalid index.
	                if (row >= 0 && col == colToValidate) {
	                    billeteModel.removeRow(row);
	                    // The total is recalculated after the removal, so it never counts the
	                    // deleted row.
	                    calcularMontoTotalBillete();
	                }
	            }
	        });

	        // The table is placed inside a scroll pane, so the header and scrolling come from the
	        // pane. The pane's bounds, not the table's, set its place on the form.
	        jpnBillete = new JScrollPane(tblBillete);
	        jpnBillete.setBounds(92, 124, 477, 213);
	        // Keys pressed while the scroll pane has focus go through the same dispatcher as the
	        // other panels.
	        jpnBillete.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
	    }
	    return jpnBillete;
	}

	private JLabel getLblBanca() {
		if (lblBanca == null) {
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBanca.setBounds(376, 21, 120, 23);
		}
		return lblBanca;
	}

	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("Banca Sabrosa");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblBancaNombre.setBounds(466, 21, 258, 23);
		}
		return lblBancaNombre;
	}

	private JLabel getLblFecha() {
		if (lblFecha == null) {
			lblFecha = new JLabel("Fecha");
			lblFecha.setFocusable(false);
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 20));
			lblFecha.setBounds(725, 0, 108, 35);
		}
		return lblFecha;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(466, 0, 258, 20);
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 14));
		}
		return lblUsuario;
	}

	private JLabel getLblUser() {
		if (lblUser == null) {
			lblUser = new JLabel("Usuario");
			lblUser.setBounds(376, 0, 99, 20);
			lblUser.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblUser;
	}

	/**
	 * The field is static, so only the first form instance creates this component, and later
	 * instances get the same one. Swing lets a component have one parent, so adding it to a second
	 * frame moves it there.
	 */
	private JTextField getTxtFechaLoteria() {
		if (txtFechaLoteria == null) {
			txtFechaLoteria = new JTextField();
			// It is neither focusable nor editable, so it only displays values set in code. It
			// starts at "0.00".
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 22));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
			txtFechaLoteria.setBounds(832, 0, 269, 44);
		}
		return txtFechaLoteria;
	}
}
