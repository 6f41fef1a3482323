/*
 * Builds a Swing panel that lets the user pick one item from a condition's dynamic list, shown
 * inside a dialog passed in by the caller. The constructor lays out components with absolute
 * bounds, fills the table through Actualizar, then adds a filter field whose key releases rebuild
 * the rows through ActualizarLista. Both refresh methods keep only items accepted by
 * ValidarItemListaMaestra, which ties a dependent list to the item chosen in its master condition.
 * Clicking a row stores that item in itemListaDinamica, sets Aceptado and enEdicion, and hides the
 * dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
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
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.ListaDinamicaTableModel;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroListaDinamicaHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmSeguroListaDinamica extends JPanel {

	/**
	 * Used as the owner and position reference for message dialogs and as the target of the
	 * closing event posted by the Salir button.
	 */
	public JFrame frmSeguroListaDinamica;
	private JPanel panel;
	private JLabel lblLogo;
	private JButton btnSalir;
	private JLabel lblBanca;
	private JLabel lblUsuarioEtiqueta;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separatorLista;
	private JSeparator separatorFiltro;
	private JScrollPane scrollPane;
	private JTable tblTickets;
	/**
	 * Created inside getScrollPane, so initialize must run before Actualizar or ActualizarLista
	 * touch it.
	 */
	ListaDinamicaTableModel listaDinamicaModel;
	public SeguroCondPartHelper condPart;
	public SeguroListaDinamicaHelper itemListaDinamica;
	/**
	 * enEdicion stays true and Aceptado stays false until Seleccionar succeeds; together with
	 * itemListaDinamica they are the panel's result.
	 */
	public Boolean enEdicion = true;
	public Boolean Aceptado = false;
	private JDialog dialog;
	private JLabel lblTitle;
	private ArrayList<SeguroCondPartHelper> seguroCondiciones;
	private JTextField txtFiltro;

	/**
	 * Shows a modal message over frmSeguroListaDinamica; a non-empty messageCode replaces message
	 * with its localized text. Types 1 and 2 get title MSG0039 and type 3 gets MSG0040; any other
	 * type leaves the title empty.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,
			String messageCode) {
		String[] arrErrores = {};
		String titulo = "";

		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode,
					Tools.config.getLanguage());
		}
		switch (tipomensaje) {
		case 1:
			// The bar is wrapped in a character class because a bare | is regex alternation; "A|B"
			// becomes "A" and "B", each followed by Tools.newLine, while a message without a bar
			// is left unchanged.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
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
		}
		Boolean aceptado = true;

		JDialog framedialog = new JDialog(frmSeguroListaDinamica, titulo, true);
		JPnlMensajeGenerico pnlMensaje = new JPnlMensajeGenerico(framedialog,
				message);
		framedialog.pack();
		framedialog.getContentPane().add(pnlMensaje);
		Dimension parentSize = frmSeguroListaDinamica.getSize();
		Point p = frmSeguroListaDinamica.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(pnlMensaje.getPreferredSize());
		framedialog.pack();
		// This final setBounds overrides the earlier sizing, so the dialog is always 500x330; a
		// parent at (100,50) sized 800x600 puts it at (300,200).
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 500, 330);
		// The dialog is modal, so this call blocks until it is hidden.
		framedialog.setVisible(true);
		if (!framedialog.isVisible()) {
			if (!pnlMensaje.enEdicion) {
				aceptado = pnlMensaje.Aceptado;
			}
		}
	}

	/**
	 * Only called when the configured language is not "DO"; otherwise the hard-coded Spanish texts
	 * remain.
	 */
	private void SetLanguage() {
		// Idioma extranjero
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",
				Tools.config.getLanguage()));
		lblBanca.setText(LangMan.getLanguageItem("LB_BRANCH",
				Tools.config.getLanguage()));
		lblUsuarioEtiqueta.setText(LangMan.getLanguageItem("LB_USER",
				Tools.config.getLanguage()));
	}

	public FrmSeguroListaDinamica(SeguroCondPartHelper condPartParam,
			ArrayList<SeguroCondPartHelper> seguroCondicionesParam,
			JDialog dialogParam) {
		condPart = condPartParam;
		seguroCondiciones = seguroCondicionesParam;
		dialog = dialogParam;

		// Order matters: initialize creates the table model that Actualizar then clears and fills.
		initialize();
		validarConfiguracion();
		Actualizar();

		lblTitle.setText("SELECCIONE : " + condPartParam.getDescripcion());

		JLabel lblFiltrar = new JLabel("Filtrar");
		lblFiltrar.setFont(new Font("Dialog", Font.BOLD, 18));
		lblFiltrar.setBounds(0, 152, 121, 20);
		add(lblFiltrar);

		txtFiltro = new JTextField();
		// keyReleased fires after the character is in the field, so the filter text already
		// includes the last key typed.
		txtFiltro.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				ActualizarLista();
			}
		});
		txtFiltro.setFont(new Font("Tahoma", Font.PLAIN, 14));
		txtFiltro.setHorizontalAlignment(SwingConstants.CENTER);
		txtFiltro.setBounds(126, 138, 487, 42);
		add(txtFiltro);
		txtFiltro.setColumns(10);
		dialog.setTitle("SELECCIONE : " + condPartParam.getDescripcion());
	}

	/**
	 * Initialize the contents of the panel.
	 */
	private void initialize() {

		setBackground(Color.WHITE);
		setLayout(null);
		add(getPanel());
		add(getBtnSalir());
		add(getLblBanca());
		add(getLblUsuarioEtiqueta());
		add(getLblUsuario());
		add(getLblBancaNombre());
		add(getSeparatorLista());
		add(getSeparatorFiltro());

		lblBancaNombre.setText(Tools.BancaNombre + " ("
				+ Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		add(getScrollPane());
		add(getLblTitle());

		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}
	}

	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLblLogo());
		}
		return panel;
	}

	private JLabel getLblLogo() {
		if (lblLogo == null) {
			lblLogo = new JLabel(Tools.IMG_LOGO);
		}
		return lblLogo;
	}

	/**
	 * Full refresh without a text filter: clears the model, adds each item of condPart's list that
	 * passes the master-list check, then notifies the table. Any exception is shown as an error
	 * message instead of propagating.
	 */
	private void Actualizar() {
		new WebServiceHelper();
		Integer i = 0;

		try {
			this.listaDinamicaModel.Clear();

			// An empty list adds no rows and never reaches ValidarItemListaMaestra, which reads
			// the first element.
			for (i = 0; i <= this.condPart.getLista().size() - 1; i++) {
				if (ValidarItemListaMaestra(this.condPart.getLista().get(i))) {
					listaDinamicaModel
							.addRow(this.condPart.getLista().get(i));
				}
			}
			listaDinamicaModel.fireTableDataChanged();

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Same as Actualizar but also requires a case-insensitive substring match of the description
	 * against the filter text; "san" keeps "Santo Domingo", and an empty filter keeps every item
	 * because contains("") is true.
	 */
	private void ActualizarLista() {
		Integer i = 0;

		try {
			this.listaDinamicaModel.Clear();

			for (i = 0; i <= this.condPart.getLista().size() - 1; i++)
				if (ValidarItemListaMaestra(this.condPart.getLista().get(i)))
					if (this.condPart.getLista().get(i).getDescripcion()
							.toLowerCase()
							.contains(txtFiltro.getText().toLowerCase())) {
						listaDinamicaModel
								.addRow(this.condPart.getLista().get(i));
					}
			listaDinamicaModel.fireTableDataChanged();

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * The master list id is read from the first item of this condition's list, so callers must
	 * only invoke it on a non-empty list. With an id above zero the item is kept when some
	 * condition of data type 3, whose list's first item has that id, has a selected item equal to
	 * this item's master item; an id of zero or less accepts every item.
	 */
	private Boolean ValidarItemListaMaestra(SeguroListaDinamicaHelper itemLista) {
		Boolean result = false;

		Integer idListaMaestra = this.condPart.getLista().get(0)
				.getIdListaMaestro();

		if (idListaMaestra > 0) {
			// Ingresó una lista esclava
			for (SeguroCondPartHelper condPart : seguroCondiciones) {
				// Verifico que el objeto sea una lista, que corresponda con la
				// lista maestra y que se haya seleccionado el item que
				// corresponde
				if ((condPart.getIdTipoDato() == 3)
						&& ((condPart.getLista().get(0).getIdLista() == idListaMaestra)
								&& (itemLista.getItemMaestro().equals(condPart
										.getItemListaSelected().getItem())))) {
					result = true;
				}
			}
		} else
			// No ingresó la lista dependendiente
			result = true;
		return result;
	}

	/**
	 * The row index from the table maps directly into the model's dataMensajes because the table
	 * has no sorter and the model holds only the filtered rows. Aceptado is set before hiding the
	 * dialog so it is already true when the modal setVisible call that showed the dialog returns.
	 */
	private void Seleccionar(Integer index) {
		try {
			this.itemListaDinamica = this.listaDinamicaModel.dataMensajes
					.get(index);

			Aceptado = true;
			dialog.setVisible(false);
			enEdicion = false;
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
					// Posting WINDOW_CLOSING through the system event queue makes the frame's own
					// window listeners and default close operation handle the exit.
					frmSeguroListaDinamica
							.getToolkit()
							.getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmSeguroListaDinamica,
											WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(238, 516, 158, 39);
		}
		return btnSalir;
	}

	private JLabel getLblBanca() {
		if (lblBanca == null) {
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 18));
			lblBanca.setBounds(0, 69, 72, 23);
		}
		return lblBanca;
	}

	private JLabel getLblUsuarioEtiqueta() {
		if (lblUsuarioEtiqueta == null) {
			lblUsuarioEtiqueta = new JLabel("Usuario");
			lblUsuarioEtiqueta.setFont(new Font("Dialog", Font.BOLD, 18));
			lblUsuarioEtiqueta.setBounds(0, 104, 72, 20);
		}
		return lblUsuarioEtiqueta;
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

	private JSeparator getSeparatorLista() {
		if (separatorLista == null) {
			separatorLista = new JSeparator();
			separatorLista.setBackground(Color.GRAY);
			separatorLista.setBounds(26, 183, 465, -24);
		}
		return separatorLista;
	}

	private JSeparator getSeparatorFiltro() {
		if (separatorFiltro == null) {
			separatorFiltro = new JSeparator();
			separatorFiltro.setBounds(0, 136, 624, 9);
		}
		return separatorFiltro;
	}

	private void validarConfiguracion() {

	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			// The model is created here together with the table, so the column setup below assumes
			// it exposes at least two columns.
			this.listaDinamicaModel = new ListaDinamicaTableModel();
			tblTickets = new JTable(this.listaDinamicaModel);
			tblTickets.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblTickets.getColumnModel().getColumn(0).setPreferredWidth(450);
			tblTickets.getColumnModel().getColumn(1).setPreferredWidth(70);
			// Column 1 keeps its ImageRenderer because the default renderer set below only applies
			// to columns without a column-specific renderer.
			tblTickets.getColumnModel().getColumn(1)
					.setCellRenderer(new ImageRenderer());
			tblTickets.setColumnSelectionAllowed(true);
			tblTickets.setPreferredScrollableViewportSize(new Dimension(500,
					80));
			tblTickets.getTableHeader().setFont(
					new Font("SansSerif", Font.BOLD, 18));
			tblTickets.setRowHeight(35);
			tblTickets.setDefaultRenderer(Object.class,
					new DefaultTableCellRenderer() {

						@Override
						public Component getTableCellRendererComponent(
								JTable table, Object value, boolean isSelected,
								boolean hasFocus, int row, int column) {

							Component c = super.getTableCellRendererComponent(
									table, value, isSelected, hasFocus, row,
									column);
							// Even rows are orange and odd rows white, so row 0 is orange and row
							// 1 white regardless of selection.
							c.setBackground((row % 2 == 0 ? Color.orange
									: Color.WHITE));
							c.setFont(new Font("SansSerif", Font.ITALIC, 18));
							return c;
						}
					});
			tblTickets.setColumnSelectionAllowed(true);
			tblTickets.setBounds(50, 117, 258, 221);
			tblTickets.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					int row = tblTickets.rowAtPoint(e.getPoint());
					// rowAtPoint returns -1 for clicks below the last row, which would otherwise
					// reach Seleccionar with an invalid index.
					if (row >= 0) {
						Seleccionar(row);
					}
				}
			});
			scrollPane = new JScrollPane(tblTickets);
			scrollPane.getVerticalScrollBar().setPreferredSize(
					new Dimension(35, Integer.MAX_VALUE));
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
				}
			});
			scrollPane.setBounds(0, 187, 614, 318);
		}
		return scrollPane;
	}

	private JLabel getLblTitle() {
		if (lblTitle == null) {
			lblTitle = new JLabel("--");
			lblTitle.setFont(new Font("Dialog", Font.BOLD, 18));
			lblTitle.setBounds(137, 21, 487, 23);
		}
		return lblTitle;
	}
}
