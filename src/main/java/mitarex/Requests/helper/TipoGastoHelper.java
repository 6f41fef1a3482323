/*
 * Extends BaseHelper with DetalleObj, a list of TipoGastoResult entries that starts empty rather
 * than null.
 */
package mitarex.Requests.helper;

import java.util.ArrayList;

import mitarex.negocio.com.TipoGastoResult;

public class TipoGastoHelper extends BaseHelper
{
    public final ArrayList<TipoGastoResult> getDetalleObj()
    {
        return DetalleObj;
    }

    public final void setDetalleObj(ArrayList<TipoGastoResult> detalle)
    {
        DetalleObj = detalle;
    }

    private ArrayList<TipoGastoResult> DetalleObj = new ArrayList<>();
}
