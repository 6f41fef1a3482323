package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mitarex.Ui;
import standin.BackEnd;

/** What the sale tests share: the receipt printer file, typing, answering the window's questions. */
final class Venta {

	private static final Path PRINTER = Paths.get("target/recibos.txt").toAbsolutePath();

	private Venta() {
	}

	/**
	 * No messages waiting for the banca, so the window's info poll (10 s after it opens) does not
	 * bring up the message list in the middle of a sale.
	 */
	static void sinMensajes() {
		BackEnd.datos.add("mensajes", new JsonArray());
	}

	/** Points the printer of target/config.xml (after StandIn.start) at an empty file. */
	static void printer() throws Exception {
		Files.deleteIfExists(PRINTER);
		Path cfg = Paths.get("target/config.xml");
		Files.writeString(cfg, Files.readString(cfg).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + PRINTER));
	}

	/** What was printed since the last call, and empties the printer file. */
	static String recibo() throws Exception {
		Ui.settle();
		String s = Files.exists(PRINTER) ? Files.readString(PRINTER, StandardCharsets.ISO_8859_1) : "";
		Files.deleteIfExists(PRINTER);
		return s;
	}

	/** Fills the fields of the window and presses the button, on the event thread. */
	static void teclear(Object w, String boton, Object... campoTexto) throws Exception {
		for (int i = 0; i < campoTexto.length; i += 2) {
			JTextComponent c = Ui.get(w, (String) campoTexto[i]);
			String t = (String) campoTexto[i + 1];
			Ui.later(() -> c.setText(t));
		}
		if (boton != null) {
			AbstractButton b = Ui.get(w, boton);
			Ui.click(b);
		}
	}

	/**
	 * The newest question or message shown (a window may itself be a modal dialog), waiting up to
	 * 20 s for one.
	 */
	static Dialog dialogo() throws Exception {
		for (int i = 0; i < 400; i++) {
			Dialog d = null;
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isVisible() && ((Dialog) w).isModal() && esMensaje((Dialog) w)) {
					d = (Dialog) w;
				}
			}
			if (d != null) {
				return d;
			}
			Thread.sleep(50);
		}
		return fail("no message or question shown");
	}

	private static boolean esMensaje(Dialog d) {
		for (Component c : Ui.all(d, Component.class)) {
			if (c instanceof JOptionPane || c.getClass().getSimpleName().startsWith("JPnlMensaje")) {
				return true;
			}
		}
		return false;
	}

	/** Closes the newest message the window shows and returns its text. */
	static String mensaje() throws Exception {
		Dialog d = dialogo();
		String text = Ui.text(d);
		Ui.later(() -> d.setVisible(false));
		Ui.settle();
		return text;
	}

	/** Answers the window's question with the given button (e.g. "Si"). */
	static String responder(String boton) throws Exception {
		Dialog d = dialogo();
		String text = Ui.text(d);
		Ui.later(() -> Ui.button(d, boton).doClick());
		Ui.settle();
		if (!text.contains(boton)) {
			fail("no " + boton + " in: " + text);
		}
		return text;
	}

	/** Answers the window's question with its first button (the yes of an icon-only button). */
	static String aceptar() throws Exception {
		Dialog d = dialogo();
		String text = Ui.text(d);
		Ui.later(() -> Ui.all(d, AbstractButton.class).get(0).doClick());
		Ui.settle();
		return text;
	}

	/** Types the text into the input dialog the window shows and presses its first button (OK). */
	static String entrada(String texto) throws Exception {
		Dialog d = dialogo();
		String text = Ui.text(d);
		Ui.later(() -> {
			Ui.all(d, JTextField.class).get(0).setText(texto);
			Ui.all(d, AbstractButton.class).get(0).doClick();
		});
		Ui.settle();
		return text;
	}

	/** The visible window with the given title. */
	static Window ventana(String titulo) throws Exception {
		for (int i = 0; i < 400; i++) {
			for (Window w : Window.getWindows()) {
				if (w.isVisible() && (w instanceof Frame && titulo.equals(((Frame) w).getTitle())
						|| w instanceof Dialog && titulo.equals(((Dialog) w).getTitle()))) {
					return w;
				}
			}
			Thread.sleep(50);
		}
		return fail("no window " + titulo);
	}

	/** Closes the window with the given title, as its close box does. */
	static void cerrar(String titulo) throws Exception {
		Window w = ventana(titulo);
		Ui.later(() -> w.setVisible(false));
		Ui.settle();
	}

	/** Waits until the window has closed itself. */
	static void cerrada(Window w) throws Exception {
		for (int i = 0; i < 400 && w.isDisplayable(); i++) {
			Thread.sleep(50);
		}
	}

	/** Fills the text fields of a window, in the order they were added, and presses a button. */
	static void llenar(Window w, String boton, String... textos) throws Exception {
		Ui.later(() -> {
			List<JTextField> campos = Ui.all(w, JTextField.class);
			for (int i = 0; i < textos.length; i++) {
				campos.get(i).setText(textos[i]);
			}
			Ui.button(w, boton).doClick();
		});
		Ui.settle();
	}

	/** Presses the button and returns the text of the HTML viewer it opens, blanks folded to one space. */
	static String visorHTML(AbstractButton boton) throws Exception {
		FrmVisorHTML.frame = null;
		Ui.click(boton);
		Ui.settle();
		Ui.settle();
		Document d = Ui.all(FrmVisorHTML.frame, JEditorPane.class).get(0).getDocument();
		return d.getText(0, d.getLength()).replaceAll("[\\s\\u00a0]+", " ");
	}

	/** The tickets the stand-in has kept. */
	static JsonArray tickets() {
		return BackEnd.list("tickets");
	}

	static JsonObject ultimo() {
		JsonArray t = tickets();
		return t.get(t.size() - 1).getAsJsonObject();
	}
}
