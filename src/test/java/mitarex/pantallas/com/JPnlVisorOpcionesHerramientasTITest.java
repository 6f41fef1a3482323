package mitarex.pantallas.com;

import static mitarex.pantallas.com.FrmLoginTest.LOG;
import static mitarex.pantallas.com.FrmLoginTest.dialog;
import static mitarex.pantallas.com.FrmLoginTest.logSince;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Dialog;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;
import standin.BackEnd;

/** The IT tools panel of the login window ("Conf") and what it opens, with the OS stand-ins. */
class JPnlVisorOpcionesHerramientasTITest {

	/**
	 * Absolute, because the same path is written into config.xml and later expected verbatim in
	 * the printer dialog's text.
	 */
	static final Path PRINTER = Paths.get("target/it-printer.txt").toAbsolutePath();
	static final Path CONFIG = Paths.get("target/config.xml");
	static final Path USB = Paths.get("target/standin-usb.txt");
	static List<Window> before;
	static FrmLogin w;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00");
		// Replaces each PRINTER element's text up to the next tag, so every receipt the window
		// prints lands in the PRINTER file.
		Files.writeString(CONFIG, Files.readString(CONFIG).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + PRINTER));
		Files.deleteIfExists(PRINTER);
		// With no USB file, the printer dialog shows "---" as the detected device.
		Files.deleteIfExists(USB);
		Files.deleteIfExists(Paths.get("target/standin-network"));
		// Snapshot of the existing windows, so stop() disposes only the ones these tests created.
		before = Arrays.asList(Window.getWindows());
		SwingUtilities.invokeAndWait(() -> {
			FrmLogin.login = w = new FrmLogin();
			w.frame.setVisible(true);
		});
	}

	@AfterEach
	void closeTools() throws Exception {
		// Every visible dialog is hidden, in reverse of getWindows order, so the next test opens
		// its tools from scratch.
		List<Window> all = Arrays.asList(Window.getWindows());
		java.util.Collections.reverse(all);
		for (Window x : all) {
			if (x.isVisible() && x instanceof Dialog) {
				close((Dialog) x);
			}
		}
	}

	static void close(Dialog d) throws Exception {
		// Settling after the hide lets the event queue finish before the next lookup.
		Ui.later(() -> d.setVisible(false));
		Ui.settle();
	}

	@AfterAll
	static void stop() throws Exception {
		Files.deleteIfExists(Paths.get("target", mitarex.screen.business.Constants.InternalConf));
		// Only windows missing from the setup snapshot are disposed.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(x -> !before.contains(x)).forEach(Window::dispose));
		StandIn.stop();
	}

	@Test
	void confOpensTheToolsWithCode2020Only() throws Exception {
		Ui.click(Ui.button(w.frame, "Conf"));
		// A wrong code gives an error box; tools() below then opens the panel with the right code.
		password("1111");
		Dialog m = dialog("Mensaje");
		assertEquals("Codigo de acceso inválido", Ui.all(m, JTextArea.class).get(0).getText());
		close(m);
		assertTrue(Ui.text(tools()).contains("Licencia POS\n" + tools.Tools.terminal() + "\n"));
	}

	@Test
	void confTakesTheAccessCodeFromTheSettings() throws Exception {
		String config = Files.readString(CONFIG);
		// Only the exact 2020 value is swapped; finally writes the saved text back so later tests
		// get 2020 again.
		Files.writeString(CONFIG, config.replace("<CODIGO_ACCESO>2020<", "<CODIGO_ACCESO>7391<"));
		try {
			Ui.click(Ui.button(w.frame, "Conf"));
			password("2020");
			Dialog m = dialog("Mensaje");
			assertEquals("Codigo de acceso inválido", Ui.all(m, JTextArea.class).get(0).getText());
			close(m);
			Ui.click(Ui.button(w.frame, "Conf"));
			password("7391");
			dialog("Herramientas");
		} finally {
			Files.writeString(CONFIG, config);
		}
	}

	@Test
	void networkSettingsGoToNmcliAndADhcpAddressReplacesTheManualOne() throws Exception {
		Ui.click(Ui.button(tools(), "Configurar Red"));
		Dialog red = dialog("Herramienta de Red");
		List<JTextField> f = Ui.all(red, JTextField.class);
		// The fields start with the DHCP-assigned values, the first one read-only until Manual is
		// chosen.
		assertEquals(List.of("10.0.2.15", "10.0.2.2", "10.0.2.3", "24"), f.stream().map(JTextField::getText).toList());
		assertFalse(f.get(0).isEnabled());
		SwingUtilities.invokeAndWait(() -> {
			Ui.button(red, "Manual").doClick();
			f.get(0).setText("");
		});
		// The second button is the one that saves; with an empty address it refuses.
		Ui.click(Ui.all(red, javax.swing.JButton.class).get(1));
		assertEquals("Debe colocar la direccion IP", message());
		SwingUtilities.invokeAndWait(() -> {
			f.get(0).setText("192.168.5.20");
			f.get(1).setText("192.168.5.1");
		});
		// Log size before saving, so logSince sees only the commands this save issued, in any
		// order.
		long lines = Files.readAllLines(LOG).size();
		Ui.click(Ui.all(red, javax.swing.JButton.class).get(1));
		assertEquals("Configuración guardada satisfactoriamente", message());
		assertTrue(logSince(lines).containsAll(List.of("nmcli con mod Mitarex ipv4.addresses 192.168.5.20/24",
				"nmcli con mod Mitarex ipv4.gateway 192.168.5.1", "nmcli con mod Mitarex ipv4.method manual", "nmcli con up Mitarex")));

		Ui.click(Ui.button(tools(), "Configurar Red"));
		Dialog again = dialog("Herramienta de Red");
		// Reopening shows the manual choice and address kept from the last save.
		assertTrue(((JCheckBox) Ui.button(again, "Manual")).isSelected());
		assertEquals("192.168.5.20", Ui.all(again, JTextField.class).get(0).getText());
		SwingUtilities.invokeAndWait(() -> Ui.button(again, "DHCP").doClick());
		lines = Files.readAllLines(LOG).size();
		Ui.click(Ui.all(again, javax.swing.JButton.class).get(1));
		assertEquals("Configuración guardada satisfactoriamente", message());
		assertTrue(logSince(lines).containsAll(List.of("nmcli con mod Mitarex ipv4.method auto", "ip addr del 192.168.5.20/24 dev eth0")));
	}

	@Test
	void printerAndScannerPanelsShowTheConfiguredAndTheDetectedDevice() throws Exception {
		assertTrue(Ui.button(tools(), "Printer Default").isShowing() && Ui.button(tools(), "Escaner Default").isShowing());
		Ui.click(Ui.button(tools(), "Printer Default"));
		Dialog d = dialog("Printer Default");
		assertTrue(Ui.text(d).contains("Printer Default Actual\n" + PRINTER + "\nPrinter Detectado\n---\n"), Ui.text(d));
		close(d);
		// Of the two listed devices, only the receipt printer line is reported as the detected
		// printer.
		Files.writeString(USB, "1fc9:2016 CALRAVEX WiTek\n04b8:0202 Seiko Epson Receipt Printer\n");
		Ui.click(Ui.button(tools(), "Printer Default"));
		d = dialog("Printer Default");
		assertTrue(Ui.text(d).contains("Printer Detectado\nSeiko Epson Receipt Printer\n"), Ui.text(d));
		close(d);
		Files.delete(USB);
		Ui.click(Ui.button(tools(), "Escaner Default"));
		d = dialog("Escaner Default");
		assertTrue(Ui.text(d).contains("Escaner Default Actual\n---\nEscaner Detectado\n---\n"), Ui.text(d));
		close(d);
		long lines = Files.readAllLines(LOG).size();
		Ui.click(Ui.button(tools(), "OS Printers"));
		// The OS tool is launched without waiting, so the log is polled, and a failed read counts
		// as not yet.
		FrmLoginTest.until(() -> {
			try {
				return logSince(lines).contains("system-config-printer ");
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	void testPrintPutsTheTestReceiptInThePrinter() throws Exception {
		Ui.click(Ui.button(tools(), "Prueba Impresión"));
		Dialog d = dialog("Mensaje de Error");
		// The success text comes in a box titled "Mensaje de Error".
		assertEquals("Ticket Reimpreso Satisfactoriamente", Ui.all(d, JTextArea.class).get(0).getText());
		// Read as ISO-8859-1 so every byte of the receipt maps to one character.
		String receipt = new String(Files.readAllBytes(PRINTER), StandardCharsets.ISO_8859_1);
		assertTrue(receipt.contains("Prueba de Impresion\n") && receipt.contains("12345678901234567890123456789012345678901234\nId:I125156A2B211\n"), receipt);
	}

	@Test
	void remoteSupportGetsTheAssistanceCodeReversed() throws Exception {
		long lines = Files.readAllLines(LOG).size();
		Ui.click(Ui.button(tools(), "Soporte Remoto"));
		// Typing 123456789 on the keypad must produce exactly one command carrying the digits
		// reversed.
		FrmLoginTest.keypad("Indique el código de asistencia", "123456789");
		FrmLoginTest.until(() -> {
			try {
				return logSince(lines).equals(List.of("anydesk 987654321"));
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	void inicializarPosSetsUpTheDrawScreenAndReiniciarPantallaAsksForItAgain() throws Exception {
		Ui.click(Ui.button(tools(), "Inicializar POS"));
		Dialog init = dialog("Inicializar");
		List<JTextField> f = Ui.all(init, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			// Fields in order: screen name, number, license.
			f.get(0).setText("PANT01");
			f.get(1).setText("3001");
			f.get(2).setText("AAAA-BBBB");
		});
		Ui.click(Ui.button(init, "Inicializar"));
		assertEquals("Fue inicializado satisfactoriamente", message());
		assertTrue(Ui.text(init).contains("Banca La Suerte"));
		Ui.click(Ui.button(init, "Abrir Pantalla"));
		assertEquals("Licencia no registrada: AAAA-BBBB (pantalla " + tools.Tools.terminal() + ")", message());
		Ui.click(Ui.button(init, "Cerrar"));

		int asked = BackEnd.list("solicitudesPantalla").size();
		Ui.click(Ui.button(tools(), "Reiniciar Pantalla"));
		FrmLoginTest.until(() -> BackEnd.list("solicitudesPantalla").size() == asked + 1);
	}

	/** The tools panel, opened from the login window with the access code when not yet shown. */
	static Dialog tools() throws Exception {
		// Reuses a Herramientas dialog that is still visible instead of asking for the code again.
		for (Window x : Window.getWindows()) {
			if (x.isVisible() && x instanceof Dialog && "Herramientas".equals(((Dialog) x).getTitle())) {
				return (Dialog) x;
			}
		}
		Ui.click(Ui.button(w.frame, "Conf"));
		password("2020");
		return dialog("Herramientas");
	}

	static void password(String code) throws Exception {
		// The title must match exactly, trailing colon and space included.
		Dialog d = dialog("Indique el codigo de acceso: ");
		JPasswordField p = Ui.all(d, JPasswordField.class).get(0);
		SwingUtilities.invokeAndWait(() -> p.setText(code));
		Ui.click(Ui.button(d, "Enter"));
	}

	/** Closes the newest message box and returns its message. */
	static String message() throws Exception {
		// Polls up to 200 times at 50 ms, about ten seconds, for a visible dialog holding a
		// JOptionPane.
		for (int i = 0; i < 200; i++) {
			for (Window x : Window.getWindows()) {
				List<JOptionPane> box = x.isVisible() && x instanceof Dialog ? Ui.all((Dialog) x, JOptionPane.class) : List.of();
				if (!box.isEmpty()) {
					// Hidden through the event queue and settled before reading, so the box is
					// gone when the caller moves on.
					SwingUtilities.invokeLater(() -> x.setVisible(false));
					Ui.settle();
					return box.get(0).getMessage().toString();
				}
			}
			Thread.sleep(50);
		}
		// fail throws, so the generic return value is never used.
		return fail("no message");
	}
}
