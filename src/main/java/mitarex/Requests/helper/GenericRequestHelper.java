/*
 * Holds three strings (detail, credential and value) plus an error message and an error code, all
 * defaulting to "" or 0. Like EmpleadoResultHelper, it declares the error pair itself instead of
 * extending BaseHelper.
 */
package mitarex.Requests.helper;

public class GenericRequestHelper {
    public final String getDetalle(){
    return Detalle;
    }
    public final void setDetalle(String detalle){
    Detalle = detalle;
    }

    public final String getCredential(){
    return Credential;
    }
    public final void setCredential(String credencial){
    Credential = credencial;
    }

    private String Detalle="";
    private String Credential="";
    /**
     * Value is plain text, so any number or structured data inside it must be parsed by the
     * caller.
     */
    private String Value="";
    public final String getValue(){
        return Value;
    }
    public final void setValue(String value){
        Value = value;
    }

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

    private String ErrorMessage = "";
    private Integer ErrorCode = 0;
}
