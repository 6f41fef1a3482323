/*
 * Carries a detail string plus its own error message and code, defaulting to "" and 0. It declares
 * its own copies rather than extending BaseHelper, so it is not a BaseHelper.
 */
package mitarex.Requests.helper;

public class EmpleadoResultHelper {
    private String Detalle = "";
    private String ErrorMessage = "";
    public final String getErrorMessage() {
        return ErrorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public final Integer getErrorCode() {
        return ErrorCode;
    }

    public final void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    private Integer ErrorCode = 0;

    public final String getDetalle(){
        return Detalle;
    }

    public final void setDetalle(String detalle){
        Detalle = detalle;
    }
}
