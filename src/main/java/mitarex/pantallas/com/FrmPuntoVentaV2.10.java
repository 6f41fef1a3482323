package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import tools.Tools;

/**
 * Each getter builds its component on the first call and then returns that same instance.
 */
public class FrmPuntoVentaV2 {
	public static JFrame frmPuntoDeVenta;
	private JButton cmdAnularTicket;
	private JLabel lblAnularTicket;
	private JLabel lblImprimirUltimoTicket;
	private JButton cmdSalir;
	private JButton cmdPagar;
	private JLabel lblPagarTicket;
	private JPanel pnlVentaAdicional;
	JPnlPuntoVentaServicios pnlLoteriaServicios;
	private JTabbedPane tabbedPane_1;
	
	
	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ELIMINARTICKETB);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			cmdAnularTicket.setIcon(null);
			// Key presses go to asignarEvento, so the lettered shortcuts also work while this
			// button has focus.
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					if (cmdAnularTicket.isEnabled()== true) {
						FrmAnularTicket Obj = new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);
					}
				}

			});
			cmdAnularTicket.setBackground(Color.WHITE);
			// The button spans y 12 to 122 (12 + 110), and its caption label starts just below it
			// at y 124.
			cmdAnularTicket.setBounds(5, 12, 155, 110);
		}
		return cmdAnularTicket;
	}
	private JLabel getLblAnularTicket() {
		if (lblAnularTicket == null) {
			lblAnularTicket = new JLabel("Anular Ticket (A)");
			lblAnularTicket.setForeground(Color.BLACK);
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblAnularTicket.setBounds(12, 124, 148, 27);
		}
		return lblAnularTicket;
	}
	private JLabel getLblImprimirUltimoTicket() {
		if (lblImprimirUltimoTicket == null) {
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo TK (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblImprimirUltimoTicket.setBounds(191, 124, 176, 27);
		}
		return lblImprimirUltimoTicket;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir (ESC)");
			// Clicking Salir never takes keyboard focus from the control that has it.
			cmdSalir.setFocusable(false);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The login window is shown again with its password cleared, so the next
					// session must re-enter it. The static frame field still holds the disposed
					// frame.
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVenta.dispose();
				}
			});
			cmdSalir.setBounds(1101, 0, 163, 44);
			cmdSalir.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 17));
		}
		return cmdSalir;
	}
	
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGARTICKETB);
			cmdPagar.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent evento) {

					asignarEvento(evento);

				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					// Each click opens a new pay-ticket window. An earlier one is not reused.
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}

			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(372, 12, 155, 110);
		}
		return cmdPagar;
	}
	private JLabel getLblPagarTicket() {
		if (lblPagarTicket == null) {
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblPagarTicket.setBounds(377, 124, 155, 27);
		}
		return lblPagarTicket;
	}
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			pnlVentaAdicional.setBackground(Color.WHITE);
			// With no layout manager, children appear only through their own setBounds. The tabbed
			// pane is sized at 1008x648.
			pnlVentaAdicional.setLayout(null);
			pnlVentaAdicional.add(getTabbedPane_1());
		}
		return pnlVentaAdicional;
	}

	private JPanel getPnlVentaLoteriaServicios() {
	 if(pnlLoteriaServicios == null) {
		pnlLoteriaServicios = new JPnlPuntoVentaServicios();
		pnlLoteriaServicios.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent evento) {
				 // Fires each time this panel becomes visible, such as when the Servicios tab is
				 // selected, so typing starts in the shared static txtReferencia field.
				 JPnlPuntoVentaServicios.txtReferencia.requestFocus();
			}
		});
	 }
		return pnlLoteriaServicios;
	}
	
	
	private JTabbedPane getTabbedPane_1() {
		if (tabbedPane_1 == null) {
			tabbedPane_1 = new JTabbedPane(JTabbedPane.TOP);
			tabbedPane_1.setBounds(0, 12, 1008, 648);
			tabbedPane_1.addTab("Seguros",new ImageIcon(Tools.class.getResource("/mitarex/images/tabseguro.jpg")),getPanel_2_1(), null);
			tabbedPane_1.addTab("Servicios",new ImageIcon(Tools.class.getResource("/mitarex/images/tabservicios.jpg")), getPnlVentaLoteriaServicios(),null);
			// Indexes follow addTab order: 0 is Seguros and 1 is Servicios. Reordering the tabs
			// changes which tab each color applies to.
			tabbedPane_1.setBackgroundAt(0, Color.white);
			tabbedPane_1.setBackgroundAt(1, Color.white);
		}
		return tabbedPane_1;
	}
}
