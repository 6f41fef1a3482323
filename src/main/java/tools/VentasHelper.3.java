package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {
	/**
	 * Builds the ticket text for one sale from the SOAP result. Reimpresion swaps the ticket and
	 * S/N block for a short "REIMPRESO" banner. visualizar leaves out every printer control
	 * sequence so only plain text remains. cortaPapel appends the paper cut sequence. Any failure
	 * is rethrown as a plain Exception whose message is "Error Imprimiendo " plus the original
	 * message.
	 */
	public static String crearDataMethod6_V1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean cortaPapel) throws Exception {
		String strData = "";
		Gson ObjConvert=new Gson();
		Integer idx=0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria ="";
		ArrayList<String> lstLoterias=new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada=new ArrayList<String>();
		String[] arrFecha=new String[]{};
		String[] arrFecha2=new String[]{};
		String[] arrCodigoBarra=new String[]{};
		String quinielas="";
		String pale="";
		String tripleta="";
		String superPale="";
		// Decoded up front but appended only at the very end, and only when cortaPapel is set.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		LoteriaHelper helperLoteria=new LoteriaHelper();
		LoteriaHelper helperLoteria2=new LoteriaHelper();
		
		try
		{		
			
			jugadas=Obj.getProperty("Detalle").toString();

		    Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			// Detalle holds a JSON array of JugadaGeneric. The TypeToken is needed because the
			// generic list type is erased at runtime. Malformed JSON throws, and the whole ticket
			// fails through the outer catch.
			lstJugadas =ObjConvert.fromJson(jugadas, listType);	
			
			// Control sequences are only added when printing. Every later visualizar check follows
			// the same rule.
			if (!visualizar) {
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			
			strData +=strData.replace("v", "");
			
			if(!Tools.config.getIndMostrarLogo())
			{	
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())  + Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)  + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}		

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			
			if (!Tools.config.getLineaRecibo3().isEmpty()) { strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;  }
			if (!Tools.config.getLineaRecibo4().isEmpty()) { strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;  }
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())  { strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine; }
			// FechaStr must split into exactly three tokens: date, time and a suffix. Any other
			// shape silently drops the date line.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");			
			if (arrFecha.length == 3) {
				// Pads so "Hora:" starts at half the foot width. A 15-character "Fecha: ..." label
				// at width 32 gets 1 space.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2-("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine; 
			}

			if (!Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount()/2-("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;	
				// HacAutorizacion is optional. Any exception while reading it is swallowed and the
				// line is skipped.
				try
				{
					if (!Tools.getString(Obj.getProperty("HacAutorizacion").toString()).trim().isEmpty())
					{  strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Hacienda Auth: " + Obj.getProperty("HacAutorizacion").toString() + Tools.newLine; }
				}
				catch (Exception e) {}

				//------- Codigo Barra
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
					// The pipe is escaped as "[|]" because a bare "|" is regex alternation and
					// would split between every character.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for (String str : arrCodigoBarra)
					{
						strData += new String(Tools.getCharacterValues(str));
					}

					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10)
					{
						// The barcode command is given the Codigo length followed by its ASCII
						// codes.
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
					}
					else if (Tools.config.getIdPrinter() == 5)
					{
						strData += new String(Tools.getCharacterValues("27,98,52"));
						strData += new String(Tools.getCharacterValues("27,98,50"));
						strData += new String(Tools.getCharacterValues("27,98,49"));
						strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
					}
		        }
			}
			
			if (Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				// With a body width of 32, this prints 11 dashes, "REIMPRESO" and 11 dashes, 31
				// characters in all.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			
			if (!Reimpresion) {
				try
				{
					// CodigoAuth is used only when it is longer than one character after trimming.
					// Otherwise, or on any exception, Codigo is printed.
					if (!Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().isEmpty() && Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().length() > 1)
					{   
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N: " + Obj.getProperty("CodigoAuth").toString() + Tools.newLine;
					}
					else
					{
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
					}
				}
				catch (Exception ex)
				{
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
				}
			}

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			}
			
			// Plays are walked in their received order. A lottery header is written only the first
			// time its IdLoteria+IdLoteria2 string key appears.
			for(idx=0; idx<lstJugadas.size(); idx++){				
				// one lottery header per lottery pair
				if(lstLoterias.indexOf(lstJugadas.get(idx).getIdLoteria().toString()+lstJugadas.get(idx).getIdLoteria2().toString())<0){
					// A positive IdLoteria2 means a pair of lotteries, which gets two draw lines.
					// Each FechaSorteo must split into at least three space-separated tokens, or
					// indexes 1 and 2 throw and the ticket fails.
					if (lstJugadas.get(idx).getIdLoteria2().intValue() > 0 ) 
					{
						Loteria=(lstJugadas.get(idx).getLoteria()+" - "+lstJugadas.get(idx).getLoteria2());
						helperLoteria=Tools.getLoteria(lstJugadas.get(idx).getIdLoteria());										
						arrFecha=helperLoteria.getFechaSorteo().toString().split(" ");
						
						helperLoteria2=Tools.getLoteria(lstJugadas.get(idx).getIdLoteria2());										
						arrFecha2=helperLoteria2.getFechaSorteo().toString().split(" ");
			   			String lineaLoteria = "Loterias SP-> "+Loteria.toUpperCase() ;  

			   			if (!visualizar) {
			   				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			   			}
			   			
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				   		}
						
						// Only the lottery name line is printed between PrintBody and
						// PrintBodyCancel. The separators and draw lines around it are not.
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+lineaLoteria+Tools.newLine;

						if (!visualizar) { 
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				   		}
						
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No. "+helperLoteria.getSorteoNumero().toString()+" - Hora Sorteo "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;	
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No. "+helperLoteria2.getSorteoNumero().toString()+" - Hora Sorteo "+arrFecha2[1]+" "+arrFecha2[2]+Tools.newLine;

						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString()+lstJugadas.get(idx).getIdLoteria2().toString());
					}
					else
					{
						Loteria=lstJugadas.get(idx).getLoteria();
						helperLoteria=Tools.getLoteria(lstJugadas.get(idx).getIdLoteria());										
						arrFecha=helperLoteria.getFechaSorteo().toString().split(" ");
						
			   			String lineaLoteria = "Loteria "+Loteria.toUpperCase() ;  

						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				   		}

						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				   		}
						
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+lineaLoteria+Tools.newLine;

						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				   		}
						
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No. "+helperLoteria.getSorteoNumero().toString()+" - Hora Sorteo "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;									
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				   		}
						
						lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString()+lstJugadas.get(idx).getIdLoteria2().toString());
					}
				}
				
				// The Numero+SuperPale key is printed once. A later play with the same key adds no
				// line and no amount.
				if(lstLoteriasInsertada.indexOf(lstJugadas.get(idx).getNumero().toString()+lstJugadas.get(idx).getSuperPale())<0){
					lstLoteriasInsertada.add(lstJugadas.get(idx).getNumero().toString()+lstJugadas.get(idx).getSuperPale());
					
					// The length of Numero picks the section: 2 is quiniela, 4 is pale or super
					// pale, 6 is tripleta. Any other length is never printed.
					switch (lstJugadas.get(idx).getNumero().length()) {
					case 2:
						// The left column is Monto divided by ValorPeso, truncated. The padding
						// uses the undivided Monto. For example, Monto 5 and Numero "23" give
						// space(9 - (1 + 2)) = 6 spaces. The right column is Monto * valorPeceta.
						quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				        + String.valueOf(Double.valueOf(lstJugadas.get(idx).getMonto()/Tools.config.getValorPeso()).intValue()) 
					    + Tools.space(9 - (String.valueOf(lstJugadas.get(idx).getMonto().intValue()).length() + lstJugadas.get(idx).getNumero().length()))
						+ lstJugadas.get(idx).getNumero() 
						+ Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(idx).getMonto().intValue()).length()+Tools.space(9 - (String.valueOf(lstJugadas.get(idx).getMonto().intValue()).length() + lstJugadas.get(idx).getNumero().length())).length()+ lstJugadas.get(idx).getNumero().length()+Tools.formatMonto(lstJugadas.get(idx).getMonto() * Tools.valorPeceta).toString().length())) 
						+ Tools.formatMonto(lstJugadas.get(idx).getMonto() * Tools.valorPeceta)
						+ Tools.newLine;
						break;
					case 4:
						// Super pale needs both lottery ids positive. Otherwise the play goes to
						// pales.
						if (lstJugadas.get(idx).getIdLoteria().intValue() > 0 && lstJugadas.get(idx).getIdLoteria2().intValue() > 0)
						{
							superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero())
							+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(idx).getMonto()).length())
							+ Tools.formatMonto(lstJugadas.get(idx).getMonto())
							+ Tools.newLine;
						}
						else
						{
							pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero())
							+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(idx).getMonto()).length())
							+ Tools.formatMonto(lstJugadas.get(idx).getMonto())
							+ Tools.newLine;
						}
						
						break;
					case 6:
						tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero())
						+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(idx).getMonto()).length())
						+ Tools.formatMonto(lstJugadas.get(idx).getMonto())
						+ Tools.newLine;
						break;
					}
				}
			}
			// Sections always print in the order quinielas, pales, tripletas, super pale, whatever
			// the play order. With a body width of 32, each banner comes to 32 characters:
			// QUINIELAS is 12+9+11, PALES is 13+5+14, SUPER PALE is 11+10+11.
			if (!quinielas.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) 
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ "QUINIELAS"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) 
					+Tools.newLine;

				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= quinielas;
			}
			if (!pale.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) 
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3)
					+ "PALES"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2)
					+Tools.newLine;

				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= pale;
			}
			if (!tripleta.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) 
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ "TRIPLETAS"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
					+Tools.newLine;
				
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= tripleta;
			}
			if (!superPale.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
					+ "SUPER PALE"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
					+Tools.newLine;

				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= superPale;
			}
			if (!visualizar) {
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
	   		}
				
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;

			if (!visualizar) {
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
	   		}
				
			// A non-numeric MontoTotal throws here and fails the whole ticket.
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // Symbols follow the default locale. With the usual symbols, 1234.5 prints as
            // "1,234.50", and 0.5 prints as ".50" because "#" adds no leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

    		strData += (datos+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"MONTO TOTAL: $ "+formatter.format(amount).toString() + Tools.newLine);
			
			if (!visualizar) {
				strData +=new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
	   		}
			
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
			
			// LDomAutorizacion is optional. Exceptions are swallowed and the line is skipped.
			try {
				if (!Tools.getString(Obj.getProperty("LDomAutorizacion").toString()).trim().isEmpty())
				{ 
					strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"No. : "+ Obj.getProperty("LDomAutorizacion").toString() + Tools.newLine;
				}
			}
			catch (Exception ex) {}	
			
			try {
				// Printed only when MontoAcumulado parses to a value above zero. A parse failure
				// just omits the line.
				if (!Tools.getString(Obj.getProperty("MontoAcumulado").toString()).trim().isEmpty() && Double.parseDouble(Tools.getString(Obj.getProperty("MontoAcumulado").toString()).trim()) > 0) {
					strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Acumulado de Hoy: "+ Tools.formarNumber(Obj.getProperty("MontoAcumulado").toString()) + Tools.newLine;
				}
			}
			catch (Exception ex) {}	
			
			// These filler lines come before the cut sequence, so the cut falls after them.
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo()+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" .")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			
			if (cortaPapel) {
				strData += new String(cutP);//corte
			}
			
			return strData;
		}
		catch(Exception e)
		{
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
	}
}
