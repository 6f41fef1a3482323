/*
 * Holds one loteria's id, description, opening and closing time strings, siglas, single product
 * id, type id, and an optional draw number and date. Three constructors fill different subsets of
 * these fields. Any field a constructor does not set keeps its declared default.
 */
package mitarex.negocio.com;

public class LoteriaHelper {

    Integer IdLoteria = 0;
    String Descripcion = "";
    /**
     * HoraApertura and HoraCierre are plain strings. Nothing here parses or compares them, so
     * their format is set by whoever fills them.
     */
    String HoraApertura = "";
    String HoraCierre = "";
    String Siglas = "";
    Integer IdProductoUnico = 0;
    Integer IdTipoLoteria = 0;

    public Integer getSorteoNumero() {
        return SorteoNumero;
    }

    public void setSorteoNumero(Integer sorteoNumero) {
        SorteoNumero = sorteoNumero;
    }

    public String getFechaSorteo() {
        return FechaSorteo;
    }

    public void setFechaSorteo(String fechaSorteo) {
        FechaSorteo = fechaSorteo;
    }

    Integer SorteoNumero = 0;

    String FechaSorteo = "";

    public final Integer getIdTipoLoteria() {
		return IdTipoLoteria;
	}

	public final void setIdTipoLoteria(Integer idTipoLoteria) {
		IdTipoLoteria = idTipoLoteria;
	}

	public final Integer getIdProductoUnico() {
        return IdProductoUnico;
    }

    public final void setIdProductoUnico(Integer idProductoUnico) {
        IdProductoUnico = idProductoUnico;
    }

    /**
     * Leaves every field at its default: 0 for the Integer ids and SorteoNumero, and an empty
     * string for the text fields.
     */
    public LoteriaHelper() {

    }
    
    /**
     * Sets only the first six fields, so SorteoNumero stays 0, FechaSorteo stays empty and
     * IdTipoLoteria stays 0. Callers that need those must use the setters afterwards.
     */
    public  LoteriaHelper(Integer LoteriaID, String thisDescripcion, String thisHoraApertura, String thisHoraCierre, String thisSiglas, Integer thisIdProductoUnico){
    	IdLoteria = LoteriaID;
    	Descripcion = thisDescripcion;
    	HoraApertura = thisHoraApertura;
    	HoraCierre = thisHoraCierre;
    	Siglas = thisSiglas;
    	IdProductoUnico = thisIdProductoUnico;
    }

    /**
     * Adds SorteoNumero and FechaSorteo to the six-argument form. IdTipoLoteria is still left at 0
     * and can only be set through setIdTipoLoteria.
     */
    public  LoteriaHelper(Integer LoteriaID, String thisDescripcion, String thisHoraApertura, String thisHoraCierre, String thisSiglas, Integer thisIdProductoUnico, Integer thisSorteoNumero, String thisFechaSoteo){
    	IdLoteria = LoteriaID;
    	Descripcion = thisDescripcion;
    	HoraApertura = thisHoraApertura;
    	HoraCierre = thisHoraCierre;
    	Siglas = thisSiglas;
    	IdProductoUnico = thisIdProductoUnico;
    	SorteoNumero = thisSorteoNumero;
    	FechaSorteo = thisFechaSoteo;
    }

    public Integer getIdLoteria() {
        return IdLoteria;
    }

    public void setIdLoteria(Integer idLoteria) {
        IdLoteria = idLoteria;
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public String getHoraApertura() {
        return HoraApertura;
    }

    public void setHoraApertura(String horaApertura) {
        HoraApertura = horaApertura;
    }

    public String getHoraCierre() {
        return HoraCierre;
    }

    public void setHoraCierre(String horaCierre) {
        HoraCierre = horaCierre;
    }

    public String getSiglas() {
        return Siglas;
    }

    public void setSiglas(String siglas) {
        Siglas = siglas;
    }

}
