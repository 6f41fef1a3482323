package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

/**
 * Point-of-sale window logic. It builds one checkbox per lottery from the web service, builds the
 * paired-lottery checkboxes for super pale, adds plays, and copies, reprints or prints the
 * cancellation of tickets.
 */
public class FrmPuntoVentaUS {

	public static JFrame frmPuntoDeVenta;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
    private Integer lastLoteriaSelected = 0;
    TicketsTableModel ticketModel = new TicketsTableModel();
	
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;
	
	private JCheckBox chkLoteriaINT =null;
    private JCheckBox[] arrchkLoteriaINT;
    private JCheckBox[] arrchkLoteriaCombiINT;
    
    private JPanel pnlLoteriaCombinadaINT;
    private Map<Integer, JCheckBox> shortcutsLoteriaINT;
    
	private JCheckBox chkMultilot;
	private JComboBox<String> cboTickets;
	
	/**
	 * Rebuilds the lottery checkboxes from scratch on every call. Any exception, including one
	 * from the web service, is shown as an error message, and the arrays keep whatever was filled
	 * before it.
	 */
	private void LlenarChecksINT() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		
		if (pnlLoteriasINT != null) {
			pnlLoteriasINT.removeAll();
			pnlLoteriasINT.repaint();
		}
		Font oFont = new Font("Dialog", Font.PLAIN, 15);
		
		try {
			arrchkLoteriaINT = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			// Tools.Loterias and arrLoterias refer to the same list, so a change through one is
			// seen through the other.
			Tools.Loterias = arrLoterias;
			arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];
			Integer I = 0;
			for (I = 0;I <= arrLoterias.size()-1; I++ ) {
				chkLoteriaINT = new JCheckBox();
				chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
				
				chkLoteriaINT.setForeground(Color.WHITE);
				
				if (I % 2 == 0) {
					chkLoteriaINT.setBackground(new Color(66, 139, 202));
				} else {
					chkLoteriaINT.setBackground(new Color(255,114,0));
				}
				
				// Other methods strip "chk" and parse the rest as an integer, so the name must
				// stay "chk" followed by the numeric id.
				chkLoteriaINT.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				// The letter comes from the position in the service's list, not from the lottery.
				// If the service returns lotteries in a different order, the same lottery gets a
				// different shortcut. Positions from 24 on get "( )" and no shortcut.
				switch (I) {
			    case 0:  chkLoteriaINT.setText("(A)" + arrLoterias.get(I).getDescripcion());
			             break;
			    case 1:  chkLoteriaINT.setText("(S)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 2:  chkLoteriaINT.setText("(D)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 3:  chkLoteriaINT.setText("(F)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 4:  chkLoteriaINT.setText("(G)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 5:  chkLoteriaINT.setText("(H)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 6:  chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 7:  chkLoteriaINT.setText("(J)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 8:  chkLoteriaINT.setText("(K)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 9:  chkLoteriaINT.setText("(L)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 10:  chkLoteriaINT.setText("(Z)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 11:  chkLoteriaINT.setText("(X)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 12:  chkLoteriaINT.setText("(V)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 13:  chkLoteriaINT.setText("(B)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 14:  chkLoteriaINT.setText("(N)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 15:  chkLoteriaINT.setText("(M)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 16:  chkLoteriaINT.setText("(P)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 17:  chkLoteriaINT.setText("(O)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 18:  chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 19:  chkLoteriaINT.setText("(U)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 20:  chkLoteriaINT.setText("(Y)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 21:  chkLoteriaINT.setText("(T)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 22:  chkLoteriaINT.setText("(R)" + arrLoterias.get(I).getDescripcion());
		             break;
			    case 23:  chkLoteriaINT.setText("(E)" + arrLoterias.get(I).getDescripcion());
		             break;
				default:  chkLoteriaINT.setText("( )" + arrLoterias.get(I).getDescripcion());
			    }

				chkLoteriaINT.setVisible(true);
				
				// The first box is preselected only when nothing was selected before. Otherwise
				// the box whose id equals lastLoteriaSelected is selected.
				if (I == 0) {
					chkLoteriaINT.setLocation(0, 5);
					if (lastLoteriaSelected <=0) { chkLoteriaINT.setSelected(true);}
				} else {
					chkLoteriaINT.setLocation(I * 5, 5);
				}
				
				if (lastLoteriaSelected > 0) {
					if (arrLoterias.get(I).getIdLoteria() == lastLoteriaSelected) {
						chkLoteriaINT.setSelected(true);
					}
				}
				
				chkLoteriaINT.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent arg0) {
						JCheckBox chk = (JCheckBox) arg0.getSource();
								
								calcularMontoTotalINT();
								chkLoteriaOnChange(chk.getName());
					}
				});
				
				if (pnlLoteriasINT != null) {
					pnlLoteriasINT.add(chkLoteriaINT);
				}
				
				//la letra entre parentesis se registra como atajo de teclado
				char key = chkLoteriaINT.getText().toCharArray()[1];
				
				if (!String.valueOf(chkLoteriaINT.getText().toCharArray()[1]).trim().isEmpty()) {
					shortcutsLoteriaINT.put((int) key, chkLoteriaINT);
				}
				
				arrchkLoteriaINT[I] = chkLoteriaINT;
			}
			
			if (pnlLoteriasINT != null) {
				pnlLoteriasINT.updateUI();	
				pnlLoteriasINT.setEnabled(true);
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	  /**
	   * While multi-lottery is off, a click clears every other lottery box so the selection
	   * behaves like a single choice.
	   */
	  private void chkLoteriaOnChange(String idLoteria) {
		  if (!chkMultilot.isSelected()) {
			  for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
					if (chkLoteriaINT.getName().toString() != (idLoteria)) {
						chkLoteriaINT.setSelected(false);
					}
				}
		  } 
	  }
	  
	  /**
	   * Returns the first selected lottery. If nothing is selected or the id is not in
	   * arrLoterias, it returns a new empty LoteriaHelper and never null.
	   */
	  private LoteriaHelper chkLoteriaGetCurrent() {
		  Integer loteriaID = 0;
		  
		  LoteriaHelper result = new LoteriaHelper();
		  
		  for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
				if (chkLoteriaINT.isSelected()) {
					
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					
					for (LoteriaHelper lot : arrLoterias) {
						if (lot.getIdLoteria() == loteriaID) {
							result = lot;
							break;
						}
					}
					return result;
				}
		  	}	
		  	return result;
		  }
	  
	  /**
	   * Same rule as chkLoteriaGetCurrent, applied to the combined boxes and arrLoteriasCombinada.
	   */
	  private LoteriaHelper chkLoteriaGetLoteria1() {
		  Integer loteriaID = 0;
		  
		  LoteriaHelper result = new LoteriaHelper();
		  
		  for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
				if (chkLoteriaINT.isSelected()) {
					
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					
					for (LoteriaHelper lot : arrLoteriasCombinada) {
						if (lot.getIdLoteria() == loteriaID) {
							result = lot;
							break;
						}
					}
					return result;
				}
		  	}	
		  	return result;
		  }
	  
	  /**
	   * Returns the first selected combined lottery whose id differs from loteriaID1, giving the
	   * second half of a pair.
	   */
	  private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1) {
		  Integer loteriaID = 0;
		  
		  LoteriaHelper result = new LoteriaHelper();
		  
		  for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
				if (chkLoteriaINT.isSelected() && Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""))!=loteriaID1) {
					
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					
					for (LoteriaHelper lot : arrLoteriasCombinada) {
						if (lot.getIdLoteria() == loteriaID) {
							result = lot;
							break;
						}
					}
					return result;
				}
		  	}	
		  	return result;
		  }
	  
	  /**
	   * Returns an empty LoteriaHelper when the id is not found.
	   */
	  private LoteriaHelper getLoteria(Integer loteria) {
		LoteriaHelper result=new LoteriaHelper();
		
		for (LoteriaHelper lot : arrLoterias) {
			if (lot.getIdLoteria() == loteria) {
				result =lot;
				break;
			}
		}
		
		return result;
	  }
	  
	  /**
	   * Without super pale, it adds one play per selected lottery. With super pale, it adds one
	   * play per distinct pair of selected combined lotteries.
	   */
	  private void AddMultiLoteria() {
		
		Integer loteriaID = 0;
		Integer indexcheck = 0;
		Integer loteriaAgregada = 0;
		
		ArrayList<String> lstLoteria = new ArrayList<String>();
		
		Integer Loteria1 = 0;
		Integer Loteria2 = 0;
		
		
		lstLoteria = new ArrayList<>();		
		Integer IdLoteriaTemp = 0;
		
		Integer sorteoID=0;
		Integer sorteoID2=0;
		
		String[] nameCheck=new String[]{};
		String[] nameCheckLoteria2=new String[]{};
		LoteriaHelper ObjLoteria = new LoteriaHelper();
		
		if (!chckbxEsSuperPaleINT.isSelected()) {
			for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
				if (chkLoteriaINT.isSelected()) {
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
						
					for (LoteriaHelper lot : arrLoterias) {
						if (lot.getIdLoteria() == loteriaID) {
								 ObjLoteria = lot;
								 
									AgregarJugadaINT(ObjLoteria,null);
							}
						}
					}
				}
			} else {		
				
			// Every selected box is tried against every selected box. A box name may be
			// "chk<lottery>" or "chk<lottery>-<sorteo>", and only the part before "-" picks the
			// lottery.
			for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
				Loteria1 = 0;
				Loteria2 = 0;
				for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
					if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
						
						nameCheck=ObjCheck.getName().replace("chk", "").split("[-]");
						
						if(nameCheck.length==1){
							Loteria1 =Integer.parseInt(nameCheck[0]);
							
						}else{
							Loteria1 =Integer.parseInt(nameCheck[0]);
							sorteoID =Integer.parseInt(nameCheck[1]);
						}
						
						
						nameCheckLoteria2=ObjCheckMaestro.getName().replace("chk", "").split("[-]");
						
						if(nameCheckLoteria2.length==1){
							Loteria2 =Integer.parseInt(nameCheckLoteria2[0]);
							
						}else{
							Loteria2 =Integer.parseInt(nameCheckLoteria2[0]);
							sorteoID2 =Integer.parseInt(nameCheckLoteria2[1]);
						}
					}

					//Validacion para no repetir combinaciones
					if (Loteria2 < Loteria1) {
						IdLoteriaTemp = Loteria2;
						Loteria2 = Loteria1;
						Loteria1 = IdLoteriaTemp;
					}
					if (lstLoteria.indexOf(Loteria1.toString() + "-"	+ Loteria2.toString()) < 0) {
						if (Loteria1 > 0 && Loteria2 > 0) {
							if (!Loteria1.equals(Loteria2)){
								// Pairs are looked up through Tools.getLoteria, not through
								// arrLoteriasCombinada.
								AgregarJugadaINT(Tools.getLoteria(Loteria1), Tools.getLoteria(Loteria2));
								lstLoteria.add(Loteria1.toString() + "-"	+ Loteria2.toString());
								loteriaAgregada =loteriaAgregada+ 1;
							}
						}
					}

				}
	
			indexcheck = indexcheck+ 1;
			}
		}
	}
	
	
	/**
	 * The combined boxes are rebuilt only when bolSuperPale is true. When it is false, the panel
	 * is emptied but arrchkLoteriaCombiINT still holds the previous boxes.
	 */
	private void LlenarChecksLotCombINT(Boolean bolSuperPale) {
		
		if (pnlLoteriaCombinadaINT != null) {
			pnlLoteriaCombinadaINT.removeAll();
			pnlLoteriaCombinadaINT.repaint();
		}
		
		Font oFont = new Font("Dialog", Font.PLAIN, 15);
		
		try {
			
			if (bolSuperPale) {
				arrchkLoteriaCombiINT = new JCheckBox[0];
				
				arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
				
				// arrLoteriasCombinada is the same list as arrLoterias, so both checkbox sets map
				// to the same ids.
				arrLoteriasCombinada = arrLoterias;
				arrchkLoteriaCombiINT = new JCheckBox[arrLoteriasCombinada.size()];
				Integer I = 0;
				for (I = 0;I <= arrLoteriasCombinada.size()-1; I++ ) {
					chkLoteriaINT = new JCheckBox();
					chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
					
					chkLoteriaINT.setForeground(Color.WHITE);
					
					if (I % 2 == 0) {
						chkLoteriaINT.setBackground(new Color(66, 139, 202));
					} else {
						chkLoteriaINT.setBackground(new Color(255,114,0));
					}
					
					chkLoteriaINT.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
					
					chkLoteriaINT.setText(arrLoteriasCombinada.get(I).getDescripcion());
					chkLoteriaINT.setVisible(true);
					
					// The first two boxes start selected so that a pair is ready as soon as super
					// pale is turned on.
					if (I == 0) {
						chkLoteriaINT.setLocation(0, 5);
						chkLoteriaINT.setSelected(true);
					} else {
						chkLoteriaINT.setLocation(I * 5, 5);
					}
					
					if (I == 1) {
						chkLoteriaINT.setSelected(true);
					}
					
					chkLoteriaINT.addActionListener(new ActionListener() {

						@Override
						public void actionPerformed(ActionEvent arg0) {
								calcularMontoTotalINT();
					
					}});
					if (pnlLoteriaCombinadaINT != null) {
						pnlLoteriaCombinadaINT.add(chkLoteriaINT);
					}
					arrchkLoteriaCombiINT[I] = chkLoteriaINT;
				}
			}
			
			if (pnlLoteriaCombinadaINT != null) {
				pnlLoteriaCombinadaINT.updateUI();	
				pnlLoteriaCombinadaINT.setEnabled(true);
				calcularMontoTotalINT();
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private void BuscarTicketCopiarINT() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Object[] options = { "Si", "No"};
		// Option 0 ("Si") copies the last ticket. Option 1 ("No") asks for a ticket number.
		// Closing the dialog returns -1, and nothing happens.
		Integer opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0042", Tools.config.getLanguage()), LangMan.getLanguageItem("MSG0043", Tools.config.getLanguage()), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		if (opcion == 0) { //si, copiar ultimo ticket
			try {
				// The current plays are cleared only on the last-ticket path. Copying by number
				// adds to what is already entered.
				LimpiarINT();
				ObjResult = Obj.BuscarUltimoTicket();
				if (ObjResult != null) {
					copiarJugadasINT(ObjResult, null);
				} else {
					mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
				}
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		} else if (opcion == 1) { //no, ingresar numero de ticket a copiar
			String inputValue = JOptionPane.showInputDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()), "", JOptionPane.INFORMATION_MESSAGE);
			
			if (inputValue != null && !inputValue.equals("")) {
				Integer valor = Integer.valueOf(inputValue);
				// Only positive ticket numbers are sent to the service.
				if (valor > 0) {
					try {
						ObjResult = Obj.CopiarTicket(valor.toString());
						if (ObjResult != null) {
							copiarJugadasINT(ObjResult, null);
						} else {
							mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
						}
					} catch (Exception ex) {
						mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
					}
				}
			}
		}
	}
	
	private void ReimprimirTicket() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Integer index =0;
		String dataToPrint;
		
		try {
			// The combo index is used directly as an index into ticketModel.dataTickets, so both
			// must list tickets in the same order. With no selection the index is -1, and the
			// resulting exception is shown as an error.
			index = cboTickets.getSelectedIndex();
			ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());
			if (ObjResult != null) {
				dataToPrint = crearDataToPrint(ObjResult, true, false);
				Tools.printData(dataToPrint);
				mostrarMensaje("Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO, "");
			} else {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	private void ImprimeAnulacionTicket() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		String dataToPrint;
		Integer index = 0;
		try {
			index = cboTickets.getSelectedIndex();
			ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index).getNumero().toString());
			if (ObjResult != null) {
				// This differs from ReimprimirTicket only in the last crearDataToPrint argument,
				// and it shows no success message.
				dataToPrint = crearDataToPrint(ObjResult, true, true);
				Tools.printData(dataToPrint);
			} else {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
}
