package mitarex.negocio.com;

/**
 * Clase que contiene toda la información referente  a un Billete.
 */
public class BilletesHelper {
    //Fecha del Ticket.
    private String fecha = "";

    /**
     * fecha and FechaStr are separate fields, and setting one leaves the other unchanged.
     */
    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
    
    //Codigo.
    private String Codigo="";

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String Codigo) {
        this.Codigo = Codigo;
    }
    
    //Monto del billete.
    private Double Monto=0D;

    /**
     * Monto and TotalaPagar are independent Doubles, and neither is derived from the other here.
     */
    public Double getMonto() {
        return Monto;
    }

    public void setMonto(Double Monto) {
        this.Monto = Monto;
    }
    
    //Estatus del ticket
    private String Estatus="";

    /**
     * Estatus, status_ticket and Estadopago are three separate fields with no link between them in
     * this class.
     */
    public String getEstatus() {
        return Estatus;
    }

    public void setEstatus(String Estatus) {
        this.Estatus = Estatus;
    }
    
    //Código externo del ticket.
    private String CodigoExterno="";

    public String getCodigoExterno() {
        return CodigoExterno;
    }

    public void setCodigoExterno(String CodigoExterno) {
        this.CodigoExterno = CodigoExterno;
    }
    
    //Id de la transacción del ticket.
    private String IdTransaccion="";

    public String getIdTransaccion() {
        return IdTransaccion;
    }

    public void setIdTransaccion(String IdTransaccion) {
        this.IdTransaccion = IdTransaccion;
    }
    
    //Fecha epresentación texto plano
    private String FechaStr = "";
    public String getFechaStr() {
        return FechaStr;
    }
    public void setFechaStr(String fechastr) {
        this.FechaStr = fechastr;
    }
    
    /**
     * Id and IdTransaccion are both strings, stored independently.
     */
    private String Id = "";

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
    
    //Monto Total del ticket a pagar. 
    private Double TotalaPagar = 0D;
    
    /**
     * @return the TotalaPagar
     */
    public final Double getTotalaPagar() {
        return TotalaPagar;
    }

    /**
     * @param TotalaPagar the TotalaPagar to set
     */
    public final void setTotalaPagar(Double TotalaPagar) {
        this.TotalaPagar = TotalaPagar;
    }
    
    /**
     * Jugado_Free starts true while TicketFree starts false, so a new instance reports Jugado_Free
     * as true until it is set.
     */
    private Boolean Jugado_Free = true;
    
    /**
     * @return the Jugado_Free
     */
    public final Boolean getJugado_Free() {
        return Jugado_Free;
    }

    /**
     * @param Jugado_Free the Jugado_Free to set
     */
    public final void setJugado_Free(Boolean Jugado_Free) {
        this.Jugado_Free = Jugado_Free;
    }
    
    private String Ticket_Control = "";

    /**
     * @return the Ticket_Control
     */
    public final String getTicket_Control() {
        return Ticket_Control;
    }

    /**
     * @param Ticket_Control the Ticket_Control to set
     */
    public final void setTicket_Control(String Ticket_Control) {
        this.Ticket_Control = Ticket_Control;
    }
    
    private Boolean TicketFree = false;
    
    /**
     * @return the TicketFree
     */
    public final Boolean getTicketFree() {
        return TicketFree;
    }

    /**
     * @param TicketFree the TicketFree to set
     */
    public final void setTicketFree(Boolean TicketFree) {
        this.TicketFree = TicketFree;
    }
    
    /**
     * Starts at 0, and nothing here ties it to TicketFree or Jugado_Free.
     */
    private Integer Num_Jug_Free = 0;
    
    public final Integer getNum_Jug_Free() {
        return Num_Jug_Free;
    }

    public final void setNum_Jug_Free(Integer Num_Jug_Free) {
        this.Num_Jug_Free = Num_Jug_Free;
    }
    
    /**
     * """"""""""""""""""""""""""""""""""""""""""""""
     * """"""""MODULO PAGO JUGADAS GG""""""""""""""""
     * """"""""""""""""""""""""""""""""""""""""""""""
     */
    //Resulta cada jugada para el modulo de pagar jugada GG
    private Integer JugadaEstado = 0;
    /**
     * An Integer starting at 0. Callers set its values, and they are not checked here.
     */
    public Integer getJugadaEstado() {
        return JugadaEstado;
    }

    public void setJugadaEstado(Integer JugadaEstado) {
        this.JugadaEstado = JugadaEstado;
    }
    
    private Integer IdProducto = 0;

    public final Integer getIdProducto() {
        return IdProducto;
    }

    public final void setIdProducto(Integer IdProducto) {
        this.IdProducto = IdProducto;
    }
    /*""""""""""""Fecha del Cobro""""""""""""""""""""*/
    private String fechapagado = "";

    public String getFechapagado() {
        return fechapagado;
    }

    public void setFechapagado(String fechapagado) {
        this.fechapagado = fechapagado;
    }
     /*""""""""""""Monto pagado""""""""""""""""""""*/
    private String montopagado = "";

    /**
     * Kept as text, unlike Monto and TotalaPagar, so it must be parsed before any arithmetic.
     */
    public String getMontopagado() {
        return montopagado;
    }

    public void setMontopagado(String montopagado) {
        this.montopagado = montopagado;
    }
    
    
    private String status_ticket = "";

    public String getStatus_ticket() {
        return status_ticket;
    }

    public void setStatus_ticket(String status_ticket) {
        this.status_ticket = status_ticket;
    }
    
    
    /**
     * A Boolean starting false; a null passed to the setter is stored as is.
     */
    private Boolean Estadopago = false;

    /**
     * @return the Estadopago
     */
    public final Boolean getEstadopago() {
        return Estadopago;
    }

    /**
     * @param Estadopago the Estadopago to set
     */
    public final void setEstadopago(Boolean Estadopago) {
        this.Estadopago = Estadopago;
    }
}
