/*
 * Adds a token and a request id, defaulting to "" and 0, to the error message and code inherited
 * from BaseHelper.
 */
package mitarex.Requests.helper;

public class CustomerRegistroHelper extends BaseHelper {

    private String Token="";

    public final String getToken() {
        return Token;
    }

    public final void setToken(String token) {
        Token = token;
    }

    public final Integer getIdSolicitud() {
        return IdSolicitud;
    }

    public final void setIdSolicitud(Integer idSolicitud) {
        IdSolicitud = idSolicitud;
    }

    private Integer IdSolicitud = 0;

}
