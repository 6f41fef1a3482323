/*
 * Holds a person's identification number, names, phone and email as strings that start empty.
 */
package mitarex.negocio.com;

public class SeguroPersonaHelper {
    /**
     * The accessor name Cedula differs from the field Cedula_RNC, so accessor-based and
     * field-based reflection see different property names.
     */
    public String getCedula() {
        return Cedula_RNC;
    }

    public void setCedula(String cedula) {
        this.Cedula_RNC = cedula;
    }

    public String getNombres() {
        return Nombres;
    }

    public void setNombres(String nombres) {
        this.Nombres = nombres;
    }

    public String getApellidos() {
        return Apellidos;
    }

    public void setApellidos(String apellidos) {
        this.Apellidos = apellidos;
    }

    public String getTelefono1() {
        return Telefono1;
    }

    public void setTelefono1(String telefono) {
        this.Telefono1 = telefono;
    }

    public String getCorreoElectronico() {
        return CorreoElectronico;
    }

    public void setCorreoElectronico(String email) {
        this.CorreoElectronico = email;
    }

    private String Cedula_RNC = "";
    private String Nombres = "";
    private String Apellidos = "";
    private String Telefono1 = "";
    private String CorreoElectronico = "";

}
