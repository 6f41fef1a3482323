package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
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
 * Sales in FrmPuntoVenta (IdTipoTerminal 1) against the stand-in: lottery plays, billetes, Pega+
 * and bingo; receipts go to a file.
 */
class FrmPuntoVentaVentasTest {

	static FrmPuntoVenta w;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false", "conf.IdPrinter=2",
				"conf.IndVendeBoleto=true", "conf.IndAnulaBoleto=true");
		Venta.printer();
		Venta.sinMensajes();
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
		tab("Venta Loteria (F1)");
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
	void printsTheTicketsCodeAsTheBarcodeOnPrinterType5() throws Exception {
		int layout = Tools.config.getIdLayout(), printer = Tools.config.getIdPrinter();
		boolean barcode = Tools.config.getIndImprimeCodigoBarra();
		Tools.config.setIdLayout(3);
		Tools.config.setIdPrinter(5);
		Tools.config.setIndImprimeCodigoBarra(true);
		try {
			marcar(4, true);
			Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "50");
			Venta.teclear(w, "cmdFacturar");
			Venta.responder("Si");
			String recibo = Venta.recibo();
			// ESC b NUL, then the character codes of the ticket's serial.
			assertTrue(recibo.contains("\u001bb\u0000" + Tools.getASCII(Venta.ultimo().get("Serial").getAsString())), recibo);
		} finally {
			marcar(4, false);
			Tools.config.setIdLayout(layout);
			Tools.config.setIdPrinter(printer);
			Tools.config.setIndImprimeCodigoBarra(barcode);
		}
	}

	@Test
	void refusesAPlayWithWrongDigitsOrNoAmount() throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", "123", "txtMonto", "10");
		assertTrue(Venta.mensaje().contains("El número debe estar en este formato"));
		Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "");
		// The window says it twice.
		assertTrue(Venta.mensaje().contains("Debe capturar el Monto"));
		assertTrue(Venta.mensaje().contains("Debe capturar el Monto"));
		assertEquals(0, Ui.<mitarex.logic.com.QuinielaTableModel>get(w, "quinielaModel").getRowCount());
	}

	@Test
	void refusesASaleOnALotteryThatClosedAfterTheWindowListedIt() throws Exception {
		Venta.teclear(w, "btnAgregar", "txtNumero", "12", "txtMonto", "50");
		Ui.settle();
		// New York Tarde, ticked, closes at 14:25 on the stand-in's clock.
		standin.BackEnd.ajustes.setProperty("hora", "14:30");
		try {
			int vendidos = Venta.tickets().size();
			Venta.teclear(w, "cmdFacturar");
			Venta.responder("Si");
			assertTrue(Venta.mensaje().contains("La lotería New York Tarde está cerrada"));
			assertEquals(vendidos, Venta.tickets().size());
		} finally {
			standin.BackEnd.ajustes.setProperty("hora", "12:00");
		}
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
		assertTrue(Venta.mensaje().contains("No se encontró el ticket"));
	}

	private static List<String> numeros(String modelo) throws Exception {
		Ui.settle();
		List<String> out = new ArrayList<>();
		for (JugadaGeneric j : Ui.<ArrayList<JugadaGeneric>>get(Ui.get(w, modelo), "dataJugadas")) {
			out.add(j.getNumero());
		}
		return out;
	}

	static void tab(String titulo) throws Exception {
		JTabbedPane t = Ui.get(w, "tabbedPane");
		Ui.later(() -> t.setSelectedIndex(t.indexOfTab(titulo)));
		Ui.settle();
	}

	@Test
	void sellsBilletesAndAQuickPick() throws Exception {
		tab("Billetes");
		Container panel = Ui.get(w, "pnlBilleteElectronico");
		Venta.teclear(w, null, "txtBillete", "", "txtFraccionDesde", "", "txtFraccionHasta", "");
		Ui.click(Ui.button(panel, "Agregar"));
		assertTrue(Venta.mensaje().contains("Debe capturar el billete a jugar"));
		Venta.teclear(w, null, "txtBillete", "54321", "txtFraccionDesde", "1", "txtFraccionHasta", "5");
		Ui.click(Ui.button(panel, "Agregar"));
		Venta.teclear(w, null, "txtBillete", "11111", "txtFraccionDesde", "", "txtFraccionHasta", "");
		Ui.click(Ui.button(panel, "Agregar"));
		Ui.settle();
		// 20 a fraction.
		assertEquals("500.00", Ui.<JTextField>get(w, "txtMontoTotalBillete").getText());
		Ui.click(Ui.button(panel, "Imprimir (F12)"));
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Billete Generado Satisfactoriamente"));
		JsonObject t = Venta.ultimo();
		assertEquals(500.0, t.get("Total").getAsDouble());
		assertEquals("54321 1-5", t.getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("Jugada").getAsString());
		assertTrue(Venta.recibo().contains(t.get("Serial").getAsString()));
		Ui.click(Ui.button(panel, "Quick Pick"));
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Billete Generado Satisfactoriamente"));
		JsonObject quickPick = Venta.ultimo();
		assertTrue(Venta.recibo().contains(quickPick.get("Serial").getAsString()));
		Ui.click(Ui.button(panel, "Anular Billete"));
		Window lista = Venta.ventana("Lista de Billetes");
		clic(Ui.all(lista, JTable.class).get(0), 1, 4);
		Venta.responder("Si");
		Venta.entrada(quickPick.get("Serial").getAsString());
		assertTrue(Venta.mensaje().contains("Billete anulado satisfactoriamente"));
		assertEquals("A", quickPick.get("Estado").getAsString());
		Ui.later(lista::dispose);
	}

	@Test
	void addingTheSameBilleteRangeAgainAddsTheAmountOfEveryFraction() throws Exception {
		tab("Billetes");
		Container panel = Ui.get(w, "pnlBilleteElectronico");
		Ui.click(Ui.button(panel, "Limpiar (F11)"));
		for (int i = 0; i < 2; i++) {
			Venta.teclear(w, null, "txtBillete", "54321", "txtFraccionDesde", "1", "txtFraccionHasta", "5");
			Ui.click(Ui.button(panel, "Agregar"));
		}
		Ui.settle();
		// Twice five fractions at 20, in one row.
		assertEquals("200.00", Ui.<JTextField>get(w, "txtMontoTotalBillete").getText());
		Ui.click(Ui.button(panel, "Limpiar (F11)"));
	}

	@Test
	void sellsPaysAndCancelsPegaMasTickets() throws Exception {
		tab("Pega+ (F6)");
		Venta.teclear(w, "cmdAgregarGM", "txtBolaAzul1", "05", "txtBolaAzul2", "05", "txtBolaRoja1", "03", "txtBolaRoja2", "08",
				"txtBolaBlanca", "09", "txtCantidadGm", "1");
		assertTrue(Venta.mensaje().contains("Los números de la bola azul no pueden ser iguales"));
		Venta.teclear(w, "cmdAgregarGM", "txtBolaAzul2", "12");
		Venta.teclear(w, "cmdAgregarGM", "txtBolaAzul1", "01", "txtBolaAzul2", "02", "txtBolaRoja1", "03", "txtBolaRoja2", "04",
				"txtBolaBlanca", "06", "txtCantidadGm", "1");
		Ui.settle();
		assertEquals("50.00", Ui.<JTextField>get(w, "txtMontoTotalBilleteGanamas").getText());
		Venta.teclear(w, "cmdImprimirGM");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Ticket Generado Satisfactoriamente"));
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertTrue(recibo.contains("S/N: " + t.get("Serial").getAsString()) && recibo.contains("05-12") && recibo.contains("03-08"), recibo);
		// Blue balls 05-12 and white 09 were drawn: 500 + 5.
		Venta.teclear(w, "cmdPagarGM");
		Window pagar = Venta.ventana("Pagar Billete de Loteria");
		Venta.llenar(pagar, "Consultar", t.get("Serial").getAsString());
		assertTrue(Venta.mensaje().contains("Ticket validado"));
		assertEquals("$ 505.00", Ui.all(pagar, JTextField.class).get(1).getText());
		Venta.llenar(pagar, "Pagar");
		assertTrue(Venta.mensaje().contains("Pago registrado"));
		assertEquals("P", t.get("Estado").getAsString());
		Venta.teclear(w, "cmdAnularGM");
		Window lista = Venta.ventana("Lista de Billetes");
		JTable tabla = Ui.all(lista, JTable.class).get(0);
		// The paid ticket cannot be cancelled; one sold before it can.
		clic(tabla, 0, 4);
		Venta.responder("Si");
		Venta.entrada(t.get("Serial").getAsString());
		assertTrue(Venta.mensaje().contains("no puede anularse"));
		Ui.later(lista::dispose);
	}

	@Test
	void addingTheSamePegaMasBallsAgainAddsTheirQuantity() throws Exception {
		tab("Pega+ (F6)");
		Venta.teclear(w, "cmdLimpiarGM");
		Venta.teclear(w, "cmdAgregarGM", "txtBolaAzul1", "01", "txtBolaAzul2", "02", "txtBolaRoja1", "03", "txtBolaRoja2", "04",
				"txtBolaBlanca", "06", "txtCantidadGm", "1");
		Venta.teclear(w, "cmdAgregarGM", "txtBolaAzul1", "01", "txtBolaAzul2", "02", "txtBolaRoja1", "03", "txtBolaRoja2", "04",
				"txtBolaBlanca", "06", "txtCantidadGm", "2");
		Ui.settle();
		assertEquals("75.00", Ui.<JTextField>get(w, "txtMontoTotalBilleteGanamas").getText());
		Venta.teclear(w, "cmdImprimirGM");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Ticket Generado Satisfactoriamente"));
		JsonObject t = Venta.ultimo();
		assertEquals(75.0, t.get("Total").getAsDouble());
		assertEquals(3, t.getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("Cantidad").getAsInt());
		Venta.recibo();
	}

	@Test
	void sellsAndPaysBingoCartons() throws Exception {
		tab("Bingo");
		JPnlPuntoVentaBingo bingo = Ui.get(w, "pnlVentaBingo");
		Venta.teclear(bingo, "button_1", "txtCantidadCartones", "2");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Ticket Generado Satisfactoriamente"));
		String recibo = Venta.recibo();
		JsonObject primero = Venta.tickets().get(Venta.tickets().size() - 2).getAsJsonObject();
		assertTrue(recibo.contains("BINGO SHOW") && recibo.contains(primero.get("Serial").getAsString()), recibo);
		assertEquals("Bingo", Venta.ultimo().get("Tipo").getAsString());
		// Carton 1 of the draw wins: 25 x 20.
		Venta.teclear(bingo, "btnPagarTicket");
		Window pagar = Venta.ventana("Pagar Bingo Show");
		Venta.llenar(pagar, "Consultar", primero.get("Serial").getAsString());
		assertTrue(Venta.mensaje().contains("Ticket validado"));
		Venta.llenar(pagar, "Pagar");
		assertTrue(Venta.mensaje().contains("Pago registrado"));
		assertEquals(500.0, primero.get("MontoPagado").getAsDouble());
	}

	@Test
	void sellsPaysAndCancelsBoletos() throws Exception {
		JPnlVentaBoletos venta = boletos();
		Venta.teclear(venta, "cmdGuardar", "txtCantidad", "2");
		assertTrue(Venta.responder("Si").contains("Desea generar 2 Boletos?"));
		assertTrue(Venta.mensaje().contains("Boletos generados satisfactoriamente"));
		String recibo = Venta.recibo();
		JsonObject primero = Venta.tickets().get(Venta.tickets().size() - 2).getAsJsonObject();
		assertTrue(recibo.contains("10001") && recibo.contains("10002") && recibo.contains("Codigo  : " + primero.get("Serial").getAsString())
				&& recibo.contains("Precio: RD$200.00"), recibo);
		// Boleto 10001 ends like the draw's number: it wins the whole prize.
		venta = boletos();
		Venta.teclear(venta, "cmdPagarBoleto");
		JPnlPagarBoletos pago = Ui.all(Venta.ventana("Pagar Boleto"), JPnlPagarBoletos.class).get(0);
		Venta.teclear(pago, null, "txtBoletoNumero", "10001", "txtSorteoNumero", "412", "txtCodigo", primero.get("Serial").getAsString());
		Ui.click(Ui.button(pago, "Consultar"));
		Ui.settle();
		assertEquals("Boleto Ganador", Ui.<javax.swing.JTextArea>get(pago, "txtMessage").getText());
		Venta.teclear(pago, "cmdPagarBoleto");
		Venta.responder("Si");
		Venta.mensaje();
		assertEquals("P", primero.get("Estado").getAsString());
		assertEquals(5000.0, primero.get("MontoPagado").getAsDouble());
		Venta.cerrar("Venta de Boletos");
		// Only the boleto still sold is listed to cancel.
		venta = boletos();
		assertEquals(1, Ui.<javax.swing.JComboBox<?>>get(venta, "cboBoletos").getItemCount());
		Venta.teclear(venta, "btnAnularBoleto");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Boleto Anulado Satisfactoriamente"));
		assertEquals("A", Venta.ultimo().get("Estado").getAsString());
		Venta.cerrar("Venta de Boletos");
	}

	/** Opens the boleto sale window from its button. */
	static JPnlVentaBoletos boletos() throws Exception {
		Venta.teclear(w, "cmdVentaBoleto");
		return Ui.all(Venta.ventana("Venta de Boletos"), JPnlVentaBoletos.class).get(0);
	}

	/** A click on a cell, as the mouse gives it. */
	static void clic(JTable t, int fila, int columna) throws Exception {
		Ui.later(() -> {
			Rectangle r = t.getCellRect(fila, columna, true);
			t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, r.x + 2, r.y + 2, 1, false));
		});
	}
}
