/*
 * Plain data holder for one scanner entry: a description, a numeric scanner type id and a vendor
 * id, plus a printer name field whose getter and setter use the same names as those in
 * OSConfigPrinter.
 */
package mitarex.screen.business;

public class OSConfigScanner {
    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String descripcion) {
        Descripcion = descripcion;
    }

    public Integer getIdTipoEscaner() {
        return IdTipoEscaner;
    }

    public void setIdTipoEscaner(Integer idTipoEscaner) {
        IdTipoEscaner = idTipoEscaner;
    }

    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendor) {
        VendorID = vendor;
    }

    private String Descripcion = "";
    /**
     * Every field starts non-null, with "" for the strings and 0 for the id, unless a setter later
     * stores null.
     */
    private Integer IdTipoEscaner = 0;
    private String VendorID = "";

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    private String PrinterName = "";
}
