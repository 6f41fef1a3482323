package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

/**
 * Builds ticket text for a receipt printer. The static label and checkbox must be assigned before
 * crearDataMethod1Lot runs.
 */
public class FrmPuntoVentaUSV2 {

    public static JLabel lblLastTicket;
    public static JCheckBox chkCortaPapel;

    /**
     * Builds the printable text of a lottery ticket from a SOAP result object,
     * including the header, body, lines grouped by lottery and bet type, and the footer.
     */
    private String crearDataMethod1Lot(SoapObject Obj, Boolean Reimpresion, Boolean visualizar) throws Exception
    {
        String strData = "", datos;
        Gson ObjConvert = new Gson();
        Integer index = 0;
        String jugadas = "";
        datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

        String Loteria = "";

        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
        String[] arrFecha = new String[]{}, arrCodigoBarra = new String[]{};
        String quinielas = "", pale = "", tripleta = "", cuarteta = "", superPale = "";

        // Resolved outside the try, so a failure here is not wrapped with the "Printing Error"
        // prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            // Detalle holds a JSON array of plays. Every later section iterates this list.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            //ENCABEZADO
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            strData += strData.replace("v", "");

            // Line 1 is skipped when the logo flag is set. Line 2 only depends on being non-empty.
            if (!Tools.config.getIndMostrarLogo()) {
                //linea 1 del encabezado
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                //linea 2 del encabezado
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            //fecha
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            // Expects exactly three space-separated tokens, such as date, time and AM/PM. Any
            // other shape drops the line silently.
            if (arrFecha.length == 3) {
                // Puts "Hour:" at half the foot width. With a width of 40 and "Date: 01/02/24" (14
                // characters), 6 spaces are added.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            arrFecha = Obj.getProperty("FechaSorteo").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw D.: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Draw D.: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + Obj.getProperty("SorteoNumero").toString() + Tools.newLine;
            // Updates the last-ticket label on every call, including previews and reprints.
            lblLastTicket.setText(Obj.getProperty("Id").toString());
            // Only an original print gets the S/N and barcode. A reprint shows just the ticket id
            // and a REPRINTED banner.
            if (!Reimpresion) {
                // Printer type 10 prints the ticket line without the S/N.
                if (Tools.config.getIdPrinter() == 10) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + Tools.newLine;
                } else {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
                }

                if (Tools.config.getIndPrinterTermico()) {
                    if (Tools.config.getIndImprimeCodigoBarra()) {
                        // The regex "[|]" splits on a literal pipe, because split takes a regular
                        // expression.
                        arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                        for (String str : arrCodigoBarra) {
                            strData += new String(Tools.getCharacterValues(str));
                        }

                        // Printer types 4, 8, 9 and 10 share one barcode command. It is followed
                        // by the code's length and its ASCII values.
                        if (Tools.config.getIdPrinter() == 4
                                || Tools.config.getIdPrinter() == 8
                                || Tools.config.getIdPrinter() == 9
                                || Tools.config.getIdPrinter() == 10) {
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                        } else if (Tools.config.getIdPrinter() == 5){
                            strData +=  new String(Tools.getCharacterValues("27,98,52"));
                            strData +=  new String(Tools.getCharacterValues("27,98,50"));
                            strData +=  new String(Tools.getCharacterValues("27,98,49"));

                            strData +=  new String(Tools.getCharacterValues("27,98,0,"))+Tools.getASCII("12345");
                        }
                    }
                }
            }

            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side is width/2-5. A body width of 40 gives 15 + 9 + 15 = 39 columns.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REPRINTED" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // BODY 
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            // Each side is width/2-4. A width of 40 gives 16 + 9 + 16 = 41 columns.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "LOTTERIES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

            //LINEAS DE LOTERIAS Y JUGADAS AGRUPADAS.
            for (index = 0; index < lstJugadas.size(); ++index) {

                // The key is the two lottery ids joined as text. A header prints once per distinct
                // key.
                if (lstLoterias.indexOf(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a super pale pair, printed with an
                    // "SP->" prefix.
                    if (lstJugadas.get(index).getIdLoteria2().intValue() > 0) {
                        Loteria = lstJugadas.get(index).getLoteria() + " - " + lstJugadas.get(index).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(index).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    }
                }

                // A play whose number and super pale value were already seen is skipped entirely.
                // Its amount still counts in MontoTotal.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale());

                    // The digit count of the number picks the section: 2 is quiniela, 4 is pale or
                    // super pale, 6 is tripleta, 8 is cuarteta. Any other length is not printed.
                    switch (lstJugadas.get(index).getNumero().length()) {
                        case 2:
                            // The integer amount is printed first. The number then ends at column
                            // 9, and the formatted amount is right-aligned to the body width. For
                            // amount 25 and number "07", 5 spaces are added (9 - 4).
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf(lstJugadas.get(index).getMonto().intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())) + lstJugadas.get(index).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())).length() + lstJugadas.get(index).getNumero().length() + Tools.formatMonto(lstJugadas.get(index).getMonto()).toString().length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                        case 4:
                            // Both lottery ids must be positive for a 4-digit play to count as
                            // super pale. Otherwise it is a pale.
                            if (lstJugadas.get(index).getIdLoteria() > 0 && lstJugadas.get(index).getIdLoteria2() > 0) {
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                        case 8:
                            cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }

            // A section header is printed only when that section has at least one play.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELA" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                strData += pale;
            }

            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETA" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!cuarteta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "CUARTETA" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += cuarteta;
            }

            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //FINAL
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            //MONTO TOTAL
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // 1234.5 formats as "1,234.50". Amounts under 1 have no leading zero, so 0.5 prints as
            // ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "TOTAL AMOUNT: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;

            // Three blank lines feed the paper past the cutter before the optional cut command.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (chkCortaPapel.isSelected()) {
                strData += (new String(cutP)); // corte de papel
            }
            return strData;
        } catch (Exception ex) {
            // Any failure is rethrown with only its message carried over; the original exception
            // is not attached as the cause.
            throw new Exception("Printing Error " + ex.getMessage());
        }
    }


}
