/*
 * Shows a window that lists insurance records fetched through WebServiceHelper and, when the
 * configuration allows voiding, lets the user void one by clicking its column 4 cell. The
 * constructor builds every component through lazy getters, and getScrollPane creates the table
 * model that Actualizar then fills, so initialize must run before any reload. Voiding asks for
 * confirmation, calls the web service, and reloads the list on success. Errors and notices are
 * shown in a modal dialog that hosts JPnlMensajeGenerico, placed relative to this frame.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;

import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.SegurosTableModel;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmListaSeguros {
	/**
	 * The constructor never calls setVisible on this frame, so the caller has to show it.
	 */
	public JFrame frmListaSeguros;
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
	private JTable tblRecargas;	
	/**
	 * Assigned only inside getScrollPane, so it stays null until initialize has added the scroll
	 * pane.
	 */
	SegurosTableModel transModel; 	
	
	/**
	 * A non-empty messageCode replaces the given text with its localized item. Type 1 splits the
	 * text on pipes, so "A|B" becomes "A", newLine, "B", newLine. Text without a pipe is left as
	 * is. Types 1 and 2 share title MSG0039, type 3 uses MSG0040, and any other type gets an empty
	 * title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode)
	{
		String[] arrErrores = {};
		String titulo = "";
		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		switch (tipomensaje) {
		case 1:
			// The pipe sits inside a character class because a bare | is regex alternation.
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
		default:
			break;
		}

		Boolean aceptado = true;
				
		// The dialog is modal and owned by this frame, so setVisible(true) below blocks until the
		// user closes it.
		JDialog framedialog = new  JDialog(frmListaSeguros, titulo, true);
		JPnlMensajeGenerico keyboard=new JPnlMensajeGenerico(framedialog,message);
		framedialog.pack();
		framedialog.getContentPane().add( keyboard );
		Dimension parentSize = frmListaSeguros.getSize(); 
		Point p = frmListaSeguros.getLocation(); 
		// Offsets the dialog by a quarter of the parent's size. With the frame at (100,100) and
		// 796x409, it lands at (299,202). setBounds later fixes the size at 500x330, overriding
		// the packed size.
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);  
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,500,330);		
		framedialog.setVisible( true );
		
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;  
		} 	
	}
	
	/**
	 * initialize must precede Actualizar because transModel is created during initialize. With
	 * language "DO" (any case), the built-in Spanish captions are kept.
	 */
	public FrmListaSeguros() {
		initialize();
		validarConfiguracion();
		Actualizar();
		
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();		
	}
	
	/**
	 * Only the exit button, the title and the two caption labels are translated. The "Listado de
	 * Seguros" heading is a local in initialize and keeps its text.
	 */
	private void SetLanguage() {
		// LANGUAJE
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		frmListaSeguros.setTitle(LangMan.getLanguageItem("LB_INSURANCELISTSCREEN", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}	

	/**
	 * The content pane uses a null layout, so every component relies on its explicit setBounds.
	 * Closing the window disposes it rather than exiting the program.
	 */
	private void initialize() {
		
		frmListaSeguros = new JFrame();
		frmListaSeguros.setTitle("Lista de Seguros");
		frmListaSeguros.getContentPane().setBackground(Color.WHITE);
		frmListaSeguros.getContentPane().setLayout(null);
		frmListaSeguros.getContentPane().add(getPanel());
		frmListaSeguros.getContentPane().add(getBtnSalir());
		frmListaSeguros.getContentPane().add(getLabel_1());
		frmListaSeguros.getContentPane().add(getLabel_2());
		frmListaSeguros.getContentPane().add(getLblUsuario());
		frmListaSeguros.getContentPane().add(getLblBancaNombre());
		frmListaSeguros.getContentPane().add(getSeparator());
		frmListaSeguros.getContentPane().add(getSeparator_1());
		frmListaSeguros.setBounds(100, 100, 796, 409);

		// INFORMACION DEL USUARIO
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		frmListaSeguros.getContentPane().add(getScrollPane());
		
		JLabel lblListadoDeTransacciones = new JLabel("Listado de Seguros");
		lblListadoDeTransacciones.setFont(new Font("Dialog", Font.BOLD, 18));
		lblListadoDeTransacciones.setBounds(424, 11, 346, 23);
		frmListaSeguros.getContentPane().add(lblListadoDeTransacciones);
		frmListaSeguros.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);		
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
	 * Fetches with argument 1 and only clears the model after the call returns. A failed fetch
	 * therefore leaves the previous rows in place and reports the exception text as an error.
	 */
	private void Actualizar() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<SeguroResultHelper> lstTrans = new ArrayList<SeguroResultHelper>();
		Integer I = 0;
		
		try {
			lstTrans = Obj.BuscarSeguros(1);
			transModel.Clear();
			// Copies rows in list order. An empty list leaves the table empty.
			for (I = 0; I <= lstTrans.size() - 1; I++) {
				transModel.addRow(lstTrans.get(I));
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}
		
	}
	
	/**
	 * Proceeds only when the first option, "Si", is chosen (index 0). "No" returns 1 and closing
	 * the dialog returns -1, and both do nothing. A false result from the service returns
	 * silently, without a message or a reload.
	 */
	private void AnularSeguro(String cedulaPersona, String IdSeguro, String Codigo, String IdTransExterna) {
		WebServiceHelper Obj = new WebServiceHelper();
		try {
			// Confirmar si desea anular seguro seleccionado
			
			Object[] options = {"Si", "No"};
			Integer n = JOptionPane.showOptionDialog(frmListaSeguros,
			LangMan.getLanguageItem("MSG0127", Tools.config.getLanguage()), 
			LangMan.getLanguageItem("MSG0128", Tools.config.getLanguage()),
			JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
			options[0]);

			if (n.equals(0)) {
				if (Obj.AnularSeguro(cedulaPersona, IdSeguro, Codigo, IdTransExterna)) {
					mostrarMensaje("Seguro Anulado Satisfactoriamente", Tools.MENSAJE_INFO, "");
					Actualizar();				
				}	
			}	
		 
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}		
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posts WINDOW_CLOSING instead of disposing directly, so the button follows
					// the same path as the title-bar close and DISPOSE_ON_CLOSE applies.
					frmListaSeguros.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaSeguros, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(319, 323, 158, 39);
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
			separator_1.setBounds(0, 136, 770, 9);
		}
		return separator_1;
	}	
	private void validarConfiguracion() {
		
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			transModel = new SegurosTableModel();
			tblRecargas = new JTable(transModel);
			
			// With auto-resize off, the preferred widths hold. The first four columns total
			// 140+400+110+95=745 inside the 760-wide scroll pane.
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(400);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(110);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(95);
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			
			
			// The icon renderer is installed only when voiding is enabled. The click handler
			// checks the same flag, so clicks on column 4 are ignored otherwise.
			if (Tools.config.getAnulaTicket())
			{	
				tblRecargas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());				
			}

			tblRecargas.setColumnSelectionAllowed(true);
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblRecargas.setBounds(50, 117, 258, 221);
			tblRecargas.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent evt) {
				}

				public void keyReleased(KeyEvent evt) {
				}

				public void keyPressed(KeyEvent evt) {

				}
			});

			// Clicking the column 4 icon voids the selected insurance
			tblRecargas.addMouseListener(new MouseAdapter() {
				
				@Override
				public void mouseClicked(MouseEvent e) {
					// rowAtPoint returns -1 below the last row, which the check rejects. The view
					// row is used directly as an index into dataTrans, which relies on no sorter
					// reordering rows.
					int row = tblRecargas.rowAtPoint(e.getPoint());
					int col = tblRecargas.columnAtPoint(e.getPoint());
					if (row >= 0 && col == 4 && Tools.config.getAnulaTicket()) {
						AnularSeguro(transModel.dataTrans.get(row).getCedulaPersona(),transModel.dataTrans.get(row).getId(), transModel.dataTrans.get(row).getCodigo(), transModel.dataTrans.get(row).getIdTransExterna());
					}
				}
			});			
			
			scrollPane = new JScrollPane(tblRecargas);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
				}
			});
			// Placed just under the full-width separator at y=136 and above the exit button at
			// y=323.
			scrollPane.setBounds(10, 149, 760, 163);						
		}
		return scrollPane;
	}	
}
