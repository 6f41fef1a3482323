package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.FlowLayout;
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
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.MyDocumentFilterLetterDigit;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVenta {

	//SuperPale
	private JPanel pnlLoteriaCombinada;
	private JButton btnReporte;
	private JButton cmdCopiar;
	private JLabel lblCantidadMensajes;
	private JButton btnReporteResumenVentas;
	private JLabel lblTerminal;
	private JLabel lblTerminalIdExterno;
	private JButton cmdRePrint;
	private JButton btnBorrar;
	private JButton btnRecargar;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private Map<Integer, JRadioButton> shortcuts;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;
	private JPanel pnlProducts;
	private static Integer cntDigitos = 10;
	private JButton btnNuevoSim;
	private JPanel pnlPaqueticos;
	private JPanel pnlTipoPanelRecarga;
	private JButton btnPaqueticos;
	private String tipoRecargaSeleccionada = "recarga";
	private String IdPaquetico = "";
	/* PANTALLA PUNTO DE VENTA*/
	private JPanel getPnlLoteriaCombinada() {
		if (pnlLoteriaCombinada == null) {
			pnlLoteriaCombinada = new JPanel();
			pnlLoteriaCombinada.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			TitledBorder titledBorder = new TitledBorder(" SUPER PALE (CTRL) ");
			titledBorder.setTitleJustification(TitledBorder.CENTER);
			titledBorder.setTitlePosition(TitledBorder.TOP);
			pnlLoteriaCombinada.setBorder(titledBorder);
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinada.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoteriaCombinada.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinada.setEnabled(true);
			pnlLoteriaCombinada.setBackground(Color.WHITE);
			pnlLoteriaCombinada.setAlignmentX(0.0F);
			pnlLoteriaCombinada.setBounds(83, 8, 859, 67);
		}
		return pnlLoteriaCombinada;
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

				@Override
				public void actionPerformed(ActionEvent e) {
					VentasHelper.ReporteDetallado();
				}
			});
			btnReporte.setBounds(12, 23, 242, 77);
		}
		return btnReporte;
	}

	private JButton getCmdCopiar() {
		if (cmdCopiar == null) {
			cmdCopiar = new JButton("Copiar TK (F10)");
			cmdCopiar.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiar.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdCopiar.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					BuscarTicketCopiar();
				}
			});
			cmdCopiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiar.setBounds(549, 528, 171, 39);
		}
		return cmdCopiar;
	}

	private JLabel getLblCantidadMensajes() {
		if (lblCantidadMensajes == null) {
			lblCantidadMensajes = new JLabel("---");
			lblCantidadMensajes.setForeground(Color.ORANGE);
			lblCantidadMensajes.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidadMensajes.setBounds(0, 60, 420, 29);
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

				@Override
				public void actionPerformed(ActionEvent e) {
					// The summary report opens only when the configuration enables it. Otherwise
					// the button does nothing.
					if (Tools.config.getIndHabilitaResumen())
						VentasHelper.ReporteResumen();
				}
			});
			btnReporteResumenVentas.setBounds(12, 136, 242, 77);
		}
		return btnReporteResumenVentas;
	}

	private JLabel getLblTerminal() {
		if (lblTerminal == null) {
			lblTerminal = new JLabel("Terminal");
			lblTerminal.setAlignmentX(1.0F);
			lblTerminal.setFont(new Font("Dialog", Font.BOLD, 11));
			lblTerminal.setBounds(610, 0, 92, 23);
		}
		return lblTerminal;
	}

	private JLabel getLblTerminalIdExterno() {
		if (lblTerminalIdExterno == null) {
			lblTerminalIdExterno = new JLabel(" (0)");
			lblTerminalIdExterno.setFont(new Font("Dialog", Font.BOLD, 11));
			lblTerminalIdExterno.setBounds(675, 0, 170, 23);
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
				@Override
				public void actionPerformed(ActionEvent e) {
					ImprimirUltimoTicket();
				}
			});
			cmdRePrint.setBackground(Color.WHITE);
			cmdRePrint.setBounds(176, 12, 155, 118);
		}
		return cmdRePrint;
	}

	//RECARGAS MOVILES
	private JButton getBtnBorrar() {
		if (btnBorrar == null) 
		{
			btnBorrar = new JButton("Limpiar(F11)");
			btnBorrar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnBorrar.setBackground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnBorrar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					ClearRecargaFields();
				}
			});
			// Clearing and recharging both start disabled and must be enabled elsewhere before
			// they can act.
			btnBorrar.setEnabled(false);
			btnBorrar.setBounds(149, 313, 134, 66);
		}
		return btnBorrar;
	}
	private JButton getBtnRecargar() {
		if (btnRecargar == null) 
		{
			btnRecargar = new JButton("Recargar");
			btnRecargar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnRecargar.setBackground(Color.WHITE);
			btnRecargar.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnRecargar.setEnabled(false);
			btnRecargar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					recargarPhone();
				}
			});
			btnRecargar.setBounds(285, 313, 146, 66);
		}
		return btnRecargar;
	}

	private JFormattedTextField txtNumber;

	private JFormattedTextField getTxtNumber() 
	{
		if (txtNumber == null) 
		{
			txtNumber = new JFormattedTextField();
			txtNumber.setFont(new Font("Tahoma", Font.PLAIN, 14));
			((AbstractDocument)txtNumber.getDocument()).setDocumentFilter( new MyDocumentFilterLetterDigit( cntDigitos ));
			txtNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtNumber.getDocument()).setDocumentFilter( new MyDocumentFilterLetterDigit( cntDigitos ));
					asignarEvento(e);
					// In package mode, a complete number loads the packages for that number and
					// moves straight to confirmation. The amount comes from the chosen package,
					// not from typing.
					if (tipoRecargaSeleccionada.equals("paquetico"))
					{
						if (txtNumber.getText().trim().length()  == cntDigitos)
						{
							VerPaqueticos();
							txtNumber.setVisible(false);
							txtConfirmarNumber.setEnabled(true);
							txtConfirmarNumber.requestFocus();
							if (e.getKeyCode() ==  KeyEvent.VK_KP_RIGHT) {
								txtConfirmarNumber.requestFocus();
							}
						}
					}
					else
					{
						if (txtNumber.getText().trim().length()  == cntDigitos)
						{
							if (tipoRecargaSeleccionada.equals("paquetico"))
							{
								VerPaqueticos();
							}
							txtRecargaMonto.requestFocus();
						}
						if (e.getKeyCode() ==  KeyEvent.VK_KP_RIGHT) {
							if (tipoRecargaSeleccionada.equals("paquetico"))
							{
								VerPaqueticos();
							}
							txtRecargaMonto.requestFocus();
						}
					}
					// Enter submits only when an amount is present. With confirmation on, both
					// inputs are hidden and the operator must type the number and amount again in
					// the confirmation fields.
					if (KeyEvent.VK_ENTER  == e.getKeyCode() && !txtRecargaMonto.getText().isEmpty())
					{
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
			});
			txtNumber.setBounds(127, 207, 211, 42);
		}
		return txtNumber;
	}

	private ArrayList<RecargaProductoHelper> recargaProductos = null;
		
	/**
	 * If no product matches the id, a new empty RecargaProductoHelper is returned instead of null.
	 * The cached list must already be loaded.
	 */
	private RecargaProductoHelper getRecargaProducto(Integer IdProducto)
	{
		RecargaProductoHelper obj = new RecargaProductoHelper();
		for(RecargaProductoHelper currentProduct  : recargaProductos){
			if (currentProduct.getId() == IdProducto) 
			{
				obj= currentProduct;
				break;
			}
		}
		return obj;
	}
	/**
	 * If no package matches the id, a new empty RecargaPaquetico is returned instead of null.
	 */
	private RecargaPaquetico getRecargaPaquetico(String IdPaquetico)
	{
		RecargaPaquetico obj = new RecargaPaquetico();
		for(RecargaPaquetico currentPaquetico  : Tools.recargaPaqueticos){
			if (currentPaquetico.getId().equals(IdPaquetico)) 
			{
				obj= currentPaquetico;
				break;
			}
		}
		return obj;
	}
	
	private void setNumber(int number) 
	{
		String phoneNumber = "";
		// The first digit sets both the text and the value. Later digits are appended to the
		// value, so the value must stay in step with the text.
		if (txtNumber.getValue() == null) 
		{
			txtNumber.setText(String.valueOf(number));
			txtNumber.setValue(String.valueOf(number));
		} 
		else 
		{	
			System.out.println(txtNumber.getText());
			// Digits past cntDigitos are dropped. With a value of "809" and number 5, the text
			// becomes "8095". Once the length reaches cntDigitos, nothing more is appended.
			if (txtNumber.getText().trim().length()  != cntDigitos)
			{
				phoneNumber =  txtNumber.getValue().toString() + String.valueOf(number);
				txtNumber.setValue(phoneNumber);
				txtNumber.setText(phoneNumber);
			}
		}
		if (txtNumber.getText().trim().length()  == cntDigitos)
		{
			txtRecargaMonto.requestFocus();
		}
	}

	private void ClearRecargaFields() 
	{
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
		// The length is reset to 10 after the package radios are rebuilt. The next key release on
		// the number field reinstalls the filter with this length.
		cntDigitos= 10;

		if (radioButtonSelected != "") 
		{
			for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) 
			{
				// radioButtonSelected holds a product id as text, because it is parsed as an
				// Integer here and in VerPaqueticos.
				if (item.getKey() == Integer.valueOf(radioButtonSelected)) 
				{
					item.getValue().setSelected(false);
					break;
				}
			}
			radioButtonSelected = "";
		}
		txtNumber.requestFocus();
		lblMensaje.setText("");
		// Products are fetched again only if the cached list is null or empty. Otherwise the same
		// list is used to rebuild the radios.
		LoadProducts();
	}

	/**
	 * Returns null when the mask cannot be parsed, so callers must handle a missing formatter.
	 * Only digits are accepted, typing overwrites, and the value excludes the mask literals.
	 */
	protected MaskFormatter createFormatter(String s) 
	{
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
	 * Same setup as createFormatter, and likewise returns null for a mask that cannot be parsed.
	 */
	protected MaskFormatter FormatearNumero(String s) 
	{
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
			pnlProducts.setBounds(10, 67, 941, 110);
			// With one fixed row, every added radio is placed side by side, whatever the column
			// count.
			pnlProducts.setLayout(new GridLayout(1, 7, 0, 0));
		}
		return pnlProducts;
	}

	private String getProductDescripcionRecarga(String descripcion, Integer IdProducto) 
	{
		String result = "";
		//Mostrar las imagenes de operadora movil
		if (IdProducto <= 7) {
			result = "<html><img src=\"" + FrmPuntoVenta.class.getResource("/mitarex/images/" + descripcion.toLowerCase() + ".png")
					+ "\"/></html>";
		} else {
			result = descripcion;
		}
		return result;
	}
	
	private void LoadProducts() 
	{
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup radioGroup = new ButtonGroup();
		Integer index = 0;
		if (pnlProducts != null) {
			pnlProducts.removeAll();
			pnlProducts.repaint();

			try {
				// The product list is fetched once and cached. On failure it becomes empty, so the
				// panel stays blank and later clears try the fetch again.
				if (recargaProductos == null ||  recargaProductos.size() <= 0 ) {
					recargaProductos = webService.GetProductosDisponibles();
				}
			} catch (Exception e) {
				System.out.println("No se pudo obtener los productos");
				recargaProductos = new ArrayList<RecargaProductoHelper>();
			}

			// This array holds every product, including those with id above 7 that are not added
			// to the panel.
			Tools.arrchkRecargaProducto = new JRadioButton[recargaProductos.size()];
			JRadioButton radio;
			for(RecargaProductoHelper product : recargaProductos) 
			{
				radio = new JRadioButton(getProductDescripcionRecarga(product.getDescripcion(), Integer.valueOf(product.getId())));
				radio.addActionListener(new RadioButtonSelected());
				radio.setBackground(Color.white);
				char key = product.getDescripcion().toCharArray()[0];
				// Product 21 is what makes the new-SIM button visible and enabled.
				if (product.getId() == 21) {
					btnNuevoSim.setVisible(true);
					btnNuevoSim.setEnabled(true);
				}
				// The radio name carries the product id so that handlers can read it back from the
				// event source.
				radio.setName(String.valueOf(product.getId()));
				radioGroup.add(radio);
				if (pnlProducts != null && product.getId() <=7)
					pnlProducts.add(radio);
				Tools.arrchkRecargaProducto[index] = radio;
				index++;
			}
			
			txtNumber.requestFocus();
		}
	}
	
	private void VerPaqueticos() 
	{
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup radioGroup = new ButtonGroup();
		Integer index = 0;
		try {
			if (pnlPaqueticos != null) {
				pnlPaqueticos.removeAll();
				pnlPaqueticos.repaint();
			}
			// Any failure, including a NumberFormatException when no product is selected, leaves
			// an empty package list, so no package radios are shown.
			Tools.recargaPaqueticos = webService.GetPaqueticosDisponibles(Integer.parseInt(radioButtonSelected),txtNumber.getText());
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}
		Tools.arrchkRecargaPaquetico = new JRadioButton[Tools.recargaPaqueticos.size()];
		JRadioButton radio;
		for(RecargaPaquetico paquetico : Tools.recargaPaqueticos) 
		{
			radio = new JRadioButton(VentasHelper.getFormatedPaqueticoString(paquetico.getDescripcion()));
			radio.setFont(new Font( "Arial", Font.BOLD, 11 ));
			radio.setBorderPainted(true);
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setForeground(Color.black); 
			radio.setBackground(Color.white);
			radio.addActionListener(new ActionListener() 
			{
				@Override
				public void actionPerformed(ActionEvent e) 
				{
					// The "paq" prefix added when the name is set is stripped here to recover the
					// package id used for lookup.
					IdPaquetico= ((JRadioButton)e.getSource()).getName().replace("paq", "");
					AsignarMontoPaquetico(getRecargaPaquetico(IdPaquetico));
				}
			});
			radio.setName("paq" + String.valueOf(paquetico.getId()));
			radioGroup.add(radio);
			if (pnlPaqueticos != null) {
				// Array slots are filled only when the panel exists. Otherwise the array keeps
				// null entries of the same length.
				Tools.arrchkRecargaPaquetico[index] = radio;
				pnlPaqueticos.add(radio);
			}
			index++;
		}
		pnlPaqueticos.updateUI();
	}
	
	private String getFormatedTipoProductoCheckString(String descripcion) {
		String result = "<html><body style='width:100%;height:27px;display:block;'><span style='padding:0px;'>" + descripcion + "</span></body></html>";
		return result;
	}
	
	private void LlenarTipoRecargaPaquetico() 
	{
		ButtonGroup radioGroup = new ButtonGroup();
		JRadioButton radio;
		try {
			if (pnlTipoPanelRecarga != null) {
				pnlTipoPanelRecarga.removeAll();
				pnlTipoPanelRecarga.repaint();
			}
			radio = new JRadioButton(getFormatedTipoProductoCheckString("RECARGA"));
			radio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setBackground(Color.white);
			radio.setFont(new Font( "Arial", Font.BOLD, 18 ));
			radio.setBorderPainted(true);
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10,10,10,10));
			// These names are exactly the values that the number field compares against
			// tipoRecargaSeleccionada.
			radio.setName("recarga");
			
			radioGroup.add(radio);
			if (pnlTipoPanelRecarga != null) 
			{
				pnlTipoPanelRecarga.add(radio);
			}
			// setSelected does not fire an ActionEvent, so HabilitarRecargaPaquetico is not run
			// here and tipoRecargaSeleccionada keeps whatever value it had before this rebuild.
			radio.setSelected(true);
			
			radio = new JRadioButton(getFormatedTipoProductoCheckString("PAQUETICO"));
			radio.setBorderPainted(true);
			radio.setFont(new Font( "Arial", Font.BOLD, 18 ));
			radio.setBorder(new LineBorder(Color.lightGray, 1));
			radio.setMargin(new Insets(10,10,10,10));
			radio.setBackground(Color.white);
			radio.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					HabilitarRecargaPaquetico(((JRadioButton) e.getSource()).getName());
				}
			});
			radio.setName("paquetico");
			
			radioGroup.add(radio);
			
			if (pnlTipoPanelRecarga != null) 
			{
				pnlTipoPanelRecarga.add(radio);
			}
		} catch (Exception e) 
		{
			System.out.println("No se pudo obtener los productos");
			Tools.recargaPaqueticos = new ArrayList<RecargaPaquetico>();
		}
		
		if (pnlTipoPanelRecarga != null)
			pnlTipoPanelRecarga.updateUI();
		// Each rebuild hides the package panel and its button and re-enables manual amount entry,
		// which returns the screen to plain recharge.
		if (pnlPaqueticos != null)
		{
			pnlPaqueticos.setVisible(false);
			btnPaqueticos.setVisible(false);
			txtRecargaMonto.setEnabled(true);
		}
	}
}
