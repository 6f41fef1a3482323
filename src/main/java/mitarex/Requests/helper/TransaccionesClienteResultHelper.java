/*
 * Wraps a list of BuscarTransaccionesClienteResult with its own ErrorMessage and ErrorCode instead
 * of extending BaseHelper; the list starts empty, the message "" and the code 0.
 */
package mitarex.Requests.helper;

import java.util.ArrayList;

import mitarex.negocio.com.BuscarTransaccionesClienteResult;

public class TransaccionesClienteResultHelper
{
    public final String getErrorMessage()
    {
        return ErrorMessage;
    }

    public final void setErrorMessage(String errorMessage)
    {
        ErrorMessage = errorMessage;
    }

    private String ErrorMessage = "";

    public final Integer getErrorCode()
    {
        return ErrorCode;
    }

    public final void setErrorCode(Integer errorCode)
    {
        ErrorCode = errorCode;
    }

    private Integer ErrorCode = 0;

    public final ArrayList<BuscarTransaccionesClienteResult> getDetalle()
    {
        return Detalle;
    }

    public final void setDetalle(ArrayList<BuscarTransaccionesClienteResult> detalle)
    {
        Detalle = detalle;
    }

    /**
     * Empty by default, so a result with no rows and one never filled both return an empty list.
     */
    private ArrayList<BuscarTransaccionesClienteResult>  Detalle = new ArrayList<>();
}
