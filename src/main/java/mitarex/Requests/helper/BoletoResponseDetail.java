/*
 * Holds one detail row of a ticket: its number, a fraction range given as two strings, and a
 * security control string. All four default to "".
 */
package mitarex.Requests.helper;

public class BoletoResponseDetail {

    private String BoletoNo ="";

    public String getBoletoNo() {
        return BoletoNo;
    }

    public void setBoletoNo(String boletoNo) {
        BoletoNo = boletoNo;
    }

    /**
     * FraccionDesde and FraccionHasta are plain strings. Nothing here compares them or checks that
     * one comes before the other, so any range rule is left to the caller.
     */
    private String FraccionDesde="";

    public String getFraccionDesde() {
        return FraccionDesde;
    }

    public void setFraccionDesde(String fraccionDesde) {
        FraccionDesde = fraccionDesde;
    }

    private String FraccionHasta="";

    public String getFraccionHasta() {
        return FraccionHasta;
    }

    public void setFraccionHasta(String fraccionHasta) {
        FraccionHasta = fraccionHasta;
    }

    private String ControlSeguridad="";

    public String getControlSeguridad() {
        return ControlSeguridad;
    }

    public void setControlSeguridad(String controlSeguridad) {
        ControlSeguridad = controlSeguridad;
    }
}
