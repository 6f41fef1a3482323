package tools;
import java.text.DecimalFormat;

import mitarex.Requests.helper.BoletoProductoHelper;
import mitarex.Requests.helper.BoletoResponse;
import mitarex.Requests.helper.BoletoResponseDetail;

public class VentasHelper {
	
	/**
	 * Builds the ticket receipt as one string of text and printer command characters. Each command
	 * is appended just before the text it governs, so moving lines changes the printed layout. Any
	 * exception is rethrown as a plain Exception whose message is "Error Imprimiendo " plus the
	 * original message.
	 */
	public static String crearDataMethodForBoletoV6(BoletoResponse Obj, BoletoProductoHelper producto) throws Exception {
		String strData = "";
		String datos = "";
		String [] arrFecha = new String[] {};
		String [] arrCodigoBarra = new String[] {};
		Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String titulo = "LOTERIA NACIONAL";
		BoletoResponseDetail detalle = null;
		try{			
			if(Obj.getSorteoBoletosDetalle() != null){
				// Only the first detail entry is used. When the detail list is null, detalle stays
				// null and the fraction line is skipped.
				detalle = (BoletoResponseDetail) Obj.getSorteoBoletosDetalle().get(0);
	        }
			strData += strData.replace("v", "");
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXT));
		
			if(!producto.getDescripcion().trim().isEmpty()){
				// Centering padding is (head line width - trimmed length) / 2, using integer
				// division. With a width of 32 and 15 characters of text, that gives 8 spaces. The
				// untrimmed text is printed after the padding, so any leading spaces push it
				// further right.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getDescripcion().trim().length()) / 2) + producto.getDescripcion() + Tools.newLine;
			}
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXTCANCEL));
			
			if(!producto.getFooter1().trim().isEmpty()){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter1().trim().length()) / 2) + producto.getFooter1() + Tools.newLine;
			}
			
			if(!producto.getFooter2().trim().isEmpty()){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter2().trim().length()) / 2) + producto.getFooter2() + Tools.newLine;
			}
			
			if(!producto.getFooter3().trim().isEmpty()){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter3().trim().length()) / 2) + producto.getFooter3() + Tools.newLine;
			}
			
			if(!producto.getFooter4().trim().isEmpty()){
				// A non-empty footer4 prints a three-line block: the fixed "PREMIO ESPECIAL:"
				// heading, footer4 and footer5. Footer5 is printed only here, even when it is
				// empty, and is never checked on its own.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - "PREMIO ESPECIAL:".trim().length()) / 2) + "PREMIO ESPECIAL:" + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter4().trim().length()) / 2) + producto.getFooter4() + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter5().trim().length()) / 2) + producto.getFooter5() + Tools.newLine;
			}
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +  Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;		
			
			/** Verificamos si se debe imprimir linea 2 */
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			}
			
			/**[cabecera]*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Codigo  : " + Obj.getCodigo() + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Id      : " + Obj.getIdSeguro().toString() + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Vendedor: " + Obj.getFooter1() + Tools.newLine;
			// The date line prints only when the date splits into exactly three space-separated
			// parts. Any other count silently drops the line.
			arrFecha = Obj.getFechaStr().split(" ");
			if(arrFecha.length == 3){
				// Pads so "Hora:" starts at half the foot line width. With a width of 40 and 18
				// characters of label plus date, 20 - 18 = 2 spaces are added.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha   : " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha   : " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			/**Fin Cabecera*/

			/** Mostramos separador */
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			/**[Body]*/
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));						

			// Always prints two decimals with thousands grouping. For example, 1234.5 becomes
			// "1,234.50" and 0.5 becomes ".50", with no leading zero.
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			// The amount goes through toString and parseDouble, so a null or non-numeric amount
			// fails here and is reported as "Error Imprimiendo".
			double amount = Double.parseDouble(Obj.getMonto().toString());
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getSorteoNumero().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo: " + Obj.getSorteoNumero().toString()).length()) + "Precio: RD$" + formatter.format(amount).toString() + Tools.newLine;			
			/**Fin body*/
			
			/**Fraccion*/
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			if(detalle != null){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fraccion: " + detalle.getFraccionDesde() + "-" + detalle.getFraccionHasta() + Tools.newLine;
			}
			/**Fin Fraccion*/	
			
			/**Boleto No*/	
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Boleto No.: " + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += new String(Tools.getCharacterValues("27,33,8,27,33,32"));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getBoletoNo().toString() + Tools.newLine + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin Boleto No*/
			
			/**Cancelamos todo*/
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			
			/**Control No*/
			strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getNumeroControl().toString() + Tools.newLine + Tools.newLine;
			/**Fin Control No*/
						
			/**Codigo de Barra*/
			if(Tools.config.getIndPrinterTermico()){
				if(Tools.config.getIndImprimeCodigoBarra()){
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
					// The split pattern "[|]" is a character class, so it splits on a literal
					// pipe. Each piece of the configured barcode command is converted and sent
					// separately, in order.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");                          
					for (String str : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(str));
					}
					// The barcode command is PRINTER_CODIGOBARRA_EPSON, then the character count
					// of IdSeguro, a comma, then the getASCII form of the same id. For example,
					// the id "12345" sends 5 before its codes. The count must match the characters
					// that follow.
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getIdSeguro().toString().length() + "," + Tools.getASCII(Obj.getIdSeguro().toString()))) + Tools.newLine;
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
				}
			}
			/** Fin Codigo de Barra*/

			/**Serie*/
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getCodigoSec().toString() + Tools.newLine + Tools.newLine;
			/**Fin serie*/
			
			/**Footer*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getFooter2() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin Footer*/

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}	
	
	/**
	 * Builds the payment receipt. Obj supplies the ticket number, seller, draw, prize and footer,
	 * while ObjPagado supplies only the payment transaction number and the date.
	 */
	public static String crearDataMethodForPagoBoletoV6(BoletoResponse Obj, BoletoResponse ObjPagado) throws Exception {
		String strData = "";
		String datos = "";
		String [] arrFecha = new String[] {};
		String [] arrCodigoBarra = new String[] {};
		Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String titulo = "LOTERIA NACIONAL";
		try{			
			strData += strData.replace("v", "");
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXT));
			// Bold is switched on and then off with no text between, so the header prints at
			// normal weight.
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXTCANCEL));
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;			
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + " RECIBO DE PAGO " + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			/** Verificamos si se debe imprimir linea 2 */
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			}
			
			/**[cabecera]*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Trans Pago No.  : " + ObjPagado.getNoTransPago() + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Vendedor: " + Obj.getFooter1() + Tools.newLine;
			arrFecha = ObjPagado.getFechaStr().split(" ");
			if(arrFecha.length == 3){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha   : " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha   : " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			/**Fin Cabecera*/

			/** Mostramos separador */
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			/** [Body] */
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));						

			DecimalFormat formatter = new DecimalFormat("#,###.00");

			// The printed amount is the total prize to pay, not the ticket price used on the sale
			// receipt.
			double amount = Double.parseDouble(Obj.getTotalPremioPagar().toString());
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getSorteoNumero().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo: " + Obj.getSorteoNumero().toString()).length()) + "Pagado: RD$" + formatter.format(amount).toString() + Tools.newLine;			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin body*/
			
			/**Boleto No*/	
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Boleto No.: " + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += new String(Tools.getCharacterValues("27,33,8,27,33,32"));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getBoletoNo().toString() + Tools.newLine + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin Boleto No*/
			
			/**Cancelamos todo*/
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			
			/**Footer*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getFooter2() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));			
			
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" .") + Tools.newLine;
			
			/**Fin Footer*/

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}		
}
