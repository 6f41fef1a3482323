/*
 * ReadBarcodeMain always returns an empty string without reading any device.
 */
package tools;

public class LTKPrinterService
{
    public static String ReadBarcodeMain() throws Exception {
        String data = "";
        
        return data;
    }
}
