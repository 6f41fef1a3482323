package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Objects;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

/**
 * Point-of-sale screen for the international mode. Its four table models hold the plays by type,
 * and the methods here rebuild them when the lottery selection changes.
 */
public class FrmPuntoVentaUS {

	public static JFrame frmPuntoDeVenta;

	private JTextField txtNumeroINT;
	private JTextField txtMontoINT;
	private JTextField txtMontoTotalINT;

	private ArrayList<LoteriaHelper> arrLoterias;

	private JCheckBox chkLoteriaINT = null;
	private JCheckBox[] arrchkLoteriaINT;
	/*Variables para Modo International de Juego*/
	private JCheckBox[] arrchkLoteriaCombiINT;

	private JCheckBox chckbxEsSuperPaleINT;

	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;

	/**
	 * Empties the entry fields and all four models and returns focus to the number field. It also
	 * resets Tools.IdPreTicket to 0.
	 */
	private void LimpiarINT()
	{	 
		txtMontoINT.setText(""); 
		txtMontoTotalINT.setText("");
		txtNumeroINT.setText("");
		quinielaModelINT.Clear();
		paleTripletaModelINT.Clear();
		pick3ModelINT.Clear();
		pick4ModelINT.Clear();
		txtNumeroINT.requestFocus();
		Tools.IdPreTicket = 0;		
	}
	
	public void cambiarLoteria(Integer loteria)
	{				
		// 99999 sends every play to all checked lotteries. Any other value moves every play to
		// that single lottery.
		if (loteria==99999)
			cambiarLoteriaLoteriaSeleccionadas();
		else 
			cambiarLoteriaLoteriaEspecifica(loteria);
			
		// The total is recomputed after the rebuild. The number field is cleared because the super
		// pale branch leaves the last re-entered number in it.
		calcularMontoTotalINT();		
		txtNumeroINT.setText("");
	}
	
	/**
	 * Re-adds one play to each checked lottery. For a super pale of product 2 or 3, it also adds
	 * the play to each unordered pair of distinct checked combination lotteries.
	 * jugadaAgregadaLoteria is shared across calls for one model, so a play is never added twice
	 * to the same lottery or pair.
	 */
	private void CopiarJugadasOtraLoteria (JugadaGeneric dataJugadas,LoteriaHelper loteria2help, ArrayList<String> jugadaAgregadaLoteria)
	{
		
		Integer loteriaID=0;
		Integer quinielaID=0;
		ArrayList<String> lstLoteria = new ArrayList<String>();
		Integer Loteria1=0;
		Integer Loteria2=0;
		lstLoteria = new ArrayList<String>();
		Integer indexcheck=0;
		Integer IdLoteriaTemp = 0;
		Integer sorteoID = 0;
		Integer sorteoID2 = 0;
		String[] nameCheck = new String[0];
		String[] nameCheckLoteria2 = new String[0]; 
		Integer loteriaAgregada=0;
		LoterryProductsManager lottery = new LoterryProductsManager();
		LoteriaProductos productoLoteria = new LoteriaProductos();
		
		for(JCheckBox chkLoteriaINT:arrchkLoteriaINT)
		{
			if(chkLoteriaINT.isSelected())
			{
				// Checkbox names must be "chk" followed by a numeric id, or parseInt throws
				// NumberFormatException.
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk",""));									
				for(LoteriaHelper lot:arrLoterias)
				{
					// Si la loteria actual es igual a los checkBox-s seleccionados entonces copiar los numeros en la loteria actual.
					if(lot.getIdLoteria() ==  loteriaID)
					{							
						// Key is "lot" + lottery id + number + product id. For example, lottery 5,
						// number "12" and product 1 give "lot5121".
						if(jugadaAgregadaLoteria.indexOf("lot"+loteriaID.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString())<0)
						{								
								jugadaAgregadaLoteria.add("lot"+loteriaID.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString());									
								AgregarDetalleJugada(dataJugadas.getIdProducto(),lot,loteria2help,dataJugadas.getNumero(),dataJugadas.getMonto().toString()
										,dataJugadas.getDisponible(),false,"");								
						}		
						
					}
				}
			}
		}	
		
	    // SUPER PALE O PALE NORMAL
		if(chckbxEsSuperPaleINT.isSelected() && (dataJugadas.getIdProducto().equals(2) || dataJugadas.getIdProducto().equals(3)))		
		{			
			for(JCheckBox ObjCheckMaestro:arrchkLoteriaCombiINT)
			{
				Loteria1 = 0;
				Loteria2 = 0;
				if(Loteria1==0 && Loteria2==0)
				{
					for(JCheckBox ObjCheck:arrchkLoteriaCombiINT)
					{												
						// Obtenemos que loteria esta seleccionada
						if(ObjCheck.isSelected() && ObjCheckMaestro.isSelected())
						{	
								// Names are "chk<lottery>" or "chk<lottery>-<sorteo>". Only the
								// lottery part decides the pair.
								nameCheck = ObjCheck.getName().replace("chk","").split("[-]");
								
								if(nameCheck.length==1)
								{
									Loteria1 = Integer.parseInt(nameCheck[0]);
								}
								else
								{
									Loteria1 = Integer.parseInt(nameCheck[0]);
									sorteoID = Integer.parseInt(nameCheck[1]);
								}
									
								nameCheckLoteria2 = ObjCheckMaestro.getName().replace("chk","").split("[-]");
								if(nameCheckLoteria2.length==1)
								{
									Loteria2 = Integer.parseInt(nameCheckLoteria2[0]);
								}
								else
								{
									Loteria2 = Integer.parseInt(nameCheckLoteria2[0]);
									sorteoID2 = Integer.parseInt(nameCheckLoteria2[1]);			
								}
						}	
						
						// Orders the pair ascending so that 7 with 3 and 3 with 7 both give the
						// key "3-7".
						if(Loteria2 < Loteria1)
						{
							IdLoteriaTemp = Loteria2;
							Loteria2 = Loteria1;
							Loteria1 = IdLoteriaTemp;
						}
						
						// Skips pairs already handled in this call, pairs still unset at 0, and a
						// checkbox paired with itself.
						if(lstLoteria.indexOf(Loteria1.toString()+"-"+Loteria2.toString())<0 && Loteria1>0 && Loteria2>0 && !Loteria1.equals(Loteria2))
						{
							if(jugadaAgregadaLoteria.indexOf("lot"+Loteria1.toString()+"-"+Loteria2.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString())<0)
							{								
								jugadaAgregadaLoteria.add("lot"+Loteria1.toString()+"-"+Loteria2.toString()+dataJugadas.getNumero() + dataJugadas.getIdProducto().toString());
								productoLoteria = lottery.getProduct(dataJugadas.getIdProducto());
								
								// The play is re-entered through the number and amount fields,
								// with the product's special symbol appended, before
								// AgregarJugadaINT is called.
								txtNumeroINT.setText(dataJugadas.getNumero() + productoLoteria.getSimboloEspecial().trim());									
								txtMontoINT.setText(dataJugadas.getMonto().toString());															
								AgregarJugadaINT(Tools.getLoteria(Loteria1),Tools.getLoteria(Loteria2));	
							}
																
							// The pair is recorded even when the play key already existed, so the
							// inner loop does not retry it.
							lstLoteria.add(Loteria1.toString()+"-"+Loteria2.toString());
							loteriaAgregada++;
						}
						
					}							
				}
				indexcheck++;		
			}		
		}
	}
	
	/**
	 * Re-adds every play to the checked lotteries, one model at a time. Each model starts with an
	 * empty key list, so duplicates are only checked within that model's plays.
	 */
	public void cambiarLoteriaLoteriaSeleccionadas() 
	{		
		Integer I=0;
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric> ();
		LoteriaHelper loteria2help = new LoteriaHelper();
		ArrayList<String> jugadaAgregadaLoteria = new ArrayList<String> ();
		
		// A copy is taken before Clear so the rows survive the reset and can be re-added.
		dataJugadas = (ArrayList<JugadaGeneric>) quinielaModelINT.dataJugadas.clone();
		quinielaModelINT.Clear();	
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);
			
		// A fresh key list, so a play repeated across different models is still copied for each
		// model.
		jugadaAgregadaLoteria = new ArrayList<String> ();
		dataJugadas = (ArrayList<JugadaGeneric>) paleTripletaModelINT.dataJugadas.clone();
		paleTripletaModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);
			
		jugadaAgregadaLoteria = new ArrayList<String> ();
		dataJugadas = (ArrayList<JugadaGeneric>) pick3ModelINT.dataJugadas.clone();
		pick3ModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);
		
		jugadaAgregadaLoteria = new ArrayList<String> ();
		dataJugadas = (ArrayList<JugadaGeneric>) pick4ModelINT.dataJugadas.clone();
		pick4ModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			CopiarJugadasOtraLoteria(dataJugadas.get(I),loteria2help,jugadaAgregadaLoteria);			
	}
	
	/**
	 * Moves every play of every model to the single lottery given. No duplicate check is made
	 * here.
	 */
	public void cambiarLoteriaLoteriaEspecifica(Integer loteria)
	{
		Integer I=0;
		LoteriaHelper loteriahelp = new LoteriaHelper();
		ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric> ();
		LoteriaHelper loteria2help = new LoteriaHelper();	
		
		
		loteriahelp = getLoteria(loteria);
		
		dataJugadas = (ArrayList<JugadaGeneric>) quinielaModelINT.dataJugadas.clone();
		quinielaModelINT.Clear();	
		
		for (I=0;I<=dataJugadas.size()-1;I++)			
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");
			
		dataJugadas = (ArrayList<JugadaGeneric>) paleTripletaModelINT.dataJugadas.clone();
		paleTripletaModelINT.Clear();
		
		for (I=0;I<=dataJugadas.size()-1;I++)
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");
			
		dataJugadas = (ArrayList<JugadaGeneric>) pick3ModelINT.dataJugadas.clone();
		pick3ModelINT.Clear();				
		
		for (I=0;I<=dataJugadas.size()-1;I++)
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");
			
		dataJugadas = (ArrayList<JugadaGeneric>) pick4ModelINT.dataJugadas.clone();
		pick4ModelINT.Clear();				
		
		for (I=0;I<=dataJugadas.size()-1;I++)
			AgregarDetalleJugada(dataJugadas.get(I).getIdProducto(),loteriahelp,loteria2help,dataJugadas.get(I).getNumero(),dataJugadas.get(I).getMonto().toString()
					,dataJugadas.get(I).getDisponible(),false,"");									
	}
	
	
	//***Modo de Venta US
	/**
	 * Busca si un pale que se quiere agregar a la tabla de pales/tripletas
	 * ya existe (en cualquier orden) para la loteria indicada.
	 * @param numero Numero del pale (4 digitos)
	 * @param IdLoteria Loteria en la que se busca
	 * @return false si ya existe */
	private boolean validarDuplicadoPale (String numero,Integer IdLoteria)
	{
		boolean result=true;
		Integer I=0;	
		// numero needs at least 4 characters, or substring throws StringIndexOutOfBoundsException.
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();

		for (I=0;I<=paleTripletaModelINT.getRowCount()-1;I++)
		{
			// Objects.equals compares the Integer ids by value and tolerates null.
			if (Objects.equals(paleTripletaModelINT.dataJugadas.get(I).getIdLoteria(), IdLoteria))
			{
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().length()==4)
				{
					// A pale matches in either order, so "1234" is found as "1234" or "3412". Only
					// 4-character rows in the same lottery are compared.
					if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(
							numero1.concat(numero2)) || paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero2.concat(numero1)))
					{
						result=false;
						break;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Genera Pales de acuerdo al listado de quinielas
	 * @param monto Monto de cada pale; si no es mayor que cero se solicita con el teclado
	 */
	private void generarPalefromQuiniela(Double monto)
	{
		Integer I=0;
		Integer J=0;
		Integer K=0;
		String numero="";
		String str = "";
		
		// Si no se indica monto, se solicita con el teclado
		
		if (monto <= 0)
		{
			// The dialog is modal, so setVisible blocks until it closes. The text is read only
			// when the keyboard is no longer in editing mode.
			JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true); 
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard); 
			Dimension parentSize = frmPuntoDeVenta.getSize();		
			Point p = frmPuntoDeVenta.getLocation();		
	        framedialog.setLocation(p.x+parentSize.width/4, p.y+parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x+parentSize.width/4, p.y+parentSize.height / 4,280, 330);	
			framedialog.setVisible(true);	
			
			if (!framedialog.isVisible()) {
				if (keyboard.enEdicion == false) {
					 str = keyboard.txtNumero.getText();
				}
			}
		}
		else
			str = monto.toString();
		
		if (str != null && !str.isEmpty()) {
			// Empty text adds nothing. Non-numeric text makes Double.valueOf throw
			// NumberFormatException.
			Double valor = Double.valueOf(str);
			
			// A zero or negative amount adds nothing.
			if (valor > 0) {
				for (I=0;I<=quinielaModelINT.dataJugadas.size()-1;I++)
				{
					if (quinielaModelINT.dataJugadas.get(I).getNumero().toString().length()== 2 && quinielaModelINT.dataJugadas.get(I).getIdProducto() == 1)
					{
						numero = quinielaModelINT.dataJugadas.get(I).getNumero().toString();
						for (J=I+1;J<=quinielaModelINT.dataJugadas.size()-1;J++)
						{
							if (quinielaModelINT.dataJugadas.get(J).getNumero().toString().length()== 2  && quinielaModelINT.dataJugadas.get(J).getIdProducto() == 1)
							{
								// The check runs against rows already in the table, including
								// pales added earlier in this loop. Repeated quiniela numbers
								// therefore do not give the same pale twice.
								if (quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(quinielaModelINT.dataJugadas.get(J).getIdLoteria())  && validarDuplicadoPale(numero.toString()+quinielaModelINT.dataJugadas.get(J).getNumero().toString(),quinielaModelINT.dataJugadas.get(J).getIdLoteria()))
								{								
									paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(J).getIdLoteria(),quinielaModelINT.dataJugadas.get(J).getLoteria()
																	,numero.toString()+quinielaModelINT.dataJugadas.get(J).getNumero().toString(),(Double)valor,"",0,""
																	,0.0,quinielaModelINT.dataJugadas.get(J).getLoteriaSiglas().toString(),"",2);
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
	 * Busca si una tripleta ya existe para la loteria indicada.
	 * @param numero Numero de la tripleta (6 digitos)
	 * @param IdLoteria Loteria en la que se busca
	 * @return false si ya existe
	 * * */
	private boolean validarDuplicadoTripleta (String numero,Integer IdLoteria)
	{
		boolean result=true;
		Integer I=0;	
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();
		// numero needs at least 6 characters, or substring throws StringIndexOutOfBoundsException.
		String numero3 = numero.substring(4,6).toString();

		for (I=0;I<=paleTripletaModelINT.getRowCount()-1;I++)
		{
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().toString().length()== 6)
			{
				if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3)) ) && paleTripletaModelINT.dataJugadas.get(I).getIdLoteria().equals(IdLoteria))
				{
					result=false;
					break;
				}	
			}				
		}
		
		return result;
	}
	
	/**
	 * Genera Tripletas de acuerdo al listado de quinielas
	 * @param monto Monto de cada tripleta; si no es mayor que cero se solicita con el teclado
	 */
	private void generarTripletafromQuiniela(Double monto)
	{
		Integer I=0;
		Integer J=0;
		Integer K=0;
		Integer L=0;
		String numero="";
		String numero2="";
		String str = "";
		
		if (monto <= 0)
		{
			JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()),true); 
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0011", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard); 
			Dimension parentSize = frmPuntoDeVenta.getSize();		
			Point p = frmPuntoDeVenta.getLocation();		
	        framedialog.setLocation(p.x+parentSize.width/4, p.y+parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x+parentSize.width/4, p.y+parentSize.height / 4,280, 330);	
			framedialog.setVisible(true);	
			
			if (!framedialog.isVisible()) {
				if (keyboard.enEdicion == false) {
					 str = keyboard.txtNumero.getText();
				}
			}
		}
		else
			str = monto.toString();
		
		if (str != null && !str.isEmpty()) {
			Double valor = Double.valueOf(str);
			
			if (valor > 0) {
				for (I=0;I<=quinielaModelINT.dataJugadas.size()-1;I++)
				{
					if (quinielaModelINT.dataJugadas.get(I).getNumero().toString().length() == 2 && quinielaModelINT.dataJugadas.get(I).getIdProducto() == 1 )
					{
						numero = quinielaModelINT.dataJugadas.get(I).getNumero().toString();
						for (J=I+1;J<=quinielaModelINT.dataJugadas.size()-1;J++)
						{
							if (quinielaModelINT.dataJugadas.get(J).getNumero().toString().length()== 2 && quinielaModelINT.dataJugadas.get(J).getIdProducto() == 1)
							{
								if (quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(quinielaModelINT.dataJugadas.get(J).getIdLoteria()) )
								{
									numero2 = quinielaModelINT.dataJugadas.get(J).getNumero().toString();
									for (K=J+1;K<=quinielaModelINT.getRowCount()-1;K++)
									{
										if (quinielaModelINT.dataJugadas.get(K).getNumero().toString().length()== 2 && quinielaModelINT.dataJugadas.get(K).getIdProducto() == 1 )
										{
											// K is compared with J's lottery, which already equals
											// I's lottery.
											if (quinielaModelINT.dataJugadas.get(K).getIdLoteria().equals(quinielaModelINT.dataJugadas.get(J).getIdLoteria()) && validarDuplicadoTripleta(numero.toString()+numero2.toString()+quinielaModelINT.dataJugadas.get(K).getNumero().toString(),quinielaModelINT.dataJugadas.get(K).getIdLoteria()))
											{
												// The row takes its lottery id, name and code from
												// play I. All three plays share that lottery.
												paleTripletaModelINT.addRow(quinielaModelINT.dataJugadas.get(I).getIdLoteria(),quinielaModelINT.dataJugadas.get(I).getLoteria() 
																				,numero.toString()+numero2.toString()+quinielaModelINT.dataJugadas.get(K).getNumero().toString(),valor,"NO",0,""
																				,0.0,quinielaModelINT.dataJugadas.get(I).getLoteriaSiglas(),"",4);																				
											}
										}
									}
								}
							}
						}
					}
				}	
				
				calcularMontoTotalINT();
			}
		}
	}
}
