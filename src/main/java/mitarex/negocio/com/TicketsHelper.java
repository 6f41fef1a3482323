/*
 * Describes one ticket row: a date, number, code, status, a Double value, and the draw's id,
 * number and date, with the draw id kept as a String. Every field starts at an empty string or
 * 0.0, and the accessors only copy values.
 */
package mitarex.negocio.com;

public class TicketsHelper {


	public final String getFecha() {
		return fecha;
	}

	public final void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public final String getNumero() {
		return Numero;
	}

	public final void setNumero(String numero) {
		Numero = numero;
	}

	public final Double getValor() {
		return Valor;
	}

	public final void setValor(Double valor) {
		Valor = valor;
	}

	public final String getEstatus() {
		return Estatus;
	}

	public final void setEstatus(String estatus) {
		Estatus = estatus;
	}

	public final String getSorteoId() {
		return SorteoId;
	}

	public final void setSorteoId(String sorteoId) {
		SorteoId = sorteoId;
	}

	public final String getSorteoNumero() {
		return SorteoNumero;
	}

	public final void setSorteoNumero(String sorteoNumero) {
		SorteoNumero = sorteoNumero;
	}

	public final String getSorteoFecha() {
		return SorteoFecha;
	}

	public final void setSorteoFecha(String sorteoFecha) {
		SorteoFecha = sorteoFecha;
	}

	private String SorteoNumero= "";
	private String SorteoFecha="";

	
	public final String getCodigo() {
		return Codigo;
	}

	public final void setCodigo(String codigo) {
		Codigo = codigo;
	}

	/**
	 * The only numeric field; it is boxed, so setValor(null) makes getValor return null despite
	 * the 0.0 default.
	 */
	private Double Valor =0.0;
	private String Estatus ="";
	private String fecha = "";
	private String Numero = "";
	private String Codigo = "";
	private String SorteoId="";
	
}
