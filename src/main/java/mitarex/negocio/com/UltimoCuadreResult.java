/*
 * A mutable holder for Fecha, FechaStr, IdTransTemp and an error code and message, each exposed
 * through an independent getter and setter. Setting Fecha does not touch FechaStr, or the other
 * way round; every boxed field defaults to empty text or 0.
 */
package mitarex.negocio.com;

public class UltimoCuadreResult {
	private String Fecha = "";
	
	public String getFecha() {
		return Fecha;
	}
	public void setFecha(String fecha) {
		Fecha = fecha;
	}
	
	private Integer IdTransTemp = 0;
	
	
	public Integer getIdTransTemp() {
		return IdTransTemp;
	}
	public void setIdTransTemp(Integer idTransTemp) {
		IdTransTemp = idTransTemp;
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
	
	private String FechaStr = "";
	
	public final String getFechaStr() {
		return FechaStr;
	}
	public final void setFechaStr(String fechaStr) {
		FechaStr = fechaStr;
	}
	private Integer ErrorCode = 0;
}
