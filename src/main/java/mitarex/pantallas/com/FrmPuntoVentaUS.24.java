package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import mitarex.negocio.com.LoteriaHelper;
import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.Tools;

public class FrmPuntoVentaUS {

	/**
	 * Builds the pale rows for one ticket line from the digit string in numero. A row is added
	 * only when validarDuplicadoPaleINT accepts the reordered number. A null monto fails on
	 * unboxing; zero or a negative monto adds nothing, but the total is still recalculated.
	 */
	private void	GenerarPale						(	String numero, 
												  		Double monto,  
												  		LoteriaHelper loteria, 
												  		Integer IdProducto)
	{
		// datos is static and every GenerarPosiblesJugadas* method appends to it, so it must be
		// replaced before each generation or earlier plays would be added again.
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasPale(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					
					num = getNumeroOrganizadoPaleINT(num);
						
						
						if (validarDuplicadoPaleINT(num, loteria.getIdLoteria() ))
							paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
												loteria.getDescripcion(), 
												num.toString(), 
												monto, 
												"N", 
												0, 
												"", 
												0.0, 
												loteria.getSiglas(), 
												"", 
												IdProducto);	
						
				}
				    
			}
		}		
		
		// Runs even when no row was added, so the total always matches the table.
		calcularMontoTotalINT();
	}

	/**
	 * Only a six-digit numero yields plays. monto is split evenly across them instead of being
	 * charged per row.
	 */
	private void	GenerarPale6Digitos			(	String numero, 
			  Double monto,  
			  LoteriaHelper loteria, 
			  Integer IdProducto)
	{
		datos= new ArrayList<String >();
		
		Double montoDetalle= 0.00;
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasPale6Digitos(numero);
			
			// Rounds each share to two decimals, so the rows need not add up to monto. For
			// example, 1.50 / 4 = 0.375 becomes 0.38, and the four rows total 1.52.
			montoDetalle = (double) Math.round((monto / datos.size())* 100) / 100; //Redondeo a dos decimales
			
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					
					num = getNumeroOrganizadoPaleINT(num);
						
						
						if (validarDuplicadoPaleINT(num, loteria.getIdLoteria() ))
							paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
												loteria.getDescripcion(), 
												num.toString(), 
												montoDetalle, 
												"N", 
												0, 
												"", 
												0.0, 
												loteria.getSiglas(), 
												"", 
												IdProducto);	
						
				}
				    
			}
		}		
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Builds tripleta rows. Unlike GenerarPale, there is no duplicate check here, so every
	 * generated play becomes a row.
	 */
	private void	GenerarTripleta					(	String numero, 
												  		Double monto,  
												  		LoteriaHelper loteria, 
												  		Integer IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasTripleta(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
				
					num = getNumeroOrganizadoTripletaINT(num);
					
					paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
												loteria.getDescripcion(), 
												num.toString(), 
												monto, 
												"N", 
												0, 
												"", 
												0.0, 
												loteria.getSiglas(), 
												"", 
												IdProducto);	
						
				}
				    
			}	
		}
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Splits numero into two-digit pairs and adds every reordering of the pairs except the
	 * original. As in GenerarTripleta, there is no duplicate check.
	 */
	private void	GenerarSuperPale			(String numero, 
			  Double monto,  
			  LoteriaHelper loteria, 
			  Integer IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadasPales(numero, 2);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
				
					num = getNumeroOrganizadoPaleINT(num);
					
					paleTripletaModelINT.addRow(
												loteria.getIdLoteria(), 
								loteria.getDescripcion(), 
								num.toString(), 
								monto, 
								"N", 
								0, 
								"", 
								0.0, 
								loteria.getSiglas(), 
								"", 
								IdProducto);	
						
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	
	/**
	 * The four Pick3/Pick4 generators share one body: every permutation other than the typed
	 * number is added unchanged at full monto.
	 */
	private void	GenerarPick3Straight		(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
						pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	private void	GenerarPick3Box			(	String numero, 
				 Double monto,  
				 LoteriaHelper loteria, 
				 int IdProducto)
{
datos= new ArrayList<String >();

if (monto > 0)
{
GenerarPosiblesJugadas(numero);


if (datos.size() > 0)
{
for (String num: datos) {
pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
}

}
}

calcularMontoTotalINT();
}
	
	private void	GenerarPick4Straight		(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	private void	GenerarPick4Box				(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Pick 5 rows go to pick4ModelINT, the Pick4Pick5TableModel shared with Pick 4.
	 */
	private void	GenerarPick5Straight		(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	private void	GenerarPick5Box				(	String numero, 
											 		 Double monto,  
											 		 LoteriaHelper loteria, 
													 int IdProducto)
	{
		datos= new ArrayList<String >();
		
		if (monto > 0)
		{
			GenerarPosiblesJugadas(numero);
		
		
			if (datos.size() > 0)
			{
				for (String num: datos) {
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(), monto, 0D, IdProducto, loteria.getSiglas());		
				}
				    
			}
		}
		
		calcularMontoTotalINT();
	}
	
	/**
	 * Shared by every instance of this form. Each Generar* method resets it, and each
	 * GenerarPosiblesJugadas* method only appends to it.
	 */
	static  ArrayList<String> datos = new ArrayList<String>();       // Generated plays

	/**
	 * Appends every permutation of the digits except the one equal to num. For "123" that is 132,
	 * 213, 231, 312 and 321. A non-digit character throws NumberFormatException.
	 */
	private void GenerarPosiblesJugadas(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];
		
		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
	    ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);

	    Generator<Integer> generator = Factory.createPermutationGenerator(initialVector);
		
	    for (ICombinatoricsVector<Integer> perm : generator) {
	        
	    	numeroIn = "";
	    
	        for (int j = 0; j < perm.getSize(); j++)
	        {
	        	numeroIn += perm.getValue(j).toString() ;
	        }
		  
	        if (num.equalsIgnoreCase(numeroIn) == false)
	      	datos.add( numeroIn.toString());		
	    }

	}
	
	/**
	 * Needs at least four digits. Indexes 0 to 3 are read as soon as the loop runs, and a
	 * one-digit num adds nothing. For "1234" it adds 4321, 1243 and 3421.
	 */
	private void GenerarPosiblesJugadasPale(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
		// The loop count only decides whether the i == 0 and i == 1 branches run. Later iterations
		// add nothing.
		for (int i = 0; i < num.length()-1; i++ )
    	{
    		if (i == 0)
    		{
    			numeroIn = arrInteger[3].toString()+arrInteger[2].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[3].toString()+arrInteger[2].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[2].toString()+arrInteger[3].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}

    	}
	}
	
	/**
	 * For "123456" this adds 1245, 1256, 4523 and 2356. Any other length leaves datos unchanged,
	 * and the caller then still divides monto by datos.size().
	 */
	private void GenerarPosiblesJugadasPale6Digitos(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }

		if (num.length() == 6)
		{
			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[3].toString()+arrInteger[4].toString();
			datos.add(numeroIn.toString());
			 
			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[4].toString()+arrInteger[5].toString();
			datos.add(numeroIn.toString());
			
			numeroIn = arrInteger[3].toString()+arrInteger[4].toString()+arrInteger[1].toString()+arrInteger[2].toString();
			datos.add(numeroIn.toString());
			
			numeroIn = arrInteger[1].toString()+arrInteger[2].toString()+arrInteger[4].toString()+arrInteger[5].toString();
			datos.add(numeroIn.toString());
		}
		
		
	}

	/**
	 * For "123" this adds the overlapping pairs 12 and 23. Any other length adds nothing.
	 */
	private void GenerarPosiblesJugadasQuiniela3Digitos(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
		if (num.length() == 3)
		{
			numeroIn = arrInteger[0].toString()+arrInteger[1].toString();
			datos.add(numeroIn.toString());
			 
			numeroIn = arrInteger[1].toString()+arrInteger[2].toString();
			datos.add(numeroIn.toString());
		}
		
		
	}
	
	/**
	 * Reads index 5, so it needs six digits. For "123456" it adds 654321, 1243 and 3421.
	 */
	private void GenerarPosiblesJugadasTripleta(String num)
	{
		Integer[] arrInteger  = new Integer[num.length()];

		String  numeroIn = "";
		
		for (int i = 0; i < num.length(); i++) 
	    {
	    	arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
	    }
		
		for (int i = 0; i < num.length()-1; i++ )
    	{
    		if (i == 0)
    		{
    			numeroIn = arrInteger[5].toString()+arrInteger[4].toString()+arrInteger[3].toString()+arrInteger[2].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[0].toString()+arrInteger[1].toString()+arrInteger[3].toString()+arrInteger[2].toString();

    			datos.add( numeroIn.toString());	
    		}
    		
    		if (i == 1)
    		{
    			numeroIn = arrInteger[2].toString()+arrInteger[3].toString()+arrInteger[1].toString()+arrInteger[0].toString();

    			datos.add( numeroIn.toString());	
    		}

    	}
	}

	/**
	 * Groups num into chunks of lenJugada characters and permutes the chunks. For example, "1234"
	 * with 2 gives 12 and 34, so 3412 is added. Trailing characters that do not fill a whole chunk
	 * are dropped: "12345" keeps only 12 and 34.
	 */
	private void GenerarPosiblesJugadasPales(String num, int lenJugada)
	{
		String[] arrInteger  = new String[num.length()/lenJugada];

		String  numeroIn = "";
		
		int index = 0;
		
		// Split the number into groups of lenJugada digits
		for (int i = 0; i < num.length(); i++) 
	    {
			numeroIn += String.valueOf(num.charAt(i));
			
			// With lenJugada 2 the i > 0 test never excludes anything, because (0+1) % 2 is not 0.
			if ((i+1) % lenJugada == 0 && i > 0)
			{
				arrInteger[index] = numeroIn;
				numeroIn = "";
				index++;
			}
	    	
	    }

	    
	    // The array has exactly num.length()/lenJugada slots, so index never goes past the last
	    // one.
	    ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);

	    Generator<String> generator = Factory.createPermutationGenerator(initialVector);
		
	    for (ICombinatoricsVector<String> perm : generator) {
	        
	    	numeroIn = "";
	    
	        for (int j = 0; j < perm.getSize(); j++)
	        {
	        	numeroIn +=  perm.getValue(j).toString();
	        }
		  
	        if (num.equalsIgnoreCase(numeroIn) == false)
	        	datos.add( numeroIn.toString());		
	    }

	}

	private JTabbedPane 			tabbedPane;
	
	
	private JTextField 				txtNumeroINT;
	
	
	PaleTripletaTableModel 			paleTripletaModelINT;
	
	Pick3TableModel 				pick3ModelINT ;
	Pick4Pick5TableModel			pick4ModelINT;
	
	private JButton btnPay;
	private JButton btnViewSales;
	private JButton btnMonitoring;
	private JLabel lblTickets;
	private JComboBox<String> cboTickets;
	private JButton btnD;
	private JButton btnR;
	private JButton btnBalance;

	/**
	 * Created once and reused; later calls return the same button.
	 */
	private JButton getBtnPay() {
		if (btnPay == null) {
			btnPay = new JButton("Pay");
			btnPay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				

					FrmPagarTicketUS frmPagarTicketUS = new FrmPagarTicketUS();
					
					// Expects tabbedPane to have at least two tabs, otherwise setSelectedIndex
					// throws.
					tabbedPane.setSelectedIndex(1);
					
					frmPagarTicketUS.frmPagarTicket.setVisible(true);
				}
			});
			btnPay.setHorizontalAlignment(SwingConstants.LEFT);
			btnPay.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPay.setBounds(849, 538, 88, 39);
		}
		return btnPay;
	}
	private JButton getBtnViewSales() {
		if (btnViewSales == null) {
			btnViewSales = new JButton("View Sales");
			btnViewSales.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Sales summary opens only when the configuration flag allows it; otherwise
					// the click does nothing.
					if (Tools.config.getIndHabilitaResumen()) {

						// The new instance is not kept. The window is shown through the static
						// frmReporteResumen field on the next lines.
						new FrmReporteResumen();

						tabbedPane.setSelectedIndex(1);
						FrmReporteResumen.frmReporteResumen.setVisible(true);
					}
				}
			});
			btnViewSales.setHorizontalAlignment(SwingConstants.LEFT);
			btnViewSales.setFont(new Font("Dialog", Font.BOLD, 15));
			btnViewSales.setBounds(938, 538, 132, 39);
		}
		return btnViewSales;
	}
	private JButton getBtnMonitoring() {
		if (btnMonitoring == null) {
			btnMonitoring = new JButton("Monitoring");
			btnMonitoring.setHorizontalAlignment(SwingConstants.LEFT);
			btnMonitoring.setFont(new Font("Dialog", Font.BOLD, 15));
			btnMonitoring.setBounds(1070, 538, 122, 39);
		}
		return btnMonitoring;
	}
	
	private JLabel getLblTickets() {
		if (lblTickets == null) {
			lblTickets = new JLabel("Tickets....................................................................................................................");
			lblTickets.setForeground(new Color(51, 51, 255));
			lblTickets.setBounds(995, 253, 49, 24);
		}
		return lblTickets;
	}
	/**
	 * The getter returns the raw JComboBox type, hence the suppression.
	 */
	@SuppressWarnings("rawtypes")
	private JComboBox getCboTickets() {
		if (cboTickets == null) {
			cboTickets = new JComboBox<String>();
			cboTickets.setBounds(1044, 252, 140, 31);
			
			// Choosing a ticket clears the number field, while a mouse click on the combo writes
			// "0" into it.
			cboTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("");
				}
			});
			
			cboTickets.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent arg0) {
				
				}
				public void mousePressed(MouseEvent arg0) {
				
				}
				public void mouseExited(MouseEvent arg0) {
					
				}
				public void mouseEntered(MouseEvent arg0) {
				
				}
				public void mouseClicked(MouseEvent arg0) {
					txtNumeroINT.setText("0") ;
				}
			});
			
			
		}
		return cboTickets;
	}
	private JButton getBtnD() {
		if (btnD == null) {
			// This button and btnR show only an icon, and both set their foreground colour the
			// same as their background.
			btnD = new JButton(Tools.IMG_CANCEL);
			btnD.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
				
					AnularTicketIndex();
				
				}
			});
			btnD.setHorizontalAlignment(SwingConstants.LEFT);
			btnD.setBackground(Color.WHITE);
			btnD.setForeground(Color.WHITE);
			btnD.setFont(new Font("Dialog", Font.BOLD, 15));
			btnD.setBounds(1187, 250, 55, 33);
		}
		return btnD;
	}
	private JButton getBtnR() {
		if (btnR == null) {
			btnR = new JButton(Tools.IMG_PRINT);
			btnR.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					ReimprimirTicket();
				}
			});
			btnR.setHorizontalAlignment(SwingConstants.LEFT);
			btnR.setForeground(Color.WHITE);
			btnR.setFont(new Font("Dialog", Font.BOLD, 15));
			btnR.setBackground(Color.WHITE);
			btnR.setBounds(1241, 250, 60, 33);
		}
		return btnR;
	}
	private JButton getBtnBalance() {
		if (btnBalance == null) {
			btnBalance = new JButton("Balance");
			btnBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					VisualizarBalance();
					
				}
			});
			btnBalance.setHorizontalAlignment(SwingConstants.LEFT);
			btnBalance.setFont(new Font("Dialog", Font.BOLD, 15));
			btnBalance.setBounds(1192, 538, 109, 39);
		}
		return btnBalance;
	}
}
