/*
 * Generic result wrapper: Value holds any payload as an Object, with ErrorMessage and ErrorCode
 * beside it, and the final accessors cannot be overridden.
 */
package mitarex.Requests.helper;

public class ResultHelper
{
    public final Object getValue()
    {
        return Value;
    }

    public final void setValue(Object value)
    {
        Value = value;
    }

    /**
     * Defaults to "", so an unset result yields an empty String; callers cast getValue, and a
     * wrong cast throws ClassCastException.
     */
    private Object Value = "";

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
