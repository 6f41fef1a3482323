package tools;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import mitarex.Requests.helper.BancaMetaLogroHelper;
import mitarex.Requests.helper.JVTerminalProvider;
import mitarex.Requests.helper.PolizaHelper;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.LoteriaProductos;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.Configuracion;
import mitarex.negocio.com.CredentialHelper;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.WebServiceHelper;
import mitarex.pantallas.com.FrmLogin;
import mitarex.pantallas.com.FrmPuntoVenta;
import mitarex.pantallas.com.FrmPuntoVentaLTK;
import mitarex.pantallas.com.FrmPuntoVentaTouch17;
import mitarex.pantallas.com.FrmPuntoVentaUS;
import mitarex.pantallas.com.FrmPuntoVentaUSV2;
import mitarex.pantallas.com.FrmPuntoVentaV2;
import mitarex.pantallas.com.JPnlDepositoJuegoVirtualOnline;
import mitarex.pantallas.com.JPnlKeyboard;
import mitarex.pantallas.com.JPnlKeyboardHX;
import mitarex.pantallas.com.JPnlKeyboardPassword;
import mitarex.pantallas.com.JPnlMensajeGenerico;
import mitarex.pantallas.com.JPnlMensajeHTML;
import mitarex.pantallas.com.JPnlMensajeX;
import mitarex.pantallas.com.JPnlMensajeXApagar;
import mitarex.pantallas.com.JPnlRetiroJuegoVirtualOnline;
import mitarex.pantallas.com.JPnlVisorOpcionesHerramientasTI;
import mitarex.screen.business.JpnlPantallaInicializar;
import mitarex.screen.business.OSConfigScanner;

/**
 * Session state of the point of sale, shared constants and icons, receipt formatting and
 * printing, the settings file next to the jar and the common dialogs.
 */
public class Tools {

	/*
	 * Sesion: FrmLogin.Login() la llena; los valores iniciales son los que deja ReleaseLogin().
	 */
	public static String Token = "";
	public static String BancaNombre = "";
	public static String Usuario = "";
	public static String UsuarioNombre = "";
	public static Integer BancaID = 0;
	public static Integer TerminalId = 0;
	public static Integer BancaIDExterno = 0;
	public static String TerminalIdExterno = "0";
	public static String Clave = "";
	public static Configuracion config = null;
	public static String CodigoConsorcio = "0";
	public static Boolean IndValidarConsorcio = false;
	/** "" until an employee is confirmed; getFullCredentials sends "" as 0. */
	public static String EmpleadoId = "";
	public static mitarex.Requests.helper.InformacionInactividad InformacionInactividad = null;
	public static BancaMetaLogroHelper bancaMetaLogro = null;
	public static ArrayList<LoteriaProductos> productos = new ArrayList<>();
	public static ArrayList<LoteriaProductos> productosLTN = new ArrayList<>();
	public static ArrayList<OSConfigScanner> Scanners = new ArrayList<>();
	public static Boolean validatingLSUsb = false;
	public static Boolean ScannerConectado = false;
	public static Boolean JobManagerRunning = false;
	public static Integer TiempoInactividadSegundos = 0;
	public static Boolean TiempoInactividadIsRunning = false;

	/*
	 * Venta en curso.
	 */
	public static ArrayList<LoteriaHelper> Loterias = new ArrayList<>();
	public static Boolean TicketFree = false;
	public static Integer TicketFreeCnt = 0;
	public static String TicketFreeSerial = "";
	public static Boolean Jugado_Free = false;
	public static Integer IdPreTicket = 0;
	public static ArrayList<RecargaPaquetico> recargaPaqueticos = new ArrayList<>();
	public static ArrayList<SeguroCondPartHelper> seguroCondiciones = new ArrayList<>();
	public static JRadioButton[] arrchkSeguroProducto = new JRadioButton[0];
	public static JRadioButton[] arrchkRecargaProducto = new JRadioButton[0];
	public static JRadioButton[] arrchkRecargaPaquetico = new JRadioButton[0];
	public static PolizaHelper polizaRenovar = null;
	public static ArrayList<JVTerminalProvider> JVproveedores = null;
	public static UnitOfWork _unitOfWork = UnitOfWork._UnitOfWork;

	/*
	 * Constantes.
	 */
	public static final String newLine = "\n";
	public static final String COLUMNTAB = "\t";
	public static final Integer MENSAJE_ERROR = 1;
	public static final Integer MENSAJE_INFO = 2;
	public static final Integer MENSAJE_WAR = 3;
	/** Small values, so the cached Integer instances make the forms' == comparisons hold. */
	public static final Integer IdTipoNotEmail = 1;
	public static final Integer IdTipoNotWhatsApp = 2;
	/** Product ids of the billetes; FrmBilletesPremios asks the Ganamas prizes of product 2. */
	public static final int BILLETE_ELECTRONICO = 1;
	public static final int BILLETE_GANAMAS = 2;
	public static final Double Version = 1.0;
	/** Multiplier of the quiniela amounts on receipts; 1 leaves them as sold. */
	public static final Double valorPeceta = 1.0;
	/** The same service user and key that JobRequest and AbrirPantalla send. */
	public static final String ServiceUser = "SERVICE_USER_PLACEHOLDER";
	public static final String ServiceKey = "SERVICE_KEY_PLACEHOLDER";
	public static final String PRINTER_ESCPOS_CENTERTEXT = "27,97,1";
	public static final String PRINTER_ESCPOS_LEFTTEXT = "27,97,0";
	public static final String PRINTER_ESCPOS_BOLDTEXT = "27,69,1";
	public static final String PRINTER_ESCPOS_BOLDTEXTCANCEL = "27,69,0";
	/** GS k 69 (CODE39), as the literal barcodes of the forms; callers add length and codes. */
	public static final String PRINTER_CODIGOBARRA_EPSON = "29,107,69,";

	private static final String VERSION_FILE = "version.txt";
	private static final String LOG_FILE = "log.txt";

	/*
	 * Iconos.
	 */
	public static final ImageIcon IMG_ADD = icon("add");
	public static final ImageIcon IMG_ANULAR = icon("anular");
	public static final ImageIcon IMG_BOLETOS = icon("boletos");
	public static final ImageIcon IMG_BORRADOR = icon("borrador");
	public static final ImageIcon IMG_CANCEL = icon("cancel");
	public static final ImageIcon IMG_CLEAN = icon("clean");
	public static final ImageIcon IMG_CLIENTE = icon("cliente");
	public static final ImageIcon IMG_CONSULTARTICKETB = icon("consultarticketb");
	public static final ImageIcon IMG_CUADRECAJAB = icon("cuadrecajab");
	public static final ImageIcon IMG_ELIMINARTICKET = icon("eliminarticket");
	public static final ImageIcon IMG_ELIMINARTICKETB = icon("eliminarticketb");
	public static final ImageIcon IMG_ENTREGAB = icon("entregab");
	public static final ImageIcon IMG_ENVIARMENSAJE = icon("enviarmensaje");
	public static final ImageIcon IMG_ENVIARMENSAJEB = icon("enviarmensajeb");
	public static final ImageIcon IMG_EXIT = icon("exit");
	public static final ImageIcon IMG_FIND64 = icon("find64");
	public static final ImageIcon IMG_GASTOSB = icon("gastosb");
	public static final ImageIcon IMG_IMPRIMIR = icon("imprimir");
	public static final ImageIcon IMG_IMPRIMIRNEW = icon("imprimirnew");
	public static final ImageIcon IMG_IMPRIMIRNEWB = icon("imprimirnewb");
	public static final ImageIcon IMG_KEYBOARD = icon("keyboard");
	public static final ImageIcon IMG_LOADING = icon("loading");
	public static final ImageIcon IMG_LOGO = icon("logo");
	public static final ImageIcon IMG_LOPAGO = icon("lopago");
	public static final ImageIcon IMG_MENSAJE = icon("mensaje");
	public static final ImageIcon IMG_MONEYIN = icon("moneyin");
	public static final ImageIcon IMG_MONEYOUT = icon("moneyout");
	public static final ImageIcon IMG_MOSTRARMASGRANDE32 = icon("mostrarmasgrande32");
	public static final ImageIcon IMG_NO_GRIS = icon("no_gris");
	public static final ImageIcon IMG_PAGAR = icon("pagar");
	public static final ImageIcon IMG_PAGARTICKET = icon("pagarticket");
	public static final ImageIcon IMG_PAGARTICKETB = icon("pagarticketb");
	public static final ImageIcon IMG_PERSON = icon("person");
	public static final ImageIcon IMG_PRINT = icon("print");
	public static final ImageIcon IMG_RECIBIREFECTIVOB = icon("recibirefectivob");
	public static final ImageIcon IMG_RENEW = icon("renew");
	public static final ImageIcon IMG_TRANSACCIONESB = icon("transaccionesb");
	public static final ImageIcon IMG_ULTIMOSTICKET = icon("ultimosticket");
	public static final ImageIcon IMG_ULTIMOSTICKETB = icon("ultimosticketb");
	public static final ImageIcon IMG_VER = icon("ver");
	public static final ImageIcon IMG_VERMENSAJE = icon("vermensaje");
	public static final ImageIcon IMG_VERMENSAJEB = icon("vermensajeb");

	private static ImageIcon icon(String name) {
		return new ImageIcon(Tools.class.getResource("/mitarex/images/icons/" + name + ".png"));
	}

	/*
	 * Texto de los recibos.
	 */

	/**
	 * ksoap2 renders an empty element as "anyType{}". That, null and "" give the literal "", so
	 * callers may compare the result with == "".
	 */
	public static String getString(String value) {
		if (value == null || value.isEmpty() || value.equals("anyType{}")) {
			return "";
		}
		return value;
	}

	/** n spaces; "" when n is 0 or less. */
	public static String space(int n) {
		return n > 0 ? " ".repeat(n) : "";
	}

	/** s repeated count times; "" when count is 0 or less. */
	public static String Separator(String s, int count) {
		return count > 0 ? s.repeat(count) : "";
	}

	/** A line of s as wide as the rule lines of the receipts (foot width - 1). */
	public static String Separator(String s) {
		return Separator(s, (config.getPrintFootLineCount() - 1) / s.length());
	}

	/** text followed by text2, preceded by half of the free width. */
	public static String Center(String text, String text2, int width) {
		String line = text + text2;
		return space((width - line.length()) / 2) + line;
	}

	/** Play number in pairs of digits: "1234" gives "12-34", "123456" gives "12-34-56". */
	public static String getJugadaByGuion(String numero) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < numero.length(); i += 2) {
			if (i > 0) {
				result.append("-");
			}
			result.append(numero, i, Math.min(i + 2, numero.length()));
		}
		return result.toString();
	}

	/** "27,97,1" gives ESC a 1. Empty entries (a trailing comma, an empty setting) are skipped. */
	public static char[] getCharacterValues(String codes) {
		StringBuilder result = new StringBuilder();
		for (String code : codes.split(",")) {
			if (!code.trim().isEmpty()) {
				result.append((char) Integer.parseInt(code.trim()));
			}
		}
		return result.toString().toCharArray();
	}

	/** The character codes of text, comma-separated: "12" gives "49,50". */
	public static String getASCII(String text) {
		StringBuilder result = new StringBuilder();
		for (char c : text.toCharArray()) {
			if (result.length() > 0) {
				result.append(",");
			}
			result.append((int) c);
		}
		return result.toString();
	}

	/**
	 * Left margin of the receipt lines. Nothing in the code gives a margin for any printer
	 * model, so every line starts at the first column.
	 */
	public static String getMargenFromPrinterType(int idPrinter) {
		return "";
	}

	public static String padRight(String s, int n) {
		return String.format("%-" + n + "s", s);
	}

	/** Amounts with "," grouping and "." decimals whatever the machine's locale. */
	private static String format(String pattern, Double amount) {
		DecimalFormat formatter = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
		formatter.setRoundingMode(RoundingMode.HALF_UP);
		return formatter.format(amount);
	}

	/** "1,250.00" */
	public static String formatMontoPlain(Double amount) {
		return format("#,##0.00", amount);
	}

	/** "$ 1,250.00"; callers strip "$ " and "," to read it back. */
	public static String formatMonto(Double amount) {
		return "$ " + formatMontoPlain(amount);
	}

	/** Whole amount, "1,250", for the play tables. */
	public static String formatMontoRound(Double amount) {
		return format("#,##0", amount);
	}

	/** Whole amount without grouping, "1250", for the 8-column goal panel. */
	public static String formatMontoRoundZero(Double amount) {
		return format("0", amount);
	}

	/** Shortest amount, "25" or "12.5", for the narrow billete columns. */
	public static String formatMontov2(Double amount) {
		return format("#,##0.##", amount);
	}

	/** A number as formatMontoPlain gives it; text that is not a number is returned as it is. */
	public static String formarNumber(String amount) {
		try {
			return formatMontoPlain(Double.parseDouble(amount.trim()));
		} catch (Exception e) {
			return getString(amount);
		}
	}

	public static Color getColorFromAmount(Double amount) {
		return amount >= 0 ? Color.BLUE : Color.RED;
	}

	public static boolean isNumeric(String s) {
		try {
			Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	public static boolean isValidEmail(String email) {
		return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/** Between min and max, both included. */
	public static Integer randInt(int min, int max) {
		return new Random().nextInt((max - min) + 1) + min;
	}

	/*
	 * Archivos junto al jar, configuracion y bitacora.
	 */

	public static String getRutaDefault() throws Exception {
		return mitarex.screen.business.Tools.getRutaDefault();
	}

	/** The folder of the jar with a trailing separator; "" if it cannot be found. */
	public static String getPath() {
		try {
			return getRutaDefault() + File.separator;
		} catch (Exception e) {
			return "";
		}
	}

	public static String terminal() {
		return mitarex.screen.business.Tools.terminal();
	}

	/**
	 * Text of the element named key in config.xml next to the jar, read on every call; "" when
	 * the file or the element cannot be read.
	 */
	public static String LeerXml(String key) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(getRutaDefault() + File.separator + "config.xml"))
					.getElementsByTagName(key).item(0).getTextContent().trim();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Base name of the consortium logo files next to the jar (.logo.png, .logosmall.png,
	 * .logoI.png). No setting in the code names it, so the name is fixed.
	 */
	public static String getRutaLogoConsorcio() {
		return "logo";
	}

	/** "S" when the stored service settings ask for the language choice on the login screen. */
	public static String getIndicadorMostrarIdioma() {
		try {
			return getString(mitarex.screen.business.Tools.getServiceConf().getIndLanguage());
		} catch (Exception e) {
			return "";
		}
	}

	/** Appends a dated line to log.txt next to the jar. */
	public static void WriteLog(String message) {
		try (FileWriter log = new FileWriter(getRutaDefault() + File.separator + LOG_FILE, true)) {
			log.write(new Date() + " " + message + newLine);
		} catch (Exception e) {
		}
	}

	public static void WriteFileVersion(String version) throws Exception {
		mitarex.screen.business.Tools.GuardarArchivo(VERSION_FILE, version);
	}

	/** The version last written by WriteFileVersion, or Version when none was written. */
	public static String getCurrentVersion() throws Exception {
		File file = new File(getRutaDefault() + File.separator + VERSION_FILE);
		if (file.exists()) {
			return Files.readString(file.toPath()).trim();
		}
		return Version.toString();
	}

	public static String getSystemOSCPUVersion() {
		return System.getProperty("os.name") + " " + System.getProperty("os.version") + " " + System.getProperty("os.arch");
	}

	/*
	 * Sesion y servicio.
	 */

	public static void ResetInactividad() {
		TiempoInactividadSegundos = 0;
	}

	/** The credentials of the session, filled as WebServiceHelper fills them for the SOAP calls. */
	public static CredentialHelper getFullCredentials() {
		CredentialHelper credentials = new CredentialHelper();
		credentials.setBancaId(BancaID);
		credentials.setCodigoValidacion(terminal());
		credentials.setTerminalId(TerminalId);
		credentials.setUsuario(Usuario);
		credentials.setClave(Clave);
		credentials.setVersion(Version);
		credentials.setToken(Token);
		if (!CodigoConsorcio.isEmpty()) {
			credentials.setCodigoConsorcio(CodigoConsorcio);
		}
		credentials.setIndValidarConsorcio(IndValidarConsorcio);
		if (EmpleadoId.isEmpty()) {
			EmpleadoId = "0";
		}
		credentials.setEmpleadoId(Integer.parseInt(EmpleadoId));
		if (config != null) {
			credentials.setLang(config.getLanguage());
		}
		return credentials;
	}

	public static InfoHelperResult getInfo() throws Exception {
		return new WebServiceHelper().BuscarInfo();
	}

	/** Lottery date and time of this terminal, "dd-MM-yyyy hh:mm:ss AM". */
	public static String getFechaLoteria() {
		return new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.US).format(new Date());
	}

	/** The lottery of the sale window with that id, or an empty one. */
	public static LoteriaHelper getLoteria(Integer idLoteria) {
		for (LoteriaHelper loteria : Loterias) {
			if (loteria.getIdLoteria().equals(idLoteria)) {
				return loteria;
			}
		}
		return new LoteriaHelper();
	}

	/**
	 * Price of one Ganamas play: 25.00 (MONTO_GANAMAS of BilletesGanamasTableModel); the plays
	 * of a free ticket cost nothing.
	 */
	public static Double getMontoJugada(Boolean ticketFree) {
		return ticketFree ? 0.0 : 25.0;
	}

	/**
	 * Name, closing time and colour (red within 10 minutes of the close, blue before) of the
	 * next lottery to close today; empty when all are closed. The 10 minutes are a plain choice.
	 */
	public static ArrayList<String> getMensajesProximaLoteriaPorCerrar(ArrayList<LoteriaHelper> loterias) {
		ArrayList<String> result = new ArrayList<>();
		DateTimeFormatter horaFormat = DateTimeFormatter.ofPattern("[h:mm[:ss] a][H:mm[:ss]]", Locale.US);
		LocalTime now = LocalTime.now();
		LoteriaHelper proxima = null;
		LocalTime cierreProxima = null;
		for (LoteriaHelper loteria : loterias) {
			try {
				LocalTime cierre = LocalTime.parse(loteria.getHoraCierre().trim().toUpperCase(), horaFormat);
				if (cierre.isAfter(now) && (cierreProxima == null || cierre.isBefore(cierreProxima))) {
					proxima = loteria;
					cierreProxima = cierre;
				}
			} catch (Exception e) {
			}
		}
		if (proxima != null) {
			long minutos = Duration.between(now, cierreProxima).toMinutes();
			result.add(proxima.getDescripcion());
			result.add(proxima.getHoraCierre() + " (" + minutos + " min)");
			result.add(minutos < 10 ? "#FF0000" : "#0000FF");
		}
		return result;
	}

	/*
	 * Impresion.
	 */

	/** Sends receipt text to the printer; each character, ESC/POS codes included, is one byte. */
	public static void printData(String data) throws Exception {
		printData2(data.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Appends the bytes to the printer device set in config.xml (PRINTER); a file collects them. */
	public static void printData2(byte[] data) throws Exception {
		try (FileOutputStream printer = new FileOutputStream(LeerXml("PRINTER"), true)) {
			printer.write(data);
		}
	}

	public static BufferedImage loadBufferedImage(String path) throws Exception {
		return ImageIO.read(new File(path));
	}

	/** For the scanner-printers; nothing in the callers asks for another treatment of the image. */
	public static BufferedImage loadBufferedImage2(String path) throws Exception {
		return loadBufferedImage(path);
	}

	private static void printLogo(String path, String data) throws Exception {
		ESCPOSApi printer = new ESCPOSApi();
		printer.printImage(loadBufferedImage(path));
		printer.printOutput.writeBytes(data.getBytes(StandardCharsets.ISO_8859_1));
		printData2(printer.printOutput.toByteArray());
	}

	public static void PrintLogoMain() throws Exception {
		printLogo(getPath() + "." + getRutaLogoConsorcio() + ".png", "");
	}

	/** The logo and the receipt in one job, as FrmAnularTicket sends them. */
	public static void PrintLogoMainWithData(String data) throws Exception {
		printLogo(getPath() + "." + getRutaLogoConsorcio() + ".png", data);
	}

	/** With the lottery logo (".logoI.png", the one of the lottery tickets of FrmPuntoVentaTouch17). */
	public static void PrintLogoLoteriaHeaderMainWithData(String data) throws Exception {
		printLogo(getPath() + "." + getRutaLogoConsorcio() + "I.png", data);
	}

	/** The insurance forms call it without the logo check that the other receipts make first. */
	public static void PrintLogoSeguroMain() throws Exception {
		if (config.getIndMostrarLogo()) {
			PrintLogoMain();
		}
	}

	/** Custom printers with scanner (IdTipoEscaner 1 and 2, as EscanerHelper dispatches them). */
	public static boolean IsPrinterCustomWithScanner() {
		return config.getIdTipoEscaner() == 1 || config.getIdTipoEscaner() == 2;
	}

	/*
	 * Ventanas y dialogos.
	 */

	private static JDialog dialog(Window parent, String title) {
		return new JDialog(parent, title, Dialog.ModalityType.APPLICATION_MODAL);
	}

	/** Shows the modal dialog a quarter into its parent; returns when it is closed. */
	private static void show(JDialog framedialog, JPanel screen, Window parent, int width, int height) {
		framedialog.getContentPane().add(screen);
		Dimension parentSize = parent.getSize();
		Point p = parent.getLocation();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, width, height);
		framedialog.setVisible(true);
	}

	/**
	 * A non-empty messageCode replaces message with its text in the session language. Type 1
	 * puts each '|'-separated part on its own line. Types 1 and 2 take the title MSG0039, type 3
	 * MSG0040.
	 */
	public static void mostrarMensaje(String message, Integer tipomensaje, String messageCode, Window parent) {
		String titulo = "";
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, config.getLanguage());
		}
		switch (tipomensaje) {
		case 1:
			message = message.replace("|", newLine);
			titulo = LangMan.getLanguageItem("MSG0039", config.getLanguage());
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039", config.getLanguage());
			break;
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", config.getLanguage());
			break;
		}
		JDialog framedialog = dialog(parent, titulo);
		show(framedialog, new JPnlMensajeGenerico(framedialog, message), parent, 500, 330);
	}

	public static void centerModalScreen(JDialog dialog) {
		dialog.setLocationRelativeTo(null);
	}

	/** The typed number, or "" when the keypad is closed without accepting. */
	public static String getKeyboardNumber(String message, Window parent) {
		JDialog framedialog = dialog(parent, message);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, message);
		show(framedialog, keyboard, parent, 450, 330);
		return keyboard.enEdicion ? "" : keyboard.txtNumero.getText();
	}

	public static String getKeyboardPassword(String message, JFrame parent) {
		JDialog framedialog = dialog(parent, message);
		JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog, message);
		show(framedialog, keyboard, parent, 400, 330);
		return keyboard.enEdicion ? "" : new String(keyboard.txtNumero.getPassword());
	}

	/** Puts the typed text in target when the keyboard is accepted. */
	public static void getKeyboardText(JTextField target, String message, Window parent) {
		JDialog framedialog = dialog(parent, message);
		JPnlKeyboardHX keyboard = new JPnlKeyboardHX(framedialog);
		show(framedialog, keyboard, parent, 800, 400);
		if (!keyboard.enEdicion) {
			target.setText(keyboard.txtNumero.getText());
		}
	}

	public static boolean getValidarSioNo(String question, Window parent) {
		JDialog framedialog = dialog(parent, question);
		JPnlMensajeX mensaje = new JPnlMensajeX(framedialog, question);
		show(framedialog, mensaje, parent, 500, 330);
		return !mensaje.enEdicion && mensaje.Aceptado;
	}

	/** 1 for yes, 2 for Reiniciar, 0 for no or a closed window. */
	public static Integer getValidarSioNoReiniciar(String question, JFrame parent) {
		JDialog framedialog = dialog(parent, question);
		JPnlMensajeXApagar mensaje = new JPnlMensajeXApagar(framedialog, question);
		show(framedialog, mensaje, parent, 530, 330);
		if (mensaje.enEdicion || !mensaje.Aceptado) {
			return 0;
		}
		return mensaje.Reiniciar ? 2 : 1;
	}

	public static void getHtmlMessage(String html, JFrame parent, String title) {
		JDialog framedialog = dialog(parent, title);
		show(framedialog, new JPnlMensajeHTML(framedialog, html), parent, 710, 610);
	}

	public static void OpenVisorDepositarJuegoVirtual(String title, JFrame parent) {
		JDialog framedialog = dialog(parent, title);
		show(framedialog, new JPnlDepositoJuegoVirtualOnline(framedialog, title), parent, 800, 500);
	}

	public static void OpenVisorRetirarJuegoVirtual(String title, JFrame parent) {
		JDialog framedialog = dialog(parent, title);
		show(framedialog, new JPnlRetiroJuegoVirtualOnline(framedialog, title), parent, 800, 500);
	}

	public static void OpenVisorOpcionesHerramientaTIView(String title, JFrame parent, int nivel) {
		JDialog framedialog = dialog(parent, title);
		show(framedialog, new JPnlVisorOpcionesHerramientasTI(framedialog, title, nivel), parent, 880, 670);
	}

	public static void OpenVisorPantallaInicializar(String title, JDialog parent) {
		JDialog framedialog = dialog(parent, title);
		show(framedialog, new JpnlPantallaInicializar(framedialog, title), parent, 575, 534);
	}

	/** The sale window FrmLogin opened for this terminal's configuration. */
	public static JFrame getCurrentPOS() {
		if (config.getIndHabilitaLotEspecial()) {
			return FrmPuntoVentaUS.frmPuntoDeVenta;
		}
		switch (config.getIdTipoTerminal()) {
		case 2:
			return FrmPuntoVentaLTK.frmPuntoDeVentaLTK;
		case 3:
			return FrmPuntoVentaTouch17.frmPuntoDeVenta;
		case 4:
			return FrmPuntoVentaV2.frmPuntoDeVenta;
		case 5:
			return FrmPuntoVentaUSV2.frmPuntoDeVenta;
		default:
			return FrmPuntoVenta.frmPuntoDeVenta;
		}
	}

	/** Opens the url in the browser: Chrome full screen on Windows, open on macOS, firefox in kiosk mode on Linux. */
	public static void loadURL(String url) {
		String operatingsystem = System.getProperty("os.name").toLowerCase();
		Runtime runtime = Runtime.getRuntime();
		try {
			if (operatingsystem.indexOf("win") >= 0) {
				runtime.exec("C:\\Program Files (x86)\\Google\\Chrome\\Application\\chrome.exe --start-fullscreen " + url);
			} else if (operatingsystem.indexOf("mac") >= 0) {
				runtime.exec("open " + url);
			} else if (operatingsystem.indexOf("nix") >= 0 || operatingsystem.indexOf("nux") >= 0) {
				runtime.exec(new String[] {"firefox", "--kiosk", url});
			}
		} catch (Exception e) {
			WriteLog("loadURL " + url + ": " + e);
		}
	}

	/** Starts the program again from the login window and ends this one. */
	public static void reiniciarCurrent() {
		try {
			new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
					"--add-exports", "java.xml.crypto/com.sun.org.apache.xml.internal.security.utils=ALL-UNNAMED",
					"-cp", System.getProperty("java.class.path"), FrmLogin.class.getName()).inheritIO().start();
			System.exit(0);
		} catch (Exception e) {
			WriteLog(e.getMessage());
		}
	}
}
