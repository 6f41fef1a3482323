package tools;
import java.util.ArrayList;
import mitarex.Requests.helper.PolizaHelper;
import mitarex.Requests.helper.VentaSegurosCondicionesParticulareHelper;
import mitarex.negocio.com.Configuracion;
import mitarex.negocio.com.SeguroResultHelper;

/**
 * Builds the raw byte strings sent to receipt printers: printed text mixed with control sequences
 * that come from comma-separated settings decoded by Tools.getCharacterValues.
 */
public class VentasHelper 
{

	// V6 reimpresion de la poliza de seguro
	private static String crearDataSeguro_V6_Reimpresion(PolizaHelper polizaHelper, 
													 SeguroResultHelper seguro,
													 String Fecha,
													 String Nombres,
													 String Apellidos,
													 String MontoPrima,
													 ArrayList<VentaSegurosCondicionesParticulareHelper> seguroCondiciones) throws Exception
	{
		 
			String strData = "";
			String[] arrFecha = {};
			String[] arrCodigoBarra = {};
			// This is decoded before the try, so a bad cut-paper setting is not wrapped in the
			// "Error Imprimiendo" message.
			char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
			try 
			{
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				
				strData += strData.replace("v", "");
				
				// Centres the header by padding half the free width: with a width of 40 and a
				// 20-character header, 10 spaces come first.
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - seguro.getHeader1().length()) / 2) + seguro.getHeader1() + Tools.newLine;;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				
				if(!Tools.getString(seguro.getHeader4()).isEmpty()){
					strData += Tools.space((Tools.config.getPrintFootLineCount() - seguro.getHeader4().length()) / 2) + seguro.getHeader4() + Tools.newLine;
				}
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
								
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
		        
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				strData += Tools.config.getLineaRecibo2().toString(); 
				strData += Tools.newLine;
			
				//FECHA DE INICIO E ID
				arrFecha = seguro.getFechaInicio().toString().split(" ");
				
				// The start date must split into exactly three space-separated parts, or the whole
				// FECHA/Hora line is left out.
				if (arrFecha.length == 3)
				{
					strData += "FECHA: " + arrFecha[0]; 
					// Pads to half the line so "Hora" starts at the middle column: width 40 and a
					// 17-character "FECHA: ..." give 3 spaces, putting Hora at column 20.
					strData += Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("FECHA: " + arrFecha[0]).length());
					
					strData += "Hora: " + arrFecha[1] + " " + arrFecha[2];
					strData += Tools.newLine;
				}

				// Same half-width padding as the date line, so S/N lines up under Hora.
				strData += "ID: " + polizaHelper.getIdSeguro().toString();
				strData += Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("ID: " + polizaHelper.getIdSeguro().toString()).length());
				strData += "S/N: " + polizaHelper.getCodigo().toString();
				strData += Tools.newLine;

				//Fecha de Impresion
				arrFecha = Fecha.split(" ");
				
				// The print date follows the same three-part rule; any other shape skips the line.
				if (arrFecha.length == 3)
				{
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
					strData += "FECHA IMPRESION: " + arrFecha[0]; 
					strData += "    ";
					strData += arrFecha[1] + " " + arrFecha[2];
					strData += Tools.newLine;
				}
				
				
				// Barcode output happens only when the printer is thermal and barcode printing is
				// enabled.
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) 
				{
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
					 
					// The pipe is wrapped in a character class because split takes a regex and a
					// bare "|" would split between every character. An empty setting still yields
					// one empty element.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					
					for (String str: arrCodigoBarra)
						strData += new String(Tools.getCharacterValues(str));
					
					
					// Only printer ids 4, 8, 9 and 10 get the barcode itself; other printers still
					// receive the alignment and configured commands.
					if(Tools.config.getIdPrinter() == 4 
							|| Tools.config.getIdPrinter() == 8 
							|| Tools.config.getIdPrinter() == 9
							|| Tools.config.getIdPrinter() == 10
					){
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
						// The barcode command carries the policy number's length before the comma,
						// so a 10-character number sends "10," followed by its character codes.
						strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + "" + seguro.getNumeroPoliza().toString().length() + "," + Tools.getASCII(seguro.getNumeroPoliza().toString()))) + Tools.newLine;
					}
					// Alignment is returned to left so the separators and fields below are not
					// centred.
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
				}
				
				
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - seguro.getHeader2().length()) / 2) + seguro.getHeader2() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				//Nombre Asegurado
				strData += "CLIENTE: " + Nombres + " " + Apellidos + Tools.newLine;
				strData += "NUMERO POLIZA : " + seguro.getNumeroPoliza() + Tools.newLine;
				strData += "VIGENCIA DESDE: " + seguro.getFechaInicio() + Tools.newLine;
				strData += "VIGENCIA HASTA: " + seguro.getFechaFin() + Tools.newLine;
				
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				strData += "CERTIFICADO: " + seguro.getIdTransExterna().toString() + Tools.newLine;
				strData += "PRODUCTO: " + seguro.getProductoDescripcion() + Tools.newLine;
				strData += "PLAN: " + seguro.getPlanDescripcion() + Tools.newLine;
				strData += "PRIMA: " + MontoPrima + Tools.newLine;
				
				
				//ASEGURADO VEHICULO
				if(polizaHelper.getMatricula() !=null && !polizaHelper.getMatricula().trim().isEmpty())
				{
					strData += "MATRICULA : " + polizaHelper.getMatricula() + Tools.newLine;
				}
				
				if(polizaHelper.getAnio() !=null && !polizaHelper.getAnio().trim().isEmpty())
				{
					strData += "AÑO : " + polizaHelper.getAnio() + Tools.newLine;
				}
				
				if(polizaHelper.getChassis() !=null && !polizaHelper.getChassis().trim().isEmpty())
				{
					strData += "CHASSIS : " + polizaHelper.getChassis() + Tools.newLine;
				}
				
				if(polizaHelper.getMarca() !=null && !polizaHelper.getMarca().trim().isEmpty())
				{
					strData += "MARCA : " + polizaHelper.getMarca() + Tools.newLine;
				}
				
				if(polizaHelper.getModelo() !=null && !polizaHelper.getModelo().trim().isEmpty())
				{
					strData += "MODELO : " + polizaHelper.getModelo() + Tools.newLine;
				}
				
				if(polizaHelper.getColor() !=null && !polizaHelper.getColor().trim().isEmpty())
				{
					strData += "COLOR : " + polizaHelper.getColor() + Tools.newLine;
				}

				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				
				//Pie del seguro
				
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				strData += seguro.getFooter1() + Tools.newLine;
				strData += seguro.getFooter2() + Tools.newLine;
				
				// Restores left alignment after the centred footer.
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
				
				// Blank lines feed the paper so the footer clears the cutter before the cut
				// command.
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
						
				strData += new String(cutP);			
	
				return strData;
			} 
			catch (Exception e) 
			{
				// Any failure becomes a plain Exception carrying only the message; the original
				// type and stack trace are lost to callers.
				throw new Exception("Error Imprimiendo " + e.getMessage());
			}
	}
	
	// Imprime un ticket de prueba localmente
	public static String textToPrintTestLocal() throws Exception 
	{
		 
		String strData = "";
		String[] arrCodigoBarra = {};
		// The test ticket uses its own Configuracion, so Tools.config settings are not touched.
		Configuracion config = new Configuracion();
		String barcode = "I125156A2B211";
		try 
		{
			//Ponemos config fijo de prueba
			config.setLineaRecibo1("CONSORCIO ");
			config.setLineaRecibo1("CONSORCIO LINEA 2");
			config.setLineaRecibo1("CONSORCIO LINEA 3");
			config.setLineaRecibo1("CONSORCIO LINEA 4");
			
			config.setIdPrinter(13);
			config.setIndImprimeCodigoBarra(true);
			config.setIndPrinterTermico(true);
			config.setComandoCodigoBarra("");
			config.setPrintHeadLineCount(40);
			config.setPrintBody("27,33,8,27,33,16");
			config.setPrintBodyCancel("27,33,00");
			config.setPrintBodyLineCount(40);
			config.setPrintCutPaper("27,105");
			config.setPrintFoot("27,33,8,27,33,16");
			config.setPrintFootCancel("27,33,00");
			config.setPrintFootLineCount(40);
			config.setPrintHead("27,33,8,27,33,16");
			config.setPrintHead("27,33,00");
			config.setPrintHeadLineCount(40);
			config.setIndMostrarLogo(true);
			
			char[] cutP = Tools.getCharacterValues(config.getPrintCutPaper());
			
			strData += new String(Tools.getCharacterValues(config.getPrintHead()));
			
			strData += strData.replace("v", "");
			
			//Sin logo se imprime la linea 1 del recibo
			if(!config.getIndMostrarLogo())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += Tools.space((config.getPrintHeadLineCount() - config.getLineaRecibo1().trim().length()) / 2) + config.getLineaRecibo1().trim() + Tools.newLine;
			}
			
			strData += new String(Tools.getCharacterValues(config.getPrintHeadCancel()));

			if(!config.getLineaRecibo3().isEmpty())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += Tools.Center(config.getLineaRecibo3().trim(), "", config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
			
					
			if(!config.getLineaRecibo4().isEmpty())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += Tools.Center(config.getLineaRecibo4().trim(), "", config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
			
			strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
			strData += Tools.Separator("-", config.getPrintFootLineCount() - 1) + Tools.newLine;
			
		
			
			if(!config.getLineaRecibo2().isEmpty())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += config.getLineaRecibo2() + Tools.newLine;
			}	
			
			//DESCRIPCION PRUEBA
					
			strData += new String(Tools.getCharacterValues("27,69,1,29,33," + 1));
			
            strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
			strData += "Prueba de Impresion" + Tools.newLine;
			strData += new String(Tools.getCharacterValues("27,69,1,29,33," + 0 ));
			
			//PRUEBA AL RECIBO
			strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
			// A 44-character ruler shows where lines wrap on the printer being tested.
			strData += "12345678901234567890123456789012345678901234" + Tools.newLine; //44 caracteres
			
			//IMPRESORA Y DATOS DE LA VENTA
			strData += new String(Tools.getCharacterValues(config.getPrintHeadCancel()));

			if(config.getPrintFootLineCount() >= 40)
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += "Id:" + barcode + Tools.newLine;
			}else
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += "Id:" + barcode + Tools.newLine;
			}
			
			
			if (config.getIndPrinterTermico() && config.getIndImprimeCodigoBarra()) 
			{
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				 
				arrCodigoBarra = config.getComandoCodigoBarra().split("[|]");
				
				for (String str: arrCodigoBarra)
					strData += new String(Tools.getCharacterValues(str));
				
					strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
					// Unlike the policy reprint, the test prints the barcode for any printer id.
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + "" + barcode.length() + "," + Tools.getASCII(barcode))) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			} 
		

			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));			
			strData += Tools.getMargenFromPrinterType(config.getIdPrinter());			
			strData += config.getPieRecibo() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
					
			strData += new String(cutP);			

			return strData;
		} 
		catch (Exception e) 
		{
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	}
}
