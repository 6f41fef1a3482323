/*
 * Carries one Poliza record as a mutable bean: each private field pairs with a plain getter and
 * setter, and nothing is computed or checked. Strings start as "", IdSeguro as 0, Monto as 0.0 and
 * VentaSeguro as a new SeguroResultHelper, so a freshly built instance returns no nulls until a
 * setter is given null. Setters store whatever they receive, so the caller decides every format,
 * and no call order is required.
 */
package mitarex.Requests.helper;

import mitarex.negocio.com.SeguroResultHelper;

public class PolizaHelper
{
    public Integer getIdSeguro()
    {
        return IdSeguro;
    }

    public void setIdSeguro(Integer idSeguro)
    {
        IdSeguro = idSeguro;
    }

    /**
     * Boxed Integer defaulting to 0; after setIdSeguro(null), getIdSeguro returns null and
     * auto-unboxing it in caller code throws NullPointerException.
     */
    private Integer IdSeguro = 0;

    public String getEstatus()
    {
        return Estatus;
    }

    public void setEstatus(String estatus)
    {
        Estatus = estatus;
    }

    private String Estatus = "";

    public String getCedula()
    {
        return Cedula;
    }

    public void setCedula(String cedula)
    {
        Cedula = cedula;
    }

    private String Cedula = "";

    public String getCliente()
    {
        return Cliente;
    }

    public void setCliente(String cliente)
    {
        Cliente = cliente;
    }

    private String Cliente = "";

    public String getCodigo()
    {
        return Codigo;
    }

    public void setCodigo(String codigo)
    {
        Codigo = codigo;
    }

    private String Codigo = "";

    public String getPoliza()
    {
        return Poliza;
    }

    public void setPoliza(String poliza)
    {
        Poliza = poliza;
    }

    private String Poliza = "";

    public String getFechaInicio()
    {
        return FechaInicio;
    }

    public void setFechaInicio(String fechaInicio)
    {
        FechaInicio = fechaInicio;
    }

    /**
     * Kept as text rather than a date type, so nothing parses it or checks it against FechaFin;
     * whatever format the caller sets comes back unchanged.
     */
    private String FechaInicio = "";

    public String getFechaFin()
    {
        return FechaFin;
    }

    public void setFechaFin(String fechaFin)
    {
        FechaFin = fechaFin;
    }

    private String FechaFin = "";

    public String getCertificado()
    {
        return Certificado;
    }

    public void setCertificado(String certificado)
    {
        Certificado = certificado;
    }

    private String Certificado = "";
    public Double getMonto()
    {
        return Monto;
    }

    public void setMonto(Double monto)
    {
        Monto = monto;
    }

    /**
     * Boxed Double starting at 0.0; as binary floating point, adding amounts can show rounding,
     * e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double Monto = 0.0;

    public String getFechaStr()
    {
        return FechaStr;
    }

    public void setFechaStr(String fechaStr)
    {
        FechaStr = fechaStr;
    }

    private String FechaStr = "";

    public String getProducto()
    {
        return Producto;
    }

    public void setProducto(String producto)
    {
        Producto = producto;
    }

    private String Producto = "";

    public String getPlan()
    {
        return Plan;
    }

    public void setPlan(String plan)
    {
        Plan = plan;
    }

    private String Plan = "";

    public String getMatricula()
    {
        return Matricula;
    }

    public void setMatricula(String matricula)
    {
        Matricula = matricula;
    }

    private String Matricula = "";

    public String getAnio()
    {
        return Anio;
    }

    public void setAnio(String anio)
    {
        Anio = anio;
    }

    /**
     * Anio is a String, so a value like "2015" stays text and is not range-checked.
     */
    private String Anio = "";
    public String getChassis()
    {
        return Chassis;
    }

    public void setChassis(String chassis)
    {
        Chassis = chassis;
    }

    private String Chassis = "";

    public String getMarca()
    {
        return Marca;
    }

    public void setMarca(String marca)
    {
        Marca = marca;
    }

    private String Marca = "";

    public String getModelo()
    {
        return Modelo;
    }

    public void setModelo(String modelo)
    {
        Modelo = modelo;
    }

    private String Modelo = "";

    public String getColor()
    {
        return Color;
    }

    public void setColor(String color)
    {
        Color = color;
    }

    private String Color = "";

    public String getBanca()
    {
        return Banca;
    }

    public void setBanca(String banca)
    {
        Banca = banca;
    }

    private String Banca = "";

    public String getGrupo()
    {
        return Grupo;
    }

    public void setGrupo(String grupo)
    {
        Grupo = grupo;
    }

    private String Grupo = "";

    public SeguroResultHelper getVentaSeguro()
    {
        return VentaSeguro;
    }

    public void setVentaSeguro(SeguroResultHelper ventaSeguro)
    {
        VentaSeguro = ventaSeguro;
    }

    /**
     * Each instance builds its own SeguroResultHelper, so getVentaSeguro is non-null by default;
     * the getter hands out that same object, so caller changes show up here, and setVentaSeguro
     * swaps the reference without copying.
     */
    private SeguroResultHelper VentaSeguro = new SeguroResultHelper();

}
