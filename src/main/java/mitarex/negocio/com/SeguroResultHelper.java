/*
 * Gathers the outcome of one operation in a single mutable bean: codes and ids, number texts,
 * several date strings, the premium, plan and product ids and descriptions, a person, an agent
 * code, header and footer lines, an external transaction id and two condition lists. Every field
 * starts non-null, including an empty SeguroPersonaHelper, so a new instance can be read without
 * null checks until a setter stores null. Accessors only store and return references, and the
 * getters for the lists and the person hand out the held objects, so changes through them alter
 * this instance.
 */
package mitarex.negocio.com;

import java.util.ArrayList;

import mitarex.Requests.helper.VentaSegurosCondicionesParticulareHelper;

public class SeguroResultHelper {
    private String Codigo = "";
    /**
     * Integer here, while SeguroPlanHelper keeps TipoVehiculo as int; copying a null from here
     * into that int throws on unboxing.
     */
    private Integer TipoVehiculo = 0;

    public Integer getTipoVehiculo() {
        return TipoVehiculo;
    }

    public void setTipoVehiculo(Integer tipoVehiculo) {
        TipoVehiculo = tipoVehiculo;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    private String NumeroPoliza = "";

    public String getNumeroPoliza() {
        return NumeroPoliza;
    }

    public void setNumeroPoliza(String numeroPoliza) {
        NumeroPoliza = numeroPoliza;
    }

    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        Fecha = fecha;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getNumero() {
        return Numero;
    }

    public void setNumero(String numero) {
        Numero = numero;
    }

    public Double getMontoPrima() {
        return MontoPrima;
    }

    public void setMontoPrima(Double montoPrima) {
        MontoPrima = montoPrima;
    }

    /**
     * The underscore in the accessor names makes reflection-based tools see the property as
     * _condiciones.
     */
    public ArrayList<SeguroCondPartHelper> get_condiciones() {
        return _condiciones;
    }

    public void set_condiciones(ArrayList<SeguroCondPartHelper> _condiciones) {
        this._condiciones = _condiciones;
    }

    private String Fecha = "";
    /**
     * Id is text here, unlike the int ids elsewhere, so no numeric parsing happens in this class.
     */
    private String Id = "";
    private String Numero = "";
    private Double MontoPrima = 0.0;
    /**
     * Text here while SeguroPlanHelper holds an int of the same name, so moving a value between
     * them needs an explicit conversion such as Integer.parseInt, which throws on non-numeric
     * text.
     */
    private String IdProductoExterno = "";

    public String getIdProductoExterno() {
        return IdProductoExterno;
    }

    /**
     * Stores the argument in IdProductoExterno despite the parameter's name.
     */
    public void setIdProductoExterno(String codigoExterno) {
        IdProductoExterno = codigoExterno;
    }

    private ArrayList<SeguroCondPartHelper> _condiciones = new ArrayList<SeguroCondPartHelper>();

    public int getIdPlan() {
        return IdPlan;
    }

    public void setIdPlan(int idPlan) {
        IdPlan = idPlan;
    }

    public int getIdProducto() {
        return IdProducto;
    }

    public void setIdProducto(int idProducto) {
        IdProducto = idProducto;
    }

    /**
     * Primitives starting at 0, so an unset id reads as 0, never null.
     */
    private int IdPlan = 0;
    private int IdProducto = 0;

    public String getFechaInicio() {
        return FechaInicio;
    }

    public void setFechaInicio(String fechaInicio) {
        FechaInicio = fechaInicio;
    }

    public String getFechaFin() {
        return FechaFin;
    }

    public void setFechaFin(String fechaFin) {
        FechaFin = fechaFin;
    }

    public String getPlanDescripcion() {
        return PlanDescripcion;
    }

    public void setPlanDescripcion(String planDescripcion) {
        PlanDescripcion = planDescripcion;
    }

    public String getProductoDescripcion() {
        return ProductoDescripcion;
    }

    public void setProductoDescripcion(String productoDescripcion) {
        ProductoDescripcion = productoDescripcion;
    }

    /**
     * All dates are plain strings; nothing checks their format or that FechaInicio precedes
     * FechaFin.
     */
    private String FechaInicio = "";
    private String FechaFin = "";
    private String PlanDescripcion = "";
    private String ProductoDescripcion = "";

    public String getCedulaPersona() {
        return CedulaPersona;
    }

    public void setCedulaPersona(String cedulaPersona) {
        CedulaPersona = cedulaPersona;
    }

    private String CedulaPersona = "";

    public String getFechaStr() {
        return FechaStr;
    }

    public void setFechaStr(String fechaStr) {
        FechaStr = fechaStr;
    }

    /**
     * Independent of Fecha; setting one does not update the other.
     */
    private String FechaStr = "";

    public String getCodigoAgente() {
        return CodigoAgente;
    }

    public void setCodigoAgente(String codigoAgente) {
        CodigoAgente = codigoAgente;
    }

    private String CodigoAgente = "";

    public final String getHeader1() {
        return Header1;
    }

    public final void setHeader1(String header1) {
        Header1 = header1;
    }

    public final String getHeader2() {
        return Header2;
    }

    public final void setHeader2(String header2) {
        Header2 = header2;
    }

    public final String getHeader3() {
        return Header3;
    }

    public final void setHeader3(String header3) {
        Header3 = header3;
    }

    public final String getHeader4() {
        return Header4;
    }

    public final void setHeader4(String header4) {
        Header4 = header4;
    }

    public final String getFooter1() {
        return Footer1;
    }

    public final void setFooter1(String footer1) {
        Footer1 = footer1;
    }

    public final String getFooter2() {
        return Footer2;
    }

    public final void setFooter2(String footer2) {
        Footer2 = footer2;
    }

    /**
     * Six separate text lines with no formatting applied here.
     */
    private String Header1 = "";
    private String Header2 = "";
    private String Header3 = "";
    private String Header4 = "";
    private String Footer1 = "";
    private String Footer2 = "";
    /**
     * Its accessors are declared at the end of the class.
     */
    private String IdTransExterna = "";


    public SeguroPersonaHelper getPersona() {
        return Persona;
    }

    public void setPersona(SeguroPersonaHelper persona) {
        this.Persona = persona;
    }

    /**
     * Starts as an empty helper, so getPersona().getCedula() returns an empty string on a new
     * instance.
     */
    private SeguroPersonaHelper Persona = new SeguroPersonaHelper();
    /**
     * A second condition list with a type from mitarex.Requests.helper; nothing here copies
     * between it and _condiciones, so filling one leaves the other as it was.
     */
    private ArrayList<VentaSegurosCondicionesParticulareHelper> DetalleCondicionesParticulares = new ArrayList<VentaSegurosCondicionesParticulareHelper>();

    public ArrayList<VentaSegurosCondicionesParticulareHelper> getDetalleCondicionesParticulares()
    {
        return DetalleCondicionesParticulares;
    }
    public void setDetalleCondicionesParticulares(ArrayList<VentaSegurosCondicionesParticulareHelper> detalleCondicionesParticulares)
    {
        this.DetalleCondicionesParticulares = detalleCondicionesParticulares;
    }


    public String getIdTransExterna() {
        return IdTransExterna;
    }

    public void setIdTransExterna(String idTransExterna) {
        this.IdTransExterna = idTransExterna;
    }
}
