/*
 * Holds one Recarga result: the text fields default to "", Id to 0 and Valor to 0.0, and each is
 * reached only through a plain getter and setter with no checks.
 */
package mitarex.Requests.helper;

public class RecargaResultHelper
{
    public String getCodigo()
    {
        return Codigo;
    }

    public void setCodigo(String codigo)
    {
        Codigo = codigo;
    }

    private String Codigo = "";

    public String getFechaStr()
    {
        return FechaStr;
    }

    public void setFechaStr(String fechaStr)
    {
        FechaStr = fechaStr;
    }

    private String FechaStr = "";

    public Integer getId()
    {
        return Id;
    }

    public void setId(Integer id)
    {
        Id = id;
    }

    private Integer Id = 0;

    public String getNumero()
    {
        return Numero;
    }

    public void setNumero(String numero)
    {
        Numero = numero;
    }

    private String Numero = "";

    public String getIdTransExterna()
    {
        return IdTransExterna;
    }

    /**
     * The parameter is named idTransExterno, but the value lands in IdTransExterna, which
     * getIdTransExterna returns.
     */
    public void setIdTransExterna(String idTransExterno)
    {
        IdTransExterna = idTransExterno;
    }

    private String IdTransExterna = "";

    public Double getValor()
    {
        return Valor;
    }

    public void setValor(Double valor)
    {
        Valor = valor;
    }

    private Double Valor = 0.0;
}
