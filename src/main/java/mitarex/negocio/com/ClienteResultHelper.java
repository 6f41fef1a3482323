/*
 * Carries a client id, description, token, error message and error code as one plain result
 * object, with each field starting at zero or an empty string and changed only through its final
 * accessors.
 */
package mitarex.negocio.com;

public class ClienteResultHelper {
	private Integer IdCliente = 0;
	public final Integer getIdCliente() {
		return IdCliente;
	}
	public final void setIdCliente(Integer idCliente) {
		IdCliente = idCliente;
	}
	public final String getDescripcion() {
		return Descripcion;
	}
	public final void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}
	/**
	 * Declared below its accessors, which Java allows because field order inside a class does not
	 * limit method access.
	 */
	private String Descripcion = "";
	private String Token ="";
	public final String getToken() {
		return Token;
	}
	public final void setToken(String token) {
		Token = token;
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
	private String ErrorMessage ="";
	/**
	 * Starts at zero, and nothing here ties a nonzero code to a non-empty message.
	 */
	private Integer ErrorCode = 0;
}
