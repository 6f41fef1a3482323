/*
 * Returns a date string and a pending count together with an error code and message, all private
 * fields that start at an empty string or 0.
 */
package mitarex.negocio.com;

public class InfoHelperResult {
    private String FechaStr = "";

    public final String getFechaStr() {
        return FechaStr;
    }

    public final void setFechaStr(String fechaStr) {
        FechaStr = fechaStr;
    }

    /**
     * The count is stored exactly as passed, since the setter applies no lower or upper bound.
     */
    public final Integer getCntMensajesPendientes() {
        return CntMensajesPendientes;
    }

    public final void setCntMensajesPendientes(Integer cntMensajesPendientes) {
        CntMensajesPendientes = cntMensajesPendientes;
    }
    
    private Integer CntMensajesPendientes = 0;
    private Integer ErrorCode = 0;

	public final Integer getErrorCode() {
		return ErrorCode;
	}

	public final void setErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
	}
	
	private String ErrorMessage ="";

	public final String getErrorMessage() {
		return ErrorMessage;
	}

	public final void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}    
}
