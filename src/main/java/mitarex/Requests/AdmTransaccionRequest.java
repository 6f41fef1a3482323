/*
 * Client for the administrative back end. Each request method resets the inactivity timer, fetches
 * the full credentials from Tools, resolves the admin base URL and builds a ServiceHelper with the
 * fixed service user and key. It then POSTs a JSON body to one fixed path plus optional path
 * segments and converts the JSON reply with Gson. Most replies are accepted only when they are
 * non-null, carry one expected non-null field, an empty error message and error code 0. Any
 * failure inside a request method surfaces as a plain Exception carrying only the original
 * message.
 */
package mitarex.Requests;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.Requests.helper.BalanceTerminalResult;
import mitarex.Requests.helper.EmpleadoResultHelper;
import mitarex.Requests.helper.GenericRequestHelper;
import mitarex.Requests.helper.TipoGastoHelper;
import mitarex.Requests.helper.TransaccionesClienteResultHelper;
import mitarex.Requests.helper.TransaccionesConsultaHelper;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.BancaResultHelper;
import mitarex.negocio.com.BuscarTransaccionesClienteResult;
import mitarex.negocio.com.ClienteResultHelper;
import mitarex.negocio.com.CredentialHelper;
import mitarex.negocio.com.CustodioResultHelper;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.NominaPrestamoResultHelper;
import mitarex.negocio.com.NominaResultHelper;
import mitarex.negocio.com.NominaResultHelperD;
import mitarex.negocio.com.TerminalesCuadre;
import mitarex.negocio.com.TerminalesCuadreD;
import mitarex.negocio.com.TipoGastoResult;
import mitarex.negocio.com.TransaccionNominaRequest;
import mitarex.negocio.com.TransaccionNominaResultHelper;
import mitarex.negocio.com.TransaccionesResultHelper;
import mitarex.negocio.com.UltimoCuadreResult;
import mitarex.screen.business.JCResponse;
import mitarex.screen.business.ServiceHelper;

import tools.Tools;

/**
 * Every request method builds its own converter, credentials and ServiceHelper, so the fields
 * below keep only the values left by the most recent request made on this instance.
 */
public class AdmTransaccionRequest {

	CredentialHelper credentials = null;
	/**
	 * Replaced by a new ServiceHelper in every request method, so this default instance is
	 * overwritten before any post is made.
	 */
	ServiceHelper _service = new ServiceHelper();
	/**
	 * Base address and path suffix of the most recent request; most methods assign both before
	 * posting, while GuardarTR and GuardarTRTemp use local variables of the same names instead.
	 */
	String url = "";
	String parameter = "";

	/**
	 * Returns the core service URL from Tools.config. It returns an empty string when config is
	 * absent, the service API is switched off, the configured URL is empty, or reading the
	 * configuration throws.
	 */
	public String getUrlService() {
		String url = "";
		try {
			if (Tools.config != null && Tools.config.getUseServiceApi()) {
				if (!Tools.config.getUrlServiceCore().isEmpty())
					url = Tools.config.getUrlServiceCore();
			}

		} catch (Exception e) {
			// A failure while reading the configuration becomes the empty URL instead of
			// propagating to the caller.
			url = "";
		}
		return url;
	}

	/**
	 * Same rules as getUrlService but for the admin URL; every request method below uses this
	 * value, and an empty result makes it throw the network message before any post.
	 */
	public String getUrlServiceAdmin() {
		String url = "";
		try {
			if (Tools.config != null && Tools.config.getUseServiceApi()) {
				if (!Tools.config.getUrlServiceCoreAdmin().isEmpty())
					url = Tools.config.getUrlServiceCoreAdmin();
			}

		} catch (Exception e) {
			url = "";
		}
		return url;

	}

	/**
	 * Posts the credentials with no path suffix and returns the UltimoCuadreResult only after the
	 * reply passes the checks below.
	 */
	public UltimoCuadreResult getUltimaFechaCuadre() throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		UltimoCuadreResult response;
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			// Credentials are fetched from Tools on each call and serialized as the whole request
			// body.
			credentialHelper = Tools.getFullCredentials();

			url = this.getUrlServiceAdmin();
			// Cleared so that a suffix left by an earlier call on this instance cannot leak into
			// this path.
			this.parameter = "";

			// An empty URL means the admin service is not configured or unavailable (see
			// getUrlServiceAdmin), so the call fails fast with the network message instead of
			// posting.
			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			// Tools.ServiceUser and Tools.ServiceKey are passed to every helper built here; the
			// empty lstParameters list is sent along unchanged.
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			// The anonymous TypeToken subclass captures the target type for Gson; for a
			// non-generic class like this it behaves the same as passing the class itself.
			response = converter
					.fromJson(
							_service.makePost("/api/V1/Peb2iVB" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<UltimoCuadreResult>() {
							}.getType());
			// setFecha receives the value of getFechaStr before the check, so the getFecha null
			// test below sees whatever that setter derived from the string form.
			if (response != null)
				response.setFecha(response.getFechaStr());
			// Accepted only when all four hold: reply present, fecha set, errorMessage empty and
			// errorCode 0. If errorMessage is empty but fecha is null, the thrown message is that
			// empty string.
			if (response == null || response.getFecha() == null  || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				
				// A missing reply gets a fixed message; otherwise the server's own errorMessage
				// becomes the exception text.
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			// Rewrapping keeps only the message, so callers see a plain Exception whether the
			// cause was the URL check, the transport, JSON parsing or a server error; the original
			// stack trace is not attached.
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Sends the token as one path segment: token "AB12" gives the suffix "/AB12". Returns the
	 * CustodioResultHelper only when descripcion is non-null and no error is reported.
	 */
	public CustodioResultHelper validarCustodio(String Token) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		CustodioResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			// The token is concatenated as given, so a "/" inside it adds a further path segment
			// and a null token becomes the text "null".
			this.parameter = "/" + Token;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/api/V1/Klv3iPB" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<CustodioResultHelper>() {
							}.getType());
			// For this endpoint, the presence of descripcion is what marks a usable reply.
			if (response == null || response.getDescripcion() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Same flow as validarCustodio, but against its own endpoint and returning a
	 * BancaResultHelper; the token again becomes a single "/"-prefixed suffix.
	 */
	public BancaResultHelper ValidarBancaAdm(String Token) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		BancaResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + Token;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/api/V1/zrtkbvie" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<BancaResultHelper>() {
							}.getType());
			if (response == null || response.getDescripcion() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Same token-as-suffix flow, returning a ClienteResultHelper that must have a non-null
	 * descripcion.
	 */
	public ClienteResultHelper ValidarClienteAdm(String Token) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		ClienteResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + Token;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/abs/V0/eQrrKvuPT" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<ClienteResultHelper>() {
							}.getType());
			if (response == null || response.getDescripcion() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Sends two path segments in order: token "T1" and identificadorPersona "55" give the suffix
	 * "/T1/55". Both are appended as given, so a null argument becomes the text "null" in the
	 * path.
	 */
	public ClienteResultHelper ValidarClienteAdmRetiro(String Token, String identificadorPersona) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		ClienteResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + Token + "/" + identificadorPersona;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/aoq/U0/yJhyMouMVA" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<ClienteResultHelper>() {
					}.getType());
			if (response == null || response.getDescripcion() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Unlike the credential-only calls, the body here is a GenericRequestHelper. Its credential
	 * field holds the credentials already serialized to JSON, and its detalle field holds the
	 * caller's Detalle string as given. The reply must carry a non-null concepto.
	 */
	public TransaccionesResultHelper GuardarTR(String Detalle) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		GenericRequestHelper genericRequest = new GenericRequestHelper();
		// These locals shadow the url and parameter fields, so this method leaves the fields'
		// earlier values untouched while still replacing _service.
		String url = "";
		String parameter = "";
		TransaccionesResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();
		try {
			// The credentials are nested as a JSON string inside the outer JSON, so they end up
			// encoded twice once genericRequest itself is serialized.
			genericRequest.setCredential(converter.toJson(Tools.getFullCredentials()));
			genericRequest.setDetalle(Detalle);
			url = this.getUrlServiceAdmin();
			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			parameter = "";
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/api/V1/Qmsv3iPB" + parameter, converter.toJson(genericRequest),
									lstParameters),
							new TypeToken<TransaccionesResultHelper>() {
							}.getType());
			if (response == null || response.getConcepto() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Identical to GuardarTR except for the endpoint path; the same body shape and concepto check
	 * apply.
	 */
	public TransaccionesResultHelper GuardarTRTemp(String Detalle) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		GenericRequestHelper genericRequest = new GenericRequestHelper();
		String url = "";
		String parameter = "";
		TransaccionesResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();
		try {
			genericRequest.setCredential(converter.toJson(Tools.getFullCredentials()));
			genericRequest.setDetalle(Detalle);
			url = this.getUrlServiceAdmin();
			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			parameter = "";
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/api/V1/CBGFuDd9y" + parameter, converter.toJson(genericRequest),
									lstParameters),
							new TypeToken<TransaccionesResultHelper>() {
							}.getType());
			if (response == null || response.getConcepto() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * The fecha string goes into the path unchanged, in whatever format the caller uses. The reply
	 * must have a non-null fecha.
	 */
	public BalanceClienteResult getBalanceTerminal(String fecha) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		BalanceClienteResult response;
		ArrayList<String> lstParameters = new ArrayList<String>();
		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + fecha;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/api/V1/Muv8iVB" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<BalanceClienteResult>() {
							}.getType());
			if (response == null || response.getFecha() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}
	
	
	/**
	 * Same request and checks as getBalanceTerminal but against a different path, returning the
	 * same BalanceClienteResult type.
	 */
	public BalanceClienteResult getBalanceTerminalFechaCorte(String fecha) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		BalanceClienteResult response;
		ArrayList<String> lstParameters = new ArrayList<String>();
		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + fecha;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/aqr/I2/Byn7bTFUH" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<BalanceClienteResult>() {
							}.getType());
			if (response == null || response.getFecha() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
			
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * This endpoint replies in the JCResponse envelope rather than the errorCode/errorMessage
	 * shape, so success is judged by msg and code, and only the content is returned.
	 */
	public BalanceTerminalResult getBalanceTerminalAlMomento(String fecha) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		JCResponse<BalanceTerminalResult> response;
		ArrayList<String> lstParameters = new ArrayList<String>();
		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + fecha;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/avm/U4/Xog1yWUYOH" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<JCResponse<BalanceTerminalResult>>() {
							}.getType());
			// Both must match exactly: msg must be the lowercase text "success" and code must be
			// the string "0". On failure, the server's msg becomes the exception text.
			if (response == null || !response.getMsg().equals("success") || !response.getCode().equals("0")) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getMsg());
			}
			
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		// The content is returned without its own null check, so a successful envelope without
		// content yields null.
		return response.getContent();
	}

	/**
	 * Posts only the credentials and unwraps the detalle list from a TransaccionesConsultaHelper.
	 * A non-null but empty list passes the checks and is returned as an empty list.
	 */
	public ArrayList<BuscarTransaccionesClienteResult> buscarTransacciones() throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		TransaccionesConsultaHelper response;
		// This empty list is replaced by the server's list only after the checks pass.
		ArrayList<BuscarTransaccionesClienteResult> objDetalle = new ArrayList<>();
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "";

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/api/V1/BYTrsUKK" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<TransaccionesConsultaHelper>() {
							}.getType());
			if (response == null || response.getDetalle() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
			objDetalle = response.getDetalle();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return objDetalle;
	}

	/**
	 * Fetches one record by idTrans, then expands its nested detail. The reply carries that detail
	 * as JSON text in detalle2, which is parsed a second time into TerminalesCuadreD items.
	 */
	public TerminalesCuadre BuscarTRTemp(String idTrans) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		TerminalesCuadre response;
		ArrayList<String> lstParameters = new ArrayList<String>();
		String rs = "";

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + idTrans;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/apq/V9/ATKOVr2a" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<TerminalesCuadre>() {
							}.getType());
			// The second Gson pass turns the embedded JSON text into the typed list that callers
			// read through the detalle property.
			response.setDetalle((ArrayList<TerminalesCuadreD>) converter.fromJson(response.getDetalle2(),
					new TypeToken<ArrayList<TerminalesCuadreD>>() {
					}.getType()));

			// For this record, validity hinges on fechaStr rather than on the parsed detail.
			if (response == null || response.getFechaStr() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Looks up a transaction by idTrans, appended as one segment. It applies the same
	 * concepto-based acceptance as GuardarTR, so save and lookup return the same result shape.
	 */
	public TransaccionesResultHelper BuscarTR(String idTrans) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		TransaccionesResultHelper response;
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + idTrans;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/awx/M5/HKDFg781x" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<TransaccionesResultHelper>() {
					}.getType());
			if (response == null || response.getConcepto() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response;
	}

	/**
	 * Returns the list held in detalleObj of the TipoGastoHelper reply. That getter already yields
	 * ArrayList<TipoGastoResult>, so no second parsing pass is needed here.
	 */
	public ArrayList<TipoGastoResult> BuscarTipoGastos() throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		TipoGastoHelper response;
		ArrayList<TipoGastoResult> objDetalle = new ArrayList<>();
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "";

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/acy/A7/HYSMyg6b" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<TipoGastoHelper>() {
					}.getType());
			if (response == null || response.getDetalleObj() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
			objDetalle = response.getDetalleObj();
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return objDetalle;
	}

	/**
	 * The reply's detalle is JSON text, which a second Gson pass parses into EmpleadoHelper items.
	 * The checks that follow still reject the call when the reply reports an error.
	 */
	public ArrayList<EmpleadoHelper> BuscarEmpleados() throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		EmpleadoResultHelper response;
		ArrayList<EmpleadoHelper> objDetalle = new ArrayList<>();
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "";

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter
					.fromJson(
							_service.makePost("/ang/O2/UQDSNCgOrJj" + this.parameter, converter.toJson(credentialHelper),
									lstParameters),
							new TypeToken<EmpleadoResultHelper>() {
							}.getType());

			// The TypeToken names ArrayList, so Gson builds an ArrayList and the cast to
			// ArrayList<EmpleadoHelper> holds.
			objDetalle = (ArrayList<EmpleadoHelper>) converter.fromJson(response.getDetalle(),
					new TypeToken<ArrayList<EmpleadoHelper>>() {
					}.getType());
			if (response == null || response.getDetalle() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return objDetalle;
	}

	/**
	 * The employee id travels inside the credentials object rather than in the path. The reply
	 * carries two embedded JSON strings, detalle and detallePrestamo, and each is parsed into its
	 * own typed list before the idEmpleado check.
	 */
	public NominaResultHelper BuscarNominaEmpleado(Integer IdEmpleado) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		NominaResultHelper result = new NominaResultHelper();
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "";
			// Set on the freshly fetched credentials, so the id is serialized together with them
			// into the request body.
			credentialHelper.setEmpleadoId(IdEmpleado);

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			result = converter.fromJson(
					_service.makePost("/api/V1/RFEYev" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<NominaResultHelper>() {
					}.getType());
			// detalle text becomes a list of NominaResultHelperD stored through setDetalleObj; the
			// raw string stays on the object as well.
			result.setDetalleObj(converter.fromJson(result.getDetalle(), new TypeToken<ArrayList<NominaResultHelperD>>() {
			}.getType()));
			// detallePrestamo is parsed the same way into NominaPrestamoResultHelper items, kept
			// separate from the main detail list.
			result.setDetallePrestamoObj(converter.fromJson(result.getDetallePrestamo(), new TypeToken<ArrayList<NominaPrestamoResultHelper>>() {
			}.getType()));
			if (result == null || result.getIdEmpleado() == null || !result.getErrorMessage().isEmpty()
					|| result.getErrorCode() != 0) {
				throw new Exception(result == null ? "No se ha recibido respuesta del servidor" : result.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return result;
	}

	/**
	 * Returns the detalle list of a TransaccionesClienteResultHelper straight from the reply.
	 * Because detalle must be non-null to pass, the returned list is never null on success.
	 */
	public ArrayList<BuscarTransaccionesClienteResult> buscarGastos() throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		TransaccionesClienteResultHelper response;

		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "";

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/aym/P5/FVQBu932h" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<TransaccionesClienteResultHelper>() {
					}.getType());
			if (response == null || response.getDetalle() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response.getDetalle();
	}

	/**
	 * Same request, checks and return shape as buscarGastos, but against a different path.
	 */
	public ArrayList<BuscarTransaccionesClienteResult> buscarGastosPend() throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		TransaccionesClienteResultHelper response;

		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "";

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/akb/T1/BAoZI517h" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<TransaccionesClienteResultHelper>() {
					}.getType());
			if (response == null || response.getDetalle() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return response.getDetalle();
	}

	/**
	 * Both bounds become path segments in order, desde then hasta: "A" and "B" give "/A/B". The
	 * reply is a GenericRequestHelper whose detalle string is parsed into BalanceClienteResult
	 * items.
	 */
	public ArrayList<BalanceClienteResult> BuscarResumenAdmDia(String fechadesde, String fechahasta) throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		GenericRequestHelper response;
		ArrayList<BalanceClienteResult> objDetalle = new ArrayList<>();
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + fechadesde + "/" + fechahasta;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/ahi/I0/JXRUnIZMw" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<GenericRequestHelper>() {
					}.getType());
			// The parsed list is what the method returns; the envelope itself is dropped after the
			// checks.
			objDetalle = (ArrayList<BalanceClienteResult>) converter.fromJson(response.getDetalle(),
					new TypeToken<ArrayList<BalanceClienteResult>>() {
					}.getType());
			if (response == null || response.getDetalle() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return objDetalle;
	}

	/**
	 * Same range parameters and parsing as BuscarResumenAdmDia, against another endpoint. Here the
	 * assignment needs no cast because the generic fromJson overload infers the list type.
	 */
	public ArrayList<BalanceClienteResult> BuscarResumenAdmDiaActual(String fechadesde, String fechahasta)
			throws Exception {
		Tools.ResetInactividad();
		Gson converter = new Gson();
		CredentialHelper credentialHelper = new CredentialHelper();
		GenericRequestHelper response;
		ArrayList<BalanceClienteResult> objDetalle = new ArrayList<>();
		ArrayList<String> lstParameters = new ArrayList<String>();

		try {
			credentialHelper = Tools.getFullCredentials();
			url = this.getUrlServiceAdmin();
			this.parameter = "/" + fechadesde + "/" + fechahasta;

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			response = converter.fromJson(
					_service.makePost("/avv/A3/NNLwIMDa" + this.parameter, converter.toJson(credentialHelper),
							lstParameters),
					new TypeToken<GenericRequestHelper>() {
					}.getType());
			objDetalle = converter.fromJson(response.getDetalle(),
					new TypeToken<ArrayList<BalanceClienteResult>>() {
					}.getType());
			if (response == null || response.getDetalle() == null || !response.getErrorMessage().isEmpty()
					|| response.getErrorCode() != 0) {
				throw new Exception(response == null ? "No se ha recibido respuesta del servidor" : response.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return objDetalle;
	}

	/**
	 * Serializes the caller's TransaccionNominaRequest to JSON and sends it as detalle beside the
	 * serialized credentials, the same body shape as GuardarTR. The reply must carry a non-null
	 * concepto.
	 */
	public TransaccionNominaResultHelper PagarNomina(TransaccionNominaRequest request)
			throws Exception {
		Tools.ResetInactividad();
		// This initial instance is always replaced by the parsed reply: a null reply or a failed
		// check throws, so the default object is never returned.
		TransaccionNominaResultHelper result = new TransaccionNominaResultHelper();
		Gson converter = new Gson();
		ArrayList<String> lstParameters = new ArrayList<String>();
		GenericRequestHelper genericRequest = new GenericRequestHelper();
		try {
			genericRequest.setCredential(converter.toJson(Tools.getFullCredentials()));
			// The request object is turned into a JSON string here, so the server receives it
			// nested as text inside genericRequest.
			genericRequest.setDetalle(converter.toJson(request));

			url = this.getUrlServiceAdmin();
			this.parameter = "";

			if (url.isEmpty()) {
				throw new Exception(
						"No se ha podido comprobar la conexión con el servidor, verifique la red o comuniquese con soporte técnico");
			}
			_service = new ServiceHelper(url, Tools.ServiceUser, Tools.ServiceKey);
			result = converter.fromJson(
					_service.makePost("/api/V1/TRPFEYev" + this.parameter, converter.toJson(genericRequest), lstParameters),
					new TypeToken<TransaccionNominaResultHelper>() {
					}.getType());
			// The same four-part acceptance rule as the other concepto-based calls: reply present,
			// concepto set, empty errorMessage and errorCode 0.
			if (result == null || result.getConcepto() == null  || !result.getErrorMessage().isEmpty()
					|| result.getErrorCode() != 0) {
				throw new Exception(result == null ? "No se ha recibido respuesta del servidor" : result.getErrorMessage());
			}
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		return result;
	}
}
