/*
 * Abstract base for replies that carry an error message and code. The defaults are an empty
 * message and 0, the same pair TerminalRequest's checks accept as success. The accessors are
 * final, so subclasses cannot change them.
 */
package mitarex.Requests.helper;

public abstract class BaseHelper {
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
}
