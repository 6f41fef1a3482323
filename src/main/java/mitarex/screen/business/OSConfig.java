/*
 * Holds the printer and scanner lists of an operating-system configuration. Both lists start
 * empty, and each setter stores the list it is given, not a copy.
 */
package mitarex.screen.business;

import java.util.ArrayList;

public class OSConfig {
    public ArrayList<OSConfigScanner> getScanners() {
        return Scanners;
    }

    public void setScanners(ArrayList<OSConfigScanner> scanners) {
        Scanners = scanners;
    }

    public ArrayList<OSConfigPrinter> getPrinters() {
        return Printers;
    }

    public void setPrinters(ArrayList<OSConfigPrinter> printers) {
        Printers = printers;
    }

    /**
     * Both lists start empty rather than null, so callers can iterate or add without a null check
     * unless a setter replaces them with null.
     */
    private ArrayList<OSConfigPrinter> Printers = new ArrayList<OSConfigPrinter>();
    private ArrayList<OSConfigScanner> Scanners = new ArrayList<OSConfigScanner>();
}
