package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import mitarex.Requests.TKRequest;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaV2 {
	public static JFrame frmPuntoDeVenta;
	private JTextField txtMontoTotalINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	private JLabel txtDevueltaINT;

	private JCheckBox chkImprimirINT;
	private Boolean TraditionalLotteryFacturada = false;

	/**
	 * IdTipoLoteria must be numeric or parseInt throws. Type 1 bills traditional and then Lotodom,
	 * type 2 goes to facturarTicketLOT, and any other value does nothing.
	 */
	private void facturarMainINT() {
		String IdTipoLoteria = "";

		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		if (Integer.parseInt(IdTipoLoteria) == 1) {

			if (!Tools.config.getIndSelectOneTimeLoteria()) {

				// When there is no traditional lottery, or it is already billed, the flag is set
				// so the Lotodom step below can still run.
				if (ExistsTraditionalLottery() && !TraditionalLotteryFacturada) {
					facturarTicketINT(!ExistsLotodomLottery());
				} else {
					TraditionalLotteryFacturada = true;
				}

				// Lotodom is billed only after the flag is true, so it always follows the
				// traditional ticket.
				if (ExistsLotodomLottery() && (TraditionalLotteryFacturada)) {
					facturarTicketINTLDom();
				}
			} else {
				if (ExistsTraditionalLottery() && !TraditionalLotteryFacturada) {
					facturarOneTimeLottery();
				} else {
					TraditionalLotteryFacturada = true;
				}

				if (ExistsLotodomLottery() && (TraditionalLotteryFacturada)) {
					facturarTicketINTLDom();
				}
			}
		} else if (Integer.parseInt(IdTipoLoteria) == 2) {
			facturarTicketLOT();
		}
	}
	
	/**
	 * Returns true when there is no limit (limit <= 0) or the total is within it. Above the limit,
	 * it returns true only if the typed key equals Tools.Clave. On failure, including an
	 * unparsable total, it rethrows when lanzarExcepcion is set and otherwise shows the message
	 * and returns false.
	 */
	private Boolean ValidarMontoTicket(Boolean lanzarExcepcion) throws Exception {
		Boolean result = false;
		Integer opcion2 = 0;
		String clave = "";
		Boolean isVisible = false;
		try {
			// The total is compared after removing "," and "$", so "$1,250.00" becomes 1250.0.
			if ((Tools.config.getLimiteVentaTicket() > 0)
					&& (Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").replace("$", "")) > Tools.config
							.getLimiteVentaTicket())) {
				JDialog framedialog = new JDialog(frmPuntoDeVenta,
						LangMan.getLanguageItem("MSG0099", Tools.config.getLanguage()) + Tools.formatMonto(Tools.config.getLimiteVentaTicket()), true);

				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog, 
						LangMan.getLanguageItem("MSG0099", Tools.config.getLanguage()) + Tools.formatMonto(Tools.config.getLimiteVentaTicket()));
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);

				Dimension parentSize = frmPuntoDeVenta.getSize();
				java.awt.Point p = frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4,	p.y + parentSize.height / 4);
				framedialog.setSize(keyboard.getPreferredSize());

				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4,
						p.y + parentSize.height / 4, 420, 330);
				framedialog.setVisible(true);

				// setVisible(true) on a modal dialog blocks until it closes. The key is read only
				// if the keyboard is not still in edit mode; otherwise clave stays empty and
				// MSG0100 is thrown.
				if (!framedialog.isVisible() && !keyboard.enEdicion) {
					clave = keyboard.txtNumero.getText();
				}

				if (clave.toString().equals(null) || clave.toString().equals("")) {
					throw new Exception(LangMan.getLanguageItem("MSG0100", Tools.config.getLanguage()));
				}

				if (!clave.isEmpty()) {
					if (clave.equals(Tools.Clave)) {
						result = true;
					} else {
						throw new Exception(LangMan.getLanguageItem("MSG0100", Tools.config.getLanguage()));
					}
				}

			} else {
				result = true;
			}
		} catch (Exception ex) {
			if (lanzarExcepcion) {
				throw new Exception(ex.getMessage());
			} else {

				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}

		return result;
	}

	/**
	 * Builds one ticket for lottery pIdLoteria only, skipping Lotodom lotteries. Only the first
	 * ticket of a run checks the amount limit and asks for confirmation; later tickets go straight
	 * to YES.
	 */
	private void facturarTicketOneTimeLottery(Boolean limpiar,
			Integer pIdLoteria, Integer pIdLoteria2, Boolean SuperPale,
			Boolean firstTicket) throws Exception {
		Gson ObjConvert = new Gson();
		String jugadas = "";

		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer opcion = 1;
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
		TicketResultHelper ticketResult = null;
		
		TKRequest tkRequest = new TKRequest();

		try {

			txtDevueltaINT.setText("");

			if (firstTicket) {
				ValidarMontoTicket(true);
			}

			if (ValidarLoteriaINT()) {

				if (firstTicket) {
					// An amount equal to the total is accepted. For example, 100 received on a
					// 75.50 total shows 24.50 as change. A cancelled dialog or empty input throws,
					// and non-numeric input throws NumberFormatException from valueOf.
					if (Tools.config.getIndProductoOneTime()) {
						String montoRecibido = JOptionPane.showInputDialog(
								frmPuntoDeVenta, "Cual es el monto recibido? ",
								"", JOptionPane.INFORMATION_MESSAGE);

						if (montoRecibido == null
								|| montoRecibido.equals("")) {
							opcion = 1;

							throw new Exception(
									"El monto recibido debe ser mayor al monto total");
						}

						Double valor = Double.valueOf(montoRecibido);

						if (!(valor >= Double.parseDouble(txtMontoTotalINT
								.getText().replace(",", "").toString()))) {
							throw new Exception(
									"El monto recibido debe ser mayor al monto total");
						}

						opcion = JOptionPane.YES_OPTION;

						Double monto = Double.parseDouble(txtMontoTotalINT
								.getText().replace(",", "").toString());
						txtDevueltaINT.setText(Tools.formatMonto(valor
								- monto));
					} else {
						// The dialog has two buttons. "No" and closing the window both return
						// something other than YES_OPTION, so nothing is billed and no error is
						// raised.
						Object[] options = { "Si", "No" };
						opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta,
								"Desea registrar el ticket?",
								"Guardando ticket",
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, options,
								options[0]);
					}
				} else {
					opcion = JOptionPane.YES_OPTION;
				}

				if (opcion.equals(JOptionPane.YES_OPTION)) {

					// Each checkbox name must be "chk" followed by digits ("chk12" gives id 12),
					// or valueOf throws. The lottery name drops the first three characters of the
					// checkbox text, which must be at least that long.
					for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected()) {

								if (!IsLotodomLottery(Integer
										.valueOf(ObjCheck.getName().replace(
												"chk", "")))) {

									if (pIdLoteria == Integer
											.valueOf(ObjCheck.getName().replace(
													"chk", ""))) {

										ObjJugada = new JugadaGeneric();
										ObjJugada
												.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setIdProducto(jugada
												.getIdProducto());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}

					/** ** PALE ** */
					Integer Loteria1 = 0, Loteria2 = 0;
					String Loteria1nombre = "", Loteria2nombre = "";

					for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {

						// Only 4-digit (pale) and 6-digit (tripleta) numbers are billed from this
						// grid. A number of any other length produces no line and no error.
						if (jugada.getNumero().length() == 4) {

							lstLoteria = new ArrayList<String>();

							if (chckbxEsSuperPaleINT.isSelected()) {
								Integer indexcheck = 0;
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {

									Loteria1 = 0;
									Loteria2 = 0;

									if (Loteria1 == 0 && Loteria2 == 0) {
										for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
											if (ObjCheck.isSelected()
													&& ObjCheckMaestro
															.isSelected()) {
												Loteria1 = Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		""));
												Loteria1nombre = ObjCheck
														.getText();
												Loteria2 = Integer
														.valueOf(ObjCheckMaestro
																.getName()
																.replace("chk",
																		""));
												Loteria2nombre = ObjCheckMaestro
														.getText();
											}

											// Super pale pairs are stored with the smaller id
											// first, so checking 7 and 3 in either order gives the
											// same pair 3-7 and the same key "3-7".
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;

												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;

												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// lstLoteria is reset for every play, so a pair is
											// dedup'd only within one play. The id > 0 and
											// Loteria1 != Loteria2 checks drop the case where the
											// inner and master loops hit the same checkbox.
											if (lstLoteria.indexOf(Loteria1
													.toString()
													+ "-"
													+ Loteria2.toString()) < 0) {

												if (Loteria1 > 0 && Loteria2 > 0
														&& Loteria1 != Loteria2) {
													if (!IsLotodomLottery(Loteria1)
															&& !IsLotodomLottery(Loteria2)) {

														// A super pale line is made only for the pair
														// (pIdLoteria, pIdLoteria2), and only when
														// pIdLoteria is the smaller id of the two.
														if (pIdLoteria == Loteria1) {
															if (pIdLoteria2 == Loteria2) {

																ObjJugada = new JugadaGeneric();
																ObjJugada
																		.setIdLoteria(Loteria1);
																ObjJugada
																		.setIdLoteria2(Loteria2);
																ObjJugada
																		.setLoteria(Loteria1nombre);
																ObjJugada
																		.setLoteria2(Loteria2nombre);
																ObjJugada
																		.setMonto(jugada
																				.getMonto());
																ObjJugada
																		.setNumero(jugada
																				.getNumero());
																ObjJugada
																		.setIdProducto(jugada
																				.getIdProducto());
																ObjJugada
																		.setJugadaAuto(jugada
																				.getJugadaAuto());
																ObjJugada
																		.setSuperPale("SI");
																lstJugadas
																		.add(ObjJugada);
																lstLoteria
																		.add(Loteria1
																				.toString()
																				+ "-"
																				+ Loteria2
																						.toString());
															}
														}

													}
												}
											}
										}
									}

									indexcheck = indexcheck + 1;
								}
								
								// In super pale mode the 4-digit play is also billed as a plain
								// pale on pIdLoteria, in addition to any super pale line above.
								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										if (!IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {

											if (pIdLoteria == Integer
													.valueOf(ObjCheck.getName()
															.replace("chk", ""))) {

												ObjJugada = new JugadaGeneric();
												ObjJugada
														.setIdLoteria(Integer
																.valueOf(ObjCheck
																		.getName()
																		.replace(
																				"chk",
																				"")));
												ObjJugada.setIdLoteria2(0);
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada
														.setMonto(jugada
																.getMonto());
												ObjJugada
														.setNumero(jugada
																.getNumero());
												ObjJugada.setIdProducto(jugada
														.getIdProducto());
												ObjJugada.setJugadaAuto(jugada
														.getJugadaAuto());
												ObjJugada.setSuperPale("NO");
												lstJugadas.add(ObjJugada);
											}
										}
									}
								}

							} else {

								for (JCheckBox ObjCheck : arrchkLoteriaINT) {
									if (ObjCheck.isSelected()) {
										if (!IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {
											if (pIdLoteria == Integer
													.valueOf(ObjCheck.getName()
															.replace("chk", ""))) {

												ObjJugada = new JugadaGeneric();
												ObjJugada
														.setIdLoteria(Integer
																.valueOf(ObjCheck
																		.getName()
																		.replace(
																				"chk",
																				"")));
												ObjJugada.setIdLoteria2(0);
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada
														.setMonto(jugada
																.getMonto());
												ObjJugada
														.setNumero(jugada
																.getNumero());
												ObjJugada.setIdProducto(jugada
														.getIdProducto());
												ObjJugada.setJugadaAuto(jugada
														.getJugadaAuto());
												ObjJugada.setSuperPale("NO");
												lstJugadas.add(ObjJugada);
											}
										}
									}
								}

							}
						} else if (jugada.getNumero().length() == 6) {

							for (JCheckBox ObjCheck : arrchkLoteriaINT) {

								if (ObjCheck.isSelected()) {

									if (!IsLotodomLottery(Integer
											.valueOf(ObjCheck.getName()
													.replace("chk", "")))) {

										if (pIdLoteria == Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", ""))) {

											ObjJugada = new JugadaGeneric();
											ObjJugada
													.setIdLoteria(Integer
															.valueOf(ObjCheck
																	.getName()
																	.replace(
																			"chk",
																			"")));
											ObjJugada.setIdLoteria2(0);
											ObjJugada.setLoteria(ObjCheck
													.getText().substring(3));
											ObjJugada.setLoteria2("");
											ObjJugada.setMonto(jugada
													.getMonto());
											ObjJugada.setNumero(jugada
													.getNumero());
											ObjJugada.setIdProducto(jugada
													.getIdProducto());
											ObjJugada.setJugadaAuto(jugada
													.getJugadaAuto());
											ObjJugada.setSuperPale("NO");
											lstJugadas.add(ObjJugada);
										}
									}
								}
							}
						}
					}

					for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {
							if (ObjCheck.isSelected()) {

								if (!IsLotodomLottery(Integer.valueOf(ObjCheck
										.getName().replace("chk", "")))) {

									if (pIdLoteria == Integer.valueOf(ObjCheck
											.getName().replace("chk", ""))) {

										ObjJugada = new JugadaGeneric();
										ObjJugada
												.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setIdProducto(jugada
												.getIdProducto());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}

					for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
						for (JCheckBox ObjCheck : arrchkLoteriaINT) {

							if (ObjCheck.isSelected()) {
								if (!IsLotodomLottery(Integer.valueOf(ObjCheck
										.getName().replace("chk", "")))) {

									if (pIdLoteria == Integer.valueOf(ObjCheck
											.getName().replace("chk", ""))) {

										ObjJugada = new JugadaGeneric();
										ObjJugada
												.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setIdProducto(jugada
												.getIdProducto());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}
								}
							}
						}
					}

					// More than 8000 lines rejects the whole ticket before anything is sent.
					if (lstJugadas.size() > 8000) {
						throw new Exception(
								"Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : "
										+ "575)");
					}

					// With order type 2, lines are sent sorted by number rather than grid order.
					if (Tools.config.getIdTipoOrden() == 2) {
						Collections.sort(lstJugadas,
								JugadaGeneric.NumeroComparator);
					}

						// Only one transport is used: either ObjResult (SOAP, JSON payload) or
						// ticketResult (TKRequest) is filled. crearDataToPrint receives both and
						// one of them stays null.
						if (!Tools.config.getUseServiceApi()) {
							
							jugadas += ObjConvert.toJson(lstJugadas);
							ObjResult = ObjSer.GuardarTickect(jugadas, "N");
							if (Integer.valueOf(ObjResult.getProperty(
									"ErrorCode").toString()) == 100) {
								opcion = -1;
								if (opcion.equals(JOptionPane.YES_OPTION)) {

									ObjResult = ObjSer.GuardarTickect(jugadas, "S");
								}
							}
						}else{
							ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
						}

					// The flag is set as soon as the ticket is sent, before printing. A print
					// failure below still leaves the traditional part marked as billed and the
					// grids already cleared.
					TraditionalLotteryFacturada = true;

					if (limpiar) {
						LimpiarINT();
					}

					// Any printing error is replaced by a generic message, and the original cause
					// is lost.
					try {
						if (chkImprimirINT.isSelected()) {

							String dataToPrint = "";
							
								dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);
								if (Tools.config.getIndMostrarLogo()) {
									Tools.PrintLogoMain();
								}
								Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception(
								"Ha ocurrido un error en la impresión");
					}

					// The checkboxes are refilled after printing and super pale is switched off,
					// so the combination list is rebuilt for the non-super-pale state.
					if (limpiar) {
						LlenarChecksINT();
						chckbxEsSuperPaleINT.setSelected(false);
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT
								.isSelected());
					}

				}
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Unchecks the checkbox whose numeric id matches, in the plain list or in the combination list
	 * depending on SuperPale.
	 */
	private void UnCheckLoteria(Integer pIdLoteria, Boolean SuperPale) {
		if (!SuperPale) {
			for (JCheckBox ObjCheck : arrchkLoteriaINT) {
				if (Integer.valueOf(ObjCheck.getName().replace("chk", "")) == pIdLoteria) {
					ObjCheck.setSelected(false);
				}
			}
		} else {
			for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
				if (Integer.valueOf(ObjCheck.getName().replace("chk", "")) == pIdLoteria) {
					ObjCheck.setSelected(false);
				}
			}
		}

	}

}
