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

public class FrmPuntoVentaUSV2 {

	JCheckBox chkCortaPapelINT;  
	private JLabel lblLastTicketINT;

	/**
	 * Builds the printable text of a sales ticket from a SOAP response: header,
	 * bets grouped by lottery, total and footer.
	 */
	private String crearDataMethod1(SoapObject Obj,Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception
	{
		String strData = "";
		Gson ObjConvert = new Gson(); 
		Integer I = 0;String jugadas = "";String datos="";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>(); 
		String Loteria = "";ArrayList<String> lstLoterias = new ArrayList<String>(); 
		ArrayList<LoteriaProductos> lstLoteriaProductos = new ArrayList<LoteriaProductos>(); 
		String[] arrFecha = {};
		// The cut command is read up front but added only when the cut checkbox exists and is
		// checked.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer J = 0;
		String[] arrCodigoBarra = {};
		Integer index = 0;
		LoterryProductsManager manager = new LoterryProductsManager();
		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			
			//Agregado para espacio 
			strData = strData + Tools.newLine;
			
			// Printer control codes are added only when not previewing, so preview text carries
			// none of them.
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
			
			//Line 1 
			strData = strData + strData.replace("v", "");
			Integer lntExtra=0;
			// Centering pads by half the spare width, using integer division. A 20-character line
			// on a 42-column head gets (42-20)/2 = 11 spaces.
			lntExtra = (Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length())/2;
			strData = strData +Tools.space(lntExtra)+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			//Line 2 
			if(!Tools.config.getLineaRecibo2().isEmpty())
			{
				lntExtra = (Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length())/2;
				strData = strData +Tools.space(lntExtra)+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}

			
			//Line 3
			if(!Tools.config.getLineaRecibo3().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			//Line 4
			if(!Tools.config.getLineaRecibo4().isEmpty())
				strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			
			
		if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
		strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
		if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}
			
		arrFecha = Obj.getProperty("FechaStr").toString().split(" "); 
		// FechaStr must split into exactly three space-separated tokens, the date, the time and
		// one more part. Otherwise the date line is left out.
		if(arrFecha.length ==3 )
			strData = strData + "Fecha: " +  arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - String.valueOf("Fecha: " +  arrFecha[0]).length()) +    "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
		        
		        // The last-ticket label is updated as a side effect, in preview too.
		        if(lblLastTicketINT!=null){
		        	lblLastTicketINT.setText(Obj.getProperty("Id").toString());	
		        }
			
		if(!Reimpresion){
		    // The S/N column starts at half the foot width. With 40 columns, "Ticket: 123" (11
		    // chars) gets 20-11 = 9 spaces.
		    strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - String.valueOf("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
		    if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
		
		    if (anulacion){
					// Each dash run around the banner is half the head width minus 5.
					strData = strData + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*CANCELLED*" +
							Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
				}
			else{
				strData = strData + Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*" +
				Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5) + Tools.newLine;
			}
		    
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}
		    
		    if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra())
			  {
			      // The barcode command string is split on a literal '|', and each piece is
			      // converted on its own.
			      arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
			     for (String Comando : arrCodigoBarra )
			      {
			            strData = strData + new String(Tools.getCharacterValues(Comando));
			      }
			      if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8)
			      {
			            // Printers 4 and 8 take the Epson barcode command, followed by the code
			            // length and the code in ASCII.
			            strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
			      }
			      else if (Tools.config.getIdPrinter() == 5)
			      {
			            strData = strData + new String(Tools.getCharacterValues("27,98,52"));
			            strData = strData + new String(Tools.getCharacterValues("27,98,50"));
			            strData = strData + new String(Tools.getCharacterValues("27,98,49"));
			            strData = strData + new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
			      }
		      }
	    }
		else
		{
			strData = strData + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
			// In the reprint branch the body codes are added even when previewing.
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			
			if (anulacion){
				strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*ANULADO*" +
					Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
			} else{
				strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "*REIMPRESO*" +
				Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
			}
			strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));  
		}
			
			if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
		
			for(I = 0; I < lstJugadas.size(); I++){
				// The group key is IdLoteria and IdLoteria2 joined as strings, so each lottery
				// pair gets its header once.
				if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0)
				{ 
					// A positive IdLoteria2 marks a combined pair, printed with the "SP->" header.
					if (lstJugadas.get(I).getIdLoteria2() > 0)
					{
						Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
						
						strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount())) + Tools.newLine;
						
						if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
						
						strData = strData + "SP-> " +  Loteria  + Tools.newLine;
						strData = strData + Tools.Separator("-", (Tools.config.getPrintFootLineCount())) + Tools.newLine; 
						strData = strData + " JUGADA" + Tools.COLUMNTAB +"MONTO"  + Tools.COLUMNTAB + " JUGADA" + Tools.COLUMNTAB  + "MONTO" + 
								  new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
						
						if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}
						
						
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
					}
					else
					{
						Loteria = lstJugadas.get(I).getLoteria();
						if (index > 0 && (index + 1) % 2 == 0)
						{
							strData = strData + Tools.newLine;
						}
						else
						{
							strData = strData + Tools.newLine;
						}
						
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine; 
						strData = strData +  Loteria  + Tools.newLine;
						strData = strData + Tools.Separator("-", Tools.config.getPrintHeadLineCount()) + Tools.newLine; 
						
						if (Tools.config.getIdPrinter() == 5)
						{
							strData = strData + "JUGA /" + Tools.COLUMNTAB +"MONTO"  + Tools.COLUMNTAB + " JUGA /" + Tools.COLUMNTAB  + "MON" + Tools.newLine;
						}
						else
						{
							strData = strData + "JUGADA " + Tools.COLUMNTAB +"MONTO   "  + Tools.COLUMNTAB + "JUGADA " + Tools.COLUMNTAB  + "MONTO" + Tools.newLine;
						}
						
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						// index is reset only when a single-lottery header starts; the combined
						// branch keeps counting from the previous group.
						index = 0;
					}
			            
					// For each new lottery pair, this rescans the whole play list, so plays are
					// grouped under their header whatever their order in Detalle.
					for(J = 0; J < lstJugadas.size(); J++){
						// A product lookup runs for every J, but its result is used only for plays
						// in the current group.
						LoteriaProductos producto = manager.getProduct(lstJugadas.get(J).getIdProducto().intValue());
						if(lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria()) && lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2()))
						{
							// Four-digit numbers for products 2 and 3 print split in halves, e.g.
							// "1234" becomes "12-34".
							if (lstJugadas.get(J).getNumero().length() == 4 && (lstJugadas.get(J).getIdProducto() == 2 || lstJugadas.get(J).getIdProducto() == 3))
							{
								String Numero = lstJugadas.get(J).getNumero().substring(0,2).toString() + "-" + lstJugadas.get(J).getNumero().substring(2,4).toString();
								if (Tools.config.getIdPrinter() == 5)
								{
									// Padding and then cutting with substring fixes the column
									// widths: 6 and 6 on printer 5, 7 and 9 elsewhere. Longer text
									// is truncated.
									strData = strData + (Numero + producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) ;
								}
								else
								{
									strData = strData + (Numero + producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) ;
								}
							}
							else
							{
								if (Tools.config.getIdPrinter() == 5)
								{
									strData = strData + (lstJugadas.get(J).getNumero()+ producto.getSimboloMostrar() + "         ").substring(0, 6) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 6) ; 
								}
								else
								{
									strData = strData + (lstJugadas.get(J).getNumero()+ producto.getSimboloMostrar() + "         ").substring(0, 7) + Tools.COLUMNTAB + (Tools.formatMontoPlain(lstJugadas.get(J).getMonto()) + "          ").substring(0, 9) ; 
								}
								
							}
							// Plays print two per row: index 0 gets a tab, index 1 ends the row,
							// index 2 gets a tab, and so on.
							if (index > 0 && (index + 1) % 2 == 0)
							{
								strData = strData + Tools.newLine;
							}
							else
							{
								// J indexes the whole list, not the group, so only the very last
								// play of the ticket gets no trailing tab.
								if ((lstJugadas.size() - 1) != J)
								{
									strData = strData + Tools.COLUMNTAB;
								}
								
							}
							index = index + 1;
						}
					}
				} 
			} 
       // An odd number of plays leaves the last row half filled. For example, 3 plays leave index
       // at 3, so this closes that row.
       if (index > 0 && (index + 1) % 2 == 0)
       {
           strData = strData + Tools.newLine;
       }
       
       if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}
       
       strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
       
       if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));}
       
       
       // A non-numeric MontoTotal throws here and is rewrapped below.
       double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
       // "#,###.00" always gives two decimals and thousands separators: 1234.5 becomes "1,234.50"
       // and 0.5 becomes ".50".
       DecimalFormat formatter = new DecimalFormat("#,###.00");
       strData = strData + (datos += "MONTO TOTAL: $ "   + formatter.format(amount) + Tools.newLine) ;
       
       if(!visualizar){strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));}
       
       strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
       
       strData = strData + Tools.config.getPieRecibo() + Tools.newLine;
       // These blank lines feed the paper past the cutter before the optional cut.
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;
       strData = strData + Tools.Separator(" ") + Tools.newLine;

       if (chkCortaPapelINT != null && chkCortaPapelINT.isSelected())
       {
           strData = strData + new String(cutP);
       }
       return strData;
		}
		catch(Exception ex)
		{
			 // Every failure becomes a plain Exception that carries only the message. The original
			 // type and cause are not kept.
			 throw new Exception("Error Imprimiendo " + ex.getMessage());
		}
	}

}
