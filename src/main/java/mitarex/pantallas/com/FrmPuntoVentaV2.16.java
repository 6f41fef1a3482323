package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.ImageRenderer;
import mitarex.negocio.com.JugadaBilleteGanamas;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import special.games.Pick4Pick5TableModelLocal;
import tools.LTKPrinterService;
import tools.SpecialLotteryAmountFilter;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaV2 {

    public static JFrame frmPuntoDeVenta;

    private JButton cmdAnularGM, cmdLimpiarGM, cmdImprimirGM;
    private JLabel label_10, lblDevueltaBilleteGanamas, label_12, label_13;
    BilletesGanamasTableModel billeteGanamasModel;
    public static JFormattedTextField txtBolaAzul1;
    private JTextField txtMontoTotalBilleteGanamas;
    private JCheckBox chkCortaPapelPegamas;
    private JButton cmdEscanearTicket;
    public static JLabel lblMensajeBilletesGM;
    private JButton btnPremios;
    private JPanel panel_1;
    private JLabel lblNewLabel_1INT;
    private JLabel lblNewLabel_2INT;
    private JTextField txtMontoINT;
    private JButton btnAgregarINT;
    private JScrollPane jPnlPick4;
    private JTable tblPick4INT;
    Pick4Pick5TableModelLocal pick4ModelINT;
    
    /**
     * Built on first call. Later calls return the same button, so its listeners are attached only
     * once.
     */
    private JButton getCmdAnularGM() {
        if (cmdAnularGM == null) {
            cmdAnularGM = new JButton("Anular Ticket");
            cmdAnularGM.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {


                    txtBolaAzul1.setText("0");

                    FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_GANAMAS);
                    obj.frmListaBilletes.setVisible(true);
                }
            });
            cmdAnularGM.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdAnularGM.setBounds(574, 268, 158, 39);
            cmdAnularGM.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent arg0) {
                    // Key presses go to asignarEvento so the same key handling applies while this
                    // button has focus.
                    asignarEvento(arg0);
                }


            });
        }
        return cmdAnularGM;
    }
    
    
    
    private JCheckBox getChkCortaPapelPegamas() {
        if (chkCortaPapelPegamas == null) {
            chkCortaPapelPegamas = new JCheckBox("Corta Papel");
            // Selected by default. Its state is read at print time and passed to
            // crearDataBilleteGanamas.
            chkCortaPapelPegamas.setSelected(true);
            chkCortaPapelPegamas.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkCortaPapelPegamas.setBackground(Color.WHITE);
            chkCortaPapelPegamas.setBounds(47, 384, 132, 24);
        }
        return chkCortaPapelPegamas;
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

                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0
                    );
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
    
    
    
    /**
     * Runs every check without stopping at the first failure, so several error dialogs can appear
     * in a row. Returns true only if all checks pass.
     */
    private Boolean ValidarBilleteGanamas() {
        Boolean Result = true;
        Double cnt = 0D;

        for (JugadaBilleteGanamas obj : billeteGanamasModel.dataJugadas) {
            cnt += obj.getCantidad();
        }

        if (billeteGanamasModel.dataJugadas.size() == 0) {
            Result = false;
            mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR,"");
        }

        if (txtMontoTotalBilleteGanamas.getText().isEmpty()) {
            Result = false;
            mostrarMensaje("El Monto total no debe estar en blanco",Tools.MENSAJE_ERROR,"");
        }

        // Validar que la cantidad venga igual al numero de tickets
        if (Tools.TicketFree == true) {
            // Quantities are summed as doubles and both sides are truncated with intValue. For
            // example, 1.5 + 1.5 = 3.0 matches a free count of 3, while a sum of 2.9 compares as
            // 2.
            if (Tools.TicketFreeCnt.intValue() != cnt.intValue()) {
                Result = false;
                mostrarMensaje("La cantidad de jugadas debe ser igual a la cantidad de jugadas gratis", Tools.MENSAJE_ERROR,"");
            }
        }



        if (Tools.config.getIndMostrarLogo()) {
            // This is the same file printed in facturarBilleteGanamas. While logos are enabled and
            // the file is absent, no ticket can be issued.
            java.io.File f = new java.io.File(Tools.getPath() + ".logobillete.png");
            if (!f.exists() && !f.isDirectory()) {
                Result = false;
                mostrarMensaje("No posee logo de billete",Tools.MENSAJE_ERROR, "");
            }
        }


        return Result;
    }
    
    
    
    /**
     * Validates the ticket, then confirms it (or asks for the amount received in one-time mode),
     * saves the plays through GuardarBillete, prints and clears. Any exception along the way ends
     * in an error message instead of propagating.
     */
    private void facturarBilleteGanamas() {
        Gson ObjConvert = new Gson();
        String jugadas = "";
        WebServiceHelper ObjSer = new WebServiceHelper();
        ArrayList<JugadaBilleteGanamas> lstJugadas = new ArrayList<>();
        JugadaBilleteGanamas ObjJugada = null;
        SoapObject ObjResult = null;
        String montoRecibido;
        Integer opcion = 0;
        Double monto, valor;

        try {
            // Clears the change from the previous sale before validating, so a failed attempt
            // shows no stale value.
            lblDevueltaBilleteGanamas.setText("");
            if (this.ValidarBilleteGanamas()) {

                // Producto one-time: se pide el monto recibido en lugar de confirmar el registro
                if (Tools.config.getIndProductoOneTime()) {

                    montoRecibido = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);
                    // Every branch here leaves opcion at 0, so in this mode the ticket is
                    // registered whether the entered amount is positive, zero or blank. The amount
                    // only drives the change label. A non-numeric entry makes Double.valueOf
                    // throw, the outer catch shows its message, and nothing is saved.
                    if (!montoRecibido.toString().equals(null) && !montoRecibido.toString().equals("")) {

                        valor = Double.valueOf(montoRecibido);

                        if (valor > 0) {
                            opcion = 0;
                            // Commas are stripped before parsing because the total field may hold
                            // thousands separators. For example, a total of "1,250.00" with 2000
                            // received shows 750 as change.
                            monto = Double.parseDouble(txtMontoTotalBilleteGanamas.getText().replace(",", "").toString());
                            lblDevueltaBilleteGanamas.setText(Tools.formatMonto(valor - monto));
                        } else {
                            opcion = 0;
                        }
                    } else {
                        opcion = 0;
                    }

                } else {
                    Object[] options = {"Si", "No"};
                    // Only index 0 ("Si") continues. "No" returns 1, and closing the dialog
                    // returns -1 (CLOSED_OPTION), which also skips saving.
                    opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar el ticket?", "Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                }

                if (opcion.equals(0)) {

                    // Only these six fields are copied into the list sent as JSON, so any other
                    // field of a row does not reach the server.
                    for (JugadaBilleteGanamas jugada : billeteGanamasModel.dataJugadas) {
                        ObjJugada = new JugadaBilleteGanamas();
                        ObjJugada.setMonto(jugada.getMonto());
                        ObjJugada.setBolaAzul(jugada.getBolaAzul());
                        ObjJugada.setBolaRoja(jugada.getBolaRoja());
                        ObjJugada.setBolaBlanca(jugada.getBolaBlanca());
                        ObjJugada.setJugada(jugada.getJugada());
                        ObjJugada.setCantidad(jugada.getCantidad());
                        lstJugadas.add(ObjJugada);

                    }

                    // jugadas starts empty, so after this it holds exactly the JSON array of the
                    // plays.
                    jugadas += ObjConvert.toJson(lstJugadas);

                    ObjResult = ObjSer.GuardarBillete(jugadas, Tools.BILLETE_GANAMAS);

                    // A reply ErrorCode of 100 sets opcion to -1, so printing, the success message
                    // and clearing are all skipped for that response.
                    if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
                        opcion = -1;
                    }

                    if (opcion.equals(0)) {

                        // By this point the ticket is already saved on the server. A print failure
                        // is rethrown with a fixed message, the original cause is dropped, and the
                        // form is left uncleared.
                        try {

                            String dataToPrint = VentasHelper.crearDataBilleteGanamas(ObjResult, false, false, chkCortaPapelPegamas.isSelected());

                            // The logo goes out first as raw ESC/POS bytes so it prints above the
                            // ticket text. Its path must match the one checked in
                            // ValidarBilleteGanamas.
                            if (Tools.config.getIndMostrarLogo()) {
                                ESCPOSApi printer = new ESCPOSApi();
                                printer.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));

                                Tools.printData2(printer.printOutput.toByteArray());
                            }


                            Tools.printData(dataToPrint);

                            mostrarMensaje("Ticket Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");
                            LimpiarBilleteGanamas();
                        } catch (Exception ex) {
                            throw new Exception("Ha ocurrido un error en la impresión");
                        }
                    }
                }

            }


        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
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
    
    
    
    private JButton getCmdEscanearTicket() {
        if (cmdEscanearTicket == null) {
            cmdEscanearTicket = new JButton("Escanear");
            cmdEscanearTicket.setVisible(false);
            cmdEscanearTicket.setEnabled(false);
            cmdEscanearTicket.addActionListener(new ActionListener() {


                public void actionPerformed(ActionEvent arg0) {
                    try {
                        mostrarMensaje(LTKPrinterService.ReadBarcodeMain().toString(), Tools.MENSAJE_INFO, "");
                    } catch (Exception ex) {
                        mostrarMensaje(ex.getMessage(), Tools.MENSAJE_INFO, "");
                    }

                }
            });
            cmdEscanearTicket.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdEscanearTicket.setBounds(12, 627, 117, 39);
        }
        return cmdEscanearTicket;
    }
        
    
    
    private JLabel getLblMensajeBilletesGM() {
        // The field is static, so this label is built once and shared by every instance of this
        // form.
        if (lblMensajeBilletesGM == null) {
            // The panel uses JPanel's default FlowLayout, which sizes the label to its text. The
            // dotted placeholder reserves that width for later messages.
            lblMensajeBilletesGM = new JLabel("..............................................................................................................");
            lblMensajeBilletesGM.setBackground(Color.BLACK);
            lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
            lblMensajeBilletesGM.setForeground(new Color(51, 51, 255));
        }
        return lblMensajeBilletesGM;
    }
    
    
    
    private JButton getBtnPremios() {
        if (btnPremios == null) {
            btnPremios = new JButton("Premios");
            btnPremios.setVisible(false);
            btnPremios.addActionListener(new ActionListener() {


                public void actionPerformed(ActionEvent arg0) {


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
            panel_1.add(getLblMensajeBilletesGM());
        }
        return panel_1;
    }
    
    
    
    private JLabel getLblNewLabel_1INT() {
        if (lblNewLabel_1INT == null) {
            lblNewLabel_1INT = new JLabel("Jugada");
            lblNewLabel_1INT.setFont(new Font("Dialog", Font.BOLD, 16));
            lblNewLabel_1INT.setBounds(31, 197, 72, 39);
        }
        return lblNewLabel_1INT;
    }
    
    
    
    private JLabel getLblNewLabel_2INT() {
        if (lblNewLabel_2INT == null) {
            lblNewLabel_2INT = new JLabel("Monto");
            lblNewLabel_2INT.setFont(new Font("Dialog", Font.BOLD, 16));
            lblNewLabel_2INT.setBounds(232, 197, 68, 39);
        }
        return lblNewLabel_2INT;
    }
    
    
    
    private JTextField getTxtMontoINT() {
        if (txtMontoINT == null) {
            txtMontoINT = new JTextField();
            txtMontoINT.setFont(new Font("Dialog", Font.PLAIN, 18));
            txtMontoINT.setBounds(302, 196, 132, 39);
            txtMontoINT.setColumns(10);
            ((AbstractDocument) txtMontoINT.getDocument()).setDocumentFilter(new SpecialLotteryAmountFilter(6));
            txtMontoINT.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
        }
        return txtMontoINT;
    }
    
    
    
    
    private JButton getBtnAgregarINT() {
        if (btnAgregarINT == null) {
            btnAgregarINT = new JButton("Agregar");
            btnAgregarINT.setFont(new Font("Dialog", Font.BOLD, 16));
            btnAgregarINT.addKeyListener(new KeyAdapter() {

                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });
            btnAgregarINT.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent arg0) {

                    AgregarJugadaMainINT();

                }
            });
            btnAgregarINT.setBounds(437, 196, 150, 39);
        }
        return btnAgregarINT;
    }
    
    
    
    private JScrollPane getjPnlPick4() {
        if (jPnlPick4 == null) {
            
            // Renderer alineado a la derecha para las columnas 0 y 1
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

            pick4ModelINT = new Pick4Pick5TableModelLocal();
            tblPick4INT = new JTable(pick4ModelINT);
            tblPick4INT.setFont(new Font("Serif", Font.BOLD, 18));
            
            tblPick4INT.setRowHeight(20);
            // Column 2 shows an image and is kept narrow and fixed. Columns 0 and 1 are
            // right-aligned and also fixed in width.
            tblPick4INT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblPick4INT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblPick4INT.getColumnModel().getColumn(2).setResizable(false);

            tblPick4INT.getColumnModel().getColumn(0).setResizable(false);
            tblPick4INT.getColumnModel().getColumn(1).setResizable(false);

            tblPick4INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblPick4INT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);

            tblPick4INT.setColumnSelectionAllowed(true);
            tblPick4INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            tblPick4INT.setBounds(50, 117, 258, 221);
           
            tblPick4INT.addKeyListener(new KeyListener() {


                public void keyTyped(KeyEvent arg0) {
                }


                public void keyReleased(KeyEvent arg0) {
                }


                public void keyPressed(KeyEvent arg0) {
                }
            });
            
            
            // Un clic en la columna de borrar elimina la jugada y recalcula el total
            tblPick4INT.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {

                    // The delete column moves from 2 to 3 when getValidarJugada is on, so this
                    // index must follow the model's column layout.
                    int colToValidate = 2;

                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }

                    int row = tblPick4INT.rowAtPoint(e.getPoint());
                    int col = tblPick4INT.columnAtPoint(e.getPoint());

                    // rowAtPoint returns -1 for clicks below the last row, and those clicks are
                    // ignored.
                    if (row >= 0 && col == colToValidate) {
                        pick4ModelINT.removeRow(row);
                        // The total is recomputed right after removal so it never includes a
                        // deleted play.
                        calcularMontoTotalINT();
                    }
                }
            });
                    
            JTableHeader anHeader = tblPick4INT.getTableHeader();
            
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            
            jPnlPick4 = new JScrollPane(tblPick4INT);


            jPnlPick4.addKeyListener(new KeyAdapter() {


                public void keyPressed(KeyEvent arg0) {
                    asignarEvento(arg0);
                }
            });

            jPnlPick4.setBounds(970, 275, 275, 270);
        }
        return jPnlPick4;
    }
    
    
    
    private JLabel lblPlay;


    private JLabel getLblPlay() {
        if (lblPlay == null) {
            lblPlay = new JLabel("Jugadas 3 / 4 / 5 / Par / Impar / + / - ....................................................................................................................");
            lblPlay.setForeground(new Color(51, 51, 255));
            lblPlay.setBounds(968, 247, 279, 24);
        }
        return lblPlay;
    }
}
