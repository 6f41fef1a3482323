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

public class FrmPuntoVentaUSV2
  
{
	JCheckBox chkCortaPapelINT;
	private JLabel lblLastTicketINT;

	/**
	 * Builds the printable text of a sales ticket from the ticket's data.
	 */
	    private String crearDataMethod4(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean anulacion) throws Exception {
	   	 String strData="";
	   	String jugadas;
	   	Gson ObjConvert= new Gson();
	   	Integer I =0;
	   	String datos="";
	   	ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
	   	String Loteria="";
	   	ArrayList<String> lstLoterias = new ArrayList<String>();
	   	
	   	String[] arrFecha=new String[0];
	   	// The cut sequence is read before the try block, so a failure here reaches the caller
	   	// without the "Error Imprimiendo" prefix.
	   	char[] cutP =Tools.getCharacterValues(Tools.config.getPrintCutPaper());
	   	Integer J=0;
	   	String[] arrCodigoBarra=new String[0];
	   	Integer index=0;
	   	LoterryProductsManager manager= new LoterryProductsManager();
	   	try {

	   		jugadas= Obj.getProperty("Detalle").toString();
	   		Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
	   		lstJugadas= ObjConvert.fromJson(jugadas,listType);
	   		strData= strData  +Tools.newLine;
	   		// With visualizar true, no printer control sequences are added here, so the text can
	   		// be shown rather than sent to a printer.
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));

	   		strData= strData+ strData.replace("v", "");
	   		// Centering pads with (width - length) / 2 spaces in integer division, e.g. width 32
	   		// and a 19-char line give 6 spaces.
	   		strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length())/2) + Tools.config.getLineaRecibo1().trim()+   Tools.newLine;
	   		if (!Tools.config.getLineaRecibo2().isEmpty()) strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()  )/2) + Tools.config.getLineaRecibo2().trim()+   Tools.newLine;
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	   		if (!Tools.config.getLineaRecibo3().isEmpty())strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount() -1) +   Tools.newLine;
	   		if (!Tools.config.getLineaRecibo4().isEmpty())strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount()-1) +   Tools.newLine;
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
	   		strData= strData  + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
	   		if (!visualizar)strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

	   		// The date line is printed only when FechaStr has exactly three space-separated parts.
	   		// Any other shape omits it without error.
	   		arrFecha=Obj.getProperty("FechaStr").toString().split(" ");
	   		if (arrFecha.length==3 ){
	           // The gap starts "Hora:" at half the foot width, e.g. width 40 and a 17-char
	           // "Fecha:" part give 3 spaces.
	           strData= strData + "Fecha: "+ arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2 - ("Fecha: "+ arrFecha[0]).length())+ 
		     "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine ;                  
	   		}
	   		
	   		//llena los tickets
			if(lblLastTicketINT!=null)
				lblLastTicketINT.setText(Obj.getProperty("Id").toString());
			
	   		if (!Reimpresion) { 
	   			strData= strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Ticket: "+ Obj.getProperty("Id").toString()+
	   					Tools.space(Tools.config.getPrintFootLineCount()/2 - ( "Ticket: "+ Obj.getProperty("Id").toString()).length())+ "S/N: "+ Obj.getProperty("Codigo").toString() + Tools.newLine;


	   			if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead())); 
	   			if (anulacion)
	   			{
	   				// Each side of the marker gets width/2 - 5 dashes, e.g. 16 on each side for
	   				// width 42.
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+ "*CANCELLED*"+ Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+Tools.newLine;
	   			}
	   			else
	   			{
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+ "*ORIGINAL*"+ Tools.Separator("-",Tools.config.getPrintHeadLineCount()/2 - 5)+Tools.newLine;
	   			}
	   			if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	   			//IMPRIME EL CODIGO DE BARRA

	   			if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra())
	   			{
	   				// The barcode command is stored as '|'-separated codes. The split pattern uses
	   				// "[|]" because a bare "|" is regex alternation and would split between every
	   				// character.
	   				arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

	   				for (String str: arrCodigoBarra){
	   					strData= strData+ new String( Tools.getCharacterValues(str));
	   				}

	   				if (Tools.config.getIdPrinter()== 4 || Tools.config.getIdPrinter()== 8)
	   				{

	   					// This sequence is followed by the code length, a comma, then the code's
	   					// ASCII values.
	   					strData= strData+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(
	   							Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() +"," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) +  Tools.newLine;
	   					
	   				}
	   				else if (Tools.config.getIdPrinter()== 5)
	   				{    
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,52"));
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,50"));    
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,49"));
	   					strData= strData+ new String( Tools.getCharacterValues("27,98,0,"))+Tools.getASCII("12345");    
	   				}
	   			}

	   		}else
	   		{
	   			strData= strData + "Ticket: "+ Obj.getProperty("Id").toString()+Tools.newLine;
	   			strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintBody()));
	   			if (anulacion){
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+ "*ANULADO*"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+Tools.newLine;	
	   			}else
	   			{
	   				strData= strData  + Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+ "*REIMPRESO*"+ Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 5)+Tools.newLine;
	   			}

	   			strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
	   		}
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
	   		// Each distinct pair of lottery ids gets its heading once. The key is the two ids
	   		// concatenated as text, and later plays with a key already in lstLoterias are skipped
	   		// here.
	   		for (I=0;I<lstJugadas.size() ;I++){

	   			if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+ lstJugadas.get(I).getIdLoteria2().toString())<0 ){

	   				// An IdLoteria2 above zero prints a combined "SP->" heading for both
	   				// lotteries; otherwise a single-lottery heading is used.
	   				if (lstJugadas.get(I).getIdLoteria2()>0){ 
	   					Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
	   					strData= strData + Tools.Separator("-",Tools.config.getPrintFootLineCount()) +Tools.newLine; 
	   					if (!visualizar)  strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
	   					strData= strData+"SP-> " + Loteria +Tools.newLine;
	   					strData= strData + Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
	   					strData= strData+"  JUGADA" + Tools.COLUMNTAB + "MONTO" + Tools.COLUMNTAB +	new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) ;
	   					if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHead()));	
	   					lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+ lstJugadas.get(I).getIdLoteria2().toString());
	   				}else { 
	   					Loteria = lstJugadas.get(I).getLoteria();                             		 

	   					strData = strData + Tools.newLine;
	   					strData = strData + Tools.Separator("-",Tools.config.getPrintHeadLineCount())   + Tools.newLine ;
	   					strData= strData+ Loteria+Tools.newLine;
	   					strData= strData + Tools.Separator("-",Tools.config.getPrintHeadLineCount())+Tools.newLine;

	   					if (Tools.config.getIdPrinter()== 5)                        
	   					{strData= strData+"JUGA /" + Tools.COLUMNTAB + "MONTO" +Tools.COLUMNTAB+Tools.newLine;	
	   					}else
	   					{                            
	   						strData= strData+"JUGADA " + Tools.COLUMNTAB + "MONTO   " +Tools.COLUMNTAB+Tools.newLine;
	   					}
	   					lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+ lstJugadas.get(I).getIdLoteria2().toString());
	   					// Only the single-lottery branch resets the line counter checked after the
	   					// loop.
	   					index =0;
	   				} 
	   				// The inner pass scans the whole list and prints every play in the current
	   				// group. This keeps plays grouped under their heading whatever their order in
	   				// Detalle, at a cost of n² iterations.
	   				for (J=0;J<lstJugadas.size() ;J++){
	   					// The product is looked up for every play, including plays outside the
	   					// current group.
	   					LoteriaProductos p =manager.getProduct(lstJugadas.get(J).getIdProducto());
	   					if(p.getIdProducto()==1)
	   					{
	   					    p.setDescripcion("Boirlette");
	   					}
	   					if (lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {

	   						// Four-digit numbers for products 2 and 3 are split into two pairs,
	   						// e.g. "1234" prints as "12-34".
	   						if ((lstJugadas.get(J).getNumero().length()== 4) && (lstJugadas.get(J).getIdProducto()==2 || lstJugadas.get(J).getIdProducto()==3)) 
	   						{


	   							String numero = lstJugadas.get(J).getNumero().substring(0, 2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2,4).toString();
	   							if(Tools.config.getIdPrinter()== 5)
	   								{  
	   									// Columns are space-padded and then cut to a fixed width:
	   									// 6 and 6 chars on printer 5, 7 and 9 otherwise. Longer
	   									// numbers or amounts are truncated rather than wrapped.
	   									strData=strData+((numero.toString() + p.getSimboloMostrar() + "         ").substring(0,6)+ Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,6) + Tools.COLUMNTAB+ p.getDescripcion());
	   								}else
	   								{
	   									strData=strData+((numero.toString()+ p.getSimboloMostrar()  + "         ").substring(0,7)		+ Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,9)+Tools.COLUMNTAB+ p.getDescripcion());
	   								}        

	   						}
	   						else
	   						{
	   							if (Tools.config.getIdPrinter()== 5)
	   							{               
	   								strData=strData+((lstJugadas.get(J).getNumero()+ p.getSimboloMostrar()+ "         ").substring(0,6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,6) + Tools.COLUMNTAB+ p.getDescripcion());
	   							}else
	   							{                        	                                             	
	   								strData=strData+(  (lstJugadas.get(J).getNumero()+ p.getSimboloMostrar()+ "         ").substring(0,7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto())+ "          ").substring(0,9)+ Tools.COLUMNTAB + p.getDescripcion());
	   							}   

	   						}
	   						strData=strData+ Tools.newLine;
	   						index++;

	   					} 
	   				}

	   			}

	   		}
	   		if (index>0) {
	   			// An extra blank line is added only when index is odd, e.g. 3 lines add one and 4
	   			// add none.
	   			if ((index+1) % 2 == 0) strData=strData+Tools.newLine;
	   			}
	   		if (!visualizar)strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	   		strData= strData+Tools.Separator("-",Tools.config.getPrintFootLineCount())+ Tools.newLine;	
	   		if (!visualizar) strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintFoot()));
	   		// Both amounts must parse as doubles. A missing or non-numeric value raises an
	   		// exception that is rethrown with the prefix.
	   		double amount =Double.parseDouble(Obj.getProperty("MontoTotal").toString());
	           double montoDescuento=Double.parseDouble(Obj.getProperty("MontoDescuento").toString());  
	           // "#,###.00" always shows two decimals and groups thousands: 1234.5 prints
	           // "1,234.50", and 0.5 prints ".50" with no leading zero.
	           DecimalFormat formatter = new DecimalFormat("#,###.00");
	           if (montoDescuento>0){
	       	    strData= strData + "SUB TOTAL: $ " + formatter.format(amount).toString()+ Tools.newLine;	       		
	    	   strData= strData + "B/D: $ " + formatter.format(montoDescuento).toString()  + Tools.newLine;	    	   
	    	   // The printed total is net of discount, e.g. 10.00 with 2.50 off prints 7.50.
	    	   strData= strData + "TOTAL: $ " + formatter.format((amount-montoDescuento)).toString()  + Tools.newLine;
	           }
	           else
	           {
	       	    strData= strData + "MONTO TOTAL: $ " + formatter.format(amount).toString()+ Tools.newLine;	
	       	}                  
	   		if (!visualizar)  strData= strData+ new String( Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
	   		strData= strData + Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;	 

	   		strData=strData  + Tools.config.getPieRecibo()+Tools.newLine;  
	   		// Five blank separator lines are fed before the optional cut sequence.
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;
	   		strData=strData  + Tools.Separator(" ")+Tools.newLine;

	    	  // The cut is appended only when the checkbox exists and is selected.
	    	  if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected()) strData= strData+ new String(cutP);
			return strData;

	   	} catch (Exception ex) {
	   		throw new Exception("Error Imprimiendo " + ex.getMessage());
	   	}

	    }
	    
}
