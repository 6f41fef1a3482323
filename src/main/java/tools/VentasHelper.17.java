package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

@SuppressWarnings("static-access")
public class VentasHelper {
    
    /**
     * Builds the whole ticket as one string. visualizar leaves out printer control sequences for a
     * preview, Reimpresion swaps the S/N for a RE-PRINTED banner, and cortaPapel appends the cut
     * sequence.
     */
    public static String crearDataMethod1LotV1(SoapObject Obj,Boolean Reimpresion,Boolean visualizar, Boolean cortaPapel) throws Exception{
         
        String strData="";
        Gson ObjConvert= new Gson();
        Integer I=0;
        String jugadas="", datos="";
        ArrayList<JugadaGeneric> lstJugadas= new ArrayList<>();
        String Loteria="";
        ArrayList<String> lstLoterias= new ArrayList<>();
        ArrayList<String> lstGames= new ArrayList<>();
        String[] arrFecha = new String[0];
        String quinielas="", pale="",tripleta="", superPale="";
        // The cut sequence is read before building, but it is appended only at the end and only
        // when cortaPapel is true.
        char[] cutP= Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J=0;
        try{
            jugadas=Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            lstJugadas=(ArrayList<JugadaGeneric>)ObjConvert.fromJson(jugadas, listType);
            strData+=Tools.newLine;
            // Printer control sequences are added only when not previewing, so a preview is plain
            // text.
            if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}// HEADER
            strData+=strData.replace("v","");
            // Left padding is (head width - text length)/2 with integer division; a width of 32
            // and a 9-character line give 11 spaces.
            strData+=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+Tools.newLine;// Linea 1
            if(!Tools.config.getLineaRecibo2().isEmpty()) strData+=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2)+Tools.config.getLineaRecibo2().trim()+Tools.newLine; // Linea 2
            if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}// HEADER (Linea de corte)
            if(!Tools.config.getLineaRecibo3().isEmpty()) strData+=Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;// Linea 3
            if(!Tools.config.getLineaRecibo4().isEmpty()) strData+=Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;// Linea 4
            strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
            // FechaStr must split on spaces into exactly three parts, date then two time parts.
            // With any other count the line is left out.
            arrFecha = (Obj.getProperty("FechaStr").toString()).split(" ");
            // The date part is padded to half the foot width so "Hora:" starts mid-line; a width
            // of 40 puts it at column 20.
            if(arrFecha.length==3) strData+=("Fecha: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine);
            arrFecha = (Obj.getProperty("SorteoFecha").toString()).split(" ");
            if(arrFecha.length==3) strData+=("Fecha Sorteo: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha Sorteo: "+arrFecha[0]).length())+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine);
            strData+=("Sorteo: "+Obj.getProperty("SorteoNumero").toString());
            
             // A first print shows the ticket Id and the S/N code on one line. A reprint shows
             // only the Id, followed by the RE-PRINTED banner.
             if (!Reimpresion){ strData+=("Ticket: "+Obj.getProperty("Id").toString()+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Ticket: "+Obj.getProperty("Id").toString()).length())+"S/N: "+Obj.getProperty("Codigo").toString()+Tools.newLine);}
             if (Reimpresion){
              strData+=("Ticket: "+Obj.getProperty("Id").toString()+Tools.newLine);
              strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBody())));// Body
              // The 10-character banner sits between two runs of width/2-5 dashes; a width of 42
              // gives 16+10+16.
              strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+"RE-PRINTED"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
              strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())));// Body (Linea de corte)
             }
             if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBody())));}// Body
            strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount())+Tools.newLine);
            strData+=("Jugada   "+Tools.space(Tools.config.getPrintBodyLineCount()-"Jugada     Monto".toString().length())+"  Monto"+Tools.newLine);
            for(I=0;I<lstJugadas.size();I++){
                // each lottery pair is printed once, followed by all of its plays
                if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){
                     // A second lottery id above zero marks a combined pair, printed under an
                     // "SP-> " heading with both names.
                     if(lstJugadas.get(I).getIdLoteria2()>0){
                         Loteria=lstJugadas.get(I).getLoteria()+" - "+lstJugadas.get(I).getLoteria2();
                         // Two runs of width/2-4 dashes around 8 dashes fill the line; a width of
                         // 42 gives 17+8+17.
                         strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"--------"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+Tools.newLine);
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}// HEADER
                         strData+="SP-> "+Loteria+new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))+Tools.newLine;// HEADER
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));}// Body
                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                     }else{
                         Loteria=lstJugadas.get(I).getLoteria();
                         strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"--------"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+Tools.newLine);
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}// HEADER 
                         strData+=Loteria+new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))+Tools.newLine;// HEADER 
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));}// Body
                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                        }
                      // This inner scan goes over the whole list, so each group is printed when
                      // its first play is reached and the plays keep their list order. The cost is
                      // quadratic in the number of plays.
                      for(J=0 ; J<lstJugadas.size();J++){
                          if((lstJugadas.get(I).getIdLoteria()).equals(lstJugadas.get(J).getIdLoteria())){
                            if((lstJugadas.get(I).getIdLoteria2()).equals(lstJugadas.get(J).getIdLoteria2())){
                                 // Play type comes from the length of the number: 2 prints a
                                 // direct line, 4 a pale or super pale, and 6 a tripleta. Any
                                 // other length prints nothing for that play.
                                 switch(lstJugadas.get(J).getNumero().length()){
                               case 2:
                                   // When valorPeceta is not 1, the line shows Monto divided by
                                   // ValorPeso as a count and Monto times valorPeceta as the
                                   // amount.
                                   if(Tools.valorPeceta.doubleValue() != 1){
                                       strData+=(String.valueOf((Double.valueOf(lstJugadas.get(J).getMonto()/Tools.config.getValorPeso()).intValue()))+Tools.space(9-(String.valueOf((lstJugadas.get(J).getMonto().intValue())).length()+lstJugadas.get(J).getNumero().length()))+"Q ("+lstJugadas.get(J).getNumero()+") "+Tools.space(Tools.config.getPrintBodyLineCount()-(String.valueOf(lstJugadas.get(J).getMonto().intValue()).length()+Tools.space(9-(String.valueOf((lstJugadas.get(J).getMonto().intValue())).length()+lstJugadas.get(J).getNumero().length())).length()+lstJugadas.get(J).getNumero().length()+Tools.formatMonto(Double.valueOf(lstJugadas.get(J).getMonto()*Tools.valorPeceta)).toString().length()))+Tools.formatMonto(Double.valueOf(lstJugadas.get(J).getMonto()*Tools.valorPeceta))+Tools.newLine);
                                   }else{
                                    // Nine is the fixed text around the number: "  DIR (" is 7
                                    // characters plus ") " is 2, so the amount ends at the body
                                    // line width.
                                    strData+=("  DIR ("+lstJugadas.get(J).getNumero()+") "+Tools.space(Tools.config.getPrintBodyLineCount()-9-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                   }
                                  break;
                               case 4:
                                   // Super pale is chosen only when both lottery ids of the group
                                   // are above zero; otherwise a 4-digit number prints as PALE.
                                   if(lstJugadas.get(I).getIdLoteria()>0 && lstJugadas.get(I).getIdLoteria2()>0){
                                        // Six is "  SP(" (5) plus ")" (1).
                                        strData+=("  SP("+Tools.getJugadaByGuion(lstJugadas.get(J).getNumero())+")"+Tools.space(Tools.config.getPrintBodyLineCount()-6-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                    } else {
                                       // Eight is "  PALE(" (7) plus ")" (1).
                                       strData+=("  PALE("+Tools.getJugadaByGuion(lstJugadas.get(J).getNumero())+")"+Tools.space(Tools.config.getPrintBodyLineCount()-8-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                    }
                                  break;
                               case 6:
                                  // Eight is "  TRIP(" (7) plus ")" (1).
                                  strData+=("  TRIP("+Tools.getJugadaByGuion(lstJugadas.get(J).getNumero())+")"+Tools.space(Tools.config.getPrintBodyLineCount()-8-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                  break;
                          }
                   }
                          }
                   }
                }
            }
            if (!quinielas.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"QUINIELAS"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
                strData+=quinielas;
            }
            if (!pale.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-3)+"PALES"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-2)+Tools.newLine);
                strData+=pale;
            }
            if (!tripleta.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"TRIPLETAS"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
                strData+=tripleta;
            }
            if (!superPale.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+"SUPER PALE"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
                strData+=superPale;
            }
            
            if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())));}// Body (Linea de corte)
            strData+=(Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine);
            if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintFoot())));}// FOOT

            // A MontoTotal that is not numeric throws here and ends up as a Printing Error.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // With "#,###.00", 1234.5 prints as 1,234.50 and 0.5 prints as .50. Separators follow
            // the default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData+=datos+=("TOTAL AMOUNT: $ "+formatter.format(amount).toString()+Tools.newLine);
			
            if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel())));}//  FOOT (Linea de corte)
            strData+=(Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine);
            strData+=(Tools.config.getPieRecibo()+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            if(cortaPapel) strData+= new String(cutP);
            return strData;
        } catch (Exception e) {
            // Only the message of the caught exception is carried into the new one.
            throw new Exception("Printing Error "+e.getMessage());
        }
        
        
    }
    
}
