/*
 * One detail line of a result: a type, a concept text and three amounts, all starting non-null.
 * Monto, MontoDescuento and MontoIngreso are independent fields; nothing here derives one from
 * another or checks which one is set, so the caller decides what a line carries.
 */
package mitarex.negocio.com;

public class NominaResultHelperD {
    //region getters y setters
    public final String getTipo() {
        return Tipo;
    }

    public final void setTipo(String tipo) {
        Tipo = tipo;
    }

    public final String getConcepto() {
        return Concepto;
    }

    public final void setConcepto(String concepto) {
        Concepto = concepto;
    }

    public final Double getMonto() {
        return Monto;
    }

    public final void setMonto(Double monto) {
        Monto = monto;
    }

    public final Double getMontoDescuento() {
        return MontoDescuento;
    }

    public final void setMontoDescuento(Double montoDescuento) {
        MontoDescuento = montoDescuento;
    }

    public final Double getMontoIngreso() {
        return MontoIngreso;
    }

    public final void setMontoIngreso(Double montoIngreso) {
        MontoIngreso = montoIngreso;
    }
    /**
     * Defaults keep getters from returning null on a new instance.
     */
    private String Tipo = "";
    private String Concepto = "";
    private Double Monto = 0.0;
    private Double MontoDescuento = 0.0;
    private Double MontoIngreso = 0.0;
    //endregion
}
