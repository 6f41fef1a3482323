package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaBilleteGanamas;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {

	// Builds the printable ticket text for a Ganamas bill from a SOAP result object: header,
	// ticket details, the plays table for the configured printer, the footer and the optional paper cut.
	public static String crearDataBilleteGanamas(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
		String strData = "";
		String jugadas, datos = "";
		Integer I = 0;
		Gson ObjConvert = new Gson();
		ArrayList<JugadaBilleteGanamas> lstJugadas = new ArrayList<JugadaBilleteGanamas>();
		String[] arrFecha = new String[]{};
		String billetes = "";
		String loteria="JUEGA+ PEGA+";
		String billetemillonario="JUEGA+ PEGA+";
		String initbody="";
		String cancelhead="";
		String inithead="";

		String[] arrCodigoBarra = new String[]{};

		// This is evaluated outside the try, so a failure reading the cut command is not wrapped
		// with the "Error Imprimiendo" message.
		char[] cutP = Tools.getCharacterValues( Tools.config.getPrintCutPaper());

		try {
			
			
		
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaBilleteGanamas>>(){}.getType();
			// Detalle holds the plays as a JSON array. An empty array yields a table header with
			// no rows.
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			strData = strData + strData.replace("v", "");
 
			if (!Tools.config.getIndMostrarLogo()) {
				// Printer 4 gets a fixed command list instead of the configured head command.
				if (Tools.config.getIdPrinter() == 4) {
					if (!visualizar)
						strData = strData + new String(Tools.getCharacterValues("27,33,50"));
				} else if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				strData = strData + "  "+Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ loteria.trim() + Tools.newLine;
				
				if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
	
			
				// This runs whether or not the no-logo block above ran, so without a logo the
				// title is printed twice.
				if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	

				if(Tools.config.getIdPrinter() == 4) {
					// "JUEGA+ PEGA+" is 12 characters. With a head width of 32 it is centred by 10
					// spaces, and printer 4 adds 5 more.
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.space((Tools.config.getPrintHeadLineCount() - (billetemillonario.trim().length())) / 2)  + Tools.space(5) + billetemillonario.trim()
						
							+ Tools.newLine;
				}	else{
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.space((Tools.config.getPrintHeadLineCount() - (billetemillonario.trim().length())) / 2) + billetemillonario.trim()
						
							+ Tools.newLine;
				}
				
				cancelhead= new String(Tools.getCharacterValues( Tools.config.getPrintHeadCancel()));
				inithead= new String(Tools.getCharacterValues( Tools.config.getPrintHead()));
				if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				
				
				strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	

				if (!Tools.config.getLineaRecibo2().isEmpty())
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.space((Tools.config.getPrintHeadLineCount()- ("Agencia: " + Tools.config.getLineaRecibo2().trim()).length()) / 2) 
							+ "Agencia: " + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			 

				if (!Tools.config.getLineaRecibo3().isEmpty())
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1)
							+ Tools.newLine;
					
					// This runs unconditionally, because the if above covers only the preceding
					// statement.
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			 
						arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
						// FechaStr must split on spaces into exactly three parts: a date, a time
						// and a suffix. Any other shape omits the date line.
						if (arrFecha.length == 3)
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: "+ arrFecha[0]
									+ Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: "+ arrFecha[1] + " " + arrFecha[2]
									+ Tools.newLine;
						// An original print shows Id and S/N. A reprint shows IdTransaccion and a
						// REIMPRESO banner instead.
						if (!Reimpresion)
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "ID : "
									+ Obj.getProperty("Id").toString()
									+ Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: "
									+ Obj.getProperty("CodigoExterno").toString() + Tools.newLine;
			 
						strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getProperty("SorteoNo").toString() + Tools.newLine;
						strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Fecha Sorteo: "+ Obj.getProperty("FechaSorteoStr").toString()+ Tools.newLine;
			 
						if (Reimpresion) {
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("IdTransaccion").toString() + Tools.newLine;
							strData = strData +  new String(Tools.getCharacterValues( Tools.config.getPrintBody()));
							// For a body width of 48 this gives 19 dashes, "REIMPRESO" and 19
							// dashes, which is 47 columns.
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+
									Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + 
									"REIMPRESO"+
									Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)+ Tools.newLine;
							strData =strData + new String(Tools.getCharacterValues( Tools.config.getPrintBodyCancel()));
						}
			 
						// The barcode is printed centred only on thermal printers with barcode
						// printing enabled. Left alignment is restored afterwards.
						if(Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
							strData = strData + new String(Tools.getCharacterValues( Tools.PRINTER_ESCPOS_CENTERTEXT));
							// Each '|'-separated part of the configured barcode command is sent as
							// its own byte list.
							arrCodigoBarra =Tools.config.getComandoCodigoBarra().split("[|]");
							for (String str : arrCodigoBarra)
								strData =strData+ new String(Tools.getCharacterValues(str));
			
							
							// The barcode command is one comma-separated byte list: the Epson
							// barcode prefix, then the length of CodigoExterno, then its character
							// codes. The length must match the code that follows it.
							strData =strData +Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ new String(Tools.getCharacterValues(
									Tools.PRINTER_CODIGOBARRA_EPSON + (Obj.getProperty("CodigoExterno").toString()).length() + "," + (Tools.getASCII(Obj.getProperty("CodigoExterno").toString()))))+
									Tools.newLine;
							strData =strData + new String(Tools.getCharacterValues( Tools.PRINTER_ESCPOS_LEFTTEXT));
						}
			

						initbody= new String(Tools.getCharacterValues( Tools.config.getPrintBody()));
				if(Tools.config.getIdPrinter() == 4) {
					// Printer 4 prints the plays table in the head style. Printers 2, 3 and 5 use
					// the body style.
					strData =strData +inithead;
					 
				billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "|  AZUL" + Tools.COLUMNTAB 
					+ "|  ROJO" + Tools.COLUMNTAB + "| EXTRA" + Tools.COLUMNTAB + "|  MONTO" 
					+ Tools.newLine;
				}else if(Tools.config.getIdPrinter() == 2){
					strData =strData +initbody; 
						billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "| AZUL "
						+ "| ROJO "+ "|EXTRA"+ "|  MONTO"
						+ Tools.newLine; 
				}else if(Tools.config.getIdPrinter() == 5){
					strData =strData +initbody; 
					billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| AZUL"
					+ "| ROJO"+ "|XTR"+ "|MONTO"
					+ Tools.newLine; 
				}else if(Tools.config.getIdPrinter() == 3){
					strData =strData +initbody; 
					billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| AZUL"
					+ "| ROJO"+ "|XT"+ "|MONTO"
					+ Tools.newLine; 
				}
				
				if(Tools.config.getIdPrinter() == 4) {
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| "
								+ lstJugadas.get(I).getBolaAzul() + Tools.COLUMNTAB + 
								"| "+lstJugadas.get(I).getBolaRoja() + Tools.COLUMNTAB + 
								"|   "+lstJugadas.get(I).getBolaBlanca() + Tools.COLUMNTAB + 
								"|  "+ Tools.formatMonto(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}
				}else if(Tools.config.getIdPrinter() == 2){
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| "
								+ lstJugadas.get(I).getBolaAzul() 
								+ "| "+lstJugadas.get(I).getBolaRoja() 
								+ "|  "+lstJugadas.get(I).getBolaBlanca() +" |  "
								+ Tools.formatMontov2(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}	
				}else if(Tools.config.getIdPrinter() == 5){
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"|"
								+ lstJugadas.get(I).getBolaAzul() 
								+ "|"+lstJugadas.get(I).getBolaRoja() 
								+ "| "+lstJugadas.get(I).getBolaBlanca() 
								+ "|"+ Tools.formatMontov2(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}
				}else if(Tools.config.getIdPrinter() == 3){
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"|"
								+ lstJugadas.get(I).getBolaAzul() 
								+ "|"+lstJugadas.get(I).getBolaRoja() 
								+ "|"+lstJugadas.get(I).getBolaBlanca() 
								+ "|"+ Tools.formatMontov2(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}
					
				}
			
			// billetes is filled only for printer ids 2, 3, 4 and 5. For any other id the whole
			// JUGADAS section is left out.
			if (!billetes.isEmpty()) {
				// For a body width of 48 this gives 21 dashes, "JUGADAS" and 19 dashes, which is
				// 47 columns.
				strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "JUGADAS"
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
				strData = strData + billetes;
				}
			 
			if (!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			
		
	
			if (!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			double valor = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
			// Always prints one decimal with grouping. For example, 1234.56 prints as "1,234.6"
			// and 0 prints as ".0". Separators follow the default locale.
			DecimalFormat formatter = new DecimalFormat("#,###.0"); 
				
				
				strData = strData + ( datos
				+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "MONTO TOTAL: $ " + formatter.format(valor).toString() + Tools.newLine);
	
			if (!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ " PRESENTAR SU TICKET AL COBRAR" + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ " PROHIBIDA VENTA A MENORES DE 18 ANOS" + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ " TICKET GANADOR PRESCRIBE A LOS 60 DIAS" + Tools.newLine;
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
		
			
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			
			if(cortaPapel)
			strData =strData+new String(cutP);
			
			return strData;
		} catch (Exception e) {
			// Every failure, including a missing SOAP property or unparsable MontoTotal, is
			// rethrown as a plain Exception with an "Error Imprimiendo" prefix. Only the message
			// is kept, not the cause.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	
		
	}
	
	
}
