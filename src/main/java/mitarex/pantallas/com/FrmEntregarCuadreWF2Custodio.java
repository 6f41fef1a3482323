/*
 * Lets a cashier count the cash on hand by denomination and then do one of four things with it:
 * hand the day's balance ("cuadre") to a custodian, receive cash into the banca, record a
 * disbursement, or save a temporary count for later approval. The constructor loads the last
 * cuadre date and, if one is pending, restores the temporary count. It then fetches the ticket
 * list and the terminal balance, fills the employee combo, and chooses which action buttons to
 * show. Each remote call goes through WebServiceHelper or AdmTransaccionRequest, depending on
 * Tools.config.getUseServiceApi(). Counts typed in the denomination fields feed CalcularMontoCaja,
 * and the save methods validate the form, rebuild the breakdown, serialize it with Gson, submit
 * it, print a receipt and hide the dialog. ObjCuadre, IdTransTemp, idCustodio and
 * detalleTicketCuadre carry state between these steps.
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
import javax.swing.JDialog;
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
import mitarex.Requests.TKRequest;
import mitarex.Requests.helper.TicketCuadreHelper;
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

@SuppressWarnings("serial")
public class FrmEntregarCuadreWF2Custodio extends JPanel {
	/**
	 * Dialog that hosts the panel: every message box is parented to it, and exit, Escape and a
	 * successful save hide it.
	 */
	private JDialog dialog;
	/**
	 * Created selected and hidden in initialize; while it is selected, each successful save prints
	 * the receipt a second time, including the logo when the logo is configured.
	 */
	private JCheckBox chckbxImprimirCopia;

	/**
	 * Maps a numeric kind to a message box: 1 shows an error box, 2 a plain information box, 3 a
	 * warning box, and any other number shows nothing. The switch unboxes the Integer, so a null
	 * kind throws before any box appears.
	 */
	private void mostrarMensaje(String mensaje, Integer tipomensaje) {
		switch (tipomensaje) {
			case 1: // error
				JOptionPane.showMessageDialog(dialog, mensaje, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
				break;
			case 2: // info
				JOptionPane.showMessageDialog(dialog, mensaje);
				break;
			case 3: // warning
				JOptionPane.showMessageDialog(dialog, mensaje, "Mensaje de Advertencia",
						JOptionPane.WARNING_MESSAGE);
				break;

		}
	}

	/**
	 * Create the panel.
	 */
	public FrmEntregarCuadreWF2Custodio(JDialog framerelated, String mensaje) {
		// dateFormat and arrDatoFecha must be set before initialize, because getTxtFecha builds
		// its date model from arrDatoFecha. The lottery date text is taken as dd-MM-yyyy and split
		// on dashes, so index 0 is the day, 1 the month and 2 the year.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		arrDatoFecha = Tools.getFechaLoteria().substring(0, 10).split("[-]");
		this.dialog = framerelated;
		initialize(mensaje);
		// Has to run after initialize, because it reads btnDesembolso, which only exists once the
		// getters have built it.
		this.validarConfiguracion();
		// Fills txtFechaUltimoCuadre and txtFechaDesde, which LlenarTickets and Buscar read next.
		// When a temporary cuadre is pending, it also restores the counts and the balance through
		// BuscarTemp.
		this.getUltimoCuadre();
		// Any failure in the ticket lookup is dropped here, so the panel still opens with an empty
		// ticket list and the receipts simply leave out the ticket sections.
		try {
			LlenarTickets();
		} catch (Exception e) {
		}
		// With daily validation on, the date picker is hidden and a read-only field shows its date
		// instead. getTxtFecha has already set that date to the lottery day, or to one day earlier
		// unless CntDiasTicketPend is 99, and the balance is loaded at once. Otherwise the picker
		// stays usable, and choosing a date runs Buscar through the picker's listener.
		if (Tools.config.getIndValidarCuadreDia()) {
			this.txtFecha.setEnabled(false);
			this.txtFecha.setVisible(false);
			UtilDateModel model = new UtilDateModel();
			SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
			if (Tools.config.getCntDiasTicketPend() != 99) {
				model.addDay(-1);
			}
			this.txtFechaHasta.setText(format.format(this.txtFecha.getModel().getValue()));
			Buscar();
		} else {
			this.txtFechaHasta.setVisible(false);
			this.txtFecha.setEnabled(true);
			this.txtFecha.setVisible(true);
		}

		// Loads the employee list after the balance, so the combo and its selection listener exist
		// before the user can act.
		this.FillCombo();
		//Validar Botones 
		if(Tools.config.getIndRecibirEnCuadre() && (ObjCuadre.getBalanceDia()-ObjCuadre.getMontoFondoCaja() - ObjCuadre.getFontoResultadoTK())<0)
		{
			this.cmdRecibir.setEnabled(true);
			this.cmdRecibir.setVisible(true);
			this.cmdCierre.setEnabled(false);
			this.cmdCierre.setVisible(false);
			if(Tools.config.getIndPermiteDesembolso())
			{
				this.btnDesembolso.setEnabled(false);
				this.btnDesembolso.setVisible(false);
			}
		}else
		{
			this.cmdRecibir.setEnabled(false);
			this.cmdRecibir.setVisible(false);
			this.cmdCierre.setEnabled(true);
			this.cmdCierre.setVisible(true);
			if(Tools.config.getIndPermiteDesembolso())
			{
				this.btnDesembolso.setEnabled(true);
				this.btnDesembolso.setVisible(true);
			}
		}

		// When the user-shortage feature is off, the shortage field and its label are hidden.
		// CalcularMontoCaja still writes the field, but nothing else reads it in that mode.
		if(!Tools.config.getIndFaltanteCuadreUsuario())
		{
			txtFaltanteUsuario.setVisible(false);
			lblFaltante.setVisible(false);
		}
	}

	private static final long serialVersionUID = -1484939516725087464L;
	private JPanel panel;
	private JLabel label;
	private JButton cmdCierre;
	private JButton cmdLimpiar;
	private JButton cmdSalir;
	private JSeparator separatorPrincipal;
	private JSeparator separatorEncabezado;
	private JLabel lblTicketNo;
	private JTextField txt2000;
	/**
	 * Value 1 matches the error case in mostrarMensaje; used by the save and validation paths.
	 */
	private static Integer MENSAJE_ERROR = 1;
	private JLabel lblMonto;
	private JTextField txtMontoCaja;
	private JLabel lblBilletes1000;
	private JTextField txt1000;
	private JLabel lblBilletes500;
	private JTextField txt500;
	private JLabel lblBilletes200;
	private JTextField txt200;
	private JLabel lblBilletes100;
	private JTextField txt100;
	private JLabel lblBilletes50;
	private JTextField txt50;
	private JLabel lblMonedas25;
	private JTextField txt25;
	private JTextField txt10;
	private JLabel lblMonedas10;
	private JTextField txt5;
	private JLabel lblMonedas5;
	private JTextField txt1;
	private JLabel lblMonedas1;
	private JTextField txtBalanceDia;
	private JLabel lblDiferencia;
	private JTextField txtDiferencia;
	private JLabel lblMontoVentas;
	private JSeparator separatorBalance;
	private JLabel lblMontoIniciarJornada;
	private JTextField txtFechaDesde;
	private JButton cmdBuscar;
	private JLabel lblBilletes20;
	private JTextField txt20;
	private JButton btnRecalcular;
	private JLabel lblInicio;
	private JDatePickerImpl txtFecha;
	private SimpleDateFormat dateFormat;
	/**
	 * Day, month and year parts of the lottery date, set in the constructor and reused whenever a
	 * date model is rebuilt.
	 */
	String[] arrDatoFecha = new String[] {};

	private JTextField txtVentaLoteria;
	private JTextField txtVentaRecargas;
	/**
	 * Custodian chosen by ValidarCustodio. It is reset to 0 at the start of each validation and
	 * sent with every saved transaction.
	 */
	private Integer idCustodio = 0;
	private JTextField txtMontoPerdidas;
	private JLabel lblTicketPend;
	private JTextField txtVentasTicketPend;
	private JTextField txtBalanceAnterior;
	private JTextField txtFechaUltimoCuadre;
	/**
	 * Id of a pending temporary cuadre reported by getUltimoCuadre. A value above 0 makes
	 * BuscarTemp restore that count. It is sent with each save, and the final saves set it back to
	 * 0.
	 */
	private int IdTransTemp = 0;
	private JTextField txtVentasSeguros;
	private JTextField txtFechaHasta;
	/**
	 * Latest balance returned by Buscar or BuscarTemp. The button choice, the shortage
	 * calculation, the S shortcut and both receipts read it.
	 */
	BalanceClienteResult ObjCuadre = new BalanceClienteResult();
	private JButton btnDesembolso;
	private JLabel lblEmpleado;
	private JComboBox cboEmpleado;
	private JTextField txtMontoEmpleado;
	/**
	 * Employee records in the same order as the combo items, so a combo index is also an index
	 * into this list.
	 */
	private ArrayList<EmpleadoHelper> arrEmpleados;
	private JLabel lblTkPagAbonado;
	private JTextField txtTKPagadoAbonado;
	private JButton cmdRecibir;
	private JLabel lblBalanceAEntregar;
	private JTextField txtBalanceCuadrarRecolector;
	private JTextField txtFondoPagosPendientes;
	private JTextField txtFaltanteUsuario;
	private JLabel lblFaltante;
	/**
	 * Tickets for the from–to range, filled by LlenarTickets and read only by the two receipt
	 * builders, which group them by section.
	 */
	private ArrayList<TicketCuadreHelper> detalleTicketCuadre = new ArrayList<>();

	

	/**
	 * Asks the server for the tickets between the "from" date text and the picker date, both as
	 * dd-MM-yyyy. If the request throws, the message is shown and the previous list is kept, which
	 * on first load is the empty list set at declaration.
	 */
	private void LlenarTickets() {
		TKRequest tkRequest = new TKRequest();
		String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());

		try {
			this.detalleTicketCuadre = tkRequest.BuscarTicketsCuadre(this.txtFechaDesde.getText(), dateFrom);
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Use this to get the ultimo cuadre.
	 */
	private void getUltimoCuadre() {
		// Both helper objects are created up front, and configuration picks one of them for the
		// lookup.
		WebServiceHelper ObjWeb = new WebServiceHelper();
		UltimoCuadreResult obj = new UltimoCuadreResult();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		

		try {
			if (!Tools.config.getUseServiceApi()) {
				obj = ObjWeb.getUltimaFechaCuadre();
			}
			else
			{
				obj = transaccionesRequest.getUltimaFechaCuadre();
			}
			// With no last-cuadre date, both date fields stay empty. The later date checks in
			// Buscar then fail to parse that empty text and report the parse error.
			if (!obj.getFecha().isEmpty()) {
				// The first 10 characters are the dd-MM-yyyy date; the "from" date is the
				// following day. For example, a last cuadre on the 31st gives the 1st of the next
				// month, because Calendar rolls the month over.
				this.txtFechaUltimoCuadre.setText(obj.getFecha().substring(0, 10));
				SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
				Date myDate = format.parse(this.txtFechaUltimoCuadre.getText());
				myDate = DateUtil.addDays(myDate, 1);
				this.txtFechaDesde.setText(format.format(myDate));
				IdTransTemp = obj.getIdTransTemp();
				// A pending temporary cuadre is restored into the form, after which the user only
				// has to confirm it. With none pending, the search button is enabled for a normal
				// search.
				if (IdTransTemp > 0) {
					BuscarTemp();
				} else {
					this.cmdBuscar.setEnabled(true);
				}

			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		} finally {
			ObjWeb = null;
			obj = null;
		}
	}

	/**
	 * Restores a saved temporary cuadre: it refills the denomination counts, sets the cuadre date,
	 * then loads the balance for that date the same way Buscar does. It must run after
	 * txtFechaUltimoCuadre is filled, because the date check below parses that field.
	 */
	private void BuscarTemp() {
		WebServiceHelper ObjWeb = new WebServiceHelper();
		BalanceClienteResult obj = new BalanceClienteResult();
		TerminalesCuadre objC = new TerminalesCuadre();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {
			// Guards against a direct call without a pending id, which would otherwise request
			// temporary record 0.
			if (IdTransTemp <= 0) {
				throw new Exception("Transacción Inválida");
			}

			// In auto-cuadre mode the user is only warned that the pending count still needs
			// central authorization; the restore continues regardless.
			if (Tools.config.getIndAutoCuadre()) {
				mostrarMensaje(
						"Usted tiene un cuadre pendiente de autorizar, llame a la central para que le autoricen y proceder a guardar",
						Tools.MENSAJE_WAR);
			}
			if (!Tools.config.getUseServiceApi()) {
				objC = ObjWeb.BuscarTRTemp(String.valueOf(IdTransTemp));
			}
			else
			{
				objC = transaccionesRequest.BuscarTRTemp(String.valueOf(IdTransTemp));
			}
			
			// Each detail's face value picks the matching field, and its quantity is written as a
			// whole number. For example, face value 500 with quantity 3 puts "3" in the 500 field.
			// Values with no matching field are ignored, and fields not named in the detail keep
			// their current text.
			for (TerminalesCuadreD objdet : objC.getDetalle()) {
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

				}
			}

			// Repeats the constructor's date handling. Without daily validation, the picker takes
			// the saved date from getFechaStr, read as dd-MM-yyyy: characters 6–9 are the year,
			// 3–4 the month (shifted to the zero-based month the model takes) and 0–1 the day.
			if (Tools.config.getIndValidarCuadreDia()) {
				this.txtFecha.setEnabled(false);
				this.txtFecha.setVisible(false);
				UtilDateModel model = new UtilDateModel();
				SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
				model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1,
						Integer.valueOf(arrDatoFecha[0]));
				if (Tools.config.getCntDiasTicketPend() != 99) {
					model.addDay(-1);
				}
				this.txtFechaHasta.setText(format.format(this.txtFecha.getModel().getValue()));
			} else {
				this.txtFecha.getModel().setDate(Integer.parseInt(objC.getFechaStr().substring(6, 10)),
						Integer.parseInt(objC.getFechaStr().substring(3, 5)) - 1,
						Integer.parseInt(objC.getFechaStr().substring(0, 2)));
			}

			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty()) {
				throw new Exception("Debe colocar la fecha");
			}

			// Strict parsing rejects out-of-range parts such as month 13 instead of rolling them
			// over. dateFormat is shared, so it stays strict for every later format and parse.
			dateFormat.setLenient(false);
			// A cuadre date before the last cuadre is rejected; the same day is accepted, because
			// only a strictly later last-cuadre date fails.
			if (dateFormat.parse(this.txtFechaUltimoCuadre.getText().toString())
					.after(dateFormat.parse(dateFrom))) {
				throw new Exception(
						"La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre");
			}

			if (!Tools.config.getUseServiceApi()) {
				obj = ObjWeb.getBalanceTerminal(dateFrom);
			}
			else
			{
				obj = transaccionesRequest.getBalanceTerminal(dateFrom);
			}
			// The shared balance is replaced before CalcularMontoCaja runs, so the shortage
			// calculation uses this date's figures.
			ObjCuadre = obj;
			this.txtBalanceDia.setText(Tools.formatMonto(obj.getBalanceDia()));
			this.txtBalanceDia.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()));

			this.txtVentaLoteria.setText(Tools.formatMonto(obj.getVentaLoteria()));
			this.txtVentaLoteria.setForeground(Tools.getColorFromAmount(obj.getVentaLoteria()));

			this.txtVentaRecargas.setText(Tools.formatMonto(obj.getVentaRecargas()));
			this.txtVentaRecargas.setForeground(Tools.getColorFromAmount(obj.getVentaRecargas()));

			this.txtVentasSeguros.setText(Tools.formatMonto(obj.getVentasSeguros()));
			this.txtVentasSeguros.setForeground(Tools.getColorFromAmount(obj.getVentasSeguros()));

			this.txtMontoPerdidas.setText(Tools.formatMonto(obj.getMontoPerdidas()));
			this.txtMontoPerdidas.setForeground(Tools.getColorFromAmount(obj.getMontoPerdidas()));

			// The pending-ticket figure shown, and later printed, adds tickets paid in another
			// banca to the pending sales.
			this.txtVentasTicketPend.setText(Tools.formatMonto(
					obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
			this.txtVentasTicketPend.setForeground(Tools.getColorFromAmount(
					obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));

			this.txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()));

			this.txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
			this.txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));

			// The pending-payments fund is the ticket fund plus the cash fund; the receipts print
			// the same sum when it is positive.
			this.txtFondoPagosPendientes.setText(Tools.formatMonto(obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));
			this.txtFondoPagosPendientes.setForeground(Tools.getColorFromAmount(obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));

			// The amount to hand to the collector is the balance minus both funds. For example,
			// 5,000 - 300 - 200 = 4,500.
			this.txtBalanceCuadrarRecolector.setText(Tools.formatMonto(obj.getBalanceDia()-obj.getFontoResultadoTK() - obj.getMontoFondoCaja()));
			this.txtBalanceCuadrarRecolector.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()-obj.getFontoResultadoTK() - obj.getMontoFondoCaja()));
			
			// Recalculates the box total, difference and shortage against the new balance field.
			CalcularMontoCaja();
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Use this to search the information of terminal balance.
	 */
	private void Buscar() {
		// Validates the picker date and loads that date's terminal balance into the summary
		// fields. It runs from the constructor, the search button and the date picker. Any failed
		// check throws, which skips the request, and the catch below shows the message.
		WebServiceHelper ObjWeb = new WebServiceHelper();
		BalanceClienteResult obj = new BalanceClienteResult();
		String fechaDia = "";
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {
			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty()) {
				throw new Exception("Debe colocar la fecha");
			}

			dateFormat.setLenient(false);

			if (dateFormat.parse(this.txtFechaUltimoCuadre.getText().toString())
					.after(dateFormat.parse(dateFrom))) {
				throw new Exception(
						"La fecha de cuadre debe ser mayor o igual a la fecha del último cuadre");
			}

			// The lottery date's first 10 characters give today in dd-MM-yyyy, which is the upper
			// limit for the cuadre date.
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (dateFormat.parse(dateFrom.toString())
					.after(dateFormat.parse(fechaDia))) {
				throw new Exception("La fecha de cuadre no debe ser mayor a la fecha del día");
			}

			// Unless CntDiasTicketPend is 99, today itself is rejected too, so the cuadre can only
			// close an earlier day. With 99, today is accepted.
			if (Tools.config.getCntDiasTicketPend() != 99) {
				if (dateFormat.parse(dateFrom.toString())
						.equals(dateFormat.parse(fechaDia))) {
					throw new Exception("La fecha de cuadre no debe ser mayor a la fecha del día");
				}
			}

			if (!Tools.config.getUseServiceApi()) {
				obj = ObjWeb.getBalanceTerminal(dateFrom);
			}
			else
			{
				obj = transaccionesRequest.getBalanceTerminal(dateFrom);
			}
			// From here on, the fill order and the fields match BuscarTemp. Both must stay in
			// step, because the receipts print these field texts.
			ObjCuadre = obj;
			this.txtBalanceDia.setText(Tools.formatMonto(obj.getBalanceDia()));
			this.txtBalanceDia.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()));

			this.txtVentaLoteria.setText(Tools.formatMonto(obj.getVentaLoteria()));
			this.txtVentaLoteria.setForeground(Tools.getColorFromAmount(obj.getVentaLoteria()));

			this.txtVentasSeguros.setText(Tools.formatMonto(obj.getVentasSeguros()));
			this.txtVentasSeguros.setForeground(Tools.getColorFromAmount(obj.getVentasSeguros()));

			this.txtVentaRecargas.setText(Tools.formatMonto(obj.getVentaRecargas()));
			this.txtVentaRecargas.setForeground(Tools.getColorFromAmount(obj.getVentaRecargas()));

			this.txtMontoPerdidas.setText(Tools.formatMonto(obj.getMontoPerdidas()));
			this.txtMontoPerdidas.setForeground(Tools.getColorFromAmount(obj.getMontoPerdidas()));

			this.txtVentasTicketPend.setText(Tools
					.formatMonto(obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));
			this.txtVentasTicketPend.setForeground(Tools.getColorFromAmount(
					obj.getVentasTicketPend() + obj.getTKPagadoEnOtraBanca()));

			this.txtTKPagadoAbonado.setText(Tools.formatMonto(obj.getTKPagadoAbonado()));

			this.txtBalanceAnterior.setText(Tools.formatMonto(obj.getBalanceAnterior()));
			this.txtBalanceAnterior.setForeground(Tools.getColorFromAmount(obj.getBalanceAnterior()));

			this.txtFondoPagosPendientes.setText(Tools.formatMonto(obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));
			this.txtFondoPagosPendientes.setForeground(Tools.getColorFromAmount(obj.getFontoResultadoTK()+obj.getMontoFondoCaja()));

			this.txtBalanceCuadrarRecolector.setText(Tools.formatMonto(obj.getBalanceDia()-obj.getFontoResultadoTK() - obj.getMontoFondoCaja()));
			this.txtBalanceCuadrarRecolector.setForeground(Tools.getColorFromAmount(obj.getBalanceDia()-obj.getFontoResultadoTK() - obj.getMontoFondoCaja()));

			CalcularMontoCaja();
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Date helper kept public and static so it can be used without a panel instance.
	 */
	public static class DateUtil {
		/**
		 * Adds whole calendar days in the default time zone through Calendar, which rolls over
		 * month and year ends; a negative count moves back.
		 */
		public static Date addDays(Date date, int days) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			cal.add(Calendar.DATE, days);
			return cal.getTime();
		}
	}

	/**
	 * Use this to validate the information of form.
	 * 
	 * @return boolean result
	 */
	private Boolean Validar() {
		// Checks the form before a handover, a receipt or a temporary save. Every failed rule
		// shows its own message and clears the result, but checking continues, so the user can see
		// several errors at once.
		Boolean result = true;
		String fechaDia = "";
		Double monto = 0.0;
		// Each non-empty count is multiplied by its face value and summed. For example, 2 in the
		// 1,000 field and 3 in the 100 field give 2,300. This sum sits outside the try block, so a
		// count that does not parse as a number throws out of the method.
		if (!this.txt2000.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt2000.getText()) * 2000);
		}
		if (!this.txt1000.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt1000.getText()) * 1000);
		}

		if (!this.txt500.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt500.getText()) * 500);
		}

		if (!this.txt200.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt200.getText()) * 200);
		}

		if (!this.txt100.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt100.getText()) * 100);
		}

		if (!this.txt50.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt50.getText()) * 50);
		}

		if (!this.txt25.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt25.getText()) * 25);
		}

		if (!this.txt20.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt20.getText()) * 20);
		}

		if (!this.txt10.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt10.getText()) * 10);
		}

		if (!this.txt5.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt5.getText()) * 5);
		}

		if (!this.txt1.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt1.getText()) * 1);
		}

		// A zero total means nothing was counted; the employee amount is not part of this sum.
		if (monto <= 0) {
			mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);
			result = false;
		}

		try {

			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			// An empty formatted date fails silently here, without its own message.
			if (dateFrom.trim().isEmpty()) {
				result = false;
			}

			dateFormat.setLenient(false);
			// Dates are compared as dd-MM-yyyy against the lottery day, using the strict parsing
			// set just above.
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (dateFormat.parse(dateFrom.toString())
					.after(dateFormat.parse(fechaDia))) {
				mostrarMensaje("La fecha de cuadre no debe ser mayor a la fecha del día", Tools.MENSAJE_ERROR);
				result = false;
			}

			// Unless CntDiasTicketPend is 99, two more rules apply. The "from" date after the
			// cuadre date is rejected, for example from the 10th to the 9th. A cuadre dated today
			// is also rejected.
			if (Tools.config.getCntDiasTicketPend() != 99) {
				if (dateFormat.parse(this.txtFechaDesde.getText().toString())
						.after(dateFormat.parse(dateFrom))) {
					mostrarMensaje("La fecha de cuadre no debe ser menor que la fecha desde",
							Tools.MENSAJE_ERROR);
					result = false;
				}

				if (dateFormat.parse(dateFrom.toString())
						.equals(dateFormat.parse(fechaDia))) {
					mostrarMensaje("La fecha de cuadre no debe ser igual a la fecha del día",
							Tools.MENSAJE_ERROR);
					result = false;
				}
			}
		} catch (Exception ex) {
			mostrarMensaje("Error en Fechas", Tools.MENSAJE_ERROR);
			result = false;
		}

		return result;
	}
	/**
	 * Validation for a disbursement. It uses the same counted-total rule and future-date rule as
	 * Validar, but has no "from" date or same-day checks, so a disbursement may be dated today.
	 */
	private Boolean ValidarDesembolso()
	{
		Boolean result = true;
		String fechaDia = "";
		Double monto = 0.0;
		// Same counted total as Validar, again computed outside the try block.
		if (!this.txt2000.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt2000.getText()) * 2000);
		}
		if (!this.txt1000.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt1000.getText()) * 1000);
		}

		if (!this.txt500.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt500.getText()) * 500);
		}

		if (!this.txt200.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt200.getText()) * 200);
		}

		if (!this.txt100.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt100.getText()) * 100);
		}

		if (!this.txt50.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt50.getText()) * 50);
		}

		if (!this.txt25.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt25.getText()) * 25);
		}

		if (!this.txt20.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt20.getText()) * 20);
		}

		if (!this.txt10.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt10.getText()) * 10);
		}

		if (!this.txt5.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt5.getText()) * 5);
		}

		if (!this.txt1.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt1.getText()) * 1);
		}

		if (monto <= 0) {
			mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);
			result = false;
		}

		try {

			// The picker date is only checked for being empty or after today; GuardarDesembolso
			// dates the transaction by the lottery day anyway.
			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			if (dateFrom.trim().isEmpty()) {
				result = false;
			}

			dateFormat.setLenient(false);
			fechaDia = Tools.getFechaLoteria().toString().substring(0, 10);
			if (dateFormat.parse(dateFrom.toString())
					.after(dateFormat.parse(fechaDia))) {
				mostrarMensaje("La fecha de cuadre no debe ser mayor a la fecha del día", Tools.MENSAJE_ERROR);
				result = false;
			}
			
		} catch (Exception ex) {
			mostrarMensaje("Error en Fechas", Tools.MENSAJE_ERROR);
		}

		return result;
	}
	/**
	 * An option pane gives focus to its default button when it opens. This method waits until the
	 * field sits under a root pane that has a default button. When that button gains permanent
	 * focus, focus moves to the field instead, and both listeners remove themselves so the move
	 * happens once per prompt.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
			// Keeps a reference to this listener so the nested focus adapter can remove it.
			HierarchyListener hierarchyListener=this;
			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							@Override
							public void focusGained(FocusEvent e) {
								// Temporary focus changes, such as a window switch, are ignored so
								// that only the real initial focus is redirected.
								if (!e.isTemporary()) {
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
	 * Asks for the custodian's code, looks the custodian up, and asks the user to confirm the
	 * handover by the custodian's description. It returns true only after a "Si" answer, and only
	 * then does it store the custodian id. Every failure shows a message and returns false with
	 * idCustodio left at 0.
	 */
	private Boolean ValidarCustodio() {
		Boolean result = false;
		WebServiceHelper Obj = new WebServiceHelper();
		CustodioResultHelper objC = new CustodioResultHelper();
		Integer n=0;
		idCustodio = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {
			// The code is typed into a password field shown inside a plain message box, so the
			// box's only button just closes it; the text is read afterwards.
			JPasswordField password = new JPasswordField();
			JComponent[] inputs = new JComponent[] {
					new JLabel("Código de la caja del día"),
					password };
			makeSurePasswordFieldGetsFocus(password);
			JOptionPane.showMessageDialog(dialog, inputs, "Código de la caja del día",
					JOptionPane.PLAIN_MESSAGE);
			String str = password.getText().toString();

			// A blank code stops here with its own message, before any lookup.
			if (str.toString().equals(null) || str.toString().equals("")) {
				throw new Exception("Debe colocar el código de validación de la caja");
			}

			if (!str.isEmpty()) {
				if (!Tools.config.getUseServiceApi()) {
					objC = Obj.validarCustodio(str);
				}
				else
				{
					objC = transaccionesRequest.validarCustodio(str);
				}
			
				// The two custom options make "Si" index 0 and "No" index 1. Closing the box
				// returns -1, which is treated like "No".
				Object[] options = { "Si", "No" };
				n = JOptionPane.showOptionDialog(dialog,
						"Desea Entregar el Cuadre a: " + objC.getDescripcion().toString() + " ?",
						"Entrega de Cuadre",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				if (!n.equals(0)) {
					result = false;
					throw new Exception("Verifique para entregar el cuadre nuevamente");
				}
				// Only a confirmed custodian's id is kept for the transaction.
				this.idCustodio = objC.getIdCustodio();
				result = true;
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR);
		} finally {
			Obj = null;
			objC = null;
		}
		return result;
	}

	/**
	 * Double-checks a declared shortage. When the feature is on and the computed shortage is above
	 * zero, the user must retype the amount, and it must match the field text with commas and the
	 * "$ " prefix removed. The comparison is on text, so if the field shows 1,250.00, typing
	 * 1250.00 passes and 1250 fails. When the feature is off or there is no shortage, it returns
	 * true without asking.
	 */
	private Boolean ValidarFaltante() {
		Boolean result = false;
		JTextField montoCapturar = new JTextField();
		String prueba="";

		try {
			if(Tools.config.getIndFaltanteCuadreUsuario())
			{
				if(Double.valueOf(this.txtFaltanteUsuario.getText().replace(",", "").replace("$ ","")) > 0)
				{
					JComponent[] inputs = new JComponent[] {
						new JLabel("Coloque el monto del faltante:"),
						montoCapturar };
					// Reuses the focus helper so the entry field, not the OK button, has focus
					// when the box opens.
					makeSurePasswordFieldGetsFocus(montoCapturar);
					JOptionPane.showMessageDialog(dialog, inputs, "Esta seguro de registrar el faltante? Capture nuevamente",
							JOptionPane.PLAIN_MESSAGE);
					
					String str = montoCapturar.getText().toString();
					if (str.toString().equals(null) || !str.toString().equals(this.txtFaltanteUsuario.getText().replace(",", "").replace("$ ","").toString())) {
						throw new Exception("Capture nuevamente el faltante");
					}
					if (str.isEmpty()) {
						result = false;
						throw new Exception("Capture nuevamente el faltante");
					}
					result = true;
				}else{
					result = true;
				}
				
			}else{
				result = true;
			}
			
			
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR);
		} 
		return result;
	}

	/**
	 * Use this to save the information.
	 */
	private void GuardarCuadre() {
		// Saves a final handover. The three checks short-circuit in order: form, then custodian,
		// then shortage. A failure stops later prompts from appearing. After the submit succeeds,
		// it prints the receipt and hides the dialog.
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.0;
		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		
		if (Validar() && ValidarCustodio() && ValidarFaltante()) {

			try {

				// Recalculating first makes txtMontoCaja match the current counts and employee
				// amount before it is read as the transaction amount.
				CalcularMontoCaja();

				// One breakdown entry is made for each non-empty field, from 2,000 down to 1. A
				// fresh object before each field keeps entries separate. A field left empty is
				// omitted, while "0" adds an entry with quantity 0.
				Objd = new TerminalesCuadreD();
				if (!this.txt2000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt2000.getText()));
					Objd.setMonto(2000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1000.getText()));
					Objd.setMonto(1000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt500.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt500.getText()));
					Objd.setMonto(500.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt200.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt200.getText()));
					Objd.setMonto(200.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt100.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt100.getText()));
					Objd.setMonto(100.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt50.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt50.getText()));
					Objd.setMonto(50.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt25.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt25.getText()));
					Objd.setMonto(25.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt20.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt20.getText()));
					Objd.setMonto(20.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt10.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt10.getText()));
					Objd.setMonto(10.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt5.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt5.getText()));
					Objd.setMonto(5.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1.getText()));
					Objd.setMonto(1.0);
					lstDesglose.add(Objd);
				}
				// The amount sent is the box total shown on screen, which already includes the
				// employee amount.
				dblMonto = Double
						.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());

				// The concept names the date range and the banca name; the receipt does not print
				// this text.
				objtr.setConcepto("CUADRE CAJA DESDE "
						+ this.txtFechaDesde.getText() + " HASTA " + dateFrom + " BANCA " + Tools.BancaNombre);
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(idCustodio);
				objtr.setMonto(dblMonto);
				// The reference is the cuadre date joined to the terminal's external id.
				objtr.setReferencia(dateFrom + "-" + Tools.TerminalIdExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				// Type 2 with EsCuadre 1 and EsDesembolso 0 marks a handover. Receiving uses type
				// 5, and a disbursement uses type 2 with EsDesembolso 1.
				objtr.setIdTipoTrans(2);
				objtr.setEsDesembolso(0);
				objtr.setIdTransTemp(IdTransTemp);
				objtr.setEsCuadre(1);
				// The shortage is sent only when the feature is on; the field text is parsed after
				// the comma and "$ " are removed.
				if(Tools.config.getIndFaltanteCuadreUsuario())
				{
					objtr.setMontoFaltante(Double.valueOf(this.txtFaltanteUsuario.getText().replace(",", "").replace("$ ", "")));
				}
				// The combo index maps straight into arrEmpleados, because FillCombo inserted
				// items at matching positions. With no selection, the employee id is 0.
				if (this.cboEmpleado.getSelectedIndex() >= 0) {
					objtr.setIdEmpleado(arrEmpleados.get(cboEmpleado.getSelectedIndex()).getIdEmpleado());
				}else{
					objtr.setIdEmpleado(0);
				}
				// CalcularMontoCaja has just replaced an empty employee amount with "0", so this
				// parse has a value to read.
				objtr.setMontoEmpleado(
								Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", "")));
				String data = ObjSon.toJson(objtr);

				if (!Tools.config.getUseServiceApi()) {
					objresult = Obj.GuardarTR(data);
				}
				else
				{
					objresult = transaccionesRequest.GuardarTR(data);
				}
				
				// ObjRes is only a carrier for the receipt: the detail list, the date and the
				// total, with the starting amount fixed at 0.
				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.0);

				// The receipt carries the sequence number returned by the save. A printing error
				// surfaces as an exception here, after the transaction was already submitted, and
				// the dialog then stays open.
				dataToPrint = crearDatatoPrintTemp(ObjRes, false,
						objtr.getConcepto(), objresult.getSecuenciaCuadre());
				if (Tools.config.getIndMostrarLogo()) {
					Tools.PrintLogoMain();
				}

				Tools.printData(dataToPrint);

				if (this.chckbxImprimirCopia.isSelected()) {
					if (Tools.config.getIndMostrarLogo()) {
						Tools.PrintLogoMain();
					}

					Tools.printData(dataToPrint);
				}

				// Clearing the pending id before hiding the dialog ensures the next save does not
				// refer to the temporary record again.
				IdTransTemp = 0;
				this.dialog.setVisible(false);

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
		}
	}

	/**
	 * Records cash received into the banca when the deliverable balance is negative. It uses the
	 * same form and custodian checks as a handover, but no shortage check and no employee data. It
	 * saves as type 5 and prints the receipt variant that adds the amount to the balance.
	 */
	private void GuardarRecibirEnBanca() {
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.0;
		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		if (Validar() && ValidarCustodio()) {

			try {

				// Refreshes the box total before building the breakdown, as in GuardarCuadre.
				CalcularMontoCaja();

				Objd = new TerminalesCuadreD();
				if (!this.txt2000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt2000.getText()));
					Objd.setMonto(2000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1000.getText()));
					Objd.setMonto(1000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt500.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt500.getText()));
					Objd.setMonto(500.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt200.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt200.getText()));
					Objd.setMonto(200.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt100.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt100.getText()));
					Objd.setMonto(100.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt50.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt50.getText()));
					Objd.setMonto(50.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt25.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt25.getText()));
					Objd.setMonto(25.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt20.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt20.getText()));
					Objd.setMonto(20.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt10.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt10.getText()));
					Objd.setMonto(10.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt5.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt5.getText()));
					Objd.setMonto(5.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1.getText()));
					Objd.setMonto(1.0);
					lstDesglose.add(Objd);
				}
				dblMonto = Double
						.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());

				objtr.setConcepto("CUADRE CAJA DESDE "
						+ this.txtFechaDesde.getText() + " HASTA " + dateFrom+" BANCA "+Tools.BancaNombre);
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(idCustodio);
				objtr.setMonto(dblMonto);
				objtr.setReferencia(dateFrom + "-" + Tools.TerminalIdExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				// Type 5 is what separates a cash receipt from a handover; both still carry
				// EsCuadre 1.
				objtr.setIdTipoTrans(5);
				objtr.setEsDesembolso(0);
				objtr.setEsCuadre(1);
				objtr.setIdTransTemp(IdTransTemp);

				String data = ObjSon.toJson(objtr);

				if (!Tools.config.getUseServiceApi()) {
					objresult = Obj.GuardarTR(data);
				}
				else
				{
					objresult = transaccionesRequest.GuardarTR(data);
				}
				
				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.0);

				// The receive layout prints "RECIBIR EFECTIVO" and adds the received amount to the
				// balance, so a -300 balance with 300 received prints 0.
				dataToPrint = crearDatatoPrintRecibir(ObjRes, false,
						objtr.getConcepto(), objresult.getSecuenciaCuadre());
				if (Tools.config.getIndMostrarLogo()) {
					Tools.PrintLogoMain();
				}

				Tools.printData(dataToPrint);

				if (this.chckbxImprimirCopia.isSelected()) {
					if (Tools.config.getIndMostrarLogo()) {
						Tools.PrintLogoMain();
					}

					Tools.printData(dataToPrint);
				}

				IdTransTemp = 0;
				this.dialog.setVisible(false);

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
		}
	}

	/**
	 * Records a cash disbursement. It validates with ValidarDesembolso, confirms a custodian,
	 * dates the transaction by the lottery day rather than the picker, and prints the
	 * handover-style receipt.
	 */
	private void GuardarDesembolso() {
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.0;
		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		if (ValidarDesembolso() && ValidarCustodio()) {

			try {

				// Makes the submitted amount follow the current counts plus the employee amount.
				CalcularMontoCaja();

				Objd = new TerminalesCuadreD();
				if (!this.txt2000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt2000.getText()));
					Objd.setMonto(2000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1000.getText()));
					Objd.setMonto(1000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt500.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt500.getText()));
					Objd.setMonto(500.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt200.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt200.getText()));
					Objd.setMonto(200.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt100.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt100.getText()));
					Objd.setMonto(100.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt50.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt50.getText()));
					Objd.setMonto(50.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt25.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt25.getText()));
					Objd.setMonto(25.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt20.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt20.getText()));
					Objd.setMonto(20.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt10.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt10.getText()));
					Objd.setMonto(10.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt5.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt5.getText()));
					Objd.setMonto(5.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1.getText()));
					Objd.setMonto(1.0);
					lstDesglose.add(Objd);
				}
				dblMonto = Double
						.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				// Parsing and re-formatting the first 10 characters of the lottery date puts the
				// date in strict dd-MM-yyyy form; an invalid date throws here and is shown by the
				// catch.
				String dateFrom = dateFormat.format(dateFormat.parse(Tools.getFechaLoteria().toString().substring(0, 10)));

				// A random number from 1,000 to 15,000 is appended, so two disbursements on the
				// same day get different concepts.
				objtr.setConcepto("DESEMBOLSO DE CAJA DE BANCA "+Tools.BancaNombre+" - FECHA "+ dateFrom+" - "+randInt(1000,15000).toString());
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(idCustodio);
				objtr.setMonto(dblMonto);
				// Disbursements use the banca's external id in the reference, while the other
				// saves use the terminal's.
				objtr.setReferencia(dateFrom + "-" + Tools.BancaIDExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				objtr.setIdTipoTrans(2);
				// EsDesembolso 1 with EsCuadre 0 marks this as a disbursement, not a cuadre.
				objtr.setEsDesembolso(1);
				objtr.setIdTransTemp(IdTransTemp);
				objtr.setEsCuadre(0);

				String data = ObjSon.toJson(objtr);

				if (!Tools.config.getUseServiceApi()) {
					objresult = Obj.GuardarTR(data);
				}
				else
				{
					objresult = transaccionesRequest.GuardarTR(data);
				}

				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.0);

				// Reuses the handover receipt layout, including its "from/to" line taken from the
				// form fields.
				dataToPrint = crearDatatoPrintTemp(ObjRes, false,
						objtr.getConcepto(), objresult.getSecuenciaCuadre());

				if (Tools.config.getIndMostrarLogo()) {
					Tools.PrintLogoMain();
				}

				Tools.printData(dataToPrint);

				if (this.chckbxImprimirCopia.isSelected()) {
					if (Tools.config.getIndMostrarLogo()) {
						Tools.PrintLogoMain();
					}

					Tools.printData(dataToPrint);
				}

				IdTransTemp = 0;
				this.dialog.setVisible(false);

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
		}
	}

	/**
	 * Returns a number within both bounds. nextInt(max - min + 1) yields 0 to max - min, and
	 * adding min shifts that range. For example, (1000, 15000) calls nextInt(14001) and gives
	 * 1,000 to 15,000. A max below min makes the bound zero or negative, which Random rejects by
	 * throwing.
	 */
	public static Integer randInt(int min, int max) {

		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Use this to save a temporal cuadre when it's going to be approve by
	 * main's console
	 */
	private void GuardarCuadreTemp() {
		// Saves the count as a temporary cuadre for central approval. It runs only the form check,
		// with no custodian prompt, so it sends whatever idCustodio holds, normally 0. It submits
		// through GuardarTRTemp. In the shown code it is reached only through the A shortcut.
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new TransaccionesResultHelper();
		Double dblMonto = 0.0;
		ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		TerminalesCuadre ObjRes = new TerminalesCuadre();
		String dataToPrint = "";
		Gson ObjSon = new Gson();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		if (Validar()) {
			try {
				// Recalculates so the temporary record stores the same total the user sees.
				CalcularMontoCaja();

				Objd = new TerminalesCuadreD();
				if (!this.txt2000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt2000.getText()));
					Objd.setMonto(2000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1000.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1000.getText()));
					Objd.setMonto(1000.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt500.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt500.getText()));
					Objd.setMonto(500.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt200.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt200.getText()));
					Objd.setMonto(200.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt100.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt100.getText()));
					Objd.setMonto(100.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt50.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt50.getText()));
					Objd.setMonto(50.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt25.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt25.getText()));
					Objd.setMonto(25.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt20.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt20.getText()));
					Objd.setMonto(20.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt10.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt10.getText()));
					Objd.setMonto(10.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt5.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt5.getText()));
					Objd.setMonto(5.0);
					lstDesglose.add(Objd);
				}

				Objd = new TerminalesCuadreD();
				if (!this.txt1.getText().isEmpty()) {
					Objd.setCantidad(Double.parseDouble(txt1.getText()));
					Objd.setMonto(1.0);
					lstDesglose.add(Objd);
				}
				dblMonto = Double
						.valueOf(this.txtMontoCaja.getText().replace(",", "").replace("$ ", ""));

				String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());

				// The temporary concept omits the banca name that the final saves add.
				objtr.setConcepto("CUADRE CAJA DESDE "
						+ this.txtFechaDesde.getText() + " HASTA " + dateFrom);
				objtr.setFecTransaccion(dateFrom);
				objtr.setIdCustodio(idCustodio);
				objtr.setMonto(dblMonto);
				objtr.setReferencia(dateFrom + "-" + Tools.TerminalIdExterno);
				objtr.setDetalleCuadre(ObjSon.toJson(lstDesglose));
				objtr.setIdTipoTrans(2);
				// Sends the current pending id, if any, so the server receives the id of the
				// temporary record being replaced.
				objtr.setIdTransTemp(IdTransTemp);
				if (this.cboEmpleado.getSelectedIndex() >= 0) {
					objtr.setIdEmpleado(arrEmpleados.get(cboEmpleado.getSelectedIndex()).getIdEmpleado());
				}else{
					objtr.setIdEmpleado(0);
				}
				objtr.setMontoEmpleado(
										Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", "")));

				String data = ObjSon.toJson(objtr);

				if (!Tools.config.getUseServiceApi()) {
					objresult = Obj.GuardarTRTemp(data);
				}
				else
				{
					objresult = transaccionesRequest.GuardarTRTemp(data);
				}

				ObjRes.setFechaStr(dateFrom);
				ObjRes.setDetalle(lstDesglose);
				ObjRes.setMontoCierre(dblMonto);
				ObjRes.setMontoInicial(0.0);

				// The receipt is printed only in auto-cuadre mode, as a single copy. The pending
				// id is not cleared here, because this is still a temporary record.
				if (Tools.config.getIndAutoCuadre()) {
					dataToPrint = crearDatatoPrintTemp(ObjRes, false,
							objtr.getConcepto(), objresult.getSecuenciaCuadre());

					if (Tools.config.getIndMostrarLogo()) {
						Tools.PrintLogoMain();
					}

					Tools.printData(dataToPrint);
				}

				this.dialog.setVisible(false);

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
			}
		}
	}

	/**
	 * Loads the employees and mirrors their descriptions into the combo at matching indexes. It
	 * then wires the combo so a selection enables the amount field, and clearing the selection
	 * disables it and resets it to "0". A failed load shows a message and leaves the combo empty.
	 */
	private void FillCombo() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		Integer I = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {
			if (!Tools.config.getUseServiceApi()) {
				this.arrEmpleados = ObjSer.BuscarEmpleados();
			}
			else
			{
				this.arrEmpleados = transaccionesRequest.BuscarEmpleados();
			}

			// insertItemAt does not select anything, so the amount field stays disabled until the
			// user picks an employee.
			for (I = 0; I <= arrEmpleados.size() - 1; I++) {
				cboEmpleado.insertItemAt(this.arrEmpleados.get(I).getDescripcion(), I);

			}
			
			cboEmpleado.addActionListener (new ActionListener () {
			    public void actionPerformed(ActionEvent e) {
			    	if(cboEmpleado.getSelectedIndex()>-1)
			    	{
			    		txtMontoEmpleado.setEnabled(true);
			    		
			    	}else{
			    		txtMontoEmpleado.setEnabled(false);
			    		txtMontoEmpleado.setText("0");
			    	}
			    }
			});

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Fetches expenses still awaiting authorization, for the receipt footer. On failure it shows
	 * the message and returns an empty list, so the receipt is still built.
	 */
	private ArrayList<BuscarTransaccionesClienteResult> BuscarGastosPend() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<>();
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {
			if (!Tools.config.getUseServiceApi()) {
				lstTrans = Obj.buscarGastosPend();
			}
			else{
				lstTrans = transaccionesRequest.buscarGastosPend();
			}
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
		return lstTrans;
	}

	/**
	 * Use this to build the text of the cuadre receipt to print
	 * 
	 * @return String toPrint
	 */
	private String crearDatatoPrintTemp(TerminalesCuadre Obj, Boolean visualizar,
			String concepto, Integer Secuencia) throws Exception {
		// Builds the handover receipt as one string. It contains: printer control sequences from
		// configuration (left out when visualizar is true), the header and date, the denomination
		// table, the sales and balance summary, pending expenses, ticket sections, four blank
		// lines and the paper-cut sequence. Amounts are copied from the on-screen fields, so they
		// must be filled before printing.
		String strData = "";
		Integer I = 0;
		String[] arrFecha = new String[] {};
		Double MontoEmpleado = 0.0, MontoFaltante = 0.0;
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<>();
		Double montoTotalGasto = 0.0;
		TKRequest tkRequest = new TKRequest();
		String ticketPagos = "", ticketPagosDepositado = "", ticketPagosDeOtraSucursal = "", ticketPagosDeOtroConsorcio = "", ticketExpirados = "", ticketNulos = "", boletosPagados = "";

		try {
			lstTrans = BuscarGastosPend();
			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			// Imprimir Auxiliar
			if (!visualizar) {
				// Control sequences are stored in configuration as character values and turned
				// into text here.
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			// Removes every lowercase "v" from what has been built so far, which at this point is
			// only the head sequence.
			strData = strData.replace("v", "");
			if (!Tools.config.getIndMostrarLogo()) {
				strData += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}

			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData +=Tools.Center(Tools.config.getLineaRecibo2().trim(),"",(Tools.config.getPrintFootLineCount()-1))
					+ Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData +=Tools.Center(Tools.config.getLineaRecibo4().trim(),"",(Tools.config.getPrintFootLineCount()-1))
					+ Tools.newLine;
			}

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			//new line if exists secuencia
			if(Tools.config.getIdLayout()==6)
			{
				if (Tools.config.getIndMostrarLogo()) {
					strData += Tools.config.getLineaRecibo1().trim() + Tools.space(Tools.config.getPrintFootLineCount()/2 - (Tools.config.getLineaRecibo1().trim().length())) + "Secuencia: " + Secuencia.toString() + Tools.newLine;
				}else{
					strData += Tools.config.getLineaRecibo2().trim() + Tools.space(Tools.config.getPrintFootLineCount()/2 - (Tools.config.getLineaRecibo1().trim().length())) + "Secuencia: " + Secuencia.toString() + Tools.newLine;
				}
			}

			
			// The lottery date text is split on spaces. The line is printed only when there are
			// exactly three parts: the date, the time and a third token that follows the time.
			arrFecha = Tools.getFechaLoteria().toString().split(" ");
			if (arrFecha.length == 3) {
				strData +="Fecha: " + arrFecha[0] +Tools.space(Tools.config.getPrintFootLineCount()/2 - (("Fecha: " + arrFecha[0]).length())) +"Hora: " + arrFecha[1] + " "+ arrFecha[2]+ Tools.newLine;
			}

			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintBody())); 
			}
			
			// The title is centred with dashes on both sides, each run being half the body width
			// minus 8. For example, a width of 48 gives 16 dashes, the 17-character title, then 16
			// dashes.
			strData+=Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-8)+"ENTREGA DE CUADRE"+Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2-8)+Tools.newLine;
			
			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintBodyCancel())); 
			}
			
			strData += "DE " + txtFechaDesde.getText() + " HASTA "
					+ dateFrom + Tools.newLine;
			strData +="Monto \t  Cantidad\tSubtotal" + Tools.newLine;
			// Each row prints the face value, the quantity and their product. For example, 500
			// with quantity 3 prints a subtotal of 1,500.
			for (I = 0; I < Obj.getDetalle().size(); I++) {
				strData += Tools.formatMonto(Obj.getDetalle().get(I).getMonto())
						+ "  \t "
						+ Obj.getDetalle().get(I).getCantidad().toString()
						+ "\t"
						+ Tools.formatMonto(Obj.getDetalle().get(I).getMonto().doubleValue()
								* Obj.getDetalle().get(I).getCantidad()
										.doubleValue()) + Tools.newLine;
			}

			// The employee amount and shortage are read from the fields and clamped at zero. The
			// shortage stays 0 when its feature is off.
			MontoEmpleado=Double.parseDouble(this.txtMontoEmpleado.getText().replace(",", "").replace("$ ", ""));
			if(Tools.config.getIndFaltanteCuadreUsuario())
			{
				MontoFaltante=Double.parseDouble(this.txtFaltanteUsuario.getText().replace(",", "").replace("$ ", ""));
			}
			if(MontoEmpleado < 0)
			{
				MontoEmpleado=0.0;
			}
			if(MontoFaltante < 0)
			{
				MontoFaltante=0.0;
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine; 
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			strData +="RESULTADO VENTAS "+Tools.newLine;
			strData +="(+) RESULTADO LOT: "+txtVentaLoteria.getText()+Tools.newLine;
			strData +="(+) TICKET PENDIENTE: "+txtVentasTicketPend.getText()+Tools.newLine;
			strData +="(-) TICKET PAG. ABONADO: "+txtTKPagadoAbonado.getText()+Tools.newLine;
			strData +="(+) RECARGAS: "+txtVentaRecargas.getText()+Tools.newLine;
			strData +="(+) OTROS: "+txtVentasSeguros.getText()+Tools.newLine;
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			// Total sales is the sum of the lottery, pending-ticket, top-up and other-sales
			// fields, each parsed after the comma and "$ " are removed.
			strData +=" TOTAL VENTAS: "+Tools.formatMonto((Double.parseDouble(txtVentaLoteria.getText().replace(",", "").replace("$ ", ""))+
					Double.parseDouble(txtVentasTicketPend.getText().replace(",", "").replace("$ ", ""))+
					Double.parseDouble(txtVentaRecargas.getText().replace(",", "").replace("$ ", ""))+
					Double.parseDouble(txtVentasSeguros.getText().replace(",", "").replace("$ ", ""))))+Tools.newLine;
			strData +="(+) BALANCE ANTERIOR: "+txtBalanceAnterior.getText()+Tools.newLine;
			strData +="(-) MONTO RECIBIDO: "+txtMontoPerdidas.getText()+Tools.newLine;
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData +="BALANCE TOTAL: "+formatter.format(ObjCuadre.getBalanceDia())+Tools.newLine;
			// The delivered cash is the total counted minus the employee amount and the shortage.
			// For example, 5,000 - 300 - 0 = 4,700, followed by an employee line and the 5,000
			// total.
			strData += "(-)MONTO ENTREGADO: $ " +formatter.format((Obj.getMontoCierre().doubleValue()-MontoEmpleado-MontoFaltante)).toString()+ Tools.newLine; 
			if(MontoEmpleado > 0.0)
			{
				strData += "(-)MONTO EMPLEADA(O): $ " +formatter.format(MontoEmpleado).toString()+ Tools.newLine; 
				strData += "                        ----------------" +  Tools.newLine;
				strData += "        MONTO TOTAL : $ "  +formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;  
			}
			if(MontoFaltante > 0.0)
			{
				strData += "(-)MONTO FALTANTE: $ " +formatter.format(MontoFaltante).toString()+ Tools.newLine; 
				strData += "                        ----------------" +  Tools.newLine;
				strData += "        MONTO TOTAL : $ "  +formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;  
			}
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
		
			// The remaining balance is the day balance minus the total counted, for example 5,200
			// - 5,000 = 200. A configured label replaces "BALANCE AL DIA".
			if(Tools.config.getMsgRptBalancePend().isEmpty())
			{
				strData += "BALANCE AL DIA: $ " + formatter.format(
						ObjCuadre.getBalanceDia().doubleValue()
						- Obj.getMontoCierre().doubleValue())+ Tools.newLine; 
			}else{
				strData += Tools.config.getMsgRptBalancePend() + ": $ " +formatter.format(
						ObjCuadre.getBalanceDia().doubleValue()
						- Obj.getMontoCierre().doubleValue())+ Tools.newLine; 
			}
			// The fund line appears only when the two funds add up to more than zero.
			if((ObjCuadre.getFontoResultadoTK()+ObjCuadre.getMontoFondoCaja()) >0)
			{
				strData += "FONDO PAGOS PENDIENTE: $ " + formatter.format(ObjCuadre.getFontoResultadoTK()+ObjCuadre.getMontoFondoCaja())+ Tools.newLine; 
			}
			
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += "RECIBIDO: " + Tools.newLine;
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			if (lstTrans.size() > 0) {
				strData += "GASTOS PENDIENTES POR AUTORIZAR: "
						+ Tools.newLine;
			}

			for (BuscarTransaccionesClienteResult tran : lstTrans) {

				// Expense names of 30 or more characters are cut to their first 30, so every
				// printed name is at most 30 characters long.
				if (tran.getGasto().length() > 29) {
					strData += tran.getGasto().substring(0, 30)
							+ Tools.COLUMNTAB + " "
							+ formatter.format(tran.getMonto())
							+ Tools.newLine;
				} else {
					strData += tran.getGasto() + Tools.COLUMNTAB + " "
							+ formatter.format(tran.getMonto())
							+ Tools.newLine;
				}
				montoTotalGasto += tran.getMonto();
			}
		    strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			if (montoTotalGasto>0) {
				strData += "TOTAL GASTOS: "
						+ formatter.format(montoTotalGasto)
						+ Tools.newLine;
			}

			// Tickets are grouped by exact, case-sensitive section names; any other section is
			// dropped. The sections always print in the fixed order below, whatever order the
			// tickets arrived in.
			if(detalleTicketCuadre.size()>0)
			{
				for (TicketCuadreHelper detalle : detalleTicketCuadre) {

					if (detalle.getSeccion().equals("ticketnulo")) {
						ticketNulos += detalle.getIdTicket() + "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketpagodepositado")) {
						ticketPagosDepositado += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketpagado")) {
						ticketPagos += detalle.getIdTicket() + "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals(
							"ticketpagadodeotrasucursal")) {
						ticketPagosDeOtraSucursal += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketexpirado")) {
						ticketExpirados += detalle.getIdTicket() + "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketPagosDeOtroConsorcio")) {
						ticketPagosDeOtroConsorcio += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("boletosPagados")) {
						boletosPagados += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					}
				}

				if (!ticketPagos.isEmpty()) {
					strData += " TICKETS PAGADOS" + Tools.newLine;
					strData += ticketPagos + Tools.newLine;
				}

				if (!ticketPagosDepositado.isEmpty()) {
					strData += " TICKETS PAGOS DEPOSITADOS" + Tools.newLine;
					strData += ticketPagosDepositado + Tools.newLine;
				}

				if (!ticketPagosDeOtraSucursal.isEmpty()) {
					strData += " TICKETS PAGOS DE OTRA SUCURSAL" + Tools.newLine;
					strData += ticketPagosDeOtraSucursal + Tools.newLine;
				}

				if (!ticketExpirados.isEmpty()) {
					strData += " TICKETS EXPIRADOS" + Tools.newLine;
					strData += ticketExpirados + Tools.newLine;
				}

				if (!ticketNulos.isEmpty()) {
					strData += " TICKETS NULOS" + Tools.newLine;
					strData += ticketNulos + Tools.newLine;
				}

				if (!ticketPagosDeOtroConsorcio.isEmpty()) {
					strData += " TICKETS PAGADO OTRO CONSORCIO" + Tools.newLine;
					strData += ticketPagosDeOtroConsorcio + Tools.newLine;
				}

				if (!boletosPagados.isEmpty()) {
					strData += " BOLETOS PAGADOS" + Tools.newLine;
					strData += boletosPagados + Tools.newLine;
				}
			}
				
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);
			return strData;
		} catch (Exception e) {
			// Any failure while building is rethrown with an "Error Imprimiendo" prefix. The save
			// that called this has already been submitted by then.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}

	/**
	 * Builds the receipt for cash received. It has the same structure as the handover receipt, but
	 * the title is "RECIBIR EFECTIVO", there are no employee or shortage lines, and the counted
	 * total is added to the day balance instead of subtracted.
	 */
	private String crearDatatoPrintRecibir(TerminalesCuadre Obj, Boolean visualizar, String concepto, Integer Secuencia)
			throws Exception {
		String strData = "";
		Integer I = 0;
		String[] arrFecha = new String[] {};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<>();
		Double montoTotalGasto = 0.0;
		TKRequest tkRequest = new TKRequest();
		String ticketPagos = "", ticketPagosDepositado = "", ticketPagosDeOtraSucursal = "", ticketExpirados = "", ticketNulos = "", ticketPagosDeOtroConsorcio="", boletosPagados="";

		try {
			// Pending expenses are fetched again on each print; a failed lookup only leaves that
			// section out.
			lstTrans = BuscarGastosPend();
			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			// Imprimir Auxiliar
			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			strData = strData.replace("v", "");
			if (!Tools.config.getIndMostrarLogo()) {
				strData += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}

			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData +=Tools.Center(Tools.config.getLineaRecibo2().trim(),"",(Tools.config.getPrintFootLineCount()-1))
					+ Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData +=Tools.Center(Tools.config.getLineaRecibo4().trim(),"",(Tools.config.getPrintFootLineCount()-1))
					+ Tools.newLine;
			}

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			
			//new line if exists secuencia
			if(Tools.config.getIdLayout()==6)
			{
				if (Tools.config.getIndMostrarLogo()) {
					strData += Tools.config.getLineaRecibo1().trim() + Tools.space(Tools.config.getPrintFootLineCount()/2 - (Tools.config.getLineaRecibo1().trim().length())) + "Secuencia: " + Secuencia.toString() + Tools.newLine;
				}else{
					strData += Tools.config.getLineaRecibo2().trim() + Tools.space(Tools.config.getPrintFootLineCount()/2 - (Tools.config.getLineaRecibo1().trim().length())) + "Secuencia: " + Secuencia.toString() + Tools.newLine;
				}
			}

			
			arrFecha = Tools.getFechaLoteria().toString().split(" ");
			if (arrFecha.length == 3) {
				strData +="Fecha: " + arrFecha[0] +Tools.space(Tools.config.getPrintFootLineCount()/2 - (("Fecha: " + arrFecha[0]).length())) +"Hora: " + arrFecha[1] + " "+ arrFecha[2]+ Tools.newLine;
			}

			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintBody())); 
			}
			
			// This title is padded from the foot width minus 7 per side, and its text is 16
			// characters long.
			strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()/2-7)+"RECIBIR EFECTIVO"+Tools.Separator("-",Tools.config.getPrintFootLineCount()/2-7)+Tools.newLine;
			if (!visualizar) {
				strData += new String(
						Tools.getCharacterValues(Tools.config.getPrintBodyCancel())); 
			}
			
			strData += "DE " + txtFechaDesde.getText() + " HASTA "
					+ dateFrom + Tools.newLine;
			strData += "Monto \t  Cantidad\tSubtotal" + Tools.newLine;
			for (I = 0; I < Obj.getDetalle().size(); I++) {
				strData += Tools.formatMonto(Obj.getDetalle().get(I).getMonto())
						+ "  \t "
						+ Obj.getDetalle().get(I).getCantidad().toString()
						+ "\t"
						+ Tools.formatMonto(Obj.getDetalle().get(I).getMonto().doubleValue()
								* Obj.getDetalle().get(I).getCantidad()
										.doubleValue()) + Tools.newLine;
			}

			
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			strData +="RESULTADO VENTAS "+Tools.newLine;
			strData +="(+) RESULTADO LOTERIA: "+txtVentaLoteria.getText()+Tools.newLine;
			strData +="(+) TICKET PENDIENTE: "+txtVentasTicketPend.getText()+Tools.newLine;
			strData +="(-) TICKET PAG. ABONADO: "+txtTKPagadoAbonado.getText()+Tools.newLine;
			strData +="(+) RECARGAS: "+txtVentaRecargas.getText()+Tools.newLine;
			strData +="(+) OTROS: "+txtVentasSeguros.getText()+Tools.newLine;
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData +=" TOTAL VENTAS: "+Tools.formatMonto((Double.parseDouble(txtVentaLoteria.getText().replace(",", "").replace("$ ", ""))+
					Double.parseDouble(txtVentasTicketPend.getText().replace(",", "").replace("$ ", ""))+
					Double.parseDouble(txtVentaRecargas.getText().replace(",", "").replace("$ ", ""))+
					Double.parseDouble(txtVentasSeguros.getText().replace(",", "").replace("$ ", ""))))+Tools.newLine;
			strData +="(+) BALANCE ANTERIOR: "+txtBalanceAnterior.getText()+Tools.newLine;
			strData +="(-) MONTO RECIBIDO: "+txtMontoPerdidas.getText()+Tools.newLine;
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData +="BALANCE TOTAL: "+formatter.format(ObjCuadre.getBalanceDia())+Tools.newLine;
			// The counted total is printed as money received, not delivered.
			strData += "(+)MONTO RECIBIDO: $ " +formatter.format(Obj.getMontoCierre()).toString()+ Tools.newLine; 
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			// The remaining balance adds the received amount. For example, a balance of -300 plus
			// 300 received gives 0.
			if(Tools.config.getMsgRptBalancePend().isEmpty())
			{
				strData += "BALANCE AL DIA: $ " + formatter.format(
						ObjCuadre.getBalanceDia().doubleValue()
						+ Obj.getMontoCierre().doubleValue())+ Tools.newLine;
			}else{
				strData += Tools.config.getMsgRptBalancePend() + ": $ " +formatter.format(
						ObjCuadre.getBalanceDia().doubleValue()
						+ Obj.getMontoCierre().doubleValue())+ Tools.newLine;
			}
			if((ObjCuadre.getFontoResultadoTK()+ObjCuadre.getMontoFondoCaja()) >0)
			{
				strData += "FONDO PAGOS PENDIENTE: $ " + formatter.format(ObjCuadre.getFontoResultadoTK()+ObjCuadre.getMontoFondoCaja())+ Tools.newLine; 
			}
			
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += "RECIBIDO: " + Tools.newLine;
			strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			if (lstTrans.size() > 0) {
				strData += "GASTOS PENDIENTES POR AUTORIZAR: "
						+ Tools.newLine;
			}

			for (BuscarTransaccionesClienteResult tran : lstTrans) {

				// Expense names are cut to 30 characters, as in the handover receipt.
				if (tran.getGasto().length() > 29) {
					strData += tran.getGasto().substring(0, 30)
							+ Tools.COLUMNTAB + " "
							+ formatter.format(tran.getMonto())
							+ Tools.newLine;
				} else {
					strData += tran.getGasto() + Tools.COLUMNTAB + " "
							+ formatter.format(tran.getMonto())
							+ Tools.newLine;
				}
				montoTotalGasto += tran.getMonto();
			}
		   strData +=Tools.Separator("-",Tools.config.getPrintFootLineCount())+Tools.newLine;
			if (montoTotalGasto>0) {
				strData += "TOTAL GASTOS: "
						+ formatter.format(montoTotalGasto)
						+ Tools.newLine;
			}

			// The ticket sections are grouped and ordered exactly as in crearDatatoPrintTemp, so a
			// change to the section names has to be made in both.
			if(detalleTicketCuadre.size()>0)
			{
				for (TicketCuadreHelper detalle : detalleTicketCuadre) {

					if (detalle.getSeccion().equals("ticketnulo")) {
						ticketNulos += detalle.getIdTicket() + "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketpagodepositado")) {
						ticketPagosDepositado += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketpagado")) {
						ticketPagos += detalle.getIdTicket() + "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals(
							"ticketpagadodeotrasucursal")) {
						ticketPagosDeOtraSucursal += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketexpirado")) {
						ticketExpirados += detalle.getIdTicket() + "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("ticketPagosDeOtroConsorcio")) {
						ticketPagosDeOtroConsorcio += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					} else if (detalle.getSeccion().equals("boletosPagados")) {
						boletosPagados += detalle.getIdTicket()
								+ "  \t "
								+ Tools.formatMonto(detalle.getMonto())
								+ "  \t "
								+ detalle.getFecha().substring(0, 10)
								+ Tools.newLine;
					}
				}

				if (!ticketPagos.isEmpty()) {
					strData += " TICKETS PAGADOS" + Tools.newLine;
					strData += ticketPagos + Tools.newLine;
				}

				if (!ticketPagosDepositado.isEmpty()) {
					strData += " TICKETS PAGOS DEPOSITADOS" + Tools.newLine;
					strData += ticketPagosDepositado + Tools.newLine;
				}

				if (!ticketPagosDeOtraSucursal.isEmpty()) {
					strData += " TICKETS PAGOS DE OTRA SUCURSAL" + Tools.newLine;
					strData += ticketPagosDeOtraSucursal + Tools.newLine;
				}

				if (!ticketExpirados.isEmpty()) {
					strData += " TICKETS EXPIRADOS" + Tools.newLine;
					strData += ticketExpirados + Tools.newLine;
				}

				if (!ticketNulos.isEmpty()) {
					strData += " TICKETS NULOS" + Tools.newLine;
					strData += ticketNulos + Tools.newLine;
				}

				if (!ticketPagosDeOtroConsorcio.isEmpty()) {
					strData += " TICKETS PAGADO OTRO CONSORCIO" + Tools.newLine;
					strData += ticketPagosDeOtroConsorcio + Tools.newLine;
				}

				if (!boletosPagados.isEmpty()) {
					strData += " BOLETOS PAGADOS" + Tools.newLine;
					strData += boletosPagados + Tools.newLine;
				}
			}
				
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);
			return strData;
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}

	/**
	 * Use this to calculate the monto caja
	 */
	private void CalcularMontoCaja() {
		// Recomputes the three derived figures from the counts. The box total is the counted cash
		// plus the employee amount. The difference is that total minus the balance field. The
		// shortage is the deliverable balance minus the total. It runs on Enter in any count
		// field, on Recalcular, after each balance load and before each save.
		Double monto = 0.0;
		Double montoFaltante=0.0;

		// Same per-denomination sum as Validar. For example, 2 × 1,000 + 3 × 100 = 2,300.
		if (!this.txt2000.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt2000.getText()) * 2000);
		}

		if (!this.txt1000.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt1000.getText()) * 1000);
		}

		if (!this.txt500.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt500.getText()) * 500);
		}

		if (!this.txt200.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt200.getText()) * 200);
		}

		if (!this.txt100.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt100.getText()) * 100);
		}

		if (!this.txt50.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt50.getText()) * 50);
		}

		if (!this.txt25.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt25.getText()) * 25);
		}

		if (!this.txt20.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt20.getText()) * 20);
		}

		if (!this.txt10.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt10.getText()) * 10);
		}

		if (!this.txt5.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt5.getText()) * 5);
		}

		if (!this.txt1.getText().isEmpty()) {
			monto = monto + (Double.parseDouble(txt1.getText()) * 1);
		}
		// An empty employee amount is replaced by "0", so the parse below and the save paths that
		// follow always find a number.
		if (this.txtMontoEmpleado.getText()=="" || this.txtMontoEmpleado.getText().isEmpty()) {
			this.txtMontoEmpleado.setText("0");
		}

		// The employee amount is added to the counted cash. For example, 2,300 + 200 shows a box
		// total of 2,500.
		monto = monto + Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$ ", ""));
		this.txtMontoCaja.setText(Tools.formatMonto(monto));

		// With a balance of 2,800 shown, the difference is 2,500 - 2,800 = -300. When the balance
		// field is empty, the difference is simply the box total.
		if (!this.txtBalanceDia.getText().isEmpty()) {
			monto = monto
					- Double.valueOf(this.txtBalanceDia.getText().replace(",", "").replace("$ ", ""));
			this.txtDiferencia.setText(Tools.formatMonto(monto).toString());
			
			// A shortage is computed only when the deliverable balance is positive. Since monto
			// now holds the difference, adding the balance back gives the box total. For example,
			// with 2,800 deliverable and 2,500 counted, the shortage is 300; an overage is shown
			// as 0.
			if((ObjCuadre.getBalanceDia()-ObjCuadre.getMontoFondoCaja() - ObjCuadre.getFontoResultadoTK())>0.00)
			{
				montoFaltante= (ObjCuadre.getBalanceDia()-ObjCuadre.getMontoFondoCaja() - ObjCuadre.getFontoResultadoTK()) - (monto+ObjCuadre.getBalanceDia());
				if (montoFaltante >= 0.0) {
					this.txtFaltanteUsuario.setText(Tools.formatMonto(montoFaltante).toString());
				}else{
					this.txtFaltanteUsuario.setText(Tools.formatMonto(0.0).toString());
				}
			}else{
				this.txtFaltanteUsuario.setText(Tools.formatMonto(0.0).toString());
			}

		} else {
			this.txtDiferencia.setText(Tools.formatMonto(monto).toString());
		}

		// The difference is coloured blue when zero or positive and red when negative.
		if (Double.parseDouble(this.txtDiferencia.getText().toString().replace("$", "").replace(",", "")) >= 0) {
			this.txtDiferencia.setForeground(Color.BLUE);
		} else {
			this.txtDiferencia.setForeground(Color.RED);
		}

	}
	

	/**
	 * this is a diccionary of shortcuts
	 */
	public void asignarEvento(KeyEvent arg0) {
		// Shortcut table. It runs on every key release in the count and employee-amount fields, so
		// these letters act even while the user is typing there.
		switch (arg0.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			this.dialog.setVisible(false);
			break;
		// S saves the handover only when the deliverable balance is positive, while the Entregar
		// button has no such check.
		case KeyEvent.VK_S: // S Guardar Cierre
			if(ObjCuadre.getBalanceDia()-ObjCuadre.getFontoResultadoTK() - ObjCuadre.getMontoFondoCaja()>0)
			{
				GuardarCuadre();
			}
			break;
		case KeyEvent.VK_A: // A Guardar Cierre Temp
			GuardarCuadreTemp();
			break;
		case KeyEvent.VK_F: // F Limpiar
			Limpiar();
			break;
		// D saves a disbursement only when disbursements are allowed by configuration, even if the
		// button is hidden.
		case KeyEvent.VK_D: // D Desembolso
			if(Tools.config.getIndPermiteDesembolso())
			{
				GuardarDesembolso();
			}
			
			break;
		}
	}

	/**
	 * Use this to init Components and starts up the panel with all components
	 */
	private void initialize(String mensaje) {
		// Lays out every component at fixed positions on a null layout. The lazy getters build
		// each control once. Several summary fields are created hidden but still filled by the
		// searches, because both receipts print their text.
		setBackground(Color.WHITE);
		setLayout(null);
		add(getPanel());
		add(getCmdCierre());
		add(getCmdLimpiar());
		add(getCmdSalir());
		add(getSeparatorPrincipal());
		add(getSeparatorEncabezado());
		add(getLblTicketNo());
		add(getTxt2000());
		// The panel's own size is set partway through the adds; with a null layout the add order
		// does not affect positions.
		setBounds(100, 100, 770, 732);
		add(getLblMonto());
		add(getTxtMontoCaja());
		add(getLblBilletes1000());
		add(getTxt1000());
		add(getLblBilletes500());
		add(getTxt500());
		add(getLblBilletes200());
		add(getTxt200());
		add(getLblBilletes100());
		add(getTxt100());
		add(getLblBilletes50());
		add(getTxt50());
		add(getLblMonedas25());
		add(getTxt25());
		add(getTxt10());
		add(getLblMonedas10());
		add(getTxt5());
		add(getLblMonedas5());
		add(getTxt1());
		add(getLblMonedas1());
		add(getTxtBalanceDia());
		add(getLblDiferencia());
		add(getTxtDiferencia());
		add(getLblMontoVentas());
		add(getSeparatorBalance());
		add(getLblMontoIniciarJornada());
		add(getTxtFechaDesde());
		add(getCmdBuscar());
		add(getLblBilletes20());
		add(getTxt20());
		add(getBtnRecalcular());
		add(getLblInicio());

		JLabel lblFechaCuadre = new JLabel("Fecha Hasta");
		lblFechaCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblFechaCuadre.setBounds(244, 76, 120, 35);
		add(lblFechaCuadre);
		// getTxtFecha reads arrDatoFecha, so the constructor must have filled it before initialize
		// runs.
		add(getTxtFecha());

		JLabel lblVentasLoteria = new JLabel("Ventas Loteria");
		lblVentasLoteria.setVisible(false);
		lblVentasLoteria.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasLoteria.setBounds(0, 425, 170, 35);
		add(lblVentasLoteria);

		txtVentaLoteria = new JTextField();
		txtVentaLoteria.setVisible(false);
		txtVentaLoteria.setText("0.00");
		txtVentaLoteria.setForeground(Color.ORANGE);
		txtVentaLoteria.setFont(new Font("Dialog", Font.BOLD, 22));
		txtVentaLoteria.setEditable(false);
		txtVentaLoteria.setColumns(10);
		txtVentaLoteria.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtVentaLoteria.setBounds(0, 570, 120, 39);
		add(txtVentaLoteria);

		JLabel lblVentaRecargas = new JLabel("Ventas Recargas");
		lblVentaRecargas.setVisible(false);
		lblVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentaRecargas.setBounds(576, 378, 199, 35);
		add(lblVentaRecargas);

		txtVentaRecargas = new JTextField();
		txtVentaRecargas.setVisible(false);
		txtVentaRecargas.setText("0.00");
		txtVentaRecargas.setForeground(Color.ORANGE);
		txtVentaRecargas.setFont(new Font("Dialog", Font.BOLD, 22));
		txtVentaRecargas.setEditable(false);
		txtVentaRecargas.setColumns(10);
		txtVentaRecargas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtVentaRecargas.setBounds(690, 431, 56, 39);
		add(txtVentaRecargas);

		txtMontoPerdidas = new JTextField();
		txtMontoPerdidas.setVisible(false);
		txtMontoPerdidas.setText("0.00");
		txtMontoPerdidas.setForeground(Color.ORANGE);
		txtMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 22));
		txtMontoPerdidas.setEditable(false);
		txtMontoPerdidas.setColumns(10);
		txtMontoPerdidas.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtMontoPerdidas.setBounds(0, 490, 120, 39);
		add(txtMontoPerdidas);

		JLabel lblMontoPerdidas = new JLabel("Monto Recibido");
		lblMontoPerdidas.setVisible(false);
		lblMontoPerdidas.setFont(new Font("Dialog", Font.BOLD, 17));
		lblMontoPerdidas.setBounds(0, 574, 125, 35);
		add(lblMontoPerdidas);
		add(getLblTicketPend());
		add(getTxtVentasTicketPend());

		JSeparator separatorTicket = new JSeparator();
		separatorTicket.setForeground(Color.DARK_GRAY);
		separatorTicket.setBounds(138, 524, 381, 9);
		add(separatorTicket);

		JLabel lblBalanceAnterior = new JLabel("Balance Anterior");
		lblBalanceAnterior.setVisible(false);
		lblBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 17));
		lblBalanceAnterior.setBounds(576, 341, 199, 35);
		add(lblBalanceAnterior);

		txtBalanceAnterior = new JTextField();
		txtBalanceAnterior.setVisible(false);
		txtBalanceAnterior.setText("0.00");
		txtBalanceAnterior.setForeground(Color.ORANGE);
		txtBalanceAnterior.setFont(new Font("Dialog", Font.BOLD, 22));
		txtBalanceAnterior.setEditable(false);
		txtBalanceAnterior.setColumns(10);
		txtBalanceAnterior.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtBalanceAnterior.setBounds(696, 524, 50, 39);
		add(txtBalanceAnterior);

		JLabel lblUltimoCuadre = new JLabel("Ultimo Cuadre");
		lblUltimoCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblUltimoCuadre.setBounds(142, 25, 150, 23);
		add(lblUltimoCuadre);

		txtFechaUltimoCuadre = new JTextField();
		txtFechaUltimoCuadre.setFont(new Font("Dialog", Font.PLAIN, 14));
		txtFechaUltimoCuadre.setEditable(false);
		txtFechaUltimoCuadre.setColumns(20);
		txtFechaUltimoCuadre.setBounds(294, 16, 105, 41);
		add(txtFechaUltimoCuadre);

		// The copy checkbox is hidden, so its initial selected state is the one the save methods
		// see.
		this.chckbxImprimirCopia = new JCheckBox("Imprimir Copia");
		this.chckbxImprimirCopia.setVisible(false);
		chckbxImprimirCopia.setSelected(true);
		chckbxImprimirCopia.setBounds(578, 317, 173, 23);
		add(chckbxImprimirCopia);

		txtVentasSeguros = new JTextField();
		txtVentasSeguros.setVisible(false);
		txtVentasSeguros.setText("0.00");
		txtVentasSeguros.setForeground(Color.ORANGE);
		txtVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 22));
		txtVentasSeguros.setEditable(false);
		txtVentasSeguros.setColumns(10);
		txtVentasSeguros.setBackground(SystemColor.menu);
		txtVentasSeguros.setBounds(696, 471, 50, 39);
		add(txtVentasSeguros);

		JLabel lblVentasSeguros = new JLabel("Otras Ventas");
		lblVentasSeguros.setVisible(false);
		lblVentasSeguros.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasSeguros.setBounds(576, 400, 199, 35);
		add(lblVentasSeguros);
		add(getTxtFechaHasta());
		add(getBtnDesembolso());

		add(getLblEmpleado());
		add(getCboEmpleado());
		add(getTxtMontoEmpleado());
		add(getLblTkPagAbonado());
		add(getTxtTKPagadoAbonado());
		add(getCmdRecibir());
		add(getLblBalanceAEntregar());

		txtBalanceCuadrarRecolector = new JTextField();
		txtBalanceCuadrarRecolector.setText("0.00");
		txtBalanceCuadrarRecolector.setForeground(Color.ORANGE);
		txtBalanceCuadrarRecolector.setFont(new Font("Dialog", Font.BOLD, 22));
		txtBalanceCuadrarRecolector.setEditable(false);
		txtBalanceCuadrarRecolector.setColumns(10);
		txtBalanceCuadrarRecolector.setBackground(SystemColor.menu);
		txtBalanceCuadrarRecolector.setBounds(374, 540, 145, 44);
		add(txtBalanceCuadrarRecolector);

		JLabel lblFondoPagosPendientes = new JLabel("Fondo Pagos Pendientes :");
		lblFondoPagosPendientes.setForeground(Color.DARK_GRAY);
		lblFondoPagosPendientes.setFont(new Font("Dialog", Font.BOLD, 13));
		lblFondoPagosPendientes.setBounds(138, 474, 232, 35);
		add(lblFondoPagosPendientes);

		this.txtFondoPagosPendientes = new JTextField();
		txtFondoPagosPendientes.setText("0.00");
		txtFondoPagosPendientes.setForeground(Color.ORANGE);
		txtFondoPagosPendientes.setFont(new Font("Dialog", Font.BOLD, 22));
		txtFondoPagosPendientes.setEditable(false);
		txtFondoPagosPendientes.setColumns(10);
		txtFondoPagosPendientes.setBackground(SystemColor.menu);
		txtFondoPagosPendientes.setBounds(374, 474, 145, 44);
		add(txtFondoPagosPendientes);
		add(getTxtFaltanteUsuario());
		add(getLblFaltante());
		// Asks for initial focus on the 2,000 field, which is where the Enter chain through the
		// denominations begins.
		txt2000.requestFocus();

	}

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

	/**
	 * Builds the handover button. Clicking it always attempts GuardarCuadre; the constructor
	 * decides whether the button is visible.
	 */
	private JButton getCmdCierre() {
		if (cmdCierre == null) {
			cmdCierre = new JButton("Entregar(S)");
			cmdCierre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
						GuardarCuadre();
					
				}
			});
			cmdCierre.setBackground(SystemColor.menu);
			cmdCierre.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCierre.setBounds(10, 616, 150, 39);
		}
		return cmdCierre;
	}

	/**
	 * Builds the clear button, which runs Limpiar.
	 */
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
			cmdLimpiar.setBounds(465, 616, 140, 39);
		}
		return cmdLimpiar;
	}

	/**
	 * Use this to clean the textboxes of the screen
	 */
	private void Limpiar() {
		// Clears the counts and the employee amount and resets the box total and difference texts.
		// The balance, shortage and fund fields keep their values. The next CalcularMontoCaja
		// turns the empty employee amount back into "0".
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
		this.txtMontoCaja.setText("0.0");
		this.txtDiferencia.setText("");
		this.txtMontoEmpleado.setText("");
	}

	/**
	 * Builds the exit button, which only hides the dialog; no state is reset.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir(ESC)");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					dialog.setVisible(false);
				}
			});
			cmdSalir.setBackground(SystemColor.menu);
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdSalir.setBounds(606, 616, 140, 39);
		}
		return cmdSalir;
	}

	private JSeparator getSeparatorPrincipal() {
		if (separatorPrincipal == null) {
			separatorPrincipal = new JSeparator();
			separatorPrincipal.setBackground(Color.GRAY);
			separatorPrincipal.setBounds(26, 183, 465, -24);
		}
		return separatorPrincipal;
	}

	private JSeparator getSeparatorEncabezado() {
		if (separatorEncabezado == null) {
			separatorEncabezado = new JSeparator();
			separatorEncabezado.setBounds(10, 68, 748, 9);
		}
		return separatorEncabezado;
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
	 * Use this to get textbox of 2000
	 * 
	 * @return JTextField txt2000
	 */
	private JTextField getTxt2000() {
		// Enter recalculates and moves focus to the 1,000 field. The chain runs 2,000 → 1,000 →
		// 500 → 200 → 100 → 50 → 25 → 20 → 10 → 5 → 1 and stops at 1. Every key release is also
		// passed to asignarEvento.
		if (txt2000 == null) {
			txt2000 = new JTextField();
			txt2000.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt1000.requestFocus();
					}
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

	/**
	 * Enables the disbursement button from configuration; the constructor's button choice may then
	 * hide or disable it again.
	 */
	private void validarConfiguracion() {
	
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
	 * Read-only box total. The save methods parse its text as the transaction amount after
	 * removing the comma and "$ ".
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

	private JLabel getLblBilletes1000() {
		if (lblBilletes1000 == null) {
			lblBilletes1000 = new JLabel("Billetes de 1,000");
			lblBilletes1000.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletes1000.setBounds(10, 214, 132, 35);
		}
		return lblBilletes1000;
	}

	private JTextField getTxt1000() {
		if (txt1000 == null) {
			txt1000 = new JTextField();
			((AbstractDocument) this.txt1000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt1000.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblBilletes500() {
		if (lblBilletes500 == null) {
			lblBilletes500 = new JLabel("Billetes de 500");
			lblBilletes500.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletes500.setBounds(10, 255, 132, 35);
		}
		return lblBilletes500;
	}

	private JTextField getTxt500() {
		if (txt500 == null) {
			txt500 = new JTextField();
			((AbstractDocument) this.txt500.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt500.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblBilletes200() {
		if (lblBilletes200 == null) {
			lblBilletes200 = new JLabel("Billetes de 200");
			lblBilletes200.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletes200.setBounds(10, 296, 132, 35);
		}
		return lblBilletes200;
	}

	private JTextField getTxt200() {
		if (txt200 == null) {
			txt200 = new JTextField();
			((AbstractDocument) this.txt200.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt200.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblBilletes100() {
		if (lblBilletes100 == null) {
			lblBilletes100 = new JLabel("Billetes de 100");
			lblBilletes100.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletes100.setBounds(10, 337, 132, 35);
		}
		return lblBilletes100;
	}

	private JTextField getTxt100() {
		if (txt100 == null) {
			txt100 = new JTextField();
			((AbstractDocument) this.txt100.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt100.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblBilletes50() {
		if (lblBilletes50 == null) {
			lblBilletes50 = new JLabel("Billetes de 50");
			lblBilletes50.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletes50.setBounds(10, 379, 132, 35);
		}
		return lblBilletes50;
	}

	private JTextField getTxt50() {
		if (txt50 == null) {
			txt50 = new JTextField();
			((AbstractDocument) this.txt50.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt50.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblMonedas25() {
		if (lblMonedas25 == null) {
			lblMonedas25 = new JLabel("Monedas de 25");
			lblMonedas25.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedas25.setBounds(304, 170, 132, 35);
		}
		return lblMonedas25;
	}

	private JTextField getTxt25() {
		if (txt25 == null) {
			txt25 = new JTextField();
			((AbstractDocument) this.txt25.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt25.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblMonedas10() {
		if (lblMonedas10 == null) {
			lblMonedas10 = new JLabel("Monedas de 10");
			lblMonedas10.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedas10.setBounds(304, 252, 132, 35);
		}
		return lblMonedas10;
	}

	private JTextField getTxt5() {
		if (txt5 == null) {
			txt5 = new JTextField();
			((AbstractDocument) this.txt5.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt5.addKeyListener(new KeyAdapter() {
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

	private JLabel getLblMonedas5() {
		if (lblMonedas5 == null) {
			lblMonedas5 = new JLabel("Monedas de 5");
			lblMonedas5.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedas5.setBounds(304, 293, 132, 35);
		}
		return lblMonedas5;
	}

	private JTextField getTxt1() {
		if (txt1 == null) {
			txt1 = new JTextField();
			((AbstractDocument) this.txt1.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt1.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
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

	private JLabel getLblMonedas1() {
		if (lblMonedas1 == null) {
			lblMonedas1 = new JLabel("Monedas de 1");
			lblMonedas1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedas1.setBounds(304, 334, 132, 35);
		}
		return lblMonedas1;
	}

	/**
	 * Read-only day balance. CalcularMontoCaja parses its text to compute the difference, so it
	 * must hold a formatted number.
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
			txtBalanceDia.setBounds(374, 429, 145, 44);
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
	 * Read-only difference field. CalcularMontoCaja parses its text after removing "$" and commas
	 * to choose its colour.
	 */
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
			lblMontoVentas = new JLabel("Balance en Caja a Contar :");
			lblMontoVentas.setForeground(Color.DARK_GRAY);
			lblMontoVentas.setFont(new Font("Dialog", Font.BOLD, 13));
			lblMontoVentas.setBounds(138, 436, 232, 35);
		}
		return lblMontoVentas;
	}

	private JSeparator getSeparatorBalance() {
		if (separatorBalance == null) {
			separatorBalance = new JSeparator();
			separatorBalance.setBounds(10, 118, 752, 9);
		}
		return separatorBalance;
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

	/**
	 * Builds the search button, which runs Buscar with the current picker date.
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

	private JLabel getLblBilletes20() {
		if (lblBilletes20 == null) {
			lblBilletes20 = new JLabel("Billetes de 20");
			lblBilletes20.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletes20.setBounds(304, 215, 132, 35);
		}
		return lblBilletes20;
	}

	/**
	 * Here Enter moves focus to the 10 field before recalculating; the result is the same as in
	 * the other fields.
	 */
	private JTextField getTxt20() {
		if (txt20 == null) {
			txt20 = new JTextField();
			((AbstractDocument) this.txt20.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt20.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
	 * Builds the Recalcular button, which reruns the totals without saving.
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
			btnRecalcular.setBounds(432, 377, 120, 39);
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

	/**
	 * A new date model is built on every call, set to the lottery day, or to the day before when
	 * daily validation is on and CntDiasTicketPend is not 99. Only the first call creates the
	 * picker. Choosing a date runs Buscar, and daily validation disables the picker.
	 */
	private JDatePickerImpl getTxtFecha() {
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1,
				Integer.valueOf(arrDatoFecha[0]));
		if (Tools.config.getIndValidarCuadreDia() && Tools.config.getCntDiasTicketPend() != 99) {
			model.addDay(-1);
		}
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);

		if (txtFecha == null) {
			txtFecha = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFecha.setBounds(355, 74, 140, 39);
			txtFecha.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Buscar();
				}
			});
			if (Tools.config.getIndValidarCuadreDia()) {
				txtFecha.setEnabled(false);
			}
		}
		return txtFecha;
	}

	private JLabel getLblTicketPend() {
		if (lblTicketPend == null) {
			lblTicketPend = new JLabel("TK Pend/Otra");
			lblTicketPend.setVisible(false);
			lblTicketPend.setFont(new Font("Dialog", Font.BOLD, 17));
			lblTicketPend.setBounds(0, 475, 170, 35);
		}
		return lblTicketPend;
	}

	/**
	 * Hidden field whose text both receipts print as the pending-ticket amount.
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
			txtVentasTicketPend.setBounds(0, 540, 120, 39);
		}
		return txtVentasTicketPend;
	}

	/**
	 * Read-only date shown in place of the picker when daily validation is on.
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
	/**
	 * Builds the disbursement button, which runs GuardarDesembolso; its visibility and enabled
	 * state come from the constructor and validarConfiguracion.
	 */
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
			btnDesembolso.setBounds(160, 616, 179, 39);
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
	 * Employee combo; FillCombo inserts its items in the same order as arrEmpleados.
	 */
	private JComboBox getCboEmpleado() {
		if (cboEmpleado == null) {
			cboEmpleado = new JComboBox();
			cboEmpleado.setBounds(138, 124, 285, 35);
		}
		return cboEmpleado;
	}
	/**
	 * Employee amount, disabled until an employee is selected. Enter recalculates and sends focus
	 * to the 2,000 field, and its value is added to the box total.
	 */
	private JTextField getTxtMontoEmpleado() {
		if (txtMontoEmpleado == null) {
			txtMontoEmpleado = new JTextField();
			txtMontoEmpleado.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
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
			lblTkPagAbonado.setBounds(0, 520, 170, 35);
		}
		return lblTkPagAbonado;
	}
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
			txtTKPagadoAbonado.setBounds(0, 451, 125, 39);
		}
		return txtTKPagadoAbonado;
	}
	/**
	 * Builds the receive button, which runs GuardarRecibirEnBanca; it is shown only when the
	 * deliverable balance is negative.
	 */
	private JButton getCmdRecibir() {
		if (cmdRecibir == null) {
			cmdRecibir = new JButton("Recibir");
			cmdRecibir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					GuardarRecibirEnBanca();
				}
			});
			cmdRecibir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdRecibir.setBackground(SystemColor.menu);
			cmdRecibir.setBounds(340, 616, 120, 39);
		}
		return cmdRecibir;
	}
	private JLabel getLblBalanceAEntregar() {
		if (lblBalanceAEntregar == null) {
			lblBalanceAEntregar = new JLabel("Balance a Entregar:");
			lblBalanceAEntregar.setForeground(Color.DARK_GRAY);
			lblBalanceAEntregar.setFont(new Font("Dialog", Font.BOLD, 13));
			lblBalanceAEntregar.setBounds(138, 544, 218, 35);
		}
		return lblBalanceAEntregar;
	}
	/**
	 * Read-only shortage field, written by CalcularMontoCaja. ValidarFaltante, GuardarCuadre and
	 * the handover receipt parse its text after removing the comma and "$ ".
	 */
	private JTextField getTxtFaltanteUsuario() {
		if (txtFaltanteUsuario == null) {
			txtFaltanteUsuario = new JTextField();
			txtFaltanteUsuario.setText("0.00");
			txtFaltanteUsuario.setForeground(Color.ORANGE);
			txtFaltanteUsuario.setFont(new Font("Dialog", Font.BOLD, 22));
			txtFaltanteUsuario.setEditable(false);
			txtFaltanteUsuario.setColumns(10);
			txtFaltanteUsuario.setBackground(SystemColor.menu);
			txtFaltanteUsuario.setBounds(528, 540, 145, 44);
		}
		return txtFaltanteUsuario;
	}
	private JLabel getLblFaltante() {
		if (lblFaltante == null) {
			lblFaltante = new JLabel("Faltante :");
			lblFaltante.setForeground(Color.DARK_GRAY);
			lblFaltante.setFont(new Font("Dialog", Font.BOLD, 13));
			lblFaltante.setBounds(528, 507, 145, 35);
		}
		return lblFaltante;
	}
}
