package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.Dimension;
import java.awt.Point;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.CustomPrinterService;
import tools.LangMan;
import tools.Tools;

/**
 * Touch point-of-sale form. The main frame and the paper-cut checkbox are static, so other classes
 * share the same instances.
 */
public class FrmPuntoVentaTouch17 {

	public static JFrame frmPuntoDeVentaLTK;
	private JLabel lblNewLabel_1;
	private JTextField txtNumero;
	private JLabel lblNewLabel_2;
	private JTextField txtMonto;
	private JLabel lblMontoTicket;
	private JCheckBox chckbxEsSuperPale;

	private JCheckBox[] arrchkLoteria;

	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;

	private JLabel lblAnularTicket;
	private JLabel lblImprimirUltimoTicket;
	private JLabel lblPagarTicket;

	private JButton btnReporte;
	private JButton cmdCopiar;

	private JButton btnReporteResumenVentas;


	private JLabel lblDevuelta;

	private JButton btnRecargar;
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	private JCheckBox chkImprimir;
	private JLabel lblVisualizarTicket;
	private JCheckBox chkImprimirRecarga;
	private JLabel lblConfirmacin;
	private JLabel lblCuadrar;

	private JLabel lblUltimoTicket;

	private JLabel lblEnviarMensaje;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	private JButton cmdCambiarMonto;
	public static JCheckBox chkCortaPapel;

	private JButton btnPResumen;

	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	JButton cmdReporteAdmResumen;
	JButton cmdPremios;

	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JButton btnJugadaAutof;
	private JLabel lblOpcionesAdministrativos;
	private JLabel label_11;
	private JLabel label_14;
	JLabel lblUltimosTicketsu;

	private JCheckBox chkMultiLot;

	JButton cmdMontoCaja;

	private JLabel lblComprarBalanceg;
	private JLabel lblEntregarBalanceh;
	private JLabel lblCreateAccount;




	/**
	 * Every visible text is looked up by key in the language set in Tools.config, so calling this
	 * again after a language change relabels the form.
	 */
	private void SetLanguage() {


		lblNewLabel_1.setText(LangMan.getLanguageItem("LB_NUMBER", Tools.config.getLanguage()));
		lblNewLabel_2.setText(LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		lblUltimoTicket.setText(LangMan.getLanguageItem("LB_LASTTICKET", Tools.config.getLanguage()));
		lblDevuelta.setText(LangMan.getLanguageItem("LB_CHANGE", Tools.config.getLanguage()));

		chckbxEsSuperPale.setText(LangMan.getLanguageItem("LB_SUPERPALE", Tools.config.getLanguage()));

		label_11.setText(LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()));
		label_14.setText(LangMan.getLanguageItem("LB_TERMINAL",Tools.config.getLanguage()));

		chkImprimir.setText(LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage()));

		btnJugadaAutof.setText(LangMan.getLanguageItem("LB_GAMEAUTO", Tools.config.getLanguage()));
		cmdPremios.setText(LangMan.getLanguageItem("LB_WINNINGNUMBER", Tools.config.getLanguage()));
		cmdCopiar.setText(LangMan.getLanguageItem("LB_COPYTICKET", Tools.config.getLanguage()));

		cmdGenerarTripleta.setText(LangMan.getLanguageItem("LB_GENTRIPLETA", Tools.config.getLanguage()));
		cmdGenerarPale.setText(LangMan.getLanguageItem("LB_GENPALE", Tools.config.getLanguage()));

		cmdCambiarMonto.setText(LangMan.getLanguageItem("LB_CHANGEAMOUNT", Tools.config.getLanguage()));

		chckbxEsSuperPale.setText(LangMan.getLanguageItem("LB_SUPERPALE", Tools.config.getLanguage()));
		chkCortaPapel.setText(LangMan.getLanguageItem("LB_CUTPAPER", Tools.config.getLanguage()));

		chkImprimir.setText(LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage()));
		chkMultiLot.setText(LangMan.getLanguageItem("LB_MULTILOT", Tools.config.getLanguage()));


		lblMontoTicket.setText(LangMan.getLanguageItem("LB_MONTOPAGAR", Tools.config.getLanguage()));

		lblOpcionesAdministrativos.setText(LangMan.getLanguageItem("LB_ADMINISTRATIVEOP", Tools.config.getLanguage()));
		lblAnularTicket.setText(LangMan.getLanguageItem("LB_OPNULETICKET", Tools.config.getLanguage()));
		lblImprimirUltimoTicket.setText(LangMan.getLanguageItem("LB_OPPRINTLASTICKET", Tools.config.getLanguage()));
		lblPagarTicket.setText(LangMan.getLanguageItem("LB_OPPAYTICKET", Tools.config.getLanguage()));

		lblVisualizarTicket.setText(LangMan.getLanguageItem("LB_OPFINDTICKET", Tools.config.getLanguage()));
		lblCuadrar.setText(LangMan.getLanguageItem("LB_OPDRAWCASH", Tools.config.getLanguage()));
		lblEnviarMensaje.setText(LangMan.getLanguageItem("LB_OPSENDMESSAGE", Tools.config.getLanguage()));
		lblVerMensajesv.setText(LangMan.getLanguageItem("LB_OPFINDMESSAGE", Tools.config.getLanguage()));
		lblUltimosTicketsu.setText(LangMan.getLanguageItem("LB_OPLASTTICKET", Tools.config.getLanguage()));
		lblEntregaDeCuadre.setText(LangMan.getLanguageItem("LB_OPDRAWDELIVER", Tools.config.getLanguage()));
		lblRecibirEfectivor.setText(LangMan.getLanguageItem("LB_OPDRAWRECEIPT", Tools.config.getLanguage()));
		lblListaDeCuadres.setText(LangMan.getLanguageItem("LB_OPTRANSACTION", Tools.config.getLanguage()));
		lblRegistrarGastosg.setText(LangMan.getLanguageItem("LB_OPEXPENSES", Tools.config.getLanguage()));

		btnListadoRecargas.setText(LangMan.getLanguageItem("LB_PREPAIDLIST", Tools.config.getLanguage()));
		lblTelefonoARecargar.setText(LangMan.getLanguageItem("LB_PREPAIDPHONETO", Tools.config.getLanguage()));
		lblMonto.setText(LangMan.getLanguageItem("LB_PREPAIDAMOUNT", Tools.config.getLanguage()));
		lblConfirmacin.setText(LangMan.getLanguageItem("LB_PREPAIDCONFIRM", Tools.config.getLanguage()));
		btnRecargar.setText(LangMan.getLanguageItem("LB_PREPAIDRECHARGE", Tools.config.getLanguage()));
		chkImprimirRecarga.setText(LangMan.getLanguageItem("LB_PREPAIDPRINTRECHARGE", Tools.config.getLanguage()));

		btnReporte.setText(LangMan.getLanguageItem("LB_REPORT_PLAYLIST", Tools.config.getLanguage()));
		cmdMontoCaja.setText(LangMan.getLanguageItem("LB_REPORT_AMOUNTINDRAW", Tools.config.getLanguage()));
		btnPResumen.setText(LangMan.getLanguageItem("LB_REPORT_TICKETPENDPAY", Tools.config.getLanguage()));
		btnReporteResumenVentas.setText(LangMan.getLanguageItem("LB_REPORT_SALESRESUME", Tools.config.getLanguage()));

		lblReportesAdministrativos.setText(LangMan.getLanguageItem("LB_REPORT_ADMINREPORTS", Tools.config.getLanguage()));
		cmdReporteAdmResumen.setText(LangMan.getLanguageItem("LB_REPORT_RESUMEADMINDAY", Tools.config.getLanguage()));
		btnXResumen.setText(LangMan.getLanguageItem("LB_REPORT_RESUMEADMINCURRENTDAY", Tools.config.getLanguage()));

		lblComprarBalanceg.setText(LangMan.getLanguageItem("LB_BUYBALANCE", Tools.config.getLanguage()));
		lblEntregarBalanceh.setText(LangMan.getLanguageItem("LB_WITHDRAWBALANCE", Tools.config.getLanguage()));
		lblCreateAccount.setText(LangMan.getLanguageItem("LB_CREATEACCOUNT", Tools.config.getLanguage()));


	}


	/**
	 * Copies a ticket's plays into the form. If the first dialog is accepted, it copies the last
	 * ticket; otherwise it asks for a ticket by scanner or keypad.
	 */
	private void BuscarTicketCopiar() {
		 //se uso jdialog

	WebServiceHelper Obj = new WebServiceHelper();
	SoapObject ObjResult = null;
	Integer tipoProducto = 0;
	Boolean aceptado = false;

	String Serial = "";
	String IdTicket = "";



	// Only product types 1 and 2 are handled below. For any other value nothing is looked up,
	// ObjResult stays null, and the lookups either show MSG0001 or do nothing.
	tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());


	// The dialog is modal, so setVisible(true) blocks until it is closed, and the state read
	// afterwards is the user's final answer.
	JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0043",Tools.config.getLanguage()),true);
	JPnlMensajeX keyboardx= new JPnlMensajeX(framedialog,LangMan.getLanguageItem("MSG0042",Tools.config.getLanguage()));
	framedialog.pack();
	framedialog.getContentPane().add(keyboardx);


	Dimension parentSize = frmPuntoDeVentaLTK.getSize();
	 Point p = frmPuntoDeVentaLTK.getLocation();
	 framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
	 framedialog.setSize(keyboardx.getPreferredSize());
	 framedialog.pack();
	 // setBounds overrides the earlier setLocation and setSize. The dialog sits a quarter of the
	 // parent's size in from its corner: a 1024x768 parent at (0,0) puts it at (256,192), 500x330.
	 framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
    framedialog.setVisible(true);

	 if (framedialog.isVisible() == false) //Si la forma se cierra
	 {

		 // A panel closed while still being edited counts as not accepted.
		 if (!keyboardx.enEdicion)
		 {
			 aceptado = keyboardx.Aceptado;
		 }
	 }

	 if (aceptado)// Es aceptado ejecuto búsqueda por webservice
	 {
		 try
		 {

	 	  Limpiar();

	 	  // Clear the form before the web call so the copied plays replace, rather than join, the
	 	  // current ones.
	 	  ObjResult = Obj.BuscarUltimoTicket(tipoProducto);

			if (ObjResult != null)
			{
				copiarJugadas(ObjResult);
			}
			else
			{
				mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0001");

			}
			 }
		 catch (Exception e)
		{
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	 else if (!aceptado)// No es aceptado: búsqueda por escáner o por teclado
	 {

		String str = "";

		 // The scanner prompt appears only on printers with a built-in scanner. Elsewhere Serial
		 // stays empty and the keypad dialog is used instead.
		 if (Tools.IsPrinterCustomWithScanner() ) {

			 framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("LB_SCANMESSAGE1", Tools.config.getLanguage()),true);
		 		 keyboardx= new JPnlMensajeX(framedialog, LangMan.getLanguageItem("LB_SCANMESSAGE", Tools.config.getLanguage()));
		 		framedialog.pack();
		 		framedialog.getContentPane().add(keyboardx);


		 		parentSize = frmPuntoDeVentaLTK.getSize();
		 		 p = frmPuntoDeVentaLTK.getLocation();
		 		 framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		 		 framedialog.setSize(keyboardx.getPreferredSize());
		 		 framedialog.pack();
		 		 framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		 	    framedialog.setVisible(true);


		 		 if (framedialog.isVisible() == false) //Si la forma se cierra
		 		 {

		 			 if (!keyboardx.enEdicion)
		 			 {
		 				 aceptado = keyboardx.Aceptado;
		 			 }
		 		 }

		 		 // aceptado is reused here and set only by the scanner dialog. Cancelling it
		 		 // leaves Serial empty, which falls through to the keypad.
		 		 if (aceptado)
					 {
					 Serial = ObtenerSerialPrinterCustom();
					 new CustomPrinterService();
					 CustomPrinterService.ResetTicket();
			}


		 }

		 if (Serial.isEmpty()){


		   framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()),true);
		 	 JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()));
			 framedialog.pack();
			 framedialog.getContentPane().add(keyboard);


			  parentSize = frmPuntoDeVentaLTK.getSize();
			  p = frmPuntoDeVentaLTK.getLocation();
			 framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			 framedialog.setSize(keyboard.getPreferredSize());
			 framedialog.pack();
			 framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		    framedialog.setVisible(true);


			 if (framedialog.isVisible() == false) //Si la forma se cierra
			 {

				 if (!keyboard.enEdicion)
				 {
					 str = keyboard.txtNumero.getText();
				 }
			 }

		 }
		 else{

			 try
			 {

			   // The scanned serial is turned into a ticket id with the lookup that matches the
			   // product type. If the lookup fails, IdTicket stays empty and nothing is copied.
			   if (tipoProducto == 1 )
				 IdTicket = Obj.BuscarTicketsId(Serial);
			   else if (tipoProducto == 2 )
	  		 IdTicket = Obj.BuscarTicketsIdLot(Serial);

			 }
			 catch (Exception e)
			{
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}


			 if (!IdTicket.isEmpty())
				 str = IdTicket;

		 }


		 if (str != null && !str.isEmpty())
		 {
			 Integer valor = Integer.valueOf(str);

			// Zero and negative ticket numbers are ignored without a message.
			if (valor > 0 )
			{
				try
				{
					if (tipoProducto == 1 )
						ObjResult = Obj.CopiarTicket(valor.toString());
					else if (tipoProducto == 2 )
						ObjResult = Obj.CopiarTicketLot(valor.toString());

					if (ObjResult != null)
						copiarJugadas(ObjResult);
					else
					mostrarMensaje("", Tools.MENSAJE_ERROR,"MSG0001");
				}
				catch (Exception e)
			{
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}

			}
		 }
		 // Turns off the loading state that ObtenerSerialPrinterCustom may have switched on.
		 SetLoading(false, "");
	 }
	}

  	/**
  	 * Reads a barcode from the printer's scanner. A result that is null, empty or made only of "("
  	 * characters, such as "((", shows MSG0052 and resets the printer ticket. The raw result is
  	 * returned either way.
  	 */
  	private String ObtenerSerialPrinterCustom() {
	  	CustomPrinterService Obj = new CustomPrinterService();
	  	String result= "";

	  	try {
		  	SetLoading(true, LangMan.getLanguageItem("MSG0051", Tools.config.getLanguage()));
	  		result = CustomPrinterService.GetTicketBarcode();

			if (result != null && !result.isEmpty() && !result.replace("(", "").isEmpty())
				{}
			else
			{
			mostrarMensaje(LangMan.getLanguageItem("MSG0052", Tools.config.getLanguage()),Tools.MENSAJE_ERROR,"");
			CustomPrinterService.ResetTicket();
			}

			}
		catch (Exception e) {
			// Any failure also resets the printer ticket so the next scan starts clean.
			if (Tools.IsPrinterCustomWithScanner() && Obj != null)
				CustomPrinterService.ResetTicket();

			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");

			}



		return result;
	}


	private void pagarTicket() {
		FrmPagarTicket Obj = new FrmPagarTicket();
    	Obj.frmPagarTicket.setVisible(true);
	}


	private void anularTicket() {
		FrmAnularTicket Obj = new FrmAnularTicket();
    	Obj.frmAnularTicket.setVisible(true);
	}





	/**
	 * Product type 1 goes either to the multi-lottery path or to the single play path. Type 2 goes
	 * to AgregarJugadaLot. Number and amount are cleared here for multi-lottery and for type 2.
	 */
	private void AgregarJugadaMain(){

		String result = "";

		result = chkTipoLoteriaGetCurrent();


		if (Integer.parseInt(result) == 1)
			{

			if (chkMultiLot.isSelected())
				{

					AddMultiLoteria();
						txtMonto.setText("");
						txtNumero.setText("");
				}
			else{
				AgregarJugada(null);
				}
			}
		else if (Integer.parseInt(result) == 2)
		{
			AgregarJugadaLot(null);
			txtMonto.setText("");
			txtNumero.setText("");
		}


	}


	/**
	 * With multi-lottery off, every checkbox whose name differs from idLoteria is unchecked, so at
	 * most one stays selected. With it on, the selection is left as is.
	 */
	private void chkLoteriaOnChange(String idLoteria){

	if (!this.chkMultiLot.isSelected())
	{
		for (JCheckBox chkLoteriaINT: this.arrchkLoteria)
		{
			//only keep the selected lottery checkbox
			if (!chkLoteriaINT.getName().toString().equals(idLoteria))
			   chkLoteriaINT.setSelected(false);
		}
		return;
	}

}


	/**
	 * Adds one play from the number and amount fields. Every failure is shown as a message rather
	 * than thrown.
	 */
	private void AgregarJugadaLot(LoteriaHelper loteriamulti) {
		  String numero = "";
		  String monto = "";
		  String monto2 = "";
		  Double disponible = 0.0;
		  Integer IdProducto = 0;
		  LoteriaProductos producto  = new LoteriaProductos();
		  LoterryProductsManager lottery = new LoterryProductsManager();
		  String character = "";
		  Boolean combinar = false;
		  LoteriaHelper loteria = null;
		  LoteriaHelper loteria2 = new LoteriaHelper();
		  String aditionalChar = "";
		  Boolean continuef = false;

		  try {

			  		loteria = chkLoteriaGetCurrent();

			  		 if (loteria == null)
			    		 throw new Exception(LangMan.getLanguageItem("MSG0005", Tools.config.getLanguage()));

			    	 // Everything from the first non-digit onward becomes the play suffix. For
			    	 // example, "1234S5" gives character "S5" and numero "1234".
			    	 for(int i = 0; i < txtNumero.getText().length(); i++)
			    	 {
			 			if (Character.isDigit(txtNumero.getText().toString().charAt(i)) == false || continuef == true )
			 			{
			 				character = character + String.valueOf(txtNumero.getText().toString().charAt(i));
			 				continuef = true;
			 			}
			    	 }
			    	 numero = txtNumero.getText().replace(character, "");

			    	  if (ValidarAgregar(numero, character,loteria,loteria2))
			    	   {

			    		  //Obtengo el monto
			    		  String[] montoarr = txtMonto.getText().trim().split("[+]");



			    		  // An amount such as "10+5" gives monto "10" and monto2 "5". Parts after
			    		  // the second "+" are ignored.
			    		  if (montoarr.length > 1) {

			    			  monto = montoarr[0];
			    			  monto2 = montoarr[1];
			    			  }
			    		  else{
			    			  monto = txtMonto.getText().trim();
			    		  }

			    		  //se agrega decimal
			    		  if (numero.length() == 2 ) {
			    			  // For two-digit numbers the amount is normalised, so "10" becomes
			    			  // "10.0". A non-numeric amount throws here and ends up in the
			    			  // message.
			    			  Double valor = Double.valueOf(monto);
			    			  monto = valor.toString();
			    		  }

				    	 if (Double.parseDouble(monto) <= 0)
				    		 throw new Exception(LangMan.getLanguageItem("MSG0045", Tools.config.getLanguage()));


				    	 // The product and its combine flag depend on the digit count, the suffix
				    	 // and the super pale checkbox.
				    	 IdProducto = lottery.getProduct(numero, character, numero.length(), chckbxEsSuperPale.isSelected());
				    	 combinar = lottery.getProductCombine(numero, character, numero.length(), chckbxEsSuperPale.isSelected());


				    	 if (Tools.config.getValidarJugada()) {
				    		 try{
				    		   // loteria2 starts empty and passes through ValidarAgregar before
				    		   // its id is used here.
				    		   disponible  = validarDisponible(numero, monto,IdProducto, loteria.getIdLoteria(),loteria2.getIdLoteria());
				    		 }catch (Exception ex)
				    		 {
				    			// If the availability check fails, the play is treated as fully
				    			// available and is accepted.
				    			disponible = Double.valueOf(monto);
				    		 }
				    		// The message ends with the available amount and a closing
				    		// parenthesis.
				    		if (disponible < Double.valueOf(monto)){
					    		throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage()) + disponible.toString() + ")");
				    		}
				    	 }

				    	 AgregarDetalleJugada(IdProducto,loteria,loteria2,numero,monto,disponible,combinar);
				    	 // The second amount is booked under the product's combine product only
				    	 // when that id is positive; otherwise it is dropped. It reuses the
				    	 // availability checked for the first amount.
				    	 if (!monto2.isEmpty() ) {
				    		 producto = lottery.getProduct(IdProducto.intValue());
				    		 if( producto.getIdProductoCombinar()  >0 ) {
				    			 AgregarDetalleJugada(producto.getIdProductoCombinar(),loteria,loteria2,numero,monto2,disponible,combinar);
				    		 }
				    	 }

				    	 // In multi-lottery mode the fields are kept so the same play can be added
				    	 // to further lotteries.
				    	 if (!this.chkMultiLot.isSelected())
				    	 {
				    		 txtMonto.setText("");
					    	 txtNumero.setText("");
				         }
			    	   }

			    	 // The total is recalculated even when ValidarAgregar rejected the play.
			    	 calcularMontoTotal();

		    }catch (Exception ex)
			{
		    	mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		   }



	}


}
