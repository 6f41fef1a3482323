package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;
import tools.VentasHelper;

/**
 * Point-of-sale form. Plays go to one of three table models by the digit count of their number: 2
 * for quiniela, 4 for pale, 6 for tripleta.
 */
public class FrmPuntoVenta {
    public static JTabbedPane tabbedPane;
    PaleTableModel paleModel;
    QuinielaTableModel quinielaModel;
    TripletaTableModel tripletaModel;
    public static JTextField txtFechaLoteria;
    public static JLabel lblLastTicket;
    public static JCheckBox chkCortaPapel;
    /**
     * Passes null as ticketResult, so only the server's SOAP response can produce print data. The
     * success message appears only if fetching, building and printing throw nothing.
     */
    private void ImprimirUltimoTicket() {
        WebServiceHelper ObjSer = new WebServiceHelper();
        SoapObject ObjResult = null;
        try {
            ObjResult = ObjSer.ReimprimirUltimoTicket();
            // true marks the output as a reprint.
            String dataToPrint = crearDataToPrint(ObjResult,true,null);
            Tools.printData(dataToPrint);
            mostrarMensaje("Ticket Reimpreso Satisfactoriamente", Tools.MENSAJE_INFO, "");
        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }
    /**
     * Loads plays into the three table models, either from the given list or from the JSON in the
     * "Detalle" property of Obj.
     */
    private String copiarJugadas(SoapObject Obj,ArrayList<JugadaGeneric>jugadasParametro) throws Exception
    {
        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas ="";
        ArrayList<String>jugadasIn = new ArrayList<String>();
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        try
        {
            // The list parameter is used only when Obj is null. Otherwise Obj must be non-null,
            // even if a list is also passed.
            if (Obj==null && jugadasParametro!=null)
            {
                lstJugadas = jugadasParametro;
            }
            else
            {
                jugadas = Obj.getProperty("Detalle").toString();
                // The anonymous TypeToken subclass keeps the element type, so Gson builds
                // JugadaGeneric objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {}.getType();
                lstJugadas = ObjConvert.fromJson(jugadas, listType);
            }
            //Copiar las jugadas a cada plantilla corresponde

            for (I=0;I<lstJugadas.size();I++)
            {
                // Only the first play with a given number is copied. A later play with the same
                // number is skipped, even if it is for another lottery.
                if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString())<0)
                {
                    jugadasIn.add(lstJugadas.get(I).getNumero().toString());
                    // Numbers of any length other than 2, 4 or 6 are recorded as seen but go to no
                    // table.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:
                            quinielaModel.addRow(lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getLoteria(),lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),0.0,false);
                            break;
                        case 4:
                            paleModel.addRow(lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getLoteria(),lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),"",lstJugadas.get(I).getIdLoteria2(),lstJugadas.get(I).getLoteria2(),0.0,false);
                            break;
                        case 6:
                            tripletaModel.addRow(lstJugadas.get(I).getIdLoteria(),lstJugadas.get(I).getLoteria(),lstJugadas.get(I).getNumero(),lstJugadas.get(I).getMonto(),0.0,false);
                            break;
                    }
                }
                // Runs once per play, including skipped duplicates, so the total is refreshed
                // after every entry.
                calcularMontoTotal();
            }
        } catch (Exception e) {
            // Only the message is carried over. The original exception type and stack trace are
            // lost to the caller.
            throw new Exception(e.getMessage());
        }
     return strData;
    }

    /**
     * Builds the ticket print text from the SOAP result when it has properties. Otherwise it uses
     * ticketResult, but only when the service API is enabled. If neither applies, it returns null
     * and leaves lblLastTicket unchanged.
     */
    public String crearDataToPrint(SoapObject Obj,Boolean reImpresion, TicketResultHelper ticketResult) throws Exception {
        String Result = null;
       if (Obj!=null && Obj.getPropertyCount()>0) {
            // Layout ids 1, 2, 3 and 6 have their own builders. Any other id falls back to layout
            // 3.
            switch (Tools.config.getIdLayout()) {
                case 1:
                    Result = VentasHelper.crearDataMethod1_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                case 2:
                    Result = VentasHelper.crearDataMethod2_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                case 3:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                case 6:
                    Result = VentasHelper.crearDataMethod6_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
                default:
                    Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
                    break;
            }
            // The label shows the id of the ticket just built, so it stays in step with what was
            // printed.
            lblLastTicket.setText(Obj.getProperty("Id").toString());
        }else {
            if (Tools.config.getUseServiceApi() && ticketResult!=null) {
                switch (Tools.config.getIdLayout()) {
                    case 1:
                        Result = VentasHelper.crearDataMethod1_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    case 2:
                        Result = VentasHelper.crearDataMethod2_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    case 3:
                        Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    case 6:
                        Result = VentasHelper.crearDataMethod6_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                    // Same fallback as the SOAP path: unknown layouts use layout 3.
                    default:
                        Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
                        break;
                }
                lblLastTicket.setText(ticketResult.getId().toString());
            }
        }
        return Result;
    }

    /**
     * Fetches the terminal balance for the lottery date in txtFechaLoteria and shows it as an HTML
     * table in a viewer window.
     */
    private void VisualizarBalance()
    {
        FrmVisorHTML objFrm = null;
        String[] arrDatoFecha={};
        String fecha="";
        String  data="";

        UtilDateModel model = new UtilDateModel();
        SimpleDateFormat format =new SimpleDateFormat("dd-MM-yyyy");
        WebServiceHelper ObjSer = new WebServiceHelper();
        BalanceClienteResult obj = new BalanceClienteResult();
        String strMessage = "";
        try
        {
            tabbedPane.setSelectedIndex(1);
            // Expects the field to start with dd-MM-yyyy. Text shorter than 10 characters, or that
            // is not numeric in those positions, throws here and is shown as an error message.
            arrDatoFecha = txtFechaLoteria.getText().substring(0,10).split("[-]");
            // Parts are day, month, year. The month is made zero-based for the date model, so "03"
            // becomes 2.
            model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
            model.setSelected(true);
            Date myDate = (Date) model.getValue();
            // The date is formatted back to dd-MM-yyyy for the service call.
            obj = ObjSer.getBalanceTerminalFechaCorte(format.format(myDate));
            // Placeholders starting with @ are filled in below with String.replace, which replaces
            // every literal match. No placeholder is a prefix of another, so the order of the
            // replacements does not matter. Keep it that way when adding new ones.
            strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
            strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
            strMessage +=" <tfoot>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @TICKETPEND </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";


            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @RECARGA </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @OTRO </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @TOTALVENTAS </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @MONTORECIBIDO </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @MONTOENTREGADO </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>(-) GASTOS&nbsp;</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> @GASTOS </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h3> @BALANCEALDIA </h3>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h3> FONDO PAGOS PENDIENTES&nbsp;</h3></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h3> @FONDOCAJAPAGOSPENDIENTES </h3>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";

            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h3> BALANCE A ENTREGAR&nbsp;</h3></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h3> @BALANCEENTREGAR </h3>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    </table>";

            strMessage =strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
            strMessage =strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
            strMessage =strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
            // The trailing space matches the space in the template, so that space is replaced
            // along with the placeholder.
            strMessage =strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
            // Pending tickets are shown but not added. For example, lottery 1000, top-ups 200 and
            // others 50 give 1250.
            strMessage =strMessage.replace("@TOTALVENTAS", Tools.formatMonto(obj.getVentaLoteria()+obj.getVentaRecargas()+obj.getVentasSeguros()));

            strMessage =strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
            strMessage =strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
            strMessage =strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
            strMessage =strMessage.replace("@GASTOS", Tools.formatMonto(obj.getGastos()));
            strMessage =strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
            // Shows the sum of the two funds. For example, 800 + 300 gives 1100.
            strMessage =strMessage.replace("@FONDOCAJAPAGOSPENDIENTES", Tools.formatMonto(obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));
            // The ticket fund is subtracted and the cash fund added. For example, a day balance of
            // 5000 with the funds above gives 5000 - 800 + 300 = 4500.
            strMessage =strMessage.replace("@BALANCEENTREGAR", Tools.formatMonto(obj.getBalanceDia()-obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));
            SoapObject objSoap = new SoapObject("","");
            objFrm = new FrmVisorHTML(strMessage,2,"Balance",objSoap);
            objFrm.frame.setVisible(true);
        }
        catch (Exception ex)
        {
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }
}
