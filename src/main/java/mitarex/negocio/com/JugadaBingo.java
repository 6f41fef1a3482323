/*
 * Holds a monto and a product id, starting at 0.0 and 0, through plain getter and setter pairs.
 */
package mitarex.negocio.com;

public class JugadaBingo {
    public Double getMonto() {
        return monto;
    }

    public void setMonto(Double thismonto) {
        monto = thismonto;
    }

    Double monto = 0.0;
    Integer IdProducto = 0;

	public final Integer getIdProducto() {
		return IdProducto;
	}

	public final void setIdProducto(Integer idProducto) {
		IdProducto = idProducto;
	}
    
}
