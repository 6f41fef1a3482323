package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import mitarex.StandIn;
import mitarex.Ui;
import standin.BackEnd;

/** Each of the six sale windows opens behind the licence check, filled from the stand-in. */
class VentanasTest {

	@BeforeAll
	static void start() throws Exception {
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
	@ParameterizedTest
	@ValueSource(strings = { "1", "2", "3", "4", "5", "US" })
	void opensWithLotteriesLabelsTabsAndConfiguration(String tipo) throws Exception {
		BackEnd.ajustes.setProperty("conf.IndHabilitaLotEspecial", String.valueOf(tipo.equals("US")));
		BackEnd.ajustes.setProperty("conf.IdTipoTerminal", tipo.equals("US") ? "1" : tipo);
		Object w = StandIn.openSaleWindow("cajero");
		Ui.settle();
		JFrame f = Ui.get(w, tipo.matches("[23]") ? "frmPuntoDeVentaLTK" : "frmPuntoDeVenta");
		assertTrue(f.isShowing());

		// Of the stand-in's lotteries, those open at 12:00 on its clock, as check boxes named by id.
		List<String> loterias = new ArrayList<>();
		for (JCheckBox c : Ui.all(f.getContentPane(), JCheckBox.class)) {
			JsonObject l = BackEnd.find("loterias", "IdLoteria", String.valueOf(c.getName()).substring(3));
			if (l != null && c.getText().endsWith(BackEnd.str(l, "Descripcion"))) {
				loterias.add(c.getText());
			}
		}
		assertEquals(List.of("(A)New York Tarde", "(S)Nacional", "(D)New York Noche"), loterias);

		String text = Ui.text(f.getContentPane());
		assertTrue(text.contains("Banca La Suerte (101)") && text.contains("Ana Pérez") && text.contains("T-0101"), text);
		assertTrue(text.contains(BackEnd.fecha(BackEnd.ahora())), text);

		JTabbedPane tabs = Ui.all(f.getContentPane(), JTabbedPane.class).get(0);
		assertTrue(tabs.getTitleAt(0).contains("(F1)") && tabs.getTitleAt(3).contains("(F4)"), tabs.getTitleAt(0));

		// validarConfiguracion: cancelling is off, reprinting on.
		assertFalse(Ui.<AbstractButton>get(w, "cmdAnularTicket").isEnabled());
		assertTrue(Ui.<AbstractButton>get(w, "cmdRePrint").isEnabled());
	}
}
