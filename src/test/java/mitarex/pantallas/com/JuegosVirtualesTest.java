/*
 * Tests the virtual-games deposit and withdrawal dialogs of the sale window, opened from its
 * cmdJVDeposito and cmdJVRetiro buttons. Each test ticks check boxes in the dialog, enters an
 * amount with guardar, and answers the Operador dialogs. It then checks the terminal's balance
 * through balance, which opens a fresh withdrawal dialog and reads the amount it pre-fills. The
 * two tests use different terminals, GR-T02 and VS-T01, so neither test's balance depends on the
 * other.
 */
package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;

/** Virtual games deposit and withdrawal from the sale window FrmPuntoVenta. */
class JuegosVirtualesTest {

	/**
	 * This is the sale window opened in setup; abrir looks up its buttons by name.
	 */
	static FrmPuntoVenta w;

	@BeforeAll
	static void start() throws Exception {
		// IndHabilitaJuegoVirtual=true is set so the sale window carries the virtual-games
		// buttons.
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.IndHabilitaJuegoVirtual=true");
		w = (FrmPuntoVenta) StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVenta.frmPuntoDeVenta.dispose());
		Ui.settle();
		StandIn.stop();
	}

	@Test
	void depositoEnLaTerminalDelProveedor() throws Exception {
		Dialog d = abrir("cmdJVDeposito");
		// Both boxes are ticked before the amount is saved.
		marcar(d, "chk1");
		marcar(d, "chkGR-T02");
		guardar(d, "500");
		assertTrue(Operador.responder("Si", d).contains("Desea registrar este deposito?"));
		assertTrue(Operador.cerrar(d).contains("Deposito registrado satisfactoriamente"));
		assertFalse(d.isVisible());
		// The balance is read back from a new withdrawal dialog, so this checks the stored
		// deposit, not the dialog that just closed.
		assertEquals("$ 500.00", balance("chkGR-T02"));
	}

	@Test
	void retiroDelBalanceDeLaTerminal() throws Exception {
		Dialog d = abrir("cmdJVRetiro");
		marcar(d, "chkVS-T01");
		// Ticking a terminal in the withdrawal dialog fills the amount field with that terminal's
		// balance.
		assertEquals("$ 800.00", monto(d).getText());
		guardar(d, "900");
		Operador.responder("Si", d);
		// The over-balance check runs only after the confirmation is answered, and the message
		// quotes the available 800.00.
		assertTrue(Operador.cerrar(d).contains("El monto excede el balance disponible (800.00)"));
		guardar(d, "300");
		Operador.responder("Si", d);
		assertTrue(Operador.cerrar(d).contains("Retiro registrado satisfactoriamente"));
		assertFalse(d.isVisible());
		// 800.00 less the 300 withdrawn leaves 500.00.
		assertEquals("$ 500.00", balance("chkVS-T01"));
	}

	private static Dialog abrir(String boton) throws Exception {
		Ui.click((JButton) Ui.get(w, boton));
		return Operador.dialogo();
	}

	private static void marcar(Dialog d, String nombre) throws Exception {
		Ui.click(Ui.all(d, JCheckBox.class).stream().filter(c -> nombre.equals(c.getName())).findFirst().get());
		Ui.settle();
	}

	private static JTextField monto(Dialog d) {
		// The first text field of the dialog is treated as the amount field.
		return Ui.all(d, JTextField.class).get(0);
	}

	private static void guardar(Dialog d, String monto) throws Exception {
		Ui.later(() -> monto(d).setText(monto));
		// There is no settle after the click, so a confirmation dialog can open and the caller
		// answers it.
		Ui.click(Ui.button(d, "Guardar"));
	}

	/** The balance the withdrawal window shows for the terminal. */
	private static String balance(String terminal) throws Exception {
		Dialog d = abrir("cmdJVRetiro");
		marcar(d, terminal);
		String balance = monto(d).getText();
		// Salir closes the dialog without saving, so reading the balance changes nothing.
		Ui.click(Ui.button(d, "Salir"));
		Ui.settle();
		return balance;
	}
}
