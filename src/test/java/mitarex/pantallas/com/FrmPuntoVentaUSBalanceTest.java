/*
 * Sells a winning special-lottery play and a funeral plan in `FrmPuntoVentaUS`. It then opens the
 * Balance viewer and checks that both appear: the unpaid prize as TK PENDIENTE and the plan's
 * 450.00 as OTROS.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;
import tools.Tools;

/** The Balance of FrmPuntoVentaUS (IndHabilitaLotEspecial) after the day's sales. */
class FrmPuntoVentaUSBalanceTest {

	static FrmPuntoVentaUS w;

	@BeforeAll
	static void start() throws Exception {
		// IndHabilitaLotEspecial true makes `openSaleWindow` return the US window that the cast
		// below expects.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.IndHabilitaLotEspecial=true");
		Venta.printer();
		Venta.sinMensajes();
		w = (FrmPuntoVentaUS) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaUS.frmPuntoDeVenta.dispose());
		StandIn.stop();
	}

	@Test
	void balanceMuestraElPremioPendienteYLaPoliza() throws Exception {
		// 45 is New York Tarde's first prize: the ticket wins and stays unpaid.
		Venta.teclear(w, "btnAgregarINT", "txtNumeroINT", "45", "txtMontoINT", "10");
		Venta.teclear(w, "cmdFacturarINT");
		Venta.responder("Si");
		// The prize is taken from the saved ticket's first play, so the assertion below does not
		// hard-code its amount.
		double premio = Venta.ultimo().getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("Premio").getAsDouble();
		// The funeral plan (450.00) sold to ANA SOTO.
		Ui.click(Ui.button(Ui.get(w, "pnlSeguroProductos"), "Seguro Funerario"));
		Ui.settle();
		Ui.click(Ui.button(Ui.get(w, "pnlSegurosPlanes"), "Plan familiar"));
		Ui.settle();
		// A null button name only types into the fields and presses nothing; the print button is
		// clicked on its own next.
		Venta.teclear(w, null, "txtCedula1", "003", "txtCedula2", "1112223", "txtCedula3", "3", "txtNombres", "ANA", "txtApellidos", "SOTO",
				"txtTelefono", "8095550202");
		Ui.click(Ui.button(FrmPuntoVentaUS.frmPuntoDeVenta.getContentPane(), "Imprimir (*)"));
		Venta.responder("Si");
		// The plan sale asks for the configured key before it completes.
		Operador.escribir(Tools.Clave);

		String shown = Venta.visorHTML(Ui.get(w, "btnBalance"));
		// `premio > 0` confirms the ticket won. The balance must then show that prize as pending
		// and the plan under OTROS.
		assertTrue(premio > 0 && shown.contains("(+) TK PENDIENTE " + Tools.formatMonto(premio)) && shown.contains("(+) OTROS $ 450.00"), shown);
	}
}
