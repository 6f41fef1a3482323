package mitarex.pantallas.com;
import java.util.ArrayList;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaTouch17 {

	
	private ArrayList<LoteriaHelper> arrLoterias;


	/**
	 * Builds the text of the day's summary from the response properties FechaDesdeStr,
	 * FechaHastaStr, FechaStr and Detalle1 to Detalle8. Column widths come from the print line
	 * counts in Tools.config.
	 */
	private String crearResumendia(SoapObject obj){
		String strDatos = "";
		// This local shadows the arrLoterias field for the whole method.
		String[] arrLoterias = {};
		String[] arrDetalleLoteria = {};
		String[] arrDetalleValores = {};
		String[] arrDetalleValores2 = {};
		String Detalle = "";
		Boolean visualizar = true;
		Integer index = 0;
		// Read up front but only appended at the end, when visualizar is false.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		// An empty response object yields an empty string.
		if (obj.getPropertyCount() > 0){
			
			// visualizar is set to true above and never changed, so the head, head-cancel and
			// paper-cut codes are never added by this method.
			if (!visualizar)
				strDatos += new String( Tools.getCharacterValues(Tools.config.getPrintHead()));
			if(!Tools.config.getLineaRecibo1().isEmpty()){
			// Centred with (head width minus text length)/2 leading spaces. A width of 32 and a
			// 20-character line give 6.
			strDatos += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;}	
			if(!Tools.config.getLineaRecibo2().isEmpty()){
			strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "", 19 ) + Tools.newLine;}
			if (!visualizar)
				strDatos += new String( Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "DEL DIA => "+obj.getProperty("FechaDesdeStr").toString()+" A "+obj.getProperty("FechaHastaStr").toString()+ Tools.newLine;
			strDatos += "IMPRESO => "+obj.getProperty("FechaStr").toString()+ Tools.newLine; 
			strDatos += "Sucursal=> "+Tools.BancaIDExterno+ Tools.space((Tools.config.getPrintFootLineCount() / 2)- ("Sucursal: " + Tools.BancaIDExterno).length())+"Terminal: "+Tools.TerminalIdExterno+ Tools.newLine;
			Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
			
			
			if (!Detalle.isEmpty()){
				
			strDatos += Tools.Center("Premios","",Tools.config.getPrintFootLineCount())+ Tools.newLine;	
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "Loterias"+Tools.space(Tools.config.getPrintFootLineCount() - ("Loterias"+"1ro 2do 3ro").length()) + "1ro 2do 3ro"+ Tools.newLine;
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// split takes a regex and a bare | is an alternation, so the character class "[|]" is
			// what makes the pipe literal; the same holds for "[:]", "[=]" and "[,]".
			arrLoterias = Detalle.split("[|]");
			
			for(String loteria:arrLoterias){
				arrDetalleLoteria = loteria.split("[:]");
				if (arrDetalleLoteria.length > 0){
					// Each Detalle1 entry is "name:Premios=values"; the name goes left and the
					// values go right. For example, with a width of 32, "Nacional" (8) and "12 34
					// 56" (8) get 16 spaces between them.
					strDatos += arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleLoteria[0].toString().length()+arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "")+ Tools.newLine;
				}
			}
			}		
			
			Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
			
			//Obtener Los resultados por Loterias
			if (!Detalle.isEmpty()){
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos += Tools.Center("Resumen Por Loterias","",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;	
				strDatos += "LOTERIAS                           "+ Tools.newLine;
				
				strDatos += "VENDIDO     SACADO       BALANCE      "+ Tools.newLine;
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				arrLoterias = null;
				arrDetalleLoteria = null;
				arrDetalleValores = null;
				
				arrLoterias = Detalle.split("[|]");
				if (arrLoterias.length > 0){
					for(index = 0; index<arrLoterias.length; index++ ){
						arrDetalleLoteria = arrLoterias[index].split("[:]");
						arrDetalleValores = arrDetalleLoteria[1].split(",");
						strDatos += arrDetalleLoteria[0].toString() + Tools.newLine;
						// Fields 2, 3 and 4 of each Detalle2 entry fill three columns of
						// (width-1)/3 characters. A width of 40 gives 13 each, and only field 2
						// goes through formarNumber.
						strDatos += Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - 
									Tools.formarNumber(arrDetalleValores[2].toString()).length()) + arrDetalleValores[3].toString() + 										
									Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - arrDetalleValores[3].toString().length()) + arrDetalleValores[4].toString()+ 
									Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - arrDetalleValores[4].toString().length()) + Tools.newLine;
					}
				// After the loop arrDetalleValores holds only the last lottery's fields, so these
				// two counts come from that entry.
				strDatos += "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
				strDatos += "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
				}
			}
			
			Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
			
			// Everything from here through the paid-tickets block, including Detalle5 to Detalle8,
			// sits inside this if, so an empty Detalle4 leaves all of those sections off the
			// report.
			if (!Detalle.isEmpty()){	
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos += Tools.Center("Resumen Final","",Tools.config.getPrintFootLineCount() -1)+ Tools.newLine;
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() -1) + Tools.newLine;
				arrDetalleValores = null;
				arrDetalleValores = Detalle.split("[:]");
				if (arrDetalleValores.length > 0){
					// Detalle4 is "prefix:label=value,..." with at least four pairs; when there
					// are more than four, pairs 4 to 6 are read as well.
					arrDetalleValores = arrDetalleValores[1].split("[,]");
					if (arrDetalleValores.length > 0){
						arrDetalleValores2 = arrDetalleValores[0].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[1].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[2].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[3].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
					
				     if (arrDetalleValores.length > 4){
						arrDetalleValores2 = arrDetalleValores[4].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[5].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
						arrDetalleValores2 = arrDetalleValores[6].split("[=]");
						strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
					}
					}
				}
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				// Detalle5 is one "label=value" pair, right-aligned the same way as the Detalle4
				// pairs.
				arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
				strDatos += arrDetalleValores2[0].toString()+ Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length()+Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())+ Tools.newLine;
			
			//Estos son los ticket ganadores
			Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
			// Detalle6 always carries the "TicketGanadores:" prefix, so the section is skipped
			// when nothing follows it. Here the list is taken after the colon rather than by
			// removing the prefix.
			if (!Detalle.replace("TicketGanadores:", "").isEmpty()){	
				strDatos+= Tools.Center("Ticket Ganadores","",Tools.config.getPrintFootLineCount())+ Tools.newLine;	
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= "Ticket    Apostado    Ganado"+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				arrDetalleLoteria = Detalle.split("[:]");
				arrDetalleLoteria	= arrDetalleLoteria[1].split("[|]");
				// Three columns of width/3 characters; a width of 32 gives 10.
				Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
				for (String loteria:arrDetalleLoteria){
					arrDetalleValores = loteria.split("[,]");
						if (arrDetalleValores.length > 0){
					strDatos += arrDetalleValores[0].toString()+ Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + 
							  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +
							  arrDetalleValores[2].toString()+ Tools.newLine;
					}
				}
				
				}
			
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
			if (!Detalle.replace("TicketNulos:", "").isEmpty()){
			
				
				// The prefix is removed before splitting so the first ticket does not start with
				// it.
				Detalle = Detalle.replace("TicketNulos:", "");
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= Tools.Center("Ticket Nulos","",Tools.config.getPrintFootLineCount())+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= "Ticket      Hora     Apostado"+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			 
				arrDetalleLoteria = Detalle.split("[|]");
				Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
				for (String loteria:arrDetalleLoteria){
					arrDetalleValores = loteria.split("[,]");
						if (arrDetalleValores.length > 0){
					strDatos += arrDetalleValores[0].toString()+ Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + 
							  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +
							  arrDetalleValores[2].toString()+ Tools.newLine;
					}
				}
			}
			
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
			if (!Detalle.replace("TicketPagados:", "").isEmpty()){
				Detalle = Detalle.replace("TicketPagados:", "");
				strDatos+= Tools.Center("Ticket Pagados","",Tools.config.getPrintFootLineCount())+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				strDatos+= "Ticket      Hora      Monto"+ Tools.newLine;
				strDatos+= Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			 
				arrDetalleLoteria = Detalle.split("[|]");
				Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
				Double monto = 0.0;
				
				for (String loteria:arrDetalleLoteria){
					arrDetalleValores = loteria.split("[,]");
						if (arrDetalleValores.length > 0){
					strDatos += arrDetalleValores[0].toString()+ Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + 
							  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +
							  arrDetalleValores[2].toString()+ Tools.newLine;
							  // Each paid amount is parsed with Double.valueOf, so a non-numeric
							  // third field throws NumberFormatException and no report is
							  // returned.
							  monto += Double.valueOf(arrDetalleValores[2].toString());
					}
				}
				strDatos+= "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
			}
			}
			
			if (!visualizar){
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += new String(cutP);
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
			}
			
		}
		return strDatos;
	}

	/**
	 * Returns true for anything Double.parseDouble accepts, including "1e3", "NaN" and values with
	 * surrounding blanks. A null argument throws NullPointerException, which this catch does not
	 * handle.
	 */
	public static boolean isNumeric(String str)  
	{  
	  try  
	  {  
	    Double.parseDouble(str);  
	  }  
	  catch(NumberFormatException nfe)  
	  {  
	    return false;  
	  }  
	  return true;  
	}  
}
