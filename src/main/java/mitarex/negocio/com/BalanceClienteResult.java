package mitarex.negocio.com;

/**
 * Clase que contiene la información del Balance de El Cliente
 */
public class BalanceClienteResult {

    //Variables
    private Double BalanceDia = 0.00;
    /**
     * Every amount here, like BalanceDia above, starts at 0.00 rather than null, so a result that
     * was never filled in can be summed without unboxing a null. The setters accept null, which
     * undoes that. Amounts are binary doubles, so 0.10 plus 0.20 gives 0.30000000000000004; round
     * before comparing or printing.
     */
    private Double BalanceAnterior = 0.00;
    private Double VentaLoteria = 0.00;
    private Double VentaRecargas = 0.00;
    private Double VentaBillete = 0.00;
    private Double MontoPerdidas = 0.00;
    private Double VentasTicketPend = 0.00;
    private Double VentasSeguros = 0.00;
    private Double Gastos = 0.00;
    /*Ticket Pagados*/
    private Double TKPagadoEnOtraBanca = 0.00;
    /**
     * These three paid-ticket amounts and the totals below are stored as given. No field is
     * computed from another, so VentasDelDia need not equal the sum of the sale fields.
     */
    private Double TKPagadoDeOtraBancaAqui = 0.00;
    private Double TKPagadoAbonado = 0.00;
    private Double VentasDelDia = 0.00;
    private Double MontoFondoCaja = 0.00;
    private Double FontoResultadoTK = 0.00;
    //Matriz
    private String Fecha="";
    
    //Funcionalidad
    private Double MontoEntregado = 0.00;
    private Double CompraDivisa2 = 0.00;
    /**
     * A count of days, kept as an Integer starting at 0. No code here ties it to VentasTicketPend.
     */
    private Integer CntDiasTicketPend=0;
    
    // Atributos de los metodos
     private String ErrorMessage="";
    /**
     * The error pair starts as code 0 and an empty message, and only the setters change them.
     */
    private Integer ErrorCode=0;

    /**
     * @return the BalanceDia
     */
    public Double getBalanceDia() {
        return BalanceDia;
    }

    /**
     * @param BalanceDia the BalanceDia to set
     */
    public void setBalanceDia(Double BalanceDia) {
        // Any value, null included, is stored without checks, and the same holds for every setter
        // in this class.
        this.BalanceDia = BalanceDia;
    }

    /**
     * @return the VentaLoteria
     */
    public Double getVentaLoteria() {
        return VentaLoteria;
    }

    /**
     * @param VentaLoteria the VentaLoteria to set
     */
    public void setVentaLoteria(Double VentaLoteria) {
        this.VentaLoteria = VentaLoteria;
    }

    /**
     * @return the VentaRecargas
     */
    public Double getVentaRecargas() {
        return VentaRecargas;
    }

    /**
     * @param VentaRecargas the VentaRecargas to set
     */
    public void setVentaRecargas(Double VentaRecargas) {
        this.VentaRecargas = VentaRecargas;
    }

    /**
     * @return the MontoPerdidas
     */
    public Double getMontoPerdidas() {
        return MontoPerdidas;
    }

    /**
     * @param MontoPerdidas the MontoPerdidas to set
     */
    public void setMontoPerdidas(Double MontoPerdidas) {
        this.MontoPerdidas = MontoPerdidas;
    }

    /**
     * @return the VentasTicketPend
     */
    public Double getVentasTicketPend() {
        return VentasTicketPend;
    }

    /**
     * @param VentasTicketPend the VentasTicketPend to set
     */
    public void setVentasTicketPend(Double VentasTicketPend) {
        this.VentasTicketPend = VentasTicketPend;
    }

    /**
     * @return the BalanceAnterior
     */
    public Double getBalanceAnterior() {
        return BalanceAnterior;
    }

    /**
     * @param BalanceAnterior the BalanceAnterior to set
     */
    public void setBalanceAnterior(Double BalanceAnterior) {
        this.BalanceAnterior = BalanceAnterior;
    }

    /**
     * @return the VentasSeguros
     */
    public Double getVentasSeguros() {
        return VentasSeguros;
    }

    /**
     * @param VentasSeguros the VentasSeguros to set
     */
    public void setVentasSeguros(Double VentasSeguros) {
        this.VentasSeguros = VentasSeguros;
    }

    /**
     * @return the VentaBillete
     */
    public final Double getVentaBillete() {
        return VentaBillete;
    }

    /**
     * @param VentaBillete the VentaBillete to set
     */
    public final void setVentaBillete(Double VentaBillete) {
        this.VentaBillete = VentaBillete;
    }

    /**
     * @return the TKPagadoEnOtraBanca
     */
    public final Double getTKPagadoEnOtraBanca() {
        return TKPagadoEnOtraBanca;
    }

    /**
     * @param TKPagadoEnOtraBanca the TKPagadoEnOtraBanca to set
     */
    public final void setTKPagadoEnOtraBanca(Double TKPagadoEnOtraBanca) {
        this.TKPagadoEnOtraBanca = TKPagadoEnOtraBanca;
    }

    /**
     * @return the TKPagadoDeOtraBancaAqui
     */
    public final Double getTKPagadoDeOtraBancaAqui() {
        return TKPagadoDeOtraBancaAqui;
    }

    /**
     * @param TKPagadoDeOtraBancaAqui the TKPagadoDeOtraBancaAqui to set
     */
    public final void setTKPagadoDeOtraBancaAqui(Double TKPagadoDeOtraBancaAqui) {
        this.TKPagadoDeOtraBancaAqui = TKPagadoDeOtraBancaAqui;
    }

    /**
     * @return the TKPagadoAbonado
     */
    public final Double getTKPagadoAbonado() {
        return TKPagadoAbonado;
    }

    /**
     * @param TKPagadoAbonado the TKPagadoAbonado to set
     */
    public final void setTKPagadoAbonado(Double TKPagadoAbonado) {
        this.TKPagadoAbonado = TKPagadoAbonado;
    }

    /**
     * @return the VentasDelDia
     */
    public final Double getVentasDelDia() {
        return VentasDelDia;
    }

    /**
     * @param VentasDelDia the VentasDelDia to set
     */
    public final void setVentasDelDia(Double VentasDelDia) {
        this.VentasDelDia = VentasDelDia;
    }

    /**
     * @return the MontoFondoCaja
     */
    public Double getMontoFondoCaja() {
        return MontoFondoCaja;
    }

    /**
     * @param MontoFondoCaja the MontoFondoCaja to set
     */
    public void setMontoFondoCaja(Double MontoFondoCaja) {
        this.MontoFondoCaja = MontoFondoCaja;
    }

    /**
     * @return the FontoResultadoTK
     */
    public Double getFontoResultadoTK() {
        return FontoResultadoTK;
    }

    /**
     * @param FontoResultadoTK the FontoResultadoTK to set
     */
    public void setFontoResultadoTK(Double FontoResultadoTK) {
        this.FontoResultadoTK = FontoResultadoTK;
    }

    /**
     * @return the Gastos
     */
    public Double getGastos() {
        return Gastos;
    }

    /**
     * @param Gastos the Gastos to set
     */
    public void setGastos(Double Gastos) {
        this.Gastos = Gastos;
    }

    /**
     * @return the Fecha
     */
    public String getFecha() {
        // Fecha is kept as text and never parsed here; its format is whatever the setter received.
        return Fecha;
    }

    /**
     * @param Fecha the Fecha to set
     */
    public void setFecha(String Fecha) {
        this.Fecha = Fecha;
    }

    /**
     * @return the MontoEntregado
     */
    public Double getMontoEntregado() {
        return MontoEntregado;
    }

    /**
     * @param MontoEntregado the MontoEntregado to set
     */
    public void setMontoEntregado(Double MontoEntregado) {
        this.MontoEntregado = MontoEntregado;
    }

    /**
     * @return the CompraDivisa2
     */
    public final Double getCompraDivisa2() {
        return CompraDivisa2;
    }

    /**
     * @param CompraDivisa2 the CompraDivisa2 to set
     */
    public final void setCompraDivisa2(Double CompraDivisa2) {
        this.CompraDivisa2 = CompraDivisa2;
    }

    /**
     * @return the CntDiasTicketPend
     */
    public final Integer getCntDiasTicketPend() {
        // This is an Integer, so unboxing a null set through the setter throws
        // NullPointerException.
        return CntDiasTicketPend;
    }

    /**
     * @param CntDiasTicketPend the CntDiasTicketPend to set
     */
    public final void setCntDiasTicketPend(Integer CntDiasTicketPend) {
        this.CntDiasTicketPend = CntDiasTicketPend;
    }

      //Error Message
    public final String getErrorMessage() {
        return ErrorMessage;
    }

    /**
     * The message is stored as given, and null replaces the empty default.
     */
    public final void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    //Error Code
    public final Integer getErrorCode() {
        return ErrorCode;
    }

    public final void setErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

}
