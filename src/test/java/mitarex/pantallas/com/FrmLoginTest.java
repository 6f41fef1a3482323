package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;

/** Login through the login window against the stand-in, which always refuses the licence. */
class FrmLoginTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
	}

	@AfterAll
	static void stop() throws Exception {
		StandIn.stop();
	}

	@Test
	void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
		FrmLogin w = window();
		assertEquals("Usuario o contraseña incorrectos", login(w, "cajero", "9999"));
		assertTrue(w.frame.isVisible());
	}

	@Test
	void rightPasswordIsRefusedByTheLicenceCheckAndTheSessionCleared() throws Exception {
		FrmLogin w = window();
		tools.Tools.Usuario = "previo";
		String message = login(w, "cajero", "1234");
		assertTrue(message.contains("no licenciada") && message.contains(tools.Tools.terminal()), message);
		assertEquals("", tools.Tools.Usuario);
		assertEquals(null, tools.Tools.config);
		assertTrue(w.frame.isVisible());
	}

	private static FrmLogin window() throws Exception {
		FrmLogin[] w = new FrmLogin[1];
		SwingUtilities.invokeAndWait(() -> {
			w[0] = new FrmLogin();
			w[0].frame.setVisible(true);
		});
		return w[0];
	}

	/** Types user and password, presses Login, and returns the text of the message it shows. */
	private static String login(FrmLogin w, String user, String password) throws Exception {
		java.lang.reflect.Field u = FrmLogin.class.getDeclaredField("txtUsuario");
		java.lang.reflect.Field b = FrmLogin.class.getDeclaredField("btnLogin");
		u.setAccessible(true);
		b.setAccessible(true);
		JTextField txtUsuario = (JTextField) u.get(w);
		JButton btnLogin = (JButton) b.get(w);
		SwingUtilities.invokeLater(() -> {
			txtUsuario.setText(user);
			w.txtPassword.setText(password);
			btnLogin.doClick();
		});
		for (int i = 0; i < 400; i++) {
			for (Window d : Window.getWindows()) {
				if (d instanceof JDialog && d.isVisible() && "Mensaje".equals(((JDialog) d).getTitle())) {
					String text = textOf(d);
					SwingUtilities.invokeLater(() -> d.setVisible(false));
					SwingUtilities.invokeAndWait(() -> { });
					return text;
				}
			}
			Thread.sleep(50);
		}
		return fail("no message shown");
	}

	private static String textOf(Container c) {
		for (Component k : c.getComponents()) {
			String t = k instanceof JTextArea ? ((JTextArea) k).getText() : k instanceof Container ? textOf((Container) k) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}
}
