/*
 * Gathers the inputs of a ticket request: a DetalleJugada list of JugadaGeneric, a
 * CredentialHelper object, and two plain strings, Credencial and Detalle. All four fields are
 * public and also have final accessors, so code may write them either way, and both routes reach
 * the same state.
 */
package mitarex.Requests.helper;

import java.util.ArrayList;

import mitarex.negocio.com.CredentialHelper;
import mitarex.negocio.com.JugadaGeneric;

// Clase helper para realizar la peticion o generar los ticket.
public class TicketRequestHelper
{
    public final ArrayList<JugadaGeneric> getDetalleJugada()
    {
        return DetalleJugada;
    }

    public final void setDetalleJugada(ArrayList<JugadaGeneric> detalleJugada)
    {
        DetalleJugada = detalleJugada;
    }

    /**
     * Starts as an empty list, so callers can append plays through getDetalleJugada without
     * calling the setter first.
     */
    public ArrayList<JugadaGeneric> DetalleJugada = new ArrayList<JugadaGeneric>();

    public final CredentialHelper getCredenciales()
    {
        return Credenciales;
    }

    public final void setCredenciales(CredentialHelper credenciales)
    {
        Credenciales = credenciales;
    }

    public CredentialHelper Credenciales = new CredentialHelper();

    public final String getCredencial()
    {
        return Credencial;
    }

    public final void setCredencial(String credencial)
    {
        Credencial = credencial;
    }

    public String Credencial = "";

    public final String getDetalle()
    {
        return Detalle;
    }

    public final void setDetalle(String detalle)
    {
        Detalle = detalle;
    }

    public String Detalle = "";
}
