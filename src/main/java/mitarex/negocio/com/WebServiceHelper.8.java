package mitarex.negocio.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Thin wrapper over the SOAP calls in SoapRequestBuilder. Each method builds credentials from
 * Tools.Usuario and Tools.Clave, makes one request, treats a non-empty ErrorMessage property as
 * failure, and then either maps response properties one by one or decodes a JSON string property
 * with Gson.
 */
public class WebServiceHelper {

    /**
     * Fetches one plan with its conditions. The conditions arrive as a JSON array in Detalle, and
     * the plan fields arrive as separate properties.
     */
    public SeguroPlanHelper BuscarSeguroPlan(String idPlan, String CodigoExterno) throws Exception {
        ArrayList<SeguroCondPartHelper> lstDatos = new ArrayList<SeguroCondPartHelper>();
        SeguroPlanHelper ObjPlan = new SeguroPlanHelper();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        SoapObject DetalleSoap = null;
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarSeguroPlan(credential, idPlan, CodigoExterno);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Detalle").toString();

            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // drop. Gson needs it to build SeguroCondPartHelper items rather than untyped maps.
            Type listType = new TypeToken<ArrayList<SeguroCondPartHelper>>() {
            }.getType();

            // The empty list from the start of the method is replaced by whatever Gson returns for
            // the Detalle text.
            lstDatos = ObjSon.fromJson(Detalle, listType);


            ObjPlan.setDescripcion(Obj.getProperty("Descripcion").toString());
            // IdPlan must be an integer string. A value such as "3.0" makes parseInt throw, and
            // the whole lookup fails instead of falling back to a default.
            ObjPlan.setIdPlan(Integer.parseInt(Obj.getProperty("IdPlan").toString()));
            ObjPlan.setMontoPrima(Double.parseDouble(Obj.getProperty("MontoPrima").toString()));
            ObjPlan.setCondiciones(lstDatos);


        } catch (Exception ex) {
            // Only the message survives the rethrow. Callers get a plain Exception without the
            // original type or cause, so a parse failure and a server-reported error look the
            // same.
            throw new Exception(ex.getMessage());
        }

        return ObjPlan;
    }

    /**
     * Sends the person, the insurance and its conditions as three JSON strings. It returns the
     * issued policy data mapped field by field.
     */
    public SeguroResultHelper GuardarSeguro(SeguroPersonaHelper objPer, SeguroResultHelper objSeguro, ArrayList<SeguroCondPartHelper> lstCond) throws Exception {
        // Runs before the request, so the reset happens even when the call then fails.
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String persona = "";
        String seguro = "";
        String lstCondiciones = "";
        Gson ObjSon = new Gson();
        SeguroResultHelper objResult = new SeguroResultHelper();
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);

            persona = ObjSon.toJson(objPer);
            seguro = ObjSon.toJson(objSeguro);
            lstCondiciones = ObjSon.toJson(lstCond);

            Obj = ObjSer.GuardarSeguro(credential, persona, seguro, lstCondiciones);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            // The error check comes before any field is read, so a server-side failure is reported
            // by its own message rather than by a missing-field error.
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            // The server's Numero field feeds Codigo. The names differ on purpose of mapping, so
            // keep them paired when renaming.
            objResult.setCodigo(Obj.getProperty("Numero").toString());
            objResult.setFechaInicio(Obj.getProperty("FechaInicio").toString());
            objResult.setFechaFin(Obj.getProperty("FechaFin").toString());
            objResult.setPlanDescripcion(Obj.getProperty("PlanDescripcion").toString());
            objResult.setProductoDescripcion(Obj.getProperty("ProductoDescripcion").toString());
            objResult.setId(Obj.getProperty("Id").toString());
            // MontoPrima goes through parseDouble, so "12.50" parses while an empty value aborts
            // the save result.
            objResult.setMontoPrima(Double.parseDouble(Obj.getProperty("MontoPrima").toString()));
            objResult.setNumeroPoliza(Obj.getProperty("NumeroPoliza").toString());
            objResult.setCodigoAgente(Obj.getProperty("CodigoAgente").toString());
            objResult.setHeader1(Obj.getProperty("Header1").toString());
            objResult.setHeader2(Obj.getProperty("Header2").toString());
            objResult.setHeader3(Obj.getProperty("Header3").toString());
            objResult.setHeader4(Obj.getProperty("Header4").toString());
            objResult.setFooter1(Obj.getProperty("Footer1").toString());
            objResult.setFooter2(Obj.getProperty("Footer2").toString());
            try {
                objResult.setIdTransExterna(Obj.getProperty("IdTransExterna").toString());
            } catch (Exception e) {
                // optional field; may be missing
            }


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return objResult;
    }

    /**
     * Queries a service. The Servicio property holds a JSON object that decodes to a single
     * SeguroServiciosResult, not a list.
     */
    public SeguroServiciosResult ConsultarServicios(String request) throws Exception {
        SeguroServiciosResult result = new SeguroServiciosResult();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ConsultarServicio(credential, request);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Servicio").toString();

            Type listType = new TypeToken<SeguroServiciosResult>() {
            }.getType();

            result = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return result;
    }

    /**
     * Same request and response shape as ConsultarServicios, but it goes through the
     * AnularServicio operation.
     */
    public SeguroServiciosResult AnularServicios(String request) throws Exception {
        SeguroServiciosResult result = new SeguroServiciosResult();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularServicio(credential, request);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Servicio").toString();

            Type listType = new TypeToken<SeguroServiciosResult>() {
            }.getType();

            result = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return result;
    }

    /**
     * Same response shape as ConsultarServicios. Like GuardarSeguro, it resets the inactivity
     * timer before sending.
     */
    public SeguroServiciosResult GuardarServicios(String request) throws Exception {
        Tools.ResetInactividad();
        SeguroServiciosResult result = new SeguroServiciosResult();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        SoapObject DetalleSoap = null;
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarServicio(credential, request);


            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }


            Detalle = Obj.getProperty("Servicio").toString();

            Type listType = new TypeToken<SeguroServiciosResult>() {
            }.getType();

            result = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return result;
    }

    /**
     * Lists insurances of the given type from the JSON array in Detalle.
     */
    public ArrayList<SeguroResultHelper> BuscarSeguros(Integer IdTipo) throws Exception {
        ArrayList<SeguroResultHelper> lstDatos = new ArrayList<SeguroResultHelper>();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarSeguros(credential, IdTipo);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Detalle").toString();

            Type listType = new TypeToken<ArrayList<SeguroResultHelper>>() {
            }.getType();

            lstDatos = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return lstDatos;
    }

    /**
     * Unlike the single-object lookups, an empty response is not an error here. It returns the
     * empty list created above.
     */
    public ArrayList<BalanceClienteResult> BuscarResumenAdmDia(String fechadesde, String fechahasta) throws Exception {
        Integer ticket = 0;
        BalanceClienteResult Balance = new BalanceClienteResult();
        ArrayList<BalanceClienteResult> Balances = new ArrayList<BalanceClienteResult>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null, ObjSoap = null, ObjDetalle = null;
        String credential = "";
        Gson ObjSon = new Gson();

        try {


            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarResumenAdmDia(credential, fechadesde, fechahasta);

            if (Obj.getPropertyCount() > 0) {
                // The message is trimmed before the check, so a whitespace-only ErrorMessage
                // counts as no error. The methods above do not trim.
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }


                Type listType = new TypeToken<ArrayList<BalanceClienteResult>>() {
                }.getType();

                Balances = ObjSon.fromJson(Obj.getProperty("Detalle").toString(), listType);


            }

            return Balances;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Same contract as BuscarResumenAdmDia but calls BuscarResumenAdmDiaActual. An empty response
     * yields an empty list.
     */
    public ArrayList<BalanceClienteResult> BuscarResumenAdmDiaActual(String fechadesde, String fechahasta) throws Exception {
        ArrayList<BalanceClienteResult> Balances = new ArrayList<BalanceClienteResult>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        Gson ObjSon = new Gson();

        try {


            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarResumenAdmDiaActual(credential, fechadesde, fechahasta);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }


                Type listType = new TypeToken<ArrayList<BalanceClienteResult>>() {
                }.getType();

                Balances = ObjSon.fromJson(Obj.getProperty("Detalle").toString(), listType);


            }

            return Balances;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Product list comes from the Productos property. An empty response yields an empty list
     * rather than an exception.
     */
    public ArrayList<BilletesProducto> BuscarBilleteProductos() throws Exception {
        ArrayList<BilletesProducto> Productos = new ArrayList<BilletesProducto>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        Gson ObjSon = new Gson();

        try {


            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarProductosBillete(credential);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }


                Type listType = new TypeToken<ArrayList<BilletesProducto>>() {
                }.getType();

                Productos = ObjSon.fromJson(Obj.getProperty("Productos").toString(), listType);


            }

            return Productos;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }



    /**
     * The ticket list is read from Detalle2, not Detalle.
     */
    public ArrayList<BilletesHelper> BuscarBilletes(Integer IdProducto) throws Exception {

        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();

        ArrayList<BilletesHelper> recargas = new ArrayList<BilletesHelper>();
        try {

            String credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarBilletes(credential, IdProducto.toString());

            if (response.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(response.getProperty("ErrorMessage").toString());
            }

            Detalle = response.getProperty("Detalle2").toString();


            Type listType = new TypeToken<ArrayList<BilletesHelper>>() {
            }.getType();

            recargas = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
        return recargas;
    }

    /**
     * Same response layout as BuscarBilletes, including the Detalle2 payload, but calls
     * BuscarBingos.
     */
    public ArrayList<BilletesHelper> BuscarBingos(Integer IdProducto) throws Exception {

        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();

        ArrayList<BilletesHelper> recargas = new ArrayList<BilletesHelper>();
        try {

            String credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarBingos(credential, IdProducto.toString());

            if (response.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(response.getProperty("ErrorMessage").toString());
            }

            Detalle = response.getProperty("Detalle2").toString();


            Type listType = new TypeToken<ArrayList<BilletesHelper>>() {
            }.getType();

            recargas = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
        return recargas;
    }

    /**
     * Every field after the error check is optional. A missing or unparsable value falls back to a
     * default ("0", "", 0, 0.0 or false) instead of failing the lookup.
     */
    public BilletesHelper EstadoBillete(String serial, Integer IdProducto) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        BilletesHelper ObjResult = new BilletesHelper();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            // The serial comes before the credential here, which is a different argument order
            // from the other builder calls.
            Obj = ObjSer.EstadoBillete(serial, credential, IdProducto.toString());

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            try {
                ObjResult.setId(Obj.getProperty("Id").toString());
            } catch (Exception ex) {
                ObjResult.setId("0");
            }
            try {
                ObjResult.setStatus_ticket(Obj.getProperty("status_ticket").toString());
            } catch (Exception ex) {
                ObjResult.setStatus_ticket("");
            }
            try {
                // The paid amount is kept as text, so no numeric parse can fail.
                ObjResult.setMontopagado(Tools.getString(Obj.getProperty("montopagado").toString()));
            } catch (Exception ex) {
                ObjResult.setMontopagado("");
            }
            try {
                ObjResult.setFechapagado(Obj.getProperty("fechapagado").toString());
            } catch (Exception ex) {
                ObjResult.setFechapagado("");
            }
            try {
                // The total is read from MontoTotal into Monto. A value like "150.00" gives 150.0,
                // and a missing value gives 0.0.
                ObjResult.setMonto(Double.parseDouble(Obj.getProperty("MontoTotal").toString()));
            } catch (Exception ex) {
                ObjResult.setMonto(0.0);
            }
            try {
                ObjResult.setNum_Jug_Free(Integer.parseInt(Obj.getProperty("Num_Jug_Free").toString()));
            } catch (Exception ex) {
                ObjResult.setNum_Jug_Free(0);
            }
            try {
                // parseBoolean never throws. Only "true", in any letter case, yields true, so "1"
                // or "yes" become false. The catch only covers a missing property.
                ObjResult.setTicketFree(Boolean.parseBoolean(Obj.getProperty("TicketFree").toString()));
            } catch (Exception ex) {
                ObjResult.setTicketFree(false);
            }
            try {
                ObjResult.setJugado_Free(Boolean.parseBoolean(Obj.getProperty("Jugado_Free").toString()));
            } catch (Exception ex) {
                ObjResult.setJugado_Free(false);
            }
            try {
                ObjResult.setEstadopago(Boolean.parseBoolean(Obj.getProperty("Estadopago").toString()));
            } catch (Exception ex) {
                ObjResult.setEstadopago(false);
            }
            try {
                // A non-integer status such as "2.0" throws here and is stored as 0.
                ObjResult.setJugadaEstado(Integer.parseInt(Obj.getProperty("JugadaEstado").toString()));
            } catch (Exception ex) {
                ObjResult.setJugadaEstado(0);
            }


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }

    /**
     * Only Id and TotalaPagar are read. Both fall back to defaults when missing or unparsable.
     */
    public BilletesHelper EstadoBingo(String serial, Integer IdProducto) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        BilletesHelper ObjResult = new BilletesHelper();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.EstadoBingo(serial, credential, IdProducto.toString());

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            try {
                ObjResult.setId(Tools.getString(Obj.getProperty("Id").toString()));
            } catch (Exception ex) {
                ObjResult.setId("0");
            }
            try {
                ObjResult.setTotalaPagar(Double.parseDouble(Tools.getString(Obj.getProperty("TotalaPagar").toString())));
            } catch (Exception ex) {
                ObjResult.setTotalaPagar(0.0);
            }


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }

    /**
     * Returns the integer in Value. A non-integer Value makes the whole call fail, because there
     * is no fallback.
     */
    public Integer GuardarInactividad(Integer TiempoInactividad) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Integer ObjResult = 0;
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarInactividad(credential, TiempoInactividad);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            ObjResult = Integer.parseInt(Obj.getProperty("Value").toString());


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }

    /**
     * Returns true only when Value reads "true", ignoring letter case. Any other text gives false
     * without an exception.
     */
    public Boolean ActualizarInactividad(Integer thisId) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Boolean ObjResult = false;
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ActualizarInactividad(credential, thisId);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            ObjResult = Boolean.parseBoolean(Obj.getProperty("Value").toString());


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }


}
