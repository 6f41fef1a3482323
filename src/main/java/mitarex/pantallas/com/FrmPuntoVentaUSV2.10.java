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

    /**
     * Builds the printable text of a ticket from a sale record, including
     * headers, footers, barcode commands and the list of plays grouped by lottery.
     */
    private String crearDataMethod3(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
        /*Imprimir del ticket*/
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> arrNum = new ArrayList<String>();
        String[] arrFecha = new String[0];
        // The cut command is prepared up front but added only when the cut checkbox exists and is
        // selected.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J = 0;
        String[] arrCodigoBarra = new String[0];
        Integer index = 0;
        LoterryProductsManager manager = new LoterryProductsManager();

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            // A TypeToken keeps the generic element type, so Gson builds JugadaGeneric objects
            // rather than maps.
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            strData += Tools.newLine;
            //Imprimir Encabezado
            if (!visualizar) {
                // With visualizar set, printer control codes are left out, so the preview text
                // holds only printable content.
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
            }

            strData += strData.replace("v", ""); //Se evalua si el simbolo v(en minuscula), para ver si hay comandos adicionales
            
            //Imprimir Titulo del Ticket
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            //Imprimir Titulo del Ticket
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            //Termina negrillas
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); //Cancela Negrilla
            }
            //Imprimir encabezo adicional
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); //Cancela Negrilla
            }
            // FechaStr is expected to split on spaces into three parts (date, time, and the time's
            // suffix). Any other shape leaves the date line out.
            arrFecha = ((String) Obj.getProperty("FechaStr").toString()).split(" ");
            if (arrFecha.length == 3) {
                strData += "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            
            // The label is updated on every call, including reprints and previews.
            if (lblLastTicketINT != null) {
                lblLastTicketINT.setText(Obj.getProperty("Id").toString()); //Insertar el ultimo ticket
            }

            // A reprint shows only the ticket Id, with no S/N and no barcode. It wraps its banner
            // in the body commands rather than the head ones, and those commands are added even
            // when visualizar is set.
            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - "Ticket: ".concat(Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
                
                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
                }
                if(anulacion)
                    strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + "*CANCELLED*" + Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + Tools.newLine;
                else
                    strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + "*ORIGINAL*" + Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + Tools.newLine;
                
                if (!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); //Cancela Negrilla
                }
                //Imprimir Codigo de Barra
                if(Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The barcode setup commands are stored as one '|'-separated string. The
                    // bracket is needed because a bare | is alternation in a regular expression.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String codigo : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(codigo));
                    }
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8)//Si es una impresora de sistemas Epson
                    {
                        // The Epson command takes the length of Codigo, then a comma, then its
                        // character codes.
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5)//Si es una impresora de TEXTO Epson
                    {
                        strData += new String(Tools.getCharacterValues("27,98,52"));//CODE 39
                        strData += new String(Tools.getCharacterValues("27,98,50"));//2MODULE 3
                        strData += new String(Tools.getCharacterValues("27,98,49"));//TEXT POSITION BOTTON
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");//CODE
                    }
                }
            } else {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                if(anulacion)
                    strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "*ANULADO*" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                else
                    strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "*REIMPRESO*" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }//Endif
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
            }
            
            //Recorrer las jugadas agrupadas por loteria
            for (I = 0; I < lstJugadas.size(); I++) {
                /*Colocar el nombre de la loteria*/
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
                        }
                        strData += "SP-> " + Loteria + Tools.newLine;
                        strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        strData += "  JUGADA" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); //Inicia el negrilla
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
                        // index is reset only for single-lottery groups. Lines printed under a
                        // two-lottery ("SP->") group keep adding to the previous count.
                        index = 0;
                    }
                    /*Revisar las apuestas*/
                    for (J = 0; J < lstJugadas.size(); J++) {
                        LoteriaProductos producto = manager.getProduct(lstJugadas.get(J).getIdProducto());
                        if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                            // Four-digit numbers of products 2 and 3 print split into pairs, for
                            // example "1234" becomes "12-34".
                            if (lstJugadas.get(J).getNumero().length() == 4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)) {
                                String numero = lstJugadas.get(J).getNumero().substring(0, 2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2, 4).toString();
                                if (Tools.config.getIdPrinter() == 5) {
                                    // Padding with spaces and cutting with substring gives
                                    // fixed-width columns. Printer 5 uses 6 characters for both
                                    // columns, and other printers use 7 for the number and 9 for
                                    // the amount. A value wider than its column is cut off.
                                    strData += (numero + producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB + producto.getDescripcion();
                                } else {
                                    strData += (numero + producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB + producto.getDescripcion();
                                }
                            } else {
                                if (Tools.config.getIdPrinter() == 5) {

                                    strData += (lstJugadas.get(J).getNumero() + producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) + Tools.COLUMNTAB + producto.getDescripcion();
                                } else {
                                    strData += (lstJugadas.get(J).getNumero() + producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) + Tools.COLUMNTAB + producto.getDescripcion();
                                }

                            }
                            strData += Tools.newLine;
                            index++;
                        }
                    }//Endfor
                }//Endif
            }//Endfor
            
            if (index > 0)
            {
                // index counts the play lines printed since the last single-lottery header, so
                // only the final group is counted here. An odd count gets one extra blank line: 3
                // plays give (3+1)%2 == 0 and one newline is added, while 4 plays add nothing.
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
            double d = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // The "#,###.00" pattern always gives two decimals and has no leading zero. 1234.5
            // gives "1,234.50" and 0.5 gives ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData += datos += "MONTO TOTAL: $ " + formatter.format(d).toString() + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // These blank lines feed the printed content past the cutter before the cut command.
            strData += Tools.Separator(" ") + Tools.newLine; //Saltos para el corte del papel
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected()) {
                strData += new String(cutP);
            }
            return strData;
        } catch (Exception ex) {
            // Any failure is rethrown with only the original message kept after the prefix.
            throw new Exception("Error Imprimiendo " + ex.getMessage());
        }
    }
}
