/*
 * Loads a native shared library from a folder beside the running jar and exposes static wrappers
 * around its scanner and printer functions. getPath finds the base folder. The static initializer
 * calls it once, when the class is first used, to load scannerken/appbin/liblotobetKen.so from
 * that folder. Each public static wrapper builds a new instance and calls one native method on it,
 * so no Java state passes between calls. The IsPaperInScanner flag lives on instances, and the
 * wrappers never touch it.
 */
package tools;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilderFactory;

public class KENPrinterService
{
    
    /**
     * Returns the jar's parent folder with a trailing separator. If decoding fails it returns the
     * canonical working folder instead. It returns an empty string, after printing the stack
     * trace, when even that fails or when the XML builder cannot be created.
     */
    public static String getPath() {
        final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        String path = "";
        try
        {
            
            dbf.newDocumentBuilder();
            final URL url = KENPrinterService.class.getProtectionDomain().getCodeSource().getLocation();
            
            String jarPath = null;
            try
            {
                // Plus signs are escaped first so URLDecoder keeps them instead of turning them
                // into spaces: "/opt/my+app/app.jar" decodes to itself, and its parent gives
                // "/opt/my+app/".
                jarPath = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");
                final File parentPath = new File(jarPath).getParentFile();
                String nueva = parentPath.getPath();
                nueva = nueva + File.separator;
                path = nueva;
            }
            catch (Exception e)
            {
                
                path = new File(".").getCanonicalPath() + File.separator;
            }
            if (path.isEmpty()) throw new Exception("Error leyendo archivo de configuración, favor comuniquese con la Central");
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            
        }
        return path;
    }
    
    static
    {
        try
        {
            // getPath ends in a separator, so plain concatenation forms the full library file
            // path.
            System.load(getPath().toString() + "scannerken/appbin/liblotobetKen.so");
        }
        catch (final Exception ex)
        {
        }
    }
    
    private Boolean IsPaperInScanner = false;
    
    public Boolean getIsPaperInScanner() {
        return this.IsPaperInScanner;
    }
    
    public void setIsPaperInScanner(final Boolean isPaperInScanner) {
        this.IsPaperInScanner = isPaperInScanner;
    }
    
    private native int fnInitScanner();
    
    private native String fnGetTicketBarcode();
    
    private native void fnPrintPaymentImage(String InfoTicket);
    
    private native void fnPrintCancelImage(String InfoTicket);
    
    private native void fnResetTicket();
    
    private native void fnStopScanner();
    
    private native void fnFinishScanner();
    
    private native int fnStartScanner();
    
    public static int InitScanner() {
        final KENPrinterService obj = new KENPrinterService();
        final int salida = obj.fnInitScanner();
        return salida;
    }
    
    public static void StopScanner() {
        new KENPrinterService().fnStopScanner();
        
    }
    
    public static void FinishScanner() {
        new KENPrinterService().fnFinishScanner();
    }
    
    public static int StartScanner() {
        int resul = 0;
        resul = new KENPrinterService().fnStartScanner();
        return resul;
    }
    
    public static String GetTicketBarcode() throws Exception {
        String salida = "";
        try
        {
            final KENPrinterService obj = new KENPrinterService();
            salida = cleanBarcode(obj.fnGetTicketBarcode());
            
        }
        catch (final UnsatisfiedLinkError ex)
        {
            // Link errors, raised when the native library was not loaded, are rethrown as a
            // checked Exception that carries only the original message, just like other failures.
            throw new Exception(ex.getMessage());
        }
        catch (final Exception ex)
        {
            throw new Exception(ex.getMessage());
        }
        
        return salida;
    }
    
    /**
     * Keeps, in order, only the characters that Character.isLetterOrDigit accepts: "AB-12 3\n"
     * becomes "AB123".
     */
    private static String cleanBarcode(final String barcode) {
        String res = "";
        for (final char ch : barcode.toCharArray())
        {
            if (Character.isLetterOrDigit(ch)) res += ch;
            
        }
        return res;
    }
    
    public static void PrintPaymentImage(final String InfoTicket) {
        new KENPrinterService().fnPrintPaymentImage(InfoTicket);
    }
    
    public static void PrintCancelImage(final String InfoTicket) {
        new KENPrinterService().fnPrintCancelImage(InfoTicket);
    }
    
    public static void ResetTicket() {
        new KENPrinterService().fnResetTicket();
    }
    
    public static void main(final String[] argv) {
        
    }
    
}
