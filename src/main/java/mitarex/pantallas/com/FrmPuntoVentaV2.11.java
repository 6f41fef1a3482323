package mitarex.pantallas.com;

import java.awt.Color;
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

/**
 * Point-of-sale screen for the insurance section and the reports panel. The frame is static, so
 * dialogs opened here use it as their parent.
 */
public class FrmPuntoVentaV2 {
	public static JFrame frmPuntoDeVenta;	
	private JPanel pnlReportes;
	private JButton btnReporte;
	//Labels	 	
	private JLabel lblCantidadMensajes;
	//Cedulas	
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;						
	//Planes de Seguros	
	private SeguroPlanHelper seguroPlanSelected=null;		
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField[] arrtxtCondPart;		
	
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	
	JButton cmdReporteAdmResumen;
	private JButton[] arrJButtons;
	private JPanel panel_2;	
	
	private JPanel getPanel_2_1() {
		// The panel is built once and reused, so later calls return the same components and
		// listeners.
		if (panel_2 == null) {
			panel_2 = new JPanel();
			// With a null layout, every child is placed only by its setBounds call. Moving or
			// resizing one control means adjusting its neighbours by hand.
			panel_2.setLayout(null);
			panel_2.setBackground(Color.white);
			
			JLabel lblTipoSeguros = new JLabel("Productos -->");
			lblTipoSeguros.setBounds(0, 0, 132, 52);
			panel_2.add(lblTipoSeguros);
			// Style 0 is Font.PLAIN.
			lblTipoSeguros.setFont(new Font("Dialog", 0, 14));
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.setBounds(139, 0, 776, 101);
			
			panel_2.add(pnlSeguroProductos);
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(0.0f);
			
			pnlSegurosPlanes = new JPanel();
			pnlSegurosPlanes.setBounds(139, 108, 836, 39);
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
			pnlSegurosPlanes.setAlignmentX(0.0f);
			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setBounds(0, 112, 171, 29);
			panel_2.add(lblPlanes);
			lblPlanes.setFont(new Font("Dialog", 0, 14));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");						
			lblMontoSeguro.setBounds(619, 162, 165, 31);
			panel_2.add(lblMontoSeguro);
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
						
			txtMontoPrima = new JTextField();			
			txtMontoPrima.setBounds(787, 150, 188, 52);
			panel_2.add(txtMontoPrima);
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			// The amount is display-only and starts at "0.00" until another path writes to it.
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			
			panel_2.add(getLblInfoSeguro());
			
			JLabel lblCdula = new JLabel("Cédula");
			lblCdula.setBounds(12, 234, 72, 27);
			panel_2.add(lblCdula);
			lblCdula.setFont(new Font("Dialog", 0, 14));
			
			txtCedula1 = new JTextField();
			txtCedula1.setBounds(83, 227, 61, 39);
			panel_2.add(txtCedula1);
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					// The shared asignarEvento handling runs first on every key, then the
					// field-specific Enter/Tab navigation.
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtCedula2.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtCedula2.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent evento) {
					if(txtCedula1.getText().trim().length()==3){
						txtCedula2.requestFocus();
					}
					if(evento.getKeyCode()==KeyEvent.VK_KP_RIGHT){
						txtCedula2.requestFocus();
					}
				}
			});
			txtCedula1.setFont(new Font("Dialog", 0, 18));
			txtCedula1.setColumns(3);
			// Replacing the document caps the field at 3 characters, matching the length check in
			// keyReleased. Any filter or text on the old document is dropped, so install a new
			// document before adding filters, never after.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			
			JLabel label_2 = new JLabel("-");
			label_2.setBounds(147, 234, 17, 27);
			panel_2.add(label_2);
			label_2.setFont(new Font("Dialog", 0, 14));
			
			txtCedula2 = new JTextField();
			txtCedula2.setBounds(164, 227, 112, 39);
			panel_2.add(txtCedula2);
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtCedula3.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtCedula3.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent evento) {
					// The middle part advances after exactly 7 characters, the same cap set by
					// JTextFieldLimit(7) below.
					if(txtCedula2.getText().trim().length()==7){
						txtCedula3.requestFocus();
					}
					if(evento.getKeyCode()==KeyEvent.VK_KP_RIGHT){
						txtCedula3.requestFocus();
					}
				}
			});
			txtCedula2.setFont(new Font("Dialog", 0, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			
			JLabel label_3 = new JLabel("-");
			label_3.setBounds(297, 234, 17, 27);
			panel_2.add(label_3);
			label_3.setFont(new Font("Dialog", 0, 14));
			
			txtCedula3 = new JTextField();
			txtCedula3.setBounds(316, 227, 40, 39);
			panel_2.add(txtCedula3);
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtNombres.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtNombres.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent evento) {
					// The last part is a single character, so any entry moves straight on to the
					// names field.
					if(txtCedula3.getText().trim().length()==1){
						txtNombres.requestFocus();
					}
					if(evento.getKeyCode()==KeyEvent.VK_KP_RIGHT){
						txtNombres.requestFocus();
					}
				}
			});
			txtCedula3.setFont(new Font("Dialog", 0, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			
			// These labels sit under the three parts as digit-count hints (3, 7 and 1) and must
			// stay aligned with the field bounds above them.
			JLabel label_4 = new JLabel("9");
			label_4.setBounds(326, 266, 24, 27);
			panel_2.add(label_4);
			label_4.setFont(new Font("Dialog", 0, 14));
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setBounds(185, 266, 87, 27);
			panel_2.add(label_1);
			label_1.setFont(new Font("Dialog", 0, 14));
			
			JLabel label = new JLabel("999");
			label.setBounds(93, 266, 51, 27);
			panel_2.add(label);
			label.setFont(new Font("Dialog", 0, 14));
			
			JLabel lblInformacinDelLa = new JLabel("Información del Seguro...............................................................................................................................");
			lblInformacinDelLa.setBounds(454, 194, 521, 29);
			panel_2.add(lblInformacinDelLa);
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBounds(454, 225, 521, 269);
			panel_2.add(pnlCondicionesPart);
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			// Zero rows means any number of rows with two columns. For example, 6 components give
			// 3 rows of 2.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			txtNombres = new JFormattedTextField();
			txtNombres.setBounds(83, 297, 285, 39);
			panel_2.add(txtNombres);
			((AbstractDocument)txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			// Only Enter advances from this field. Unlike its neighbours, there is no Tab branch
			// here.
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtApellidos.requestFocus();
					}
				}
			});
			txtNombres.setFont(new Font("Dialog", 0, 18));
			txtNombres.setColumns(10);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setBounds(12, 304, 72, 27);
			panel_2.add(lblNombres);
			lblNombres.setFont(new Font("Dialog", 0, 14));
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setBounds(12, 349, 72, 27);
			panel_2.add(lblApellidos);
			lblApellidos.setFont(new Font("Dialog", 0, 14));
			
			txtApellidos = new JFormattedTextField();
			txtApellidos.setBounds(83, 342, 285, 39);
			panel_2.add(txtApellidos);
			((AbstractDocument)txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtTelefono.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtTelefono.requestFocus();
					}
				}
			});
			txtApellidos.setFont(new Font("Dialog", 0, 18));
			txtApellidos.setColumns(10);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setBounds(12, 394, 72, 27);
			panel_2.add(lblT);
			lblT.setFont(new Font("Dialog", 0, 14));
			
			txtTelefono = new JTextField();
			txtTelefono.setBounds(83, 387, 285, 39);
			panel_2.add(txtTelefono);
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtEmail1.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtEmail1.requestFocus();
					}
				}
			});
			txtTelefono.setFont(new Font("Dialog", 0, 18));
			txtTelefono.setColumns(10);
			
			txtEmail2 = new JTextField();
			txtEmail2.setBounds(256, 433, 112, 39);
			panel_2.add(txtEmail2);
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
				}
			});
			txtEmail2.setFont(new Font("Dialog", 0, 18));
			txtEmail2.setColumns(10);
			
			JLabel label_5 = new JLabel("@");
			label_5.setBounds(232, 438, 24, 27);
			panel_2.add(label_5);
			label_5.setFont(new Font("Dialog", 0, 14));
			
			txtEmail1 = new JTextField();
			txtEmail1.setBounds(83, 433, 139, 39);
			panel_2.add(txtEmail1);
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					//Presionó ENTER
					if(evento.getKeyCode()==KeyEvent.VK_ENTER){
						txtEmail2.requestFocus();
					}
					//Presionó TAB
					if(evento.getKeyCode()==KeyEvent.VK_TAB){
						txtEmail2.requestFocus();
					}
				}
			});
			txtEmail1.setFont(new Font("Dialog", 0, 18));
			txtEmail1.setColumns(10);
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setBounds(12, 440, 72, 27);
			panel_2.add(lblEmail);
			lblEmail.setFont(new Font("Dialog", 0, 14));
			
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.setBounds(382, 498, 158, 46);
			panel_2.add(cmdListaSeguros);
			cmdListaSeguros.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					// A new list window is created on every click.
					FrmListaSeguros Obj = new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);
				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.setBounds(548, 498, 158, 46);
			panel_2.add(button_4);
			button_4.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					ClearSeguroFields();
				}
			});
			button_4.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.setBounds(714, 498, 158, 46);
			panel_2.add(cmdGuardarSeguro);
			cmdGuardarSeguro.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					GuardarSeguro();
				}
			});
			cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdVerMasProductosSeguro = new JButton(Tools.IMG_MOSTRARMASGRANDE32);			
			cmdVerMasProductosSeguro.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent accion) {
					// The viewer opens first, then the product panel is re-rendered from
					// Tools.arrchkSeguroProducto so it reflects that array after the viewer.
					VentasHelper.OpenVisorProductoSegurosView("Seleccionar Producto", frmPuntoDeVenta);
					//Renderizo la lista de Productos
					try {
						VentasHelper.LlenarPanelSeguros(pnlSeguroProductos,Tools.arrchkSeguroProducto);

					} catch (Exception e) {
						// A failure while filling the panel is only printed to the error stream.
						// The user sees no message.
						e.printStackTrace();
					}
				}
			});
			cmdVerMasProductosSeguro.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasProductosSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasProductosSeguro.setBackground(Color.WHITE);
			cmdVerMasProductosSeguro.setBounds(917, 14, 58, 87);
			panel_2.add(cmdVerMasProductosSeguro);
						
			panel_2.add(getCmdReimpresion());
			
			JButton cmdRenovarSeguro = new JButton("Renovar");
			cmdRenovarSeguro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					//Muestro el visor para renovar el Seguro
					try {
						// The current selection is passed as is, and it starts as null until a
						// plan is chosen.
						boolean renovar=VentasHelper.OpenVisorManejoSeguro("Reimpresión de Seguros", frmPuntoDeVenta, "Renovar Póliza de Seguros","renovar",seguroPlanSelected);
						// The form is filled with the policy data only when the viewer reports
						// true. Any other result leaves the fields untouched.
						if(renovar){
							//Poblo con la información del Seguro
							InsuranceManager.PoblarSeguroRenovacion(arrtxtCondPart, arrJButtons, txtCedula1, txtCedula2, txtCedula3, txtNombres, txtApellidos, txtEmail1, txtEmail2, txtTelefono);							
						}
					} catch (Exception ex) {
						// Errors from the viewer or the fill step are shown as an error message
						// with the main frame as parent.
						Tools.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"",frmPuntoDeVenta);
					}
					
					
				}
			});
			cmdRenovarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdRenovarSeguro.setBounds(53, 498, 158, 46);
			panel_2.add(cmdRenovarSeguro);
		}
		return panel_2;
	}
	private JPanel getPnlReportes() {
		// Built once, like the other lazy getters. The report buttons are placed with absolute
		// bounds on a null layout.
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(12, 283, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLblSeparadorAdm());
			pnlReportes.add(getBtnXResumenV2());
			pnlReportes.add(getCmdBalanceDia());				
		}
		return pnlReportes;
	}
	private JButton getBtnReporte() {
		if (btnReporte == null) {
			btnReporte = new JButton("D - Listado de Jugadas");
			btnReporte.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporte.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent accion) {
					ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}
	
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			// "---" is the initial text until the count is set elsewhere.
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(131, 21, 235, 35);
		}
		return lblCantidadMensajes;
	}
}
