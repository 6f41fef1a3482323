package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import mitarex.negocio.com.LoteriaHelper;

import special.games.DirectoTableModel;
import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.Tools;

/**
 * Point-of-sale screen. Builds the bet lines for the different game types
 * (directs, pales, triplets, pick 3/4/5 and doubles) and wires up the pay,
 * sales, ticket and multi-lot controls.
 */
public class FrmPuntoVentaUSV2 {

	private JTabbedPane tabbedPane;
	private JTextField txtNumeroINT;
	/**
	 * Shared by every instance and reset by each Generar* caller before the helpers append to it.
	 * A helper called without that reset adds to the previous lines.
	 */
	static ArrayList<String> datos = new ArrayList<>();
	private JButton btnPay;
	private JButton btnViewSales;
	private JLabel lblTickets;
	private JComboBox<String> cboTickets;
	private JTextField txtMontoINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JCheckBox chkMultilot;

	/**
	 * Adds the repeated-digit numbers for the product: 11..99 for id 1, 111..999 for ids 5/6 and
	 * 1111..9999 for ids 7/8. numero itself is left out, and other ids add nothing.
	 */
	private void GenerarDobles(int IdProducto, String numero, LoteriaHelper loteria, String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch(IdProducto)
		{
			case 1:
			{
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I + (I*10));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
					}
				}
			}
			break;
			case 5:
			case 6:
			{
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I + (I*10) + (I*100));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false,"");
					}
				}
			}
			break;
			case 7:
			case 8:
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I + (I*10) + (I*100) + (I*1000));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
					}
				}
			break;
			default:
			break;
		}	
	}
	
	/**
	 * Builds neighbours of numero for products 1, 5/6 and 7/8, and any other id adds nothing. A
	 * generated line equal to numero is skipped.
	 */
	private void GenerarProximasSecuencias(int IdProducto, String numero, LoteriaHelper loteria, String monto) {
		String numeroGenerado = "";
		int I = 0;
		switch(IdProducto)
		{
			case 1:
			{
				for(I=1;I<10;I++)
				{
					// parseInt drops leading zeros before a digit is appended: "05" gives
					// "51".."59", while "12" gives "121".."129", which the < 100 check rejects.
					numeroGenerado = String.valueOf(Integer.parseInt(numero)) + I;
					if (Integer.parseInt(numeroGenerado) < 100)
					{
						if (!numero.equals(numeroGenerado))
						{
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
						}
					}
				}
			}
			break;
			case 5:
			case 6:
			{
				for(I=1;I<10;I++)
				{
					// Replaces the first digit with 1..9: "123" gives "223".."923". numero needs
					// at least three characters or substring throws.
					numeroGenerado = String.valueOf(I) + String.valueOf(numero.substring(1, 3));
					if (Integer.parseInt(numeroGenerado) < 1000)
					{
						if (!numero.equals(numeroGenerado))
						{
							AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false,"");
						}
					}
				}
			}
			break;
			case 7:
			case 8:
				for(I=1;I<10;I++)
				{
					numeroGenerado = String.valueOf(I) + String.valueOf(numero.substring(1, 3));
					if (!numero.equals(numeroGenerado))
					{
						AgregarDetalleJugada(IdProducto, loteria, null, numeroGenerado, monto, 0D, false, "");
					}
				}
			break;
			default:
			break;
		}	
	}

	/**
	 * Every branch parses txtMontoINT as a double, so an empty or non-numeric amount throws
	 * NumberFormatException before any line is built. Ids outside 1..10 do nothing.
	 */
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria) {
		switch (IdProducto)
		{
			case 1: 
				GenerarDirectos(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 2: 
				GenerarPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 3: 
				GenerarSuperPale(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 4: 
				GenerarTripleta(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 5: 
				GenerarPick3Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 6:
			
				GenerarPick3Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 7: 
				GenerarPick4Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 8: 
				GenerarPick4Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 9: 
				GenerarPick5Straight(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
			case 10: 
				GenerarPick5Box(numero, Double.parseDouble(txtMontoINT.getText().toString()), loteria, IdProducto);
				break;
		}		
		
	}

	/**
	 * Plays a three-digit number as its two overlapping two-digit directs, e.g. "123" gives "12"
	 * and "23".
	 */
	private void GenerarDirectosCombinacion3Digitos(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		datos =  new ArrayList<>();
		Double montoDetalle = 0D;
		if (monto > 0)
		{
			GenerarPosiblesJugadasQuiniela3Digitos(numero);
			// Splits monto evenly over the lines and rounds to cents: 5.00 gives 2.50 each, but
			// 0.05 gives 0.03 each, so the lines can total more than monto. With datos empty the
			// double division does not throw, and the loop adds nothing.
			montoDetalle = Math.round((monto / datos.size())*100)/100D;

			for (String num : datos) {
				if (validarDuplicadoQuinielaINT(num.toString())) {
					quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), num.toString(),
							montoDetalle, 0D, loteria.getSiglas(), IdProducto);
				}
			}
		} 
		// Totals are recalculated even when monto is not positive and nothing was added.
		calcularMontoTotalINT();
	}
	
	/**
	 * Built on the first call and reused afterwards, like the other get* controls.
	 */
	private JCheckBox  getChkMultilot() {
		if (chkMultilot==null) {
			chkMultilot = new JCheckBox("Multi-Lot");
			chkMultilot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultilot.setBackground(Color.WHITE);
 			chkMultilot.setBounds(1141, 200, 132, 24);
		}
		return chkMultilot;
	}

	private void GenerarDirectos(String numero, Double monto, LoteriaHelper loteria, Integer IdProducto) {
		String numero1 = "";
		if (monto>0)
		{
			// Swaps the first two digits: "12" becomes "21". Only the first two characters are
			// read, and shorter input throws.
			numero1 = numero.substring(1, 2).toString() + numero.substring(0, 1).toString();
			if (validarDuplicadoQuinielaINT(numero1.toString()))
			{
				this.quinielaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),numero1.toString(), monto, 0D, loteria.getSiglas(),IdProducto);
			}
		}
		calcularMontoTotalINT();
		
	}

	/**
	 * Each rearrangement gets the full monto, not a share of it. Rows that validarDuplicadoPaleINT
	 * rejects are skipped.
	 */
	private void GenerarPale(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadasPale(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					  if(validarDuplicadoPaleINT(num))
					  {
							paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
					  }

				}
			}
		}
		calcularMontoTotalINT();
	}
	
	/**
	 * Plays a six-digit number as four four-digit pales and shares monto between them: 10.00 gives
	 * 2.50 each.
	 */
	private void GenerarPale6Digitos(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto) {
		datos =  new ArrayList<>();
		Double montoDetalle = 0D;
		if (monto>0)
		{
			GenerarPosiblesJugadasPale6Digitos(numero);
			// This is computed before the size check. With datos empty the division gives Infinity
			// without throwing, and the value goes unused.
			montoDetalle = Math.round((monto / datos.size())*100)/100D;
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					  if(validarDuplicadoPaleINT(num))
					  {
							paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), montoDetalle,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
					  }

				}
			}
		}
		calcularMontoTotalINT();
	}
	
	/**
	 * Unlike the pales, rows are added without the validarDuplicadoPaleINT check.
	 */
	private void GenerarTripleta(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto){
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadasTripleta(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
				}
			}
		}
		calcularMontoTotalINT();
	}

	/**
	 * Each reordering of the two-digit pairs gets the full monto, with no duplicate check.
	 */
	private void GenerarSuperPale(String numero, Double monto, LoteriaHelper loteria,Integer IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadasPales(numero,2);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					paleTripletaModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,"N",0,"",0d,loteria.getSiglas(),"",IdProducto);
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick3Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	/**
	 * Box uses the same permutation list and amount as straight. The rows differ only by
	 * IdProducto.
	 */
	private void GenerarPick3Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick3ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick4Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
	   datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick4Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	/**
	 * Pick 5 rows go into pick4ModelINT, the shared Pick4Pick5TableModel.
	 */
	private void GenerarPick5Straight(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
	}

	private void GenerarPick5Box(String numero, Double monto, LoteriaHelper loteria, int IdProducto) {
		datos =  new ArrayList<>();
		if (monto>0)
		{
			GenerarPosiblesJugadas(numero);
			if (datos.size()>0)
			{
				for (String num: datos)
				{
					pick4ModelINT.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),num.toString(), monto,0D,IdProducto,loteria.getSiglas());
				}
			}
		}
		calcularMontoTotalINT();
		
		
	}

	/**
	 * Collects every digit order of num except num itself, so "123" adds five lines. A non-digit
	 * character throws NumberFormatException.
	 */
	private void GenerarPosiblesJugadas(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}
       ICombinatoricsVector<Integer> initialVector = Factory.createVector(arrInteger);
        // Permutation generator over the digits of the number
        Generator<Integer> generator = Factory.createPermutationGenerator(initialVector);
        // Keep every permutation other than the original number
        for (ICombinatoricsVector<Integer> perm : generator) {
        	numeroIn = "";
            for(int j=0;j<perm.getSize();j++)
            {
            	 numeroIn =  numeroIn.toString() + perm.getValue(j).toString();
            }
            if (!num.equalsIgnoreCase(numeroIn)) 
            {
            	datos.add(numeroIn.toString());
            }
        }		
	}
	
	/**
	 * Reads indexes 0..3, so num needs at least four digits. For "1234" it adds "4321", then
	 * "1243" and "3421" on the i==1 pass, and later passes add nothing.
	 */
	private void GenerarPosiblesJugadasPale(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   for (int i=0;i<num.length()-1;i++)
        {
              if(i==0)
              {
                    numeroIn = arrInteger[3].toString() + arrInteger[2].toString() + arrInteger[1].toString()
                			+ arrInteger[0].toString();
                    datos.add(numeroIn.toString()); 
              }

              if (i==1)
              {
                    numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString()
                			+ arrInteger[2].toString();
                    datos.add(numeroIn.toString());  
              }
              
              if (i==1)
              {
            	  numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString()
              				+ arrInteger[0].toString();
                  datos.add(numeroIn.toString());  
              }
        }		
	}
	
	/**
	 * Only six-character input produces lines. For "123456" they are "1245", "1256", "4523" and
	 * "2356".
	 */
	private void GenerarPosiblesJugadasPale6Digitos(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   if (num.length() == 6)
        {
            numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString()
            		+ arrInteger[4].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[4].toString()
            		+ arrInteger[5].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[3].toString() + arrInteger[4].toString() + arrInteger[1].toString()
            		+ arrInteger[2].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[1].toString() + arrInteger[2].toString() + arrInteger[4].toString()
            		+ arrInteger[5].toString();
            datos.add(numeroIn.toString());
        }
	}
	
	private void GenerarPosiblesJugadasQuiniela3Digitos(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   if (num.length() == 3)
        {
            numeroIn = arrInteger[0].toString() + arrInteger[1].toString();
            datos.add(numeroIn.toString());
            
            numeroIn = arrInteger[1].toString() + arrInteger[2].toString();
            datos.add(numeroIn.toString());

        }
	}
	
	/**
	 * Reads indexes 0..5, so num needs at least six digits or the array access throws.
	 */
	private void GenerarPosiblesJugadasTripleta(String num) {
		Integer [] arrInteger = new Integer[num.length()];
		String numeroIn = "";
		for(int i=0;i<num.length();i++)
		{ 
		   arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));	
		}

	   for (int i=0;i<num.length()-1;i++)
        {
              if(i==0)
              {
                    numeroIn = arrInteger[5].toString() + arrInteger[4].toString() + arrInteger[3].toString()
                			+ arrInteger[2].toString() + arrInteger[1].toString() + arrInteger[0].toString();
                    datos.add(numeroIn.toString()); 
              }

              if (i==1)
              {
                    numeroIn = arrInteger[0].toString() + arrInteger[1].toString() + arrInteger[3].toString()
                			+ arrInteger[2].toString();
                    datos.add(numeroIn.toString());  
              }
              
              if (i==1)
              {
            	  numeroIn = arrInteger[2].toString() + arrInteger[3].toString() + arrInteger[1].toString()
              				+ arrInteger[0].toString();
                  datos.add(numeroIn.toString());  
              }
        }		
	}
	
	/**
	 * Cuts num into consecutive groups of lenJugada characters and permutes the groups, dropping
	 * the permutation equal to num. It is called only with 2 here: "1234" gives groups "12" and
	 * "34", and only "3412" is kept.
	 */
	private void GenerarPosiblesJugadasPales(String num, int lenJugada) {
		String[] arrInteger = new String[num.length()/lenJugada];
		String numeroIn = "";
		int index = 0;
		for(int i=0;i<num.length();i++)
		{ 
		    numeroIn = numeroIn + String.valueOf(num.charAt(i));	
		    // A trailing group shorter than lenJugada is never stored, so "12345" becomes "12" and
		    // "34". Since no permutation can then equal "12345", "1234" is kept as well.
		    if  (((i+1) % lenJugada)==0 && i>0)
		    {
		    	arrInteger[index] = numeroIn;
		    	numeroIn = "";
		    	index++;
		    }
		}
	   ICombinatoricsVector<String> initialVector = Factory.createVector(arrInteger);
       // Permutation generator over the groups of lenJugada digits
       Generator<String> generator = Factory.createPermutationGenerator(initialVector);
       // Keep every permutation other than the original number
       for (ICombinatoricsVector<String> perm : generator) {
    	   numeroIn = "";
           for(int j=0;j<perm.getSize();j++)
           {
        	   numeroIn =  numeroIn.toString() + perm.getValue(j).toString();
           }
           if (!num.equalsIgnoreCase(numeroIn)) 
           {
           	datos.add(numeroIn.toString());
           }
       }		
	}

	private JButton getBtnPay() {
		if (btnPay == null) {
			btnPay = new JButton("Pay");
			btnPay.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmPagarTicketUS frmPagarTicketUS = new FrmPagarTicketUS();
					// The tab switches to index 1 before the payment window is shown.
					tabbedPane.setSelectedIndex(1);
					frmPagarTicketUS.frmPagarTicket.setVisible(true);
				}
			});
			btnPay.setHorizontalAlignment(SwingConstants.LEFT);
			btnPay.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPay.setBounds(788, 547, 93, 39);
		}
		return btnPay;
	}

	private JButton getBtnViewSales() {
		if (btnViewSales == null) {
			btnViewSales = new JButton("View Sales");
			btnViewSales.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Nothing happens when getIndHabilitaResumen is false.
					if (Tools.config.getIndHabilitaResumen())
					{
						// The new instance is not kept, and the window is reached through the
						// static FrmReporteResumen.frmReporteResumen field.
						new FrmReporteResumen();
						tabbedPane.setSelectedIndex(1);
						FrmReporteResumen.frmReporteResumen.setVisible(true);
					}
					
				}
			});
			btnViewSales.setHorizontalAlignment(SwingConstants.LEFT);
			btnViewSales.setFont(new Font("Dialog", Font.BOLD, 15));
			btnViewSales.setBounds(883, 547, 140, 39);
		}
		return btnViewSales;
	}

	private JLabel getLblTickets() {
		if (lblTickets==null) {
			lblTickets = new JLabel("Tickets....................................................................................................................");
			lblTickets.setForeground(new Color(51, 51, 255));
			lblTickets.setBounds(999, 270, 49, 24);
			
		}
		return(lblTickets);
	}

	private JComboBox getCboTickets() {
		if (cboTickets==null) {
			cboTickets = new JComboBox<>();
			cboTickets.setBounds(1048, 269, 140, 31);
			cboTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Choosing a ticket clears the number field.
					txtNumeroINT.setText("");
				}
			});
			cboTickets.addMouseListener(new MouseListener() {

				@Override
				public void mouseReleased(MouseEvent arg0) {
				}

				@Override
				public void mousePressed(MouseEvent arg0) {}

				@Override
				public void mouseExited(MouseEvent arg0) {}

				@Override
				public void mouseEntered(MouseEvent arg0) {}

				@Override
				public void mouseClicked(MouseEvent arg0) 
				{
					// A mouse click on the combo sets the number field to "0".
					txtNumeroINT.setText("0");
				}
				
			});
		}
		return(cboTickets);
	}
    

	
}
