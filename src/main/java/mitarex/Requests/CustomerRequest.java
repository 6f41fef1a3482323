/*
 * Sends customer-account requests to the admin service as HTTP POSTs with Gson-encoded JSON
 * bodies. Each request method first resets the inactivity timer, gets the admin base URL from
 * getUrlServiceAdmin, builds a path suffix, posts through a newly built ServiceHelper and parses
 * the reply into a helper type. Every failure goes to one catch, which looks the message up in
 * LangMan for the configured language and rethrows the translation, or the raw message when no
 * entry exists. The static url, parameter and _service fields are shared by every instance and
 * overwritten by each call.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.org.apache.xml.internal.security.utils.Base64;

import java.util.ArrayList;

import mitarex.Requests.helper.CustomerHelper;
import mitarex.Requests.helper.CustomerRegistroHelper;
import mitarex.Requests.helper.GenericRequestHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.LangMan;
import tools.Tools;

public class CustomerRequest {

    //#region Miembros
    static CredentialHelper credentials = null;   
    /**
     * Replaced by a new ServiceHelper on every request, so this initial instance serves only until
     * the first call.
     */
    static ServiceHelper _service = new ServiceHelper();
    static String url = "";
    static String parameter = "";
    //#endregion

    public static String getUrlService(){
        // Reset first so that a skipped or failed lookup returns an empty string instead of a
        // previous call's value; callers treat an empty string as no connection.
        url = "";
        try{
            if(Tools.config != null && Tools.config.getUseServiceApi() && !Tools.config.getUrlServiceCore().isEmpty())
                url = Tools.config.getUrlServiceCore();
        }catch(Exception ex){
            url="";
        }

        return url;
    }
    
    /**
     * Unlike getUrlService, this ignores the use-service-API flag and needs only a config and a
     * non-empty admin URL; any exception from the config getters also yields an empty string.
     */
    public static String getUrlServiceAdmin(){
        url = "";
        try{
            if(Tools.config != null && !Tools.config.getUrlServiceCoreAdmin().isEmpty())
                url = Tools.config.getUrlServiceCoreAdmin();
            
        }catch(Exception ex){
            url="";
        }

        return url;
    }
  
    //METODO
    /**************************************************  FUNCIONES DESARROLLO DEL SERVICIO *****************************************
     ********************************************************************************************************************************* */
    
    public CustomerRegistroHelper SendTokenToCreateAccount(String email, String identificadorPersona, String Telefono, Integer IdTipoNot) throws Exception{
        // Posts the full credentials as the body and puts the contact data in the path. It returns
        // the parsed registration helper only when that helper has no error message and error code
        // 0.
        Tools.ResetInactividad();
        Gson converter = new Gson();
        CustomerRegistroHelper response;
        CredentialHelper credentialRequest = new CredentialHelper();        
        String url = "";
        ArrayList<String> lstParameters = new ArrayList<String>();    
        try{
            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();

            if(url.isEmpty()) throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            
            // Email, identifier and phone are each Base64-encoded from their default-charset
            // bytes. With IdTipoNot 3 the suffix takes the shape /|<email>/<id>/|<phone>/3. A null
            // argument fails here and reaches the catch.
            parameter = "/|"+Base64.encode(email.getBytes())+"/"+Base64.encode(identificadorPersona.getBytes())+"/|"+Base64.encode(Telefono.getBytes())+ "/" +IdTipoNot.toString();

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);  
            String responseJson = _service.makePost("/api/V1/CCGTK" + parameter, converter.toJson(credentialRequest), lstParameters);
            response = converter.fromJson(responseJson, new TypeToken<CustomerRegistroHelper>(){}.getType());

            // A non-empty error message and a non-zero code each count as failure, and the
            // server's message becomes the exception text.
            if (response == null || !response.getErrorMessage().isEmpty() || response.getErrorCode()!=0)
                throw new Exception(response == null ? "No se recibió respuesta del servidor" : response.getErrorMessage());

            return response;
        }catch(Exception ex){
            // An exception with no message falls back to toString, so the lookup key is never
            // null. The key is the uppercased message, and an empty lookup result or a missing
            // config keeps the original text.
            String exMessage = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            String message = Tools.config == null ? "" : LangMan.getLanguageItem(exMessage.toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty())
                throw new Exception(exMessage);
            throw new Exception(message);
        }
    }
    
    /**
     * The customer JSON and the credential JSON go into two string fields of one request object,
     * so the body holds JSON nested as strings. The request id is the only path segment.
     */
    public CustomerHelper SaveCustomer(CustomerHelper customer, Integer IdSolicitud) throws Exception{
        Tools.ResetInactividad();
        Gson converter = new Gson();
        JCResponse<CustomerHelper> response;
        ArrayList<String> lstParameters = new ArrayList<String>();   
        GenericRequestHelper requestHelper = new GenericRequestHelper();
        try{
            // Uses the shared static url here, where the method above shadows it with a local
            // variable.
            url = getUrlServiceAdmin();
            parameter = "/"+IdSolicitud.toString();

            if(url.isEmpty()) throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey); 
            
            requestHelper.setDetalle(converter.toJson(customer));
            requestHelper.setCredential(converter.toJson(Tools.getFullCredentials()));
            String responseJson = _service.makePost("/api/V1/MCD4ttgFPOS" + parameter, converter.toJson(requestHelper), lstParameters);
            response = converter.fromJson(responseJson, new TypeToken<JCResponse<CustomerHelper>>(){}.getType());
            
            // Success needs all four: a reply, non-null content, msg exactly "success" and code
            // exactly the string "0". Only the content object is returned to the caller.
            if (response == null || response.getContent()==null || !response.getMsg().equals("success") || !response.getCode().equals("0"))
                throw new Exception(response == null ? "No se recibió respuesta del servidor" : response.getMsg());
            
            return response.getContent();
        }catch(Exception ex){
            String exMessage = ex.getMessage() != null ? ex.getMessage() : ex.toString();
            String message = Tools.config == null ? "" : LangMan.getLanguageItem(exMessage.toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty())
                throw new Exception(exMessage);
            throw new Exception(message);
        }        
    }
    
}
