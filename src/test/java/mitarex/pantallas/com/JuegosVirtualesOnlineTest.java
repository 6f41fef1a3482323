package mitarex.pantallas.com;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;
import mitarex.Ui;
import tools.Tools;

/** A player's virtual games deposit and withdrawal from FrmPuntoVentaTouch17 (Tools.OpenVisor*). */
class JuegosVirtualesOnlineTest {

	@BeforeAll
	static void start() throws Exception {
		StandIn.start("hora=12:00", "conf.CntTiempoInactividad=0", "conf.IdTipoTerminal=3");
		StandIn.openSaleWindow("cajero");
	}

	@AfterAll
	static void stop() throws Exception {
		Ui.later(() -> FrmPuntoVentaTouch17.frmPuntoDeVenta.dispose());
		Ui.settle();
		StandIn.stop();
	}

	@Test
	void depositoYRetiroDelJugador() throws Exception {
		Dialog d = abrir(Tools.IMG_MONEYIN);
		JPanel p = panel(d);
		buscar(p, "00100000001");
		// The identification does not match player PL-1001, so the panel rejects it. Closing the
		// message leaves the same panel open for the second search.
		assertTrue(Operador.cerrar(d).contains("La identificación no corresponde al jugador"));
		buscar(p, "00198765432");
		assertTrue(Ui.text(p).contains("PEDRO"));
		guardar(p, "200");
		// Passing d tells Operador to skip the panel's own dialog and wait for the confirmation
		// shown on top of it.
		assertTrue(Operador.responder("SI", d).contains("Desea registrar este deposito?"));
		assertTrue(Operador.cerrar(d).contains("Deposito registrado satisfactoriamente"));
		assertFalse(d.isVisible());

		d = abrir(Tools.IMG_MONEYOUT);
		p = panel(d);
		buscar(p, "00198765432");
		// The label and its value are expected on consecutive lines of the panel text.
		assertTrue(Ui.text(p).contains("Balance\n500.00"));
		guardar(p, "900");
		// 900 is more than the 500.00 balance, so an error comes straight back with no
		// confirmation question.
		assertTrue(Operador.cerrar(d).contains("No puede exceder el balance en el retiro"));
		guardar(p, "500");
		assertTrue(Operador.responder("SI", d).contains("Desea registrar este retiro?"));
		assertTrue(Operador.cerrar(d).contains("Retiro registrado satisfactoriamente"));
		assertFalse(d.isVisible());
	}

	private static Dialog abrir(Object icono) throws Exception {
		Ui.click(Ui.all(FrmPuntoVentaTouch17.frmPuntoDeVenta.getContentPane(), JButton.class).stream()
				.filter(b -> b.getIcon() == icono && b.getBounds().y == 504).findFirst().get());
		return Operador.dialogo();
	}

	private static JPanel panel(Dialog d) {
		// The form panel is recognised by the suffix of its class name, not by a component name.
		return Ui.all(d, JPanel.class).stream().filter(x -> x.getClass().getSimpleName().endsWith("JuegoVirtualOnline")).findFirst().get();
	}

	/** The player's code and identification, then the search button. */
	private static void buscar(JPanel p, String identificacion) throws Exception {
		JTextField codigo = Ui.get(p, "txtCodigo");
		JTextField id = Ui.get(p, "txtIdentificacion");
		// Both fields are filled on the event thread before the validate button is pressed.
		Ui.later(() -> {
			codigo.setText("PL-1001");
			id.setText(identificacion);
		});
		Ui.click((JButton) Ui.get(p, "btnValidarCliente"));
		Ui.settle();
	}

	private static void guardar(JPanel p, String monto) throws Exception {
		JTextField txt = Ui.get(p, "txtMontoPagar");
		Ui.later(() -> txt.setText(monto));
		// There is no settle here because the click can open a modal dialog, which the caller
		// reads through Operador.
		Ui.click((JButton) Ui.get(p, "cmdGuardar"));
	}
}
