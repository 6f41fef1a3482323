package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.MyDocumentFilter;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaLTK {

	private JTextField txtNumero;
	private JFormattedTextField txtNumber;

	private JPanel pnlProducts;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;

	private JTextField txtRecargaMonto;
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;

	private JCheckBox chkImprimir;
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	private Map<Integer, JRadioButton> shortcuts;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblUltimoTicket;
	/**
	 * Being public and static, this label is created once and then returned to every instance.
	 * Other classes can also update it directly.
	 */
	public static JLabel lblLastTicket;
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	private JButton cmdCambiarMonto;
	/**
	 * This checkbox is public and static so other classes can read the paper-cut choice. Only the
	 * first call creates it, and it starts selected.
	 */
	public static JCheckBox chkCortaPapel;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;

	/**
	 * This value is shared by every document filter here and by the length check on the
	 * confirmation number. Changing it changes both the maximum length and the point where focus
	 * jumps.
	 */
	private static Integer cntDigitos = 10;
	private JLabel lblInfoSeguro;
	private JTabbedPane tabBilletesProductos;

	/**
	 * This returns null when the pattern cannot be parsed, so callers must check before installing
	 * it. The value it yields excludes the mask's literal characters, and only digits are
	 * accepted.
	 */
	protected MaskFormatter FormatearNumero(String chain) {
		MaskFormatter mask = null;

		try {

			mask = new MaskFormatter(chain);
			mask.setValueContainsLiteralCharacters(false);
			mask.setOverwriteMode(true);
			mask.setValidCharacters("0123456789");
		} catch (java.text.ParseException exc) {
			System.out.println("Formatter is bad " + exc.getMessage());
		}

		return mask;

	}

	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			// Key presses on the panel go to the same handler as the entry fields, so shortcuts
			// still work while the panel has focus.
			pnlProducts.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(24, 114, 338, 340);
			// With rows fixed at 3, GridLayout derives the column count from the number of
			// components, so more than nine products add columns rather than rows.
			pnlProducts.setLayout(new GridLayout(3, 3, 0, 0));
		}
		return pnlProducts;
	}

	private void LoadProducts() {
		WebServiceHelper wsh = new WebServiceHelper();
		// Grouping the radios makes product selection exclusive: choosing one clears the previous
		// one.
		ButtonGroup grupoBotones = new ButtonGroup();
		// A failed call leaves recargaProductos at whatever it held before. On the first load that
		// is null, and the method then returns without building any buttons.
		try {
			recargaProductos = wsh.GetProductosDisponibles();
		} catch (Exception ex) {
			System.out.println("No se pudo obtener los productos");
		}
		if (recargaProductos == null) {
			return;
		}

		for (RecargaProductoHelper rp : recargaProductos) {
			// The image is looked up by the lowercased description on the classpath. For example,
			// "Abc" loads /mitarex/images/abc.png.
			JRadioButton radio = new JRadioButton("<html><img src=\"" + FrmPuntoVentaLTK.class.getResource("/mitarex/images/" + rp.getDescripcion().toLowerCase() + ".png") + "\"/></html>");
			radio.addActionListener(new RadioButtonSelected());
			// Descriptions must be non-empty, because reading index 0 of an empty array throws.
			// The shortcut key is the raw char code, so it is case sensitive: "Abc" maps to 65 and
			// "abc" maps to 97.
			char firstChar = rp.getDescripcion().toCharArray()[0];
			// When two products share a first character, the later one overwrites the earlier
			// here, and only the last keeps the shortcut. The map must already exist before this
			// method runs.
			shortcuts.put( (int) firstChar, radio);
			// The product id is kept as the component name, as a string, so a selection handler
			// can tell which product was chosen.
			radio.setName(String.valueOf(rp.getId()));
			grupoBotones.add(radio);
			// Radios are shown only if getPnlProducts() ran first. Otherwise they are still
			// grouped and mapped to shortcuts but are never added to a panel.
			if (pnlProducts != null) {
				pnlProducts.add(radio);
			}
		}
	}

	/**
	 * This method initializes txtRecargaMonto
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

			// The filter is installed again on every key press, with the same limit of cntDigitos
			// characters.
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// Enter with a non-empty amount moves to the confirmation step. The first
					// entry fields are hidden, and the confirmation fields, disabled until now,
					// are enabled and focused.
					if (KeyEvent.VK_ENTER == e.getKeyCode() && !txtRecargaMonto.getText().isEmpty()) {
						txtRecargaMonto.setVisible(false);
						txtNumber.setVisible(false);
						txtConfirmarNumber.setEnabled(true);
						txtConfirmarMonto.setEnabled(true);
						txtConfirmarNumber.requestFocus();
					}
					// VK_KP_LEFT is the keypad arrow only, so the ordinary left arrow does not
					// return focus here. The confirmation amount field checks VK_LEFT instead.
					if (e.getKeyCode() == KeyEvent.VK_KP_LEFT) {
						txtNumber.requestFocus();
					}
				}
			});
			txtRecargaMonto.setBounds(612, 51, 89, 32);

		}
		return txtRecargaMonto;
	}

	/**
	 * This method initializes lblTelefonoARecargar
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel();
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(395, 29, 205, 23);
			lblTelefonoARecargar.setText("Telefono a Recargar");
		}
		return lblTelefonoARecargar;
	}

	/**
	 * This method initializes lblMonto
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel();
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(624, 29, 205, 23);
			lblMonto.setText("Monto");
		}
		return lblMonto;
	}

	/**
	 * This method initializes chkImprimir
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox();
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(563, 139, 132, 24);
			chkImprimir.setText("Imprimir Ticket");

		}
		return chkImprimir;
	}

	/**
	 * This method initializes cmdConsultarTicket
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_IMPRIMIR);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			cmdConsultarTicket.setBounds(505, 12, 161, 118);

		}
		return cmdConsultarTicket;
	}

	/**
	 * This method initializes lblVisualizarTicket
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel();
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVisualizarTicket.setBounds(505, 129, 217, 27);
			lblVisualizarTicket.setText("Consultar Ticket (C)");
		}
		return lblVisualizarTicket;
	}

	/**
	 * This method initializes chkImprimirRecarga
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox();
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(34, 469, 304, 24);
			chkImprimirRecarga.setText("Imprimir Recarga");
		}
		return chkImprimirRecarga;
	}

	/**
	 * This method initializes txtConfirmarNumber
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

			// This field stays disabled until Enter is pressed in the amount field with some text
			// in it.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new java.awt.event.KeyAdapter() {

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					System.out.println(txtConfirmarNumber.getText().trim().length());
					// This check runs on release because the typed character is already in the
					// document by then. Once the trimmed confirmation holds exactly cntDigitos
					// characters (10), focus jumps to the amount.
					if (txtConfirmarNumber.getText().trim().length() == cntDigitos) {
						txtConfirmarMonto.requestFocus();
					}

				}

				// Presses go to the shared shortcut handler, while the focus jump is handled on
				// release.
				public void keyPressed(java.awt.event.KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					asignarEvento(e);

				}
			});

			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}

	/**
	 * This method initializes txtConfirmarMonto
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {

			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					// Keys go to asignarEvento first. The left arrow then also moves focus back to
					// the confirmation number.
					asignarEvento(e);
					if (e.getKeyCode() == KeyEvent.VK_LEFT) {
						txtConfirmarNumber.requestFocus();
					}
				}
			});
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}

	/**
	 * This method initializes lblConfirmacin
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel();
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
			lblConfirmacin.setText("Confirmaci\u00f3n");
		}
		return lblConfirmacin;
	}

	/**
	 * This method initializes cmdCuadrar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_PAGAR);
			cmdCuadrar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {

					// Each click builds a new window rather than reusing an earlier one. The
					// message, list and recharge buttons behave the same way.
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);

				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(5, 184, 168, 118);
		}
		return cmdCuadrar;
	}

	/**
	 * This method initializes lblCuadrar
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel();
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCuadrar.setBounds(12, 305, 144, 27);
			lblCuadrar.setText("Cuadre de Caja (J)");
		}
		return lblCuadrar;
	}

	/**
	 * This method initializes lblUltimoTicket
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel();
			lblUltimoTicket.setBounds(161, 466, 117, 30);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 12));
			lblUltimoTicket.setText("Ultimo Ticket");
		}
		return lblUltimoTicket;
	}

	/**
	 * This method initializes lblLastTicket
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblLastTicket() {
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel();
			lblLastTicket.setText("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 12));
			lblLastTicket.setBounds(166, 489, 150, 30);
		}
		return lblLastTicket;
	}

	/**
	 * This method initializes lblEnviarMensaje
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel();
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEnviarMensaje.setBounds(188, 305, 161, 27);
			lblEnviarMensaje.setText("Enviar Mensaje (E)");
		}
		return lblEnviarMensaje;
	}

	/**
	 * This method initializes button
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_MENSAJE);
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(181, 184, 168, 118);
		}
		return button;
	}

	/**
	 * This method initializes button_1
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_MENSAJE);
			button_1.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(350, 184, 168, 118);
		}
		return button_1;
	}

	/**
	 * This method initializes lblVerMensajesv
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel();
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVerMensajesv.setBounds(350, 311, 164, 27);
			lblVerMensajesv.setText("Ver Mensajes (V)");
		}
		return lblVerMensajesv;
	}

	/**
	 * This method initializes btnListadoRecargas
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton();
			btnListadoRecargas.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					FrmListaRecargas Obj = new FrmListaRecargas();
					Obj.frmListaRecargas.setVisible(true);
				}
			});
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(24, 17, 248, 66);
			btnListadoRecargas.setText("Listado Recargas");

		}
		return btnListadoRecargas;
	}

	/**
	 * This method initializes cmdCambiarMonto
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCmdCambiarMonto() {

		if (cmdCambiarMonto == null) {

			cmdCambiarMonto = new JButton();
			cmdCambiarMonto.setBackground(Color.WHITE);
			cmdCambiarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdCambiarMonto.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The number field is reset to "0" before the popup opens. The popup receives
					// this form.
					txtNumero.setText("0");
					getCambiarMonto();

				}
			});
			cmdCambiarMonto.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdCambiarMonto.setBounds(563, 286, 118, 51);
			cmdCambiarMonto.setText("Cambiar Monto");

		}
		return cmdCambiarMonto;
	}

	/**
	 * Abre el popup que muestra cambiar Monto
	 * 
	 * 
	 */
	private void getCambiarMonto() {

		FrmCambiarMonto obj = new FrmCambiarMonto(this);
		obj.frmCambiarMonto.setVisible(true);

	}

	private void getGeneraJugadaAuto() {

		FrmJugadaAuto obj = new FrmJugadaAuto(this);
		obj.frmJugadaAuto.setVisible(true);

	}

	/**
	 * This method initializes chkCortaPapel
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getChkCortaPapel() {
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(563, 160, 125, 24);
		}
		return chkCortaPapel;
	}

	/**
	 * This method initializes btnPResumen
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton();
			btnPResumen.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {

					VentasHelper.ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(540, 23, 242, 77);
			btnPResumen.setText("T - Ticket Pendiente de Pago");
		}
		return btnPResumen;
	}

	/**
	 * This method initializes textArea
	 * 
	 * @return javax.swing.JTextArea
	 */

	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea();
			textArea.setBounds(60, 514, 1, 16);
		}
		return textArea;
	}

	/**
	 * This method initializes textArea_1
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getTextArea_1() {
		if (textArea_1 == null) {
			textArea_1 = new JTextArea();
			textArea_1.setBounds(34, 453, 1, 16);
		}
		return textArea_1;
	}

	/**
	 * This method initializes lblMensaje
	 * 
	 * @return javax.swing.JTextArea
	 */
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
			lblInfoSeguro = new JLabel("Informaci\u00f3n de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(JTabbedPane.TOP);
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			// "Juega+ Pega+" is added first, so it is tab index 0 and shown by default.
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}
}
