/*
 * Plain mutable record of a single entry: an integer Id, a code, a number, a text date, an amount
 * and a status. Each starts at zero or empty, so getters return non-null values until a setter
 * stores null.
 */
package mitarex.negocio.com;

public class RecargaHelper {

    public final String getCodigo() {
        return codigo;
    }

    public final void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public final String getFecha() {
        return fecha;
    }

    public final void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public final Integer getId() {
        return Id;
    }

    public final void setId(Integer id) {
        Id = id;
    }

    public final String getNumero() {
        return Numero;
    }

    public final void setNumero(String numero) {
        Numero = numero;
    }

    public final Double getValor() {
        return Valor;
    }

    public final void setValor(Double valor) {
        Valor = valor;
    }

    public final String getEstatus() {
        return Estatus;
    }

    public final void setEstatus(String estatus) {
        Estatus = estatus;
    }

    private String codigo = "";
    /**
     * Kept as text; no date parsing or format check happens here.
     */
    private String fecha = "";
    private Integer Id = 0;
    private String Numero = "";
    /**
     * Boxed Double; a null stored here throws on unboxing in caller arithmetic.
     */
    private Double Valor = 0.0;
    private String Estatus = "";
}
