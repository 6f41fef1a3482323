/*
 * Describes one condition field: its id, description and label text, a value held as a string, a
 * data-type id, length bounds, a required flag, and a list of choices with the chosen one. Lista
 * entries and ItemListaSelected are SeguroListaDinamicaHelper instances, but nothing here ties the
 * selection to the list, so it need not be one of its entries. Every field starts non-null, and
 * ItemListaSelected starts as an empty helper rather than null.
 */
package mitarex.negocio.com;

import java.util.ArrayList;

public class SeguroCondPartHelper {
    private int IdCondicion = 0;

    public int getIdCondicion() {
        return IdCondicion;
    }

    public void setIdCondicion(int idCondicion) {
        IdCondicion = idCondicion;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    private String Descripcion = "";

    public String getTexto() {
        return Texto;
    }

    public void setTexto(String texto) {
        Texto = texto;
    }

    private String Texto = "";

    public String getValor() {
        return Valor;
    }

    public void setValor(String valor) {
        Valor = valor;
    }

    /**
     * Stored as text whatever IdTipoDato says; no conversion or validation against the type
     * happens here.
     */
    private String Valor = "";

    public final int getIdTipoDato() {
        return IdTipoDato;
    }

    public final void setIdTipoDato(int idTipoDato) {
        IdTipoDato = idTipoDato;
    }

    public final ArrayList<SeguroListaDinamicaHelper> getLista() {
        return Lista;
    }

    public final void setLista(ArrayList<SeguroListaDinamicaHelper> lista) {
        Lista = lista;
    }
    private int IdTipoDato = 0;
    /**
     * getLista returns this list itself, so entries added through it change this instance.
     */
    private ArrayList<SeguroListaDinamicaHelper> Lista = new ArrayList<SeguroListaDinamicaHelper>();

    public final int getLongitudMinima() {
        return LongitudMinima;
    }

    public final void setLongitudMinima(int longitudMinima) {
        LongitudMinima = longitudMinima;
    }

    public final int getLongitudMaxima() {
        return LongitudMaxima;
    }

    public final void setLongitudMaxima(int longitudMaxima) {
        LongitudMaxima = longitudMaxima;
    }
    /**
     * Both bounds start at 0 and are not checked against each other or against the length of Valor
     * here.
     */
    private int LongitudMinima = 0;
    private int LongitudMaxima = 0;

    public final Boolean getRequerida() {
        return Requerida;
    }

    public final void setRequerida(Boolean requerida) {
        Requerida = requerida;
    }
    /**
     * Boxed Boolean defaulting to false; a null stored via setRequerida throws
     * NullPointerException if a caller unboxes it.
     */
    private Boolean Requerida = false;

    public final SeguroListaDinamicaHelper getItemListaSelected() {
        return ItemListaSelected;
    }

    public final void setItemListaSelected(SeguroListaDinamicaHelper itemListaSelected) {
        ItemListaSelected = itemListaSelected;
    }
    /**
     * Starts as an empty helper, so getItemListaSelected().getItem() works on a new instance
     * without a null check.
     */
    private SeguroListaDinamicaHelper ItemListaSelected = new SeguroListaDinamicaHelper();
}
