package tools;

import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

    // Builds the printable text of a lottery ticket: header, lottery sections, the quiniela,
    // pale, tripleta and super pale groups, and the closing totals.
    public static String crearDataMethod6LotV2(TicketResultHelper ticketResult, Boolean Reimpresion, Boolean visualizar,Boolean cortaPapel) throws Exception {
        String strData = "";
        new Gson();
        Integer indice = 0;
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
        String arrFecha[] = new String[0];
        String arrCodigoBarra[] = new String[0];
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        // The cut sequence is read before the try, so a failure here is not rewrapped as "Printing
        // Error".
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        try {
            lstJugadas = ticketResult.getDetalleJugada();

            // With visualizar set, the configured printer style blocks are left out so the text
            // can be shown on screen; the centering, barcode and cut sequences are not gated by
            // it.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            strData += strData.replace("v", "");
            if (!Tools.config.getIndMostrarLogo()) {

                // Centering pads with (head width - text length) / 2 spaces; a width of 32 and a
                // 12-character line give 10 spaces.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            // linea recibo heading to Cancel
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo3().trim() ,"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo4().trim() ,"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date is expected as three space-separated parts, with the time and its suffix
            // last; any other shape drops the whole line.
            arrFecha = ticketResult.getFechaStr().toString().split(" ");
            if (arrFecha.length == 3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length() ) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

            arrFecha = ticketResult.getFechaSorteo().split(" ");
            if(arrFecha.length==3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "F. Sorteo: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Sorteo Fecha: " + arrFecha[0]).length() ) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Sorteo: " + ticketResult.getSorteoNumero().toString() + Tools.newLine;
            // A reprint shows only the ticket id, with no S/N or barcode, and adds the REIMPRESO
            // banner instead.
            if (!Reimpresion)
            {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Ticket: " + ticketResult.getId().toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Ticket: " + ticketResult.getId().toString()).length()) + "S/N: " + ticketResult.getCodigo().toString() + Tools.newLine;
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra())
                {
                    // The brackets make the pipe a literal in the regex; each piece is converted
                    // to control characters on its own.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

                    for (String str : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(str)) ;
                    }
                    // Printers 4, 8 and 9 take the Epson barcode prefix, then the code length,
                    // then the code as ASCII values.
                    if (Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9)
                    {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + ticketResult.getCodigo().toString().length() + "," + Tools.getASCII(ticketResult.getCodigo().toString()))) + Tools.newLine;
                    }
                    else if (Tools.config.getIdPrinter() == 5)
                    {
                        strData +=new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData +=  new String(Tools.getCharacterValues("27,98,0,"))+Tools.getASCII("12345");
                    }
                }
            }

            if (Reimpresion)
            {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Ticket: " + ticketResult.getId().toString() + Tools.newLine;
                strData +=   new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side gets body width / 2 - 5 dashes around the 9-letter word; a width of 42
                // gives 16 + 9 + 16 = 41 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData +=  new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            if (!visualizar)
            {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            // A width of 42 gives 17 dashes on each side of the 8-letter word, 42 characters in
            // all.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;

            for (indice = 0; indice < lstJugadas.size(); indice++) {

                // The key is the two lottery ids joined as text, so each lottery or lottery pair
                // gets its header once. All headers print here, before any plays, because the
                // plays are only collected in this loop.
                if (lstLoterias.indexOf(lstJugadas.get(indice).getIdLoteria().toString() + lstJugadas.get(indice).getIdLoteria2().toString() ) < 0) {

                    if (lstJugadas.get(indice).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(indice).getLoteria() + " - " + lstJugadas.get(indice).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(indice).getIdLoteria().toString() + lstJugadas.get(indice).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(indice).getLoteria();
                        // Unlike the header lines, this path does not check for three parts; a
                        // shorter date, or a time under 5 characters, throws when the line is
                        // built.
                        arrFecha = ticketResult.getFechaSorteo().split(" ");
                        String lineaLoteria = "Loteria " + Loteria.toUpperCase();

                        // Only the lottery name line sits between PrintBody and PrintBodyCancel;
                        // the separators and the draw line print outside that style.
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                        }

                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar)
                        {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.space((Tools.config.getPrintHeadLineCount() - lineaLoteria.length()) / 2) + lineaLoteria + Tools.newLine;
                        if (!visualizar)
                        {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                        }
                        // LINEA 4 LA LOTERIA - SET ALIGN CENTER
                        strData +=  new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
                        strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + ticketResult.getSorteoNumero().toString() + " - Hora " + arrFecha[1].substring(0, 5) + " " + arrFecha[2] + Tools.newLine;
                        // SET ALIGN LEFT TEXT
                        strData +=  new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                        // LINEA 5 LA LOTERIA - LINEA
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        lstLoterias.add(lstJugadas.get(indice).getIdLoteria().toString() + lstJugadas.get(indice).getIdLoteria2().toString());
                    }
                }
                // ******* INSERTA LA JUGADA DEL TICKET *********+
                // ARMAR CONPLADA PARA LUEGO AGREGARLA A DATA

                if (lstLoteriasInsertada.indexOf(lstJugadas.get(indice).getNumero().toString() + lstJugadas.get(indice).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(indice).getNumero().toString() + lstJugadas.get(indice).getSuperPale());

                    //// ================AGREGA LA JUGADA==================
                    switch (lstJugadas.get(indice).getNumero().length()) {
                        case 2:
                            // The first figure is monto / valorPeso truncated to an integer. The
                            // gap up to column 9 is measured from monto's integer digits and the
                            // number. The right column is monto * valorPeceta, right-aligned to
                            // the body width.
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+String.valueOf(((Double) (lstJugadas.get(indice).getMonto() / Tools.config.getValorPeso())).intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(indice).getMonto().intValue()).length() + lstJugadas.get(indice).getNumero().length())) + lstJugadas.get(indice).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(indice).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(indice).getMonto().intValue()).length() + lstJugadas.get(indice).getNumero().length())).length() + lstJugadas.get(indice).getNumero().length()  + Tools.formatMonto(lstJugadas.get(indice).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(indice).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // positive.
                            if (lstJugadas.get(indice).getIdLoteria() > 0 && lstJugadas.get(indice).getIdLoteria2() > 0) {
                                // The amount is right-aligned by padding with body width minus the
                                // play text length minus the amount length.
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()).length() - Tools.formatMonto(lstJugadas.get(indice).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(indice).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()).length() - Tools.formatMonto(lstJugadas.get(indice).getMonto()).length())  + Tools.formatMonto(lstJugadas.get(indice).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()).length() - Tools.formatMonto(lstJugadas.get(indice).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(indice).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }

            // Groups always print in this order: quinielas, pales, tripletas, super pale, and only
            // when they are non-empty.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {

                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // The total comes from the ticket itself, not from the plays listed above.
            double amount = Double.parseDouble(ticketResult.getMontoTotal().toString());
            // "#,###.00" always shows two decimals and has no forced integer digit; 1234.5 prints
            // as "1,234.50" and 0.5 as ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData += datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo() + Tools.newLine;
            // Three blank lines come before the cut sequence, which is appended only when
            // cortaPapel is set.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            if(cortaPapel)
                strData += new String(cutP);

        }
        catch (Exception e) {
            // Only the message survives; the original exception is not attached as the cause.
            throw new Exception("Printing Error " + e.getMessage());
        }
        return  strData;
    }

    }
