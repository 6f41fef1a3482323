/*
 * Carries one bill's fields as strings: two dates, a reference, a total and four payment amounts.
 * Amounts stay as text, so no arithmetic or formatting happens here. Callers that need numbers
 * must parse them and handle the empty default, which does not parse as zero.
 */
package mitarex.negocio.com;

public class SeguroServiciosFactura {
    public final String getFecha_fact() {
        return fecha_fact;
    }

    public final void setFecha_fact(String fecha_fact) {
        this.fecha_fact = fecha_fact;
    }

    public final String getFecha_venc() {
        return fecha_venc;
    }

    public final void setFecha_venc(String fecha_venc) {
        this.fecha_venc = fecha_venc;
    }

    public final String getRef() {
        return ref;
    }

    public final void setRef(String ref) {
        this.ref = ref;
    }

    public final String getTotal() {
        return total;
    }

    public final void setTotal(String total) {
        this.total = total;
    }

    public final String getPago_min() {
        return pago_min;
    }

    public final void setPago_min(String pago_min) {
        this.pago_min = pago_min;
    }

    public final String getPago_total() {
        return pago_total;
    }

    public final void setPago_total(String pago_total) {
        this.pago_total = pago_total;
    }

    public final String getPago_reconex() {
        return pago_reconex;
    }

    public final void setPago_reconex(String pago_reconex) {
        this.pago_reconex = pago_reconex;
    }

    public final String getPago_atraso() {
        return pago_atraso;
    }

    public final void setPago_atraso(String pago_atraso) {
        this.pago_atraso = pago_atraso;
    }
    /**
     * Dates are kept as text with no format enforced here.
     */
    private String fecha_fact = "";
    private String fecha_venc = "";
    private String ref = "";
    /**
     * No relation between total and the pago fields is kept; each holds only what was set.
     */
    private String total = "";
    private String pago_min = "";
    private String pago_total = "";
    private String pago_reconex = "";
    private String pago_atraso = "";
}
