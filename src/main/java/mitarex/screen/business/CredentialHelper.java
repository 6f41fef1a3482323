/*
 * Holds a validation code, a screen validation code, a token and an app id as strings that start
 * empty and are read or replaced through plain getters and setters.
 */
package mitarex.screen.business;

public class CredentialHelper {
	
	public final String getCodigoValidacion() {
		return CodigoValidacion;
	}
	public final void setCodigoValidacion(String codigoValidacion) {
		CodigoValidacion = codigoValidacion;
	}
	public final String getToken() {
		return Token;
	}
	public final void setToken(String token) {
		Token = token;
	}
	public final String getAppId() {
		return AppId;
	}
	public final void setAppId(String appId) {
		AppId = appId;
	}
	private String CodigoValidacion ="";
	private String CodigoValidacionScreen = "";
	public final String getCodigoValidacionScreen() {
		return CodigoValidacionScreen;
	}

	public final void setCodigoValidacionScreen(String codigoValidacionScreen) {
		CodigoValidacionScreen = codigoValidacionScreen;
	}
	private String Token ="";	
	/**
	 * Unlike the other fields this one is public, so callers can also assign it directly without
	 * going through setAppId.
	 */
	public String AppId="";
}
