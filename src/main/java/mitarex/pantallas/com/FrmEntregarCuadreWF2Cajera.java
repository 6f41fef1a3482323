/*
 * Swing window where the cashier counts bills and coins for the span from the day after the last
 * register closing up to a chosen date, compares that count with the balance the server reports,
 * and saves a temporary closing. The constructor reads the lottery date, builds the form, loads
 * the last closing date and reloads a pending temporary closing if the server reports one, fetches
 * the balance, then fills the employee list. Pressing Enter in a count field recomputes the cash
 * total and the difference. Saving validates the form, sends the closing as JSON, prints a receipt
 * when auto-closing is configured, and closes the window. Every server call goes through either
 * WebServiceHelper or AdmTransaccionRequest, chosen by Tools.config.getUseServiceApi(). The shared
 * dateFormat, ObjCuadre and IdTransTemp fields and several hidden text fields carry values from
 * the fetch, through the calculation, to the printout.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.Requests.TKRequest;
import mitarex.Requests.helper.TicketCuadreHelper;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.BuscarTransaccionesClienteResult;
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
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * The class does not extend JFrame; it owns frmEntregarCuadre, builds its components with lazy
 * getters, and keeps every value it works on either in those components or in the fields below.
 */
public class FrmEntregarCuadreWF2Cajera {

	/**
	 * Public so that callers can show the window; Salir, ESC and a finished save all close it by
	 * posting a WINDOW_CLOSING event to it, so any window listeners on it still run.
	 */
	public JFrame frmEntregarCuadre;

	private JCheckBox chckbxImprimirCopia;

	private JPanel panel;
	private JLabel label;
	private JButton cmdLimpiar;
	private JButton cmdSalir;
	private JSeparator separator;
	private JSeparator separator_1;
	private JLabel lblTicketNo;
	private JTextField txt2000;
	/**
	 * The value 1 selects the error-dialog branch of mostrarMensaje; GuardarCuadreTemp passes this
	 * field, while the other methods pass Tools.MENSAJE_ERROR.
	 */
	private static Integer MENSAJE_ERROR = 1;
	private JLabel lblMonto;
	private JTextField txtMontoCaja;
	private JLabel lblBilletesDe;
	private JTextField txt1000;
	private JLabel lblBilletesDe_1;
	private JTextField txt500;
	private JLabel lblBilletesDe_2;
	private JTextField txt200;
	private JLabel lblBilletesDe_3;
	private JTextField txt100;
	private JLabel lblBilletesDe_4;
	private JTextField txt50;
	private JLabel lblMonedasDe;
	private JTextField txt25;
	private JTextField txt10;
	private JLabel lblMonedasDe_1;
	private JTextField txt5;
	private JLabel lblMonedasDe_2;
	private JTextField txt1;
	private JLabel lblMonedasDe_3;
	private JTextField txtBalanceDia;
	private JLabel lblDiferencia;
	private JTextField txtDiferencia;
	private JLabel lblMontoVentas;
	private JSeparator separator_2;
	private JLabel lblMontoIniciarJornada;
	private JTextField txtFechaDesde;
	private JButton cmdBuscar;
	private JLabel lblMonedasDe_4;
	private JTextField txt20;
	private JButton btnRecalcular;
	private JLabel lblInicio;
	private JButton btnImprimir;
	private JDatePickerImpl txtFecha;
	/**
	 * Shared dd-MM-yyyy formatter used to format the picker date and parse every date text; the
	 * validation methods switch it to non-lenient, and that setting stays on the shared instance
	 * for all later calls.
	 */
	private SimpleDateFormat dateFormat;
	/**
	 * Holds the date part of the lottery date split on '-': index 0 is the day, 1 the month, 2 the
	 * year, as shown by the setDate(year, month - 1, day) calls that read it; it must be filled
	 * before getTxtFecha runs.
	 */
	String[] arrDatoFecha = new String[0];
	private JTextField txtVentaLoteria;
	private JTextField txtVentaRecargas;
	/**
	 * Starts at 0 and is sent as the custodian id of every saved closing.
	 */
	private Integer idCustodio = 0;
	private JTextField txtMontoPerdidas;
	private JLabel lblTicketPend;
	private JTextField txtVentasTicketPend;
	private JTextField txtBalanceAnterior;
	private JTextField txtFechaUltimoCuadre;
	/**
	 * Id of a pending temporary closing, read from the last-closing lookup; a value above 0 makes
	 * the form reload that closing, and the value is sent back on save so the server receives the
	 * same id.
	 */
	private int IdTransTemp = 0;
	private JTextField txtVentasSeguros;
	private JTextField txtFechaHasta;
	 /**
	  * Last balance returned by Buscar or BuscarTemp; the receipt reads its daily balance, so one
	  * of those must have run before printing.
	  */
	 BalanceClienteResult ObjCuadre = new  BalanceClienteResult();
	private JLabel lblEmpleado;
	private JComboBox cboEmpleado;
	private JTextField txtMontoEmpleado;
	/**
	 * Entries are inserted into cboEmpleado in list order, so a combo index is also an index into
	 * this list.
	 */
	private ArrayList<EmpleadoHelper> arrEmpleados;
	private JLabel lblTkPagAbonado;
	private JTextField txtTKPagadoAbonado;
	private JTextField textField;
	private JTextField textField_1;
	/**
	 * Dialog type 1 shows an error box, 2 a plain information box, 3 a warning box; any other
	 * value shows nothing.
	 */
	private void mostrarMensaje (String m, Integer tipomensaje )
		 
	{
		switch (tipomensaje) {
		 
		case 1:
			JOptionPane.showMessageDialog(frmEntregarCuadre, m,"Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:

			JOptionPane.showMessageDialog(frmEntregarCuadre, m);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmEntregarCuadre, m,
					"Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;

		default:
			break;
		}
		
	
	}

	/**
	 * Call order matters: the date parts are split before initialize because getTxtFecha reads
	 * them, and initialize runs before the lookups because they write into its text fields.
	 */
	public FrmEntregarCuadreWF2Cajera() {
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		 // substring(0, 10) keeps only the dd-MM-yyyy part of the lottery date, so splitting on
		 // '-' yields exactly day, month and year strings.
		 arrDatoFecha = Tools.getFechaLoteria().substring(0, 10)
					.split("[-]");
		initialize();
		 validarConfiguracion(); 
		 getUltimoCuadre();
		 //seteamos la fecha default de la interfaz
		 if(Tools.config.getIndValidarCuadreDia()){
			 txtFecha.setEnabled(false);
			 txtFecha.setVisible(false);
			UtilDateModel model = new UtilDateModel();
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
			// The text shown below is read from the picker's own model, which getTxtFecha already
			// set to the lottery date, also moved back one day when the config value is not 99.
			model.setDate(Integer.valueOf(arrDatoFecha[2]), 
				    Integer.valueOf(arrDatoFecha[1]) -1, 
				    Integer.valueOf(arrDatoFecha[0]));
			if(Tools.config.getCntDiasTicketPend()!=99)
			model.addDay(-1);
			 txtFechaHasta.setText(format.format(txtFecha.getModel().getValue()));
			 // This runs even when getUltimoCuadre already reloaded a temporary closing, so the
			 // balance fields are fetched a second time for the fixed date.
			 Buscar();
		 }else{
			 txtFechaHasta.setVisible(false);
			 txtFecha.setEnabled(true);
			 txtFecha.setVisible(true);
		 }
		 // The employee list is loaded last; until then arrEmpleados is null and cboEmpleado is
		 // empty.
		 FillCombo();
		 
	}

	/**
	 * Fetches the last closing date, shows it, sets "Fecha Desde" to the next day, and then either
	 * reloads a pending temporary closing or enables the Buscar button.
	 */
	private void getUltimoCuadre() {
		WebServiceHelper ObjWeb = new WebServiceHelper();
		UltimoCuadreResult obj = new UltimoCuadreResult();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			// Every server call in this class switches on this same flag: false uses
			// WebServiceHelper, true uses AdmTransaccionRequest.
			if(!Tools.config.getUseServiceApi())
				obj = ObjWeb.getUltimaFechaCuadre();
			else
				obj = transaccionesRequest.getUltimaFechaCuadre();

			// When the server returns an empty date, both date fields stay blank, IdTransTemp
			// stays 0 and the Buscar button is left as it was.
			if (!"".equals(obj.getFecha())) {
				txtFechaUltimoCuadre.setText(obj.getFecha().substring(0, 10));
			
				SimpleDateFormat format = new SimpleDateFormat(
						"dd-MM-yyyy");
				Date myDate = format.parse(txtFechaUltimoCuadre.getText());
				// Calendar rolls the day over month and year ends, so a last closing on the 31st
				// of a month gives a start date on the 1st of the next month.
				myDate = DateUtil.addDays(myDate, 1);
				txtFechaDesde.setText(format.format(myDate));
				//validar si hay un cuadre temporal pendiente
				IdTransTemp= obj.getIdTransTemp();
				// A positive id means a temporary closing is waiting; BuscarTemp restores its
				// counts and balances instead of letting the user search.
				if(IdTransTemp>0)
				    BuscarTemp();
				else
				    cmdBuscar.setEnabled(true);
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		} finally {
			// Clearing the locals has no effect on the result; any exception from the lookup or
			// from parsing the date is shown as an error dialog.
			ObjWeb = null;
			obj = null;
		}
	}
	/**
	 * Restores a pending temporary closing: it fills the denomination fields from the saved
	 * detail, sets the closing date, checks it against the last closing, loads the balance for
	 * that date and recomputes the totals.
	 */
	private void BuscarTemp(){
		WebServiceHelper ObjWeb = new WebServiceHelper();
		BalanceClienteResult obj = new  BalanceClienteResult();
		TerminalesCuadre objC= new TerminalesCuadre();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try{
			// Guard for direct calls; the constructor path only gets here with a positive id.
			if(IdTransTemp<=0) throw new Exception("Transacción Inválida");		
			// With auto-closing configured, Guardar is disabled, which also blocks the A shortcut
			// in asignarEvento, so a pending closing cannot be saved again from this form.
			if(Tools.config.getIndAutoCuadre()){
				btnImprimir.setEnabled(false);
				mostrarMensaje("Usted tiene un cuadre pendiente de autorizar, llame a la central para que le autoricen y proceder a guardar",Tools.MENSAJE_WAR);
			}
			//recuperar cuadre temporal
			if(!Tools.config.getUseServiceApi())
			{
				objC = ObjWeb.BuscarTRTemp(IdTransTemp+"");
			}
			else
			{
				objC = transaccionesRequest.BuscarTRTemp(
						IdTransTemp+"");
			}
			
			 // Each detail row is matched by its denomination truncated to int, for example 2000.0
			 // to 2000, and its count is written as an integer, for example 3.0 as "3"; a
			 // denomination without a field is skipped.
			 for (TerminalesCuadreD objdet : objC.getDetalle()) {
				 switch (objdet.getMonto().intValue()) {
				 case 2000:txt2000.setText(objdet.getCantidad().intValue()+"");break;
				 case 1000:txt1000.setText(objdet.getCantidad().intValue()+"");break;
				 case 500:txt500.setText(objdet.getCantidad().intValue()+"");break;
				 case 200:txt200.setText(objdet.getCantidad().intValue()+"");break;
				 case 100:txt100.setText(objdet.getCantidad().intValue()+"");break;
				 case 50:txt50.setText(objdet.getCantidad().intValue()+"");break;
				 case 25:txt25.setText(objdet.getCantidad().intValue()+"");break;
				 case 20:txt20.setText(objdet.getCantidad().intValue()+"");break;
				 case 10:txt10.setText(objdet.getCantidad().intValue()+"");break;
				 case 5:txt5.setText(objdet.getCantidad().intValue()+"");break;
				 case 1:txt1.setText(objdet.getCantidad().intValue()+"");break;
				 }
			}
			  // definir fecha de cuadre
			if (Tools.config.getIndValidarCuadreDia()){
				 txtFecha.setEnabled(false);
				 txtFecha.setVisible(false);
				UtilDateModel model = new UtilDateModel();
				SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
				model.setDate(Integer.valueOf(arrDatoFecha[2]), 
					    Integer.valueOf(arrDatoFecha[1]) -1, 
					    Integer.valueOf(arrDatoFecha[0]));
				if(Tools.config.getCntDiasTicketPend()!=99)
				model.addDay(-1);
				 txtFechaHasta.setText(format.format(txtFecha.getModel().getValue()));
			}else
				txtFecha.getModel().setDate(Integer.parseInt(objC.getFechaStr().substring(6, 10)), Integer.parseInt(objC.getFechaStr().substring(3,5))-1, Integer.parseInt(objC.getFechaStr().substring(0,2)));
			    String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
				if(dateFrom.trim().isEmpty()){
					throw new Exception(
							"Debe colocar la fecha");
				}
				// Non-lenient parsing rejects impossible dates such as day 32 instead of rolling
				// them into the next month.
				dateFormat.setLenient(false);
				// Only a date strictly after the closing date is rejected, so a closing date equal
				// to the last closing date passes; if the last-closing field is empty or not
				// dd-MM-yyyy, parse throws and its message is shown.
				if (dateFormat.parse(txtFechaUltimoCuadre.getText().toString())
						.after(dateFormat.parse(dateFrom))) {						
					throw new Exception(
							"La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre");
				}

				if(!Tools.config.getUseServiceApi())
				{
					obj =ObjWeb.getBalanceTerminal(dateFrom);
				}
				else
				{
					obj = transaccionesRequest.getBalanceTerminal(dateFrom);
				}
				// Kept so the receipt can print the daily balance later.
				ObjCuadre  = obj;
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
				// The pending-tickets field shows pending ticket sales plus tickets paid at the
				// other branch as a single amount.
				txtVentasTicketPend.setText(Tools.formatMonto(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
				txtVentasTicketPend.setForeground(Tools.getColorFromAmount(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
				txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()));
				txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
				txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));
				// Recomputed here because the counts were just restored from the saved closing and
				// the balance has changed.
				CalcularMontoCaja();
				
		}catch(Exception ex){
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	/**
	 * Loads the balance for the picker date after checking that the date is not before the last
	 * closing and not after the lottery day; the user triggers it with the Buscar button or by
	 * changing the picker.
	 */
	private void Buscar() {
		WebServiceHelper ObjWeb = new WebServiceHelper();
		BalanceClienteResult obj = new  BalanceClienteResult();
		String fechaDia ="";
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			// Formats whatever date the picker model holds; the empty check only matters if
			// formatting yields blank text.
			String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			if(dateFrom.trim().isEmpty()){
				throw new Exception(
						"Debe colocar la fecha");
			}
			dateFormat.setLenient(false);
			if (dateFormat.parse(txtFechaUltimoCuadre.getText().toString())
					.after(dateFormat.parse(dateFrom))) {						
				throw new Exception(
						"La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre");
			}
			// The lottery date limits the closing date; its first ten characters are the
			// dd-MM-yyyy day.
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (dateFormat.parse(dateFrom.toString())
					.after(dateFormat.parse(fechaDia))) {						
				throw new Exception(
						"La fecha de cuadre no debe ser mayor a la fecha del día");
			}
			
			//para poder cuadrar los tickets pend.
			if(Tools.config.getCntDiasTicketPend()!=99)
			{
			if (dateFormat.parse(dateFrom.toString())
					.equals(dateFormat.parse(fechaDia))) {						
				throw new Exception(
						"La fecha de cuadre no debe ser mayor a la fecha del día");
			}
			}						
			if(!Tools.config.getUseServiceApi())
			{
		         obj =ObjWeb.getBalanceTerminal(dateFrom);
			}
			else
			{
				obj = transaccionesRequest.getBalanceTerminal(dateFrom);
			}
			// The whole result is kept for the receipt, while the fields below show its amounts
			// formatted and coloured by sign through Tools.
			ObjCuadre  = obj;
	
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
			txtVentasTicketPend.setForeground(Tools.getColorFromAmount(obj.getVentasTicketPend()+ obj.getTKPagadoEnOtraBanca()));
			txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()));
			txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
			txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));
			// Refreshes the difference against the new daily balance without touching the counts
			// already entered.
			CalcularMontoCaja();
			

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}

	}
	/**
	 * Small date helper used to turn the last closing date into the start date.
	 */
	public static class DateUtil
	{
	    /**
	     * Works on a Calendar copy of the date, so the Date passed in is not changed.
	     */
	    public static Date addDays(Date date, int days)
	    {
	        Calendar cal = Calendar.getInstance();
	        cal.setTime(date);
	        cal.add(Calendar.DATE, days); //minus number would decrement the days
	        return cal.getTime();
	    }
	}
	/**
	 * Returns false when no bills or coins were counted, a date rule fails or a date cannot be
	 * parsed; the last shows "Error en Fechas".
	 */
	private Boolean Validar() {
		// The result starts true and each failed check sets it false, so several error dialogs can
		// appear for one call.
		Boolean result = true;
		String fechaDia = "";
	Double monto = 0.0;
		// Empty fields count as zero; for example, 3 bills of 2000 and 4 coins of 25 sum to 6000 +
		// 100 = 6100.
		if(!txt2000.getText().isEmpty())
			monto+= Double.parseDouble(txt2000.getText()) * 2000;
		if(!txt1000.getText().isEmpty()){
			monto+= Double.parseDouble(txt1000.getText())* 1000;			
		}
		if(!txt500.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt500.getText())* 500;
		}
		if(!txt200.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt200.getText())* 200;
		}
		if(!txt100.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt100.getText())* 100;
		}
		if(!txt50.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt50.getText())* 50;
		}
		if(!txt25.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt25.getText())* 25;
		}
		if(!txt20.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt20.getText())* 20;
		}
		if(!txt10.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt10.getText())* 10;
		}
		if(!txt5.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt5.getText())* 5;
		}
		if(!txt1.getText().isEmpty()){ 
			monto+= Double.parseDouble(txt1.getText())* 1;
		}
		// A total of zero or less fails, but the date checks below still run.
		if (monto <= 0) {
			mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);			
			result = false;
		}
		
		try{			
			// The closing date is always the picker's date, even when the picker is hidden and the
			// date is shown as text.
			String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty()) {
				result = false;
			}
			dateFormat.setLenient(false);	
			
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);				
	        // A date after the lottery day is refused; the same day passes this check and is only
	        // caught below when the config value is not 99.
	        if(dateFormat.parse(dateFrom.toString()).after(dateFormat.parse(fechaDia)) )
	        {   mostrarMensaje("La fecha de cuadre no debe ser mayor a la fecha del día", Tools.MENSAJE_ERROR);
	        	result = false;
	        }
	        // Only when the config value is not 99: the closing date may not fall before "Fecha
	        // Desde", and it may not equal the lottery day.
	        if(Tools.config.getCntDiasTicketPend()!=99){
	        	if(dateFormat.parse(txtFechaDesde.getText().toString()).after(dateFormat.parse(dateFrom)))
	        	{   mostrarMensaje("La fecha de cuadre no debe ser menor que la fecha desde", Tools.MENSAJE_ERROR);
	        	result = false;
	        	}
	        	
	        	if(dateFormat.parse(dateFrom.toString()).equals(dateFormat.parse(fechaDia)) )
		        {   mostrarMensaje("La fecha de cuadre no debe ser igual a la fecha del día", Tools.MENSAJE_ERROR);
		        	result = false;
		        }
	        }
	     
		}catch(Exception ex){
			// Any parse failure, such as an empty "Fecha Desde", ends up here with a single
			// generic message.
			mostrarMensaje("Error en Fechas", Tools.MENSAJE_ERROR);
			result = false;
		}
		return result;
	}
	
	/**
	 * Returns a number in [min, max]; for min 1 and max 6, nextInt(6) gives 0 to 5, and adding 1
	 * gives 1 to 6.
	 */
	public static Integer randInt(int min, int max) {

	    // Usually this can be a field rather than a method variable
	    Random rand = new Random();

	    // nextInt is normally exclusive of the top value,
	    // so add 1 to make it inclusive
	    int randomNum = rand.nextInt((max - min) + 1) + min;

	    return randomNum;
	}
	/**
	 * Saves the count as a temporary closing: validates, recomputes the total, builds one detail
	 * row per filled denomination, sends the transaction as JSON, prints a receipt when
	 * auto-closing is on, then closes the window.
	 */
	private void GuardarCuadreTemp(){
		WebServiceHelper  Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.0; 
		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre(); 
		String dataToPrint ="";
		Gson ObjSon = new Gson();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
		// Nothing is sent when validation fails; the user has already seen the dialogs from
		// Validar.
		if(Validar()){
			try{
			// Recomputing first makes txtMontoCaja match the current fields, because the amount
			// sent is read back from that text.
			CalcularMontoCaja();
			
			// A new detail object is made for each denomination so that every list entry is a
			// separate object; the order is from 2000 down to 1.
			Objd = new TerminalesCuadreD(); 
			if(!txt2000.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt2000.getText()));
				Objd.setMonto(2000.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt1000.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt1000.getText()));
				Objd.setMonto(1000.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt500.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt500.getText()));
				Objd.setMonto(500.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt200.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt200.getText()));
				Objd.setMonto(200.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt100.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt100.getText()));
				Objd.setMonto(100.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt50.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt50.getText()));
				Objd.setMonto(50.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt25.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt25.getText()));
				Objd.setMonto(25.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt20.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt20.getText()));
				Objd.setMonto(20.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt10.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt10.getText()));
				Objd.setMonto(10.00);
				lstDesglose.add(Objd);
			}

			Objd = new TerminalesCuadreD(); 
			if(!txt5.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt5.getText()));
				Objd.setMonto(5.00);
				lstDesglose.add(Objd);
			}
			
			Objd = new TerminalesCuadreD(); 
			if(!txt1.getText().isEmpty()){
				Objd.setCantidad(Double.parseDouble(txt1.getText()));
				Objd.setMonto(1.00);
				lstDesglose.add(Objd);
			}
			
			// The cash total is parsed back from its formatted text by removing ',' and the "$ "
			// prefix; it includes the employee amount added in CalcularMontoCaja.
			dblMonto = Double.valueOf(txtMontoCaja.getText().replace(",","").replace("$ ",""));
		    String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			// The concept names the span from "Fecha Desde" to the closing date and is also
			// printed on the receipt.
			objtr.setConcepto("CUADRE CAJA DESDE " + txtFechaDesde.getText() + " HASTA " + dateFrom );
			objtr.setFecTransaccion(dateFrom);			
			objtr.setIdCustodio(idCustodio);
			objtr.setMonto(dblMonto);
			// The reference joins the closing date and the terminal's external id, for example
			// "<date>-<terminal id>".
			objtr.setReferencia(dateFrom +"-" + Tools.TerminalIdExterno);
			// The detail list travels as a JSON string inside the JSON transaction, so it is
			// encoded twice.
			objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
			objtr.setIdTipoTrans(2);
			// Sends the id of the pending temporary closing, or 0 when there is none.
			objtr.setIdTransTemp(IdTransTemp);
			// A selected index is mapped to the employee with the same position in arrEmpleados;
			// with no selection the employee id sent is 0.
			if(cboEmpleado.getSelectedIndex()>=0)
			{
				objtr.setIdEmpleado(arrEmpleados.get(Integer.valueOf(cboEmpleado.getSelectedIndex())).getIdEmpleado());;
			}
			else
				objtr.setIdEmpleado(0);
			// Parsing fails when the employee amount field is blank, but CalcularMontoCaja above
			// has already set it to "0" in that case.
			objtr.setMontoEmpleado(Double.parseDouble(txtMontoEmpleado.getText().replace(",","").replace("$ ","")));			
			String data = ObjSon.toJson(objtr);
		
			// The result is not inspected; success is assumed unless the call throws, and the
			// message of any exception is shown in a dialog.
			if(!Tools.config.getUseServiceApi())
			{
			 objresult = Obj.GuardarTRTemp(data);
			}
			else
			{
				objresult = transaccionesRequest.GuardarTRTemp(data);
			}
			// Builds an in-memory copy of the closing only for the receipt, with the full cash
			// total as the closing amount and 0 as the opening amount.
			ObjRes.setFechaStr(dateFrom);
			ObjRes.setDetalle(lstDesglose);
			ObjRes.setMontoCierre(dblMonto);
			ObjRes.setMontoInicial(0.00);		
			
			// The receipt is printed only with auto-closing on; a printing error stops the window
			// from closing and is shown as a dialog.
			if(Tools.config.getIndAutoCuadre())
			{ dataToPrint = crearDatatoPrintTemp(ObjRes,false,objtr.getConcepto());
			 Tools.printData(dataToPrint);
			}
			 // Closing through the event queue runs the frame's window listeners, the same as the
			 // Salir button.
			 frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, WindowEvent.WINDOW_CLOSING));
				 
			}catch(Exception e){
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
		}
	}

   
	/**
	 * Loads employees into the combo at the same positions as in arrEmpleados and registers a
	 * listener that enables the employee amount only while an employee is selected.
	 */
	private void FillCombo(){
		WebServiceHelper  ObjSer = new WebServiceHelper();
		Integer I = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
	 
		try{	
			if(!Tools.config.getUseServiceApi())
			{
			  arrEmpleados = ObjSer.BuscarEmpleados();
			}
			else
			{
				arrEmpleados = transaccionesRequest.BuscarEmpleados();
			}
			 // The loop runs from 0 to size - 1, so an empty list adds nothing; a null list throws
			 // and the message is shown.
			 for (I = 0; I <= (arrEmpleados.size()-1) ; I= I + 1) {
				 cboEmpleado.insertItemAt(arrEmpleados.get(I).getDescripcion(), I); 
			}
			 // The listener is added after the items are inserted; with no selection (index -1) it
			 // disables the amount and resets it to "0".
			 cboEmpleado.addActionListener (new ActionListener () {
				    public void actionPerformed(ActionEvent e) {				    
				    	if(cboEmpleado.getSelectedIndex()>-1)
				    		txtMontoEmpleado.setEnabled(true);
				    	else{
				    		txtMontoEmpleado.setEnabled(false);
				    		txtMontoEmpleado.setText("0");
				    	}
				    }
				});
			 }catch(Exception e){
			     mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
		}
	/**
	 * Returns pending expenses for the receipt; on failure it shows the error and returns the
	 * empty list it started with, so the receipt still prints without them.
	 */
	private ArrayList<BuscarTransaccionesClienteResult> BuscarGastosPend(){
		WebServiceHelper  Obj = new WebServiceHelper();
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new  ArrayList<>();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try{
			if(!Tools.config.getUseServiceApi())
			{
				lstTrans = Obj.buscarGastosPend();
			}
			else
			{
				lstTrans = transaccionesRequest.buscarGastosPend();
			}
		}catch(Exception e){
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
		return lstTrans;
	}	 
	 /**
	  * Builds the plain-text receipt for a temporary closing from the printer settings, the detail
	  * rows, the balance fields on the form and the pending expenses, ending with the paper-cut
	  * characters. With visualizar false the printer head codes are included.
	  */
	 private String crearDatatoPrintTemp(TerminalesCuadre Obj, Boolean visualizar, String concepto) throws Exception {
			String strData = "";
			Integer I = 0;
			String[] arrFecha = new String[0];
			Double MontoEmpleado = 0.0;
			// The paper-cut setting is converted to raw characters through Tools and appended at
			// the very end.
			char[] cutP = Tools.getCharacterValues(Tools.config
					.getPrintCutPaper());
			ArrayList<BuscarTransaccionesClienteResult> lstTrans = new  ArrayList<>();
			Double montoTotalGasto = 0.0;
			try {
				// Expenses are fetched before any text is built; a failed fetch only leaves the
				// expense section empty.
				lstTrans = BuscarGastosPend();
				
				strData += Tools.newLine;
				// Printer control characters are sent only for a real print, not when visualizar
				// is true.
				if (!visualizar)
					strData += new String(Tools.getCharacterValues(Tools.config
							.getPrintHead()));
				// Removes every lowercase 'v' from the text built so far, which at this point is
				// only the newline and the head codes.
				strData = strData.replace("v", "");
				// ESCRIBIMOS EL ENCABEZADO

				strData += (Tools
						.space((Tools.config.getPrintHeadLineCount() - Tools.config
								.getLineaRecibo1().trim().length()) / 2) + Tools.config
						.getLineaRecibo1().trim()) + Tools.newLine;
				// Header lines are centred by padding half of the free width; a 40-character head
				// width and a 20-character line give (40 - 20) / 2 = 10 spaces.
				if (!Tools.config.getLineaRecibo2().isEmpty())
					strData += (Tools
							.space((Tools.config.getPrintHeadLineCount() - Tools.config
									.getLineaRecibo2().trim().length()) / 2) + Tools.config
							.getLineaRecibo2().trim())
							+ Tools.newLine;
				// The head-cancel codes follow the header lines, so only those lines get the head
				// formatting.
				if (!visualizar)
					strData += new String(Tools.getCharacterValues(Tools.config
							.getPrintHeadCancel()));
				// Imprimimos las lineas adicionales del recibo
				if (!Tools.config.getLineaRecibo3().isEmpty()) {
					strData += Tools.Center(Tools.config.getLineaRecibo3()
							.trim(), "", Tools.config.getPrintFootLineCount() - 1)
							+ Tools.newLine;
				}

				if (!Tools.config.getLineaRecibo4().isEmpty()) {
					strData += Tools.Center(Tools.config.getLineaRecibo4()
							.trim(), "", Tools.config.getPrintFootLineCount() - 1)
							+ Tools.newLine;
				}

				strData += Tools.Separator("-",
						Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				// Imprimimos Fecha
				arrFecha = Tools.getFechaLoteria().toString().split(" ");
				if (arrFecha.length == 3)
					strData += "Fecha: "
							+ arrFecha[0]
							+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
									- ("Fecha: " + arrFecha[0]).length()) + "Hora: "
							+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
				// Each dash run is half the footer width minus 7 so that the 15-character title
				// sits in the middle; a width of 40 gives 13 + 15 + 13 = 41 characters.
				strData += Tools.Separator("-",
						(Tools.config.getPrintFootLineCount() / 2) - 7)
						+ "CUADRE TEMPORAL"
						+ Tools.Separator(
								"-",
								(Tools.config.getPrintFootLineCount() / 2)
										- 7) + Tools.newLine;

                strData += "Monto \t  Cantidad\tSubtotal" + Tools.newLine;			
				// One row per detail entry with the subtotal as denomination times count, for
				// example 2000 x 3 = 6000.
				for (I = 0; I < Obj.getDetalle().size(); I++) {
					strData += Tools
							.formatMonto(Obj.getDetalle().get(I).getMonto())
							+ "  \t "
							+ Obj.getDetalle().get(I).getCantidad().toString()
							+ "\t"
							+ Tools.formatMonto(Obj.getDetalle().get(I).getMonto()
									* Obj.getDetalle().get(I).getCantidad())
							+ Tools.newLine;
				}
				// The employee amount is read from the form, not from Obj; a negative value counts
				// as 0 on the receipt.
				MontoEmpleado = Double.parseDouble(txtMontoEmpleado.getText().replace(",","").replace("$ ",""));
                if(MontoEmpleado<0) MontoEmpleado=0.00;
				strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				// This formatter prints amounts like 6,500.00 for the totals below; it has no '$'
				// sign, so the code adds "$ " where needed.
				DecimalFormat formatter = new DecimalFormat("#,###.00");
				strData += "CONCEPTO: "+ concepto + "" + Tools.newLine;
                strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				strData += "RESULTADO VENTAS " + Tools.newLine;
				strData += "(+) RESULTADO LOTERIA: "+ txtVentaLoteria.getText() + Tools.newLine;
				strData += "(+) TICKET PENDIENTE: "+ txtVentasTicketPend.getText() + Tools.newLine;
				strData += "(-) TICKET PAG. ABONADO: "+ txtTKPagadoAbonado.getText() + Tools.newLine;				
				strData += "(+) RECARGAS: "+ txtVentaRecargas.getText() + Tools.newLine;
				strData += "(+) OTROS: "+ txtVentasSeguros.getText()  + Tools.newLine;
				strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;

				// Total sales add four form amounts, each parsed back from its formatted text:
				// lottery, pending tickets, top-ups and other sales.
				strData += " TOTAL VENTAS: "+ Tools.formatMonto(Double.parseDouble(txtVentaLoteria.getText().replace(",","").replace("$ ","")) + Double.parseDouble(txtVentasTicketPend.getText().replace(",","").replace("$ ","")) + 
						Double.parseDouble(txtVentaRecargas.getText().replace(",","").replace("$ ","")) + Double.parseDouble(txtVentasSeguros.getText().replace(",","").replace("$ ","")))  + Tools.newLine;
				strData += "(+) BALANCE ANTERIOR: "+ txtBalanceAnterior.getText() + Tools.newLine;
				strData += "(-) MONTO RECIBIDO: "+ txtMontoPerdidas.getText() + Tools.newLine;
				strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				
				// The total balance comes from ObjCuadre, set by the last Buscar or BuscarTemp.
				strData += "BALANCE TOTAL: "+ formatter.format(ObjCuadre.getBalanceDia())  + Tools.newLine;
				// The closing amount already includes the employee amount, so subtracting it
				// leaves the counted cash: counts of 6000 and an employee amount of 500 give a
				// closing amount of 6500 and 6000 delivered.
				strData += "(-)MONTO ENTREGADO: $ " +formatter.format((Obj.getMontoCierre() - MontoEmpleado)).toString() + Tools.newLine;
				// The employee line and the combined total appear only for a positive employee
				// amount; with 500 they read 500.00 and 6,500.00.
				if(MontoEmpleado>0){
					strData += "(-)MONTO EMPLEADA(O): $ " +formatter.format(MontoEmpleado).toString() + Tools.newLine;
					strData += "                        ----------------" + Tools.newLine;					
					strData += "        MONTO TOTAL : $ "+ formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;
				}
				
				
				strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				// Balance after the closing is the daily balance minus the full closing amount;
				// 7000 and 6500 give 500.00.
				strData += "BALANCE AL DIA: $ " +formatter.format((ObjCuadre.getBalanceDia() - Obj.getMontoCierre())).toString() + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += "RECIBIDO: " + Tools.newLine;	
				strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				// The heading appears only when there are expenses; the total line below always
				// prints, showing 0 when there are none.
				if (lstTrans.size()>0) 
					strData += "GASTOS PENDIENTES POR AUTORIZAR: " + Tools.newLine;
				for (BuscarTransaccionesClienteResult tran : lstTrans) {
					// Descriptions longer than 29 characters are cut to their first 30, so every
					// expense line starts with at most 30 characters before the tab.
					if (tran.getGasto().length() > 29) {
						strData += tran.getGasto().substring(0, 30)
								+ Tools.COLUMNTAB + " "
								+ formatter.format(tran.getMonto())
								+ Tools.newLine;
					} else
						strData += tran.getGasto() + Tools.COLUMNTAB + " "
								+ formatter.format(tran.getMonto())
								+ Tools.newLine;
					montoTotalGasto += tran.getMonto();
				}
				strData += Tools
						.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				strData += "TOTAL GASTOS: " + formatter.format(montoTotalGasto)+  Tools.newLine;				
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += Tools.Separator(" ") + Tools.newLine;
				strData += new String(cutP);

				return strData;
			} catch (Exception e) {
				// Any error while building the text is rethrown with the prefix "Error Imprimiendo
				// ", which GuardarCuadreTemp then shows.
				throw new Exception("Error Imprimiendo " + e.getMessage());
			}
		}
	/**
	 * Lists the tickets from "Fecha Desde" to the picker date as an HTML table in a FrmVisorHTML
	 * window, with one block per ticket section.
	 */
	private void VisualizarTickets(){
		FrmVisorHTML objFrm= null;
		TKRequest tkRequest = new TKRequest();
		ArrayList<TicketCuadreHelper> detalleTickets = new ArrayList<>();
		String strMessage = "";
		String ticketPagos ="";
		String ticketPagosDepositado="";
		String ticketPagosDeOtraSucursal="";
		String ticketExpirados="";
		String ticketNulos="";
		try{
			  String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			// The server query uses the start date text and the picker date, both in dd-MM-yyyy
			// form.
			detalleTickets = tkRequest.BuscarTicketsCuadre(txtFechaDesde.getText(),dateFrom);
			// Each ticket adds a row to one of five sections chosen by its section name; a ticket
			// with any other section name is skipped.
			for (TicketCuadreHelper detalle : detalleTickets) {
				if(detalle.getSeccion().equals("ticketnulo")){
					ticketNulos +="<tr  style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'><td><h4>" + detalle.getIdTicket()+"</h4></td>";
					ticketNulos += "<td><h4>" + detalle.getMonto() + "</h4></td><td></td><td></td></tr>";
				}else if(detalle.getSeccion().equals("ticketpagodepositado")){
					ticketPagosDepositado +="<tr  style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'><td><h4>" + detalle.getIdTicket()+"</h4></td>";
					ticketPagosDepositado += "<td><h4>" + detalle.getMonto() + "</h4></td><td></td><td></td></tr>";
				}else if(detalle.getSeccion().equals("ticketpagado")){
					ticketPagos +="<tr  style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'><td><h4>" + detalle.getIdTicket()+"</h4></td>";
					ticketPagos += "<td><h4>" + detalle.getMonto() + "</h4></td><td></td><td></td></tr>";
				}else if(detalle.getSeccion().equals("ticketpagadodeotrasucursal")){
					ticketPagosDeOtraSucursal +="<tr  style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'><td><h4>" + detalle.getIdTicket()+"</h4></td>";
					ticketPagosDeOtraSucursal += "<td><h4>" + detalle.getMonto() + "</h4></td><td></td><td></td></tr>";
				}else if(detalle.getSeccion().equals("ticketexpirado")){
					ticketExpirados  +="<tr  style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'><td><h4>" + detalle.getIdTicket()+"</h4></td>";
					ticketExpirados += "<td><h4>" + detalle.getMonto() + "</h4></td><td></td><td></td></tr>";
				}
			}
			// The table begins with an empty body row; every real row goes into the footer,
			// starting with the two dates.
			strMessage+= "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 400px;'>";
			strMessage+= "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			strMessage+=" <tfoot>";
			strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
	        strMessage+="                        <td colspan='2'><h4>FECHA DESDE &nbsp;</h4></td> <td colspan='2'><h4>" + txtFechaDesde.getText() +" &nbsp;</h4></td>";
			strMessage+="                    </tr>";
			strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage+="                        <td colspan='2'><h4>FECHA HASTA &nbsp;</h4></td><td colspan='2'><h4>" + dateFrom+" &nbsp;</h4></td>";
			strMessage+="                    </tr>";
			// A section appears only when it has rows, always in the order paid, deposited, paid
			// at another branch, expired, void.
			if(!ticketPagos.isEmpty()){
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td colspan='4'><h3>TICKETS PAGOS&nbsp;</h3></td>";
				strMessage+="                    </tr>";
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td><h4># Ticket&nbsp;</h4></td><td><h4>Valor Ganado&nbsp;</h4></td><td></td><td></td>";
				strMessage+="                    </tr>" + ticketPagos;
			}
			if(!ticketPagosDepositado.isEmpty()){
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td colspan='4'><h3>TICKETS PAGOS DEPOSITADOS&nbsp;</h3></td>";
				strMessage+="                    </tr>";
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td><h4># Ticket&nbsp;</h4></td><td><h4>Valor Ganado&nbsp;</h4></td><td></td><td></td>";
				strMessage+="                    </tr>" + ticketPagosDepositado;
			}
			if(!ticketPagosDeOtraSucursal.isEmpty()){
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td colspan='4'><h3>TICKETS PAGOS DE OTRA SUCURSAL&nbsp;</h3></td>";
				strMessage+="                    </tr>";
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td><h4># Ticket&nbsp;</h4></td><td><h4>Valor Ganado&nbsp;</h4></td><td></td><td></td>";
				strMessage+="                    </tr>" + ticketPagosDeOtraSucursal;
			}
			if(!ticketExpirados.isEmpty()){
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td colspan='4'><h3>TICKETS EXPIRADOS&nbsp;</h3></td>";
				strMessage+="                    </tr>";
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td><h4># Ticket&nbsp;</h4></td> <td><h4>Valor Ganado&nbsp;</h4></td><td></td><td></td>";
				strMessage+="                    </tr>" + ticketExpirados;
			}
			if(!ticketNulos.isEmpty()){
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td colspan='4'><h3>TICKETS NULOS&nbsp;</h3></td>";
				strMessage+="                    </tr>";
				strMessage+="                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
				strMessage+="                        <td><h4># Ticket&nbsp;</h4></td> <td><h4>Valor &nbsp;</h4></td><td></td><td></td>";
				strMessage+="                    </tr>" + ticketNulos;
			}
			strMessage+="                    </table>";
			// The viewer keeps its window in the static FrmVisorHTML.frame, which is made visible
			// right after the viewer is built.
			objFrm = new FrmVisorHTML(strMessage, 3, "Listado de Tickets",
					null);
			FrmVisorHTML.frame.setVisible(true);
			}catch(Exception ex){
				// Errors that carry no message are not shown at all.
				if (ex.getMessage()!=null && !ex.getMessage().isEmpty())
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			}	
	}
	/**
	 * Computes the cash total as the sum of count times denomination plus the employee amount,
	 * shows it, and shows its difference from the daily balance in blue when zero or above and in
	 * red when below.
	 */
	private void CalcularMontoCaja(){
		Double monto = 0.00;
		
		if(!txt2000.getText().isEmpty())
			monto+= Double.parseDouble(txt2000.getText()) * 2000;
		if(!txt1000.getText().isEmpty())
			monto+= Double.parseDouble(txt1000.getText())* 1000;			
		if(!txt500.getText().isEmpty()) 
			monto+= Double.parseDouble(txt500.getText())* 500;
		if(!txt200.getText().isEmpty()) 
			monto+= Double.parseDouble(txt200.getText())* 200;
		if(!txt100.getText().isEmpty())  
			monto+= Double.parseDouble(txt100.getText())* 100;
		if(!txt50.getText().isEmpty())  
			monto+= Double.parseDouble(txt50.getText())* 50;
		if(!txt25.getText().isEmpty())  
			monto+= Double.parseDouble(txt25.getText())* 25;
		if(!txt20.getText().isEmpty())  
			monto+= Double.parseDouble(txt20.getText())* 20;
		if(!txt10.getText().isEmpty())
			monto+= Double.parseDouble(txt10.getText())* 10;
		if(!txt5.getText().isEmpty())
			monto+= Double.parseDouble(txt5.getText())* 5;
		if(!txt1.getText().isEmpty())
			monto+= Double.parseDouble(txt1.getText())* 1;
		// A blank employee amount is set to "0" in the field itself so that the parse below
		// succeeds.
		if(txtMontoEmpleado.getText()=="" || txtMontoEmpleado.getText().isEmpty())  
			txtMontoEmpleado.setText("0");		
		// For example, 6100 counted plus 500 for the employee gives a cash total of 6600.
		monto+= Double.parseDouble(txtMontoEmpleado.getText().replace(",","").replace("$ ",""));
		txtMontoCaja.setText(Tools.formatMonto(monto));
		// With a balance of 6000 the difference is 6600 - 6000 = 600; with no balance text the
		// difference equals the cash total.
		if (!txtBalanceDia.getText().isEmpty())
		{
			monto -= Double.valueOf(txtBalanceDia.getText().replace(",","").replace("$ ", ""));
		    txtDiferencia.setText(Tools.formatMonto(monto).toString());			
		}
			
		else
		{
			
			txtDiferencia.setText(Tools.formatMonto(monto).toString());

		}
		// Removing "$" leaves a leading space, which Double.parseDouble ignores, so "$ 600.00"
		// reads as 600.
		if(Double.parseDouble(txtDiferencia.getText().toString().replace("$","").replace(",",""))>=0)
			txtDiferencia.setForeground(Color.BLUE);
		else
			txtDiferencia.setForeground(Color.RED);
	}
	/**
	 * Shortcut keys checked on key release in every count field and the employee amount: A saves
	 * when Guardar is enabled, F clears the counts, ESC closes the window; the key is checked
	 * whatever the field holds.
	 */
	public void asignarEvento(KeyEvent arg0) {
		switch (arg0.getKeyCode()) {
		case KeyEvent.VK_A: if (btnImprimir.isEnabled()) GuardarCuadreTemp();break;	
		case KeyEvent.VK_F: Limpiar();break;	
		case KeyEvent.VK_ESCAPE: frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, WindowEvent.WINDOW_CLOSING));break;
		default:
			break;
		}
	}

	/**
	 * Creates the frame with a null layout, so every component needs explicit bounds; the getters
	 * create components on first call, and the hidden amount fields are made here because other
	 * methods read and write them as data.
	 */
	private void initialize() {		
		frmEntregarCuadre = new JFrame();
		frmEntregarCuadre.setTitle("Cuadre de Caja Administrativo");
		frmEntregarCuadre.getContentPane().setBackground(Color.WHITE);
		frmEntregarCuadre.getContentPane().setLayout(null);
		frmEntregarCuadre.getContentPane().add(getPanel());
		frmEntregarCuadre.getContentPane().add(getCmdLimpiar());
		frmEntregarCuadre.getContentPane().add(getCmdSalir());
		frmEntregarCuadre.getContentPane().add(getSeparator());
		frmEntregarCuadre.getContentPane().add(getSeparator_1());
		frmEntregarCuadre.getContentPane().add(getLblTicketNo());
		frmEntregarCuadre.getContentPane().add(getTxt2000());
		frmEntregarCuadre.setBounds(100, 100, 770, 732);
		frmEntregarCuadre.getContentPane().add(getLblMonto());
		frmEntregarCuadre.getContentPane().add(getTxtMontoCaja());
		frmEntregarCuadre.getContentPane().add(getLblBilletesDe());
		frmEntregarCuadre.getContentPane().add(getTxt1000());
		frmEntregarCuadre.getContentPane().add(getLblBilletesDe_1());
		frmEntregarCuadre.getContentPane().add(getTxt500());
		frmEntregarCuadre.getContentPane().add(getLblBilletesDe_2());
		frmEntregarCuadre.getContentPane().add(getTxt200());
		frmEntregarCuadre.getContentPane().add(getLblBilletesDe_3());
		frmEntregarCuadre.getContentPane().add(getTxt100());
		frmEntregarCuadre.getContentPane().add(getLblBilletesDe_4());
		frmEntregarCuadre.getContentPane().add(getTxt50());
		frmEntregarCuadre.getContentPane().add(getLblMonedasDe());
		frmEntregarCuadre.getContentPane().add(getTxt25());
		frmEntregarCuadre.getContentPane().add(getTxt10());
		frmEntregarCuadre.getContentPane().add(getLblMonedasDe_1());
		frmEntregarCuadre.getContentPane().add(getTxt5());
		frmEntregarCuadre.getContentPane().add(getLblMonedasDe_2());
		frmEntregarCuadre.getContentPane().add(getTxt1());
		frmEntregarCuadre.getContentPane().add(getLblMonedasDe_3());
		frmEntregarCuadre.getContentPane().add(getTxtBalanceDia());
		frmEntregarCuadre.getContentPane().add(getLblDiferencia());
		frmEntregarCuadre.getContentPane().add(getTextField_10());
		frmEntregarCuadre.getContentPane().add(getLblMontoVentas());
		frmEntregarCuadre.getContentPane().add(getSeparator_2());
		frmEntregarCuadre.getContentPane().add(getLblMontoIniciarJornada());
		frmEntregarCuadre.getContentPane().add(getTextField_11());
		frmEntregarCuadre.getContentPane().add(getCmdBuscar());
		frmEntregarCuadre.getContentPane().add(getLblMonedasDe_4());
		frmEntregarCuadre.getContentPane().add(getTxt20());
		frmEntregarCuadre.getContentPane().add(getBtnRecalcular());
		frmEntregarCuadre.getContentPane().add(getLblInicio());
		frmEntregarCuadre.getContentPane().add(getBtnImprimir());
		
		JLabel lblFechaCuadre = new JLabel("Fecha Hasta");
		lblFechaCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblFechaCuadre.setBounds(244, 76, 120, 35);
		frmEntregarCuadre.getContentPane().add(lblFechaCuadre);
		frmEntregarCuadre.getContentPane().add(getTxtFecha());
		
		JLabel lblVentasLoteria = new JLabel("Ventas Loteria");
		lblVentasLoteria.setVisible(false);
		lblVentasLoteria.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasLoteria.setBounds(0, 482, 46, 35);
		frmEntregarCuadre.getContentPane().add(lblVentasLoteria);
		
		// Hidden but still filled by Buscar and BuscarTemp and read when the receipt is built, so
		// it must exist even though it is never shown.
		txtVentaLoteria = new JTextField();
		txtVentaLoteria.setVisible(false);
		txtVentaLoteria.setText("0.00");
		txtVentaLoteria.setForeground(Color.ORANGE);
		txtVentaLoteria.setFont(new Font("Dialog", Font.BOLD, 22));
		txtVentaLoteria.setEditable(false);
		txtVentaLoteria.setColumns(10);
		txtVentaLoteria.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtVentaLoteria.setBounds(5, 442, 46, 39);
		frmEntregarCuadre.getContentPane().add(txtVentaLoteria);
		
		JLabel lblVentaRecargas = new JLabel("Ventas Recargas");
		lblVentaRecargas.setVisible(false);
		lblVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentaRecargas.setBounds(675, 446, 71, 35);
		frmEntregarCuadre.getContentPane().add(lblVentaRecargas);
		
		txtVentaRecargas = new JTextField();
		txtVentaRecargas.setVisible(false);
		txtVentaRecargas.setText("0.00");
		txtVentaRecargas.setForeground(Color.ORANGE);
		txtVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 22));
		txtVentaRecargas.setEditable(false);
		txtVentaRecargas.setColumns(10);
		txtVentaRecargas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtVentaRecargas.setBounds(698, 487, 46, 39);
		frmEntregarCuadre.getContentPane().add(txtVentaRecargas);
		
		txtMontoPerdidas = new JTextField();
		txtMontoPerdidas.setVisible(false);
		txtMontoPerdidas.setText("0.00");
		txtMontoPerdidas.setForeground(Color.ORANGE);
		txtMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 22));
		txtMontoPerdidas.setEditable(false);
		txtMontoPerdidas.setColumns(10);
		txtMontoPerdidas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtMontoPerdidas.setBounds(0, 575, 36, 39);
		frmEntregarCuadre.getContentPane().add(txtMontoPerdidas);
		
		JLabel lblMontoPerdidas = new JLabel("Monto Recibido");
		lblMontoPerdidas.setVisible(false);
		lblMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 17));
		lblMontoPerdidas.setBounds(0, 594, 26, 35);
		frmEntregarCuadre.getContentPane().add(lblMontoPerdidas);
		frmEntregarCuadre.getContentPane().add(getLblTicketPend());
		frmEntregarCuadre.getContentPane().add(getTxtVentasTicketPend());
		
		JSeparator separator_3 = new JSeparator();
		separator_3.setVisible(false);
		separator_3.setForeground(Color.DARK_GRAY);
		separator_3.setBounds(620, 568, 26, 9);
		frmEntregarCuadre.getContentPane().add(separator_3);
		
		JLabel lblBalanceAnterior = new JLabel("Balance Anterior");
		lblBalanceAnterior.setVisible(false);
		lblBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 17));
		lblBalanceAnterior.setBounds(690, 617, 54, 35);
		frmEntregarCuadre.getContentPane().add(lblBalanceAnterior);
		
		txtBalanceAnterior = new JTextField();
		txtBalanceAnterior.setVisible(false);
		txtBalanceAnterior.setText("0.00");
		txtBalanceAnterior.setForeground(Color.ORANGE);
		txtBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 22));
		txtBalanceAnterior.setEditable(false);
		txtBalanceAnterior.setColumns(10);
		txtBalanceAnterior.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtBalanceAnterior.setBounds(698, 578, 46, 39);
		frmEntregarCuadre.getContentPane().add(txtBalanceAnterior);
		
		JLabel label_3 = new JLabel("Ultimo Cuadre");
		label_3.setFont(new Font("Dialog", Font.BOLD, 14));
		label_3.setBounds(142, 25, 150, 23);
		frmEntregarCuadre.getContentPane().add(label_3);
		
		// Read-only; filled only by getUltimoCuadre and parsed by both date checks.
		txtFechaUltimoCuadre = new JTextField();
		txtFechaUltimoCuadre.setFont(new Font("Dialog", Font.PLAIN, 14));
		txtFechaUltimoCuadre.setEditable(false);
		txtFechaUltimoCuadre.setColumns(20);
		txtFechaUltimoCuadre.setBounds(294, 16, 105, 41);
		frmEntregarCuadre.getContentPane().add(txtFechaUltimoCuadre);
		
		// Hidden and preselected; nothing shown here reads it.
		chckbxImprimirCopia = new JCheckBox("Imprimir Copia");
		chckbxImprimirCopia.setVisible(false);
		chckbxImprimirCopia.setSelected(true);
		chckbxImprimirCopia.setBounds(578, 317, 173, 23);
		frmEntregarCuadre.getContentPane().add(chckbxImprimirCopia);
		
		txtVentasSeguros = new JTextField();
		txtVentasSeguros.setVisible(false);
		txtVentasSeguros.setText("0.00");
		txtVentasSeguros.setForeground(Color.ORANGE);
		txtVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 22));
		txtVentasSeguros.setEditable(false);
		txtVentasSeguros.setColumns(10);
		txtVentasSeguros.setBackground(SystemColor.menu);
		txtVentasSeguros.setBounds(698, 531, 46, 39);
		frmEntregarCuadre.getContentPane().add(txtVentasSeguros);
		
		JLabel lblVentasSeguros = new JLabel("Otras Ventas");
		lblVentasSeguros.setVisible(false);
		lblVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasSeguros.setBounds(687, 427, 71, 35);
		frmEntregarCuadre.getContentPane().add(lblVentasSeguros);
		frmEntregarCuadre.getContentPane().add(getTxtFechaHasta());
		frmEntregarCuadre.getContentPane().add(getLblEmpleado());
		frmEntregarCuadre.getContentPane().add(getCboEmpleado());
		frmEntregarCuadre.getContentPane().add(getTxtMontoEmpleado());
		frmEntregarCuadre.getContentPane().add(getLblTkPagAbonado());
		frmEntregarCuadre.getContentPane().add(getTxtTKPagadoAbonado());
		
		// Opens the ticket list for the current date span without changing the form.
		JButton btnVerTickets = new JButton("Ver Tickets");
		btnVerTickets.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				VisualizarTickets();
			}
		});
		btnVerTickets.setFont(new Font("Dialog", Font.BOLD, 15));
		btnVerTickets.setBackground(SystemColor.menu);
		btnVerTickets.setBounds(561, 377, 155, 39);
		frmEntregarCuadre.getContentPane().add(btnVerTickets);
		
		JLabel lblFondoPagosPendientes = new JLabel("Fondo Pagos Pendientes :");
		lblFondoPagosPendientes.setForeground(Color.DARK_GRAY);
		lblFondoPagosPendientes.setFont(new Font("Dialog", Font.BOLD, 13));
		lblFondoPagosPendientes.setBounds(138, 495, 232, 35);
		frmEntregarCuadre.getContentPane().add(lblFondoPagosPendientes);
		
		// Shows "0.00" as set here; no method shown writes to it after that.
		textField = new JTextField();
		textField.setText("0.00");
		textField.setForeground(Color.ORANGE);
		textField.setFont(new Font("Dialog", Font.BOLD, 22));
		textField.setEditable(false);
		textField.setColumns(10);
		textField.setBackground(SystemColor.menu);
		textField.setBounds(374, 495, 145, 44);
		frmEntregarCuadre.getContentPane().add(textField);
		
		JLabel lblBalanceAEntregar = new JLabel("Balance a Entregar:");
		lblBalanceAEntregar.setForeground(Color.DARK_GRAY);
		lblBalanceAEntregar.setFont(new Font("Dialog", Font.BOLD, 13));
		lblBalanceAEntregar.setBounds(138, 565, 218, 35);
		frmEntregarCuadre.getContentPane().add(lblBalanceAEntregar);
		
		textField_1 = new JTextField();
		textField_1.setText("0.00");
		textField_1.setForeground(Color.ORANGE);
		textField_1.setFont(new Font("Dialog", Font.BOLD, 22));
		textField_1.setEditable(false);
		textField_1.setColumns(10);
		textField_1.setBackground(SystemColor.menu);
		textField_1.setBounds(374, 561, 145, 44);
		frmEntregarCuadre.getContentPane().add(textField_1);
		
		JSeparator separator_3_1 = new JSeparator();
		separator_3_1.setForeground(Color.DARK_GRAY);
		separator_3_1.setBounds(138, 545, 381, 9);
		frmEntregarCuadre.getContentPane().add(separator_3_1);
		// Puts the cursor in the 2000 field when the window first opens, the start of the Enter
		// chain.
		frmEntregarCuadre.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				txt2000.requestFocus();
			}
		});
	}

	/**
	 * Each getter creates its component only once, so initialize and later callers get the same
	 * instance.
	 */
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}

	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar(F)");
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Limpiar();
				}
			});
			cmdLimpiar.setBackground(SystemColor.menu);
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(300, 616, 140, 39);
		}
		return cmdLimpiar;
	}
	
	/**
	 * Clears only the counts, cash total, difference and employee amount; the dates, balances,
	 * employee selection and ObjCuadre are kept.
	 */
	private void Limpiar(){
		txt2000.setText("");
		txt1000.setText("");
		txt500.setText("");
		txt200.setText("");
		txt100.setText("");
		txt50.setText("");
		txt25.setText("");
		txt20.setText("");
		txt10.setText("");
		txt5.setText("");
		txt1.setText("");		
		// Set as plain "0.0" rather than through Tools.formatMonto; the next CalcularMontoCaja
		// overwrites it.
		txtMontoCaja.setText("0.0");
		txtDiferencia.setText("");
		// Left blank; CalcularMontoCaja turns a blank amount into "0" before parsing.
		txtMontoEmpleado.setText("");
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir(ESC)");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, WindowEvent.WINDOW_CLOSING));
				}
			});
			cmdSalir.setBackground(SystemColor.menu);
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdSalir.setBounds(450, 616, 140, 39);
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
	private JSeparator getSeparator_1() {
		if (separator_1 == null) {
			separator_1 = new JSeparator();
			separator_1.setBounds(10, 68, 748, 9);
		}
		return separator_1;
	}
	private JLabel getLblTicketNo() {
		if (lblTicketNo == null) {
			lblTicketNo = new JLabel("Billetes de 2,000");
			lblTicketNo.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTicketNo.setBounds(10, 170, 132, 35);
		}
		return lblTicketNo;
	}
	/**
	 * Enter recomputes the totals and moves focus to the next field; the chain runs 2000, 1000,
	 * 500, 200, 100, 50, 25, 20, 10, 5, 1.
	 */
	private JTextField getTxt2000() {
		if (txt2000 == null) {
			txt2000 = new JTextField();
			txt2000.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt1000.requestFocus();					
					}
					asignarEvento(arg0);
				}
			});
			txt2000.setFont(new Font("Dialog", Font.PLAIN, 18));
			((AbstractDocument) txt2000.getDocument())
					.setDocumentFilter(new MyDocumentFilter(10));
			txt2000.setColumns(10);
			txt2000.setBounds(138, 170, 140, 39);
		}
		return txt2000;
	}
	private void validarConfiguracion() {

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
	 * Read-only; GuardarCuadreTemp parses this text back into the amount it sends, so its format
	 * must stay parseable once ',' and "$ " are removed.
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
	private JLabel getLblBilletesDe() {
		if (lblBilletesDe == null) {
			lblBilletesDe = new JLabel("Billetes de 1,000");
			lblBilletesDe.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe.setBounds(10, 214, 132, 35);
		}
		return lblBilletesDe;
	}
	private JTextField getTxt1000() {
		if (txt1000 == null) {
			txt1000 = new JTextField();
			((AbstractDocument) txt1000.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txt1000.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt500.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});
			txt1000.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt1000.setColumns(10);
			txt1000.setBounds(138, 211, 140, 39);
		}
		return txt1000;
	}
	private JLabel getLblBilletesDe_1() {
		if (lblBilletesDe_1 == null) {
			lblBilletesDe_1 = new JLabel("Billetes de 500");
			lblBilletesDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_1.setBounds(10, 255, 132, 35);
		}
		return lblBilletesDe_1;
	}
	private JTextField getTxt500() {
		if (txt500 == null) {
			txt500 = new JTextField();
			((AbstractDocument) txt500.getDocument())
					.setDocumentFilter(new MyDocumentFilter(10));
			txt500.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt200.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});
			txt500.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt500.setColumns(10);
			txt500.setBounds(138, 255, 140, 39);
		}
		return txt500;
	}
	private JLabel getLblBilletesDe_2() {
		if (lblBilletesDe_2 == null) {
			lblBilletesDe_2 = new JLabel("Billetes de 200");
			lblBilletesDe_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_2.setBounds(10, 296, 132, 35);
		}
		return lblBilletesDe_2;
	}
	private JTextField getTxt200() {
		if (txt200 == null) {
			txt200 = new JTextField();
			((AbstractDocument) txt200.getDocument())
					.setDocumentFilter(new MyDocumentFilter(10));
			txt200.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt100.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});
			txt200.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt200.setColumns(10);
			txt200.setBounds(138, 296, 140, 39);
		}
		return txt200;
	}
	private JLabel getLblBilletesDe_3() {
		if (lblBilletesDe_3 == null) {
			lblBilletesDe_3 = new JLabel("Billetes de 100");
			lblBilletesDe_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_3.setBounds(10, 337, 132, 35);
		}
		return lblBilletesDe_3;
	}
	private JTextField getTxt100() {
		if (txt100 == null) {
			txt100 = new JTextField();
			((AbstractDocument) txt100.getDocument())
					.setDocumentFilter(new MyDocumentFilter(10));
			txt100.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt50.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});
			txt100.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt100.setColumns(10);
			txt100.setBounds(138, 337, 140, 39);
		}
		return txt100;
	}
	private JLabel getLblBilletesDe_4() {
		if (lblBilletesDe_4 == null) {
			lblBilletesDe_4 = new JLabel("Billetes de 50");
			lblBilletesDe_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_4.setBounds(10, 379, 132, 35);
		}
		return lblBilletesDe_4;
	}
	private JTextField getTxt50() {
		if (txt50 == null) {
			txt50 = new JTextField();
			((AbstractDocument) txt50.getDocument())
					.setDocumentFilter(new MyDocumentFilter(10));
			txt50.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt25.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});
			txt50.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt50.setColumns(10);
			txt50.setBounds(138, 379, 140, 39);
		}
		return txt50;
	}
	private JLabel getLblMonedasDe() {
		if (lblMonedasDe == null) {
			lblMonedasDe = new JLabel("Monedas de 25");
			lblMonedasDe.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe.setBounds(304, 170, 132, 35);
		}
		return lblMonedasDe;
	}
	private JTextField getTxt25() {
		if (txt25 == null) {
			txt25 = new JTextField();
			((AbstractDocument) txt25.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txt25.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt20.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});

			txt25.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt25.setColumns(10);
			txt25.setBounds(432, 170, 140, 39);
		}
		return txt25;
	}
	private JTextField getTxt10() {
		if (txt10 == null) {
			txt10 = new JTextField();
			((AbstractDocument) txt10.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txt10.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt5.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});
			txt10.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt10.setColumns(10);
			txt10.setBounds(432, 252, 140, 39);
		}
		return txt10;
	}
	private JLabel getLblMonedasDe_1() {
		if (lblMonedasDe_1 == null) {
			lblMonedasDe_1 = new JLabel("Monedas de 10");
			lblMonedasDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_1.setBounds(304, 252, 132, 35);
		}
		return lblMonedasDe_1;
	}
	private JTextField getTxt5() {
		if (txt5 == null) {
			txt5 = new JTextField();
			((AbstractDocument) txt5.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txt5.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();
					txt1.requestFocus();						
					}
					asignarEvento(arg0);
				}
			});

			txt5.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt5.setColumns(10);
			txt5.setBounds(432, 293, 140, 39);
		}
		return txt5;
	}
	private JLabel getLblMonedasDe_2() {
		if (lblMonedasDe_2 == null) {
			lblMonedasDe_2 = new JLabel("Monedas de 5");
			lblMonedasDe_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_2.setBounds(304, 293, 132, 35);
		}
		return lblMonedasDe_2;
	}
	private JTextField getTxt1() {
		if (txt1 == null) {
			txt1 = new JTextField();
			((AbstractDocument) txt1.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txt1.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					CalcularMontoCaja();						
					}
					asignarEvento(arg0);
				}
			});

			txt1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt1.setColumns(10);
			txt1.setBounds(432, 334, 140, 39);
		}
		return txt1;
	}
	private JLabel getLblMonedasDe_3() {
		if (lblMonedasDe_3 == null) {
			lblMonedasDe_3 = new JLabel("Monedas de 1");
			lblMonedasDe_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_3.setBounds(304, 334, 132, 35);
		}
		return lblMonedasDe_3;
	}
	/**
	 * Holds the formatted daily balance; CalcularMontoCaja subtracts it, and a blank value makes
	 * the difference equal the cash total.
	 */
	private JTextField getTxtBalanceDia() {
		if (txtBalanceDia == null) {
			txtBalanceDia = new JTextField();
			txtBalanceDia.setText("0.00");
			txtBalanceDia.setForeground(Color.ORANGE);
			txtBalanceDia.setFont(new Font("Dialog", Font.BOLD, 22));
			txtBalanceDia.setEditable(false);
			txtBalanceDia.setColumns(10);
			txtBalanceDia.setBackground(UIManager
					.getColor("InternalFrame.minimizeIconBackground"));
			txtBalanceDia.setBounds(374, 449, 145, 44);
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
	 * Starts red with "0.00"; the colour is set by sign on the first recalculation.
	 */
	private JTextField getTextField_10() {
		if (txtDiferencia == null) {
			txtDiferencia = new JTextField();
			((AbstractDocument) txt10.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txtDiferencia.setText("0.00");
			txtDiferencia.setForeground(Color.RED);
			txtDiferencia.setFont(new Font("Dialog", Font.BOLD, 22));
			txtDiferencia.setEditable(false);
			txtDiferencia.setColumns(10);
			txtDiferencia.setBackground(UIManager
					.getColor("InternalFrame.minimizeIconBackground"));
			txtDiferencia.setBounds(601, 257, 145, 39);
		}
		return txtDiferencia;
	}
	private JLabel getLblMontoVentas() {
		if (lblMontoVentas == null) {
			lblMontoVentas = new JLabel("Balance en Caja a Contar :");
			lblMontoVentas.setForeground(Color.DARK_GRAY);
			lblMontoVentas.setFont(new Font("Dialog", Font.BOLD, 13));
			lblMontoVentas.setBounds(138, 455, 226, 35);
		}
		return lblMontoVentas;
	}
	private JSeparator getSeparator_2() {
		if (separator_2 == null) {
			separator_2 = new JSeparator();
			separator_2.setBounds(10, 118, 752, 9);
		}
		return separator_2;
	}
	private JLabel getLblMontoIniciarJornada() {
		if (lblMontoIniciarJornada == null) {
			lblMontoIniciarJornada = new JLabel("Fecha Desde");
			lblMontoIniciarJornada.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoIniciarJornada.setBounds(10, 76, 120, 35);
		}
		return lblMontoIniciarJornada;
	}
	/**
	 * Read-only start of the date span, set to the day after the last closing.
	 */
	private JTextField getTextField_11() {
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
	 * Runs the balance lookup on demand; getUltimoCuadre enables it when no temporary closing is
	 * pending.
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
	private JLabel getLblMonedasDe_4() {
		if (lblMonedasDe_4 == null) {
			lblMonedasDe_4 = new JLabel("Billetes de 20");
			lblMonedasDe_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_4.setBounds(304, 215, 132, 35);
		}
		return lblMonedasDe_4;
	}
	/**
	 * Unlike the other count fields, focus moves to the 10 field before the recalculation runs.
	 */
	private JTextField getTxt20() {
		if (txt20 == null) {
			txt20 = new JTextField();
			((AbstractDocument) txt20.getDocument())
			.setDocumentFilter(new MyDocumentFilter(10));
			txt20.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
					txt10.requestFocus();
					CalcularMontoCaja();						
					}
					asignarEvento(arg0);
				}
			});

			txt20.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt20.setColumns(10);
			txt20.setBounds(432, 211, 140, 39);
		}
		return txt20;
	}
	/**
	 * Recomputes from the current counts without pressing Enter in each field.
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
			btnRecalcular.setBounds(431, 377, 120, 39);
		}
		return btnRecalcular;
	}
	private JLabel getLblInicio() {
		if (lblInicio == null) {
			lblInicio = new JLabel("Cuadre de Caja Administrativo");
			lblInicio.setForeground(Color.GRAY);
			lblInicio.setFont(new Font("Dialog", Font.BOLD, 16));
			lblInicio.setBounds(409, 0, 349, 23);
		}
		return lblInicio;
	}
	/**
	 * Labelled "Guardar (A)"; BuscarTemp disables it under auto-closing, and asignarEvento checks
	 * the same enabled state before saving.
	 */
	private JButton getBtnImprimir() {
		if (btnImprimir == null) {
			btnImprimir = new JButton("Guardar (A)");
			btnImprimir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				GuardarCuadreTemp();
				}
			});
			btnImprimir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnImprimir.setBackground(SystemColor.menu);
			btnImprimir.setBounds(150, 616, 140, 39);
		}
		return btnImprimir;
	}
	
	/**
	 * Builds a new date model on every call, but only the first call creates the picker, so later
	 * calls return the existing picker with its first model.
	 */
	private JDatePickerImpl getTxtFecha() {
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]), 
			    Integer.valueOf(arrDatoFecha[1]) -1, 
			    Integer.valueOf(arrDatoFecha[0]));
		// The initial date is the lottery day, moved back one day only when day validation is on
		// and the config value is not 99.
		if(Tools.config.getIndValidarCuadreDia() && Tools.config.getCntDiasTicketPend()!=99)
			model.addDay(-1);
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (txtFecha == null) {
			txtFecha = new JDatePickerImpl(datePanel,
					new DateLabelFormatter());
			txtFecha.setBounds(355, 74, 140, 39);
			// Changing the date in the picker reruns Buscar with the new date.
			txtFecha.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Buscar();
				}
			});
			if(Tools.config.getIndValidarCuadreDia())
				txtFecha.setEnabled(false);
		}
		return txtFecha;
	}
	
	private JLabel getLblTicketPend() {
		if (lblTicketPend == null) {
			lblTicketPend = new JLabel("TK Pend/Otra");
			lblTicketPend.setVisible(false);
			lblTicketPend.setFont(new Font("Dialog", Font.BOLD, 17));
			lblTicketPend.setBounds(0, 529, 36, 35);
		}
		return lblTicketPend;
	}
	/**
	 * Hidden; shows pending ticket sales plus tickets paid at another branch, and the receipt
	 * prints this text.
	 */
	private JTextField getTxtVentasTicketPend() {
		if (txtVentasTicketPend == null) {
			txtVentasTicketPend = new JTextField();
			txtVentasTicketPend.setVisible(false);
			txtVentasTicketPend.setText("0.00");
			txtVentasTicketPend.setForeground(Color.ORANGE);
			txtVentasTicketPend.setFont(new Font("Dialog", Font.BOLD, 22));
			txtVentasTicketPend.setEditable(false);
			txtVentasTicketPend.setColumns(10);
			txtVentasTicketPend.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
			txtVentasTicketPend.setBounds(0, 482, 54, 39);
		}
		return txtVentasTicketPend;
	}
	/**
	 * Read-only text shown instead of the picker when day validation is on; otherwise the
	 * constructor hides it.
	 */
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
	private JLabel getLblEmpleado() {
		if (lblEmpleado == null) {
			lblEmpleado = new JLabel("Empleado/a");
			lblEmpleado.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblEmpleado.setBounds(10, 124, 105, 35);
		}
		return lblEmpleado;
	}
	/**
	 * The raw JComboBox holds employee descriptions; positions match arrEmpleados and not any id.
	 */
	private JComboBox getCboEmpleado() {
		if (cboEmpleado == null) {
			cboEmpleado = new JComboBox();
			cboEmpleado.setBounds(138, 124, 285, 35);
		}
		return cboEmpleado;
	}
	/**
	 * Disabled until an employee is selected; its amount is added to the cash total, and Enter
	 * sends focus back to the 2000 field.
	 */
	private JTextField getTxtMontoEmpleado() {
		if (txtMontoEmpleado == null) {
			txtMontoEmpleado = new JTextField();
			txtMontoEmpleado.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER){
						CalcularMontoCaja();
						txt2000.requestFocus();						
						}
						asignarEvento(arg0);
				}
			});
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
			lblTkPagAbonado.setVisible(false);
			lblTkPagAbonado.setFont(new Font("Dialog", Font.BOLD, 15));
			lblTkPagAbonado.setBounds(0, 570, 18, 35);
		}
		return lblTkPagAbonado;
	}
	/**
	 * Hidden; shows tickets paid by deposit, printed on the receipt with a minus sign.
	 */
	private JTextField getTxtTKPagadoAbonado() {
		if (txtTKPagadoAbonado == null) {
			txtTKPagadoAbonado = new JTextField();
			txtTKPagadoAbonado.setVisible(false);
			txtTKPagadoAbonado.setText("0.00");
			txtTKPagadoAbonado.setForeground(Color.RED);
			txtTKPagadoAbonado.setFont(new Font("Dialog", Font.BOLD, 22));
			txtTKPagadoAbonado.setEditable(false);
			txtTKPagadoAbonado.setColumns(10);
			txtTKPagadoAbonado.setBackground(SystemColor.menu);
			txtTKPagadoAbonado.setBounds(0, 528, 36, 39);
		}
		return txtTKPagadoAbonado;
	}
}
