/*
 * Shows a Swing window that lists recent tickets fetched through WebServiceHelper, with two
 * mutually exclusive checkboxes that choose product type 1 (lotteries) or type 2. Each constructor
 * builds the widgets, loads the table, stores the one point-of-sale screen that opened it and then
 * builds the checkboxes. A click on column 4 annuls that row's ticket and a click on column 5
 * reprints it, and both send the service call for the selected type. A reprint asks the stored
 * parent screen to format the copy the service returns before it goes to the printer.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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

public class FrmListaTickets {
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
	 * Created in getScrollPane, so initialize must run before Actualizar, Anular or Reimprimir
	 * touch it; table rows map one to one onto its dataTickets list.
	 */
	TicketsTableModel ticketModel;
	
	
	/**
	 * Only the constructor that was used fills these parent screens; the FrmPuntoVenta constructor
	 * fills two, and the others fill one. Reimprimir uses them to format the printout.
	 */
	FrmPuntoVentaUS parentUS = null;
	FrmPuntoVentaUSV2 parentUSV2 = null;
    
	FrmPuntoVenta parent = null;
	
	FrmPuntoVentaTouch17 parentTouch = null;


	FrmPuntoVentaV2 parentv2 = null;

	private JPanel panel_1;
	/**
	 * Holds two checkboxes named "chk1" and "chk2"; the number after "chk" is the product type. It
	 * stays null until LoadTipoProductos runs.
	 */
	private JCheckBox arrchkTipoLoteria[];
	/**
	 * When true, Reimprimir refuses every row except row 0.
	 */
	private Boolean ImprimeSoloUltimoTicket = false;

	/*************************************************************************************************************************************************/

	private void mostrarMensaje(String lsMensaje, Integer liTipoMensaje,
			String message) {

		JDialog framedialog;
		JPnlMensajeGenerico keyboard;

		String lsTitulo = "";

		String[] ArrayErrores = new String[0];

		// A non-empty message key wins: its translated text replaces lsMensaje.
		if (!message.isEmpty())
			lsMensaje = LangMan.getLanguageItem(message,
					Tools.config.getLanguage());

		// Types 1, 2 and 3 pick the title; any other type leaves the title empty.
		switch (liTipoMensaje) {
		case 1:

			// The split uses '|' as a separator, so "A|B" becomes "A" + newLine + "B" + newLine;
			// text with no '|' stays as it was.
			ArrayErrores = lsMensaje.split("[|]");

			if (ArrayErrores.length > 1) {
				lsMensaje = "";
				for (String mensaje : ArrayErrores) {
					lsMensaje += mensaje + Tools.newLine;
				}

			}

			lsTitulo = LangMan.getLanguageItem("MSG0039",
					Tools.config.getLanguage());
			break;

		case 2:
			lsTitulo = LangMan.getLanguageItem("MSG0039",
					Tools.config.getLanguage());
			break;

		case 3:
			lsTitulo = LangMan.getLanguageItem("MSG0040",
					Tools.config.getLanguage());
			break;
		}

		Boolean Aceptado = true;

		// The dialog is modal, so setVisible below blocks until the user closes it.
		framedialog = new JDialog(frmListaTickets, lsTitulo, true);
		keyboard = new JPnlMensajeGenerico(framedialog, lsMensaje);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = frmListaTickets.getSize();
		java.awt.Point p = frmListaTickets.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());

		framedialog.pack();
		// The final bounds override the earlier sizing and fix the dialog at 500x330. For a frame
		// at (100,100) sized 657x556 it opens at (264,239).
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			Aceptado = keyboard.Aceptado;
		}
	}

	/*************************************************************************************************************************************************/

	private void SetLanguage() {

		// Replaces the default Spanish captions; initialize calls it only when the configured
		// language is not "DO".
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",
				Tools.config.getLanguage()));

		frmListaTickets
				.setTitle(LangMan.getLanguageItem("LB_TICKETLISTSCREEN",
						Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH",
				Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER",
				Tools.config.getLanguage()));

	}

	/*************************************************************************************************************************************************/

	private void LoadTipoProductos() {

		JCheckBox rbLoteria = null;
		// The ButtonGroup keeps at most one checkbox selected at a time; the first box starts
		// selected, so type 1 is the default.
		ButtonGroup GRPTipoLoteria = new ButtonGroup();

		try {
			arrchkTipoLoteria = new JCheckBox[2];

			// Clearing the panel first lets a repeat call rebuild the boxes instead of adding
			// more.
			if (panel_1 != null) {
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
			GRPTipoLoteria.add(rbLoteria);
			// Selecting a box reloads the table for the type it stands for.
			rbLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					JCheckBox chk = (JCheckBox) event.getSource();
					HabilitarTipoProductos(chk.getName());
				}
			});

			if (panel_1 != null) {
				panel_1.add(rbLoteria);
			}

			arrchkTipoLoteria[0] = rbLoteria;

			rbLoteria = new JCheckBox();
			rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
			rbLoteria.setName("chk2");
			rbLoteria.setForeground(Color.WHITE);
			rbLoteria.setBackground(new Color(60, 195, 238));
			rbLoteria.setVisible(true);
			rbLoteria.setText("AUTO SORTEO");
			GRPTipoLoteria.add(rbLoteria);
			rbLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					JCheckBox chk = (JCheckBox) event.getSource();
					HabilitarTipoProductos(chk.getName());
				}
			});

			if (panel_1 != null) {
				panel_1.add(rbLoteria);
			}

			arrchkTipoLoteria[1] = rbLoteria;

		} catch (Exception e1) {

		}
	}

	/*************************************************************************************************************************************************/

	private String chkTipoLoteriaGetCurrent() {

		// Stays 1 when the checkboxes do not exist yet or none is selected.
		Integer loteriaID = 1;

		LoteriaHelper lstTipoLoteria = new LoteriaHelper();

		if (arrchkTipoLoteria != null) {
			for (JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
				if (chkLoteriaINT.isSelected()) {

					// The number comes from the checkbox name; for example, "chk2" gives 2.
					loteriaID = Integer.parseInt(chkLoteriaINT.getName()
							.replace("chk", ""));
					break;
				}
			}
		}

		return loteriaID.toString();
	}

	/*************************************************************************************************************************************************/

	private void HabilitarTipoProductos(String chk) {
		// Both names lead to the same reload. Actualizar reads the selection itself again.
		if (chk == "chk1") {
			Actualizar();
		} else if (chk == "chk2") {
			Actualizar();
		}
		
	}
	
	/*************************************************************************************************************************************************/
	
	public FrmListaTickets() {
		initialize();
	}

	public FrmListaTickets(FrmPuntoVentaV2 thisParent,
			Boolean thisImprimeSoloUltimoTicket) {

		// Actualizar runs before LoadTipoProductos, so the first load always uses the default type
		// 1. The parent screen is also stored only after that load.
		initialize();
		validarConfiguracion();
		Actualizar();
		parentv2 = thisParent;
		LoadTipoProductos();
		ImprimeSoloUltimoTicket = thisImprimeSoloUltimoTicket;
	}

	public FrmListaTickets(FrmPuntoVentaTouch17 thisParent,
			Boolean thisImprimeSoloUltimoTicket) {

		initialize();
		validarConfiguracion();
		Actualizar();
		parentTouch = thisParent;
		LoadTipoProductos();
		ImprimeSoloUltimoTicket = thisImprimeSoloUltimoTicket;
	}

	public FrmListaTickets(FrmPuntoVenta thisParent,
			FrmPuntoVentaUS thisParentUS, Boolean thisImprimeSoloUltimoTicket) {

		initialize();
		validarConfiguracion();
		Actualizar();
		parent = thisParent;
		parentUS = thisParentUS;
		LoadTipoProductos();
		ImprimeSoloUltimoTicket = thisImprimeSoloUltimoTicket;
	}

	public FrmListaTickets(FrmPuntoVentaUSV2 thisParentUS,
			Boolean thisImprimeSoloUltimoTicket) {

		initialize();
		validarConfiguracion();
		Actualizar();
		parentUSV2 = thisParentUS;
		LoadTipoProductos();
		ImprimeSoloUltimoTicket = thisImprimeSoloUltimoTicket;
	}

	private void initialize() {

		frmListaTickets = new JFrame();
		frmListaTickets.setTitle("Lista de Ultimos Tickets Registrados");
		frmListaTickets.getContentPane().setBackground(Color.WHITE);
		// A null layout means each component is placed by the absolute bounds set in its getter.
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

		// Reads branch and user data from Tools; BancaIDExterno must be non-null, because toString
		// is called on it.
		lblBancaNombre.setText(Tools.BancaNombre + " ("
				+ Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);

		// Adding the scroll pane creates ticketModel and the table, which Actualizar needs.
		frmListaTickets.getContentPane().add(getScrollPane());

		frmListaTickets.getContentPane().add(getPanel_1());

		// Every WINDOW_CLOSING event posted by this window, from Exit or after an annulment, ends
		// up disposing the frame.
		frmListaTickets.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))// DO es espanol
																// por default
		{
			SetLanguage();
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

	private void Actualizar() {
		WebServiceHelper Obj = new WebServiceHelper();

		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I = 0;

		try {
			// Clearing first means a reload replaces the rows instead of appending to them.
			ticketModel.Clear();
			Integer tipoLoteria = 0;
			tipoLoteria = Integer.parseInt(chkTipoLoteriaGetCurrent());
			// When the configuration hides tickets, the list stays empty and the table shows no
			// rows.
			if (!Tools.config.getIndNoMostrarTicket()) {
				if (tipoLoteria == 1) {
					lstticket = Obj.BuscarTickets();
				} else if (tipoLoteria == 2) {
					lstticket = Obj.BuscarTicketsLot();
				}
			}

			for (I = 0; I <= lstticket.size() - 1; I++) {
				ticketModel.addRow(lstticket.get(I));
			}

			// Tells the JTable to repaint with the rows just added.
			ticketModel.fireTableDataChanged();

		} catch (Exception e) {
			// A failed service call or failed parse is shown to the user, and the table stays
			// cleared.
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void Anular(Integer index) {

		WebServiceHelper objS = new WebServiceHelper();
		JTextField code = new JTextField();
		Integer tipoLoteria = 0;

		Boolean result = true;
		Object[] options = { "Si", "No" };

		// The result is the index of the chosen option, so 0 means "Si". Closing the dialog
		// returns -1, and then nothing happens.
		Integer n = JOptionPane.showOptionDialog(
				frmListaTickets,
				LangMan.getLanguageItem("MSG0073", Tools.config.getLanguage()),
				LangMan.getLanguageItem("MSG0075", Tools.config.getLanguage()),
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		if (n.equals(0)) {

			final JComponent[] inputs = new JComponent[] {
					new JLabel(LangMan.getLanguageItem("MSG0075",
							Tools.config.getLanguage())), code, };

			// The focus hook is installed before the dialog exists, so the code field, not the OK
			// button, gets focus when the dialog opens.
			setCodeFocus(code);

			// This call blocks until the dialog closes, and the code is read from the field
			// afterwards.
			JOptionPane
					.showMessageDialog(
							frmListaTickets,
							inputs,
							LangMan.getLanguageItem("MSG0072",
									Tools.config.getLanguage()),
							JOptionPane.PLAIN_MESSAGE);

			try {

				if (result) {

					tipoLoteria = Integer.parseInt(chkTipoLoteriaGetCurrent());

					if (tipoLoteria == 1) {
						// The clicked row is used as an index into dataTickets; table and model
						// order match because no sorter is set.
						objS.AnularTickect(ticketModel.dataTickets.get(index)
								.getNumero().toString(), code.getText());
					} else if (tipoLoteria == 2) {
						objS.AnularTickectLot(ticketModel.dataTickets.get(index)
								.getNumero().toString(), code.getText());
					}

					mostrarMensaje(LangMan.getLanguageItem("MSG0048",
							Tools.config.getLanguage()), Tools.MENSAJE_INFO, "");
					// After a successful annulment the window closes itself by posting
					// WINDOW_CLOSING. A thrown error instead leaves it open with an error message.
					frmListaTickets
							.getToolkit()
							.getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmListaTickets,
											WindowEvent.WINDOW_CLOSING));
				}
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
	}

	private void Reimprimir(Integer index) {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		String dataToPrint = "";
		Integer tipoLoteria = 0;

		try {

			tipoLoteria = Integer.parseInt(chkTipoLoteriaGetCurrent());

			// Row 0 is the first ticket the service returned; the thrown text becomes the error
			// message in the catch below.
			if (ImprimeSoloUltimoTicket && index != 0) {
				throw new Exception("Solo puede imprimir el último ticket");
			}

			if (tipoLoteria == 1) {
				ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(index)
						.getNumero().toString());
			} else if (tipoLoteria == 2) {
				ObjResult = Obj.CopiarTicketLot(ticketModel.dataTickets.get(
						index).getNumero().toString());
			}
			// A null reply from the service, including for an unknown type, shows the MSG0001
			// error instead of printing.
			if (ObjResult != null) {
				
				// Checked in this order, so with the FrmPuntoVenta constructor "parent" wins over
				// "parentUS". If none of these five is set, dataToPrint stays empty, printing is
				// skipped and the info message still shows.
				if (parent != null) {
					dataToPrint = parent.crearDataToPrint(ObjResult, true, null);
				} else if (parentUS != null) {
					dataToPrint = parentUS.crearDataToPrint(ObjResult, true, false);
				} else if (parentTouch != null) {
					dataToPrint = parentTouch.crearDataToPrint(ObjResult, true,
							null);
				} else if (parentUSV2 != null) {
					dataToPrint = parentUSV2.crearDataToPrint(ObjResult, true,
							false);
				} else if (parentv2 != null) {
					dataToPrint = parentv2.crearDataToPrint(ObjResult, true,
							null);
				}

				// Only a non-empty formatted ticket is sent to the printer.
				if (!dataToPrint.isEmpty()) {
					Tools.printData(dataToPrint);
				}

				mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016");
			} else {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void setCodeFocus(final JTextField datos) {
		// The hierarchy event fires once the field is placed inside the option pane's dialog; only
		// then do the root pane and its default button exist.
		datos.addHierarchyListener(new HierarchyListener() {
			HierarchyListener hierarchyListener = this;

			public void hierarchyChanged(HierarchyEvent e) {
				final JRootPane rootPane = SwingUtilities.getRootPane(datos);
				if (rootPane != null) {
					final JButton okButton = rootPane.getDefaultButton();
					if (okButton != null) {
						okButton.addFocusListener(new FocusAdapter() {
							public void focusGained(FocusEvent e) {
								// Temporary focus changes are ignored. On the first permanent
								// focus, focus moves to the field and both listeners are removed,
								// so the redirect happens only once.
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

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posting WINDOW_CLOSING goes through the normal close path, so
					// DISPOSE_ON_CLOSE disposes the frame.
					frmListaTickets
							.getToolkit()
							.getSystemEventQueue()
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
			label_1.setBounds(0, 69, 118, 23);
		}
		return label_1;
	}

	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 118, 20);
		}
		return label_2;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(117, 104, 360, 23);
		}
		return lblUsuario;
	}

	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(117, 69, 279, 28);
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

	private JScrollPane getScrollPane() {

		if (scrollPane == null) {
			ticketModel = new TicketsTableModel();
			tblTickets = new JTable(ticketModel);
			// With auto-resize off, the preferred widths below are kept and wider content scrolls
			// horizontally.
			tblTickets.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblTickets.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblTickets.getColumnModel().getColumn(2).setResizable(false);
			tblTickets.getColumnModel().getColumn(0).setResizable(false);

			// The model must expose at least six columns: column 4 shows the annul image and
			// column 5 the reprint image, each only when its option is enabled.
			if (Tools.config.getAnulaTicket())
				tblTickets.getColumnModel().getColumn(4)
						.setCellRenderer(new ImageRenderer());
			if (Tools.config.getReimprimeTicket())
				tblTickets.getColumnModel().getColumn(5).setCellRenderer(new ImagePrintRenderer());

			// Column 3 is aligned to the right.
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(JLabel.RIGHT);

			tblTickets.getColumnModel().getColumn(3)
					.setCellRenderer(rightRenderer);

			tblTickets.setColumnSelectionAllowed(true);
			tblTickets
					.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblTickets.setBounds(50, 117, 258, 221);

			tblTickets.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4;
					// rowAtPoint and columnAtPoint return -1 outside the cells, so the row >= 0
					// checks skip clicks below the last row.
					int row = tblTickets.rowAtPoint(e.getPoint());
					int col = tblTickets.columnAtPoint(e.getPoint());

					// Annulment on click follows getAnulaTicket, the same option as the column 4
					// renderer.
					if (row >= 0 && col == colToValidate
							&& Tools.config.getAnulaTicket())
						Anular(row);

					// Reprinting on click follows getReimprimeTicket, the same option that sets
					// the column 5 renderer.
					if (row >= 0 && col == 5 && Tools.config.getReimprimeTicket()) {
						Reimprimir(row);
					}

				}
			});

			scrollPane = new JScrollPane(tblTickets);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {

				}
			});
			scrollPane.setBounds(10, 231, 614, 214);

		}
		return scrollPane;
	}

	private JPanel getPanel_1() {
		if (panel_1 == null) {
			// Holds the product-type checkboxes that LoadTipoProductos adds.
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

			// The cast holds because a new JPanel uses FlowLayout by default. Zero gaps place the
			// checkboxes side by side from the left edge.
			FlowLayout flowLayout = (FlowLayout) panel_1.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
		}
		return panel_1;
	}
}
