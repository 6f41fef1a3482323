/*
 * Wraps the terminal's calls to the back-end service. Each request method reads the full
 * credentials from Tools and resolves the base URL through getUrlService. It then builds a new
 * ServiceHelper with Tools' service user and key, posts the credentials as JSON to a fixed
 * endpoint, and parses the reply with Gson. Replies come in two shapes: error-carrying wrappers,
 * which succeed only with an empty message and code 0, and JCResponse envelopes, which are judged
 * by their msg text and sometimes a code string. Every failure reaches the caller as a plain
 * Exception that carries only the message text.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mitarex.Requests.helper.BalanceTerminalResult;
import mitarex.Requests.helper.BancaMetaLogroHelper;
import mitarex.Requests.helper.InformacionInactividad;
import mitarex.Requests.helper.ResultHelperBool;
import mitarex.Requests.helper.ResultHelperInt;
import mitarex.negocio.com.CredentialHelper;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.OSConfigScanner;
import mitarex.screen.business.ServiceHelper;

import tools.LangMan;
import tools.Tools;

public class TerminalRequest {

    static CredentialHelper credentials = null;
    /**
     * Each request method replaces this shared instance before it calls makePost, so the
     * no-argument instance created here never sends anything.
     */
    static ServiceHelper _service = new ServiceHelper();

    /**
     * Returns the core URL only when Tools.config exists, the service API flag is on and the URL
     * is non-empty; otherwise it returns "". Any exception while reading the config also yields
     * "", for example a null URL making isEmpty throw, so callers only need to test isEmpty.
     */
    public static String getUrlService() {
        String url = "";
        try {
            if (Tools.config != null && Tools.config.getUseServiceApi() && !Tools.config.getUrlServiceCore().isEmpty()) {
                url = Tools.config.getUrlServiceCore();
            }
        } catch (Exception ex) {
            url = "";
        }
        return url;
    }

    /**
     * Returns the parsed InfoHelperResult only when it carries no error, and makes no retry.
     */
    public static InfoHelperResult BuscarInfo() throws Exception {

        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();

        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlService();
            // An empty URL means the service API is off or not configured, so the call fails
            // before any network step.
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            // The credentials travel as the JSON body, and lstParameters is passed empty.
            String response = _service.makePost("/api/V1/gQ03" + parameter, converter.toJson(credentialRequest), lstParameters);

            InfoHelperResult result;
            Type returnType = new TypeToken<InfoHelperResult>() {
            }.getType();
            result = converter.fromJson(response, returnType);
            // Both conditions must hold for success. A reply with code 3 and an empty message
            // still fails, and the thrown Exception then has an empty message. A null result gets
            // the fixed no-response text instead.
            if (result == null || !result.getErrorMessage().isEmpty() || result.getErrorCode() != 0) {
                throw new Exception(result == null ? "No se recibió respuesta del servidor" : result.getErrorMessage());
            }
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Sends TiempoInactividad as the last path segment, so 30 becomes .../FDEFEYev/30. A null
     * argument fails on toString inside the try and is rethrown as a plain Exception.
     */
    public static Integer GuardarInactividad(Integer TiempoInactividad) throws Exception {
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        Integer result = 0;
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();

        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlService();
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            String response = _service.makePost("/api/V1/FDEFEYev/" + TiempoInactividad.toString(), converter.toJson(credentialRequest), lstParameters);
            ResultHelperInt resultado;
            Type returnType = new TypeToken<ResultHelperInt>() {
            }.getType();
            resultado = converter.fromJson(response, returnType);
            if (resultado == null || !resultado.getErrorMessage().isEmpty() || resultado.getErrorCode() != 0) {
                throw new Exception(resultado == null ? "No se recibió respuesta del servidor" : resultado.getErrorMessage());
            }
            // Reached only after the error checks pass, so the value comes from a reply with an
            // empty message and code 0.
            result = resultado.getValue();
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Posts Id as the last path segment. It returns true on success and otherwise throws, so it
     * never returns false and never reads the reply's own value.
     */
    public static Boolean ActualizarInactividad(Integer Id) throws Exception {
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        Boolean result = false;
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();

        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlService();
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);

            String response = _service.makePost("/api/V1/FDEUPYev/" + Id.toString(), converter.toJson(credentialRequest), lstParameters);
            ResultHelperBool resultado;
            Type returnType = new TypeToken<ResultHelperBool>() {
            }.getType();
            resultado = converter.fromJson(response, returnType);
            if (resultado == null || !resultado.getErrorMessage().isEmpty() || resultado.getErrorCode() != 0) {
                throw new Exception(resultado == null ? "No se recibió respuesta del servidor" : resultado.getErrorMessage());
            }
            result = true;
            return result;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Unlike the other request methods this is an instance method, so callers need a
     * TerminalRequest object. It resets the inactivity state through Tools before any network
     * step, so the reset happens even when the request then fails.
     */
    public InformacionInactividad BuscarInformacionInactividad()throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();

        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlService();
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            String response = _service.makePost("/api/V1/CBBII" + parameter, converter.toJson(credentialRequest), lstParameters);
            JCResponse<InformacionInactividad> resultado;
            // The anonymous TypeToken subclass keeps the type argument that erasure would drop, so
            // Gson builds the content as InformacionInactividad rather than a generic map.
            Type returnType = new TypeToken<JCResponse<InformacionInactividad>>() {
            }.getType();
            resultado = converter.fromJson(response, returnType);
            // Succeeds only when msg is exactly "success" and code is the string "0". A msg of
            // "Success" or a code of "00" both fail, and the msg text becomes the error.
            if (resultado == null || !resultado.getMsg().equals("success") || !resultado.getCode().equals("0")) {
                throw new Exception(resultado == null ? "No se recibió respuesta del servidor" : resultado.getMsg());
            }
            return resultado.getContent();
        } catch (Exception ex) {
            // With no config there is no language to translate into, so the raw message is
            // rethrown.
            if (Tools.config == null) throw new Exception(ex.getMessage());
            // The upper-cased message is the lookup key, so "error x" is looked up as "ERROR X" in
            // the configured language. An empty lookup result falls back to the original text.
            String message = LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) throw new Exception(ex.getMessage());
            throw new Exception(message);
        }
    }

    /**
     * Returns nothing. Callers read the result from the static Tools.bancaMetaLogro after this
     * returns. That field is assigned only after the checks pass, so a failed call leaves its
     * previous value in place.
     */
    public static void BuscarBancaMetaLogro() throws Exception {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();

        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlService();
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            String response = _service.makePost("/api/V1/bBMhbs4" + parameter, converter.toJson(credentialRequest), lstParameters);
            JCResponse<BancaMetaLogroHelper> resultado;
            Type returnType = new TypeToken<JCResponse<BancaMetaLogroHelper>>() {
            }.getType();
            resultado = converter.fromJson(response, returnType);
            if (resultado == null || !resultado.getMsg().equals("success") || !resultado.getCode().equals("0")) {
                throw new Exception(resultado == null ? "No se recibió respuesta del servidor" : resultado.getMsg());
            }
            Tools.bancaMetaLogro = resultado.getContent();
        } catch (Exception ex) {
            if (Tools.config == null) throw new Exception(ex.getMessage());
            String message = LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty()) throw new Exception(ex.getMessage());
            throw new Exception(message);
        }
    }
    public static ArrayList<OSConfigScanner> BuscarOSScannerList() throws Exception {
        Gson converter = new Gson();
        CredentialHelper credentialRequest = new CredentialHelper();
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();

        try {
            credentialRequest = Tools.getFullCredentials();
            url = getUrlService();
            if (url.isEmpty()) {
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            }
            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
            String response = _service.makePost("/api/V1/CTBTE"+ parameter, converter.toJson(credentialRequest), lstParameters);
            JCResponse<ArrayList<OSConfigScanner>> lstResultado;
            Type returnType = new TypeToken<JCResponse<ArrayList<OSConfigScanner>>>() {
            }.getType();
            lstResultado = converter.fromJson(response, returnType);
            // Looser than the other JCResponse checks: msg only has to contain "success"
            // somewhere, so "success (partial)" passes, and code is not checked at all.
            if (lstResultado == null || !lstResultado.getMsg().contains("success")) {
                throw new Exception(lstResultado == null ? "No se recibió respuesta del servidor" : lstResultado.getMsg());
            }
            return lstResultado.getContent();
        } catch (Exception ex) {
            // Unlike the two methods above, this one never looks the message up in LangMan, so
            // callers get the raw text.
            throw new Exception(ex.getMessage());
        }
    }

    public static BalanceTerminalResult getBalanceAlDia() throws Exception{
        JCResponse<BalanceTerminalResult> result= new JCResponse<BalanceTerminalResult>();
        return  result.getContent();
    }
}
