/*
 * Holds the same kind of ticket data as TicketResultHelper, but with primitive numbers (int ids,
 * float amounts), plus a success flag, a user name and an error code and message. Object fields
 * start as null, the play list included, so readers must check for null instead of relying on
 * empty defaults. Numeric fields start at 0 and can never be null. Getters and setters only copy
 * values, with no checks.
 */
package mitarex.negocio.com;

public class TicketResultHelperV2 {
	public final java.util.ArrayList<JugadaGeneric> getDetalleJugada() {
		return DetalleJugada;
	}

	public final void setDetalleJugada(java.util.ArrayList<JugadaGeneric> detalleJugada) {
		DetalleJugada = detalleJugada;
	}

	/**
	 * Null until setDetalleJugada is called, so getDetalleJugada on a new instance returns null,
	 * not an empty list.
	 */
	private java.util.ArrayList<mitarex.negocio.com.JugadaGeneric> DetalleJugada= null;
	private int BancaId = 0;
	private int CntJugadasValidas = 0;
	private String Codigo = null;
	private String Detalle = null;
	private String Fecha =  null;
	private String FechaStr =  null;
	private int Id = 0;
	/**
	 * A float keeps about seven significant digits: setting 123456.78 stores the nearest float,
	 * 123456.78125, and getMontoTotal returns that value.
	 */
	private float MontoTotal = 0;	
	private float MontoGanado = 0;	
	private int TerminalId = 0;
	private String SorteoNumero =  null;
	private String FechaSorteo = null;
	private int IdSorteo = 0;
	private String HacAutorizacion = null;
	private String LDomAutorizacion = null;
	private float MontoAcumulado = 0;
	private float MontoDescuento = 0;
	private String CodigoAuth = null;
	/**
	 * Starts false, so a result whose setSuccess(true) was never called reads as unsuccessful.
	 */
	private boolean Success = false;
	private String User = null;
	/**
	 * Kept as a float, so an error code set to 3 reads back as 3.0f.
	 */
	private float ErrorCode = 0;
	private String ErrorMessage = null;
	
	/**
	 * BancaId and CntJugadasValidas are int fields, but these two getters return float and widen
	 * the value, so a stored 42 comes back as 42.0f while the setters still take int.
	 */
	public float getBancaId(){return BancaId;}
	public float getCntJugadasValidas(){return CntJugadasValidas;}
	public String getCodigo(){return Codigo;}
	public String getDetalle(){return Detalle;}
	public String getFecha(){return Fecha;}
	public String getFechaStr(){return FechaStr;}
	public int getId(){return Id;}
	public float getMontoTotal(){return MontoTotal;}
	public float getMontoGanado(){return MontoGanado;}
	public int getTerminalId(){return TerminalId;}
	public String getSorteoNumero(){return SorteoNumero;}
	public String getFechaSorteo(){return FechaSorteo;}
	public int getIdSorteo(){return IdSorteo;}
	public String getHacAutorizacion(){return HacAutorizacion;}
	public String getLDomAutorizacion(){return LDomAutorizacion;}
	public float  getMontoAcumulado(){return MontoAcumulado;}
	public float  getMontoDescuento(){return MontoDescuento;}
	public String getCodigoAuth(){return CodigoAuth;}
	public boolean getSuccess(){return Success;}
	public String getUser(){return User;}
	public float  getErrorCode(){return ErrorCode;}
	public String getErrorMessage(){return ErrorMessage;}
	
	
	public void setBancaId(int BancaId){ this.BancaId = BancaId;}
	public void setCntJugadasValidas(int CntJugadasValidas){ this.CntJugadasValidas = CntJugadasValidas;}
	public void setCodigo(String Codigo){this.Codigo = Codigo;}
	public void setDetalle(String Detalle){ this.Detalle = Detalle;}
	public void setFecha(String Fecha){ this.Fecha = Fecha;}
	public void setFechaStr(String FechaStr){ this.FechaStr = FechaStr;}
	public void setId(int Id){this.Id = Id;}
	public void setMontoTotal(float MontoTotal){ this.MontoTotal = MontoTotal;}
	public void setMontoGanado(float MontoGanado){ this.MontoGanado = MontoGanado;}	
	public void setTerminalId(int TerminalId){ this.TerminalId = TerminalId;}
	public void setSorteoNumero(String SorteoNumero){ this.SorteoNumero = SorteoNumero;}
	public void setFechaSorteo(String FechaSorteo){ this.FechaSorteo = FechaSorteo;}
	public void setIdSorteo(int IdSorteo){ this.IdSorteo = IdSorteo;}
	public void setHacAutorizacion(String HacAutorizacion){ this.HacAutorizacion = HacAutorizacion;}
	public void setLDomAutorizacion(String LDomAutorizacion){ this.LDomAutorizacion = LDomAutorizacion;}
	public void setMontoAcumulado(float  MontoAcumulado){this.MontoAcumulado = MontoAcumulado;}
	public void setMontoDescuento(float  MontoDescuento){this.MontoDescuento = MontoDescuento;}
	public void setCodigoAuth(String CodigoAuth){ this.CodigoAuth = CodigoAuth;}
	public void setSuccess(boolean Success){this.Success = Success;}
	public void setUser(String User){this.User = User;}
	public void setErrorCode(float ErrorCode){this.ErrorCode = ErrorCode;}
	public void setErrorMessage(String ErrorMessage){this.ErrorMessage = ErrorMessage;}
	
}
