package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaLTK {
	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtNumero;
	private JTextField txtMonto;
	private JScrollPane jpnQuinielas;
	private JTextField txtMontoTotal;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada; 
	private JCheckBox chkLoteria = null;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	QuinielaTableModel quinielaModel; 
	private Boolean bolEsquinielaDirecto = false;
	private JPanel pnlLoteriaCombinada;
	private Map<Integer, JCheckBox> shortcutsLoteria;
	
	/**
	 * Returns true only when every check passes and shows a message for each one that fails. As a
	 * side effect it sets bolEsquinielaDirecto, which AgregarJugada reads next. For four or six
	 * digits it also rewrites txtNumero before searching for duplicates.
	 */
	private boolean ValidarAgregar() {
		boolean result = true;
		Integer I = 0;
		bolEsquinielaDirecto = false;
	
			/* Si no se capturo el monto entonces se asume que
			 * el usuario quiere jugar una quiniela completa,
			 * ejemplo: si capturo 01500 se asume que quiero jugar
			 * el numero 00 con un monto de 15.00 */
			if (txtMonto.getText().trim().isEmpty()) {
				if (txtNumero.getText().length()<=2 ) {
					result = false;
					mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR);
					bolEsquinielaDirecto = false;
				} else {
					// With an empty amount and more than two digits, the last two digits are the
					// number and the rest is the amount, so "01500" plays "00" for "015", which is
					// 15.0.
					bolEsquinielaDirecto = true;
				}
			}
			
			/* valida que se haya capturado el numero a jugar */
			if (txtNumero.getText().trim().isEmpty()) {
				result = false;
				mostrarMensaje("Debe capturar el numero a jugar", Tools.MENSAJE_ERROR);
			}
			
			/* Si NO es quiniela completa entonces valida el numero y el monto */
			if (bolEsquinielaDirecto==false) {
				/* valida que el numero cumpla con la longitud de caracteres
				 * de quiniela, pale, tripleta */
				if (txtNumero.getText().trim().length() != 2 
						&& txtNumero.getText().trim().length()!=4
						&& txtNumero.getText().trim().length()!=6) {
					result = false;
					mostrarMensaje("El número debe estar en este formato (Quiniela=01) (Pale=0105) (Tripleta=010509)", Tools.MENSAJE_ERROR);
				}
				
				
				/* VALIDA EL MONTO */
				if (txtMonto.getText().trim().isEmpty()) {
					result = false;
					mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR);
				}else if (Double.parseDouble(txtMonto.getText().trim().toString())<=0) {
					result = false;
					mostrarMensaje("El Monto a jugar debe ser mayor a cero", Tools.MENSAJE_ERROR);
				}
			}
			
			/* Si esta configurado el kiosco para que no se dupliquen los numeros 
			 * entonces se valida que el numero no exista en la lisa de jugadas*/
			Boolean bolExiste = false;
			
			/* SI ES QUINIELA COMPLETA */
			if (bolEsquinielaDirecto==true) {
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* OBTIENE EL NUMERO CAPTURADO PERO LO LLEVA A 2 DIGITOS PARA COMPARAR CON UNA QUINIELA EXISTENTE */
					String numero = txtNumero.getText().trim().substring(txtNumero.getText().trim().length()-2,
																		txtNumero.getText().trim().length());
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==2 
							&& quinielaModel.dataJugadas.get(I).getNumero().equals(numero)) {
						bolExiste=true;
						break;
					}
				}
				
				/* OBTIENE EL MONTO */
				String monto = txtNumero.getText().trim().substring(0, txtNumero.getText().length()-2);
				/* SI EL MONTO ES 0 (CERO) */
				if (Double.valueOf(monto)<=0) {
					result = false;
					mostrarMensaje("El monto no puede ser igual a cero", Tools.MENSAJE_ERROR);
				}
				
				if (bolExiste==true && Tools.config.getPermiteDuplicar()==false )  {
					result = false;
					mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR);
				}
				// A whole-quiniela entry returns here, skipping the 2/4/6 length rule and the
				// switch below, so any length of three or more digits passes as long as its amount
				// part is positive.
				return result;
			}
				
			/* SI NO ES QUINIELA COMPLETA VALIDA EXISTENCIA EN EL GRID */
			switch (txtNumero.getText().trim().length()) {
				
			/* SI ES QUINIELA */
			case 2:
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==2
							 && quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText().trim()) ) {
						bolExiste=true;
						break;
					}
				}
				break;
			
			/* SI ES PALE */
			case 4:
				// The field is replaced with getNumeroOrganizadoPale's result before the search.
				// AgregarJugada later reads the field, so the added row carries that same form.
				txtNumero.setText(getNumeroOrganizadoPale());
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==4
							 && quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText()) ) {
						bolExiste=false;
						break;
					}
				}
				break;
			
			/* SI ES TRIPLETA */
			case 6:
				// As with the pale, the tripleta is rewritten in the field first, so the search
				// and the added row use the organized form.
				txtNumero.setText(getNumeroOrganizadoTripleta());
				/* Se validan todas las filas del GRID esten o no seleccionadas(lo omite en la validacion) */
				for (I=0; I<quinielaModel.dataJugadas.size(); I++) {
					/* SI YA EXISTE EL NUMERO EN EL GRID */
					if (quinielaModel.dataJugadas.get(I).getNumero().length()==6
							 && quinielaModel.dataJugadas.get(I).getNumero().equals(txtNumero.getText()) ) {
						bolExiste=true;
						break;
					}
				}
				break;
			}
			
			/* Si ya existe en el Grid el nombre capturado no permite grabar */
			if (bolExiste==true && Tools.config.getPermiteDuplicar()==false )  {
				result = false;
				mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR);
			}
		return result;
	}
	
	/**
	 * "Si" (0) copies the last ticket, "No" (1) asks for a ticket number on the keypad, and
	 * closing the dialog (-1) does nothing. Only the "Si" path clears the current plays first, and
	 * it does so even if no ticket is found.
	 */
	private void BuscarTicketCopiar() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Object[] options = { "Si", "No"};
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVentaLTK, "Desea copiar el último ticket?", "Copiando ticket", 
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		/* Si queria copiar el ultimo ticket */
		if (n==0) 	{
			try {
				Limpiar();
				ObjResult = Obj.BuscarUltimoTicket();
				if (ObjResult != null) {
					copiarJugadas(ObjResult);
				} else {
					mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR);
				}
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
		} else if (n == 1) { /* SI QUERIA COPIAR ALGUN TICKET ESPECIFICO*/
			String str = "";
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Número Ticket a Copiar", true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Número Ticket a Copiar");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);

			Dimension parentSize = frmPuntoDeVentaLTK.getSize();
			Point p = frmPuntoDeVentaLTK.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y
					+ parentSize.height / 4, 280, 330);
			// The dialog is modal, so this call blocks until it is closed. The number is taken
			// only if the keypad is no longer in editing mode.
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false) {
				if (keyboard.enEdicion != true) {
					str = keyboard.txtNumero.getText();
				}
			}
			String numero = str;
			if (numero != null && !numero.isEmpty()) {
				// Text that is not a valid int throws here, outside the try below, so it leaves
				// this method. Zero or negative numbers are ignored without a message.
				Integer valor = Integer.valueOf(numero);
				if (valor > 0) {
					try {
						ObjResult = Obj.CopiarTicket(valor.toString());
						if (ObjResult!=null) {
							copiarJugadas(ObjResult);
						} else {	
							mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR);
						}
					} catch (Exception e) {
						mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
					}
				}
			}
		}
		
	}
	
	private void pagarTicket() {
		FrmPagarTicket Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);
	}
	private void anularTicket() {
		FrmAnularTicket Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);
	}
	
	/* agregar una nueva jugada de la pantalla principal */
	private void AgregarJugadaMain() {
		AgregarJugada();	
	}
	
	private void AgregarJugada() {
		/* Se agrega la jugada validando primero que el numero sea valido */
		String numero ="";
		String monto = "";
		Double disponible = 0.0;
		try {
			if (ValidarAgregar()) {
				
				/* SI YA SE VALIDO QUE ES QUINIELA DIRECTA TOMO TODOS LOS NUMEROS COMO MONTO */
				if (bolEsquinielaDirecto==true) {
					numero = txtNumero.getText().trim().substring(txtNumero.getText().length()-2, txtNumero.getText().length());
					monto = txtNumero.getText().trim().substring(0, txtNumero.getText().length()-2);
				} else { /* SINO TOMO EL NUMERO Y EL MONTO DE LOS DIFERENTES CAMPOS */
					numero = txtNumero.getText().trim();
					monto = txtMonto.getText().trim();	
				}
				
				/* SI ES QUINIELA */
				if (numero.length()==2 ) {
					 /* monto capturado multiplicado por el valor del peso */
					Double valor =  Double.valueOf(monto)*Tools.config.getValorPeso();;
					monto = valor.toString();
				}
				
				/* SI se esta configurado para validar el maximo disponible de cada jugada,
				 * si el monto a jugar excede el monto maximo disponible por jugada */
				if (Tools.config.getValidarJugada()==true) {
					// Availability is checked against the converted amount. When validation is
					// off, disponible stays 0.0 and is stored in the row as is.
					disponible = validarDisponible(numero, monto);
					if (disponible < Double.valueOf(monto)) {
						throw new Exception ("El monto de la jugada excede el monto disponible: (Monto Disponible= " + disponible.toString() + ")" );
					}
				}
				
				switch (numero.length()) {
					case 2:
						quinielaModel.addRow(0, "", numero, Double.parseDouble(monto),disponible,
								false);	
						// The outer task runs after the events already queued and then queues the
						// inner one, so the scroll bar maximum is read after the new row's updates
						// have been processed.
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								/* el setValue se ejecuta de ultima para
								 * mantener el Grid en la ultima fila */
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielas
												.getVerticalScrollBar()
												.setValue(jpnQuinielas
														.getVerticalScrollBar()
														.getMaximum());
									}
								});
							}
						});
							break;
					
					case 4:
						quinielaModel.addRow(0, "", numero, Double.parseDouble(monto),disponible,
								false);	
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								/* el setValue se ejecuta de ultima para
								 * mantener el Grid en la ultima fila */
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielas
												.getVerticalScrollBar()
												.setValue(jpnQuinielas
														.getVerticalScrollBar()
														.getMaximum());
									}
								});
							}
						});
							break;
							
					case 6:
						quinielaModel.addRow(0, "", numero, Double.parseDouble(monto),disponible,
								false);	
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								/* el setValue se ejecuta de ultima para
								 * mantener el Grid en la ultima fila */
								EventQueue.invokeLater(new Runnable() {
									public void run() {
										jpnQuinielas
												.getVerticalScrollBar()
												.setValue(jpnQuinielas
														.getVerticalScrollBar()
														.getMaximum());
									}
								});
							}
						});
							break;
				}
				// The fields are cleared only after a successful add; on a failed validation the
				// typed text stays for correction.
				txtMonto.setText("");
				txtNumero.setText("");
			}
			
			// The total is recalculated even when nothing was added.
			calcularMontoTotal();
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * The total is the sum of the plays times the number of checked lotteries. For example, plays
	 * summing 30.00 with two lotteries checked give 60.00. This also moves focus to txtNumero on
	 * every call.
	 */
	private void calcularMontoTotal() {
		Integer i = 0;
		Integer cntSelect = 0;
		Integer cntSelectSuper = 0;
		Integer cntSelectSuper2 = 0;
		for (i=0; i < arrchkLoteria.length; i++) {
			if (arrchkLoteria[i].isSelected()) { 
				cntSelect++;
			}
		}
		
		/* SI ES QUISIERA CALCULAR EL SUPERPALE */
		if (chckbxEsSuperPale.isSelected()) {
			cntSelectSuper2 = 0;
			for (i=0; i < arrchkLoteriaCombi.length; i++) {
				/* INICIO CALCULAR EL NUMERO DE SUPERPALES QUE PUEDE JUGAR */
				if (arrchkLoteriaCombi[i].isSelected()) {
					cntSelectSuper2++;	
					/* SI Y SOLO SI ha seleccionado dos opciones entonces se puede hacer un super pale */
					if (cntSelectSuper2%2==0) {
						cntSelectSuper++;
						cntSelectSuper2=0;						
					}
				}
				/*FIN*/
			}
		}
		txtNumero.requestFocus();
		Double MontoTotal = quinielaModel.getMontoTotal() * cntSelect;
		
		// "##.00" always prints two decimals but no leading zero, so 0.5 shows as ".50".
		DecimalFormat f = new DecimalFormat("##.00");

		txtMontoTotal.setText( f.format(MontoTotal) );
	}

	/**
	 * Rebuilds one checkbox per lottery returned by the web service and checks only the first one.
	 * The letter in parentheses is the keyboard shortcut. Lotteries past index 14 get no prefix,
	 * so for them the character read below comes from the description itself.
	 */
	private void LlenarChecks() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		if(pnlLoterias!=null) {
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		Font myFont = new Font("Dialog", Font.PLAIN, 15);
		try {
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false); 
			arrchkLoteria = new JCheckBox[arrLoterias.size()];
			Integer I = 0;

			for (I = 0; I <= arrLoterias.size() - 1; I++) {
				chkLoteria = new JCheckBox();
				chkLoteria.setName("chk"
						+ arrLoterias.get(I).getIdLoteria().toString());
				switch (I) {
				case 0:
					chkLoteria.setText("(A)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 1:
					chkLoteria.setText("(S)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 2:
					chkLoteria.setText("(D)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 3:
					chkLoteria.setText("(F)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 4:
					chkLoteria.setText("(G)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 5:
					chkLoteria.setText("(H)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 6:
					chkLoteria.setText("(I)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 7:
					chkLoteria.setText("(J)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 8:
					chkLoteria.setText("(K)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 9:
					chkLoteria.setText("(L)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 10:
					chkLoteria.setText("(Z)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 11:
					chkLoteria.setText("(X)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 12:
					chkLoteria.setText("(V)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 13:
					chkLoteria.setText("(B)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				case 14:
					chkLoteria.setText("(N)"
							+ arrLoterias.get(I).getDescripcion());
					break;
				}

				
				chkLoteria.setVisible(true);
				chkLoteria.setBackground(Color.white);
				chkLoteria.setFont(myFont);
				if (I == 0) {
					chkLoteria.setLocation(0, 5);
					/* Marca la primera loteria */		
					chkLoteria.setSelected(true);
				} else {
					chkLoteria.setLocation(I * 5, 5);
				}
		
				/* AL CAMBIAR UNA LOTERIA SELECCIONADA SE CALCULA EL TOTAL */
				chkLoteria.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						calcularMontoTotal();
					}
				});
				
				if(pnlLoterias!=null) {
						pnlLoterias.add(chkLoteria);
				}

				/* la letra entre parentesis del texto es el atajo de la loteria */
				char key = chkLoteria.getText().toCharArray()[1];
				shortcutsLoteria.put((int) key, chkLoteria);
				arrchkLoteria[I] = chkLoteria;
			}
			if(pnlLoterias!=null) {
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}	
		} catch (Exception e) {
			// If an exception occurs partway through, the checkboxes created so far stay in the
			// panel and in the array.
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Uses the same list object that LlenarChecks filled, so it must run after it. The first two
	 * lotteries are checked, which makes one super pale pair by default. With false, the panel is
	 * emptied, but arrchkLoteriaCombi keeps its previous checkboxes.
	 */
	private void LlenarChecksLotComb(Boolean bolSuperPale) {
		if (pnlLoteriaCombinada != null) {
			pnlLoteriaCombinada.removeAll();
			pnlLoteriaCombinada.repaint();
		}
		Font myFont = new Font("Dialog", Font.PLAIN, 15);
		try {
			if (bolSuperPale==true) {
				arrchkLoteriaCombi = new JCheckBox[0];
				arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
				arrLoteriasCombinada = arrLoterias;
				arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()];
				Integer I = 0;

				for (I = 0; I <= arrLoteriasCombinada.size() - 1; I++) {
					chkLoteria = new JCheckBox();
					chkLoteria.setName("chk"
							+ arrLoteriasCombinada.get(I).getIdLoteria()
									.toString());

					chkLoteria
							.setText(arrLoteriasCombinada.get(I).getDescripcion());

					chkLoteria.setVisible(true);
					chkLoteria.setBackground(Color.white);
					chkLoteria.setFont(myFont);
					if (I == 0) {
						chkLoteria.setLocation(0, 5);
						/* Marca la primera loteria */

						chkLoteria.setSelected(true);
					} else {
						chkLoteria.setLocation(I * 5, 5);
					}

					/* Se marca tambien la segunda loteria */
					if (I==1) {
						chkLoteria.setSelected(true);
					}
					
					/* PARA CADA SELECION DE UNA LOTERIA SE RECALCULA EL MONTO */
					chkLoteria.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							calcularMontoTotal();
						}
					});
					if (pnlLoteriaCombinada != null) {
						pnlLoteriaCombinada.add(chkLoteria);
					}
					arrchkLoteriaCombi[I] = chkLoteria;
				}
			}
			if (pnlLoteriaCombinada != null) {
				pnlLoteriaCombinada.updateUI();
				pnlLoteriaCombinada.setEnabled(true);
				calcularMontoTotal();
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);
		}
	}

	private JTextField previouslyFocusedTextBox = txtNumero;
		
	/**
	 * Appends keypad text to the field recorded as last focused; any other value falls back to
	 * txtNumero.
	 */
	private void AsignarTexto(String texto)
	{				
		if (previouslyFocusedTextBox.equals(txtNumero))
		{
			txtNumero.setText(txtNumero.getText() + texto);		
		} 
		else if (previouslyFocusedTextBox.equals(txtMonto))
		{
			txtMonto.setText(txtMonto.getText() + texto);
		} 
		else {				
			txtNumero.requestFocus(true);
			txtNumero.setText(txtNumero.getText() + texto);
		}		
	}
	/**
	 * Enter on the number moves to the amount. Enter on the amount adds the play and keeps
	 * txtMonto as the keypad target, even though calcularMontoTotal moves focus to txtNumero.
	 */
	private void AsignarEnter() {
		if (previouslyFocusedTextBox.equals(txtNumero))
		{
			txtMonto.requestFocus();
			previouslyFocusedTextBox = txtMonto;
		} else if (previouslyFocusedTextBox.equals(txtMonto)) {
			AgregarJugadaMain();
			previouslyFocusedTextBox = txtMonto;
		} else {
			txtNumero.requestFocus();
		}
	}
	/**
	 * Removes the last character of the target field; a field with one character or none ends up
	 * empty.
	 */
	private void AsignarDelete() {
		if (previouslyFocusedTextBox.equals(txtNumero))
		{
			if (txtNumero.getText().length()<=1){
				txtNumero.setText("");
			} else {
				txtNumero.setText(txtNumero.getText().substring(0, txtNumero.getText().length()-1));
			}
		} 
		else if (previouslyFocusedTextBox.equals(txtMonto))
		{
			if (txtMonto.getText().length()<=1){
				txtMonto.setText("");
			} else {
				txtMonto.setText(txtMonto.getText().substring(0, txtMonto.getText().length()-1));
			}
		} 
		else {				
			txtNumero.requestFocus(true);
		}		
	}
}
