package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUS {

	public static JFrame frmPuntoDeVenta;
	private JCheckBox chckbxEsSuperPale;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private static Integer cntDigitos = 10;

	private Double validarDisponible(String numero, String monto)
			throws Exception {
		Double result = 0.0;
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();

		// The number's length picks the play type: 6 and 2 digits use one lottery, and 4 digits is
		// either a single-lottery play or a super pale over two lotteries.
		switch (numero.length()) {
		case 6: {
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()) {
					ObjJugada = new JugadaGeneric();
					// Checkbox names hold "chk" plus the lottery id, so "chk12" gives id 12.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName()
							.replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					// The first three characters of the label are dropped for the lottery name.
					// Combined-lottery labels below are used whole.
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					// Only the first selected lottery is used. Any later selections are ignored.
					break;
				}
			}
			break;
		}
		case 4: {
			Integer Loteria1 = 0;
			Integer Loteria2 = 0;
			String Loteria1nombre = "";
			String Loteria2nombre = "";

			if (chckbxEsSuperPale.isSelected()) {
				// SI ES ES SUPERPALE
				if (Loteria1 == 0 && Loteria2 == 0) {
					// The first selected combined checkbox fills Loteria1 and the second fills
					// Loteria2, then the loop stops. Selections after the second are ignored.
					for (JCheckBox ObjCheck : arrchkLoteriaCombi) {
						if (ObjCheck.isSelected()) {
							if (!Loteria1.equals(0)) {
								Loteria2 = Integer.valueOf(ObjCheck.getName()
										.replace("chk", ""));
								Loteria2nombre = ObjCheck.getText();
								break;
							} else {
								Loteria1 = Integer.valueOf(ObjCheck.getName()
										.replace("chk", ""));
								Loteria1nombre = ObjCheck.getText();
							}
						}

					}
				}

				// A super pale needs two lotteries. With fewer, the localized MSG0013 message is
				// thrown to the caller.
				if (Loteria1 > 0 && Loteria2 > 0) {
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				} else {
					throw new Exception (LangMan.getLanguageItem("MSG0013", Tools.config.getLanguage()));
				}

			} else {
				// SI ES EL QUINA
				for (JCheckBox ObjCheck : arrchkLoteria) {
					if (ObjCheck.isSelected()) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck
								.getName().replace("chk", "")));
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(ObjCheck.getText().substring(3));
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(Double.valueOf(monto));
						ObjJugada.setNumero(numero);
						ObjJugada.setSuperPale("NO");
						break;
					}
				}
			}
			break;
		}
		case 2: {
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected()) {
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName()
							.replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}
			}

			break;
		}
		default:
			break;
		}

		if (!ObjJugada.getNumero().isEmpty()) {
			try {
				// Service errors are shown to the user rather than thrown, and the method then
				// returns 0.0.
				result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			} finally {
				objSer = null;
				ObjJugada = null;
				objSon = null;
			}
		}
		return result;
	}

	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		// ensure, that the password field can gain the focus when the rootpane
		// becomes visible
		datos.addHierarchyListener(new HierarchyListener() {

			// This keeps a reference to the outer listener so the inner focus listener can remove
			// it.
			HierarchyListener hierarchyListener = this;

			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				final JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							@Override
							public void focusGained(FocusEvent e) {
								// Only a permanent focus gain on the default button moves focus to
								// the field, and it happens once because both listeners remove
								// themselves.
								if (!e.isTemporary()) {
									// request the focus on the password field
									datos.requestFocusInWindow();

									// remove the listeners so we don't mess up
									// tab order
									datos.removeHierarchyListener(hierarchyListener);
									okButton.removeFocusListener(this);
								}
							}
						});
					}
				}
			}
		});

	}

	/**
	 * Procesa los datos para luego pasarlos al webservice y crear la recarga
	 */
	private void recargarPhone() {
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		Object[] options = { "Si", "No" };
		// "Si" is index 0. Choosing "No" or closing the dialog (-1) does nothing.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);
		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null,
						"Debe seleccionar una compañia");
			} else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null,
						"El Monto debe ser mayor que cero");
			} else if (txtNumber.getText().trim().length() != cntDigitos) {
				JOptionPane.showMessageDialog(null,
						"El numero de telefono es incorrecto");
			} else if (radioButtonSelected != ""
					&& txtNumber.getText().length() == cntDigitos) {
				// The product is found by the id stored in radioButtonSelected.
				for (RecargaProductoHelper currentProduct : recargaProductos) {
					if (currentProduct.getId() == Integer
							.valueOf(radioButtonSelected)) {
						producto = currentProduct;
						break;
					}
				}
				// Spaces are removed before parsing the amount as a whole number, so "1 000"
				// becomes 1000.
				int amount = Integer.valueOf(txtRecargaMonto.getText().replace(
						" ", ""));
				// Both limits are inclusive, so an amount equal to the minimum or maximum is
				// accepted.
				if (producto.getMontoMaximo() < amount
						|| producto.getMontoMinimo() > amount) {
					JOptionPane.showMessageDialog(null,
							"El monto maximo es de: "
									+ producto.getMontoMaximo()
									+ "\n El monto minimo es de: "
									+ producto.getMontoMinimo());
				} else {
					Boolean result = true;
					JPasswordField password = new JPasswordField();

					if (!txtConfirmarNumber.getText().equals("")) {
						txtConfirmarNumber.getText().replaceAll(" ", "");
					}
					if (!txtConfirmarMonto.getText().equals("")) {
						txtConfirmarMonto.getText().replaceAll(" ", "");
					}



					if (txtConfirmarNumber.getText().isEmpty()
							|| txtConfirmarMonto.getText().isEmpty()) {
						mostrarMensaje(
								"Debe completar cada campo de confirmación",
								Tools.MENSAJE_ERROR,"");
						result = false;
					}

					// The validation code is asked for only when the configuration requires it and
					// the confirmation fields are filled. It must match Tools.Clave.
					if (Tools.config.getConfirmarRecarga() && result) {
						JComponent[] inputs = new JComponent[] {
								new JLabel("Código de Validación"), password };

						makeSurePasswordFieldGetsFocus(password);

						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs,
								"Confirmación de Recargas",
								JOptionPane.PLAIN_MESSAGE);

						if (!password.getText().equals(Tools.Clave)) {
							mostrarMensaje(
									"Código de validación inválido",
									Tools.MENSAJE_ERROR,"");
							result = false;
						}
					}

					// Check the confirmation fields against the entered data
					if (result) {
						// Dashes are removed from the confirmation number before comparing it with
						// the entered phone number.
						if (!txtConfirmarNumber.getText().replace("-", "")
								.equals(phoneNumber)) {
							mostrarMensaje("Télefono no coincide",
									Tools.MENSAJE_ERROR,"");
							result = false;
						}
						if (!Integer.valueOf(txtConfirmarMonto.getText())
								.equals(amount)) {
							mostrarMensaje("Monto no coincide",
									Tools.MENSAJE_ERROR,"");
							result = false;
						}
					}

					// Validations have passed
					if (result) {
						try {
							SoapObject message = webService.RealizarRecarga(
									producto.getId(),
									phoneNumber.replace("-", ""), amount);
							if (chkImprimirRecarga.isSelected()) {
								// The receipt is built from the service response and the product
								// description.
								Tools.printData(crearDataRecarga(message,
										producto.getDescripcion()));
							}
							JOptionPane.showMessageDialog(null,
									"Recarga realizada satisfactoriamente");
							ClearRecargaFields();
						} catch (Exception e) {
							JOptionPane.showMessageDialog(null, e.getMessage());
						}

					} else {
						// On any failed check, the fields are kept and focus returns to the phone
						// number field.
						txtNumber.requestFocus();
					}
				}
			}
		}
	}
}
