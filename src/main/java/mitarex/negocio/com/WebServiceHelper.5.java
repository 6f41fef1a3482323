package mitarex.negocio.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import mitarex.logic.com.LoteriaProductos;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

/**
 * Wraps the SOAP calls of SoapRequestBuilder. Each method builds the credential from Tools.Usuario
 * and Tools.Clave and treats a reply with no properties as a failure. A non-empty ErrorMessage
 * also counts as a failure, and its text becomes the thrown message.
 */
public class WebServiceHelper {

	////BuscarTickets
	public ArrayList<TicketsHelper> BuscarTickets() throws Exception
	{
		// The inactivity timer is reset first, so it is reset even when the request then fails.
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

			// A reply without properties is reported with a fixed message, since there is no
			// ErrorMessage to read.
			if (response.getPropertyCount()>0) 
			{
				// An empty ErrorMessage is the only success signal, and Detalle is read only after
				// it.
				if (Tools.getString(response.getProperty("ErrorMessage").toString()).isEmpty())
				{
				    Detalle=(SoapObject) response.getProperty("Detalle");

				    // An empty Detalle yields an empty list rather than an error.
				    for (int i = 0; i < Detalle.getPropertyCount(); i++) 
				    {
				    	ticketD = new TicketsHelper();
				    	ObjD=(SoapObject) Detalle.getProperty(i);

				    	ticketD.setEstatus(ObjD.getProperty("Estatus").toString());
				    	ticketD.setFecha(ObjD.getProperty("FechaStr").toString());
				    	ticketD.setNumero(ObjD.getProperty("Numero").toString());
				    	ticketD.setCodigo(ObjD.getProperty("Codigo").toString());
				    	// Double.valueOf always uses a dot as the decimal separator, whatever the
				    	// device locale. "150.50" gives 150.5, and "150,50" throws.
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
			// Every failure inside the try, including casts and number parsing, is rethrown as a
			// plain Exception carrying only the message. The original type and stack trace are not
			// kept. The same pattern holds in every method of this class.
			throw new Exception(e.getMessage());
		}

		return tickets;		
	}
	
	//BuscarTicketsLot
		public ArrayList<TicketsHelper> BuscarTicketsLot() throws Exception
		{
			// Same parsing as BuscarTickets; only the service operation differs.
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
			// Same parsing as BuscarTickets; only the service operation differs.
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
			// Returns the Value text of the reply unchanged; serial is passed straight to the
			// service.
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
			// Same flow as BuscarTicketsId, using the BuscarTicketsIdLot operation.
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
		 * Unlike most methods here, this one does not reset the inactivity timer. An empty reply
		 * counts as failure, and a null reply fails inside the try and surfaces as the rethrown
		 * Exception. Otherwise the string is returned exactly as the service sent it.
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
			
			Hora = Obj;
			
			return Hora;
		}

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
							 // IdProducto is parsed as an int, so "12" gives 12, while a value
							 // with a decimal part such as "12.0" throws.
							 product.setId(Integer.valueOf(responseProduct.getProperty("IdProducto").toString()));
							 product.setDescripcion(responseProduct.getProperty("Descripcion").toString());
							 product.setMontoMinimo(Double.valueOf(responseProduct.getProperty("MontoMinimo").toString()));
							 product.setMontoMaximo(Double.valueOf(responseProduct.getProperty("MontoMaximo").toString()));
							 // The product is added before ValorTexto and CntMaxDigitos are set.
							 // If either of those fails, the outer catch throws and the list is
							 // never returned, so no half-filled product reaches the caller.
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
		 * Returns the packages offered for productoId and number. Each package keeps Id as text
		 * and has Monto parsed as a double.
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
		 * Returns the raw response object after the ErrorMessage check, so the caller receives
		 * every field the service sent.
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
				// number is trimmed before sending, so surrounding spaces never reach the service.
				// A null number fails here and surfaces as the rethrown Exception.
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
	    		return recargaRespuesta;	
		}

		/**
		 * Same flow as RealizarRecarga, with IdPaquetico passed through to the service.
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
		 * Every path that returns sets result to true, and any failure throws instead, so false is
		 * never returned.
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
		 * lstDesglose goes to the service as a JSON array, and the Detalle in the reply is parsed
		 * back the same way into TerminalesCuadreD items.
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
				Detalles=ObjSon.toJson(lstDesglose);
				Obj=ObjSer.CuadreCierre(credential,MontoCierre,Detalles);
				
				if (Obj.getPropertyCount()>0)
				{
					if (Tools.getString((Obj.getProperty("ErrorMessage").toString())).isEmpty())
				    {
						Detalles=Obj.getProperty("Detalle").toString();
						
						// The anonymous TypeToken subclass keeps the generic element type so Gson
						// builds TerminalesCuadreD objects.
						java.lang.reflect.Type listType = new TypeToken<ArrayList<TerminalesCuadreD>>() {}.getType();
						lstDatos=ObjSon.fromJson(Detalles, listType);
						ObjTerminal.setDetalle(lstDatos);										
						ObjTerminal.setFechaStr(Obj.getProperty("FechaStr").toString());
						// Each amount comes back as text and is parsed with Double.valueOf; "2500"
						// gives 2500.0.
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
		 * The reply has the same shape as the one from CuadreCierre and is parsed the same way,
		 * but nothing is sent besides the credential.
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
		 * Does not reset the inactivity timer. Builds one LoteriaProductos per entry under
		 * Productos, and each entry's Detalle must be a JSON array of integers.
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
							
	 					    objDetalle.setIdProducto(Integer.parseInt(ObjD.getProperty("IdProducto").toString()));
						    objDetalle.setCntDigitos(Integer.parseInt(ObjD.getProperty("CntDigitos").toString()));
						    objDetalle.setCntDigitosPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosPorJugada").toString()));
						    objDetalle.setCntDigitosMaxPorJugada(Integer.parseInt(ObjD.getProperty("CntDigitosMaxPorJugada").toString()));
						    objDetalle.setSimboloEspecial(Tools.getString(ObjD.getProperty("SimboloEspecial").toString()));
						    objDetalle.setSimboloMostrar(Tools.getString(ObjD.getProperty("SimboloMostrar").toString()));
						    objDetalle.setSimboloCombinar(Tools.getString(ObjD.getProperty("SimboloCombinar").toString()));
						    objDetalle.setDescripcion(ObjD.getProperty("Descripcion").toString());							    
		                    // The service field is spelled Escombinado. Boolean.parseBoolean gives
		                    // true only for "true" in any letter case, and any other text gives
		                    // false.
		                    objDetalle.setEsCombinado(Boolean.parseBoolean(ObjD.getProperty("Escombinado").toString()));   
						    objDetalle.setIdProductoCombinar(Integer.parseInt(ObjD.getProperty("IdProductoCombinar").toString()));
						    
						    // MontoJugada is optional
						    try
						    {
							    // Any failure reading or parsing MontoJugada is swallowed.
							    // setMontoJugada is then not called, and the product keeps
							    // whatever value LoteriaProductos starts with.
							    objDetalle.setMontoJugada(Double.parseDouble(ObjD.getProperty("MontoJugada").toString()));
						    }
						    catch (Exception e) 
						    {
							
						    }
						    
						    Detalle=ObjD.getProperty("Detalle").toString();
						    // Gson needs the full generic type from a TypeToken. With plain
						    // ArrayList.class the elements would come back as Gson's default
						    // number type rather than Integer.
						    java.lang.reflect.Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
						    lstDatos=ObjSon.fromJson(Detalle, listType);
						    objDetalle.setLoteriasHabilitadas(lstDatos);
						    
						    // DetalleAdic is optional; without it the main list is reused
						    try
						    {
						    	// When DetalleAdic is missing, unreadable or empty, lstDatos still
						    	// holds the main list. LoteriasHabilitadasAdic then gets the very
						    	// same ArrayList instance as LoteriasHabilitadas, so a change to
						    	// one shows in the other.
						    	Detalle=ObjD.getProperty("DetalleAdic").toString();
							    
						    	// An empty DetalleAdic string is skipped rather than handed to
						    	// Gson.
						    	if (!Detalle.isEmpty())
						    	{
						    		lstDatos=ObjSon.fromJson(Detalle, listType);
						    	}
						    }
						    catch (Exception e) 
						    {
							
						    }
						    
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
		
}
