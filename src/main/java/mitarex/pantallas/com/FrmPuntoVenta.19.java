package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import mitarex.negocio.com.SeguroPlanHelper;

import tools.InsuranceManager;
import tools.JTextFieldLimit;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private SeguroPlanHelper seguroPlanSelected = null;
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField[] arrtxtCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	JButton cmdReporteAdmResumen;
	/**
	 * Built lazily on the first call and reused afterwards, so repeated calls return the same
	 * panel with the same listeners.
	 */
	private JPanel getPanel_2_1() {
		if (panel_2 == null) {
			panel_2 = new JPanel();
			// With a null layout, every child is placed only by setBounds. A component added
			// without bounds has zero size and does not show.
			panel_2.setLayout(null);
			panel_2.setBackground(Color.white);
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.setBounds(139, 0, 772, 102);
			panel_2.add(pnlSeguroProductos);
			
			// Key presses on this panel go to the shared handler, as they do for every field on
			// the form.
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
		
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(Component.LEFT_ALIGNMENT);
			
			
		    pnlSegurosPlanes = new JPanel();
		    pnlSegurosPlanes.setBounds(139, 105, 836, 39);
		    panel_2.add(pnlSegurosPlanes);
			

			pnlSegurosPlanes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});	
			pnlSegurosPlanes.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			pnlSegurosPlanes.setAlignmentX(Component.LEFT_ALIGNMENT);
			

			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setBounds(0, 105, 171, 29);
			panel_2.add(lblPlanes);
			lblPlanes.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setBounds(619, 164, 165, 31);
			panel_2.add(lblMontoSeguro);
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
			
			txtMontoPrima = new JTextField();
			txtMontoPrima.setBounds(787, 152, 188, 52);
			panel_2.add(txtMontoPrima);
			// The amount starts at "0.00" and is read-only here, so only code can change it.
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			panel_2.add(getLblInfoSeguro());
			
			JLabel lblCdula = new JLabel("Cédula");
			lblCdula.setBounds(12, 224, 72, 27);
			panel_2.add(lblCdula);
			lblCdula.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtCedula1 = new JTextField();
			txtCedula1.setBounds(83, 217, 61, 39);
			panel_2.add(txtCedula1);
			// The listener reads txtCedula2 when a key event fires, not when it is registered. So
			// it still works even though txtCedula2 is assigned further down.
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					// The shared key handling runs before this field's own focus change.
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtCedula2.requestFocus();
					
					// Under Swing's default focus traversal keys, Tab is consumed by the focus
					// manager and never reaches keyPressed. This branch only matters if traversal
					// keys are disabled on the field.
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtCedula2.requestFocus();    			
		    		}
				
				@Override
    			public void keyReleased(KeyEvent ke)
    			{		
					// Auto-advance is checked on key release so the just-typed character is
					// already in the document. For example, after the third digit the length is 3
					// and focus jumps to txtCedula2.
					if(txtCedula1.getText().trim().length()==3)			
						txtCedula2.requestFocus();	
					
    				if (ke.getKeyCode()==227)										
						txtCedula2.requestFocus();	
					}});
						
			txtCedula1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula1.setColumns(3);
			// Replacing the document caps input at 3 characters, and keyReleased above advances on
			// exactly 3. Change both numbers together, or focus will never move on.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			
			JLabel label_2 = new JLabel("-");
			label_2.setBounds(147, 224, 17, 27);
			panel_2.add(label_2);
			label_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtCedula2 = new JTextField();
			txtCedula2.setBounds(164, 217, 112, 39);
			panel_2.add(txtCedula2);
			
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtCedula3.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtCedula3.requestFocus();    			
		    		}
				@Override
    			public void keyReleased(KeyEvent ke)
    			{		
					if(txtCedula2.getText().trim().length()==7)			
						txtCedula3.requestFocus();	
					
    				if (ke.getKeyCode()==227)										
						txtCedula3.requestFocus();	
					}
				});

			
			txtCedula2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula2.setColumns(7);
			// The 7-character limit must match the length check in keyReleased. Otherwise the
			// field either can't reach the advance length or never advances.
			txtCedula2.setDocument(new JTextFieldLimit(7));
			
			JLabel label_3 = new JLabel("-");
			label_3.setBounds(297, 224, 17, 27);
			panel_2.add(label_3);
			label_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtCedula3 = new JTextField();
			txtCedula3.setBounds(316, 217, 40, 39);
			panel_2.add(txtCedula3);
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtNombres.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtNombres.requestFocus();    			
		    		}
			    	@Override
			    	public void keyReleased(KeyEvent ke)
					{		
					if(txtCedula3.getText().trim().length()==1)										
						txtNombres.requestFocus();	
					
					if (ke.getKeyCode()==227)										
						txtNombres.requestFocus();	
								
					
					}});
				
			
			txtCedula3.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula3.setColumns(1);
			// The 1-character limit pairs with the length-1 check in keyReleased, so typing the
			// single digit moves straight to txtNombres.
			txtCedula3.setDocument(new JTextFieldLimit(1));
			
			// These hint labels sit under the three cédula fields and show their digit counts: 3 +
			// 7 + 1 = 11 digits in all.
			JLabel label_4 = new JLabel("9");
			label_4.setBounds(326, 256, 24, 27);
			panel_2.add(label_4);
			label_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setBounds(185, 256, 87, 27);
			panel_2.add(label_1);
			label_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel label = new JLabel("999");
			label.setBounds(93, 256, 51, 27);
			panel_2.add(label);
			label.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel lblInformacinDelLa = new JLabel("Información del Seguro...............................................................................................................................");
			lblInformacinDelLa.setBounds(454, 199, 521, 16);
			panel_2.add(lblInformacinDelLa);
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBounds(454, 215, 521, 269);
			panel_2.add(pnlCondicionesPart);
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			
			// Zero rows lets GridLayout add rows as needed with two columns. For example, 5
			// components fill 3 rows, and the last cell stays empty.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			txtNombres = new JFormattedTextField();
			txtNombres.setBounds(83, 287, 285, 39);
			panel_2.add(txtNombres);
	        ((AbstractDocument)txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtApellidos.requestFocus();
			    	}
				});

			
			txtNombres.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombres.setColumns(10);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setBounds(12, 294, 72, 27);
			panel_2.add(lblNombres);
			lblNombres.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setBounds(12, 339, 72, 27);
			panel_2.add(lblApellidos);
			lblApellidos.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtApellidos = new JFormattedTextField();
			txtApellidos.setBounds(83, 332, 285, 39);
			panel_2.add(txtApellidos);
	        ((AbstractDocument)txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtTelefono.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtTelefono.requestFocus();    			
			    	}});

			
			txtApellidos.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtApellidos.setColumns(10);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setBounds(12, 384, 72, 27);
			panel_2.add(lblT);
			lblT.setFont(new Font("Dialog", Font.PLAIN, 14));
			
			txtTelefono = new JTextField();
			txtTelefono.setBounds(83, 377, 285, 39);
			panel_2.add(txtTelefono);
			
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtEmail1.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtEmail1.requestFocus();    			
			    	}});

			
			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			
			txtEmail2 = new JTextField();
			txtEmail2.setBounds(256, 423, 112, 39);
			panel_2.add(txtEmail2);
			
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					// The length check keeps an empty conditions array from being indexed at [0].
					// arrtxtCondPart must already be non-null when a key is pressed here.
					if ((e.getKeyCode()==KeyEvent.VK_ENTER) && arrtxtCondPart.length>0)										
						arrtxtCondPart[0].requestFocus();
					
					if ((e.getKeyCode()==KeyEvent.VK_TAB) && arrtxtCondPart.length>0)
		    		    arrtxtCondPart[0].requestFocus();    			
			    	}});	

			
			txtEmail2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail2.setColumns(10);						
			
			JLabel label_5 = new JLabel("@");
			label_5.setBounds(232, 428, 24, 27);
			panel_2.add(label_5);
			label_5.setFont(new Font("Dialog", Font.PLAIN, 14));									
					
			txtEmail1 = new JTextField();
			txtEmail1.setBounds(83, 423, 139, 39);
			panel_2.add(txtEmail1);
			
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					asignarEvento(e);
				    
					if(e.getKeyCode()==KeyEvent.VK_ENTER)										
						txtEmail2.requestFocus();
					
					if(e.getKeyCode()==KeyEvent.VK_TAB)
		    		    txtEmail2.requestFocus();    			
			    	}});	

			
			txtEmail1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail1.setColumns(10);
			
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setBounds(12, 430, 72, 27);
			panel_2.add(lblEmail);
			lblEmail.setFont(new Font("Dialog", Font.PLAIN, 14));
					
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.setBounds(349, 495, 158, 57);
			panel_2.add(cmdListaSeguros);
					
			cmdListaSeguros.addActionListener(new ActionListener() {
			    public void actionPerformed(ActionEvent e) { 
			    	
			    	// A new list window is created on every click. Earlier windows are not reused.
			    	FrmListaSeguros Obj = new FrmListaSeguros();
			    	Obj.frmListaSeguros.setVisible(true);
			    	
			    }});
				
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
				
			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.setBounds(510, 495, 158, 57);
			panel_2.add(button_4);
				
			// The button clears the seguro fields. Its label names F11 as the matching key.
			button_4.addActionListener(new ActionListener() {
			     public void actionPerformed(ActionEvent e) { 
			    		ClearSeguroFields();
			     	}});
				
				button_4.setFont(new Font("Dialog", Font.BOLD, 15));
				
			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.setBounds(671, 495, 158, 57);
			panel_2.add(cmdGuardarSeguro);
				
			// Despite the "Imprimir" label, this button runs GuardarSeguro.
			cmdGuardarSeguro.addActionListener(new ActionListener() {
			     public void actionPerformed(ActionEvent e) { 
			     		GuardarSeguro();
			     	}});
				
				cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
							
			JLabel lblProductos = new JLabel("Productos -->");
			lblProductos.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblProductos.setBounds(0, 11, 129, 29);
			panel_2.add(lblProductos);
				
			
				
			JButton cmdVerMasProductosSeguro = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasProductosSeguro.addActionListener(new ActionListener() {
		            public void actionPerformed(ActionEvent e)
		            {
		            	// The product viewer is opened first. The panel is then rebuilt from
		            	// Tools.arrchkSeguroProducto, so it reflects whatever the viewer left in
		            	// that array.
		            	VentasHelper.OpenVisorProductoSegurosView("Seleccionar Producto",frmPuntoDeVenta);
			    	           try
			    	           {
			    	        	   // A failure while refilling is only printed to the console. The
			    	        	   // panel may be left partly filled.
			    	        	   VentasHelper.LlenarPanelSeguros(pnlSeguroProductos, Tools.arrchkSeguroProducto);
			    	           }catch (Exception e1) {
			    	        	   	e1.printStackTrace();
								}
			    	           
		                
		            }
		        });
			
				
				
				

				
				cmdVerMasProductosSeguro.setMargin(new Insets(0, 0, 0, 0));
				cmdVerMasProductosSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
				cmdVerMasProductosSeguro.setBackground(Color.WHITE);
				cmdVerMasProductosSeguro.setBounds(917, 11, 58, 83);
				panel_2.add(cmdVerMasProductosSeguro);											
				
				JButton btnReimpresin = new JButton("Reimpresión");				
				btnReimpresin.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) {
						try{
							VentasHelper.OpenVisorManejoSeguro("Reimpresión de Seguros",frmPuntoDeVenta,"Consulta/Reimpresión Póliza de Seguros","reimprimir",null);
						}catch (Exception e) {
							
						}
												
					}
				});
				btnReimpresin.setFont(new Font("Dialog", Font.BOLD, 15));
				btnReimpresin.setBounds(188, 495, 158, 57);
				panel_2.add(btnReimpresin);
				
				JButton cmdRenovarSeguro = new JButton("Renovar");
				cmdRenovarSeguro.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try{
							// The form is populated only when the viewer returns true.
							// seguroPlanSelected starts as null and is passed as it stands.
							if(VentasHelper.OpenVisorManejoSeguro("Renovar de Seguros",frmPuntoDeVenta,"Renovar Póliza de Seguros","renovar",seguroPlanSelected)){
								InsuranceManager.PoblarSeguroRenovacion(arrtxtCondPart, arrJButtons, txtCedula1, txtCedula2, txtCedula3, txtNombres, txtApellidos, txtEmail1, txtEmail2, txtTelefono);
							}
						}catch(Exception ex){
							// Any exception from opening the viewer or populating the fields is
							// shown to the user as an error message.
							Tools.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "", frmPuntoDeVenta);
						}						
						
					}
				});
				cmdRenovarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
				cmdRenovarSeguro.setBounds(28, 495, 158, 57);
				panel_2.add(cmdRenovarSeguro);
				
				
		}
		return panel_2;
	}
    /**
     * These panels are assigned only by their lazy getters and stay null until first requested.
     */
    private JPanel panel_2;
    private JPanel panel_4;

			
	/**
	 * Like the other getters, this builds the panel once with a null layout and adds no children.
	 */
	private JPanel getPanel_4() {
		if (panel_4 == null) {
			panel_4 = new JPanel();
			panel_4.setLayout(null);
		}
		return panel_4;
	}
	private JPanel pnlReportes;
	private JButton[] arrJButtons;
	/**
	 * Built once. The child getters are called here in order, and each child carries its own
	 * bounds because of the null layout.
	 */
	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();

			pnlReportes.addKeyListener(new KeyAdapter() {
			        @Override
			        public void keyPressed(KeyEvent e) {
			        asignarEvento(e);
			        }
			    });			
			
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					// Opens the day summary for the cash amount.
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			// This button also forwards key presses to the shared handler, so keys still work
			// while it has focus.
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
			        @Override
			        public void keyPressed(KeyEvent e) {
			        	asignarEvento(e);
			        }
			    });			
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					VentasHelper.ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(12, 414, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);
			pnlReportes.add(getBtnXResumen());
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLabel_6());
			pnlReportes.add(getLblReportesLtn());
			pnlReportes.add(getLabel_14());
			pnlReportes.add(getBtnListadoDeJugadasLTN());
			pnlReportes.add(getBtnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN());
			pnlReportes.add(getCmdBalanceDia());
			
		}
		return pnlReportes;
	}

}
