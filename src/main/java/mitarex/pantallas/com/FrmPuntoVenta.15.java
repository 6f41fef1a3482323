package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	private JPanel panel;
	private JLabel lblNewLabel;
	
	
	public static JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteria;
	private JTextField txtNumero;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	public static JTextField txtFechaLoteria;
	
	private JPnlPuntoVentaBingo pnlVentaBingo;

	private JPanel pnlLoteriaCombinada;
	
	private Map<Integer, JCheckBox> shortcutsLoteria;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;

	private Boolean debug = false;
	public static JFormattedTextField txtBolaAzul1;
	JPnlPuntoVentaLTN pnlLoteriaLTN;
	JPnlPuntoVentaServicios pnlLoteriaServicios;
	private JButton[] arrJButtons;
	
	private void GuardarSeguro()
	{
		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart= new ArrayList<SeguroCondPartHelper>();
		SeguroProductoHelper producto = new SeguroProductoHelper();
		String dataToPrint = "";
		Integer indice = 0;
		try
		{
			Object[] options = {"Si", "No"};
			Integer n = JOptionPane.showOptionDialog(FrmPuntoVenta.frmPuntoDeVenta,
					"Desea registrar el Seguro?",
					"Venta de Seguro",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.QUESTION_MESSAGE,
					null,
					options,
					options[0]);
			// Index 0 is "Si". Choosing "No" or closing the dialog (which returns -1) saves
			// nothing.
			if (n.equals(0)){
			
				Boolean result = true;
				final JPasswordField password = new JPasswordField();
				final JComponent[] inputs = new JComponent[] {					
					new JLabel("Código de Validación"),
					password
		        };
				seguro = new SeguroResultHelper();
				// Dashes are stripped from the first cédula field before validation, and before
				// the three cédula fields are joined below.
				this.txtCedula1.setText(txtCedula1.getText().replace("-", ""));
				if (this.ValidarSeguro()){
					// This is called before the dialog opens, because showMessageDialog blocks
					// until the user dismisses it.
					makeSurePasswordFieldGetsFocus(password);
					JOptionPane.showMessageDialog(FrmPuntoVenta.frmPuntoDeVenta, inputs, "Confirmación de Seguro", JOptionPane.PLAIN_MESSAGE);
					// The typed code must equal Tools.Clave exactly. Any mismatch stops the sale
					// with nothing sent.
					if (!password.getText().equals(Tools.Clave)){
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR, "");
						result =false;
					}
					if (result){
						producto = this.getProductoSeguroHelper(seguroProductoRBSelected);
						// A positive external product id on the selected plan takes precedence,
						// and the vehicle type is only ever taken from the plan. Otherwise the
						// product's external id is used.
						if (seguroPlanSelected.getIdProductoExterno() > 0){
							seguro.setIdProductoExterno(String.valueOf(seguroPlanSelected.getIdProductoExterno()));
							seguro.setTipoVehiculo(seguroPlanSelected.getTipoVehiculo());
						}
						else
							seguro.setIdProductoExterno(producto.getIdProductoExterno());
						// seguroPlanRBSelected starts as an empty string. parseInt then throws,
						// and the catch below shows that message.
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(producto.getIdProducto());
						// Spaces, "$" and thousands commas are removed before parsing, e.g. "$
						// 1,250.00" becomes 1250.0.
						seguro.setMontoPrima(Double.parseDouble(txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));
						persona = new SeguroPersonaHelper();
						// The stored cédula is the three trimmed parts concatenated in order.
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The email is the user part, then "@", then the domain field.
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat(new StringBuilder("@").append(txtEmail2.getText()).toString()));
						persona.setTelefono1(txtTelefono.getText());
						
						// indice pairs each text field with the label at the same position. It
						// advances on null slots too, so both arrays stay aligned. Empty fields
						// are skipped.
						for (JTextField txt : this.arrtxtCondPart) {
							if (txt != null)
							{
								if (!txt.getText().trim().isEmpty()){
									condPart = new SeguroCondPartHelper();
									condPart.setValor(txt.getText());
									condPart.setTexto(this.arrlblCondPart[indice].getText());
									// The condition id comes from the field name, e.g. "txt12"
									// gives 12.
									condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt","")));
									lstCondPart.add(condPart);
								}
							}
							indice+=1;
						}
						indice = 0;
						
						// Buttons are named "cmdCondPart<id>" and matched by id against
						// Tools.seguroCondiciones. Only conditions whose selected list item is
						// non-empty are added.
						for (JButton btn : this.arrJButtons) {
							if (btn != null)
							{
								for (SeguroCondPartHelper condPartHelper : Tools.seguroCondiciones) {
									if (btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion()))){
										if (!condPartHelper.getItemListaSelected().getItem().isEmpty()){
											condPart = new SeguroCondPartHelper();
											condPart.setValor(condPartHelper.getItemListaSelected().getItem());
											condPart.setTexto(condPartHelper.getItemListaSelected().getDescripcion());
											condPart.setIdCondicion(condPartHelper.getIdCondicion());
											condPart.setDescripcion(condPartHelper.getDescripcion());
											lstCondPart.add(condPart);
										}
										
									}
								}
								
							}
							indice+=1;
						}
						
						// The service result replaces the local seguro, so the printout uses what
						// the service returned.
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);
						dataToPrint= VentasHelper.crearDataSeguro(seguro,txtFechaLoteria.getText(),txtNombres.getText(),txtApellidos.getText(), txtMontoPrima.getText(),this.arrtxtCondPart,this.arrJButtons,lstCondPart);
						Tools.PrintLogoSeguroMain();
						Tools.printData(dataToPrint);
						// Fields are cleared only after saving and printing succeed. Any exception
						// leaves them filled.
						ClearSeguroFields();
					}
				}
			}
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	
	
	/**
	 * Only direct children are searched, not nested containers. Returns the first match by name,
	 * or null when nothing matches.
	 */
	private static Component getComponentById(Container container, String componentId) {
		if (container.getComponents().length > 0) {
			for (Component c : container.getComponents()) {
				if (componentId.equals(c.getName())) {
					return c;
				}
			}
			return null;
		} 
		else {
			return null;
		}
	}

	
	private  void VisualizarResumenDia()
	{
		FrmVisorReporte objFrm =null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String dateFrom = "";
		String dateTo = "";
		String data =  "";
		try
		{
			// The first ten characters of the lottery date field are used for both ends of the
			// range, so the report covers a single day. A shorter text throws and is reported
			// below.
			dateFrom = txtFechaLoteria.getText().substring(0,10);	
			dateTo = txtFechaLoteria.getText().substring(0,10);	
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
		
			objFrm = new FrmVisorReporte(data);
			objFrm.frame.setVisible(true);
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, ""); 
		}
		finally
		{
			objFrm =null;
			ObjSer = null;
		}
	}

	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLblNewLabel());
		}
		return panel;
	}
	
	private JLabel getLblNewLabel() {
		if (lblNewLabel == null) {
			try{
				// If loading the logo throws, the error is printed and lblNewLabel stays null, so
				// the next call tries again.
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
			
		}
		return lblNewLabel;
	}
	
	private JTabbedPane getTabbedPane() {
		// Built once and kept in a static field shared by every use of the class. Which tabs
		// exist, and so their indexes, depends on the config flags, and debug bypasses most of
		// those flags.
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(javax.swing.JTabbedPane.TOP);
			tabbedPane.setBounds(0,91,1025, 700);
			if (!debug){
				if (Tools.config.getIndHabilitarLoteria() ) {
					tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteria(), null);
					tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
				}	
			}
			else
			{
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			}
			tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);	
			if (!debug){
				if (Tools.config.getIndHabilitarRecarga() ) {
					tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
				}	
			}
			else
			{
				tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			}
			tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
			if (!debug){
				if (Tools.config.getIndHabilitarSeguro() ) {
					tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
				}		
			}
			else
			{
				tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
			}
			if (!debug){
				if (Tools.config.getIndHabilitarBillete() ) {
					tabbedPane.addTab("Pega+ (F6)", null, getPnlGanamasPegamas(), null);
				}	
			}
			else
			{
				tabbedPane.addTab("Pega+ (F6)", null, getPnlGanamasPegamas(), null);
			}
			if (Tools.config.getIndHabilitaLotNacional() ) {
				tabbedPane.addTab("Ventas LTN (F7)", null, getPnlVentaLoteriaLTN(), null);	
			}
			tabbedPane.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent arg0) {
				}
				public void focusGained(FocusEvent arg0) {
					
					// The LTN tab position depends on which optional tabs are enabled
					Integer index =3 ;
					// With the seguro, billete and LTN flags all on, index ends at 6. With none
					// on, it stays at 3.
					if (Tools.config.getIndHabilitarSeguro() ) {
						index+=1;
					}	
					if (Tools.config.getIndHabilitarBillete() ) {
						index+=1;
					}
					if (Tools.config.getIndHabilitaLotNacional() ) {
						index+=1;
					}
					// On tab 4, focus goes to the first cédula field when seguros are enabled,
					// otherwise to the blue-ball field.
					if (tabbedPane.getSelectedIndex() == 4){
						if (Tools.config.getIndHabilitarSeguro() ) {
							txtCedula1.requestFocus();
						}
						else{
							txtBolaAzul1.requestFocus();
						}
					}
					if (tabbedPane.getSelectedIndex() == 5 || tabbedPane.getSelectedIndex() == 4 || tabbedPane.getSelectedIndex() == 6)
						JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
					if (tabbedPane.getSelectedIndex() == index)
					{
						// Both calls are made: requestFocusInWindow and then requestFocus.
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocusInWindow();
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
					}
					
				}
			});
		}
		return tabbedPane;
	}
	
	private JPanel getPnlVentaBillete() {
		if (pnlVentaBingo == null) {
			pnlVentaBingo = new JPnlPuntoVentaBingo();
			pnlVentaBingo.setBounds(12, 12, 976, 552);
			
			// componentShown fires each time this panel becomes visible, e.g. on a tab switch, so
			// focus returns to the card quantity.
			pnlVentaBingo.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
				}
			});
		}
		return pnlVentaBingo;
	}
	
	private JPanel getPnlVentaLoteria() {
		if (pnlVentaLoteria == null) {
			pnlVentaLoteria = new JPanel();
			
			// Each time the tab is shown, focus returns to the number field.
			pnlVentaLoteria.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					txtNumero.requestFocus();
				}
			});
			
			
			
			// Key presses on the panel are handed to asignarEvento.
			pnlVentaLoteria.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
				
										
					 asignarEvento(arg0);	

				}
			});
			pnlVentaLoteria.setBackground(Color.WHITE);
			// With a null layout, every child must be placed with setBounds or it will not appear.
			pnlVentaLoteria.setLayout(null);
			
			pnlVentaLoteria.add(getLblNewLabel_1());
			pnlVentaLoteria.add(getTxtNumero());
			
			pnlVentaLoteria.add(getLblNewLabel_2());
			pnlVentaLoteria.add(getTxtMonto());
			
			pnlVentaLoteria.add(getBtnAgregar());
			
			pnlVentaLoteria.add(getLblQuinielas());
			pnlVentaLoteria.add(getLblPales());
			pnlVentaLoteria.add(getLblTripletas());
			
			pnlVentaLoteria.add(getJpnQuinielas());
			pnlVentaLoteria.add(getJpnlPales());
			pnlVentaLoteria.add(getJpnlTripleta());
			
			pnlVentaLoteria.add(getLblMontoTicket());
			pnlVentaLoteria.add(getTxtMontoTotal());
			
			
			pnlVentaLoteria.add(getPnlLoterias());
			pnlVentaLoteria.add(getChckbxEsSuperPale());
			
			pnlVentaLoteria.add(getCmdGenerarPale());
			pnlVentaLoteria.add(getCmdGenerarTripleta());
			pnlVentaLoteria.add(getCmdFacturar());
			pnlVentaLoteria.add(getCmdLimpiar());
			
			pnlVentaLoteria.add(getPnlLoteriaCombinada());
			
			
			pnlVentaLoteria.add(getCmdCopiar());
			pnlVentaLoteria.add(getChkImprimir());
			pnlVentaLoteria.add(getLblUltimoTicket());
			pnlVentaLoteria.add(getLblLastTicket());
			
			pnlVentaLoteria.add(getCmdCambiarMonto());
			pnlVentaLoteria.add(getChkCortaPapel());
			
			pnlVentaLoteria.add(getlblDevuelta());
			pnlVentaLoteria.add(gettxtDevuelta());
			
			
			JButton cmdPremios = new JButton("Premios (F9)");
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaPremios obj = new FrmListaPremios();
					// The ticket management tab is selected before the prizes window opens.
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
					
					
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPremios.setBounds(388, 528, 158, 39);
			pnlVentaLoteria.add(cmdPremios);
			pnlVentaLoteria.add(getCmdEscanearTicket());
			pnlVentaLoteria.add(getCmdGeneraQFromPale());
			pnlVentaLoteria.add(getCmdGeneraQFromTri());
			
			pnlVentaLoteria.add(getBtnJugadaAutof());
			
			pnlVentaLoteria.add(getCmdAnularTicketV2());
			pnlVentaLoteria.add(getCmdPagarTKV2());
			pnlVentaLoteria.add(getCmdEnviarMensajeV2());
			pnlVentaLoteria.add(getCmdVerMensajesV2());
			pnlVentaLoteria.add(getCmdImprimirUltimoTKV2());
			pnlVentaLoteria.add(getCmdUltimosTKV2());
			pnlVentaLoteria.add(getCmdVentaBoleto());
			
			
			
			
			
			
			JButton cmdVerMasLoteriaSuperPale = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteriaSuperPale.setBackground(Color.WHITE);
			cmdVerMasLoteriaSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// This only acts while super palé is checked. It fills the combined-lottery
					// panel from arrchkLoteriaCombi.
					if (chckbxEsSuperPale.isSelected()){
						VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta, arrchkLoteriaCombi,shortcutsLoteria);
						try {
							// A failure while refilling the panel is only printed, and the total
							// is still recalculated.
							VentasHelper.LlenarPanelLoterias(pnlLoteriaCombinada, arrchkLoteriaCombi,shortcutsLoteria);
						} catch (Exception e) {
							e.printStackTrace();
						}
					calcularMontoTotal();
					}
				}
			});
			cmdVerMasLoteriaSuperPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteriaSuperPale.setBounds(941, 14, 58, 55);
			cmdVerMasLoteriaSuperPale.setMargin(new Insets(0,0,0,0));
			pnlVentaLoteria.add(cmdVerMasLoteriaSuperPale);
			
			
			JButton cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteria.setBackground(Color.WHITE);
			cmdVerMasLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// It refills the main lottery panel from arrchkLoteria with the same shortcut
					// map, then recalculates the total.
					VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVenta, arrchkLoteria,shortcutsLoteria);
					try {
						VentasHelper.LlenarPanelLoterias(pnlLoterias, arrchkLoteria,shortcutsLoteria);
					} catch (Exception e) {
						e.printStackTrace();
					}
					calcularMontoTotal();
				}
			});
			cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteria.setBounds(941, 86, 58, 55);
			cmdVerMasLoteria.setMargin(new Insets(0,0,0,0));
			pnlVentaLoteria.add(cmdVerMasLoteria);
			

			
		}
		return pnlVentaLoteria;
	}
	
	
	private JPanel getPnlVentaLoteriaLTN() {
		if (pnlLoteriaLTN == null) {
			pnlLoteriaLTN = new JPnlPuntoVentaLTN();
			pnlLoteriaLTN.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Each time the LTN panel is shown, focus moves to its mascot symbol field.
					JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
				}
			});
		}
		return pnlLoteriaLTN;
	}
	
	private JPanel getPnlVentaLoteriaServicios() {
		if (pnlLoteriaServicios == null) {
			pnlLoteriaServicios = new JPnlPuntoVentaServicios();
			pnlLoteriaServicios.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Each time the services panel is shown, focus moves to its reference field.
					JPnlPuntoVentaServicios.txtReferencia.requestFocus();;
				}
			});
		}
		return pnlLoteriaServicios;
	}
	
	
}
