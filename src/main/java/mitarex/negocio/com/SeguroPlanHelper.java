/*
 * Describes one plan: an id, an external product id, a vehicle type, a description, a premium
 * amount and a list of SeguroCondPartHelper conditions. getCondiciones and setCondiciones read and
 * replace the lstCondiciones field under a different property name, and the getter hands out the
 * stored list itself.
 */
package mitarex.negocio.com;

import java.util.ArrayList;

public class SeguroPlanHelper {
    private int IdPlan = 0;

    public int getIdProductoExterno() {
        return IdProductoExterno;
    }

    public void setIdProductoExterno(int idProductoExterno) {
        IdProductoExterno = idProductoExterno;
    }

    public int getTipoVehiculo() {
        return TipoVehiculo;
    }

    public void setTipoVehiculo(int tipoVehiculo) {
        TipoVehiculo = tipoVehiculo;
    }

    private int IdProductoExterno = 0;
    private int TipoVehiculo = 0;

    public int getIdPlan() {
        return IdPlan;
    }

    public void setIdPlan(int idPlan) {
        IdPlan = idPlan;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public Double getMontoPrima() {
        return MontoPrima;
    }

    public void setMontoPrima(Double montoPrima) {
        MontoPrima = montoPrima;
    }

    public ArrayList<SeguroCondPartHelper> getCondiciones() {
        return lstCondiciones;
    }

    /**
     * Replaces the list reference, and a null argument is stored as is.
     */
    public void setCondiciones(ArrayList<SeguroCondPartHelper> Condiciones) {
        this.lstCondiciones = Condiciones;
    }

    private String Descripcion = "";
    /**
     * Boxed Double starting at 0.0; a null stored by setMontoPrima throws on unboxing.
     */
    private Double MontoPrima = 0.0;
    private ArrayList<SeguroCondPartHelper> lstCondiciones = new ArrayList<SeguroCondPartHelper>();

}
