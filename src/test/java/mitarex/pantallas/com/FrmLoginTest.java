/*
 * Drives one shared FrmLogin, built and shown on the Swing event thread in start and stored in
 * FrmLogin.login, through its logins, language choice, sale window exits, shutdown, restart and
 * licence window. Because every test reuses that window, each one must leave it visible and usable
 * for the next. Nothing here blocks on the window: dialog, keypad, until and the log loops poll
 * with short sleeps. logSince checks the command log against a line count taken before an action,
 * so only the commands that action caused are compared.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;

/** The login window's jobs against the stand-in, which always refuses the licence. */
class FrmLoginTest {

	/** The commands the OS stand-ins ran (surefire sets STANDIN_LOG to it). */
	static final Path LOG = Paths.get("target/standin-commands.log");
	/**
	 * Windows open before the tests, so stop disposes only the ones this class opened.
	 */
	static List<Window> before;
	static FrmLogin w;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0");
		// Removed before and after the tests so each run starts and ends without that file on
		// disk.
		Files.deleteIfExists(Paths.get("target/serviceconf.dat"));
		before = Arrays.asList(Window.getWindows());
		// invokeAndWait returns only once the window is built and shown, so no test can run before
		// it exists.
		SwingUtilities.invokeAndWait(() -> {
			FrmLogin.login = w = new FrmLogin();
			w.frame.setVisible(true);
		});
	}

	@AfterAll
	static void stop() throws Exception {
		Files.deleteIfExists(Paths.get("target/serviceconf.dat"));
		// Disposes every window not in before, such as the dialogs, sale windows and licence
		// windows the tests left open.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(x -> !before.contains(x)).forEach(Window::dispose));
		StandIn.stop();
	}

	@Test
	void anEmptyUserAndAWrongPasswordAreRefused() throws Exception {
		// Each login call waits for its "Mensaje" dialog and closes it, so the two attempts run
		// one after the other.
		assertEquals("Debe capturar el nombre del usuario", login("", "1234"));
		assertEquals("Usuario o contraseña incorrectos", login("cajero", "9999"));
		assertTrue(w.frame.isVisible());
	}

	@Test
	void rightPasswordFromTheKeyboardIsRefusedByTheLicenceCheckAndTheSessionCleared() throws Exception {
		// A non-empty user set beforehand shows that the refused licence resets Tools.Usuario to
		// "".
		tools.Tools.Usuario = "previo";
		// This click leads to two keypad dialogs, the user's and then the password's, which are
		// answered in that order.
		Ui.click(Ui.get(w, "button"));
		keypad("Digite el Usuario", "cajero");
		keypad("Digite el Password", "1234");
		String message = Ui.closeDialog();
		// The refusal must also name the terminal that tools.Tools.terminal() returns.
		assertTrue(message.contains("no licenciada") && message.contains(tools.Tools.terminal()), message);
		assertEquals("", tools.Tools.Usuario);
		assertEquals(null, tools.Tools.config);
		assertTrue(w.frame.isVisible());
	}

	@Test
	void languageChoiceIsShownWhenTheDrawScreenSettingsAskForIt() throws Exception {
		assertFalse(((JLabel) Ui.get(w, "lblLanguage")).isVisible());
		// The language panel is checked on a FrmLogin built after this download, because the
		// shared window was built before it.
		mitarex.screen.business.Tools.Descargar("PANT01", "3000");
		FrmLogin[] other = new FrmLogin[1];
		SwingUtilities.invokeAndWait(() -> other[0] = new FrmLogin());
		assertTrue(((JPanel) Ui.get(other[0], "jLanguagePanel")).isVisible());
		JCheckBox[] flags = Ui.get(other[0], "arrRBLanguage");
		assertEquals("ES", flags[0].getName());
		assertEquals("EN", flags[1].getName());
		// EN starts selected; clicking ES selects it and clears EN, so the boxes behave as a
		// single choice.
		assertEquals("EN", language(other[0]));
		SwingUtilities.invokeAndWait(flags[0]::doClick);
		assertEquals("ES", language(other[0]));
		assertFalse(flags[1].isSelected());
	}

	@Test
	void theEmployeeCodeOfTheSaleWindowIsCheckedByTheBackEnd() throws Exception {
		JButton person = Ui.get(StandIn.openSaleWindow("cajero"), "cmdValidarEmpleado");
		Ui.click(person);
		keypad("Capture el código del empleado ", "5555");
		assertTrue(Ui.closeDialog().contains("El código de empleado 5555 no es válido"));
		// Polled with until because the id is set after the dialog closes, not on the test thread.
		until(() -> "0".equals(tools.Tools.EmpleadoId));
		Ui.click(person);
		keypad("Capture el código del empleado ", "7788");
		Dialog confirm = Ui.awaitDialog();
		assertTrue(Ui.text(confirm).contains("Es usted el empleado : Luis Rodríguez ?"));
		Ui.click(Ui.button(confirm, "SI"));
		// Answering SI stores id 21 and turns the button green (0, 204, 51).
		until(() -> "21".equals(tools.Tools.EmpleadoId));
		assertEquals(new Color(0, 204, 51), person.getBackground());
		// Cleared so later tests start with no employee set.
		tools.Tools.EmpleadoId = "";
	}

	@Test
	void salirAndEscapeLeaveTheSaleWindowForTheLoginWindow() throws Exception {
		// Pass 0 leaves with the Salir (ESC) button, and pass 1 sends an Escape key event straight
		// to asignarEvento.
		for (int i = 0; i < 2; i++) {
			FrmPuntoVenta pv = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
			SwingUtilities.invokeAndWait(() -> {
				// Hiding the login window and filling its password lets the checks see the exit
				// show it again and empty the field.
				w.frame.setVisible(false);
				w.txtPassword.setText("1234");
			});
			if (i == 0) {
				Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta, "Salir (ESC)"));
			} else {
				Ui.later(() -> pv.asignarEvento(new KeyEvent(w.frame, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
			}
			Ui.settle();
			assertFalse(FrmPuntoVenta.frmPuntoDeVenta.isVisible());
			assertTrue(w.frame.isVisible());
			assertEquals("", w.txtPassword.getText());
		}
	}

	@Test
	void apagarShutsDownOrRebootsAfterItsQuestion() throws Exception {
		for (String answer : new String[] { "No", "SI", "Reiniciar" }) {
			// Log lines counted before the click, so only the commands this answer caused are
			// compared.
			long lines = Files.exists(LOG) ? Files.readAllLines(LOG).size() : 0;
			Ui.click(Ui.button(w.frame, "Apagar"));
			Dialog d = Ui.awaitDialog();
			assertEquals("Esta seguro que desea apagar la terminal?", d.getTitle());
			Ui.click(Ui.button(d, answer));
			Ui.settle();
			// No runs nothing, SI runs "shutdown -h now", and Reiniciar runs "reboot " with its
			// trailing space.
			String ran = answer.equals("No") ? "" : answer.equals("SI") ? "shutdown -h now" : "reboot ";
			for (int i = 0; i < 50 && !ran.isEmpty() && !logSince(lines).contains(ran); i++) {
				Thread.sleep(100);
			}
			assertEquals(ran.isEmpty() ? List.of() : List.of(ran), logSince(lines));
		}
	}

	@Test
	void aClickOnTheLogoStartsTheProgramAgainBeforeEnding() throws Exception {
		// A java of its own that only writes down its arguments, and an exit that does not end the tests.
		File home = Files.createDirectories(Paths.get("target/restart/bin").toAbsolutePath()).getParent().toFile();
		// The script writes all its arguments on one line to bin/java.args, and java.home is
		// pointed at target/restart so a restart run from java.home finds it.
		Path java = home.toPath().resolve("bin/java");
		Files.writeString(java, "#!/bin/sh\nprintf '%s\\n' \"$*\" > \"$0.args\"\n");
		java.toFile().setExecutable(true);
		Files.deleteIfExists(Paths.get(java + ".args"));
		String javaHome = System.getProperty("java.home");
		// One-element array so the anonymous class can record the exit status.
		int[] exit = { -1 };
		System.setProperty("java.home", home.getPath());
		// Permits everything but turns System.exit into a SecurityException after recording its
		// status, so the test JVM keeps running.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			JLabel logo = Ui.get(w, "lblNewLabel_1");
			// A single synthetic click at (5, 5), dispatched on the event thread.
			SwingUtilities.invokeAndWait(() -> logo.dispatchEvent(new MouseEvent(logo, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
		} finally {
			// Restored in finally so later tests see the real java.home and a working exit.
			System.setSecurityManager(null);
			System.setProperty("java.home", javaHome);
		}
		assertEquals(0, exit[0]);
		// The restarted process can write its file after the click returns, so this polls for up
		// to 5 s.
		for (int i = 0; i < 50 && !Files.exists(Paths.get(java + ".args")); i++) {
			Thread.sleep(100);
		}
		// $* joins the arguments with spaces and printf adds the newline, so the whole expected
		// command line is one string.
		assertEquals("--add-exports java.xml.crypto/com.sun.org.apache.xml.internal.security.utils=ALL-UNNAMED -cp "
				+ System.getProperty("java.class.path") + " mitarex.pantallas.com.FrmLogin\n", Files.readString(Paths.get(java + ".args")));
	}

	@Test
	void licenciarShowsTheTerminalCodeAndAyudaCallsRemoteSupportWithTheKeyReversed() throws Exception {
		long lines = Files.exists(LOG) ? Files.readAllLines(LOG).size() : 0;
		Ui.click(Ui.button(w.frame, "Licenciar"));
		Ui.settle();
		JFrame licencia = licenciar();
		// The title line comes first, then the terminal code on a line of its own.
		assertTrue(Ui.text(licencia).startsWith("Registro de Licencia\n" + tools.Tools.terminal() + "\n"));
		SwingUtilities.invokeAndWait(() -> Ui.all(licencia, JTextField.class).get(0).setText("AB-12-CD"));
		Ui.click(Ui.button(licencia, "Ayuda"));
		for (int i = 0; i < 50 && logSince(lines).isEmpty(); i++) {
			Thread.sleep(100);
		}
		// "AB-12-CD" without dashes is AB12CD, and reversed it is DC21BA, the argument anydesk
		// must receive.
		assertEquals(List.of("anydesk DC21BA"), logSince(lines));
	}

	/** The licence window shown last. */
	static JFrame licenciar() {
		// The loop keeps the last match in Window.getWindows order.
		JFrame found = null;
		for (Window x : Window.getWindows()) {
			if (x instanceof JFrame && x.isVisible() && Ui.text((JFrame) x).startsWith("Registro de Licencia")) {
				found = (JFrame) x;
			}
		}
		// fail throws, and its generic return type lets it sit in the conditional.
		return found != null ? found : fail("no licence window");
	}

	/** Types user and password, presses Login, and returns the text of the message it shows. */
	private static String login(String user, String password) throws Exception {
		JTextField txtUsuario = Ui.get(w, "txtUsuario");
		JButton btnLogin = Ui.get(w, "btnLogin");
		// Queued without waiting, so the test thread is free to wait for the dialog that the click
		// opens.
		Ui.later(() -> {
			txtUsuario.setText(user);
			w.txtPassword.setText(password);
			btnLogin.doClick();
		});
		Dialog d = Ui.awaitDialog();
		assertEquals("Mensaje", d.getTitle());
		// The text is read before the dialog is closed.
		String text = Ui.all(d, JTextArea.class).get(0).getText();
		Ui.closeDialog();
		return text;
	}

	/** Waits for the visible dialog of that title. */
	static Dialog dialog(String title) throws Exception {
		// Polls 200 × 50 ms, about 10 s, before failing.
		for (int i = 0; i < 200; i++) {
			for (Window x : Window.getWindows()) {
				if (x.isVisible() && x instanceof Dialog && title.equals(((Dialog) x).getTitle())) {
					return (Dialog) x;
				}
			}
			Thread.sleep(50);
		}
		return fail("no dialog " + title);
	}

	/** Answers the number pad dialog of that title with the text and its Enter key. */
	static void keypad(String title, String text) throws Exception {
		Dialog d = dialog(title);
		// The code is typed into the keypad's txtNumero directly instead of through its digit
		// buttons.
		JPnlKeyboard k = (JPnlKeyboard) Ui.all(d, JPnlKeyboard.class).get(0);
		SwingUtilities.invokeAndWait(() -> k.txtNumero.setText(text));
		Ui.click(Ui.button(d, "Enter"));
		// Waits up to 100 × 20 ms = 2 s for the dialog to close, and does not fail if it stays
		// open.
		for (int i = 0; i < 100 && d.isVisible(); i++) {
			Thread.sleep(20);
		}
	}

	static String language(FrmLogin login) throws Exception {
		// getLanguageSelected is not accessible from here, so it is called through reflection with
		// setAccessible.
		java.lang.reflect.Method m = FrmLogin.class.getDeclaredMethod("getLanguageSelected");
		m.setAccessible(true);
		return (String) m.invoke(login);
	}

	/** Waits up to 5 s for the condition, which must then hold. */
	static void until(java.util.function.BooleanSupplier condition) throws Exception {
		// Polls for up to 100 × 50 ms = 5 s; the assertion evaluates the condition again.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The command lines logged after the first n. */
	static List<String> logSince(long n) throws Exception {
		List<String> all = Files.exists(LOG) ? Files.readAllLines(LOG) : List.of();
		// Clamping n keeps a missing or shorter log from throwing, so it yields an empty list.
		return all.subList((int) Math.min(n, all.size()), all.size());
	}
}
