/*
 * Holds three ball strings, a Cantidad and a monto, and builds a display string from the balls
 * when no Jugada text has been set.
 */
package mitarex.negocio.com;

public class JugadaBilleteGanamas {

    public Double getMonto() {
        return monto;
    }

    public void setMonto(Double thismonto) {
        monto = thismonto;
    }

    /**
     * With Jugada empty, a non-empty BolaBlanca gives the three-part form and an empty one gives
     * the two-part form. For example, BolaAzul "5", BolaRoja "12" and BolaBlanca "3" give
     * "5-12-3", while BolaBlanca "" gives "5x12".
     */
    public String getJugada() {
    	if(Jugada.isEmpty()) {
    		if(!BolaBlanca.isEmpty())
    			return BolaAzul.toString() + "-" + BolaRoja.toString() + "-" + BolaBlanca.toString(); 
    		else
    			return BolaAzul.toString() + "x" + BolaRoja.toString(); 
    	} else
    		return Jugada; 
    }

    public void setJugada(String jugada) {
    	Jugada = jugada; 
    }
    
    public final String getBolaAzul() {
		return BolaAzul;
	}

	public final void setBolaAzul(String bolaAzul) {
		BolaAzul = bolaAzul;
	}

	public final String getBolaRoja() {
		return BolaRoja;
	}

	public final void setBolaRoja(String bolaRoja) {
		BolaRoja = bolaRoja;
	}

	public final String getBolaBlanca() {
		return BolaBlanca;
	}

	public final void setBolaBlanca(String bolaBlanca) {
		BolaBlanca = bolaBlanca;
	}

	public final Double getCantidad() {
		return Cantidad;
	}

	public final void setCantidad(Double cantidad) {
		Cantidad = cantidad;
	}

	String BolaAzul = "";
	String BolaRoja = ""; 
	String BolaBlanca = ""; 
	Double Cantidad = 0.0;
    Double monto = 0.0;
    String Jugada = "";
}
