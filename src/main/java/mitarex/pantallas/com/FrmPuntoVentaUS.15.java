package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Swing form pieces for the point of sale. Every getter builds its component on the first call
 * only and returns that same instance afterwards, so later calls never repeat listeners or
 * settings.
 */
public class FrmPuntoVentaUS {
	private JButton cmdPagarTicketBillete;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblUltimoTicket;
	/**
	 * Static, so every instance of this form shares one label. getLblLastTicket only creates it
	 * while it is still null. A Swing component has one parent, so adding it in a second form
	 * moves it out of the first.
	 */
	public static JLabel lblLastTicket;
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	/**
	 * Static and shared across instances, the same way as lblLastTicket.
	 */
	public static JCheckBox chkCortaPapel;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	/**
	 * Static value shared by every instance. It is used for the filter on txtConfirmarMonto.
	 */
	private static Integer cntDigitos = 10;
	private JLabel lblInfoSeguro;
	private JFormattedTextField txtBillete;
	private JFormattedTextField txtFraccionDesde;
	private JTextField txtMontoTotalBillete;
	private JPanel pnlVentaBillete;
	private JFormattedTextField txtFraccionHasta;
	JLabel lblUltimoBillete;
	JLabel lblDevueltaBillete;
	private JTabbedPane tabBilletesProductos;
	private JPanel pnlBilleteElectronico;

	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					// asignarEvento runs for every key before the arrow check, so the left arrow
					// also goes through it.
					asignarEvento(arg0);
					// txtConfirmarNumber must already be assigned by the time a key is pressed
					// here, or requestFocus throws a NullPointerException.
					if (arg0.getKeyCode() == KeyEvent.VK_LEFT)
						txtConfirmarNumber.requestFocus();
				}
			});
			// The field starts disabled, so it takes no typing until something enables it.
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}

	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmación");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
		}
		return lblConfirmacin;
	}

	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_PAGAR);

			cmdCuadrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Each click opens a new window, so repeated clicks leave several cuadre
					// windows open. The same holds for the other buttons that open forms.
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);
				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(5, 184, 168, 118);
		}
		return cmdCuadrar;
	}

	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblCuadrar.setBounds(12, 305, 201, 27);
		}
		return lblCuadrar;
	}

	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Ticket");
			lblUltimoTicket.setBounds(679, 498, 117, 35);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblUltimoTicket;
	}

	private JLabel getLblLastTicket() {
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicket.setBounds(806, 498, 175, 35);
		}
		return lblLastTicket;
	}

	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblEnviarMensaje.setBounds(270, 305, 201, 27);
		}
		return lblEnviarMensaje;
	}

	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_MENSAJE);

			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(263, 184, 168, 118);
		}
		return button;
	}

	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_MENSAJE);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(491, 184, 168, 118);
		}
		return button_1;
	}

	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblVerMensajesv.setBounds(491, 311, 201, 27);
		}
		return lblVerMensajesv;
	}

	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton("Listado Recargas");
			btnListadoRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaRecargas Obj = new FrmListaRecargas();
					Obj.frmListaRecargas.setVisible(true);
				}
			});
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(24, 17, 248, 66);
		}
		return btnListadoRecargas;
	}

	private JCheckBox getChkCortaPapel() {
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			// Paper cutting starts switched on.
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(12, 449, 132, 24);
		}
		return chkCortaPapel;
	}

	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(540, 23, 242, 77);
		}
		return btnPResumen;
	}

	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea();
			textArea.setBounds(60, 514, 1, 16);
		}
		return textArea;
	}

	private JTextArea getTextArea_1() {
		if (textArea_1 == null) {
			textArea_1 = new JTextArea();
			textArea_1.setBounds(34, 453, 1, 16);
		}
		return textArea_1;
	}

	private JTextArea getLblMensaje() {
		if (lblMensaje == null) {
			lblMensaje = new JTextArea();			
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(34, 475, 727, 55);
		}
		return lblMensaje;
	}

	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel("Información de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}

	/**
	 * Tab order: index 0 is "Juega+ Pega+" and index 1 is "Billetes".
	 */
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(SwingConstants.TOP);
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}

	/**
	 * Builds the billete panel once and assigns txtBillete, txtFraccionDesde, txtFraccionHasta,
	 * txtMontoTotalBillete, lblDevueltaBillete and lblUltimoBillete. These fields stay null until
	 * the first call.
	 */
	private JPanel getPanel_1() {
		if (pnlBilleteElectronico == null) {
			pnlBilleteElectronico = new JPanel();
			// With a null layout, every setBounds below is an absolute pixel position inside this
			// panel.
			pnlBilleteElectronico.setLayout(null);
			
			JLabel lblBillete = new JLabel("Billete");
			lblBillete.setBounds(12, 23, 45, 19);
			pnlBilleteElectronico.add(lblBillete);
			lblBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			txtBillete = new JFormattedTextField();
			txtBillete.setBounds(63, 12, 140, 39);
			pnlBilleteElectronico.add(txtBillete);
			// The listener reads txtFraccionDesde when a key event happens, not now. The field is
			// assigned further down in this method, before any event can arrive.
			txtBillete.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					// Enter moves focus in a cycle: Billete, then Fracción Desde, then Fracción
					// Hasta, then back to Billete.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtFraccionDesde.requestFocus();
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Cuts six or more characters down to the first five, for example "123456"
					// becomes "12345".
					if (txtBillete.getText().length() >= 6)
						txtBillete.setText(txtBillete.getText().substring(0, 5));
				}
			});
			
			// keep the focus on the billete field while it is empty and the panel is shown
			txtBillete.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
					// pnlVentaBillete is not assigned in this method. It must be set before focus
					// can leave this field, or the check throws a NullPointerException.
					if (pnlVentaBillete.isShowing() && pnlBilleteElectronico.isShowing() && txtBillete.getText().isEmpty())
						txtBillete.requestFocus();
				}
			});
			
			((AbstractDocument) txtBillete.getDocument()).setDocumentFilter(new MyDocumentFilter(5));
			txtBillete.setColumns(5);
			txtBillete.setFont(new Font("Dialog", Font.PLAIN, 18));
			
			JLabel lblFraccinDesde = new JLabel("Fracción Desde");
			lblFraccinDesde.setBounds(218, 24, 127, 16);
			pnlBilleteElectronico.add(lblFraccinDesde);
			lblFraccinDesde.setFont(new Font("Dialog", Font.BOLD, 14));
			
			txtFraccionDesde = new JFormattedTextField();
			txtFraccionDesde.setBounds(342, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionDesde);
			((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
			txtFraccionDesde.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					// Enter goes on to Fracción Hasta, the next step in the focus cycle.
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtFraccionHasta.requestFocus();
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionDesde.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Keeps at most two characters, for example "123" becomes "12". Then the cap
					// below turns "25" into "20".
					if (txtFraccionDesde.getText().length() >= 3)
						txtFraccionDesde.setText(txtFraccionDesde.getText().substring(0, 2));
					// fractions are capped at 20
					if (! txtFraccionDesde.getText().isEmpty())
						if (Integer.parseInt(txtFraccionDesde.getText()) > 20)
							txtFraccionDesde.setText("20");
				}
			});
			txtFraccionDesde.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionDesde.setColumns(10);
			
			JLabel lblFraccinHasta = new JLabel("Fracción Hasta");
			lblFraccinHasta.setBounds(429, 24, 124, 16);
			pnlBilleteElectronico.add(lblFraccinHasta);
			lblFraccinHasta.setFont(new Font("Dialog", Font.BOLD, 14));
			
			txtFraccionHasta = new JFormattedTextField();
			txtFraccionHasta.setBounds(560, 12, 77, 39);
			pnlBilleteElectronico.add(txtFraccionHasta);
			((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
			txtFraccionHasta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
					// Enter here closes the cycle and moves focus back to the billete field.
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtBillete.requestFocus();
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtFraccionHasta.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// Same two-character cut and cap of 20 as Fracción Desde. For example "215"
					// becomes "21", then "20".
					if (txtFraccionHasta.getText().length() >= 3)
						txtFraccionHasta.setText(txtFraccionHasta.getText().substring(0, 2));
					if (! txtFraccionHasta.getText().isEmpty())
						if (Integer.parseInt(txtFraccionHasta.getText()) > 20)
							txtFraccionHasta.setText("20");
				}
			});
			txtFraccionHasta.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtFraccionHasta.setColumns(2);
			
			JButton cmdAgregarBillete = new JButton("Agregar");
			cmdAgregarBillete.setBounds(663, 13, 117, 39);
			pnlBilleteElectronico.add(cmdAgregarBillete);
			cmdAgregarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdAgregarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_5 = new JLabel("Monto Ticket   $");
			label_5.setBounds(495, 75, 158, 31);
			pnlBilleteElectronico.add(label_5);
			label_5.setFont(new Font("Dialog", Font.BOLD, 16));
			
			// This field is only for display, so it is set not editable. It starts at "0.00".
			txtMontoTotalBillete = new JTextField();
			txtMontoTotalBillete.setBounds(663, 63, 188, 52);
			pnlBilleteElectronico.add(txtMontoTotalBillete);
			txtMontoTotalBillete.setText("0.00");
			txtMontoTotalBillete.setForeground(Color.ORANGE);
			txtMontoTotalBillete.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalBillete.setEditable(false);
			txtMontoTotalBillete.setColumns(10);
			txtMontoTotalBillete.setBackground(Color.DARK_GRAY);
			
			JLabel lblBilletes = new JLabel("Billetes..............................................................................................................");
			lblBilletes.setBounds(98, 96, 471, 16);
			pnlBilleteElectronico.add(lblBilletes);
			lblBilletes.setForeground(new Color(51, 51, 255));
			
			pnlBilleteElectronico.add(getJpnBilletes());
			
			// A local checkbox that belongs to this panel only. It is separate from the static
			// chkCortaPapel.
			JCheckBox chkCortarPapelBillete = new JCheckBox("Corta Papel");
			chkCortarPapelBillete.setBounds(91, 344, 132, 24);
			pnlBilleteElectronico.add(chkCortarPapelBillete);
			chkCortarPapelBillete.setSelected(true);
			chkCortarPapelBillete.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortarPapelBillete.setBackground(Color.WHITE);
			
			JButton cmdLimpiarBillete = new JButton("Limpiar (F11)");
			cmdLimpiarBillete.setBounds(85, 376, 150, 39);
			pnlBilleteElectronico.add(cmdLimpiarBillete);
			cmdLimpiarBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdLimpiarBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdImprimirBillete = new JButton("Imprimir (F12)");
			cmdImprimirBillete.setBounds(235, 376, 161, 39);
			pnlBilleteElectronico.add(cmdImprimirBillete);
			cmdImprimirBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				}
			});
			cmdImprimirBillete.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JButton cmdQuickPick = new JButton("Quick Pick");
			cmdQuickPick.setBounds(579, 124, 158, 39);
			pnlBilleteElectronico.add(cmdQuickPick);
			cmdQuickPick.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			cmdQuickPick.setFont(new Font("Dialog", Font.BOLD, 15));
			
			cmdPagarTicketBillete = new JButton("Pagar Billete");
			cmdPagarTicketBillete.setBounds(579, 174, 158, 39);
			pnlBilleteElectronico.add(cmdPagarTicketBillete);
			cmdPagarTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					if (cmdPagarTicketBillete.isEnabled()) {
					// Putting "0" in the field makes it non-empty. Otherwise its focus listener
					// would pull focus back when the payment window opens.
					txtBillete.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_ELECTRONICO);
					obj.frmPagarBillete.setVisible(true);
					}
				}
			});
			cmdPagarTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarTicketBillete.setEnabled(true);
			
			JButton cmdAnularTicketBillete = new JButton("Anular Billete");
			cmdAnularTicketBillete.setBounds(579, 224, 158, 39);
			pnlBilleteElectronico.add(cmdAnularTicketBillete);
			cmdAnularTicketBillete.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Setting "0" here stops the empty-field focus rule, as in the pay action
					// above.
					txtBillete.setText("0");
					FrmListaBilletes obj = new FrmListaBilletes(Tools.BILLETE_ELECTRONICO);
					obj.frmListaBilletes.setVisible(true);
				}
			});
			cmdAnularTicketBillete.setFont(new Font("Dialog", Font.BOLD, 15));
			
			JLabel label_9 = new JLabel("Devuelta");
			label_9.setBounds(605, 348, 109, 35);
			pnlBilleteElectronico.add(label_9);
			label_9.setForeground(Color.DARK_GRAY);
			label_9.setFont(new Font("Dialog", Font.BOLD, 14));
			
			JLabel label_7 = new JLabel("Ultimo Ticket");
			label_7.setBounds(604, 380, 117, 35);
			pnlBilleteElectronico.add(label_7);
			label_7.setForeground(Color.DARK_GRAY);
			label_7.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblDevueltaBillete = new JLabel("---");
			lblDevueltaBillete.setBounds(731, 348, 171, 35);
			pnlBilleteElectronico.add(lblDevueltaBillete);
			lblDevueltaBillete.setForeground(Color.DARK_GRAY);
			lblDevueltaBillete.setFont(new Font("Dialog", Font.BOLD, 14));
			
			lblUltimoBillete = new JLabel("---");
			lblUltimoBillete.setBounds(731, 380, 175, 35);
			pnlBilleteElectronico.add(lblUltimoBillete);
			lblUltimoBillete.setForeground(Color.DARK_GRAY);
			lblUltimoBillete.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return pnlBilleteElectronico;
	}
}
