package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.zenvevan.unittest.LoterryProductsManager;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketsHelper;
import mitarex.negocio.com.WebServiceHelper;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUSV2 {

    private JTextField txtNumeroINT;
    private JComboBox<String> cboTickets;
	PaleTripletaTableModel paleTripletaModelINT;
    DirectoTableModel quinielaModelINT;
    
	TicketsTableModel ticketModel= new TicketsTableModel();
	
		
	private void FillComboTickets() {
		
		WebServiceHelper Obj= new WebServiceHelper();
		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I =0,index=0,tipoProducto=0;
		
		tipoProducto=Integer.parseInt(chkTipoLoteriaGetCurrent()); 

		try {
            // Luego de un Guardar o Refrescar Borramos la tabla y la volvemos a cargar
			if(tipoProducto==1) {
				lstticket=Obj.BuscarTickets();
			}else if(tipoProducto==2) {
				lstticket=Obj.BuscarTicketsLot();
			}
			
			
			// Both lists are emptied before reloading so a refresh after saving or cancelling
			// never leaves duplicates. A product type other than 1 or 2 leaves both empty.
			cboTickets.removeAllItems();
			ticketModel.Clear();
			// Walks the list in order and only keeps tickets whose status is "activo" in any
			// letter case. Each kept ticket goes into the combo and into ticketModel in the same
			// step, so combo position N is always row N of ticketModel.dataTickets.
			for(I=0;I<=lstticket.size()-1;I++) {
				
				// Solo cargamos los tickets Activos 
				if(lstticket.get(I).getEstatus().toLowerCase().equals("activo") ) {
					
					cboTickets.insertItemAt(lstticket.get(I).getNumero(),index);
					ticketModel.addRow(lstticket.get(I));	
					index=index+1;
				}

			}
			
			//Posisionamos en el Primer ticket
			if(cboTickets.getItemCount()>0) {
			  cboTickets.setSelectedIndex(0);	
			}
			
		
        } catch (Exception e) {
        	
        	mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");

        }
		
	}
	
	private void AnularTicketIndex() {
		
		WebServiceHelper objS=new WebServiceHelper();
        Boolean result=true;
        Integer index=0;
		Object[] options = { "Si", "No" };
		Integer tipoProducto=0;
		tipoProducto=Integer.parseInt(chkTipoLoteriaGetCurrent()); 

		// Only a return of 0 ("Si") cancels the ticket. "No" or closing the dialog returns another
		// value and nothing happens.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, 
				"Desea anular este ticket?",
				"Anulando Ticket", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
				options[0]);

		try {
			if (n.equals(0)) {
	        	
	            // This combo position is used directly as a row of ticketModel.dataTickets, which
	            // depends on FillComboTickets keeping the two aligned. With nothing selected the
	            // index is -1, the lookup throws, and the inner catch shows the error.
	            index= cboTickets.getSelectedIndex();
				index.intValue();
	        
				try {
					
					if(result) {
						if(tipoProducto==1) {
							
							objS.AnularTickect(ticketModel.dataTickets.get(index).getNumero().toString(), ticketModel.dataTickets.get(index).getCodigo());
						}else if(tipoProducto==2) {
							objS.AnularTickectLot(ticketModel.dataTickets.get(index).getNumero().toString(), ticketModel.dataTickets.get(index).getCodigo());
						}

						if(Tools.config.getIndPrintTicketAnular()) {
							ImprimeAnulacionTicket();
						}
						mostrarMensaje("Ticket Anulado Satisfactoriamente", Tools.MENSAJE_INFO, "");
						// The list is reloaded only after a successful cancellation, so the
						// cancelled ticket drops out of the active ones.
						FillComboTickets();
					}
					
		        } catch (Exception e) {
		        	
		        	mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");

		        }
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	
	}
	
	/**
	 * Builds one tripleta for every set of three rows taken in table order I<J<K. For example,
	 * rows 05, 12 and 33 give "051233". Four rows give 4 candidates, n rows give n(n-1)(n-2)/6.
	 * Each takes column 5 of the third row and product code 4.
	 */
	private void generarTripletafromQuinielaINT() {
		Integer I = 0, J = 0, K = 0, index = 0;
		String numero = "";
		String numero2 = "";
		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);

		if (str != null && !str.isEmpty()) {
			// A non-numeric amount makes Double.valueOf throw here, and nothing in this method
			// catches it.
			Double valor = Double.valueOf(str);
			if (valor > 0) {

				// AGREGAMOS LA TRIPLETA
				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.getValueAt(I, 0).toString();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						numero2 = quinielaModelINT.getValueAt(J, 0).toString();
						for (K = J + 1; K <= quinielaModelINT.getRowCount() - 1; K++) {
							if (validarDuplicadoTripletaINT(numero.toString() + numero2.toString()
									+ quinielaModelINT.getValueAt(K, 0).toString())) {
								paleTripletaModelINT.addRow(0, "",
										numero.toString() + numero2.toString()
												+ quinielaModelINT.getValueAt(K, 0).toString(),
										valor, "N", 0, "", 0.0, quinielaModelINT.getValueAt(K, 5).toString(), "", 4);
							}
						}

					}
				}
				calcularMontoTotalINT();
			} else {
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Builds one pale for every pair of rows in table order I<J. For example, 05 and 12 give
	 * "0512". Four rows give 6 candidates. Each takes column 5 of the second row and product code
	 * 2.
	 */
	private void generarPalefromQuinielaINT() {
		Integer I = 0, J = 0, index = 0;
		String numero = "";

		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);

		if (str != null && !str.isEmpty()) {
			Double valor = Double.valueOf(str);
			if (valor > 0) {

				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.getValueAt(I, 0).toString();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						if (validarDuplicadoPaleINT(numero.toString() + quinielaModelINT.getValueAt(J, 0).toString())) {
							paleTripletaModelINT.addRow(0, "", numero.toString()
									+ quinielaModelINT.getValueAt(J, 0).toString(), valor, "", 0, "", 0.0,
									quinielaModelINT.getValueAt(J, 5).toString(), "", 2);
						}
					}
				}
				calcularMontoTotalINT();
			} else {
				return;
			}

		} else
			return;
	}

	

	/**
	 * Needs at least four characters. Both orders count as the same pale, so "1205" is rejected
	 * when "0512" already exists, whatever its lottery.
	 */
	private boolean validarDuplicadoPaleINT(String numero) {
		boolean result = true;
		Integer I = 0;

		String numero1 = numero.substring(0, 2).toString();
		String numero2 = numero.substring(2, 4).toString();
		

		for (I = 0; I <= paleTripletaModelINT.getRowCount() - 1; I++) {
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2))
					|| paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1))) {
				result = false;
				break;
			}
		}
		return result;
	}
	

	/*
	 * Metodo que Recibe un numero, monto y loterias como parametros y regresa la
	 * disponibilidad del numero
	 */
	private Double validarDisponibleINT(String numero, String monto , 
			                            Integer IdProducto, Integer IdLoteria,Integer IdLoteria2) throws Exception{

		Double result=0.0;
        JugadaGeneric ObjJugada=null;
        WebServiceHelper objSer=new WebServiceHelper();
        Gson objSon = new Gson();

        try {
        	ObjJugada= new JugadaGeneric();
        	ObjJugada.setIdLoteria(IdLoteria);
        	ObjJugada.setIdLoteria2(IdLoteria2);
        	ObjJugada.setMonto(Double.valueOf(monto));
        	ObjJugada.setNumero(numero);
        	
        	// Any second lottery id above 0 marks the play as super pale.
        	if(IdLoteria2>0)
       	            ObjJugada.setSuperPale("SI");
        	else
       	            ObjJugada.setSuperPale("NO");

        	

        	if(!ObjJugada.getNumero().isEmpty())
             {   
        		try {
                    result=objSer.ValidarJugada(objSon.toJson(ObjJugada));  
        		}catch(Exception ex) {
        			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        		}
        		finally {
        			objSer=null;
        	        ObjJugada=null;
        	        objSon=null;
        			
        		}
             }	
        }catch(Exception ex) {mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");}
        
		
        // Stays 0.0 when the number is empty or when the service call or amount parsing fails. In
        // the failure cases the error has already been shown.
        return result;
	}
	
	/**
	 * Every check runs and shows its own message, so several errors can appear in one call. The
	 * method returns false if any check failed.
	 */
	private boolean ValidarAgregarINT(String numero,String character, LoteriaHelper loteria, LoteriaHelper loteria2,Boolean esAutoSorteo) {
		
		boolean result = true,bolExiste=false;
		Integer I = 0;
		Integer IdProducto=0;
		LoterryProductsManager lottery= new LoterryProductsManager();
		
		
		// A normal play needs a lottery id above 0. A super pale instead needs both lotteries to
		// be present.
		if(chckbxEsSuperPaleINT.isSelected()==false) {
    		if(loteria.getIdLoteria()<=0) {
    			result=false;
    			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0007");
    		}
    		
    	}else {
    		
    		if(loteria==null) {
    			result=false;
    			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0007");
    		}
    		if(loteria2==null) {
    			result=false;
    			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0007");
    		}	
    		
    	}

		if (txtNumeroINT.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0003");
		}
		 
	    // The product is derived from the number, its length, the character and the super pale
	    // flag. A value of 0 or less means no product matches.
	    IdProducto=lottery.getProduct(numero, character, numero.length(),chckbxEsSuperPaleINT.isSelected());		    
	    if(IdProducto<=0) {
	    	result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0008");	
	    }

	    // A lottery with a unique product above 0 accepts only that product.
	    if( loteria.getIdProductoUnico()>0) {
	    	if(loteria.getIdProductoUnico()!=IdProducto) {
	    		result = false;  
	    		mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())+lottery.getProduct(IdProducto).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");
	    		
	    	}
	    } 

	    // Auto-draw plays skip the check that the lottery offers this product.
	    if(!esAutoSorteo) {
	    	Boolean loteriaValida=lottery.getIsValidLottery(loteria.getIdLoteria(), IdProducto);
	    	
	    	if(loteriaValida==false) {
	    		result = false;
	    		mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())+lottery.getProduct(IdProducto).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");		
	    	}
	    	
	    }
	    
	    	
		
		if (txtMontoINT.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0002");
		} else if (Double.parseDouble(txtMontoINT.getText().replace("+", "").replace(".", "").trim().toString()) <= 0) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0010");
		}
	
		
		switch (IdProducto) {
		
		// directo 
		case 1:
			for (I = 0; I < quinielaModelINT.dataJugadas.size(); I++) {
				if (quinielaModelINT.dataJugadas.get(I).getNumero().equals(numero.trim())
						&& quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}

			break;
		case 2:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				// Pales are compared after ordering, so "1205" and "0512" in the same lottery
				// count as the same play. Case 3 also requires the same second lottery.
				if (getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim()))
						&& paleTripletaModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}

			break;
		case 3:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				if (getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim()))
						&& paleTripletaModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())
						&& paleTripletaModelINT.dataJugadas.get(I).getIdLoteria2().equals(loteria2.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}

			break;
			// TRIPLETA
		case 4:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero)) {
					bolExiste = false;
					break;
				}
			}

			break;
		case 5:
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if (pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick3ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick3ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;

		case 6:
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if (pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick3ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick3ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;
		// caso para Pick4

		case 7:

			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if (pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick4ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick4ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;

		case 8:
			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if (pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero)
						&& pick4ModelINT.dataJugadas.get(I).getIdProducto().equals(IdProducto)
						&& pick4ModelINT.dataJugadas.get(I).getIdLoteria().equals(loteria.getIdLoteria())) {
					bolExiste = true;
					break;
				}
			}
			break;

		default:

		}

		return result;

	}

	/**
	 * Este método obtiene el número TRIPLETA del campo texto y lo organiza ascendentemente
	 * @return el Número de la Tripleta Organizado ascendentemente
	 */		
	private String getNumeroOrganizadoTripletaINT() {
	    // Needs at least six characters. The pairs are compared as integers but kept as text, so
	    // leading zeros survive. For example, "331205" becomes "051233" for distinct pairs.
	    String numero1 = txtNumeroINT.getText().substring(0, 2);
	    String numero2 = txtNumeroINT.getText().substring(2, 4);
	    String numero3 = txtNumeroINT.getText().substring(4, 6);
	    String Result = "";
	 
	    if (Integer.valueOf(numero1) < Integer.valueOf(numero2) && Integer.valueOf(numero1)
	    < Integer.valueOf(numero3)) {
	        Result = numero1.toString();
	  
	        if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
	            Result = Result + numero2.toString() + numero3.toString();
	        } else {
	            Result = Result + numero3.toString() + numero2.toString();
	        }
	    } else if (Integer.valueOf(numero2) < Integer.valueOf(numero1) && 
	    Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
	        Result = numero2.toString();
	  
	        if (Integer.valueOf(numero1) < Integer.valueOf(numero3)) {
	            Result = Result + numero1.toString() + numero3.toString();
	        } else {
	            Result = Result + numero3.toString() + numero1.toString();
	        }
	    } else {
	        Result = numero3.toString();
	  
	        if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
	            Result = Result + numero1.toString() + numero2.toString();
	        } else {
	            Result = Result + numero2.toString() + numero1.toString();
	        }
	    }
	  
	    return Result;
	}

	private String getNumeroOrganizadoPaleINT() {
		String numero1 = txtNumeroINT.getText().substring(0, 2);
		String numero2 = txtNumeroINT.getText().substring(2, 4);
		String Result = "";

		// For example, "1205" becomes "0512". When the two pairs are equal the order is left
		// unchanged.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2))
			Result = numero1.toString() + numero2.toString();
		else
			Result = numero2.toString() + numero1.toString();
		return Result;
	}

	private String getNumeroOrganizadoPaleINT(String numero) {
		String numero1 = numero.substring(0, 2);
		String numero2 = numero.substring(2, 4);
		String Result = "";

		// Same ordering as the text-field version, applied to the given number, which needs at
		// least four characters.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2))
			Result = numero1.toString() + numero2.toString();
		else
			Result = numero2.toString() + numero1.toString();
		return Result;
	}
	
	
	public static JFrame frmPuntoDeVenta;
    private JTextField txtMontoINT;
    private JCheckBox chckbxEsSuperPaleINT;
    
    Pick3TableModel pick3ModelINT;
    Pick4Pick5TableModel pick4ModelINT;
}
