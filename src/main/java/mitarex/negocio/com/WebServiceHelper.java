/*
 * Client-side gateway between the terminal's screens and a remote SOAP service for lottery sales,
 * recharges, insurance, cash balancing, payroll and messaging. Each public method follows the same
 * path. It builds a JSON credential string from the static session values in Tools through
 * getFullCredentials. It passes that string and its own arguments to a fresh SoapRequestBuilder.
 * It rejects a reply that has no properties or a non-empty ErrorMessage. It then maps the ksoap2
 * SoapObject into helper objects or Gson-parsed lists, or returns the raw reply. Tools.Usuario,
 * Tools.Clave, Tools.Token and, for several methods, Tools.config must therefore be filled before
 * these calls.
 */
package mitarex.negocio.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import mitarex.logic.com.LoteriaProductos;
import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class WebServiceHelper {
	
	/**
	 * Read from the XML settings under the TERMINAL key once, when the instance is constructed.
	 * The credential builder below takes the terminal id from Tools.TerminalId instead, so a value
	 * here does not change what is sent to the service.
	 */
	String TerminalID = Tools.LeerXml("TERMINAL");
	
	/**
	 * Holds the credential object from the latest getFullCredentials call on this instance. Every
	 * call replaces it with a new one, so it only ever reflects the Tools values at the moment of
	 * the most recent request.
	 */
	CredentialHelper credentials = null;

	/**
	 * Builds the credential payload that every request carries. It copies banca, validation code,
	 * terminal, version, token, consortium settings and language from the static Tools session,
	 * adds the given user and password, and serialises the result with Gson into a JSON string.
	 * Because Tools is read at call time, a change to Tools.Token or Tools.config between two
	 * requests is picked up by the next one without any reset.
	 */
	private String getFullCredentials(String usuario, String Clave){
		String Result="";				
		Gson ObjConvert = new Gson();					
		// A new CredentialHelper per call keeps an earlier request's values out of this one. For
		// example, a consortium code set on an earlier call does not survive after
		// Tools.CodigoConsorcio becomes empty.
		credentials = new CredentialHelper();
		credentials.setBancaId(Tools.BancaID);		
		credentials.setCodigoValidacion(Tools.terminal());				
		credentials.setTerminalId(Tools.TerminalId);		
		credentials.setUsuario(usuario);
		credentials.setClave(Clave);
		credentials.setVersion(Tools.Version);
		credentials.setToken(Tools.Token);
		// The consortium code is copied only when it is non-empty; otherwise CredentialHelper
		// keeps its own default. Tools.CodigoConsorcio must not be null, because isEmpty on null
		// throws NullPointerException before any request is sent.
		if(!Tools.CodigoConsorcio.isEmpty()){
			credentials.setCodigoConsorcio(Tools.CodigoConsorcio);
		}
		credentials.setIndValidarConsorcio(Tools.IndValidarConsorcio);
		// This check can write back into the shared Tools.EmpleadoId, and that value then stays
		// for every later caller. Integer.parseInt on the next line throws NumberFormatException
		// for a non-numeric id such as "abc". That exception reaches the calling method's try
		// block and is rethrown as its message.
		if(Tools.EmpleadoId == ""){Tools.EmpleadoId = "0";}
		credentials.setEmpleadoId(Integer.parseInt(Tools.EmpleadoId));
		// Language is optional. When no configuration has been loaded into Tools.config, the field
		// is left unset instead of the call failing. The ticket methods further down make no such
		// check and dereference Tools.config directly.
		if(Tools.config != null){			
			credentials.setLang(Tools.config.getLanguage());
		}
		Result = ObjConvert.toJson(credentials);
		return Result;
	}

	/**
	 * Builds the same payload as the two-argument overload, except that the employee id comes from
	 * the caller instead of Tools.EmpleadoId. Tools is therefore neither read nor rewritten for
	 * that field, and a null IdEmpleado is passed through unchanged. BuscarNominaEmpleado uses
	 * this form so that the employee whose payroll is requested travels inside the credentials.
	 */
	private String getFullCredentials(String usuario, String Clave, Integer IdEmpleado){
		String Result="";				
		Gson ObjConvert = new Gson();					
		credentials = new CredentialHelper();
		credentials.setBancaId(Tools.BancaID);		
		credentials.setCodigoValidacion(Tools.terminal());				
		credentials.setTerminalId(Tools.TerminalId);		
		credentials.setUsuario(usuario);
		credentials.setClave(Clave);
		credentials.setVersion(Tools.Version);
		credentials.setToken(Tools.Token);
		if(!Tools.CodigoConsorcio.isEmpty()){
			credentials.setCodigoConsorcio(Tools.CodigoConsorcio);
		}
		credentials.setIndValidarConsorcio(Tools.IndValidarConsorcio);		
		credentials.setEmpleadoId(IdEmpleado);
		if(Tools.config != null){
			credentials.setLang(Tools.config.getLanguage());
		}
		Result = ObjConvert.toJson(credentials);
		return Result;
	}
	
	/**
	 * Sends the credentials for the given user and password and maps the reply into a
	 * LoginHelperResult. Unlike most methods here, a reply with no properties is not treated as an
	 * error: the method returns an empty result object. Apart from what getFullCredentials may
	 * write to Tools.EmpleadoId, nothing here writes to Tools. The returned object is the only
	 * carrier of the token, banca and terminal data the service sends back.
	 */
	public LoginHelperResult Login(String usuario, String Clave) throws Exception{
		String credential = "";
		LoginHelperResult ObjLogin = new LoginHelperResult();		
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		try{			
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(usuario, Clave);
			
			Obj = ObjSer.Login(credential);
			if(Obj.getPropertyCount() > 0){
				// Fields are copied only when the error text is empty, so the ErrorMessage stored
				// in the result is always that empty text. Boolean.valueOf gives true only for
				// "true" in any letter case. Each Integer.valueOf throws NumberFormatException on
				// a non-numeric value such as "12a", and that aborts the whole login.
				if(Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty()){					
					ObjLogin.setErrorMessage(Tools.getString(Obj.getProperty("ErrorMessage").toString()));
					ObjLogin.setSuccess(Boolean.valueOf(Tools.getString(Obj.getProperty("Success").toString())));
					ObjLogin.setUser(Tools.getString(Obj.getProperty("User").toString()));
					ObjLogin.setBanca(Tools.getString(Obj.getProperty("Banca").toString()));
					ObjLogin.setBancaId(Integer.valueOf(Tools.getString(Obj.getProperty("BancaId").toString())));
					ObjLogin.setNombre(Tools.getString(Obj.getProperty("Nombre").toString()));
					// TerminalId, BancaIdExterno, TerminalIdExterno and FechaStr are read without
					// Tools.getString. A missing property or a non-numeric id here fails the login
					// just as a missing required field above does.
					ObjLogin.setTerminalId(Integer.valueOf(Obj.getProperty("TerminalId").toString()));
					ObjLogin.setBancaIdExterno(Integer.valueOf(Obj.getProperty("BancaIdExterno").toString()));
					ObjLogin.setTerminalIdExterno(Obj.getProperty("TerminalIdExterno").toString());
					ObjLogin.setFechaStr(Obj.getProperty("FechaStr").toString());		
					// CodigoConsorcio, IndValidarConsorcio and Token each sit in their own try
					// block. A reply that lacks one of them still logs in, and the missing field
					// keeps LoginHelperResult's default.
					try{
						ObjLogin.setCodigoConsorcio(Tools.getString(Obj.getProperty("CodigoConsorcio").toString()));						
					}catch(Exception e){}
					try{
						ObjLogin.setIndValidarConsorcio(Boolean.valueOf(Obj.getProperty("IndValidarConsorcio").toString()));						
					}catch(Exception e){}			
					try{
						ObjLogin.setToken(Obj.getProperty("Token").toString());
					}catch(Exception e){}
				}else{
					// A non-empty ErrorMessage from the service becomes the exception text. The
					// catch below rewraps it, so the caller sees the service's own wording.
					throw new Exception(Obj.getProperty("ErrorMessage").toString());					
				}
			}			
			return ObjLogin;			
		}
		catch (Exception e){
			// Only the message survives this rewrap. The original exception type and stack trace
			// are dropped, so callers can only branch on the text. When the cause has no message,
			// the new Exception has a null message too. Every method below ends with the same
			// rewrap.
			throw new Exception(e.getMessage());
		}		
	}

	
	
	/**
	 * Report methods return the raw SoapObject, so the caller walks the report structure itself;
	 * this method only validates the reply. The date and lottery id are forwarded exactly as
	 * given, with no format check here. Tools.ResetInactividad runs before the credentials are
	 * built, so it runs even when the request later fails.
	 */
	public SoapObject ReporteDetalleVentas(String Fecha, String LoteriaId) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteDetalleVentas(Fecha, LoteriaId, credential );
			// On success the empty then-branch falls through to the return. A non-empty
			// ErrorMessage throws its own text. A reply with zero properties throws the fixed
			// message "Error Obteniendo Información", so callers can tell a blank reply from a
			// reported error by the text alone.
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Uses the same validation contract as ReporteDetalleVentas but routes the call to the LTN
	 * operation of SoapRequestBuilder. The reply structure is whatever that operation returns, and
	 * it is handed back untouched.
	 */
	public SoapObject ReporteDetalleVentasLTN(String Fecha, String LoteriaId) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteDetalleVentasLTN(Fecha, LoteriaId, credential );
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * The ten String flags are forwarded after the credential, in this order: nulo, ganador,
	 * pagado and resumen por loteria, then the same four for LTN. Every argument is a String, so
	 * the compiler cannot catch two swapped values. A swap would send each flag in the wrong
	 * position.
	 */
	public SoapObject ReporteResumenVentas(String FechaDesde, String FechaHasta, String HTicketNulo, String HTicketGanador, String HTicketPagado,String HResumenPorLoteria, String HTicketNuloLTN, String HTicketGanadorLTN, String HTicketPagadoLTN, String HResumenPorLoteriaLTN) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			// The builder takes the credential between the date range and the flags, not first.
			// That differs from the method's own parameter order, so keep the two lists aligned
			// when adding a flag.
			Obj = ObjSer.ReporteResumenVentas(FechaDesde, FechaHasta, credential, HTicketNulo, HTicketGanador, HTicketPagado, HResumenPorLoteria, HTicketNuloLTN, HTicketGanadorLTN, HTicketPagadoLTN, HResumenPorLoteriaLTN);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Works like ReporteResumenVentas but without the four LTN flags. The credential still sits
	 * between the date range and the flags in the builder call, and the raw reply is returned
	 * after the usual two checks.
	 */
	public SoapObject ReporteResumenGral(String FechaDesde, String FechaHasta, String HTicketNulo, String HTicketGanador, String HTicketPagado,String HResumenPorLoteria) throws Exception{		
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteResumenGral(FechaDesde, FechaHasta, credential, HTicketNulo, HTicketGanador, HTicketPagado, HResumenPorLoteria);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Sends only the date range and the credential, and returns the validated raw reply. Dates are
	 * passed through as text without parsing, so their format is whatever the service accepts.
	 */
	public SoapObject ReporteResumenVentasDia(String FechaDesde, String FechaHasta) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteResumenVentasDia(FechaDesde, FechaHasta, credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Fetches the pending-payment ticket report for the date range and returns the raw SoapObject
	 * once it has properties and an empty ErrorMessage.
	 */
	public SoapObject ReporteTicketPendPago(String FechaDesde, String FechaHasta) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteTicketPendPago(FechaDesde, FechaHasta, credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Asks the service for a day count and returns it as a Double. The request carries only the
	 * credential, so the count depends on whoever Tools identifies as the current user.
	 */
	public Double ReporteTicketPendPagoCntDias() throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteTicketPendPagoCntDias(credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			// The count is read from the Value property with Double.parseDouble, so "3" becomes
			// 3.0. A missing Value or non-numeric text such as "" throws, and the caller receives
			// that message instead of a number.
			return Double.parseDouble(Obj.getProperty("Value").toString());
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	

	/**
	 * Does the same as ReporteTicketPendPago but routes to the lottery (Lot) operation. Validation
	 * and the raw return are identical.
	 */
	public SoapObject ReporteTicketPendPagoLot(String FechaDesde, String FechaHasta) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteTicketPendPagoLot(FechaDesde, FechaHasta, credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Pending-payment report routed to the LTN operation. It validates the reply with the same two
	 * checks and returns it raw.
	 */
	public SoapObject ReporteTicketPendPagoLTN(String FechaDesde, String FechaHasta) throws Exception{		
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ReporteTicketPendPagoLTN(FechaDesde, FechaHasta, credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()){
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
			}else{
				throw new Exception("Error Obteniendo Información");
			}			
			return Obj;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}

	
	
	/**
	 * Turns the Loterias child of the reply into a list of LoteriaHelper, one per child element
	 * and in reply order. The combinada flag is only forwarded. A reply with no properties returns
	 * an empty list rather than throwing, so callers cannot tell an empty catalogue from a blank
	 * reply.
	 */
	public ArrayList<LoteriaHelper> BuscarLoteriasDisponibles(Boolean combinada) throws Exception{
		Tools.ResetInactividad();
		Integer I = 0;
		LoteriaHelper ObjLot = new LoteriaHelper();
		ArrayList<LoteriaHelper> Loterias = new ArrayList<LoteriaHelper>();		
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		SoapObject ObjSoap = null;
		SoapObject ObjDetalle = null;
		String credential = "";
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.BuscarLoteriasDisponibles(combinada, credential);
			if(Obj.getPropertyCount() > 0){
				// Only this branch builds the list. Any other outcome of the comparison throws an
				// Exception holding the trimmed ErrorMessage.
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()) == ""){
					// Loterias must be a nested SoapObject; the cast throws ClassCastException if
					// the service sends it as plain text, and that aborts the call.
					ObjSoap = (SoapObject) Obj.getProperty("Loterias");
					for(I = 0; I < ObjSoap.getPropertyCount();I++){
						// A new LoteriaHelper per element keeps list entries from sharing state.
						// Reusing the object created before the loop would make every slot point
						// to the last lottery read.
						ObjLot = new LoteriaHelper();
						ObjDetalle = (SoapObject) ObjSoap.getProperty(I);
						// Descripcion, HoraApertura, HoraCierre, IdLoteria and Siglas are
						// required. A missing one, or a non-numeric IdLoteria, aborts the whole
						// call, so one malformed element loses the entire list.
						ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
						ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
						ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
						ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));
						// The remaining fields are optional, and each sits in its own try. For
						// example, an element without SorteoNumero keeps that field at its
						// LoteriaHelper default, and the element is still added.
						try{
							ObjLot.setIdTipoLoteria(Integer.valueOf(ObjDetalle.getProperty("IdTipoLoteria").toString()));
						}catch(Exception e){}						
						ObjLot.setSiglas(ObjDetalle.getProperty("Siglas").toString());
						try{
							ObjLot.setIdProductoUnico(Integer.valueOf(ObjDetalle.getProperty("IdProductoUnico").toString()));
						}catch(Exception e){}
						try{
							ObjLot.setFechaSorteo(ObjDetalle.getProperty("FechaSorteo").toString());
						}catch(Exception e){}
						try{
							ObjLot.setSorteoNumero(Integer.valueOf(ObjDetalle.getProperty("SorteoNumero").toString()));
						}catch(Exception e){}
						Loterias.add(ObjLot);						
					}					
					return Loterias;
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
				}
			}			
			// Reached only when the reply had no properties, so the list is still empty here.
			return Loterias;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}				
	}

	
	/**
	 * Follows the same flow as BuscarLoteriasDisponibles but routes to the Lot operation and reads
	 * only IdProductoUnico as optional. IdTipoLoteria, FechaSorteo and SorteoNumero are not read,
	 * so lotteries fetched this way keep their defaults for those fields.
	 */
	public ArrayList<LoteriaHelper> BuscarLoteriasDisponiblesLot(Boolean combinada) throws Exception{
		Tools.ResetInactividad();
		Integer I = 0;
		LoteriaHelper ObjLot = new LoteriaHelper();
		ArrayList<LoteriaHelper> Loterias = new ArrayList<LoteriaHelper>();		
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		SoapObject ObjSoap = null;
		SoapObject ObjDetalle = null;
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.BuscarLoteriasDisponiblesLot(combinada, credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()) == ""){
					ObjSoap = (SoapObject) Obj.getProperty("Loterias");
					for(I = 0; I < ObjSoap.getPropertyCount();I++){
						ObjLot = new LoteriaHelper();
						ObjDetalle = (SoapObject) ObjSoap.getProperty(I);
						ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
						ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
						ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
						ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));						
						ObjLot.setSiglas(ObjDetalle.getProperty("Siglas").toString());
						// IdProductoUnico is optional: a missing or non-numeric value is swallowed
						// and the element is still kept.
						try{
							ObjLot.setIdProductoUnico(Integer.valueOf(ObjDetalle.getProperty("IdProductoUnico").toString()));
						}catch(Exception e){}
						Loterias.add(ObjLot);						
					}					
					return Loterias;
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
				}
			}			
			return Loterias;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}				
	}


	
	/**
	 * LTN counterpart of BuscarLoteriasDisponiblesLot, with the same required fields and the same
	 * optional IdProductoUnico. A reply with no properties returns an empty list.
	 */
	public ArrayList<LoteriaHelper> BuscarLoteriasDisponiblesLTN(Boolean combinada) throws Exception{
		Integer I = 0;
		LoteriaHelper ObjLot = new LoteriaHelper();
		ArrayList<LoteriaHelper> Loterias = new ArrayList<LoteriaHelper>();		
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		SoapObject ObjSoap = null;
		SoapObject ObjDetalle = null;
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.BuscarLoteriasDisponiblesLTN(combinada, credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()) == ""){
					ObjSoap = (SoapObject) Obj.getProperty("Loterias");
					for(I = 0; I < ObjSoap.getPropertyCount();I++){
						ObjLot = new LoteriaHelper();
						ObjDetalle = (SoapObject) ObjSoap.getProperty(I);
						ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
						ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
						ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
						ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));
						
						ObjLot.setSiglas(ObjDetalle.getProperty("Siglas").toString());
						try{
							ObjLot.setIdProductoUnico(Integer.valueOf(ObjDetalle.getProperty("IdProductoUnico").toString()));
						}catch(Exception e){}
						Loterias.add(ObjLot);						
					}					
					return Loterias;
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
				}
			}			
			return Loterias;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}				
	}

	
	/**
	 * Lists active lotteries and reads no optional fields. Every element must carry all five
	 * required fields, or the whole call fails. A reply without properties returns an empty list.
	 */
	public ArrayList<LoteriaHelper> BuscarLoteriasActivas() throws Exception{
		Tools.ResetInactividad();
		Integer I = 0;
		LoteriaHelper ObjLot = new LoteriaHelper();
		ArrayList<LoteriaHelper> Loterias = new ArrayList<LoteriaHelper>();		
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		SoapObject ObjSoap = null;
		SoapObject ObjDetalle = null;
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.BuscarLoteriasActivas(credential);
			if(Obj.getPropertyCount() > 0){
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()) == ""){
					ObjSoap = (SoapObject) Obj.getProperty("Loterias");
					for(I = 0; I < ObjSoap.getPropertyCount();I++){
						ObjLot = new LoteriaHelper();
						ObjDetalle = (SoapObject) ObjSoap.getProperty(I);
						ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
						ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
						ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
						ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));						
						ObjLot.setSiglas(ObjDetalle.getProperty("Siglas").toString());						
						Loterias.add(ObjLot);						
					}					
					return Loterias;
				}else{
					throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
				}
			}			
			return Loterias;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}




    /**
     * LTN version of BuscarLoteriasActivas. The trimmed ErrorMessage is tested with isEmpty, and
     * after the loop control falls through to the single return below, which also covers the
     * zero-property case with an empty list.
     */
    public ArrayList<LoteriaHelper> BuscarLoteriasActivasLTN() throws Exception {
        Tools.ResetInactividad();
        Integer I = 0;
        LoteriaHelper ObjLot = new LoteriaHelper();
        ArrayList<LoteriaHelper> Loterias = new ArrayList<LoteriaHelper>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        SoapObject ObjSoap = null;
        SoapObject ObjDetalle = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.BuscarLoteriasActivasLTN(credential);

            if (Obj.getPropertyCount() > 0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    ObjSoap = ((SoapObject) Obj.getProperty("Loterias"));
                    for (I = 0; I < ObjSoap.getPropertyCount(); I++) {
                        ObjLot = new LoteriaHelper();
                        ObjDetalle = ((SoapObject) ObjSoap.getProperty(I));
                        ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
                        ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
                        ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
                        ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));
                        ObjLot.setSiglas(ObjDetalle.getProperty("Siglas").toString());
                        Loterias.add(ObjLot);
                    }
                } else {

                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return Loterias;
        } catch (Exception e) {

            throw new Exception(e.getMessage());
        }
    }


    /**
     * Submits a ticket whose content is already serialised in Detalle. It sends the revalida flag,
     * two empty notification fields (IdTipoNot and SendTo) and the HAC flags from the
     * configuration as 1 or 0. The raw reply is returned so the caller can read the saved ticket's
     * data.
     */
    public SoapObject GuardarTickect(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String IdTipoNot = "";
        String SendTo = "";

        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            // Tools.config must be loaded and both HAC flags must be non-null. A null config, or a
            // null Boolean unboxed by a ternary, throws NullPointerException before the request is
            // sent. Example: IndHabilitadaHAC true and IndPermitirRechazoHAC false are sent as 1
            // and 0.
            Obj = ObjSer.GuardarTickect(Detalle, credential, revalida, IdTipoNot, SendTo, Tools.config.IndHabilitadaHAC ? 1 : 0, Tools.config.IndPermitirRechazoHAC ? 1 : 0);
            if (Obj.getPropertyCount() > 0) {
                // This checks for an error first and returns the reply right after, rather than
                // nesting the success path. The outcome matches the report methods: error text
                // throws, and zero properties throws the fixed message.
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Takes the same arguments and applies the same checks as GuardarTickect, but sends them to
     * the V3 operation. Only the builder method differs, so both methods share the Tools.config
     * requirement.
     */
    public SoapObject GuardarTickectV3(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String IdTipoNot = "";
        String SendTo = "";

        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectV3(Detalle, credential, revalida, IdTipoNot, SendTo, Tools.config.IndHabilitadaHAC ? 1 : 0, Tools.config.IndPermitirRechazoHAC ? 1 : 0);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Variant of GuardarTickect routed to the LDom operation. It has the same empty notification
     * fields, HAC flag conversion and Tools.config requirement.
     */
    public SoapObject GuardarTickectLDom(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String IdTipoNot = "";

        String SendTo = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectLDom(Detalle, credential, revalida, IdTipoNot, SendTo, Tools.config.IndHabilitadaHAC ? 1 : 0, Tools.config.IndPermitirRechazoHAC ? 1 : 0);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


    /**
     * Saves a lottery ticket without notification or HAC arguments, so unlike GuardarTickect it
     * does not dereference Tools.config.
     */
    public SoapObject GuardarTickectLot(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectLot(Detalle, credential, revalida);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * LTN ticket save, with the same three arguments and checks as GuardarTickectLot and no
     * dependence on Tools.config.
     */
    public SoapObject GuardarTickectLTN(String Detalle, String revalida) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTickectLTN(Detalle, credential, revalida);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Saves a ticket for the given product. The product id is sent as its decimal text, for
     * example 7 as "7". A null IdProducto throws NullPointerException at toString before any
     * network call.
     */
    public SoapObject GuardarBillete(String Detalle, Integer IdProducto) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.GuardarBillete(Detalle, credential,
                    IdProducto.toString());
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Asks the service to generate a quick pick for the product and returns the raw reply. The
     * builder takes the credential first and the Integer id unconverted.
     */
    public SoapObject QuickPick(Integer IdProducto) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.QuickPick(credential, IdProducto);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * The builder expects the credential, then the product id as text, then the date. That order
     * differs from the method's own parameters, which put the product first.
     */
    public SoapObject BuscarPremiosBilletes(Integer IdProducto, String Fecha) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.BuscarPremiosBilletes(credential, IdProducto.toString(), Fecha);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Requests a temporary quick pick for the product and hands back the validated raw reply.
     */
    public SoapObject QuickPickTemp(Integer IdProducto) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.QuickPickTemp(credential, IdProducto);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Requests a copy of the ticket with the given id and returns the raw reply for reprinting by
     * the caller.
     */
    public SoapObject CopiarTicket(String Id) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.CopiarTicket(Id, credential);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * Lottery (Lot) version of CopiarTicket, with the same id-then-credential order in the builder
     * call.
     */
    public SoapObject CopiarTicketLot(String Id) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.CopiarTicketLot(Id, credential);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }

    /**
     * LTN version of CopiarTicket; it validates the reply and returns it unchanged.
     */
    public SoapObject CopiarTicketLTN(String Id) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario,
                    Tools.Clave);
            Obj = ObjSer.CopiarTicketLTN(Id, credential);
            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
                return Obj;

            } else
                throw new Exception("Error Obteniendo Información");

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }

    }



	/**
	 * Loads the terminal configuration into a new Configuracion. Fields read before the first try
	 * block are required: a missing property or an unparsable number aborts the whole load. Every
	 * later field sits in its own try, and its catch writes an explicit default, so a reply that
	 * omits newer settings still yields a complete object. The caller decides where the result is
	 * stored.
	 */
	public Configuracion BuscarConf() throws Exception
	{
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";
		Configuracion ObjConf = new Configuracion();
		
		try
		{
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.BuscarConf(credential);
			
			if(Obj.getPropertyCount() > 0)
			{
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
				{
					// Boolean.valueOf maps any text other than "true", in any letter case, to
					// false. A flag sent as "1" or "yes" therefore reads as false instead of
					// failing.
					ObjConf.setAnulaTicket(Boolean.valueOf( Tools.getString((Obj.getProperty("AnulaTicket").toString())) ));
					ObjConf.setIdLayout(Integer.valueOf( Tools.getString((Obj.getProperty("IdLayout").toString())) ));
					ObjConf.setIndMostrarLogo(Boolean.valueOf( Tools.getString((Obj.getProperty("IndMostrarLogo").toString())) ));
					ObjConf.setIndSelectOneTimeLoteria(Boolean.valueOf( Tools.getString((Obj.getProperty("IndSelectOneTimeLoteria").toString())) ));
					ObjConf.setPermiteDuplicar(Boolean.valueOf( Tools.getString((Obj.getProperty("PermiteDuplicar").toString())) ));
					ObjConf.setIndVendeRecargaOpenLot(Boolean.valueOf( Tools.getString((Obj.getProperty("IndVendeRecargaOpenLot").toString())) ));
					
					ObjConf.setLineaRecibo1(Tools.getString((Obj.getProperty("LineaRecibo1").toString())));
					ObjConf.setLineaRecibo2(Tools.getString((Obj.getProperty("LineaRecibo2").toString())));
					ObjConf.setLineaRecibo3(Tools.getString((Obj.getProperty("LineaRecibo3").toString())));
					ObjConf.setLineaRecibo4(Tools.getString((Obj.getProperty("LineaRecibo4").toString())));
					// MinutosAceptAnulacion and the three line counts use Integer.valueOf, which
					// rejects decimals. A value such as "5.0" throws and aborts loading the whole
					// configuration.
					ObjConf.setMinutosAceptAnulacion(Integer.valueOf( Tools.getString((Obj.getProperty("MinutosAceptAnulacion").toString())) ));
					ObjConf.setPieRecibo(Tools.getString((Obj.getProperty("PieRecibo").toString())));
					ObjConf.setPrintHead(Tools.getString((Obj.getProperty("PrintHead").toString())));
					ObjConf.setPrintHeadCancel(Tools.getString((Obj.getProperty("PrintHeadCancel").toString())));
					ObjConf.setPrintHeadLineCount(Integer.valueOf( Tools.getString((Obj.getProperty("PrintHeadLineCount").toString())) ));               
					ObjConf.setPrintBody(Tools.getString((Obj.getProperty("PrintBody").toString())));               
					ObjConf.setPrintBodyCancel(Tools.getString((Obj.getProperty("PrintBodyCancel").toString())));               
					ObjConf.setPrintBodyLineCount(Integer.valueOf( Tools.getString((Obj.getProperty("PrintBodyLineCount").toString())) ));
					ObjConf.setPrintFoot(Tools.getString((Obj.getProperty("PrintFoot").toString())));              
					ObjConf.setPrintFootCancel(Tools.getString((Obj.getProperty("PrintFootCancel").toString())));    
					ObjConf.setPrintFootLineCount(Integer.valueOf( Tools.getString((Obj.getProperty("PrintFootLineCount").toString())) ));
					ObjConf.setPrintCutPaper(Tools.getString((Obj.getProperty("PrintCutPaper").toString())));
					ObjConf.setReimprimeTicket(Boolean.valueOf( Tools.getString((Obj.getProperty("ReimprimeTicket").toString())) ));
					ObjConf.setImprimeTicketGanador(Boolean.valueOf( Tools.getString((Obj.getProperty("ImprimeTicketGanador").toString())) ));
					ObjConf.setConfirmarRecarga(Boolean.valueOf( Tools.getString((Obj.getProperty("ConfirmarRecarga").toString())) ));
					ObjConf.setTiempoUpdate(Integer.valueOf( Tools.getString((Obj.getProperty("TiempoUpdate").toString())) ));	
					// ValorPeso is parsed with Double.valueOf, so "58.5" becomes 58.5. An empty
					// value throws NumberFormatException, and because this field is required that
					// stops the load.
					ObjConf.setValorPeso(Double.valueOf( Tools.getString((Obj.getProperty("ValorPeso").toString())) ));
	
					ObjConf.setValidarJugada(Boolean.valueOf( Tools.getString((Obj.getProperty("ValidarJugada").toString())) ));
					ObjConf.setValidarLoteria(Boolean.valueOf( Tools.getString((Obj.getProperty("ValidarLoteria").toString())) ));
					ObjConf.setValidaPrintRecarga(Boolean.valueOf( Tools.getString((Obj.getProperty("ValidaPrintRecarga").toString())) ));
					ObjConf.setIndAnulaRecarga(Boolean.valueOf( Tools.getString((Obj.getProperty("IndAnulaRecarga").toString())) ));
					
					// From here on every field is optional. The defaults are false, 0 or empty
					// text, with four exceptions: IdPrinter, IdTipoTerminal, IdTipoOrden and
					// MultiUrlService fall back to 1.
					try {
						ObjConf.setBancaActiveAdmin(Boolean.valueOf( Tools.getString((Obj.getProperty("BancaActiveAdmin").toString())) ));

					} catch(Exception ex){
						ObjConf.setBancaActiveAdmin(false);
					}		
					
					try {
						ObjConf.setRequiereConfirmGasto(Boolean.valueOf( Tools.getString((Obj.getProperty("RequiereConfirmGasto").toString())) ));

					} catch(Exception ex){
						ObjConf.setRequiereConfirmGasto(false);
					}	
					
					try {
						ObjConf.setIndAutoCuadre(Boolean.valueOf( Tools.getString((Obj.getProperty("IndAutoCuadre").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndAutoCuadre(false);
					}
					
					try {
						ObjConf.setIndHabilitarSeguro(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitarSeguro").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndHabilitarSeguro(false);
					}	
					
					try {
						ObjConf.setIndHabilitarBillete(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitarBillete").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndHabilitarBillete(false);
					}
					
					try {
						ObjConf.setIndPrinterTermico(Boolean.valueOf( Tools.getString((Obj.getProperty("IndPrinterTermico").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndPrinterTermico(false);
					}
					
					try {
						ObjConf.setIndHabilitarLoteria(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitarLoteria").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndHabilitarLoteria(false);
					}	
										
					try {
						ObjConf.setIndHabilitarRecarga(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitarRecarga").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndHabilitarRecarga(false);
					}
					
					try {
						ObjConf.setIndHabilitaTkPend(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitaTkPend").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndHabilitaTkPend(false);
					}
					
					try {
						ObjConf.setComandoCodigoBarra(Tools.getString((Obj.getProperty("ComandoCodigoBarra").toString())));
					
					} catch(Exception ex){
						ObjConf.setComandoCodigoBarra("");
					}
					
					try {
						ObjConf.setIndImprimeCodigoBarra(Boolean.valueOf( Tools.getString((Obj.getProperty("IndImprimeCodigoBarra").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndImprimeCodigoBarra(false);
					}
					
					try {
						ObjConf.setIndAnulaBillete(Boolean.valueOf( Tools.getString((Obj.getProperty("IndAnulaBillete").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndAnulaBillete(false);
					}
					
					// IdPrinter falls back to 1 rather than 0, so a reply without it still selects
					// printer 1 instead of leaving the id unset.
					try {
						ObjConf.setIdPrinter(Integer.valueOf( Tools.getString((Obj.getProperty("IdPrinter").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIdPrinter(1);
					}
					
					try {
						ObjConf.setIndHabilitaResumen(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitaResumen").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndHabilitaResumen(false);
					}
					
					try {
						ObjConf.setIndHabilitaLotEspecial(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitaLotEspecial").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndHabilitaLotEspecial(false);
					}
					
					try {
						// A missing or non-numeric CntDiasTicketPend becomes 0. getBalanceTerminal
						// below applies the same default to the same field of the balance result.
						ObjConf.setCntDiasTicketPend((Integer.valueOf( Tools.getString((Obj.getProperty("CntDiasTicketPend").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setCntDiasTicketPend((0));
					}
					
					try {
						ObjConf.setIndHabilitaLotNacional((Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitaLotNacional").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndHabilitaLotNacional((false));
					}
					
					try {
						ObjConf.setIdTipoTerminal((Integer.valueOf( Tools.getString((Obj.getProperty("IdTipoTerminal").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIdTipoTerminal((1));
					}
					
					try {
						ObjConf.setIndValidarCuadreDia((Boolean.valueOf( Tools.getString((Obj.getProperty("IndValidarCuadreDia").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndValidarCuadreDia((false));
					}
					
					try {
						ObjConf.setIndPrintTicketAnular((Boolean.valueOf( Tools.getString((Obj.getProperty("IndPrintTicketAnular").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndPrintTicketAnular((false));
					}
					
					try {
						ObjConf.setIndPrintTicketPagar((Boolean.valueOf( Tools.getString((Obj.getProperty("IndPrintTicketPagar").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndPrintTicketPagar((false));
					}
					
					try {
						ObjConf.setIdTipoOrden((Integer.valueOf( Tools.getString((Obj.getProperty("IdTipoOrden").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIdTipoOrden((1));
					}	
					
					try {
						ObjConf.setMultiUrlService((Integer.valueOf( Tools.getString((Obj.getProperty("MultiUrlService").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setMultiUrlService((1));
					}
					
					try {
						// String.valueOf around the text only turns a null into the word "null";
						// for ordinary text it returns the value unchanged, and the fallback is
						// empty text.
						ObjConf.setUrlService(String.valueOf(Tools.getString((Obj.getProperty("UrlService").toString()))));
					
					} catch(Exception ex){
						ObjConf.setUrlService(String.valueOf(""));
					}
					
					try {
						ObjConf.setIndValidaCheckImpresion((Boolean.valueOf( Tools.getString((Obj.getProperty("IndValidaCheckImpresion").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndValidaCheckImpresion((false));
					}
					
					
					try {
						ObjConf.setIndPermiteDesembolso((Boolean.valueOf( Tools.getString((Obj.getProperty("IndPermiteDesembolso").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndPermiteDesembolso((false));
					}
					
					try {
						ObjConf.setHoraEntrada((Integer.valueOf( Tools.getString((Obj.getProperty("HoraEntrada").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setHoraEntrada((0));
					}
					
					try {
						ObjConf.setLimiteVentaTicket((Double.valueOf( Tools.getString((Obj.getProperty("LimiteVentaTicket").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setLimiteVentaTicket((0.0));
					}
					
					try {
						// Both HAC flags fall back to an explicit false rather than null. The
						// ticket methods above unbox Boolean flags of these names from
						// Tools.config, so non-null defaults matter if this object becomes that
						// configuration.
						ObjConf.setIndHabilitadaHAC((Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitadaHAC").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndHabilitadaHAC((false));
					}
					
					try {
						ObjConf.setIndPermitirRechazoHAC((Boolean.valueOf( Tools.getString((Obj.getProperty("IndPermitirRechazoHAC").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndPermitirRechazoHAC((false));
					}
					
					try {
						ObjConf.setIndPedirCodigoEmpleado((Boolean.valueOf( Tools.getString((Obj.getProperty("IndPedirCodigoEmpleado").toString())) )));
					
					} catch(Exception ex){
						ObjConf.setIndPedirCodigoEmpleado((false));
					}
					
					try {
						// The service URLs, and their alternates, fall back to empty text rather
						// than null, so a caller that checks isEmpty on them does not need a
						// separate null check.
						ObjConf.setUrlServiceCore(Tools.getString((Obj.getProperty("UrlServiceCore").toString())));
					
					} catch(Exception ex){
						ObjConf.setUrlServiceCore("");
					}

					try {
						ObjConf.setUrlServiceCoreAlterno(Tools.getString((Obj.getProperty("UrlServiceCoreAlterno").toString())));

					} catch(Exception ex){
						ObjConf.setUrlServiceCoreAlterno("");
					}

					try {
						ObjConf.setUrlServiceCoreAdmin(Tools.getString((Obj.getProperty("UrlServiceCoreAdmin").toString())));

					} catch(Exception ex){
						ObjConf.setUrlServiceCoreAdmin("");
					}

					try {
						ObjConf.setUrlServiceCoreAdminAlterno(Tools.getString((Obj.getProperty("UrlServiceCoreAdminAlterno").toString())));

					} catch(Exception ex){
						ObjConf.setUrlServiceCoreAdminAlterno("");
					}
					
					try {
						ObjConf.setUseServiceApi(Boolean.valueOf( Tools.getString((Obj.getProperty("UseServiceApi").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setUseServiceApi(false);
					}
					
					try {
						ObjConf.setPermiteExceder(Boolean.valueOf( Tools.getString((Obj.getProperty("PermiteExceder").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setPermiteExceder(false);
					}
					
					try {
						ObjConf.setIndRecibirEnCuadre(Boolean.valueOf( Tools.getString((Obj.getProperty("IndRecibirEnCuadre").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndRecibirEnCuadre(false);
					}
					
					try {
						ObjConf.setIndProductoOneTime(Boolean.valueOf( Tools.getString((Obj.getProperty("IndProductoOneTime").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndProductoOneTime(false);
					}
					
					try {
						ObjConf.setIdFlujoCuadre(((Integer.valueOf( Tools.getString((Obj.getProperty("IdFlujoCuadre").toString())) ))));
					
					} catch(Exception ex){
						ObjConf.setIdFlujoCuadre(0);
					}
					
					try {
						ObjConf.setIndNoImprimirTKRecarga(((Boolean.valueOf( Tools.getString((Obj.getProperty("IndNoImprimirTKRecarga").toString())) ))));
					
					} catch(Exception ex){
						ObjConf.setIndNoImprimirTKRecarga(false);
					}
					
					try {
						ObjConf.setPieReciboNoTicket(Tools.getString((Obj.getProperty("PieReciboNoTicket").toString())));
					
					} catch(Exception ex){
						ObjConf.setPieReciboNoTicket("");
					}
					
					try {
						ObjConf.setUseOnlineService(Boolean.valueOf( Tools.getString((Obj.getProperty("UseOnlineService").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setUseOnlineService(false);
					}
					
					try {
						ObjConf.setIndNoMostrarTicket(Boolean.valueOf( Tools.getString((Obj.getProperty("IndNoMostrarTicket").toString())) ));
					
					} catch(Exception ex){
						ObjConf.setIndNoMostrarTicket(false);
					}

					try {
						ObjConf.setCntTiempoInactividad(Integer.valueOf( Tools.getString((Obj.getProperty("CntTiempoInactividad").toString())) ));

					} catch(Exception ex){
						ObjConf.setCntTiempoInactividad(0);
					}

					try {
						ObjConf.setLogoPequeno(Tools.getString((Obj.getProperty("LogoPequeno").toString())));

					} catch(Exception ex){
						ObjConf.setLogoPequeno("");
					}

					try {
						ObjConf.setLogoGrande(Tools.getString((Obj.getProperty("LogoGrande").toString())));

					} catch(Exception ex){
						ObjConf.setLogoGrande("");
					}

					try {
						ObjConf.setIndHabilitaJuegoVirtual(Boolean.valueOf( Tools.getString((Obj.getProperty("IndHabilitaJuegoVirtual").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndHabilitaJuegoVirtual(false);
					}

					try {
						ObjConf.setIdTipoEscaner(Integer.valueOf( Tools.getString((Obj.getProperty("IdTipoEscaner").toString())) ));

					} catch(Exception ex){
						ObjConf.setIdTipoEscaner(0);
					}
					
					try {
						ObjConf.setIndVendeBoleto(Boolean.valueOf( Tools.getString((Obj.getProperty("IndVendeBoleto").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndVendeBoleto(false);
					}
					
					try {
						ObjConf.setIndFaltanteCuadreUsuario(Boolean.valueOf( Tools.getString((Obj.getProperty("IndFaltanteCuadreUsuario").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndFaltanteCuadreUsuario(false);
					}

					try {
						ObjConf.setIndAnulaBoleto(Boolean.valueOf( Tools.getString((Obj.getProperty("IndAnulaBoleto").toString())) ));

					} catch(Exception ex){
						ObjConf.setIndAnulaBoleto(false);
					}

					try {
						ObjConf.setMsgRptBalancePend(Tools.getString((Obj.getProperty("MsgRptBalancePend").toString())));

					} catch(Exception ex){
						ObjConf.setMsgRptBalancePend("");
					}

					try {
						ObjConf.setUrlJobManager(Tools.getString((Obj.getProperty("UrlJobManager").toString())));

					} catch(Exception ex){
						ObjConf.setUrlJobManager("");
					}

					try {
						// Unlike the fields above, this one uses Boolean.parseBoolean, which
						// follows the same rule: only "true", ignoring case, gives true.
						ObjConf.setIndValidarBalancePagaTK(Boolean.parseBoolean(Tools.getString((Obj.getProperty("IndValidarBalancePagaTK").toString()))));

					} catch(Exception ex){
						ObjConf.setIndValidarBalancePagaTK(false);
					}

					
				} else {
					// Reached when the reply has properties but the error text is not empty; none
					// of the mapped values are returned in that case.
					throw new Exception( Obj.getProperty("ErrorMessage").toString() );
				}
				
			} else {
				throw new Exception("Error Obteniendo Información");
			}
			
			return ObjConf;
			
		} catch (Exception e)
		{
			throw new Exception( e.getMessage() );
		}
	}
	
	/**
	 * Sends a play string for validation and returns the amount still available for it. For
	 * example, a montoDisponible of "250.00" returns 250.0. A service error or a zero-property
	 * reply throws, so 0.0 comes back only when the service itself reports zero.
	 */
	public Double ValidarJugada(String jugada) throws Exception
	{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";
		Double montoDisponible = 0.0;
		
		try
		{
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ValidarJugada(credential, jugada);
			
			if(Obj.getPropertyCount() > 0)
			{
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
				{	
					montoDisponible = Double.valueOf(Tools.getString(Obj.getProperty("montoDisponible").toString()));
				} else {
					throw new Exception( Obj.getProperty("ErrorMessage").toString() );
				}
				
			} else {
				throw new Exception("Error Obteniendo Información");
			}
			
		} catch (Exception e)
		{
			throw new Exception( e.getMessage() );
		}
		
		return montoDisponible;

	}
	
	/**
	 * Fetches the server date text and the number of pending messages. Both are required: a
	 * non-numeric count throws NumberFormatException and no partial result is returned.
	 */
	public InfoHelperResult BuscarInfo() throws Exception
	{
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		InfoHelperResult ObjResult = new InfoHelperResult();
		SoapObject Obj = null;
		String credential = "";
		
		try
		{
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.BuscarInfo(credential);
			
			if(Obj.getPropertyCount() > 0)
			{
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
				{
					ObjResult.setFechaStr(Obj.getProperty("FechaStr").toString());
					ObjResult.setCntMensajesPendientes( Integer.valueOf( Obj.getProperty("CntMensajesPendientes").toString() ) );
				} else {
					throw new Exception( Obj.getProperty("ErrorMessage").toString() );
				}
				
			} else {
				throw new Exception("Error Obteniendo Información");
			}
			
			return ObjResult;

		} catch (Exception e)
		{
			throw new Exception( e.getMessage() );
		}
	}



/**
 * Cancels a ticket by number and code. The HAC flag from Tools.config is sent as 1 or 0, so the
 * configuration must be loaded and the flag non-null. The raw reply is returned.
 */
public SoapObject AnularTickect(String ticketNo, String Codigo) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularTickect(ticketNo, Codigo, credential, Tools.config.IndHabilitadaHAC.booleanValue() ? 1 : 0);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}
		} catch (Exception e) {

			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Cancels an insurance policy and returns the service's Value as a Boolean. Only "true",
	 * ignoring case, gives true; any other text, such as "1", gives false. A false result
	 * therefore means the service did not confirm the cancellation, while errors are thrown rather
	 * than returned.
	 */
	public Boolean AnularSeguro(String CedulaPersona, String IdSeguro, String Codigo
			,String IdTransExterna) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularSeguro(CedulaPersona, IdSeguro, Codigo, IdTransExterna, credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return (Boolean.parseBoolean(Obj.getProperty("Value").toString()));
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}
	}
	/**
	 * Cancels a lottery (Lot) ticket. It sends no HAC flag, so it does not depend on Tools.config,
	 * and returns the validated raw reply.
	 */
	public SoapObject AnularTickectLot(String ticketNo, String Codigo) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularTickectLot(ticketNo, Codigo, credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}
	}
	/**
	 * LTN ticket cancellation, with the same arguments and checks as AnularTickectLot.
	 */
	public SoapObject AnularTickectLTN(String ticketNo, String Codigo) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularTickectLTN(ticketNo, Codigo, credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {


			throw new Exception(e.getMessage());
		}
	}
	/**
	 * Pays, or with Preview only checks, a winning ticket. Detalle in the reply is a JSON array of
	 * TicketGanadorResultHelper, and only its first entry is returned. Tools.config and its
	 * IndHabilitadaHAC flag must be non-null, because the flag is unboxed to build the 1 or 0
	 * argument.
	 */
	public TicketGanadorResultHelper PagarTickect(String ticketNo, String Codigo, Boolean Preview) throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String Detalle = "";
        Gson ObjSon = new Gson();
		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.PagarTickect(ticketNo, Codigo, credential, Preview, Tools.config.IndHabilitadaHAC.booleanValue() ? 1 : 0);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				Detalle = Obj.getProperty("Detalle").toString();
				// The anonymous TypeToken subclass keeps the generic element type available at
				// runtime. Gson needs it to build TicketGanadorResultHelper objects rather than
				// generic maps.
				Type listType = new TypeToken<ArrayList<TicketGanadorResultHelper>>() {
				}.getType();
				ArrayList<TicketGanadorResultHelper> lstDatos = ObjSon.fromJson(Detalle, listType);
				// Example: a Detalle of "[{...},{...}]" returns the first entry and ignores the
				// second. A Detalle of "[]" returns a new empty helper, so callers must inspect
				// its fields to tell "nothing to pay" from a real result.
				if (lstDatos.size() > 0) {
					return lstDatos.get(0);
				} else {
					return new TicketGanadorResultHelper();
				}
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {


			throw new Exception(e.getMessage());
		}

	}
	/**
	 * Reads the message inbox. The Detalle JSON array is parsed with Gson into MensajeBandeja
	 * objects and returned as is, so absent JSON fields stay at whatever Gson leaves for them.
	 */
	public ArrayList<MensajeBandeja> BuscarBandeja() throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";
		String Detalle = "";
        Gson ObjSon = new Gson();
		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarBandeja(credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				Detalle = Obj.getProperty("Detalle").toString();
				Type listType = new TypeToken<ArrayList<MensajeBandeja>>() {
				}.getType();
				ArrayList<MensajeBandeja> lstDatos = ObjSon.fromJson(Detalle, listType);
				return lstDatos;

			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {


			throw new Exception(e.getMessage());
		}

	}
	/**
	 * Reads the monitoring report from the Detalle14 property as a JSON list of MonitoreoTerminal.
	 * Any failure returns the list as it stood, and the list is only replaced after Gson succeeds.
	 * Callers therefore get an empty list for a service error, a network failure or a genuinely
	 * empty report, and cannot tell these apart.
	 */
	public ArrayList<MonitoreoTerminal> ReporteMonitoreo(String fechaDesde,
														  String fechaHasta) throws Exception
	{
		Tools.ResetInactividad();
		ArrayList<MonitoreoTerminal> monitoreo = new ArrayList<>();
		Gson ObjSon = new Gson();
		String Detalles = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";
		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ReporteMonitoreo(credential, fechaDesde, fechaHasta);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				Detalles = Obj.getProperty("Detalle14").toString();
				Type listType = new TypeToken<ArrayList<MonitoreoTerminal>>(){}.getType();
				monitoreo = ObjSon.fromJson(Detalles, listType);

			} else {
				// The zero-property branch also throws, and the catch below discards that
				// exception like every other.
				throw new Exception(Obj.getProperty("ErrorMessage").toString());
			}
		} catch (Exception ex) {
			// Errors are ignored; the report is returned as far as it was loaded
		}
		return monitoreo;

	}


	/**
	 * Lottery (Lot) version of PagarTickect. It parses the first entry of the Detalle JSON array,
	 * or returns an empty helper for an empty array. It sends no HAC flag, so it works without
	 * Tools.config.
	 */
	public TicketGanadorResultHelper PagarTickectLot(String ticketNo, String Codigo, Boolean Preview) throws Exception
	{
        Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";
        String Detalle = "";
        Gson ObjSon = new Gson();

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.PagarTickectLot(ticketNo, Codigo, credential, Preview);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
                Detalle = Obj.getProperty("Detalle").toString();
                Type listType = new TypeToken<ArrayList<TicketGanadorResultHelper>>() {
                }.getType();
                ArrayList<TicketGanadorResultHelper> lstDatos = ObjSon.fromJson(Detalle, listType);
                if (lstDatos.size() > 0) {
                    return lstDatos.get(0);
                } else {
                    return new TicketGanadorResultHelper();
                }
			} else {
				throw new Exception("Error Obteniendo Información");
			}
		} catch (Exception e) {


			throw new Exception(e.getMessage());
		}


	}
	/**
	 * LTN ticket payment. Unlike the two methods above it does not parse Detalle and instead
	 * returns the whole validated reply for the caller to read.
	 */
	public SoapObject PagarTickectLTN(String ticketNo, String Codigo, Boolean Preview) throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.PagarTickectLTN(ticketNo, Codigo, credential, Preview);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}
		} catch (Exception e) {


			throw new Exception(e.getMessage());
		}

	}
	/**
	 * Pays a paper ticket (billete). The builder takes Serial before Codigo, which is the reverse
	 * of this method's own parameter order, and the product id is sent as text.
	 */
	public SoapObject PagarBillete(String Codigo,String Serial,Integer IdProducto) throws Exception
	{
        Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.PagarBillete(Serial, Codigo, credential, IdProducto.toString());

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}
	}

	/**
	 * Pays a bingo ticket. The amount is sent as Double.toString text, for example 150.0 as
	 * "150.0". A null Monto or IdProducto throws NullPointerException before the request.
	 */
	public SoapObject PagarBingo(String Codigo, String Serial, Integer IdProducto,Double Monto) throws Exception
	{
        Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.PagarBingo(Serial, Codigo, credential, IdProducto.toString(),Monto.toString());

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}
	}

	/**
	 * Looks up the last ticket sold under the current credentials and returns the raw reply.
	 */
	public SoapObject BuscarUltimoTicket() throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarUltimoTicket(credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}


	}
	/**
	 * Looks up the last ticket for a product family: 1 uses the general operation and 2 the
	 * lottery (Lot) operation.
	 */
	public SoapObject BuscarUltimoTicket(Integer tipoProducto) throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);

            // Comparing the Integer with an int literal unboxes it, so a null tipoProducto throws
            // NullPointerException. Any other value, such as 3, leaves Obj null, and the next line
            // throws, so unsupported types surface as an exception rather than an empty result.
            if (tipoProducto == 1) {
                Obj = ObjSer.BuscarUltimoTicket(credential);
            } else if (tipoProducto == 2) {
                Obj = ObjSer.BuscarUltimoTicketLot(credential);
            }

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}



	}
	/**
	 * Lottery (Lot) form of BuscarUltimoTicket. It is the same call the tipoProducto 2 branch
	 * above makes.
	 */
	public SoapObject BuscarUltimoTicketLot() throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarUltimoTicketLot(credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}


	}
	/**
	 * Asks the service for the data to reprint the last ticket and returns the validated raw
	 * reply.
	 */
	public SoapObject ReimprimirUltimoTicket() throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ReimprimirUltimoTicket(credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}


	}
	/**
	 * Lottery (Lot) form of ReimprimirUltimoTicket.
	 */
	public SoapObject ReimprimirUltimoTicketLot() throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ReimprimirUltimoTicketLot(credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}


	}
	/**
	 * LTN form of BuscarUltimoTicket, with the same two checks and a raw return.
	 */
	public SoapObject BuscarUltimoTicketLTN() throws Exception
	{
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			Obj = ObjSer.BuscarUltimoTicketLTN(credential);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}

	
	}

	/**
	 * Sends a new message with subject and body to the given inbox id. The builder takes the
	 * credential first, and the raw reply is returned.
	 */
	public SoapObject GuardarMensaje(String Asunto, String Mensaje,
									 Integer IdBandeja) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";


		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			Obj = ObjSer.GuardarMensaje(credential, Asunto, Mensaje, IdBandeja);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {


			throw new Exception(e.getMessage());
		}

	
	}
	/**
	 * Stores a reply to the message identified by IDRecord. esCierre is forwarded as a Boolean.
	 * The Long id matches the IdRecord values produced by buscarMensajesPend.
	 */
	public SoapObject GuardarMensajeRespuesta(Long IDRecord, String Respuesta, Boolean esCierre) throws Exception {
        Tools.ResetInactividad();

        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
		String credential = "";


		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			Obj = ObjSer.GuardarMensajeRespuesta(credential, IDRecord, Respuesta, esCierre);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				return Obj;
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());
		}

	
	}
	/**
	 * Reads pending messages. Detalle is a nested SoapObject, not JSON, and each child becomes one
	 * MensajesHelper. All six fields are required, and IdRecord is parsed as a Long, so a value
	 * beyond the int range still fits.
	 */
	public ArrayList<MensajesHelper> buscarMensajesPend() throws Exception {
        Tools.ResetInactividad();

        ArrayList<MensajesHelper> mensajes = new ArrayList<>();

		try {

			String credential = getFullCredentials(Tools.Usuario, Tools.Clave);

            SoapRequestBuilder services = new SoapRequestBuilder();
			SoapObject response = services.buscarMensajesPend(credential);
			if (response.getPropertyCount() > 0) {
				if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()) {
					// The cast requires Detalle to be a nested element. An empty Detalle gives
					// zero children and an empty list, which is different from a service error.
					SoapObject Detalle = (SoapObject) response.getProperty("Detalle");
					for (int i = 0; i < Detalle.getPropertyCount(); i++) {

						MensajesHelper mensaje = new MensajesHelper();
						SoapObject ObjD = (SoapObject) Detalle.getProperty(i);

						mensaje.setEsRespuesta(Boolean.valueOf(ObjD.getProperty("esRespuesta").toString()));
						mensaje.setAsunto(ObjD.getProperty("Asunto").toString());
						mensaje.setRespuesta(ObjD.getProperty("Respuesta").toString());
						mensaje.setMensaje(ObjD.getProperty("Mensaje").toString());
						mensaje.setFechaStr(ObjD.getProperty("FechaStr").toString());
						mensaje.setIdRecord(Long.valueOf(ObjD.getProperty("IdRecord").toString()));

						mensajes.add(mensaje);

					}


					return mensajes;

				} else {
					throw new Exception(response.getProperty("ErrorMessage").toString());
				}
			} else {

				throw new Exception("Error Obteniendo Información");

			}

		} catch (Exception e) {
			
			throw new Exception(e.getMessage());

		}


	}
	/**
	 * Lists recharges from the nested Detalle element, with every field of every child required.
	 * Valor is parsed with Double.valueOf, so "100.50" becomes 100.5, and Id must be a whole
	 * number.
	 */
	public ArrayList<RecargaHelper> BuscarRecargas() throws Exception {
        Tools.ResetInactividad();

        ArrayList<RecargaHelper> recargas = new ArrayList<>();

		try {

			String credential = getFullCredentials(Tools.Usuario, Tools.Clave);

            SoapRequestBuilder services = new SoapRequestBuilder();
			SoapObject response = services.BuscarRecargas(credential);
			if (response.getPropertyCount() > 0) {
				if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()) {
					SoapObject Detalle = (SoapObject) response.getProperty("Detalle");
					for (int i = 0; i < Detalle.getPropertyCount(); i++) {
						RecargaHelper recarga = new RecargaHelper();
						SoapObject ObjD = (SoapObject) Detalle.getProperty(i);
						recarga.setCodigo(ObjD.getProperty("Codigo").toString());
						recarga.setEstatus(ObjD.getProperty("Estatus").toString());
						// The service's FechaStr property is stored through setFecha; the names
						// differ on the two sides.
						recarga.setFecha(ObjD.getProperty("FechaStr").toString());
						recarga.setId(Integer.valueOf(ObjD.getProperty("Id").toString()));
						recarga.setNumero(ObjD.getProperty("Numero").toString());
						recarga.setValor(Double.valueOf(ObjD.getProperty("Valor").toString()));

						recargas.add(recarga);
					}
					return recargas;
				} else {
					throw new Exception(response.getProperty("ErrorMessage").toString());
				}
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {
			
			
			throw new Exception(e.getMessage());

		}


	}



	////BuscarTickets
	public ArrayList<TicketsHelper> BuscarTickets() throws Exception
	{
		// Lists tickets from the nested Detalle element. Estatus, FechaStr, Numero, Codigo and
		// Valor are required for each child. Unlike the inbox reader, the list is returned after
		// the try block, so it is reached only when no exception was raised.
		Tools.ResetInactividad();		
		ArrayList<TicketsHelper> tickets=new ArrayList<TicketsHelper>();			
		try 
		{
			String                                credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
			SoapRequestBuilder                   services     = new SoapRequestBuilder();
			SoapObject                               response = services.BuscarTickets(credential);
			TicketsHelper                           ticketD   = null;
			SoapObject                                ObjD     = null;
			SoapObject                              Detalle    = null;

			if (response.getPropertyCount()>0) 
			{
				if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
				{
				    Detalle=(SoapObject) response.getProperty("Detalle");

				    for (int i = 0; i < Detalle.getPropertyCount(); i++) 
				    {
				    	// A fresh TicketsHelper per child keeps the entries independent even
				    	// though the variable is declared outside the loop.
				    	ticketD = new TicketsHelper();
				    	ObjD=(SoapObject) Detalle.getProperty(i);

				    	ticketD.setEstatus(ObjD.getProperty("Estatus").toString());
				    	ticketD.setFecha(ObjD.getProperty("FechaStr").toString());
				    	ticketD.setNumero(ObjD.getProperty("Numero").toString());
				    	ticketD.setCodigo(ObjD.getProperty("Codigo").toString());
				    	ticketD.setValor(Double.valueOf(ObjD.getProperty("Valor").toString()));				    	
				    	
				    	tickets.add(ticketD);
				    }

				}
				else
				{
					throw new Exception(response.getProperty("ErrorMessage").toString());
				}
			}
			else
			{
				throw new Exception("Error Obteniendo Información");
			}

		} 
		catch (Exception e) 
		{			
			throw new Exception(e.getMessage());
		}

		return tickets;		
	}
	
	//BuscarTicketsLot
		public ArrayList<TicketsHelper> BuscarTicketsLot() throws Exception
		{
			// Lottery (Lot) version of BuscarTickets. The field mapping and the error handling are
			// the same, and FechaStr from the reply goes into setFecha.
			Tools.ResetInactividad();		
			ArrayList<TicketsHelper> tickets=new ArrayList<TicketsHelper>();			
			try 
			{
				String                                credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				SoapRequestBuilder                   services     = new SoapRequestBuilder();
				SoapObject                               response = services.BuscarTicketsLot(credential);
				TicketsHelper                           ticketD   = null;
				SoapObject                                ObjD     = null;
				SoapObject                              Detalle    = null;

				if (response.getPropertyCount()>0) 
				{
					if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
					{
					    Detalle=(SoapObject) response.getProperty("Detalle");

					    for (int i = 0; i < Detalle.getPropertyCount(); i++) 
					    {
					    	ticketD = new TicketsHelper();
					    	ObjD=(SoapObject) Detalle.getProperty(i);

					    	ticketD.setEstatus(ObjD.getProperty("Estatus").toString());
					    	ticketD.setFecha(ObjD.getProperty("FechaStr").toString());
					    	ticketD.setNumero(ObjD.getProperty("Numero").toString());
					    	ticketD.setCodigo(ObjD.getProperty("Codigo").toString());
					    	ticketD.setValor(Double.valueOf(ObjD.getProperty("Valor").toString()));				    	
					    	
					    	tickets.add(ticketD);
					    }

					}
					else
					{
						throw new Exception(response.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}

			} 
			catch (Exception e) 
			{			
				throw new Exception(e.getMessage());
			}

			return tickets;		
		}
		
		//BuscarTickets LTN
		public ArrayList<TicketsHelper> BuscarTicketsLTN() throws Exception
		{
			// LTN version of BuscarTickets. It follows the same mapping and returns the list after
			// the try block.
			Tools.ResetInactividad();		
			ArrayList<TicketsHelper> tickets=new ArrayList<TicketsHelper>();			
			try 
			{
				String                                credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				SoapRequestBuilder                   services     = new SoapRequestBuilder();
				SoapObject                               response = services.BuscarTicketsLTN(credential);
				TicketsHelper                           ticketD   = null;
				SoapObject                                ObjD     = null;
				SoapObject                              Detalle    = null;

				if (response.getPropertyCount()>0) 
				{
					if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
					{
					    Detalle=(SoapObject) response.getProperty("Detalle");

					    for (int i = 0; i < Detalle.getPropertyCount(); i++) 
					    {
					    	ticketD = new TicketsHelper();
					    	ObjD=(SoapObject) Detalle.getProperty(i);

					    	ticketD.setEstatus(ObjD.getProperty("Estatus").toString());
					    	ticketD.setFecha(ObjD.getProperty("FechaStr").toString());
					    	ticketD.setNumero(ObjD.getProperty("Numero").toString());
					    	ticketD.setCodigo(ObjD.getProperty("Codigo").toString());
					    	ticketD.setValor(Double.valueOf(ObjD.getProperty("Valor").toString()));				    	
					    	
					    	tickets.add(ticketD);
					    }

					}
					else
					{
						throw new Exception(response.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}

			} 
			catch (Exception e) 
			{			
				throw new Exception(e.getMessage());
			}

			return tickets;		
		}
		
	////BuscarTicketsId/////////////////////////
		
		public String BuscarTicketsId(String serial) throws Exception
		{
			// Looks up a ticket by serial and returns the Value property as text, without parsing.
			// A non-empty ErrorMessage or a zero-property reply throws instead of returning empty
			// text.
			Tools.ResetInactividad();		
			String result="";			
			try 
			{
				String                                credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				SoapRequestBuilder                   services     = new SoapRequestBuilder();
				SoapObject                               response = services.BuscarTicketsId(credential,serial);

				if (response.getPropertyCount()>0) 
				{
					if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
					{
					    result=response.getProperty("Value").toString();
					}
					else
					{
						throw new Exception(response.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}

			} 
			catch (Exception e) 
			{			
				throw new Exception(e.getMessage());
			}

			return result;		
		}
		
		//Loteria
		public String BuscarTicketsIdLot(String serial) throws Exception
		{
			// Lottery (Lot) form of BuscarTicketsId, with the serial passed after the credential.
			Tools.ResetInactividad();		
			String result="";			
			try 
			{
				String                                credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				SoapRequestBuilder                   services     = new SoapRequestBuilder();
				SoapObject                               response = services.BuscarTicketsIdLot(credential,serial);

				if (response.getPropertyCount()>0) 
				{
					if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
					{
					    result=response.getProperty("Value").toString();
					}
					else
					{
						throw new Exception(response.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}

			} 
			catch (Exception e) 
			{			
				throw new Exception(e.getMessage());
			}

			return result;		
		}
	
		/**
		 * Fetches the server's current date and time. Here the builder returns a plain String
		 * rather than a SoapObject. Empty text throws the fixed "Error Obteniendo Información"
		 * message, and a null return fails at isEmpty with NullPointerException, which is
		 * rewrapped like any other error.
		 */
		public String ObtenerFechaActual()  throws Exception
		{
			
			SoapRequestBuilder               ObjSer = new SoapRequestBuilder();			
			String                                Obj = null;
			String                          credential = "";
			String                                Hora = "";
			
			try 
			{
				credential = getFullCredentials(Tools.Usuario,Tools.Clave);
				
				Obj=ObjSer.ObtenerFechaActual(credential);
				
				if (Obj.isEmpty())
				{
					throw new Exception("Error Obteniendo Información");
				}
			} catch (Exception e) 
			{
				throw new Exception(e.getMessage());				
			}
			
			// The assignment sits after the try block because only a non-empty Obj reaches it; any
			// failure has already left through the rethrow.
			Hora = Obj;
			
			return Hora;
		}

		/**
		 * Lists recharge products from the nested Productos element. Each child must supply
		 * IdProducto, Descripcion, MontoMinimo, MontoMaximo, ValorTexto and CntMaxDigitos. A
		 * single malformed child aborts the whole list.
		 */
		public ArrayList<RecargaProductoHelper> GetProductosDisponibles ()  throws Exception
		{		Tools.ResetInactividad();		
			ArrayList<RecargaProductoHelper> recargaProductos=new ArrayList<RecargaProductoHelper>();			
			try 
			{
				String                                       credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				SoapRequestBuilder                              services     = new SoapRequestBuilder();
				SoapObject                                      response     = services.GetProductosDisponibles(credential);
				RecargaProductoHelper                           product           = null;
				SoapObject                                      responseProduct   = null;
				SoapObject                                		products    = null;

				if (response.getPropertyCount()>0) 
				{
					if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
					{			
						
						products=(SoapObject) response.getProperty("Productos");

						 for(int i = 0; i < products.getPropertyCount(); i++) 
						 {
							 product = new RecargaProductoHelper();
							 responseProduct=(SoapObject) products.getProperty(i);
							 product.setId(Integer.valueOf(responseProduct.getProperty("IdProducto").toString()));
							 product.setDescripcion(responseProduct.getProperty("Descripcion").toString());
							 product.setMontoMinimo(Double.valueOf(responseProduct.getProperty("MontoMinimo").toString()));
							 product.setMontoMaximo(Double.valueOf(responseProduct.getProperty("MontoMaximo").toString()));
							 // The product is added before its last two setters run. Because the
							 // list holds the same reference, those later values still appear in
							 // the list. If CntMaxDigitos fails to parse, the whole call throws
							 // anyway, so no partly filled product is returned.
							 recargaProductos.add(product);
							 product.setValorTexto(responseProduct.getProperty("ValorTexto").toString());
							 product.setCntMaxDigitos(Integer.valueOf(responseProduct.getProperty("CntMaxDigitos").toString()));
						 }					
					}
					else
					{
						throw new Exception(response.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}

			} 
			catch (Exception e) 
			{			
				throw new Exception(e.getMessage());
			}

			return recargaProductos;		
		}

		/**
		 * Lists the recharge packages (paqueticos) available for a product and phone number. The
		 * nested Detalle element is walked child by child. Each package's Id is kept as text, and
		 * its Monto is parsed as a double.
		 */
		public ArrayList<RecargaPaquetico> GetPaqueticosDisponibles (int productoId, String number)  throws Exception
		{
			Tools.ResetInactividad();		
			ArrayList<RecargaPaquetico> recargaPaquetico=new ArrayList<RecargaPaquetico>();			
			String Detalles = "";
			Gson ObjSon = new Gson();
			
			
			try 
			{
				String                                       credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				SoapRequestBuilder                              services     = new SoapRequestBuilder();
				SoapObject                                      response     = services.GetPaqueticosDisponibles(credential,productoId,number);
				RecargaPaquetico                                paquetico           = null;
				SoapObject                                      responseProduct   = null;
				SoapObject                                		paqueticos    = null;

				if (response.getPropertyCount()>0) 
				{
					if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
					{			
						paqueticos=(SoapObject) response.getProperty("Detalle");

						 for(int i = 0; i < paqueticos.getPropertyCount(); i++) 
						 {
							 paquetico = new RecargaPaquetico();
							 responseProduct=(SoapObject) paqueticos.getProperty(i);
							 paquetico.setDescripcion(responseProduct.getProperty("Descripcion").toString());
							 paquetico.setId(responseProduct.getProperty("Id").toString());
							 paquetico.setMonto(Double.valueOf(responseProduct.getProperty("Monto").toString()));
							 recargaPaquetico.add(paquetico);
						 }					
					}
					else
					{
						throw new Exception(response.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}

			} 
			catch (Exception e) 
			{			
				throw new Exception(e.getMessage());
			}

			return recargaPaquetico;		
		}
				
		/**
		 * Performs a recharge for the product, number and amount. The number is trimmed before
		 * sending, so " 12345 " goes out as "12345", and a null number throws NullPointerException
		 * before the request.
		 */
		public SoapObject RealizarRecarga (int productoId,String number,double amount)  throws Exception
		{
			Tools.ResetInactividad();			
			   	
	    	SoapRequestBuilder        service = new SoapRequestBuilder();
	    	
	    	SoapObject                recargaRespuesta       = null;
	    	String                    credential      = "";
			try 
			{
				credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				recargaRespuesta = service.RealizarRecarga (credential,productoId
										                   ,number.trim(),amount);
				
				if (recargaRespuesta.getPropertyCount()>0)
				{
					if (Tools.getString(recargaRespuesta.getProperty("ErrorMessage").toString()).isEmpty())
					{
						if (recargaRespuesta.getProperty("Success").toString().equals("true"))
						{
						}
					}
					else
					{
						throw new Exception(recargaRespuesta.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}
				
			} catch (Exception e) 
			{
				throw new Exception(e.getMessage());
			}
	    		// The reply is returned whether its Success property is "true" or not, so callers
	    		// must read Success themselves. Only a service error text or an empty reply is
	    		// turned into an exception.
	    		return recargaRespuesta;	
		}

		/**
		 * Recharges using a specific package id, with the same trimming, checks and raw return as
		 * RealizarRecarga.
		 */
		public SoapObject RealizarRecargaPaquetico (int productoId, String number, double amount, String IdPaquetico)  throws Exception
		{
			Tools.ResetInactividad();			
			   	
	    	SoapRequestBuilder        service = new SoapRequestBuilder();
	    	
	    	SoapObject                recargaRespuesta       = null;
	    	String                    credential      = "";
			try 
			{
				credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				recargaRespuesta = service.RealizarRecargaPaquetico (credential,productoId
										                   ,number.trim(),amount, IdPaquetico);
				
				if (recargaRespuesta.getPropertyCount()>0)
				{
					if (Tools.getString(recargaRespuesta.getProperty("ErrorMessage").toString()).isEmpty())
					{
						if (recargaRespuesta.getProperty("Success").toString().equals("true"))
						{
						}
					}
					else
					{
						throw new Exception(recargaRespuesta.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}
				
			} catch (Exception e) 
			{
				throw new Exception(e.getMessage());
			}
	    		return recargaRespuesta;	
		}
		
		/**
		 * Opens the cash session with an initial amount. The method either returns true or throws:
		 * there is no path that returns false, so callers can rely on the exception alone.
		 */
		public Boolean CuadreInicial(Double montoIni) throws Exception
		{
			Tools.ResetInactividad();		
			Boolean result=false;
			
			SoapRequestBuilder               ObjSer = new SoapRequestBuilder();			
			SoapObject                            Obj = null;
			String                          credential = "";
			
			try 
			{
				credential =  getFullCredentials(Tools.Usuario,Tools.Clave);			
				Obj=ObjSer.CuadreInicial(credential,montoIni);
				
				if (Obj.getPropertyCount()>0)
				{
					if (Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty())
				    {
					  result=true;
				    }
					else
					{
						throw new Exception(Obj.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception("Error Obteniendo Información");
				}				

		  } 
		 catch (Exception e) 
		 {
			throw new Exception(e.getMessage());				
		 }			

			return result;	
		}
		
		/**
		 * Closes the cash session. The cash breakdown list is serialised with Gson and sent with
		 * the closing amount. The reply's Detalle JSON is parsed back into TerminalesCuadreD rows,
		 * and the amounts and date are copied into a TerminalesCuadre.
		 */
		public TerminalesCuadre CuadreCierre(Double MontoCierre,ArrayList<TerminalesCuadreD> lstDesglose) throws Exception
		{
			Tools.ResetInactividad();		
			ArrayList<TerminalesCuadreD>     lstDatos=new ArrayList<TerminalesCuadreD>();
			TerminalesCuadre                   ObjTerminal=new TerminalesCuadre();
			Gson                                   ObjSon=new Gson();
			String                                 Detalles="";
			
			SoapRequestBuilder               ObjSer = new SoapRequestBuilder();			
			SoapObject                            Obj = null;
			String                          credential = "";
			
			try 
			{
				credential =  getFullCredentials(Tools.Usuario,Tools.Clave);
				// Gson serialises an empty list as "[]" and a null list as "null", so the service
				// receives one of those rather than an omitted field.
				Detalles=ObjSon.toJson(lstDesglose);
				Obj=ObjSer.CuadreCierre(credential,MontoCierre,Detalles);
				
				if (Obj.getPropertyCount()>0)
				{
					if (Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty())
				    {
						Detalles=Obj.getProperty("Detalle").toString();
						
						java.lang.reflect.Type listType = new TypeToken<ArrayList<TerminalesCuadreD>>() {}.getType();
						lstDatos=ObjSon.fromJson(Detalles, listType);
						ObjTerminal.setDetalle(lstDatos);										
						ObjTerminal.setFechaStr(Obj.getProperty("FechaStr").toString());
						// MontoInicial, MontoVenta and MontoCierre are all required and parsed
						// with Double.valueOf. For example, "1500" becomes 1500.0, and a missing
						// amount fails the whole close.
						ObjTerminal.setMontoInicial(Double.valueOf(Obj.getProperty("MontoInicial").toString()));
			        	ObjTerminal.setMontoVenta(Double.valueOf(Obj.getProperty("MontoVenta").toString()));
			        	ObjTerminal.setMontoCierre(Double.valueOf(Obj.getProperty("MontoCierre").toString()));
				    }
					else
					{
						throw new Exception(Obj.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					// The zero-property branch reads ErrorMessage from a reply that has no
					// properties rather than using the fixed message, so the text the caller sees
					// comes from that lookup.
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}				

		  } 
		 catch (Exception e) 
		 {
			throw new Exception(e.getMessage());				
		 }		
			
			return ObjTerminal;
		}
		
		/**
		 * Reads the pending cash session with the same mapping as CuadreCierre but sends nothing
		 * beyond the credential.
		 */
		public TerminalesCuadre CuadrePendiente() throws Exception
		{
			Tools.ResetInactividad();		
			ArrayList<TerminalesCuadreD>     lstDatos=new ArrayList<TerminalesCuadreD>();
			TerminalesCuadre                   ObjTerminal=new TerminalesCuadre();
			Gson                                   ObjSon=new Gson();
			String                                 Detalle="";
			
			SoapRequestBuilder               ObjSer = new SoapRequestBuilder();			
			SoapObject                            Obj = null;
			String                          credential = "";
			
			try 
			{
				credential = getFullCredentials(Tools.Usuario,Tools.Clave);
				Obj=ObjSer.CuadrePendiente(credential);
				
				if (Obj.getPropertyCount()>0)
				{
					if (Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty())
				    {
						Detalle=Obj.getProperty("Detalle").toString();
						
						java.lang.reflect.Type listType = new TypeToken<ArrayList<TerminalesCuadreD>>() {}.getType();
						lstDatos=ObjSon.fromJson(Detalle, listType);
						ObjTerminal.setDetalle(lstDatos);										
						ObjTerminal.setFechaStr(Obj.getProperty("FechaStr").toString());
						ObjTerminal.setMontoInicial(Double.valueOf(Obj.getProperty("MontoInicial").toString()));
			        	ObjTerminal.setMontoVenta(Double.valueOf(Obj.getProperty("MontoVenta").toString()));
			        	ObjTerminal.setMontoCierre(Double.valueOf(Obj.getProperty("MontoCierre").toString()));
				    }
					else
					{
						throw new Exception(Obj.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}				

		  } 
		 catch (Exception e) 
		 {
			throw new Exception(e.getMessage());				
		 }		
			
			return ObjTerminal;
		}
		
		/**
		 * Loads the lottery products that describe how plays are entered. Each child of the nested
		 * Productos element becomes a LoteriaProductos, with its digit counts, symbols and
		 * combination settings, plus two JSON lists of enabled lottery ids.
		 */
		public ArrayList<LoteriaProductos> BuscarProductosLoteria() throws Exception
		{
			ArrayList<Integer>            lstDatos=new ArrayList<Integer>();
			ArrayList<LoteriaProductos>   lstLoteriaProductos=new ArrayList<LoteriaProductos>();
			LoteriaProductos                  objDetalle=new LoteriaProductos();
			Gson                                   ObjSon=new Gson();
			String                                 Detalle="";
			
			SoapRequestBuilder               ObjSer = new SoapRequestBuilder();			
			SoapObject                            Obj = null;
			String                          credential = "";
			
			try 
			{
				credential = getFullCredentials(Tools.Usuario,Tools.Clave);
				Obj=ObjSer.BuscarProductosLoteria(credential);
				
				if (Obj.getPropertyCount()>0)
				{
					if (Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty())
				    {
				    	SoapObject                                MainDetalle  = (SoapObject) Obj.getProperty("Productos");
				    	SoapObject                                ObjD         = null;

					    for (int i=0; i<MainDetalle.getPropertyCount(); i++)
					    {
					    	objDetalle=new LoteriaProductos();
							ObjD=(SoapObject) MainDetalle.getProperty(i);
							
	 					    // These fields are required and parsed with Integer.parseInt. A
	 					    // missing or non-numeric digit count aborts loading every product, not
	 					    // just the faulty one.
	 					    objDetalle.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
						    objDetalle.setCntDigitos(Integer.parseInt(ObjD.getProperty("CntDigitos").toString()));
						    objDetalle.setCntDigitosPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosPorJugada").toString()));
						    objDetalle.setCntDigitosMaxPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosMaxPorJugada").toString()));
						    objDetalle.setSimboloEspecial(Tools.getString(ObjD.getProperty("SimboloEspecial").toString()));
						    objDetalle.setSimboloMostrar(Tools.getString(ObjD.getProperty("SimboloMostrar").toString()));
						    objDetalle.setSimboloCombinar(Tools.getString(ObjD.getProperty("SimboloCombinar").toString()));
						    objDetalle.setDescripcion(ObjD.getProperty("Descripcion").toString());							    
		                    // The reply property is spelled Escombinado. parseBoolean makes
		                    // anything but "true", ignoring case, false.
		                    objDetalle.setEsCombinado(Boolean.parseBoolean(ObjD.getProperty("Escombinado").toString()));   
						    objDetalle.setIdProductoCombinar(Integer.parseInt(ObjD.getProperty("IdProductoCombinar").toString()));
						    
						    // MontoJugada is optional
						    try
						    {
							    objDetalle.setMontoJugada(Double.parseDouble(ObjD.getProperty("MontoJugada").toString()));
						    }
						    catch (Exception e) 
						    {
							
						    }
						    
						    Detalle=ObjD.getProperty("Detalle").toString();
						    // Detalle is a JSON array of lottery ids. For example, "[1,4,7]"
						    // enables lotteries 1, 4 and 7 for this product.
						    java.lang.reflect.Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
						    lstDatos=ObjSon.fromJson(Detalle, listType);
						    objDetalle.setLoteriasHabilitadas(lstDatos);
						    
						    // DetalleAdic is optional; without it the main list is reused
						    try
						    {
						    	Detalle=ObjD.getProperty("DetalleAdic").toString();
							    
						    	if (!Detalle.isEmpty())
						    	{
						    		lstDatos=ObjSon.fromJson(Detalle, listType);
						    	}
						    }
						    catch (Exception e) 
						    {
							
						    }
						    
						    // When DetalleAdic is missing or empty, lstDatos still refers to the
						    // list set just above. Both properties then hold the same ArrayList
						    // instance, so changing one changes the other. With DetalleAdic "[5]",
						    // the additional list is a separate [5].
						    objDetalle.setLoteriasHabilitadasAdic(lstDatos);
						    
						    lstLoteriaProductos.add(objDetalle);
						    
					    }						    	
						    
				    }
					else
					{
						throw new Exception(Obj.getProperty("ErrorMessage").toString());
					}
				}
				else
				{
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}				

		  } 
		 catch (Exception e) 
		 {
			throw new Exception(e.getMessage());				
		 }		
			
			return lstLoteriaProductos;	
		}



    /**
     * LTN product loader. Unlike BuscarProductosLoteria, EsDobletazo and MontoJugada are required
     * here, and there is no DetalleAdic, so no additional list is set. A zero-property reply
     * throws with the ErrorMessage lookup.
     */
    public ArrayList<LoteriaProductos> BuscarProductosLoteriaLTN() throws Exception
    {
        ArrayList<Integer> lstDatos = new ArrayList<>();
        ArrayList<LoteriaProductos> lstLoteriaProductos = new ArrayList<>();
        LoteriaProductos objDetalle = new LoteriaProductos();
        Gson ObjSon = new Gson();
        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
        try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarProductosLoteriaLTN(credential);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                   SoapObject MainDetalle = (SoapObject) Obj.getProperty("Productos");
                   for(int i=0;i<MainDetalle.getPropertyCount();i++)
                   {
                        objDetalle = new LoteriaProductos();
                        SoapObject ObjD = (SoapObject) MainDetalle.getProperty(i);
                        objDetalle.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
                        objDetalle.setCntDigitos(Integer.parseInt(ObjD.getProperty("CntDigitos").toString()));
                        objDetalle.setCntDigitosPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosPorJugada").toString()));
                        objDetalle.setCntDigitosMaxPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosMaxPorJugada").toString()));
                        objDetalle.setSimboloEspecial(Tools.getString(ObjD.getProperty("SimboloEspecial").toString()));
                        objDetalle.setSimboloMostrar(Tools.getString(ObjD.getProperty("SimboloMostrar").toString()));
                        objDetalle.setSimboloCombinar(Tools.getString(ObjD.getProperty("SimboloCombinar").toString()));
                        objDetalle.setDescripcion(ObjD.getProperty("Descripcion").toString());
                        objDetalle.setEsCombinado(Boolean.parseBoolean(ObjD.getProperty("Escombinado").toString()));
                        objDetalle.setEsDobletazo(Boolean.parseBoolean(ObjD.getProperty("EsDobletazo").toString()));
                        objDetalle.setIdProductoCombinar(Integer.parseInt(ObjD.getProperty("IdProductoCombinar").toString()));
                        // MontoJugada is parsed without a guard, so an LTN product without it
                        // fails the whole load.
                        objDetalle.setMontoJugada(Double.parseDouble(ObjD.getProperty("MontoJugada").toString()));
                        //loterias habilitadas, en JSON
                        Detalle = ObjD.getProperty("Detalle").toString();
                        Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
                        lstDatos = ObjSon.fromJson(Detalle, listType);
                        objDetalle.setLoteriasHabilitadas(lstDatos);
                        lstLoteriaProductos.add(objDetalle);
                   }
                   return lstLoteriaProductos;
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
    }


    /**
     * Returns the date of the last cash close and the associated temporary transaction id. Both
     * fields are required, and the id must parse as an int.
     */
    public UltimoCuadreResult getUltimaFechaCuadre() throws Exception
    {
        Tools.ResetInactividad();
        UltimoCuadreResult ObjCuadre = new UltimoCuadreResult();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
         try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarUltFechaCuadre(credential);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjCuadre.setFecha( Obj.getProperty("FechaStr").toString());
                 ObjCuadre.setIdTransTemp(Integer.parseInt(Obj.getProperty("IdTransTemp").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjCuadre;
    }

   /**
    * Validates a custodian token with the service and returns its description and numeric id. A
    * non-numeric IdCustodio throws, and no partial result is returned.
    */
   public CustodioResultHelper validarCustodio(String token) throws Exception
    {
        Tools.ResetInactividad();
        CustodioResultHelper ObjC = new CustodioResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarCustodio(credential,token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("Descripcion").toString());
                 ObjC.setIdCustodio(Integer.parseInt(Obj.getProperty("IdCustodio").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }
    /**
     * Validates an employee token. The service's NombreCompleto is stored in the helper's
     * Descripcion, and IdEmpleado must be numeric.
     */
    public EmpleadoHelper validarEmpleado(String token) throws Exception
    {

        EmpleadoHelper ObjC = new EmpleadoHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarEmpleado(credential,token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("NombreCompleto").toString());
                 ObjC.setIdEmpleado(Integer.parseInt(Obj.getProperty("IdEmpleado").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }

    /**
     * Validates an administrative banca token and returns its description and terminal id.
     */
    public BancaResultHelper validarBancaAdm(String token) throws Exception
    {
         Tools.ResetInactividad();
        BancaResultHelper ObjC = new BancaResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarBancaAdm(credential,token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("Descripcion").toString());
                 ObjC.setIdTerminal(Integer.parseInt(Obj.getProperty("IdTerminal").toString()));
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }
    /**
     * Validates a client token. The Token stored in the result is the one the service returns,
     * which the caller should use rather than the token it passed in.
     */
    public ClienteResultHelper validarClienteAdm(String token) throws Exception
    {

        ClienteResultHelper ObjC = new ClienteResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ValidarClienteAdm(credential, token);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setDescripcion(Obj.getProperty("Descripcion").toString());
                 ObjC.setIdCliente(Integer.parseInt(Obj.getProperty("IdCliente").toString()));
                 ObjC.setToken(Obj.getProperty("Token").toString());
               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }

    /**
     * Saves a transaction whose content is already serialised in Detalle, and maps the service's
     * confirmation into a TransaccionesResultHelper. IdTrans must be an int and Monto a double,
     * for example "250" as 250.0.
     */
    public TransaccionesResultHelper GuardarTR(String Detalle) throws Exception {
        Tools.ResetInactividad();
        TransaccionesResultHelper ObjC = new TransaccionesResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
        try
        {
           credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTR(credential, Detalle);
            if (Obj.getPropertyCount() > 0)
            {
               if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setConcepto(Obj.getProperty("Concepto").toString());
                 ObjC.setFecTransaccion(Obj.getProperty("FecTransaccion").toString());
                 ObjC.setIdTrans(Integer.parseInt(Obj.getProperty("IdTrans").toString()));
                 ObjC.setMonto(Double.parseDouble(Obj.getProperty("Monto").toString()));
                 ObjC.setReferencia(Obj.getProperty("Referencia").toString());
                 ObjC.setTipoTransaccion(Obj.getProperty("TipoTransaccion").toString());
                 // SecuenciaCuadre is optional. A missing or non-numeric value leaves the helper's
                 // default, and the transaction is still reported as saved.
                 try
                 {
                    ObjC.setSecuenciaCuadre(Integer.parseInt(Obj.getProperty("SecuenciaCuadre").toString()));
                 }catch(Exception e){}

               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }

    /**
     * Saves a temporary transaction with the same mapping as GuardarTR but without
     * SecuenciaCuadre, so that field keeps its default.
     */
    public TransaccionesResultHelper GuardarTRTemp(String Detalle) throws Exception {
         Tools.ResetInactividad();
        TransaccionesResultHelper ObjC = new TransaccionesResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential="";
        try
        {
           credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarTRTemp(credential, Detalle);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
               {
                 ObjC.setConcepto(Obj.getProperty("Concepto").toString());
                 ObjC.setFecTransaccion(Obj.getProperty("FecTransaccion").toString());
                 ObjC.setIdTrans(Integer.parseInt(Obj.getProperty("IdTrans").toString()));
                 ObjC.setMonto(Double.parseDouble(Obj.getProperty("Monto").toString()));
                 ObjC.setReferencia(Obj.getProperty("Referencia").toString());
                 ObjC.setTipoTransaccion(Obj.getProperty("TipoTransaccion").toString());

               }
               else
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());

        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
        return ObjC;
    }


    /**
     * Fetches the terminal balance for a date. Seven amounts are required. The paid-ticket,
     * currency and pending-day fields are optional and fall back to zero.
     */
    public BalanceClienteResult getBalanceTerminal(String fecha) throws Exception
    {
         Tools.ResetInactividad();
        BalanceClienteResult ObjBal=new BalanceClienteResult();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarBalanceTerminal(credential, fecha);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                        ObjBal.setBalanceDia(Double.parseDouble(Obj.getProperty("BalanceDia").toString()));
                        ObjBal.setVentaLoteria(Double.parseDouble(Obj.getProperty("VentaLoteria").toString()));
                        ObjBal.setVentaRecargas(Double.parseDouble(Obj.getProperty("VentaRecargas").toString()));
                        // The reply property is VentaSeguro, singular, while the setter is
                        // setVentasSeguros.
                        ObjBal.setVentasSeguros(Double.parseDouble(Obj.getProperty("VentaSeguro").toString())) ;
                        ObjBal.setMontoPerdidas(Double.parseDouble(Obj.getProperty("MontoPerdidas").toString())) ;
                        ObjBal.setVentasTicketPend(Double.parseDouble(Obj.getProperty("VentasTicketPend").toString())) ;
                        ObjBal.setBalanceAnterior(Double.parseDouble(Obj.getProperty("BalanceAnterior").toString())) ;
                        // The three paid-ticket amounts share one try block, so they fall back
                        // together. Example: TKPagadoAbonado "10" parses, but
                        // TKPagadoDeOtraBancaAqui is missing, so the catch resets TKPagadoAbonado
                        // to 0.0 as well and all three read zero.
                        try
                        {
                          //tickets pagados
                          ObjBal.setTKPagadoAbonado(Double.parseDouble(Obj.getProperty("TKPagadoAbonado").toString())) ;
                          ObjBal.setTKPagadoDeOtraBancaAqui(Double.parseDouble(Obj.getProperty("TKPagadoDeOtraBancaAqui").toString())) ;
                          ObjBal.setTKPagadoEnOtraBanca(Double.parseDouble(Obj.getProperty("TKPagadoEnOtraBanca").toString())) ;
                        }catch (Exception ex){ObjBal.setTKPagadoAbonado(0.0);ObjBal.setTKPagadoDeOtraBancaAqui(0.0);ObjBal.setTKPagadoEnOtraBanca(0.0);}
                         try
                        {
                          //compra de divisa
                          ObjBal.setCompraDivisa2(Double.parseDouble(Obj.getProperty("CompraDivisa2").toString()));
                        }catch (Exception ex){ObjBal.setCompraDivisa2(0.0);}
                         try
                        {
                          //dias de tickets pendientes
                           ObjBal.setCntDiasTicketPend(Integer.parseInt(Obj.getProperty("CntDiasTicketPend").toString()));
                        }catch (Exception ex){ObjBal.setCntDiasTicketPend(0);}
                }
                else
                 throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());
        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
     return ObjBal;
    }


    /**
     * Fetches the balance up to a cut-off date. It adds MontoEntregado and Gastos to the fields of
     * getBalanceTerminal, each with its own fallback to 0.0.
     */
    public BalanceClienteResult getBalanceTerminalFechaCorte(String fecha) throws Exception
    {
        Tools.ResetInactividad();
        BalanceClienteResult ObjBal=new BalanceClienteResult();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";
       try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarBalanceTerminalFechaCorte(credential, fecha);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                        ObjBal.setBalanceDia(Double.parseDouble(Obj.getProperty("BalanceDia").toString()));
                        ObjBal.setVentaLoteria(Double.parseDouble(Obj.getProperty("VentaLoteria").toString()));
                        ObjBal.setVentaRecargas(Double.parseDouble(Obj.getProperty("VentaRecargas").toString()));
                        ObjBal.setVentasSeguros(Double.parseDouble(Obj.getProperty("VentaSeguro").toString())) ;
                        ObjBal.setMontoPerdidas(Double.parseDouble(Obj.getProperty("MontoPerdidas").toString())) ;
                        ObjBal.setVentasTicketPend(Double.parseDouble(Obj.getProperty("VentasTicketPend").toString())) ;
                        ObjBal.setBalanceAnterior(Double.parseDouble(Obj.getProperty("BalanceAnterior").toString())) ;
                        try
                        {
                          //tickets pagados
                          ObjBal.setTKPagadoAbonado(Double.parseDouble(Obj.getProperty("TKPagadoAbonado").toString())) ;
                          ObjBal.setTKPagadoDeOtraBancaAqui(Double.parseDouble(Obj.getProperty("TKPagadoDeOtraBancaAqui").toString())) ;
                          ObjBal.setTKPagadoEnOtraBanca(Double.parseDouble(Obj.getProperty("TKPagadoEnOtraBanca").toString())) ;
                        }catch (Exception ex){ObjBal.setTKPagadoAbonado(0.0);ObjBal.setTKPagadoDeOtraBancaAqui(0.0);ObjBal.setTKPagadoEnOtraBanca(0.0);}

                        try
                        {
                          //compra de divisa
                          ObjBal.setCompraDivisa2(Double.parseDouble(Obj.getProperty("CompraDivisa2").toString()));
                        }catch (Exception ex){ObjBal.setCompraDivisa2(0.0);}

                         // MontoEntregado and Gastos sit in separate try blocks, so unlike the
                         // paid-ticket group one can be present while the other defaults to 0.0.
                         try
                        {
                          //monto entregado
                          ObjBal.setMontoEntregado(Double.parseDouble(Obj.getProperty("MontoEntregado").toString()));
                        }catch (Exception ex){ObjBal.setMontoEntregado(0.0);}
                        try
                        {
                          //gastos
                          ObjBal.setGastos(Double.parseDouble(Obj.getProperty("Gastos").toString()));
                        }catch (Exception ex){ObjBal.setGastos(0.0);}

                         try
                        {
                          //dias de tickets pendientes
                           ObjBal.setCntDiasTicketPend(Integer.parseInt(Obj.getProperty("CntDiasTicketPend").toString()));
                        }catch (Exception ex){ObjBal.setCntDiasTicketPend(0);}


                }
                else
                 throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
           else
               throw new Exception(Obj.getProperty("ErrorMessage").toString());
        }catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }
     return ObjBal;
    }

    /**
     * Cancels a recharge by number, id and code. It returns true or throws, and never returns
     * false.
     */
    public Boolean AnularRecarga(String Numero, Long Id, String Codigo) throws Exception
    {
        Tools.ResetInactividad();
        Boolean Result=false;
        Gson ObjSon = new Gson();
        String Detalle = "";
         SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";

        try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularRecarga(credential ,Numero,Id ,Codigo);
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString( Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                     Result=true;

                }
                else
                     throw new Exception( Obj.getProperty("ErrorMessage").toString());
            }
           else
            throw new Exception( Obj.getProperty("ErrorMessage").toString());


        }catch (Exception e)
        {
             throw new Exception(e.getMessage());

        }
         return Result;
    }

 /**
  * Cancels a paper ticket (billete) for a product. The product id is sent as text, so a null
  * IdProducto throws NullPointerException before the request. It returns true or throws.
  */
 public Boolean AnularBillete(String Id, String CodigoExterno,String IdTransaccion,Integer IdProducto) throws Exception
    {
        Tools.ResetInactividad();
        Boolean Result=false;
         SoapRequestBuilder ObjSer = new SoapRequestBuilder();
         SoapObject Obj = null;
        String credential="";

        try
        {
            credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularBillete(credential,Id ,CodigoExterno,IdTransaccion,IdProducto.toString());
            if (Obj.getPropertyCount() > 0)
            {
                if (Tools.getString( Obj.getProperty("ErrorMessage").toString()).isEmpty())
                {
                     Result=true;

                }
                else
                     throw new Exception( Obj.getProperty("ErrorMessage").toString());
            }
           else
            throw new Exception( Obj.getProperty("ErrorMessage").toString());


        }catch (Exception e)
        {
             throw new Exception(e.getMessage());

        }
         return Result;
    }

    /**
     * Lists the client's transactions from the nested Detalle element. All six fields are
     * required, and IdTrans and IdTipoTrans must be ints.
     */
    public ArrayList<BuscarTransaccionesClienteResult> buscarTransacciones() throws Exception
    {
        Tools.ResetInactividad();
        BuscarTransaccionesClienteResult det;
        ArrayList<BuscarTransaccionesClienteResult> objDetalle = new ArrayList<>();
        try
        {
             String credential = this.getFullCredentials(Tools.Usuario, Tools.Clave);
             SoapRequestBuilder services =  new SoapRequestBuilder();
             SoapObject response = services.BuscarTRCliente(credential);
             if (response.getPropertyCount() > 0)
             {
                if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
                {
                   SoapObject Detalle =(SoapObject)response.getProperty("Detalle");
                   for(int i=0;i<Detalle.getPropertyCount();i++)
                   {
                        det= new BuscarTransaccionesClienteResult();
                        SoapObject ObjD = (SoapObject) Detalle .getProperty(i);
                        det.setConcepto(ObjD.getProperty("Concepto").toString());
                        det.setFechaStr(ObjD.getProperty("FechaStr").toString());
                        det.setMonto(Double.valueOf(ObjD.getProperty("Monto").toString()));
                        det.setReferencia(ObjD.getProperty("Referencia").toString());
                        det.setIdTrans( Integer.parseInt(ObjD.getProperty("IdTrans").toString()));
                        det.setIdTipoTrans( Integer.parseInt(ObjD.getProperty("IdTipoTrans").toString()));
                        objDetalle.add(det);

                  }
                   return objDetalle;
                }
                else
                  throw new Exception(response.getProperty("ErrorMessage").toString());

             }
             else
                 throw new Exception("Error Obteniendo Información");


        }
        catch(Exception e)
        {
            throw new Exception(e.getMessage());
        }

    }


    /**
     * Lists lottery results for a date. Loteria and Numero1 to Numero3 are required. Numero4 to
     * Numero9 and IdTipoLoteria are optional, so a three-number draw and a nine-number draw both
     * map into LoteriaPremio.
     */
    public ArrayList<LoteriaPremio> buscarPremios(String fecha) throws Exception {
        Tools.ResetInactividad();
        ArrayList<LoteriaPremio> objDetalle = new ArrayList<LoteriaPremio>();
        LoteriaPremio det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarLoteriaPremio(credential, fecha);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new LoteriaPremio();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setLoteria(ObjD.getProperty("Loteria").toString());
                        det.setNumero1(ObjD.getProperty("Numero1").toString());
                        det.setNumero2(ObjD.getProperty("Numero2").toString());
                        det.setNumero3(ObjD.getProperty("Numero3").toString());
                        // Each extra number sits in its own try block. A draw that returns only
                        // Numero4 and Numero5 leaves Numero6 to Numero9 at their defaults.
                        try{
                            det.setNumero4(ObjD.getProperty("Numero4").toString());
                        }catch (Exception e2){}

                        try{
                            det.setNumero5(ObjD.getProperty("Numero5").toString());
                        }catch (Exception e2){}


                        try{
                            det.setNumero6(ObjD.getProperty("Numero6").toString());
                        }catch (Exception e2){}


                        try{
                            det.setNumero7(ObjD.getProperty("Numero7").toString());
                        }catch (Exception e2){}

                        try{
                            det.setNumero8(ObjD.getProperty("Numero8").toString());
                        }catch (Exception e2){}

                        try{
                            det.setNumero9(ObjD.getProperty("Numero9").toString());
                        }catch (Exception e2){}

                        try{
                            det.setIdTipoLoteria(Integer.parseInt(ObjD.getProperty("IdTipoLoteria").toString()));
                        }catch (Exception e2){}
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }
    /**
     * LTN lottery results. Only Numero4 is optional here, and IdTipoLoteria is not read at all.
     */
    public ArrayList<LoteriaPremio> buscarPremiosLTN(String fecha) throws Exception {
        Tools.ResetInactividad();
        ArrayList<LoteriaPremio> objDetalle = new ArrayList<LoteriaPremio>();
        LoteriaPremio det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarLoteriaPremioLTN(credential, fecha);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new LoteriaPremio();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setLoteria(ObjD.getProperty("Loteria").toString());
                        det.setNumero1(ObjD.getProperty("Numero1").toString());
                        det.setNumero2(ObjD.getProperty("Numero2").toString());
                        det.setNumero3(ObjD.getProperty("Numero3").toString());
                        try{
                            det.setNumero4(ObjD.getProperty("Numero4").toString());
                        }catch (Exception e2){}


                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Reads a temporary cash transaction by id. The cash breakdown comes from the Detalle2 JSON
     * property rather than Detalle, and only the breakdown and FechaStr are set; the amounts keep
     * their defaults.
     */
    public TerminalesCuadre BuscarTRTemp(String idTrans) throws Exception {
        Tools.ResetInactividad();
        ArrayList<TerminalesCuadreD> lstDatos = new ArrayList<TerminalesCuadreD>();
        TerminalesCuadre ObjTerminal=new TerminalesCuadre();
        Gson ObjSon=new Gson();
        String Detalle="";

        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj=null;
        String credential="";
        try {
            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarTRTemp(credential,idTrans);
            if(Obj.getPropertyCount()>0) {
                if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                    Detalle= Obj.getProperty("Detalle2").toString();

                    java.lang.reflect.Type listType = new TypeToken<ArrayList<TerminalesCuadreD>>() {}.getType();
                    lstDatos = ObjSon.fromJson(Detalle,listType);
                    ObjTerminal.setDetalle(lstDatos);
                    ObjTerminal.setFechaStr(Obj.getProperty("FechaStr").toString());


                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
            }
            else
            {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            return ObjTerminal;


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Reads a saved transaction by id and maps the same six fields as GuardarTR, all of them
     * required.
     */
    public TransaccionesResultHelper BuscarTR(String idTrans) throws Exception {
        ArrayList<TransaccionesResultHelper> lstDatos = new ArrayList<TransaccionesResultHelper>();
        TransaccionesResultHelper ObjTR=new TransaccionesResultHelper();
        Gson ObjSon=new Gson();
        String Detalle="";

        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj=null;
        String credential="";
        try {
            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarTR(credential,idTrans);
            if(Obj.getPropertyCount()>0) {
                if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {

                    ObjTR.setConcepto(Obj.getProperty("Concepto").toString());
                    ObjTR.setFecTransaccion(Obj.getProperty("FecTransaccion").toString());
                    ObjTR.setIdTrans(Integer.parseInt(Obj.getProperty("IdTrans").toString()));
                    ObjTR.setMonto(Double.parseDouble(Obj.getProperty("Monto").toString()));
                    ObjTR.setReferencia(Obj.getProperty("Referencia").toString());
                    ObjTR.setTipoTransaccion(Obj.getProperty("TipoTransaccion").toString());

                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString());
                }
            }
            else
            {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            return ObjTR;


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists expense types from the Detalle JSON array. A reply with no properties returns an empty
     * list instead of throwing, and a non-empty trimmed error text throws it trimmed.
     */
    public ArrayList<TipoGastoResult> BuscarTipoGastos() throws Exception {
        ArrayList<TipoGastoResult> Loterias= new ArrayList<TipoGastoResult>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarTipoGasto(credential);
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {

                    java.lang.reflect.Type listType = new TypeToken<ArrayList<TipoGastoResult>>() {}.getType();
                    Loterias = ObjSon.fromJson(Obj.getProperty("Detalle").toString(),listType);
                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return Loterias;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists employees from the Detalle JSON array parsed as EmpleadoHelper. It has the same
     * empty-reply behaviour as BuscarTipoGastos.
     */
    public ArrayList<EmpleadoHelper> BuscarEmpleados() throws Exception {
        Integer IdEmpleado=0;
        EmpleadoHelper ObjProd=new EmpleadoHelper();
        ArrayList<EmpleadoHelper> Loterias= new ArrayList<EmpleadoHelper>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarEmpleados(credential);
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {

                    java.lang.reflect.Type listType = new TypeToken<ArrayList<EmpleadoHelper>>() {}.getType();
                    Loterias = ObjSon.fromJson(Obj.getProperty("Detalle").toString(),listType);
                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return Loterias;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Reads an employee's payroll. The employee id travels inside the credentials built by the
     * three-argument getFullCredentials, so the builder call receives only the credential string.
     */
    public NominaResultHelper BuscarNominaEmpleado(Integer IdEmpleado) throws Exception {
        NominaResultHelper ObjProd=new NominaResultHelper();

        ArrayList<NominaResultHelperD> detalle=new ArrayList<NominaResultHelperD>();
        ArrayList<NominaPrestamoResultHelper> detallePrestamo=new ArrayList<NominaPrestamoResultHelper>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave,IdEmpleado);
            Obj = ObjSer.BuscarNominaEmpleado(credential);
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    ObjProd.setFechaDesde(Obj.getProperty("FechaDesde").toString());
                    ObjProd.setFechaHasta(Obj.getProperty("FechaHasta").toString());
                    ObjProd.setIdEmpleado(Integer.parseInt(Obj.getProperty("IdEmpleado").toString()));
                    ObjProd.setIdNomina(Integer.parseInt(Obj.getProperty("IdNomina").toString()));
                    ObjProd.setMontoCxCEmpleado(Double.parseDouble(Obj.getProperty("MontoCxCEmpleado").toString()));
                    ObjProd.setMontoPagar(Double.parseDouble(Obj.getProperty("MontoPagar").toString()));
                    ObjProd.setTotalDescuentos(Double.parseDouble(Obj.getProperty("TotalDescuentos").toString()));
                    ObjProd.setTotalIngresos(Double.parseDouble(Obj.getProperty("TotalIngresos").toString()));


                    java.lang.reflect.Type listType = new TypeToken<ArrayList<NominaResultHelperD>>() {}.getType();
                    // Detalle holds the payroll lines and DetallePrestamo the loan lines, both as
                    // JSON arrays parsed with their own TypeToken. A missing DetallePrestamo fails
                    // the whole call.
                    detalle = ObjSon.fromJson(Obj.getProperty("Detalle").toString(),listType);
                    ObjProd.setDetalleObj(detalle);

                    listType = new TypeToken<ArrayList<NominaPrestamoResultHelper>>() {}.getType();
                    detallePrestamo = ObjSon.fromJson(Obj.getProperty("DetallePrestamo").toString(),listType);
                    ObjProd.setDetallePrestamoObj(detallePrestamo);
                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            // A reply with no properties reaches this line too, and returns a helper with only
            // default values rather than throwing.
            return ObjProd;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Pays a payroll. The request object is serialised with Gson, and the service's ids, dates and
     * amounts are mapped into the result. The three transaction ids must parse as ints.
     */
    public TransaccionNominaResultHelper PagarNomina(TransaccionNominaRequest trans) throws Exception {
        Tools.ResetInactividad();
        Integer IdEmpleado=0;
        TransaccionNominaResultHelper ObjProd=new TransaccionNominaResultHelper();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Gson ObjSon=new Gson();
        SoapObject Obj=null;
        String credential="";
        String Detalle="";
        try {

            credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            Detalle=ObjSon.toJson(trans);
            Obj = ObjSer.PagarNomina(credential,Detalle);
            if(Obj.getPropertyCount()>0) {
                if (Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    ObjProd.setConcepto(Obj.getProperty("Concepto").toString());
                    ObjProd.setIdTransGasto(Integer.parseInt(Obj.getProperty("IdTransGasto").toString()));
                    ObjProd.setIdTransCXCEmpleado(Integer.parseInt(Obj.getProperty("IdTransCXCEmpleado").toString()));
                    ObjProd.setIdTransCustodio(Integer.parseInt(Obj.getProperty("IdTransCustodio").toString()));
                    ObjProd.setFechaStr(Obj.getProperty("FechaStr").toString());
                    ObjProd.setFecPagadoStr(Obj.getProperty("FecPagadoStr").toString());
                    ObjProd.setMontoIngreso(Double.parseDouble(Obj.getProperty("MontoIngreso").toString()));
                    ObjProd.setMontoDescuento(Double.parseDouble(Obj.getProperty("MontoDescuento").toString()));


                }
                else
                {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }
            }
            return ObjProd;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists expenses from the nested Detalle element. Each entry's Estatus is parsed as an int,
     * which differs from BuscarTickets where it stays text.
     */
    public ArrayList<BuscarTransaccionesClienteResult> buscarGastos() throws Exception {
        Tools.ResetInactividad();
        ArrayList<BuscarTransaccionesClienteResult> objDetalle=new ArrayList<BuscarTransaccionesClienteResult>();
        BuscarTransaccionesClienteResult det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();

            SoapObject response = services.BuscarTRCGasto(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new BuscarTransaccionesClienteResult();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setConcepto(ObjD.getProperty("Concepto").toString());
                        det.setFechaStr(ObjD.getProperty("FechaStr").toString());
                        det.setMonto(Double.valueOf(ObjD.getProperty("Monto").toString()));
                        det.setReferencia(ObjD.getProperty("Referencia").toString());
                        det.setIdTrans(Integer.parseInt(ObjD.getProperty("IdTrans").toString()));
                        det.setIdTipoTrans(Integer.parseInt(ObjD.getProperty("IdTipoTrans").toString()));
                        det.setEstatus(Integer.parseInt(ObjD.getProperty("Estatus").toString()));

                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists pending expenses with the same mapping as buscarGastos plus the Gasto description
     * text.
     */
    public ArrayList<BuscarTransaccionesClienteResult> buscarGastosPend() throws Exception {
        ArrayList<BuscarTransaccionesClienteResult> objDetalle=new ArrayList<BuscarTransaccionesClienteResult>();
        BuscarTransaccionesClienteResult det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();

            SoapObject response = services.BuscarTRCGastoPend(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Detalle");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new BuscarTransaccionesClienteResult();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setConcepto(ObjD.getProperty("Concepto").toString());
                        det.setFechaStr(ObjD.getProperty("FechaStr").toString());
                        det.setMonto(Double.valueOf(ObjD.getProperty("Monto").toString()));
                        det.setReferencia(ObjD.getProperty("Referencia").toString());
                        det.setIdTrans(Integer.parseInt(ObjD.getProperty("IdTrans").toString()));
                        det.setIdTipoTrans(Integer.parseInt(ObjD.getProperty("IdTipoTrans").toString()));
                        det.setEstatus(Integer.parseInt(ObjD.getProperty("Estatus").toString()));
                        det.setGasto(ObjD.getProperty("Gasto").toString());
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists insurance products. Each product's plans arrive as a JSON array in PlanesObj. When
     * that property is missing or unparsable, the product gets an empty plan list rather than
     * null.
     */
    public ArrayList<SeguroProductoHelper> buscarSeguroProductos() throws Exception {
        ArrayList<SeguroProductoHelper> objDetalle=new ArrayList<SeguroProductoHelper>();
        SeguroProductoHelper det;
        Gson ObjSon=new Gson();
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarSeguroProductos(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Productos");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new SeguroProductoHelper();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setDescripcion(ObjD.getProperty("Descripcion").toString());

                        java.lang.reflect.Type listType = new TypeToken<ArrayList<SeguroPlanHelper>>() {}.getType();
                        ArrayList<SeguroPlanHelper> objPlanes = new ArrayList<SeguroPlanHelper>();
                        // The empty list created just above is kept when parsing fails, so
                        // setListaplanes always receives a list, possibly empty.
                        try{

                            objPlanes= ObjSon.fromJson(ObjD.getProperty("PlanesObj").toString(),listType);
                        }catch (Exception e){}

                        det.setListaplanes(objPlanes);

                        det.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
                        try{
                            det.setIdProductoExterno(ObjD.getProperty("IdProductoExterno").toString());
                        }catch (Exception e2){}
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists insurance service products. IndEsRecarga is optional, and parseBoolean sets it true
     * only for "true", ignoring case.
     */
    public ArrayList<SeguroProductoHelper> buscarSeguroProductosServicios() throws Exception {
        ArrayList<SeguroProductoHelper> objDetalle=new ArrayList<SeguroProductoHelper>();
        SeguroProductoHelper det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarSeguroProductosServicios(credential);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Productos");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new SeguroProductoHelper();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setDescripcion(ObjD.getProperty("Descripcion").toString());

                        det.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
                        try{
                            det.setIndEsRecarga(Boolean.parseBoolean(ObjD.getProperty("IndEsRecarga").toString()));
                        }catch (Exception e2){}
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Lists the plans of an insurance product from the nested Planes element. Description and a
     * numeric IdPlan are required for each plan.
     */
    public ArrayList<SeguroPlanHelper> buscarSeguroPlanes(String IdProducto,String CodigoExterno) throws Exception {
        ArrayList<SeguroPlanHelper> objDetalle=new ArrayList<SeguroPlanHelper>();
        SeguroPlanHelper det;
        try {

            String credential=getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarSeguroPlanes(credential,IdProducto,CodigoExterno);
            SoapObject ObjD,Detalle;
            if (response.getPropertyCount()>0)
            {
                if(Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()){
                    Detalle = (SoapObject)response.getProperty("Planes");
                    for (int i = 0; i < Detalle.getPropertyCount(); i++) {
                        det=new SeguroPlanHelper();
                        ObjD=(SoapObject) Detalle.getProperty(i);
                        det.setDescripcion(ObjD.getProperty("Descripcion").toString());
                        det.setIdPlan(Integer.parseInt(ObjD.getProperty("IdPlan").toString()));
                        objDetalle.add(det);
                    }
                    return objDetalle;
                }
                else
                {
                    throw new Exception(response.getProperty("ErrorMessage").toString());
                }

            }
            else
            {
                throw new Exception("Error Obteniendo Información");
            }


        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }



    /**
     * Reads one insurance plan with its premium and the particular conditions from the Detalle
     * JSON array. Both checks run as guard clauses before any mapping, so a failed reply never
     * yields a partly filled plan.
     */
    public SeguroPlanHelper BuscarSeguroPlan(String idPlan, String CodigoExterno) throws Exception {
        ArrayList<SeguroCondPartHelper> lstDatos = new ArrayList<SeguroCondPartHelper>();
        SeguroPlanHelper ObjPlan = new SeguroPlanHelper();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        SoapObject DetalleSoap = null;
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarSeguroPlan(credential, idPlan, CodigoExterno);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Detalle").toString();

            Type listType = new TypeToken<ArrayList<SeguroCondPartHelper>>() {
            }.getType();

            lstDatos = ObjSon.fromJson(Detalle, listType);


            ObjPlan.setDescripcion(Obj.getProperty("Descripcion").toString());
            ObjPlan.setIdPlan(Integer.parseInt(Obj.getProperty("IdPlan").toString()));
            ObjPlan.setMontoPrima(Double.parseDouble(Obj.getProperty("MontoPrima").toString()));
            ObjPlan.setCondiciones(lstDatos);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return ObjPlan;
    }

    /**
     * Issues an insurance policy. The person, the policy data and the chosen conditions are each
     * serialised with Gson into their own JSON string and sent together. The service's
     * confirmation fields are then mapped into a new SeguroResultHelper.
     */
    public SeguroResultHelper GuardarSeguro(SeguroPersonaHelper objPer, SeguroResultHelper objSeguro, ArrayList<SeguroCondPartHelper> lstCond) throws Exception {
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        String persona = "";
        String seguro = "";
        String lstCondiciones = "";
        Gson ObjSon = new Gson();
        SeguroResultHelper objResult = new SeguroResultHelper();
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);

            persona = ObjSon.toJson(objPer);
            seguro = ObjSon.toJson(objSeguro);
            lstCondiciones = ObjSon.toJson(lstCond);

            Obj = ObjSer.GuardarSeguro(credential, persona, seguro, lstCondiciones);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            // The reply's Numero property becomes the result's Codigo. MontoPrima must parse as a
            // double, and the header and footer lines are all required.
            objResult.setCodigo(Obj.getProperty("Numero").toString());
            objResult.setFechaInicio(Obj.getProperty("FechaInicio").toString());
            objResult.setFechaFin(Obj.getProperty("FechaFin").toString());
            objResult.setPlanDescripcion(Obj.getProperty("PlanDescripcion").toString());
            objResult.setProductoDescripcion(Obj.getProperty("ProductoDescripcion").toString());
            objResult.setId(Obj.getProperty("Id").toString());
            objResult.setMontoPrima(Double.parseDouble(Obj.getProperty("MontoPrima").toString()));
            objResult.setNumeroPoliza(Obj.getProperty("NumeroPoliza").toString());
            objResult.setCodigoAgente(Obj.getProperty("CodigoAgente").toString());
            objResult.setHeader1(Obj.getProperty("Header1").toString());
            objResult.setHeader2(Obj.getProperty("Header2").toString());
            objResult.setHeader3(Obj.getProperty("Header3").toString());
            objResult.setHeader4(Obj.getProperty("Header4").toString());
            objResult.setFooter1(Obj.getProperty("Footer1").toString());
            objResult.setFooter2(Obj.getProperty("Footer2").toString());
            try {
                objResult.setIdTransExterna(Obj.getProperty("IdTransExterna").toString());
            } catch (Exception e) {
                // optional field; may be missing
            }


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return objResult;
    }

    /**
     * Queries an insurance service. The request is already JSON text, and the reply's Servicio
     * property is parsed as a single SeguroServiciosResult, not a list.
     */
    public SeguroServiciosResult ConsultarServicios(String request) throws Exception {
        SeguroServiciosResult result = new SeguroServiciosResult();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ConsultarServicio(credential, request);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Servicio").toString();

            // The TypeToken here wraps a non-generic type, so it gives the same type as
            // SeguroServiciosResult.class.
            Type listType = new TypeToken<SeguroServiciosResult>() {
            }.getType();

            result = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return result;
    }

    /**
     * Cancels an insurance service. It follows the same flow as ConsultarServicios and parses the
     * Servicio JSON object from the reply.
     */
    public SeguroServiciosResult AnularServicios(String request) throws Exception {
        SeguroServiciosResult result = new SeguroServiciosResult();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.AnularServicio(credential, request);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Servicio").toString();

            Type listType = new TypeToken<SeguroServiciosResult>() {
            }.getType();

            result = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return result;
    }

    /**
     * Saves an insurance service and parses the returned Servicio JSON object. Unlike the query
     * and cancel calls, it first calls Tools.ResetInactividad.
     */
    public SeguroServiciosResult GuardarServicios(String request) throws Exception {
        Tools.ResetInactividad();
        SeguroServiciosResult result = new SeguroServiciosResult();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        SoapObject DetalleSoap = null;
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarServicio(credential, request);


            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }


            Detalle = Obj.getProperty("Servicio").toString();

            Type listType = new TypeToken<SeguroServiciosResult>() {
            }.getType();

            result = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return result;
    }

    /**
     * Lists issued policies of a type from the Detalle JSON array. Both failure checks run first,
     * so an error never returns a partial list.
     */
    public ArrayList<SeguroResultHelper> BuscarSeguros(Integer IdTipo) throws Exception {
        ArrayList<SeguroResultHelper> lstDatos = new ArrayList<SeguroResultHelper>();
        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        try {

            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarSeguros(credential, IdTipo);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            Detalle = Obj.getProperty("Detalle").toString();

            Type listType = new TypeToken<ArrayList<SeguroResultHelper>>() {
            }.getType();

            lstDatos = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }

        return lstDatos;
    }

    /**
     * Reads the administrative daily summary for a date range from the Detalle JSON array. A reply
     * with no properties returns an empty list rather than throwing.
     */
    public ArrayList<BalanceClienteResult> BuscarResumenAdmDia(String fechadesde, String fechahasta) throws Exception {
        Integer ticket = 0;
        BalanceClienteResult Balance = new BalanceClienteResult();
        ArrayList<BalanceClienteResult> Balances = new ArrayList<BalanceClienteResult>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null, ObjSoap = null, ObjDetalle = null;
        String credential = "";
        Gson ObjSon = new Gson();

        try {


            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarResumenAdmDia(credential, fechadesde, fechahasta);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }


                Type listType = new TypeToken<ArrayList<BalanceClienteResult>>() {
                }.getType();

                Balances = ObjSon.fromJson(Obj.getProperty("Detalle").toString(), listType);


            }

            return Balances;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Current-day variant of BuscarResumenAdmDia, with the same parsing and empty-reply behaviour.
     */
    public ArrayList<BalanceClienteResult> BuscarResumenAdmDiaActual(String fechadesde, String fechahasta) throws Exception {
        ArrayList<BalanceClienteResult> Balances = new ArrayList<BalanceClienteResult>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        Gson ObjSon = new Gson();

        try {


            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarResumenAdmDiaActual(credential, fechadesde, fechahasta);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }


                Type listType = new TypeToken<ArrayList<BalanceClienteResult>>() {
                }.getType();

                Balances = ObjSon.fromJson(Obj.getProperty("Detalle").toString(), listType);


            }

            return Balances;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Lists paper-ticket (billete) products from the Productos JSON array. A reply with no
     * properties returns an empty list.
     */
    public ArrayList<BilletesProducto> BuscarBilleteProductos() throws Exception {
        ArrayList<BilletesProducto> Productos = new ArrayList<BilletesProducto>();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        SoapObject Obj = null;
        String credential = "";
        Gson ObjSon = new Gson();

        try {


            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.BuscarProductosBillete(credential);

            if (Obj.getPropertyCount() > 0) {
                if (!Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()).isEmpty()) {
                    throw new Exception(Obj.getProperty("ErrorMessage").toString().trim());
                }


                Type listType = new TypeToken<ArrayList<BilletesProducto>>() {
                }.getType();

                Productos = ObjSon.fromJson(Obj.getProperty("Productos").toString(), listType);


            }

            return Productos;
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }



    /**
     * Lists the paper tickets for a product from the Detalle2 JSON property. Unlike
     * BuscarBilleteProductos, a reply with no properties throws the fixed message.
     */
    public ArrayList<BilletesHelper> BuscarBilletes(Integer IdProducto) throws Exception {

        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();

        ArrayList<BilletesHelper> recargas = new ArrayList<BilletesHelper>();
        try {

            String credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarBilletes(credential, IdProducto.toString());

            if (response.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(response.getProperty("ErrorMessage").toString());
            }

            Detalle = response.getProperty("Detalle2").toString();


            Type listType = new TypeToken<ArrayList<BilletesHelper>>() {
            }.getType();

            recargas = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
        return recargas;
    }

    /**
     * Lists bingo tickets for a product with the same Detalle2 parsing and checks as
     * BuscarBilletes.
     */
    public ArrayList<BilletesHelper> BuscarBingos(Integer IdProducto) throws Exception {

        Gson ObjSon = new Gson();

        String Detalle = "";
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();

        ArrayList<BilletesHelper> recargas = new ArrayList<BilletesHelper>();
        try {

            String credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            SoapRequestBuilder services = new SoapRequestBuilder();
            SoapObject response = services.BuscarBingos(credential, IdProducto.toString());

            if (response.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(response.getProperty("ErrorMessage").toString());
            }

            Detalle = response.getProperty("Detalle2").toString();


            Type listType = new TypeToken<ArrayList<BilletesHelper>>() {
            }.getType();

            recargas = ObjSon.fromJson(Detalle, listType);


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());

        }
        return recargas;
    }

    /**
     * Reads the state of a paper ticket by serial. After the two checks, every field is optional
     * and has its own fallback: Id becomes "0", texts become empty, MontoTotal becomes 0.0, and
     * counts and flags become 0 or false.
     */
    public BilletesHelper EstadoBillete(String serial, Integer IdProducto) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        BilletesHelper ObjResult = new BilletesHelper();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.EstadoBillete(serial, credential, IdProducto.toString());

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }
            try {
                ObjResult.setId(Obj.getProperty("Id").toString());
            } catch (Exception ex) {
                ObjResult.setId("0");
            }
            try {
                ObjResult.setStatus_ticket(Obj.getProperty("status_ticket").toString());
            } catch (Exception ex) {
                ObjResult.setStatus_ticket("");
            }
            try {
                ObjResult.setMontopagado(Tools.getString(Obj.getProperty("montopagado").toString()));
            } catch (Exception ex) {
                ObjResult.setMontopagado("");
            }
            try {
                ObjResult.setFechapagado(Obj.getProperty("fechapagado").toString());
            } catch (Exception ex) {
                ObjResult.setFechapagado("");
            }
            try {
                // The reply's MontoTotal property is stored through setMonto. For example, "75.50"
                // becomes 75.5.
                ObjResult.setMonto(Double.parseDouble(Obj.getProperty("MontoTotal").toString()));
            } catch (Exception ex) {
                ObjResult.setMonto(0.0);
            }
            try {
                ObjResult.setNum_Jug_Free(Integer.parseInt(Obj.getProperty("Num_Jug_Free").toString()));
            } catch (Exception ex) {
                ObjResult.setNum_Jug_Free(0);
            }
            try {
                ObjResult.setTicketFree(Boolean.parseBoolean(Obj.getProperty("TicketFree").toString()));
            } catch (Exception ex) {
                ObjResult.setTicketFree(false);
            }
            try {
                ObjResult.setJugado_Free(Boolean.parseBoolean(Obj.getProperty("Jugado_Free").toString()));
            } catch (Exception ex) {
                ObjResult.setJugado_Free(false);
            }
            try {
                ObjResult.setEstadopago(Boolean.parseBoolean(Obj.getProperty("Estadopago").toString()));
            } catch (Exception ex) {
                ObjResult.setEstadopago(false);
            }
            try {
                ObjResult.setJugadaEstado(Integer.parseInt(Obj.getProperty("JugadaEstado").toString()));
            } catch (Exception ex) {
                ObjResult.setJugadaEstado(0);
            }


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }

    /**
     * Reads a bingo ticket's state. Only Id, defaulting to "0", and TotalaPagar, defaulting to
     * 0.0, are mapped.
     */
    public BilletesHelper EstadoBingo(String serial, Integer IdProducto) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        BilletesHelper ObjResult = new BilletesHelper();
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.EstadoBingo(serial, credential, IdProducto.toString());

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            try {
                ObjResult.setId(Tools.getString(Obj.getProperty("Id").toString()));
            } catch (Exception ex) {
                ObjResult.setId("0");
            }
            try {
                ObjResult.setTotalaPagar(Double.parseDouble(Tools.getString(Obj.getProperty("TotalaPagar").toString())));
            } catch (Exception ex) {
                ObjResult.setTotalaPagar(0.0);
            }


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }

    /**
     * Reports an inactivity period to the service and returns the integer in Value. A non-integer
     * Value such as "4.0" throws.
     */
    public Integer GuardarInactividad(Integer TiempoInactividad) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Integer ObjResult = 0;
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.GuardarInactividad(credential, TiempoInactividad);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            ObjResult = Integer.parseInt(Obj.getProperty("Value").toString());


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }

    /**
     * Sends the given id to the service's inactivity update and returns Value as a Boolean. Only
     * "true", ignoring case, gives true.
     */
    public Boolean ActualizarInactividad(Integer thisId) throws Exception {
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
        Boolean ObjResult = false;
        SoapObject Obj = null;
        String credential = "";
        try {
            credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            Obj = ObjSer.ActualizarInactividad(credential, thisId);

            if (Obj.getPropertyCount() <= 0) {
                throw new Exception("Error Obteniendo Información");
            }
            if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
                throw new Exception(Obj.getProperty("ErrorMessage").toString());
            }

            ObjResult = Boolean.parseBoolean(Obj.getProperty("Value").toString());


        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
        return ObjResult;
    }
}
