/*
 * Builds a Swing window where a cashier counts the drawer by denomination, compares that count
 * against a balance loaded from the backend, and submits it as a final settlement, a disbursement
 * or a temporary save, printing a receipt each time. The constructor builds the widgets and reads
 * the last settlement date. It also restores a pending temporary record if one exists, may load
 * the current balance at once, and fills the employee list. Each backend call goes through
 * WebServiceHelper or AdmTransaccionRequest, depending on Tools.config.getUseServiceApi(). The
 * fields IdTransTemp, Tasa2Moneda, CntDiasPend, ObjCuadre and idCustodio carry state from the load
 * methods into CalcularMontoCaja, Validar and the three save methods. Each successful save closes
 * the window by posting a WINDOW_CLOSING event.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.BuscarTransaccionesClienteResult;
import mitarex.negocio.com.CustodioResultHelper;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.TerminalesCuadre;
import mitarex.negocio.com.TerminalesCuadreD;
import mitarex.negocio.com.TransaccionesRequestHelper;
import mitarex.negocio.com.TransaccionesResultHelper;
import mitarex.negocio.com.UltimoCuadreResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

public class FrmEntregarCuadreUS {

	/**
	 * The window itself; public so a caller can show it, and every dialog here uses it as owner
	 * and as the anchor for its position.
	 */
	public JFrame frmEntregarCuadre;
	private JCheckBox chckbxImprimirCopia;
	private JPanel panel;
	private JLabel label;
	private JButton cmdCierre;
	private JButton cmdLimpiar;
	private JButton cmdSalir;
	private JSeparator separator;
	private JSeparator separator1;
	/**
	 * Message type codes matched by the switch in mostrarMensaje: 1 takes the error branch, 2 the
	 * info branch and 3 the warning branch; ValidarCustodio passes MENSAJE_ERROR directly.
	 */
	private static Integer MENSAJE_ERROR = 1;
	private static Integer MENSAJE_INFO = 2;
	private static Integer MENSAJE_WAR = 3;
	private JLabel lblMonto;
	private JTextField txtMontoCaja;
	private JLabel lblBilletesDe_100;
	private JTextField txt100;
	private JLabel lblBilletesDe_50;
	private JTextField txt50;
	private JLabel lblMonedasDep25;
	private JTextField txt25;
	private JTextField txt10;
	private JLabel lblMonedasDe_10;
	private JTextField txt5;
	private JLabel lblMonedasDe_5;
	private JTextField txt1;
	private JLabel lblMonedasDe_1;
	private JTextField txtBalanceDia;
	private JLabel lblDiferencia;
	private JTextField txtDiferencia;
	private JLabel lblMontoVentas;
	private JSeparator separator2;
	private JLabel lblFechaDesde;
	private JTextField txtFechaDesde;
	private JButton cmdBuscar;
	private JLabel lblMonedasDe_20;
	private JTextField txt20;
	private JButton btnRecalcular;
	private Integer intCuadreId = 0;
	private JLabel lblInicio;
	private JButton btnImprimir;
	private JTextField txtFechaCuadre;
	private JDatePickerImpl txtFecha;
	private SimpleDateFormat dateFormat;
	/**
	 * Day, month and year text of the lottery date, split on '-', so index 0 is the day, 1 the
	 * month and 2 the year; getTxtFecha reads it, so it must be filled before initialize runs.
	 */
	String[] arrDatoFecha = new String[] {};
	private JTextField txtVentaLoteria;
	private JTextField txtVentaRecargas;
	/**
	 * Custodian id confirmed by ValidarCustodio and sent with every save; ValidarCustodio resets
	 * it to 0 first, and GuardarCuadreTemp sends whatever value it holds because it never asks for
	 * a custodian.
	 */
	private  Integer idCustodio=0;
	private JTextField txtMontoPerdidas;
	private JLabel lblTicketPend;
	private JTextField txtVentasTicketPend;
	private JTextField txtBalanceAnterior;
	private JTextField txtFechaUltimoCuadre;
	/**
	 * Id of a pending temporary record reported by the last-settlement lookup; a positive value
	 * makes getUltimoCuadre call BuscarTemp, every save sends it, and the final save and
	 * disbursement reset it to 0.
	 */
	private  int IdTransTemp=0;
	private JTextField txtVentasSeguros;
	private JTextField txtFechaHasta;
	/**
	 * Balance result from the latest Buscar or BuscarTemp; crearDatatoPrintTemp takes its day
	 * balance for the receipt totals instead of parsing the text field.
	 */
	BalanceClienteResult ObjCuadre= new BalanceClienteResult();
	private JButton btnDesembolso;
	private JLabel lblEmpleado;
	private JComboBox cboEmpleado;
	private JTextField txtMontoEmpleado;
	/**
	 * Employee list in the same order as the combo items, so a combo index picks the matching
	 * entry in the save methods.
	 */
	private ArrayList<EmpleadoHelper> arrEmpleados;
	private JLabel lblTkPagAbonado;
	private JTextField txtTKPagadoAbonado;
	private JLabel lblMonedasSecundaria;
	private JTextField txt2da1;
	JLabel label_UltimoCuadre;
	JLabel lblFechaCuadre;
	JLabel lblVentasLoteria;
	JLabel lblMontoPerdidas;
	JLabel lblVentaRecargas;
	JLabel lblVentasSeguros;
	JLabel lblBalanceAnterior;
	private JLabel lblTasaSegundaMoneda;
	private JLabel lblTasa2DaMoneda;
	/**
	 * Conversion rate for the second currency, copied from the balance result; Validar,
	 * CalcularMontoCaja and the save methods divide the txt2da1 amount by it to get units of the
	 * main currency.
	 */
	private  Double Tasa2Moneda=0.0;
	private JButton button;
	/**
	 * Pending-ticket day count from the balance result; the value 99 turns off two date checks in
	 * Validar.
	 */
	private  Integer CntDiasPend=0;
	/**
	 * Shows a modal message dialog over the window. A non-empty messageCode replaces the text with
	 * the localized entry, so messageCode must not be null. The error type splits the text on '|'
	 * into one line per part, and the type also picks the dialog title.
	 */
	@SuppressWarnings("rawtypes")
	private void  mostrarMensaje(String message,Integer tipomensaje,String messageCode)
    {
    	   Boolean aceptado=true;
    	   String[] arrErrores = new String[] {};
    	   
    	   
    	   String titulo ="";
    	   
    	   // Cambios para el manejo de Multi language 
      	   if (!messageCode.isEmpty())
    	   {
    		   // Obtiene del arreglo de mensajes el de acuerdo a al idioma seleccionado
      		   message= LangMan.getLanguageItem(messageCode,Tools.config.getLanguage());
    	   }
    	   
    	   
    	   // Types other than 1, 2 and 3 fall through with an empty title and the text unchanged.
    	   switch(tipomensaje){
    	   case 1: 
    		      if (message == null) { message = ""; }
    		      // With "A|B" the parts are A and B, and the message becomes A, newline, B,
    		      // newline; a text without '|' gives one part and is left as it is.
    		      arrErrores = message.split("[|]");
    			  if (arrErrores.length >1) {  message="";
    		           for(String mensaje : arrErrores) {
    		        	   message = message + mensaje + Tools.newLine;  
    		           }
    		      }
    			  // Error and info share the MSG0039 title; only the warning type uses MSG0040.
    			  titulo= LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
    			  break;
    	   case 2: 
    		      titulo= LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
    			  break;
    	   case 3: 
    		      titulo= LangMan.getLanguageItem("MSG0040",Tools.config.getLanguage());
    			  break;
    	    }
    			// The third argument makes the dialog modal, so setVisible(true) below blocks
    			// until the panel closes it.
    			JDialog framedialog = new JDialog(frmEntregarCuadre, titulo, true);
    			JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
    			framedialog.pack();
    			framedialog.getContentPane().add(keyboard);
    			Dimension parentSize = frmEntregarCuadre.getSize(); 
    			Point p = frmEntregarCuadre.getLocation(); 
    			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
    			framedialog.setSize(keyboard.getPreferredSize());
    			framedialog.pack();
    			// The final size is always 500 by 330, placed a quarter of the parent's width and
    			// height in from its top-left corner, so it replaces the size set by the pack and
    			// setSize calls above.
    			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
    			framedialog.setVisible(true);
    			
    			// Reads the panel's Aceptado flag once the dialog is hidden and the panel is not
    			// in edit mode; the value stays in this method.
    			if (!framedialog.isVisible() && !keyboard.enEdicion) {
    				aceptado=keyboard.Aceptado;
    			}
    }
	/**
	 * Setup order matters: the date format and arrDatoFecha must exist before initialize, because
	 * getTxtFecha seeds the picker from arrDatoFecha. initialize must finish before
	 * getUltimoCuadre, which writes into the text fields and may call BuscarTemp.
	 */
	public FrmEntregarCuadreUS() {

		dateFormat = new SimpleDateFormat( "dd-MM-yyyy" );
		// Takes the first ten characters of the lottery date, which must be a dd-MM-yyyy date; a
		// shorter string throws StringIndexOutOfBoundsException out of the constructor.
		arrDatoFecha= Tools.getFechaLoteria().substring(0, 10).split("[-]");
		initialize();
		validarConfiguracion();
		// Fills the "from" date and, when a temporary record is pending, restores its counts
		// before the branch below runs.
		getUltimoCuadre();
		
		// In day-validation mode the picker is hidden and the read-only txtFechaHasta shows its
		// date instead, and the balance is loaded at once without a click on Buscar.
		if (Tools.config.getIndValidarCuadreDia()) {
			txtFecha.setEnabled(false);
			txtFecha.setVisible(false);;
			UtilDateModel model = new UtilDateModel();
			SimpleDateFormat format = new SimpleDateFormat( "dd-MM-yyyy" );
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
			// The date shown comes from the picker's model, which getTxtFecha set to the lottery
			// date.
			txtFechaHasta.setText(format.format(txtFecha.getModel().getValue()));
			Buscar();
		}
		else
		{
			// Otherwise the user picks the date, and each pick runs Buscar through the picker's
			// action listener.
			txtFechaHasta.setVisible(false);
			txtFecha.setEnabled(true);
			txtFecha.setVisible(true);
		}
		// Loads the employees last, after the combo exists and the balance data is in place.
		FillCombo();
	}
	
	/**
	 * Date arithmetic on Calendar; adding days rolls over month and year ends, so the last day of
	 * a month plus one gives the first of the next month.
	 */
	public static class DateUtil {
		public static Date addDays(Date date, int days)
		{
		    Calendar cal = Calendar.getInstance();
		    cal.setTime(date);
		    cal.add(Calendar.DATE, days); //minus number would decrement the days
		    return cal.getTime();
		}
	}
	
	

    /**
     * Replaces the Spanish default captions with entries from the language table for the
     * configured language; it runs at the end of initialize, so each label and button it touches
     * must already exist.
     */
    private void SetLanguage() {
    	   
    	   label_UltimoCuadre.setText(LangMan.getLanguageItem("LB_LASTMATCH",Tools.config.getLanguage())); 
    	   lblInicio.setText(LangMan.getLanguageItem("LB_MONEYDELIVER",Tools.config.getLanguage()));
    	   lblFechaDesde.setText(LangMan.getLanguageItem("LB_DATEFROM",Tools.config.getLanguage()));
    	   lblFechaCuadre.setText(LangMan.getLanguageItem("LB_DATETO",Tools.config.getLanguage()));
    	   cmdBuscar.setText(LangMan.getLanguageItem("LB_FIND",Tools.config.getLanguage()));
    	   lblEmpleado.setText(LangMan.getLanguageItem("LB_EMPLOYEE",Tools.config.getLanguage()));  
    	   lblBilletesDe_100.setText(LangMan.getLanguageItem("LB_BIL100",Tools.config.getLanguage()));
    	   lblBilletesDe_50.setText(LangMan.getLanguageItem("LB_BIL50",Tools.config.getLanguage())); 
    	   lblMonedasDe_20.setText(LangMan.getLanguageItem("LB_BIL20",Tools.config.getLanguage()));  
    	   lblMonedasDe_10.setText(LangMan.getLanguageItem("LB_BIL10",Tools.config.getLanguage())); 
    	   lblMonedasDe_5.setText (LangMan.getLanguageItem("LB_BIL5",Tools.config.getLanguage())); 
    	   lblMonedasDe_1.setText (LangMan.getLanguageItem("LB_BIL1",Tools.config.getLanguage())); 
    	   lblMonedasDep25.setText(LangMan.getLanguageItem("LB_BILP25",Tools.config.getLanguage())); 
           lblMonedasSecundaria.setText(LangMan.getLanguageItem("LB_OTHERCURRENCY",Tools.config.getLanguage()));  
    	   lblMonto.setText(LangMan.getLanguageItem("LB_DRAWERAMOUNT",Tools.config.getLanguage())); 
    	   lblDiferencia.setText(LangMan.getLanguageItem("LB_DIFFERENCE",Tools.config.getLanguage()));
    	   chckbxImprimirCopia.setText(LangMan.getLanguageItem("LB_PRINTCOPY",Tools.config.getLanguage())); 
    	   lblVentasLoteria.setText(LangMan.getLanguageItem("LB_LOTTERYSALES",Tools.config.getLanguage()));
    	   lblTicketPend.setText(LangMan.getLanguageItem("LB_TKPEND",Tools.config.getLanguage()));
    	   lblTkPagAbonado.setText(LangMan.getLanguageItem("LB_TICKETPAYED",Tools.config.getLanguage()));
    	   lblMontoPerdidas.setText(LangMan.getLanguageItem("LB_AMOUNTRECEIVED",Tools.config.getLanguage())); 
    	   lblVentaRecargas.setText(LangMan.getLanguageItem("LB_RECHARGESALES",Tools.config.getLanguage()));
    	   lblVentasSeguros.setText(LangMan.getLanguageItem("LB_OTHERSALES",Tools.config.getLanguage())); 
    	   lblBalanceAnterior.setText(LangMan.getLanguageItem("LB_LASTBALANCE",Tools.config.getLanguage()));   
    	   lblMontoVentas.setText(LangMan.getLanguageItem("LB_PENDINGBALANCE",Tools.config.getLanguage())); 
    	   btnRecalcular.setText(LangMan.getLanguageItem("LB_RECALC",Tools.config.getLanguage()));
    	   btnImprimir.setText(LangMan.getLanguageItem("LB_SAVE",Tools.config.getLanguage())); 
    	   cmdCierre.setText(LangMan.getLanguageItem("LB_DELIVERTO",Tools.config.getLanguage()));
    	   btnDesembolso.setText(LangMan.getLanguageItem("LB_DISBURSEMENT",Tools.config.getLanguage()));   
    	   cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN",Tools.config.getLanguage()));
    	   cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
       }
	

	/**
	 * Reads the date of the last settlement and derives the start of the new period. The lookup
	 * returns a date and a temporary-record id. An empty date leaves the fields untouched, and any
	 * failure, including a date that does not parse, shows the error dialog.
	 */
	private void  getUltimoCuadre(){
		WebServiceHelper ObjWeb= new WebServiceHelper();
		UltimoCuadreResult obj= new UltimoCuadreResult(); 
		Date myDate;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try{
			// The same lookup goes to the legacy web service or to the request API, depending on
			// the configuration flag; every backend call in this class chooses its path the same
			// way.
			if (!Tools.config.getUseServiceApi())  {  obj= ObjWeb.getUltimaFechaCuadre();} 
			else { obj=transaccionesRequest.getUltimaFechaCuadre();}
			
			if (!"".equals(obj.getFecha()))
			{
				// Only the first ten characters are kept, the dd-MM-yyyy part that the parse on
				// the next lines and the date checks in Validar and Buscar expect.
				txtFechaUltimoCuadre.setText(obj.getFecha().substring(0, 10));
				SimpleDateFormat format = new SimpleDateFormat( "dd-MM-yyyy" );
				myDate = format.parse(txtFechaUltimoCuadre.getText());
				// The new period starts the day after the last settlement, and that day is shown
				// as the "from" date, which Validar compares against.
				myDate = DateUtil.addDays(myDate, 1);
				txtFechaDesde.setText(format.format(myDate));
				IdTransTemp =obj.getIdTransTemp();
				// A positive id means a temporary save is pending, so its counts and balance are
				// restored instead of waiting for a new search.
				if (IdTransTemp>0){
					BuscarTemp();
				}
				else {
				    cmdBuscar.setEnabled(true);
				}
			}
		}catch (Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		} finally { ObjWeb = null; obj = null; }
	}

	/**
	 * Restores a pending temporary save. It sets the picker to the saved date, checks that date
	 * against the last settlement, and loads that date's balance. It refills the denomination
	 * fields from the saved breakdown and recalculates the drawer total, and any failure shows the
	 * error dialog.
	 */
	private void  BuscarTemp(){
		
		 WebServiceHelper ObjWeb= new WebServiceHelper();
		 BalanceClienteResult obj=new BalanceClienteResult();
		 TerminalesCuadre objC= new TerminalesCuadre();
		 AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			
			// Guard for direct calls; getUltimoCuadre only calls this with a positive id.
			if (IdTransTemp<=0){
				throw new Exception( LangMan.getLanguageItem("MSG0057",Tools.config.getLanguage()));
			}
			
			// With automatic settlement on, the temporary Guardar button is disabled and a warning
			// is shown before the record loads.
			if (Tools.config.getIndAutoCuadre()) { btnImprimir.setEnabled(false); 
			              mostrarMensaje( LangMan.getLanguageItem("MSG0058",Tools.config.getLanguage()),Tools.MENSAJE_WAR,"");} 
			
			
			// Fetches the saved record, whose detail lines drive the field refill further down.
			if (!Tools.config.getUseServiceApi())  {  objC= ObjWeb.BuscarTRTemp(String.valueOf(IdTransTemp));} 
			else { objC=transaccionesRequest.BuscarTRTemp(String.valueOf(IdTransTemp));}
			
			// Day-validation mode keeps the lottery date in txtFechaHasta and ignores the saved
			// record's date.
			if (Tools.config.getIndValidarCuadreDia()) {
				txtFecha.setEnabled(false);
				txtFecha.setVisible(false);;
				UtilDateModel model = new UtilDateModel();
				SimpleDateFormat format = new SimpleDateFormat( "dd-MM-yyyy" );
				model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
				txtFechaHasta.setText(format.format(txtFecha.getModel().getValue()));
			}
			else
			{
			 	// Reads the saved date by fixed positions: characters 0-1 are the day, 3-4 the
			 	// month and 6-9 the year. The month is lowered by one because the model counts
			 	// months from zero.
			 	txtFecha.getModel().setDate(Integer.parseInt(objC.getFechaStr().substring(6,10)), Integer.parseInt(objC.getFechaStr().substring(3,5))-1, Integer.parseInt(objC.getFechaStr().substring(0,2))); 
			}
			
			// dateFrom is the date the balance is requested for, in the same dd-MM-yyyy form as
			// the "last settlement" field.
			String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			if(dateFrom.trim().isEmpty())
		   	   { throw new Exception(LangMan.getLanguageItem("MSG0059",Tools.config.getLanguage())); }
			
			  // Strict parsing rejects impossible values such as day 32 instead of rolling them
			  // into the next month; the setting stays on the shared dateFormat for later calls.
			  dateFormat.setLenient(false);
			  // after() is strict, so a date equal to the last settlement passes; only an earlier
			  // one raises MSG0060.
			  if ( dateFormat.parse(txtFechaUltimoCuadre.getText().toString()).after(dateFormat.parse(dateFrom)))    
		   	   { throw new Exception(LangMan.getLanguageItem("MSG0060",Tools.config.getLanguage())); }
			
			
			// The balance is fetched before the detail loop because the loop's second-currency
			// branch multiplies by that result's conversion rate.
			if (!Tools.config.getUseServiceApi())   { obj=ObjWeb.getBalanceTerminal(dateFrom); }
			else { obj=transaccionesRequest.getBalanceTerminal(dateFrom);}
			
			// Each saved line becomes a count in the field for its face value; lines with no
			// matching face value leave their field as it was.
			for(TerminalesCuadreD objdet: objC.getDetalle() ){
			 // intValue truncates the face value, so 0.25 becomes 0 and falls to the default
			 // branch, which tells .25 coins from the second currency.
			 switch(objdet.getMonto().intValue()){
			 case 1: txt1.setText(objdet.getCantidad().toString());break;
			 case 5: txt5.setText(objdet.getCantidad().toString());break;
			 case 10: txt10.setText(objdet.getCantidad().toString());break;
			 case 20: txt20.setText(objdet.getCantidad().toString());break;
			 case 50: txt50.setText(objdet.getCantidad().toString());break;
			 case 100: txt100.setText(objdet.getCantidad().toString());break;
			 default: // Monedas de .25 u otra divisa
				      // A line that is not .25 is taken as second currency, and its quantity times
				      // the rate turns it back into a second-currency amount. The save methods
				      // here store the second currency inside the face-value-1 line, so records
				      // they wrote refill txt1 with the combined count instead.
				      if (objdet.getMonto().doubleValue()==.25) { txt25.setText(objdet.getCantidad().toString()); }
				      else { txt2da1.setText (String.valueOf( objdet.getCantidad().doubleValue() * obj.getCompraDivisa2().doubleValue()));}; break;
			 }
		  }
			// Kept for the receipt, which reads the day balance from this object.
			ObjCuadre = obj;
			txtBalanceDia.setText(Tools.formatMonto(obj.getBalanceDia()));
		    txtBalanceDia.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()));
			
			txtVentaLoteria.setText(Tools.formatMonto(obj.getVentaLoteria()));
			txtVentaLoteria.setForeground(Tools.getColorFromAmount(obj.getVentaLoteria()));
			
			txtVentaRecargas.setText(Tools.formatMonto(obj.getVentaRecargas()));
			txtVentaRecargas.setForeground(Tools.getColorFromAmount(obj.getVentaRecargas()));
			
			txtVentasSeguros.setText(Tools.formatMonto(obj.getVentasSeguros()));
			txtVentasSeguros.setForeground(Tools.getColorFromAmount(obj.getVentasSeguros()));
			
			txtMontoPerdidas.setText(Tools.formatMonto(obj.getMontoPerdidas()));
			txtMontoPerdidas.setForeground(Tools.getColorFromAmount(obj.getMontoPerdidas()));
			
			// Pending tickets and tickets paid at another branch are shown as one sum, and the
			// colour follows the sign of that sum.
			txtVentasTicketPend.setText(Tools.formatMonto(obj.getVentasTicketPend()+obj.getTKPagadoEnOtraBanca()));
			txtVentasTicketPend.setForeground(Tools.getColorFromAmount(obj.getVentasTicketPend()+obj.getTKPagadoEnOtraBanca()));
			
			// Tickets paid or credited plus tickets from another branch paid here, shown as one
			// sum; this field keeps its fixed colour.
			txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()+obj.getTKPagadoDeOtraBancaAqui()));
		    
			
			txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
			txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));
			
			// The rate and pending-day count are stored before the recalculation below, which
			// divides by the rate.
			Tasa2Moneda = obj.getCompraDivisa2();
			CntDiasPend=obj.getCntDiasTicketPend();
			lblTasa2DaMoneda.setText(Tasa2Moneda.toString());
			// Recomputes the drawer total and the difference against the balance just loaded.
			CalcularMontoCaja();
			
		}catch (Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}
	
/**
 * Opens a modal numeric keypad titled with the denomination and copies the entered number into the
 * given field; the callers recalculate the total afterwards.
 */
private void setControlKeyBoard(final JTextField txt,String amount) {
    	
		
    			// The title reads as the localized "quantity of" label, then " $", then the amount
    			// text, for example "... $50".
    			JDialog framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $"+amount, true);
    			JPnlKeyboard	keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $"+amount);
    	
    		    JPnlKeyboardHX kb = new JPnlKeyboardHX(framedialog);
    			
    			framedialog.pack();
    			framedialog.getContentPane().add(keyboard);
    			Dimension parentSize = frmEntregarCuadre.getSize(); 
    			Point p = frmEntregarCuadre.getLocation();
    			
    			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
    			framedialog.setSize(keyboard.getPreferredSize());
    			framedialog.pack();
    			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
    			// The dialog is modal, so the code below runs only after the keypad has closed it.
    			framedialog.setVisible(true);
    			
    			
    			// The field changes only when the keypad is closed and its enEdicion flag is
    			// false; otherwise the field keeps its old text.
    			if (!framedialog.isVisible() && !keyboard.enEdicion) {
					
					  txt.setText( keyboard.txtNumero.getText());
  				
    			}
    	
    }
	
	
	
	/**
	 * Walks the cashier through every denomination in a fixed order: 100, 50, 20, 10, 5, 1, 0.25
	 * and then the second currency. Each step opens its own modal keypad and writes a field only
	 * when that step was confirmed. It does not recalculate, so the drawer total refreshes on the
	 * next CalcularMontoCaja call.
	 */
	private void  setKeyboardEntry(){
    		JDialog framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $100", true);
    		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $100");
    		
    		JPnlKeyboardHX kb = new JPnlKeyboardHX(framedialog);
    		
    		framedialog.pack();
    		framedialog.getContentPane().add(keyboard);
    		Dimension parentSize = frmEntregarCuadre.getSize(); 
    		Point p = frmEntregarCuadre.getLocation();
    		
    		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
    		framedialog.setSize(keyboard.getPreferredSize());
    		framedialog.pack();
    		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
    		framedialog.setVisible(true);
    	
		
    		// Same close-and-confirm test as in setControlKeyBoard; a cancelled step leaves that
    		// field as it was and moves on to the next one.
    		if (!framedialog.isVisible() && !keyboard.enEdicion) {
   			  txt100.setText( keyboard.txtNumero.getText());
		 	} 
		
		
			// Each later step reuses the dialog, keypad, size and position variables with a new
			// dialog and a new keypad.
			framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $50", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $50");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);
		
			if (!framedialog.isVisible() && !keyboard.enEdicion) {
				 txt50.setText( keyboard.txtNumero.getText());
			}
			
			framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $20", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $20");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);
		
			if (!framedialog.isVisible() && !keyboard.enEdicion) {
				 txt20.setText( keyboard.txtNumero.getText());
			}
		
			framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $10", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $10");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);
			 
		    if (!framedialog.isVisible() && !keyboard.enEdicion) {
				  txt10.setText( keyboard.txtNumero.getText());
		     }
			
		    framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $5", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $5");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);		
		
			if (!framedialog.isVisible() && !keyboard.enEdicion) {
			     txt5.setText( keyboard.txtNumero.getText());
			}
			
			framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $1", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $1");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);		
			if (!framedialog.isVisible() && !keyboard.enEdicion) {
	             txt1.setText( keyboard.txtNumero.getText());
	         }
	
			framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $0.25", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $0.25");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);		
			if (!framedialog.isVisible() && !keyboard.enEdicion) {
	             txt25.setText( keyboard.txtNumero.getText());
	         }
		
			// The last step fills the second-currency amount field, which CalcularMontoCaja later
			// divides by the rate.
			framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $ 2th Currency", true);
			keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $ 2th Currency");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			parentSize = frmEntregarCuadre.getSize(); 
			p = frmEntregarCuadre.getLocation();
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);		
			if (!framedialog.isVisible() && !keyboard.enEdicion) {
	             txt2da1.setText( keyboard.txtNumero.getText());
	        }
	}
		

	/**
	 * Loads the balance for the picker date after three date checks: the date must not be empty,
	 * must not be before the last settlement and must not be after the lottery date. It stores the
	 * result and fills the read-only amount fields. Any failure ends in the error dialog and
	 * leaves the fields as they were.
	 */
	private void  Buscar()
	{
		WebServiceHelper ObjWeb= new WebServiceHelper();
		BalanceClienteResult obj=new BalanceClienteResult(); 
		String fechaDia="";
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try{
				   // A null picker value makes format throw, and that ends in the error dialog.
				   String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
				   if(dateFrom.trim().isEmpty())
				   	   { throw new Exception("Debe colocar la fecha"); }
				   
				   dateFormat.setLenient(false);
				   // A date equal to the last settlement passes, since after() is strict.
				   if ( dateFormat.parse(txtFechaUltimoCuadre.getText().toString()).after(dateFormat.parse(dateFrom)))    
				   	   { throw new Exception("La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre"); }
				   
				   fechaDia=  Tools.getFechaLoteria().toString().substring(0, 10); 
				   // The lottery date is the upper limit; a later picker date stops the search
				   // before any backend call.
				   if ( dateFormat.parse(dateFrom.toString()).after(dateFormat.parse(fechaDia)))    
			   	   { throw new Exception("La fecha de cuadre no debe ser mayor a la fecha del día"); }
				   
				   
				   // The balance request uses the same dd-MM-yyyy text that was checked above.
				   if (!Tools.config.getUseServiceApi())  {  obj=ObjWeb.getBalanceTerminal(dateFrom);} 
				   else { obj=transaccionesRequest.getBalanceTerminal(dateFrom);}
				   // The result replaces ObjCuadre even when a temporary record was loaded
				   // earlier.
				   ObjCuadre = obj;
				   txtBalanceDia.setText(Tools.formatMonto(obj.getBalanceDia()));
				   txtBalanceDia.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()));
				   
				   txtVentaLoteria.setText(Tools.formatMonto(obj.getVentaLoteria()));
				   txtVentaLoteria.setForeground(Tools.getColorFromAmount(obj.getVentaLoteria()));
				   
				   txtVentasSeguros.setText(Tools.formatMonto(obj.getVentasSeguros()));
				   txtVentasSeguros.setForeground(Tools.getColorFromAmount(obj.getVentasSeguros()));
				   
				   txtVentaRecargas.setText(Tools.formatMonto(obj.getVentaRecargas()));
				   txtVentaRecargas.setForeground(Tools.getColorFromAmount(obj.getVentaRecargas()));
				   
				   txtMontoPerdidas.setText(Tools.formatMonto(obj.getMontoPerdidas()));
				   txtMontoPerdidas.setForeground(Tools.getColorFromAmount(obj.getMontoPerdidas()));
				   
				   txtVentasTicketPend.setText(Tools.formatMonto(obj.getVentasTicketPend()+obj.getTKPagadoEnOtraBanca()));
				   txtVentasTicketPend.setForeground(Tools.getColorFromAmount(obj.getVentasTicketPend()+obj.getTKPagadoEnOtraBanca()));
				   
				   txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()+obj.getTKPagadoDeOtraBancaAqui()));
				   
				   Tasa2Moneda = obj.getCompraDivisa2();
				   CntDiasPend=obj.getCntDiasTicketPend();
				   lblTasa2DaMoneda.setText(Tasa2Moneda.toString());
				   
				   txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
				   txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));
				   // The drawer total is recomputed last, so the difference uses the balance just
				   // loaded.
				   CalcularMontoCaja();
				  		  
			}catch (Exception ex){
				
				mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
				
			}
		
	}
	
	
	/**
	 * Checks the counts and the date before a save. Each failed check shows its own dialog and
	 * sets the result to false, but checking goes on, so one call can show several messages. Text
	 * in a count field that is not a number throws NumberFormatException from the lines before the
	 * try, out to the caller.
	 */
	private Boolean Validar(){
       Boolean  result = true;
       String fechaDia = "";
       Double monto=0.0;
       Double monto2Moneda=0.0;
       
       // The total is counts times face values, without the employee amount that CalcularMontoCaja
       // adds. For example, 2 of 100 and 1 of 20 give 220.
       if (!txt100.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt100.getText()) * 100);}
	   if (!txt50.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt50.getText()) * 50);}
	   if (!txt25.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt25.getText()) * .25);}
	   if (!txt20.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt20.getText()) * 20);}
	   if (!txt10.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt10.getText()) * 10);}
	   if (!txt5.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt5.getText()) * 5);}
	   if (!txt1.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt1.getText()) * 1);}
	   // The second-currency part is divided by the rate and truncated to whole units for this
	   // check. For example, 130 at a rate of 50 adds 2, and 30 at a rate of 50 adds 0.
	   if (!txt2da1.getText().isEmpty() && Double.parseDouble(txt2da1.getText())>0){ 
		   monto2Moneda=  (Double.parseDouble( txt2da1.getText()) / Tasa2Moneda);
		   monto=monto+monto2Moneda.intValue();}
	   // A zero total, for example with every count empty, stops the save.
	   if (monto<= 0)
       {
    	  mostrarMensaje("Debe capturar el monto de desglose de moneda",Tools.MENSAJE_ERROR,"");
    	  result = false;
       }
	   
	   try{
		   // An empty date only sets the result to false; it shows no message of its own.
		   String dateFrom = dateFormat.format(txtFecha.getModel().getValue()); 
		   if (dateFrom.trim().isEmpty())
	       {    result=false;  
	       }
		   
		   dateFormat.setLenient(false);
		   fechaDia=  Tools.getFechaLoteria().toString().substring(0, 10); 
		   // A picker date after the lottery date is rejected in every mode.
		   if ( dateFormat.parse(dateFrom.toString()).after(dateFormat.parse(fechaDia)))    
	   	   { 
		      mostrarMensaje("La fecha de cuadre no debe ser mayor a la fecha del día",Tools.MENSAJE_ERROR,""); 
		      result=false;  }
		   

		   // A pending-day count of 99 lifts this lower bound and the same-day check below; any
		   // other value keeps both.
		   if (CntDiasPend.intValue()!=99) {
		   if ( dateFormat.parse(txtFechaDesde.getText().toString()).after(dateFormat.parse(dateFrom))){
			      mostrarMensaje("La fecha de cuadre no debe ser menor que la fecha desde",Tools.MENSAJE_ERROR,"");
			      result=false;     
		   }}
		   
		   // Parsing both sides with the same format compares calendar days, so a picker date
		   // equal to the lottery day is refused unless the count is 99.
		   if ( dateFormat.parse(dateFrom.toString()).equals(dateFormat.parse(fechaDia)))    
 	   	   { if (CntDiasPend.intValue()!=99) {
 	   	      mostrarMensaje("La fecha de cuadre no debe ser igual a la fecha del día",Tools.MENSAJE_ERROR,"");
 	   	      result=false;    }}
	   }
	   catch (Exception ex )
	   { mostrarMensaje("Error en Fechas",Tools.MENSAJE_ERROR,""); result=false; }
	   
       // True only when every check above passed.
       return result;
   }
	
	/**
	 * Moves focus to the given field the first time the dialog's default button takes focus for
	 * good. The field is hooked when it joins a window with a root pane, so the default button is
	 * known by then. Both listeners then remove themselves, so the redirect happens once.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos)
   {
       datos.addHierarchyListener(new HierarchyListener() {
           // Keeps a reference to this listener, because inside the focus adapter below "this"
           // means the adapter.
           HierarchyListener hierarchyListener = this;
           public void hierarchyChanged(HierarchyEvent e)
           {
               // Before the field is added to a window, there is no root pane and nothing is
               // hooked; a later hierarchy change tries again.
               final JRootPane rootPane = SwingUtilities.getRootPane(datos);
                if (rootPane != null)
               {
                   JButton okButton = rootPane.getDefaultButton();
                   if (okButton != null)
                   {
                       okButton.addFocusListener(new FocusAdapter()
                       {
                           public void focusGained(FocusEvent e)
                           {
                               // Temporary focus changes, such as switching windows, are ignored,
                               // so only a lasting focus change moves the cursor.
                               if (!e.isTemporary())
                               {
                                   datos.requestFocusInWindow();  
                                   datos.removeHierarchyListener(hierarchyListener);
                                   okButton.removeFocusListener(this);
                               }
                           }
                       });
                   }
               }
           }
       });
   }

     
	/**
	 * Asks for the custodian code on a modal password keypad. It looks the code up, then asks the
	 * user to confirm the name returned. It returns true only after confirmation, with idCustodio
	 * set to the confirmed id. Each failure shows the error dialog and returns false.
	 */
	private Boolean ValidarCustodio()
	{
			  Boolean  result = false;
			  WebServiceHelper  Obj= new WebServiceHelper();
			  CustodioResultHelper objC= new CustodioResultHelper();
		      Integer Id = 0;
		      // Resetting the id first keeps a failed attempt from leaving an earlier custodian in
		      // place for the next save.
		      idCustodio=0;
		      String str="";
		      Boolean aceptado=false; 
		      AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		      JDialog framedialog;
		      JPnlKeyboardPassword keyboard;
		      Dimension parentSize;
			  Point p;
				
			  try {
			      
				  // First modal step: the password keypad titled with the MSG0088 text.
				  framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("MSG0088",Tools.config.getLanguage()), true);
					keyboard = new JPnlKeyboardPassword(framedialog,LangMan.getLanguageItem("MSG0088",Tools.config.getLanguage()));
					framedialog.pack();
					framedialog.getContentPane().add(keyboard);
					parentSize = frmEntregarCuadre.getSize(); 
					p = frmEntregarCuadre.getLocation(); 
					framedialog.setLocation(p.x + parentSize.width / 4,
				    p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
					framedialog.setVisible(true);			
					
					// str starts empty, so a keypad closed while still in edit mode gives the
					// "code required" error below.
					if (!framedialog.isVisible() && !keyboard.enEdicion) {
	                   str = keyboard.txtNumero.getText(); 
					}

					if (str.toString().equals(null)|| str.toString().equals("") ) 
					{ throw new Exception("Debe colocar el código de validación de la caja");}
					
		  			if (!str.isEmpty()){
		  				// The lookup result provides the description shown in the confirmation and
		  				// the id stored on success.
		  				if (!Tools.config.getUseServiceApi())   { objC=Obj.validarCustodio(str); } 
		  				else { objC = transaccionesRequest.validarCustodio(str); }
		  				
		  					// Second modal step: a yes/no panel whose title and text are the
		  					// MSG0093 text, the custodian's description and " ?".
		  					framedialog = new JDialog(frmEntregarCuadre, LangMan.getLanguageItem("MSG0093",Tools.config.getLanguage())+objC.getDescripcion().toString()+" ?", true);
		  					JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog,LangMan.getLanguageItem("MSG0093",Tools.config.getLanguage())+objC.getDescripcion().toString()+" ?");
		  					framedialog.pack();
		  					framedialog.getContentPane().add(keyboardx);
		  					parentSize = frmEntregarCuadre.getSize(); 
		  					p = frmEntregarCuadre.getLocation(); 
		  					framedialog.setLocation(p.x + parentSize.width / 4,
		  				    p.y + parentSize.height / 4);
		  					framedialog.setSize(keyboardx.getPreferredSize());
		  					framedialog.pack();
		  					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		  					framedialog.setVisible(true);			
		  					
		  					if (!framedialog.isVisible() && !keyboardx.enEdicion) {
		  						aceptado=keyboardx.Aceptado; 
		  					}
		  					
		  					
		  					// A refusal becomes an exception so it reaches the same error dialog
		  					// as the other failures.
		  					if (!aceptado) { result=false; throw new Exception("Verifique para entregar el cuadre nuevamente"); }
		  					// The id is stored only after confirmation.
		  					idCustodio=objC.getIdCustodio();
		  					result =true;
			   	
		  			}
				} 
			   catch (Exception ex) { mostrarMensaje(ex.getMessage(),MENSAJE_ERROR,""); } finally { Obj=null;objC = null;}
			         
		  		
			     return result;
			
	    }
		 
			  
			  /**
			   * Final settlement. It validates the counts, confirms the custodian, and builds the
			   * denomination breakdown. It sends the settlement record, prints the receipt once or
			   * twice, clears the pending temporary id and closes the window. Errors after
			   * validation show the error dialog and keep the window open.
			   */
			  private void GuardarCuadre(){	  
				  WebServiceHelper Obj= new WebServiceHelper();
				  TransaccionesRequestHelper objtr= new TransaccionesRequestHelper();
				  TransaccionesResultHelper objresult=new TransaccionesResultHelper();
				  Double dblMonto=0.0;
				  ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
				  TerminalesCuadreD Objd = new TerminalesCuadreD();
				  TerminalesCuadre ObjRes= new TerminalesCuadre();
				  String dataToPrint ="";
				  Gson ObjSon= new Gson();
				  Double monto2Moneda=0.0;
				  Double cantidad1=0.0;
				  AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
				 
				  // The && short-circuits, so the custodian prompt appears only when the counts
				  // and dates pass Validar.
				  if (Validar() && ValidarCustodio())
					 {
					try{
						 
				          // Refreshes txtMontoCaja, and sets an empty employee amount to "0",
				          // before both are parsed below.
				          CalcularMontoCaja();
				    	  // A new detail object before each denomination keeps every list entry
				    	  // separate; only non-empty fields add an entry.
				    	  Objd= new TerminalesCuadreD();
				          Objd= new TerminalesCuadreD();
						  // Entries go in the order 100, 50, .25, 20, 10, 5 and then the combined
						  // 1 entry, and the JSON detail and the receipt lines keep that order.
						  if (!txt100.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt100.getText())); Objd.setMonto(100.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt50.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt50.getText()));Objd.setMonto(50.0); lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt25.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt25.getText())); Objd.setMonto(.25);lstDesglose.add(Objd);} 
						  Objd= new TerminalesCuadreD();
						  if (!txt20.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt20.getText())); Objd.setMonto(20.0); lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
					      if (!txt10.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt10.getText()));Objd.setMonto(10.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt5.getText().isEmpty()) { Objd.setCantidad(Double.parseDouble(txt5.getText()));Objd.setMonto(5.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  // Ones and the second currency share a single entry with face value 1.
						  // The second-currency amount is divided by the rate and added to the
						  // count of ones. Example: 3 ones plus 250 at a rate of 50 give quantity
						  // 8.0. txt2da1 may hold a decimal amount here.
						  if (!txt1.getText().isEmpty() || !txt2da1.getText().isEmpty()) 
						  {
							  cantidad1=0.0;
							  if (!txt2da1.getText().isEmpty())
							  {
								 monto2Moneda=  Double.valueOf(String.valueOf((Double.parseDouble(txt2da1.getText())/Tasa2Moneda)));
			                     cantidad1=Double.parseDouble(Tools.formatMontoPlain(monto2Moneda).replace(",", ""));
							  }
							  Objd.setCantidad((txt1.getText().isEmpty() ? 0.0 : Double.parseDouble(txt1.getText())) + cantidad1);Objd.setMonto(1.0);lstDesglose.add(Objd);}
						   // The amount comes from the displayed drawer total with "," and "$ "
						   // removed, so "$ 1,250.00" becomes 1250.0. That total already includes
						   // the employee amount added by CalcularMontoCaja.
						   dblMonto= Double.valueOf(txtMontoCaja.getText().replace(",", "").replace("$ ", ""));
						  
						  String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
						  // The concept names the period from the "from" date to the picker date
						  // and the branch name, and it is also printed on the receipt.
						  objtr.setConcepto("WITHDRAWAL FROM "+txtFechaDesde.getText()+ " TO "+dateFrom+" BRANCH "+Tools.BancaNombre );
						  objtr.setFecTransaccion(dateFrom);
						  objtr.setIdCustodio(idCustodio);
						  objtr.setMonto(dblMonto);
						  // The reference joins the picker date and the terminal's external id
						  // with a hyphen.
						  objtr.setReferencia(dateFrom+"-"+Tools.TerminalIdExterno);
						  objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
						  // Type 2 with the disbursement flag 0 and the settlement flag 1 marks
						  // this as a settlement; the pending temporary id goes with it.
						  objtr.setIdTipoTrans(2);
						  objtr.setEsDesembolso(0);
						  objtr.setIdTransTemp(IdTransTemp);
						  objtr.setEsCuadre(1);
						  // A selected combo index picks the employee at the same position in
						  // arrEmpleados; with no selection, 0 is sent.
						  if (cboEmpleado.getSelectedIndex()>=0) {
							  objtr.setIdEmpleado(arrEmpleados.get(cboEmpleado.getSelectedIndex()).getIdEmpleado());}
						  else { objtr.setIdEmpleado(0); }
						  // The employee amount is sent on its own as well, parsed from the same
						  // field, which CalcularMontoCaja has just made non-empty.
						  objtr.setMontoEmpleado(Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$ ", "")));
						  // The whole request, including the breakdown already turned into a JSON
						  // string, is serialized again as one JSON text for the backend.
						  String data = ObjSon.toJson(objtr);
						  if (!Tools.config.getUseServiceApi())   {   objresult=Obj.GuardarTR(data); } 
						  else { objresult=transaccionesRequest.GuardarTR(data); }
						 
						  ObjRes.setFechaStr(dateFrom);
						  ObjRes.setDetalle(lstDesglose);
						  ObjRes.setMontoCierre(dblMonto);
						  ObjRes.setMontoInicial(0.0);
						  // The receipt is built from the same breakdown and total that were sent,
						  // together with the balance fields on screen.
						  dataToPrint = crearDatatoPrintTemp(ObjRes,false,objtr.getConcepto());
			      		  Tools.printData(dataToPrint);
			      		   // A second copy is printed when the copy checkbox is ticked, which it
			      		   // is by default.
			      		   if (chckbxImprimirCopia.isSelected())
		    		          Tools.printData(dataToPrint);  
			      		  // The pending temporary record is treated as used up once the settlement
			      		  // is sent.
			      		  IdTransTemp=0;
			      		  // Event id 201 is WindowEvent.WINDOW_CLOSING, so the frame runs its
			      		  // normal close handling, as if the title-bar close button were pressed.
			      		  frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, 201));
				    } 
				    catch (Exception  e) {
				    	  
						  mostrarMensaje(e.getMessage(),MENSAJE_ERROR,"");
					} 
			    }
		    }
			  
			  
			  
			  
			  /**
			   * Disbursement. It follows the same steps as GuardarCuadre, with custodian
			   * confirmation, breakdown, send, print and close. The request carries the
			   * disbursement flag, a concept with a random number, and the branch's external id in
			   * the reference, and it has no employee fields.
			   */
			  private void GuardarDesembolso(){	  
				  WebServiceHelper Obj= new WebServiceHelper();
				  TransaccionesRequestHelper objtr= new TransaccionesRequestHelper();
				  TransaccionesResultHelper objresult=new TransaccionesResultHelper();
				  Double dblMonto=0.0;
				  ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
				  TerminalesCuadreD Objd = new TerminalesCuadreD();
				  TerminalesCuadre ObjRes= new TerminalesCuadre();
				  String dataToPrint ="";
				  Gson ObjSon= new Gson();
				  Double monto2Moneda=0.0;
				  Double cantidad1=0.0;
				  AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
				 
				  // Validation and the custodian prompt work as in GuardarCuadre, so a refused
				  // custodian stops the save before anything is sent.
				  if (Validar() && ValidarCustodio()) 
				  {
					try{
						 
				          CalcularMontoCaja();
				    	  Objd= new TerminalesCuadreD();
				          Objd= new TerminalesCuadreD();
						  if (!txt100.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt100.getText())); Objd.setMonto(100.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt50.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt50.getText()));Objd.setMonto(50.0); lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt25.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt25.getText())); Objd.setMonto(.25);lstDesglose.add(Objd);} 
						  Objd= new TerminalesCuadreD();
						  if (!txt20.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt20.getText())); Objd.setMonto(20.0); lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
					      if (!txt10.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt10.getText()));Objd.setMonto(10.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt5.getText().isEmpty()) { Objd.setCantidad(Double.parseDouble(txt5.getText()));Objd.setMonto(5.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt1.getText().isEmpty() || !txt2da1.getText().isEmpty()) 
						  {
							  cantidad1=0.0;
							  if (!txt2da1.getText().isEmpty())
							  {
								 monto2Moneda=  Double.valueOf(String.valueOf((Double.parseDouble(txt2da1.getText())/Tasa2Moneda)));
			                     cantidad1=Double.parseDouble(Tools.formatMontoPlain(monto2Moneda).replace(",", ""));
							  }
							  Objd.setCantidad((txt1.getText().isEmpty() ? 0.0 : Double.parseDouble(txt1.getText())) + cantidad1);Objd.setMonto(1.0);lstDesglose.add(Objd);}
						   dblMonto= Double.valueOf(txtMontoCaja.getText().replace(",", "").replace("$ ", ""));
						  
						  String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
						  // The concept ends with a random number between 1000 and 15000 from
						  // randInt, so two disbursements on the same date get different concept
						  // texts.
						  objtr.setConcepto("WITHDRAWAL FROM BRANCH "+Tools.BancaNombre+" - DATE "+dateFrom+" - "+randInt(1000,15000).toString());
						  objtr.setFecTransaccion(dateFrom);
						  objtr.setIdCustodio(idCustodio);
						  objtr.setMonto(dblMonto);
						  // This reference uses the branch's external id, where the settlement
						  // uses the terminal's.
						  objtr.setReferencia(dateFrom+"-"+Tools.BancaIDExterno);
						  objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
						  objtr.setIdTipoTrans(2);
						  // Disbursement flag 1; the settlement flag is not set, and no employee
						  // data goes with this request.
						  objtr.setEsDesembolso(1);
						  objtr.setIdTransTemp(IdTransTemp);
						  String data = ObjSon.toJson(objtr);
						  if (!Tools.config.getUseServiceApi())   {   objresult=Obj.GuardarTR(data); } 
						  else { objresult=transaccionesRequest.GuardarTR(data); }
						 
						  ObjRes.setFechaStr(dateFrom);
						  ObjRes.setDetalle(lstDesglose);
						  ObjRes.setMontoCierre(dblMonto);
						  ObjRes.setMontoInicial(0.0);
						  dataToPrint = crearDatatoPrintTemp(ObjRes,false,objtr.getConcepto());
			      		  Tools.printData(dataToPrint);
			      		   if (chckbxImprimirCopia.isSelected())
		    		          Tools.printData(dataToPrint);  
			      		  IdTransTemp=0;
			      		  frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, 201));
				    } 
				    catch (Exception  e) {
				    	  
						  mostrarMensaje(e.getMessage(),MENSAJE_ERROR,"");
					} 
			    }
		    }

			  

			  /**
			   * Returns a random integer from min to max with both ends included; max must not be
			   * less than min, or nextInt gets a bound that is zero or negative and throws.
			   */
			  public static Integer randInt(int min, int max) {

				    
				    Random rand = new Random();

				  
				    // nextInt(max - min + 1) gives 0 to max - min; adding min shifts that range.
				    // For 1000 and 15000 that is nextInt(14001) plus 1000.
				    int randomNum = rand.nextInt((max - min) + 1) + min;

				    return randomNum;
				}
			  
			  /**
			   * Temporary save. It validates the counts without the custodian prompt and sends the
			   * breakdown to the temporary endpoint. It prints one receipt only under automatic
			   * settlement, then closes the window. IdTransTemp is kept, so a temporary record
			   * loaded earlier is sent back with its id.
			   */
			  private void GuardarCuadreTemp(){	  
				  WebServiceHelper Obj= new WebServiceHelper();
				  TransaccionesRequestHelper objtr= new TransaccionesRequestHelper();
				  TransaccionesResultHelper objresult=new TransaccionesResultHelper();
				  Double dblMonto=0.0;
				  ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
				  TerminalesCuadreD Objd = new TerminalesCuadreD();
				  TerminalesCuadre ObjRes= new TerminalesCuadre();
				  String dataToPrint ="";
				  Gson ObjSon= new Gson();
				  Double monto2Moneda=0.0;
				  Double cantidad1=0.0;
				  AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
				  // Only Validar runs here, so the custodian id sent is whatever a previous
				  // ValidarCustodio left, 0 if none ran.
				  if (Validar()) 
				  {
					try{
						 
				          CalcularMontoCaja();
				          Objd= new TerminalesCuadreD();
						  if (!txt100.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt100.getText())); Objd.setMonto(100.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt50.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt50.getText()));Objd.setMonto(50.0); lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt25.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt25.getText())); Objd.setMonto(.25);lstDesglose.add(Objd);} 
						  Objd= new TerminalesCuadreD();
						  if (!txt20.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt20.getText())); Objd.setMonto(20.0); lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
					      if (!txt10.getText().isEmpty()){ Objd.setCantidad(Double.parseDouble(txt10.getText()));Objd.setMonto(10.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt5.getText().isEmpty()) { Objd.setCantidad(Double.parseDouble(txt5.getText()));Objd.setMonto(5.0);lstDesglose.add(Objd);}
						  Objd= new TerminalesCuadreD();
						  if (!txt1.getText().isEmpty() || !txt2da1.getText().isEmpty()) 
						  {
							  cantidad1=0.0;
							  if (!txt2da1.getText().isEmpty())
							  {
								 monto2Moneda=  Double.valueOf(String.valueOf((Double.parseDouble(txt2da1.getText())/Tasa2Moneda)));
			                     cantidad1=Double.parseDouble(Tools.formatMontoPlain(monto2Moneda).replace(",", ""));
							  }
							  Objd.setCantidad((txt1.getText().isEmpty() ? 0.0 : Double.parseDouble(txt1.getText())) + cantidad1);Objd.setMonto(1.0);lstDesglose.add(Objd);}
						   dblMonto= Double.valueOf(txtMontoCaja.getText().replace(",", "").replace("$ ", ""));
						  
						  String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
						  // This concept names the period only, without the branch name used by
						  // the final settlement.
						  objtr.setConcepto("WITHDRAWAL FROM "+txtFechaDesde.getText()+ " TO "+dateFrom);
						  objtr.setFecTransaccion(dateFrom);
						  objtr.setIdCustodio(idCustodio);
						  objtr.setMonto(dblMonto);
						  objtr.setReferencia(dateFrom+"-"+Tools.TerminalIdExterno);
						  objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
						  objtr.setIdTipoTrans(2);
						  objtr.setIdTransTemp(IdTransTemp);
						  if (cboEmpleado.getSelectedIndex()>=0) {
							  objtr.setIdEmpleado(arrEmpleados.get(cboEmpleado.getSelectedIndex()).getIdEmpleado());}
						  else { objtr.setIdEmpleado(0); }
						  objtr.setMontoEmpleado(Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$ ", "")));
						  String data = ObjSon.toJson(objtr);
						  // Goes to the temporary-save call; getUltimoCuadre reports such a record
						  // on the next opening, and BuscarTemp restores it.
						  if (!Tools.config.getUseServiceApi())   {   objresult=Obj.GuardarTRTemp(data); } 
						  else { objresult=transaccionesRequest.GuardarTRTemp(data); }
						  
						  
						  ObjRes.setFechaStr(dateFrom);
						  ObjRes.setDetalle(lstDesglose);
						  ObjRes.setMontoCierre(dblMonto);
						  ObjRes.setMontoInicial(0.0);
						  
						  // The receipt is printed only when automatic settlement is configured,
						  // and the copy checkbox is not checked here.
						  if (Tools.config.getIndAutoCuadre()) {
						  dataToPrint = crearDatatoPrintTemp(ObjRes,false,objtr.getConcepto());
			      		  Tools.printData(dataToPrint);
						  }
			      		  // Closes the window the same way as the other saves, with a
			      		  // WINDOW_CLOSING event.
			      		  frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, 201));
				    } 
				    catch (Exception  e) {
				    	  
						  mostrarMensaje(e.getMessage(),MENSAJE_ERROR,"");
					} 
			    }
		    }
			 
			/**
			 * Loads the employee list and copies each description into the combo at the same
			 * index, so combo positions match arrEmpleados positions. It then adds a listener that
			 * enables the employee amount field only while an employee is selected. A failure
			 * shows the error dialog, and in that case the listener is never added.
			 */
			private void FillCombo() {
				WebServiceHelper ObjSer= new WebServiceHelper();
				Integer I = 0 ; 
				AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
				try {
					// The list is kept in a field because the save methods look employees up by
					// combo index.
					if (!Tools.config.getUseServiceApi())   { arrEmpleados= ObjSer.BuscarEmpleados();}
					else { arrEmpleados= transaccionesRequest.BuscarEmpleados();}
					// The bound I <= size()-1 visits every element; an empty list inserts nothing.
					for(I=0;I<=arrEmpleados.size()-1;I++){
						cboEmpleado.insertItemAt(arrEmpleados.get(I).getDescripcion(),I);
					}
					
                    // Evento que ejecuta el código cuando el combo cambia de fila seleccionada.
					 cboEmpleado.addActionListener(new ActionListener() {
						 public void actionPerformed(ActionEvent e) {
						   // With no selection the amount field is disabled and reset to "0", so
						   // the drawer total stops including an employee amount on the next
						   // recalculation.
						   if (cboEmpleado.getSelectedIndex()>-1) {
							   txtMontoEmpleado.setEnabled(true); }
						   else { txtMontoEmpleado.setEnabled(false); txtMontoEmpleado.setText("0");}
						 }
                      });
					 
				}
				catch (Exception ex )
				{
					// Items inserted before a failure stay in the combo.
					mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,""); 
				}		
			}
			
			/**
			 * Returns the expenses pending authorization for the receipt; a failed lookup shows
			 * the error dialog and returns an empty list, so the receipt leaves that section out.
			 */
			private ArrayList<BuscarTransaccionesClienteResult> BuscarGastosPend() {
				WebServiceHelper  Obj= new 	WebServiceHelper();
				ArrayList<BuscarTransaccionesClienteResult> lstTrans= new ArrayList<BuscarTransaccionesClienteResult>();
				Integer I ;
				AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
				try{
					
					I=0;
					if (!Tools.config.getUseServiceApi())   { lstTrans = Obj.buscarGastosPend(); } 
					else { lstTrans = transaccionesRequest.buscarGastosPend(); }
										
				}
				catch (Exception ex)
				{
					 // The error is shown here and not rethrown, so receipt printing goes on
					 // without the expense section.
					 mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,""); 
				}
				
				// Never null: it starts as an empty list and is replaced only by a successful
				// lookup.
				return lstTrans; 
			}

			  /**
			   * Builds a Spanish settlement receipt as one string for Tools.printData. It has the
			   * configured header lines, the date line and a titled breakdown table with
			   * subtotals. After them come the concept, the on-screen balance fields and the
			   * drawer total, then a signature line, the footer text, blank lines and the
			   * paper-cut sequence. Any failure is rethrown with the prefix "Error Imprimiendo ".
			   */
			  private String crearDataMethod3(TerminalesCuadre Obj, Boolean visualizar,String concepto) throws Exception {
				  String strData="";
				  Integer I=0;
				  String[] arrFecha =   new String[] {};
				  // The paper-cut control characters from the configuration, appended as the last
				  // part of the text.
				  char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
				try{
			    	
						// Head Method
					strData += Tools.newLine;
					// The printer head sequence is added only for a real print; the visualizar
					// flag leaves it out.
					if (!visualizar)
					 {  strData+= new String (Tools.getCharacterValues(Tools.config.getPrintHead())); }
				     // Removes every lowercase 'v' from the text built so far, which at this point
				     // is the leading newline plus the head sequence.
				     strData=strData.replace("v", "");
				    
				     
				     // Centres the first header line within the configured head width. With a
				     // width of 32 and a 12-character text, (32 - 12) / 2 = 10 spaces go in front.
				     strData+=Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2 )+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
				     if (!Tools.config.getLineaRecibo2().isEmpty())
				        strData+=Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2 )+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
				     
				     if (!visualizar) {strData+= new String (Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); }
				     if (!Tools.config.getLineaRecibo3().isEmpty())
						  strData +=Tools.Center(Tools.config.getLineaRecibo3().trim(), "",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
					if (!Tools.config.getLineaRecibo4().isEmpty())
							  strData +=Tools.Center(Tools.config.getLineaRecibo4().trim(), "",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
					
					strData += (Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine);
					
					// The lottery date is split on spaces; the date line is printed only when
					// there are exactly three parts, the date followed by two more parts printed
					// after "Hora:".
					arrFecha=Tools.getFechaLoteria().toString().split(" ");
					if (arrFecha.length==3)
					{
						// Pads so that "Hora:" starts at half the footer width. With a width of 40
						// and a 10-character date, "Fecha: " plus the date is 17 characters, so 20
						// - 17 = 3 spaces follow.
						strData +="Fecha: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: "+arrFecha[0]).length())+"Hora: "+ arrFecha[1]+" "+arrFecha[2] +Tools.newLine;
					}
						// The title is framed by (width / 2) - 4 dashes on each side; with a width
						// of 40 that is 16 dashes, "CUADRE" and 16 dashes, 38 characters in all.
						strData += Tools.Separator("-",(Tools.config.getPrintFootLineCount()/2)-4)+"CUADRE"+Tools.Separator("-",(Tools.config.getPrintFootLineCount()/2)-4)+Tools.newLine;
						strData += "Monto \t  Cantidad\tSubtotal" +Tools.newLine;
						// One line per breakdown entry: face value, quantity and face value times
						// quantity, so 3 of 20 prints a subtotal of 60.
						for (I=0; I < Obj.getDetalle().size(); I++) {
										strData += Tools.formatMonto(Obj.getDetalle().get(I).getMonto()) +"  \t " +Obj.getDetalle().get(I).getCantidad().toString()+ "\t" + Tools.formatMonto(Obj.getDetalle().get(I).getMonto() *  Obj.getDetalle().get(I).getCantidad() )+Tools.newLine; 
				    }
						
						strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
						
						DecimalFormat formatter = new DecimalFormat("#,###.00");
			    		strData += "CONCEPTO: $ "+concepto + Tools.newLine;
			    		strData += "LOTERIA: $ "+txtVentaLoteria.getText() + Tools.newLine;
			    		strData += "TICKET PENDIENTE: $ "+txtVentasTicketPend.getText() + Tools.newLine;
			    		strData += "MONTO PERDIDAS: $ "+txtMontoPerdidas.getText() + Tools.newLine;
			    		strData += "RECARGAS: $ "+txtVentaRecargas.getText() + Tools.newLine;
			    		strData += "BALANCE ANTERIOR: $ "+txtBalanceAnterior.getText() + Tools.newLine;
			    		strData += "BALANCE PENDIENTE: $ "+txtBalanceDia.getText() + Tools.newLine;
						// The drawer total uses the "#,###.00" pattern, so 1250.5 prints as
						// 1,250.50.
						strData +="MONTO CAJA: $ "+ formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;
						strData +="BALANCE: "+ txtDiferencia.getText() + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
						strData +="RECIBIDO: "  + Tools.newLine; 
						strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strData +=Tools.config.getPieRecibo() + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;  
					    strData+=new String(cutP);
				  
					   return strData;
					   }
					   catch  (Exception e) {
						  // Wrapping adds the prefix and keeps the original message, so callers
						  // show both.
						  throw new Exception("Error Imprimiendo "+e.getMessage());
					    }
			     }
			
			  
			  
			  /**
			   * Builds the English receipt printed by all three save paths. It has the header, a
			   * titled breakdown table, the sales lines and their total, the balance lines, and
			   * the pending expenses with their total. The closing numbers come from ObjCuadre and
			   * from Obj's closing amount. Any failure, including amount text that does not parse,
			   * is rethrown with the prefix "Error Imprimiendo ".
			   */
			  private String crearDatatoPrintTemp(TerminalesCuadre Obj, Boolean visualizar,String concepto) throws Exception {
				  String strData="";
				  Integer I=0;
				  String[] arrFecha =   new String[] {};
				  Double MontoEmpleado=0.0;
				  char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
				  ArrayList<BuscarTransaccionesClienteResult> lstTrans= new ArrayList<BuscarTransaccionesClienteResult>();
				  Double montoTotalGasto=0.0;
				  try{
			    		// Pending expenses are fetched first; an empty list only leaves out that
			    		// section.
			    		lstTrans=BuscarGastosPend();
						// Head Method
					strData += Tools.newLine;
					if (!visualizar)
					 {  strData+= new String (Tools.getCharacterValues(Tools.config.getPrintHead())); }
				     strData=strData.replace("v", "");
				    
				     
				     strData+=Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2 )+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
				     if (!Tools.config.getLineaRecibo2().isEmpty())
				        strData+=Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2 )+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
				     
				     if (!visualizar) {strData+= new String (Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); }
				     if (!Tools.config.getLineaRecibo3().isEmpty())
						  strData +=Tools.Center(Tools.config.getLineaRecibo3().trim(), "",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
					if (!Tools.config.getLineaRecibo4().isEmpty())
							  strData +=Tools.Center(Tools.config.getLineaRecibo4().trim(), "",Tools.config.getPrintFootLineCount()-1)+Tools.newLine;
					
					strData += (Tools.Separator("-",Tools.config.getPrintFootLineCount()-1)+ Tools.newLine);
					
					arrFecha=Tools.getFechaLoteria().toString().split(" ");
					if (arrFecha.length==3)
					{
						strData +="Date: "+arrFecha[0]+Tools.space((Tools.config.getPrintFootLineCount()/2)-("Date: "+arrFecha[0]).length())+"Hour: "+ arrFecha[1]+" "+arrFecha[2] +Tools.newLine;
					}
						// The 15-character title is framed by (width / 2) - 7 dashes on each side;
						// with a width of 40 that is 13 dashes, the title and 13 dashes, 41
						// characters.
						strData += Tools.Separator("-",(Tools.config.getPrintFootLineCount()/2)-7)+"TEMP WITHDRAWAL"+Tools.Separator("-",(Tools.config.getPrintFootLineCount()/2)-7)+Tools.newLine;
						strData += "Amount \t  Quantity\tSubtotal" +Tools.newLine;
						for (I=0; I < Obj.getDetalle().size(); I++) {
										strData += Tools.formatMonto(Obj.getDetalle().get(I).getMonto()) +"  \t " +Obj.getDetalle().get(I).getCantidad().toString()+ "\t" + Tools.formatMonto(Obj.getDetalle().get(I).getMonto() *  Obj.getDetalle().get(I).getCantidad() )+Tools.newLine; 
				        }
						 
						 // The employee amount is read from its field for printing, and a negative
						 // value prints as 0.
						 MontoEmpleado=Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$ ", ""));
						 if (MontoEmpleado<0) { MontoEmpleado=0.0; }      
						 
						 strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
						
						DecimalFormat formatter = new DecimalFormat("#,###.00");
			    		strData += "CONCEPT: "+concepto + Tools.newLine;
			    		strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
			    		strData += "SALES RESULTS "+ Tools.newLine;
			    		strData += "(+) LOTTERY RESULT: "+txtVentaLoteria.getText() + Tools.newLine;
			    		strData += "(+) PENDING TICKET: "+txtVentasTicketPend.getText() + Tools.newLine;
			    		strData += "(+) RECHARGES: "+txtVentaRecargas.getText() + Tools.newLine;
			    		strData += "(+) OTHERS: "+txtVentasSeguros.getText() + Tools.newLine;
			    		strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
			    		// Total sales adds lottery, pending tickets, recharges and other sales,
			    		// parsed back from their display text without "," and "$ "; 100.00, 20.00,
			    		// 5.00 and 0.00 print as 125.00.
			    		strData += " TOTAL SALES: "+Tools.formatMonto(
			    				Double.parseDouble(txtVentaLoteria.getText().replace(",", "").replace("$ ", "")) 
			    				+ Double.parseDouble(txtVentasTicketPend.getText().replace(",", "").replace("$ ","")) 
			    				+ Double.parseDouble(txtVentaRecargas.getText().replace(",", "").replace("$ ","")) 
			    				+ Double.parseDouble(txtVentasSeguros.getText().replace(",", "").replace("$ ",""))) + Tools.newLine;
			    		strData += "(+) LAST BALANCE: "+txtBalanceAnterior.getText() + Tools.newLine;
			    		strData += "(-) RECEIVED AMOUNT: "+txtMontoPerdidas.getText() + Tools.newLine;
			    		strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
			    		// The total balance is taken from the stored balance result and not from
			    		// the on-screen text, so it matches the last Buscar or BuscarTemp.
			    		strData +="TOTAL BALANCE: "+ formatter.format(ObjCuadre.getBalanceDia()) + Tools.newLine;
						strData +="(-)AMOUNT DELIVERED: $ "+ formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;
						strData +="(-)AMOUNT EMPLOYEE: $ "+ formatter.format(MontoEmpleado).toString() + Tools.newLine;
						// The current balance is the stored day balance minus the closing amount;
						// 500 minus 450 delivered prints 50.00. The closing amount is the drawer
						// total, which already includes the employee amount printed on the line
						// above.
						strData +="CURRENT BALANCE: $ "+ formatter.format(ObjCuadre.getBalanceDia()-Obj.getMontoCierre()) + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
						strData +="RECEIVED: "  + Tools.newLine; 
						strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					   
					    // The expense heading appears only when there is at least one pending
					    // expense, but the total line below is printed even when it is 0.00.
					    if (lstTrans.size()> 0){ strData +="EXPENSES PENDING FOR AUTHORIZATION: "  + Tools.newLine; }
					    
					    for( BuscarTransaccionesClienteResult tran : lstTrans){
							// Names of 30 or more characters are cut to their first 30, and
							// shorter names are printed whole before the column tab and the
							// amount.
							if (tran.getGasto().length()>29 )   { strData+=tran.getGasto().substring(0,30)+ 
								Tools.COLUMNTAB+ " "+formatter.format(tran.getMonto())+Tools.newLine;  }
							else 
							{ strData +=tran.getGasto()+ Tools.COLUMNTAB+ " "+formatter.format(tran.getMonto())+Tools.newLine;}	
							montoTotalGasto= montoTotalGasto+tran.getMonto();
					     }
					    strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
					    strData +="TOTAL EXPENSES: "+ formatter.format(montoTotalGasto)+ Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData +=Tools.Separator(" ") + Tools.newLine;
					    strData+=new String(cutP);
				  
					   return strData;
					   }
					   catch  (Exception e) {
						  throw new Exception("Error Imprimiendo "+e.getMessage());
					    }
			 }



			  
			  /**
			   * Recomputes the drawer total and the difference against the pending balance. Each
			   * count is multiplied by its face value, the second-currency amount is converted
			   * with the rate, and the employee amount is added. The result is shown in
			   * txtMontoCaja. The difference is shown blue when zero or more and red when
			   * negative.
			   */
			  private void  CalcularMontoCaja(){
				  Double monto=0.0;
				  Double monto2Moneda=0.0;
				  if (!txt100.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt100.getText()) * 100);}
				  if (!txt50.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt50.getText()) * 50);}
				  if (!txt25.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt25.getText()) * .25);}
				  if (!txt20.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt20.getText()) * 20);}
				  if (!txt10.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt10.getText()) * 10);}
			      if (!txt5.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt5.getText()) * 5);}
				  if (!txt1.getText().isEmpty()){ monto=monto+ (Double.parseDouble(txt1.getText()) * 1);}
				  // The second-currency quotient goes through Tools.formatMontoPlain and is parsed
				  // again, so it carries that formatter's rounding; 130 at a rate of 50 adds 2.6.
				  if (!txt2da1.getText().isEmpty() ){ monto2Moneda=  Double.parseDouble(String.valueOf ((Double.parseDouble(txt2da1.getText())/Tasa2Moneda)));  monto=monto+Double.parseDouble(Tools.formatMontoPlain(monto2Moneda).replace(",", ""));}
				  // An empty employee amount is set to "0", so the parse below and the later
				  // parses in the save methods get a number.
				  if (txtMontoEmpleado.getText()=="" || txtMontoEmpleado.getText().isEmpty() ) { txtMontoEmpleado.setText("0"); }
				  // The employee amount is part of the drawer total, so it is also part of the
				  // amount sent by the save methods.
				  monto=monto+Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$ ", ""));
				  txtMontoCaja.setText(Tools.formatMonto(monto));
				  // The balance field starts at "0.00", so normally it is subtracted; only an
				  // empty field makes the difference equal to the drawer total.
				  if (!txtBalanceDia.getText().isEmpty())
				  {
					  // Difference = drawer total minus pending balance; counts of 2 of 100, 1 of
					  // 20 and 130 of second currency at 50, plus 30 for the employee, make 252.6,
					  // and a balance of 300 gives -47.4.
					  monto= monto - Double.valueOf(txtBalanceDia.getText().replace(",", "").replace("$ ", ""));
                      txtDiferencia.setText(Tools.formatMonto(monto).toString());
				  }
				  else
				  {
					  txtDiferencia.setText(Tools.formatMonto(monto).toString());
				  }
				  // Only "$" and "," are removed here; Double.parseDouble trims the leftover
				  // leading space, so "$ -47.40" parses as -47.4 and turns red.
				  if (Double.parseDouble(txtDiferencia.getText().toString().replace("$", "").replace(",", ""))>=0){
				    txtDiferencia.setForeground(Color.BLUE);
				  }
				  else { txtDiferencia.setForeground(Color.RED); }
				  
			  }
			  
	
			  
			  /**
			   * Creates the frame and places every component by absolute bounds. Components made
			   * directly here must exist before SetLanguage and before the constructor's data
			   * loading writes into them. The language switch runs last.
			   */
			  private void initialize() {
				    frmEntregarCuadre = new JFrame();	
					frmEntregarCuadre.setTitle("Entrega de Cuadre");
					frmEntregarCuadre.getContentPane().setBackground(Color.WHITE);
					// With a null layout nothing is laid out automatically, so each component's
					// setBounds decides where it appears and moving one needs its coordinates
					// changed.
					frmEntregarCuadre.getContentPane().setLayout(null);
					// The get methods create each component on first call, so this list also sets
					// the order in which listeners are attached.
					frmEntregarCuadre.getContentPane().add(getPanel());
					frmEntregarCuadre.getContentPane().add(getCmdCierre());
					frmEntregarCuadre.getContentPane().add(getCmdLimpiar());
					frmEntregarCuadre.getContentPane().add(getCmdSalir());
					frmEntregarCuadre.getContentPane().add(getSeparator());
					frmEntregarCuadre.getContentPane().add(getSeparator1());
					frmEntregarCuadre.setBounds(100, 100, 770, 705);
					frmEntregarCuadre.getContentPane().add(getLblMonto());
					frmEntregarCuadre.getContentPane().add(getTxtMontoCaja());
					frmEntregarCuadre.getContentPane().add(getLblBilletesDe_100());
					frmEntregarCuadre.getContentPane().add(getTxt100());
					frmEntregarCuadre.getContentPane().add(getLblBilletesDe_50());
					frmEntregarCuadre.getContentPane().add(getTxt50());
					frmEntregarCuadre.getContentPane().add(getLblMonedasDep25());
					frmEntregarCuadre.getContentPane().add(getTxt25());
					frmEntregarCuadre.getContentPane().add(getTxt10());
					frmEntregarCuadre.getContentPane().add(getLblMonedasDe_10());
					frmEntregarCuadre.getContentPane().add(getTxt5());
					frmEntregarCuadre.getContentPane().add(getLblMonedasDe_5());
					frmEntregarCuadre.getContentPane().add(getTxt1());
					frmEntregarCuadre.getContentPane().add(getLblMonedasDe_1());
					frmEntregarCuadre.getContentPane().add(getTxtBalanceDia());
					frmEntregarCuadre.getContentPane().add(getLblDiferencia());
					frmEntregarCuadre.getContentPane().add(getTxtDiferencia());
					frmEntregarCuadre.getContentPane().add(getLblMontoVentas());
					frmEntregarCuadre.getContentPane().add(getSeparator2());
					frmEntregarCuadre.getContentPane().add(getLblFechaDesde());
					frmEntregarCuadre.getContentPane().add(getTxtFechaDesde());
					frmEntregarCuadre.getContentPane().add(getCmdBuscar());
					frmEntregarCuadre.getContentPane().add(getLblMonedasDe_20());
					frmEntregarCuadre.getContentPane().add(getTxt20());
					frmEntregarCuadre.getContentPane().add(getBtnRecalcular());
					frmEntregarCuadre.getContentPane().add(getLblInicio());
					frmEntregarCuadre.getContentPane().add(getBtnImprimir());
					
					// Created here and not through a getter, so SetLanguage can only reach it
					// after this line.
					lblFechaCuadre = new JLabel("Fecha Hasta");
					lblFechaCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
					lblFechaCuadre.setBounds(244, 76, 120, 35);
					frmEntregarCuadre.getContentPane().add(lblFechaCuadre);
					frmEntregarCuadre.getContentPane().add(getTxtFecha());
					
					lblVentasLoteria = new JLabel("Ventas Loteria");
					lblVentasLoteria.setFont(new Font("Dialog", Font.BOLD, 17));
					lblVentasLoteria.setBounds(0, 425, 170, 35);
					frmEntregarCuadre.getContentPane().add(lblVentasLoteria);
					
					txtVentaLoteria = new JTextField();
					txtVentaLoteria.setText("0.00");
					txtVentaLoteria.setForeground(Color.ORANGE);
					txtVentaLoteria.setFont(new Font("Dialog", Font.BOLD, 22));
					txtVentaLoteria.setEditable(false);
					txtVentaLoteria.setColumns(10);
					txtVentaLoteria.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
					txtVentaLoteria.setBounds(148, 430, 145, 39);
					frmEntregarCuadre.getContentPane().add(txtVentaLoteria);
					
					lblVentaRecargas = new JLabel("Ventas Recargas");
					lblVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 17));
					lblVentaRecargas.setBounds(304, 427, 199, 35);
					frmEntregarCuadre.getContentPane().add(lblVentaRecargas);
					
					txtVentaRecargas = new JTextField();
					txtVentaRecargas.setText("0.00");
					txtVentaRecargas.setForeground(Color.ORANGE);
					txtVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 22));
					txtVentaRecargas.setEditable(false);
					txtVentaRecargas.setColumns(10);
					txtVentaRecargas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
					txtVentaRecargas.setBounds(482, 429, 145, 39);
					frmEntregarCuadre.getContentPane().add(txtVentaRecargas);
					
					txtMontoPerdidas = new JTextField();
					txtMontoPerdidas.setText("0.00");
					txtMontoPerdidas.setForeground(Color.ORANGE);
					txtMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 22));
					txtMontoPerdidas.setEditable(false);
					txtMontoPerdidas.setColumns(10);
					txtMontoPerdidas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
					txtMontoPerdidas.setBounds(148, 575, 145, 39);
					frmEntregarCuadre.getContentPane().add(txtMontoPerdidas);
					
					lblMontoPerdidas = new JLabel("Monto Recibido");
					lblMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 17));
					lblMontoPerdidas.setBounds(0, 574, 150, 35);
					frmEntregarCuadre.getContentPane().add(lblMontoPerdidas);
					frmEntregarCuadre.getContentPane().add(getLblTicketPend());
					frmEntregarCuadre.getContentPane().add(getTxtVentasTicketPend());
					
					JSeparator separator3 = new JSeparator();
					separator3.setForeground(Color.DARK_GRAY);
					separator3.setBounds(304, 568, 342, 9);
					frmEntregarCuadre.getContentPane().add(separator3);
					
					lblBalanceAnterior = new JLabel("Balance Anterior");
					lblBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 17));
					lblBalanceAnterior.setBounds(304, 524, 199, 35);
					frmEntregarCuadre.getContentPane().add(lblBalanceAnterior);
					
					txtBalanceAnterior = new JTextField();
					txtBalanceAnterior.setText("0.00");
					txtBalanceAnterior.setForeground(Color.ORANGE);
					txtBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 22));
					txtBalanceAnterior.setEditable(false);
					txtBalanceAnterior.setColumns(10);
					txtBalanceAnterior.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
					txtBalanceAnterior.setBounds(482, 520, 145, 39);
					frmEntregarCuadre.getContentPane().add(txtBalanceAnterior);
					
					label_UltimoCuadre = new JLabel("Ultimo Cuadre");
					label_UltimoCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
					label_UltimoCuadre.setBounds(142, 25, 150, 23);
					frmEntregarCuadre.getContentPane().add(label_UltimoCuadre);
					
					txtFechaUltimoCuadre = new JTextField();
					txtFechaUltimoCuadre.setFont(new Font("Dialog", Font.PLAIN, 14));
					txtFechaUltimoCuadre.setEditable(false);
					txtFechaUltimoCuadre.setColumns(20);
					txtFechaUltimoCuadre.setBounds(294, 16, 105, 41);
					frmEntregarCuadre.getContentPane().add(txtFechaUltimoCuadre);
					
					// The copy checkbox starts ticked, so the final settlement and the
					// disbursement print two receipts unless it is cleared.
					chckbxImprimirCopia = new JCheckBox("Imprimir Copia");
					chckbxImprimirCopia.setSelected(true);
					chckbxImprimirCopia.setBounds(578, 317, 173, 23);
					frmEntregarCuadre.getContentPane().add(chckbxImprimirCopia);
					
					txtVentasSeguros = new JTextField();
					txtVentasSeguros.setText("0.00");
					txtVentasSeguros.setForeground(Color.ORANGE);
					txtVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 22));
					txtVentasSeguros.setEditable(false);
					txtVentasSeguros.setColumns(10);
					txtVentasSeguros.setBackground(SystemColor.menu);
					txtVentasSeguros.setBounds(482, 473, 145, 39);
					frmEntregarCuadre.getContentPane().add(txtVentasSeguros);
					
					lblVentasSeguros = new JLabel("Otras Ventas");
					lblVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 17));
					lblVentasSeguros.setBounds(304, 477, 199, 35);
					frmEntregarCuadre.getContentPane().add(lblVentasSeguros);
					frmEntregarCuadre.getContentPane().add(getTxtFechaHasta());
					frmEntregarCuadre.getContentPane().add(getBtnDesembolso());
					frmEntregarCuadre.getContentPane().add(getLblEmpleado());
					frmEntregarCuadre.getContentPane().add(getCboEmpleado());
					frmEntregarCuadre.getContentPane().add(getTxtMontoEmpleado());
					frmEntregarCuadre.getContentPane().add(getLblTkPagAbonado());
					frmEntregarCuadre.getContentPane().add(getTxtTKPagadoAbonado());
					frmEntregarCuadre.getContentPane().add(getLblMonedasSecundaria());
					frmEntregarCuadre.getContentPane().add(getTxt2da1());
					frmEntregarCuadre.getContentPane().add(getLblTasaSegundaMoneda());
					frmEntregarCuadre.getContentPane().add(getLblTasa2DaMoneda());
					frmEntregarCuadre.getContentPane().add(getButton());
					
					
				
					  // ********************************** Multi lenguaje *************************************
			    	   if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			    	   {
			    		  // For any language other than "DO", the Spanish captions set above are
			    		  // replaced by table entries; with "DO" they stay as written.
			    		  SetLanguage();
			    	   }
					
					
			  }
	
			  
			  
			   // Clases y Métodos Graficos 
			   private JPanel getPanel() {
					// Holds the logo at the top-left and is created once, on the first call.
					if (panel == null) {
						panel = new JPanel();
						panel.setBounds(0, 0, 132, 57);
						panel.add(getLabel());
					}
					return panel;
				}
				private javax.swing.JLabel getLabel() {
						if (label == null) {
							
							label = new JLabel( Tools.IMG_LOGO);
		
						}
					return label;
				}
				/**
				 * "Entregar" runs the final settlement, which asks for validation and the
				 * custodian before sending.
				 */
				private JButton getCmdCierre() {
					if (cmdCierre == null) {
						cmdCierre = new JButton("Entregar");
						cmdCierre.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								GuardarCuadre();	
							}
						});
						cmdCierre.setBackground(SystemColor.menu);
						cmdCierre.setFont(new Font("Dialog", Font.BOLD, 15));
						cmdCierre.setBounds(152, 616, 150, 39);
					}
					return cmdCierre;
				}
				/**
				 * "Limpiar" clears the count fields and leaves the loaded balances and the pending
				 * temporary id untouched.
				 */
				private JButton getCmdLimpiar() {
					if (cmdLimpiar == null) {
						cmdLimpiar = new JButton("Limpiar");
						cmdLimpiar.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								Limpiar();	
							}
						});
						cmdLimpiar.setBackground(SystemColor.menu);
						cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
						cmdLimpiar.setBounds(446, 616, 140, 39);
					}
					return cmdLimpiar;
				}
				
				
				/**
				 * Resets the counts and the employee amount to empty text; the next
				 * CalcularMontoCaja turns the empty employee amount back into "0".
				 */
				private void Limpiar(){
				 txt100.setText("");
				 txt50.setText("");
				 txt25.setText("");
				 txt20.setText("");
			     txt10.setText("");
				 txt5.setText("");
				 txt1.setText("");
				 txt2da1.setText("");
				 // The drawer field is set directly here and is not recomputed, so it shows "0.0"
				 // until the next recalculation.
				 txtMontoCaja.setText("0.0");
			     txtDiferencia.setText("");
				 // Clearing this field does not change the combo selection, so an employee can
				 // stay selected with an empty amount.
				 txtMontoEmpleado.setText("");			
				}
				
				
				/**
				 * "Salir" closes the window without saving.
				 */
				private JButton getCmdSalir() {
					if (cmdSalir == null) {
						cmdSalir = new JButton("Salir"); 
						cmdSalir.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								// Posts WINDOW_CLOSING (201) to the system event queue, so the
								// frame closes through its usual close handling; no default close
								// operation is set here, so a JFrame only hides.
								frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, 201));
							}
						});
						cmdSalir.setBackground(SystemColor.menu);
						cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
						cmdSalir.setBounds(590, 616, 140, 39);
					}
					return cmdSalir;
				}
				private JSeparator getSeparator() {
					if (separator == null) {
						separator = new JSeparator();
						separator.setBackground(Color.GRAY);
						separator.setBounds(26, 183, 465, -24);
					}
					return separator;
				}
				private JSeparator getSeparator1() {
					if (separator1 == null) {
						separator1 = new JSeparator();
						separator1.setBounds(10, 68, 748, 9);
					}
					return separator1;
				}
				
				    private void validarConfiguracion(){
				    }
				
				private JLabel getLblMonto() {
					if (lblMonto == null) {
						lblMonto = new JLabel("Monto en Caja");
						lblMonto.setFont(new Font("Dialog", Font.BOLD, 17));
						lblMonto.setBounds(601, 124, 150, 35);
					}
					return lblMonto;
				}
				/**
				 * Read-only total written by CalcularMontoCaja; the save methods parse their
				 * amount back out of this text.
				 */
				private JTextField getTxtMontoCaja() {
					if (txtMontoCaja == null) {
						txtMontoCaja = new JTextField();
						txtMontoCaja.setText("0.00");
						txtMontoCaja.setForeground(Color.ORANGE);
						txtMontoCaja.setFont(new Font("Dialog", Font.BOLD, 22));
						txtMontoCaja.setEditable(false);
						txtMontoCaja.setColumns(10);
						txtMontoCaja.setBackground(Color.DARK_GRAY);
						txtMontoCaja.setBounds(601, 161, 145, 39);
					}
					return txtMontoCaja;
				}
				private JLabel getLblBilletesDe_100() {
					if (lblBilletesDe_100 == null) {
						lblBilletesDe_100 = new JLabel("Billetes de 100");
						lblBilletesDe_100.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblBilletesDe_100.setBounds(10, 170, 132, 35);
					}
					return lblBilletesDe_100;
				}
				/**
				 * The 100 count field: a click opens the keypad, and Enter recalculates and moves
				 * on to the 50 field.
				 */
				private JTextField getTxt100() {
					if (txt100 == null) {
						txt100 = new JTextField();
				        txt100.addMouseListener(new MouseAdapter() {
				        	@Override
							public void mouseClicked(MouseEvent e) {
				        		// The keypad is modal, so the recalculation runs after the new
				        		// count has been written.
				        		setControlKeyBoard(txt100,"100");
				        		CalcularMontoCaja();
							}
						});
						 ((AbstractDocument) txt100.getDocument()).setDocumentFilter(new MyDocumentFilter(10)); 
						 txt100.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  // keyReleased is used, so the Enter that closes a keypad
									  // elsewhere is not repeated here.
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
										  txt50.requestFocus();
										 }
							  }
						   });
						txt100.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt100.setColumns(10);
						txt100.setBounds(138, 170, 140, 39);
					}
					return txt100;
				}
				private JLabel getLblBilletesDe_50() {
					if (lblBilletesDe_50 == null) {
						lblBilletesDe_50 = new JLabel("Billetes de 50");
						lblBilletesDe_50.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblBilletesDe_50.setBounds(10, 211, 132, 35);
					}
					return lblBilletesDe_50;
				}
				/**
				 * The 50 count field; Enter recalculates and moves on to the 20 field, matching
				 * the 100, 50, 20, 10, 5, 1 order of the keypad walk.
				 */
				private JTextField getTxt50() {
					if (txt50 == null) {
						txt50 = new JTextField();
						txt50.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								setControlKeyBoard(txt50,"50");
								CalcularMontoCaja();
							}
						});
						((AbstractDocument) txt50.getDocument()).setDocumentFilter(new MyDocumentFilter(10)); 
						 txt50.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
										  txt20.requestFocus();
										 }
							  }
						   });
						txt50.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt50.setColumns(10);
						txt50.setBounds(138, 211, 140, 39);
					}
					return txt50;
				}
				private JLabel getLblMonedasDep25() {
					if (lblMonedasDep25 == null) {
						lblMonedasDep25 = new JLabel("Monedas de .25");
						lblMonedasDep25.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblMonedasDep25.setBounds(304, 170, 132, 35);
					}
					return lblMonedasDep25;
				}
				/**
				 * The .25 coin count field, the last main-currency field in the Enter chain.
				 */
				private JTextField getTxt25() {
					if (txt25 == null) {
						txt25 = new JTextField();
						txt25.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								setControlKeyBoard(txt25,"0.25");
								CalcularMontoCaja();
							}
						});
						((AbstractDocument) txt25.getDocument()).setDocumentFilter(new MyDocumentFilter(10)); 
						txt25.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  // Enter from .25 recalculates and moves on to the
									  // second-currency amount.
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
										  txt2da1.requestFocus();
										 }
							  }
						   });
						txt25.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt25.setColumns(10);
						txt25.setBounds(432, 170, 140, 39);
					}
					return txt25;
				}
				/**
				 * The 10 count field; Enter recalculates and moves on to the 5 field.
				 */
				private JTextField getTxt10() {
					if (txt10 == null) {
						txt10 = new JTextField();
						txt10.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								setControlKeyBoard(txt10,"10");
								CalcularMontoCaja();
							}
						});
						 ((AbstractDocument) txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
						 txt10.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
										  txt5.requestFocus();
										 }
							  }
						   });
						txt10.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt10.setColumns(10);
						txt10.setBounds(138, 293, 140, 39);
					}
					return txt10;
				}
				private JLabel getLblMonedasDe_10() {
					if (lblMonedasDe_10 == null) {
						lblMonedasDe_10 = new JLabel("Billetes de 10");
						lblMonedasDe_10.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblMonedasDe_10.setBounds(10, 293, 132, 35);
					}
					return lblMonedasDe_10;
				}
				/**
				 * The 5 count field; Enter recalculates and moves on to the 1 field.
				 */
				private JTextField getTxt5() {
					if (txt5 == null) {
						txt5 = new JTextField();
						txt5.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								setControlKeyBoard(txt5,"5");
								CalcularMontoCaja();
							}
						});
						((AbstractDocument) txt5.getDocument()).setDocumentFilter(new MyDocumentFilter(10)); 
						txt5.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
										  txt1.requestFocus();
									  }
							  }
						    
						   });
						txt5.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt5.setColumns(10);
						txt5.setBounds(138, 337, 140, 39);
					}
					return txt5;
				}
				private JLabel getLblMonedasDe_5() {
					if (lblMonedasDe_5 == null) {
						lblMonedasDe_5 = new JLabel("Billetes de 5");
						lblMonedasDe_5.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblMonedasDe_5.setBounds(10, 337, 132, 35);
					}
					return lblMonedasDe_5;
				}
				/**
				 * The 1 count field; the save methods merge the converted second-currency amount
				 * into this denomination's entry.
				 */
				private JTextField getTxt1() {
					if (txt1 == null) {
						txt1 = new JTextField();
						txt1.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								setControlKeyBoard(txt1,"1");
								CalcularMontoCaja();
							}
						});
						  txt1.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  // Here focus moves to the .25 field before the
									  // recalculation; the order does not change the total.
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  txt25.requestFocus();
										  CalcularMontoCaja();
									  }
							  }
						  });
						txt1.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt1.setColumns(10);
						txt1.setBounds(138, 378, 140, 39);
					}
					return txt1;
				}
				private JLabel getLblMonedasDe_1() {
					if (lblMonedasDe_1 == null) {
						lblMonedasDe_1 = new JLabel("Billetes de 1");
						lblMonedasDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblMonedasDe_1.setBounds(10, 378, 132, 35);
					}
					return lblMonedasDe_1;
				}
				/**
				 * Read-only pending balance from the latest Buscar or BuscarTemp;
				 * CalcularMontoCaja subtracts it to get the difference.
				 */
				private JTextField getTxtBalanceDia() {
					if (txtBalanceDia == null) {
						txtBalanceDia = new JTextField();
						txtBalanceDia.setText("0.00");
						txtBalanceDia.setForeground(Color.ORANGE);
						txtBalanceDia.setFont(new Font("Dialog", Font.BOLD, 22));
						txtBalanceDia.setEditable(false);
						txtBalanceDia.setColumns(10);
						txtBalanceDia.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
						txtBalanceDia.setBounds(482, 570, 145, 44);
					}
					return txtBalanceDia;
				}
				private JLabel getLblDiferencia() {
					if (lblDiferencia == null) {
						lblDiferencia = new JLabel("Diferencia");
						lblDiferencia.setFont(new Font("Dialog", Font.BOLD, 17));
						lblDiferencia.setBounds(601, 211, 150, 35);
					}
					return lblDiferencia;
				}
				/**
				 * Read-only difference written by CalcularMontoCaja, which also sets its colour.
				 */
				private JTextField getTxtDiferencia() {
					if (txtDiferencia == null) {
						txtDiferencia = new JTextField();
						((AbstractDocument) txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10)); 
						txtDiferencia.setText("0.00");
						txtDiferencia.setForeground(Color.RED);
						txtDiferencia.setFont(new Font("Dialog", Font.BOLD, 22));
						txtDiferencia.setEditable(false);
						txtDiferencia.setColumns(10);
						txtDiferencia.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
						txtDiferencia.setBounds(601, 257, 145, 39);
					}
					return txtDiferencia;
				}
				private JLabel getLblMontoVentas() {
					if (lblMontoVentas == null) {
						lblMontoVentas = new JLabel("Balance Pendiente");
						lblMontoVentas.setForeground(Color.DARK_GRAY);
						lblMontoVentas.setFont(new Font("Dialog", Font.BOLD, 17));
						lblMontoVentas.setBounds(304, 576, 179, 35);
					}
					return lblMontoVentas;
				}
				private JSeparator getSeparator2() {
					if (separator2 == null) {
						separator2 = new JSeparator();
						separator2.setBounds(10, 118, 752, 9);
					}
					return separator2;
				}
				private JLabel getLblFechaDesde() {
					if (lblFechaDesde == null) {
						lblFechaDesde = new JLabel("Fecha Desde");
						lblFechaDesde.setFont(new Font("Dialog", Font.BOLD, 14));
						lblFechaDesde.setBounds(10, 76, 120, 35);
					}
					return lblFechaDesde;
				}
				/**
				 * Read-only start of the period, the day after the last settlement; Validar
				 * rejects a picker date before it unless the pending-day count is 99.
				 */
				private JTextField getTxtFechaDesde() {
					if (txtFechaDesde == null) {
						txtFechaDesde = new JTextField();
						txtFechaDesde.setEditable(false);
						txtFechaDesde.setFont(new Font("Dialog", Font.PLAIN, 14));
						txtFechaDesde.setColumns(20);
						txtFechaDesde.setBounds(129, 72, 105, 39);
					}
					return txtFechaDesde;
				}
				/**
				 * "Buscar" reloads the balance for the picker date, and its action listener gives
				 * the same result as picking a date.
				 */
				private JButton getCmdBuscar() {
					if (cmdBuscar == null) {
						cmdBuscar = new JButton("Buscar");
						cmdBuscar.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								Buscar();
							}
						});
						cmdBuscar.setFont(new Font("Dialog", Font.BOLD, 15));
						cmdBuscar.setBounds(618, 68, 120, 39);
					}
					return cmdBuscar;
				}
				private JLabel getLblMonedasDe_20() {
					if (lblMonedasDe_20 == null) {
						lblMonedasDe_20 = new JLabel("Billetes de 20");
						lblMonedasDe_20.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblMonedasDe_20.setBounds(10, 256, 132, 35);
					}
					return lblMonedasDe_20;
				}
				/**
				 * The 20 count field; Enter moves on to the 10 field and then recalculates.
				 */
				private JTextField getTxt20() {
					if (txt20 == null) {
						txt20 = new JTextField();
						txt20.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								setControlKeyBoard(txt20,"20");
								CalcularMontoCaja();
							}
						});
						((AbstractDocument) txt20.getDocument()).setDocumentFilter(new MyDocumentFilter(10)); 
						txt20.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  txt10.requestFocus();
										  CalcularMontoCaja();
									  }
							  }
						  });
						txt20.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt20.setColumns(10);
						txt20.setBounds(138, 252, 140, 39);
					}
					return txt20;
				}
				/**
				 * Recalculates on demand, which is needed after the full keypad walk because that
				 * walk does not recalculate.
				 */
				private JButton getBtnRecalcular() {
					if (btnRecalcular == null) {
						btnRecalcular = new JButton("Recalcular");
						btnRecalcular.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								CalcularMontoCaja();
							}
						});
						btnRecalcular.setFont(new Font("Dialog", Font.BOLD, 15));
						btnRecalcular.setBackground(SystemColor.menu);
						btnRecalcular.setBounds(478, 378, 120, 39);
					}
					return btnRecalcular;
				}
				private JLabel getLblInicio() {
					if (lblInicio == null) {
						lblInicio = new JLabel("Entrega de Cuadre");
						lblInicio.setForeground(Color.GRAY);
						lblInicio.setFont(new Font("Dialog", Font.BOLD, 16));
						lblInicio.setBounds(482, 0, 259, 23);
					}
					return lblInicio;
				}
				/**
				 * Captioned "Guardar", this button runs the temporary save; BuscarTemp disables it
				 * under automatic settlement.
				 */
				private JButton getBtnImprimir() {
					if (btnImprimir == null) {
						btnImprimir = new JButton("Guardar");
						btnImprimir.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								GuardarCuadreTemp();
							}
						});
						btnImprimir.setFont(new Font("Dialog", Font.BOLD, 15));
						btnImprimir.setBackground(SystemColor.menu);
						btnImprimir.setBounds(10, 616, 140, 39);
					}
					return btnImprimir;
				}
				/**
				 * Returns the date picker, creating it on the first call with the lottery date
				 * preselected. Each call builds a new model and panel, but only the first call
				 * uses them; later calls return the existing picker unchanged.
				 */
				private JDatePickerImpl getTxtFecha() {
					UtilDateModel model = new UtilDateModel();
					// The month is lowered by one because the model counts months from zero, so
					// month text "03" becomes index 2.
					model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
					
					// Both branches select the date, so the picker always starts showing the
					// lottery date instead of an empty value.
					if (Tools.config.getIndValidarCuadreDia()) { model.setSelected(true);} 
					else { model.setSelected(true); }
					
					JDatePanelImpl datePanel = new JDatePanelImpl(model);
					// Only the first call creates the picker; this is why the constructor can use
					// txtFecha after initialize.
					if (txtFecha==null) {
						txtFecha = new JDatePickerImpl(datePanel, new DateLabelFormatter());
						txtFecha.setBounds(355, 74, 140, 39);
						// Picking a date runs Buscar at once, so the balance fields follow the
						// picker.
						txtFecha.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								Buscar();
							}
						});
						
						// In day-validation mode the picker starts disabled, and the constructor
						// also hides it.
						if (Tools.config.getIndValidarCuadreDia()) { txtFecha.setEnabled(false);}
						    
				         
					}
				    return txtFecha;
				}
				private JLabel getLblTicketPend() {
					if (lblTicketPend == null) {
						lblTicketPend = new JLabel("TK Pend/Otra");
						lblTicketPend.setFont(new Font("Dialog", Font.BOLD, 17));
						lblTicketPend.setBounds(0, 475, 170, 35);
					}
					return lblTicketPend;
				}
				private JTextField getTxtVentasTicketPend() {
					if (txtVentasTicketPend == null) {
						txtVentasTicketPend = new JTextField();
						txtVentasTicketPend.setText("0.00");
						txtVentasTicketPend.setForeground(Color.ORANGE);
						txtVentasTicketPend.setFont(new Font("Dialog", Font.BOLD, 22));
						txtVentasTicketPend.setEditable(false);
						txtVentasTicketPend.setColumns(10);
						txtVentasTicketPend.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
						txtVentasTicketPend.setBounds(148, 476, 145, 39);
					}
					return txtVentasTicketPend;
				}
				private JTextField getTxtFechaHasta() {
					if (txtFechaHasta == null) {
						txtFechaHasta = new JTextField();
						txtFechaHasta.setFont(new Font("Dialog", Font.PLAIN, 14));
						txtFechaHasta.setEditable(false);
						txtFechaHasta.setColumns(20);
						txtFechaHasta.setBounds(348, 72, 105, 39);
					}
					return txtFechaHasta;
				}
				/**
				 * "Desembolso" runs the disbursement save.
				 */
				private JButton getBtnDesembolso() {
					if (btnDesembolso == null) {
						btnDesembolso = new JButton("Desembolso");
						btnDesembolso.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								GuardarDesembolso();
							}
						});
						btnDesembolso.setFont(new Font("Dialog", Font.BOLD, 15));
						btnDesembolso.setBackground(SystemColor.menu);
						btnDesembolso.setBounds(304, 616, 140, 39);
					}
					return btnDesembolso;
				}
				private JLabel getLblEmpleado() {
					if (lblEmpleado == null) {
						lblEmpleado = new JLabel("Empleado/a");
						lblEmpleado.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblEmpleado.setBounds(10, 124, 105, 35);
					}
					return lblEmpleado;
				}
				/**
				 * Empty at creation; FillCombo adds the items and the selection listener.
				 */
				private JComboBox getCboEmpleado() {
					if (cboEmpleado == null) {
						cboEmpleado = new JComboBox();
						cboEmpleado.setBounds(138, 124, 285, 35);
					}
					return cboEmpleado;
				}
				/**
				 * Employee amount; it starts disabled, and only the combo listener enables it when
				 * an employee is selected.
				 */
				private JTextField getTxtMontoEmpleado() {
					if (txtMontoEmpleado == null) {
						txtMontoEmpleado = new JTextField();
						 
						
						 txtMontoEmpleado.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
										  txt100.requestFocus();
										 }
							  }
						   });
						// Stays disabled until a selection, so with no employee the amount stays
						// empty or "0".
						txtMontoEmpleado.setEnabled(false);
						txtMontoEmpleado.setFont(new Font("Dialog", Font.PLAIN, 18));
						txtMontoEmpleado.setColumns(10);
						txtMontoEmpleado.setBounds(432, 124, 140, 39);
					}
					return txtMontoEmpleado;
				}
				
				
				private JLabel getLblTkPagAbonado() {
					if (lblTkPagAbonado == null) {
						lblTkPagAbonado = new JLabel("TK Pag Abonado");
						lblTkPagAbonado.setFont(new Font("Dialog", Font.BOLD, 15));
						lblTkPagAbonado.setBounds(0, 520, 170, 35);
					}
					return lblTkPagAbonado;
				}
				private JTextField getTxtTKPagadoAbonado() {
					if (txtTKPagadoAbonado == null) {
						txtTKPagadoAbonado = new JTextField();
						txtTKPagadoAbonado.setText("0.00");
						txtTKPagadoAbonado.setForeground(Color.RED);
						txtTKPagadoAbonado.setFont(new Font("Dialog", Font.BOLD, 22));
						txtTKPagadoAbonado.setEditable(false);
						txtTKPagadoAbonado.setColumns(10);
						txtTKPagadoAbonado.setBackground(SystemColor.menu);
						txtTKPagadoAbonado.setBounds(148, 521, 145, 39);
					}
					return txtTKPagadoAbonado;
				}
				private JLabel getLblMonedasSecundaria() {
					if (lblMonedasSecundaria == null) {
						lblMonedasSecundaria = new JLabel("Cnt. EC");
						lblMonedasSecundaria.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblMonedasSecundaria.setBounds(304, 211, 132, 35);
					}
					return lblMonedasSecundaria;
				}
				/**
				 * Second-currency amount field; its value is divided by Tasa2Moneda to get
				 * main-currency units.
				 */
				private JTextField getTxt2da1() {
					if (txt2da1 == null) {
						txt2da1 = new JTextField();
						// CalcularMontoCaja and the save paths both parse this field as a
						// double.
						txt2da1.setFont(new Font("Dialog", Font.PLAIN, 18));
						txt2da1.addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								// The keypad title uses the fixed text "2th Currency" as the
								// amount part.
								setControlKeyBoard(txt2da1,"2th Currency");
								
								CalcularMontoCaja();
							}
						});
						txt2da1.setColumns(10);
						txt2da1.setBounds(432, 211, 140, 39);
						
						txt2da1.addKeyListener(new KeyAdapter() {   
							   @Override 
							   public void keyReleased(KeyEvent e) {
									  // Enter only recalculates; this is the end of the focus
									  // chain.
									  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
										  CalcularMontoCaja();
									     
									 }
							  }
						   });
					}
					return txt2da1;
				}
				private JLabel getLblTasaSegundaMoneda() {
					if (lblTasaSegundaMoneda == null) {
						lblTasaSegundaMoneda = new JLabel("Tasa EC");
						lblTasaSegundaMoneda.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblTasaSegundaMoneda.setBounds(299, 257, 132, 35);
					}
					return lblTasaSegundaMoneda;
				}
				/**
				 * Shows the conversion rate as text, set after each balance load; "---" means none
				 * has been loaded yet.
				 */
				private JLabel getLblTasa2DaMoneda() {
					if (lblTasa2DaMoneda == null) {
						lblTasa2DaMoneda = new JLabel("---");
						lblTasa2DaMoneda.setFont(new Font("Dialog", Font.PLAIN, 14));
						lblTasa2DaMoneda.setBounds(432, 256, 132, 35);
					}
					return lblTasa2DaMoneda;
				}
				/**
				 * The keyboard-image button starts the keypad walk through every denomination.
				 */
				private JButton getButton() {
					if (button == null) {
						
						button = new JButton(Tools.IMG_KEYBOARD);      //set Keyboard IMG
						button.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								setKeyboardEntry();
							}
						});
						button.setForeground(Color.GRAY);
						button.setFont(new Font("Dialog", Font.BOLD, 15));
						button.setBackground(Color.WHITE);
						button.setBounds(601, 378, 140, 39);
					}
					return button;
				}
}
