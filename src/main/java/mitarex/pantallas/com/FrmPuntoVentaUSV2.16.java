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
 * Builds the point-of-sale window's panels lazily. Each getX method creates its component on the
 * first call and returns that same instance afterwards. Adding an instance to a second container
 * moves it rather than copying it.
 */
public class FrmPuntoVentaUSV2 {

    /**
     * Static, so every instance shares one frame. The exit button hides and disposes whichever
     * frame this field holds at that moment.
     */
    public  static JFrame frmPuntoDeVenta;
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
    /**
     * Static like the frame, so the null check in getTxtFechaLoteria creates the field once for
     * all instances, and later instances reuse that same component.
     */
    public  static JTextField txtFechaLoteria;
    private JButton cmdAnularTicket;
    private JLabel lblAnularTicket;
    private JLabel lblImprimirUltimoTicket;
    private JButton cmdSalir;
    private JFormattedTextField txtNumber;
    BilletesTableModel billeteModel;

    /**
     * Panel of ticket and cash actions. It uses a null layout, so every child needs explicit
     * bounds; a child added without setBounds stays at zero size and never appears.
     */
    private JPanel getPnlManejoTicket() {
        if(pnlManejoTicket == null){
            pnlManejoTicket = new JPanel();
            // Swing delivers key presses only to the focused component, which is why this
            // forwarding to asignarEvento is attached to the panel and again to several children.
            pnlManejoTicket.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            pnlManejoTicket.setBackground(Color.WHITE);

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
                public void actionPerformed(ActionEvent arg0) {
                    FrmListaTickets Obj = new FrmListaTickets(new FrmPuntoVentaUSV2(), false);
                    Obj.frmListaTickets.setVisible(true);
                }
            });
            cmdUltimosTickets.setBackground(Color.WHITE);
            cmdUltimosTickets.setBounds(741, 184, 161, 118);
            pnlManejoTicket.add(cmdUltimosTickets);

            cmdEntregarCuadre = new JButton(Tools.IMG_PAGAR);
            cmdEntregarCuadre.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();
                    obj.frmEntregarCuadre.setVisible(true);
                }
            });
            cmdEntregarCuadre.setBackground(Color.WHITE);
            // Bottom-row buttons are 168 wide and 118 high at y 360, so they end at y 478. Their
            // labels sit at y 489, leaving an 11-pixel gap. The x positions 5, 263, 491 and 738
            // must stay more than 168 apart or the buttons overlap.
            cmdEntregarCuadre.setBounds(5, 360, 168, 118);
            pnlManejoTicket.add(cmdEntregarCuadre);
            
            JLabel lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
            lblEntregaDeCuadre.setForeground(Color.BLACK);
            lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 16));
            lblEntregaDeCuadre.setBounds(5, 489, 201, 27);
            pnlManejoTicket.add(lblEntregaDeCuadre);

            cmdRecibirEfectivo = new JButton(Tools.IMG_PAGAR);
            cmdRecibirEfectivo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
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
                public void actionPerformed(ActionEvent arg0) {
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
                public void actionPerformed(ActionEvent arg0) {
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

            pnlManejoTicket.add(getLblCopiarPreTicket());
            pnlManejoTicket.add(getCmdConsultarTicket_1());

            JButton cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
            cmdCreateAccount.setBackground(Color.WHITE);
            cmdCreateAccount.setBounds(966, 184, 155, 110);
            cmdCreateAccount.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmCrearCliente obj = new FrmCrearCliente();
                    obj.frmCrearCliente.setVisible(true);
                }
            });
            pnlManejoTicket.add(cmdCreateAccount);

            JLabel lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
            lblCreateAccount.setForeground(Color.BLACK);
            lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCreateAccount.setBounds(966, 301, 217, 27);
            pnlManejoTicket.add(lblCreateAccount);

            JButton cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
            cmdComprarBalance.setBackground(Color.WHITE);
            cmdComprarBalance.setBounds(1154, 12, 155, 110);
            cmdComprarBalance.setBackground(Color.WHITE);
            cmdComprarBalance.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmCompraBalance obj = new FrmCompraBalance();
                    obj.frmRecibirEfectivo.setVisible(true);
                }
            });
            pnlManejoTicket.add(cmdComprarBalance);

            JLabel lblComprarBalanceg = new JLabel("Comprar Balance (G)");
            lblComprarBalanceg.setForeground(Color.BLACK);
            lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblComprarBalanceg.setBounds(1154, 128, 168, 27);
            pnlManejoTicket.add(lblComprarBalanceg);

            JButton cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
            cmdEntregarBalanceCliente.setBackground(Color.WHITE);
            cmdEntregarBalanceCliente.setBackground(Color.WHITE);
            cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("ES");
                    obj.frmEntregaBalanceCliente.setVisible(true);
                }
            });
            // Bounds are set after the listener here, but still before the add, which is all the
            // null layout requires.
            cmdEntregarBalanceCliente.setBounds(1154, 184, 155, 110);
            pnlManejoTicket.add(cmdEntregarBalanceCliente);

            JLabel lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
            lblEntregarBalanceh.setForeground(Color.BLACK);
            lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEntregarBalanceh.setBounds(1157, 300, 201, 27);
            pnlManejoTicket.add(lblEntregarBalanceh);
        }
        return pnlManejoTicket;
    }
    private JPanel getPnlRecargas() {
        if(pnlRecargas == null){
            pnlRecargas = new JPanel();
            pnlRecargas.setForeground(Color.DARK_GRAY);
            // componentShown fires every time the panel becomes visible, not only the first time,
            // so the recharge fields are cleared and the phone field refocused on each show.
            pnlRecargas.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentShown(ComponentEvent arg0) {
                    ClearRecargaFields();
                    // txtNumber is created by getTxtNumber while this panel is built below, so it
                    // exists before the panel can ever be shown.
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
     * Builds the ticket table inside its scroll pane. Columns 0 to 4 are addressed by fixed index,
     * so BilletesTableModel must report at least five columns, or getColumn throws.
     */
    private JScrollPane getJpnBilletes() {
        if (jpnBillete == null) {
            // One right-aligned renderer is shared by columns 0 to 3. A renderer only paints each
            // cell in turn, so a single instance can serve several columns.
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment( JLabel.RIGHT );
            billeteModel = new BilletesTableModel();
            tblBillete = new JTable(billeteModel);
            tblBillete.setFont(new Font("Serif", Font.BOLD, 25));
            tblBillete.setRowHeight(26);
            // Column 4 shows an image and is kept narrow and fixed in width, because a click on it
            // deletes the row (see the mouse handler below).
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
            tblBillete.setBounds(50,117,258,221);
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
                public void mouseClicked(MouseEvent e) {
                    // A click on the image column removes that row
                    int colToValidate=4;
                    // rowAtPoint returns -1 for a click below the last row; the row >= 0 check
                    // stops that from reaching removeRow.
                    int row = tblBillete.rowAtPoint(e.getPoint());
                    int col = tblBillete.columnAtPoint(e.getPoint());
                    if (row >= 0 && col == colToValidate) {
                        billeteModel.removeRow(row);
                    }
                }
            });
            // The scroll pane, not the table, is what sits in the null-layout parent, so it
            // receives the placement bounds (x 92, y 124, 477 by 213).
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
     * Display-only field: it is neither focusable nor editable, so the user cannot type into it.
     * It shows "0.00" until other code sets its text.
     */
    private JTextField getTxtFechaLoteria() {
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
     * Built with an image, then setIcon(null) removes it, so this button shows only its white
     * background.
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
                    // Opens the void-ticket dialog only while the button is enabled.
                    if(cmdAnularTicket.isEnabled()){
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
    /**
     * Exit sequence: hide this frame, show the login frame again with an empty password field,
     * then dispose this frame. Clearing the password means the next login starts from a blank
     * field.
     */
    private JButton getCmdSalir() {
        if (cmdSalir == null) {
            cmdSalir = new JButton("Salir (ESC)");
            // Not focusable, so clicking it leaves keyboard focus on whichever component already
            // had it.
            cmdSalir.setFocusable(false);
            cmdSalir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                	frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmLogin.login.txtPassword.setText("");
                	frmPuntoDeVenta.dispose();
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
}
