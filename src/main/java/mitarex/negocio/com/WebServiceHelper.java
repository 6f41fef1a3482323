package mitarex.negocio.com;

import com.google.gson.Gson;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

public class WebServiceHelper {
	
	/**
	 * Read once, when the helper is constructed.
	 */
	String TerminalID = Tools.LeerXml("TERMINAL");
	
	/**
	 * Replaced on every getFullCredentials call and holds the last credentials sent.
	 */
	CredentialHelper credentials = null;

	/**
	 * Serializes a CredentialHelper filled from the static Tools session state into JSON with
	 * Gson. Each call replaces the credentials field, so the field always reflects the most recent
	 * request.
	 */
	private String getFullCredentials(String usuario, String Clave){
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
		// Tools.CodigoConsorcio must not be null here. An empty value leaves the consorcio code
		// unset on the credentials.
		if(!Tools.CodigoConsorcio.isEmpty()){
			credentials.setCodigoConsorcio(Tools.CodigoConsorcio);
		}
		credentials.setIndValidarConsorcio(Tools.IndValidarConsorcio);
		if(Tools.EmpleadoId == ""){Tools.EmpleadoId = "0";}
		// A non-numeric EmpleadoId makes parseInt throw NumberFormatException. The calling
		// method's catch rewraps it with the same message.
		credentials.setEmpleadoId(Integer.parseInt(Tools.EmpleadoId));
		// The language is added only once a config is loaded. Without one it stays at whatever
		// CredentialHelper holds by default.
		if(Tools.config != null){			
			credentials.setLang(Tools.config.getLanguage());
		}
		Result = ObjConvert.toJson(credentials);
		return Result;
	}

	/**
	 * Same as the two-argument overload, except the employee id is taken from the argument instead
	 * of Tools.EmpleadoId.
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
	 * Login returns an empty LoginHelperResult, without throwing, when the response has no
	 * properties. The report methods throw in that case.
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
				// Response fields are copied only when ErrorMessage is empty. A non-empty message
				// is thrown as the exception text.
				if(Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty()){					
					ObjLogin.setErrorMessage(Tools.getString(Obj.getProperty("ErrorMessage").toString()));
					// Boolean.valueOf yields true only for "true" in any letter case. Any other
					// text gives false.
					ObjLogin.setSuccess(Boolean.valueOf(Tools.getString(Obj.getProperty("Success").toString())));
					ObjLogin.setUser(Tools.getString(Obj.getProperty("User").toString()));
					ObjLogin.setBanca(Tools.getString(Obj.getProperty("Banca").toString()));
					ObjLogin.setBancaId(Integer.valueOf(Tools.getString(Obj.getProperty("BancaId").toString())));
					ObjLogin.setNombre(Tools.getString(Obj.getProperty("Nombre").toString()));
					// TerminalId and BancaIdExterno are parsed without Tools.getString, so a
					// non-numeric value throws NumberFormatException and the login fails.
					ObjLogin.setTerminalId(Integer.valueOf(Obj.getProperty("TerminalId").toString()));
					ObjLogin.setBancaIdExterno(Integer.valueOf(Obj.getProperty("BancaIdExterno").toString()));
					ObjLogin.setTerminalIdExterno(Obj.getProperty("TerminalIdExterno").toString());
					ObjLogin.setFechaStr(Obj.getProperty("FechaStr").toString());		
					// CodigoConsorcio, IndValidarConsorcio and Token are optional. Any failure
					// reading one is swallowed and that field keeps its default, while a failure
					// on the fields above aborts the whole login.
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
					throw new Exception(Obj.getProperty("ErrorMessage").toString());					
				}
			}			
			return ObjLogin;			
		}
		catch (Exception e){
			// Only the message survives this rewrap. Callers get a plain Exception without the
			// original type or cause.
			throw new Exception(e.getMessage());
		}		
	}

	
	
	/**
	 * Shared report pattern: reset the inactivity timer, send the credentials, and return the raw
	 * SoapObject. It throws if the response has no properties or carries a non-empty ErrorMessage.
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
			if(Obj.getPropertyCount() > 0){
				// An empty ErrorMessage means success, so control falls through to the return.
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
	
	public SoapObject ReporteResumenVentas(String FechaDesde, String FechaHasta, String HTicketNulo, String HTicketGanador, String HTicketPagado,String HResumenPorLoteria, String HTicketNuloLTN, String HTicketGanadorLTN, String HTicketPagadoLTN, String HResumenPorLoteriaLTN) throws Exception{
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			// The credential goes before the flag arguments here, unlike in this method's own
			// signature. Keep this order when adding flags.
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
	
	public SoapObject ReporteResumenGral(String FechaDesde, String FechaHasta, String HTicketNulo, String HTicketGanador, String HTicketPagado,String HResumenPorLoteria) throws Exception{		
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;		
		String credential = "";		
		try{
			//Obtener Una Cadena Serializada con las credenciales completas para validaction contra servicio
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			// As in ReporteResumenVentas, the credential is passed before the flags.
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
	 * The count is read from the Value property. A missing or non-numeric Value throws, and the
	 * exception is rewrapped below.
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
			return Double.parseDouble(Obj.getProperty("Value").toString());
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}
	}
	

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
	 * Unlike most methods here, this one does not call Tools.ResetInactividad.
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
	 * Builds one LoteriaHelper per entry of the Loterias property. A response with no properties,
	 * or an empty Loterias, yields an empty list. Descripcion, HoraApertura, HoraCierre, IdLoteria
	 * and Siglas are required, and a failure on any of them aborts the whole call.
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
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString().trim()) == ""){
					// Loterias must be a nested SoapObject; anything else throws
					// ClassCastException.
					ObjSoap = (SoapObject) Obj.getProperty("Loterias");
					for(I = 0; I < ObjSoap.getPropertyCount();I++){
						// A fresh instance per entry keeps list items from sharing one object.
						ObjLot = new LoteriaHelper();
						ObjDetalle = (SoapObject) ObjSoap.getProperty(I);
						ObjLot.setDescripcion(ObjDetalle.getProperty("Descripcion").toString());
						ObjLot.setHoraApertura(ObjDetalle.getProperty("HoraApertura").toString());
						ObjLot.setHoraCierre(ObjDetalle.getProperty("HoraCierre").toString());
						ObjLot.setIdLoteria(Integer.valueOf(ObjDetalle.getProperty("IdLoteria").toString()));
						// IdTipoLoteria, IdProductoUnico, FechaSorteo and SorteoNumero are
						// optional. A failure reading one is ignored and the entry is still added.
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
			return Loterias;
		}
		catch (Exception e){
			throw new Exception(e.getMessage());
		}				
	}

	
	/**
	 * Same mapping as BuscarLoteriasDisponibles, but only IdProductoUnico is optional here.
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
	 * Same mapping as BuscarLoteriasDisponiblesLot, without resetting the inactivity timer.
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
	 * Every field read here is required. Any missing or malformed value in one entry fails the
	 * whole list.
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
	
}
