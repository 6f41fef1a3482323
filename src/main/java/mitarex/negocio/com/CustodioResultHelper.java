/*
 * Carries one id and description pair together with an error code and message, all private and
 * reached only through the accessors.
 */
package mitarex.negocio.com;

public class CustodioResultHelper {
    /*
     * Clase utilizada para obtener los custodios del modulo.
     */

    private Integer IdCustodio = 0;

    public Integer getIdCustodio() {
        return IdCustodio;
    }

    public void setIdCustodio(Integer idCustodio) {
        IdCustodio = idCustodio;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    private String Descripcion = "";

    public final String getErrorMessage() {
        return ErrorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * ErrorCode starts at 0 and ErrorMessage at an empty string, and the setters store whatever
     * they are given, so callers decide what a nonzero code means.
     */
    public final Integer getErrorCode() {
        return ErrorCode;
    }

    public final void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    private String ErrorMessage = "";
    private Integer ErrorCode = 0;
}
