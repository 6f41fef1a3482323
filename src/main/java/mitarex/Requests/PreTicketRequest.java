/*
 * Calls the remote service for pre-tickets and kiosks. Each request method resets the inactivity
 * timer, takes full credentials from Tools and resolves a base URL from configuration. It then
 * builds a new ServiceHelper, POSTs the credentials as JSON to a path with slash-separated
 * parameters, and parses the reply with Gson into a JCResponse. A reply is accepted only when its
 * message is "success" and its code is "0"; otherwise its message is thrown, or a fixed
 * connection-failure text when there is no reply. The URL getters write the shared static url
 * field, which the methods then read.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.Requests.helper.KioskoHelper;
import mitarex.Requests.helper.PreTicketHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.LangMan;
import tools.Tools;

public class PreTicketRequest
{
    static CredentialHelper credentials = null;
    /**
     * Each request method replaces this with a new ServiceHelper, so it holds the one built by the
     * most recent call.
     */
    static ServiceHelper _service = new ServiceHelper();
    static String url = "";
    
    /**
     * Returns the core URL only when configuration exists, service API use is enabled and the URL
     * is non-empty. Every other case yields "", including an exception thrown by the config
     * getters, and callers treat "" as a connection failure.
     */
    public static String getUrlService()
    {
        url = "";
        try
        {
            if(Tools.config != null)
                if(Tools.config.getUseServiceApi())
                {
                    if(!Tools.config.getUrlServiceCore().isEmpty())
                        url = Tools.config.getUrlServiceCore();
                }
        }
        catch(Exception ex)
        {
            url = "";
        }
        
        return url;
    }
    
    /**
     * Unlike getUrlService, this does not check the service API flag; it needs only a
     * configuration and a non-empty admin URL.
     */
    public static String getUrlServiceAdmin()
    {
        url = "";
        try
        {
            if(Tools.config != null)
            {
                if(!Tools.config.getUrlServiceCoreAdmin().isEmpty())
                    url = Tools.config.getUrlServiceCoreAdmin();
            }
        }
        catch(Exception ex)
        {
            url = "";
        }
        
        return url;
    }
    
    /**
     * Queries pre-tickets for a kiosk through the admin URL. For example, IdKiosko 12 with
     * Referencia "" posts to the path followed by "/12/X".
     */
    public ArrayList<PreTicketHelper> BuscarPreTickets(Integer IdKiosko, String Referencia) throws Exception 
    {
      Tools.ResetInactividad();
      Gson converter = new Gson();
      CredentialHelper credentialRequest = new CredentialHelper();
      // This local variable shadows the static url field, but getUrlServiceAdmin still overwrites
      // that field as a side effect.
      String url = "";
      String parameter = "";
      ArrayList<String> lstParameters = new ArrayList<String>();
      JCResponse<ArrayList<PreTicketHelper>> response;
      
      try 
      {
          // An empty reference becomes "X", so the path always keeps both segments.
          if (Referencia.isEmpty())
            Referencia = "X";
          
          credentialRequest = Tools.getFullCredentials();
          
          url = getUrlServiceAdmin();
          if (url.isEmpty())
            throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

          parameter += "/" + IdKiosko.toString();
          parameter += "/" + Referencia;

          _service = new ServiceHelper(url,Tools.ServiceUser, Tools.ServiceKey);
          // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a list of
          // PreTicketHelper objects.
          response = converter.fromJson(_service.makePost("/ajj/X1/GXQj8GSR" + parameter, converter.toJson(credentialRequest),lstParameters),new TypeToken<JCResponse<ArrayList<PreTicketHelper>>>() {}.getType());   
          // The null test comes first so the short-circuit keeps getMsg from being called on a
          // missing reply.
          if (response == null || !response.getMsg().equals("success") || !response.getCode().equals("0"))
              throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      catch (Exception ex) 
      {
          // Only this method translates errors: the upper-cased message is looked up in LangMan
          // for the configured language. An empty result, or a missing configuration, rethrows the
          // original text.
          String message = Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
          if (message.isEmpty())
            throw new Exception(ex.getMessage());
          else
            throw new Exception(message);
      }
      
      return response.getContent();
    } 
   
    /**
     * Fetches the plays of one pre-ticket through the core URL; IdTicket 45 gives the parameter
     * "/45".
     */
    public ArrayList<JugadaGeneric> BuscarPreTicket(Integer IdTicket)throws Exception 
    {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        String parameter = "";
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();
        JCResponse<ArrayList<JugadaGeneric>> response;

        try 
        {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();
            parameter += "/" + IdTicket.toString();

            if(url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

            _service = new ServiceHelper(url,Tools.ServiceUser, Tools.ServiceKey);
            
            
            
            
            response = converter.fromJson(_service.makePost("/api/V1/TBIndIKI" + parameter, converter.toJson(credentialHelper),lstParameters),new TypeToken<JCResponse<ArrayList<JugadaGeneric>>>() {}.getType());
            if (response == null || !response.getMsg().equals("success") || !response.getCode().equals("0"))
                throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
        } 
        catch (Exception ex) 
        {
            // Only the message survives; the original exception type and stack trace are dropped.
            throw new Exception(ex.getMessage());
        }
        
        return response.getContent();
    }
    
    /**
     * Asks the core service to void one pre-ticket and returns the Boolean carried in the reply
     * content.
     */
    public Boolean AnularPreTicket(Integer IdTicket)throws Exception 
    {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        String parameter = "";
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();
        JCResponse<Boolean> response;

        try 
        {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();
            parameter += "/" + IdTicket.toString();

            if(url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

            _service = new ServiceHelper(url,Tools.ServiceUser, Tools.ServiceKey);
            
            
            
            
            response = converter.fromJson(_service.makePost("/api/V1/rTz1KI" + parameter, converter.toJson(credentialHelper),lstParameters),new TypeToken<JCResponse<Boolean>>() {}.getType());
            if (response == null || !response.getMsg().equals("success") || !response.getCode().equals("0"))
                throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
        } 
        catch (Exception ex) 
        {
            throw new Exception(ex.getMessage());
        }
        
        return response.getContent();
    }
    
    /**
     * Lists kiosks through the core URL; parameter stays empty, so the endpoint path is posted
     * unchanged.
     */
    public ArrayList<KioskoHelper> BuscarKioskos()throws Exception 
    {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        String parameter = "";
        CredentialHelper credentialHelper = new CredentialHelper();
        ArrayList<String> lstParameters = new ArrayList<String>();
        JCResponse<ArrayList<KioskoHelper>> response;

        try 
        {
            credentialHelper = Tools.getFullCredentials();
            url = getUrlService();
            
            if(url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

            _service = new ServiceHelper(url,Tools.ServiceUser, Tools.ServiceKey);
            
            
            
            
            response = converter.fromJson(_service.makePost("/api/V1/CKBKI" + parameter, converter.toJson(credentialHelper),lstParameters),new TypeToken<JCResponse<ArrayList<KioskoHelper>>>() {}.getType());
            if (response == null || !response.getMsg().equals("success") || !response.getCode().equals("0"))
                throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
        } 
        catch (Exception ex) 
        {
            throw new Exception(ex.getMessage());
        }
        
        return response.getContent();
    }
}
