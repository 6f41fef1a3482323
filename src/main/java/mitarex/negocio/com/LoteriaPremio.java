/*
 * Holds one loteria's name, id and type id together with up to nine numbers, Numero1 through
 * Numero9, each kept as a private String. Every number starts empty, so a slot that was never set
 * reads as an empty string rather than null.
 */
package mitarex.negocio.com;

public class LoteriaPremio {

    public String getLoteria() {
        return Loteria;
    }

    public void setLoteria(String loteria) {
        Loteria = loteria;
    }

    /**
     * The numbers are kept as text, so any leading zeros a caller passes in are preserved. An
     * Integer field would drop them.
     */
    public String getNumero1() {
        return Numero1;
    }

    public void setNumero1(String numero1) {
        Numero1 = numero1;
    }

    public String getNumero2() {
        return Numero2;
    }

    public void setNumero2(String numero2) {
        Numero2 = numero2;
    }

    public String getNumero3() {
        return Numero3;
    }

    public void setNumero3(String numero3) {
        Numero3 = numero3;
    }

    private Integer IdLoteria = 0;
    private Integer IdTipoLoteria = 0;

    public final Integer getIdTipoLoteria() {
		return IdTipoLoteria;
	}

	public final void setIdTipoLoteria(Integer idTipoLoteria) {
		IdTipoLoteria = idTipoLoteria;
	}

	public final Integer getIdLoteria() {
        return IdLoteria;
    }

    public final void setIdLoteria(Integer idLoteria) {
        IdLoteria = idLoteria;
    }

    private String Loteria = "";
    private String Numero1 = "";
    private String Numero2 = "";
    private String Numero3 = "";

    /**
     * Numero4 to Numero9 have final accessors, while Numero1 to Numero3 and the Loteria name do
     * not. Only those first accessors can be overridden in a subclass.
     */
    public final String getNumero4() {
        return Numero4;
    }

    public final void setNumero4(String numero4) {
        Numero4 = numero4;
    }

    public final String getNumero5() {
        return Numero5;
    }

    public final void setNumero5(String numero5) {
        Numero5 = numero5;
    }

    public final String getNumero6() {
        return Numero6;
    }

    public final void setNumero6(String numero6) {
        Numero6 = numero6;
    }

    private String Numero4 = "";
    private String Numero5 = "";
    private String Numero6 = "";
    private String Numero7 = "";

    public final String getNumero7() {
        return Numero7;
    }

    public final void setNumero7(String numero7) {
        Numero7 = numero7;
    }

    public final String getNumero8() {
        return Numero8;
    }

    public final void setNumero8(String numero8) {
        Numero8 = numero8;
    }

    public final String getNumero9() {
        return Numero9;
    }

    public final void setNumero9(String numero9) {
        Numero9 = numero9;
    }

    private String Numero8 = "";
    private String Numero9 = "";
}
