package mitarex.pantallas.com;

import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVenta {

	public static JTabbedPane tabbedPane;
	public static JTextField txtFechaLoteria;

	// Builds the goals/achievements table for the lottery date and shows it in an HTML viewer.
	private void VisualizarMetasLogros(){
            FrmVisorHTML objFrm = null;
            String[] arrDatoFecha = new String[0];
            String fecha = "";
            String data = "";
            UtilDateModel model = new UtilDateModel();
            SimpleDateFormat formatoFecha = new SimpleDateFormat("dd-MM-yyyy");
            WebServiceHelper webservice = new WebServiceHelper();
            BalanceClienteResult obj = new BalanceClienteResult();
              String strMessage ="";
            try
            {
                    // The second tab is selected before the date is parsed, so it stays selected
                    // even when parsing fails.
                    tabbedPane.setSelectedIndex(1);
                    // The first ten characters must be a dd-MM-yyyy date. Shorter text or
                    // non-numeric parts throw, and the catch below reports the error.
                    arrDatoFecha = txtFechaLoteria.getText().substring(0,10).split("[-]");
                    // UtilDateModel takes year, zero-based month, day. For example "05-03-2024"
                    // splits to {"05","03","2024"} and becomes setDate(2024, 2, 5), which is 5
                    // March 2024.
                    model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
                    model.setSelected(true);
                    Date myDate = (Date)model.getValue();

                    strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
                    strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
                    strMessage += " <tfoot>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h2>TIPO PRODUCTOS&nbsp;</h2></td>";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h2> META</h2>&nbsp;";
                    strMessage += "                        </td> <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h2> LOGRO </h2>&nbsp;"; 
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h4>LOTERIA&nbsp;</h4></td>";
                    strMessage += "                        <td colspan='2'>";
                    // Goal and achievement amounts are literal text in the markup and do not pass
                    // through Tools.formatMonto.
                    strMessage += "                           <h4> 5,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>  <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 1,500.00 </h4>&nbsp;";
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h4>RECARGA&nbsp;</h4></td>";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 5,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>  <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 4,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";

                    strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
                    strMessage += "                        <td colspan='2'><h4>JUEGOS VIRTUALES &nbsp;</h4></td>";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 5,000.00 </h4>&nbsp;";
                    strMessage += "                        </td>  <td>&nbsp;&nbsp;</td> ";
                    strMessage += "                        <td colspan='2'>";
                    strMessage += "                           <h4> 500.00 </h4>&nbsp;";
                    strMessage += "                        </td>";
                    strMessage += "                    </tr>";
                    
                    strMessage += "                    </table>";

                    //Ventas(+)
                    strMessage = strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
                    strMessage = strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
                    strMessage = strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
                    // The search token includes a trailing space, so only "@OTRO " followed by a
                    // space is replaced.
                    strMessage = strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
                    // Total sales add lottery, recharge and insurance sales only. Pending-ticket
                    // sales are not included. For example 800 + 150 + 50 gives 1,000.
                    strMessage = strMessage.replace("@TOTALVENTAS", Tools.formatMonto(obj.getVentaLoteria().doubleValue()+obj.getVentaRecargas().doubleValue()+obj.getVentasSeguros().doubleValue()));

                    //Otros Balances((+) ó (-))
                    strMessage = strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
                    strMessage = strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
                    strMessage = strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
                    strMessage = strMessage.replace("@GASTOS",Tools.formatMonto(obj.getGastos()));
                    strMessage = strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
                    // Shows the TK result fund plus the cash fund. For example 200 + 300 gives
                    // 500.
                    strMessage = strMessage.replace("@FONDOCAJAPAGOSPENDIENTES", Tools.formatMonto(obj.getFontoResultadoTK().doubleValue()+obj.getMontoFondoCaja().doubleValue()));
                    // The balance to deliver subtracts the TK result fund from the day balance and
                    // adds the cash fund. For example 1,000 - 200 + 300 gives 1,100.
                    strMessage = strMessage.replace("@BALANCEENTREGAR", Tools.formatMonto(obj.getBalanceDia().doubleValue()-obj.getFontoResultadoTK().doubleValue()+obj.getMontoFondoCaja().doubleValue()));

                    // The viewer receives a SoapObject with an empty namespace and an empty name.
                    SoapObject objSoap = new SoapObject("","");
                    objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
                    // The static frame is shown only after the FrmVisorHTML constructor has run
                    // with the built markup.
                    FrmVisorHTML.frame.setVisible(true);
            }
            catch(Exception ex)
            {   
                    // Every exception in this method, including date parsing errors, ends up here
                    // as an error message.
                    mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");

            }
	  }
}
