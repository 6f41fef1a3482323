/*
 * Runs the cash jobs against the JSON service from the V2 sale window. One back end, window and
 * receipt file are shared across tests that must run in @Order, because each builds on the
 * movements and the pending cuadre the earlier ones leave. Setup, teardown and the dialog, screen
 * and text helpers are those of CajaTest, whose static fondo this class also sets.
 */
package mitarex.pantallas.com;

import static mitarex.pantallas.com.CajaTest.aviso;
import static mitarex.pantallas.com.CajaTest.celda;
import static mitarex.pantallas.com.CajaTest.clic;
import static mitarex.pantallas.com.CajaTest.escribir;
import static mitarex.pantallas.com.CajaTest.pantalla;
import static mitarex.pantallas.com.CajaTest.recibos;
import static mitarex.pantallas.com.CajaTest.responder;
import static mitarex.pantallas.com.CajaTest.texto;
import static mitarex.pantallas.com.CajaTest.ultima;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import mitarex.Ui;
import standin.BackEnd;

/**
 * The same jobs over the JSON service (UseServiceApi) from the V2 sale window, with the cuadre in
 * two steps (flow 2: the cashier counts, the custodian delivers or receives) on a fixed day.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CajaApiTest {

	/**
	 * Opened once in abrir and used by every test to reach the sale window's buttons.
	 */
	static FrmPuntoVentaV2 venta;

	@BeforeAll
	static void abrir() throws Exception {
		// Today: sold 100, paid 900 in prizes, so the custodian has to bring 800. The cuadre is of
		// the day itself (CntDiasTicketPend 99).
		venta = (FrmPuntoVentaV2) CajaTest.iniciar(new double[][] { { 0, 100, 900 } }, "conf.IdTipoTerminal=4", "conf.UseServiceApi=true",
				"conf.IdFlujoCuadre=2", "conf.IndRecibirEnCuadre=true", "conf.IndValidarCuadreDia=true", "conf.CntDiasTicketPend=99");
	}

	@AfterAll
	static void cerrar() throws Exception {
		CajaTest.terminar();
	}

	@Test
	@Order(1)
	void cajeraCuentaYGuardaElCuadreParaElCustodio() throws Exception {
		Ui.click(Ui.get(venta, "cmdCuadrar"));
		FrmEntregarCuadreWF2Cajera p = pantalla(FrmEntregarCuadreWF2Cajera.class);
		// -800 is the 100 sold minus the 900 paid in prizes.
		assertEquals("$ -800.00|" + CajaTest.hoy(), texto(p, "txtBalanceDia") + "|" + texto(p, "txtFechaHasta"));
		Ui.click(Ui.get(p, "btnImprimir"));
		aviso("Debe capturar el monto de desglose de moneda");
		Ui.click(Ui.button(p.frmEntregarCuadre, "Ver Tickets"));
		String html = Ui.text(pantallaHtml());
		// 9001 is the id iniciar gives the only ticket when the tickets list starts empty.
		assertTrue(html.contains("TICKETS PAGOS") && html.contains("9001") && html.contains("900.0"), html);
		// The viewer is disposed so that later window searches do not find it.
		Ui.later(FrmVisorHTML.frame::dispose);
		// Four notes of 200 make the 800 the custodian has to bring.
		escribir(Ui.get(p, "txt200"), "4");
		Ui.click(Ui.get(p, "btnImprimir"));
		Ui.settle();
		// Printing saves a temporary cuadre with id 1, left Pendiente for the custodian's screen
		// in the next test.
		assertEquals("800.0|true", BackEnd.find("cuadresTemp", "IdTrans", 1).get("Monto") + "|"
				+ BackEnd.find("cuadresTemp", "IdTrans", 1).get("Pendiente"));
	}

	@Test
	@Order(2)
	void custodioRecibeEnBancaLoQueFaltaALaCaja() throws Exception {
		Ui.click(Ui.get(venta, "cmdEntregarCuadre"));
		// The custodian's screen is itself a modal dialog; keeping it in fondo makes dialogo()
		// skip it and find the dialogs it opens.
		CajaTest.fondo = CajaTest.dialogo();
		FrmEntregarCuadreWF2Custodio p = pantalla(FrmEntregarCuadreWF2Custodio.class);
		// The custodian sees the cashier's count, and for this short caja only Recibir is offered,
		// not Cierre.
		assertEquals("4|true|false", texto(p, "txt200") + "|" + ((Component) Ui.get(p, "cmdRecibir")).isVisible() + "|"
				+ ((Component) Ui.get(p, "cmdCierre")).isVisible());
		Ui.click(Ui.get(p, "cmdRecibir"));
		// The code prompt comes first, then the confirmation.
		responder("5555", "OK");
		responder(null, "Si");
		String recibo = recibos();
		assertTrue(recibo.contains("(+)MONTO RECIBIDO: $ 800.00"), recibo);
		assertEquals(800, ultima().get("Monto").getAsDouble());
		// Receiving clears the temporary cuadre's pending flag.
		assertEquals(false, BackEnd.find("cuadresTemp", "IdTrans", 1).get("Pendiente").getAsBoolean());
		CajaTest.fondo = null;
	}

	@Test
	@Order(3)
	void cuadreUsNoEntregaDosVecesElMismoDiaYDesembolsa() throws Exception {
		// FrmPuntoVentaTouch17 and FrmPuntoVentaUSV2 open this screen on D.
		Ui.later(() -> new FrmEntregarCuadreUS().frmEntregarCuadre.setVisible(true));
		FrmEntregarCuadreUS p = pantalla(FrmEntregarCuadreUS.class);
		assertEquals(CajaTest.hoy(), texto(p, "txtFechaUltimoCuadre"));
		// Three notes of 100 make the 300 withdrawn below, shown as -300.
		escribir(Ui.get(p, "txt100"), "3");
		Ui.click(Ui.get(p, "cmdCierre"));
		responder("5555", "Enter");
		responder(null, "SI");
		// Today's cuadre was delivered in the previous test, so Cierre is refused while Desembolso
		// still goes through.
		aviso("El cuadre del " + CajaTest.hoy() + " ya fue entregado");
		Ui.click(Ui.get(p, "btnDesembolso"));
		responder("5555", "Enter");
		responder(null, "SI");
		String recibo = recibos();
		assertTrue(recibo.contains("WITHDRAWAL FROM BRANCH Banca La Suerte - DATE " + CajaTest.hoy()), recibo);
		assertEquals(-300, ultima().get("Monto").getAsDouble());
	}

	@Test
	@Order(4)
	void gastoDeAyerQuedaPendienteYNoSeReimprime() throws Exception {
		Ui.click(Ui.get(venta, "cmdRegistrarGasto"));
		FrmAdmGastos p = pantalla(FrmAdmGastos.class);
		JComboBox<?> tipo = Ui.get(p, "cboTipoGasto");
		// Index 0 is the type the list later shows as GASTO AGUA, dated the day before by the
		// ticked box.
		Ui.later(() -> tipo.setSelectedIndex(0));
		// The local get is used here because Ui.get throws a checked exception that a Runnable
		// cannot.
		Ui.later(() -> ((JCheckBox) get(p, "chkRegistarfechaayer")).setSelected(true));
		escribir(Ui.get(p, "txtMontoRecibido"), "120");
		clic(Ui.get(p, "cmdGuardar"));
		Ui.settle();
		Ui.click(Ui.get(venta, "cmdRegistrarGasto"));
		JTable t = Ui.get(pantalla(FrmAdmGastos.class), "tblTrans");
		// An expense for a past day stays Pendiente, and clicking its column 4 only shows an
		// error.
		assertEquals("GASTO AGUA EN FECHA " + CajaTest.ayer() + "|Pendiente", t.getValueAt(0, 1) + "|" + t.getValueAt(0, 3));
		celda(t, 0, 4);
		aviso("Mensaje de Error");
	}

	@Test
	@Order(5)
	void listaDeTransacciones() throws Exception {
		Ui.click(Ui.get(venta, "cmdListadoCuadre"));
		JTable t = Ui.get(pantalla(FrmListaTransacciones.class), "tblRecargas");
		// There are three rows: the 800 received, the 300 withdrawn and this 120 expense, newest
		// first.
		assertEquals("GASTO AGUA EN FECHA " + CajaTest.ayer() + "|$ -120.00|3", t.getValueAt(0, 2) + "|" + t.getValueAt(0, 3) + "|" + t.getRowCount());
	}

	@Test
	@Order(6)
	void nominaDeEmpleadoSinNominaPendienteSeRehusa() throws Exception {
		Ui.click(Ui.get(venta, "cmdProcesarNomina"));
		FrmAdmNominaEmpleado p = pantalla(FrmAdmNominaEmpleado.class);
		JComboBox<?> empleado = Ui.get(p, "cboEmpleado");
		// Index 1 is an employee with no payroll due, and the notice comes as soon as the
		// selection changes.
		Ui.later(() -> empleado.setSelectedIndex(1));
		aviso("El empleado Rosa Martínez no tiene nómina pendiente de pago");
		Ui.later(() -> empleado.setSelectedIndex(0));
		// Selecting index 0 shows the amount and end date of that employee's pending payroll.
		assertEquals("$ 9,000.00|15-01-2025", texto(p, "txtMontoPagar") + "|" + texto(p, "txtFechaHasta"));
	}

	@Test
	@Order(7)
	void compraDeBalanceDeBanca() throws Exception {
		Ui.click(Ui.get(venta, "cmdComprarBalance"));
		FrmCompraBalance p = pantalla(FrmCompraBalance.class);
		escribir(Ui.get(p, "txtMontoRecibido"), "1000");
		clic(Ui.get(p, "cmdRecibir"));
		// A wrong bank token is refused; the accepted one then goes through with SI.
		responder("7070", "Enter");
		aviso("Token de banca inválido");
		clic(Ui.get(p, "cmdRecibir"));
		responder("6060", "Enter");
		responder(null, "SI");
		assertTrue(recibos().contains("COMPRA BALANCE FECHA " + CajaTest.hoy()));
		assertEquals(1000, ultima().get("Monto").getAsDouble());
	}

	@Test
	@Order(8)
	void retiroDeBalanceConOtraIdentificacionSeRehusa() throws Exception {
		Ui.click(Ui.get(venta, "cmdEntregarBalanceCliente"));
		FrmEntregarBalanceCliente p = pantalla(FrmEntregarBalanceCliente.class);
		escribir(Ui.get(p, "txtMontoRecibido"), "100");
		// The amount is within the balance but the identification does not match, so the back end
		// balance stays at 500.
		escribir(Ui.get(p, "txtIdentificadorPersona"), "00199999999");
		clic(Ui.get(p, "cmdEntregar"));
		responder("482913", "Enter");
		aviso("Cliente no encontrado, verifique el token y la identificación");
		assertEquals(500, BackEnd.find("clientes", "IdCliente", 1).get("Balance").getAsDouble());
	}

	/** The ticket viewer the cuadre opens. */
	static java.awt.Window pantallaHtml() throws Exception {
		// Polls for up to 100 rounds of settle plus 50 ms, about 5 s, until the viewer is shown
		// with its HTML pane.
		for (int i = 0; i < 100; i++) {
			Ui.settle();
			if (FrmVisorHTML.frame != null && FrmVisorHTML.frame.isVisible() && !Ui.all(FrmVisorHTML.frame, javax.swing.JEditorPane.class).isEmpty()) {
				return FrmVisorHTML.frame;
			}
			Thread.sleep(50);
		}
		// On timeout, the error lists every visible window's class and text, to show what opened
		// instead.
		StringBuilder b = new StringBuilder();
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w.isVisible()) {
				b.append(w.getClass().getSimpleName()).append(": ").append(Ui.text(w).replace('\n', ' ')).append("\n");
			}
		}
		throw new AssertionError("no ticket viewer\n" + b);
	}

	/**
	 * Wraps Ui.get's checked exception so it can be called inside a lambda given to Ui.later.
	 */
	private static Object get(Object o, String campo) {
		try {
			return Ui.get(o, campo);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
