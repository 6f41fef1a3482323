package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ImageRenderer;
import tools.Tools;

/**
 * Main point-of-sale screen. Every component is built lazily by its getter on the first call, and
 * later calls return that same instance, so a getter's setup code runs once per field.
 */
public class FrmPuntoVentaUS {
    
    /**
     * Static, so every FrmPuntoVentaUS shares this one frame, and cmdSalir can hide and dispose it
     * through the class name.
     */
    public static JFrame frmPuntoDeVenta;
    private JPanel pnlManejoTicket;
    private JPanel pnlRecargas;
    private JTable tblBillete;
    private JScrollPane jpnBillete;
    private JButton button_2;
    private JButton cmdRegistrarGasto;
    private JButton cmdRecibirEfectivo;
    private JLabel lblBanca;
    private JButton cmdEntregarCuadre;
    private JLabel lblBancaNombre;
    private JLabel lblFecha;
    private JLabel lblUsuario;
    private JLabel lblUser;
    private JButton cmdFacturar;
    public static JTextField txtFechaLoteria;
    private JButton cmdAnularTicket;
    private JLabel lblAnularTicket;
    private JLabel lblImprimirUltimoTicket;
    private JButton cmdSalir;
    private JButton cmdPagar;
    private JLabel lblPagarTicket;

    private JFormattedTextField txtNumber;
 
    BilletesTableModel billeteModel;
    JCheckBox chkCortaPapelINT;

    private JLabel lblUltimoTicketINT;
    /**
     * The box starts selected, so cutting paper is on unless the user clears it.
     */
    private JCheckBox getChkCortaPapelINT() {
        if (chkCortaPapelINT == null) {
            chkCortaPapelINT = new javax.swing.JCheckBox("Cut Paper"); //NOI18N
            chkCortaPapelINT.setSelected(true);
            chkCortaPapelINT.setFont(new java.awt.Font("Dialog",0, 14)); // NOI18N
            chkCortaPapelINT.setBackground(java.awt.Color.WHITE);
            chkCortaPapelINT.setBounds(1194, 174, 132, 24);
        }
        return chkCortaPapelINT;
    }
    private JLabel getLblUltimoTicketINT() {
        if (lblUltimoTicketINT == null) {
            lblUltimoTicketINT = new JLabel("Last Ticket");
            lblUltimoTicketINT.setBounds(1198, 78, 117, 35);
            lblUltimoTicketINT.setForeground(Color.DARK_GRAY);
            lblUltimoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
        }
        return lblUltimoTicketINT;
    }
    /**
     * Ticket-handling panel of large icon buttons with a bold label under each. Each button sits
     * 118 px tall with its label just below it, for example button y=12 and label y=129.
     */
    private JPanel getPnlManejoTicket() {
	if (pnlManejoTicket == null) {
            pnlManejoTicket = new JPanel();
            // Key presses while the panel has focus go to asignarEvento, the same handler the
            // buttons and the table scroll pane use.
            pnlManejoTicket.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            pnlManejoTicket.setBackground(Color.WHITE);
            // Null layout: each child's setBounds call is its final position and size, and a child
            // without bounds stays invisible at size zero.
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
            lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblUltimosTicketsu.setBounds(739, 301, 217, 27);
            pnlManejoTicket.add(lblUltimosTicketsu);

            JButton cmdUltimosTickets = new JButton(Tools.IMG_IMPRIMIR);
            cmdUltimosTickets.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {

                    // Every click builds a new list window, and earlier ones stay open until
                    // closed.
                    FrmListaTickets Obj = new FrmListaTickets(null, new FrmPuntoVentaUS(),false);
                    Obj.frmListaTickets.setVisible(true);
                }
            });
            cmdUltimosTickets.setBackground(Color.WHITE);
            cmdUltimosTickets.setBounds(741, 184, 161, 118);
            pnlManejoTicket.add(cmdUltimosTickets);

            cmdEntregarCuadre = new JButton(Tools.IMG_PAGAR);
            cmdEntregarCuadre.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmEntregarCuadre, so several can be open at once.
                    FrmEntregarCuadre obj = new FrmEntregarCuadre();
                    obj.frmEntregarCuadre.setVisible(true);
                }
            });
            cmdEntregarCuadre.setBackground(Color.WHITE);
            // Second row of buttons starts at y=360, and their labels start at y=489.
            cmdEntregarCuadre.setBounds(5, 360, 168, 118);
            pnlManejoTicket.add(cmdEntregarCuadre);

            JLabel lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
            lblEntregaDeCuadre.setForeground(Color.BLACK);
            lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblEntregaDeCuadre.setBounds(5, 489, 201, 27);
            pnlManejoTicket.add(lblEntregaDeCuadre);

            cmdRecibirEfectivo = new JButton(Tools.IMG_PAGAR);
            cmdRecibirEfectivo.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmRecibirEfectivo window.
                    FrmRecibirEfectivo obj = new FrmRecibirEfectivo();
                    obj.frmRecibirEfectivo.setVisible(true);
                }
            });
            cmdRecibirEfectivo.setBackground(Color.WHITE);
            cmdRecibirEfectivo.setBounds(263, 360, 168, 118);
            pnlManejoTicket.add(cmdRecibirEfectivo);

            JLabel lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
            lblRecibirEfectivor.setForeground(Color.BLACK);
            lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblRecibirEfectivor.setBounds(263, 489, 201, 27);
            pnlManejoTicket.add(lblRecibirEfectivor);

            button_2 = new JButton(Tools.IMG_PAGAR);
            button_2.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmListaTransacciones window.
                    FrmListaTransacciones Obj = new FrmListaTransacciones();
                    Obj.frmListaTransacciones.setVisible(true);
                }
            });
            button_2.setBackground(Color.WHITE);
            button_2.setBounds(491, 360, 168, 118);
            pnlManejoTicket.add(button_2);

            JLabel lblListaDeCuadres = new JLabel("Lista de Cuadres (X)");
            lblListaDeCuadres.setForeground(Color.BLACK);
            lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblListaDeCuadres.setBounds(491, 489, 201, 27);
            pnlManejoTicket.add(lblListaDeCuadres);
            cmdRegistrarGasto = new JButton(Tools.IMG_PAGAR);
            cmdRegistrarGasto.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmAdmGastos window.
                    FrmAdmGastos obj = new FrmAdmGastos();
                    obj.frmAdmGastos.setVisible(true);
                }
            });
            cmdRegistrarGasto.setBackground(Color.WHITE);
            cmdRegistrarGasto.setBounds(738, 360, 168, 118);
            pnlManejoTicket.add(cmdRegistrarGasto);

            JLabel lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
            lblRegistrarGastosg.setForeground(Color.BLACK);
            lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblRegistrarGastosg.setBounds(738, 489, 201, 27);
            pnlManejoTicket.add(lblRegistrarGastosg);
            pnlManejoTicket.add(getCmdConsultarTicket_1());
            pnlManejoTicket.add(getLblVisualizarTicket_1());

        }
	return pnlManejoTicket;
    }

    /**
     * Panel for phone recharges: digit keypad, number and amount fields with confirmation copies,
     * and product selection.
     */
    private JPanel getPnlRecargas() {
	if (pnlRecargas == null) {
            pnlRecargas = new JPanel();
            pnlRecargas.setForeground(Color.DARK_GRAY);
            // componentShown fires each time the panel becomes visible, not only the first time,
            // so the recharge fields are cleared on every return to this panel.
            pnlRecargas.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {
                    ClearRecargaFields();
                    // Relies on getTxtNumber(), added below, having set txtNumber before the panel
                    // is first shown.
                    txtNumber.requestFocus();
                }
            });
            pnlRecargas.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
            pnlRecargas.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            pnlRecargas.setBackground(Color.WHITE);
            // With a null layout nothing is positioned for the children, so every component added
            // here must set its own bounds.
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
	}
	return pnlRecargas;
    }

    /**
     * Builds the ticket-line table inside its scroll pane. The column setup below indexes columns
     * 0 to 4, so BilletesTableModel must report at least five columns, or getColumn throws.
     */
    private JScrollPane getJpnBilletes() {
	if (jpnBillete == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            billeteModel = new BilletesTableModel();
            tblBillete = new JTable(billeteModel);
            tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
            tblBillete.setRowHeight(26);
            // Column 4 shows an image per row and also serves as the delete target in the mouse
            // listener below, so the two must use the same index.
            tblBillete.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());

            // Narrow fixed width for the image column. It cannot be resized, so the user cannot
            // widen it.
            tblBillete.getColumnModel().getColumn(4).setPreferredWidth(20);
            tblBillete.getColumnModel().getColumn(4).setResizable(false);
            tblBillete.getColumnModel().getColumn(1).setResizable(false);
            tblBillete.getColumnModel().getColumn(2).setResizable(false);

            // One renderer instance is shared by columns 0 to 3. This works because the renderer's
            // only state is the right alignment set above.
            tblBillete.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblBillete.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblBillete.setColumnSelectionAllowed(true);

            // Sets the size the scroll pane asks for (500x80). With the null-layout parent, the
            // scroll pane's own setBounds below decides the real size.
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
                @Override
                public void mouseClicked(MouseEvent e) {
                    // a click on the image column removes that row
                    int colToValidate = 4;
                    // rowAtPoint returns -1 for a click below the last row, which the check below
                    // rejects.
                    int row = tblBillete.rowAtPoint(e.getPoint());
                    int col = tblBillete.columnAtPoint(e.getPoint());

                    if (row >= 0 && col == colToValidate) {
                        // No row sorter is installed, so the view row from rowAtPoint is the same
                        // index the model uses in removeRow.
                        billeteModel.removeRow(row);
                    }
                }
            });
            // Only the scroll pane is added to the screen. Its viewport lays out the table.
            jpnBillete = new JScrollPane(tblBillete);

            
            jpnBillete.setBounds(92, 124, 477, 213);
            // The scroll pane forwards keys to asignarEvento as the other components do.
            jpnBillete.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
	}
	return jpnBillete;
    }

    /**
     * Static caption. The value next to it comes from getLblBancaNombre.
     */
    private JLabel getLblBanca() {
	if (lblBanca == null) {
            lblBanca = new JLabel("Banca");
            lblBanca.setFont(new Font("Dialog", Font.BOLD, 16));
            lblBanca.setBounds(376, 21, 120, 23);
	}
	return lblBanca;
    }

    private JLabel getLblBancaNombre() {
	if (lblBancaNombre == null) {
            lblBancaNombre = new JLabel("Banca Sabrosa");
            lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblBancaNombre.setBounds(434, 18, 314, 28);
	}
	return lblBancaNombre;
    }

    private JLabel getLblFecha() {
	if (lblFecha == null) {
            lblFecha = new JLabel("Fecha");
            lblFecha.setFocusable(false);
            lblFecha.setFont(new Font("Dialog", Font.BOLD, 20));
            lblFecha.setBounds(756, 0, 145, 35);
	}
	return lblFecha;
    }

    /**
     * lblUsuario holds the user name. lblUser below is the bold caption beside it.
     */
    private JLabel getLblUsuario() {
	if (lblUsuario == null) {
            lblUsuario = new JLabel("Usuario");
            lblUsuario.setBounds(453, 0, 295, 23);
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

    private JButton getCmdFacturar() {
	if (cmdFacturar == null) {
            cmdFacturar = new JButton("Imprimir (F12)");
            cmdFacturar.setHorizontalAlignment(SwingConstants.LEFT);
            cmdFacturar.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent arg0) {
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                }
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            cmdFacturar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                }
            });
            cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdFacturar.setBounds(508, 483, 161, 39);
	}
	return cmdFacturar;
    }

    /**
     * Read-only, non-focusable display field. Its value comes only from code, starting at "0.00".
     */
    private JTextField getTxtFechaLoteria() {
	// txtFechaLoteria is static, so this null check covers all instances. A second screen gets the
	// field the first one built, and adding it to a second container takes it out of the first,
	// because a Swing component has only one parent.
	if (txtFechaLoteria == null) {
            txtFechaLoteria = new JTextField();
            txtFechaLoteria.setFocusable(false);
            txtFechaLoteria.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent arg0) {
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                }
                @Override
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
            txtFechaLoteria.setBounds(900, 0, 269, 44);
	}
	return txtFechaLoteria;
    }

    /**
     * Button for voiding a ticket, placed at the top-left of the ticket panel.
     */
    private JButton getCmdAnularTicket() {
	if (cmdAnularTicket == null) {
            cmdAnularTicket = new JButton(Tools.IMG_ANULAR);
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
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Opens the void dialog only while the button is enabled.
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
            lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblAnularTicket.setBounds(12, 129, 161, 27);
	}
	return lblAnularTicket;
    }

    private JLabel getLblImprimirUltimoTicket() {
	if (lblImprimirUltimoTicket == null) {
            lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo Ticket (I)");
            lblImprimirUltimoTicket.setForeground(Color.BLACK);
            lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblImprimirUltimoTicket.setBounds(228, 129, 250, 27);
	}
	return lblImprimirUltimoTicket;
    }

    private JButton getCmdSalir() {
	if (cmdSalir == null) {
            cmdSalir = new JButton("Salir (ESC)");
            // Not focusable, so clicking Salir does not take keyboard focus away from the
            // component that had it.
            cmdSalir.setFocusable(false);
            cmdSalir.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Order matters. The login frame is shown before this frame is disposed, so a
                    // displayable window always remains and AWT does not see the application as
                    // closed.
                    frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    // Clears the password left from the previous login before the login screen is
                    // used again.
                    FrmLogin.login.txtPassword.setText("");
                    // The static frmPuntoDeVenta still refers to the disposed frame after this.
                    FrmPuntoVentaUS.frmPuntoDeVenta.dispose();
                }
            });
            cmdSalir.setBounds(1179, 5, 158, 39);
            cmdSalir.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
	}
	return cmdSalir;
    }

    /**
     * Button for paying a ticket, in the top row next to the void and reprint actions.
     */
    private JButton getCmdPagar() {
	if (cmdPagar == null) {
            cmdPagar = new JButton(Tools.IMG_PAGAR);
            cmdPagar.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            cmdPagar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // Each click creates a new FrmPagarTicket window.
                    FrmPagarTicket Obj = new FrmPagarTicket();
                    Obj.frmPagarTicket.setVisible(true);
                }
            });
            cmdPagar.setBackground(Color.WHITE);
            cmdPagar.setBounds(491, 12, 168, 118);
	}
	return cmdPagar;
    }

    private JLabel getLblPagarTicket() {
	if (lblPagarTicket == null) {
            lblPagarTicket = new JLabel("Pagar Ticket (P)");
            lblPagarTicket.setForeground(Color.BLACK);
            lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblPagarTicket.setBounds(490, 129, 201, 27);
	}
	return lblPagarTicket;
    }
}
