/*
 * Carries six numeric goal and achievement figures for daily and monthly results, deserialized by
 * TerminalRequest.BuscarBancaMetaLogro from a JCResponse envelope. Gson, with default settings,
 * maps JSON keys to field names exactly, so the reply must use keys such as "Logro" and "MetaDia"
 * with this capitalization.
 */
package mitarex.Requests.helper;

public class BancaMetaLogroHelper {
    public Double getLogro() {
        return Logro;
    }

    public void setLogro(Double logro) {
        Logro = logro;
    }

    public Double getMeta() {
        return Meta;
    }

    public void setMeta(Double meta) {
        Meta = meta;
    }

    public Double getLogroDia() {
        return LogroDia;
    }

    public void setLogroDia(Double logroDia) {
        LogroDia = logroDia;
    }

    public Double getMetaDia() {
        return MetaDia;
    }

    public void setMetaDia(Double metaDia) {
        MetaDia = metaDia;
    }

    public Double getPorcentajeLogroDia() {
        return PorcentajeLogroDia;
    }

    public void setPorcentajeLogroDia(Double porcentajeLogroDia) {
        PorcentajeLogroDia = porcentajeLogroDia;
    }

    public Double getPorcentajeLogroMes() {
        return PorcentajeLogroMes;
    }

    public void setPorcentajeLogroMes(Double porcentajeLogroMes) {
        PorcentajeLogroMes = porcentajeLogroMes;
    }

    /**
     * Every figure defaults to 0.0. A key missing from the JSON leaves its field at 0.0 rather
     * than null.
     */
    private Double Logro = 0.0;
    private Double Meta = 0.0;
    private Double LogroDia=0.0;
    private Double MetaDia=0.0;
    private Double PorcentajeLogroDia=0.0;
    private Double PorcentajeLogroMes=0.0;
}
