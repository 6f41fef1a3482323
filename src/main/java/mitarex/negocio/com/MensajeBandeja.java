package mitarex.negocio.com;

/**
 * Message inbox (bandeja) as listed in the JSON Detalle of the inbox query.
 */
public class MensajeBandeja {
	private Integer Id = 0;
	private String Descripcion = "";

	public Integer getId() {
		return Id;
	}

	public String getDescripcion() {
		return Descripcion;
	}
}
