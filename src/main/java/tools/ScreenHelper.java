package tools;

import mitarex.pantallas.com.FrmLogin;

/**
 * The customer-facing draw screen.
 */
public class ScreenHelper {

	/**
	 * Opens the draw screen again with the start-up sequence of FrmLogin. It runs on its own
	 * thread, because that sequence waits several seconds between its steps.
	 */
	public static void ReiniciarScreenShow() {
		new Thread(FrmLogin::ValidarScreenShow).start();
	}
}
