package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import mitarex.Requests.TKRequest;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

/**
 * Point-of-sale window that turns the plays in the quiniela, pale and tripleta tables into tickets
 * for the lotteries ticked in the check-box arrays. Each check box's name is "chk" followed by the
 * numeric lottery id.
 */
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
	private String tipoRecargaSeleccionada = "recarga";
	/**
	 * Set once the traditional-lottery part of the sale is done; facturarMain only issues the
	 * Lotodom ticket after that.
	 */
	private Boolean TraditionalLotteryFacturada = false;
	
	/**
	 * Builds and saves one ticket with the Lotodom lotteries only. Every play is repeated for
	 * every ticked Lotodom lottery, so the ticket holds (plays × lotteries) entries.
	 */
	private void facturarTicketLDom() {
		
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Integer IdLoteriaTemp = 0;
		String NombreLoteriaTemp = "";
		ArrayList<String> lstLoteria = new ArrayList<String>();
		LoteriaHelper objLoteriaHelper = new LoteriaHelper();
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();
		
		try {
			txtDevuelta.setText("");

			if (ValidarLoteria()) {

				if (ValidarMontoTicket(false)) {

					if (Tools.config.getIndProductoOneTime()) {
						String montoRecibido = (String) JOptionPane
								.showInputDialog(
										frmPuntoDeVenta,
										"Cual es el monto recibido? ", "",
										JOptionPane.INFORMATION_MESSAGE);

						// Every branch of this check leaves n at 0, so in this mode the ticket is
						// always saved; the input only drives the change shown.
						if (!montoRecibido.toString().equals(null)
								&& !montoRecibido.toString().equals("")) {
							Double valor = Double.valueOf(montoRecibido);
							if (valor > 0) {
								n = 0;
								// Commas are stripped before parsing, e.g. a total of "1,250.00"
								// becomes 1250.0; with 2000 received the change shown is 750.
								Double monto = Double
										.parseDouble(txtMontoTotal.getText()
												.replace(",", "").toString());
								txtDevuelta.setText(Tools
										.formatMonto(valor - monto));
							} else {
								n = 0;
							}
						} else {
							n = 0;
						}

					} else {

						Object[] options = { "Si", "No" };
						// Returns the index of the chosen option: 0 for "Si", 1 for "No", -1 if
						// the dialog is closed.
						n = JOptionPane
								.showOptionDialog(frmPuntoDeVenta,
										"Desea registrar el ticket?",
										"Guardando ticket",
										JOptionPane.YES_NO_CANCEL_OPTION,
										JOptionPane.QUESTION_MESSAGE, null,
										options, options[0]);

					}

					// Only "Si", or the one-time path above, gets past here.
					if (n.equals(0)) {
						

						for (JugadaGeneric jugada : quinielaModel.dataJugadas) {

							for (JCheckBox ObjCheck : arrchkLoteria) {
											if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk",
															""))))   {
												
												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
												ObjJugada.setIdLoteria2(0);
												// The first three characters of the label are
												// dropped.
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada.setMonto(jugada
														.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setSuperPale("NO");

												lstJugadas.add(ObjJugada);
											}

										}

									}

								
							
						
						Integer Loteria1 = 0;
						Integer Loteria2 = 0;
						String Loteria1nombre = "";
						String Loteria2nombre = "";
						for (JugadaGeneric jugada : paleModel.dataJugadas) {
							// Reset per pale play so each play gets every lottery pair once.
							lstLoteria = new ArrayList<String>();

							if (chckbxEsSuperPale.isSelected()) {
								
								
								Integer indexcheck = 0;
								// Pairs every ticked combined lottery with every other ticked one.
								for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {

									Loteria1 = 0;
									Loteria2 = 0;

									if (Loteria1 == 0 && Loteria2 == 0) {

										for (JCheckBox ObjCheck : arrchkLoteriaCombi) {

											if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {

												Loteria1 = Integer.valueOf(ObjCheck
														.getName().replace("chk",""));
												Loteria1nombre = ObjCheck.getText();
												Loteria2 = Integer.valueOf(ObjCheckMaestro
														.getName().replace("chk",""));
												Loteria2nombre = ObjCheckMaestro.getText();

											}

											// Orders the pair so the lower id is first, so A-B and
											// B-A produce the same key.
											if (Loteria2 < Loteria1) {
												IdLoteriaTemp = Loteria2;
												NombreLoteriaTemp = Loteria2nombre;
												Loteria2 = Loteria1;
												Loteria2nombre = Loteria1nombre;
												Loteria1 = IdLoteriaTemp;
												Loteria1nombre = NombreLoteriaTemp;
											}

											// The key check also drops repeats caused by
											// Loteria1/Loteria2 keeping the previous pair when the
											// current inner box is not ticked. Self-pairs and
											// non-Lotodom lotteries are skipped.
											if (lstLoteria.indexOf((Loteria1
													.toString() + "-" + Loteria2
													.toString())) < 0
													&& Loteria1 > 0
													&& Loteria2 > 0
													&& (Loteria1.intValue() != Loteria2.intValue()) && 
													IsLotodomLottery(Loteria1) && IsLotodomLottery(Loteria2)) {

												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Loteria1);
												ObjJugada.setIdLoteria2(Loteria2);
												ObjJugada.setLoteria(Loteria1nombre);
												ObjJugada.setLoteria2(Loteria2nombre);
												ObjJugada.setMonto(jugada.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setSuperPale("SI");

												lstJugadas.add(ObjJugada);
												lstLoteria.add((Loteria1
														.toString() + "-" + Loteria2.toString()));
											}

										}

									}
									indexcheck += 1;
								}

								
								// A super pale play is also sold as a plain pale on each ticked
								// single lottery.
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected() 
											&& IsLotodomLottery(Integer.valueOf(ObjCheck.getName()
													.replace("chk",""))))	{

										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck
												.getName().replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");

										lstJugadas.add(ObjJugada);
									}
								}

							} else {
								// non-superpale
								for (JCheckBox ObjCheck : arrchkLoteria) {
									if (ObjCheck.isSelected()
											&& IsLotodomLottery(Integer.valueOf(ObjCheck.getName()
													.replace("chk",""))))	{

										ObjJugada = new JugadaGeneric();
										ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck
												.getName().replace("chk", "")));
										ObjJugada.setIdLoteria2(0);
										ObjJugada.setLoteria(ObjCheck.getText()
												.substring(3));
										ObjJugada.setLoteria2("");
										ObjJugada.setMonto(jugada.getMonto());
										ObjJugada.setNumero(jugada.getNumero());
										ObjJugada.setSuperPale("NO");

										lstJugadas.add(ObjJugada);
									}
								}
							}
						}

						

						for (JugadaGeneric jugada : tripletaModel.dataJugadas) {

							for (JCheckBox ObjCheck : arrchkLoteria) {
											if (ObjCheck.isSelected() && IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk",
															""))))  {

												ObjJugada = new JugadaGeneric();
												ObjJugada.setIdLoteria(Integer
														.valueOf(ObjCheck
																.getName()
																.replace("chk",
																		"")));
												ObjJugada.setIdLoteria2(0);
												ObjJugada.setLoteria(ObjCheck
														.getText().substring(3));
												ObjJugada.setLoteria2("");
												ObjJugada.setMonto(jugada
														.getMonto());
												ObjJugada.setNumero(jugada
														.getNumero());
												ObjJugada.setSuperPale("NO");

												lstJugadas.add(ObjJugada);
											}

										}

									}

						
						
						// Over 8000 entries rejects the whole ticket before anything is sent.
						if (lstJugadas.size() > Integer.valueOf(8000)) {
							throw new Exception(
									"Ha excedido la cantidad máxima de secuencia por ticket (Cantidad máxima de secuencia por ticket : 575)");

						}

						// Order 2 sorts by number, which also fixes the order the plays are sent
						// in.
						if (Tools.config.getIdTipoOrden() == 2) {
							// Ordenado por numero
							Collections.sort(lstJugadas,
									JugadaGeneric.NumeroComparator);

						}

						if (!Tools.config.getUseServiceApi()) {
							
							jugadas += ObjConvert.toJson(lstJugadas);
							ObjResult = ObjSer.GuardarTickectLDom(jugadas, "N");
							if (Integer.valueOf(ObjResult.getProperty("ErrorCode")
									.toString()) == 100) {
								n = -1;
								if (n.equals(0)) {

									ObjResult = ObjSer.GuardarTickect(jugadas,
											"S");

								}
							}
						} else {
							
							ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
							
						}
						
						
						
						
						// The form is cleared right after saving, so a printing error below does
						// not undo the sale. It does skip the check-box refill at the end.
						Limpiar();

						try {

							if (chkImprimir.isSelected()) {

								String dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);

								// The logo goes to the printer as raw ESC/POS bytes, separate from
								// the ticket text.
								if (Tools.config.getIndMostrarLogo()) {
									// si se solicita, el logo del consorcio
									// se imprime antes del detalle del ticket
									ESCPOSApi impresora = new ESCPOSApi();
									impresora.printImage(Tools
											.loadBufferedImage(Tools.getPath()
													+ "."
													+ Tools.getRutaLogoConsorcio()
													+ ".png"));
									Tools.printData2(impresora.printOutput.toByteArray());
								}

								Tools.printData(dataToPrint);
							}

						} catch (Exception ex) {

							// error al imprimir
							throw new Exception(
									"Ha ocurrido un error en la impresión");

						}

						LlenarChecks();
						chckbxEsSuperPale.setSelected(false);
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());

					}

				}
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}
	/**
	 * Traditional lotteries are billed first. The Lotodom ticket follows only once
	 * TraditionalLotteryFacturada is true, which this method sets only when no traditional lottery
	 * is still pending.
	 */
	private void facturarMain() {

			//verifica si no se selecionó que la loteria es de un solo tiro
		if (!Tools.config.getIndSelectOneTimeLoteria()) {
			if (ExistsTraditionalLottery()   && !TraditionalLotteryFacturada) {

				// Passes true only when no Lotodom lottery is ticked.
				facturarTicket(!ExistsLotodomLottery());
			} else {
				TraditionalLotteryFacturada = true;
			}

			if (ExistsLotodomLottery()  && TraditionalLotteryFacturada) {
				facturarTicketLDom();
			}
		} else {
			
			if (ExistsTraditionalLottery()   && !TraditionalLotteryFacturada) {
				facturarOneTimeLottery();
			} else {
				TraditionalLotteryFacturada = true;
			}

			if (ExistsLotodomLottery()  && TraditionalLotteryFacturada) {
				facturarTicketLDom();
			}
			
		}

		
		
		
	}
	
	/**
	 * Clears every box in the chosen array whose id matches pIdLoteria.
	 */
	private void UnCheckLoteria(Integer pIdLoteria, Boolean SuperPale) {
		if (SuperPale==false){
			for (JCheckBox ObjCheck : arrchkLoteria) {

				if (Integer.valueOf(ObjCheck.getName().replace("chk", "")).equals(pIdLoteria)) {
					
					ObjCheck.setSelected(false);
					
				}				
			}
		} else {
			for (JCheckBox ObjCheck : arrchkLoteriaCombi) {

				if (Integer.valueOf(ObjCheck.getName().replace("chk", "")).equals(pIdLoteria)) {
					
					ObjCheck.setSelected(false);
					
				}				
			}
			
		}
		
		
	}
	
	/**
	 * Bills each ticked traditional lottery, then each combined pair, as its own ticket. Only the
	 * first ticket gets true in the last argument.
	 */
	private void facturarOneTimeLottery() {

				
		Integer Loteria1 = 0;
		Integer Loteria2 = 0;
		Integer IdLoteriaTemp = 0;
		ArrayList<String> lstLoteria = new ArrayList<String>();
		Integer indexcheck = 0;
		Integer indexLoteria = 0;

		
		try {
			
			
			
			
			//Primero las loterias no combinadas.
			for (JCheckBox ObjCheck : arrchkLoteria) {
				if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk","")))) {
					try {
						facturarTicketOneTimeLottery(false, Integer.valueOf(ObjCheck.getName().replace("chk","")), 0,false,(indexLoteria==0));
						// Unticked as soon as its ticket is saved. If a later ticket fails, only
						// the unsold lotteries stay ticked and the sale can be retried.
						UnCheckLoteria(Integer.valueOf(ObjCheck.getName().replace("chk","")), false);
					} catch (Exception ex) {
						// The error names the lottery that failed; the loop stops there.
						throw new Exception("La loteria: " + ObjCheck.getText() + " - " + ex.getMessage());

					}
					indexLoteria = indexLoteria + 1;
				}
			}
			
			
			
			//luego las loterias combinadas
			if (chckbxEsSuperPale.isSelected()) {
				
				
				
				
				for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {

					Loteria1 = 0;
					Loteria2 = 0;

					if (Loteria1 == 0 && Loteria2 == 0) {

						for (JCheckBox ObjCheck : arrchkLoteriaCombi) {

							if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {

								Loteria1 = Integer.valueOf(ObjCheck
										.getName().replace("chk",""));
								
								Loteria2 = Integer.valueOf(ObjCheckMaestro
										.getName().replace("chk",""));
							

							}

							// Same pairing rule as the super pale loop: lowest id first, no
							// self-pairs, each pair once. Here only non-Lotodom lotteries are
							// paired.
							if (Loteria2 < Loteria1) {
								IdLoteriaTemp = Loteria2;
								
								Loteria2 = Loteria1;
								
								Loteria1 = IdLoteriaTemp;
								

							}

							if (lstLoteria.indexOf((Loteria1
									.toString() + "-" + Loteria2
									.toString())) < 0
									&& Loteria1 > 0
									&& Loteria2 > 0
									&& (Loteria1.intValue() != Loteria2.intValue()) 
									&& IsLotodomLottery(Loteria1) == false 
									&& IsLotodomLottery(Loteria2) == false

									) {


								try {
									facturarTicketOneTimeLottery(false, Loteria1, Loteria2,true, (indexLoteria==0));
									UnCheckLoteria(Loteria2, false);
								} catch (Exception ex) {
									throw new Exception("La loteria: " + ObjCheck.getText() + " - " + ex.getMessage());

								}
								
								
								lstLoteria.add((Loteria1
										.toString() + "-" + Loteria2.toString()));
								indexLoteria = indexLoteria + 1;

							}

						}

					}
					indexcheck += 1;
				}

					
				
				
			
			}
			
			
			Limpiar();
			LlenarChecks();
			chckbxEsSuperPale.setSelected(false);
			LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
			
		} catch (Exception ex) {
			// The form is not cleared on failure, and the total is recalculated from what remains
			// ticked.
			mostrarMensaje(ex.getLocalizedMessage(),Tools.MENSAJE_ERROR, "");
			calcularMontoTotal();

		}

	}
	

	/**
	 * Option dialogs give the focus to their default button. This hands it back to the text field
	 * the first time the button gains permanent focus.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
            // Kept so the inner FocusAdapter, where this is the adapter, can remove this listener.
            HierarchyListener hierarchyListener = this;

            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                final JRootPane rootPane = SwingUtilities.getRootPane(datos);
                if (rootPane != null)
                {
                    // once the default button gains focus, the focus is handed
                    // back to the field and both listeners are removed
                        final JButton okButton = rootPane.getDefaultButton();

                        if (okButton != null)
                        {
                            okButton.addFocusListener(new FocusAdapter()
                            {
                                @Override
                                public void focusGained(FocusEvent e)
                                {
                                    // Temporary focus changes, such as window switches, are
                                    // ignored so the hand-back happens only once.
                                    if (!e.isTemporary())
                                    {
                                        datos.requestFocusInWindow();
                                        datos.removeHierarchyListener(hierarchyListener);
                                        okButton.removeFocusListener(this);
                                    }//end if
                                }//end focusGained()
                            });//end FocusAdapter
                        }//end if
                    
                }
            }
        });

    }
	
	private void recargarPhone() {
		// Any value other than "recarga" is treated as a package top-up.
		if(tipoRecargaSeleccionada.equals("recarga")){
			recargarPhoneTelefono();
		} else {
			recargarPhonePaquetico();
		}
	}
}
