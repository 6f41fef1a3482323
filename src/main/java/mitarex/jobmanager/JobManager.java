package mitarex.jobmanager;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;

import mitarex.Requests.JobRequest;

import tools.OSCommandHelper;

/**
 * Runs the steps that the job service has pending for this terminal, in the order given, and
 * reports each one back (an empty error message means done). After a failed step the later steps
 * of the same job are left for a later round.
 */
public class JobManager {

	public static void ProcessSteps() {
		ArrayList<JobProcess> steps;
		try {
			steps = JobRequest.getPendingSteps();
		} catch (Exception ex) {
			// No job service configured or reachable: nothing to do this round.
			return;
		}
		HashSet<String> failedJobs = new HashSet<String>();
		for (JobProcess step : steps) {
			if (failedJobs.contains(step.getJob_id()))
				continue;
			String error = "";
			try {
				if (step.getType() != StepType.REBOOT)
					runStep(step);
			} catch (Exception ex) {
				error = ex.getMessage() == null || ex.getMessage().isEmpty() ? ex.toString() : ex.getMessage();
				failedJobs.add(step.getJob_id());
			}
			try {
				JobRequest.updateStepProcess(step.getJob_id(), step.getStep_id(), error, step.getVersion());
				// The reboot is reported first, since nothing runs after it.
				if (step.getType() == StepType.REBOOT)
					OSCommandHelper.rebootV2();
			} catch (Exception ex) {
				failedJobs.add(step.getJob_id());
			}
		}
	}

	private static void runStep(JobProcess step) throws Exception {
		if (step.getType() == null)
			throw new Exception("Tipo de paso desconocido");
		switch (step.getType()) {
			case DOWNLOAD:
				Path target = Paths.get(step.getDestination());
				if (target.getParent() != null)
					Files.createDirectories(target.getParent());
				try (InputStream in = new URL(step.getSource()).openStream()) {
					Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
				}
				break;
			case MOVE:
				Files.move(Paths.get(step.getSource()), Paths.get(step.getDestination()), StandardCopyOption.REPLACE_EXISTING);
				break;
			case EXECUTE:
				int status = new ProcessBuilder("/bin/sh", "-c", step.getSource()).redirectOutput(ProcessBuilder.Redirect.DISCARD)
						.redirectError(ProcessBuilder.Redirect.DISCARD).start().waitFor();
				if (status != 0)
					throw new Exception("El comando terminó con el código " + status);
				break;
			default:
				break;
		}
	}
}
