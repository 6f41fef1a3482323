/*
 * Stores the program's display texts in one static list, each entry tied to a code and to an "ES"
 * or "EN" language tag, and looks them up by code and language. Initialize fills the list by
 * appending every pair in a fixed order, and getLanguageItem scans that list from the front,
 * returning the first text whose code and language both match. Initialize has to run before
 * lookups are useful: until then the list is empty and every lookup yields an empty string. The
 * only state is that one static list, which every caller shares and any class can read or change.
 */
package tools;

import java.util.ArrayList;

/**
 * Every member is static, so the table is a single list shared by all callers rather than
 * something each instance carries. Nothing here creates or needs an instance.
 */
public class LangMan {

    /**
     * Public, mutable and non-final, so other code can add entries to it or replace it outright.
     * For that reason getLanguageItem checks it for null before scanning. Insertion order matters:
     * lookup returns the first entry whose code and language match, so an entry added earlier for
     * a code and language wins over any added later for the same pair. The list starts empty, and
     * every lookup returns an empty string until Initialize has filled it.
     */
    public static ArrayList<LanguageItem> langList = new ArrayList<LanguageItem>();

    /**
     * Appends every entry to langList without clearing it first. A second call therefore adds a
     * full second copy behind the first. Lookups still return the same texts, because the earlier
     * copy is matched first, but the list doubles in size and a lookup that finds nothing scans
     * twice as far. Call it once before relying on getLanguageItem.
     */
    public static void Initialize() {

        // Each entry is built from a code, a display text and a language tag. The tag has to be
        // exactly "ES" or "EN" in upper case, because getLanguageItem compares it with equals and
        // does no case folding.
        langList.add(new LanguageItem("TAB_RECARGA", "Recargas(3)", "ES"));
        // Each code gets one entry per language because lookup never falls back from one language
        // to another. A code stored only under ES returns an empty string when it is asked for
        // under EN, and the reverse also holds.
        langList.add(new LanguageItem("TAB_RECARGA", "Prepaid-Phone(3)", "EN"));

        // Key names such as F1 are only characters inside the text. Nothing in this class binds a
        // key to a label, so changing the text changes what is shown and nothing else.
        langList.add(new LanguageItem("LB_LOTTERY", "Venta de Loteria(F1)", "ES"));
        langList.add(new LanguageItem("LB_LOTTERY", "Lottery Sales(F1)", "EN"));

        langList.add(new LanguageItem("LB_SUPERPALE", "Super Pale (CTRL) -->", "ES"));
        // The EN text is the same as the ES text, but it still needs its own EN entry. Without it,
        // an "EN" lookup for this code would come back empty.
        langList.add(new LanguageItem("LB_SUPERPALE", "Super Pale (CTRL) -->", "EN"));

        // From here on several pairs list the EN entry first. Order inside a pair has no effect on
        // results, because the scan only stops when both the code and the language match. An EN
        // entry placed ahead of its ES partner is simply skipped by an ES lookup.
        langList.add(new LanguageItem("TAB_TICKETMANAGE", "Ticket Manage(F2)", "EN"));
        langList.add(new LanguageItem("TAB_TICKETMANAGE", "Manejo Ticket Loteria(F2)", "ES"));

        langList.add(new LanguageItem("TAB_PREPAID", "PrepaidPhone(F3)", "EN"));
        langList.add(new LanguageItem("TAB_PREPAID", "Recargas(F3)", "ES"));

        langList.add(new LanguageItem("TAB_REPORTS", "Reports(F4)", "EN"));
        langList.add(new LanguageItem("TAB_REPORTS", "Reportes(F4)", "ES"));

        // The spaces before the dollar sign are part of the stored text and are returned
        // unchanged. Both texts here are 16 characters long: "Monto Ticket" is 12, plus three
        // spaces and the sign gives 16, and "Ticket Amount" is 13, plus two spaces and the sign
        // also gives 16.
        langList.add(new LanguageItem("LB_TOTALAMOUNT", "Monto Ticket   $", "ES"));
        langList.add(new LanguageItem("LB_TOTALAMOUNT", "Ticket Amount  $", "EN"));

        langList.add(new LanguageItem("LB_NUMBER", "Jugada", "ES"));
        langList.add(new LanguageItem("LB_NUMBER", "Number", "EN"));

        langList.add(new LanguageItem("LB_AMOUNT", "Amount", "EN"));
        langList.add(new LanguageItem("LB_AMOUNT", "Monto", "ES"));

        langList.add(new LanguageItem("LB_CEDULA", "Identity No", "EN"));
        langList.add(new LanguageItem("LB_CEDULA", "No. Identidad", "ES"));

        langList.add(new LanguageItem("LB_APPLY", "Apply", "EN"));
        langList.add(new LanguageItem("LB_APPLY", "Aplicar", "ES"));

        // Codes are arbitrary strings and are not expected to match the wording of the text. This
        // code is looked up exactly as written, so callers must spell it the same way.
        langList.add(new LanguageItem("LB_NOMBREAC", "Name", "EN"));
        langList.add(new LanguageItem("LB_NOMBREAC", "Nombre", "ES"));

        langList.add(new LanguageItem("LB_SUPERPALETEXT", "SUPER PALE(CRTL)", "ES"));
        langList.add(new LanguageItem("LB_SUPERPALETEXT", "SUPER PALE(CRTL)", "EN"));

        langList.add(new LanguageItem("LB_LOTERIASTEXT", "LOTTERIES", "EN"));
        langList.add(new LanguageItem("LB_LOTERIASTEXT", "LOTERIAS", "ES"));

        langList.add(new LanguageItem("LB_LASTTICKET", "Last Ticket", "EN"));
        langList.add(new LanguageItem("LB_LASTTICKET", "Ultimo Ticket", "ES"));

        langList.add(new LanguageItem("LB_COPYTICKET", "Copiar Ticket", "ES"));
        langList.add(new LanguageItem("LB_COPYTICKET", "Copy Ticket", "EN"));

        langList.add(new LanguageItem("LB_CHANGE", "Cashback", "EN"));
        langList.add(new LanguageItem("LB_CHANGE", "Devuelta", "ES"));

        // A code can be added again later in the list with the same texts. In that case the
        // earlier entry is the one found, and both return identical strings.
        langList.add(new LanguageItem("LB_BRANCH", "Banca", "ES"));
        langList.add(new LanguageItem("LB_BRANCH", "Branch", "EN"));

        langList.add(new LanguageItem("LB_TERMINAL", "Terminal", "ES"));
        // The two texts are identical, yet both entries are kept so that a lookup in either
        // language finds a match.
        langList.add(new LanguageItem("LB_TERMINAL", "Terminal", "EN"));

        langList.add(new LanguageItem("LB_MULTILOT", "Multi Loteria", "ES"));
        langList.add(new LanguageItem("LB_MULTILOT", "Multi Lottery", "EN"));

        // The ES text is the same string as the ES text of LB_TOTALAMOUNT, while the EN text
        // differs from it. Each code is looked up on its own, so editing one code's texts never
        // changes what another code returns, even where the strings happen to be equal.
        langList.add(new LanguageItem("LB_MONTOPAGAR", "Monto Ticket   $", "ES"));
        langList.add(new LanguageItem("LB_MONTOPAGAR", "Amount To Pay", "EN"));

        langList.add(new LanguageItem("LB_SUPERPALE", "Super Pale (CTRL)", "EN"));
        langList.add(new LanguageItem("LB_SUPERPALE", "Super Pale (CTRL)", "ES"));

        langList.add(new LanguageItem("LB_PRINTTICKET", "Imprimir Ticket", "ES"));
        langList.add(new LanguageItem("LB_PRINTTICKET", "Print Ticket", "EN"));

        langList.add(new LanguageItem("LB_CUTPAPER", "Cut Paper", "EN"));
        langList.add(new LanguageItem("LB_CUTPAPER", "Cortar Papel", "ES"));

        langList.add(new LanguageItem("LB_GAMEAUTO", "Jugada Auto", "ES"));
        langList.add(new LanguageItem("LB_GAMEAUTO", "Auto Play", "EN"));

        // The ES text "Premios" is also stored under LB_AWARDSLABEL just below, but the two EN
        // texts differ. Each code keeps its own copy, so an edit to one of these two ES texts does
        // not carry over to the other.
        langList.add(new LanguageItem("LB_WINNINGNUMBER", "Premios", "ES"));
        langList.add(new LanguageItem("LB_WINNINGNUMBER", "Winning Numbers", "EN"));

        langList.add(new LanguageItem("LB_AWARDSLABEL", "Premios", "ES"));
        langList.add(new LanguageItem("LB_AWARDSLABEL", "Awards", "EN"));

        langList.add(new LanguageItem("LB_COMISSIONS", "Comision", "ES"));
        langList.add(new LanguageItem("LB_COMISSIONS", "Comission", "EN"));

        langList.add(new LanguageItem("LB_REPORTVIEWER", "Visor de Reporte", "ES"));
        langList.add(new LanguageItem("LB_REPORTVIEWER", "Report Viewer", "EN"));

        langList.add(new LanguageItem("LB_CHANGEAMOUNT", "Cambiar Monto", "ES"));
        langList.add(new LanguageItem("LB_CHANGEAMOUNT", "Change Amount", "EN"));

        langList.add(new LanguageItem("LB_GENPALE", "Genera Pale", "ES"));
        langList.add(new LanguageItem("LB_GENPALE", "Generate Pale", "EN"));

        langList.add(new LanguageItem("LB_GENTRIPLETA", "Genera Tripleta", "ES"));
        langList.add(new LanguageItem("LB_GENTRIPLETA", "Generate Tripleta", "EN"));

        // The letter in parentheses at the end of each option label is plain text, and the ES and
        // EN texts keep the same letter. No key handling is tied to these entries here, so
        // changing a letter in the text does not change any key that the program reacts to.
        langList.add(new LanguageItem("LB_OPNULETICKET", "Anular Ticket(A)", "ES"));
        langList.add(new LanguageItem("LB_OPNULETICKET", "Cancel Ticket(A)", "EN"));

        langList.add(new LanguageItem("LB_OPPRINTLASTICKET", "Imprimir Ultimo Ticket(I)", "ES"));
        langList.add(new LanguageItem("LB_OPPRINTLASTICKET", "Print Last Ticket(I)", "EN"));

        langList.add(new LanguageItem("LB_OPPAYTICKET", "Pagar Ticket(P)", "ES"));
        langList.add(new LanguageItem("LB_OPPAYTICKET", "Pay Ticket(P)", "EN"));

        langList.add(new LanguageItem("LB_OPFINDTICKET", "Consultar Ticket(C)", "ES"));
        langList.add(new LanguageItem("LB_OPFINDTICKET", "Find Ticket(C)", "EN"));

        langList.add(new LanguageItem("LB_OPDRAWCASH", "Cuadre de Caja(J)", "ES"));
        langList.add(new LanguageItem("LB_OPDRAWCASH", "Draw Cash(J)", "EN"));

        langList.add(new LanguageItem("LB_OPSENDMESSAGE", "Enviar Mensaje(E)", "ES"));
        langList.add(new LanguageItem("LB_OPSENDMESSAGE", "Send Message(E)", "EN"));

        langList.add(new LanguageItem("LB_OPFINDMESSAGE", "Ver Mensajes(V)", "ES"));
        langList.add(new LanguageItem("LB_OPFINDMESSAGE", "Show Messages(V)", "EN"));

        langList.add(new LanguageItem("LB_OPLASTTICKET", "Ultimos Tickets(U)", "ES"));
        langList.add(new LanguageItem("LB_OPLASTTICKET", "Last Tickets(U)", "EN"));

        langList.add(new LanguageItem("LB_ADMINISTRATIVEOP", "Opciones Administrativas", "ES"));
        langList.add(new LanguageItem("LB_ADMINISTRATIVEOP", "Administrative Options", "EN"));

        langList.add(new LanguageItem("LB_OPDRAWDELIVER", "Entrega de Cuadre(D)", "ES"));
        // The two texts of a pair do not have to line up word for word. Only the code and the
        // language tag link them, so each language can phrase the label in its own way.
        langList.add(new LanguageItem("LB_OPDRAWDELIVER", "CashDraw to Supervisor(D)", "EN"));

        langList.add(new LanguageItem("LB_OPDRAWRECEIPT", "Recibir Efectivo(R)", "ES"));
        langList.add(new LanguageItem("LB_OPDRAWRECEIPT", "Cash Receive(R)", "EN"));

        langList.add(new LanguageItem("LB_OPTRANSACTION", "Transacciones(X)", "ES"));
        langList.add(new LanguageItem("LB_OPTRANSACTION", "Transactions(X)", "EN"));

        langList.add(new LanguageItem("LB_OPEXPENSES", "Registrar Gastos(G)", "ES"));
        langList.add(new LanguageItem("LB_OPEXPENSES", "Expenses(G)", "EN"));

        langList.add(new LanguageItem("LB_PREPAIDLIST", "Lista de Recargas", "ES"));
        // The F1 hint appears only in the EN text of this pair. Nothing requires the two languages
        // to carry the same annotations.
        langList.add(new LanguageItem("LB_PREPAIDLIST", "Recharges List(F1)", "EN"));

        langList.add(new LanguageItem("LB_PREPAIDCONFIRM", "Confirmación", "ES"));
        langList.add(new LanguageItem("LB_PREPAIDCONFIRM", "Confirm", "EN"));

        langList.add(new LanguageItem("LB_PREPAIDPHONETO", "Teléfono a Recargar", "ES"));
        langList.add(new LanguageItem("LB_PREPAIDPHONETO", "Phone to Recharge", "EN"));

        langList.add(new LanguageItem("LB_PREPAIDAMOUNT", "Monto", "ES"));
        langList.add(new LanguageItem("LB_PREPAIDAMOUNT", "Amount", "EN"));

        langList.add(new LanguageItem("LB_PREPAIDRECHARGE", "Recargar", "ES"));
        // Texts are returned exactly as stored, spelling included. A change here shows up wherever
        // this code is looked up, with no other step needed.
        langList.add(new LanguageItem("LB_PREPAIDRECHARGE", "Rechage", "EN"));

        langList.add(new LanguageItem("LB_PREPAIDPRINTRECHARGE", "Imprimir Recarga", "ES"));
        langList.add(new LanguageItem("LB_PREPAIDPRINTRECHARGE", "Print Recharge", "EN"));

        /*Reportes*/
        langList.add(new LanguageItem("LB_REPORT_PLAYLIST", "D-Listado de Jugadas", "ES"));
        // Each report label begins with a letter and a hyphen, and that prefix is the same in the
        // ES and EN texts of each pair. The prefix lives only inside the strings, so a change has
        // to be made to both language texts.
        langList.add(new LanguageItem("LB_REPORT_PLAYLIST", "D-Play List", "EN"));

        langList.add(new LanguageItem("LB_REPORT_AMOUNTINDRAW", "M-Monto en Caja", "ES"));
        langList.add(new LanguageItem("LB_REPORT_AMOUNTINDRAW", "M-Amount in Cash", "EN"));

        langList.add(new LanguageItem("LB_REPORT_TICKETPENDPAY", "T-Ticket Pendiente de Pago", "ES"));
        langList.add(new LanguageItem("LB_REPORT_TICKETPENDPAY", "T-Pending Payment Tickets", "EN"));

        langList.add(new LanguageItem("LB_REPORT_SALESRESUME", "R-Resumen de Ventas", "ES"));
        langList.add(new LanguageItem("LB_REPORT_SALESRESUME", "R-Sales Resume", "EN"));

        langList.add(new LanguageItem("LB_REPORT_ADMINREPORTS", "Reportes Administrativos", "ES"));
        // This report entry has no letter prefix, unlike the labels around it. That difference
        // exists only in the stored strings.
        langList.add(new LanguageItem("LB_REPORT_ADMINREPORTS", "Administrative Reports", "EN"));

        langList.add(new LanguageItem("LB_REPORT_RESUMEADMINDAY", "A-Resumen Administrativo por Dia", "ES"));
        langList.add(new LanguageItem("LB_REPORT_RESUMEADMINDAY", "A-Administrative Resume by Day", "EN"));

        langList.add(new LanguageItem("LB_REPORT_RESUMEADMINCURRENTDAY", "X-Resumen Administrativo por Dia Actual", "ES"));
        langList.add(new LanguageItem("LB_REPORT_RESUMEADMINCURRENTDAY", "X-Administrative Resume By Current Day", "EN"));

        langList.add(new LanguageItem("BIG_AMOUNT", "MONTO", "ES"));
        // Upper-case texts are stored as written. No case conversion happens on the way in or on
        // the way out, so the letters a caller gets are exactly the ones typed here.
        langList.add(new LanguageItem("BIG_AMOUNT", "AMOUNT", "EN"));

        langList.add(new LanguageItem("LB_SCANNER", "Escanear", "ES"));
        langList.add(new LanguageItem("LB_SCANNER", "Scan", "EN"));

        langList.add(new LanguageItem("LB_CANCELTICKET", "Anular", "ES"));
        langList.add(new LanguageItem("LB_CANCELTICKET", "Cancel", "EN"));

        langList.add(new LanguageItem("LB_CLEAN", "Limpiar", "ES"));
        langList.add(new LanguageItem("LB_CLEAN", "Clear", "EN"));

        langList.add(new LanguageItem("LB_EXIT", "Salir", "ES"));
        langList.add(new LanguageItem("LB_EXIT", "Exit", "EN"));

        langList.add(new LanguageItem("LB_USER", "Usuario", "ES"));
        langList.add(new LanguageItem("LB_USER", "User", "EN"));

        langList.add(new LanguageItem("LB_BRANCH", "Banca", "ES"));
        langList.add(new LanguageItem("LB_BRANCH", "Branch", "EN"));

        langList.add(new LanguageItem("LB_FROMDAY", "DEL DIA", "ES"));
        langList.add(new LanguageItem("LB_FROMDAY", "FROM DAY", "EN"));

        langList.add(new LanguageItem("LB_PRINTED", "IMPRESO", "ES"));
        langList.add(new LanguageItem("LB_PRINTED", "PRINTED", "EN"));

        langList.add(new LanguageItem("LB_FINALRESUME", "Resumen Final", "ES"));
        langList.add(new LanguageItem("LB_FINALRESUME", "Summary Sales", "EN"));

        langList.add(new LanguageItem("LB_SALES", "Ventas", "ES"));
        langList.add(new LanguageItem("LB_SALES", "Sales", "EN"));

        langList.add(new LanguageItem("LB_CONCEPT", "CONCEPTO", "ES"));
        // These upper-case LB_CONCEPT texts are added before the mixed-case pair added later under
        // the same code. Because the scan stops at the first match, these are the texts that
        // lookups for LB_CONCEPT return.
        langList.add(new LanguageItem("LB_CONCEPT", "CONCEPT", "EN"));

        langList.add(new LanguageItem("LB_AMOUNTTEXT", "MONTO", "ES"));
        langList.add(new LanguageItem("LB_AMOUNTTEXT", "AMOUNT", "EN"));

        langList.add(new LanguageItem("LB_WITHDRAWAL", "RETIRO DE CAJA", "ES"));
        langList.add(new LanguageItem("LB_WITHDRAWAL", "WITHDRAWAL", "EN"));

        langList.add(new LanguageItem("LB_RECEIVEDBY", "RECIBIDO POR", "ES"));
        langList.add(new LanguageItem("LB_RECEIVEDBY", "RECEIVED BY", "EN"));

        langList.add(new LanguageItem("LB_CUSTOMERTEXT", "CLIENTE", "ES"));
        langList.add(new LanguageItem("LB_CUSTOMERTEXT", "CUSTOMER", "EN"));

        langList.add(new LanguageItem("LB_CANCELTICKETSCREEN", "Anular Ticket de Loteria", "ES"));
        langList.add(new LanguageItem("LB_CANCELTICKETSCREEN", "Cancel Lottery Ticket", "EN"));

        langList.add(new LanguageItem("LB_CASHRECEIVESCREEN", "Recibir Efectivo", "ES"));
        langList.add(new LanguageItem("LB_CASHRECEIVESCREEN", "Receive Cash", "EN"));

        langList.add(new LanguageItem("LB_MESSAGEMANAGESCREEN", "Enviar / Responder Mensajes", "ES"));
        langList.add(new LanguageItem("LB_MESSAGEMANAGESCREEN", "Send / Answer Messages", "EN"));

        langList.add(new LanguageItem("LB_MESSAGELISTSCREEN", "Lista de Mensajes", "ES"));
        langList.add(new LanguageItem("LB_MESSAGELISTSCREEN", "Messages List", "EN"));

        langList.add(new LanguageItem("LB_INSURANCELISTSCREEN", "Lista de Seguros", "ES"));
        langList.add(new LanguageItem("LB_INSURANCELISTSCREEN", "Insurances List", "EN"));

        langList.add(new LanguageItem("LB_TICKETDETAILSCREEN", "Reporte de Ticket Detalle", "ES"));
        langList.add(new LanguageItem("LB_TICKETDETAILSCREEN", "Report Ticket Detail", "EN"));

        langList.add(new LanguageItem("LB_CASHBUYCREEN", "Comprar Balance", "ES"));
        langList.add(new LanguageItem("LB_CASHBUYCREEN", "Buy Balance", "EN"));

        langList.add(new LanguageItem("LB_COPY", "Copiar", "ES"));
        langList.add(new LanguageItem("LB_COPY", "Copy", "EN"));

        langList.add(new LanguageItem("LB_CASHWITHDRAWALCREEN", "Entregar Balance Cliente", "ES"));
        langList.add(new LanguageItem("LB_CASHWITHDRAWALCREEN", "Withdrawal Customer Balance", "EN"));

        langList.add(new LanguageItem("LB_SCANMESSAGE", "Desea escanear el ticket?", "ES"));
        langList.add(new LanguageItem("LB_SCANMESSAGE", "Do you wish to scan the ticket?", "EN"));

        langList.add(new LanguageItem("LB_SCANMESSAGE1", "Copiando el Ticket", "ES"));
        langList.add(new LanguageItem("LB_SCANMESSAGE1", "Copying the ticket", "EN"));

        langList.add(new LanguageItem("LB_AWARDSLIST", "Lista de Premios", "ES"));
        langList.add(new LanguageItem("LB_AWARDSLIST", "Awards List", "EN"));

        langList.add(new LanguageItem("LB_RECHARGELIST", "Lista de Recargas", "ES"));
        langList.add(new LanguageItem("LB_RECHARGELIST", "Recharges List", "EN"));

        langList.add(new LanguageItem("LB_TICKETLISTSCREEN", "Listado de Tickets", "ES"));
        langList.add(new LanguageItem("LB_TICKETLISTSCREEN", "Ticket List", "EN"));

        langList.add(new LanguageItem("LB_PAYTICKETSCREEN", "Pagar Ticket de Loteria", "ES"));
        langList.add(new LanguageItem("LB_PAYTICKETSCREEN", "Pay Lottery Ticket", "EN"));

        langList.add(new LanguageItem("LB_AUTOPLAYSCREEN", "Jugadas Automáticas", "ES"));
        langList.add(new LanguageItem("LB_AUTOPLAYSCREEN", "Auto Play", "EN"));

        langList.add(new LanguageItem("LB_TRANSLISTSCREEN", "Listado de Transacciones", "ES"));
        langList.add(new LanguageItem("LB_TRANSLISTSCREEN", "Transactions List", "EN"));

        langList.add(new LanguageItem("LB_LASTMATCH", "Ultimo Cuadre", "ES"));
        langList.add(new LanguageItem("LB_LASTMATCH", "Last Match", "EN"));

        langList.add(new LanguageItem("LB_MONEYDELIVER", "Entrega de Cuadre", "ES"));
        langList.add(new LanguageItem("LB_MONEYDELIVER", "Money Delivery", "EN"));

        langList.add(new LanguageItem("LB_DATEFROM", "Fecha Desde", "ES"));
        langList.add(new LanguageItem("LB_DATEFROM", "Initial Date", "EN"));

        langList.add(new LanguageItem("LB_DESDE", "Desde", "ES"));
        langList.add(new LanguageItem("LB_DESDE", "From", "EN"));

        langList.add(new LanguageItem("LB_HASTA", "Hasta", "ES"));
        langList.add(new LanguageItem("LB_HASTA", "To", "EN"));

        langList.add(new LanguageItem("LB_DATETO", "Fecha Hasta", "ES"));
        langList.add(new LanguageItem("LB_DATETO", "Final Date", "EN"));

        langList.add(new LanguageItem("LB_AMOUNTTOPAY", "Monto a Pagar", "ES"));
        langList.add(new LanguageItem("LB_AMOUNTTOPAY", "Amount to Pay", "EN"));

        langList.add(new LanguageItem("LB_DATETICKET", "Fecha Ticket", "ES"));
        langList.add(new LanguageItem("LB_DATETICKET", "Ticket Date", "EN"));

        langList.add(new LanguageItem("LB_FIND", "Buscar", "ES"));
        langList.add(new LanguageItem("LB_FIND", "Find", "EN"));

        langList.add(new LanguageItem("LB_EMPLOYEE", "Empleado", "ES"));
        langList.add(new LanguageItem("LB_EMPLOYEE", "Employee", "EN"));

        // The denomination is written into the text of each code. Lookup takes no parameters to
        // fill in, so every denomination needs its own code and its own pair of entries.
        langList.add(new LanguageItem("LB_BIL100", "Billete 100", "ES"));
        langList.add(new LanguageItem("LB_BIL100", "Cash 100", "EN"));

        langList.add(new LanguageItem("LB_BIL50", "Billete 50", "ES"));
        langList.add(new LanguageItem("LB_BIL50", "Cash 50", "EN"));

        langList.add(new LanguageItem("LB_BIL20", "Billete 20", "ES"));
        langList.add(new LanguageItem("LB_BIL20", "Cash 20", "EN"));

        langList.add(new LanguageItem("LB_BIL10", "Billete 10", "ES"));
        langList.add(new LanguageItem("LB_BIL10", "Cash 10", "EN"));

        langList.add(new LanguageItem("LB_BIL5", "Billete 5", "ES"));
        langList.add(new LanguageItem("LB_BIL5", "Cash 5", "EN"));

        langList.add(new LanguageItem("LB_BIL1", "Billete 1", "ES"));
        langList.add(new LanguageItem("LB_BIL1", "Cash 1", "EN"));

        langList.add(new LanguageItem("LB_BILP25", "Billete .25", "ES"));
        // ".25" is written the same way in both languages. The decimal point is text only; nothing
        // here formats numbers.
        langList.add(new LanguageItem("LB_BILP25", "Cash .25", "EN"));

        langList.add(new LanguageItem("LB_OTHERCURRENCY", "Cnt. EC", "ES"));
        langList.add(new LanguageItem("LB_OTHERCURRENCY", "Qty EC", "EN"));

        // The same ES wording, "Monto en Caja", also appears in the report label
        // LB_REPORT_AMOUNTINDRAW, there behind its letter prefix. The two entries are separate
        // strings and are edited separately.
        langList.add(new LanguageItem("LB_DRAWERAMOUNT", "Monto en Caja", "ES"));
        langList.add(new LanguageItem("LB_DRAWERAMOUNT", "Amount in Drawer", "EN"));

        langList.add(new LanguageItem("LB_DIFFERENCE", "Diferencia", "ES"));
        langList.add(new LanguageItem("LB_DIFFERENCE", "Difference", "EN"));

        langList.add(new LanguageItem("LB_PRINTCOPY", "Imprimir Copia", "ES"));
        langList.add(new LanguageItem("LB_PRINTCOPY", "Print Copy", "EN"));

        langList.add(new LanguageItem("LB_LOTTERYSALES", "Ventas Loteria", "ES"));
        langList.add(new LanguageItem("LB_LOTTERYSALES", "Lottery Sales", "EN"));

        langList.add(new LanguageItem("LB_TKPEND", "TK Pend/Otra", "ES"));
        langList.add(new LanguageItem("LB_TKPEND", "TK Pend/Other", "EN"));

        langList.add(new LanguageItem("LB_TICKETPAYED", "TK Pag Abonado", "ES"));
        langList.add(new LanguageItem("LB_TICKETPAYED", "TK Pay Released", "EN"));

        langList.add(new LanguageItem("LB_AMOUNTRECEIVED", "Monto Recibido", "ES"));
        langList.add(new LanguageItem("LB_AMOUNTRECEIVED", "Amount Received", "EN"));

        langList.add(new LanguageItem("LB_RECHARGESALES", "Ventas Recargas", "ES"));
        langList.add(new LanguageItem("LB_RECHARGESALES", "Recharge Sales", "EN"));

        langList.add(new LanguageItem("LB_OTHERSALES", "Otras Ventas", "ES"));
        langList.add(new LanguageItem("LB_OTHERSALES", "Other Sales", "EN"));

        langList.add(new LanguageItem("LB_LASTBALANCE", "Balance Anterior", "ES"));
        langList.add(new LanguageItem("LB_LASTBALANCE", "Last Balance", "EN"));

        langList.add(new LanguageItem("LB_PAYTICKET", "Pagar", "ES"));
        langList.add(new LanguageItem("LB_PAYTICKET", "Pay", "EN"));

        langList.add(new LanguageItem("LB_AMOUNTTOBUY", "Monto Comprar", "ES"));
        langList.add(new LanguageItem("LB_AMOUNTTOBUY", "Amount to Buy", "EN"));

        langList.add(new LanguageItem("LB_AMOUNTTOWITHDRAWAL", "Monto Entregar", "ES"));
        // The EN text is the word "Amount" followed by a trailing space. That space is returned
        // along with the word.
        langList.add(new LanguageItem("LB_AMOUNTTOWITHDRAWAL", "Amount ", "EN"));

        // Both texts end in a space, and that space comes back with the text. A word appended to
        // the result therefore stays separated from it, whereas trimming the stored text would run
        // the two words together.
        langList.add(new LanguageItem("LB_AMOUNTOF", "Monto de ", "ES"));
        langList.add(new LanguageItem("LB_AMOUNTOF", "Amount of ", "EN"));

        langList.add(new LanguageItem("LB_BUYBALANCE", "Recargar Balance", "ES"));
        langList.add(new LanguageItem("LB_BUYBALANCE", "Recharge Balance", "EN"));

        langList.add(new LanguageItem("LB_WITHDRAWBALANCE", "Retirar Balance", "ES"));
        langList.add(new LanguageItem("LB_WITHDRAWBALANCE", "Withdraw Balance", "EN"));

        // The date pattern hint reads the same in both languages. It is only text, and nothing in
        // this class parses or checks dates.
        langList.add(new LanguageItem("LB_FECDESDE", "Fecha Desde (dd-mm-aaaa)", "ES"));
        langList.add(new LanguageItem("LB_FECDESDE", "From (dd-mm-aaaa)", "EN"));

        langList.add(new LanguageItem("LB_FECHASTA", "Fecha Hasta (dd-mm-aaaa)", "ES"));
        langList.add(new LanguageItem("LB_FECHASTA", "To (dd-mm-aaaa)", "EN"));

        // The long run of dots belongs to the stored text and is returned unchanged by every
        // lookup, in both languages.
        langList.add(new LanguageItem("LB_SELECTSECTION", "Seleccione las Secciones a Presentar....................................................................................................................................................................................", "ES"));
        langList.add(new LanguageItem("LB_SELECTSECTION", "Pick the sections to show....................................................................................................................................................................................", "EN"));

        langList.add(new LanguageItem("LB_PENDINGBALANCE", "Balance Pendiente", "ES"));
        langList.add(new LanguageItem("LB_PENDINGBALANCE", "Pending Balance", "EN"));

        langList.add(new LanguageItem("LB_RECALC", "Recalcular", "ES"));
        langList.add(new LanguageItem("LB_RECALC", "Recalculate", "EN"));

        langList.add(new LanguageItem("LB_SAVE", "Guardar", "ES"));
        langList.add(new LanguageItem("LB_SAVE", "Save", "EN"));

        langList.add(new LanguageItem("LB_DELIVERTO", "Entregar", "ES"));
        langList.add(new LanguageItem("LB_DELIVERTO", "Deliver To", "EN"));

        langList.add(new LanguageItem("LB_DISBURSEMENT", "Retirar", "ES"));
        langList.add(new LanguageItem("LB_DISBURSEMENT", "Withdrawal", "EN"));

        langList.add(new LanguageItem("LB_RECALC", "Recalcular", "ES"));
        langList.add(new LanguageItem("LB_RECALC", "Recalculate", "EN"));

        langList.add(new LanguageItem("LB_CONSULTAR", "Consultar", "ES"));
        langList.add(new LanguageItem("LB_CONSULTAR", "Find", "EN"));

        // The limits 15 and 575 exist here only inside the strings. This class enforces no limit,
        // so changing a number means editing the ES and EN texts of each code that mentions it.
        langList.add(new LanguageItem("LB_MAXCNT1", "(Cantidad máxima 15)", "ES"));
        langList.add(new LanguageItem("LB_MAXCNT1", "(Max Quantity 15)", "EN"));

        langList.add(new LanguageItem("LB_MAXCNT2", "(Cantidad máxima 575)", "ES"));
        langList.add(new LanguageItem("LB_MAXCNT2", "(Max Quantity 575)", "EN"));

        // LB_QUANTITY holds the same texts as LB_MAXCNT2 just above, but as a separate copy.
        // Editing one pair leaves the other unchanged.
        langList.add(new LanguageItem("LB_QUANTITY", "(Cantidad máxima 575)", "ES"));
        langList.add(new LanguageItem("LB_QUANTITY", "(Max Quantity 575)", "EN"));

        langList.add(new LanguageItem("LB_CHANGELOTTERY", "Cambiar Loteria", "ES"));
        langList.add(new LanguageItem("LB_CHANGELOTTERY", "Change Lottery", "EN"));

        langList.add(new LanguageItem("LB_CHANGELOTTERYSUPER", "Cambiar Pales a Super Pale", "ES"));
        langList.add(new LanguageItem("LB_CHANGELOTTERYSUPER", "Change Pales to Super Pale", "EN"));

        langList.add(new LanguageItem("LB_SELECTLOTTERY", "Seleccionar Loteria", "ES"));
        langList.add(new LanguageItem("LB_SELECTLOTTERY", "Pick Lottery", "EN"));

        langList.add(new LanguageItem("LB_SELECTLOTTERYS", "Seleccionar Loterias", "ES"));
        langList.add(new LanguageItem("LB_SELECTLOTTERYS", "Pick Lotteries", "EN"));

        langList.add(new LanguageItem("LB_CHANGESSCREEN", "Que desea cambiar?", "ES"));
        langList.add(new LanguageItem("LB_CHANGESSCREEN", "What do you wish to change?", "EN"));

        // The leading asterisks are part of the text and are returned as stored. Both languages
        // keep the same number of asterisks.
        langList.add(new LanguageItem("LB_MSGONLYAPPLYTO", "**Esto solo aplica para las jugadas que no son super pale", "ES"));
        langList.add(new LanguageItem("LB_MSGONLYAPPLYTO", "**This only apply to the lottery that aren't Super Pale", "EN"));

        langList.add(new LanguageItem("LB_REGISTERGASTO", "Registrar Gasto", "ES"));
        langList.add(new LanguageItem("LB_REGISTERGASTO", "Register Expenses", "EN"));

        langList.add(new LanguageItem("LB_REGISTERYESTDATE", "Registar con fecha de ayer", "ES"));
        langList.add(new LanguageItem("LB_REGISTERYESTDATE", "Register in yesterday date", "EN"));

        langList.add(new LanguageItem("LB_EXPENSETYPE", "Tipo de Gasto", "ES"));
        langList.add(new LanguageItem("LB_EXPENSETYPE", "Expense Type", "EN"));

        langList.add(new LanguageItem("LB_LASTEXPENSE", "Ultimos Gastos", "ES"));
        langList.add(new LanguageItem("LB_LASTEXPENSE", "Last Expenses", "EN"));

        // LB_NUMBER2 and LB_NUMBER return the same EN text but different ES texts. The codes are
        // looked up independently.
        langList.add(new LanguageItem("LB_NUMBER2", "Numero", "ES"));
        langList.add(new LanguageItem("LB_NUMBER2", "Number", "EN"));

        langList.add(new LanguageItem("LB_STATUS", "Estatus", "ES"));
        langList.add(new LanguageItem("LB_STATUS", "Status", "EN"));

        // The ES text is upper case here, like the EN one. What a caller receives is exactly these
        // characters.
        langList.add(new LanguageItem("LB_YES", "SI", "ES"));
        langList.add(new LanguageItem("LB_YES", "YES", "EN"));

        langList.add(new LanguageItem("LB_QUANTITYOF", "Cantidad de ", "ES"));
        langList.add(new LanguageItem("LB_QUANTITYOF", "Quantity of ", "EN"));

        langList.add(new LanguageItem("LB_REFERENCE", "Referencia", "ES"));
        langList.add(new LanguageItem("LB_REFERENCE", "Reference", "EN"));

        langList.add(new LanguageItem("LB_POLIZA", "Poliza", "ES"));
        langList.add(new LanguageItem("LB_POLIZA", "Policy", "EN"));

        langList.add(new LanguageItem("LB_CONCEPT", "Concepto", "ES"));
        langList.add(new LanguageItem("LB_CONCEPT", "Concept", "EN"));

        langList.add(new LanguageItem("LB_VISUALIZE", "Visualizar", "ES"));
        langList.add(new LanguageItem("LB_VISUALIZE", "Visualize", "EN"));

        langList.add(new LanguageItem("LB_PRINT2", "Imprimir", "ES"));
        langList.add(new LanguageItem("LB_PRINT2", "Print", "EN"));

        langList.add(new LanguageItem("LB_RENOVAR", "Renovar", "ES"));
        langList.add(new LanguageItem("LB_RENOVAR", "Renew", "EN"));

        langList.add(new LanguageItem("LB_SUBJECT", "Asunto", "ES"));
        langList.add(new LanguageItem("LB_SUBJECT", "Subject", "EN"));

        langList.add(new LanguageItem("LB_MESSAGE", "Mensaje", "ES"));
        langList.add(new LanguageItem("LB_MESSAGE", "Message", "EN"));

        langList.add(new LanguageItem("LB_ANSWER", "Respuesta", "ES"));
        langList.add(new LanguageItem("LB_ANSWER", "Response", "EN"));

        langList.add(new LanguageItem("LB_CREATEACCOUNT", "Crear Cuenta E-Wallet", "ES"));
        langList.add(new LanguageItem("LB_CREATEACCOUNT", "Create Account E-Wallet", "EN"));

        langList.add(new LanguageItem("LB_SEND", "Enviar", "ES"));
        langList.add(new LanguageItem("LB_SEND", "Send", "EN"));

        // LB_ANSWER was already added earlier with other texts. A lookup for ("LB_ANSWER", "EN")
        // walks the list from the front and stops at that earlier entry, so it returns "Response".
        // Moving this pair above the earlier one would change the result to "Answer".
        langList.add(new LanguageItem("LB_ANSWER", "Responder", "ES"));
        langList.add(new LanguageItem("LB_ANSWER", "Answer", "EN"));

        langList.add(new LanguageItem("LB_RECEIVE", "Recibir", "ES"));
        langList.add(new LanguageItem("LB_RECEIVE", "Receive", "EN"));

        // LB_BUYBALANCE was also added earlier, as "Recargar Balance" and "Recharge Balance".
        // Those earlier entries are matched first, so lookups return them.
        langList.add(new LanguageItem("LB_BUYBALANCE", "Comprar Balance", "ES"));
        langList.add(new LanguageItem("LB_BUYBALANCE", "Sales Balance", "EN"));

        langList.add(new LanguageItem("LB_WITHDRAWALBALANCE", "Entregar Balance", "ES"));
        langList.add(new LanguageItem("LB_WITHDRAWALBALANCE", "Withdrawal Balance", "EN"));

        langList.add(new LanguageItem("LB_NOMBRECOMPLETO", "NOMBRE COMPLETO", "ES"));
        langList.add(new LanguageItem("LB_NOMBRECOMPLETO", "COMPLETE NAME", "EN"));

        //Creación de cuenta nueva
        langList.add(new LanguageItem("LB_TELEFONO", "TELEFONO", "ES"));
        langList.add(new LanguageItem("LB_TELEFONO", "PHONE NUMBER", "EN"));

        langList.add(new LanguageItem("LB_EMAIL", "EMAIL", "ES"));
        // The two texts are identical. The EN entry is still needed because lookup never
        // substitutes one language for the other.
        langList.add(new LanguageItem("LB_EMAIL", "EMAIL", "EN"));

        // Codes need no particular prefix. CMD..., LB_..., MSG... and codes with no prefix all
        // share one flat set of strings, and lookup compares the whole code. A new code must
        // therefore not reuse an existing spelling unless it is meant to sit behind that code's
        // earlier entries.
        langList.add(new LanguageItem("CMDENVIARCODIGOMAIL", "Enviar por Email", "ES"));
        langList.add(new LanguageItem("CMDENVIARCODIGOMAIL", "Send by Email", "EN"));

        langList.add(new LanguageItem("CMDENVIARCODIGOWHAT", "Enviar WhatsApp", "ES"));
        langList.add(new LanguageItem("CMDENVIARCODIGOWHAT", "Send WhatsApp", "EN"));

        langList.add(new LanguageItem("LB_ENVIARCODIGO", "Envíe el código de crear el cliente en linea", "ES"));
        langList.add(new LanguageItem("LB_ENVIARCODIGO", "Send the code to create the online customer", "EN"));

        // Long sentences are stored as single strings. Any line breaking or wrapping is left to
        // whatever displays the text.
        langList.add(new LanguageItem("LB_COLOCARCODIGO", "Coloque aqui el código recibido en el email o whatsapp del cliente", "ES"));
        langList.add(new LanguageItem("LB_COLOCARCODIGO", "Enter here the code received in the customer email or whatsapp", "EN"));

        //Jugadas Automáticas

        langList.add(new LanguageItem("LB_JUGAUTOMSG1", "*Si deja el cantidad o monto en cero, no se generará la jugada", "ES"));
        langList.add(new LanguageItem("LB_JUGAUTOMSG1", "*If you let the quantity or the amount in zero, it won't generate the play", "EN"));

        // Together, this code and LB_JUGAUTOMSG3 hold one sentence. The ES and EN texts break it
        // at different words: ES after "generará", EN after "the Pale". Changing one half of
        // either language therefore means checking the other half to keep the sentence whole.
        langList.add(new LanguageItem("LB_JUGAUTOMSG2", "**Si llenas cantidad y monto en la Quiniela, y dejas Pale solo con monto, generará", "ES"));
        langList.add(new LanguageItem("LB_JUGAUTOMSG2", "**If you fill the quantity and the amount of the quiniela, and you let the Pale", "EN"));

        langList.add(new LanguageItem("LB_JUGAUTOMSG3", "Pale desde la Quiniela", "ES"));
        langList.add(new LanguageItem("LB_JUGAUTOMSG3", "with the amount only, will generate Pale from Quiniela", "EN"));

        // LB_JUGAUTOMSG4 and LB_JUGAUTOMSG5 form the same kind of two-part sentence, split at
        // different places in ES and EN. Edit both halves of a language together.
        langList.add(new LanguageItem("LB_JUGAUTOMSG4", "***Si llenas cantidad y monto en la Quiniela, y dejas Tripleta solo con monto, generará", "ES"));
        langList.add(new LanguageItem("LB_JUGAUTOMSG4", "***If you fill the quantity and the amount of the quiniela, and you let the Tripleta", "EN"));

        langList.add(new LanguageItem("LB_JUGAUTOMSG5", "Tripleta desde la Quiniela", "ES"));
        langList.add(new LanguageItem("LB_JUGAUTOMSG5", "wih the amount only, will generate Tripleta from Quiniela", "EN"));

        // Message codes are zero-padded to four digits and compared as whole strings. A lookup for
        // "MSG1" would not match "MSG0001" and would return an empty string.
        langList.add(new LanguageItem("MSG0001", "No se encontro el ticket deseado", "ES"));
        langList.add(new LanguageItem("MSG0001", "The desired ticket was not found", "EN"));

        langList.add(new LanguageItem("MSG0002", "Debe capturar el Monto", "ES"));
        langList.add(new LanguageItem("MSG0002", "You must fill the amount", "EN"));

        langList.add(new LanguageItem("MSG0003", "Debe capturar el numero a jugar", "ES"));
        langList.add(new LanguageItem("MSG0003", "You must enter the number to play", "EN"));

        // Both texts end just after an opening parenthesis and an equals sign, so whatever follows
        // is left to the caller. The ES text has a space after the equals sign and the EN text
        // does not, so a value appended directly is spaced differently in each language.
        langList.add(new LanguageItem("MSG0004", "El monto de la jugada excede el monto disponible: (Monto Disponible= ", "ES"));
        langList.add(new LanguageItem("MSG0004", "The amount of the play exceed the available amount: (Available Amount=", "EN"));

        langList.add(new LanguageItem("MSG0005", "Loteria Inválida", "ES"));
        langList.add(new LanguageItem("MSG0005", "Invalid Lottery", "EN"));

        langList.add(new LanguageItem("MSG0006", "Debe seleccionar dos loterias", "ES"));
        langList.add(new LanguageItem("MSG0006", "You must select two lottery", "EN"));

        langList.add(new LanguageItem("MSG0007", "Debe seleccionar la loteria", "ES"));
        langList.add(new LanguageItem("MSG0007", "You must select the lottery", "EN"));

        langList.add(new LanguageItem("MSG0008", "El formato del número no se corresponde con ningún producto", "ES"));
        langList.add(new LanguageItem("MSG0008", "The format of the number doesn't belong to any product", "EN"));

        // The trailing space is kept so that text appended by the caller stays separated from
        // "para" and "for".
        langList.add(new LanguageItem("MSG0009", "Esta loteria no esta habilitada para ", "ES"));
        langList.add(new LanguageItem("MSG0009", "This lottery is not enable for ", "EN"));

        langList.add(new LanguageItem("MSG0010", "El Monto a jugar debe ser mayor a cero", "ES"));
        langList.add(new LanguageItem("MSG0010", "The amount to play must greater than zero", "EN"));

        langList.add(new LanguageItem("MSG0011", "Monto a Asignar", "ES"));
        langList.add(new LanguageItem("MSG0011", "Amount to Assign", "EN"));

        langList.add(new LanguageItem("MSG0012", "Debe seleccionar al menos una loteria", "ES"));
        langList.add(new LanguageItem("MSG0012", "You must select at least one lottery", "EN"));

        langList.add(new LanguageItem("MSG0013", "Debe Seleccionar al menos dos loterias para los super pale", "ES"));
        langList.add(new LanguageItem("MSG0013", "You must select at least two lottery for super pale", "EN"));

        langList.add(new LanguageItem("MSG0014", "Debe capturar al menos una jugada", "ES"));
        langList.add(new LanguageItem("MSG0014", "You must play one at least", "EN"));

        langList.add(new LanguageItem("MSG0015", "El Monto total no debe estar en blanco", "ES"));
        langList.add(new LanguageItem("MSG0015", "The total amount can not be in blank", "EN"));

        langList.add(new LanguageItem("MSG0016", "Ticket Reimpreso Satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0016", "Ticket Printed Succeesfully", "EN"));

        // MSG codes also hold short labels such as this one, not only sentences. The prefix means
        // nothing to lookup.
        langList.add(new LanguageItem("MSG0017", "Fecha", "ES"));
        langList.add(new LanguageItem("MSG0017", "Date", "EN"));

        langList.add(new LanguageItem("MSG0018", "Hora", "ES"));
        langList.add(new LanguageItem("MSG0018", "Hour", "EN"));

        langList.add(new LanguageItem("MSG0019", "REIMPRESO", "ES"));
        langList.add(new LanguageItem("MSG0019", "RE-PRINTED", "EN"));

        langList.add(new LanguageItem("MSG0020", "QUINIELAS", "ES"));
        langList.add(new LanguageItem("MSG0020", "NUMBERS", "EN"));

        langList.add(new LanguageItem("MSG0021", "Mensaje(s) Pendiente(s) de Leer", "ES"));
        langList.add(new LanguageItem("MSG0021", "Pending Message(s) to Read", "EN"));

        langList.add(new LanguageItem("MSG0022", "Cual es el monto recibido", "ES"));
        langList.add(new LanguageItem("MSG0022", "Which is the received amount", "EN"));

        langList.add(new LanguageItem("MSG0023", "Desea registrar el ticket", "ES"));
        langList.add(new LanguageItem("MSG0023", "Do you wish to save the ticket ", "EN"));

        langList.add(new LanguageItem("MSG0024", "Desea registrar la recarga", "ES"));
        langList.add(new LanguageItem("MSG0024", "Do you wish to save the recharga ", "EN"));

        langList.add(new LanguageItem("MSG0025", "Debe seleccionar una compañia", "ES"));
        langList.add(new LanguageItem("MSG0025", "You must select the company ", "EN"));

        langList.add(new LanguageItem("MSG0026", "El Monto debe ser mayor que cero", "ES"));
        langList.add(new LanguageItem("MSG0026", "The amount must be greater than zero ", "EN"));

        langList.add(new LanguageItem("MSG0027", "El numero de telefono es incorrecto", "ES"));
        langList.add(new LanguageItem("MSG0027", "The phone number is wrong ", "EN"));

        // Here the ES text has no trailing space, while the EN text ends in one. A value appended
        // directly runs into "de" in ES but stands apart from "is" in EN. The same difference
        // holds for MSG0029 below.
        langList.add(new LanguageItem("MSG0028", "El monto maximo es de", "ES"));
        langList.add(new LanguageItem("MSG0028", "The maximum amount is ", "EN"));

        langList.add(new LanguageItem("MSG0029", "El monto minimo es de", "ES"));
        langList.add(new LanguageItem("MSG0029", "The minimum amount is ", "EN"));

        langList.add(new LanguageItem("MSG0030", "Debe completar cada campo de confirmación", "ES"));
        langList.add(new LanguageItem("MSG0030", "You must complete the confirmation field", "EN"));

        langList.add(new LanguageItem("MSG0031", "Código de Validación", "ES"));
        langList.add(new LanguageItem("MSG0031", "Validation Code", "EN"));

        langList.add(new LanguageItem("MSG0032", "Confirmación de Recargas", "ES"));
        langList.add(new LanguageItem("MSG0032", "Recharge Confirmation", "EN"));

        langList.add(new LanguageItem("MSG0033", "Código de validación inválido", "ES"));
        langList.add(new LanguageItem("MSG0033", "Invalid Validation Code", "EN"));

        langList.add(new LanguageItem("MSG0034", "Télefono no coincide", "ES"));
        langList.add(new LanguageItem("MSG0034", "Phone number are different", "EN"));

        langList.add(new LanguageItem("MSG0035", "Monto no coincide", "ES"));
        langList.add(new LanguageItem("MSG0035", "Amount is different", "EN"));

        langList.add(new LanguageItem("MSG0036", "Recarga realizada satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0036", "Recharge registered successfully", "EN"));

        langList.add(new LanguageItem("MSG0037", "Debe seleccionar la loteria a la cual desea generar la secuencia", "ES"));
        langList.add(new LanguageItem("MSG0037", "You must select the lottery that you wish to generate the secuence", "EN"));

        // MSG0038 repeats the texts of MSG0036 as a separate code. Editing one does not update the
        // other.
        langList.add(new LanguageItem("MSG0038", "Recarga realizada satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0038", "Recharge registered successfully", "EN"));

        langList.add(new LanguageItem("MSG0039", "Mensaje de Error", "ES"));
        langList.add(new LanguageItem("MSG0039", "Error Message", "EN"));

        langList.add(new LanguageItem("MSG0040", "Mensaje de Advertencia", "ES"));
        langList.add(new LanguageItem("MSG0040", "Warning Message", "EN"));

        langList.add(new LanguageItem("MSG0041", "Digite el Codigo del Ticket", "ES"));
        langList.add(new LanguageItem("MSG0041", "Enter the ticket code", "EN"));

        langList.add(new LanguageItem("MSG0042", "Desea copiar el último ticket?", "ES"));
        langList.add(new LanguageItem("MSG0042", "Do you wish to copy the last ticket?", "EN"));

        langList.add(new LanguageItem("MSG0043", "Copiando Ticket", "ES"));
        langList.add(new LanguageItem("MSG0043", "Copying Ticket", "EN"));

        langList.add(new LanguageItem("MSG0044", "Número Ticket a Copiar", "ES"));
        langList.add(new LanguageItem("MSG0044", "Ticket number to copy", "EN"));

        langList.add(new LanguageItem("MSG0045", "El monto debe ser mayor a cero", "ES"));
        langList.add(new LanguageItem("MSG0045", "The amount must be greater than zero", "EN"));

        langList.add(new LanguageItem("MSG0046", "Guardando Ticket...", "ES"));
        langList.add(new LanguageItem("MSG0046", "Saving the ticket...", "EN"));

        langList.add(new LanguageItem("MSG0047", "Anulando Ticket...", "ES"));
        langList.add(new LanguageItem("MSG0047", "Cancelling ticket...", "EN"));

        langList.add(new LanguageItem("MSG0048", "Ticket Anulado Satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0048", "Ticket Cancelled Sucessfully", "EN"));

        langList.add(new LanguageItem("MSG0049", "El ticket fue anulado, ha ocurrido un error imprimiendo imagen de cancelar ticket", "ES"));
        langList.add(new LanguageItem("MSG0049", "The ticket was cancelled, an error has ocurred printing the image", "EN"));

        langList.add(new LanguageItem("MSG0050", "Escaneando Ticket", "ES"));
        langList.add(new LanguageItem("MSG0050", "Scanning Ticket", "EN"));

        langList.add(new LanguageItem("MSG0051", "Escaneando Ticket", "ES"));
        langList.add(new LanguageItem("MSG0051", "Scanning Ticket", "EN"));

        langList.add(new LanguageItem("MSG0052", "Inserte el ticket nuevamente en la impresora, el codigo no fue encontrado", "ES"));
        langList.add(new LanguageItem("MSG0052", "Insert the ticket again, The code was not found", "EN"));

        langList.add(new LanguageItem("MSG0053", "Debe capturar el número de serial", "ES"));
        langList.add(new LanguageItem("MSG0053", "You must enter the serial number", "EN"));

        langList.add(new LanguageItem("MSG0054", "No posee los sufientes privilegios para anular este ticket", "ES"));
        langList.add(new LanguageItem("MSG0054", "You don't have enough privileges to cancel this ticket", "EN"));

        langList.add(new LanguageItem("MSG0055", "Digite el Id Ticket", "ES"));
        langList.add(new LanguageItem("MSG0055", "Enter the ticket Id", "EN"));

        langList.add(new LanguageItem("MSG0056", "Digite el Serial", "ES"));
        langList.add(new LanguageItem("MSG0056", "Enter the serial number", "EN"));

        langList.add(new LanguageItem("MSG0057", "Transacción Inválida", "ES"));
        langList.add(new LanguageItem("MSG0057", "Invalid Transaction", "EN"));

        // Very long messages are stored as a single string with no line breaks, and the ES and EN
        // texts need not be of similar length.
        langList.add(new LanguageItem("MSG0058", "Usted tiene un cuadre pendiente de autorizar, llame a la central para que le autoricen y proceder a guardar", "ES"));
        langList.add(new LanguageItem("MSG0058", "You have a pending delivery drawer for authorize, call to the central to ask for authorization before continue", "EN"));

        langList.add(new LanguageItem("MSG0059", "Debe colocar la fecha", "ES"));
        langList.add(new LanguageItem("MSG0059", "You must put the date", "EN"));

        langList.add(new LanguageItem("MSG0060", "La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre", "ES"));
        langList.add(new LanguageItem("MSG0060", "The drawer delivery date must be greater o equal to the date of the last drawer delivery", "EN"));

        langList.add(new LanguageItem("MSG0061", "El pago del ticket se ha registrado, pero ocurrio un error imprimiendo imagen de pagar ticket", "ES"));
        langList.add(new LanguageItem("MSG0061", "The ticket payment has been registered, but has ocurred an error printing the payment image", "EN"));

        langList.add(new LanguageItem("MSG0062", "Pago registrado proceda a pagar el ticket", "ES"));
        langList.add(new LanguageItem("MSG0062", "Payment registered, you can pay the ticket", "EN"));

        langList.add(new LanguageItem("MSG0063", "Imprimiendo Confirmación", "ES"));
        langList.add(new LanguageItem("MSG0063", "Printing Confirmation", "EN"));

        langList.add(new LanguageItem("MSG0064", "Ticket Ganador- Presione el Botón Pagar", "ES"));
        langList.add(new LanguageItem("MSG0064", "Winner Ticket - Press the pay button", "EN"));

        langList.add(new LanguageItem("MSG0065", "Ticket Perdedor", "ES"));
        langList.add(new LanguageItem("MSG0065", "Loser Ticket", "EN"));

        langList.add(new LanguageItem("MSG0066", "Pagando Ticket", "ES"));
        langList.add(new LanguageItem("MSG0066", "Paying Ticket", "EN"));

        langList.add(new LanguageItem("MSG0067", "Este gasto aun no ha sido autorizado", "ES"));
        langList.add(new LanguageItem("MSG0067", "This expense is still not authorized", "EN"));

        langList.add(new LanguageItem("MSG0068", "No puede exceder el monto máximo de:", "ES"));
        langList.add(new LanguageItem("MSG0068", "You can't exceed the maximun amount of: ", "EN"));

        langList.add(new LanguageItem("MSG0069", "Debe seleccionar un tipo de gasto", "ES"));
        langList.add(new LanguageItem("MSG0069", "You must select a expense type ", "EN"));

        langList.add(new LanguageItem("MSG0070", "Debe capturar el monto del gasto", "ES"));
        langList.add(new LanguageItem("MSG0070", "You must enter the amount of the expense", "EN"));

        langList.add(new LanguageItem("MSG0071", "El monto del gasto debe ser mayor que cero", "ES"));
        langList.add(new LanguageItem("MSG0071", "The amount of the expense must be greater than zero", "EN"));

        langList.add(new LanguageItem("MSG0072", "Confirmando Anulación de Ticket", "ES"));
        langList.add(new LanguageItem("MSG0072", "Confirming cancelling ticket", "EN"));

        langList.add(new LanguageItem("MSG0073", "Desea anular este ticket?", "ES"));
        langList.add(new LanguageItem("MSG0073", "Do you wish to cancel the ticket?", "EN"));

        langList.add(new LanguageItem("MSG0074", "Anulando Recarga", "ES"));
        langList.add(new LanguageItem("MSG0074", "Cancelling Recharge", "EN"));

        langList.add(new LanguageItem("MSG0075", "Anulando Ticket", "ES"));
        langList.add(new LanguageItem("MSG0075", "Cancelling Ticket", "EN"));

        langList.add(new LanguageItem("MSG0076", "Desea anular esta recarga", "ES"));
        langList.add(new LanguageItem("MSG0076", "Do you wish to cancel the recharge", "EN"));

        langList.add(new LanguageItem("MSG0077", "Código inválido", "ES"));
        langList.add(new LanguageItem("MSG0077", "Invalid Code", "EN"));

        langList.add(new LanguageItem("MSG0078", "Recarga anulada satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0078", "Recharge Cancelled succesfully", "EN"));

        langList.add(new LanguageItem("MSG0079", "No se encontró un ticket con este serial", "ES"));
        langList.add(new LanguageItem("MSG0079", "We couldn't find any ticket with this serial", "EN"));

        langList.add(new LanguageItem("MSG0080", "Debe consultar nuevamente el serial", "ES"));
        langList.add(new LanguageItem("MSG0080", "You must search the serial number again", "EN"));

        langList.add(new LanguageItem("MSG0081", "Enviar Mensaje a la Central", "ES"));
        langList.add(new LanguageItem("MSG0081", "Send Message to the Central", "EN"));

        langList.add(new LanguageItem("MSG0082", "Responder Mensaje a la Central", "ES"));
        langList.add(new LanguageItem("MSG0082", "Answer Message To the Central", "EN"));

        langList.add(new LanguageItem("MSG0083", "Respuesta de la Central", "ES"));
        langList.add(new LanguageItem("MSG0083", "Answer From the Central", "EN"));

        langList.add(new LanguageItem("MSG0084", "Respuesta Enviada Satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0084", "Answer sended successfully", "EN"));

        langList.add(new LanguageItem("MSG0085", "Cerrado Satisfactoriamente", "ES"));
        langList.add(new LanguageItem("MSG0085", "Closed successfully", "EN"));

        langList.add(new LanguageItem("MSG0086", "Debe capturar el asunto del mensaje", "ES"));
        langList.add(new LanguageItem("MSG0086", "You must enter the subject of the message", "EN"));

        langList.add(new LanguageItem("MSG0087", "Debe capturar el mensaje", "ES"));
        langList.add(new LanguageItem("MSG0087", "You must enter the message", "EN"));

        langList.add(new LanguageItem("MSG0088", "Token del día", "ES"));
        langList.add(new LanguageItem("MSG0088", "Daily Token", "EN"));

        langList.add(new LanguageItem("MSG0089", "Esta recibiendo efectivo de :", "ES"));
        langList.add(new LanguageItem("MSG0089", "Are you receiving cash from :", "EN"));

        langList.add(new LanguageItem("MSG0090", "Verifique para recibir efectivo nuevamente", "ES"));
        langList.add(new LanguageItem("MSG0090", "Verify for receive cash again", "EN"));

        // MSG0093 is added before MSG0091 and MSG0092. The numeric order of codes does not matter,
        // because lookup scans the whole list and matches by exact code. Only entries that share a
        // code depend on their relative order.
        langList.add(new LanguageItem("MSG0093", "Desea Entregar el Cuadre a:", "ES"));
        langList.add(new LanguageItem("MSG0093", "Do you wish to deliver the Draw to: ", "EN"));

        langList.add(new LanguageItem("MSG0091", "Debe colocar el código de validación de la caja", "ES"));
        langList.add(new LanguageItem("MSG0091", "You must put the validation code ", "EN"));

        langList.add(new LanguageItem("MSG0092", "Esta registrando gasto bajo supervisión de :", "ES"));
        langList.add(new LanguageItem("MSG0092", "You are entering the expense by the manager: ", "EN"));

        langList.add(new LanguageItem("MSG0094", "Un error ha pasado internamente tratando de pagar el ticket, por favor scanee el ticket nuevamente", "ES"));
        langList.add(new LanguageItem("MSG0094", "An error happen paying the ticket please scan again ", "EN"));

        langList.add(new LanguageItem("MSG0095", "Capture o Lea el token del cliente online, por favor scanee el ticket nuevamente", "ES"));
        langList.add(new LanguageItem("MSG0095", "Capture or Enter the customer online token ", "EN"));

        langList.add(new LanguageItem("MSG0096", "Se le ha enviado un email al cliente con un codigo, solicite el codigo y coloquelo aqui", "ES"));
        langList.add(new LanguageItem("MSG0096", "We have sent an email to the customer with a code, please ask for that code and enter ir here", "EN"));

        langList.add(new LanguageItem("MSG0097", "Verifique e Intente nuevamente", "ES"));
        langList.add(new LanguageItem("MSG0097", "Verify and try again", "EN"));

        langList.add(new LanguageItem("MSG0098", "Esta recibiendo una compra de balance de: ", "ES"));
        langList.add(new LanguageItem("MSG0098", "Your are receiving a sales of balance from: ", "EN"));

        // The text ends in a colon and a space, ready for an amount to be appended after it. The
        // same layout holds for the other prompts in this stretch that end in ": ".
        langList.add(new LanguageItem("MSG0099", "Colocar Clave, La ticket excede el monto de: ", "ES"));
        langList.add(new LanguageItem("MSG0099", "Put your password, the ticket exceed the amount of: ", "EN"));

        langList.add(new LanguageItem("MSG0100", "Clave inválida ", "ES"));
        langList.add(new LanguageItem("MSG0100", "Invalid password ", "EN"));

        langList.add(new LanguageItem("MSG0101", "Capture el código del empleado ", "ES"));
        langList.add(new LanguageItem("MSG0101", "Enter the Employee Code ", "EN"));

        langList.add(new LanguageItem("MSG0102", "Es usted el empleado : ", "ES"));
        langList.add(new LanguageItem("MSG0102", "Are you the employee : ", "EN"));

        langList.add(new LanguageItem("MSG0103", "Debe capturtar la informacion de empleado para comenzar a vender ", "ES"));
        langList.add(new LanguageItem("MSG0103", "You must enter employee information to begin sales ", "EN"));

        langList.add(new LanguageItem("MSG0104", "Capturar Desglose Efectivo", "ES"));
        langList.add(new LanguageItem("MSG0104", "Enter Cash in Details ", "EN"));

        langList.add(new LanguageItem("MSG0105", "Débito", "ES"));
        langList.add(new LanguageItem("MSG0105", "Debit", "EN"));

        langList.add(new LanguageItem("MSG0106", "Crédito", "ES"));
        langList.add(new LanguageItem("MSG0106", "Credit", "EN"));

        langList.add(new LanguageItem("MSG0107", "Préstamos Asociados al Empleado", "ES"));
        langList.add(new LanguageItem("MSG0107", "Loan Related to the Employee", "EN"));

        langList.add(new LanguageItem("MSG0108", "Verifique su conexión a internet", "ES"));
        langList.add(new LanguageItem("MSG0108", "Check your internet conection", "EN"));

        langList.add(new LanguageItem("MSG0109", "Debe completar el nombre completo", "ES"));
        langList.add(new LanguageItem("MSG0109", "You must enter the complete name", "EN"));

        langList.add(new LanguageItem("MSG0110", "Debe capturar el email", "ES"));
        langList.add(new LanguageItem("MSG0110", "You must enter the email", "EN"));

        langList.add(new LanguageItem("MSG0111", "Debe colocar el código enviado al email del cliente", "ES"));
        langList.add(new LanguageItem("MSG0111", "You must enter the code sent to the customer email", "EN"));

        langList.add(new LanguageItem("MSG0112", "El código introducido no es igual al código enviado por email o whatsapp, por favor validar", "ES"));
        langList.add(new LanguageItem("MSG0112", "The entered code is not the same as the code sent to the email or whatsapp, please check again", "EN"));

        langList.add(new LanguageItem("MSG0113", "Debe capturar el télefono", "ES"));
        langList.add(new LanguageItem("MSG0113", "You must enter the phone number", "EN"));

        langList.add(new LanguageItem("MSG0114", "El cliente ha sido registrado satisfactoriamente, que el cliente entre con su codigo enviado al email o whatsapp", "ES"));
        langList.add(new LanguageItem("MSG0114", "The customer has been registered, the customer can go the Application and login with his token sent by email or whatsapp", "EN"));

        langList.add(new LanguageItem("MSG0115", "No se pudo registrar la cuenta, intente nuevamente o contacte al supervisor", "ES"));
        langList.add(new LanguageItem("MSG0115", "The account couldn't be registered, try again or contact to the manager", "EN"));

        langList.add(new LanguageItem("MSG0116", "El código no pudo ser enviado correctamente, intente enviarlo nuevamente", "ES"));
        langList.add(new LanguageItem("MSG0116", "The code couldn't be sent successfully, try again", "EN"));

        langList.add(new LanguageItem("MSG0117", "Crear Cuenta de E-Wallet", "ES"));
        langList.add(new LanguageItem("MSG0117", "Create E-Wallet Account, try again", "EN"));

        langList.add(new LanguageItem("MSG0118", "Proceda a enviar el codigo de validación", "ES"));
        langList.add(new LanguageItem("MSG0118", "Procede to send the validation code", "EN"));

        langList.add(new LanguageItem("MSG0119", "Le enviamos el codigo al cliente, pidale el código enviado a su email o whatsapp", "ES"));
        langList.add(new LanguageItem("MSG0119", "We have sent the code to the customer, ask for the code sent to the email or whatsapp", "EN"));

        // Another code with no prefix. It is looked up by this exact spelling.
        langList.add(new LanguageItem("CUSTOMEREXISTS", "Hay otra cuenta registrada con esta información email o teléfono o identificador", "ES"));
        langList.add(new LanguageItem("CUSTOMEREXISTS", "There is another account with this information email or phone or social security", "EN"));

        langList.add(new LanguageItem("LBENVIANDO", "Enviando...", "ES"));
        langList.add(new LanguageItem("LBENVIANDO", "Sending...", "EN"));

        langList.add(new LanguageItem("MSG0120", "Debe capturar el ID Personal Oficial, Cedula o Pasaporte", "ES"));
        langList.add(new LanguageItem("MSG0120", "You must enter the Personal ID, Social Security or Passport", "EN"));

        // LBPERSONALID has no underscore after LB, unlike most label codes. Callers have to use
        // this exact spelling, because lookup compares the code character for character after
        // trimming only the stored code.
        langList.add(new LanguageItem("LBPERSONALID", "ID PERSONAL/PASAPORTE", "ES"));
        langList.add(new LanguageItem("LBPERSONALID", "SOCIAL SECURITY/PASSPORT", "EN"));

        langList.add(new LanguageItem("MSG0121", "Debe especificar el email o teléfono para crear la cuenta", "ES"));
        langList.add(new LanguageItem("MSG0121", "You must specify email or phone number to create the account", "EN"));

        langList.add(new LanguageItem("MSG0122", "El email capturado no esta correcto, revise nuevamente", "ES"));
        langList.add(new LanguageItem("MSG0122", "The mail entered is not correct, please check", "EN"));

        langList.add(new LanguageItem("MSG0123", "Este ID sera requerido para retirar premios fisicamente", "ES"));
        langList.add(new LanguageItem("MSG0123", "This ID will be required to withdraw balance", "EN"));

        langList.add(new LanguageItem("MSG0124", "Esta seguro que desea anular este preticket?", "ES"));
        langList.add(new LanguageItem("MSG0124", "Are you sure you want to delete it?", "EN"));

        langList.add(new LanguageItem("MSG0125", "Anulando", "ES"));
        langList.add(new LanguageItem("MSG0125", "Cancelling", "EN"));

        langList.add(new LanguageItem("MSG0126", "Debe cambiar de loteria ya que existen loterias ya cerradas", "ES"));
        langList.add(new LanguageItem("MSG0126", "You must change the lottery, cause there are lotteries closed", "EN"));

        langList.add(new LanguageItem("MSG0127", "Desea anular este ticket de seguro?", "ES"));
        langList.add(new LanguageItem("MSG0127", "Do you wish to cancel the insuranse ticket?", "EN"));

        langList.add(new LanguageItem("MSG0128", "Anulando Seguro", "ES"));
        langList.add(new LanguageItem("MSG0128", "Cancelling Ticket", "EN"));

        // The bracketed tag at the start is the same in both languages and is returned as part of
        // the text. Nothing here strips or reads it.
        langList.add(new LanguageItem("MSG0129", "[PAGTK] No posee balance suficiente para pagar este ticket", "ES"));
        langList.add(new LanguageItem("MSG0129", "[PAGTK] Not enough balance to pay the ticket", "EN"));

        // Online virtual games (player deposit and withdrawal)
        langList.add(new LanguageItem("MSG0142", "Código del jugador", "ES"));
        langList.add(new LanguageItem("MSG0142", "Player code", "EN"));
        langList.add(new LanguageItem("MSG0143", "Identificación del jugador", "ES"));
        langList.add(new LanguageItem("MSG0143", "Player identification", "EN"));
        // MSG0144 stores "Monto" and "Amount" again, as separate copies from LB_AMOUNT and
        // LB_PREPAIDAMOUNT. Each code keeps its own texts.
        langList.add(new LanguageItem("MSG0144", "Monto", "ES"));
        langList.add(new LanguageItem("MSG0144", "Amount", "EN"));
        langList.add(new LanguageItem("MSG0145", "Jugador no encontrado", "ES"));
        langList.add(new LanguageItem("MSG0145", "Player not found", "EN"));
        // This is the last pair appended, and the list's order ends here. Any entry added after
        // it, whether by a later line in this method or by other code appending to langList, is
        // matched only when no earlier entry has the same code and language.
        langList.add(new LanguageItem("MSG0146", "La identificación no corresponde al jugador", "ES"));
        langList.add(new LanguageItem("MSG0146", "The identification does not match the player", "EN"));

    }

    /**
     * Returns the text of the first entry whose trimmed code equals Code and whose language equals
     * Language, scanning langList in insertion order. Trace for ("LB_EXIT", "EN"): the scan
     * reaches the ES entry for LB_EXIT first, where the code matches but the language does not, so
     * it moves on to the EN entry and returns "Exit". With a null language it returns "Salir"
     * instead. When no entry matches, the result is an empty string, never null.
     */
    public static String getLanguageItem(String Code, String Language) {

        // The empty-string default is what comes back when the list is null, when nothing matches,
        // or when Code is null. Callers therefore receive "" for an unknown code rather than null.
        String Result = "";
        // A null or empty language falls back to "ES", so ("LB_YES", null) returns "SI". A
        // language of one space is not empty, is compared as is, matches no entry and yields "".
        if (Language == null || Language.isEmpty()) {
            Language = "ES";
        }
        // Guards the public static field, which other code could set to null. In that case the
        // method returns the empty default instead of scanning.
        if (langList != null) {
            // A linear scan over the whole list on every call. The first match ends it early,
            // while a miss visits every entry.
            for (LanguageItem i : langList) {
                // Only the stored code is trimmed; the Code argument is not. "LB_EXIT " with a
                // trailing space therefore matches nothing and returns "". A null Code makes
                // equals return false for every entry, which also gives "".
                if (i.getCode().trim().equals(Code)) {
                    // The language comparison is exact and case-sensitive. "en" matches no entry
                    // and returns "", even though the code exists.
                    if (Language.equals(i.getLanguage())) {
                        Result = i.getDescription();
                        // Stopping at the first full match is what makes list order decide the
                        // result where a code and language pair occurs more than once. Without the
                        // break the last match would win, so later entries for codes such as
                        // LB_ANSWER would replace the earlier texts.
                        break;
                    }
                }
            }
        }
        // The returned string is the stored text itself, including any leading or trailing spaces.
        // Callers trim it if they need to.
        return Result;
    }
}
