package tools;
import com.zenvevan.unittest.LoterryProductsManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketResultHelper;

/**
 * Builds printable ticket text from the ticket data and the printer settings in Tools.config.
 */
public class VentasHelper {
    
    /**
     * Builds the printable text of a sales ticket, covering the header, the ticket identifiers,
     * the lottery draw blocks, the grouped bet lines and the footer.
     */
    public static String crearDataMethod6_V2(TicketResultHelper ticketResultHelper, Boolean reimpresion, Boolean isPrevisualizacion, Boolean cortaPapel) throws Exception {
        
        // Accumulates text and raw printer control sequences in print order. The whole string is
        // returned at once.
        String strData = "";
        
        Integer i = 0 ;
        String linea = "";
        ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();
        String titulo = "";
        String Loteria = "";
        ArrayList<String> loterias = new ArrayList<String>();
        ArrayList<String> jugadasInsertadas = new ArrayList<String>();
        String[] fecha = new String[0], codigoBarra = new String[] {};
        String quinielas = "", pale = "", tripleta = "", superPale = "", otrosProductos = "";
        // The cut sequence is prepared up front but appended only at the very end, when cortaPapel
        // is set.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        LoteriaHelper helperLoteria = new LoteriaHelper();
        LoteriaHelper helperLoteria2 = new LoteriaHelper();
        String[] fecha2 = new String[0];
        DecimalFormat formatter;
        LoterryProductsManager productsManager = new LoterryProductsManager();
        try {

            // The empty list created above is replaced here. A null list fails at size() and ends
            // in the outer catch.
            jugadas = ticketResultHelper.getDetalleJugada();

            //HEAD
            if (!isPrevisualizacion) {
                // Printer control sequences are added only for real prints. Previews get text
                // without the head or body style codes.
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            // Repite el contenido acumulado sin el caracter 'v'
            strData += strData.replace("v","");

            // When no logo is shown, the first receipt line is centered by integer halving.
            // Example: width 32 and 12 chars give 10 spaces.
            if (!Tools.config.getIndMostrarLogo()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) +  Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }
            
            if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            
            // Emptiness is checked on the untrimmed value, so whitespace-only text still prints a
            // centered blank line.
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            
            // Foot width minus one matches the centered lines above.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
            }
            
            // Printed only when the ticket date splits into exactly three space-separated parts
            // (date, time, AM/PM). Any other shape silently skips the line.
            fecha = ticketResultHelper.getFechaStr().split(" ");
            
            // Pads to half the foot width. Example: width 40 and a 17-char "Fecha: " part leave 3
            // spaces.
            if (fecha.length==3) // Fecha, hora am/pm
                
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: "+fecha[0] + 
                                                 Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " +fecha[0]).length()) + 
                                                 "Hora:" +fecha[1] + " " + fecha[2] + Tools.newLine;
           
           // Identifiers, authorization and barcode appear only on a first print. A reprint gets a
           // single Ticket line and the REIMPRESO banner instead.
           if (!reimpresion) {              
       
                // From 40 columns up, Ticket and S/T share one line padded to half the width.
                // Narrower paper gets two lines.
                if (Tools.config.getPrintFootLineCount() >= 40)
                    
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket:" +ticketResultHelper.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " +ticketResultHelper.getId().toString()).length()) + " S/T:  " +ticketResultHelper.getCodigo().toString() + Tools.newLine; 
                    
                else {
                    
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket:" +ticketResultHelper.getId().toString()+ Tools.newLine;
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/T: " +ticketResultHelper.getCodigo().toString()+ Tools.newLine;
                }
                // Any exception from the authorization accessor (e.g. a null value) is swallowed,
                // and the line is simply omitted.
                try{
                    if (!Tools.getString(ticketResultHelper.getHacAutorizacion().toString()).trim().isEmpty()) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Hacienda Auth: " +ticketResultHelper.getHacAutorizacion().toString()+ Tools.newLine;
                    }
                }
                catch(Exception e1){
                    
                }
            
                // Barcode only on thermal printers with barcode enabled. Centering is switched on
                // before it and back to left after, so later lines are left-aligned.
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
                    // Barcode setup is a '|'-separated list, and each part is converted and sent
                    // in order.
                    codigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String parte : codigoBarra) {
                        strData += new String(Tools.getCharacterValues(parte));
                    }
                    // Barcode command is the code length, a comma, then the ASCII form of the
                    // code. Example: code "12345" sends length 5.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
                               new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + ticketResultHelper.getCodigo().toString().length() + "," + Tools.getASCII(ticketResultHelper.getCodigo().toString()))) + Tools.newLine;
                    
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                }
           }
            
            //Reimpresion
                if (reimpresion) {
                    //Codigo.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + ticketResultHelper.getId().toString() + Tools.newLine;
                    
                    //BODY
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                    
                    //LineSeparator

                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5 ) + "REIMPRESO" +  Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                    // With a 32-column body, the banner is 11 dashes, REIMPRESO and 11 dashes.
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                
            
            //Sacar informacion de los numeros a apostar ==============
                
                if(!reimpresion)
                {
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
                    
                    try{
                        // A single-char or blank auth code falls back to the ticket code. An
                        // exception from getCodigoAuth (e.g. null) falls back the same way in the
                        // catch.
                        if (!ticketResultHelper.getCodigoAuth().trim().isEmpty() && ticketResultHelper.getCodigoAuth().trim().length() > 1) {
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N:   " + ticketResultHelper.getCodigoAuth() + Tools.newLine;

                        } else {
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N:   " + ticketResultHelper.getCodigo().toString() + Tools.newLine;
                        }
                    }
                    catch(Exception ex){
                         strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N:   " + ticketResultHelper.getCodigo().toString() + Tools.newLine;
                    }
                    
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                }

                // Body style is opened before the draw blocks, which close and reopen it around
                // their titles.
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }

                for(i = 0; i < jugadas.size(); i++)
                {
                    // Draw headers print once per lottery pair. The key is both lottery ids
                    // concatenated as text. Bet lines are only buffered in this loop, so all draw
                    // headers come before all grouped bet sections.
                    if (loterias.indexOf(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString()) < 0) {
                    
                        // A second lottery id above zero means a paired ticket, and both draws are
                        // listed under one title.
                        if (jugadas.get(i).getIdLoteria2() > 0) {
                            Loteria = jugadas.get(i).getLoteria() + " - " + jugadas.get(i).getLoteria2();

                            helperLoteria = Tools.getLoteria(jugadas.get(i).getIdLoteria());
                            // Draw time is split on spaces. Part 1 must have at least 5 chars
                            // (HH:mm) and part 2 must exist. Otherwise the index or substring
                            // exception reaches the outer catch, and the whole ticket fails.
                            fecha = helperLoteria.getFechaSorteo().toString().split(" ");
                            helperLoteria2 = Tools.getLoteria(jugadas.get(i).getIdLoteria2());
                            fecha2 = helperLoteria2.getFechaSorteo().toString().split(" ");

                            titulo = "Loterias SP-> " + Loteria.toUpperCase();

                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            }

                            // Pair titles are padded by half the head width minus the title
                            // length, not centered like single titles.
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() / 2) - titulo.length()) + titulo + Tools.newLine;
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + helperLoteria.getSorteoNumero().toString() + " - Hora " + fecha[1].substring(0, 5) + " " + fecha[2] + Tools.newLine;

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + helperLoteria2.getSorteoNumero().toString() + " - Hora " + fecha2[1].substring(0, 5) + " " + fecha2[2] + Tools.newLine;

                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
                            // Recording the key after printing keeps the header from repeating for
                            // later plays of the same lottery pair.
                            loterias.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                        } else {

                            Loteria = jugadas.get(i).getLoteria();

                            helperLoteria = Tools.getLoteria(jugadas.get(i).getIdLoteria());
                            fecha = helperLoteria.getFechaSorteo().toString().split(" ");

                            titulo = "Loteria " + Loteria.toUpperCase();

                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            }
                            // Centered by half the free space. Example: width 48 and a 16-char
                            // title give (48 - 16) / 2 = 16 spaces.
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - titulo.length()) / 2) + titulo + Tools.newLine;
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + helperLoteria.getSorteoNumero().toString() + " - Hora " + fecha[1].substring(0, 5) + " " + fecha[2] + Tools.newLine;

                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
                            // Only the single-lottery branch re-enables the body style after its
                            // closing separator. The pair branch leaves the body cancelled.
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            }
                            loterias.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                        }
                    }
                    
                    
                    // Dedup key is number + super-pale flag + product id. A later play with the
                    // same key is skipped entirely, so its amount never gets a line here, while
                    // the total still comes from getMontoTotal.
                    if (jugadasInsertadas.indexOf(jugadas.get(i).getNumero().toString() + jugadas.get(i).getSuperPale() + jugadas.get(i).getIdProducto()) < 0) {
                        jugadasInsertadas.add(jugadas.get(i).getNumero().toString() + jugadas.get(i).getSuperPale() + jugadas.get(i).getIdProducto());

                        // Only product ids 1-4 are grouped by number length. Length 2 is a
                        // quiniela, 4 is a pale or super pale, 6 is a tripleta. Any other length
                        // adds no line at all.
                        if (jugadas.get(i).getIdProducto().equals(1) 
                                ||  jugadas.get(i).getIdProducto().equals(2)
                                ||  jugadas.get(i).getIdProducto().equals(3)
                                ||  jugadas.get(i).getIdProducto().equals(4)) 
                        {

                            switch(jugadas.get(i).getNumero().length()) {
                                case 2:
                                    // The first column is monto divided by valorPeso, truncated to
                                    // int. The padding after it is measured on monto.intValue(),
                                    // and the right column is monto times valorPeceta. Example:
                                    // monto 50, number "07" gives 9 - (2 + 2) = 5 spaces before
                                    // the number.
                                    quinielas +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf(Double.valueOf(jugadas.get(i).getMonto().doubleValue() / Tools.config.getValorPeso().doubleValue()).intValue()) + Tools.space(9 - (String.valueOf(jugadas.get(i).getMonto().intValue()).length() + jugadas.get(i).getNumero().length())) + jugadas.get(i).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(jugadas.get(i).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(jugadas.get(i).getMonto().intValue()).length() + jugadas.get(i).getNumero().length())).length() + jugadas.get(i).getNumero().length() + Tools.formatMonto(Double.valueOf(jugadas.get(i).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())).toString().length())) + Tools.formatMonto(Double.valueOf(jugadas.get(i).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())) + Tools.newLine;
                                break;

                                case 4:

                                    // A 4-digit play counts as super pale only when both lottery
                                    // ids are above zero.
                                    if ( jugadas.get(i).getIdLoteria() > 0 &&  jugadas.get(i).getIdLoteria2() > 0)
                                    {
                                        superPale +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(jugadas.get(i).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(jugadas.get(i).getNumero()).length() - Tools.formatMonto(jugadas.get(i).getMonto()).length())) + Tools.formatMonto(jugadas.get(i).getMonto()) + Tools.newLine;  
                                        
                                    }
                                    else
                                    {
                                        pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(jugadas.get(i).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(jugadas.get(i).getNumero()).length() - Tools.formatMonto(jugadas.get(i).getMonto()).length())) + Tools.formatMonto(jugadas.get(i).getMonto()) + Tools.newLine;  
                                    }

                                break;

                                case 6: 
                                    tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(jugadas.get(i).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(jugadas.get(i).getNumero()).length() - Tools.formatMonto(jugadas.get(i).getMonto()).length())) + Tools.formatMonto(jugadas.get(i).getMonto()) + Tools.newLine;  
                                break;
                            }
                        }

                        // Para imprimir otros productos
                        else {
                            // Product data for non-grouped plays comes from the products manager
                            // by product id.
                            LoteriaProductos producto = productsManager.getProduct(jugadas.get(i).getIdProducto());
                            // Number plus symbol is space-padded and cut to 7 chars, and the plain
                            // amount is cut to 9. Longer values are truncated. Example: number
                            // "123" with a one-char symbol gives 4 chars plus 3 spaces.
                            otrosProductos += new StringBuilder(jugadas.get(i).getNumero() + producto.getSimboloMostrar() + "         ").substring(0,7) + Tools.COLUMNTAB + new StringBuilder(Tools.formatMontoPlain(jugadas.get(i).getMonto()) + "          ").substring(0,9) + Tools.COLUMNTAB +
                            producto.getDescripcion().toUpperCase() + Tools.newLine;

                        }
                    }
                }
                
            // Sections always come out in this order: quinielas, pales, tripletas, super pale,
            // other games. Each prints only when its buffer is non-empty. Its banner is printed
            // with the body style off, then the body style is restored for the lines.
            if (!quinielas.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                // With a 32-column body: 12 dashes + QUINIELAS + 11 dashes = 32.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +  Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += quinielas;
            }
            if (!pale.isEmpty()){
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                // With a 32-column body: 13 + PALES + 14 = 32.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",(Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-",(Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += pale;
            }

           if (!tripleta.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += tripleta;
            }
            
            if (!superPale.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += superPale;
            }
            
            if (!otrosProductos.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "OTROS JUEGOS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += otrosProductos;
            }
        
            //LineSeparator
            
            if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;      
             if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
           // Total goes through toString and parseDouble. "#,###.00" uses default-locale symbols:
           // 1234.5 prints "1,234.50", and 0.5 prints ".50" with no leading zero.
           double amount = Double.parseDouble(ticketResultHelper.getMontoTotal().toString());
           formatter = new DecimalFormat("#,###.00");

           strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
           linea = "";
           linea += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;         
           strData += linea;
           strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
            
            if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            
            // Authorization number is omitted when blank or when its accessor throws.
            try{
                if (!Tools.getString(ticketResultHelper.getLDomAutorizacion().toString()).trim().isEmpty()) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "No. : " +ticketResultHelper.getLDomAutorizacion().toString()+ Tools.newLine;
                }
            }
                catch(Exception e2){
                    
            }
            
            // Acumulado
            try{
                // Printed only when non-blank and parsing to more than zero. A parse failure is
                // swallowed, and the line is skipped.
                if (!Tools.getString(ticketResultHelper.getMontoAcumulado().toString()).trim().isEmpty() && Double.parseDouble(Tools.getString(ticketResultHelper.getMontoAcumulado().toString()).trim()) > 0) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Acumulado de Hoy: " +Tools.formarNumber(ticketResultHelper.getMontoAcumulado().toString())+ Tools.newLine;
                }
            }
            catch(Exception e3){
                
            }
            
            // Blank lines before and after the footer feed the paper ahead of the optional cut.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
            strData += Tools.Separator(" ") + Tools.newLine;
            
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            
            // Cut goes last so every printed line precedes it.
            if (cortaPapel) {
                strData += new String(cutP);
            }
        }
        catch(Exception e)
        {
            // Every failure is rethrown with this prefix. Only the message is kept, not the
            // original exception as cause.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
        
        return strData;
    }
}
