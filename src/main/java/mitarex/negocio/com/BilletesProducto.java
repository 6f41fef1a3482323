package mitarex.negocio.com;

/**
 * Clase que contiene información referente al producto de el  Billete.
 */
public class BilletesProducto {
    //variables.
    
    // ID del producto 
    private Integer IdProducto = 0;
    /**
     * IdProducto starts at 0 until it is set.
     */
    public final Integer getIdProducto() {
        return IdProducto;
    }
    public final void setIdProducto(Integer IdProducto) {
        this.IdProducto = IdProducto;
    }
    
    // Descripción del producto
    private String Descripcion = "";
    public final String getDescripcion() {
        return Descripcion;
    }
    public final void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }
    
    // Monto Máximo del Producto
    private Double MontoMaximo = 0D;

    public final Double getMontoMaximo() {
        return MontoMaximo;
    }
    public final void setMontoMaximo(Double MontoMaximo) {
        this.MontoMaximo = MontoMaximo;
    }
    
    // Monto Mínimo del Producto
    private Double MontoMinimo = 0D;

    public final Double getMontoMinimo() {
        return MontoMinimo;
    }
    /**
     * No check keeps MontoMinimo at or below MontoMaximo. Both start at 0, so the bounds are only
     * as valid as the values set.
     */
    public final void setMontoMinimo(Double MontoMinimo) {
        this.MontoMinimo = MontoMinimo;
    }
}
