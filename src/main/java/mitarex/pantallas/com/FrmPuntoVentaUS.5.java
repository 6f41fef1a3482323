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

public class FrmPuntoVentaUS {


    private JLabel lblLastTicketINT;
    JCheckBox chkCortaPapelINT;

    

/**
 * Builds the printable text of a ticket from a SOAP response: header lines,
 * ticket data, plays grouped by lottery and the totals.
 */
private String crearDataMethod1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
    String strData = "";
    Gson ObjConvert = new Gson();
    Integer I = 0;
    String jugadas = "";
    String datos = "";
    ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
    String Loteria = "";
    ArrayList<String> lstLoterias = new ArrayList<String>();
    ArrayList<String> LstFrameWorks = new ArrayList<String>();
    String arrFecha[] = {};
    char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
    Integer J = 0;
    String arrCodigoBarra[] = {};
    Integer index = 0;

    LoterryProductsManager manager = new LoterryProductsManager();
    try {
        jugadas = Obj.getProperty("Detalle").toString();
        Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
        lstJugadas = ObjConvert.fromJson(jugadas, listType);

        strData += Tools.newLine;
        // With visualizar set, the head and foot printer control sequences are left out. The
        // reprint branch below writes body codes either way.
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
        }
        strData += strData.replace("v", "");
        // Leading spaces center the line within PrintHeadLineCount, using integer division. For
        // example, width 32 and a 20-character line give 6 spaces.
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
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
        }
        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
        }
        arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
        // FechaStr must split into exactly three space-separated parts: date, time and a suffix.
        // Any other shape prints no date line.
        if (arrFecha.length == 3) {
            // The padding makes "Hora:" start at half the foot line width.
            strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
        }

        // Updating the last-ticket label is a UI side effect. It happens only when the label
        // exists.
        if (lblLastTicketINT != null) {
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
        }

        if (!Reimpresion) {
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + "Ticket: " + Obj.getProperty("Id").toString()
                    + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                    + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            if (anulacion) {
                // The label is framed by dashes of half the head width minus 5 on each side.
                strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*CANCELLED*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
            } else {
                strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*" + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            // A barcode is added only for thermal printers with barcode printing enabled. Each
            // '|'-separated part of the configured command is converted and sent first.
            if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                for (String str : arrCodigoBarra) {
                    strData += new String(Tools.getCharacterValues(str));
                }
                // Printers 4 and 8 get the Epson barcode command, followed by the length of Codigo
                // and its ASCII values.
                if ((Tools.config.getIdPrinter() == 4) || (Tools.config.getIdPrinter() == 8)) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                } else if (Tools.config.getIdPrinter() == 5) {
                    strData += new String(Tools.getCharacterValues("27,98,52"));
                    strData += new String(Tools.getCharacterValues("27,98,50"));
                    strData += new String(Tools.getCharacterValues("27,98,49"));
                    strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
                }
            }

        } else {
            strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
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
        // Plays are grouped by lottery pair, in the order each pair first appears in the list. The
        // key is IdLoteria text followed by IdLoteria2 text. A play whose key is already in
        // lstLoterias has had its group printed, so it is skipped by the continue below.
        for (I = 0; I < lstJugadas.size(); I++) {
            if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                // IdLoteria2 above 0 marks a combined pair, printed as "SP-> first - second".
                if (lstJugadas.get(I).getIdLoteria2() > 0) {
                  Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                  strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    if (!visualizar) {
                        strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                    }
                    strData += "SP-> " + Loteria + Tools.newLine;
                    strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strData += " JUGADA" +  Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + " JUGADA" +  Tools.COLUMNTAB + "MONTO" + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                    if (!visualizar) {
                        strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                    }
                  lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                } else {
                  Loteria = lstJugadas.get(I).getLoteria();

                  // Both branches add one newline, so the single-lottery header always starts on a
                  // fresh line.
                  if ((index > 0) && ((index + 1) % 2) == 0) {
                      strData += Tools.newLine;  //fin de un renglon con 2 juegas

                  }else{
                      strData += Tools.newLine;  //espacio
                  }

                  strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
                  strData += Loteria + Tools.newLine;
                  strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine;

                  if(Tools.config.getIdPrinter() == 5 ){
                     strData += "JUGA /" +  Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB +" JUGA /" +  Tools.COLUMNTAB + "MON" + Tools.newLine;
                   }else{
                     strData += "JUGADA "  +  Tools.COLUMNTAB + "MONTO" + "   " +  Tools.COLUMNTAB +"JUGADA " +  Tools.COLUMNTAB + "MONTO" +  Tools.newLine;
                   }

                   lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                   // The pairing count restarts for each single-lottery group, so every group
                   // begins a new row.
                   index=0;
                }
            } else {
                continue;
            }

                // This inner scan prints every play that shares play I's lottery pair. A group is
                // therefore emitted all at once, and the work grows with the square of the number
                // of plays.
                for (J = 0; J < lstJugadas.size(); J++) {
                 LoteriaProductos lp = manager.getProduct(lstJugadas.get(J).getIdProducto());
                    if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                            && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                          // Four-digit numbers of product 2 or 3 print split in halves. For
                          // example, 1234 becomes "12-34".
                          if ((lstJugadas.get(J).getNumero().length() == 4) && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)) {
                              String strNumero = lstJugadas.get(J).getNumero().substring(0, 2).toString() +"-"+ lstJugadas.get(J).getNumero().substring(2, 4).toString();
                              if(Tools.config.getIdPrinter() == 5 ){
                                // Each cell is padded with spaces and then cut to a fixed width.
                                // On printer 5 both cells are 6 wide. On other printers the play
                                // is 7 wide and the amount 9 wide, so longer text is truncated,
                                // not wrapped.
                                strData += (strNumero+ lp.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6);
                              }else{
                                strData += (strNumero+ lp.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9);
                              }
                          } else {
                               if(Tools.config.getIdPrinter() == 5 ){
                                  strData += (lstJugadas.get(J).getNumero()+ lp.getSimboloMostrar() +  "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6);
                               }else{
                                  strData += (lstJugadas.get(J).getNumero()+ lp.getSimboloMostrar() +  "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9);
                               }

                          }
                         // index holds the number of plays already printed before this one. A
                         // newline follows when it is odd, that is after the 2nd, 4th and later
                         // plays, giving two plays per row. Otherwise a tab separates the cells,
                         // except after the last element of the whole list.
                         if ((index > 0) && ((index + 1) % 2) == 0) {
                                 strData += Tools.newLine;  //fin de un renglon con 2 juegas
                         }else {
                                 if(lstJugadas.size() - 1 != J ){
                                     strData += Tools.COLUMNTAB;  //espacio
                                 }
                         }
                        index +=1;
                    }
                }

        }
        // After all groups, an odd index means the last row holds a single play. That row is
        // closed here. For example, with 3 plays index ends at 3 and a newline is added.
        if ((index > 0) && ((index + 1) % 2) == 0) {
            strData += Tools.newLine;  //ultimo caso
        }


        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
        }
        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
        if (!visualizar) {
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
        }

        // Both amounts are parsed as double. A non-numeric value throws and ends in the wrapped
        // exception below.
        double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
        double montoDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());
        // "#,###.00" always shows two decimals and groups thousands. For example, 1234.5 prints as
        // "1,234.50" and 0.5 prints as ".50".
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        // With a discount of 100.00 and 10.00, the lines read SUB TOTAL 100.00, B/D 10.00 and
        // TOTAL 90.00.
        if (montoDescuento > 0.00) {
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
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        strData += Tools.Separator(" ") + Tools.newLine;
        // The cut sequence is appended only when the checkbox exists and is selected.
        if ((chkCortaPapelINT != null) && (chkCortaPapelINT.isSelected())) {
            strData += new String(cutP);
        }
        return strData;
    } catch (Exception e) {
        // Only the message text is kept. The original exception is not attached as the cause.
        throw new Exception("Error Imprimiendo " + e.getMessage());
    }
}

}
