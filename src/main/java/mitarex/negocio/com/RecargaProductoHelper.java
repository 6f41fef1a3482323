/*
 * Describes one product with an id, a description, an amount range, a digit limit and a display
 * text. The accessors only store and return values and enforce none of these limits themselves.
 */
package mitarex.negocio.com;

public class RecargaProductoHelper {

    private int Id;
    /**
     * Unlike ValorTexto, Descripcion has no initializer, so getDescripcion returns null until it
     * is set.
     */
    private String Descripcion;
    /**
     * Both bounds start at 0.0, and no check keeps MontoMinimo at or below MontoMaximo.
     */
    private double MontoMinimo;
    private double MontoMaximo;

    public final String getValorTexto() {
        return ValorTexto;
    }

    public final void setValorTexto(String valorTexto) {
        ValorTexto = valorTexto;
    }

    private String ValorTexto = "";

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.Descripcion = descripcion;
    }

    public double getMontoMinimo() {
        return MontoMinimo;
    }

    public void setMontoMinimo(double montoMinimo) {
        this.MontoMinimo = montoMinimo;
    }

    public double getMontoMaximo() {
        return MontoMaximo;
    }

    public void setMontoMaximo(double montoMaximo) {
        this.MontoMaximo = montoMaximo;
    }

    public final int getCntMaxDigitos() {
        return CntMaxDigitos;
    }

    public final void setCntMaxDigitos(int cntMaxDigitos) {
        CntMaxDigitos = cntMaxDigitos;
    }

    /**
     * Starts at 0; the limit is not applied anywhere in this class.
     */
    private int CntMaxDigitos = 0;
}
