/*
 * Builds a Swing window that lists pending messages fetched from a web service, with the current
 * branch and user taken from shared Tools state. The constructor first builds every component
 * through lazy getters, then loads the rows, then replaces the Spanish default texts with
 * translated ones unless the language is "DO". Clicking column 2 of a row opens FrmManejoMensajes
 * with that row's columns 3 to 7 and closes the list by posting a WINDOW_CLOSING event. When
 * exactly one message is pending, the same happens without a click. Load failures are shown in a
 * modal dialog built by mostrarMensaje.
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
import javax.swing.SwingConstants;

import mitarex.logic.com.ImageRenderer2;
import mitarex.logic.com.MensajesTableModel;
import mitarex.negocio.com.MensajesHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmListaMensajes {

	/**
	 * Public so callers can show the frame after construction; the constructor never makes it
	 * visible.
	 */
	public JFrame frmListaMensajes;
	private JPanel panel;
	private JLabel label;
	
	
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	
	private  Boolean bolMensajeNuevo = true;
	private  Double idRecord = 0.0;
	private JScrollPane scrollPane;
	private JTable tblMensajes;
	
	/**
	 * Shared by Actualizar and the table's click handler; it stays null until getScrollPane runs
	 * from initialize, so loading rows before initialize would throw.
	 */
	MensajesTableModel mensajeModel;
	/**
	 * Mensaje
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){
		 // A non-empty messageCode replaces message with its translated text. Type 1 splits on
		 // '|', so "A|B" becomes "A" + newLine + "B" + newLine. Types 1 and 2 get title MSG0039,
		 // type 3 gets MSG0040, and any other type leaves the title empty.
		 String[] arrErrores = new String[0];
		 String titulo="";
		 if (!messageCode.isEmpty())
			 message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		 switch (tipomensaje) {
			case 1:
				arrErrores = message.split("[|]");
				
				if (arrErrores.length>1){
					message= "";
					for (String mensaje : arrErrores) {
						message = message + mensaje + Tools.newLine;
					}
				}
				titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
				break;
			case 2:
				titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
				break;
			case 3:
				titulo=LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
				break;
		 }
		   Boolean aceptado = true;
		   // The dialog is modal, so setVisible(true) below blocks until the user closes it.
		   final JDialog framedialog = new JDialog(frmListaMensajes,titulo, true);
		   final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message) ;
		   framedialog.pack();

		   framedialog.getContentPane().add(keyboard);
		  
		   final Dimension parentSize = frmListaMensajes.getSize();
		   final Point p = frmListaMensajes.getLocation();
		   framedialog.setLocation(p.x + parentSize.width/4,
		                           p.y + parentSize.height/4);
		   framedialog.setSize(keyboard.getPreferredSize());
		   framedialog.pack();
		   // These bounds override both pack calls and fix the size at 500x330. It is offset by a
		   // quarter of the parent's size; with the frame at (100,100) and 657x411, the dialog
		   // lands at (264,202).
		   framedialog.setBounds(p.x + parentSize.width/4, p.y + parentSize.height/4, 500, 330);
		   framedialog.setVisible(true);
		   if(! framedialog.isVisible() && keyboard.enEdicion == false) 
		   {
		     aceptado = keyboard.Aceptado;
		   }
	}
	
	/**
	 * Order matters: initialize creates mensajeModel, Actualizar fills it, and SetLanguage needs
	 * the labels and button already built.
	 */
	public FrmListaMensajes() {
		initialize();
		validarConfiguracion();
		Actualizar();
		 
		// For "DO" the hard-coded Spanish texts from initialize stay as they are.
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();
	}


	/**
	 * Setear Lenguaje de la pantalla.
	 * @wbp.parser.entryPoint
	 */
	private void SetLanguage(){
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		frmListaMensajes.setTitle(LangMan.getLanguageItem("LB_MESSAGELISTSCREEN", Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));

	}
	
	/**
	 * The content pane uses a null layout, so every component keeps the absolute bounds set in its
	 * getter. The locals below shadow the fields, but each getter has already stored its component
	 * in the field.
	 */
	private void initialize() {
		frmListaMensajes = new JFrame();
		frmListaMensajes.setTitle("Lista de Mensajes");
		frmListaMensajes.getContentPane().setBackground(Color.WHITE);
		frmListaMensajes.getContentPane().setLayout(null);

		final JPanel panel_1 = getPanel();
		frmListaMensajes.getContentPane().add(panel_1);

		final JButton btnSalir = getBtnSalir();
		frmListaMensajes.getContentPane().add(btnSalir);

		
		final JLabel label_1 = getLabel_1();
		frmListaMensajes.getContentPane().add(label_1);

		final JLabel label_2 = getLabel_2();
		frmListaMensajes.getContentPane().add(label_2);

		final JLabel lblSuper = getLblUsuario();
		frmListaMensajes.getContentPane().add(lblSuper);

		final JLabel lblBancaNombre = getLblBancaNombre();
	

		frmListaMensajes.getContentPane().add(lblBancaNombre);

		final JSeparator separator = getSeparator();
		frmListaMensajes.getContentPane().add(separator);

		final JSeparator separator_1 = getSeparator_1();
		frmListaMensajes.getContentPane().add(separator_1);
		
		
		
		frmListaMensajes.setBounds(100, 100, 657, 411);
		
		
		// Shows "name (id)"; a null BancaIDExterno would throw here before the window is complete.
		lblBancaNombre.setText(Tools.BancaNombre+" (" + Tools.BancaIDExterno.toString() + ")");
		// This is the field filled by getLblUsuario a few lines above, so that call must come
		// first.
		lblUsuario.setText(Tools.UsuarioNombre);
		
		// Creates mensajeModel as a side effect, which Actualizar depends on.
		frmListaMensajes.getContentPane().add(getScrollPane());
		

		// DISPOSE_ON_CLOSE makes each posted WINDOW_CLOSING event dispose this frame, as the
		// title-bar close would.
		frmListaMensajes.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Each getter creates its component on the first call and returns the same instance
	 * afterwards.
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
	 * Adds every pending message as a row. Any exception, from the web service or from parsing
	 * column 3 with Long.valueOf, is caught and shown with an empty code, so the raw exception
	 * text appears.
	 */
	private 	void Actualizar() {
		WebServiceHelper Obj=new WebServiceHelper();  
		ArrayList<MensajesHelper> lstMensajes = new ArrayList<MensajesHelper>();
		Integer I=0;
		
    	try {
    		
    		lstMensajes =Obj.buscarMensajesPend();
    		
    		for (I=0; I<=lstMensajes.size()-1 ;I++){
    			mensajeModel.addRow(lstMensajes.get(I));
    		}
    		
    		// With a single pending message the list is skipped: Responder opens it directly and
    		// closes this frame.
    		if (lstMensajes.size()==1){
    			// Columns 3 to 7 supply the id, subject, body, reply flag and reply text that
    			// Responder expects. The flag goes through Boolean.valueOf, so any text other than
    			// "true", ignoring case, becomes false.
    			Responder(Long.valueOf(mensajeModel.getValueAt(0, 3).toString()), 
    					mensajeModel.getValueAt(0, 4).toString(), 
    					mensajeModel.getValueAt(0, 5).toString(), 
    					Boolean.valueOf(mensajeModel.getValueAt(0, 6).toString()),
    					mensajeModel.getValueAt(0, 7).toString() );
    			// Responder has already posted a closing event; this posts a second one for the
    			// same frame.
    			frmListaMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaMensajes, WindowEvent.WINDOW_CLOSING));
    			
    		}
    		
			
		} catch (Exception e) {					
			mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
		}
	}

	/*
	 * Abrir el mensaje para responderlo y cerrar la lista
	 */
	
	private void Responder(Long IdRecord,String thisAsunto,String thisMensaje,Boolean esRespuesta,String Respuesta){
		
    	// Builds the message form and shows it before this list is asked to close.
    	FrmManejoMensajes Objfrm=new FrmManejoMensajes(false,IdRecord,thisAsunto,thisMensaje,esRespuesta,Respuesta);
    	Objfrm.frmManejoMensajes.setVisible(true);
    	frmListaMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaMensajes, WindowEvent.WINDOW_CLOSING));
    }
    
	
	
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
			@Override
				public void mouseClicked(MouseEvent arg0) {
					// Closing goes through the event queue rather than a direct dispose, so window
					// listeners see a normal close.
					frmListaMensajes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaMensajes, WindowEvent.WINDOW_CLOSING));
					
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(233, 323, 158, 39);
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
			separator_1.setBounds(0, 136, 624, 9);
		}
		return separator_1;
	}
	private void validarConfiguracion() {
		
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			
			
			
			mensajeModel = new MensajesTableModel();
			
			
			
			tblMensajes = new JTable(mensajeModel);
			// With auto-resize off, the preferred widths below (140, 430, 40) stay as set, and
			// extra width scrolls horizontally inside the scroll pane.
			tblMensajes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			
			
			// Column 2 is drawn by ImageRenderer2 and works as the clickable reply cell handled by
			// the mouse listener below.
			tblMensajes.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer2());
			
			 tblMensajes.getColumnModel().getColumn(2).setPreferredWidth(40);
			 tblMensajes.getColumnModel().getColumn(0).setPreferredWidth(140);
			 tblMensajes.getColumnModel().getColumn(1).setPreferredWidth(430);
			 tblMensajes.getColumnModel().getColumn(2).setResizable(false);
			 tblMensajes.getColumnModel().getColumn(0).setResizable(false);
			
			 
			 
			
			
			tblMensajes.setColumnSelectionAllowed(true);
			
			tblMensajes.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblMensajes.setBounds(50, 117, 258, 221);
		
			tblMensajes.addKeyListener(new KeyListener() {
	            
				@Override
	            public void keyTyped(KeyEvent e) {
	            }
	            
	            @Override
	            public void keyReleased(KeyEvent e) {
	            } 
	            
	            @Override
	            public void keyPressed(KeyEvent e) {
	            }
	         });
			
			tblMensajes.addMouseListener(new MouseAdapter() {
	              
				@Override
					public void mouseClicked(MouseEvent e) {
				       // rowAtPoint returns -1 for a click below the last row, which the row >= 0
				       // test filters out.
				       int row = tblMensajes.rowAtPoint(e.getPoint());
				       int col = tblMensajes.columnAtPoint(e.getPoint());
				       
				       // Only column 2 opens a message; clicks on other columns just select cells.
				       if (row >= 0 && col == 2) {
				    	   
				    	   
				    	   Responder(Long.valueOf(mensajeModel.getValueAt(row, 3).toString()), 
       					mensajeModel.getValueAt(row, 4).toString(), 
       					mensajeModel.getValueAt(row, 5).toString(), 
       					Boolean.valueOf(mensajeModel.getValueAt(row, 6).toString()),
       					mensajeModel.getValueAt(row, 7).toString() );
				       }
				    }
				});
			

			// Wrapping the table in a scroll pane shows the column headers. Its bounds, not the
			// table's own setBounds, decide where it appears in the null layout.
			scrollPane = new JScrollPane(tblMensajes);
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
				}
			});
			scrollPane.setBounds(10, 149, 614, 163);
		}
		return scrollPane;
	}
}
