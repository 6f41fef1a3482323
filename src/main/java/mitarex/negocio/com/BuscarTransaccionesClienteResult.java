package mitarex.negocio.com;

/**
 * Resultado de la Matriz de datos de la busque de Transacciones.
 */
public class BuscarTransaccionesClienteResult {
    
    //Concepto.
    private String Concepto="";
    //Fecha
    private String FechaStr="";

    public String getConcepto() {
        return Concepto;
    }

    public void setConcepto(String Concepto) {
        this.Concepto = Concepto;
    }

    /**
     * FechaStr is plain text kept as received, and nothing here parses it.
     */
    public String getFechaStr() {
        return FechaStr;
    }
    /**
     * Establece la propiedad de Fecha para la transferencia.
     * @param fecTransaccion
     */
    public void setFechaStr(String fecTransaccion) {
        this.FechaStr = fecTransaccion;
    }

    private String Referencia="";//Referencia.

    public String getReferencia() {
        return Referencia;
    }

    /**
     * Establece la referencia de la transacción.
     * @param referencia
     */
    public void setReferencia(String referencia) {
        this.Referencia = referencia;
    }

    
    /**
     * A Double that starts at 0; a null passed to setMonto is stored as is.
     */
    private Double Monto=0D;//Monto

    public Double getMonto() {
        return Monto;
    }

    public void setMonto(Double Monto) {
        this.Monto = Monto;
    }
    
     /**
      * IdTrans, IdTipoTrans and Estatus are primitive ints, so they default to 0 and can never be
      * null, unlike Monto.
      */
     private int IdTrans=0;//Id de la Transacción.

    public int getIdTrans() {
        return IdTrans;
    }

    public void setIdTrans(int IdTrans) {
        this.IdTrans = IdTrans;
    }
    
    private int IdTipoTrans=0;//Id del tipo de Transacción.

    public int getIdTipoTrans() {
        return IdTipoTrans;
    }

    public void setIdTipoTrans(int IdTipoTrans) {
        this.IdTipoTrans = IdTipoTrans;
    }
    
    private int Estatus=0; // Estatus de la trasacción

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int Estatus) {
        this.Estatus = Estatus;
    }
    
    /**
     * Gasto is kept as text, separate from Monto.
     */
    private String Gasto="";
    
    
    public final String getGasto() {
        return Gasto;
    }

    public final void setGasto(String Gasto) {
        this.Gasto = Gasto;
    }
    
    
}
