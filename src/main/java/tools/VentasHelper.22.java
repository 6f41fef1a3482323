package tools;

import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {
    static UnitOfWork _unitOfWork = new UnitOfWork();

    /**
     * Builds the full ticket text in one string. When visualizar is true, every printer control
     * sequence is left out. Reimpresion swaps the S/N line for a REIMPRESO banner. cortaPapel
     * appends the cut sequence at the very end.
     */
    public static String crearDataMethod2LotV2(TicketResultHelper ticketResult, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Gson gS = new Gson();
        Integer index = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        String[] arrFecha = new String[0];
        // The cut sequence is read up front but appended only when cortaPapel is true.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());


        try {
            lstJugadas = ticketResult.getDetalleJugada();

            strData = strData + Tools.newLine;

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            // ********** HEADER
            strData = strData + strData.replace("v", "");
            // Centering pads by (head width - text length)/2. Integer division rounds down, e.g.
            // width 32 and 9 characters give 11 spaces.
            strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - (Tools.config.getLineaRecibo1().trim().length())) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - (Tools.config.getLineaRecibo2().trim().length())) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            // This closes the head formatting opened above. Both are skipped in preview, so they
            // stay paired.
            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date string must split into exactly three space-separated parts. Otherwise the
            // date line is silently skipped.
            arrFecha = ticketResult.getFechaStr().toString().split(" ");
            if (arrFecha.length == 3) {
                // "Hora" starts at half the foot width. With width 40 and a 17-character "Fecha:
                // ..." part, 3 spaces are added.
                strData = strData + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // Only the original print shows the serial code.
            if (!Reimpresion) {
                strData = strData + "Ticket: " + ticketResult.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + ticketResult.getId().toString()).length()) + "S/N: " + ticketResult.getCodigo().toString() + Tools.newLine;
            }

            if (Reimpresion) {

                strData = strData + "Ticket: " + ticketResult.getId().toString() + Tools.newLine;

                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

                // Each side gets width/2-5 dashes, e.g. width 32 gives 11 + "REIMPRESO" + 11 = 31
                // characters.
                strData = strData + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            // ********** BODY

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            for (index = 0; index < lstJugadas.size(); index++) {

                // The lottery heading prints once per idLoteria/idLoteria2 pair, the first time
                // that pair is seen. The pair is kept as the two ids joined as strings.
                if (lstLoterias.indexOf(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {

                    if (lstJugadas.get(index).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(index).getLoteria() + " - " + lstJugadas.get(index).getLoteria2();

                        strData = strData
                                + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                + Tools.newLine;
                        strData = strData + "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(index).getLoteria();

                        strData = strData + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                + Tools.newLine;

                        strData = strData + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    }
                }


                // The product is looked up for every play. A product heading prints only when it
                // differs from the previous play's, so plays must arrive grouped by product or
                // headings repeat.
                lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(index).getNumero().toString(), lstJugadas.get(index).getIdLoteria(), lstJugadas.get(index).getIdLoteria2());

                if (lastProducto != currentProducto) {

                    // Codes 1-4 have headings. Any other code prints none but still becomes the
                    // current product.
                    switch (lastProducto) {
                        case 1:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                    + "QUINIELAS"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                                    + Tools.newLine;


                            break;

                        case 2:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3)
                                    + "PALES"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2)
                                    + Tools.newLine;

                            break;

                        case 3:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                    + "SUPER PALE"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                                    + Tools.newLine;

                            break;

                        case 4:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                    + "TRIPLETAS"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                                    + Tools.newLine;


                            break;

                        default:
                            break;
                    }

                    currentProducto = lastProducto;
                }

                // Layout depends on the length of the play number. Lengths other than 2, 4 or 6
                // print no line, but the play still counts in the total.
                switch (lstJugadas.get(index).getNumero().length()) {
                    case 2:

                        // The first column is the amount divided by valorPeso, truncated to an
                        // integer. The number is padded to 9 characters, e.g. monto 25 and "07"
                        // give 9-(2+2)=5 spaces. The amount times valorPeceta is then
                        // right-aligned to the body width.
                        strData += String.valueOf(Double.valueOf(lstJugadas.get(index).getMonto().doubleValue() / Tools.config.getValorPeso().doubleValue()).intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length()))
                                + lstJugadas.get(index).getNumero()

                                + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length()
                                + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())).length()
                                + lstJugadas.get(index).getNumero().length()
                                + Tools.formatMonto(lstJugadas.get(index).getMonto() * Tools.valorPeceta).toString().length()))
                                + Tools.formatMonto(lstJugadas.get(index).getMonto() * Tools.valorPeceta) + Tools.newLine;
                        break;


                    case 4:


                        if (lstJugadas.get(index).getIdLoteria().intValue() > 0 && lstJugadas.get(index).getIdLoteria2() > 0) {

                            // The formatted amount is right-aligned: the padding equals body width
                            // minus play length minus amount length.
                            strData = strData + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - (Tools.formatMonto(lstJugadas.get(index).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;

                        } else {

                            strData = strData + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - (Tools.formatMonto(lstJugadas.get(index).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                        }

                        break;

                    case 6:


                        strData = strData + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - (Tools.formatMonto(lstJugadas.get(index).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;

                        break;
                }

            }

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // This separator uses the full foot width, while the header separator uses width-1.
            strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            // ********** FOOTER

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            Integer i;
            // "#,###.00" requires no integer digit, so 1234.5 prints "1,234.50" and 0.5 prints
            // ".50".
            double amount = Double.parseDouble(ticketResult.getMontoTotal().toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData = strData + (datos = datos + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine);

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData = strData + Tools.config.getPieRecibo() + Tools.newLine;

            // Five extra lines are written before the optional cut sequence.
            for (i = 0; i < 5; i++) {
                strData = strData + Tools.Separator(" ") + Tools.newLine;
            }

            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            // Only the message is kept. The original exception type, cause and stack trace are
            // lost to callers.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
    }


}
