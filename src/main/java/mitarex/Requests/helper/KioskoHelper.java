/*
 * Pairs the IdKiosko number with a description. IdKiosko is a primitive int, so it can never be
 * null and reads as 0 when unset.
 */
package mitarex.Requests.helper;

public class KioskoHelper {

    public int getIdKiosko() {
        return IdKiosko;
    }

    public void setIdKiosko(int idKiosko) {
        IdKiosko = idKiosko;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public int IdKiosko=0;
    public String Descripcion ="";

}
