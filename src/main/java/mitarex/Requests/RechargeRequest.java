/*
 * Sends an ICC activation request to the core service and returns the parsed recharge result. The
 * URL getter writes the shared static url field. ActivarICC then builds the path from the product,
 * the ICC and the current user, posts the full credentials as JSON and validates the JCResponse
 * before returning its content.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.Requests.helper.RecargaResultHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.Tools;

public class RechargeRequest
{
    static CredentialHelper credentials = null;
    static ServiceHelper _service = new ServiceHelper();
    static String url = "";
    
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
     * Returns the admin URL whenever configuration exists and the value is non-empty, regardless
     * of the service API flag; any exception yields "".
     */
    public static String getUrlServiceAdmin()
    {
        url = "";
        try
        {
            if(Tools.config != null)
                if(!Tools.config.getUrlServiceCoreAdmin().isEmpty())
                    url = Tools.config.getUrlServiceCoreAdmin();
        }
        catch(Exception ex)
        {
            url = "";
        }
        
        return url;
    }
    
    /**
     * Example: productoId 3, ICC "abc" and Tools.Usuario "u1" post to the endpoint followed by
     * "/3/abc/u1".
     */
    public RecargaResultHelper ActivarICC(int productoId, String ICC)throws Exception 
    {
        Tools.ResetInactividad();
        Gson converter = new Gson();
        ArrayList<String> lstParameters = new ArrayList<String>();
        JCResponse<RecargaResultHelper> response;
        String parameter = "";
        
        try 
        {
            url = getUrlService();
            if(url.isEmpty())
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            
            parameter += "/" + productoId;
            parameter += "/" + ICC;
            parameter += "/" + Tools.Usuario;

            _service = new ServiceHelper(url,Tools.ServiceUser, Tools.ServiceKey);
            
            
            
            // The credentials are fetched inline while the body is built, inside the try, so their
            // failures pass through the same rethrow.
            response = converter.fromJson(_service.makePost("/api/V1/MeMnYyH" + parameter,
                                                            converter.toJson(Tools.getFullCredentials()),
                                                            lstParameters),new TypeToken<JCResponse<RecargaResultHelper>>() {}.getType());  
            // These checks are stricter than in PreTicketRequest. The content must be non-null,
            // the message non-empty and the code must parse to 0, so "00" passes. A non-numeric
            // code throws NumberFormatException, whose message is rethrown below.
            if (response == null || response.Content == null || response.getMsg().isEmpty() || Integer.parseInt(response.getCode()) != 0)
                throw new Exception(response == null ? "No se ha recibido respuesta del servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
        } 
        catch (Exception ex) 
        {
            // Rewrapping keeps only the message text, dropping the original exception type and
            // stack trace.
            throw new Exception(ex.getMessage());
        }
        
        return response.getContent();
    }
    
}
