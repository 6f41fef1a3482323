package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.zenvevan.unittest.LoterryProductsManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.logic.com.JugadaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaTouch17 {
	private JTextField txtNumero;
	private JTextField txtMonto;
	private JTextField txtMontoTotal;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JCheckBox chkLoteria = null;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private Map<Integer, JCheckBox> shortcutsLoteria;
	JugadaTableModel jugadasModel;
	private JLabel lblLoading;
	private JLabel lblMensajeLoading;

	private void SetLoading(Boolean show, String texto) {
		this.lblLoading.setVisible(show);
		this.lblMensajeLoading.setText(texto);
	}

	private Double validarDisponible(String numero, String monto, Integer IdProducto, Integer IdLoteria,
			Integer IdLoteria2) throws Exception {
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

			// A second lottery id above zero marks the play as super pale. A null id fails when it
			// is unboxed.
			if (IdLoteria2 > 0) {

				ObjJugada.setSuperPale("SI");
			} else {
				ObjJugada.setSuperPale("NO");
			}
			// An empty number skips the web service call and returns 0.0. Any failure in parsing
			// or in the call is shown to the user, and 0.0 is returned.
			if (!ObjJugada.getNumero().isEmpty()) {

				try {

					result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
					objSer = null;
					ObjJugada = null;
					objSon = null;

				} catch (Exception ex) {

					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
					objSer = null;
					ObjJugada = null;
					objSon = null;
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

	/**
	 * Every check runs even after one fails, so several messages can appear. The result is false
	 * if any check failed.
	 */
	private boolean ValidarAgregar(String numero, String character, LoteriaHelper loteria, LoteriaHelper loteria2) {
		boolean result = true;

		boolean bolExiste = false;
		Integer IdProductoAux = 0;
		Integer IdProducto = 0;

		LoterryProductsManager lottery = new LoterryProductsManager();

		if (!chckbxEsSuperPale.isSelected()) {

			if (loteria.getIdLoteria() <= 0) {

				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
			}

		} else {

			if (loteria == null) {
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");

			}
			if (loteria2 == null) {
				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");

			}
		}

		if (txtNumero.getText().trim().isEmpty()) {

			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0003");
		}

		IdProductoAux = 0;

		// The product comes from the number, its character, its length and the super pale flag. A
		// value of zero or less means no product matches.
		IdProducto = lottery.getProduct(numero, character, numero.length(), chckbxEsSuperPale.isSelected());

		if (IdProducto <= 0) {

			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0008");

		}
		
		// A lottery with a single allowed product only accepts a derived product equal to it.
		if (loteria.getIdProductoUnico() > 0 && loteria.getIdProductoUnico() != IdProducto) {

			result = false;
			mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())
					+ lottery.getProduct(IdProducto.intValue()).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");

		}

		Boolean loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(), IdProducto);
		if (!loteriaValida) {
			result = false;
			mostrarMensaje(LangMan.getLanguageItem("MSG0009", Tools.config.getLanguage())
					+ lottery.getProduct(IdProducto.intValue()).getDescripcion().toLowerCase(), Tools.MENSAJE_ERROR, "");
		}

		if (txtMonto.getText().trim().isEmpty()) {

			result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0002");
		} else {

			// The amount must stay above zero once any '+' is removed.
			if (Double.parseDouble(txtMonto.getText().replace("+", "").trim().toString()) <= 0) {

				result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0010");

			}
		}

		return result;
	}

	private LoteriaHelper chkLoteriaGetCurrent() {

		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		// Only the first selected box counts. With none selected, an empty helper is returned
		// instead of null.
		for (JCheckBox chkLoteriaINT : arrchkLoteria) {
			if (chkLoteriaINT.isSelected() == true) {

				// Box names are "chk" plus the lottery id, as set in LlenarChecks. Stripping the
				// prefix gives the id back, and any other name format makes parseInt throw.
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoterias) {
					if (lot.getIdLoteria() == loteriaID) {

						result = lot;
						break;
					}
				}

				break;
			}
		}
		return result;
	}

	private LoteriaHelper chkLoteriaGetLoteria1() {

		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		for (JCheckBox chkLoteriaINT : arrchkLoteriaCombi) {
			if (chkLoteriaINT.isSelected() == true) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoteriasCombinada) {
					if (lot.getIdLoteria() == loteriaID) {
						result = lot;
						break;
					}
				}

				break;
			}
		}
		return result;
	}

	/**
	 * This picks the first selected combined box whose id differs from loteriaID1. With fewer than
	 * two boxes selected, an empty helper is returned.
	 */
	private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1) {

		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		for (JCheckBox chkLoteriaINT : arrchkLoteriaCombi) {
			if (chkLoteriaINT.isSelected() == true
					&& Integer.parseInt(chkLoteriaINT.getName().replace("chk", "")) != loteriaID1) {

				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoteriasCombinada) {
					if (lot.getIdLoteria() == loteriaID) {

						result = lot;
						break;
					}
				}

				break;
			}
		}
		return result;
	}

	public void cambiarLoteria(LoteriaHelper loteria) {

		Boolean loteriaValida = false;
		Integer I = 0;
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();

		LoteriaHelper loteria2help = new LoteriaHelper();
		LoterryProductsManager lottery = new LoterryProductsManager();
		ArrayList<String> jugadasIn = new ArrayList<String>();

		String IdTipoLoteria = "";
		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		// The plays are copied before the model is cleared, so the loop still walks the plays as
		// they were before the change.
		dataJugadas = (ArrayList<JugadaGeneric>) jugadasModel.dataJugadas.clone();
		jugadasModel.Clear();

		// Plays are re-added only when the lottery type is 1. For any other type the model is left
		// empty.
		if (Integer.parseInt(IdTipoLoteria) == 1) {

			for (I = 0; I <= dataJugadas.size() - 1; I++) {

				// Product 3 plays keep their own two lotteries. Every other play moves to the new
				// lottery if that lottery accepts its product, and is dropped otherwise.
				if (!dataJugadas.get(I).getIdProducto().equals(3)) {

					loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(),
							dataJugadas.get(I).getIdProducto());
					if (loteriaValida) {

						// The key is number-product-lottery, for example "12-1-5", so the same
						// number and product is added only once for the new lottery.
						if ((jugadasIn.indexOf(dataJugadas.get(I).getNumero().toString() + "-"
								+ dataJugadas.get(I).getIdProducto().toString() + "-"
								+ loteria.getIdLoteria().toString())) < 0) {

							jugadasIn.add(dataJugadas.get(I).getNumero().toString() + "-"
									+ dataJugadas.get(I).getIdProducto().toString() + "-"
									+ loteria.getIdLoteria().toString());
							AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(), loteria, loteria2help,
									dataJugadas.get(I).getNumero(), dataJugadas.get(I).getMonto().toString(),
									dataJugadas.get(I).getDisponible(), false);

						}

					}

				} else {

					AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),
							getLoteria(dataJugadas.get(I).getIdLoteria()),
							getLoteria(dataJugadas.get(I).getIdLoteria2()), dataJugadas.get(I).getNumero(),
							dataJugadas.get(I).getMonto().toString(), dataJugadas.get(I).getDisponible(), false);
				}
			}
		}

		calcularMontoTotal();
		txtNumero.setText("");

	}

	public void cambiarLoteria(LoteriaHelper loteria, LoteriaHelper loteria2) {

		Boolean loteriaValida = false;
		Boolean loteriaValida2 = false;
		Integer I = 0;
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
		LoterryProductsManager lottery = new LoterryProductsManager();
		ArrayList<String> jugadasIn = new ArrayList<String>();

		String IdTipoLoteria = "";
		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		dataJugadas = (ArrayList<JugadaGeneric>) jugadasModel.dataJugadas.clone();
		jugadasModel.Clear();

		if (Integer.parseInt(IdTipoLoteria) == 1) {

			for (I = 0; I <= dataJugadas.size() - 1; I++) {

				// Product 2 plays are re-added as product 3 over the chosen pair. All other plays
				// keep their stored lotteries.
				if (dataJugadas.get(I).getIdProducto().equals(2)) {

					loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(),
							dataJugadas.get(I).getIdProducto());
					loteriaValida2 = lottery.getIsValidLottery(loteria.getIdLoteria(),
							dataJugadas.get(I).getIdProducto());
					if (loteriaValida && loteriaValida2) {

						if ((jugadasIn.indexOf(dataJugadas.get(I).getNumero().toString() + "-"
								+ dataJugadas.get(I).getIdProducto().toString() + "-"
								+ loteria.getIdLoteria().toString() + "-"
								+ loteria2.getIdLoteria().toString())) < 0) {

							jugadasIn.add(dataJugadas.get(I).getNumero().toString() + "-"
									+ dataJugadas.get(I).getIdProducto().toString() + "-"
									+ loteria.getIdLoteria().toString() + "-"
									+ loteria2.getIdLoteria().toString());
							AgregarDetalleJugada(3, loteria, loteria2, dataJugadas.get(I).getNumero(),
									dataJugadas.get(I).getMonto().toString(), dataJugadas.get(I).getDisponible(),
									false);

						}
					}
				} else {

					AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),
							getLoteria(dataJugadas.get(I).getIdLoteria()),
							getLoteria(dataJugadas.get(I).getIdLoteria2()), dataJugadas.get(I).getNumero(),
							dataJugadas.get(I).getMonto().toString(), dataJugadas.get(I).getDisponible(), false);
				}

			}

		}

		calcularMontoTotal();
		txtNumero.setText("");

	}

	private LoteriaHelper getLoteria(Integer loteria) {
		LoteriaHelper result = new LoteriaHelper();
		for (LoteriaHelper lot : arrLoterias) {
			if (lot.getIdLoteria() == loteria) {
				result = lot;
				break;
			}
		}

		return result;
	}

	/**
	 * In normal mode one play is added per selected lottery. In super pale mode null is passed,
	 * and the pair is resolved elsewhere.
	 */
	private void AddMultiLoteria() {
		Integer loteriaID = 0;
		LoteriaHelper loteria = new LoteriaHelper();

		if (!chckbxEsSuperPale.isSelected()) {

			for (JCheckBox chkLoteriaINT : arrchkLoteria) {
				if (chkLoteriaINT.isSelected() == true) {

					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					for (LoteriaHelper lot : arrLoterias) {
						if (lot.getIdLoteria() == loteriaID) {
							AgregarJugada(lot);
						}
					}
				}
			}
		} else {

			AgregarJugada(null);

		}

	}

	private void calcularMontoTotal() {

		Integer i = 0;
		Integer cntSelect = 0;
		Integer cntSelectSuper = 0;
		Integer cntSelectSuper2 = 0;

		for (i = 0; i < (arrchkLoteria).length; i++) {
			if (arrchkLoteria[i].isSelected()) {
				cntSelect++;
			}
		}

		if (chckbxEsSuperPale.isSelected()) {

			cntSelectSuper2 = 0;

			for (i = 0; i < arrchkLoteriaCombi.length; i++) {
				if (arrchkLoteriaCombi[i].isSelected()) {
					cntSelectSuper2++;
					// Every second selected box completes a pair. For example, five selected boxes
					// give two pairs.
					if (cntSelectSuper2 % 2 == 0) {

						cntSelectSuper++;
						cntSelectSuper2 = 0;
					}
				}
			}
		}

		txtNumero.requestFocus();
		Double MontoTotal = jugadasModel.getMontoTotal();
		// The format drops a leading zero: 5 shows as "5.00" and 0.5 as ".50".
		DecimalFormat f = new DecimalFormat("##.00");
		txtMontoTotal.setText(f.format(MontoTotal));

	}

	private void LlenarChecks() {
		WebServiceHelper ObjSer = new WebServiceHelper();

		if (pnlLoterias != null) {

			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}

		Integer I = 0;
		Font f = new Font("Dialog", 0, 15);

		try {
			// Both collections are reset before the fetch, so a failed fetch leaves them empty
			// rather than stale.
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			arrchkLoteria = new JCheckBox[arrLoterias.size()];
			for (I = 0; I <= arrLoterias.size() - 1; I++) {

				chkLoteria = new JCheckBox();
				chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				chkLoteria.setFont(new Font("Arial", Font.BOLD, 15));
				chkLoteria.setForeground(Color.WHITE);
				if (I % 2 == 0) {

					chkLoteria.setBackground(new Color(66, 139, 202));
				} else {
					chkLoteria.setBackground(new Color(60, 195, 238));

				}
				// The first fifteen lotteries get a letter label, and that letter is their
				// keyboard shortcut.
				switch (I) {
				case 0:
					chkLoteria.setText("(A)" + arrLoterias.get(I).getDescripcion());
					break;
				case 1:

					chkLoteria.setText("(S)" + arrLoterias.get(I).getDescripcion());
					break;
				case 2:

					chkLoteria.setText("(D)" + arrLoterias.get(I).getDescripcion());
					break;
				case 3:

					chkLoteria.setText("(F)" + arrLoterias.get(I).getDescripcion());
					break;
				case 4:

					chkLoteria.setText("(G)" + arrLoterias.get(I).getDescripcion());
					break;
				case 5:

					chkLoteria.setText("(H)" + arrLoterias.get(I).getDescripcion());
					break;

				case 6:

					chkLoteria.setText("(I)" + arrLoterias.get(I).getDescripcion());
					break;
				case 7:

					chkLoteria.setText("(J)" + arrLoterias.get(I).getDescripcion());
					break;
				case 8:

					chkLoteria.setText("(K)" + arrLoterias.get(I).getDescripcion());
					break;
				case 9:

					chkLoteria.setText("(L)" + arrLoterias.get(I).getDescripcion());
					break;
				case 10:

					chkLoteria.setText("(Z)" + arrLoterias.get(I).getDescripcion());
					break;
				case 11:

					chkLoteria.setText("(X)" + arrLoterias.get(I).getDescripcion());
					break;
				case 12:

					chkLoteria.setText("(V)" + arrLoterias.get(I).getDescripcion());
					break;
				case 13:

					chkLoteria.setText("(B)" + arrLoterias.get(I).getDescripcion());
					break;
				case 14:

					chkLoteria.setText("(N)" + arrLoterias.get(I).getDescripcion());
					break;
				default:

					chkLoteria.setText("( )" + arrLoterias.get(I).getDescripcion());
					break;

				}

				chkLoteria.setVisible(true);

				// The first lottery starts selected, so single-lottery mode always has a target.
				if (I == 0) {
					chkLoteria.setLocation(0, 5);
					chkLoteria.setSelected(true);
				} else {
					chkLoteria.setLocation(I * 5, 5);
				}

				chkLoteria.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent arg0) {

						JCheckBox chk = (JCheckBox) arg0.getSource();

						// The total is recalculated before the change handler runs.
						calcularMontoTotal();
						chkLoteriaOnChange(chk.getName());
					}
				});

				if (pnlLoterias != null) {
					pnlLoterias.add(chkLoteria);
				}

				// The shortcut key is the character at index 1 of the label, the letter inside the
				// parentheses. Boxes past the fifteenth all get "( )", so they share the space key
				// and only the last of them stays in the map.
				char key = chkLoteria.getText().toCharArray()[1];
				shortcutsLoteria.put((int) key, chkLoteria);
				arrchkLoteria[I] = chkLoteria;
			}

			if (pnlLoterias != null) {
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

}
