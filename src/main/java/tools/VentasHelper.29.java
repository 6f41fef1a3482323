package tools;
import mitarex.Requests.helper.RecargaResultHelper;

public class VentasHelper {

	/**
	 * Crea el texto del recibo de activacion de linea nueva (ICC)
	 *
	 * @param Obj
	 * @param compania
	 * @param Paquetico
	 * @return
	 * @throws Exception
	 */
	public static String crearDataRecargaActivacionICC(
			RecargaResultHelper Obj, String compania, String Paquetico)
			throws Exception {

		String strData = "";

		String[] arrFecha = {};

		// This is read outside the try, so a failure here is not wrapped as "Printing Error".
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {

			strData = strData + Tools.newLine;
			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config
							.getPrintHead()));

			strData = strData + strData.replace("v", "");
			// Centers the line with integer division; with a width of 40 and 25 characters, that
			// gives 7 leading spaces.
			strData = strData
					+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1()
							.trim().length()) / 2) + Tools.config.getLineaRecibo1().trim()
					+ Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData = strData
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2()
								.trim().length()) / 2) + Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;
			}

			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config
							.getPrintHeadCancel()));

			strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
					+ Tools.newLine;

			arrFecha = Obj.getFechaStr().toString().split(" ");
			// The date line is printed only when the date string splits into exactly three
			// space-separated parts; otherwise it is left out.
			if (arrFecha.length == 3) {
				// Pads so "Hora:" starts at half the footer width; with a width of 40 and a
				// 17-character date label, that is 20 - 17 = 3 spaces.
				strData = strData
						+ "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2]
						+ Tools.newLine;
			}

			strData = strData
					+ "Id: "
					+ Obj.getId().toString()
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
							- ("Id: " + Obj.getId().toString()).length())
					+ "Proveedor :" + compania.toUpperCase() + Tools.newLine;

			strData = strData + "S/N: " + Obj.getCodigo().toString()
					+ Tools.newLine;

			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config
							.getPrintBody()));

			// The title is 22 characters, so each side gets half the body width minus 11; with a
			// width of 40 that is 9 + 22 + 9 = 40.
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 11)
					+ "ACTIVACION LINEA NUEVA"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 11)
					+ Tools.newLine;

			strData = strData + "Telefono : " + Obj.getNumero().toString()
					+ Tools.newLine;

			strData = strData
					+ "Monto   : "
					+ Tools.formarNumber(Obj.getValor().toString().toString())
					+ Tools.newLine;

			if (!Paquetico.isEmpty()) {
				strData = strData + Paquetico + Tools.newLine;
			}

			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config
							.getPrintBodyCancel()));

			strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
					+ Tools.newLine;
			strData = strData + Tools.config.getPieReciboNoTicket() + Tools.newLine;

			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;

			strData = strData + (new String(cutP));

		} catch (Exception e) {
			// The original exception is not kept as the cause, only its message.
			throw new Exception("Printing Error " + e.getMessage());
		}

		return strData;
	}

}
