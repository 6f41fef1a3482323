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
    // Variables declaration - do not modify                     
    public static JCheckBox chkCortaPapel;
    private JLabel lblLastTicketINT;
    
    /**
     * Builds the receipt text for one ticket from the SOAP result. Reimpresion switches to the
     * reprint header, and visualizar drops printer control codes for on-screen display.
     */
    private String crearDataMethod3X(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {
        String strData = ""; 
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas="",datos="";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();   
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();  
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();  
        String[] arrFecha = new String[0];
        String[] arrCodigoBarra=new String[0];
        String quinielas="",pale="",tripleta="",superPale="";  
        // The cut sequence is built before the try block, so a failure here is thrown as it is
        // rather than wrapped. It is appended at the end only when the cut checkbox is selected.
        char[]  cutP = Tools.getCharacterValues( Tools.config.getPrintCutPaper());    
                        try{
                            jugadas = Obj.getProperty("Detalle").toString();
                            // Gson needs a TypeToken to get the element type, because
                            // ArrayList<JugadaGeneric> loses it to erasure.
                            Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
                            lstJugadas = ObjConvert.fromJson(jugadas, listType);                                  

                            // Printer control sequences are added only when printing. A preview
                            // (visualizar) gets plain text, and each head, body and foot opening
                            // code is matched by its cancel code further down.
                            if (!visualizar)
                                strData+=new String(Tools.getCharacterValues( Tools.config.getPrintHead()));    

                            strData += strData.replace("v", "");
                            if (!Tools.config.getIndMostrarLogo()){
                                // Line 1 is printed only when no logo is used, centered with (head
                                // width - text length) / 2 spaces: width 32 and 12 characters give
                                // 10 spaces.
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) /2) + Tools.config.getLineaRecibo1().trim() +  Tools.newLine;
                            }
                            if (!Tools.config.getLineaRecibo2().isEmpty()){                    
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) /2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
                            }   

                            if (!visualizar)
                                strData+=new String(Tools.getCharacterValues( Tools.config.getPrintHeadCancel()));    

                            //LINEA 3
                            if (!Tools.config.getLineaRecibo3().isEmpty()){                    
                                // Lines 3 and 4 are centered over the foot width minus one and
                                // skipped when empty.
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;                                                                                                                                                                                                               
                            }

                            if (!Tools.config.getLineaRecibo4().isEmpty()){                    
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;                                                                                                                                                                               
                            }
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;            
                            arrFecha=Obj.getProperty("FechaStr").toString().split(" ");
                            // The date line is written only when FechaStr splits into exactly
                            // three space-separated parts (date, time, meridiem); otherwise it is
                            // left out. "Hora:" starts at half the foot width: with width 40 and a
                            // 10-character date, 20 - 17 = 3 spaces.
                            if (arrFecha.length==3){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2-new StringBuilder("Fecha: ").append(arrFecha[0]).toString().length()) + "Hora: "+ arrFecha[1] + " "+ arrFecha[2] + Tools.newLine;                    
                            }                     
                            // The last-ticket label is updated for every call, including previews
                            // and reprints.
                            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
                            // A first print shows the ticket id with the serial code, and a
                            // barcode when the printer is thermal and barcodes are enabled. A
                            // reprint shows only the id and a REIMPRESO banner.
                            if (!Reimpresion){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount()/2-new StringBuilder("Ticket: ").append(Obj.getProperty("Id").toString()).toString().length()) + "S/N: " + Obj.getProperty("Codigo").toString()  + Tools.newLine;            
                                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()){
                                    // The barcode command setting holds several sequences
                                    // separated by '|', each converted and sent in order.
                                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                                    for (String str : arrCodigoBarra) {
                                        strData += new String(Tools.getCharacterValues( str));    
                                    } 

                                    // barcode commands depend on the printer model id
                                    if (Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter()==8){
                                        // Epson-style barcode: the command prefix, then the code
                                        // length, a comma, and the code's ASCII values.
                                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues( Tools.PRINTER_CODIGOBARRA_EPSON+Obj.getProperty("Codigo").toString().length() + ","+ Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                                    } else {
                                        if (Tools.config.getIdPrinter()==5){
                                            strData += new String(Tools.getCharacterValues( "27,98,52"));    
                                            strData += new String(Tools.getCharacterValues( "27,98,50"));
                                            strData += new String(Tools.getCharacterValues( "27,98,49"));
                                            strData += new String(Tools.getCharacterValues( "27,98,0,")) + Tools.getASCII("12345");                                            
                                            
                                        }
                                    } 
                                } 
                            }
                            if (Reimpresion){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBody()));    
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"REIMPRESO"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;        
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBodyCancel()));                            
                            }

                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBody()));    

                            // Banner dashes are sized so label plus dashes fill the body width:
                            // width 40 gives 16 + "LOTERIAS" (8) + 16 = 40.
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"LOTERIAS"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)  + Tools.newLine;        
                            for (I = 0; I < lstJugadas.size(); I++) {     
                                 // Each lottery, or lottery pair for super pale, gets its header
                                 // line only the first time it appears. The key is the two ids
                                 // joined as text.
                                 if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){ 
                                     if (lstJugadas.get(I).getIdLoteria2()>0){
                                         Loteria = lstJugadas.get(I).getLoteria() + " - "+lstJugadas.get(I).getLoteria2()  ;
                                         strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                                     } else {
                                         Loteria = lstJugadas.get(I).getLoteria() ;
                                         strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;                            
                                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                                     }
                                 }                    
                                 
                                // A play is printed once per number and super-pale flag pair, so a
                                // later play with the same number and flag is skipped even when
                                // its amount or lottery differs.
                                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale())<0){    
                                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale());
                                    // The number's length picks the section: 2 digits is a
                                    // quiniela, 4 a pale, 6 a tripleta. Any other length is marked
                                    // as seen but never printed.
                                    switch (lstJugadas.get(I).getNumero().length()) {
                                        case 2:
                                            // The quiniela line holds the amount divided by
                                            // valorPeso, padded so amount and number fill 9
                                            // characters (amount 50, number "07": 9-(2+2) = 5
                                            // spaces). The amount times valorPeceta is then
                                            // right-aligned to the body width.
                                            quinielas +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +String.valueOf((int)(lstJugadas.get(I).getMonto()/ Tools.config.getValorPeso())) + Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length())) +  lstJugadas.get(I).getNumero() + 
                                                        Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto((double)lstJugadas.get(I).getMonto()*Tools.valorPeceta).toString().length()))  + Tools.formatMonto((double)lstJugadas.get(I).getMonto()*Tools.valorPeceta) + Tools.newLine;
                                            break;
                                        case 4:
                                            // A 4-digit play counts as a super pale only when both
                                            // lottery ids are positive; otherwise it goes under
                                            // pales.
                                            if (lstJugadas.get(I).getIdLoteria()>0 && lstJugadas.get(I).getIdLoteria2()>0)     
                                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())  + Tools.space( Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                                            else
                                                pale +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())  + Tools.space( Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                                            break;
                                        case 6:
                                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space( Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                                            break;
                                        default:
                                            break;
                                    }            
                                }                  

                            }
                            
                            // Sections print in a fixed order (quinielas, pales, tripletas, super
                            // pale), and empty sections get no banner.
                            if (!quinielas.isEmpty()){
                                // The offsets change with label length: QUINIELAS and TRIPLETAS
                                // use 16 + 9 + 15, PALES 17 + 5 + 18, SUPER PALE 15 + 10 + 15 for
                                // width 40.
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"QUINIELAS"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;                                                        
                                strData+=quinielas;
                            }
                            
                             if (!pale.isEmpty()){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-3)+"PALES"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-2)  + Tools.newLine;                                                        
                                strData+=pale;
                            }

                            if (!tripleta.isEmpty()){
                                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"TRIPLETAS"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;                                                        
                                strData+=tripleta;
                            }

                            if (!superPale.isEmpty()){
                                strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"SUPER PALE"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)  + Tools.newLine;                                                        
                                strData+=superPale;
                            }



                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintBodyCancel()));    

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;            

                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintFoot()));    

                            //MONTO 
                            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
                            // The pattern always shows two decimals with grouping, using the
                            // default locale's separators: 1234.5 becomes "1,234.50", and amounts
                            // under 1 print without a leading zero (0.5 becomes ".50").
                            DecimalFormat formatter = new DecimalFormat("#,###.00");
                            datos +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ "+ formatter.format(amount).toString() + Tools.newLine;                            
                            strData += datos;
                            if (!visualizar)
                                strData += new String(Tools.getCharacterValues( Tools.config.getPrintFootCancel()));    

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;            
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;            
                            // Three spacer lines follow the footer text before the optional cut
                            // command.
                            strData += Tools.Separator(" ") + Tools.newLine;                    
                            strData += Tools.Separator(" ") + Tools.newLine;                            
                            strData += Tools.Separator(" ") + Tools.newLine;						
                            if (chkCortaPapel.isSelected())
                                strData += new String(cutP);    

                return strData;
            }catch(Exception e){
                // Any failure, such as a missing property, bad JSON or a non-numeric total,
                // surfaces as a plain Exception that keeps only the original message text.
                throw new Exception("Error Imprimiendo " + e.getMessage()) ;
            }
    }
}
