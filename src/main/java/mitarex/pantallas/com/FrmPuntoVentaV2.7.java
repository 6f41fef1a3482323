package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroListaDinamicaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.LangMan;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	private JButton button;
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

	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;

	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	private JButton[] arrJButtons;

	private JButton cmdValidarEmpleado;

	public class SeguroPlanRBSelected implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// the radio button's name holds the plan id
			seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
				try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));

				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}

			}
			// The message label is cleared whether or not the plan loaded.
			lblMensaje.setText("");
		}

	}

	// The key is the product's position followed by its id and its external id
	private SeguroProductoHelper getProductoSeguroHelper(String IdProducto) {
		// When no product matches, an empty helper comes back rather than null.
		SeguroProductoHelper result = new SeguroProductoHelper();
		Integer I = 0;
		for (SeguroProductoHelper product : seguroProductos) {
			// For example, position 2, id 15 and external id "7" make the key "2157". Because the
			// position is part of the key, it only matches while seguroProductos keeps the order
			// it had when the key was built.
			if ((String.valueOf(I.toString())
					+ String.valueOf(product.getIdProducto()) + product.getIdProductoExterno())
					.equals(IdProducto)) {
				result = product;
				break;
			}
			I += 1;
		}
		return result;
	}

	private void LoadPlanesSeguros(String idProducto) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		try {
			producto = getProductoSeguroHelper(idProducto);

			// The plans already carried by the product are reused. The web service is asked only
			// when that list is null or empty.
			if (producto.getListaplanes() != null && producto.getListaplanes().size() > 0) {
				seguroPlanes = producto.getListaplanes();
			} else {
				seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(producto.getIdProducto()), producto.getIdProductoExterno());
			}
		} catch (Exception e) {
			throw new Exception(new StringBuilder("No se pudo obtener los planes ").append(e.getMessage()).toString());
		}

		pnlSegurosPlanes.removeAll();

		for (SeguroPlanHelper plan : seguroPlanes) {
			JRadioButton radio = new JRadioButton(plan.getDescripcion());
			radio.addActionListener(new SeguroPlanRBSelected());

			char key = plan.getDescripcion().toCharArray()[0];
			// SeguroPlanRBSelected reads this name back and parses it as the plan id.
			radio.setName(String.valueOf(plan.getIdPlan()));
			group.add(radio);
			pnlSegurosPlanes.add(radio);
			I += 1;
		}
		// A new plan list means no plan is chosen yet, so the old premium is cleared.
		txtMontoPrima.setText("");
		pnlSegurosPlanes.updateUI();
	}

	private JTextField getDinamicTextField(final SeguroCondPartHelper condPart) {
		JTextField customTextField = new JTextField();
		customTextField.setName(new StringBuilder("txt").append(String.valueOf(condPart.getIdCondicion())).toString());
		((AbstractDocument) customTextField.getDocument()).setDocumentFilter(new UpperCaseFilter());
		return customTextField;
	}

	// Button that opens the selection list of the condition
	private JButton getDinamicButton(final SeguroCondPartHelper condPart) {
		JButton customButton = new JButton("SELECCIONAR:");
		customButton.setName(new StringBuilder("cmdCondPart").append(String.valueOf(condPart.getIdCondicion())).toString());
		customButton.setVerticalTextPosition(SwingConstants.TOP);
		customButton.setOpaque(false);
		customButton.setIcon(null);
		customButton.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				asignarEvento(e);
			}

		});

		customButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				SeguroListaDinamicaHelper item = new SeguroListaDinamicaHelper();
				item = OpenListaDinamica(condPart, Tools.seguroCondiciones);
				for (SeguroCondPartHelper condPartD : Tools.seguroCondiciones) {
					if (condPartD.getIdCondicion() == condPart.getIdCondicion()) {
						// The returned item replaces the condition's selection even when it is the
						// empty item from a cancelled dialog.
						condPartD.setItemListaSelected(item);
						for (JButton button : arrJButtons) {
							if (button == null)
								continue;
							if (button.getName()
									.equals(new StringBuilder("cmdCondPart")
											.append(String.valueOf(condPartD.getIdCondicion())).toString()))
								button.setText(item.getDescripcion());
						}

					}
				}
			}

		});

		customButton.setBackground(Color.WHITE);
		customButton.setBounds(12, 12, 161, 118);
		return customButton;
	}

	private SeguroListaDinamicaHelper OpenListaDinamica(SeguroCondPartHelper condPart,
			ArrayList<SeguroCondPartHelper> seguroCondiciones) {
		SeguroListaDinamicaHelper itemListaDinamica = new SeguroListaDinamicaHelper();
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0104", Tools.config.getLanguage()), true);
		FrmSeguroListaDinamica keyboard = new FrmSeguroListaDinamica(condPart, seguroCondiciones, framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The dialog sits a quarter of the parent's size in from its corner. For example, a parent
		// at (100, 50) sized 1200x800 puts the dialog at (400, 250), sized 800x500.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 800, 500);

		framedialog.setVisible(true);

		// The modal setVisible blocks until the dialog closes. The chosen item is kept only when
		// the dialog is hidden and not still in edit mode; otherwise an empty item comes back.
		if (!framedialog.isVisible() && !keyboard.enEdicion)
			itemListaDinamica = keyboard.itemListaDinamica;

		return itemListaDinamica;
	}

	private SeguroPlanHelper getProductoPlanSeguroHelper(Integer IdPlan) {
		SeguroPlanHelper result = new SeguroPlanHelper();
		for (SeguroPlanHelper plan : seguroPlanes) {
			// There is no break, so the last plan with this id wins. With no match, an empty
			// helper is returned.
			if (plan.getIdPlan() == IdPlan.intValue()) {
				result = plan;
			}
		}
		return result;
	}

	private void LoadPlanSeguros(int idPlan) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		Integer I = 0;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		SeguroPlanHelper plan = new SeguroPlanHelper();

		try {
			producto = getProductoSeguroHelper(seguroProductoRBSelected);

			plan = getProductoPlanSeguroHelper(idPlan);

			// A plan with its own external product id is fetched with that id. The premium,
			// external id and vehicle type from the listed plan then replace the fetched ones. Any
			// other plan is fetched with the product's external id.
			if (plan.getIdProductoExterno() > 0) {
				seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), String.valueOf(plan.getIdProductoExterno()));
				seguroPlanSelected.setMontoPrima(plan.getMontoPrima());
				seguroPlanSelected.setIdProductoExterno(plan.getIdProductoExterno());
				seguroPlanSelected.setTipoVehiculo(plan.getTipoVehiculo());
			} else {
				seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), producto.getIdProductoExterno());
			}

			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
		} catch (Exception e) {
			throw new Exception("No se pudo obtener el plan");
		}

		// The three arrays share one index per condition, in plan order. A type 1, 2 or 4
		// condition fills only the text slot and a type 3 condition fills only the button slot, so
		// the other slot stays null. Any other type gets a label only.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];
		arrJButtons = new JButton[seguroPlanSelected.getCondiciones().size()];

		pnlCondicionesPart.removeAll();

		// This list is shared. The list buttons store the chosen item on its entries, and
		// ValidarSeguro reads the required selections back from it.
		Tools.seguroCondiciones = seguroPlanSelected.getCondiciones();

		for (SeguroCondPartHelper condPart : seguroPlanSelected.getCondiciones()) {
			JLabel lbl = new JLabel(condPart.getDescripcion());
			lbl.setName(new StringBuilder("lbl").append(String.valueOf(condPart.getIdCondicion())).toString());
			pnlCondicionesPart.add(lbl);
			arrlblCondPart[I] = lbl;
			switch (condPart.getIdTipoDato()) {
				case 1 :
				case 2 :
				case 4 : {
					JTextField txt = getDinamicTextField(condPart);
					pnlCondicionesPart.add(txt);
					arrtxtCondPart[I] = txt;
				}
				break;
				case 3 : {// selection list
					JButton btn = getDinamicButton(condPart);
					pnlCondicionesPart.add(btn);
					arrJButtons[I] = btn;
				}
				break;
			}

			I += 1;
		}
		I = 0;
		pnlCondicionesPart.updateUI();
		// Enter and Tab move the focus to the next condition field
		Integer J = 0;
		// Each text field sends focus to the next slot on Enter or Tab. If that slot holds a list
		// button, its text slot is null and the key does nothing. The last field gets no listener.
		for (JTextField condPart : arrtxtCondPart) {
			if (condPart != null && J + 1 < arrtxtCondPart.length) {

				final JTextField newcondPart = arrtxtCondPart[J + 1];

				condPart.addKeyListener(new KeyAdapter() {

					@Override
					public void keyPressed(KeyEvent arg0) {
						if (newcondPart == null)
							return;
						if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
							newcondPart.requestFocus();
						if (arg0.getKeyCode() == KeyEvent.VK_TAB)
							newcondPart.requestFocus();
					}

				});

			}
			J += 1;
		}
		pnlCondicionesPart.updateUI();
		txtCedula1.requestFocus();

	}

	/**
	 * Accepts anything Double.parseDouble accepts, including a sign, a decimal point or an
	 * exponent.
	 */
	public static boolean isNumeric(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}

	}

	/**
	 * Every check runs and shows its own message, so several errors can be reported in one pass.
	 * Any failure leaves the result false.
	 */
	private boolean ValidarSeguro() {
		// Only ASCII letters, digits and whitespace pass, so accented letters count as special
		// characters. The second pattern allows only digits and whitespace.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Pattern objPatSoloNumeros = Pattern.compile("[^0-9 \\s]");
		Matcher objMat = null;
		Integer I = 0;
		boolean result = true;

		for (JTextField txt : arrtxtCondPart) {
			if (txt == null) {
				I += 1;
				continue;
			}

			if (txt.getText().trim().isEmpty()) {
				mostrarMensaje(new StringBuilder("El campo ").append(arrlblCondPart[I].getText()).append(" No puede estar vacio").toString(), Tools.MENSAJE_ERROR, "");
				result = false;
			}
			// Once any earlier check has failed, later fields get only the empty check.
			if (result) {
				objMat = objPat.matcher(txt.getText());
				if (objMat.find()) {
					mostrarMensaje(new StringBuilder("El campo ").append(arrlblCondPart[I].getText()).append(" posee caractéres especiales").toString(), Tools.MENSAJE_ERROR, "");
					result = false;
				}
			}

			if (result) {
				// condition 16 holds a four-digit year
				if (Integer.parseInt(txt.getName().replace("txt", "")) == 16) {
					if (!isNumeric(txt.getText())) {
						mostrarMensaje(new StringBuilder("Debe capturar el ").append(arrlblCondPart[I].getText()).append(" solo con números ").toString(), Tools.MENSAJE_ERROR, "");
						result = false;
					}

					if (txt.getText().length() != 4) {
						mostrarMensaje("El año debe poseer 4 digitos númericos", Tools.MENSAJE_ERROR, "");
						result = false;
					}
				}
			}
			I += 1;
		}

		// Only required list conditions are checked. A selection whose item string is empty counts
		// as missing.
		for (JButton btn : arrJButtons) {
			if (btn == null)
				continue;

			for (SeguroCondPartHelper condPart : Tools.seguroCondiciones) {
				if (condPart.getRequerida()) {

					if (btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPart.getIdCondicion()))) {
						if (condPart.getItemListaSelected().getItem().isEmpty()) {
							result = false;
							mostrarMensaje(new StringBuilder("Debe seleccionar : ").append(condPart.getDescripcion()).toString(), Tools.MENSAJE_ERROR, "");
						}
					}

				}
			}
		}

		if (txtCedula1.getText().trim().isEmpty() || txtCedula2.getText().trim().isEmpty() || txtCedula3.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar la cédula", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		objMat = objPatSoloNumeros.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
		if (objMat.find()) {
			mostrarMensaje("La cédula no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (txtNombres.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		objMat = objPat.matcher(txtNombres.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			result = false;
		}

		// The three trimmed cédula parts together must come to exactly 11 characters, for example
		// 3 + 7 + 1.
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length() != 11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR, "");
			result = false;
		}

		if (txtApellidos.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		objMat = objPat.matcher(txtApellidos.getText());
		if (objMat.find()) {
			mostrarMensaje("El apellido no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (txtTelefono.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el teléfono", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (seguroPlanSelected == null) {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		if (seguroPlanRBSelected == "") {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			result = false;
		}
		// The address is typed in two fields around the @. A first part without a second part is
		// rejected.
		if (!txtEmail1.getText().isEmpty() && txtEmail2.getText().isEmpty()) {
			mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR, "");
			result = false;
		}

		return result;
	}

	private Boolean ValidarEmpleado() throws Exception {
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false;
		Boolean result = false;
		String str = "";
		JDialog framedialog = new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()), true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()));
		JPnlKeyboardHX keyboardHX = new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);

		framedialog.setVisible(true);
		// The number typed is used only when the keyboard dialog was closed and not left in edit
		// mode.
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			str = keyboard.txtNumero.getText();
		}
		if (str != "") {
			try {
				empleado = service.validarEmpleado(str);
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_WAR, "");
			}

			if (empleado != null && empleado.getIdEmpleado() > 0) {
				framedialog = new JDialog(frmPuntoDeVenta,
						new StringBuilder(String.valueOf(LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()))).append(empleado.getDescripcion().toString()).append(" ?").toString(),
						true);
				JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog,
						new StringBuilder(String.valueOf(LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()))).append(empleado.getDescripcion().toString()).append(" ?").toString());
				framedialog.pack();
				framedialog.getContentPane().add(keyboardx);

				parentSize = frmPuntoDeVenta.getSize();
				p = frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
				framedialog.setSize(keyboardx.getPreferredSize());
				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);

				framedialog.setVisible(true);

				if (!framedialog.isVisible() && !keyboardx.enEdicion)
					aceptado = keyboardx.Aceptado;

				// Tools.EmpleadoId is set only after the user confirms the named employee. Any
				// other path resets it to "0", so the method returns true only on acceptance.
				if (aceptado) {
					Tools.EmpleadoId = empleado.getIdEmpleado().toString();
					result = true;
				} else {
					Tools.EmpleadoId = "0";
					result = false;
				}
			} else {
				Tools.EmpleadoId = "0";
			}
		} else {
			Tools.EmpleadoId = "0";
		}

		// The button turns green when an employee is set and red when EmpleadoId is "0".
		if (Tools.EmpleadoId == "0") {
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
		} else {
			cmdValidarEmpleado.setBackground(new Color(0, 204, 51));
		}

		return result;
	}
}
