/*
 * Opens all six kinds of sale window and checks two things about their `java.util.Timer` threads.
 * Screen updates from those timers must happen only on the Swing event thread, and disposing a
 * window must stop them. A replacement `RepaintManager` records every invalidation or repaint
 * requested from another thread. Tests run in `@Order`: order 1 fills `VENTANAS`, `TIMERS` and
 * `ultimaAbierta`, order 2 waits out the first refresh and checks the record, and order 3 disposes
 * each window and joins its threads. The later steps read the shared maps, so they only work after
 * order 1 has run.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import mitarex.StandIn;
import mitarex.Ui;
import standin.BackEnd;

/**
 * The timers of the six sale windows: the info refresh (10 s after a window opens) changes the
 * screen only on the Swing event thread, and leaving a window stops its timers.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FrmPuntoVentaTimersTest {

	/** The windows opened and the timer threads each started, by terminal type. */
	private static final Map<String, Object> VENTANAS = new HashMap<>();
	/**
	 * For each window, only the timer threads that appeared while it opened, so the leave test can
	 * join exactly those.
	 */
	private static final Map<String, List<Thread>> TIMERS = new HashMap<>();
	/** Screen changes asked for off the event thread. */
	private static final List<String> FUERA_DEL_HILO = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Opening time of the most recent window, used by the order 2 test to wait until every window
	 * has had its first refresh.
	 */
	private static long ultimaAbierta;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.ValidarLoteria=false");
		Venta.sinMensajes();
		// Every invalidation and dirty region goes through `revisar` first and then through the
		// normal handling, so painting still works while off-thread calls are recorded.
		RepaintManager.setCurrentManager(new RepaintManager() {
			@Override
			public void addInvalidComponent(JComponent c) {
				revisar(c);
				super.addInvalidComponent(c);
			}

			@Override
			public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
				revisar(c);
				super.addDirtyRegion(c, x, y, w, h);
			}
		});
	}

	private static void revisar(JComponent c) {
		if (!SwingUtilities.isEventDispatchThread()) {
			// Thread name and component class give the failure message enough to find which timer
			// touched which widget.
			FUERA_DEL_HILO.add(Thread.currentThread().getName() + ": " + c.getClass().getSimpleName());
		}
	}

	@AfterAll
	static void stop() throws Exception {
		// Disposes every window still open, dialogs included, not just the six sale windows.
		for (Window w : Window.getWindows()) {
			Ui.later(w::dispose);
		}
		StandIn.stop();
	}

	private static List<Thread> timers() {
		List<Thread> out = new ArrayList<>();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// `java.util.Timer` names its threads "Timer-N" by default. Dead threads are left out
			// so the before/after difference only holds running timers.
			if (t.getName().startsWith("Timer-") && t.isAlive()) {
				out.add(t);
			}
		}
		return out;
	}

	/** Terminal types 1-5, and US = the special-lottery window. */
	@Order(1)
	@ParameterizedTest
	@ValueSource(strings = { "1", "2", "3", "4", "5", "US" })
	void opensAndStartsItsTimers(String tipo) throws Exception {
		// The US window is reached as terminal type 1 with IndHabilitaLotEspecial true. The plain
		// types set it false so they get their own window.
		BackEnd.ajustes.setProperty("conf.IndHabilitaLotEspecial", String.valueOf(tipo.equals("US")));
		BackEnd.ajustes.setProperty("conf.IdTipoTerminal", tipo.equals("US") ? "1" : tipo);
		List<Thread> antes = timers();
		VENTANAS.put(tipo, StandIn.openSaleWindow("cajero"));
		ultimaAbierta = System.currentTimeMillis();
		List<Thread> nuevos = timers();
		// New threads are whatever exists after opening minus what existed before. A timer started
		// elsewhere at the same moment would also be counted.
		nuevos.removeAll(antes);
		assertFalse(nuevos.isEmpty(), tipo);
		TIMERS.put(tipo, nuevos);
	}

	@Order(2)
	@Test
	void refreshesTheScreenOnTheEventThread() throws Exception {
		// Every window has had its first info refresh.
		Thread.sleep(Math.max(0, ultimaAbierta + 13000 - System.currentTimeMillis()));
		Ui.settle();
		// The synchronized list is copied so the comparison reads a snapshot, and on failure it
		// prints each recorded thread and component.
		assertEquals(List.of(), new ArrayList<>(FUERA_DEL_HILO));
	}

	@Order(3)
	@ParameterizedTest
	@ValueSource(strings = { "1", "2", "3", "4", "5", "US" })
	void leavingTheWindowStopsItsTimers(String tipo) throws Exception {
		// The type 2 window keeps its frame in `frmPuntoDeVentaLTK`, every other type in
		// `frmPuntoDeVenta`.
		JFrame f = Ui.get(VENTANAS.get(tipo), tipo.equals("2") ? "frmPuntoDeVentaLTK" : "frmPuntoDeVenta");
		Ui.later(f::dispose);
		Ui.settle();
		for (Thread t : TIMERS.get(tipo)) {
			// Waits up to 10 s for each thread to end before checking, so a timer that stops a
			// little after disposal still passes.
			t.join(10000);
			assertFalse(t.isAlive(), tipo + " " + t.getName());
		}
	}
}
