/*
 * Holds an Integer id, a String account id and a description, each private with a final getter and
 * setter so subclasses cannot change how they are read or written. All three start at 0 or an
 * empty string.
 */
package mitarex.negocio.com;

public class EmpleadoHelper {
    private Integer IdEmpleado = 0;

    public final Integer getIdEmpleado() {
        return IdEmpleado;
    }

    public final void setIdEmpleado(Integer idEmpleado) {
        IdEmpleado = idEmpleado;
    }

    public final String getIdCuenta() {
        return IdCuenta;
    }

    public final void setIdCuenta(String idCuenta) {
        IdCuenta = idCuenta;
    }

    public final String getDescripcion() {
        return Descripcion;
    }

    public final void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    private String IdCuenta = "";
    private String Descripcion = "";
}
