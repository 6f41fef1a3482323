package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

@SuppressWarnings({ "rawtypes", "unused" })
public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	/*DECLARACIONES*/
	private Integer lastLoteriaSelected = 0;

	/*Definicion de componentes*/
	private JTextField txtMontoTotalINT;				
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT; 	
	
	//Modelos de datos de las tablas de jugadas
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	
	private JLabel txtDevueltaINT;
	private JCheckBox chkImprimirINT;
	
	
	// Expands every captured play into one JugadaGeneric per selected lottery, sends the whole
	// list as one JSON array, then clears the form and optionally prints. Any exception, including
	// bad numeric input, ends up as an error message from the outer catch.
	@SuppressWarnings({ "unchecked" })
    private void facturarTicketLOT(){
    	Gson ObjConvert = new Gson();
		String jugadas = "";
		
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 1;
		//Para el Super pale
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
	
		try {
			txtDevueltaINT.setText("");
			if (ValidarLoteriaLot()){

				if(Tools.config.getIndProductoOneTime()) {
					//Abrir un mesaje que capture el monto y automaticamente cerrar la venta.
					Double monto;
					String str =  JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE );					
					if(str == null || str.equals("")){
						n=1;
						throw new Exception("El monto recibido debe ser mayor al monto total");
					}else {
						Double valor=Double.valueOf(str);
						// Thousands separators are stripped before parsing, e.g. total "1,250.00"
						// and received "1500" give change 250.00.
						if(valor >= Double.parseDouble(txtMontoTotalINT.getText().replace(",","").toString())){
							n = 0;
							monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",","").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else{
							throw new Exception("El monto recibido debe ser mayor al monto total");
						}
					}
				}else{
					Object[] options = { "Si", "No"};
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el ticket?","Guardando ticket",
											 JOptionPane.YES_NO_CANCEL_OPTION,
											 JOptionPane.QUESTION_MESSAGE,null,
											 options, options[0]);
				}					

				// 0 is either "Si" (index 0 of options) or a received amount that covered the
				// total. Closing the dialog returns -1, so nothing is saved.
				if (n.equals(0) ){
					
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {	
							if (ObjCheck.isSelected()) {
								ObjJugada = new JugadaGeneric();
								// Checkbox names must be "chk" followed by the numeric lottery id;
								// any other name throws NumberFormatException here.
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
								ObjJugada.setIdLoteria2(0);
								// Drops the first three characters of the checkbox caption, so the
								// caption must be at least three characters long.
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								ObjJugada.setIdProducto(jugada.getIdProducto());
								ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
								lstJugadas.add(ObjJugada);			
							}							
						}						
					}
										
					Integer Loteria1 = 0;					
					Integer Loteria2 = 0;
					String Loteria1nombre = "";					
					String Loteria2nombre = "";
					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {						
						// Four digits is a pale and six a tripleta; numbers of any other length in
						// this table are skipped without notice.
						if(jugada.getNumero().length()==4){//Es Pale o super pale
							// The pair list is reset per play so each pale gets its own set of
							// lottery pairs.
							lstLoteria = new ArrayList<String>();
							if (chckbxEsSuperPaleINT.isSelected()){
								Integer indexcheck =0;
												
								//Combina cada loteria seleccionada (maestro) con las demas seleccionadas (detalle)
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
									
									//Solo cuando las dos loterias son distintas de cero
								    Loteria1 = 0;					
									Loteria2 = 0;
									if(Loteria1 == 0 && Loteria2 == 0 ){
										
										for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
												Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk",""));
												Loteria1nombre = ObjCheck.getText();																
												Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk",""));												
												Loteria2nombre = ObjCheckMaestro.getText();
											}
										
											// Puts the lower id first so a pair chosen in either
											// order yields the same "low-high" key, e.g. 7 and 3
											// both become "3-7" and are added only once.
											if(Loteria2 < Loteria1){
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre= NombreLoteriaTemp;
											}
											
											//Valicacion para no ingresar dos jugadas iguales						
											if(lstLoteria.indexOf(Loteria1.toString()+"-"+Loteria2.toString()) < 0){
												// Pairs of a lottery with itself, or with an id
												// still at 0, are not added.
												if ((Loteria1 > 0 && Loteria2 > 0 ) && (!Loteria1.equals(Loteria2))){
													ObjJugada = new JugadaGeneric();
													ObjJugada.setIdLoteria(Loteria1);
													ObjJugada.setIdLoteria2(Loteria2);
													ObjJugada.setLoteria(Loteria1nombre);
													ObjJugada.setLoteria2(Loteria2nombre);
													ObjJugada.setMonto(jugada.getMonto());
													ObjJugada.setNumero(jugada.getNumero());
													ObjJugada.setSuperPale("SI");			
													ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
													lstJugadas.add(ObjJugada);
													lstLoteria.add(Loteria1.toString()+"-"+Loteria2.toString());
												}
											}																					
										}										
									}
									indexcheck+=1;
								}

								
								// A super pale also produces a plain pale for each lottery
								// selected in the main list.
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {	
									if (ObjCheck.isSelected()) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										lstJugadas.add(ObjJugada);			
									}							
								}
							}else{
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setSuperPale("NO");			
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										lstJugadas.add(ObjJugada);			
									}							
								}																							
							}
						}																
						else{//Es Tripleta
							if(jugada.getNumero().length()==6){														
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText().substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setIdProducto(jugada.getIdProducto());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
										lstJugadas.add(ObjJugada);			
									}							
								}
							}
						}								
					}

					for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {		
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected()) {							
								//Validamos que no sean loterias del LOTODOM
								if(IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk","")))==false){
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setSuperPale("NO");
									ObjJugada.setIdProducto(jugada.getIdProducto());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									lstJugadas.add(ObjJugada);			
								}							
							}
							
						}
					}
					
					// Without this sort the list stays in build order: quiniela, then
					// pale/tripleta, then pick.
					if(Tools.config.getIdTipoOrden()==2){
						Collections.sort(lstJugadas,JugadaGeneric.NumeroComparator); 
					}

					
					jugadas += ObjConvert.toJson(lstJugadas);
						
					ObjResult = ObjSer.GuardarTickectLot(jugadas,"N");                                        
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) ==100){
						n = -1;
						if(n.equals(0)){
							ObjResult = ObjSer.GuardarTickect(jugadas,"S");								
						}
					}

					// The form is cleared before printing, so a print failure does not undo the
					// saved ticket.
					LimpiarINT();
					
					try {
						//Imprimiendo el ticket
						if(chkImprimirINT.isSelected()){
							String dataToPrint = crearDataToPrintLot(ObjResult,false,null);
							if(Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath()+"."+Tools.getRutaLogoConsorcio()+".png"));
								Tools.printData2(obj2.printOutput.toByteArray());																	
							}
							Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						// Any printing failure replaces the original message. The lottery refresh
						// below is then skipped.
						throw new Exception("Ha ocurrido un error en la impresión");
					}							
			        // Remembers the current lottery before the checks are rebuilt.
			        lastLoteriaSelected = chkLoteriaGetCurrent().getIdLoteria(); 
			        LlenarChecksLot();   		        
					chckbxEsSuperPaleINT.setSelected(false);
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());				
				}
			}
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}		
    }	
	
	// Every check runs, so several messages can appear in one call. Pick4 plays are accepted here.
	private Boolean ValidarLoteriaINT(){
		Boolean Result = true;
		
		Boolean bolExistePALE = false;
		Integer cntAgregado = 0;
		Integer I=0;
		//Validando esSuper pale
		if(chckbxEsSuperPaleINT.isSelected()){
			cntAgregado = 0;
			for(I = 0; I<=arrchkLoteriaCombiINT.length-1;I++){
				if(arrchkLoteriaCombiINT[I].isSelected()){
					cntAgregado+=1;
				}
			}
			
			if(cntAgregado< 2){
				Result = false;
				
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR,"");
			}
		}

		if(quinielaModelINT.dataJugadas.size()==0 && paleTripletaModelINT.dataJugadas.size()==0 && pickTripletaModelINT.dataJugadas.size()==0 && pick4ModelINT.dataJugadas.size()==0){
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR,"");
		}

		if(txtMontoTotalINT.getText().isEmpty()){
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR,"");
		}

		return Result;
	}
	
	// Rejects pick4 plays. Super pale requires exactly two combination lotteries to be selected.
	private Boolean ValidarLoteriaLot(){
		Boolean Result = true;
		

		Integer cntAgregado = 0;
		Integer I=0;

		//Validando esSuper pale
		if(chckbxEsSuperPaleINT.isSelected()){
			cntAgregado = 0;
			for(I = 0; I<=arrchkLoteriaCombiINT.length-1;I++){
				if(arrchkLoteriaCombiINT[I].isSelected()){
					cntAgregado+=1;
				}
			}
			
			if(cntAgregado!= 2){
				Result = false;
				
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR,"");
			}
		}

		//Solo esta habilitario para Quiniela, pale , tripleta
		if(pick4ModelINT.dataJugadas.size()>0 ){
			Result = false;			
			mostrarMensaje("Esta loteria solo esta habilitada para productos quiniela, pale, super pale y tripleta", Tools.MENSAJE_ERROR,"");
		}

		
		if(quinielaModelINT.dataJugadas.size()==0 &&  paleTripletaModelINT.dataJugadas.size()==0 && pickTripletaModelINT.dataJugadas.size()==0 ){
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR , "");
		}

		if(txtMontoTotalINT.getText().isEmpty()){
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR,"");
		}

		return Result;
	}

	
	private void generarTripletafromQuinielaINT(Double monto, Boolean jugadaAuto) {
		Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		String numero = "";
		String numero2 = "";
		String numeroGenerado = "";
		String str;
		
		// A positive amount is used as given; zero or less asks the user.
		if (monto <= 0) {
			str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
		} else {
			str = monto.toString();
		}
		
		if (str != null && !str.equals("")) {
			Double valor = Double.valueOf(str);
			// Keeps only the integer part, e.g. 25.75 becomes 25.0.
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			if (valor > 0) {
				// Takes every combination with I < J < K, so 4 quinielas give 4 tripletas and 5
				// give 10.
				for (I = 0; I <= quinielaModelINT.getRowCount()-1; I++) { // Takes the first number
					numero = quinielaModelINT.dataJugadas.get(I).getNumero().toString();
					for (J = I+1; J <= quinielaModelINT.getRowCount()-1; J++) { // Takes the second
						numero2 = quinielaModelINT.dataJugadas.get(J).getNumero().toString();
						for (K = J+1; K <= quinielaModelINT.getRowCount()-1; K++) { // Takes the third
							numeroGenerado = numero.toString() + numero2.toString() + quinielaModelINT.dataJugadas.get(K).getNumero().toString();
							// Normalised so the same three numbers in any order are recognised as
							// a duplicate.
							numeroGenerado = getNumeroOrganizadoTripletaINT(numeroGenerado);
							if (validarDuplicadoTripletaINT(numeroGenerado)) {
								pickTripletaModelINT.addRow(0, "", numeroGenerado, valor,0.0, 4,"",jugadaAuto);
							}
						}
					}
				}
				calcularMontoTotalINT();
			}
		}
	}
	
	private void generarPalefromQuinielaINT(Boolean jugadaAuto) {
		Integer I = 0;
		Integer J = 0;
		String numero = "";
		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto a asignar? ","", JOptionPane.INFORMATION_MESSAGE);
		if (str != null && !str.equals("")) {
			Double valor = Double.valueOf(str);
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			if (valor > 0) {
				// Takes every pair with I < J, so n quinielas give n(n-1)/2 pales, e.g. 5 give 10.
				for (I = 0; I <= quinielaModelINT.getRowCount()-1; I++) {
					numero = quinielaModelINT.getValueAt(I,0).toString();

					for (J = I+1; J <= quinielaModelINT.getRowCount()-1; J++) {
						if (validarDuplicadoPaleINT(numero.toString() + quinielaModelINT.getValueAt(J,0).toString())) {
							paleTripletaModelINT.addRow(0, "", numero.toString() + quinielaModelINT.getValueAt(J,0).toString(),
									                    valor, "", 0, "",0.0,quinielaModelINT.getValueAt(J,5).toString(),"",2,false,jugadaAuto);
						}
					}
				}

				calcularMontoTotalINT();
			}
		}
	}
	
	// Expects at least four characters, split into two 2-digit halves. "1234" is a duplicate if
	// "1234" or "3412" is already in the table.
	private boolean validarDuplicadoPaleINT(String numero) {
		boolean result = true;
		Integer I = 0;
		String numero1 = numero.substring(0, 2).toString();
		String numero2 = numero.substring(2, 4).toString();
		for (I = 0; I <= paleTripletaModelINT.getRowCount()-1; I++) {
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2)) ||
				paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1))) {
				result = false;
				break;
			}
		}
		return result;
	}	
	
	
	// Returns 0.0 when the number is empty or when parsing or the service call fails. Failures are
	// shown as a message, not thrown.
	private Double validarDisponibleINT(String numero,String monto, Integer IdProducto, Integer IdLoteria, Integer IdLoteria2) throws Exception{
		Double result = 0.0;				
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		
		Gson objSon = new Gson();
		try {

			ObjJugada = new JugadaGeneric();
			ObjJugada.setIdLoteria(IdLoteria);
			ObjJugada.setIdLoteria2(IdLoteria2);
			ObjJugada.setMonto(Double.valueOf(monto));
			ObjJugada.setNumero(numero);
			// A second lottery id above zero marks the play as a super pale.
			if(IdLoteria2>0){
				ObjJugada.setSuperPale("SI");				
			}else{
				ObjJugada.setSuperPale("NO");								
			}
			
			if(!ObjJugada.getNumero().isEmpty()){
				try{
					result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
				}catch(Exception ex){
					mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
				}finally{
					objSer = null;
					ObjJugada = null;
					objSon = null;
				}				
			}
		}catch(Exception ex){	
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}
		return result;
	}
	
}
