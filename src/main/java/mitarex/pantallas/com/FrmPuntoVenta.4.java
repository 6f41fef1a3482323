package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;

/**
 * Sales form for lottery plays. Its three table models hold the plays, and the arrays of
 * checkboxes are the lotteries they are sold for. Every selection change recomputes the total
 * through calcularMontoTotal.
 */
public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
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
        PaleTableModel paleModel ;
        QuinielaTableModel quinielaModel;
        TripletaTableModel tripletaModel ;

    private JPanel pnlLoteriaCombinada;

	private Boolean bolEsCopia = false;

        private Map<Integer, JCheckBox> shortcutsLoteria;

	private Boolean TraditionalLotteryFacturada = false;

        /**
         * Total = quiniela·n + pale·(n + s) + tripleta·n. Here n is the number of checked
         * lotteries and s is the number of distinct super pale pairs among the checked combined
         * lotteries.
         */
        private void calcularMontoTotal(){
            
            Integer i = 0;
             Integer cntSelect = 0;
            Integer cntSelectSuper = 0;
            Integer Loteria1 = 0;
            Integer Loteria2 = 0;
            Integer IdLoteriaTemp = 0;
            ArrayList<String> lstLoteria = new ArrayList<String>();
           
            for(i = 0;i<arrchkLoteria.length;i++ ){
                
                if ( arrchkLoteria[i].isSelected()){
                    cntSelect++;
                } 
            }
            
           
            // Super pale pairs are counted only while the super pale box is checked. Otherwise s
            // stays 0.
            if(chckbxEsSuperPale.isSelected()){
                for ( JCheckBox ObjCheckMaestro : arrchkLoteriaCombi) {
                    // The pair is reset once per outer checkbox only. When an inner checkbox is
                    // unchecked, the previous pair is kept and then rejected by the list check
                    // below.
                    Loteria1 = 0;
                    Loteria2 = 0;
           

                    if ( Loteria1 == 0 && Loteria2 == 0){
                        for ( JCheckBox ObjCheck : arrchkLoteriaCombi) {
                            if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()){
                                // Lottery ids come from the checkbox name, which is "chk" followed
                                // by the id and is set in LlenarChecksLotComb. A name without that
                                // form throws NumberFormatException.
                                Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
                            }
                            // Order each pair as (smaller, larger) so that "3-7" and "7-3" give
                            // the same key.
                            if (Loteria2 < Loteria1) {
                                IdLoteriaTemp = Loteria2;
                                Loteria2 = Loteria1;
                                Loteria1 = IdLoteriaTemp;
                            }
                            ///Revisar si ya existe esta combinacion
                            if ((lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString()) < 0) && (Loteria1 > 0 && Loteria2 > 0) && (!Loteria1.equals(Loteria2))) {
                                // Reached only for a new pair of two different positive ids.
                                // Integer values are compared with equals because == on boxed
                                // values above 127 compares references. With three checked
                                // lotteries (2, 5, 9) the pairs 2-5, 2-9 and 5-9 give s = 3.
                                cntSelectSuper++;
                                lstLoteria.add(Loteria1.toString() + "-" + Loteria2.toString());
                                
                            }
                           
                        }      
                    }
                }
               
                
            }
            
              
                txtNumero.requestFocus();
                // Example: quiniela 100, pale 50, tripleta 0, n = 2, s = 3 gives 100·2 + 50·5 =
                // 450.
                Double MontoTotal = (quinielaModel.getMontoTotal() * cntSelect) + (paleModel.getMontoTotal() * (cntSelect + cntSelectSuper)) + (tripletaModel.getMontoTotal() * cntSelect); 
                // "##.00" always prints two decimals but no required integer digit. So 450 prints
                // "450.00" and 0.5 prints ".50".
                DecimalFormat f = new DecimalFormat("##.00");
                txtMontoTotal.setText(f.format(MontoTotal));
                
           
          
              // Any recalculation clears the billed flag, so a changed ticket counts as not
              // billed.
              TraditionalLotteryFacturada =false;
            
        }

	
	/**
	 * Swing renders the html text as two lines: the description, then the amount in a second
	 * color.
	 */
	private String getFormatedPaqueticoCheckString(String descripcion, String Monto){

		String result = "<html><span style='padding:4px;'>" + descripcion +
						"</span><br/> <span style='Color:#D79B0F;'> " + Monto + "</span></html>";
		return result;
	}
	
	

	/**
	 * Rebuilds the lottery checkboxes from the web service, selects the first one, and registers
	 * keyboard shortcuts in shortcutsLoteria. That map must exist before this runs, or the
	 * NullPointerException is caught and shown as an error message.
	 */
	private void LlenarChecks(){
		WebServiceHelper ObjSer = new WebServiceHelper();
		if ( pnlLoterias != null ){
			// Drop the checkboxes of any earlier load before adding the new ones.
			pnlLoterias.removeAll();
			pnlLoterias.repaint();
		}
		
                int tamanoFuenteOtras = 15;

                Font myFont = new Font("Dialog", Font.PLAIN, tamanoFuenteOtras);
		try {
			 arrchkLoteria = new JCheckBox[0];
			 arrLoterias = new ArrayList<LoteriaHelper>();
			 
			 arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
                         
				// The same list is shared through Tools.Loterias and later through
				// arrLoteriasCombinada.
				Tools.Loterias = arrLoterias;
				
		         arrchkLoteria = new JCheckBox[arrLoterias.size()]; 
			 Integer I = 0;
		         
		         for ( I =0; I <= arrLoterias.size() -1; I++){
	                	
		        	 chkLoteria = new JCheckBox();
		        	 chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
		        	 chkLoteria.setForeground(Color.WHITE);
		        	 chkLoteria.setFont(new Font("Arial", Font.BOLD, tamanoFuenteOtras));
		        	 
		        	 if( I%2 == 0)
		        		 chkLoteria.setBackground(new Color(66, 139, 202));
		        	 else
		        		 chkLoteria.setBackground(new Color(255, 114, 0));
                                 
                                 /**
                                  *  adding the shortcut letter directly before the descripcion
                                  */
                                  switch (I){
                                     // Indices 0–14 get a fixed shortcut letter in parentheses.
                                     // Later lotteries show "( )".
                                     case 0: chkLoteria.setText("(A)"+arrLoterias.get(I).getDescripcion());
                                         break;
                                     case 1: chkLoteria.setText("(S)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 2:  chkLoteria.setText("(D)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 3: chkLoteria.setText("(F)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 4: chkLoteria.setText("(G)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 5: chkLoteria.setText("(H)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 6: chkLoteria.setText("(J)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 7: chkLoteria.setText("(K)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 8: chkLoteria.setText("(L)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 9: chkLoteria.setText("(Z)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 10: chkLoteria.setText("(X)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 11: chkLoteria.setText("(C)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 12:chkLoteria.setText("(V)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 13:chkLoteria.setText("(B)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    case 14:chkLoteria.setText("(N)"+arrLoterias.get(I).getDescripcion());
                                        break;
                                    default: chkLoteria.setText("( )"+arrLoterias.get(I).getDescripcion());
                                        
                                 }
		        	 chkLoteria.setVisible(true);
		        	 chkLoteria.setFont(myFont);
		        		 
		        	// The first lottery starts selected, so n is at least 1 until the user
		        	// unchecks it.
		        	if ( I == 0 )  {    // Chequeo el primer checkbox por defecto
		        		chkLoteria.setLocation(0, 5);
		        		chkLoteria.setSelected(true);
		        	}
		        	 else{
			        		chkLoteria.setLocation(I*5, 5);
			        		
		        		 }
		        	
		        	 chkLoteria.addActionListener(new java.awt.event.ActionListener() {
		        		 @Override
		                 public void actionPerformed(ActionEvent arg0) {
		        			 calcularMontoTotal();
		        		 }
		        	 });
		        	 
		        	 if ( pnlLoterias != null )
		        		 pnlLoterias.add(chkLoteria); 
                                 
                                 if ( I < 14){ // register the letter shown in the text as shortcut
                                     // Position 1 of "(A)..." is the letter itself. The map key is
                                     // its char code, e.g. 'A' → 65.
                                     char key = chkLoteria.getText().toCharArray()[1];
                                     shortcutsLoteria.put((int)key, chkLoteria);
                                 }
		        	 // If an exception stops the loop, the slots not yet filled stay null.
		        	 arrchkLoteria[I] = chkLoteria;
			 }
		         if ( pnlLoterias != null ){
		        	 pnlLoterias.updateUI();
		        	 pnlLoterias.setEnabled(true);
                 }
           
		}
		catch ( Exception e){
			 // Any failure, including a web service error, ends as a message instead of
			 // propagating.
			 mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
		
	}
	
	 /**
	  * Rebuilds the super pale checkboxes from the same lotteries. The arrays are rebuilt only
	  * when bolSuperPale is true. Otherwise the panel is just cleared.
	  */
	 private void LlenarChecksLotComb(Boolean bolSuperPale){
            if ( pnlLoteriaCombinada != null ){
                    pnlLoteriaCombinada.removeAll();
                    pnlLoteriaCombinada.repaint();
            }
            
                int tamanoFuenteOtras = 15;

                Font myFont = new Font("Dialog", Font.PLAIN, tamanoFuenteOtras);
                try {
                        

                        if (bolSuperPale){
                                arrchkLoteriaCombi = new JCheckBox[0];
                                arrLoteriasCombinada = new ArrayList<LoteriaHelper>();

                                // This is the same list object as arrLoterias, not a copy of its
                                // contents.
                                arrLoteriasCombinada = arrLoterias;

                                arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()]; 
                                Integer I = 0;

                                for ( I =0; I <= arrLoteriasCombinada.size() -1; I++){
                                        
                                        chkLoteria = new JCheckBox();
                                        chkLoteria.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
                                        chkLoteria.setText( arrLoteriasCombinada.get(I).getDescripcion());
                                        chkLoteria.setVisible(true);
                                        chkLoteria.setForeground(Color.WHITE);
                                        chkLoteria.setFont(new Font("Arial", Font.BOLD, tamanoFuenteOtras));
                                        
                                        if( I%2 == 0)
                                                chkLoteria.setBackground(new Color(66, 139, 202));
                                        else
                                                chkLoteria.setBackground(new Color(255, 114, 0));

                                        chkLoteria.setFont(myFont);

                                   if ( I == 0 )  {    // Chequeo el primer checkbox por defecto
                                                chkLoteria.setLocation(0, 5);
                                                chkLoteria.setSelected(true);
                                   }
                                   else{
                                                chkLoteria.setLocation(I*5, 5);
                                    }
                                    // The first two lotteries start selected, which meets the
                                    // two-lottery minimum that ValidarLoteria checks.
                                    if ( I == 1 )  
                                        chkLoteria.setSelected(true);

                                  chkLoteria.addActionListener(new java.awt.event.ActionListener() {
                                                 @Override
                                         public void actionPerformed(ActionEvent arg0) {
                                     calcularMontoTotal();
                                                 }
                                  });

                                  if ( pnlLoteriaCombinada != null )
                                      pnlLoteriaCombinada.add(chkLoteria); 
                                   
                                   arrchkLoteriaCombi[I] = chkLoteria;
                                }
                        }
                         // The total is recomputed only when the panel exists.
                         if ( pnlLoteriaCombinada != null ){
                                 pnlLoteriaCombinada.updateUI();
                                 pnlLoteriaCombinada.setEnabled(true);
                                 calcularMontoTotal();
                        }
                }
                catch ( Exception e){
                         mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
                }

        }
	 
	 
	 /**
	  * Returns true when no pale exists with the same two halves in either order, e.g. "1234" also
	  * matches "3412". numero needs at least 4 characters or substring throws.
	  */
	 private boolean validarDuplicadoPale( String numero ){
		 boolean result = true;
		 Integer I = 0;
		 String numero1  = numero.substring(0,2).toString();
		 String numero2  = numero.substring(2,4).toString();

		 for ( I =0; I <= paleModel.getRowCount() -1; I++) {
			 if ( (paleModel.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2)) ) || 
				  (paleModel.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1)) )	){
				 result = false;
				 break;
			 }
		}
		 return result;
		 
	 }
	 
	 /**
	 * Metodo para generar pale a partir de quiniela
	 */
	 private void generarPalefromQuiniela( Double monto, Boolean jugadaAuto ){
			 Integer I  = 0;
			 Integer J  = 0;
			 String numero ="";
			 String numeroGenerado ="";
                         Double valor;
			 Boolean romper  =false;
                         
                         String str;
                         // A positive monto is used as given. Zero or less asks the user for the
                         // amount.
                         if(monto <= 0){
                            str = JOptionPane.showInputDialog(frmPuntoDeVenta,
                            "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
                         }else{
                            str = monto.toString();
                            
                         }
	                    
                    // Cancel (null) or an empty answer does nothing. Text that is not a number
                    // throws NumberFormatException from Double.valueOf.
                    if(str != null){
                        if(!str.isEmpty()){
                             valor = Double.valueOf(str);
                            // The amount is truncated to a whole number, e.g. 25.75 → 25.0. A
                            // value below 1 becomes 0 and is ignored.
                            valor = Double.valueOf(String.valueOf(valor.intValue()));
                            if ( valor > 0 ){
                                    for ( I =0; I <= (quinielaModel.getRowCount() -1); I++ ){
                                                                numero = quinielaModel.getValueAt(I, 0).toString();
                                                                // Only J > I, so each unordered pair of quiniela
                                                                // rows is generated once. Four quinielas give 6
                                                                // pales.
                                                                for ( J =I +1; J <= (quinielaModel.getRowCount() -1); J++)  {
                                                                        numeroGenerado = new StringBuilder(numero.toString()).append(quinielaModel.getValueAt(J,0).toString()).toString();
                                                                        if ( !validarDuplicadoPale(numeroGenerado) ) continue;
                                                                        // At 8000 pale rows, one message is shown and both
                                                                        // loops stop. Rows already added stay.
                                                                        if ( paleModel.getRowCount() < 8000){
                                                                                paleModel.addRow(0, "", numeroGenerado, valor, "", 0, "", 0.0, jugadaAuto);
                                                                        }else{
                                                                                mostrarMensaje("Ha excedido el máximo de secuencia (Cantidad Máxima de Secuencia: 575)",Tools.MENSAJE_ERROR,"");
                                                                                romper = true;
                                                                        }
                                                                if (romper){ break; }
                                                                }
                                                                if (romper){break;}
                                            }     
                            	calcularMontoTotal();

                            }
                        }   
                    }

			
 }
	 /**
	  * Metodo para generar Quinielas
	  */
	private void generarQuinielaFromPale(){
			 Integer I  = 0;
			 String numero1 ="";
			 String numero2 ="";
                         Double valor;
                         String str;
                         // This method always asks for the amount and applies it to every quiniela
                         // it adds.
                         str = JOptionPane.showInputDialog(frmPuntoDeVenta,
                        "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
                         if(str != null){
                             if(!str.isEmpty()){
                        valor = Double.valueOf(str);
                         valor = Double.valueOf(String.valueOf(valor.intValue()));

                            if ( valor > 0 ){
                                   for ( I =0; I <= (paleModel.getRowCount()  -1); I++ ){
                                                // Each pale splits into two 2-digit quinielas, added
                                                // only if not already present. The pale number needs
                                                // at least 4 characters.
                                                numero1 = paleModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
                                                numero2 = paleModel.dataJugadas.get(I).getNumero().toString().substring(2,4);

                                                if ( validarDuplicadoQuiniela(numero1.toString()) ){
                                                  quinielaModel.addRow(0, "", numero1.toString(), valor, 0.0, false);
                                                }

                                                if ( validarDuplicadoQuiniela(numero2.toString()) ){
                                                  quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
                                                }
                                          }

                                            calcularMontoTotal();
                                    }
                            }   
                         }
                      
                    }
	
	 /**
	  * Each tripleta splits into three 2-digit quinielas, skipping numbers already present. Cancel
	  * or empty input does nothing.
	  */
	 private void generarQuinielaFromTripleta(){
		 
		 Integer I  = 0;
		 String numero1 ="";
		 String numero2 ="";
		 String numero3 ="";
		 
		 String str = JOptionPane.showInputDialog(frmPuntoDeVenta,
			        "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
		 if ( str != null && !str.isEmpty() ){
		 Double valor = Double.valueOf(str);
		 valor = Double.valueOf(String.valueOf(valor.intValue()));
		 if ( valor > 0 ){
			 for ( I =0; I <= (tripletaModel.getRowCount() -1); I++ ){
				    numero1 = tripletaModel.dataJugadas.get(I).getNumero().toString().substring(0,2);
				    numero2 = tripletaModel.dataJugadas.get(I).getNumero().toString().substring(2,4);
					numero3 = tripletaModel.dataJugadas.get(I).getNumero().toString().substring(4,6);
					
					if ( validarDuplicadoQuiniela(numero1.toString()) ){
						quinielaModel.addRow(0, "", numero1.toString(), valor, 0.0, false);
					}
					
					if ( validarDuplicadoQuiniela(numero2.toString())){
						quinielaModel.addRow(0, "", numero2.toString(), valor, 0.0, false);
					}
					
					if ( validarDuplicadoQuiniela(numero3.toString())){
						quinielaModel.addRow(0, "", numero3.toString(), valor, 0.0, false);
					}
			 }
			 
			 calcularMontoTotal();
			 
		 }
		 }
		 
	 }
	 
	 /**
	  * Returns true when no quiniela with exactly this number exists.
	  */
	 private boolean validarDuplicadoQuiniela( String numero ){
		 boolean result = true;
		 Integer I = 0;
		 String numero1 = numero;

		 for ( I =0; I <= quinielaModel.getRowCount() -1; I++) {
			 if ( (quinielaModel.dataJugadas.get(I).getNumero().equals(numero1))   ){
				 result = false;
				 break;
			 }
		}
		 return result;
		 
	 }
	 
	 /**
	  * The duplicate test is on the exact 6-character sequence only, so "010203" and "030201" are
	  * both accepted. numero needs at least 6 characters.
	  */
	 private boolean validarDuplicadoTripleta( String numero ){
		 boolean result = true;
		 Integer I = 0;
		 String numero1  = numero.substring(0,2).toString();
		 String numero2  = numero.substring(2,4).toString();
		 String numero3  = numero.substring(4,6).toString();
		 
		 for ( I =0; I <= tripletaModel.getRowCount() -1; I++) {
			 if ( (tripletaModel.dataJugadas.get(I).getNumero().equals(numero1.concat(  numero2.concat(numero3)  ))) ){
				 result = false;
				 break;
			 }
		}
		 return result;
	 }
	 
	 /**
	 * Metodo para generar tripleta a partir de quiniela
	 */
	 private void generarTripletafromQuiniela( Double monto, Boolean jugadaAuto){
         
			 Integer I = 0;
			 Integer J = 0;
			 Integer K = 0;
			 String numero ="";
                         String numero2 ="";
			 String numeroGenerado="";
                         Double valor;
			 Boolean romper = false;
                         
                         String str;
                         if(monto <= 0){
                            str = JOptionPane.showInputDialog(frmPuntoDeVenta,
                            "Cual es el monto a asignar? ", "", JOptionPane.INFORMATION_MESSAGE);
                         }else{
                            str = monto.toString();
                         }
                        
                    if(str != null){
                        if(!str.isEmpty()){
                             valor = Double.valueOf(str);
                            valor = Double.valueOf(String.valueOf(valor.intValue()));
                            if ( valor > 0 ){
                                    // I < J < K gives each unordered triple of quiniela rows once.
                                    // Five quinielas give 10 tripletas.
                                    for ( I =0; I <= (quinielaModel.getRowCount() -1); I++ ){
                                                              numero = quinielaModel.getValueAt(I, 0).toString();

                                                              for ( J =I +1; J <= (quinielaModel.getRowCount() -1); J++ )
                                                              {
                                                                             numero2 =  quinielaModel.getValueAt(J, 0).toString();
                                                                             for ( K =J +1; K <= (quinielaModel.getRowCount() -1); K++)  {

                                                                                           numeroGenerado = new StringBuilder(numero.toString()).append(numero2.toString()).append( quinielaModel.getValueAt(K,0).toString()    ).toString();
                                                                                           if ( validarDuplicadoTripleta( numeroGenerado) ){
                                                                                                     // The same 8000-row cap as for pales applies, and
                                                                                                     // all three loops stop once it is reached.
                                                                                                     if( tripletaModel.getRowCount() < 8000){
                                                                                                                tripletaModel.addRow(0, "", numeroGenerado, valor, 0.0, false);
                                                                                                     }else{
                                                                                                              mostrarMensaje("Ha excedido el máximo de secuencia (Cantidad Máxima de Secuencia: 575)",Tools.MENSAJE_ERROR,"");
                                                                                                              romper = true;
                                                                                                    }
                                                                                           }

                                                                            if (romper){ break; }
                                                                           }
                                                             if (romper){break;}
                                                              }

                                                      if (romper){ break; }
                                            }    

                                    calcularMontoTotal();

                            }
                        }   
                    }
                        
 }

	/**
	 * Clears every play, the fields and the billed flag, and returns focus to the number field.
	 */
	private void Limpiar(){
		txtMonto.setText("");
		txtMontoTotal.setText("");
		txtNumero.setText("");
		quinielaModel.Clear();
		paleModel.Clear();
		tripletaModel.Clear();
		txtNumero.requestFocus();
		TraditionalLotteryFacturada = false;
	}

	/**
	 * Checks every rule and shows a message for each one that fails. Several messages can appear
	 * in one call, and the result is false if any check failed.
	 */
	private Boolean ValidarLoteria(){
		Boolean Result = true;
		Boolean Existe = false;
		Integer cntAgregado = 0;
		Integer I = 0;
		
		for ( I = 0; I <= arrchkLoteria.length -1; I++ ){
			
			if ( arrchkLoteria[I].isSelected() ) {
				Existe = true;
				cntAgregado ++;
			}
		}
		
		

		// A copied ticket or a super pale sale needs no checked normal lottery.
		if ( !Existe && !bolEsCopia && !chckbxEsSuperPale.isSelected()){
			Result= false;
			mostrarMensaje("Debe seleccionar al menos una loteria",Tools.MENSAJE_ERROR, "");
		}
		
		// Super pale needs at least two checked combined lotteries to form one pair.
		if ( chckbxEsSuperPale.isSelected() ){
			cntAgregado = 0;
			for ( I = 0; I <= arrchkLoteriaCombi.length -1; I++ ){
				
				if ( arrchkLoteriaCombi[I].isSelected() ) {
					
					cntAgregado ++;
				}
			}
			
			if ( cntAgregado < 2){
				Result= false;
				mostrarMensaje("Debe Seleccionar al menos dos loterias para los super pale", Tools.MENSAJE_ERROR, "");
			}
			
		}
		
		// At least one play of any type must exist.
		if ( quinielaModel.dataJugadas.size() == 0 && paleModel.dataJugadas.size() == 0 && tripletaModel.dataJugadas.size() == 0){
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada",Tools.MENSAJE_ERROR, "");
		}
		
		if ( txtMontoTotal.getText().isEmpty() ){
			
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco",Tools.MENSAJE_ERROR, "");
		}
		
		return Result;
		
	}
	

}
