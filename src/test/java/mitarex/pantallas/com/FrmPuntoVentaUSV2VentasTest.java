package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.negocio.com.JugadaGeneric;
import standin.BackEnd;
import tools.Tools;

/** Sales in FrmPuntoVentaUSV2 (IdTipoTerminal 5): special plays, instant lotteries, kiosk pre-tickets. */
class FrmPuntoVentaUSV2VentasTest {

	static FrmPuntoVentaUSV2 w;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.ValidarLoteria=false", "conf.IdTipoTerminal=5",
				"conf.UseServiceApi=true");
		Venta.printer();
		Venta.sinMensajes();
		w = (FrmPuntoVentaUSV2) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaUSV2.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	@BeforeEach
	void limpiar() throws Exception {
		tipo("LOTTERIES");
		Venta.teclear(w, "cmdLimpiarINT");
		Venta.recibo();
	}

	static void tipo(String boton) throws Exception {
		JPanel tipos = Ui.get(w, "panel_4");
		if (!Ui.button(tipos, boton).isSelected()) {
			Ui.later(() -> Ui.button(tipos, boton).doClick());
		}
		Ui.settle();
	}

	static void jugar(String numero, String monto) throws Exception {
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", numero, "txtMontoINT", monto);
	}

	/** Ticks the first lottery (after a sale on another lottery type none is ticked). */
	static void primeraLoteria() throws Exception {
		JCheckBox primera = Ui.all(Ui.<JPanel>get(w, "pnlLoteriasINT"), JCheckBox.class).get(0);
		if (!primera.isSelected()) {
			Ui.later(primera::doClick);
		}
	}

	/** A key pressed in the play field. */
	static void tecla(int codigo) throws Exception {
		JTextField numero = Ui.get(w, "txtNumeroINT");
		KeyEvent e = new KeyEvent(numero, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
		Ui.later(() -> numero.getKeyListeners()[0].keyPressed(e));
	}

	@Test
	void sellsQuinielasPalesAndPicks() throws Exception {
		jugar("12", "10");
		jugar("1234", "5");
		jugar("123b", "1");
		jugar("456q", "1");
		Ui.settle();
		assertEquals("22.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals(22.0, t.get("Total").getAsDouble());
		assertTrue(recibo.contains("S/N: " + t.get("Serial").getAsString()) && recibo.contains("12-34") && recibo.contains("123B")
				&& recibo.contains("546S"), recibo);
	}

	@Test
	void addsTheNextSequencesOfAPick4() throws Exception {
		primeraLoteria();
		// "c2" adds the play with each other first digit.
		jugar("1234sc2", "1");
		Ui.settle();
		List<String> numeros = new ArrayList<>();
		for (JugadaGeneric j : Ui.<ArrayList<JugadaGeneric>>get(Ui.get(w, "pick4ModelINT"), "dataJugadas")) {
			numeros.add(j.getNumero());
		}
		assertEquals(List.of("1234", "2234", "3234", "4234", "5234", "6234", "7234", "8234", "9234"), numeros);
	}

	@Test
	void refusesTheSameQuinielaTwiceWhenDuplicatesAreNotAllowed() throws Exception {
		boolean duplicar = Tools.config.getPermiteDuplicar();
		Tools.config.setPermiteDuplicar(false);
		try {
			primeraLoteria();
			jugar("12", "10");
			jugar("12", "5");
			assertTrue(Venta.mensaje().contains("Este número ya existe en la lista"));
			Ui.settle();
			assertEquals("10.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		} finally {
			Tools.config.setPermiteDuplicar(duplicar);
		}
	}

	@Test
	void printsTheTicketsCodeAsTheBarcodeOnPrinterType5() throws Exception {
		int layout = Tools.config.getIdLayout(), printer = Tools.config.getIdPrinter();
		boolean barcode = Tools.config.getIndImprimeCodigoBarra();
		Tools.config.setIdLayout(3);
		Tools.config.setIdPrinter(5);
		Tools.config.setIndImprimeCodigoBarra(true);
		try {
			jugar("12", "10");
			Venta.teclear(w, "cmdFacturarINT");
			Venta.responder("Si");
			String recibo = Venta.recibo();
			// ESC b NUL, then the character codes of the ticket's serial.
			assertTrue(recibo.contains("\u001bb\u0000" + Tools.getASCII(Venta.ultimo().get("Serial").getAsString())), recibo);
		} finally {
			Tools.config.setIdLayout(layout);
			Tools.config.setIdPrinter(printer);
			Tools.config.setIndImprimeCodigoBarra(barcode);
		}
	}

	@Test
	void generatesPalesAndTripletasFromTheQuinielas() throws Exception {
		jugar("12", "10");
		jugar("34", "10");
		jugar("56", "10");
		tecla(KeyEvent.VK_P);
		Venta.entrada("2");
		tecla(KeyEvent.VK_T);
		Venta.entrada("1");
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		Venta.recibo();
		List<String> jugadas = new ArrayList<>();
		for (JsonElement j : Venta.ultimo().getAsJsonArray("Jugadas")) {
			jugadas.add(j.getAsJsonObject().get("Jugada").getAsString() + "@" + j.getAsJsonObject().get("IdLoteria"));
		}
		assertEquals(List.of("12@3", "34@3", "56@3", "1234@3", "1256@3", "3456@3", "123456@3"), jugadas);
	}

	@Test
	void balanceShowsTheDaysSales() throws Exception {
		jugar("12", "10");
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		Venta.recibo();
		double ventas = 0;
		for (JsonElement t : Venta.tickets()) {
			ventas += t.getAsJsonObject().get("Total").getAsDouble();
		}
		String shown = Venta.visorHTML(Ui.get(w, "btnBalance"));
		assertTrue(shown.contains("(+) RESULTADO VENTAS " + Tools.formatMonto(ventas)), shown);
	}

	@Test
	void sellsTheInstantLottery() throws Exception {
		tipo("SUPER RAPIDO");
		jugar("18", "20");
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		String recibo = Venta.recibo();
		JsonObject t = Venta.ultimo();
		assertEquals("Lot", t.get("Tipo").getAsString());
		assertTrue(recibo.contains("Loto Instantáneo") && recibo.contains(t.get("Serial").getAsString()), recibo);
	}

	@Test
	void sellsAKioskPreTicket() throws Exception {
		Venta.teclear(w, "cmdConsultarTicket_1");
		JPnlListaPreTicket lista = Ui.all(Venta.ventana("Copiar PreTicket"), JPnlListaPreTicket.class).get(0);
		Ui.click(Ui.button(lista, "Consultar"));
		Ui.settle();
		FrmPuntoVentaVentasTest.clic(Ui.all(lista, JTable.class).get(0), 0, 5);
		Ui.settle();
		assertEquals("25.00", Ui.<JTextField>get(w, "txtMontoTotalINT").getText());
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		Venta.recibo();
		JsonObject pre = BackEnd.find("preTickets", "IdTicket", 9001);
		assertEquals("V", pre.get("Estado").getAsString());
		assertEquals(Venta.ultimo().get("IdTicket").getAsInt(), pre.get("IdTicketVenta").getAsInt());
	}
}
