/*
 * Sends the caller's full credentials as a JSON POST body to fixed admin-service paths and turns
 * each JSON reply into a typed result. Every public instance method runs the same sequence: reset
 * inactivity, resolve the base URL through getUrlServiceAdmin, build a new ServiceHelper into the
 * static _service, post, then require msg "success" and code "0" before returning the reply's
 * content. Overloads that take a provider id call V2 paths with extra path segments; the others
 * call V1 paths. Any failure in a call goes through one catch that looks up the uppercased message
 * in LangMan. The static url and _service fields are shared by all instances and are rewritten by
 * calls.
 */
package mitarex.Requests;

import com.google.gson.Gson;

import java.util.ArrayList;

import mitarex.Requests.helper.JVPlayerInfo;
import mitarex.Requests.helper.JVTerminalBalance;
import mitarex.Requests.helper.JVTerminalProvider;
import mitarex.Requests.helper.JVTerminalSummary;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

public class JuegoVirtualRequest
{
  static CredentialHelper credentials = null;
  /**
   * Shared by every instance and call. Each request method replaces it with a helper bound to the
   * current base URL and service user/key before posting, so this default-constructed value is
   * only what exists before the first request.
   */
  static ServiceHelper _service = new ServiceHelper();
  /**
   * Holds the last base URL resolved by either lookup method. The four deposit and withdrawal
   * methods also write it directly because they declare no local url; the other request methods
   * shadow it with a local variable.
   */
  static String url;
  
  
  /**
   * Starts url empty, so a read before any lookup gives an empty string rather than null.
   */
  static
  {
    url = "";
  }
  
  /**
   * Returns the core service URL only when a configuration is loaded, its service-API flag is on
   * and the URL is non-empty. Every other case yields "", including any exception thrown by the
   * config getters, such as a null URL making isEmpty fail.
   */
  public static String getUrlService()
  {
    // Resetting first means a value left by an earlier call is not returned when the conditions
    // below fail.
    url = "";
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
  
  /**
   * Resolves the base URL that every request method in this class posts to. Unlike getUrlService
   * it ignores the service-API flag: a loaded config with a non-empty admin URL is enough.
   * Otherwise it returns "", which callers report as a connection problem.
   */
  public static String getUrlServiceAdmin()
  {
    url = "";
    try
    {
      if (tools.Tools.config != null) {
        if (!tools.Tools.config.getUrlServiceCoreAdmin().isEmpty()) {
          url = tools.Tools.config.getUrlServiceCoreAdmin();
        }
      }
    }
    catch (Exception ex)
    {
      url = "";
    }
    return url;
  }
  
  /**
   * Posts the credentials to the V1 CJVBT path with no path segments and returns the list
   * deserialized from the reply's content. Throws, with a translated message where LangMan has
   * one, when the admin URL is missing, the reply is null, its msg is not exactly "success" or its
   * code is not "0".
   */
  public ArrayList<JVTerminalSummary> BuscarTerminalesAsociadas()
    throws Exception
  {
    // Runs before any network work, so it happens even when the request later fails.
    tools.Tools.ResetInactividad();
    
    Gson converter = new Gson();
    
    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
    // JVTerminalSummary objects for the list elements instead of generic maps.
    com.google.gson.reflect.TypeToken<JCResponse<ArrayList<JVTerminalSummary>>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<ArrayList<JVTerminalSummary>>>() {};
    
    CredentialHelper credentialRequest = new CredentialHelper();
    
    String url = "";
    String parameter = "";
    // Passed to makePost empty in every method of this class; all arguments travel as path
    // segments instead.
    ArrayList<String> lstParameters = new ArrayList<String>();
    
    JCResponse<ArrayList<JVTerminalSummary>> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      // An empty URL is reported as a connection problem before any ServiceHelper is built.
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      // A fresh helper per call picks up any change to the configured URL or to Tools.ServiceUser
      // and ServiceKey since the last request.
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);
      
      parameter = "";
      // The body is the credential object serialized by Gson, and the reply string is parsed
      // against responseType. With parameter empty, the final path is exactly /api/V1/CJVBT.
      response = converter.fromJson(_service.makePost("/api/V1/CJVBT" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      // The msg check runs before the code check. A reply with msg "success" but code "1" reaches
      // the second throw, while any other msg is thrown as the error text regardless of code.
      if ((response == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      // Every exception raised in the try lands here, including the ones thrown above. Its
      // message, or toString() when the message is null, is uppercased and used as a key into
      // LangMan for the configured language. For example, a server msg "token expired" is looked
      // up as "TOKEN EXPIRED".
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      // An empty lookup result, or a missing configuration, keeps the original text; a non-empty
      // result replaces it. Either way only the message survives, not the original exception type
      // or cause.
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    // Reached only when nothing was thrown, so response is non-null here. Content may still be
    // null, since this method does not check it.
    return response.getContent();
  }
  
  /**
   * Same sequence as the parameterless BuscarTerminalesAsociadas, posting to /api/V1/CJVBPRO with
   * no segments and returning a list of JVTerminalProvider taken from content.
   */
  public ArrayList<JVTerminalProvider> BuscarProveedores()
          throws Exception
  {
    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

    com.google.gson.reflect.TypeToken<JCResponse<ArrayList<JVTerminalProvider>>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<ArrayList<JVTerminalProvider>>>() {};

    CredentialHelper credentialRequest = new CredentialHelper();

    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList<String>();

    JCResponse<ArrayList<JVTerminalProvider>> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      parameter = "";
      response = converter.fromJson(_service.makePost("/api/V1/CJVBPRO" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }

  /**
   * Provider-scoped variant that posts to the V2 CJVBT path with the provider id as one extra
   * segment, so thisProvider 7 gives /api/V2/CJVBT/7.
   */
  public ArrayList<JVTerminalSummary> BuscarTerminalesAsociadas(Integer thisProvider)
          throws Exception
  {
    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

    com.google.gson.reflect.TypeToken<JCResponse<ArrayList<JVTerminalSummary>>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<ArrayList<JVTerminalSummary>>>() {};

    CredentialHelper credentialRequest = new CredentialHelper();

    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList<String>();

    JCResponse<ArrayList<JVTerminalSummary>> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      // String concatenation turns a null thisProvider into the segment "null" rather than
      // throwing, so the request is still sent.
      parameter = "/" + thisProvider;
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      response = converter.fromJson(_service.makePost("/api/V2/CJVBT" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }
  
  /**
   * Fetches one JVTerminalBalance from the V1 CJVBTB path with terminalUid as the only segment;
   * "A12" posts to /api/V1/CJVBTB/A12.
   */
  public JVTerminalBalance BuscarTerminalBalance(String terminalUid)
    throws Exception
  {
    tools.Tools.ResetInactividad();
    
    Gson converter = new Gson();
    
    com.google.gson.reflect.TypeToken<JCResponse<JVTerminalBalance>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<JVTerminalBalance>>() {};
    
    CredentialHelper credentialRequest = new CredentialHelper();
    
    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList<String>();
    
    JCResponse<JVTerminalBalance> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      parameter = "/" + terminalUid;
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);
      
      response = converter.fromJson(_service.makePost("/api/V1/CJVBTB" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    // A reply that passes both checks but carries no content returns null here rather than
    // throwing.
    return response.getContent();
  }

  /**
   * V2 balance lookup for one terminal under one provider; uid "A12" with provider 3 gives
   * /api/V2/CJVBTB/A12/3.
   */
  public JVTerminalBalance BuscarTerminalBalance(String terminalUid, Integer thisProvider)
          throws Exception
  {
    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

    com.google.gson.reflect.TypeToken<JCResponse<JVTerminalBalance>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<JVTerminalBalance>>() {};

    CredentialHelper credentialRequest = new CredentialHelper();

    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList<String>();

    JCResponse<JVTerminalBalance> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      // Both values go through concatenation, so null values become the text "null" in the path.
      parameter = "/" + terminalUid + "/" + thisProvider;
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      response = converter.fromJson(_service.makePost("/api/V2/CJVBTB" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }
  
  /**
   * Posts the amount and terminal to the V1 CJVGD path and returns the server's Boolean content.
   * Unlike the lookups, a null content counts as a failure.
   */
  public Boolean SaveDeposit(Double monto, String terminalUid)
    throws Exception
  {
    tools.Tools.ResetInactividad();
    
    Gson converter = new Gson();
    
    ArrayList<String> lstParameters = new ArrayList<String>();
    com.google.gson.reflect.TypeToken<JCResponse<Boolean>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<Boolean>>() {};
    
    CredentialHelper credentialRequest = new CredentialHelper();
    
    String parameter = "";
    JCResponse<Boolean> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      // Assigns the static url field, not a local, so this call also changes what other callers
      // later read from url.
      url = getUrlServiceAdmin();
      // The amount is narrowed with intValue before being sent: 150.99 becomes "150", -2.7 becomes
      // "-2", and 3.0E9 saturates to "2147483647". A null monto throws NullPointerException here,
      // which the catch then reports like any other failure.
      parameter = "/" + terminalUid + "/" + String.valueOf(monto.intValue());
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);
      
      response = converter.fromJson(_service.makePost("/api/V1/CJVGD" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      // Adds a content check to the usual tests. When msg is "success" but content is null, the
      // exception carries the text "success", which the catch then looks up as "SUCCESS".
      if ((response == null) || (response.getContent() == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    // The Boolean is returned as sent, so a false content with msg "success" and code "0" comes
    // back as false rather than as an exception.
    return response.getContent();
  }
  /**
   * Provider-scoped variant on the V2 CJVGD path; monto 50.0, uid "A12" and provider 3 produce
   * /api/V2/CJVGD/A12/50/3.
   */
  public Boolean SaveDeposit(Double monto, String terminalUid, Integer thisProvider)
          throws Exception
  {
    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

    ArrayList<String> lstParameters = new ArrayList<String>();
    com.google.gson.reflect.TypeToken<JCResponse<Boolean>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<Boolean>>() {};

    CredentialHelper credentialRequest = new CredentialHelper();

    String parameter = "";
    JCResponse<Boolean> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      // Because toString is called explicitly, a null provider throws NullPointerException here
      // instead of becoming "null" as it does with plain concatenation.
      parameter = "/" + terminalUid + "/" + String.valueOf(monto.intValue()) + "/" + thisProvider.toString();
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      response = converter.fromJson(_service.makePost("/api/V2/CJVGD" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (response.getContent() == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }
  /**
   * Same flow and checks as the V1 SaveDeposit, including the truncated amount segment and the
   * null-content failure, but it targets the V1 CJVGR path.
   */
  public Boolean SaveWithdrawal(Double monto, String terminalUid)
    throws Exception
  {
    tools.Tools.ResetInactividad();
    
    Gson converter = new Gson();
    
    ArrayList<String> lstParameters = new ArrayList<String>();
    com.google.gson.reflect.TypeToken<JCResponse<Boolean>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<Boolean>>() {};
    
    CredentialHelper credentialRequest = new CredentialHelper();
    
    String parameter = "";
    JCResponse<Boolean> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      // Writes the shared static url, as SaveDeposit does.
      url = getUrlServiceAdmin();
      parameter = "/" + terminalUid + "/" + String.valueOf(monto.intValue());
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);
      
      response = converter.fromJson(_service.makePost("/api/V1/CJVGR" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (response.getContent() == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }

  /**
   * V2 variant on CJVGR; monto 20.5, uid "A12" and provider 3 produce /api/V2/CJVGR/A12/20/3.
   */
  public Boolean SaveWithdrawal(Double monto, String terminalUid, Integer thisProvider)
          throws Exception
  {
    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

    ArrayList<String> lstParameters = new ArrayList<String>();
    com.google.gson.reflect.TypeToken<JCResponse<Boolean>> responseType = new com.google.gson.reflect.TypeToken<JCResponse<Boolean>>() {};

    CredentialHelper credentialRequest = new CredentialHelper();

    String parameter = "";
    JCResponse<Boolean> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      // The provider is concatenated directly, so a null value yields the segment "null" instead
      // of an exception.
      parameter = "/" + terminalUid + "/" + String.valueOf(monto.intValue()) + "/" + thisProvider;
      if (url.isEmpty()) {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      response = converter.fromJson(_service.makePost("/api/V2/CJVGR" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (response.getContent() == null) || (!response.getMsg().equals("success"))) {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0")) {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }

  /**
   * Looks up a JVPlayerInfo by the player string on the V1 CJVPPLY path; "p1" posts to
   * /api/V1/CJVPPLY/p1.
   */
  public JVPlayerInfo BuscarPlayerInfo(String player) throws Exception

  {

    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

 
    com.google.gson.reflect.TypeToken<JCResponse<JVPlayerInfo>> responseType;

    responseType = new com.google.gson.reflect.TypeToken<JCResponse<JVPlayerInfo>>() {};
 
    CredentialHelper credentialRequest = new CredentialHelper();
  
    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList();
 
    JCResponse<JVPlayerInfo> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      if (url.isEmpty())
      {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      parameter = "/" + player;
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      response = converter.fromJson(_service.makePost("/api/V1/CJVPPLY" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (!response.getMsg().equals("success")) )
      {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0"))
      {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    // Content is not checked, so a successful reply without player data returns null.
    return response.getContent();
  }

  /**
   * V2 variant; player "p1" with provider 3 targets /api/V2/CJVPPLY/p1/3.
   */
  public JVPlayerInfo BuscarPlayerInfo(String player, Integer thisProvider) throws Exception

  {

    tools.Tools.ResetInactividad();

    Gson converter = new Gson();

 
    com.google.gson.reflect.TypeToken<JCResponse<JVPlayerInfo>> responseType;

    responseType = new com.google.gson.reflect.TypeToken<JCResponse<JVPlayerInfo>>() {};
 
    CredentialHelper credentialRequest = new CredentialHelper();
  
    String url = "";
    String parameter = "";
    ArrayList<String> lstParameters = new ArrayList();
 
    JCResponse<JVPlayerInfo> response = null;
    try
    {
      credentialRequest = tools.Tools.getFullCredentials();
      url = getUrlServiceAdmin();
      if (url.isEmpty())
      {
        throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
      }
      // Calling toString on thisProvider means a null provider fails here with a
      // NullPointerException before any request is made.
      parameter = "/" + player + "/" + thisProvider.toString();
      _service = new ServiceHelper(url, tools.Tools.ServiceUser, tools.Tools.ServiceKey);

      response = converter.fromJson(_service.makePost("/api/V2/CJVPPLY" + parameter, converter.toJson(credentialRequest), lstParameters), responseType.getType());
      if ((response == null) || (!response.getMsg().equals("success")) )
      {
        throw new Exception(response == null ? "No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico" : response.getMsg());
      }
      if (!response.getCode().equals("0"))
      {
        throw new Exception(response.getMsg());
      }
    }
    catch (Exception ex)
    {
      String err = (ex.getMessage() == null) ? ex.toString() : ex.getMessage();
      String msj = (tools.Tools.config == null) ? "" : tools.LangMan.getLanguageItem(err.toUpperCase(), tools.Tools.config.getLanguage());
      if (msj.isEmpty()) {
        throw new Exception(err);
      }
      throw new Exception(msj);
    }
    return response.getContent();
  }

}
