package mitarex.negocio.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mitarex.logic.com.LoteriaProductos;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Wraps the SOAP calls made through SoapRequestBuilder. Every method sends the credentials built
 * from Tools.Usuario and Tools.Clave. Success means the response has properties and an empty
 * ErrorMessage; otherwise the call throws with that message.
 */
public class WebServiceHelper {

    /**
     * Unlike most methods here, this one does not call Tools.ResetInactividad.
     */
    public ArrayList<LoteriaProductos> BuscarProductosLoteriaLTN() throws Exception
    {
        ArrayList<Integer> lstDatos = new ArrayList<>();
        ArrayList<LoteriaProductos> lstLoteriaProductos = new ArrayList<>();
        LoteriaProductos objDetalle = new LoteriaProductos();
        Gson ObjSon = new Gson();
        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
        try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarProductosLoteriaLTN(credential);
            if (Obj.getPropertyCount() > 0)
            {
               // An empty ErrorMessage is the success signal. Any other text is thrown as the
               // exception message.
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                   SoapObject MainDetalle = (SoapObject) Obj.getProperty("Productos");
                   // Products are added in response order. An empty Productos element yields an
                   // empty list, not an error.
                   for(int i=0;i<MainDetalle.getPropertyCount();i++)
                   {
                        objDetalle = new LoteriaProductos();
                        SoapObject ObjD = (SoapObject) MainDetalle.getProperty(i);
                        // Integer.parseInt rejects decimal text such as "5.0", and a bad value
                        // aborts the whole product list rather than skipping one product.
                        objDetalle.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
                        objDetalle.setCntDigitos(Integer.parseInt(ObjD.getProperty("CntDigitos").toString()));
                        objDetalle.setCntDigitosPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosPorJugada").toString()));
                        objDetalle.setCntDigitosMaxPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosMaxPorJugada").toString()));
                        objDetalle.setSimboloEspecial(Tools.getString(ObjD.getProperty("SimboloEspecial").toString()));
                        objDetalle.setSimboloMostrar(Tools.getString(ObjD.getProperty("SimboloMostrar").toString()));
                        objDetalle.setSimboloCombinar(Tools.getString(ObjD.getProperty("SimboloCombinar").toString()));
                        objDetalle.setDescripcion(ObjD.getProperty("Descripcion").toString());
                        // Boolean.parseBoolean never throws. Any text other than "true", ignoring
                        // case, gives false, so a missing-looking value silently means "not
                        // combined". The key is spelled "Escombinado" here and must match the
                        // response as sent.
                        objDetalle.setEsCombinado(Boolean.parseBoolean(ObjD.getProperty("Escombinado").toString()));
                        objDetalle.setEsDobletazo(Boolean.parseBoolean(ObjD.getProperty("EsDobletazo").toString()));
                        objDetalle.setIdProductoCombinar(Integer.parseInt(ObjD.getProperty("IdProductoCombinar").toString()));
                        objDetalle.setMontoJugada(Double.parseDouble(ObjD.getProperty("MontoJugada").toString()));
                        //loterias habilitadas, en JSON
                        Detalle = ObjD.getProperty("Detalle").toString();
                        // The TypeToken keeps the element type at runtime. Without it Gson would
                        // build a list of Doubles instead of Integers, and reading an element as
                        // an Integer would fail.
                        Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
                        // Detalle is a JSON array of integers, e.g. "[1,3,7]" becomes a list
                        // holding 1, 3 and 7.
                        lstDatos = ObjSon.fromJson(Detalle, listType);
                        objDetalle.setLoteriasHabilitadas(lstDatos);
                        lstLoteriaProductos.add(objDetalle);
                   }
                   return lstLoteriaProductos;
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            // Only the message survives this rethrow; the original exception type and cause are
            // dropped. A failure with no message, such as an unexpected null, reaches the caller
            // as an Exception whose message is null.
            throw new Exception(e.getMessage());
        }
    }


    public UltimoCuadreResult getUltimaFechaCuadre() throws Exception
    {
        // Runs before the request, so it runs even when the request then fails.
        Tools.ResetInactividad();
        UltimoCuadreResult ObjCuadre = new UltimoCuadreResult();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
         try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarUltFechaCuadre(credential);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 // The date is kept as the text the service sent; it is not parsed here.
                 ObjCuadre.setFecha( Obj.getProperty("FechaStr").toString());
                 ObjCuadre.setIdTransTemp(Integer.parseInt(Obj.getProperty("IdTransTemp").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjCuadre;
    }

   public CustodioResultHelper validarCustodio(String token) throws Exception
    {
        Tools.ResetInactividad();
        CustodioResultHelper ObjC = new CustodioResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarCustodio(credential,token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("Descripcion").toString());
                 ObjC.setIdCustodio(Integer.parseInt(Obj.getProperty("IdCustodio").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }
    /**
     * Does not call Tools.ResetInactividad, unlike validarCustodio and validarBancaAdm.
     */
    public EmpleadoHelper validarEmpleado(String token) throws Exception
    {

        EmpleadoHelper ObjC = new EmpleadoHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarEmpleado(credential,token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 // The employee's NombreCompleto is stored through setDescripcion.
                 ObjC.setDescripcion(Obj.getProperty("NombreCompleto").toString());
                 ObjC.setIdEmpleado(Integer.parseInt(Obj.getProperty("IdEmpleado").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }

    public BancaResultHelper validarBancaAdm(String token) throws Exception
    {
         Tools.ResetInactividad();
        BancaResultHelper ObjC = new BancaResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarBancaAdm(credential,token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("Descripcion").toString());
                 ObjC.setIdTerminal(Integer.parseInt(Obj.getProperty("IdTerminal").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }
    /**
     * Does not call Tools.ResetInactividad. Besides the id and description, it keeps the Token
     * returned by the service.
     */
    public ClienteResultHelper validarClienteAdm(String token) throws Exception
    {

        ClienteResultHelper ObjC = new ClienteResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarClienteAdm(credential, token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("Descripcion").toString());
                 ObjC.setIdCliente(Integer.parseInt(Obj.getProperty("IdCliente").toString()));
                 ObjC.setToken(Obj.getProperty("Token").toString());
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }

    public TransaccionesResultHelper GuardarTR(String Detalle) throws Exception {
        Tools.ResetInactividad();
        TransaccionesResultHelper ObjC = new TransaccionesResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
        try
        {
           credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTR(credential, Detalle);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setConcepto(Obj.getProperty("Concepto").toString());
                 ObjC.setFecTransaccion(Obj.getProperty("FecTransaccion").toString());
                 ObjC.setIdTrans(Integer.parseInt(Obj.getProperty("IdTrans").toString()));
                 ObjC.setMonto(Double.parseDouble(Obj.getProperty("Monto").toString()));
                 ObjC.setReferencia(Obj.getProperty("Referencia").toString());
                 ObjC.setTipoTransaccion(Obj.getProperty("TipoTransaccion").toString());
                 // SecuenciaCuadre is optional. If it is absent or not an integer, the error is
                 // swallowed and the field keeps whatever the new TransaccionesResultHelper
                 // started with.
                 try
                 {
                    ObjC.setSecuenciaCuadre(Integer.parseInt(Obj.getProperty("SecuenciaCuadre").toString()));
                 }catch(Exception e){}

               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }

    /**
     * Reads the same fields as GuardarTR except SecuenciaCuadre, which this result never sets.
     */
    public TransaccionesResultHelper GuardarTRTemp(String Detalle) throws Exception {
         Tools.ResetInactividad();
        TransaccionesResultHelper ObjC = new TransaccionesResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
        try
        {
           credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTRTemp(credential, Detalle);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setConcepto(Obj.getProperty("Concepto").toString());
                 ObjC.setFecTransaccion(Obj.getProperty("FecTransaccion").toString());
                 ObjC.setIdTrans(Integer.parseInt(Obj.getProperty("IdTrans").toString()));
                 ObjC.setMonto(Double.parseDouble(Obj.getProperty("Monto").toString()));
                 ObjC.setReferencia(Obj.getProperty("Referencia").toString());
                 ObjC.setTipoTransaccion(Obj.getProperty("TipoTransaccion").toString());

               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }


    public BalanceClienteResult getBalanceTerminal(String fecha) throws Exception
    {
         Tools.ResetInactividad();
        BalanceClienteResult ObjBal=new BalanceClienteResult();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarBalanceTerminal(credential, fecha);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                        // The seven values before the optional blocks are required; any one
                        // missing or non-numeric makes the whole call throw.
                        ObjBal.setBalanceDia(Double.parseDouble(Obj.getProperty("BalanceDia").toString()));
                        ObjBal.setVentaLoteria(Double.parseDouble(Obj.getProperty("VentaLoteria").toString()));
                        ObjBal.setVentaRecargas(Double.parseDouble(Obj.getProperty("VentaRecargas").toString()));
                        // The response key is "VentaSeguro" while the setter is setVentasSeguros.
                        ObjBal.setVentasSeguros(Double.parseDouble(Obj.getProperty("VentaSeguro").toString())) ;
                        ObjBal.setMontoPerdidas(Double.parseDouble(Obj.getProperty("MontoPerdidas").toString())) ;
                        ObjBal.setVentasTicketPend(Double.parseDouble(Obj.getProperty("VentasTicketPend").toString())) ;
                        ObjBal.setBalanceAnterior(Double.parseDouble(Obj.getProperty("BalanceAnterior").toString())) ;
                        try
                        {
                          //tickets pagados
                          ObjBal.setTKPagadoAbonado(Double.parseDouble(Obj.getProperty("TKPagadoAbonado").toString())) ;
                          ObjBal.setTKPagadoDeOtraBancaAqui(Double.parseDouble(Obj.getProperty("TKPagadoDeOtraBancaAqui").toString())) ;
                          ObjBal.setTKPagadoEnOtraBanca(Double.parseDouble(Obj.getProperty("TKPagadoEnOtraBanca").toString())) ;
                        }catch (Exception ex){ObjBal.setTKPagadoAbonado(0.0);ObjBal.setTKPagadoDeOtraBancaAqui(0.0);ObjBal.setTKPagadoEnOtraBanca(0.0);}
                         try
                        {
                          //compra de divisa
                          ObjBal.setCompraDivisa2(Double.parseDouble(Obj.getProperty("CompraDivisa2").toString()));
                        }catch (Exception ex){ObjBal.setCompraDivisa2(0.0);}
                         try
                        {
                          //dias de tickets pendientes
                           ObjBal.setCntDiasTicketPend(Integer.parseInt(Obj.getProperty("CntDiasTicketPend").toString()));
                        }catch (Exception ex){ObjBal.setCntDiasTicketPend(0);}
                }
                else
                 throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());
        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
     return ObjBal;
    }


    /**
     * Same required fields as getBalanceTerminal, plus MontoEntregado and Gastos as optional
     * values that default to 0.0.
     */
    public BalanceClienteResult getBalanceTerminalFechaCorte(String fecha) throws Exception
    {
        Tools.ResetInactividad();
        BalanceClienteResult ObjBal=new BalanceClienteResult();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarBalanceTerminalFechaCorte(credential, fecha);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                        ObjBal.setBalanceDia(Double.parseDouble(Obj.getProperty("BalanceDia").toString()));
                        ObjBal.setVentaLoteria(Double.parseDouble(Obj.getProperty("VentaLoteria").toString()));
                        ObjBal.setVentaRecargas(Double.parseDouble(Obj.getProperty("VentaRecargas").toString()));
                        ObjBal.setVentasSeguros(Double.parseDouble(Obj.getProperty("VentaSeguro").toString())) ;
                        ObjBal.setMontoPerdidas(Double.parseDouble(Obj.getProperty("MontoPerdidas").toString())) ;
                        ObjBal.setVentasTicketPend(Double.parseDouble(Obj.getProperty("VentasTicketPend").toString())) ;
                        ObjBal.setBalanceAnterior(Double.parseDouble(Obj.getProperty("BalanceAnterior").toString())) ;
                        try
                        {
                          //tickets pagados
                          ObjBal.setTKPagadoAbonado(Double.parseDouble(Obj.getProperty("TKPagadoAbonado").toString())) ;
                          ObjBal.setTKPagadoDeOtraBancaAqui(Double.parseDouble(Obj.getProperty("TKPagadoDeOtraBancaAqui").toString())) ;
                          ObjBal.setTKPagadoEnOtraBanca(Double.parseDouble(Obj.getProperty("TKPagadoEnOtraBanca").toString())) ;
                        }catch (Exception ex){ObjBal.setTKPagadoAbonado(0.0);ObjBal.setTKPagadoDeOtraBancaAqui(0.0);ObjBal.setTKPagadoEnOtraBanca(0.0);}

                        try
                        {
                          //compra de divisa
                          ObjBal.setCompraDivisa2(Double.parseDouble(Obj.getProperty("CompraDivisa2").toString()));
                        }catch (Exception ex){ObjBal.setCompraDivisa2(0.0);}

                         try
                        {
                          //monto entregado
                          ObjBal.setMontoEntregado(Double.parseDouble(Obj.getProperty("MontoEntregado").toString()));
                        }catch (Exception ex){ObjBal.setMontoEntregado(0.0);}
                        try
                        {
                          //gastos
                          ObjBal.setGastos(Double.parseDouble(Obj.getProperty("Gastos").toString()));
                        }catch (Exception ex){ObjBal.setGastos(0.0);}

                         try
                        {
                          //dias de tickets pendientes
                           ObjBal.setCntDiasTicketPend(Integer.parseInt(Obj.getProperty("CntDiasTicketPend").toString()));
                        }catch (Exception ex){ObjBal.setCntDiasTicketPend(0);}


                }
                else
                 throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());
        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
     return ObjBal;
    }

    /**
     * Returns true on success and never returns false; every failure is thrown instead.
     */
    public Boolean AnularRecarga(String Numero, Long Id, String Codigo) throws Exception
    {
        Tools.ResetInactividad();
        Boolean Result=false;
        Gson ObjSon = new Gson();
        String Detalle = "";
         SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";

        try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularRecarga(credential ,Numero,Id ,Codigo);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString( Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                     Result=true;

                }
                else
                     throw new Exception( Obj.getProperty("ErrorMessage").toString());
            }
           else
            throw new Exception( Obj.getProperty("ErrorMessage").toString());


        }catch (Exception e)
        {
             throw new Exception(e.getMessage());

        }
         return Result;
    }

 /**
  * Like AnularRecarga, success is the only non-exceptional outcome, so the result is always true
  * when it returns.
  */
 public Boolean AnularBillete(String Id, String CodigoExterno,String IdTransaccion,Integer IdProducto) throws Exception
    {
        Tools.ResetInactividad();
        Boolean Result=false;
         SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";

        try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            // IdProducto must not be null: its toString() runs before the request is sent, and the
            // resulting error is rethrown with a null message.
            Obj = ObjSer.AnularBillete(credential,Id ,CodigoExterno,IdTransaccion,IdProducto.toString());
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString( Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                     Result=true;

                }
                else
                     throw new Exception( Obj.getProperty("ErrorMessage").toString());
            }
           else
            throw new Exception( Obj.getProperty("ErrorMessage").toString());


        }catch (Exception e)
        {
             throw new Exception(e.getMessage());

        }
         return Result;
    }

    public ArrayList<BuscarTransaccionesClienteResult> buscarTransacciones() throws Exception
    {
        Tools.ResetInactividad();
        BuscarTransaccionesClienteResult det;
        ArrayList<BuscarTransaccionesClienteResult> objDetalle = new ArrayList<>();
        try
        {
             String credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
             SoapRequestBuilder services =  new SoapRequestBuilder();
             SoapObject response = services.BuscarTRCliente(credential);
             if (response.getPropertyCount() > 0)
             {
                if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
                {
                   // Transactions are returned in response order; an empty Detalle gives an empty
                   // list.
                   SoapObject Detalle =(SoapObject)response.getProperty("Detalle");
                   for(int i=0;i<Detalle.getPropertyCount();i++)
                   {
                        det= new BuscarTransaccionesClienteResult();
                        SoapObject ObjD = (SoapObject) Detalle .getProperty(i);
                        det.setConcepto(ObjD.getProperty("Concepto").toString());
                        det.setFechaStr(ObjD.getProperty("FechaStr").toString());
                        // Monto is parsed as a double; IdTrans and IdTipoTrans must be whole
                        // numbers or the whole search fails.
                        det.setMonto(Double.valueOf(ObjD.getProperty("Monto").toString()));
                        det.setReferencia(ObjD.getProperty("Referencia").toString());
                        det.setIdTrans( Integer.parseInt(ObjD.getProperty("IdTrans").toString()));
                        det.setIdTipoTrans( Integer.parseInt(ObjD.getProperty("IdTipoTrans").toString()));
                        objDetalle.add(det);

                  }
                   return objDetalle;
                }
                else
                  throw new Exception(response.getProperty("ErrorMessage").toString());

             }
             else
                 throw new Exception("Error Obteniendo Información");


        }
        catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }

    }


}
