/*
 * Extends BaseHelper with a DetalleJugada list of TicketCuadreHelper entries that starts empty;
 * getDetalleJugada returns that live list, so callers can add to it in place.
 */
package mitarex.Requests.helper;

import java.util.ArrayList;

public class TicketCuadreResultHelper extends BaseHelper
{
    public ArrayList<TicketCuadreHelper> getDetalleJugada()
    {
        return DetalleJugada;
    }

    public void setDetalleJugada(ArrayList<TicketCuadreHelper> detalleJugada)
    {
        DetalleJugada = detalleJugada;
    }

    private ArrayList<TicketCuadreHelper> DetalleJugada = new ArrayList<>();
}
