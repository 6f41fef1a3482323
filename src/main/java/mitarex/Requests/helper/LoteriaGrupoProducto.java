/*
 * A bare public group id and description with no accessors, defaulting to 0 and "".
 */
package mitarex.Requests.helper;

public class LoteriaGrupoProducto {
    public Integer IdGrupo = 0;
    public String Descripcion = "";
}
