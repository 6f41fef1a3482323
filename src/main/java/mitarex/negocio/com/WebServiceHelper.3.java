package mitarex.negocio.com;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Wraps the SOAP calls made through SoapRequestBuilder and turns each response into an object or a
 * value. Every call sends the credentials built from Tools.Usuario and Tools.Clave. On any failure
 * the method throws a plain Exception carrying only the message.
 */
public class WebServiceHelper {

	/**
	 * Builds a Configuracion from the service response. The fields read first are required, and
	 * the later ones fall back to defaults.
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
			
			// An empty response carries no ErrorMessage, so a fixed message is thrown instead.
			if(Obj.getPropertyCount() > 0)
			{
				// A non-empty ErrorMessage means the service rejected the request. Its text is
				// thrown as is and no field is read.
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
				{
					// Fields 27 to 59 have no try/catch of their own. One missing property or one
					// value that fails to parse aborts the whole method, and no partial
					// Configuracion is returned.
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
					// Integer.valueOf throws on an empty string or a decimal such as "5.0", and
					// that aborts the load because this field is outside the per-field blocks.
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
					// Double.valueOf accepts "1" or "1.5" but throws on an empty string.
					ObjConf.setValorPeso(Double.valueOf( Tools.getString((Obj.getProperty("ValorPeso").toString())) ));
	
					ObjConf.setValidarJugada(Boolean.valueOf( Tools.getString((Obj.getProperty("ValidarJugada").toString())) ));
					ObjConf.setValidarLoteria(Boolean.valueOf( Tools.getString((Obj.getProperty("ValidarLoteria").toString())) ));
					ObjConf.setValidaPrintRecarga(Boolean.valueOf( Tools.getString((Obj.getProperty("ValidaPrintRecarga").toString())) ));
					ObjConf.setIndAnulaRecarga(Boolean.valueOf( Tools.getString((Obj.getProperty("IndAnulaRecarga").toString())) ));
					
					// From here on every field has its own try/catch, so a response that lacks the
					// property or holds a bad value only sets that field's default. Keep new
					// fields in this style unless the configuration should fail without them.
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
					
					// A missing or non-numeric printer id falls back to 1, not 0. IdTipoTerminal,
					// IdTipoOrden and MultiUrlService do the same, while the other integers fall
					// back to 0.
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
						ObjConf.setUrlService(String.valueOf(Tools.getString((Obj.getProperty("UrlService").toString()))));
					
					} catch(Exception ex){
						// String.valueOf("") is just the empty string, the same default the other
						// URL fields use.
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
						// parseBoolean reads the text the same way as Boolean.valueOf, giving true
						// only for "true" in any case.
						ObjConf.setIndValidarBalancePagaTK(Boolean.parseBoolean(Tools.getString((Obj.getProperty("IndValidarBalancePagaTK").toString()))));

					} catch(Exception ex){
						ObjConf.setIndValidarBalancePagaTK(false);
					}

					
				} else {
					// The server's own message becomes the exception text shown to the caller.
					throw new Exception( Obj.getProperty("ErrorMessage").toString() );
				}
				
			} else {
				throw new Exception("Error Obteniendo Información");
			}
			
			return ObjConf;
			
		} catch (Exception e)
		{
			// Rewrapping keeps only the message. The caller sees a plain Exception whatever the
			// cause, so a NumberFormatException from a bad field reaches it as text such as "For
			// input string: ...".
			throw new Exception( e.getMessage() );
		}
	}
	
	/**
	 * Asks the service to check one play and returns the available amount it reports. The play
	 * text is sent unchanged.
	 */
	public Double ValidarJugada(String jugada) throws Exception
	{
		// Validating a play counts as user activity, so the inactivity count is reset before the
		// request. BuscarConf and BuscarInfo do not reset it.
		Tools.ResetInactividad();
		SoapRequestBuilder ObjSer = new SoapRequestBuilder();
		SoapObject Obj = null;
		String credential = "";
		// Only the successful path overwrites this value. Every other path throws, so the initial
		// 0.0 never reaches the caller.
		Double montoDisponible = 0.0;
		
		try
		{
			credential = getFullCredentials(Tools.Usuario, Tools.Clave);
			
			Obj = ObjSer.ValidarJugada(credential, jugada);
			
			if(Obj.getPropertyCount() > 0)
			{
				if(Tools.getString(Obj.getProperty("ErrorMessage").toString()).isEmpty())
				{	
					// The key here starts with a lowercase letter, unlike the other response keys.
					// An empty or non-numeric value throws, so 0.0 is never returned as a result.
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
	 * Reads the date text and the count of pending messages from the service.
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
					// These two values are not passed through Tools.getString, unlike the fields
					// in BuscarConf.
					ObjResult.setFechaStr(Obj.getProperty("FechaStr").toString());
					// A pending count that is missing or not a whole number throws, and the whole
					// call fails.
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
	
}
