package mitarex.pantallas.com;

import java.util.ArrayList;
import java.util.Random;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtNumero;
	QuinielaTableModel quinielaModel;
	PaleTableModel paleModel;
	TripletaTableModel tripletaModel;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private static Integer cntDigitos = 10;
	Boolean recargando = false;
	private String IdPaquetico = "";

	private void recargarPhoneTelefono() {
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		// Guards against re-entry while a recharge is in progress, since a second trigger can
		// arrive while one of the modal dialogs below is open. Every path that returns normally
		// clears the flag again at the end of the method.
		if (recargando) {
			return;
		} else {
			recargando = true;
		}

		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		// showOptionDialog returns the index of the chosen option, so 0 is "Si". Choosing "No" or
		// closing the dialog (-1) does nothing.
		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null, "Debe seleccionar una compañia");
			} else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
			} else if (!(txtNumber.getText().trim().length() == cntDigitos)) {
				JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
			} else if (radioButtonSelected != "" && txtNumber.getText().length() == cntDigitos) {
				for (RecargaProductoHelper currentProduct : recargaProductos) {
					if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
						producto = currentProduct;
						break;
					}
				}

				int Monto = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));

				// The accepted range is inclusive. With a minimum of 10 and a maximum of 1000,
				// both 10 and 1000 pass and 5 is rejected.
				if (producto.getMontoMaximo() < Monto || producto.getMontoMinimo() > Monto) {

					JOptionPane.showMessageDialog(null, "El monto maximo es de: " + producto.getMontoMaximo()
							+ "\n El monto minimo es de: " + producto.getMontoMinimo());

				} else {
					Boolean result = true;

					JPasswordField pass = new JPasswordField();

					if (Tools.config.getConfirmarRecarga()) {
						if (result) {

							String telefonoConfirmar = txtConfirmarNumber.getText();
							String MontoConfirmar = txtConfirmarMonto.getText();

							if (!txtConfirmarNumber.getText().equals("")) {
								telefonoConfirmar.replaceAll(" ", "");
							}
							if (!txtConfirmarMonto.getText().equals("")) {
								MontoConfirmar.replaceAll(" ", "");
							}
							// An empty confirmation field sets result to false, which keeps
							// Integer.valueOf below from parsing empty text.
							if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()) {
								mostrarMensaje("Debe completar cada campo de confirmación", Tools.MENSAJE_ERROR, "");
								result = false;
							}
						}

					}
					JComponent[] inputs = new JComponent[] { new JLabel("Código de Validación"), pass };
					if (Tools.config.getConfirmarRecarga()) {
						if (result) {
							// The confirmation number has its dashes removed and must equal the
							// phone number as typed. The number sent to the web service also has
							// its dashes removed.
							if (!txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)) {
								mostrarMensaje("Télefono no coincide", Tools.MENSAJE_ERROR, "");
								result = false;
							}
							if (!Integer.valueOf(txtConfirmarMonto.getText()).equals(Monto)) {
								mostrarMensaje("Monto no coincide", Tools.MENSAJE_ERROR, "");
								result = false;
							}
						}
					}

					// Focus is requested before the modal dialog is shown so the code field gets
					// the cursor once it opens.
					makeSurePasswordFieldGetsFocus(pass);
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas",
							JOptionPane.PLAIN_MESSAGE);
					// The validation code dialog is always shown, even if the confirmation checks
					// already failed. Any failed check cancels the recharge.
					if (!pass.getText().equals(Tools.Clave)) {
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR, "");
						result = false;
					}
					if (result) {
						try {

							SoapObject message = webService.RealizarRecarga(producto.getId(),
									phoneNumber.replace("-", ""), Monto);
							// The recharge counts as done only if Valor is positive and Numero is
							// not blank. Otherwise it takes the same catch path as a transport
							// error.
							if (Double.parseDouble(message.getProperty("Valor").toString()) > 0
									&& !Tools.getString(message.getProperty("Numero").toString()).trim().isEmpty()) {

								if (chkImprimirRecarga.isSelected()) {
									if (Tools.config.getIndMostrarLogo()) {
										Tools.PrintLogoMain();
									}
									Tools.printData(crearDataRecarga(message, producto.getDescripcion(), ""));
								}

								JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
								ClearRecargaFields();
								recargando = false;
								ActualizarRecargas();
							} else {
								throw new Exception(
										"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
							}

						} catch (Exception e) {
							// After any failure the message is shown, the guard is released and
							// the recharge list is still refreshed.
							JOptionPane.showMessageDialog(null, e.getMessage());
							recargando = false;
							ActualizarRecargas();
						}
					} else {

						txtNumber.requestFocus();
						recargando = false;
					}
				}

			}
		}
		recargando = false;
	}

	/**
	 * Same flow as recargarPhoneTelefono, but a package must be chosen and its id is sent with the
	 * recharge.
	 */
	private void recargarPhonePaquetico() {
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		RecargaPaquetico paquetico = new RecargaPaquetico();
		if (recargando) {
			return;
		} else {
			recargando = true;
		}

		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null, "Debe seleccionar una compañia");
			} else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
			} else if (!(txtNumber.getText().trim().length() == cntDigitos)) {
				JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
			} else if (IdPaquetico != "" && IdPaquetico != null) {
				if (radioButtonSelected != "" && txtNumber.getText().length() == cntDigitos) {
					for (RecargaProductoHelper currentProduct : recargaProductos) {
						if (currentProduct.getId() == Integer.valueOf(radioButtonSelected)) {
							producto = currentProduct;
							break;
						}
					}

					int Monto = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));

					if (producto.getMontoMaximo() < Monto || producto.getMontoMinimo() > Monto) {

						JOptionPane.showMessageDialog(null, "El monto maximo es de: " + producto.getMontoMaximo()
								+ "\n El monto minimo es de: " + producto.getMontoMinimo());

					} else {
						Boolean result = true;

						JPasswordField pass = new JPasswordField();

						if (Tools.config.getConfirmarRecarga()) {
							if (result) {

								String telefonoConfirmar = txtConfirmarNumber.getText();
								String MontoConfirmar = txtConfirmarMonto.getText();

								if (!txtConfirmarNumber.getText().equals("")) {
									telefonoConfirmar.replaceAll(" ", "");
								}
								if (!txtConfirmarMonto.getText().equals("")) {
									MontoConfirmar.replaceAll(" ", "");
								}
								if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()) {
									mostrarMensaje("Debe completar cada campo de confirmación", Tools.MENSAJE_ERROR,
											"");
									result = false;
								}
							}

						}
						JComponent[] inputs = new JComponent[] { new JLabel("Código de Validación"), pass };
						if (Tools.config.getConfirmarRecarga()) {
							if (result) {
								if (!txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)) {
									mostrarMensaje("Télefono no coincide", Tools.MENSAJE_ERROR, "");
									result = false;
								}
								if (!Integer.valueOf(txtConfirmarMonto.getText()).equals(Monto)) {
									mostrarMensaje("Monto no coincide", Tools.MENSAJE_ERROR, "");
									result = false;
								}
							}
						}

						makeSurePasswordFieldGetsFocus(pass);
						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas",
								JOptionPane.PLAIN_MESSAGE);
						if (!pass.getText().equals(Tools.Clave)) {
							mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR, "");
							result = false;
						}
						if (result) {
							try {

								SoapObject message = webService.RealizarRecargaPaquetico(producto.getId(),
										phoneNumber.replace("-", ""), Monto, IdPaquetico);
								if (Double.parseDouble(message.getProperty("Valor").toString()) > 0
										&& !Tools.getString(message.getProperty("Numero").toString()).trim()
												.isEmpty()) {

									if (chkImprimirRecarga.isSelected()) {
										if (Tools.config.getIndMostrarLogo()) {
											Tools.PrintLogoMain();
										}
										// The package description is looked up only when a receipt
										// is printed.
										paquetico = getRecargaPaquetico(IdPaquetico);
										Tools.printData(crearDataRecarga(message, producto.getDescripcion(),
												paquetico.getDescripcion()));
									}

									JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
									ClearRecargaFields();
									HabilitarRecargaPaquetico("recarga");
									recargando = false;
									ActualizarRecargas();
								} else {
									throw new Exception(
											"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
								}

							} catch (Exception e) {
								JOptionPane.showMessageDialog(null, e.getMessage());
								recargando = false;
								ActualizarRecargas();
							}
						} else {
							// On failure, focus returns to the confirmation number if that field
							// is enabled, otherwise to the main number.
							if (txtConfirmarNumber.isEnabled()) {
								txtConfirmarNumber.requestFocus();
							} else {
								txtNumber.requestFocus();
							}
							recargando = false;
						}
					}
				}
			} else {
				JOptionPane.showMessageDialog(null, "Debe indicar el paquetico deseado");
			}
		}
		recargando = false;
	}

	// METODO QUE RECIBE LA CANTIDAD Y EL MONTO DE CADA TIPO DE JUGADA Y GENERA
	// LAS JUGADAS AUTOMATICAS
	public void generarJugadas(Integer quiniela, Double montoQuiniela, Integer pale, Double montoPale, Integer tripleta,
			Double montoTripleta) {
		Integer index = 0;
		String numero = "";
		// Amounts are cut to whole numbers, so 25.75 becomes 25.0.
		montoQuiniela = Double.valueOf(String.valueOf(montoQuiniela.intValue()));
		montoPale = Double.valueOf(String.valueOf(montoPale.intValue()));
		montoTripleta = Double.valueOf(String.valueOf(montoTripleta.intValue()));

		if (quiniela > 0 && montoQuiniela > 0) {
			for (index = 0; index < quiniela; index++) {
				// Draws 1 to 99 and pads to two digits, so 7 becomes "07".
				numero = Tools.randInt(1, 99).toString();
				if (numero.length() == 1) {
					numero = "0" + numero;
				}
				if (numero.length() == 2) {
					if (validarDuplicadoQuiniela(numero)) {
						quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0, true);
					} else {
						// A duplicate gets only one redraw. If that is also a duplicate no row is
						// added, so fewer plays than requested may be generated.
						numero = Tools.randInt(1, 99).toString();
						if (validarDuplicadoQuiniela(numero)) {
							if (numero.length() == 1) {
								numero = "0" + numero;
							}
							quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0, true);
						}
					}

				}
				numero = "";
			}
		}
		if (pale > 0 && montoPale > 0) {
			for (index = 0; index < pale; index++) {

				// Draws 100 to 9999 and pads to four digits, so 345 becomes "0345". That is then
				// split into ordered pairs: "03" and "45" give "0345".
				numero = Tools.randInt(100, 9999).toString();
				if (numero.length() == 3) {
					numero = "0" + numero;
				}
				if (numero.length() == 4) {
					numero = getNumeroOrganizadoPaleINT(numero);
					paleModel.addRow(0, "", numero.toString(), montoPale, "", 0, "", 0.0, true);
				}
				numero = "";
			}
		} else if (montoPale > 0 && quiniela > 0) {
			generarPalefromQuiniela(montoPale, true);
		}

		if (tripleta > 0 && montoTripleta > 0) {
			for (index = 0; index < tripleta; index++) {
				// Draws 10000 to 999999 and pads to six digits, so 12345 becomes "012345".
				numero = Tools.randInt(10000, 999999).toString();

				if (numero.length() == 5) {
					numero = "0" + numero;
				}
				if (numero.length() == 6) {
					tripletaModel.addRow(0, "", numero.toString(), montoTripleta, 0.0, true);
				}
				numero = "";
			}
		} else if (montoTripleta > 0 && quiniela > 0) {
			generarTripletafromQuiniela(montoTripleta, true);
		}

		// The total is recomputed only after all three types are generated.
		calcularMontoTotal();
		txtNumero.setText("");

	}

	// METODO QUE CAMBIA EL MONTO DE LAS JUGADAS EXISTENTES DE CADA TIPO CUANDO
	// EL NUEVO MONTO ES MAYOR QUE 0
	public void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta) {
		Integer index = 0;
		String numero = "";
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();

		// A type is rewritten only when its new amount is above zero. Zero or a negative value
		// leaves its plays unchanged.
		if (quiniela > 0) {
			// A copy is taken first so the numbers survive Clear. Each play is then re-added in
			// the same order with the new amount.
			dataJugadas = (ArrayList<JugadaGeneric>) quinielaModel.dataJugadas.clone();
			quinielaModel.Clear();
			for (index = 0; index <= dataJugadas.size() - 1; index++) {
				numero = dataJugadas.get(index).getNumero();
				quinielaModel.addRow(0, "", numero.toString(), Double.parseDouble(quiniela.toString()), 0.0, false);
			}
		}
		if (pale > 0) {
			dataJugadas = (ArrayList<JugadaGeneric>) paleModel.dataJugadas.clone();
			paleModel.Clear();
			for (index = 0; index <= dataJugadas.size() - 1; index++) {
				numero = dataJugadas.get(index).getNumero();
				paleModel.addRow(0, "", numero.toString(), Double.parseDouble(pale.toString()), "", 0, "", 0.0, false);
			}
		}

		if (tripleta > 0) {
			dataJugadas = (ArrayList<JugadaGeneric>) tripletaModel.dataJugadas.clone();
			tripletaModel.Clear();

			for (index = 0; index <= dataJugadas.size() - 1; index++) {
				numero = dataJugadas.get(index).getNumero();
				tripletaModel.addRow(0, "", numero.toString(), Double.parseDouble(tripleta.toString()), 0.0, false);
			}
		}

		calcularMontoTotal();
		txtNumero.setText("");
	}

	public void cambiarMonto(Integer cantidadQuiniela, Integer montoquiniela, Integer cantidadPale, Integer montoPale,
			Integer cantidadTripleta, Integer montoTripleta) {
		Integer index = 0;
		String numero = "";
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
		Random rnd = new Random();

	}

	/**
	 * RECIBE UN NUMERO DE 4 DIGITO EN STRING Y CREA DOS DE 2 DIGITOS RECIBE
	 * NUMERO EJ: 2356 MANDA A CREAR 2 NUMEROS DE 2 DIGITOS 23,56 ORDENA EN ORDEN
	 * ASCENDENTE EL NUMERO FINAL QUEDA DE LA SIGUIENTE MANERA: 2356
	 */
	private String getNumeroOrganizadoPaleINT(String numero) {
		// Needs at least four characters, and only the first four are used. "5623" gives "23"
		// before "56", so the result is "2356". Equal halves such as "4444" come back unchanged.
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
}
