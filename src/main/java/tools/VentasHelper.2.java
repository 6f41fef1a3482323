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
	 * Builds the full ticket text for one sale from the SOAP result, as one string of text plus
	 * printer control sequences. Reimpresion switches to the reprint header, visualizar leaves out
	 * every printer control sequence so the text can be shown on screen, and cortaPapel appends
	 * the paper-cut command at the end.
	 */
	public static String crearDataMethod3_V1(SoapObject Obj,
			Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel)
			throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0;

		String jugadas = "";
		String datos = "";

		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

		// Aqui se capturan todas las loterias para bloquear las repeditas
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();

		String[] arrFecha = new String[0];
		String[] arrCodigoBarra = new String[0];

		String quinielas = "", pale = "", tripleta = "", superPale = "";
		
		// The cut sequence is converted up front but appended only as the very last step, and only
		// when cortaPapel is set.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {

			jugadas = Obj.getProperty("Detalle").toString();

			// Convert the JSON detail to a list of JugadaGeneric
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas, listType);

			// Esto es el encabezado
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData += strData.replace("v", "");
			// The text version of line 1 is printed only when the graphic logo is off. It is
			// centered with (width - length) / 2 spaces; for example, width 32 and a 20-character
			// line give 6 spaces.
			if (!Tools.config.getIndMostrarLogo()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) +
						Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) +
						Tools.config.getLineaRecibo2().trim() + Tools.newLine;

			// Comando para cancelar
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			if (!Tools.config.getLineaRecibo3().isEmpty())
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.Center(Tools.config.getLineaRecibo3().trim(), "", (Tools.config.getPrintFootLineCount() - 1)) +
						Tools.newLine;
			if (!Tools.config.getLineaRecibo4().isEmpty())
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.Center(Tools.config.getLineaRecibo4().trim(), "", (Tools.config.getPrintFootLineCount() - 1)) +
						Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
					Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1)) + Tools.newLine;

			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

			// FechaStr must split into exactly three space-separated tokens: date, time and the
			// third token. Any other shape drops the line. The time starts near half the foot
			// width; with width 40 and a 10-character date, 20 - 17 = 3 spaces.
			if (arrFecha.length == 3)
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						"Fecha: " +
								arrFecha[0] +
								Tools.space((Tools.config.getPrintFootLineCount() / 2)
										- ("Fecha: " + arrFecha[0]).length())
										+ "Hora: " + arrFecha[1] + " " + arrFecha[2] +
										Tools.newLine;

			// Only an original print carries the serial, the authorizations and the barcode. A
			// reprint shows just the ticket id and the REIMPRESO banner.
			if (!Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						"Ticket: " +
								Obj.getProperty("Id").toString()
								+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
										- ("Ticket: " + Obj.getProperty("Id")
												.toString()).length()) + "S/N: "
												+ Obj.getProperty("Codigo").toString()
												+ Tools.newLine;
			
				// These properties are optional, so any exception while reading one just omits its
				// line.
				try {
					if (!Tools.getString(Obj.getProperty("HacAutorizacion").toString()).trim().isEmpty()) {
						strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
									"Hacienda Auth: " + Obj.getProperty("HacAutorizacion").toString()
										+ Tools.newLine;
					}
				} catch (Exception e) {
				}
			
				// Imprime el codigo de barra
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
					// The barcode setting is a pipe-separated list of commands. The pipe sits in a
					// character class because a bare | is regex alternation.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for (String comando :  arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(comando));
					}
					// Printer ids 4, 8, 9 and 10 share one barcode format, which sends the code
					// length followed by its character codes. Id 5 uses its own sequence, and any
					// other id gets only the configured commands.
					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 				
								new String(Tools.getCharacterValues(
										Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + 
								Tools.newLine;
					} else if (Tools.config.getIdPrinter() == 5) {
						strData += new String(Tools.getCharacterValues("27,98,52"));
						strData += new String(Tools.getCharacterValues("27,98,50"));
						strData += new String(Tools.getCharacterValues("27,98,49"));
						strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
					}
				}

				try {
					// An authorization code is printed only when it is longer than one character
					// after trimming.
					if (!Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().isEmpty() && Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().length() > 1) {
						strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
									Obj.getProperty("CodigoAuth").toString()
										+ Tools.newLine;
					}
				} catch (Exception e) {
				}
			}
			
			if (Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						"Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +
						"REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
								+ Tools.newLine;

				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}

			// Every mode command is paired with its cancel further down. Both sides are gated on
			// visualizar, so a preview contains neither.
			if (!visualizar)
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// The dashes on each side total about the body width: with width 32, that is 12 +
			// "LOTERIAS" + 12.
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
					Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) +
					"LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
							+ Tools.newLine;

			for (I = 0; I < lstJugadas.size(); I++) {

				// A lottery header is printed once per IdLoteria/IdLoteria2 pair, keyed by the two
				// ids joined as strings. A positive IdLoteria2 marks a super pale pair.
				if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

					if (lstJugadas.get(I).getIdLoteria2() > 0) {// Significa que es un super Pale
						Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
						strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria
										+ Tools.newLine;
					
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
					} else {
						Loteria = lstJugadas.get(I).getLoteria();

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;

						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
					}
				}

				// Only the first play with a given Numero and SuperPale gets a line. Later plays
				// with the same pair are skipped, even if they come from another lottery or have
				// another amount.
				if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
					lstLoteriasInsertada.add(lstJugadas.get(I).getNumero()	.toString() + lstJugadas.get(I).getSuperPale());

					// The digit count of Numero picks the section: 2 for quiniela, 4 for pale or
					// super pale, 6 for tripleta. Other lengths print nothing but are still
					// recorded as inserted.
					switch (lstJugadas.get(I).getNumero().length()) {
					case 2:
						// The amount is padded out to column 9, then the number follows, then the
						// formatted amount is pushed to the right edge. The padding is measured
						// from getMonto's integer digits. For example, amount 50 with number "25"
						// gives 9 - (2 + 2) = 5 spaces.
						quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
								String.valueOf((int) (lstJugadas.get(I).getMonto()
										/ Tools.config.getValorPeso())) 
										+ Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto()
												.intValue()).length() + lstJugadas
												.get(I).getNumero().length()))
												+ lstJugadas.get(I).getNumero()
												+ Tools.space(Tools.config.getPrintBodyLineCount()
														- (String.valueOf(lstJugadas.get(I).getMonto().intValue())
																.length() + Tools.space(9 - (String.valueOf(lstJugadas
																		.get(I).getMonto().intValue()).length() + lstJugadas
																		.get(I).getNumero().length()))
																		.length() + lstJugadas.get(I).getNumero().length() + Tools
																		.formatMonto(lstJugadas
																				.get(I).getMonto()
																				* Tools.valorPeceta).toString()
																				.length()))
																				+ Tools.formatMonto(lstJugadas.get(I).getMonto()
																						* Tools.valorPeceta) + Tools.newLine;

						break;
					case 4:
						// A 4-digit play is a super pale only when both lottery ids are positive;
						// otherwise it is a pale.
						if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
							superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
									Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
									+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
											.length() - Tools.formatMonto(lstJugadas.get(I).getMonto())
											.length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
						} else {
							pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
									Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
									+ Tools.space(Tools.config.getPrintBodyLineCount()
											- Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
											.length() - Tools.formatMonto(lstJugadas.get(I).getMonto())
											.length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
						}
						break;
					case 6:
						tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
								Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
								+ Tools.space(Tools.config.getPrintBodyLineCount()
										- Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
										.length() - Tools.formatMonto(lstJugadas.get(I).getMonto())
										.length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
						break;
					}
				}
			}

			// Sections always print in this fixed order, whatever the order of the plays. A
			// section is left out when it has no lines.
			if (!quinielas.isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) +
						"QUINIELAS"
								+ Tools.Separator("-",	(Tools.config.getPrintBodyLineCount() / 2) - 5)
								+ Tools.newLine;
				strData += quinielas;
			}
			if (!pale.isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
						Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) +
						"PALES"	+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2)
								+ Tools.newLine;
				strData += pale;
			}
			if (!tripleta.isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
						Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) +
						"TRIPLETAS"	+ Tools.Separator("-",	(Tools.config.getPrintBodyLineCount() / 2) - 5)
								+ Tools.newLine;
				strData += tripleta;
			}

			if (!superPale.isEmpty()) {
				strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
						+ "SUPER PALE"
						+ Tools.Separator("-",	(Tools.config.getPrintBodyLineCount() / 2) - 5)
						+ Tools.newLine;
				strData += superPale;
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
					Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// A MontoTotal that is not numeric throws here and ends as "Error Imprimiendo". With
			// "#,###.00", 1234.5 prints as "1,234.50" and 0.5 as ".50".
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			strData += datos += 
					Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
					"MONTO TOTAL: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
					Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			
			try {
				if (!Tools.getString(Obj.getProperty("LDomAutorizacion").toString()).trim().isEmpty()) {
					strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
								"No. : " + Obj.getProperty("LDomAutorizacion").toString()
									+ Tools.newLine;
				}
			} catch (Exception e) {
			}
				
			try {
				if (!Tools.getString(Obj.getProperty("MontoAcumulado").toString()).trim().isEmpty()) {
					 // The accumulated amount is shown only when it parses to a value above zero.
					 if (Double.parseDouble(Tools.getString(Obj.getProperty("MontoAcumulado").toString()).trim()) > 0) {
						strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
								"Acumulado de Hoy: " +
								Tools.formarNumber(Obj.getProperty("MontoAcumulado").toString())
										+ Tools.newLine;						 
					 }	
					
				}
			} catch (Exception e) {
			}
			
			strData += Tools.Separator(" ") +Tools.newLine;			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
						Tools.config.getPieRecibo() +Tools.newLine;
			
			strData += Tools.Separator(" ") +Tools.newLine;
			strData += Tools.Separator(" .") +Tools.newLine;
			strData += Tools.Separator(" ") +Tools.newLine;
			strData += Tools.Separator(" ") +Tools.newLine;

			if(cortaPapel) strData += new String(cutP);

		} catch (Exception e) {
			// Callers receive only the message text of the original exception, not the original
			// exception itself.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

		return strData;
	}
}
