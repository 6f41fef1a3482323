/*
 * Talks to the job manager service to fetch pending job steps for this terminal and to report step
 * results. Both methods fill a request object with the terminal id, the token and the value of
 * Tools.getRutaLogoConsorcio as port id. They post it as JSON to the job manager URL from the
 * config, using this class's own service user and key, and parse the reply as a JobList.
 * getPendingSteps stamps each returned job with the reply's version, and that version can be
 * passed back as updateStepProcess's version argument. updateStepProcess writes the version
 * locally once a step is reported without error.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.jobmanager.JobList;
import mitarex.jobmanager.JobProcess;
import mitarex.jobmanager.JobRequestHelper;
import mitarex.jobmanager.JobUpdateRequestHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.screen.business.ServiceHelper;

import tools.Tools;

public class JobRequest {

    //#region Miembros
    static CredentialHelper credentials = null;   
    static ServiceHelper _service = new ServiceHelper();
    /**
     * Job manager calls authenticate with these class values instead of the Tools.ServiceUser and
     * Tools.ServiceKey used by the other request classes.
     */
    private static String ServiceUser = "SERVICE_USER_PLACEHOLDER";
    private static String ServiceKey = "SERVICE_KEY_PLACEHOLDER";
    //#endregion
  
    //METODO
    /**************************************************  FUNCIONES DESARROLLO DEL SERVICIO *****************************************
     ********************************************************************************************************************************* */
    
    public static ArrayList<JobProcess> getPendingSteps() throws Exception{
        Gson converter = new Gson();
        JobList response;
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();    
        JobRequestHelper requestHelper = new JobRequestHelper();
        ArrayList<JobProcess> result = new ArrayList<>();
        try{            
            // Throws if TerminalId is null, and the catch rethrows that as a plain exception.
            // Version and processor are sent only on this fetch request.
            requestHelper.setTerminal_id(Tools.TerminalId.toString());
            requestHelper.setToken(Tools.Token);
            requestHelper.setPort_id(Tools.getRutaLogoConsorcio());
            requestHelper.setVersion(Tools.getCurrentVersion());
            requestHelper.setProcessor(Tools.getSystemOSCPUVersion());
            
            // A null config throws here instead of producing the connection message below.
            url = Tools.config.getUrlJobManager();                        
            
            if(url.isEmpty()) 
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico[URL]");

            _service = new ServiceHelper(url, ServiceUser, ServiceKey);
            // Sets the JVM-wide https.protocols system property, which HttpsURLConnection reads.
            // It is set before the post and stays in effect for every later HTTPS connection in
            // the process.
            System.setProperty("https.protocols", "TLSv1,TLSv1.1,TLSv1.2");
            String responseJson = _service.makePost("api/v1/jobs/get" + parameter, converter.toJson(requestHelper), lstParameters);
                        
            response = converter.fromJson(responseJson, new TypeToken<JobList>(){}.getType());

            // A missing reply throws with an empty message. A reply without a job list returns the
            // empty list built above.
            if (response == null) {
                throw new Exception("");
            }
            if (response.getJob_list() != null){
                result = response.getJob_list().getJobs();
               // Each job carries the reply-level version, so it can later be passed to
               // updateStepProcess.
               for(JobProcess item:result) item.setVersion(response.getVersion());
            }
            return result;
        }catch(Exception ex){
            // Rethrows as a plain Exception carrying only the message, so the original type and
            // cause are not kept.
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Returns true or throws; no path returns false.
     */
    public static Boolean updateStepProcess(String idProcess, String idStep, String errorMessage, String version) throws Exception{
        Gson converter = new Gson();
        JobList response;
        String url = "";
        String parameter = "";
        ArrayList<String> lstParameters = new ArrayList<String>();    
        JobUpdateRequestHelper requestHelper = new JobUpdateRequestHelper();
        Boolean result = false;
        try{            
            requestHelper.setTerminal_id(Tools.TerminalId.toString());
            requestHelper.setToken(Tools.Token);
            requestHelper.setPort_id(Tools.getRutaLogoConsorcio());
            requestHelper.setJob_id(idProcess);
            requestHelper.setStep_id(idStep);
            requestHelper.setError_msg(errorMessage);
            
            url = Tools.config.getUrlJobManager();            
            
            if(url.isEmpty()) 
                throw new Exception("No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");

            _service = new ServiceHelper(url, ServiceUser, ServiceKey);
            String responseJson = _service.makePost("api/v1/job/update" + parameter, converter.toJson(requestHelper), lstParameters);
                        
            response = converter.fromJson(responseJson, new TypeToken<JobList>(){}.getType());                       
            
            if (response == null) {
                throw new Exception("");
            }
            
            // The version file is written only when the step reports no error and only after the
            // server has replied. A null errorMessage throws here, and the caller sees the update
            // as failed.
            if(errorMessage.isEmpty()) Tools.WriteFileVersion(version);
            
            response.getJob_list();
            result = true;
            return result;
        }catch(Exception ex){
            throw new Exception(ex.getMessage());
        }
    }
    
}
