/*
 * Builds the character stream sent to a receipt printer for one sold ticket, read from a SOAP
 * response whose Detalle property holds the plays as JSON and whose FechaStr, Id, Codigo and
 * MontoTotal properties fill the header and total. crearDataToPrint picks one of three layouts
 * from the configured layout id. Each layout parses the plays with Gson, then writes the header
 * lines, the ticket data, the plays grouped by lottery, the formatted total, the footer and
 * optional cut characters, in that order. Sections are wrapped in the head, body and foot
 * character sequences from config. Widths, texts and printer sequences all come from the static
 * Tools.config, and every layout also writes the ticket Id into the static
 * FrmPuntoVenta.lblLastTicket label.
 */
package mitarex.logic.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import mitarex.negocio.com.JugadaGeneric;
import mitarex.pantallas.com.FrmPuntoVenta;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Keeps no fields; every method reads the static Tools.config and the static FrmPuntoVenta
 * controls, so the output depends on that global state at the moment of the call.
 */
public class PrinterHandler {

	/**
	 * Entry point that selects a layout from Tools.config.getIdLayout(): 1 uses crearDataMethod1,
	 * 2 uses crearDataMethod2, and 3 or any other id uses crearDataMethod3. Every branch passes
	 * visualizar as false, so the configured printer sequences are always included. Exceptions
	 * from the builders propagate to the caller with the "Error Imprimiendo" prefix.
	 */
	public String crearDataToPrint(SoapObject obj, Boolean reimpresion) throws Exception {
		String _data = null;
		// A response with no properties skips every builder, so the caller gets null rather than
		// an empty string.
		if (obj.getPropertyCount() > 0){
			switch (Tools.config.getIdLayout()) {
			case 1:
				_data = crearDataMethod1(obj, reimpresion, false);
				break;
			case 2:
				_data = crearDataMethod2(obj, reimpresion, false);
				break;
			case 3:
				_data = crearDataMethod3(obj, reimpresion, false);
				break;
			// Unknown layout ids fall back to layout 3 instead of failing, so a bad config value
			// still prints a receipt.
			default:
				_data = crearDataMethod3(obj, reimpresion, false);
				break;
			}
		}
		return _data;
	}

	/**
	 * Layout that prefixes most lines with the printer-specific margin, can add a barcode on
	 * original prints, and collects plays into per-type buffers. Those buffers are appended as
	 * separate sections after the lottery list. When visualizar is true, the head, body and foot
	 * sequences from config are left out, but the reprint banner sequences are still written.
	 */
	private String crearDataMethod3(SoapObject obj, Boolean reimpresion, Boolean visualizar) throws Exception {
		String _data = "";
		Gson converter = new Gson();
		Integer j = 0;
		String jugadas = "";
		String montos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
		String[] arrFecha = new String[] {};
		String[] arrCodigoBarra = new String[] {};

		String quinielas = "";
		String pale = "";
		String tripleta = "";
		String superPale = "";

		// Converted before the try block, so a failure while reading the cut-paper setting escapes
		// without the "Error Imprimiendo" wrapping.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try
		{

			// Detalle must be a JSON array of plays; the anonymous TypeToken subclass keeps the
			// generic element type so Gson builds JugadaGeneric objects instead of plain maps.
			jugadas = obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>()
					{
			}.getType();
			lstJugadas = converter.fromJson(jugadas, listType);


			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			// Runs before any receipt text is added, so it removes every lowercase v only from the
			// head sequence characters; letters in later receipt lines are not touched.
			_data = _data.replace("v", "");
			// Linea 1 del recibo cuando no se muestra el logo
			if (!Tools.config.getIndMostrarLogo()) {
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
						+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo2().isEmpty())
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
				+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			if (!Tools.config.getLineaRecibo3().isEmpty())
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "",
						Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			if (!Tools.config.getLineaRecibo4().isEmpty())
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "",
						Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			// FechaStr is split on single spaces; the Fecha/Hora row is printed only when exactly
			// three tokens result. The second and third tokens are joined back with a space after
			// "Hora:".
			arrFecha = (obj.getProperty("FechaStr").toString()).split(" ");

			// The padding moves "Hora:" to half the foot width: with width 40 and a 10-character
			// first token, 40 / 2 - ("Fecha: " + token).length() = 20 - 17 = 3 spaces.
			if (arrFecha.length == 3)
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			// Updates the sale screen before the rest of the receipt is built, so the label shows
			// this Id even if a later step throws.
			FrmPuntoVenta.lblLastTicket.setText(obj.getProperty("Id").toString());
			// Original prints show the Id with the S/N code, padded the same way as the date row
			// so "S/N:" starts at half the foot width.
			if (!reimpresion) {
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + obj.getProperty("Id").toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + obj.getProperty("Id").toString()).length())
						+ "S/N: " + obj.getProperty("Codigo").toString() + Tools.newLine;
				// A barcode is added only when both the thermal-printer flag and the barcode flag
				// are true, and never on reprints.
				if (Tools.config.getIndPrinterTermico() == true && Tools.config.getIndImprimeCodigoBarra() == true) {
					// The regex "[|]" matches a literal pipe, so the configured command is a
					// pipe-separated list. Each part is converted on its own and appended in
					// order.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

					for (String comando : arrCodigoBarra) {
						_data += new String(Tools.getCharacterValues(comando));
					}

					// Printer ids 4 and 8 get one sequence built from the
					// PRINTER_CODIGOBARRA_EPSON prefix, the code length, a comma and
					// Tools.getASCII of the code, all converted together. Other printer ids
					// besides 5 get only the configured commands above.
					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8) {
						_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(
								Tools.PRINTER_CODIGOBARRA_EPSON + obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(obj.getProperty("Codigo").toString()) ))
								+ Tools.newLine;
					} else if (Tools.config.getIdPrinter() == 5) {
						// Comandos de codigo de barra para la impresora tipo 5
						_data += new String(Tools.getCharacterValues("27,98,52"));
						_data += new String(Tools.getCharacterValues("27,98,50"));
						_data += new String(Tools.getCharacterValues("27,98,49"));
						// Here the ASCII form of the code is appended as returned, after the
						// converted prefix, instead of going through getCharacterValues.
						_data += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(obj.getProperty("Codigo").toString());
					}
				}
			}
			// Reprints show the Id without the S/N code and add a REIMPRESO banner. The banner is
			// always wrapped in the body sequences, whatever visualizar says.
			if (reimpresion) {
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + obj.getProperty("Id").toString()
						+ Tools.newLine;
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				// Banner width: with a body width of 32, each side gets 32 / 2 - 5 = 11 dashes, so
				// 11 + 9 + 11 = 31 characters. Integer division means odd widths lose one more
				// column.
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			// With an even body width w the LOTERIAS bar fills the line exactly: (w/2 - 4) * 2 + 8
			// = w, for example 12 + 8 + 12 = 32.
			_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
			for (j = 0; j < lstJugadas.size(); j++)
			{
				// Lottery headers are printed once per distinct key, made by joining IdLoteria and
				// IdLoteria2 as text (ids 1 and 0 give "10"). Later plays of the same pair add no
				// new header.
				if (lstLoterias.indexOf(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString()) < 0)
				{
					// A second lottery id above zero marks a paired play, printed with an "SP-> "
					// prefix and both names joined by " - ".
					if (lstJugadas.get(j).getIdLoteria2() > 0)
					{
						Loteria = lstJugadas.get(j).getLoteria() + " - " + lstJugadas.get(j).getLoteria2();
						_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
						lstLoterias.add(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString());
					}
					else
					{
						Loteria = lstJugadas.get(j).getLoteria();
						_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
						lstLoterias.add(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString());
					}
				}

				// A play whose Numero plus SuperPale text was already seen is skipped entirely, so
				// a repeat of the same number in another lottery is not listed again.
				if (lstLoteriasInsertada.indexOf(lstJugadas.get(j).getNumero().toString() + lstJugadas.get(j).getSuperPale()) < 0)
				{
					lstLoteriasInsertada.add(lstJugadas.get(j).getNumero().toString() + lstJugadas.get(j).getSuperPale());
					// The play type comes from the digit count of Numero: 2 goes to quinielas, 4
					// to pale or superPale, and 6 to tripleta.
					switch (lstJugadas.get(j).getNumero().length())
					{
					case 2:
						// The quiniela row starts with Monto divided by ValorPeso as an int, then
						// the number, then Monto times valorPeceta right-aligned. Gap widths are
						// computed from the digit count of Monto's integer part; for Monto 50 and
						// number "23" the first gap is 9 - (2 + 2) = 5.
						quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ String.valueOf(((int) (lstJugadas.get(j).getMonto() / Tools.config.getValorPeso())))
						+ Tools.space(9 - (String.valueOf(lstJugadas.get(j).getMonto().intValue()).length() + lstJugadas.get(j).getNumero()
								.length()))
								+ lstJugadas.get(j).getNumero()
								+ Tools.space(Tools.config.getPrintBodyLineCount()
										- (String.valueOf(lstJugadas.get(j).getMonto().intValue()).length()
												+ Tools.space(
														9 - (String.valueOf(lstJugadas.get(j).getMonto().intValue())
																.length() + lstJugadas.get(j).getNumero().length())).length()
																+ lstJugadas.get(j).getNumero().length() + Tools.formatMonto(lstJugadas.get(j).getMonto()
																		* Tools.valorPeceta).toString().length()))
																		+ Tools.formatMonto(lstJugadas.get(j).getMonto() * Tools.valorPeceta)
																		+ Tools.newLine;
						break;
					case 4:
						// A 4-digit play counts as super pale only when both lottery ids are above
						// zero; otherwise it is a pale. The formatted amount is right-aligned by
						// subtracting the hyphenated number and amount lengths from the body
						// width.
						if (lstJugadas.get(j).getIdLoteria() > 0 && lstJugadas.get(j).getIdLoteria2() > 0)
							superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.getJugadaByGuion(lstJugadas.get(j).getNumero())
							+ Tools.space(Tools.config.getPrintBodyLineCount()
									- Tools.getJugadaByGuion(lstJugadas.get(j).getNumero()).length()
									- Tools.formatMonto(lstJugadas.get(j).getMonto()).length())
									+ Tools.formatMonto(lstJugadas.get(j).getMonto()) + Tools.newLine;
						else
							pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.getJugadaByGuion(lstJugadas.get(j).getNumero())
							+ Tools.space(Tools.config.getPrintBodyLineCount()
									- Tools.getJugadaByGuion(lstJugadas.get(j).getNumero()).length()
									- Tools.formatMonto(lstJugadas.get(j).getMonto()).length())
									+ Tools.formatMonto(lstJugadas.get(j).getMonto()) + Tools.newLine;
						break;
					case 6:
						// Tripletas use the same right-aligned layout as pales, with the 6-digit
						// number hyphenated by Tools.getJugadaByGuion.
						tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.getJugadaByGuion(lstJugadas.get(j).getNumero())
						+ Tools.space(Tools.config.getPrintBodyLineCount()
								- Tools.getJugadaByGuion(lstJugadas.get(j).getNumero()).length()
								- Tools.formatMonto(lstJugadas.get(j).getMonto()).length())
								+ Tools.formatMonto(lstJugadas.get(j).getMonto()) + Tools.newLine;
						break;
					// Numbers of any other length are recorded as seen but not printed.
					default:
						break;
					}

				}

			}

			// Sections always appear in the order quinielas, pales, tripletas, super pale, and
			// only when they hold at least one row. At width 32 the titles pad to 12+9+11,
			// 13+5+14, 12+9+11 and 11+10+11 characters.
			if (!quinielas.isEmpty()) {
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += quinielas;
			}
			if (!pale.isEmpty())
			{
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
				_data += pale;
			}
			if (!tripleta.isEmpty())
			{
				_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += tripleta;
			}
			if (!superPale.isEmpty())
			{
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += superPale;
			}
			// Closes the body sequence opened before the LOTERIAS bar, then draws a full
			// foot-width separator.
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// MontoTotal must be a numeric string; a parse failure is caught below and rethrown
			// with the prefix.
			double amount = Double.parseDouble(obj.getProperty("MontoTotal").toString());
			// The pattern forces two decimals and thousands grouping: 1234.5 becomes "1,234.50",
			// and a value below one has no leading zero (0.5 becomes ".50"). Separators follow the
			// default locale.
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			montos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;

			_data += montos;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			_data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;
			// Three blank rows are fed after the footer text, before the optional cut characters.
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			// The cut characters are added only while the sale screen's cut-paper checkbox is
			// ticked at build time.
			if (FrmPuntoVenta.chkCortaPapel.isSelected()) {
				_data += new String(cutP); // Corta Papel
			}

		}
		catch (Exception e)
		{
			// Only the message of the original exception is kept; no cause is attached, so its
			// type and stack trace are lost.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

		return _data;
	}

	/**
	 * Layout that prints a "Jugada / Monto" column header and lists the plays under each lottery
	 * with a type label such as DIR, SP, PALE or TRIP. Plays of one lottery stay together whatever
	 * their order in Detalle. No margin prefix or barcode is used.
	 */
	private String crearDataMethod1(SoapObject obj, Boolean reimpresion, Boolean visualizar) throws Exception {
		String _data = "";
		Gson converter = new Gson();
		Integer j = 0, k = 0;
		String jugadas = "";
		String montos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
		String[] arrFecha = new String[] {};

		String quinielas = "";
		String pale = "";
		String tripleta = "";
		String superPale = "";

		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try
		{
			jugadas = obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
			}.getType();
			lstJugadas = converter.fromJson(jugadas, listType);

			// Unlike layout 3, a newline leads the stream, ahead of the head sequence.
			_data += Tools.newLine;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			_data = _data.replace("v", "");
			// Linea 1 del recibo
			_data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())
				_data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
				+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			if (!Tools.config.getLineaRecibo3().isEmpty())
				_data += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			if (!Tools.config.getLineaRecibo4().isEmpty())
				_data += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			_data += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			// Date and ticket rows follow the same split and half-width padding rules as layout 3,
			// without the margin prefix.
			arrFecha = (obj.getProperty("FechaStr").toString()).split(" ");

			if (arrFecha.length == 3)
				_data += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
				+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			FrmPuntoVenta.lblLastTicket.setText(obj.getProperty("Id").toString());
			if (!reimpresion) {
				_data += "Ticket: " + obj.getProperty("Id").toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + obj.getProperty("Id").toString()).length())
						+ "S/N: " + obj.getProperty("Codigo").toString() + Tools.newLine;
			}
			if (reimpresion) {
				_data += "Ticket: " + obj.getProperty("Id").toString() + Tools.newLine;
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			_data += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
			// "Jugada   Monto" is 14 characters, so at width 32 the gap is 18 and the row "Jugada
			// " + 18 spaces + "  Monto" is exactly 32 wide.
			_data += "Jugada " + Tools.space(Tools.config.getPrintBodyLineCount() - "Jugada   Monto".toString().length()) + "  Monto"
					+ Tools.newLine;
			for (j = 0; j < lstJugadas.size(); j++)
			{
				// The first play of each new lottery pair triggers the header and the inner loop
				// that prints every play of that pair. Later plays of the same pair are skipped
				// here because their group was already printed.
				if (lstLoterias.indexOf(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString()) < 0)
				{
					if (lstJugadas.get(j).getIdLoteria2() > 0)
					{
						Loteria = lstJugadas.get(j).getLoteria() + " - " + lstJugadas.get(j).getLoteria2();
						// The middle eight dashes make the bar the full body width for even
						// widths: (w/2 - 4) * 2 + 8 = w.
						_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
						if (!visualizar)
							_data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
						// The lottery name is printed with the head sequence; the body sequence is
						// reopened afterwards so the plays below use body settings.
						_data += "SP-> " + Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
						if (!visualizar)
							_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

						lstLoterias.add(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString());
					}
					else
					{
						Loteria = lstJugadas.get(j).getLoteria();
						_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
						if (!visualizar)
							_data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
						_data += Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
						if (!visualizar)
							_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
						lstLoterias.add(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString());
					}

					// Scans the whole list for plays whose two lottery ids equal those of play j,
					// using equals because the ids are boxed Integers. Each lottery group
					// therefore costs a full pass over the list.
					for (k = 0; k < lstJugadas.size(); k++)
					{
						if (lstJugadas.get(j).getIdLoteria().equals(lstJugadas.get(k).getIdLoteria())
								&& lstJugadas.get(j).getIdLoteria2().equals(lstJugadas.get(k).getIdLoteria2()))
						{
							switch (lstJugadas.get(k).getNumero().length())
							{
							// Two-digit plays use the quantity style ("Q (nn)") only when
							// valorPeceta differs from 1; otherwise they print as "  DIR (nn)"
							// with the amount right-aligned.
							case 2:
							/* DIRECTA */
								if (Tools.valorPeceta != 1d) {
									_data += String.valueOf(((int) (lstJugadas.get(k).getMonto() / Tools.config.getValorPeso())))
									+ Tools.space(9 - (String.valueOf(lstJugadas.get(k).getMonto().intValue()).length() + lstJugadas.get(k)
											.getNumero().length()))
											+ "Q (" + lstJugadas.get(k).getNumero() + ") "
											+ Tools.space(Tools.config.getPrintBodyLineCount()
													- (String.valueOf(lstJugadas.get(k).getMonto().intValue()).length()
															+ Tools.space(9 - (String.valueOf(lstJugadas.get(k).getMonto().intValue()).length()
																	+ lstJugadas.get(k).getNumero().length())).length()
																	+ lstJugadas.get(k).getNumero().length()
																	+ Tools.formatMonto(lstJugadas.get(k).getMonto()
																			* Tools.valorPeceta).toString().length()))
																			+ Tools.formatMonto(lstJugadas.get(k).getMonto() * Tools.valorPeceta)
																			+ Tools.newLine;
								} else {
									_data += "  DIR (" + lstJugadas.get(k).getNumero() + ") "
											+ Tools.space(Tools.config.getPrintBodyLineCount() - 9
													- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
													- Tools.formatMonto(lstJugadas.get(k).getMonto()).length())
													+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
								}
								break;
							case 4:
								// The subtracted constants match the literal text around the
								// number: "  SP(" plus ")" is 6 characters, "  PALE(" plus ")" is
								// 8. The amount therefore ends at the body width.
								if (lstJugadas.get(j).getIdLoteria() > 0 && lstJugadas.get(j).getIdLoteria2() > 0)
									_data += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()) + ")"
											+ Tools.space(Tools.config.getPrintBodyLineCount() - 6
													- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
													- Tools.formatMonto(lstJugadas.get(k).getMonto()).length())
													+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
								else
									_data += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()) + ")"
											+ Tools.space(Tools.config.getPrintBodyLineCount() - 8
													- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
													- Tools.formatMonto(lstJugadas.get(k).getMonto()).length())
													+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
								break;
							case 6:
								// "  TRIP(" plus ")" is 8 characters, matching the constant so the
								// amount stays right-aligned.
								_data += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()) + ")"
										+ Tools.space(Tools.config.getPrintBodyLineCount() - 8
												- Tools.getJugadaByGuion(lstJugadas.get(k).getNumero()).length()
												- Tools.formatMonto(lstJugadas.get(k).getMonto()).length())
												+ Tools.formatMonto(lstJugadas.get(k).getMonto()) + Tools.newLine;
								break;
							default:
								break;
							}
						}
					}
				}

			}
			if (!quinielas.isEmpty()) {
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += quinielas;
			}
			if (!pale.isEmpty())
			{
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
				_data += pale;
			}
			if (!tripleta.isEmpty())
			{
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += tripleta;
			}
			if (!superPale.isEmpty())
			{
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += superPale;
			}
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			_data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// The total is formatted as in layout 3, then five blank rows are fed before the
			// optional cut characters.
			double amount = Double.parseDouble(obj.getProperty("MontoTotal").toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			montos += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;

			_data += montos;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			_data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			_data += Tools.config.getPieRecibo() + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;

			if (FrmPuntoVenta.chkCortaPapel.isSelected()) {
				_data += new String(cutP); // Corta Papel
			}

		}
		catch (Exception e)
		{
			// As in the other layouts, only the message text of the failure is carried into the
			// new exception.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

		return _data;
	}

	/**
	 * Layout that lists plays in their Detalle order, without type labels. It adds a lottery
	 * header whenever a new lottery pair first appears and a section title whenever the product
	 * reported by the ticket handler changes from the previous play.
	 */
	private String crearDataMethod2(SoapObject obj, Boolean reimpresion, Boolean visualizar) throws Exception {
		String _data = "";
		Gson converter = new Gson();
		Integer j = 0;
		String jugadas = "",
				montos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
		String[] arrFecha = new String[] {};

		String quinielas = "";
		String pale = "";
		String tripleta = "";
		String superPale = "";

		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try
		{
			jugadas = obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
			}.getType();
			lstJugadas = converter.fromJson(jugadas, listType);

			_data += Tools.newLine;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			_data = _data.replace("v", "");
			// Linea 1 del recibo
			_data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())
				_data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
				+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			if (!Tools.config.getLineaRecibo3().isEmpty())
				_data += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			if (!Tools.config.getLineaRecibo4().isEmpty())
				_data += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			_data += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			arrFecha = (obj.getProperty("FechaStr").toString()).split(" ");

			if (arrFecha.length == 3)
				_data += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
				+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			FrmPuntoVenta.lblLastTicket.setText(obj.getProperty("Id").toString());
			if (!reimpresion) {
				_data += "Ticket: " + obj.getProperty("Id").toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + obj.getProperty("Id").toString()).length())
						+ "S/N: " + obj.getProperty("Codigo").toString() + Tools.newLine;
			}
			if (reimpresion) {
				_data += "Ticket: " + obj.getProperty("Id").toString() + Tools.newLine;
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO"
						+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}

			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// currentProducto starts at 0, so the first play with a nonzero product always gets a
			// section title.
			Integer currentProducto = 0;
			Integer lastProducto = 0;
			for (j = 0; j < lstJugadas.size(); j++)
			{
				if (lstLoterias.indexOf(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString()) < 0)
				{
					if (lstJugadas.get(j).getIdLoteria2() > 0)
					{
						Loteria = lstJugadas.get(j).getLoteria() + " - " + lstJugadas.get(j).getLoteria2();
						_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
						// Lottery names here are not wrapped in head sequences, so they print with
						// the body settings already active.
						_data += "SP-> " + Loteria + Tools.newLine;
						lstLoterias.add(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString());
					}
					else
					{
						Loteria = lstJugadas.get(j).getLoteria();
						_data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
						_data += Loteria + Tools.newLine;
						lstLoterias.add(lstJugadas.get(j).getIdLoteria().toString() + lstJugadas.get(j).getIdLoteria2().toString());
					}
				}

				// The product code is asked of the ticket handler for each play, using its number
				// and both lottery ids. Titles depend on that answer, not on the digit count.
				lastProducto = Tools._unitOfWork.getTicketHandler().getProducto(lstJugadas.get(j).getNumero().toString(), lstJugadas.get(j).getIdLoteria(), lstJugadas.get(j).getIdLoteria2());
				// Encabezado de seccion cuando cambia el producto
				if (lastProducto != currentProducto) {
					// 1 prints QUINIELAS, 2 PALES, 3 SUPER PALE and 4 TRIPLETAS; the named
					// variables only hold the last title text that was built.
					switch (lastProducto)
					{
					case 1:
						quinielas = Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
						_data += quinielas;
						break;
					case 2:
						pale = Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
						_data += pale;
						break;
					case 3:
						superPale = Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
						_data += superPale;
						break;
					case 4:
						tripleta = Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS"
								+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
						_data += tripleta;
						break;
					}

					currentProducto = lastProducto;
				}

				// The row format is chosen by digit count independently of the product title,
				// using the same column arithmetic as layout 3 but without the margin prefix.
				switch (lstJugadas.get(j).getNumero().length())
				{
				case 2:
					_data += String.valueOf(((int) (lstJugadas.get(j).getMonto() / Tools.config.getValorPeso())))
							+ Tools.space(9 - (String.valueOf(lstJugadas.get(j).getMonto().intValue()).length() + lstJugadas.get(j)
									.getNumero().length())) + lstJugadas.get(j).getNumero()
									+ Tools.space(Tools.config.getPrintBodyLineCount()
											- (String.valueOf(lstJugadas.get(j).getMonto().intValue()).length()
													+ Tools.space(9 - (String.valueOf(lstJugadas.get(j).getMonto().intValue()).length()
															+ lstJugadas.get(j).getNumero().length())).length() + lstJugadas.get(j).getNumero()
															.length() + Tools.formatMonto(lstJugadas.get(j).getMonto() * Tools.valorPeceta).toString()
															.length())) + Tools.formatMonto(lstJugadas.get(j).getMonto() * Tools.valorPeceta)
															+ Tools.newLine;
					break;
				case 4:
					// Both branches build identical rows, so a 4-digit play prints the same way
					// whether or not both lottery ids are above zero.
					if (lstJugadas.get(j).getIdLoteria() > 0 && lstJugadas.get(j).getIdLoteria2() > 0)
						_data += Tools.getJugadaByGuion(lstJugadas.get(j).getNumero())
						+ Tools.space(Tools.config.getPrintBodyLineCount()
								- Tools.getJugadaByGuion(lstJugadas.get(j).getNumero()).length()
								- Tools.formatMonto(lstJugadas.get(j).getMonto()).length())
								+ Tools.formatMonto(lstJugadas.get(j).getMonto()) + Tools.newLine;
					else
						_data += Tools.getJugadaByGuion(lstJugadas.get(j).getNumero())
						+ Tools.space(Tools.config.getPrintBodyLineCount()
								- Tools.getJugadaByGuion(lstJugadas.get(j).getNumero()).length()
								- Tools.formatMonto(lstJugadas.get(j).getMonto()).length())
								+ Tools.formatMonto(lstJugadas.get(j).getMonto()) + Tools.newLine;
					break;
				case 6:
					_data += Tools.getJugadaByGuion(lstJugadas.get(j).getNumero())
					+ Tools.space(Tools.config.getPrintBodyLineCount()
							- Tools.getJugadaByGuion(lstJugadas.get(j).getNumero()).length()
							- Tools.formatMonto(lstJugadas.get(j).getMonto()).length())
							+ Tools.formatMonto(lstJugadas.get(j).getMonto()) + Tools.newLine;
					break;
				default:
					break;
				}

			}

			// Closes the body sequence opened after the ticket rows, then the footer, total and
			// five blank rows follow as in layout 1.
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			_data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			double amount = Double.parseDouble(obj.getProperty("MontoTotal").toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			montos += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;

			_data += montos;
			if (!visualizar)
				_data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			_data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			_data += Tools.config.getPieRecibo() + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;
			_data += Tools.Separator(" ") + Tools.newLine;

			if (FrmPuntoVenta.chkCortaPapel.isSelected()) {
				_data += new String(cutP); // Corta Papel
			}

		}
		catch (Exception e)
		{
			// The failure keeps only its message under the "Error Imprimiendo" prefix, matching
			// the other two layouts.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

		return _data;
	}
}
