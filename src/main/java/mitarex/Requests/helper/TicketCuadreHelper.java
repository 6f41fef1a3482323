/*
 * Holds one TicketCuadre line: IdTicket and Estatus are Integers starting at 0, Fecha and Seccion
 * are text starting at "", and Monto is a Double starting at 0.0; the accessors do no checks.
 */
package mitarex.Requests.helper;

public class TicketCuadreHelper
{
    public Integer getIdTicket()
    {
        return IdTicket;
    }

    public void setIdTicket(Integer idTicket)
    {
        IdTicket = idTicket;
    }

    private Integer IdTicket = 0;

    public String getFecha()
    {
        return Fecha;
    }

    public void setFecha(String fecha)
    {
        Fecha = fecha;
    }

    private String Fecha = "";

    public String getSeccion()
    {
        return Seccion;
    }

    public void setSeccion(String seccion)
    {
        Seccion = seccion;
    }

    private String Seccion = "";
    public Double getMonto()
    {
        return Monto;
    }

    public void setMonto(Double monto)
    {
        Monto = monto;
    }

    private Double Monto = 0.0;
    public Integer getEstatus()
    {
        return Estatus;
    }

    public void setEstatus(Integer estatus)
    {
        Estatus = estatus;
    }

    /**
     * Estatus is an Integer here, while PolizaHelper keeps its Estatus as a String, so the two
     * cannot be compared directly.
     */
    private Integer Estatus = 0;
}
