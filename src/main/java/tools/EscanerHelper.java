/*
 * Routes scanner and ticket-printer operations to one of three native-backed services according to
 * the configured scanner type. It also builds the text printed on cancelled and paid tickets. The
 * CALRAVEX service is created lazily and kept in a static field, while the other services are
 * created per call. Boolean results default to true and strings to an empty string when a type has
 * no handling.
 */
package tools;

import Calravex.WTScan;

/**
 * Every call dispatches on Tools.config.getIdTipoEscaner(): 1 and 2 go to CustomPrinterService, 3
 * to KENPrinterService and 5 to CALRAVEXPrinterService. Other types do nothing and return the
 * defaults.
 */
public class EscanerHelper {

    public static WTScan scanAPI = null;
    /**
     * Holds the single CALRAVEX service created by whichever type-5 branch runs first; nothing
     * here resets it to null, so later calls reuse it.
     */
    static CALRAVEXPrinterService escanerCALRAVEXService = null;

    public static Boolean InitScanner() throws Exception {
        Boolean result = true;
        switch (Tools.config.getIdTipoEscaner()) {
            case 1, 2 -> {
                // Creating an instance makes sure the class initializer has loaded the native
                // library. For types 1 and 2 the result stays true because the native init returns
                // nothing.
                new CustomPrinterService();
                CustomPrinterService.InitScanner();
            }
            case 3 -> {
                new KENPrinterService();
                // KEN and CALRAVEX report success as 0, and any other return code becomes false.
                result = KENPrinterService.InitScanner() == 0 ? true : false;
            }
            case 5 -> {
                // The CALRAVEX service is created at most once and kept in escanerCALRAVEXService for
                // all later calls.
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                result = CALRAVEXPrinterService.InitScanner() == 0 ? true : false;
            }
            default -> {

            }
        }
        return result;
    }

    public static Boolean StartScanner() throws Exception {
        Boolean result = true;
        // Only KEN and CALRAVEX have a start step; types 1, 2 and any others return true without
        // doing anything.
        switch (Tools.config.getIdTipoEscaner()) {
            case 3 -> {
                new KENPrinterService();
                result = KENPrinterService.StartScanner() == 0 ? true : false;
            }
            case 5 -> {
                // The instance is only created here; the calls themselves go through static
                // methods of CALRAVEXPrinterService.
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                result = CALRAVEXPrinterService.StartScanner() == 0 ? true : false;
            }
            default -> {
            }
        }
        return result;
    }

    public static Boolean IsPaperInScanner() throws Exception {
        Boolean result = true;
        // When Tools.ScannerConectado is false, or the type is not 5, paper is reported as present
        // (true) without asking the device.
        if (Tools.ScannerConectado) {
            switch (Tools.config.getIdTipoEscaner()) {
                case 5 -> {
                    if (escanerCALRAVEXService == null) {
                        escanerCALRAVEXService = new CALRAVEXPrinterService();

                    }
                    // Blocks the calling thread for two seconds before querying, so a call from
                    // the Swing event thread freezes the UI for that time.
                    Thread.sleep(2000);
                    result = CALRAVEXPrinterService.getIsPaperInScanner();
                }
                default -> {
                }
            }
        }
        return result;
    }

    public static void FinishScanner() throws Exception {
        // Finish and stop are handled only for KEN and CALRAVEX; CustomPrinterService exposes no
        // matching calls.
        switch (Tools.config.getIdTipoEscaner()) {
            case 3 -> {
                new KENPrinterService();
                KENPrinterService.FinishScanner();
            }
            case 5 -> {
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                CALRAVEXPrinterService.FinishScanner();
            }
            default -> {
            }
        }

    }

    public static void StopScanner() throws Exception {
        switch (Tools.config.getIdTipoEscaner()) {
            case 3 -> {
                new KENPrinterService();
                KENPrinterService.StopScanner();
            }
            case 5 -> {
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                CALRAVEXPrinterService.StopScanner();
            }
            default -> {
            }
        }

    }

    public static String GetTicketBarcode() throws Exception {
        String result = "";
        // Types 1 and 2 can throw an Exception that rewraps a missing-library error, and unhandled
        // types return an empty string.
        switch (Tools.config.getIdTipoEscaner()) {
            case 1, 2 -> {
                new CustomPrinterService();
                result = CustomPrinterService.GetTicketBarcode();
            }
            case 3 -> {
                new KENPrinterService();
                result = KENPrinterService.GetTicketBarcode();
            }
            case 5 -> {
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                result = CALRAVEXPrinterService.GetTicketBarcode();
            }
            default -> {
            }
        }

        return result;
    }

    /**
     * Types 1 and 2 ignore both arguments and print the fixed payticket.prn file from the
     * application directory. KEN uses only infoTicket, and CALRAVEX uses both.
     */
    public static void PrintPaymentImage(String infoTicket, String serial) throws Exception {

        switch (Tools.config.getIdTipoEscaner()) {
            case 1, 2 -> {
                new CustomPrinterService();
                CustomPrinterService.PrintPaymentImage();
            }
            case 3 -> {
                new KENPrinterService();
                KENPrinterService.PrintPaymentImage(infoTicket);
            }
            case 5 -> {
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                CALRAVEXPrinterService.PrintPaymentImage(infoTicket, serial);
            }
            default -> {
            }
        }

    }

    public static void PrintCancelImage(String infoTicket, String serial) throws Exception {

        // As with payment printing, types 1 and 2 ignore both arguments and print cancelticket.prn
        // from the application directory, while KEN takes infoTicket only.
        switch (Tools.config.getIdTipoEscaner()) {
            case 1, 2 -> {
                new CustomPrinterService();
                CustomPrinterService.PrintCancelImage();
            }
            case 3 -> {
                new KENPrinterService();
                KENPrinterService.PrintCancelImage(infoTicket);
            }
            case 5 -> {
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                CALRAVEXPrinterService.PrintCancelImage(infoTicket, serial);
            }
            default -> {
            }
        }

    }

    public static void ResetTicket() throws Exception {
        // Reset is supported by all three services; types other than 1, 2, 3 and 5 do nothing.
        switch (Tools.config.getIdTipoEscaner()) {
            case 1, 2 -> {
                new CustomPrinterService();
                CustomPrinterService.ResetTicket();
            }
            case 3 -> {
                new KENPrinterService();
                KENPrinterService.ResetTicket();
            }
            case 5 -> {
                if (escanerCALRAVEXService == null) {
                    escanerCALRAVEXService = new CALRAVEXPrinterService();

                }
                CALRAVEXPrinterService.ResetTicket();
            }
            default -> {
            }
        }
    }

    public static String getTicketInfoAnular(String Codigo) {
        String result = "";
        // Type 4 puts each TERMINAL and SERIAL value on the line after its label, and other types
        // put it on the same line. For Codigo 123, type 4 gives "SERIAL " followed by "123" on the
        // next line, while the others give "SERIAL 123". The final GRACIAS line ends with a
        // literal newline character rather than Tools.newLine.
        if (Tools.config.getIdTipoEscaner().equals(4)) {
            result = "TICKET ANULADO " + Tools.newLine;
            result += Tools.getFechaLoteria() + Tools.newLine;
            result += "TERMINAL " + Tools.newLine + Tools.BancaIDExterno + " " + Tools.TerminalIdExterno + Tools.newLine;
            result += "SERIAL " + Tools.newLine + Codigo + Tools.newLine;
            result += "GRACIAS \n";
        } else {
            result = "TICKET ANULADO " + Tools.newLine;
            result += Tools.getFechaLoteria() + Tools.newLine;
            result += "TERMINAL " + Tools.BancaIDExterno + " " + Tools.TerminalIdExterno + Tools.newLine;
            result += "SERIAL " + Codigo + Tools.newLine;
            result += "GRACIAS \n";
        }

        return result;
    }

    /**
     * The first line holds the won amount, rounded and formatted by Tools.formatMontoRound and
     * prefixed with RD$. The remaining lines follow the same type-4 layout split as the cancel
     * text.
     */
    public static String getTicketInfoPagar(Double montoGanado, String Codigo) {
        String result = "";

        if (Tools.config.getIdTipoEscaner().equals(4)) {
            result = "TICKET: RD$ " + Tools.formatMontoRound(montoGanado) + Tools.newLine;
            result += Tools.getFechaLoteria() + Tools.newLine;
            result += "TERMINAL " + Tools.newLine + Tools.BancaIDExterno + " " + Tools.TerminalIdExterno + Tools.newLine;
            result += "SERIAL " + Tools.newLine + Codigo + Tools.newLine;
            result += "GRACIAS \n";
        } else {
            result = "TICKET: RD$ " + Tools.formatMontoRound(montoGanado) + Tools.newLine;
            result += Tools.getFechaLoteria() + Tools.newLine;
            result += "TERMINAL " + Tools.BancaIDExterno + " " + Tools.TerminalIdExterno + Tools.newLine;
            result += "SERIAL " + Codigo + Tools.newLine;
            result += "GRACIAS \n";
        }

        return result;
    }

}
