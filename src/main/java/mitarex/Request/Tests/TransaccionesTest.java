/*
 * Drives the admin transaction and pre-ticket request classes through their lookup, save and void
 * calls with fixed sample arguments. Most results are discarded instead of being checked.
 */
package mitarex.Request.Tests;

import com.google.gson.Gson;

import java.util.ArrayList;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.Requests.PreTicketRequest;
import mitarex.Requests.helper.KioskoHelper;
import mitarex.Requests.helper.PreTicketHelper;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.BuscarTransaccionesClienteResult;
import mitarex.negocio.com.TerminalesCuadreD;
import mitarex.negocio.com.TransaccionesRequestHelper;
import mitarex.negocio.com.TransaccionesResultHelper;

import tools.Tools;

public class TransaccionesTest {

    AdmTransaccionRequest request;

    /**
     * The one request object built here is shared by every call in TestedVoid.
     */
    public TransaccionesTest() {
        request = new AdmTransaccionRequest();
    }

    /**
     * The calls run in order and the first failure stops the rest. The catch rethrows a new
     * Exception that carries only the message, so the original type and stack trace are lost.
     */
    public void TestedVoid() throws Exception {
        TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
        ArrayList<TerminalesCuadreD> DesgloseEfectivo = new ArrayList();
        Gson ObjSon = new Gson();
        TerminalesCuadreD Objd = new TerminalesCuadreD();
        try {
            request.getUltimaFechaCuadre();
            request.validarCustodio("37156");
            request.ValidarBancaAdm("332950");
            request.ValidarClienteAdm("1905985484");

            // The first balance result is overwritten by the cut-off-date call, so only the second
            // is kept, and neither is checked.
            BalanceClienteResult balanceClienteRequest = request.getBalanceTerminal("01-05-2020");
            balanceClienteRequest = request.getBalanceTerminalFechaCorte("01-05-2020");
            request.buscarTransacciones();
            request.BuscarTRTemp("1234");
            TransaccionesResultHelper transaccionRequest = request.BuscarTR("14326");
            request.BuscarTipoGastos();
            request.BuscarEmpleados();
            request.BuscarNominaEmpleado(272);
            ArrayList<BuscarTransaccionesClienteResult> gastosRequest = request.buscarGastos();
            gastosRequest = request.buscarGastosPend();

            ArrayList<BalanceClienteResult> resumenDiaRequest = request.BuscarResumenAdmDia("01-01-2020", "20-05-2020");
            resumenDiaRequest = request.BuscarResumenAdmDiaActual("01-01-2020", "20-05-2020");
            // Builds one transaction with custodian 1, amount 50.00 and type 5, and a reference
            // made of the date joined to the terminal's external id.
            objtr.setConcepto("RECIBIR EFECTIVO FECHA ");
            objtr.setFecTransaccion("04-05-2020");
            objtr.setIdCustodio(1);
            objtr.setMonto(50.00);
            objtr.setReferencia("04-05-2020-" + Tools.TerminalIdExterno);
            objtr.setIdTipoTrans(5);
            // Adds two breakdown lines, each with quantity 10.0, for amounts of 2000.00 and
            // 1000.00; a fresh object is made for each line because the list keeps references.
            Objd = new TerminalesCuadreD();
            Objd.setCantidad(10.00);
            Objd.setMonto(2000.00);
            DesgloseEfectivo.add(Objd);
            Objd = new TerminalesCuadreD();
            Objd.setCantidad(10.00);
            Objd.setMonto(1000.00);
            DesgloseEfectivo.add(Objd);
            // The breakdown is stored as a JSON string inside objtr, so the body sent below
            // carries it as nested text rather than as an array.
            objtr.setDetalleCuadre(ObjSon.toJson(DesgloseEfectivo));
            // The same JSON body goes to both the save call and the temporary-save call.
            transaccionRequest = request.GuardarTR(ObjSon.toJson(objtr));
            transaccionRequest = request.GuardarTRTemp(ObjSon.toJson(objtr));
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public void TestPreTicketRequest() {
        PreTicketRequest ticketRequest = new PreTicketRequest();
        ArrayList<KioskoHelper> kioskos = null;
        ArrayList<PreTicketHelper> lstticket = new ArrayList();
        try {
            kioskos = ticketRequest.BuscarKioskos();
            // Searches pre-tickets with 0 and an empty string, then voids pre-ticket 0.
            lstticket = ticketRequest.BuscarPreTickets(0, "");
            ticketRequest.AnularPreTicket(0);
        } catch (Exception e) {
            // Failures are printed and rethrown unchecked, so the caller sees them.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
