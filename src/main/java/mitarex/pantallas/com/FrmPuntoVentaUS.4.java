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

public class FrmPuntoVentaUS {

    private JLabel lblLastTicketINT;
    public static JCheckBox chkCortaPapel;


    /*
     * Builds the plain-text receipt for a sale: header, ticket data, the bets
     * grouped by lottery, the totals and the footer.
     */
    private String crearDataMethod4(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstTodasJugadas = new ArrayList<String>();
        String[] arrFecha = {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        // This is built outside the try, so a failure here propagates without the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J = 0;
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();

            // Detalle is a JSON array of JugadaGeneric. The whole receipt is built from this list.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            strData += Tools.newLine;

            // When visualizar is true, printer control sequences are left out so the text can be
            // shown on screen.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            strData += strData.replace("v", "");
            // The text is centered with (head width - text length)/2 leading spaces. Width 32 and
            // a 20-character line give 6, and integer division drops an odd leftover space.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // FechaStr must split into exactly three space-separated tokens (date, time, and a
            // third token printed after the time). Otherwise the date line is left out. "Hora:"
            // starts at column width/2: with width 40 and a 17-character "Fecha: ..." part, the
            // gap is 3 spaces.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            // The label takes the ticket Id before the receipt is finished, for reprints and
            // previews too. It keeps that value even if a later step throws.
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
            // Only an original print shows the S/N code. A reprint shows just the Id and the
            // REIMPRESO banner.
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }

            if (Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // The banner is width/2-5 dashes, "REIMPRESO", then width/2-5 dashes. Width 32
                // gives 11+9+11 = 31 characters.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            // "Jugada " + (width-14) spaces + "  Monto" spans the full width: width 32 gives 18
            // spaces.
            strData += "Jugada " + Tools.space((Tools.config.getPrintBodyLineCount() - "Jugada   Monto".toString().length())) + "  Monto" + Tools.newLine;
            for (I = 0; I < lstJugadas.size(); I++) {

                // The group key is the two lottery Ids joined as text. Each distinct pair gets one
                // header, in the order it first appears in Detalle.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // IdLoteria2 > 0 marks a two-lottery group, headed "SP-> first - second".
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        // Two runs of width/2-4 dashes around eight dashes fill an even width
                        // exactly: 32 gives 12+8+12.
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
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
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                    // This inner pass rescans the whole list, so every bet prints once, under its
                    // group's header. The cost grows with the square of the number of bets.
                    for (J = 0; J < lstJugadas.size(); J++) {

                        if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                                && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                            // The bet type comes from the number's length: 2 is a quiniela and 4
                            // is a palé, or SP when the group has two lotteries. 6 is a tripleta.
                            // Any other length is skipped without output.
                            switch (lstJugadas.get(J).getNumero().length()) {
                                case 2:
                                    if (Tools.valorPeceta != 1) {
                                        strData += (String.valueOf((int) (lstJugadas.get(J).getMonto() / Tools.config.getValorPeso())))
                                                + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length()))
                                                + "Q (" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length()
                                                        + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length()
                                                        + lstJugadas.get(J).getNumero().length()
                                                        + Tools.formatMonto(lstJugadas.get(J).getMonto() * Tools.valorPeceta).toString().length()))
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto() * Tools.valorPeceta) + Tools.newLine;
                                    } else {
                                        strData += "  DIR "
                                                + "(" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount()
                                                        - 9 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 4:
                                    if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                        // "  SP(" plus ")" is 6 fixed characters, so the padding
                                        // right-aligns the amount. For width 32, a 5-character
                                        // number and amount "10.00", that is 32-6-5-5 = 16 spaces.
                                        strData += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount()
                                                        - 6 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    } else {
                                        // "  PALE(" plus ")" is 8 fixed characters. With the same
                                        // width 32, number and amount, the padding is 14 spaces.
                                        strData += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount()
                                                        - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 6:
                                    strData += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                            + Tools.space(Tools.config.getPrintBodyLineCount()
                                                    - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                            + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;

                                    break;
                            }
                        }
                    }
                }
            }
            if (!quinielas.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }
            if (!pale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }
            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += superPale;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            // A non-numeric total or discount throws NumberFormatException, which the catch below
            // rewraps.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            double montoDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());
            // "#,###.00" gives 1234.5 → "1,234.50" and 0.5 → ".50", with no leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");//DecimalFormat  for to format numbers
            // With a discount, TOTAL is MontoTotal minus MontoDescuento: 100 and 10 print 100.00,
            // 10.00 and 90.00.
            if (montoDescuento > 0) {
                strData += "SUB TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
                strData += "B/D: $ " + formatter.format(montoDescuento).toString() + Tools.newLine;
                strData += "TOTAL: $ " + formatter.format(amount - montoDescuento).toString() + Tools.newLine;
            } else {
                strData += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // Five blank lines follow the footer, so the optional cut lands below the printed
            // text.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;


            // The checkbox is read when the receipt is built. The cut sequence is added even when
            // visualizar is true.
            if (chkCortaPapel.isSelected()) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
    }

}
