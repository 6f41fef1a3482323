package mitarex.jobmanager;

/**
 * Reply of the job service: the pending steps (job_list) and the program version they lead to.
 */
public class JobList {
	private Job job_list = new Job();
	private String version = "";

	public Job getJob_list() {
		return job_list;
	}

	public String getVersion() {
		return version;
	}
}
