package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.RecargaProductoHelper;
import tools.MyDocumentFilter;
import tools.MyDocumentFilterLetterDigit;
import tools.RecargaManager;
import tools.Tools;
import tools.VentasHelper;

/**
 * Point-of-sale window. Each component is built lazily by its getter on first call and then
 * reused, since every getter creates it only while the field is null.
 */
public class FrmPuntoVenta {
    /**
     * Static frame reference used as the parent for every message dialog in this class.
     */
    public static JFrame frmPuntoDeVenta;

    private JTextField txtNumero;

    private JFormattedTextField txtNumber;

    private JTextField txtRecargaMonto;

    private JLabel lblTelefonoARecargar;
    private JLabel lblMonto;
    private JCheckBox chkImprimir;
    private JButton cmdConsultarTicket;
    private JLabel lblVisualizarTicket;
    private JCheckBox chkImprimirRecarga;
    private JFormattedTextField txtConfirmarNumber;
    private JTextField txtConfirmarMonto;
    private JLabel lblConfirmacin;
    private JButton cmdCuadrar;
    private JLabel lblCuadrar;
    private JLabel lblUltimoTicket;

    /**
     * Static so other classes can update the last ticket shown. The lazy getter tests this static
     * field, so only the first form instance ever creates the label. Later instances reuse it.
     */
    public static JLabel lblLastTicket;

    private JLabel lblEnviarMensaje;
    private JButton button;
    private JButton button_1;
    private JLabel lblVerMensajesv;
    private JButton btnListadoRecargas;
    private JButton cmdCambiarMonto;
    /**
     * Static and shared like lblLastTicket. Its selected state is read from outside this form, and
     * only the first getter call creates it.
     */
    public static JCheckBox chkCortaPapel;
    private JButton btnPResumen;

    private JTextArea textArea;
    private JTextArea textArea_1;
    private JTextArea lblMensaje;
    /**
     * Shared length limit for the document filters and for the auto-advance check on the
     * confirmation number. Because it is static, every form instance uses the same value.
     */
    private static Integer cntDigitos = 10;
    private JLabel lblInfoSeguro;
    private JButton btnPaqueticos;
    /**
     * Holds either "recarga" or "paquetico", as set by HabilitarRecargaPaquetico.
     */
    private String tipoRecargaSeleccionada="recarga";
    private String IdPaquetico="";
    private JPanel pnlPaqueticos;
    /**
     * Switches the recharge form between "recarga" (plain amount typed by the user) and
     * "paquetico" (amount taken from a chosen package). Any other value only clears the selection
     * and records the type, leaving visibility and enabled states as they were.
     */
    private void HabilitarRecargaPaquetico(String tipoRecarga) {

        // Cleared first so a package picked for an earlier number is never reused for the next
        // recharge.
        IdPaquetico="";//limpiar el id paquetico seleccionado en recarga anterior

        //oculatr y mostrar
        if(pnlPaqueticos!=null){pnlPaqueticos.removeAll();pnlPaqueticos.repaint();}
        tipoRecargaSeleccionada=tipoRecarga;
        if (tipoRecarga.equals("recarga")){
            pnlPaqueticos.setVisible(false);
            btnPaqueticos.setVisible(false);
            this.txtRecargaMonto.setEnabled(true);
        }else if (tipoRecarga.equals("paquetico")){
            pnlPaqueticos.setVisible(true);
            btnPaqueticos.setVisible(true);
            this.txtRecargaMonto.setEnabled(false);
            this.txtConfirmarMonto.setEnabled(false);
            //cargar paqueticos
            if(!this.txtNumber.getText().isEmpty()){
                this.VerPaqueticos();
            }


        }
    }
    /**
     * Stays null until products are loaded. recargarICC iterates it once a product is selected.
     */
    private ArrayList<RecargaProductoHelper> recargaProductos = null;

    /**
     * Id of the selected recharge product as text. An empty string means nothing is selected.
     */
    private String radioButtonSelected="";

    /**
     * Writes the package amount into both the amount and the confirmation field, so the
     * confirmation step always matches. intValue() drops any fraction, so a monto of 150.75 is
     * shown as 150.
     */
    private void AsignarMontoPaquetico(RecargaPaquetico itemPaquetico) {
        txtRecargaMonto.setEnabled(false);
        txtRecargaMonto.setText(String.valueOf(itemPaquetico.getMonto().intValue()));
        txtConfirmarMonto.setText(String.valueOf(itemPaquetico.getMonto().intValue()));
    }

    /**
     * Activates a SIM card for the product picked by radio button. Only product id 21 gets
     * through. Any other matching id throws, and the catch shows that message as an error dialog.
     * radioButtonSelected must hold the id as digits, since Integer.valueOf throws
     * NumberFormatException otherwise, and that also ends in the error dialog.
     */
    private void recargarICC() {
        RecargaProductoHelper productoRecarga=null;
        Boolean permiteRecargar=true;
        try {
            // With no product selected, only message MSG0025 is shown and nothing else in the
            // method runs.
            if(radioButtonSelected==""){
                Tools.mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0025", frmPuntoDeVenta);
                permiteRecargar=false;
            }else{
                if(radioButtonSelected!=""){
                    for (RecargaProductoHelper tempRecarga : recargaProductos) {
                        if(tempRecarga.getId()==Integer.valueOf(radioButtonSelected)){productoRecarga= tempRecarga;break;}
                    }
                    if(productoRecarga!=null){
                        if(productoRecarga.getId()!=21){
                            throw new Exception("Solo esta habilitado para producto de Claro Sim Card");
                        }
                    }
                    if(permiteRecargar){
                        RecargaManager.ActivarICC(frmPuntoDeVenta, productoRecarga.getId(),
                                productoRecarga.getDescripcion(),productoRecarga);
                        Tools.mostrarMensaje("Transacci\u00f3n registrada satisfactoriamente",
                                Tools.MENSAJE_INFO, "", frmPuntoDeVenta);
                        ClearRecargaFields();
                        return;
                    }
                    txtNumber.requestFocus();
                    return;
                }
            }

        } catch (Exception e) {
            Tools.mostrarMensaje(
                    e.getMessage(),
                    Tools.MENSAJE_ERROR, "", frmPuntoDeVenta);
        }
    }

    private JTextField getTxtRecargaMonto() {
        if (txtRecargaMonto == null) {
            txtRecargaMonto = new JTextField();
            txtRecargaMonto.setFont(new Font("Tahoma", Font.PLAIN, 14));
            ((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
            txtRecargaMonto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent event) {
                    ((AbstractDocument)txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
                    asignarEvento(event);
                    // Enter on a non-empty amount either starts confirmation or recharges right
                    // away. With confirmation on, the original fields are hidden and the disabled
                    // confirmation fields are unlocked. The operator must then type the number and
                    // amount again.
                    if (KeyEvent.VK_ENTER == event.getKeyCode() && !txtRecargaMonto.getText().isEmpty()) {
                        if(Tools.config.getConfirmarRecarga()){
                            txtRecargaMonto.setVisible(false);
                            txtNumber.setVisible(false);
                            txtConfirmarNumber.setEnabled(true);
                            txtConfirmarMonto.setEnabled(true);
                            txtConfirmarNumber.requestFocus();
                        }else{
                            recargarPhone();
                        }
                    }
                    // Sends focus back to the number field so the operator can correct it before
                    // entering the amount.
                    if (event.getKeyCode() == 226) {// flecha izquierda del teclado numerico
                        txtNumber.requestFocus();
                    }
                }
            });
            txtRecargaMonto.setBounds(338, 207, 95, 42);
        }
        return txtRecargaMonto;
    }

    private JLabel getLblTelefonoARecargar() {
        if (lblTelefonoARecargar == null) {
            lblTelefonoARecargar = new JLabel("Tel\u00e9fono a Recargar");
            lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblTelefonoARecargar.setBounds(127, 185, 205, 23);
        }
        return lblTelefonoARecargar;
    }

    private JLabel getLblMonto() {
        if (lblMonto == null) {
            lblMonto = new JLabel("Monto");
            lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblMonto.setBounds(344, 185, 87, 23);
        }
        return lblMonto;
    }

    private JCheckBox getChkImprimir() {
        if (chkImprimir == null) {
            chkImprimir = new JCheckBox("Imprimir Ticket");
            // Printing the ticket is on by default.
            chkImprimir.setSelected(true);
            chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkImprimir.setBackground(Color.WHITE);
            chkImprimir.setBounds(11, 500, 132, 24);
        }
        return chkImprimir;
    }



    private JButton getCmdConsultarTicket() {
        if (cmdConsultarTicket == null) {
            cmdConsultarTicket = new JButton(Tools.IMG_CONSULTARTICKETB);
            cmdConsultarTicket.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    consultarTicket();
                }
            });
            cmdConsultarTicket.setBackground(Color.WHITE);
            cmdConsultarTicket.setBounds(506, 12, 141, 118);
        }
        return cmdConsultarTicket;
    }

    private JLabel getLblVisualizarTicket() {
        if (lblVisualizarTicket == null) {
            lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
            lblVisualizarTicket.setForeground(Color.BLACK);
            lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblVisualizarTicket.setBounds(506, 131, 147, 27);
        }
        return lblVisualizarTicket;
    }

    private JCheckBox getChkImprimirRecarga() {
        if (chkImprimirRecarga == null) {
            chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
            // Printing the recharge receipt is on by default.
            chkImprimirRecarga.setSelected(true);
            chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkImprimirRecarga.setBackground(Color.WHITE);
            chkImprimirRecarga.setBounds(723, 585, 304, 24);
        }
        return chkImprimirRecarga;
    }
    private JFormattedTextField getTxtConfirmarNumber() {
        if (txtConfirmarNumber == null) {
            txtConfirmarNumber = new JFormattedTextField();
            txtConfirmarNumber.setFont(new Font("Tahoma", Font.PLAIN, 14));
            ((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
            // Starts disabled and is only enabled from the Enter handler of the amount field when
            // confirmation is configured.
            txtConfirmarNumber.setEnabled(false);
            txtConfirmarNumber.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent arg0) {
                    ((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
                    asignarEvento(arg0);
                }
                @Override
                public void keyReleased(KeyEvent arg0) {
                    ((AbstractDocument)txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
                    System.out.println(txtConfirmarNumber.getText().trim().length());
                    // Moves focus to the confirmation amount as soon as the trimmed number is
                    // exactly cntDigitos long. With the default of 10, the tenth character jumps
                    // there without pressing Enter.
                    if(txtConfirmarNumber.getText().trim().length()==cntDigitos){
                        txtConfirmarMonto.requestFocus();
                    }
                }


            });
            txtConfirmarNumber.setBounds(127, 250, 211, 42);
        }
        return txtConfirmarNumber;
    }
    private JTextField getTxtConfirmarMonto() {
        if (txtConfirmarMonto == null) {
            txtConfirmarMonto = new JTextField();
            txtConfirmarMonto.setFont(new Font("Tahoma", Font.PLAIN, 14));
            ((AbstractDocument)txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
            txtConfirmarMonto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent event) {
                    ((AbstractDocument)txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
                    asignarEvento(event);
                    if (event.getKeyCode() == 37) {// flecha izquierda
                        txtConfirmarNumber.requestFocus();
                    }
                }

            });
            // Disabled until the amount field's Enter handler unlocks it. The paquetico mode also
            // disables it again.
            txtConfirmarMonto.setEnabled(false);
            txtConfirmarMonto.setBounds(338, 250, 95, 42);
        }
        return txtConfirmarMonto;
    }
    private JLabel getLblConfirmacin() {
        if (lblConfirmacin == null) {
            lblConfirmacin = new JLabel("Confirmaci\u00f3n");
            lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
            lblConfirmacin.setBounds(10, 260, 118, 23);
        }
        return lblConfirmacin;
    }
    private JButton getCmdCuadrar() {
        if (cmdCuadrar == null) {
            cmdCuadrar = new JButton(Tools.IMG_CUADRECAJAB);
            cmdCuadrar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    VentasHelper.OpenCuadredeCajaView();
                }
            });
            cmdCuadrar.setBackground(Color.WHITE);
            cmdCuadrar.setBounds(10, 160, 155, 110);
        }
        return cmdCuadrar;
    }
    private JLabel getLblCuadrar() {
        if (lblCuadrar == null) {
            lblCuadrar = new JLabel("Cuadre de Caja (J)");
            lblCuadrar.setForeground(Color.BLACK);
            lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblCuadrar.setBounds(17, 270, 147, 27);
        }
        return lblCuadrar;
    }
    private JLabel getLblUltimoTicket() {
        if (lblUltimoTicket == null) {
            lblUltimoTicket = new JLabel("Ultimo Ticket");
            lblUltimoTicket.setBounds(738, 560, 117, 35);
            lblUltimoTicket.setForeground(Color.DARK_GRAY);
            lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
        }
        return lblUltimoTicket;
    }

    private JLabel getLblLastTicket() {
        if (lblLastTicket == null) {
            lblLastTicket = new JLabel("---");
            lblLastTicket.setForeground(Color.DARK_GRAY);
            lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 14));
            lblLastTicket.setBounds(860, 560, 150, 35);
        }
        return lblLastTicket;
    }


    private JLabel getLblEnviarMensaje() {
        if (lblEnviarMensaje == null) {
            lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
            lblEnviarMensaje.setForeground(Color.BLACK);
            lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblEnviarMensaje.setBounds(181, 270, 155, 27);
        }
        return lblEnviarMensaje;
    }
    private JButton getButton() {
        if (button == null) {
            button = new JButton(Tools.IMG_ENVIARMENSAJEB);
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FrmManejoMensajes frmMensajes = new FrmManejoMensajes(true,0L,"","",false,"");
                    frmMensajes.frmManejoMensajes.setVisible(true);

                }
            });
            button.setBackground(Color.WHITE);
            button.setBounds(181, 160, 155, 110);
        }
        return button;
    }
    private JButton getButton_1() {

        if (button_1 == null) {
            button_1 = new JButton(Tools.IMG_VERMENSAJEB);
            button_1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FrmListaMensajes frmListaMensajes = new FrmListaMensajes();
                    frmListaMensajes.frmListaMensajes.setVisible(true);
                }
            });
            button_1.setBackground(Color.WHITE);
            button_1.setBounds(346, 160, 155, 110);
        }
        return button_1;
    }
    private JLabel getLblVerMensajesv() {
        if (lblVerMensajesv == null) {
            lblVerMensajesv = new JLabel("Ver Mensajes (V)");
            lblVerMensajesv.setForeground(Color.BLACK);
            lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 12));
            lblVerMensajesv.setBounds(346, 270, 155, 27);
        }
        return lblVerMensajesv;
    }

    private JButton getBtnListadoRecargas() {
        if (btnListadoRecargas == null) {
            btnListadoRecargas = new JButton("Listado Recargas");
            btnListadoRecargas.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    FrmListaRecargas frmListaRecargas = new FrmListaRecargas();
                    frmListaRecargas.frmListaRecargas.setVisible(true);
                }
            });
            btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
            btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
            btnListadoRecargas.setBackground(Color.WHITE);
            btnListadoRecargas.setBounds(723, 445, 248, 66);
        }
        return btnListadoRecargas;
    }



    private JButton getCmdCambiarMonto() {
        if (cmdCambiarMonto == null) {
            cmdCambiarMonto = new JButton("Cambiar Monto");
            cmdCambiarMonto.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent event) {
                    asignarEvento(event);
                }
            });
            cmdCambiarMonto.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The amount field is reset to "0" before the change-amount dialog opens.
                    txtNumero.setText("0");
                    getCambiarMonto();
                }
            });
            cmdCambiarMonto.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdCambiarMonto.setBounds(151, 485, 158, 39);
        }
        return cmdCambiarMonto;
    }

    private void getCambiarMonto(){
        // Passes this form so the dialog can act on it.
        FrmCambiarMonto obj = new FrmCambiarMonto(FrmPuntoVenta.this);
        obj.frmCambiarMonto.setVisible(true);
    }

    private void getGeneraJugadaAuto(){
        FrmJugadaAuto obj = new FrmJugadaAuto(FrmPuntoVenta.this);
        obj.frmJugadaAuto.setVisible(true);
    }

    private JCheckBox getChkCortaPapel() {
        if (chkCortaPapel == null) {
            chkCortaPapel = new JCheckBox("Corta Papel");
            chkCortaPapel.setSelected(true);
            chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
            chkCortaPapel.setBackground(Color.WHITE);
            chkCortaPapel.setBounds(12, 528, 125, 24);
        }
        return chkCortaPapel;
    }
    private JButton getBtnPResumen() {
        if (btnPResumen == null) {
            btnPResumen = new JButton("T - Ticket Pendiente de Pago");
            btnPResumen.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    VentasHelper.ReporteTicketPendPago();
                }
            });
            btnPResumen.setBounds(540, 23, 242, 77);
        }
        return btnPResumen;
    }
    private JTextArea getTextArea() {
        if (textArea == null) {
            textArea = new JTextArea();
            textArea.setBounds(60, 514, 1, 16);
        }
        return textArea;
    }

    private JTextArea getTextArea_1() {
        if (textArea_1 == null) {
            textArea_1 = new JTextArea();
            textArea_1.setBounds(34, 453, 1, 16);
        }
        return textArea_1;
    }


    private JTextArea getLblMensaje() {
        if (lblMensaje == null) {
            lblMensaje = new JTextArea();
            lblMensaje.setLineWrap(true);
            lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
            lblMensaje.setForeground(Color.DARK_GRAY);
            lblMensaje.setCaretColor(Color.DARK_GRAY);
            lblMensaje.setBounds(10, 401, 603, 41);
        }
        return lblMensaje;
    }
    private JLabel getLblInfoSeguro() {
        if (lblInfoSeguro == null) {
            lblInfoSeguro = new JLabel("Informaci\u00f3n de la Persona...............................................................................................................................");
            lblInfoSeguro.setBounds(12, 197, 399, 16);
            lblInfoSeguro.setForeground(new Color(51, 51, 255));
        }
        return lblInfoSeguro;
    }
    /**
     * Shares pnlVentaBingo with getPanelBingo, so whichever runs first creates the single panel.
     * Bounds are set only when this getter creates it.
     */
    private JPanel getTabBilletesProductos() {
        if (pnlVentaBingo == null) {
            pnlVentaBingo = new JPnlPuntoVentaBingo();
            pnlVentaBingo.setBounds(12, 12, 976, 552);
            pnlVentaBingo.addComponentListener(new ComponentAdapter() {
                // Focuses the card quantity field each time the panel is shown, so the operator
                // can type the count at once.
                public void componentShown(ComponentEvent arg0) {
                    JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
                }
            });
        }
        return pnlVentaBingo;
    }

    /**
     * Returns the same panel as getTabBilletesProductos if that one already built it. A panel
     * created here has no bounds set.
     */
    private JPanel getPanelBingo() {
        if (pnlVentaBingo== null) {
            pnlVentaBingo= new JPnlPuntoVentaBingo();
            pnlVentaBingo.addComponentListener(new ComponentAdapter() {
                public void componentShown(ComponentEvent arg0) {
                    JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
                }
            });
        }
        return pnlVentaBingo;
    }

    private JPnlPuntoVentaBingo pnlVentaBingo;


}
