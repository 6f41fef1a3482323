package tools;

import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

    /**
     * Builds the whole ticket as one string of text mixed with printer control characters. When
     * visualizar is true, every control sequence (head, body, foot and their cancels) is left out
     * so the text can be shown instead of printed. Reimpresion swaps the ticket/S/N/barcode block
     * for a bare ticket line plus a REIMPRESO banner. Any exception is rethrown as a plain
     * Exception prefixed "Printing Error ", so the original type and stack trace are lost.
     */
    public static String crearDataMethod3LotV2(TicketResultHelper ticketResult, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {

        String strData = "";
        Gson gson = new Gson();
        Integer I = 0;
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<>();
        String[] arrFecha = new String[]{};
        String[] arrCodigoBarra = new String[]{};

        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        // Decoded before the try block, so a failure here is not wrapped with the "Printing Error"
        // prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {

            lstJugadas = ticketResult.getDetalleJugada();

            // Each opening sequence (PrintHead, PrintBody, PrintFoot) is paired later with its
            // Cancel sequence, so the text between them gets that style; keep the pairs in this
            // order.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            //print header text
            strData += strData.replace("v", "");

            // Receipt line 1 is printed only when the logo is not shown. Padding is
            // (PrintHeadLineCount - length) / 2, rounded down: a width of 32 and 10 characters
            // gives 11 spaces.
            if (!Tools.config.getIndMostrarLogo()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
                        + Tools.config.getLineaRecibo1().trim()
                        + Tools.newLine;
            }
            // The emptiness check runs before trim, so a line of only spaces still prints as an
            // empty centered line.
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
                        + Tools.config.getLineaRecibo2().trim()
                        + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1)
                        + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1)
                        + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
                    + Tools.newLine;

            //**********************************
            //print fecha imprimida
            arrFecha = ticketResult.getFechaStr().toString().split(" ");
            // The date string must split into exactly three space-separated parts; any other shape
            // skips the line without error. "Hora" starts near half the foot width: width 40 and
            // "Fecha: " plus a 10-character date (17 characters) gives 3 spaces.
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "Fecha: " + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;
            }
            arrFecha = ticketResult.getFechaSorteo().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "F. Sorteo: " + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + "Sorteo: " + ticketResult.getSorteoNumero().toString()
                    + Tools.newLine;

            if (!Reimpresion) {

                //*** imprimir num ticket
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "Ticket: " + ticketResult.getId().toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + ticketResult.getId().toString()).length())
                        + "S/N: " + ticketResult.getCodigo().toString()
                        + Tools.newLine;

                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The setting may hold several commands separated by '|'. The brackets are
                    // needed because a bare | is regex alternation. Each piece is sent in order
                    // before the barcode data.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String comando : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(comando));
                    }
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9) {

                        // The barcode command is followed by the S/N length and then the ASCII
                        // codes of the S/N, so an 8-character S/N adds "8," before its codes.
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + ticketResult.getCodigo().toString().length() + "," + Tools.getASCII(ticketResult.getCodigo().toString()))) + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                    }

                }
            }
            // Reprints show only the ticket id, with no S/N and no barcode.
            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "Ticket: " + ticketResult.getId().toString()
                        + Tools.newLine;
            }

            //*******************************
            //Print REIMPRESO
            if (Reimpresion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Two dash runs of width/2 - 5 surround the 9-character word: width 40 gives 15 +
                // 9 + 15 = 39 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            //******************************
            //***Print body
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            //*******************************

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "LOTERIAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

            //las quinielas se imprimen primero
            for (I = 0; I < lstJugadas.size(); I++) {
                // A lottery header is printed once per distinct pair of lottery ids. The key is
                // the two ids concatenated as text.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

                    // A second lottery id above zero marks a super pale, shown as both names after
                    // "SP-> ".
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();

                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }

                // Each play is listed once per number and super-pale flag, even if it appears
                // under several lotteries. The digit count picks the section: 2 is quiniela, 4 is
                // pale or super pale, 6 is tripleta, and any other length is not printed. The
                // amount is right-aligned: spaces = width - play text length - amount text length.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());

                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2: //38
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + String.valueOf(((Double) (lstJugadas.get(I).getMonto() / Tools.config.getValorPeso())).intValue())
                                    + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length()))
                                    + lstJugadas.get(I).getNumero()
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4: //3844
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // positive.
                            if ((lstJugadas.get(I).getIdLoteria() > 0) && (lstJugadas.get(I).getIdLoteria2() > 0)) {
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                        + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto())
                                        + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                        + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto())
                                        + Tools.newLine;
                            }
                            break;
                        case 6: //333222
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                    + Tools.formatMonto(lstJugadas.get(I).getMonto())
                                    + Tools.newLine;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Sections are built apart so they always print in the order quinielas, pales,
            // tripletas, super pale, whatever the order of the plays. Dash widths are tuned to
            // each title's length: QUINIELAS at width 40 gives 16 + 9 + 15 = 40.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                // Five-letter title: width 40 gives 17 + 5 + 18 = 40.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }

            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!superPale.isEmpty()) {

                // Ten-letter title: width 40 gives 15 + 10 + 15 = 40.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += superPale;
            }
            //Print body cancel
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            //Print separator
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //print foot
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            //*******************************
            //Print datos finales
            double amount = Double.parseDouble(ticketResult.getMontoTotal().toString());
            // The pattern "#,###.00" turns 1234.5 into "1,234.50" and 0.5 into ".50", with no
            // leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData += (datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine);
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            //Print separator
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //Poner pie recibo
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.config.getPieRecibo() + Tools.newLine;

            //Alimenta 3 enter
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (cortaPapel) {
                strData += new String(cutP);
            }

        } catch (Exception e) {
            throw new Exception("Printing Error " + e.getMessage());
        }

        return strData;
    }

}
