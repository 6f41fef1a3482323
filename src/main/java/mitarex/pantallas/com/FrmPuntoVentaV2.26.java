package mitarex.pantallas.com;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;
import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

public class FrmPuntoVentaV2  {

	
		private JTabbedPane tabbedPane;
		
		
		
		/**
		 * Shared by every generator below. The Generar* entry points replace this list before
		 * filling it, while the GenerarPosiblesJugadas* helpers only append to it, so a helper
		 * called on its own adds to whatever is already there.
		 */
		static ArrayList<String> datos = new ArrayList<String>();
		
		
		
		private JButton btnPay;
		private JButton btnBalance;
		

		Pick4Pick5TableModelLocal pick4ModelINT;

	
		
		/**
		 * A null monto throws on doubleValue. Rows are added only for a positive amount, one per
		 * alternate ordering, each carrying the full monto. The total is recalculated even when
		 * nothing was added.
		 */
		private void GenerarPick4Box(final String numero, final Double monto, final int IdProducto){
			 datos = new ArrayList<String> ();
			if(monto.doubleValue() > 0){		
				GenerarPosiblesJugadas(numero);
				
				if(datos.size() > 0){
					for (String  num_ : datos) {
						pick4ModelINT.addRow(0, "", num_.toString() ,monto.doubleValue(), 0D,IdProducto, "",true);
					}
				
				}
			}
			
			calcularMontoTotalINT();
		}
		
		
	
		/**
		 * Same flow as GenerarPick4Box: reset datos, add one row per ordering other than the
		 * entered number, then recalculate the total.
		 */
		private void GenerarPick5Straight(final String numero, final Double monto, final int IdProducto){
			 

			 datos = new ArrayList<String> ();
			if(monto.doubleValue() > 0){					
				GenerarPosiblesJugadas(numero);
				
				if(datos.size() > 0){
					for (String  num_ : datos) {
						pick4ModelINT.addRow(0, "", num_.toString() ,monto.doubleValue(), 0D,IdProducto,"",true);
					}
				
				}
				
				
				
				
			}
			
			calcularMontoTotalINT();
		}
		
	
		/**
		 * Same flow as GenerarPick4Box. The straight and box variants differ only in the
		 * IdProducto they are called with.
		 */
		private void GenerarPick5Box(final String numero, final Double monto, final int IdProducto){
			 
			 datos = new ArrayList<String> ();
			if(monto.doubleValue() > 0){	
				
				GenerarPosiblesJugadas(numero);
				
				if(datos.size() > 0){
					for (String  num_ : datos) {
						pick4ModelINT.addRow(0, "", num_.toString() ,monto.doubleValue(), 0D,IdProducto,"",true);
					}
				
				}
				
			
			}
			
			calcularMontoTotalINT();
		}
		
		/**
		 * Every character of num must be a digit, or parseInt throws NumberFormatException. Each
		 * ordering the permutation generator yields is appended to datos. For a 3-digit input with
		 * distinct digits there are 6 orderings, so up to 5 are added.
		 */
		private void GenerarPosiblesJugadas(final String num)  {		
			 Generator<Integer> generator=null;
			 Integer[] arrInteger = new Integer[num.length()];
			 String numeroIn="";
			
			for(int i = 0; i < num.length(); i++){
				arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
			}
	        
	        ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);
	        generator = Factory.createPermutationGenerator(initialVector);
	        
	        for (ICombinatoricsVector<Integer> perm3 : generator)  {
	           numeroIn ="";
	          
	            for (int j = 0; j < perm3.getSize();j++) {	            
	            	numeroIn += perm3.getValue(j).toString();
	            }
	        	// The entered number itself is left out, so datos holds only the other orderings.
	        	if(!num.equalsIgnoreCase(numeroIn))
	            	datos.add(numeroIn.toString());
	        }    
    		
		}
		
		/**
		 * Reads indexes 0 to 3, so num needs at least 4 digits or the array access throws. Only
		 * the passes with i == 0 and i == 1 add anything. For 1234 this appends 4321, 1243 and
		 * 3421 without clearing datos first.
		 */
		private void GenerarPosiblesJugadasPale(final String num)  {		
			
			Integer[] arrInteger = new Integer[num.length()];
			 String numeroIn="";
			
			for(int i = 0; i < num.length(); i++){
				arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
			}
	        /**Combinaciones fijas reordenando los digitos del numero*/
		
			for(int i = 0; i < num.length()-1; i++){
				
				if(i == 0){
					numeroIn = arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn =  arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
			}
	       
    		
		}
		/**
		 * Reads indexes 0 to 5, so num needs at least 6 digits. For 123456 this appends 654321,
		 * then 1243 and 3421, which are built from the first four digits only.
		 */
		private void GenerarPosiblesJugadasTripleta(final String num)  {		
			
			Integer[] arrInteger = new Integer[num.length()];
			 String numeroIn="";
			
			for(int i = 0; i < num.length(); i++){
				arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
			}
	        /**Combinaciones fijas reordenando los digitos del numero*/
		
			for(int i = 0; i < num.length()-1; i++){
				
				if(i == 0){
					numeroIn = arrInteger[5].toString() + arrInteger[4].toString() + 
							   arrInteger[3].toString() + arrInteger[2].toString() + 
							   arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString() + arrInteger[2].toString();
					datos.add(numeroIn.toString());
				}
				if(i == 1){
					numeroIn =  arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString() + arrInteger[0].toString();
					datos.add(numeroIn.toString());
				}
			}
	       
    		
		}
	
		
		/**
		 * Splits num into groups of lenJugada characters and permutes the groups, not the digits.
		 * A lenJugada of 0 throws ArithmeticException. Characters left over after the last full
		 * group are dropped. For 102030 with length 2, the groups are 10, 20 and 30, giving
		 * orderings such as 103020 but not 102030 itself.
		 */
		private void GenerarPosiblesJugadasPales(final String num, int lenJugada)  {		
			 
			String[] arrInteger = new String[num.length() / lenJugada];
			String numeroIn="";
			int index = 0;
			
			for(int i = 0; i < num.length(); i++){	
				numeroIn  += String.valueOf(num.charAt(i));
				
				if((i+1) % lenJugada == 0 && i > 0){
					arrInteger[index] = numeroIn;
					numeroIn ="";
					index++;
				}
			}
			
			ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);
			Generator<String> generator = Factory.createPermutationGenerator(initialVector);
	        
	        for (ICombinatoricsVector<String> perm3 : generator)  {
	           numeroIn ="";
	          
	            for (int j = 0; j < perm3.getSize();j++) {	            
	            	numeroIn += perm3.getValue(j).toString();
	            }
	        	if(!num.equalsIgnoreCase(numeroIn))
	            	datos.add(numeroIn.toString());
	        }
    		
		}
		/**
		 * This method creates btnPay...
		 *
		 */
		
		private JButton getBtnPay(){
			// Created once and reused. The listener is attached only on that first call, so
			// repeated calls do not stack listeners.
			if(btnPay == null){
				btnPay = new JButton("Pagar");
				btnPay.addActionListener(new ActionListener() {//btnPay action Listener
					public void actionPerformed(ActionEvent e) {
						// A new payment form is built on every click. The tab is switched to index
						// 1 before it is shown, so tabbedPane must already exist.
						FrmPagarTicketUS frmPagarTicketUS = new FrmPagarTicketUS();
						
						tabbedPane.setSelectedIndex(1);
						frmPagarTicketUS.frmPagarTicket.setVisible(true);
						
						
					}
				});
				btnPay.setHorizontalAlignment(SwingConstants.LEFT);
				btnPay.setFont(new Font("Dialog", Font.BOLD, 15));		
				// Spans x 856 to 996, which is exactly where btnBalance starts, so the two buttons
				// sit edge to edge.
				btnPay.setBounds(856, 588, 140, 39);
			}
			return btnPay;
		}
	
		/**
		 * This method creates btnBalance...
		 *
		 */
		
		private JButton getBtnBalance(){
			// Lazily created like btnPay, with a single listener.
			if(btnBalance == null){
				btnBalance = new JButton("Balance");
				btnBalance.addActionListener(new ActionListener() {//btnBalance action Listener
					public void actionPerformed(ActionEvent e) {
				
						VisualizarBalance();			
					}
				});
				btnBalance.setHorizontalAlignment(SwingConstants.LEFT);
				btnBalance.setFont(new Font("Dialog", Font.BOLD, 15));		
				btnBalance.setBounds(996, 588, 140, 39);
			}
			return btnBalance;
		}
	
		/**
		 * Builds the balance table as HTML with @ placeholders, then substitutes formatted amounts
		 * from obj.
		 */
		private void VisualizarAyuda(){
			FrmVisorHTML objFrm = null;
			String[] arrDatoFecha=new String[0];
			String fecha="", data="";
			UtilDateModel model = new UtilDateModel();
			SimpleDateFormat formatter=new SimpleDateFormat("dd-MM-yyyy");
			WebServiceHelper obPrintFormatClietne = new WebServiceHelper();
			BalanceClienteResult obj = new BalanceClienteResult();
			String strMessage = "";
			
			try {
		
						strMessage +="            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
						strMessage +="                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";

						strMessage +=" <tfoot>";
						
								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @RESULTADOVENTAS </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";
								
								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @TICKETPEND </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @RECARGA </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @OTRO </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @TOTALVENTAS </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @BALANCEANTERIOR </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @MONTORECIBIDO </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";

								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>"; 
								strMessage +="                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h4> @MONTOENTREGADO </h4>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";


								strMessage +="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
								strMessage +="                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>"; 
								strMessage +="                        <td colspan='2'>";
								strMessage +="                           <h3> @BALANCEALDIA </h3>&nbsp;"; 
								strMessage +="                        </td>";
								strMessage +="                    </tr>";							
								strMessage +="                    </table>";
								
							
								// Replacement has to run after the whole string is built.
								// String.replace substitutes every occurrence of a placeholder.
								strMessage =strMessage.replace("@RESULTADOVENTAS", tools.Tools.formatMonto(obj.getVentaLoteria()));
								strMessage =strMessage.replace("@TICKETPEND",  tools.Tools.formatMonto(obj.getVentasTicketPend()));
								strMessage =strMessage.replace("@RECARGA",  tools.Tools.formatMonto(obj.getVentaRecargas()));
								strMessage =strMessage.replace("@OTRO ",  tools.Tools.formatMonto(obj.getVentasSeguros()));
								// The total adds lottery, top-ups and insurance only, and leaves
								// out pending tickets. For example, 1000 + 200 + 50 gives 1250.
								strMessage =strMessage.replace("@TOTALVENTAS", tools.Tools.formatMonto( obj.getVentaLoteria() + obj.getVentaRecargas() + obj.getVentasSeguros()));
								strMessage =strMessage.replace("@BALANCEANTERIOR", tools.Tools.formatMonto(obj.getBalanceAnterior()));
								strMessage =strMessage.replace("@MONTORECIBIDO",  tools.Tools.formatMonto(obj.getMontoPerdidas()));
								strMessage =strMessage.replace("@MONTOENTREGADO",  tools.Tools.formatMonto(obj.getMontoEntregado()));
								strMessage =strMessage.replace("@BALANCEALDIA",  tools.Tools.formatMonto(obj.getBalanceDia()));
						
						SoapObject objSoap = new SoapObject("", "");
						// The viewer is shown through the static FrmVisorHTML.frame, not through
						// objFrm.
						objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
						FrmVisorHTML.frame.setVisible(true);
				
			}  catch (Exception ex) {
				// Any failure while building or showing the view is reported as an error message
				// instead of being propagated.
				mostrarMensaje(ex.getMessage() ,tools.Tools.MENSAJE_ERROR, "");
			}
		}
	
}
