package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

/**
 * The receipt builder writes the shown ticket Id into the static lblLastTicket and reads the
 * static chkCortaPapel, so both must be set before a receipt is built.
 */
public class FrmPuntoVentaUSV2 {
	public static javax.swing.JLabel lblLastTicket;
	public static javax.swing.JCheckBox chkCortaPapel;
	UnitOfWork _unitOfWork = new UnitOfWork();

	// Builds the plain-text receipt for a ticket from its SOAP details
	private String crearDataMethod2(SoapObject Obj,Boolean Reimpresion,Boolean visualizar, Boolean anulacion) throws Exception {
		String strData="";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		String[] arrFecha = {};
		String quinielas = "";
		String pale = "";
		String tripleta = "";
		String superPale = "";
		// The cut sequence is read before the receipt is built. It is appended only at the very
		// end, and only when chkCortaPapel is selected.
		char[] cutP =  Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas, listType);				
			strData=strData + Tools.newLine;

			// Encabezado
			if(!visualizar)			
				strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData=strData+ strData.replace("v","");
			// Centers the first receipt line with (head line count - text length) / 2 spaces. For
			// example, a count of 32 and a 20-character line give 6 spaces.
			strData=strData+ Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim() +Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty())
				strData=strData+ Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2) +Tools.config.getLineaRecibo2().trim() +Tools.newLine;

			// En Caso de Anulacion
			if(!visualizar)	strData=strData+ new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			if(!Tools.config.getLineaRecibo3().isEmpty())
				strData=strData+ Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			if(!Tools.config.getLineaRecibo4().isEmpty())
				strData=strData+ Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;

			// Linea Separadora
			strData=strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;	

			// Cuerpo

			// Datos de Control
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if(arrFecha.length==3){
				// Pads so "Hora:" starts at half the foot line count. With a count of 40 and a
				// 17-character "Fecha: ..." part, 3 spaces are added. The date line is printed
				// only when FechaStr splits into exactly three space-separated parts.
				strData=strData +"Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: " + arrFecha[0]).length()) + "Hora: " +  arrFecha[1] + " " + arrFecha[2] +Tools.newLine;
			}

			// This runs for every call, including reprints and visualizar calls, so the label
			// always shows the last ticket built.
			lblLastTicket.setText(Obj.getProperty("Id").toString());
			if (!Reimpresion) strData=strData +"Ticket: " +  Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount()/2)-("Ticket: " +  Obj.getProperty("Id").toString()).length()) +"S/N: " +  Obj.getProperty("Codigo").toString() + Tools.newLine;

			// A reprint shows the Id without S/N and adds a REIMPRESO banner between the body and
			// body-cancel sequences. With a body count of 40 the banner is 15 + 9 + 15 = 39
			// characters.
			if (Reimpresion) {
				strData=strData +"Ticket: " +  Obj.getProperty("Id").toString() + Tools.newLine;
				strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData=strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
				strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}

			// Apuesta
			if(!visualizar)	strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));	
			Integer currentProducto=0;
			Integer lastProducto=0;
			// Por Loteria 
			for(I=0;I<lstJugadas.size();I++){	
				// A lottery header is printed only the first time a given IdLoteria+IdLoteria2 key
				// appears. Later plays with the same key go under the current output without a new
				// header.
				if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

					// Separador Loteria
						if(lstJugadas.get(I).getIdLoteria2() > 0){
							// Loteria  
							Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2(); 		
							// For an even body count the separator is 2 * (n/2 - 4) + 8 = n
							// characters wide.
							strData=strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4) + "--------"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4)+ Tools.newLine;
							// Linea Loteria 
							strData=strData + "SP-> " +  Loteria + Tools.newLine;
							lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						}
						else {
							// Loteria  
							Loteria = lstJugadas.get(I).getLoteria(); 		
							strData=strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4) + "--------"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4)+ Tools.newLine;
							// Linea Loteria 
							strData=strData + Loteria + Tools.newLine;
							lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
						}
				}

				// A product header is printed only when the product differs from the previous
				// play's, so plays of one product are expected to arrive together. Values other
				// than 1 to 4 print no header but still become the current product.
				lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(I).getNumero().toString(), lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getIdLoteria2());
				if(lastProducto != currentProducto)
				{
					switch (lastProducto){
					case 1:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-4)) + "QUINIELAS"+ Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
						break;
					case 2:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-3)) + "PALES"+ Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-2))+ Tools.newLine;
						break;
					case 3:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-5)) + "SUPER PALE"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
						break;
					case 4:
						strData=strData + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount()/2)-4)) + "TRIPLETAS"+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5)+ Tools.newLine;
						break;
					}

					currentProducto = lastProducto;
				}

				// Numbers whose length is not 2, 4 or 6 produce no line.
				switch (lstJugadas.get(I).getNumero().length()) {
				case 2:
					// A two-digit play prints Monto / ValorPeso, truncated to an int, before the
					// number. For example, a Monto of 50 and a ValorPeso of 5 print 10. The right
					// column shows Monto * valorPeceta.
					strData=strData + String.valueOf(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() / Tools.config.getValorPeso().doubleValue()).intValue()) + Tools.space((9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())))+ lstJugadas.get(I).getNumero() +  Tools.space(Tools.config.getPrintBodyLineCount()-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length()+lstJugadas.get(I).getNumero().length()+Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())).toString().length())) +  Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())) + Tools.newLine;							
					break;
				case 4:
					if(lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2()>0)
					{
						// The amount is right-aligned: padding = body line count - play text
						// length - formatted amount length.
						strData=strData + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+ Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) +  Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
					}
					else
					{
					// Linea Numero4
					strData=strData + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+ Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) +  Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
					}
					break;
				case 6:
					// Linea Numero6
					strData=strData + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+ Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) +  Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
					break;
				}
			}

			if(!visualizar)	strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			// Linea Separadora
			strData=strData + Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;

			// Pie
			if(!visualizar)	strData=strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
			// This pattern has no mandatory integer digit, so 0.5 prints as ".50" and 1234.5 as
			// "1,234.50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			datos= datos + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
			strData=strData + datos;

			// En Caso de Anulacion
			if(!visualizar)	strData=strData+ new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));			

			// Linea Separadora
			strData=strData + Tools.Separator("-", Tools.config.getPrintFootLineCount())+ Tools.newLine;
			// Observaciones
			strData=strData + Tools.config.getPieRecibo()+ Tools.newLine;
			// Lineas adicionales del final del ticket
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			strData=strData + Tools.Separator(" ")+ Tools.newLine;
			if(chkCortaPapel.isSelected()) strData=strData + new String(cutP);

			return strData;	
		}
		catch (Exception e) {
			// Any failure, including a missing SOAP property or a null Detalle list, is rethrown
			// with only its message kept.
			throw new Exception("Error Imprimiendo " +e.getMessage());	
		}
	}
}
