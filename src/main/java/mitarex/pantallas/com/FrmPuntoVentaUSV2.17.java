package mitarex.pantallas.com;

import java.awt.Color;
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
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import tools.JTextFieldLimit;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPuntoVentaUSV2 {

	
	private JButton cmdPagar;
	private JLabel lblPagarTicket;

	private JPanel pnlReportes, pnlVentaAdicional;
	private JButton btnReporte; 

	private JButton cmdCopiar;
	private JLabel lblCantidadMensajes;

	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	/**
	 * These fields are package-private rather than private, unlike most fields of the class.
	 */
	JPanel pnlSeguroProductos, pnlSegurosPlanes, pnlCondicionesPart;
	private JTextField [] arrtxtCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	
	JButton cmdReporteAdmResumen;
	
	/**
	 * Created once and then reused. Each click builds and shows a new FrmPagarTicket instead of
	 * reusing an existing one.
	 */
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGAR);
			// Key presses are forwarded while the button has focus, so the same key handling
			// applies here as on the rest of the form.
			cmdPagar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVentaUSV2.this.asignarEvento(e);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
		 		
				}
			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(491, 12, 168, 118);
		}
		return cmdPagar;
	}
	private JLabel getLblPagarTicket() {
		if (lblPagarTicket == null) {
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblPagarTicket.setBounds(490, 129, 201, 27);
		}
		return lblPagarTicket;
	}
	
	
	/**
	 * Builds pnlVentaAdicional only on the first call and returns the same panel afterwards. Every
	 * focusable child forwards its key presses to asignarEvento before doing its own focus
	 * handling.
	 */
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			// With a null layout, every child keeps exactly the bounds set on it. Moving one
			// component means editing its setBounds numbers by hand.
			pnlVentaAdicional.setLayout(null);
			
			JLabel lblTipoSeguros = new JLabel(Tools.IMG_LOPAGO);
			lblTipoSeguros.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTipoSeguros.setBounds(10, 11, 165, 52);
			pnlVentaAdicional.add(lblTipoSeguros);
			
			
			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(0.0f);
			pnlSeguroProductos.setBounds(183, 11, 789, 69);
			pnlVentaAdicional.add(pnlSeguroProductos);
			
			JLabel lblCdula = new JLabel("Cédula");
			lblCdula.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblCdula.setBounds(10, 212, 72, 27);
			pnlVentaAdicional.add(lblCdula);
			
			// The cédula is typed in three fields joined by the "-" labels. Enter, Tab, the keypad
			// right arrow or a full field each move focus to the next part.
			txtCedula1 = new JTextField();
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtCedula2.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtCedula2.requestFocus();}
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					// This runs on release, so the typed character is already in the text. Any key
					// released while the field holds 3 characters moves focus on, so a key pressed
					// in a full field jumps forward again.
					if (txtCedula1.getText().trim().length() ==3) {txtCedula2.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_KP_RIGHT) {txtCedula2.requestFocus();}
					
				}
			});
			txtCedula1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula1.setColumns(3);
			// The limit of 3 here must match the length check in keyReleased, or the field never
			// auto-advances. The three parts hold 3 + 7 + 1 = 11 digits, as the 999, 9999999 and 9
			// hint labels show.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			txtCedula1.setBounds(81, 205, 61, 39);
			pnlVentaAdicional.add(txtCedula1);
			
			txtNombres = new JFormattedTextField();
			((AbstractDocument)txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					// Only Enter advances from here. Unlike the other fields, there is no Tab
					// branch.
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtApellidos.requestFocus();}	
				}
			});
			txtNombres.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombres.setColumns(10);
			txtNombres.setBounds(81, 286, 285, 39);
			pnlVentaAdicional.add(txtNombres);
			
			txtApellidos = new JFormattedTextField();
			((AbstractDocument)txtApellidos .getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtTelefono.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtTelefono.requestFocus();}

				}
			});
			txtApellidos .setFont(new Font("Dialog", Font.PLAIN, 18));
			txtApellidos .setColumns(10);
			txtApellidos.setBounds(81, 331, 285, 39);
			pnlVentaAdicional.add(txtApellidos);
			
			txtTelefono = new JTextField();
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtEmail1.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtEmail1.requestFocus();}	
				}
			});
			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(81, 376, 285, 39);
			pnlVentaAdicional.add(txtTelefono);
			
			// The email address is split around the "@" label: the part before it goes here, the
			// part after it in txtEmail2.
			txtEmail1 = new JTextField();
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtEmail2.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtEmail2.requestFocus();}

				}
			});
			txtEmail1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail1.setColumns(10);
			txtEmail1.setBounds(81, 421, 139, 39);
			pnlVentaAdicional.add(txtEmail1);
			
			
			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			pnlCondicionesPart.setBounds(451, 203, 521, 269);
			pnlVentaAdicional.add(pnlCondicionesPart);
			// Zero rows lets the grid grow as needed in two columns, e.g. 6 components lay out as
			// 3 rows of 2.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));
			
			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoSeguro.setBounds(616, 145, 165, 31);
			pnlVentaAdicional.add(lblMontoSeguro);
			
			// This field is read-only and starts at 0.00, so its value changes only when code sets
			// it.
			txtMontoPrima = new JTextField();
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			txtMontoPrima.setBounds(784, 133, 188, 52);
			pnlVentaAdicional.add(txtMontoPrima);
			
		
			
			pnlVentaAdicional.add(getLblInfoSeguro());
			
			// The label reads Imprimir, but the handler calls GuardarSeguro.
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
				@Override
				public void actionPerformed(ActionEvent arg0) {
					ClearSeguroFields();
				}
			});
			button_4.setFont(new Font("Dialog", Font.BOLD, 15));
			button_4.setBounds(320, 483, 158, 39);
			pnlVentaAdicional.add(button_4);
			
			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblPlanes.setBounds(10, 91, 171, 29);
			pnlVentaAdicional.add(lblPlanes);
			
			pnlSegurosPlanes = new JPanel();
			pnlSegurosPlanes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVentaUSV2.this.asignarEvento(e);
				}
			});
			pnlSegurosPlanes.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			
			pnlSegurosPlanes.setAlignmentX(0.0f);
			pnlSegurosPlanes.setBounds(183, 91, 789, 39);
			pnlVentaAdicional.add(pnlSegurosPlanes);

			
			
			JLabel lblInformacinDelLa = new JLabel("Información del Seguro...............................................................................................................................");
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			lblInformacinDelLa.setBounds(451, 187, 521, 16);
			pnlVentaAdicional.add(lblInformacinDelLa);
			
			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblNombres.setBounds(10, 293, 72, 27);
			pnlVentaAdicional.add(lblNombres);
			
			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblApellidos.setBounds(10, 338, 72, 27);
			pnlVentaAdicional.add(lblApellidos);
			
			JLabel lblT = new JLabel("Telefono");
			lblT.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblT.setBounds(10, 383, 72, 27);
			pnlVentaAdicional.add(lblT);
			
			JLabel lblEmail = new JLabel("Email");
			lblEmail.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblEmail.setBounds(10, 428, 72, 27);
			pnlVentaAdicional.add(lblEmail);
			
			// Each click opens a new FrmListaSeguros window.
			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaSeguros Obj = new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);
				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdListaSeguros.setBounds(154, 483, 158, 39);
			pnlVentaAdicional.add(cmdListaSeguros);
			
			JLabel label = new JLabel("999");
			label.setFont(new Font("Dialog", Font.PLAIN, 14));
			label.setBounds(91, 244, 51, 27);
			pnlVentaAdicional.add(label);
			
			JLabel label_1 = new JLabel("9999999");
			label_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_1.setBounds(183, 244, 87, 27);
			pnlVentaAdicional.add(label_1);
			
			txtCedula2 = new JTextField();
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtCedula3.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtCedula3.requestFocus();}
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					// This jumps to the last part as soon as the middle part reaches 7 characters,
					// matching the JTextFieldLimit(7) below.
					if (txtCedula2.getText().trim().length() ==7) {txtCedula3.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_KP_RIGHT) {txtCedula3.requestFocus();}	
				}
			});
			txtCedula2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			txtCedula2.setBounds(162, 205, 112, 39);
			pnlVentaAdicional.add(txtCedula2);
			
			JLabel label_2 = new JLabel("-");
			label_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_2.setBounds(145, 212, 17, 27);
			pnlVentaAdicional.add(label_2);
			
			JLabel label_3 = new JLabel("-");
			label_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_3.setBounds(295, 212, 17, 27);
			pnlVentaAdicional.add(label_3);
			
			txtCedula3 = new JTextField();
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {		
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
			
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER) {txtNombres.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_TAB) {txtNombres.requestFocus();}
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
					// One character completes the cédula, so focus goes straight to the name
					// field.
					if (txtCedula3.getText().trim().length() ==1) {txtNombres.requestFocus();}
					if (arg0.getKeyCode()==KeyEvent.VK_KP_RIGHT) {txtNombres.requestFocus();}	
				}
			});
			txtCedula3.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			txtCedula3.setBounds(314, 205, 40, 39);
			pnlVentaAdicional.add(txtCedula3);
			
			JLabel label_4 = new JLabel("9");
			label_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_4.setBounds(324, 244, 24, 27);
			pnlVentaAdicional.add(label_4);
			
			txtEmail2 = new JTextField();
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
					
					// arrtxtCondPart must be non-null by the time Enter or Tab reaches this field.
					// An empty array leaves focus where it is.
					if (arg0.getKeyCode()==KeyEvent.VK_ENTER && arrtxtCondPart.length>0) {arrtxtCondPart[0].requestFocus();}	
					if (arg0.getKeyCode()==KeyEvent.VK_TAB    && arrtxtCondPart.length>0) {arrtxtCondPart[0].requestFocus();}	
					
				}
			});
			txtEmail2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail2.setColumns(10);
			txtEmail2.setBounds(254, 421, 112, 39);
			pnlVentaAdicional.add(txtEmail2);
			
			JLabel label_5 = new JLabel("@");
			label_5.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_5.setBounds(230, 426, 24, 27);
			pnlVentaAdicional.add(label_5);
		}
		return pnlVentaAdicional;
	}
	
    /**
     * Builds the reports panel only once. It uses a null layout, so the buttons sit at their fixed
     * bounds.
     */
    private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);
			
			// These getters also create their buttons lazily, so calling them here adds the same
			// instances that later calls return.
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
			
			// This is kept in a field, unlike cmdMontoCaja, so it can be reached outside this
			// method.
			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por Día");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);	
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
   /**
    * The button is created on the first call only. Its action runs ReporteDetallado.
    */
   private JButton getBtnReporte() {
		if (btnReporte == null) {
			btnReporte = new JButton("D - Listado de Jugadas");
			btnReporte.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					FrmPuntoVentaUSV2.this.asignarEvento(e);	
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
   
   /**
    * This is created on first use. Both the click and the key forwarding go through this single
    * instance.
    */
   private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton("Copiar Ticket (F10)");
			cmdCopiar.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					FrmPuntoVentaUSV2.this.asignarEvento(arg0);
				}
			});
			cmdCopiar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiar.setBounds(12, 483, 199, 39);
		}
		return cmdCopiar;
	}
	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			// "---" is shown until code replaces the text.
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(961, 50, 376, 35);
		}
		return lblCantidadMensajes;
	}
	
}
