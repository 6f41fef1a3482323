package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.LoteriaHelper;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

public class FrmPuntoVentaV2 {

	private JTextField txtNumeroINT;
	private Boolean bolEsquinielaDirecto = false;
	/**
	 * Static list shared by every instance. Each Generar method replaces it and the
	 * GenerarPosiblesJugadas helpers fill it, so it only holds the last generated set.
	 */
	static ArrayList<String> datos= new ArrayList<String>();
	private JTextField txtMontoINT;
	private JScrollPane jPnlPick4;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	private JCheckBox chckbxEsSuperPaleINT;
	PaleTripletaTableModelLocal paleTripletaModelINT;
    DirectoTableModelLocal quinielaModelINT;
    Pick3TableModelLocal pickTripletaModelINT;
    Pick4Pick5TableModelLocal pick4ModelINT;
	private JCheckBox chkMultilot;
	    
    /**
     * Null arguments fail on unboxing. A value of zero or less leaves that play type unchanged.
     * All three tables are refreshed and the totals recomputed in any case, and the number field
     * is cleared.
     */
    public  void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta){
    	Integer I = 0;
    	 if(quiniela > 0)
    	 for(I = 0; I <= quinielaModelINT.dataJugadas.size()-1; I++){
    		 if(quinielaModelINT.dataJugadas.get(I).getNumero().length() == 2 && quinielaModelINT.dataJugadas.get(I).getIdProducto() == 1)
    		 quinielaModelINT.dataJugadas.get(I).setMonto(Double.parseDouble(quiniela.toString()));
    	 }
    	    	 
    	 
    	 if(pale > 0)
    	 for(I =0; I <= paleTripletaModelINT.dataJugadas.size()-1; I++){
    		 // There is no product filter here, so every four-digit row in this table takes the
    		 // pale amount, super pales included.
    		 if(paleTripletaModelINT.dataJugadas.get(I).getNumero().length() == 4)
    			 paleTripletaModelINT.dataJugadas.get(I).setMonto(Double.parseDouble(pale.toString()));
    	 }
    		 
    	 if(tripleta > 0)
    	 for(I = 0; I <= pickTripletaModelINT.dataJugadas.size()-1; I++){
    		 if(pickTripletaModelINT.dataJugadas.get(I).getNumero().length() == 6 && pickTripletaModelINT.dataJugadas.get(I).getIdProducto() == 4)
    		 pickTripletaModelINT.dataJugadas.get(I).setMonto(Double.parseDouble(tripleta.toString()));
    	 }
    	  
    	 quinielaModelINT.fireTableDataChanged();
    	 paleTripletaModelINT.fireTableDataChanged();
    	 pickTripletaModelINT.fireTableDataChanged();
    	      	
    	 calcularMontoTotalINT();
    	 txtNumeroINT.setText("");
    }
    
    //Validar antes de Agregar
    private boolean ValidarAgregarINT(String numero, String character){
    	// Returns false on any failure, after showing a message for each one found. It also sets
    	// bolEsquinielaDirecto, which AgregarJugadaINT reads right after.
    	boolean result = true;
    	boolean bolExiste = false;
    	Integer idGanadora = 0, IdProducto = 0;
   	 	LoterryProductsManager lottery = new LoterryProductsManager();
   	 	bolEsquinielaDirecto = false;
   	 	
   	 	
   	 	//SIN MONTO, MAS DE 2 DIGITOS ES DIRECTO CON EL MONTO INCLUIDO
	    	 if(txtMontoINT.getText().trim().isEmpty()){
    		 if(txtNumeroINT.getText().length() <= 2){
		    	 result = false;
		         mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR, "");
		         bolEsquinielaDirecto = false;
	    	 }else
	    		 bolEsquinielaDirecto = true;
	     }
    	 
    	 //Validar numero capturado
	    if(txtNumeroINT.getText().trim().isEmpty()){
	    	 result = false;
	         mostrarMensaje("Debe capturar el numero a jugar", Tools.MENSAJE_ERROR, "");
	    }
    	 
    	 // Direct plays with the amount embedded in the number skip the product and amount checks.
    	 if(!bolEsquinielaDirecto){
        	 //Validar formato del producto
        	IdProducto = lottery.getProduct(numero, character, numero.length(), chckbxEsSuperPaleINT.isSelected());
        	if(IdProducto <= 0){
        		 result = false;
                 mostrarMensaje("El formato del número no se corresponde con ningún producto", Tools.MENSAJE_ERROR, "");
        	}    	
        	 //Validar Monto
        	if(txtMontoINT.getText().trim().isEmpty()){
            	 result = false;
                 mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR, "");
            }else if(Double.parseDouble(txtMontoINT.getText().replace("+","").trim().toString()) <= 0){
       		 	 result = false;
                 mostrarMensaje("El Monto a jugar debe ser mayor a cero", Tools.MENSAJE_ERROR, "");
            }
       	 	//Validar cantidades sin decimales
       	else if(IdProducto == 1 || IdProducto == 2 || IdProducto == 3 || IdProducto == 4){
       		if(Double.parseDouble(txtMontoINT.getText().replace("+","").trim().toString()) % 1 != 0){
       			result = false;
       			mostrarMensaje("El Monto a jugar debe ser sin decimales", Tools.MENSAJE_ERROR, "");
       		}
       	}
    	 }
    	
    	return result;
    	
    }

    //Organizar numero tripleta
    private String getNumeroOrganizadoTripletaINT(){
    	// Sorts the three two-digit pairs ascending by numeric value, keeping their leading zeros:
    	// "301005" gives "051030". Equal pairs still come out sorted: "101005" gives "051010".
    	// Needs at least six characters.
    	String numero1 = txtNumeroINT.getText().substring(0,2);
    	String numero2 = txtNumeroINT.getText().substring(2,4);
    	String numero3 = txtNumeroINT.getText().substring(4,6);
    	String Result = "";
    	
    	if(Integer.valueOf(numero1) < Integer.valueOf(numero2) && Integer.valueOf(numero1) < Integer.valueOf(numero3)){
			Result = numero1.toString();
	    	if(Integer.valueOf(numero2) < Integer.valueOf(numero3)){
	    		Result = Result + numero2.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero2.toString();
	    	}
		}else if(Integer.valueOf(numero2) < Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3)){
			Result = numero2.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero3)){
	    		Result = Result + numero1.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero1.toString();
	    	}
		}else{
			Result = numero3.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
	    		Result = Result + numero1.toString() + numero2.toString();
	    	}else{   
	    		Result = Result + numero2.toString() + numero1.toString();
	    	}
		}

    	return Result;
    }
    
    //Organizar numero pale
    private String getNumeroOrganizadoPaleINT(){
    	// Orders the two pairs ascending, so "3512" and "1235" both become "1235". Equal pairs are
    	// kept as typed. Needs at least four characters.
    	String numero1 = txtNumeroINT.getText().substring(0,2);
    	String numero2 = txtNumeroINT.getText().substring(2,4);
    	String Result = "";
    	
        if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
     	   Result = numero1.toString() +  numero2.toString();
        }else {
     	   Result = numero2.toString() +  numero1.toString();
        }

    	return Result;
    }

    //Organizar numero pale
    private String getNumeroOrganizadoPaleINT(String numero){
    	// Same ordering as above, applied to the given number instead of the number field.
    	String numero1 = numero.substring(0,2);
    	String numero2 = numero.substring(2,4);
    	String Result = "";
    	
        if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
     	   Result = numero1.toString() +  numero2.toString();
        }else {
     	   Result = numero2.toString() +  numero1.toString();
        }

    	return Result;
    }
    
    //AGREGAR JUGADA DESDE INTERFAZ USUARIO
    private void AgregarJugadaINT(){
    	// Adds the typed play and, when the amount has a "+" part, a second play for the product's
    	// combine product. Any exception, parse errors included, is shown as an error message, and
    	// the fields are left as typed.
    	String numero = "";
    	String monto = "";
    	String monto2 = "";
    	Double disponible = 0d;
    	Integer IdProducto = 0;
    	LoteriaProductos producto = new LoteriaProductos();
   	 	LoterryProductsManager lottery = new LoterryProductsManager();
   	 	
   	 	String character = "";
   	 	Boolean combinar = false;
	   	 LoteriaHelper loteria = null;
   	 	LoteriaHelper loteria2 = new LoteriaHelper();
   	 	String aditionalChar = "";
   	 	Boolean continuef = false;
   	 	
    	
    	try{
    		//GET CHARACTER NO NUMERIC
    		for(int i = 0; i < txtNumeroINT.getText().length(); i++){
    			// Once the first non-digit appears, continuef stays true, so every later character
    			// joins the suffix, digits included: "1234B5" gives character "B5" and numero
    			// "1234".
    			if(!Character.isDigit(txtNumeroINT.getText().toString().charAt(i)) || continuef){
    				character = character + String.valueOf(txtNumeroINT.getText().toString().charAt(i));
    				continuef = true;
    			}
    		}
    		
		    numero = txtNumeroINT.getText().replace(character, "");
		    if(ValidarAgregarINT(numero, character)){
				 if(bolEsquinielaDirecto){
						//Los 2 ultimos digitos son el numero, el resto es el monto
						numero = txtNumeroINT.getText().trim().substring(txtNumeroINT.getText().length()-2, txtNumeroINT.getText().length());
						monto = txtNumeroINT.getText().trim().substring(0, txtNumeroINT.getText().length()-2);
						 
					 }else{
						 // The amount field may hold "main+secondary": "10+5" plays 10 on the
						 // product and 5 on its combine product. Parts after the second are
						 // ignored.
						 String [] montoarr = txtMontoINT.getText().trim().split("[+]");
						 if(montoarr.length > 1){
							 monto = montoarr[0];
							 monto2 = montoarr[1];
						 }else{
							 monto = txtMontoINT.getText().trim();
						 }
					 }
					
					//MONTO EN LIMPIOS
					if(numero.length() == 2){
						// Two-digit plays have their amount scaled by the configured peso value.
						// With a factor of 5, "10" becomes "50.0".
						Double valor = Double.valueOf(monto);
						valor = valor * Tools.config.getValorPeso();
						monto = valor.toString();
					}
					
					if(Double.parseDouble(monto) <= 0)
						throw (new Exception("El monto debe ser mayor a cero"));
					
					 //VALIDAR PRODUCTO EXISTE, OBTENERLO
					 IdProducto = lottery.getProduct(numero, character, numero.length(),  chckbxEsSuperPaleINT.isSelected());
					 combinar = lottery.getProductCombine(numero, character, numero.length(),  chckbxEsSuperPaleINT.isSelected());
					 

					 if(Tools.config.getValidarJugada()){
								
						// If the availability lookup throws, disponible falls back to the
						// requested amount, so the limit check below passes.
						try {
							disponible =  validarDisponibleINT(numero, monto, IdProducto, loteria.getIdLoteria(), loteria2.getIdLoteria());
						} catch (Exception ex) {
							disponible = Double.valueOf(monto);
						}
									
						if(disponible < Double.valueOf(monto)){
							throw (new Exception("El monto de la jugada excede el monto disponible: (Monto Disponible= "+ disponible.toString() +")"));
						}
					 }
							 
					//AGREGAR JUGADA A TABLAS LOCALES
					AgregarDetalleJugada(IdProducto, numero, monto, disponible, combinar);
					 
					//JUGADA SECUNDARIA
					if(!monto2.isEmpty()){
							 
						// The secondary play reuses the main play's disponible and combinar
						// values.
						producto = lottery.getProduct(IdProducto);
						 
						//VALIDAR JUGADA SECUNDARIA
						if(producto.getIdProductoCombinar() > 0){
							AgregarDetalleJugada(producto.getIdProductoCombinar(), numero, monto2, disponible, combinar);
						}
					}
					
					//LIMPIAR CAMPOS
					txtMontoINT.setText("");
					// Fields are cleared only after both plays are added.
					txtNumeroINT.setText("");
		    }
    		
	    	//TOTALES
			calcularMontoTotalINT();
    	}catch(Exception ex){
    		mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
    	}
    }
    
    //Organizar numero tripleta
    private String getNumeroOrganizadoTripletaINT(String numero){
    	// Same ordering as the field-based tripleta version, applied to the given number.
    	String numero1 = numero.substring(0,2);
    	String numero2 = numero.substring(2,4);
    	String numero3 = numero.substring(4,6);
    	String Result = "";
    	
    	if(Integer.valueOf(numero1) < Integer.valueOf(numero2) && Integer.valueOf(numero1) < Integer.valueOf(numero3)){
			Result = numero1.toString();
	    	if(Integer.valueOf(numero2) < Integer.valueOf(numero3)){
	    		Result = Result + numero2.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero2.toString();
	    	}
		}else if(Integer.valueOf(numero2) < Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3)){
			Result = numero2.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero3)){
	    		Result = Result + numero1.toString() + numero3.toString();
	    	}else{   
	    		Result = Result + numero3.toString() + numero1.toString();
	    	}
		}else{
			Result = numero3.toString();
	    	if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
	    		Result = Result + numero1.toString() + numero2.toString();
	    	}else{   
	    		Result = Result + numero2.toString() + numero1.toString();
	    	}
		}
    	return Result;
    }
    
	/**
	 * Pale and tripleta numbers are sorted before insertion, so the same pairs typed in any order
	 * give one form. Combinations are also built from that sorted number. Ids outside the listed
	 * cases add no row, but combinar still runs.
	 */
	private void AgregarDetalleJugada(Integer IdProducto, String numero, String monto, Double disponible, Boolean combinar){
 
		switch(IdProducto){
		case 1:
			//DIRECTOOOOOOS
			quinielaModelINT.addRow(0, "", numero, Double.parseDouble(monto), disponible, "", IdProducto, false);
			
			// The double invokeLater defers the scroll until after the events queued by the row
			// insertion have run, so the scrollbar maximum already includes the new row.
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                        jpnQuinielasINT.getVerticalScrollBar().setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		
		case 2:
			//PALEEEEES
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), "",0,"", disponible, "" , "", IdProducto, false, false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		case 3:
			//SUPER PALEEEEES
			numero = getNumeroOrganizadoPaleINT(numero);
			// Super pale rows differ from pale rows only by the "SI" flag and the product id.
			paleTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), "SI",0,"", disponible, "" , "", IdProducto, false, false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			
			break;
		case 14:
		case 15:
		case 16:
		case 17:
		case 11:
		case 12:
		case 13:
		case 8:
		case 24:
		case 25:
		case 26:
		case 27:
		case 5:
		case 6:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 23:
		case 34:
		case 7:
		case 9:
		case 10:
			// All these product ids share the pick table and its scroll pane.
			pick4ModelINT.addRow(0, "",numero, Double.parseDouble(monto), disponible, IdProducto, "", false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		case 4:
			
			numero = getNumeroOrganizadoTripletaINT(numero);
			pickTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), disponible, IdProducto, "", false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlTripletaINT.getVerticalScrollBar().setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			
			break;
		case 22:
			//PALE INMEDIATO
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(0, "", numero, Double.parseDouble(monto), "",0,"", disponible, "" , "", IdProducto, false, false);
			
			EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                EventQueue.invokeLater(new Runnable() {
	                    public void run() {
	                        // Scroll to the newly added row
	                    	JpnlPalesINT.getVerticalScrollBar().setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
	                    }
	                });
	            }
	        });
			break;
		}
		
		
		if(combinar){
			generarCombinacion(IdProducto, numero);	
		}
	}
	
	
	/**
	 * Reads the amount field again rather than the parsed amount, so it must run before
	 * AgregarJugadaINT clears the fields. For two-digit plays this is the raw value, without the
	 * peso factor.
	 */
	private void generarCombinacion(Integer IdProducto, String numero){
		switch(IdProducto){
		case 1:
			GenerarDirectos(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 2:
			GenerarPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 3:
			GenerarSuperPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 4:
			GenerarTripleta(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 5: //Pick3 straight
			GenerarPick3Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 6: //Pick3 box
			GenerarPick3Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 7: //Pick4 straight
			GenerarPick4Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 8: //Pick4 box
			GenerarPick4Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 9: //Pick5 straight
			GenerarPick5Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		case 10: //Pick5 box
			GenerarPick5Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), IdProducto);
			break;
		}
	}
	
	/**
	 * Created once, on the first call. It starts hidden and selected.
	 */
	private JCheckBox getChkMultilot(){
		if(chkMultilot == null){
			chkMultilot = new JCheckBox("Multi-Lot");
			chkMultilot.setVisible(false);
			chkMultilot.setSelected(true);
			chkMultilot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultilot.setBackground(Color.WHITE);
			chkMultilot.setBounds(1143, 198, 132, 24);
		}
		return chkMultilot;
	}
	
	//GENERAR DIRECTO INVERTIDO
	private void GenerarDirectos(String numero, Double monto, Integer IdProducto){
		// Adds the two digits reversed ("23" gives "32") as a generated row with zero available,
		// only when validarDuplicadoQuinielaINT accepts it. A pair like "11" reverses to itself.
		// Needs at least two characters.
		String numero1 = "";
		
		if(monto > 0){
		numero1 = numero.substring(1,2).toString() + numero.substring(0,1).toString();
    	if(validarDuplicadoQuinielaINT(numero1.toString())){
    		quinielaModelINT.addRow(0, "", numero1.toString(), monto, 0.0, "", IdProducto,true);
    	}
		}
    	calcularMontoTotalINT();
	}
	
	//GENERAR PALES COMBINADOS
		private void GenerarPale(String numero, Double monto, Integer IdProducto){
			// Only pale combinations pass through a duplicate check. The tripleta and super pale
			// generators below add every generated number.
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadasPale(numero);
		    	
		    	if(datos.size() > 0)
	  				for(String num: datos){
		  				if(validarDuplicadoPaleINT(num)){
		  					paleTripletaModelINT.addRow(0, "", num.toString(), monto, "N",0,"",0.0, "", "",IdProducto, false, true);
		  				}
	  				}
			}
	    	calcularMontoTotalINT();
		}
		
		//GENERAR TRIPLETAS COMBINADAS
		private void GenerarTripleta(String numero, Double monto, Integer IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadasTripleta(numero);
		    	
		    	if(datos.size() > 0)
	  				for(String num: datos){
	  					pickTripletaModelINT.addRow(0, "", num.toString(), monto, 0.0, IdProducto ,"", true);
	  				}
			}
			calcularMontoTotalINT();
				
			
		}
		
		//GENERAR SUPER PALES
		private void GenerarSuperPale(String numero, Double monto, Integer IdProducto){
			// Super pales are generated with GenerarPosiblesJugadasPales and an argument of 2, not
			// with the pale generator.
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadasPales(numero, 2);
				if(datos.size() > 0)
		 				for(String num: datos){
		 					paleTripletaModelINT.addRow(0, "", num.toString(), monto, "N",0,"",0.0, "", "", IdProducto, false, true);
		 				}
					}
			calcularMontoTotalINT();
		}
		
		private void GenerarPick3Straight(String numero, Double monto, int IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
    			GenerarPosiblesJugadas(numero);
    			if(datos.size() > 0)
	  				for(String num: datos){
	  					pick4ModelINT.addRow(0, "", num.toString(), monto,0.0, IdProducto, "", true);
	  				}
    			}
    		calcularMontoTotalINT();
			
		}
		
		/**
		 * Uses the same generator and row layout as the straight variant. Only IdProducto differs.
		 */
		private void GenerarPick3Box(String numero, Double monto, int IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
				GenerarPosiblesJugadas(numero);
    	
	    		if(datos.size() > 0)
	    			for(String num: datos){
	    				pick4ModelINT.addRow(0, "", num.toString(), monto,0.0, IdProducto, "", true);
	    			}
			}
			calcularMontoTotalINT();
		}
		
		private void GenerarPick4Straight(String numero, Double monto, int IdProducto){
			datos = new ArrayList<String>();
			if(monto > 0){
    			GenerarPosiblesJugadas(numero);
    	
    			if(datos.size() > 0)
    				for(String num: datos){
    					pick4ModelINT.addRow(0, "", num.toString(), monto,0.0, IdProducto, "", true);
    				}
    		}
			// Totals are recomputed even when the amount is zero and nothing was added.
			calcularMontoTotalINT();
		}

}
