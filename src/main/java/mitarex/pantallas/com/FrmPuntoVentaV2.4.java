package mitarex.pantallas.com;

import java.awt.event.KeyEvent;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import mitarex.negocio.com.InfoHelperResult;
import tools.Tools;

/**
 * Point-of-sale window. Keyboard shortcuts are routed to tabs and actions according to which panel
 * is showing.
 */
public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;

	private  JTabbedPane tabbedPane;// componente donde irán las páginas

	private JPanel pnlVentaLoteriaINT;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JPanel pnlVentaBillete;
	private JPanel pnlBilleteElectronico;
	private JPanel pnlBilleteGanamas;
	private JPanel pnlReportes;
	private JPanel pnlVentaAdicional;

	public static JTextField txtFechaLoteria;
	private JButton cmdAnularTicket;
	private JButton cmdRePrint;
	private JButton btnPResumen;
	private JButton cmdVentaBoleto;
	private JFormattedTextField txtNumber;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JLabel lblCantidadMensajes;
	private JCheckBox chkImprimirRecarga;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;

	// elementos para Accion directa
	private Map<Integer, JRadioButton> shortcuts;
	/**
	 * These maps are keyed by KeyEvent key codes, and each one must be filled before its panel can
	 * receive keys.
	 */
	private Map<Integer, JRadioButton> shortcutsSegurosProducto;
	private Map<Integer, JRadioButton> shortcutsSegurosPlanes;
	private JCheckBox chckbxEsSuperPaleINT;
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	private JButton cmdAnularTicketV2;
	private JButton cmdImprimirUltimoTKV2;


	/**
	 * Asigna los eventos disponibles según la pantalla actual
	 * @param e evento asignador
	 */
	public void asignarEvento(KeyEvent e) {
		// Global keys are checked first. Each panel switch below also runs when its panel is
		// showing, so a key such as F1 can be handled here and again by the visible panel.
		switch (e.getKeyCode()) {
		case KeyEvent.VK_F1:
			tabbedPane.setSelectedIndex(0);
			break;
		case KeyEvent.VK_F2:
			tabbedPane.setSelectedIndex(1);
			break;
		case KeyEvent.VK_F3:
			tabbedPane.setSelectedIndex(2);
			break;
		case KeyEvent.VK_F4:
			tabbedPane.setSelectedIndex(3);
			break;
		case KeyEvent.VK_F5:
			tabbedPane.setSelectedIndex(4);
			break;
		case KeyEvent.VK_F6:
			
			// F6 goes to tab 5 only when insurance sales are enabled; otherwise it goes to tab 4.
			if(!Tools.config.getIndHabilitarSeguro()) {
				tabbedPane.setSelectedIndex(4);
			}
			else {
				tabbedPane.setSelectedIndex(5);
			}		
			break;
		case KeyEvent.VK_F9:
		{
			tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		}
			
		// The sale window is hidden, the login window is shown with its password cleared, and then
		// the sale window is disposed.
		case KeyEvent.VK_ESCAPE:// ESCAPE
			{
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVenta.dispose();
				break;
			}
			
		case KeyEvent.VK_SHIFT:// SHIFT
		{
			chkTipoLoteriaAlternar();
			
			break;
		}
		}

		// Panels may be null, and isShowing limits these letter keys to the tab that is on screen.
		if(pnlReportes != null) {
			if (pnlReportes.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_D:
					{
						new FrmReporteDetalleTicket();
						FrmReporteDetalleTicket.frame.setVisible(true);
						break;
					}
					case KeyEvent.VK_R:
					{
						new FrmReporteResumen();
						FrmReporteResumen.frmReporteResumen.setVisible(true);
						break;
					}
					case KeyEvent.VK_A:
					{
						new FrmReporteAdmResumenDia();
						FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
						break;
					}
					case KeyEvent.VK_M:
					{
						VisualizarResumenDia();
						break;
					}
				}
			}
		}

		if(pnlManejoTicket != null) {
			if (pnlManejoTicket.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_G:
					{
						FrmAdmGastos objGasto=new FrmAdmGastos();
						objGasto.frmAdmGastos.setVisible(true);
						break;
					}
					case KeyEvent.VK_R: {
						FrmRecibirEfectivo objre=new FrmRecibirEfectivo();
						objre.frmRecibirEfectivo.setVisible(true);
						break;
					}
					case KeyEvent.VK_D:
					{
						tools.VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);
						break;
	
					}
					case KeyEvent.VK_J:
					{
						FrmCuadre ObjCu=new FrmCuadre();
						ObjCu.frmCuadre.setVisible(true);
						break;
	
					}
					case KeyEvent.VK_C:
					{
						consultarTicket();
						break;
					}
					case KeyEvent.VK_P:
					{
						pagarTicket();
						break;
					}
					case KeyEvent.VK_A:
					{
						// Voiding is allowed only when the configuration permits it, the same flag
						// that enables the void buttons.
						if (Tools.config.getAnulaTicket())
							anularTicket();

						break;
					}
					case KeyEvent.VK_E:
					{
						FrmManejoMensajes ObjMan=new FrmManejoMensajes(true, 0L, "","",false,"");
						ObjMan.frmManejoMensajes.setVisible(true);
						break;
					}
					case KeyEvent.VK_V:
					{
						FrmListaMensajes Obj = new FrmListaMensajes();
						Obj.frmListaMensajes.setVisible(true);
						break;
					}
					case KeyEvent.VK_U:
					{
						FrmListaTickets ObjL=new FrmListaTickets(this,true);
						ObjL.frmListaTickets.setVisible(true);

						break;
					}
					case KeyEvent.VK_I:
					{

						// Reprinting is allowed only under the reprint flag, the same one that
						// enables the reprint buttons.
						if (Tools.config.getReimprimeTicket())
							ImprimirUltimoTicket();
						
						break;
					}
					case KeyEvent.VK_X:
					{
						FrmListaTransacciones ObjX = new FrmListaTransacciones();
						ObjX.frmListaTransacciones.setVisible(true);
						break;
	
					}
					case KeyEvent.VK_F1: {
						tabbedPane.setSelectedIndex(0);
						break;
					}
					case KeyEvent.VK_F2: {
						tabbedPane.setSelectedIndex(1);
						break;

					}
					case KeyEvent.VK_F3: {
						tabbedPane.setSelectedIndex(2);
						break;

					}
					case KeyEvent.VK_F4: {
						tabbedPane.setSelectedIndex(3);
						break;

					}
					case KeyEvent.VK_F5: {
						tabbedPane.setSelectedIndex(4);
						break;

					}
					case KeyEvent.VK_F6: {
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}		
						break;
					}
				}
			}
		}

		if(pnlRecargas != null) {
			if (pnlRecargas.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_ENTER:// ENTER
					{
						// Enter recharges only when the number and the confirmed amount are
						// non-blank once spaces are removed; '*' below skips this check.
						if ((!txtNumber.getText().replace(" ", "").isEmpty() && !txtConfirmarMonto.getText().replace(" ", "").isEmpty())) {
							recargarPhone();
						}
						break;
					}
					case KeyEvent.VK_MULTIPLY:// *
					{
						recargarPhone();
						break;
					}
					case KeyEvent.VK_F1: {
						tabbedPane.setSelectedIndex(0);
						break;
					}
					case KeyEvent.VK_F2: {
						tabbedPane.setSelectedIndex(1);
						break;

					}
					case KeyEvent.VK_F3: {
						tabbedPane.setSelectedIndex(2);
						break;

					}
					case KeyEvent.VK_F4: {
						tabbedPane.setSelectedIndex(3);
						break;

					}
					case KeyEvent.VK_F5: {
						tabbedPane.setSelectedIndex(4);
						break;

					}
					case KeyEvent.VK_F6: {
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}		
						break;
					}
					case KeyEvent.VK_ESCAPE:// ESCAPE
					{
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVenta.dispose();
						break;
					}
					case KeyEvent.VK_F11: {
						ClearRecargaFields();
						break;
					}
					case KeyEvent.VK_DELETE: // delete
					{
						limpiarRecarga();
						break;
					}
					default:
						// shortcuts maps key codes to radio buttons; the break leaves the loop
						// only, after clicking the first match.
						for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
							if(item.getKey() == e.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
					}
			}
			}

		if(pnlVentaAdicional != null) {
			if (pnlVentaAdicional.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_MULTIPLY:// *
					{
						GuardarSeguro();
						break;
					}
					case KeyEvent.VK_F1: {
						tabbedPane.setSelectedIndex(0);
						break;
					}
					case KeyEvent.VK_F2: {
						tabbedPane.setSelectedIndex(1);
						break;

					}
					case KeyEvent.VK_F3: {
						tabbedPane.setSelectedIndex(2);
						break;

					}
					case KeyEvent.VK_F4: {
						tabbedPane.setSelectedIndex(3);
						break;
					}
					case KeyEvent.VK_F6: {
						if(!Tools.config.getIndHabilitarSeguro()) {
							tabbedPane.setSelectedIndex(4);
						}
						else {
							tabbedPane.setSelectedIndex(5);
						}		
						break;
					}
					case KeyEvent.VK_ESCAPE:// ESCAPE
					{
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVenta.dispose();
						break;
					}
					case KeyEvent.VK_F11: {
						ClearSeguroFields();
						break;
					}
					case KeyEvent.VK_DELETE: // delete
					{
						ClearSeguroFields();
						break;
					}
					default:						
							// A key is looked up in both the product map and the plan map, so a
							// code found in both clicks one button from each.
							for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosProducto.entrySet()) {
				                if(item.getKey() == e.getKeyCode()) {
				                	item.getValue().doClick();
									break;
				                }
			                }
							
							for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosPlanes.entrySet()) {
				                if(item.getKey() == e.getKeyCode()) {
				                	item.getValue().doClick();
									break;
				                }
			                }
						break;
					}
			}
			}

		if(pnlVentaBillete != null) {
			if (pnlVentaBillete.isShowing()) {
				// pnlBilleteGanamas and pnlBilleteElectronico are used without null checks, so
				// both must exist whenever pnlVentaBillete does.
				if (pnlBilleteGanamas.isShowing()) {
					switch (e.getKeyCode()) {
						case KeyEvent.VK_F1: {
							tabbedPane.setSelectedIndex(0);
							break;
						}
						case KeyEvent.VK_F2: {
							tabbedPane.setSelectedIndex(1);
							break;

						}
						case KeyEvent.VK_F3: {
							tabbedPane.setSelectedIndex(2);
							break;

						}
						case KeyEvent.VK_F4: {
							tabbedPane.setSelectedIndex(3);
							break;

						}
						case KeyEvent.VK_F5: {
							if(!Tools.config.getIndHabilitarSeguro()) {
								tabbedPane.setSelectedIndex(4);
							}
							else {
								tabbedPane.setSelectedIndex(4);
							}		

							break;
						}
						case KeyEvent.VK_F6: {
							if(!Tools.config.getIndHabilitarSeguro()) {
								tabbedPane.setSelectedIndex(4);
							}
							else {
								tabbedPane.setSelectedIndex(5);
							}		

							break;
						}
						case KeyEvent.VK_ESCAPE:// ESCAPE
						{

							frmPuntoDeVenta.setVisible(false);
							FrmLogin.login.frame.setVisible(true);
							frmPuntoDeVenta.dispose();
							break;
						}

						}
				}
				if (pnlBilleteElectronico.isShowing()) {
					switch (e.getKeyCode()) {
						case KeyEvent.VK_SHIFT:// SHIFT
						{
							chkTipoLoteriaAlternar();
							
							break;
						}
						case KeyEvent.VK_MULTIPLY:// *
						{
							facturarBillete();
							break;
						}
						case KeyEvent.VK_F12:// F12
						{
							facturarBillete();
							break;
						}
						case KeyEvent.VK_F11:// F11
						{
							LimpiarBillete();
							break;
						}
						case KeyEvent.VK_DELETE: // delete
						{
							LimpiarBillete();
							break;
						}
						case KeyEvent.VK_F1: {
							tabbedPane.setSelectedIndex(0);
							break;
						}
						case KeyEvent.VK_F2: {
							tabbedPane.setSelectedIndex(1);
							break;

						}
						case KeyEvent.VK_F3: {
							tabbedPane.setSelectedIndex(2);
							break;

						}
						case KeyEvent.VK_F4: {
							tabbedPane.setSelectedIndex(3);
							break;

						}
						case KeyEvent.VK_F6: {
							tabbedPane.setSelectedIndex(5);
							break;

						}
						case KeyEvent.VK_ESCAPE:// ESCAPE
						{
							frmPuntoDeVenta.setVisible(false);
							FrmLogin.login.frame.setVisible(true);
							frmPuntoDeVenta.dispose();
							break;
						}
					}
				}
			}
		}

		if(pnlVentaLoteriaINT != null) {
			if (pnlVentaLoteriaINT.isShowing()) {
				switch (e.getKeyCode()) {
					case KeyEvent.VK_SHIFT:// SHIFT
					{
						chkTipoLoteriaAlternar();
						
						break;
					}
					case KeyEvent.VK_CONTROL:// ctrl
					{
						// Ctrl flips the super palé box, and the lottery checkboxes are then
						// rebuilt for the new state.
						if(chckbxEsSuperPaleINT.isSelected()) {
							chckbxEsSuperPaleINT.setSelected(false);
						}
						else {
							chckbxEsSuperPaleINT.setSelected(true);
						}	
						LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
						break;
					}
					case KeyEvent.VK_MULTIPLY:// *
					{
						facturarMainINT();
						break;
					}
					case KeyEvent.VK_F1: {
						tabbedPane.setSelectedIndex(0);
						break;
					}
					case KeyEvent.VK_F2: {
						tabbedPane.setSelectedIndex(1);
						break;

					}
					case KeyEvent.VK_F3: {
						tabbedPane.setSelectedIndex(2);
						break;

					}
					case KeyEvent.VK_F4: {
						tabbedPane.setSelectedIndex(3);
						break;

					}
					case KeyEvent.VK_F5: {
						tabbedPane.setSelectedIndex(4);
						break;

					}
					// F6 selects tab 5 and then falls into the F9 case, so it also opens the prize
					// list before breaking.
					case KeyEvent.VK_F6: {
						// sin break: continúa en F9 y abre la lista de premios
						tabbedPane.setSelectedIndex(5);
					}
					case KeyEvent.VK_F9: { // f9
						FrmListaPremios ObjPre = new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					}
					case KeyEvent.VK_F11: // f11
					{
						LimpiarINT();
						break;
					}
					case KeyEvent.VK_F10: // f10
					{
						BuscarTicketCopiarINT();
						break;
					}
					case KeyEvent.VK_F12:// f12
					{
						facturarMainINT();
						break;
					}
					case KeyEvent.VK_P: { // P: palé desde la quiniela
						generarPalefromQuinielaINT(false);
						break;
					}
					case KeyEvent.VK_ENTER:// ENTER
					{
						AgregarJugadaMainINT();
						break;
					}
					case KeyEvent.VK_T:{
						generarTripletafromQuinielaINT(0d,false);
						break;
					}
					case KeyEvent.VK_ESCAPE:// ESCAPE
					{
						frmPuntoDeVenta.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVenta.dispose();
						break;
					}
					default:	
						for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
							if(item.getKey() == e.getKeyCode()) {
								item.getValue().doClick();
								// Return ends the whole handler once a lottery checkbox has been
								// clicked; the loop's first match wins.
								return;
							}
						}						
						break;
					}
		}
		}
	}

		/**
		 * Refreshes the lottery date and the pending-message notice from Tools.getInfo; any
		 * exception is shown as an error message.
		 */
		private void showTime() {
		InfoHelperResult Obj=new InfoHelperResult();
		try {
			Obj=tools.Tools.getInfo();
				txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
				
				// The message list opens only while the label still holds the "---" placeholder;
				// line 643 puts that placeholder back when the pending count drops to 0.
				if(Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---"){					
					lblCantidadMensajes.setText("Tiene "+Obj.getCntMensajesPendientes().toString()+" Mensaje(s) Pendiente(s) de Leer");
					
					// Tab 1 is selected before the message list opens.
					tabbedPane.setSelectedIndex(1);
					FrmListaMensajes ObjMen = new FrmListaMensajes();
					ObjMen.frmListaMensajes.setVisible(true);
				}
				
				if(Obj.getCntMensajesPendientes()==0) lblCantidadMensajes.setText("---");
				txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
				
		} catch (Exception e1) {
			mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
		}	
	}

	/**
	 * Enables or shows controls according to the loaded configuration. Controls that were never
	 * built are null and are skipped.
	 */
	private void validarConfiguracion(){
		try{
			
			
			if(cmdAnularTicket != null)
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());			
		
			if(cmdImprimirUltimoTKV2 != null)				
				cmdImprimirUltimoTKV2.setEnabled(Tools.config.getReimprimeTicket());

			if(cmdAnularTicketV2 != null)
				cmdAnularTicketV2.setEnabled(Tools.config.getAnulaTicket());

			if(cmdVentaBoleto != null)
			cmdVentaBoleto.setVisible(Tools.config.getIndVendeBoleto());

			if(cmdVentaBoleto != null)
			cmdVentaBoleto.setEnabled(Tools.config.getIndVendeBoleto());

			if(cmdRePrint != null)
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());

			if(chkImprimirRecarga != null)
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			if(btnPResumen != null)
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			if(chkImprimirINT != null)
			chkImprimirINT.setEnabled(!Tools.config.getIndValidaCheckImpresion());
			}

		catch(Exception ex){
			mostrarMensaje("Error cargando configuraci\u00f3n",Tools.MENSAJE_ERROR,"");
		}	
	}
	private void limpiarRecarga() {
		String phoneNumber;
		phoneNumber = txtNumber.getText().replaceAll("-", "");
		// Acts like a backspace after the dashes are removed, e.g. "809-555-1234" becomes
		// "8095551234" and then "809555123". The text must have at least one non-blank character,
		// or the end index is -1 and substring throws.
		phoneNumber = phoneNumber.substring(0, phoneNumber.trim().length() - 1);

		txtNumber.setText(phoneNumber);
		txtNumber.setValue(String.valueOf(phoneNumber));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		// Clearing the selected operator too means the next recharge needs a new choice.
		radioButtonSelected = "";
		lblMensaje.setText("");
	}
	
	}
