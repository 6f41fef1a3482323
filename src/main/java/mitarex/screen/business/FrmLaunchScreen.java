/*
 * Builds a setup window that collects a validation code, a port and a license, passes them to
 * Tools to initialize or download a configuration, and then opens the configured screen URL in a
 * browser. The constructor places every component on the separate frame frmScreenSorteos and fills
 * three groups of mutually exclusive check boxes. It also shows the "Abrir Pantalla" button once a
 * configuration is found. The location group drives HabilitarSeleccion, which toggles the license
 * field and the sales and draw panels, and Initialize later reads that panel visibility to decide
 * whether the chosen screen names are written to POS.txt and SR.txt. Errors from Tools are caught
 * and shown through mostrarMensaje.
 */
package mitarex.screen.business;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import mitarex.pantallas.com.FrmLicenciar;
import mitarex.pantallas.com.JPnlKeyboard;

/**
 * The Class FrmLaunchScreen.
 */
public class FrmLaunchScreen extends JFrame {

	/**
	 * The frame the user actually sees: every component is added to its content pane rather than
	 * to this JFrame itself, and the keyboard dialogs are positioned relative to it.
	 */
	public JFrame frmScreenSorteos;
	
	private JButton btnInicializar;
	private JTextField txtCodigoValidacion;
	/**
	 * Parent for every message dialog; while it is null, JOptionPane centres the dialogs on a
	 * default frame.
	 */
	static FrmLaunchScreen frmMainScreen = null;
	private JLabel lblCodigo;
	private JLabel lblPuerto;
	private JTextField txtPuertoInstancia;
	private JLabel label;
	private JButton btnAbrirPantalla_1;
	private JButton btnTeclado;
	private JPanel panel;
	/**
	 * Check boxes of the location, sales screen and draw screen groups, kept so their selection
	 * can be read back later; each array is rebuilt by its Load method.
	 */
	private JCheckBox[] arrchkSeleccion;
	private JCheckBox[] arrchkSeleccionPantallaVentas;
	private JCheckBox[] arrchkSeleccionPantallaSorteo;
	private JLabel lblLicencia;
	private JTextField txtLicencia;
	private JButton btnLicencia;
	private JPanel panel_pantallaventas;
	private JPanel panel_pantallasorteo;
	private JButton btnDescargar;
	private JButton btnCerrar;

	/**
	 * Instancia un nuevo frm launch screen.
	 */
	public FrmLaunchScreen() {
		// initialize must run first because it creates the panels, and the Load methods only add
		// check boxes to a panel that is not null.
		initialize();
		LoadSeleccionUbicacion();
		LoadSeleccionVentas();
		LoadSeleccionSorteo();
		
		try {
			// When a saved configuration exists, the screen can be opened without initializing
			// again, so the button is revealed and the header shows the client name.
			if (Tools.ValidateConfigExist()) {
				btnAbrirPantalla_1.setVisible(true);
				label.setText(Tools.Client);	
			}
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
		}
	}

	/**
	 * Abrir pantalla.
	 *
	 */
	private void AbrirPantalla() {
			
			// The URL of the screen comes from Tools; an empty result means there is nothing to
			// open, so no browser is started.
			String result = "";
			
			try {
				result = Tools.AbrirPantalla();
				if(!result.isEmpty()) {
					loadURL(result);					
				}
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
			}
					
	}

	/**
	 * Validar.
	 *
	 */
	private Boolean ValidarInitialize() {
		
		// Every check runs even after one fails, so each empty field gets its own error dialog;
		// for example an empty code and an empty port give two dialogs and false, even when the
		// license is filled in.
		Boolean result = true;
		
		if(txtCodigoValidacion.getText().toString().isEmpty()) {
			result = false;
			mostrarMensaje("Debe indicar el codigo de validación", Constants.MENSAJE_ERROR);
		}
		
		if(txtPuertoInstancia.getText().toString().isEmpty()) {
			result = false;
			mostrarMensaje("Debe indicar el puerto", Constants.MENSAJE_ERROR);
		}
		
		if(txtLicencia.getText().toString().isEmpty()) {
			result = false;
			mostrarMensaje("Debe indicar la licencia asociada", Constants.MENSAJE_ERROR);
		}
		
		return result;
	}
	
	/**
	 * Same pattern as ValidarInitialize but without the license, since Descargar does not send
	 * one; here the port is checked before the code.
	 */
	private Boolean ValidarDescargar() {
		Boolean result = true;
		
		if(txtPuertoInstancia.getText().toString().isEmpty()) {
			result = false;
			mostrarMensaje("Debe indicar el puerto", Constants.MENSAJE_ERROR);
		}
		
		if(txtCodigoValidacion.getText().toString().isEmpty()) {
			result = false;
			mostrarMensaje("Debe indicar el código de validación", Constants.MENSAJE_ERROR);
		}
		
		return result;
	}	
	
	/**
	 * Inicializar.
	 *
	 */
	private void Initialize() {
		
		// Work starts only after validation passes. Tools.Inicializar receives the raw text of the
		// three fields, and on a true result the configuration is read back to show the client
		// name and reveal the open button. A false result leaves the window unchanged and shows no
		// message.
		Boolean result = false;
		ServiceConf service = new ServiceConf();
		
		try {
			
			if (this.ValidarInitialize()) {
			
				result = Tools.Inicializar(this.txtCodigoValidacion.getText(), this.txtPuertoInstancia.getText(), this.txtLicencia.getText());
				
				if (result) {
									
					// The configuration is fetched only after a successful initialization,
					// replacing the empty ServiceConf created above.
					service = Tools.getServiceConf();
					
					label.setText(service.getClient());
					btnAbrirPantalla_1.setVisible(true);
										
					try {
						// The screen choices are saved only when the sales panel is visible, which
						// happens after "Mismo Punto de Venta" is chosen. A failure while saving
						// is reported and the success message is not shown.
						if(this.panel_pantallaventas.isVisible()) {
							Tools.GuardarArchivo("POS.txt", this.getScreenVentasSelected());					
							Tools.GuardarArchivo("SR.txt",  this.getScreenSorteoSelected());
						}
					}catch(Exception e) {
						mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
						return;
					}
					
					mostrarMensaje("Fue inicializado satisfactoriamente", Constants.MENSAJE_INFO);
	
				}
			}
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
		}
	}
	
	
    /**
     * Works like Initialize but sends only the code and port, and on success it only updates the
     * client name; it neither reveals the open button nor saves the screen choices, though it
     * shows the same success message.
     */
    private void Descargar() {
		
		Boolean result = false;
		ServiceConf service = new ServiceConf();
		
		try {
			
			if (ValidarDescargar()) {
			
				result = Tools.Descargar(this.txtCodigoValidacion.getText(), this.txtPuertoInstancia.getText());
				
				if (result) {
									
					service = Tools.getServiceConf();
					
					label.setText(service.getClient());
										
					mostrarMensaje("Fue inicializado satisfactoriamente", Constants.MENSAJE_INFO);
	
				}
			}
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
		}
	}	


	/**
	 * Seteo el código y el puerto desde el teclado.
	 */
	  private void setKeyboardEntry() {
		  
		// First of two modal dialogs: setVisible(true) blocks until the keyboard dialog closes, so
		// the checks that follow read its final state.
		JDialog framedialog = new JDialog(frmScreenSorteos, "Digite el Código", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Digite el Código");
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize = frmScreenSorteos.getSize();
		Point p = frmScreenSorteos.getLocation();
		// Places the dialog a quarter of the parent's size from the parent's corner; with the
		// parent at its initial bounds (100, 100, 576, 554) this gives x = 100 + 576/4 = 244 and y
		// = 100 + 554/4 = 238 with integer division.
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The fixed 400 by 330 bounds set last override the sizes from setSize and pack above.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
		+ parentSize.height / 4, 400, 330);
		
		framedialog.setVisible(true);
		
		// The typed value is copied only when the dialog has closed and the panel's enEdicion flag
		// is false; otherwise the code field keeps its old text.
		if (framedialog.isVisible() != true && keyboard.enEdicion == false) {
			this.txtCodigoValidacion.setText(keyboard.txtNumero.getText());
		}
		
		// The second dialog repeats the same steps for the port.
		framedialog = new JDialog(frmScreenSorteos, "Digite el Puerto", true);
		keyboard = new JPnlKeyboard(framedialog, "Digite el Puerto");
		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
		parentSize = frmScreenSorteos.getSize();
		p = frmScreenSorteos.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
		+ parentSize.height / 4, 400, 330);
		
		framedialog.setVisible(true);
		
		// Accepting the port also starts Initialize at once, so the keyboard path needs no
		// separate button press; if the port entry is not accepted, neither the port field nor the
		// initialization is touched.
		if (framedialog.isVisible() != true && keyboard.enEdicion == false) {
			this.txtPuertoInstancia.setText(keyboard.txtNumero.getText());
            this.Initialize();			
		}
		
		     
	  }
	/**
	 * Putting both location boxes in one ButtonGroup makes them behave like radio buttons, so
	 * selecting one clears the other. The names "chk1" and "chk2" are the keys HabilitarSeleccion
	 * compares, so renaming them changes which branch runs.
	 */
	private void LoadSeleccionUbicacion() {
		
		JCheckBox rbLoteria = null;
		ButtonGroup group = new ButtonGroup();
		
		try {
		
			this.arrchkSeleccion = new JCheckBox[2];
			
			if (this.panel != null) {
				// Clearing the panel first keeps a repeated call from adding a second set of
				// boxes.
				this.panel.removeAll();
				this.panel.updateUI();
				this.panel.setEnabled(true);
			}
			
			rbLoteria = new JCheckBox();
			rbLoteria.setName("chk1");
			rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
			rbLoteria.setForeground(Color.WHITE);
			rbLoteria.setBackground(new Color(66, 139, 202));
			rbLoteria.setText("Fuera del Punto de Venta");
			rbLoteria.setVisible(true);
			// "Fuera del Punto de Venta" starts selected, which matches the initial form with the
			// screen panels hidden and the license field editable.
			rbLoteria.setSelected(true);
			group.add(rbLoteria);
			rbLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					JCheckBox chk = (JCheckBox) event.getSource();
					HabilitarSeleccion(chk.getName());
				}
			});
			if (this.panel != null) {
				this.panel.add(rbLoteria);							
			}
			this.arrchkSeleccion[0] = rbLoteria;
			
			rbLoteria = new JCheckBox();
			rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
			rbLoteria.setName("chk2");
			rbLoteria.setForeground(Color.WHITE);
			rbLoteria.setBackground(new Color(60, 195, 238));
			rbLoteria.setVisible(true);
			rbLoteria.setText("Mismo Punto de Venta");
			group.add(rbLoteria);
			rbLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					JCheckBox chk = (JCheckBox) event.getSource();
					HabilitarSeleccion(chk.getName());
				}
			});
			if (this.panel != null) {
				this.panel.add(rbLoteria);							
			}
			this.arrchkSeleccion[1] = rbLoteria;							
		
			
		} catch (Exception e) {
		}	
		
	}
	
	/**
	 * Creates one check box per name returned by Tools.getScreenTypeList, named "chk0", "chk1" and
	 * so on by index. Each box is marked selected before it joins the ButtonGroup, and the group
	 * deselects a selected button added after it already holds a selection, so only the first name
	 * stays selected; with three names, "chk0" is selected and the other two are not. An empty
	 * list leaves an empty array and an empty panel.
	 */
	private void LoadSeleccionSorteo() {
	
		JCheckBox rbLoteria = null;
		ButtonGroup group = new ButtonGroup();
		ArrayList<String> screenList = new ArrayList<String>();

		try {
		
			screenList = Tools.getScreenTypeList();
			// The array is sized to the list so array indexes match list positions.
			this.arrchkSeleccionPantallaSorteo = new JCheckBox[screenList.size()];
			
			if (this.panel_pantallasorteo != null) {
				this.panel_pantallasorteo.removeAll();
				this.panel_pantallasorteo.updateUI();
				this.panel_pantallasorteo.setEnabled(true);
			}
			
			for(int i = 0; i < screenList.size(); i++) {
				
				rbLoteria = new JCheckBox();
				rbLoteria.setName("chk" + String.valueOf(i));
				rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
				rbLoteria.setForeground(Color.WHITE);
				rbLoteria.setBackground(new Color(66, 139, 202));
				rbLoteria.setText(screenList.get(i).toString());
				rbLoteria.setVisible(true);
				rbLoteria.setSelected(true);
				group.add(rbLoteria);
				rbLoteria.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent event) {
						JCheckBox chk = (JCheckBox) event.getSource();
						HabilitarSeleccion(chk.getName());
					}
				});
				if (this.panel_pantallasorteo != null) {
					this.panel_pantallasorteo.add(rbLoteria);							
				}
				this.arrchkSeleccionPantallaSorteo[i] = rbLoteria;							
					
		    }
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
		}	
		
	}
	
	/**
	 * Scans all sales boxes and keeps the text of the last selected one; the ButtonGroup allows at
	 * most one, so the result is that single name, or "" when nothing is selected or the list was
	 * empty.
	 */
	private String getScreenVentasSelected() {
		
		String result = "";
		
		for(Integer i = 0; i < this.arrchkSeleccionPantallaVentas.length; i++) {
			if(this.arrchkSeleccionPantallaVentas[i].isSelected()) {
				result = this.arrchkSeleccionPantallaVentas[i].getText();
			}
		}
		
		return result;
		
	}
	
	/**
	 * Same scan over the draw-screen boxes; its result is what Initialize writes to SR.txt.
	 */
	private String getScreenSorteoSelected() {
		
		String result = "";
		
		for(Integer i = 0; i < this.arrchkSeleccionPantallaSorteo.length; i++) {
			if(this.arrchkSeleccionPantallaSorteo[i].isSelected()) {
				result = this.arrchkSeleccionPantallaSorteo[i].getText();
			}
		}
		
		return result;
		
	}

	
/**
 * Builds the sales-screen boxes the same way as LoadSeleccionSorteo, from its own call to
 * getScreenTypeList, with the first name selected. These boxes have no action listener, so picking
 * one only changes the selection read by getScreenVentasSelected.
 */
private void LoadSeleccionVentas() {
	
	JCheckBox rbLoteria = null;
	ButtonGroup group = new ButtonGroup();
	ArrayList<String> screenList = new ArrayList<String>();

	try {
	
		screenList = Tools.getScreenTypeList();
		this.arrchkSeleccionPantallaVentas = new JCheckBox[screenList.size()];
		
		if (this.panel_pantallaventas != null) {
			this.panel_pantallaventas.removeAll();
			this.panel_pantallaventas.updateUI();
			this.panel_pantallaventas.setEnabled(true);
		}
		
		for(int i = 0; i < screenList.size(); i++) {
			
			rbLoteria = new JCheckBox();
			rbLoteria.setName("chk" + String.valueOf(i));
			rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
			rbLoteria.setForeground(Color.WHITE);
			rbLoteria.setBackground(new Color(66, 139, 202));
			rbLoteria.setText(screenList.get(i).toString());
			rbLoteria.setVisible(true);
			rbLoteria.setSelected(true);
			group.add(rbLoteria);
			
			if (this.panel_pantallaventas != null) {
				this.panel_pantallaventas.add(rbLoteria);							
			}
			this.arrchkSeleccionPantallaVentas[i] = rbLoteria;							
				
	    }
	} catch (Exception e) {
		mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
	}	
	
}

/**
 * Switches the form between the two locations. "chk1" makes the license editable and empty and
 * hides both screen panels; "chk2" locks the license and shows the panels. Any other name leaves
 * the form as it is. The sales panel visibility set here is what Initialize checks before saving.
 */
private void HabilitarSeleccion(String chk) {
			
	if(chk == "chk1") {				
		this.txtLicencia.setEnabled(true);
		this.txtLicencia.setText("");			
		this.panel_pantallaventas.setVisible(false);
		this.panel_pantallasorteo.setVisible(false);			
	} else if(chk == "chk2") {
		this.txtLicencia.setEnabled(false);
		// With the same point of sale chosen, the license comes from Tools.terminal rather than
		// from typing, and disabling the field keeps it from being edited.
		this.txtLicencia.setText(Tools.terminal());
		this.panel_pantallaventas.setVisible(true);
		this.panel_pantallasorteo.setVisible(true);
	}		
	
}
	
	/**
	 * Mostrar mensaje.
	 *
	 * @param message the Message
	 * @param tipomensaje Tipo del mensaje
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		// Codes 1, 2 and 3 pick an error, plain information or warning dialog; any other code
		// shows nothing. Each dialog is modal, so the caller waits until it is dismissed.
		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(frmMainScreen, message,
					"Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(frmMainScreen, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmMainScreen, message,
					"Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}
	}


	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The null layout below means every component is placed only by the absolute bounds set in
		// its getter; moving or resizing one means editing those numbers.
		frmScreenSorteos = new JFrame();
		frmScreenSorteos.setTitle("Screen Sorteos");
		frmScreenSorteos.getContentPane().setBackground(Color.WHITE);
		frmScreenSorteos.setBounds(100, 100, 576, 554);
		// DISPOSE_ON_CLOSE closes only this window, without ending the JVM.
		frmScreenSorteos.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmScreenSorteos.getContentPane().setLayout(null);
		frmScreenSorteos.getContentPane().add(getLblCodigo());
		frmScreenSorteos.getContentPane().add(getLblPuerto());
		frmScreenSorteos.getContentPane().add(getTxtCodigoValidacion());
		frmScreenSorteos.getContentPane().add(getBtnInicializar());
		frmScreenSorteos.getContentPane().add(getTxtPuertoInstancia());
		frmScreenSorteos.getContentPane().add(getLabel());
		frmScreenSorteos.getContentPane().add(getBtnAbrirPantalla_1());
		frmScreenSorteos.getContentPane().add(getBtnTeclado());
		frmScreenSorteos.getContentPane().add(getPanel());
		frmScreenSorteos.getContentPane().add(getLblLicencia());
		frmScreenSorteos.getContentPane().add(getTxtLicencia());
		frmScreenSorteos.getContentPane().add(getBtnLicencia());
		frmScreenSorteos.getContentPane().add(getPanel_pantallaventas());
		frmScreenSorteos.getContentPane().add(getPanel_pantallasorteo());
		frmScreenSorteos.getContentPane().add(getBtnDescargar());
		frmScreenSorteos.getContentPane().add(getBtnCerrar());


		// Puts the cursor in the code field as soon as the window opens, starting the Enter-key
		// path of code, then port, then Initialize.
		this.frmScreenSorteos.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				txtCodigoValidacion.requestFocus();
			}
		});
		
	}
	
	/**
	 * Picks a launch command from the lowercased os.name: Windows starts Chrome from a fixed path
	 * in full-screen mode, macOS hands the URL to open, and Linux or Unix tries a chain of
	 * browsers through sh. Other systems start nothing. Only a failure to start the process is
	 * reported, since exec does not wait for the browser.
	 */
	public void loadURL(String url) {
        String os = System.getProperty("os.name").toLowerCase();
        Runtime rt = Runtime.getRuntime();
 
        try {
 
            if (os.indexOf("win") >= 0) {
 
                // The URL is appended to the command string, which exec splits on whitespace into
                // separate arguments.
                rt.exec("C:\\Program Files (x86)\\Google\\Chrome\\Application\\chrome.exe --start-fullscreen " + url);
 
            } else if (os.indexOf("mac") >= 0) {
 
                rt.exec("open " + url);
 
            } else if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0) {
 
                // Build a list of browsers to try, in this order.
                String[] browsers = {"epiphany", "firefox", "mozilla", "konqueror",
                             "netscape","opera","links","lynx"};
             
                // Build a command string which looks like "browser1 "$1" || browser2 "$1" ||...",
                // the url is passed to the shell as the positional parameter $1
                StringBuffer cmd = new StringBuffer();
                // For the first two entries the loop produces epiphany "$1"  || firefox "$1" ; sh
                // runs each browser in turn until one exits with status zero, and the trailing
                // "sh" and url become $0 and $1.
                for (int i=0; i<browsers.length; i++)
                    cmd.append( (i==0  ? "" : " || " ) + browsers[i] +" \"$1\" ");
             
                rt.exec(new String[] { "sh", "-c", cmd.toString(), "sh", url });
 
            }
        }
        catch (Exception e) {
        	mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
        }
    }
	/**
	 * Each getter below creates its component on the first call and returns the same instance
	 * afterwards, so initialize and the rest of the class share one object per field.
	 */
	private JLabel getLblCodigo() {
		if (lblCodigo == null) {
			lblCodigo = new JLabel("Còdigo");
			lblCodigo.setForeground(SystemColor.textHighlight);
			lblCodigo.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblCodigo.setBounds(10, 61, 118, 30);
		}
		return lblCodigo;
	}
	private JLabel getLblPuerto() {
		if (lblPuerto == null) {
			lblPuerto = new JLabel("Puerto");
			lblPuerto.setForeground(SystemColor.textHighlight);
			lblPuerto.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblPuerto.setBounds(10, 115, 102, 36);
		}
		return lblPuerto;
	}
	private JTextField getTxtCodigoValidacion() {
		if (txtCodigoValidacion == null) {
			txtCodigoValidacion = new JTextField();
			txtCodigoValidacion.setFont(new Font("Tahoma", Font.PLAIN, 26));
			txtCodigoValidacion.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {

					// Enter in the code field moves focus to the port field, whose own Enter
					// handler runs Initialize.
					if (KeyEvent.VK_ENTER == event.getKeyCode()) {
						txtPuertoInstancia.requestFocus();
					}

				}
			});
			txtCodigoValidacion.setBounds(119, 53, 167, 43);
			txtCodigoValidacion.setColumns(10);
		}
		return txtCodigoValidacion;
	}
	private JButton getBtnInicializar() {
		if (btnInicializar == null) {
			btnInicializar = new JButton("Inicializar");
			btnInicializar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					Initialize();
				}
			});
			btnInicializar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnInicializar.setForeground(SystemColor.textHighlight);
			// Enter on the focused button runs Initialize too, in addition to the normal click
			// action.
			btnInicializar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					if (KeyEvent.VK_ENTER == event.getKeyCode()) {
						Initialize();
					}

				}
			});
			btnInicializar.setBackground(Color.WHITE);
			btnInicializar.setBounds(21, 438, 167, 45);
		}
		return btnInicializar;
	}
	private JTextField getTxtPuertoInstancia() {
		if (txtPuertoInstancia == null) {
			txtPuertoInstancia = new JTextField();
			txtPuertoInstancia.setFont(new Font("Tahoma", Font.PLAIN, 26));
			txtPuertoInstancia.setColumns(10);
			txtPuertoInstancia.setBounds(119, 112, 167, 43);
			txtPuertoInstancia.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {

					if (KeyEvent.VK_ENTER == event.getKeyCode()) {
						Initialize();
					}

				}
			});
		}
		return txtPuertoInstancia;
	}
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel
					("---");
			label.setForeground(new Color(255, 215, 0));
			label.setFont(new Font("Tahoma", Font.BOLD, 24));
			label.setBounds(10, 0, 507, 43);
		}
		return label;
	}
	private JButton getBtnAbrirPantalla_1() {
		if (btnAbrirPantalla_1 == null) {
			btnAbrirPantalla_1 = new JButton("Abrir Pantalla");
			btnAbrirPantalla_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					AbrirPantalla();
				}
			});
			btnAbrirPantalla_1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					if (KeyEvent.VK_ENTER == event.getKeyCode()) {
						AbrirPantalla();
					}

				}
			});
			// Hidden until a configuration exists or an initialization succeeds.
			btnAbrirPantalla_1.setVisible(false);
			btnAbrirPantalla_1.setForeground(SystemColor.textHighlight);
			btnAbrirPantalla_1.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAbrirPantalla_1.setBackground(Color.WHITE);
			btnAbrirPantalla_1.setBounds(320, 438, 185, 45);
		}
		return btnAbrirPantalla_1;
	}
	private JButton getBtnTeclado() {
		if (btnTeclado == null) {
			// Opens the two-step keyboard entry for the code and the port.
			btnTeclado = new JButton(tools.Tools.IMG_KEYBOARD);
			btnTeclado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					setKeyboardEntry();
				}
			});
			btnTeclado.setForeground(SystemColor.textHighlight);
			btnTeclado.setFont(new Font("Dialog", Font.BOLD, 15));
			btnTeclado.setBackground(Color.WHITE);
			btnTeclado.setBounds(291, 53, 102, 45);
		}
		return btnTeclado;
	}
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel.setEnabled(true);
			panel.setBackground(Color.WHITE);
			panel.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel.setBounds(10, 162, 494, 63);
			TitledBorder  border = new TitledBorder("Ubicación de Pantalla");

			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);

			panel.setBorder(border);
			
			// The cast relies on JPanel's default FlowLayout; the zero gaps pack the boxes tightly
			// from the left.
			FlowLayout flowLayout = (FlowLayout) panel.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
		}
		return panel;
	}
	private JLabel getLblLicencia() {
		if (lblLicencia == null) {
			lblLicencia = new JLabel("Licencia");
			lblLicencia.setForeground(SystemColor.textHighlight);
			lblLicencia.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblLicencia.setBounds(10, 231, 102, 36);
		}
		return lblLicencia;
	}
	private JTextField getTxtLicencia() {
		if (txtLicencia == null) {
			txtLicencia = new JTextField();
			txtLicencia.setFont(new Font("Tahoma", Font.PLAIN, 26));
			txtLicencia.setColumns(10);
			txtLicencia.setBounds(119, 228, 387, 43);
		}
		return txtLicencia;
	}
	private JButton getBtnLicencia() {
		if (btnLicencia == null) {
			btnLicencia = new JButton("Licencia");
			btnLicencia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Each click creates a new FrmLicenciar and shows its frame.
					FrmLicenciar Obj = new FrmLicenciar();
					Obj.frame.setVisible(true);
				}
			});
			btnLicencia.setForeground(SystemColor.textHighlight);
			btnLicencia.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLicencia.setBackground(Color.WHITE);
			btnLicencia.setBounds(394, 54, 118, 45);
		}
		return btnLicencia;
	}
	private JPanel getPanel_pantallaventas() {
		if (panel_pantallaventas == null) {
			panel_pantallaventas = new JPanel();
			// Hidden until "Mismo Punto de Venta" is chosen.
			panel_pantallaventas.setVisible(false);
			panel_pantallaventas.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_pantallaventas.setEnabled(true);
			panel_pantallaventas.setBackground(Color.WHITE);
			panel_pantallaventas.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_pantallaventas.setBounds(10, 280, 494, 63);
			TitledBorder  border = new TitledBorder("Pantalla Ventas");

			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);

			panel_pantallaventas.setBorder(border);
			
			FlowLayout fl_panel_pantallaventas = (FlowLayout) panel_pantallaventas.getLayout();
			fl_panel_pantallaventas.setAlignment(FlowLayout.LEFT);
			fl_panel_pantallaventas.setVgap(0);
			fl_panel_pantallaventas.setHgap(0);
		}
		return panel_pantallaventas;
	}
	private JPanel getPanel_pantallasorteo() {
		if (panel_pantallasorteo == null) {
			panel_pantallasorteo = new JPanel();
			panel_pantallasorteo.setVisible(false);
			panel_pantallasorteo.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_pantallasorteo.setEnabled(true);
			panel_pantallasorteo.setBackground(Color.WHITE);
			panel_pantallasorteo.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_pantallasorteo.setBounds(10, 346, 494, 63);
			TitledBorder  border = new TitledBorder("Pantalla Sorteo");
			
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			
			panel_pantallasorteo.setBorder(border);
			
			FlowLayout fl_panel_pantallasorteo = (FlowLayout) panel_pantallasorteo.getLayout();
			fl_panel_pantallasorteo.setAlignment(FlowLayout.LEFT);
			fl_panel_pantallasorteo.setVgap(0);
			fl_panel_pantallasorteo.setHgap(0);
		}
		return panel_pantallasorteo;
	}
	private JButton getBtnDescargar() {
		if (btnDescargar == null) {
			btnDescargar = new JButton("Descargar");
			btnDescargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Descargar();
				}
			});
			btnDescargar.setForeground(SystemColor.textHighlight);
			btnDescargar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnDescargar.setBackground(Color.WHITE);
			btnDescargar.setBounds(291, 111, 215, 45);
		}
		return btnDescargar;
	}
	private JButton getBtnCerrar() {
		if (btnCerrar == null) {
			btnCerrar = new JButton("Cerrar");
			btnCerrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Posting WINDOW_CLOSING sends the click through the same path as the window's
					// close button, so DISPOSE_ON_CLOSE and any window listeners apply.
					frmScreenSorteos.getToolkit().getSystemEventQueue().postEvent(
					        new WindowEvent(frmScreenSorteos, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnCerrar.setForeground(SystemColor.textHighlight);
			btnCerrar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnCerrar.setBackground(Color.WHITE);
			btnCerrar.setBounds(191, 438, 127, 45);
		}
		return btnCerrar;
	}
}
