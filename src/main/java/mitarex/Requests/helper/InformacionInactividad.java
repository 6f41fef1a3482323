/*
 * Holds the single text field returned as content by TerminalRequest.BuscarInformacionInactividad.
 */
package mitarex.Requests.helper;

public class InformacionInactividad {
    private String Informacion="";
    public String getInformacion() {
        return Informacion;
    }
    public void setInformacion(String informacion) {
        Informacion = informacion;
    }
}
