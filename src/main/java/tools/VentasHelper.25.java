package tools;

import java.awt.Dimension;
import java.awt.Point;
import java.text.DecimalFormat;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;

import mitarex.Requests.helper.BoletoProductoHelper;
import mitarex.Requests.helper.BoletoResponse;
import mitarex.Requests.helper.BoletoResponseDetail;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.pantallas.com.FrmCuadre;
import mitarex.pantallas.com.FrmEntregarCuadre;
import mitarex.pantallas.com.FrmEntregarCuadreWF2Cajera;
import mitarex.pantallas.com.FrmEntregarCuadreWF2Custodio;
import mitarex.pantallas.com.FrmReporteAdmResumenDia;
import mitarex.pantallas.com.FrmReporteAdmResumenDiaActual;
import mitarex.pantallas.com.FrmReporteDetalleTicket;
import mitarex.pantallas.com.FrmReporteDetalleTicketLTN;
import mitarex.pantallas.com.FrmReporteResumen;
import mitarex.pantallas.com.JPnlDepositoJuegoVirtual;
import mitarex.pantallas.com.JPnlManejoSeguro;
import mitarex.pantallas.com.JPnlRetiroJuegoVirtual;
import mitarex.pantallas.com.JPnlVentaBoletos;
import mitarex.pantallas.com.JPnlVisorLoterias;
import mitarex.pantallas.com.JPnlVisorPaqueticosRecargas;
import mitarex.pantallas.com.JPnlVisorProductoRecargas;
import mitarex.pantallas.com.JPnlVisorProductoSeguros;
import mitarex.pantallas.com.frmReporteTicketPendPago;
import mitarex.pantallas.com.frmReporteTicketPendPagoLTN;

public class VentasHelper {
	
	/**
	 * Builds the whole print job for one lottery ticket as a single string of printer command
	 * bytes and text. Any failure while building it is rethrown as a plain Exception whose message
	 * is prefixed with "Error Imprimiendo ".
	 */
	public static String crearDataMethodForBoletoV2(BoletoResponse Obj, BoletoProductoHelper producto) throws Exception {
		String strData = "";
		String datos = "";

		String[] arrFecha = new String[0];
		String[] arrCodigoBarra = new String[0];

		// The paper-cut command is read before anything else but appended only as the very last
		// step, after the trailing blank lines.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String titulo = "LOTERIA NACIONAL";
		 

		try
		{
			String codigoBarra = "665656656";

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData += strData.replace("v", "");
			

			if (!Tools.config.getIndMostrarLogo())
			{
				// The title is centred only when no logo is printed. For example, a head width of
				// 40 and the 16-character title give (40 - 16) / 2 = 12 leading spaces.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((int)((Tools.config.getPrintHeadLineCount() - titulo.trim().length()) / 2)) + titulo.trim() + Tools.newLine;
			}

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			//Linea Separadora
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Codigo: " + codigoBarra + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + Obj.getIdSeguro().toString() + Tools.newLine;
			
			// The date is printed only when it splits into exactly three space-separated parts.
			// Any other shape drops the whole Fecha/Hora line.
			arrFecha = Obj.getFechaStr().split(" ");

			if (arrFecha.length == 3) {
				// This pads so that "Hora:" starts near mid-line. For example, with a foot width
				// of 40 and a 10-character date, 40 / 2 - 17 = 3 spaces. Integer division rounds
				// the half width down.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha: " + arrFecha[0] + Tools.space((int)((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sorteo : " + Obj.getSorteoNumero().toString() + Tools.newLine;
			arrFecha = Obj.getSorteoFechaStr().split(" ");

			// The same three-part rule applies to the draw date, but only its first part is
			// printed.
			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Fecha Sorteo: " + arrFecha[0] + Tools.space((int)((Tools.config.getPrintFootLineCount() / 2) - ("Fecha Sorteo: " + arrFecha[0]).length())) + Tools.newLine;
			}

			// The barcode block is emitted only for thermal printers with barcode printing
			// enabled. It is centred and then switched back to left alignment so later lines stay
			// left-aligned.
			if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); //CENTER

				// The configured commands are separated by "|". The character class is needed
				// because split takes a regex, and a bare "|" would split between every character.
				arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
				for (String comando : arrCodigoBarra) {
					strData += new String(Tools.getCharacterValues(comando));
				}

				// The barcode command is the prefix, then the id's digit count, a comma, and the
				// id in ASCII form. For example, id 12345 yields a length of 5.
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + Obj.getIdSeguro().toString().length() + "," + Tools.getASCII(Obj.getIdSeguro().toString()))) + Tools.newLine;

				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); //LEFT
			}

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Every centred block below ends with the left-align command; dropping it would centre
			// all following lines.
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "SORTEO" + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + producto.getDescripcion() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); 
			
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Each ticket number gets one centred line. An empty detail list leaves nothing
			// between the two separators.
			for (BoletoResponseDetail item : Obj.getSorteoBoletosDetalle()) {

				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); //CENTER
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "BOLETO. " + item.getBoletoNo().toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); //LEFT
   
			}

			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));

			// The amount goes through toString and parseDouble, so a non-numeric value throws and
			// is rewrapped below.
			double amount = Double.parseDouble(Obj.getMonto().toString());
			// This pattern gives 1234.5 as "1,234.50" and 0.5 as ".50", because the integer part
			// has no forced digit.
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT)); 
			strData += (datos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +"PRECIO: $ " + formatter.format(amount).toString() + Tools.newLine);
				
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)); 
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
			strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +Tools.config.getPieReciboNoTicket() + Tools.newLine;
			
			
			strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
		
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" .") + Tools.newLine;

			// Cutting last lets the blank and dotted lines above feed the printed text past the
			// cutter.
			strData += new String(cutP);
			return strData;
		}
		catch (Exception e)
		{
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}
	
	/**
	 * The form is constructed first because the next line reaches it through a static field rather
	 * than through the new instance.
	 */
	public static void ReporteDetallado(){
		new FrmReporteDetalleTicket();
		FrmReporteDetalleTicket.frame.setVisible(true);
	}
	
	public static void ReporteDetalladoLTN(){
		new FrmReporteDetalleTicketLTN();
		FrmReporteDetalleTicketLTN.frame.setVisible(true);
	}
	
	public static void ReporteAdmResumen(){
		new FrmReporteAdmResumenDia();
		FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
	}	
	
	public static void ReporteAdmResumenActual(){
		new FrmReporteAdmResumenDiaActual();
		FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
	}	
	
	
	/**
	 * When pending-ticket reports are disabled in config, this does nothing and gives no message.
	 */
	public static void ReporteTicketPendPago(){
		
		if (Tools.config.getIndHabilitaTkPend()) {
			new frmReporteTicketPendPago();
			frmReporteTicketPendPago.frmReporteTicketPendPago.setVisible(true);
		}
		
	}
	public static void ReporteTicketPendPagoLTN(){
		
		if (Tools.config.getIndHabilitaTkPend()) {
			new frmReporteTicketPendPagoLTN();
			frmReporteTicketPendPagoLTN.frmReporteTicketPendPago.setVisible(true);
		}
	
	}
	public static void ReporteResumen(){
		
		if (Tools.config.getIndHabilitaResumen()) {
			new FrmReporteResumen();
			FrmReporteResumen.frmReporteResumen.setVisible(true);
		}
		
	}
	/**
	 * Flow 2 opens the cashier workflow form; any other flow id opens FrmCuadre.
	 */
	public static void OpenCuadredeCajaView(){
		if (Tools.config.getIdFlujoCuadre() == 2) {
			FrmEntregarCuadreWF2Cajera Obj = new FrmEntregarCuadreWF2Cajera();
			Obj.frmEntregarCuadre.setVisible(true);
		} else {
			FrmCuadre ObjCuadre = new FrmCuadre();
			ObjCuadre.frmCuadre.setVisible(true);
		}
	}
	/**
	 * The parent frame is used only in flow 2, where a null parent fails when its size is read.
	 */
	public static void OpenEntregadeCuadreView(JFrame framerelated){
		if (Tools.config.getIdFlujoCuadre() == 2) {
			OpenEntregadeCuadreViewDetail(framerelated);
		}else {
			FrmEntregarCuadre objCuadre = new FrmEntregarCuadre();
			objCuadre.frmEntregarCuadre.setVisible(true);
		}
	}
	
	/**
	 * The dialog is modal, so setVisible(true) blocks until it is closed.
	 */
	private static Boolean OpenEntregadeCuadreViewDetail(JFrame framerelated){
		Boolean result = false;
		JDialog framedialog = new JDialog(framerelated, "Cuadrar Punto de Venta", true);
		FrmEntregarCuadreWF2Custodio screen = new FrmEntregarCuadreWF2Custodio(framedialog, "Cuadrar Punto de Venta");
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = framerelated.getSize(); 
		Point p = framerelated.getLocation(); 
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack(); 
		// The fixed 800x750 size here overrides the packed size. The position starts a quarter
		// into the parent; for example, a parent at (100,50) sized 1200x800 gives (400,250). That
		// position is then handed to Tools.centerModalScreen.
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 750);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
		framedialog.isVisible();
		return result;
	}
	
	/**
	 * No centerModalScreen call is made here, so the dialog stays at the quarter offset with a
	 * fixed 800x500 size.
	 */
	public static void OpenJVDepositView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlDepositoJuegoVirtual screen = new JPnlDepositoJuegoVirtual(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 500);
		framedialog.setVisible(true);
	}
	
	public static void OpenJVWithDrawalView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlRetiroJuegoVirtual screen = new JPnlRetiroJuegoVirtual(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 500);
		framedialog.setVisible(true);
	}
	
	public static void OpenVentaBoletoView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVentaBoletos screen = new JPnlVentaBoletos(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 4), (p.y + parentSize.height / 4), 800, 670);
		framedialog.setVisible(true);
	}
	
	/**
	 * Renewing requires a selected plan with a positive premium, and the exception is thrown
	 * before any dialog is created. A null accion fails on the equals call.
	 */
	public static Boolean OpenVisorManejoSeguro(String message, JFrame frameRelated, String tituloOpcion, String accion, SeguroPlanHelper seguroPlanSelected) throws Exception {
		if(accion.equals("renovar")){
			if(seguroPlanSelected==null || seguroPlanSelected.getMontoPrima()<=0){
				throw new Exception("Debe tener un producto y el plan seleccionado para proceder a renovar");
			}
		}
		Boolean result = false;
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlManejoSeguro screen = new JPnlManejoSeguro(framedialog, message, tituloOpcion, accion);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 900, 670);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
		// Because the dialog is modal, this check runs only after it has been hidden, which is
		// when the panel's renewal choice is read.
		if (!framedialog.isVisible()) {
			result = screen.seguroSeleccionadoRenovar;
		}
		return result;
	}
	
	/**
	 * Unlike the deposit and withdrawal views, the starting point here is half of the parent's
	 * size before centring, and the size is 900x700.
	 */
	public static void OpenVisorLoteriasView(String message, JFrame frameRelated, JCheckBox[] arrchkLoteria,  Map<Integer, JCheckBox> shortcutsLoteria){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorLoterias screen = new JPnlVisorLoterias(framedialog, message, arrchkLoteria,shortcutsLoteria);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	public static void OpenVisorProductoSegurosView(String message, JFrame frameRelated ){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorProductoSeguros screen = new JPnlVisorProductoSeguros(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	public static void OpenVisorProductoRecargasView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorProductoRecargas screen = new JPnlVisorProductoRecargas(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	public static void OpenVisorPaqueticosRecargasView(String message, JFrame frameRelated){
		JDialog framedialog = new JDialog(frameRelated, message, true);
		JPnlVisorPaqueticosRecargas screen = new JPnlVisorPaqueticosRecargas(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(screen);
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds((p.x + parentSize.width / 2), (p.y + parentSize.height / 2), 900, 700);
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}

	
}
