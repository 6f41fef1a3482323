/*
 * Holds a Billete number, a FraccionDesde to FraccionHasta range and a monto, and builds a display
 * string from them unless a Jugada text has been set.
 */
package mitarex.negocio.com;

public class JugadaBillete {

    public Integer getFraccionDesde() {
        return FraccionDesde;
    }

    public void setFraccionDesde(Integer fraccionDesde) {
        FraccionDesde = fraccionDesde;
    }

    public Integer getFraccionHasta() {
        return FraccionHasta;
    }

    public void setFraccionHasta(Integer fraccionHasta) {
        FraccionHasta = fraccionHasta;
    }

    public Integer getBillete() {
        return Billete;
    }

    public void setBillete(Integer billete) {
        Billete = billete;
    }

    public Double getMonto() {
        return monto;
    }

    public void setMonto(Double thismonto) {
        monto = thismonto;
    }

    /**
     * An empty Jugada means none was set, so the text is built from Billete and the range. For
     * example, Billete 1234 with FraccionDesde 1 and FraccionHasta 10 gives "1234-1-10". All three
     * must be non-null here, or toString throws.
     */
    public String getJugada() {
    	if(Jugada.isEmpty()) 
    		return Billete.toString() + "-" + FraccionDesde.toString() + "-" + FraccionHasta.toString(); 
    	else
    		return Jugada; 
    }

    public void setJugada(String jugada) {
    	Jugada = jugada; 
    }
    
    Integer FraccionDesde = 0;
    Integer FraccionHasta = 0;
    Integer Billete = 0;
    Double monto = 0.0;
    String Jugada = "";
}
