package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.EventQueue;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.BilletesTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.PaleTableModel;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.logic.com.TripletaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaBillete;
import mitarex.negocio.com.JugadaBilleteGanamas;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtNumero;
	private JTextField txtMonto;

	private JScrollPane jpnQuinielas;
	private JScrollPane jpnBillete;
	private JScrollPane JpnlPales;
	private JScrollPane JpnlTripleta;

	PaleTableModel paleModel;
	QuinielaTableModel quinielaModel;
	TripletaTableModel tripletaModel;

	private Boolean bolEsquinielaDirecto = false;
	private JCheckBox chkImprimir;
	public static JCheckBox chkCortaPapel;

	private JFormattedTextField txtBillete;
	private JFormattedTextField txtFraccionDesde;
	private JTextField txtMontoTotalBillete;
	private JFormattedTextField txtFraccionHasta;
	BilletesTableModel billeteModel;
	BilletesGanamasTableModel billeteGanamasModel;

	public static JFormattedTextField txtBolaAzul1;
	private JFormattedTextField txtBolaAzul2;
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	private JFormattedTextField txtBolaBlanca;
	private JFormattedTextField txtCantidadGm;
	private JScrollPane jpnlBilleteGanamas;
	private JTextField txtMontoTotalBilleteGanamas;

	/**
	 * Draws until the value differs from numero1 and returns it zero-padded to two digits, e.g. 7
	 * becomes "07". The comparison is on plain strings, so numero1 must be passed unpadded: "05"
	 * never equals "5". The loop ends once randInt returns any value other than numero1.
	 */
	private String getDifferentNumberRandomQuickPick(String numero1) {

		String result = "";
		String numero2 = "";
		Boolean notfound = true;

		while(notfound){

			numero2 = Tools.randInt(1, 26).toString();

			if (!(numero1.equalsIgnoreCase(numero2))) {

				result = numero2;

				notfound = false;
			}
		}

		if (result.length()==1) {
			result="0"+result;
		}

		return result;
	}

	/**
	 * Builds one random play: two different blue numbers, two different red numbers and one white
	 * number, each "NN". Quantity is 1, at 1 × getMontoJugada(TicketFree).
	 */
	private void QuickPickBilleteTemp(){

		JugadaBilleteGanamas ObjJugada = new JugadaBilleteGanamas();
		String numero1 = "";
		String numero2 = "";

		
			try{

			numero1 = Tools.randInt(1, 26).toString();
			// This must run before numero1 is padded below, so the helper compares "5" with "5"
			// and not "05" with "5". Swapping the order lets both blue numbers come out equal.
			numero2 = this.getDifferentNumberRandomQuickPick(numero1);

			if (numero1.length()==1) {
				numero1 = "0"+numero1;
			}

			ObjJugada.setBolaAzul(numero1+"-"+numero2);

			numero1 = Tools.randInt(1, 26).toString();
			numero2 = this.getDifferentNumberRandomQuickPick(numero1);

			if (numero1.length()==1) {
				numero1 = "0"+numero1;
			}

			if (numero2.length()==1) {
				numero2 = "0"+numero2;
			}

			ObjJugada.setBolaRoja(numero1+"-"+numero2);

			numero1 = Tools.randInt(1, 26).toString();

			if (numero1.length()==1) {
				numero1 = "0"+numero1;
			}

			ObjJugada.setBolaBlanca(numero1);

			this.billeteGanamasModel.addRow(ObjJugada.getBolaAzul(), ObjJugada.getBolaRoja(),
					ObjJugada.getBolaBlanca(), 1d, 1d * Tools.getMontoJugada(Tools.TicketFree));

			// The nested invokeLater moves the scroll behind the events already queued when the
			// outer one runs. By then the table has grown, so the scrollbar maximum includes the
			// new row.
			EventQueue.invokeLater(new Runnable() {				
				public void run() {
					
					EventQueue.invokeLater(new Runnable() {				
						public void run() {									
							jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
						}
					});
				}
			});

			this.calcularMontoTotalBilleteGanamas();

		}catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	/**
	 * Fields are cleared only when validation passes; quantity returns to "1". A non-numeric
	 * quantity throws from Double.valueOf and is shown as an error.
	 */
	private void AgregarBilleteGanamas(){
		
		try{

			if (this.ValidarAgregarBilleteGanamas()) {

				this.billeteGanamasModel.addRow(this._unitOfWork.getTicketHandler().setCero(txtBolaAzul1.getText())+"-"+this._unitOfWork.getTicketHandler().setCero(txtBolaAzul2.getText()), 
						this._unitOfWork.getTicketHandler().setCero(txtBolaRoja1.getText())+"-"+this._unitOfWork.getTicketHandler().setCero(txtBolaRoja2.getText()), 
						this._unitOfWork.getTicketHandler().setCero(txtBolaBlanca.getText()), 
						Double.valueOf(txtCantidadGm.getText()), 
						Double.valueOf(txtCantidadGm.getText()) * Tools.getMontoJugada(Tools.TicketFree));

				EventQueue.invokeLater(new Runnable() {				
					public void run() {
						
						EventQueue.invokeLater(new Runnable() {				
							public void run() {									
								jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});

				this.txtBolaAzul1.setText("");
				this.txtBolaAzul2.setText("");
				this.txtBolaRoja1.setText("");
				this.txtBolaRoja2.setText("");
				this.txtBolaBlanca.setText("");
				this.txtCantidadGm.setText("1");

			}	

			this.calcularMontoTotalBilleteGanamas();

		}catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Every check runs and shows its own message, so the user sees all failures at once and not
	 * only the first.
	 */
	private Boolean ValidarBilleteGanamas(){

		Boolean Result = true;
		Double cnt = 0d;

		for (JugadaBilleteGanamas obj : this.billeteGanamasModel.dataJugadas) {
			cnt = cnt + obj.getCantidad();
		}

		if (this.billeteGanamasModel.dataJugadas.size()==0) {
			Result=false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR,"");
		}

		if (txtMontoTotalBilleteGanamas.getText().isEmpty()) {
			Result=false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR,"");
		}
		
		if (Tools.TicketFree) {
			
			// With a free ticket, the summed quantities must match TicketFreeCnt. Both are
			// truncated to int, so 2.0 + 1.0 matches 3.
			if (Tools.TicketFreeCnt.intValue()!=cnt.intValue()) {
				Result=false;
				mostrarMensaje("La cantidad de jugadas debe ser igual a la cantidad de jugadas gratis", Tools.MENSAJE_ERROR,"");
			}			
		}
		
		if (Tools.config.getIndMostrarLogo()) {
			File f = new File(Tools.getPath() + ".logobillete.png");	
			// Fails only when nothing exists at the path. A directory of that name passes, because
			// exists() is true for it.
			if (!f.exists() && !f.isDirectory()) {
				Result=false;
				 mostrarMensaje("No posee logo de billete", Tools.MENSAJE_ERROR,"");
			}	
		}

		return Result;
	}

	/**
	 * Empty fractions get defaults before any check: both empty gives 1..20, only desde gives
	 * hasta = desde, and only hasta gives desde = 1. The defaults are written back into the
	 * fields, which AgregarBillete then parses.
	 */
	private boolean ValidarAgregarBillete(){

		boolean result = true;
		Integer I = 0;
		boolean bolExiste = false;

		if (txtFraccionDesde.getText().isEmpty() && txtFraccionHasta.getText().isEmpty()) {
			txtFraccionDesde.setText("1");
			txtFraccionHasta.setText("20");
		}

		if (!txtFraccionDesde.getText().isEmpty() && txtFraccionHasta.getText().isEmpty()) {
			txtFraccionHasta.setText(txtFraccionDesde.getText());			
		}

		if (txtFraccionDesde.getText().isEmpty() && !txtFraccionHasta.getText().isEmpty()) {
			txtFraccionDesde.setText("1");			
		}

		if (txtBillete.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar el billete a jugar", Tools.MENSAJE_ERROR,"");
		}

		if (txtFraccionDesde.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar la fracción desde", Tools.MENSAJE_ERROR,"");
		}

		if (txtFraccionHasta.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar la fracción hasta", Tools.MENSAJE_ERROR,"");
		}

		// The range is compared only when all three fields are present. Non-numeric text throws
		// here and reaches the caller's catch.
		if (result) {
			if (Integer.valueOf(txtFraccionHasta.getText().trim()) < Integer.valueOf(txtFraccionDesde.getText().trim())) {
				result = false;
				mostrarMensaje("La Fracción Desde no puede ser mayor a la fracción hasta", Tools.MENSAJE_ERROR,"");
			}
		}

		for (I = 0; I < billeteModel.dataJugadas.size(); I++) {
			if (this.billeteModel.dataJugadas.get(I).getBillete().equals(txtBillete.getText().trim())) {
				bolExiste = true;
				break;
			}
		}

		// A repeated billete is rejected unless PermiteDuplicar is on.
		if (bolExiste && (!Tools.config.getPermiteDuplicar())) {
			result = false;
			mostrarMensaje("Este número ya existe en la lista", Tools.MENSAJE_ERROR,"");
		}

		return result;
	}

	private void calcularMontoTotalBillete(){

		txtBillete.requestFocus();

		Double MontoTotal = 0d;

		MontoTotal = billeteModel.getMontoTotal();

		// "##.00" has no minimum integer digit: 40 gives "40.00", 0.5 gives ".50" and 0 gives
		// ".00". The total is never empty after this runs.
		DecimalFormat f = new DecimalFormat("##.00");	

		txtMontoTotalBillete.setText(f.format(MontoTotal));
	}

	private void LimpiarBillete(){
		// An empty total makes ValidarBillete fail until the total is recalculated.
		txtMontoTotalBillete.setText("");
		txtFraccionDesde.setText("");
		txtFraccionHasta.setText("");
		this.billeteModel.Clear();
		txtBillete.requestFocus();
	}

	private void facturarBillete(){

		Gson ObjConvert = new Gson();
		String jugadas = "";
		new WebServiceHelper();
		ArrayList<JugadaBillete> lstJugadas = new ArrayList<JugadaBillete>();
		JugadaBillete ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		try
		{
			lblDevueltaBillete.setText("");

			if (ValidarBillete()) {

				// In one-time mode every branch leaves n at 0, so the sale goes ahead whatever
				// amount is typed. The change shown is received minus total, e.g. 100 − 40.00 =
				// 60.
				if (Tools.config.getIndProductoOneTime()) {
					String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);					
					if (!(str.toString().equals(null) || str.toString().equals(""))) {
						Double valor = Double.valueOf(str);
						if (valor>0) {
							n=0;
							Double monto = Double.parseDouble(txtMontoTotalBillete.getText().replace(",", "").toString());
							lblDevueltaBillete.setText(Tools.formatMonto(valor-monto));
						}
						else {
							n=0;	
						}
					}
					else {
						n=0;
					}
				}
				else {
					Object[] options = {"Si", "No"};
					// Only "Si" (index 0) proceeds. "No" returns 1 and closing the dialog returns
					// -1.
					n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el ticket?" , "Guardando ticket",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE,
							null,     //do not use a custom Icon
							options,  //the titles of buttons
							options[0]); //default button title
				}


				if (n.equals(0)){

					// Only amount, billete and fraction range are copied into new objects, so no
					// other row fields reach the JSON.
					for (JugadaBillete jugada : this.billeteModel.dataJugadas) {
						ObjJugada = new JugadaBillete();
						ObjJugada.setMonto(jugada.getMonto());
						ObjJugada.setBillete(jugada.getBillete());
						ObjJugada.setFraccionDesde(jugada.getFraccionDesde());
						ObjJugada.setFraccionHasta(jugada.getFraccionHasta());
						
						
						lstJugadas.add(ObjJugada);
					}

					jugadas = jugadas + ObjConvert.toJson(lstJugadas);

					if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
						n = -1;
						n.equals(0);
					}
					// Any failure in printing, the free-ticket reset or clearing is replaced by
					// the generic print-error message. The free-ticket state is reset only after
					// printing succeeds.
					try{

						if (chkImprimir.isSelected()) {
							String dataToPrint = VentasHelper.crearDataBillete(ObjResult, false, false, chkCortaPapel.isSelected());
							ESCPOSApi obj2 = new ESCPOSApi();
							obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
							Tools.printData2(obj2.printOutput.toByteArray());
							Tools.printData(dataToPrint);

							mostrarMensaje("Billete Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");
						}
						
						if (Tools.TicketFree) {							
							Tools.TicketFree=false;
							Tools.TicketFreeCnt=0;
							Tools.TicketFreeSerial="";
							// Free-ticket state is used once: clearing it here means the next sale
							// is charged normally.
							Tools.Jugado_Free=true;
						}
						
						LimpiarBillete();

					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}
				}
			}

		}catch (Exception e) {

			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	UnitOfWork _unitOfWork = new UnitOfWork();
	
	JLabel lblDevueltaBillete;

	
	/**
	 * The logo is checked before the dialog, so a missing logo stops the sale before asking.
	 * Unlike facturarBillete, the logo prints only when IndMostrarLogo is on, and the ticket
	 * always prints, whatever chkImprimir says.
	 */
	private void QuickPickBillete(){

		WebServiceHelper ObjSer = new WebServiceHelper();		
		SoapObject ObjResult = null;	
		Integer n = 0;		
		try
		{
			if (Tools.config.getIndMostrarLogo()) {
				File f = new File(Tools.getPath() + ".logobillete.png");	
				if (!f.exists() && !f.isDirectory()) {
					throw new Exception("No posee logo de billete");
				}			
			}
			// One-time mode skips the confirmation; n stays 0.
			if (!Tools.config.getIndProductoOneTime()) {
				Object[] options = {"Si", "No"};
				n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea registrar el quickpick?" , "Guardando QuickPick",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null,     //do not use a custom Icon
						options,  //the titles of buttons
						options[0]);
			}
			
			

			if (n.equals(0)){

				ObjResult = ObjSer.QuickPick(Tools.BILLETE_ELECTRONICO);

				if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
					n = -1;
					n.equals(0);
				}
				try
				{
					if (Tools.config.getIndMostrarLogo()) {
						ESCPOSApi obj2 = new ESCPOSApi();
						obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
						Tools.printData2(obj2.printOutput.toByteArray());
					}

					String dataToPrint = VentasHelper.crearDataBillete(ObjResult, false, false, chkCortaPapel.isSelected());
					Tools.printData(dataToPrint);

					mostrarMensaje("Billete Generado Satisfactoriamente", Tools.MENSAJE_INFO,"");				
					LimpiarBillete();				

				} catch (Exception ex) {
					throw new Exception("Ha ocurrido un error en la impresión");
				}
			}

		}catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	private void AgregarBillete(){
		try{

			if (ValidarAgregarBillete()) {

				// Every billete row is added at a fixed 20.
				this.billeteModel.addRow(Integer.valueOf(txtBillete.getText()), Integer.valueOf(txtFraccionDesde.getText()), 
						Integer.valueOf(txtFraccionHasta.getText()), 20d);

				EventQueue.invokeLater(new Runnable() {				
					public void run() {
						
						EventQueue.invokeLater(new Runnable() {				
							public void run() {								
								jpnBillete.getVerticalScrollBar().setValue(jpnBillete.getVerticalScrollBar().getMaximum());
							}
						});
					}
				});


				this.txtFraccionDesde.setText("");
				this.txtFraccionHasta.setText("");
				this.txtBillete.setText("");

			}	

			this.calcularMontoTotalBillete();

		}catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private Boolean ValidarBillete(){

		Boolean Result = true;

		if (this.billeteModel.dataJugadas.size()==0) {
			Result=false;
			mostrarMensaje("Debe capturar al menos una jugada", Tools.MENSAJE_ERROR, "");
		}

		if (this.txtMontoTotalBillete.getText().isEmpty()) {
			Result=false;
			mostrarMensaje("El Monto total no debe estar en blanco", Tools.MENSAJE_ERROR, "");
		}


		if (Tools.config.getIndMostrarLogo()) {
			File f = new File(Tools.getPath() + ".logobillete.png");	
			if (!f.exists() && !f.isDirectory()) {
				Result=false;
				 mostrarMensaje("No posee logo de billete", Tools.MENSAJE_ERROR, "");
			}	
		}
		return Result;
	}

	

	

	/**
	 * "Si" copies the last ticket. "No" asks for a number or serial, and closing the dialog does
	 * nothing.
	 */
	private void BuscarTicketCopiar(){

		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult= null;			
		String IdTicket="";		
		
		Object[] options = {"Si", "No"};

        Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,"Desea copiar el último ticket?" , "Copiando ticket",
        		JOptionPane.YES_NO_CANCEL_OPTION,
        		JOptionPane.QUESTION_MESSAGE,
        		null,     //do not use a custom Icon
        		options,  //the titles of buttons
        		options[0]);

        if(n.intValue()==0){ 
        	
        	try {
    			// The current entry is cleared before the lookup, even when no ticket is found.
    			Limpiar();
    			ObjResult = Obj.BuscarUltimoTicket();
    			if (ObjResult!=null) {

    				this.copiarJugadas(ObjResult, null);

    			} else {
    				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
    				
    			}							

    		} catch (Exception e) {
    			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
    		}
        }
    	else if (n.intValue()==1) {	
    		
    		String str = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el número o serial del ticket a copiar? ", "", JOptionPane.INFORMATION_MESSAGE);
    		
    		// A numeric entry is used as the id directly. Anything else is resolved through
    		// BuscarTicketsId, and a failed lookup leaves the id empty so nothing is copied.
    		if (Tools.isNumeric(str)) {
    			IdTicket = str;
    		}
    		else {
    			try {
    				IdTicket = Obj.BuscarTicketsId(str);
				} catch (Exception ex) {
					IdTicket = "";
				}
    		}
    		
    		if (!((IdTicket == null) || (IdTicket == ""))){
    			Integer valor = Integer.valueOf(IdTicket);
            	// Only positive ids are sent to CopiarTicket.
            	if (valor > 0) {      		
            		try
            		{                			
            			ObjResult = Obj.CopiarTicket(valor.toString());						
            			if (ObjResult!=null) {						
            				this.copiarJugadas(ObjResult, null);						
            			} else {
            				mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
            			}  			
            		} catch (Exception ex) {
            			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");				
            		}
            	}
		}
    	}

		
	}

	private void pagarTicket(){
		FrmPagarTicket Obj = new FrmPagarTicket();
		Obj.frmPagarTicket.setVisible(true);
	}

	private void anularTicket(){
		FrmAnularTicket Obj = new FrmAnularTicket();
		Obj.frmAnularTicket.setVisible(true);
	}

	private void AgregarJugadaMain() {
		AgregarJugada();
		// The inactivity timer resets even when adding fails, since AgregarJugada handles its own
		// exceptions.
		Tools.ResetInactividad();
	}

	/**
	 * In direct mode the last two characters are the number and the rest is the amount, e.g.
	 * "5012" gives numero "12" and monto "50". This mode therefore always yields a two-digit
	 * quiniela.
	 */
	private void AgregarJugada() {

		String numero = "";
		String monto = "";
		Double disponible = 0d;
		try {

			if (ValidarAgregar()) {

				if (bolEsquinielaDirecto) {
					numero = txtNumero.getText().trim().substring(txtNumero.getText().length() - 2, txtNumero.getText().length());
					monto = txtNumero.getText().trim().substring(0,txtNumero.getText().length() - 2);
				} else {
					numero = txtNumero.getText().trim();
					monto = txtMonto.getText().trim();
				}

				// Only two-digit numbers (quinielas) are scaled by ValorPeso, e.g. 50 with a
				// factor of 2 is stored as 100. The availability check below sees the scaled
				// amount.
				if  (numero.length() == 2) {
					Double valor = Double.valueOf(monto) * Tools.config.getValorPeso();
					monto = valor.toString();					
				}

				if  (Tools.config.getValidarJugada()) {

					// When ValidarJugada is off, disponible stays 0 and is stored in the row as 0.
					disponible = this.validarDisponible(numero, monto);
					
					if (disponible < Double.valueOf(monto)) {
						throw new Exception("El monto de la jugada excede el monto disponible: (Monto Disponible= " + disponible.toString() + ")");
					} 
				}

				// The length chooses the table: 2 for quiniela, 4 for pale, 6 for tripleta. Any
				// other length adds nothing, but the inputs below are still cleared.
				switch (numero.length()) {
				case 2:
					this.quinielaModel.addRow(0,"", numero, Double.parseDouble(monto), disponible, false);

					EventQueue.invokeLater(new Runnable() {							
						public void run() {							
							EventQueue.invokeLater(new Runnable() {								
								public void run() {									
									jpnQuinielas.getVerticalScrollBar().setValue(jpnQuinielas.getVerticalScrollBar().getMaximum());
								}
							});
						}
					});										
					break;
				case 4:
					this.paleModel.addRow(0,"", numero, Double.parseDouble(monto), "", 0, "", disponible, false);						
					EventQueue.invokeLater(new Runnable() {							
						public void run() {							
							EventQueue.invokeLater(new Runnable() {								
								public void run() {									
									JpnlPales.getVerticalScrollBar().setValue(JpnlPales.getVerticalScrollBar().getMaximum());
								}
							});
						}
					});				
					break;
				case 6:
					this.tripletaModel.addRow(0,"", numero, Double.parseDouble(monto), disponible, false);					
					EventQueue.invokeLater(new Runnable() {							
						public void run() {							
							EventQueue.invokeLater(new Runnable() {								
								public void run() {									
									JpnlTripleta.getVerticalScrollBar().setValue(JpnlTripleta.getVerticalScrollBar().getMaximum());
								}
							});
						}
					});			
					break;					

				default:
					break;
				}

				this.txtMonto.setText("");
				this.txtNumero.setText("");
			}

			this.calcularMontoTotal();

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
}
