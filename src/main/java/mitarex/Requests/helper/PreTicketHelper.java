package mitarex.Requests.helper;

/**
 * Pre-ticket waiting in a kiosk. Fecha stays text exactly as received.
 */
public class PreTicketHelper {

    private Integer IdTicket = 0;
    private String Fecha = "";
    private String Codigo = "";
    private Double MontoApostado = 0.0;

    public Integer getIdTicket() {
        return IdTicket;
    }

    public String getFecha() {
        return Fecha;
    }

    public String getCodigo() {
        return Codigo;
    }

    public Double getMontoApostado() {
        return MontoApostado;
    }
}
