package tools;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {
    /*
     * Builds the printable text of a sales ticket (header, lines, game sections,
     * totals and footer).
     */
    public static String crearDataMethod3_V2(TicketResultHelper Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";

        Integer I = 0;
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<>();

        ArrayList<String> lstLoteriasInsertada = new ArrayList<>();

        String[] arrFecha = {};

        String[] arrCodigoBarra = {};

        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        String otrosProductos = "";

        // This conversion runs before the try block, so a failure here is not wrapped with the
        // "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            lstJugadas = Obj.getDetalleJugada();

            // Printer control sequences are added only when visualizar is false, so a preview
            // holds text only.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));//Imprime el head
            }

            strData += strData.replace("v", "");

            if (!Tools.config.getIndMostrarLogo()) {
                // The first receipt line is printed only when no logo is shown. It is centred by
                // half the spare width, rounded down by integer division.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Integer) ((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Integer) ((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            arrFecha = Obj.getFechaStr().split(" ");

            // The date string is split on spaces and printed only when it has exactly three
            // tokens; any other shape drops the date line. The time column starts at half the
            // footer width. For example, with a footer width of 40 and a 10-character date, the
            // padding is 20 - (7 + 10) = 3 spaces.
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // A reprint shows only the ticket id and the REIMPRESO banner. The serial number,
            // authorization lines and barcode are printed only on the first print.
            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;

                try {
                    // A null authorization throws on toString and is swallowed, so the line is
                    // just skipped. The same applies to the other guarded blocks below.
                    if (!Tools.getString(Obj.getHacAutorizacion().toString()).trim().isEmpty()) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Hacienda Auth: " + Obj.getHacAutorizacion().toString() + Tools.newLine;
                    }
                } catch (Exception e) {
                }

                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    //Imprimiendo Código de Barra
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

                    for (String str : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(str));
                    }

                    //si es epson
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getCodigo().toString().length() + "," + Tools.getASCII(Obj.getCodigo().toString()))) + Tools.newLine;

                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));

                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                    }
                }

                try {
                    // The code is printed only when its trimmed value is longer than one
                    // character.
                    if (!Obj.getCodigoAuth().trim().isEmpty() && Obj.getCodigoAuth().trim().length() > 1) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getCodigoAuth() + Tools.newLine;
                    }
                } catch (Exception e) {
                }
            }

            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.newLine;

                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

                // With a body width of 40 this banner is 15 + 9 + 15 = 39 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));//Imprime el body
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;

            for (I = 0; I < lstJugadas.size(); I++) {
                //Fase uno insertando lista de loterias
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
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

                // Plays are keyed by number plus the super-pale value, so a repeated number with
                // the same super-pale value is printed once, even when it is listed under another
                // lottery.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());

                    // The number's length picks the section: 2 is a quiniela, 4 is a pale or super
                    // pale, and 6 is a tripleta. Plays of any other length are not printed.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            // The amount and number share a 9-character column, padded using the
                            // integer part of the amount. For example, an amount of 50 and number
                            // "25" get 9 - (2 + 2) = 5 spaces. The remaining space right-aligns
                            // the formatted amount at the body width.
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf((int) (lstJugadas.get(I).getMonto() / Tools.config.getValorPeso())) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())) + lstJugadas.get(I).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4:
                            // A play goes to super pale only when both lottery ids are positive.
                            // Otherwise a 4-digit play is listed as a pale.
                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                // The padding is the body width minus the lengths of the
                                // hyphenated play and the amount, which right-aligns the amount.
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Sections are appended only after the loop, so they always print as quinielas, pales,
            // tripletas, then super pale, whatever order the plays arrive in.
            if (!quinielas.isEmpty()) {
                // The separator offsets keep each banner at the body width. With a width of 40,
                // this gives 16 + 9 + 15 = 40; PALES gives 17 + 5 + 18 and LOTERIAS gives 16 + 8 +
                // 16.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }

            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            double amount = Double.parseDouble(Obj.getMontoTotal().toString());
            // The pattern "#,###.00" prints 1234.5 as "1,234.50" and 0.5 as ".50", with no leading
            // zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;

            double montoDescuento = Obj.getMontoDescuento();
            if (montoDescuento > 0) {
                strData += "SUB TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
                strData += "B/D: $ " + formatter.format(montoDescuento).toString() + Tools.newLine;
                // The discounted total is the amount minus the discount; for example, 100 and 10
                // print "90.00".
                strData += "TOTAL: $ " + formatter.format(amount - montoDescuento).toString() + Tools.newLine;

            } else {
                strData += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            try {
                if (!Tools.getString(Obj.getLDomAutorizacion().toString()).trim().isEmpty()) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "No. : " + Obj.getLDomAutorizacion().toString() + Tools.newLine;

                }

            } catch (Exception e) {
            }

            try {
                // The accumulated amount is printed only when it parses to a value above zero. A
                // failed parse is swallowed and the line is skipped.
                if (!Tools.getString(Obj.getMontoAcumulado().toString()).trim().isEmpty() && Double.parseDouble(Tools.getString(Obj.getMontoAcumulado().toString()).trim()) > 0) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Acumulado de Hoy: " + Tools.formarNumber(Obj.getMontoAcumulado().toString()) + Tools.newLine;
                }

            } catch (Exception e) {
            }

            strData += Tools.Separator(" ") + Tools.newLine;
            /**
             * imprimir pie de recibo
             */
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;

            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" .") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            // The paper-cut sequence goes last, after the blank feed lines.
            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            // Every failure is rethrown as a plain Exception carrying only the original message.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }

    }

}
