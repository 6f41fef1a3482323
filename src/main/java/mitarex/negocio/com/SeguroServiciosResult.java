/*
 * Carries a result as a mutable bean: string codes and totals, a ticket string, a date string, an
 * id and internal code, a nested SeguroServiciosCliente, a SeguroServicioInfoResult and a list of
 * SeguroServiciosFactura entries. Every field starts non-null (empty strings, 0, fresh objects or
 * an empty list), so a new instance can be read without null checks until a setter stores null.
 * Callers fill it through the setters and read it back through the getters; no method computes or
 * checks anything.
 */
package mitarex.negocio.com;

public class SeguroServiciosResult {
	private String cod = "";

	public final String getCod() {
		return cod;
	}

	public final void setCod(String cod) {
		this.cod = cod;
	}

	public final String getAut_cod() {
		return aut_cod;
	}

	public final void setAut_cod(String aut_cod) {
		this.aut_cod = aut_cod;
	}

	public final String getFact_pendientes() {
		return fact_pendientes;
	}

	public final void setFact_pendientes(String fact_pendientes) {
		this.fact_pendientes = fact_pendientes;
	}

	public final String getTotal_pagar() {
		return total_pagar;
	}

	public final void setTotal_pagar(String total_pagar) {
		this.total_pagar = total_pagar;
	}

	public final SeguroServiciosCliente getCliente() {
		return Cliente;
	}

	public final void setCliente(SeguroServiciosCliente cliente) {
		Cliente = cliente;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it changes this result's invoices
	 * directly.
	 */
	public final java.util.ArrayList<SeguroServiciosFactura> getFacturas() {
		return facturas;
	}

	/**
	 * Replaces the reference, so this object and the caller then share one list; passing null
	 * makes getFacturas return null.
	 */
	public final void setFacturas(java.util.ArrayList<SeguroServiciosFactura> factura) {
		facturas = factura;
	}

	private String aut_cod = "";
	private String ticket=""; 
	private String fact_pendientes=""; 
	private String total_pagar="";
	
	
	/**
	 * Unlike most accessors here, the ticket and info accessors are not final, so a subclass may
	 * override them.
	 */
	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	private String fecha="";
	
	public final Integer getIdSeguro() {
		return IdSeguro;
	}

	public final void setIdSeguro(Integer idSeguro) {
		IdSeguro = idSeguro;
	}

	public final String getCodigoInterno() {
		return CodigoInterno;
	}

	public final void setCodigoInterno(String codigoInterno) {
		CodigoInterno = codigoInterno;
	}

	private Integer IdSeguro=0;
	private String CodigoInterno = "";
	public final String getFecha() {
		return fecha;
	}

	public final void setFecha(String fecha) {
		this.fecha = fecha;
	}

	/**
	 * Created eagerly so getCliente and getInfo never return null on a new instance.
	 */
	private SeguroServiciosCliente Cliente = new SeguroServiciosCliente();
	private SeguroServicioInfoResult Info = new SeguroServicioInfoResult();
	public SeguroServicioInfoResult getInfo(){
		return Info;
	}
	public void setInfo(SeguroServicioInfoResult i){
		Info = i;
	}
	
	private java.util.ArrayList<SeguroServiciosFactura> facturas = new java.util.ArrayList<SeguroServiciosFactura>();
}
