package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.Dimension;
import java.awt.Point;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import mitarex.Requests.helper.BoletoProductoHelper;
import mitarex.Requests.helper.BoletoResponse;
import mitarex.Requests.helper.BoletoResponseDetail;
import mitarex.Requests.helper.PolizaHelper;
import mitarex.Requests.helper.RecargaResultHelper;
import mitarex.Requests.helper.VentaSegurosCondicionesParticulareHelper;
import mitarex.logic.com.LoteriaProductos;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.Configuracion;
import mitarex.negocio.com.JugadaBillete;
import mitarex.negocio.com.JugadaBilleteGanamas;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.pantallas.com.FrmCuadre;
import mitarex.pantallas.com.FrmEntregarCuadre;
import mitarex.pantallas.com.FrmEntregarCuadreWF2Cajera;
import mitarex.pantallas.com.FrmEntregarCuadreWF2Custodio;
import mitarex.pantallas.com.FrmReporteAdmResumenDia;
import mitarex.pantallas.com.FrmReporteAdmResumenDiaActual;
import mitarex.pantallas.com.FrmReporteDetalleTicket;
import mitarex.pantallas.com.FrmReporteDetalleTicketLTN;
import mitarex.pantallas.com.FrmReporteResumen;
import mitarex.pantallas.com.FrmVisorHTML;
import mitarex.pantallas.com.JPnlDepositoJuegoVirtual;
import mitarex.pantallas.com.JPnlManejoSeguro;
import mitarex.pantallas.com.JPnlRetiroJuegoVirtual;
import mitarex.pantallas.com.JPnlVentaBoletos;
import mitarex.pantallas.com.JPnlVisorLoterias;
import mitarex.pantallas.com.JPnlVisorPaqueticosRecargas;
import mitarex.pantallas.com.JPnlVisorProductoRecargas;
import mitarex.pantallas.com.JPnlVisorProductoSeguros;
import mitarex.pantallas.com.frmReporteTicketPendPago;
import mitarex.pantallas.com.frmReporteTicketPendPagoLTN;
import org.ksoap2.serialization.SoapObject;

public class VentasHelper  {
	/**
	 * One shared instance serves the product lookups of every call.
	 */
	static UnitOfWork _unitOfWork = new UnitOfWork();

    /**
     * Builds the receipt text from a SOAP transaction with the properties Detalle (a JSON list of
     * JugadaGeneric), FechaStr, Id, Codigo and MontoTotal. isVisualizar leaves out every printer
     * control sequence for on-screen preview, isReimpresion swaps the ticket/S/N line for a
     * REIMPRESO banner, and corta appends the paper-cut sequence.
     */
    public static String crearDataMethod2_V1(SoapObject Transaccion, Boolean isReimpresion, Boolean isVisualizar, Boolean corta)
            throws Exception {
        String strData = "";
        Gson gson = new Gson();
        Integer i = 0;
        String jsonJugadas= "", jsonDatos = "";
        ArrayList<JugadaGeneric> Lst= new ArrayList<JugadaGeneric>();
        String strLoteria = "";
        ArrayList<String> Lst_loterias = new ArrayList<String>();
        String[] arrFecha = {};
        // This is read before the try block, so a failure here is not wrapped with the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            jsonJugadas = Transaccion.getProperty("Detalle").toString();
            Type type = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            Lst = gson.fromJson(jsonJugadas, type);

            // DATOS del Sistema
            strData += Tools.newLine;
            if (!isVisualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            strData = strData.replace("v", "");
            // Centers with (width - length) / 2 leading spaces using integer division, e.g. width
            // 32 and a 20-character line gives 6 spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
                    + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty())
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
                        + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            if (!isVisualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

            if (!Tools.config.getLineaRecibo3().isEmpty())
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if (!Tools.config.getLineaRecibo4().isEmpty())
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Tools.Separator( "-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            // TRANSACCION
            arrFecha = Transaccion.getProperty("FechaStr").toString().split(" ");
            // FechaStr must split into exactly three space-separated parts (date, time and
            // suffix), otherwise no date line is printed.
            if (arrFecha.length == 3)
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2)
                                - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            if (!isReimpresion)
                strData += "Ticket: " + Transaccion.getProperty("Id").toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2)
                                - ("Ticket: " + Transaccion.getProperty("Id").toString()).length()) + "S/N: "
                        + Transaccion.getProperty("Codigo").toString() + Tools.newLine;

            // REIMPRESION
            if (isReimpresion) {
                strData += "Ticket: "+ Transaccion.getProperty("Id").toString()  +  Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // The banner is width/2-5 dashes on each side of the 9-character word, e.g.
                // 11+9+11 = 31 for a width of 32.
                strData += Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO"
                        + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // JUGADAS
            if (!isVisualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

            // LINEAS DE LAS JUGADAS
            Integer idProducto = 0, _tempProducto = 0;

            for (i = 0; i < Lst.size(); i++) {
                // The key joins both lottery ids as strings, so each lottery or lottery pair gets
                // its heading only the first time it appears in the list.
                if (Lst_loterias.indexOf(Lst.get(i).getIdLoteria().toString() + Lst.get(i).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a combined play, printed as "SP-> first
                    // - second".
                    if (Lst.get(i).getIdLoteria2() > 0) {
                        strLoteria = Lst.get(i).getLoteria() + " - " + Lst.get(i).getLoteria2();
                        // The two runs of width/2-4 plus eight dashes fill the line when the width
                        // is even, e.g. 12+8+12 = 32.
                        strData += Tools.Separator( "-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------"
                                + Tools.Separator( "-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        strData += "SP" + "-> " + strLoteria + Tools.newLine;
                        Lst_loterias.add(Lst.get(i).getIdLoteria().toString() + Lst.get(i).getIdLoteria2().toString());
                    } else {
                        strLoteria = Lst.get(i).getLoteria();
                        strData += Tools.Separator( "-",Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------"
                                + Tools.Separator("-",Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        strData += strLoteria + Tools.newLine;
                        Lst_loterias.add(Lst.get(i).getIdLoteria().toString() + Lst.get(i).getIdLoteria2().toString());
                    }
                }
                // The product heading prints only when the product differs from the previous play,
                // so plays of one product should arrive together.
                idProducto = _unitOfWork.getTicketHandler().getProducto(Lst.get(i).getNumero().toString(), Lst.get(i).getIdLoteria(), Lst.get(i).getIdLoteria2());
                if (idProducto!=_tempProducto)
                    switch (idProducto) {
                        case 1:
                            strData += Tools.Separator( "-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                    + "QUINIELAS"
                                    + Tools.Separator( "-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                            break;
                        case 2:
                            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                            break;
                        case 3:
                            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                            break;
                        case 4:
                            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                            break;
                    }
                _tempProducto = idProducto;
                // Layout depends on the number's length (2, 4 or 6 characters), and any other
                // length prints nothing for that play.
                switch (Lst.get(i).getNumero().length()) {
                    case 2:
                            // The number is right-aligned within 9 columns after the amount, and
                            // the scaled amount is pushed to the end of the body line.
                            strData += String.valueOf((int) (Lst.get(i).getMonto() / Tools.config.getValorPeso()))
                                    + Tools.space(9-(String.valueOf(Lst.get(i).getMonto().intValue()).length() + Lst.get(i).getNumero().length()))
                                    + Lst.get(i).getNumero()
                                    + Tools.space((Tools.config.getPrintBodyLineCount()
                                        - (String.valueOf(Lst.get(i).getMonto().intValue()).length()
                                            +Tools.space(9-(String.valueOf(Lst.get(i).getMonto().intValue()).length() + Lst.get(i).getNumero().length())).length()
                                            + Lst.get(i).getNumero().length() + Tools.formatMonto(Lst.get(i).getMonto() * Tools.valorPeceta).toString().length())));
                            strData += Tools.formatMonto(Lst.get(i).getMonto() * Tools.valorPeceta) + Tools.newLine;
                        break;
                    case 4:
                            if (Lst.get(i).getIdLoteria() > 0 && Lst.get(i).getIdLoteria2() > 0)
                                strData += Tools.getJugadaByGuion(Lst.get(i).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(Lst.get(i).getNumero()).length()
                                            - Tools.formatMonto(Lst.get(i).getMonto()).length()) + Tools.formatMonto(Lst.get(i).getMonto()) + Tools.newLine;
                             else
                                strData += Tools.getJugadaByGuion(Lst.get(i).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(Lst.get(i).getNumero()).length()
                                        - Tools.formatMonto(Lst.get(i).getMonto()).length()) + Tools.formatMonto(Lst.get(i).getMonto()) + Tools.newLine;
                        break;
                    case 6:
                        strData += Tools.getJugadaByGuion(Lst.get(i).getNumero())
                                + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(Lst.get(i).getNumero()).length()
                                        - Tools.formatMonto(Lst.get(i).getMonto()).length())
                                + Tools.formatMonto(Lst.get(i).getMonto()) + Tools.newLine;
                        break;
                }
            }
            if (!isVisualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            // This separator uses the full footer width, while the header separator uses width -
            // 1.
            strData += Tools.Separator( "-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            // PIE DE LA TRANSACCION
            if (!isVisualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

            // FORMATO DE LOS DATOS DEL RECIBO
            Double valor =  Double.parseDouble(Transaccion.getProperty("MontoTotal").toString());
            // With this pattern 1234.5 prints as "1,234.50", and 0.5 prints as ".50" because no
            // integer digit is required. Separators follow the default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            jsonDatos+="MONTO TOTAL: $ " + formatter.format(valor).toString() + Tools.newLine;
            strData += jsonDatos;
            if (!isVisualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            strData += Tools.Separator( "-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // Five blank lines follow the footer ahead of the optional cut sequence.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            if ( corta)
               strData += new String(cutP);
            return strData;
        } catch (Exception ex) {
            // Every failure comes back as a plain Exception carrying only the prefixed message, so
            // the original type and cause are dropped.
            throw new Exception("Error Imprimiendo " + ex.getMessage());
        }
    }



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
			strData = strData.replace("v", "");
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
						strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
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


	/**
	 * Builds the ticket text for one sale from the SOAP result. Reimpresion swaps the ticket and
	 * S/N block for a short "REIMPRESO" banner. visualizar leaves out every printer control
	 * sequence so only plain text remains. cortaPapel appends the paper cut sequence. Any failure
	 * is rethrown as a plain Exception whose message is "Error Imprimiendo " plus the original
	 * message.
	 */
	public static String crearDataMethod6_V1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar,Boolean cortaPapel) throws Exception {
		String strData = "";
		Gson ObjConvert=new Gson();
		Integer idx=0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria ="";
		ArrayList<String> lstLoterias=new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada=new ArrayList<String>();
		String[] arrFecha=new String[]{};
		String[] arrFecha2=new String[]{};
		String[] arrCodigoBarra=new String[]{};
		String quinielas="";
		String pale="";
		String tripleta="";
		String superPale="";
		// Decoded up front but appended only at the very end, and only when cortaPapel is set.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		LoteriaHelper helperLoteria=new LoteriaHelper();
		LoteriaHelper helperLoteria2=new LoteriaHelper();
		
		try
		{		
			
			jugadas=Obj.getProperty("Detalle").toString();

		    Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			// Detalle holds a JSON array of JugadaGeneric. The TypeToken is needed because the
			// generic list type is erased at runtime. Malformed JSON throws, and the whole ticket
			// fails through the outer catch.
			lstJugadas =ObjConvert.fromJson(jugadas, listType);	
			
			// Control sequences are only added when printing. Every later visualizar check follows
			// the same rule.
			if (!visualizar) {
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			
			strData =strData.replace("v", "");
			
			if(!Tools.config.getIndMostrarLogo())
			{	
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())  + Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)  + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}		

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			
			if (!Tools.config.getLineaRecibo3().isEmpty()) { strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;  }
			if (!Tools.config.getLineaRecibo4().isEmpty()) { strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)  + Tools.newLine;  }
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())  { strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine; }
			// FechaStr must split into exactly three tokens: date, time and a suffix. Any other
			// shape silently drops the date line.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");			
			if (arrFecha.length == 3) {
				// Pads so "Hora:" starts at half the foot width. A 15-character "Fecha: ..." label
				// at width 32 gets 1 space.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount()/2-("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine; 
			}

			if (!Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space(Tools.config.getPrintFootLineCount()/2-("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;	
				// HacAutorizacion is optional. Any exception while reading it is swallowed and the
				// line is skipped.
				try
				{
					if (!Tools.getString(Obj.getProperty("HacAutorizacion").toString()).trim().isEmpty())
					{  strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Hacienda Auth: " + Obj.getProperty("HacAutorizacion").toString() + Tools.newLine; }
				}
				catch (Exception e) {}

				//------- Codigo Barra
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
					// The pipe is escaped as "[|]" because a bare "|" is regex alternation and
					// would split between every character.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for (String str : arrCodigoBarra)
					{
						strData += new String(Tools.getCharacterValues(str));
					}

					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10)
					{
						// The barcode command is given the Codigo length followed by its ASCII
						// codes.
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
					}
					else if (Tools.config.getIdPrinter() == 5)
					{
						strData += new String(Tools.getCharacterValues("27,98,52"));
						strData += new String(Tools.getCharacterValues("27,98,50"));
						strData += new String(Tools.getCharacterValues("27,98,49"));
						strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
					}
		        }
			}
			
			if (Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				// With a body width of 32, this prints 11 dashes, "REIMPRESO" and 11 dashes, 31
				// characters in all.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			
			if (!Reimpresion) {
				try
				{
					// CodigoAuth is used only when it is longer than one character after trimming.
					// Otherwise, or on any exception, Codigo is printed.
					if (!Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().isEmpty() && Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().length() > 1)
					{   
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N: " + Obj.getProperty("CodigoAuth").toString() + Tools.newLine;
					}
					else
					{
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
					}
				}
				catch (Exception ex)
				{
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
				}
			}

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			}
			
			// Plays are walked in their received order. A lottery header is written only the first
			// time its IdLoteria+IdLoteria2 string key appears.
			for(idx=0; idx<lstJugadas.size(); idx++){				
				// one lottery header per lottery pair
				if(lstLoterias.indexOf(lstJugadas.get(idx).getIdLoteria().toString()+lstJugadas.get(idx).getIdLoteria2().toString())<0){
					// A positive IdLoteria2 means a pair of lotteries, which gets two draw lines.
					// Each FechaSorteo must split into at least three space-separated tokens, or
					// indexes 1 and 2 throw and the ticket fails.
					if (lstJugadas.get(idx).getIdLoteria2().intValue() > 0 ) 
					{
						Loteria=(lstJugadas.get(idx).getLoteria()+" - "+lstJugadas.get(idx).getLoteria2());
						helperLoteria=Tools.getLoteria(lstJugadas.get(idx).getIdLoteria());										
						arrFecha=helperLoteria.getFechaSorteo().toString().split(" ");
						
						helperLoteria2=Tools.getLoteria(lstJugadas.get(idx).getIdLoteria2());										
						arrFecha2=helperLoteria2.getFechaSorteo().toString().split(" ");
			   			String lineaLoteria = "Loterias SP-> "+Loteria.toUpperCase() ;  

			   			if (!visualizar) {
			   				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			   			}
			   			
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				   		}
						
						// Only the lottery name line is printed between PrintBody and
						// PrintBodyCancel. The separators and draw lines around it are not.
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+lineaLoteria+Tools.newLine;

						if (!visualizar) { 
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				   		}
						
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No. "+helperLoteria.getSorteoNumero().toString()+" - Hora Sorteo "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;	
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No. "+helperLoteria2.getSorteoNumero().toString()+" - Hora Sorteo "+arrFecha2[1]+" "+arrFecha2[2]+Tools.newLine;

						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString()+lstJugadas.get(idx).getIdLoteria2().toString());
					}
					else
					{
						Loteria=lstJugadas.get(idx).getLoteria();
						helperLoteria=Tools.getLoteria(lstJugadas.get(idx).getIdLoteria());										
						arrFecha=helperLoteria.getFechaSorteo().toString().split(" ");
						
			   			String lineaLoteria = "Loteria "+Loteria.toUpperCase() ;  

						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				   		}

						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				   		}
						
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+lineaLoteria+Tools.newLine;

						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				   		}
						
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No. "+helperLoteria.getSorteoNumero().toString()+" - Hora Sorteo "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;									
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
						
						if (!visualizar) {
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				   		}
						
						lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString()+lstJugadas.get(idx).getIdLoteria2().toString());
					}
				}
				
				// The Numero+SuperPale key is printed once. A later play with the same key adds no
				// line and no amount.
				if(lstLoteriasInsertada.indexOf(lstJugadas.get(idx).getNumero().toString()+lstJugadas.get(idx).getSuperPale())<0){
					lstLoteriasInsertada.add(lstJugadas.get(idx).getNumero().toString()+lstJugadas.get(idx).getSuperPale());
					
					// The length of Numero picks the section: 2 is quiniela, 4 is pale or super
					// pale, 6 is tripleta. Any other length is never printed.
					switch (lstJugadas.get(idx).getNumero().length()) {
					case 2:
						// The left column is Monto divided by ValorPeso, truncated. The padding
						// uses the undivided Monto. For example, Monto 5 and Numero "23" give
						// space(9 - (1 + 2)) = 6 spaces. The right column is Monto * valorPeceta.
						quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				        + String.valueOf(Double.valueOf(lstJugadas.get(idx).getMonto()/Tools.config.getValorPeso()).intValue()) 
					    + Tools.space(9 - (String.valueOf(lstJugadas.get(idx).getMonto().intValue()).length() + lstJugadas.get(idx).getNumero().length()))
						+ lstJugadas.get(idx).getNumero() 
						+ Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(idx).getMonto().intValue()).length()+Tools.space(9 - (String.valueOf(lstJugadas.get(idx).getMonto().intValue()).length() + lstJugadas.get(idx).getNumero().length())).length()+ lstJugadas.get(idx).getNumero().length()+Tools.formatMonto(lstJugadas.get(idx).getMonto() * Tools.valorPeceta).toString().length())) 
						+ Tools.formatMonto(lstJugadas.get(idx).getMonto() * Tools.valorPeceta)
						+ Tools.newLine;
						break;
					case 4:
						// Super pale needs both lottery ids positive. Otherwise the play goes to
						// pales.
						if (lstJugadas.get(idx).getIdLoteria().intValue() > 0 && lstJugadas.get(idx).getIdLoteria2().intValue() > 0)
						{
							superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero())
							+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(idx).getMonto()).length())
							+ Tools.formatMonto(lstJugadas.get(idx).getMonto())
							+ Tools.newLine;
						}
						else
						{
							pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero())
							+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(idx).getMonto()).length())
							+ Tools.formatMonto(lstJugadas.get(idx).getMonto())
							+ Tools.newLine;
						}
						
						break;
					case 6:
						tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero())
						+ Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(idx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(idx).getMonto()).length())
						+ Tools.formatMonto(lstJugadas.get(idx).getMonto())
						+ Tools.newLine;
						break;
					}
				}
			}
			// Sections always print in the order quinielas, pales, tripletas, super pale, whatever
			// the play order. With a body width of 32, each banner comes to 32 characters:
			// QUINIELAS is 12+9+11, PALES is 13+5+14, SUPER PALE is 11+10+11.
			if (!quinielas.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) 
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ "QUINIELAS"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) 
					+Tools.newLine;

				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= quinielas;
			}
			if (!pale.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) 
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3)
					+ "PALES"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2)
					+Tools.newLine;

				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= pale;
			}
			if (!tripleta.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) 
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ "TRIPLETAS"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
					+Tools.newLine;
				
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= tripleta;
			}
			if (!superPale.isEmpty())
			{
				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
		   		}
				
				strData+= Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
					+ "SUPER PALE"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
					+Tools.newLine;

				if (!visualizar) {
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
		   		}
				
				strData+= superPale;
			}
			if (!visualizar) {
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
	   		}
				
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;

			if (!visualizar) {
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
	   		}
				
			// A non-numeric MontoTotal throws here and fails the whole ticket.
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // Symbols follow the default locale. With the usual symbols, 1234.5 prints as
            // "1,234.50", and 0.5 prints as ".50" because "#" adds no leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

    		strData += (datos+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"MONTO TOTAL: $ "+formatter.format(amount).toString() + Tools.newLine);
			
			if (!visualizar) {
				strData +=new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
	   		}
			
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine;
			
			// LDomAutorizacion is optional. Exceptions are swallowed and the line is skipped.
			try {
				if (!Tools.getString(Obj.getProperty("LDomAutorizacion").toString()).trim().isEmpty())
				{ 
					strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"No. : "+ Obj.getProperty("LDomAutorizacion").toString() + Tools.newLine;
				}
			}
			catch (Exception ex) {}	
			
			try {
				// Printed only when MontoAcumulado parses to a value above zero. A parse failure
				// just omits the line.
				if (!Tools.getString(Obj.getProperty("MontoAcumulado").toString()).trim().isEmpty() && Double.parseDouble(Tools.getString(Obj.getProperty("MontoAcumulado").toString()).trim()) > 0) {
					strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Acumulado de Hoy: "+ Tools.formarNumber(Obj.getProperty("MontoAcumulado").toString()) + Tools.newLine;
				}
			}
			catch (Exception ex) {}	
			
			// These filler lines come before the cut sequence, so the cut falls after them.
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo()+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" .")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			
			if (cortaPapel) {
				strData += new String(cutP);//corte
			}
			
			return strData;
		}
		catch(Exception e)
		{
			throw new Exception("Error Imprimiendo "+e.getMessage());
		}
	}

	/*
	 * Builds the plain-text ticket that is sent to the printer or shown on screen.
	 */


    /**
     * Obj must carry Detalle (a JSON array of JugadaGeneric), FechaStr, Id, Codigo and MontoTotal.
     * Reimpresion swaps the S/N line for a REIMPRESO banner. When visualizar is true the printer
     * control sequences are left out. cortaPapel appends the cut sequence. Any failure is rethrown
     * as a plain Exception, prefixed with "Error Imprimiendo ".
     */
    public static String crearDataMethod1_V1(SoapObject Obj, Boolean Reimpresion,
                                             Boolean visualizar, Boolean cortaPapel) throws Exception {

        String _sStr = "";
        Gson ObjConvert = new Gson();
        Integer idx = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<JugadaGeneric> lstJuegosLoterias = new ArrayList<JugadaGeneric>();
        String[] arrFecha = new String[0];
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        // The cut sequence is read here even when cortaPapel is false.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer jdx = 0;
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            _sStr += Tools.newLine;
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            _sStr = _sStr.replace("v", "");
            // Integer division centres the line. A width of 32 and an 11-character line give 10
            // leading spaces.
            _sStr += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                _sStr += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                _sStr += Tools.Center(Tools.config.getLineaRecibo3().trim(), "",Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
             if (!Tools.config.getLineaRecibo4().isEmpty()) {
                _sStr += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
             }


            _sStr += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            // FechaStr must split on spaces into exactly three parts, otherwise the date and time
            // line is left out entirely.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                // The date part is padded to half the footer width so "Hora:" starts mid-line. For
                // example, a width of 40 and a 17-character "Fecha: ..." give 3 spaces.
                _sStr += "Fecha: " + arrFecha[0]+
                        Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length() )
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // Only original prints show the S/N code.
            if (!Reimpresion) {
                _sStr += "Ticket: " + Obj.getProperty("Id").toString() +
                        Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                        + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }

            if (Reimpresion) {
                _sStr += "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Nine characters of "REIMPRESO" sit between two runs of (width/2 - 5) dashes. For
                // example, a width of 32 gives 11 + 9 + 11 = 31 characters.
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + "REIMPRESO" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            _sStr += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            _sStr += "Jugada " + Tools.space(Tools.config.getPrintBodyLineCount() - ("Jugada   Monto").toString().length()) + "  Monto" + Tools.newLine;

            // Group the plays by lottery (or lottery pair for super pale), printing each group once
            for (idx = 0; idx < lstJugadas.size(); idx++) {
                // The key is IdLoteria followed by IdLoteria2 as text. Each key gets its header
                // only once, in order of first appearance. The inner loop then prints every play
                // with the same pair of ids, so plays come out grouped by lottery rather than in
                // Detalle order.
                if (lstLoterias.indexOf(lstJugadas.get(idx).getIdLoteria().toString() + lstJugadas.get(idx).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a super pale group, which gets the
                    // "SP->" prefix.
                    if (lstJugadas.get(idx).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(idx).getLoteria() + " - " + lstJugadas.get(idx).getLoteria2();
                        // This gives (width/2 - 4) + 8 + (width/2 - 4) dashes, which is exactly 32
                        // for a width of 32.
                        _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "--------" +
                                Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        _sStr += "SP-> " + Loteria +
                                new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString() + lstJugadas.get(idx).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(idx).getLoteria();

                        _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "--------" +
                                Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        _sStr += Loteria +
                                new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        lstLoterias.add(lstJugadas.get(idx).getIdLoteria().toString() + lstJugadas.get(idx).getIdLoteria2().toString());
                    }
                    for (jdx = 0; jdx < lstJugadas.size(); jdx++) {
                        if (lstJugadas.get(idx).getIdLoteria().equals(lstJugadas.get(jdx).getIdLoteria()) &&
                                lstJugadas.get(idx).getIdLoteria2().equals(lstJugadas.get(jdx).getIdLoteria2())) {
                            // The play type comes from the length of Numero: 2 is a single number,
                            // 4 is a pale or super pale, and 6 is a tripleta. Any other length
                            // prints nothing.
                            switch (lstJugadas.get(jdx).getNumero().length()) {
                                case 2:
                                    if (Tools.valorPeceta == 1) {
                                        // The 9 counts the fixed characters "  DIR (" and ") " so
                                        // the amount ends at the body width.
                                        _sStr += "  DIR (" + lstJugadas.get(jdx).getNumero() +
                                                ") " +
                                                Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) +
                                                Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;
                                    } else {
                                        // This branch prints Monto divided by getValorPeso as a
                                        // whole number. The amount column shows Monto times
                                        // valorPeceta.
                                        _sStr += String.valueOf((int) (lstJugadas.get(jdx).getMonto() / Tools.config.getValorPeso())) +
                                                Tools.space(9 - (String.valueOf(lstJugadas.get(jdx).getMonto().intValue()).length() + lstJugadas.get(jdx).getNumero().length())) +
                                                "Q (" + lstJugadas.get(jdx).getNumero() + ") " +
                                                Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(jdx).getMonto().intValue()).length() +
                                                                Tools.space(9 - (String.valueOf(lstJugadas.get(jdx).getMonto().intValue()).length() + lstJugadas.get(jdx).getNumero().length())).length() +
                                                                lstJugadas.get(jdx).getNumero().length() + Tools.formatMonto(lstJugadas.get(jdx).getMonto() * Tools.valorPeceta).toString().length()
                                                )
                                        ) + Tools.formatMonto(lstJugadas.get(jdx).getMonto() * Tools.valorPeceta) + Tools.newLine;
                                    }
                                    break;
                                case 4:
                                    // Pale and super pale share the 4-digit form and are told
                                    // apart only by both lottery ids being set. The 6 is the width
                                    // of "  SP(" plus ")", and the 8 in the next branch is the
                                    // width of "  PALE(" plus ")". This keeps amounts
                                    // right-aligned.
                                    if (lstJugadas.get(idx).getIdLoteria() > 0 && lstJugadas.get(idx).getIdLoteria2() > 0) {
                                        _sStr += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;
                                    } else {
                                        _sStr += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;

                                    }
                                    break;

                                case 6:
                                    // The 8 is the width of "  TRIP(" plus ")".
                                    _sStr += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(jdx).getNumero()).length() - Tools.formatMonto(lstJugadas.get(jdx).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(jdx).getMonto()) + Tools.newLine;

                                    break;
                                default:
                                    break;
                            }


                        }
                    }
                }

            }
            if (!quinielas.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "QUINIELAS" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;
                _sStr += quinielas;
            }

            if (!pale.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-3) + "PALES" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-2) + Tools.newLine;

                _sStr += pale;
            }

            if (!tripleta.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-4) + "TRIPLETAS" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;

                _sStr += tripleta;
            }

            if (!superPale.isEmpty()) {
                _sStr += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + "SUPER PALE" +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2)-5) + Tools.newLine;

                _sStr += superPale;
            }

            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            _sStr += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            // The total is parsed as a double, and "#,###.00" always shows two decimals. For
            // example, 1234.5 becomes "1,234.50" and 0.5 becomes ".50". Grouping and decimal
            // symbols follow the default locale.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            String cantidad = formatter.format(amount);
            datos += "MONTO TOTAL: $ " + cantidad.toString() + Tools.newLine;
            _sStr += datos;
            if (!visualizar) {
                _sStr += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            _sStr += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            _sStr += Tools.config.getPieRecibo() + Tools.newLine;
            // Blank lines follow the footer, ahead of the optional cut sequence.
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            _sStr += Tools.Separator(" ") + Tools.newLine;
            if(cortaPapel){
                _sStr += new String(cutP);
            }

            return _sStr;
        }catch (Exception Ex){
            throw new Exception("Error Imprimiendo "+Ex.getMessage());
        }
    }



    /**
     * Builds the whole receipt for one ticket as a single string. Printer control sequences from
     * config are added only when visualizar is false. The Boolean flags are unboxed, so a null
     * flag fails with an exception.
     */
    public static String crearDataMethod2_V2(TicketResultHelper ticket,
            Boolean reprint, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Integer index = 0;
        String datos = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

        String Loteria = "";

        ArrayList<String> lstLoterias = new ArrayList<String>();

        String[] arrFecha = new String[0];

        // This runs before the try block, so a failure here is not wrapped with the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(
                Tools.config.getPrintCutPaper());

        try {

            lstJugadas = ticket.getDetalleJugada();

            strData += Tools.newLine;
            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintHead()));
            }

            strData = strData.replace("v", "");

            // Centers the line over the header width using half the spare columns, with integer
            // division. Width 32 gives 6 spaces for a 20-character line and 5 for a 21-character
            // one.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() -
                    Tools.config.getLineaRecibo1().trim().length()) / 2) +
                    Tools.config.getLineaRecibo1().trim() + Tools.newLine;

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() -
                        Tools.config.getLineaRecibo2().trim().length()) / 2) +
                        Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),
                        "", (Tools.config.getPrintFootLineCount() - 1))
                        + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),
                        "", (Tools.config.getPrintFootLineCount() - 1))
                        + Tools.newLine;
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
                    + Tools.newLine;

            // The date string is split on single spaces. If it does not yield exactly three parts,
            // the date line is left out.
            arrFecha = ticket.getFechaStr().toString().split(" ");

            // date, time and am/pm marker separated by spaces
            if (arrFecha.length == 3) {
                // Pads so "Hora:" starts at half the footer width. For example, width 40 and
                // "Fecha: " plus a 10-character date (17 characters) give 3 spaces.
                strData += "Fecha: "
                        + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2)
                                - new StringBuilder()
                                .append("Fecha: ")
                                .append(arrFecha[0])
                                .toString()
                                .length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;
            }

            // An original print shows the serial code. A reprint shows only the id, followed by
            // the REIMPRESO banner.
            if (reprint == false) {
                strData += "Ticket: "
                        + ticket.getId().toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2)
                                - new StringBuilder()
                                        .append("Ticket: ")
                                        .append(ticket.getId().toString())
                                        .toString().length()) + "S/N: "
                        + ticket.getCodigo().toString() + Tools.newLine;
            }

            if (reprint == true) {
                strData += "Ticket: " + ticket.getId().toString()
                        + Tools.newLine;

                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBody()));

                strData += Tools
                        .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                        + "REIMPRESO"
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                        + Tools.newLine;

                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBodyCancel()));
            }

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBody()));
            }

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            // A lottery header is printed only the first time a pair of lottery ids appears, so
            // plays of one pair that are not next to each other share one header. The key joins
            // both ids as text with no separator, so ids 1 and 23 and ids 12 and 3 both give "123"
            // and share a header.
            for (index = 0; index < lstJugadas.size(); index++) {
                if (lstLoterias.indexOf((lstJugadas
                        .get(index).getIdLoteria().toString())
                        + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {

                    // A second lottery id above zero marks a combined play, printed as "SP-> first
                    // - second".
                    if (lstJugadas.get(index).getIdLoteria2() > 0) {
                        Loteria = lstJugadas
                                .get(index)
                                .getLoteria()
                                + " - "
                                + lstJugadas.get(index).getLoteria2();

                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "--------"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + Tools.newLine;
                        strData += "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas
                                .get(index)
                                .getIdLoteria()
                                .toString()
                                + lstJugadas.get(index).getIdLoteria2()
                                        .toString());

                    } else {
                        Loteria = lstJugadas
                                .get(index)
                                .getLoteria();

                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "--------"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas
                                .get(index)
                                .getIdLoteria()
                                .toString()
                                + lstJugadas.get(index).getIdLoteria2()
                                        .toString());
                    }

                }

                // A product banner is printed whenever the product differs from the previous
                // play's, so list order decides how often it repeats. Products other than 1 to 4
                // still update currentProducto but print no banner.
                lastProducto = _unitOfWork.getTicketHandler()
                        .getProducto(lstJugadas.get(index).getNumero()
                                .toString(),
                                lstJugadas.get(index).getIdLoteria(),
                                lstJugadas.get(index).getIdLoteria2());

                if (lastProducto != currentProducto) {
                    switch (lastProducto) {
                    case 1:
                        // Dash counts differ per label so the banner spans the body width. With
                        // width 32, QUINIELAS gives 12 + 9 + 11, PALES gives 13 + 5 + 14, and
                        // SUPER PALE gives 11 + 10 + 11, each 32 in total.
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "QUINIELAS"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + Tools.newLine;
                        break;

                    case 2:
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3)
                                + "PALES"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 2)
                                + Tools.newLine;
                        break;

                    case 3:
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + "SUPER PALE"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + Tools.newLine;
                        break;

                    case 4:
                        strData += Tools
                                .Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                + "TRIPLETAS"
                                + Tools.Separator("-",
                                        (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                + Tools.newLine;
                        break;

                    default:
                        break;
                    }

                    currentProducto = lastProducto;
                }

                // The length of the number picks the layout: 2, 4 or 6 digits. Any other length
                // prints no line for the play, though its lottery and product headers may already
                // have been added.
                switch (lstJugadas.get(index).getNumero().length()) {
                case 2:
                    // The number is padded so the digits of the amount's integer part plus the
                    // number fill 9 columns. For example, amount 25 and number "07" get 5 spaces.
                    // The amount times valorPeceta, formatted, is padded out to the body width.
                    strData += String
                            .valueOf((int) (lstJugadas.get(index).getMonto() / Tools.config.getValorPeso().doubleValue()))
                            + Tools.space(9 - (String.valueOf(
                                    lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index)
                                    .getNumero().length())) + lstJugadas.get(index).getNumero() +
                            Tools.space(Tools.config.getPrintBodyLineCount() -
                                    (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() +
                                            Tools.space(
                                                    9 - (String.valueOf(
                                                            lstJugadas.get(index).getMonto()
                                                                    .intValue()).length() + lstJugadas.get(index)
                                                            .getNumero().length())).length() +
                                            lstJugadas.get(index).getNumero().length() +
                                            Tools.formatMonto(lstJugadas.get(index).getMonto() *
                                                    Tools.valorPeceta).toString().length()))
                            +
                            Tools.formatMonto(lstJugadas.get(index).getMonto() *
                                    Tools.valorPeceta) + Tools.newLine;

                    break;
                case 4:
                    if (lstJugadas.get(index).getIdLoteria() > 0
                            &&
                            lstJugadas.get(index).getIdLoteria2() > 0) {
                        // Both branches print the same layout: the number as returned by
                        // getJugadaByGuion, then the amount right-aligned to the body width.
                        strData += Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) +
                                Tools.space(Tools.config.getPrintBodyLineCount() -
                                        Tools.getJugadaByGuion(
                                                lstJugadas.get(index).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +
                                Tools.formatMonto(lstJugadas.get(index).getMonto()) +
                                Tools.newLine;

                    } else {
                        strData += Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) +
                                Tools.space(Tools.config.getPrintBodyLineCount() -
                                        Tools.getJugadaByGuion(
                                                lstJugadas.get(index).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +
                                Tools.formatMonto(lstJugadas.get(index).getMonto()) +
                                Tools.newLine;
                    }
                    break;
                case 6:
                    strData += Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) +
                            Tools.space(Tools.config.getPrintBodyLineCount() -
                                    Tools.getJugadaByGuion(
                                            lstJugadas.get(index).getNumero()).length()
                                    - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +
                            Tools.formatMonto(lstJugadas.get(index).getMonto()) +
                            Tools.newLine;
                    break;

                default:
                    break;
                }
            }

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintBodyCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if (visualizar == false)
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintFoot()));

            // The total is parsed from its string form and printed with grouping and two decimals.
            // For example, 1234.5 becomes "1,234.50", and 0.5 becomes ".50" with no leading zero.
            double amount = Double.parseDouble(ticket.getMontoTotal()
                    .toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData += (datos = datos + "MONTO TOTAL: $ "
                    + formatter.format(amount).toString() + Tools.newLine);

            if (visualizar == false) {
                strData += new String(Tools.getCharacterValues(
                        Tools.config.getPrintFootCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData += Tools.config.getPieRecibo() + Tools.newLine;
            // These blank lines are added whether or not cortaPapel is set, always before the cut
            // sequence.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;

        } catch (Exception e) {
            // Only the message text is kept; the original exception is not attached as the cause.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
    }

	/*
	 * Builds printable ticket text from the ticket data and the printer settings in Tools.config.
	 */

    
    /**
     * Builds the printable text of a sales ticket, covering the header, the ticket identifiers,
     * the lottery draw blocks, the grouped bet lines and the footer.
     */
    public static String crearDataMethod6_V2(TicketResultHelper ticketResultHelper, Boolean reimpresion, Boolean isPrevisualizacion, Boolean cortaPapel) throws Exception {
        
        // Accumulates text and raw printer control sequences in print order. The whole string is
        // returned at once.
        String strData = "";
        
        Integer i = 0 ;
        String linea = "";
        ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();
        String titulo = "";
        String Loteria = "";
        ArrayList<String> loterias = new ArrayList<String>();
        ArrayList<String> jugadasInsertadas = new ArrayList<String>();
        String[] fecha = new String[0], codigoBarra = new String[] {};
        String quinielas = "", pale = "", tripleta = "", superPale = "", otrosProductos = "";
        // The cut sequence is prepared up front but appended only at the very end, when cortaPapel
        // is set.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        LoteriaHelper helperLoteria = new LoteriaHelper();
        LoteriaHelper helperLoteria2 = new LoteriaHelper();
        String[] fecha2 = new String[0];
        DecimalFormat formatter;
        LoterryProductsManager productsManager = new LoterryProductsManager();
        try {

            // The empty list created above is replaced here. A null list fails at size() and ends
            // in the outer catch.
            jugadas = ticketResultHelper.getDetalleJugada();

            //HEAD
            if (!isPrevisualizacion) {
                // Printer control sequences are added only for real prints. Previews get text
                // without the head or body style codes.
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            // Quita el caracter 'v' del contenido acumulado
            strData = strData.replace("v", "");

            // When no logo is shown, the first receipt line is centered by integer halving.
            // Example: width 32 and 12 chars give 10 spaces.
            if (!Tools.config.getIndMostrarLogo()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) +  Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }
            
            if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            
            // Emptiness is checked on the untrimmed value, so whitespace-only text still prints a
            // centered blank line.
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            
            // Foot width minus one matches the centered lines above.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
            }
            
            // Printed only when the ticket date splits into exactly three space-separated parts
            // (date, time, AM/PM). Any other shape silently skips the line.
            fecha = ticketResultHelper.getFechaStr().split(" ");
            
            // Pads to half the foot width. Example: width 40 and a 17-char "Fecha: " part leave 3
            // spaces.
            if (fecha.length==3) // Fecha, hora am/pm
                
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: "+fecha[0] + 
                                                 Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " +fecha[0]).length()) + 
                                                 "Hora:" +fecha[1] + " " + fecha[2] + Tools.newLine;
           
           // Identifiers, authorization and barcode appear only on a first print. A reprint gets a
           // single Ticket line and the REIMPRESO banner instead.
           if (!reimpresion) {              
       
                // From 40 columns up, Ticket and S/T share one line padded to half the width.
                // Narrower paper gets two lines.
                if (Tools.config.getPrintFootLineCount() >= 40)
                    
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket:" +ticketResultHelper.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " +ticketResultHelper.getId().toString()).length()) + " S/T:  " +ticketResultHelper.getCodigo().toString() + Tools.newLine; 
                    
                else {
                    
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket:" +ticketResultHelper.getId().toString()+ Tools.newLine;
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/T: " +ticketResultHelper.getCodigo().toString()+ Tools.newLine;
                }
                // Any exception from the authorization accessor (e.g. a null value) is swallowed,
                // and the line is simply omitted.
                try{
                    if (!Tools.getString(ticketResultHelper.getHacAutorizacion().toString()).trim().isEmpty()) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Hacienda Auth: " +ticketResultHelper.getHacAutorizacion().toString()+ Tools.newLine;
                    }
                }
                catch(Exception e1){
                    
                }
            
                // Barcode only on thermal printers with barcode enabled. Centering is switched on
                // before it and back to left after, so later lines are left-aligned.
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
                    // Barcode setup is a '|'-separated list, and each part is converted and sent
                    // in order.
                    codigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String parte : codigoBarra) {
                        strData += new String(Tools.getCharacterValues(parte));
                    }
                    // Barcode command is the code length, a comma, then the ASCII form of the
                    // code. Example: code "12345" sends length 5.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 
                               new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + ticketResultHelper.getCodigo().toString().length() + "," + Tools.getASCII(ticketResultHelper.getCodigo().toString()))) + Tools.newLine;
                    
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                }
           }
            
            //Reimpresion
                if (reimpresion) {
                    //Codigo.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + ticketResultHelper.getId().toString() + Tools.newLine;
                    
                    //BODY
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                    
                    //LineSeparator

                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5 ) + "REIMPRESO" +  Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                    // With a 32-column body, the banner is 11 dashes, REIMPRESO and 11 dashes.
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                
            
            //Sacar informacion de los numeros a apostar ==============
                
                if(!reimpresion)
                {
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
                    
                    try{
                        // A single-char or blank auth code falls back to the ticket code. An
                        // exception from getCodigoAuth (e.g. null) falls back the same way in the
                        // catch.
                        if (!ticketResultHelper.getCodigoAuth().trim().isEmpty() && ticketResultHelper.getCodigoAuth().trim().length() > 1) {
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N:   " + ticketResultHelper.getCodigoAuth() + Tools.newLine;

                        } else {
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N:   " + ticketResultHelper.getCodigo().toString() + Tools.newLine;
                        }
                    }
                    catch(Exception ex){
                         strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "S/N:   " + ticketResultHelper.getCodigo().toString() + Tools.newLine;
                    }
                    
                    strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                }

                // Body style is opened before the draw blocks, which close and reopen it around
                // their titles.
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }

                for(i = 0; i < jugadas.size(); i++)
                {
                    // Draw headers print once per lottery pair. The key is both lottery ids
                    // concatenated as text. Bet lines are only buffered in this loop, so all draw
                    // headers come before all grouped bet sections.
                    if (loterias.indexOf(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString()) < 0) {
                    
                        // A second lottery id above zero means a paired ticket, and both draws are
                        // listed under one title.
                        if (jugadas.get(i).getIdLoteria2() > 0) {
                            Loteria = jugadas.get(i).getLoteria() + " - " + jugadas.get(i).getLoteria2();

                            helperLoteria = Tools.getLoteria(jugadas.get(i).getIdLoteria());
                            // Draw time is split on spaces. Part 1 must have at least 5 chars
                            // (HH:mm) and part 2 must exist. Otherwise the index or substring
                            // exception reaches the outer catch, and the whole ticket fails.
                            fecha = helperLoteria.getFechaSorteo().toString().split(" ");
                            helperLoteria2 = Tools.getLoteria(jugadas.get(i).getIdLoteria2());
                            fecha2 = helperLoteria2.getFechaSorteo().toString().split(" ");

                            titulo = "Loterias SP-> " + Loteria.toUpperCase();

                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            }

                            // Pair titles are padded by half the head width minus the title
                            // length, not centered like single titles.
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() / 2) - titulo.length()) + titulo + Tools.newLine;
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + helperLoteria.getSorteoNumero().toString() + " - Hora " + fecha[1].substring(0, 5) + " " + fecha[2] + Tools.newLine;

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + helperLoteria2.getSorteoNumero().toString() + " - Hora " + fecha2[1].substring(0, 5) + " " + fecha2[2] + Tools.newLine;

                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
                            // Recording the key after printing keeps the header from repeating for
                            // later plays of the same lottery pair.
                            loterias.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                        } else {

                            Loteria = jugadas.get(i).getLoteria();

                            helperLoteria = Tools.getLoteria(jugadas.get(i).getIdLoteria());
                            fecha = helperLoteria.getFechaSorteo().toString().split(" ");

                            titulo = "Loteria " + Loteria.toUpperCase();

                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            }
                            // Centered by half the free space. Example: width 48 and a 16-char
                            // title give (48 - 16) / 2 = 16 spaces.
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - titulo.length()) / 2) + titulo + Tools.newLine;
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                            }
                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));

                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + helperLoteria.getSorteoNumero().toString() + " - Hora " + fecha[1].substring(0, 5) + " " + fecha[2] + Tools.newLine;

                            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
                            // Only the single-lottery branch re-enables the body style after its
                            // closing separator. The pair branch leaves the body cancelled.
                            if (!isPrevisualizacion) {
                                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                            }
                            loterias.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                        }
                    }
                    
                    
                    // Dedup key is number + super-pale flag + product id. A later play with the
                    // same key is skipped entirely, so its amount never gets a line here, while
                    // the total still comes from getMontoTotal.
                    if (jugadasInsertadas.indexOf(jugadas.get(i).getNumero().toString() + jugadas.get(i).getSuperPale() + jugadas.get(i).getIdProducto()) < 0) {
                        jugadasInsertadas.add(jugadas.get(i).getNumero().toString() + jugadas.get(i).getSuperPale() + jugadas.get(i).getIdProducto());

                        // Only product ids 1-4 are grouped by number length. Length 2 is a
                        // quiniela, 4 is a pale or super pale, 6 is a tripleta. Any other length
                        // adds no line at all.
                        if (jugadas.get(i).getIdProducto().equals(1) 
                                ||  jugadas.get(i).getIdProducto().equals(2)
                                ||  jugadas.get(i).getIdProducto().equals(3)
                                ||  jugadas.get(i).getIdProducto().equals(4)) 
                        {

                            switch(jugadas.get(i).getNumero().length()) {
                                case 2:
                                    // The first column is monto divided by valorPeso, truncated to
                                    // int. The padding after it is measured on monto.intValue(),
                                    // and the right column is monto times valorPeceta. Example:
                                    // monto 50, number "07" gives 9 - (2 + 2) = 5 spaces before
                                    // the number.
                                    quinielas +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf(Double.valueOf(jugadas.get(i).getMonto().doubleValue() / Tools.config.getValorPeso().doubleValue()).intValue()) + Tools.space(9 - (String.valueOf(jugadas.get(i).getMonto().intValue()).length() + jugadas.get(i).getNumero().length())) + jugadas.get(i).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(jugadas.get(i).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(jugadas.get(i).getMonto().intValue()).length() + jugadas.get(i).getNumero().length())).length() + jugadas.get(i).getNumero().length() + Tools.formatMonto(Double.valueOf(jugadas.get(i).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())).toString().length())) + Tools.formatMonto(Double.valueOf(jugadas.get(i).getMonto().doubleValue() * Tools.valorPeceta.doubleValue())) + Tools.newLine;
                                break;

                                case 4:

                                    // A 4-digit play counts as super pale only when both lottery
                                    // ids are above zero.
                                    if ( jugadas.get(i).getIdLoteria() > 0 &&  jugadas.get(i).getIdLoteria2() > 0)
                                    {
                                        superPale +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(jugadas.get(i).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(jugadas.get(i).getNumero()).length() - Tools.formatMonto(jugadas.get(i).getMonto()).length())) + Tools.formatMonto(jugadas.get(i).getMonto()) + Tools.newLine;  
                                        
                                    }
                                    else
                                    {
                                        pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(jugadas.get(i).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(jugadas.get(i).getNumero()).length() - Tools.formatMonto(jugadas.get(i).getMonto()).length())) + Tools.formatMonto(jugadas.get(i).getMonto()) + Tools.newLine;  
                                    }

                                break;

                                case 6: 
                                    tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(jugadas.get(i).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(jugadas.get(i).getNumero()).length() - Tools.formatMonto(jugadas.get(i).getMonto()).length())) + Tools.formatMonto(jugadas.get(i).getMonto()) + Tools.newLine;  
                                break;
                            }
                        }

                        // Para imprimir otros productos
                        else {
                            // Product data for non-grouped plays comes from the products manager
                            // by product id.
                            LoteriaProductos producto = productsManager.getProduct(jugadas.get(i).getIdProducto());
                            // Number plus symbol is space-padded and cut to 7 chars, and the plain
                            // amount is cut to 9. Longer values are truncated. Example: number
                            // "123" with a one-char symbol gives 4 chars plus 3 spaces.
                            otrosProductos += new StringBuilder(jugadas.get(i).getNumero() + producto.getSimboloMostrar() + "         ").substring(0,7) + Tools.COLUMNTAB + new StringBuilder(Tools.formatMontoPlain(jugadas.get(i).getMonto()) + "          ").substring(0,9) + Tools.COLUMNTAB +
                            producto.getDescripcion().toUpperCase() + Tools.newLine;

                        }
                    }
                }
                
            // Sections always come out in this order: quinielas, pales, tripletas, super pale,
            // other games. Each prints only when its buffer is non-empty. Its banner is printed
            // with the body style off, then the body style is restored for the lines.
            if (!quinielas.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                // With a 32-column body: 12 dashes + QUINIELAS + 11 dashes = 32.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +  Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += quinielas;
            }
            if (!pale.isEmpty()){
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                // With a 32-column body: 13 + PALES + 14 = 32.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",(Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-",(Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += pale;
            }

           if (!tripleta.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += tripleta;
            }
            
            if (!superPale.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += superPale;
            }
            
            if (!otrosProductos.isEmpty()) {
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                }
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "OTROS JUEGOS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                if (!isPrevisualizacion) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                }
                strData += otrosProductos;
            }
        
            //LineSeparator
            
            if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;      
             if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
           // Total goes through toString and parseDouble. "#,###.00" uses default-locale symbols:
           // 1234.5 prints "1,234.50", and 0.5 prints ".50" with no leading zero.
           double amount = Double.parseDouble(ticketResultHelper.getMontoTotal().toString());
           formatter = new DecimalFormat("#,###.00");

           strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
           linea = "";
           linea += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;         
           strData += linea;
           strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
            
            if (!isPrevisualizacion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            
            // Authorization number is omitted when blank or when its accessor throws.
            try{
                if (!Tools.getString(ticketResultHelper.getLDomAutorizacion().toString()).trim().isEmpty()) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "No. : " +ticketResultHelper.getLDomAutorizacion().toString()+ Tools.newLine;
                }
            }
                catch(Exception e2){
                    
            }
            
            // Acumulado
            try{
                // Printed only when non-blank and parsing to more than zero. A parse failure is
                // swallowed, and the line is skipped.
                if (!Tools.getString(ticketResultHelper.getMontoAcumulado().toString()).trim().isEmpty() && Double.parseDouble(Tools.getString(ticketResultHelper.getMontoAcumulado().toString()).trim()) > 0) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Acumulado de Hoy: " +Tools.formarNumber(ticketResultHelper.getMontoAcumulado().toString())+ Tools.newLine;
                }
            }
            catch(Exception e3){
                
            }
            
            // Blank lines before and after the footer feed the paper ahead of the optional cut.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
            strData += Tools.Separator(" ") + Tools.newLine;
            
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            
            // Cut goes last so every printed line precedes it.
            if (cortaPapel) {
                strData += new String(cutP);
            }
        }
        catch(Exception e)
        {
            // Every failure is rethrown with this prefix. Only the message is kept, not the
            // original exception as cause.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
        
        return strData;
    }


    /*
     * Builds the printable text of a sales ticket (header, lines, game sections,
     * totals and footer).
     */
    public static String crearDataMethod3_V2(TicketResultHelper Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";

        Integer I = 0;
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<>();

        ArrayList<String> lstLoteriasInsertada = new ArrayList<>();

        String[] arrFecha = {};

        String[] arrCodigoBarra = {};

        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        String otrosProductos = "";

        // This conversion runs before the try block, so a failure here is not wrapped with the
        // "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            lstJugadas = Obj.getDetalleJugada();

            // Printer control sequences are added only when visualizar is false, so a preview
            // holds text only.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));//Imprime el head
            }

            strData = strData.replace("v", "");

            if (!Tools.config.getIndMostrarLogo()) {
                // The first receipt line is printed only when no logo is shown. It is centred by
                // half the spare width, rounded down by integer division.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Integer) ((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Integer) ((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            arrFecha = Obj.getFechaStr().split(" ");

            // The date string is split on spaces and printed only when it has exactly three
            // tokens; any other shape drops the date line. The time column starts at half the
            // footer width. For example, with a footer width of 40 and a 10-character date, the
            // padding is 20 - (7 + 10) = 3 spaces.
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // A reprint shows only the ticket id and the REIMPRESO banner. The serial number,
            // authorization lines and barcode are printed only on the first print.
            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;

                try {
                    // A null authorization throws on toString and is swallowed, so the line is
                    // just skipped. The same applies to the other guarded blocks below.
                    if (!Tools.getString(Obj.getHacAutorizacion().toString()).trim().isEmpty()) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Hacienda Auth: " + Obj.getHacAutorizacion().toString() + Tools.newLine;
                    }
                } catch (Exception e) {
                }

                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    //Imprimiendo Código de Barra
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

                    for (String str : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(str));
                    }

                    //si es epson
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getCodigo().toString().length() + "," + Tools.getASCII(Obj.getCodigo().toString()))) + Tools.newLine;

                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));

                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getCodigo().toString());
                    }
                }

                try {
                    // The code is printed only when its trimmed value is longer than one
                    // character.
                    if (!Obj.getCodigoAuth().trim().isEmpty() && Obj.getCodigoAuth().trim().length() > 1) {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getCodigoAuth() + Tools.newLine;
                    }
                } catch (Exception e) {
                }
            }

            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getId().toString() + Tools.newLine;

                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

                // With a body width of 40 this banner is 15 + 9 + 15 = 39 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));//Imprime el body
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;

            for (I = 0; I < lstJugadas.size(); I++) {
                //Fase uno insertando lista de loterias
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();

                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }

                // Plays are keyed by number plus the super-pale value, so a repeated number with
                // the same super-pale value is printed once, even when it is listed under another
                // lottery.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());

                    // The number's length picks the section: 2 is a quiniela, 4 is a pale or super
                    // pale, and 6 is a tripleta. Plays of any other length are not printed.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            // The amount and number share a 9-character column, padded using the
                            // integer part of the amount. For example, an amount of 50 and number
                            // "25" get 9 - (2 + 2) = 5 spaces. The remaining space right-aligns
                            // the formatted amount at the body width.
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf((int) (lstJugadas.get(I).getMonto() / Tools.config.getValorPeso())) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())) + lstJugadas.get(I).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4:
                            // A play goes to super pale only when both lottery ids are positive.
                            // Otherwise a 4-digit play is listed as a pale.
                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                // The padding is the body width minus the lengths of the
                                // hyphenated play and the amount, which right-aligns the amount.
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Sections are appended only after the loop, so they always print as quinielas, pales,
            // tripletas, then super pale, whatever order the plays arrive in.
            if (!quinielas.isEmpty()) {
                // The separator offsets keep each banner at the body width. With a width of 40,
                // this gives 16 + 9 + 15 = 40; PALES gives 17 + 5 + 18 and LOTERIAS gives 16 + 8 +
                // 16.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }

            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            double amount = Double.parseDouble(Obj.getMontoTotal().toString());
            // The pattern "#,###.00" prints 1234.5 as "1,234.50" and 0.5 as ".50", with no leading
            // zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;

            double montoDescuento = Obj.getMontoDescuento();
            if (montoDescuento > 0) {
                strData += "SUB TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
                strData += "B/D: $ " + formatter.format(montoDescuento).toString() + Tools.newLine;
                // The discounted total is the amount minus the discount; for example, 100 and 10
                // print "90.00".
                strData += "TOTAL: $ " + formatter.format(amount - montoDescuento).toString() + Tools.newLine;

            } else {
                strData += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            try {
                if (!Tools.getString(Obj.getLDomAutorizacion().toString()).trim().isEmpty()) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "No. : " + Obj.getLDomAutorizacion().toString() + Tools.newLine;

                }

            } catch (Exception e) {
            }

            try {
                // The accumulated amount is printed only when it parses to a value above zero. A
                // failed parse is swallowed and the line is skipped.
                if (!Tools.getString(Obj.getMontoAcumulado().toString()).trim().isEmpty() && Double.parseDouble(Tools.getString(Obj.getMontoAcumulado().toString()).trim()) > 0) {
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Acumulado de Hoy: " + Tools.formarNumber(Obj.getMontoAcumulado().toString()) + Tools.newLine;
                }

            } catch (Exception e) {
            }

            strData += Tools.Separator(" ") + Tools.newLine;
            /**
             * imprimir pie de recibo
             */
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;

            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" .") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            // The paper-cut sequence goes last, after the blank feed lines.
            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            // Every failure is rethrown as a plain Exception carrying only the original message.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }

    }



    /**
     * Builds the ticket text from top to bottom. Printer control sequences are skipped when
     * visualizar is true, a reprint swaps the S/N for a REIMPRESO banner, and cortaPapel adds the
     * cut sequence at the end.
     */
    public static String crearDataMethod1_V2(TicketResultHelper Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        new Gson();
        Integer I = 0;
        String Loteria = "";
        String datos = "";
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        ArrayList<String> lstLoterias = new ArrayList<>();

        String[] arrFecha = new String[0];

        // This is read before the try block, so a failure here is not given the "Error
        // Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J = 0;

        try {
            lstJugadas = Obj.getDetalleJugada();

            //HEADER
            strData += Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            strData = strData.replace("v", "");

            // Integer division centres the line. For a width of 32 and 20 characters of text, that
            // gives 6 spaces of left margin.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2);
            strData += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2);
                strData += Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                // These lines are centred on the foot width minus one, not on the head width used
                // above.
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            arrFecha = Obj.getFechaStr().toString().split(" ");
            // The date line is printed only when the text splits into exactly three parts. The
            // second and third parts follow "Hora:".
            if (arrFecha.length == 3) {
                // The padding starts "Hora:" at half the foot width. With a width of 40 and a
                // 17-character date label, that is 3 spaces.
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getId().toString()).length())
                        + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            }
            if (Reimpresion) {
                strData += "Ticket: " + Obj.getId().toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side is half the width minus 5, around the 9 letters. With a width of 32
                // that is 11 + 9 + 11 = 31.
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                        + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                        + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            strData += "Jugada " + Tools.space(Tools.config.getPrintBodyLineCount() - "Jugada   Monto".toString().length()) + "  Monto" + Tools.newLine;

            for (I = 0; I < lstJugadas.size(); I++) {
                // The group key joins both lottery ids as text, so each lottery or pair gets one
                // heading. Groups print in the order their first play appears.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a paired group, and its heading gets
                    // the "SP->" prefix.
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        // For an even width n, both halves plus the 8 middle dashes add up to
                        // exactly n. With n = 32 that is 12 + 8 + 12.
                        strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += "SP-> " + Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        strData += Loteria + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                    //Ahora agrego todas las jugadas de las loterias relacionadas
                    for (J = 0; J < lstJugadas.size(); J++) {
                        // This inner pass collects every play in the current group, so plays print
                        // grouped even when the list mixes lotteries.
                        if ((lstJugadas.get(I).getIdLoteria().equals(lstJugadas.get(J).getIdLoteria())
                                && (lstJugadas.get(I).getIdLoteria2().equals(lstJugadas.get(J).getIdLoteria2())))) {
                            //El largo del numero indica quiniela, pale o tripleta
                            switch (lstJugadas.get(J).getNumero().length()) {
                                case 2:
                                    //Nuevo valor de peseta
                                    if (Tools.valorPeceta != 1) {
                                        strData += (int) (lstJugadas.get(J).getMonto() / Tools.config.getValorPeso())
                                                + ""
                                                + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length()))
                                                + "Q (" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - (((String.valueOf(lstJugadas.get(J).getMonto().intValue()).length()
                                                        + Tools.space(9 - (String.valueOf(lstJugadas.get(J).getMonto().intValue()).length() + lstJugadas.get(J).getNumero().length())).length())
                                                        + lstJugadas.get(J).getNumero().length() + Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)).toString().length())))
                                                + Tools.formatMonto((lstJugadas.get(J).getMonto() * Tools.valorPeceta)) + Tools.newLine;
                                    } else {
                                        // The 9 is the fixed text "  DIR (" plus ") ". The fill
                                        // pushes the amount to the right edge.
                                        strData += "  DIR (" + lstJugadas.get(J).getNumero() + ") "
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 4:
                                    // SP is used only when the group has a second lottery;
                                    // otherwise a 4-digit play prints as PALE.
                                    if ((lstJugadas.get(I).getIdLoteria() > 0) && (lstJugadas.get(I).getIdLoteria2() > 0)) {
                                        // The 6 is "  SP(" plus ")".
                                        strData += "  SP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    } else {
                                        // The 8 is "  PALE(" plus ")"; the same count applies to "
                                        // TRIP(" below.
                                        strData += "  PALE(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                                + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                                + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    }

                                    break;
                                case 6:
                                    strData += "  TRIP(" + Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()) + ")"
                                            + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length() - Tools.formatMonto(lstJugadas.get(J).getMonto()).length())
                                            + Tools.formatMonto(lstJugadas.get(J).getMonto()) + Tools.newLine;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            if (!quinielas.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += quinielas;

            }
            if (!pale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += tripleta;
            }
            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += superPale;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //FOOT
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            double amount = Double.parseDouble(Obj.getMontoTotal().toString());
            // The pattern always shows two decimals and groups thousands. 1234.5 becomes
            // "1,234.50", and 0.5 becomes ".50" with no leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            datos += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo() + Tools.newLine;

            // These blank lines push the last printed text past the cutter before the cut
            // sequence.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            // Any failure while building is rethrown as a plain Exception. Only the original
            // message is carried over.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }

    }



	// Builds the printable ticket text for a Ganamas bill from a SOAP result object: header,
	// ticket details, the plays table for the configured printer, the footer and the optional paper cut.
	public static String crearDataBilleteGanamas(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
		String strData = "";
		String jugadas, datos = "";
		Integer I = 0;
		Gson ObjConvert = new Gson();
		ArrayList<JugadaBilleteGanamas> lstJugadas = new ArrayList<JugadaBilleteGanamas>();
		String[] arrFecha = new String[]{};
		String billetes = "";
		String loteria="JUEGA+ PEGA+";
		String billetemillonario="JUEGA+ PEGA+";
		String initbody="";
		String cancelhead="";
		String inithead="";

		String[] arrCodigoBarra = new String[]{};

		// This is evaluated outside the try, so a failure reading the cut command is not wrapped
		// with the "Error Imprimiendo" message.
		char[] cutP = Tools.getCharacterValues( Tools.config.getPrintCutPaper());

		try {
			
			
		
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaBilleteGanamas>>(){}.getType();
			// Detalle holds the plays as a JSON array. An empty array yields a table header with
			// no rows.
			lstJugadas = ObjConvert.fromJson(jugadas, listType);
			strData = strData.replace("v", "");
 
			if (!Tools.config.getIndMostrarLogo()) {
				// Printer 4 gets a fixed command list instead of the configured head command.
				if (Tools.config.getIdPrinter() == 4) {
					if (!visualizar)
						strData = strData + new String(Tools.getCharacterValues("27,33,50"));
				} else if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				strData = strData + "  "+Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ loteria.trim() + Tools.newLine;
				
				if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
	
			
				// This runs whether or not the no-logo block above ran, so without a logo the
				// title is printed twice.
				if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	

				if(Tools.config.getIdPrinter() == 4) {
					// "JUEGA+ PEGA+" is 12 characters. With a head width of 32 it is centred by 10
					// spaces, and printer 4 adds 5 more.
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.space((Tools.config.getPrintHeadLineCount() - (billetemillonario.trim().length())) / 2)  + Tools.space(5) + billetemillonario.trim()
						
							+ Tools.newLine;
				}	else{
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.space((Tools.config.getPrintHeadLineCount() - (billetemillonario.trim().length())) / 2) + billetemillonario.trim()
						
							+ Tools.newLine;
				}
				
				cancelhead= new String(Tools.getCharacterValues( Tools.config.getPrintHeadCancel()));
				inithead= new String(Tools.getCharacterValues( Tools.config.getPrintHead()));
				if (!visualizar)
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				
				
				strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
	

				if (!Tools.config.getLineaRecibo2().isEmpty())
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.space((Tools.config.getPrintHeadLineCount()- ("Agencia: " + Tools.config.getLineaRecibo2().trim()).length()) / 2) 
							+ "Agencia: " + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			 

				if (!Tools.config.getLineaRecibo3().isEmpty())
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
							+ Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1)
							+ Tools.newLine;
					
					// This runs unconditionally, because the if above covers only the preceding
					// statement.
					strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			 
						arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
						// FechaStr must split on spaces into exactly three parts: a date, a time
						// and a suffix. Any other shape omits the date line.
						if (arrFecha.length == 3)
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: "+ arrFecha[0]
									+ Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: "+ arrFecha[1] + " " + arrFecha[2]
									+ Tools.newLine;
						// An original print shows Id and S/N. A reprint shows IdTransaccion and a
						// REIMPRESO banner instead.
						if (!Reimpresion)
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "ID : "
									+ Obj.getProperty("Id").toString()
									+ Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: "
									+ Obj.getProperty("CodigoExterno").toString() + Tools.newLine;
			 
						strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getProperty("SorteoNo").toString() + Tools.newLine;
						strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"Fecha Sorteo: "+ Obj.getProperty("FechaSorteoStr").toString()+ Tools.newLine;
			 
						if (Reimpresion) {
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("IdTransaccion").toString() + Tools.newLine;
							strData = strData +  new String(Tools.getCharacterValues( Tools.config.getPrintBody()));
							// For a body width of 48 this gives 19 dashes, "REIMPRESO" and 19
							// dashes, which is 47 columns.
							strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+
									Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + 
									"REIMPRESO"+
									Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)+ Tools.newLine;
							strData =strData + new String(Tools.getCharacterValues( Tools.config.getPrintBodyCancel()));
						}
			 
						// The barcode is printed centred only on thermal printers with barcode
						// printing enabled. Left alignment is restored afterwards.
						if(Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
							strData = strData + new String(Tools.getCharacterValues( Tools.PRINTER_ESCPOS_CENTERTEXT));
							// Each '|'-separated part of the configured barcode command is sent as
							// its own byte list.
							arrCodigoBarra =Tools.config.getComandoCodigoBarra().split("[|]");
							for (String str : arrCodigoBarra)
								strData =strData+ new String(Tools.getCharacterValues(str));
			
							
							// The barcode command is one comma-separated byte list: the Epson
							// barcode prefix, then the length of CodigoExterno, then its character
							// codes. The length must match the code that follows it.
							strData =strData +Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ new String(Tools.getCharacterValues(
									Tools.PRINTER_CODIGOBARRA_EPSON + (Obj.getProperty("CodigoExterno").toString()).length() + "," + (Tools.getASCII(Obj.getProperty("CodigoExterno").toString()))))+
									Tools.newLine;
							strData =strData + new String(Tools.getCharacterValues( Tools.PRINTER_ESCPOS_LEFTTEXT));
						}
			

						initbody= new String(Tools.getCharacterValues( Tools.config.getPrintBody()));
				if(Tools.config.getIdPrinter() == 4) {
					// Printer 4 prints the plays table in the head style. Printers 2, 3 and 5 use
					// the body style.
					strData =strData +inithead;
					 
				billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "|  AZUL" + Tools.COLUMNTAB 
					+ "|  ROJO" + Tools.COLUMNTAB + "| EXTRA" + Tools.COLUMNTAB + "|  MONTO" 
					+ Tools.newLine;
				}else if(Tools.config.getIdPrinter() == 2){
					strData =strData +initbody; 
						billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "| AZUL "
						+ "| ROJO "+ "|EXTRA"+ "|  MONTO"
						+ Tools.newLine; 
				}else if(Tools.config.getIdPrinter() == 5){
					strData =strData +initbody; 
					billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| AZUL"
					+ "| ROJO"+ "|XTR"+ "|MONTO"
					+ Tools.newLine; 
				}else if(Tools.config.getIdPrinter() == 3){
					strData =strData +initbody; 
					billetes = Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| AZUL"
					+ "| ROJO"+ "|XT"+ "|MONTO"
					+ Tools.newLine; 
				}
				
				if(Tools.config.getIdPrinter() == 4) {
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| "
								+ lstJugadas.get(I).getBolaAzul() + Tools.COLUMNTAB + 
								"| "+lstJugadas.get(I).getBolaRoja() + Tools.COLUMNTAB + 
								"|   "+lstJugadas.get(I).getBolaBlanca() + Tools.COLUMNTAB + 
								"|  "+ Tools.formatMonto(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}
				}else if(Tools.config.getIdPrinter() == 2){
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"| "
								+ lstJugadas.get(I).getBolaAzul() 
								+ "| "+lstJugadas.get(I).getBolaRoja() 
								+ "|  "+lstJugadas.get(I).getBolaBlanca() +" |  "
								+ Tools.formatMontov2(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}	
				}else if(Tools.config.getIdPrinter() == 5){
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"|"
								+ lstJugadas.get(I).getBolaAzul() 
								+ "|"+lstJugadas.get(I).getBolaRoja() 
								+ "| "+lstJugadas.get(I).getBolaBlanca() 
								+ "|"+ Tools.formatMontov2(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}
				}else if(Tools.config.getIdPrinter() == 3){
					for (I = 0; I <  lstJugadas.size(); I++) {
						billetes = billetes +
								Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"|"
								+ lstJugadas.get(I).getBolaAzul() 
								+ "|"+lstJugadas.get(I).getBolaRoja() 
								+ "|"+lstJugadas.get(I).getBolaBlanca() 
								+ "|"+ Tools.formatMontov2(lstJugadas.get(I).getMonto())
								+ Tools.newLine; 
					}
					
				}
			
			// billetes is filled only for printer ids 2, 3, 4 and 5. For any other id the whole
			// JUGADAS section is left out.
			if (!billetes.isEmpty()) {
				// For a body width of 48 this gives 21 dashes, "JUGADAS" and 19 dashes, which is
				// 47 columns.
				strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "JUGADAS"
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
				strData = strData + billetes;
				}
			 
			if (!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			
		
	
			if (!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			double valor = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
			// Always prints one decimal with grouping. For example, 1234.56 prints as "1,234.6"
			// and 0 prints as ".0". Separators follow the default locale.
			DecimalFormat formatter = new DecimalFormat("#,###.0"); 
				
				
				strData = strData + ( datos
				+= Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "MONTO TOTAL: $ " + formatter.format(valor).toString() + Tools.newLine);
	
			if (!visualizar)
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ " PRESENTAR SU TICKET AL COBRAR" + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ " PROHIBIDA VENTA A MENORES DE 18 ANOS" + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ " TICKET GANADOR PRESCRIBE A LOS 60 DIAS" + Tools.newLine;
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
		
			
			
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			strData = strData + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
				+ Tools.Separator(" ") + Tools.newLine;
			
			
			if(cortaPapel)
			strData =strData+new String(cutP);
			
			return strData;
		} catch (Exception e) {
			// Every failure, including a missing SOAP property or unparsable MontoTotal, is
			// rethrown as a plain Exception with an "Error Imprimiendo" prefix. Only the message
			// is kept, not the cause.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	
		
	}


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

	            strData = strData.replace("v", "");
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
	            strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("CodigoExterno").toString().length() + "," +  Tools.getASCII(Obj.getProperty("CodigoExterno").toString())));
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
			strData = strData.replace("v", "");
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
								+ Tools.getASCII(Obj.getProperty("Codigo").toString()); // --GENERA CODIGO DE BARRA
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

			strData = strData.replace("v", "");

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
							strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getCodigo().toString());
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



    /**
     * Builds the ticket text for one sale as a string that carries printer control sequences. When
     * visualizar is true those sequences are left out, so the same text can be shown on screen.
     * When Reimpresion is true, the ticket/serial/barcode block is replaced by a REPRINTED banner.
     * When cortaPapel is true, the cut command is appended at the end.
     */
    public static String crearDataMethod3LotV1_ANG(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I=0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
        String[] arrFecha = {},arrCodigoBarra = {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String cuarteta = "";
        String superPale = "";
        // The cut sequence is read here even when cortaPapel is false; it is only appended at the
        // very end.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{
            jugadas = (Obj.getProperty("Detalle")).toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);
            // Each control block opened under !visualizar is closed by its matching Cancel
            // sequence further down (Head/HeadCancel, Body/BodyCancel, Foot/FootCancel). Keep
            // these pairs together when reordering.
            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            strData = strData.replace("v","");
            if(!Tools.config.getIndMostrarLogo())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

            if(!Tools.config.getLineaRecibo2().isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            /*Fecha & Hora*/
            arrFecha = (Obj.getProperty("FechaStr").toString()).split(" ");
            // Expects three parts such as date, time and AM/PM. Any other shape skips the line.
            // The "Hour:" column starts at half the foot width.
            if (arrFecha.length==3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Date: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Date: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2]+ Tools.newLine;
            arrFecha = (Obj.getProperty("FechaSorteo").toString()).split(" ");
            if (arrFecha.length==3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw D.: " + arrFecha[0]+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Draw D.: " + arrFecha[0]).length()) + "Hour: " + arrFecha[1] + " " + arrFecha[2]+ Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + Obj.getProperty("SorteoNumero").toString()+ Tools.newLine;

            if(!Reimpresion){
                /*Codigo & Ticket*/
                if (Tools.IsPrinterCustomWithScanner())
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) -("Ticket: " + Obj.getProperty("Id").toString()).length()) + Tools.newLine;
                else
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) -("Ticket: " + Obj.getProperty("Id").toString()).length())+"S/N: "+Obj.getProperty("Codigo").toString() + Tools.newLine;
                /*Imprimir Codigo de Barras*/
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The barcode command is a list of parts separated by "|", and each part is
                    // converted and emitted in order. The bracket is needed because a bare | is a
                    // regex alternation.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String parte : arrCodigoBarra)
                        strData += new String(Tools.getCharacterValues(parte));
                    // Printer ids 4, 8, 9 and Custom-with-scanner take the barcode as a length
                    // prefix followed by the ASCII codes of Codigo.
                    if(Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.IsPrinterCustomWithScanner())
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                    else if(Tools.config.getIdPrinter() == 5){
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
                    }
                }
            }

            if(Reimpresion){
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each dash run is width/2 - 5 long. With width 32: 11 + 9 ("REPRINTED") + 11 = 31
                // characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + "REPRINTED" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "LOTTERIES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + Tools.newLine;
            // An empty play list still prints the LOTTERIES banner, but no section banners,
            // because every section buffer stays empty.
            for (I = 0; I < lstJugadas.size(); I++) {
                // The lottery, or the pair of lotteries for a super pale, is printed once, on the
                // first play that uses it.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }
                // A play is keyed by number plus its SuperPale value. A later play with the same
                // key is not printed, even under another lottery, and its amount is not shown.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());
                    // The digit count picks the section: 2 for quiniela, 4 for pale or super pale,
                    // 6 for tripleta, 8 for cuarteta. Any other length is dropped. Sections are
                    // buffered so the ticket groups plays by type regardless of input order.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            // The truncated whole amount and the number together fill 9 columns,
                            // then the formatted amount is right-aligned to the body width. For
                            // example, amount 25 and number "07" give "25" + 5 spaces + "07".
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+String.valueOf(lstJugadas.get(I).getMonto().intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())) + lstJugadas.get(I).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (((String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()) + (Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length()) + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto()).toString().length()))) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // above zero.
                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0)
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            else
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                        case 8:
                            cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }
            // With width 32 the banner is 12 dashes + "QUINIELA" + 11 dashes = 31 characters.
            if (!quinielas.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "QUINIELA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + quinielas;

            if (!pale.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 3) + "PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 2) + Tools.newLine + pale;

            if (!tripleta.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "TRIPLETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + tripleta;

            if (!cuarteta.isEmpty())
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 4) + "CUARTETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + cuarteta;

            if (!superPale.isEmpty())
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2) - 5) + Tools.newLine + superPale;

            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

            // Parsed with a dot as the decimal mark. A value that does not parse is rethrown below
            // as a printing error.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // 1234.5 prints as "1,234.50". Because the pattern has no 0 before the point, 0.5
            // prints as ".50". Separators follow the default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData += datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"TOTAL AMOUNT: $ " + (formatter.format(amount)).toString() + Tools.newLine;

            if(!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo() + Tools.newLine;
            // Three blank lines leave space below the footer before the optional cut.
            strData +=  Tools.Separator(" ") + Tools.newLine;
            strData +=  Tools.Separator(" ") + Tools.newLine;
            strData +=  Tools.Separator(" ") + Tools.newLine;

            if(cortaPapel)
                strData += (new String(cutP));

            return strData;
        }catch (Exception e) {
            // Every failure, including parse errors, leaves as a plain Exception whose message is
            // "Printing Error " followed by the cause's message.
            throw new Exception("Printing Error "+e.getMessage());
        }
    }



    /**
     * Builds the full ticket text for the printer. With ind_visualizar true, no printer control
     * sequences (head, body, foot or their cancels) are added, so the text suits on-screen
     * display. ind_Reimpresion swaps the serial number and barcode for a REPRINTED banner.
     * ind_PrintCorta appends the paper-cut sequence at the end.
     */
    public static String crearDataMethod3LotV2_ANG(TicketResultHelper tkt2, Boolean ind_Reimpresion, Boolean ind_visualizar,Boolean  ind_PrintCorta) throws Exception {
        String data = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        Integer index = 0;
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<>();
        String Quinielas = "", Pale = "", Tripleta = "", Cuarteta = "", SuperPale = "";

        String Datos = "";
        // This is built before the try block, so a failure here is not wrapped with the "Printing
        // Error" prefix.
        char[] FootTicket = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        try {
            lstJugadas = tkt2.getDetalleJugada();

            // ind_recibo is only an alias of ind_visualizar. Head control codes are sent only when
            // printing.
            Boolean ind_recibo = ind_visualizar;
            if (ind_recibo == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }


            data = data.replace("v", "");

            if (Tools.config.getIndMostrarLogo() != true) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
                // Centers the line in the head width. For example, a width of 32 and 20 characters
                // of text gives (32 - 20) / 2 = 6 leading spaces.
                data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2);
                data += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            // Line 2 is printed whenever it is non-empty, whether or not the logo is shown.
            if (Tools.config.getLineaRecibo2().isEmpty() == false) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
                data += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2);
                data += Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (ind_recibo == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date string must split into exactly three space-separated parts (date, time and
            // a third token). Any other shape skips the whole line.
            String arrFecha[] = tkt2.getFechaStr().toString().split(" ");
            if (arrFecha.length == 3) {
                // The "Hour: " column starts at half the foot width. With a width of 40 and "Date:
                // " plus a 10-character date (16 chars), 20 - 16 = 4 spaces are inserted.
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Date: ".concat(arrFecha[0]) + Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Date: ".concat(arrFecha[0])).length())) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            arrFecha = tkt2.getFechaSorteo().toString().split(" ");
            if (arrFecha.length == 3) {
                String strFullFinal20 = "Draw D.: ".concat(arrFecha[0]);
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+strFullFinal20 + Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Draw D.: ".concat(arrFecha[0])).length())) + "Hour: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }
            // Pintando el número del sorteo
            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Draw: " + tkt2.getSorteoNumero().toString() + Tools.newLine;

            // Custom printers with a scanner get the ticket id without the "S/N" serial number.
            if (ind_Reimpresion.booleanValue() == false) {
                if (Tools.IsPrinterCustomWithScanner()) {
                    data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: " + tkt2.getId().toString()+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Ticket: ".concat(tkt2.getId().toString())).length())) + Tools.newLine;
                } else {
                    data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: " + tkt2.getId().toString()+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - (("Ticket: ".concat(tkt2.getId().toString())).length())) + "S/N: " + tkt2.getCodigo().toString() + Tools.newLine;
                }

                // A barcode is added only when the printer is thermal and barcode printing is
                // enabled. The configured command is split on '|' and each piece is converted
                // separately.
                if (Tools.config.getIndPrinterTermico() == true && Tools.config.getIndImprimeCodigoBarra()) {
                    String[] arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String cmdLineBarra : arrCodigoBarra) {
                        data += new String(Tools.getCharacterValues(cmdLineBarra));
                    }
                    // Printer ids 4, 8, 9 and custom printers with scanner use the Epson barcode command
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.IsPrinterCustomWithScanner()) {
                        data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());

                        // Sends the Epson barcode prefix, then the code length, a comma and the
                        // code's ASCII values.
                        data += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + tkt2.getCodigo().toString().length() + "," + Tools.getASCII(tkt2.getCodigo().toString())));
                        data += Tools.newLine;

                    } else if (Tools.config.getIdPrinter() == 5) {
                        data += new String(Tools.getCharacterValues("27,98,52"));
                        data += new String(Tools.getCharacterValues("27,98,50"));
                        data += new String(Tools.getCharacterValues("27,98,49"));
                        data += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(tkt2.getCodigo().toString());
                    }
                }
            }

            if (ind_Reimpresion.booleanValue() == true) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: " + tkt2.getId().toString() + Tools.newLine;

                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side gets width / 2 - 5 dashes around the 9-character word. With a width of
                // 32 this is 11 + 9 + 11 = 31 columns.
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REPRINTED" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTTERIES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
            // Prints one header per distinct lottery pair, in order of first appearance. The key
            // joins both lottery ids as text.
            for (index = 0; index < lstJugadas.size(); index++) {
                if (lstLoterias.indexOf(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {
                    // A second lottery id above zero marks a super pale pair, which is printed as
                    // "SP-> A - B".
                    if (lstJugadas.get(index).getIdLoteria2().intValue() > 0) {
                        Loteria = lstJugadas.get(index).getLoteria() + " - " + lstJugadas.get(index).getLoteria2();
                        data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"SP-> "+Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(index).getLoteria();
                        data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    }
                }

                //PintarJugadas
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(index).getNumero().toString() + lstJugadas.get(index).getSuperPale());

                    // The digit count of the number picks the section: 2 quiniela, 4 pale or super
                    // pale, 6 tripleta, 8 cuarteta. Numbers of any other length are left out.
                    switch (lstJugadas.get(index).getNumero().length()) {
                        case 2:
                            // The whole amount comes first (decimals truncated, so 2.50 prints as
                            // 2). The number follows so that amount and number fill 9 columns. For
                            // amount 25 and number "07", 9 - (2 + 2) = 5 spaces go between them.
                            // The formatted amount is then right-aligned to the body width.
                            Quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Double.valueOf(lstJugadas.get(index).getMonto().doubleValue()).intValue()
                                    + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())) + lstJugadas.get(index).getNumero()
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())).length() + lstJugadas.get(index).getNumero().length() + Tools.formatMonto(lstJugadas.get(index).getMonto()).length()))
                                    + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // above zero.
                            if (lstJugadas.get(index).getIdLoteria().intValue() > 0 && lstJugadas.get(index).getIdLoteria2().intValue() > 0) {
                                SuperPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) +Tools. formatMonto(lstJugadas.get(index).getMonto())
                                        + Tools.newLine;
                            } else {
                                Pale +=
                                         Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto())
                                        + Tools.newLine;
                            }
                            break;
                        case 6:
                            Tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto())
                                    + Tools.newLine;
                            break;
                        case 8:
                            Cuarteta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - Tools.formatMonto(lstJugadas.get(index).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(index).getMonto())
                                    + Tools.newLine;
                            break;
                    }
                }
            }
            // Sections always print in this fixed order, whatever the order of the plays. An empty
            // section prints no header.
            if (!Quinielas.isEmpty()) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += Quinielas;
            }
            if (!Pale.isEmpty()) {
               data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                data += Pale;
            }
            if (!Tripleta.isEmpty()) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += Tripleta;
            }
            if (!Cuarteta.isEmpty()) {
                data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "CUARTETA" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += Cuarteta;
            }
            if (!SuperPale.isEmpty()) {
                data += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                data += SuperPale;
            }

            // Closes the body formatting opened before the LOTTERIES header. This is only sent
            // when printing.
            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // With "#,###.00", 1234.5 prints as "1,234.50" and 0.5 as ".50", with no leading zero.
            // The separators follow the default locale.
            double x = Double.parseDouble(tkt2.getMontoTotal().toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            data += Datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"TOTAL AMOUNT: $ "+ formatter.format(x).toString() + Tools.newLine;

            if (ind_visualizar == false) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            data += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo() + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ")+ Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;

            // The cut sequence must stay last so the paper is cut after the blank feed lines.
            if(ind_PrintCorta){
                data += new String(FootTicket);
            }
        } catch (Exception ex) {
            // Callers get only the message text; the original exception is not attached as the
            // cause.
            throw new Exception("Printing Error " + ex.getMessage());
        }

        return data;
    }

	/*
	 * Builds the text of a lottery ticket as one string of printable lines mixed with printer control
	 * sequences taken from the configuration.
	 */

    /**
     * Reimpresion prints only the ticket id and a REIMPRESO banner instead of id, S/N and barcode.
     * visualizar leaves out every head, body and foot control sequence, so the text can be shown
     * rather than printed. cortaPapel appends the cut sequence.
     */
    public static String crearDataMethod3LotV1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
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

        // Read before the try block, so a failure here is not wrapped in the "Printing Error"
        // exception.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            // Gson needs the TypeToken because the element type of a generic list is erased at run
            // time. An empty JSON array gives an empty list and prints no play sections.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            strData = strData.replace("v", "");

            if (!Tools.config.getIndMostrarLogo()) {
                // Centering pad is (head width - text length) / 2 with integer division. For
                // example, width 32 and a 10-character line give 11 spaces.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }
            // isEmpty is tested before trim, so a line of only spaces still prints an empty
            // centered line.
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The line is printed only when FechaStr splits into exactly three space-separated
            // parts. Any other shape drops it silently.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) {
                // The second column starts at half the foot width. For example, width 40 and a
                // 17-character date label give 3 spaces, so "Hora:" starts at column 20.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            arrFecha = Obj.getProperty("FechaSorteo").toString().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "F. Sorteo: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getProperty("SorteoNumero").toString() + Tools.newLine;

            if (!Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The barcode command is a pipe-separated list. "|" is a regex metacharacter,
                    // so it is escaped as a class. Each piece is sent before the barcode data.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String str : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(str));
                    }
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9) {
                        // Barcode data is the prefix, then the code length, a comma and the ASCII
                        // values of the code.
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getProperty("Codigo").toString().length() + "," + Tools.getASCII(Obj.getProperty("Codigo").toString()))) + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(Obj.getProperty("Codigo").toString());
                    }
                }
            }

            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side gets (body width / 2 - 5) dashes around the 9-character word. For
                // example, width 32 gives 11 + 9 + 11 = 31 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            // With width 32 this gives 12 dashes + "LOTERIAS" + 12 dashes = 32 characters.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;

            // Lottery headers are written straight into strData while plays go into per-type
            // buffers. So every lottery name is printed before any play.
            for (I = 0; I < lstJugadas.size(); I++) {
                // A header is printed only the first time its id pair is seen.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // A positive second id marks a super palé pair, printed with both names after
                    // "SP-> ".
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }
                // Plays are printed once per number and SuperPale value. A repeated number under
                // another lottery adds no second line.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());
                    // Number length picks the section: 2 for quiniela, 4 for palé or super palé, 6
                    // for tripleta. Any other length prints no play line.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.valueOf(Double.valueOf(lstJugadas.get(I).getMonto() / Tools.config.getValorPeso()).intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())) + lstJugadas.get(I).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super palé only when both lottery ids are
                            // positive.
                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                // The amount is right-aligned by padding to body width minus the
                                // play text and the amount text.
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }

            // Sections are always printed in this fixed order, whatever the order of the plays,
            // and only when they hold at least one line.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }
            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }
            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // A MontoTotal that is not numeric throws NumberFormatException, which is rethrown
            // below.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // "#,###.00" gives 1234.5 as "1,234.50" and 0.5 as ".50". Separators follow the
            // default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
            strData += datos;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getPieRecibo() + Tools.newLine;

            // Three blank lines come after the footer and before the optional cut.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (cortaPapel) {
                strData += new String(cutP);
            }
        } catch (Exception e) {
            throw new Exception("Printing Error " + e.getMessage());
        }
        return strData;
    }



	/**
	 * Builds the full receipt text for a sale. Reimpresion swaps the ticket/barcode block for a
	 * REIMPRESO banner, visualizar leaves out printer control bytes for preview, and cortaPapel
	 * appends the paper-cut command.
	 */
	public static String crearDataMethod6LotV1(SoapObject Obj,Boolean Reimpresion,Boolean visualizar,Boolean cortaPapel)throws Exception
	{
		String strData="";
		Gson ObjConvert=new Gson();
		Integer I=0;
		
		String jugadas="",datos="";
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		
		String Loteria="";
		
		ArrayList<String> lstLoterias=new ArrayList<String>();
		ArrayList<String> lstLoteriasInsertada=new ArrayList<String>();
		
		
		String arrFecha[]={};
		String arrCodigoBarra[]= {};
				
		String quinielas="";
		String pale="";
		String tripleta="";
		String superPale="";
		
		char[] cutP=Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		try {
			
			jugadas=Obj.getProperty("Detalle").toString();
			
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
			// Detalle holds a JSON array of JugadaGeneric, one per play.
			lstJugadas=ObjConvert.fromJson(jugadas,listType);
			
			// Raw printer control sequences are added only when not previewing, so preview text
			// holds no printer bytes. Each PrintBody must be paired with PrintBodyCancel.
			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			
			strData=strData.replace("v", "");
			
			if(!Tools.config.getIndMostrarLogo()){
				// Centers LineaRecibo1 within the head width. Integer division drops an odd
				// leftover column.
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+Tools.newLine;
			}
			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			
			if(!Tools.config.getLineaRecibo3().isEmpty()){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo3().trim(),"",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
			}
			if(!Tools.config.getLineaRecibo4().isEmpty()){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo4().trim(),"",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
			}
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty()){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getLineaRecibo2()+Tools.newLine;
			}
			
			// FechaStr is expected as "date time AM/PM"
			arrFecha=Obj.getProperty("FechaStr").toString().split(" ");
			// The date/time line is printed only when FechaStr splits into exactly three tokens.
			// "Hora" starts at half the foot width, so a 32 width and a 15-character "Fecha: ..."
			// label leave 1 space.
			if(arrFecha.length==3){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Fecha: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine;
			}

			if(!Reimpresion){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: "+Obj.getProperty("Id").toString()+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Ticket: "+Obj.getProperty("Id").toString()).length())+"S/T: "+Obj.getProperty("Codigo").toString()+Tools.newLine;
				if(Tools.config.getIndPrinterTermico()){
					if(Tools.config.getIndImprimeCodigoBarra()){
						arrCodigoBarra=Tools.config.getComandoCodigoBarra().split("[|]");
						for (String comando : arrCodigoBarra) {
							strData+=new String(Tools.getCharacterValues(comando));
						}
						
						// Printer ids 4, 8 and 9 get the Epson barcode command: the length of
						// Codigo, then its ASCII codes. Id 5 gets its own fixed sequence.
						if(Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter()==8 || Tools.config.getIdPrinter()==9){
							strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON+Obj.getProperty("Codigo").toString().length()+","+Tools.getASCII(Obj.getProperty("Codigo").toString())))+Tools.newLine;
						}
						else if(Tools.config.getIdPrinter()==5){
							strData+=new String(Tools.getCharacterValues("27,98,52"));
							strData+=new String(Tools.getCharacterValues("27,98,50"));
							strData+=new String(Tools.getCharacterValues("27,98,49"));
							strData+=new String(Tools.getCharacterValues("27,98,0,"))+Tools.getASCII(Obj.getProperty("Codigo").toString());
						}
					}
				}
			}

			if(!Reimpresion){
				// Centering is a printer mode. Every centered block must be closed with
				// PRINTER_ESCPOS_LEFTTEXT, or later lines stay centered.
				strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				try {
					// CodigoAuth is used only when it has more than one non-blank character. Any
					// exception while reading it falls back to Codigo.
					if(!Tools.getString(Obj.getProperty("CodigoAuth").toString()).isEmpty() && Tools.getString(Obj.getProperty("CodigoAuth").toString()).trim().length()>1){
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"S/N:   "+Obj.getProperty("CodigoAuth").toString()+Tools.newLine;
					}else{
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"S/N:   "+Obj.getProperty("Codigo").toString()+Tools.newLine;
					}
				} catch (Exception ex) {
					strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"S/N:   "+Obj.getProperty("Codigo").toString()+Tools.newLine;
				}
				strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			}
			
			if(Reimpresion){
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Ticket: "+Obj.getProperty("Id").toString()+Tools.newLine;
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				// REIMPRESO sits between two dash runs of PrintBodyLineCount/2-5 each, so 32
				// columns give 11+9+11.
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"REIMPRESO"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			if(!visualizar){
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			}

			for(I =0;I<lstJugadas.size();I++)
			{
				// One header per lottery (or lottery pair for super pale)
				if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){
					// A super pale pair gets a single "SP->" line naming both lotteries instead of
					// the draw block.
					if(lstJugadas.get(I).getIdLoteria2()>0){
						Loteria=lstJugadas.get(I).getLoteria()+" - "+lstJugadas.get(I).getLoteria2();
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"SP-> "+Loteria+Tools.newLine;
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
					}
					else{
						Loteria=lstJugadas.get(I).getLoteria();
						arrFecha=Obj.getProperty("FechaSorteo").toString().split(" ");
						
						String lineaLoteria="Loteria "+Loteria.toUpperCase();
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.space((Tools.config.getPrintHeadLineCount()-lineaLoteria.length())/2)+lineaLoteria+Tools.newLine;
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
						strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
						// FechaSorteo must split on spaces into at least three tokens, and the
						// second must have at least 5 characters. Otherwise this throws and the
						// whole receipt fails as "Printing Error".
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"Sorteo No."+Obj.getProperty("SorteoNumero").toString()+" - Hora "+arrFecha[1].substring(0, 5)+" "+arrFecha[2]+Tools.newLine;
						strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
						strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
						if(!visualizar)
							strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
						
						lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
					}
				}
				// Only the first play for each Numero+SuperPale key is listed. A later play with
				// the same key is skipped, even under another lottery.
				if(lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale())<0)
				{
					lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString()+lstJugadas.get(I).getSuperPale());
					// Play type by number length: 2 quiniela, 4 pale/super pale, 6 tripleta
					switch(lstJugadas.get(I).getNumero().length()){
						case 2:
							// Quiniela line: Monto/ValorPeso first, then padding sized from the
							// integer digits of Monto so the number ends at column 9, then
							// Monto*valorPeceta right-aligned to PrintBodyLineCount. With Monto 50
							// and Numero "07", 9-(2+2) gives 5 spaces.
							quinielas+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+String.valueOf((int)(lstJugadas.get(I).getMonto()/Tools.config.getValorPeso()))+Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length()))+lstJugadas.get(I).getNumero()+Tools.space(Tools.config.getPrintBodyLineCount()-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+Tools.space(9-(String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()+lstJugadas.get(I).getNumero().length())).length()+lstJugadas.get(I).getNumero().length()+Tools.formatMonto(lstJugadas.get(I).getMonto()*Tools.valorPeceta).toString().length()))+Tools.formatMonto(lstJugadas.get(I).getMonto()*Tools.valorPeceta)+Tools.newLine;
							break;
						case 4:
							// A four-digit play counts as super pale only when both lottery ids
							// are positive. Otherwise it goes under PALES.
							if((lstJugadas.get(I).getIdLoteria() > 0 ) &&  (lstJugadas.get(I).getIdLoteria2()>0)){
								superPale+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length())+Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							}else{							
								pale+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length())+Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							}
							break;
						case 6:
							tripleta+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())+Tools.space(Tools.config.getPrintBodyLineCount()-Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()-Tools.formatMonto(lstJugadas.get(I).getMonto()).length())+Tools.formatMonto(lstJugadas.get(I).getMonto())+Tools.newLine;
							break;
						default:
							break;
					}
				}
			}

			if(!quinielas.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				// Titles stay near one body width. With 32 columns this gives 12+9+11 for
				// QUINIELAS, 13+5+14 for PALES, 12+9+11 for TRIPLETAS and 11+10+11 for SUPER PALE.
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"QUINIELAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=quinielas;
			}
			if(!pale.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-3)+"PALES"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-2)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=pale;
			}
			if(!tripleta.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-4)+"TRIPLETAS"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=tripleta;
			}
			
			if(!superPale.isEmpty()){
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
				strData+=Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+"SUPER PALE"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine;
				if(!visualizar)
					strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData+=superPale;
			}
			
			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;

			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// A MontoTotal that isn't numeric throws here and surfaces as "Printing Error".
			double amount = Double.parseDouble (Obj.getProperty("MontoTotal").toString());		
			
			// "#,###.00" always shows two decimals: 1234.5 prints "1,234.50" and 0.5 prints ".50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			datos+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"MONTO TOTAL: $ "+formatter.format(amount)+Tools.newLine;
			strData+=datos;
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));

			if(!visualizar)
				strData+=new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData+=Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo()+Tools.newLine;
			strData+=new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			strData+=Tools.Separator(" ")+Tools.newLine;
			// The cut sequence goes last, after the blank feed lines.
			if(cortaPapel)
				strData+=new String(cutP);
					
			return strData;
		} catch (Exception e) {
			// Every failure is rethrown as a plain Exception. Only the original message is kept.
			throw new Exception("Printing Error "+e.getMessage());
		}
	}


    
    /**
     * Builds the whole ticket as one string. visualizar leaves out printer control sequences for a
     * preview, Reimpresion swaps the S/N for a RE-PRINTED banner, and cortaPapel appends the cut
     * sequence.
     */
    public static String crearDataMethod1LotV1(SoapObject Obj,Boolean Reimpresion,Boolean visualizar, Boolean cortaPapel) throws Exception{
         
        String strData="";
        Gson ObjConvert= new Gson();
        Integer I=0;
        String jugadas="", datos="";
        ArrayList<JugadaGeneric> lstJugadas= new ArrayList<>();
        String Loteria="";
        ArrayList<String> lstLoterias= new ArrayList<>();
        ArrayList<String> lstGames= new ArrayList<>();
        String[] arrFecha = new String[0];
        String quinielas="", pale="",tripleta="", superPale="";
        // The cut sequence is read before building, but it is appended only at the end and only
        // when cortaPapel is true.
        char[] cutP= Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        Integer J=0;
        try{
            jugadas=Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            lstJugadas=(ArrayList<JugadaGeneric>)ObjConvert.fromJson(jugadas, listType);
            strData+=Tools.newLine;
            // Printer control sequences are added only when not previewing, so a preview is plain
            // text.
            if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}// HEADER
            strData=strData.replace("v","");
            // Left padding is (head width - text length)/2 with integer division; a width of 32
            // and a 9-character line give 11 spaces.
            strData+=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+Tools.newLine;// Linea 1
            if(!Tools.config.getLineaRecibo2().isEmpty()) strData+=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2)+Tools.config.getLineaRecibo2().trim()+Tools.newLine; // Linea 2
            if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));}// HEADER (Linea de corte)
            if(!Tools.config.getLineaRecibo3().isEmpty()) strData+=Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;// Linea 3
            if(!Tools.config.getLineaRecibo4().isEmpty()) strData+=Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;// Linea 4
            strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
            // FechaStr must split on spaces into exactly three parts, date then two time parts.
            // With any other count the line is left out.
            arrFecha = (Obj.getProperty("FechaStr").toString()).split(" ");
            // The date part is padded to half the foot width so "Hora:" starts mid-line; a width
            // of 40 puts it at column 20.
            if(arrFecha.length==3) strData+=("Fecha: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine);
            arrFecha = (Obj.getProperty("SorteoFecha").toString()).split(" ");
            if(arrFecha.length==3) strData+=("Fecha Sorteo: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha Sorteo: "+arrFecha[0]).length())+"Hora: "+arrFecha[1]+" "+arrFecha[2]+Tools.newLine);
            strData+=("Sorteo: "+Obj.getProperty("SorteoNumero").toString());
            
             // A first print shows the ticket Id and the S/N code on one line. A reprint shows
             // only the Id, followed by the RE-PRINTED banner.
             if (!Reimpresion){ strData+=("Ticket: "+Obj.getProperty("Id").toString()+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Ticket: "+Obj.getProperty("Id").toString()).length())+"S/N: "+Obj.getProperty("Codigo").toString()+Tools.newLine);}
             if (Reimpresion){
              strData+=("Ticket: "+Obj.getProperty("Id").toString()+Tools.newLine);
              strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBody())));// Body
              // The 10-character banner sits between two runs of width/2-5 dashes; a width of 42
              // gives 16+10+16.
              strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+"RE-PRINTED"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
              strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())));// Body (Linea de corte)
             }
             if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBody())));}// Body
            strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount())+Tools.newLine);
            strData+=("Jugada   "+Tools.space(Tools.config.getPrintBodyLineCount()-"Jugada     Monto".toString().length())+"  Monto"+Tools.newLine);
            for(I=0;I<lstJugadas.size();I++){
                // each lottery pair is printed once, followed by all of its plays
                if(lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString())<0){
                     // A second lottery id above zero marks a combined pair, printed under an
                     // "SP-> " heading with both names.
                     if(lstJugadas.get(I).getIdLoteria2()>0){
                         Loteria=lstJugadas.get(I).getLoteria()+" - "+lstJugadas.get(I).getLoteria2();
                         // Two runs of width/2-4 dashes around 8 dashes fill the line; a width of
                         // 42 gives 17+8+17.
                         strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"--------"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+Tools.newLine);
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}// HEADER
                         strData+="SP-> "+Loteria+new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))+Tools.newLine;// HEADER
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));}// Body
                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                     }else{
                         Loteria=lstJugadas.get(I).getLoteria();
                         strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"--------"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+Tools.newLine);
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintHead()));}// HEADER 
                         strData+=Loteria+new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()))+Tools.newLine;// HEADER 
                         if (!visualizar){ strData+=new String(Tools.getCharacterValues(Tools.config.getPrintBody()));}// Body
                         lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString()+lstJugadas.get(I).getIdLoteria2().toString());
                        }
                      // This inner scan goes over the whole list, so each group is printed when
                      // its first play is reached and the plays keep their list order. The cost is
                      // quadratic in the number of plays.
                      for(J=0 ; J<lstJugadas.size();J++){
                          if((lstJugadas.get(I).getIdLoteria()).equals(lstJugadas.get(J).getIdLoteria())){
                            if((lstJugadas.get(I).getIdLoteria2()).equals(lstJugadas.get(J).getIdLoteria2())){
                                 // Play type comes from the length of the number: 2 prints a
                                 // direct line, 4 a pale or super pale, and 6 a tripleta. Any
                                 // other length prints nothing for that play.
                                 switch(lstJugadas.get(J).getNumero().length()){
                               case 2:
                                   // When valorPeceta is not 1, the line shows Monto divided by
                                   // ValorPeso as a count and Monto times valorPeceta as the
                                   // amount.
                                   if(Tools.valorPeceta.doubleValue() != 1){
                                       strData+=(String.valueOf((Double.valueOf(lstJugadas.get(J).getMonto()/Tools.config.getValorPeso()).intValue()))+Tools.space(9-(String.valueOf((lstJugadas.get(J).getMonto().intValue())).length()+lstJugadas.get(J).getNumero().length()))+"Q ("+lstJugadas.get(J).getNumero()+") "+Tools.space(Tools.config.getPrintBodyLineCount()-(String.valueOf(lstJugadas.get(J).getMonto().intValue()).length()+Tools.space(9-(String.valueOf((lstJugadas.get(J).getMonto().intValue())).length()+lstJugadas.get(J).getNumero().length())).length()+lstJugadas.get(J).getNumero().length()+Tools.formatMonto(Double.valueOf(lstJugadas.get(J).getMonto()*Tools.valorPeceta)).toString().length()))+Tools.formatMonto(Double.valueOf(lstJugadas.get(J).getMonto()*Tools.valorPeceta))+Tools.newLine);
                                   }else{
                                    // Nine is the fixed text around the number: "  DIR (" is 7
                                    // characters plus ") " is 2, so the amount ends at the body
                                    // line width.
                                    strData+=("  DIR ("+lstJugadas.get(J).getNumero()+") "+Tools.space(Tools.config.getPrintBodyLineCount()-9-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                   }
                                  break;
                               case 4:
                                   // Super pale is chosen only when both lottery ids of the group
                                   // are above zero; otherwise a 4-digit number prints as PALE.
                                   if(lstJugadas.get(I).getIdLoteria()>0 && lstJugadas.get(I).getIdLoteria2()>0){
                                        // Six is "  SP(" (5) plus ")" (1).
                                        strData+=("  SP("+Tools.getJugadaByGuion(lstJugadas.get(J).getNumero())+")"+Tools.space(Tools.config.getPrintBodyLineCount()-6-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                    } else {
                                       // Eight is "  PALE(" (7) plus ")" (1).
                                       strData+=("  PALE("+Tools.getJugadaByGuion(lstJugadas.get(J).getNumero())+")"+Tools.space(Tools.config.getPrintBodyLineCount()-8-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                    }
                                  break;
                               case 6:
                                  // Eight is "  TRIP(" (7) plus ")" (1).
                                  strData+=("  TRIP("+Tools.getJugadaByGuion(lstJugadas.get(J).getNumero())+")"+Tools.space(Tools.config.getPrintBodyLineCount()-8-Tools.getJugadaByGuion(lstJugadas.get(J).getNumero()).length()-Tools.formatMonto(lstJugadas.get(J).getMonto()).length())+Tools.formatMonto(lstJugadas.get(J).getMonto())+Tools.newLine);
                                  break;
                          }
                   }
                          }
                   }
                }
            }
            if (!quinielas.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"QUINIELAS"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
                strData+=quinielas;
            }
            if (!pale.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-3)+"PALES"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-2)+Tools.newLine);
                strData+=pale;
            }
            if (!tripleta.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4)+"TRIPLETAS"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
                strData+=tripleta;
            }
            if (!superPale.isEmpty()){
                strData+=(Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+"SUPER PALE"+Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-5)+Tools.newLine);
                strData+=superPale;
            }
            
            if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())));}// Body (Linea de corte)
            strData+=(Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine);
            if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintFoot())));}// FOOT

            // A MontoTotal that is not numeric throws here and ends up as a Printing Error.
            double amount = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // With "#,###.00", 1234.5 prints as 1,234.50 and 0.5 prints as .50. Separators follow
            // the default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData+=datos+=("TOTAL AMOUNT: $ "+formatter.format(amount).toString()+Tools.newLine);
			
            if (!visualizar){ strData+=(new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel())));}//  FOOT (Linea de corte)
            strData+=(Tools.Separator("-", Tools.config.getPrintFootLineCount())+Tools.newLine);
            strData+=(Tools.config.getPieRecibo()+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            strData+=(Tools.Separator(" ")+Tools.newLine);
            if(cortaPapel) strData+= new String(cutP);
            return strData;
        } catch (Exception e) {
            // Only the message of the caught exception is carried into the new one.
            throw new Exception("Printing Error "+e.getMessage());
        }
        
        
    }



    /**
     * Builds the receipt text for one ticket from the SOAP response. When visualizar is true the
     * printer control sequences are left out, so the text suits on-screen display. Reimpresion
     * swaps the Ticket/S/N line for a REIMPRESO banner, and cortaPapel appends the paper-cut
     * sequence. Any failure is rethrown with only the message, prefixed by "Error Imprimiendo".
     */
    public static String crearDataMethod2LotV1(SoapObject Obj, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {

        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";

        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        String[] arrFecha = {};
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {

            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
            // Detalle holds a JSON array of plays. The TypeToken keeps the element type
            // JugadaGeneric, which erasure would otherwise drop.
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            //Start Print
            strData += Tools.newLine;

            //Add head
            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintHead()));

            strData = strData.replace("v", "");
            // Centers the line by integer division, so the odd leftover space goes to the right.
            // For example, width 32 and 21 characters of text gives 5 leading spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
                    + Tools.config.getLineaRecibo1().trim()
                    + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty())
                strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
                        + Tools.config.getLineaRecibo2().trim()
                        + Tools.newLine;

            //Cancel
            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

            //Frase
            if (!Tools.config.getLineaRecibo3().isEmpty())
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if (!Tools.config.getLineaRecibo4().isEmpty())
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            //Fecha
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

            // FechaStr must split into exactly three space-separated parts: the date, the time and
            // a third token printed after the time. Any other shape drops the date line entirely.
            if (arrFecha.length ==3) {

                // Pads so that "Hora:" starts at half the foot width. With width 32 and a
                // 15-character "Fecha: ..." part, that is 1 space.
                strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;

            }


            //Ticket
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                        + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }
            if (Reimpresion) {
                strData += "Ticket: " +  Obj.getProperty("Id").toString() + Tools.newLine;
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each dash run is width/2 - 5 around the 9-letter word. At width 32 that is 11 +
                // 9 + 11 = 31 characters.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)  + Tools.newLine;
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            //Start jugadas
            if (!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

            //Output all jugadas

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            for (I = 0; I < lstJugadas.size(); I++) {

                // A lottery header is printed only the first time its IdLoteria+IdLoteria2 key
                // appears. Plays that come later for an already seen key get no new header.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() +
                        lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

                    // A positive IdLoteria2 marks a combined pair of lotteries, which is labeled
                    // with the "SP->" prefix.
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {

                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();

                        strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "--------"  + Tools.Separator("-",((Tools.config.getPrintBodyLineCount() / 2) - 4)) + Tools.newLine;
                        strData += "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {

                        Loteria = lstJugadas.get(I).getLoteria();

                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)  + "--------" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        strData += Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());

                    }
                }

                // The product is looked up for every play. Its header is written only when it
                // differs from the previous play's product. Because currentProducto starts at 0,
                // the first play gets a header whenever its product is 1 to 4.
                lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(I).getNumero().toString(), lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getIdLoteria2());

                if (lastProducto != currentProducto) {

                    // Only product codes 1 to 4 have a header. Any other code changes
                    // currentProducto silently.
                    switch (lastProducto)
                    {
                        case 1: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "QUINIELAS" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + Tools.newLine; break; //Quiniela
                        case 2: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 3)) + "PALES" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 2)) + Tools.newLine; break;  //Pares
                        case 3: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + "SUPER PALE" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + Tools.newLine; break;//Super Pales
                        case 4: strData += Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "TRIPLETAS" + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 5)) + Tools.newLine; break;//Tripletas
                    }

                    currentProducto = lastProducto;
                }

                // The length of the number picks the layout: 2 digits for a single number, 4 for
                // two numbers, 6 for three. Any other length prints no line for that play,
                // although MontoTotal still comes from the server.
                switch (lstJugadas.get(I).getNumero().length()) {
                    case 2:

                        // Amount and number together fill a 9-character column. The converted
                        // amount is then right-aligned to the body width.
                        strData += String.valueOf((int)(lstJugadas.get(I).getMonto() / Tools.config.getValorPeso())) + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() +  lstJugadas.get(I).getNumero().length())) +

                                lstJugadas.get(I).getNumero() +
                                Tools.space(Tools.config.getPrintBodyLineCount() -

                                        (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() +
                                                (Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() +  lstJugadas.get(I).getNumero().length()))).length() +
                                                lstJugadas.get(I).getNumero().length() + (Tools.formatMonto(lstJugadas.get(I).getMonto() *  Tools.valorPeceta)).toString().length())) +

                                Tools.formatMonto(lstJugadas.get(I).getMonto() *  Tools.valorPeceta) + Tools.newLine;
                        break;
                    case 4: //2 numeros

                        if ((lstJugadas.get(I).getIdLoteria() > 0) && (lstJugadas.get(I).getIdLoteria2() > 0)) {

                            strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) +
                            Tools.space(Tools.config.getPrintBodyLineCount()
                                        - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                            + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;

                        } else {

                            strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) +
                                    Tools.space(Tools.config.getPrintBodyLineCount()
                                            - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                            - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                    + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                        }
                        break;
                    case 6: //3 numeros
                        strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()) +
                                Tools.space(Tools.config.getPrintBodyLineCount()
                                        - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                        - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                        break;
                }
            }

            //Start foot
            if (!visualizar)
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintFoot()));

            // The total is taken from MontoTotal as sent, not summed from the printed plays.
            double monto2 = Double.parseDouble(Obj.getProperty("MontoTotal").toString());
            // "#,###.00" groups thousands and forces two decimals: 1234.5 becomes "1,234.50".
            // Values below 1 print with no leading zero, so 0.5 becomes ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");


            strData += (datos += "MONTO TOTAL: $ " + formatter.format(monto2).toString() +  Tools.newLine);


            if (!visualizar)
                strData += new String (Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.config.getPieRecibo()  + Tools.newLine;
            // Five blank lines advance the paper before the optional cut sequence.
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            strData += Tools.Separator(" ")  + Tools.newLine;
            if (cortaPapel) {
                strData += new String(cutP);
            }
            return strData;
        } catch (Exception e) {

            throw new Exception("Error Imprimiendo " + e.getMessage());

        }

    }



    /**
     * Builds the whole ticket as one string of text mixed with printer control characters. When
     * visualizar is true, every control sequence (head, body, foot and their cancels) is left out
     * so the text can be shown instead of printed. Reimpresion swaps the ticket/S/N/barcode block
     * for a bare ticket line plus a REIMPRESO banner. Any exception is rethrown as a plain
     * Exception prefixed "Printing Error ", so the original type and stack trace are lost.
     */
    public static String crearDataMethod3LotV2(TicketResultHelper ticketResult, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {

        String strData = "";
        Gson gson = new Gson();
        Integer I = 0;
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<>();
        String[] arrFecha = new String[]{};
        String[] arrCodigoBarra = new String[]{};

        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        // Decoded before the try block, so a failure here is not wrapped with the "Printing Error"
        // prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {

            lstJugadas = ticketResult.getDetalleJugada();

            // Each opening sequence (PrintHead, PrintBody, PrintFoot) is paired later with its
            // Cancel sequence, so the text between them gets that style; keep the pairs in this
            // order.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            //print header text
            strData = strData.replace("v", "");

            // Receipt line 1 is printed only when the logo is not shown. Padding is
            // (PrintHeadLineCount - length) / 2, rounded down: a width of 32 and 10 characters
            // gives 11 spaces.
            if (!Tools.config.getIndMostrarLogo()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
                        + Tools.config.getLineaRecibo1().trim()
                        + Tools.newLine;
            }
            // The emptiness check runs before trim, so a line of only spaces still prints as an
            // empty centered line.
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
                        + Tools.config.getLineaRecibo2().trim()
                        + Tools.newLine;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1)
                        + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1)
                        + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
                    + Tools.newLine;

            //**********************************
            //print fecha imprimida
            arrFecha = ticketResult.getFechaStr().toString().split(" ");
            // The date string must split into exactly three space-separated parts; any other shape
            // skips the line without error. "Hora" starts near half the foot width: width 40 and
            // "Fecha: " plus a 10-character date (17 characters) gives 3 spaces.
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "Fecha: " + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;
            }
            arrFecha = ticketResult.getFechaSorteo().split(" ");
            if (arrFecha.length == 3) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "F. Sorteo: " + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo Fecha: " + arrFecha[0]).length())
                        + "Hora: " + arrFecha[1] + " " + arrFecha[2]
                        + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + "Sorteo: " + ticketResult.getSorteoNumero().toString()
                    + Tools.newLine;

            if (!Reimpresion) {

                //*** imprimir num ticket
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "Ticket: " + ticketResult.getId().toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + ticketResult.getId().toString()).length())
                        + "S/N: " + ticketResult.getCodigo().toString()
                        + Tools.newLine;

                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                    // The setting may hold several commands separated by '|'. The brackets are
                    // needed because a bare | is regex alternation. Each piece is sent in order
                    // before the barcode data.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                    for (String comando : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(comando));
                    }
                    if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9) {

                        // The barcode command is followed by the S/N length and then the ASCII
                        // codes of the S/N, so an 8-character S/N adds "8," before its codes.
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + ticketResult.getCodigo().toString().length() + "," + Tools.getASCII(ticketResult.getCodigo().toString()))) + Tools.newLine;
                    } else if (Tools.config.getIdPrinter() == 5) {
                        strData += new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData += new String(Tools.getCharacterValues("27,98,0,")) + Tools.getASCII(ticketResult.getCodigo().toString());
                    }

                }
            }
            // Reprints show only the ticket id, with no S/N and no barcode.
            if (Reimpresion) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + "Ticket: " + ticketResult.getId().toString()
                        + Tools.newLine;
            }

            //*******************************
            //Print REIMPRESO
            if (Reimpresion) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Two dash runs of width/2 - 5 surround the 9-character word: width 40 gives 15 +
                // 9 + 15 = 39 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            //******************************
            //***Print body
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            //*******************************

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "LOTERIAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;

            //las quinielas se imprimen primero
            for (I = 0; I < lstJugadas.size(); I++) {
                // A lottery header is printed once per distinct pair of lottery ids. The key is
                // the two ids concatenated as text.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

                    // A second lottery id above zero marks a super pale, shown as both names after
                    // "SP-> ".
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2();

                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }

                // Each play is listed once per number and super-pale flag, even if it appears
                // under several lotteries. The digit count picks the section: 2 is quiniela, 4 is
                // pale or super pale, 6 is tripleta, and any other length is not printed. The
                // amount is right-aligned: spaces = width - play text length - amount text length.
                if (lstLoteriasInsertada.indexOf(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(I).getNumero().toString() + lstJugadas.get(I).getSuperPale());

                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2: //38
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + String.valueOf(((Double) (lstJugadas.get(I).getMonto() / Tools.config.getValorPeso())).intValue())
                                    + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length()))
                                    + lstJugadas.get(I).getNumero()
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length() + lstJugadas.get(I).getNumero().length())).length() + lstJugadas.get(I).getNumero().length() + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(I).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4: //3844
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // positive.
                            if ((lstJugadas.get(I).getIdLoteria() > 0) && (lstJugadas.get(I).getIdLoteria2() > 0)) {
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                        + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto())
                                        + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                        + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto())
                                        + Tools.newLine;
                            }
                            break;
                        case 6: //333222
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                                    + Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                    + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length() - Tools.formatMonto(lstJugadas.get(I).getMonto()).length())
                                    + Tools.formatMonto(lstJugadas.get(I).getMonto())
                                    + Tools.newLine;
                            break;
                        default:
                            break;
                    }
                }
            }

            // Sections are built apart so they always print in the order quinielas, pales,
            // tripletas, super pale, whatever the order of the plays. Dash widths are tuned to
            // each title's length: QUINIELAS at width 40 gives 16 + 9 + 15 = 40.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "QUINIELAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                // Five-letter title: width 40 gives 17 + 5 + 18 = 40.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 2) + Tools.newLine;
                strData += pale;
            }

            if (!tripleta.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                        + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!superPale.isEmpty()) {

                // Ten-letter title: width 40 gives 15 + 10 + 15 = 40.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;
                strData += superPale;
            }
            //Print body cancel
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            //Print separator
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //print foot
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            //*******************************
            //Print datos finales
            double amount = Double.parseDouble(ticketResult.getMontoTotal().toString());
            // The pattern "#,###.00" turns 1234.5 into "1,234.50" and 0.5 into ".50", with no
            // leading zero.
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData += (datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine);
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            //Print separator
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            //Poner pie recibo
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
                    + Tools.config.getPieRecibo() + Tools.newLine;

            //Alimenta 3 enter
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            if (cortaPapel) {
                strData += new String(cutP);
            }

        } catch (Exception e) {
            throw new Exception("Printing Error " + e.getMessage());
        }

        return strData;
    }



    // Builds the printable text of a lottery ticket: header, lottery sections, the quiniela,
    // pale, tripleta and super pale groups, and the closing totals.
    public static String crearDataMethod6LotV2(TicketResultHelper ticketResult, Boolean Reimpresion, Boolean visualizar,Boolean cortaPapel) throws Exception {
        String strData = "";
        new Gson();
        Integer indice = 0;
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstLoteriasInsertada = new ArrayList<String>();
        String arrFecha[] = new String[0];
        String arrCodigoBarra[] = new String[0];
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";

        // The cut sequence is read before the try, so a failure here is not rewrapped as "Printing
        // Error".
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        try {
            lstJugadas = ticketResult.getDetalleJugada();

            // With visualizar set, the configured printer style blocks are left out so the text
            // can be shown on screen; the centering, barcode and cut sequences are not gated by
            // it.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            strData = strData.replace("v", "");
            if (!Tools.config.getIndMostrarLogo()) {

                // Centering pads with (head width - text length) / 2 spaces; a width of 32 and a
                // 12-character line give 10 spaces.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }
            // linea recibo heading to Cancel
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo3().trim() ,"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }
            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Center(Tools.config.getLineaRecibo4().trim() ,"", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date is expected as three space-separated parts, with the time and its suffix
            // last; any other shape drops the whole line.
            arrFecha = ticketResult.getFechaStr().toString().split(" ");
            if (arrFecha.length == 3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length() ) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

            arrFecha = ticketResult.getFechaSorteo().split(" ");
            if(arrFecha.length==3)
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "F. Sorteo: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Sorteo Fecha: " + arrFecha[0]).length() ) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Sorteo: " + ticketResult.getSorteoNumero().toString() + Tools.newLine;
            // A reprint shows only the ticket id, with no S/N or barcode, and adds the REIMPRESO
            // banner instead.
            if (!Reimpresion)
            {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Ticket: " + ticketResult.getId().toString() + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Ticket: " + ticketResult.getId().toString()).length()) + "S/N: " + ticketResult.getCodigo().toString() + Tools.newLine;
                if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra())
                {
                    // The brackets make the pipe a literal in the regex; each piece is converted
                    // to control characters on its own.
                    arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");

                    for (String str : arrCodigoBarra) {
                        strData += new String(Tools.getCharacterValues(str)) ;
                    }
                    // Printers 4, 8 and 9 take the Epson barcode prefix, then the code length,
                    // then the code as ASCII values.
                    if (Tools.config.getIdPrinter()==4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9)
                    {
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + ticketResult.getCodigo().toString().length() + "," + Tools.getASCII(ticketResult.getCodigo().toString()))) + Tools.newLine;
                    }
                    else if (Tools.config.getIdPrinter() == 5)
                    {
                        strData +=new String(Tools.getCharacterValues("27,98,52"));
                        strData += new String(Tools.getCharacterValues("27,98,50"));
                        strData += new String(Tools.getCharacterValues("27,98,49"));
                        strData +=  new String(Tools.getCharacterValues("27,98,0,"))+Tools.getASCII(ticketResult.getCodigo().toString());
                    }
                }
            }

            if (Reimpresion)
            {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "Ticket: " + ticketResult.getId().toString() + Tools.newLine;
                strData +=   new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // Each side gets body width / 2 - 5 dashes around the 9-letter word; a width of 42
                // gives 16 + 9 + 16 = 41 characters.
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData +=  new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            if (!visualizar)
            {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }
            // A width of 42 gives 17 dashes on each side of the 8-letter word, 42 characters in
            // all.
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "LOTERIAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;

            for (indice = 0; indice < lstJugadas.size(); indice++) {

                // The key is the two lottery ids joined as text, so each lottery or lottery pair
                // gets its header once. All headers print here, before any plays, because the
                // plays are only collected in this loop.
                if (lstLoterias.indexOf(lstJugadas.get(indice).getIdLoteria().toString() + lstJugadas.get(indice).getIdLoteria2().toString() ) < 0) {

                    if (lstJugadas.get(indice).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(indice).getLoteria() + " - " + lstJugadas.get(indice).getLoteria2();
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(indice).getIdLoteria().toString() + lstJugadas.get(indice).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(indice).getLoteria();
                        // Unlike the header lines, this path does not check for three parts; a
                        // shorter date, or a time under 5 characters, throws when the line is
                        // built.
                        arrFecha = ticketResult.getFechaSorteo().split(" ");
                        String lineaLoteria = "Loteria " + Loteria.toUpperCase();

                        // Only the lottery name line sits between PrintBody and PrintBodyCancel;
                        // the separators and the draw line print outside that style.
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                        }

                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar)
                        {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.space((Tools.config.getPrintHeadLineCount() - lineaLoteria.length()) / 2) + lineaLoteria + Tools.newLine;
                        if (!visualizar)
                        {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
                        }
                        // LINEA 4 LA LOTERIA - SET ALIGN CENTER
                        strData +=  new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
                        strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo No." + ticketResult.getSorteoNumero().toString() + " - Hora " + arrFecha[1].substring(0, 5) + " " + arrFecha[2] + Tools.newLine;
                        // SET ALIGN LEFT TEXT
                        strData +=  new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
                        // LINEA 5 LA LOTERIA - LINEA
                        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+ Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                        if (!visualizar) {
                            strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        lstLoterias.add(lstJugadas.get(indice).getIdLoteria().toString() + lstJugadas.get(indice).getIdLoteria2().toString());
                    }
                }
                // ******* INSERTA LA JUGADA DEL TICKET *********+
                // ARMAR CONPLADA PARA LUEGO AGREGARLA A DATA

                if (lstLoteriasInsertada.indexOf(lstJugadas.get(indice).getNumero().toString() + lstJugadas.get(indice).getSuperPale()) < 0) {
                    lstLoteriasInsertada.add(lstJugadas.get(indice).getNumero().toString() + lstJugadas.get(indice).getSuperPale());

                    //// ================AGREGA LA JUGADA==================
                    switch (lstJugadas.get(indice).getNumero().length()) {
                        case 2:
                            // The first figure is monto / valorPeso truncated to an integer. The
                            // gap up to column 9 is measured from monto's integer digits and the
                            // number. The right column is monto * valorPeceta, right-aligned to
                            // the body width.
                            quinielas += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+String.valueOf(((Double) (lstJugadas.get(indice).getMonto() / Tools.config.getValorPeso())).intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(indice).getMonto().intValue()).length() + lstJugadas.get(indice).getNumero().length())) + lstJugadas.get(indice).getNumero() + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(indice).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(lstJugadas.get(indice).getMonto().intValue()).length() + lstJugadas.get(indice).getNumero().length())).length() + lstJugadas.get(indice).getNumero().length()  + Tools.formatMonto(lstJugadas.get(indice).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(lstJugadas.get(indice).getMonto() * Tools.valorPeceta) + Tools.newLine;
                            break;
                        case 4:
                            // A 4-digit play counts as super pale only when both lottery ids are
                            // positive.
                            if (lstJugadas.get(indice).getIdLoteria() > 0 && lstJugadas.get(indice).getIdLoteria2() > 0) {
                                // The amount is right-aligned by padding with body width minus the
                                // play text length minus the amount length.
                                superPale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()).length() - Tools.formatMonto(lstJugadas.get(indice).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(indice).getMonto()) + Tools.newLine;
                            } else {
                                pale += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()).length() - Tools.formatMonto(lstJugadas.get(indice).getMonto()).length())  + Tools.formatMonto(lstJugadas.get(indice).getMonto()) + Tools.newLine;
                            }
                            break;
                        case 6:
                            tripleta += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(indice).getNumero()).length() - Tools.formatMonto(lstJugadas.get(indice).getMonto()).length()) + Tools.formatMonto(lstJugadas.get(indice).getMonto()) + Tools.newLine;
                            break;
                    }
                }
            }

            // Groups always print in this order: quinielas, pales, tripletas, super pale, and only
            // when they are non-empty.
            if (!quinielas.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += quinielas;
            }

            if (!pale.isEmpty()) {
                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                strData += pale;
            }
            if (!tripleta.isEmpty()) {

                strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += tripleta;
            }

            if (!superPale.isEmpty()) {
                strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                strData += superPale;
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // The total comes from the ticket itself, not from the plays listed above.
            double amount = Double.parseDouble(ticketResult.getMontoTotal().toString());
            // "#,###.00" always shows two decimals and has no forced integer digit; 1234.5 prints
            // as "1,234.50" and 0.5 as ".50".
            DecimalFormat formatter = new DecimalFormat("#,###.00");

            strData += datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+"MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())+Tools.config.getPieRecibo() + Tools.newLine;
            // Three blank lines come before the cut sequence, which is appended only when
            // cortaPapel is set.
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            if(cortaPapel)
                strData += new String(cutP);

        }
        catch (Exception e) {
            // Only the message survives; the original exception is not attached as the cause.
            throw new Exception("Printing Error " + e.getMessage());
        }
        return  strData;
    }



    /**
     * Builds the printable text of a lottery ticket from a ticket result, with optional
     * reprint and preview modes and an optional paper cut at the end.
     */
    public static String crearDataMethod1LotV2(TicketResultHelper dataTicket, Boolean isReprint, Boolean isPreview, Boolean cutPaper) throws Exception {
        String data = "";
        Gson gson = new Gson();
        Integer i = 0, j = 0 ;
        String jugada = "";
        ArrayList<JugadaGeneric> jugadas = new ArrayList<>();
        String loterias = "";
        ArrayList<String> prnLot = new ArrayList<>();
        ArrayList<Double> totalLot = new ArrayList<>();
        String[] fechas = new String[]{};
        String jugadaQui = "", jugadaPale = "", jugadaTrip ="", jugadaSuperPale = "";
        // The cut sequence is read from configuration up front and appended only when cutPaper is
        // true.
        char[] cut = Tools.getCharacterValues(Tools.config.getPrintCutPaper());


        try {
            jugadas = dataTicket.getDetalleJugada();

            data += Tools.newLine;

            // Printer control sequences are added only when the ticket is not a preview, so a
            // preview stays plain text. Each start sequence is later closed by its matching cancel
            // sequence.
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            data = data.replace("v", "");

            // The line is centred in the header width using integer division. For example, a width
            // of 32 and 10 characters of text give 11 leading spaces.
            data += Tools.space((Tools.config.getPrintHeadLineCount() -  Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if(!Tools.config.getLineaRecibo2().isEmpty()) data += Tools.space((Tools.config.getPrintHeadLineCount() -  Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if(!Tools.config.getLineaRecibo3().isEmpty()) data += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            if(!Tools.config.getLineaRecibo4().isEmpty()) data += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            data += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The timestamp is printed only when it splits into exactly three space-separated
            // parts. Otherwise the line is omitted.
            fechas = dataTicket.getFechaStr().toString().split(" ");
            if (fechas.length == 3) {
                // Padding puts "Hora:" at half the footer width. For example, a width of 48 and a
                // 17-character "Fecha: ..." part give 7 spaces.
                data += "Fecha: " + fechas[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + fechas[0]).length()) + "Hora: " + fechas[1] + " " + fechas[2] +  Tools.newLine;
            }
            fechas = dataTicket.getFechaSorteo().toString().split(" ");
            if (fechas.length == 3) {
                data += "Fecha Sorteo: " + fechas[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha Sorteo: " + fechas[0]).length()) + "Hora: " + fechas[1] + " " + fechas[2] +  Tools.newLine;
            }
            data += "Sorteo: " + dataTicket.getSorteoNumero();

            if (!isReprint) {
                data += "Ticket: " + dataTicket.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + dataTicket.getId().toString()).length()) + "S/N: " + dataTicket.getCodigo().toString() + Tools.newLine;
            }
            if (isReprint) {
                data += "Ticket: " + dataTicket.getId().toString() +Tools.newLine;
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody())) ;
                // "RE-PRINTED" is 10 characters, so (width/2 - 5) dashes on each side fill an even
                // width. For example, 42 gives 16 + 10 + 16.
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)+ "RE-PRINTED" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            data += Tools.Separator("-", Tools.config.getPrintBodyLineCount()) + Tools.newLine;
            data += "Jugada   " + Tools.space(Tools.config.getPrintBodyLineCount() - "Jugada     Monto".length()) + "  Monto" + Tools.newLine;

            for (i = 0 ; i < jugadas.size() ; i++) {
                // Each distinct lottery or lottery pair gets one header. The key is the two
                // lottery ids joined as text.
                if (prnLot.indexOf(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString()) < 0) {
                    if (jugadas.get(i).getIdLoteria2() > 0) {
                        loterias = jugadas.get(i).getLoteria() + " - " + jugadas.get(i).getLoteria2();
                        // The two halves of (width/2 - 4) around 8 dashes fill the body width when
                        // it is even. For example, a width of 42 gives 17 + 8 + 17.
                        data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        data += "SP-> " + loterias + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        prnLot.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                    }
                    else {
                        loterias = jugadas.get(i).getLoteria();
                        data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
                        }
                        data += loterias + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())) + Tools.newLine;
                        if (!isPreview) {
                            data += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                        }

                        prnLot.add(jugadas.get(i).getIdLoteria().toString() + jugadas.get(i).getIdLoteria2().toString());
                    }
                    // The inner scan runs over the whole list, so every play with the same lottery
                    // pair prints under this header whatever its position. The cost is quadratic
                    // in the number of plays.
                    for (j = 0; j < jugadas.size() ; j++) {
                        if (jugadas.get(i).getIdLoteria().equals(jugadas.get(j).getIdLoteria()) && jugadas.get(i).getIdLoteria2().equals(jugadas.get(j).getIdLoteria2())) {
                            // The digit count of the number selects the play kind: 2 digits, 4
                            // digits (super pale when both lotteries are set, otherwise pale) or 6
                            // digits. Any other length prints nothing.
                            switch (jugadas.get(j).getNumero().length())
                            {
                                case 2:
                                    // In this mode the left column is the amount divided by the
                                    // peso value, truncated to an int. For example, an amount of
                                    // 50 with a peso value of 25 prints 2. The right column is the
                                    // amount times valorPeceta.
                                    if (Tools.valorPeceta != 1) {
                                        data += String.valueOf((int)(jugadas.get(j).getMonto() / Tools.config.getValorPeso())) + Tools.space(9 - (String.valueOf(jugadas.get(j).getMonto().intValue()).length() + jugadas.get(j).getNumero().length())) + "Q (" + jugadas.get(j).getNumero() + ") " + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(jugadas.get(j).getMonto().intValue()).length() + Tools.space(9 - (String.valueOf(jugadas.get(j).getMonto().intValue()).length() + jugadas.get(j).getNumero().length())).length() + jugadas.get(j).getNumero().length() + Tools.formatMonto(jugadas.get(j).getMonto() * Tools.valorPeceta).toString().length())) + Tools.formatMonto(jugadas.get(j).getMonto() * Tools.valorPeceta) + Tools.newLine;
                                    }
                                    else {
                                        // The 9 is the width of "  DIR (" (7) plus ") " (2), so
                                        // the amount ends at the body line width.
                                        data += "  DIR (" + jugadas.get(j).getNumero() + ") " + Tools.space(Tools.config.getPrintBodyLineCount() - 9 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    }
                                    break;

                                case 4:
                                    if (jugadas.get(i).getIdLoteria() > 0 && jugadas.get(i).getIdLoteria2() > 0) {
                                        // The 6 is the width of "  SP(" (5) plus ")" (1).
                                        data += "  SP(" + Tools.getJugadaByGuion(jugadas.get(j).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 6 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    }
                                    else {
                                        // The 8 is the width of "  PALE(" (7) plus ")" (1). The
                                        // tripleta line below uses the same width.
                                        data += "  PALE(" + Tools.getJugadaByGuion(jugadas.get(j).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    }
                                    break;
                                case 6:
                                    data += "  TRIP(" + Tools.getJugadaByGuion(jugadas.get(j).getNumero()) + ")" + Tools.space(Tools.config.getPrintBodyLineCount() - 8 - Tools.getJugadaByGuion(jugadas.get(j).getNumero()).length() - Tools.formatMonto(jugadas.get(j).getMonto()).length()) + Tools.formatMonto(jugadas.get(j).getMonto()) + Tools.newLine;
                                    break;
                            }
                        }
                    }

                }
            }
            if (!jugadaQui.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "QUINIELAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += jugadaQui;
            }
            if (!jugadaPale.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 3) + "PALES" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2) + Tools.newLine;
                data += jugadaPale;
            }
            if (!jugadaTrip.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4) + "TRIPLETAS" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += jugadaTrip;
            }
            if (!jugadaSuperPale.isEmpty()) {
                data += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "SUPER PALE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
                data += jugadaSuperPale;
            }
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // The total is formatted with a thousands separator and two decimals. For example,
            // 1234.5 becomes "1,234.50", and 0.5 becomes ".50" because the pattern requires no
            // integer digit.
            double value = Double.parseDouble(dataTicket.getMontoTotal().toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            data += (jugada += "TOTAL AMOUNT: $ " + formatter.format(value).toString() + Tools.newLine);
            if (!isPreview) {
                data += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            data += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            data += Tools.config.getPieRecibo() + Tools.newLine;
            // Five spacer lines follow the footer text before the optional cut sequence.
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;
            data += Tools.Separator(" ") + Tools.newLine;

            if (cutPaper){
                data += new String(cut);
            }

        } catch (Exception ex) {
            // Any failure, including a null field or list, is rethrown as a plain Exception. Only
            // its message is kept, so the original type and stack trace are lost.
            throw new Exception("Printing Error " + ex.getMessage());
        }
        return data;
    }



    /**
     * Builds the full ticket text in one string. When visualizar is true, every printer control
     * sequence is left out. Reimpresion swaps the S/N line for a REIMPRESO banner. cortaPapel
     * appends the cut sequence at the very end.
     */
    public static String crearDataMethod2LotV2(TicketResultHelper ticketResult, Boolean Reimpresion, Boolean visualizar, Boolean cortaPapel) throws Exception {
        String strData = "";
        Gson gS = new Gson();
        Integer index = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        String[] arrFecha = new String[0];
        // The cut sequence is read up front but appended only when cortaPapel is true.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());


        try {
            lstJugadas = ticketResult.getDetalleJugada();

            strData = strData + Tools.newLine;

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            // ********** HEADER
            strData = strData.replace("v", "");
            // Centering pads by (head width - text length)/2. Integer division rounds down, e.g.
            // width 32 and 9 characters give 11 spaces.
            strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - (Tools.config.getLineaRecibo1().trim().length())) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - (Tools.config.getLineaRecibo2().trim().length())) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            // This closes the head formatting opened above. Both are skipped in preview, so they
            // stay paired.
            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // The date string must split into exactly three space-separated parts. Otherwise the
            // date line is silently skipped.
            arrFecha = ticketResult.getFechaStr().toString().split(" ");
            if (arrFecha.length == 3) {
                // "Hora" starts at half the foot width. With width 40 and a 17-character "Fecha:
                // ..." part, 3 spaces are added.
                strData = strData + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // Only the original print shows the serial code.
            if (!Reimpresion) {
                strData = strData + "Ticket: " + ticketResult.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + ticketResult.getId().toString()).length()) + "S/N: " + ticketResult.getCodigo().toString() + Tools.newLine;
            }

            if (Reimpresion) {

                strData = strData + "Ticket: " + ticketResult.getId().toString() + Tools.newLine;

                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

                // Each side gets width/2-5 dashes, e.g. width 32 gives 11 + "REIMPRESO" + 11 = 31
                // characters.
                strData = strData + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "REIMPRESO" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) + Tools.newLine;

                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            // ********** BODY

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            for (index = 0; index < lstJugadas.size(); index++) {

                // The lottery heading prints once per idLoteria/idLoteria2 pair, the first time
                // that pair is seen. The pair is kept as the two ids joined as strings.
                if (lstLoterias.indexOf(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString()) < 0) {

                    if (lstJugadas.get(index).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(index).getLoteria() + " - " + lstJugadas.get(index).getLoteria2();

                        strData = strData
                                + Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4)) + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                + Tools.newLine;
                        strData = strData + "SP-> " + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(index).getLoteria();

                        strData = strData + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                + "--------" + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 4)
                                + Tools.newLine;

                        strData = strData + Loteria + Tools.newLine;

                        lstLoterias.add(lstJugadas.get(index).getIdLoteria().toString() + lstJugadas.get(index).getIdLoteria2().toString());
                    }
                }


                // The product is looked up for every play. A product heading prints only when it
                // differs from the previous play's, so plays must arrive grouped by product or
                // headings repeat.
                lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(index).getNumero().toString(), lstJugadas.get(index).getIdLoteria(), lstJugadas.get(index).getIdLoteria2());

                if (lastProducto != currentProducto) {

                    // Codes 1-4 have headings. Any other code prints none but still becomes the
                    // current product.
                    switch (lastProducto) {
                        case 1:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                    + "QUINIELAS"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                                    + Tools.newLine;


                            break;

                        case 2:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 3)
                                    + "PALES"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 2)
                                    + Tools.newLine;

                            break;

                        case 3:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
                                    + "SUPER PALE"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                                    + Tools.newLine;

                            break;

                        case 4:

                            strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
                                    + "TRIPLETAS"
                                    + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5)
                                    + Tools.newLine;


                            break;

                        default:
                            break;
                    }

                    currentProducto = lastProducto;
                }

                // Layout depends on the length of the play number. Lengths other than 2, 4 or 6
                // print no line, but the play still counts in the total.
                switch (lstJugadas.get(index).getNumero().length()) {
                    case 2:

                        // The first column is the amount divided by valorPeso, truncated to an
                        // integer. The number is padded to 9 characters, e.g. monto 25 and "07"
                        // give 9-(2+2)=5 spaces. The amount times valorPeceta is then
                        // right-aligned to the body width.
                        strData += String.valueOf(Double.valueOf(lstJugadas.get(index).getMonto().doubleValue() / Tools.config.getValorPeso().doubleValue()).intValue()) + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length()))
                                + lstJugadas.get(index).getNumero()

                                + Tools.space(Tools.config.getPrintBodyLineCount() - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length()
                                + Tools.space(9 - (String.valueOf(lstJugadas.get(index).getMonto().intValue()).length() + lstJugadas.get(index).getNumero().length())).length()
                                + lstJugadas.get(index).getNumero().length()
                                + Tools.formatMonto(lstJugadas.get(index).getMonto() * Tools.valorPeceta).toString().length()))
                                + Tools.formatMonto(lstJugadas.get(index).getMonto() * Tools.valorPeceta) + Tools.newLine;
                        break;


                    case 4:


                        if (lstJugadas.get(index).getIdLoteria().intValue() > 0 && lstJugadas.get(index).getIdLoteria2() > 0) {

                            // The formatted amount is right-aligned: the padding equals body width
                            // minus play length minus amount length.
                            strData = strData + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - (Tools.formatMonto(lstJugadas.get(index).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;

                        } else {

                            strData = strData + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - (Tools.formatMonto(lstJugadas.get(index).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;
                        }

                        break;

                    case 6:


                        strData = strData + Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()) + Tools.space(Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(index).getNumero()).length() - (Tools.formatMonto(lstJugadas.get(index).getMonto()).length())) + Tools.formatMonto(lstJugadas.get(index).getMonto()) + Tools.newLine;

                        break;
                }

            }

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            // This separator uses the full foot width, while the header separator uses width-1.
            strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            // ********** FOOTER

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            Integer i;
            // "#,###.00" requires no integer digit, so 1234.5 prints "1,234.50" and 0.5 prints
            // ".50".
            double amount = Double.parseDouble(ticketResult.getMontoTotal().toString());
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData = strData + (datos = datos + "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine);

            if (!visualizar) {
                strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }

            strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            strData = strData + Tools.config.getPieRecibo() + Tools.newLine;

            // Five extra lines are written before the optional cut sequence.
            for (i = 0; i < 5; i++) {
                strData = strData + Tools.Separator(" ") + Tools.newLine;
            }

            if (cortaPapel) {
                strData += new String(cutP);
            }

            return strData;
        } catch (Exception e) {
            // Only the message is kept. The original exception type, cause and stack trace are
            // lost to callers.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
    }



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
			strData = strData.replace("v", "");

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


	
	/**
	 * Builds the ticket receipt as one string of text and printer command characters. Each command
	 * is appended just before the text it governs, so moving lines changes the printed layout. Any
	 * exception is rethrown as a plain Exception whose message is "Error Imprimiendo " plus the
	 * original message.
	 */
	public static String crearDataMethodForBoletoV6(BoletoResponse Obj, BoletoProductoHelper producto) throws Exception {
		String strData = "";
		String datos = "";
		String [] arrFecha = new String[] {};
		String [] arrCodigoBarra = new String[] {};
		Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String titulo = "LOTERIA NACIONAL";
		BoletoResponseDetail detalle = null;
		try{			
			if(Obj.getSorteoBoletosDetalle() != null){
				// Only the first detail entry is used. When the detail list is null, detalle stays
				// null and the fraction line is skipped.
				detalle = (BoletoResponseDetail) Obj.getSorteoBoletosDetalle().get(0);
	        }
			strData = strData.replace("v", "");
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXT));
		
			if(!producto.getDescripcion().trim().isEmpty()){
				// Centering padding is (head line width - trimmed length) / 2, using integer
				// division. With a width of 32 and 15 characters of text, that gives 8 spaces. The
				// untrimmed text is printed after the padding, so any leading spaces push it
				// further right.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getDescripcion().trim().length()) / 2) + producto.getDescripcion() + Tools.newLine;
			}
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXTCANCEL));
			
			if(!producto.getFooter1().trim().isEmpty()){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter1().trim().length()) / 2) + producto.getFooter1() + Tools.newLine;
			}
			
			if(!producto.getFooter2().trim().isEmpty()){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter2().trim().length()) / 2) + producto.getFooter2() + Tools.newLine;
			}
			
			if(!producto.getFooter3().trim().isEmpty()){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter3().trim().length()) / 2) + producto.getFooter3() + Tools.newLine;
			}
			
			if(!producto.getFooter4().trim().isEmpty()){
				// A non-empty footer4 prints a three-line block: the fixed "PREMIO ESPECIAL:"
				// heading, footer4 and footer5. Footer5 is printed only here, even when it is
				// empty, and is never checked on its own.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - "PREMIO ESPECIAL:".trim().length()) / 2) + "PREMIO ESPECIAL:" + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter4().trim().length()) / 2) + producto.getFooter4() + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - producto.getFooter5().trim().length()) / 2) + producto.getFooter5() + Tools.newLine;
			}
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +  Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;		
			
			/** Verificamos si se debe imprimir linea 2 */
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			}
			
			/**[cabecera]*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Codigo  : " + Obj.getCodigo() + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Id      : " + Obj.getIdSeguro().toString() + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Vendedor: " + Obj.getFooter1() + Tools.newLine;
			// The date line prints only when the date splits into exactly three space-separated
			// parts. Any other count silently drops the line.
			arrFecha = Obj.getFechaStr().split(" ");
			if(arrFecha.length == 3){
				// Pads so "Hora:" starts at half the foot line width. With a width of 40 and 18
				// characters of label plus date, 20 - 18 = 2 spaces are added.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha   : " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha   : " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			/**Fin Cabecera*/

			/** Mostramos separador */
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			/**[Body]*/
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));						

			// Always prints two decimals with thousands grouping. For example, 1234.5 becomes
			// "1,234.50" and 0.5 becomes ".50", with no leading zero.
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			// The amount goes through toString and parseDouble, so a null or non-numeric amount
			// fails here and is reported as "Error Imprimiendo".
			double amount = Double.parseDouble(Obj.getMonto().toString());
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getSorteoNumero().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo: " + Obj.getSorteoNumero().toString()).length()) + "Precio: RD$" + formatter.format(amount).toString() + Tools.newLine;			
			/**Fin body*/
			
			/**Fraccion*/
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			if(detalle != null){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fraccion: " + detalle.getFraccionDesde() + "-" + detalle.getFraccionHasta() + Tools.newLine;
			}
			/**Fin Fraccion*/	
			
			/**Boleto No*/	
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Boleto No.: " + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += new String(Tools.getCharacterValues("27,33,8,27,33,32"));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getBoletoNo().toString() + Tools.newLine + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin Boleto No*/
			
			/**Cancelamos todo*/
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			
			/**Control No*/
			strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getNumeroControl().toString() + Tools.newLine + Tools.newLine;
			/**Fin Control No*/
						
			/**Codigo de Barra*/
			if(Tools.config.getIndPrinterTermico()){
				if(Tools.config.getIndImprimeCodigoBarra()){
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
					// The split pattern "[|]" is a character class, so it splits on a literal
					// pipe. Each piece of the configured barcode command is converted and sent
					// separately, in order.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");                          
					for (String str : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(str));
					}
					// The barcode command is PRINTER_CODIGOBARRA_EPSON, then the character count
					// of IdSeguro, a comma, then the getASCII form of the same id. For example,
					// the id "12345" sends 5 before its codes. The count must match the characters
					// that follow.
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getIdSeguro().toString().length() + "," + Tools.getASCII(Obj.getIdSeguro().toString()))) + Tools.newLine;
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
				}
			}
			/** Fin Codigo de Barra*/

			/**Serie*/
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getCodigoSec().toString() + Tools.newLine + Tools.newLine;
			/**Fin serie*/
			
			/**Footer*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getFooter2() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin Footer*/

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}	
	
	/**
	 * Builds the payment receipt. Obj supplies the ticket number, seller, draw, prize and footer,
	 * while ObjPagado supplies only the payment transaction number and the date.
	 */
	public static String crearDataMethodForPagoBoletoV6(BoletoResponse Obj, BoletoResponse ObjPagado) throws Exception {
		String strData = "";
		String datos = "";
		String [] arrFecha = new String[] {};
		String [] arrCodigoBarra = new String[] {};
		Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String titulo = "LOTERIA NACIONAL";
		try{			
			strData = strData.replace("v", "");
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXT));
			// Bold is switched on and then off with no text between, so the header prints at
			// normal weight.
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_BOLDTEXTCANCEL));
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;			
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + " RECIBO DE PAGO " + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			/** Verificamos si se debe imprimir linea 2 */
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			}
			
			/**[cabecera]*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Trans Pago No.  : " + ObjPagado.getNoTransPago() + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Vendedor: " + Obj.getFooter1() + Tools.newLine;
			arrFecha = ObjPagado.getFechaStr().split(" ");
			if(arrFecha.length == 3){
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha   : " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha   : " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			/**Fin Cabecera*/

			/** Mostramos separador */
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			
			/** [Body] */
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));						

			DecimalFormat formatter = new DecimalFormat("#,###.00");

			// The printed amount is the total prize to pay, not the ticket price used on the sale
			// receipt.
			double amount = Double.parseDouble(Obj.getTotalPremioPagar().toString());
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo: " + Obj.getSorteoNumero().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Sorteo: " + Obj.getSorteoNumero().toString()).length()) + "Pagado: RD$" + formatter.format(amount).toString() + Tools.newLine;			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin body*/
			
			/**Boleto No*/	
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Boleto No.: " + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += new String(Tools.getCharacterValues("27,33,8,27,33,32"));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getBoletoNo().toString() + Tools.newLine + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			/**Fin Boleto No*/
			
			/**Cancelamos todo*/
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));

			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			
			/**Footer*/
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getFooter2() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));			
			
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" .") + Tools.newLine;
			
			/**Fin Footer*/

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}


	
	/**
	 * Builds the whole print job for one lottery ticket as a single string of printer command
	 * bytes and text. Any failure while building it is rethrown as a plain Exception whose message
	 * is prefixed with "Error Imprimiendo ".
	 */
	public static String crearDataMethodForBoletoV2(BoletoResponse Obj, BoletoProductoHelper producto) throws Exception {
		String strData = "";
		String datos = "";

		String[] arrFecha = new String[0];
		String[] arrCodigoBarra = new String[0];

		// The paper-cut command is read before anything else but appended only as the very last
		// step, after the trailing blank lines.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String titulo = "LOTERIA NACIONAL";
		 

		try
		{
			String codigoBarra = Obj.getCodigo();

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData = strData.replace("v", "");
			

			if (!Tools.config.getIndMostrarLogo())
			{
				// The title is centred only when no logo is printed. For example, a head width of
				// 40 and the 16-character title give (40 - 16) / 2 = 12 leading spaces.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((int)((Tools.config.getPrintHeadLineCount() - titulo.trim().length()) / 2)) + titulo.trim() + Tools.newLine;
			}

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			//Linea Separadora
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Codigo: " + codigoBarra + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getIdSeguro().toString() + Tools.newLine;
			
			// The date is printed only when it splits into exactly three space-separated parts.
			// Any other shape drops the whole Fecha/Hora line.
			arrFecha = Obj.getFechaStr().split(" ");

			if (arrFecha.length == 3) {
				// This pads so that "Hora:" starts near mid-line. For example, with a foot width
				// of 40 and a 10-character date, 40 / 2 - 17 = 3 spaces. Integer division rounds
				// the half width down.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space((int)((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo : " + Obj.getSorteoNumero().toString() + Tools.newLine;
			arrFecha = Obj.getSorteoFechaStr().split(" ");

			// The same three-part rule applies to the draw date, but only its first part is
			// printed.
			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha Sorteo: " + arrFecha[0] + Tools.space((int)((Tools.config.getPrintFootLineCount() / 2) - ("Fecha Sorteo: " + arrFecha[0]).length())) + Tools.newLine;
			}

			// The barcode block is emitted only for thermal printers with barcode printing
			// enabled. It is centred and then switched back to left alignment so later lines stay
			// left-aligned.
			if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); //CENTER

				// The configured commands are separated by "|". The character class is needed
				// because split takes a regex, and a bare "|" would split between every character.
				arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
				for (String comando : arrCodigoBarra) {
					strData += new String(Tools.getCharacterValues(comando));
				}

				// The barcode command is the prefix, then the id's digit count, a comma, and the
				// id in ASCII form. For example, id 12345 yields a length of 5.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getIdSeguro().toString().length() + "," + Tools.getASCII(Obj.getIdSeguro().toString()))) + Tools.newLine;

				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); //LEFT
			}

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Every centred block below ends with the left-align command; dropping it would centre
			// all following lines.
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SORTEO" + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + producto.getDescripcion() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); 
			
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Each ticket number gets one centred line. An empty detail list leaves nothing
			// between the two separators.
			for (BoletoResponseDetail item : Obj.getSorteoBoletosDetalle()) {

				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); //CENTER
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "BOLETO. " + item.getBoletoNo().toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); //LEFT
   
			}

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// The amount goes through toString and parseDouble, so a non-numeric value throws and
			// is rewrapped below.
			double amount = Double.parseDouble(Obj.getMonto().toString());
			// This pattern gives 1234.5 as "1,234.50" and 0.5 as ".50", because the integer part
			// has no forced digit.
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += (datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"PRECIO: $ " + formatter.format(amount).toString() + Tools.newLine);
				
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); 
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +Tools.config.getPieReciboNoTicket() + Tools.newLine;
			
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
		
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" .") + Tools.newLine;

			// Cutting last lets the blank and dotted lines above feed the printed text past the
			// cutter.
			strData += new String(cutP);
			return strData;
		}
		catch (Exception e)
		{
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}
	
	/**
	 * The form is constructed first because the next line reaches it through a static field rather
	 * than through the new instance.
	 */
	public static void ReporteDetallado(){
		new FrmReporteDetalleTicket();
		FrmReporteDetalleTicket.frame.setVisible(true);
	}
	
	public static void ReporteDetalladoLTN(){
		new FrmReporteDetalleTicketLTN();
		FrmReporteDetalleTicketLTN.frame.setVisible(true);
	}
	
	public static void ReporteAdmResumen(){
		new FrmReporteAdmResumenDia();
		FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
	}	
	
	public static void ReporteAdmResumenActual(){
		new FrmReporteAdmResumenDiaActual();
		FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
	}	
	
	
	/**
	 * When pending-ticket reports are disabled in config, this does nothing and gives no message.
	 */
	public static void ReporteTicketPendPago(){
		
		if (Tools.config.getIndHabilitaTkPend()) {
			new frmReporteTicketPendPago();
			frmReporteTicketPendPago.frmReporteTicketPendPago.setVisible(true);
		}
		
	}
	public static void ReporteTicketPendPagoLTN(){
		
		if (Tools.config.getIndHabilitaTkPend()) {
			new frmReporteTicketPendPagoLTN();
			frmReporteTicketPendPagoLTN.frmReporteTicketPendPago.setVisible(true);
		}
	
	}
	public static void ReporteResumen(){
		
		if (Tools.config.getIndHabilitaResumen()) {
			new FrmReporteResumen();
			FrmReporteResumen.frmReporteResumen.setVisible(true);
		}
		
	}
	/**
	 * Flow 2 opens the cashier workflow form; any other flow id opens FrmCuadre.
	 */
	public static void OpenCuadredeCajaView(){
		if (Tools.config.getIdFlujoCuadre() == 2) {
			FrmEntregarCuadreWF2Cajera Obj = new FrmEntregarCuadreWF2Cajera();
			Obj.frmEntregarCuadre.setVisible(true);
		} else {
			FrmCuadre ObjCuadre = new FrmCuadre();
			ObjCuadre.frmCuadre.setVisible(true);
		}
	}
	/**
	 * The parent frame is used only in flow 2, where a null parent fails when its size is read.
	 */
	public static void OpenEntregadeCuadreView(JFrame framerelated){
		if (Tools.config.getIdFlujoCuadre() == 2) {
			OpenEntregadeCuadreViewDetail(framerelated);
		}else {
			FrmEntregarCuadre objCuadre = new FrmEntregarCuadre();
			objCuadre.frmEntregarCuadre.setVisible(true);
		}
	}
	
	/**
	 * The dialog is modal, so setVisible(true) blocks until it is closed.
	 */
	private static Boolean OpenEntregadeCuadreViewDetail(JFrame framerelated){
		Boolean result = false;
		JDialog framedialog = new JDialog(framerelated, "Cuadrar Punto de Venta", true);
		FrmEntregarCuadreWF2Custodio screen = new FrmEntregarCuadreWF2Custodio(framedialog, "Cuadrar Punto de Venta");
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = framerelated.getSize(); 
		Point p = framerelated.getLocation(); 
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack(); 
		// The fixed 800x750 size here overrides the packed size. The position starts a quarter
		// into the parent; for example, a parent at (100,50) sized 1200x800 gives (400,250). That
		// position is then handed to Tools.centerModalScreen.
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 750);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
		framedialog.isVisible();
		return result;
	}
	
	/**
	 * No centerModalScreen call is made here, so the dialog stays at the quarter offset with a
	 * fixed 800x500 size.
	 */
	public static void OpenJVDepositView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlDepositoJuegoVirtual screen = new JPnlDepositoJuegoVirtual(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 500);
		framedialog.setVisible(true);
	}
	
	public static void OpenJVWithDrawalView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlRetiroJuegoVirtual screen = new JPnlRetiroJuegoVirtual(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 500);
		framedialog.setVisible(true);
	}
	
	public static void OpenVentaBoletoView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVentaBoletos screen = new JPnlVentaBoletos(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 670);
		framedialog.setVisible(true);
	}
	
	/**
	 * Renewing requires a selected plan with a positive premium, and the exception is thrown
	 * before any dialog is created. A null accion fails on the equals call.
	 */
	public static Boolean OpenVisorManejoSeguro(String message, JFrame frameRelated, String tituloOpcion, String accion, SeguroPlanHelper seguroPlanSelected) throws Exception {
		if(accion.equals("renovar")){
			if(seguroPlanSelected==null || seguroPlanSelected.getMontoPrima()<=0){
				throw new Exception("Debe tener un producto y el plan seleccionado para proceder a renovar");
			}
		}
		Boolean result = false;
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlManejoSeguro screen = new JPnlManejoSeguro(framedialog, message, tituloOpcion, accion);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 900, 670);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
		// Because the dialog is modal, this check runs only after it has been hidden, which is
		// when the panel's renewal choice is read.
		if (!framedialog.isVisible()) {
			result = screen.seguroSeleccionadoRenovar;
		}
		return result;
	}
	
	/**
	 * Unlike the deposit and withdrawal views, the starting point here is half of the parent's
	 * size before centring, and the size is 900x700.
	 */
	public static void OpenVisorLoteriasView(String message, JFrame frameRelated, JCheckBox[] arrchkLoteria,  Map<Integer, JCheckBox> shortcutsLoteria){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorLoterias screen = new JPnlVisorLoterias(framedialog, message, arrchkLoteria,shortcutsLoteria);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	public static void OpenVisorProductoSegurosView(String message, JFrame frameRelated ){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorProductoSeguros screen = new JPnlVisorProductoSeguros(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	public static void OpenVisorProductoRecargasView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorProductoRecargas screen = new JPnlVisorProductoRecargas(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	public static void OpenVisorPaqueticosRecargasView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorPaqueticosRecargas screen = new JPnlVisorPaqueticosRecargas(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}



    /**
     * Muestra las loterias en el panel y registra su tecla de acceso
     *
     * @param oPanel
     * @param arrchkLoteria
     * @param shortcutsMap
     * @throws Exception
     */
    public static void LlenarPanelLoterias(JPanel oPanel, JCheckBox[] arrchkLoteria, Map<Integer, JCheckBox> shortcutsMap) throws Exception {
        Integer I = 0;

        // A null panel is allowed. The controls are still positioned and their shortcuts still
        // registered, only nothing is added or shown.
        if (oPanel != null) {
            // Removing first keeps repeated calls from stacking old controls next to the new ones.
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            // A null array throws inside the try and is rethrown. An empty array just leaves the
            // panel cleared and enabled.
            for (I = 0; I <= arrchkLoteria.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                if (I == 0) {
                    arrchkLoteria[I].setLocation(0, 5);
                } else {
                    // The first control goes to x = 0 and each next one moves 5 px right, for
                    // example index 3 -> (15, 5). The I == 0 branch gives the same position as I *
                    // 5.
                    arrchkLoteria[I].setLocation(I * 5, 5);
                }
                if (oPanel != null) {
                    oPanel.add(arrchkLoteria[I]);
                }

                // The shortcut key is the second character of the checkbox text, so every text
                // needs at least two characters. A shorter text throws
                // ArrayIndexOutOfBoundsException, which reaches the caller only as a plain
                // Exception. The map is keyed by the char code, for example 'a' -> 97. If two
                // lotteries share a second character, the later checkbox replaces the earlier one.
                char keyChar = arrchkLoteria[I].getText().toCharArray()[1];

                if (shortcutsMap != null) {
                    shortcutsMap.put((int) keyChar, arrchkLoteria[I]);
                }
            }

            if (oPanel != null) {
                // Refresh the panel after all children are added, so the new set appears in one
                // pass.
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            // Only the message is kept. The original exception type and stack trace are lost, and
            // a NullPointerException usually carries a null message.
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Muestra los seguros en el panel
     *
     * @param oPanel
     * @param arrchkSeguros
     * @throws Exception
     */
    public static void LlenarPanelSeguros(JPanel oPanel, JRadioButton[] arrchkSeguros) throws Exception {
        Integer I = 0;

        if (oPanel != null) {
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            for (I = 0; I <= arrchkSeguros.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                if (I == 0) {
                    arrchkSeguros[I].setLocation(0, 5);
                } else {
                    arrchkSeguros[I].setLocation(I * 5, 5);
                }
                if (oPanel != null) {
                    oPanel.add(arrchkSeguros[I]);
                }

                // Indexing still requires a text of at least two characters, or the whole fill
                // fails after the panel has been cleared.
                char keyChar = arrchkSeguros[I].getText().toCharArray()[1];

            }

            if (oPanel != null) {
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Muestra las recargas en el panel; desde la pantalla principal solo las de nombre hasta 7
     *
     * @param oPanel
     * @param arrchkLoteria
     * @param fromMainScreen
     * @throws Exception
     */
    public static void LlenarPanelRecargas(JPanel oPanel, JRadioButton[] arrchkLoteria, Boolean fromMainScreen) throws Exception {
        Integer I = 0;

        if (oPanel != null) {
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            for (I = 0; I <= arrchkLoteria.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                if (I == 0) {
                    arrchkLoteria[I].setLocation(0, 5);
                } else {
                    arrchkLoteria[I].setLocation(I * 5, 5);
                }
                // fromMainScreen is unboxed here, so a null value throws NullPointerException on
                // the first button.
                if (fromMainScreen) {
                    // Integer.valueOf runs only when oPanel is not null, because && stops early.
                    // The button name must then be a decimal integer; null or non-numeric names
                    // throw NumberFormatException. Buttons named above 7 are still positioned but
                    // never added.
                    if (oPanel != null && Integer.valueOf(arrchkLoteria[I].getName()) <= 7) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                } else {
                    if (oPanel != null) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                }

                // Same rule as above: a text shorter than two characters fails the fill, leaving
                // the panel cleared.
                char keyChar = arrchkLoteria[I].getText().toCharArray()[1];

            }

            if (oPanel != null) {
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * descripcion is inserted as is, so any markup in it is rendered by Swing's HTML support, and
     * null shows as the text "null". The fixed 100 px width makes longer descriptions wrap.
     */
    public static String getFormatedPaqueticoString(String descripcion) {
        String rv = "<html><body style='width:100px;height:40px;display:block;'>"
                + "<span style='padding:2px;'>"
                + descripcion + "</span></body></html>";
        return rv;
    }

    /**
     * Muestra los paqueticos de recarga en el panel
     *
     * @param oPanel
     * @param arrchkLoteria
     * @param fromMainScreen
     * @throws Exception
     */
    public static void LlenarPanelPaqueticos(JPanel oPanel, JRadioButton[] arrchkLoteria, Boolean fromMainScreen) throws Exception {
        Integer I = 0;

        if (oPanel != null) {
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            for (I = 0; I <= arrchkLoteria.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                arrchkLoteria[I].setText(getFormatedPaqueticoString(arrchkLoteria[I].getText()));
                if (I == 0) {
                    arrchkLoteria[I].setLocation(0, 5);
                } else {
                    arrchkLoteria[I].setLocation(I * 5, 5);
                }
                // Both branches add every button, so fromMainScreen only has to be non-null.
                // Unlike LlenarPanelRecargas, there is no name filter.
                if (fromMainScreen) {
                    if (oPanel != null) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                } else {
                    if (oPanel != null) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                }

                // The text is already wrapped in HTML at this point and starts with "<html>", so
                // index 1 always exists here.
                char keyChar = arrchkLoteria[I].getText().toCharArray()[1];

            }

            if (oPanel != null) {
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Builds the help text as an HTML table and opens it in FrmVisorHTML. Any exception is
     * swallowed, so on failure the help simply does not appear.
     */
    public static void VisualizarAyuda() {
        FrmVisorHTML objFrm = null;
        String strMessage = "";

        try {
            // All visible rows sit in the tfoot; the tbody holds a single empty row of four cells,
            // which sets the four columns used by the colspans below.
            strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
            strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
            strMessage += " <tfoot>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>Como jugar?</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4>  </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Pick3</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar straight solo debe colocar los 3 numeros y el monto (123) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar box debe colocar los 3 numeros y digitar (-) para que el sistema interprete que es box (123-) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 3 numeros digitados en straight entre si debe colocar los 3 numeros y digitar (123q) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 3 numeros digitados en box entre si debe colocar los 3 numeros y digitar (w) (123w) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Pick4</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar straight solo debe colocar los 4 numeros y digitar (c) y el monto (1234c) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar box debe colocar los 4 numeros y digitar (-) para que el sistema interprete que es box (1234-) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 4 numeros digitados en straight entre si debe colocar los 4 numeros y digitar (q) (1234q) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 4 numeros digitados en box entre si debe colocar los 4 numeros y digitar (w) (1234w) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Dobles en Quiniela, Pick3 y Pick4</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Debe colocar el numero seguido de c1 &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Ejemplo: 11c1 (Esto generara los dobles de las quinielas) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Ejemplo: 111c1 (Esto generara los dobles de los pick3) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Ejemplo: 1111c1 (Esto generara los dobles de los pick4) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Backpair</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Backpair para pick3, se debe colocar el c\u00f3digo w1 (123w1) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Backpair para pick4, se debe colocar el c\u00f3digo ww1 (1234ww1) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Frontpair</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Frontpair para pick3, se debe colocar el c\u00f3digo w2 (123w2) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Frontpair para pick4, se debe colocar el c\u00f3digo ww2 (1234ww2) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Mariage</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar el pale mariage debe digitar los 4 n\u00fameros y luego colocar q4 &nbsp;</h4></td>";

            strMessage += "                    </tr>";

            objFrm = new FrmVisorHTML(strMessage, 2, "Como jugar?", null);
            // The window shown is the static FrmVisorHTML.frame, not objFrm.
            FrmVisorHTML.frame.setVisible(true);

        } catch (Exception ex) {
        }

    }
    
    /**
     * Chooses the insurance data format from the configured layout id and returns the chosen
     * builder's result unchanged.
     */
    public static String crearDataSeguro(SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, JTextField[] txtCondiciones, JButton[] btnCondiciones, ArrayList<SeguroCondPartHelper> seguroCondiciones) throws Exception{
        String Result = "";
        
        // Layout 6 has its own format; every other id, including unknown ones, falls back to
        // crearDataSeguro_V1.
        switch (Tools.config.getIdLayout()) {
            case 6:
                Result = crearDataSeguro_V6(Obj, Fecha, Nombres, Apellidos, MontoPrima, txtCondiciones, btnCondiciones, seguroCondiciones);
                break;
            default:
                Result = crearDataSeguro_V1(Obj, Fecha, Nombres, Apellidos, MontoPrima, txtCondiciones, btnCondiciones, seguroCondiciones);
        }
        
        return Result;
    }



    /**
     * Builds the printable reprint ticket for an insurance sale as one string of text and printer
     * control characters.
     */
    public static String crearDataSeguroReimpresion(PolizaHelper polizaHelper, SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, ArrayList<VentaSegurosCondicionesParticulareHelper> seguroCondiciones) throws Exception {

        String Result = "";

        // Every layout id, including 6 and the default, currently goes to the V6 reprint builder.
        switch(Tools.config.getIdLayout()){
            case 6:
                Result = crearDataSeguro_V6_Reimpresion(polizaHelper, Obj, Fecha, Nombres, Apellidos, MontoPrima, seguroCondiciones);
                break;              
            default:
                Result = crearDataSeguro_V6_Reimpresion(polizaHelper, Obj, Fecha, Nombres, Apellidos, MontoPrima, seguroCondiciones);
                break;
        }

        return Result;
    }

    /**
     * Builds a ticket in the V1 order: headers, agent and agency, optional barcode, dates and ids,
     * client and policy, product lines, conditions, footer, then the paper cut.
     */
    private static String crearDataSeguro_V1(SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, JTextField[] txtCondiciones, JButton[] btnCondiciones, ArrayList<SeguroCondPartHelper> seguroCondiciones) throws Exception {

        String strData = "";
        String[] arrFecha = new String[]{};
        String[] arrCodigoBarra = new String[]{};
        // The cut command is converted before the try block, so an exception raised here reaches
        // the caller without the "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{

        	// \n line feed
            strData += Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // cabecera de impresion
            strData = strData.replace("v", "");
            // Lines printed between PrintHead and PrintHeadCancel are centred against the head
            // line count, and later lines against the foot count. Integer division puts any odd
            // leftover space on the right: width 42 and a 19-character header give 11 leading
            // spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader1().length()) / 2) + Obj.getHeader1() + Tools.newLine;
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader2().length()) / 2) + Obj.getHeader2() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); // cancela la cabecera de impresion
            strData += Tools.space((Tools.config.getPrintFootLineCount() - Obj.getHeader3().length()) / 2) + Obj.getHeader3() + Tools.newLine;
            if(!Tools.getString(Obj.getHeader4()).isEmpty()) {
                strData += Tools.space((Tools.config.getPrintFootLineCount() - Obj.getHeader4().length()) / 2) + Obj.getHeader4() + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // Agente Agencia
            if(!Tools.getString(Obj.getCodigoAgente()).isEmpty()) {
                strData += "AGENTE: " + Obj.getCodigoAgente() + Tools.newLine;
            }

            strData += "AGENCIA: " + Tools.config.getLineaRecibo2().toString() + Tools.newLine;

            // CodigoBarra Centro, solo termicas
            if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
                // The pipe is wrapped in a character class because a bare "|" is a regex
                // alternation of empty patterns and would split the setting between every
                // character. Each segment is converted to printer characters separately, in order.
                arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                for (String codigoBarra : arrCodigoBarra) {
                    strData += new String(Tools.getCharacterValues(codigoBarra)); // comandos de codigo de barra de la impresora
                }
                // cargamos imagen codigo de barra epson
                if(Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
                    // For printer ids 4, 8, 9 and 10 only, the policy number is appended to the
                    // Epson barcode command as its length, a comma, then its ASCII form. For
                    // example, policy "12345" gives "5," followed by the ASCII of those five
                    // digits.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().toString().length() + "," + Tools.getASCII(Obj.getNumeroPoliza().toString()))) + Tools.newLine;
                }
                // Justification goes back to left so the lines after the barcode are not centred.
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda
            }

            // Fecha Hora
            arrFecha = Obj.getFechaInicio().toString().split(" ");
            if(arrFecha.length == 3){
                // The start date must split on spaces into exactly three tokens, otherwise the
                // whole line is left out. "Hora:" is padded to start at half the footer width.
                // With a width of 40 and a 10-character date, "FECHA: " plus the date is 17
                // characters, so 3 spaces follow.
                strData += "FECHA: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("FECHA: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += "ID: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("ID: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            strData += "FECHA IMPRESION: " + Fecha + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // CLIENTE: [NOMBRES] [APELLIDOS]
            strData += "CLIENTE: " + Nombres + " " + Apellidos + Tools.newLine;
            strData += "POLIZA: " + Obj.getNumeroPoliza() + Tools.newLine;
            strData += "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
            strData += "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
            strData += "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
            strData += "PRIMA: " + MontoPrima + Tools.newLine;

            Integer indice = 0;	
            for(JTextField txt : txtCondiciones) {
                // Null slots in the control arrays are skipped, so the arrays may be sparse.
                if(txt != null){
                    if(!txt.getText().trim().isEmpty()) {
                        for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                            if(txt.getName().replace("txt", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                                strData += condPartHelper.getTexto().toUpperCase() + " : " + txt.getText().toUpperCase() + Tools.newLine;
                            }
                        }
                    }
                }
                indice++;
            }

            indice = 0;	
            for(JButton btn : btnCondiciones) {
                if(btn != null){      
                    for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                        // A button matches a condition when its name, minus "cmdCondPart", equals
                        // the condition id as text, so "cmdCondPart7" matches id 7. Every matching
                        // condition prints, so duplicate ids print twice.
                        if(btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                            if(!condPartHelper.getTexto().isEmpty()){
                                strData += condPartHelper.getDescripcion().toUpperCase() + " : " + condPartHelper.getTexto().toUpperCase() + Tools.newLine;
                            }
                        }
                    }
                }
                indice++;
            }

            // PIE 1
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Obj.getFooter1() + Tools.newLine;
            strData += Obj.getFooter2() + Tools.newLine;
            // Restores left justification after the centred footer so it does not carry into the
            // cut section.
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda

            // CORTE DE PAPEL
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            // Five blank separator lines are always emitted before the cut command, which is the
            // last thing in the ticket.
            strData += Tools.Separator(" ") + Tools.newLine;

            strData += new String(cutP);                                // comando de corte de papel

            return strData;
        }catch(Exception e){
            // Any failure, including a null from a header, footer or date field, is rethrown with
            // only its message kept, prefixed with "Error Imprimiendo". The original exception is
            // not attached as the cause.
            throw new Exception("Error Imprimiendo " + e.getMessage());    
        }
    }

    /**
     * Builds a ticket in the V6 order: the barcode follows the print date, Header2 is printed in
     * head mode after it, and a CERTIFICADO line and text-field conditions are added.
     */
    private static String crearDataSeguro_V6(SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, JTextField[] txtCondiciones, JButton[] btnCondiciones, ArrayList<SeguroCondPartHelper> seguroCondiciones) throws Exception {

        String strData = "";
        String[] arrFecha = new String[]{};
        String[] arrCodigoBarra = new String[]{};
        // Converted before the try, so a failure here is not wrapped with the "Error Imprimiendo"
        // prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // cabecera de impresion
            strData = strData.replace("v", "");
            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader1().length()) / 2) + Obj.getHeader1() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); // cancela la cabecera de impresion
            // Header4 is printed only when Tools.getString of it is non-empty, and it is centred
            // against the footer width.
            if(!Tools.getString(Obj.getHeader4()).isEmpty()) {
                strData += Tools.space((Tools.config.getPrintFootLineCount() - Obj.getHeader4().length()) / 2) + Obj.getHeader4() + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            strData += Tools.config.getLineaRecibo2().toString() + Tools.newLine;

            // Fecha Hora
            arrFecha = Obj.getFechaInicio().toString().split(" ");
            if(arrFecha.length == 3){
                strData += "FECHA: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("FECHA: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            strData += "ID: " + Obj.getId().toString() + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("ID: " + Obj.getId().toString()).length()) + "S/N: " + Obj.getCodigo().toString() + Tools.newLine;
            
            // The print date is split the same way. If it does not have exactly three
            // space-separated tokens, no print-date line is emitted at all.
            arrFecha = Fecha.split(" ");
            if(arrFecha.length == 3){
            	strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "FECHA IMPRESION: " + arrFecha[0] + "    " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
            }

            // CodigoBarra Centro, solo termicas
            if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
                arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
                for (String codigoBarra : arrCodigoBarra) {
                    strData += new String(Tools.getCharacterValues(codigoBarra)); // comandos de codigo de barra de la impresora
                }
                // cargamos imagen codigo de barra epson
                if(Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8 || Tools.config.getIdPrinter() == 9 || Tools.config.getIdPrinter() == 10) {
                    // Same barcode rule as the V1 layout: only printer ids 4, 8, 9 and 10 get the
                    // policy number appended as its length, a comma and its ASCII form.
                    strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getNumeroPoliza().toString().length() + "," + Tools.getASCII(Obj.getNumeroPoliza().toString()))) + Tools.newLine;
                }
                strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // cabecera de impresion

            strData += Tools.space((Tools.config.getPrintHeadLineCount() - Obj.getHeader2().length()) / 2) + Obj.getHeader2() + Tools.newLine;

            strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); 

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // CLIENTE: [NOMBRES] [APELLIDOS]
            strData += "CLIENTE: " + Nombres + " " + Apellidos + Tools.newLine;
            strData += "NUMERO POLIZA : " + Obj.getNumeroPoliza() + Tools.newLine;
            strData += "VIGENCIA DESDE: " + Obj.getFechaInicio() + Tools.newLine;
            strData += "VIGENCIA HASTA: " + Obj.getFechaFin() + Tools.newLine;

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strData += "CERTIFICADO: " + Obj.getIdTransExterna().toString() + Tools.newLine;
            strData += "PRODUCTO: " + Obj.getProductoDescripcion() + Tools.newLine;
            strData += "PLAN: " + Obj.getPlanDescripcion() + Tools.newLine;
            strData += "PRIMA: " + MontoPrima + Tools.newLine;

            Integer indice = 0;	
            for(JTextField txt : txtCondiciones) {
                if(txt != null){
                    if(!txt.getText().trim().isEmpty()) {
                        for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                            // A text field matches a condition when its name, minus "txt", equals
                            // the condition id, so "txt7" matches id 7. The field text only gates
                            // the line; the printed value comes from the condition's getValor.
                            if(txt.getName().replace("txt", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                                if(!condPartHelper.getValor().isEmpty()){
                                    strData += condPartHelper.getTexto().toUpperCase() + " : " + condPartHelper.getValor().toUpperCase() + Tools.newLine;
                                }
                            }
                        }
                    }
                }
                indice++;
            }

            indice = 0;	
            for(JButton btn : btnCondiciones) {
                if(btn != null){      
                    for (SeguroCondPartHelper condPartHelper : seguroCondiciones) {
                        if(btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
                            if(!condPartHelper.getTexto().isEmpty()){
                                strData += condPartHelper.getDescripcion().toUpperCase() + " : " + condPartHelper.getTexto().toUpperCase() + Tools.newLine;
                            }
                        }
                    }
                }
                indice++;
            }

            // PIE 1
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); // centra el texto
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            strData += Obj.getFooter1() + Tools.newLine;
            strData += Obj.getFooter2() + Tools.newLine;
            strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); // restauramos la justificacion a la izquierda

            // CORTE DE PAPEL
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;

            strData += new String(cutP);                                // comando de corte de papel

            return strData;
        }catch(Exception e){
            // Same wrapping as V1: only the message of the original exception survives.
            throw new Exception("Error Imprimiendo " + e.getMessage());    
        }
    }

	/*
	 * Builds the raw byte strings sent to receipt printers: printed text mixed with control sequences
	 * that come from comma-separated settings decoded by Tools.getCharacterValues.
	 */


	// V6 reimpresion de la poliza de seguro
	private static String crearDataSeguro_V6_Reimpresion(PolizaHelper polizaHelper, 
													 SeguroResultHelper seguro,
													 String Fecha,
													 String Nombres,
													 String Apellidos,
													 String MontoPrima,
													 ArrayList<VentaSegurosCondicionesParticulareHelper> seguroCondiciones) throws Exception
	{
		 
			String strData = "";
			String[] arrFecha = {};
			String[] arrCodigoBarra = {};
			// This is decoded before the try, so a bad cut-paper setting is not wrapped in the
			// "Error Imprimiendo" message.
			char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
			try 
			{
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				
				strData = strData.replace("v", "");
				
				// Centres the header by padding half the free width: with a width of 40 and a
				// 20-character header, 10 spaces come first.
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - seguro.getHeader1().length()) / 2) + seguro.getHeader1() + Tools.newLine;;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				
				if(!Tools.getString(seguro.getHeader4()).isEmpty()){
					strData += Tools.space((Tools.config.getPrintFootLineCount() - seguro.getHeader4().length()) / 2) + seguro.getHeader4() + Tools.newLine;
				}
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
								
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
		        
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				strData += Tools.config.getLineaRecibo2().toString(); 
				strData += Tools.newLine;
			
				//FECHA DE INICIO E ID
				arrFecha = seguro.getFechaInicio().toString().split(" ");
				
				// The start date must split into exactly three space-separated parts, or the whole
				// FECHA/Hora line is left out.
				if (arrFecha.length == 3)
				{
					strData += "FECHA: " + arrFecha[0]; 
					// Pads to half the line so "Hora" starts at the middle column: width 40 and a
					// 17-character "FECHA: ..." give 3 spaces, putting Hora at column 20.
					strData += Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("FECHA: " + arrFecha[0]).length());
					
					strData += "Hora: " + arrFecha[1] + " " + arrFecha[2];
					strData += Tools.newLine;
				}

				// Same half-width padding as the date line, so S/N lines up under Hora.
				strData += "ID: " + polizaHelper.getIdSeguro().toString();
				strData += Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("ID: " + polizaHelper.getIdSeguro().toString()).length());
				strData += "S/N: " + polizaHelper.getCodigo().toString();
				strData += Tools.newLine;

				//Fecha de Impresion
				arrFecha = Fecha.split(" ");
				
				// The print date follows the same three-part rule; any other shape skips the line.
				if (arrFecha.length == 3)
				{
					strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
					strData += "FECHA IMPRESION: " + arrFecha[0]; 
					strData += "    ";
					strData += arrFecha[1] + " " + arrFecha[2];
					strData += Tools.newLine;
				}
				
				
				// Barcode output happens only when the printer is thermal and barcode printing is
				// enabled.
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) 
				{
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
					 
					// The pipe is wrapped in a character class because split takes a regex and a
					// bare "|" would split between every character. An empty setting still yields
					// one empty element.
					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					
					for (String str: arrCodigoBarra)
						strData += new String(Tools.getCharacterValues(str));
					
					
					// Only printer ids 4, 8, 9 and 10 get the barcode itself; other printers still
					// receive the alignment and configured commands.
					if(Tools.config.getIdPrinter() == 4 
							|| Tools.config.getIdPrinter() == 8 
							|| Tools.config.getIdPrinter() == 9
							|| Tools.config.getIdPrinter() == 10
					){
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
						// The barcode command carries the policy number's length before the comma,
						// so a 10-character number sends "10," followed by its character codes.
						strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + "" + seguro.getNumeroPoliza().toString().length() + "," + Tools.getASCII(seguro.getNumeroPoliza().toString()))) + Tools.newLine;
					}
					// Alignment is returned to left so the separators and fields below are not
					// centred.
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
				}
				
				
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - seguro.getHeader2().length()) / 2) + seguro.getHeader2() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				//Nombre Asegurado
				strData += "CLIENTE: " + Nombres + " " + Apellidos + Tools.newLine;
				strData += "NUMERO POLIZA : " + seguro.getNumeroPoliza() + Tools.newLine;
				strData += "VIGENCIA DESDE: " + seguro.getFechaInicio() + Tools.newLine;
				strData += "VIGENCIA HASTA: " + seguro.getFechaFin() + Tools.newLine;
				
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				strData += "CERTIFICADO: " + seguro.getIdTransExterna().toString() + Tools.newLine;
				strData += "PRODUCTO: " + seguro.getProductoDescripcion() + Tools.newLine;
				strData += "PLAN: " + seguro.getPlanDescripcion() + Tools.newLine;
				strData += "PRIMA: " + MontoPrima + Tools.newLine;
				
				
				//ASEGURADO VEHICULO
				if(polizaHelper.getMatricula() !=null && !polizaHelper.getMatricula().trim().isEmpty())
				{
					strData += "MATRICULA : " + polizaHelper.getMatricula() + Tools.newLine;
				}
				
				if(polizaHelper.getAnio() !=null && !polizaHelper.getAnio().trim().isEmpty())
				{
					strData += "AÑO : " + polizaHelper.getAnio() + Tools.newLine;
				}
				
				if(polizaHelper.getChassis() !=null && !polizaHelper.getChassis().trim().isEmpty())
				{
					strData += "CHASSIS : " + polizaHelper.getChassis() + Tools.newLine;
				}
				
				if(polizaHelper.getMarca() !=null && !polizaHelper.getMarca().trim().isEmpty())
				{
					strData += "MARCA : " + polizaHelper.getMarca() + Tools.newLine;
				}
				
				if(polizaHelper.getModelo() !=null && !polizaHelper.getModelo().trim().isEmpty())
				{
					strData += "MODELO : " + polizaHelper.getModelo() + Tools.newLine;
				}
				
				if(polizaHelper.getColor() !=null && !polizaHelper.getColor().trim().isEmpty())
				{
					strData += "COLOR : " + polizaHelper.getColor() + Tools.newLine;
				}

				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				
				
				//Pie del seguro
				
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				strData += seguro.getFooter1() + Tools.newLine;
				strData += seguro.getFooter2() + Tools.newLine;
				
				// Restores left alignment after the centred footer.
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
				
				// Blank lines feed the paper so the footer clears the cutter before the cut
				// command.
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
						
				strData += new String(cutP);			
	
				return strData;
			} 
			catch (Exception e) 
			{
				// Any failure becomes a plain Exception carrying only the message; the original
				// type and stack trace are lost to callers.
				throw new Exception("Error Imprimiendo " + e.getMessage());
			}
	}
	
	// Imprime un ticket de prueba localmente
	public static String textToPrintTestLocal() throws Exception 
	{
		 
		String strData = "";
		String[] arrCodigoBarra = {};
		// The test ticket uses its own Configuracion, so Tools.config settings are not touched.
		Configuracion config = new Configuracion();
		String barcode = "I125156A2B211";
		try 
		{
			//Ponemos config fijo de prueba
			config.setLineaRecibo1("CONSORCIO ");
			config.setLineaRecibo1("CONSORCIO LINEA 2");
			config.setLineaRecibo1("CONSORCIO LINEA 3");
			config.setLineaRecibo1("CONSORCIO LINEA 4");
			
			config.setIdPrinter(13);
			config.setIndImprimeCodigoBarra(true);
			config.setIndPrinterTermico(true);
			config.setComandoCodigoBarra("");
			config.setPrintHeadLineCount(40);
			config.setPrintBody("27,33,8,27,33,16");
			config.setPrintBodyCancel("27,33,00");
			config.setPrintBodyLineCount(40);
			config.setPrintCutPaper("27,105");
			config.setPrintFoot("27,33,8,27,33,16");
			config.setPrintFootCancel("27,33,00");
			config.setPrintFootLineCount(40);
			config.setPrintHead("27,33,8,27,33,16");
			config.setPrintHead("27,33,00");
			config.setPrintHeadLineCount(40);
			config.setIndMostrarLogo(true);
			
			char[] cutP = Tools.getCharacterValues(config.getPrintCutPaper());
			
			strData += new String(Tools.getCharacterValues(config.getPrintHead()));
			
			strData = strData.replace("v", "");
			
			//Sin logo se imprime la linea 1 del recibo
			if(!config.getIndMostrarLogo())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += Tools.space((config.getPrintHeadLineCount() - config.getLineaRecibo1().trim().length()) / 2) + config.getLineaRecibo1().trim() + Tools.newLine;
			}
			
			strData += new String(Tools.getCharacterValues(config.getPrintHeadCancel()));

			if(!config.getLineaRecibo3().isEmpty())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += Tools.Center(config.getLineaRecibo3().trim(), "", config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
			
					
			if(!config.getLineaRecibo4().isEmpty())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += Tools.Center(config.getLineaRecibo4().trim(), "", config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
			
			strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
			strData += Tools.Separator("-", config.getPrintFootLineCount() - 1) + Tools.newLine;
			
		
			
			if(!config.getLineaRecibo2().isEmpty())
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += config.getLineaRecibo2() + Tools.newLine;
			}	
			
			//DESCRIPCION PRUEBA
					
			strData += new String(Tools.getCharacterValues("27,69,1,29,33," + 1));
			
            strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
			strData += "Prueba de Impresion" + Tools.newLine;
			strData += new String(Tools.getCharacterValues("27,69,1,29,33," + 0 ));
			
			//PRUEBA AL RECIBO
			strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
			// A 44-character ruler shows where lines wrap on the printer being tested.
			strData += "12345678901234567890123456789012345678901234" + Tools.newLine; //44 caracteres
			
			//IMPRESORA Y DATOS DE LA VENTA
			strData += new String(Tools.getCharacterValues(config.getPrintHeadCancel()));

			if(config.getPrintFootLineCount() >= 40)
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += "Id:" + barcode + Tools.newLine;
			}else
			{
				strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
				strData += "Id:" + barcode + Tools.newLine;
			}
			
			
			if (config.getIndPrinterTermico() && config.getIndImprimeCodigoBarra()) 
			{
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				 
				arrCodigoBarra = config.getComandoCodigoBarra().split("[|]");
				
				for (String str: arrCodigoBarra)
					strData += new String(Tools.getCharacterValues(str));
				
					strData += Tools.getMargenFromPrinterType(config.getIdPrinter());
					// Unlike the policy reprint, the test prints the barcode for any printer id.
					strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + "" + barcode.length() + "," + Tools.getASCII(barcode))) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			} 
		

			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));			
			strData += Tools.getMargenFromPrinterType(config.getIdPrinter());			
			strData += config.getPieRecibo() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
					
			strData += new String(cutP);			

			return strData;
		} 
		catch (Exception e) 
		{
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	}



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

			strData = strData.replace("v", "");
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
					+ Tools.formarNumber(Obj.getValor().toString())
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
