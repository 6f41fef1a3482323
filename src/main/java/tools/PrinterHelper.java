package tools;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JPanel;

import mitarex.pantallas.com.JPnlVisorEscanerConnected;
import mitarex.pantallas.com.JPnlVisorPrinterConnected;
import mitarex.screen.business.OSConfigPrinter;
import mitarex.screen.business.OSConfigScanner;

/**
 * Finds the printer and the scanner plugged into the terminal's USB ports (lsusb) and compares
 * them with the ones configured for the terminal. Scanners are recognised by the VendorID of the
 * scanner list from the central (Tools.Scanners).
 */
public class PrinterHelper {

	/**
	 * Sets Tools.ScannerConectado: true when the scanner configured for the terminal is listed on
	 * the USB bus.
	 */
	public static void ValidarScannerConnected() throws Exception {
		OSConfigScanner scanner = getScannerConfiguredinTerminal();
		Tools.ScannerConectado = scanner != null && isConnected(scanner.getVendorID(), OSCommandHelper.getExecutionLinuxResult("lsusb"));
	}

	/**
	 * The entry of Tools.Scanners for the scanner type of the terminal's configuration, or null.
	 */
	public static OSConfigScanner getScannerConfiguredinTerminal() throws Exception {
		for (OSConfigScanner item : Tools.Scanners) {
			if (item.getIdTipoEscaner().equals(Tools.config.getIdTipoEscaner())) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The first entry of Tools.Scanners whose device is listed on the USB bus, or null.
	 */
	public static OSConfigScanner getScannerConnectedPhisically() throws Exception {
		ArrayList<String> devices = OSCommandHelper.getExecutionLinuxResult("lsusb");
		for (OSConfigScanner item : Tools.Scanners) {
			if (isConnected(item.getVendorID(), devices)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * The receipt printer of the terminal: its type from the configuration and the printer device
	 * from the settings file.
	 */
	public static OSConfigPrinter getPrinterConfiguredinTerminal() throws Exception {
		OSConfigPrinter printer = new OSConfigPrinter();
		printer.setIdTipoImpresora(Tools.config.getIdPrinter());
		printer.setDescripcion(Tools.LeerXml("PRINTER"));
		printer.setPrinterName(printer.getDescripcion());
		return printer;
	}

	/**
	 * The USB devices with a printer interface (class 7 in "lsusb -v"). Several printers give
	 * "|"-separated names, ids and descriptions; none gives null. The USB listing does not tell the
	 * printer type, so IdTipoImpresora stays 0.
	 */
	public static OSConfigPrinter getPrinterConnectedPhisically() throws Exception {
		String names = "";
		String ids = "";
		String device = "";
		String[] fields;

		for (String line : OSCommandHelper.getExecutionLinuxResult("lsusb -v")) {
			fields = line.trim().split("\\s+");
			// "Bus 001 Device 004: ID 04b8:0202 Seiko Epson Corp. ..." starts a device.
			if (line.startsWith("Bus ")) {
				device = line;
			} else if (!device.isEmpty() && fields.length > 1 && fields[0].equals("bInterfaceClass") && fields[1].equals("7")) {
				fields = device.substring(device.indexOf(" ID ") + 4).split(" ", 2);
				ids += (ids.isEmpty() ? "" : "|") + fields[0];
				names += (names.isEmpty() ? "" : "|") + (fields.length > 1 ? fields[1].trim() : fields[0]);
				device = "";
			}
		}
		if (ids.isEmpty()) {
			return null;
		}
		OSConfigPrinter printer = new OSConfigPrinter();
		printer.setDescripcion(names);
		printer.setPrinterName(names);
		printer.setVendorID(ids);
		return printer;
	}

	public static void OpenPrinterConnectedSetting(String message, JDialog frameRelated, boolean printerDefaultValidacion) {
		JDialog framedialog = new JDialog(frameRelated, message, true);
		showSetting(framedialog, frameRelated, new JPnlVisorPrinterConnected(framedialog, message, printerDefaultValidacion));
	}

	public static void OpenScannerConnectedSetting(String message, JDialog frameRelated) {
		JDialog framedialog = new JDialog(frameRelated, message, true);
		showSetting(framedialog, frameRelated, new JPnlVisorEscanerConnected(framedialog, message));
	}

	/**
	 * Shows the panel in its modal dialog, sized to hold every component the two panels place.
	 * The call blocks until the dialog closes.
	 */
	private static void showSetting(JDialog framedialog, JDialog frameRelated, JPanel screen) {
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 560, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}

	/**
	 * True when a line of plain lsusb ("... ID vvvv:pppp name") carries the vendor id. An empty
	 * id matches nothing.
	 */
	private static boolean isConnected(String vendorId, ArrayList<String> devices) {
		if (vendorId == null || vendorId.isEmpty()) {
			return false;
		}
		for (String line : devices) {
			if (line.toLowerCase().contains("id " + vendorId.toLowerCase())) {
				return true;
			}
		}
		return false;
	}
}
