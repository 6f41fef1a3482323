package mitarex.pantallas.com;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.UpperCaseFilter;

// This file is an excerpt of a larger class: it holds the insurance sales logic of the point-of-sale
// screen, covering product and plan selection, condition fields, validation and saving a policy.
// Members used here but declared elsewhere in the class:
//   private void mostrarMensaje(String message, Integer tipomensaje)
//   private void makeSurePasswordFieldGetsFocus(JTextField datos)
//   private String crearDataSeguro(SeguroResultHelper Obj) throws Exception
public class FrmPuntoVentaLTK {

	public static JFrame frmPuntoDeVentaLTK;
	private JTextArea lblMensaje;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private ArrayList<SeguroProductoHelper> seguroProductos = null;
	private ArrayList<SeguroPlanHelper> seguroPlanes = null;
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;

	/* limpa los campos de los seguros */
	private void ClearSeguroFields() {
		txtCedula1.setText("");
		txtCedula2.setText("");
		txtCedula3.setText("");
		txtNombres.setText("");
		txtApellidos.setText("");
		txtTelefono.setText("");
		txtEmail1.setText("");
		txtEmail2.setText("");
		lblMensaje.setText("");
		txtMontoPrima.setText("0");

		// The plan and condition panels are emptied, while the product buttons stay; updateUI
		// repaints them without the removed components.
		pnlCondicionesPart.removeAll();
		pnlSegurosPlanes.removeAll();
		pnlCondicionesPart.updateUI();
		pnlSegurosPlanes.updateUI();
	}

	private void LoadProductsSeguros() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		char key;
		Integer I = 0;
		try {
			seguroProductos = webService.buscarSeguroProductos();

		} catch (Exception ex) {
			// On failure seguroProductos keeps its previous value, so with no earlier load no
			// buttons are added.
			mostrarMensaje("No se pudo obtener los productos", Tools.MENSAJE_ERROR);
		}

		if (seguroProductos != null) {
			for (SeguroProductoHelper obj : seguroProductos) {
				JRadioButton x = new JRadioButton(obj.getDescripcion());
				x.addActionListener(new SeguroProductoRBSelected());
				key = obj.getDescripcion().toCharArray()[0];
				// The button name carries the product id, which SeguroProductoRBSelected parses to
				// load that product's plans.
				x.setName(String.valueOf(obj.getIdProducto()));
				// rellena botons con la lista
				group.add(x);
				if (pnlSeguroProductos != null)
					pnlSeguroProductos.add(x);
				I = I + 1;
			}
		}

		// limpiamos la seleccion actual de planes
		seguroPlanSelected = null;
		seguroPlanRBSelected = "";

		if (pnlSeguroProductos != null)
			pnlSeguroProductos.updateUI();
	}

	private void LoadPlanesSeguros(int idProducto) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		char key;
		Integer I = 0;
		try {
			seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(idProducto), "");
		} catch (Exception ex) {
			// The error is rethrown with the cause's message so the listener can show it. The plan
			// panel is cleared only after a successful fetch, so on failure the previous plans
			// stay.
			throw new Exception("No se pudo obtener los planes " + ex.getMessage());
		}

		pnlSegurosPlanes.removeAll();

		for (SeguroPlanHelper obj : seguroPlanes) {
			JRadioButton x = new JRadioButton(obj.getDescripcion());
			x.addActionListener(new SeguroPlanRBSelected());
			key = obj.getDescripcion().toCharArray()[0];
			x.setName(String.valueOf(obj.getIdPlan()));
			// rellena botons con la lista
			group.add(x);
			pnlSegurosPlanes.add(x);
			I = I + 1;
		}

		pnlSegurosPlanes.updateUI();
	}

	private void LoadPlanSeguros(int idPlan) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		Integer I = 0;
		try {
			seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), "");
			// Any failure is reported as "No se pudo obtener el plan", including when the service
			// returns null and getMontoPrima throws.
			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
		} catch (Exception ex) {
			throw new Exception("No se pudo obtener el plan");
		}

		// Both arrays are sized to the plan's condition count and filled at the same index I, so a
		// field and its label share a position; validation and saving pair them by that index.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];

		pnlCondicionesPart.removeAll();

		for (SeguroCondPartHelper obj : seguroPlanSelected.getCondiciones()) {
			// Panel para las condiciones particulares
			JLabel lbl = new JLabel(obj.getDescripcion());
			lbl.setName(("lbl").concat(String.valueOf(obj.getIdCondicion())));
			JTextField txt = new JTextField();
			// The "txt" prefix plus condition id is parsed back by stripping "txt" in
			// ValidarSeguro and GuardarSeguro to recover the id, so the prefix must stay the same
			// in all three places.
			txt.setName(("txt").concat(String.valueOf(obj.getIdCondicion())));
			((AbstractDocument) txt.getDocument()).setDocumentFilter(new UpperCaseFilter());
			pnlCondicionesPart.add(lbl);
			pnlCondicionesPart.add(txt);
			arrtxtCondPart[I] = txt;
			arrlblCondPart[I] = lbl;
			I = I + 1;
		}

		I = 0;
		// Enter o Tab pasan el foco al siguiente campo de condicion

		for (JTextField condPart : arrtxtCondPart) {

			if (I + 1 < arrtxtCondPart.length) {
				// This is a fresh local on each iteration, so every listener moves focus to its
				// own following field. The last field gets no listener.
				JTextField newcondPart = arrtxtCondPart[I + 1];

				condPart.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent arg0) {
						if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
							newcondPart.requestFocus();
						}
						if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
							newcondPart.requestFocus();
						}
					}
				});
			}
			I = I + 1;
		}

		pnlCondicionesPart.updateUI();
		txtCedula1.requestFocus();
	}

	public class SeguroProductoRBSelected implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// se busca el id del producto seleccionado
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			seguroProductoRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
				try {
					LoadPlanesSeguros(Integer.parseInt(seguroProductoRBSelected));
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
				}
			}

			lblMensaje.setText("");
		}

	}

	public class SeguroPlanRBSelected implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// se busca el id del plan seleccionado
			seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
				try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
				}
			}

			lblMensaje.setText("");
		}

	}

	/**
	 * Accepts anything Double.parseDouble parses. A null string throws NullPointerException, which
	 * this catch does not handle.
	 */
	public static boolean isNumeric(String str) {
		try {
			double d = Double.parseDouble(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	private boolean ValidarSeguro() {
		// Matches any character that is not an ASCII letter, digit or whitespace, so accented
		// letters and hyphens count as special characters.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Matcher objMat = null;

		Integer I = 0;
		boolean result = true;
		// Checks do not stop at the first failure: each failing check calls mostrarMensaje and
		// sets result to false. Once result is false, later condition fields get only the empty
		// check.
		for (JTextField txt : arrtxtCondPart) {
			if (txt.getText().trim().isEmpty()) {
				mostrarMensaje("El campo " + arrlblCondPart[I].getText() + " No puede estar vacio", Tools.MENSAJE_ERROR);
				result = false;
			}

			if (result) {
				objMat = objPat.matcher(txt.getText());
				if (objMat.find()) {
					mostrarMensaje("El campo " + arrlblCondPart[I].getText() + " posee caract\u00e9res especiales",
							Tools.MENSAJE_ERROR);
					result = false;
				}
			}

			// El Año debe ser numerico
			if (result && Integer.parseInt(txt.getName().replace("txt", "")) == 16) {
				if (!isNumeric(txt.getText())) {
					mostrarMensaje(
							"Debe capturar el " + arrlblCondPart[I].getText() + " solo con n\u00fameros ",
							Tools.MENSAJE_ERROR);
					result = false;
				}

				// El Año debe ser de 4 Digitos
				if (txt.getText().length() != 4) {
					mostrarMensaje("El a\u00f1o debe poseer 4 digitos n\u00famericos", Tools.MENSAJE_ERROR);
					result = false;
				}
			}

			I = I + 1;
		}

		// Cedula debe tener permitir espacio y no caracteres especiales en el
		// nombre
		if (txtCedula1.getText().trim().isEmpty() || txtCedula2.getText().trim().isEmpty()
				|| txtCedula3.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar la c\u00e9dula", Tools.MENSAJE_ERROR);
			result = false;
		}

		objMat = objPat.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
		if (objMat.find()) {
			mostrarMensaje("La c\u00e9dula no puede poseer caract\u00e9res especiales", Tools.MENSAJE_ERROR);
			result = false;
		}

		// Nombres debe tener permitir espacio y no caracteres especiales en
		// el nombre
		if (txtNombres.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR);
			result = false;
		}

		objMat = objPat.matcher(txtNombres.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales", Tools.MENSAJE_ERROR);
			result = false;
		}

		// cedula
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim())
				.length() != 11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR);
			result = false;
		}

		// apellidos
		if (txtApellidos.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR);
			result = false;
		}

		objMat = objPat.matcher(txtApellidos.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales", Tools.MENSAJE_ERROR);
			result = false;
		}

		// telefono
		if (txtTelefono.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el tel\u00e9fono", Tools.MENSAJE_ERROR);
			result = false;
		}

		if (seguroPlanSelected == null) {
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido", Tools.MENSAJE_ERROR);
			result = false;
		}

		if (seguroPlanRBSelected == "") {
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido", Tools.MENSAJE_ERROR);
			result = false;
		}

		// The second email part is required only when the first is filled in; the two parts are
		// joined with "@" when saving.
		if (!txtEmail1.getText().isEmpty())
			if (txtEmail2.getText().isEmpty()) {
				mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR);
				result = false;
			}

		return result;
	}

	private void GuardarSeguro() {
		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart = new ArrayList<SeguroCondPartHelper>();
		String dataToPrint = "";
		Integer I = 0;

		try {
			Object[] options = { "Si", "No" };
			Integer n = JOptionPane.showOptionDialog(frmPuntoDeVentaLTK, "Desea registrar el Seguro?",
					"Venta de Seguro", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
					options[0]);

			// Index 0 is "Si". Closing the dialog returns -1, which is handled like "No".
			if (n.equals(0)) {

				Boolean result = true;
				JPasswordField password = new JPasswordField();
				final JComponent[] inputs = new JComponent[] { new JLabel("Código de Validación"), password };

				seguro = new SeguroResultHelper();

				// se quita los guiones
				txtCedula1.setText(txtCedula1.getText().replace("-", ""));

				if (ValidarSeguro()) {
					// Called before the modal dialog because showMessageDialog blocks until it
					// closes; the password is read only after it returns.
					makeSurePasswordFieldGetsFocus(password);
					JOptionPane.showMessageDialog(frmPuntoDeVentaLTK, inputs, "Confirmación de Seguro",
							JOptionPane.PLAIN_MESSAGE);
					// A wrong code stops the save and leaves every field as entered.
					if (!password.getText().equals(Tools.Clave)) {
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR);
						result = false;
					}

					if (result) {
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(Integer.parseInt(seguroProductoRBSelected));
						// The premium is read back from the formatted text set in LoadPlanSeguros.
						// Spaces, "$" and "," are stripped first, so a text like "$ 1,250.00"
						// parses to 1250.0.
						seguro.setMontoPrima(Double.parseDouble(
								txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));

						persona = new SeguroPersonaHelper();
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim())
								.concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());

						// cargamos el array
						I = 0;
						for (JTextField txt : arrtxtCondPart) {
							if (!txt.getText().trim().isEmpty()) {
								condPart = new SeguroCondPartHelper();
								condPart.setValor(txt.getText());
								condPart.setTexto(arrlblCondPart[I].getText());
								condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));
								lstCondPart.add(condPart);
							}
							I = I + 1;
						}

						// se guarda los datos
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);

						// se imprime el ticket del seguro
						dataToPrint = crearDataSeguro(seguro);
						Tools.printData(dataToPrint);
						// se limpian los campos
						ClearSeguroFields();
					}
				}
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

}
