/*
 * Collects the inputs for one request: a product id, an amount, a person's names and contacts, a
 * provider, an xID, a NIC, a currency, an IdSeguro, and internal and external codes. It is a plain
 * bean whose final accessors only store and return values. Nothing validates the email, phone or
 * amount, and IdProducto, Monto and IdSeguro are boxed, so they can be set to null.
 */
package mitarex.negocio.com;

public class SeguroServiciosRequest {
    public final Integer getIdProducto() {
        return IdProducto;
    }

    public final void setIdProducto(Integer idProducto) {
        IdProducto = idProducto;
    }

    public final Double getMonto() {
        return Monto;
    }

    public final void setMonto(Double monto) {
        Monto = monto;
    }

    public final String getNombres() {
        return Nombres;
    }

    public final void setNombres(String nombres) {
        Nombres = nombres;
    }

    public final String getApellidos() {
        return Apellidos;
    }

    public final void setApellidos(String apellidos) {
        Apellidos = apellidos;
    }

    public final String getEmail() {
        return Email;
    }

    public final void setEmail(String email) {
        Email = email;
    }

    public final String getTelefono() {
        return Telefono;
    }

    public final void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public final String getProveedor() {
        return proveedor;
    }

    public final void setProveedor(String proveedor) {
        this.proveedor = proveedor;
    }

    /**
     * Under JavaBeans naming this accessor pair yields the property xID, since the part after get
     * already starts lowercase.
     */
    public final String getxID() {
        return xID;
    }

    public final void setxID(String xID) {
        this.xID = xID;
    }

    /**
     * Under JavaBeans naming getNIC yields the property NIC unchanged, because a name starting
     * with two capitals keeps its case.
     */
    public final String getNIC() {
        return NIC;
    }

    public final void setNIC(String nIC) {
        NIC = nIC;
    }

    public final String getMoneda() {
        return moneda;
    }

    public final void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public final Integer getIdSeguro() {
        return IdSeguro;
    }

    public final void setIdSeguro(Integer idSeguro) {
        IdSeguro = idSeguro;
    }
    
    public final String getCodigoInterno() {
        return CodigoInterno;
    }

    public final void setCodigoInterno(String codigoInterno) {
        CodigoInterno = codigoInterno;
    }

    
    public final String getCodigoExterno() {
        return CodigoExterno;
    }

    public final void setCodigoExterno(String codigoExterno) {
        CodigoExterno = codigoExterno;
    }

    
    /**
     * Defaults are non-null, so getters return 0, 0.0 or empty strings until a setter stores null.
     */
    private Integer IdProducto = 0;
    /**
     * Not checked for sign or range here; a zero amount passes through as is.
     */
    private Double Monto = 0.0;
    private String Nombres = "";
    private String Apellidos = "";
    private String Email = "";
    private String Telefono = "";
    private String proveedor = "";
    private String xID = "";
    private String NIC = "";
    /**
     * Free text; no currency code is validated here.
     */
    private String moneda = "";
    private Integer IdSeguro = 0;
    /**
     * Two separate codes with no link enforced between them; setting one leaves the other
     * untouched.
     */
    private String CodigoInterno = "";
    private String CodigoExterno = "";
}
