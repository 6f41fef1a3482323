package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import mitarex.Ui;

/** What the operator does with the windows' dialogs: answers, codes, table clicks, the receipts. */
final class Operador {

	private static final Path CONFIG = Paths.get("target/config.xml");

	private Operador() {
	}

	/** Sends the receipts to a fresh file (StandIn.stop puts the settings back). */
	static Path impresora(String nombre) throws Exception {
		Path p = Paths.get("target", nombre).toAbsolutePath();
		Files.deleteIfExists(p);
		Files.writeString(CONFIG, Files.readString(CONFIG).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + p));
		return p;
	}

	/** Waits up to 20 s for a modal dialog that is not one of those given. */
	static Dialog dialogo(Dialog... abiertos) throws Exception {
		List<Dialog> viejos = Arrays.asList(abiertos);
		for (int i = 0; i < 400; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog d && d.isVisible() && d.isModal() && !viejos.contains(d)) {
					return d;
				}
			}
			Thread.sleep(50);
		}
		return fail("no dialog shown");
	}

	/** Whether a modal dialog is showing. */
	static boolean hayDialogo() {
		return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog d && d.isVisible() && d.isModal());
	}

	/** Answers the next dialog with the button of that text; returns what it showed. */
	static String responder(String boton, Dialog... abiertos) throws Exception {
		Dialog d = dialogo(abiertos);
		String texto = Ui.text(d);
		Ui.click(Ui.button(d, boton));
		Ui.settle();
		return texto;
	}

	/** Closes the next dialog (a message); returns what it showed. */
	static String cerrar(Dialog... abiertos) throws Exception {
		Dialog d = dialogo(abiertos);
		String texto = Ui.text(d);
		Ui.later(() -> d.setVisible(false));
		Ui.settle();
		return texto;
	}

	/** Types the text in the first text field of the next dialog and accepts it. */
	static void escribir(String texto, Dialog... abiertos) throws Exception {
		Dialog d = dialogo(abiertos);
		JTextComponent campo = Ui.all(d, JTextComponent.class).stream().filter(JTextComponent::isEditable).findFirst().get();
		Ui.later(() -> {
			campo.setText(texto);
			d.setVisible(false);
		});
		Ui.settle();
	}

	/** Presses the digits and Enter on the number pad of the next dialog. */
	static void teclear(String digitos, Dialog... abiertos) throws Exception {
		Dialog d = dialogo(abiertos);
		for (char c : digitos.toCharArray()) {
			Ui.click(Ui.button(d, String.valueOf(c)));
		}
		Ui.click(Ui.button(d, "Enter"));
		Ui.settle();
	}

	/** Clicks a cell of the table, without waiting (the click may open a modal dialog). */
	static void clic(JTable t, int fila, int columna) {
		Ui.later(() -> {
			Rectangle r = t.getCellRect(fila, columna, true);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
		});
	}

	/** A mouse click on the component (buttons that listen to the mouse rather than to actions). */
	static void raton(Component c) {
		Ui.later(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false)));
	}

	/**
	 * In a product viewer, a key that is no shortcut (on its Salir button) leaves it open and Enter
	 * closes it.
	 */
	static void teclaSinAtajoYEnter(Dialog visor, int tecla, char letra) throws Exception {
		AbstractButton salir = Ui.button(visor, "Salir");
		try {
			SwingUtilities.invokeAndWait(() -> salir.dispatchEvent(new KeyEvent(salir, KeyEvent.KEY_PRESSED, 0, 0, tecla, letra)));
			assertTrue(visor.isVisible());
			SwingUtilities.invokeAndWait(() -> salir.dispatchEvent(new KeyEvent(salir, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
			assertFalse(visor.isVisible());
		} finally {
			Ui.later(() -> visor.setVisible(false));
			Ui.settle();
		}
	}

	/** The first row of the table showing the text in the column, or -1. */
	static int fila(JTable t, int columna, String texto) {
		for (int i = 0; i < t.getRowCount(); i++) {
			if (texto.equals(String.valueOf(t.getValueAt(i, columna)))) {
				return i;
			}
		}
		return -1;
	}

	/** The visible frame of that title. */
	static JFrame ventana(String titulo) throws Exception {
		Ui.settle();
		for (Window w : Window.getWindows()) {
			if (w instanceof JFrame f && f.isVisible() && titulo.equals(f.getTitle())) {
				return f;
			}
		}
		return fail("no window " + titulo);
	}
}
