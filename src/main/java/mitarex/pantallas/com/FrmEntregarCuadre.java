/*
 * Counts a terminal's cash by denomination and compares it with the balance the backend reports.
 * It then records the count as a temporary cuadre, a final cuadre, a disbursement or a cash
 * receipt, and prints a receipt. The constructor builds the widgets, loads the last cuadre date
 * and any pending temporary cuadre, and in day-validation mode searches the balance at once. Each
 * backend call picks WebServiceHelper or AdmTransaccionRequest by the same configuration flag.
 * Methods share the last balance result, the pending temporary id, the validated custodian id and
 * the employee list behind the combo, and every save that gets through closes the window by
 * posting a window-closing event.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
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
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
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
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Holds the frame rather than extending JFrame; callers reach the window through the public
 * frmEntregarCuadre field, which initialize creates and every close path targets with a posted
 * event.
 */
public class FrmEntregarCuadre {
	public JFrame frmEntregarCuadre;
	private JCheckBox chckbxImprimirCopia;
	private JPanel panel;
	private JLabel label;
	private JButton cmdCierre;
	private JButton cmdLimpiar;
	private JButton cmdSalir;
	private JSeparator separator;
	private JSeparator separator_1;
	private JLabel lblTicketNo;
	private JTextField txt2000;
	/**
	 * Equals the error case (1) of mostrarMensaje; the save and custodian methods pass this field
	 * while the search methods pass Tools.MENSAJE_ERROR instead.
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
	private SimpleDateFormat dateFormat;
	/**
	 * Day, month and year of the lottery date, at indexes 0, 1 and 2, split from its first ten
	 * characters; getTxtFecha and the constructor pass them to setDate as year, month minus one,
	 * day.
	 */
	String arrDatoFecha[] = new String[] {};
	private JTextField txtVentaLoteria;
	private JTextField txtVentaRecargas;
	/**
	 * Custodian chosen in the last successful ValidarCustodio; reset to 0 at the start of each
	 * prompt and sent with every saved transaction.
	 */
	private Integer idCustodio =0;
	private JTextField txtMontoPerdidas;
	private JLabel lblTicketPend;
	private JTextField txtVentasTicketPend;
	private JTextField txtBalanceAnterior;
	private JTextField txtFechaUltimoCuadre;
	/**
	 * Id of the pending temporary cuadre reported by getUltimoCuadre, or 0 when there is none.
	 * Every save sends it with the request; the final, receipt and disbursement saves reset it to
	 * 0 once the request has been sent.
	 */
	private int IdTransTemp=0;
	private JTextField txtVentasSeguros;
	private JTextField txtFechaHasta;
	/**
	 * Last balance returned by Buscar or BuscarTemp. The receipt builders read its gastos and day
	 * balance directly instead of the text fields, and the constructor reads its day balance to
	 * decide whether Recibir is offered.
	 */
	BalanceClienteResult ObjCuadre = new BalanceClienteResult();
	private JButton btnDesembolso;
	private JLabel lblEmpleado;
	private JComboBox cboEmpleado;
	private JTextField txtMontoEmpleado;
	/**
	 * Employees in the same order as the combo items, so a combo index picks the matching employee
	 * in the save methods; null until FillCombo gets a list back.
	 */
	private ArrayList<EmpleadoHelper> arrEmpleados;
	private JLabel lblTkPagAbonado;
	private JTextField txtTKPagadoAbonado;
	private JButton cmdRecibir;

	// Mostrar Mensaje segun el tipo: 1-error, 2-informativo, 3-advertencia
	private void mostrarMensaje(String message, Integer tipomensaje) {
		// Any type other than 1, 2 or 3 reaches default and shows no dialog at all, so the message
		// is dropped.
		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(frmEntregarCuadre, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(frmEntregarCuadre, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmEntregarCuadre, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		default:
			break;
		}
	}
	public FrmEntregarCuadre() {

		// One shared formatter for dd-MM-yyyy text; the search, validation and save methods all
		// format the picker value and parse the date fields with it, and they switch it to strict
		// parsing before comparing.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// Must run before initialize, because getTxtFecha builds the picker's starting date from
		// arrDatoFecha; for a date text whose first ten characters are dd-MM-yyyy the split yields
		// day, month, year.
		arrDatoFecha = Tools.getFechaLoteria().substring(0, 10).split("[-]");
		// Order matters: initialize creates every widget, validarConfiguracion needs btnDesembolso
		// to exist, and getUltimoCuadre fills txtFechaUltimoCuadre, which Buscar parses and
		// compares against the chosen date.
		initialize();
		validarConfiguracion();
		getUltimoCuadre();
		// In day-validation mode the user cannot pick a date: the picker is hidden, the read-only
		// txtFechaHasta shows its value instead, and the balance is searched immediately.
		// Otherwise the picker stays visible and the search waits for the user.
		if (Tools.config.getIndValidarCuadreDia()) {
			txtFecha.setEnabled(false);
			txtFecha.setVisible(false);
			UtilDateModel model = new UtilDateModel();
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));

			if(Tools.config.getCntDiasTicketPend()!=99)
				model.addDay(-1);

			// Shows the picker's current value, which getTxtFecha already moved back one day under
			// the same two conditions: day validation on and a ticket-pending day count other than
			// 99.
			this.txtFechaHasta.setText(format.format(this.txtFecha.getModel().getValue()));
			Buscar();
		} else {
			this.txtFechaHasta.setVisible(false);
			txtFecha.setEnabled(true);
			txtFecha.setVisible(true);
		}
		// Runs after the searches, so the employee list is in place before any save reads
		// arrEmpleados.
		FillCombo();
		
		// Recibir is offered only when the configuration allows receiving cash in a cuadre and the
		// balance from the last search is negative; for example a day balance of -1,500 shows the
		// button, while 0 or any positive balance hides and disables it.
		if(Tools.config.getIndRecibirEnCuadre() && ObjCuadre.getBalanceDia()<0) {
			cmdRecibir.setEnabled(true);
			cmdRecibir.setVisible(true);
		} else {
			cmdRecibir.setEnabled(false);
			cmdRecibir.setVisible(false);
		}
			
	}

	// Obtenemos la ultima fecha cuadre y el id transaccion
	private void getUltimoCuadre() {
		// Reads the last cuadre's date and pending temporary id. A non-empty date fills the
		// last-cuadre field with its first ten characters and sets Fecha Desde to the following
		// day; a positive id then loads the pending temporary count through BuscarTemp. An empty
		// date leaves both fields and IdTransTemp untouched.
		WebServiceHelper ObjWeb = new WebServiceHelper();
		UltimoCuadreResult obj=new UltimoCuadreResult();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
			try {
				// Obtenemos le ultimo cuadre
				if(Tools.config.getUseServiceApi()==false)	
				    obj = ObjWeb.getUltimaFechaCuadre();
				else
					obj=transaccionesRequest.getUltimaFechaCuadre();
				
				if (!obj.getFecha().isEmpty()) {
					txtFechaUltimoCuadre.setText(obj.getFecha().substring(0, 10));
					SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
					Date myDate = format.parse(txtFechaUltimoCuadre.getText());
					// Calendar.add rolls months and years over, so a last cuadre on the final day
					// of a month gives a Fecha Desde on the first day of the next.
					myDate = DateUtil.addDays(myDate, 1);
					txtFechaDesde.setText(format.format(myDate));
					IdTransTemp = obj.getIdTransTemp();
					// Only a pending temporary cuadre loads its saved counts; without one the
					// Buscar button is enabled for a manual search.
					if(IdTransTemp>0) {
						// Buscamos el detalle
						BuscarTemp();
					} else
						cmdBuscar.setEnabled(true);
				}
			} catch (Exception ex) {
				// Any failure, including an unparseable date, is shown as an error dialog and the
				// form stays open with whatever was filled so far.
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			} finally {
				ObjWeb = null;
				obj = null;
			}
	

	}

	// Obtenemos el cuadre temporal pendiente y los montos de la base de datos
	private void BuscarTemp() {
		// Restores a pending temporary cuadre: refills the denomination counts from its detail,
		// sets the date, then fetches the balance for that date the same way Buscar does and
		// recomputes the box amount. Called from getUltimoCuadre after IdTransTemp was set.
		WebServiceHelper ObjWeb = new WebServiceHelper();
		BalanceClienteResult obj=new BalanceClienteResult();
		TerminalesCuadre objC = new TerminalesCuadre();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
			try {
				// Guard for direct calls; the thrown message ends up in the error dialog of the
				// catch below and nothing is loaded.
				if (IdTransTemp <= 0)
					throw new Exception("Transacción Inválida");

				// With auto-cuadre on, the pending temporary cuadre must be authorized first, so
				// the Guardar (A) button is disabled; asignarEvento checks the same button before
				// a temporary save by key.
				if(Tools.config.getIndAutoCuadre()) {
					btnImprimir.setEnabled(false);
					mostrarMensaje("Usted tiene un cuadre pendiente de autorizar, llame a la central para que le autoricen y proceder a guardar", Tools.MENSAJE_WAR);
				}

				// Obtenemos los datos del cuadre
				if(Tools.config.getUseServiceApi()==false)	
					objC = ObjWeb.BuscarTRTemp(String.valueOf(IdTransTemp));
				else
					objC = transaccionesRequest.BuscarTRTemp(String.valueOf(IdTransTemp));
				
				// Each detail line carries a denomination in getMonto and a count in getCantidad;
				// the denomination picks the field, e.g. a line with monto 500 and cantidad 3
				// writes "3" into txt500.
				for (Object item : objC.getDetalle()) {
					TerminalesCuadreD objdet = (TerminalesCuadreD) item;
					switch (objdet.getMonto().intValue()) {
					case 1:
						this.txt1.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 5:
						this.txt5.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 10:
						this.txt10.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 20:
						this.txt20.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 25:
						this.txt25.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 50:
						this.txt50.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 100:
						this.txt100.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 200:
						this.txt200.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 500:
						this.txt500.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 1000:
						this.txt1000.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					case 2000:
						this.txt2000.setText(String.valueOf(objdet.getCantidad().intValue()));
						break;
					// Denominations without a field are skipped, so their counts never reach the
					// form or the box total.
					default:
					}
				}

				// Mirrors the constructor: in day-validation mode the hidden picker keeps its
				// configured date; otherwise the picker is moved to the pending cuadre's own date.
				if (Tools.config.getIndValidarCuadreDia()) {
					txtFecha.setEnabled(false);
					txtFecha.setVisible(false);
					UtilDateModel model = new UtilDateModel();
					SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
					model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));

					if(Tools.config.getCntDiasTicketPend()!=99)
						model.addDay(-1);
					
					this.txtFechaHasta.setText(format.format(this.txtFecha.getModel().getValue()));
				} else {
					// getFechaStr is read as dd-MM-yyyy: characters 6 to 9 are the year, 3 to 4
					// the month and 0 to 1 the day. The month is reduced by one because the date
					// model counts months from zero, so a text with month 03 sets model month 2.
					this.txtFecha.getModel().setDate(Integer.parseInt(objC.getFechaStr().substring(6, 10)), Integer.parseInt(objC.getFechaStr().substring(3, 5)) - 1, Integer.parseInt(objC.getFechaStr().substring(0, 2)));
				}

				// Realizemos la busqueda
				String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());
				if (dateFrom.trim().isEmpty())
					throw new Exception("Debe colocar la fecha");
				
				// Strict parsing rejects impossible dates such as day 32 instead of rolling them
				// into the next month.
				this.dateFormat.setLenient(false);
				// A chosen date equal to the last cuadre's date passes; only an earlier one is
				// refused.
				if (this.dateFormat.parse(this.txtFechaUltimoCuadre.getText().toString())
						.after(this.dateFormat.parse(dateFrom)))
					throw new Exception("La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre");
				
				// Obtenemos los resultados 
				if(Tools.config.getUseServiceApi()==false)	
					obj = ObjWeb.getBalanceTerminal(dateFrom);
				else
					obj=transaccionesRequest.getBalanceTerminal(dateFrom);
				
				// Stored before the fields are filled so the receipt builders and the constructor
				// see the same result that is displayed.
				ObjCuadre = obj;
				this.txtBalanceDia.setText(Tools.formatMonto(obj.getBalanceDia()));
				this.txtBalanceDia.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()));
				this.txtVentaLoteria.setText(Tools.formatMonto(obj.getVentaLoteria()));
				this.txtVentaLoteria.setForeground(Tools.getColorFromAmount(obj.getVentaLoteria()));
				this.txtVentaRecargas.setText(Tools.formatMonto(obj.getVentaRecargas()));
				this.txtVentaRecargas.setForeground(Tools.getColorFromAmount(obj.getVentaRecargas()));
				this.txtVentasSeguros.setText(Tools.formatMonto(obj.getVentasSeguros()));
				this.txtVentasSeguros.setForeground(Tools.getColorFromAmount(obj.getVentasSeguros()));
				// getTKPagadoEnOtraBanca is subtracted here and added to the pending-ticket field
				// below: with perdidas 800, pendientes 200 and otra banca 300, both fields show
				// 500, and their sum stays 1,000.
				this.txtMontoPerdidas.setText(Tools.formatMonto(obj.getMontoPerdidas() - obj.getTKPagadoEnOtraBanca()));
				this.txtMontoPerdidas.setForeground(Tools.getColorFromAmount(obj.getMontoPerdidas() - obj.getTKPagadoEnOtraBanca()));
				this.txtVentasTicketPend.setText(Tools.formatMonto(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
				this.txtVentasTicketPend.setForeground(Tools.getColorFromAmount(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
				// Tickets paid by installments plus those from another bank paid here; no color is
				// set, so it keeps the red foreground from its getter.
				this.txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()+obj.getTKPagadoDeOtraBancaAqui()));
				this.txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
				this.txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));
				// Recomputes the box total and the difference against the day balance just
				// displayed.
				CalcularMontoCaja();
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			}
	}

	// Obtenemos datos de venta y montos de la base de datos
	private void Buscar() {
		// Validates the picker's date against the last cuadre and the lottery day, then fetches
		// the balance for that date, stores it in ObjCuadre and fills the read-only amount fields.
		// Called by the constructor in day-validation mode, by the Buscar button and by the
		// picker's action listener; a failure ends in an error dialog and leaves the previous
		// values on screen.
		WebServiceHelper ObjWeb = new WebServiceHelper();
		BalanceClienteResult obj = new BalanceClienteResult();
		String fechaDia = "";
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
		try {
			String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty())
				throw new Exception("Debe colocar la fecha");

			this.dateFormat.setLenient(false);

			if (this.dateFormat.parse(this.txtFechaUltimoCuadre.getText().toString())
					.after(this.dateFormat.parse(dateFrom)))
				throw new Exception("La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre");

			// The first ten characters of the lottery date are the reference day in dd-MM-yyyy; a
			// cuadre date after it is refused.
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (this.dateFormat.parse(dateFrom.toString()).after(this.dateFormat.parse(fechaDia)))
				throw new Exception("La fecha de cuadre no debe ser mayor a la fecha del día");
			
			// Unless the configured ticket-pending day count is 99, the current lottery day itself
			// is also refused, so only earlier days can be searched; with 99 the current day is
			// allowed.
			if(Tools.config.getCntDiasTicketPend()!=99) {
				if (this.dateFormat.parse(dateFrom.toString()).equals(this.dateFormat.parse(fechaDia)))
					throw new Exception("La fecha de cuadre no debe ser mayor a la fecha del día");
			}

			// Obtenemos los resultados 
			if(Tools.config.getUseServiceApi()==false)	
				obj = ObjWeb.getBalanceTerminal(dateFrom);
			else
				obj=transaccionesRequest.getBalanceTerminal(dateFrom);
			// Fills the same fields with the same formulas as BuscarTemp, so the display after a
			// manual search matches the one after restoring a pending cuadre.
			ObjCuadre = obj;
			this.txtBalanceDia.setText(Tools.formatMonto(obj.getBalanceDia()));
			this.txtBalanceDia.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()));
			this.txtVentaLoteria.setText(Tools.formatMonto(obj.getVentaLoteria()));
			this.txtVentaLoteria.setForeground(Tools.getColorFromAmount(obj.getVentaLoteria()));
			this.txtVentasSeguros.setText(Tools.formatMonto(obj.getVentasSeguros()));
			this.txtVentasSeguros.setForeground(Tools.getColorFromAmount(obj.getVentasSeguros()));
			this.txtVentaRecargas.setText(Tools.formatMonto(obj.getVentaRecargas()));
			this.txtVentaRecargas.setForeground(Tools.getColorFromAmount(obj.getVentaRecargas()));
			this.txtMontoPerdidas.setText(Tools.formatMonto(obj.getMontoPerdidas() - obj.getTKPagadoEnOtraBanca()));
			this.txtMontoPerdidas.setForeground(Tools.getColorFromAmount(obj.getMontoPerdidas() - obj.getTKPagadoEnOtraBanca()));
			this.txtVentasTicketPend.setText(Tools.formatMonto(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
			this.txtVentasTicketPend.setForeground(Tools.getColorFromAmount(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
			this.txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()+obj.getTKPagadoDeOtraBancaAqui()));
			this.txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
			this.txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));
			CalcularMontoCaja();
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	// Sumamos dias a la fecha
	public static class DateUtil {
		public static Date addDays(Date date, int days) {
			// Works on a Calendar set from the given Date, so the Date passed in is not changed; a
			// negative days value moves backwards.
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.DATE, days); // minus number would decrement the days
			return cal.getTime();
		}
	}

	// Validar data antes de procesar
	private Boolean Validar() {
		// Checks the counted cash and the cuadre date before a temporary, final or receipt save.
		// Each failed rule shows its own dialog and checking continues, so several messages can
		// appear in one call; the result is false if any rule failed.
		Boolean result = true;

		String fechaDia = "";
		Double monto = 0.0;

		// Same sum as CalcularMontoCaja but without the employee amount: 2 notes of 2000 and 3
		// coins of 5 give 4,015; an all-empty count gives 0 and fails below.
		if ((!this.txt2000.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt2000.getText()) * 2000);
		}

		if ((!this.txt1000.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt1000.getText()) * 1000);
		}

		if ((!this.txt500.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt500.getText()) * 500);
		}

		if ((!this.txt200.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt200.getText()) * 200);
		}

		if ((!this.txt100.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt100.getText()) * 100);
		}

		if ((!this.txt50.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt50.getText()) * 50);
		}

		if ((!this.txt25.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt25.getText()) * 25);
		}

		if ((!this.txt20.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt20.getText()) * 20);
		}

		if ((!this.txt10.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt10.getText()) * 10);
		}

		if ((!this.txt5.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt5.getText()) * 5);
		}

		if ((!this.txt1.getText().isEmpty()))
			monto = monto + (Double.parseDouble(this.txt1.getText()) * 1);

		// A zero or negative total blocks the save.
		if (monto <= 0.0) {
			mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);
			result = false;
		}

		// An empty formatted date only marks the result false, with no dialog.
		try {
			String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty())
				result = false;

			this.dateFormat.setLenient(false);
			
			// Same reference day as Buscar: the first ten characters of the lottery date.
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (this.dateFormat.parse(dateFrom.toString()).after(this.dateFormat.parse(fechaDia))) {
				mostrarMensaje("La fecha de cuadre no debe ser mayor a la fecha del día", Tools.MENSAJE_ERROR);
				result = false;
			}

			// These two rules apply only when the ticket-pending day count is not 99: the cuadre
			// date may not precede Fecha Desde, the day after the last cuadre, and may not be the
			// current lottery day.
			if(Tools.config.getCntDiasTicketPend()!=99) {	
				if (this.dateFormat.parse(this.txtFechaDesde.getText().toString()).after(this.dateFormat.parse(dateFrom))) {
					mostrarMensaje("La fecha de cuadre no debe ser menor que la fecha desde", Tools.MENSAJE_ERROR);
					result = false;
				}
	
				if (this.dateFormat.parse(dateFrom.toString()).equals(this.dateFormat.parse(fechaDia))) {
					mostrarMensaje("La fecha de cuadre no debe ser igual a la fecha del día", Tools.MENSAJE_ERROR);
					result = false;
				}
			}
		} catch (Exception ex) {
			// Any parse failure, such as an empty Fecha Desde when no last cuadre was found, fails
			// validation with a generic date message.
			mostrarMensaje("Error en Fechas", Tools.MENSAJE_ERROR);
			result = false;
		}

		return result;
	}

	// Validar data antes de procesar Desembolso
	private Boolean ValidarDesembolso() {
		// Disbursement variant of Validar: requires a positive counted total and a picker date not
		// after the lottery day, but has neither the Fecha Desde rule nor the current-day rule.
		Boolean result = true;

		String fechaDia = "";
		Double monto = 0.0;

		if ((!this.txt2000.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt2000.getText()) * 2000);
		}

		if ((!this.txt1000.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt1000.getText()) * 1000);
		}

		if ((!this.txt500.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt500.getText()) * 500);
		}

		if ((!this.txt200.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt200.getText()) * 200);
		}

		if ((!this.txt100.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt100.getText()) * 100);
		}

		if ((!this.txt50.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt50.getText()) * 50);
		}

		if ((!this.txt25.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt25.getText()) * 25);
		}

		if ((!this.txt20.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt20.getText()) * 20);
		}

		if ((!this.txt10.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt10.getText()) * 10);
		}

		if ((!this.txt5.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt5.getText()) * 5);
		}

		if ((!this.txt1.getText().isEmpty()))
			monto = monto + (Double.parseDouble(this.txt1.getText()) * 1);

		if (monto <= 0.0) {
			mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);
			result = false;
		}

		try {
			String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty())
				result = false;

			this.dateFormat.setLenient(false);

			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (this.dateFormat.parse(dateFrom.toString()).after(this.dateFormat.parse(fechaDia))) {
				mostrarMensaje("La fecha de cuadre no debe ser mayor a la fecha del día", Tools.MENSAJE_ERROR);
				result = false;
			}
			
		} catch (Exception ex) {
			mostrarMensaje("Error en Fechas", Tools.MENSAJE_ERROR);
		}

		return result;
	}

	// Focus
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		// Add a hierarchy listener to be notified when the component gets added to a
		// component hierarchy
		datos.addHierarchyListener(new HierarchyListener() {
			// Held in a field so the focus adapter created inside can remove this listener; the
			// instance initializer below stores the anonymous object's own reference, which has no
			// other name.
			HierarchyListener hierarchyListener;

			{
				// Save reference to hierarchy listener
				this.hierarchyListener = this;
			}

			// This method is called when the component hierarchy gets changed
			public void hierarchyChanged(HierarchyEvent e) {
				// Get root pane of the text field
				JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					// Obtain the default button of the root pane, which is the OK button of the
					// dialog
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						// Add a focus listener to the OK button when it gets its first focus
						okButton.addFocusListener(new FocusAdapter() {
							public void focusGained(FocusEvent e) {
								if (!e.isTemporary()) {
									// The dialog just got opened b/c OK button got its focus

									// Request focus to the password field
									datos.requestFocusInWindow();

									// Remove the hierarchy listener since we want it only to be called once
									datos.removeHierarchyListener(hierarchyListener);
									// Remove this focus listener from the OK button since we want it only to be
									// called once
									okButton.removeFocusListener(this);
								}
							}
						});
					}
				}
			}
		});
	}

	// Solicitar clave para poder guardar el cuadre
	private Boolean ValidarCustodio() {
		// Asks for the day's box code, checks it with the backend, and asks the user to confirm
		// the custodian's name. Returns true and stores the id only after "Si"; an empty code, a
		// refusal or a backend failure shows an error and returns false.
		Boolean result = false;
		WebServiceHelper Obj = new WebServiceHelper();
		CustodioResultHelper objC = new CustodioResultHelper();
		Integer n = 0;
		// Cleared first so a cancelled or failed prompt never leaves an earlier custodian in
		// idCustodio.
		idCustodio = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
			try {
				JPasswordField password = new JPasswordField();
				JComponent inputs[] = new JComponent[] {new JLabel("Código de la caja del día"), password};
				// Arranges for the password field, not the dialog's OK button, to receive focus
				// when the message dialog opens.
				makeSurePasswordFieldGetsFocus((JTextField) password);
				// A message type of -1 is JOptionPane.PLAIN_MESSAGE, so no icon is shown; the call
				// returns only after the user closes the dialog.
				JOptionPane.showMessageDialog(this.frmEntregarCuadre, inputs,"Código de la caja del día", -1);
				String str = password.getText().toString();

				// An empty code is refused before any backend call; the message reaches the catch
				// below and result stays false.
				if (str.toString().equals(null) || str.toString().equals(""))
					throw new Exception("Debe colocar el código de validación de la caja");

				if (!str.isEmpty()) {
					if(Tools.config.getUseServiceApi()==false)	
						objC = Obj.validarCustodio(str);
					else
						objC=transaccionesRequest.validarCustodio(str);

					Object[] options = { "Si", "No" };
					// options[0] is "Si", so only index 0 confirms; "No" gives 1 and closing the
					// dialog gives -1, and both are refused.
					n = JOptionPane.showOptionDialog(this.frmEntregarCuadre,
							"Desea Entregar el Cuadre a: " + objC.getDescripcion().toString() + " ?", "Entrega de Cuadre",
							JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

					if (!n.equals(0)) {
						result = false;
						throw new Exception("Verifique para entregar el cuadre nuevamente");
					} else {
						// The id comes from the custodian the backend matched to the entered code.
						this.idCustodio = objC.getIdCustodio();
						result = true;
					}
				}
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), MENSAJE_ERROR);
			} finally {

				Obj = null;
				objC = null;
			}
		return result;
	}

	// Guardar el cuadre definitivo
	private void GuardarCuadre() {
		// Final cuadre: validates the count and the custodian, builds the denomination detail,
		// sends it as a type-2 transaction marked as cuadre, prints the receipt once or twice, and
		// closes the window. Triggered by the Entregar(S) button and the S key.
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.000;

		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();// Objeto para convertir
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		// Short-circuit order: the custodian prompt appears only after the count and dates pass
		// Validar.
		if (!Validar() || !ValidarCustodio())
			return;

			try {
				// Recomputed first so txtMontoCaja reflects the current counts and employee amount
				// before it is read as the transaction total.
				CalcularMontoCaja();
				//Llenamos Detalle
				Objd = new TerminalesCuadreD();
				// A fresh detail object is created before each denomination so the list never
				// holds the same instance twice; empty fields add no line, and lines go from 2000
				// down to 1.
				if ((!this.txt2000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt2000.getText()));
					Objd.setMonto(Double.valueOf(2000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1000.getText()));
					Objd.setMonto(Double.valueOf(1000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt500.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt500.getText()));
					Objd.setMonto(Double.valueOf(500));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt200.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt200.getText()));
					Objd.setMonto(Double.valueOf(200));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt100.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt100.getText()));
					Objd.setMonto(Double.valueOf(100));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt50.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt50.getText()));
					Objd.setMonto(Double.valueOf(50));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt25.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt25.getText()));
					Objd.setMonto(Double.valueOf(25));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt20.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt20.getText()));
					Objd.setMonto(Double.valueOf(20));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt10.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt10.getText()));
					Objd.setMonto(Double.valueOf(10));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt5.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt5.getText()));
					Objd.setMonto(Double.valueOf(5));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1.getText()));
					Objd.setMonto(Double.valueOf(1));
					lstDesglose.add(Objd);
				}

				// The total includes the employee amount, because CalcularMontoCaja adds it; the
				// formatted text is turned back into a number by dropping commas and the "$ "
				// prefix, so a text like "$ 6,707.00" becomes 6707.0.
				dblMonto = Double.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());

				// The concept records the range from Fecha Desde to the cuadre date plus the
				// bank's name; the receipt prints the same text.
				objtr.setConcepto("CUADRE CAJA DESDE " + this.txtFechaDesde.getText() + " HASTA " + dateFrom + " BANCA " + Tools.BancaNombre);
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(this.idCustodio);
				objtr.setMonto(dblMonto);
				// The reference joins the cuadre date and the terminal's external id with a dash.
				objtr.setReferencia(dateFrom + "-" + Tools.TerminalIdExterno);
				// The detail travels as a JSON array of the count lines inside the request, which
				// is itself serialized to JSON below.
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				// Type 2 with EsDesembolso 0 and EsCuadre 1 separates this from the disbursement
				// (type 2, EsDesembolso 1) and the cash receipt (type 5).
				objtr.setIdTipoTrans(2);
				objtr.setEsDesembolso(0);
				objtr.setIdTransTemp(IdTransTemp);
				// The combo index doubles as the index into arrEmpleados; with nothing selected
				// (-1) the employee id sent is 0.
				if(this.cboEmpleado.getSelectedIndex()>=0)
					objtr.setIdEmpleado(arrEmpleados.get(Integer.valueOf(this.cboEmpleado.getSelectedIndex())).getIdEmpleado());
				else
					objtr.setIdEmpleado(0);
				
				// Parsed with the same stripping as the totals; CalcularMontoCaja already replaced
				// an empty field with "0".
				objtr.setMontoEmpleado(Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", "")));
				objtr.setEsCuadre(1);

				String data = ObjSon.toJson(objtr);
				if(Tools.config.getUseServiceApi()==false)	
					objresult = Obj.GuardarTR(data);
				else
					objresult=transaccionesRequest.GuardarTR(data);
				// ObjRes exists only for the receipt; its closing amount is the same total that
				// was sent, and the initial amount is fixed at zero.
				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.000);
				// Printing runs after GuardarTR returned, so an error while building or printing
				// the receipt reaches the catch after the request was sent, and the window stays
				// open.
				dataToPrint = crearDatatoPrintTemp(ObjRes, false,objtr.getConcepto());
				Tools.printData(dataToPrint);
				// With Imprimir Copia checked, which is its initial state, the same text is
				// printed a second time.
				if(this.chckbxImprimirCopia.isSelected())
					Tools.printData(dataToPrint);
				
				IdTransTemp=0;
				// Event id 201 is WindowEvent.WINDOW_CLOSING; posting it on the system queue
				// closes the window the same way its close control would, after this handler
				// returns.
				this.frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this.frmEntregarCuadre, 201));
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
	}

	// Guardar el efectivo recibido en la banca
	private void GuardarRecibirEnBanca() {
		// Records cash received at the bank: same validation, custodian prompt, detail building
		// and printing as GuardarCuadre, but sent as type 5 with no employee id or amount on the
		// request and printed with the receipt layout. Reachable only through the Recibir button,
		// which the constructor shows only for a negative day balance.
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.000;

		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();// Objeto para convertir
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		if (!Validar() || !ValidarCustodio())
			return;

			try {
				CalcularMontoCaja();
				//Llenamos Detalle
				Objd = new TerminalesCuadreD();
				if ((!this.txt2000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt2000.getText()));
					Objd.setMonto(Double.valueOf(2000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1000.getText()));
					Objd.setMonto(Double.valueOf(1000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt500.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt500.getText()));
					Objd.setMonto(Double.valueOf(500));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt200.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt200.getText()));
					Objd.setMonto(Double.valueOf(200));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt100.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt100.getText()));
					Objd.setMonto(Double.valueOf(100));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt50.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt50.getText()));
					Objd.setMonto(Double.valueOf(50));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt25.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt25.getText()));
					Objd.setMonto(Double.valueOf(25));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt20.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt20.getText()));
					Objd.setMonto(Double.valueOf(20));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt10.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt10.getText()));
					Objd.setMonto(Double.valueOf(10));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt5.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt5.getText()));
					Objd.setMonto(Double.valueOf(5));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1.getText()));
					Objd.setMonto(Double.valueOf(1));
					lstDesglose.add(Objd);
				}

				dblMonto = Double.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());

				// Same date range and bank name as the cuadre concept, under a receipt heading.
				objtr.setConcepto("RECIBIR EFECTIVO "+ this.txtFechaDesde.getText() + " HASTA " + dateFrom + " BANCA " + Tools.BancaNombre);
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(this.idCustodio);
				objtr.setMonto(dblMonto);
				objtr.setReferencia(dateFrom + "-" + Tools.TerminalIdExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				objtr.setIdTipoTrans(5);
				objtr.setEsDesembolso(0);
				objtr.setIdTransTemp(IdTransTemp);
				objtr.setEsCuadre(1);
				
				String data = ObjSon.toJson(objtr);
				if(Tools.config.getUseServiceApi()==false)	
					objresult = Obj.GuardarTR(data);
				else
					objresult=transaccionesRequest.GuardarTR(data);
				
				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.000);
				// The receipt layout adds the received amount to the day balance instead of
				// subtracting it.
				dataToPrint = crearDatatoPrintRecibir(ObjRes, false,objtr.getConcepto());
				Tools.printData(dataToPrint);
				if(this.chckbxImprimirCopia.isSelected())
					Tools.printData(dataToPrint);
				
				IdTransTemp=0;
				this.frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this.frmEntregarCuadre, 201));
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
	}

	// Entregar DESEMBOLSO
	private void GuardarDesembolso() {
		// Disbursement: validated by ValidarDesembolso, then the custodian prompt, then sent as
		// type 2 with EsDesembolso 1. Unlike the cuadre saves it is dated with the lottery day
		// instead of the picker and carries no employee data; it prints with the temporary receipt
		// layout. Triggered by the Desembolso(D) button and by the D key when the configuration
		// allows it.
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.000;

		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();// Objeto para convertir
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		if (!ValidarDesembolso() || !ValidarCustodio())
			return;

			try {
				CalcularMontoCaja();
				//Llenamos Detalle
				Objd = new TerminalesCuadreD();
				if ((!this.txt2000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt2000.getText()));
					Objd.setMonto(Double.valueOf(2000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1000.getText()));
					Objd.setMonto(Double.valueOf(1000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt500.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt500.getText()));
					Objd.setMonto(Double.valueOf(500));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt200.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt200.getText()));
					Objd.setMonto(Double.valueOf(200));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt100.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt100.getText()));
					Objd.setMonto(Double.valueOf(100));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt50.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt50.getText()));
					Objd.setMonto(Double.valueOf(50));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt25.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt25.getText()));
					Objd.setMonto(Double.valueOf(25));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt20.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt20.getText()));
					Objd.setMonto(Double.valueOf(20));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt10.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt10.getText()));
					Objd.setMonto(Double.valueOf(10));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt5.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt5.getText()));
					Objd.setMonto(Double.valueOf(5));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1.getText()));
					Objd.setMonto(Double.valueOf(1));
					lstDesglose.add(Objd);
				}

				dblMonto = Double.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				// Parsing and reformatting the lottery date's first ten characters puts it in the
				// dd-MM-yyyy form the other saves send.
				String dateFrom = this.dateFormat.format(this.dateFormat.parse(Tools.getFechaLoteria().toString().substring(0, 10)));

				// A random number from 1000 to 15000 is appended to the concept, so two
				// disbursements on the same day usually get different texts.
				objtr.setConcepto("DESEMBOLSO DE CAJA DE BANCA "+Tools.BancaNombre +" - FECHA " + dateFrom + " - "+randInt(1000,15000).toString());
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(this.idCustodio);
				objtr.setMonto(dblMonto);
				// The reference uses the bank's external id, where the cuadre saves use the
				// terminal's.
				objtr.setReferencia(dateFrom + "-" + Tools.BancaIDExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				objtr.setIdTipoTrans(2);
				objtr.setEsDesembolso(1);
				objtr.setIdTransTemp(IdTransTemp);
				
				String data = ObjSon.toJson(objtr);
				if(Tools.config.getUseServiceApi()==false)	
					objresult = Obj.GuardarTR(data);
				else
					objresult=transaccionesRequest.GuardarTR(data);
					
				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.000);
				dataToPrint = crearDatatoPrintTemp(ObjRes, false,objtr.getConcepto());
				Tools.printData(dataToPrint);
				if(this.chckbxImprimirCopia.isSelected())
					Tools.printData(dataToPrint);
				
				IdTransTemp=0;
				this.frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this.frmEntregarCuadre, 201));
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
	}

	/**
	 * Returns an integer from min to max inclusive: nextInt(max - min + 1) gives 0 to max - min,
	 * then min is added, so (1000, 15000) draws from 14001 values. With max below min the bound is
	 * not positive and nextInt throws.
	 */
	public static Integer randInt(int min, int max) {
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}

	// Guardar el cuadre temporal
	private void GuardarCuadreTemp() {
		// Temporary cuadre: checks only Validar with no custodian prompt, sends the count through
		// GuardarTRTemp, prints only when auto-cuadre is on, and closes the window. Triggered by
		// the Guardar (A) button and by the A key while that button is enabled.
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.000;

		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();// Objeto para convertir
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		// No custodian is asked here, so idCustodio carries the value left by any earlier prompt
		// in this window, or 0 if there was none.
		if (!Validar())
			return;

			try {
				CalcularMontoCaja();
				//Llenamos Detalle
				Objd = new TerminalesCuadreD();
				if ((!this.txt2000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt2000.getText()));
					Objd.setMonto(Double.valueOf(2000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1000.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1000.getText()));
					Objd.setMonto(Double.valueOf(1000));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt500.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt500.getText()));
					Objd.setMonto(Double.valueOf(500));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt200.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt200.getText()));
					Objd.setMonto(Double.valueOf(200));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt100.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt100.getText()));
					Objd.setMonto(Double.valueOf(100));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt50.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt50.getText()));
					Objd.setMonto(Double.valueOf(50));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt25.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt25.getText()));
					Objd.setMonto(Double.valueOf(25));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt20.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt20.getText()));
					Objd.setMonto(Double.valueOf(20));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt10.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt10.getText()));
					Objd.setMonto(Double.valueOf(10));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt5.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt5.getText()));
					Objd.setMonto(Double.valueOf(5));
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if ((!this.txt1.getText().isEmpty())) {
					Objd.setCantidad(Double.parseDouble(this.txt1.getText()));
					Objd.setMonto(Double.valueOf(1));
					lstDesglose.add(Objd);
				}

				dblMonto = Double.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				String dateFrom = this.dateFormat.format(this.txtFecha.getModel().getValue());

				// The concept has no bank name, unlike the final cuadre's.
				objtr.setConcepto("CUADRE CAJA DESDE " + this.txtFechaDesde.getText() + " HASTA " + dateFrom);
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(this.idCustodio);
				objtr.setMonto(dblMonto);
				objtr.setReferencia(dateFrom + "-" + Tools.TerminalIdExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				objtr.setIdTipoTrans(2);
				// Sends the current pending id; this method does not reset it.
				objtr.setIdTransTemp(IdTransTemp);
				if(this.cboEmpleado.getSelectedIndex()>=0)	
					objtr.setIdEmpleado(arrEmpleados.get(Integer.valueOf(this.cboEmpleado.getSelectedIndex())).getIdEmpleado());
				else
					objtr.setIdEmpleado(0);
				
				objtr.setMontoEmpleado(Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", "")));
				String data = ObjSon.toJson(objtr);
				if(Tools.config.getUseServiceApi()==false)	
					objresult = Obj.GuardarTRTemp(data);
				else
					objresult=transaccionesRequest.GuardarTRTemp(data);
				
				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.000);
				
				// Without auto-cuadre nothing is printed for a temporary save; with it, one copy
				// of the temporary receipt is printed whatever the Imprimir Copia box says.
				if(Tools.config.getIndAutoCuadre()) {
					dataToPrint = crearDatatoPrintTemp(ObjRes, false,objtr.getConcepto());
					Tools.printData(dataToPrint);
				}
					
				this.frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this.frmEntregarCuadre, 201));
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
	}

	// Llenar el combo de Empleados de la Banca
	private void FillCombo() {
		// Loads the bank's employees into the combo and makes the employee amount field follow the
		// selection. On a backend failure the message is shown, the combo stays empty and no
		// listener is added.
		WebServiceHelper ObjSer = new WebServiceHelper();
		Integer I = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

			try {
				
				if(Tools.config.getUseServiceApi()==false)	
					arrEmpleados = ObjSer.BuscarEmpleados();
				else
					arrEmpleados =transaccionesRequest.BuscarEmpleados();

				// Items are inserted at the same index they have in arrEmpleados, so combo
				// position and list position refer to the same employee.
				for (I = 0; I <= arrEmpleados.size() - 1; I = I + 1) {
					this.cboEmpleado.insertItemAt(arrEmpleados.get(I).getDescripcion(), I);
				}
				
				// Selecting an employee enables the amount field; a selection index of -1 disables
				// it and resets it to "0" so CalcularMontoCaja adds nothing for it.
				this.cboEmpleado.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if(cboEmpleado.getSelectedIndex()>-1)
							txtMontoEmpleado.setEnabled(true);
						else {
							txtMontoEmpleado.setEnabled(false);
							txtMontoEmpleado.setText("0");
						}
					}
				});
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			}
	}

	
	/**
	 * Fetches the pending expenses listed on the receipts. On failure it shows the error and
	 * returns the empty list it started with, so the receipt is still built, just without expense
	 * lines.
	 */
	private ArrayList<BuscarTransaccionesClienteResult> BuscarGastosPend() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<BuscarTransaccionesClienteResult>();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

			try {
				if(Tools.config.getUseServiceApi()==false) 
					lstTrans = Obj.buscarGastosPend();
				else
					lstTrans = transaccionesRequest.buscarGastosPend();

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
			return lstTrans;
	
	}

	/**
	 * Builds the printer text for the cuadre and disbursement receipts from the configured header
	 * lines, the count detail, the amounts shown in the form and the pending expenses. With
	 * visualizar false the configured printer control sequences are added; every failure is
	 * rethrown with an "Error Imprimiendo " prefix for the caller's dialog.
	 */
	private String crearDatatoPrintTemp(TerminalesCuadre Obj, Boolean visualizar,String concepto) throws Exception {
		String strData = "";
		Integer I = 0;
		String[] arrFecha = new String[] {};
		Double MontoEmpleado=0.0;
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); // Caracteres de corte
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<BuscarTransaccionesClienteResult>();
		Double montoTotalGasto = 0.0;
			try {
				// Fetched first, so a backend error shows its own dialog before any text is built
				// and the receipt continues with an empty list.
				lstTrans = this.BuscarGastosPend();

				strData = strData + Tools.newLine;
				if (!visualizar) {
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // INICIALIZE y SALTO DE LINEA y CHARACTERES DE AJUSTE
				}

				// Removes every lowercase v from what has been built so far, which at this point
				// is only the leading newline and the head sequence; the header lines added after
				// are untouched.
				strData = strData.replace("v", "");

				// ENCABEZADO
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

				// Header lines are centered with (width - length) / 2 spaces, so a 20-character
				// line on a 40-column head gets 10 spaces; the second line is skipped when empty.
				if(!Tools.config.getLineaRecibo2().isEmpty())
					strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

				if (!visualizar) {
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				}

				if (!Tools.config.getLineaRecibo3().isEmpty()) {
					strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}

				if (!Tools.config.getLineaRecibo4().isEmpty()) {
					strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				// The lottery date is split on spaces; only when it yields exactly three parts is
				// the line printed, with the first part as Fecha and the other two joined as Hora,
				// and the padding between them brings Fecha to half the footer width.
				arrFecha = Tools.getFechaLoteria().toString().split(" ");

				if (arrFecha.length == 3) {
					strData = strData + "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
				}
				// The title is framed by width / 2 - 7 dashes on each side around its 15
				// characters, so a width of 40 gives 13 + 15 + 13 = 41 characters.
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() / 2 - 7) + "CUADRE TEMPORAL" + Tools.Separator("-", Tools.config.getPrintFootLineCount() / 2 - 7) + Tools.newLine;

				strData = strData + "Monto \t  Cantidad\tSubtotal" + Tools.newLine;
				// One line per count: denomination, count and their product, so 500 with 3 gives a
				// subtotal of 1,500.
				for (I = 0; I < Obj.getDetalle().size(); I = I + 1) {
					strData = strData + Tools.formatMonto(((TerminalesCuadreD) Obj.getDetalle().get(I)).getMonto()) + "  \t " + ((TerminalesCuadreD) Obj.getDetalle().get(I)).getCantidad().toString() + "\t" + Tools.formatMonto(Double.valueOf(((TerminalesCuadreD) Obj.getDetalle().get(I)).getMonto().doubleValue() * ((TerminalesCuadreD) Obj.getDetalle().get(I)).getCantidad().doubleValue())) + Tools.newLine;
				}
				
				MontoEmpleado=Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", ""));

				// A negative employee amount is treated as zero for the delivered-amount lines
				// below.
				if(MontoEmpleado<0) MontoEmpleado=0.0;
				
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				DecimalFormat formatter = new DecimalFormat("#,###.00");

				strData = strData + "CONCEPTO: "+concepto + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + "RESULTADO VENTAS "+ Tools.newLine;
				strData = strData + "(+) RESULTADO LOTERIA: " + this.txtVentaLoteria.getText() + Tools.newLine;
				strData = strData + "(+) TICKET PENDIENTE: " + this.txtVentasTicketPend.getText() + Tools.newLine;
				strData = strData + "(-) TICKET PAG. ABONADO: "+ this.txtTKPagadoAbonado.getText() + Tools.newLine;
				strData = strData + "(+) RECARGAS: "+ this.txtVentaRecargas.getText() + Tools.newLine;
				strData = strData + "(+) OTROS: "+ this.txtVentasSeguros.getText() + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				// Total sales are recomputed from the displayed texts: lottery + pending tickets +
				// recharges - installment-paid tickets + other sales, e.g. 5,000 + 500 + 300 - 200
				// + 100 = 5,700.
				strData = strData + " TOTAL VENTAS: " + Tools.formatMonto(Double.valueOf(
									Double.parseDouble(this.txtVentaLoteria.getText().replace(",", "").replace("$ ", "")) 
								  + Double.parseDouble(this.txtVentasTicketPend.getText().replace(",", "").replace("$ ", "")) 
								  + Double.parseDouble(this.txtVentaRecargas.getText().replace(",", "").replace("$ ", ""))
								  - Double.parseDouble(this.txtTKPagadoAbonado.getText().replace(",", "").replace("$ ", "")) 
								  + Double.parseDouble(this.txtVentasSeguros.getText().replace(",", "").replace("$ ", "") 
								  	)))
								  	+ Tools.newLine;

				strData = strData + "(+) BALANCE ANTERIOR: " + this.txtBalanceAnterior.getText() + Tools.newLine;
				// Expenses and the total balance come from ObjCuadre rather than from a field, so
				// they match the last search result.
				strData = strData + "(-) GASTOS: " + formatter.format(ObjCuadre.getGastos()) + Tools.newLine;
				strData = strData + "(+) MONTO RECIBIDO: "  + this.txtMontoPerdidas.getText() + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + "BALANCE TOTAL: " + formatter.format(ObjCuadre.getBalanceDia()) + Tools.newLine;
				
				// The box total includes the employee amount, so it is taken out here and shown on
				// its own line: with 6,507 counted and 200 for the employee the box total is
				// 6,707, MONTO ENTREGADO prints 6,507 and MONTO TOTAL 6,707.
				strData = strData + "(-)MONTO ENTREGADO: $ "+ formatter.format(Obj.getMontoCierre()-MontoEmpleado).toString() + Tools.newLine;
					
				if(MontoEmpleado>0) {
					strData = strData + "(-)MONTO EMPLEADA(O): $ "+ formatter.format(MontoEmpleado).toString() + Tools.newLine;
					strData = strData + "                        ----------------" + Tools.newLine;
					strData = strData + "        MONTO TOTAL : $ "+ formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;
				}
					
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				
				// The remaining balance is the day balance minus everything delivered, employee
				// amount included, e.g. 7,000 - 6,707 = 293. A configured label replaces the
				// default BALANCE AL DIA text.
				if(Tools.config.getMsgRptBalancePend().isEmpty())
					strData = strData + "BALANCE AL DIA: $ " + formatter.format((ObjCuadre.getBalanceDia()) - (Obj.getMontoCierre())) + Tools.newLine;
				else
					strData = strData + Tools.config.getMsgRptBalancePend() +": $ " + formatter.format((ObjCuadre.getBalanceDia()) - (Obj.getMontoCierre())) + Tools.newLine;
					
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + "RECIBIDO: "+ Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

				strData = strData + Tools.Separator(" ") + Tools.newLine;
				
				if (lstTrans.size() > 0)
					strData = strData + "GASTOS PENDIENTES POR AUTORIZAR: " + Tools.newLine;

				// Expense names longer than 30 characters are cut to their first 30; the amounts
				// add up to TOTAL GASTOS, which is printed even for an empty list, where the
				// #,###.00 pattern renders 0 as .00.
				for (BuscarTransaccionesClienteResult tran : lstTrans) {
					if (tran.getGasto().length() > 29)
						strData = strData + tran.getGasto().substring(0, 30) + Tools.COLUMNTAB + " " + formatter.format(tran.getMonto()) + Tools.newLine;
					else
						strData = strData + tran.getGasto() + Tools.COLUMNTAB + " " + formatter.format(tran.getMonto()) + Tools.newLine;

					montoTotalGasto = montoTotalGasto + tran.getMonto();
				}

				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + "TOTAL GASTOS: " + formatter.format(montoTotalGasto) + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;

				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				// The configured cut sequence closes the text after the blank lines.
				strData = strData + new String(cutP);

				return strData;
			} catch (Exception e) {
				// Wrapping keeps the cause's message, so the caller's dialog shows what failed
				// after the prefix.
				throw new Exception("Error Imprimiendo " + e.getMessage());
			}
	}

	/**
	 * Receipt for cash received at the bank, with the same header, detail, sales and expense
	 * sections and the same title text as crearDatatoPrintTemp, but without the employee lines,
	 * and with the received amount added to the balance.
	 */
	private String crearDatatoPrintRecibir(TerminalesCuadre Obj, Boolean visualizar,String concepto) throws Exception {
		String strData = "";
		Integer I = 0;
		String[] arrFecha = new String[] {};

		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper()); // Caracteres de corte
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<BuscarTransaccionesClienteResult>();
		Double montoTotalGasto = 0.0;
		try {
				lstTrans = this.BuscarGastosPend();

				strData = strData + Tools.newLine;
				if (!visualizar) {
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead())); // INICIALIZE y SALTO DE LINEA y CHARACTERES DE AJUSTE
				}

				strData = strData.replace("v", "");

				// ENCABEZADO
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;

				if(!Tools.config.getLineaRecibo2().isEmpty())
					strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;

				if (!visualizar) {
					strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				}

				if (!Tools.config.getLineaRecibo3().isEmpty()) {
					strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}

				if (!Tools.config.getLineaRecibo4().isEmpty()) {
					strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
				}
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

				arrFecha = Tools.getFechaLoteria().toString().split(" ");

				if (arrFecha.length == 3) {
					strData = strData + "Fecha: " + arrFecha[0] + Tools.space(Tools.config.getPrintFootLineCount() / 2 - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
				}
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount() / 2 - 7) + "CUADRE TEMPORAL" + Tools.Separator("-", Tools.config.getPrintFootLineCount() / 2 - 7) + Tools.newLine;

				strData = strData + "Monto \t  Cantidad\tSubtotal" + Tools.newLine;
				for (I = 0; I < Obj.getDetalle().size(); I = I + 1) {
					strData = strData + Tools.formatMonto(((TerminalesCuadreD) Obj.getDetalle().get(I)).getMonto()) + "  \t " + ((TerminalesCuadreD) Obj.getDetalle().get(I)).getCantidad().toString() + "\t" + Tools.formatMonto(Double.valueOf(((TerminalesCuadreD) Obj.getDetalle().get(I)).getMonto().doubleValue() * ((TerminalesCuadreD) Obj.getDetalle().get(I)).getCantidad().doubleValue())) + Tools.newLine;
				}

				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				DecimalFormat formatter = new DecimalFormat("#,###.00");

				strData = strData + "CONCEPTO: "+concepto + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + "RESULTADO VENTAS "+ Tools.newLine;
				strData = strData + "(+) RESULTADO LOTERIA: " + this.txtVentaLoteria.getText() + Tools.newLine;
				strData = strData + "(+) TICKET PENDIENTE: " + this.txtVentasTicketPend.getText() + Tools.newLine;
				strData = strData + "(-) TICKET PAG. ABONADO: "+ this.txtTKPagadoAbonado.getText() + Tools.newLine;
				strData = strData + "(+) RECARGAS: "+ this.txtVentaRecargas.getText() + Tools.newLine;
				strData = strData + "(+) OTROS: "+ this.txtVentasSeguros.getText() + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + " TOTAL VENTAS: " + Tools.formatMonto(Double.valueOf(
									Double.parseDouble(this.txtVentaLoteria.getText().replace(",", "").replace("$ ", "")) 
								  + Double.parseDouble(this.txtVentasTicketPend.getText().replace(",", "").replace("$ ", "")) 
								  + Double.parseDouble(this.txtVentaRecargas.getText().replace(",", "").replace("$ ", ""))
								  - Double.parseDouble(this.txtTKPagadoAbonado.getText().replace(",", "").replace("$ ", "")) 
								  + Double.parseDouble(this.txtVentasSeguros.getText().replace(",", "").replace("$ ", "") 
								  	))) + Tools.newLine;

				strData = strData + "(+) BALANCE ANTERIOR: " + this.txtBalanceAnterior.getText() + Tools.newLine;
				strData = strData + "(-) GASTOS: " + formatter.format(ObjCuadre.getGastos()) + Tools.newLine;
				strData = strData + "(+) MONTO RECIBIDO: "  + this.txtMontoPerdidas.getText() + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + "BALANCE TOTAL: " + formatter.format(ObjCuadre.getBalanceDia()) + Tools.newLine;
				
				// The whole box total is printed as received, with no employee deduction.
				strData = strData + "(+)MONTO RECIBIDO: $ "+ formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

				// Received cash raises the balance: a day balance of -1,500 with 1,500 received
				// prints 0, rendered as .00 by this pattern.
				if(Tools.config.getMsgRptBalancePend().isEmpty())
					strData = strData + "BALANCE AL DIA: $ " + formatter.format((ObjCuadre.getBalanceDia()) + (Obj.getMontoCierre())) + Tools.newLine;
				else
					strData = strData + Tools.config.getMsgRptBalancePend() +": $ " + formatter.format((ObjCuadre.getBalanceDia()) + (Obj.getMontoCierre())) + Tools.newLine;
					
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + "RECIBIDO: "+ Tools.newLine;
				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

				strData = strData + Tools.Separator(" ") + Tools.newLine;
				
				if (lstTrans.size() > 0)
					strData = strData + "GASTOS PENDIENTES POR AUTORIZAR: " + Tools.newLine;

				for (BuscarTransaccionesClienteResult tran : lstTrans) {
					if (tran.getGasto().length() > 29)
						strData = strData + tran.getGasto().substring(0, 30) + Tools.COLUMNTAB + " " + formatter.format(tran.getMonto()) + Tools.newLine;
					else
						strData = strData + tran.getGasto() + Tools.COLUMNTAB + " " + formatter.format(tran.getMonto()) + Tools.newLine;

					montoTotalGasto = montoTotalGasto + tran.getMonto();
				}

				strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
				strData = strData + "TOTAL GASTOS: " + formatter.format(montoTotalGasto) + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;

				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + Tools.Separator(" ") + Tools.newLine;
				strData = strData + new String(cutP);
				return strData;
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	
	}

	
	//Calcular monto de caja, de la diferencia
	private void CalcularMontoCaja() {

		// Recomputes the box total from the counts plus the employee amount, and the difference
		// against the displayed day balance, colored blue when zero or above and red when
		// negative. Called on Enter in each count field, by Recalcular, after each search and at
		// the start of every save.
		Double monto = 0.0;

		if ((!this.txt2000.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt2000.getText()) * 2000);
		}

		if ((!this.txt1000.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt1000.getText()) * 1000);
		}

		if ((!this.txt500.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt500.getText()) * 500);
		}

		if ((!this.txt200.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt200.getText()) * 200);
		}

		if ((!this.txt100.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt100.getText()) * 100);
		}

		if ((!this.txt50.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt50.getText()) * 50);
		}

		if ((!this.txt25.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt25.getText()) * 25);
		}

		if ((!this.txt20.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt20.getText()) * 20);
		}

		if ((!this.txt10.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt10.getText()) * 10);
		}

		if ((!this.txt5.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt5.getText()) * 5);
		}

		if ((!this.txt1.getText().isEmpty())) {
			monto = monto + (Double.parseDouble(this.txt1.getText()) * 1);
		}

		// An empty employee field is written back as "0", visibly, so the parse below never
		// receives an empty string.
		if(this.txtMontoEmpleado.getText()=="" || this.txtMontoEmpleado.getText().isEmpty())
			this.txtMontoEmpleado.setText("0");
		
		// For example 3 notes of 2000, 5 of 100 and 7 coins of 1 with 200 for the employee give
		// 6,000 + 500 + 7 + 200 = 6,707.
		monto = monto + Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", ""));
		
		this.txtMontoCaja.setText(Tools.formatMonto(monto));

		// Difference = box total - day balance: 6,707 against a balance of 6,000 gives 707, shown
		// blue. With an empty balance field the box total itself is shown.
		if (!this.txtBalanceDia.getText().isEmpty()) {
			monto = monto - Double.valueOf(this.txtBalanceDia.getText().replace(",", "").replace("$ ", ""));
			this.txtDiferencia.setText(Tools.formatMonto(monto).toString());
			
		} else
			this.txtDiferencia.setText(Tools.formatMonto(monto).toString());

		// The color is decided by reparsing the formatted difference after stripping "$" and
		// commas.
		if (Double.parseDouble(this.txtDiferencia.getText().toString().replace("$", "").replace(",", "")) >= 0.0)
			this.txtDiferencia.setForeground(Color.BLUE);
		else
			this.txtDiferencia.setForeground(Color.RED);
	}

	// Asignar evento segun la tecla presionada
	public void asignarEvento(KeyEvent arg0) {
		// Shortcut keys, called from the keyReleased listener of every count field and of the
		// employee amount field, so a shortcut letter released while typing in those fields also
		// runs its action.
		switch (arg0.getKeyCode()) {
		case KeyEvent.VK_ESCAPE: // esc
			// Posts WINDOW_CLOSING (201), the same close path as Salir and the saves.
			frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, 201));
			break;
		case KeyEvent.VK_A: // A
			// Follows the Guardar button, which is disabled while a temporary cuadre waits for
			// authorization.
			if(btnImprimir.isEnabled())
				GuardarCuadreTemp();
			break;
		case KeyEvent.VK_S: // S
			// No check here; the validation and the custodian prompt run inside GuardarCuadre.
			GuardarCuadre();
			break;
		case KeyEvent.VK_D: // D
			// Same setting that enables the Desembolso button in validarConfiguracion.
			if(Tools.config.getIndPermiteDesembolso())
				GuardarDesembolso();
			break;
		case KeyEvent.VK_F: // F
			// Clears the counts only; the searched amounts stay on screen.
			Limpiar();
			break;
		default:
			break;
		}
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Builds the frame with absolute positioning: the content pane has no layout manager, so
		// each component depends on its own setBounds inside a 770 by 732 window. Most widgets
		// come from lazy getters and a few labels and amount fields are created inline. Runs once
		// from the constructor, before any data is loaded.
		this.frmEntregarCuadre = new JFrame();
		this.frmEntregarCuadre.setTitle("Entrega de Cuadre");
		this.frmEntregarCuadre.getContentPane().setBackground(Color.WHITE);
		this.frmEntregarCuadre.getContentPane().setLayout(null);
		this.frmEntregarCuadre.getContentPane().add(getPanel());
		this.frmEntregarCuadre.getContentPane().add(getCmdCierre());
		this.frmEntregarCuadre.getContentPane().add(getCmdLimpiar());
		this.frmEntregarCuadre.getContentPane().add(getCmdSalir());
		this.frmEntregarCuadre.getContentPane().add(getSeparator());
		this.frmEntregarCuadre.getContentPane().add(getSeparator_1());
		this.frmEntregarCuadre.getContentPane().add(getLblTicketNo());
		this.frmEntregarCuadre.getContentPane().add(getTxt2000());
		this.frmEntregarCuadre.setBounds(100, 100, 770, 732);
		this.frmEntregarCuadre.getContentPane().add(getLblMonto());
		this.frmEntregarCuadre.getContentPane().add(getTxtMontoCaja());
		this.frmEntregarCuadre.getContentPane().add(getLblBilletesDe());
		this.frmEntregarCuadre.getContentPane().add(getTxt1000());
		this.frmEntregarCuadre.getContentPane().add(getLblBilletesDe_1());
		this.frmEntregarCuadre.getContentPane().add(getTxt500());
		this.frmEntregarCuadre.getContentPane().add(getLblBilletesDe_2());
		this.frmEntregarCuadre.getContentPane().add(getTxt200());
		this.frmEntregarCuadre.getContentPane().add(getLblBilletesDe_3());
		this.frmEntregarCuadre.getContentPane().add(getTxt100());
		this.frmEntregarCuadre.getContentPane().add(getLblBilletesDe_4());
		this.frmEntregarCuadre.getContentPane().add(getTxt50());
		this.frmEntregarCuadre.getContentPane().add(getLblMonedasDe());
		this.frmEntregarCuadre.getContentPane().add(getTxt25());
		this.frmEntregarCuadre.getContentPane().add(getTxt10());
		this.frmEntregarCuadre.getContentPane().add(getLblMonedasDe_1());
		this.frmEntregarCuadre.getContentPane().add(getTxt5());
		this.frmEntregarCuadre.getContentPane().add(getLblMonedasDe_2());
		this.frmEntregarCuadre.getContentPane().add(getTxt1());
		this.frmEntregarCuadre.getContentPane().add(getLblMonedasDe_3());
		this.frmEntregarCuadre.getContentPane().add(getTxtBalanceDia());
		this.frmEntregarCuadre.getContentPane().add(getLblDiferencia());
		this.frmEntregarCuadre.getContentPane().add(getTxtDiferencia());
		this.frmEntregarCuadre.getContentPane().add(getLblMontoVentas());
		this.frmEntregarCuadre.getContentPane().add(getSeparator_2());
		this.frmEntregarCuadre.getContentPane().add(getLblMontoIniciarJornada());
		this.frmEntregarCuadre.getContentPane().add(getTxtFechaDesde());
		this.frmEntregarCuadre.getContentPane().add(getCmdBuscar());
		this.frmEntregarCuadre.getContentPane().add(getLblMonedasDe_4());
		this.frmEntregarCuadre.getContentPane().add(getTxt20());
		this.frmEntregarCuadre.getContentPane().add(getBtnRecalcular());
		this.frmEntregarCuadre.getContentPane().add(getLblInicio());
		this.frmEntregarCuadre.getContentPane().add(getBtnImprimir());
		
		JLabel lblFechaCuadre = new JLabel("Fecha Hasta");
		lblFechaCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblFechaCuadre.setBounds(244, 76, 120, 35);
		this.frmEntregarCuadre.getContentPane().add(lblFechaCuadre);
		// The getter builds the picker from arrDatoFecha, which the constructor filled beforehand.
		this.frmEntregarCuadre.getContentPane().add(getTxtFecha());

		JLabel lblVentasLoteria = new JLabel("Ventas Loteria");
		lblVentasLoteria.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasLoteria.setBounds(0, 425, 170, 35);
		this.frmEntregarCuadre.getContentPane().add(lblVentasLoteria);

		this.txtVentaLoteria = new JTextField();
		this.txtVentaLoteria.setText("0.00");
		this.txtVentaLoteria.setForeground(Color.ORANGE);
		this.txtVentaLoteria.setFont(new Font("Dialog", Font.BOLD, 22));
		this.txtVentaLoteria.setEditable(false);
		this.txtVentaLoteria.setColumns(10);
		this.txtVentaLoteria.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		this.txtVentaLoteria.setBounds(148, 430, 145, 39);
		this.frmEntregarCuadre.getContentPane().add(this.txtVentaLoteria);

		JLabel lblVentaRecargas = new JLabel("Ventas Recargas");
		lblVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentaRecargas.setBounds(304, 427, 199, 35);
		this.frmEntregarCuadre.getContentPane().add(lblVentaRecargas);

		this.txtVentaRecargas = new JTextField();
		this.txtVentaRecargas.setText("0.00");
		this.txtVentaRecargas.setForeground(Color.ORANGE);
		this.txtVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 22));
		this.txtVentaRecargas.setEditable(false);
		this.txtVentaRecargas.setColumns(10);
		this.txtVentaRecargas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		this.txtVentaRecargas.setBounds(482, 429, 145, 39);
		this.frmEntregarCuadre.getContentPane().add(this.txtVentaRecargas);

		this.txtMontoPerdidas = new JTextField();
		this.txtMontoPerdidas.setText("0.00");
		this.txtMontoPerdidas.setForeground(Color.ORANGE);
		this.txtMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 22));
		this.txtMontoPerdidas.setEditable(false);
		this.txtMontoPerdidas.setColumns(10);
		this.txtMontoPerdidas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		this.txtMontoPerdidas.setBounds(148, 575, 145, 39);
		this.frmEntregarCuadre.getContentPane().add(this.txtMontoPerdidas);

		JLabel lblMontoPerdidas = new JLabel("Monto Recibido");
		lblMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 17));
		lblMontoPerdidas.setBounds(0, 574, 150, 35);
		this.frmEntregarCuadre.getContentPane().add(lblMontoPerdidas);
		this.frmEntregarCuadre.getContentPane().add(getLblTicketPend());
		this.frmEntregarCuadre.getContentPane().add(getTxtVentasTicketPend());

		JSeparator separator_3 = new JSeparator();
		separator_3.setForeground(Color.DARK_GRAY);
		separator_3.setBounds(304, 568, 342, 9);
		this.frmEntregarCuadre.getContentPane().add(separator_3);

		JLabel lblBalanceAnterior = new JLabel("Balance Anterior");
		lblBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 17));
		lblBalanceAnterior.setBounds(304, 524, 199, 35);
		this.frmEntregarCuadre.getContentPane().add(lblBalanceAnterior);
				
		this.txtBalanceAnterior = new JTextField();
		this.txtBalanceAnterior.setText("0.00");
		this.txtBalanceAnterior.setForeground(Color.ORANGE);
		this.txtBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 22));
		this.txtBalanceAnterior.setEditable(false);
		this.txtBalanceAnterior.setColumns(10);
		this.txtBalanceAnterior.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		this.txtBalanceAnterior.setBounds(482, 520, 145, 39);
		this.frmEntregarCuadre.getContentPane().add(this.txtBalanceAnterior);

		JLabel label_3 = new JLabel("Ultimo Cuadre");
		label_3.setFont(new Font("Dialog", Font.BOLD, 14));
		label_3.setBounds(142, 25, 150, 23);
		this.frmEntregarCuadre.getContentPane().add(label_3);

		this.txtFechaUltimoCuadre = new JTextField();
		this.txtFechaUltimoCuadre.setFont(new Font("Dialog", Font.PLAIN, 14));
		this.txtFechaUltimoCuadre.setEditable(false);
		this.txtFechaUltimoCuadre.setColumns(20);
		this.txtFechaUltimoCuadre.setBounds(294, 16, 105, 41);
		this.frmEntregarCuadre.getContentPane().add(this.txtFechaUltimoCuadre);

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
		
		JLabel lblVentasSeguros = new JLabel("Otras Ventas");
		lblVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasSeguros.setBounds(304, 477, 199, 35);
		frmEntregarCuadre.getContentPane().add(lblVentasSeguros);
		this.frmEntregarCuadre.getContentPane().add(getTxtFechaHasta());
		this.frmEntregarCuadre.getContentPane().add(getBtnDesembolso());
		this.frmEntregarCuadre.getContentPane().add(getLblEmpleado());
		this.frmEntregarCuadre.getContentPane().add(getCboEmpleado());
		this.frmEntregarCuadre.getContentPane().add(getTxtMontoEmpleado());
		this.frmEntregarCuadre.getContentPane().add(getLblTkPagAbonado());
		this.frmEntregarCuadre.getContentPane().add(getTxtTKPagadoAbonado());
		this.frmEntregarCuadre.getContentPane().add(getCmdRecibir());
		
		// Puts the cursor in the 2000 count when the window first opens, the start of the Enter
		// chain through the count fields.
		this.frmEntregarCuadre.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				txt2000.requestFocus();
			}
		});
	}

	/**
	 * Lazy getters like this one create their component on the first call and return the same
	 * instance afterwards; initialize calls each once.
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

	private JButton getCmdCierre() {
		if (cmdCierre == null) {
			cmdCierre = new JButton("Entregar(S)");
			// Entregar(S) runs the final save, like the S key.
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
			cmdLimpiar.setBounds(461, 616, 140, 39);
		}
		return cmdLimpiar;
	}

	//Limpiar Data
	private void Limpiar() {
		// Clears the counts and the employee amount and resets the box and difference displays;
		// the searched amounts, the employee selection and ObjCuadre stay as they are. The next
		// CalcularMontoCaja turns the empty employee field back into "0".
		this.txt2000.setText("");
		this.txt1000.setText("");
		this.txt500.setText("");
		this.txt200.setText("");
		this.txt100.setText("");
		this.txt50.setText("");
		this.txt25.setText("");
		this.txt20.setText("");
		this.txt10.setText("");
		this.txt5.setText("");
		this.txt1.setText("");
		// The box display is reset to "0.0"; the difference stays blank until the next
		// recalculation.
		this.txtMontoCaja.setText("0.0");
		this.txtDiferencia.setText("");
		this.txtMontoEmpleado.setText("");
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir(ESC)");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Closes through a posted WINDOW_CLOSING event, the same path as ESC and the
					// saves.
					frmEntregarCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmEntregarCuadre, 201));
				}
			});
			cmdSalir.setBackground(SystemColor.menu);
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdSalir.setBounds(611, 616, 140, 39);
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

	private JTextField getTxt2000() {
		if (txt2000 == null) {
			txt2000 = new JTextField();
			// Enter recomputes the totals and moves to the 1000 field; the count fields chain
			// 2000, 1000, 500, 200, 100, 50, 25, 20, 10, 5, 1, and the 1 field keeps focus.
			txt2000.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt1000.requestFocus();
					}
					// Every released key, Enter included, is then passed to asignarEvento for
					// shortcut handling.
					asignarEvento(arg0);
				}
			});
			txt2000.setFont(new Font("Dialog", Font.PLAIN, 18));
			((AbstractDocument) this.txt2000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));

			txt2000.setColumns(10);
			txt2000.setBounds(138, 170, 140, 39);
		}
		return txt2000;
	}

	// Habilitar opciones segun la configuracion
	private void validarConfiguracion() {
		// The Desembolso button follows the configuration; the D key checks the same setting on
		// its own.
		this.btnDesembolso.setEnabled(Tools.config.getIndPermiteDesembolso());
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
	 * Read-only; written by CalcularMontoCaja and parsed back by the saves as the transaction
	 * total, so its text must keep the comma and "$ " form those parsers strip.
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
			((AbstractDocument) this.txt1000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt1000.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt500.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt500.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt200.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt200.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt100.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt100.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt50.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt50.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt25.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt25.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt10.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt5.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt5.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			((AbstractDocument) this.txt1.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					// Last field of the chain: Enter only recomputes and focus stays here.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
	 * Holds the formatted day balance; CalcularMontoCaja parses it back after stripping commas and
	 * "$ ".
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

	private JTextField getTxtDiferencia() {
		if (txtDiferencia == null) {
			txtDiferencia = new JTextField();
			((AbstractDocument) this.txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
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

	private JButton getCmdBuscar() {
		if (cmdBuscar == null) {
			cmdBuscar = new JButton("Buscar");
			cmdBuscar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Manual search with the picker's current date.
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

	private JTextField getTxt20() {
		if (txt20 == null) {
			txt20 = new JTextField();
			((AbstractDocument) this.txt20.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt20.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Here focus moves before the recomputation, the reverse of the other
						// fields; both run in the same event, so the totals come out the same.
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

	private JButton getBtnRecalcular() {
		if (btnRecalcular == null) {
			btnRecalcular = new JButton("Recalcular");
			btnRecalcular.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Lets the user refresh the totals after editing a field without pressing
					// Enter in it.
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
			lblInicio = new JLabel("Entrega de Cuadre");
			lblInicio.setForeground(Color.GRAY);
			lblInicio.setFont(new Font("Dialog", Font.BOLD, 16));
			lblInicio.setBounds(499, 0, 259, 23);
		}
		return lblInicio;
	}

	private JButton getBtnImprimir() {
		if (btnImprimir == null) {
			btnImprimir = new JButton("Guardar (A)");
			btnImprimir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Temporary save, like the A key; BuscarTemp disables this button while a
					// pending cuadre waits for authorization.
					GuardarCuadreTemp();
					
				}
			});
			btnImprimir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnImprimir.setBackground(SystemColor.menu);
			btnImprimir.setBounds(10, 616, 140, 39);
		}
		return btnImprimir;
	}

	private JDatePickerImpl getTxtFecha() {

		// Builds the starting date from arrDatoFecha, moved back one day in day-validation mode
		// unless the ticket-pending day count is 99. A model and panel are built on each call, but
		// only the first call, when txtFecha is still null, uses them.
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		if ( (Tools.config.getIndValidarCuadreDia()) && (Tools.config.getCntDiasTicketPend()!=99) )
			model.addDay(-1); // LE QUITAMOS UN DIA A LA FECHA ACTUAL
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (this.txtFecha == null) {
			this.txtFecha = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			this.txtFecha.setBounds(355, 74, 140, 39);
			// Choosing a date in the picker runs Buscar at once.
			this.txtFecha.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Buscar();
				}
			});
			// In day-validation mode the picker starts disabled; the constructor also hides it.
			if (Tools.config.getIndValidarCuadreDia())
				this.txtFecha.setEnabled(false);
		}
		return this.txtFecha;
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
			// Read-only display of the picker's date in day-validation mode, placed at about the
			// picker's position; the constructor hides it otherwise.
			txtFechaHasta = new JTextField();
			txtFechaHasta.setFont(new Font("Dialog", Font.PLAIN, 14));
			txtFechaHasta.setEditable(false);
			txtFechaHasta.setColumns(20);
			txtFechaHasta.setBounds(348, 72, 105, 39);
		}
		return txtFechaHasta;
	}
	private JButton getBtnDesembolso() {
		if (btnDesembolso == null) {
			btnDesembolso = new JButton("Desembolso(D)");
			btnDesembolso.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					GuardarDesembolso();
				}
			});
			btnDesembolso.setFont(new Font("Dialog", Font.BOLD, 15));
			btnDesembolso.setBackground(SystemColor.menu);
			btnDesembolso.setBounds(304, 616, 149, 39);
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
	 * Raw JComboBox holding employee descriptions inserted by FillCombo; the saves use its
	 * selection index, not the item.
	 */
	private JComboBox getCboEmpleado() {
		if (cboEmpleado == null) {
			cboEmpleado = new JComboBox();
			cboEmpleado.setBounds(138, 124, 285, 35);
		}
		return cboEmpleado;
	}
	private JTextField getTxtMontoEmpleado() {
		if (txtMontoEmpleado == null) {
			txtMontoEmpleado = new JTextField();
			txtMontoEmpleado.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					// Enter recomputes the totals with the employee amount and sends focus back to
					// the 2000 count.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt2000.requestFocus();
					}
					asignarEvento(arg0);
				}
			});
			// Starts disabled; the combo listener from FillCombo enables it once an employee is
			// selected.
			txtMontoEmpleado.setEnabled(false);
			txtMontoEmpleado.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoEmpleado.setColumns(10);
			txtMontoEmpleado.setBounds(432, 124, 140, 39);
		}
		return txtMontoEmpleado;
	}
	private JLabel getLblTkPagAbonado() {
		if (lblTkPagAbonado == null) {
			lblTkPagAbonado = new JLabel("TK Pag Abo/Otra");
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
	private JButton getCmdRecibir() {
		if (cmdRecibir == null) {
			cmdRecibir = new JButton("Recibir");
			cmdRecibir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Receipt of cash at the bank; the constructor hides and disables this button
					// unless receiving is allowed and the day balance is negative.
					GuardarRecibirEnBanca();
				}
			});
			cmdRecibir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdRecibir.setBackground(SystemColor.menu);
			cmdRecibir.setBounds(601, 348, 140, 39);
		}
		return cmdRecibir;
	}
}
