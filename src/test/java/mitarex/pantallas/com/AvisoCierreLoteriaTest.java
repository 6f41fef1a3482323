/*
 * Opens the special-lottery sale window with two lotteries, one closing about five minutes from
 * now and one at 23:59. It then waits for the banner to name the earlier one, with its closing
 * time and minutes left, in red. The back end is started inside the test and stopped in stop(),
 * after every window is disposed on the event thread.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.awt.Color;
import java.awt.Window;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import mitarex.StandIn;
import mitarex.Ui;
import standin.BackEnd;

/** The closing-soon banner of the special-lottery window, on this machine's clock. */
class AvisoCierreLoteriaTest {

	@AfterAll
	static void stop() throws Exception {
		for (Window w : Window.getWindows()) {
			Ui.later(w::dispose);
		}
		StandIn.stop();
	}

	@Test
	void bannerNamesTheNextLotteryToCloseInRedWhenLessThanTenMinutesAreLeft() throws Exception {
		LocalTime now = LocalTime.now();
		// After 23:50 the closing time below would wrap past midnight, so the test is skipped
		// instead.
		assumeTrue(now.isBefore(LocalTime.of(23, 50)));
		// For example, at 14:32:40 this gives 14:37, between 4:20 and 5:00 away, which is why 3, 4
		// or 5 min are all accepted below.
		String cierre = now.plusMinutes(5).truncatedTo(ChronoUnit.MINUTES).toString();
		StandIn.start("conf.IndHabilitaLotEspecial=true", "conf.CntTiempoInactividad=0");
		JsonArray loterias = new JsonArray();
		loterias.add(JsonParser.parseString("{\"IdLoteria\":8,\"Descripcion\":\"Quiniela Relámpago\",\"Siglas\":\"QRE\",\"Lista\":\"Normal\","
				+ "\"IdTipoLoteria\":1,\"IdProductoUnico\":0,\"HoraApertura\":\"00:00\",\"HoraCierre\":\"" + cierre + "\",\"HoraSorteo\":\""
				+ cierre + "\",\"SorteoInicio\":\"2024-01-01\",\"Productos\":[1,2]}"));
		loterias.add(JsonParser.parseString("{\"IdLoteria\":9,\"Descripcion\":\"Quiniela Noche\",\"Siglas\":\"QNO\",\"Lista\":\"Normal\","
				+ "\"IdTipoLoteria\":1,\"IdProductoUnico\":0,\"HoraApertura\":\"00:00\",\"HoraCierre\":\"23:59\",\"HoraSorteo\":\"23:59\","
				+ "\"SorteoInicio\":\"2024-01-01\",\"Productos\":[1,2]}"));
		BackEnd.datos.add("loterias", loterias);
		FrmPuntoVentaUS us = (FrmPuntoVentaUS) StandIn.openSaleWindow("cajero");
		JLabel nombre = Ui.get(us, "lblMensajeLoteriaNombre");
		JLabel hora = Ui.get(us, "lblMensajeLoteriaHora");
		// The banner fills in after the window opens, so this polls for up to about 5 s while it
		// still shows the placeholder.
		for (int i = 0; i < 100 && nombre.getText().equals("---"); i++) {
			Thread.sleep(50);
		}
		assertEquals("Quiniela Relámpago", nombre.getText());
		assertTrue(hora.getText().matches(cierre + " \\([345] min\\)"), hora.getText());
		assertEquals(Color.RED, hora.getForeground());
	}
}
