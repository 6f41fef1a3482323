/*
 * Builds a utility-type Swing window headed as a per-day administrative balance, which loads the
 * results of WebServiceHelper.BuscarSeguros(1) into a SegurosTableModel shown in a scrolling
 * table. The constructor lays out the frame from lazily created widgets on a null layout and then
 * loads the rows once. The table has no actions, and the exit button closes the frame. Fetch
 * errors are shown through mostrarMensaje, a modal dialog placed over the frame. The widget texts
 * stay in Spanish whatever language is configured.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;

import mitarex.logic.com.SegurosTableModel;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmListaResumenAdm {

	/**
	 * Public so the caller can show the frame; it is also the owner and anchor of the message
	 * dialog.
	 */
	public JFrame frmListaResumenAdm;
	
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
	 * Created in getScrollPane and filled by Actualizar, so getScrollPane must run first.
	 */
	SegurosTableModel transModel;
	
	
	/**
	 * Shows a modal message over the frame, titled MSG0039 for types 1 and 2 and MSG0040 for type
	 * 3. A non-empty messageCode replaces message with its localized text. Type 1 also turns
	 * '|'-separated parts into lines, so "A|B" shows "A" and "B" on two lines.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){
		String[] arrErrores = new String[0];
		String titulo = "";

		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,Tools.config.getLanguage()); 
		
		switch (tipomensaje) {
		case 1:
			
			arrErrores = message.split("[|]");
			
			if (arrErrores.length > 1){ 
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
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
		
		final JDialog framedialog = new JDialog(frmListaResumenAdm, titulo, true);
		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
        Dimension parentSize = frmListaResumenAdm.getSize();
        Point p = frmListaResumenAdm.getLocation();
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// With the frame at (100,100) sized 975x409, the dialog opens a quarter of the way in, at
		// (343,202), with a fixed size of 500x330.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,500,330);
		// The dialog is modal, so this call blocks until it is closed.
		framedialog.setVisible(true);
		
		if (!framedialog.isVisible() && !keyboard.enEdicion) aceptado=keyboard.Aceptado;
		
	}
	
	/**
	 * Create the application.
	 */
	public FrmListaResumenAdm() {
		// initialize creates transModel through getScrollPane, and Actualizar needs that model.
		initialize();
		validarConfiguracion();
		Actualizar();
	}
	
	private void initialize() {
		
		frmListaResumenAdm = new JFrame();
		// Marks the frame as a utility window, which the platform may decorate more compactly.
		frmListaResumenAdm.setType(Window.Type.UTILITY);
		frmListaResumenAdm.setTitle("Lista de Seguros");
		frmListaResumenAdm.getContentPane().setBackground(Color.WHITE);
		frmListaResumenAdm.getContentPane().setLayout(null);
		frmListaResumenAdm.getContentPane().add(getPanel());
		frmListaResumenAdm.getContentPane().add(getBtnSalir());
		frmListaResumenAdm.getContentPane().add(getLabel_1());
		frmListaResumenAdm.getContentPane().add(getLabel_2());
		frmListaResumenAdm.getContentPane().add(getLblUsuario());
		frmListaResumenAdm.getContentPane().add(getLblBancaNombre());
		frmListaResumenAdm.getContentPane().add(getSeparator());
		frmListaResumenAdm.getContentPane().add(getSeparator_1());
		// Null layout with absolute bounds; the frame is wider than the recharge list so the
		// 939-wide table area fits.
		frmListaResumenAdm.setBounds(100, 100, 975, 409);		
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmListaResumenAdm.getContentPane().add(getScrollPane());
		
		JLabel lblListadoDeTransacciones = new JLabel("Administrativo Balance por Día");
		lblListadoDeTransacciones.setFont(new Font("Dialog", Font.BOLD, 18));
		lblListadoDeTransacciones.setBounds(424, 11, 525, 23);
		frmListaResumenAdm.getContentPane().add(lblListadoDeTransacciones);
				
		// Closing disposes only this frame and does not end the application.
		frmListaResumenAdm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		
		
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
	  * Appends the service's rows to transModel without clearing it, and the constructor is its
	  * only caller, so the rows load once per window. If an exception occurs partway, the rows
	  * added before it stay and the error is shown.
	  */
	 private void Actualizar(){
			
		 	WebServiceHelper Obj = new WebServiceHelper();
			
			ArrayList<SeguroResultHelper> lstTrans = new ArrayList<SeguroResultHelper>();
			Integer I = 0; 
			
			try {
			lstTrans = Obj.BuscarSeguros(1);
			// Using <= with size()-1 covers every index; an empty list gives a bound of -1, so the
			// loop is skipped.
			for (I = 0; I <= lstTrans.size()-1; I++) {
				transModel.addRow(lstTrans.get(I));
			}
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		 	}
	 
	 }
	 
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
				
					// Posting WINDOW_CLOSING sends the frame through its normal close handling,
					// which disposes it.
					frmListaResumenAdm.getToolkit().getSystemEventQueue().postEvent(
							new WindowEvent(frmListaResumenAdm, WindowEvent.WINDOW_CLOSING));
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
			separator_1.setBounds(0, 136, 949, 9);
		}
		return separator_1;
	}
	private void validarConfiguracion(){
	}
	/**
	 * Also creates transModel and the table. With AUTO_RESIZE_OFF, the four preferred widths (745
	 * pixels together) are used as given, and columns 0 and 2 cannot be resized.
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			transModel = new SegurosTableModel();
			tblRecargas = new JTable(transModel);
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(400);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(110);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(95);
			
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
							
			tblRecargas.setColumnSelectionAllowed(true);
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblRecargas.setBounds(50,117,258,221);
			tblRecargas.addKeyListener(new KeyListener() {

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
			tblRecargas.addMouseListener(new MouseAdapter(){
				  public void mouseClicked(MouseEvent e){
					  
					  int row = tblRecargas.rowAtPoint(e.getPoint());
					  int col = tblRecargas.columnAtPoint(e.getPoint());
				  }
			});
			
			
			scrollPane = new JScrollPane(tblRecargas);
			scrollPane.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			
			// The scroll pane spans the 949-wide separator above it, less a 10-pixel margin on
			// each side.
			scrollPane.setBounds(10, 149, 939, 163);
		}
		return scrollPane;
	}
}
