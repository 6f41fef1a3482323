/*
 * Drives one `FrmPuntoVentaTouch17` window, opened once for the whole class, through sales made
 * through the JSON services. Before each test the window is put back on the LOTTERIES type and
 * cleared. This matters because tests share the window and some change its type or leave plays in
 * it. The helpers `tipo`, `jugar` and `numeros` select a product type, add a play, and read the
 * play table back by number length. Assertions compare the total field, the saved ticket's JSON
 * and the printed receipt.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.negocio.com.JugadaGeneric;
import tools.Tools;

/** Sales in FrmPuntoVentaTouch17 (IdTipoTerminal 3), through the JSON services. */
class FrmPuntoVentaTouch17VentasTest {

	/**
	 * Shared by every test, so any state a test leaves behind is seen by the next one unless
	 * `limpiar` resets it.
	 */
	static FrmPuntoVentaTouch17 w;

	@BeforeAll
	static void start() throws Exception {
		// IdTipoTerminal 3 makes `openSaleWindow` return this window type, which the cast below
		// relies on.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false", "conf.IdTipoTerminal=3",
				"conf.UseServiceApi=true");
		Venta.printer();
		Venta.sinMensajes();
		w = (FrmPuntoVentaTouch17) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaTouch17.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	@BeforeEach
	void limpiar() throws Exception {
		// The La Rapidita test leaves that type selected, so the type is reset before clearing.
		tipo("LOTTERIES");
		Venta.teclear(w, "cmdLimpiar");
		Venta.recibo();
	}

	static void tipo(String boton) throws Exception {
		JPanel tipos = Ui.get(w, "panel_2");
		// The button is clicked only when it is not already selected, so asking for the current
		// type does nothing.
		if (!Ui.button(tipos, boton).isSelected()) {
			Ui.later(() -> Ui.button(tipos, boton).doClick());
		}
		Ui.settle();
	}

	static void jugar(String numero, String monto) throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", numero, "txtMonto", monto);
	}

	@Test
	void sellsQuinielaPaleAndTripleta() throws Exception {
		jugar("12", "10");
		jugar("1234", "5");
		jugar("123456", "1");
		Ui.settle();
		// 10 + 5 + 1 for the quiniela, pale and tripleta gives 16.00.
		assertEquals("16.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdFacturar");
		Venta.responder("SI");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals(16.0, t.get("Total").getAsDouble());
		// The six-digit tripleta 123456 is printed in pairs as 12-34-56.
		assertTrue(recibo.contains("S/N: " + t.get("Serial").getAsString()) && recibo.contains("12-34-56") && recibo.contains("TOTAL AMOUNT: $ 16.00"), recibo);
	}

	@Test
	void savesTheTicketOnceTheAmountReceivedIsEntered() throws Exception {
		// With IndProductoOneTime on, saving asks for the amount received. The `finally` restores
		// the shared config so later tests save without that prompt.
		Tools.config.setIndProductoOneTime(true);
		try {
			int antes = Venta.tickets().size();
			jugar("12", "10");
			Venta.teclear(w, "cmdFacturar");
			// 25 received on a 10 total leaves 15.00 in change, checked in `txtDevuelta` below.
			Venta.entrada("25");
			Venta.recibo();
			// Exactly one new ticket must be saved, whatever earlier tests left in the list.
			assertEquals(antes + 1, Venta.tickets().size());
			assertEquals(10.0, Venta.ultimo().get("Total").getAsDouble());
			assertEquals("$ 15.00", Ui.<JLabel>get(w, "txtDevuelta").getText());
		} finally {
			Tools.config.setIndProductoOneTime(false);
		}
	}

	@Test
	void sellsLaRapidita() throws Exception {
		tipo("LA RAPIDITA");
		jugar("18", "20");
		Venta.teclear(w, "cmdFacturar");
		Venta.responder("SI");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals("Lot", t.get("Tipo").getAsString());
		assertTrue(recibo.contains("Loto Instantáneo") && recibo.contains(t.get("Serial").getAsString()), recibo);
	}

	@Test
	void generatesAutomaticPlaysAndChangesTheirAmounts() throws Exception {
		Venta.teclear(w, "btnJugadaAutof");
		// Quantities of tripleta, pale, quiniela, then the amounts of quiniela, pale, tripleta.
		Venta.llenar(Venta.ventana("Jugadas Automáticas"), "Aplicar", "1", "2", "3", "10", "5", "1");
		// The plays are counted by digit count: 2 for quinielas, 4 for pales, 6 for tripletas.
		assertEquals(3, numeros(2).size());
		assertEquals(2, numeros(4).size());
		assertEquals(1, numeros(6).size());
		assertEquals("41.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdCambiarMonto");
		// Quiniela, pale, tripleta.
		Venta.llenar(Venta.ventana("Que desea cambiar?"), "Aplicar", "20");
		// Only the quinielas go to 20: 3×20 + 2×5 + 1 = 71.
		assertEquals("71.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
	}

	@Test
	void generatesAutomaticPlaysFromTheDialogWithoutCuartetas() throws Exception {
		// Opens the automatic-play dialog directly with the window as owner, instead of through
		// its button. The same entries must still give 41.00.
		Ui.later(() -> new FrmJugadaAuto(w).frmJugadaAuto.setVisible(true));
		// Quantities of tripleta, pale, quiniela, then the amounts of quiniela, pale, tripleta.
		Venta.llenar(Venta.ventana("Jugadas Automáticas"), "Aplicar", "1", "2", "3", "10", "5", "1");
		assertEquals(3, numeros(2).size());
		assertEquals(2, numeros(4).size());
		assertEquals(1, numeros(6).size());
		assertEquals("41.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
	}

	@Test
	void copiesTheLastTicket() throws Exception {
		jugar("07", "25");
		jugar("0721", "5");
		Venta.teclear(w, "cmdFacturar");
		Venta.responder("SI");
		Venta.recibo();
		Venta.teclear(w, "cmdCopiar");
		Venta.responder("SI");
		// Copying reloads the last saved ticket's plays into the emptied table, one quiniela and
		// one pale.
		assertEquals(List.of("07"), numeros(2));
		assertEquals(List.of("0721"), numeros(4));
	}

	/** The numbers of that many digits in the window's play table. */
	private static List<String> numeros(int digitos) throws Exception {
		// Lets pending event-thread work finish before the model's list is read.
		Ui.settle();
		List<String> out = new ArrayList<>();
		// Reads the `dataJugadas` list held by the window's `jugadasModel`.
		for (JugadaGeneric j : Ui.<ArrayList<JugadaGeneric>>get(Ui.get(w, "jugadasModel"), "dataJugadas")) {
			if (j.getNumero().length() == digitos) {
				out.add(j.getNumero());
			}
		}
		return out;
	}
}
