/*
 * Reports a transaction result: ids for the custodio, CxC empleado and gasto transactions and for
 * the nomina, ingreso and descuento amounts, a concept, two date strings, and an error code and
 * message. Every field starts non-null (0, 0.0 or an empty string). The setters store whatever
 * they are given, null included.
 */
package mitarex.negocio.com;

public class TransaccionNominaResultHelper  {

	
	
	public final String getConcepto() {
		return Concepto;
	}

	public final void setConcepto(String concepto) {
		Concepto = concepto;
	}

	public final Integer getIdTransCustodio() {
		return IdTransCustodio;
	}

	public final void setIdTransCustodio(Integer idTransCustodio) {
		IdTransCustodio = idTransCustodio;
	}

	public final Integer getIdTransCXCEmpleado() {
		return IdTransCXCEmpleado;
	}

	public final void setIdTransCXCEmpleado(Integer idTransCXCEmpleado) {
		IdTransCXCEmpleado = idTransCXCEmpleado;
	}

	public final Integer getIdTransGasto() {
		return IdTransGasto;
	}

	public final void setIdTransGasto(Integer idTransGasto) {
		IdTransGasto = idTransGasto;
	}

	public final Integer getIdNomina() {
		return IdNomina;
	}

	public final void setIdNomina(Integer idNomina) {
		IdNomina = idNomina;
	}
	
	
	

	public final String getFechaStr() {
		return FechaStr;
	}

	/**
	 * The dates arrive already formatted as Strings; nothing here parses or checks them before
	 * storing.
	 */
	public final void setFechaStr(String fecTransaccion) {
		FechaStr = fecTransaccion;
	}
	
	public final String getFecPagadoStr() {
		return FecPagadoStr;
	}

	public final void setFecPagadoStr(String fecPagado) {
		FecPagadoStr = fecPagado;
	}

	public final Double getMontoIngreso() {
		return MontoIngreso;
	}

	public final void setMontoIngreso(Double montoIngreso) {
		MontoIngreso = montoIngreso;
	}

	public final Double getMontoDescuento() {
		return MontoDescuento;
	}

	public final void setMontoDescuento(Double montoDescuento) {
		MontoDescuento = montoDescuento;
	}

	private Double MontoIngreso = 0.0;
	private Double MontoDescuento = 0.0;
	
	/**
	 * Each id defaults to 0 rather than null, so an unset transaction id reads as 0.
	 */
	private Integer IdTransCustodio = 0;
	private Integer IdTransCXCEmpleado = 0;
	private Integer IdTransGasto = 0;
	private Integer IdNomina = 0;
	private String FechaStr = "";
	private String FecPagadoStr = "";	
	private String Concepto = "";
	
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
	 * The error fields default to 0 and an empty string and change only through their setters.
	 */
	private String ErrorMessage = "";	
	private Integer ErrorCode = 0;
}
