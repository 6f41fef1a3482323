/*
 * Displays the signed-in client's transactions in a table inside a fixed-layout Swing frame,
 * loading them once when the window is built. The constructor builds the components through lazy
 * getters, then loads the rows, then swaps the built-in Spanish texts for language-file texts
 * unless the configured language is "DO". The table model is created only inside getScrollPane, so
 * initialize must run before Actualizar. The row source is chosen per call by the configuration's
 * service-API flag. Load errors surface in a modal dialog positioned over the frame.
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.logic.com.TransaccionesTableModel;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.BuscarTransaccionesClienteResult;
import mitarex.negocio.com.TerminalesCuadre;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmListaTransacciones {

	/**
	 * Public so the caller can show the window; the constructor builds and fills it but never
	 * calls setVisible.
	 */
	public JFrame frmListaTransacciones;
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
	 * Created in getScrollPane and shared with Actualizar, which clears and refills it; it is null
	 * until the scroll pane has been built.
	 */
	TransaccionesTableModel transModel;
	JLabel lblListadoDeTransacciones;
	
	/**
	 * Shows a modal message over this frame. A non-empty messageCode replaces message with that
	 * item in the configured language, so messageCode must be non-null. The type picks the title:
	 * 1 and 2 use MSG0039, 3 uses MSG0040, and any other value leaves the title empty.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo ="";
		
		if (!messageCode.isEmpty()) message = LangMan.getLanguageItem(messageCode, 
				Tools.config.getLanguage());
		
		switch (tipomensaje.intValue()) {
	       case 1:
	        // The pipe sits inside a character class, so it is matched literally. For "A|B" the
	        // loop builds "A", newline, "B", newline, with a trailing separator; a message without
	        // a pipe is left unchanged.
	        arrErrores= message.split("[|]");
	        if(arrErrores.length>1){
	          message="";
	          for (String mensaje : arrErrores) {
	            message+=mensaje+Tools.newLine;
	          }
	        }
	        titulo=LangMan.getLanguageItem("MSG0039",
	        		Tools.config.getLanguage());
	        break;
	       case 2:
	        titulo=LangMan.getLanguageItem("MSG0039",
	        		Tools.config.getLanguage());
	         break;
	       case 3:
	         titulo=LangMan.getLanguageItem("MSG0040",
	        		 Tools.config.getLanguage());
	         break;
	      }		
		

		Boolean aceptado = true;
		// The dialog is modal, so setVisible below blocks until the user closes it.
		final JDialog framedialog  = new JDialog(frmListaTransacciones, titulo,true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, 				
				message
				);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmListaTransacciones.getSize(); 
		Point p = frmListaTransacciones.getLocation(); 
		
		// Offsets the dialog by a quarter of the parent's size. For the frame at (100,100) with
		// size 796x409, the dialog lands at (299,202).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// This call overrides the earlier setSize and pack results, fixing the dialog at 500x330
		// wherever its content's preferred size falls.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
				
		framedialog.setVisible(true);
        if(framedialog.isVisible()==false && keyboard.enEdicion==false){
          aceptado = keyboard.Aceptado;
        }
		
	}

	/**
	 * The order matters: initialize creates transModel, which Actualizar then fills. SetLanguage
	 * needs the labels and button that initialize creates.
	 */
	public FrmListaTransacciones() {
		
		initialize();
		validarConfiguracion();
		Actualizar();
		// The comparison ignores case, so "do" also keeps the built-in Spanish texts.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) SetLanguage();
	}

	//idioma
	private void SetLanguage() {
		lblListadoDeTransacciones.setText(
				LangMan.getLanguageItem("LB_TRANSLISTSCREEN",
						Tools.config.getLanguage()
				)
				);
		btnSalir.setText(
				LangMan.getLanguageItem("LB_EXIT",
						Tools.config.getLanguage()
				)
				);
		frmListaTransacciones.setTitle(LangMan.getLanguageItem("LB_TRANSLISTSCREEN",
						Tools.config.getLanguage()
				));
		label_1.setText(
				LangMan.getLanguageItem("LB_BRANCH",
						Tools.config.getLanguage()
				)
				);
		label_2.setText(
				LangMan.getLanguageItem("LB_USER",
						Tools.config.getLanguage()
				)
				);

		
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The content pane has no layout manager, so every component is placed only by its own
		// setBounds.
		frmListaTransacciones = new JFrame();
		frmListaTransacciones.setTitle("Lista de Transacciones");
		frmListaTransacciones.getContentPane().setBackground(Color.WHITE);
		frmListaTransacciones.getContentPane().setLayout(null);
		frmListaTransacciones.getContentPane().add(getPanel());
		frmListaTransacciones.getContentPane().add(getBtnSalir());		
		frmListaTransacciones.getContentPane().add(getLabel_1());
		frmListaTransacciones.getContentPane().add(getLabel_2());
		frmListaTransacciones.getContentPane().add(getLblUsuario());
		frmListaTransacciones.getContentPane().add(getLblBancaNombre());
		frmListaTransacciones.getContentPane().add(getSeparator());
		frmListaTransacciones.getContentPane().add(getSeparator_1());
		frmListaTransacciones.setBounds(100, 100, 796, 409);
		// Shows the name followed by the external ID in parentheses; BancaIDExterno must be
		// non-null because toString is called on it.
		lblBancaNombre.setText(Tools.BancaNombre + " ("+Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		// Building the scroll pane also creates the table and its model.
		frmListaTransacciones.getContentPane().add(getScrollPane());
		

		lblListadoDeTransacciones = new JLabel("Listado de Transacciones");
		lblListadoDeTransacciones.setFont(new Font("Dialog", Font.BOLD, 18));
		lblListadoDeTransacciones.setBounds(424, 11, 346, 23);
		frmListaTransacciones.getContentPane().add(lblListadoDeTransacciones);
		frmListaTransacciones.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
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
		 * Empties the model first, so reopening or reloading never duplicates rows. It then
		 * appends each result in list order. If the fetch fails, the exception message is shown
		 * and the table stays empty.
		 */
		private void Actualizar() {
			WebServiceHelper Obj = new WebServiceHelper();
			ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<BuscarTransaccionesClienteResult>();
			Integer I = 0;
			AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
	          try {
	        	  transModel.Clear(); 
	        	  if (!Tools.config.getUseServiceApi()) lstTrans=Obj.buscarTransacciones();
	        	  else lstTrans=transaccionesRequest.buscarTransacciones();
	        	  
	        	  // For an empty list, size()-1 is -1, so the loop body never runs.
	        	  for (I=0; I<=lstTrans.size()-1; I++)
	        	  {
	        		  transModel.addRow (lstTrans.get(I));
	        	  }	        	  
	        	  
	          } catch (Exception e) {
	        	  mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR, "");
	          }
		}
		
		private void BuscarTemp() {
			WebServiceHelper Obj = new WebServiceHelper();
			BalanceClienteResult oBalResult = new BalanceClienteResult();
			TerminalesCuadre oTerminalRes = new TerminalesCuadre();
			ArrayList<BuscarTransaccionesClienteResult> lstTrans = new ArrayList<BuscarTransaccionesClienteResult>();
			Integer I = 0;
		}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {					
					// Posting WINDOW_CLOSING sends the button through the same path as the
					// title-bar close. DISPOSE_ON_CLOSE then disposes the frame, and any window
					// listeners still run.
					frmListaTransacciones.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaTransacciones, 
							WindowEvent.WINDOW_CLOSING));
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
			
			// The model must supply at least four columns, because the width settings below
			// address columns 0 to 3.
			transModel = new TransaccionesTableModel();
			tblRecargas = new JTable(transModel);
			// With auto-resize off, the preferred widths are kept as set. 140+110+400+95 = 745
			// pixels fits inside the 760-pixel scroll pane, and wider content scrolls horizontally
			// instead of squeezing the columns.
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(110);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(400);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(95);
			// Columns 0 and 2 keep their widths, while columns 1 and 3 can still be dragged.
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			
			tblRecargas.setColumnSelectionAllowed(true);
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			// Once the table is wrapped in the scroll pane, the viewport lays it out, so these
			// bounds do not set where it appears.
			tblRecargas.setBounds(50, 117, 258, 221);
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
	            @Override
	            public void mouseClicked(MouseEvent e) {
	            	tblRecargas.rowAtPoint(e.getPoint());
	            	tblRecargas.columnAtPoint(e.getPoint());

	             }
			});
			scrollPane = new JScrollPane (tblRecargas);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
				
				}
			});
			// Spans the frame width below separator_1 (y 136) and ends above the exit button (y
			// 323).
			scrollPane.setBounds(10, 149, 760, 163);
		}
		return scrollPane;
	}
}
