/*
 * Sends ticket operations to a remote HTTP service and turns the JSON replies into result objects:
 * saving plays, paying winning tickets, looking up ticket ids, copying tickets and listing tickets
 * for a date range. Every request method follows the same path: it resets the inactivity timer
 * through Tools, reads a base URL with getUrlService or getUrlServiceAdmin, builds a
 * slash-separated path suffix, creates a ServiceHelper with Tools.ServiceUser and
 * Tools.ServiceKey, POSTs a Gson-serialized body, and checks the deserialized reply. Any failure,
 * including a blank base URL, reaches the caller as a plain Exception that carries only a message.
 * The url and parameter fields are shared by all methods and overwritten on each call.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.Requests.helper.TicketCuadreHelper;
import mitarex.Requests.helper.TicketCuadreResultHelper;
import mitarex.Requests.helper.TicketRequestHelper;
import mitarex.negocio.com.BancaResultHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketGanadorResultHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.TicketResultHelperV2;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.Tools;

public class TKRequest {
    CredentialHelper credentials = null;
    /**
     * The instance created here is replaced by a freshly configured ServiceHelper inside every
     * request method before anything is sent.
     */
    ServiceHelper _service = new ServiceHelper();
    /**
     * Holds the base URL of the most recent request; each method reassigns it, so after a call it
     * reflects only that call.
     */
    String url = "";
    /**
     * Path suffix of the most recent request, for example "/0/X/1/0" after GuardarTicket;
     * reassigned by each method.
     */
    String parameter = "";

    public String getUrlService() {
        String url = "";

        try {
            // Returns an empty string unless Tools.config exists, the service API flag is on and
            // the core URL is non-empty; callers treat empty as "cannot reach server" and throw
            // before sending.
            if (Tools.config != null) {
                if (Tools.config.getUseServiceApi() && !Tools.config.getUrlServiceCore().isEmpty()) {
                    url = Tools.config.getUrlServiceCore();

                }

            }
        } catch (Exception ex) {
            // Any exception while reading the configuration, such as a null URL getter result,
            // also yields an empty string instead of propagating.
            url = "";
        }

        return url;
    }

    public String getUrlServiceAdmin() {
        String url = "";

        try {
            if (Tools.config != null) {
                // Same rule as getUrlService, but against the admin URL; GuardarTicketLot and
                // PagarTicketConsorcio are the only shown methods that use it.
                if (Tools.config.getUseServiceApi() && !Tools.config.getUrlServiceCoreAdmin().isEmpty())
                    url = Tools.config.getUrlServiceCoreAdmin();

            }
        } catch (Exception ex) {
            url = "";
        }

        return url;
    }

    public TicketResultHelper GuardarTicket(ArrayList<JugadaGeneric> Detalle, String revalida) throws Exception {
        // Runs first, so the inactivity timer is reset even when the request later fails.
        Tools.ResetInactividad();
        Gson converter = new Gson();
        TicketRequestHelper tk = new TicketRequestHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();
        JCResponse<TicketResultHelper> response;
        try {
            // The body sent is the TicketRequestHelper holding the full credentials from Tools
            // together with the play details.
            tk.setCredenciales(Tools.getFullCredentials());
            tk.setDetalleJugada(Detalle);

            url = getUrlService();
            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

            // The last two segments come from configuration flags: with HAC enabled and rejection
            // not allowed the suffix is "/0/X/1/0"; with both flags on it is "/0/X/1/1".
            parameter = "/" + "0" + "/" + "X" + "/" + (Tools.config.getIndHabilitadaHAC() ? "1" : "0") + "/" + (Tools.config.getIndPermitirRechazoHAC() ? "1" : "0");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds Content
            // as a TicketResultHelper; the empty lstParameters list is passed as the extra
            // parameter argument of makePost.
            response = converter.fromJson(
                    _service.makePost("/api/V1/u7VBz14EV2" + parameter,
                            converter.toJson(tk), lstParameters),
                    new TypeToken<JCResponse<TicketResultHelper>>() {
                    }.getType());

            // Success requires a reply with Content, a non-empty message and a code that parses to
            // 0; a non-numeric code throws NumberFormatException, whose message is then passed on
            // by the catch below.
            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }

        } catch (Exception ex) {
            // Rewraps every failure as a plain Exception with the same message, so callers see
            // only the message text and not the original exception type.
            throw new Exception(ex.getMessage());
        }

        TicketResultHelper n = response.getContent();

        return n;
    }

    public TicketResultHelper GuardarTicketLot(ArrayList<JugadaGeneric> Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        TicketRequestHelper tk = new TicketRequestHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();
        JCResponse<TicketResultHelper> response;
        try {
            tk.setCredenciales(Tools.getFullCredentials());
            tk.setDetalleJugada(Detalle);

            url = getUrlServiceAdmin();
            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            // Unlike GuardarTicket, this suffix carries no configuration flags, and the base URL
            // comes from the admin setting.
            parameter = "/" + "0" + "/" + "X";


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V1/u7VFG14E" + parameter,
                            converter.toJson(tk), lstParameters),
                    new TypeToken<JCResponse<TicketResultHelper>>() {
                    }.getType());

            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return response.getContent();
    }


    public TicketGanadorResultHelper PagarTicketConsorcio(String ticketNo, String Codigo, Boolean Preview) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        TicketGanadorResultHelper response;
        try {
            credentialHelper = Tools.getFullCredentials();

            url = getUrlServiceAdmin();

            // The suffix is built before the URL check; nothing is sent until the URL is known to
            // be non-empty, so this order has no effect. A Boolean Preview is rendered as "true"
            // or "false", or "null" when it is null.
            parameter = "/" + ticketNo + "/" + Codigo + "/" + Preview;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V1/j6rfsd2P87V2CON" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<BancaResultHelper>() {
                    }.getType());

            // Here only a non-null winning amount is required, so a zero amount passes, whereas
            // PagarTicket and PagarTicketLot require it to be above zero; a non-empty error
            // message or a non-zero error code also fails.
            if (response == null || response.getMontoGanado() == null || !response.getErrorMessage().isEmpty() || response.getErrorCode() != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
            }

            return response;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public TicketGanadorResultHelper PagarTicket(String ticketNo, String Codigo, Boolean Preview) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        TicketGanadorResultHelper response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            // Example: ticketNo "123", Codigo "AB", Preview true and HAC disabled give
            // "/123/AB/true/0".
            parameter = "/" + ticketNo + "/" + Codigo + "/" + Preview + "/" + (Tools.config.getIndHabilitadaHAC() ? "1" : "0");

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V2/j6rfsd2P87V2" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<TicketGanadorResultHelper>() {
                    }.getType());

            // A winning amount of zero or less is treated as failure, and the server's error
            // message, which may be empty in that case, becomes the exception text.
            if (response == null || !(response.getMontoGanado() > 0) || !response.getErrorMessage().isEmpty() || response.getErrorCode() != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
            }

            return response;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }


    public TicketGanadorResultHelper PagarTicketLot(String ticketNo, String Codigo, Boolean Preview) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        TicketGanadorResultHelper response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            // Same shape as PagarTicket but without the HAC flag segment, so "123", "AB", false
            // gives "/123/AB/false".
            parameter = "/" + ticketNo + "/" + Codigo + "/" + Preview;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V2/j6FR7" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<TicketGanadorResultHelper>() {
                    }.getType());

            if (response == null || !(response.getMontoGanado() > 0) || !response.getErrorMessage().isEmpty() || response.getErrorCode() != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
            }

            return response;

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    public ArrayList<TicketCuadreHelper> BuscarTicketsCuadre(String fechadesde, String fechahasta) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        TicketCuadreResultHelper response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            // The two date strings are inserted into the path exactly as given, with no formatting
            // or validation here.
            parameter = "/" + fechadesde + "/" + fechahasta;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V1/CBTICRH" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<TicketCuadreResultHelper>() {
                    }.getType());

            // Only a missing reply or a missing ticket list counts as failure; the error code is
            // not checked, so a reply carrying a list is returned whatever its code.
            if (response == null || response.getDetalleJugada() == null) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        // Returns the list object from the reply; an empty list is a valid result.
        return response.getDetalleJugada();
    }

    public String BuscarTicketsIdLot(String serial) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        JCResponse<TicketResultHelperV2> response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            parameter = "/" + serial;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V2/TBIndIL" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<JCResponse<TicketResultHelperV2>>() {
                    }.getType());

            // Same success rule as GuardarTicket: Content present, non-empty message and code 0.
            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        TicketResultHelperV2 n = response.getContent();

        // Only the id of the looked-up ticket is returned, converted to text with String.valueOf.
        return String.valueOf(n.getId());
    }

    public String BuscarTicketsId(String serial) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        JCResponse<TicketResultHelperV2> response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            parameter = "/" + serial;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            // Differs from BuscarTicketsIdLot only in the endpoint path; the suffix, body and
            // checks are the same.
            response = converter.fromJson(
                    _service.makePost("/api/V2/TBIndI" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<JCResponse<TicketResultHelperV2>>() {
                    }.getType());

            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        TicketResultHelperV2 n = response.getContent();

        return String.valueOf(n.getId());
    }

    public TicketResultHelper CopiarTicketLot(String serial) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        JCResponse<TicketResultHelper> response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            parameter = "/" + serial;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(
                    _service.makePost("/api/V2/bRFXl" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<JCResponse<TicketResultHelper>>() {
                    }.getType());

            // A copy succeeds only under the same Content, message and code-0 rule used for
            // saving.
            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return response.getContent();
    }


    public TicketResultHelper CopiarTicket(String serial) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();

        JCResponse<TicketResultHelper> response;
        try {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();

            parameter = "/" + serial;

            if (url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");


            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            // Same request as CopiarTicketLot, sent to a different endpoint path; both use
            // getUrlService and return the whole TicketResultHelper.
            response = converter.fromJson(
                    _service.makePost("/api/V2/b29Xl" + parameter,
                            converter.toJson(credentialHelper), lstParameters),
                    new TypeToken<JCResponse<TicketResultHelper>>() {
                    }.getType());

            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }

        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return response.getContent();
    }
}
