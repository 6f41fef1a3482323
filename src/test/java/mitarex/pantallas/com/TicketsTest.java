/*
 * Drives ticket jobs of the SOAP sale window on tickets sold within the same run, and holds the
 * static helpers the other ticket test classes import. open starts the backend with the given
 * settings plus a fixed 12:00 clock and an inactivity count of 0, rewrites target/config.xml so
 * receipts go to PRINTER, and opens the window. close disposes every window and stops the backend.
 * sell creates tickets through WebServiceHelper without the UI. opens, enter, shows and answer
 * work the windows and dialogs. printed returns the receipt file and deletes it, so each read sees
 * only new output.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import net.sourceforge.jdatepicker.impl.JDatePickerImpl;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.WebServiceHelper;
import standin.BackEnd;
import tools.Tools;

/**
 * Ticket jobs of the sale window (FrmPuntoVenta) over SOAP, on tickets sold in the same run: pay,
 * cancel, consult, reprint the last one, the recent-ticket list, the barcode test, prize lists.
 */
class TicketsTest {

	/**
	 * Made absolute because this path is written into config.xml for the program to print to.
	 */
	private static final Path PRINTER = Paths.get("target/tickets-printer.txt").toAbsolutePath();
	private static FrmPuntoVenta pv;

	@BeforeAll
	static void start() throws Exception {
		pv = (FrmPuntoVenta) open("conf.IndHabilitaLotNacional=true");
	}

	@AfterAll
	static void stop() throws Exception {
		close();
	}

	/** Starts the stand-in with the settings, sends receipts to a file and opens the sale window. */
	static Object open(String... settings) throws Exception {
		// The caller's settings come first and the two fixed ones are appended. For example,
		// {"conf.IdTipoTerminal=3"} becomes {"conf.IdTipoTerminal=3", "hora=12:00",
		// "conf.CntTiempoInactividad=0"}.
		String[] all = Arrays.copyOf(settings, settings.length + 2);
		all[settings.length] = "hora=12:00";
		all[settings.length + 1] = "conf.CntTiempoInactividad=0";
		StandIn.start(all);
		Path config = Paths.get("target/config.xml");
		// The regex replaces each PRINTER element's text up to the next '<', so
		// <PRINTER>x</PRINTER> becomes <PRINTER> followed by the absolute PRINTER path and
		// </PRINTER>.
		Files.writeString(config, Files.readString(config).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + PRINTER));
		// Removes a receipt left from an earlier run, so the first printed() returns only this
		// run's output.
		Files.deleteIfExists(PRINTER);
		// No pending messages: the window would open their list on its first clock tick.
		BackEnd.list("mensajes").forEach(m -> m.getAsJsonObject().addProperty("Pendiente", false));
		return StandIn.openSaleWindow("cajero");
	}

	static void close() throws Exception {
		// Disposes every window: dialogs and windows opened by tests as well as the sale window.
		Ui.later(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
		Ui.settle();
		StandIn.stop();
	}

	/** Sells a ticket of one play through the program's sale call; returns its serial. */
	static String sell(String numero, int loteria, double monto) throws Exception {
		// Builds one play on a single lottery, with IdLoteria2 set to 0 and no super pale. It is
		// sent as a one-element JSON list with the flag "N", and the serial is read from the
		// reply's Codigo property.
		JugadaGeneric j = new JugadaGeneric();
		j.setIdLoteria(loteria);
		j.setIdLoteria2(0);
		j.setNumero(numero);
		j.setMonto(monto);
		j.setSuperPale("NO");
		return new WebServiceHelper().GuardarTickect(new Gson().toJson(List.of(j)), "N").getProperty("Codigo").toString();
	}

	/** The ticket number of the serial. */
	static String id(String serial) {
		return BackEnd.str(BackEnd.find("tickets", "Serial", serial), "IdTicket");
	}

	/** Clicks the button and returns the window it opens. */
	static JFrame opens(AbstractButton b) throws Exception {
		// The windows are recorded before the click, so only a JFrame that is new and visible
		// counts. The loop polls up to 400 times with 50 ms sleeps, about 20 s, before failing.
		List<Window> before = Arrays.asList(Window.getWindows());
		Ui.click(b);
		for (int i = 0; i < 400; i++) {
			Ui.settle();
			for (Window w : Window.getWindows()) {
				if (w instanceof JFrame && w.isVisible() && !before.contains(w)) {
					return (JFrame) w;
				}
			}
			Thread.sleep(50);
		}
		// fail always throws; its generic return only satisfies the method's return type.
		return fail("no window opened");
	}

	/** What was printed since the last call. */
	static String printed() throws Exception {
		Ui.settle();
		// A missing file means nothing was printed, which gives an empty string. ISO-8859-1 keeps
		// each accented byte as one character.
		String s = Files.exists(PRINTER) ? Files.readString(PRINTER, StandardCharsets.ISO_8859_1) : "";
		Files.deleteIfExists(PRINTER);
		return s;
	}

	/**
	 * Types the serial into the (pay or cancel) window's last field one can type in, empties the
	 * ticket number before it, and presses the button.
	 */
	static void enter(JFrame w, String serial, String button) throws Exception {
		List<JTextField> fields = Ui.all(w.getContentPane(), JTextField.class);
		// Read-only fields are dropped, so the serial goes into the last editable field of the
		// list and every other editable field is emptied.
		fields.removeIf(f -> !f.isEditable());
		Ui.later(() -> fields.forEach(f -> f.setText(f == fields.get(fields.size() - 1) ? serial : "")));
		Ui.click(Ui.button(w.getContentPane(), button));
	}

	/** Closes the next message and checks its text. */
	static void shows(String text) throws Exception {
		String shown = Ui.closeDialog();
		// The shown text becomes the failure message, so an unexpected dialog can be read in the
		// report.
		assertTrue(shown.contains(text), shown);
	}

	/** Answers the next question: types the text (when given) and presses the button. */
	static void answer(String text, String button) throws Exception {
		Dialog d = Ui.awaitDialog();
		Ui.later(() -> {
			if (text != null) {
				// Only the dialog's first text field is filled. Passing null skips typing, which
				// is used for yes/no questions.
				Ui.all(d, JTextField.class).get(0).setText(text);
			}
			Ui.button(d, button).doClick();
		});
		// Waits, with no time limit, until the dialog is hidden, so the next helper call does not
		// find this same dialog.
		while (d.isVisible()) {
			Thread.sleep(20);
		}
	}

	static void clickCell(JTable t, int row, int col) {
		// The click lands 2 px inside the cell's top-left corner, so the table maps it to that row
		// and column. It is sent as a single MOUSE_CLICKED with a click count of 1.
		Rectangle r = t.getCellRect(row, col, true);
		Ui.later(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false)));
	}

	static String row(JTable t, int row) {
		String s = "";
		// Joins columns 0 to 3, each followed by '|'. For example, a row holding a, b, c, d gives
		// "a|b|c|d|".
		for (int c = 0; c < 4; c++) {
			s += t.getValueAt(row, c) + "|";
		}
		return s;
	}

	@Test
	void payWinningTicketOnce() throws Exception {
		String serial = sell("45", 3, 10);
		JFrame w = opens(Ui.get(pv, "cmdPagar"));
		enter(w, serial, "Consultar");
		Ui.settle();
		String consulta = Ui.text(w.getContentPane());
		// Consultar shows Ticket Ganador and the prize 600.0, and Pagar then registers the payment
		// and prints the paid receipt.
		assertTrue(consulta.contains("Ticket Ganador") && consulta.contains("600.0"), consulta);
		Ui.click(Ui.button(w.getContentPane(), "Pagar"));
		shows("Pago registrado");
		String receipt = printed();
		assertTrue(receipt.contains("*TICKET PAGADO*") && receipt.contains("MONTO PAGADO: $ 600.00"), receipt);

		// A fresh pay window refuses the same serial as already paid.
		w = opens(Ui.get(pv, "cmdPagar"));
		enter(w, serial, "Consultar");
		shows("El ticket " + serial + " ya fue pagado");
	}

	@Test
	void payRefusesLosingCancelledAndUnknownTickets() throws Exception {
		JFrame w = opens(Ui.get(pv, "cmdPagar"));
		enter(w, sell("46", 3, 10), "Consultar");
		Ui.settle();
		// A losing ticket shows 0.0 on a line of its own and leaves Pagar disabled.
		assertTrue(Ui.text(w.getContentPane()).contains("\n0.0\n"));
		assertFalse(Ui.button(w.getContentPane(), "Pagar").isEnabled());

		String cancelled = sell("45", 3, 10);
		WebServiceHelper ws = new WebServiceHelper();
		// Cancelled directly through the service, using the ticket id the service finds for the
		// serial.
		ws.AnularTickect(ws.BuscarTicketsId(cancelled), cancelled);
		enter(w, cancelled, "Consultar");
		shows("El ticket " + cancelled + " está anulado");
		enter(w, "N999999", "Consultar");
		shows("El ticket N999999 no existe");
	}

	@Test
	void losingQueryAfterAWinningOneDisablesPay() throws Exception {
		JFrame w = opens(Ui.get(pv, "cmdPagar"));
		enter(w, sell("45", 3, 10), "Consultar");
		Ui.settle();
		assertTrue(Ui.button(w.getContentPane(), "Pagar").isEnabled());
		enter(w, sell("46", 3, 10), "Consultar");
		Ui.settle();
		assertTrue(Ui.text(w.getContentPane()).contains("\n0.0\n"));
		assertFalse(Ui.button(w.getContentPane(), "Pagar").isEnabled());
	}

	@Test
	void cancelTicketOnce() throws Exception {
		String serial = sell("1234", 4, 5);
		JFrame w = opens(Ui.get(pv, "cmdAnularTicket"));
		enter(w, serial, "Anular");
		shows("Ticket Anulado Satisfactoriamente");
		String receipt = printed();
		// The cancel receipt shows the amount as the plain double 5.0, not in the $ 5.00 format.
		assertTrue(receipt.contains("ANULACION") && receipt.contains("Monto: 5.0"), receipt);

		w = opens(Ui.get(pv, "cmdAnularTicket"));
		enter(w, serial, "Anular");
		shows("El ticket " + serial + " ya fue anulado");
	}

	@Test
	void cancelWithAMouseClickCancelsOnce() throws Exception {
		String serial = sell("1234", 4, 5);
		JFrame w = opens(Ui.get(pv, "cmdAnularTicket"));
		List<JTextField> fields = Ui.all(w.getContentPane(), JTextField.class);
		fields.removeIf(f -> !f.isEditable());
		AbstractButton anular = Ui.button(w.getContentPane(), "Anular");
		// Press, release and click are sent as one queued task, like a real click on Anular. A
		// dialog still visible afterwards means a second cancel was attempted.
		Ui.later(() -> {
			fields.forEach(f -> f.setText(f == fields.get(fields.size() - 1) ? serial : ""));
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
				anular.dispatchEvent(new MouseEvent(anular, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			}
		});
		shows("Ticket Anulado Satisfactoriamente");
		Ui.settle();
		assertFalse(Arrays.stream(Window.getWindows()).anyMatch(d -> d instanceof Dialog && d.isVisible()), "a second cancel was attempted");
		assertTrue(printed().contains("ANULACION"));
	}

	@Test
	void cancelRefusesPaidLateAndUnknownTickets() throws Exception {
		String paid = sell("45", 3, 10);
		WebServiceHelper ws = new WebServiceHelper();
		String id = ws.BuscarTicketsId(paid);
		// Paid through the service first, so the cancel window refuses the ticket as paid.
		ws.PagarTickect(id, paid, false);
		JFrame w = opens(Ui.get(pv, "cmdAnularTicket"));
		enter(w, paid, "Anular");
		shows("El ticket " + paid + " ya fue pagado, no puede anularse");

		String late = sell("12", 4, 5);
		// Moving the clock from 12:00 to 12:11 puts the sale past the time allowed for cancelling.
		// The clock is set back before the unknown-serial check.
		BackEnd.ajustes.setProperty("hora", "12:11");
		enter(w, late, "Anular");
		shows("Pasó el tiempo para anular el ticket " + late);
		BackEnd.ajustes.setProperty("hora", "12:00");
		enter(w, "N999999", "Anular");
		shows("El ticket N999999 no existe");
	}

	@Test
	void consultShowsTheTicketsCopy() throws Exception {
		String id = id(sell("33", 4, 20));
		Ui.click(Ui.get(pv, "cmdConsultarTicket"));
		// The consult asks for the ticket number returned by id(), not the serial.
		answer(id, "OK");
		// Waits up to 100 × 50 ms, about 5 s, for the report viewer's static frame to show.
		for (int i = 0; i < 100 && (FrmVisorReporte.frame == null || !FrmVisorReporte.frame.isVisible()); i++) {
			Thread.sleep(50);
		}
		String copy = Ui.text(FrmVisorReporte.frame.getContentPane());
		assertTrue(copy.contains("Ticket: " + id) && copy.contains("Nacional") && copy.contains("MONTO TOTAL: $ 20.00"), copy);

		Ui.click(Ui.get(pv, "cmdConsultarTicket"));
		answer("9999", "OK");
		shows("No se encontró el ticket");
	}

	@Test
	void reprintLastTicket() throws Exception {
		String id = id(sell("61", 4, 30));
		// cmdRePrint reprints the most recent sale, which is this one, and marks the receipt
		// REIMPRESO.
		Ui.click(Ui.get(pv, "cmdRePrint"));
		shows("Ticket Reimpreso Satisfactoriamente");
		String receipt = printed();
		assertTrue(receipt.contains("Ticket: " + id) && receipt.contains("REIMPRESO") && receipt.contains("$ 30.00"), receipt);
	}

	@Test
	void recentTicketsReprintAndCancel() throws Exception {
		String older = sell("33", 4, 20);
		String id = id(sell("61", 4, 30));
		AbstractButton list = Ui.button(pv.frmPuntoDeVenta.getContentPane(), Tools.IMG_ULTIMOSTICKETB);
		JFrame w = opens(list);
		JTable t = Ui.all(w.getContentPane(), JTable.class).get(0);
		// Newest first: row 0 is the later sale. Columns 1 to 3 hold the ticket number, the amount
		// and the state Activo.
		assertTrue(row(t, 0).endsWith("|" + id + "|$ 30.00|Activo|"), row(t, 0));
		assertTrue(row(t, 1).endsWith("|" + id(older) + "|$ 20.00|Activo|"), row(t, 1));

		// Column 5 reprints the row's ticket.
		clickCell(t, 0, 5);
		shows("Ticket Reimpreso Satisfactoriamente");
		assertTrue(printed().contains("Ticket: " + id));

		// Column 4 cancels. A yes question comes first, then the serial is asked for as
		// confirmation, and the backend then holds Estado A.
		clickCell(t, 1, 4);
		answer(null, "Si");
		answer(older, "OK");
		shows("Ticket Anulado Satisfactoriamente");
		assertEquals("A", BackEnd.str(BackEnd.find("tickets", "Serial", older), "Estado"));
	}

	@Test
	void recentTicketsCancelFollowsTheTicketCancelOption() throws Exception {
		String serial = sell("33", 4, 20);
		// With IndAnulaRecarga off, cancelling from this list must still work. The setting is
		// restored in finally because Tools.config is shared.
		Tools.config.setIndAnulaRecarga(false);
		try {
			JFrame w = opens(Ui.button(pv.frmPuntoDeVenta.getContentPane(), Tools.IMG_ULTIMOSTICKETB));
			JTable t = Ui.all(w.getContentPane(), JTable.class).get(0);
			assertTrue(row(t, 0).endsWith("|" + id(serial) + "|$ 20.00|Activo|"), row(t, 0));
			clickCell(t, 0, 4);
			answer(null, "Si");
			answer(serial, "OK");
			shows("Ticket Anulado Satisfactoriamente");
			assertEquals("A", BackEnd.str(BackEnd.find("tickets", "Serial", serial), "Estado"));
		} finally {
			Tools.config.setIndAnulaRecarga(true);
		}
	}

	@Test
	void scanBarcodeTestShowsWhatWasRead() throws Exception {
		AbstractButton b = Ui.get(pv, "cmdEscanearTicket");
		// Calls the first action listener directly with a null event, without the button click.
		// The message must be exactly Ok followed by two newlines.
		Ui.later(() -> b.getActionListeners()[0].actionPerformed(null));
		assertEquals("Ok\n\n", Ui.closeDialog());
	}

	@Test
	void prizeAndResultLists() throws Exception {
		JFrame w = opens(Ui.button(pv.frmPuntoDeVenta.getContentPane(), "Premios (F9)"));
		JTable t = Ui.all(w.getContentPane(), JTable.class).get(0);
		// The prize list for the default date has 6 rows. For tomorrow's date Visualizar shows no
		// rows.
		assertEquals(6, t.getRowCount());
		assertEquals("New York Tarde|45|09|73|", row(t, 2));
		JDatePickerImpl fecha = Ui.all(w.getContentPane(), JDatePickerImpl.class).get(0);
		LocalDate manana = LocalDate.now().plusDays(1);
		// getMonthValue() - 1 because this date model counts months from 0.
		Ui.later(() -> fecha.getModel().setDate(manana.getYear(), manana.getMonthValue() - 1, manana.getDayOfMonth()));
		Ui.click(Ui.button(w.getContentPane(), "Visualizar"));
		Ui.settle();
		assertEquals(0, t.getRowCount());

		// The window's btnPremios opens the results of the other games. The JPnlPuntoVentaLTN
		// panel's own btnPremios opens a list whose first row is checked.
		JFrame billetes = opens(Ui.get(pv, "btnPremios"));
		assertTrue(Ui.text(billetes.getContentPane()).contains("05-12\n03-07\n09\n"));

		JPnlPuntoVentaLTN ltn = Ui.all(pv.frmPuntoDeVenta.getContentPane(), JPnlPuntoVentaLTN.class).get(0);
		JFrame w3 = opens(Ui.get(ltn, "btnPremios"));
		JTable t3 = Ui.all(w3.getContentPane(), JTable.class).get(0);
		assertEquals("Lotería Nacional|05|40|77|", row(t3, 0));
	}
}
