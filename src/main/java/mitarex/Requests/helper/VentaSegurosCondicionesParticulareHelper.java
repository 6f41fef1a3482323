/*
 * Holds one particular condition as three strings, Condicion, Texto and Valor, each starting at ""
 * and set or read through plain accessors.
 */
package mitarex.Requests.helper;

public class VentaSegurosCondicionesParticulareHelper
{
    public String getCondicion()
    {
        return Condicion;
    }

    public void setCondicion(String condicion)
    {
        Condicion = condicion;
    }

    private String Condicion = "";

    public String getTexto()
    {
        return Texto;
    }

    public void setTexto(String texto)
    {
        Texto = texto;
    }

    private String Texto = "";

    public String getValor()
    {
        return Valor;
    }

    public void setValor(String valor)
    {
        Valor = valor;
    }

    /**
     * Valor is a String here, unlike the Double Valor in RecargaResultHelper, so any numeric use
     * needs parsing by the caller.
     */
    private String Valor = "";
}
