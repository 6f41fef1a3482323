package mitarex;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Drives the program's windows from a test: private fields, clicks, and the modal dialogs they open. */
public final class Ui {

	private Ui() {
	}

	/** The value of a (private) field of the object, or of the class when o is a Class. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) throws Exception {
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(o instanceof Class ? null : o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Runs r on the event thread without waiting (a handler may open a modal dialog). */
	public static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** Waits until the event thread has handled what is queued so far. */
	public static void settle() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Clicks the button on the event thread without waiting. */
	public static void click(AbstractButton b) {
		later(b::doClick);
	}

	/** Waits up to 20 s for a visible modal dialog and returns it. */
	public static Dialog awaitDialog() throws Exception {
		for (int i = 0; i < 400; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isVisible() && ((Dialog) w).isModal()) {
					return (Dialog) w;
				}
			}
			Thread.sleep(50);
		}
		return fail("no dialog shown");
	}

	/** Waits for a modal dialog, closes it and returns all the text it showed. */
	public static String closeDialog() throws Exception {
		Dialog d = awaitDialog();
		String text = text(d);
		later(() -> d.setVisible(false));
		settle();
		return text;
	}

	/** All text shown in the container: labels, text components, option-pane messages, buttons. */
	public static String text(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component k : all(c, Component.class)) {
			if (k instanceof JOptionPane && ((JOptionPane) k).getMessage() != null) {
				b.append(((JOptionPane) k).getMessage()).append('\n');
			} else if (k instanceof JTextComponent) {
				b.append(((JTextComponent) k).getText()).append('\n');
			} else if (k instanceof JLabel && ((JLabel) k).getText() != null) {
				b.append(((JLabel) k).getText()).append('\n');
			} else if (k instanceof AbstractButton && ((AbstractButton) k).getText() != null) {
				b.append(((AbstractButton) k).getText()).append('\n');
			}
		}
		return b.toString();
	}

	/** Every component of the given type inside the container, depth first. */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> out = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) {
				out.add(type.cast(k));
			}
			if (k instanceof Container) {
				out.addAll(all((Container) k, type));
			}
		}
		return out;
	}

	/** The first button inside the container whose text is the given one. */
	public static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		return fail("no button " + text);
	}

	/** The first button inside the container that shows the given icon. */
	public static AbstractButton button(Container c, Icon icon) {
		return all(c, AbstractButton.class).stream().filter(b -> b.getIcon() == icon).findFirst().orElseGet(() -> fail("no button with icon " + icon));
	}
}
