package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import tools.Tools;

/**
 * Sale screen built from lazily created parts. Each getter makes its part on the first call and
 * returns that same instance afterwards, so listeners are attached only once.
 */
public class FrmPuntoVenta
{

	/**
	 * Static, so the exit button and other screens reach this frame without holding a
	 * FrmPuntoVenta; a later instance overwrites it.
	 */
	public static JFrame frmPuntoDeVenta;
	
	private JTextField txtMontoTotal;
	private JLabel lblBanca;
	private JLabel lblBancaNombre;
	private JLabel lblFecha;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;
	private JLabel lblUsuario;
	private JLabel lblUser;
	private JButton cmdFacturar;
	/**
	 * Static, and its getter only builds it while null, so a second FrmPuntoVenta reuses the first
	 * one's field. Adding it to a new container moves it out of the old one.
	 */
	public static JTextField txtFechaLoteria;
	private JButton cmdAnularTicket;
	private JLabel lblAnularTicket;
	private JLabel lblImprimirUltimoTicket;
	private JButton cmdSalir;
	private JButton cmdPagar;
	private JLabel lblPagarTicket;
	private JPanel pnlVentaAdicional;
	private JTabbedPane tabbedPane_1;

	
	/**
	 * Read-only total display that starts at "0.00". It stays focusable, so key presses made while
	 * it has focus still reach asignarEvento.
	 */
	private JTextField getTxtMontoTotal()
	{
		if(txtMontoTotal == null)
		{
			txtMontoTotal = new JTextField();
			// Every part forwards keyPressed to asignarEvento, so the same key handling applies
			// whichever part has focus.
			txtMontoTotal.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setBackground(Color.DARK_GRAY);
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 22));
			// Absolute bounds like these only take effect when the parent container has a null
			// layout.
			txtMontoTotal.setBounds(730, 150, 188, 39);
			txtMontoTotal.setColumns(10);
		}
		return txtMontoTotal;
	}
	private JLabel getLblBanca()
	{
		if(lblBanca == null)
		{
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 11));
			lblBanca.setBounds(424, 25, 82, 23);
		}
		return lblBanca;
	}
	private JLabel getLblBancaNombre()
	{
		if(lblBancaNombre == null)
		{
			lblBancaNombre = new JLabel("Banca Sabrosa");
			lblBancaNombre.setFont(new Font("Dialog", Font.BOLD, 11));
			lblBancaNombre.setBounds(487, 25, 314, 23);
		}
		return lblBancaNombre;
	}
	private JLabel getLblFecha()
	{
		if(lblFecha == null)
		{
			lblFecha = new JLabel("Fecha");
			lblFecha.setFocusable(false);
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 20));
			lblFecha.setBounds(539, 54, 145, 35);
		}
		return lblFecha;
	}
	private JPanel getPnlLoterias()
	{
		if(pnlLoterias == null)
		{
			pnlLoterias = new JPanel();
			pnlLoterias.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			TitledBorder auxTitle = new TitledBorder(" LOTERIAS ");
			auxTitle.setTitleJustification(TitledBorder.CENTER);
			auxTitle.setTitlePosition(TitledBorder.TOP);
			pnlLoterias.setBorder(auxTitle);
			// The cast holds because a new JPanel starts with a FlowLayout. It would fail if
			// setLayout ran earlier with another manager.
			FlowLayout flowLayout = (FlowLayout) pnlLoterias.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			// Zero gaps pack the lottery entries edge to edge inside the titled border.
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoterias.setAlignmentX(0f);
			pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoterias.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBounds(12, 78, 930, 67);
		}
		return pnlLoterias;
	}
	private JCheckBox getChckbxEsSuperPale()
	{
		if(chckbxEsSuperPale == null)
		{
			// Checking or clearing this box rebuilds the lottery combination checks from its new
			// state.
			chckbxEsSuperPale = new JCheckBox("[CTRL]");
			chckbxEsSuperPale.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
				    	LlenarChecksLotComb(chckbxEsSuperPale.isSelected());	
				  } 
			});
			// A mouse click fires both the action listener and mouseClicked, so
			// LlenarChecksLotComb runs twice per click with the same value. Toggling with the
			// keyboard fires only the action listener.
			chckbxEsSuperPale.addMouseListener(new MouseAdapter(){
				@Override
				public void mouseClicked(MouseEvent e) {
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());	
				}
			});
			chckbxEsSuperPale.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			chckbxEsSuperPale.setFont(new Font("Dialog", Font.PLAIN, 14));
			chckbxEsSuperPale.setBackground(Color.WHITE);
			chckbxEsSuperPale.setBounds(8, 8, 72, 24);			
		}
		return chckbxEsSuperPale;
	}
	private JButton getCmdGenerarPale()
	{
		if(cmdGenerarPale == null)
		{
			cmdGenerarPale = new JButton("Generar Pale");
			cmdGenerarPale.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
					generarPalefromQuiniela(0.00, false);	
				  } 
			});
			cmdGenerarPale.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			cmdGenerarPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarPale.setBounds(317, 485, 205, 39);			
		}
		return cmdGenerarPale;
	}
	private JButton getCmdGenerarTripleta()
	{
		if(cmdGenerarTripleta == null)
		{
			cmdGenerarTripleta = new JButton("Generar Tripleta");
			cmdGenerarTripleta.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
					generarTripletafromQuiniela(0.00, false);	
				  } 
			});
			cmdGenerarTripleta.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			cmdGenerarTripleta.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarTripleta.setBounds(630, 485, 205, 39);			
		}
		return cmdGenerarTripleta;
	}
	private JLabel getLblUsuario()
	{
		if(lblUsuario == null)
		{
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(487, 0, 108, 23);
			lblUsuario.setFont(new Font("Dialog", Font.BOLD, 11));
		}
		return lblUsuario;
	}
	private JLabel getLblUser()
	{
		if(lblUser == null)
		{
			lblUser = new JLabel("Usuario");
			lblUser.setBounds(424, 0, 73, 20);
			lblUser.setFont(new Font("Dialog", Font.BOLD, 11));
		}
		return lblUser;
	}
	private JButton getCmdFacturar()
	{
		if(cmdFacturar == null)
		{
			cmdFacturar = new JButton("Imprimir (F12)");
			cmdFacturar.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			cmdFacturar.addActionListener(new ActionListener() { 
				  public void actionPerformed(ActionEvent arg0) { 
					facturarMain();	
				  } 
			});
			cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdFacturar.setBounds(388, 570, 158, 39);			
		}
		return cmdFacturar;		
	}
	private JTextField getTxtFechaLoteria()
	{
		if(txtFechaLoteria == null)
		{
			txtFechaLoteria = new JTextField();
			// Not focusable, so clicks never move the keyboard focus away from the entry parts.
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
				public void keyReleased(KeyEvent arg0) { 
				} 
				public void keyTyped(KeyEvent arg0) { 
				} 
			});
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 19));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
			txtFechaLoteria.setBounds(661, 49, 278, 34);
		}
		return txtFechaLoteria;
	}
	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ELIMINARTICKETB);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			cmdAnularTicket.setIcon(null);
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) { 
					asignarEvento(arg0);
				} 
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent arg0) {
					  // Checked again here so that an action arriving while the button is disabled
					  // opens no cancel window.
					  if(cmdAnularTicket.isEnabled())
					  {
						  FrmAnularTicket Obj = new FrmAnularTicket();
						  Obj.frmAnularTicket.setVisible(true);
					  }	 
				  } 
			});
			cmdAnularTicket.setBackground(Color.WHITE);
			cmdAnularTicket.setBounds(12, 12, 141, 118);
		}
		return cmdAnularTicket;
	}
	private JLabel getLblAnularTicket()
	{
		if(lblAnularTicket == null)
		{
			lblAnularTicket = new JLabel("Anular Ticket (A)");
			lblAnularTicket.setForeground(Color.BLACK);
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblAnularTicket.setBounds(12, 131, 141, 27);
		}
		return lblAnularTicket;
	}
	private JLabel getLblImprimirUltimoTicket()
	{
		if(lblImprimirUltimoTicket == null)
		{
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo TK (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblImprimirUltimoTicket.setBounds(176, 131, 168, 27);
		}
		return lblImprimirUltimoTicket;
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir (ESC)");
			// Not focusable, so the exit button never takes focus away from ticket entry.
			cmdSalir.setFocusable(false);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Hide this frame, show the login frame and clear its password, so the next
					// user has to type a password before a new sale screen opens. Disposing last
					// releases this window's native resources.
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVenta.dispose();
				}
			});
			cmdSalir.setBounds(848, 2, 158, 39);
			cmdSalir.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
		}
		return cmdSalir;
	}
	private JButton getCmdPagar()
	{
		if (cmdPagar == null)
		{
			cmdPagar = new JButton(Tools.IMG_PAGARTICKETB);
			cmdPagar.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent arg0) {
					  FrmPagarTicket Obj = new FrmPagarTicket();
					  Obj.frmPagarTicket.setVisible(true);
				  } 
			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(341, 12, 155, 118);				
		}
		return cmdPagar;
	}
	private JLabel getLblPagarTicket()
	{
		if(lblPagarTicket == null)
		{
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblPagarTicket.setBounds(351, 132, 147, 27);			
		}
		return lblPagarTicket;
	}
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			// Null layout, so the tabbed pane is placed only by its own setBounds.
			pnlVentaAdicional.setLayout(null);
			pnlVentaAdicional.add(getTabbedPane_1());
		}
		return pnlVentaAdicional;
	}
	private JTabbedPane getTabbedPane_1()
	{
		if (tabbedPane_1 == null) {
			tabbedPane_1 = new JTabbedPane(JTabbedPane.TOP);
			tabbedPane_1.setBounds(0, 12, 1008, 648);
			// getResource returns null when the image is missing from the classpath, and ImageIcon
			// then throws a NullPointerException while this pane is being built.
			tabbedPane_1.addTab("Seguros", new ImageIcon(Tools.class.getResource("/mitarex/images/tabseguro.jpg")), getPanel_2_1(), null);
			tabbedPane_1.addTab("Servicios", new ImageIcon(Tools.class.getResource("/mitarex/images/tabservicios.jpg")), getPnlVentaLoteriaServicios(), null);
			// Indices 0 and 1 refer to the two tabs in the order they were added above. Adding or
			// reordering tabs shifts these indices.
			tabbedPane_1.setBackgroundAt(0, Color.white);	
			tabbedPane_1.setBackgroundAt(1, Color.white);
		}			
		return tabbedPane_1;
	}
}
