package mitarex.negocio.com;

/**
 * Clase que contiene la información de la Banca del Cliente.
 */
public class BancaResultHelper {

    //Terminal
    private Integer IdTerminal = 0;
    //metodos

    /**
     * @return the IdTerminal
     */
    public final Integer getIdTerminal() {
        return IdTerminal;
    }

    /**
     * @param IdTerminal the IdTerminal to set
     */
    public final void setIdTerminal(Integer IdTerminal) {
        // Stored as given; IdTerminal starts at 0 until it is set.
        this.IdTerminal = IdTerminal;
    }

    public final String getDescripcion() {
        return Descripcion;
    }

    public final void setDescripcion(String Descripcion) {
        this.Descripcion = Descripcion;
    }
    /**
     * Declared after its accessors, which Java allows. It starts empty, not null.
     */
    private String Descripcion = "";

    //Error Message
    public final String getErrorMessage() {
        return ErrorMessage;
    }

    public final void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    //Error Code
    public final Integer getErrorCode() {
        return ErrorCode;
    }

    public final void setErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    // Atributos de los metodos
    private String ErrorMessage = "";
    /**
     * The error fields start as code 0 and an empty message, and only the setters change them.
     */
    private Integer ErrorCode = 0;
}
