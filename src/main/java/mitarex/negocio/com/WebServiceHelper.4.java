package mitarex.negocio.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Wraps SoapRequestBuilder calls for the session in Tools.Usuario and Tools.Clave. Each reply is
 * handled the same way: a reply with no properties is an error, and a non-empty ErrorMessage is
 * thrown as the exception text. Otherwise the reply, or its parsed Detalle, is returned.
 */
public class WebServiceHelper {

/**
 * The raw reply is returned, so callers read its fields by name themselves.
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

			// Rewrapping keeps only the message text. Callers get a plain Exception without the
			// original type or cause, so they can tell failures apart only by the message. That is
			// either the server's ErrorMessage or "Error Obteniendo Información".
			throw new Exception(e.getMessage());
		}
	}
	/**
	 * IdTransExterna is passed through unchanged with the other identifiers.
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
				// parseBoolean yields true only for "true" in any letter case. Any other Value
				// text, including an empty one, reads as false.
				return (Boolean.parseBoolean(Obj.getProperty("Value").toString()));
			} else {
				throw new Exception("Error Obteniendo Información");
			}

		} catch (Exception e) {

			throw new Exception(e.getMessage());

		}
	}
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
            // The HAC flag is sent as 1 or 0. A null IndHabilitadaHAC throws while the arguments
            // are evaluated, before any request is made.
            Obj = ObjSer.PagarTickect(ticketNo, Codigo, credential, Preview, Tools.config.IndHabilitadaHAC.booleanValue() ? 1 : 0);

			if (Obj.getPropertyCount() > 0) {
				if (!Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty()) {
					throw new Exception(Obj.getProperty("ErrorMessage").toString());
				}
				// Detalle holds a JSON array, and only its first entry is used. An empty array
				// gives a blank TicketGanadorResultHelper, not an error.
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
				// An empty Detalle array gives an empty list, not an error.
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
	 * The two date strings are passed through as given. Failures inside the request never reach
	 * the caller, who gets an empty list instead.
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
				// This report reads its JSON from the Detalle14 property, not Detalle as the other
				// calls do.
				Detalles = Obj.getProperty("Detalle14").toString();
				Type listType = new TypeToken<ArrayList<MonitoreoTerminal>>(){}.getType();
				// If parsing throws, monitoreo keeps the empty list created above.
				monitoreo = ObjSon.fromJson(Detalles, listType);

			} else {
				// Anything thrown here is caught just below, so an empty reply also ends in the
				// empty list.
				throw new Exception(Obj.getProperty("ErrorMessage").toString());
			}
		} catch (Exception ex) {
			// Errors are ignored; the report is returned as far as it was loaded
		}
		return monitoreo;

	}


	/**
	 * As in PagarTickect, only the first Detalle entry is used, and an empty array gives a blank
	 * result.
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
	 * The raw reply is returned without parsing Detalle.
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
	public SoapObject PagarBillete(String Codigo,String Serial,Integer IdProducto) throws Exception
	{
        Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            // The builder takes the serial before the code, the reverse of this method's parameter
            // order. Swapping them here would send each value in the other's field.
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

	public SoapObject PagarBingo(String Codigo, String Serial, Integer IdProducto,Double Monto) throws Exception
	{
        Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
            // This uses the same serial-before-code order as PagarBillete. Monto is sent as
            // Double.toString text, so 150 goes out as "150.0" and 12,000,000 as "1.2E7".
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
	 * This sends the same request as BuscarUltimoTicket(1).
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
	 * tipoProducto 1 sends the same request as BuscarUltimoTicket(), and 2 the same as
	 * BuscarUltimoTicketLot().
	 */
	public SoapObject BuscarUltimoTicket(Integer tipoProducto) throws Exception
	{
        Tools.ResetInactividad();
        SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";

		try {
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);

            // tipoProducto is unboxed for the comparison, so a null value throws. Any value other
            // than 1 or 2 leaves Obj null, and the next line then fails with a
            // NullPointerException that is rethrown with its message.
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
	 * This sends the same request as BuscarUltimoTicket(2).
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
	 * IdBandeja is passed through unchanged. The raw reply is returned.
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
	 * esCierre is sent with the reply text and is not checked here.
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
	 * Pending messages are read from a nested Detalle. An empty Detalle gives an empty list.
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
					// Here Detalle is a nested SOAP structure, not JSON text, so each child is
					// read field by field.
					SoapObject Detalle = (SoapObject) response.getProperty("Detalle");
					for (int i = 0; i < Detalle.getPropertyCount(); i++) {

						MensajesHelper mensaje = new MensajesHelper();
						SoapObject ObjD = (SoapObject) Detalle.getProperty(i);

						// Boolean.valueOf gives true only for "true". Long.valueOf throws on a
						// non-numeric IdRecord, and that fails the whole call, not just this
						// entry.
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
	 * Top-ups are read from a nested Detalle. An empty Detalle gives an empty list.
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
						recarga.setFecha(ObjD.getProperty("FechaStr").toString());
						// Integer.valueOf and Double.valueOf throw on non-numeric text. One bad
						// entry therefore fails the whole call, and no partial list is returned.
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
}
