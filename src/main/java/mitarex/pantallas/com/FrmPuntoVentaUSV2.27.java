package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.EventQueue;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.LoteriaHelper;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.Tools;

public class FrmPuntoVentaUSV2 {

	private JTextField txtNumeroINT;
	private JScrollPane jpnQuinielas;
	private JTextField txtDisponible;
	private JTextField txtMontoINT;
	private JScrollPane jPnlPick4;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	private JCheckBox chckbxEsSuperPaleINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JCheckBox chkMultilot;

	private void AgregarJugadaINT(LoteriaHelper loteriamulti) {
		String numero = "";
		String monto = "";
		String monto2 = "";
		Double disponible = new Double(0);
		Integer IdProducto = 0;
		LoteriaProductos producto = new LoteriaProductos();
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper();
		String aditionalChar = "";
		Boolean continuef = false;
		String especialCombine = "";
		Boolean combinacionPaleQuinielaRapida = false;
		try {
			if (!chckbxEsSuperPaleINT.isSelected()) {
				if (!chkMultilot.isSelected()) {
					loteria = chkLoteriaGetCurrent();
				} else {
					loteria = loteriamulti;
				}
			} else {
				loteria = chkLoteriaGetLoteria1();
				if (loteria == null) {
					throw new Exception("Debe seleccionar dos loterias");
				}
				loteria2 = chkLoteriaGetLoteria2(loteria.getIdLoteria());
				if (loteria2 == null) {
					throw new Exception("Debe seleccionar dos loterias");
				}
			}
			if (loteria == null) {
				throw new Exception("Loteria Inválida");
			}
			// Se recorre el número

			for (int i = 0; i < txtNumeroINT.getText().length(); i++) {
				if (!Character.isDigit(txtNumeroINT.getText().toString().charAt(i)) || continuef) {
					character += String.valueOf(txtNumeroINT.getText().toString().charAt(i)).toLowerCase();
					continuef = true;
				}
			}

			// Se obtiene el numero
			numero = txtNumeroINT.getText().replace(character, "");
			if (character.length() > 1 && character.endsWith("c1")) {
				especialCombine = "c1";
				character = character.replace(especialCombine, "");
			} else if (character.length() > 1 && character.endsWith("c2")) {
				especialCombine = "c2";
				character = character.replace(especialCombine, "");
			} else if (character.length() == 1 && character.equals("e")) {
				combinacionPaleQuinielaRapida = true;
			} else if (character.length() == 4 && character.startsWith("e")) {
				combinacionPaleQuinielaRapida = true;
				numero += character.replace("e", "");
				character = "e";
			}

			if (!combinacionPaleQuinielaRapida && ValidarAgregarINT(numero, character, loteria, loteria2, false)) {
				String[] montoarr = txtMontoINT.getText().trim().split("[+]");

				if (montoarr.length > 1) {
					monto = montoarr[0];
					monto2 = montoarr[1];
				} else {
					monto = txtMontoINT.getText().trim();
				}
				// Se pasa el monto en dolares a pesos
				if (numero.length() == 2) {
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();
				}

				// se obtiene el id del producto
				IdProducto = lottery.getProduct(numero, character, numero.length(),
						chckbxEsSuperPaleINT.isSelected());

				combinar = lottery.getProductCombine(numero, character, numero.length(),
						chckbxEsSuperPaleINT.isSelected());
				// Se valida el limite disponible de la jugada
				if (Tools.config.getValidarJugada()) {
					try
					{
					disponible = validarDisponibleINT(numero, monto, IdProducto, loteria.getIdLoteria(),
							loteria2.getIdLoteria());
					}
					catch(Exception ex)
					{
						disponible = Double.valueOf(monto);
					}
					if (disponible < Double.valueOf(monto)) {
						throw new Exception("El monto de la jugada excede el monto disponible: (Monto Disponible= "
								+ disponible.toString() + ")");
					}
				}


				// se agrega la jugada
				AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto, disponible, combinar,
						especialCombine);

				// Se genera el producto combinar si aplica.
				if (!monto2.isEmpty()) {
					producto = lottery.getProduct(IdProducto);
					if (producto.getIdProductoCombinar() > 0) {
						AgregarDetalleJugada(producto.getIdProductoCombinar(), loteria, loteria2, numero, monto2,
								disponible, combinar, "");
					}

				}

				// Se limpian los campos de texto txtNumero y txtMonto si no
				// se esta aplicando el chkMultilot
				if (!chkMultilot.isSelected()) {
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
				}
			} // si se deben generar directos a partir de un pale o una
			// quiniela rapida
			else if (combinacionPaleQuinielaRapida) {
				if (numero.length() == 3) {
					Double valor = Double.valueOf(txtMontoINT.getText().replace("+", ""))
							* Tools.config.getValorPeso();
					GenerarDirectosCombinacion3Digitos(numero, valor, loteria, 1);
				} else if (numero.length() == 6) {
					Double valor = Double.valueOf(txtMontoINT.getText().replace("+", ""));
					if (!chckbxEsSuperPaleINT.isSelected()) {
						GenerarPale6Digitos(numero, valor, loteria, 2);
					}

				}

				if (!chkMultilot.isSelected()) {
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
				}
			}
			calcularMontoTotalINT();

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void ValidarDisponibleJugada() {
		String numero = "";
		Double disponible = new Double(0);
		Integer IdProducto = 0;
		LoterryProductsManager lottery = new LoterryProductsManager();
		String character = "";
		LoteriaHelper loteria = null;
		LoteriaHelper loteria2 = new LoteriaHelper();
		Boolean continuef = false;
		String especialCombine = "";
		Boolean combinar = false;
		try {
			Tools.config.getValidarJugada().booleanValue();
		} catch (Exception ex) {
			txtDisponible.setText("0");
		}

	}

	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, String numero,
			String monto, Double disponible, Boolean combinar, String combinacionEspecial) {
		switch (IdProducto) {
		case 1:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 2:
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 3:
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "SI", loteria2.getIdLoteria(), loteria2.getDescripcion(), disponible,
					loteria.getSiglas(), loteria2.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}

			});
			break;
		case 4:
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 5:
			pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlTripletaINT.getVerticalScrollBar()
									.setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 6:

			pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlTripletaINT.getVerticalScrollBar()
									.setValue(JpnlTripletaINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 7:

			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 8:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 9:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 10:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 11:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 12:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 13:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 14:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 15:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 16:
			pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero, Double.parseDouble(monto),
					disponible, IdProducto, loteria.getSiglas());
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jPnlPick4.getVerticalScrollBar().setValue(jPnlPick4.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 18:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 19:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 20:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 21:
			quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							jpnQuinielasINT.getVerticalScrollBar()
									.setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		case 22:
			numero = getNumeroOrganizadoPaleINT(numero);
			paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
					Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							JpnlPalesINT.getVerticalScrollBar()
									.setValue(JpnlPalesINT.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});
			break;
		default:
			break;
		}
		if (combinar) {
			generarCombinacion(IdProducto, numero, loteria);
		}
		if (!combinacionEspecial.isEmpty()) {
			if (combinacionEspecial == "c1")
				GenerarDobles(IdProducto, numero, loteria, monto);
			else if (combinacionEspecial == "c2")
				GenerarProximasSecuencias(IdProducto, numero, loteria, monto);
		}
	}
}
