package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.EventQueue;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUSV2 {

	public static JFrame frmPuntoDeVenta;
	private JScrollPane jpnQuinielas;
	private Integer lastLoteriaSelected = 0;
	private JScrollPane jpnQuinielasINT;
	private JTextField txtMontoTotalINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	private JLabel txtDevueltaINT;
	private JCheckBox chkImprimirINT;
	
	//Metodos logica
	/*
	 * copiarJugadasIntenational
	 */
	private String copiarJugadasINT(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception{
		String strData= "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		ArrayList<String> jugadasIn = new ArrayList<String>();   
		
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		try {
			//Obj OBJETO COMPLEJO DEVUELTO POR EL WEB SERVICE. jugadasParametro ARREGLO PARA COPIAR JUGADAS.
			if(Obj == null && jugadasParametro != null )
				lstJugadas = jugadasParametro;
			else {
				// When a service reply is given, the plays come as JSON text in its "Detalle"
				// property and jugadasParametro is ignored.
				jugadas = Obj.getProperty("Detalle").toString();
				// TypeToken keeps the element type through erasure so Gson builds JugadaGeneric
				// objects; with a plain ArrayList.class the elements would be maps and the getters
				// below would fail with a ClassCastException.
				Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
				lstJugadas = (ArrayList<JugadaGeneric>) ObjConvert.fromJson(jugadas, listType);			
			}

			//RECORRER LAS JUGADAS
			for(I=0;I < lstJugadas.size();I++){
				// Each play gets a key of numero-producto-loteria; for example numero "25",
				// producto 1, loteria 3 gives "25-1-3". A later entry with the same key is
				// skipped, so the first entry's monto is kept. jugadasIn is local to this call, so
				// rows already in the tables are not checked.
				if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString() + "-" + 
						lstJugadas.get(I).getIdProducto().toString() + "-" +
						lstJugadas.get(I).getIdLoteria().toString()) < 0  ){  //PARA EVITAR BLANCOS O REPETIR ELEMENTOS EN LAS JUGADAS SE BUSCA SI SE ENCUENTRA EL ELEMENTO EN EL ARREGLO
					jugadasIn.add(lstJugadas.get(I).getNumero().toString() + "-" + lstJugadas.get(I).getIdProducto().toString() + "-" + lstJugadas.get(I).getIdLoteria().toString());             //SE AGREGA
					
					//SE UBICA EL DATAGRID DEPENDIENDO EL TIPO DE PRODUCTOS DE LA JUGADA OBTENIDA
					switch(lstJugadas.get(I).getIdProducto())
					{
					// Product ids pick the table: 1 goes to quiniela, 2 to 4 to pale/tripleta, 5
					// and 6 to pick3, 7 to 9 to pick4. Any other id is still recorded in jugadasIn
					// but goes into no table.
					case 1:
                    {
                        quinielaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
                                                lstJugadas.get(I).getLoteria(),
                                                lstJugadas.get(I).getNumero(), 
                                                lstJugadas.get(I).getMonto(), 
                                                0.0,
                                                lstJugadas.get(I).getLoteriaSiglas(),
                                                lstJugadas.get(I).getIdProducto()
                                                );
                        // The scroll is queued twice on the event queue so it runs after events
                        // already queued when this play was added.
                        EventQueue.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                EventQueue.invokeLater(new Runnable() {
                                    @Override
                                    public void run() {
                                    	jpnQuinielasINT.getVerticalScrollBar().setValue(FrmPuntoVentaUSV2.this.jpnQuinielas.getVerticalScrollBar().getMaximum());
                                    }
                                });
                            }
                        });
                    }break;
	// Only these products carry a second lottery (id, name and siglas); the other tables take a
	// single lottery.
	case 2:
	case 3:
	case 4:
                    {
                        paleTripletaModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
                                                    lstJugadas.get(I).getLoteria(),
                                                    lstJugadas.get(I).getNumero(), 
                                                    lstJugadas.get(I).getMonto(), 
                                                    "",
                                                    lstJugadas.get(I).getIdLoteria2(), //SEGUNDA LOTERIA CASO DE PALES
                                                    lstJugadas.get(I).getLoteria2(),//SEGUNDA LOTERIA CASO DE PALES
                                                    0.0,
                                                    lstJugadas.get(I).getLoteriaSiglas(),
                                                    lstJugadas.get(I).getLoteria2Siglas(),
                                                    lstJugadas.get(I).getIdProducto()
                                                    );
                    }break;
			case 5:
                    {
	                    pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
	                                         lstJugadas.get(I).getLoteria(),
	                                         lstJugadas.get(I).getNumero(), 
	                                         lstJugadas.get(I).getMonto(), 
	                                         0.0, 
                                             lstJugadas.get(I).getIdProducto(), 
                                             lstJugadas.get(I).getLoteriaSiglas()
	                                         );
                	}break;    
			case 6:
                    {
	                    pick3ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
	                                         lstJugadas.get(I).getLoteria(),
	                                         lstJugadas.get(I).getNumero(), 
	                                         lstJugadas.get(I).getMonto(), 
	                                         0.0, 
                                             lstJugadas.get(I).getIdProducto(), 
                                             lstJugadas.get(I).getLoteriaSiglas()
	                                         );
                	}break;
			case 7:
			    	{
				    	pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
		                         lstJugadas.get(I).getLoteria(),
		                         lstJugadas.get(I).getNumero(), 
		                         lstJugadas.get(I).getMonto(), 
		                         0.0,
	                             lstJugadas.get(I).getIdProducto(),
	                             lstJugadas.get(I).getLoteriaSiglas()
		                         );
			    	}break;
			case 8:
					{
						pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
			                     lstJugadas.get(I).getLoteria(),
			                     lstJugadas.get(I).getNumero(), 
			                     lstJugadas.get(I).getMonto(), 
			                     0.0,
                                 lstJugadas.get(I).getIdProducto(),
                                 lstJugadas.get(I).getLoteriaSiglas()
			                     );				
					}break;
			case 9:
			{
				pick4ModelINT.addRow(lstJugadas.get(I).getIdLoteria(), 
	                     lstJugadas.get(I).getLoteria(),
	                     lstJugadas.get(I).getNumero(), 
	                     lstJugadas.get(I).getMonto(), 
	                     0.0,
                         lstJugadas.get(I).getIdProducto(),
                         lstJugadas.get(I).getLoteriaSiglas()
	                     );	
			}break;
					}
                }
                // The total is recalculated after each accepted play, so if a later entry throws,
                // the field shows the plays copied so far.
                calcularMontoTotalINT();
            }

            return strData;
        } catch (Exception e) {
            // Callers receive only the message text of the original exception.
            throw new Exception(e.getMessage());
        }
    }

	/*
	* Decisión si ticket es Quiniela o Loteria tradicional
	*/

	private void facturarMainINT() {
		String IdTipoLoteria = "";
		IdTipoLoteria = this.chkTipoLoteriaGetCurrent();
		// A type of "1" takes the quiniela path and "2" the lottery path; any other number does
		// nothing. Non-numeric text throws NumberFormatException, which is not caught here.
		if(Integer.parseInt(IdTipoLoteria) == 1)
			facturarTicketINT();
		else if(Integer.parseInt(IdTipoLoteria) == 2)
			facturarTicketLot();
	}

	/*
	* Muestra el formulario para cambiar el monto
	*/
	private void getCambiarMontoUS(String titulo, Integer tipo) {
		FrmCambiarMontoUS obj= new FrmCambiarMontoUS(this, titulo, tipo);
		obj.frmCambiarMonto.setVisible(true);
	}
	
	/*
	 * FUNCION PARA SALVAR Y IMPRIMIR (Quiniela)
	 */
	@SuppressWarnings("unused")
	private void facturarTicketINT (){
		// Steps: validate, confirm or take the cash paid, merge the four tables into one JSON
		// list, save, clear, optionally print, then refill the checks and the ticket combo. Every
		// error ends in mostrarMensaje.
		JugadaGeneric ObjJugada;
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		SoapObject ObjResult=null;
		Integer n=0 ;
		try{
			txtDevueltaINT.setText("");
			if(ValidarLoteriaINT()){
				// In one-time mode the dialog asks for the cash received instead of a yes/no. n
				// stays 0 (YES_OPTION), so the ticket is saved whatever amount is entered. A
				// cancelled dialog returns null and ends in the catch below without saving.
				if(Tools.config.getIndProductoOneTime()){
					String str = (String) JOptionPane.showInputDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0022",Tools.config.getLanguage()) + "? ","" ,JOptionPane.INFORMATION_MESSAGE);
					if(!str.toString().equals(null) && !str.toString().equals("")  ){

						Double valor = Double.valueOf(str);
						if(valor > 0){
							n=0;
							// Commas are stripped because the total is displayed with thousands
							// separators. For example, paid 2000 with a total of "1,250.00" shows
							// a change of 750.
							Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else
							n=0;
					}else
						n=0;
				}else{
					// "Si" is option 0, which equals YES_OPTION. "No" and closing the dialog (-1)
					// skip the save.
					Object[] options = {"Si",
					"No"};
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0023",Tools.config.getLanguage()) + "?","Guardando ticket",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
				}
				if(n.equals(JOptionPane.YES_OPTION)){
					// Plays are copied into fresh objects. Single-lottery products get IdLoteria2
					// 0, Loteria2 "" and SuperPale "NO"; siglas are not copied.
					for (JugadaGeneric jugada : this.quinielaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : this.paleTripletaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2(jugada.getLoteria2());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada); 
					}
					for (JugadaGeneric jugada : this.pick3ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada); 
					}
					for (JugadaGeneric jugada : this.pick4ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada); 
					}
					// Order type 2 sorts the whole ticket by number across products. Otherwise the
					// order is quiniela, pale, pick3, then pick4 rows.
					if(Tools.config.getIdTipoOrden() == 2)
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
					jugadas += ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarTickectV3(jugadas,"N");
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100 ){
						n = -1;
						if(n.equals(JOptionPane.YES_OPTION))
							ObjResult = ObjSer.GuardarTickect(jugadas,"S");
					}

					// The tables are cleared before printing, so the ticket text is built from the
					// service reply. A print failure therefore leaves the ticket saved and the
					// tables empty.
					LimpiarINT();
					try{
						if(chkImprimirINT.isSelected()){

							String dataToPrint = crearDataToPrint(ObjResult,false,false);
							// The logo is sent as an ESC/POS image ahead of the ticket text.
							if(Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							Tools.printData(dataToPrint);
						}
					}catch(Exception ex){
						// Any print error becomes this fixed message. The outer catch shows it,
						// and the refresh steps below are skipped.
						throw new Exception("Ha ocurrido un error en la impresión");
					}

					// This is read before LlenarChecksINT refills the lottery checkboxes.
					this.lastLoteriaSelected = this.chkLoteriaGetCurrent().getIdLoteria();
					LlenarChecksINT();
					// Super pale is cleared first so the combination checks are rebuilt in
					// non-super-pale mode.
					this.chckbxEsSuperPaleINT.setSelected(false);
					LlenarChecksLotCombINT(this.chckbxEsSuperPaleINT.isSelected());
					FillComboTickets();
				}
			}

		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	
	/*
	 *  FUNCION PARA SALVAR Y IMPRIMIR (LOTERIA)
	 */
	@SuppressWarnings("unused")
	private void facturarTicketLot (){
		// Same flow as facturarTicketINT, but it saves with GuardarTickectLot, prints with
		// crearDataToPrintLot, refills through LlenarChecksLot and leaves the combination checks
		// as they are.
		JugadaGeneric ObjJugada;
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas=new ArrayList<JugadaGeneric>();
		SoapObject ObjResult=null;
		Integer n=0 ;
		try{
			txtDevueltaINT.setText("");
			if(ValidarLoteriaINT()){
				if(Tools.config.getIndProductoOneTime()){
					String str = (String) JOptionPane.showInputDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0022",Tools.config.getLanguage()) + "? ","" ,JOptionPane.INFORMATION_MESSAGE);
					if(!str.toString().equals(null) && !str.toString().equals("")  ){
						Double valor = Double.valueOf(str);
						if(valor > 0){
							n=0;
							Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
							txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
						}else
							n=0;
					}else
						n=0;
				}else{
					Object[] options = {"Si",
					"No"};
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,LangMan.getLanguageItem("MSG0023",Tools.config.getLanguage()) + "?","Guardando ticket",JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
				}
				if(n.equals(JOptionPane.YES_OPTION)){
					for (JugadaGeneric jugada : this.quinielaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada);
					}
					for (JugadaGeneric jugada : this.paleTripletaModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(jugada.getIdLoteria2());
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2(jugada.getLoteria2());
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale(jugada.getSuperPale());
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada); 
					}
					for (JugadaGeneric jugada : this.pick3ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada); 
					}
					for (JugadaGeneric jugada : this.pick4ModelINT.dataJugadas){
						ObjJugada=new JugadaGeneric();
						ObjJugada.setIdLoteria(jugada.getIdLoteria());
						ObjJugada.setIdLoteria2(0);
						ObjJugada.setLoteria(jugada.getLoteria());
						ObjJugada.setLoteria2("");
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setNumero(jugada.getNumero());
						ObjJugada.setSuperPale("NO");
						ObjJugada.setIdProducto(jugada.getIdProducto());
						lstJugadas.add(ObjJugada); 
					}
					if(Tools.config.getIdTipoOrden() == 2)
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
					jugadas += ObjConvert.toJson(lstJugadas);
					ObjResult = ObjSer.GuardarTickectLot(jugadas,"N");
					if(Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100 ){
						n = -1;
						if(n.equals(JOptionPane.YES_OPTION))
							ObjResult = ObjSer.GuardarTickectLot(jugadas,"S");
					}
					LimpiarINT();
					try{
						if(chkImprimirINT.isSelected()){
							String dataToPrint = crearDataToPrintLot(ObjResult,false,false);
							if(Tools.config.getIndMostrarLogo()){
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							Tools.printData(dataToPrint);
						}
					}catch(Exception ex){
						throw new Exception("Ha ocurrido un error en la impresión");
					}
					this.lastLoteriaSelected = this.chkLoteriaGetCurrent().getIdLoteria();
					LlenarChecksLot();
					this.chckbxEsSuperPaleINT.setSelected(false); 
					FillComboTickets();
				}
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	
	
	//FUNCION PARA VALIDAR EL PRODUCTO A GUARDAR
	private Boolean ValidarLoteriaINT(){
		// Each failed check shows its own message, so one call can show up to three messages. The
		// result is false if any check failed.
		Boolean Result=true;
		Integer cntAgregado = 0;
		Integer I = 0;
		
		if(this.chckbxEsSuperPaleINT.isSelected()){ //COMROBAR QUE LAS LOTERIAS HAN SIDO SELECCIONADAS
			cntAgregado = 0;
			for (I = 0; I <= (arrchkLoteriaCombiINT.length - 1);I++){
				if(arrchkLoteriaCombiINT[I].isSelected()){
					cntAgregado++;
				}
			}
			// Super pale needs exactly two combination lotteries checked; one or three both fail.
			if(cntAgregado !=2){   //SOLO SE PERMITEN 2 LOTERIAS(SUPERPALE)
				Result = false;
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0013");	
			}
		}
		
		//COMPROBAR QUE POSEEN MONTOS EN LAS TABLAS
		if(this.quinielaModelINT.dataJugadas.size() ==0 && this.paleTripletaModelINT.dataJugadas.size() == 0 &&
				this.pick3ModelINT.dataJugadas.size() == 0 && this.pick4ModelINT.dataJugadas.size() == 0)
		{
			Result = false; 
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0014");
		}
		
		// Only an empty total field is rejected; its value is not checked here.
		if(this.txtMontoTotalINT.getText().isEmpty()){
			Result=false;
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0015");
		}
		
		return Result;
	}

}
