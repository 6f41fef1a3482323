/*
 * A mutable holder for one transaction result. It carries the transaction values plus an error
 * code and message, each read and written through a plain getter/setter pair. Defaults are 0, 0.0
 * or empty text, and nothing here checks that the values are consistent with one another.
 */
package mitarex.negocio.com;

public class TransaccionesResultHelper {
	private int IdTrans = 0;
	public int getIdTrans() {
		return IdTrans;
	}
	public void setIdTrans(int idTrans) {
		IdTrans = idTrans;
	}
	public String getTipoTransaccion() {
		return TipoTransaccion;
	}
	public void setTipoTransaccion(String tipoTransaccion) {
		TipoTransaccion = tipoTransaccion;
	}
	public String getConcepto() {
		return Concepto;
	}
	public void setConcepto(String concepto) {
		Concepto = concepto;
	}
	public String getFecTransaccion() {
		return FecTransaccion;
	}
	public void setFecTransaccion(String fecTransaccion) {
		FecTransaccion = fecTransaccion;
	}
	public String getReferencia() {
		return Referencia;
	}
	public void setReferencia(String referencia) {
		Referencia = referencia;
	}
	public Double getMonto() {
		return Monto;
	}
	public void setMonto(Double monto) {
		Monto = monto;
	}
	private String TipoTransaccion = "";
	private String Concepto = "";
	private String FecTransaccion = "";
	private String Referencia = "";
	private Double Monto = 0.0;
	/**
	 * This is a boxed Integer, so it can be set to null, unlike the primitive IdTrans.
	 */
	private Integer SecuenciaCuadre = 0;
	
	public Integer getSecuenciaCuadre() {
		return SecuenciaCuadre;
	}
	public void setSecuenciaCuadre(Integer secuenciaCuadre) {
		SecuenciaCuadre = secuenciaCuadre;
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
	/**
	 * Both error fields start as empty text and 0, and this class never changes them itself; only
	 * setErrorMessage and setErrorCode do.
	 */
	private String ErrorMessage = "";
	private Integer ErrorCode = 0;
}
