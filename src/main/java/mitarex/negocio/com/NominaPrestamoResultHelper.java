/*
 * Holds one transaction row: a transaction id, an employee id and full name, a date string, a
 * concepto, and separate Debito and Credito amounts. All fields are private with final accessors
 * and start at 0, 0.0 or an empty string.
 */
package mitarex.negocio.com;

public class NominaPrestamoResultHelper {
    public final Integer getIdTrans() {
		return IdTrans;
	}

	public final void setIdTrans(Integer idTrans) {
		IdTrans = idTrans;
	}

	public final Integer getIdEmpleado() {
		return IdEmpleado;
	}

	public final void setIdEmpleado(Integer idEmpleado) {
		IdEmpleado = idEmpleado;
	}

	public final String getNombreCompleto() {
		return NombreCompleto;
	}

	public final void setNombreCompleto(String nombreCompleto) {
		NombreCompleto = nombreCompleto;
	}

	public final String getFecTransaccion() {
		return FecTransaccion;
	}

	public final void setFecTransaccion(String fecTransaccion) {
		FecTransaccion = fecTransaccion;
	}

	public final String getConcepto() {
		return Concepto;
	}

	public final void setConcepto(String concepto) {
		Concepto = concepto;
	}

	/**
	 * Debito and Credito are separate Doubles, both 0.0 by default, so a row with only one side
	 * set shows 0.0 on the other. Any net amount is left to the caller; for example, Credito 100.0
	 * minus Debito 30.0 gives 70.0.
	 */
	public final Double getDebito() {
		return Debito;
	}

	public final void setDebito(Double debito) {
		Debito = debito;
	}

	public final Double getCredito() {
		return Credito;
	}

	public final void setCredito(Double credito) {
		Credito = credito;
	}

	private Integer IdTrans = 0;
    private Integer IdEmpleado = 0;
    private String NombreCompleto = "";
    private String FecTransaccion = "";
    private String Concepto = "";
    private Double Debito = 0.0;
    private Double Credito = 0.0;
}
