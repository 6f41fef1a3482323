/*
 * Gathers one result: a Success flag, an error code and message, user, banca and terminal ids and
 * names, their external ids, a token, a consorcio code with its validation flag, a date string and
 * a Configuracion reference. All fields are package-private and start at 0, false or an empty
 * string, except ObjConfig, which starts at null.
 */
package mitarex.negocio.com;

public class LoginHelperResult {

    public final String getFechaStr() {
        return FechaStr;
    }

    public final void setFechaStr(String fecha) {
        FechaStr = fecha;
    }
    
    String FechaStr = "";

    /**
     * ObjConfig is the only field that starts as null, so reading it from an instance whose setter
     * was never called yields null.
     */
    Configuracion ObjConfig = null;

    public Configuracion getObjConfig() {
        return ObjConfig;
    }

    public void setObjConfig(Configuracion objConfig) {
        ObjConfig = objConfig;
    }

    public Integer getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Success is a primitive boolean, unlike the boxed IndValidarConsorcio, so it can never be
     * null and reads false until set. Its getter uses the is prefix that primitive booleans take.
     */
    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getUser() {
        return User;
    }

    public void setUser(String user) {
        User = user;
    }

    public Integer getBancaId() {
        return BancaId;
    }

    public void setBancaId(Integer bancaId) {
        BancaId = bancaId;
    }

    public String getBanca() {
        return Banca;
    }

    public void setBanca(String banca) {
        Banca = banca;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public Integer getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(Integer terminalId) {
        TerminalId = terminalId;
    }

    
    
    /**
     * BancaIdExterno is an Integer while TerminalIdExterno is a String, so the two external ids
     * are stored as different types from each other. TerminalIdExterno also differs in type from
     * the internal TerminalId.
     */
    Integer BancaIdExterno = 0;

	public final Integer getBancaIdExterno() {
        return BancaIdExterno;
    }

	public final void setBancaIdExterno(Integer bancaIdExterno) {
    	BancaIdExterno = bancaIdExterno;
    }

	Integer ErrorCode = 0;
    String ErrorMessage = "";
    boolean Success = false;
    String User = "";
    Integer BancaId = 0;
    String Banca = "";
    String Nombre = "";
    Integer TerminalId = 0;
    String TerminalIdExterno = "";
    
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

    public final String getToken() {
		return Token;
	}

	public final void setToken(String token) {
		Token = token;
	}

	String Token ="";

	public final String getTerminalIdExterno() {
		return TerminalIdExterno;
	}

	public final void setTerminalIdExterno(String terminalIdExterno) {
		TerminalIdExterno = terminalIdExterno;
	}
}
