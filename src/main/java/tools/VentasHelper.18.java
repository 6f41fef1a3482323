package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {

    static UnitOfWork _unitOfWork = new UnitOfWork();

    /**
     * Builds the receipt text for one ticket from the SOAP response. When visualizar is true the
     * printer control sequences are left out, so the text suits on-screen display. Reimpresion
     * swaps the Ticket/S/N line for a REIMPRESO banner, and cortaPapel appends the paper-cut
     * sequence. Any failure is rethrown with only the message, prefixed by "Error Imprimiendo".
     */
    public static String crearDataMethod2LotV1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {

        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        String[] arrFecha = {};
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {

            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            // Detalle holds a JSON array of plays. The TypeToken keeps the element type
            // JugadaGeneric, which erasure would otherwise drop.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            //Start Print
            strData += Tools.newLine;

            //Add head
            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintHead()));

            strData += strData.replace("v", "");
            // Centers the line by integer division, so the odd leftover space goes to the right.
            // For example, width 32 and 21 characters of text gives 5 leading spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
                    + Tools.config.getLineaRecibo1().trim()
                    + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty())
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
                        + Tools.config.getLineaRecibo2().trim()
                        + Tools.newLine;

            //Cancel
            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

            //Frase
            if (!Tools.config.getLineaRecibo3().isEmpty())
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if (!Tools.config.getLineaRecibo4().isEmpty())
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            //Fecha
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

            // FechaStr must split into exactly three space-separated parts: the date, the time and
            // a third token printed after the time. Any other shape drops the date line entirely.
            if (arrFecha.length ==3) {

                // Pads so that "Hora:" starts at half the foot width. With width 32 and a
                // 15-character "Fecha: ..." part, that is 1 space.
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;

            }


            //Ticket
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                        + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }
            if (Reimpresion) {
                strData += "Ticket: " +  Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each dash run is width/2 - 5 around the 9-letter word. At width 32 that is 11 +
                // 9 + 11 = 31 characters.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)  + Tools.newLine;
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            //Start jugadas
            if (!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

            //Output all jugadas

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            for (I = 0; I < lstJugadas.size(); I++) {

                // A lottery header is printed only the first time its IdLoteria+IdLoteria2 key
                // appears. Plays that come later for an already seen key get no new header.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() +
                        lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

                    // A positive IdLoteria2 marks a combined pair of lotteries, which is labeled
                    // with the "SP->" prefix.
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {

                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();

                        strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "--------"  + Tools.Separator("-",((Tools.config.getPrintBodyLineCount() / 2) - 4)) + Tools.newLine;
                        strData += "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {

                        Loteria = lstJugadas.get(I).getLoteria();

                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)  + "--------" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        strData += Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());

                    }
                }

                // The product is looked up for every play. Its header is written only when it
                // differs from the previous play's product. Because currentProducto starts at 0,
                // the first play gets a header whenever its product is 1 to 4.
                lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(I).getNumero().toString(), lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getIdLoteria2());

                if (lastProducto != currentProducto) {

                    // Only product codes 1 to 4 have a header. Any other code changes
                    // currentProducto silently.
                    switch (lastProducto)
                    {
                        case 1: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "QUINIELAS" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + Tools.newLine; break; //Quiniela
                        case 2: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 3)) + "PALES" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 2)) + Tools.newLine; break;  //Pares
                        case 3: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + "SUPER PALE" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + Tools.newLine; break;//Super Pales
                        case 4: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "TRIPLETAS" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + Tools.newLine; break;//Tripletas
                    }

                    currentProducto = lastProducto;
                }

                // The length of the number picks the layout: 2 digits for a single number, 4 for
                // two numbers, 6 for three. Any other length prints no line for that play,
                // although MontoTotal still comes from the server.
                switch (lstJugadas.get(I).getNumero().length()) {
                    case 2:

                        // Amount and number together fill a 9-character column. The converted
                        // amount is then right-aligned to the body width.
                        strData += String.valueOf((int)(lstJugadas.get(I).getMonto() / Tools.config.getValorPeso())) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() +  lstJugadas.get(I).getNumero().length())) +

                                lstJugadas.get(I).getNumero() +
                                Tools.space(Tools.config.getPrintBodyLineCount() -

                                        (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() +
                                                (Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() +  lstJugadas.get(I).getNumero().length()))).length() +
                                                lstJugadas.get(I).getNumero().length() + (Tools.formatMonto(lstJugadas.get(I).getMonto() *  Tools.valorPeceta)).toString().length())) +

                                Tools.formatMonto(lstJugadas.get(I).getMonto() *  Tools.valorPeceta) + Tools.newLine;
                        break;
                    case 4: //2 numeros

                        if ((lstJugadas.get(I).getIdLoteria() > 0) && (lstJugadas.get(I).getIdLoteria2() > 0)) {

                            strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) +
                            Tools.space(Tools.config.getPrintBodyLineCount()
                                        - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                            + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;

                        } else {

                            strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) +
                                    Tools.space(Tools.config.getPrintBodyLineCount()
                                            - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                            - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                    + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                        }
                        break;
                    case 6: //3 numeros
                        strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) +
                                Tools.space(Tools.config.getPrintBodyLineCount()
                                        - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                        break;
                }
            }

            //Start foot
            if (!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintFoot()));

            // The total is taken from MontoTotal as sent, not summed from the printed plays.
            double monto2 = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // "#,###.00" groups thousands and forces two decimals: 1234.5 becomes "1,234.50".
            // Values below 1 print with no leading zero, so 0.5 becomes ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");


            strData += (datos += "MONTO TOTAL: $ " + formatter.format(monto2).toString() +  Tools.newLine);


            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo()  + Tools.newLine;
            // Five blank lines advance the paper before the optional cut sequence.
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            if (cortaPapel) {
                strData += new String(cutP);
            }
            return strData;
        } catch (Exception e) {

            throw new Exception("Error Imprimiendo " + e.getMessage());

        }

    }

};
