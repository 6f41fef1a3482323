/*
 * Swing panel, shown inside a dialog passed in by the caller, that collects a validation code, a
 * port and a license and hands them to Tools to initialize or download a configuration. The
 * constructor builds every component first and only then fills the three checkbox panels, because
 * each loader adds its boxes only to a panel that already exists. The location checkbox decides
 * whether the license is typed in or taken from Tools.terminal(), and whether the sales and draw
 * screen pickers are shown. A successful initialize saves those picks to POS.txt and SR.txt. Once
 * a configuration exists, the Abrir Pantalla button appears and opens the URL Tools returns in a
 * browser.
 */
package mitarex.screen.business;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class JpnlPantallaInicializar extends javax.swing.JPanel {
    private JButton btnInicializar;
    private JTextField txtCodigoValidacion; 
    /**
     * Never assigned in this class, so the message dialogs get a null parent and Swing centers
     * them on its default frame.
     */
    static JpnlPantallaInicializar frmMainScreen =null;
    private JLabel lblCodigo;
    private JLabel lblPuerto;
    private JTextField txtPuertoInstancia;
    private JLabel lblTitulo;	
    private JButton btnAbrirPantalla_1;
    private JButton btnTeclado;
    private JPanel panel;
	/**
	 * Two location boxes, filled by LoadSeleccionUbicacion; index 0 is the outside-point-of-sale
	 * choice and index 1 is the same-point-of-sale choice.
	 */
	private JCheckBox[] arrchkSeleccion ;
	/**
	 * One box per screen type from Tools.getScreenTypeList(); getScreenVentasSelected reads this
	 * array, so it must be filled before Initialize runs.
	 */
	private JCheckBox[] arrchkSeleccionPantallaVentas ;
	private JCheckBox[] arrchkSeleccionPantallaSorteo ;
	private JLabel lblLicencia;
	private JTextField txtLicencia;
	private JPanel panel_pantallaventas;
	private JPanel panel_pantallasorteo;
	private JButton btnDescargar;
	private JDialog dialog;

    /**
     * If a saved configuration is already found, the panel starts with the client name as its
     * title and the open-screen button visible. A failure in that check is shown as an error
     * dialog rather than aborting construction.
     */
    public JpnlPantallaInicializar(JDialog thisdialog, String message) {
    	dialog = thisdialog;
        initialize();
        LoadSeleccionUbicacion();
        LoadSeleccionVentas();
        LoadSeleccionSorteo();
        try {
        	if ( Tools.ValidateConfigExist()){
        		btnAbrirPantalla_1.setVisible(true);
	 	 		lblTitulo.setText(Tools.Client);
        		
        	} 
        }catch(Exception e) {
        	mostrarMensaje(e.getMessage(),Constants.MENSAJE_ERROR);
        }
    }
    
    /**
     * The layout is null, so every component is placed by the absolute bounds set in its getter.
     * Each getter creates its component only once, and this method is the only caller that adds
     * them.
     */
    private void initialize() {
        setBackground(Color.WHITE);
        setBounds(100, 100, 575, 534);
        setLayout(null);
        add(getLblCodigo());
        add(getLblPuerto());
        add(getTxtCodigoValidacion());
        add(getBtnInicializar());
        
        add(getTxtPuertoInstancia());
        add(getLblTitulo());
		add(getBtnAbrirPantalla_1());
		add(getBtnTeclado());
	   
		add(getPanel()) ;
		add(getLblLicencia()) ;
		add(getTxtLicencia()) ;
		
		 add(getPanel_pantallaventas());
		 
		 add(getPanel_pantallasorteo());
		 
		 add(getBtnDescargar());
		 
		 // Cerrar only hides the owning dialog. The panel and the values typed into it stay in
		 // memory, so the dialog can be shown again with the same values.
		 JButton btnNewButton = new JButton("Cerrar");
		 btnNewButton.addActionListener(new ActionListener() {
		 	public void actionPerformed(ActionEvent e) {
		 		dialog.setVisible(false);
		 	}
		 });
		 btnNewButton.setBounds(348, 420, 156, 45);
		 btnNewButton.setForeground(SystemColor.textHighlight);
		 btnNewButton.setFont(new Font("Dialog", Font.BOLD, 15));
		 btnNewButton.setBackground(Color.WHITE);
		 add(btnNewButton);

    }
    /**
     * Asks Tools for the screen URL. An empty result opens nothing and shows no message; an
     * exception is shown as an error dialog.
     */
    private void AbrirPantalla() {
    	String result ="";
    	try {
    		result = Tools.AbrirPantalla();
    		if (!result.isEmpty()) {
    			loadURL(result);
    		}
    		
    	}catch(Exception e) { mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);}
    
    	
    }
    /**
     * Every field is checked, not just the first empty one. With all three fields blank the user
     * sees three error dialogs in a row, and the method returns false.
     */
    private Boolean ValidarInitialize() {
    	Boolean result = true;
    	if (txtCodigoValidacion.getText().toString().isEmpty())
    	{ result =false; mostrarMensaje("Debe indicar el codigo de validación",Constants.MENSAJE_ERROR); }
    	
    	if (txtPuertoInstancia.getText().toString().isEmpty())
    	{  result =false; mostrarMensaje("Debe indicar el puerto",Constants.MENSAJE_ERROR);  }
    	
    	if (txtLicencia.getText().toString().isEmpty())
    	{  result =false; mostrarMensaje("Debe indicar la licencia asociada",Constants.MENSAJE_ERROR);  }
    	
    	return result;
    }    
    /**
     * Same pattern as ValidarInitialize, but the license is not required here, because Descargar
     * passes only the code and the port.
     */
    private Boolean ValidarDescargar() {
    	Boolean result = true;
    	if (txtPuertoInstancia.getText().toString().isEmpty())
    	{  result =false; mostrarMensaje("Debe indicar el puerto",Constants.MENSAJE_ERROR);  }
    	if (txtCodigoValidacion.getText().toString().isEmpty())
    	{  result =false; mostrarMensaje("Debe indicar el código de validación",Constants.MENSAJE_ERROR);  }
    	return result;
    }
    /**
     * Runs only after validation passes. The client title and the open button are updated only
     * when Tools.Inicializar returns true; a false result shows no message at all.
     */
    private void Initialize() {
    	Boolean result =false;
    	ServiceConf service = new ServiceConf();
    	try {
    		if (ValidarInitialize()) {
    				result  = Tools.Inicializar(txtCodigoValidacion.getText(), txtPuertoInstancia.getText(),txtLicencia.getText());
		 	 		if (result) {
		 	 			service = Tools.getServiceConf();
		 	 			lblTitulo.setText(service.getClient());
		 	 			btnAbrirPantalla_1.setVisible(true);
		 	 			try {
			 	 			// The sales and draw panels are visible only after the
			 	 			// same-point-of-sale box was chosen. The outside choice therefore
			 	 			// writes no POS.txt or SR.txt files.
			 	 			if ( panel_pantallaventas.isVisible()) {
				 	 			// If either write throws, the error is shown and the method
				 	 			// returns before the success message. The title and the open
				 	 			// button have already been updated at that point.
				 	 			Tools.GuardarArchivo("POS.txt", getScreenVentasSelected());
				 	 			Tools.GuardarArchivo("SR.txt", getScreenSorteoSelected());
			 	 			}	
		 	 			}catch(Exception e) { mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR); return; }
		 	 			mostrarMensaje("Fue inicializado satisfactoriamente",Constants.MENSAJE_INFO);
		 	 						
		 	 		}
    			
    		}
    		
    	}catch(Exception e ) { mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR); }
    }
    
    /**
     * Follows the same path as Initialize, but it does not reveal the Abrir Pantalla button and
     * does not write the screen selection files. It shows the same success text.
     */
    private void Descargar() {
    	Boolean result =false;
    	ServiceConf service = new ServiceConf();
    	try {
    		if (ValidarDescargar()) {
    				result  = Tools.Descargar(txtCodigoValidacion.getText(), txtPuertoInstancia.getText());
		 	 		if (result) {
		 	 			service = Tools.getServiceConf();
		 	 			lblTitulo.setText(service.getClient());
		 	 			mostrarMensaje("Fue inicializado satisfactoriamente",Constants.MENSAJE_INFO);
		 	 		}
    			
    		}
    		
    	}catch(Exception e ) { mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR); }
    }
    /**
     * Overwrites both fields with whatever the two keyboard prompts return, first the code and
     * then the port. The license field is left unchanged.
     */
    private void setKeyboardEntry() {
    	txtCodigoValidacion.setText(tools.Tools.getKeyboardNumber("Digite el código",dialog));
    	txtPuertoInstancia.setText(tools.Tools.getKeyboardNumber("Digite el Puerto",dialog));
    }
    /**
     * The two boxes share one ButtonGroup, so they act as radio buttons and exactly one location
     * stays chosen. The first box starts selected, which matches the initial state: the license
     * field is editable and the screen panels are hidden. Any exception while building them is
     * silently ignored.
     */
    private void LoadSeleccionUbicacion() {
    	JCheckBox rbLoteria = null;
    	ButtonGroup group = new ButtonGroup();
		try {
			arrchkSeleccion = new JCheckBox[2];
			if (panel != null) {
				// Clearing the panel first lets this loader run again without duplicating boxes.
				panel.removeAll();
				panel.updateUI();
				panel.setEnabled(true);
				  }
			    rbLoteria = new JCheckBox();
			    // The names "chk1" and "chk2" are the keys HabilitarSeleccion switches on, so
			    // renaming either box changes which branch runs.
			    rbLoteria.setName("chk1");
			    rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
			    rbLoteria.setForeground(Color.WHITE);
			    rbLoteria.setBackground(new Color(66, 139, 202));
                rbLoteria.setText("Fuera del Punto de Venta");
			    rbLoteria.setVisible(true);
			    rbLoteria.setSelected(true);
			    group.add(rbLoteria);
			    rbLoteria.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent e) {
		
				    	JCheckBox chk;
				    	chk = (JCheckBox) e.getSource();
						HabilitarSeleccion(chk.getName());
					}
			    } );
			    
			    if (panel != null)  panel.add(rbLoteria);
			    arrchkSeleccion[0]=rbLoteria;
			    		
			    
			    rbLoteria = new JCheckBox();
			    rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
                rbLoteria.setName("chk2");
			    rbLoteria.setForeground(Color.WHITE);
			    rbLoteria.setBackground(new Color(60, 195, 238));
			    rbLoteria.setVisible(true);
			    rbLoteria.setText("Mismo Punto de Venta");
			    group.add(rbLoteria);
			    rbLoteria.addActionListener(new java.awt.event.ActionListener() {
				    public void actionPerformed(java.awt.event.ActionEvent e) {
				    	JCheckBox chk;
				    	chk = (JCheckBox) e.getSource();
						HabilitarSeleccion(chk.getName());
					}
			    } );
			    if (panel != null) panel.add(rbLoteria);
			    
			    arrchkSeleccion[1]=rbLoteria;
		} catch (Exception e) {
		}
		   
    }
    
    /**
     * Builds one box per screen type in a single ButtonGroup. Example with three types: each box
     * is setSelected(true) before group.add, and the group keeps only the first selection it sees.
     * The result is that "chk0" stays selected while "chk1" and "chk2" are turned off. A failure
     * while loading the types is shown as an error dialog.
     */
    private void LoadSeleccionSorteo() {
    	JCheckBox rbLoteria = null;
    	ButtonGroup group = new ButtonGroup();
		ArrayList<String> screenList=  new ArrayList<String>();
		try {
			screenList = Tools.getScreenTypeList();
			// The array is sized from the list before the loop, so its indexes line up with the
			// screen types.
			arrchkSeleccionPantallaSorteo = new JCheckBox[screenList.size()];
			if (panel_pantallasorteo != null) {
				panel_pantallasorteo.removeAll();
				panel_pantallasorteo.updateUI();
				panel_pantallasorteo.setEnabled(true);
				  }
			 for (int i =0;i < screenList.size();i++) {
				    rbLoteria = new JCheckBox();
				    rbLoteria.setName("chk" +String.valueOf(i) );
				    rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
				    rbLoteria.setForeground(Color.WHITE);
				    rbLoteria.setBackground(new Color(66, 139, 202));
	                rbLoteria.setText(screenList.get(i).toString());
				    rbLoteria.setVisible(true);
				    rbLoteria.setSelected(true);
				    group.add(rbLoteria);
				    rbLoteria.addActionListener(new java.awt.event.ActionListener() {
					    public void actionPerformed(java.awt.event.ActionEvent e) {
					    	JCheckBox chk;
					    	chk = (JCheckBox) e.getSource();
							HabilitarSeleccion(chk.getName());
						}
				    } );
				    
				    if (panel_pantallasorteo != null) panel_pantallasorteo.add(rbLoteria);
				    arrchkSeleccionPantallaSorteo[i]=rbLoteria;
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(),Constants.MENSAJE_ERROR);
		}
		   
    }
    /**
     * Returns the text of the last selected box, or an empty string if none is selected. Because
     * the boxes share a ButtonGroup, at most one is selected, so this is the single chosen sales
     * screen type.
     */
    private String getScreenVentasSelected() {
    	String result = "";
    	for (Integer i=0;i < arrchkSeleccionPantallaVentas.length;i++) {
    		if (arrchkSeleccionPantallaVentas[i].isSelected()) {
    			result = arrchkSeleccionPantallaVentas[i].getText();
    		}
    	}
    	return result;
    }
    /**
     * Works the same way as getScreenVentasSelected, over the draw screen boxes; the result is
     * written to SR.txt.
     */
    private String getScreenSorteoSelected() {
    	String result = "";
    	for (Integer i=0;i < arrchkSeleccionPantallaSorteo.length;i++) {
    		if (arrchkSeleccionPantallaSorteo[i].isSelected()) {
    			result = arrchkSeleccionPantallaSorteo[i].getText();
    		}
    	}
    	return result;
    }
    /**
     * Mirrors LoadSeleccionSorteo, including the first-item preselection, but these boxes get no
     * action listener. Choosing a sales screen therefore changes nothing until Initialize reads
     * it.
     */
    private void LoadSeleccionVentas() {
    	JCheckBox rbLoteria = null;
    	ButtonGroup group = new ButtonGroup();
		ArrayList<String> screenList=  new ArrayList<String>();
		try {
			screenList = Tools.getScreenTypeList();
			arrchkSeleccionPantallaVentas = new JCheckBox[screenList.size()];
			if (panel_pantallaventas != null) {
				panel_pantallaventas.removeAll();
				panel_pantallaventas.updateUI();
				panel_pantallaventas.setEnabled(true);
				  }
			 for (int i =0;i < screenList.size();i++) {
				    rbLoteria = new JCheckBox();
				    rbLoteria.setName("chk" +String.valueOf(i));
				    rbLoteria.setFont(new Font("Arial", Font.PLAIN, 15));
				    rbLoteria.setForeground(Color.WHITE);
				    rbLoteria.setBackground(new Color(66, 139, 202));
	                rbLoteria.setText(screenList.get(i).toString());
				    rbLoteria.setVisible(true);
				    rbLoteria.setSelected(true);
				    group.add(rbLoteria);
				    
				    if (panel_pantallaventas != null)  panel_pantallaventas.add(rbLoteria);
				    arrchkSeleccionPantallaVentas[i]=rbLoteria;
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(),Constants.MENSAJE_ERROR);
		}
		   
    }
    /**
     * "chk1" makes the license editable and empty and hides both screen pickers. "chk2" locks the
     * license to the terminal value from Tools and shows the pickers. Any other name leaves the
     * form as it is.
     */
    private void HabilitarSeleccion( String chk) {
    	if (chk == "chk1" ) {
    		txtLicencia.setEnabled(true);
    		txtLicencia.setText("");
    		panel_pantallaventas.setVisible(false);
    		panel_pantallasorteo.setVisible(false);
    	}else if ( chk == "chk2") {
    		txtLicencia.setEnabled(false);
    		txtLicencia.setText(Tools.terminal());
    		panel_pantallaventas.setVisible(true);
    		panel_pantallasorteo.setVisible(true);
    	}
    		
    }
    // 1 = error, 2 = information, 3 = warning
    private void mostrarMensaje(String message,Integer tipomensaje) {
		 // The switch has no default, so a type other than 1, 2 or 3 shows nothing. Type 2 uses
		 // the plain information dialog with its default title.
		 switch (tipomensaje) {
		 
		 	case 1:
		 		JOptionPane.showMessageDialog(frmMainScreen, message,"Mensaje Error",JOptionPane.ERROR_MESSAGE);			 		
		 		break;
		 	case 2:
		 		JOptionPane.showMessageDialog(frmMainScreen, message);
		 		break;
		 case 3:
			 	JOptionPane.showMessageDialog(frmMainScreen, message,"Mensaje de Advertencia",JOptionPane.WARNING_MESSAGE);
		 		break;
		 }
	} 
    /**
     * Called by AbrirPantalla with the URL that Tools returns.
     */
    public void loadURL(String url) 
    {
        // The OS is found by substring: "win" matches Windows names, "nix" and "nux" match Unix
        // and Linux. Any other OS opens nothing, and launch errors are shown to the user.
        String operatingsystem = System.getProperty("os.name").toLowerCase();
        Runtime runtime = Runtime.getRuntime();
        try{
          if(operatingsystem.indexOf("win") >= 0){
              // The single-string exec splits its command on spaces. The URL is appended as the
              // last token, and the Chrome path is given in full.
              runtime.exec("C:\\Program Files (x86)\\Google\\Chrome\\Application\\chrome.exe --start-fullscreen "+url);
          } else if(operatingsystem.indexOf("mac") >= 0){
              runtime.exec("open " + url);
          } else if(operatingsystem.indexOf("nix") >= 0 || operatingsystem.indexOf("nux") >= 0){
              // The array form passes the URL to Firefox as one argument, so it is not split on
              // whitespace.
              runtime.exec(new String[] {"firefox", "--kiosk", url});
          }
        }catch(Exception e){
        	mostrarMensaje(e.getMessage(), Constants.MENSAJE_ERROR);
        }
    }
    
    
    /**
     * Like every getter below, this creates and configures the component on the first call and
     * returns the same instance afterwards.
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
				public void keyPressed(KeyEvent keyEvent) {
					// Enter in the code field moves focus to the port field, so the two values can
					// be entered from the keyboard in sequence.
					if (KeyEvent.VK_ENTER == keyEvent.getKeyCode()) {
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
				public void actionPerformed(ActionEvent e) {
					Initialize();
				}
			});
			btnInicializar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnInicializar.setForeground(SystemColor.textHighlight);
			// Enter on the focused button runs Initialize just as a click does.
			btnInicializar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					if (KeyEvent.VK_ENTER == keyEvent.getKeyCode()) {
						Initialize();
					}
				}
			});
			btnInicializar.setBackground(Color.WHITE);
			btnInicializar.setBounds(10, 420, 167, 45);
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
				public void keyPressed(KeyEvent keyEvent) {
					// Enter in the port field runs Initialize directly, including its validation
					// messages.
					if (KeyEvent.VK_ENTER == keyEvent.getKeyCode()) {
						Initialize();
					}
				}
			});
		}
		return txtPuertoInstancia;
	}
	private JLabel getLblTitulo() {
		if (lblTitulo == null) {
			lblTitulo = new JLabel("---");
			lblTitulo.setForeground(new Color(255, 215, 0));
			lblTitulo.setFont(new Font("Tahoma", Font.BOLD, 24));
			lblTitulo.setBounds(10, 0, 507, 43);
		}
		return lblTitulo;
	}
	private JButton getBtnAbrirPantalla_1() {
		if (btnAbrirPantalla_1 == null) {
			btnAbrirPantalla_1 = new JButton("Abrir Pantalla");
			btnAbrirPantalla_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AbrirPantalla();
				}
			});
			btnAbrirPantalla_1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent keyEvent) {
					if (KeyEvent.VK_ENTER == keyEvent.getKeyCode()) {
						AbrirPantalla();
					}
				}
			});
			// Starts hidden; it is shown only after the constructor finds an existing
			// configuration or Initialize succeeds.
			btnAbrirPantalla_1.setVisible(false);
			btnAbrirPantalla_1.setForeground(SystemColor.textHighlight);
			btnAbrirPantalla_1.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAbrirPantalla_1.setBackground(Color.WHITE);
			btnAbrirPantalla_1.setBounds(179, 420, 167, 45);
		}
		return btnAbrirPantalla_1;
	}
	private JButton getBtnTeclado() {
		if (btnTeclado == null) {
			btnTeclado = new JButton(tools.Tools.IMG_KEYBOARD);
			btnTeclado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setKeyboardEntry();
				}
			});
			btnTeclado.setForeground(SystemColor.textHighlight);
			btnTeclado.setFont(new Font("Dialog", Font.BOLD, 15));
			btnTeclado.setBackground(Color.WHITE);
			btnTeclado.setBounds(291, 53, 213, 45);
		}
		return btnTeclado;
	}
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setFont(new Font("Dialog", Font.PLAIN, 18));
			panel.setEnabled(true);
			panel.setBackground(Color.WHITE);
			panel.setAlignmentX(0.0f);
			panel.setBounds(10, 162, 494, 63);
			TitledBorder border = new TitledBorder("Ubicación de Pantalla");
		    border.setTitleJustification(TitledBorder.CENTER);
		    border.setTitlePosition(TitledBorder.CENTER);
		    panel.setBorder(border);
		    // A new JPanel uses FlowLayout by default, which makes this cast valid. Zero gaps make
		    // the location boxes sit side by side, flush to the left.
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
	private JPanel getPanel_pantallaventas() {
		if (panel_pantallaventas == null) {
			panel_pantallaventas = new JPanel();
			// Hidden until the same-point-of-sale box is chosen; Initialize uses this visibility
			// to decide whether to save the screen picks.
			panel_pantallaventas.setVisible(false);
			panel_pantallaventas.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_pantallaventas.setEnabled(true);
			panel_pantallaventas.setBackground(Color.WHITE);
			panel_pantallaventas.setAlignmentX(0.0f);
			panel_pantallaventas.setBounds(10, 280, 494, 63);
			TitledBorder border = new TitledBorder("Pantalla Ventas");
		    border.setTitleJustification(TitledBorder.CENTER);
		    border.setTitlePosition(TitledBorder.CENTER);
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
			// Shown and hidden together with the sales panel by HabilitarSeleccion.
			panel_pantallasorteo.setVisible(false);
			panel_pantallasorteo.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_pantallasorteo.setEnabled(true);
			panel_pantallasorteo.setBackground(Color.WHITE);
			panel_pantallasorteo.setAlignmentX(0.0f);
			panel_pantallasorteo.setBounds(10, 346, 494, 63);
			TitledBorder border = new TitledBorder("Pantalla Sorteo");
		    border.setTitleJustification(TitledBorder.CENTER);
		    border.setTitlePosition(TitledBorder.CENTER);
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
			// Runs Descargar, which needs only the code and the port.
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
}
