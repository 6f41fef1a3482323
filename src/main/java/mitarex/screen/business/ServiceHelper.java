package mitarex.screen.business;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Every action is resolved against url as url + "/" + action.
 */
public class ServiceHelper {

	public String url = "";
	public String serviceUser = "";
	public String serviceKey = "";

	
	public ServiceHelper(String _url) {
		 url = _url;
	}

	
	public ServiceHelper(String _url, String _serviceUser, String _serviceKey) {
		 url = _url;
		 serviceUser = _serviceUser;
		 serviceKey = _serviceKey;
	}
	
	public ServiceHelper() {
		
	}
		
		/*
		 * Cuando se realiza una petición post
		 * 
		 * @param action acción del service a invocar
		 * 
		 * @param jsonParameter String en formato json
		 * 
		 * @param lstParametersQueryString puede solo requerir de parámetros por QueryString
		 * 
		 * @return regresa un string con la respuesta del servicio
		 */
		public String makePost(String action, String jsonParameter,	ArrayList<String> lstParametersQueryString) throws Exception {
			
			
			String response = "";
			
			try {
				// Parameters follow "?" with no separator added, so each entry must carry its own
				// "&". For example ["a=1", "&b=2"] gives "action?a=1&b=2".
				if (lstParametersQueryString.size() > 0)
					action = action + "?";

				
				for (String parameter: lstParametersQueryString) 
				{
					action = action + parameter;
				}

				
				// An action that starts with "/" produces a double slash. For example "/api/V1/x"
				// becomes url + "//api/V1/x".
				URL url_connection = new URL(url + "/" + action);
				HttpURLConnection conn = (HttpURLConnection) url_connection.openConnection();
				conn.setDoOutput(true);
				// Credentials travel in two custom headers. Empty strings are sent when the
				// one-argument constructor was used.
				conn.setRequestProperty("AhfCC", serviceUser);
				conn.setRequestProperty("AhfVB", serviceKey);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

				String input = jsonParameter;

				// Toman los bytes usando UTF-8
				OutputStream os = conn.getOutputStream();
				os.write(input.getBytes("UTF-8"));
				os.flush();
				os.close();

				// Any status other than 200 raises a RuntimeException, which the
				// MalformedURLException handler below does not catch.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					conn.disconnect();
					throw new RuntimeException("Request Fallido : Codigo de Error : " + conn.getResponseCode());
				}


				BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));

				String output;
				// readLine drops line breaks, so a multi-line body comes back joined into one
				// line.
				while ((output = br.readLine()) != null) {
						response = response + output;
				}
				br.close();

				conn.disconnect();
				
			} catch (MalformedURLException e) {
				throw new Exception(e.getMessage());
			}

		  return response;
	}
	
	/*
	 * 
	 * Verificar si un servicio está en linea
	 * 
	 * @param UrlToValidate Url del servicio a validar
	 * 
	 * @return Boolean si el servicio está en linea
	 */
	public Boolean IsServiceOnline(String UrlToValidate) throws Exception {
		// setInstanceFollowRedirects applies only to this connection.
        HttpURLConnection con = (HttpURLConnection) new URL(UrlToValidate).openConnection();
        con.setInstanceFollowRedirects(false);
        try
        {
            con.setRequestMethod("HEAD");
            con.setConnectTimeout(10000);
            // Only 405, 404, 302 or 500 in answer to HEAD count as online; a 200 counts as offline
            // here. Any exception, including a 10 s connect timeout, also yields false.
            if(con.getResponseCode() == HttpURLConnection.HTTP_BAD_METHOD || con.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND || con.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP || con.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR)
            	return true;
            else
            	return false;
        }
        catch (Exception e)
        {
            return false;
        }
	}
	/*
	 * 
	 * Verificar si el core del servicio está en linea
	 * 
	 * @param UrlToValidate Url del servicio a validar
	 * 
	 * @return Boolean si el servicio está en linea
	 */
	public Boolean IsServiceCoreOnline(String UrlToValidate) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(UrlToValidate).openConnection();
        con.setInstanceFollowRedirects(false);
        try
        {
            con.setRequestMethod("HEAD");
            con.setConnectTimeout(10000);
            // Here only 200 or 404 count as online. Other codes and any exception give false.
            if(con.getResponseCode() == HttpURLConnection.HTTP_OK || con.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            	return true;
            }
            else
            	return false;
        }
        catch (Exception e)
        {
            return false;
        }
	}
	
	/*
	 * 
	 * Cuando se realiza una petición get
	 * 
	 * @param action acción del service a invocar
	 * 
	 * @param lstParametersQueryString puede solo requerir de parámetros por QueryString
	 * 
	 * @return regresa un string con la respuesta del servicio
	 */
	public String makeGet(String action, ArrayList<String> lstParametersQueryString) throws Exception {
		String response = "";
		
		try {
			if (lstParametersQueryString.size() > 0)
				action = action + "?";

			
			for (String parameter: lstParametersQueryString) 
			{
				action = action + parameter;
			}

			URL url_connection = new URL(url + "/" + action);
			HttpURLConnection conn = (HttpURLConnection) url_connection.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("Content-Type", "application/json");
	
			// As in makePost, a non-200 status throws a RuntimeException.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				throw new RuntimeException("Request Fallido : Codigo de Error : " + conn.getResponseCode());
			}

			// The body is decoded as UTF-8, as in makePost.
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "UTF-8"));
	
			String output;
			while ((output = br.readLine()) != null) {
				response = response + output;
			}
			br.close();

			conn.disconnect();
			
		} catch (MalformedURLException e) {
			throw new Exception(e.getMessage());
		}
	
		return response;
	}
}
