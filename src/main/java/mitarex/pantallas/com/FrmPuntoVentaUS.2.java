package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUS {

	public static JFrame frmPuntoDeVenta; 
	public static JLabel lblLastTicket;
	public static JCheckBox chkCortaPapel; 
	
	
	 UnitOfWork _unitOfWork = new UnitOfWork();
	
	 /**
	  * Asks for a ticket number and opens the viewer with its copy. Zero, negative or cancelled
	  * input does nothing. Non-numeric input fails in Integer.valueOf and is shown as an error.
	  */
	 private void consultarTicket() {
			WebServiceHelper Obj = new WebServiceHelper();
			SoapObject ObjResult = null;
			FrmVisorReporte objFrm = null;
			String data = "";

			try{

				try{
					String str= JOptionPane.showInputDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0041", Tools.config.getLanguage()), "", JOptionPane.INFORMATION_MESSAGE);

					if (str != null && str != "" && !str.trim().isEmpty()){
						Integer valor = Integer.valueOf(str);
						
						if (valor > 0){
							try{
								ObjResult =  Obj.CopiarTicket(valor.toString());

								// A null service result shows MSG0001 instead of the viewer.
								if (ObjResult != null) {
									data = this.crearDataMethod3(ObjResult, true, true,false);
									objFrm = new FrmVisorReporte(data);

									FrmVisorReporte.frame.setVisible(true);
								} else {

									mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");

								}				
							}catch(Exception ex){
								mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
							}						

						}
						
					}


				}catch(Exception ex){
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}

			}finally{
				Obj = null;
				ObjResult = null;
			}
		}
	 
	 
	 /**
	  * Fetches the last ticket and prints it marked as a reprint. MSG0016 is shown only if
	  * printing did not throw.
	  */
	 private void ImprimirUltimoTicket(){
		    WebServiceHelper ObjSer = new WebServiceHelper();
			SoapObject ObjResult = null;
		    
		    try{
		    	ObjResult =  ObjSer.BuscarUltimoTicket();
		    	String dataToPrint = this.crearDataToPrint(ObjResult, true,false) ;
				Tools.printData(dataToPrint);
				mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016");
		    }catch(Exception ex){
		    	mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		    }
	 }

	 
	 /**
	  * Builds the full ticket text from a service result: header, lottery and product groups,
	  * totals, footer.
	  */
	 private String crearDataMethod2(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean anulacion) throws Exception {

		    String strData = ""; 
		    
		    Gson ObjConvert = new Gson();
			Integer I = 0;
			String jugadas = "";
			String datos = "";
			ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
			String Loteria = "";
			ArrayList<String> lstLoterias = new ArrayList<String>();
			ArrayList<String> lstSuperPale = new ArrayList<String>();
			String[] arrFecha = {};
			
			String quinielas = "",pale="",tripleta="",superPale="";
			//Corta el papel
			char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
			
		    
			try{
				// Detalle holds a JSON array that Gson turns into the list of plays.
				jugadas = Obj.getProperty("Detalle").toString();

				//Preparo la data
				Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
				}.getType();
				
				lstJugadas = ObjConvert.fromJson(jugadas, listType);

				
				//Impresion del ticket agregar linea vacia.
				strData += Tools.newLine;
				
				// When visualizar is true, printer control sequences are left out so the on-screen
				// text holds none.
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				}
				
				strData += strData.replace("v", ""); 

				// Centred by padding (width - text) / 2, e.g. width 42 and 20 chars gives 11
				// spaces.
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine; 

				if (!Tools.config.getLineaRecibo2().isEmpty()) {

					strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
				}

				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				}
				
				if (!Tools.config.getLineaRecibo3().isEmpty()) {
					strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}	
				if (!Tools.config.getLineaRecibo4().isEmpty()) {
					strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}
				
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
				
				
				
				// The date line is written only when FechaStr splits into exactly three
				// space-separated parts. Any other shape omits it.
				if (arrFecha.length == 3) {

					// "Hora:" starts at half the foot width, e.g. width 40 pads the "Fecha: ..."
					// part to 20 chars.
					strData += "Fecha: " + arrFecha[0]
							+ Tools.space(Tools.config.getPrintFootLineCount()
									/ 2
									- ("Fecha: " + arrFecha[0]).length())
							+ "Hora: " + arrFecha[1] + " "
							+ arrFecha[2] + Tools.newLine;
				}
				
				// The last-ticket label is updated on every call, including reprints and on-screen
				// views.
				lblLastTicket.setText(Obj.getProperty("Id").toString());
				
				// A normal ticket shows Id and S/N on one line. A reprint shows only Id plus the
				// REIMPRESO banner.
				if (!Reimpresion) {
					strData += "Ticket: "+ Obj.getProperty("Id").toString()
							+ Tools.space(Tools.config
									.getPrintFootLineCount()
									/ 2
									- ("Ticket: " + Obj.getProperty(
											"Id").toString())
											.length())
							+ "S/N: "
							+ Obj.getProperty("Codigo")
							.toString() + Tools.newLine;			
					
					}
				
				if (Reimpresion == true) {//Solo si es reimpresion
					strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
					strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5)
							+ "REIMPRESO"
							+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()	/ 2 - 5) + Tools.newLine;
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				}
				
				//AQUI TENGO QUE LLENAR EL DETALLE DEL TICKET
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				}
				  
			  
			    	Integer currentProducto=0, lastProducto=0;   

					for (I = 0; I < lstJugadas.size(); I++) {

						// The lottery header is printed only the first time a pair appears. The
						// key is both ids joined as text, e.g. 5 and 0 give "50".
						if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
					
							// A nonzero second lottery means a combined pair, printed with the
							// "SP-> " prefix.
							if (lstJugadas.get(I).getIdLoteria2() > 0) {

								Loteria = lstJugadas.get(I).getLoteria() + " - "
										+ lstJugadas.get(I).getLoteria2();

								strData += Tools.Separator(
										"-",
										Tools.config.getPrintBodyLineCount()
												/ 2 - 4)
										+ "--------"
										+ Tools.Separator(
												"-",
												Tools.config
														.getPrintBodyLineCount()
														/ 2 - 4) + Tools.newLine;

								strData += "SP-> " + Loteria + Tools.newLine;

								lstLoterias.add(lstJugadas.get(I).getIdLoteria()
										.toString()
										+ lstJugadas.get(I).getIdLoteria2().toString());
							} else {
								Loteria = lstJugadas.get(I).getLoteria();

								strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)
										+ "--------"
										+ Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)+ Tools.newLine;

								strData += Loteria + Tools.newLine;

								lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()
										+ lstJugadas.get(I).getIdLoteria2().toString());
							}
						}

						lastProducto = _unitOfWork.getTicketHandler().getProducto( lstJugadas.get(I).getNumero().toString(),lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getIdLoteria2());
						
						// A product heading is printed only when the product differs from the
						// previous play's. currentProducto starts at 0, so the first play of
						// product 1 to 4 always gets one.
						if(lastProducto != currentProducto){
						// Product values other than 1 to 4 print no heading.
						switch (lastProducto) {
						case 1:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)+"QUINIELAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
							break;
						case 2:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 3)+"PALES"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
							break;
						case 3:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5)+"SUPER PALE"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
							break;
						case 4:
							strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4)+"TRIPLETAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
							break;
	
						}
						currentProducto=lastProducto;
						}

						// The length of Numero picks the line layout. Lengths other than 2, 4 or 6
						// print no line for that play.
						switch (lstJugadas.get(I).getNumero().length()) {
						case 2:

							// First column is Monto divided by ValorPeso and truncated, e.g. 50 /
							// 25 prints 2. The right column is Monto times Tools.valorPeceta.
							// Padding is 9 minus the digits of Monto and Numero, e.g. Monto 50
							// with "07" gives 5 spaces.
							strData += String.valueOf((Double
									.valueOf(lstJugadas.get(I)
											.getMonto()
											/ Tools.config.getValorPeso()).intValue()))
									
									+ Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length()))
							
									+lstJugadas.get(I).getNumero() +

									Tools.space(Tools.config.getPrintBodyLineCount()-
											(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto() *Tools.valorPeceta)).toString().length() ))+
											
											Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto() * Tools.valorPeceta))
									+ Tools.newLine;

							break;

						case 4:

							if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
								// The gap pushes the amount to the right edge, e.g. width 32, play
								// 5 chars and amount 6 chars gives 21 spaces.
								strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+
								           Tools.space(Tools.config.getPrintBodyLineCount()-
												Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - 
												Tools.formatMonto(lstJugadas.get(I).getMonto()).length()   )+
										   Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							} else {

								strData += Tools.getJugadaByGuion(lstJugadas
										.get(I).getNumero())
										+ Tools.space(Tools.config
												.getPrintBodyLineCount()
												- Tools.getJugadaByGuion(
														lstJugadas.get(I)
																.getNumero())
														.length()
												- Tools.formatMonto(
														lstJugadas.get(I)
																.getMonto())
														.length())

										+ Tools.formatMonto(lstJugadas.get(I)
												.getMonto())
										+ Tools.newLine;

							}
							break;
						case 6:

							strData += Tools
									.getJugadaByGuion(lstJugadas.get(I)
											.getNumero())
									+ Tools.space(Tools.config
											.getPrintBodyLineCount()
											- Tools.getJugadaByGuion(
													lstJugadas.get(I)
															.getNumero())
													.length()
											- Tools.formatMonto(
													lstJugadas.get(I)
															.getMonto())
													.length())

									+ Tools.formatMonto(lstJugadas.get(I)
											.getMonto()) + Tools.newLine;

							break;
					}										
					}		
				
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				}
			
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
				}
				
				


				
				//Agregando el subtotal del reporte.
				double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
				double montoDescuento = Double.parseDouble(Obj.getProperty("MontoDescuento").toString());
				DecimalFormat formatter = new DecimalFormat("#,###.00");
							
				// With a discount, three lines are shown, e.g. 100 and 10 print SUB TOTAL 100.00,
				// B/D 10.00, TOTAL 90.00. The "#,###.00" pattern turns 1234.5 into "1,234.50".
				if (montoDescuento > 0)
				{
					strData += ("SUB TOTAL: $ " + formatter.format(amount).toString()) + Tools.newLine;
					strData += ("B/D: $ " + formatter.format(montoDescuento).toString()) + Tools.newLine;
					strData += ("TOTAL: $ " + formatter.format(amount - montoDescuento).toString()) + Tools.newLine;
				}
				else
				{
					strData += ("MONTO TOTAL: $ " + formatter.format(amount).toString()) + Tools.newLine;
				}
				
				
				if (visualizar == false) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
				}
				
			   strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				
				strData += Tools.config.getPieRecibo() + Tools.newLine;
			
				// Five blank lines advance the paper before the optional cut sequence.
				strData += Tools.Separator(" ") + Tools.newLine; 
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				
				// The cut sequence read from config at the start is appended only when the
				// checkbox is selected.
				if(chkCortaPapel.isSelected()){
					strData += (new String(cutP));
				}
				
				
				
				return strData;
				
				}catch(Exception e){
				// Any failure reaches callers as a new Exception whose message is prefixed with
				// "Error Imprimiendo ".
				throw new Exception("Error Imprimiendo " + e.getMessage());
				}
			}
}
