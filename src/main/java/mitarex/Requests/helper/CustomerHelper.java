/*
 * Carries one customer's id, description, user id, token, password text, phone and personal
 * identifier. Each field is public and also has a final accessor pair, and the defaults are 0 and
 * "". Unlike the reply classes it has no error message or code, so nothing in it reports failure.
 */
package mitarex.Requests.helper;

public class CustomerHelper {

    public final Integer getIdCliente() {
        return IdCliente;
    }

    public final void setIdCliente(Integer idCliente) {
        IdCliente = idCliente;
    }

    public final String getDescripcion() {
        return Descripcion;
    }

    public final void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public final String getIdUsuario(){
        return IdUsuario;
    }

    public final void setIdUsuario(String usuario){
        IdUsuario = usuario;
    }

    public final String getToken() {
        return Token;
    }

    public final void setToken(String token) {
        Token = token;
    }

    /**
     * Returns the password exactly as stored, as plain text.
     */
    public final String getContrasena(){
        return Contrasena;
    }

    public final void setContrasena(String password){
        Contrasena = password;
    }

    public final String getTelefono(){
        return Telefono;
    }

    public final void setTelefono(String telefono){
        Telefono = telefono;
    }

    public final String getIdentificadorPersona(){
        return IdentificadorPersona;
    }

    public final void setIdentificadorPersona(String identificadorPersona){
        IdentificadorPersona = identificadorPersona;
    }

    /**
     * Because these fields are public and non-final, code can read or overwrite them directly
     * without using the accessors. The defaults apply only until something assigns a value.
     */
    public Integer IdCliente = 0;
    public String Descripcion = "";
    public String IdUsuario = "";
    public String Token = "";
    public String Contrasena = "";
    public String Telefono = "";
    public String IdentificadorPersona= "";
}
