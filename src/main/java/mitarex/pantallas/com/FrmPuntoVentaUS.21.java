package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.EventQueue;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketsHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUS {

	public static JFrame frmPuntoDeVenta;
	private JScrollPane jpnQuinielas;
	private Integer lastLoteriaSelected = 0;
	TicketsTableModel ticketModel = new TicketsTableModel();
	private JScrollPane jpnQuinielasINT;
	private JTextField txtMontoTotalINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JLabel txtDevueltaINT;
	private JCheckBox chkImprimirINT;
	private JComboBox<String> cboTickets;

	/**
	 * Fills the four table models from jugadasParametro when Obj is null, otherwise from the JSON
	 * list in Obj's "Detalle" property. Product 1 goes to quiniela, 2-4 to pale/tripleta, 5-6 to
	 * pick3 and 7-9 to pick4. Other product ids are recorded as keys but not added. Failures are
	 * rethrown keeping only the message, and the return value is always an empty string.
	 */
	private String copiarJugadasINT(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		ArrayList<String> jugadasIn = new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		try {
			if (Obj == null && jugadasParametro != null)
				lstJugadas = jugadasParametro;
			else {
				jugadas = Obj.getProperty("Detalle").toString();
				// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
				// JugadaGeneric items.
				Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
				}.getType();
				lstJugadas = (ArrayList<JugadaGeneric>) ObjConvert.fromJson(jugadas, listType);
			}

			for (I = 0; I < lstJugadas.size(); I++) {
				// Cada jugada se copia una sola vez por numero-producto-loteria
				if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString()
						+ "-" + lstJugadas.get(I).getIdProducto().toString() + "-"
						+ lstJugadas.get(I).getIdLoteria().toString()) < 0) {
					// The key joins number, product and lottery. For example, number 12, product 1
					// and lottery 3 give "12-1-3". The same number under another product or
					// lottery is still copied.
					jugadasIn.add(lstJugadas.get(I).getNumero().toString()
							+ "-" + lstJugadas.get(I).getIdProducto().toString() + "-"
							+ lstJugadas.get(I).getIdLoteria().toString());

					switch (lstJugadas.get(I).getIdProducto()) {
					case 1:
						quinielaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0, lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getIdProducto());

						// The scroll is queued twice so it runs after the layout work already
						// pending from addRow. By then the scroll bar maximum includes the new
						// row, so scrolling to it shows the newest play.
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielasINT.getVerticalScrollBar().setValue(jpnQuinielasINT.getVerticalScrollBar().getMaximum());
									}
								});
							}
						});
						break;
					case 2:
						paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), "", lstJugadas.get(I).getIdLoteria2(), lstJugadas.get(I).getLoteria2(), 0.0, lstJugadas.get(I).getLoteriaSiglas(), lstJugadas.get(I).getLoteria2Siglas(), lstJugadas.get(I).getIdProducto());
						break;
					case 3:
						paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), "", lstJugadas.get(I).getIdLoteria2(), lstJugadas.get(I).getLoteria2(), 0.0, lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas(), lstJugadas.get(I).getIdProducto() );
						break;
					case 4:
						paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), "", lstJugadas.get(I).getIdLoteria2(), lstJugadas.get(I).getLoteria2(), 0.0, lstJugadas.get(I).getLoteriaSiglas(),lstJugadas.get(I).getLoteria2Siglas(), lstJugadas.get(I).getIdProducto() );
						break;
					case 5:
						pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 6:
						pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 7:
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 8:
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					case 9:
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 0.0,lstJugadas.get(I).getIdProducto(), lstJugadas.get(I).getLoteriaSiglas());
						break;
					}
				}
				// The total is recalculated on every iteration, including for repeated keys.
				calcularMontoTotalINT();
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return strData;

	}

	private void facturarMainINT() {

		facturarTicketINT();
	}

	private void getCambiarMontoUS(String titulo, Integer tipo) {
		FrmCambiarMontoUS obj = new FrmCambiarMontoUS(this, titulo, tipo);
		obj.frmCambiarMonto.setVisible(true);
	}

	private void facturarTicketINT() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;

		try {
			txtDevueltaINT.setText("");
			if (ValidarLoteriaINT()) {
				Double valor = 0.0;
				String str = "";
				// In one-time product mode, a positive amount received stands in for the yes
				// answer and the change is displayed. Commas are stripped from the formatted
				// total, so receiving 1000 on "750.00" shows 250.
				if (Tools.config.getIndProductoOneTime()) {
					str = JOptionPane
							.showInputDialog(
									frmPuntoDeVenta,
									LangMan.getLanguageItem(
											"MSG0022",
											Tools.config
													.getLanguage()) + "? ",
									"", JOptionPane.INFORMATION_MESSAGE);
					if (!str.toString().equals(null)
							&& !str.toString().equals("")) {
						// Non-numeric input throws NumberFormatException, which the outer catch
						// shows as an error.
						valor = Double.valueOf(str);
						if (valor > 0) {
							n = JOptionPane.YES_OPTION;
							// set text debajo del monto total indicando la
							// devuelta
							Double monto = Double.parseDouble(txtMontoTotalINT
									.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto((Double
									.valueOf(valor - monto))));
						}
					}
				} else {
					// Option 0 is "Si", so n equals 0 only when "Si" is chosen. Closing the dialog
					// gives -1.
					Object[] options = { "Si", "No" };
					n = JOptionPane.showOptionDialog(
							frmPuntoDeVenta,
							LangMan.getLanguageItem(
									"MSG0023", Tools.config.getLanguage())
									+ "?",
							"Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options,
							options[0]);
				}
				if (n.equals(0)) {
					// Each play is rebuilt with only the fields sent to the server. Single-lottery
					// products get second lottery 0, an empty name and super pale "NO", while
					// pale/tripleta keep theirs.
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2(jugada.getLoteria2());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : pick3ModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
						ObjJugada = new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}

					// Ordena las jugadas por numero si el tipo de orden es 2
					if (Tools.config.getIdTipoOrden() == 2)
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);

					// jugadas starts empty, so it holds exactly this JSON array.
					jugadas += ObjConvert.toJson(lstJugadas);

					// Se validan las jugadas sin guardar
					ObjResult = ObjSer.GuardarTickect(jugadas, "N");

					// ErrorCode is parsed from the response text. A non-numeric value throws and
					// is shown as an error.
					if (Integer.valueOf(ObjResult.getProperty("ErrorCode")
							.toString()) == 100) {

						// Con el codigo 100 no se confirma el guardado
						n = -1;

						if (n.equals(0)) {
							ObjResult = ObjSer
									.GuardarTickect(jugadas, "S");
						}
					}
					// The form is cleared before printing, so the printed ticket comes from
					// ObjResult and not from the tables.
					LimpiarINT();
					try {
						if (chkImprimirINT.isSelected()) {
							String dataToPrint = crearDataToPrint(ObjResult, false, false);
							// The logo is sent as its own ESC/POS image before the ticket text.
							// Its path is Tools.getPath() + "." + the logo route + ".png".
							if (Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();

								obj2.printImage(tools.Tools
										.loadBufferedImage(Tools.getPath()
												+ "."
												+ Tools.getRutaLogoConsorcio()
												+ ".png"));

								tools.Tools
										.printData2(obj2.printOutput
												.toByteArray());
							}
							tools.Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}
					// The current lottery is read before LlenarChecksINT rebuilds the checkboxes.
					lastLoteriaSelected = chkLoteriaGetCurrent().getIdLoteria();
					LlenarChecksINT();
					chckbxEsSuperPaleINT.setSelected(false);
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
					FillComboTickets();
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * All three checks always run, so several messages can appear. Super pale requires exactly two
	 * combination lotteries, and at least one play and a total are required.
	 */
	private Boolean ValidarLoteriaINT() {
		Boolean Result = true;
		Integer cntAgregado = 0;
		Integer I = 0;

		if (chckbxEsSuperPaleINT.isSelected()) {
			cntAgregado = 0;
			for (I = 0; I <= arrchkLoteriaCombiINT.length - 1; I++) {
				if (arrchkLoteriaCombiINT[I].isSelected()==true) {
					cntAgregado++;
				}
			}
			if (cntAgregado != 2) {
				Result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0013");
			}
		}

		if (quinielaModelINT.dataJugadas.size() == 0 && paleTripletaModelINT.dataJugadas.size() == 0 && pick3ModelINT.dataJugadas.size() == 0 && pick4ModelINT.dataJugadas.size() == 0) {
			Result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0014");
		}

		if (txtMontoTotalINT.getText().isEmpty()) {
			Result = false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0015");
		}
		return Result;
	}

	/**
	 * Only tickets whose status is "activo" or "active" (any case) are listed. Combo index i and
	 * ticketModel row i refer to the same ticket, because both are filled in the same loop.
	 */
	private void FillComboTickets() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I = 0;
		Integer index = 0;
		try {
			lstticket = Obj.BuscarTickets();
			cboTickets.removeAllItems();
			ticketModel.Clear();			
			for (I = 0; I <= lstticket.size() - 1; I++) {
				if (lstticket.get(I).getEstatus().toLowerCase().equals("activo") || lstticket.get(I).getEstatus().toLowerCase().equals("active")) {
					cboTickets.insertItemAt(lstticket.get(I).getNumero(),index);
					ticketModel.addRow(lstticket.get(I));
					index++;
				}
			}
			if (cboTickets.getItemCount() > 0) {
				cboTickets.setSelectedIndex(0);
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private void AnularTicketIndex() {
		WebServiceHelper objS = new WebServiceHelper();
		Boolean result = true;
		Integer index = 0;
		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea anular este ticket?", "Anulando Ticket", JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		try {
			if (n.equals(0)) {
				// The selected combo index is used directly on ticketModel.dataTickets, which
				// relies on FillComboTickets keeping both in step. With nothing selected the index
				// is -1, and the lookup error is shown as a message.
				index = cboTickets.getSelectedIndex();
				try {
					if (result) {
						objS.AnularTickect(ticketModel.dataTickets.get(index).getNumero()
								.toString(), ticketModel.dataTickets.get(index).getCodigo());
						if (Tools.config.getIndPrintTicketAnular())
							ImprimeAnulacionTicket();
						mostrarMensaje("Ticket Anulado Satisfactoriamente",
								Tools.MENSAJE_INFO, "");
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
	 * Builds a tripleta (product 4) from every triple of quiniela rows with I < J < K, joining the
	 * numbers. For example, "12", "34" and "56" give "123456". Five rows give 10 candidates. The
	 * siglas come from column 5 of row K.
	 */
	private void generarTripletafromQuinielaINT() {
		Integer I = 0;
		Integer J = 0;
		Integer K = 0;
		Double valor = 0.0;
		String str = "";
		String numero = "";
		String numero2 = "";

		str = JOptionPane.showInputDialog(frmPuntoDeVenta,
				"Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);
		if (str != null && !str.isEmpty()) {
			valor = Double.valueOf(str);
			if (valor > 0) {
				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.getValueAt(I, 0).toString();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						numero2 = quinielaModelINT.getValueAt(J, 0).toString();
						for (K = J + 1; K <= quinielaModelINT.getRowCount() - 1; K++) {
							if (validarDuplicadoTripletaINT(numero.toString() + numero2.toString()
									+ quinielaModelINT.getValueAt(K, 0).toString())) {
								paleTripletaModelINT.addRow(0, "", numero.toString()+ numero2.toString()
										+ quinielaModelINT.getValueAt(K, 0).toString(), valor,"N", 0, "", 0.0,
										quinielaModelINT.getValueAt(K,5).toString(), "", 4);
							}
						}
					}
				}
				calcularMontoTotalINT();
			}
		}
	}

	/**
	 * Builds a pale (product 2) from every pair of quiniela rows with I < J. For example, "12" and
	 * "34" give "1234", and five rows give 10 pairs. The duplicate check uses row J's lottery.
	 */
	private void generarPalefromQuinielaINT() {
		Integer I = 0;
		Integer J = 0;
		Double valor = 0.0;
		String str = "";
		String numero = "";

		str = JOptionPane.showInputDialog(frmPuntoDeVenta,
				"Cual es el monto a asignar? ", "",
				JOptionPane.INFORMATION_MESSAGE);
		if (str != null && !str.isEmpty()) {
			valor = Double.valueOf(str);
			if (valor > 0) {
				for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
					numero = quinielaModelINT.getValueAt(I, 0).toString();
					for (J = I + 1; J <= quinielaModelINT.getRowCount() - 1; J++) {
						if (validarDuplicadoPaleINT(numero.toString()
								+ quinielaModelINT.getValueAt(J, 0).toString()
								,quinielaModelINT.dataJugadas.get(J).getIdLoteria())) {
							paleTripletaModelINT.addRow(0, "", numero
									.toString()
									+ quinielaModelINT.getValueAt(J, 0)
											.toString(), valor,"", 0, "", 0.0,
											quinielaModelINT.getValueAt(J,5).toString(), "", 2);
						}

					}
				}
				calcularMontoTotalINT();
			}
		}
	}

	// El CHEQUEO SE HACE EN LA MISMA TABLA DE LAS PALES SIMPLE.....
	private boolean validarDuplicadoPaleINT(String numero,Integer idLoteria) {
		boolean result = true;
		Integer I = 0;
		// numero needs at least four characters, split as two plus two. Both orders count as the
		// same pale, so "1234" matches an existing "3412" in the same lottery.
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();
		for (I = 0; I <= paleTripletaModelINT.getRowCount() - 1; I++) {
			// Objects.equals compares the Integer values. == would compare references, which
			// differ outside the small cached range.
			if (Objects.equals(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(), idLoteria)) {
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2)) || 
						paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1))) {
					result = false;
					break;
				}
			} 
		}
		return result;
	}
}
