/*
 * Carries the string fields of a job update: terminal id, token, job id, port id, step id and
 * error message. Every field starts as an empty string rather than null. Each field has a plain
 * getter and setter, so the object is filled through setters and read back one field at a time.
 */
package mitarex.jobmanager;

public class JobUpdateRequestHelper {
	private String terminal_id = "";
	private String token = "";
	private String job_id = "";
	private String port_id = "";

	public String getPort_id() {
		return port_id;
	}

	public void setPort_id(String port_id) {
		this.port_id = port_id;
	}

	private String step_id = "";
	private String error_msg = "";

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTerminal_id() {
		return terminal_id;
	}

	public void setTerminal_id(String terminal_id) {
		this.terminal_id = terminal_id;
	}

	public String getJob_id() {
		return job_id;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public String getError_msg() {
		return error_msg;
	}

	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}
}
