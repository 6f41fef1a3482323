/*
 * A Swing window for recording an expense. The user picks an expense type loaded from the backend,
 * enters an amount (typed or through a pop-up keypad), can date it one day back, and saves it as a
 * JSON transaction. The constructor builds the widgets, then fills the type combo and the table of
 * recent expenses. Choosing a type sets the shared static MontoMaximo and permitirGastoCero, which
 * Validar reads before GuardarEntrega saves. Clicking the icon column of a recent expense fetches
 * it again and prints a receipt built by crearDataMethod3. Every backend call goes to
 * WebServiceHelper or AdmTransaccionRequest, depending on Tools.config.getUseServiceApi().
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.logic.com.GastosTableModel;
import mitarex.logic.com.ImageRenderer2;
import mitarex.negocio.com.BuscarTransaccionesClienteResult;
import mitarex.negocio.com.CustodioResultHelper;
import mitarex.negocio.com.TipoGastoResult;
import mitarex.negocio.com.TransaccionesRequestHelper;
import mitarex.negocio.com.TransaccionesResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Holds the frame and every widget as fields. frmAdmGastos is public so code outside the class can
 * reach the frame built here.
 */
public class FrmAdmGastos {

	public JFrame frmAdmGastos;
	private JPanel panel;
	private JComboBox<String> cboTipoGasto;
	private JLabel label;
	private JButton cmdGuardar;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_Banca;
	private JLabel label_Usuario;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JTextField txtMontoRecibido;
	private JLabel lblMontoRecibido;
	/**
	 * Filled once in the constructor by splitting the first ten characters of
	 * Tools.getFechaLoteria() on '-'. For a "dd-MM-yyyy" prefix this gives three parts.
	 */
	String[] arrDatoFecha = new String[]{};
	/**
	 * Value 1 selects the branch of mostrarMensaje that turns '|' separated text into separate
	 * lines.
	 */
	private static Integer MENSAJE_ERROR=1;
	private ArrayList<TipoGastoResult> arrGastos;
	private JCheckBox chkImprimirCopia;
	private JScrollPane scrollPane;
	private JTable tblTrans;
	GastosTableModel transModel;
	private JCheckBox chkRegistarfechaayer;
	/**
	 * Static, so every instance of this form shares it. ActualizarMonto sets it from the selected
	 * type, and Validar treats a value of 0 as "no upper limit".
	 */
	private static Double MontoMaximo = 0.0;
	/**
	 * Static and shared like MontoMaximo. While it is false, Validar rejects amounts of 0 or less.
	 */
	private static Boolean permitirGastoCero = false;
	private JLabel lblRegistrarGasto;
	private JLabel lblTipoGasto;
	private JLabel lblUltimosGastos;
	private JButton button;
	/**
	 * Reset to 0 at the start of every ValidarCustodio call and set only after the user confirms.
	 * It is sent with each saved transaction, so it stays 0 when confirmation is not required.
	 */
	private Integer idCustodio = 0;
	
	/**
	 * When messageCode is non-empty, the localized text for that code replaces message. The title
	 * comes from MSG0039 for types 1 and 2 and from MSG0040 for type 3; any other type leaves it
	 * empty. The dialog is modal, so the call returns only after the user closes it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,
			String messageCode) {
		String[] arrErrores = new String[] {};
		String Titulo = "";

		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,
					Tools.config.getLanguage());

		switch (tipomensaje) {
		case 1:
			// The character class makes '|' literal, because a bare '|' in a regex means
			// alternation. "A|B" becomes "A" and "B", each followed by Tools.newLine. Text without
			// a pipe is left untouched.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}

			}
			Titulo = LangMan.getLanguageItem("MSG0039",
					Tools.config.getLanguage());
			break;
		case 2:
			Titulo = LangMan.getLanguageItem("MSG0039",
					Tools.config.getLanguage());
			break;
		case 3:
			Titulo = LangMan.getLanguageItem("MSG0040",
					Tools.config.getLanguage());
			break;

		default:
			break;
		}
		Boolean aceptado = true;
		// Modal dialog owned by the frame, so setVisible(true) below blocks until it is closed.
		JDialog framedialog = new JDialog(frmAdmGastos, Titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,
				message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmAdmGastos.getSize();
		Point p = frmAdmGastos.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// These final bounds replace whatever pack chose. The dialog sits a quarter of the
		// parent's width and height in from its corner, with a fixed size of 500x330. A parent at
		// (100,100) sized 730x598 puts it at (282,249).
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);
		// The panel's answer counts only after the dialog has been hidden and the panel is not in
		// edit mode.
		if (framedialog.isVisible() == false && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}
	
	/**
	 * Opens a modal numeric keypad titled with the localized amount label, placed like the message
	 * dialog but 280x330. Its text is copied into the amount field only when the keypad closed
	 * outside edit mode; otherwise the field keeps its old value.
	 */
	private void setKeyboardEntry() {
		JDialog framedialog = new JDialog(frmAdmGastos, LangMan.getLanguageItem(
				"LB_AMOUNT", Tools.config.getLanguage()), true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,
				LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmAdmGastos.getSize();
		Point p = frmAdmGastos.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
		
		if (framedialog.isVisible() == false && !keyboard.enEdicion) {
			txtMontoRecibido.setText(keyboard.txtNumero.getText());
		}
	}
	
	/**
	 * initialize must run first: FillCombo and Actualizar write into cboTipoGasto and transModel,
	 * and both are created there.
	 */
	public FrmAdmGastos() {
		initialize();
		// substring(0,10) needs a date string at least ten characters long, or it throws
		// StringIndexOutOfBoundsException.
		arrDatoFecha = Tools.getFechaLoteria().substring(0,10).split("[-]");
		validarConfiguracion();		
		FillCombo();
		Actualizar();
	
		// The Spanish captions set in initialize stay for "DO", compared case-insensitively. Any
		// other language code replaces them with LangMan lookups.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();
	}
	
	private void SetLanguage() {
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE",Tools.config.getLanguage()));
		btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN",Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
		frmAdmGastos.setTitle(LangMan.getLanguageItem("LB_CANCELTICKETSCREEN",Tools.config.getLanguage()));
		label_Banca.setText(LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()));
		label_Usuario.setText(LangMan.getLanguageItem("LB_USER",Tools.config.getLanguage()));
		lblRegistrarGasto.setText(LangMan.getLanguageItem("LB_REGISTERGASTO",Tools.config.getLanguage()));
		lblTipoGasto.setText(LangMan.getLanguageItem("LB_EXPENSETYPE",Tools.config.getLanguage()));
		lblMontoRecibido.setText(LangMan.getLanguageItem("LB_AMOUNT",Tools.config.getLanguage()));
		chkRegistarfechaayer.setText(LangMan.getLanguageItem("LB_REGISTERYESTDATE",Tools.config.getLanguage()));
		lblUltimosGastos.setText(LangMan.getLanguageItem("LB_LASTEXPENSE",Tools.config.getLanguage()));
		chkImprimirCopia.setText(LangMan.getLanguageItem("LB_PRINTCOPY",Tools.config.getLanguage()));
	}

	/**
	 * Inserts each description at the same index it has in arrGastos, so a combo index is also an
	 * index into arrGastos. ActualizarMonto and GuardarEntrega rely on that. If loading fails, a
	 * message is shown and the selection listener is never attached.
	 */
	private void FillCombo() {

		WebServiceHelper ObjSer = new WebServiceHelper();
		AdmTransaccionRequest transaccionRequest = new AdmTransaccionRequest();
		Integer I = 0;
		try {
			if(!Tools.config.getUseServiceApi())
			arrGastos = ObjSer.BuscarTipoGastos();
			else
				arrGastos = transaccionRequest.BuscarTipoGastos();
			

			// I <= size - 1 visits each index once; an empty list adds nothing.
			for (I = 0; I <= arrGastos.size() - 1; I++) {
				cboTipoGasto.insertItemAt(arrGastos.get(I).getDescripcion(), I);
			}
			// Attached only after the loop, so filling the combo cannot run ActualizarMonto.
			cboTipoGasto.addActionListener(new ActionListener() {               
			    public void actionPerformed(ActionEvent e)
			    {
			    	ActualizarMonto();
			    }
			});
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	/**
	 * Runs on each combo action, and only when an item is selected (index above -1).
	 */
	private void ActualizarMonto(){
		if(cboTipoGasto.getSelectedIndex() > -1){
			MontoMaximo = arrGastos.get(cboTipoGasto.getSelectedIndex()).getMonto();
			
		// A positive limit is pre-filled as a whole number through intValue, so 250.75 shows as
		// "250". A null or zero limit leaves the typed text as it is.
		if (MontoMaximo != null && MontoMaximo > 0) {
			txtMontoRecibido.setText(String.valueOf(MontoMaximo.intValue()));
	
		}
		permitirGastoCero = arrGastos.get(cboTipoGasto.getSelectedIndex()).getIndPermitirGastoCero();
		// A type with no flag is treated as not allowing a zero amount.
		if(permitirGastoCero == null) permitirGastoCero = false;
		}

	}
	/**
	 * The content pane uses a null layout, so every setBounds call fixes a component's absolute
	 * position. Most widgets come from lazy getters that create them on first call.
	 */
	private void initialize() {
		frmAdmGastos = new JFrame();
		frmAdmGastos.setTitle("Registrar Gasto");
		frmAdmGastos.getContentPane().setBackground(Color.WHITE);
		frmAdmGastos.getContentPane().setLayout(null);
		frmAdmGastos.getContentPane().add(getPanel());
		frmAdmGastos.getContentPane().add(getCmdGuardar());
		frmAdmGastos.getContentPane().add(getBtnLimpiar());
		frmAdmGastos.getContentPane().add(getBtnSalir());
		frmAdmGastos.getContentPane().add(getLabel_Banca());
		frmAdmGastos.getContentPane().add(getLabel_Usuario());
		frmAdmGastos.getContentPane().add(getLblUsuario());
		frmAdmGastos.getContentPane().add(getLblBancaNombre());
		frmAdmGastos.getContentPane().add(getSeparator());
		frmAdmGastos.getContentPane().add(getSeparator_1());
		frmAdmGastos.getContentPane().add(getTxtMontoRecibido());
		frmAdmGastos.getContentPane().add(getLblMontoRecibido());
		frmAdmGastos.setBounds(100, 100, 730, 598);
		// Shows the branch name followed by its external id in parentheses.
		lblBancaNombre.setText(Tools.BancaNombre + " ("+ Tools.BancaIDExterno.toString()+ ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		lblRegistrarGasto = new JLabel("Registrar Gasto");
		lblRegistrarGasto.setFont(new Font("Dialog", Font.BOLD, 18));
		lblRegistrarGasto.setBounds(142, 11, 384, 23);
		frmAdmGastos.getContentPane().add(lblRegistrarGasto);
		
		lblTipoGasto = new JLabel("Tipo Gasto");
		lblTipoGasto.setFont(new Font("Dialog", Font.BOLD, 14));
		lblTipoGasto.setBounds(10, 158, 152, 28);
		frmAdmGastos.getContentPane().add(lblTipoGasto);
		
		cboTipoGasto = new JComboBox<String>();
		cboTipoGasto.setBounds(204, 156, 415, 27);
		frmAdmGastos.getContentPane().add(cboTipoGasto);
		frmAdmGastos.getContentPane().add(getChkImprimirCopia());
		
		lblUltimosGastos = new JLabel("Ultimos Gastos");
		lblUltimosGastos.setFont(new Font("Dialog", Font.BOLD, 14));
		lblUltimosGastos.setBounds(10, 356, 184, 16);
		frmAdmGastos.getContentPane().add(lblUltimosGastos);
		frmAdmGastos.getContentPane().add(getScrollPane());
		frmAdmGastos.getContentPane().add(getChkRegistarfechaayer());	
		
		frmAdmGastos.getContentPane().add(getButton());
		
		// DISPOSE_ON_CLOSE also applies to the WINDOW_CLOSING events that Salir and a successful
		// save post, so both dispose the frame.
		frmAdmGastos.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmAdmGastos.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Puts focus in the amount field once the window opens, so typing and Enter go
				// straight there.
				txtMontoRecibido.requestFocus();
				}
        });
	}

	/**
	 * Creates the model and table once. Preferred widths are set only for columns 0, 1, 2 and 4;
	 * column 4 is drawn by ImageRenderer2 and acts as the reprint control.
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			transModel = new GastosTableModel();
			tblTrans = new JTable(transModel);
			tblTrans.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblTrans.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblTrans.getColumnModel().getColumn(1).setPreferredWidth(350);
			tblTrans.getColumnModel().getColumn(2).setPreferredWidth(95);
			tblTrans.getColumnModel().getColumn(4).setPreferredWidth(30);
			tblTrans.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer2());
			tblTrans.getColumnModel().getColumn(4).setResizable(false);
			tblTrans.getColumnModel().getColumn(2).setResizable(false);
			tblTrans.getColumnModel().getColumn(0).setResizable(false);
			tblTrans.setColumnSelectionAllowed(true);
			tblTrans.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblTrans.setBounds(50, 117, 258, 221);
			tblTrans.addKeyListener(new KeyListener() {

				@Override
				public void keyTyped(KeyEvent arg0) {
				

				}

				@Override
				public void keyReleased(KeyEvent arg0) {
					
					
				}

				@Override
				public void keyPressed(KeyEvent arg0) {
					
						
						
				}
			});
			// rowAtPoint returns -1 outside any row, which row >= 0 excludes. A click in column 4
			// reprints only when model column 7 holds 1, using the transaction id in column 5. Any
			// other value shows the MSG0039 text as an error.
			tblTrans.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int row = tblTrans.rowAtPoint(e.getPoint());
					int col = tblTrans.columnAtPoint(e.getPoint());
					if (row >= 0 && col == 4) {
						if (Integer.valueOf(transModel.getValueAt(row, 7)
								.toString()) == 1) {
							Buscar(Integer.valueOf(transModel.getValueAt(row, 5)
									.toString()));
						} else {
							mostrarMensaje(LangMan.getLanguageItem(
									"MSG0039", Tools.config.getLanguage()),
									Tools.MENSAJE_ERROR, "");
						}
					}
				}
			});
			scrollPane = new JScrollPane(tblTrans);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
				
				}
			});
			// The scroll pane, not the table, is added to the frame, so these bounds place the
			// list.
			scrollPane.setBounds(0, 383, 704, 163);
		}

		return scrollPane;
	}

	
	/**
	 * Small panel in the top-left corner that holds the logo label.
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

	/**
	 * Reacts to mouse clicks, not ActionEvents, so keyboard activation of the button does nothing.
	 * Disabled components still receive mouse events, which is why isEnabled is checked.
	 */
	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton("Guardar");
			cmdGuardar.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if(cmdGuardar.isEnabled()){
					GuardarEntrega();
					}
				}
			});
			cmdGuardar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGuardar.setBounds(26, 292, 158, 39);
		}
		return cmdGuardar;
	}

	/**
	 * Once the field joins a hierarchy whose root pane has a default button, the first permanent
	 * focus gain of that button hands focus to the field. It then removes both listeners, so this
	 * happens once. hierarchyListener keeps a reference to the outer listener so the inner one can
	 * remove it.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
			HierarchyListener hierarchyListener = this;

			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							@Override
							public void focusGained(final FocusEvent e) {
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
	 * Asks for the validation code on a password keypad. An empty code raises an error. Otherwise
	 * the code is checked on the backend, and the user must confirm the returned custodian
	 * description. Returns true only after confirmation. Every failure is shown here and returns
	 * false, and GuardarEntrega then shows its own second message.
	 */
	private Boolean ValidarCustodio() {
		Boolean result = false;
		WebServiceHelper Obj = new WebServiceHelper();
		CustodioResultHelper objC = new CustodioResultHelper();
		Integer intIdTransaccion = 0;
		// Cleared first so a cancelled or failed check never leaves an earlier custodian id
		// behind.
		idCustodio = 0;
		String str = "";
		Boolean aceptado = false;
		AdmTransaccionRequest transaccionRequest = new AdmTransaccionRequest();
		try {
			{
				JDialog framedialog = new JDialog(frmAdmGastos, LangMan.getLanguageItem(
						"MSG0088", Tools.config.getLanguage()), true);
				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog,
						LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage()));
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);
				Dimension parentSize = frmAdmGastos.getSize();
				Point p = frmAdmGastos.getLocation();

				framedialog.setLocation(p.x + parentSize.width / 4, p.y
						+ parentSize.height / 4);

				framedialog.setSize(keyboard.getPreferredSize());

				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4, p.y
						+ parentSize.height / 4, 280, 330);
				framedialog.setVisible(true);

				if (framedialog.isVisible() == false && !keyboard.enEdicion) {
					str = keyboard.txtNumero.getText();
				}
				
				// str stays "" when the keypad was closed in edit mode, so that case is also
				// rejected as empty.
				if (str.toString().equals(null) || str.toString().equals(""))
				{
					throw new Exception("Debe colocar el código de validación de la caja");
					
				}
				if (!str.isEmpty()) {
					if(!Tools.config.getUseServiceApi())
					objC = Obj.validarCustodio(str);
					else
						objC = transaccionRequest.validarCustodio(str);
					
					// The question is built from the MSG0092 text followed by the custodian
					// description and " ?".
					framedialog = new JDialog(frmAdmGastos, LangMan.getLanguageItem(
					"MSG0092", Tools.config.getLanguage())+ objC.getDescripcion().toString() + " ?", true);

					JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog,
							LangMan.getLanguageItem("MSG0092", Tools.config.getLanguage())+ objC.getDescripcion().toString() + " ?");
					framedialog.pack();
					framedialog.getContentPane().add(keyboardx);
					parentSize = frmAdmGastos.getSize();
					p = frmAdmGastos.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y
							+ parentSize.height / 4);
					framedialog.setSize(keyboardx.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y
							+ parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);
					
					if (framedialog.isVisible() == false && !keyboardx.enEdicion) {
						aceptado = keyboardx.Aceptado;
					}
					// Declining the confirmation ends the check through the catch block with the
					// MSG0090 text.
					if (!aceptado){
						result = false;
						throw new Exception(LangMan.getLanguageItem("MSG0090", Tools.config.getLanguage()));
					}
					idCustodio = objC.getIdCustodio();
				 result = true;
				}

			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR, "");
		} finally {
			Obj = null;
			objC = null;
		}
		return result;
	}
	/**
	 * Builds receipt text for one expense. When visualizar is false, the printer head and
	 * cancel-head sequences from the configuration are inserted. Header lines are centered, the
	 * date line appears only when the transaction date splits into exactly three space-separated
	 * tokens, and the cut-paper sequence is appended last.
	 */
	private String crearDataMethod3(TransaccionesResultHelper Obj,
			Boolean visualizar, String concepto) throws Exception {
		String strData = "";
		String[] arrFecha = new String[] {};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {

			strData += Tools.newLine;

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));
			}

			// Encabezado 0
			strData = strData.replace("v", "");

			// Left padding is (head line count - text length) / 2 spaces. With 40 columns a
			// 20-character line gets 10 spaces; a 21-character line gets 9 because integer
			// division drops the remainder.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
					.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
						.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;
			}

			// Encabezado 3
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));
			}

			// Encabezado 4
			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.Center(
						Tools.config.getLineaRecibo3().trim(), "",
						Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}
			// Encabezado 5
			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.Center(
						Tools.config.getLineaRecibo4().trim(), "",
						Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			arrFecha = Obj.getFecTransaccion().toString().split(" ");
			if (arrFecha.length == 3) {
				// Pads so "Hora:" starts at half the footer width. With 42 columns and a
				// 10-character date, "Fecha: " plus the date is 17 characters, so 21 - 17 = 4
				// spaces follow it.
				strData += "Fecha: "
						+ arrFecha[0]
						+ Tools.space(Tools.config.getPrintFootLineCount() / 2
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			// Dashes on each side are footer width / 2 - 4. With 42 columns that is 17 on each
			// side, 40 characters with "GASTOS".
			strData += Tools.Separator("-",
					(Tools.config.getPrintFootLineCount() / 2) - 4) + "GASTOS"
					+ Tools.Separator("-", (Tools.config.getPrintFootLineCount() / 2) - 4)
					+ Tools.newLine;

			// Footer 1
			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount()) + Tools.newLine;
			// "#,###.00" prints 1234.5 as "1,234.50". With no required integer digit, 0.5 prints
			// as ".50".
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			
			strData += "CONCEPTO: $ " + concepto + Tools.newLine;
			strData += "MONTO GASTADO: $ "
					+ formatter.format(Obj.getMonto()).toString()
					+ Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += "RECIBIDO: " + Tools.newLine;
			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount()) + Tools.newLine;

			// Footer 2

			strData += Tools.config.getPieRecibo() + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;

			strData += new String(cutP);

		} catch (Exception e) {

			// Any failure while building is rethrown with the "Error Imprimiendo" prefix and the
			// original message.
			throw new Exception("Error Imprimiendo " + e.getMessage());

		}

		return strData;
	}
	
	/**
	 * Loads the recent expenses and appends each one to transModel without clearing it first. A
	 * failure leaves the table as it was and shows the message.
	 */
	private void Actualizar() {
		WebServiceHelper Obj = new WebServiceHelper();

		ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<BuscarTransaccionesClienteResult>();
		Integer I = 0;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();

		try {
			if (!Tools.config.getUseServiceApi())
				lstTrans = Obj.buscarGastos();
			else 
				lstTrans = transaccionesRequest.buscarGastos();

			
			

			for (I = 0; I <= lstTrans.size() - 1; I++) {
				transModel.addRow(lstTrans.get(I));
			}

		} catch (Exception e) {

			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	/**
	 * Runs from the Guardar button and from Enter in the amount field. Nothing happens unless
	 * Validar passes. When the configuration requires it, custodian confirmation must succeed
	 * next. Then the request is filled, serialized with Gson and saved. Success closes the window;
	 * any failure shows its message and keeps the form open.
	 */
	private void GuardarEntrega() {
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new TransaccionesRequestHelper();

		Double dblMonto = 0.0;
		Gson ObjSon = new Gson();
		Date myDate = new Date();
		String fecha = "";
		 AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		 
		if (Validar()) {
			try {
				if (Tools.config.getRequiereConfirmGasto()){
				if (!ValidarCustodio()) throw new Exception("No se pudo validar el custodio correctamente");
				}
			
			// Removes thousands commas and a "$ " prefix before parsing, so "1,250" becomes
			// 1250.0.
			dblMonto = Double.valueOf(txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));
			fecha = Tools.getFechaLoteria().substring(0,10);
			if(chkRegistarfechaayer.isSelected())
			{
				objtr.setEsFechaTrans(1);
				SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
				
				// The date is parsed with the same "dd-MM-yyyy" pattern that formats it back, then
				// moved one day earlier.
				myDate = format.parse(fecha);				
				myDate = FrmEntregarCuadre.DateUtil.addDays(myDate, -1);
						
				objtr.setFecTransaccion(format.format(myDate));
				objtr.setConcepto("GASTO "+ cboTipoGasto.getSelectedItem().toString() + " EN FECHA "+format.format(myDate));
			}
			else
				{
				objtr.setEsFechaTrans(0);
				objtr.setFecTransaccion(fecha);
				objtr.setConcepto("GASTO "+ cboTipoGasto.getSelectedItem().toString() + " EN FECHA "+fecha);
				}
			objtr.setIdCustodio(idCustodio);
			objtr.setMonto(dblMonto);
			// The reference is always today's lottery date, even when the transaction is dated
			// yesterday.
			objtr.setReferencia(fecha+"-"+Tools.TerminalIdExterno);
			objtr.setIdTipoTrans(6);
			// The combo index reads arrGastos directly because FillCombo inserted the items at
			// matching positions.
			objtr.setIdGasto(arrGastos.get(Integer.valueOf(cboTipoGasto.getSelectedIndex())).getIdTipoGasto()); 

			String data = ObjSon.toJson(objtr);

			 if(!Tools.config.getUseServiceApi())
			 Obj.GuardarTR(data);
			 else
				 transaccionesRequest.GuardarTR(data);
			 // Posting WINDOW_CLOSING to the event queue makes the frame close the same way a user
			 // close does, so DISPOSE_ON_CLOSE applies.
			 frmAdmGastos.getToolkit().getSystemEventQueue()
				.postEvent(new WindowEvent(frmAdmGastos, WindowEvent.WINDOW_CLOSING));

			} catch (Exception e) {

				mostrarMensaje(e.getMessage(), MENSAJE_ERROR, "");
				
			}

		}
	}

	/**
	 * Every check runs and each failure shows its own message, so several dialogs can appear in a
	 * row. The zero-amount check runs only if the earlier checks passed. With MontoMaximo 500 and
	 * "600" typed, the MSG0068 text is shown followed by "500.0".
	 */
	private Boolean Validar() {
		Boolean Result = true;
		TipoGastoResult gastoResult = null;
		if(MontoMaximo >0 && !txtMontoRecibido.getText().isEmpty()  && Double.parseDouble(txtMontoRecibido.getText().toString())>MontoMaximo)
		{
			mostrarMensaje(LangMan.getLanguageItem("MSG0068",Tools.config.getLanguage())+ MontoMaximo.toString(), MENSAJE_ERROR, "");
			Result = false;
		}
	
		if(cboTipoGasto.getSelectedIndex()<0)
		{
			mostrarMensaje(LangMan.getLanguageItem("MSG0069",Tools.config.getLanguage()), MENSAJE_ERROR, "");
			Result = false;
		}
		
		if(txtMontoRecibido.getText().trim().isEmpty())
		{
			mostrarMensaje("", MENSAJE_ERROR, "MSG0070");
			Result = false;
		}
		if(Result && !permitirGastoCero && Double.parseDouble(txtMontoRecibido.getText())<= 0)
		{
			mostrarMensaje("", MENSAJE_ERROR, "MSG0071");
			Result = false;
		}
		
		return Result;
	}
	

	/**
	 * Clears only the amount; the selected type and both checkboxes keep their state.
	 */
	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(187, 292, 158, 39);
		}
		return btnLimpiar;
	}

	private void Limpiar() {
		
		txtMontoRecibido.setText("");
		
	}

	/**
	 * Rejects ids of 0 or less, fetches the stored transaction and builds its receipt with printer
	 * codes, using the stored concept. It prints once, and once more when the copy checkbox is
	 * ticked.
	 */
	private void Buscar(Integer idTrans) {
		WebServiceHelper ObjWeb = new WebServiceHelper();
		TransaccionesResultHelper obj = new TransaccionesResultHelper();
		String dataToPrint = "";

		 AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		try {

			if (idTrans <= 0) {
				throw new Exception("Transacción Inválida");
			}
			if(!Tools.config.getUseServiceApi())
			obj = ObjWeb.BuscarTR(String.valueOf(idTrans));
			else
				obj = transaccionesRequest.BuscarTR(String.valueOf(idTrans));
			dataToPrint = crearDataMethod3(obj, false, obj.getConcepto());
			Tools.printData(dataToPrint);
			
			if(chkImprimirCopia.isSelected()){
				Tools.printData(dataToPrint);
					}
			

		} catch (Exception ex) {

			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	/**
	 * Posts WINDOW_CLOSING, the same path as the window's own close button, so the frame is
	 * disposed.
	 */
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					frmAdmGastos.getToolkit().getSystemEventQueue()
					.postEvent(new WindowEvent(frmAdmGastos, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(347, 292, 158, 39);
		}
		return btnSalir;
	}
	private JLabel getLabel_Banca() {
		if (label_Banca == null) {
			label_Banca = new JLabel("Banca");
			label_Banca.setFont(new Font("Dialog", Font.BOLD, 18));
			label_Banca.setBounds(0, 69, 72, 23);
		}
		return label_Banca;
	}
	private JLabel getLabel_Usuario() {
		if (label_Usuario == null) {
			label_Usuario = new JLabel("Usuario");
			label_Usuario.setFont(new Font("Dialog", Font.BOLD, 18));
			label_Usuario.setBounds(0, 104, 72, 20);
		}
		return label_Usuario;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(78, 104, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(82, 69, 314, 28);
		}
		return lblBancaNombre;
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
			separator_1.setBounds(0, 136, 624, 9);
		}
		return separator_1;
	}
	/**
	 * Every edit to the field, including setText from the keypad and ActualizarMonto, passes
	 * through MyDocumentFilter built with 11. Enter saves at once, the same as clicking Guardar.
	 */
	private JTextField getTxtMontoRecibido() {
		if (txtMontoRecibido == null) {
			txtMontoRecibido = new JTextField();
			((AbstractDocument) txtMontoRecibido.getDocument())
			.setDocumentFilter(new MyDocumentFilter(11));
			txtMontoRecibido.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						GuardarEntrega();
					}
				}
			});
			txtMontoRecibido.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoRecibido.setColumns(10);
			txtMontoRecibido.setBounds(204, 198, 158, 39);
		}
		return txtMontoRecibido;
	}
	private JLabel getLblMontoRecibido() {
		if (lblMontoRecibido == null) {
			lblMontoRecibido = new JLabel("Monto Recibido");
			lblMontoRecibido.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoRecibido.setBounds(10, 210, 184, 16);
		}
		return lblMontoRecibido;
	}
	private void validarConfiguracion() {
		
	}
	/**
	 * Starts ticked, so by default each reprint in Buscar prints two copies.
	 */
	private JCheckBox getChkImprimirCopia() {
		if (chkImprimirCopia == null) {
			chkImprimirCopia = new JCheckBox("Imprimir Copia");
			chkImprimirCopia.setSelected(true);
			chkImprimirCopia.setBounds(204, 245, 322, 23);
		}
		return chkImprimirCopia;
	}
	/**
	 * Starts unticked, so expenses are dated today unless the user ticks it.
	 */
	private JCheckBox getChkRegistarfechaayer() {
		if (chkRegistarfechaayer == null) {
			chkRegistarfechaayer = new JCheckBox("Registar con fecha de ayer");
			chkRegistarfechaayer.setBounds(369, 207, 335, 23);
		}
		return chkRegistarfechaayer;
	}
	/**
	 * Unlike the other buttons it uses an ActionListener, so keyboard activation also opens the
	 * keypad.
	 */
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(507, 292, 140, 39);
		}
		return button;
	}
}
