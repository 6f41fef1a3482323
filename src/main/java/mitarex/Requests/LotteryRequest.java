/*
 * Fetches a list of LoteriaGrupoProducto from the core service by posting the full credentials as
 * JSON to a fixed path. The static BuscarLoteriaGrupoProducto resolves the base URL through
 * getUrlService, replaces the shared static _service with a helper for it, and parses the reply
 * into a JCResponse.
 */
package mitarex.Requests;

import com.google.gson.Gson;

import java.util.ArrayList;

import mitarex.Requests.helper.LoteriaGrupoProducto;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

public class LotteryRequest
{
  static CredentialHelper credentials = null;
  static ServiceHelper _service = new ServiceHelper();
  
  /**
   * Gives the core URL only when a config exists, the service-API flag is set and the URL is
   * non-empty; otherwise, or on any exception, it gives "". It writes only a local variable.
   */
  public static String getUrlService()
  {
    String url = "";
    try
    {
      if ((tools.Tools.config != null) && (tools.Tools.config.getUseServiceApi()))
      {
        if (!tools.Tools.config.getUrlServiceCore().isEmpty()) {
          url = tools.Tools.config.getUrlServiceCore();
        }
      }
    }
    catch (Exception ex)
    {
      url = "";
    }
    return url;
  }
  
  public static ArrayList<LoteriaGrupoProducto> BuscarLoteriaGrupoProducto()
    throws Exception
  {
    Gson converter = new Gson();
    
    com.google.gson.reflect.TypeToken<JCResponse<ArrayList<LoteriaGrupoProducto>>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<ArrayList<LoteriaGrupoProducto>>>() {};
    
    CredentialHelper credentialRequest = new CredentialHelper();
    
    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList();
    
    JCResponse<ArrayList<LoteriaGrupoProducto>> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlService();
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);
      
      parameter = "";
      response = converter.fromJson(_service.makePost("/api/V1/gQ03" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if (response == null) {
        throw new Exception("No se ha recibido una respuesta válida del servidor, verifique la red o comuniquese con soporte técnico");
      }
      // A msg passes when it merely contains "success", such as "success: 3 rows"; no code field
      // is consulted.
      if (!response.getMsg().contains("success")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      // Rethrows with only the message and no LangMan lookup, so a null message stays null.
      throw new Exception(ex.getMessage());
    }
    return response.getContent();
  }
}
