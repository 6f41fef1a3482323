/*
 * Holds one set of values as a plain mutable bean: Integer ids, text fields, a Double and a
 * Boolean. Each value is reached through a getter and setter pair that reads or replaces the field
 * with no checks or conversion. Every field starts at 0, 0.0, an empty string or false, so a new
 * instance holds no null until a setter is passed one.
 */
package mitarex.negocio.com;

public class CredentialHelper {
    /**
     * This accessor is not final, and neither are the ones for Clave, CodigoValidacion, TerminalId
     * and Usuario, so a subclass may override these five pairs. The remaining pairs are final and
     * cannot be overridden.
     */
    public Integer getBancaId() {
        return BancaId;
    }

    public void setBancaId(Integer bancaId) {
        BancaId = bancaId;
    }

    public String getClave() {
        return Clave;
    }

    public void setClave(String clave) {
        Clave = clave;
    }

    public String getCodigoValidacion() {
        return CodigoValidacion;
    }

    public void setCodigoValidacion(String codigoValidacion) {
        CodigoValidacion = codigoValidacion;
    }

    public Integer getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(Integer terminalId) {
        TerminalId = terminalId;
    }

    public String getUsuario() {
        return Usuario;
    }

    public void setUsuario(String usuario) {
        Usuario = usuario;
    }

    /**
     * Fields are package-private, so classes in mitarex.negocio.com can read and write them
     * directly without going through the accessors.
     */
    Integer BancaId =0;
    String Clave ="";
    String CodigoValidacion ="";
    Integer TerminalId=0;
    /**
     * EmpleadoId is declared here with the other package-private fields, but its final accessors
     * sit further down the class.
     */
    Integer EmpleadoId = 0;

    public final String getToken() {
        return Token;
    }

    public final void setToken(String token) {
        Token = token;
    }

    String Token ="";
    
    public final Double getVersion() {
		return Version;
	}

	public final void setVersion(Double version) {
		Version = version;
	}

	Double Version =0.0;

    public final Integer getEmpleadoId() {
        return EmpleadoId;
    }

    public final void setEmpleadoId(Integer empleadoId) {
    	EmpleadoId = empleadoId;
    }

	String Usuario ="";
    String Lang ="";

	public final String getLang() {
		return Lang;
	}

	public final void setLang(String lang) {
		Lang = lang;
	}

    public final String getCodigoConsorcio() {
        return CodigoConsorcio;
    }

    public final void setCodigoConsorcio(String codigoConsorcio) {
        CodigoConsorcio = codigoConsorcio;
    }

    public final Boolean getIndValidarConsorcio(){
        return IndValidarConsorcio;
    }

    public final void setIndValidarConsorcio(Boolean indValidarConsorcio){
        IndValidarConsorcio = indValidarConsorcio;
    }

    String CodigoConsorcio ="";
    Boolean IndValidarConsorcio = false;
    
    public final String getAppId(){
        return AppId;
    }

    public final void setAppId(String appId){
        AppId = appId;
    }

    String AppId="";
}
