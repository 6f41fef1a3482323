package tools;

import com.google.gson.Gson;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

public class VentasHelper {

	/**
	 * Builds the full ticket text for printing or preview. Reimpresion swaps the S/N and barcode
	 * for a REPRINTED banner, visualizar leaves out every printer control code, and cortaPapel
	 * appends the paper-cut command. Any failure is rethrown as a plain Exception whose message
	 * starts with "Printing Error".
	 */
	public static String crearDataMethod3_ANG(TicketResultHelper Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {

		String strData = "";
		new Gson();

		Integer i = 0, J = 0;
		String jugadas = "", datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
		String[] arrFecha = new String[0];
		String[] arrCodigoBarra = new String[0];

		String quinielas = "", pale = "", tripleta = "", superPale = "", cuarteta = "";
		// The cut command is resolved up front, but it is only appended when cortaPapel is true.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {
			lstJugadas = Obj.getDetalleJugada();

			// Printer control sequences are only added when actually printing, so a preview holds
			// just the visible text.
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

			strData += strData.replace("v", "");

			// The first receipt line is printed only when no logo is shown. It is centred by
			// padding half the free width: a 20-character line in a 32-column header gets 6
			// spaces.
			if (!Tools.config.getIndMostrarLogo())
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			// The date string must split into exactly three space-separated parts (date, time,
			// suffix). Otherwise the date line is skipped.
			arrFecha = Obj.getFechaStr().split(" ");

			if (arrFecha.length == 3) {

				// Pads so "Hour:" starts at half the foot width. An 8-character date makes "Date:
				// ..." 14 characters, so a 32-column foot gets 2 spaces.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Date: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			if (!Reimpresion) {

				// Printers with a scanner get no S/N on this line.
				if (Tools.IsPrinterCustomWithScanner())
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getId().toString()).length()) + Tools.newLine;
				else
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;

				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {

					// The barcode command is a pipe-separated list of code strings. The pipe is
					// bracketed because a bare | is regex alternation.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

					for (String s : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(s));
					}

					// Printer ids 4, 8 and 9 and scanner printers use the Epson barcode command,
					// which takes the code's length followed by its characters. Id 5 gets its own
					// fixed sequence, and any other id gets no barcode.
					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.IsPrinterCustomWithScanner()) {

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getCodigo().toString().length() + "," + Tools.getASCII(Obj.getCodigo().toString()))) + Tools.newLine;

					} else {

						if (Tools.config.getIdPrinter() == 5) {
							strData += new String(Tools.getCharacterValues("27,98,52"));
							strData += new String(Tools.getCharacterValues("27,98,50"));
							strData += new String(Tools.getCharacterValues("27,98,49"));
							strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII("12345");
						}
					}
				} // end codigo barra
			} // first time print

			if (Reimpresion) {

				// A reprint shows only the ticket id, with no S/N or barcode.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData += Tools.COLUMNTAB + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REPRINTED" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			} // reprint

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTTERIES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
			
			/* Loterias */
			for (i = 0; i < lstJugadas.size(); i++) {

				// The two lottery ids are joined into one key, so each lottery or lottery pair
				// gets a single header and block of plays.
				if (lstLoterias.indexOf(lstJugadas.get(i).getIdLoteria().toString() + lstJugadas.get(i).getIdLoteria2().toString()) < 0) {

					// Condicion de SP
					if (lstJugadas.get(i).getIdLoteria2() > 0) {

						Loteria = lstJugadas.get(i).getLoteria() + " - " + lstJugadas.get(i).getLoteria2();

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;

						lstLoterias.add(lstJugadas.get(i).getIdLoteria().toString() + lstJugadas.get(i).getIdLoteria2().toString());

					} else {

						Loteria = lstJugadas.get(i).getLoteria();

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;

						lstLoterias.add(lstJugadas.get(i).getIdLoteria().toString() + lstJugadas.get(i).getIdLoteria2().toString());
					}

					/* Jugadas */
					for (J = 0; J < lstJugadas.size(); J++) {

						// Gathers every play of the same lottery pair. The number plus super pale
						// flag is the duplicate key, so a repeated play prints once per group.
						if (lstJugadas.get(i).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())) {
							if (lstJugadas.get(i).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())) {
								if (lstLoteriasInsertada.indexOf(lstJugadas.get(J).getNumero().toString() + lstJugadas.get(J).getSuperPale()) < 0) {

									// Agregando a la lista
									lstLoteriasInsertada.add(lstJugadas.get(J).getNumero().toString() + lstJugadas.get(J).getSuperPale());

									// The digit count picks the play type: 2 quiniela, 4 pale or
									// super pale, 6 tripleta, 8 cuarteta. Numbers of any other
									// length are not printed.
									switch (lstJugadas.get(J).getNumero().length()) {

									case 2: // Quiniela

										// The first column is the amount divided by ValorPeso,
										// truncated to int, and the last is the amount times
										// valorPeceta. The middle padding is 9 minus the digits of
										// the whole amount and the number: amount 5 with number
										// "07" gives 6 spaces.
										quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
												+ String.valueOf((int) (lstJugadas.get(J).getMonto() / Tools.config.getValorPeso())) //
												+ Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())) //
												+ lstJugadas.get(J).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length() + lstJugadas.get(J).getNumero().length() + Tools.formatMonto(lstJugadas.get(J).getMonto() * Tools.valorPeceta).toString().length())) //
												+ Tools.formatMonto(lstJugadas.get(J).getMonto() * Tools.valorPeceta) //
												+ Tools.newLine;
										
										break;
									case 4: // Pale y SP

										// A 4-digit play goes to super pale only when both lottery
										// ids are positive.
										if (lstJugadas.get(J).getIdLoteria() > 0 && lstJugadas.get(J).getIdLoteria2() > 0) {

											superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
													+ Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) //
													+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) //
													+ Tools.formatMonto(lstJugadas.get(J).getMonto()) //
													+ Tools.newLine;

										} else {

											pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
													+ Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) //
													+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) //
													+ Tools.formatMonto(lstJugadas.get(J).getMonto()) //
													+ Tools.newLine;
										}

										break;
									case 6: // Tripleta

										tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
												+ Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) //
												+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) //
												+ Tools.formatMonto(lstJugadas.get(J).getMonto()) //
												+ Tools.newLine;

										break;
									case 8: // CUARTETA

										cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
												+ Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) //
												+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length()) //
												+ Tools.formatMonto(lstJugadas.get(J).getMonto()) //
												+ Tools.newLine;
									}
								}
							}
						}
					}
					
					/* Secciones por tipo de jugada */
					if (!quinielas.isEmpty()) {

						// Sections always appear in this fixed order whatever the order of the
						// plays: quiniela, pale, tripleta, super pale, cuarteta.
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) //
								+ "QUINIELA" //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) //
								+ Tools.newLine;

						strData += quinielas;
					}

					if (!pale.isEmpty()) {

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) //
								+ "PALE" //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) //
								+ Tools.newLine;

						strData += pale;
					}

					if (!tripleta.isEmpty()) {

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) //
								+ "TRIPLETA" //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) //
								+ Tools.newLine;

						strData += tripleta;
					}

					if (!superPale.isEmpty()) {

						strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) //
								+ "SUPER PALE" //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) //
								+ Tools.newLine;

						strData += superPale;
					}

					if (!cuarteta.isEmpty()) {

						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) //
								+ "CUARTETA" //
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) //
								+ Tools.newLine;

						strData += cuarteta;
					}

					// Buffers and the duplicate list are cleared so the next lottery group starts
					// empty.
					quinielas = "";
					pale = "";
					tripleta = "";
					superPale = "";
					cuarteta = "";
					lstLoteriasInsertada = new ArrayList<String>();
				}
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			double amount = Double.parseDouble(Obj.getMontoTotal().toString());
			// "#,###.00" always gives two decimals: 1234.5 prints as "1,234.50" and 0.5 as ".50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			strData += datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "TOTAL AMOUNT: $ " + formatter.format(amount).toString() + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

			// Errors from the auth code are swallowed so the ticket still prints. Codes of one
			// character or less are left out.
			try {
				if (!Obj.getCodigoAuth().trim().isEmpty() && Obj.getCodigoAuth().trim().length() > 1) {
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getCodigoAuth() + Tools.newLine;
				}
			} catch (Exception e) {

			}

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;
			// Three blank lines feed the paper past the cutter before the cut command.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;

			if (cortaPapel) {
				strData += new String(cutP);
			}

			return strData;

		} catch (Exception e) {
			// Only the message survives; the original exception type and stack trace are not
			// carried over.
			throw new Exception("Printing Error " + e.getMessage());
		}
	}
}
