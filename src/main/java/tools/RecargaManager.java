package tools;

import javax.swing.JFrame;

import mitarex.Requests.RechargeRequest;
import mitarex.Requests.helper.RecargaResultHelper;
import mitarex.negocio.com.RecargaProductoHelper;

/**
 * Activation of a new SIM card (recharge product "Claro Sim Card").
 */
public class RecargaManager {

	/**
	 * Asks for the ICC of the SIM card on the number pad, activates it with the central and prints
	 * the activation receipt. Throws when no ICC is typed or the central refuses it, so the caller
	 * shows the message and registers nothing.
	 */
	public static void ActivarICC(JFrame frameRelated, int productoId, String descripcion, RecargaProductoHelper producto) throws Exception {
		String icc = Tools.getKeyboardNumber("Digite el ICC de la tarjeta SIM", frameRelated);
		if (icc == null || icc.trim().isEmpty()) {
			throw new Exception("Debe digitar el ICC de la tarjeta SIM");
		}

		RecargaResultHelper result = new RechargeRequest().ActivarICC(productoId, icc.trim());

		if (Tools.config.getIndMostrarLogo()) {
			Tools.PrintLogoMain();
		}
		Tools.printData(VentasHelper.crearDataRecargaActivacionICC(result, descripcion, ""));
	}
}
