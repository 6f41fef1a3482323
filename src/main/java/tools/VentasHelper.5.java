package tools;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

    static UnitOfWork _unitOfWork = new UnitOfWork();

    /**
     * Builds the whole receipt for one ticket as a single string. Printer control sequences from
     * config are added only when visualizar is false. The Boolean flags are unboxed, so a null
     * flag fails with an exception.
     */
    public static String crearDataMethod2_V2(TicketResultHelper ticket,
            Boolean reprint, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Integer index = 0;
        String datos = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

        String Loteria = "";

        ArrayList<String> lstLoterias = new ArrayList<String>();

        String[] arrFecha = new String[0];

        // This runs before the try block, so a failure here is not wrapped with the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(
                Tools.config.getPrintCutPaper());

        try {

            lstJugadas = ticket.getDetalleJugada();

            strData += Tools.newLine;
            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintHead()));
            }

            strData += strData.replace("v", "");

            // Centers the line over the header width using half the spare columns, with integer
            // division. Width 32 gives 6 spaces for a 20-character line and 5 for a 21-character
            // one.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() -
                    Tools.config.getLineaRecibo1().trim().length()) / 2) +
                    Tools.config.getLineaRecibo1().trim() + Tools.newLine;

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() -
                        Tools.config.getLineaRecibo2().trim().length()) / 2) +
                        Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),
                        "", (Tools.config.getPrintFootLineCount() - 1))
                        + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),
                        "", (Tools.config.getPrintFootLineCount() - 1))
                        + Tools.newLine;
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
                    + Tools.newLine;

            // The date string is split on single spaces. If it does not yield exactly three parts,
            // the date line is left out.
            arrFecha = ticket.getFechaStr().toString().split(" ");

            // date, time and am/pm marker separated by spaces
            if (arrFecha.length == 3) {
                // Pads so "Hora:" starts at half the footer width. For example, width 40 and
                // "Fecha: " plus a 10-character date (17 characters) give 3 spaces.
                strData += "Fecha: "
                        + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2)
                                - new StringBuilder()
                                .append("Fecha: ")
                                .append(arrFecha[0])
                                .toString()
                                .length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;
            }

            // An original print shows the serial code. A reprint shows only the id, followed by
            // the REIMPRESO banner.
            if (reprint == false) {
                strData += "Ticket: "
                        + ticket.getId().toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2)
                                - new StringBuilder()
                                        .append("Ticket: ")
                                        .append(ticket.getId().toString())
                                        .toString().length()) + "S/N: "
                        + ticket.getCodigo().toString() + Tools.newLine;
            }

            if (reprint == true) {
                strData += "Ticket: " + ticket.getId().toString()
                        + Tools.newLine;

                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBody()));

                strData += Tools
                        .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                        + "REIMPRESO"
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                        + Tools.newLine;

                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBodyCancel()));
            }

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBody()));
            }

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            // A lottery header is printed only the first time a pair of lottery ids appears, so
            // plays of one pair that are not next to each other share one header. The key joins
            // both ids as text with no separator, so ids 1 and 23 and ids 12 and 3 both give "123"
            // and share a header.
            for (index = 0; index < lstJugadas.size(); index++) {
                if (lstLoterias.indexOf((lstJugadas
                        .get(index).getIdLoteria().toString())
                        + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {

                    // A second lottery id above zero marks a combined play, printed as "SP-> first
                    // - second".
                    if (lstJugadas.get(index).getIdLoteria2() > 0) {
                        Loteria = lstJugadas
                                .get(index)
                                .getLoteria()
                                + " - "
                                + lstJugadas.get(index).getLoteria2();

                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "--------"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + Tools.newLine;
                        strData += "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas
                                .get(index)
                                .getIdLoteria()
                                .toString()
                                + lstJugadas.get(index).getIdLoteria2()
                                        .toString());

                    } else {
                        Loteria = lstJugadas
                                .get(index)
                                .getLoteria();

                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "--------"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas
                                .get(index)
                                .getIdLoteria()
                                .toString()
                                + lstJugadas.get(index).getIdLoteria2()
                                        .toString());
                    }

                }

                // A product banner is printed whenever the product differs from the previous
                // play's, so list order decides how often it repeats. Products other than 1 to 4
                // still update currentProducto but print no banner.
                lastProducto = _unitOfWork.getTicketHandler()
                        .getProducto(lstJugadas.get(index).getNumero()
                                .toString(),
                                lstJugadas.get(index).getIdLoteria(),
                                lstJugadas.get(index).getIdLoteria2());

                if (lastProducto != currentProducto) {
                    switch (lastProducto) {
                    case 1:
                        // Dash counts differ per label so the banner spans the body width. With
                        // width 32, QUINIELAS gives 12 + 9 + 11, PALES gives 13 + 5 + 14, and
                        // SUPER PALE gives 11 + 10 + 11, each 32 in total.
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "QUINIELAS"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + Tools.newLine;
                        break;

                    case 2:
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3)
                                + "PALES"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 2)
                                + Tools.newLine;
                        break;

                    case 3:
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + "SUPER PALE"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + Tools.newLine;
                        break;

                    case 4:
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "TRIPLETAS"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + Tools.newLine;
                        break;

                    default:
                        break;
                    }

                    currentProducto = lastProducto;
                }

                // The length of the number picks the layout: 2, 4 or 6 digits. Any other length
                // prints no line for the play, though its lottery and product headers may already
                // have been added.
                switch (lstJugadas.get(index).getNumero().length()) {
                case 2:
                    // The number is padded so the digits of the amount's integer part plus the
                    // number fill 9 columns. For example, amount 25 and number "07" get 5 spaces.
                    // The amount times valorPeceta, formatted, is padded out to the body width.
                    strData += String
                            .valueOf((int) (lstJugadas.get(index).getMonto() / Tools.config.getValorPeso().doubleValue()))
                            + Tools.space(9 - (String.valueOf(
                                    lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index)
                                    .getNumero().length())) + lstJugadas.get(index).getNumero() +
                            Tools.space(Tools.config.getPrintBodyLineCount() -
                                    (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() +
                                            Tools.space(
                                                    9 - (String.valueOf(
                                                            lstJugadas.get(index).getMonto()
                                                                    .intValue()).length() + lstJugadas.get(index)
                                                            .getNumero().length())).length() +
                                            lstJugadas.get(index).getNumero().length() +
                                            Tools.formatMonto(lstJugadas.get(index).getMonto() *
                                                    Tools.valorPeceta).toString().length()))
                            +
                            Tools.formatMonto(lstJugadas.get(index).getMonto() *
                                    Tools.valorPeceta) + Tools.newLine;

                    break;
                case 4:
                    if (lstJugadas.get(index).getIdLoteria() > 0
                            &&
                            lstJugadas.get(index).getIdLoteria2() > 0) {
                        // Both branches print the same layout: the number as returned by
                        // getJugadaByGuion, then the amount right-aligned to the body width.
                        strData += Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) +
                                Tools.space(Tools.config.getPrintBodyLineCount() -
                                        Tools.getJugadaByGuion(
                                                lstJugadas.get(index).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +
                                Tools.formatMonto(lstJugadas.get(index).getMonto()) +
                                Tools.newLine;

                    } else {
                        strData += Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) +
                                Tools.space(Tools.config.getPrintBodyLineCount() -
                                        Tools.getJugadaByGuion(
                                                lstJugadas.get(index).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +
                                Tools.formatMonto(lstJugadas.get(index).getMonto()) +
                                Tools.newLine;
                    }
                    break;
                case 6:
                    strData += Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) +
                            Tools.space(Tools.config.getPrintBodyLineCount() -
                                    Tools.getJugadaByGuion(
                                            lstJugadas.get(index).getNumero()).length()
                                    - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +
                            Tools.formatMonto(lstJugadas.get(index).getMonto()) +
                            Tools.newLine;
                    break;

                default:
                    break;
                }
            }

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBodyCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if (visualizar == false)
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintFoot()));

            // The total is parsed from its string form and printed with grouping and two decimals.
            // For example, 1234.5 becomes "1,234.50", and 0.5 becomes ".50" with no leading zero.
            double amount = Double.parseDouble(ticket.getMontoTotal()
                    .toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData += (datos = datos + "MONTO TOTAL: $ "
                    + formatter.format(amount).toString() + Tools.newLine);

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintFootCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // These blank lines are added whether or not cortaPapel is set, always before the cut
            // sequence.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;

        } catch (Exception e) {
            // Only the message text is kept; the original exception is not attached as the cause.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
    }

}
