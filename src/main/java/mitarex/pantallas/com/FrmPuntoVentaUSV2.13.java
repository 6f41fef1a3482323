package mitarex.pantallas.com;
import java.util.ArrayList;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaUSV2 {


    /**
     * The local String[] arrLoterias in crearResumendia shadows this field, so building the
     * summary never touches it.
     */
    private ArrayList<LoteriaHelper> arrLoterias;
    /**
     * Builds the plain-text day summary for a SOAP response, section by section, and returns an
     * empty string when obj has no properties. Each DetalleN value is split positionally, so a
     * value with fewer fields than a section reads throws ArrayIndexOutOfBoundsException.
     */
    private String crearResumendia(SoapObject obj) {
        String strDatos = "";
        String[] arrLoterias = new String[0];
        String[] arrDetalleLoteria = new String[0];
        String[] arrDetalleValores = new String[0];
        String[] arrDetalleValores2 = new String[0];
        String Detalle = "";
        Boolean visualizar = true;
        Integer I = 0;
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        if (obj.getPropertyCount() > 0) {
            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }

            if(!Tools.config.getLineaRecibo1().isEmpty())
            {
                // Centers the line across the head width. For example, a width of 32 and a trimmed
                // 12-character line give (32-12)/2 = 10 leading spaces.
                strDatos=strDatos+ Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2)+Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
            }

            if(!Tools.config.getLineaRecibo2().isEmpty())
            {
                // Centers within a fixed width of 19 rather than the configured head or foot line
                // count.
                strDatos=strDatos+Tools.Center(Tools.config.getLineaRecibo2().trim(),"",19)+ Tools.newLine;
            }

            if (!visualizar) {
                strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            strDatos = strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
            strDatos = strDatos + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
            strDatos = strDatos + "IMPRESO => " + obj.getProperty("FechaStr").toString() + Tools.newLine;
            strDatos = strDatos + "Sucursal=> " + Tools.BancaIDExterno  + Tools.space(Tools.config.getPrintFootLineCount()/2-("Sucursal: "+Tools.BancaIDExterno).length()) +  "Terminal: "+ Tools.TerminalIdExterno+ Tools.newLine;
            Detalle = Tools.getString(obj.getProperty("Detalle1").toString());

            if(!Detalle.isEmpty()){
                strDatos = strDatos + Tools.Center("Premios","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                // The gap right-aligns the place header. With a foot width of 32, "Loterias" (8)
                // plus "1ro 2do 3ro" (11) leave 13 spaces.
                strDatos = strDatos + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount()-("Loterias"+"1ro 2do 3ro").length()) + "1ro 2do 3ro" + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                // Expected shape is "name:Premios=values|name:Premios=values". The "Premios=" tag
                // is stripped before printing.
                arrLoterias = Detalle.split("[|]");
                for(String loteria: arrLoterias)
                {
                    arrDetalleLoteria = loteria.split("[:]");
                    if(arrDetalleLoteria.length > 0)
                    {
                        // The value is right-aligned so the name and the value together fill the
                        // full foot width.
                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=","").length())) + arrDetalleLoteria[1].toString().replace("Premios=","") + Tools.newLine;
                    }
                }
            }

            Detalle = Tools.getString(obj.getProperty("Detalle2").toString());
            if(!Detalle.isEmpty()) {
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Por Loterias", "",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + "LOTERIAS                           " + Tools.newLine;
                strDatos = strDatos + "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

                arrLoterias = null;
                arrDetalleLoteria = null;
                arrDetalleValores = null;
                // Each entry is "name:f0,f1,f2,f3,f4". f2, f3 and f4 fill the VENDIDO, SACADO and
                // BALANCE columns, and f0 and f1 are the counts printed after the loop.
                arrLoterias = Detalle.split("[|]");
                if (arrLoterias.length > 0) {

                    for (I = 0; I < arrLoterias.length; I++) {
                        arrDetalleLoteria = arrLoterias[I].split("[:]");
                        arrDetalleValores = arrDetalleLoteria[1].split(",");
                        strDatos = strDatos + arrDetalleLoteria[0].toString() + Tools.newLine;
                        // Each column is (width-1)/3 wide. For example, a width of 32 gives 31/3 =
                        // 10 characters per column. Only f2 goes through formarNumber.
                        strDatos = strDatos + Tools.formarNumber(arrDetalleValores[2].toString()) +
                                Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - (Tools.formarNumber(arrDetalleValores[2].toString())).length()) +
                                arrDetalleValores[3].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - (arrDetalleValores[3].toString().length())) + arrDetalleValores[4].toString()
                                + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) - (arrDetalleValores[4].toString().length())) + Tools.newLine;
                    }
                    // arrDetalleValores still holds the fields of the last entry, so both counts
                    // come from that entry.
                    strDatos = strDatos + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
                    strDatos = strDatos + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
                }
            }

            Detalle = Tools.getString(obj.getProperty("Detalle4").toString());
            if(!Detalle.isEmpty()) {
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + Tools.Center("Resumen Final", "",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                arrDetalleValores = null;
                // Expected shape is "tag:label=value,label=value,...". At least four pairs are
                // always read.
                arrDetalleValores = Detalle.split("[:]");
                if(arrDetalleValores.length > 0 ) {
                    arrDetalleValores = arrDetalleValores[1].split("[,]");
                    if(arrDetalleValores.length > 0 ) {
                        arrDetalleValores2 = arrDetalleValores[0].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[1].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[2].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        arrDetalleValores2 = arrDetalleValores[3].split("[=]");
                        strDatos = strDatos + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;

                        // Any count above four makes pairs 4, 5 and 6 be read as well, so the
                        // value must then carry seven pairs.
                        if(arrDetalleValores.length > 4 )
                        {
                            arrDetalleValores2 = arrDetalleValores[4].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString()  + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +  Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[5].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString()  + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +  Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                            arrDetalleValores2 = arrDetalleValores[6].split("[=]");
                            strDatos = strDatos + arrDetalleValores2[0].toString()  + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +  Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
                        }
                    }
                }
                // Detalle5 through Detalle8 sit inside the Detalle4 block, so none of them print
                // when Detalle4 is empty.
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                // Detalle5 is a single "label=value" pair. It prints without an emptiness check,
                // so it must always contain '='.
                arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
                strDatos = strDatos +  arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))+ Tools.formarNumber(arrDetalleValores2[1].toString()) +Tools.newLine;
                Detalle = Tools.getString(obj.getProperty("Detalle6").toString());
                // The section is skipped when nothing follows the "TicketGanadores:" prefix. The
                // prefix is also what the split on ':' below relies on.
                if(!Detalle.replace("TicketGanadores:","").isEmpty()){
                    strDatos = strDatos + Tools.Center("Ticket Ganadores", "",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + "Ticket    Apostado    Ganado" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;


                    arrDetalleLoteria = Detalle.split("[:]");
                    arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
                    // Three columns of width/3 each. For example, a width of 32 gives 10.
                    Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
                    // Each entry is "ticket,apostado,ganado". The first two are padded to the
                    // column width, and the third is printed as it is.
                    for(String loteria: arrDetalleLoteria)
                    {
                        arrDetalleValores = loteria.split("[,]");
                        if(arrDetalleValores.length > 0)
                        {
                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter-(arrDetalleValores[0].toString().length())) + arrDetalleValores[1].toString() + Tools.space(cntCaracter-(arrDetalleValores[1].toString().length())) + arrDetalleValores[2].toString() + Tools.newLine;
                        }
                    };

                }
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

                Detalle = Tools.getString(obj.getProperty("Detalle7").toString());
                // The check and the removal use replace, which drops every occurrence of the
                // prefix, not only a leading one.
                if(!Detalle.replace("TicketNulos:","").isEmpty()){
                    Detalle = Detalle.replace("TicketNulos:","");
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + Tools.Center("Ticket Nulos", "",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora     Apostado" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    // Each entry is "ticket,hora,apostado", laid out the same way as the winners
                    // section.
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
                    for(String loteria: arrDetalleLoteria)
                    {
                        arrDetalleValores = loteria.split("[,]");
                        if(arrDetalleValores.length > 0)
                        {
                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter-(arrDetalleValores[0].toString().length())) + arrDetalleValores[1].toString() + Tools.space(cntCaracter-(arrDetalleValores[1].toString().length())) + arrDetalleValores[2].toString() + Tools.newLine;
                        }
                    }
                }
                strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                Detalle = Tools.getString(obj.getProperty("Detalle8").toString());
                // The paid tickets section follows the same prefix-stripping and layout rules as
                // the null tickets section.
                if(!Detalle.replace("TicketPagados:","").isEmpty()){

                    Detalle = Detalle.replace("TicketPagados:","");
                    strDatos = strDatos + Tools.Center("Ticket Pagados", "",Tools.config.getPrintFootLineCount()) + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    strDatos = strDatos + "Ticket      Hora      Monto" + Tools.newLine;
                    strDatos = strDatos + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
                    arrDetalleLoteria = Detalle.split("[|]");
                    Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
                    Double monto = 0.0;
                    for(String loteria: arrDetalleLoteria)
                    {
                        arrDetalleValores = loteria.split("[,]");
                        if(arrDetalleValores.length > 0)
                        {
                            strDatos = strDatos + arrDetalleValores[0].toString() + Tools.space(cntCaracter-(arrDetalleValores[0].toString().length())) + arrDetalleValores[1].toString() + Tools.space(cntCaracter-(arrDetalleValores[1].toString().length())) + arrDetalleValores[2].toString() + Tools.newLine;
                            // The third field must parse as a double, or Double.valueOf throws
                            // NumberFormatException. The running sum becomes the "Total Pagado"
                            // line.
                            monto = monto + Double.valueOf(arrDetalleValores[2].toString());
                        }
                    };
                    // The total is formatted by formatMonto, while the individual amounts above
                    // are printed exactly as received.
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
