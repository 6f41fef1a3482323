/*
 * Queries policy records from the admin service by policy number, id number, date range and
 * action. BuscarSegurosPolizas resolves the admin URL, builds a five-segment path, posts the full
 * credentials as JSON and unwraps the list from a JCResponse. The URL helpers match those of the
 * customer requests and share this class's static url field. Errors are translated through LangMan
 * for the configured language when an entry exists.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.Requests.helper.PolizaHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.LangMan;
import tools.Tools;

public class InsuranceRequest {

    //#region Miembros
    static CredentialHelper credentials = null;   
    static ServiceHelper _service = new ServiceHelper();
    static String url = "";
    //#endregion

    public static String getUrlService(){
        url = "";
        try{
            if(Tools.config != null && Tools.config.getUseServiceApi() && !Tools.config.getUrlServiceCore().isEmpty())
                url = Tools.config.getUrlServiceCore();
        }catch(Exception ex){
            url="";
        }

        return url;
    }
    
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
    
    public ArrayList<PolizaHelper> BuscarSegurosPolizas(String poliza, String cedula, String fechadesde, String fechahasta, String accion) throws Exception{
        // The local url and parameter shadow the static fields, but getUrlServiceAdmin still
        // overwrites the static url.
        Tools.ResetInactividad();
        Gson converter = new Gson();
        JCResponse<ArrayList<PolizaHelper>> response;
        CredentialHelper credentialRequest = new CredentialHelper();        
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();    
        try{
            credentialRequest = Tools.getFullCredentials();
            url = getUrlServiceAdmin();
            // Empty filters become 0 so that no path segment is blank. For example, poliza "",
            // cedula "123", dates d1 and d2 and action A give /0/123/d1/d2/A. The dates and the
            // action are inserted unchanged.
            poliza = poliza.isEmpty()?"0":poliza;
            cedula = cedula.isEmpty()?"0":cedula;
            
            if(url.isEmpty()) throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
            
            parameter = "/"+poliza+"/"+cedula+"/"+fechadesde+"/"+fechahasta+ "/" +accion;

            _service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);  
            String responseJson = _service.makePost("/acr/X0/FSUX5OBB8" + parameter, converter.toJson(credentialRequest), lstParameters);
            response = converter.fromJson(responseJson,  new TypeToken<JCResponse<ArrayList<PolizaHelper>>>(){}.getType());

            // Only msg "success" together with code "0" passes. The content list is returned as
            // received, with no null check.
            if (response == null || !response.getMsg().equals("success") || !response.getCode().equals("0"))
                throw new Exception(response == null ? "No se ha obtenido respuesta del servidor" : response.getMsg());

            return response.getContent();
        }catch(Exception ex){
            // The uppercased exception message is the lookup key. An empty result or a missing
            // config rethrows the original message.
            String message = Tools.config == null ? "" : LangMan.getLanguageItem(ex.getMessage().toUpperCase(), Tools.config.getLanguage());
            if (message.isEmpty())
                throw new Exception(ex.getMessage());
            throw new Exception(message);
        }
    }
    
}
