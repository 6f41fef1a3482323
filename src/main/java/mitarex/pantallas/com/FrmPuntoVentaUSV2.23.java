package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.Tools;

public class FrmPuntoVentaUSV2 {

	private JTextField txtNumeroINT;
	private ArrayList<LoteriaHelper> arrLoterias;
	private JCheckBox[] arrchkTipoLoteria;
	private Integer lastLoteriaSelected = 0;
	private JTextField txtMontoINT;
	private JTextField txtMontoTotalINT;
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;

	private JPanel getPnlLoteriasINT() {
		if (pnlLoteriasINT == null) {
			pnlLoteriasINT = new JPanel();
			pnlLoteriasINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout = (FlowLayout) pnlLoteriasINT.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			pnlLoteriasINT.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoteriasINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriasINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {
					// Key presses go to asignarEvento so the keyboard shortcuts keep working while
					// this component has focus.
					asignarEvento(arg0);
				}

				public void keyReleased(KeyEvent arg0) {

				}

				public void keyTyped(KeyEvent arg0) {

				}

			});
			pnlLoteriasINT.setBackground(Color.WHITE);
			pnlLoteriasINT.setBounds(202, 140, 935, 101);
		}
		return pnlLoteriasINT;
	}

	private JCheckBox getChckbxEsSuperPaleINT() {
		if (chckbxEsSuperPaleINT == null) {
			chckbxEsSuperPaleINT = new JCheckBox("Super Pale (CTRL) -->");
			chckbxEsSuperPaleINT.setMnemonic(257);
			chckbxEsSuperPaleINT.setVerticalAlignment(SwingConstants.TOP);
			chckbxEsSuperPaleINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// A mouse click fires both this listener and the mouse listener below, so
					// LlenarChecksLotCombINT runs twice per click and must give the same result on
					// a repeat call.
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}

			});
			chckbxEsSuperPaleINT.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {

					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			});
			chckbxEsSuperPaleINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {
					// Key presses go to asignarEvento so shortcuts still work while the checkbox
					// has focus.
					asignarEvento(arg0);
				}

				public void keyReleased(KeyEvent arg0) {

				}

				public void keyTyped(KeyEvent arg0) {

				}

			});
			chckbxEsSuperPaleINT.setFont(new Font("Dialog", Font.PLAIN, 16));
			chckbxEsSuperPaleINT.setBackground(Color.WHITE);
			chckbxEsSuperPaleINT.setBounds(8, 70, 192, 63);
		}
		return chckbxEsSuperPaleINT;
	}

	private JCheckBox chkLoteriaINT = null;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JButton cmdFacturarINT;
	private JButton cmdLimpiarINT;
	private JLabel lblImprimirUltimoTicketINT;
	private JPanel pnlLoteriaCombinadaINT;
	private JButton cmdCopiarINT;
	private JLabel lblDevueltaINT;
	private JLabel txtDevueltaINT;
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	private JLabel lblPlay;
	private JPanel panel_2;
	private JCheckBox chkMultilot;

	private JButton getCmdFacturarINT() {
		if (cmdFacturarINT == null) {
			cmdFacturarINT = new JButton("Print (F12)");
			cmdFacturarINT.setForeground(new Color(255, 255, 255));
			cmdFacturarINT.setBackground(new Color(30, 144, 255));
			cmdFacturarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdFacturarINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {
					// Routed to asignarEvento so function keys still work while the button has
					// focus.
					asignarEvento(arg0);
				}

				public void keyReleased(KeyEvent arg0) {

				}

				public void keyTyped(KeyEvent arg0) {

				}

			});
			cmdFacturarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					facturarMainINT();

				}
			});
			cmdFacturarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdFacturarINT.setBounds(645, 547, 140, 39);
		}
		return cmdFacturarINT;
	}

	private JButton getCmdLimpiarINT() {
		if (cmdLimpiarINT == null) {
			cmdLimpiarINT = new JButton("Clear (F11)");
			cmdLimpiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdLimpiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					LimpiarINT();
				}
			});
			cmdLimpiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarINT.setBounds(510, 547, 132, 39);
		}
		return cmdLimpiarINT;
	}

	private JLabel getLblImprimirUltimoTicketINT() {
		if (lblImprimirUltimoTicketINT == null) {
			lblImprimirUltimoTicketINT = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicketINT.setForeground(Color.BLACK);
			lblImprimirUltimoTicketINT.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblImprimirUltimoTicketINT.setBounds(228, 129, 250, 27);
		}
		return lblImprimirUltimoTicketINT;
	}

	private JPanel getPnlLoteriaCombinadaINT() {
		if (pnlLoteriaCombinadaINT == null) {
			pnlLoteriaCombinadaINT = new JPanel();
			pnlLoteriaCombinadaINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinadaINT.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			pnlLoteriaCombinadaINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinadaINT.setEnabled(true);
			pnlLoteriaCombinadaINT.setBackground(Color.WHITE);
			pnlLoteriaCombinadaINT.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoteriaCombinadaINT.setBounds(202, 55, 935, 78);
		}
		return pnlLoteriaCombinadaINT;
	}

	private JButton getCmdCopiarINT() {
		if (cmdCopiarINT == null) {
			cmdCopiarINT = new JButton("Copy Ticket (F10)");
			cmdCopiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdCopiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					BuscarTicketCopiarINT();
				}
			});
			cmdCopiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiarINT.setBounds(333, 547, 175, 39);
		}
		return cmdCopiarINT;
	}

	private JLabel getlblDevueltaINT() {
		if (lblDevueltaINT == null) {
			lblDevueltaINT = new JLabel("Cash Back");
			lblDevueltaINT.setForeground(Color.DARK_GRAY);
			lblDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevueltaINT.setBounds(1145, 10, 109, 35);
		}
		return lblDevueltaINT;
	}

	private JLabel gettxtDevueltaINT() {
		if (txtDevueltaINT == null) {
			txtDevueltaINT = new JLabel("---");
			txtDevueltaINT.setForeground(Color.DARK_GRAY);
			txtDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			txtDevueltaINT.setBounds(1149, 38, 171, 35);
		}
		return txtDevueltaINT;
	}

	private JCheckBox getChkImprimirINT() {
		if (chkImprimirINT == null) {
			chkImprimirINT = new JCheckBox("Print Ticket");
			chkImprimirINT.setSelected(true);
			chkImprimirINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirINT.setBackground(Color.WHITE);
			chkImprimirINT.setBounds(1141, 144, 132, 24);
		}
		return chkImprimirINT;
	}

	private void AgregarJugadaMainINT() {
		String result = "";
		result = chkTipoLoteriaGetCurrent();
		// Only types 1 and 2 add a play. Any other id does nothing, and neither input field is
		// cleared here when type 1 is used without multi-lottery.
		if (Integer.parseInt(result) == 1) {
			if (chkMultilot.isSelected()) {
				AddMultiLoteria();
				txtMontoINT.setText("");
				txtNumeroINT.setText("");
			} else {
				AgregarJugadaINT(null);
			}

		} else if (Integer.parseInt(result) == 2) {
			AgregarJugadaLot(null);
			txtMontoINT.setText("");
			txtNumeroINT.setText("");
		}
	}

	private String chkTipoLoteriaGetCurrent() {
		Integer loteriaID = 1;
		// The first selected type wins. With none selected the result is "1", so the caller takes
		// the straight or multi-lottery path.
		for (JCheckBox chkLoteriaINT : arrchkTipoLoteria) {

			if (chkLoteriaINT.isSelected() == true) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				break;
			}

		}
		return loteriaID.toString();

	}

	private boolean validarDuplicadoQuinielaINT(String numero) {
		boolean result = true;
		Integer I = 0;
		String numero1 = numero;
		// Returns true when the number is not yet in the table, so an empty table always passes.
		// Matching is exact string equality.
		for (I = 0; I <= quinielaModelINT.getRowCount() - 1; I++) {
			if (quinielaModelINT.dataJugadas.get(I).getNumero().equals(numero1)) {
				result = false;
				break;
			}
		}
		return result;
	}

	private boolean validarDuplicadoTripletaINT(String numero) {
		boolean result = true;
		Integer I = 0;
		// The number must be at least six characters long, or substring throws. Only the first six
		// are compared, so "123456789" matches a stored "123456".
		String numero1 = numero.substring(0, 2).toString();
		String numero2 = numero.substring(2, 4).toString();
		String numero3 = numero.substring(4, 6).toString();
		for (I = 0; I <= paleTripletaModelINT.getRowCount() - 1; I++) {
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3)))) {
				result = false;
				break;
			}
		}
		return result;
	}

	private void calcularMontoTotalINT() {
		// Focus returns to the number field after every total update, ready for the next entry.
		txtNumeroINT.requestFocus();
		// The grand total is the sum of the four play tables: straight, pale/tripleta, pick 3 and
		// pick 4/5.
		Double MontoTotal = Double
				.valueOf(quinielaModelINT.getMontoTotal() + paleTripletaModelINT.getMontoTotal() + pick3ModelINT.getMontoTotal() + pick4ModelINT.getMontoTotal());
		// "##.00" always prints two decimals but no forced leading zero: 5 gives "5.00", 1234.5
		// gives "1234.50", and 0 gives ".00".
		DecimalFormat f = new DecimalFormat("##.00");
		txtMontoTotalINT.setText(f.format(MontoTotal));
	}

	private void LlenarChecksINT() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		// Checkboxes are still built and registered when the panel has not been created yet; they
		// are only added to it when it exists.
		if (pnlLoteriasINT != null) {
			pnlLoteriasINT.removeAll();
			pnlLoteriasINT.repaint();
		}

		Font fuente = new Font("Dialog", Font.PLAIN, 15);
		try {
			// The array is reset before the service call, so if the call throws, later loops over
			// arrchkLoteriaINT see an empty array and not the old boxes.
			arrchkLoteriaINT = new JCheckBox[0];
			arrLoterias = new ArrayList<>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];

			Integer I = 0;
			// Recorrer todas las loterias
			for (I = 0; I <= arrLoterias.size() - 1; I++) {
				chkLoteriaINT = new JCheckBox();
				chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
				chkLoteriaINT.setForeground(Color.WHITE);
				// Alterna los colores de las loterias.
				if (I % 2 == 0)
					chkLoteriaINT.setBackground(new Color(66, 139, 202));
				else
					chkLoteriaINT.setBackground(new Color(255, 114, 0));

				// The name must stay "chk" followed by the lottery id, because
				// chkLoteriaGetCurrent strips "chk" and parses the rest back into that id.
				chkLoteriaINT.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				switch (I) {

				case 0:
					chkLoteriaINT.setText("(A)" + arrLoterias.get(I).getDescripcion());
					break;
				case 1:
					chkLoteriaINT.setText("(S)" + arrLoterias.get(I).getDescripcion());
					break;
				case 2:
					chkLoteriaINT.setText("(D)" + arrLoterias.get(I).getDescripcion());
					break;
				case 3:
					chkLoteriaINT.setText("(F)" + arrLoterias.get(I).getDescripcion());
					break;
				case 4:
					chkLoteriaINT.setText("(G)" + arrLoterias.get(I).getDescripcion());
					break;
				case 5:
					chkLoteriaINT.setText("(H)" + arrLoterias.get(I).getDescripcion());
					break;
				case 6:
					chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
					break;
				case 7:
					chkLoteriaINT.setText("(J)" + arrLoterias.get(I).getDescripcion());
					break;
				case 8:
					chkLoteriaINT.setText("(K)" + arrLoterias.get(I).getDescripcion());
					break;
				case 9:
					chkLoteriaINT.setText("(L)" + arrLoterias.get(I).getDescripcion());
					break;
				case 10:
					chkLoteriaINT.setText("(Z)" + arrLoterias.get(I).getDescripcion());
					break;
				case 11:
					chkLoteriaINT.setText("(X)" + arrLoterias.get(I).getDescripcion());
					break;
				case 12:
					chkLoteriaINT.setText("(V)" + arrLoterias.get(I).getDescripcion());
					break;

				case 13:
					chkLoteriaINT.setText("(B)" + arrLoterias.get(I).getDescripcion());
					break;
				case 14:
					chkLoteriaINT.setText("(N)" + arrLoterias.get(I).getDescripcion());
					break;
				case 15:
					chkLoteriaINT.setText("(M)" + arrLoterias.get(I).getDescripcion());
					break;
				case 16:
					chkLoteriaINT.setText("(P)" + arrLoterias.get(I).getDescripcion());
					break;
				case 17:
					chkLoteriaINT.setText("(O)" + arrLoterias.get(I).getDescripcion());
					break;
				case 18:
					chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
					break;
				case 19:
					chkLoteriaINT.setText("(U)" + arrLoterias.get(I).getDescripcion());
					break;
				case 20:
					chkLoteriaINT.setText("(Y)" + arrLoterias.get(I).getDescripcion());
					break;
				case 21:
					chkLoteriaINT.setText("(T)" + arrLoterias.get(I).getDescripcion());
					break;
				case 22:
					chkLoteriaINT.setText("(R)" + arrLoterias.get(I).getDescripcion());
					break;
				case 23:
					chkLoteriaINT.setText("(E)" + arrLoterias.get(I).getDescripcion());
					break;

				default:
					chkLoteriaINT.setText("( )" + arrLoterias.get(I).getDescripcion());
					break;
				}
				chkLoteriaINT.setVisible(true);
				if (I == 0) {
					chkLoteriaINT.setLocation(0, 5);
					// With no remembered lottery, the first one is checked. Otherwise only the box
					// whose id equals lastLoteriaSelected is checked, and if that id is no longer
					// offered, none is.
					if (lastLoteriaSelected <= 0) {
						chkLoteriaINT.setSelected(true);
					}
				} else {
					chkLoteriaINT.setLocation(I * 5, 5);
				}
				if (lastLoteriaSelected > 0)
					if (lastLoteriaSelected.equals(arrLoterias.get(I).getIdLoteria())) {
						chkLoteriaINT.setSelected(true);
					}
				chkLoteriaINT.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						JCheckBox chk = (JCheckBox) arg0.getSource();
						// The total is recalculated before the other lotteries are cleared.
						calcularMontoTotalINT();
						chkLoteriaOnChange(chk.getName());
					}
				});

				if (pnlLoteriasINT != null)
					pnlLoteriasINT.add(chkLoteriaINT);

				// The shortcut key is the character at index 1 of the label, the letter inside the
				// brackets: "(A)Name" is stored under 65, and every lottery past index 23 gets "(
				// )" and so is stored under 32, the space. When two labels carry the same letter,
				// the later put replaces the earlier one in the map.
				char key = chkLoteriaINT.getText().toCharArray()[1];
				// shortcutsLoteriaINT must already exist; if it does not, the exception is caught
				// below and shown as an error message.
				shortcutsLoteriaINT.put(Integer.valueOf((int) key), chkLoteriaINT);

				arrchkLoteriaINT[I] = chkLoteriaINT;
			}

			if (pnlLoteriasINT != null) {
				// updateUI makes the panel lay out and show the newly added checkboxes.
				pnlLoteriasINT.updateUI();
				pnlLoteriasINT.setEnabled(true);
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void chkLoteriaOnChange(String idLoteria) {
		if (chkMultilot.isSelected() == false) {
			for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
				if (!(chkLoteriaINT.getName().toString() == idLoteria)) {
					chkLoteriaINT.setSelected(false);
				}
			}
		}
	}

	/**
	 * Returns the first checked lottery. If none is checked, or its id is missing from
	 * arrLoterias, an empty LoteriaHelper comes back, never null.
	 */
	private LoteriaHelper chkLoteriaGetCurrent() {
		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();
		for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
			if (chkLoteriaINT.isSelected() == true) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot : arrLoterias) {
					if (loteriaID.equals(lot.getIdLoteria())) {
						return lot;
					}
				}
				// Solo se considera la primera loteria marcada.
				return result;
			}

		}
		return result;

	}

}
