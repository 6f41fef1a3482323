package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.event.KeyEvent;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUSV2
{
    public static JFrame frmPuntoDeVenta;
    private JTabbedPane tabbedPane;
    private JPanel pnlVentaLoteriaINT;
    private JPanel pnlManejoTicket;
    private JPanel pnlRecargas;
    public static JTextField txtFechaLoteria;
    private JButton cmdAnularTicket;
    private JPanel pnlReportes;
    private JPanel pnlVentaAdicional;
    private JLabel lblCantidadMensajes;
    private JButton cmdRePrint;
    private JFormattedTextField txtNumber;
    private JTextField txtRecargaMonto;
    private String radioButtonSelected = "";
    private Map<Integer, JRadioButton> shortcuts;
    private JCheckBox chkImprimirRecarga;
    private JTextField txtConfirmarMonto;
    private JButton btnPResumen;
    private JTextArea lblMensaje;
    private Map<Integer, JRadioButton> shortcutsSegurosProducto;
    private Map<Integer, JRadioButton> shortcutsSegurosPlanes;
    private JPanel pnlVentaBillete;
    private JPanel pnlBilleteElectronico;
    private JPanel pnlBilleteGanamas;
    private JTextField txtDisponible;
    private JCheckBox chckbxEsSuperPaleINT;
    private Map<Integer, JCheckBox> shortcutsLoteriaINT;

    /**
     * Loads plays into the current sale. A non-null list is used only when Obj is null; otherwise
     * the "Detalle" property of Obj is parsed as a JSON list of JugadaGeneric. Any failure is
     * rethrown as a plain Exception carrying only the original message.
     */
    private String copiarJugadas(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception
    {
        String strData = "";

        Gson gson = new Gson();
        Integer I = 0;
        String jugadas = "";
        ArrayList<String> jugadasIn = new ArrayList<String>();
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String mensaje = "";
        try
        {
            if (Obj == null && jugadasParametro != null)
            {
                lstJugadas = jugadasParametro;
            }
            else
            {
                // Obj must hold a "Detalle" property whose text is a JSON array of plays.
                jugadas = Obj.getProperty("Detalle").toString();

                Type listType = new TypeToken<ArrayList<JugadaGeneric>>()
                {
                }.getType();
                lstJugadas = gson.fromJson(jugadas, listType);
            }

            for (I = 0; I < lstJugadas.size(); I++)
            {
                // Only the first play with no known lottery sets the warning. Playback does not
                // stop for it: the play is still added and the single warning is shown after the
                // loop.
                if (mensaje.isEmpty() && getLoteria(lstJugadas.get(I).getIdLoteria()).getIdLoteria() <= 0)
                {
                    mensaje = (LangMan.getLanguageItem("MSG0126", Tools.config.getLanguage()));
                }

                // Plays are de-duplicated on the key number|lottery|product|second lottery, for
                // example "12|3|1|0". A repeated key is skipped, so only the first play's amount
                // is kept. Each of the four fields must be non-null, because toString is called on
                // each.
                if (jugadasIn.indexOf(lstJugadas.get(I.intValue()).getNumero().toString() + "|"
                    + lstJugadas.get(I.intValue()).getIdLoteria().toString() + "|"
                    + lstJugadas.get(I.intValue()).getIdProducto().toString() + "|"
                    + lstJugadas.get(I.intValue()).getIdLoteria2().toString()) < 0)
                {
                    jugadasIn.add(lstJugadas.get(I.intValue()).getNumero().toString() + "|"
                        + lstJugadas.get(I.intValue()).getIdLoteria().toString() + "|"
                        + lstJugadas.get(I.intValue()).getIdProducto().toString() + "|"
                        + lstJugadas.get(I.intValue()).getIdLoteria2().toString());
                    LoteriaHelper loteria1 = getLoteria(lstJugadas.get(I).getIdLoteria());
                    getLoteria(lstJugadas.get(I).getIdLoteria2());
                    AgregarDetalleJugada(lstJugadas.get(I).getIdProducto(),
                                         loteria1,
                                         loteria1,
                                         lstJugadas.get(I).getNumero(),
                                         lstJugadas.get(I).getMonto().toString(),
                                         0.00,
                                         false,
                                         "");
                }
                // The total is recalculated after every play, including skipped duplicates.
                calcularMontoTotalINT();
            }
            if (!mensaje.isEmpty())
            {
                mostrarMensaje(mensaje, Tools.MENSAJE_WAR, "");
            }
        }
        catch (Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return strData;
    }

    /**
     * Returns null when Obj has no properties. Otherwise the printed layout is picked by the
     * configured layout id, and any id outside 1 to 4 uses layout 3.
     */
    public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, Boolean anulacion) throws Exception
    {
        String Result = null;

        if (Obj.getPropertyCount() > 0)
        {
            switch (Tools.config.getIdLayout())
            {
                case 1:
                    Result = crearDataMethod1(Obj, reImpresion, false, anulacion);
                    break;
                case 2:
                    Result = crearDataMethod2(Obj, reImpresion, false, anulacion);
                    break;
                case 3:
                    Result = crearDataMethod3(Obj, reImpresion, false, anulacion);
                    break;
                case 4:
                    Result = crearDataMethod4(Obj, reImpresion, false, anulacion);
                    break;
                default:
                    Result = crearDataMethod3(Obj, reImpresion, false, anulacion);
                    break;
            }
        }
        return Result;
    }

    /**
     * Keyboard dispatcher for the whole window. The global switch runs first, and then every panel
     * block whose panel is showing. A key listed both here and in a panel block is handled twice,
     * and the panel block's action comes last.
     */
    public void asignarEvento(KeyEvent arg0)
    {
        switch (arg0.getKeyCode())
        {
            case KeyEvent.VK_F1:
                tabbedPane.setSelectedIndex(0);
                break;
            case KeyEvent.VK_F2:
                tabbedPane.setSelectedIndex(1);
                break;
            case KeyEvent.VK_F3:
                tabbedPane.setSelectedIndex(2);
                break;
            case KeyEvent.VK_F4:
                tabbedPane.setSelectedIndex(3);
                break;
            case KeyEvent.VK_F5:
                tabbedPane.setSelectedIndex(4);
                break;
            // With insurance disabled, F6 goes to the same tab as F5 (index 4). With insurance
            // enabled, it goes to index 5.
            case KeyEvent.VK_F6:
                if (!Tools.config.getIndHabilitarSeguro())
                {
                    tabbedPane.setSelectedIndex(4);
                }
                else
                {
                    tabbedPane.setSelectedIndex(5);
                }
                break;
            // F9 moves to the second tab before opening the prize list.
            case KeyEvent.VK_F9:
            {
                tabbedPane.setSelectedIndex(1);
                FrmListaPremios ObjPre = new FrmListaPremios();
                ObjPre.frmListaPremios.setVisible(true);
            }
                break;
            // The password is cleared before the window is disposed, so the login screen reopens
            // empty.
            case KeyEvent.VK_ESCAPE:
                FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                FrmLogin.login.frame.setVisible(true);
                FrmLogin.login.txtPassword.setText("");
                FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                break;
        }
        if (pnlReportes != null && pnlReportes.isShowing())
        {
            switch (arg0.getKeyCode())
            {
                case KeyEvent.VK_R:
                    new FrmReporteResumen();
                    FrmReporteResumen.frmReporteResumen.setVisible(true);
                    break;
                case KeyEvent.VK_A:
                    new FrmReporteAdmResumenDia();
                    FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
                    break;
                case KeyEvent.VK_M:
                    VisualizarResumenDia();
                    break;
                case KeyEvent.VK_D:
                    new FrmReporteDetalleTicket();
                    FrmReporteDetalleTicket.frame.setVisible(true);
                    break;
            }
        }
        if (pnlManejoTicket != null && pnlManejoTicket.isShowing())
        {
            switch (arg0.getKeyCode())
            {
                case KeyEvent.VK_F1:
                    tabbedPane.setSelectedIndex(0);
                    break;
                case KeyEvent.VK_F2:
                    tabbedPane.setSelectedIndex(1);
                    break;
                case KeyEvent.VK_F3:
                    tabbedPane.setSelectedIndex(2);
                    break;
                case KeyEvent.VK_F4:
                    tabbedPane.setSelectedIndex(3);
                    break;
                case KeyEvent.VK_F5:
                    tabbedPane.setSelectedIndex(4);
                    break;
                case KeyEvent.VK_F6:
                    if (!Tools.config.getIndHabilitarSeguro())
                    {
                        tabbedPane.setSelectedIndex(4);
                    }
                    else
                    {
                        tabbedPane.setSelectedIndex(5);
                    }
                    break;
                case KeyEvent.VK_G:
                    FrmAdmGastos objGasto = new FrmAdmGastos();
                    objGasto.frmAdmGastos.setVisible(true);
                    break;
                case KeyEvent.VK_E:
                    FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
                    ObjMan.frmManejoMensajes.setVisible(true);
                    break;
                case KeyEvent.VK_P:
                    pagarTicket();
                    break;
                case KeyEvent.VK_A:
                    // Voiding is allowed only when the configuration permits it. Otherwise the key
                    // does nothing.
                    if (Tools.config.getAnulaTicket())
                    {
                        anularTicket();
                    }
                    break;
                case KeyEvent.VK_C:
                    consultarTicket();
                    break;
                case KeyEvent.VK_U:
                    FrmListaTickets ObjL = new FrmListaTickets(this, false);
                    ObjL.frmListaTickets.setVisible(true);
                    break;
                // Reprinting the last ticket follows the same configuration gate as the reprint
                // button.
                case KeyEvent.VK_I:
                    if (Tools.config.getReimprimeTicket())
                    {
                        ImprimirUltimoTicket();
                    }
                    break;
                case KeyEvent.VK_J:
                    FrmCuadre ObjCu = new FrmCuadre();
                    ObjCu.frmCuadre.setVisible(true);
                    break;
                case KeyEvent.VK_D:
                    FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();
                    obj.frmEntregarCuadre.setVisible(true);
                    break;
                case KeyEvent.VK_V:
                    FrmListaMensajes Obj = new FrmListaMensajes();
                    Obj.frmListaMensajes.setVisible(true);
                    break;
                case KeyEvent.VK_R:
                    FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
                    objre.frmRecibirEfectivo.setVisible(true);
                    break;
                case KeyEvent.VK_X:
                    FrmListaTransacciones ObjX = new FrmListaTransacciones();
                    ObjX.frmListaTransacciones.setVisible(true);
                    break;
            }
        }
        if (pnlRecargas != null && pnlRecargas.isShowing())
        {
            switch (arg0.getKeyCode())
            {
                case KeyEvent.VK_F1:
                    tabbedPane.setSelectedIndex(0);
                    break;
                case KeyEvent.VK_F2:
                    tabbedPane.setSelectedIndex(1);
                    break;
                case KeyEvent.VK_F3:
                    tabbedPane.setSelectedIndex(2);
                    break;
                case KeyEvent.VK_F4:
                    tabbedPane.setSelectedIndex(3);
                    break;
                case KeyEvent.VK_F5:
                    tabbedPane.setSelectedIndex(4);
                    break;
                case KeyEvent.VK_F6:
                    if (!Tools.config.getIndHabilitarSeguro())
                    {
                        tabbedPane.setSelectedIndex(4);
                    }
                    else
                    {
                        tabbedPane.setSelectedIndex(5);
                    }
                    break;
                case KeyEvent.VK_DELETE:
                    limpiarRecarga();
                    break;
                case KeyEvent.VK_MULTIPLY:
                    recargarPhone();
                    break;
                // Enter recharges only when both the phone number and the confirmed amount are
                // non-blank once spaces are removed. The multiply key skips this check.
                case KeyEvent.VK_ENTER:
                    if (!txtNumber.getText().replace(" ", "").isEmpty() && !txtConfirmarMonto.getText().replace(" ", "").isEmpty())
                        recargarPhone();
                    break;
                case KeyEvent.VK_ESCAPE:
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                    break;
                case KeyEvent.VK_F11:
                    ClearRecargaFields();
                    break;

                // Any other key is matched against the recharge shortcuts, and the first matching
                // radio button is clicked. The shortcuts map must be set whenever this panel is
                // showing.
                default:
                    for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    break;
            }
        }
        if (pnlVentaAdicional != null && pnlVentaAdicional.isShowing())
        {
            switch (arg0.getKeyCode())
            {
                case KeyEvent.VK_F1:
                    tabbedPane.setSelectedIndex(0);
                    break;
                case KeyEvent.VK_F2:
                    tabbedPane.setSelectedIndex(1);
                    break;
                case KeyEvent.VK_F3:
                    tabbedPane.setSelectedIndex(2);
                    break;
                case KeyEvent.VK_F4:
                    tabbedPane.setSelectedIndex(3);
                    break;
                case KeyEvent.VK_F6:
                    if (!Tools.config.getIndHabilitarSeguro())
                    {
                        tabbedPane.setSelectedIndex(4);
                    }
                    else
                    {
                        tabbedPane.setSelectedIndex(5);
                    }
                    break;
                // Delete and F11 both clear the insurance fields.
                case KeyEvent.VK_DELETE:
                    ClearSeguroFields();
                    break;
                case KeyEvent.VK_MULTIPLY:
                    GuardarSeguro();
                    break;
                case KeyEvent.VK_ESCAPE:
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                    break;
                case KeyEvent.VK_F11:
                    ClearSeguroFields();
                    break;

                // Both shortcut maps are searched. A key code present in both clicks one product
                // button and one plan button.
                default:
                    for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosProducto.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosPlanes.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    break;
            }
        }
        // When the ticket-sale panel is showing, both sub-panels are expected to be non-null,
        // since they are used without a check.
        if (pnlVentaBillete != null && pnlVentaBillete.isShowing())
        {
            if (pnlBilleteGanamas.isShowing())
            {
                switch (arg0.getKeyCode())
                {
                    case KeyEvent.VK_F1:
                        tabbedPane.setSelectedIndex(0);
                        break;
                    case KeyEvent.VK_F2:
                        tabbedPane.setSelectedIndex(1);
                        break;
                    case KeyEvent.VK_F3:
                        tabbedPane.setSelectedIndex(2);
                        break;
                    case KeyEvent.VK_F4:
                        tabbedPane.setSelectedIndex(3);
                        break;
                    // Both branches select index 4, so F5 ignores the insurance setting here.
                    case KeyEvent.VK_F5:
                        if (!Tools.config.getIndHabilitarSeguro())
                        {
                            tabbedPane.setSelectedIndex(4);
                        }
                        else
                        {
                            tabbedPane.setSelectedIndex(4);
                        }
                        break;
                    case KeyEvent.VK_F6:
                        if (!Tools.config.getIndHabilitarSeguro())
                        {
                            tabbedPane.setSelectedIndex(4);
                        }
                        else
                        {
                            tabbedPane.setSelectedIndex(5);
                        }
                        break;
                    case KeyEvent.VK_ESCAPE:
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                        FrmLogin.login.frame.setVisible(true);
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                        break;
                }
            }
            if (pnlBilleteElectronico.isShowing())
            {
                switch (arg0.getKeyCode())
                {
                    case KeyEvent.VK_F1:
                        tabbedPane.setSelectedIndex(0);
                        break;
                    case KeyEvent.VK_F2:
                        tabbedPane.setSelectedIndex(1);
                        break;
                    case KeyEvent.VK_F3:
                        tabbedPane.setSelectedIndex(2);
                        break;
                    case KeyEvent.VK_F4:
                        tabbedPane.setSelectedIndex(3);
                        break;
                    // On the electronic-ticket panel, F6 always selects index 5, regardless of the
                    // insurance setting.
                    case KeyEvent.VK_F6:
                        tabbedPane.setSelectedIndex(5);
                        break;
                    case KeyEvent.VK_ESCAPE:
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                        FrmLogin.login.frame.setVisible(true);
                        FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                        break;
                }
            }
        }
        if (pnlVentaLoteriaINT != null && pnlVentaLoteriaINT.isShowing())
        {
            switch (arg0.getKeyCode())
            {
                case KeyEvent.VK_F1:
                    tabbedPane.setSelectedIndex(0);
                    break;
                case KeyEvent.VK_F2:
                    tabbedPane.setSelectedIndex(1);
                    break;
                case KeyEvent.VK_F3:
                    tabbedPane.setSelectedIndex(2);
                    break;
                case KeyEvent.VK_F4:
                    tabbedPane.setSelectedIndex(3);
                    break;
                case KeyEvent.VK_F5:
                    tabbedPane.setSelectedIndex(4);
                    break;
                // On this screen, F6 also opens the prize list.
                case KeyEvent.VK_F6:
                {
                    // F6 also opens the prize list on this screen
                    tabbedPane.setSelectedIndex(5);
                    FrmListaPremios ObjPre = new FrmListaPremios();
                    ObjPre.frmListaPremios.setVisible(true);
                }
                    break;
                case KeyEvent.VK_T:
                    generarTripletafromQuinielaINT();
                    break;
                case KeyEvent.VK_P:
                    generarPalefromQuinielaINT();
                    break;
                // Control toggles the super-pale option and then rebuilds the lottery checkboxes
                // for the new state.
                case KeyEvent.VK_CONTROL:
                    if (chckbxEsSuperPaleINT.isSelected())
                    {
                        chckbxEsSuperPaleINT.setSelected(false);
                    }
                    else
                    {
                        chckbxEsSuperPaleINT.setSelected(true);
                    }
                    LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                    break;
                case KeyEvent.VK_F9:
                {
                    FrmListaPremios ObjPre = new FrmListaPremios();
                    ObjPre.frmListaPremios.setVisible(true);
                }
                    break;
                case KeyEvent.VK_ENTER:
                    AgregarJugadaMainINT();
                    break;
                case KeyEvent.VK_F11:
                    LimpiarINT();
                    break;
                // F12 and the multiply key both invoice the current sale.
                case KeyEvent.VK_F12:
                    facturarMainINT();
                    break;
                case KeyEvent.VK_MULTIPLY:
                    facturarMainINT();
                    break;
                case KeyEvent.VK_F10:
                    BuscarTicketCopiarINT();
                    break;
                // Unlisted keys are matched against the lottery shortcuts, and the first matching
                // checkbox is toggled. Case order in a switch does not affect matching, so Escape
                // below is still reached.
                default:
                    for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet())
                    {
                        if (item.getKey() == arg0.getKeyCode())
                        {
                            item.getValue().doClick();
                            break;
                        }
                    }
                    break;
                case KeyEvent.VK_ESCAPE:
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.setVisible(false);
                    FrmLogin.login.frame.setVisible(true);
                    FrmLogin.login.txtPassword.setText("");
                    FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose();
                    break;
            }
        }

    }

    /**
     * Refreshes the lottery date and the pending-message counter from Tools.getInfo(). Errors are
     * shown as a message rather than thrown.
     */
    private void showTime()
    {
        InfoHelperResult Obj = new InfoHelperResult();
        try
        {
            Obj = Tools.getInfo();
            txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
            // The message list opens only while the label still reads "---". So it pops up once
            // when messages first appear, and again only after the count has dropped to zero and
            // reset the label.
            if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---")
            {
                lblCantidadMensajes.setText("Tiene " + Obj.getCntMensajesPendientes().toString() + " " + LangMan.getLanguageItem("MSG0021", Tools.config.getLanguage()));
                tabbedPane.setSelectedIndex(1);
                FrmListaMensajes ObjMen = new FrmListaMensajes();
                ObjMen.frmListaMensajes.setVisible(true);
            }
            if (Obj.getCntMensajesPendientes() == 0)
            {
                lblCantidadMensajes.setText("---");
            }
            txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
        }
        catch (Exception e1)
        {
            mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }

    /**
     * Enables or hides controls according to the configuration. Each control is touched only if it
     * exists.
     */
    private void validarConfiguracion()
    {
        try
        {
            if (cmdAnularTicket != null)
            {
                cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
            }
            if (cmdRePrint != null)
            {
                cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
            }
            if (chkImprimirRecarga != null)
            {
                // The print option is locked when recharge printing is validated by configuration.
                chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
            }
            if (btnPResumen != null)
            {
                btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
            }
            if (txtDisponible != null)
            {
                txtDisponible.setVisible(Tools.config.getValidarJugada());
            }
        }
        catch (Exception ex)
        {
            mostrarMensaje("Configuration Error", Tools.MENSAJE_ERROR, "");
        }
    }

    /**
     * Resets the recharge form. The phone number loses its dashes and its last character, much
     * like a backspace.
     */
    private void limpiarRecarga()
    {
        String phoneNumber = txtNumber.getText().replaceAll("-", "");
        // For example, "809-555-1234" becomes "8095551234" and then "809555123". Length is
        // measured on the trimmed text, so "123  " becomes "12". Empty text stays empty because
        // the length never goes below zero.
        phoneNumber = phoneNumber.substring(0, Math.max(0, phoneNumber.trim().length() - 1));

        txtNumber.setText(phoneNumber);
        // The value is set as well as the text so that the formatted field does not revert to its
        // previous value.
        txtNumber.setValue(String.valueOf(phoneNumber));
        txtRecargaMonto.setText("");
        txtNumber.requestFocus();
        // Clears the selected recharge option so that a new one must be chosen.
        radioButtonSelected = "";
        lblMensaje.setText("");
    }

}
