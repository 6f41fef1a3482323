package mitarex.jobmanager;

/**
 * Asks the job service for this terminal's pending steps. Every field starts as an empty string.
 */
public class JobRequestHelper {
	private String terminal_id = "";
	private String token = "";
	private String port_id = "";
	private String version = "";
	private String processor = "";

	public void setTerminal_id(String terminal_id) {
		this.terminal_id = terminal_id;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPort_id(String port_id) {
		this.port_id = port_id;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setProcessor(String processor) {
		this.processor = processor;
	}
}
