package mitarex.negocio.com;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Thin wrapper over SoapRequestBuilder. Each method builds the credential from Tools.Usuario and
 * Tools.Clave, sends one request and checks the reply's "ErrorMessage" property. A non-empty
 * message is turned into an Exception.
 */
public class WebServiceHelper {


    /**
     * Returns one LoteriaHelper per entry under the reply's "Loterias" property, in the order the
     * reply lists them.
     */
    public ArrayList<LoteriaHelper> BuscarLoteriasActivasLTN() throws Exception {
        // Every method here resets the inactivity timer first, before the credential is built or
        // the request is sent, except QuickPickTemp.
        Tools.ResetInactividad();
        Integer I = 0;
        LoteriaHelper ObjLot = new LoteriaHelper();
        ArrayList<LoteriaHelper> Loterias = new ArrayList<LoteriaHelper>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        SoapObject ObjSoap = null;
        SoapObject ObjDetalle = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.BuscarLoteriasActivasLTN(credential);

            // A reply with no properties returns an empty list here. The save, copy and pick
            // methods below throw "Error Obteniendo Información" in that case instead.
            if (Obj.getPropertyCount() > 0) {
                // The message is trimmed here, so a whitespace-only ErrorMessage is taken as
                // success. The other methods pass it to Tools.getString without trimming.
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    ObjSoap = ((SoapObject) Obj.getProperty("Loterias"));
                    for (I = 0; I < ObjSoap.getPropertyCount(); I++) {
                        // A new instance is made per row so each list entry is a separate object
                        // rather than one object overwritten.
                        ObjLot = new LoteriaHelper();
                        ObjDetalle = ((SoapObject) ObjSoap.getProperty(I));
                        ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
                        ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
                        ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
                        // Integer.valueOf throws NumberFormatException on a non-numeric IdLoteria.
                        // This aborts the whole list, and the catch below rethrows it as a plain
                        // Exception.
                        ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));
                        ObjLot.setSiglas(ObjDetalle.getProperty("Siglas").toString());
                        Loterias.add(ObjLot);
                    }
                } else {

                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return Loterias;
        } catch (Exception e) {

            // Only the message survives the rethrow. Callers always see java.lang.Exception, and
            // the original type and stack trace are lost. An exception without a message becomes
            // one whose message is null.
            throw new Exception(e.getMessage());
        }
    }


    /**
     * Saves a ticket. It returns the raw SoapObject reply and leaves its fields for the caller to
     * read. It throws on an empty reply or a non-empty ErrorMessage.
     */
    public SoapObject GuardarTickect(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        // IdTipoNot and SendTo are always sent as empty strings from this method.
        String IdTipoNot = "";
        String SendTo = "";

        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            // The two HAC flags from Tools.config are sent as integers: true becomes 1, false
            // becomes 0.
            Obj = ObjSer.GuardarTickect(Detalle, credential, revalida, IdTipoNot, SendTo, Tools.config.IndHabilitadaHAC ? 1 : 0, Tools.config.IndPermitirRechazoHAC ? 1 : 0);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Same request shape and error handling as GuardarTickect, sent through the V3 builder call.
     */
    public SoapObject GuardarTickectV3(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String IdTipoNot = "";
        String SendTo = "";

        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectV3(Detalle, credential, revalida, IdTipoNot, SendTo, Tools.config.IndHabilitadaHAC ? 1 : 0, Tools.config.IndPermitirRechazoHAC ? 1 : 0);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Same request shape and error handling as GuardarTickect, sent through the LDom builder call.
     */
    public SoapObject GuardarTickectLDom(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String IdTipoNot = "";

        String SendTo = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectLDom(Detalle, credential, revalida, IdTipoNot, SendTo, Tools.config.IndHabilitadaHAC ? 1 : 0, Tools.config.IndPermitirRechazoHAC ? 1 : 0);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


    public SoapObject GuardarTickectLot(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            // The Lot and LTN variants send only detail, credential and revalida. They send no
            // notification fields and no HAC flags.
            Obj = ObjSer.GuardarTickectLot(Detalle, credential, revalida);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject GuardarTickectLTN(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectLTN(Detalle, credential, revalida);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject GuardarBillete(String Detalle, Integer IdProducto) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.GuardarBillete(Detalle, credential,
                    IdProducto.toString());
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject QuickPick(Integer IdProducto) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.QuickPick(credential, IdProducto);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject BuscarPremiosBilletes(Integer IdProducto, String Fecha) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            // IdProducto is sent as text. Fecha is passed through exactly as given.
            Obj = ObjSer.BuscarPremiosBilletes(credential, IdProducto.toString(), Fecha);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Unlike every other method in this class, this one leaves the inactivity timer untouched.
     */
    public SoapObject QuickPickTemp(Integer IdProducto) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.QuickPickTemp(credential, IdProducto);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject CopiarTicket(String Id) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.CopiarTicket(Id, credential);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject CopiarTicketLot(String Id) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.CopiarTicketLot(Id, credential);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    public SoapObject CopiarTicketLTN(String Id) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.CopiarTicketLTN(Id, credential);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }


}
