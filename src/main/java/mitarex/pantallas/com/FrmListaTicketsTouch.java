/*
 * Shows a window listing recent tickets fetched from a web service, and lets the user cancel or
 * reprint a ticket by clicking an icon column in the table. Two mutually exclusive checkboxes
 * select the product type, 1 or 2, encoded in their names. Every load, cancel and reprint reads
 * that type to choose between the plain and the "Lot" web service calls. Each constructor builds
 * the frame, loads the table, stores its parent screen and, in two of the three, builds the
 * selector. The stored parent later formats the reprint text. Errors and notices appear in a modal
 * dialog built by mostrarMensaje.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;

import mitarex.logic.com.ImagePrintRenderer;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketsHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.LangMan;
import tools.Tools;

public class FrmListaTicketsTouch {

	public JFrame frmListaTickets;
	private JPanel panel;
	private JLabel label;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JScrollPane scrollPane;
	private JTable tblTickets;
	/**
	 * Created in getScrollPane during initialize, so initialize must run before anything that
	 * calls Actualizar, Anular or Reimprimir.
	 */
	TicketsTableModel ticketModel;
	FrmPuntoVentaUS parentUS = null;
	FrmPuntoVenta parent = null;
	FrmPuntoVentaTouch17 parentTouch = null;
	FrmPuntoVentaV2 parentv2 = null;
	private JPanel panel_1;
	/**
	 * Null until LoadTipoProductos runs. Index 0 is named "chk1" (type 1) and index 1 is named
	 * "chk2" (type 2).
	 */
	private JCheckBox[] arrchkTipoLoteria;
	
	/**
	 * Shows a modal message dialog; a non-empty messageCode replaces message with its translated
	 * text. Type 1 turns '|'-separated parts into lines, types 1 and 2 use title MSG0039, type 3
	 * uses MSG0040, and any other type gets an empty title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,
			String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";

		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode,
					Tools.config.getLanguage());
		}
		switch (tipomensaje) {
		case 1:
			// The character class matches a literal pipe, so "A|B" becomes "A" + newLine + "B" +
			// newLine. A message without a pipe yields one part and is left unchanged.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message = message + mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039",
					Tools.config.getLanguage());
			break;

		case 2:
			titulo = LangMan.getLanguageItem("MSG0039",
					Tools.config.getLanguage());
			break;

		case 3:
			titulo = LangMan.getLanguageItem("MSG0040",
					Tools.config.getLanguage());
			break;

		default:
			break;
		}

		Boolean aceptado = true;
		// The dialog is modal, so setVisible(true) below blocks until the user closes it.
		JDialog framedialog = new JDialog(frmListaTickets, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,
				message);

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = frmListaTickets.getSize();
		Point p = frmListaTickets.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The fixed 500x330 bounds override the sizes from the earlier pack calls. With the frame
		// at (100,100) and size 657x556, the dialog lands at (100+164, 100+139) = (264,239).
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 500, 330);

		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion)
			aceptado = keyboard.Aceptado;
	}

	/**
	 * Replaces the built-in Spanish texts; initialize calls it only when the configured language
	 * is not "DO".
	 */
	private void SetLanguage() {

		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",
				Tools.config.getLanguage()));
		frmListaTickets.setTitle(LangMan.getLanguageItem(
				"LB_TICKETLISTSCREEN", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH",
				Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER",
				Tools.config.getLanguage()));
	}
	
	/**
	 * Rebuilds the product selector on each call, clearing panel_1 first. The ButtonGroup keeps at
	 * most one checkbox selected, and the first one starts selected. Any exception is swallowed,
	 * which can leave the array partly filled.
	 */
	private void LoadTipoProductos(){

		JCheckBox rbLoteria = null;
		ButtonGroup group = new ButtonGroup();

		try{
			arrchkTipoLoteria = new JCheckBox[2];
			if (panel_1 != null){
				panel_1.removeAll();
				panel_1.updateUI();
				panel_1.setEnabled(true);
			}

			rbLoteria = new JCheckBox();
			rbLoteria.setName("chk1");
			rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
			rbLoteria.setForeground(Color.WHITE);
			rbLoteria.setBackground(new Color(66, 139, 202));
			rbLoteria.setText("LOTTERIES");
			rbLoteria.setVisible(true);
			rbLoteria.setSelected(true);
			group.add(rbLoteria);
			rbLoteria.addActionListener(new ActionListener() {				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					JCheckBox chk;					
					chk = (JCheckBox)arg0.getSource();
					// Each selection change reloads the table for the newly chosen type.
					HabilitarTipoProductos(chk.getName());
				}
			});

			if (panel_1 != null) panel_1.add(rbLoteria);
			arrchkTipoLoteria[0] = rbLoteria;
			
			rbLoteria = new JCheckBox();
			rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
			rbLoteria.setName("chk2");
			rbLoteria.setForeground(Color.WHITE);
			rbLoteria.setBackground(new Color(60, 195, 238));
			rbLoteria.setVisible(true);
			rbLoteria.setText("LA RAPIDITA");
			group.add(rbLoteria);
			rbLoteria.addActionListener(new ActionListener() {				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					JCheckBox chk;					
					chk = (JCheckBox)arg0.getSource();
					HabilitarTipoProductos(chk.getName());
				}
			});

			if (panel_1 != null) panel_1.add(rbLoteria);
					arrchkTipoLoteria[1] = rbLoteria;

		} catch(Exception e){

		}

	}
	
	/**
	 * Derives the type from the selected checkbox name, e.g. "chk2" with "chk" removed parses to 2
	 * and returns "2". It returns "1" when the array is still null or nothing is selected.
	 */
	private String chkTipoLoteriaGetCurrent(){
		Integer loteriaID = 1;
		new LoteriaHelper();

		if (arrchkTipoLoteria != null){
			for (JCheckBox chkLoteriaINT: arrchkTipoLoteria) {
				if (chkLoteriaINT.isSelected()){
					loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
					break;
				}
			}
		}
		
		return loteriaID.toString();
	}
	
	/**
	 * Compares by reference. The names are set from these same string literals in
	 * LoadTipoProductos, so the identities match. Any other name does nothing.
	 */
	private void HabilitarTipoProductos(String chk){
		if (chk == "chk1"){
			//Actualizar tickets
			Actualizar();
		} else if (chk == "chk2"){
			//Actualizar tickets
			Actualizar();
		}
	}

	/**
	 * Actualizar runs before LoadTipoProductos, while the checkbox array is still null, so the
	 * first load always uses type 1. That matches chk1 starting selected.
	 */
	public FrmListaTicketsTouch(FrmPuntoVentaV2 thisParent) {
		initialize();
		validarConfiguracion();
		Actualizar();
		parentv2 = thisParent;
		LoadTipoProductos();
	}
	
	public FrmListaTicketsTouch(FrmPuntoVentaTouch17 thisParent) {
		initialize();
		validarConfiguracion();
		Actualizar();
		parentTouch = thisParent;
		LoadTipoProductos();
	}

	/**
	 * Never calls LoadTipoProductos, so panel_1 stays empty and every load, cancel and reprint
	 * uses type 1. Both parent and parentUS may be set here.
	 */
	public FrmListaTicketsTouch(FrmPuntoVenta thisParent,
			FrmPuntoVentaUS thisParentUS) {
		initialize();
		validarConfiguracion();
		Actualizar();
		parent = thisParent;
		parentUS = thisParentUS;
	}

	/**
	 * Uses a null layout, so every component relies on its absolute bounds. The get* helpers
	 * create each component once and reuse it afterwards.
	 */
	private void initialize() {
		frmListaTickets = new JFrame();
		frmListaTickets.setTitle("Lista de Ultimos Tickets Registrados");
		frmListaTickets.getContentPane().setBackground(Color.WHITE);
		frmListaTickets.getContentPane().setLayout(null);
		frmListaTickets.getContentPane().add(getPanel());
		frmListaTickets.getContentPane().add(getBtnSalir());
		frmListaTickets.getContentPane().add(getLabel_1());
		frmListaTickets.getContentPane().add(getLabel_2());
		frmListaTickets.getContentPane().add(getLblUsuario());
		frmListaTickets.getContentPane().add(getLblBancaNombre());
		frmListaTickets.getContentPane().add(getSeparator());
		frmListaTickets.getContentPane().add(getSeparator_1());
		frmListaTickets.setBounds(100, 100, 657, 556);
		// Shows the name with the external ID in parentheses, e.g. name "Central" and ID 12 give
		// "Central (12)".
		lblBancaNombre.setText( new StringBuilder(String.valueOf(Tools.BancaNombre)).append(" (")
						.append(Tools.BancaIDExterno.toString())
						.append(")").toString());
		lblUsuario.setText(Tools.UsuarioNombre);
		// getScrollPane also creates ticketModel and the table.
		frmListaTickets.getContentPane().add(getScrollPane());
		frmListaTickets.getContentPane().add(getPanel_1());
		frmListaTickets.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")){
			this.SetLanguage();
		}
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
	 * Clears the model and fetches the list for the current type. Type 1 calls BuscarTickets and
	 * type 2 calls BuscarTicketsLot. Then it copies every ticket into the model and fires a single
	 * data-changed event. A failure is reported through mostrarMensaje.
	 */
	private void Actualizar() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I = 0;
		
		try {
			ticketModel.Clear();
			Integer tipoLoteria = 0;
			tipoLoteria = Integer.parseInt(chkTipoLoteriaGetCurrent());
			if (tipoLoteria == 1){
				lstticket = Obj.BuscarTickets();
			} else if (tipoLoteria == 2){
				lstticket = Obj.BuscarTicketsLot();
			}
			// For an empty list, size() - 1 is -1, so the loop is skipped and the table stays
			// empty.
			while (I <= (lstticket.size() - 1)) {
				ticketModel.addRow(lstticket.get(I));
				I += 1;
			}
			ticketModel.fireTableDataChanged();

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Asks for confirmation, then asks for a code in a second dialog. It sends the ticket number
	 * and the typed code, which may be empty, to the cancel call for the current type. On success
	 * it shows MSG0048 and closes this window.
	 */
	private void Anular(Integer index) {
		WebServiceHelper objS = new WebServiceHelper();
		final JTextField code = new JTextField();
		Integer tipoLoteria = 0;
		Boolean result = true;
		Object[] options = { "Si", "No" };
		Integer n = JOptionPane
				.showOptionDialog(
						this.frmListaTickets,
						LangMan.getLanguageItem("MSG0073",
								Tools.config.getLanguage()),
						LangMan.getLanguageItem("MSG0075",
								Tools.config.getLanguage()),
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

		// Index 0 is the "Si" option. Closing the dialog returns -1, so nothing is cancelled.
		if (n.equals(0)) {
			final JComponent[] inputs = new JComponent[] {
					new JLabel(LangMan.getLanguageItem("MSG0075",
							Tools.config.getLanguage())), code };

			// Must be attached before the dialog is shown, so the hierarchy listener fires when
			// the field is placed into the dialog.
			this.setCodeFocus(code);
			JOptionPane.showMessageDialog(this.frmListaTickets, inputs,
					LangMan.getLanguageItem("MSG0072",
							Tools.config.getLanguage()),
					JOptionPane.PLAIN_MESSAGE);
			try {
				if (result) {
					tipoLoteria = Integer.parseInt(chkTipoLoteriaGetCurrent());
					if (tipoLoteria == 1){
						// No row sorter is installed, so the clicked view row equals the index
						// into dataTickets.
						objS.AnularTickect(ticketModel.dataTickets.get(index)
								.getNumero().toString(), code.getText());
					} else if (tipoLoteria == 2) {
						objS.AnularTickectLot(ticketModel.dataTickets.get(index)
								.getNumero().toString(), code.getText());
					}
					mostrarMensaje(LangMan.getLanguageItem("MSG0048",
							Tools.config.getLanguage()), Tools.MENSAJE_INFO, "");

					// Posting WINDOW_CLOSING goes through the normal close path, which with
					// DISPOSE_ON_CLOSE disposes the frame.
					this.frmListaTickets.getToolkit().getSystemEventQueue()
							.postEvent(
									new WindowEvent(this.frmListaTickets,
											WindowEvent.WINDOW_CLOSING));
				}

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");

			}
		}
	}

	/**
	 * Asks the service for a copy of the ticket at row index and prints it. The first non-null of
	 * parent, parentUS, parentTouch and parentv2 builds the print text.
	 */
	private void Reimprimir(Integer index) {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		String dataToPrint = "";
		Integer tipoLoteria = 0;

		try {
			tipoLoteria = Integer.parseInt(chkTipoLoteriaGetCurrent());

			if (tipoLoteria == 1){
				ObjResult = Obj.CopiarTicket(ticketModel.dataTickets
						.get(index).getNumero().toString());
			} else if (tipoLoteria == 2){
				ObjResult = Obj.CopiarTicketLot(ticketModel.dataTickets
						.get(index).getNumero().toString());
			}
			
			// A null result, including from a type other than 1 or 2, ends in the MSG0001 error.
			if (ObjResult != null) {
				if (parent != null) {
					dataToPrint = parent.crearDataToPrint(ObjResult, true,
							null);
				} else if (parentUS != null) {
					dataToPrint = parentUS.crearDataToPrint(ObjResult,
							true, false);
				} else if (parentTouch != null) {
					dataToPrint = parentTouch.crearDataToPrint(ObjResult, true,
							null);
				} else if (parentv2 != null) {
					dataToPrint = parentv2.crearDataToPrint(ObjResult, true,
							null);
				}	

				// imprimir
				if (!dataToPrint.isEmpty())
					Tools.printData(dataToPrint);
				// MSG0016 is shown whenever a copy came back, whether or not any text was printed.
				mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016");

			} else {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * JOptionPane gives initial focus to its default button. The first time that button gains
	 * permanent focus, this moves focus to the code field and removes both listeners, so the
	 * redirect happens once.
	 */
	private void setCodeFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
			// Keeps a reference to this listener so the inner focus listener can remove it.
			HierarchyListener hierarchyListener = this;

			@Override
			public void hierarchyChanged(HierarchyEvent e) {
				final JRootPane rootPane = SwingUtilities
						.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							@Override
							public void focusGained(FocusEvent e) {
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
	 * Posts WINDOW_CLOSING instead of disposing directly, so the button closes the window the same
	 * way the title bar's close button does.
	 */
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			// Uses a mouse listener, so only mouse clicks close the window; a keyboard press of
			// the button produces no mouse event.
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					frmListaTickets.getToolkit().getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmListaTickets,
											WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(238, 456, 158, 39);
		}
		return btnSalir;
	}

	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 72, 23);
		}
		return label_1;
	}

	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 72, 20);
		}
		return label_2;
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

	private void validarConfiguracion() {

	}

	/**
	 * Creates the model and the table together. Columns 0 to 3 are always configured; the icon
	 * renderers on columns 4 and 5 are installed only when the cancel or reprint flag is on.
	 * Column 3 is right-aligned.
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			ticketModel = new TicketsTableModel();
			tblTickets = new JTable(ticketModel);
			tblTickets.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblTickets.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblTickets.getColumnModel().getColumn(2).setResizable(false);
			tblTickets.getColumnModel().getColumn(0).setResizable(false);
			if (Tools.config.getAnulaTicket())
				tblTickets.getColumnModel().getColumn(4)
						.setCellRenderer(new ImageRenderer());
			if (Tools.config.getReimprimeTicket())
				tblTickets.getColumnModel().getColumn(5)
						.setCellRenderer(new ImagePrintRenderer());

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			tblTickets.getColumnModel().getColumn(3)
					.setCellRenderer(rightRenderer);

			tblTickets.setColumnSelectionAllowed(true);
			tblTickets.setPreferredScrollableViewportSize(new Dimension(500,
					80));
			tblTickets.setBounds(50, 117, 258, 221);

			tblTickets.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					final int colToValidate = 4;
					// rowAtPoint returns -1 below the last row, hence the row >= 0 checks.
					int row = tblTickets.rowAtPoint(e.getPoint());
					int col = tblTickets.columnAtPoint(e.getPoint());
					// Cancel on click depends on getAnulaTicket, the same flag that shows the
					// column 4 icon.
					if (row >= 0 && (col == colToValidate)
							&& (Tools.config.getAnulaTicket())) {
						Anular(row);
					}
					// Reprint follows the same rule as cancel, using column 5 and the reimprime
					// flag.
					if (row >= 0 && (col == 5) && (Tools.config.getReimprimeTicket())) {
						Reimprimir(row);
					}
				}
			});

			scrollPane = new JScrollPane(tblTickets);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			scrollPane.setBounds(10, 231, 614, 214);
		}
		return scrollPane;
	}
	

	/**
	 * Holds the product-selector checkboxes that LoadTipoProductos adds.
	 */
	private JPanel getPanel_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_1.setEnabled(true);
			panel_1.setBackground(Color.WHITE);
			panel_1.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_1.setBounds(10, 146, 614, 74);
			TitledBorder border = new TitledBorder("  ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			panel_1.setBorder(border);
			
			// A JPanel's default layout is FlowLayout, so the cast holds. Zero gaps and left
			// alignment place the checkboxes flush together at the left edge.
			FlowLayout flowLayout = (FlowLayout) panel_1.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
		}
		return panel_1;
	}
}
