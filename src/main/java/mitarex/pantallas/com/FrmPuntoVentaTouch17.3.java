package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.JugadaTableModel;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.LoteriaHelper;

import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import tools.LangMan;
import tools.NumberOrder;
import tools.Tools;

public class FrmPuntoVentaTouch17 {
	private JTextField txtNumero;
	private JTextField txtMonto;
	private JScrollPane jpnQuinielas;
	private JCheckBox chckbxEsSuperPale;
	JugadaTableModel jugadasModel;
	
	private JCheckBox chkMultiLot;
	private void AgregarJugada(LoteriaHelper loteriamulti) {
		
		String numero="";
		String monto="";
		String monto2="";
		Double disponible=0.0;
		Integer IdProducto=0;
		LoteriaProductos producto = new LoteriaProductos();
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper();
		
		String aditionalChar = "";
		Boolean continuef = false;
		
		try{				
			
			if(!chckbxEsSuperPale.isSelected()){
				if(!chkMultiLot.isSelected())
					loteria = this.chkLoteriaGetCurrent();						
				else 
					loteria = loteriamulti;
			}
			else{
				loteria = this.chkLoteriaGetLoteria1();
				if (loteria==null)throw new Exception(LangMan.getLanguageItem("MSG0006", Tools.config.getLanguage()));
				loteria2 = this.chkLoteriaGetLoteria2(loteria.getIdLoteria());
				if (loteria2==null)throw new Exception(LangMan.getLanguageItem("MSG0006", Tools.config.getLanguage()));
			}
				
			if(loteria==null)
				throw new Exception(LangMan.getLanguageItem("MSG0005", Tools.config.getLanguage()));
			
			for (int i=0;i<txtNumero.getText().length();i++)
		    {
		        if (Character.isDigit(txtNumero.getText().toString().charAt(i))==false || continuef){
		        	//se agraga el caracter al numero
		            character += txtNumero.getText().toString().charAt(i);
		            continuef= true;
		        }	
		    }
			
			// character es todo lo que sigue al primer caracter no numerico del numero
			numero = txtNumero.getText().replace(character, ""); 
		
			if(ValidarAgregar(numero, character,loteria, loteria2)){ 


				String[] montoarr = txtMonto.getText().trim().split("[+]");
				if (montoarr.length>1){
					monto = montoarr[0];
					monto2 = montoarr[1];
				}else{
					monto = txtMonto.getText().trim();
				}
				
				//Si el numero es de 2 digitos el monto se multiplica por el valor del peso configurado
				if (numero.length()==2){
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();
				}
				
				

				IdProducto = lottery.getProduct(numero,character, numero.length(), chckbxEsSuperPale.isSelected());
				combinar = lottery.getProductCombine(numero, character, numero.length(), chckbxEsSuperPale.isSelected());					
				
				if (Tools.config.getValidarJugada()){
					try{
			
						disponible =  this.validarDisponible(numero,monto,IdProducto,loteria.getIdLoteria() , loteria2.getIdLoteria());													
					}
					catch (Exception ex){
						disponible = Double.valueOf(monto); //En caso de ocurrir algún error, se toma el valor del monto para que la validación siga siendo exitosa.
					}
					if(disponible<Double.valueOf(monto)){ // error 
						throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage())+disponible.toString()+")");
					}
				}				
				if(IdProducto==17){
					
					producto = lottery.getProduct(IdProducto.intValue());
				
					if(producto.getMontoJugada() <= 0)
						producto.setMontoJugada(1.0);			
					
					monto = String.valueOf(producto.getMontoJugada() * Double.parseDouble(monto));		
				}
								
				this.AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto, disponible,combinar);		
				
				//Si hay un segundo monto, se agrega la jugada del producto a combinar
							
				if (!monto2.isEmpty()){
					producto = lottery.getProduct(IdProducto.intValue());					
					if (producto.getIdProductoCombinar()>0){	
						this.AgregarDetalleJugada(producto.getIdProductoCombinar(), loteria, loteria2, numero, monto2, disponible,combinar);
					}
				}
				
				if(!chkMultiLot.isSelected()|| chckbxEsSuperPale.isSelected()){
					txtMonto.setText("");
					txtNumero.setText("");
				}
			}
			//se calcula el monto total para tomar en cuenta la combinacion
			this.calcularMontoTotal();
				
				
			
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	private String getNumeroOrganizadoCuartetaINT(String numero){
		String numero1=numero.substring(0,2); 
		String numero2=numero.substring(2,4);
		String numero3=numero.substring(4,6); 
		String numero4=numero.substring(6,8);
		String Result = "";
		
		ArrayList<String> lstNumeros = new ArrayList<>();
		lstNumeros.add(numero1);
		lstNumeros.add(numero2);
		lstNumeros.add(numero3);
		lstNumeros.add(numero4);
		
		Collections.sort(lstNumeros, NumberOrder.NumeroComparator);
		
		Result += lstNumeros.get(0); 
		Result += lstNumeros.get(1);
		Result += lstNumeros.get(2);
		Result += lstNumeros.get(3);
		
		return Result;

			
	}
	
	private String getNumeroOrganizadoTripletaINT(String numero){
		String numero1=numero.substring(0,2); 
		String numero2=numero.substring(2,4);
		String numero3=numero.substring(4,6); 
		String Result = "";
		if(Integer.valueOf(numero1)< Integer.valueOf(numero2) && Integer.valueOf(numero1) < Integer.valueOf(numero3)){
			Result = numero1.toString();
			if(Integer.valueOf(numero2)<Integer.valueOf(numero3))
				Result +=  numero2.toString() + numero3.toString();
			else
				Result +=  numero3.toString() + numero2.toString();	
		}else if(Integer.valueOf(numero2)<Integer.valueOf(numero1) && Integer.valueOf(numero2) < Integer.valueOf(numero3)){
			Result = numero2.toString();
			if(Integer.valueOf(numero1)<Integer.valueOf(numero3))
				Result +=  numero1.toString() + numero3.toString();
			else
				Result +=  numero3.toString() + numero1.toString();	
		}else{
			Result = numero3.toString();
			if(Integer.valueOf(numero1)<Integer.valueOf(numero2))
				Result +=  numero1.toString() + numero2.toString();
			else
				Result +=  numero2.toString() + numero1.toString();
		}
		
		return Result;

	}
	
	
	private String getNumeroOrganizadoPaleINT(String numero){
		String numero1=numero.substring(0,2); 
		String numero2=numero.substring(2,4);		
		String Result = "";
		if(Integer.valueOf(numero1)<Integer.valueOf(numero2))
			Result =  numero1.toString() + numero2.toString();
		else
			Result =  numero2.toString() + numero1.toString();
		
		return Result;

	}
	
	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, 
			String numero, String monto, Double disponible,Boolean combinar){
		String esSuperpale ="";
		
		if(loteria2 != null){
			if(loteria2.getIdLoteria() >0)
				esSuperpale = "SI";
			else
				esSuperpale = "NO";
		}else
			esSuperpale = "NO";
		
		if(IdProducto==2 || IdProducto==3){
			numero = getNumeroOrganizadoPaleINT(numero);
		}else if(IdProducto==4){
			numero = getNumeroOrganizadoTripletaINT(numero);
		}else if(IdProducto==17){
			numero = getNumeroOrganizadoCuartetaINT(numero); 
		}
		
		 jugadasModel.addRow(loteria.getIdLoteria(),
				loteria.getDescripcion(),
				numero,
				Double.parseDouble(monto),
				esSuperpale,loteria2.getIdLoteria(),			
				loteria2.getDescripcion(),			
				disponible,
				loteria.getSiglas(),
				loteria2.getSiglas(),
				IdProducto);
		
		// desplaza la lista de jugadas hasta la ultima agregada
		 EventQueue.invokeLater(new Runnable() {
		  public void run() {
			  EventQueue.invokeLater(new Runnable() {
					
					public void run() {
						jpnQuinielas.getVerticalScrollBar().setValue(jpnQuinielas.getVerticalScrollBar().getMaximum());								
					}
				});
		  }
		});
		
		switch(IdProducto) {

		default:
			if(combinar)
				generarCombinacion(IdProducto, numero, loteria);
			break;
		}
		

	
	}
	
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria){
		switch(IdProducto) {

		case 1://directos
			 GenerarDirectos(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 2://pale
			 this.GenerarPale(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 3://superpale
			 this.GenerarSuperPale(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 4://tripleta
			 this.GenerarTripleta(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 5://3straint
			 this.GenerarPick3Straight(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 6://3box
			 this.GenerarPick3Box(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 7:
			 this.GenerarPick4Straight(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 8:
			 this.GenerarPick4Box(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		case 9:
			 this.GenerarPick5Straight(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;	
		case 10:
			 this.GenerarPick5Box(numero, Double.parseDouble(txtMonto.getText().toString()), loteria, IdProducto);
			 break;
		default:
			break;
		}
	}
	
	//Empieza la combinacion
	
	private void  GenerarDirectos(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto){
		String numero1="";
		
		if(monto>0){
			
			numero1 += numero.substring(1, 2).toString() + numero.substring(0, 1).toString();
			
			if( validarDuplicadoQuiniela(numero1.toString(), loteria.getIdLoteria()))
				jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero1.toString(), monto,
					"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);
			

		}
		
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();

		
	}
	
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD="";
	JButton cmdPremios;

	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JLabel label_6;
	private JButton btnJugadaAutof;
	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
	private JButton button_2;
	private JButton button_3;
	private JButton button_5;
	private JButton button_6;
	private JButton button_7;
	private JButton button_8;
	private JButton button_9;
	private JButton button_10;
	private JButton button_11;
	private JButton button_12;
	private JButton button_13;
	private JButton button_14;
	private JLabel label_11;
	private JLabel label_14;
	private JLabel lblBancaNombre;
	private JLabel label_16;
	JLabel lblUltimosTicketsu;
	private void GenerarPale(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadasPale(numero);//genera las combinaciones del numero en datos
						
			if(datos.size()>0){
				for (String num : datos) {				 
					 if( validarDuplicadoPale(num.toString(), loteria.getIdLoteria() ))
					 	jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  

				}	
			}
		}
		
		
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarTripleta(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadasTripleta(numero);//genera las combinaciones del numero en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
				
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarSuperPale(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadasPales(numero,2);//genera las permutaciones de los pares de digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
				
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarPick3Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
		
		
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarPick3Box(String numero, Double monto, LoteriaHelper loteria,int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarPick4Straight(String numero, Double monto, LoteriaHelper loteria,int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarPick4Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}

	
	private void GenerarPick5Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarPick5Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos = new ArrayList<String>();
		if(monto>0){
			GenerarPosiblesJugadas(numero);//genera las permutaciones de los digitos en datos
						
			if(datos.size()>0){
				for (String num : datos) {				
					 jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto,
							"NO",0,"",0.0, loteria.getSiglas(),"",IdProducto);  
				}	
			}
		}
						
		//se calcula el monto total para tomar en cuenta la combinacion
		this.calcularMontoTotal();
		
	}
	
	private void GenerarPosiblesJugadas(String num){
		Integer[] arrInteger = new Integer[num.length()]; 
		String numeroIn = "";
		
		for (int i = 0; i < num.length(); i++){
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
		}

		ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);
		Generator<Integer> generator = Factory.createPermutationGenerator(initialVector);
		

		for (ICombinatoricsVector<Integer> perm : generator) {
			numeroIn = "";
			for (int j=0;j<perm.getSize();j++)numeroIn += perm.getValue(j).toString();
			
			if(!num.equalsIgnoreCase(numeroIn))
				datos.add(numeroIn.toString());
		}
		
	}
	
	
	private void GenerarPosiblesJugadasPale(String num){
		Integer[] arrInteger = new Integer[num.length()]; 
		String numeroIn = "";
		
		for (int i = 0; i < num.length(); i++)
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));		  

		for(int i=0;i<num.length()-1;i++){
			
			if(i==0){
				numeroIn = arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString(); 	
				datos.add(numeroIn.toString());
			}
			if(i==1){
				numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString();
				datos.add(numeroIn.toString());
			}
			if(i==1){
				numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString();
				datos.add(numeroIn.toString());	
			}							
		}
		
	}
	
	private void GenerarPosiblesJugadasTripleta(String num){
		Integer[] arrInteger = new Integer[num.length()]; 
		String numeroIn = "";
		
		for (int i = 0; i < num.length(); i++)
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));		  

		for(int i=0;i<num.length()-1;i++){
			
			if(i==0){
				numeroIn = arrInteger[5].toString() + arrInteger[4].toString() + arrInteger[3].toString() + 
						arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString(); 	
				datos.add(numeroIn.toString());
			}
			if(i==1){
				numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString();
				datos.add(numeroIn.toString());
			}
			if(i==1){
				numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString();
				datos.add(numeroIn.toString());	
			}							
		}
		
	}
	
	private void GenerarPosiblesJugadasPales(String num, int lenJugada){
		
		String[] arrInteger = new String[num.length()/lenJugada]; 
		String numeroIn = "";
		
		int index = 0;
		
		// divide el numero en grupos de lenJugada digitos
		for (int i = 0; i < num.length(); i++){
			
			numeroIn += String.valueOf(num.charAt(i));
			if((i+1)%lenJugada == 0 && i > 0){
				arrInteger[index] = numeroIn;
				numeroIn = "";
				index ++;
			}
		}

		ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);
		Generator<String> generator = Factory.createPermutationGenerator(initialVector);
		

		for (ICombinatoricsVector<String> perm : generator) {
			numeroIn = "";
			for (int j=0;j<perm.getSize();j++)numeroIn += perm.getValue(j).toString();
			
			if(!num.equalsIgnoreCase(numeroIn))
				datos.add(numeroIn.toString());
		}
		
	}
	
	
	
}
