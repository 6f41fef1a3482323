package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import mitarex.logic.com.RecargasTableModel;
import mitarex.negocio.com.RecargaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaV2 {
	public static JFrame frmPuntoDeVenta;		
	private JTabbedPane tabbedPane;
	private JPnlPuntoVentaBingo pnlVentaBingo;
	private JButton btnBorrar, btnRecargar;
	private JFormattedTextField txtNumber;
	private JPanel pnlProducts;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected ="";
	private Map<Integer, JCheckBox> shortcutsLoteria;
	private JTextArea lblMensaje;
	private static Integer cntDigitos = 10;
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";
	private JScrollPane scrollRecargas;
	private String tipoRecargaSeleccionada ="recarga";
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	private JPanel pnlLoteriaCombinadaINT;
	private JLabel label_6;
	private JLabel label_11;
	private JLabel lblReportesAdministrativos;
	private JLabel lblSeparadorAdm;
	private JButton btnXResumenV2;
	private JButton cmdBalanceDia;
	private JButton cmdValidarEmpleado;
	RecargasTableModel recargaModel;
	JTable tblRecargas;
	private JButton btnActualizarRecargas;
	private JButton cmdCreateAccount;
	private JLabel lblCreateAccount;
	private JButton cmdComprarBalance;
	private JButton cmdEntregarBalanceCliente;
	private JLabel lblEntregarBalanceh;
	private JLabel lblComprarBalanceg;
	private JButton cmdVerMasLoteriaSuperPale;
	private JButton cmdVerMasLoteria;
	private JButton btnAyuda;
	private JButton cmdVerMasProductosRecarga;	
	private JButton cmdReimpresion;
	
	/**
	 * Like the other getters, this creates its component on the first call only and returns the
	 * same instance afterwards. setBounds gives absolute positions, which only take effect when
	 * the parent container has no layout manager.
	 */
	private JLabel getLabel_6() {
		if (label_6 == null) {
			label_6 = new JLabel("Opciones Administrativas");
			label_6.setFont(new Font("Dialog", Font.PLAIN, 19));
			label_6.setBounds(0, 286, 770, 28);
		}
		return label_6;
	}	
	private JLabel getLabel_11() {
		if (label_11 == null) {
			label_11 = new JLabel("---------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_11.setForeground(Color.LIGHT_GRAY);
			label_11.setFont(new Font("Dialog", Font.BOLD, 14));
			label_11.setBounds(0, 305, 1221, 19);
		}
		return label_11;
	}
	private JLabel getLblReportesAdministrativos() {
		if (lblReportesAdministrativos == null) {
			lblReportesAdministrativos  = new JLabel("Reportes Administrativos");
			lblReportesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesAdministrativos.setBounds(14, 243, 770, 28);
		}
		return lblReportesAdministrativos;
	}
	private JLabel getLblSeparadorAdm() {
		if (lblSeparadorAdm == null) {
			lblSeparadorAdm = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeparadorAdm.setForeground(Color.LIGHT_GRAY);
			lblSeparadorAdm.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeparadorAdm.setBounds(14, 262, 770, 19);
		}
		return lblSeparadorAdm;
	}
	private JButton getBtnXResumenV2() {
		if (btnXResumenV2 == null) {
			btnXResumenV2 = new JButton("X - Resumen Administrativo Por Día Actual");
			btnXResumenV2.setBounds(381, 283, 364, 77);
			btnXResumenV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					ReporteAdmResumenActual();
				}
			});
			// Key presses while this button has focus are forwarded to asignarEvento, so keyboard
			// shortcuts keep working.
			btnXResumenV2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent ke) {
					asignarEvento(ke);
				}
			});
		}
		return btnXResumenV2;
	}
	
	private void ReporteAdmResumenActual() 
    {
			// The frame is read from the static field after construction, so the constructor must
			// run first to create it.
			new FrmReporteAdmResumenDiaActual();
			FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
    }
	private JButton getCmdBalanceDia() {
		if (cmdBalanceDia == null) {
			cmdBalanceDia = new JButton("Z - Balance Administrativo");
			// Forwards key presses to asignarEvento, the same as the other report button.
			cmdBalanceDia.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent ke) {
					asignarEvento(ke);
				}
			});
			cmdBalanceDia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					VisualizarBalance();
				}
			});
			cmdBalanceDia.setBounds(12, 362, 364, 77);
		}
		return cmdBalanceDia;
	}
	private JButton getCmdValidarEmpleado() {
		if (cmdValidarEmpleado == null) {
			cmdValidarEmpleado = new JButton(Tools.IMG_PERSON);
			cmdValidarEmpleado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					try 
					{ValidarEmpleado();}
					catch (Exception e){	
					}
				}
			});
			// The colour set here is replaced right away by one of the branches below.
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			if (Tools.EmpleadoId == "0")
			{cmdValidarEmpleado.setBackground(new Color(255, 51, 0));}
			else
			{cmdValidarEmpleado.setBackground(new Color(0, 204, 51));}			
			
			cmdValidarEmpleado.setFont(new Font("Dialog", Font.BOLD, 15));
			// Not focusable, so clicking it leaves keyboard focus on the entry fields. Any
			// exception from ValidarEmpleado is swallowed.
			cmdValidarEmpleado.setFocusable(false);
			cmdValidarEmpleado.setBounds(725, 31, 66, 35);
		}
		return cmdValidarEmpleado;
	}
	
	private JScrollPane getScrollPane_1() {
		if (scrollRecargas == null) {
			// The model, the table and the scroll pane are built together on the first call; later
			// calls return the same scroll pane. The delete column is switched off before the
			// table is created from the model.
			recargaModel = new RecargasTableModel();
			recargaModel.columnaEliminar = false;
			tblRecargas = new JTable(recargaModel);		
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(50);
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			// This later call overrides the width of 50 set above, so column 4 starts at a
			// preferred width of 0.
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(0);	
			tblRecargas.getColumnModel().getColumn(4).setResizable(false);
			tblRecargas.setColumnSelectionAllowed(true);			
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblRecargas.setBounds(32, 493, 561, 121);
			tblRecargas.addKeyListener(new KeyListener() {
				
				public void keyTyped(KeyEvent ke) {}				
				public void keyReleased(KeyEvent ke) {}			
				public void keyPressed(KeyEvent ke) {
				}
			});	
			scrollRecargas = new JScrollPane(tblRecargas);
			scrollRecargas.setBounds(10, 457, 689, 147);
		}
		return scrollRecargas;
	}
	
	private void ActualizarRecargas()
	{
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<RecargaHelper> lstRecargas = new ArrayList<RecargaHelper>() ;
		Integer I = 0;
		
		try {
			lstRecargas = Obj.BuscarRecargas();
			// The model is cleared only after BuscarRecargas returns, so a failed lookup keeps the
			// old rows on screen. An empty result leaves the table empty.
			recargaModel.Clear();
			for (I = 0; I <= lstRecargas.size()-1; I++) {
				recargaModel.addRow(lstRecargas.get(I));
			}
		    	    
		}
		catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}

	}
	private JButton getBtnActualizarRecargas() {
		if (btnActualizarRecargas == null) {
			btnActualizarRecargas = new JButton("Actualizar");
			btnActualizarRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					ActualizarRecargas();
						
				}
			});
			btnActualizarRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnActualizarRecargas.setEnabled(true);
			btnActualizarRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnActualizarRecargas.setBackground(Color.WHITE);
			btnActualizarRecargas.setBounds(742, 523, 248, 55);
		}
		return btnActualizarRecargas;
	}
	private JButton getCmdCreateAccount() {
		if (cmdCreateAccount == null) {
			cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
			cmdCreateAccount.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{
					FrmCrearCliente obj = new FrmCrearCliente();
					obj.frmCrearCliente.setVisible(true);
				}
			});
			cmdCreateAccount.setBackground(Color.WHITE);
			cmdCreateAccount.setBounds(735, 12, 155, 110);
		}
		return cmdCreateAccount;
	}
	private JLabel getLblCreateAccount() {
		if (lblCreateAccount == null) {
			lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
			lblCreateAccount.setForeground(Color.BLACK);
			lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblCreateAccount.setBounds(735, 124, 217, 27);
		}
		return lblCreateAccount;
	}
	private JButton getCmdComprarBalance() {
		if (cmdComprarBalance == null) {
			cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
			cmdComprarBalance.setBackground(Color.WHITE);
			cmdComprarBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{				
					FrmCompraBalance obj = new FrmCompraBalance();
					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
			cmdComprarBalance.setBounds(733, 325, 155, 110);
		}
		return cmdComprarBalance;
	}
	private JButton getCmdEntregarBalanceCliente() {
		if (cmdEntregarBalanceCliente == null) {
			cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
			cmdEntregarBalanceCliente.setBackground(Color.WHITE);
			cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("ES");
					obj.frmEntregaBalanceCliente.setVisible(true);
				}
			});
			cmdEntregarBalanceCliente.setBounds(901, 325, 155, 110);
		}
		return cmdEntregarBalanceCliente;
	}
	private JLabel getLblEntregarBalanceh() {
		if (lblEntregarBalanceh == null) {
			lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
			lblEntregarBalanceh.setForeground(Color.BLACK);
			lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblEntregarBalanceh.setBounds(904, 441, 201, 27);
		}
		return lblEntregarBalanceh;
	}
	private JLabel getLblComprarBalanceg() {
		if (lblComprarBalanceg == null) {
			lblComprarBalanceg = new JLabel("Comprar Balance (G)");
			lblComprarBalanceg.setForeground(Color.BLACK);
			lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblComprarBalanceg.setBounds(733, 441, 168, 27);
		}
		return lblComprarBalanceg;
	}
	private JButton getCmdVerMasLoteriaSuperPale() {
		if (cmdVerMasLoteriaSuperPale == null) {
			cmdVerMasLoteriaSuperPale = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteriaSuperPale.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasLoteriaSuperPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteriaSuperPale.setBackground(Color.WHITE);
			cmdVerMasLoteriaSuperPale.setBounds(1070, 67, 58, 40);
			cmdVerMasLoteriaSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) 
				{
					// This only acts while the super pale box is checked; otherwise the click does
					// nothing.
					if (chckbxEsSuperPaleINT.isSelected())
					{	
                      //Llamando el visor del combinado de Las Super Pale
						 VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias",FrmPuntoVentaV2.frmPuntoDeVenta, 
								 							arrchkLoteriaCombiINT, shortcutsLoteria);
						 try {
							//Actualiza las loterias seleccionadas para la superPale
							 VentasHelper.LlenarPanelLoterias(pnlLoteriaCombinadaINT,arrchkLoteriaCombiINT,shortcutsLoteria);
							 } 
						 catch (Exception e) {
							 }
							 calcularMontoTotalINT();
					 	}					   	
				}
			});	
		}
		return cmdVerMasLoteriaSuperPale;
	}
	private JButton getCmdVerMasLoteria() {
		if (cmdVerMasLoteria == null) {
			cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteria.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteria.setBackground(Color.WHITE);
			cmdVerMasLoteria.setBounds(1070, 125, 58, 60);
			cmdVerMasLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
                  //Llamando el visor de Loterias
					VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias",FrmPuntoVentaV2.frmPuntoDeVenta, 
							 							   arrchkLoteriaINT,shortcutsLoteria);
					 // A failure to refill the panel is only printed; the total is still
					 // recalculated from the current check boxes.
					 try {
						//Actualiza las loterias seleccionadas
						 VentasHelper.LlenarPanelLoterias(pnlLoteriasINT,arrchkLoteriaINT,shortcutsLoteria);
						 } 
					 catch (Exception e) {
						 e.printStackTrace();	 
					 }
				//actualizando el monto total
				calcularMontoTotalINT();
						   
				}
			});	
		}
		return cmdVerMasLoteria;
	}
	private JButton getBtnAyuda() {
		if (btnAyuda == null) {
			btnAyuda = new JButton("Ayuda");
			btnAyuda.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Switches to the second tab before the help is shown.
					tabbedPane.setSelectedIndex(1);
					VentasHelper.VisualizarAyuda();						
				}
			});
			btnAyuda.setHorizontalAlignment(SwingConstants.LEFT);
			btnAyuda.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAyuda.setBounds(996, 547, 140, 39);
		}
		return btnAyuda;
	}
	private JButton getCmdVerMasProductosRecarga() {
		if (cmdVerMasProductosRecarga == null) {
			cmdVerMasProductosRecarga = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasProductosRecarga.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) 
				{
                      //Llamando el visor de productos de recarga
					 VentasHelper.OpenVisorProductoRecargasView("Seleccionar Producto", FrmPuntoVentaV2.frmPuntoDeVenta);
					 try {
					  //Actualiza el panel de productos de recarga seleccionados
				      VentasHelper.LlenarPanelRecargas(pnlProducts,Tools.arrchkRecargaProducto,true); 	
							 
				     } 
					 catch (Exception ee) 
					 {	ee.printStackTrace();}
				}
			});
			cmdVerMasProductosRecarga.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasProductosRecarga.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasProductosRecarga.setBackground(Color.WHITE);
			cmdVerMasProductosRecarga.setBounds(952, 85, 58, 83);
		}
		return cmdVerMasProductosRecarga;
	}	
			
	private JButton getCmdReimpresion() {
			if (cmdReimpresion == null) {
				cmdReimpresion = new JButton("Reimprimir");
				cmdReimpresion.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							// Any error from the insurance viewer is silently ignored.
							VentasHelper.OpenVisorManejoSeguro("Reimpresión de Seguros",FrmPuntoVentaV2.frmPuntoDeVenta,
																	   "Consulta/Reimpresión Póliza de Seguros", "reimprimir",null);
						} catch (Exception e1) {}
					}
				});
				cmdReimpresion.setFont(new Font("Dialog", Font.BOLD, 15));
				cmdReimpresion.setBounds(216, 498, 158, 46);
			}
			return cmdReimpresion;
		}

	// Selección de un producto de recarga: habilita los controles y muestra su descripción
	public class RadioButtonSelected implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// obj starts as an empty helper, not null, so when no product matches, the check below
			// still passes and the empty helper's text is shown.
			RecargaProductoHelper obj = new RecargaProductoHelper();
			radioButtonSelected = ((JRadioButton) e.getSource()).getName();
			btnBorrar.setEnabled(true);
			btnRecargar.setEnabled(true);
			txtNumber.setEnabled(true);
			txtRecargaMonto.setEnabled(true);
			// The unconditional enable just above is overridden here: the amount stays editable
			// only for the "recarga" type.
			if (tipoRecargaSeleccionada.equals("recarga"))
			{txtRecargaMonto.setEnabled(true);}
			else
			{txtRecargaMonto.setEnabled(false);}
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				// Each radio button's name must be the numeric product id, or Integer.valueOf
				// throws; recargaProductos must already be loaded, since a null list fails here.
				// The matching product's max digit count goes into the static cntDigitos, which is
				// shared by every instance and starts at 10.
				if (currentProduct.getId() == Integer.valueOf(radioButtonSelected).intValue()) {
					cntDigitos = currentProduct.getCntMaxDigitos();
					obj = currentProduct;
					break;
				}
			}
			lblMensaje.setText("");
			if (obj != null) {
				// Products with an id above 7 show their description plus the value text; ids 1 to
				// 7 show the value text alone.
				if (obj.getId() > 7)
				{lblMensaje.setText(obj.getDescripcion() + " - " + obj.getValorTexto());}
				else
				{lblMensaje.setText(obj.getValorTexto());}
			}
			txtNumber.requestFocus();
		}
	}

	// Selección de un plan de seguro
	public class SeguroPlanRBSelected implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
				try {
					// The plan button's name must parse as an int; a parse failure is reported
					// through mostrarMensaje like any loading error.
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
			lblMensaje.setText("");
		}
	}

	// Selección de un producto de seguro: reinicia el plan y carga los planes del producto
	public class SeguroProductoRBSelected implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The previous plan and plan button are reset before the new product's plans load, so
			// a plan from another product is not kept.
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			seguroProductoRBSelected = ((JRadioButton) e.getSource()).getName();
			if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
				try {
					LoadPlanesSeguros(seguroProductoRBSelected);
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
			lblMensaje.setText("");
		}
	}
}
