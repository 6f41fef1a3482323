package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.negocio.com.JugadaGeneric;

/** Sales in FrmPuntoVenta (IdTipoTerminal 1) against the stand-in; receipts go to a file. */
class FrmPuntoVentaVentasTest {

	static FrmPuntoVenta w;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false");
		Venta.printer();
		w = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVenta.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	/** Each job starts on an empty sale: Limpiar, no super pale. */
	@BeforeEach
	void limpiar() throws Exception {
		JCheckBox sp = Ui.get(w, "chckbxEsSuperPale");
		if (sp.isSelected()) {
			Ui.later(sp::doClick);
		}
		Venta.teclear(w, "cmdLimpiar");
		Ui.settle();
	}

	/** Ticks the lottery of the given id (its check box is named chk<id>). */
	static void marcar(int id, boolean marcada) throws Exception {
		for (JCheckBox c : Ui.<JCheckBox[]>get(w, "arrchkLoteria")) {
			if (c.getName().equals("chk" + id) && c.isSelected() != marcada) {
				Ui.later(c::doClick);
			}
		}
		Ui.settle();
	}

	@Test
	void sellsQuinielaPaleAndTripletaOnTwoLotteries() throws Exception {
		marcar(4, true);
		Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "50");
		Venta.teclear(w, "btnAgregar", "txtNumero", "3412", "txtMonto", "10");
		Venta.teclear(w, "btnAgregar", "txtNumero", "563412", "txtMonto", "5");
		Ui.settle();
		assertEquals("130.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdFacturar");
		assertTrue(Venta.responder("Si").contains("Desea registrar el ticket?"));
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals(6, t.getAsJsonArray("Jugadas").size());
		assertEquals(130.0, t.get("Total").getAsDouble());
		assertTrue(recibo.contains("Ticket: " + t.get("IdTicket").getAsInt()) && recibo.contains("S/N: " + t.get("Serial").getAsString()), recibo);
		assertTrue(recibo.contains("New York Tarde") && recibo.contains("Nacional") && recibo.contains("DIR (12)")
				&& recibo.contains("PALE(12-34)") && recibo.contains("TRIP(12-34-56)") && recibo.contains("MONTO TOTAL: $ 130.00"), recibo);
		marcar(4, false);
	}

	@Test
	void refusesAPlayWithWrongDigitsOrNoAmount() throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", "123", "txtMonto", "10");
		assertTrue(Ui.closeDialog().contains("El número debe estar en este formato"));
		Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "");
		// The window says it twice.
		assertTrue(Ui.closeDialog().contains("Debe capturar el Monto"));
		assertTrue(Ui.closeDialog().contains("Debe capturar el Monto"));
		assertEquals(0, Ui.<mitarex.logic.com.QuinielaTableModel>get(w, "quinielaModel").getRowCount());
	}

	@Test
	void sellsASuperPaleAcrossTwoLotteries() throws Exception {
		JCheckBox sp = Ui.get(w, "chckbxEsSuperPale");
		Ui.later(sp::doClick);
		Venta.teclear(w, "btnAgregar", "txtNumero", "4512", "txtMonto", "10");
		Ui.settle();
		// The pale on the ticked lottery (New York Tarde) and the super pale on the first two.
		assertEquals("20.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdFacturar");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		assertTrue(recibo.contains("SP-> New York Tarde - Nacional") && recibo.contains("SP(12-45)"), recibo);
		JsonObject superPale = Venta.ultimo().getAsJsonArray("Jugadas").get(0).getAsJsonObject();
		assertEquals("SI", superPale.get("SuperPale").getAsString());
		assertEquals(4, superPale.get("IdLoteria2").getAsInt());
		assertEquals(3, superPale.get("IdProducto").getAsInt());
	}

	@Test
	void generatesPalesAndTripletasFromQuinielasAndBack() throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "5");
		Venta.teclear(w, "btnAgregar", "txtNumero", "34", "txtMonto", "5");
		Venta.teclear(w, "btnAgregar", "txtNumero", "56", "txtMonto", "5");
		Venta.teclear(w, "cmdGenerarPale");
		Venta.entrada("2");
		Venta.teclear(w, "cmdGenerarTripleta");
		Venta.entrada("1");
		assertEquals(List.of("1234", "1256", "3456"), numeros("paleModel"));
		assertEquals(List.of("123456"), numeros("tripletaModel"));
		assertEquals("22.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdLimpiar");
		Venta.teclear(w, "btnAgregar", "txtNumero", "7890", "txtMonto", "5");
		Venta.teclear(w, "cmdGeneraQFromPale");
		Venta.entrada("3");
		assertEquals(List.of("78", "90"), numeros("quinielaModel"));
	}

	@Test
	void generatesAutomaticPlays() throws Exception {
		Venta.teclear(w, "btnJugadaAutof");
		// Quantities of tripleta, pale, quiniela, then the amounts of quiniela, pale, tripleta.
		Venta.llenar(Venta.ventana("Jugadas Automáticas"), "Aplicar", "1", "2", "3", "10", "5", "1");
		assertEquals(3, numeros("quinielaModel").size());
		assertEquals(2, numeros("paleModel").size());
		assertEquals(1, numeros("tripletaModel").size());
		assertEquals("41.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
	}

	@Test
	void changesTheAmountOfEveryPlay() throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "5");
		Venta.teclear(w, "btnAgregar", "txtNumero", "34", "txtMonto", "7");
		Venta.teclear(w, "btnAgregar", "txtNumero", "1234", "txtMonto", "3");
		Venta.teclear(w, "cmdCambiarMonto");
		// Tripleta, pale, quiniela.
		Venta.llenar(Venta.ventana("Cambiar Monto"), "Aplicar", "", "", "20");
		assertEquals("43.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
	}

	@Test
	void copiesTheLastTicketOrOneByNumber() throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", "07", "txtMonto", "25");
		Venta.teclear(w, "btnAgregar", "txtNumero", "0721", "txtMonto", "5");
		Venta.teclear(w, "cmdFacturar");
		Venta.responder("Si");
		Venta.recibo();
		Venta.teclear(w, "cmdCopiar");
		assertTrue(Venta.responder("Si").contains("Desea copiar el último ticket?"));
		assertEquals(List.of("07"), numeros("quinielaModel"));
		assertEquals(List.of("0721"), numeros("paleModel"));
		assertEquals("30.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdCopiar");
		Venta.responder("No");
		Venta.entrada("999");
		assertTrue(Ui.closeDialog().contains("No se encontró el ticket"));
	}

	private static List<String> numeros(String modelo) throws Exception {
		Ui.settle();
		List<String> out = new ArrayList<>();
		for (JugadaGeneric j : Ui.<ArrayList<JugadaGeneric>>get(Ui.get(w, modelo), "dataJugadas")) {
			out.add(j.getNumero());
		}
		return out;
	}
}
