/*
 * Exercises the background work of the JSON-service sale window while it runs: goals panel, info
 * poll with its pending-message alert, inactivity lock, JobManager steps and the USB scanner
 * check. start sets an update interval of 1, an inactivity count of 30 and scanner type 5, adds
 * one open 1250.0 ticket sold today by cajero before the window opens, and loads the inactivity
 * text. Tests that wait for the window's timers poll with await. stop disposes every window and
 * deletes version.txt and the USB file.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.Requests.TerminalRequest;
import mitarex.Requests.helper.InformacionInactividad;
import mitarex.jobmanager.JobManager;
import standin.BackEnd;
import tools.PrinterHelper;
import tools.Tools;

/**
 * The background jobs of a sale window (FrmPuntoVenta on the JSON service) against the stand-in:
 * goals panel, info poll with its message alert, inactivity lock, job manager, scanner watch.
 */
class TrabajosFondoTest {

	private static FrmPuntoVenta pv;
	/**
	 * A device line is written here before each scanner check; the file is deleted in stop.
	 */
	private static final Path USB = Paths.get("target/standin-usb.txt");

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.UseServiceApi=true", "conf.TiempoUpdate=1", "conf.CntTiempoInactividad=30", "conf.IdTipoEscaner=5");
		String hoy = BackEnd.ahora().toLocalDate().toString();
		// Added before the window opens, so the goals panel counts it: 1250 against the day goal
		// of 5000 is 25%, and against 120000 about 1%.
		BackEnd.list("tickets").add(JsonParser.parseString("{\"IdTicket\":1,\"Serial\":\"A-1\",\"BancaId\":1,\"TerminalId\":1,\"Usuario\":\"cajero\","
				+ "\"Fecha\":\"" + hoy + "T10:00:00\",\"Estado\":\"V\",\"Tipo\":\"Normal\",\"Total\":1250.0,\"MontoPagado\":0,\"Jugadas\":[]}"));
		pv = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
		// What the login adds on the JSON service: the text of the inactivity lock.
		Tools.InformacionInactividad = new TerminalRequest().BuscarInformacionInactividad();
	}

	@AfterAll
	static void stop() throws Exception {
		for (Window w : Window.getWindows()) {
			Ui.later(w::dispose);
		}
		Files.deleteIfExists(Paths.get("target/version.txt"));
		Files.deleteIfExists(USB);
		StandIn.stop();
	}

	@Test
	void goalsPanelShowsTheDayAndMonthGoalsAgainstTheSales() throws Exception {
		String metas = Ui.<JTextPane>get(pv, "txtPanelMetaLogo").getText();
		assertTrue(metas.matches("(?s).*MI META +5000 +120000.*LOGRO +1250 +1250.*% +25% +1%.*"), metas);
	}

	@Test
	void infoPollShowsTheLotteryDateAndAlertsOfPendingMessages() throws Exception {
		BackEnd.ajustes.setProperty("hora", "12:30");
		JsonObject m = JsonParser.parseString("{\"IdRecord\":2,\"BancaId\":1,\"Asunto\":\"Premios\",\"Mensaje\":\"Pase a cobrar\","
				+ "\"Respuesta\":\"\",\"esRespuesta\":false,\"FechaStr\":\"01-01-2025 09:00:00 AM\",\"Pendiente\":true}").getAsJsonObject();
		BackEnd.list("mensajes").add(m);
		JLabel alerta = Ui.get(pv, "lblCantidadMensajes");
		// The poll finds the message without any click; await allows it up to 30 s.
		await(() -> alerta.getText().equals("Tiene 1 Mensaje(s) Pendiente(s) de Leer"));
		assertEquals(BackEnd.fecha(BackEnd.ahora()), Ui.<JTextField>get(FrmPuntoVenta.class, "txtFechaLoteria").getText());
		// The alert opens the pending message itself for the reply.
		await(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && f != FrmPuntoVenta.frmPuntoDeVenta && Ui.text((JFrame) f).contains("Pase a cobrar")) {
					return true;
				}
			}
			return false;
		});
		// Marking the message read in the backend turns the label back to ---.
		m.addProperty("Pendiente", false);
		await(() -> alerta.getText().equals("---"));
	}

	@Test
	void inactivityLocksTheWindowUntilTheMessageIsAcknowledged() throws Exception {
		// 30 × 60 = 1800 s, the 30 minutes set by conf.CntTiempoInactividad in start.
		Tools.TiempoInactividadSegundos = 30 * 60;
		Dialog d = Ui.awaitDialog();
		assertTrue(Ui.text(d).contains("30 minutos de inactividad"), Ui.text(d));
		// The lock adds a record to inactividades. It stays not Liberada until Ok is pressed, and
		// the release resets the counter to 0.
		JsonObject registro = ultimaInactividad();
		assertFalse(registro.get("Liberada").getAsBoolean());
		Ui.click(Ui.button(d, "Ok"));
		await(() -> registro.get("Liberada").getAsBoolean());
		assertEquals(0, Tools.TiempoInactividadSegundos);
	}

	@Test
	void inactivityWithoutAMessageAsksForTheShownCodeUntilItIsTyped() throws Exception {
		InformacionInactividad mensaje = Tools.InformacionInactividad;
		Tools.InformacionInactividad = null;
		try {
			Tools.TiempoInactividadSegundos = 30 * 60;
			Dialog d = Ui.awaitDialog();
			// Without the lock text, the dialog title ends in ": " and a 4-digit code. The greedy
			// regex keeps what follows the last ": ".
			String codigo = d.getTitle().replaceAll(".*: ", "");
			assertTrue(codigo.matches("\\d{4}"), d.getTitle());
			// A wrong code reopens the dialog with the same code: 1001 is typed when the code is
			// 1000, and 1000 otherwise.
			teclear(d, codigo.equals("1000") ? "1001" : "1000");
			d = Ui.awaitDialog();
			assertTrue(d.getTitle().endsWith(": " + codigo), d.getTitle());
			JsonObject registro = ultimaInactividad();
			assertFalse(registro.get("Liberada").getAsBoolean());
			teclear(d, codigo);
			await(() -> registro.get("Liberada").getAsBoolean());
			assertEquals(0, Tools.TiempoInactividadSegundos);
		} finally {
			// Restored so later tests get the inactivity text again.
			Tools.InformacionInactividad = mensaje;
		}
	}

	@Test
	void jobManagerRunsThePendingStepsAndReportsThem() throws Exception {
		// Runs the job J-1, already pending in the backend. Its two steps write the release notes
		// and set version.txt to 1.0.1.
		JobManager.ProcessSteps();
		assertEquals("Versión 1.0.1: nuevas loterías de la tarde.", Files.readString(Paths.get("target/trabajos/novedades-1.0.1.txt")));
		assertEquals("1.0.1", Files.readString(Paths.get("target/version.txt")));
		assertEquals("[\"Hecho\",\"Hecho\"]", estados("J-1"));

		// A failed step is reported with its error; the steps after it are not run.
		BackEnd.list("trabajos").add(JsonParser.parseString("{\"job_id\":\"J-2\",\"TerminalId\":1,\"version\":\"1.0.2\",\"steps\":["
				+ "{\"step_id\":\"1\",\"type\":\"MOVE\",\"source\":\"target/trabajos/no-existe.txt\",\"destination\":\"target/trabajos/x.txt\",\"Estado\":\"Pendiente\"},"
				+ "{\"step_id\":\"2\",\"type\":\"DOWNLOAD\",\"source\":\"/archivos/novedades.txt\",\"destination\":\"target/trabajos/y.txt\",\"Estado\":\"Pendiente\"}]}"));
		JobManager.ProcessSteps();
		assertEquals("[\"Error\",\"Pendiente\"]", estados("J-2"));
		// The job's record in the backend carries the error, which names the missing source.
		// version.txt keeps 1.0.1 because the job did not finish.
		assertTrue(BackEnd.find("trabajos", "job_id", "J-2").toString().contains("no-existe.txt"));
		assertFalse(Files.exists(Paths.get("target/trabajos/y.txt")));
		assertEquals("1.0.1", Files.readString(Paths.get("target/version.txt")));

		// So is a command that ends with an error status.
		BackEnd.list("trabajos").add(JsonParser.parseString("{\"job_id\":\"J-3\",\"TerminalId\":1,\"version\":\"1.0.3\",\"steps\":["
				+ "{\"step_id\":\"1\",\"type\":\"EXECUTE\",\"source\":\"cat target/trabajos/no-existe.txt > target/trabajos/z.txt\",\"Estado\":\"Pendiente\"},"
				+ "{\"step_id\":\"2\",\"type\":\"MOVE\",\"source\":\"target/trabajos/z.txt\",\"destination\":\"target/trabajos/z-1.0.3.txt\",\"Estado\":\"Pendiente\"}]}"));
		JobManager.ProcessSteps();
		// The shell command fails on the missing file, so step 1 is Error, step 2 stays Pendiente
		// and the version is unchanged.
		assertEquals("[\"Error\",\"Pendiente\"]", estados("J-3"));
		assertEquals("1.0.1", Files.readString(Paths.get("target/version.txt")));
	}

	@Test
	void scannerWatchFollowsTheConfiguredScannerOnTheUsbBus() throws Exception {
		// Loads the known scanner list before either check, which is matched against the
		// configured type 5.
		Tools.Scanners = TerminalRequest.BuscarOSScannerList();
		Files.writeString(USB, "1fc9:2016 CALRAVEX WiTek\n");
		PrinterHelper.ValidarScannerConnected();
		assertTrue(Tools.ScannerConectado);
		// Another make's scanner (Custom, 0dd4) is not the one configured (type 5).
		Files.writeString(USB, "0dd4:0205 Custom TG2480\n");
		PrinterHelper.ValidarScannerConnected();
		assertFalse(Tools.ScannerConectado);
	}

	private static JsonObject ultimaInactividad() {
		// The last record of the backend's inactividades list, the one the lock just created. The
		// list must not be empty.
		return BackEnd.list("inactividades").get(BackEnd.list("inactividades").size() - 1).getAsJsonObject();
	}

	/** Types the code on the on-screen keypad of the dialog and presses Enter. */
	private static void teclear(Dialog d, String codigo) throws Exception {
		for (char c : codigo.toCharArray()) {
			// Each digit is pressed on the keypad button labelled with that digit.
			Ui.click(Ui.button(d, String.valueOf(c)));
		}
		Ui.click(Ui.button(d, "Enter"));
		Ui.settle();
	}

	private static String estados(String job) {
		StringBuilder b = new StringBuilder();
		// Each step's Estado is appended as its JSON text, quotes included, for example
		// ["Hecho","Hecho"].
		BackEnd.find("trabajos", "job_id", job).getAsJsonArray("steps").forEach(s -> b.append(b.length() == 0 ? "[" : ",")
				.append(s.getAsJsonObject().get("Estado")));
		return b.append("]").toString();
	}

	private static void await(BooleanSupplier condition) throws Exception {
		// Polls up to 600 times at 50 ms, 30 s in all, then checks once more, so a condition met
		// during the last sleep still passes.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		if (!condition.getAsBoolean()) {
			fail("not reached in 30 s");
		}
	}
}
