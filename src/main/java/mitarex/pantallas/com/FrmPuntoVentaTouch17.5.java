package mitarex.pantallas.com;

import com.zenvevan.unittest.LoterryProductsManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.logic.com.JugadaTableModel;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaTouch17 {
	
	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtNumero;
	private JTextField txtMonto;
	private JPanel pnlLoterias;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JCheckBox chkLoteria = null;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	private Map<Integer, JCheckBox> shortcutsLoteria;
	JugadaTableModel jugadasModel;
	

	/**
	 * Field initializers run in order, so this copies txtNumero while it is still null. It must be
	 * reassigned before AsignarTexto, AsignarEnter or AsignarDelete call equals on it.
	 */
	private JTextField previouslyFocusedTextBox = txtNumero;
	
	private void LlenarChecksLot(){
		
		WebServiceHelper ObjSer = new WebServiceHelper();
		
		if (pnlLoterias!=null){
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		
		Font fuente = new Font("Dialog",Font.PLAIN ,15);
		
		try {
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper> ();
			
			// The service result replaces the list, and the array is sized to it, so
			// arrchkLoteria[I] pairs with arrLoterias.get(I).
			arrLoterias = ObjSer.BuscarLoteriasDisponiblesLot(false);
			arrchkLoteria = new JCheckBox[arrLoterias.size()];
		
			Integer I = 0;
			for ( I=0; I<=arrLoterias.size()-1;I++){
				
				chkLoteria = new JCheckBox();
				// The name "chk" plus the lottery id is what chkLoteriaOnChange receives to
				// identify the lottery.
				chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				chkLoteria.setFont(new Font("Arial",Font.BOLD,25));
				chkLoteria.setForeground(Color.WHITE);
				
				if ((I%2)==0){
					chkLoteria.setBackground(new Color(66,139,202));
				} else {
					chkLoteria.setBackground(new Color(60,195,238));
				}
				
				// Index 0..14 maps to A S D F G H I J K L Z X V B N in that order; the prefix
				// supplies the shortcut read below.
				switch (I) {
				case 0: 
					chkLoteria.setText("(A)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 1: 
					chkLoteria.setText("(S)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 2: 
					chkLoteria.setText("(D)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 3: 
					chkLoteria.setText("(F)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 4: 
					chkLoteria.setText("(G)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 5: 
					chkLoteria.setText("(H)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 6: 
					chkLoteria.setText("(I)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 7: 
					chkLoteria.setText("(J)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 8: 
					chkLoteria.setText("(K)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 9: 
					chkLoteria.setText("(L)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 10: 
					chkLoteria.setText("(Z)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 11: 
					chkLoteria.setText("(X)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 12: 
					chkLoteria.setText("(V)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 13: 
					chkLoteria.setText("(B)" +  arrLoterias.get(I).getDescripcion() );
					break;
				case 14: 
					chkLoteria.setText("(N)" +  arrLoterias.get(I).getDescripcion() );
					break;
				default: 
					break;

				}
				
				
				chkLoteria.setVisible(true);
				
				// Only the first lottery starts selected.
				if (I==0){					
					chkLoteria.setLocation(0,5);
					chkLoteria.setSelected(true);
				}else {					
					chkLoteria.setLocation(I*5,5);
				}
				

				chkLoteria.addActionListener(new ActionListener() {					
					@Override
					public void actionPerformed(ActionEvent evento) {						
						JCheckBox chk = (JCheckBox)evento.getSource();	
						
						// The total is recalculated before chkLoteriaOnChange runs for the clicked
						// box.
						calcularMontoTotal();
						chkLoteriaOnChange(chk.getName());					
					}
				});
				
				if (pnlLoterias!=null){
					pnlLoterias.add(chkLoteria);
				}
				
				// the shortcut key is the letter between the parentheses of the text
				char key = chkLoteria.getText().toCharArray()[1];
				
				// Keyed by the letter's char code, e.g. 'A' becomes 65. The map must already
				// exist. A refill reuses the same letters, so it overwrites the earlier entries.
				shortcutsLoteria.put((int)key, chkLoteria);
				
				arrchkLoteria[I] = chkLoteria;
				

			}
			
			if (pnlLoterias!=null){
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}
		
			
		} catch (Exception e) {
			// Any failure shows its message; checkboxes added before it stay in the panel.
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "" );
		}
		
	} // end LlenarChecksLot
	

	/**
	 * Reads arrLoterias, so LlenarChecksLot must have filled it first. With bolSuperPale false,
	 * the panel is left empty but the total is still recalculated.
	 */
	private void LlenarChecksLotComb(Boolean bolSuperPale){
		
		LoterryProductsManager lottery = new LoterryProductsManager();

		if (pnlLoterias!=null){
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		
		Font fuente = new Font("Dialog",Font.PLAIN ,15);
		
		try {
			
			if (bolSuperPale){
			
				arrchkLoteriaCombi = new JCheckBox[0];
				arrLoteriasCombinada = new ArrayList<LoteriaHelper> ();
				
				for (LoteriaHelper lot : arrLoterias ){
					
					// Only lotteries accepted by getIsValidLottery with argument 3 are offered.
					if (lottery.getIsValidLottery(lot.getIdLoteria(), 3)){
						arrLoteriasCombinada.add(lot);
					}
				}
				
				arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()];
			
				Integer I = 0;
				for ( I=0; I<=arrLoteriasCombinada.size()-1;I++){
					
					chkLoteria = new JCheckBox();
					chkLoteria.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
					chkLoteria.setFont(new Font("Arial",Font.BOLD,15));
					chkLoteria.setForeground(Color.WHITE);
					
					if ((I%2)==0){
						chkLoteria.setBackground(new Color(66,139,202));
					} else {
						chkLoteria.setBackground(new Color(60,195,238));
					}
					
					switch (I) {
					case 0: 
						chkLoteria.setText("(A)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 1: 
						chkLoteria.setText("(S)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 2: 
						chkLoteria.setText("(D)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 3: 
						chkLoteria.setText("(F)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 4: 
						chkLoteria.setText("(G)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 5: 
						chkLoteria.setText("(H)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 6: 
						chkLoteria.setText("(I)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 7: 
						chkLoteria.setText("(J)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 8: 
						chkLoteria.setText("(K)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 9: 
						chkLoteria.setText("(L)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 10: 
						chkLoteria.setText("(Z)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 11: 
						chkLoteria.setText("(X)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 12: 
						chkLoteria.setText("(V)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 13: 
						chkLoteria.setText("(B)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					case 14: 
						chkLoteria.setText("(N)" +  arrLoteriasCombinada.get(I).getDescripcion() );
						break;
					default: 
						break;

					}
					
					
					chkLoteria.setVisible(true);
					
					// The first two lotteries start selected.
					if (I==1 || I==0){					
						chkLoteria.setLocation(0,5);
						chkLoteria.setSelected(true);
					}else {					
						chkLoteria.setLocation(I*5,5);
					}
					

					chkLoteria.addActionListener(new ActionListener() {					
						@Override
						public void actionPerformed(ActionEvent evento) {						
							calcularMontoTotal();
						}
					});
					
					if (pnlLoterias!=null){
						pnlLoterias.add(chkLoteria);
					}
					
					arrchkLoteriaCombi[I] = chkLoteria;
				}
			}
			
			if (pnlLoterias!=null){
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
				
				calcularMontoTotal();
			}
		
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "" );
		}
		
	} // end LlenarChecksLotComb
	
	
	/**
	 * Appends to whichever field last had focus; with neither, focus moves to the number field and
	 * the text goes there.
	 */
	private void AsignarTexto(String texto){
		if ( previouslyFocusedTextBox.equals(txtNumero)){
			txtNumero.setText(txtNumero.getText() + texto);
		} else {
			if (previouslyFocusedTextBox.equals(txtMonto)){
				txtMonto.setText(txtMonto.getText() + texto);
			} else {
				txtNumero.requestFocus(true);
				txtNumero.setText(txtNumero.getText() + texto);
			}
			
		}
	}
	

	/**
	 * Enter moves from number to amount; on the amount field it adds the play and keeps focus on
	 * the amount.
	 */
	private void AsignarEnter(){
		if ( previouslyFocusedTextBox.equals(txtNumero)){
			txtMonto.requestFocus();
			previouslyFocusedTextBox = txtMonto;
		} else {
			if (previouslyFocusedTextBox.equals(txtMonto)){
				AgregarJugadaMain();
				previouslyFocusedTextBox = txtMonto;
			} else {
				txtNumero.requestFocus();
			}
			
		}
	}
	
	/**
	 * Removes the last character of the last focused field; one character or fewer clears it.
	 */
	private void AsignarDelete(){
		if ( previouslyFocusedTextBox.equals(txtNumero)){
			if (txtNumero.getText().length() <=1){				
				txtNumero.setText("");
			} else {
				txtNumero.setText(txtNumero.getText().substring(0, txtNumero.getText().length()-1));
			}
		} else {
			if (previouslyFocusedTextBox.equals(txtMonto)){
				if (txtMonto.getText().length() <=1){				
					txtMonto.setText("");
				} else {
					txtMonto.setText(txtMonto.getText().substring(0, txtMonto.getText().length()-1));
				}
				
			} else {
				txtNumero.requestFocus(true);
			}
			
		}
	}
	
	/**
	 * Returns false when the same lottery already has a 4-digit play with these two pairs in
	 * either order, e.g. "1234" matches "1234" or "3412". numero needs at least 4 characters or
	 * substring throws.
	 */
	private boolean validarDuplicadoPale(String numero,Integer IdLoteria){
		boolean result = true;
		
		// Valido el duplicado
		Integer I = 0;
		String numero1 = numero.substring(0,2).toString(); 
		String numero2 = numero.substring(2,4).toString();
		for (I = 0;I<=jugadasModel.getRowCount() - 1;I++){
			
			if (Objects.equals(jugadasModel.dataJugadas.get(I).getIdLoteria(), IdLoteria)){
				
				if (jugadasModel.dataJugadas.get(I).getNumero().length()==4){
					
					if ( (jugadasModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2))) || 
							(jugadasModel.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1)))){
						
						result = false;
						break;	
					}		
				}
			}

		} // end for
		return result;
	} //end validarDuplicadoPale
	
	
	private void generarPalefromQuiniela(Double monto){
		Integer I = 0; Integer J = 0;
		String numero = ""; String valorTexto = "";
		
		// A non-positive amount asks for one on the keypad dialog instead.
		if (monto<=0){
			JDialog framedialog = new JDialog(frmPuntoDeVentaLTK,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			
			Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
			Point p = frmPuntoDeVentaLTK.getLocation();
						
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize()); 
			framedialog.pack();
			// The last call wins: 280x330 at a quarter of the parent's size, e.g. a parent at
			// (100,50) sized 800x600 puts it at (300,200).
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,280,330);
			// The dialog is modal, so this blocks until it closes.
			framedialog.setVisible(true);
			
			//Condicion para cuando se cierre con x diferente al ok
			if (framedialog.isVisible()){		
			}else{
				// valorTexto stays empty while the keypad is still in edit mode, so nothing is
				// generated.
				if (keyboard.enEdicion){
				}else{
					valorTexto = keyboard.txtNumero.getText();
				}
			}
		}else{
			valorTexto = monto.toString();
		}
		
		if ((valorTexto!=null) && (!valorTexto.isEmpty()) ){
			// A non-numeric entry throws NumberFormatException here.
			Double valor = Double.valueOf(valorTexto);
			if (valor>0){
			// genero los pales apartir de la quiniela:
			for (I=0;I<=jugadasModel.dataJugadas.size()-1;I++){
				// Each 2-digit play with product 1 is paired with every later one, e.g. "12" then
				// "34" gives "1234". The new play takes the lottery of the later play. The added
				// rows are 4 digits, so the loop skips them.
				if (jugadasModel.dataJugadas.get(I).getNumero().toString().length()==2  && jugadasModel.dataJugadas.get(I).getIdProducto()==1){ // SOLO QUINIELAS
					
					numero = jugadasModel.dataJugadas.get(I).getNumero().toString();
					
					for (J=I+1;J<=jugadasModel.dataJugadas.size()-1;J++){
						if (jugadasModel.dataJugadas.get(J).getNumero().toString().length()==2  && jugadasModel.dataJugadas.get(J).getIdProducto()==1){
							
							if (validarDuplicadoPale(numero.toString().concat(jugadasModel.dataJugadas.get(J).getNumero().toString()),jugadasModel.dataJugadas.get(J).getIdLoteria() )) {
								
								jugadasModel.addRow(jugadasModel.dataJugadas.get(J).getIdLoteria(), 
										jugadasModel.dataJugadas.get(J).getLoteria() ,
										numero.toString().concat(jugadasModel.dataJugadas.get(J).getNumero().toString()), 
										valor, "", 0, "", 0.0, jugadasModel.dataJugadas.get(J).getLoteriaSiglas().toString(),"",2);		
							}
						}
					}
					
				}
			}
			
			calcularMontoTotal();
			}
		}
	} //end generarPalefromQuiniela

	/**
	 * Always asks for the amount on the keypad, then splits every 4-digit play into two 2-digit
	 * plays on its own lottery.
	 */
	private void generarQuinielaFromPale(){
		Integer I = 0;
		String numero1 = ""; String numero2="";String valorTexto = "";
		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
		Point p = frmPuntoDeVentaLTK.getLocation();
					
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize()); 
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,280,330);
		framedialog.setVisible(true);
		
		//Condicion para cuando se cierre con x diferente al ok
		if (framedialog.isVisible()){		
		}else{
			if (keyboard.enEdicion){
			}else{
				valorTexto = keyboard.txtNumero.getText();
			}
		}
		
		if ((valorTexto!=null) && (!valorTexto.isEmpty()) ){
			Double valor = Double.valueOf(valorTexto);
			if (valor>0){
				//GENERO LAS QUINIELAS DESDE LOS PALES:
				for (I=0;I<=jugadasModel.getRowCount()-1;I++){
					//VERIFICACION DE CANTIDAD DE DIGITOS (CASO PALE)
					if (jugadasModel.dataJugadas.get(I).getNumero().toString().length()==4 ){
						// "1234" splits into "12" and "34"; each is added only if
						// validarDuplicadoQuiniela accepts it. The new rows are 2 digits, so they
						// are never split again.
						numero1 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
						numero2 = jugadasModel.dataJugadas.get(I).getNumero().toString().substring(2,4);
						
						// primera validacion numero 1
						if (validarDuplicadoQuiniela(numero1.toString(),jugadasModel.dataJugadas.get(I).getIdLoteria())){
							jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(),jugadasModel.dataJugadas.get(I).getLoteria() ,numero1.toString(),
									valor ,"NO",0,"", 0.0, jugadasModel.dataJugadas.get(I).getLoteriaSiglas(), "",1);		// adiciona al grid
						}
						
						// segunda validacion numero 2
						if (validarDuplicadoQuiniela(numero2.toString(), jugadasModel.dataJugadas.get(I).getIdLoteria())){
							jugadasModel.addRow(jugadasModel.dataJugadas.get(I).getIdLoteria(),jugadasModel.dataJugadas.get(I).getLoteria() ,numero2.toString(),
									valor,"NO",0,"", 0.0, jugadasModel.dataJugadas.get(I).getLoteriaSiglas(), "",1);		// adiciona al grid
						}
					}
				}
				
				calcularMontoTotal();
			}
		}		
	} //end generarQuinielaFromPale

} //end FrmPuntoVentaTouch17 Class
