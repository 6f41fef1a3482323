package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import mitarex.Requests.TKRequest;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtMontoTotal;
	private JCheckBox chckbxEsSuperPale;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	PaleTableModel paleModel;
	QuinielaTableModel quinielaModel;
	TripletaTableModel tripletaModel;
	private JLabel txtDevuelta;
	private JCheckBox chkImprimir;
	private Boolean TraditionalLotteryFacturada = false;

	/**
	 * Builds one play per selected non-Lotodom lottery for every quiniela, pale and tripleta row,
	 * then saves the ticket and optionally prints it. Every exception, including number parsing
	 * errors, ends as a message dialog and is never rethrown. A validation failure or a declined
	 * confirmation leaves the form unchanged.
	 */
	private void facturarTicket(Boolean limpiar) {

		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>(); // Inicializamos

		// la
		// colección
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer resultado = 1;
		// Para colocar combinaciones
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		Double valor;
		ArrayList<String> lstLoteria = new ArrayList<String>();
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();

		try {
			txtDevuelta.setText("");
			if (ValidarLoteria()) {
				if (ValidarMontoTicket(false)) {
					// ----------VALIDAR QUE TOTAL DIGITADO SEA MAYOR A TOTAL DEL
					// TICKET
					if (Tools.config.getIndProductoOneTime()) {
						String monto = javax.swing.JOptionPane
								.showInputDialog(
										FrmPuntoVenta.frmPuntoDeVenta,
										"Cual es el monto recibido? ", "",
										JOptionPane.INFORMATION_MESSAGE);
						// Cancelling the dialog returns null, which is treated like an empty
						// amount. A non-numeric entry throws from Double.valueOf.
						if (monto == null
								|| monto.equals("")) {
							resultado = 1;
							throw new Exception(
									"El monto recibido debe ser mayor al monto total");
						} else {
							valor = Double.valueOf(monto);
							// Commas are stripped so a formatted total parses. For example,
							// received 2000 against "1,250.00" shows a change of 750.
							if (valor >= Double.parseDouble(txtMontoTotal
									.getText().replace(",", "").toString())) {
								resultado = JOptionPane.OK_OPTION;
								Double montoTicket = Double.parseDouble(txtMontoTotal
										.getText().replace(",", "").toString());
								txtDevuelta.setText(Tools
										.formatMonto(valor - montoTicket));
							} else {
								throw new Exception(
										"El monto recibido debe ser mayor al monto total");
							}
						}
					} else {
						Object[] options = { "Si", "No" };
						resultado = JOptionPane.showOptionDialog(
								FrmPuntoVenta.frmPuntoDeVenta,
								"Desea registrar el ticket?",
								"Guardando ticket",
								JOptionPane.YES_NO_CANCEL_OPTION,
								JOptionPane.QUESTION_MESSAGE, null, options,
								options[0]);
					}

					// Only "Si" (index 0, equal to OK_OPTION) or an accepted received amount
					// continues. "No" returns 1 and closing the dialog returns -1.
					if (resultado.equals(JOptionPane.OK_OPTION)) {

						// Loterias regulares
						// Ingresamos las loterias seleccionadas que no son de Lotodom
						for (JugadaGeneric jugada : quinielaModel.dataJugadas) {
							for (JCheckBox ObjCheck : arrchkLoteria) {
								// The checkbox name carries the lottery id after "chk". Any other
								// remainder throws NumberFormatException and aborts the whole
								// ticket.
								if (ObjCheck.isSelected()
										&& !IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer
											.valueOf(ObjCheck.getName()
													.replace("chk", "")));
									ObjJugada.setIdLoteria2(0);
									// The first three characters of the checkbox text are dropped
									// to get the lottery name.
									ObjJugada.setLoteria(ObjCheck.getText()
											.substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada
											.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada
											.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

						Integer Loteria1 = 0;
						Integer Loteria2 = 0;
						String Loteria1nombre = "";
						String Loteria2nombre = "";
						Integer indexcheck = 0;

						// -----------------------PALE--------------------------------
						for (JugadaGeneric jugada : paleModel.dataJugadas) {

							// Limpiamos la lista de loterias
							lstLoteria = new ArrayList<String>();

							if (chckbxEsSuperPale.isSelected()) {
								// (SuperPale)
								indexcheck = 0;
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {
									Loteria1 = 0;
									Loteria2 = 0;
									if (Loteria1 == 0 && Loteria2 == 0) {
										for (JCheckBox ObjCheck : arrchkLoteriaCombi) {
											if (ObjCheck.isSelected()
													&& ObjCheckMaestro
															.isSelected()) {
												Loteria1 = Integer
														.valueOf(ObjCheck
																.getName()
																.replace(
																		"chk",
																		""));
												Loteria1nombre = ObjCheck
														.getText();
												Loteria2 = Integer
														.valueOf(ObjCheckMaestro
																.getName()
																.replace(
																		"chk",
																		""));
												Loteria2nombre = ObjCheckMaestro
														.getText();
											}

											// Ordenamos las loterias para
											// validar que no se almacenen dos
											// veces la misma combinacion
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// The pair key is "low-high" after the swap above, so
											// choosing lotteries 5 and 3 in either order stores
											// "3-5" once. Equal ids, zero ids and Lotodom ids are
											// skipped.
											if (lstLoteria.indexOf(Loteria1
													.toString()
													+ "-"
													+ Loteria2.toString()) < 0
													&& Loteria1 > 0
													&& Loteria2 > 0
													&& Loteria1.intValue() != Loteria2.intValue()
													&& !IsLotodomLottery(Loteria1)
													&& !IsLotodomLottery(Loteria2)){
												
												
												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Loteria1);
												ObjJugada
														.setIdLoteria2(Loteria2);
												ObjJugada
														.setLoteria(Loteria1nombre);
												ObjJugada
														.setLoteria2(Loteria2nombre);
												ObjJugada.setMonto(jugada
														.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setJugadaAuto(jugada
														.getJugadaAuto());
												ObjJugada.setSuperPale("SI");
												lstJugadas.add(ObjJugada);
												lstLoteria.add(Loteria1
														.toString()
														+ "-"
														+ Loteria2.toString());
											}
										}
									}
									indexcheck++;
								}

								// Ingresamos las loterias seleccionadas que
								// no son de Lotodom
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected()
											&& !IsLotodomLottery(Integer
													.valueOf(ObjCheck
															.getName()
															.replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada
												.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										ObjJugada.setSuperPale("NO");
										lstJugadas.add(ObjJugada);
									}
								}
							} else { // (No Superpale)

								// Ingresamos las loterias seleccionadas que
								// no son de Lotodom
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected()
											&& !IsLotodomLottery(Integer
													.valueOf(ObjCheck.getName()
															.replace("chk", "")))) {
										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada
												.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");
										ObjJugada.setJugadaAuto(jugada
												.getJugadaAuto());
										lstJugadas.add(ObjJugada);
									}

								}
							}
						}

						// -----------------TRIPLETA-------------------------------

						for (JugadaGeneric jugada : tripletaModel.dataJugadas) {
							for (JCheckBox ObjCheck : arrchkLoteria) {
								if (ObjCheck.isSelected()
										&& !IsLotodomLottery(Integer
												.valueOf(ObjCheck.getName()
														.replace("chk", "")))) {
									ObjJugada = new JugadaGeneric();
									ObjJugada.setIdLoteria(Integer
											.valueOf(ObjCheck.getName()
													.replace("chk", "")));
									ObjJugada.setIdLoteria2(0);
									ObjJugada
											.setLoteria(ObjCheck.getText().substring(3));
									ObjJugada.setLoteria2("");
									ObjJugada.setMonto(jugada.getMonto());
									ObjJugada.setNumero(jugada.getNumero());
									ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
									ObjJugada.setSuperPale("NO");
									lstJugadas.add(ObjJugada);
								}
							}
						}

						// More than 8000 plays aborts before any service call, so nothing is
						// saved.
						if (lstJugadas.size() > 8000) {
							throw new Exception(
									"Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : 575)");
						}

						// Si el ticket se manda a ordenar por numero
						// A la lista de jugadas se hará un ordenamiento
						if (Tools.config.getIdTipoOrden().intValue() == 2) {
							Collections.sort(lstJugadas,
									JugadaGeneric.NumeroComparator);
						}

						// Only one of ObjResult and ticketResult is filled, depending on this
						// setting. The other stays null when passed to crearDataToPrint.
						if (!Tools.config.getUseServiceApi()) {
							jugadas += ObjConvert.toJson(lstJugadas); // Serializamos
							// las
							// jugadas
							// a JSON
							ObjResult = ObjSer.GuardarTickect(jugadas, "N"); // Llamar
							// al
							// Servicio
							// para
							// Crear
							// la
							// Apuesta
							if (Integer.valueOf(ObjResult.getProperty(
									"ErrorCode").toString()) == 100) {
								resultado = -1;
								if (resultado.equals(JOptionPane.OK_OPTION)) {
									ObjResult = ObjSer.GuardarTickect(jugadas,
											"S");
								}
							}
						} else { // Using API Rest
							ticketResult = tkRequest.GuardarTicket(
									lstJugadas, "N");
						}

						// From here on the ticket is already saved. A later print failure still
						// reports an error, but the sale is not undone.
						TraditionalLotteryFacturada = true;
						if (limpiar) // Si se debe limpiar
						{
							// The form is cleared before printing, so the printed data comes only
							// from the service result, not from the controls.
							Limpiar();
						}
						try {
							if (chkImprimir.isSelected()) {
								String dataToPrint = crearDataToPrint(ObjResult,
										false,ticketResult);

								// Se imprime el logo si esta configurado
								if (Tools.config.getIndMostrarLogo()) {
									Tools.PrintLogoMain();
								}

								Tools.printData(dataToPrint);
							}
						} catch (Exception ex) {
							// The original print exception detail is replaced by this generic
							// message.
							throw new Exception("Ha ocurrido un error en la impresión");
						}

						// Volver a llenar los controles
						if (limpiar) {
							// Checkboxes are rebuilt only after a cleared save, and super pale is
							// switched off before refilling the combination list.
							LlenarChecks();
							chckbxEsSuperPale.setSelected(false);
							LlenarChecksLotComb(chckbxEsSuperPale
									.isSelected());
						}
					}
				}
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
}
