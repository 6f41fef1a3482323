package tools;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JTextField;
import mitarex.Requests.helper.PolizaHelper;
import mitarex.Requests.helper.VentaSegurosCondicionesParticulareHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroResultHelper;

public class VentasHelper {

    /**
     * Builds the printable reprint ticket for an insurance sale as one string of text and printer
     * control characters.
     */
    public static String crearDataSeguroReimpresion(PolizaHelper polizaHelper, SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, ArrayList<VentaSegurosCondicionesParticulareHelper> seguroCondiciones) throws Exception {

        String Result = "";

        // Every layout id, including 6 and the default, currently goes to the V6 reprint builder.
        switch(Tools.config.getIdLayout()){
            case 6:
                Result = crearDataSeguro_V6_Reimpresion(polizaHelper, Obj, Fecha, Nombres, Apellidos, MontoPrima, seguroCondiciones);
                break;              
            default:
                Result = crearDataSeguro_V6_Reimpresion(polizaHelper, Obj, Fecha, Nombres, Apellidos, MontoPrima, seguroCondiciones);
                break;
        }

        return Result;
    }

    /**
     * Builds a ticket in the V1 order: headers, agent and agency, optional barcode, dates and ids,
     * client and policy, product lines, conditions, footer, then the paper cut.
     */
    private static String crearDataSeguro_V1(SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, JTextField[] txtCondiciones, JButton[] btnCondiciones, ArrayList<SeguroCondPartHelper> seguroCondiciones) throws Exception {

        String strData = "";
        String[] arrFecha = new String[]{};
        String[] arrCodigoBarra = new String[]{};
        // The cut command is converted before the try block, so an exception raised here reaches
        // the caller without the "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{

        	// \n line feed
            strData += Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // cabecera de impresion
            strData += strData.replace("v", "");
            // Lines printed between PrintHead and PrintHeadCancel are centred against the head
            // line count, and later lines against the foot count. Integer division puts any odd
            // leftover space on the right: width 42 and a 19-character header give 11 leading
            // spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader1().length()) / 2) + Obj.getHeader1() + Tools.newLine;
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader2().length()) / 2) + Obj.getHeader2() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); // cancela la cabecera de impresion
            strData += Tools.space((Tools.config.getPrintFootLineCount() - Obj.getHeader3().length()) / 2) + Obj.getHeader3() + Tools.newLine;
            if(!Tools.getString(Obj.getHeader4()).isEmpty()) {
                strData += Tools.space((Tools.config.getPrintFootLineCount() - Obj.getHeader4().length()) / 2) + Obj.getHeader4() + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // Agente Agencia
            if(!Tools.getString(Obj.getCodigoAgente()).isEmpty()) {
                strData += "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
            }

            strData += "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;

            // CodigoBarra Centro, solo termicas
            if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
                // The pipe is wrapped in a character class because a bare "|" is a regex
                // alternation of empty patterns and would split the setting between every
                // character. Each segment is converted to printer characters separately, in order.
                arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                for (String codigoBarra : arrCodigoBarra) {
                    strData += new String(Tools.getCharacterValues(codigoBarra)); // comandos de codigo de barra de la impresora
                }
                // cargamos imagen codigo de barra epson
                if(Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
                    // For printer ids 4, 8, 9 and 10 only, the policy number is appended to the
                    // Epson barcode command as its length, a comma, then its ASCII form. For
                    // example, policy "12345" gives "5," followed by the ASCII of those five
                    // digits.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().toString().length() + "," + Tools.getASCII(Obj.getNumeroPoliza().toString()))) + Tools.newLine;
                }
                // Justification goes back to left so the lines after the barcode are not centred.
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda
            }

            // Fecha Hora
            arrFecha = Obj.getFechaInicio().toString().split(" ");
            if(arrFecha.length == 3){
                // The start date must split on spaces into exactly three tokens, otherwise the
                // whole line is left out. "Hora:" is padded to start at half the footer width.
                // With a width of 40 and a 10-character date, "FECHA: " plus the date is 17
                // characters, so 3 spaces follow.
                strData += "FECHA: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("FECHA: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += "ID: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("ID: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            strData += "FECHA IMPRESION: " + Fecha + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // CLIENTE: [NOMBRES] [APELLIDOS]
            strData += "CLIENTE: " + Nombres + " " + Apellidos + Tools.newLine;
            strData += "POLIZA: " + Obj.getNumeroPoliza() + Tools.newLine;
            strData += "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
            strData += "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
            strData += "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
            strData += "PRIMA: " + MontoPrima + Tools.newLine;

            Integer indice = 0;	
            for(JTextField txt : txtCondiciones) {
                // Null slots in the control arrays are skipped, so the arrays may be sparse.
                if(txt != null){
                    if(!txt.getText().trim().isEmpty()) {
                        strData += txtCondiciones[indice].getText().toUpperCase() + " : " + txt.getText().toUpperCase() + Tools.newLine;
                    }
                }
                indice++;
            }

            indice = 0;	
            for(JButton btn : btnCondiciones) {
                if(btn != null){      
                    for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                        // A button matches a condition when its name, minus "cmdCondPart", equals
                        // the condition id as text, so "cmdCondPart7" matches id 7. Every matching
                        // condition prints, so duplicate ids print twice.
                        if(btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                            if(!condPartHelper.getItemListaSelected().getItem().isEmpty()){
                                strData += condPartHelper.getDescripcion().toUpperCase() + " : " + condPartHelper.getItemListaSelected().getDescripcion().toUpperCase() + Tools.newLine;
                            }
                        }
                    }
                }
                indice++;
            }

            // PIE 1
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Obj.getFooter1() + Tools.newLine;
            strData += Obj.getFooter2() + Tools.newLine;
            // Restores left justification after the centred footer so it does not carry into the
            // cut section.
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda

            // CORTE DE PAPEL
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            // Five blank separator lines are always emitted before the cut command, which is the
            // last thing in the ticket.
            strData += Tools.Separator(" ") + Tools.newLine;

            strData += new String(cutP);                                // comando de corte de papel

            return strData;
        }catch(Exception e){
            // Any failure, including a null from a header, footer or date field, is rethrown with
            // only its message kept, prefixed with "Error Imprimiendo". The original exception is
            // not attached as the cause.
            throw new Exception("Error Imprimiendo " + e.getMessage());    
        }
    }

    /**
     * Builds a ticket in the V6 order: the barcode follows the print date, Header2 is printed in
     * head mode after it, and a CERTIFICADO line and text-field conditions are added.
     */
    private static String crearDataSeguro_V6(SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, JTextField[] txtCondiciones, JButton[] btnCondiciones, ArrayList<SeguroCondPartHelper> seguroCondiciones) throws Exception {

        String strData = "";
        String[] arrFecha = new String[]{};
        String[] arrCodigoBarra = new String[]{};
        // Converted before the try, so a failure here is not wrapped with the "Error Imprimiendo"
        // prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // cabecera de impresion
            strData += strData.replace("v", "");
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader1().length()) / 2) + Obj.getHeader1() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); // cancela la cabecera de impresion
            // Header4 is printed only when Tools.getString of it is non-empty, and it is centred
            // against the footer width.
            if(!Tools.getString(Obj.getHeader4()).isEmpty()) {
                strData += Tools.space((Tools.config.getPrintFootLineCount() - Obj.getHeader4().length()) / 2) + Obj.getHeader4() + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            strData += Tools.config.getLineaRecibo2().toString() + Tools.newLine;

            // Fecha Hora
            arrFecha = Obj.getFechaInicio().toString().split(" ");
            if(arrFecha.length == 3){
                strData += "FECHA: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("FECHA: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += "ID: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("ID: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            
            // The print date is split the same way. If it does not have exactly three
            // space-separated tokens, no print-date line is emitted at all.
            arrFecha = Fecha.split(" ");
            if(arrFecha.length == 3){
            	strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "FECHA IMPRESION: " + arrFecha[0] + "    " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // CodigoBarra Centro, solo termicas
            if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
                arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                for (String codigoBarra : arrCodigoBarra) {
                    strData += new String(Tools.getCharacterValues(codigoBarra)); // comandos de codigo de barra de la impresora
                }
                // cargamos imagen codigo de barra epson
                if(Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
                    // Same barcode rule as the V1 layout: only printer ids 4, 8, 9 and 10 get the
                    // policy number appended as its length, a comma and its ASCII form.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().toString().length() + "," + Tools.getASCII(Obj.getNumeroPoliza().toString()))) + Tools.newLine;
                }
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // cabecera de impresion

            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader2().length()) / 2) + Obj.getHeader2() + Tools.newLine;

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); 

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // CLIENTE: [NOMBRES] [APELLIDOS]
            strData += "CLIENTE: " + Nombres + " " + Apellidos + Tools.newLine;
            strData += "NUMERO POLIZA : " + Obj.getNumeroPoliza() + Tools.newLine;
            strData += "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
            strData += "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += "CERTIFICADO: " + Obj.getIdTransExterna().toString() + Tools.newLine;
            strData += "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
            strData += "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
            strData += "PRIMA: " + MontoPrima + Tools.newLine;

            Integer indice = 0;	
            for(JTextField txt : txtCondiciones) {
                if(txt != null){
                    if(!txt.getText().trim().isEmpty()) {
                        for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                            // A text field matches a condition when its name, minus "txt", equals
                            // the condition id, so "txt7" matches id 7. The field text only gates
                            // the line; the printed value comes from the condition's getValor.
                            if(txt.getName().replace("txt", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                                if(!condPartHelper.getValor().isEmpty()){
                                    strData += condPartHelper.getTexto().toUpperCase() + " : " + condPartHelper.getValor().toUpperCase() + Tools.newLine;
                                }
                            }
                        }
                    }
                }
                indice++;
            }

            indice = 0;	
            for(JButton btn : btnCondiciones) {
                if(btn != null){      
                    for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                        if(btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                            if(!condPartHelper.getTexto().isEmpty()){
                                strData += condPartHelper.getDescripcion().toUpperCase() + " : " + condPartHelper.getTexto().toUpperCase() + Tools.newLine;
                            }
                        }
                    }
                }
                indice++;
            }

            // PIE 1
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Obj.getFooter1() + Tools.newLine;
            strData += Obj.getFooter2() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda

            // CORTE DE PAPEL
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            strData += new String(cutP);                                // comando de corte de papel

            return strData;
        }catch(Exception e){
            // Same wrapping as V1: only the message of the original exception survives.
            throw new Exception("Error Imprimiendo " + e.getMessage());    
        }
    }
}
