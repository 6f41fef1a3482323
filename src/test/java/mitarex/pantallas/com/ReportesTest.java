package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.text.Document;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonParser;

import mitarex.StandIn;
import mitarex.Ui;
import standin.BackEnd;
import tools.Tools;

/**
 * The report jobs of the sale window, after two tickets were sold and one of them cancelled: ticket
 * S1 (100.00: 45 for 60.00 in New York Tarde, winning 120.00, and 12 for 40.00 in Nacional) is
 * valid, S2 (50.00) cancelled.
 */
class ReportesTest {

	private static final Path PRINTER = Paths.get("target/reportes-printer.txt").toAbsolutePath();
	private static JFrame pv;

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.IndHabilitaLotNacional=true");
		Path config = Paths.get("target/config.xml");
		Files.writeString(config, Files.readString(config).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + PRINTER));
		Files.deleteIfExists(PRINTER);
		String hoy = LocalDate.now() + "T10:00:00";
		BackEnd.list("tickets").add(JsonParser.parseString("{IdTicket:1,Serial:'S1',BancaId:1,TerminalId:1,Usuario:'cajero',Fecha:'" + hoy
				+ "',Estado:'V',Tipo:'Normal',Total:100,MontoPagado:0,Jugadas:[{IdLoteria:3,IdProducto:1,Jugada:'45',Monto:60,Premio:120},"
				+ "{IdLoteria:4,IdProducto:1,Jugada:'12',Monto:40,Premio:0}]}"));
		BackEnd.list("tickets").add(JsonParser.parseString("{IdTicket:2,Serial:'S2',BancaId:1,TerminalId:1,Usuario:'cajero',Fecha:'" + hoy
				+ "',Estado:'A',Tipo:'Normal',Total:50,MontoPagado:0,Jugadas:[{IdLoteria:3,IdProducto:1,Jugada:'45',Monto:50,Premio:0}]}"));
		StandIn.openSaleWindow("cajero");
		pv = FrmPuntoVenta.frmPuntoDeVenta;
	}

	@AfterAll
	static void stop() throws Exception {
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
		assertLines(shown, "New York Tarde", "60.00 0.00 60.00", "Nacional", "40.00 0.00 40.00", "Cnt. T. Validos: 1", "Cnt. T. Nulos: 1",
				"Ventas 100.00", "Anulado 50.00", "Balance 100.00", "S1 100.00 120.00", "S2 10:00 50.00");
		assertLines(print(f), "Ventas 100.00", "Balance 100.00");
	}

	@Test
	void playListingShowsTheValidPlaysOfTheChosenLottery() throws Exception {
		JFrame f = open("D - Listado de Jugadas", () -> FrmReporteDetalleTicket.frame);
		Ui.click(Ui.button(f, "Visualizar"));
		assertTrue(Ui.closeDialog().contains("out of bounds"));
		JComboBox<?> loterias = Ui.all(f, JComboBox.class).get(0);
		Ui.later(() -> loterias.setSelectedItem("New York Tarde"));
		assertLines(view(f), "Loteria=> New York Tarde", "45-60");
		assertLines(print(f), "45-60");
	}

	@Test
	void adminSummaryByDayAddsUpTheDayOnBothServicePaths() throws Exception {
		JFrame f = open("A - Resumen Administrativo Por Día", () -> FrmReporteAdmResumenDia.frmReporteResumenDia);
		JTable t = Ui.all(f, JTable.class).get(0);
		for (boolean api : new boolean[] { false, true }) {
			Tools.config.setUseServiceApi(api);
			Ui.click(Ui.button(f, "Visualizar"));
			Ui.settle();
			assertEquals(1, t.getRowCount());
			// Loteria (sales less prizes paid), Ticket Pend, B. Anterior, Balance
			assertEquals("$ 100.00 $ 120.00 $ 0.00 $ 100.00", t.getValueAt(0, 1) + " " + t.getValueAt(0, 2) + " " + t.getValueAt(0, 8) + " " + t.getValueAt(0, 9));
		}
		Tools.config.setUseServiceApi(false);
	}

	@Test
	void nationalLotteryListingHoldsNoneOfThoseTickets() throws Exception {
		JFrame f = open("Listado de Jugadas LTN", () -> FrmReporteDetalleTicketLTN.frame);
		JComboBox<?> loterias = Ui.all(f, JComboBox.class).get(0);
		Ui.later(() -> loterias.setSelectedItem("Lotería Nacional"));
		String shown = view(f);
		assertLines(shown, "Loteria=> Lotería Nacional");
		assertTrue(!shown.contains("45-") && !shown.contains("Num-Cant"), shown);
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
			assertEquals("$ 0.00 $ 0.00 $ 120.00 $ 100.00 $ 220.00",
					t.getValueAt(0, 1) + " " + t.getValueAt(0, 8) + " " + t.getValueAt(0, 9) + " " + t.getValueAt(0, 10) + " " + t.getValueAt(0, 11));
		}
		Tools.config.setUseServiceApi(false);
	}

	@Test
	void cashInDrawerShowsTheDaysSummary() throws Exception {
		FrmVisorReporte.frame = null;
		Ui.click(Ui.button(pv, "M - Monto En Caja"));
		Ui.settle();
		assertLines(Ui.text(FrmVisorReporte.frame), "Ventas 100.00", "Anulado 50.00", "Premios 0.00", "Balance 100.00", "S2 10:00 50.00");
	}

	@Test
	void balanceZShowsTheDaysBalance() throws Exception {
		FrmVisorHTML.frame = null;
		Ui.click(Ui.button(pv, "Z - Balance Administrativo"));
		Ui.settle();
		Ui.settle();
		Document d = Ui.all(FrmVisorHTML.frame, JEditorPane.class).get(0).getDocument();
		String shown = d.getText(0, d.getLength()).replaceAll("[\\s\\u00a0]+", " ");
		assertTrue(shown.contains("(+) RESULTADO VENTAS $ 100.00 (+) TK PENDIENTE $ 120.00") && shown.contains("TOTAL VENTAS $ 100.00")
				&& shown.contains("BALANCE AL DIA $ 100.00"), shown);
	}

	@Test
	void pendingPaymentListsTheWinningTicketNotYetPaid() throws Exception {
		JFrame f = open("T - Ticket Pendiente de Pago", () -> frmReporteTicketPendPago.frmReporteTicketPendPago);
		String hoy = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
		assertLines(view(f), "S1 120.00 " + hoy, "Monto Pendiente: $ 120.00", "Monto Total: $ 120.00");
		assertLines(print(f), "S1 120.00 " + hoy);
		f = open("Ticket Pendiente de Pago LTN", () -> frmReporteTicketPendPagoLTN.frmReporteTicketPendPago);
		assertLines(view(f), "Monto Pendiente: $ 0.00");
	}

	/** Clicks the sale window's button and returns the report window it opened. */
	private static JFrame open(String button, Supplier<JFrame> frame) throws Exception {
		Ui.click(Ui.button(pv, button));
		Ui.settle();
		return frame.get();
	}

	/** Clicks Visualizar and returns the text of the report viewer. */
	private static String view(JFrame report) throws Exception {
		FrmVisorReporte.frame = null;
		Ui.click(Ui.button(report, "Visualizar"));
		Ui.settle();
		return Ui.text(FrmVisorReporte.frame);
	}

	/** Clicks Imprimir, closes "Reporte Impreso" and returns what reached the printer. */
	private static String print(JFrame report) throws Exception {
		Files.deleteIfExists(PRINTER);
		Ui.click(Ui.button(report, "Imprimir"));
		assertTrue(Ui.closeDialog().contains("Reporte Impreso"));
		return Files.readString(PRINTER, StandardCharsets.ISO_8859_1);
	}

	/** Each of the lines is a whole line of the text (a space stands for any run of blanks). */
	private static void assertLines(String text, String... lines) {
		for (String line : lines) {
			String regex = "(?m)^\\s*" + String.join("\\s+", Arrays.stream(line.split(" ")).map(Pattern::quote).toArray(String[]::new)) + "\\s*$";
			assertTrue(Pattern.compile(regex).matcher(text).find(), line + " in\n" + text);
		}
	}
}
