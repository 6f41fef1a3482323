/*
 * Opens the Screen Sorteos frame from the login window's label and presses its buttons. Each
 * JOptionPane they raise is read through message(), which closes it so the next one can appear.
 * FILES are what initializing writes, and clean deletes them before each test and after the last,
 * so every test starts uninitialized. before holds the windows that existed at start, so stop
 * disposes only those opened here, on the event thread, before the back end stops.
 */
package mitarex.screen.business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.pantallas.com.FrmLogin;
import standin.BackEnd;

/** The draw screen: its set-up from the stand-in and its licence check, which the stand-in always refuses. */
class FrmLaunchScreenTest {

	static final List<Path> FILES = List.of(Paths.get("target", Constants.InternalConf), Paths.get("target/POS.txt"), Paths.get("target/SR.txt"));
	static List<Window> before;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00");
		before = Arrays.asList(Window.getWindows());
	}

	@BeforeEach
	void clean() throws Exception {
		for (Path f : FILES) {
			Files.deleteIfExists(f);
		}
	}

	@AfterAll
	static void stop() throws Exception {
		new FrmLaunchScreenTest().clean();
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(x -> !before.contains(x)).forEach(Window::dispose));
		StandIn.stop();
	}

	@Test
	void inicializarStoresTheSettingsAndAbrirPantallaIsRefusedByTheLicenceCheck() throws Exception {
		JFrame screen = open();
		List<JTextField> fields = Ui.all(screen, JTextField.class);
		// With all three fields empty, Inicializar raises one message per missing field, in this
		// order: validation code, port, licence.
		Ui.click(Ui.button(screen, "Inicializar"));
		assertEquals("Debe indicar el codigo de validación", message());
		assertEquals("Debe indicar el puerto", message());
		assertEquals("Debe indicar la licencia asociada", message());
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText("PANT01");
			fields.get(1).setText("3000");
			// This button fills the third field with tools.Tools.terminal(), as asserted next.
			Ui.button(screen, "Mismo Punto de Venta").doClick();
		});
		assertEquals(tools.Tools.terminal(), fields.get(2).getText());
		Ui.click(Ui.button(screen, "Inicializar"));
		assertEquals("Fue inicializado satisfactoriamente", message());
		// The stored settings now hold the client name the back end gives for PANT01, and the
		// value of the third field as validation code.
		ServiceConf conf = Tools.getServiceConf();
		assertEquals("Banca La Suerte", conf.getClient());
		assertEquals(tools.Tools.terminal(), conf.getCodigoValidacion());
		// POS.txt is written and left empty.
		assertEquals("", Files.readString(FILES.get(1)));
		assertTrue(Ui.text(screen).contains("\nBanca La Suerte\n"));

		Ui.click(Ui.button(screen, "Abrir Pantalla"));
		assertEquals("Licencia no registrada: " + tools.Tools.terminal() + " (pantalla " + tools.Tools.terminal() + ")", message());
	}

	@Test
	void descargarStoresTheSettingsOfAKnownCodeOnly() throws Exception {
		JFrame screen = open();
		List<JTextField> fields = Ui.all(screen, JTextField.class);
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText("PANT99");
			fields.get(1).setText("3000");
		});
		Ui.click(Ui.button(screen, "Descargar"));
		// PANT99 is unknown to the back end, so Descargar reports the 404 and writes no settings
		// file.
		assertEquals("Request Fallido : Codigo de Error : 404", message());
		assertFalse(Files.exists(FILES.get(0)));
		SwingUtilities.invokeAndWait(() -> fields.get(0).setText("PANT01"));
		Ui.click(Ui.button(screen, "Descargar"));
		assertEquals("Fue inicializado satisfactoriamente", message());
		assertEquals("Banca La Suerte", Tools.getServiceConf().getClient());
		// When Descargar runs with the third field never filled, the stored validation code is
		// empty.
		assertEquals("", Tools.getServiceConf().getCodigoValidacion());

		Ui.click(Ui.button(screen, "Licencia"));
		Ui.settle();
		// Licencia must show a window whose text starts with its title, followed by the terminal
		// on the next line.
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(x -> x.isVisible() && Ui.text(x).startsWith("Registro de Licencia\n" + tools.Tools.terminal())));
	}

	@Test
	void theStoredScreenIsAskedForByItselfAfterStartAndRefused() throws Exception {
		// The count is taken first because the request list is shared by every test of the class.
		// With no settings file, ValidarScreenShow sends no request.
		int asked = BackEnd.list("solicitudesPantalla").size();
		FrmLogin.ValidarScreenShow();
		assertEquals(asked, BackEnd.list("solicitudesPantalla").size());

		// Once Tools.Inicializar has stored code PANT01, port 3000 and licence AAAA-BBBB, exactly
		// one request goes out. It carries AppId board, that licence and the terminal as screen
		// code.
		Tools.Inicializar("PANT01", "3000", "AAAA-BBBB");
		FrmLogin.ValidarScreenShow();
		assertEquals(asked + 1, BackEnd.list("solicitudesPantalla").size());
		JsonObject check = BackEnd.list("solicitudesPantalla").get(asked).getAsJsonObject();
		assertEquals("board", check.get("AppId").getAsString());
		assertEquals("AAAA-BBBB", check.get("CodigoValidacion").getAsString());
		assertEquals(tools.Tools.terminal(), check.get("CodigoValidacionScreen").getAsString());
	}

	/** Closes the next message box and returns its message. */
	static String message() throws Exception {
		String text = Ui.all(Ui.awaitDialog(), JOptionPane.class).get(0).getMessage().toString();
		Ui.closeDialog();
		return text;
	}

	/** Opens the draw screen from the login window's "..." label. */
	static JFrame open() throws Exception {
		// A one-slot array lets the lambda run on the event thread hand the frame back.
		FrmLogin[] login = new FrmLogin[1];
		SwingUtilities.invokeAndWait(() -> login[0] = new FrmLogin());
		JLabel dots = Ui.get(login[0], "label");
		SwingUtilities.invokeAndWait(() -> dots.dispatchEvent(new MouseEvent(dots, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		JFrame screen = null;
		// The frame is searched for without waiting, so it must be visible once the click handler
		// has returned. The last match wins, and the result is null when none is found.
		for (Window x : Window.getWindows()) {
			if (x.isVisible() && x instanceof JFrame && "Screen Sorteos".equals(((JFrame) x).getTitle())) {
				screen = (JFrame) x;
			}
		}
		return screen;
	}
}
