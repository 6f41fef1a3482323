package mitarex.screen.business;

/**
 * Message kinds of the draw-screen windows and the names of the files they keep next to the jar.
 */
public class Constants {

	public static final Integer MENSAJE_ERROR = 1;
	public static final Integer MENSAJE_INFO = 2;

	/** Service settings (Base64 of the ServiceConf JSON) written by Inicializar and Descargar. */
	public static final String InternalConf = "serviceconf.dat";
	/** Service settings of the new domain, same format; read before every SOAP call. */
	public static final String InternalConfNewDomain = "serviceconfnd.dat";
	/** Screen types, one a line. */
	public static final String ScreenListConf = "screenlist.dat";

	/** Base URL of the set-up service of the draw screen, from the program's settings. */
	public static String getUrlDefaultService() {
		return tools.Tools.LeerXml("URL_SERVICE_DEFAULT");
	}
}
