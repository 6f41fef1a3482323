/*
 * Tests ticket payment and cancellation in FrmPuntoVentaV2 when the serial comes from the scanner,
 * and the quick pay window. TicketsTest.open starts it with terminal type 4, the JSON service and
 * scanner type 3, and TicketsTest.close ends it. The sale, message and receipt helpers are
 * imported from TicketsTest. scan writes the serial to the scan file before pressing Escanear, and
 * stamps reads what was printed on the ticket from the stamp file.
 */
package mitarex.pantallas.com;

import static mitarex.pantallas.com.TicketsTest.enter;
import static mitarex.pantallas.com.TicketsTest.opens;
import static mitarex.pantallas.com.TicketsTest.printed;
import static mitarex.pantallas.com.TicketsTest.sell;
import static mitarex.pantallas.com.TicketsTest.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.Ui;
import standin.BackEnd;

/**
 * Pay and cancel in FrmPuntoVentaV2 with the KEN scanner-printer (its JNI stand-in reads the
 * ticket lying in it and prints the stamps) and the JSON service path; the US quick pay.
 */
class TicketsScannerApiTest {

	/**
	 * Both environment variables must be set; otherwise Paths.get receives null and throws
	 * NullPointerException when the class loads.
	 */
	private static final Path SCAN = Paths.get(System.getenv("STANDIN_SCAN_FILE"));
	private static final Path STAMPS = Paths.get(System.getenv("STANDIN_STAMP_FILE"));
	private static FrmPuntoVentaV2 v2;

	@BeforeAll
	static void start() throws Exception {
		v2 = (FrmPuntoVentaV2) TicketsTest.open("conf.IdTipoTerminal=4", "conf.UseServiceApi=true", "conf.IdTipoEscaner=3");
	}

	@AfterAll
	static void stop() throws Exception {
		TicketsTest.close();
	}

	/** Lays the ticket in the scanner and presses Escanear in a new window of the button. */
	private static JFrame scan(String serial, String button) throws Exception {
		// The stamp file is deleted first, so stamps() returns only what this scan produced, or an
		// empty string when nothing was stamped.
		Files.writeString(SCAN, serial + "\n");
		Files.deleteIfExists(STAMPS);
		JFrame w = opens(Ui.get(v2, button));
		Ui.click(Ui.button(w.getContentPane(), "Escanear"));
		return w;
	}

	private static String stamps() throws Exception {
		return Files.exists(STAMPS) ? Files.readString(STAMPS) : "";
	}

	@Test
	void payScannedTicketStampsItOnce() throws Exception {
		// With the backend's results, 45 in lottery 3 for 10 wins 600 and 46 wins nothing.
		String serial = sell("45", 3, 10);
		JFrame w = scan(serial, "cmdPagar");
		Ui.settle();
		assertTrue(Ui.text(w.getContentPane()).contains("600.0"));
		Ui.click(Ui.button(w.getContentPane(), "Pagar"));
		shows("Pago registrado");
		String stamp = stamps();
		assertTrue(stamp.contains("TICKET: RD$ 600") && stamp.contains("SERIAL " + serial), stamp);
		String receipt = printed();
		assertTrue(receipt.contains("TICKET PA") && receipt.contains(": $ 600.00"), receipt);

		// A second scan of the paid serial is refused with the already-paid message.
		scan(serial, "cmdPagar");
		shows("El ticket " + serial + " ya fue pagado");
		scan(sell("46", 3, 10), "cmdPagar");
		shows("El ticket no tiene premio");
	}

	@Test
	void cancelScannedTicketStampsIt() throws Exception {
		String serial = sell("33", 4, 20);
		scan(serial, "cmdAnularTicket");
		shows("Ticket Anulado Satisfactoriamente");
		String stamp = stamps();
		assertTrue(stamp.contains("TICKET ANULADO") && stamp.contains("SERIAL " + serial), stamp);
		scan("N999999", "cmdAnularTicket");
		shows("El ticket N999999 no existe");
	}

	@Test
	void quickPay() throws Exception {
		String serial = sell("90", 5, 5);
		// btnPay opens the quick pay window. The serial is typed there and Consultar shows the
		// prize 300.0 before Pagar.
		JFrame w = opens(Ui.get(v2, "btnPay"));
		enter(w, serial, "Consultar");
		Ui.settle();
		assertTrue(Ui.text(w.getContentPane()).contains("300.0"));
		Ui.click(Ui.button(w.getContentPane(), "Pagar"));
		shows("Pago registrado");
		enter(w, serial, "Consultar");
		shows("El ticket " + serial + " ya fue pagado");
		enter(w, "N999999", "Consultar");
		shows("El ticket N999999 no existe");
	}

	@Test
	void quickPayLosingQueryAfterAWinningOneDisablesPay() throws Exception {
		JFrame w = opens(Ui.get(v2, "btnPay"));
		enter(w, sell("90", 5, 5), "Consultar");
		Ui.settle();
		assertTrue(Ui.button(w.getContentPane(), "Pagar").isEnabled());
		enter(w, sell("91", 5, 5), "Consultar");
		shows("El ticket no tiene premio");
		assertFalse(Ui.button(w.getContentPane(), "Pagar").isEnabled());
	}

	@Test
	void quickPayOfAnEditedSerialAsksToQueryItAgain() throws Exception {
		String queried = sell("90", 5, 5);
		String edited = sell("90", 5, 5);
		JFrame w = opens(Ui.get(v2, "btnPay"));
		enter(w, queried, "Consultar");
		Ui.settle();
		assertTrue(Ui.button(w.getContentPane(), "Pagar").isEnabled());
		// Pagar is pressed with a serial other than the one queried. The program asks for a new
		// query, and both tickets keep Estado V.
		enter(w, edited, "Pagar");
		shows("Debe consultar nuevamente el serial");
		assertEquals("V|V", BackEnd.str(BackEnd.find("tickets", "Serial", queried), "Estado") + "|"
				+ BackEnd.str(BackEnd.find("tickets", "Serial", edited), "Estado"));
	}
}
