package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;

public class VentasHelper {

	@SuppressWarnings({ "unchecked", "serial" })
	public static String crearDataMethod3_ANG(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel)
			throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer idx = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
		String[] arrFecha = {};
		String[] arrCodigoBarra = {};
		String quinielas = "";
		String pale = "";
		String tripleta = "";
		String superPale = "";
		String cuarteta = "";

		// This is resolved before the try, so a failure here is not wrapped with the "Printing
		// Error" prefix.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {
			// Detalle holds the plays as a JSON array string inside the SOAP property.
			jugadas = Obj.getProperty("Detalle").toString();

			// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
			// builds JugadaGeneric items instead of maps. It is also why "serial" is suppressed.
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
			}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			// IMPRIMIENDO ENCABEZADO DE TICKET
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			strData += strData.replace("v", "");
			if (!Tools.config.getIndMostrarLogo()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
						+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// IMPRIMIENDO LA FECHA DE LA TITULO
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			// FechaStr must split into exactly three space-separated tokens (date, time, suffix).
			// Otherwise the date line is skipped. Padding puts "Hour:" at half the foot width,
			// e.g. width 40 and a 16-character "Date: ..." give 4 spaces.
			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Date: " + arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Date: " + arrFecha[0]).length())
						+ "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			// IMPRIME EL SERIAL DEL TICKE CON SOLO COLOCAR EL NUMERO
			// DE TICKE
			if (!Reimpresion) {
				// Printers with a scanner get no S/N on the ticket line. Others show S/N after
				// padding to half the foot width.
				if (Tools.IsPrinterCustomWithScanner()) {
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: "
							+ Obj.getProperty("Id").toString()
							+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
									- ("Ticket: " + Obj.getProperty("Id").toString()).length())
							+ Tools.newLine;
				} else {
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: "
							+ Obj.getProperty("Id").toString()
							+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
									- ("Ticket: " + Obj.getProperty("Id").toString()).length())
							+ "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
				}
				// IMPRIMIENDO EL CODIGO DE BARRA
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
					// The barcode command is stored as parts separated by pipes. The bracket makes
					// '|' literal, because a bare '|' is alternation in a regex.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for (String parte : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(parte));
					}
					// For these printer ids the barcode command carries the length of Codigo and
					// then its ASCII codes.
					if (Tools.config.getIdPrinter() == 4
							|| Tools.config.getIdPrinter() == 8
							|| Tools.config.getIdPrinter() == 9
							|| Tools.IsPrinterCustomWithScanner()) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON
										+ Obj.getProperty("Codigo").toString().length() + "," + Tools
												.getASCII(Obj.getProperty("Codigo").toString())))
								+ Tools.newLine;
					} else if (Tools.config.getIdPrinter() == 5) {
						strData += new String(Tools.getCharacterValues("27,98,52")); // --ACTIVA LA LETTERA NEGRITA
						strData += new String(Tools.getCharacterValues("27,98,50")); // --ESTABLECE EL GROSOR
						strData += new String(Tools.getCharacterValues("27,98,49")); // --ESTABLECE LA ALTURA
						strData += new String(Tools.getCharacterValues("27,98,0,"))
								+ Tools.getASCII("12345"); // --GENERA CODIGO DE BARRA
					}
				}
			}

			// INICIO IMPRIME EL RE IMPRE PARA LOS RE IMPRESION
			// ES
			if (Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: "
						+ Obj.getProperty("Id").toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				// With width 32, each side has 11 dashes around "REPRINTED", after the column tab.
				strData += Tools.COLUMNTAB + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REPRINTED"
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			// FIN RE IMPRE PARA LOS RE IMPRESION
			// ES
			// IMPRIMIENDO EL CUERPO DEL TICKE
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			}

			// IMPRIME EL TITULO DE LOTERIA
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "LOTTERIES"
					+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

			for (idx = 0; idx < lstJugadas.size(); idx++) {

				// Each lottery, or lottery pair, prints its header and plays only once. The key is
				// IdLoteria followed by IdLoteria2 as text.
				if (lstLoterias.indexOf(lstJugadas.get(idx).getIdLoteria().toString()
						+ lstJugadas.get(idx).getIdLoteria2().toString()) < 0) {
					// An IdLoteria2 above zero marks a combined pair, which is printed as "SP->
					// first - second".
					if (lstJugadas.get(idx).getIdLoteria2() > 0) // IDENTIFICA LOS DIFERENTE CRUCES
					{

						Loteria = lstJugadas.get(idx).getLoteria() + " - " + lstJugadas.get(idx).getLoteria2();
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria
								+ Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
						lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString()
								+ lstJugadas.get(idx).getIdLoteria2().toString());
					} else {

						Loteria = lstJugadas.get(idx).getLoteria();
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
						lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString()
								+ lstJugadas.get(idx).getIdLoteria2().toString());
					}

					// This scans the whole list for the same lottery pair, so every play of a
					// lottery lands under one header even when plays arrive interleaved.
					for (int k = 0; k < lstJugadas.size(); k++) {

						if (lstJugadas.get(idx).getIdLoteria().equals(lstJugadas.get(k).getIdLoteria())
								&& lstJugadas.get(idx).getIdLoteria2().equals(lstJugadas.get(k).getIdLoteria2())) {
							// Within one lottery a number is printed once per SuperPale value. The
							// list is reset after each lottery, so the same number can print again
							// under another lottery.
							if (lstLoteriasInsertada
									.indexOf(lstJugadas.get(k).getNumero().toString() + lstJugadas.get(k).getSuperPale()) < 0)
							// como puede guardar multiples numeros de igual valor se valida que la posicion
							// no la hayamos utilizO
							{
								lstLoteriasInsertada
										.add(lstJugadas.get(k).getNumero().toString() + lstJugadas.get(k).getSuperPale());
								// The length of the number picks the section: 2 is quiniela, 4 is
								// pale or super pale, 6 is tripleta and 8 is cuarteta. Numbers of
								// any other length are not printed at all.
								switch (lstJugadas.get(k).getNumero().length()) {
								case 2:
									// The first column is Monto divided by ValorPeso, truncated to
									// an integer. The padding ends the number near column 9, e.g.
									// Monto 50 and number "07" give 9 - (2 + 2) = 5 spaces. The
									// trailing spaces right-align the amount to the body width.
									quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
											+ String.valueOf(Double.valueOf(
													(lstJugadas.get(k).getMonto() / Tools.config.getValorPeso()))
													.intValue())

											+ Tools.space(9 - (String.valueOf(lstJugadas.get(k).getMonto().intValue())
													.length() + lstJugadas.get(k).getNumero().length()))

											+ lstJugadas.get(k).getNumero()
											+ Tools.space((Tools.config.getPrintBodyLineCount()
													- (String.valueOf(lstJugadas.get(k).getMonto().intValue()).length()
															+ Tools.space(9 - ((String
																	.valueOf(lstJugadas.get(k).getMonto().intValue())
																	.length()) + lstJugadas.get(k).getNumero()
																			.length())).length()
															+ lstJugadas.get(k).getNumero().length()
															+ Tools.formatMonto(lstJugadas.get(k).getMonto()
																	* Tools.valorPeceta).toString().length())))
											+ Tools.formatMonto(lstJugadas.get(k).getMonto() * Tools.valorPeceta) + Tools.newLine;
									break;
								case 4:
									// Only plays with both lottery ids above zero go to SUPER
									// PALE. All other 4-digit plays are PALE.
									if (!(lstJugadas.get(k).getIdLoteria() > 0 && lstJugadas.get(k).getIdLoteria2() > 0)) {
										pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
												+ Tools.getJugadaByGuion(lstJugadas.get(k).getNumero())
												+ Tools.space((Tools.config.getPrintBodyLineCount()
														- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
														- Tools.formatMonto(lstJugadas.get(k).getMonto()).length()))
												+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;

									} else {
										superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
												+ Tools.getJugadaByGuion(lstJugadas.get(k).getNumero())

												+ Tools.space((Tools.config.getPrintBodyLineCount()
														- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
														- Tools.formatMonto(lstJugadas.get(k).getMonto()).length()))
												+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
									}
									break;
								case 6:
									tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
											+ Tools.getJugadaByGuion(lstJugadas.get(k).getNumero())
											+ Tools.space((Tools.config.getPrintBodyLineCount()
													- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
													- Tools.formatMonto(lstJugadas.get(k).getMonto()).length()))
											+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
									break;
								case 8:
									cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
											+ Tools.getJugadaByGuion(lstJugadas.get(k).getNumero())
											+ Tools.space((Tools.config.getPrintBodyLineCount()
													- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
													- Tools.formatMonto(lstJugadas.get(k).getMonto()).length()))
											+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
									break;
								}

							} // FIN VALIDA QUE NO SE IMPRIMIENDO MAS DE UNA POSICION
						} // FIN VALIDA QUE LA LOTERIA SEA IGUAL
					} // FIN BUCLE DE POSICION ACTUAL DE JUGADAS

					// IMPRIMIE TODAS LAS PROMOCIONES DE LA JUGADA
					if (!quinielas.equals("")) {
						// The dash count on each side is half the width minus half the label
						// length, so the line spans the width. With width 32, 12 + "QUINIELA" + 12
						// = 32, and for PALE 14 + 4 + 14 = 32. Odd widths come out one short.
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELA"
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
						strData += quinielas;
					}
					if (!pale.equals("")) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + "PALE"
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;

						strData += pale;
					}

					if (!tripleta.equals("")) {

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETA"
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

						strData += tripleta;
					}
					if (!superPale.equals("")) {
						strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE"
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;

						strData += superPale;
					}
					if (!cuarteta.equals("")) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "CUARTETA"
								+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

						strData += cuarteta;
					}

					quinielas = "";
					pale = "";
					tripleta = "";
					superPale = "";
					cuarteta = "";
					// The section buffers and the dedupe list are cleared so the next lottery
					// group starts empty and shows only its own plays.
					lstLoteriasInsertada = new ArrayList<String>();
				} // FIN LOTERIA NO SE HA IMPRESO
			} // FIN LOTERIYA DE JUGADAS

			// FIN IMPRIMIENDO EL CUERPO DEL TICKE
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			// IMPRIMIENDO EL PIE DE PAGINA DEL TICKE
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			}
			// "#,###.00" always prints two decimals with grouping: 1234.5 gives "1,234.50" and 0.5
			// gives ".50".
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "TOTAL AMOUNT: $ "
					+ formatter.format(amount).toString() + Tools.newLine;
			strData += datos;

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			}
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;

			// The cut command comes last, after the three blank lines, so the cut falls below the
			// footer.
			if (cortaPapel) {
				strData += new String(cutP);
			}

			return strData;
		} catch (Exception e) {
			throw new Exception("Printing Error " + e.getMessage());
		}
	}

}
