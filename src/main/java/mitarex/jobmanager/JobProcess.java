package mitarex.jobmanager;

/**
 * One pending step of a job. What source and destination hold depends on the type:
 * DOWNLOAD fetches the URL source into the file destination, MOVE moves the file source to
 * destination, EXECUTE runs the command line source, REBOOT restarts the terminal.
 */
public class JobProcess {
	private String job_id = "";
	private String step_id = "";
	private StepType type;
	private String source = "";
	private String destination = "";
	private String version = "";

	public String getJob_id() {
		return job_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public StepType getType() {
		return type;
	}

	public String getSource() {
		return source;
	}

	public String getDestination() {
		return destination;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
