/*
 * Each method creates a new KENPrinterService and runs one printer or scanner operation:
 * initialising the scanner, resetting the ticket, reading the ticket barcode, or printing a cancel
 * image. InitScannerTest and ResetTicketTest rethrow failures as a plain Exception that keeps only
 * the message.
 */
package com.zenvevan.unittest;

import tools.KENPrinterService;
import tools.LangMan;
import tools.Tools;

public class KenscannerTest
{

    public KenscannerTest()
    {

    }
    @SuppressWarnings("static-access")
    public void InitScannerTest() throws Exception
    {
        KENPrinterService Obj = new KENPrinterService();
        try {
            Obj.InitScanner();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    @SuppressWarnings("static-access")
    public void ResetTicketTest() throws Exception
    {
        KENPrinterService Obj = new KENPrinterService();
        try {
            Obj.ResetTicket();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    
    @SuppressWarnings("static-access")
    public void ObtenerSerialTest() throws Exception
    {
        KENPrinterService Obj = new KENPrinterService();
        String result = "";
        try {
            result = Obj.GetTicketBarcode();
            // A result made only of "(" characters, such as "((", counts as no barcode, the same
            // as null or empty. A real barcode is thrown and caught just below, so it never
            // reaches the caller.
            if(result == null || result.isEmpty() || result.replace("(", "").isEmpty())
                Obj.ResetTicket();
            else
                throw new Exception(result);
        } catch (Exception ex) {
            // A failure or a barcode resets the ticket only when Tools reports a custom printer
            // with scanner; otherwise it is swallowed.
            if(Tools.IsPrinterCustomWithScanner() && Obj != null)
                Obj.ResetTicket();
        }
    }
    
    @SuppressWarnings("static-access")
    public void ImprimirCancelImageTest() throws Exception
    {
            try {
                KENPrinterService Obj = new KENPrinterService();
                Obj.PrintCancelImage("");
                Thread.sleep(200);
                return ;
            } catch (Exception e) {
                // Any failure is replaced by the localized MSG0049 text for the configured
                // language, so the original cause is lost.
                throw new Exception(LangMan.getLanguageItem("MSG0049", Tools.config.getLanguage()));
            }
    }
}
