/*
 * Opens a sale window for each terminal type and checks what it shows, then exercises input
 * helpers on some of those windows. The @Order(1) parameterized test fills VENTANAS, and the
 * @Order(2) tests take their window from it by key and cast it, so they need order 1 to have run
 * first in the same class run. Each window reads its settings from the static BackEnd.ajustes,
 * which each open changes just before building the window.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.google.gson.JsonObject;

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
 * Each of the six sale windows opens behind the licence check, filled from the stand-in; then the
 * input helpers of the windows opened.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class VentanasTest {

	/** The windows opened, by terminal type (each window can be built once per run). */
	private static final Map<String, Object> VENTANAS = new HashMap<>();

	@BeforeAll
	static void start() throws Exception {
		// Setting hora to 12:00 makes BackEnd.ahora() return today at noon, so the open lotteries
		// and the date shown are the same on every run. AnulaTicket=false is what leaves
		// cmdAnularTicket disabled below.
		StandIn.start("hora=12:00", "conf.AnulaTicket=false", "conf.CntTiempoInactividad=0");
	}

	@AfterAll
	static void stop() throws Exception {
		for (Window w : Window.getWindows()) {
			Ui.later(w::dispose);
		}
		StandIn.stop();
	}

	/** Terminal types 1-5, and US = the special-lottery window. */
	@Order(1)
	@ParameterizedTest
	@ValueSource(strings = { "1", "2", "3", "4", "5", "US" })
	void opensWithLotteriesLabelsTabsAndConfiguration(String tipo) throws Exception {
		// ajustes is shared by every run of this test, so both settings are set again each time.
		// US opens as terminal type 1 with the special lottery on, and types 1 to 5 open with it
		// off.
		BackEnd.ajustes.setProperty("conf.IndHabilitaLotEspecial", String.valueOf(tipo.equals("US")));
		BackEnd.ajustes.setProperty("conf.IdTipoTerminal", tipo.equals("US") ? "1" : tipo);
		Object w = StandIn.openSaleWindow("cajero");
		VENTANAS.put(tipo, w);
		Ui.settle();
		JFrame f = Ui.get(w, tipo.equals("2") ? "frmPuntoDeVentaLTK" : "frmPuntoDeVenta");
		assertTrue(f.isShowing());

		// Of the stand-in's lotteries, those open at 12:00 on its clock, as check boxes named by id.
		List<String> loterias = new ArrayList<>();
		for (JCheckBox c : Ui.all(f.getContentPane(), JCheckBox.class)) {
			// The check box name carries a three-character prefix before the lottery id. A box is
			// left out when its id is no known lottery or its text does not end with that
			// lottery's Descripcion.
			JsonObject l = BackEnd.find("loterias", "IdLoteria", String.valueOf(c.getName()).substring(3));
			if (l != null && c.getText().endsWith(BackEnd.str(l, "Descripcion"))) {
				loterias.add(c.getText());
			}
		}
		assertEquals(List.of("(A)New York Tarde", "(S)Nacional", "(D)New York Noche"), loterias);

		String text = Ui.text(f.getContentPane());
		assertTrue(text.contains("Banca La Suerte (101)") && text.contains("Ana Pérez") && text.contains("T-0101"), text);
		// With hora fixed, fecha writes today as dd-MM-yyyy followed by 12:00:00 PM, so the
		// window's text must hold exactly that, down to the seconds.
		assertTrue(text.contains(BackEnd.fecha(BackEnd.ahora())), text);

		JTabbedPane tabs = Ui.all(f.getContentPane(), JTabbedPane.class).get(0);
		assertTrue(tabs.getTitleAt(0).contains("(F1)") && tabs.getTitleAt(3).contains("(F4)"), tabs.getTitleAt(0));

		// validarConfiguracion: cancelling is off, reprinting on.
		assertFalse(Ui.<AbstractButton>get(w, "cmdAnularTicket").isEnabled());
		assertTrue(Ui.<AbstractButton>get(w, "cmdRePrint").isEnabled());
	}

	@Order(2)
	@Test
	void keypadOfTheLtkWindowTypesThePlayAndItsAmount() throws Exception {
		FrmPuntoVentaLTK w = (FrmPuntoVentaLTK) VENTANAS.get("2");
		JPanel teclado = Ui.get(w, "pnlVentaLoteria");
		JTextField numero = Ui.get(w, "txtNumero");
		// The cashier touches the play field, which the keypad then types into.
		Ui.later(() -> numero.dispatchEvent(new FocusEvent(numero, FocusEvent.FOCUS_GAINED)));
		// The synthetic FOCUS_GAINED above makes txtNumero the field the keypad types into.
		for (String tecla : new String[] { "3", "4", "7" }) {
			Ui.click(Ui.button(teclado, tecla));
		}
		// The assertions expect button_12 to drop the last digit, so 347 becomes 34, and Enter to
		// move typing to txtMonto, where the 5 lands.
		Ui.click(Ui.get(w, "button_12"));
		Ui.click(Ui.button(teclado, "Enter"));
		Ui.click(Ui.button(teclado, "5"));
		Ui.settle();
		assertEquals("34", numero.getText());
		assertEquals("5", Ui.<JTextField>get(w, "txtMonto").getText());
	}

	@Order(2)
	@Test
	void lotterySelectorTicksTheLotteryInTheWindow() throws Exception {
		FrmPuntoVenta w = (FrmPuntoVenta) VENTANAS.get("1");
		JPanel venta = Ui.get(w, "pnlVentaLoteria");
		for (JButton b : Ui.all(venta, JButton.class)) {
			// The icon is compared by identity with the shared Tools image, and y=86 picks one
			// button among those carrying it; each match is clicked.
			if (b.getIcon() == tools.Tools.IMG_MOSTRARMASGRANDE32 && b.getY() == 86) {
				Ui.click(b);
			}
		}
		Dialog d = Ui.awaitDialog();
		JCheckBox nacional = (JCheckBox) Ui.button(d, "(S)Nacional");
		Ui.click(nacional);
		Ui.click(Ui.button(d, "Salir"));
		Ui.settle();
		// After Salir, the box ticked in the dialog must be selected and must be a component under
		// the window's pnlLoterias.
		assertTrue(nacional.isSelected());
		assertTrue(SwingUtilities.isDescendingFrom(nacional, Ui.get(w, "pnlLoterias")));
	}

	@Order(2)
	@Test
	void howToPlayHelpOpensFromTheV2Window() throws Exception {
		FrmPuntoVentaV2 w = (FrmPuntoVentaV2) VENTANAS.get("4");
		Ui.click(Ui.get(w, "btnAyuda"));
		// Polls up to 100 times, a settle plus 50 ms of sleep each time, for a showing frame
		// titled Como jugar? that holds a JEditorPane. It fails after the last try.
		for (int i = 0; i < 100; i++) {
			Ui.settle();
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing() && f.getTitle().equals("Como jugar?") && !Ui.all((JFrame) f, JEditorPane.class).isEmpty()) {
					String ayuda = Ui.all((JFrame) f, JEditorPane.class).get(0).getText();
					assertTrue(ayuda.contains("Pick3") && ayuda.contains("Para jugar straight"), ayuda);
					return;
				}
			}
			Thread.sleep(50);
		}
		fail("no help window");
	}
}
