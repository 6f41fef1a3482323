/*
 * A Swing window listing the loan rows carried by a NominaResultHelper. The constructor first runs
 * initialize, which builds the frame through lazy component getters and creates the table model
 * inside getScrollPane. It then stores the helper and calls Actualizar to copy each detail row
 * into that model, so the model must exist before the rows are loaded. Texts are swapped for
 * language lookups unless the configured language is DO. Errors are reported through
 * mostrarMensaje, a modal dialog centred a quarter into the frame.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import mitarex.logic.com.NominaPrestamoTableModel;
import mitarex.negocio.com.NominaPrestamoResultHelper;
import mitarex.negocio.com.NominaResultHelper;

import tools.LangMan;
import tools.Tools;

public class FrmAdmListaNominaPrestamo {

	public JFrame frmAdmListaNominaPrestamo;
	private JPanel panel;
	private JLabel label;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	
	
	
	/**
	 * This stays null until the constructor assigns it after initialize. Actualizar dereferences
	 * it, so it must run after that assignment.
	 */
	NominaResultHelper _nomina = null;
	private JScrollPane scrollPane;
	private JTable tblNominaPrestamo;
	/**
	 * The model is only created in getScrollPane, so it is null until initialize has added the
	 * scroll pane.
	 */
	NominaPrestamoTableModel nominaPrestamoModel;
	
	
	
	// lanza un mensaje cualquiera
		private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
			// messageCode must be non-null because isEmpty is called on it; when it is non-empty,
			// its language lookup replaces message. tipomensaje chooses the title. A null value
			// fails when the switch unboxes it, and values other than 1 to 3 leave the title
			// empty.
			String titulo = "";
			String[] arrErrores = new String[] {};
			if (!messageCode.isEmpty())
				message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
			switch (tipomensaje) {
			case 1:
				// The character class matches a literal pipe, since a bare | is regex alternation.
				// For example, "A|B" becomes "A", newLine, "B", newLine; a message with no pipe is
				// left unchanged.
				arrErrores = message.split("[|]");
				if (arrErrores.length > 1) {
					message = "";
					for (String mensaje : arrErrores) {
						message += mensaje + Tools.newLine;
					}
				}
				titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage()); // Error
				break;
			case 2:
				titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage()); // Error
				break;
			case 3:
				titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage()); // Info
				break;
			}

			Boolean aceptado = Boolean.valueOf(true);

			// The dialog is modal and owned by the frame, so setVisible(true) below blocks until
			// the dialog is closed.
			JDialog framedialog = new JDialog(this.frmAdmListaNominaPrestamo, titulo, true);

			JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);

			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			// The dialog is placed a quarter of the frame's size from its top-left corner. For a
			// frame at (100,100) of size 800x442, that gives (300,210).
			Dimension parentSize = this.frmAdmListaNominaPrestamo.getSize();
			Point p = this.frmAdmListaNominaPrestamo.getLocation();
			int posX = p.x + parentSize.width / 4;
			int posY = p.y + parentSize.height / 4;

			framedialog.setLocation(posX, posY);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			// This call fixes the final size at 500x330 whatever the panel's preferred size is.
			framedialog.setBounds(posX, posY, 500, 330);
			framedialog.setVisible(true);

			if ((!framedialog.isVisible()) && (!keyboard.enEdicion)) {
				aceptado = keyboard.Aceptado;
			}
		}
	
	
	
	
	
	
	
	

	/**
	 * Create the application.
	 */
	public FrmAdmListaNominaPrestamo(NominaResultHelper nomina) {
		// initialize must come first, because it creates nominaPrestamoModel and the labels that
		// Actualizar and SetLanguage use. The language check uses equalsIgnoreCase, so "do" also
		// keeps the texts set in initialize.
		initialize();
		
		_nomina = nomina;
		Actualizar();
		
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}
		
		
	}
	
	private void Actualizar() {
		Integer I = 0;
		try {
			
			// The <= size()-1 bound visits each index once, and an empty list adds no rows. Any
			// exception, such as a null _nomina or an element that is not a
			// NominaPrestamoResultHelper, ends the loop early. The rows added before it stay in
			// the model.
			for(I = 0; I <= _nomina.getDetallePrestamoObj().size() -1; I++) {
				nominaPrestamoModel.addRow((NominaPrestamoResultHelper) _nomina.getDetallePrestamoObj().get(I));
			}
			
		} catch(Exception ex) {
			// An empty message code means the exception's own message text is shown rather than a
			// language lookup.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	private void SetLanguage() {
		// The text set here overwrites the built-in text given to the same components in
		// initialize.
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		frmAdmListaNominaPrestamo.setTitle(LangMan.getLanguageItem("MSG0107", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The null layout means each component is placed only by its own setBounds. Each getter
		// creates its component once, and repeated calls return the same instance.
		frmAdmListaNominaPrestamo = new JFrame();
		
		
		frmAdmListaNominaPrestamo.setTitle("Pr\u00e9stamos Asociados al Empleado");
		frmAdmListaNominaPrestamo.getContentPane().setBackground(Color.WHITE);
		frmAdmListaNominaPrestamo.getContentPane().setLayout(null);
		frmAdmListaNominaPrestamo.getContentPane().add(getPanel());
		frmAdmListaNominaPrestamo.getContentPane().add(getBtnSalir());
		frmAdmListaNominaPrestamo.getContentPane().add(getLabel_1());
		frmAdmListaNominaPrestamo.getContentPane().add(getLabel_2());
		frmAdmListaNominaPrestamo.getContentPane().add(getLblUsuario());
		frmAdmListaNominaPrestamo.getContentPane().add(getLblBancaNombre());
		frmAdmListaNominaPrestamo.getContentPane().add(getSeparator());
		frmAdmListaNominaPrestamo.getContentPane().add(getSeparator_1());
		frmAdmListaNominaPrestamo.setBounds(100, 100, 800, 442);
		
		// These labels are referenced directly, so they rely on getLblBancaNombre and
		// getLblUsuario having run above. Tools.BancaIDExterno must be non-null for toString.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		frmAdmListaNominaPrestamo.getContentPane().add(getScrollPane());
		// Closing releases this frame without ending the application.
		frmAdmListaNominaPrestamo.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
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
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posting WINDOW_CLOSING, rather than disposing directly, sends the button
					// through the same close handling as the title-bar close, so DISPOSE_ON_CLOSE
					// applies.
					frmAdmListaNominaPrestamo.getToolkit().getSystemEventQueue()
					.postEvent(new WindowEvent(frmAdmListaNominaPrestamo, WindowEvent.WINDOW_CLOSING));
				}
				
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(300, 321, 158, 39);
		}
		return btnSalir;
	}
	
	
	
	
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setHorizontalAlignment(SwingConstants.RIGHT);
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 103, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setHorizontalAlignment(SwingConstants.RIGHT);
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 103, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(113, 103, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(117, 68, 314, 28);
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
			separator_1.setBounds(0, 136, 753, 9);
		}
		return separator_1;
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			// Column widths are set by index 0 to 4, so the model must report at least five
			// columns or getColumn throws.
			nominaPrestamoModel = new NominaPrestamoTableModel();
			tblNominaPrestamo = new JTable(nominaPrestamoModel);
			// With auto-resize off, the preferred widths are kept. They total 80+120+250+100+100 =
			// 650 px, which leaves room to spare inside the 743 px scroll pane.
			tblNominaPrestamo.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblNominaPrestamo.getColumnModel().getColumn(0).setPreferredWidth(80);
			tblNominaPrestamo.getColumnModel().getColumn(1).setPreferredWidth(120);
			tblNominaPrestamo.getColumnModel().getColumn(2).setPreferredWidth(250);
			tblNominaPrestamo.getColumnModel().getColumn(3).setPreferredWidth(100);
			tblNominaPrestamo.getColumnModel().getColumn(4).setPreferredWidth(100);
			tblNominaPrestamo.setColumnSelectionAllowed(true);
			
			
			tblNominaPrestamo.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblNominaPrestamo.setBounds(50, 117, 258, 221);
			scrollPane = new JScrollPane(tblNominaPrestamo);
			scrollPane.setBounds(10, 149, 743, 163);
		}
		return scrollPane;
	}
}
