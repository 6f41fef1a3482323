/*
 * Drives one `FrmPuntoVentaV2` window, opened once for the class, with the JSON services and the
 * national lottery tab on. `limpiar` selects the lottery tab, puts the product type back to
 * LOTERIAS and clears the plays before each test. Tests move between tabs through `tab` and pick
 * the traditional or instant type through `tipo`. Together they cover JSON sales, a play the
 * instant lottery refuses, national lottery selling, reprint, cancel and pay, the prize list,
 * reprints from the two ticket lists, the Pega+ tab products, and generating, changing and copying
 * plays. Results are checked on the total fields, the saved ticket JSON, messages and the printed
 * receipt.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;
import tools.Tools;

/**
 * Sales in FrmPuntoVentaV2 (IdTipoTerminal 4), with the JSON services on (UseServiceApi) and the
 * national lottery tab.
 */
class FrmPuntoVentaV2VentasTest {

	static FrmPuntoVentaV2 w;

	@BeforeAll
	static void start() throws Exception {
		// IdTipoTerminal 4 selects this window type. IndHabilitaLotNacional gives it the Ventas
		// LTN tab that the national lottery tests use.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false", "conf.IdTipoTerminal=4",
				"conf.UseServiceApi=true", "conf.IndHabilitaLotNacional=true");
		Venta.printer();
		Venta.sinMensajes();
		w = (FrmPuntoVentaV2) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaV2.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	@BeforeEach
	void limpiar() throws Exception {
		// Earlier tests leave other tabs or the instant type selected, so both are reset before
		// clearing.
		tab("Venta Loteria");
		tipo("LOTERIAS");
		Venta.teclear(w, "cmdLimpiarINT");
		Venta.recibo();
	}

	static void tab(String titulo) throws Exception {
		JTabbedPane t = Ui.get(w, "tabbedPane");
		for (int i = 0; i < t.getTabCount(); i++) {
			// Titles are matched by prefix, so a title carrying extra text after the given words
			// still matches. If several tabs match, the last one stays selected.
			if (t.getTitleAt(i).startsWith(titulo)) {
				// The lambda needs an effectively final copy of the loop index.
				int k = i;
				Ui.later(() -> t.setSelectedIndex(k));
			}
		}
		Ui.settle();
	}

	/** Traditional lotteries or the instant ones ("SUPER RAPIDO"). */
	static void tipo(String boton) throws Exception {
		JPanel tipos = Ui.get(w, "pnlTipoProducto");
		// The button is clicked only when it is not already selected, so asking for the current
		// type does nothing.
		if (!Ui.button(tipos, boton).isSelected()) {
			Ui.later(() -> Ui.button(tipos, boton).doClick());
		}
		Ui.settle();
	}

	@Test
	void sellsThroughTheJsonServiceWithAPick3() throws Exception {
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "12", "txtMontoINT", "50");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "1234", "txtMontoINT", "10");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "123", "txtMontoINT", "5");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "12345", "txtMontoINT", "5");
		// 12345 is refused, so only 12, 1234 and 123 stay in the table.
		assertTrue(Venta.mensaje().contains("El formato del número no se corresponde con ningún producto"));
		Ui.settle();
		// 50 + 10 + 5 gives 65.00.
		assertEquals("65.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals(65.0, t.get("Total").getAsDouble());
		// Index 2 is the 123 play, the third one accepted after the refusal.
		assertEquals(5, t.getAsJsonArray("Jugadas").get(2).getAsJsonObject().get("IdProducto").getAsInt());
		assertTrue(recibo.contains("S/N: " + t.get("Serial").getAsString()) && recibo.contains("PALE(12-34)")
				&& recibo.contains("MONTO TOTAL: $ 65.00"), recibo);
	}

	@Test
	void sellsTheInstantLotteryAndTheServerRefusesAPlayItDoesNotSell() throws Exception {
		tipo("SUPER RAPIDO");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "1234", "txtMontoINT", "10");
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		// The server refuses 1234 on the instant lottery, so the window is cleared and a two-digit
		// play is sold instead.
		assertTrue(Venta.mensaje().contains("La lotería Loto Instantáneo no vende la jugada 1234"));
		Venta.teclear(w, "cmdLimpiarINT");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "18", "txtMontoINT", "20");
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals("Lot", t.get("Tipo").getAsString());
		// The instant lottery's serial begins with "I".
		assertTrue(t.get("Serial").getAsString().startsWith("I"));
		assertTrue(recibo.contains("Loto Instantáneo") && recibo.contains("S/N: " + t.get("Serial").getAsString())
				&& recibo.contains("Sorteo: "), recibo);
	}

	@Test
	void sellsReprintsCancelsAndPaysNationalLotteryTickets() throws Exception {
		tab("Ventas LTN");
		JPnlPuntoVentaLTN ltn = Ui.get(w, "pnlLoteriaLTN");
		Venta.teclear(ltn, "btnAgregarLTN", "txtNumero", "05", "txtMontoLTN", "2");
		Venta.teclear(ltn, "btnAgregarLTN", "txtNumero", "2540", "txtMontoLTN", "1");
		Ui.settle();
		// Each of the two play lines amounts to 50.00, as the receipt lines below show, for 100.00
		// in total.
		assertEquals("100.00", Ui.<JTextField>get(ltn, "txtMontoTotalLTN").getText());
		Venta.teclear(ltn, "btnReimprimirTicket");
		// A ticket per kind of play: the quiniela, then the pale.
		Venta.responder("Si");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		assertTrue(recibo.contains("Lotería Nacional") && recibo.contains("05        2     50.00")
				&& recibo.contains("2540      1     50.00"), recibo);
		JComboBox<?> tickets = Ui.get(ltn, "cboTickets");
		// One ticket per kind of play, so the list holds two.
		assertEquals(2, tickets.getItemCount());
		// Reprint and cancel act on the ticket chosen in the list: the pale.
		Ui.later(() -> tickets.setSelectedIndex(1));
		Venta.teclear(ltn, "cmdImprimirTK");
		assertTrue(Venta.mensaje().contains("Ticket Reimpreso satisfactoriamente"));
		assertTrue(Venta.recibo().contains("*REIMPRESO*"));
		Venta.teclear(ltn, "cmdAnularTK");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Ticket Anulado Satisfactoriamente"));
		// Cancelling sets Estado A on the last saved ticket, the pale, and removes it from the
		// list.
		assertEquals("A", Venta.ultimo().get("Estado").getAsString());
		assertEquals(1, tickets.getItemCount());
		// The quiniela 05 was drawn first: 50 x 60.
		JsonObject ganador = Venta.tickets().get(Venta.tickets().size() - 2).getAsJsonObject();
		Venta.teclear(ltn, "btnPagarTicket");
		java.awt.Window pagar = Venta.ventana("Pagar Ticket de Loteria LTN");
		Venta.llenar(pagar, "Consultar", ganador.get("IdTicket").getAsString(), ganador.get("Serial").getAsString());
		// The third text field of the pay dialog shows the prize found by Consultar.
		assertEquals("3000.0", Ui.all(pagar, JTextField.class).get(2).getText());
		Venta.llenar(pagar, "Pagar");
		assertTrue(Venta.mensaje().contains("Pago registrado"));
		// The same JSON object is read again after payment, and its Estado is now P.
		assertEquals("P", ganador.get("Estado").getAsString());
		Venta.cerrada(pagar);
		// Paying the same ticket a second time must be refused as already paid.
		Venta.teclear(ltn, "btnPagarTicket");
		pagar = Venta.ventana("Pagar Ticket de Loteria LTN");
		Venta.llenar(pagar, "Consultar", ganador.get("IdTicket").getAsString(), ganador.get("Serial").getAsString());
		Venta.llenar(pagar, "Pagar");
		assertTrue(Venta.mensaje().contains("está pagado"));
		// `pagar` was reassigned, so the lambda needs an effectively final copy.
		java.awt.Window p = pagar;
		Ui.later(p::dispose);
	}

	@Test
	void listsTheNationalLotteryPrizes() throws Exception {
		tab("Ventas LTN");
		Venta.teclear(Ui.get(w, "pnlLoteriaLTN"), "btnPremios");
		Window premios = Venta.ventana("Información de Premios LTN");
		// The first row of the prize table: the lottery name followed by the three drawn numbers.
		assertEquals("Lotería Nacional|05|40|77|", TicketsTest.row(Ui.all(premios, JTable.class).get(0), 0));
		Ui.later(premios::dispose);
	}

	@Test
	void reprintsFromTheRecentTicketList() throws Exception {
		String id = TicketsTest.id(TicketsTest.sell("61", 4, 30));
		// Keeps only the sales line of the balance taken before the reprint, to compare with the
		// one taken after.
		String balance = ventas(Venta.visorHTML(Ui.button(FrmPuntoVentaV2.frmPuntoDeVenta, "Z - Balance Administrativo")));
		tab("Manejo Ticket");
		Ui.click(Ui.button(FrmPuntoVentaV2.frmPuntoDeVenta, Tools.IMG_ULTIMOSTICKETB));
		Window lista = Venta.ventana("Listado de Tickets");
		// Column 5 of the first row reprints that ticket, which is expected to be the one just
		// sold.
		TicketsTest.clickCell(Ui.all(lista, JTable.class).get(0), 0, 5);
		assertTrue(Venta.mensaje().contains("Ticket Reimpreso Satisfactoriamente"));
		String recibo = Venta.recibo();
		assertTrue(recibo.contains("Ticket: " + id) && recibo.contains("REIMPRESO"), recibo);
		Ui.later(lista::dispose);
		// The list leaves the window's lottery date: the balance still shows the day's sales.
		assertEquals(balance, ventas(Venta.visorHTML(Ui.button(FrmPuntoVentaV2.frmPuntoDeVenta, "Z - Balance Administrativo"))));
	}

	@Test
	void reprintsFromTheTouchTicketListOfTheWindow() throws Exception {
		String id = TicketsTest.id(TicketsTest.sell("62", 4, 30));
		FrmListaTicketsTouch[] lista = new FrmListaTicketsTouch[1];
		// The list is built on the event thread and handed out through a one-element array,
		// because the lambda cannot assign a local.
		SwingUtilities.invokeAndWait(() -> lista[0] = new FrmListaTicketsTouch(w));
		Ui.later(() -> lista[0].frmListaTickets.setVisible(true));
		Ui.settle();
		try {
			TicketsTest.clickCell(Ui.all(lista[0].frmListaTickets, JTable.class).get(0), 0, 5);
			assertTrue(Venta.mensaje().contains("Ticket Reimpreso Satisfactoriamente"));
			String recibo = Venta.recibo();
			assertTrue(recibo.contains("Ticket: " + id) && recibo.contains("REIMPRESO"), recibo);
		} finally {
			// The list is disposed even when an assertion fails, so it does not stay open for
			// later tests.
			Ui.later(lista[0].frmListaTickets::dispose);
		}
	}

	private static String ventas(String balance) {
		// Keeps "(+) RESULTADO VENTAS" and the next two tokens without spaces, for example the
		// currency sign and the amount, and drops the rest of the balance text.
		return balance.replaceAll(".*(\\(\\+\\) RESULTADO VENTAS \\S+ \\S+).*", "$1");
	}

	@Test
	void sellsBilletesPegaMasAndBingoFromTheirTab() throws Exception {
		tab("Pega+ (F6)");
		JTabbedPane productos = Ui.get(w, "tabBilletesProductos");
		Ui.later(() -> productos.setSelectedIndex(productos.indexOfTab("Billetes")));
		Container billetes = Ui.get(w, "pnlBilleteElectronico");
		// Ticket 54321 with fractions 1 to 2 is saved as the play "54321 1-2".
		Venta.teclear(w, null, "txtBillete", "54321", "txtFraccionDesde", "1", "txtFraccionHasta", "2");
		Ui.click(Ui.button(billetes, "Agregar"));
		Ui.click(Ui.button(billetes, "Imprimir (F12)"));
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Billete Generado Satisfactoriamente"));
		assertEquals("54321 1-2", Venta.ultimo().getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("Jugada").getAsString());
		assertTrue(Venta.recibo().contains(Venta.ultimo().get("Serial").getAsString()));
		Ui.later(() -> productos.setSelectedIndex(productos.indexOfTab("Juega+ Pega+")));
		// Generates a Pega+ play and prints it; the saved ticket carries IdProducto 2.
		Venta.teclear(w, "btnGeneraJugada");
		Venta.teclear(w, "cmdImprimirGM");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Ticket Generado Satisfactoriamente"));
		assertEquals(2, Venta.ultimo().get("IdProducto").getAsInt());
		Ui.later(() -> productos.setSelectedIndex(productos.indexOfTab("Bingo")));
		JPnlPuntoVentaBingo bingo = Ui.get(w, "pnlVentaBingo");
		// One card typed in `txtCantidadCartones`; the sale is saved with Tipo Bingo.
		Venta.teclear(bingo, "button_1", "txtCantidadCartones", "1");
		Venta.responder("Si");
		assertTrue(Venta.mensaje().contains("Ticket Generado Satisfactoriamente"));
		assertEquals("Bingo", Venta.ultimo().get("Tipo").getAsString());
	}

	@Test
	void generatesChangesAndCopiesPlays() throws Exception {
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "12", "txtMontoINT", "5");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "34", "txtMontoINT", "5");
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "56", "txtMontoINT", "5");
		Venta.teclear(w, "cmdGenerarPaleINT");
		// Three quinielas at 5 each give 15. Pales from 12, 34 and 56 at 2 each make three pairs,
		// adding 6, for 21.00.
		Venta.entrada("2");
		assertEquals("21.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "cmdCambiarMontoINT");
		// Tripleta, pale, quiniela.
		Venta.llenar(Venta.ventana("Cambiar Monto"), "Aplicar", "", "", "20");
		// Only the quinielas go to 20: 3×20 + 3×2 = 66.
		assertEquals("66.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "btnfJugadaAutomtica");
		// Quantities of tripleta, pale, quiniela, then the amounts of quiniela, pale, tripleta.
		Venta.llenar(Venta.ventana("Jugadas Automáticas"), "Aplicar", "1", "", "", "", "", "3");
		// One automatic tripleta at 3 brings the total to 69.
		assertEquals("69.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		Venta.recibo();
		Venta.teclear(w, "cmdCopiarINT");
		Venta.responder("Si");
		Ui.settle();
		// Copying the saved ticket brings back all its plays, so the total is again 69.00.
		assertEquals("69.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
	}
}
