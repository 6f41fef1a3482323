package mitarex.negocio.com;

/**
 * Top-up package offered for a phone number. An unmatched lookup returns a new one, which prints
 * as an empty description with amount 0.
 */
public class RecargaPaquetico {
	private String Id = "";
	private String Descripcion = "";
	private Double Monto = 0.0;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	public Double getMonto() {
		return Monto;
	}

	public void setMonto(Double monto) {
		Monto = monto;
	}
}
