/*
 * A mutable data holder for transaction request values. Each field is a plain private value paired
 * with a getter and setter that read or overwrite it directly, with no validation and no derived
 * state. All int fields start at 0, the Double fields at 0.0 and the String fields at empty text,
 * so a value left unset looks the same as one set to those defaults.
 */
package mitarex.negocio.com;

public class TransaccionesRequestHelper {
	
	private int EsFechaTrans = 0;
	/**
	 * The accessors marked final cannot be overridden by a subclass, unlike the unmarked pairs
	 * such as getIdCustodio or getMonto.
	 */
	public final int getEsFechaTrans() {
		return EsFechaTrans;
	}
	public final void setEsFechaTrans(int esFechaTrans) {
		EsFechaTrans = esFechaTrans;
	}
	
	private int IdEmpleado = 0;
	
	public final int getIdEmpleado() {
		return IdEmpleado;
	}
	public final void setIdEmpleado(int idEmpleado) {
		IdEmpleado = idEmpleado;
	}
	
	public final Double getMontoEmpleado() {
		return MontoEmpleado;
	}
	public final void setMontoEmpleado(Double montoEmpleado) {
		MontoEmpleado = montoEmpleado;
	}
	
	/**
	 * This field is declared after its accessors, which Java allows. Because it is a boxed Double
	 * it can hold null, and getMontoEmpleado returns that null as is.
	 */
	private Double MontoEmpleado = 0.0;
	
	
	private int IdCustodio = 0;
	
	public int getIdCustodio() {
		return IdCustodio;
	}
	public void setIdCustodio(int idCustodio) {
		IdCustodio = idCustodio;
	}
	
	private int IdTransTemp = 0;
	
	public int getIdTransTemp() {
		return IdTransTemp;
	}
	public void setIdTransTemp(int idTransTemp) {
		IdTransTemp = idTransTemp;
	}
	private int IdGasto = 0;

	public int getIdGasto() {
		return IdGasto;
	}
	public void setIdGasto(int idGasto) {
		IdGasto = idGasto;
	}
	
	
	private String Concepto = "";
	/**
	 * This is kept as text, so no parsing or format check happens here, and whatever string the
	 * caller sets is returned unchanged.
	 */
	private String FecTransaccion = "";
	private String Referencia = "";
	private String DetalleCuadre = "";
	/**
	 * All three amounts are boxed Doubles. After setMonto(null), a caller unboxing getMonto() into
	 * a double gets a NullPointerException.
	 */
	private Double Monto = 0.0;
	
	private Double MontoFaltante = 0.0;
	
	public Double getMontoFaltante() {
		return MontoFaltante;
	}
	public void setMontoFaltante(Double montoFaltante) {
		MontoFaltante = montoFaltante;
	}
	private int IdTipoTrans = 0;
	private int EsDesembolso = 0;
	private int IdTerminal = 0;
	private int EsCuadre = 0;
	
	public int getEsCuadre() {
		return EsCuadre;
	}
	public void setEsCuadre(int esCuadre) {
		EsCuadre = esCuadre;
	}
	public final int getIdTipoTransCliente() {
		return IdTipoTransCliente;
	}
	public final void setIdTipoTransCliente(int idTipoTransCliente) {
		IdTipoTransCliente = idTipoTransCliente;
	}
	public final int getIdCliente() {
		return IdCliente;
	}
	public final void setIdCliente(int idCliente) {
		IdCliente = idCliente;
	}
	/**
	 * These fields are declared after the accessors at the top that use them, so field order in
	 * the class has no effect on those methods.
	 */
	private int IdTipoTransCliente = 0;
	private int IdCliente = 0;
	
	public final int getIdTerminal() {
		return IdTerminal;
	}
	public final void setIdTerminal(int idTerminal) {
		IdTerminal = idTerminal;
	}
	public final int getEsDesembolso() {
		return EsDesembolso;
	}
	public final void setEsDesembolso(int esDesembolso) {
		EsDesembolso = esDesembolso;
	}
	
	
	public int getIdTipoTrans() {
		return IdTipoTrans;
	}
	public void setIdTipoTrans(int idTipoTrans) {
		IdTipoTrans = idTipoTrans;
	}
	public String getDetalleCuadre() {
		return DetalleCuadre;
	}
	public void setDetalleCuadre(String detalleCuadre) {
		DetalleCuadre = detalleCuadre;
	}
	public Double getMonto() {
		return Monto;
	}
	public void setMonto(Double monto) {
		Monto = monto;
	}
	public String getReferencia() {
		return Referencia;
	}
	public void setReferencia(String referencia) {
		Referencia = referencia;
	}
	public String getFecTransaccion() {
		return FecTransaccion;
	}
	public void setFecTransaccion(String fecTransaccion) {
		FecTransaccion = fecTransaccion;
	}
	public String getConcepto() {
		return Concepto;
	}
	public void setConcepto(String concepto) {
		Concepto = concepto;
	}
	
	
}
