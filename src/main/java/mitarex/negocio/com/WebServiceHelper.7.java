package mitarex.negocio.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Maps SOAP replies from SoapRequestBuilder into app objects. Each method builds its credential
 * from Tools.Usuario and Tools.Clave and then sends one request. An empty ErrorMessage in the
 * reply means success; any other text becomes the message of the thrown exception.
 */
public class WebServiceHelper {
    public ArrayList<LoteriaPremio> buscarPremios(String fecha) throws Exception {
        Tools.ResetInactividad();
        ArrayList<LoteriaPremio> objDetalle = new ArrayList<LoteriaPremio>();
        LoteriaPremio det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarLoteriaPremio(credential, fecha);
            SoapObject ObjD,Detalle;
            // A reply with no properties is reported as "Error Obteniendo Información". A reply
            // whose Detalle has no children returns an empty list.
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    // Rows keep the order in which the server sent them.
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new LoteriaPremio();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        // Loteria and Numero1 to Numero3 have no guard. If any is missing,
                        // getProperty throws, the loop stops and the whole call fails, returning
                        // no partial list.
                        det.setLoteria(ObjD.getProperty("Loteria").toString());
                        det.setNumero1(ObjD.getProperty("Numero1").toString());
                        det.setNumero2(ObjD.getProperty("Numero2").toString());
                        det.setNumero3(ObjD.getProperty("Numero3").toString());
                        // Numero4 to Numero9 and IdTipoLoteria are optional. Each sits in its own
                        // try, so a missing property or an unparsable number leaves only that
                        // field at its default. The row is still added and the later fields are
                        // still read; one shared try would drop every field after the first
                        // missing one.
                        try{
                            det.setNumero4(ObjD.getProperty("Numero4").toString());
                        }catch (Exception e2){}

                        try{
                            det.setNumero5(ObjD.getProperty("Numero5").toString());
                        }catch (Exception e2){}


                        try{
                            det.setNumero6(ObjD.getProperty("Numero6").toString());
                        }catch (Exception e2){}


                        try{
                            det.setNumero7(ObjD.getProperty("Numero7").toString());
                        }catch (Exception e2){}

                        try{
                            det.setNumero8(ObjD.getProperty("Numero8").toString());
                        }catch (Exception e2){}

                        try{
                            det.setNumero9(ObjD.getProperty("Numero9").toString());
                        }catch (Exception e2){}

                        try{
                            det.setIdTipoLoteria(Integer.parseInt(ObjD.getProperty("IdTipoLoteria").toString()));
                        }catch (Exception e2){}
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            // Every failure, including the exceptions thrown just above, is rethrown as a plain
            // Exception holding only the message. Callers see the server's ErrorMessage text or
            // the parser's message, without the original exception type or stack trace.
            throw new Exception(e.getMessage());
        }
    }
    /**
     * Same reply handling as buscarPremios, but only Numero1 to Numero4 are read. Numero5 to
     * Numero9 and IdTipoLoteria stay at their defaults on every row.
     */
    public ArrayList<LoteriaPremio> buscarPremiosLTN(String fecha) throws Exception {
        Tools.ResetInactividad();
        ArrayList<LoteriaPremio> objDetalle = new ArrayList<LoteriaPremio>();
        LoteriaPremio det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarLoteriaPremioLTN(credential, fecha);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new LoteriaPremio();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setLoteria(ObjD.getProperty("Loteria").toString());
                        det.setNumero1(ObjD.getProperty("Numero1").toString());
                        det.setNumero2(ObjD.getProperty("Numero2").toString());
                        det.setNumero3(ObjD.getProperty("Numero3").toString());
                        try{
                            det.setNumero4(ObjD.getProperty("Numero4").toString());
                        }catch (Exception e2){}


                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Returns the transfer header with its detail rows. The detail list is decoded from JSON, and
     * FechaStr is copied as text.
     */
    public TerminalesCuadre BuscarTRTemp(String idTrans) throws Exception {
        Tools.ResetInactividad();
        ArrayList<TerminalesCuadreD> lstDatos = new ArrayList<TerminalesCuadreD>();
        TerminalesCuadre ObjTerminal=new TerminalesCuadre();
        Gson ObjSon=new Gson();
        String Detalle="";

        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj=null;
        String credential="";
        try {
            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarTRTemp(credential,idTrans);
            if(Obj.getPropertyCount()>0) {
                if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    // This reply carries its rows as a JSON string under Detalle2, not as nested
                    // SOAP objects under Detalle like the lottery result calls.
                    Detalle= Obj.getProperty("Detalle2").toString();

                    // The TypeToken keeps the element type at runtime, so Gson builds
                    // TerminalesCuadreD objects. Asking for a plain ArrayList would give generic
                    // maps instead.
                    java.lang.reflect.Type listType = new TypeToken<ArrayList<TerminalesCuadreD>>() {}.getType();
                    lstDatos = ObjSon.fromJson(Detalle,listType);
                    ObjTerminal.setDetalle(lstDatos);
                    ObjTerminal.setFechaStr(Obj.getProperty("FechaStr").toString());


                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
            }
            else
            {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            return ObjTerminal;


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Every field is required. A missing property, or a non-numeric IdTrans or Monto, makes
     * getProperty, parseInt or parseDouble throw, and the call fails.
     */
    public TransaccionesResultHelper BuscarTR(String idTrans) throws Exception {
        ArrayList<TransaccionesResultHelper> lstDatos = new ArrayList<TransaccionesResultHelper>();
        TransaccionesResultHelper ObjTR=new TransaccionesResultHelper();
        Gson ObjSon=new Gson();
        String Detalle="";

        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj=null;
        String credential="";
        try {
            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarTR(credential,idTrans);
            if(Obj.getPropertyCount()>0) {
                if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {

                    ObjTR.setConcepto(Obj.getProperty("Concepto").toString());
                    ObjTR.setFecTransaccion(Obj.getProperty("FecTransaccion").toString());
                    // IdTrans must fit in an int; a larger number makes parseInt throw.
                    ObjTR.setIdTrans(Integer.parseInt(Obj.getProperty("IdTrans").toString()));
                    ObjTR.setMonto(Double.parseDouble(Obj.getProperty("Monto").toString()));
                    ObjTR.setReferencia(Obj.getProperty("Referencia").toString());
                    ObjTR.setTipoTransaccion(Obj.getProperty("TipoTransaccion").toString());

                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
            }
            else
            {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            return ObjTR;


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Gets the expense types as one JSON list under Detalle.
     */
    public ArrayList<TipoGastoResult> BuscarTipoGastos() throws Exception {
        ArrayList<TipoGastoResult> Loterias= new ArrayList<TipoGastoResult>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarTipoGasto(credential);
            // Unlike the row-by-row list methods, a reply with no properties is not an error here;
            // the method returns the empty list created above.
            if(Obj.getPropertyCount()>0) {
                // The message is trimmed before the check, so a message made only of spaces counts
                // as success.
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {

                    java.lang.reflect.Type listType = new TypeToken<ArrayList<TipoGastoResult>>() {}.getType();
                    Loterias = ObjSon.fromJson(Obj.getProperty("Detalle").toString(),listType);
                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return Loterias;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Gets the employees as one JSON list under Detalle.
     */
    public ArrayList<EmpleadoHelper> BuscarEmpleados() throws Exception {
        Integer IdEmpleado=0;
        EmpleadoHelper ObjProd=new EmpleadoHelper();
        ArrayList<EmpleadoHelper> Loterias= new ArrayList<EmpleadoHelper>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarEmpleados(credential);
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {

                    java.lang.reflect.Type listType = new TypeToken<ArrayList<EmpleadoHelper>>() {}.getType();
                    Loterias = ObjSon.fromJson(Obj.getProperty("Detalle").toString(),listType);
                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return Loterias;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Gets one employee's payroll: header amounts as separate properties, and the detail and loan
     * lines as two JSON lists.
     */
    public NominaResultHelper BuscarNominaEmpleado(Integer IdEmpleado) throws Exception {
        NominaResultHelper ObjProd=new NominaResultHelper();

        ArrayList<NominaResultHelperD> detalle=new ArrayList<NominaResultHelperD>();
        ArrayList<NominaPrestamoResultHelper> detallePrestamo=new ArrayList<NominaPrestamoResultHelper>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        try {

            // The employee id goes into the credential string itself; BuscarNominaEmpleado
            // receives no separate id argument.
            credential=getFullCredentials(Tools.Usuario, Tools.Clave,IdEmpleado);
            Obj = ObjSer.BuscarNominaEmpleado(credential);
            // A reply with no properties returns the result object with every field at its default
            // instead of throwing.
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    ObjProd.setFechaDesde(Obj.getProperty("FechaDesde").toString());
                    ObjProd.setFechaHasta(Obj.getProperty("FechaHasta").toString());
                    ObjProd.setIdEmpleado(Integer.parseInt(Obj.getProperty("IdEmpleado").toString()));
                    ObjProd.setIdNomina(Integer.parseInt(Obj.getProperty("IdNomina").toString()));
                    // All four amounts are required and parsed as double; a missing or non-numeric
                    // one fails the whole call.
                    ObjProd.setMontoCxCEmpleado(Double.parseDouble(Obj.getProperty("MontoCxCEmpleado").toString()));
                    ObjProd.setMontoPagar(Double.parseDouble(Obj.getProperty("MontoPagar").toString()));
                    ObjProd.setTotalDescuentos(Double.parseDouble(Obj.getProperty("TotalDescuentos").toString()));
                    ObjProd.setTotalIngresos(Double.parseDouble(Obj.getProperty("TotalIngresos").toString()));


                    java.lang.reflect.Type listType = new TypeToken<ArrayList<NominaResultHelperD>>() {}.getType();
                    detalle = ObjSon.fromJson(Obj.getProperty("Detalle").toString(),listType);
                    ObjProd.setDetalleObj(detalle);

                    // listType is rebuilt for the loan element type before the second parse.
                    // Reusing the previous token would make Gson build NominaResultHelperD objects
                    // for the loans.
                    listType = new TypeToken<ArrayList<NominaPrestamoResultHelper>>() {}.getType();
                    detallePrestamo = ObjSon.fromJson(Obj.getProperty("DetallePrestamo").toString(),listType);
                    ObjProd.setDetallePrestamoObj(detallePrestamo);
                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return ObjProd;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public TransaccionNominaResultHelper PagarNomina(TransaccionNominaRequest trans) throws Exception {
        Tools.ResetInactividad();
        Integer IdEmpleado=0;
        TransaccionNominaResultHelper ObjProd=new TransaccionNominaResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        String Detalle="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            // The whole request object travels as one JSON string. Gson uses the field names of
            // TransaccionNominaRequest as JSON keys, so renaming a field changes the payload.
            Detalle=ObjSon.toJson(trans);
            Obj = ObjSer.PagarNomina(credential,Detalle);
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    ObjProd.setConcepto(Obj.getProperty("Concepto").toString());
                    // Each id is parsed as an int; a non-numeric value fails the call and no
                    // result object is returned.
                    ObjProd.setIdTransGasto(Integer.parseInt(Obj.getProperty("IdTransGasto").toString()));
                    ObjProd.setIdTransCXCEmpleado(Integer.parseInt(Obj.getProperty("IdTransCXCEmpleado").toString()));
                    ObjProd.setIdTransCustodio(Integer.parseInt(Obj.getProperty("IdTransCustodio").toString()));
                    ObjProd.setFechaStr(Obj.getProperty("FechaStr").toString());
                    ObjProd.setFecPagadoStr(Obj.getProperty("FecPagadoStr").toString());
                    ObjProd.setMontoIngreso(Double.parseDouble(Obj.getProperty("MontoIngreso").toString()));
                    ObjProd.setMontoDescuento(Double.parseDouble(Obj.getProperty("MontoDescuento").toString()));


                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return ObjProd;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Each row needs all seven properties; Monto is parsed as a double, and the three ids and
     * Estatus as ints.
     */
    public ArrayList<BuscarTransaccionesClienteResult> buscarGastos() throws Exception {
        Tools.ResetInactividad();
        ArrayList<BuscarTransaccionesClienteResult> objDetalle=new ArrayList<BuscarTransaccionesClienteResult>();
        BuscarTransaccionesClienteResult det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();

            SoapObject response = services.BuscarTRCGasto(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new BuscarTransaccionesClienteResult();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setConcepto(ObjD.getProperty("Concepto").toString());
                        det.setFechaStr(ObjD.getProperty("FechaStr").toString());
                        det.setMonto(Double.valueOf(ObjD.getProperty("Monto").toString()));
                        det.setReferencia(ObjD.getProperty("Referencia").toString());
                        det.setIdTrans(Integer.parseInt(ObjD.getProperty("IdTrans").toString()));
                        det.setIdTipoTrans(Integer.parseInt(ObjD.getProperty("IdTipoTrans").toString()));
                        det.setEstatus(Integer.parseInt(ObjD.getProperty("Estatus").toString()));

                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Same reply shape as buscarGastos, plus the Gasto text on each row, which is also required.
     */
    public ArrayList<BuscarTransaccionesClienteResult> buscarGastosPend() throws Exception {
        ArrayList<BuscarTransaccionesClienteResult> objDetalle=new ArrayList<BuscarTransaccionesClienteResult>();
        BuscarTransaccionesClienteResult det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();

            SoapObject response = services.BuscarTRCGastoPend(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new BuscarTransaccionesClienteResult();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setConcepto(ObjD.getProperty("Concepto").toString());
                        det.setFechaStr(ObjD.getProperty("FechaStr").toString());
                        det.setMonto(Double.valueOf(ObjD.getProperty("Monto").toString()));
                        det.setReferencia(ObjD.getProperty("Referencia").toString());
                        det.setIdTrans(Integer.parseInt(ObjD.getProperty("IdTrans").toString()));
                        det.setIdTipoTrans(Integer.parseInt(ObjD.getProperty("IdTipoTrans").toString()));
                        det.setEstatus(Integer.parseInt(ObjD.getProperty("Estatus").toString()));
                        det.setGasto(ObjD.getProperty("Gasto").toString());
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public ArrayList<SeguroProductoHelper> buscarSeguroProductos() throws Exception {
        ArrayList<SeguroProductoHelper> objDetalle=new ArrayList<SeguroProductoHelper>();
        SeguroProductoHelper det;
        Gson ObjSon=new Gson();
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarSeguroProductos(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    // Products come under "Productos", not "Detalle".
                    Detalle = (SoapObject)response.getProperty("Productos");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new SeguroProductoHelper();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setDescripcion(ObjD.getProperty("Descripcion").toString());

                        // Each product carries its plans as a JSON string in PlanesObj, decoded
                        // with this token.
                        java.lang.reflect.Type listType = new TypeToken<ArrayList<SeguroPlanHelper>>() {}.getType();
                        ArrayList<SeguroPlanHelper> objPlanes = new ArrayList<SeguroPlanHelper>();
                        // If PlanesObj is missing or cannot be parsed, the product keeps the empty
                        // plan list created just above instead of failing the call.
                        try{

                            objPlanes= ObjSon.fromJson(ObjD.getProperty("PlanesObj").toString(),listType);
                        }catch (Exception e){}

                        det.setListaplanes(objPlanes);

                        // IdProducto is required; only the external id is optional.
                        det.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
                        try{
                            det.setIdProductoExterno(ObjD.getProperty("IdProductoExterno").toString());
                        }catch (Exception e2){}
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Same product list as buscarSeguroProductos, but with no plans; rows carry the recharge flag
     * instead.
     */
    public ArrayList<SeguroProductoHelper> buscarSeguroProductosServicios() throws Exception {
        ArrayList<SeguroProductoHelper> objDetalle=new ArrayList<SeguroProductoHelper>();
        SeguroProductoHelper det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarSeguroProductosServicios(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Productos");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new SeguroProductoHelper();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setDescripcion(ObjD.getProperty("Descripcion").toString());

                        det.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
                        try{
                            // parseBoolean yields true only for "true" in any letter case; any
                            // other text gives false. A missing property leaves the default.
                            det.setIndEsRecarga(Boolean.parseBoolean(ObjD.getProperty("IndEsRecarga").toString()));
                        }catch (Exception e2){}
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Both ids are passed through as text, unchanged.
     */
    public ArrayList<SeguroPlanHelper> buscarSeguroPlanes(String IdProducto,String CodigoExterno) throws Exception {
        ArrayList<SeguroPlanHelper> objDetalle=new ArrayList<SeguroPlanHelper>();
        SeguroPlanHelper det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarSeguroPlanes(credential,IdProducto,CodigoExterno);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    // Plans come under "Planes"; Descripcion and IdPlan are required on every
                    // plan.
                    Detalle = (SoapObject)response.getProperty("Planes");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new SeguroPlanHelper();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setDescripcion(ObjD.getProperty("Descripcion").toString());
                        det.setIdPlan(Integer.parseInt(ObjD.getProperty("IdPlan").toString()));
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

}
