package tools;

import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

    /**
     * Builds the ticket text from top to bottom. Printer control sequences are skipped when
     * visualizar is true, a reprint swaps the S/N for a REIMPRESO banner, and cortaPapel adds the
     * cut sequence at the end.
     */
    public static String crearDataMethod1_V2(TicketResultHelper Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        new Gson();
        Integer I = 0;
        String Loteria = "";
        String datos = "";
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        ArrayList<String> lstLoterias = new ArrayList<>();

        String[] arrFecha = new String[0];

        // This is read before the try block, so a failure here is not given the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J = 0;

        try {
            lstJugadas = Obj.getDetalleJugada();

            //HEADER
            strData += Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            strData += strData.replace("v", "");

            // Integer division centres the line. For a width of 32 and 20 characters of text, that
            // gives 6 spaces of left margin.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2);
            strData += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2);
                strData += Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                // These lines are centred on the foot width minus one, not on the head width used
                // above.
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            arrFecha = Obj.getFechaStr().toString().split(" ");
            // The date line is printed only when the text splits into exactly three parts. The
            // second and third parts follow "Hora:".
            if (arrFecha.length == 3) {
                // The padding starts "Hora:" at half the foot width. With a width of 40 and a
                // 17-character date label, that is 3 spaces.
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getId().toString()).length())
                        + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            }
            if (Reimpresion) {
                strData += "Ticket: " + Obj.getId().toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side is half the width minus 5, around the 9 letters. With a width of 32
                // that is 11 + 9 + 11 = 31.
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                        + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                        + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            strData += "Jugada " + Tools.space(Tools.config.getPrintBodyLineCount() - "Jugada   Monto".toString().length()) + "  Monto" + Tools.newLine;

            for (I = 0; I < lstJugadas.size(); I++) {
                // The group key joins both lottery ids as text, so each lottery or pair gets one
                // heading. Groups print in the order their first play appears.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a paired group, and its heading gets
                    // the "SP->" prefix.
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        // For an even width n, both halves plus the 8 middle dashes add up to
                        // exactly n. With n = 32 that is 12 + 8 + 12.
                        strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += "SP-> " + Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                    //Ahora agrego todas las jugadas de las loterias relacionadas
                    for (J = 0; J < lstJugadas.size(); J++) {
                        // This inner pass collects every play in the current group, so plays print
                        // grouped even when the list mixes lotteries.
                        if ((lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                                && (lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())))) {
                            //El largo del numero indica quiniela, pale o tripleta
                            switch (lstJugadas.get(J).getNumero().length()) {
                                case 2:
                                    //Nuevo valor de peseta
                                    if (Tools.valorPeceta != 1) {
                                        strData += (int) (lstJugadas.get(J).getMonto() / Tools.config.getValorPeso())
                                                + ""
                                                + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length()))
                                                + "Q (" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - (((String.valueOf(lstJugadas.get(J).getMonto().intValue()).length()
                                                        + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length())
                                                        + lstJugadas.get(J).getNumero().length() + Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)).toString().length())))
                                                + Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)) + Tools.newLine;
                                    } else {
                                        // The 9 is the fixed text "  DIR (" plus ") ". The fill
                                        // pushes the amount to the right edge.
                                        strData += "  DIR (" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 4:
                                    // SP is used only when the group has a second lottery;
                                    // otherwise a 4-digit play prints as PALE.
                                    if ((lstJugadas.get(I).getIdLoteria() > 0) && (lstJugadas.get(I).getIdLoteria2() > 0)) {
                                        // The 6 is "  SP(" plus ")".
                                        strData += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    } else {
                                        // The 8 is "  PALE(" plus ")"; the same count applies to "
                                        // TRIP(" below.
                                        strData += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }

                                    break;
                                case 6:
                                    strData += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                            + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                            + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            if (!quinielas.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += quinielas;

            }
            if (!pale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += tripleta;
            }
            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += superPale;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //FOOT
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            double amount = Double.parseDouble(Obj.getMontoTotal().toString());
            // The pattern always shows two decimals and groups thousands. 1234.5 becomes
            // "1,234.50", and 0.5 becomes ".50" with no leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            datos += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;

            // These blank lines push the last printed text past the cutter before the cut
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
            // Any failure while building is rethrown as a plain Exception. Only the original
            // message is carried over.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }

    }
}
