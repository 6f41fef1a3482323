/*
 * Checks that at 23:00 the sale window offers exactly one lottery, already ticked, and that a
 * quiniela and a pale typed into it are saved as one ticket. The test then checks the ticket's
 * lottery id, its total and the printed receipt. Each step goes through the `Venta` helpers, which
 * type into the window, answer its confirmation and read back the saved ticket and receipt.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;

/** A Lotodom lottery (type 9), the only one open at 23:00, is sold on its own save in FrmPuntoVenta. */
class FrmPuntoVentaLotodomTest {

	@BeforeAll
	static void start() throws Exception {
		// The 23:00 clock decides which lotteries are still open, and the test expects only one.
		StandIn.start("hora=23:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false");
		Venta.printer();
		Venta.sinMensajes();
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVenta.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	@Test
	void sellsALotodomTicket() throws Exception {
		FrmPuntoVenta w = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
		JCheckBox[] loterias = Ui.get(w, "arrchkLoteria");
		// If another lottery stayed open at this hour, this count and the lottery id asserted
		// below would both change.
		assertEquals(1, loterias.length);
		assertTrue(loterias[0].isSelected());
		Venta.teclear(w, "btnAgregar", "txtNumero", "33", "txtMonto", "20");
		Venta.teclear(w, "btnAgregar", "txtNumero", "3344", "txtMonto", "5");
		Venta.teclear(w, "cmdFacturar");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals(8, t.getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("IdLoteria").getAsInt());
		// 20 for the quiniela 33 plus 5 for the pale 3344 gives 25.
		assertEquals(25.0, t.get("Total").getAsDouble());
		assertTrue(recibo.contains("Loto Pool") && recibo.contains("S/N: " + t.get("Serial").getAsString()), recibo);
	}
}
