package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.LoterryProductsManager;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaUS {

    JCheckBox chkCortaPapelINT;
    private JLabel lblLastTicketINT;
	
	/**
	 * Builds the ticket text for layout 3 from the SOAP ticket. Plays come from the Detalle JSON,
	 * and the ticket Id is also written to lblLastTicketINT when that label exists. Reimpresion
	 * and anulacion choose the banner, and visualizar leaves out most head and foot printer codes.
	 */
	private String crearDataMethod3(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean anulacion) throws Exception {
		
		String strData=""; 
		Gson ObjConvert = new Gson();
		Integer I =0;
		String jugadas="";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria="";
		ArrayList<String> lstLoterias = new ArrayList<>(); 
		String[] arrFecha;
		arrFecha = new String[]{};
		
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer J =0;
		String arrCodigoBarra[]= new String[]{};
		Integer index = 0;
		LoterryProductsManager manager = new LoterryProductsManager();
		try{
			jugadas = Obj.getProperty("Detalle").toString();
	        Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();        
			lstJugadas = ObjConvert.fromJson(jugadas, listType);

			strData = strData + Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData = strData + strData.replace("v", "");
			//Centra la cabecera
			strData = strData + Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty())
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2)+Tools.config.getLineaRecibo2().trim()+ Tools.newLine;
		
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			if(!Tools.config.getLineaRecibo3().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(!Tools.config.getLineaRecibo4().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount()-1)+  Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData = strData + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			arrFecha = Obj.getProperty("FechaStr").toString().split(" "); 
			
			// The date line prints only when FechaStr splits into exactly three space-separated
			// parts. The first is shown as the date and the other two as the time. Any other shape
			// omits the line.
			if(arrFecha.length ==3)
				strData = strData + "Fecha: "+arrFecha[0]+ Tools.space(((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())) +"Hora: "+arrFecha[1]+" "+arrFecha[2]+ Tools.newLine; 
			if(lblLastTicketINT!=null){
				this.lblLastTicketINT.setText(Obj.getProperty("Id").toString());
			}
			
			if(!Reimpresion){
				strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: "+Obj.getProperty("Id").toString()+ Tools.space(((Tools.config.getPrintFootLineCount()/2)-("Ticket: "+Obj.getProperty("Id").toString()).length()))+"S/N: "+Obj.getProperty("Codigo").toString()+ Tools.newLine;
				if(!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				if(anulacion)
					strData = strData + Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+"*CANCELLED*"+Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+ Tools.newLine;
				else
					strData = strData + Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+"*ORIGINAL*"+Tools.Separator("-",(Tools.config.getPrintHeadLineCount()/2)-5)+ Tools.newLine;
				if(!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				// A barcode prints only on a thermal printer with barcode printing enabled. The
				// configured command is split on '|' and each piece is converted and sent in
				// order.
				if(Tools.config.getIndPrinterTermico())
				if(Tools.config.getIndImprimeCodigoBarra()){

					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for(String codigo : arrCodigoBarra)
						strData = strData + new String(Tools.getCharacterValues(codigo));
					// For printers 4 and 8, the barcode command carries the length of Codigo
					// followed by its ASCII form.
					if(Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter()==8)
						strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON+Obj.getProperty("Codigo").toString().length()+","+Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
					else
						if(Tools.config.getIdPrinter()==5){
							strData = strData + new String(Tools.getCharacterValues("27,98,52"));
							strData = strData + new String(Tools.getCharacterValues("27,98,50"));
							strData = strData + new String(Tools.getCharacterValues("27,98,49"));
							strData = strData + new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
						}
				}
			}
			else{
				strData = strData + "Ticket: "+Obj.getProperty("Id").toString()+ Tools.newLine;
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				if(anulacion)
					strData = strData + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"*ANULADO*"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+ Tools.newLine;
				else
					strData = strData + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"*REIMPRESO*"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+ Tools.newLine;
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			
			for(I = 0; I < lstJugadas.size(); I++){
				// The key is IdLoteria and IdLoteria2 joined as strings. Once a pair has printed
				// its header and plays, later plays of the same pair skip this block.
				if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){
					if(lstJugadas.get(I).getIdLoteria2() > 0){
						Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();  
						strData = strData +  Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
						
						if(!visualizar)
							strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
						strData = strData  + "SP-> "+Loteria + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
						// The head-cancel codes are part of this column header line and are
						// written regardless of visualizar.
						strData = strData + "  JUGADA"+Tools.COLUMNTAB+"MONTO"+ Tools.COLUMNTAB +new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))+ Tools.newLine; 
						if(!visualizar)
							strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString() );
					}
					else{
						Loteria = lstJugadas.get(I).getLoteria();
						strData = strData + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount())+ Tools.newLine;
						strData = strData + Loteria + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount())+ Tools.newLine;
						if(Tools.config.getIdPrinter()==5)
							strData = strData + "JUGA /"+Tools.COLUMNTAB+"MONTO"+ Tools.COLUMNTAB+ Tools.newLine;
						else
							strData = strData +  "JUGADA "+Tools.COLUMNTAB+"MONTO   " + Tools.COLUMNTAB+ Tools.newLine;
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						index = 0;
					}

	            // For each new lottery pair, this scans the whole play list again and prints only
	            // the plays whose IdLoteria and IdLoteria2 both match the current one. Every play
	            // of a pair therefore lands under that pair's single header, whatever order the
	            // JSON gives.
	            for(J = 0; J < lstJugadas.size(); J++){
	            	//Busca el Producto
	            	LoteriaProductos producto = manager.getProduct(lstJugadas.get(J).getIdProducto());
	            		if(lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2()))
	                	{
	                		// Four-digit numbers of products 2 and 3 print split in pairs, e.g.
	                		// "1234" as "12-34".
	                		if(lstJugadas.get(J).getNumero().length()==4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3)){
	                			String numero = lstJugadas.get(J).getNumero().substring(0, 2).toString()+"-"+lstJugadas.get(J).getNumero().substring(2, 4).toString();
	                			
	                			// Each value is padded with spaces and then cut, so columns stay
	                			// fixed width. Printer 5 uses 6 and 6 characters, others use 7 and
	                			// 9. Longer numbers or amounts are truncated, never wrapped.
	                			if(Tools.config.getIdPrinter()==5)
	                				strData = strData + (numero+producto.getSimboloMostrar()+"         ").substring(0, 6)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 6)+ Tools.COLUMNTAB+producto.getDescripcion();
	                			else
	                				strData = strData + (numero+producto.getSimboloMostrar()+"         ").substring(0, 7)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 9)+ Tools.COLUMNTAB+producto.getDescripcion();
	                		}
	                		else{
	                			if(Tools.config.getIdPrinter()==5)
	                				strData = strData + (lstJugadas.get(J).getNumero()+producto.getSimboloMostrar()+"         ").substring(0, 6)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 6)+ Tools.COLUMNTAB+producto.getDescripcion();
	                			else
	                				strData = strData + (lstJugadas.get(J).getNumero()+producto.getSimboloMostrar()+"         ").substring(0, 7)+Tools.COLUMNTAB+(Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+"          ").substring(0, 9)+ Tools.COLUMNTAB+producto.getDescripcion();
	                		}
	                		strData = strData + Tools.newLine; 
	                		index++;
	                	}
	            	}
	                

				}
			}
			// index counts the plays printed since the last single-lottery header. An odd count
			// adds one blank line, e.g. 3 plays gives (3+1)%2==0.
			if(index>0 && ((index+1)%2)==0){
				strData = strData + Tools.newLine; 
			}

			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData = strData +  Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			double amount 			   = Double.parseDouble(Obj.getProperty("MontoTotal").toString());		
			double montoDescuento      = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());	
			// "#,###.00" always shows two decimals but no leading zero: 1234.5 gives "1,234.50",
			// 0.5 gives ".50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			if(montoDescuento > 0 ){
				strData = strData + "SUB TOTAL: $ "+formatter.format(amount).toString()+ Tools.newLine;
				strData = strData + "B/D: $ "+formatter.format(montoDescuento).toString()+ Tools.newLine;
				// The printed total is MontoTotal minus MontoDescuento, e.g. 100 and 10 give
				// 90.00. A non-numeric property throws here and is rewrapped below.
				strData = strData + "TOTAL: $ "+formatter.format(amount-montoDescuento).toString()+ Tools.newLine;
			}
			else
				strData = strData + "MONTO TOTAL: $ "+formatter.format(amount).toString()+ Tools.newLine;
			if(!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			strData = strData +  Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
			strData = strData + Tools.config.getPieRecibo()+ Tools.newLine;

			// Five blank lines feed the paper past the footer before any cut code.
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;
			strData = strData + Tools.Separator(" ")+ Tools.newLine;

         // The cut code goes out only when the checkbox exists and is ticked.
         if(chkCortaPapelINT != null)
        	 if(chkCortaPapelINT.isSelected()) 
        		 strData = strData + new String( cutP); //Envia Codigo para decirle que debe cortar la impresion
			return strData;
		}
		catch(Exception e){
			// Every failure becomes a plain Exception carrying only the message text. The original
			// exception is not attached as a cause.
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
		
  }
	
	
	/**
	 * Returns null when the SOAP object has no properties. Layout 3 and any unknown layout id both
	 * use crearDataMethod3. visualizar is always passed as false.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion,Boolean anulacion)throws  Exception{
		 
		 String Result = null;
		if(Obj.getPropertyCount() > 0){
         
         //Verifica el layout que esta configurado
         switch(Tools.config.getIdLayout()){
             case 1:
            	 Result = crearDataMethod1(Obj,reImpresion,false,anulacion);
                 break;
             case 2:
            	 Result = crearDataMethod2(Obj,reImpresion,false,anulacion);
                 break;
             case 3:
            	 Result = crearDataMethod3(Obj,reImpresion,false,anulacion);
                 break;
             default:
            	 Result = crearDataMethod3(Obj,reImpresion,false,anulacion);
                 break;
         }
       }
		return Result;
	}
	
}
