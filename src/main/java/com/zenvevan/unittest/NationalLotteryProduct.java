/*
 * Holds one catalog entry: a product id and a lottery id that together key it, plus a short and a
 * long display name. The constructor sets all four values, and setters allow later changes.
 */
package com.zenvevan.unittest;

public class NationalLotteryProduct {

    /**
     * Arguments come in the order product id, lottery id, short name, long name; swapping the
     * first two would file the entry under the wrong lottery.
     */
    public NationalLotteryProduct(Integer _idProducto, Integer _idLoteria, String _nombreCorto, String _nombreLargo) {
        IdProducto = _idProducto;
        IdLoteria = _idLoteria;
        NombreCorto = _nombreCorto;
        NombreLargo = _nombreLargo;
    }

    private Integer IdProducto = 0;

    public final Integer getIdProducto() {
        return IdProducto;
    }

    public final void setIdProducto(Integer value) {
        IdProducto = value;
    }

    private Integer IdLoteria = 0;

    public final Integer getIdLoteria() {
        return IdLoteria;
    }

    public final void setIdLoteria(Integer value) {
        IdLoteria = value;
    }

    private String NombreCorto = "";

    public final String getNombreCorto() {
        return NombreCorto;
    }

    public final void setNombreCorto(String value) {
        NombreCorto = value;
    }

    private String NombreLargo = "";

    public final String getNombreLargo() {
        return NombreLargo;
    }

    public final void setNombreLargo(String value) {
        NombreLargo = value;
    }
}
