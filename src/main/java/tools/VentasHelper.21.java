package tools;

import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

    /**
     * Builds the printable text of a lottery ticket from a ticket result, with optional
     * reprint and preview modes and an optional paper cut at the end.
     */
    public static String crearDataMethod1LotV2(TicketResultHelper dataTicket, Boolean isReprint, Boolean isPreview, Boolean cutPaper) throws Exception {
        String data = "";
        Gson gson = new Gson();
        Integer i = 0, j = 0 ;
        String jugada = "";
        ArrayList<JugadaGeneric> jugadas = new ArrayList<>();
        String loterias = "";
        ArrayList<String> prnLot = new ArrayList<>();
        ArrayList<Double> totalLot = new ArrayList<>();
        String[] fechas = new String[]{};
        String jugadaQui = "", jugadaPale = "", jugadaTrip ="", jugadaSuperPale = "";
        // The cut sequence is read from configuration up front and appended only when cutPaper is
        // true.
        char[] cut = Tools.getCharacterValues(Tools.config.getPrintCutPaper());


        try {
            jugadas = dataTicket.getDetalleJugada();

            data += Tools.newLine;

            // Printer control sequences are added only when the ticket is not a preview, so a
            // preview stays plain text. Each start sequence is later closed by its matching cancel
            // sequence.
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            data += data.replace("v", "");

            // The line is centred in the header width using integer division. For example, a width
            // of 32 and 10 characters of text give 11 leading spaces.
            data += Tools.space((Tools.config.getPrintHeadLineCount() -  Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if(!Tools.config.getLineaRecibo2().isEmpty()) data += Tools.space((Tools.config.getPrintHeadLineCount() -  Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if(!Tools.config.getLineaRecibo3().isEmpty()) data += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if(!Tools.config.getLineaRecibo4().isEmpty()) data += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            data += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The timestamp is printed only when it splits into exactly three space-separated
            // parts. Otherwise the line is omitted.
            fechas = dataTicket.getFechaStr().toString().split(" ");
            if (fechas.length == 3) {
                // Padding puts "Hora:" at half the footer width. For example, a width of 48 and a
                // 17-character "Fecha: ..." part give 7 spaces.
                data += "Fecha: " + fechas[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + fechas[0]).length()) + "Hora: " + fechas[1] + " " + fechas[2] +  Tools.newLine;
            }
            fechas = dataTicket.getFechaSorteo().toString().split(" ");
            if (fechas.length == 3) {
                data += "Fecha Sorteo: " + fechas[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha Sorteo: " + fechas[0]).length()) + "Hora: " + fechas[1] + " " + fechas[2] +  Tools.newLine;
            }
            data += "Sorteo: " + dataTicket.getSorteoNumero();

            if (!isReprint) {
                data += "Ticket: " + dataTicket.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + dataTicket.getId().toString()).length()) + "S/N: " + dataTicket.getCodigo().toString() + Tools.newLine;
            }
            if (isReprint) {
                data += "Ticket: " + dataTicket.getId().toString() +Tools.newLine;
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody())) ;
                // "RE-PRINTED" is 10 characters, so (width/2 - 5) dashes on each side fill an even
                // width. For example, 42 gives 16 + 10 + 16.
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)+ "RE-PRINTED" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            data += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            data += "Jugada   " + Tools.space(Tools.config.getPrintBodyLineCount() - "Jugada     Monto".length()) + "  Monto" + Tools.newLine;

            for (i = 0 ; i < jugadas.size() ; i++) {
                // Each distinct lottery or lottery pair gets one header. The key is the two
                // lottery ids joined as text.
                if (prnLot.indexOf(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString()) < 0) {
                    if (jugadas.get(i).getIdLoteria2() > 0) {
                        loterias = jugadas.get(i).getLoteria() + " - " + jugadas.get(i).getLoteria2();
                        // The two halves of (width/2 - 4) around 8 dashes fill the body width when
                        // it is even. For example, a width of 42 gives 17 + 8 + 17.
                        data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        data += "SP-> " + loterias + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        prnLot.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                    }
                    else {
                        loterias = jugadas.get(i).getLoteria();
                        data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        data += loterias + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        prnLot.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                    }
                    // The inner scan runs over the whole list, so every play with the same lottery
                    // pair prints under this header whatever its position. The cost is quadratic
                    // in the number of plays.
                    for (j = 0; j < jugadas.size() ; j++) {
                        if (jugadas.get(i).getIdLoteria().equals(jugadas.get(j).getIdLoteria()) && jugadas.get(i).getIdLoteria2().equals(jugadas.get(j).getIdLoteria2())) {
                            // The digit count of the number selects the play kind: 2 digits, 4
                            // digits (super pale when both lotteries are set, otherwise pale) or 6
                            // digits. Any other length prints nothing.
                            switch (jugadas.get(j).getNumero().length())
                            {
                                case 2:
                                    // In this mode the left column is the amount divided by the
                                    // peso value, truncated to an int. For example, an amount of
                                    // 50 with a peso value of 25 prints 2. The right column is the
                                    // amount times valorPeceta.
                                    if (Tools.valorPeceta != 1) {
                                        data += String.valueOf((int)(jugadas.get(j).getMonto() / Tools.config.getValorPeso())) + Tools.space(9 - (String.valueOf(jugadas.get(j).getMonto().intValue()).length() + jugadas.get(j).getNumero().length())) + "Q (" + jugadas.get(j).getNumero() + ") " + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(jugadas.get(j).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(jugadas.get(j).getMonto().intValue()).length() + jugadas.get(j).getNumero().length())).length() + jugadas.get(j).getNumero().length() + Tools.formatMonto(jugadas.get(j).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(jugadas.get(j).getMonto() * Tools.valorPeceta) + Tools.newLine;
                                    }
                                    else {
                                        // The 9 is the width of "  DIR (" (7) plus ") " (2), so
                                        // the amount ends at the body line width.
                                        data += "  DIR (" + jugadas.get(j).getNumero() + ") " + Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    }
                                    break;

                                case 4:
                                    if (jugadas.get(i).getIdLoteria() > 0 && jugadas.get(i).getIdLoteria2() > 0) {
                                        // The 6 is the width of "  SP(" (5) plus ")" (1).
                                        data += "  SP(" + Tools.getJugadaByGuion(jugadas.get(j).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    }
                                    else {
                                        // The 8 is the width of "  PALE(" (7) plus ")" (1). The
                                        // tripleta line below uses the same width.
                                        data += "  PALE(" + Tools.getJugadaByGuion(jugadas.get(j).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 6:
                                    data += "  TRIP(" + Tools.getJugadaByGuion(jugadas.get(j).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    break;
                            }
                        }
                    }

                }
            }
            if (!jugadaQui.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += jugadaQui;
            }
            if (!jugadaPale.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                data += jugadaPale;
            }
            if (!jugadaTrip.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += jugadaTrip;
            }
            if (!jugadaSuperPale.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += jugadaSuperPale;
            }
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // The total is formatted with a thousands separator and two decimals. For example,
            // 1234.5 becomes "1,234.50", and 0.5 becomes ".50" because the pattern requires no
            // integer digit.
            double value = Double.parseDouble(dataTicket.getMontoTotal().toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            data += (jugada += "TOTAL AMOUNT: $ " + formatter.format(value).toString() + Tools.newLine);
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            data += Tools.config.getPieRecibo() + Tools.newLine;
            // Five spacer lines follow the footer text before the optional cut sequence.
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;

            if (cutPaper){
                data += new String(cut);
            }

        } catch (Exception ex) {
            // Any failure, including a null field or list, is rethrown as a plain Exception. Only
            // its message is kept, so the original type and stack trace are lost.
            throw new Exception("Printing Error " + ex.getMessage());
        }
        return data;
    }
}
