package tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Runs the commands of the terminal's operating system. Commands are called by name, so they are
 * looked up on the PATH.
 */
public class OSCommandHelper {

	/**
	 * Runs a command given as one line (split on blanks) and returns the lines of its standard
	 * output, in order, once it has ended.
	 */
	public static ArrayList<String> getExecutionLinuxResult(String command) throws Exception {
		return getExecutionLinuxResult(command.trim().split("\\s+"));
	}

	/**
	 * Runs a command given as its program and arguments and returns the lines of its standard
	 * output, in order, once it has ended. Its error output is not read into the result.
	 */
	public static ArrayList<String> getExecutionLinuxResult(String[] command) throws Exception {
		ArrayList<String> result = new ArrayList<String>();
		Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				result.add(line);
			}
		}
		process.waitFor();
		return result;
	}

	public static void shutdownV2() throws IOException {
		Runtime.getRuntime().exec(new String[] {"shutdown", "-h", "now"});
	}

	public static void rebootV2() throws IOException {
		Runtime.getRuntime().exec(new String[] {"reboot"});
	}

	/**
	 * Opens the printer settings tool of the desktop (CUPS printers).
	 */
	public static void openPrinterConfig() throws IOException {
		Runtime.getRuntime().exec(new String[] {"system-config-printer"});
	}

	/**
	 * Starts the remote-assistance client connecting to the given code. The client is taken to be
	 * AnyDesk, whose addresses are numbers like the code typed on the number pad. A failure to
	 * start it is only printed, like the other launchers of the program.
	 */
	public static void openRemoteControl(String code) {
		try {
			Runtime.getRuntime().exec(new String[] {"anydesk", code});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
