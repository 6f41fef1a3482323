package tools;
import java.text.DecimalFormat;

import mitarex.Requests.helper.BoletoProductoHelper;
import mitarex.Requests.helper.BoletoResponse;
import mitarex.Requests.helper.BoletoResponseDetail;

public class VentasHelper {

	// Builds the printable text of a lottery ticket from the response and the product helper.
	public static String crearDataMethodForBoleto(BoletoResponse Obj,
			BoletoProductoHelper producto) throws Exception {

		String strData = "";
		String datos = "";
		String[] arrFecha = {};
		String[] arrCodigoBarra = {};

		// This is read before the try, so a failure here escapes without the "Error Imprimiendo"
		// prefix. The cut command is only written at the very end.
		char[] cutP = Tools
				.getCharacterValues(Tools.config.getPrintCutPaper());

		String titulo = "LOTERIA NACIONAL";

		try {
			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintHead()));
			strData += strData.replace("v", "");

			if (!Tools.config.getIndMostrarLogo()) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ Tools.space(
								(Tools.config.getPrintHeadLineCount() - titulo
										.trim().length()) / 2)
						+ titulo.trim() + Tools.newLine;
			}

			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintHeadCancel()));

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo3().trim(),
								"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo4().trim(),
								"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-",
							Tools.config.getPrintFootLineCount() - 1)
					+ Tools.newLine;

			if (!Tools.config.getLineaRecibo1().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ Tools.config.getLineaRecibo1() + Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ Tools.config.getLineaRecibo2() + Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Ticket: " + Obj.getIdSeguro().toString() + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Sorteo Numero: "
					+ Obj.getSorteoNumero().toString()
					+ Tools.newLine;

			arrFecha = Obj.getFechaStr().split(" ");

			// The issue date must split on spaces into exactly three tokens (date, time and a
			// trailing token printed after the time). Otherwise the whole line is left out.
			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1]
						+ " "
						+ arrFecha[2]
						+ Tools.newLine;
			}

			arrFecha = Obj.getSorteoFechaStr().split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Fecha Sorteo: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha Sorteo: " + arrFecha[0]).length())
						+ Tools.newLine;
			}

			// The barcode is printed only when the printer is thermal and the barcode flag is on.
			// Text is centered for it, then reset to left.
			if (Tools.config.getIndPrinterTermico()
					&& Tools.config.getIndImprimeCodigoBarra()) {
				strData += new String(
						Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				// Barcode setup comes from config as several commands separated by '|', each
				// converted to characters on its own. The barcode data is the ticket id's length,
				// a comma, then the id's ASCII form.
				arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

				for (String str : arrCodigoBarra) {
					strData += new String(Tools.getCharacterValues(str));
				}
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ new String(
								Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON
										+ Obj.getIdSeguro().toString().length()
										+ ","
										+ Tools.getASCII(Obj.getIdSeguro()
												.toString()))) + Tools.newLine;

				strData += new String(
						Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			}

			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintBody()));
			strData += new String(
					Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter()) + "SORTEO" + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter()) + producto.getDescripcion() + Tools.newLine;
			strData += new String(
					Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintBodyCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;

			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintBody()));

			// One centered "No." line is printed per ticket detail. An empty list leaves only the
			// body codes and separators.
			for (BoletoResponseDetail item : Obj.getSorteoBoletosDetalle()) {
				strData += new String(
						Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "No. "
						+ item.getBoletoNo().toString()
						+ Tools.newLine;
				strData += new String(
						Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));

			}

			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintBodyCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintFoot()));

			// The amount is parsed from its string form. "#,###.00" prints 1234.5 as "1,234.50"
			// and 0.5 as ".50".
			double amount = Double.parseDouble(Obj.getMonto().toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			strData += new String(
					Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData += datos += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "MONTO TOTAL: $ "
					+ formatter.format(amount).toString()
					+ Tools.newLine;
			strData += new String(
					Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));

			strData += new String(Tools.getCharacterValues(Tools.config
					.getPrintFootCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += new String(
					Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.config.getPieReciboNoTicket() + Tools.newLine;

			strData += new String(
					Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" .") + Tools.newLine;
			strData += new String(cutP);

			return strData;
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}

}
