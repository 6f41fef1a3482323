package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.LoterryProductsManager;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaUSV2 {
    JCheckBox chkCortaPapelINT;
    private JLabel lblLastTicketINT;

    private String crearDataMethod4Lot(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion)
            throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Type listType;
        Integer I = 0;

        String jugadas = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        String Loteria = "";

        ArrayList<String> lstLoterias = new ArrayList<>();
        String[] arrFecha = new String[]{};

        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        Integer J = 0;

        String[] arrCodigoBarra = new String[]{};
        Integer index = 0;
        LoterryProductsManager objLotProduct = new LoterryProductsManager();

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();

            // The bet detail arrives as a JSON array of JugadaGeneric. Bad JSON throws here, and
            // the catch wraps the error.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            strData += Tools.newLine;

            // When visualizar is true the printer control sequences are left out, giving plain
            // text for on-screen display.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }


            strData += strData.replace("v", "");

            // This centers the text with (width - length) / 2 spaces, so a 20-character line in 42
            // columns gets 11 leading spaces. The emptiness test runs before trim, so a blank-only
            // line still prints an empty centered line.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) +
                    Tools.config.getLineaRecibo1().trim() +
                    Tools.newLine;

            if (!Tools.config.getLineaRecibo2().isEmpty()) {

                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) +
                        Tools.config.getLineaRecibo2().trim() +
                        Tools.newLine;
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

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            strData += Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            // FechaStr must split into exactly three space-separated tokens: date, time and
            // period. Any other shape drops the line without an error.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                // The padding starts "Hora:" at half the foot width. With 40 columns and a
                // 10-character date, "Fecha: " plus the date is 17 characters, so 3 spaces follow.
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2]  + Tools.newLine;
            }

            arrFecha = Obj.getProperty("FechaSorteo").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw D.: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Draw D.: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2]  + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + Obj.getProperty("SorteoNumero").toString() + Tools.newLine;
            // The label is updated even in preview mode, and only when the label exists.
            if (lblLastTicketINT != null) {
                lblLastTicketINT.setText(Obj.getProperty("Id").toString());
            }

            // Reprints show only the ticket Id. The serial, the barcode and the English status
            // labels appear only on the first print.
            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) +
                        "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;

                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                }

                if (anulacion) {
                    // Each side gets half the line width minus 5 dashes. With 42 columns that is
                    // 16 dashes, "*ORIGINAL*" and 16 more, 42 characters in all.
                    strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*CANCELLED*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) +
                            Tools.newLine;
                } else {
                    strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) +
                            Tools.newLine;
                }

                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
                }

                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The character class splits on a literal '|'. Each part is converted
                    // separately and the parts are appended in order.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String str : arrCodigoBarra) {
                        strData = strData + new String(Tools.getCharacterValues(str));
                    }
                    // printers 4 and 8 take the Epson barcode command, printer 5 its own command sequence
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString())))
                                + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                    }
                }
            } else {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                // Unlike the other control sequences, these body codes are added whether or not
                // visualizar is set.
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

                if (anulacion) {
                    strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*ANULADO*" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                } else {
                    strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*REIMPRESO*" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                }
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            // bets are grouped by lottery pair; each group is printed once, under its own header
            for (I = 0; I < lstJugadas.size(); I++) {
                // The group key joins the two lottery ids as text, and a bet opens a new header
                // only when its key is not yet in lstLoterias, so each lottery pair is printed
                // once however its bets are ordered.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {

                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();

                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }

                        strData += "SP-> " + Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        strData += "  JUGADA" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB +
                                new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());

                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;

                        if (Tools.config.getIdPrinter() == 5) {
                            strData += "JUGA /" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + Tools.newLine;
                        } else {
                            strData += "JUGADA " + Tools.COLUMNTAB + "MONTO   " + Tools.COLUMNTAB + Tools.newLine;
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                        // The count restarts only under a single-lottery header, so bets under
                        // pair headers add to the previous count.
                        index = 0;
                    }
                    // This rescans every bet for each new group, printing the bets that share both
                    // ids in their original order. With n bets and g groups that is about n times
                    // g passes.
                    for (J = 0; J < lstJugadas.size(); J++) {
                        LoteriaProductos objProducto = objLotProduct.getProduct(lstJugadas.get(J).getIdProducto());
                        if (objProducto.getIdProducto() == 1) {
                            objProducto.setDescripcion("Boirlette");
                        }
                        if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                                && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {

                            // A 4-digit number for product 2 or 3 is split into two pairs, so
                            // "1234" prints as "12-34".
                            if (lstJugadas.get(J).getNumero().length() == 4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)) {
                                String numStr = lstJugadas.get(J).getNumero().substring(0, 2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2, 4).toString();
                                if (Tools.config.getIdPrinter() == 5) {
                                    // Each column is padded with spaces and then cut to a fixed
                                    // width: 6 and 6 on printer 5, 7 and 9 elsewhere. Longer
                                    // values are truncated, so "12-34" plus a one-character symbol
                                    // fits in 6 with nothing to spare.
                                    strData += (numStr + objProducto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB +
                                            (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB +
                                            objProducto.getDescripcion();
                                } else {
                                    strData += (numStr + objProducto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB + objProducto.getDescripcion();
                                }

                            } else {
                                if (Tools.config.getIdPrinter() == 5) {
                                    strData += (lstJugadas.get(J).getNumero() + objProducto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB +
                                            (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB +
                                            objProducto.getDescripcion();
                                } else {
                                    strData += (lstJugadas.get(J).getNumero() + objProducto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB +
                                            (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB +
                                            objProducto.getDescripcion();
                                }
                            }
                            strData += Tools.newLine;
                            index++;
                        }
                    }

                }
            }

            // The index is odd exactly when index plus one is even, so an odd count of lines since
            // the last single-lottery header gets one extra blank line. For example, 3 bets add a
            // newline and 4 do not.
            if (index > 0) {
                if ((index + 1) % 2 == 0) {
                    strData += Tools.newLine;
                }
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            // Non-numeric totals throw NumberFormatException here, which the catch below rewraps.
            double dblMonto = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            double dblDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());

            // With this pattern 1234.5 prints as "1,234.50", and 0.5 prints as ".50" with no
            // leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            // When a discount is set, the total shown is the amount minus the discount, so 10.00
            // and 1.50 give 8.50.
            if (dblDescuento > 0) {
                strData += "SUB TOTAL: $ " + formatter.format(dblMonto).toString() + Tools.newLine;
                strData += "D/B: $ " + formatter.format(dblDescuento).toString() + Tools.newLine;
                strData += "TOTAL: $ " + formatter.format(dblMonto - dblDescuento).toString() + Tools.newLine;
            } else {
                strData += "MONTO TOTAL: $ " + formatter.format(dblMonto).toString() + Tools.newLine;
            }


            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // Five blank lines follow the footer, before the optional cut sequence.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;


            // The cut sequence read at the start is added only when the checkbox exists and is
            // ticked, whether or not visualizar is set.
            if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected()) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception ex) {
            // Only the message survives. The original exception type and stack trace are not kept
            // as the cause.
            throw new Exception("Error Imprimiendo " + ex.getMessage());
        }
    }

}
