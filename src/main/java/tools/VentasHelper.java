package tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;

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
            strData += strData.replace("v", "");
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


}
