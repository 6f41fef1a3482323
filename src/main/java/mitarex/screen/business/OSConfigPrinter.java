/*
 * Plain data holder for one printer entry: a description, a numeric printer type id, a vendor id
 * and a printer name, each with a getter and setter.
 */
package mitarex.screen.business;

public class OSConfigPrinter {
    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public Integer getIdTipoImpresora() {
        return IdTipoImpresora;
    }

    public void setIdTipoImpresora(Integer idTipoImpresora) {
        IdTipoImpresora = idTipoImpresora;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendor) {
        VendorID = vendor;
    }

    private String Descripcion = "";
    /**
     * Defaults are "" for the strings and 0 for the type id, so an entry that is never filled
     * still returns non-null values; being an Integer, the id can still be set to null.
     */
    private Integer IdTipoImpresora = 0;
    private String VendorID = "";

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    private String PrinterName = "";
}
