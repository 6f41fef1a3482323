package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import tools.JTextFieldLimit;
import tools.Tools;
import tools.UpperCaseFilter;

/*
 * Builders for the sales-point panels: the additional-sales panel with its
 * insurance fields, the reports panel, and the small report, terminal and
 * reprint controls.
 */
public class FrmPuntoVentaUS {
	private JPanel pnlReportes;
	private JPanel pnlVentaAdicional;
	private JButton btnReporte;
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField[] arrtxtCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	JButton cmdReporteAdmResumen;
	/**
	 * Builds the additional-sales panel on the first call and returns that same instance
	 * afterwards, so listeners and fields are wired only once. The null layout places every child
	 * by its setBounds values, so resizing the window does not reflow them.
	 */
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			// Panel key listeners only fire while the panel itself holds focus; they pass the key
			// to asignarEvento like every other control here.
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			pnlVentaAdicional.setLayout(null);
			
			JLabel lblTipoSeguros = new JLabel(Tools.IMG_LOPAGO);
			// Style 0 is Font.PLAIN and style 1 is Font.BOLD.
			lblTipoSeguros.setFont(new Font("Dialog", 0, 14));
			lblTipoSeguros.setBounds(10, 11, 165, 52);
			pnlVentaAdicional.add(lblTipoSeguros);
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", 0, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlSeguroProductos.setBounds(183, 11, 789, 69);
			pnlVentaAdicional.add(pnlSeguroProductos);
			
			JLabel lblCdula = new JLabel("C\u00E9dula");
			lblCdula.setFont(new Font("Dialog", 0, 14));
			lblCdula.setBounds(10, 212, 72, 27);
			pnlVentaAdicional.add(lblCdula);
			
			// The cédula is typed across three fields of 3, 7 and 1 characters, for 11 in total,
			// matching the "999", "9999999" and "9" hints below them.
			txtCedula1 = new JTextField();
			txtCedula1.addKeyListener(new KeyAdapter() {
				// asignarEvento runs before the focus jump, so shared shortcuts still see Enter
				// and Tab.
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtCedula2.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtCedula2.requestFocus();
					}
				}
				public void keyReleased(KeyEvent arg0) {
					// Focus moves on as soon as the trimmed text reaches the field's full length
					// of 3, so spaces do not count toward it. The keypad right arrow jumps early.
					if (txtCedula1.getText().trim().length()==3){
						txtCedula2.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtCedula2.requestFocus();
					}
				}
			});
			txtCedula1.setFont(new Font("Dialog", 0, 18));
			txtCedula1.setColumns(3);
			// setDocument replaces the field's document, so the 3-character document set here is
			// the one that receives the typed text.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			txtCedula1.setBounds(81, 205, 61, 39);
			pnlVentaAdicional.add(txtCedula1);
			
			// The UpperCaseFilter is attached to the current document, so replacing this field's
			// document later with setDocument would drop it.
			txtNombres = new JFormattedTextField();
			((AbstractDocument) txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtApellidos.requestFocus();
					}
				}
			});
			txtNombres.setFont(new Font("Dialog", 0, 18));
			txtNombres.setColumns(10);
			txtNombres.setBounds(81, 286, 285, 39);
			pnlVentaAdicional.add(txtNombres);
			
			txtApellidos = new JFormattedTextField();
			((AbstractDocument) txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtTelefono.requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtTelefono.requestFocus();
					}
				}
			});
			txtApellidos.setFont(new Font("Dialog", 0, 18));
			txtApellidos.setColumns(10);
			txtApellidos.setBounds(81, 331, 285, 39);
			pnlVentaAdicional.add(txtApellidos);
			
			txtTelefono = new JTextField();
			txtTelefono.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtEmail1.requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtEmail1.requestFocus();
					}
				}
			});
			txtTelefono.setFont(new Font("Dialog", 0, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(81, 376, 285, 39);
			pnlVentaAdicional.add(txtTelefono);
			
			txtEmail1 = new JTextField();
			txtEmail1.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtEmail2.requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtEmail2.requestFocus();
					}
				}
			});
			txtEmail1.setFont(new Font("Dialog", 0, 18));
			txtEmail1.setColumns(10);
			txtEmail1.setBounds(81, 421, 139, 39);
			pnlVentaAdicional.add(txtEmail1);
						
			// A zero row count lets the grid grow to any number of rows in two columns. For
			// example, six components fill three rows.
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);			
			pnlCondicionesPart.setBounds(451, 203, 521, 269);
			pnlVentaAdicional.add(pnlCondicionesPart);
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setFont(new Font("Dialog", 1, 16));
			lblMontoSeguro.setBounds(616, 145, 165, 31);
			pnlVentaAdicional.add(lblMontoSeguro);
			
			txtMontoPrima = new JTextField();
			// Display only: the field is not editable and starts at "0.00".
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			txtMontoPrima.setBounds(784, 133, 188, 52);
			pnlVentaAdicional.add(txtMontoPrima);
			pnlVentaAdicional.add(getLblInfoSeguro());
			
			// Botones
			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					GuardarSeguro();
				}
			});
			cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGuardarSeguro.setBounds(486, 483, 158, 39);
			pnlVentaAdicional.add(cmdGuardarSeguro);
			
			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ClearSeguroFields();
				}
			});
			button_4.setFont(new Font("Dialog", Font.BOLD, 15));
			button_4.setBounds(320, 483, 158, 39);
			pnlVentaAdicional.add(button_4);
			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setFont(new Font("Dialog", 0, 14));
			lblPlanes.setBounds(10, 91, 171, 29);
			pnlVentaAdicional.add(lblPlanes);
			
			pnlSegurosPlanes = new JPanel();
			pnlSegurosPlanes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlSegurosPlanes.setFont(new Font("Dialog", 0, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			pnlSegurosPlanes.setAlignmentX(0.0f);
			pnlSegurosPlanes.setBounds(183, 91, 789, 39);
			pnlVentaAdicional.add(pnlSegurosPlanes);
			
			JLabel lblInformacinDelLa = new JLabel("Informaci\u00F3n del Seguro...............................................................................................................................");
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			lblInformacinDelLa.setBounds(451, 187, 521, 16);
			pnlVentaAdicional.add(lblInformacinDelLa);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setFont(new Font("Dialog", 0, 14));
			lblNombres.setBounds(10, 293, 72, 27);
			pnlVentaAdicional.add(lblNombres);
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setFont(new Font("Dialog", 0, 14));
			lblApellidos.setBounds(10, 338, 72, 27);
			pnlVentaAdicional.add(lblApellidos);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setFont(new Font("Dialog", 0, 14));
			lblT.setBounds(10, 383, 72, 27);
			pnlVentaAdicional.add(lblT);
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setFont(new Font("Dialog", 0, 14));
			lblEmail.setBounds(10, 428, 72, 27);
			pnlVentaAdicional.add(lblEmail);
			
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.addActionListener(new ActionListener() {
				// Each click builds a new list window instead of reusing an earlier one.
				public void actionPerformed(ActionEvent arg0) {
					FrmListaSeguros Obj=new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);
				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdListaSeguros.setBounds(154, 483, 158, 39);
			pnlVentaAdicional.add(cmdListaSeguros);
			
			JLabel label = new JLabel("999");
			label.setFont(new Font("Dialog", 0, 14));
			label.setBounds(91, 244, 51, 27);
			pnlVentaAdicional.add(label);
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setFont(new Font("Dialog", 0, 14));
			label_1.setBounds(183, 244, 87, 27);
			pnlVentaAdicional.add(label_1);
			
			txtCedula2 = new JTextField();
			txtCedula2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtCedula3.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtCedula3.requestFocus();
					}
					
				}
				public void keyReleased(KeyEvent arg0) {
					// Same auto-advance as the first part, triggered at 7 trimmed characters.
					if (txtCedula2.getText().trim().length()==7){
						txtCedula3.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtCedula3.requestFocus();
					}
				}
			});
			txtCedula2.setFont(new Font("Dialog", 0, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			txtCedula2.setBounds(162, 205, 112, 39);
			pnlVentaAdicional.add(txtCedula2);
			
			JLabel label_2 = new JLabel("-");
			label_2.setFont(new Font("Dialog", 0, 14));
			label_2.setBounds(145, 212, 17, 27);
			pnlVentaAdicional.add(label_2);
			
			JLabel label_3 = new JLabel("-");
			label_3.setFont(new Font("Dialog", 0, 14));
			label_3.setBounds(295, 212, 17, 27);
			pnlVentaAdicional.add(label_3);
			
			// The last part holds a single character, so typing it jumps straight on to the names.
			txtCedula3 = new JTextField();
			txtCedula3.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER){
						txtNombres.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB){
						txtNombres.requestFocus();
					}
				}
				public void keyReleased(KeyEvent arg0) {
					// Once the one allowed character is in, focus moves on when the key is
					// released.
					if (txtCedula3.getText().trim().length()==1){
						txtNombres.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT){
						txtNombres.requestFocus();
					}
				}
			});
			txtCedula3.setFont(new Font("Dialog", 0, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			txtCedula3.setBounds(314, 205, 40, 39);
			pnlVentaAdicional.add(txtCedula3);
			
			JLabel label_4 = new JLabel("9");
			label_4.setFont(new Font("Dialog", 0, 14));
			label_4.setBounds(324, 244, 24, 27);
			pnlVentaAdicional.add(label_4);
			
			// The email is split into the part before the "@" label (txtEmail1) and the part after
			// it (this field).
			txtEmail2 = new JTextField();
			txtEmail2.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					// Focus only moves when at least one condition field exists. With an empty
					// array, focus stays here.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
					
					if (arg0.getKeyCode() == KeyEvent.VK_TAB && arrtxtCondPart.length>0){
						arrtxtCondPart[0].requestFocus();
					}
				}
			});
			txtEmail2.setFont(new Font("Dialog", 0, 18));
			txtEmail2.setColumns(10);
			txtEmail2.setBounds(254, 421, 112, 39);
			pnlVentaAdicional.add(txtEmail2);
			
			JLabel label_5 = new JLabel("@");
			label_5.setFont(new Font("Dialog", 0, 14));
			label_5.setBounds(230, 426, 24, 27);
			pnlVentaAdicional.add(label_5);
			
		}
		return pnlVentaAdicional;
	}
	

	/**
	 * Built once on first call. The two left buttons come from their own lazy getters, so a second
	 * call does not add duplicates.
	 */
	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());
			
			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizarResumenDia();
				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);
			
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por D\u00EDa");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReporteAdmResumen();
				}
			});
			cmdReporteAdmResumen.setBounds(279, 136, 242, 77);
			pnlReportes.add(cmdReporteAdmResumen);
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
				public void actionPerformed(ActionEvent arg0) {
					ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}
	
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(961, 50, 376, 35);
		}
		return lblCantidadMensajes;
	}
	
	private JButton getBtnReporteResumenVentas() {
		if (btnReporteResumenVentas == null) {
			btnReporteResumenVentas = new JButton("R - Resumen de Ventas");
			btnReporteResumenVentas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			btnReporteResumenVentas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The summary report runs only when the configuration flag is on. Otherwise
					// the click does nothing.
					if (Tools.config.getIndHabilitaResumen()){
						ReporteResumen();
					}
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}
	
	private JLabel getLblTerminal() {
		if (lblTerminal == null) {
			lblTerminal = new JLabel("Terminal");
			lblTerminal.setAlignmentX(Component.RIGHT_ALIGNMENT);
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblTerminal.setBounds(376, 50, 120, 23);
		}
		return lblTerminal;
	}
	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			// The leading space keeps the id apart from the "Terminal" label; "(0)" stays until
			// the text is replaced.
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", 0, 16));
			lblTerminalIdExterno.setBounds(464, 46, 314, 28);
		}
		return lblTerminalIdExterno;
	}
	/**
	 * Built once. The button reprints the last ticket through ImprimirUltimoTicket.
	 */
	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIR);
			cmdRePrint.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdRePrint.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(263, 12, 154, 118);
		}
		return cmdRePrint;
	}
}
