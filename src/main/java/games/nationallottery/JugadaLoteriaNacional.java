/*
 * Holds one national-lottery play as a mutable bean with these fields: lottery id, name and short
 * code, the played number, amount, count, symbol value, product id and available balance, plus a
 * second lottery slot and a SuperPale string. Every field starts at an empty string or zero
 * instead of null. Code that compares or adds them on a fresh object, as the table model's merge
 * does, therefore gets real values to work with.
 */
package games.nationallottery;

public class JugadaLoteriaNacional {
    public String getLoteria() {
        return loteria;
    }

    public void setLoteria(String loteria) {
        this.loteria = loteria;
    }

    public String getNumero() {
        return Numero;
    }

    public void setNumero(String Numero) {
        this.Numero = Numero;
    }

    public Double getMonto() {
        return Monto;
    }

    public void setMonto(Double Monto) {
        this.Monto = Monto;
    }
    String loteria = "";
    String loteriaSiglas = "";
    String Numero = "";
    Double Monto = 0.00;
    Integer Cantidad=0;

    public Integer getCantidad() {
        return Cantidad;
    }

    public void setCantidad(Integer Cantidad) {
        this.Cantidad = Cantidad;
    }
    /**
     * Part of the table model's merge key, together with the number, the symbol value and the
     * product id.
     */
    Integer IdLoteria = 0;

    public Integer getIdLoteria() {
        return IdLoteria;
    }

    public void setIdLoteria(Integer IdLoteria) {
        this.IdLoteria = IdLoteria;
    }
    String SuperPale = "";
    Integer IdLoteria2 = 0;
    String loteria2 = "";
    String loteria2Siglas = "";
    /**
     * The table model reads this as a month number when the product id is 10, and otherwise as a
     * symbol id that it looks up by name.
     */
    Integer mascotaSimbolo = 0;

    public final Integer getMascotaSimbolo() {
        return this.mascotaSimbolo;
    }

    public final void setMascotaSimbolo(Integer mascotaSimbolo) {
        this.mascotaSimbolo = mascotaSimbolo;
    }

    public final String getLoteriaSiglas() {
        return loteriaSiglas;
    }

    public final void setLoteriaSiglas(String loteriaSiglas) {
        this.loteriaSiglas = loteriaSiglas;
    }
    public final String getLoteria2Siglas() {
        return loteria2Siglas;
    }

    public final void setLoteria2Siglas(String loteria2Siglas) {
        this.loteria2Siglas = loteria2Siglas;
    }

    public Integer getIdLoteria2() {
        return IdLoteria2;
    }

    public void setIdLoteria2(Integer IdLoteria2) {
        this.IdLoteria2 = IdLoteria2;
    }

    public String getSuperPale() {
        return SuperPale;
    }

    public void setSuperPale(String SuperPale) {
        this.SuperPale = SuperPale;
    }

    public String getLoteria2() {
        return loteria2;
    }

    public void setLoteria2(String loteria2) {
        this.loteria2 = loteria2;
    }
    /**
     * When a duplicate play is merged, this value is replaced with the newest one, while amount
     * and count are summed.
     */
    private Double disponible = 0.00;

    public final Double getDisponible() {
        return disponible;
    }

    public final void setDisponible(Double disponible) {
        this.disponible = disponible;
    }

    private Integer IdProducto = 0;

    public final Integer getIdProducto() {
        return IdProducto;
    }

    public final void setIdProducto(Integer idProducto) {
        this.IdProducto = idProducto;
    }
}
