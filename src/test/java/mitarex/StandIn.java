package mitarex;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import standin.BackEnd;

/**
 * Starts the stand-in for the lottery back end in this JVM on a free port and points the program's
 * settings (target/config.xml) at it; stop() puts the settings back.
 */
public final class StandIn {

	private static final Path CONFIG = Paths.get("target/config.xml");
	private static String saved;

	private StandIn() {
	}

	/** Settings as key=value, replacing those of stubs/backend/standin.properties. */
	public static int start(String... settings) throws Exception {
		Properties p = new Properties();
		p.setProperty("port", "0");
		for (String s : settings) {
			p.setProperty(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
		}
		int port = BackEnd.start(p);
		saved = Files.readString(CONFIG);
		Files.writeString(CONFIG, saved.replaceAll("<URL_WEBSERVICE>[^<]*", "<URL_WEBSERVICE>http://localhost:" + port + "/Service.asmx")
				.replaceAll("<URL_SERVICE_DEFAULT>[^<]*", "<URL_SERVICE_DEFAULT>http://localhost:" + port + "/"));
		return port;
	}

	public static void stop() throws Exception {
		BackEnd.stop();
		if (saved != null) {
			Files.writeString(CONFIG, saved);
			saved = null;
		}
	}
}
