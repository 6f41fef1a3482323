package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.negocio.com.LoteriaHelper;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;

public class FrmPuntoVentaUS {

	private JScrollPane jpnQuinielas;
	private JTextField txtMontoINT;
	private JScrollPane jPnlPick4;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JCheckBox chkMultilot;
	
	/**
	 * Adds one play row to the table model chosen by IdProducto, then optionally adds generated
	 * plays. monto must parse as a double, or NumberFormatException is thrown before any row is
	 * added. combinar and combinacionEspecial must not be null; an empty string means no special
	 * combination. An IdProducto with no case adds no row but still runs the combination steps
	 * below.
	 */
	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, String numero,
			String monto, Double disponible, Boolean combinar, String combinacionEspecial) {
		switch (IdProducto) {

			case 1 :
				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);
				// The scroll is posted twice so that it runs after the events queued by the addRow
				// above. By then the scroll bar's maximum already counts the new row. A single hop
				// may run before that layout is done.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 22 :
			case 2 :
				// Products 2, 22 and 3 store the number reordered by getNumeroOrganizadoPaleINT,
				// and the combination steps below receive that reordered value. Product 4 keeps
				// the number as given.
				numero = getNumeroOrganizadoPaleINT(numero);
				paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlPalesINT.getVerticalScrollBar().setValue(
										JpnlPalesINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 3 :
				numero = getNumeroOrganizadoPaleINT(numero);
				// Only product 3 reads loteria2. Every other case, and every generated play,
				// passes null for it.
				paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), "SI", loteria2.getIdLoteria(), loteria2.getDescripcion(),
						disponible, loteria.getSiglas(), loteria2.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlPalesINT.getVerticalScrollBar().setValue(
										JpnlPalesINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 4 :
				paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), "", 0, "", disponible, loteria.getSiglas(), "", IdProducto);
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlPalesINT.getVerticalScrollBar().setValue(
										JpnlPalesINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 5 :
				pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlTripletaINT.getVerticalScrollBar().setValue(
										JpnlTripletaINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 6 :
				pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								JpnlTripletaINT.getVerticalScrollBar().setValue(
										JpnlTripletaINT.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 7 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 8 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 9 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 10 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 11 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 12 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 13 :
				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 14 :

				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 15 :

				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;

			case 16 :

				pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, IdProducto, loteria.getSiglas());

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jPnlPick4.getVerticalScrollBar().setValue(
										jPnlPick4.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 18 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 19 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 20 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
			case 21 :

				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero,
						Double.parseDouble(monto), disponible, loteria.getSiglas(), IdProducto);

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								jpnQuinielasINT.getVerticalScrollBar().setValue(
										jpnQuinielas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				break;
		}

		if (combinar) {
			generarCombinacion(IdProducto, numero, loteria);
		}

		if (!combinacionEspecial.isEmpty()) {
			if (combinacionEspecial == "c1") {
				GenerarDobles(IdProducto, numero, loteria, monto);
			} else if (combinacionEspecial == "c2") {
				GenerarProximasSecuencias(IdProducto, numero, loteria, monto);
			}

		}
	}
	/**
	 * Adds every repeated-digit number built from 1 to 9 for the product's digit count, each with
	 * the full monto and disponible 0.0, skipping the one equal to numero. For example, I = 4
	 * gives 4 + 40 = 44 for product 1, 444 for products 5 and 6, and 4444 for products 7 and 8.
	 * The nested calls pass combinar false and an empty special code, so they never recurse again.
	 * Other products add nothing.
	 */
	private void GenerarDobles(int IdProducto, String numero, LoteriaHelper loteria,
			String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch (IdProducto) {

			case 1 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String.valueOf(I + (I * 10));
					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}

				}
				break;

			case 5 :
			case 6 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String.valueOf(I + (I * 10) + (I * 100));
					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}

				}
				break;

			case 7 :
			case 8 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String
							.valueOf(I + (I * 10) + (I * 100) + (I * 1000));
					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}
				}
				break;
		}
	}
	private void GenerarProximasSecuencias(int IdProducto, String numero,
			LoteriaHelper loteria, String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch (IdProducto) {

			case 1 :
				for (I = 1; I < 10; I++) {
					// numero is read as an integer and 1 to 9 is appended to it. Only results
					// below 100 are kept, so only single-digit inputs produce rows: "05" becomes 5
					// and yields 51 to 59, while "12" yields 121 and up and adds nothing. A
					// non-numeric numero throws NumberFormatException.
					numeroGenerado = String.valueOf(Integer.parseInt(numero)) + I;
					if (Integer.parseInt(numeroGenerado) < 100) {
						if (!numero.equals(numeroGenerado)) {
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
									"");
						}
					}

				}
				break;

			case 5 :
			case 6 :
				for (I = 1; I < 10; I++) {
					// The first character is replaced with 1 to 9 and characters 1 and 2 are kept.
					// For example, "123" gives 223 through 923, skipping 123 itself. numero needs
					// at least three characters or substring throws.
					numeroGenerado = String.valueOf(I)
							+ String.valueOf(numero.substring(1, 3));
					if (Integer.parseInt(numeroGenerado) < 1000) {
						if (!numero.equals(numeroGenerado)) {
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
									"");
						}
					}

				}
				break;

			case 7 :
			case 8 :
				for (I = 1; I < 10; I++) {
					numeroGenerado = String.valueOf(I)
							+ String.valueOf(numero.substring(1, 3));

					if (!numero.equals(numeroGenerado)) {
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0.0, false,
								"");
					}
				}
				break;
		}
	}
	/**
	 * The amount comes from the text of txtMontoINT, not from the monto of the play that triggered
	 * this call. Empty or non-numeric text throws NumberFormatException. Products above 10
	 * generate nothing here.
	 */
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria) {
		switch (IdProducto) {
			case 1 :
				GenerarDirectos(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria,
						IdProducto);
				break;
			case 22 :
			case 2 :
				GenerarPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria,
						IdProducto);
				break;
			case 3 :
				GenerarSuperPale(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 4 :
				GenerarTripleta(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 5 :
				GenerarPick3Straight(numero,
						Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 6 :
				GenerarPick3Box(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 7 :
				GenerarPick4Straight(numero,
						Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 8 :
				GenerarPick4Box(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
			case 9 :
				GenerarPick5Straight(numero,
						Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 10 :
				GenerarPick5Box(numero, Double.parseDouble(txtMontoINT.getText().toString()),
						loteria, IdProducto);
				break;
		}
	}

	// descripcion: metodo para generar las posibles combinaciones de numeros
	private void GenerarDirectosCombinacion3Digitos(String numero, Double monto,
			LoteriaHelper loteria, Integer IdProducto) {
		// Reset on every call so plays left in datos by an earlier call are not added again.
		datos = new ArrayList<String>();
		Double montoDetalle = 0.0;

		if (monto > 0) {
			GenerarPosiblesJugadasQuiniela3Digitos(numero);
			// Splits monto evenly over the plays in datos, rounded to cents. For example, 10.00
			// over 3 plays gives 3.33 each, 9.99 in total. Plays skipped by the duplicate check
			// below still count in the division, so the rows added can total less than monto.
			montoDetalle = Math.round((monto / datos.size()) * 100.0) / 100.0;

			// ciclo para recorrer las posibles jucadas que se pueden generar
			for (String num : datos) {
				// Only numbers for which validarDuplicadoQuinielaINT returns true for this lottery
				// are added, each with disponible 0.0.
				if (validarDuplicadoQuinielaINT(num.toString(), loteria.getIdLoteria())) {
					quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(),
							montoDetalle, 0.0, loteria.getSiglas(), IdProducto);
				}

			}
		}

		// The total is recalculated even when monto is not positive and nothing was added.
		calcularMontoTotalINT();
	}

	/**
	 * This method initializes chkMultilot
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkMultilot() {
		// Created on the first call and reused afterwards. setBounds only positions the box when
		// its parent has no layout manager.
		if (chkMultilot == null) {
			chkMultilot = new JCheckBox("Multi-Lot");
			chkMultilot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultilot.setBackground(Color.WHITE);
			chkMultilot.setBounds(1194, 203, 132, 24);
		}
		return chkMultilot;
	}

	// descripcion: metodo para generar las directos combinados
	private void GenerarDirectos(String numero, Double monto, LoteriaHelper loteria,
			Integer IdProducto) {
		String numero1 = "";
		// A monto of zero or less adds no row.
		if (monto > 0) {

			// numero con los dos digitos invertidos
			numero1 = numero.substring(1, 2).toString() + numero.substring(0, 1).toString();

			if (validarDuplicadoQuinielaINT(numero1.toString(), loteria.getIdLoteria())) {
				quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero1.toString(),
						monto, 0.0, loteria.getSiglas(), IdProducto);
			}

		}

		calcularMontoTotalINT();
	}

	/**
	 * datos is static, so every instance of this form shares the same list.
	 */
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD = "";
	private JButton btnPay;
	private JButton btnViewSales;
	private JButton btnMonitoring;
	private JLabel lblTickets;
	private JComboBox<String> cboTickets;
	private JButton btnD;
	private JButton btnR;
	private JButton btnBalance;
	private JButton btnCambiarLoteria;
	private JTextField txtDisponible;
	private JLabel lblMensajeLoteriaNombre;
	private JLabel lblMensajeLoteriaHora;
	private JButton cmdConsultarTicket_1;
	private JLabel lblVisualizarTicket_1;
}
