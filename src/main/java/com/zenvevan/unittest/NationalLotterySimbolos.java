/*
 * Holds one symbol entry: a symbol number within a lottery and its display name. The symbol and
 * lottery id together identify it, since each lottery reuses numbers 1–12.
 */
package com.zenvevan.unittest;

public class NationalLotterySimbolos {

    /**
     * The symbol number comes before the lottery id.
     */
    public NationalLotterySimbolos(Integer _simbolo, Integer _idLoteria, String _descripcion) {
        Simbolo = _simbolo;
        IdLoteria = _idLoteria;
        Descripcion = _descripcion;
    }

    private Integer Simbolo = 0;

    public final Integer getSimbolo() {
        return Simbolo;
    }

    public final void setSimbolo(Integer value) {
        Simbolo = value;
    }

    private Integer IdLoteria = 0;

    public final Integer getIdLoteria() {
        return IdLoteria;
    }

    public final void setIdLoteria(Integer value) {
        IdLoteria = value;
    }

    private String Descripcion = "";

    public final String getDescripcion() {
        return Descripcion;
    }

    public final void setDescripcion(String value) {
        Descripcion = value;
    }
}
