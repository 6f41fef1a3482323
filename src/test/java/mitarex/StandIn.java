package mitarex;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.google.gson.JsonObject;

import mitarex.negocio.com.WebServiceHelper;
import mitarex.pantallas.com.FrmPuntoVenta;
import mitarex.pantallas.com.FrmPuntoVentaLTK;
import mitarex.pantallas.com.FrmPuntoVentaTouch17;
import mitarex.pantallas.com.FrmPuntoVentaUS;
import mitarex.pantallas.com.FrmPuntoVentaUSV2;
import mitarex.pantallas.com.FrmPuntoVentaV2;
import standin.BackEnd;
import tools.Tools;

/**
 * Starts the stand-in for the lottery back end in this JVM on a free port and points the program's
 * settings (target/config.xml) at it; stop() puts the settings back.
 */
public final class StandIn {

	private static final Path CONFIG = Paths.get("target/config.xml");
	private static String saved;

	private StandIn() {
	}

	/** Settings as key=value, replacing those of stubs/backend/standin.properties. */
	public static int start(String... settings) throws Exception {
		Properties p = new Properties();
		p.setProperty("port", "0");
		for (String s : settings) {
			p.setProperty(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
		}
		int port = BackEnd.start(p);
		saved = Files.readString(CONFIG);
		Files.writeString(CONFIG, saved.replaceAll("<URL_WEBSERVICE>[^<]*", "<URL_WEBSERVICE>http://localhost:" + port + "/Service.asmx")
				.replaceAll("<URL_SERVICE_DEFAULT>[^<]*", "<URL_SERVICE_DEFAULT>http://localhost:" + port + "/"));
		return port;
	}

	/**
	 * Begins behind the licence check, which the stand-in always refuses: fills the session as
	 * FrmLogin.Login() does after a successful login of the seed's user (the Login fields taken from
	 * the stand-in's data, the configuration and products from its calls), then opens and shows the
	 * sale window that FrmLogin's switch picks. Returns that window's object.
	 */
	public static Object openSaleWindow(String user) throws Exception {
		JsonObject u = BackEnd.find("usuarios", "Usuario", user);
		JsonObject banca = BackEnd.find("bancas", "BancaId", u.get("BancaId").getAsInt());
		WebServiceHelper ws = new WebServiceHelper();
		tools.LangMan.Initialize();
		Tools.Token = "";
		Tools.BancaNombre = banca.get("Banca").getAsString();
		Tools.Usuario = user;
		Tools.UsuarioNombre = u.get("Nombre").getAsString();
		Tools.BancaID = banca.get("BancaId").getAsInt();
		Tools.TerminalId = u.get("TerminalId").getAsInt();
		Tools.BancaIDExterno = banca.get("BancaIdExterno").getAsInt();
		Tools.TerminalIdExterno = u.get("TerminalIdExterno").getAsString();
		Tools.Clave = u.get("Clave").getAsString();
		Tools.config = ws.BuscarConf();
		Tools.config.setLanguage("ES");
		Tools.CodigoConsorcio = "0";
		Tools.IndValidarConsorcio = false;
		String fecha = BackEnd.fecha(BackEnd.ahora());
		Object[] w = new Object[1];
		Exception[] error = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				w[0] = open(ws, fecha);
			} catch (Exception e) {
				error[0] = e;
			}
		});
		if (error[0] != null) {
			throw error[0];
		}
		return w[0];
	}

	private static Object open(WebServiceHelper ws, String fecha) throws Exception {
		JFrame frame;
		Object w;
		if (Tools.config.getIndHabilitaLotEspecial()) {
			Tools.productos = ws.BuscarProductosLoteria();
			w = new FrmPuntoVentaUS(fecha);
			frame = FrmPuntoVentaUS.frmPuntoDeVenta;
		} else {
			if (Tools.config.getIndHabilitaLotNacional()) {
				Tools.productosLTN = ws.BuscarProductosLoteriaLTN();
			}
			switch (Tools.config.getIdTipoTerminal()) {
			case 2:
				w = new FrmPuntoVentaLTK(fecha);
				frame = FrmPuntoVentaLTK.frmPuntoDeVentaLTK;
				break;
			case 3:
				Tools.productos = ws.BuscarProductosLoteria();
				w = new FrmPuntoVentaTouch17(fecha);
				frame = FrmPuntoVentaTouch17.frmPuntoDeVenta;
				break;
			case 4:
				Tools.productos = ws.BuscarProductosLoteria();
				w = new FrmPuntoVentaV2(fecha);
				frame = FrmPuntoVentaV2.frmPuntoDeVenta;
				break;
			case 5:
				Tools.productos = ws.BuscarProductosLoteria();
				w = new FrmPuntoVentaUSV2(fecha);
				frame = FrmPuntoVentaUSV2.frmPuntoDeVenta;
				break;
			default:
				w = new FrmPuntoVenta(fecha);
				frame = FrmPuntoVenta.frmPuntoDeVenta;
			}
		}
		frame.setVisible(true);
		return w;
	}

	public static void stop() throws Exception {
		BackEnd.stop();
		if (saved != null) {
			Files.writeString(CONFIG, saved);
			saved = null;
		}
	}
}
