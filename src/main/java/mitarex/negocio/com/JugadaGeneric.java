/*
 * Holds one entry made of a primary loteria, an optional second loteria with its SuperPale text, a
 * Numero, a Monto, a disponible amount and a product id. A shared static comparator orders entries
 * by Numero. Every field starts at 0, 0.0, an empty string or false, and the setters store values
 * unchanged.
 */
package mitarex.negocio.com;

import java.util.Comparator;

public class JugadaGeneric {

    public String getLoteria() {
        return loteria;
    }

    public void setLoteria(String loteria) {
        this.loteria = loteria;
    }

    public String getNumero() {
        return Numero;
    }

    public void setNumero(String numero) {
        Numero = numero;
    }

    public Double getMonto() {
        return Monto;
    }

    public void setMonto(Double monto) {
        Monto = monto;
    }

    public Integer getIdLoteria() {
        return IdLoteria;
    }

    public void setIdLoteria(Integer idLoteria) {
        IdLoteria = idLoteria;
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

    public void setIdLoteria2(Integer idLoteria2) {
        IdLoteria2 = idLoteria2;
    }

    public String getSuperPale() {
        return SuperPale;
    }

    public void setSuperPale(String superPale) {
        SuperPale = superPale;
    }

    public String getLoteria2() {
        return loteria2;
    }

    public void setLoteria2(String thisloteria2) {
        loteria2 = thisloteria2;
    }

    private Double disponible = 0.0;
    
    public final Double getDisponible() {
		return disponible;
	}

	public final void setDisponible(Double disponible) {
		this.disponible = disponible;
	}

	private Integer IdProducto=0;

	public final Integer getIdProducto() {
		return IdProducto;
	}

	public final void setIdProducto(Integer idProducto) {
		IdProducto = idProducto;
	}

	/**
	 * The second-loteria fields default to 0 and empty strings, so an entry that never had them
	 * set reads back those defaults rather than null.
	 */
	String SuperPale = "";
    Integer IdLoteria2 = 0;
    String loteria2 = "";
    String loteria2Siglas = "";
    String loteria = "";
    String loteriaSiglas = "";
    String Numero = "";
    Double Monto = 0.0;
    Integer IdLoteria = 0;
    Boolean JugadaAuto = false;

    public Boolean getJugadaAuto() {
        return JugadaAuto;
    }

    public void setJugadaAuto(Boolean jugadaAuto) {
        JugadaAuto = jugadaAuto;
    }
    

    /**
     * Sorts by plain String.compareTo on Numero, which is lexicographic. So "9" sorts after "10",
     * because '9' is greater than '1'. Both entries must have a non-null Numero, or compareTo
     * throws.
     */
    public static Comparator<JugadaGeneric> NumeroComparator = new Comparator<JugadaGeneric>(){
        public int compare(JugadaGeneric  object1, JugadaGeneric  object2) {
            String JugadaGeneric1 = object1.getNumero();
            String JugadaGeneric2 = object2.getNumero();
            return JugadaGeneric1.compareTo(JugadaGeneric2);
        }
    };

}
