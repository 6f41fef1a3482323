/*
 * Carries the inputs for a transaction as a mutable bean: two amounts, each paired with its own
 * concept text (MontoPagadoCustodio with ConceptoCustodio, MontoCxCEmpleado with
 * ConceptoCxCEmpleado), a reference, a transaction date string, a cuadre detail, six ids and a
 * credential string. The defaults are 0.0, 0 and empty strings, so an unset id reads as 0 rather
 * than null. No method validates the fields or relates them to each other.
 */
package mitarex.negocio.com;

public class TransaccionNominaRequest  {

	
	
	public final Double getMontoPagadoCustodio() {
		return MontoPagadoCustodio;
	}

	public final void setMontoPagadoCustodio(Double montoPagadoCustodio) {
		MontoPagadoCustodio = montoPagadoCustodio;
	}

	public final Double getMontoCxCEmpleado() {
		return MontoCxCEmpleado;
	}

	public final void setMontoCxCEmpleado(Double montoCxCEmpleado) {
		MontoCxCEmpleado = montoCxCEmpleado;
	}

	public final String getConceptoCustodio() {
		return ConceptoCustodio;
	}

	public final void setConceptoCustodio(String conceptoCustodio) {
		ConceptoCustodio = conceptoCustodio;
	}

	public final String getConceptoCxCEmpleado() {
		return ConceptoCxCEmpleado;
	}

	public final void setConceptoCxCEmpleado(String conceptoCxCEmpleado) {
		ConceptoCxCEmpleado = conceptoCxCEmpleado;
	}

	public final String getReferencia() {
		return Referencia;
	}

	public final void setReferencia(String referencia) {
		Referencia = referencia;
	}

	/**
	 * The date is held as a String, so its format is whatever the caller supplies; nothing here
	 * parses it.
	 */
	public final String getFecTransaccion() {
		return FecTransaccion;
	}

	public final void setFecTransaccion(String fecTransaccion) {
		FecTransaccion = fecTransaccion;
	}

	public final String getDetalleCuadre() {
		return DetalleCuadre;
	}

	public final void setDetalleCuadre(String detalleCuadre) {
		DetalleCuadre = detalleCuadre;
	}

	public final Integer getIdCustodio() {
		return IdCustodio;
	}

	public final void setIdCustodio(Integer idCustodio) {
		IdCustodio = idCustodio;
	}

	public final Integer getIdGasto() {
		return IdGasto;
	}

	public final void setIdGasto(Integer idGasto) {
		IdGasto = idGasto;
	}

	public final Integer getIdEmpleado() {
		return IdEmpleado;
	}

	public final void setIdEmpleado(Integer idEmpleado) {
		IdEmpleado = idEmpleado;
	}

	public final Integer getIdTerminal() {
		return IdTerminal;
	}

	public final void setIdTerminal(Integer idTerminal) {
		IdTerminal = idTerminal;
	}

	public final Integer getIdBanca() {
		return IdBanca;
	}

	public final void setIdBanca(Integer idBanca) {
		IdBanca = idBanca;
	}

	public final Integer getIdNomina() {
		return IdNomina;
	}

	public final void setIdNomina(Integer idNomina) {
		IdNomina = idNomina;
	}

	public final String getCredencial() {
		return Credencial;
	}

	public final void setCredencial(String credencial) {
		Credencial = credencial;
	}

	
	/**
	 * Both amounts are boxed Doubles: a setter given null replaces 0.0, and unboxing the getter's
	 * result would then throw NullPointerException.
	 */
	private Double MontoPagadoCustodio = 0.0;
	private Double  MontoCxCEmpleado = 0.0;
	private String ConceptoCustodio = "";
	private String  ConceptoCxCEmpleado = "";
	private String Referencia = "";
	private String FecTransaccion = "";

	
	private String DetalleCuadre = "";
	private Integer IdCustodio = 0;
	private Integer IdGasto = 0;
	private Integer IdEmpleado = 0;
	private Integer IdTerminal = 0;
	private Integer IdBanca = 0;
	private Integer IdNomina = 0;
	
	/**
	 * Public, unlike every other field, so any code can read or assign Credencial directly and
	 * bypass getCredencial and setCredencial.
	 */
	public String   Credencial = "";


}
