/*
 * Holds two login date strings, a last-transaction date string and a login user, each private with
 * final accessors and an empty-string default. The dates are stored as text, so nothing here
 * parses them or enforces any order between FechaLogin, FechaLogin2 and FechaUltTrans.
 */
package mitarex.negocio.com;

public class MonitoreoTerminal {

    public final String getFechaLogin() {
        return FechaLogin;
    }

    public final void setFechaLogin(String fechaLogin) {
        FechaLogin = fechaLogin;
    }

    public final String getFechaLogin2() {
        return FechaLogin2;
    }

    public final void setFechaLogin2(String fechaLogin2) {
        FechaLogin2 = fechaLogin2;
    }

    public final String getFechaUltTrans() {
        return FechaUltTrans;
    }

    public final void setFechaUltTrans(String fechaUltTrans) {
        FechaUltTrans = fechaUltTrans;
    }

    public final String getUsuarioLogin() {
        return UsuarioLogin;
    }

    public final void setUsuarioLogin(String usuarioLogin) {
        UsuarioLogin = usuarioLogin;
    }

    private String FechaLogin ="";
	private String FechaLogin2 ="";
	private String FechaUltTrans ="";
	private String UsuarioLogin ="";
}
