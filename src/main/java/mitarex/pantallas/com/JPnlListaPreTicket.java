/*
 * A Swing panel, hosted in a JDialog, that lists pre-tickets filtered by kiosk and reference text
 * and lets the user cancel or pick one. The constructor lays out components at fixed positions,
 * builds the table and its model, then fills a panel with kiosk checkboxes. A change of kiosk
 * selection or the Consultar button runs Actualizar, which queries with the selected kiosk id and
 * the reference text and reloads the table model. Clicking column 4 of a row asks for confirmation
 * and cancels that ticket. Clicking column 5 loads the ticket's plays into the public Jugadas and
 * IdTicket fields and hides the dialog.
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
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;

import mitarex.Requests.PreTicketRequest;
import mitarex.Requests.helper.KioskoHelper;
import mitarex.Requests.helper.PreTicketHelper;
import mitarex.logic.com.ImagePrintRenderer;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.PreTicketsTableModel;
import mitarex.negocio.com.JugadaGeneric;

import tools.LangMan;
import tools.Tools;

public class JPnlListaPreTicket extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;

	/**
	 * Owner of the hosting dialog, cast to JFrame; message dialogs are centred a quarter of its
	 * size from its corner.
	 */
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
	PreTicketsTableModel ticketModel;
	private JPanel pnlKioskos;

	private JCheckBox[] arrchkKioskos;
	private JDialog dialog;

	public Boolean enEdicion = true;
	/**
	 * Filled by Copiar with the plays of the chosen pre-ticket; stays empty if the dialog is
	 * closed with Salir first.
	 */
	public ArrayList<JugadaGeneric> Jugadas = new ArrayList<JugadaGeneric>();
	/**
	 * Id of the ticket copied by Copiar; 0 until a row is copied.
	 */
	public Integer IdTicket = 0;
	private JTextField txtReferencia;

	/*** DESIGNER COSAS *****/
	public JPnlListaPreTicket(JDialog thisdialog, String message) {
		dialog = thisdialog;
		// Throws ClassCastException when the dialog's owner is not a JFrame.
		frmListaTickets = (JFrame) thisdialog.getOwner();

		setBackground(Color.WHITE);
		setLayout(null);
		// Creates ticketModel and the table before anything else; getScrollPane is lazy, so the
		// later add reuses this same instance.
		getScrollPane();
		add(getPanel());
		add(getBtnSalir());
		add(getLabel_1());
		add(getLabel_2());
		add(getLblUsuario());
		add(getLblBancaNombre());
		add(getSeparator());
		add(getSeparator_1());
		setBounds(100, 100, 772, 556);
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		add(getScrollPane());

		// The kiosk panel must exist before LoadKiosko runs, because LoadKiosko only adds
		// checkboxes when pnlKioskos is non-null.
		add(getPnlKioskos());

		JLabel lblTitulo = new JLabel("Gesti\u00F3n de Tickets del Kiosko");
		lblTitulo.setFont(new Font("Dialog", Font.BOLD, 18));
		lblTitulo.setBounds(142, 11, 418, 39);
		add(lblTitulo);

		JLabel lblReferencia = new JLabel("Referencia");
		lblReferencia.setFont(new Font("Dialog", Font.PLAIN, 18));
		lblReferencia.setBounds(10, 223, 140, 36);
		add(lblReferencia);

		// Its text, even when empty, is passed as the reference filter to BuscarPreTickets.
		txtReferencia = new JTextField();
		txtReferencia.setBounds(156, 220, 140, 39);
		add(txtReferencia);
		txtReferencia.setColumns(10);

		JButton btnConsultar = new JButton("Consultar");
		btnConsultar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evento) {
				Actualizar();
			}
		});
		btnConsultar.setFont(new Font("Dialog", Font.BOLD, 15));
		btnConsultar.setBounds(306, 220, 158, 39);
		add(btnConsultar);

		// Language "DO" keeps the built-in Spanish texts; any other language replaces only the
		// exit button and the two caption labels.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}

		LoadKiosko();
	}

	/**
	 * Muestra un mensaje con JDialog
	 * 
	 * @param message
	 * @param tipomensaje
	 * @param messageCode
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[] {};
		String titulo = "";
		// A non-empty code wins: the passed message is replaced by the translated item for that
		// code.
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		// Types 1 and 2 use title MSG0039 and type 3 uses MSG0040; any other value leaves the
		// title empty.
		switch (tipomensaje) {
		case 1:
			// The character class splits on a literal '|' rather than regex alternation, so "A|B"
			// becomes "A" and "B", each followed by a newline; text with no '|' is left unchanged.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;
		}

		Boolean aceptado = true;
		// Modal, so setVisible(true) below blocks until the message dialog is closed.
		JDialog framedialog = new JDialog(this.frmListaTickets, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = this.frmListaTickets.getSize();
		Point p = this.frmListaTickets.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);

		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// These fixed 500 x 330 bounds override the size set by the earlier pack and setSize
		// calls.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}

	private void SetLanguage() {
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));

	}

	private void LoadKiosko() {
		ArrayList<KioskoHelper> Kioskos = null;
		JCheckBox rbKiosko = null;
		// The group makes the checkboxes behave as mutually exclusive choices, so at most one
		// kiosk is selected at a time.
		ButtonGroup group = new ButtonGroup();

		PreTicketRequest Obj = new PreTicketRequest();
		Integer I = 0;

		try {
			Kioskos = Obj.BuscarKioskos();
			this.arrchkKioskos = new JCheckBox[Kioskos.size() + 1];
			// Removing old contents keeps a repeated load from stacking duplicate checkboxes.
			if (this.pnlKioskos != null) {
				this.pnlKioskos.removeAll();
				this.pnlKioskos.updateUI();
				this.pnlKioskos.setEnabled(true);
			}

			// Se crea el objeto TODOS ---
			rbKiosko = new JCheckBox();
			// The name carries the kiosk id that chkKioskoGetCurrent parses back; id 0 stands for
			// all kiosks.
			rbKiosko.setName("chk0");
			rbKiosko.setFont(new Font("Arial", Font.BOLD, 20));
			rbKiosko.setForeground(Color.WHITE);
			rbKiosko.setBackground(new Color(66, 139, 202));
			rbKiosko.setText("TODOS");
			rbKiosko.setVisible(true);
			rbKiosko.setSelected(true);
			group.add(rbKiosko);
			rbKiosko.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					Actualizar();
				}
			});

			if (this.pnlKioskos != null) {
				this.pnlKioskos.add(rbKiosko);
			}
			this.arrchkKioskos[I] = rbKiosko;

			I++;
			// Se crea el resto
			for (KioskoHelper kiosko : Kioskos) {
				rbKiosko = new JCheckBox();
				// For example, kiosk id 7 gives the name "chk7".
				rbKiosko.setName("chk" + kiosko.getIdKiosko());
				rbKiosko.setFont(new Font("Arial", Font.BOLD, 20));
				rbKiosko.setForeground(Color.WHITE);
				rbKiosko.setBackground(new Color(66, 139, 202));
				rbKiosko.setText(kiosko.getDescripcion().toUpperCase());
				rbKiosko.setVisible(true);
				rbKiosko.setSelected(false);
				group.add(rbKiosko);
				rbKiosko.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evento) {
						Actualizar();
					}
				});

				if (this.pnlKioskos != null) {
					this.pnlKioskos.add(rbKiosko);
				}
				this.arrchkKioskos[I] = rbKiosko;
				I++;
			}
		} catch (Exception ex) {
			// If BuscarKioskos fails, arrchkKioskos stays unassigned and chkKioskoGetCurrent then
			// returns 0.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Returns the id of the first selected checkbox by stripping "chk" from its name, e.g. "chk12"
	 * gives 12; it returns 0 when the array is null or nothing is selected.
	 */
	private Integer chkKioskoGetCurrent() {
		Integer result = 0;
		if (this.arrchkKioskos != null) {
			for (JCheckBox chkKiosko : this.arrchkKioskos) {
				if (chkKiosko.isSelected()) {
					result = Integer.parseInt(chkKiosko.getName().replace("chk", ""));
					break;
				}
			}
		}
		return result;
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
		PreTicketRequest Obj = new PreTicketRequest();
		ArrayList<PreTicketHelper> lstticket = new ArrayList<PreTicketHelper>();
		Integer I = 0;
		Integer kiosko = 0;

		try {
			// The model is cleared before the query, so a failed query leaves the table empty
			// rather than stale.
			this.ticketModel.Clear();
			kiosko = chkKioskoGetCurrent();

			lstticket = Obj.BuscarPreTickets(kiosko, txtReferencia.getText());

			// Walks indices 0 to size-1; an empty result adds no rows.
			for (I = 0; I <= lstticket.size() - 1; I++) {
				this.ticketModel.addRow(lstticket.get(I));
			}

			// Tells the table to repaint all rows after the bulk reload.
			this.ticketModel.fireTableDataChanged();
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private void Anular(Integer index) {
		PreTicketRequest objS = new PreTicketRequest();
		Object[] options = { "Si", "No" };
		// showOptionDialog returns the chosen option's index: 0 for "Si", 1 for "No", and -1 if
		// the dialog is closed, so only "Si" proceeds.
		Integer n = JOptionPane.showOptionDialog(this.frmListaTickets,
				LangMan.getLanguageItem("MSG0124", Tools.config.getLanguage()),
				LangMan.getLanguageItem("MSG0125", Tools.config.getLanguage()), JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		if (n.equals(0)) {
			try {
				// The table row index is used directly as the position in dataTickets; the list is
				// reloaded afterwards so the cancelled state shows.
				objS.AnularPreTicket(this.ticketModel.dataTickets.get(index).getIdTicket());
				Actualizar();
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}
	}

	private void Copiar(Integer index) {
		PreTicketRequest objS = new PreTicketRequest();
		try {
			// Jugadas is fetched first; if the request throws, IdTicket keeps its previous value
			// and the dialog stays open.
			Jugadas = objS.BuscarPreTicket(this.ticketModel.dataTickets.get(index).getIdTicket());
			IdTicket = this.ticketModel.dataTickets.get(index).getIdTicket();
			// Hiding the modal dialog returns control to whoever opened it, which can then read
			// Jugadas and IdTicket.
			this.dialog.setVisible(false);
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Closes without touching Jugadas or IdTicket, so they keep whatever they held
					// before.
					dialog.setVisible(false);
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(306, 495, 158, 39);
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
			separator_1.setBounds(0, 136, 743, 9);
		}
		return separator_1;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			ticketModel = new PreTicketsTableModel();
			tblTickets = new JTable(ticketModel);
			tblTickets.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// These calls reach columns 0 through 5, so the model must expose at least six
			// columns.
			tblTickets.getColumnModel().getColumn(0).setPreferredWidth(180);
			tblTickets.getColumnModel().getColumn(1).setPreferredWidth(100);
			tblTickets.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblTickets.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblTickets.getColumnModel().getColumn(2).setResizable(false);
			tblTickets.getColumnModel().getColumn(0).setResizable(false);
			// Column 4 shows the cancel image and column 5 the print image; the mouse listener
			// below maps clicks on them to Anular and Copiar.
			tblTickets.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblTickets.getColumnModel().getColumn(5).setCellRenderer(new ImagePrintRenderer());

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

			tblTickets.setColumnSelectionAllowed(true);
			tblTickets.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblTickets.getTableHeader().setFont(new Font("SansSerif", Font.BOLD, 18));
			tblTickets.setRowHeight(33);

			// Stripes rows with light gray on even indices and white on odd ones, so row 0 is gray
			// and row 1 white. Background is set whatever isSelected is, so selected rows keep
			// their stripe colour. Columns 4 and 5 use their own renderers instead.
			tblTickets.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
				@Override
				public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
						boolean hasFocus, int row, int column) {
					Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
					c.setBackground(row % 2 == 0 ? Color.LIGHT_GRAY : Color.WHITE);
					c.setFont(new Font("SansSerif", Font.ITALIC, 18));
					return c;
				}
			});
			tblTickets.setBounds(50, 117, 258, 221);
			tblTickets.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4;
					// rowAtPoint returns -1 when the click falls below the last row; the row >= 0
					// checks skip such clicks.
					int row = tblTickets.rowAtPoint(e.getPoint());
					int col = tblTickets.columnAtPoint(e.getPoint());
					if ((row >= 0) && (col == colToValidate)) {
						Anular(row);
					}

					if ((row >= 0) && (col == 5)) {
						Copiar(row);
					}
				}
			});

			scrollPane = new JScrollPane(this.tblTickets);
			scrollPane.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evento) {

				}

			});
			scrollPane.setBounds(10, 270, 733, 214);
		}
		return scrollPane;
	}

	private JPanel getPnlKioskos() {
		if (pnlKioskos == null) {
			pnlKioskos = new JPanel();
			pnlKioskos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlKioskos.setEnabled(true);
			pnlKioskos.setBackground(Color.WHITE);
			pnlKioskos.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlKioskos.setBounds(10, 146, 733, 74);
			TitledBorder border = new TitledBorder("  ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlKioskos.setBorder(border);
			// The cast holds because a new JPanel uses FlowLayout by default; zero gaps pack the
			// checkboxes left-aligned and let them wrap inside the 733-pixel width.
			FlowLayout fl_pnlKioskos = (FlowLayout) pnlKioskos.getLayout();
			fl_pnlKioskos.setAlignment(FlowLayout.LEFT);
			fl_pnlKioskos.setVgap(0);
			fl_pnlKioskos.setHgap(0);
		}
		return pnlKioskos;
	}

}
