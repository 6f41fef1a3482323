package mitarex.Requests.helper;

/**
 * Sale type offered for a boleto product and draw type. Starts with IdTipoVenta 0, the value an
 * unmatched lookup returns.
 */
public class BoletoTipoVenta {

    private Integer IdTipoVenta = 0;
    private String Descripcion = "";
    private Integer Cantidad = 0;

    public Integer getIdTipoVenta() {
        return IdTipoVenta;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public Integer getCantidad() {
        return Cantidad;
    }
}
