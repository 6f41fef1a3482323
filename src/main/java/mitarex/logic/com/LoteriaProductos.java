/*
 * Plain mutable holder describing a lottery product. It carries numeric settings, symbols, a play
 * amount, two flags, lists of enabled lottery ids and a list of products of the same type, so
 * instances can nest. Each property is a private field with a final getter and setter, with no
 * validation and no derived state.
 */
package mitarex.logic.com;

import java.util.ArrayList;

public class LoteriaProductos {
    public LoteriaProductos(){
    }
    /**
     * Starts empty rather than null. getProductos hands back this same list, so a caller adding to
     * it changes this object.
     */
    private ArrayList<LoteriaProductos> Productos=new ArrayList<LoteriaProductos>();

    public final ArrayList<LoteriaProductos> getProductos() {
        return Productos;
    }

    /**
     * Replaces the reference, so later changes to the passed list show through here. A null
     * argument is stored as given.
     */
    public final void setProductos( ArrayList<LoteriaProductos> value) {
        Productos = value;
    }

    /**
     * Every int setting defaults to 0 and every String to an empty string until a setter runs.
     */
    private int IdProducto=0;


    public final int getIdProducto() {
        return IdProducto;
    }

    public final void setIdProducto(int value) {
        IdProducto = value;
    }

    private int CntDigitos=0;


    public final int getCntDigitos() {
        return CntDigitos;
    }

    public final void setCntDigitos(int value) {
        CntDigitos = value;
    }

    private int CntDigitosPorJugada=0;


    public final int getCntDigitosPorJugada() {
        return CntDigitosPorJugada;
    }

    public final void setCntDigitosPorJugada(int value) {
        CntDigitosPorJugada = value;
    }
    
    private int CntDigitosMaxPorJugada=0;


    public final int getCntDigitosMaxPorJugada() {
        return CntDigitosMaxPorJugada;
    }

    public final void setCntDigitosMaxPorJugada(int value) {
        CntDigitosMaxPorJugada = value;
    }

    private String SimboloEspecial="";


    public final String getSimboloEspecial() {
        return SimboloEspecial;
    }

    public final void setSimboloEspecial(String value) {
        SimboloEspecial = value;
    }
    
    private int IdProductoCombinar=0;


    public final int getIdProductoCombinar() {
        return IdProductoCombinar;
    }

    public final void setIdProductoCombinar(int value) {
        IdProductoCombinar = value;
    }
    
    /**
     * A boxed Double starting at 0.0. setMontoJugada accepts null, which getMontoJugada then
     * returns.
     */
    private Double MontoJugada=0.0;
    public final Double getMontoJugada() {
        return MontoJugada;
    }

    public final void setMontoJugada(Double value) {
        MontoJugada = value;
    }
    
    /**
     * The boxed Boolean flags start false. A null passed to a setter is kept, so unboxing the
     * getter result would then throw NullPointerException.
     */
    private Boolean EsDobletazo = false;


    public final Boolean getEsDobletazo() {
        return EsDobletazo;
    }

    public final void setEsDobletazo(Boolean value) {
        EsDobletazo = value;
    }

   
    private String Descripcion="";

    public final String getDescripcion() {
        return Descripcion;
    }

    public final void setDescripcion(String value) {
        Descripcion = value;
    }
    
    private String SimboloMostrar="";
    private String SimboloCombinar="";
    
    /**
     * Both id lists start empty. Like the product list, they are returned and replaced by
     * reference rather than copied.
     */
    private ArrayList<Integer> LoteriasHabilitadas=new ArrayList<Integer>();
    private ArrayList<Integer> LoteriasHabilitadasAdic=new ArrayList<Integer>();
    public final ArrayList<Integer> getLoteriasHabilitadas() {
        return LoteriasHabilitadas;
    }

    public final void setLoteriasHabilitadas(ArrayList<Integer> value) {
        LoteriasHabilitadas = value;
    }
    
    public final ArrayList<Integer> getLoteriasHabilitadasAdic() {
        return LoteriasHabilitadasAdic;
    }

    public final void setLoteriasHabilitadasAdic(ArrayList<Integer> value) {
        LoteriasHabilitadasAdic = value;
    }
    
    public final String getSimboloCombinar() {
        return SimboloCombinar;
    }

    public final void setSimboloCombinar(String value) {
        SimboloCombinar = value;
    }
    
    public final String getSimboloMostrar() {
        return SimboloMostrar;
    }

    public final void setSimboloMostrar(String value) {
        SimboloMostrar = value;
    }
    
    private Boolean EsCombinado = false;


    public final Boolean getEsCombinado() {
        return EsCombinado;
    }

    public final void setEsCombinado(Boolean value) {
        EsCombinado = value;
    }
   
}
