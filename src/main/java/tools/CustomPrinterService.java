/*
 * Bridges to a native scanner and printer library through JNI. The static initializer loads the
 * library once, when the class is first initialized, from the application directory found by
 * getPath. Each static wrapper creates a throwaway instance and calls the matching native method,
 * and the print wrappers pass the path of a fixed .prn file in that same directory.
 */
package tools;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilderFactory;

public class CustomPrinterService {

    // loads the native scanner library from the application directory
    static {
        // Type 1 loads the library from the application directory and type 2 from its scanner/bin
        // subdirectory. Any other type loads nothing, so a later native call throws
        // UnsatisfiedLinkError.
        if (Tools.config.getIdTipoEscaner() == 1) {
            System.load(getPath().toString() + "liblotobetCustom.so");
        } else if (Tools.config.getIdTipoEscaner() == 2) {
            System.load(getPath().toString() + "scanner/bin/" + "liblotobetCustom.so");
        }
    }

    // directory containing the running jar, or the working directory as fallback
    public static String getPath() {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        String path = "";
        try {

            dbf.newDocumentBuilder();
            URL url = CustomPrinterService.class.getProtectionDomain().getCodeSource().getLocation();

            String jarPath = null;
            try {
                // Plus signs are escaped first because URLDecoder turns '+' into a space, which
                // would corrupt a path containing a literal plus.
                jarPath = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");
                String parentPath = new File(jarPath).getParentFile().getPath();
                parentPath = parentPath + File.separator;
                path = parentPath;
            } catch (Exception e) {
                // If the location cannot be decoded or has no parent, the canonical working
                // directory is used instead.
                path = new File(".").getCanonicalPath() + File.separator;
            }
            if (path.isEmpty()) {
                // An empty path is only printed by the outer catch, so callers receive an empty
                // string and the file paths built on it become bare file names.
                throw new Exception("Error leyendo archivo de configuraci\u00f3n, favor comuniquese con la Central");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    private native void fnInitScanner();

    private native String fnGetTicketBarcode();

    private native void fnPrintPaymentImage(String path);

    private native void fnPrintCancelImage(String path);

    private native void fnResetTicket();

    public static void InitScanner() {
        new CustomPrinterService().fnInitScanner();
    }

    public static String GetTicketBarcode() throws Exception {
        String result = "";
        try {
            CustomPrinterService service = new CustomPrinterService();
            result = service.fnGetTicketBarcode();
        } catch (UnsatisfiedLinkError ex) {
            throw new Exception(ex.getMessage());
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return result;
    }

    public static void PrintPaymentImage() {
        new CustomPrinterService().fnPrintPaymentImage(getPath().toString() + "payticket.prn");
    }

    public static void PrintCancelImage() {
        new CustomPrinterService().fnPrintCancelImage(getPath().toString() + "cancelticket.prn");
    }

    public static void ResetTicket() {
        new CustomPrinterService().fnResetTicket();
    }

    public static void main(String[] argv) {

    }
}
