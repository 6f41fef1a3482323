/*
 * Holds the same BuscarTransaccionesClienteResult list as TransaccionesClienteResultHelper, but
 * extends BaseHelper instead of declaring its own error fields; Detalle starts empty.
 */
package mitarex.Requests.helper;

import java.util.ArrayList;

import mitarex.negocio.com.BuscarTransaccionesClienteResult;

public class TransaccionesConsultaHelper extends BaseHelper
{
    public final ArrayList<BuscarTransaccionesClienteResult> getDetalle()
    {
        return Detalle;
    }

    public final void setDetalle(ArrayList<BuscarTransaccionesClienteResult> detalle)
    {
        Detalle = detalle;
    }

    private ArrayList<BuscarTransaccionesClienteResult> Detalle = new ArrayList<>();
}
