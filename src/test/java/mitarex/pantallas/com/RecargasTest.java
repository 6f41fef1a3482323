/*
 * Tests the phone-recharge section of the sale window: plain recharges, packages, new SIM
 * activation, the product viewer, and cancelling from the recharge list. Setup points the receipt
 * printer at a file through Operador.impresora and opens the sale window once. Each test picks a
 * type with tipo and a product with producto, fills the number and amount with llenar, and presses
 * Recargar. It then answers the confirmation, the validation-code prompt, and the result message
 * through Operador. Before any step whose receipt it reads, a test deletes the receipt file so the
 * file holds only that receipt.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;
import mitarex.logic.com.RecargasTableModel;
import tools.Tools;

/** Phone recharges, packages, new SIM cards and the recharge list of the sale window FrmPuntoVenta. */
class RecargasTest {

	static FrmPuntoVenta w;
	static Path recibos;

	@BeforeAll
	static void start() throws Exception {
		// The SIM activation is a JSON call, made only with UseServiceApi on.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.UseServiceApi=true");
		// Receipts are written to this file from now on, and StandIn.stop restores the printer
		// setting.
		recibos = Operador.impresora("recibos-recargas.txt");
		w = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVenta.frmPuntoDeVenta.dispose());
		Ui.settle();
		StandIn.stop();
	}

	@Test
	void recargaConfirmadaImprimeElReciboYUnaConfirmacionDistintaSeRechaza() throws Exception {
		// The table model is read directly to count the recharges and read the newest row.
		RecargasTableModel recargas = Ui.get(w, "recargaModel");
		int antes = recargas.getRowCount();
		tipo("recarga");
		producto("1");
		llenar("8095551234", "8095551235", "150");
		recargar();
		// The number and its confirmation differ, so the recharge is refused.
		assertTrue(Operador.cerrar().contains("Télefono no coincide"));
		// A code prompt still appears after the refusal, and answering it must not add a row.
		Operador.escribir("1234");
		assertEquals(antes, recargas.getRowCount());

		Files.deleteIfExists(recibos);
		llenar("8095551234", "8095551234", "150");
		recargar();
		Operador.escribir("1234");
		assertTrue(Operador.cerrar().contains("Recarga realizada satisfactoriamente"));
		String recibo = Files.readString(recibos, StandardCharsets.ISO_8859_1);
		assertTrue(recibo.contains("Proveedor :CLARO\nTelefono: 8095551234\nMonto   : 150.00\n"), recibo);
		// The newest recharge is in row 0, with the number in column 1 and the status in column 3.
		assertEquals("8095551234", recargas.getValueAt(0, 1));
		assertEquals("Activa", recargas.getValueAt(0, 3));
	}

	@Test
	void paqueticoTomaElMontoDelPaqueteElegido() throws Exception {
		tipo("paquetico");
		producto("1");
		llenar("8095550000", "8095550000", "");
		recargar();
		// With an empty amount the recharge stops at the amount check.
		assertTrue(Operador.cerrar().contains("El Monto debe ser mayor que cero"));

		Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Ver Paqueticos"));
		Ui.settle();
		Container paqueticos = Ui.get(w, "pnlPaqueticos");
		assertEquals(2, Ui.all(paqueticos, JRadioButton.class).size());
		// Choosing package paqP107 writes its amount, 250, into the amount field, so no amount is
		// typed.
		Ui.click(Ui.all(paqueticos, JRadioButton.class).stream().filter(r -> r.getName().equals("paqP107")).findFirst().get());
		Ui.settle();
		assertEquals("250", ((JTextField) Ui.get(w, "txtRecargaMonto")).getText());
		Files.deleteIfExists(recibos);
		recargar();
		Operador.escribir("1234");
		assertTrue(Operador.cerrar().contains("Recarga realizada satisfactoriamente"));
		// The receipt adds the package's description on the line after the amount.
		assertTrue(Files.readString(recibos, StandardCharsets.ISO_8859_1).contains("Telefono: 8095550000\nMonto   : 250.00\n7 dias 5GB\n"));
	}

	@Test
	void elVisorDeProductosIgnoraUnaTeclaSinAtajoYCierraConEnter() throws Exception {
		Ui.click((JButton) Ui.get(w, "cmdVerMasProductosRecarga"));
		// Pressing c, which is not a shortcut, must leave the product viewer open, and Enter must
		// close it.
		Operador.teclaSinAtajoYEnter(Operador.dialogo(), KeyEvent.VK_C, 'c');
	}

	@Test
	void nuevoSimActivaElIccYImprimeLaActivacion() throws Exception {
		tipo("recarga");
		// Product 21 is the one whose selection makes the new-SIM button visible.
		producto("21");
		JButton nuevoSim = Ui.get(w, "btnNuevoSim");
		assertTrue(nuevoSim.isVisible());
		Ui.click(nuevoSim);
		// The seven-digit ICC is rejected with a message that quotes it.
		Operador.teclear("8901260");
		assertTrue(Operador.cerrar().contains("El ICC 8901260 no es válido"));

		Files.deleteIfExists(recibos);
		producto("21");
		Ui.click(nuevoSim);
		// A 19-digit ICC is accepted. The activation receipt is checked for its heading, the
		// line's phone number, and the amount 100.00.
		Operador.teclear("8901260123456789012");
		assertTrue(Operador.cerrar().contains("Transacción registrada satisfactoriamente"));
		String recibo = Files.readString(recibos, StandardCharsets.ISO_8859_1);
		assertTrue(recibo.contains("ACTIVACION LINEA NUEVA"), recibo);
		assertTrue(recibo.contains("Telefono : 8296789012") && recibo.contains("Monto   : 100.00"), recibo);
	}

	@Test
	void listaDeRecargasAnulaConElCodigoDeValidacion() throws Exception {
		tipo("recarga");
		producto("2");
		llenar("8297770000", "8297770000", "300");
		recargar();
		Operador.escribir("1234");
		Operador.cerrar();

		Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Listado Recargas"));
		// The list opens as its own frame, found by its title.
		JTable t = Ui.all(Operador.ventana("Lista de Recargas").getContentPane(), JTable.class).get(0);
		int filas = t.getRowCount();
		// The row is found by phone number in column 1. A click on column 4 of that row starts the
		// cancellation.
		int fila = Operador.fila(t, 1, "8297770000");
		Operador.clic(t, fila, 4);
		Operador.responder("SI");
		Operador.escribir("0000");
		assertTrue(Operador.cerrar().contains("Código inválido"));
		// A wrong code leaves the status Activa.
		assertEquals("Activa", t.getValueAt(fila, 3));

		Operador.clic(t, fila, 4);
		Operador.responder("SI");
		Operador.escribir("1234");
		assertTrue(Operador.cerrar().contains("Recarga anulada satisfactoriamente"));
		// Cancelling keeps the row and changes only its status to Anulada, so the row count stays
		// the same.
		assertEquals(filas, t.getRowCount());
		assertEquals("Anulada", t.getValueAt(fila, 3));

		Operador.clic(t, fila, 4);
		Operador.responder("SI");
		Operador.escribir("1234");
		// A second cancellation of the same row is refused.
		assertTrue(Operador.cerrar().contains("ya fue anulada"));
		JFrame lista = Operador.ventana("Lista de Recargas");
		Ui.later(lista::dispose);
	}

	private static void tipo(String nombre) throws Exception {
		Container tipos = Ui.get(w, "pnlTipoPanelRecarga");
		// The type radio button is matched by component name, not by its text.
		Ui.click(Ui.all(tipos, JRadioButton.class).stream().filter(r -> nombre.equals(r.getName())).findFirst().get());
		Ui.settle();
	}

	private static void producto(String id) throws Exception {
		// Every button in the shared Tools array whose name equals id is clicked. An id with no
		// match clicks nothing and raises no error.
		for (AbstractButton r : Tools.arrchkRecargaProducto) {
			if (r.getName().equals(id)) {
				Ui.click(r);
			}
		}
		Ui.settle();
	}

	/** The number and amount, then (as Enter shows them) their confirmation. */
	private static void llenar(String numero, String confirmacion, String monto) throws Exception {
		JTextField txtNumber = Ui.get(w, "txtNumber");
		JTextField txtMonto = Ui.get(w, "txtRecargaMonto");
		JTextField txtConfirmarNumber = Ui.get(w, "txtConfirmarNumber");
		JTextField txtConfirmarMonto = Ui.get(w, "txtConfirmarMonto");
		// All four fields are set in one event-thread task. The confirmation fields are filled
		// directly, not by pressing Enter.
		Ui.later(() -> {
			txtNumber.setText(numero);
			txtMonto.setText(monto);
			txtConfirmarNumber.setText(confirmacion);
			txtConfirmarMonto.setText(monto);
		});
		Ui.settle();
	}

	/** Presses Recargar and answers Si. */
	private static void recargar() throws Exception {
		Ui.click((JButton) Ui.get(w, "btnRecargar"));
		// This answers only the confirmation question; the code prompt and result message are left
		// to the caller.
		Operador.responder("Si");
	}
}
