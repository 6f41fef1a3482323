/*
 * Holds the service configuration as string fields that default to empty. Tools builds it with
 * Gson from Base64-encoded JSON, taken either from a service response or from the configuration
 * file beside the JAR, and writes it back in the same encoding. Because new Gson() maps JSON
 * members to fields by their exact names, the capitalised field names are the keys in stored
 * files. Renaming a field therefore stops existing files from filling it. Fields absent from the
 * JSON keep their "" default.
 */
package mitarex.screen.business;

public class ServiceConf {
	public final String getCurrent() {
		return Current;
	}

	public final void setCurrent(String current) {
		this.Current = current;
	}

	public final String getClient() {
		return Client;
	}

	public final void setClient(String client) {
		this.Client = client;
	}

	public final String getUrl() {
		return Url;
	}

	public final void setUrl(String url) {
		this.Url = url;
	}

	public final String getUrlAutoSorteo() {
		return UrlAutoSorteo;
	}

	public final void setUrlAutoSorteo(String urlAutoSorteo) {
		this.UrlAutoSorteo = urlAutoSorteo;
	}	

	public final String getUrlSecundaria() {
		return UrlSecundaria;
	}

	public final void setUrlSecundaria(String urlSecundaria) {
		this.UrlSecundaria = urlSecundaria;
	}

	public final String getUrlApi() {
		return UrlApi;
	}

	public final void setUrlApi(String urlApi) {
		this.UrlApi = urlApi;
	}

	public final String getCodigoValidacion() {
		return CodigoValidacion;
	}

	public final void setCodigoValidacion(String codigoValidacion) {
		this.CodigoValidacion = codigoValidacion;
	}

	/**
	 * Inicializar sets this from the code it is passed, overriding the service's value, and
	 * AbrirPantalla refuses to proceed while it is empty.
	 */
	private String CodigoValidacion = "";

	public final String getServiceUser() {
		return ServiceUser;
	}

	public final void setServiceUser(String serviceUser) {
		this.ServiceUser = serviceUser;
	}

	public final String getServiceKey() {
		return ServiceKey;
	}

	public final void setServiceKey(String serviceKey) {
		this.ServiceKey = serviceKey;
	}

	public final String getUrlFiles() {
		return UrlFiles;
	}

	public final void setUrlFiles(String urlFiles) {
		this.UrlFiles = urlFiles;
	}

	public final String getUrlLatest() {
		return UrlLatest;
	}

	public final void setUrlLatest(String urlLatest) {
		this.UrlLatest = urlLatest;
	}

	public final String getNameSpace() {
		return NameSpace;
	}

	public final void setNameSpace(String nameSpace) {
		this.NameSpace = nameSpace;
	}

	public final String getAutoUpdate() {
		return AutoUpdate;
	}

	public final void setAutoUpdate(String autoUpdate) {
		this.AutoUpdate = autoUpdate;
	}
	
	public final String getIndLanguage() {
		return IndLanguage;
	}

	public final void setIndLanguage(String indLanguage) {
		this.IndLanguage = indLanguage;
	}

	private String Current = "";
	/**
	 * ValidateConfigExist treats a non-empty value as proof that the configuration exists and
	 * copies it into Tools.Client. AbrirPantalla requires it to be non-empty.
	 */
	private String Client = "";
	private String Url = "";
	/**
	 * Base URL that AbrirPantalla hands to ServiceHelper for the token request.
	 */
	private String UrlApi = "";
	/**
	 * AbrirPantalla returns this value followed by "?vl=" and the token.
	 */
	private String UrlAutoSorteo = "";
	private String UrlSecundaria = "";
	private String ServiceUser = "";
	private String ServiceKey = "";
	private String UrlFiles = "";
	private String UrlLatest = "";
	private String NameSpace = "";
	private String AutoUpdate = "";
	private String IndLanguage = "";
	
}
