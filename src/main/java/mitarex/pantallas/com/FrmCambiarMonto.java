/*
 * Shows a small window where the cashier types new quiniela, pale and tripleta amounts and sends
 * them back to the sale screen that opened it. Each constructor builds the window and then stores
 * one sale-screen reference. cambiarMonto and the Salir handler call the first non-null of those
 * references, so exactly one should be set. Amounts come either from the three text fields, where
 * Enter moves focus from quiniela to pale to tripleta and then applies, or from the on-screen
 * keyboard, which asks for the three amounts in turn. The frame is public and is never made
 * visible here, so the caller shows it.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

import tools.MyDocumentFilter;
import tools.Tools;

/**
 * The panel itself holds no components; everything is placed on the frmCambiarMonto frame that
 * initialize builds.
 */
public class FrmCambiarMonto<T> extends JPanel {

	public JFrame frmCambiarMonto;
	private JButton cmdAplicar;
	private JButton btnSalir;
	private JSeparator separator;
	private JLabel lblTicketNo;
	private JLabel lblSerial;
	public JTextField txtTripleta;
	private JLabel lblCdigo;
	public JTextField txtPale;
	public JTextField txQuiniela;
	private JLabel lblsiDejaEl;
	/**
	 * Owner references: each constructor assigns only one of them, and the else-if chains below
	 * check them in the order regular, LTK, Touch17, V2.
	 */
	FrmPuntoVenta
	 objPuntoVenta = null;
	FrmPuntoVentaLTK objPuntoVentaLTK = null;
	FrmPuntoVentaUS objPuntoVentaUS = null;
	FrmPuntoVentaTouch17 objPuntoVentaTouch = null;
	FrmPuntoVentaV2 objPuntoVentaV2 = null;;
	private JButton button;

	/**
	 * initialize runs before the owner is stored. This works because the listeners read the owner
	 * fields only when an event fires.
	 */
	public FrmCambiarMonto(FrmPuntoVentaV2 objVenta) {
		initialize();
		objPuntoVentaV2 = objVenta;
	}

	public FrmCambiarMonto(FrmPuntoVenta
	 objVenta) {
		initialize();
		objPuntoVenta = objVenta;
	}

	public FrmCambiarMonto(FrmPuntoVentaLTK objVenta) {
		initialize();
		objPuntoVentaLTK = objVenta;
	}
	
	

	public FrmCambiarMonto(FrmPuntoVentaTouch17 objVenta) {
		initialize();
		objPuntoVentaTouch = objVenta;
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {

		// With a null layout, each component's setBounds alone decides where it appears in the 605
		// by 298 window.
		frmCambiarMonto = new JFrame();
		frmCambiarMonto.setTitle("Cambiar Monto");
		frmCambiarMonto.getContentPane().setBackground(Color.WHITE);
		frmCambiarMonto.getContentPane().setLayout(null);

		frmCambiarMonto.getContentPane().add(getCmdAplicar());
		frmCambiarMonto.getContentPane().add(getBtnSalir());
		frmCambiarMonto.getContentPane().add(getSeparator());
		frmCambiarMonto.getContentPane().add(getLblTicketNo());
		frmCambiarMonto.getContentPane().add(getLblSerial());

		frmCambiarMonto.setBounds(100, 100, 605, 298);
		frmCambiarMonto.getContentPane().add(getTxtTripleta());
		frmCambiarMonto.getContentPane().add(getLblCdigo());
		frmCambiarMonto.getContentPane().add(getTxtPale());
		frmCambiarMonto.getContentPane().add(getTxQuiniela());
		frmCambiarMonto.getContentPane().add(getLblsiDejaEl());
		frmCambiarMonto.getContentPane().add(getButton());

		// DISPOSE_ON_CLOSE makes the WINDOW_CLOSING event that Salir posts release the frame,
		// while Aplicar only hides it.
		frmCambiarMonto.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Puts the caret in the quiniela field as soon as the window opens, which starts the
		// Enter-key chain.
		frmCambiarMonto.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				txQuiniela.requestFocus();
			}
		});
	}

	/**
	 * Reads the three fields, treating an empty field as 0, and passes the amounts to the owner in
	 * the order (quiniela, pale, tripleta). The Touch17 screen takes a fourth argument, which is
	 * sent as 0. Text that Integer.parseInt cannot read throws NumberFormatException before any
	 * owner is called, so the window stays open. For example, quiniela "25", an empty pale and
	 * tripleta "5" send (25, 0, 5).
	 */
	private void cambiarMonto() {

		Integer quiniela = 0;
		Integer pale = 0;
		Integer tripleta = 0;

		if (!txtPale.getText().isEmpty()) {
			pale = Integer.parseInt(txtPale.getText().toString());
		}

		if (!txQuiniela.getText().isEmpty()) {
			quiniela = Integer.parseInt(txQuiniela.getText().toString());
		}

		if (!txtTripleta.getText().isEmpty()) {
			tripleta = Integer.parseInt(txtTripleta.getText().toString());
		}
		if (objPuntoVenta != null)
			objPuntoVenta.cambiarMonto(quiniela, pale, tripleta);
		else if (objPuntoVentaLTK != null)
			objPuntoVentaLTK.cambiarMonto(quiniela, pale, tripleta);
		else if(objPuntoVentaTouch != null)
			objPuntoVentaTouch.cambiarMonto(quiniela, pale, tripleta, 0);
		else if(objPuntoVentaV2 != null)
			objPuntoVentaV2.cambiarMonto(quiniela, pale, tripleta);

		// Hides rather than disposes, so the same frame can be shown again with the fields still
		// holding the last values.
		frmCambiarMonto.setVisible(false);
	}

	private JButton getCmdAplicar() {
		if (cmdAplicar == null) {
			
			cmdAplicar = new JButton("Aplicar");
			// Clicking Aplicar and pressing Enter in the tripleta field both end in cambiarMonto.
			cmdAplicar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cambiarMonto();
				}
			});
			cmdAplicar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					if(cmdAplicar.isEnabled() == false){
					}	
				};
					
				});
			
						cmdAplicar.setFont(new Font("Dialog", Font.BOLD, 15));
						cmdAplicar.setBounds(67, 170, 158, 39);
					}
					return cmdAplicar;
				}

		private JButton getBtnSalir() {
			if (btnSalir == null) {
				btnSalir = new JButton("Salir");
				// Salir reports all three amounts as 0 to the owner before closing, so the owner
				// is called even when the user backs out.
				btnSalir.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						if (objPuntoVenta != null)
							objPuntoVenta.cambiarMonto(0, 0, 0);
						else if (objPuntoVentaLTK != null)
							objPuntoVentaLTK.cambiarMonto(0, 0, 0);
						else if(objPuntoVentaTouch != null)
							objPuntoVentaTouch.cambiarMonto(0, 0, 0, 0);
						else if(objPuntoVentaV2 != null)
							objPuntoVentaV2.cambiarMonto(0, 0, 0);

						// Posting WINDOW_CLOSING through the event queue follows the same path as
						// the window's close box, which disposes the frame.
						frmCambiarMonto
								.getToolkit()
								.getSystemEventQueue()
								.postEvent(
										new WindowEvent(frmCambiarMonto,
												WindowEvent.WINDOW_CLOSING));
					}
				});
				btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
				btnSalir.setBounds(235, 170, 158, 39);
			}
			return btnSalir;
		}

		private JSeparator getSeparator() {
			if (separator == null) {
				separator = new JSeparator();
				separator.setBackground(Color.GRAY);
				separator.setBounds(26, 183, 465, -24);
			}
			return separator;
		}

		private JLabel getLblTicketNo() {
			if (lblTicketNo == null) {
				lblTicketNo = new JLabel("Monto Quiniela");
				lblTicketNo.setFont(new Font("Dialog", Font.BOLD, 14));
				lblTicketNo.setBounds(10, 11, 175, 35);
			}
			return lblTicketNo;
		}

		private JLabel getLblSerial() {
			if (lblSerial == null) {
				lblSerial = new JLabel("Monto Pale");
				lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
				lblSerial.setBounds(10, 66, 115, 16);
			}
			return lblSerial;
		}

		private JTextField getTxtTripleta() {
			if (txtTripleta == null) {
				txtTripleta = new JTextField();
				txtTripleta.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						// Enter in the last field applies the change directly instead of moving
						// focus.
						if (e.getKeyCode() == KeyEvent.VK_ENTER) {
							cambiarMonto();
						}
					}
				});
				txtTripleta.setBounds(162, 107, 219, 35);
				((AbstractDocument) txtTripleta.getDocument())
						.setDocumentFilter(new MyDocumentFilter(10));
			}
			return txtTripleta;
		}

		private JLabel getLblCdigo() {
			if (lblCdigo == null) {
				lblCdigo = new JLabel("Monto Tripleta");
				lblCdigo.setFont(new Font("Dialog", Font.BOLD, 14));
				lblCdigo.setBounds(10, 126, 127, 16);
			}
			return lblCdigo;
		}

		private JTextField getTxtPale() {
			if (txtPale == null) {
				txtPale = new JTextField();
				txtPale.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						// Enter in pale moves focus to tripleta; in the quiniela field, Enter
						// moves it to pale.
						if (e.getKeyCode() == KeyEvent.VK_ENTER) {
							txtTripleta.requestFocus();
						}
					}
				});

				txtPale.setBounds(162, 57, 219, 39);
				((AbstractDocument) txtPale.getDocument())
						.setDocumentFilter(new MyDocumentFilter(10));

			}
			return txtPale;
		}

		/**
		 * Builds a digits-only MaskFormatter for the given mask in overwrite mode, whose value
		 * leaves out the mask's literal characters. If the mask cannot be parsed, the message is
		 * printed and null is returned.
		 */
		protected MaskFormatter createFormatter(String mascara) {
			MaskFormatter formatter = null;

			try {
				formatter = new MaskFormatter(mascara);
				formatter.setValueContainsLiteralCharacters(false);
				formatter.setOverwriteMode(true);
				formatter.setValidCharacters("0123456789");
			} catch (ParseException exc) {
				System.out.println("Formatter is bad " + exc.getMessage());
			}
			return formatter;
		}

		private JTextField getTxQuiniela() {
			if (txQuiniela == null) {
				txQuiniela = new JTextField();
				txQuiniela.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(KeyEvent e) {
						if (e.getKeyCode() == KeyEvent.VK_ENTER) {
							txtPale.requestFocus();
						}
					}
				});
				txQuiniela.setBounds(162, 11, 219, 39);
				((AbstractDocument) txQuiniela.getDocument())
						.setDocumentFilter(new MyDocumentFilter(10));
			}
			return txQuiniela;
		}

		private JLabel getLblsiDejaEl() {
			if (lblsiDejaEl == null) {
				lblsiDejaEl = new JLabel(
						"**Si deja el monto en cero, no se cambiara el monto que posee la lista");
				lblsiDejaEl.setFont(new Font("Dialog", Font.BOLD, 11));
				lblsiDejaEl.setBounds(10, 233, 506, 16);
			}
			return lblsiDejaEl;
		}

		/**
		 * The button showing Tools.IMG_KEYBOARD starts the on-screen keyboard sequence.
		 */
		private JButton getButton() {
			if (button == null) {
				button = new JButton(Tools.IMG_KEYBOARD);
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setKeyboardEntry();
					}
				});
				button.setForeground(Color.GRAY);
				button.setFont(new Font("Dialog", Font.BOLD, 15));
				button.setBackground(Color.WHITE);
				button.setBounds(403, 170, 136, 39);
			}
			return button;
		}

		// Pide con el teclado en pantalla los montos de quiniela, pale y
		// tripleta, uno tras otro, y aplica el cambio al final
		private void setKeyboardEntry() {

			// The dialog is modal, so setVisible(true) below blocks until the keyboard panel hides
			// it, and the checks after it see the finished entry.
			JDialog framedialog = new JDialog(frmCambiarMonto, "Monto de Quiniela",
					true);
			JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Monto de Quiniela");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);

			Dimension parentSize = frmCambiarMonto.getSize();
			Point p = frmCambiarMonto.getLocation();

			// Places the dialog a quarter of the way into the frame. With the frame at (100, 100)
			// and 605 by 298, integer division puts it at (251, 174). The later setBounds keeps
			// that spot and fixes the size at 280 by 330, overriding the earlier pack and setSize.
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height
					/ 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height
					/ 4, 280, 330);
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false) {
				// The keyboard's text is copied only when its enEdicion flag is false. Otherwise
				// the field keeps its old value, and the next prompt still appears.
				if (keyboard.enEdicion == false) {
					txQuiniela.setText(keyboard.txtNumero.getText());
				}
			}

			// Pale
			framedialog = new JDialog(frmCambiarMonto, "Monto de Pale", true);
			keyboard = new JPnlKeyboard(framedialog, "Monto de Pale");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);

			parentSize = frmCambiarMonto.getSize();
			p = frmCambiarMonto.getLocation();

			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height
					/ 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height
					/ 4, 280, 330);
			framedialog.setVisible(true);
			if (framedialog.isVisible() == false) {
				if (keyboard.enEdicion == false) {
					txtPale.setText(keyboard.txtNumero.getText());
				}
			}

			// Tripleta
			framedialog = new JDialog(frmCambiarMonto, "Monto de Tripleta", true);
			keyboard = new JPnlKeyboard(framedialog, "Monto de Tripleta");
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);

			parentSize = frmCambiarMonto.getSize();
			p = frmCambiarMonto.getLocation();

			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height
					/ 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();
			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height
					/ 4, 280, 330);
			framedialog.setVisible(true);
			// Only the tripleta step applies the change. It reads all three fields, so the
			// quiniela and pale values set earlier are sent too. If this last step's flag is true,
			// nothing is applied.
			if (framedialog.isVisible() == false) {
				if (keyboard.enEdicion == false) {
					txtTripleta.setText(keyboard.txtNumero.getText());
					cambiarMonto();
				}
			}

		}

	}
