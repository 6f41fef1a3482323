/*
 * Runs a Swing screen for paying an employee's payroll in cash. The constructor builds a
 * fixed-layout frame, loads the employees into a combo box, and wires the combo so each selection
 * fetches that employee's payroll summary and detail rows. Every remote call goes through
 * WebServiceHelper or AdmTransaccionRequest, chosen by Tools.config.getUseServiceApi(). To pay,
 * the operator captures a cash breakdown in a modal dialog whose total must equal the amount to
 * pay, then confirms a cash box code. The screen then sends a TransaccionNominaRequest and prints
 * a receipt built from the result. IdNomina, DesgloseEfectivo, idCustodio and nominaObj carry
 * state between these steps.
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
import java.awt.event.FocusListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.logic.com.AdmNominaEmpleadoDetalleModel;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.CustodioResultHelper;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.NominaResultHelper;
import mitarex.negocio.com.TerminalesCuadreD;
import mitarex.negocio.com.TransaccionNominaRequest;
import mitarex.negocio.com.TransaccionNominaResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

/**
 * Keeps the frame and its controls as fields; most controls are created lazily by the get...
 * methods that initialize calls in a set order.
 */
public class FrmAdmNominaEmpleado {

	/**
	 * Shows a modal dialog owned by the frame: 1 is an error, 2 is a plain information message, 3
	 * is a warning, and any other code shows nothing. The switch unboxes the Integer, so a null
	 * code throws NullPointerException.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {

		switch (tipomensaje) {
		case 1: {
			JOptionPane.showMessageDialog(frmAdmNominaEmpleado, message, "Mensaje Error",
					JOptionPane.ERROR_MESSAGE);
			break;
		}
		case 2: {
			JOptionPane.showMessageDialog(frmAdmNominaEmpleado, message);
			break;

		}
		case 3: {
			JOptionPane.showMessageDialog(frmAdmNominaEmpleado, message, "Mensaje de Advertencia",
					JOptionPane.WARNING_MESSAGE);
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Public so the code that creates this screen can show the frame.
	 */
	public JFrame frmAdmNominaEmpleado;
	private JCheckBox chckbxImprimirCopia;
	private JPanel panel;
	private JLabel label;
	private JButton cmdPagar;
	private JButton cmdLimpiar;
	private JButton cmdSalir;
	private JSeparator separator;
	private JSeparator separator_1;
	private JLabel lblMonto;
	private JTextField txtMontoPagar;
	private JSeparator separator_2;
	private JLabel lblMontoIniciarJornada;
	private JTextField txtFechaDesde;
	private JButton cmdBuscar;
	private JLabel lblInicio;

	String[] arrDatoFecha = new String[] {};

	private JTextField txtTotalIngresos;

	/**
	 * Set only by ValidarCustodio, which first resets it to 0; PagarNomina sends it as the
	 * receiving custodian.
	 */
	private Integer idCustodio = 0;
	private JTextField txtFechaHasta;
	BalanceClienteResult ObjCuadre = new BalanceClienteResult();
	private JLabel lblEmpleado;
	private JComboBox cboEmpleado;
	private JTextField txtMontoEmpleado;

	/**
	 * Index-aligned with the combo items, because FillEmpleado inserts item i at position i;
	 * getSelectedIndex() is used directly as an index into this list.
	 */
	private ArrayList<EmpleadoHelper> arrEmpleados;
	private JLabel lblTkPagAbonado;
	private JTextField txtTotalDescuentos;
	private JScrollPane scrollPane;
	private JLabel lblConfirmarMonto;
	private JLabel lblPrestamos;
	private JTextField txtMontoCxCEmpleado;
	private JTable tblNominaDetalle;
	/**
	 * Created in getScrollPane before the table; the search and clear methods call Clear and
	 * addRows on it.
	 */
	AdmNominaEmpleadoDetalleModel nominaDModel;
	/**
	 * Payroll number from the last search, used in the request concepts and reference; 0 after a
	 * clear.
	 */
	private Integer IdNomina = 0;
	/**
	 * Cash breakdown rows, whose total is the sum of monto times cantidad. Clearing replaces the
	 * list with a new one instead of emptying it.
	 */
	private ArrayList<TerminalesCuadreD> DesgloseEfectivo = new ArrayList<>();
	private JButton btnDesglose;
	private JButton btnDetalle;
	/**
	 * Last search result, handed to the detail window; it stays null until the first search
	 * succeeds.
	 */
	private NominaResultHelper nominaObj;
	

	/**
	 * Create the frame.
	 */
	public FrmAdmNominaEmpleado() {
		// Must run before FillEmpleado, which uses cboEmpleado and the table model created by the
		// getters.
		initialize();
		validarConfiguracion();

		FillEmpleado();

	}

	/** Metodo para validar */
	private Boolean Validar() {

		// Runs all three checks and shows a message for each one that fails, so the operator may
		// see several errors in a row; returns false if any check fails. Example: a breakdown of 2
		// × 500 and 3 × 100 sums to 1300, and an amount field of "$1,300.00" parses to 1300.0, so
		// it passes.
		Boolean result = true;
		Double monto = 0.0;
		if (cboEmpleado.getSelectedIndex() < 0) {
			mostrarMensaje("Debe seleccionar el empleado", Tools.MENSAJE_ERROR);
			result = false;
		}

		for (TerminalesCuadreD detalle : DesgloseEfectivo) {
			monto += detalle.getMonto() * detalle.getCantidad();
		}

		if (monto <= 0) {
			mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);
			result = false;
		}

		// Removes "$" and "," before parsing and compares the doubles exactly, so the cents must
		// match. Text that does not parse throws NumberFormatException, which PagarNomina's catch
		// turns into an error message.
		if (monto != Double.parseDouble(txtMontoPagar.getText().replace("$", "").replace(",", ""))) {
			mostrarMensaje("El monto a pagado debe ser igual al monto a pagar", Tools.MENSAJE_ERROR);
			result = false;
		}

		return result;
	}

	/**
	 * Delays gaining focus on the password field until the default button of the
	 * root pane is focussed, then moves the focus to the field.
	 *
	 * @param datos the field to get focus
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		// Waits until the field sits under a root pane that has a default button, such as the
		// option pane's OK. When that button gains permanent focus, the listener moves focus to
		// the field and removes both listeners, so the hand-off happens once. Temporary focus
		// changes are ignored.
		datos.addHierarchyListener(new HierarchyListener() {

			// Keeps a reference to this anonymous listener so the inner focus listener can remove
			// it.
			HierarchyListener hierarchyListener = this;

			@Override
			public void hierarchyChanged(HierarchyEvent pE) {
				final JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane == null) {
					return;
				}
				final JButton okButton = rootPane.getDefaultButton();
				if (okButton == null) {
					return;
				}
				okButton.addFocusListener(new FocusAdapter() {
					@Override
					public void focusGained(FocusEvent pE) {
						if (!pE.isTemporary()) {
							datos.requestFocusInWindow();
							datos.removeHierarchyListener(hierarchyListener);
							okButton.removeFocusListener(this);
						}
					}
				});
			}
		});

	}

	/**
	 * Metodo para validar el custodio
	 */
	private Boolean ValidarCustodio() {

		// Asks for the code in a password field, looks up the matching custodian and asks the
		// operator to confirm delivery to its description. Returns true and sets idCustodio only
		// when "Si" is chosen. An empty code, "No", closing the dialog or a service exception
		// shows an error and returns false.
		Boolean result = false;
		WebServiceHelper Obj = new WebServiceHelper();
		CustodioResultHelper objC = new CustodioResultHelper();
		Integer n = 0;
		idCustodio = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {

			JPasswordField password = new JPasswordField();

			JComponent[] inputs = new JComponent[] { new JLabel("Código de la caja del día"), password };
			makeSurePasswordFieldGetsFocus(password);

			JOptionPane.showMessageDialog(frmAdmNominaEmpleado, inputs, "Código de la caja del día",
					JOptionPane.PLAIN_MESSAGE);
			String str = password.getText().toString();

			// An empty entry throws into the catch below, which shows the message and leaves the
			// result false.
			if (str.toString().equals(null) || str.toString().equals("")) {
				throw new Exception("Debe colocar el código de validación de la caja");
			}

			if (!str.isEmpty()) {

				// Same backend switch as the other remote calls on this screen.
				if (!Tools.config.getUseServiceApi()) {
					objC = Obj.validarCustodio(str);
				} else {
					objC = transaccionesRequest.validarCustodio(str);

				}

				Object[] options = { "Si", "No" };
				// Option 0 is "Si". Any other answer, including -1 from closing the dialog, is
				// treated as a refusal by the check below.
				n = JOptionPane.showOptionDialog(frmAdmNominaEmpleado,
						"Desea Entregar el Cuadre a: " + objC.getDescripcion().toString() + " ?", "Entrega de Cuadre",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

				if (!n.equals(0)) {
					result = false;
					throw new Exception("Verifique para entregar el cuadre nuevamente");
				}

				idCustodio = objC.getIdCustodio();

				result = true;

			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		} finally {
			Obj = null;
			objC = null;
		}

		return result;
	}

	/**
	 * Returns an integer uniformly drawn from min to max, both inclusive. Example: min 1 and max 6
	 * give nextInt(6), which returns 0 to 5, plus 1, giving 1 to 6. If max is less than min, the
	 * bound is not positive and nextInt throws IllegalArgumentException.
	 */
	public static Integer randInt(int min, int max) {

		Random rand = new Random();

		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	/**
	 * Loads the employees into the combo and then attaches the listener that drives the payroll
	 * search. Any failure is shown as an error and leaves the combo empty or partly filled.
	 */
	private void FillEmpleado() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		Integer I = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {

			if (!Tools.config.getUseServiceApi()) {
				arrEmpleados = ObjSer.BuscarEmpleados();
			} else {
				arrEmpleados = transaccionesRequest.BuscarEmpleados();

			}

			// Item i goes to position i, so combo indexes map straight onto arrEmpleados.
			for (I = 0; I <= arrEmpleados.size() - 1; I++) {
				cboEmpleado.insertItemAt(arrEmpleados.get(I).getDescripcion(), I);
			}

			// Registered after the items are inserted, so filling the combo triggers no search.
			cboEmpleado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// The index is -1 when nothing is selected, so the payroll fields are cleared
					// instead.
					if (cboEmpleado.getSelectedIndex() > -1) {
						BuscarDatosNomina();
					} else {
						LimpiarDatosNomina();

					}

				}
			});

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);

		}

	}

	/**
	 * Fetches the payroll of the selected employee and fills the read-only amount fields through
	 * Tools.formatMonto. It reloads the detail table and enables the confirm-amount field only
	 * when the amount to pay is positive. DesgloseEfectivo is not touched here, so a breakdown
	 * already captured stays until a clearing method runs.
	 */
	private void BuscarDatosNomina() {
		WebServiceHelper service = new WebServiceHelper();
		NominaResultHelper result = new NominaResultHelper();
		Integer IdEmpleado = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {

			if (cboEmpleado.getSelectedIndex() >= 0) {

				IdEmpleado = arrEmpleados.get(cboEmpleado.getSelectedIndex()).getIdEmpleado();

				if (!Tools.config.getUseServiceApi()) {
					result = service.BuscarNominaEmpleado(IdEmpleado);
				} else {
					result = transaccionesRequest.BuscarNominaEmpleado(IdEmpleado);

				}
				// Stored before the fields are filled, so the Detalle window sees this result even
				// if a later step throws.
				this.nominaObj = result;

				txtFechaDesde.setText(result.getFechaDesde());
				txtFechaHasta.setText(result.getFechaHasta());
				txtMontoPagar.setText(Tools.formatMonto(result.getMontoPagar()));
				txtTotalDescuentos.setText(Tools.formatMonto(result.getTotalDescuentos()));
				txtTotalIngresos.setText(Tools.formatMonto(result.getTotalIngresos()));
				txtMontoCxCEmpleado.setText(Tools.formatMonto(result.getMontoCxCEmpleado()));
				txtMontoPagar.setText(Tools.formatMonto(result.getMontoPagar()));

				// Clearing before adding keeps rows of the previous employee from staying in the
				// table.
				nominaDModel.Clear();

				nominaDModel.addRows(result.getDetalleObj());

				txtMontoEmpleado.setEnabled(result.getMontoPagar() > 0);
				IdNomina = result.getIdNomina();

			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}

	}

	/** Metodo para limpiar los controles */
	private void LimpiarDatosNomina() {

		// Resets the amounts, table, payroll number and breakdown after a payment or when the
		// selection becomes empty. The combo selection and nominaObj keep their values.
		txtFechaDesde.setText("");
		txtFechaHasta.setText("");
		txtMontoPagar.setText("0.0");
		txtTotalDescuentos.setText("0.0");
		txtTotalIngresos.setText("0.0");
		txtMontoCxCEmpleado.setText("0.0");
		txtMontoPagar.setText("0.0");
		nominaDModel.Clear();
		txtMontoEmpleado.setText("0.0");
		IdNomina = 0;
		// A fresh list, so a list handed earlier to the breakdown dialog is not reused.
		DesgloseEfectivo = new ArrayList<>();
	}

	/** Metodo para limpiar los controles */
	private void Limpiar() {
		// Same reset bound to the Limpiar button. The combo keeps its selection, so Buscar can
		// reload the same employee.
		txtFechaDesde.setText("");
		txtFechaHasta.setText("");
		txtMontoPagar.setText("0.0");
		txtTotalDescuentos.setText("0.0");
		txtTotalIngresos.setText("0.0");
		txtMontoCxCEmpleado.setText("0.0");
		txtMontoPagar.setText("0.0");
		nominaDModel.Clear();
		txtMontoEmpleado.setText("0.0");
		IdNomina = 0;
		DesgloseEfectivo = new ArrayList<>();
	}

	/** Metodo para pagar la nomina e imprimir el recibo */
	private void PagarNomina() {
		// Builds and sends the payment, then prints the receipt. Any exception along the way is
		// shown as an error and skips the final clear, so the screen keeps its values for another
		// try.
		TransaccionNominaResultHelper result = new TransaccionNominaResultHelper();
		TransaccionNominaRequest request = new TransaccionNominaRequest();
		WebServiceHelper service = new WebServiceHelper();
		Gson json = new Gson();
		String dataToPrint = "";
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {

			// With no breakdown yet, the capture dialog opens first so Validar has rows to sum.
			if(DesgloseEfectivo.size() ==0) {
				setDesgloseScreen();
			}

			// The && means the cash box code is asked only after Validar passes.
			if (Validar() && ValidarCustodio()) {

				request.setIdEmpleado(arrEmpleados.get(cboEmpleado.getSelectedIndex()).getIdEmpleado());
				// Keeps only the first ten characters of Tools.getFechaLoteria().
				request.setFecTransaccion(Tools.getFechaLoteria().substring(0, 10));
				request.setConceptoCustodio(
						"PAGO NOMINA " + cboEmpleado.getSelectedItem().toString() + " NOMINA NO. " + IdNomina.toString());
				request.setConceptoCxCEmpleado("PAGO CXC EMPLEADO " + cboEmpleado.getSelectedItem().toString());
				request.setIdBanca(Tools.BancaID);
				// The breakdown rows travel as a Gson JSON string.
				request.setDetalleCuadre(json.toJson(DesgloseEfectivo));
				request.setIdTerminal(Tools.TerminalId);
				request.setIdNomina(IdNomina);
				request.setIdCustodio(idCustodio);
				request.setIdGasto(11);
				// txtMontoEmpleado holds the breakdown total written by setDesgloseScreen, or a
				// value typed by the operator.
				request.setMontoPagadoCustodio(
						Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$", "")));
				request.setMontoCxCEmpleado(
						Double.parseDouble(txtMontoCxCEmpleado.getText().replace(",", "").replace("$", "")));
				request.setReferencia("NOMINA " + IdNomina.toString());

				if (!Tools.config.getUseServiceApi()) {
					result = service.PagarNomina(request);
				} else {
					result = transaccionesRequest.PagarNomina(request);

				}
				// Passing false includes the printer head and cut control codes in the receipt.
				dataToPrint = crearDataImpresion(result, false);
				Tools.printData(dataToPrint);

				// The copy is the same text printed a second time; the checkbox starts checked.
				if (chckbxImprimirCopia.isSelected()) {
					Tools.printData(dataToPrint);

				}

				// Runs only after printing succeeds.
				LimpiarDatosNomina();

			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}

	}

	/**
	 * Metodo para crear la data
	 * 
	 * @throws Exception
	 * 
	 */
	private String crearDataImpresion(TransaccionNominaResultHelper trans, Boolean visualizar) throws Exception {

		String strData = "";
		String[] arrFecha = new String[] {};
		// Computed before the try, so a failure here propagates without the prefix.
		char cutP[] = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {
			// ;**************************ENCABEZADO

			strData += Tools.newLine;

			// With visualizar true, the control codes are left out.
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

			}

			// Removes every letter "v" from the text built so far, which is the leading newline
			// plus the head codes. Lines appended later are not affected.
			strData = strData.replace("v", "");

			// Pads with (width − length) / 2 spaces; for example, width 40 and a 20-character line
			// give 10 spaces. Integer division drops an odd half space.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()) {

				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;

			}


			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));

			}

			// ;********************************** PIE

			if (!Tools.config.getLineaRecibo3().isEmpty()) {

				strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			}

			if (!Tools.config.getLineaRecibo4().isEmpty()) {

				strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			}

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			// Prints the Fecha/Hora line only when the lottery date splits into exactly three
			// space-separated parts. The first part is the date, and the second and third are
			// joined as the time.
			arrFecha = Tools.getFechaLoteria().toString().split(" ");

			if (arrFecha.length == 3) {
				// The padding is half the width minus the length of the "Fecha: " text; width 40
				// with a 10-character date gives 20 − 17 = 3 spaces.
				strData += "Fecha: " + arrFecha[0]
						+ Tools.space(((Tools.config.getPrintFootLineCount()) / 2) - (("Fecha: " + arrFecha[0]).length()))
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			// Two runs of width/2 − 7 dashes surround the 16-character title. With width 40, each
			// run is 13 dashes, giving 13 + 16 + 13 = 42 characters.
			strData += Tools.Separator("-", (Tools.config.getPrintFootLineCount()) / 2 - 7) + " PAGO DE NOMINA "
					+ Tools.Separator("-", (Tools.config.getPrintFootLineCount()) / 2 - 7) + Tools.newLine;
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			// Reads the employee through the combo index, so the selection must still be valid
			// when the receipt is built.
			strData += "EMPLEADO: " + arrEmpleados.get(Integer.valueOf(cboEmpleado.getSelectedIndex()))
					.getDescripcion() + Tools.newLine;
			strData += "DESDE: " + txtFechaDesde.getText() + "  HASTA: "
					+ txtFechaHasta.getText() + Tools.newLine;
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			// Income and discounts come from the service result, while loans and the amount to pay
			// are copied from the screen fields as displayed.
			strData += "INGRESOS(+): " + trans.getMontoIngreso() + Tools.newLine;
			strData += "PRESTAMOS(-): " + txtMontoCxCEmpleado.getText() + Tools.newLine;
			strData += "DESCUENTOS(-): " + trans.getMontoDescuento() + Tools.newLine;
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += "MONTO PAGAR (=): " + txtMontoPagar.getText() + Tools.newLine;
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += "CONCEPTO: " + trans.getConcepto() + Tools.newLine;
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			// Blank lines leave room above the "RECIBIDO" rule and before the paper cut.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += "RECIBIDO: " + Tools.newLine;
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			// The cut command is always the last thing in the receipt.
			strData += new String(cutP);

			return strData;

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}

	/** Calcula el monto a pagar a partir del monto capturado */

	private void CalcularMontoCaja() {

		// Runs when Enter is pressed in the confirm field and copies the typed amount,
		// reformatted, into txtMontoPagar. Example: "1,250" parses to 1250.0. Empty text is first
		// set to "0" so the parse has a number.
		Double monto = 0.0;

		if (txtMontoEmpleado.getText() == "" || txtMontoEmpleado.getText().isEmpty()) {
			txtMontoEmpleado.setText("0");
		}

		monto += Double.parseDouble(txtMontoEmpleado.getText().replace(",", "").replace("$", ""));

		txtMontoPagar.setText(Tools.formatMonto(monto));

	}

	private void validarConfiguracion() {
	}

	/**
	 * Opens the modal breakdown capture with the current list and the amount to pay. It adopts the
	 * captured list only when the dialog has closed and the capture is no longer in edit mode,
	 * otherwise keeping the previous list. It then writes the list total to the confirm field.
	 */
	private void setDesgloseScreen() {
		Double monto = 0.0;

		JDialog framedialog = new JDialog(frmAdmNominaEmpleado,
				LangMan.getLanguageItem("MSG0104", Tools.config.getLanguage()), true);

		FrmAdmCapturaDetalleMonto keyboard = new FrmAdmCapturaDetalleMonto(this.DesgloseEfectivo,framedialog,
				Double.parseDouble(txtMontoPagar.getText().replace(",", "").replace("$", "")));

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmAdmNominaEmpleado.getSize();
		Point p = frmAdmNominaEmpleado.getLocation();
		// Offsets the dialog from the frame's top-left by a quarter of the frame's size. A frame
		// at (100, 100) sized 770 × 705 places it at (292, 276).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// This final call fixes the size at 800 × 500, overriding the earlier pack and setSize.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800, 500);
		// The dialog is modal, so this call blocks until it closes and the lines below read the
		// finished capture.
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			DesgloseEfectivo = keyboard.Desglose;
		}
      
		// Example: 2 × 500 plus 3 × 100 writes 1300 formatted into the confirm field.
		for (TerminalesCuadreD detalle : DesgloseEfectivo) {
			monto += detalle.getMonto() * detalle.getCantidad();
		}

		txtMontoEmpleado.setText(Tools.formatMonto(monto));
		
	}

	/**
	 * Metodo para initialize
	 * 
	 * 
	 */
	private void initialize() {
		// Uses a null layout, so every control is placed by the absolute bounds set in its getter
		// or below. Each getter is called here exactly once to add its control.
		frmAdmNominaEmpleado = new JFrame();
		frmAdmNominaEmpleado.setTitle("Nomina Empleado(a)");

		frmAdmNominaEmpleado.getContentPane().setBackground(Color.WHITE);
		frmAdmNominaEmpleado.getContentPane().setLayout(null);
		frmAdmNominaEmpleado.getContentPane().add(getPanel());
		frmAdmNominaEmpleado.getContentPane().add(getCmdPagar());
		frmAdmNominaEmpleado.getContentPane().add(getCmdLimpiar());
		frmAdmNominaEmpleado.getContentPane().add(getCmdSalir());
		frmAdmNominaEmpleado.getContentPane().add(getSeparator());
		frmAdmNominaEmpleado.getContentPane().add(getSeparator_1());

		// Fixes the frame at 770 × 705 at screen position (100, 100).
		frmAdmNominaEmpleado.setBounds(100, 100, 770, 705);
		frmAdmNominaEmpleado.getContentPane().add(getLblMonto());
		frmAdmNominaEmpleado.getContentPane().add(getTxtMontoPagar());
		frmAdmNominaEmpleado.getContentPane().add(getSeparator_2());
		frmAdmNominaEmpleado.getContentPane().add(getLblMontoIniciarJornada());
		frmAdmNominaEmpleado.getContentPane().add(getTxtFechaDesde());
		frmAdmNominaEmpleado.getContentPane().add(getCmdBuscar());
		frmAdmNominaEmpleado.getContentPane().add(getLblInicio());

		JLabel lblFechaCuadre = new JLabel("Fecha Hasta");
		lblFechaCuadre.setFont(new Font("Dialog", Font.BOLD, 14));
		lblFechaCuadre.setBounds(371, 127, 120, 35);
		frmAdmNominaEmpleado.getContentPane().add(lblFechaCuadre);

		JLabel lblVentasLoteria = new JLabel("Ingresos (+)");
		lblVentasLoteria.setFont(new Font("Dialog", Font.BOLD, 17));
		lblVentasLoteria.setBounds(10, 351, 170, 35);
		frmAdmNominaEmpleado.getContentPane().add(lblVentasLoteria);

		txtTotalIngresos = new JTextField();
		txtTotalIngresos.setText("0.00");
		txtTotalIngresos.setForeground(Color.ORANGE);
		txtTotalIngresos.setFont(new Font("Dialog", Font.BOLD, 22));
		txtTotalIngresos.setEditable(false);
		txtTotalIngresos.setColumns(10);
		txtTotalIngresos.setBackground(UIManager.getColor("InternalFrame.minimizeIconBackground"));
		txtTotalIngresos.setBounds(174, 347, 145, 39);
		frmAdmNominaEmpleado.getContentPane().add(txtTotalIngresos);

		JSeparator separator_3 = new JSeparator();
		separator_3.setForeground(Color.DARK_GRAY);
		separator_3.setBounds(169, 471, 230, 9);
		frmAdmNominaEmpleado.getContentPane().add(separator_3);

		chckbxImprimirCopia = new JCheckBox("Imprimir Copia");
		chckbxImprimirCopia.setSelected(true);
		chckbxImprimirCopia.setBounds(442, 347, 285, 23);
		frmAdmNominaEmpleado.getContentPane().add(chckbxImprimirCopia);
		frmAdmNominaEmpleado.getContentPane().add(getTxtFechaHasta());
		frmAdmNominaEmpleado.getContentPane().add(getLblEmpleado());
		frmAdmNominaEmpleado.getContentPane().add(getCboEmpleado());
		frmAdmNominaEmpleado.getContentPane().add(getTxtMontoEmpleado());
		frmAdmNominaEmpleado.getContentPane().add(getLblTkPagAbonado());
		frmAdmNominaEmpleado.getContentPane().add(getTxtTotalDescuentos());
		frmAdmNominaEmpleado.getContentPane().add(getScrollPane());
		frmAdmNominaEmpleado.getContentPane().add(getLblConfirmarMonto());
		frmAdmNominaEmpleado.getContentPane().add(getLblPrestamos());
		frmAdmNominaEmpleado.getContentPane().add(getTxtMontoCxCEmpleado());
		frmAdmNominaEmpleado.getContentPane().add(getBtnDesglose());
		frmAdmNominaEmpleado.getContentPane().add(getBtnDetalle());
	}

	/**
	 * Each get... method creates its control on the first call and returns the same instance
	 * afterwards.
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

	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton("Pagar ");
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The whole payment, including its modal dialogs and printing, runs on the
					// event thread from this click.
					PagarNomina();
				}

			});
			cmdPagar.setBackground(SystemColor.menu);
			cmdPagar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagar.setBounds(168, 574, 150, 39);
		}
		return cmdPagar;
	}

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
			cmdLimpiar.setBounds(322, 574, 140, 39);
		}
		return cmdLimpiar;
	}

	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Posts WINDOW_CLOSING, so the frame's close operation and window listeners
					// run just as they do for the title-bar close box.
					frmAdmNominaEmpleado.getToolkit().getSystemEventQueue()
							.postEvent(new WindowEvent(frmAdmNominaEmpleado, WindowEvent.WINDOW_CLOSING));
				}

			});
			cmdSalir.setBackground(SystemColor.menu);
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdSalir.setBounds(465, 574, 140, 39);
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

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto Pagar");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 17));
			lblMonto.setBounds(10, 482, 150, 35);
		}
		return lblMonto;
	}

	private JTextField getTxtMontoPagar() {
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setText("0.00");
			txtMontoPagar.setForeground(Color.ORANGE);
			txtMontoPagar.setFont(new Font("Dialog", Font.BOLD, 22));
			// Only code writes this field; the operator cannot edit it.
			txtMontoPagar.setEditable(false);
			txtMontoPagar.setColumns(10);
			txtMontoPagar.setBackground(Color.DARK_GRAY);
			txtMontoPagar.setBounds(173, 478, 145, 39);
		}
		return txtMontoPagar;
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
			lblMontoIniciarJornada.setBounds(10, 127, 120, 35);
		}
		return lblMontoIniciarJornada;
	}

	private JTextField getTxtFechaDesde() {
		if (txtFechaDesde == null) {
			txtFechaDesde = new JTextField();
			txtFechaDesde.setEditable(false);
			txtFechaDesde.setFont(new Font("Dialog", Font.PLAIN, 14));
			txtFechaDesde.setColumns(20);
			txtFechaDesde.setBounds(136, 125, 126, 39);
		}
		return txtFechaDesde;
	}

	private JButton getCmdBuscar() {
		if (cmdBuscar == null) {
			cmdBuscar = new JButton("Buscar");
			cmdBuscar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Repeats the search for the current selection, which also refreshes the
					// fields after Limpiar.
					BuscarDatosNomina();
				}

			});
			cmdBuscar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdBuscar.setBounds(495, 76, 120, 39);
		}
		return cmdBuscar;
	}

	private JLabel getLblInicio() {
		if (lblInicio == null) {
			lblInicio = new JLabel("Nomina Empleado(a)");
			lblInicio.setForeground(Color.GRAY);
			lblInicio.setFont(new Font("Dialog", Font.BOLD, 16));
			lblInicio.setBounds(442, 0, 316, 23);
		}
		return lblInicio;
	}

	private JTextField getTxtFechaHasta() {
		if (txtFechaHasta == null) {
			txtFechaHasta = new JTextField();
			txtFechaHasta.setFont(new Font("Dialog", Font.PLAIN, 14));
			txtFechaHasta.setEditable(false);
			txtFechaHasta.setColumns(20);
			txtFechaHasta.setBounds(495, 125, 120, 39);
		}
		return txtFechaHasta;
	}

	private JLabel getLblEmpleado() {
		if (lblEmpleado == null) {
			lblEmpleado = new JLabel("Empleado/a");
			lblEmpleado.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblEmpleado.setBounds(10, 78, 105, 35);
		}
		return lblEmpleado;
	}

	private JComboBox getCboEmpleado() {
		if (cboEmpleado == null) {
			// Holds only the descriptions; the ids are read from arrEmpleados by index.
			cboEmpleado = new JComboBox<String>();
			cboEmpleado.setBounds(136, 78, 285, 35);
		}
		return cboEmpleado;
	}

	private JTextField getTxtMontoEmpleado() {
		if (txtMontoEmpleado == null) {
			txtMontoEmpleado = new JTextField("0.00");
			txtMontoEmpleado.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {

					// Enter recomputes the amount to pay from the typed value.
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();

					}
				}
			});
			txtMontoEmpleado.addFocusListener(new FocusListener() {

				public void focusLost(FocusEvent pE) {
				}

				public void focusGained(FocusEvent pE) {
					// Selecting everything on focus lets the next keystrokes replace the old
					// amount.
					txtMontoEmpleado.selectAll();
				}
			});
			// Stays disabled until a search finds a positive amount to pay.
			txtMontoEmpleado.setEnabled(false);
			txtMontoEmpleado.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoEmpleado.setColumns(10);
			txtMontoEmpleado.setBounds(173, 525, 145, 39);
		}
		return txtMontoEmpleado;
	}

	private JLabel getLblTkPagAbonado() {
		if (lblTkPagAbonado == null) {
			lblTkPagAbonado = new JLabel("Descuentos (-)");
			lblTkPagAbonado.setFont(new Font("Dialog", Font.BOLD, 15));
			lblTkPagAbonado.setBounds(9, 435, 170, 35);
		}
		return lblTkPagAbonado;
	}

	private JTextField getTxtTotalDescuentos() {
		if (txtTotalDescuentos == null) {
			txtTotalDescuentos = new JTextField();
			txtTotalDescuentos.setText("0.00");
			txtTotalDescuentos.setForeground(Color.RED);
			txtTotalDescuentos.setFont(new Font("Dialog", Font.BOLD, 22));
			txtTotalDescuentos.setEditable(false);
			txtTotalDescuentos.setColumns(10);
			txtTotalDescuentos.setBackground(SystemColor.menu);
			txtTotalDescuentos.setBounds(173, 430, 145, 39);
		}
		return txtTotalDescuentos;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {

			// The model must exist before the table; the search and clear methods depend on this
			// getter having run.
			nominaDModel = new AdmNominaEmpleadoDetalleModel();

			tblNominaDetalle = new JTable(nominaDModel);

			// Sets widths for columns 0 to 2, so the model needs at least three columns or
			// getColumn throws.
			tblNominaDetalle.getColumnModel().getColumn(2).setPreferredWidth(60);
			tblNominaDetalle.getColumnModel().getColumn(0).setPreferredWidth(100);
			tblNominaDetalle.getColumnModel().getColumn(1).setPreferredWidth(300);

			tblNominaDetalle.setColumnSelectionAllowed(true);
			tblNominaDetalle.setPreferredScrollableViewportSize(new Dimension(500, 80));

			tblNominaDetalle.setBounds(9, 190, 689, 146);

			
			// Create the scroll pane and add the table to it.


			scrollPane = new JScrollPane(tblNominaDetalle);
			scrollPane.setBounds(9, 190, 689, 146);
			
			scrollPane.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
				}

			});
		}
		
		

		return scrollPane;
	}

	private JLabel getLblConfirmarMonto() {
		if (lblConfirmarMonto == null) {
			lblConfirmarMonto = new JLabel("Confirmar Monto");
			lblConfirmarMonto.setFont(new Font("Dialog", Font.BOLD, 17));
			lblConfirmarMonto.setBounds(10, 527, 150, 35);
		}
		return lblConfirmarMonto;
	}

	private JLabel getLblPrestamos() {
		if (lblPrestamos == null) {
			lblPrestamos = new JLabel("Prestamos (-)");
			lblPrestamos.setFont(new Font("Dialog", Font.BOLD, 15));
			lblPrestamos.setBounds(9, 394, 170, 35);
		}
		return lblPrestamos;
	}

	private JTextField getTxtMontoCxCEmpleado() {
		if (txtMontoCxCEmpleado == null) {
			txtMontoCxCEmpleado = new JTextField();
			txtMontoCxCEmpleado.setText("0.00");
			txtMontoCxCEmpleado.setForeground(Color.RED);
			txtMontoCxCEmpleado.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoCxCEmpleado.setEditable(false);
			txtMontoCxCEmpleado.setColumns(10);
			txtMontoCxCEmpleado.setBackground(SystemColor.menu);
			txtMontoCxCEmpleado.setBounds(173, 389, 145, 39);
		}
		return txtMontoCxCEmpleado;
	}
	private JButton getBtnDesglose() {
		if (btnDesglose == null) {
			btnDesglose = new JButton("Desglose");
			btnDesglose.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Reopens the capture with the current list so the operator can change the
					// breakdown before paying.
					setDesgloseScreen();
				}
			});
			btnDesglose.setFont(new Font("Dialog", Font.BOLD, 15));
			btnDesglose.setBounds(322, 526, 120, 39);
		}
		return btnDesglose;
	}
	private JButton getBtnDetalle() {
		if (btnDetalle == null) {
			btnDetalle = new JButton("Detalle");
			btnDetalle.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Shows the last search result in the loan/detail list window; before any
					// search, it receives null.
					FrmAdmListaNominaPrestamo viewPrestamo = new FrmAdmListaNominaPrestamo(nominaObj);
					viewPrestamo.frmAdmListaNominaPrestamo.setVisible(true);
				}
			});
			btnDetalle.setFont(new Font("Dialog", Font.BOLD, 15));
			btnDetalle.setBounds(322, 392, 120, 39);
		}
		return btnDetalle;
	}
}
