/*
 * Carries one set of terminal configuration values for the rest of the program to read through
 * paired getters and setters, and each pair touches only its own field. Every field gets its
 * default in its declaration: Boolean flags start false except IndHabilitarSeguro, which starts
 * true; Integer, int and Double values start at zero; strings start empty except Language, which
 * starts as "ES". No method reads one field while setting another, so setters can be called in any
 * order, and a new instance from the implicit constructor is usable at once. equals and hashCode
 * are not overridden, so two instances holding identical values still compare unequal.
 */
package mitarex.negocio.com;

/**
 * Holds terminal settings as plain fields with getters and setters. No method here validates or
 * derives anything, so every rule about ranges or combinations lives with the callers. The fields
 * have package access, so code in mitarex.negocio.com can read or write them directly and skip the
 * setters.
 */
public class Configuracion {

    /**
     * A boxed Boolean, like every Boolean field in this class, so setIndAnulaBillete(null) is
     * accepted and the getter then returns null. A caller writing if (cfg.getIndAnulaBillete())
     * unboxes the value and throws NullPointerException in that case, while
     * Boolean.TRUE.equals(cfg.getIndAnulaBillete()) treats null as false.
     */
    Boolean IndAnulaBillete = false;

    /**
     * Declared final, so a subclass cannot override it; accessors without final, such as
     * getMsgRptBalancePend, can be overridden, so a subclass could change the behaviour of only
     * some accessors.
     */
    public final Boolean getIndAnulaBillete() {
        return this.IndAnulaBillete;
    }

    public final void setIndAnulaBillete(Boolean value) {
        this.IndAnulaBillete = value;
    }

    /**
     * Instance initializers run in declaration order, but none of these reads another field, so
     * declarations can be moved or regrouped without changing any default.
     */
    Boolean IndHabilitaResumen = false;
    Boolean IndHabilitaLotEspecial = false;
    Boolean IndHabilitaLotNacional = false;
    Boolean IndValidarCuadreDia = false;
    Boolean IndPrintTicketAnular = false;
    Boolean IndPrintTicketPagar = false;
    Boolean IndPermiteDesembolso = false;
    Boolean IndPedirCodigoEmpleado = false;
    Boolean UseServiceApi = false;
    Boolean IndProductoOneTime =false;
    Boolean IndNoImprimirTKRecarga = false;
    Boolean IndNoMostrarTicket = false;
    Boolean IndHabilitaJuegoVirtual = false;
    Boolean IndVendeBoleto = false;
    Boolean IndFaltanteCuadreUsuario = false;

    /**
     * Starts as the empty string rather than null, so a caller can call length() or concatenate it
     * without a null check until a setter stores null.
     */
    String MsgRptBalancePend="";

    public String getMsgRptBalancePend() {
        return MsgRptBalancePend;
    }

    /**
     * Java names are case-sensitive, so the capitalised name is the field and the lower-case one
     * is the parameter. Renaming the parameter to exactly the field's name would make this a
     * self-assignment that leaves the field unchanged.
     */
    public void setMsgRptBalancePend(String msgRptBalancePend) {
        MsgRptBalancePend = msgRptBalancePend;
    }

    public Boolean getIndFaltanteCuadreUsuario() {
        return IndFaltanteCuadreUsuario;
    }

    public void setIndFaltanteCuadreUsuario(Boolean indFaltanteCuadreUsuario) {
        IndFaltanteCuadreUsuario = indFaltanteCuadreUsuario;
    }

    public Boolean getIndVendeBoleto() {
        return IndVendeBoleto;
    }

    public void setIndVendeBoleto(Boolean indVendeBoleto) {
        IndVendeBoleto = indVendeBoleto;
    }

    public Boolean getIndHabilitaJuegoVirtual() {
        return IndHabilitaJuegoVirtual;
    }

    public void setIndHabilitaJuegoVirtual(Boolean indHabilitaJuegoVirtual) {
        IndHabilitaJuegoVirtual = indHabilitaJuegoVirtual;
    }

    public Boolean getIndNoMostrarTicket() {
        return IndNoMostrarTicket;
    }

    public void setIndNoMostrarTicket(Boolean indNoMostrarTicket) {
        IndNoMostrarTicket = indNoMostrarTicket;
    }

    public Boolean getIndNoImprimirTKRecarga() {
        return IndNoImprimirTKRecarga;
    }

    public void setIndNoImprimirTKRecarga(Boolean indNoImprimirTKRecarga) {
        IndNoImprimirTKRecarga = indNoImprimirTKRecarga;
    }

    /**
     * Boxed Integer, so comparing two Integer values with == compares references. Autoboxing
     * caches -128 to 127, so 5 == 5 holds, but 1000 == 1000 can be false; equals or intValue()
     * compares the numbers. The same applies to every Integer field here.
     */
    Integer IdFlujoCuadre = 0;

    public Integer getIdFlujoCuadre() {
        return IdFlujoCuadre;
    }

    public void setIdFlujoCuadre(Integer idFlujoCuadre) {
        IdFlujoCuadre = idFlujoCuadre;
    }

    public Boolean getIndProductoOneTime() {
        return IndProductoOneTime;
    }

    public void setIndProductoOneTime(Boolean indProductoOneTime) {
        IndProductoOneTime = indProductoOneTime;
    }

    public final Boolean getUseServiceApi() {
        return this.UseServiceApi;
    }

    public final void setUseServiceApi(Boolean value) {
        this.UseServiceApi = value;
    }

    public final Boolean getIndPedirCodigoEmpleado() {
        return this.IndPedirCodigoEmpleado;
    }

    public final void setIndPedirCodigoEmpleado(Boolean value) {
        this.IndPedirCodigoEmpleado = value;
    }

    public final Boolean getIndPermiteDesembolso() {
        return this.IndPermiteDesembolso;
    }

    public final void setIndPermiteDesembolso(Boolean value) {
        this.IndPermiteDesembolso = value;
    }

    /**
     * Reads MultiUrlService, which is declared further down. Java lets a method use a field
     * declared anywhere in its class, so the scattered order of fields and accessors has no effect
     * on behaviour.
     */
    public final Integer getMultiUrlService() {
        return this.MultiUrlService;
    }

    public final void setMultiUrlService(Integer value) {
        this.MultiUrlService = value;
    }

    public final String getUrlService() {
        return this.UrlService;
    }

    public final void setUrlService(String value) {
        this.UrlService = value;
    }

    /**
     * Kept apart from UrlService and from the UrlServiceCore fields below, and no method here
     * picks a URL from this number, so changing it alone alters no stored URL.
     */
    Integer MultiUrlService = 0;
    String UrlService = "";
    /**
     * The only String field that starts non-empty, so a caller testing for an empty language sees
     * "ES" on a fresh instance.
     */
    String Language = "ES";
    /**
     * Stored apart from PieRecibo; setting one leaves the other as it was.
     */
    String PieReciboNoTicket= "";

    public String getPieReciboNoTicket() {
        return PieReciboNoTicket;
    }

    public void setPieReciboNoTicket(String pieReciboNoTicket) {
        PieReciboNoTicket = pieReciboNoTicket;
    }

    public final String getLanguage() {
        return this.Language;
    }

    public final void setLanguage(String value) {
        this.Language = value;
    }

    public final Boolean getIndPrintTicketPagar() {
        return this.IndPrintTicketPagar;
    }

    public final void setIndPrintTicketPagar(Boolean value) {
        this.IndPrintTicketPagar = value;
    }

    public final Boolean getIndPrintTicketAnular() {
        return this.IndPrintTicketAnular;
    }

    public final void setIndPrintTicketAnular(Boolean value) {
        this.IndPrintTicketAnular = value;
    }

    public final Boolean getIndValidarCuadreDia() {
        return this.IndValidarCuadreDia;
    }

    public final void setIndValidarCuadreDia(Boolean value) {
        this.IndValidarCuadreDia = value;
    }

    public final Boolean getIndHabilitaLotNacional() {
        return this.IndHabilitaLotNacional;
    }

    public final void setIndHabilitaLotNacional(Boolean value) {
        this.IndHabilitaLotNacional = value;
    }

    public final Boolean getIndHabilitaLotEspecial() {
        return this.IndHabilitaLotEspecial;
    }

    public final void setIndHabilitaLotEspecial(Boolean value) {
        this.IndHabilitaLotEspecial = value;
    }

    public final Boolean getIndHabilitaResumen() {
        return this.IndHabilitaResumen;
    }

    public final void setIndHabilitaResumen(Boolean value) {
        this.IndHabilitaResumen = value;
    }

    Boolean IndAnulaRecarga = false;

    public final Boolean getIndAnulaRecarga() {
        return this.IndAnulaRecarga;
    }

    public final void setIndAnulaRecarga(Boolean value) {
        this.IndAnulaRecarga = value;
    }

    Boolean validarLoteria = false;

    public final Boolean getValidarLoteria() {
        return this.validarLoteria;
    }

    public final void setValidarLoteria(Boolean value) {
        this.validarLoteria = value;
    }

    /**
     * A Double, so a value such as 0.1 is held only approximately in binary, while the default 0.0
     * is exact. As a boxed value it can also be null, and comparing two Double objects with ==
     * compares references, not numbers.
     */
    Double ValorPeso = 0.0;

    public final Double getValorPeso() {
        return this.ValorPeso;
    }

    public final void setValorPeso(Double value) {
        this.ValorPeso = value;
    }

    Boolean validarJugada = false;

    public final Boolean getValidarJugada() {
        return this.validarJugada;
    }

    public final void setValidarJugada(Boolean value) {
        this.validarJugada = value;
    }

    /**
     * Starts at 0, and the setter checks neither sign nor range, so a negative or zero value is
     * stored as given.
     */
    Integer TiempoUpdate = 0;

    public final Integer getTiempoUpdate() {
        return this.TiempoUpdate;
    }

    public final void setTiempoUpdate(Integer value) {
        this.TiempoUpdate = value;
    }

    Boolean ImprimeTicketGanador = false;
    Boolean ConfirmarRecarga = false;

    public final Boolean getConfirmarRecarga() {
        return this.ConfirmarRecarga;
    }

    public final void setConfirmarRecarga(Boolean value) {
        this.ConfirmarRecarga = value;
    }

    public final Boolean getImprimeTicketGanador() {
        return this.ImprimeTicketGanador;
    }

    public final void setImprimeTicketGanador(Boolean value) {
        this.ImprimeTicketGanador = value;
    }

    public final Boolean getAnulaTicket() {
        return this.AnulaTicket;
    }

    public final void setAnulaTicket(Boolean value) {
        this.AnulaTicket = value;
    }

    public final Boolean getIndMostrarLogo() {
        return this.IndMostrarLogo;
    }

    public final void setIndMostrarLogo(Boolean value) {
        this.IndMostrarLogo = value;
    }

    public final Boolean getIndSelectOneTimeLoteria() {
        return this.IndSelectOneTimeLoteria;
    }

    public final void setIndSelectOneTimeLoteria(Boolean value) {
        this.IndSelectOneTimeLoteria = value;
    }

    public final Boolean getIndVendeRecargaOpenLot() {
        return this.IndVendeRecargaOpenLot;
    }

    public final void setIndVendeRecargaOpenLot(Boolean value) {
        this.IndVendeRecargaOpenLot = value;
    }

    public final Boolean getReimprimeTicket() {
        return this.ReimprimeTicket;
    }

    public final void setReimprimeTicket(Boolean value) {
        this.ReimprimeTicket = value;
    }

    public final String getLineaRecibo1() {
        return this.LineaRecibo1;
    }

    public final void setLineaRecibo1(String value) {
        this.LineaRecibo1 = value;
    }

    public final String getLineaRecibo2() {
        return this.LineaRecibo2;
    }

    public final void setLineaRecibo2(String value) {
        this.LineaRecibo2 = value;
    }

    public final String getLineaRecibo3() {
        return this.LineaRecibo3;
    }

    public final void setLineaRecibo3(String value) {
        this.LineaRecibo3 = value;
    }

    public final String getLineaRecibo4() {
        return this.LineaRecibo4;
    }

    public final void setLineaRecibo4(String value) {
        this.LineaRecibo4 = value;
    }

    public final Integer getMinutosAceptAnulacion() {
        return this.MinutosAceptAnulacion;
    }

    public final void setMinutosAceptAnulacion(Integer value) {
        this.MinutosAceptAnulacion = value;
    }

    public final String getPieRecibo() {
        return this.PieRecibo;
    }

    public final void setPieRecibo(String value) {
        this.PieRecibo = value;
    }

    /**
     * Stored apart from IndAnulaBillete, IndAnulaRecarga and IndAnulaBoleto; each has its own
     * setter and none updates another.
     */
    Boolean AnulaTicket = false;
    Boolean IndMostrarLogo = false;
    Boolean IndSelectOneTimeLoteria = false;
    Boolean IndVendeRecargaOpenLot = false;
    Boolean ReimprimeTicket = false;
    Boolean PermiteDuplicar = false;
    Boolean IndValidaCheckImpresion = false;

    public final Boolean getIndValidaCheckImpresion() {
        return this.IndValidaCheckImpresion;
    }

    public final void setIndValidaCheckImpresion(Boolean value) {
        this.IndValidaCheckImpresion = value;
    }

    public final Boolean getPermiteDuplicar() {
        return this.PermiteDuplicar;
    }

    public final void setPermiteDuplicar(Boolean value) {
        this.PermiteDuplicar = value;
    }

    /**
     * Four separate fields rather than an array, so their numbering exists only in the names;
     * adding a fifth line needs a new field with its own getter and setter.
     */
    String LineaRecibo1 = "";
    String LineaRecibo2 = "";
    String LineaRecibo3 = "";
    String LineaRecibo4 = "";
    /**
     * Starts at 0 and is stored unchecked, so a negative value passed to setMinutosAceptAnulacion
     * is kept as given.
     */
    Integer MinutosAceptAnulacion = 0;
    String PieRecibo = "";
    Integer IdLayout = 0;

    public final String getPrintCutPaper() {
        return this.PrintCutPaper;
    }

    public final void setPrintCutPaper(String value) {
        this.PrintCutPaper = value;
    }

    /**
     * Declared after its accessors, which is legal for fields used inside methods.
     */
    String PrintCutPaper = "";

    public final String getPrintHead() {
        return this.PrintHead;
    }

    public final void setPrintHead(String value) {
        this.PrintHead = value;
    }

    public final String getPrintHeadCancel() {
        return this.PrintHeadCancel;
    }

    public final void setPrintHeadCancel(String value) {
        this.PrintHeadCancel = value;
    }

    public final Integer getPrintHeadLineCount() {
        return this.PrintHeadLineCount;
    }

    public final void setPrintHeadLineCount(Integer value) {
        this.PrintHeadLineCount = value;
    }

    public final String getPrintBody() {
        return this.PrintBody;
    }

    public final void setPrintBody(String value) {
        this.PrintBody = value;
    }

    public final String getPrintBodyCancel() {
        return this.PrintBodyCancel;
    }

    public final void setPrintBodyCancel(String value) {
        this.PrintBodyCancel = value;
    }

    public final Integer getPrintBodyLineCount() {
        return this.PrintBodyLineCount;
    }

    public final void setPrintBodyLineCount(Integer value) {
        this.PrintBodyLineCount = value;
    }

    public final String getPrintFoot() {
        return this.PrintFoot;
    }

    public final void setPrintFoot(String value) {
        this.PrintFoot = value;
    }

    public final String getPrintFootCancel() {
        return this.PrintFootCancel;
    }

    public final void setPrintFootCancel(String value) {
        this.PrintFootCancel = value;
    }

    public final Integer getPrintFootLineCount() {
        return this.PrintFootLineCount;
    }

    public final void setPrintFootLineCount(Integer value) {
        this.PrintFootLineCount = value;
    }

    /**
     * Each text field and its LineCount field are set separately, and nothing derives one from the
     * other. For example, setPrintHead with three lines of text leaves PrintHeadLineCount at 0
     * until setPrintHeadLineCount(3) is also called. The same holds for PrintBody and PrintFoot,
     * and the Cancel variants have no count field of their own.
     */
    String PrintHead = "";
    String PrintHeadCancel = "";
    Integer PrintHeadLineCount = 0;
    String PrintBody = "";
    String PrintBodyCancel = "";
    Integer PrintBodyLineCount = 0;
    String PrintFoot = "";
    String PrintFootCancel = "";
    Integer PrintFootLineCount = 0;
    /**
     * Starts at 0 and is stored unchecked, with no range test.
     */
    Integer CntTiempoInactividad = 0;

    public Integer getCntTiempoInactividad() {
        return CntTiempoInactividad;
    }

    public void setCntTiempoInactividad(Integer cntTiempoInactividad) {
        CntTiempoInactividad = cntTiempoInactividad;
    }

    public final Integer getIdLayout() {
        return this.IdLayout;
    }

    public final void setIdLayout(Integer value) {
        this.IdLayout = value;
    }


    Boolean ValidaPrintRecarga = false;
    public final Boolean getValidaPrintRecarga() {
        return this.ValidaPrintRecarga;
    }
    public final void setValidaPrintRecarga(Boolean  value) {
        this.ValidaPrintRecarga = value;
    }

    Boolean BancaActiveAdmin = false;
    public final Boolean getBancaActiveAdmin() {
        return this.BancaActiveAdmin;
    }
    public final void setBancaActiveAdmin(Boolean  value) {
        this.BancaActiveAdmin = value;
    }

    /**
     * The only Boolean field that starts true, so a fresh instance reports it enabled until
     * setIndHabilitarSeguro(false) or null is stored.
     */
    Boolean IndHabilitarSeguro = true;
    public final Boolean getIndHabilitarSeguro() {
        return this.IndHabilitarSeguro;
    }
    public final void setIndHabilitarSeguro(Boolean  value) {
        this.IndHabilitarSeguro = value;
    }

    Boolean RequiereConfirmGasto = false;
    public final Boolean getRequiereConfirmGasto() {
        return this.RequiereConfirmGasto;
    }
    public final void setRequiereConfirmGasto(Boolean  value) {
        this.RequiereConfirmGasto = value;
    }

    Boolean IndAutoCuadre = false;
    public final Boolean getIndAutoCuadre() {
        return this.IndAutoCuadre;
    }
    public final void setIndAutoCuadre(Boolean  value) {
        this.IndAutoCuadre = value;
    }

    Boolean IndHabilitarBillete = false;
    public Boolean getIndHabilitarBillete() {
        return IndHabilitarBillete;
    }
    public void setIndHabilitarBillete(Boolean indHabilitarBillete) {
        IndHabilitarBillete = indHabilitarBillete;
    }
    public Boolean getIndPrinterTermico() {
        return IndPrinterTermico;
    }
    public void setIndPrinterTermico(Boolean indPrinterTermico) {
        IndPrinterTermico = indPrinterTermico;
    }

    /**
     * Declared after getIndPrinterTermico and setIndPrinterTermico, which already use it; its
     * default is still applied when the instance is built.
     */
    Boolean IndPrinterTermico = false;
    Boolean IndHabilitarLoteria = false;
    public Boolean getIndHabilitarLoteria() {
        return IndHabilitarLoteria;
    }
    public void setIndHabilitarLoteria(Boolean indHabilitarLoteria) {
        IndHabilitarLoteria = indHabilitarLoteria;
    }


    Boolean IndHabilitarRecarga = false;
    public Boolean getIndHabilitarRecarga() {
        return IndHabilitarRecarga;
    }
    public void setIndHabilitarRecarga(Boolean indHabilitarRecarga) {
        IndHabilitarRecarga = indHabilitarRecarga;
    }

    Boolean IndHabilitaTkPend = false;
    public Boolean getIndHabilitaTkPend() {
        return IndHabilitaTkPend;
    }
    public void setIndHabilitaTkPend(Boolean indHabilitaTkPend) {
        IndHabilitaTkPend = indHabilitaTkPend;
    }

    String ComandoCodigoBarra = "";
    public String getComandoCodigoBarra() {
        return ComandoCodigoBarra;
    }
    public void setComandoCodigoBarra(String comandoCodigoBarra) {
        ComandoCodigoBarra = comandoCodigoBarra;
    }

    Boolean IndImprimeCodigoBarra = false;
    public Boolean getIndImprimeCodigoBarra() {
        return IndImprimeCodigoBarra;
    }
    public void setIndImprimeCodigoBarra(Boolean indImprimeCodigoBarra) {
        IndImprimeCodigoBarra = indImprimeCodigoBarra;
    }

    /**
     * A primitive int, unlike most numeric fields here, so it can never be null and getIdPrinter
     * always returns a number, 0 by default. Passing a null Integer to setIdPrinter throws
     * NullPointerException at the call site during unboxing, before the setter runs.
     */
    int IdPrinter=0;

    public int getIdPrinter() {
        return IdPrinter;
    }

    public void setIdPrinter(int idPrinter) {
        IdPrinter = idPrinter;
    }


    /**
     * Also a primitive int, so it defaults to 0 and cannot be null. The setter accepts negative
     * counts unchanged.
     */
    int CntDiasTicketPend = 0;
    public int getCntDiasTicketPend() {
        return CntDiasTicketPend;
    }
    public void setCntDiasTicketPend(int cntDiasTicketPend) {
        CntDiasTicketPend = cntDiasTicketPend;
    }


    /**
     * These three start at 0, so a caller that reads 0 as unset cannot tell a fresh instance from
     * an explicit setIdTipoTerminal(0).
     */
    Integer IdTipoTerminal = 0;
    Integer IdTipoOrden = 0;
    Integer HoraEntrada = 0;

    public final Integer getHoraEntrada() {
        return this.HoraEntrada;
    }

    public final void setHoraEntrada(Integer value) {
        this.HoraEntrada = value;
    }
    public final Integer getIdTipoOrden() {
        return this.IdTipoOrden;
    }

    public final void setIdTipoOrden(Integer value) {
        this.IdTipoOrden = value;
    }

    public final Integer getIdTipoTerminal() {
        return this.IdTipoTerminal;
    }

    public final void setIdTipoTerminal(Integer value) {
        this.IdTipoTerminal = value;
    }

    /**
     * Starts at 0.0, and no method here compares a sale against it. Callers must check it for null
     * before doing arithmetic with it, because unboxing null throws.
     */
    Double LimiteVentaTicket = 0.0;
    public final Double getLimiteVentaTicket() {
        return this.LimiteVentaTicket;
    }

    public final void setLimiteVentaTicket(Double value) {
        LimiteVentaTicket = value;
    }

    public final Boolean getIndHabilitadaHAC(){
        return this.IndHabilitadaHAC;
    }
    public final void setIndHabilitadaHAC(Boolean value){
        this.IndHabilitadaHAC=value;
    }
    public final Boolean getIndPermitirRechazoHAC(){
        return this.IndPermitirRechazoHAC;
    }
    public final void setIndPermitirRechazoHAC(Boolean value){
        this.IndPermitirRechazoHAC=value;
    }

    /**
     * The two flags are independent: setIndPermitirRechazoHAC(true) is accepted even while
     * IndHabilitadaHAC is false.
     */
    Boolean IndHabilitadaHAC=false;
    Boolean IndPermitirRechazoHAC=false;

    public final String getUrlServiceCore(){return  this.UrlServiceCore;}
    public final void  setUrlServiceCore(String value){this.UrlServiceCore=value;}
    public final String getUrlServiceCoreAlterno(){return this.UrlServiceCoreAlterno;}
    public final void  setUrlServiceCoreAlterno(String value){this.UrlServiceCoreAlterno=value;}
    public final String getUrlServiceCoreAdmin(){return this.UrlServiceCoreAdmin;}
    public final void  setUrlServiceCoreAdmin(String value){this.UrlServiceCoreAdmin=value;}
    public final String getUrlServiceCoreAdminAlterno(){return this.UrlServiceCoreAdminAlterno;}
    public final void  setUrlServiceCoreAdminAlterno(String value){this.UrlServiceCoreAdminAlterno=value;}

    /**
     * Each of the four addresses is stored as given, and no method falls back from a main field to
     * its Alterno field. An empty string is returned as is, not replaced by the alternate.
     */
    String UrlServiceCore= "";
    String UrlServiceCoreAlterno="";
    String UrlServiceCoreAdmin="";
    String UrlServiceCoreAdminAlterno="";

    /**
     * Starts at 0 and is stored unchecked.
     */
    Integer IdTipoEscaner=0;
    public Integer getIdTipoEscaner() {
        return IdTipoEscaner;
    }

    public void setIdTipoEscaner(Integer idTipoEscaner) {
        IdTipoEscaner = idTipoEscaner;
    }


    public String getLogoPequeno() {
        return LogoPequeno;
    }

    public void setLogoPequeno(String logoPequeno) {
        LogoPequeno = logoPequeno;
    }

    public String getLogoGrande() {
        return LogoGrande;
    }

    public void setLogoGrande(String logoGrande) {
        LogoGrande = logoGrande;
    }
    /**
     * Both start empty, and the setters store any string, including null.
     */
    String LogoPequeno = "";
    String LogoGrande = "";

    public final  Boolean getPermiteExceder(){return this.PermiteExceder;}
    public final  void setPermiteExceder(Boolean value){this.PermiteExceder=value;}

    public final  Boolean getIndRecibirEnCuadre(){return this.IndRecibirEnCuadre;}
    public final  void setIndRecibirEnCuadre(Boolean value){this.IndRecibirEnCuadre=value;}

    /**
     * Both start false and are set independently of each other.
     */
    Boolean PermiteExceder=false;
    Boolean IndRecibirEnCuadre=false;

    /**
     * Independent of UseServiceApi: both flags can be true at once, and nothing here prefers one
     * over the other. UrlJobManager is likewise separate from every other URL field.
     */
    Boolean UseOnlineService=false;
    String UrlJobManager="";

    public String getUrlJobManager() {
        return UrlJobManager;
    }

    public void setUrlJobManager(String urlJobManager) {
        UrlJobManager = urlJobManager;
    }

    public Boolean getUseOnlineService() {
        return UseOnlineService;
    }

    public void setUseOnlineService(Boolean useOnlineService) {
        UseOnlineService = useOnlineService;
    }

    Boolean IndAnulaBoleto = false;
    public Boolean getIndAnulaBoleto() {
        return IndAnulaBoleto;
    }

    public void setIndAnulaBoleto(Boolean indAnulaBoleto) {
        IndAnulaBoleto = indAnulaBoleto;
    }

    /**
     * Like the other flags it starts false, and its accessors are not final, so a subclass may
     * override them.
     */
    Boolean IndValidarBalancePagaTK = false;
    public Boolean getIndValidarBalancePagaTK() {
        return IndValidarBalancePagaTK;
    }

    public void setIndValidarBalancePagaTK(Boolean indValidarBalancePagaTK) {
        IndValidarBalancePagaTK = indValidarBalancePagaTK;
    }

}
