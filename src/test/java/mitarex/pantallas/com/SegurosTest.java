/*
 * Drives the insurance and bill-payment screens of one shared sale window through its controls,
 * checking messages, field contents and the receipt text the program writes to a file. start opens
 * the window once and points receipts at recibos. Every test works on that same window, so
 * whatever one test leaves selected or typed is what the next one sees. The private helpers are
 * shared by the tests: plan picks a product and plan, persona and escribir fill the insured
 * person's fields, guardar presses Imprimir, and venderFunerario sells a plan with no conditions.
 * stop disposes the window and empties Tools.EmpleadoId.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;
import tools.Tools;

/** Insurance sale, list, reprint and renewal, and bill payments, in the sale window FrmPuntoVenta. */
class SegurosTest {

	/**
	 * The one sale window every test uses. It is cast from what StandIn.openSaleWindow returns, so
	 * the settings must produce a FrmPuntoVenta or start fails with a ClassCastException.
	 */
	static FrmPuntoVenta w;
	/**
	 * Receipt file. Tests delete it before an action that prints, so the readString that follows
	 * sees only that receipt.
	 */
	static Path recibos;

	@BeforeAll
	static void start() throws Exception {
		// The clock is fixed at 12:00 and the inactivity count is 0. The other sale-window tests
		// use the same values, except the one that exercises the inactivity lock.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0");
		recibos = Operador.impresora("recibos-seguros.txt");
		// Logs in as cajero.
		w = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVenta.frmPuntoDeVenta.dispose());
		Ui.settle();
		// Reset to empty because the first test validates an employee and stores that state
		// statically.
		Tools.EmpleadoId = "";
		StandIn.stop();
	}

	@Test
	void ventaDeSeguroConElEmpleadoYLasListasDinamicas() throws Exception {
		// Employee validation: the code 7788 is typed and the SI answer must name the employee
		// that was found.
		Ui.click((JButton) Ui.get(w, "cmdValidarEmpleado"));
		Operador.teclear("7788");
		assertTrue(Operador.responder("SI").contains("Luis Rodríguez"));

		// Product 01101 with plan 11. The premium field then shows the plan's price, formatted
		// with a dollar sign and a thousands comma.
		plan("01101", "11");
		assertEquals("$ 1,200.00", ((JTextField) Ui.get(w, "txtMontoPrima")).getText());
		// The brand is picked first, so the model list opened next holds only that brand's two
		// models.
		elegir("cmdCondPart14", "HONDA");
		JTable modelos = abrirLista("cmdCondPart15");
		assertEquals(2, modelos.getRowCount());
		Operador.clic(modelos, Operador.fila(modelos, 0, "XR 150"), 0);
		Ui.settle();
		// The first save gives txt16 the two-digit year 21. It is refused with the 4-digit year
		// message, and the form keeps its data for the retry.
		persona("2021", "21");
		guardar();
		assertTrue(Operador.cerrar().contains("El año debe poseer 4 digitos númericos"));

		// Deleted so the file read after the retry holds only this sale's receipt.
		Files.deleteIfExists(recibos);
		// The same data with year 2021 is accepted, and 1234 is typed into the prompt that follows
		// the save before the receipt is read.
		persona("2021", "2021");
		guardar();
		Operador.escribir("1234");
		String recibo = Files.readString(recibos, StandardCharsets.ISO_8859_1);
		// The file is read as ISO-8859-1 and each receipt line ends in \n, so accented labels and
		// line breaks match exactly.
		assertTrue(recibo.contains("AGENTE: EMP-21\n"), recibo);
		assertTrue(recibo.contains("CLIENTE: JOSE MARTE\nPOLIZA: POL-"), recibo);
		assertTrue(recibo.contains("PLAN: Motocicleta básico\nPRIMA: $ 1,200.00\nANIO : 2021\nPLACA : A123456\nMARCA : HONDA\nMODELO : XR 150\n"), recibo);
		// A completed sale empties the customer fields.
		assertEquals("", ((JTextField) Ui.get(w, "txtNombres")).getText());
	}

	@Test
	void listaDeSegurosAnulaLaPoliza() throws Exception {
		venderFunerario("00298765432");
		// The list button is clicked twice. The first window is kept as primera, and the second
		// opens a list loaded before the cancel, which is used at the end.
		Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Lista Seguros"));
		JFrame primera = Operador.ventana("Lista de Seguros");
		Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Lista Seguros"));
		Ui.settle();
		JTable t = Ui.all(primera.getContentPane(), JTable.class).get(0);
		int filas = t.getRowCount();
		// Column 2 holds the identity card. A click on column 4 of that row starts the cancel,
		// which is confirmed with Si.
		Operador.clic(t, Operador.fila(t, 2, "00298765432"), 4);
		Operador.responder("Si");
		assertTrue(Operador.cerrar().contains("Seguro Anulado Satisfactoriamente"));
		// The cancelled policy is removed from this table: one row fewer, and fila now returns -1
		// for the card.
		assertEquals(filas - 1, t.getRowCount());
		assertEquals(-1, Operador.fila(t, 2, "00298765432"));
		Ui.later(primera::dispose);

		JFrame segunda = Operador.ventana("Lista de Seguros");
		JTable vieja = Ui.all(segunda.getContentPane(), JTable.class).get(0);
		// The second window was filled before the cancel, so the row is still there. Cancelling it
		// again must be refused with ya fue anulado.
		Operador.clic(vieja, Operador.fila(vieja, 2, "00298765432"), 4);
		Operador.responder("Si");
		assertTrue(Operador.cerrar().contains("ya fue anulado"));
		Ui.later(segunda::dispose);
	}

	@Test
	void reimpresionYRenovacionDeLaPoliza() throws Exception {
		venderFunerario("00311122233");
		Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Reimpresión"));
		Dialog r = Operador.dialogo();
		// A search with the card field empty must ask for a policy number or identity card.
		buscar(r);
		assertTrue(Operador.cerrar(r).contains("Debe capturar el número de póliza o la cédula de identidad"));
		// The search by card finds exactly the policy just sold. Column 3 holds its policy number,
		// and a click on column 5 followed by SI reprints it.
		JTable t = buscar(r, "00311122233");
		assertEquals(1, t.getRowCount());
		Files.deleteIfExists(recibos);
		Operador.clic(t, 0, 5);
		Operador.responder("SI", r);
		String recibo = Files.readString(recibos, StandardCharsets.ISO_8859_1);
		assertTrue(recibo.contains("CLIENTE: ANA SOTO") && recibo.contains("NUMERO POLIZA : " + t.getValueAt(0, 3)), recibo);
		salir(r);

		AbstractButton renovar = Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Renovar");
		Ui.click(renovar);
		// Right after a sale no product or plan is selected, so Renovar is refused until plan
		// picks them again.
		assertTrue(Operador.cerrar().contains("Debe tener un producto y el plan seleccionado para proceder a renovar"));
		plan("12102", "21");
		Ui.click(renovar);
		r = Operador.dialogo();
		// Leaving the renewal dialog through its exit button closes it and leaves no dialog open.
		salir(r);
		assertFalse(Operador.hayDialogo());
		Ui.click(renovar);
		r = Operador.dialogo();
		t = buscar(r, "00311122233");
		// Choosing the policy and answering SI closes the dialog and copies the card prefix, name
		// and phone into the sale form.
		Operador.clic(t, 0, 5);
		Operador.responder("SI", r);
		assertFalse(r.isVisible());
		assertEquals("003", ((JTextField) Ui.get(w, "txtCedula1")).getText());
		assertEquals("ANA", ((JTextField) Ui.get(w, "txtNombres")).getText());
		assertEquals("8095550202", ((JTextField) Ui.get(w, "txtTelefono")).getText());
	}

	@Test
	void elVisorDeProductosIgnoraUnaTeclaSinAtajoYCierraConEnter() throws Exception {
		// The product viewer button is found by its icon inside the same container as the
		// Reimpresión button.
		Container seguros = Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Reimpresión").getParent();
		Ui.click(Ui.button(seguros, Tools.IMG_MOSTRARMASGRANDE32));
		Operador.teclaSinAtajoYEnter(Operador.dialogo(), KeyEvent.VK_M, 'm');
	}

	@Test
	void pagoDeServicioValidaPagaYAnula() throws Exception {
		Container p = Ui.get(w, "pnlLoteriaServicios");
		// Reference 999 is unknown to the service. 5001234 has two bills owing 1,770.50 in all.
		validar(p, "999");
		assertTrue(Operador.cerrar().contains("La referencia 999 no existe para este servicio"));

		validar(p, "5001234");
		assertEquals("1,770.50", ((JTextField) Ui.get(p, "txtMontoTotal")).getText());
		assertEquals(2, ((JTable) Ui.get(p, "tblFacturas")).getRowCount());
		JTextField monto = Ui.get(p, "txtMontoLTN");
		// 1800 is more than the 1,770.50 owed, so the payment is refused.
		Ui.later(() -> monto.setText("1800"));
		Ui.click(Ui.button(p, "Pagar (F12)"));
		assertTrue(Operador.cerrar().contains("El Monto a pagar debe ser menor o igual al monto adeudado"));

		Files.deleteIfExists(recibos);
		// A partial payment of 1000 is accepted. The receipt names the service and reference and
		// shows the amount paid, not the debt.
		Ui.later(() -> monto.setText("1000"));
		Ui.click(Ui.button(p, "Pagar (F12)"));
		Operador.responder("Si");
		String recibo = Files.readString(recibos, StandardCharsets.ISO_8859_1);
		assertTrue(recibo.contains("Servicio : Edesur (electricidad)\nReferencia: 5001234\n") && recibo.contains("MONTO TOTAL: $ 1,000.00"), recibo);
		JComboBox<?> pagos = Ui.get(p, "cboTickets");
		// The paid ticket is added to cboTickets as an item ending in " - " and the reference.
		assertTrue(pagos.getSelectedItem().toString().endsWith(" - 5001234"));

		// Cancelling the selected ticket empties cboTickets and restores the full 1,770.50 on the
		// next validation.
		Ui.click((JButton) Ui.get(p, "cmdAnularTK"));
		Operador.responder("Si");
		assertTrue(Operador.cerrar().contains("Ticket Anulado Satisfactoriamente"));
		assertEquals(0, pagos.getItemCount());
		validar(p, "5001234");
		assertEquals("1,770.50", ((JTextField) Ui.get(p, "txtMontoTotal")).getText());
	}

	@Test
	void pagoDeServicioConLaImpresoraFallandoLimpiaElFormulario() throws Exception {
		Container p = Ui.get(w, "pnlLoteriaServicios");
		validar(p, "5001234");
		// recibos was set by Operador.impresora. Calling it with a path that is then created as a
		// directory sends printing where a file cannot be written.
		Path carpeta = Operador.impresora("impresora-no-disponible");
		Files.createDirectories(carpeta);
		try {
			JTextField monto = Ui.get(p, "txtMontoLTN");
			Ui.later(() -> monto.setText("100"));
			Ui.click(Ui.button(p, "Pagar (F12)"));
			Operador.responder("Si");
			assertTrue(Operador.cerrar().contains("Ha ocurrido un error en la impresión"));
			// The payment is saved: the form no longer offers to pay it again.
			assertEquals("", JPnlPuntoVentaServicios.txtReferencia.getText());
			assertEquals(0, ((JTable) Ui.get(p, "tblFacturas")).getRowCount());
		} finally {
			// Restored in finally so later tests print to the receipt file again even if an
			// assertion failed. The directory is empty, so deleteIfExists can remove it.
			recibos = Operador.impresora("recibos-seguros.txt");
			Files.deleteIfExists(carpeta);
		}
		JComboBox<?> pagos = Ui.get(p, "cboTickets");
		assertTrue(pagos.getSelectedItem().toString().endsWith(" - 5001234"));
		// The payment was saved despite the print error, so its ticket is cancelled to leave the
		// full debt for the other tests.
		Ui.click((JButton) Ui.get(p, "cmdAnularTK"));
		Operador.responder("Si");
		assertTrue(Operador.cerrar().contains("Ticket Anulado Satisfactoriamente"));
	}

	/** Picks the service Edesur, types the reference and presses Validar. */
	private static void validar(Container p, String referencia) throws Exception {
		Ui.click(Ui.all(p, JCheckBox.class).stream().filter(b -> "chk1".equals(b.getName())).findFirst().get());
		// txtReferencia is a static field of JPnlPuntoVentaServicios, set directly rather than
		// looked up inside p.
		Ui.later(() -> JPnlPuntoVentaServicios.txtReferencia.setText(referencia));
		Ui.click(Ui.button(p, "Validar"));
		Ui.settle();
	}

	/** Picks the product, then the plan. */
	private static void plan(String producto, String plan) throws Exception {
		Container productos = Ui.get(w, "pnlSeguroProductos");
		// Radio buttons are matched by component name, which is the product or plan code.
		// findFirst().get() throws NoSuchElementException when no button has that name.
		Ui.click(Ui.all(productos, JRadioButton.class).stream().filter(r -> producto.equals(r.getName())).findFirst().get());
		Ui.settle();
		Container planes = Ui.get(w, "pnlSegurosPlanes");
		// The plans panel is searched only after the product click, in that order.
		Ui.click(Ui.all(planes, JRadioButton.class).stream().filter(r -> plan.equals(r.getName())).findFirst().get());
		Ui.settle();
	}

	/** Opens the list of a condition (FrmSeguroListaDinamica) and returns its table. */
	private static JTable abrirLista(String boton) throws Exception {
		Container condiciones = Ui.get(w, "pnlCondicionesPart");
		Ui.click(Ui.all(condiciones, JButton.class).stream().filter(b -> boton.equals(b.getName())).findFirst().get());
		return Ui.all(Operador.dialogo(), JTable.class).get(0);
	}

	private static void elegir(String boton, String item) throws Exception {
		JTable t = abrirLista(boton);
		// Clicks the row whose column 0 equals the item.
		Operador.clic(t, Operador.fila(t, 0, item), 0);
		Ui.settle();
	}

	/** The insured person of the first test, and the vehicle's year and plate. */
	private static void persona(String anioDe4, String anio) throws Exception {
		Container condiciones = Ui.get(w, "pnlCondicionesPart");
		for (JTextField t : Ui.all(condiciones, JTextField.class)) {
			// Every text field of the conditions panel gets the plate A123456, except txt16, which
			// gets the year.
			Ui.later(() -> t.setText(t.getName().equals("txt16") ? anio : "A123456"));
		}
		escribir("001", "1234567", "8", "JOSE", "MARTE", "8095550101");
	}

	private static void escribir(String... valores) throws Exception {
		// Values are matched to fields by position, so callers pass six values in this order: the
		// card split as 3 digits, 7 digits and the rest, then names, surnames and phone. Fewer
		// values throw ArrayIndexOutOfBoundsException.
		String[] campos = { "txtCedula1", "txtCedula2", "txtCedula3", "txtNombres", "txtApellidos", "txtTelefono" };
		for (int i = 0; i < campos.length; i++) {
			JTextField t = Ui.get(w, campos[i]);
			String v = valores[i];
			Ui.later(() -> t.setText(v));
		}
		Ui.settle();
	}

	/** Presses Imprimir (*) and answers Si. */
	private static void guardar() throws Exception {
		Ui.click(Ui.button(FrmPuntoVenta.frmPuntoDeVenta.getContentPane(), "Imprimir (*)"));
		Operador.responder("Si");
	}

	/** Sells the funeral insurance (a plan with no conditions) to ANA SOTO with that identity card. */
	private static void venderFunerario(String cedula) throws Exception {
		plan("12102", "21");
		// An 11-digit card such as 00298765432 is split into 002, 9876543 and 2. A string shorter
		// than 10 characters makes substring throw.
		escribir(cedula.substring(0, 3), cedula.substring(3, 10), cedula.substring(10), "ANA", "SOTO", "8095550202");
		guardar();
		Operador.escribir("1234");
	}

	private static void salir(Dialog d) throws Exception {
		Operador.raton(Ui.button(d, Tools.IMG_EXIT));
		Ui.settle();
	}

	/** Types the identity card (none when not given) in JPnlManejoSeguro and searches. */
	private static JTable buscar(Dialog d, String... cedula) throws Exception {
		// The identity field is told apart from the dialog's other text fields only by its y
		// position of 138, so the lookup depends on that layout. With no card given, the field is
		// emptied.
		JTextField txtIdentidad = Ui.all(d, JTextField.class).stream().filter(t -> t.getBounds().y == 138).findFirst().get();
		Ui.later(() -> txtIdentidad.setText(cedula.length > 0 ? cedula[0] : ""));
		Ui.click(Ui.button(d, Tools.IMG_FIND64));
		Ui.settle();
		return Ui.all(d, JTable.class).get(0);
	}
}
