/*
 * Static helpers that find the directory holding the running JAR, turn a network hardware address
 * into a dashed terminal code, and keep Base64-encoded JSON configuration files in that directory.
 * Inicializar and Descargar GET a configuration from the default service, decode it into a
 * ServiceConf and rewrite the InternalConf file. getServiceConf reads that file back, and
 * ValidateConfigExist caches its client in the static Client field. AbrirPantalla needs that file
 * to hold a client and a validation code, so Inicializar must have run first. It then combines the
 * file with terminal() to POST for a token and build the screen URL.
 */
package mitarex.screen.business;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.org.apache.xml.internal.security.utils.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;

public class Tools {


	/*
	 * Obtiene la ruta default donde se encuentra el JAR
	 */
	public static String getRutaDefault() throws Exception {
		String path = "";
		// The code source is the JAR file itself or, when run from classes, the classes directory,
		// whose parent is then returned.
		URL url = Tools.class.getProtectionDomain().getCodeSource().getLocation();
		String jarPath = null;
		try {
			// Any '+' is escaped before decoding because URLDecoder turns '+' into a space: a path
			// "/opt/a+b/app.jar" stays "a+b" while "%20" still becomes a space.
			jarPath = URLDecoder.decode(url.getFile().replace("+", "%2B"), "UTF-8");
			String parentPath = new File(jarPath).getParentFile().getPath();
			path = parentPath;
		} catch (Exception e) {
			//Un error en el de arriba al localizar la ruta donde se encuentra el jar
			try {
				// This falls back to the working directory. If that also fails, "" is returned,
				// and callers then build paths that start with the separator.
				path = new java.io.File( "." ).getCanonicalPath();
			} catch (Exception E) {
				//Un error al intentar obtener el path actual
			}
		}
		
		return path;		
	}

	public static String stripSpecialCharacters(String str) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);

			// Letters, digits and space characters are kept and all else is dropped. For example,
			// "AB-12_c d" becomes "AB12c d", and '+', '/' and '=' from Base64 text are removed.
			if (Character.isLetterOrDigit(ch) || Character.isSpaceChar(ch)) {
				sb.append(ch);
			}
		}

		return sb.toString();
	}	

	/**
	 * Empty until ValidateConfigExist finds a configuration with a client.
	 */
	public static String Client = "";
	
	
	/*
	 * Obtiene el código de la terminal
	 */
	public static String terminal() {

		StringBuilder sb = new StringBuilder();
		String operatingSystem = System.getProperty("os.name");
		
		// Only non-Windows systems try the address-filtered lookup first; Windows goes straight to
		// getMac.
		if (!operatingSystem.startsWith("Windows") ) {            
	        try {
	            // obtener dirección MAC
	        	sb.append(getMacLinux());
	        } catch (UnknownHostException e) {
	        	sb = new StringBuilder();
	        }
		}

		// A Linux result of 12 hex digits encodes to 16 Base64 characters and passes this check. A
		// result of 1 to 9 characters is kept, and getMac's result is appended after it.
		if (sb.toString().isEmpty() || sb.length() < 10) {
		
			sb.append(getMac());
		
		}
		
		// For example, a 16-character code "QUJDREVGMDEyMzQ1" becomes "QUJD-REVG-MDEy-MzQ1" after
		// stripping, grouping and upper-casing.
		return getSerialByGuion(stripSpecialCharacters(sb.toString())).toUpperCase();
		
	}
	
	public static String getSerialByGuion(String Jugada) {
		Integer I = 0;
		Integer intCantidad = 0;
		String newJugada = "";
		char[] jugadaSep = new char[0];
		if (Jugada != "") {
			jugadaSep = Jugada.toCharArray();
			
			// A dash is inserted before the 5th, 9th, 13th and later characters and never at the
			// end, so "ABCDEFGHIJ" gives "ABCD-EFGH-IJ".
			for (I = 0; I < jugadaSep.length; I++ ) {
				//Verificar si la cantidad llegó a 4 para ingresar un guion
				if (intCantidad == 4) {
					newJugada = newJugada + "-";
					intCantidad = 0;
				}
				
				newJugada = newJugada + jugadaSep[I];
				intCantidad = intCantidad + 1;
 
			}
			return newJugada;
		} else {
			return newJugada;
		}
	}	
	
	private static String getMacLinux() throws UnknownHostException {
		String macAddress = "";
		
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            while (networks.hasMoreElements()) {

                NetworkInterface network = networks.nextElement();
                
                Enumeration<InetAddress> arrAdd = network.getInetAddresses();
				while (arrAdd.hasMoreElements()) {
	
					InetAddress direccion = arrAdd.nextElement();
					// An address is considered only if its toString text, which is "host/literal",
					// contains 1.1.1.1. On a host without such an address the result stays "" and
					// terminal falls back to getMac.
					if (direccion.toString().contains("1.1.1.1")) {
	                    NetworkInterface red = NetworkInterface.getByInetAddress(direccion); 
	                    byte[] mac = red.getHardwareAddress();
						// Interfaces without a hardware address, for which getHardwareAddress
						// returns null, are skipped.
						if (mac != null && mac.length > 1) {
			                // La MAC se arma con guiones y se quitan antes de codificarla en Base64
							StringBuilder sb = new StringBuilder();
							for (int i = 0; i < mac.length; i++) {
								// %02X prints each byte as two unsigned hex digits, so bytes 0x00,
								// 0x1A, 0xFF give "00-1A-FF". The dashes are then removed, and the
								// ASCII hex text, not the raw bytes, is Base64-encoded.
								sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
							}
							macAddress = Base64.encode(sb.toString().replace("-", "").getBytes());	
							// This break leaves only the address loop. Later interfaces are still
							// scanned, and a later match replaces macAddress.
							break;
						}
					}
				}
             
            }
            

            
        } catch (SocketException e) {
            // On a SocketException the stack trace is printed and whatever was found so far is
            // returned, usually "".
            e.printStackTrace();
        }
		
        return macAddress;        
    }	
	
	public static String getMac(){

		String result = "";
		Boolean resultMac = true;

        try {

            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            // This stays false until an interface with a non-zero hardware address is found.
            resultMac = false;
            while (networks.hasMoreElements()) {

                NetworkInterface network = networks.nextElement();
                byte[] mac = network.getHardwareAddress();
				if (mac != null && mac.length > 1) {
	                // La MAC se arma con guiones y se quitan antes de codificarla en Base64
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < mac.length; i++) {
						sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
					}
						
					// An all-zero address is skipped, so the first interface in enumeration order
					// with a real address supplies the result.
					if (sb.toString().contains("00-00-00-00-00-00"))
						 resultMac = false;
					else
						 resultMac = true;
					
					if (resultMac) {
							result = Base64.encode(sb.toString().replace("-", "").getBytes());
							// Unlike getMacLinux, this break ends the only loop, so the first
							// acceptable interface wins. If none is found, "" is returned.
							break;
					} 
				}

            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
		
     return result;
	}

	
	
	/*
	 * Obtiene la configuración del servicio online
	 */
	public static ServiceConf getServiceConf() throws Exception {
		Gson converter = new Gson();
		ServiceConf serviceConf = new ServiceConf();
		try {
			File ObjFile = new File (getRutaDefault() + File.separator + Constants.InternalConf);
			//Verificar si el archivo existe
			if (ObjFile.exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(getRutaDefault() + File.separator + Constants.InternalConf));
					StringBuilder sb = new StringBuilder();
					String line = br.readLine();
						
					while (line != null) {
						sb.append(line);
						sb.append(System.lineSeparator());
						line = br.readLine();
					}
					
					// The lines are joined with line separators, the whole text is Base64-decoded
					// and the resulting JSON is parsed into ServiceConf.
					serviceConf = converter.fromJson(new String(Base64.decode(sb.toString().getBytes())).toString(), ServiceConf.class);
				} catch (Exception ex) {
					throw new Exception(ex.getMessage());
				}
			}
			
		} catch (Exception ex) {
			// Any failure is rethrown as a plain Exception carrying only the message, so the
			// original exception type and stack trace are lost.
			throw new Exception(ex.getMessage());
		}
		
		return serviceConf;
    }	
	

	/*
	 * Obtiene la configuración del servicio online
	 */
	public static ServiceConf getServiceConfNewDomain() throws Exception {
		Gson converter = new Gson();
		ServiceConf serviceConf = new ServiceConf();
		try {
			// Same steps as getServiceConf, but it reads the InternalConfNewDomain file.
			File ObjFile = new File (getRutaDefault() + File.separator + Constants.InternalConfNewDomain);
			//Verificar si el archivo existe
			if (ObjFile.exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(getRutaDefault() + File.separator + Constants.InternalConfNewDomain));
					StringBuilder sb = new StringBuilder();
					String line = br.readLine();
						
					while (line != null) {
						sb.append(line);
						sb.append(System.lineSeparator());
						line = br.readLine();
					}
					
					serviceConf = converter.fromJson(new String(Base64.decode(sb.toString().getBytes())).toString(), ServiceConf.class);
				} catch (Exception ex) {
					throw new Exception(ex.getMessage());
				}
			}
			
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return serviceConf;
    }		

	/*
	 * Obtiene la lista de tipos de pantalla del archivo de configuración
	 */
	public static ArrayList<String> getScreenTypeList() throws Exception {
		ArrayList<String> screenList = new ArrayList<String>();
		try {
			File ObjFile = new File (getRutaDefault() + File.separator + Constants.ScreenListConf);
			//Verificar si el archivo existe
			if (ObjFile.exists()) {
				try {
					BufferedReader br = new BufferedReader(new FileReader(getRutaDefault() + File.separator + Constants.ScreenListConf));
						
					String line = br.readLine();
						
					while (line != null) {
						// Each line of the screen list file becomes one entry in order, blank
						// lines included. A missing file gives an empty list.
						screenList.add(line);
						line = br.readLine();
					}
				} catch (Exception ex) {
					throw new Exception(ex.getMessage());
				}
			}
			
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return screenList;
    }	

	
	/*
	 * Verifica si existe la configuración del servicio con un cliente asignado
	 */
	public static Boolean ValidateConfigExist() throws Exception {
		Boolean result = false;
		ServiceConf serviceConf = new ServiceConf();
		try {
			serviceConf = getServiceConf();
			if (serviceConf != null) {
				// A missing file gives a config whose client is "", so the result is false. Only a
				// non-empty client returns true and also sets the static Client as a side effect.
				if (!serviceConf.getClient().isEmpty()) {
					Client = serviceConf.getClient();
					result = true;
				}
			}
			
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return result;
    }		
	
	
	/*
	 * Obtiene la configuración del servicio online (Inicial)
	 */
	public static Boolean Inicializar(String codigo, String puerto, String CodigoPOS ) throws Exception {
		Boolean result;
		result = false;
		
		ServiceHelper service = new ServiceHelper(Constants.getUrlDefaultService());
		
		String response = "";
		Gson converter = new Gson();
		ServiceConf serviceConf = new ServiceConf();
		try {
			// The request goes to the default service URL plus "/codigo/puerto", with no query
			// string; for example codigo "ABC" and puerto "8080" give ".../ABC/8080". The body is
			// expected to be Base64-encoded JSON.
			response = service.makeGet(codigo + "/" + puerto, new ArrayList<String>());					
			
			//Eliminar el archivo si existe
			File ObjFile = new File (getRutaDefault() + File.separator + Constants.InternalConf);
			//Verificar si el archivo existe
			if (ObjFile.exists()) {
				// The old file is deleted before the response is decoded, so a response that fails
				// to decode leaves no configuration file behind.
				ObjFile.delete();
			}
			
			serviceConf = converter.fromJson(new String(Base64.decode(response.toString().getBytes())).toString(), ServiceConf.class);
			// The caller's code overrides whatever the service sent. This is the value
			// AbrirPantalla later requires to be non-empty.
			serviceConf.setCodigoValidacion(CodigoPOS);
			
			PrintWriter writer = new PrintWriter(getRutaDefault() + File.separator + Constants.InternalConf, "UTF-8");
			// The file is written as Base64 of the Gson JSON, the same encoding getServiceConf
			// decodes.
			writer.write(Base64.encode(converter.toJson(serviceConf).getBytes()));
			writer.close();

			result = true;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return result;
    }	
	
	
	/*
	 * Obtiene la configuración del servicio online
	 */
	public static Boolean Descargar(String codigo, String puerto ) throws Exception {
		Boolean result;
		result = false;
		
		ServiceHelper service = new ServiceHelper(Constants.getUrlDefaultService());
		
		String response = "";
		Gson converter = new Gson();
		ServiceConf serviceConf = new ServiceConf();
		try {
			response = service.makeGet(codigo + "/" + puerto, new ArrayList<String>());					
			
			//Eliminar el archivo si existe
			File ObjFile = new File (getRutaDefault() + File.separator + Constants.InternalConf);
			//Verificar si el archivo existe
			if (ObjFile.exists()) {
				ObjFile.delete();
			}
			
			// Unlike Inicializar, this keeps the service's CodigoValidacion, so a code set earlier
			// by Inicializar is not preserved.
			serviceConf = converter.fromJson(new String(Base64.decode(response.toString().getBytes())).toString(), ServiceConf.class);
			
			PrintWriter writer = new PrintWriter(getRutaDefault() + File.separator + Constants.InternalConf, "UTF-8");
			writer.write(Base64.encode(converter.toJson(serviceConf).getBytes()));
			writer.close();

			result = true;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return result;
    }		

	/*
	 * Guardar Archivo
	 */
	public static Boolean GuardarArchivo(String archivo, String contenido ) throws Exception {
		Boolean result;
		result = false;
		try {
			File ObjFile = new File (getRutaDefault() + File.separator + archivo);
			//Verificar si el archivo existe
			if (ObjFile.exists()) {
				// An existing file is replaced. The name is resolved against the JAR directory,
				// and the method either returns true or throws; it never returns false.
				ObjFile.delete();
			}
			
			PrintWriter writer = new PrintWriter(getRutaDefault() + File.separator + archivo, "UTF-8");
			writer.write(contenido);
			writer.close();

			result = true;
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return result;
    }	
	
	

	/*
	 * Obtiene un token para autenticarse ante el servicio online y obtener el Url para iniciar el sorteo
	 */
	public static String AbrirPantalla() throws Exception {
		String result = "";
		
		Gson converter = new Gson();
		ServiceConf serviceConf = new ServiceConf();
		
		CredentialHelper credencial = new CredentialHelper();
		
		ServiceHelper service = null;
		
		try {
			serviceConf = getServiceConf();
			
			// The stored configuration must hold both a client and a validation code, which in
			// this code only Inicializar sets together.
			if (serviceConf == null || serviceConf.getClient().isEmpty() || serviceConf.getCodigoValidacion().isEmpty()) {
				throw new Exception("Error obteniendo configuración, proceda a reiniciar nuevamente");
			}
			
			service = new ServiceHelper(serviceConf.getUrlApi(), "SERVICE_USER_PLACEHOLDER", "SERVICE_KEY_PLACEHOLDER");	
			
			credencial.setAppId("board");
			// The terminal code comes from terminal(), so it depends on the host's network
			// interfaces at call time.
			credencial.setCodigoValidacionScreen(terminal());
			credencial.setCodigoValidacion(serviceConf.getCodigoValidacion());
			
			// The TypeToken keeps the generic argument at runtime, so Gson builds Content as a
			// CredentialHelper.
			JCResponse<CredentialHelper> response = converter.fromJson(service.makePost("/agu/J9/rkQIdsVSoV", converter.toJson(credencial), new ArrayList<String>()), new TypeToken<JCResponse<CredentialHelper>>(){}.getType());

			// A token is accepted only if it is non-empty and the code parses to 0. A non-numeric
			// code throws NumberFormatException, which the catch below rethrows with its message.
			if (response == null || response.Content == null || response.Content.getToken().isEmpty() || Integer.parseInt(response.getCode()) != 0) {
				throw new Exception(response.getMsg());
			}
			
			// For example, UrlAutoSorteo "S" and token "T" give "S?vl=T".
			result = serviceConf.getUrlAutoSorteo() + "?vl=" + response.getContent().getToken();
			
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		
		return result;
    }	

	
		
}
