package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {

	/**
	 * Builds the full receipt text for a sale. Reimpresion swaps the ticket/barcode block for a
	 * REIMPRESO banner, visualizar leaves out printer control bytes for preview, and cortaPapel
	 * appends the paper-cut command.
	 */
	public static String crearDataMethod6LotV1(SoapObject Obj,Boolean Reimpresion,Boolean visualizar,Boolean cortaPapel)throws Exception
	{
		String strData="";
		Gson ObjConvert=new Gson();
		Integer I=0;
		
		String jugadas="",datos="";
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		
		String Loteria="";
		
		ArrayList<String> lstLoterias=new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada=new ArrayList<String>();
		
		
		String arrFecha[]={};
		String arrCodigoBarra[]= {};
				
		String quinielas="";
		String pale="";
		String tripleta="";
		String superPale="";
		
		char[] cutP=Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		try {
			
			jugadas=Obj.getProperty("Detalle").toString();
			
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
			// Detalle holds a JSON array of JugadaGeneric, one per play.
			lstJugadas=ObjConvert.fromJson(jugadas,listType);
			
			// Raw printer control sequences are added only when not previewing, so preview text
			// holds no printer bytes. Each PrintBody must be paired with PrintBodyCancel.
			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			
			String strReverse= strData.replace("v", "");
			strData+=strReverse;
			
			if(!Tools.config.getIndMostrarLogo()){
				// Centers LineaRecibo1 within the head width. Integer division drops an odd
				// leftover column.
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+Tools.newLine;
			}
			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			if(!Tools.config.getLineaRecibo3().isEmpty()){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
			}
			if(!Tools.config.getLineaRecibo4().isEmpty()){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
			}
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty()){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getLineaRecibo2()+Tools.newLine;
			}
			
			// FechaStr is expected as "date time AM/PM"
			arrFecha=Obj.getProperty("FechaStr").toString().split(" ");
			// The date/time line is printed only when FechaStr splits into exactly three tokens.
			// "Hora" starts at half the foot width, so a 32 width and a 15-character "Fecha: ..."
			// label leave 1 space.
			if(arrFecha.length==3){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Fecha: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;
			}

			if(!Reimpresion){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: "+Obj.getProperty("Id").toString()+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Ticket: "+Obj.getProperty("Id").toString()).length())+"S/T: "+Obj.getProperty("Codigo").toString()+Tools.newLine;
				if(Tools.config.getIndPrinterTermico()){
					if(Tools.config.getIndImprimeCodigoBarra()){
						arrCodigoBarra=Tools.config.getComandoCodigoBarra().split("[|]");
						for (String comando : arrCodigoBarra) {
							strData+=new String(Tools.getCharacterValues(comando));
						}
						
						// Printer ids 4, 8 and 9 get the Epson barcode command: the length of
						// Codigo, then its ASCII codes. Id 5 gets its own fixed sequence.
						if(Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter()==8 || Tools.config.getIdPrinter()==9){
							strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON+Obj.getProperty("Codigo").toString().length()+","+Tools.getASCII(Obj.getProperty("Codigo").toString())))+Tools.newLine;
						}
						else if(Tools.config.getIdPrinter()==5){
							strData+=new String(Tools.getCharacterValues("27,98,52"));
							strData+=new String(Tools.getCharacterValues("27,98,50"));
							strData+=new String(Tools.getCharacterValues("27,98,49"));
							strData+=new String(Tools.getCharacterValues("27,98,0,"))+Tools.getASCII("12345");
						}
					}
				}
			}

			if(!Reimpresion){
				// Centering is a printer mode. Every centered block must be closed with
				// PRINTER_ESCPOS_LEFTTEXT, or later lines stay centered.
				strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				try {
					// CodigoAuth is used only when it has more than one non-blank character. Any
					// exception while reading it falls back to Codigo.
					if(!Tools.getString(Obj.getProperty("CodigoAuth").toString()).isEmpty() && Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().length()>1){
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"S/N:   "+Obj.getProperty("CodigoAuth").toString()+Tools.newLine;
					}else{
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"S/N:   "+Obj.getProperty("Codigo").toString()+Tools.newLine;
					}
				} catch (Exception ex) {
					strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"S/N:   "+Obj.getProperty("Codigo").toString()+Tools.newLine;
				}
				strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			}
			
			if(Reimpresion){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: "+Obj.getProperty("Id").toString()+Tools.newLine;
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				// REIMPRESO sits between two dash runs of PrintBodyLineCount/2-5 each, so 32
				// columns give 11+9+11.
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"REIMPRESO"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			if(!visualizar){
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			}

			for(I =0;I<lstJugadas.size();I++)
			{
				// One header per lottery (or lottery pair for super pale)
				if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){
					// A super pale pair gets a single "SP->" line naming both lotteries instead of
					// the draw block.
					if(lstJugadas.get(I).getIdLoteria2()>0){
						Loteria=lstJugadas.get(I).getLoteria()+" - "+lstJugadas.get(I).getLoteria2();
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"SP-> "+Loteria+Tools.newLine;
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
					}
					else{
						Loteria=lstJugadas.get(I).getLoteria();
						arrFecha=Obj.getProperty("FechaSorteo").toString().split(" ");
						
						String lineaLoteria="Loteria "+Loteria.toUpperCase();
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.space((Tools.config.getPrintHeadLineCount()-lineaLoteria.length())/2)+lineaLoteria+Tools.newLine;
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
						strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
						// FechaSorteo must split on spaces into at least three tokens, and the
						// second must have at least 5 characters. Otherwise this throws and the
						// whole receipt fails as "Printing Error".
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No."+Obj.getProperty("SorteoNumero").toString()+" - Hora "+arrFecha[1].substring(0, 5)+" "+arrFecha[2]+Tools.newLine;
						strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
						
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
					}
				}
				// Only the first play for each Numero+SuperPale key is listed. A later play with
				// the same key is skipped, even under another lottery.
				if(lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale())<0)
				{
					lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale());
					// Play type by number length: 2 quiniela, 4 pale/super pale, 6 tripleta
					switch(lstJugadas.get(I).getNumero().length()){
						case 2:
							// Quiniela line: Monto/ValorPeso first, then padding sized from the
							// integer digits of Monto so the number ends at column 9, then
							// Monto*valorPeceta right-aligned to PrintBodyLineCount. With Monto 50
							// and Numero "07", 9-(2+2) gives 5 spaces.
							quinielas+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+String.valueOf((int)(lstJugadas.get(I).getMonto()/Tools.config.getValorPeso()))+Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length()))+lstJugadas.get(I).getNumero()+Tools.space(Tools.config.getPrintBodyLineCount()-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length())).length()+lstJugadas.get(I).getNumero().length()+Tools.formatMonto(lstJugadas.get(I).getMonto()*Tools.valorPeceta).toString().length()))+Tools.formatMonto(lstJugadas.get(I).getMonto()*Tools.valorPeceta)+Tools.newLine;
							break;
						case 4:
							// A four-digit play counts as super pale only when both lottery ids
							// are positive. Otherwise it goes under PALES.
							if((lstJugadas.get(I).getIdLoteria() > 0 ) &&  (lstJugadas.get(I).getIdLoteria2()>0)){
								superPale+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length())+Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							}else{							
								pale+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length())+Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							}
							break;
						case 6:
							tripleta+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length())+Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							break;
						default:
							break;
					}
				}
			}

			if(!quinielas.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				// Titles stay near one body width. With 32 columns this gives 12+9+11 for
				// QUINIELAS, 13+5+14 for PALES, 12+9+11 for TRIPLETAS and 11+10+11 for SUPER PALE.
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"QUINIELAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=quinielas;
			}
			if(!pale.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-3)+"PALES"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-2)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=pale;
			}
			if(!tripleta.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"TRIPLETAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=tripleta;
			}
			
			if(!superPale.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				strData+=Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"SUPER PALE"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=superPale;
			}
			
			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;

			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// A MontoTotal that isn't numeric throws here and surfaces as "Printing Error".
			double amount = Double.parseDouble (Obj.getProperty("MontoTotal").toString());		
			
			// "#,###.00" always shows two decimals: 1234.5 prints "1,234.50" and 0.5 prints ".50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			datos+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"MONTO TOTAL: $ "+formatter.format(amount)+Tools.newLine;
			strData+=datos;
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));

			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo()+Tools.newLine;
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			// The cut sequence goes last, after the blank feed lines.
			if(cortaPapel)
				strData+=new String(cutP);
					
			return strData;
		} catch (Exception e) {
			// Every failure is rethrown as a plain Exception. Only the original message is kept.
			throw new Exception("Printing Error "+e.getMessage());
		}
	}

}
