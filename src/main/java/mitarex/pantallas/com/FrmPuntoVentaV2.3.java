package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import mitarex.negocio.com.JugadaBillete;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;  
	JLabel lblUltimoBillete;
	private JLabel lblLastTicketINT;
	JCheckBox chkCortaPapelINT;

    private void pagarTicket(){
        FrmPagarTicket Obj = new FrmPagarTicket();
        Obj.frmPagarTicket.setVisible(true);
    }

    private void anularTicket(){
        FrmAnularTicket Obj = new FrmAnularTicket();
        Obj.frmAnularTicket.setVisible(true);
    }

    private void ReporteDetallado(){
        FrmReporteDetalleTicket ObjMain = new FrmReporteDetalleTicket(); 
        ObjMain.frame.setVisible(true); 	
    }

    private void ReporteResumen(){
        // When the summary is disabled in config, nothing opens and no message is shown.
        if(Tools.config.getIndHabilitaResumen())
        {
            FrmReporteResumen Obj = new FrmReporteResumen();
            Obj.frmReporteResumen.setVisible(true);
        }
    }

    private void ReporteAdmResumen(){
        FrmReporteAdmResumenDia Obj = new FrmReporteAdmResumenDia();
		Obj.frmReporteResumenDia.setVisible(true);
    }

    private void ReporteTicketPendPago(){
        // When pending-ticket reports are disabled in config, nothing opens and no message is
        // shown.
        if(Tools.config.getIndHabilitaTkPend())
        {
            frmReporteTicketPendPago Obj = new frmReporteTicketPendPago();	 
            Obj.frmReporteTicketPendPago_2.setVisible(true);
        }
    }

    private void consultarTicket(){
        WebServiceHelper           Obj = new WebServiceHelper();
        SoapObject                      ObjResult = null;
        FrmVisorReporte                 objFrm = null;
        String                          data = "";
        try {
            String input = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el número del ticket a consultar? ", "", JOptionPane.INFORMATION_MESSAGE);
            
            if (input != null && input != "") {
                if (!input.trim().isEmpty()) {
                    // Input with surrounding spaces or any non-digit fails here with
                    // NumberFormatException, which is shown by the outer catch.
                    Integer valor = Integer.valueOf(input);
                    
                    // Zero and negative numbers are ignored without a message.
                    if (valor > 0) {
                        try {
                            ObjResult = Obj.CopiarTicket(valor.toString());
                            if (ObjResult != null){
                                // The preview always uses layout 3, whatever layout is configured.
                                data = VentasHelper.crearDataMethod3_V1(ObjResult, true, true, false);
                                objFrm = new FrmVisorReporte(data);
                                objFrm.frame.setVisible(true);
                            } else {
                                mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
                            }
                        } catch (Exception ex) {
                            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
                        }
                    }
                }
            }
        } catch (Exception ex) {
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        } finally{
            Obj = null;
            ObjResult = null;
        }
    }
    
    private void ImprimirUltimoTicket(){
        WebServiceHelper        ObjSer = new WebServiceHelper();
        SoapObject              ObjResult = null;
        
        try {
            // With ticketResult null, only the SOAP result can produce data. The success message
            // follows any printData call that does not throw.
            ObjResult = ObjSer.BuscarUltimoTicket();
            String dataToPrint = crearDataToPrint(ObjResult, true, null);
            Tools.printData(dataToPrint);
            mostrarMensaje("Ticket Reimpreso Satisfactoriamente", Tools.MENSAJE_INFO, "");
        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }

    public String crearDataToPrint(
        SoapObject Obj,
        Boolean reImpresion, TicketResultHelper ticketResult) throws Exception  {
        String              Result = null;
        // The SOAP result takes priority; the service API result is used only when Obj is null or
        // has no properties, the service API is enabled and ticketResult is present. If neither
        // applies, the method returns null and the label is left unchanged.
        if(Obj != null && Obj.getPropertyCount() > 0) {
            // Layouts 1, 2, 3 and 6 have their own builders; any other id falls back to layout 3.
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 3:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());                        
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());                        
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());                        
                    break;                    
            }
            // The label is set only after the builder returns, so it is not updated when building
            // throws.
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
        } else if(Tools.config.getUseServiceApi() && ticketResult != null) {
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 3:
                    Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
            }
            lblLastTicketINT.setText(ticketResult.getId().toString());
        }
        
        return Result;
    }

    /**
     * Same selection rules as crearDataToPrint, but using the lottery builders.
     */
    public String crearDataToPrintLot(
        SoapObject Obj,
        Boolean reImpresion, TicketResultHelper ticketResult) throws Exception  {
        String              Result = null;
        if(Obj != null && Obj.getPropertyCount() > 0) {
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1LotV1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2LotV1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                case 3:
                    Result = VentasHelper.crearDataMethod3LotV1(Obj, reImpresion,false, chkCortaPapelINT.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6LotV1(Obj, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                default:
                    Result = VentasHelper.crearDataMethod3LotV1(Obj, reImpresion,false, chkCortaPapelINT.isSelected());
                    break;
            }
            lblLastTicketINT.setText(Obj.getProperty("Id").toString());
        } else if(Tools.config.getUseServiceApi() && ticketResult != null) {
            switch(Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 2:
                    Result = VentasHelper.crearDataMethod2LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break; 
                case 3:
                    Result = VentasHelper.crearDataMethod3LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3LotV2(ticketResult, reImpresion, false, chkCortaPapelINT.isSelected());
                    break;
            }
            lblLastTicketINT.setText(ticketResult.getId().toString());
        }
        
        return Result;
    }

    private String crearDataBillete(SoapObject Obj,
    Boolean Reimpresion, Boolean visualizar
    ) throws Exception{
        String   strData = "";
        Gson     ObjConvert =  new Gson();
        Integer  index = 0;
        String   jugadas = "", datos = "";
        ArrayList<JugadaBillete> lstJugadas = new  ArrayList<JugadaBillete>();
        DecimalFormat   formatter;
        double          amount;
        String          arrFecha[] = new String[0];
        String billetes = "";
        String v = "v";
        String loteria = "LOTERIA NACIONAL";
        String billetemillonario = "BILLETE MILLONARIO";
        Integer longitudtotal = 0;
        String cancelbody = "";
        String initbody = "";
        String cancelhead = "";
        String inithead = "";
        Integer cntFracciones = 0;
        // The cut sequence is read once here and appended only when the cut checkbox is selected.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
        
        try {
            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaBillete>>(){}.getType();
            lstJugadas = (ArrayList<JugadaBillete>)ObjConvert.fromJson(jugadas, listType);
            strData += strData.replace(v, "");
            if(!Tools.config.getIndMostrarLogo()) {
                if(!visualizar) {
                    // This ESC ! print-mode command, like the other control codes in this method,
                    // is sent only when printing, so the on-screen preview stays plain text.
                    strData += new String(Tools.getCharacterValues("27,33,50"));
                }
                strData += "  " + loteria.trim() + Tools.newLine; 
                if(!visualizar) {
                    strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
                }
            }
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            // Centres the title on the head width and then shifts it 5 more columns, e.g. width 48
            // gives (48 - 18) / 2 + 5 = 20 spaces.
            strData += Tools.space((Tools.config.getPrintHeadLineCount()-billetemillonario.trim().length())/2)+
                    Tools.space(5) + billetemillonario.trim() + Tools.newLine;
            // These head codes wrap each billete number and amount below, and they are added
            // whether or not visualizar is set.
            cancelhead = new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            inithead = new String(Tools.getCharacterValues(Tools.config.getPrintHead()));            
            
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

            if(!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space((Tools.config.getPrintHeadLineCount()-("Agencia: " + Tools.config.getLineaRecibo2().trim()).length())/2) + "Agencia: " + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
            }

            if(!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;            
            // The date line is written only when FechaStr splits into exactly three
            // space-separated parts (date, time, and a third time token); any other shape omits it
            // without an error.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
            if (arrFecha.length == 3) 
            {
                // The time is pushed toward the middle of the foot width, e.g. width 40 and a
                // 10-character date give 20 - 17 = 3 spaces.
                strData += "Fecha: " + arrFecha[0] + 
                Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Fecha: " + arrFecha[0]).length()) +
                "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine; 
            }
            // The label is updated before the reprint branch, so it shows the Id for both prints
            // and reprints.
            lblUltimoBillete.setText(Obj.getProperty("Id").toString());
            if(!Reimpresion) 
            {
                strData += "ID : " + Obj.getProperty("Id").toString() +
                Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: " + Obj.getProperty("CodigoExterno").toString() + Tools.newLine; 
                strData += "Ticket No. : " + Obj.getProperty("IdTransaccion").toString() +  Tools.newLine;
            }
            strData += "Sorteo: " + Obj.getProperty("SorteoNo").toString() + Tools.newLine;
            strData += "Fecha Sorteo: " + Obj.getProperty("FechaSorteoStr").toString() + Tools.newLine; 

            if(Reimpresion) 
            {
                strData += "Ticket: " + Obj.getProperty("IdTransaccion").toString() +  Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                // For an even body width this is one column short of the full width, e.g. 40 gives
                // 15 + "REIMPRESO" (9) + 15 = 39.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5 ) + "REIMPRESO" + Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-5) + Tools.newLine;                
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }            
            initbody = new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            cancelbody = new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            for (index = 0; index <  lstJugadas.size(); index++) {
                longitudtotal = String.valueOf(lstJugadas.get(index).getBillete().toString()).length() + 
                String.valueOf(lstJugadas.get(index).getMonto().intValue()).length();
                
                billetes += "  BILLETE  -->  " + inithead + lstJugadas.get(index).getBillete().toString() + 
                            Tools.COLUMNTAB + Tools.COLUMNTAB + Tools.formatMonto(lstJugadas.get(index).getMonto()) + cancelhead + Tools.newLine;
                // The fraction range is inclusive at both ends, e.g. desde 3 and hasta 7 gives 5
                // fractions, printed as "3 AL 7"; a count of exactly 1 takes the singular wording.
                cntFracciones = lstJugadas.get(index).getFraccionHasta() - lstJugadas.get(index).getFraccionDesde() + 1;
                if(cntFracciones == 1) {
                    billetes += "  " + cntFracciones.toString() + " FRACCION : " + lstJugadas.get(index).getFraccionDesde().toString() + Tools.newLine;
                } else {
                    billetes += "  " + cntFracciones.toString() + " FRACCIONES : " + lstJugadas.get(index).getFraccionDesde().toString() + " AL " + lstJugadas.get(index).getFraccionHasta().toString() + Tools.newLine;
                }
                // The separator goes between billetes only, never after the last one.
                if(index != lstJugadas.size()-1)
                {
                    billetes += Tools.Separator("-") + Tools.newLine ;                
                }
            }
            if(!billetes.isEmpty()){
                // The dash runs add up to the body width for an even count, e.g. 40 gives 17 +
                // "BILLETES" (8) + 15 = 40; the header is printed only when at least one billete
                // exists.
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-3).toString() + 
                "BILLETES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-5) + Tools.newLine;
                strData += billetes;
            }
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }
            strData +=  Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if(!visualizar) {
                strData +=  new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }
            amount  =  Double.parseDouble(Obj.getProperty("MontoTotal").toString());    
            // With "#" in the integer part, amounts below one lose their leading zero, e.g. 0.5
            // prints ".50" and 1234.5 prints "1,234.50".
            formatter = new DecimalFormat("#,###.00");
            datos += "  MONTO TOTAL: $ " + formatter.format(amount).toString()+ Tools.newLine;
            strData += datos;
            if(!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
            }
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            // Printer barcode commands: text position, height, width, then the barcode of the external code
            strData += new String(Tools.getCharacterValues("29,72,50"));
            strData += new String(Tools.getCharacterValues("29,104,60"));
            strData += new String(Tools.getCharacterValues("29,119,2"));
            // The count byte sent before the data must equal the number of bytes that follow, so
            // it is taken from the length of CodigoExterno; changing how the code is converted to
            // ASCII values must keep one value per character.
            strData += new String(Tools.getCharacterValues("29,107,69," + Obj.getProperty("CodigoExterno").toString().length() + "," + Tools.getASCII(Obj.getProperty("CodigoExterno").toString()))) + Tools.newLine;
            strData += "CUALQUIER INFORMACION O INQUIETUD," + Tools.newLine; 
            strData += "LLAMAR AL 809-555-0100" + Tools.newLine;             
            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
            strData += "-" + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            
            // The cut command comes last, after the blank lines, so the paper is fed before it is
            // cut.
            if(chkCortaPapelINT.isSelected()) {
                strData += new String(cutP);
            }                         
            return  strData;
        }
        catch(Exception e) {
            // Any failure, including a missing property or unparsable Detalle JSON, leaves as a
            // new Exception that keeps only the message, with the "Error Imprimiendo" prefix.
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }                            
    }    
}
