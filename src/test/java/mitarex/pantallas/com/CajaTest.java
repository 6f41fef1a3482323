/*
 * Drives the SOAP sale window through cash tasks: messages, opening and closing the caja,
 * delivering the cuadre, receiving cash, expenses, payroll, customer accounts and balance. One
 * back end and one sale window serve all tests, which run in @Order because each reads the
 * tickets, movements, cuadres and customer balance that earlier ones leave. A test clicks on the
 * event thread without waiting, then answers each modal dialog in turn through aviso or responder.
 * It checks what was saved through BackEnd or the receipts file. The static helpers below are
 * shared with CajaApiTest.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import mitarex.StandIn;
import mitarex.Ui;
import standin.BackEnd;

/** Cash, cuadre, expenses, payroll, customers and messages from the sale window (SOAP, cuadre flow 1). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CajaTest {

	/**
	 * Every date the screens and receipts show is compared in this day-month-year form.
	 */
	static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	/**
	 * Absolute because iniciar writes it into config.xml as the printer, so receipts land in this
	 * file.
	 */
	static final Path RECIBOS = Paths.get("target/caja-recibos.txt").toAbsolutePath();
	static FrmPuntoVenta venta;
	/** A screen that is a modal dialog itself, not one of the dialogs it opens. */
	static Dialog fondo;
	/**
	 * The time the sale window opened, in milliseconds, which terminar waits from.
	 */
	static long abierta;

	@BeforeAll
	static void abrir() throws Exception {
		// Sold before: today 250; yesterday 800, of which 300 paid in prizes.
		venta = (FrmPuntoVenta) iniciar(new double[][] { { 0, 250, 0 }, { 1, 800, 300 } }, "conf.RequiereConfirmGasto=true");
	}

	@AfterAll
	static void cerrar() throws Exception {
		terminar();
	}

	/**
	 * Starts the stand-in with the settings, receipts to a file, the tickets {days ago, total,
	 * prizes paid} sold before, and opens the sale window.
	 */
	static Object iniciar(double[][] tickets, String... ajustes) throws Exception {
		// The three fixed settings go after the caller's; StandIn.start sets them in order, so
		// these win over any caller value for the same key.
		String[] todos = java.util.Arrays.copyOf(ajustes, ajustes.length + 3);
		todos[ajustes.length] = "hora=12:00";
		todos[ajustes.length + 1] = "conf.TiempoUpdate=86400";
		todos[ajustes.length + 2] = "conf.CntTiempoInactividad=0";
		StandIn.start(todos);
		Path config = Paths.get("target/config.xml");
		// This is done after StandIn.start has saved the file, so stop() restores it without this
		// printer path.
		Files.writeString(config, Files.readString(config).replaceAll("<PRINTER>[^<]*", "<PRINTER>" + RECIBOS));
		// Otherwise the first recibos() would read receipts left by an earlier run.
		Files.deleteIfExists(RECIBOS);
		for (double[] t : tickets) {
			// Ids run from 9001 plus the tickets already listed, so they never repeat, and a
			// ticket with prizes paid is stored as P, else V. For example, {1, 800, 300} gives
			// yesterday, P, total 800 and 300 paid.
			ticket(9001 + BackEnd.list("tickets").size(), LocalDate.now().minusDays((long) t[0]), t[2] > 0 ? "P" : "V", t[1], t[2]);
		}
		Object w = StandIn.openSaleWindow("cajero");
		abierta = System.currentTimeMillis();
		return w;
	}

	static void terminar() throws Exception {
		// The sale window asks the back end for news once, 10 s after it opens: let it find this one.
		Thread.sleep(Math.max(0, abierta + 11000 - System.currentTimeMillis()));
		Ui.settle();
		for (Window w : Window.getWindows()) {
			// Each dispose is queued on the event thread, and the settle after waits for all of
			// them.
			Ui.later(w::dispose);
		}
		Ui.settle();
		// fondo is shared with CajaApiTest, so it is cleared for the next class.
		fondo = null;
		StandIn.stop();
	}

	@Test
	@Order(1)
	void enviarMensajeALaOficina() throws Exception {
		// The send-message button's field is named button, and the list's is named button_1.
		Ui.click(Ui.get(venta, "button"));
		FrmManejoMensajes p = pantalla(FrmManejoMensajes.class);
		Ui.click(Ui.get(p, "cmdEnviar"));
		// With both fields empty, the screen shows two notices in turn, subject first.
		aviso("Debe capturar el asunto del mensaje");
		aviso("Debe capturar el mensaje");
		escribir(Ui.get(p, "txtAsunto"), "Falta papel");
		escribir(Ui.get(p, "txtMensaje"), "Quedan 2 rollos");
		Ui.click(Ui.get(p, "cmdEnviar"));
		aviso("Mensaje Guardado Satisfactoriamente");
		JsonObject m = ultimo("mensajes");
		// The message is saved with IdBandeja 1 and Pendiente false.
		assertEquals("Falta papel|Quedan 2 rollos|1|false", m.get("Asunto").getAsString() + "|" + m.get("Mensaje").getAsString() + "|"
				+ m.get("IdBandeja") + "|" + m.get("Pendiente"));
	}

	@Test
	@Order(2)
	void leerYResponderLosMensajesPendientes() throws Exception {
		// Marks every message pending, including the one just sent, so the list has rows to open.
		for (JsonElement m : BackEnd.list("mensajes")) {
			m.getAsJsonObject().addProperty("Pendiente", true);
		}
		Ui.click(Ui.get(venta, "button_1"));
		FrmListaMensajes lista = pantalla(FrmListaMensajes.class);
		JTable t = Ui.get(lista, "tblMensajes");
		// The expected subjects and their order come from the back end's messages.
		assertEquals("Cierre de caja|Papel para impresora", t.getValueAt(0, 1) + "|" + t.getValueAt(1, 1));
		// Clicking column 2 of row 0 opens that message.
		celda(t, 0, 2);
		FrmManejoMensajes p = pantalla(FrmManejoMensajes.class);
		Ui.click(Ui.get(p, "cmdEnviar"));
		aviso("Debe capturar el mensaje");
		escribir(Ui.get(p, "txtRespuesta"), "Entregado a las 9:30");
		Ui.click(Ui.get(p, "cmdEnviar"));
		aviso("Respuesta Enviada Satisfactoriamente");
		// After the reply, the first row is a message that already has an answer, and Enviar on it
		// closes it.
		Ui.click(Ui.get(venta, "button_1"));
		celda(Ui.get(pantalla(FrmListaMensajes.class), "tblMensajes"), 0, 2);
		p = pantalla(FrmManejoMensajes.class);
		assertEquals("Se enviarán el lunes", ((JTextComponent) Ui.get(p, "txtRespuesta")).getText());
		Ui.click(Ui.get(p, "cmdEnviar"));
		aviso("Cerrado Satisfactoriamente");
		// Record 1 keeps the reply typed here, and both records end up not pending.
		assertEquals("Entregado a las 9:30|false|false", BackEnd.find("mensajes", "IdRecord", 1).get("Respuesta").getAsString() + "|"
				+ BackEnd.find("mensajes", "IdRecord", 1).get("Pendiente") + "|" + BackEnd.find("mensajes", "IdRecord", 2).get("Pendiente"));
	}

	@Test
	@Order(3)
	void cuadreDeCajaAbreYCierraLaJornada() throws Exception {
		Ui.click(Ui.get(venta, "cmdCuadrar"));
		FrmCuadre p = pantalla(FrmCuadre.class);
		// Starting the day with no amount is refused.
		Ui.click(Ui.get(p, "cmdIniciarCaja"));
		aviso("El monto inicial debe ser mayor a cero");
		escribir(Ui.get(p, "txtMontoInicial"), "2000");
		Ui.click(Ui.get(p, "cmdIniciarCaja"));
		aviso("Cuadre Inicial guardado satisfactoriamente");
		Ui.click(Ui.get(venta, "cmdCuadrar"));
		p = pantalla(FrmCuadre.class);
		// Reopening shows the start amount, the 250 sold today, and Iniciar disabled now that the
		// day is open.
		assertEquals("Jornada Iniciada con un Monto $ 2,000.00|$ 250.00|false", texto(p, "lblInicio") + "|" + texto(p, "txtMontoVenta") + "|"
				+ ((Component) Ui.get(p, "cmdIniciarCaja")).isEnabled());
		Ui.click(Ui.get(p, "cmdCierre"));
		aviso("Debe capturar el monto de desglose de moneda");
		// One 2000 and two 100 make 2,200; minus the 2,000 start and the 250 sold, that gives the
		// -50 difference on the receipt.
		escribir(Ui.get(p, "txt2000"), "1");
		escribir(Ui.get(p, "txt100"), "2");
		Ui.click(Ui.get(p, "cmdCierre"));
		String recibo = recibos();
		assertTrue(recibo.contains("MONTO CAJA: $ 2,200.00") && recibo.contains("MONTO INICIAL: $ 2,000.00")
				&& recibo.contains("MONTO VENTA: $ 250.00") && recibo.contains("DIFERENCIA: $ -50.00"), recibo);
		// Closing marks the newest jornada C.
		assertEquals("C", ultimo("jornadas").get("Estado").getAsString());
	}

	@Test
	@Order(4)
	void entregarElCuadreAlCustodioYDesembolsar() throws Exception {
		Ui.click(Ui.get(venta, "cmdEntregarCuadre"));
		FrmEntregarCuadre p = pantalla(FrmEntregarCuadre.class);
		// The last cuadre and the start date come from the back end's cuadres.
		assertEquals("01-01-2025|02-01-2025", texto(p, "txtFechaUltimoCuadre") + "|" + texto(p, "txtFechaDesde"));
		LocalDate ayer = LocalDate.now().minusDays(1);
		net.sourceforge.jdatepicker.impl.JDatePickerImpl fecha = Ui.get(p, "txtFecha");
		// The date model counts months from 0, hence the -1.
		Ui.later(() -> fecha.getModel().setDate(ayer.getYear(), ayer.getMonthValue() - 1, ayer.getDayOfMonth()));
		Ui.click(Ui.get(p, "cmdBuscar"));
		Ui.settle();
		// Yesterday's balance of 500 is the 800 sold minus the 300 in prizes.
		assertEquals("$ 500.00|$ 800.00|$ 300.00", texto(p, "txtBalanceDia") + "|" + texto(p, "txtVentaLoteria") + "|" + texto(p, "txtMontoPerdidas"));
		Ui.click(Ui.get(p, "cmdCierre"));
		aviso("Debe capturar el monto de desglose de moneda");
		// 2×200 + 1×100 = 500, the balance, so the difference is 0 when the screen is reopened.
		escribir(Ui.get(p, "txt200"), "2");
		escribir(Ui.get(p, "txt100"), "1");
		// Imprimir saves the count as a pending temporary cuadre instead of closing.
		Ui.click(Ui.get(p, "btnImprimir"));
		Ui.settle();
		assertTrue(BackEnd.find("cuadresTemp", "IdTrans", 1).get("Pendiente").getAsBoolean());
		Ui.click(Ui.get(venta, "cmdEntregarCuadre"));
		p = pantalla(FrmEntregarCuadre.class);
		// The saved count is loaded back into the reopened screen.
		assertEquals("2|1|$ 500.00|$ 0.00", texto(p, "txt200") + "|" + texto(p, "txt100") + "|" + texto(p, "txtMontoCaja") + "|"
				+ texto(p, "txtDiferencia"));
		Ui.click(Ui.get(p, "cmdCierre"));
		responder("5555", "OK");
		responder(null, "Si");
		String recibo = recibos();
		assertTrue(recibo.contains("CUADRE CAJA DESDE 02-01-2025 HASTA " + ayer()), recibo);
		// The delivered cuadre leaves the caja as a -500 movement.
		assertEquals(-500, ultima().get("Monto").getAsDouble());
		Ui.click(Ui.get(venta, "cmdEntregarCuadre"));
		p = pantalla(FrmEntregarCuadre.class);
		assertEquals(ayer(), texto(p, "txtFechaUltimoCuadre"));
		// Three 50 notes make the -150 disbursement checked below.
		escribir(Ui.get(p, "txt50"), "3");
		Ui.click(Ui.get(p, "btnDesembolso"));
		responder("5555", "OK");
		responder(null, "Si");
		recibo = recibos();
		assertTrue(recibo.contains("DESEMBOLSO DE CAJA DE BANCA Banca La Suerte - FECHA " + hoy()), recibo);
		assertEquals(-150, ultima().get("Monto").getAsDouble());
	}

	@Test
	@Order(5)
	void recibirEfectivoDelCustodio() throws Exception {
		Ui.click(Ui.get(venta, "cmdRecibirEfectivo"));
		FrmRecibirEfectivo p = pantalla(FrmRecibirEfectivo.class);
		// This button acts on mouseClicked, so clic sends a mouse event instead of doClick.
		clic(Ui.get(p, "cmdRecibir"));
		aviso("Debe capturar el monto");
		escribir(Ui.get(p, "txtMontoRecibido"), "1500");
		clic(Ui.get(p, "cmdRecibir"));
		// 1234 is refused as the day's code, and 5555 below is accepted.
		responder("1234", "Enter");
		aviso("Código de la caja del día inválido");
		clic(Ui.get(p, "cmdRecibir"));
		responder("5555", "Enter");
		responder(null, "SI");
		String recibo = recibos();
		assertTrue(recibo.contains("CONCEPTO: $ RECIBIR EFECTIVO FECHA " + hoy()) && recibo.contains("MONTO RECIBIDO: $ 1,500.00"), recibo);
		assertEquals(1500, ultima().get("Monto").getAsDouble());
		// The movement is tied to custodian 31 from the back end data.
		assertEquals(31, ultima().get("IdCustodio").getAsInt());
	}

	@Test
	@Order(6)
	void registrarGastoYReimprimirlo() throws Exception {
		Ui.click(Ui.get(venta, "cmdRegistrarGasto"));
		FrmAdmGastos p = pantalla(FrmAdmGastos.class);
		javax.swing.JComboBox<?> tipo = Ui.get(p, "cboTipoGasto");
		// Index 1 is the LIMPIEZA type, whose maximum is 500.
		Ui.later(() -> tipo.setSelectedIndex(1));
		escribir(Ui.get(p, "txtMontoRecibido"), "600");
		clic(Ui.get(p, "cmdGuardar"));
		// 600 is over that maximum; 350 goes through after the code and the confirmation.
		aviso("No puede exceder el monto máximo de:500.0");
		escribir(Ui.get(p, "txtMontoRecibido"), "350");
		clic(Ui.get(p, "cmdGuardar"));
		responder("5555", "Enter");
		responder(null, "SI");
		Ui.settle();
		assertEquals(-350, ultima().get("Monto").getAsDouble());
		assertEquals(31, ultima().get("IdCustodio").getAsInt());
		Ui.click(Ui.get(venta, "cmdRegistrarGasto"));
		FrmAdmGastos q = pantalla(FrmAdmGastos.class);
		JTable t = Ui.get(q, "tblTrans");
		// The reopened screen lists today's expense first as Autorizado, and clicking column 4
		// reprints its receipt.
		assertEquals("GASTO LIMPIEZA EN FECHA " + hoy() + "|$ 350.00|Autorizado", t.getValueAt(0, 1) + "|" + t.getValueAt(0, 2) + "|" + t.getValueAt(0, 3));
		celda(t, 0, 4);
		String recibo = recibos();
		assertTrue(recibo.contains("CONCEPTO: $ GASTO LIMPIEZA EN FECHA " + hoy()) && recibo.contains("MONTO GASTADO: $ 350.00"), recibo);
	}

	@Test
	@Order(7)
	void listaDeTransaccionesMuestraLasUltimasPrimero() throws Exception {
		Ui.click(Ui.get(venta, "btnListaCuadres"));
		JTable t = Ui.get(pantalla(FrmListaTransacciones.class), "tblRecargas");
		// There is one row for each movement the back end holds, newest first.
		assertEquals(BackEnd.list("transacciones").size(), t.getRowCount());
		assertEquals("GASTO LIMPIEZA EN FECHA " + hoy() + "|$ -350.00", t.getValueAt(0, 2) + "|" + t.getValueAt(0, 3));
		// The oldest row is the -500 cuadre delivered in test 4.
		assertEquals(ayer() + "-T-0101|$ -500.00", t.getValueAt(t.getRowCount() - 1, 1) + "|" + t.getValueAt(t.getRowCount() - 1, 3));
	}

	@Test
	@Order(8)
	void pagarNominaConDesgloseYVerLosPrestamos() throws Exception {
		Ui.click(Ui.get(venta, "cmdProcesarNomina"));
		FrmAdmNominaEmpleado p = pantalla(FrmAdmNominaEmpleado.class);
		javax.swing.JComboBox<?> empleado = Ui.get(p, "cboEmpleado");
		Ui.later(() -> empleado.setSelectedIndex(0));
		// 10,500 income minus 700 deductions minus the 800 the employee owes gives the 9,000 to
		// pay.
		assertEquals("$ 10,500.00|$ 700.00|$ 800.00|$ 9,000.00|01-01-2025", texto(p, "txtTotalIngresos") + "|" + texto(p, "txtTotalDescuentos")
				+ "|" + texto(p, "txtMontoCxCEmpleado") + "|" + texto(p, "txtMontoPagar") + "|" + texto(p, "txtFechaDesde"));
		Ui.click(Ui.get(p, "btnDetalle"));
		// btnDetalle opens the loans list, with two rows from the back end data.
		JTable prestamos = Ui.get(pantalla(FrmAdmListaNominaPrestamo.class), "tblNominaPrestamo");
		assertEquals(2, prestamos.getRowCount());
		Ui.click(Ui.get(p, "cmdPagar"));
		// Four 2000 notes make 8,000, short of 9,000, so paying is refused.
		desglose("2000", "4");
		aviso("El monto a pagado debe ser igual al monto a pagar");
		Ui.click(Ui.get(p, "btnDesglose"));
		// The test expects one more 1000 note to complete the 9,000.
		desglose("1000", "1");
		Ui.click(Ui.get(p, "cmdPagar"));
		responder("5555", "OK");
		responder(null, "Si");
		String recibo = recibos();
		assertTrue(recibo.contains("EMPLEADO: Luis Rodríguez") && recibo.contains("MONTO PAGAR (=): $ 9,000.00")
				&& recibo.contains("CONCEPTO: PAGO NOMINA Luis Rodríguez NOMINA NO. 501"), recibo);
		assertEquals(-9000, ultima().get("Monto").getAsDouble());
		// Payroll 501 is then marked paid in the back end.
		assertTrue(BackEnd.find("nominas", "IdNomina", 501).get("Pagada").getAsBoolean());
	}

	@Test
	@Order(9)
	void crearCuentaConCodigoPorEmailOWhatsApp() throws Exception {
		Ui.click(Ui.get(venta, "cmdCreateAccount"));
		FrmCrearCliente p = pantalla(FrmCrearCliente.class);
		escribir(Ui.get(p, "txtIdentificador"), "00298765432");
		// Sending a code needs an email address first.
		Ui.click(Ui.get(p, "cmdEnviarCodigoEmail"));
		aviso("Debe capturar el email");
		escribir(Ui.get(p, "txtNombre"), "Juana Reyes");
		escribir(Ui.get(p, "txtEmail"), "juana@correo.do");
		escribir(Ui.get(p, "txtTelefono"), "8095550199");
		Ui.click(Ui.get(p, "cmdEnviarCodigoEmail"));
		aviso("Le enviamos el codigo al cliente");
		JsonObject correo = ultimo("notificaciones");
		assertEquals("Email juana@correo.do", correo.get("Canal").getAsString() + " " + correo.get("Destino").getAsString());
		Ui.click(Ui.get(p, "cmdEnviarCodigoEmailWhatsApp"));
		aviso("Le enviamos el codigo al cliente");
		JsonObject whatsapp = ultimo("notificaciones");
		assertEquals("WhatsApp 8095550199", whatsapp.get("Canal").getAsString() + " " + whatsapp.get("Destino").getAsString());
		// After both sends, the email code is refused and the WhatsApp one is accepted.
		escribir(Ui.get(p, "txtCodigo"), codigo(correo));
		Ui.click(Ui.get(p, "cmdGuardar"));
		aviso("El código introducido no es igual al código enviado");
		escribir(Ui.get(p, "txtCodigo"), codigo(whatsapp));
		Ui.click(Ui.get(p, "cmdGuardar"));
		aviso("El cliente ha sido registrado satisfactoriamente");
		JsonObject c = ultimo("clientes");
		// The name is stored upper-case, IdUsuario is the email, and Token is the accepted code.
		assertEquals("JUANA REYES|juana@correo.do|00298765432|" + codigo(whatsapp), c.get("Descripcion").getAsString() + "|"
				+ c.get("IdUsuario").getAsString() + "|" + c.get("IdentificadorPersona").getAsString() + "|" + c.get("Token").getAsString());
	}

	@Test
	@Order(10)
	void clienteCompraBalance() throws Exception {
		Ui.click(Ui.get(venta, "cmdComprarBalance"));
		FrmCompraBalance p = pantalla(FrmCompraBalance.class);
		javax.swing.JCheckBox[] tipos = Ui.get(p, "arrchkTipoTransaccion");
		Ui.later(() -> tipos[1].setSelected(true));
		clic(Ui.get(p, "cmdRecibir"));
		aviso("Debe capturar el monto");
		escribir(Ui.get(p, "txtMontoRecibido"), "300");
		clic(Ui.get(p, "cmdRecibir"));
		identificarCliente("482913");
		String recibo = recibos();
		assertTrue(recibo.contains("COMPRA BALANCE FECHA " + hoy()) && recibo.contains("300.00"), recibo);
		// 500 held before plus the 300 bought.
		assertEquals(800, BackEnd.find("clientes", "IdCliente", 1).get("Balance").getAsDouble());
	}

	@Test
	@Order(11)
	void entregarBalanceAlClienteNoPasaDeSuBalance() throws Exception {
		// Read at run time, so the test holds whatever balance earlier tests left.
		double balance = BackEnd.find("clientes", "IdCliente", 1).get("Balance").getAsDouble();
		Ui.click(Ui.get(venta, "cmdEntregarBalanceCliente"));
		FrmEntregarBalanceCliente p = pantalla(FrmEntregarBalanceCliente.class);
		escribir(Ui.get(p, "txtMontoRecibido"), "0");
		clic(Ui.get(p, "cmdEntregar"));
		// An amount of 0 and an empty ID give two notices in turn.
		aviso("Debe capturar el Monto");
		aviso("Debe capturar el ID Personal Oficial");
		escribir(Ui.get(p, "txtIdentificadorPersona"), "00112345678");
		// 100 over the balance is refused, and the notice names the balance held.
		escribir(Ui.get(p, "txtMontoRecibido"), String.valueOf((int) balance + 100));
		clic(Ui.get(p, "cmdEntregar"));
		identificarCliente("482913");
		aviso("Balance insuficiente: el cliente Pedro Almonte tiene $ " + balance);
		escribir(Ui.get(p, "txtMontoRecibido"), "200");
		clic(Ui.get(p, "cmdEntregar"));
		identificarCliente("482913");
		String recibo = recibos();
		assertTrue(recibo.contains("WITHDRAWAL BALANCE DATE " + hoy()) && recibo.contains("200.00"), recibo);
		// 200 within the balance is paid out and leaves the caja as -200.
		assertEquals(balance - 200, BackEnd.find("clientes", "IdCliente", 1).get("Balance").getAsDouble());
		assertEquals(-200, ultima().get("Monto").getAsDouble());
	}

	@Test
	@Order(12)
	void sinCuadreAnteriorLasFechasNoSeValidanYElCuadreNoSeGuarda() throws Exception {
		// With no cuadre before, the date of the last one cannot be read and Fecha Desde stays empty.
		List<JsonElement> cuadres = new ArrayList<>();
		// Copied first, so removing from the back end list does not disturb the iteration.
		BackEnd.list("cuadres").forEach(cuadres::add);
		cuadres.forEach(BackEnd.list("cuadres")::remove);
		// The count of temporary cuadres, which must not change when printing is refused.
		int temporales = BackEnd.list("cuadresTemp").size();
		try {
			// FrmPuntoVentaTouch17 and FrmPuntoVentaUSV2 open this screen on D.
			Ui.later(() -> new FrmEntregarCuadreUS().frmEntregarCuadre.setVisible(true));
			aviso("Unparseable date");
			FrmEntregarCuadreUS us = pantalla(FrmEntregarCuadreUS.class);
			assertEquals("", texto(us, "txtFechaDesde"));
			escribir(Ui.get(us, "txt100"), "3");
			Ui.click(Ui.get(us, "btnImprimir"));
			aviso("Error en Fechas");
			assertEquals(temporales, BackEnd.list("cuadresTemp").size());
			Ui.later(us.frmEntregarCuadre::dispose);
			// The cashier's screen of cuadre flow 2, as VentasHelper.OpenCuadredeCajaView opens it.
			Ui.later(() -> new FrmEntregarCuadreWF2Cajera().frmEntregarCuadre.setVisible(true));
			aviso("Unparseable date");
			FrmEntregarCuadreWF2Cajera cajera = pantalla(FrmEntregarCuadreWF2Cajera.class);
			assertEquals("", texto(cajera, "txtFechaDesde"));
			escribir(Ui.get(cajera, "txt200"), "4");
			Ui.click(Ui.get(cajera, "btnImprimir"));
			aviso("Error en Fechas");
			assertEquals(temporales, BackEnd.list("cuadresTemp").size());
			Ui.later(cajera.frmEntregarCuadre::dispose);
		} finally {
			// Restored in finally, so a failed assertion still leaves the cuadres in place.
			cuadres.forEach(BackEnd.list("cuadres")::add);
		}
	}

	// ---- helpers ----

	/** The screen object behind a visible window: the one its listeners belong to. */
	static <T> T pantalla(Class<T> tipo) throws Exception {
		// Polls for up to 200 rounds of settle plus 50 ms, about 10 s. The screen object is found
		// through a listener class that declares a field of the screen's type, and that field is
		// read out.
		for (int i = 0; i < 200; i++) {
			Ui.settle();
			for (Window w : Window.getWindows()) {
				if (!w.isVisible()) {
					continue;
				}
				// The places searched are the window's listeners, the mouse and key listeners of
				// every component, and the action listeners of buttons.
				List<EventListener> ls = new ArrayList<>(List.of(w.getWindowListeners()));
				for (Component c : Ui.all(w, Component.class)) {
					ls.addAll(List.of(c.getMouseListeners()));
					ls.addAll(List.of(c.getKeyListeners()));
					if (c instanceof AbstractButton) {
						ls.addAll(List.of(((AbstractButton) c).getActionListeners()));
					}
				}
				for (EventListener l : ls) {
					for (Field f : l.getClass().getDeclaredFields()) {
						if (tipo.isAssignableFrom(f.getType())) {
							f.setAccessible(true);
							// The first match is returned, so with two such screens visible, the
							// one found first in Window.getWindows() order is used.
							return tipo.cast(f.get(l));
						}
					}
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window of " + tipo.getSimpleName());
	}

	/** Fills the cash breakdown dialog with a count of one denomination and accepts it. */
	static void desglose(String denominacion, String cantidad) throws Exception {
		// Waits for the breakdown dialog before looking up its screen object.
		dialogo();
		FrmAdmCapturaDetalleMonto d = pantalla(FrmAdmCapturaDetalleMonto.class);
		// Fields are named txt plus the denomination, for example txt2000.
		escribir(Ui.get(d, "txt" + denominacion), cantidad);
		Ui.click(Ui.get(d, "cmdAceptar"));
		Ui.settle();
	}

	/** The customer's token, then the code the back end sent him, then his confirmation. */
	static void identificarCliente(String token) throws Exception {
		responder(token, "Enter");
		// Waiting for the code prompt means the back end has sent the code before the outbox is
		// read.
		dialogo();
		responder(codigo(ultimo("notificaciones")), "Enter");
		responder(null, "SI");
	}

	/** The code in a message of the back end's outbox. */
	static String codigo(JsonObject notificacion) {
		String m = notificacion.get("Mensaje").getAsString();
		// Takes the text after the last space; a message with no space is returned whole, since
		// lastIndexOf gives -1.
		return m.substring(m.lastIndexOf(' ') + 1);
	}

	/** Closes the next modal dialog, which must show the text. */
	static void aviso(String texto) throws Exception {
		Dialog d = dialogo();
		// The text is read before the dialog is hidden, and the check comes after, so a wrong
		// notice is closed rather than left blocking later tests.
		String visto = Ui.text(d);
		Ui.later(() -> d.setVisible(false));
		Ui.settle();
		assertTrue(visto.contains(texto), visto);
	}

	/** The newest visible modal dialog other than fondo (a screen that is itself a modal dialog). */
	static Dialog dialogo() throws Exception {
		// Polls for up to 400 rounds of 50 ms, about 20 s, keeping the last visible modal dialog
		// in Window.getWindows() order.
		for (int i = 0; i < 400; i++) {
			Dialog ultimo = null;
			for (Window w : Window.getWindows()) {
				if (w instanceof Dialog && w.isVisible() && ((Dialog) w).isModal()) {
					ultimo = (Dialog) w;
				}
			}
			// While only fondo is open, it keeps waiting.
			if (ultimo != null && ultimo != fondo) {
				return ultimo;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog shown");
	}

	/** A mouse click, for the buttons that act on mouseClicked. */
	static void clic(Component c) {
		clic(c, 5, 5);
	}

	static void clic(Component c, int x, int y) {
		// Queued on the event thread, with clickCount 1 and no modifiers, at x, y inside the
		// component.
		Ui.later(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	/** A click on a table cell. */
	static void celda(JTable t, int fila, int columna) throws Exception {
		// Settles first so the table has its rows before the cell's bounds are read; the click
		// goes to the cell's centre.
		Ui.settle();
		java.awt.Rectangle r = t.getCellRect(fila, columna, true);
		clic(t, r.x + r.width / 2, r.y + r.height / 2);
	}

	/** The text of a label or text field of the screen. */
	static String texto(Object pantalla, String campo) throws Exception {
		// Settles first so changes queued with Ui.later have reached the screen.
		Ui.settle();
		Object c = Ui.get(pantalla, campo);
		// Anything other than a label is cast to a text component.
		return c instanceof javax.swing.JLabel ? ((javax.swing.JLabel) c).getText() : ((JTextComponent) c).getText();
	}

	static String hoy() {
		return LocalDate.now().format(DIA);
	}

	static String ayer() {
		return LocalDate.now().minusDays(1).format(DIA);
	}

	/** A ticket sold on the day, as the sales keep it. */
	static void ticket(int id, LocalDate dia, String estado, double total, double pagado) {
		JsonObject t = new JsonObject();
		t.addProperty("IdTicket", id);
		t.addProperty("Serial", "T-" + id);
		t.addProperty("BancaId", 1);
		t.addProperty("TerminalId", 1);
		t.addProperty("Usuario", "cajero");
		// Stored as the day at noon in ISO form.
		t.addProperty("Fecha", dia + "T12:00:00");
		t.addProperty("Estado", estado);
		t.addProperty("Tipo", "Normal");
		t.addProperty("Total", total);
		t.addProperty("MontoPagado", pagado);
		// An empty list of plays.
		t.add("Jugadas", new com.google.gson.JsonArray());
		BackEnd.list("tickets").add(t);
	}

	static void escribir(JTextComponent t, String texto) throws Exception {
		Ui.later(() -> t.setText(texto));
		// Waits until the text is set, so the next click sees it.
		Ui.settle();
	}

	/** Answers the next modal dialog: types the text (when given) and presses the button. */
	static void responder(String texto, String boton) throws Exception {
		Dialog d = dialogo();
		if (texto != null) {
			// The first text component in the dialog gets the text.
			JTextComponent t = Ui.all(d, JTextComponent.class).get(0);
			Ui.later(() -> t.setText(texto));
		}
		// Buttons are matched by exact text; if none matches, the error lists what the dialog
		// shows.
		AbstractButton b = Ui.all(d, AbstractButton.class).stream().filter(k -> boton.equals(k.getText())).findFirst()
				.orElseThrow(() -> new AssertionError("no " + boton + " in: " + Ui.text(d)));
		Ui.click(b);
		// Waits up to about 2 s for the dialog to close before settling.
		for (int i = 0; i < 100 && d.isVisible(); i++) {
			Thread.sleep(20);
		}
		Ui.settle();
	}

	/** Receipts printed since the last call. */
	static String recibos() throws Exception {
		// Waits up to about 5 s for the printer file to appear.
		for (int i = 0; i < 100 && !Files.exists(RECIBOS); i++) {
			Thread.sleep(50);
		}
		Ui.settle();
		// Read as ISO-8859-1; deleting the file afterwards is what makes the next call see only
		// new receipts.
		String r = Files.readString(RECIBOS, java.nio.charset.StandardCharsets.ISO_8859_1);
		Files.delete(RECIBOS);
		return r;
	}

	/** The last cash movement the stand-in keeps. */
	static JsonObject ultima() {
		return ultimo("transacciones");
	}

	static JsonObject ultimo(String lista) {
		var l = BackEnd.list(lista);
		// Returns the last element, taken as the newest.
		return l.get(l.size() - 1).getAsJsonObject();
	}
}
