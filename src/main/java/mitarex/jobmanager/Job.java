/*
 * Holds a list of JobProcess entries; getJobs hands back the stored list itself, and setJobs swaps
 * in a new one.
 */
package mitarex.jobmanager;

import java.util.ArrayList;

public class Job {
	
	private ArrayList<JobProcess> jobs = new ArrayList<JobProcess>();

	public ArrayList<JobProcess> getJobs() {
		return jobs;
	}

	public void setJobs(ArrayList<JobProcess> job_list) {
		this.jobs = job_list;
	}

	
}
