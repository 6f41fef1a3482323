package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

public class FrmPuntoVentaV2 {
	private JTextField txtNumeroINT;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	private JTextField txtMontoTotalINT;
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox chkLoteriaINT = null;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	private JButton cmdLimpiarINT;
	private JLabel lblImprimirUltimoTicketINT;
	private JPanel pnlLoteriaCombinadaINT;
	private JButton cmdCopiarINT;
	private JLabel lblDevueltaINT;	
	private javax.swing.JLabel txtDevueltaINT;
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	private JCheckBox chkMultilot;
	private Boolean TraditionalLotteryFacturada = false;


	/**
	 * Created on first call; later calls return the same panel.
	 */
	private JPanel getPnlLoteriaCombinadaINT() {
		if (pnlLoteriaCombinadaINT == null) {
			pnlLoteriaCombinadaINT = new JPanel();
			pnlLoteriaCombinadaINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, 
					Color.GRAY, Color.GRAY));
			pnlLoteriaCombinadaINT.setFont(new Font("Dialog", Font.PLAIN, 16));
			pnlLoteriaCombinadaINT.setEnabled(true);
			pnlLoteriaCombinadaINT.setBackground(Color.WHITE);
			pnlLoteriaCombinadaINT.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoteriaCombinadaINT.setBounds(62, 62, 1009, 51);
			TitledBorder border = new TitledBorder(" SUPER PALE [ CTRL ] ");

			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlLoteriaCombinadaINT.setBorder(border);
			// The cast holds because a new JPanel uses FlowLayout by default; zero gaps keep the
			// checks packed.
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinadaINT.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoteriaCombinadaINT.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return pnlLoteriaCombinadaINT;
	}


	private javax.swing.JButton getCmdCopiarINT() {
		if (cmdCopiarINT == null) {
			cmdCopiarINT = new javax.swing.JButton("Copiar Ticket (F10)");
			cmdCopiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			// Forwards key presses to asignarEvento, so the keyboard shortcuts still work while
			// this button has focus.
			cmdCopiarINT.addKeyListener(new KeyAdapter(){public void keyPressed(KeyEvent e){FrmPuntoVentaV2.this.asignarEvento(e);}});   
			cmdCopiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					BuscarTicketCopiarINT();
				}
			});
			cmdCopiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiarINT.setBounds(461, 588, 199, 39);
		}
		return cmdCopiarINT;
	}

	private JButton getCmdLimpiarINT() {
		if (cmdLimpiarINT == null) {
			cmdLimpiarINT = new JButton("Limpiar (F11)");
			cmdLimpiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			// Same forwarding as on the copy button, so shortcuts work while Limpiar has focus.
			cmdLimpiarINT.addKeyListener(new KeyAdapter(){public void keyPressed(KeyEvent e){FrmPuntoVentaV2.this.asignarEvento(e);}});   
			cmdLimpiarINT.addActionListener(new ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					LimpiarINT();
				}
			});
			cmdLimpiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarINT.setBounds(667, 588, 183, 39);
		}
		return cmdLimpiarINT;
	}

	private javax.swing.JLabel getLblImprimirUltimoTicketINT() {
		if (lblImprimirUltimoTicketINT == null) {
			lblImprimirUltimoTicketINT = new javax.swing.JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicketINT.setForeground(Color.BLACK);
			lblImprimirUltimoTicketINT.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblImprimirUltimoTicketINT.setBounds(228, 129, 250, 27);

		}
		return lblImprimirUltimoTicketINT;
	}

	private javax.swing.JLabel getlblDevueltaINT() {
		if (lblDevueltaINT == null) {
			lblDevueltaINT = new javax.swing.JLabel();
			lblDevueltaINT.setText("Devuelta");
			lblDevueltaINT.setForeground(Color.DARK_GRAY);
			lblDevueltaINT.setFont(new Font("Dialog", 1, 14));
			lblDevueltaINT.setBounds(1147, 8, 109, 35);
		}
		return lblDevueltaINT;
	}

	private javax.swing.JLabel gettxtDevueltaINT() {
		if (txtDevueltaINT == null) {
			txtDevueltaINT = new javax.swing.JLabel();
			txtDevueltaINT.setText("---");
			txtDevueltaINT.setForeground(Color.DARK_GRAY);
			txtDevueltaINT.setFont(new Font("Dialog", 1, 14));
			txtDevueltaINT.setBounds(1151, 36, 112, 35);
		}
		return txtDevueltaINT;
	}

	private javax.swing.JCheckBox getChkImprimirINT() {
		if (chkImprimirINT == null) {
			chkImprimirINT = new JCheckBox();
			chkImprimirINT.setText("Imprimir TK"); 
			// Tickets print unless the user clears this box.
			chkImprimirINT.setSelected(true);
			chkImprimirINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirINT.setBackground(Color.WHITE);
			chkImprimirINT.setBounds(1143, 142, 132, 24);
		}
		return chkImprimirINT;
	}
	
	
	   private void AgregarJugadaMainINT() {
			AgregarJugadaINT();
	   }
	   
	   /**
	    * Returns true when numero is not yet in the quiniela model, using exact string comparison,
	    * so "05" and "5" differ.
	    */
	   private boolean validarDuplicadoQuinielaINT(String numero)
	   {
			boolean result = true;
			Integer index=0;
			String numero1 = numero;
			for (index=0;index<=quinielaModelINT.getRowCount()-1;index++)
			{
				if (quinielaModelINT.dataJugadas.get(index).getNumero().equals(numero1))
				{
					result = false;
					break;
				}
			}
			return result;
	   }
	   
	   /**
	    * Returns true when no pale or tripleta row has the same first six digits.
	    */
	   private boolean validarDuplicadoTripletaINT(String numero)
	   {
			boolean result = true;
			Integer index=0;
			// numero must have at least 6 characters or substring throws; only the first six are
			// compared.
			String numero1 = numero.substring(0,2).toString() ;
			String numero2 = numero.substring(2,4).toString() ;
			String numero3 = numero.substring(4,6).toString() ;

			for (index=0;index<=paleTripletaModelINT.getRowCount()-1;index++)
			{
				if (paleTripletaModelINT.dataJugadas.get(index).getNumero().equals(numero1.concat(numero2.concat(numero3))))
				{
					result = false;
					break;
				}
			}
			return result;
	   }
	   
	  private void calcularMontoTotalINT(){
		Integer i = 0;	
		Integer cntSelect = 0;
		Integer cntSelectSuper = 0;  	
		Integer TotalNumeros = 0;
		Double montoTotalPale = 0.0;
		Double montoTotalTripleta = 0.0;
		
		Integer Loteria1 = 0;
		Integer Loteria2 = 0;
		Integer IdLoteriaTemp = 0;
	    ArrayList<String> lstLoteria =  new ArrayList<String>();
		
		// The pale and tripleta model holds both kinds: 4-digit numbers are pale and 6-digit
		// numbers are tripleta. Numbers of any other length add nothing to the total.
		for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas){
			if (jugada.getNumero().length()==4){
				montoTotalPale +=jugada.getMonto();
			}else if  (jugada.getNumero().length()==6){
				montoTotalTripleta +=jugada.getMonto();
			}
		}
		
		for (i=0;i<arrchkLoteriaINT.length;i++){
				if ((arrchkLoteriaINT[i].isSelected())){
					cntSelect++;		            
				}  
			}
		
		if (chckbxEsSuperPaleINT.isSelected()){
			
		   // Counts each unordered pair of distinct selected combined lotteries once; ids are
		   // sorted into "low-high" keys in lstLoteria, so 3 with 7 and 7 with 3 both map to
		   // "3-7".
		   for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
				 Loteria1 = 0;
				 Loteria2 = 0;
		         
		         if ((Loteria1 == 0) && (Loteria2 == 0)){  
					   for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {  
						   if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()){
		            		// Relies on every check name being "chk" followed by the numeric
		            		// lottery id; any other name makes valueOf throw
		            		// NumberFormatException.
		            		Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
		            		Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));  
		            	  }
		            	  
		            	  //Order
				           if (Loteria2 < Loteria1) {
				        	   IdLoteriaTemp = Loteria2;
				        	   Loteria2 = Loteria1;
				        	   Loteria1 = IdLoteriaTemp;
				           }
				           if (((lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString()) < 0)) && (Loteria1 > 0) && (Loteria2 > 0) && (!Loteria1.equals(Loteria2))){ 
				   				cntSelectSuper++;
				   				lstLoteria.add(Loteria1.toString() + "-" +  Loteria2.toString());
				           } 
		   			   }
		   		   }
		   		  }
		}
		
		// Returns focus to number entry after every recalculation.
		txtNumeroINT.requestFocus();
		
		// Pale counts once per regular lottery plus once per super pale pair; the other plays
		// count once per regular lottery. Example: 2 regular lotteries, one pair, pale 10,
		// quiniela 5 gives 5*2 + 10*(2+1) = 40.
		Double MontoTotal = (quinielaModelINT.getMontoTotal() * cntSelect)+(montoTotalTripleta * cntSelect)+(montoTotalPale * (cntSelect + cntSelectSuper)) + (pick4ModelINT.getMontoTotal() * cntSelect)+(pickTripletaModelINT.getMontoTotal() * cntSelect);
		// "##.00" always gives two decimals but no leading zero below 1: 150.5 shows "150.50", 0.5
		// shows ".50" and 0 shows ".00".
		DecimalFormat f = new DecimalFormat("##.00");
        txtMontoTotalINT.setText(f.format(MontoTotal));
        
        // Any recalculation marks the current entry as not yet billed.
        TraditionalLotteryFacturada = false;
		 
	  }
	  
	  
	private void LlenarChecksINT(){
		WebServiceHelper ObjSer = new WebServiceHelper();   
		if(pnlLoteriasINT!=null){
			pnlLoteriasINT.removeAll();
			pnlLoteriasINT.repaint();
		}
		new Font("Dialog", Font.PLAIN, 15);
		try {                
			// Reset before the service call, so a failed lookup leaves empty arrays and a zero
			// lottery count rather than the old checks.
			arrchkLoteriaINT = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			// Also published through the static Tools.Loterias.
			Tools.Loterias = arrLoterias;
			arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];
			Integer index = 0;
	        
			for (index=0;index<=arrLoterias.size()-1;index++) {
				chkLoteriaINT = new JCheckBox();   
				chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
				chkLoteriaINT.setForeground(Color.WHITE);
				   
				if (index%2==0){
					chkLoteriaINT.setBackground(new Color(66, 139, 202));
				}else{
				  chkLoteriaINT.setBackground(new Color(255, 114, 0));
				}
				// This "chk"+id name is the only link from a checkbox back to its lottery; every
				// lookup below strips "chk" and parses the rest.
				chkLoteriaINT.setName("chk" + arrLoterias.get(index).getIdLoteria().toString());
				 
				switch(index){
					case 0: chkLoteriaINT.setText("(A)" + arrLoterias.get(index).getDescripcion()); break;	
					case 1: chkLoteriaINT.setText("(S)" + arrLoterias.get(index).getDescripcion()); break;	
					case 2: chkLoteriaINT.setText("(D)" + arrLoterias.get(index).getDescripcion()); break;	
					case 3: chkLoteriaINT.setText("(F)" + arrLoterias.get(index).getDescripcion()); break;	
					case 4: chkLoteriaINT.setText("(G)" + arrLoterias.get(index).getDescripcion()); break;	
					case 5: chkLoteriaINT.setText("(H)" + arrLoterias.get(index).getDescripcion()); break;	
					case 6: chkLoteriaINT.setText("(I)" + arrLoterias.get(index).getDescripcion()); break;	
					case 7: chkLoteriaINT.setText("(J)" + arrLoterias.get(index).getDescripcion()); break;	
				    case 8: chkLoteriaINT.setText("(K)" + arrLoterias.get(index).getDescripcion()); break;	
					case 9: chkLoteriaINT.setText("(L)" + arrLoterias.get(index).getDescripcion()); break;	
					case 10: chkLoteriaINT.setText("(Z)" + arrLoterias.get(index).getDescripcion()); break;	
					case 11: chkLoteriaINT.setText("(X)" + arrLoterias.get(index).getDescripcion()); break;	
					case 12: chkLoteriaINT.setText("(V)" + arrLoterias.get(index).getDescripcion()); break;	
					case 13: chkLoteriaINT.setText("(B)" + arrLoterias.get(index).getDescripcion()); break;	
					case 14: chkLoteriaINT.setText("(N)" + arrLoterias.get(index).getDescripcion()); break;	
					default:
						chkLoteriaINT.setText("( )" + arrLoterias.get(index).getDescripcion()); break;	
	            }
				chkLoteriaINT.setVisible(true);
				// The first lottery starts selected, so a fresh ticket always has a lottery.
				if (index==0){
				  chkLoteriaINT.setLocation(0, 5);
				  chkLoteriaINT.setSelected(true);
				}else{
				  chkLoteriaINT.setLocation(index * 5, 5);
				}
								
				chkLoteriaINT.addActionListener(new ActionListener() {					 
							public void actionPerformed(java.awt.event.ActionEvent e) {      
								JCheckBox chk = (JCheckBox)e.getSource();
								calcularMontoTotalINT();
								chkLoteriaOnChange(chk.getName());
							}
						});
				 if(pnlLoteriasINT!=null){
				     pnlLoteriasINT.add(chkLoteriaINT);
				 }
				
				 // The letter between the parentheses of the text is the keyboard shortcut
				 if(index<14){
					char c = chkLoteriaINT.getText().toCharArray()[1];
					shortcutsLoteriaINT.put((int)c, chkLoteriaINT);
				 }
		   							
                 // The array keeps the same order as arrLoterias even when no panel exists to show
                 // the checks.
                 arrchkLoteriaINT[index] = chkLoteriaINT;
             }
			
			  if(pnlLoteriasINT!=null){
			     pnlLoteriasINT.updateUI();
			     pnlLoteriasINT.setEnabled(true);
			  }
         }catch(Exception ex){
        	 
                 mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }
	}
	
	private void chkLoteriaOnChange(String idLoteria){
		
		// In multi-lottery mode several lotteries may stay selected at once.
		if(chkMultilot.isSelected()) return;
		
		for(JCheckBox chkLoteriaINT : arrchkLoteriaINT){
			if(chkLoteriaINT.getName().toString()!=idLoteria){
				chkLoteriaINT.setSelected(false);
			}
		}
	}
	
	/**
	 * Returns the first selected lottery in checkbox order. When none is selected or its id is not
	 * in arrLoterias, it returns a new empty LoteriaHelper, never null.
	 */
	private LoteriaHelper chkLoteriaGetCurrent(){
		Integer loteriaID=0;
		LoteriaHelper result=new LoteriaHelper();
		
		 for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {	
	            if (chkLoteriaINT.isSelected()){
	            	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));
	            	 
	            	 for (LoteriaHelper lot : arrLoterias){ 
	            		if (loteriaID.equals(lot.getIdLoteria())){
	            			result= lot;
	            			break;
	            		}
	            	 }
	            	 
	            	 break;
	            }
		 }
		 
		 return result;
	}
	
	/**
	 * First selected combined lottery, or an empty LoteriaHelper if there is none.
	 */
	private LoteriaHelper chkLoteriaGetLoteria1(){
		Integer loteriaID=0;
		LoteriaHelper result=new LoteriaHelper();		
		
		 for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {	
	            if (chkLoteriaINT.isSelected()){
	            	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));
	            	 
	            	 for (LoteriaHelper lot : arrLoteriasCombinada){ 
	            		if (loteriaID.equals(lot.getIdLoteria())){
	            			result= lot;
	            			break;
	            		}
	            	 }
	            	 
	            	 break;
	            }
		 }
		 
		 return result;
	}
	
	/**
	 * First selected combined lottery whose id differs from loteriaID1; the int comparison unboxes
	 * loteriaID1, so a null argument throws.
	 */
	private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1){
		Integer loteriaID=0;
		LoteriaHelper result=new LoteriaHelper();		
		
		 for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {	
	            if (chkLoteriaINT.isSelected() && (Integer.parseInt(chkLoteriaINT.getName().replace("chk","")) != loteriaID1)){
	            	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));

	            	 for (LoteriaHelper lot : arrLoteriasCombinada){ 
	            		if (loteriaID.equals(lot.getIdLoteria())){
	            			result= lot;
	            			break;
	            		}
	            	 }
	            	 
	            	 break;
	            }
		 }
		 
		 return result;
	}
	
	
	/**
	 * Objects.equals tolerates null ids; an unknown id gives an empty LoteriaHelper.
	 */
	private LoteriaHelper getLoteria (Integer loteria){
		LoteriaHelper result=new LoteriaHelper();
		for (LoteriaHelper lot : arrLoterias){ 
       		if (Objects.equals(lot.getIdLoteria(), loteria)){
       			result= lot;
       			break;
       		}
       	 }
		return result;
	}
	
	/**
	 * Calls AgregarJugadaINT once for every selected lottery whose id is found in arrLoterias.
	 */
	private void AddMultiLoteria(){
		Integer loteriaID=0;		
		LoteriaHelper result=new LoteriaHelper();

		for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {	
            if (chkLoteriaINT.isSelected()){
            	
           	 loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));
           	 
           	 
           	 for (LoteriaHelper lot : arrLoterias){ 
           		if (loteriaID.equals(lot.getIdLoteria())){
           			
           			AgregarJugadaINT();
           		}
           	 }
           	 
           }
		}
   }
}
