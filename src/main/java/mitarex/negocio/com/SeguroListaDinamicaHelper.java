/*
 * An entry in a list of choices with item text, master item text, a description and two int ids.
 * The fields are public as well as wrapped by final getters and setters, so code may read or write
 * them directly; the accessors add no logic.
 */
package mitarex.negocio.com;

public class SeguroListaDinamicaHelper {
    public final String getItem() {
        return Item;
    }

    public final void setItem(String item) {
        Item = item;
    }

    public final String getItemMaestro() {
        return ItemMaestro;
    }

    public final void setItemMaestro(String itemMaestro) {
        ItemMaestro = itemMaestro;
    }

    public final String getDescripcion() {
        return Descripcion;
    }

    public final void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public final int getIdLista() {
        return IdLista;
    }

    public final void setIdLista(int idLista) {
        IdLista = idLista;
    }

    public final int getIdListaMaestro() {
        return IdListaMaestro;
    }

    public final void setIdListaMaestro(int idListaMaestro) {
        IdListaMaestro = idListaMaestro;
    }

    /**
     * Public and assignable, so a direct write bypasses the setter.
     */
    public String Item = "";
    public String ItemMaestro = "";
    public String Descripcion = "";
    public int IdLista = 0;
    public int IdListaMaestro = 0;
}
