package mitarex.Requests.helper;

/**
 * Boleto product as the service lists it. Gson maps the JSON keys to these capitalized field
 * names. Every field starts non-null, so an empty product (nothing selected) still prices as 0.
 */
public class BoletoProductoHelper {

    private Integer IdProducto = 0;
    private String IdProductoExterno = "";
    private String Descripcion = "";
    private Integer TipoSorteo = 0;
    private Double Precio2 = 0.0;
    private Double Precio3 = 0.0;
    private Integer Cantidad = 0;
    private String Footer1 = "";
    private String Footer2 = "";
    private String Footer3 = "";
    private String Footer4 = "";
    private String Footer5 = "";

    public Integer getIdProducto() {
        return IdProducto;
    }

    public String getIdProductoExterno() {
        return IdProductoExterno;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public Integer getTipoSorteo() {
        return TipoSorteo;
    }

    public Double getPrecio2() {
        return Precio2;
    }

    public Double getPrecio3() {
        return Precio3;
    }

    public Integer getCantidad() {
        return Cantidad;
    }

    public String getFooter1() {
        return Footer1;
    }

    public String getFooter2() {
        return Footer2;
    }

    public String getFooter3() {
        return Footer3;
    }

    public String getFooter4() {
        return Footer4;
    }

    public String getFooter5() {
        return Footer5;
    }
}
