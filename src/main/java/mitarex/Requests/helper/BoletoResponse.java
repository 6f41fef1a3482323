/*
 * Holds one ticket reply: identifiers, text dates, amounts, header and footer lines, codes, a
 * prize flag and a list of per-ticket detail rows. Every field has a non-null default, so an
 * object built by the no-argument constructor starts fully populated.
 */
package mitarex.Requests.helper;

import java.util.ArrayList;

public class BoletoResponse {

    /**
     * Integer fields start at 0, Double fields at 0.0, Boolean at false and strings at "". Fields
     * absent from the JSON Gson reads keep these defaults instead of becoming null.
     */
    private Integer IdSeguro = 0;
    public Integer getIdSeguro() {
        return IdSeguro;
    }
    public void setIdSeguro(Integer idSeguro) {
        IdSeguro = idSeguro;
    }

    /**
     * Kept as text exactly as received. Nothing here parses or validates the date, and the same
     * holds for SorteoFechaStr.
     */
    private String FechaStr = "";

    public String getFechaStr() {
        return FechaStr;
    }

    public void setFechaStr(String fechaStr) {
        FechaStr = fechaStr;
    }

    private Integer SorteoNumero = 0;

    public Integer getSorteoNumero() {
        return SorteoNumero;
    }

    public void setSorteoNumero(Integer sorteoNumero) {
        SorteoNumero = sorteoNumero;
    }

    private Double Monto=0.0;

    public Double getMonto() {
        return Monto;
    }

    public void setMonto(Double monto) {
        Monto = monto;
    }

    private String SorteoFechaStr = "";

    public String getSorteoFechaStr() {
        return SorteoFechaStr;
    }

    public void setSorteoFechaStr(String sorteoFechaStr) {
        SorteoFechaStr = sorteoFechaStr;
    }

    /**
     * Header1 to Header4 and Footer1 and Footer2 are plain text slots with no length or format
     * checks.
     */
    private String Header1 = "";

    public String getHeader1() {
        return Header1;
    }

    public void setHeader1(String header1) {
        Header1 = header1;
    }

    private String Header2 = "";

    public String getHeader2() {
        return Header2;
    }

    public void setHeader2(String header2) {
        Header2 = header2;
    }

    private String Header3 = "";

    public String getHeader3() {
        return Header3;
    }

    public void setHeader3(String header3) {
        Header3 = header3;
    }

    private String Header4 = "";

    public String getHeader4() {
        return Header4;
    }

    public void setHeader4(String header4) {
        Header4 = header4;
    }

    private String Footer1 = "";

    public String getFooter1() {
        return Footer1;
    }

    public void setFooter1(String footer1) {
        Footer1 = footer1;
    }

    private String Footer2 = "";

    public String getFooter2() {
        return Footer2;
    }

    public void setFooter2(String footer2) {
        Footer2 = footer2;
    }


    /**
     * CodigoSec, Codigo, NumeroControl, BoletoNo, IdTrans and NoTransPago are all strings. Leading
     * zeros and non-digit characters survive unchanged, and no numeric checks apply.
     */
    private String CodigoSec = "";

    public String getCodigoSec() {
        return CodigoSec;
    }

    public void setCodigoSec(String codigoSec) {
        CodigoSec = codigoSec;
    }

    private String BoletoNo = "";

    public String getBoletoNo() {
        return BoletoNo;
    }

    public void setBoletoNo(String boletoNo) {
        BoletoNo = boletoNo;
    }


    private String Codigo = "";

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    private String NumeroControl = "";

    public String getNumeroControl() {
        return NumeroControl;
    }

    public void setNumeroControl(String numeroControl) {
        NumeroControl = numeroControl;
    }


    /**
     * Holds the amount as a Double with no rounding applied. Monto works the same way.
     */
    private Double TotalPremioPagar = 0.0;

    public Double getTotalPremioPagar() {
        return TotalPremioPagar;
    }

    public void setTotalPremioPagar(Double totalPremioPagar) {
        TotalPremioPagar = totalPremioPagar;
    }

    private Boolean EstadoPremio = false;

    public Boolean getEstadoPremio() {
        return EstadoPremio;
    }

    public void setEstadoPremio(Boolean estadoPremio) {
        EstadoPremio = estadoPremio;
    }

    private  String IdTrans="";

    public String getIdTrans() {
        return IdTrans;
    }

    public void setIdTrans(String idTrans) {
        IdTrans = idTrans;
    }

    private String NoTransPago="";

    public String getNoTransPago() {
        return NoTransPago;
    }

    public void setNoTransPago(String noTransPago) {
        NoTransPago = noTransPago;
    }

    /**
     * Starts as an empty list, not null, so a fresh object can be iterated at once. The setter can
     * still store null.
     */
    private ArrayList<BoletoResponseDetail> SorteoBoletosDetalle = new ArrayList<BoletoResponseDetail>();

    public ArrayList<BoletoResponseDetail> getSorteoBoletosDetalle() {
        return SorteoBoletosDetalle;
    }

    /**
     * Stores the caller's list itself rather than a copy. Later changes made through either
     * reference show up in both places, and the getter returns the same object.
     */
    public void setSorteoBoletosDetalle(ArrayList<BoletoResponseDetail> detalleBoletos) {
        SorteoBoletosDetalle = detalleBoletos;
    }
}
