package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {

    /**
     * Builds the ticket text for one sale as a string that carries printer control sequences. When
     * visualizar is true those sequences are left out, so the same text can be shown on screen.
     * When Reimpresion is true, the ticket/serial/barcode block is replaced by a REPRINTED banner.
     * When cortaPapel is true, the cut command is appended at the end.
     */
    public static String crearDataMethod3LotV1_ANG(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I=0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
        String[] arrFecha = {},arrCodigoBarra = {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String cuarteta = "";
        String superPale = "";
        // The cut sequence is read here even when cortaPapel is false; it is only appended at the
        // very end.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{
            jugadas = (Obj.getProperty("Detalle")).toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            // Each control block opened under !visualizar is closed by its matching Cancel
            // sequence further down (Head/HeadCancel, Body/BodyCancel, Foot/FootCancel). Keep
            // these pairs together when reordering.
            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            strData = strData +strData.replace("v","");
            if(!Tools.config.getIndMostrarLogo())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

            if(!Tools.config.getLineaRecibo2().isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            /*Fecha & Hora*/
            arrFecha = (Obj.getProperty("FechaStr").toString()).split(" ");
            // Expects three parts such as date, time and AM/PM. Any other shape skips the line.
            // The "Hour:" column starts at half the foot width.
            if (arrFecha.length==3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Date: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2]+ Tools.newLine;
            arrFecha = (Obj.getProperty("FechaSorteo").toString()).split(" ");
            if (arrFecha.length==3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw D.: " + arrFecha[0]+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Draw D.: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2]+ Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + Obj.getProperty("SorteoNumero").toString()+ Tools.newLine;

            if(!Reimpresion){
                /*Codigo & Ticket*/
                if (Tools.IsPrinterCustomWithScanner())
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) -("Ticket: " + Obj.getProperty("Id").toString()).length()) + Tools.newLine;
                else
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) -("Ticket: " + Obj.getProperty("Id").toString()).length())+"S/N: "+Obj.getProperty("Codigo").toString() + Tools.newLine;
                /*Imprimir Codigo de Barras*/
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The barcode command is a list of parts separated by "|", and each part is
                    // converted and emitted in order. The bracket is needed because a bare | is a
                    // regex alternation.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String parte : arrCodigoBarra)
                        strData += new String(Tools.getCharacterValues(parte));
                    // Printer ids 4, 8, 9 and Custom-with-scanner take the barcode as a length
                    // prefix followed by the ASCII codes of Codigo.
                    if(Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.IsPrinterCustomWithScanner())
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                    else if(Tools.config.getIdPrinter() == 5){
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                    }
                }
            }

            if(Reimpresion){
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each dash run is width/2 - 5 long. With width 32: 11 + 9 ("REPRINTED") + 11 = 31
                // characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + "REPRINTED" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "LOTTERIES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + Tools.newLine;
            // An empty play list still prints the LOTTERIES banner, but no section banners,
            // because every section buffer stays empty.
            for (I = 0; I < lstJugadas.size(); I++) {
                // The lottery, or the pair of lotteries for a super pale, is printed once, on the
                // first play that uses it.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }
                // A play is keyed by number plus its SuperPale value. A later play with the same
                // key is not printed, even under another lottery, and its amount is not shown.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());
                    // The digit count picks the section: 2 for quiniela, 4 for pale or super pale,
                    // 6 for tripleta, 8 for cuarteta. Any other length is dropped. Sections are
                    // buffered so the ticket groups plays by type regardless of input order.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            // The truncated whole amount and the number together fill 9 columns,
                            // then the formatted amount is right-aligned to the body width. For
                            // example, amount 25 and number "07" give "25" + 5 spaces + "07".
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+String.valueOf(lstJugadas.get(I).getMonto().intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())) + lstJugadas.get(I).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (((String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()) + (Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length()) + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto()).toString().length()))) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // above zero.
                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0)
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            else
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        case 8:
                            cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }
            // With width 32 the banner is 12 dashes + "QUINIELA" + 11 dashes = 31 characters.
            if (!quinielas.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "QUINIELA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + quinielas;

            if (!pale.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 3) + "PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 2) + Tools.newLine + pale;

            if (!tripleta.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "TRIPLETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + tripleta;

            if (!cuarteta.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "CUARTETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + cuarteta;

            if (!superPale.isEmpty())
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + superPale;

            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

            // Parsed with a dot as the decimal mark. A value that does not parse is rethrown below
            // as a printing error.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // 1234.5 prints as "1,234.50". Because the pattern has no 0 before the point, 0.5
            // prints as ".50". Separators follow the default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData += datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"TOTAL AMOUNT: $ " + (formatter.format(amount)).toString() + Tools.newLine;

            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo() + Tools.newLine;
            // Three blank lines leave space below the footer before the optional cut.
            strData +=  Tools.Separator(" ") + Tools.newLine;
            strData +=  Tools.Separator(" ") + Tools.newLine;
            strData +=  Tools.Separator(" ") + Tools.newLine;

            if(cortaPapel)
                strData += (new String(cutP));

            return strData;
        }catch (Exception e) {
            // Every failure, including parse errors, leaves as a plain Exception whose message is
            // "Printing Error " followed by the cause's message.
            throw new Exception("Printing Error "+e.getMessage());
        }
    }
}
