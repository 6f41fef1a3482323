/*
 * Describes an expense type with an id, a description, a Double amount and the
 * IndPermitirGastoCero flag, which default to 0, empty, 0.0 and false.
 */
package mitarex.negocio.com;

public class TipoGastoResult {

	/**
	 * The accessors are named IdTipoGasto but read and write the field IdGasto.
	 */
	public int getIdTipoGasto() {
		return IdGasto;
	}

	public void setIdTipoGasto(int idTipoGasto) {
		IdGasto = idTipoGasto;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	private int IdGasto = 0;

	private String Descripcion = "";

	private Double Monto = 0.0;

	public Boolean getIndPermitirGastoCero() {
		return IndPermitirGastoCero;
	}

	public void setIndPermitirGastoCero(Boolean indPermitirGastoCero) {
		IndPermitirGastoCero = indPermitirGastoCero;
	}

	private Boolean IndPermitirGastoCero = false;

	public final Double getMonto() {
		return Monto;
	}

	public final void setMonto(Double monto) {
		Monto = monto;
	}
}
