/*
 * Client for the admin core service's ticket endpoints: listing products and sale types, and
 * saving, looking up, paying and voiding tickets. Every instance method takes the same path: reset
 * the inactivity timer, take the full credentials from Tools, resolve the admin base URL, build a
 * path suffix from its arguments, POST the credentials as JSON through a new ServiceHelper, and
 * parse the reply with Gson into a JCResponse. A reply is accepted only when it is non-null, msg
 * is "success" and code is "0". Any failure is rethrown as a plain Exception whose message is
 * translated through LangMan when a translation exists. The static url and _service fields are
 * shared across instances and rewritten by each call.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.Requests.helper.BoletoProductoHelper;
import mitarex.Requests.helper.BoletoResponse;
import mitarex.Requests.helper.BoletoTipoVenta;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.LangMan;
import tools.Tools;

public class BoletosRequest {

    static CredentialHelper credentials = null;
    /**
     * Replaced in every request method by a helper built from the resolved URL and
     * Tools.ServiceUser/ServiceKey.
     */
    static ServiceHelper _service = new ServiceHelper();
    static String url = "";

    /**
     * Returns the core URL only when the use-service-api flag is on and the URL is non-empty. It
     * returns "" when config is null or a getter throws, and it also writes the result into the
     * static url.
     */
    public static String getUrlService() {
        url = "";
        try {
            if (Tools.config != null) {
                if (Tools.config.getUseServiceApi() && !Tools.config.getUrlServiceCore().isEmpty()) {
                    url = Tools.config.getUrlServiceCore();
                }
            }

        } catch (Exception e) {
            url = "";
        }
        return url;
    }

    /**
     * Unlike getUrlService, this ignores the use-service-api flag; an empty result tells callers
     * that no server is configured.
     */
    public static String getUrlServiceAdmin() {
        url = "";
        try {
            if (Tools.config != null) {
                if (!Tools.config.getUrlServiceCoreAdmin().isEmpty()) {
                    url = Tools.config.getUrlServiceCoreAdmin();
                }
            }

        } catch (Exception e) {
            url = "";
        }
        return url;
    }

    /**
     * Takes no path arguments, so parameter stays empty and the endpoint is posted as it is.
     * Content is not null-checked, so a null list can be returned.
     */
    public ArrayList<BoletoProductoHelper> BuscarProductos() throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList();
        JCResponse<ArrayList<BoletoProductoHelper>> response;
        try {

            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            // This check throws before any network call, and its message then passes through the
            // same translation step in the catch.
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            response = converter.fromJson(_service.makePost("/api/V1/CBSBPB" + parameter, converter.toJson(credentialRequest), lstParameters), new TypeToken<JCResponse<ArrayList<BoletoProductoHelper>>>() {
            }.getType());
            // The checks run in order, so response is tested for null before getMsg or getCode is
            // called on it.
            if (response == null
                    || !response.getMsg().equals("success")
                    || !response.getCode().equals("0")) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }
        } catch (Exception ex) { 
            // The catch wraps everything thrown above, including this method's own exceptions, so
            // only the message survives. The lookup key is the upper-cased message: a server msg
            // of "not found" is looked up as "NOT FOUND" in the configured language. When the
            // message or config is null, or the lookup yields an empty string, the original
            // message is rethrown.
            String message = ex.getMessage() == null || Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) {
                throw new Exception(ex.getMessage());
            }
            throw new Exception(message);
        }
        // The catch always throws, so response is assigned and validated by the time this line
        // runs.
        return response.getContent();
    }

    public ArrayList<BoletoTipoVenta> BuscarTipoVenta(Integer idProducto, Integer idTipoSorteo) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList();
        JCResponse<ArrayList<BoletoTipoVenta>> response;
        try {

            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            // With idProducto 3 and idTipoSorteo 2, the suffix is "/3/2", posted to the V2
            // endpoint. A null argument throws on toString and is rethrown through the catch.
            parameter = "/" + idProducto.toString() + "/" + idTipoSorteo.toString();
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            response = converter.fromJson(_service.makePost("/api/V2/Y7Y683" + parameter, converter.toJson(credentialRequest), lstParameters), new TypeToken<JCResponse<ArrayList<BoletoTipoVenta>>>() {
            }.getType());
            if (response == null
                    || !response.getMsg().equals("success")
                    || !response.getCode().equals("0")) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }
        } catch (Exception ex) { 
            String message = ex.getMessage() == null || Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) {
                throw new Exception(ex.getMessage());
            }
            throw new Exception(message);
        }
        return response.getContent();
    }

    /**
     * Uses the shared static url rather than a local one. Like the three methods after it, it also
     * rejects a reply whose content is null.
     */
    public BoletoResponse GuardarBoletos(String Telefono, Integer IdProducto, Integer Cantidad, String IdProductoExterno, Integer Precio, Integer idTipoVenta, String referencia) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        ArrayList<String> lstParameters = new ArrayList();
        CredentialHelper credentialRequest = new CredentialHelper();
        String parameter = "";
        JCResponse<BoletoResponse> response;
        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            // An empty reference becomes "0" so that the last path segment is not empty. For
            // example, Cantidad 2, Telefono "T", IdProducto 4, IdProductoExterno "X", Precio 100,
            // idTipoVenta 1 and referencia "" give "/2/T/4/X/100/1/0".
            if (referencia.isEmpty()) {
                referencia = "0";
            }
            // The arguments are inserted as they are, so their order must match the server's path
            // order, and a value containing "/" would add an extra segment.
            parameter = "/" + Cantidad.toString() + "/" + Telefono + "/" + IdProducto.toString() + "/" + IdProductoExterno + "/" + Precio.toString() + "/" + idTipoVenta.toString() + "/" + referencia;
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            response = converter.fromJson(_service.makePost("/api/V1/CSGBLLV2" + parameter, converter.toJson(credentialRequest), lstParameters), new TypeToken<JCResponse<BoletoResponse>>() {
            }.getType());
            if (response == null
                    || response.getContent() == null
                    || !response.getMsg().equals("success")
                    || !response.getCode().equals("0")) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }
        } catch (Exception ex) { 
            String message = ex.getMessage() == null || Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) {
                throw new Exception(ex.getMessage());
            }
            throw new Exception(message);
        }
        return response.getContent();
    }

    public BoletoResponse ConsultarBoletos(String NumeroBoleto, String NumeroSorteo, String Codigo) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        ArrayList<String> lstParameters = new ArrayList();
        CredentialHelper credentialRequest = new CredentialHelper();
        String parameter = "";
        JCResponse<BoletoResponse> response;
        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            // The suffix is ticket number, draw number, then code, with no change to any of them.
            parameter = "/" + NumeroBoleto + "/" + NumeroSorteo + "/" + Codigo;
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            response = converter.fromJson(_service.makePost("/api/V1/CSCONBOL" + parameter, converter.toJson(credentialRequest), lstParameters), new TypeToken<JCResponse<BoletoResponse>>() {
            }.getType());
            if (response == null
                    || response.getContent() == null
                    || !response.getMsg().equals("success")
                    || !response.getCode().equals("0")) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }
        } catch (Exception ex) { 
            String message = ex.getMessage() == null || Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) {
                throw new Exception(ex.getMessage());
            }
            throw new Exception(message);
        }
        return response.getContent();
    }

    public BoletoResponse PagarBoletos(String NumeroBoleto, String NumeroSorteo, String IdRequestExterno, Integer montoPagar) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        ArrayList<String> lstParameters = new ArrayList();
        CredentialHelper credentialRequest = new CredentialHelper();
        String parameter = "";
        JCResponse<BoletoResponse> response;
        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            // Here the external request id comes first, then ticket, draw and amount. A null
            // montoPagar is written as the text "null", because string concatenation converts it.
            parameter = "/" + IdRequestExterno + "/" + NumeroBoleto + "/" + NumeroSorteo + "/" + montoPagar;
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            response = converter.fromJson(_service.makePost("/api/V1/CSPAGBOL" + parameter, converter.toJson(credentialRequest), lstParameters), new TypeToken<JCResponse<BoletoResponse>>() {
            }.getType());
            if (response == null
                    || response.getContent() == null
                    || !response.getMsg().equals("success")
                    || !response.getCode().equals("0")) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }
        } catch (Exception ex) {
            String message = ex.getMessage() == null || Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) {
                throw new Exception(ex.getMessage());
            }
            throw new Exception(message); 
        }
        return response.getContent();
    }

    public Boolean AnularBoleto(String Telefono, String IdSeguro, String Codigo) throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        ArrayList<String> lstParameters = new ArrayList();
        CredentialHelper credentialRequest = new CredentialHelper();
        String parameter = "";
        JCResponse<Boolean> response;
        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            // Calling toString on a null phone or id throws, and the catch turns that into an
            // Exception.
            parameter = "/" + Telefono.toString() + "/" + IdSeguro.toString() + "/" + Codigo;

            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            response = converter.fromJson(_service.makePost("/api/V1/FANUBOLPYev" + parameter, converter.toJson(credentialRequest), lstParameters), new TypeToken<JCResponse<Boolean>>() {
            }.getType());
            // Null content is rejected, so the Boolean returned is never null, although a
            // successful reply can still carry false.
            if (response == null
                    || response.getContent() == null
                    || !response.getMsg().equals("success")
                    || !response.getCode().equals("0")) {
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
            }
        } catch (Exception ex) { 
            String message = ex.getMessage() == null || Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) {
                throw new Exception(ex.getMessage());
            }
            throw new Exception(message);
        }
        return response.getContent();
    }
}
