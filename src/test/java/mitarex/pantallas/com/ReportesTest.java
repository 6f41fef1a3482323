/*
 * Checks the report windows opened from the sale window against a fixed set of sales made once in
 * setup. Setup points the printer at PRINTER, clears pending messages, sells two tickets through
 * Venta, and cancels the second. Each test opens a report either through a sale-window button
 * (open) or by constructing it (build). It then reads the viewer text (view) or the printer file
 * (print) and matches whole lines with assertLines. All tests share the sale window, the serials,
 * the prize total and the printer file. Two tests switch Tools.config's UseServiceApi on and off,
 * then set it back to false.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import standin.BackEnd;
import tools.Tools;

/**
 * The report jobs of the sale window, after it sold two tickets and cancelled one: the valid one
 * plays 45 for 60.00 and 12 for 40.00 in New York Tarde and in Nacional (200.00; 45 is New York
 * Tarde's first prize), the cancelled one 34 for 50.00 in New York Tarde.
 */
class ReportesTest {

	/**
	 * The path is made absolute because it is written into the config file, which the application
	 * reads.
	 */
	private static final Path PRINTER = Paths.get("target/reportes-printer.txt").toAbsolutePath();
	private static JFrame pv;
	private static String valido;
	private static String anulado;
	/** The prize of the valid ticket, as the sale kept it. */
	private static double premio;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.IndHabilitaLotNacional=true");
		Path config = Paths.get("target/config.xml");
		// The regex replaces whatever follows <PRINTER> up to the next '<' with this path.
		Files.writeString(config, Files.readString(config).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + PRINTER));
		// Every stored message is marked not pending before the sale window opens.
		BackEnd.list("mensajes").forEach(m -> m.getAsJsonObject().addProperty("Pendiente", false));
		Object w = StandIn.openSaleWindow("cajero");
		pv = FrmPuntoVenta.frmPuntoDeVenta;
		// Nacional besides New York Tarde, which the window ticks.
		for (JCheckBox c : Ui.<JCheckBox[]>get(w, "arrchkLoteria")) {
			if (c.getName().equals("chk4")) {
				Ui.later(c::doClick);
			}
		}
		// Two plays on two lotteries make 100.00 per lottery, 200.00 in all.
		valido = sell(w, "45", "60", "12", "40");
		premio = 0;
		// The prize is summed over the stored plays of the last sale. The static field is set to
		// zero first because the lambda adds to it.
		Venta.ultimo().getAsJsonArray("Jugadas").forEach(j -> premio += j.getAsJsonObject().get("Premio").getAsDouble());
		anulado = sell(w, "34", "50");
		Ui.click(Ui.get(w, "cmdAnularTicket"));
		JFrame anular = (JFrame) Venta.ventana("Anular Ticket de Loteria");
		List<JTextField> campos = Ui.all(anular.getContentPane(), JTextField.class);
		// Read-only fields are dropped, and the last editable field is taken as the serial to
		// cancel.
		campos.removeIf(f -> !f.isEditable());
		Ui.later(() -> campos.get(campos.size() - 1).setText(anulado));
		Ui.click(Ui.button(anular.getContentPane(), "Anular"));
		assertTrue(Ui.closeDialog().contains("Ticket Anulado Satisfactoriamente"));
	}

	/** Sells a ticket of the plays (number, amount, …) on the lotteries ticked; returns its serial. */
	private static String sell(Object w, String... plays) throws Exception {
		// Plays come as number and amount pairs, so the loop steps by two. An odd count would
		// index past the end at plays[i + 1].
		for (int i = 0; i < plays.length; i += 2) {
			Venta.teclear(w, "btnAgregar", "txtNumero", plays[i], "txtMonto", plays[i + 1]);
		}
		Venta.teclear(w, "cmdFacturar");
		assertTrue(Venta.responder("Si").contains("Desea registrar el ticket?"));
		// The serial is taken from the back end's last stored sale, not from the window.
		return Venta.ultimo().get("Serial").getAsString();
	}

	@AfterAll
	static void stop() throws Exception {
		// Every window is disposed, including report frames and dialogs that tests left open.
		Ui.later(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		Ui.settle();
		StandIn.stop();
	}

	@Test
	void salesSummaryShowsAndPrintsTheSalesLessTheCancelledTicket() throws Exception {
		JFrame f = open("R - Resumen de Ventas", () -> FrmReporteResumen.frmReporteResumen);
		Ui.later(() -> {
			Ui.button(f, "Ticket Nulos").setSelected(true);
			Ui.button(f, "Resumen Por Loterias").setSelected(true);
			Ui.button(f, "Ticket Ganadores").setSelected(true);
		});
		String shown = view(f);
		// Each lottery shows 100.00 sold and 100.00 balance. The cancelled 50.00 appears as
		// Anulado but is not taken from the 200.00 balance, and the winning line gives the valid
		// serial, its 200.00, and the prize.
		assertLines(shown, "New York Tarde", "100.00 0.00 100.00", "Nacional", "100.00 0.00 100.00", "Cnt. T. Validos: 1", "Cnt. T. Nulos: 1",
				"Ventas 200.00", "Anulado 50.00", "Balance 200.00", valido + " 200.00 " + plain(premio), anulado + " 12:00 50.00");
		assertLines(print(f), "Ventas 200.00", "Balance 200.00");
	}

	@Test
	void summariesPrintTheTicketSectionsTickedWithoutTheFinalSummary() throws Exception {
		JFrame[] ventanas = { open("R - Resumen de Ventas", () -> FrmReporteResumen.frmReporteResumen),
				build(FrmReporteResumenGral::new, () -> FrmReporteResumenGral.frmReporteResumen),
				build(FrmReporteResumenDia::new, () -> FrmReporteResumenDia.frmReporteResumenDia),
				build(FrmReporteResumenDiaActual::new, () -> FrmReporteResumenDiaActual.frmReporteResumenDia) };
		for (JFrame f : ventanas) {
			Ui.later(() -> {
				// With Resumen Final unticked, the print must still list the cancelled ticket but
				// not the Anulado total line of the final summary.
				Ui.button(f, "Resumen Final").setSelected(false);
				Ui.button(f, "Ticket Nulos").setSelected(true);
			});
			String printed = print(f);
			assertLines(printed, anulado + " 12:00 50.00");
			assertFalse(printed.contains("Anulado"), printed);
		}
	}

	@Test
	void summariesOpenOnTodayWhenTheSaleWindowShowsNoLotteryDate() throws Exception {
		// The lottery date is saved so the finally block can restore it for the other tests.
		String fecha = FrmPuntoVenta.txtFechaLoteria.getText();
		Ui.later(() -> FrmPuntoVenta.txtFechaLoteria.setText(""));
		try {
			// The static frames are cleared so each supplier returns the window opened in this
			// test, not one left over from another test.
			FrmReporteResumen.frmReporteResumen = null;
			FrmReporteResumenGral.frmReporteResumen = null;
			FrmReporteResumenDiaActual.frmReporteResumenDia = null;
			JFrame[] ventanas = { open("R - Resumen de Ventas", () -> FrmReporteResumen.frmReporteResumen),
					build(FrmReporteResumenGral::new, () -> FrmReporteResumenGral.frmReporteResumen),
					build(FrmReporteResumenDiaActual::new, () -> FrmReporteResumenDiaActual.frmReporteResumenDia) };
			for (JFrame f : ventanas) {
				assertTrue(f != null && f.isShowing());
				for (JDatePickerImpl picker : Ui.all(f.getContentPane(), JDatePickerImpl.class)) {
					// Each picker's Date is turned into a LocalDate in the system zone before it
					// is compared with today.
					assertEquals(LocalDate.now(), ((Date) picker.getModel().getValue()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
				}
			}
		} finally {
			Ui.later(() -> FrmPuntoVenta.txtFechaLoteria.setText(fecha));
			Ui.settle();
		}
	}

	@Test
	void playListingShowsTheValidPlaysOfTheChosenLottery() throws Exception {
		JFrame f = open("D - Listado de Jugadas", () -> FrmReporteDetalleTicket.frame);
		Ui.click(Ui.button(f, "Visualizar"));
		// Visualizar with no lottery chosen yet shows an error containing "out of bounds".
		assertTrue(Ui.closeDialog().contains("out of bounds"));
		JComboBox<?> loterias = Ui.all(f, JComboBox.class).get(0);
		Ui.later(() -> loterias.setSelectedItem("New York Tarde"));
		assertLines(view(f), "Loteria=> New York Tarde", "45-60 12-40");
		assertLines(print(f), "45-60 12-40");
	}

	@Test
	void playListingPutsEachPlayOfTheFirstProductOnALineOfItsOwn() throws Exception {
		JFrame f = open("D - Listado de Jugadas", () -> FrmReporteDetalleTicket.frame);
		JComboBox<?> loterias = Ui.all(f, JComboBox.class).get(0);
		Ui.later(() -> loterias.setSelectedItem("New York Tarde"));
		// This test uses two patterns, so each play must sit on its own line. The single pattern
		// at 687 would also match across a line break.
		assertLines(view(f), "45-60", "12-40");
		assertLines(print(f), "45-60", "12-40");
	}

	@Test
	void adminSummaryByDayAddsUpTheDayOnBothServicePaths() throws Exception {
		JFrame f = open("A - Resumen Administrativo Por Día", () -> FrmReporteAdmResumenDia.frmReporteResumenDia);
		JTable t = Ui.all(f, JTable.class).get(0);
		// The same report is run with the service API off and then on, and both must give the same
		// row.
		for (boolean api : new boolean[] { false, true }) {
			Tools.config.setUseServiceApi(api);
			Ui.click(Ui.button(f, "Visualizar"));
			Ui.settle();
			assertEquals(1, t.getRowCount());
			// Loteria (sales less prizes paid), Ticket Pend, B. Anterior, Balance
			assertEquals("$ 200.00 " + Tools.formatMonto(premio) + " $ 0.00 $ 200.00", t.getValueAt(0, 1) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(0, 8) + " " + t.getValueAt(0, 9));
		}
		Tools.config.setUseServiceApi(false);
	}

	@Test
	void salirClosesTheReportWindowItIsPressedIn() throws Exception {
		JFrame first = open("A - Resumen Administrativo Por Día", () -> FrmReporteAdmResumenDia.frmReporteResumenDia);
		// A second click opens a second window and replaces the static field; the local first
		// still refers to the earlier window.
		JFrame second = open("A - Resumen Administrativo Por Día", () -> FrmReporteAdmResumenDia.frmReporteResumenDia);
		Ui.click(Ui.button(first, "Salir"));
		Ui.settle();
		// Settling twice also runs events queued while the first batch ran, before closing is
		// checked.
		Ui.settle();
		// isDisplayable being false means the frame was disposed, not just hidden, and the other
		// window must still be showing.
		assertFalse(first.isDisplayable());
		assertTrue(second.isShowing());
		Ui.click(Ui.button(second, "Salir"));
		Ui.settle();
		Ui.settle();
		assertFalse(second.isDisplayable());
	}

	@Test
	void nationalLotteryListingHoldsNoneOfThoseTickets() throws Exception {
		JFrame f = open("Listado de Jugadas LTN", () -> FrmReporteDetalleTicketLTN.frame);
		JComboBox<?> loterias = Ui.all(f, JComboBox.class).get(0);
		Ui.later(() -> loterias.setSelectedItem("Lotería Nacional"));
		String shown = view(f);
		assertLines(shown, "Loteria=> Lotería Nacional");
		// Neither ticket was sold on Lotería Nacional, so no 45 play and no Num-Cant header
		// appear.
		assertTrue(!shown.contains("45-") && !shown.contains("Num-Cant"), shown);
	}

	@Test
	void nationalLotteryListingPrintsCleanTextEndingInThePaperCut() throws Exception {
		JFrame f = open("Listado de Jugadas LTN", () -> FrmReporteDetalleTicketLTN.frame);
		JComboBox<?> loterias = Ui.all(f, JComboBox.class).get(0);
		Ui.later(() -> loterias.setSelectedItem("Lotería Nacional"));
		String printed = print(f);
		assertLines(printed, "Loteria=> Lotería Nacional");
		String head = new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
		String cut = new String(Tools.getCharacterValues(Tools.config.getPrintCutPaper()));
		// The print must start with the configured head and end with the paper cut, both converted
		// by getCharacterValues. It must contain no char-array toString text ("[C@") and not the
		// unconverted cut string.
		assertTrue(printed.startsWith(head) && printed.endsWith(cut) && !printed.contains("[C@")
				&& !printed.contains(Tools.config.getPrintCutPaper()), printed);
	}

	@Test
	void currentDayAdminSummaryAddsThePendingPrizesAndTheDaysSales() throws Exception {
		JFrame f = open("X - Resumen Administrativo Por D\u00EDa Actual", () -> FrmReporteAdmResumenDiaActual.frmReporteResumenDia);
		JTable t = Ui.all(f, JTable.class).get(0);
		for (boolean api : new boolean[] { false, true }) {
			Tools.config.setUseServiceApi(api);
			Ui.click(Ui.button(f, "Visualizar"));
			Ui.settle();
			// B. Anterior, Balance (=), TK Pend, Venta Dia, B. Final
			assertEquals("$ 0.00 $ 0.00 " + Tools.formatMonto(premio) + " $ 200.00 " + Tools.formatMonto(200 + premio),
					t.getValueAt(0, 1) + " " + t.getValueAt(0, 8) + " " + t.getValueAt(0, 9) + " " + t.getValueAt(0, 10) + " " + t.getValueAt(0, 11));
		}
		Tools.config.setUseServiceApi(false);
	}

	@Test
	void cashInDrawerShowsTheDaysSummary() throws Exception {
		// The viewer field is cleared so the frame read afterwards is the one this button opened.
		FrmVisorReporte.frame = null;
		Ui.click(Ui.button(pv, "M - Monto En Caja"));
		Ui.settle();
		assertLines(Ui.text(FrmVisorReporte.frame), "Ventas 200.00", "Anulado 50.00", "Premios 0.00", "Balance 200.00", anulado + " 12:00 50.00");
	}

	@Test
	void balanceZShowsTheDaysBalance() throws Exception {
		String shown = Venta.visorHTML(Ui.button(pv, "Z - Balance Administrativo"));
		// The Z balance is read as the HTML viewer's text.
		assertTrue(shown.contains("(+) RESULTADO VENTAS $ 200.00 (+) TK PENDIENTE " + Tools.formatMonto(premio)) && shown.contains("TOTAL VENTAS $ 200.00")
				&& shown.contains("BALANCE AL DIA $ 200.00"), shown);
	}

	@Test
	void pendingPaymentListsTheWinningTicketNotYetPaid() throws Exception {
		JFrame f = open("T - Ticket Pendiente de Pago", () -> frmReporteTicketPendPago.frmReporteTicketPendPago);
		// The pending list prints its date as dd-MM-yyyy.
		String hoy = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
		assertLines(view(f), valido + " " + plain(premio) + " " + hoy, "Monto Pendiente: " + Tools.formatMonto(premio), "Monto Total: " + Tools.formatMonto(premio));
		assertLines(print(f), valido + " " + plain(premio) + " " + hoy);
		f = open("Ticket Pendiente de Pago LTN", () -> frmReporteTicketPendPagoLTN.frmReporteTicketPendPago);
		// The LTN version has no tickets, so its pending amount is 0.00.
		assertLines(view(f), "Monto Pendiente: $ 0.00");
	}

	/** Clicks the sale window's button and returns the report window it opened. */
	private static JFrame open(String button, Supplier<JFrame> frame) throws Exception {
		Ui.click(Ui.button(pv, button));
		Ui.settle();
		// The supplier is read after settle because the report window sets its static field while
		// it is being built.
		return frame.get();
	}

	/** Builds a report window on the event thread as the sale windows do, shows it and returns it. */
	private static JFrame build(Runnable ventana, Supplier<JFrame> frame) throws Exception {
		// Construction and display both run in one event-thread task, and the supplier reads the
		// field the constructor set.
		Ui.later(() -> {
			ventana.run();
			frame.get().setVisible(true);
		});
		Ui.settle();
		return frame.get();
	}

	/** Clicks Visualizar and returns the text of the report viewer. */
	private static String view(JFrame report) throws Exception {
		// The field is cleared first so that a viewer left by an earlier call cannot be returned.
		FrmVisorReporte.frame = null;
		Ui.click(Ui.button(report, "Visualizar"));
		Ui.settle();
		return Ui.text(FrmVisorReporte.frame);
	}

	/** Clicks Imprimir, closes "Reporte Impreso" and returns what reached the printer. */
	private static String print(JFrame report) throws Exception {
		// The file is deleted first so the read returns only this print.
		Files.deleteIfExists(PRINTER);
		Ui.click(Ui.button(report, "Imprimir"));
		assertTrue(Ui.closeDialog().contains("Reporte Impreso"));
		return Files.readString(PRINTER, StandardCharsets.ISO_8859_1);
	}

	private static String plain(double amount) {
		// Locale.US fixes the decimal point, so 1234.5 becomes "1234.50".
		return String.format(Locale.US, "%.2f", amount);
	}

	/** Each of the lines is a whole line of the text (a space stands for any run of blanks). */
	private static void assertLines(String text, String... lines) {
		for (String line : lines) {
			// For example, "Ventas 200.00" becomes (?m)^\s*\QVentas\E\s+\Q200.00\E\s*$. Because \s
			// also matches line breaks, words may also sit on consecutive lines.
			String regex = "(?m)^\\s*" + String.join("\\s+", Arrays.stream(line.split(" ")).map(Pattern::quote).toArray(String[]::new)) + "\\s*$";
			assertTrue(Pattern.compile(regex).matcher(text).find(), line + " in\n" + text);
		}
	}
}
