package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

/**
 * Builds the plain-text ticket that is sent to the printer or shown on screen.
 */
public class VentasHelper  {

    /**
     * Obj must carry Detalle (a JSON array of JugadaGeneric), FechaStr, Id, Codigo and MontoTotal.
     * Reimpresion swaps the S/N line for a REIMPRESO banner. When visualizar is true the printer
     * control sequences are left out. cortaPapel appends the cut sequence. Any failure is rethrown
     * as a plain Exception, prefixed with "Error Imprimiendo ".
     */
    public static String crearDataMethod1_V1(SoapObject Obj, Boolean Reimpresion,
                                             Boolean visualizar, Boolean cortaPapel) throws Exception {

        String _sStr = "";
        Gson ObjConvert = new Gson();
        Integer idx = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<JugadaGeneric> lstJuegosLoterias = new ArrayList<JugadaGeneric>();
        String[] arrFecha = new String[0];
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        // The cut sequence is read here even when cortaPapel is false.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer jdx = 0;
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            _sStr += Tools.newLine;
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            _sStr += _sStr.replace("v", "");
            // Integer division centres the line. A width of 32 and an 11-character line give 10
            // leading spaces.
            _sStr += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                _sStr += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                _sStr += Tools.Center(Tools.config.getLineaRecibo3().trim(), "",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
             if (!Tools.config.getLineaRecibo4().isEmpty()) {
                _sStr += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
             }


            _sStr += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            // FechaStr must split on spaces into exactly three parts, otherwise the date and time
            // line is left out entirely.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                // The date part is padded to half the footer width so "Hora:" starts mid-line. For
                // example, a width of 40 and a 17-character "Fecha: ..." give 3 spaces.
                _sStr += "Fecha: " + arrFecha[0]+
                        Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length() )
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // Only original prints show the S/N code.
            if (!Reimpresion) {
                _sStr += "Ticket: " + Obj.getProperty("Id").toString() +
                        Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                        + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }

            if (Reimpresion) {
                _sStr += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Nine characters of "REIMPRESO" sit between two runs of (width/2 - 5) dashes. For
                // example, a width of 32 gives 11 + 9 + 11 = 31 characters.
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + "REIMPRESO" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            _sStr += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            _sStr += "Jugada " + Tools.space(Tools.config.getPrintBodyLineCount() - ("Jugada   Monto").toString().length()) + "  Monto" + Tools.newLine;

            // Group the plays by lottery (or lottery pair for super pale), printing each group once
            for (idx = 0; idx < lstJugadas.size(); idx++) {
                // The key is IdLoteria followed by IdLoteria2 as text. Each key gets its header
                // only once, in order of first appearance. The inner loop then prints every play
                // with the same pair of ids, so plays come out grouped by lottery rather than in
                // Detalle order.
                if (lstLoterias.indexOf(lstJugadas.get(idx).getIdLoteria().toString() + lstJugadas.get(idx).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a super pale group, which gets the
                    // "SP->" prefix.
                    if (lstJugadas.get(idx).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(idx).getLoteria() + " - " + lstJugadas.get(idx).getLoteria2();
                        // This gives (width/2 - 4) + 8 + (width/2 - 4) dashes, which is exactly 32
                        // for a width of 32.
                        _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "--------" +
                                Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        _sStr += "SP-> " + Loteria +
                                new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString() + lstJugadas.get(idx).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(idx).getLoteria();

                        _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "--------" +
                                Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        _sStr += Loteria +
                                new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString() + lstJugadas.get(idx).getIdLoteria2().toString());
                    }
                    for (jdx = 0; jdx < lstJugadas.size(); jdx++) {
                        if (lstJugadas.get(idx).getIdLoteria().equals(lstJugadas.get(jdx).getIdLoteria()) &&
                                lstJugadas.get(idx).getIdLoteria2().equals(lstJugadas.get(jdx).getIdLoteria2())) {
                            // The play type comes from the length of Numero: 2 is a single number,
                            // 4 is a pale or super pale, and 6 is a tripleta. Any other length
                            // prints nothing.
                            switch (lstJugadas.get(jdx).getNumero().length()) {
                                case 2:
                                    if (Tools.valorPeceta == 1) {
                                        // The 9 counts the fixed characters "  DIR (" and ") " so
                                        // the amount ends at the body width.
                                        _sStr += "  DIR (" + lstJugadas.get(jdx).getNumero() +
                                                ") " +
                                                Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) +
                                                Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;
                                    } else {
                                        // This branch prints Monto divided by getValorPeso as a
                                        // whole number. The amount column shows Monto times
                                        // valorPeceta.
                                        _sStr += String.valueOf((int) (lstJugadas.get(jdx).getMonto() / Tools.config.getValorPeso())) +
                                                Tools.space(9 - (String.valueOf(lstJugadas.get(jdx).getMonto().intValue()).length() + lstJugadas.get(jdx).getNumero().length())) +
                                                "Q (" + lstJugadas.get(jdx).getNumero() + ") " +
                                                Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(jdx).getMonto().intValue()).length() +
                                                                Tools.space(9 - (String.valueOf(lstJugadas.get(jdx).getMonto().intValue()).length() + lstJugadas.get(jdx).getNumero().length())).length() +
                                                                lstJugadas.get(jdx).getNumero().length() + Tools.formatMonto(lstJugadas.get(jdx).getMonto() * Tools.valorPeceta).toString().length()
                                                )
                                        ) + Tools.formatMonto(lstJugadas.get(jdx).getMonto() * Tools.valorPeceta) + Tools.newLine;
                                    }
                                    break;
                                case 4:
                                    // Pale and super pale share the 4-digit form and are told
                                    // apart only by both lottery ids being set. The 6 is the width
                                    // of "  SP(" plus ")", and the 8 in the next branch is the
                                    // width of "  PALE(" plus ")". This keeps amounts
                                    // right-aligned.
                                    if (lstJugadas.get(idx).getIdLoteria() > 0 && lstJugadas.get(idx).getIdLoteria2() > 0) {
                                        _sStr += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;
                                    } else {
                                        _sStr += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;

                                    }
                                    break;

                                case 6:
                                    // The 8 is the width of "  TRIP(" plus ")".
                                    _sStr += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;

                                    break;
                                default:
                                    break;
                            }


                        }
                    }
                }

            }
            if (!quinielas.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "QUINIELAS" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;
                _sStr += quinielas;
            }

            if (!pale.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-3) + "PALES" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-2) + Tools.newLine;

                _sStr += pale;
            }

            if (!tripleta.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "TRIPLETAS" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;

                _sStr += tripleta;
            }

            if (!superPale.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + "SUPER PALE" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;

                _sStr += superPale;
            }

            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            _sStr += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            // The total is parsed as a double, and "#,###.00" always shows two decimals. For
            // example, 1234.5 becomes "1,234.50" and 0.5 becomes ".50". Grouping and decimal
            // symbols follow the default locale.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            String cantidad = formatter.format(amount);
            datos += "MONTO TOTAL: $ " + cantidad.toString() + Tools.newLine;
            _sStr += datos;
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            _sStr += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            _sStr += Tools.config.getPieRecibo() + Tools.newLine;
            // Blank lines follow the footer, ahead of the optional cut sequence.
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            if(cortaPapel){
                _sStr += new String(cutP);
            }

            return _sStr;
        }catch (Exception Ex){
            throw new Exception("Error Imprimiendo "+Ex.getMessage());
        }
    }

}
