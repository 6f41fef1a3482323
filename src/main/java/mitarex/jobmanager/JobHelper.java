/*
 * Holds an array of JobProcess entries, empty at start, behind a getter and setter.
 */
package mitarex.jobmanager;

public class JobHelper {

	public JobProcess[] getJobs() {
		return jobs;
	}

	public void setJobs(JobProcess[] jobs) {
		this.jobs = jobs;
	}

	private JobProcess[] jobs = {};
	
}
