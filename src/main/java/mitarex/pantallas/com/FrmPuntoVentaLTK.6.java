package mitarex.pantallas.com;

import java.util.ArrayList;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

/**
 * Screen for the point of sale that formats the day's sales summary as fixed-width text for
 * printing. Column padding is always computed from the configured print line widths.
 */
public class FrmPuntoVentaLTK {

    /**
     * The local arrays in crearResumendia share this name and shadow it, so that method never
     * reads or writes this field.
     */
    private ArrayList<LoteriaHelper> arrLoterias;

    /*
     * Builds the plain-text daily summary for printing from the SOAP response object.
     */
    private String crearResumendia(SoapObject obj) {
        String strDatos = "";
        String[] arrLoterias = new String[0];
        String[] arrDetalleLoteria = new String[0];
        String[] arrDetalleValores = new String[0];
        String[] arrDetalleValores2 = new String[0];
        String Detalle = "";
        Boolean visualizar = Boolean.TRUE;
        Integer I = 0;
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        // A response with no properties yields an empty string. No header or sections are
        // produced.
        if (obj.getPropertyCount() > 0) {
            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            if (!Tools.config.getLineaRecibo1().isEmpty()) {
                // Centers the first receipt line. For example, a head width of 32 and a trimmed
                // text of 12 characters gives (32 - 12) / 2 = 10 leading spaces.
                strDatos = strDatos + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
            }


            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strDatos = strDatos + Tools.Center(Tools.config.getLineaRecibo2().trim(), "", 19) + Tools.newLine;
            }
            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            // Separators are one character shorter than the footer width, so a full line does not
            // reach the last column.
            strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            strDatos = strDatos + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
            strDatos = strDatos + "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
            // The padding is half the footer width minus the length of "Sucursal: " plus the
            // branch id. With width 32 and id "12" that is 16 - 12 = 4 spaces before "Terminal:".
            strDatos = strDatos + "Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount() / 2) - new StringBuilder().append("Sucursal: ").append(Tools.BancaIDExterno).toString().length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;


            // Detalle1 is pipe-separated entries of the form Name:Premios=values. The section is
            // skipped when it is empty.
            Detalle = Tools.getString(obj.getProperty("Detalle1").toString());
            if (!Detalle.isEmpty()) {
                strDatos = strDatos + Tools.Center("Premios", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;

                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                // "Loterias1ro 2do 3ro" is 19 characters. With width 32, 13 spaces push the place
                // headers against the right edge.
                strDatos = strDatos + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() - "Loterias1ro 2do 3ro".length()) + "1ro 2do 3ro" + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                // The bracket form matters because split takes a regex. A bare "|" would be an
                // empty alternation and would split between every character.
                arrLoterias = Detalle.split("[|]");
                for (String tmpDatos : arrLoterias) {
                    arrDetalleLoteria = tmpDatos.split("[:]");
                    if (arrDetalleLoteria.length > 0) {
                        // Each entry must contain a colon, because index 1 is read. The value
                        // loses its "Premios=" prefix and is right-aligned: spaces = width - name
                        // length - value length.
                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
                    }
                }
            }

            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
            if (!Detalle.isEmpty()) {

                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Por Loterias", "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + "LOTERIAS                           " + Tools.newLine;
                strDatos = strDatos + "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrLoterias = null;
                arrDetalleLoteria = null;
                arrDetalleValores = null;

                arrLoterias = Detalle.split("[|]");
                if (arrLoterias.length > 0) {
                    for (I = 0; I < arrLoterias.length; I++) {
                        arrDetalleLoteria = arrLoterias[I].split("[:]");
                        // Values after the colon are comma-separated. Index 2 is sold, 3 is paid
                        // out and 4 is the balance. Indexes 0 and 1 are the valid and void ticket
                        // counts.
                        arrDetalleValores = arrDetalleLoteria[1].split(",");

                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.newLine;
                        // Each column is (width - 1) / 3 wide. Width 32 gives 10 characters per
                        // column, with the value left-aligned and then padded.
                        strDatos = strDatos +
                                //Vendidos
                                Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - Tools.formarNumber(arrDetalleValores[2].toString()).length()) +
                                //Premios
                                arrDetalleValores[3].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - arrDetalleValores[3].toString().length()) +
                                //Balance
                                arrDetalleValores[4].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - arrDetalleValores[4].toString().length()) + Tools.newLine;
                    }
                    //Totales
                    strDatos = strDatos + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
                    strDatos = strDatos + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
                }
            }

            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
            // Detalle4 controls the final summary and everything that follows it. Detalle5 through
            // Detalle8 are only read when Detalle4 is non-empty.
            if (!Detalle.isEmpty())
            {
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Final", "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                arrDetalleValores = null;
                arrDetalleValores = Detalle.split("[:]");
                if (arrDetalleValores.length > 0)
                {
                    // Only the text after the first colon is used. It is a comma-separated list of
                    // label=amount pairs, and the first four are always read.
                    arrDetalleValores = arrDetalleValores[1].split("[,]");
                    if (arrDetalleValores.length > 0)
                    {
                        arrDetalleValores2 = arrDetalleValores[0].split("[=]");
                        // Right-aligns the formatted amount against its label: spaces = width -
                        // (label length + formatted amount length).
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[1].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[2].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[3].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        // Three more pairs, at indexes 4 to 6, are printed only when more than
                        // four are present. From then on, all seven are expected.
                        if (arrDetalleValores.length > 4)
                        {
                            arrDetalleValores2 = arrDetalleValores[4].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[5].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[6].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        }
                    }

                }
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle5").toString());
                // Detalle5 is a single label=amount pair. It is printed unconditionally within
                // this block.
                arrDetalleValores2 = Detalle.split("[=]");
                strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
                // The section appears only if something remains after removing the
                // "TicketGanadores:" label. The label alone counts as empty.
                if (!Detalle.replace("TicketGanadores:", "").isEmpty()) {

                    strDatos = strDatos + Tools.Center("Ticket Ganadores", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + "Ticket    Apostado    Ganado" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[:]");
                    // The part after the colon is pipe-separated. Each entry is ticket,bet,won.
                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
                    // These columns use width / 3, not (width - 1) / 3 as in the per-lottery
                    // table. Width 32 gives 10.
                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;

                    for (String tmpDatos : arrDetalleLoteria) {

                        arrDetalleValores = tmpDatos.split("[,]");
                        if (arrDetalleValores.length > 0) {

                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length());
                            strDatos = strDatos + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length());
                            strDatos = strDatos + arrDetalleValores[2].toString() + Tools.newLine;

                        }
                    }

                }
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;


                Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                if (!Detalle.replace("TicketNulos:", "").isEmpty()) {
                    // This label is stripped before splitting, so the whole remaining text is the
                    // pipe-separated list of ticket,time,bet entries.
                    Detalle = Detalle.replace("TicketNulos:", "");

                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + Tools.Center("Ticket Nulos", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora     Apostado" + Tools.newLine;

                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;

                    for (String tmpDatos : arrDetalleLoteria) {

                        arrDetalleValores = tmpDatos.split("[,]");
                        if (arrDetalleValores.length > 0) {


                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length());
                            strDatos = strDatos + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length());
                            strDatos = strDatos + arrDetalleValores[2].toString() + Tools.newLine;

                        }
                    }

                }
                strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
                if (!Detalle.replace("TicketPagados:", "").isEmpty()) {
                    // Entries are ticket,time,amount. The amounts are summed for the total line
                    // below.
                    Detalle = Detalle.replace("TicketPagados:", "");

                    strDatos = strDatos + Tools.Center("Ticket Pagados", "", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora      Monto" + Tools.newLine;

                    strDatos = strDatos + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
                    Double monto = 0.0;
                    for (String tmpDatos : arrDetalleLoteria) {

                        arrDetalleValores = tmpDatos.split("[,]");
                        if (arrDetalleValores.length > 0) {

                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length());
                            strDatos = strDatos + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length());
                            strDatos = strDatos + arrDetalleValores[2].toString() + Tools.newLine;
                            // The amount must parse as a Double. Text that does not parse throws
                            // NumberFormatException and ends the whole summary.
                            monto += Double.valueOf(arrDetalleValores[2].toString());
                        }
                    }
                    // The total covers only the paid tickets listed in Detalle8.
                    strDatos = strDatos + "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
                }
            }

            if (!visualizar) {
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + new String(cutP);
                strDatos = strDatos + Tools.newLine;
                strDatos = strDatos + Tools.newLine;
            }
        }
        return strDatos;
    }


}
