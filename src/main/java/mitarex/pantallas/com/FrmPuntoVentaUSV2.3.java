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

public class FrmPuntoVentaUSV2 {
    public static JLabel lblLastTicket;
    public static JCheckBox chkCortaPapel;
    
    /**
     * Builds the ticket text for layout 3. When visualizar is true, most printer control sequences
     * from the config are left out, so the text can be shown on screen. Any failure inside the try
     * comes out as an Exception whose message starts with "Printing Error".
     */
    private String crearDataMethod3Lot(SoapObject Obj,Boolean Reimpresion,Boolean visualizar) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        String[] arrFecha = {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        
        // This is read before the try, so a failure here is not given the "Printing Error" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        
        Integer J = 0;
        
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            // The TypeToken is needed because a plain ArrayList class would lose the element type
            // to erasure, and Gson would not build JugadaGeneric items.
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            
            strData += Tools.newLine;     
                    
            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

            strData += strData.replace("v","");
            // Centers the line in the header width. For example, width 32 and a 20-character line
            // give (32-20)/2 = 6 leading spaces. An odd leftover space falls on the right, since
            // integer division rounds down.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;        
            
            
            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            
            
            if (!Tools.config.getLineaRecibo3().isEmpty()) strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if (!Tools.config.getLineaRecibo4().isEmpty()) strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Tools.Separator("-",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
                // The value must split into exactly three space-separated parts, or the line is
                // left out. "Hour:" starts at half the width; with width 40 and a 16-character
                // "Date: ..." prefix, 4 spaces are added.
                if (arrFecha.length == 3) strData += "Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

                arrFecha = Obj.getProperty("SorteoFecha").toString().split(" ");
                if (arrFecha.length == 3) strData += "Draw Date: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Draw Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

                strData += "Sorteo: " + Obj.getProperty("SorteoNumero").toString();
                // This updates the on-screen label on every call, including previews and reprints.
                lblLastTicket.setText(Obj.getProperty("Id").toString());
                
                // The serial code is printed only on an original ticket. Reprints show the ticket
                // id alone, followed by the RE-PRINTED banner.
                if (!Reimpresion) strData += "Ticket: " + Obj.getProperty("Id").toString() +
                                             Tools.space(Tools.config.getPrintFootLineCount() / 2
                                             - ("Ticket: " + Obj.getProperty("Id").toString()).length()) +
                                             "S/N: " + Obj.getProperty("Codigo").toString() + 
                                             Tools.newLine;
                
                if (Reimpresion) strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                
                
                if (Reimpresion) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                if (Reimpresion) strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + "RE-PRINTED" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;                
                if (Reimpresion) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));   
                
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount()) + Tools.newLine;                
                String jugada = "Play   ";
                strData += jugada + Tools.space(Tools.config.getPrintBodyLineCount() - "Play     Amount".length()) + "  Amount" + Tools.newLine;
                for(I=0;I<lstJugadas.size();I++) {
                    // Plays are grouped by lottery pair. A header is printed the first time a pair
                    // appears, and the inner loop then prints every play of that pair. Groups come
                    // out in order of first appearance, whatever the order of the list.
                    if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                        
                        if (lstJugadas.get(I).getIdLoteria2() > 0) {
                            Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                            strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));                
                            strData += "SP-> " + Loteria;                             
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                        } else {
                            Loteria =lstJugadas.get(I).getLoteria();
                            strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                            strData += Loteria;                            
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());                            
                        }
                        
                        // This scans the whole list again for every new pair, so the work grows
                        // with the square of the play count.
                        for(J=0;J<lstJugadas.size();J++) {
                                if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
                                    // The play type comes only from the digit count of Numero: 2
                                    // is a single number, 4 a pair, 6 a triple. Any other length
                                    // matches no case and prints nothing, though the play still
                                    // counts toward MontoTotal.
                                    switch (lstJugadas.get(J).getNumero().length()) {
                                        case 2:
                                                // With valorPeceta other than 1, the left column
                                                // shows Monto divided by ValorPeso, truncated to an
                                                // int. For example, Monto 50 and ValorPeso 25 give
                                                // 2. The right column shows Monto times valorPeceta.
                                                if (Tools.valorPeceta != 1) {
                                                        strData += (int)((lstJugadas.get(J).getMonto() / Tools.config.getValorPeso()) + 0) + 
                                                                   Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())) +
                                                                   "Q (" + lstJugadas.get(J).getNumero() + ") " +
                                                                   Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length() + lstJugadas.get(J).getNumero().length() + Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)).toString().length())) +
                                                                   Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)) + Tools.newLine;
                                                         } else {
                                                                // The 9 subtracted is the width of "  DIR (" plus ")
                                                                // " around the number.
                                                                strData += "  " + "DIR (" + lstJugadas.get(J).getNumero() + ") " +
                                                                           Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) +
                                                                           Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                                         }
                                                break;
                                        case 4:
                                               if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                                 // SP is used only when both lottery ids are
                                                 // positive. The 6 subtracted is the width of the
                                                 // fixed text "  SP(" plus ")", so the amount ends at
                                                 // the right edge of the body width.
                                                 strData += "  " + "SP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")" + 
                                                               Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) + 
                                                               Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                               } else {
                                                 // The 8 subtracted is the width of "  PALE(" plus
                                                 // ")".
                                                 strData += "  " + "PALE(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")" + 
                                                               Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) + 
                                                               Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                               }
                                                 break;
                                        case 6:
                                                 strData += "  " + "TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")" + 
                                                               Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) + 
                                                               Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                                 break;                                          
                                    }   
                                }
                        }                            
                    }
                }
                
                if (!quinielas.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                    strData += quinielas;
                }
                if (!pale.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                    strData += pale;  
                }
                if (!tripleta.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                    strData += tripleta;  
                }
                if (!superPale.isEmpty()) {
                    strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                    strData += superPale;  
                }
                
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                
                
                
                strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));


                // MontoTotal must be a plain decimal string. Anything else throws, and the
                // exception ends up as a "Printing Error" from the catch below.
                double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
                DecimalFormat formatter = new DecimalFormat("#,###.00");
                // The "#,###.00" pattern always shows two decimals and keeps no leading zero. So
                // 1234.5 prints as "1,234.50" and 0.5 prints as ".50".
                strData+=datos+="TOTAL AMOUNT: $ " + formatter.format(amount).toString() + Tools.newLine;

                
                if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
                
                        strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        strData += Tools.config.getPieRecibo() + Tools.newLine;
            
                // blank lines to feed the paper past the cutter
                for(I=0;I<5;I++) strData += Tools.Separator(" ") + Tools.newLine;
            
                // The cut sequence goes last, after the feed lines, so the cut falls below the
                // printed text. It depends only on the checkbox, not on visualizar.
                if (chkCortaPapel.isSelected()) strData += new String(cutP); 
            
        } catch (Exception e) {
            throw new Exception("Printing Error " + e.getMessage());
        } 
        
        return strData;
    }
    
    
    
    
    /**
     * Returns null when Obj has no properties. Layouts 1 and 2 share one builder, and 3 and any
     * unknown id use layout 3. Only layout 4 receives esAnulacion. visualizar is always false
     * here, so printer codes are included.
     */
    public String crearDataToPrintLot(SoapObject Obj,Boolean reImpresion,Boolean esAnulacion) throws Exception {
        String Result = null;
        if (Obj.getPropertyCount() > 0) {
            switch(Tools.config.getIdLayout()) {
              case 1:
                Result = crearDataMethod1Lot(Obj,reImpresion,false);
                break;
              case 2:
                Result = crearDataMethod1Lot(Obj,reImpresion,false);
                break;
              case 3:
                Result = crearDataMethod3Lot(Obj,reImpresion,false);
                break;          
              case 4:
                Result = crearDataMethod4Lot(Obj,reImpresion,false,esAnulacion);
                break;
              default:
                Result = crearDataMethod3Lot(Obj,reImpresion,false);
                break;            
            }
        }
        
        return Result;        
    }
}
