/*
 * Same shape as ResultHelper but typed Boolean, so no cast is needed; Value starts false,
 * ErrorMessage "" and ErrorCode 0.
 */
package mitarex.Requests.helper;

public class ResultHelperBool
{
    public final Boolean getValue()
    {
        return Value;
    }

    public final void setValue(Boolean value)
    {
        Value = value;
    }

    /**
     * Boxed Boolean: after setValue(null), testing getValue in an if statement unboxes it and
     * throws NullPointerException.
     */
    private Boolean Value = false;

    public final String getErrorMessage()
    {
        return ErrorMessage;
    }

    public final void setErrorMessage(String errorMessage)
    {
        ErrorMessage = errorMessage;
    }

    private String ErrorMessage = "";

    public final Integer getErrorCode()
    {
        return ErrorCode;
    }

    public final void setErrorCode(Integer errorCode)
    {
        ErrorCode = errorCode;
    }

    private Integer ErrorCode = 0;
}
