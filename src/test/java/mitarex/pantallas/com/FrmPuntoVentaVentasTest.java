package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;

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
		assertTrue(Ui.closeDialog().contains("Debe capturar el Monto"));
		Ui.settle();
		assertEquals(0, Ui.<mitarex.logic.com.QuinielaTableModel>get(w, "quinielaModel").getRowCount());
	}
}
