package mitarex.pantallas.com;
import java.util.ArrayList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVenta {
    private ArrayList<LoteriaHelper> arrLoterias;
    private JTextArea lblMensaje;
    private JTextField txtCedula1;
    private JTextField txtMontoPrima;
    private JTextField txtNombres;
    private JTextField txtApellidos;
    private JTextField txtTelefono;
    private JTextField txtEmail1;
    private ArrayList<SeguroProductoHelper> seguroProductos = null;
    private ArrayList<SeguroPlanHelper> seguroPlanes = null;
    private SeguroPlanHelper seguroPlanSelected = null;
    JPanel pnlSegurosPlanes;
    JPanel pnlCondicionesPart;
    private JTextField txtCedula2;
    private JTextField txtCedula3;
    private JTextField txtEmail2;

    /*
     * Builds the day summary receipt text from the service result.
     */
    private String crearResumendia(SoapObject obj) {
        String strDatos = "";
        String[] arrLoterias = new String[0];
        String[] arrDetalleLoteria = new String[0];
        String[] arrDetalleValores = new String[0];
        String[] arrDetalleValores2 = new String[0];
        String Detalle = "";
        Boolean visualizar = true;
        Integer I = 0;
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        // When the result has no properties, the method returns the empty string and nothing is
        // printed.
        if (obj.getPropertyCount() > 0) {
            if (visualizar.booleanValue()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(new String(Tools.getCharacterValues(Tools.config.getPrintHead()))).toString();
            }
            if (Tools.config.getLineaRecibo1().isEmpty()) {
            } else {
                // The left pad is half of what is left after the trimmed text, rounded down by
                // integer division. With a head width of 32 and a 20-character line, the pad is
                // (32-20)/2 = 6 spaces.
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.space(Integer.valueOf((Tools.config.getPrintHeadLineCount().intValue() - Tools.config.getLineaRecibo1().trim().length()) / 2))).append(Tools.config.getLineaRecibo1().trim()).append(Tools.newLine).toString();
            }
            if (Tools.config.getLineaRecibo2().isEmpty()) {
            } else {
                // This line is centred on a fixed width of 19, not on a configured line count, so
                // its position does not change when the printer width setting changes.
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Integer.valueOf(19))).append(Tools.newLine).toString();
            }
            if (visualizar.booleanValue()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))).toString();
            }
            // Separators are drawn with width - 1, one column narrower than the right-aligned
            // rows, which pad to the full width.
            strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
            strDatos = new StringBuilder(String.valueOf(strDatos)).append("DEL DIA => ").append(obj.getProperty("FechaDesdeStr").toString()).append(" A ").append(obj.getProperty("FechaHastaStr").toString()).append(Tools.newLine).toString();
            strDatos = new StringBuilder(String.valueOf(strDatos)).append("IMPRESO => ").append(obj.getProperty("FechaStr").toString()).append(Tools.newLine).toString();
            // The gap is measured on the text "Sucursal: " plus the branch id, not on the printed
            // label. With a foot width of 40 and id "12", the gap is 40/2 - 12 = 8 spaces, with
            // integer division.
            strDatos = new StringBuilder(String.valueOf(strDatos)).append("Sucursal=> ").append(Tools.BancaIDExterno).append(Tools.space(Integer.valueOf((Tools.config.getPrintFootLineCount().intValue() / 2) - new StringBuilder("Sucursal: ").append(Tools.BancaIDExterno).toString().length()))).append("Terminal: ").append(Tools.TerminalIdExterno).append(Tools.newLine).toString();
            Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
            if (Detalle.isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Premios", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                // The pad is taken from the length of the whole header text, so "1ro 2do 3ro" ends
                // at the last column, lined up with the prize values below it.
                strDatos = new StringBuilder(String.valueOf(strDatos)).append("Loterias").append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - "Loterias1ro 2do 3ro".length()))).append("1ro 2do 3ro").append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                // The pattern is "[|]" and not "|" because split takes a regex, where a bare "|"
                // is an empty alternation that matches everywhere and would cut the text into
                // single characters. Detalle1 holds "|"-separated entries of the form
                // "name:Premios=values".
                arrLoterias = Detalle.split("[|]");
                String[] items = arrLoterias;
                int count = items.length;
                for (int i = 0; i < count; i++) {
                    String loteria = items[i];
                    arrDetalleLoteria = loteria.split("[:]");
                    if (arrDetalleLoteria.length > 0) {
                        // The value is right-aligned: the pad is the width minus both text
                        // lengths. With width 40, "NACIONAL" (8) and "12 34 56" (8), the pad is 24
                        // spaces. The "Premios=" prefix is removed before it is measured, so the
                        // length matches what is printed.
                        strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleLoteria[0].toString()).append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())))).append(arrDetalleLoteria[1].toString().replace("Premios=", "")).append(Tools.newLine).toString();
                    }
                }
            }
            // Detalle2 holds "|"-separated entries of the form "name:v0,v1,v2,v3,v4". Fields 2 to
            // 4 are printed as sold, paid and balance.
            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
            if (Detalle.isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Resumen Por Loterias", "", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append("LOTERIAS                           ").append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append("VENDIDO     SACADO       BALANCE      ").append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                arrLoterias = null;
                // These arrays are reassigned before they are read again. Dropping the earlier
                // results keeps the Detalle1 values from being read by mistake in this section.
                arrDetalleLoteria = null;
                arrDetalleValores = null;
                arrLoterias = Detalle.split("[|]");
                if (arrLoterias.length > 0) {
                    for (I = 0; I.intValue() < arrLoterias.length; I = Integer.valueOf(I.intValue() + 1)) {
                        arrDetalleLoteria = arrLoterias[I.intValue()].split("[:]");
                        arrDetalleValores = arrDetalleLoteria[1].split(",");
                        strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleLoteria[0].toString()).append(Tools.newLine).toString();
                        // Each of the three columns is (width - 1) / 3 wide. With width 40 that is
                        // 13. Field 2 is padded after it is formatted, so the pad matches the
                        // printed length.
                        strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.formarNumber(arrDetalleValores[2].toString())).append(Tools.space(Integer.valueOf(((Tools.config.getPrintFootLineCount().intValue() - 1) / 3) - Tools.formarNumber(arrDetalleValores[2].toString()).length()))).append(arrDetalleValores[3].toString()).append(Tools.space(Integer.valueOf(((Tools.config.getPrintFootLineCount().intValue() - 1) / 3) - arrDetalleValores[3].toString().length()))).append(arrDetalleValores[4].toString()).append(Tools.space(Integer.valueOf(((Tools.config.getPrintFootLineCount().intValue() - 1) / 3) - arrDetalleValores[4].toString().length()))).append(Tools.newLine).toString();
                    }
                    // arrDetalleValores still holds the fields of the last Detalle2 entry here, so
                    // the valid and null ticket counts come from fields 0 and 1 of that last entry
                    // only.
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Cnt. T. Validos: ").append(arrDetalleValores[0].toString()).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Cnt. T. Nulos: ").append(arrDetalleValores[1].toString()).append(Tools.newLine).toString();
                }
            }
            // Detalle5 to Detalle8 are read only inside this branch, so an empty Detalle4 leaves
            // out the final summary and every ticket list after it.
            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
            if (Detalle.isEmpty()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Resumen Final", "", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                arrDetalleValores = null;
                // Detalle4 is "label:key=value,key=value,...". Only the part after the first ":"
                // is used. Each item is printed with its key on the left and its formatted value
                // on the right.
                arrDetalleValores = Detalle.split("[:]");
                if (arrDetalleValores.length > 0) {
                    arrDetalleValores = arrDetalleValores[1].split("[,]");
                    if (arrDetalleValores.length > 0) {
                        String[] items = arrDetalleValores;
                        int count = arrDetalleValores.length;
                        for (int i = 0; i < count; i++) {
                            String item = items[i];
                            arrDetalleValores2 = item.split("[=]");
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores2[0].toString()).append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())))).append(Tools.formarNumber(arrDetalleValores2[1].toString())).append(Tools.newLine).toString();
                        }
                    }
                }
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                // Detalle5 is a single "label=value" pair, printed right-aligned like the Detalle4
                // items.
                arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores2[0].toString()).append(Tools.space(Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())))).append(Tools.formarNumber(arrDetalleValores2[1].toString())).append(Tools.newLine).toString();
                Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
                // The prefix is removed only for the emptiness test. The entries are then taken
                // from the text after the first ":" and separated by "|". Each entry is
                // "ticket,bet,won".
                if (Detalle.replace("TicketGanadores:", "").isEmpty()) {
                } else {
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Ticket Ganadores", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Ticket    Apostado    Ganado").append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    arrDetalleLoteria = Detalle.split("[:]");
                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
                    // Ticket columns here are width / 3 wide (40 gives 13), without the minus one
                    // used in the Detalle2 columns.
                    Integer cntCaracter = Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() / 3);
                    String[] items = arrDetalleLoteria;
                    int count = arrDetalleLoteria.length;
                    for (int i = 0; i < count; i++) {
                        String loteria = items[i];
                        arrDetalleValores = loteria.split("[,]");
                        if (arrDetalleValores.length > 0) {
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores[0].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[0].toString().length()))).append(arrDetalleValores[1].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[1].toString().length()))).append(arrDetalleValores[2].toString()).append(Tools.newLine).toString();
                        }
                    }
                }
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                if (Detalle.replace("TicketNulos:", "").isEmpty()) {
                } else {
                    // Unlike Detalle6, the prefix is removed from the text itself before
                    // splitting. The "|"-separated entries are "ticket,time,amount".
                    Detalle = Detalle.replace("TicketNulos:", "");
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Ticket Nulos", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Ticket      Hora     Apostado").append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() / 3);
                    String[] items = arrDetalleLoteria;
                    int count = arrDetalleLoteria.length;
                    for (int i = 0; i < count; i++) {
                        String loteria = items[i];
                        arrDetalleValores = loteria.split("[,]");
                        if (arrDetalleValores.length > 0) {
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores[0].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[0].toString().length()))).append(arrDetalleValores[1].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[1].toString().length()))).append(arrDetalleValores[2].toString()).append(Tools.newLine).toString();
                        }
                    }
                }
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
                if (Detalle.replace("TicketPagados:", "").isEmpty()) {
                } else {
                    Detalle = Detalle.replace("TicketPagados:", "");
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Center("Ticket Pagados", "", Tools.config.getPrintFootLineCount())).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Ticket      Hora      Monto").append(Tools.newLine).toString();
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.Separator("-", Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() - 1))).append(Tools.newLine).toString();
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Integer.valueOf(Tools.config.getPrintFootLineCount().intValue() / 3);
                    Double monto = Double.valueOf(0.0d);
                    String[] items = arrDetalleLoteria;
                    int count = arrDetalleLoteria.length;
                    for (int i = 0; i < count; i++) {
                        String loteria = items[i];
                        arrDetalleValores = loteria.split("[,]");
                        if (arrDetalleValores.length > 0) {
                            strDatos = new StringBuilder(String.valueOf(strDatos)).append(arrDetalleValores[0].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[0].toString().length()))).append(arrDetalleValores[1].toString()).append(Tools.space(Integer.valueOf(cntCaracter.intValue() - arrDetalleValores[1].toString().length()))).append(arrDetalleValores[2].toString()).append(Tools.newLine).toString();
                            // The third field must parse with Double.valueOf. Text that is not a
                            // number throws NumberFormatException and stops the whole receipt. The
                            // sum is printed through formatMonto below.
                            monto = Double.valueOf(monto.doubleValue() + Double.valueOf(arrDetalleValores[2].toString()).doubleValue());
                        }
                    }
                    strDatos = new StringBuilder(String.valueOf(strDatos)).append("Total Pagado: ").append(Tools.formatMonto(monto)).append(Tools.newLine).toString();
                }
            }
            if (visualizar.booleanValue()) {
            } else {
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(new String(cutP)).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
                strDatos = new StringBuilder(String.valueOf(strDatos)).append(Tools.newLine).toString();
            }
        }
        return strDatos;
    }

    /**
     * Clears the insurance form. The premium goes back to "0" and not to an empty string. The
     * selected plan is dropped, so the next sale must choose a plan again.
     */
    private void ClearSeguroFields() {
        this.txtCedula1.setText("");
        this.txtCedula2.setText("");
        this.txtCedula3.setText("");
        this.txtNombres.setText("");
        this.txtApellidos.setText("");
        this.txtTelefono.setText("");
        this.txtEmail1.setText("");
        this.txtEmail2.setText("");
        this.lblMensaje.setText("");
        this.txtMontoPrima.setText("0");
        this.pnlCondicionesPart.removeAll();
        this.pnlSegurosPlanes.removeAll();
        // removeAll alone does not repaint. updateUI makes the emptied panels redraw right away.
        this.pnlCondicionesPart.updateUI();
        this.pnlSegurosPlanes.updateUI();
        this.seguroPlanSelected = null;
    }

    /**
     * When nothing matches, this returns a new empty helper, not null. seguroProductos must be
     * loaded first, because iterating a null list throws.
     */
    private SeguroProductoHelper getProductoSeguroHelper(String IdProducto) {
        SeguroProductoHelper result = new SeguroProductoHelper();
        Integer I = 0;
        for (SeguroProductoHelper product : this.seguroProductos) {
            // The key is the product's position in the list, then IdProducto, then
            // IdProductoExterno, all as text. For example, position 2, id 15 and external id "A"
            // give "215A", so callers must build the same string with the same list order.
            if (new StringBuilder(String.valueOf(I.toString())).append(String.valueOf(product.getIdProducto())).append(product.getIdProductoExterno()).toString().equals(IdProducto)) {
                result = product;
                break;
            }
            I = Integer.valueOf(I.intValue() + 1);
        }
        return result;
    }

    /**
     * When no plan matches, this returns a new empty helper, not null. seguroPlanes must be loaded
     * first, because iterating a null list throws. A null IdPlan also throws when it is unboxed.
     */
    private SeguroPlanHelper getProductoPlanSeguroHelper(Integer IdPlan) {
        SeguroPlanHelper result = new SeguroPlanHelper();
        for (SeguroPlanHelper plan : this.seguroPlanes) {
            // There is no break, so when several plans share the id, the last matching one in the
            // list is returned.
            if (plan.getIdPlan() == IdPlan.intValue()) {
                result = plan;
            }
        }
        return result;
    }
}
