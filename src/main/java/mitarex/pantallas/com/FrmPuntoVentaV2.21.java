package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

public class FrmPuntoVentaV2 
{
	public static JFrame frmPuntoDeVenta;
	private JTextField txtNumeroINT;
	private JCheckBox[] arrchkTipoLoteria;
	private JPanel pnlTipoProducto;
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox arrchkLoteriaINT[];
	private JCheckBox arrchkLoteriaCombiINT[]; 
	PaleTripletaTableModelLocal paleTripletaModelINT;
	DirectoTableModelLocal quinielaModelINT;
	Pick3TableModelLocal pickTripletaModelINT;
	Pick4Pick5TableModelLocal pick4ModelINT;
	private JPanel pnlLoteriaCombinadaINT;
	
	/**
	 * Bills each selected lottery on its own ticket, then, if super palé is on, one ticket per
	 * unordered pair of selected combined lotteries. Only the first ticket billed gets true as the
	 * last argument. The first failure stops all later billing. The form is then left as is and
	 * only the total is recalculated.
	 */
	private void facturarOneTimeLottery()
	{
		
		Integer Loteria1 = 0; 
		Integer Loteria2 = 0;
		Integer IdLoteriaTemp = 0;
		ArrayList<String> lstLoteria =new ArrayList<String>();
		Integer indexcheck = 0;
		Integer indexLoteria = 0;
		
		try
		{
			for(JCheckBox ObjCheck : arrchkLoteriaINT )
			{
				// Lotodom lotteries are left out here and also left out of every pair below.
				if(ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", ""))))
				{

					try
					{

						facturarTicketOneTimeLottery(false, Integer.valueOf(ObjCheck.getName().replace("chk", "")), 0, false ,indexLoteria== 0 );
					
						UnCheckLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")),false);
					}
					catch(Exception ex)
					{
						// The lottery's label goes in front of the message so the user can tell
						// which ticket failed.
						throw new Exception("La loteria: " +  ObjCheck.getText() + " - " + ex.getMessage());
					}
					indexLoteria++;
				}
			}
			
			if(chckbxEsSuperPaleINT.isSelected())
			{
				
				for(JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT)
				{
					Loteria1 = 0;
					Loteria2 = 0;
					if(Loteria1 == 0 && Loteria2 ==0)
					{
						for(JCheckBox ObjCheck : arrchkLoteriaCombiINT)
						{
							if(ObjCheck.isSelected() && ObjCheckMaestro.isSelected())
							{
								
								Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
								
							}
							
							//Swapear el menor con el mayor
							if( Loteria2 < Loteria1 )
							{
								IdLoteriaTemp = Loteria2;
								Loteria2 = Loteria1;
								Loteria1 = IdLoteriaTemp;
							}
							
							// Skips pairs already billed, pairs with an unset id, and a lottery
							// paired with itself.
							if(lstLoteria.indexOf(Loteria1.toString()+ "-"+ Loteria2.toString()) < 0 && Loteria1>0 && Loteria2>0 && !Loteria1.equals(Loteria2))
							{
								if(IsLotodomLottery(Loteria1) || IsLotodomLottery(Loteria2))
								{
									// Pairs with a Lotodom lottery are neither billed nor recorded
									// in lstLoteria.
									continue;
								}
								try
								{

									facturarTicketOneTimeLottery(false, Loteria1, Loteria2, true ,indexLoteria== 0 );
									UnCheckLoteria(Loteria2,false);
								}
								catch(Exception ex)
								{
									throw new Exception("La loteria: " +  ObjCheck.getText() + " - " + ex.getMessage());
								}
						
								lstLoteria.add(Loteria1.toString()+ "-"+ Loteria2.toString());
								indexLoteria++;
							}
						}
					}
					indexcheck ++;
				}
				
			}
			
			 // Resets the screen only after every ticket is billed. Super palé is turned off
			 // before the combined checks are rebuilt, so they are rebuilt for the off state.
			 LimpiarINT();
			 LlenarChecksINT();
			 chckbxEsSuperPaleINT.setSelected(false);
			 LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getLocalizedMessage(), Tools.MENSAJE_ERROR,"");	
			calcularMontoTotalINT();
		}
		
	}
	
	/**
	 * With monto <= 0 the user is asked for the amount; cancel or an empty entry does nothing.
	 * Each unordered pair of 2-digit product-1 quiniela rows (J > I) becomes one palé, using the
	 * lottery of row J.
	 */
	private void generarPalefromQuiniela(Double monto,Boolean jugadaAuto )
	{
		 Integer I=0;
		 Integer J=0;
		 String numero="";
		 String numeroGenerado="";
		 String entrada ="";
		  
		if(monto <= 0)	
		{
			entrada = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto a asignar? "
		            ,""
		            ,JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			entrada = monto.toString();
		}

		if(entrada  != null && !entrada.isEmpty())
		{
		  
			Double valor = Double.valueOf(entrada );
			// Drops the decimals: "12.75" becomes 12.0. An entry below 1 becomes 0, so nothing is
			// generated.
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			
			
			if(valor  >  0) 
		    	
			{
				for(I=0;I<=quinielaModelINT.dataJugadas.size()-1;I++)
				{
					
					if(quinielaModelINT.dataJugadas.get(I).getNumero().toString().length()==2 && quinielaModelINT.dataJugadas.get(I).getIdProducto()==1)
					{
						
						 numero =quinielaModelINT.dataJugadas.get(I).getNumero().toString();
						 for(J=I+1;J<=quinielaModelINT.dataJugadas.size()-1;J++)
						 {
							 
							 if(quinielaModelINT.dataJugadas.get(J).getNumero().toString().length()==2 && quinielaModelINT.dataJugadas.get(J).getIdProducto()==1)
							 {
								 // Two quinielas "05" and "17" give "0517" before it is put in
								 // order.
								 numeroGenerado = numero.toString() + quinielaModelINT.dataJugadas.get(J).getNumero().toString();
								 numeroGenerado=getNumeroOrganizadoPaleINT(numeroGenerado);
								
								 if(validarDuplicadoPaleINT(numeroGenerado))
								 {
									paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(J).getIdLoteria(),quinielaModelINT.dataJugadas.get(J).getLoteria(),numeroGenerado,valor,"NO",0,"",0.00, quinielaModelINT.dataJugadas.get(J).getLoteriaSiglas().toString(),"",2,false,jugadaAuto);
								 } 
							 }
							 
						 }
					}
					
				}
				calcularMontoTotalINT();
			}
		}
		
	}
	
	/**
	 * Splits each 4-digit palé into two quinielas: "0517" gives "05" and "17". Each is added only
	 * when validarDuplicadoQuinielaINT accepts it.
	 */
	private void generarQuinielaFromPale()
	{
		Integer I=0;
		String numero1="";
		String numero2="";
		String entrada ="";
		  
		entrada = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto a asignar? "
		            ,""
		            ,JOptionPane.INFORMATION_MESSAGE);
		  
		if(entrada  != null && !entrada.isEmpty())
		{
		  
			Double valor = Double.valueOf(entrada );
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			
			
			if(valor  >  0) 
		    	
			{
				for(I=0;I<=paleTripletaModelINT.getRowCount()-1;I++)
				{
					
					if(paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().length()==4)
					{
						
						numero1 =paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(0,2);
						numero2 =paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(2,4);
						if(validarDuplicadoQuinielaINT(numero1.toString()))
						{
							quinielaModelINT.addRow(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(),paleTripletaModelINT.dataJugadas.get(I).getLoteria(),numero1.toString(),valor,0.00,paleTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						if(validarDuplicadoQuinielaINT(numero2.toString()))
						{
							quinielaModelINT.addRow(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(),paleTripletaModelINT.dataJugadas.get(I).getLoteria(),numero2.toString(),valor,0.00,paleTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						
					}
					
				}
				calcularMontoTotalINT();
			}
		}
	}
	
	private void getGeneraJugadaAuto()
	{
		FrmJugadaAuto obj =new FrmJugadaAuto(this);
		obj.frmJugadaAuto.setVisible(true);
	}

	/**
	 * Both bounds are included: randInt(1, 99) gives 1 to 99. max must not be below min.
	 */
	public static Integer randInt(int min, int max) {

	    Random rand = new Random();

	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	
	/**
	 * Amounts are cut to whole numbers first. A count of 0 with an amount above 0 makes palé and
	 * tripleta come from the quiniela rows already in the table instead of random numbers.
	 */
	public void generarJugadas(Integer quiniela,Double montoQuiniela,Integer pale,Double montoPale,Integer tripleta,Double montoTripleta )
	{
	 Integer I=0;
	    String numero="";
		 JugadaGeneric oJugada =new JugadaGeneric();
		LoteriaHelper loteria =new LoteriaHelper();
		
         
		 try
		{
		 montoQuiniela= Double.valueOf(String.valueOf(montoQuiniela.intValue()));
		 montoPale= Double.valueOf(String.valueOf(montoPale.intValue()));
		 montoTripleta=Double.valueOf(String.valueOf(montoTripleta.intValue()));
		 if(quiniela>0 && montoQuiniela>0)
		 {
	      for(I=0;I<quiniela;I++)
	      {
	    	
	    	  // Gives 1 to 99, padded to "01" to "99"; "00" is never drawn.
	    	  numero = randInt(1, 99).toString();
	    	  
	    	  
	    	  if(numero.length()==1)
	    	  {
	    		  numero ="0"+ numero;
	    	  }
	      
	    	  
	    	  if(numero.length()==2)
	    	  {
	    	  if(validarDuplicadoQuinielaINT(numero))
	    	  {
	    		 
	    		  
	    		  quinielaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoQuiniela,0.00,loteria.getSiglas(),1,true);
	    	  }
	    	  else
	    	  {
		    	  // Only one retry on a duplicate. If it fails too, this pass adds nothing, so
		    	  // fewer quinielas than requested can result.
		    	  numero = randInt(1, 99).toString();
		    	  
		    	  if(validarDuplicadoQuinielaINT(numero))
		    	  {
		    		  if(numero.length()==1)
			    	  {
			    		  numero ="0"+ numero;
			    	  }
		    		  quinielaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoQuiniela,0.00,loteria.getSiglas(),1,true);
		    	  }
	    	  }
	    	  }
	    		 
	    	 
	    	  numero="";
	      }
		 }
	      
	      
	      if(pale>0 && montoPale>0)
	      {
	    	  for(I=0;I<pale;I++)
		      {
	    		  
		    	  // Gives 100 to 9999, padded to four digits, so never below "0100". Palés are
		    	  // added with no duplicate check.
		    	  numero = randInt(100, 9999).toString();
		    	  
		    	  
		    	  
		    	  if(numero.length()==3)
		    	  {
		    		  numero ="0"+ numero;
		    	  }
		    
		    	  
		    	  if(numero.length()==4)
		    	  {
		    		  numero =getNumeroOrganizadoPaleINT(numero);
		    		  paleTripletaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoPale,"NO",0,"",0.00, loteria.getSiglas(),"",2, false,true);
		    	  }
		    		 
		    	 
		    	  numero="";
		      }
	      }
	      else if(montoPale > 0 && quiniela>0)
	      {
	    	  generarPalefromQuiniela( montoPale , true);
	      }
	      
	      
	      if(tripleta>0 && montoTripleta>0)
	      {
	    	  for(I=0;I<tripleta;I++)
		      {
	    		  
		    	  // Gives 10000 to 999999, padded to six digits.
		    	  numero = randInt(10000, 999999).toString();
		    	  
		    	  
		    	 
		    	  if(numero.length()==5)
		    	  {
		    		  numero ="0"+ numero;
		    	  }
	    	      
		    	  if(numero.length()==6)
		    	  {
		    		  numero =getNumeroOrganizadoTripletaINT(numero);
		    		  pickTripletaModelINT.addRow(loteria.getIdLoteria(),loteria.getDescripcion(),numero.toString(),montoTripleta,0.00,4,"", true);
			    	  }
	    		 
		    	 
		    	  numero="";
		      }
	      }
	      else if(montoTripleta > 0 && quiniela>0)
	      {
	    	  generarTripletafromQuinielaINT( montoTripleta , true);
	      }
	      
	      
			 calcularMontoTotalINT();
			 txtNumeroINT.setText("");
			 
			 
		}
	    catch(Exception ex)
		{
		    mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
			
		}
	}
	
	/**
	 * Splits each 6-digit product-4 row into three quinielas: "051733" gives "05", "17" and "33".
	 */
	private void generarQuinielaFromTripleta()
	{
		Integer I=0;
		
		String numero1="";
		String numero2="";
		String numero3="";
		String entrada ="";
		  
		entrada = JOptionPane.showInputDialog(frmPuntoDeVenta,"Cual es el monto a asignar? "
		            ,""
		            ,JOptionPane.INFORMATION_MESSAGE);
		  
		if(entrada  != null && !entrada.isEmpty())
		{
		  
			Double valor = Double.valueOf(entrada );
			valor = Double.valueOf(String.valueOf(valor.intValue()));
			
			
			if(valor  >  0) 
		    	
			{
				for(I=0;I<=pickTripletaModelINT.getRowCount()-1;I++)
				{
					
					if(pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().length()==6 && pickTripletaModelINT.dataJugadas.get(I).getIdProducto()==4 )
					{
						
						numero1 =pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(0,2);
						numero2 =pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(2,4);
						numero3 =pickTripletaModelINT.dataJugadas.get(I).getNumero().toString().substring(4,6);
						
						if(validarDuplicadoQuinielaINT(numero1.toString()))
						{
							quinielaModelINT.addRow(pickTripletaModelINT.dataJugadas.get(I).getIdLoteria(),pickTripletaModelINT.dataJugadas.get(I).getLoteria(),numero1.toString(),valor,0.00,pickTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						if(validarDuplicadoQuinielaINT(numero2.toString()))
						{
							quinielaModelINT.addRow(pickTripletaModelINT.dataJugadas.get(I).getIdLoteria(),pickTripletaModelINT.dataJugadas.get(I).getLoteria(),numero2.toString(),valor,0.00,pickTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						if(validarDuplicadoQuinielaINT(numero3.toString()))
						{
							quinielaModelINT.addRow(pickTripletaModelINT.dataJugadas.get(I).getIdLoteria(),pickTripletaModelINT.dataJugadas.get(I).getLoteria(),numero3.toString(),valor,0.00,pickTripletaModelINT.dataJugadas.get(I).getLoteriaSiglas(),1,false);
						}
						
					}
					
				}
				calcularMontoTotalINT();
			}
		}
	}
	
	private void getCambiarMonto()
	{
		FrmCambiarMonto obj =new FrmCambiarMonto(this);
		obj.frmCambiarMonto.setVisible(true);
	}
	
	/**
	 * Rebuilds the two product-type checks. The ButtonGroup lets only one be selected. The names
	 * "chk1" and "chk2" are what HabilitarTipoProductos branches on, so they must stay the same.
	 * If the panel is null the checks are still built but not shown.
	 */
	private void LoadTipoProductos()
	{
		JCheckBox rbLoteria=null;
		ButtonGroup group = new ButtonGroup();
		
		try
		{
			
			 arrchkTipoLoteria =new JCheckBox[2];
			 if(pnlTipoProducto!=null)
			 {
				 pnlTipoProducto.removeAll();
				 pnlTipoProducto.updateUI();			
				 pnlTipoProducto.setEnabled(true);	
			 }
			 
			 rbLoteria= new JCheckBox();
			 rbLoteria.setName("chk1") ;
			 rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
				rbLoteria.setForeground(Color.WHITE);
				rbLoteria.setBackground(new Color(66, 139, 202));
				rbLoteria.setText("LOTERIAS");
				rbLoteria.setVisible(true);
				rbLoteria.setSelected(true);
				 group.add(rbLoteria);
			 rbLoteria.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent evento) {
				        JCheckBox chk = (JCheckBox)evento.getSource();
				        	HabilitarTipoProductos(chk.getName());
				    
				    	}
					});
			 if(pnlTipoProducto!=null)
			 {
				pnlTipoProducto.add(rbLoteria);
			 }
			
			arrchkTipoLoteria[0]=  rbLoteria;
			
			 rbLoteria= new JCheckBox();
			 rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
			 rbLoteria.setName("chk2") ;
				rbLoteria.setForeground(Color.WHITE);
				rbLoteria.setBackground(new Color(60, 195, 238));
				rbLoteria.setVisible(true);
				rbLoteria.setText("SUPER RAPIDO");
				 group.add(rbLoteria);
			 rbLoteria.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent evento) {
				        JCheckBox chk = (JCheckBox)evento.getSource();
				        	HabilitarTipoProductos(chk.getName());
				    
				    	}
					});
			 if(pnlTipoProducto!=null)
			 {
				pnlTipoProducto.add(rbLoteria);
			 }
			 arrchkTipoLoteria[1] = rbLoteria;
			
		 }
	    catch(Exception ex)
		{
		    mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
			
		}
	}
	/**
	 * Changing the product type throws away every play in all four tables. "chk1" shows the
	 * combined lotteries; "chk2" hides them and loads a different lottery list. Any other name
	 * only recalculates the total.
	 */
	private void HabilitarTipoProductos(String chk)
	{
		if(chk=="chk1")
		{
			 quinielaModelINT.dataJugadas.clear();
			 paleTripletaModelINT.dataJugadas.clear();
			 pickTripletaModelINT.dataJugadas.clear();
			 pick4ModelINT.dataJugadas.clear();
			 
			 
			 // The lists were cleared directly, so the tables must be told to repaint.
			 quinielaModelINT.fireTableDataChanged();
			   paleTripletaModelINT.fireTableDataChanged();
			   pickTripletaModelINT.fireTableDataChanged();
			   pick4ModelINT.fireTableDataChanged();
			
			   pnlLoteriaCombinadaINT.setVisible(true);
				  
				   pnlLoteriasINT.setVisible(true);
			       LlenarChecksINT();
			    txtNumeroINT.requestFocus();
		}
		else if(chk=="chk2")
		{
		
		 quinielaModelINT.dataJugadas.clear();
		 paleTripletaModelINT.dataJugadas.clear();
		 pickTripletaModelINT.dataJugadas.clear();
		 pick4ModelINT.dataJugadas.clear();
		 
		 
		 quinielaModelINT.fireTableDataChanged();
		   paleTripletaModelINT.fireTableDataChanged();
		   pickTripletaModelINT.fireTableDataChanged();
		   pick4ModelINT.fireTableDataChanged();
		
		   pnlLoteriaCombinadaINT.setVisible(false);
			  
			   pnlLoteriasINT.setVisible(true);
		       LlenarChecksLot();
		    txtNumeroINT.requestFocus();
		}
		calcularMontoTotalINT();
	}
	
}
