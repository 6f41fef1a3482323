/*
 * Sells through FrmPuntoVentaLTK, opened once after StandIn.start with IdTipoTerminal 2, and
 * checks totals, receipts, copies and the cuadre. Venta helpers press named buttons, fill fields,
 * answer dialogs and return printed receipts. Before each test, limpiar presses cmdLimpiar and
 * reads a receipt, so each test starts from a cleared sale. numeros reads the play table's model
 * to tell plays apart by the length of their numbers.
 */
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

/** Sales in FrmPuntoVentaLTK (IdTipoTerminal 2). */
class FrmPuntoVentaLTKVentasTest {

	static FrmPuntoVentaLTK w;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false", "conf.IdTipoTerminal=2");
		// The printer and message handling are set up before the window opens.
		Venta.printer();
		Venta.sinMensajes();
		w = (FrmPuntoVentaLTK) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaLTK.frmPuntoDeVentaLTK.dispose());
		StandIn.stop();
	}

	@BeforeEach
	void limpiar() throws Exception {
		Venta.teclear(w, "cmdLimpiar");
		Venta.recibo();
	}

	static void jugar(String numero, String monto) throws Exception {
		// The number's length picks the play: 2 digits for quiniela, 4 for pale (PALE(12-45)), 6
		// for tripleta (TRIP(12-34-56)).
		Venta.teclear(w, "btnAgregar", "txtNumero", numero, "txtMonto", monto);
	}

	@Test
	void sellsQuinielaPaleAndTripletaOnTwoLotteries() throws Exception {
		// Ticking chk4 adds a second lottery, so each play is sold twice.
		for (JCheckBox c : Ui.<JCheckBox[]>get(w, "arrchkLoteria")) {
			if (c.getName().equals("chk4")) {
				Ui.later(c::doClick);
			}
		}
		jugar("12", "10");
		jugar("4512", "5");
		jugar("123456", "1");
		// A 3-digit number is refused with a format message and adds nothing.
		jugar("123", "1");
		assertTrue(Venta.mensaje().contains("El número debe estar en este formato"));
		Ui.settle();
		// The three accepted plays total 10 + 5 + 1 = 16, and two lotteries make 32.00.
		assertEquals("32.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
		Venta.teclear(w, "cmdFacturar");
		assertTrue(Venta.aceptar().contains("Desea registrar el ticket?"));
		String recibo = Venta.recibo();
		// The stored ticket's Serial must also appear on the printed receipt.
		JsonObject t = Venta.ultimo();
		assertEquals(32.0, t.get("Total").getAsDouble());
		assertTrue(recibo.contains("S/N: " + t.get("Serial").getAsString()) && recibo.contains("Nacional") && recibo.contains("PALE(12-45)")
				&& recibo.contains("TRIP(12-34-56)"), recibo);
	}

	@Test
	void generatesAutomaticPlaysAndChangesTheirAmounts() throws Exception {
		Venta.teclear(w, "btnJugadaAutof");
		// Quantities of tripleta, pale, quiniela, then the amounts of quiniela, pale, tripleta.
		Venta.llenar(Venta.ventana("Jugadas Automáticas"), "Aplicar", "0", "0", "2", "10", "", "");
		// Two quiniela numbers are generated at 10 each.
		assertEquals(2, numeros(2).size());
		Venta.teclear(w, "cmdCambiarMonto");
		// Tripleta, pale, quiniela.
		Venta.llenar(Venta.ventana("Cambiar Monto"), "Aplicar", "", "", "25");
		// The two quinielas changed to 25 each give 50.00.
		assertEquals("50.00", Ui.<JTextField>get(w, "txtMontoTotal").getText());
	}

	@Test
	void copiesTheLastTicket() throws Exception {
		jugar("07", "25");
		Venta.teclear(w, "cmdFacturar");
		Venta.aceptar();
		Venta.recibo();
		Venta.teclear(w, "cmdCopiar");
		Venta.responder("Si");
		assertEquals(List.of("07"), numeros(2));
	}

	@Test
	void printsTheCuadreWithTheLotteryDate() throws Exception {
		Venta.teclear(w, "cmdCuadrar");
		FrmCuadre c = CajaTest.pantalla(FrmCuadre.class);
		// Two in txt100 gives 2 × 100 = 200.00 in the box.
		Venta.teclear(c, "btnImprimir", "txt100", "2");
		String recibo = Venta.recibo();
		// The time is always 12:00:00 PM because of the hora=12:00 setting passed to
		// StandIn.start.
		String hoy = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
		assertTrue(recibo.contains("Fecha: " + hoy + "   Hora: 12:00:00 PM\n") && recibo.contains("MONTO CAJA: $ 200.00"), recibo);
	}

	/** The numbers of that many digits in the window's play table. */
	private static List<String> numeros(int digitos) throws Exception {
		Ui.settle();
		List<String> out = new ArrayList<>();
		// Reads the model's dataJugadas list through Ui.get after the window has settled.
		for (JugadaGeneric j : Ui.<ArrayList<JugadaGeneric>>get(Ui.get(w, "quinielaModel"), "dataJugadas")) {
			if (j.getNumero().length() == digitos) {
				out.add(j.getNumero());
			}
		}
		return out;
	}
}
