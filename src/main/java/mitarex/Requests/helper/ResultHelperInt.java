/*
 * Integer counterpart of ResultHelper: Value and ErrorCode start at 0, ErrorMessage at "", with
 * final plain accessors.
 */
package mitarex.Requests.helper;

public class ResultHelperInt
{
    public final Integer getValue()
    {
        return Value;
    }

    public final void setValue(Integer value)
    {
        Value = value;
    }

    /**
     * With a default of 0, an untouched result cannot be told apart from one whose payload was set
     * to 0.
     */
    private Integer Value = 0;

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
