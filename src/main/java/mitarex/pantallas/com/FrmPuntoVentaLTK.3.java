package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.Dimension;
import java.awt.Point;
import java.lang.reflect.Type;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaLTK {
	private JTextField txtMonto;
	private JTextField txtMontoTotal;
	public static JLabel lblLastTicket;
	public static JCheckBox chkCortaPapel;

	/**
	 * Takes two 2-digit numbers joined as one string and returns false when a 4-character play
	 * already holds them in either order, so "4575" is blocked by an existing 4575 or 7545. Input
	 * shorter than 4 characters throws StringIndexOutOfBoundsException.
	 */
	private boolean validarDuplicadoPale(String numero) {
		// recibe de parametro dos numero concatenados ej:45 75 al validar sera
		// 4575 o 7545
		boolean result = true;
		String numero1 = "";
		String numero2 = "";
		Integer i = 0;
		numero1 = numero.substring(0, 2).toString();
		numero2 = numero.substring(2, 4).toString();

		for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {
			if (quinielaModel.dataJugadas.get(i).getNumero().length() == 4) {
				if (quinielaModel.dataJugadas.get(i).getNumero().equals(numero1.concat(numero2)) || quinielaModel.dataJugadas.get(i).getNumero().equals(numero2.concat(numero1))) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private JCheckBox chckbxEsSuperPale;
	QuinielaTableModel quinielaModel;
	private JTextField txtNumero;
	private Boolean bolEsCopia = false;

	/**
	 * Builds a pale from every pair of 2-character plays taken in row order (i before j), so 05,
	 * 12 and 33 give 0512, 0533 and 1233. A monto of zero or less asks for the amount on the
	 * keypad instead.
	 */
	private void generarPalefromQuiniela(Double monto,Boolean jugadaAuto) {
		Integer i = 0;
		Integer j = 0;
		String numero = "";
		String texto = "";

		if (monto <= 0) {
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			// setBounds overrides the earlier location and size. The dialog ends up 280x330, a
			// quarter of the parent's width and height in from its corner: a parent at (100,50)
			// sized 800x600 puts it at (300,200).
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);
			// The dialog is modal, so setVisible blocks until it closes. The text is taken only
			// when the dialog is hidden and enEdicion is false; otherwise texto stays empty and no
			// rows are added.
			if (framedialog.isVisible() == false && keyboard.enEdicion == false)
				texto = keyboard.txtNumero.getText();
		} else {
			texto = monto.toString();
		}
		if (texto != null && !texto.isEmpty()) {

			// Double.valueOf throws NumberFormatException if the keypad text is not numeric.
			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					// Pales this loop adds are 4 characters long, so this check keeps them out of
					// the pairing even though getRowCount is read again on each pass.
					if (quinielaModel.getValueAt(i, 0).toString().length() == 2) {
						numero = quinielaModel.getValueAt(i, 0).toString();
						for (j = i + 1; j <= quinielaModel.getRowCount() - 1; j++)
							if (quinielaModel.getValueAt(j, 0).toString().length() == 2)
								if (validarDuplicadoPale(numero.toString() + quinielaModel.getValueAt(j, 0).toString())) {
									quinielaModel.addRow(0,
											"",
											numero.toString() + quinielaModel.getValueAt(j, 0).toString(),
											valor,
											0.0, jugadaAuto);
								}
					}
				}
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Splits each 4-character pale into its two 2-digit numbers and adds each one as a quiniela,
	 * with jugadaAuto false. The amount is always asked on the keypad.
	 */
	private void generarQuinielaFromPale() {
		Integer i = 0;
		String numero = "";
		String numero2 = "";
		String texto = "";

		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVentaLTK.getSize();
		Point p = frmPuntoDeVentaLTK.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
		if (framedialog.isVisible() == false && keyboard.enEdicion == false)
			texto = keyboard.txtNumero.getText();

		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					if (quinielaModel.dataJugadas.get(i).getNumero().toString().length() == 4) {
						numero = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(0, 2);
						numero2 = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(2, 4);
						// The duplicate check sees rows added earlier in this loop, so pales 4575
						// and 7545 yield 45 and 75 only once.
						if (validarDuplicadoQuiniela(numero.toString())) {
							quinielaModel.addRow(0, "", numero.toString(), valor, 0.0, false);
						}
						if (validarDuplicadoQuiniela(numero2.toString())) {
							quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
						}

					}
				}
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Same as generarQuinielaFromPale, but for 6-character tripletas split into three 2-digit
	 * numbers.
	 */
	private void generarQuinielaFromTripleta() {
		Integer i = 0;
		String numero = "";
		String numero2 = "";
		String numero3 = "";
		String texto = "";

		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVentaLTK.getSize();
		Point p = frmPuntoDeVentaLTK.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
		if (framedialog.isVisible() == false && keyboard.enEdicion == false)
			texto = keyboard.txtNumero.getText();

		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					if (quinielaModel.dataJugadas.get(i).getNumero().toString().length() == 6) {
						numero = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(0, 2);
						numero2 = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(2, 4);
						numero3 = quinielaModel.dataJugadas.get(i).getNumero().toString().substring(4, 6);

						if (validarDuplicadoQuiniela(numero.toString())) {
							quinielaModel.addRow(0, "", numero.toString(), valor, 0.0, false);
						}
						if (validarDuplicadoQuiniela(numero2.toString())) {
							quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
						}
						if (validarDuplicadoQuiniela(numero3.toString())) {
							quinielaModel.addRow(0, "", numero3.toString(), valor, 0.0, false);
						}

					}
				}
				calcularMontoTotal();
			}
		}
	}

	/**
	 * Exact string match against every play of any length, so "05" does not match "5".
	 */
	private boolean validarDuplicadoQuiniela(String numero) {
		// recibe numero cuadrado 05 por ejemplo

		boolean result = true;
		String numero1 = "";

		Integer i = 0;
		numero1 = numero;

		for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

			if (quinielaModel.dataJugadas.get(i).getNumero().equals(numero1)) {
				result = false;
				break;
			}

		}
		return result;
	}

	/**
	 * Only the same order counts here, unlike pales: an existing 457545 does not block 454575.
	 */
	private boolean validarDuplicadoTripleta(String numero) {
		// recibe de parametro tres numeros concatenados ej:45 75 45 al validar sera
		// 457545
		boolean result = true;
		String numero1 = "";
		String numero2 = "";
		String numero3 = "";
		Integer i = 0;
		numero1 = numero.substring(0, 2).toString();
		numero2 = numero.substring(2, 4).toString();
		numero3 = numero.substring(4, 6).toString();

		for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

			if (quinielaModel.dataJugadas.get(i).getNumero().toString().length() == 6) {
				if (quinielaModel.dataJugadas.get(i).getNumero().equals(numero1.concat(numero2.concat(numero3)))){
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Builds a tripleta from every combination of three 2-character plays in row order (i before j
	 * before k), so 05, 12, 33 and 40 give four tripletas. A monto of zero or less asks for the
	 * amount on the keypad.
	 */
	private void generarTripletafromQuiniela(Double monto, Boolean jugadaAuto) {
		Integer i = 0;
		Integer j = 0;
		Integer k = 0;
		String numero = "";
		String numero2 = "";
		String texto = "";

		if (monto <= 0) {
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Monto a Asignar", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto a Asignar");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false && keyboard.enEdicion == false)
				texto = keyboard.txtNumero.getText();
		} else {
			texto = monto.toString();
		}
		if (texto != null && !texto.isEmpty()) {

			Double valor = Double.valueOf(texto);

			if (valor > 0) {
				for (i = 0; i <= quinielaModel.getRowCount() - 1; i++) {

					if (quinielaModel.getValueAt(i, 0).toString().length() == 2) {
						numero = quinielaModel.getValueAt(i, 0).toString();
						for (j = i + 1; j <= quinielaModel.getRowCount() - 1; j++) {
							if (quinielaModel.getValueAt(j, 0).toString().length() == 2) {
								numero2 = quinielaModel.getValueAt(j, 0).toString();
								for (k = j + 1; k <= quinielaModel.getRowCount() - 1; k++)
									if (quinielaModel.getValueAt(k, 0).toString().length() == 2)
										if (validarDuplicadoTripleta(numero.toString() + numero2.toString()
												+ quinielaModel.getValueAt(k, 0).toString())) {
											quinielaModel.addRow(0, "",
													numero.toString() + numero2.toString()
															+ quinielaModel.getValueAt(k, 0).toString(),
													valor, 0.0,jugadaAuto);
										}
							}
						}

					}
				}
				calcularMontoTotal();
			}
		}
	}

	private void Limpiar() {
		txtMonto.setText("");
		txtMontoTotal.setText("");
		txtNumero.setText("");
		quinielaModel.Clear();
		// Focus goes back to the number field so the next play can be typed right away.
		txtNumero.requestFocus();
	}

	/**
	 * Every check runs even after one fails, so several error messages can be shown in a row. The
	 * lottery requirement is waived for copies and for super pale.
	 */
	private Boolean ValidarLoteria() {
		Boolean Result = true;
		Boolean Existe = false;
		Integer cntAgregado = 0;

		Integer i = 0;
		for (i = 0; i <= arrchkLoteria.length - 1; i++) {
			if (arrchkLoteria[i].isSelected() == true) {
				Existe = true;
				cntAgregado = cntAgregado + 1;
			}

		}

		if (Existe == false && bolEsCopia == false) {
			if (chckbxEsSuperPale.isSelected() == false) {
				Result = false;
				mostrarMensaje("Debe seleccionar al menos una loteria", Tools.MENSAJE_ERROR);

			}
		}

		if (chckbxEsSuperPale.isSelected() == true) {
			// Reset because the counter still holds the count from arrchkLoteria.
			cntAgregado = 0;
			for (i = 0; i <= arrchkLoteriaCombi.length - 1; i++) {
				if (arrchkLoteriaCombi[i].isSelected() == true) {
					cntAgregado = cntAgregado + 1;
				}

			}
			// Super pale needs exactly two boxes checked in arrchkLoteriaCombi.
			if (cntAgregado != 2) {
				Result = false;
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR);

			}
		}

		if (quinielaModel.dataJugadas.size() == 0) {
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR);

		}
		if (txtMontoTotal.getText().isEmpty()) {
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR);
		}
		return Result;
	}

	/**
	 * Errors from the service or the printer are shown as a message and are not thrown.
	 */
	private void ImprimirUltimoTicket() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject ObjResult = null;
		try {
			ObjResult = ObjSer.ReimprimirUltimoTicket();
			String dataToPrint = crearDataToPrint(ObjResult, true, null);
			Tools.printData(dataToPrint);
			mostrarMensaje("Ticket Reimpreso Satisfactoriamente", Tools.MENSAJE_INFO);
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);

		}
	}

	/**
	 * Reads "Detalle" as a JSON list of JugadaGeneric. Only the first play with a given number is
	 * kept. Only 2-character numbers become rows, but numbers of other lengths still block later
	 * repeats.
	 */
	private String copiarJugadas(SoapObject Obj) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer i = 0;
		String jugadas = "";
		ArrayList<String> jugadasIn = new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

		try {

			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
			}.getType();
			lstJugadas = (ArrayList<JugadaGeneric>) ObjConvert.fromJson(jugadas, listType);

			// Agregamos las jugadoas al modelo de la tabla

			for (i = 0; i < lstJugadas.size(); i++) {

				if (jugadasIn.indexOf(lstJugadas.get(i).getNumero().toString()) < 0) {
					jugadasIn.add(lstJugadas.get(i).getNumero().toString());
					switch (lstJugadas.get(i).getNumero().length()) {

					case 2: {
						quinielaModel.addRow(lstJugadas.get(i).getIdLoteria(), lstJugadas.get(i).getLoteria(), lstJugadas.get(i).getNumero(), lstJugadas.get(i).getMonto(), 0.0, false);
						break;
					}
					}
				}

				calcularMontoTotal();
			}
			return strData;
		} catch (Exception e) {
			// Only the message of the original exception is kept.
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * A SOAP result with properties takes precedence. ticketResult is used only when the service
	 * API is enabled. With neither, this returns null and lblLastTicket is left unchanged.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, TicketResultHelper ticketResult)
			throws Exception {
		String Result = null;
		if (Obj != null && Obj.getPropertyCount() > 0) {
			// Layouts 1 to 3 each have their own format, and any other id falls back to layout 3.
			switch (Tools.config.getIdLayout()) {
			case 1:
				Result = VentasHelper.crearDataMethod1_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
				break;
			case 2:
				Result = VentasHelper.crearDataMethod2_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
				break;
			case 3:
				Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
				break;
			default:
				Result = VentasHelper.crearDataMethod3_V1(Obj, reImpresion, false, chkCortaPapel.isSelected());
				break;
			}
			lblLastTicket.setText(Obj.getProperty("Id").toString());
		} else if (Tools.config.getUseServiceApi() && ticketResult != null) {
			switch (Tools.config.getIdLayout()) {
			case 1:
				Result = VentasHelper.crearDataMethod1_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			case 2:
				Result = VentasHelper.crearDataMethod2_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			case 3:
				Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			default:
				Result = VentasHelper.crearDataMethod3_V2(ticketResult, reImpresion, false,
						chkCortaPapel.isSelected());
				break;
			}
			lblLastTicket.setText(ticketResult.getId().toString());
		}
		return Result;
	}

	public static JFrame frmPuntoDeVentaLTK;

}
