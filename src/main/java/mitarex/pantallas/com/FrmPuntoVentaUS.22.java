package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.zenvevan.unittest.LoterryProductsManager;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUS {

	private JTextField txtNumeroINT;
	private JTextField txtMontoINT;
	private JCheckBox chckbxEsSuperPaleINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JCheckBox chkMultilot;
	private JTextField txtDisponible;
	
	private Double validarDisponibleINT(String numero, String monto,
			Integer IdProducto, Integer IdLoteria, Integer IdLoteria2)
			throws Exception {
		// Stays 0.0 when the number is empty or any step fails, after an error message is shown.
		// The caller then reads zero available and rejects any positive amount.
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();
		try {
			ObjJugada = new JugadaGeneric();
			ObjJugada.setIdLoteria(IdLoteria);
			ObjJugada.setIdLoteria2(IdLoteria2);
			ObjJugada.setIdProducto(IdProducto);
			ObjJugada.setMonto(Double.valueOf(monto));
			ObjJugada.setNumero(numero);
			// A second lottery id above zero marks the play as super pale. IdLoteria2 must not be
			// null, because unboxing it here would throw.
			if (IdLoteria2 > 0) {
				ObjJugada.setSuperPale("SI");
			} else {
				ObjJugada.setSuperPale("NO");
			}
			if (!ObjJugada.getNumero().isEmpty()) {
				try {
					result = objSer.ValidarJugada(objSon.toJson(ObjJugada));

				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				} finally {
					objSer = null;
					ObjJugada = null;
					objSon = null;
				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		return result;
	}
	
	private boolean ValidarAgregarINT(String numero, String character,
			LoteriaHelper loteria, LoteriaHelper loteria2) {
		// Every check runs even after one fails, so several error messages can show for one entry.
		// The result is false if any check failed.
		boolean result = true;
		boolean bolExiste = false;
		Integer I = 0;
		Integer IdProducto = 0;
		LoterryProductsManager lottery = new LoterryProductsManager();
		
		if (!chckbxEsSuperPaleINT.isSelected()) {
			// Validar Combobox
			if (loteria.getIdLoteria() <= 0) {
				result = false;
				mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0007");
			}
		}else
		{
			if(loteria==null){
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
			}
			if(loteria2==null){
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
			}
		}
		
		if ((txtNumeroINT.getText().trim().isEmpty())) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0003");
		}

		// Validar Producto Correcto
		IdProducto = lottery.getProduct(numero, character, numero.length(),
				chckbxEsSuperPaleINT.isSelected());
		if (IdProducto <= 0) {
			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0008");
		}

		// Validar Si IdProducto<>ProductoActualIngresado result =false;
		if (loteria.getIdProductoUnico() > 0) {
			if (loteria.getIdProductoUnico() != IdProducto) {
				result = false;
				mostrarMensaje((LangMan.getLanguageItem("MSG0009",
						(Tools.config.getLanguage())) + lottery.getProduct(IdProducto)
						.getDescripcion().toLowerCase()), Tools.MENSAJE_ERROR, "");
			}
		}

		// Validar Si IdLoteria permite la jugada.
		Boolean loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(), IdProducto);
		if (!loteriaValida) {
			result = false;
			mostrarMensaje(LangMan.getLanguageItem("MSG0009",
					(Tools.config.getLanguage()))
					+ lottery.getProduct(IdProducto).getDescripcion()
							.toLowerCase(), Tools.MENSAJE_ERROR, "");
		}

		// Validar Monto Mayor 0
		if ((txtMontoINT.getText().trim().isEmpty())) {
			result = false;
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0002");
		} else
			if (Double.parseDouble(txtMontoINT.getText().replace("+", "").replace(".", "").trim().toString()) <= 0) {
			result = false;
			mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0010");
		}

		// Validar en Tabla Jugada
		switch (IdProducto) {
		case 1:
			// Quiniela
			for (I = 0; I < quinielaModelINT.dataJugadas.size(); I++) {
				if ((quinielaModelINT.dataJugadas.get(I).getNumero()
						.equals(numero.trim()))
						&& (quinielaModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 2:
			// Pale
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				// Both numbers are put in pair order first, so "1205" and "0512" count as the same
				// pale.
				if ((getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas
						.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim())))
						&& (paleTripletaModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 3:
			// Super Pale
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				// A super pale matches only when the numbers and both lotteries are the same.
				if ((getNumeroOrganizadoPaleINT(paleTripletaModelINT.dataJugadas
						.get(I).getNumero())
						.equals(getNumeroOrganizadoPaleINT(numero.trim())))
						&& (paleTripletaModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))
						&& (paleTripletaModelINT.dataJugadas.get(I).getIdLoteria2()
						.equals(loteria2.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 4:
			for (I = 0; I < paleTripletaModelINT.dataJugadas.size(); I++) {
				if ((paleTripletaModelINT.dataJugadas.get(I).getNumero()
						.equals(numero))) {
					bolExiste = false;
					break;
				}
			}
			break;
		case 5:
			// Pick 3
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if ((pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick3ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick3ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 6:

			// Pick 3
			for (I = 0; I < pick3ModelINT.dataJugadas.size(); I++) {
				if ((pick3ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick3ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick3ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 7:

			// Pick 4
			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if ((pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick4ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick4ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		case 8:

			// Pick 4
			for (I = 0; I < pick4ModelINT.dataJugadas.size(); I++) {
				if ((pick4ModelINT.dataJugadas.get(I).getNumero().equals(numero))
						&& (pick4ModelINT.dataJugadas.get(I).getIdProducto()
								.equals(IdProducto))
						&& (pick4ModelINT.dataJugadas.get(I).getIdLoteria()
								.equals(loteria.getIdLoteria()))) {
					bolExiste = true;
					break;
				}
			}
			break;
		default:
			break;
		}

		return result;
	}
	
	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoTripletaINT() {
		// Needs at least six characters of digits in the field, and only the first six are read.
		// Example: "251005" returns "051025".
		String numero1 = txtNumeroINT.getText().substring(0, 2);
		String numero2 = txtNumeroINT.getText().substring(2, 4);
		String numero3 = txtNumeroINT.getText().substring(4, 6);
		String Result = "";
		if ((Integer.valueOf(numero1) < Integer.valueOf(numero2))
				&& (Integer.valueOf(numero1) < Integer.valueOf(numero3))) {
			Result = numero1.toString();
			if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
				Result = Result + numero2.toString() + numero3.toString();
			} else {
				Result = Result + numero3.toString() + numero2.toString();
			}

		} else if ((Integer.valueOf(numero2) < Integer.valueOf(numero1))
				&& (Integer.valueOf(numero2) < Integer.valueOf(numero3))) {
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
	
	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoTripletaINT(String numero) {
		String numero1 = numero.substring(0, 2);
		String numero2 = numero.substring(2, 4);
		String numero3 = numero.substring(4, 6);
		String Result = "";
		if ((Integer.valueOf(numero1) < Integer.valueOf(numero2))
				&& (Integer.valueOf(numero1) < Integer.valueOf(numero3))) {
			Result = numero1.toString();
			if (Integer.valueOf(numero2) < Integer.valueOf(numero3)) {
				Result = Result + numero2.toString() + numero3.toString();
			} else {
				Result = Result + numero3.toString() + numero2.toString();
			}

		} else if ((Integer.valueOf(numero2) < Integer.valueOf(numero1))
				&& (Integer.valueOf(numero2) < Integer.valueOf(numero3))) {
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

	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoPaleINT() {
		String numero1 = txtNumeroINT.getText().substring(0, 2);
		String numero2 = txtNumeroINT.getText().substring(2, 4);
		String Result = "";
		// The two-digit pairs are compared as numbers. "1205" returns "0512". Fewer than four
		// characters or non-digits make this throw.
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
			Result = numero1.toString() + numero2.toString();
		} else {
			Result = numero2.toString() + numero1.toString();
		}
		return Result;
	}
	
	/**
	 * Retornar Numeros Organizados de menor a Mayor.
	 */
	private String getNumeroOrganizadoPaleINT(String numero) {
		String numero1 = numero.substring(0, 2);
		String numero2 = numero.substring(2, 4);
		String Result = "";
		if (Integer.valueOf(numero1) < Integer.valueOf(numero2)) {
			Result = numero1.toString() + numero2.toString();
		} else {
			Result = numero2.toString() + numero1.toString();
		}
		return Result;
	}
	
	private void AgregarJugadaINT(LoteriaHelper loteriamulti, LoteriaHelper loteriamulti2) {
		String numero = "";
		String monto = "";
		String monto2 = "";
		Double disponible = 0.0;
		Integer IdProducto = 0;
		LoteriaProductos producto = new LoteriaProductos();
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper(); 
		String aditionalChar = "";
		Boolean continuef = false;
		String especialCombine="";
		Boolean combinacionPaleQuinielaRapida = false;
		try {
			if (!chckbxEsSuperPaleINT.isSelected()) {
				if(!chkMultilot.isSelected()) {
					loteria = chkLoteriaGetCurrent();
					}else {
						loteria = loteriamulti;
					}
			} else 
			{
				// Without lotteries passed in, super pale takes both from the checkbox selection
				// and fails unless two are chosen.
				if(loteriamulti==null && loteriamulti2==null) {
					loteria = chkLoteriaGetLoteria1();
					if(loteria==null){
						throw new Exception("Debe seleccionar dos loterias");
					}
					loteria2 = chkLoteriaGetLoteria2(loteria.getIdLoteria());
					if(loteria2==null){
						throw new Exception("Debe seleccionar dos loterias");
					}
				}else {
					loteria = loteriamulti;
					loteria2 = loteriamulti2;
				}
			}
			
			if(loteria==null) {
				throw new Exception("Loteria Inválida");
			}
			
			// Todo lo que sigue al primer caracter no numerico forma el sufijo de la jugada
			for (int i = 0; i < txtNumeroINT.getText().length(); i++)
			{
				// Once the first non-digit is found, continuef keeps every later character, digits
				// included. For "123e456" the suffix is "e456" and not just "e".
				if (Character.isDigit(txtNumeroINT.getText().toString().charAt(i)) == false || continuef)
				{
					character = character + String.valueOf(txtNumeroINT.getText().toString().charAt(i)).toLowerCase();
					continuef = true;
				}
			}
			
			numero = txtNumeroINT.getText().replace(character, "");
			
			// A trailing "c1" or "c2" is split off into especialCombine and passed on separately.
			// "pc1" leaves suffix "p" with especialCombine "c1".
			if(character.length()>1 && character.endsWith("c1"))
			{
				especialCombine = "c1";
				character = character.replace(especialCombine, "");
			}
			else if(character.length()>1 && character.endsWith("c2")) {
				especialCombine = "c2";
				character = character.replace(especialCombine, "");
			}
			else if(character.length()==1 && character.equals("e")) {
				combinacionPaleQuinielaRapida = true;
			}
			else if(character.length()==4 && character.startsWith("e")) {
				combinacionPaleQuinielaRapida = true;
				numero = numero + character.replace("e", "");
				character="e";
			}
			// The quick "e" combination skips ValidarAgregarINT entirely, so none of its lottery,
			// product or amount checks apply to it.
			if (!combinacionPaleQuinielaRapida && ValidarAgregarINT(numero,character,loteria,loteria2)) {
				// The amount may hold two values joined by "+". "10+5" gives monto "10" for the
				// main product and monto2 "5" for its combining product.
				String[] montoarr = txtMontoINT.getText().trim().split("[+]");
				if (montoarr.length > 1) {
					monto = montoarr[0];
					monto2 = montoarr[1];
				}else
				{
					monto = txtMontoINT.getText().trim();
				}
				// Quiniela: el monto se multiplica por el valor del peso configurado
				if(numero.length() == 2) {
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();
				}
				IdProducto = lottery.getProduct(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				combinar = lottery.getProductCombine(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				if (Tools.config.getValidarJugada()) {
					try {
						disponible = validarDisponibleINT(numero,monto, IdProducto, loteria.getIdLoteria(), loteria2.getIdLoteria());
					} catch (Exception ex) {
						// Only an exception that escapes validarDisponibleINT lands here. Such a
						// failure counts the full amount as available, so the check below passes.
						disponible = Double.valueOf(monto);
					}
					if (disponible < Double.valueOf(monto)) {
						throw new Exception(
								"El monto de la jugada excede el monto disponible: (Monto Disponible= "
										+ disponible.toString() + ")");
					}
				}
				AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto,disponible, combinar,especialCombine);
				// The second amount is added only when the product has a combining product.
				// Otherwise monto2 is dropped without a message.
				if (!monto2.isEmpty()) {
					producto = lottery.getProduct(IdProducto);
					if (producto.getIdProductoCombinar() > 0) {
						AgregarDetalleJugada(
								producto.getIdProductoCombinar(), loteria, loteria2,
								numero, monto2, disponible, combinar,"");
					}
				}
				// In multilot mode the inputs are left as entered, so a later call for another
				// lottery reads the same number and amount.
				if(!chkMultilot.isSelected()) {
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
					txtDisponible.setText("");
					}
			}else if(combinacionPaleQuinielaRapida) {
				// A three-digit quick combination scales its amount by the peso value and builds
				// quiniela plays. A six-digit one is not scaled and builds pales only outside
				// super pale mode.
				if(numero.length()==3) {
				Double valor = Double.valueOf((txtMontoINT.getText().replace("+", "")))
						* Tools.config.getValorPeso();
				GenerarDirectosCombinacion3Digitos(numero,valor, loteria, 1);
				}else if(numero.length()==6) {
					Double valor = Double.valueOf((txtMontoINT.getText().replace("+", "")));
					if(!chckbxEsSuperPaleINT.isSelected()) {
						GenerarPale6Digitos(numero, valor, loteria, 2);
					}
				}
				if(!chkMultilot.isSelected()) {
				txtMontoINT.setText("");
				txtNumeroINT.setText("");
				txtDisponible.setText("");
				}
			}
			// The total is recalculated even when nothing was added.
			calcularMontoTotalINT();
		} catch (Exception ex) {
			// Every failure in this method, including the amount-over-available check, ends as an
			// error message instead of propagating.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
}
