package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

/**
 * Builds the text of a lottery ticket as one string of printable lines mixed with printer control
 * sequences taken from the configuration.
 */
public class VentasHelper {
    /**
     * Reimpresion prints only the ticket id and a REIMPRESO banner instead of id, S/N and barcode.
     * visualizar leaves out every head, body and foot control sequence, so the text can be shown
     * rather than printed. cortaPapel appends the cut sequence.
     */
    public static String crearDataMethod3LotV1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();

        String[] arrFecha = {};
        String[] arrCodigoBarra = {};

        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        // Read before the try block, so a failure here is not wrapped in the "Printing Error"
        // exception.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            // Gson needs the TypeToken because the element type of a generic list is erased at run
            // time. An empty JSON array gives an empty list and prints no play sections.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            strData += strData.replace("v", "");

            if (!Tools.config.getIndMostrarLogo()) {
                // Centering pad is (head width - text length) / 2 with integer division. For
                // example, width 32 and a 10-character line give 11 spaces.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }
            // isEmpty is tested before trim, so a line of only spaces still prints an empty
            // centered line.
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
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

            // The line is printed only when FechaStr splits into exactly three space-separated
            // parts. Any other shape drops it silently.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                // The second column starts at half the foot width. For example, width 40 and a
                // 17-character date label give 3 spaces, so "Hora:" starts at column 20.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            arrFecha = Obj.getProperty("FechaSorteo").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "F. Sorteo: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getProperty("SorteoNumero").toString() + Tools.newLine;

            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The barcode command is a pipe-separated list. "|" is a regex metacharacter,
                    // so it is escaped as a class. Each piece is sent before the barcode data.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String str : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(str));
                    }
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9) {
                        // Barcode data is the prefix, then the code length, a comma and the ASCII
                        // values of the code.
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                    }
                }
            }

            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side gets (body width / 2 - 5) dashes around the 9-character word. For
                // example, width 32 gives 11 + 9 + 11 = 31 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            // With width 32 this gives 12 dashes + "LOTERIAS" + 12 dashes = 32 characters.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;

            // Lottery headers are written straight into strData while plays go into per-type
            // buffers. So every lottery name is printed before any play.
            for (I = 0; I < lstJugadas.size(); I++) {
                // A header is printed only the first time its id pair is seen.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // A positive second id marks a super palé pair, printed with both names after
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
                // Plays are printed once per number and SuperPale value. A repeated number under
                // another lottery adds no second line.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());
                    // Number length picks the section: 2 for quiniela, 4 for palé or super palé, 6
                    // for tripleta. Any other length prints no play line.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf(Double.valueOf(lstJugadas.get(I).getMonto() / Tools.config.getValorPeso()).intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())) + lstJugadas.get(I).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super palé only when both lottery ids are
                            // positive.
                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                // The amount is right-aligned by padding to body width minus the
                                // play text and the amount text.
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }

            // Sections are always printed in this fixed order, whatever the order of the plays,
            // and only when they hold at least one line.
            if (!quinielas.isEmpty()) {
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

            // A MontoTotal that is not numeric throws NumberFormatException, which is rethrown
            // below.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // "#,###.00" gives 1234.5 as "1,234.50" and 0.5 as ".50". Separators follow the
            // default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;

            // Three blank lines come after the footer and before the optional cut.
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
