package mitarex.negocio.com;

/**
 * Customer of a service payment, under the key Cliente of SeguroServiciosResult.
 */
public class SeguroServiciosCliente {
	private String nombre = "";
	private String apellidos = "";

	public final String getNombre() {
		return nombre;
	}

	public final String getApellidos() {
		return apellidos;
	}
}
