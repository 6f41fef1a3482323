package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaBillete;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {
	 /**
	  * Builds the ticket text from the SOAP result. When visualizar is true, most printer control
	  * sequences are left out so the text can be shown on screen. Reimpresion swaps the ID lines
	  * for a REIMPRESO banner. cortaPapel appends the configured cut sequence at the very end.
	  */
	 public static String crearDataBillete(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean cortaPapel) throws Exception {
	        String strData = "";
	        String jugadas = "";
	        Integer I = 0;
	        Gson ObjConvert = new Gson();
	        ArrayList<JugadaBillete> lstJugadas = new ArrayList<JugadaBillete>();
	        String[] arrFecha = new String[0];
	        String billetes = "";
	        String datos = "";
	        String loteria = "LOTERIA NACIONAL";
	        String billetemillonario = "BILLETE MILLONARIO";
	        Integer longitudtotal = 0;
	        String cancelbody = "";
	        String initbody = "";
	        String cancelhead = "";
	        String inithead = "";
	        Integer cntFracciones = 0;
	        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

	        try {

	            jugadas = Obj.getProperty("Detalle").toString();
	            Type listType = new TypeToken<ArrayList<JugadaBillete>>(){}.getType();
	            lstJugadas = (ArrayList<JugadaBillete>) ObjConvert.fromJson(jugadas,listType);

	            strData += strData.replace("v", "");
	        if (!Tools.config.getIndMostrarLogo()) {

	            if (!visualizar) strData += new String(Tools.getCharacterValues("27,33,50"));
	            strData += "  " + loteria.trim() + Tools.newLine;
	            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	        }
	        	
	            
	            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	            // The title is centred on the head width and then pushed 5 more spaces right. With
	            // 32 columns, (32 - 18) / 2 = 7, plus 5, gives 12 spaces.
	            strData += Tools.space((Tools.config.getPrintHeadLineCount() - billetemillonario.trim().length()) / 2) + Tools.space(5) + billetemillonario.trim() + Tools.newLine;
	            cancelhead = new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	            inithead = new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

	            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
	            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

	            if (!Tools.config.getLineaRecibo2().isEmpty())
	                strData += Tools.space((Tools.config.getPrintHeadLineCount() - ("Agencia: " + Tools.config.getLineaRecibo2().trim()).length()) / 2) + "Agencia: " + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
	            
	            if (!Tools.config.getLineaRecibo3().isEmpty())
	                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
	            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
	            // FechaStr is printed only when it splits into exactly three space-separated
	            // tokens: the date, the time, and a token shown after the time. Any other shape
	            // drops the date line silently.
	            if (arrFecha.length == 3)
	                strData += "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
	            if (!Reimpresion) {
	                strData += "ID : " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " +  Obj.getProperty("CodigoExterno").toString() + Tools.newLine;
	                strData += "Ticket No. : " + Obj.getProperty("IdTransaccion").toString() + Tools.newLine;
	            }
	            strData += "Sorteo: " + Obj.getProperty("SorteoNo").toString() + Tools.newLine;
	            strData += "Fecha Sorteo: " + Obj.getProperty("FechaSorteoStr").toString() + Tools.newLine;
	            if (Reimpresion) {
	                strData += "Ticket: " + Obj.getProperty("IdTransaccion").toString() + Tools.newLine;
	                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
	                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
	                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
	            }
	            initbody = new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
	            cancelbody = new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

	            for (I = 0; I < lstJugadas.size()  ; I++) {
	                longitudtotal = String.valueOf(lstJugadas.get(I).getBillete().toString()).length() +
	                                String.valueOf(lstJugadas.get(I).getMonto().intValue()).length();
	                billetes += "  BILLETE  -->  " + inithead  + lstJugadas.get(I).getBillete().toString() + Tools.COLUMNTAB + Tools.COLUMNTAB + Tools.formatMonto(lstJugadas.get(I).getMonto()) + cancelhead + Tools.newLine;
	                // The fraction range is inclusive, so desde 3 and hasta 7 gives 5 fractions.
	                // When both are equal the count is 1 and the singular "FRACCION" line is
	                // printed.
	                cntFracciones = lstJugadas.get(I).getFraccionHasta() - lstJugadas.get(I).getFraccionDesde() + 1;
	                if (cntFracciones == 1)
	                    billetes += "  " + cntFracciones.toString() + " FRACCION : " + lstJugadas.get(I).getFraccionDesde().toString() + Tools.newLine;
	                else
	                    billetes += "  " + cntFracciones.toString() + " FRACCIONES : " + lstJugadas.get(I).getFraccionDesde().toString() + " AL " + lstJugadas.get(I).getFraccionHasta().toString() + Tools.newLine;
	                
	                // The separator goes between plays only, never after the last one.
	                if (I != lstJugadas.size() - 1)
	                    billetes += Tools.Separator("-") + Tools.newLine;
	            }

	            // An empty Detalle list leaves out the whole BILLETES section, heading included.
	            if (!billetes.isEmpty()) {
	                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "BILLETES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
	                strData += billetes;
	            }
	            if (!visualizar)
	                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
	            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

	            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

	            // A MontoTotal that is not numeric throws here and is rethrown by the catch below.
	            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
	            DecimalFormat formatter = new DecimalFormat("#,###.00");
	            
	            // With "#,###.00", 1234.5 prints as "1,234.50" and 0.5 prints as ".50", since the
	            // integer part has no required digit. The separators follow the default locale.
	            strData += datos = "  MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
	            if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
	            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	            // Barcode setup (text position, height, width), then the barcode of CodigoExterno
	            strData += new String(Tools.getCharacterValues("29,72,50"));
	            strData += new String(Tools.getCharacterValues("29,104,60"));
	            strData += new String(Tools.getCharacterValues("29,119,2"));
	            // The byte before the data is the character count of CodigoExterno.
	            strData += new String(Tools.getCharacterValues("29,107,69," + Obj.getProperty("CodigoExterno").toString().length() + "," +  Tools.getASCII(Obj.getProperty("CodigoExterno").toString())));
	            strData += Tools.newLine;
	            
	            strData += "CUALQUIER INFORMACION O INQUIETUD," + Tools.newLine;
	            strData += "LLAMAR AL 555-010-0000" + Tools.newLine;
	            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

	            strData += "-" + Tools.newLine;
	            strData += Tools.Separator(" ") + Tools.newLine;
	            strData += Tools.Separator(" ") + Tools.newLine;

	        
	            // The cut sequence is read from config before the try and only appended after all
	            // text and blank lines.
	            if (cortaPapel) strData += new String(cutP);

	            return strData;
	        } catch (Exception e) {
	            // Any failure, including a missing property or a null Boolean flag, surfaces as a
	            // plain Exception whose message is prefixed with "Error Imprimiendo". Only the
	            // original message is kept; the original exception is not attached as the cause.
	            throw new Exception("Error Imprimiendo " + e.getMessage());
	        }

	    }
	 

}
