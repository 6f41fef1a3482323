/*
 * Groups the figures for a terminal balance as a mutable bean: a list of TerminalesCuadreD rows, a
 * date string, a second detail string, three Double amounts and an error code and message. Every
 * field starts at a non-null default. No method here computes totals, so any relation between the
 * initial, sales and closing amounts is kept by the code that fills the object.
 */
package mitarex.negocio.com;

public class TerminalesCuadre {
	/**
	 * Package-private, so classes in mitarex.negocio.com can reach this list directly as well as
	 * through the accessors.
	 */
	java.util.ArrayList<TerminalesCuadreD> Detalle = new java.util.ArrayList<TerminalesCuadreD>();
	/**
	 * Returns the live list, so changes the caller makes show up in this object.
	 */
	public final java.util.ArrayList<TerminalesCuadreD> getDetalle() {
		return Detalle;
	}

	public final void setDetalle(java.util.ArrayList<TerminalesCuadreD> detalle) {
		Detalle = detalle;
	}

	public final String getFechaStr() {
		return FechaStr;
	}

	public final void setFechaStr(String fecha) {
		FechaStr = fecha;
	}

	public final Double getMontoInicial() {
		return MontoInicial;
	}

	public final void setMontoInicial(Double montoInicial) {
		MontoInicial = montoInicial;
	}

	public final Double getMontoVenta() {
		return MontoVenta;
	}

	public final void setMontoVenta(Double montoVenta) {
		MontoVenta = montoVenta;
	}

	public final Double getMontoCierre() {
		return MontoCierre;
	}

	public final void setMontoCierre(Double montoCierre) {
		MontoCierre = montoCierre;
	}

	private String FechaStr = "";
	private String Detalle2="";
	
	public final String getDetalle2() {
		return Detalle2;
	}

	public final void setDetalle2(String detalle2) {
		Detalle2 = detalle2;
	}

	/**
	 * Boxed Doubles: a setter given null replaces the 0.0 default, and unboxing the getter's
	 * result would then throw NullPointerException.
	 */
	private Double MontoInicial = 0.0;
	private Double MontoVenta = 0.0;
	private Double MontoCierre = 0.0;
	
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
