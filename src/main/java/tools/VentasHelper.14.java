package tools;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

    /**
     * Builds the full ticket text for the printer. With ind_visualizar true, no printer control
     * sequences (head, body, foot or their cancels) are added, so the text suits on-screen
     * display. ind_Reimpresion swaps the serial number and barcode for a REPRINTED banner.
     * ind_PrintCorta appends the paper-cut sequence at the end.
     */
    public static String crearDataMethod3LotV2_ANG(TicketResultHelper tkt2, Boolean ind_Reimpresion, Boolean ind_visualizar,Boolean  ind_PrintCorta) throws Exception {
        String data = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        Integer index = 0;
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<>();
        String Quinielas = "", Pale = "", Tripleta = "", Cuarteta = "", SuperPale = "";

        String Datos = "";
        // This is built before the try block, so a failure here is not wrapped with the "Printing
        // Error" prefix.
        char[] FootTicket = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        try {
            lstJugadas = tkt2.getDetalleJugada();

            // ind_recibo is only an alias of ind_visualizar. Head control codes are sent only when
            // printing.
            Boolean ind_recibo = ind_visualizar;
            if (ind_recibo == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }


            data += data.replace("v", "");

            if (Tools.config.getIndMostrarLogo() != true) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
                // Centers the line in the head width. For example, a width of 32 and 20 characters
                // of text gives (32 - 20) / 2 = 6 leading spaces.
                data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2);
                data += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            // Line 2 is printed whenever it is non-empty, whether or not the logo is shown.
            if (Tools.config.getLineaRecibo2().isEmpty() == false) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
                data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2);
                data += Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (ind_recibo == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date string must split into exactly three space-separated parts (date, time and
            // a third token). Any other shape skips the whole line.
            String arrFecha[] = tkt2.getFechaStr().toString().split(" ");
            if (arrFecha.length == 3) {
                // The "Hour: " column starts at half the foot width. With a width of 40 and "Date:
                // " plus a 10-character date (16 chars), 20 - 16 = 4 spaces are inserted.
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Date: ".concat(arrFecha[0]) + Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Date: ".concat(arrFecha[0])).length())) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            arrFecha = tkt2.getFechaSorteo().toString().split(" ");
            if (arrFecha.length == 3) {
                String strFullFinal20 = "Draw D.: ".concat(arrFecha[0]);
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+strFullFinal20 + Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Draw D.: ".concat(arrFecha[0])).length())) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            // Pintando el número del sorteo
            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + tkt2.getSorteoNumero().toString() + Tools.newLine;

            // Custom printers with a scanner get the ticket id without the "S/N" serial number.
            if (ind_Reimpresion.booleanValue() == false) {
                if (Tools.IsPrinterCustomWithScanner()) {
                    data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: " + tkt2.getId().toString()+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Ticket: ".concat(tkt2.getId().toString())).length())) + Tools.newLine;
                } else {
                    data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: " + tkt2.getId().toString()+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Ticket: ".concat(tkt2.getId().toString())).length())) + "S/N: " + tkt2.getCodigo().toString() + Tools.newLine;
                }

                // A barcode is added only when the printer is thermal and barcode printing is
                // enabled. The configured command is split on '|' and each piece is converted
                // separately.
                if (Tools.config.getIndPrinterTermico() == true && Tools.config.getIndImprimeCodigoBarra()) {
                    String[] arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String cmdLineBarra : arrCodigoBarra) {
                        data += new String(Tools.getCharacterValues(cmdLineBarra));
                    }
                    // Printer ids 4, 8, 9 and custom printers with scanner use the Epson barcode command
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.IsPrinterCustomWithScanner()) {
                        data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());

                        // Sends the Epson barcode prefix, then the code length, a comma and the
                        // code's ASCII values.
                        data += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + tkt2.getCodigo().toString().length() + "," + Tools.getASCII(tkt2.getCodigo().toString())));
                        data += Tools.newLine;

                    } else if (Tools.config.getIdPrinter() == 5) {
                        data += new String(Tools.getCharacterValues("27,98,52"));
                        data += new String(Tools.getCharacterValues("27,98,50"));
                        data += new String(Tools.getCharacterValues("27,98,49"));
                        data += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                    }
                }
            }

            if (ind_Reimpresion.booleanValue() == true) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: " + tkt2.getId().toString() + Tools.newLine;

                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side gets width / 2 - 5 dashes around the 9-character word. With a width of
                // 32 this is 11 + 9 + 11 = 31 columns.
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REPRINTED" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTTERIES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
            // Prints one header per distinct lottery pair, in order of first appearance. The key
            // joins both lottery ids as text.
            for (index = 0; index < lstJugadas.size(); index++) {
                if (lstLoterias.indexOf(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a super pale pair, which is printed as
                    // "SP-> A - B".
                    if (lstJugadas.get(index).getIdLoteria2().intValue() > 0) {
                        Loteria = lstJugadas.get(index).getLoteria() + " - " + lstJugadas.get(index).getLoteria2();
                        data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"SP-> "+Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(index).getLoteria();
                        data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    }
                }

                //PintarJugadas
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale());

                    // The digit count of the number picks the section: 2 quiniela, 4 pale or super
                    // pale, 6 tripleta, 8 cuarteta. Numbers of any other length are left out.
                    switch (lstJugadas.get(index).getNumero().length()) {
                        case 2:
                            // The whole amount comes first (decimals truncated, so 2.50 prints as
                            // 2). The number follows so that amount and number fill 9 columns. For
                            // amount 25 and number "07", 9 - (2 + 2) = 5 spaces go between them.
                            // The formatted amount is then right-aligned to the body width.
                            Quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Double.valueOf(lstJugadas.get(index).getMonto().doubleValue()).intValue()
                                    + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())) + lstJugadas.get(index).getNumero()
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())).length() + lstJugadas.get(index).getNumero().length() + Tools.formatMonto(lstJugadas.get(index).getMonto()).length()))
                                    + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // above zero.
                            if (lstJugadas.get(index).getIdLoteria().intValue() > 0 && lstJugadas.get(index).getIdLoteria2().intValue() > 0) {
                                SuperPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +Tools. formatMonto(lstJugadas.get(index).getMonto())
                                        + Tools.newLine;
                            } else {
                                Pale +=
                                         Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto())
                                        + Tools.newLine;
                            }
                            break;
                        case 6:
                            Tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto())
                                    + Tools.newLine;
                            break;
                        case 8:
                            Cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto())
                                    + Tools.newLine;
                            break;
                    }
                }
            }
            // Sections always print in this fixed order, whatever the order of the plays. An empty
            // section prints no header.
            if (!Quinielas.isEmpty()) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += Quinielas;
            }
            if (!Pale.isEmpty()) {
               data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                data += Pale;
            }
            if (!Tripleta.isEmpty()) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += Tripleta;
            }
            if (!Cuarteta.isEmpty()) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "CUARTETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += Cuarteta;
            }
            if (!SuperPale.isEmpty()) {
                data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += SuperPale;
            }

            // Closes the body formatting opened before the LOTTERIES header. This is only sent
            // when printing.
            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // With "#,###.00", 1234.5 prints as "1,234.50" and 0.5 as ".50", with no leading zero.
            // The separators follow the default locale.
            double x = Double.parseDouble(tkt2.getMontoTotal().toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            data += Datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"TOTAL AMOUNT: $ "+ formatter.format(x).toString() + Tools.newLine;

            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo() + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ")+ Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;

            // The cut sequence must stay last so the paper is cut after the blank feed lines.
            if(ind_PrintCorta){
                data += new String(FootTicket);
            }
        } catch (Exception ex) {
            // Callers get only the message text; the original exception is not attached as the
            // cause.
            throw new Exception("Printing Error " + ex.getMessage());
        }

        return data;
    }

}
