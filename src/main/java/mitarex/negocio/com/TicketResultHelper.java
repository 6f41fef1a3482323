/*
 * Describes a ticket as a mutable bean: ids for the ticket, banca, terminal and draw, a code,
 * detail text, a list of JugadaGeneric plays, date strings, total, discount and accumulated
 * amounts, and several authorization codes. Every field starts non-null (0, 0.0, an empty string
 * or an empty list), so a new instance can be read without null checks. Nothing here ties
 * CntJugadasValidas to the list size or MontoTotal to the plays, so the code that fills the object
 * must keep them consistent.
 */
package mitarex.negocio.com;

public class TicketResultHelper  {

	public final Integer getBancaId() {
		return BancaId;
	}

	public final void setBancaId(Integer bancaId) {
		BancaId = bancaId;
	}

	public final Integer getCntJugadasValidas() {
		return CntJugadasValidas;
	}

	public final void setCntJugadasValidas(Integer cntJugadasValidas) {
		CntJugadasValidas = cntJugadasValidas;
	}

	public final String getCodigo() {
		return Codigo;
	}

	public final void setCodigo(String codigo) {
		Codigo = codigo;
	}

	public final String getDetalle() {
		return Detalle;
	}

	public final void setDetalle(String detalle) {
		Detalle = detalle;
	}

	/**
	 * Returns the live list, so a caller that adds plays changes this ticket's detail directly.
	 */
	public final java.util.ArrayList<JugadaGeneric> getDetalleJugada() {
		return DetalleJugada;
	}

	/**
	 * Stores the given reference; a null argument makes later getDetalleJugada calls return null
	 * instead of the empty default list.
	 */
	public final void setDetalleJugada(java.util.ArrayList<JugadaGeneric> detalleJugada) {
		DetalleJugada = detalleJugada;
	}

	public final String getFechaStr() {
		return FechaStr;
	}

	public final void setFechaStr(String fechaStr) {
		FechaStr = fechaStr;
	}

	public final Integer getId() {
		return Id;
	}

	public final void setId(Integer id) {
		Id = id;
	}

	public final Double getMontoTotal() {
		return MontoTotal;
	}

	public final void setMontoTotal(Double montoTotal) {
		MontoTotal = montoTotal;
	}

	public final Integer getTerminalId() {
		return TerminalId;
	}

	public final void setTerminalId(Integer terminalId) {
		TerminalId = terminalId;
	}

	public final String getSorteoNumero() {
		return SorteoNumero;
	}

	public final void setSorteoNumero(String sorteoNumero) {
		SorteoNumero = sorteoNumero;
	}

	public final String getFechaSorteo() {
		return FechaSorteo;
	}

	public final void setFechaSorteo(String fechaSorteo) {
		FechaSorteo = fechaSorteo;
	}

	public final Integer getIdSorteo() {
		return IdSorteo;
	}

	public final void setIdSorteo(Integer idSorteo) {
		IdSorteo = idSorteo;
	}

	/**
	 * Boxed types: setting null overrides the default, and arithmetic on the getter's result would
	 * then throw NullPointerException on unboxing.
	 */
	private Integer BancaId=0 ;
	private Integer CntJugadasValidas=0 ;
	private String Codigo="";
	private String Detalle="";
	private java.util.ArrayList<JugadaGeneric> DetalleJugada= new  java.util.ArrayList<JugadaGeneric>();
	private String FechaStr="";
	private Integer Id=0 ;
	private Double MontoTotal=0.0 ;
	private Double MontoDescuento=0.0;
	
	/**
	 * These discount accessors and the CodigoAuth pair are not final, unlike the rest, so a
	 * subclass may override them.
	 */
	public Double getMontoDescuento() {
		return MontoDescuento;
	}

	public void setMontoDescuento(Double montoDescuento) {
		MontoDescuento = montoDescuento;
	}

	private Integer TerminalId=0 ;
	private String SorteoNumero="";
	private String FechaSorteo ="";
	private Integer IdSorteo=0 ;
	
	private String HacAutorizacion = "";
	private String CodigoAuth = "";
	
	public String getCodigoAuth() {
		return CodigoAuth;
	}

	public void setCodigoAuth(String codigoAuth) {
		CodigoAuth = codigoAuth;
	}

	public final String getLDomAutorizacion() {
		return LDomAutorizacion;
	}

	public final void setLDomAutorizacion(String lDomAutorizacion) {
		LDomAutorizacion = lDomAutorizacion;
	}

	public final Double getMontoAcumulado() {
		return MontoAcumulado;
	}

	public final void setMontoAcumulado(Double montoAcumulado) {
		MontoAcumulado = montoAcumulado;
	}

	private String LDomAutorizacion = "";
	private Double MontoAcumulado =0.0;
	
	public final String getHacAutorizacion() {
		return HacAutorizacion;
	}

	public final void setHacAutorizacion(String hacAutorizacion) {
		HacAutorizacion = hacAutorizacion;
	}

	
}
