/*
 * Client for a SOAP 1.1 web service built on ksoap2. Each public method stores its operation name
 * in SOAP_ACTION and builds `request` with string properties. p1 carries the credential in all but
 * ObtenerFechaActual. SetEnvelope or SetEnvelopeInitialRequest then wraps that request and picks
 * the endpoint; the call posts it and returns the parsed response. The finally block drops the
 * envelope and transport again. Because request, envelope and transport are shared fields, the
 * request has to be built before the envelope method runs, and calls on one instance must not
 * overlap.
 */
package mitarex.negocio.com;

import mitarex.screen.business.ServiceConf;
import mitarex.screen.business.ServiceHelper;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import tools.Tools;

public class SoapRequestBuilder {
	/**
	 * Used both as the prefix of every SOAPAction header and as the namespace of every request
	 * element, so a change here alters what the server sees for all calls at once.
	 */
	private String namespace = "http://tempuri.org/";
	/**
	 * Endpoint for the next transport, first read from the XML setting when the object is built.
	 * The envelope methods overwrite it in most branches but leave it untouched in some, so a
	 * value chosen by one call can carry over to the next.
	 */
	private String url = Tools.LeerXml("URL_WEBSERVICE");
	/**
	 * Set by each call to namespace plus operation name just before it builds the request, then
	 * handed to call(); being a field, it only reflects the last call started.
	 */
	String SOAP_ACTION;
	/**
	 * The outgoing operation element. Each call replaces it, and it has to be assigned before an
	 * envelope method runs because that method attaches whatever this field holds at that moment;
	 * it is not cleared afterwards.
	 */
	SoapObject request = null;
	SoapObject objMessages = null;
	/**
	 * Rebuilt by each envelope method and set back to null in each call's finally block, so it
	 * only lives for the span of one call.
	 */
	SoapSerializationEnvelope envelope;
	/**
	 * Built from url at the end of each envelope method and discarded in the calling method's
	 * finally block; a call that skipped the envelope step would hit a null here.
	 */
	HttpTransportSE ObjHttpTransport;
	/**
	 * Availability checker used to probe endpoints. The new-domain branch creates it once and
	 * reuses it, while the fallback branch of each envelope method replaces it on every pass.
	 */
	ServiceHelper _service;

	// Prepara el sobre y elige la URL del servicio, pasando a la secundaria si la principal no responde
	public void SetEnvelopeInitialRequest() {
		// Starts as an empty configuration. A lookup that returns null sends control to the
		// fallback branch below; a lookup that throws leaves this empty instance in place, and its
		// URL then decides the branch.
		ServiceConf service = new ServiceConf();
		
		// The exception is swallowed so that a failing configuration lookup does not abort the
		// call by itself.
		try {
			service = mitarex.screen.business.Tools.getServiceConfNewDomain();
		}
		catch (Exception e) { }
				
		// 110 is ksoap2's SoapEnvelope.VER11 constant, so the envelope is written as SOAP 1.1.
		envelope = new SoapSerializationEnvelope(110);
		// Switches ksoap2 to the encoding style it provides for .NET services; every request built
		// by this class goes out in that style.
		envelope.dotNet = true;
		// Attaches the request the calling method has just built, which is why each call method
		// assigns request before invoking this method and not after.
		envelope.setOutputSoapObject(request);

		// New-domain branch, taken only when the lookup produced an object with a non-empty
		// primary URL.
		if (service!=null && !service.getUrl().isEmpty())
		{
			try {
				// The checker is created the first time through and then reused by later calls on
				// this instance that take the same branch.
				if (_service == null) {
					_service = new ServiceHelper("");
				}

				// If the primary does not answer the probe, the secondary is considered; if it
				// answers, it is used directly.
				if ((!service.getUrl().isEmpty() && !_service.IsServiceOnline(service.getUrl())))
				{					
					// The secondary is taken when it answers its own probe. Example: primary down
					// and secondary up, so url becomes the secondary; primary down and secondary
					// set but also down, so url keeps whatever it held before this call.
					if (service.getUrlSecundaria().isEmpty() || (!service.getUrlSecundaria().isEmpty() && _service.IsServiceOnline(service.getUrlSecundaria())))
					{
						url = service.getUrlSecundaria();	
					}	
				}
				else
				{
					// The primary answered, so it wins and the secondary is never probed.
					url = service.getUrl();
				}
			}
			catch (Exception e1) { }
		}
		else
		{
			// Fallback branch. url is reset from the XML setting on every pass, discarding
			// whatever an earlier call had chosen.
			url = Tools.LeerXml("URL_WEBSERVICE");

			// Tools.config can override it, but only when it exists, its multi-URL flag is exactly
			// 1 and its URL is non-empty. Example: flag 0 keeps the XML value, and so does flag 1
			// with an empty URL.
			if (Tools.config != null && Tools.config.getMultiUrlService()==1 && !Tools.config.getUrlService().isEmpty()) {
				url = Tools.config.getUrlService();
			}
			
			// A fresh checker on each pass; this also replaces any instance kept from the
			// new-domain branch.
			_service = new ServiceHelper("");
		
			try {
				// The stored service configuration is consulted only when the chosen URL is empty
				// or fails the probe; a URL that answers is used as is.
				if (url.isEmpty() || (!url.isEmpty() && !_service.IsServiceOnline(url)))
				{
					ServiceConf service3 = new ServiceConf();
					// The empty instance from the previous line is replaced straight away by the
					// stored configuration.
					service3 = mitarex.screen.business.Tools.getServiceConf();
						
					// Same primary-then-secondary choice as the new-domain branch, applied to the
					// stored configuration. Example: primary up gives the primary; primary down
					// with the secondary up gives the secondary.
					if (!service3.getUrl().isEmpty() && !_service.IsServiceOnline(service3.getUrl()))
					{					
						if (service3.getUrlSecundaria().isEmpty() || (!service3.getUrlSecundaria().isEmpty() && _service.IsServiceOnline(service3.getUrlSecundaria())))
						{
							url = service3.getUrlSecundaria();	
						}	
					}
					else
					{
						url = service3.getUrl();
					}
				}
			}
			catch (Exception e) { }
		}
		
		// The transport targets whatever url ends up holding, including a value left from an
		// earlier call when no branch assigned one.
		ObjHttpTransport = new HttpTransportSE(url);
		// With debug on, ksoap2 keeps the raw request and response text on the transport. The
		// calling method discards the transport in its finally block, so those dumps are only
		// reachable during the call.
		ObjHttpTransport.debug = true;		
	}
	
	// Prepara el sobre; sin dominio nuevo solo consulta la configuracion cuando no hay URL
	public void SetEnvelope() {
		// Shares the lookup, the envelope setup and the new-domain branch with
		// SetEnvelopeInitialRequest. The two methods differ only in the fallback branch, where
		// this one makes no availability probe.
		ServiceConf service = new ServiceConf();
		
		try {
			service = mitarex.screen.business.Tools.getServiceConfNewDomain();
		}
		catch (Exception e) { }
				
		envelope = new SoapSerializationEnvelope(110);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// As in SetEnvelopeInitialRequest, this branch probes the primary and, if it does not
		// answer, the secondary, before settling on url.
		if (service!=null && !service.getUrl().isEmpty())
		{					
			try {
				if (_service == null) {
					_service = new ServiceHelper("");
				}

				if ((!service.getUrl().isEmpty() && !_service.IsServiceOnline(service.getUrl())))
				{					
					if (service.getUrlSecundaria().isEmpty() || (!service.getUrlSecundaria().isEmpty() && _service.IsServiceOnline(service.getUrlSecundaria())))
					{
						url = service.getUrlSecundaria();	
					}	
				}
				else
				{
					url = service.getUrl();
				}
			}
			catch (Exception e1) { }
		}
		else
		{
			// Fallback without probing. The XML or Tools.config URL is used as long as it is
			// non-empty, whether or not the server answers.
			url = Tools.LeerXml("URL_WEBSERVICE");

			if (Tools.config != null && Tools.config.getMultiUrlService()==1 && !Tools.config.getUrlService().isEmpty()) {
				url = Tools.config.getUrlService();
			}
			
			_service = new ServiceHelper("");
		
			try {
				// The stored configuration is read only when both settings left url empty. The
				// pick is then made on non-emptiness alone, primary first. Example: primary empty
				// and secondary set gives the secondary; both empty leaves url empty.
				if (url.isEmpty())
				{
					ServiceConf service3 = new ServiceConf();
					service3 = mitarex.screen.business.Tools.getServiceConf();
					
					if (!service3.getUrl().isEmpty())
					{
						url = service3.getUrl();
					}
					else if (!service3.getUrlSecundaria().isEmpty())
					{
						url = service3.getUrlSecundaria();
					}
				}
			}
			catch (Exception e) { }
		}
		
		// Every call method except Login and BuscarConf reaches the server through the transport
		// built here.
		ObjHttpTransport = new HttpTransportSE(url);
		ObjHttpTransport.debug = true;		
	}
	
	/**
	 * Routes through SetEnvelopeInitialRequest, so when no new-domain configuration exists the
	 * fallback endpoints are probed before this call goes out. Any failure is rethrown as a plain
	 * Exception carrying only the original message. That includes a transport error, a SOAP fault
	 * and a response that is not a SoapObject.
	 */
	public SoapObject Login(String Credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "zl091nX";
			request = new SoapObject(namespace, "zl091nX");
			// Concatenating with an empty string turns the argument into text, so a null
			// credential is sent as the text null rather than throwing.
			request.addProperty("p1", Credential + "");

			// Has to come after the request assignment, because the envelope captures request
			// while it is being built.
			SetEnvelopeInitialRequest();

			// Posts the envelope over HTTP with SOAP_ACTION as the action header and parses the
			// reply back into the same envelope.
			ObjHttpTransport.call(SOAP_ACTION, envelope);
			// getResponse yields the first element of the reply body and raises a SOAP fault if
			// the server returned one. The cast fails when that element is a primitive value.
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			// Only the message survives here; the original exception type and stack trace are
			// dropped.
			throw new Exception(e.getMessage());
		} finally {
			// Clearing both forces the next call to rebuild them through an envelope method;
			// request itself stays assigned.
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Unlike the methods that declare throws, this one absorbs every failure: the stack trace is
	 * printed and the caller receives null. Callers have to read null as a failed call.
	 */
	public SoapObject BuscarProductosLoteria(String credential) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "mktopRfFy";
			request = new SoapObject(namespace, "mktopRfFy");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				// The new exception is caught on the following lines, so nothing propagates from
				// here.
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			// The finally block runs on the null-returning path too, so a failed call still leaves
			// no transport or envelope behind.
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same shape and error handling as BuscarProductosLoteria, with its own operation name;
	 * failures come back as null.
	 */
	public SoapObject BuscarProductosLoteriaLTN(String credential) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "ghCoCLnt";
			request = new SoapObject(namespace, "ghCoCLnt");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * p2 is the Boolean rendered by concatenation, so it arrives as true, false, or the text null
	 * for a null argument.
	 */
	public SoapObject BuscarLoteriasDisponibles(Boolean combinada, String credential) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "pL5217";
			request = new SoapObject(namespace, "pL5217");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", combinada + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same two-parameter layout as BuscarLoteriasDisponibles, credential in p1 and the Boolean in
	 * p2; only the operation differs, and failures yield null.
	 */
	public SoapObject BuscarLoteriasDisponiblesLot(Boolean combinada, String credential) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "pL4R4";
			request = new SoapObject(namespace, "pL4R4");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", combinada + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * A third variant with the same credential and Boolean parameters and the same null-on-failure
	 * behaviour.
	 */
	public SoapObject BuscarLoteriasDisponiblesLTN(Boolean combinada, String credential) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "zasC9CLnt";
			request = new SoapObject(namespace, "zasC9CLnt");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", combinada + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Consultar Las Loterias que estan activas en el sorteo 

	public SoapObject BuscarLoteriasActivas(String credential) {
		// Sends only the credential; any failure, the response cast included, is printed and turns
		// into a null result.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "s9T005"; // Nombre de la funcion
			request = new SoapObject(namespace, "s9T005");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * TiempoInactividad goes as p2 through concatenation, so a null Integer is sent as the text
	 * null instead of throwing.
	 */
	public SoapObject GuardarInactividad(String credential, Integer TiempoInactividad) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "FDEFEYev"; 
			request = new SoapObject(namespace, "FDEFEYev");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", TiempoInactividad + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Id is concatenated as well, not converted with toString, so a null Id does not throw before
	 * the request is sent.
	 */
	public SoapObject ActualizarInactividad(String credential, Integer Id) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "FDEUPYev"; 
			request = new SoapObject(namespace, "FDEUPYev");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Id + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Credential-only query that also reports failure by returning null instead of throwing.
	 */
	public SoapObject BuscarLoteriasActivasLTN(String credential) {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "zxFC9CLnt"; // Nombre de la funcion
			request = new SoapObject(namespace, "zxFC9CLnt");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Differs from the other calls in two ways. The credential travels under the element name
	 * Credential, not p1. The reply is turned into text with toString instead of being cast, so a
	 * primitive value is accepted. Failures are printed and return null.
	 */
	public String ObtenerFechaActual(String credential) {
		String Result = null;
		try {
			SOAP_ACTION = namespace + "ObtenerFechaActual"; 
			request = new SoapObject(namespace, "ObtenerFechaActual");
			request.addProperty("Credential", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			// If getResponse yields null, toString throws, and the catch turns that into a null
			// result as well.
			Result = envelope.getResponse().toString();
		} catch (Exception e) {
			try {
				throw new Exception(e.getMessage());
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Sends seven fixed parameters: the credential as p1, then Detalle, revalida, IdTipoNot,
	 * SendTo and the two HAC flags as p2 to p7. An optional p8 is taken from the shared
	 * Tools.IdPreTicket, not from an argument.
	 */
	public SoapObject GuardarTickect(String Detalle, String credential,
			String revalida, String IdTipoNot, String SendTo, Integer IndHabilitadaHAC, Integer IndPermitirRechazoHAC)
			throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "u7VBz14EV2";
			request = new SoapObject(namespace, "u7VBz14EV2");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");
			request.addProperty("p3", revalida + "");
			request.addProperty("p4", IdTipoNot + "");
			request.addProperty("p5", SendTo + "");
			// toString on the Integer flags means a null flag throws before any network call, and
			// the catch rethrows it as a message-only Exception.
			request.addProperty("p6", IndHabilitadaHAC.toString() + "");
			request.addProperty("p7", IndPermitirRechazoHAC.toString() + "");

			// p8 is included only when the pre-ticket id is positive; 0 or a negative value omits
			// the element entirely. The comparison unboxes the value, so a null id throws here.
			if (Tools.IdPreTicket>0) {
				request.addProperty("p8", Tools.IdPreTicket.toString() + "");				
			}
						
			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same parameters as GuardarTickect, except that p8 is sent on every call, even when the
	 * pre-ticket id is 0 or negative.
	 */
	public SoapObject GuardarTickectV3(String Detalle, String credential,
			String revalida, String IdTipoNot, String SendTo, Integer IndHabilitadaHAC, Integer IndPermitirRechazoHAC)
			throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "u7VBz14EV3";
			request = new SoapObject(namespace, "u7VBz14EV3");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");
			request.addProperty("p3", revalida + "");
			request.addProperty("p4", IdTipoNot + "");
			request.addProperty("p5", SendTo + "");
			request.addProperty("p6", IndHabilitadaHAC.toString() + "");
			request.addProperty("p7", IndPermitirRechazoHAC.toString() + "");
			// A null Tools.IdPreTicket throws here, since toString is called on it.
			request.addProperty("p8", Tools.IdPreTicket.toString() + "");
						
			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same first seven parameters as GuardarTickect, and no p8 at all, whatever Tools.IdPreTicket
	 * holds.
	 */
	public SoapObject GuardarTickectLDom(String Detalle, String credential,
			String revalida, String IdTipoNot, String SendTo, Integer IndHabilitadaHAC, Integer IndPermitirRechazoHAC)
			throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "u7VBz14ELDom";
			request = new SoapObject(namespace, "u7VBz14ELDom");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");
			request.addProperty("p3", revalida + "");
			request.addProperty("p4", IdTipoNot + "");
			request.addProperty("p5", SendTo + "");
			request.addProperty("p6", IndHabilitadaHAC.toString() + "");
			request.addProperty("p7", IndPermitirRechazoHAC.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Three parameters only: credential, Detalle and revalida, with no HAC flags and no pre-ticket
	 * id.
	 */
	public SoapObject GuardarTickectLot(String Detalle, String credential,
			String revalida) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "u7VFG14E";
			request = new SoapObject(namespace, "u7VFG14E");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");
			request.addProperty("p3", revalida + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same three-parameter layout as GuardarTickectLot under a different operation name.
	 */
	public SoapObject GuardarTickectLTN(String Detalle, String credential,
			String revalida) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "zfvCmkLnt";
			request = new SoapObject(namespace, "zfvCmkLnt");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");
			request.addProperty("p3", revalida + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * p4 comes from shared state, Tools.TicketFreeSerial, not from an argument, so it has to be
	 * set before this call; a null value is sent as the text null.
	 */
	public SoapObject GuardarBillete(String Detalle, String credential,
			String IdProducto) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "XFsgtRRFy";
			request = new SoapObject(namespace, "XFsgtRRFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");
			request.addProperty("p3", IdProducto + "");
			request.addProperty("p4", Tools.TicketFreeSerial + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Fecha is passed through unchanged as p3; no date formatting happens here, so the caller
	 * supplies the format the service expects.
	 */
	public SoapObject BuscarPremiosBilletes(String credential,
			String IdProducto, String Fecha) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "XFtPredRfFy";
			request = new SoapObject(namespace, "XFtPredRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdProducto + "");
			request.addProperty("p3", Fecha + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * IdProducto is converted with toString, so a null id throws before the request is sent.
	 */
	public SoapObject QuickPick(String credential, Integer IdProducto)
			throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "XFsatRfFy";
			request = new SoapObject(namespace, "XFsatRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdProducto.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Mirrors QuickPick, with the same parameters and null rule, under a different operation name.
	 */
	public SoapObject QuickPickTemp(String credential, Integer IdProducto)
			throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "XFtemdRfFy";
			request = new SoapObject(namespace, "XFtemdRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdProducto.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Cargar Objeto de Configuracion del Usuario

	public SoapObject BuscarConf(String credential) throws Exception {
		// Besides Login, the only call routed through SetEnvelopeInitialRequest, so availability
		// of the fallback endpoints is checked before it goes out.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "l981e";
			request = new SoapObject(namespace, "l981e");
			request.addProperty("p1", credential + "");

			// Using SetEnvelope here would skip the availability probe whenever no new-domain
			// configuration exists.
			SetEnvelopeInitialRequest();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Cargar Empleados

	public SoapObject BuscarEmpleados(String credential) throws Exception {
		// Credential-only query; failures propagate as a message-only Exception.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VXGDFFbAcFy";
			request = new SoapObject(namespace, "VXGDFFbAcFy");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Cargar Nomina del Empleado

	public SoapObject BuscarNominaEmpleado(String credential) throws Exception {
		// Sends just the credential and returns the reply body; errors are rethrown rather than
		// turned into null.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "RFEYev";
			request = new SoapObject(namespace, "RFEYev");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Liquidar Nomina del Pago de Empleado

	public SoapObject PagarNomina(String credential, String Detalle)
			throws Exception {
		// The credential comes first and Detalle second, matching p1 and p2 in argument order.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "TRPFEYev"; // Nombre del WebService
			request = new SoapObject(namespace, "TRPFEYev");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Cargar Los Productos de Categoria Billete
	
	public SoapObject BuscarProductosBillete(String credential) throws Exception {
		// Credential-only request; a reply that is not a SoapObject surfaces as an exception from
		// the cast.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "pdrGtT4";
			request = new SoapObject(namespace, "pdrGtT4");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Validar Jugada

	public SoapObject ValidarJugada(String credential, String jugada) throws Exception {
		// jugada is passed through untouched as p2, so any checking of its content happens on the
		// server side and comes back in the reply.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Apcf21mG";
			request = new SoapObject(namespace, "Apcf21mG");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", jugada + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	// Buscar Informacion

	public SoapObject BuscarInfo(String credential) throws Exception {
		// Sends only the credential and rethrows any failure with its message.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "gQ03";
			request = new SoapObject(namespace, "gQ03");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Copiar ticket
	
	public SoapObject CopiarTicket(String Id, String credential)
			throws Exception {
		// Id is the first argument but is sent as p2, since p1 is reserved for the credential.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "b29Xl";
			request = new SoapObject(namespace, "b29Xl");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Id + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

		// Buscar Bandeja
		
		public SoapObject BuscarBandeja(String credential) throws Exception {
			// Credential-only request following the common build, envelope, call and cleanup
			// sequence.
			SoapObject Result = null;
			try {
				SOAP_ACTION = namespace + "MBMBC";
				request = new SoapObject(namespace, "MBMBC");
				request.addProperty("p1", credential + "");

				SetEnvelope();

				ObjHttpTransport.call(SOAP_ACTION, envelope);
				Result = (SoapObject) envelope.getResponse();
			} catch (Exception e) {
				throw new Exception(e.getMessage());
			} finally {
				ObjHttpTransport = null;
				envelope = null;
			}
			return Result;
		}

		// Copiar ticket de Loteria
		
		public SoapObject CopiarTicketLot(String Id, String credential) throws Exception {
			// Like CopiarTicket, the Id argument is placed in p2 after the credential.
			SoapObject Result = null;
			try {
				SOAP_ACTION = namespace + "bRFXl";
				request = new SoapObject(namespace, "bRFXl");
				request.addProperty("p1", credential + "");
				request.addProperty("p2", Id + "");

				SetEnvelope();

				ObjHttpTransport.call(SOAP_ACTION, envelope);
				Result = (SoapObject) envelope.getResponse();
			} catch (Exception e) {
				throw new Exception(e.getMessage());
			} finally {
				ObjHttpTransport = null;
				envelope = null;
			}
			return Result;
		}

		// Copiar ticket de Loteria Nacional
		
		public SoapObject CopiarTicketLTN(String Id, String credential)
				throws Exception {
			// Builds the same request as CopiarTicket, with the same operation name and the same
			// parameter layout.
			SoapObject Result = null;
			try {
				SOAP_ACTION = namespace + "b29Xl";
				request = new SoapObject(namespace, "b29Xl");
				request.addProperty("p1", credential + "");
				request.addProperty("p2", Id + "");

				SetEnvelope();

				ObjHttpTransport.call(SOAP_ACTION, envelope);
				Result = (SoapObject) envelope.getResponse();
			} catch (Exception e) {
				throw new Exception(e.getMessage());
			} finally {
				ObjHttpTransport = null;
				envelope = null;
			}
			return Result;
		}

	// Reporte de Venta de Tickets por cada uno de los Sorteos realizados
	
	public SoapObject ReporteDetalleVentas(String Fecha, String LoteriaId,
			String credential) throws Exception {
		// Properties are added as p1, p3, p2. A ksoap2 SoapObject writes them in insertion order,
		// so Fecha precedes LoteriaId in the body.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "h2O02CpW";
			request = new SoapObject(namespace, "h2O02CpW");
			request.addProperty("p1", credential + "");
			request.addProperty("p3", Fecha + "");
			request.addProperty("p2", LoteriaId + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Venta de Tickets por cada uno de los Sorteos realizados
	
	public SoapObject ReporteDetalleVentasLTN(String Fecha, String LoteriaId,
			String credential) throws Exception {
		// Same out-of-order property insertion as ReporteDetalleVentas, sent under its own
		// operation name.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "h2O0LTNCpW";
			request = new SoapObject(namespace, "h2O0LTNCpW");
			request.addProperty("p1", credential + "");
			request.addProperty("p3", Fecha + "");
			request.addProperty("p2", LoteriaId + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Resumen de Ventas
	
	public SoapObject ReporteResumenVentas(String FechaDesde,
			String FechaHasta, String credential, String HTicketNulo,
			String HTicketGanador, String HTicketPagado,
			String HResumenPorLoteria, String HTicketNuloLTN, String HTicketGanadorLTN, String HTicketPagadoLTN, String HResumenPorLoteriaLTN) throws Exception {
		// Eleven parameters mapped by position. p2 and p3 hold the date range, p4 to p7 the four H
		// flags, and p8 to p11 the LTN flags. All of them are strings, so the caller decides their
		// format.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "wRp7V0m10";
			request = new SoapObject(namespace, "wRp7V0m10");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", FechaDesde + "");
			request.addProperty("p3", FechaHasta + "");
			request.addProperty("p4", HTicketNulo + "");
			request.addProperty("p5", HTicketGanador + "");
			request.addProperty("p6", HTicketPagado + "");
			request.addProperty("p7", HResumenPorLoteria + "");
			request.addProperty("p8", HTicketNuloLTN + "");
			request.addProperty("p9", HTicketGanadorLTN + "");
			request.addProperty("p10", HTicketPagadoLTN + "");
			request.addProperty("p11", HResumenPorLoteriaLTN + "");
			
			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte General de Ventas
	
	public SoapObject ReporteResumenGral(String FechaDesde, String FechaHasta,
			String credential, String HTicketNulo, String HTicketGanador,
			String HTicketPagado, String HResumenPorLoteria) throws Exception {
		// Uses the first seven parameters of ReporteResumenVentas without the LTN flags, under its
		// own operation.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "wRgrlaV0m9";
			request = new SoapObject(namespace, "wRgrlaV0m9");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", FechaDesde + "");
			request.addProperty("p3", FechaHasta + "");
			request.addProperty("p4", HTicketNulo + "");
			request.addProperty("p5", HTicketGanador + "");
			request.addProperty("p6", HTicketPagado + "");
			request.addProperty("p7", HResumenPorLoteria + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Resumen de Ventas por Dia
	
	public SoapObject ReporteResumenVentasDia(String FechaDesde,
			String FechaHasta, String credential) throws Exception {
		// Date range as p2 and p3 after the credential; the strings are sent as given.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "CBGYud9y";
			request = new SoapObject(namespace, "CBGYud9y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", FechaDesde + "");
			request.addProperty("p3", FechaHasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Tickets Pendientes de Pagar al Cajero
	
	public SoapObject ReporteTicketPendPago(String FechaDesde,
			String FechaHasta, String credential) throws Exception {
		// Same date-range layout as ReporteResumenVentasDia, sent under another operation name.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "UUYS25Ws";
			request = new SoapObject(namespace, "UUYS25Ws");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", FechaDesde + "");
			request.addProperty("p3", FechaHasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Tickets Pendientes de Pagar al Cajero

	public SoapObject ReporteTicketPendPagoCntDias(String credential) throws Exception {
		// Unlike the neighbouring reports, this one takes no date range, only the credential.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "UUYS25WsDP";
			request = new SoapObject(namespace, "UUYS25WsDP");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	// Reporte de Tickets Pendientes de Pagar al Cajero
	
	public SoapObject ReporteTicketPendPagoLot(String FechaDesde,
			String FechaHasta, String credential) throws Exception {
		// Date-range report with the usual p1 to p3 layout.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "RujdDFf";
			request = new SoapObject(namespace, "RujdDFf");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", FechaDesde + "");
			request.addProperty("p3", FechaHasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Tickets Pendientes de Pagar al Cajero
	
	public SoapObject ReporteTicketPendPagoLTN(String FechaDesde,
			String FechaHasta, String credential) throws Exception {
		// Another date-range report with the same three-parameter layout.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "UUYLTN5Ws";
			request = new SoapObject(namespace, "UUYLTN5Ws");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", FechaDesde + "");
			request.addProperty("p3", FechaHasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Anular Ticket
	
	public SoapObject AnularTickect(String id_ticket, String codigo,
			String credential, Integer IndHabilitadaHAC) throws Exception {
		// IndHabilitadaHAC uses toString, so a null flag throws before sending, while null strings
		// in the other arguments are sent as the text null.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "rTz1V2";
			request = new SoapObject(namespace, "rTz1V2");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");
			request.addProperty("p4", IndHabilitadaHAC.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Anular Seguro
	
	public SoapObject AnularSeguro(String CedulaPersona, String IdSeguro,
			String Codigo, String IdTransExterna, String credential) throws Exception {
		// Five parameters: the credential, then CedulaPersona, IdSeguro, Codigo and IdTransExterna
		// in argument order.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "FANUSEGPYev";
			request = new SoapObject(namespace, "FANUSEGPYev");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", CedulaPersona + "");
			request.addProperty("p3", IdSeguro + "");
			request.addProperty("p4", Codigo + "");
			request.addProperty("p5", IdTransExterna + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Anular Ticket de Loteria
	public SoapObject AnularTickectLot(String id_ticket, String codigo,
			String credential) throws Exception {
		// Three parameters: credential, id_ticket and codigo, with no HAC flag.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "rFrt4R";
			request = new SoapObject(namespace, "rFrt4R");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Anular Ticket de Loteria Nacional
	
	public SoapObject AnularTickectLTN(String id_ticket, String codigo,
			String credential) throws Exception {
		// Same three-parameter layout as AnularTickectLot under a different operation name.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "AsFC9CLnt";
			request = new SoapObject(namespace, "AsFC9CLnt");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Pagar ticket
	
	public SoapObject PagarTickect(String id_ticket, String codigo,
			String credential, Boolean preview, Integer IndHabilitadaHAC)
			throws Exception {
		// preview goes as p4 through concatenation, as true or false, and IndHabilitadaHAC as p5
		// through toString, so only the latter throws on null.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "j6Cp2P87V2";
			request = new SoapObject(namespace, "j6Cp2P87V2");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");
			request.addProperty("p4", preview + "");
			request.addProperty("p5", IndHabilitadaHAC.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Pagar ticket de Consorcio
	public SoapObject PagarTickectConsorcio(String id_ticket, String codigo,
			String credential, Boolean preview, Integer IndHabilitadaHAC)
			throws Exception {
		// Same five-parameter layout and null behaviour as PagarTickect, sent to a different
		// operation.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "j6rfsd2P87V2CON";
			request = new SoapObject(namespace, "j6rfsd2P87V2CON");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");
			request.addProperty("p4", preview + "");
			request.addProperty("p5", IndHabilitadaHAC.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reporte de Monitoreo
	
	public SoapObject ReporteMonitoreo(String credencial, String fechaDesde, String fechaHasta) throws Exception {
		// The credential comes first in the argument list here as well as in p1, followed by the
		// date range.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "FghIDFf";
			request = new SoapObject(namespace, "FghIDFf");
			request.addProperty("p1", credencial + "");
			request.addProperty("p2", fechaDesde + "");
			request.addProperty("p3", fechaHasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	// Pagar ticket de Loteria Normal
	
	public SoapObject PagarTickectLot(String id_ticket, String codigo,
			String credential, Boolean preview) throws Exception {
		// Same as PagarTickect without the HAC flag; preview is still sent as the text of the
		// Boolean.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "j6FR7";
			request = new SoapObject(namespace, "j6FR7");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");
			request.addProperty("p4", preview + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Pagar ticket de Loteria Nacional

	public SoapObject PagarTickectLTN(String id_ticket, String codigo,
			String credential, Boolean preview) throws Exception {
		// Four-parameter variant, identical in layout to PagarTickectLot.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "j6rgt2P87";
			request = new SoapObject(namespace, "j6rgt2P87");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", id_ticket + "");
			request.addProperty("p3", codigo + "");
			request.addProperty("p4", preview + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Pagar Billete
	
	public SoapObject PagarBillete(String serial, String codigo,
			String credential, String IdProducto) throws Exception {
		// serial is the first argument but is sent as p3, after codigo in p2.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "APggtRfFy";
			request = new SoapObject(namespace, "APggtRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", codigo + "");
			request.addProperty("p3", serial + "");
			request.addProperty("p4", IdProducto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Pagar Bingo
	
	public SoapObject PagarBingo(String serial, String codigo,
			String credential, String IdProducto, String Monto)
			throws Exception {
		// Same ordering as PagarBillete plus Monto as p5; the amount is sent exactly as the string
		// given.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "CXvvvttFy";
			request = new SoapObject(namespace, "CXvvvttFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", codigo + "");
			request.addProperty("p3", serial + "");
			request.addProperty("p4", IdProducto + "");
			request.addProperty("p5", Monto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Estado del Billete
	
	public SoapObject EstadoBillete(String serial, String credential, String IdProducto) throws Exception {
		// Here serial goes as p2, unlike PagarBillete, with IdProducto as p3.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "CXsftRfFy";
			request = new SoapObject(namespace, "CXsftRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", serial + "");
			request.addProperty("p3", IdProducto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Estado del Bingo
	
	public SoapObject EstadoBingo(String serial, String credential,
			String IdProducto) throws Exception {
		// Same layout as EstadoBillete: credential, serial, IdProducto.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "CXdfgttFy";
			request = new SoapObject(namespace, "CXdfgttFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", serial + "");
			request.addProperty("p3", IdProducto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Cargar Ultimos Tickets de Loteria Mixta

	public SoapObject BuscarUltimoTicket(String credential) throws Exception {
		// Credential-only request; failures rethrow with their message.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "z4Qs15";
			request = new SoapObject(namespace, "z4Qs15");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Cargar Ultimos Tickets de Loteria Normal

	public SoapObject BuscarUltimoTicketLot(String credential) throws Exception {
		// Credential-only request; same cleanup and error path as BuscarUltimoTicket.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "zFtfs15";
			request = new SoapObject(namespace, "zFtfs15");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reimprimir Ultimo Ticket

	public SoapObject ReimprimirUltimoTicket(String credential) throws Exception {
		// p2 is the constant 1 on every call, not taken from an argument.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "z4yfght15";
			request = new SoapObject(namespace, "z4yfght15");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", "1");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Reimprimir Ultimo Ticket LOT

	public SoapObject ReimprimirUltimoTicketLot(String credential) throws Exception {
		// Also sends the constant 1 as p2 after the credential.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "z4yfgFht15";
			request = new SoapObject(namespace, "z4yfgFht15");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", "1");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request under its own operation name.
	 */
	public SoapObject BuscarUltimoTicketLTN(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "z4Qrafs15";
			request = new SoapObject(namespace, "z4Qrafs15");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Buscar Mensajes Pendientes

	public SoapObject buscarMensajesPend(String credential) throws Exception {
		// Sends the credential and returns the reply body; an empty reply that is not a SoapObject
		// fails the cast.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "fK5lL1";
			request = new SoapObject(namespace, "fK5lL1");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Buscar Recargas
 
	public SoapObject BuscarRecargas(String credential) throws Exception {
		// Credential-only request; errors propagate as a message-only Exception.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "y8Wa99";
			request = new SoapObject(namespace, "y8Wa99");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	// Buscar Billetes

	public SoapObject BuscarBilletes(String credential, String IdProducto) throws Exception {
		// IdProducto is sent as p2 after the credential.
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "MAsatRfFy";
			request = new SoapObject(namespace, "MAsatRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdProducto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same credential plus IdProducto layout as BuscarBilletes.
	 */
	public SoapObject BuscarBingos(String credential, String IdProducto) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "MAbitRfFy";
			request = new SoapObject(namespace, "MAbitRfFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdProducto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarTickets(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "RNYo9C";
			request = new SoapObject(namespace, "RNYo9C");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request, same sequence as BuscarTickets.
	 */
	public SoapObject BuscarTicketsLot(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "RsdseTC";
			request = new SoapObject(namespace, "RsdseTC");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request, same sequence as BuscarTickets.
	 */
	public SoapObject BuscarTicketsLTN(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "RdFC9C";
			request = new SoapObject(namespace, "RdFC9C");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * serial is sent as p2 exactly as given.
	 */
	public SoapObject BuscarTicketsId(String credential, String serial) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "a1T0Ps8w";
			request = new SoapObject(namespace, "a1T0Ps8w");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", serial + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same credential plus serial layout as BuscarTicketsId.
	 */
	public SoapObject BuscarTicketsIdLot(String credential, String serial) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "a1T0RRs8w";
			request = new SoapObject(namespace, "a1T0RRs8w");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", serial + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request; a failure rethrows with the original message.
	 */
	public SoapObject GetProductosDisponibles(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "i6P93x";
			request = new SoapObject(namespace, "i6P93x");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * telefono has its dashes turned into spaces and then all whitespace stripped, e.g. 12-34 56
	 * becomes 123456; a null telefono throws. valor is cast to int, truncating toward zero: 150.75
	 * is sent as 150 and -2.9 as -2.
	 */
	public SoapObject RealizarRecarga(String credential, int ProductoId,
			String telefono, double valor) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "d7Iq3E";
			request = new SoapObject(namespace, "d7Iq3E");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", ProductoId + "");
			request.addProperty("p3", telefono.replace('-', ' ').replaceAll(
					"\\s+", "")
					+ "");
			request.addProperty("p4", (int) valor + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same phone normalisation and amount truncation as RealizarRecarga, plus IdPaquetico as p5.
	 */
	public SoapObject RealizarRecargaPaquetico(String credential, int ProductoId,
			String telefono, double valor, String IdPaquetico) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "d7Iq3EPAQ";
			request = new SoapObject(namespace, "d7Iq3EPAQ");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", ProductoId + "");
			request.addProperty("p3", telefono.replace('-', ' ').replaceAll(
					"\\s+", "")
					+ "");
			request.addProperty("p4", (int) valor + "");
			request.addProperty("p5", IdPaquetico + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Phone normalised as in RealizarRecarga; no amount is sent.
	 */
	public SoapObject GetPaqueticosDisponibles(String credential, int ProductoId,
			String telefono) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "br7Iq3EPAQ";
			request = new SoapObject(namespace, "br7Iq3EPAQ");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", ProductoId + "");
			request.addProperty("p3", telefono.replace('-', ' ').replaceAll(
					"\\s+", "")
					+ "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Uses the same operation name as RealizarRecarga, but sends only obj as p2 after the
	 * credential.
	 */
	public SoapObject EntregarEfectivo(String credential, String obj) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "d7Iq3E";
			request = new SoapObject(namespace, "d7Iq3E");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", obj + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request.
	 */
	public SoapObject CuadrePendiente(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "e6BpM28";
			request = new SoapObject(namespace, "e6BpM28");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * monto.toString gives Java's Double text, e.g. 500 becomes 500.0 and 1e7 becomes 1.0E7; a
	 * null amount throws before sending.
	 */
	public SoapObject CuadreInicial(String credential, Double monto) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "k33Lx8";
			request = new SoapObject(namespace, "k33Lx8");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", monto.toString());

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * MontoCierre follows the same Double text rule as CuadreInicial; Detalles is concatenated, so
	 * null is sent as text.
	 */
	public SoapObject CuadreCierre(String credential, Double MontoCierre,
			String Detalles) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "q53Cb87";
			request = new SoapObject(namespace, "q53Cb87");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", MontoCierre.toString());
			request.addProperty("p3", Detalles + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * IdBandeja is concatenated, so a null Integer is sent as the text null rather than throwing.
	 */
	public SoapObject GuardarMensaje(String credential, String Asunto,
			String Mensaje, Integer IdBandeja) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "hJ3x61BV2";
			request = new SoapObject(namespace, "hJ3x61BV2");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Asunto + "");
			request.addProperty("p3", Mensaje + "");
			request.addProperty("p4", IdBandeja + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * IdRecord is concatenated, but Cierre uses toString, so only a null Cierre throws.
	 */
	public SoapObject GuardarMensajeRespuesta(String credential, Long IdRecord,
			String Respuesta, Boolean Cierre) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "l5N0Do1";
			request = new SoapObject(namespace, "l5N0Do1");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdRecord + "");
			request.addProperty("p3", Respuesta + "");
			request.addProperty("p4", Cierre.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Id is a Long converted with toString, so a null Id throws before sending.
	 */
	public SoapObject AnularRecarga(String credential, String Numero, Long Id,
			String Codigo) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "xA10";
			request = new SoapObject(namespace, "xA10");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Numero + "");
			request.addProperty("p3", Id.toString() + "");
			request.addProperty("p4", Codigo + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Five string parameters in argument order after the credential.
	 */
	public SoapObject AnularBillete(String credential, String Id,
			String CodigoExterno, String IdTransaccion, String IdProducto)
			throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "xA11";
			request = new SoapObject(namespace, "xA11");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Id + "");
			request.addProperty("p3", CodigoExterno + "");
			request.addProperty("p4", IdTransaccion + "");
			request.addProperty("p5", IdProducto + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarUltFechaCuadre(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Peb2iVB";
			request = new SoapObject(namespace, "Peb2iVB");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarTRCliente(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "BYTrsUKK";
			request = new SoapObject(namespace, "BYTrsUKK");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * idTrans is sent as p2 unchanged.
	 */
	public SoapObject BuscarTRTemp(String credential, String idTrans) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "BBGYTd9y";
			request = new SoapObject(namespace, "BBGYTd9y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", idTrans + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same credential plus idTrans layout as BuscarTRTemp under a different operation.
	 */
	public SoapObject BuscarTR(String credential, String idTrans) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "GTRYb109y";
			request = new SoapObject(namespace, "GTRYb109y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", idTrans + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * fecha is sent as p2 in whatever format the caller provides.
	 */
	public SoapObject BuscarBalanceTerminal(String credential, String fecha) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Muv8iVB";
			request = new SoapObject(namespace, "Muv8iVB");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", fecha + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same layout as BuscarBalanceTerminal, sent to its own operation.
	 */
	public SoapObject BuscarBalanceTerminalFechaCorte(String credential, String fecha) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Muv8iVBCO";
			request = new SoapObject(namespace, "Muv8iVBCO");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", fecha + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Date range as p2 and p3 after the credential.
	 */
	public SoapObject BuscarResumenAdmDia(String credential, String fechadesde, String fechahasta) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VXGFbRRFy";
			request = new SoapObject(namespace, "VXGFbRRFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", fechadesde + "");
			request.addProperty("p3", fechahasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same three-parameter layout as BuscarResumenAdmDia.
	 */
	public SoapObject BuscarResumenAdmDiaActual(String credential,
			String fechadesde, String fechahasta) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "CVVbRRFy";
			request = new SoapObject(namespace, "CVVbRRFy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", fechadesde + "");
			request.addProperty("p3", fechahasta + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * fecha is sent as p2 unchanged.
	 */
	public SoapObject BuscarLoteriaPremio(String credential, String fecha) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "YTDssJC";
			request = new SoapObject(namespace, "YTDssJC");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", fecha + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same credential plus fecha layout as BuscarLoteriaPremio.
	 */
	public SoapObject BuscarLoteriaPremioLTN(String credential, String fecha) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "YTfrdJC";
			request = new SoapObject(namespace, "YTfrdJC");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", fecha + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * token is sent as p2 after the credential; the reply body is returned for the caller to
	 * inspect.
	 */
	public SoapObject ValidarCustodio(String credential, String token) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Klv3iPB";
			request = new SoapObject(namespace, "Klv3iPB");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", token + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Same credential plus token layout as ValidarCustodio.
	 */
	public SoapObject ValidarEmpleado(String credential, String token) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "FJUYev";
			request = new SoapObject(namespace, "FJUYev");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", token + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential plus token, under another operation name.
	 */
	public SoapObject ValidarBancaAdm(String credential, String token) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "zrtkbvie";
			request = new SoapObject(namespace, "zrtkbvie");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", token + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Credential plus token, under another operation name.
	 */
	public SoapObject ValidarClienteAdm(String credential, String token) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "hFujDhgQA";
			request = new SoapObject(namespace, "hFujDhgQA");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", token + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Detalle is sent as p2 exactly as given.
	 */
	public SoapObject GuardarTR(String credential, String Detalle) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Qmsv3iPB";
			request = new SoapObject(namespace, "Qmsv3iPB");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Same credential plus Detalle layout as GuardarTR.
	 */
	public SoapObject GuardarTRTemp(String credential, String Detalle) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "CBGFuDd9y";
			request = new SoapObject(namespace, "CBGFuDd9y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Detalle + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarTipoGasto(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "GGGYhd9y";
			request = new SoapObject(namespace, "GGGYhd9y");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarTRCGasto(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "GGGYh109y";
			request = new SoapObject(namespace, "GGGYh109y");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
		
	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarTRCGastoPend(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "GGqRT109y";
			request = new SoapObject(namespace, "GGqRT109y");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * idProducto and CodigoExterno follow the credential as p2 and p3.
	 */
	public SoapObject BuscarSeguroPlanes(String credential, String idProducto, String CodigoExterno) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VSIYb109y";
			request = new SoapObject(namespace, "VSIYb109y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", idProducto + "");
			request.addProperty("p3", CodigoExterno + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarSeguroProductos(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VPPYb109y";
			request = new SoapObject(namespace, "VPPYb109y");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * Credential-only request.
	 */
	public SoapObject BuscarSeguroProductosServicios(String credential) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Grrtfg6";
			request = new SoapObject(namespace, "Grrtfg6");
			request.addProperty("p1", credential + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * requestservice is sent as p2 without any changes.
	 */
	public SoapObject GuardarServicio(String credential, String requestservice) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "GrdRg9y";
			request = new SoapObject(namespace, "GrdRg9y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", requestservice + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Same credential plus requestservice layout as GuardarServicio.
	 */
	public SoapObject AnularServicio(String credential, String requestservice) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Grrt5tyy";
			request = new SoapObject(namespace, "Grrt5tyy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", requestservice + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Same two-parameter layout as GuardarServicio and AnularServicio.
	 */
	public SoapObject ConsultarServicio(String credential, String requestservice) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "Grrt56y";
			request = new SoapObject(namespace, "Grrt56y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", requestservice + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * IdPlan and CodigoExterno follow the credential as p2 and p3.
	 */
	public SoapObject BuscarSeguroPlan(String credential, String IdPlan, String CodigoExterno) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VPPYb999y";
			request = new SoapObject(namespace, "VPPYb999y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdPlan + "");
			request.addProperty("p3", CodigoExterno + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
	
	/**
	 * Persona, DatoSeguro and CondPart are sent as p2 to p4 in argument order.
	 */
	public SoapObject GuardarSeguro(String credential, String Persona,
			String DatoSeguro, String CondPart) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VLLFb747y";
			request = new SoapObject(namespace, "VLLFb747y");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", Persona + "");
			request.addProperty("p3", DatoSeguro + "");
			request.addProperty("p4", CondPart + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}

	/**
	 * IdTipo uses toString, so a null value throws before the request is sent.
	 */
	public SoapObject BuscarSeguros(String credential, Integer IdTipo) throws Exception {
		SoapObject Result = null;
		try {
			SOAP_ACTION = namespace + "VLLFbRCCy";
			request = new SoapObject(namespace, "VLLFbRCCy");
			request.addProperty("p1", credential + "");
			request.addProperty("p2", IdTipo.toString() + "");

			SetEnvelope();

			ObjHttpTransport.call(SOAP_ACTION, envelope);
			Result = (SoapObject) envelope.getResponse();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			ObjHttpTransport = null;
			envelope = null;
		}
		return Result;
	}
}
