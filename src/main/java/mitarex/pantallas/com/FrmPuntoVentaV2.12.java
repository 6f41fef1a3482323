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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.MyDocumentFilter;
import tools.MyDocumentFilterLetterDigit;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaV2 {

	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JButton btnBorrar;
	private JButton btnRecargar;
	private JFormattedTextField txtNumber;
	private JPanel pnlProducts;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	/**
	 * The selected product id as text, or empty when none is selected.
	 */
	private String radioButtonSelected = "";
	private JLabel lblTelefonoARecargar;
	private JLabel lblMonto;
	private JButton cmdConsultarTicket;
	private Map<Integer, JRadioButton> shortcuts;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;
	/**
	 * Static, so it is shared by every instance. It caps the number field and sizes the amount
	 * filter, and ClearRecargaFields puts it back to 10.
	 */
	private static Integer cntDigitos = 10;

	private JPanel pnlPaqueticos;
	private JButton btnPaqueticos;

	/**
	 * Holds "recarga" or "paquetico", matching the radio names set in LlenarTipoRecargaPaquetico.
	 */
	private String tipoRecargaSeleccionada = "recarga";
	/**
	 * Empty while no package is chosen.
	 */
	private String IdPaquetico = "";
	private JPanel pnlTipoPanelRecarga;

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
					// When the configuration disables the summary, clicking does nothing.
					if(Tools.config.getIndHabilitaResumen()){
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
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTerminal.setBounds(376, 50, 120, 23);
		}
		return lblTerminal;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.PLAIN, 12));
			lblTerminalIdExterno.setBounds(464, 46, 260, 28);
		}
		return lblTerminalIdExterno;
	}

	private JButton getCmdRePrint() {
		if (cmdRePrint == null) {
			cmdRePrint = new JButton(Tools.IMG_IMPRIMIRNEWB);
			cmdRePrint.addKeyListener(new KeyAdapter() {
				@Override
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
			cmdRePrint.setBounds(191, 12, 155, 110);
		}
		return cmdRePrint;
	}

	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton("F-11 ");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnBorrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmPuntoVentaV2.this.ClearRecargaFields();
				}
			});
			btnBorrar.setEnabled(false);
			btnBorrar.setBounds(146, 313, 150, 66);
		}
		return btnBorrar;
	}

	private JButton getBtnRecargar() {
		if (btnRecargar == null) {
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(302, 313, 150, 66);
		}
		return btnRecargar;
	}

	private JFormattedTextField getTxtNumber() {
		if (txtNumber == null) {
			txtNumber = new JFormattedTextField();
			((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
			// Each key release installs a fresh filter built from the current cntDigitos, so a
			// change to that static takes effect on the next keystroke.
			txtNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
					asignarEvento(e);

					// In package mode the amount comes from the chosen package. So once the number
					// reaches cntDigitos, packages are loaded, the number field is hidden and
					// focus jumps straight to the confirmation field.
					if(tipoRecargaSeleccionada.equals("paquetico")){
						if (txtNumber.getText().trim().length() == cntDigitos){
							VerPaqueticos();

							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarNumber.requestFocus();

							if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
								txtConfirmarNumber.requestFocus();
							}

						}
					}
					else{
						if (txtNumber.getText().trim().length() == cntDigitos) {
							if(tipoRecargaSeleccionada.equals("paquetico")){
								VerPaqueticos();
							}

							txtRecargaMonto.requestFocus();
						}

						if (e.getKeyCode() == KeyEvent.VK_KP_RIGHT) {

							if(tipoRecargaSeleccionada.equals("paquetico")){
								VerPaqueticos();
							}

							txtRecargaMonto.requestFocus();
						}
					}

					// Enter with an amount present either opens the confirmation step or recharges
					// at once, depending on getConfirmarRecarga.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {
						if (!txtRecargaMonto.getText().isEmpty()) {
							if (Tools.config.getConfirmarRecarga()) {
								txtRecargaMonto.setVisible(false);
								txtNumber.setVisible(false);
								txtConfirmarNumber.setEnabled(true);
								txtConfirmarMonto.setEnabled(true);
								txtConfirmarNumber.requestFocus();
							} else {
								recargarPhone();
							}
						}

					}
				}
			});
			txtNumber.setBounds(146, 218, 219, 40);
		}
		return txtNumber;
	}

	/**
	 * Iterates recargaProductos, so LoadProducts must have run. When no id matches, it returns a
	 * new empty helper instead of null.
	 */
	private RecargaProductoHelper getRecargaProducto(Integer IdProducto) {
		RecargaProductoHelper obj = new RecargaProductoHelper();
		for (RecargaProductoHelper currentProduct : recargaProductos) {
			if (currentProduct.getId() == IdProducto) {
				obj = currentProduct;
				break;
			}
		}

		return obj;
	}

	/**
	 * Searches the shared list last filled by VerPaqueticos. An unmatched id yields a new empty
	 * RecargaPaquetico.
	 */
	private RecargaPaquetico getRecargaPaquetico(String IdPaquetico) {
		RecargaPaquetico obj = new RecargaPaquetico();
		for (RecargaPaquetico currentPaquetico : Tools.recargaPaqueticos) {
			if (currentPaquetico.getId().equals(IdPaquetico)) {
				obj = currentPaquetico;
				break;
			}
		}

		return obj;
	}

	/**
	 * Appends one digit and stops once the text holds cntDigitos characters. For example,
	 * "123456789" plus 0 gives "1234567890", and focus then moves to the amount.
	 */
	private void setNumber(int number) {
		String phoneNumber = "";
		if (txtNumber.getValue() == null) {
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		} else {
			System.out.println(txtNumber.getText());
			if (txtNumber.getText().trim().length() != cntDigitos) {
				phoneNumber = txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(phoneNumber);
				txtNumber.setText(phoneNumber);
			}
		}

		if (txtNumber.getText().trim().length() == cntDigitos) {
			txtRecargaMonto.requestFocus();
		}

	}

	/**
	 * Resets the form to recharge mode with no package or product chosen. LoadProducts reuses the
	 * cached list unless it is empty.
	 */
	private void ClearRecargaFields() {

		IdPaquetico = "";

		txtNumber.setText("");
		txtNumber.setValue(null);
		txtRecargaMonto.setText("");
		txtConfirmarMonto.setText("");
		txtConfirmarNumber.setText("");

		txtNumber.setVisible(true);
		txtRecargaMonto.setVisible(true);
		txtConfirmarMonto.setEnabled(false);
		txtConfirmarNumber.setEnabled(false);
		LlenarTipoRecargaPaquetico();
		cntDigitos = 10;

		if (radioButtonSelected != "") {
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
				if (item.getKey() == Integer.valueOf(radioButtonSelected)) {
					item.getValue().setSelected(false);
					break;
				}
			}
			radioButtonSelected = "";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
		LoadProducts();

	}

	/**
	 * Returns null when the mask cannot be parsed. The value excludes literals and accepts digits
	 * only.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
			formatter.setValueContainsLiteralCharacters(false);
			formatter.setOverwriteMode(true);
			formatter.setValidCharacters("0123456789");
		} catch (ParseException exc) {
			System.out.println("Formatter is bad " + exc.getMessage());
		}
		return formatter;
	}

	/**
	 * Same behaviour as createFormatter, including the null result on a bad mask.
	 */
	protected MaskFormatter FormatearNumero(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
			formatter.setValueContainsLiteralCharacters(false);
			formatter.setOverwriteMode(true);
			formatter.setValidCharacters("0123456789");
		} catch (ParseException exc) {
			System.out.println("Formatter is bad " + exc.getMessage());
		}
		return formatter;
	}

	private JPanel getPnlProducts() {
		if (pnlProducts == null) {
			pnlProducts = new JPanel();
			pnlProducts.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			pnlProducts.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlProducts.setBackground(Color.WHITE);
			pnlProducts.setBounds(10, 68, 940, 114);
			pnlProducts.setLayout(new GridLayout(1, 7, 0, 0));
		}
		return pnlProducts;
	}

	/**
	 * Ids up to 7 render as an HTML image named after the lower-cased description, while the rest
	 * show the plain text.
	 */
	private String getProductDescripcionRecarga(String descripcion, Integer IdProducto) {
		String result = "";

		if (IdProducto <= 7) {
			result = "<html><img src=\"" + FrmPuntoVenta.class.getResource("/mitarex/images/" + descripcion.toLowerCase() + ".png") + "\"" + "/>" + "</html>";
		} else {
			result = descripcion;
		}

		return result;
	}

	/**
	 * Does nothing until the panel exists. The service is called only while the cached list is
	 * null or empty, and a failure leaves an empty list and no buttons.
	 */
	private void LoadProducts() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;
		if (pnlProducts != null) {
			pnlProducts.removeAll();
			pnlProducts.repaint();

			try {
				if (recargaProductos == null || recargaProductos.size() <= 0) {
					recargaProductos = webService.GetProductosDisponibles();
				}
			} catch (Exception e2) {
				System.out.println("No se pudo obtener los productos");
				recargaProductos = new ArrayList<RecargaProductoHelper>();
			}

			Tools.arrchkRecargaProducto = new JRadioButton[recargaProductos.size()];
			for (final RecargaProductoHelper product : recargaProductos) {
				JRadioButton radio = new JRadioButton(getProductDescripcionRecarga(product.getDescripcion(), product.getId()));
				radio.addActionListener(new RadioButtonSelected());
				radio.setBackground(Color.white);
				char key = product.getDescripcion().toCharArray()[0];
				// The id is kept as the button name so it can be read back from the event source.
				radio.setName(String.valueOf(product.getId()));
				group.add(radio);
				if (pnlProducts != null) {
					// Only ids up to 7 get a place in the 1x7 grid. Tools.arrchkRecargaProducto
					// still holds every product, in list order.
					if (product.getId() <= 7) {
						pnlProducts.add(radio);
					}
				}
				Tools.arrchkRecargaProducto[I] = radio;
				I++;
			}
			txtNumber.requestFocus();
		}
	}

	/**
	 * Needs a product chosen first. If radioButtonSelected is empty, parseInt throws and is caught
	 * like a service failure, leaving an empty package list and no buttons.
	 */
	private void VerPaqueticos() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;

		try {
			if (pnlPaqueticos != null) {

				pnlPaqueticos.removeAll();
				pnlPaqueticos.repaint();
			}

			Tools.recargaPaqueticos = webService.GetPaqueticosDisponibles(Integer.parseInt(radioButtonSelected), txtNumber.getText());
		} catch (Exception e2) {
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}

		Tools.arrchkRecargaPaquetico = new JRadioButton[Tools.recargaPaqueticos.size()];
		for (final RecargaPaquetico paquetico : Tools.recargaPaqueticos) {
			JRadioButton radio = new JRadioButton(VentasHelper.getFormatedPaqueticoString(paquetico.getDescripcion()));
			radio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					IdPaquetico = ((JRadioButton) e.getSource()).getName().replace("paq", "");
					AsignarMontoPaquetico(getRecargaPaquetico(IdPaquetico));

				}
			});
			// The "paq" prefix is stripped again in the listener above to get the id looked up in
			// Tools.recargaPaqueticos.
			radio.setName("paq" + String.valueOf(paquetico.getId()));
			group.add(radio);
			// Array slots are filled only while the panel exists, so without it the array stays
			// all nulls.
			if (pnlPaqueticos != null) {
				Tools.arrchkRecargaPaquetico[I] = radio;
				I++;
				pnlPaqueticos.add(radio);
			}

		}
		pnlPaqueticos.updateUI();
	}

	@SuppressWarnings("rawtypes")
	private void LlenarTipoRecargaPaquetico() {
		ButtonGroup group = new ButtonGroup();

		try {
			if (pnlTipoPanelRecarga != null) {
				pnlTipoPanelRecarga.removeAll();
				pnlTipoPanelRecarga.repaint();
			}

			JRadioButton radio = new JRadioButton(getFormatedTipoProductoCheckString("RECARGA"));
			radio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setBackground(Color.white);
			radio.setFont(new java.awt.Font("Arial", Font.BOLD, 18));
			radio.setBorderPainted(true);
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10, 10, 10, 10));
			radio.setName("recarga");
			group.add(radio);
			if (pnlTipoPanelRecarga != null) {
				pnlTipoPanelRecarga.add(radio);
			}

			radio.setSelected(true);
			radio = new JRadioButton(getFormatedTipoProductoCheckString("PAQUETICO"));
			radio.setBorderPainted(true);
			radio.setFont(new java.awt.Font("Arial", Font.BOLD, 18));
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10, 10, 10, 10));
			radio.setBackground(Color.white);
			radio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setName("paquetico");
			group.add(radio);
			if (pnlTipoPanelRecarga != null) {

				pnlTipoPanelRecarga.add(radio);
			}

		} catch (Exception e2) {
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}

		if (pnlTipoPanelRecarga != null) {
			pnlTipoPanelRecarga.updateUI();
		}

		// Mirrors the "recarga" branch of HabilitarRecargaPaquetico: hides package controls and
		// re-enables the amount.
		if (pnlPaqueticos != null) {
			pnlPaqueticos.setVisible(false);
			btnPaqueticos.setVisible(false);
			txtRecargaMonto.setEnabled(true);
		}
	}

	private String getFormatedTipoProductoCheckString(String descripcion) {
		String result = "<html><body style='width:100%;height:27px;display:block;'><span style='padding:0px;'>" + descripcion + "</span></body></html>";
		return result;
	}

	/**
	 * tipo is a radio name, "recarga" or "paquetico". Any other value only clears the package
	 * selection. Packages load only if a number is already typed.
	 */
	private void HabilitarRecargaPaquetico(String tipo) {

		IdPaquetico = "";
		if (pnlPaqueticos != null) {
			pnlPaqueticos.removeAll();
			pnlPaqueticos.repaint();
		}

		tipoRecargaSeleccionada = tipo;

		if (tipo.equals("recarga")) {
			pnlPaqueticos.setVisible(false);
			btnPaqueticos.setVisible(false);
			txtRecargaMonto.setEnabled(true);
		} else if (tipo.equals("paquetico")) {
			pnlPaqueticos.setVisible(true);
			btnPaqueticos.setVisible(true);
			txtRecargaMonto.setEnabled(false);

			if (!txtNumber.getText().isEmpty()) {
				VerPaqueticos();
			}
		}

	}

	/**
	 * The amount is cut to a whole number, so 150.75 becomes "150". Both the amount and the
	 * confirmation amount are filled, and manual editing is blocked.
	 */
	private void AsignarMontoPaquetico(RecargaPaquetico paquetico) {

		txtRecargaMonto.setEnabled(false);
		txtRecargaMonto.setText(String.valueOf(paquetico.getMonto().intValue()));
		txtConfirmarMonto.setText(String.valueOf(paquetico.getMonto().intValue()));

	}

	private JTextField getTxtRecargaMonto() {
		if (txtRecargaMonto == null) {
			txtRecargaMonto = new JTextField();
			((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtRecargaMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {

					((AbstractDocument) txtRecargaMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));

					// Unlike the number field, Enter here always goes to the confirmation step,
					// whatever getConfirmarRecarga says.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {

						if (!txtRecargaMonto.getText().isEmpty()) {
							txtRecargaMonto.setVisible(false);
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarMonto.setEnabled(true);
							txtConfirmarNumber.requestFocus();
						}
					}

					// Keypad left returns to the number field.
					if (e.getKeyCode() == KeyEvent.VK_KP_LEFT) {
						FrmPuntoVentaV2.this.txtNumber.requestFocus();
					}
				}
			});
			txtRecargaMonto.setBounds(363, 218, 89, 40);
		}
		return txtRecargaMonto;
	}

	private JLabel getLblTelefonoARecargar() {
		if (lblTelefonoARecargar == null) {
			lblTelefonoARecargar = new JLabel("Telefono a Recargar");
			lblTelefonoARecargar.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblTelefonoARecargar.setBounds(146, 192, 205, 23);
		}
		return lblTelefonoARecargar;
	}

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblMonto.setBounds(375, 192, 205, 23);
		}
		return lblMonto;
	}

	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			cmdConsultarTicket.setBounds(551, 12, 155, 110);
		}
		return cmdConsultarTicket;
	}
}
