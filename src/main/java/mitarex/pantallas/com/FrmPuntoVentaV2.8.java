package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	private JPanel pnlVentaLoteriaINT;
	private JTextField txtNumeroINT;
	public static JTextField txtFechaLoteria;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;
	private Boolean debug = false;
	public static JFormattedTextField txtBolaAzul1;
	private Boolean modalScreenOn = false;
	private JButton[] arrJButtons;

	/**
	 * Asks for confirmation, validates the form and checks the validation code. It then sends the
	 * person, product, plan, premium and filled conditions to the web service, prints the receipt
	 * and clears the form.
	 */
	private void GuardarSeguro()
	{
		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart = new ArrayList<SeguroCondPartHelper>();
		String dataToPrint = "";
		SeguroProductoHelper producto = new SeguroProductoHelper();
		
		Integer I = 0;
		
		try {
			Object[] options = {"Si", "No"};
			Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
			    "Desea registrar el Seguro?", "Venta de Seguro",
			    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,null,
			    options, options[0]);

			// Option index 0 is "Si". Closing the dialog returns -1, so only an explicit "Si"
			// starts the insurance flow.
			if (n.equals(0))
			{
				Boolean result = true;
				JPasswordField password = new JPasswordField();
				JComponent[] inputs = {
					new JLabel("Código de Validación"), password
				    };

				seguro = new SeguroResultHelper();

				// Dashes are stripped from the first ID field and written back before validation,
				// so the field holds only the digits from here on.
				txtCedula1.setText(txtCedula1.getText().replace("-",""));

				if (this.ValidarSeguro())
				{
					makeSurePasswordFieldGetsFocus(password);
					
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Seguro", 
                            JOptionPane.PLAIN_MESSAGE);
					
					// The flow continues only if the entered code equals Tools.Clave. Otherwise an
					// error is shown and nothing is sent or printed.
					if (!password.getText().equals(Tools.Clave))
					{
						mostrarMensaje("Código de validación inválido",Tools.MENSAJE_ERROR,"");
						result = false;
					}
					
					if (result)
					{
						producto = getProductoSeguroHelper(seguroProductoRBSelected);
						seguro.setIdProductoExterno(producto.getIdProductoExterno());
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(producto.getIdProducto());
						// Spaces, "$" and commas are removed before parsing. For example, "$
						// 1,250.00" becomes 1250.00. Empty or other text throws and is reported by
						// the catch.
						seguro.setMontoPrima(Double.parseDouble(txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));
					
						persona = new SeguroPersonaHelper();
						// The full ID is the three fields concatenated in order, each trimmed.
						persona.setCedula(txtCedula1.getText().trim()
								.concat(txtCedula2.getText().trim())
								.concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The e-mail is rebuilt from two fields joined by "@". Only the first part
						// is trimmed.
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());
						
						// Armar Condiciones.
						for(JTextField txt : arrtxtCondPart)
						{
							if (txt != null)
							{
								if (!txt.getText().trim().isEmpty())
								{
									condPart = new SeguroCondPartHelper();
									condPart.setValor(txt.getText());
									condPart.setTexto(arrlblCondPart[I].getText());
									// The condition id comes from the field's component name. For
									// example, "txt12" gives 12. A name without a number after
									// "txt" throws NumberFormatException, which the outer catch
									// shows as an error.
									condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));
									lstCondPart.add(condPart);
								}
							}
							I++;
						}
						
						I = 0;
						for(JButton btn : arrJButtons)
						{
							if (btn != null)
							{
								for(SeguroCondPartHelper condPartHelper : Tools.seguroCondiciones)
								{
									// Button names follow "cmdCondPart" plus the condition id. For
									// example, "cmdCondPart7" matches the entry in
									// Tools.seguroCondiciones whose id is 7.
									if (btn.getName().replace("cmdCondPart", "").equals(String.valueOf(condPartHelper.getIdCondicion())))
									{
										// Only list conditions with a non-empty selected item are
										// sent.
										if (!condPartHelper.getItemListaSelected().getItem().isEmpty())
										{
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
							I++;
						}
						
						// The object returned by the service replaces seguro, and that returned
						// object is what gets printed.
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);
						
						dataToPrint = VentasHelper.crearDataSeguro(seguro, txtFechaLoteria.getText(), 
								txtNombres.getText(), txtApellidos.getText(), 
								txtMontoPrima.getText(), this.arrtxtCondPart, this.arrJButtons, lstCondPart);
						
						// The logo is printed before the data, and fields are cleared last. An
						// exception at any earlier step skips printing and clearing, so the form
						// keeps its input.
						Tools.PrintLogoSeguroMain();
						Tools.printData(dataToPrint);
						
						ClearSeguroFields();
					}
				}
			}
		}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}

	

	/**
	 * Requests the day's sales summary for the lottery date and shows it in a report viewer.
	 */
	private void VisualizarResumenDia()
	{
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		
		try
		{		
			// Only the date part of the lottery date is sent
			String dateFrom = txtFechaLoteria.getText().substring(0, 10);
			// From and to are the same day, so the report covers a single date. A lottery date
			// shorter than 10 characters throws and is shown as an error.
			String dateTo = txtFechaLoteria.getText().substring(0, 10);
			
			data = crearResumendia(ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
			
			objFrm = new FrmVisorReporte(data);
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
		}
		catch (Exception ex)
		{
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
			objFrm = null;
			ObjSer = null;
		}
		finally
		{
			objFrm = null;
			ObjSer = null;
		}
	}



	private JPanel panel;
	private JLabel lblNewLabel;
	
	/**
	 * Getters in this class create their component on first call and return the same instance
	 * afterwards.
	 */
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
			try {
				// If loading the logo throws, the trace is printed and the label stays null. The
				// next call tries again.
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lblNewLabel;
	}
	
	private JTabbedPane tabbedPane;
	
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(JTabbedPane.TOP);
			tabbedPane.setBounds(0, 68, 1278, 815);
			
			// With debug off, each optional tab is added only if its config flag is on. With debug
			// on, it is always added. Tab indices therefore shift with config.
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarLoteria())
				{
					tabbedPane.addTab("Venta Loteria (F1)", null, getPnlVentaLoteriaINT(), null);
					tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
				}
			}
			else
			{
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			}
			
			tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			tabbedPane.addTab("Manejo Ticket Loteria (F2)", null, getPnlManejoTicket(), null);
			
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarRecarga())
				{
					tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
				}
			}
			else
			{
				tabbedPane.addTab("Recargas (F3)", null, getPnlRecargas(), null);
			}
			tabbedPane.addTab("Reportes (F4)", null, getPnlReportes(), null);
			
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
				}
				
			}
			else
			{
				tabbedPane.addTab("Seguros/Servicios (F5)", null, getPnlLoteriaAdicional(), null);
			}
			
			
			if(debug == false)
			{
				if(Tools.config.getIndHabilitarBillete())
				{
					tabbedPane.addTab("Pega+ (F6)", null, getPanel_2(), null);
				}
			}
			else
			{
				tabbedPane.addTab("Pega+ (F6)", null, getPanel_2(), null);
			}
			
			if(Tools.config.getIndHabilitaLotNacional())
				tabbedPane.addTab("Ventas LTN (F7)", null, getPnlVentaLoteriaLTN(), null);
			
			
			tabbedPane.addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent arg0) {
				}

				@Override
				public void focusGained(FocusEvent arg0) {
					
					// Starts at 3 and adds one for each optional tab enabled in config. With
					// seguro, billete and LTN all enabled, index is 6. The LTN input gets focus
					// when that tab index is selected.
					Integer index = 3;
					
					if(Tools.config.getIndHabilitarSeguro())
						index++;
					
					if(Tools.config.getIndHabilitarBillete())
						index++;

					if(Tools.config.getIndHabilitaLotNacional())
						index++;

					// The component focused at tab index 4 depends on whether the insurance tab is
					// enabled.
					if(tabbedPane.getSelectedIndex() == 4)
					{
						if (Tools.config.getIndHabilitarSeguro())
							txtCedula1.requestFocus();
						else
							txtBolaAzul1.requestFocus();
					}
					
					if(tabbedPane.getSelectedIndex() == 5
							||
					   tabbedPane.getSelectedIndex() == 4
					   ||
					   tabbedPane.getSelectedIndex() == 6)   
					{
						JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
					}
					
					if(tabbedPane.getSelectedIndex() == index)   
					{
						// Both calls are made: requestFocusInWindow first, then requestFocus.
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocusInWindow();
						JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
					}
				}
			});
			tabbedPane.setFont(new Font("Dialog", Font.BOLD, 18));
		}
		return tabbedPane;
	}
	
		
	private JPnlPuntoVentaBingo pnlVentaBingo;
	
	private JPanel getPnlVentaBillete() {
		if (pnlVentaBingo == null) {
			pnlVentaBingo = new JPnlPuntoVentaBingo();
			pnlVentaBingo.setBounds(12, 12, 976, 552);
			
			// Moves focus to the card quantity field each time the panel becomes visible.
			pnlVentaBingo.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					JPnlPuntoVentaBingo.txtCantidadCartones.requestFocus();
				}
			});
		}
		return pnlVentaBingo;
	}
	
	JPnlPuntoVentaLTN pnlLoteriaLTN;
	private JPanel getPnlVentaLoteriaLTN() {
		if (pnlLoteriaLTN == null) {
			pnlLoteriaLTN = new JPnlPuntoVentaLTN();
			pnlLoteriaLTN.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					JPnlPuntoVentaLTN.txtMascotaSimbolo.requestFocus();
				}
			});
		}
		return pnlLoteriaLTN;
	}
	
	JCheckBox chkCortaPapelINT;
	
	private JLabel lblUltimoTicketINT;
	
	private JPanel getPnlVentaLoteriaINT() {
		if(pnlVentaLoteriaINT == null) {
			pnlVentaLoteriaINT = new JPanel();
			pnlVentaLoteriaINT.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					txtNumeroINT.requestFocus();
				}
			});
			// Key presses on the panel are handled by asignarEvento.
			pnlVentaLoteriaINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlVentaLoteriaINT.setBackground(Color.WHITE);
			// Null layout, so every child is placed by its setBounds values.
			pnlVentaLoteriaINT.setLayout(null);
			pnlVentaLoteriaINT.add(getLblNewLabel_1INT());
			pnlVentaLoteriaINT.add(getTxtNumeroINT());
			pnlVentaLoteriaINT.add(getLblNewLabel_2INT());
			pnlVentaLoteriaINT.add(getTxtMontoINT());
			pnlVentaLoteriaINT.add(getBtnAgregarINT());
			pnlVentaLoteriaINT.add(getLblQuinielasINT());
			pnlVentaLoteriaINT.add(getLblPalesINT());
			pnlVentaLoteriaINT.add(getLblTripletasINT());
			pnlVentaLoteriaINT.add(getJpnQuinielasINT());
			pnlVentaLoteriaINT.add(getJpnlPalesINT());
			pnlVentaLoteriaINT.add(getJpnlTripletaINT());
			pnlVentaLoteriaINT.add(getLblMontoTicketINT());
			pnlVentaLoteriaINT.add(getTxtMontoTotalINT());
			pnlVentaLoteriaINT.add(getPnlLoteriasINT());
			pnlVentaLoteriaINT.add(getChckbxEsSuperPaleINT());
			pnlVentaLoteriaINT.add(getCmdFacturarINT());
			pnlVentaLoteriaINT.add(getCmdLimpiarINT());
			pnlVentaLoteriaINT.add(getPnlLoteriaCombinadaINT());
			pnlVentaLoteriaINT.add(getCmdCopiarINT());
			pnlVentaLoteriaINT.add(getChkImprimirINT());
			pnlVentaLoteriaINT.add(getLblNewLabel_3INT());
			pnlVentaLoteriaINT.add(getLblUltimoTicketINT());
			pnlVentaLoteriaINT.add(getLblLastTicketINT());
			pnlVentaLoteriaINT.add(getChkCortaPapelINT());
			pnlVentaLoteriaINT.add(getlblDevueltaINT());
			pnlVentaLoteriaINT.add(gettxtDevueltaINT());
			
			JButton cmdPremios = new JButton("Resultados (F9)");
			cmdPremios.setHorizontalAlignment(SwingConstants.LEFT);
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
					FrmListaPremios obj = new FrmListaPremios();
					// Selects tab index 1 before opening the results window.
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
					
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPremios.setBounds(271, 588, 188, 39);
			pnlVentaLoteriaINT.add(cmdPremios);
			pnlVentaLoteriaINT.add(getCmdEscanearTicket());
			
			
			
			pnlVentaLoteriaINT.add(getjPnlPick4());
			pnlVentaLoteriaINT.add(getLblPlay());

			pnlVentaLoteriaINT.add(getChkMultilot());
			pnlVentaLoteriaINT.add(getBtnPay());
			pnlVentaLoteriaINT.add(getBtnBalance());
			pnlVentaLoteriaINT.add(getPnlTipoProducto());
			pnlVentaLoteriaINT.add(getCmdCambiarMontoINT());
			pnlVentaLoteriaINT.add(getCmdGenerarPaleINT());
			pnlVentaLoteriaINT.add(getCmdGenerarQuinielaPale());
			pnlVentaLoteriaINT.add(getCmdGenerarTripletaINT());
			pnlVentaLoteriaINT.add(getCmdGenerarQuinieleTripleta());
			pnlVentaLoteriaINT.add(getBtnJugadaAutof());
			pnlVentaLoteriaINT.add(getCmdAnularTicketV2());
			pnlVentaLoteriaINT.add(getCmdPagaeTKV2());
			pnlVentaLoteriaINT.add(getCmdEnviarMensajeV2());
			pnlVentaLoteriaINT.add(getCmdVerMensajesV2());
			pnlVentaLoteriaINT.add(getCmdImprimirUltimoTKV2());
			pnlVentaLoteriaINT.add(getCmdUltimosTKV2());
			pnlVentaLoteriaINT.add(getCmdVentaBoleto());
			pnlVentaLoteriaINT.add(getCmdVerMasLoteriaSuperPale());
			pnlVentaLoteriaINT.add(getCmdVerMasLoteria());
			pnlVentaLoteriaINT.add(getBtnAyuda());

		}
		return pnlVentaLoteriaINT;
	}
	
	private JButton cmdVentaBoleto;
	
	private JButton getCmdVentaBoleto() {
		if(cmdVentaBoleto == null) {
			cmdVentaBoleto = new JButton(Tools.IMG_BOLETOS);
			cmdVentaBoleto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The number field holds "0" only while this handler runs.
					txtNumeroINT.setText("0");
					modalScreenOn = true;
					cmdVentaBoleto.requestFocus();
					
					// invokeLater runs after this handler returns. So modalScreenOn is set back to
					// false and the number field cleared before the boleto view opens.
					SwingUtilities.invokeLater(new Runnable() {
					    public void run() {
					    	
							VentasHelper.OpenVentaBoletoView("Venta de Boletos", frmPuntoDeVenta);
					    }
					});
					
					modalScreenOn = false;
					txtNumeroINT.setText("");
				}
			});
			cmdVentaBoleto.setVerticalTextPosition(SwingConstants.TOP);
			cmdVentaBoleto.setOpaque(false);
			cmdVentaBoleto.setBackground(Color.WHITE);
			cmdVentaBoleto.setBounds(12, 252, 96, 50);
		}
		return cmdVentaBoleto;
	}
	private JCheckBox getChkCortaPapelINT() {
		if(chkCortaPapelINT == null) {
			chkCortaPapelINT = new JCheckBox("Cortar Papel");
			// Paper cutting is on by default.
			chkCortaPapelINT.setSelected(true);
			chkCortaPapelINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapelINT.setBackground(Color.WHITE);
			chkCortaPapelINT.setBounds(1143, 169, 132, 24);
		}
		return chkCortaPapelINT;
	}
	private JLabel getLblUltimoTicketINT() {
		if(lblUltimoTicketINT == null) {
			lblUltimoTicketINT = new JLabel("Ultimo Ticket");
			lblUltimoTicketINT.setBounds(1147, 73, 117, 35);
			lblUltimoTicketINT.setForeground(Color.DARK_GRAY);
			lblUltimoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblUltimoTicketINT;
	}
}
