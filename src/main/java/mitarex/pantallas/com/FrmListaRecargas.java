/*
 * Builds a Swing window that loads recharges from WebServiceHelper.BuscarRecargas into a
 * RecargasTableModel, shows them in a scrolling table, and lets the user void one of them. The
 * constructor lays out the frame from lazily created widgets and loads the rows. It then relabels
 * the widgets when the configured language is not "DO". When Tools.config.getIndAnulaRecarga() is
 * on, clicking column 4 of a row starts Anular, which asks for confirmation, checks a typed code,
 * calls AnularRecarga and reloads the list on success. Errors and results go through
 * mostrarMensaje, a modal dialog placed over the frame.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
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

import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.RecargasTableModel;
import mitarex.negocio.com.RecargaHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;

public class FrmListaRecargas {

	/**
	 * Public so the caller can show the frame; every dialog here uses it as owner and as the
	 * anchor for positioning.
	 */
	public JFrame frmListaRecargas;
	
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
	 * Created in getScrollPane and shared by Actualizar, which refills it, and by Anular, which
	 * reads the clicked row's Id, Numero and Codigo from its dataRecargas list.
	 */
	RecargasTableModel recargaModel;
	
	
	/**
	 * Shows a modal message over the frame. A non-empty messageCode replaces message with its
	 * localized text, so callers pass "" (not null, since isEmpty is called on it) to show message
	 * as given. Types 1 and 2 use the title MSG0039, type 3 uses MSG0040, and any other type
	 * leaves the title empty.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){
		String[] arrErrores = new String[0];
		String titulo = "";

		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,Tools.config.getLanguage()); 
		
		switch (tipomensaje) {
		case 1:
			
			// The brackets make '|' literal, since split takes a regex; "A|B" becomes "A" and "B",
			// each followed by Tools.newLine.
			arrErrores = message.split("[|]");
			
			// With a single part the message is kept as is, with no line break appended.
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
		
		final JDialog framedialog = new JDialog(frmListaRecargas, titulo, true);
		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
        Dimension parentSize = frmListaRecargas.getSize();
        Point p = frmListaRecargas.getLocation();
        // Offsets the dialog by a quarter of the parent's size; a frame at (100,100) sized 657x411
        // puts it at (264,202).
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// These bounds override the earlier sizing, so the dialog always opens at 500x330 at that
		// offset.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,500,330);
		// The dialog is modal, so this call blocks until it is closed.
		framedialog.setVisible(true);
		
		if (!framedialog.isVisible() && !keyboard.enEdicion) aceptado=keyboard.Aceptado;
		
	}
	
	/**
	 * Create the application.
	 */
	public FrmListaRecargas() {
		// initialize must run before Actualizar, because getScrollPane, called from it, creates
		// the recargaModel that Actualizar fills.
		initialize();
		validarConfiguracion();
		Actualizar();
		
		// The widgets are built with Spanish texts and get LangMan items only for other languages.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) { //Configuracion de idioma
			SetLanguage();
		}
	}
	
	private void SetLanguage() {  
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
		frmListaRecargas.setTitle(LangMan.getLanguageItem("LB_RECHARGELIST",Tools.config.getLanguage()));
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER",Tools.config.getLanguage()));
	}

	
	/**
	 * Uses a null layout, so each widget is placed by the absolute bounds its getter sets.
	 */
	private void initialize() {
		
		frmListaRecargas = new JFrame();
		frmListaRecargas.setTitle("Lista de Mensajes");
		frmListaRecargas.getContentPane().setBackground(Color.WHITE);
		frmListaRecargas.getContentPane().setLayout(null);
		frmListaRecargas.getContentPane().add(getPanel());
		frmListaRecargas.getContentPane().add(getBtnSalir());
		frmListaRecargas.getContentPane().add(getLabel_1());
		frmListaRecargas.getContentPane().add(getLabel_2());
		frmListaRecargas.getContentPane().add(getLblUsuario());
		frmListaRecargas.getContentPane().add(getLblBancaNombre());
		frmListaRecargas.getContentPane().add(getSeparator());
		frmListaRecargas.getContentPane().add(getSeparator_1());
		frmListaRecargas.setBounds(100, 100, 657, 411);		
		// Set here because getLblBancaNombre has just created the label; shows the bank name
		// followed by its external id in parentheses.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmListaRecargas.getContentPane().add(getScrollPane());
				
		// Closing disposes only this frame and does not end the application.
		frmListaRecargas.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
	}
	
	/**
	 * Each getter creates its widget on the first call and returns the same instance afterwards;
	 * initialize calls each one once.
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
	  * Fills the model with the recharges returned by the service. On failure the error is shown
	  * in a dialog, and the table keeps its rows.
	  */
	 private void Actualizar(){
			
		 	WebServiceHelper Obj = new WebServiceHelper();
			
			ArrayList<RecargaHelper> lstRecargas = new ArrayList<RecargaHelper>();
			Integer I = 0; 
			
			try {
			lstRecargas = Obj.BuscarRecargas();
			// Clear runs only after the fetch has returned, and the reload after a void goes
			// through here, so the list is replaced rather than appended to.
			recargaModel.Clear();
			for (I = 0; I <= lstRecargas.size()-1; I++) {
				recargaModel.addRow(lstRecargas.get(I));
			}
			}
			catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		 	}
	 
	 }
	 /**
	  * index is the clicked table row, used directly as the index into recargaModel.dataRecargas.
	  * Nothing is sent unless the user picks the first option and then types either that row's Id
	  * or Tools.Clave.
	  */
	 private void Anular(Integer index){
			
		 	WebServiceHelper objS = new WebServiceHelper();
		 
			JTextField code = new JTextField();
			Boolean result = true; 
			
			Object[] options = { LangMan.getLanguageItem("LB_YES",Tools.config.getLanguage()),
			                     "No" };
			Integer n = JOptionPane.showOptionDialog(frmListaRecargas,LangMan.getLanguageItem("MSG0076",Tools.config.getLanguage())+"?",
					LangMan.getLanguageItem("MSG0074",Tools.config.getLanguage()),
			                JOptionPane.YES_NO_CANCEL_OPTION,
			                JOptionPane.QUESTION_MESSAGE,
			                null,
			                options,
			                options[0]);
			// Index 0 is the localized yes option; "No" (1) or closing the dialog (-1) ends the
			// method without doing anything.
			if (n.equals(0)){ //Yes
				JComponent[] inputs = new JComponent[] {
		                new JLabel("Código de la Recarga (Id) o Código de Validación"),
		                code
		            };		            	
				// Must be installed before the message dialog opens, because showMessageDialog
				// blocks until the user closes it.
				setCodeFocus(code);
				JOptionPane.showMessageDialog(frmListaRecargas, inputs, "Confirmando Anulación de Recargas",
		                    JOptionPane.PLAIN_MESSAGE);
				// An exact text match against the Id's decimal string: Id 57 matches only "57",
				// not " 57" or "057".
				if (code.getText().equals(recargaModel.dataRecargas.get(index).getId().toString()) || code.getText().equals(Tools.Clave)){
					//Solicitar Anular
				}
				else {
					mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0077");
					result = false;
				}
				try{
					if (result){
						// The Id is narrowed to int and then widened to long before it is sent;
						// the boolean result decides whether a success message and a reload
						// follow.
						result = objS.AnularRecarga(recargaModel.dataRecargas.get(index).getNumero(), 
								(long) recargaModel.dataRecargas.get(index).getId().intValue(), 
								recargaModel.dataRecargas.get(index).getCodigo());
						if (result){
							mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0078");
							Actualizar();
						}
					}
				}
				catch (Exception e) {
					mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
			 	}
			}
			
	 } 
	 
	 /**
	  * JOptionPane gives initial focus to its default button, and this moves it to the text field.
	  * Once the field sits in a hierarchy with a root pane, a focus listener is added to that
	  * pane's default button. The button's first permanent focus gain hands focus to the field and
	  * removes both listeners, so the handoff happens once.
	  */
	 private void setCodeFocus(final JTextField datos)
	    {
	        datos.addHierarchyListener(new HierarchyListener()
	        {
	            // Keeps a reference to the outer listener so the inner focus listener can
	            // unregister it.
	            HierarchyListener hierarchyListener = this;
	 
	            @Override
	            public void hierarchyChanged(HierarchyEvent e)
	            {
	                JRootPane rootPane = SwingUtilities.getRootPane(datos);
	                if (rootPane != null)
	                {
	                    final JButton okButton = rootPane.getDefaultButton();
	                    if (okButton != null)
	                    {
	                        okButton.addFocusListener(new FocusAdapter()
	                        {
	                            @Override
	                            public void focusGained(FocusEvent e)
	                            {
	                                // Temporary focus changes, such as the window losing focus,
	                                // are ignored, so only a real focus arrival triggers the
	                                // handoff.
	                                if (!e.isTemporary())
	                                {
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
				public void mouseClicked(MouseEvent arg0) {
				
					// Posting WINDOW_CLOSING sends the frame through its normal close handling,
					// which disposes it under DISPOSE_ON_CLOSE.
					frmListaRecargas.getToolkit().getSystemEventQueue().postEvent(
							new WindowEvent(frmListaRecargas, WindowEvent.WINDOW_CLOSING));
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
	private void validarConfiguracion(){
	}
	/**
	 * Also creates recargaModel and the table. With AUTO_RESIZE_OFF, the five preferred widths
	 * (600 pixels together) are used as given, and columns 0 and 2 cannot be resized.
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			recargaModel = new RecargasTableModel();
			tblRecargas = new JTable(recargaModel);
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(50);
			// Column 4 gets the ImageRenderer only when voiding is enabled. The click handler
			// checks the same flag, so with it off the column neither renders images nor reacts to
			// clicks.
			if (Tools.config.getIndAnulaRecarga()) {
				tblRecargas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			}	
			
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			tblRecargas.addMouseListener(new MouseAdapter(){
				  public void mouseClicked(MouseEvent e){
					  int colToValidate = 4; //Esto seria constante no QUEMADO
					  // rowAtPoint returns -1 below the last row, so clicks in empty space are
					  // ignored.
					  int row = tblRecargas.rowAtPoint(e.getPoint());
					  int col = tblRecargas.columnAtPoint(e.getPoint());
				      if (row >= 0) {   
				    	  if (col == colToValidate && Tools.config.getIndAnulaRecarga()){	  
				    		  Anular(row);	
				    	  }
				      }
				  }
			});
				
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
			scrollPane = new JScrollPane(tblRecargas);
			scrollPane.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			
			scrollPane.setBounds(10, 149, 614, 163);
		}
		return scrollPane;
	}
}
