/*
 * Lets the user look up insurance policies by policy number or identity number and, depending on
 * the action passed in, either reprint a policy or choose one for renewal. The search fields and
 * date pickers feed Actualizar, which asks InsuranceRequest for matching PolizaHelper rows and
 * loads them into the table model. A click on the action column of a row calls Imprimir or Renovar
 * for that row. Renovar hands the chosen policy back through the seguroSeleccionadoRenovar flag
 * and Tools.polizaRenovar, then hides the dialog. Errors and warnings are shown in a modal
 * JPnlMensajeGenerico.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import mitarex.Requests.InsuranceRequest;
import mitarex.Requests.helper.PolizaHelper;
import mitarex.logic.com.ImagePrintRenderer;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.ImageRenderer2;
import mitarex.logic.com.ManejoSeguroTableModel;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;
import tools.VentasHelper;

public class JPnlManejoSeguro extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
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
	ManejoSeguroTableModel polizaModel;
	private JDialog dialog;
	public Boolean enEdicion=true;
	public Integer IdTicket =0;
	private JTextField txtPoliza;
	private JTextField txtIdentidad;
	JDatePickerImpl dateFechaDesde;
	JDatePickerImpl dateFechaHasta;
	/**
	 * Split pieces of the lottery date. Index 2 is used as the year, 1 as the month and 0 as the
	 * day when the date pickers are seeded.
	 */
	String[] arrDatoFecha = new String[0];
	private JLabel lblDesde;
	private JLabel lblHasta;
	private SimpleDateFormat dateFormat;
	/**
	 * Either "reimprimir" or "renovar" selects the table renderer, the click handler and whether
	 * the date filters are shown. It is also sent to the search request.
	 */
	private String accion="reimprimir";
	/**
	 * Set to true only by Renovar, just before the dialog is hidden, so the code that opened the
	 * dialog can tell a renewal choice from a plain exit.
	 */
	public Boolean seguroSeleccionadoRenovar = false;
	public JPnlManejoSeguro(JDialog thisdialog,String message,String tituloPantalla,String accionEjecutar) {
		// accion has to be assigned before getScrollPane runs, because the table model is built
		// from it. It must not be null, or the equals checks that follow will throw.
		accion = accionEjecutar;
		dialog = thisdialog;
		setBackground(Color.WHITE);
		setLayout(null);
		getScrollPane();
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");

		add(getPanel());
		add(getBtnSalir());
		add(getLabel_1());
		add(getLabel_2());
		add(getLblUsuario());
		add(getLblBancaNombre());
		add(getSeparator());
		add(getSeparator_1());
		setBounds(100, 100, 890, 603);
		// Banca and user details come from static session values in Tools, so they have to be set
		// before this panel is built.
		lblBancaNombre.setText(Tools.BancaNombre+" ("+ Tools.BancaIDExterno.toString() +")");
		lblUsuario.setText(Tools.UsuarioNombre );
		add(getScrollPane());
		
		JLabel lblTitulo = new JLabel(tituloPantalla);
		lblTitulo.setFont(new Font("Dialog", Font.BOLD, 18));
		lblTitulo.setBounds(142, 11, 418, 39);
		add(lblTitulo);
		
		JLabel lblReferencia = new JLabel("Póliza");
		lblReferencia.setFont(new Font("Dialog", Font.PLAIN, 18));
		lblReferencia.setBounds(0, 180, 140, 36);
		add(lblReferencia);
		
		txtPoliza = new JTextField();
		txtPoliza.setFont(new Font("Tahoma", Font.BOLD, 13));
		txtPoliza.setBounds(142, 180, 163, 39);
		add(txtPoliza);
		txtPoliza.setColumns(10);
		
		JButton btnConsultar = new JButton(Tools.IMG_FIND64);
		btnConsultar.setBackground(Color.WHITE);
		btnConsultar.addActionListener(new ActionListener(){
		@Override
			public void actionPerformed(ActionEvent arg0) {
				Actualizar();
			}});
		
		btnConsultar.setFont(new Font("Dialog", Font.BOLD, 15));
		btnConsultar.setBounds(666, 156, 158, 74);
		add(btnConsultar);
		
		JLabel lblNoIdentidad = new JLabel("No. Identidad");
		lblNoIdentidad.setFont(new Font("Dialog", Font.PLAIN, 18));
		lblNoIdentidad.setBounds(0, 138, 140, 36);
		add(lblNoIdentidad);
		
		txtIdentidad = new JTextField();
		txtIdentidad.setFont(new Font("Tahoma", Font.BOLD, 13));
		txtIdentidad.setColumns(10);
		txtIdentidad.setBounds(142, 138, 163, 39);
		add(txtIdentidad);
		
		// The first 10 characters of the lottery date are split on '-'. The date must have at
		// least three dash-separated parts there, or the pickers below will fail when indexing or
		// parsing them.
		arrDatoFecha = Tools.getFechaLoteria().substring(0,10).split("[-]");
		
		//add date DESDE
		add(getdateFechaDesde());

		//ADD Date HASTA
		add(getdateFechaHasta());

		add(getLblDesde());
		
		add(getLblHasta());
		
		
		// Renewal searches hide the date range from the user. Actualizar still reads both pickers,
		// so they keep the lottery date they were seeded with.
		if(accion.equals("renovar")) {
			dateFechaDesde.setVisible(false);
			dateFechaHasta.setVisible(false);
			lblDesde.setVisible(false);
			lblHasta.setVisible(false);
		}
		
		// The default labels are already in the "DO" language, so only the other languages need
		// SetLanguage.
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();
		
		
	}
	
	/**
	 * Builds the picker once, preset and selected to the lottery date. The month index is lowered
	 * by one because UtilDateModel months start at zero.
	 */
	private JDatePickerImpl getdateFechaDesde() {

		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1])-1,Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (dateFechaDesde == null) {
			dateFechaDesde = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			dateFechaDesde.setBounds(404, 138, 145, 35);
		}
		return dateFechaDesde;
	}

	private JDatePickerImpl getdateFechaHasta() {
		
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1])-1,Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (dateFechaHasta == null) {
			dateFechaHasta = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			dateFechaHasta.setBounds(404, 191, 145, 35);
		}
		return dateFechaHasta;
	}
	
	/**
	 * When messageCode is non-empty, it replaces message with the localized text. The dialog is
	 * modal, so this call blocks until the user closes it.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode ) {
		String[] arrErrores = new String[0];
		String titulo ="";
		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,Tools.config.getLanguage());
			// This switch runs whether or not a messageCode was given. A type that is not 1, 2 or
			// 3 leaves the title empty.
			switch (tipomensaje) {
			case 1:
				// For errors, '|' separates several messages, and each becomes its own line. For
				// example, "A|B" turns into "A", newline, "B", newline. A message without '|' is
				// left as it is.
				arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message="";
				for (String mensaje : arrErrores) {
					message = message + mensaje + Tools.newLine;
				}
			}
				titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
				break;
			case 2:
				titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
				break;
			case 3:
				titulo = LangMan.getLanguageItem("MSG0040",Tools.config.getLanguage());
				break;
			}
			Boolean aceptado = true;
			JDialog framedialog = new JDialog(dialog, titulo, true);
			JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension parentSize = dialog.getSize();
		    Point p = dialog.getLocation();
		    // The dialog is placed a quarter of the parent's width and height in from the parent's
		    // top-left corner. Its final size is then fixed at 500 by 330 at that same spot.
		    framedialog.setLocation(p.x + parentSize.width/4, p.y + parentSize.height/4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
		    framedialog.setBounds(p.x + parentSize.width/4, p.y + parentSize.height/4, 500, 330);
			framedialog.setVisible(true);
			if(!framedialog.isVisible() && !keyboard.enEdicion)
				aceptado = keyboard.Aceptado;
		
	}
	
	/**
	 * Translates only the Banca and Usuario captions. The title, field labels and messages keep
	 * the text they were given.
	 */
	private void SetLanguage() {
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER",Tools.config.getLanguage()));
		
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
	 * The model is cleared first, so a failed validation or a failed search leaves an empty table
	 * instead of the old results. The change event is fired in every non-exception path so the
	 * table redraws.
	 */
	private void Actualizar() {
		InsuranceRequest Obj = new InsuranceRequest();
		ArrayList<PolizaHelper> lstticket = new ArrayList<PolizaHelper>();
		Integer I = 0;
		try {	
			polizaModel.Clear();
			if (Validar()) {
				
				// The picker values are sent to the request as dd-MM-yyyy strings, using the
				// format set up in the constructor.
				String dateFrom = dateFormat.format(dateFechaDesde.getModel().getValue());
				String dateTo = dateFormat.format(dateFechaHasta.getModel().getValue());
				lstticket = Obj.BuscarSegurosPolizas(txtPoliza.getText(),txtIdentidad.getText(),
						dateFrom,dateTo,accion);
	
				// Rows are added in the order the request returns them.
				for (I = 0; I <= lstticket.size() - 1; I++) {
					polizaModel.addRow(lstticket.get(I));
				}
				
			}
			
			polizaModel.fireTableDataChanged();
		} catch (Exception e) {

			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}
		
	}


	/**
	 * At least one of policy number or identity number is required. The date range is not checked
	 * here.
	 */
	private Boolean Validar() {
		Boolean result = true;

		if (txtPoliza.getText().isEmpty() && txtIdentidad.getText().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar el número de póliza o la cédula de identidad",Tools.MENSAJE_WAR,"");
		}

		return result;
	}
	
	/**
	 * index is the table row that was clicked, used directly as the position in
	 * polizaModel.dataTickets. The print text is built from that policy, its sale details and its
	 * particular conditions, and is only sent to the printer after a yes/no confirmation.
	 */
	private void Imprimir(Integer index) {
		
		String dataToPrint = "";

		if (Tools.getValidarSioNo("Esta seguro que desea reimprimir?",dialog)) {
			
	
			try {
	
				dataToPrint = VentasHelper.crearDataSeguroReimpresion(polizaModel.dataTickets.get(index),
						polizaModel.dataTickets.get(index).getVentaSeguro(),				
						polizaModel.dataTickets.get(index).getFechaStr(),polizaModel.dataTickets.get(index).getCliente(),
						" ",polizaModel.dataTickets.get(index).getMonto().toString(),
						polizaModel.dataTickets.get(index).getVentaSeguro().getDetalleCondicionesParticulares());
							
				Tools.printData(dataToPrint);
	
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
			}
		}
	}

	/**
	 * After confirmation, the flag and the shared Tools.polizaRenovar are set before the dialog is
	 * hidden. That way they are already in place when the modal caller resumes.
	 */
	private void  Renovar(Integer index) {
		if (Tools.getValidarSioNo("Esta seguro que desea renovar este seguro?",dialog)) {
			try {
				seguroSeleccionadoRenovar = true;
				Tools.polizaRenovar = polizaModel.dataTickets.get(index);
				dialog.setVisible(false);

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
			}
		}
	}

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton(Tools.IMG_EXIT);
			btnSalir.setBackground(Color.WHITE);
			// Closing is tied to mouse clicks, so only a click hides the dialog here.
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					dialog.setVisible(false);
				}
			});
		
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(363, 518, 158, 74);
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
			separator_1.setBounds(0, 136, 882, 9);
		}
		return separator_1;
	}
	/**
	 * The table model needs accion, so this has to run after accion is set. The model must expose
	 * at least seven columns, or the getColumn calls below will throw.
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			ImageRenderer ImagecenterRenderer = new ImageRenderer();
			ImagecenterRenderer.setHorizontalAlignment(JLabel.CENTER);
			polizaModel = new ManejoSeguroTableModel(accion);
			tblTickets = new JTable(polizaModel);
			tblTickets.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			tblTickets.getColumnModel().getColumn(0).setPreferredWidth(130);
			tblTickets.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(2).setPreferredWidth(150);
			tblTickets.getColumnModel().getColumn(3).setPreferredWidth(120);
			tblTickets.getColumnModel().getColumn(4).setPreferredWidth(120);
			tblTickets.getColumnModel().getColumn(5).setPreferredWidth(65);
			// Column 5 is the action-icon column. This centered renderer is replaced below when
			// accion is "reimprimir" or "renovar".
			tblTickets.getColumnModel().getColumn(5).setCellRenderer(ImagecenterRenderer);
			tblTickets.getColumnModel().getColumn(2).setResizable(false);
			tblTickets.getColumnModel().getColumn(6).setPreferredWidth(120);
			tblTickets.getColumnModel().getColumn(0).setResizable(false);


			if (accion.equals("reimprimir")) {
				tblTickets.getColumnModel().getColumn(5).setCellRenderer(new ImagePrintRenderer());
			} else if (accion.equals("renovar")) {
				tblTickets.getColumnModel().getColumn(5).setCellRenderer(new ImageRenderer2());
			}
			
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(JLabel.RIGHT);
			tblTickets.setColumnSelectionAllowed(true);
			tblTickets.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblTickets.getTableHeader().setFont(new Font("SansSerif", Font.BOLD, 18));
			tblTickets.setRowHeight(33);
			tblTickets.setCellSelectionEnabled(false);
			tblTickets.setRowSelectionAllowed(true);
			tblTickets.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
				@Override
				public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
						boolean hasFocus, int row, int column) {
					Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
					// Alternates row shading: even rows are light gray and odd rows white,
					// whatever the selection.
					c.setBackground(row % 2 == 0 ? Color.LIGHT_GRAY : Color.WHITE);
					c.setFont(new Font("SansSerif", Font.ITALIC, 18));
					return c;
				}
			});
			tblTickets.setBounds(50, 117, 258, 221);
			tblTickets.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
			
					// Only clicks on column 5 start an action, so clicking other cells just
					// selects the row. rowAtPoint returns -1 below the last row, which the row
					// check filters out.
					int colToValidate=5;

					int row = tblTickets.rowAtPoint(e.getPoint());
					int col = tblTickets.columnAtPoint(e.getPoint());
					if (row >= 0) {
						if (col == colToValidate) {
							if (accion.equals("reimprimir")) {
								Imprimir(row);
							}else if(accion.equals("renovar")) {
								Renovar(row);
							}
						}
					}

				}
			});
			
			
			JTableHeader anHeader = tblTickets.getTableHeader();
			Color anHeaderForeground = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font(Font.DIALOG, Font.PLAIN, 18));

			scrollPane = new JScrollPane(tblTickets);
			scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(35, Integer.MAX_VALUE));
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

				}
			});

			// Fills the area below the search fields, between them and the exit button.
			scrollPane.setBounds(10, 241, 872, 266);

		}

		return scrollPane;
	}
	private JLabel getLblDesde() {
		if (lblDesde == null) {
			lblDesde = new JLabel("Desde");
			lblDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblDesde.setBounds(315, 136, 109, 36);
		}
		return lblDesde;
	}
	private JLabel getLblHasta() {
		if (lblHasta == null) {
			lblHasta = new JLabel("Hasta");
			lblHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblHasta.setBounds(315, 183, 109, 36);
		}
		return lblHasta;
	}
}
