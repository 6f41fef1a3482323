/*
 * Holds one result record as a plain mutable bean: two ids, two date fields kept as strings, four
 * money amounts, detail in two forms (free text and typed lists), and an error code with its
 * message. Every field starts non-null (zeros, empty strings, empty lists), so a freshly built
 * instance reads as an empty result with ErrorCode 0. Setters store whatever they receive,
 * including null, without checks. Getters return the stored lists themselves, so adding to the
 * list from getDetalleObj changes this instance.
 */
package mitarex.negocio.com;

import java.util.ArrayList;

public class NominaResultHelper {
    //region getters y setters
    public final Integer getIdNomina() {
        return IdNomina;
    }

    /**
     * Stores the reference as given; passing null replaces the 0 default, and later unboxing of
     * the result by a caller would throw NullPointerException.
     */
    public final void setIdNomina(Integer idNomina) {
        IdNomina = idNomina;
    }

    public final Integer getIdEmpleado() {
        return IdEmpleado;
    }

    public final void setIdEmpleado(Integer idEmpleado) {
        IdEmpleado = idEmpleado;
    }

    public final String getFechaDesde() {
        return FechaDesde;
    }

    public final void setFechaDesde(String fechaDesde) {
        FechaDesde = fechaDesde;
    }

    public final String getFechaHasta() {
        return FechaHasta;
    }

    public final void setFechaHasta(String fechaHasta) {
        FechaHasta = fechaHasta;
    }

    public final Double getTotalIngresos() {
        return TotalIngresos;
    }

    public final void setTotalIngresos(Double totalIngresos) {
        TotalIngresos = totalIngresos;
    }

    public final Double getTotalDescuentos() {
        return TotalDescuentos;
    }

    public final void setTotalDescuentos(Double totalDescuentos) {
        TotalDescuentos = totalDescuentos;
    }

    public final Double getMontoPagar() {
        return MontoPagar;
    }

    public final void setMontoPagar(Double montoPagar) {
        MontoPagar = montoPagar;
    }

    public final Double getMontoCxCEmpleado() {
        return MontoCxCEmpleado;
    }

    public final void setMontoCxCEmpleado(Double montoCxCEmpleado) {
        MontoCxCEmpleado = montoCxCEmpleado;
    }

    /**
     * Boxed types with non-null defaults, so getters return 0 or 0.0 rather than null until a
     * setter stores null.
     */
    private Integer IdNomina = 0;
    private Integer IdEmpleado = 0;
    /**
     * Dates are plain strings; nothing here parses them or checks that FechaDesde comes before
     * FechaHasta.
     */
    private String FechaDesde = "";
    private String FechaHasta = "";
    private Double TotalIngresos = 0.0;
    private Double TotalDescuentos = 0.0;
    /**
     * MontoPagar is not derived from TotalIngresos and TotalDescuentos here; it holds only what
     * was last set, so keeping it consistent is the caller's job.
     */
    private Double MontoPagar = 0.0;
    private Double MontoCxCEmpleado = 0.0;

    public final String getDetalle() {
        return Detalle;
    }

    public final void setDetalle(String detalle) {
        Detalle = detalle;
    }

    public final String getDetallePrestamo() {
        return DetallePrestamo;
    }

    public final void setDetallePrestamo(String detallePrestamo) {
        DetallePrestamo = detallePrestamo;
    }

    public final ArrayList<NominaResultHelperD> getDetalleObj() {
        return DetalleObj;
    }

    /**
     * Replaces the list reference, so a list obtained earlier from getDetalleObj no longer belongs
     * to this instance.
     */
    public final void setDetalleObj(ArrayList<NominaResultHelperD> detalleObj) {
        DetalleObj = detalleObj;
    }

    public final ArrayList<NominaPrestamoResultHelper> getDetallePrestamoObj() {
        return DetallePrestamoObj;
    }

    public final void setDetallePrestamoObj(ArrayList<NominaPrestamoResultHelper> detallePrestamoObj) {
        DetallePrestamoObj = detallePrestamoObj;
    }

    /**
     * The text fields sit beside the typed lists below, and nothing keeps Detalle in step with
     * DetalleObj or DetallePrestamo in step with DetallePrestamoObj.
     */
    private String Detalle = "";
    private String DetallePrestamo = "";
    private ArrayList<NominaResultHelperD> DetalleObj = new ArrayList<NominaResultHelperD>();
    private ArrayList<NominaPrestamoResultHelper> DetallePrestamoObj = new ArrayList<NominaPrestamoResultHelper>();

    public final String getErrorMessage() {
        return ErrorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public final Integer getErrorCode() {
        return ErrorCode;
    }

    public final void setErrorCode(Integer errorCode) {
        ErrorCode = errorCode;
    }

    private String ErrorMessage = "";
    /**
     * A new instance carries code 0 with an empty message; only a setter changes either.
     */
    private Integer ErrorCode = 0;
    //endregion
}
