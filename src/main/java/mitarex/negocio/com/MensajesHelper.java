/*
 * Holds one message record: a Long record id, a subject, a body, two date strings, and a reply
 * text with a flag marking it as a reply. All fields are private with final accessors and start at
 * 0L, false or an empty string.
 */
package mitarex.negocio.com;

public class MensajesHelper {
    private String Respuesta ="";

	public final String getRespuesta() {
		return Respuesta;
	}

	public final void setRespuesta(String respuesta) {
		Respuesta = respuesta;
	}

	private Boolean esRespuesta = false;

	public final Boolean getEsRespuesta() {
		return esRespuesta;
	}

	public final void setEsRespuesta(Boolean esRespuesta) {
		this.esRespuesta = esRespuesta;
	}

	public final Long getIdRecord() {
		return IdRecord;
	}

	public final void setIdRecord(Long idRecord) {
		IdRecord = idRecord;
	}

	private Long IdRecord = 0L;

	public final String getAsunto() {
		return Asunto;
	}

	public final void setAsunto(String asunto) {
		Asunto = asunto;
	}

	public final String getMensaje() {
		return Mensaje;
	}

	public final void setMensaje(String mensaje) {
		Mensaje = mensaje;
	}

	/**
	 * Fecha and FechaStr are separate fields set independently, and neither setter updates the
	 * other. Callers that read both must fill both.
	 */
	public final String getFecha() {
		return Fecha;
	}

	public final void setFecha(String fecha) {
		Fecha = fecha;
	}

	private String Asunto ="";
	private String Mensaje ="";
	private String Fecha ="";
	private String FechaStr ="";

	public final String getFechaStr() {
		return FechaStr;
	}

	public final void setFechaStr(String fechaStr) {
		FechaStr = fechaStr;
	}

}
