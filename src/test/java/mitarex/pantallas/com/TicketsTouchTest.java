/*
 * Checks reprint and cancel from the recent-ticket list of the touch sale window, which
 * TicketsTest.open starts with terminal type 3. It reuses TicketsTest's helpers: a ticket is sold
 * through the service, column 5 of its row reprints it, and column 4 cancels after a yes question
 * and the serial.
 */
package mitarex.pantallas.com;

import static mitarex.pantallas.com.TicketsTest.answer;
import static mitarex.pantallas.com.TicketsTest.clickCell;
import static mitarex.pantallas.com.TicketsTest.opens;
import static mitarex.pantallas.com.TicketsTest.printed;
import static mitarex.pantallas.com.TicketsTest.row;
import static mitarex.pantallas.com.TicketsTest.sell;
import static mitarex.pantallas.com.TicketsTest.shows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.Ui;
import tools.Tools;

/** The recent-ticket list of the touch sale window (FrmListaTicketsTouch): reprint and cancel. */
class TicketsTouchTest {

	private static FrmPuntoVentaTouch17 t17;

	@BeforeAll
	static void start() throws Exception {
		t17 = (FrmPuntoVentaTouch17) TicketsTest.open("conf.IdTipoTerminal=3");
	}

	@AfterAll
	static void stop() throws Exception {
		TicketsTest.close();
	}

	@Test
	void recentTicketsReprintAndCancel() throws Exception {
		String serial = sell("33", 4, 20);
		AbstractButton list = Ui.button(FrmPuntoVentaTouch17.frmPuntoDeVenta.getContentPane(), Tools.IMG_ULTIMOSTICKETB);
		JFrame w = opens(list);
		JTable t = Ui.all(w.getContentPane(), JTable.class).get(0);
		assertTrue(row(t, 0).endsWith("|" + TicketsTest.id(serial) + "|$ 20.00|Activo|"), row(t, 0));
		clickCell(t, 0, 5);
		shows("Ticket Reimpreso Satisfactoriamente");
		assertTrue(printed().contains("$ 20.00"));
		clickCell(t, 0, 4);
		answer(null, "Si");
		// A serial that does not match is refused with a message naming the ticket number. The row
		// stays, so the cancel is retried with the right serial.
		answer("N000000", "OK");
		shows("El serial N000000 no corresponde al ticket " + TicketsTest.id(serial));
		clickCell(t, 0, 4);
		answer(null, "Si");
		answer(serial, "OK");
		shows("Ticket Anulado Satisfactoriamente");
	}
}
