/*
 * Drives one `FrmPuntoVentaUS` window, opened once for the class, with the special lotteries and
 * the JSON services on. Tests cover picks and their combinations, pick-4 sequences, duplicate
 * refusal, layout 2 printing, kiosk pre-tickets, moving plays to another lottery and copying the
 * last ticket. `limpiar` clears the window before each test so plays from one test do not reach
 * the next ticket. `numeros` reads back the plays held by a named table model of the window.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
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

/**
 * Special lottery sales in FrmPuntoVentaUS (IndHabilitaLotEspecial), with the JSON services on
 * for the kiosk pre-tickets.
 */
class FrmPuntoVentaUSVentasTest {

	static FrmPuntoVentaUS w;

	@BeforeAll
	static void start() throws Exception {
		// UseServiceApi is on because the kiosk pre-ticket test depends on the JSON services.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false", "conf.IndHabilitaLotEspecial=true",
				"conf.UseServiceApi=true");
		Venta.printer();
		Venta.sinMensajes();
		w = (FrmPuntoVentaUS) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaUS.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	@BeforeEach
	void limpiar() throws Exception {
		Venta.teclear(w, "cmdLimpiarINT");
		Venta.recibo();
	}

	static void jugar(String numero, String monto) throws Exception {
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", numero, "txtMontoINT", monto);
	}

	@Test
	void sellsPick3Pick4AndTheirCombinations() throws Exception {
		// A quiniela, a straight pick 3 and a boxed one, a `q` play, a pick 4, and a five-digit
		// number that no product takes.
		jugar("12", "10");
		jugar("123", "2");
		jugar("123b", "1");
		// "q" plays every order of the digits straight.
		jugar("456q", "1");
		jugar("1234s", "1");
		jugar("12345", "1");
		// Each rejected play leaves a message, and they are read back in this order.
		assertTrue(Venta.mensaje().contains("El formato del número no se corresponde con ningún producto"));
		assertTrue(Venta.mensaje().contains("Esta loteria no esta habilitada"));
		Ui.settle();
		// 10 + 2 + 1 + 6×1 for the six orders of 456 + 1 gives 20.00.
		assertEquals("20.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		// Ten plays: one each for 12, 123, 123b and 1234s, plus six from 456q.
		assertEquals(10, t.getAsJsonArray("Jugadas").size());
		// 654S is one of the six straight orders produced by 456q.
		assertTrue(recibo.contains("S/N: " + t.get("Serial").getAsString()) && recibo.contains("123S") && recibo.contains("123B")
				&& recibo.contains("654S") && recibo.contains("1234S") && recibo.contains("MONTO TOTAL: $ 20.00"), recibo);
		// The ticket joins the window's list of today's tickets.
		assertEquals(1, Ui.<JComboBox<?>>get(w, "cboTickets").getItemCount());
	}

	@Test
	void addsTheNextSequencesOfAPick4() throws Exception {
		// "c2" adds the play with each other first digit.
		jugar("1234sc2", "1");
		// Nine plays: the typed one plus the same number with each other first digit, 2 to 9.
		assertEquals(List.of("1234", "2234", "3234", "4234", "5234", "6234", "7234", "8234", "9234"), numeros("pick4ModelINT"));
	}

	@Test
	void refusesTheSameQuinielaTwiceWhenDuplicatesAreNotAllowed() throws Exception {
		boolean duplicar = Tools.config.getPermiteDuplicar();
		Tools.config.setPermiteDuplicar(false);
		try {
			jugar("12", "10");
			jugar("12", "5");
			assertTrue(Venta.mensaje().contains("Este número ya existe en la lista"));
			Ui.settle();
			// The second 12 is refused, so the table and the 10.00 total keep only the first play.
			assertEquals(List.of("12"), numeros("quinielaModelINT"));
			assertEquals("10.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		} finally {
			Tools.config.setPermiteDuplicar(duplicar);
		}
	}

	@Test
	void printsTheTicketOnLayout2() throws Exception {
		int layout = Tools.config.getIdLayout();
		// Layout 2 prints the ticket id and serial. The `finally` restores the shared layout for
		// later tests.
		Tools.config.setIdLayout(2);
		try {
			jugar("12", "10");
			Venta.teclear(w, "cmdFacturarINT");
			Venta.responder("Si");
			String recibo = Venta.recibo();
			JsonObject t = Venta.ultimo();
			assertTrue(recibo.contains("Ticket: " + t.get("IdTicket").getAsInt()) && recibo.contains("S/N: " + t.get("Serial").getAsString()), recibo);
			// After the sale, the window's last-ticket label shows the new id.
			assertEquals(String.valueOf(t.get("IdTicket").getAsInt()), Ui.<JLabel>get(w, "lblLastTicketINT").getText());
		} finally {
			Tools.config.setIdLayout(layout);
		}
	}

	@Test
	void loadsCancelsAndSellsKioskPreTickets() throws Exception {
		Venta.teclear(w, "cmdConsultarTicket_1");
		JPnlListaPreTicket lista = Ui.all(Venta.ventana("Copiar PreTicket"), JPnlListaPreTicket.class).get(0);
		Ui.click(Ui.button(lista, "Consultar"));
		JTable tabla = Ui.all(lista, JTable.class).get(0);
		Ui.settle();
		// The list is expected to hold two pre-tickets.
		assertEquals(2, tabla.getRowCount());
		// Column 4 of row 1 cancels that pre-ticket once confirmed, leaving one row.
		FrmPuntoVentaVentasTest.clic(tabla, 1, 4);
		Venta.responder("Si");
		assertEquals(1, tabla.getRowCount());
		// Column 5 of the remaining row loads its plays into the window: quiniela 25 and pale
		// 2550.
		FrmPuntoVentaVentasTest.clic(tabla, 0, 5);
		Ui.settle();
		assertEquals(List.of("25"), numeros("quinielaModelINT"));
		assertEquals(List.of("2550"), numeros("paleTripletaModelINT"));
		// Pre-ticket 9002, the one cancelled above, is now in state A.
		assertEquals("A", standin.BackEnd.find("preTickets", "IdTicket", 9002).get("Estado").getAsString());
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		Venta.recibo();
		// Selling the loaded pre-ticket marks 9001 as V and links it to the new sale's IdTicket.
		JsonObject pre = standin.BackEnd.find("preTickets", "IdTicket", 9001);
		assertEquals("V", pre.get("Estado").getAsString());
		assertEquals(Venta.ultimo().get("IdTicket").getAsInt(), pre.get("IdTicketVenta").getAsInt());
	}

	@Test
	void movesThePlaysToAnotherLotteryAndCopiesTheLastTicket() throws Exception {
		jugar("33", "5");
		jugar("3344", "2");
		Venta.teclear(w, "btnCambiarLoteria");
		Window cambiar = Venta.ventana("Cambiar Loteria");
		JComboBox<?> loterias = Ui.all(cambiar, JComboBox.class).get(0);
		// Picks the second lottery in the dialog's list, and the saved play below carries lottery
		// id 4.
		Ui.later(() -> loterias.setSelectedIndex(1));
		Ui.later(() -> Ui.button(cambiar, "Aplicar").doClick());
		Ui.settle();
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals(4, t.getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("IdLoteria").getAsInt());
		// Copying refills the tables with the last ticket's plays.
		Venta.teclear(w, "cmdCopiarINT");
		Venta.responder("Si");
		assertEquals(List.of("33"), numeros("quinielaModelINT"));
		assertEquals(List.of("3344"), numeros("paleTripletaModelINT"));
	}

	/**
	 * Returns the numbers in the window's named model, in table order, after pending event-thread
	 * work has finished.
	 */
	private static List<String> numeros(String modelo) throws Exception {
		Ui.settle();
		List<String> out = new ArrayList<>();
		for (JugadaGeneric j : Ui.<ArrayList<JugadaGeneric>>get(Ui.get(w, modelo), "dataJugadas")) {
			out.add(j.getNumero());
		}
		return out;
	}
}
