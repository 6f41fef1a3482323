package mitarex.pantallas.com;
import java.util.ArrayList;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaUS {
	private ArrayList<LoteriaHelper> arrLoterias;

    /**
     * Builds the day-summary text from the service reply. Each DetalleN property feeds one
     * section, and every line is padded against the configured footer width. When the reply has no
     * properties the result is an empty string.
     */
    private String crearResumendia(SoapObject obj){
		  String strDatos = "";
		  String[] arrLoterias = new String[0];
		  String[] arrDetalleLoteria = new String[0];
		  String[] arrDetalleValores = new String[0];
		  String[] arrDetalleValores2 = new String[0];
		  String Detalle = "";
		  // While this is true the text holds no printer control codes. The head, head-cancel and
		  // paper-cut codes are appended only when it is false.
		  Boolean visualizar = true; 
		  Integer I = 0;
		//Cortar Papel
		  char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		  if(obj.getPropertyCount()>0) {
			    
			  	if(!visualizar){
			  		strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			    }
		        if(!Tools.config.getLineaRecibo1().isEmpty()){
				  	// Centres line 1 on the head width by padding with half the spare columns. For
				  	// example, width 32 and a 20-character line give (32-20)/2 = 6 spaces.
				  	strDatos = strDatos + Tools.space(((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)) + Tools.config.getLineaRecibo1().trim() +  Tools.newLine;
			    } 
			    if(!Tools.config.getLineaRecibo2().isEmpty()){
			    	strDatos = strDatos + Tools.Center(Tools.config.getLineaRecibo2().trim(),"",19) + Tools.newLine;
			    }  
			    if(!visualizar){
			    	strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			    }
		        
			    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				
			    //Datos de la transaccion 
		        strDatos =  strDatos + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString()+ Tools.newLine;
			    strDatos =  strDatos + "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
			    // The pad is half the footer width minus the length of "Sucursal: " plus the
			    // branch id. For example, width 32 and id "15" give 16 - 12 = 4 spaces before
			    // "Terminal:".
			    strDatos =  strDatos + "Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Sucursal: " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine; 
			    //Primer Detalle
			    
			    Detalle =Tools.getString(obj.getProperty("Detalle1").toString());
			    if(!Detalle.isEmpty()){
				    strDatos = strDatos + Tools.Center("Premios","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    strDatos = strDatos + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() - ("Loterias"+"1ro 2do 3ro").length()) +"1ro 2do 3ro"+ Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
					// Detalle1 is a "|"-separated list of entries shaped like
					// name:Premios=numbers. Each entry is split on ":" and its second part is
					// read.
					arrLoterias = Detalle.split("[|]");
					for(String loteria: arrLoterias){
						arrDetalleLoteria = loteria.split("[:]");
						if(arrDetalleLoteria.length > 0){
							 
							// Right-aligns the prizes. The gap is the width minus the name length
							// and the prize text length, so width 32 with 8 + 8 characters gives
							// 16 spaces.
							strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + (arrDetalleLoteria[1].toString().replace("Premios=", "").length()))) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
						}
					}
			    } 
				      
			    //Segundo Detalle
			    Detalle =Tools.getString(obj.getProperty("Detalle2").toString());
			    //Loterias
			    if(!Detalle.isEmpty()){ 
			    	strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    strDatos = strDatos + Tools.Center("Resumen Por Loterias","", (Tools.config.getPrintFootLineCount()-1))   + Tools.newLine;
				    strDatos = strDatos + "LOTERIAS                           " + Tools.newLine;  
				    strDatos = strDatos + "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    	
					arrLoterias = null;
					arrDetalleLoteria = null;
					arrDetalleValores = null;
					 
					// Detalle2 entries are name:v0,v1,v2,v3,v4. Only v2 (sold, formatted), v3 and
					// v4 go on each row.
					arrLoterias = Detalle.split("[|]");
					
					if(arrLoterias.length > 0){
						for(I = 0; I<arrLoterias.length;I++){
							
							arrDetalleLoteria = arrLoterias[I].split("[:]");
							arrDetalleValores= arrDetalleLoteria[1].split(",");
						    
							strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.newLine; 
							// Each column is (width-1)/3 characters wide, so width 32 gives 10.
							// Each value is followed by spaces up to that column width.
							strDatos = strDatos + Tools.formarNumber((arrDetalleValores[2].toString())) + Tools.space(((Tools.config.getPrintFootLineCount()-1)/3) - Tools.formarNumber((arrDetalleValores[2].toString())).length()) + arrDetalleValores[3].toString()+ Tools.space(((Tools.config.getPrintFootLineCount()-1)/3) - arrDetalleValores[3].toString().length()) +  arrDetalleValores[4].toString()+ Tools.space(((Tools.config.getPrintFootLineCount()-1)/3) - arrDetalleValores[4].toString().length()) + Tools.newLine;
						}
						
						// After the loop, arrDetalleValores still holds the last entry's values.
						// The valid and void counts therefore come from that entry's v0 and v1.
						strDatos = strDatos + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
						strDatos = strDatos + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine; 
					}
			    }
			    //Tercer Detalle
			    Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
			    // Detalle5 through Detalle8 are read and printed only inside this branch. When
			    // Detalle4 is empty, those sections are left out of the output.
			    if(!Detalle.isEmpty()){ 
			    	strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    strDatos = strDatos + Tools.Center("Resumen Final","", (Tools.config.getPrintFootLineCount()-1))   + Tools.newLine;
				    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
				    arrDetalleValores = null;
				     
					// Detalle4 is label:key=value,... The four pairs at indexes 0-3 are always
					// read, and each pair prints its key left-aligned and its formatted value
					// flush right.
					arrDetalleValores = Detalle.split("[:]");
					if(arrDetalleValores.length > 0){
						arrDetalleValores = arrDetalleValores[1].split("[,]"); 
						if(arrDetalleValores.length > 0){
							
							arrDetalleValores2 = arrDetalleValores[0].split("[=]");
						   
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[1].split("[=]");
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[2].split("[=]");
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[3].split("[=]");
							strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
							// More than four pairs means indexes 4, 5 and 6 are all read. This
							// branch expects seven pairs.
							if(arrDetalleValores.length > 4){
								arrDetalleValores2 = arrDetalleValores[4].split("[=]");
								strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount()) ) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())  + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[5].split("[=]");
								strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())   + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[6].split("[=]");
								strDatos = strDatos +  arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())   + Tools.newLine;
							}
						} 
					} 
					strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
					//Resumen final
			        arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
					strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(((Tools.config.getPrintFootLineCount())) - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString())   + Tools.newLine;
					//Cuarto Detalle
					//Ticket Ganadores
					Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
	                // The section appears only when something follows the "TicketGanadores:"
	                // prefix. The data after the first ":" is split on "|" into ticket,bet,won
	                // triples.
	                if(!Detalle.replace("TicketGanadores:","").isEmpty()){
	                	
	                	strDatos = strDatos + Tools.Center("Ticket Ganadores","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
	                    
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
	                    strDatos = strDatos + "Ticket    Apostado    Ganado" + Tools.newLine;
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine; 
	                    //Dividir cadena con |
	                    arrDetalleLoteria = Detalle.split("[:]");
	                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
	                    
	                    // Columns are a third of the footer width, so width 32 gives 10. The last
	                    // field gets no padding.
	                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
	                   
	                    for(String loteria: arrDetalleLoteria){
	                    	arrDetalleValores = loteria.split("[,]"); 
	                    	if(arrDetalleValores.length>0){
	                    	strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) +  arrDetalleValores[1].toString() + Tools.space(cntCaracter  - arrDetalleValores[1].toString().length())  +  arrDetalleValores[2].toString() + Tools.newLine;
	                	}
					} 
	                	
	                }   
		            
					//Quinto Detalle
					//Ticket Nulos
						
	                strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
                    Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                    // Here the prefix is stripped before splitting on "|". Each entry is a
                    // ticket,time,amount triple laid out in the same three columns.
                    if(!Detalle.replace("TicketNulos:","").isEmpty()){
                    	Detalle = Detalle.replace("TicketNulos:","");
                    	strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
	                    strDatos = strDatos + Tools.Center("Ticket Nulos","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
	                    strDatos = strDatos + "Ticket      Hora     Apostado"  + Tools.newLine;
	                    strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;  
	                    //Dividir cadena con |
	                    arrDetalleLoteria = Detalle.split("[|]");  
	                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
	                    
	                    for(String loteria: arrDetalleLoteria){
	                    	arrDetalleValores = loteria.split("[,]");
	                    if(arrDetalleValores.length >0 ){
	                	  strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) +  arrDetalleValores[1].toString() + Tools.space(cntCaracter   - arrDetalleValores[1].toString().length())  +  arrDetalleValores[2].toString() + Tools.newLine;
	                    }
					} 
	                }

	                
					//Sexto Detalle
					//Ticket Pagados 
	                strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
                    Detalle = Tools.getString(obj.getProperty("Detalle8").toString());

                    // The paid-tickets section follows the same layout as the void-tickets
                    // section. The third field of each entry is also summed into the total.
                    if(!Detalle.replace("TicketPagados:","").isEmpty()){
                    	Detalle = Detalle.replace("TicketPagados:","");
                    	strDatos = strDatos + Tools.Center("Ticket Pagados","", Tools.config.getPrintFootLineCount())  + Tools.newLine;
                        strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;
                        strDatos = strDatos + "Ticket      Hora      Monto"  + Tools.newLine;
                        strDatos = strDatos + Tools.Separator("-", (Tools.config.getPrintFootLineCount()-1)) + Tools.newLine;  
                        //Dividir cadena con |
                        arrDetalleLoteria = Detalle.split("[|]");  

                        Integer cntCaracter = Tools.config.getPrintFootLineCount() /3;
                        Double monto = 0.00;
                        for(String loteria: arrDetalleLoteria){
                        	arrDetalleValores = loteria.split("[,]");
	                        if(arrDetalleValores.length>0){
	                        strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) +  arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) +  arrDetalleValores[2].toString()   + Tools.newLine; 
	                        // Double.valueOf throws NumberFormatException if the third field is
	                        // not a plain decimal number, which stops the whole summary.
	                        monto += Double.valueOf(arrDetalleValores[2].toString());
	                        }
						}  
	                    strDatos = strDatos + "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
	                }
					
			    }
			    // In print mode, six blank lines are fed before the cut code so the text clears
			    // the cutter. Two more newlines follow the cut.
			    if (!visualizar) {
					for(int val=0; val < 6; val++){
						strDatos = strDatos + Tools.newLine; 
					}
					strDatos = strDatos + new String(cutP);
					strDatos = strDatos + Tools.newLine; //Salto Final de linea
					strDatos = strDatos + Tools.newLine;
				}
		  }		  
		return strDatos;
	}

}
