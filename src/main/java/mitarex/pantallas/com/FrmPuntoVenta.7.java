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
import javax.swing.JTextField;
import mitarex.Requests.TerminalRequest;
import mitarex.negocio.com.InfoHelperResult;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVenta {	

	public static JFrame frmPuntoDeVenta;
	public static JTabbedPane tabbedPane;	
	private JPanel pnlVentaLoteria, pnlManejoTicket, pnlRecargas;
	private JCheckBox chckbxEsSuperPale;
	public static JTextField txtFechaLoteria;		
	private JButton cmdAnularTicket;
	private JPanel pnlReportes;
	private JPanel pnlVentaAdicional;
	private JLabel lblCantidadMensajes;
	private JButton cmdRePrint;
	private JFormattedTextField txtNumber;
	private JCheckBox chkImprimir,chkImprimirRecarga;		
	private Map<Integer, JCheckBox> shortcutsLoteria;
	private Map<Integer, JRadioButton> shortcuts, shortcutsSegurosProducto, shortcutsSegurosPlanes;
	private JTextField txtConfirmarMonto;
	private JButton btnPResumen;
	private JPanel pnlBilleteElectronico;
	private JPanel pnlBilleteGanamas;
	private JButton btnListadoDeJugadasLTN;
	private JButton btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN;
	private JButton cmdAnularTicketV2;
	private JButton cmdImprimirUltimoTKV2;
	private JButton cmdVentaBoleto;
	
	
	/**
	 * Handles a key in two stages: the global switch runs for every tab, then each panel block
	 * runs if its panel is showing. The blocks are separate ifs, not else-ifs, so one key can be
	 * handled by the global switch and by a panel block. Each isShowing test is made when its
	 * block is reached, so a tab change made by an earlier switch can affect which later block
	 * runs.
	 */
	public void asignarEvento(KeyEvent arg0) {
		switch (arg0.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			frmPuntoDeVenta.dispose();

			break;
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
			// The seguro tab takes an extra slot when enabled, so F6 moves from index 4 to 5.
			if (!Tools.config.getIndHabilitarSeguro())
			{
				tabbedPane.setSelectedIndex(4);				
			}
			else 
			{
				tabbedPane.setSelectedIndex(5);
			}
			break;
		case KeyEvent.VK_F7:
			// Tab 3 plus one for each enabled optional feature (seguro, billete, lot nacional).
			// For example, seguro and billete on with lot nacional off gives 5. The tab order must
			// keep those optional tabs ahead of the target tab.
			Integer index = 3;
			if(Tools.config.getIndHabilitarSeguro())
			{
				index++;
			}
			if(Tools.config.getIndHabilitarBillete())
			{
				index++;
			}
			
			if(Tools.config.getIndHabilitaLotNacional())
			{
				index++;
			}
			
			tabbedPane.setSelectedIndex(index);;		
			break;
		// Selects tab 1 before opening the prize list window.
		case KeyEvent.VK_F9:        	 
			tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new  FrmListaPremios();
		    ObjPre.frmListaPremios.setVisible(true); 
			break;			
		default:
			break;
		}

		// A null panel or one on an unselected tab skips its whole shortcut set.
		if (pnlReportes != null && pnlReportes.isShowing()) {	

			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_Z: 
				VisualizarBalance();
				break;
			case KeyEvent.VK_R: 
				FrmReporteResumen ObjReport = new FrmReporteResumen();
				ObjReport.frmReporteResumen.setVisible(true);				
				break;	
			case KeyEvent.VK_M:								
				VisualizarResumenDia();												
				break;	
			case KeyEvent.VK_A:
				FrmReporteAdmResumenDia ObjPrintAdm = new FrmReporteAdmResumenDia();
				ObjPrintAdm.frmReporteResumenDia.setVisible(true);
				break;
			case KeyEvent.VK_X:
				FrmReporteAdmResumenDiaActual ObjPrintAdmAct = new FrmReporteAdmResumenDiaActual();
				ObjPrintAdmAct.frmReporteResumenDia.setVisible(true);
				break;
			case KeyEvent.VK_D:
				FrmReporteDetalleTicket objPR = new FrmReporteDetalleTicket();
				objPR.frame.setVisible(true);
				break;
			default:
				break;			
			}
		}

		if (pnlManejoTicket != null && pnlManejoTicket.isShowing()) {
			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_P:
				pagarTicket();
				break;
			case KeyEvent.VK_A:
				// When voiding is disabled in config, A is silently ignored.
				if (Tools.config.getAnulaTicket())
					anularTicket();
				break;
			case KeyEvent.VK_C:
				consultarTicket();
				break;
			case KeyEvent.VK_E:    
				FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
				ObjMan.frmManejoMensajes.setVisible(true);
				break;
			case KeyEvent.VK_V:    
				FrmListaMensajes Obj = new FrmListaMensajes();
				Obj.frmListaMensajes.setVisible(true);
				break;	
			case KeyEvent.VK_J:    
				VentasHelper.OpenCuadredeCajaView();
				break;
			case KeyEvent.VK_D:    
				VentasHelper.OpenEntregadeCuadreView(frmPuntoDeVenta);
				break;
			case KeyEvent.VK_G:    
				FrmAdmGastos objGasto = new FrmAdmGastos();
				objGasto.frmAdmGastos.setVisible(true);
				
				break;
			case KeyEvent.VK_H:    
				FrmAdmNominaEmpleado objEmpleado = new FrmAdmNominaEmpleado();
				objEmpleado.frmAdmNominaEmpleado.setVisible(true);
				break;
			
			case KeyEvent.VK_R:    
				FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
				objre.frmRecibirEfectivo.setVisible(true);
				break;
			case KeyEvent.VK_I:
				if (Tools.config.getReimprimeTicket())
					ImprimirUltimoTicket();
				break;
			case KeyEvent.VK_X:    
				FrmListaTransacciones ObjX = new FrmListaTransacciones();
				ObjX.frmListaTransacciones.setVisible(true);
				break;			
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
				if (!Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.setSelectedIndex(4);				
				}
				else 
				{
					tabbedPane.setSelectedIndex(5);
				}
				break;			
			case KeyEvent.VK_F7:
				Integer indexN = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					indexN++;
				}
				if(Tools.config.getIndHabilitarBillete())
				{
					indexN++;
				}				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					indexN++;
				}				
				tabbedPane.setSelectedIndex(indexN);		
				break; 
			case KeyEvent.VK_U:
				// The ticket list opens only when config does not hide tickets.
				if (!Tools.config.getIndNoMostrarTicket())
				{
					FrmListaTickets ObjL = new FrmListaTickets(this,null, true);
					ObjL.frmListaTickets.setVisible(true);
				}					
				break;  
			default:
				break;
			}
		}

		if (pnlRecargas != null && pnlRecargas.isShowing()) {
			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);				
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_F11:
				ClearRecargaFields();
				break;
			case KeyEvent.VK_DELETE:
				limpiarRecarga();
				break;
			case KeyEvent.VK_ENTER:
				// Enter recharges only when both the number and the confirmed amount are non-blank
				// after removing spaces. The keypad '*' below calls recargarPhone without this
				// check.
				if (txtNumber.getText().replace(" ", "").isEmpty() == false
				&& txtConfirmarMonto.getText().replace(" ", "").isEmpty() ==false ) {
					recargarPhone();
				}
				break;
			case KeyEvent.VK_MULTIPLY:
				recargarPhone();
				break;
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
				if (!Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.setSelectedIndex(4);				
				}
				else 
				{
					tabbedPane.setSelectedIndex(5);
				}
				break;
			case KeyEvent.VK_F7:
				Integer index = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					index++;
				}
				
				if(Tools.config.getIndHabilitarBillete())
				{
					index++;
				}				
				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					index++;
				}
				
				tabbedPane.setSelectedIndex(index);		
				break;
			default:
				// The Integer key is unboxed against the int key code, so this compares values.
				// Only the first matching radio button is clicked.
				for (Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				break;
			}
		}
		
		if (pnlVentaAdicional != null && pnlVentaAdicional.isShowing()) {
			switch (arg0.getKeyCode()) {
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);				
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_DELETE:
				ClearSeguroFields();
				break;	
			case KeyEvent.VK_MULTIPLY:
				GuardarSeguro();
				break;		
			case KeyEvent.VK_F11:
				ClearSeguroFields();
				break;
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
			case KeyEvent.VK_F6:
				if (!Tools.config.getIndHabilitarSeguro())
				{
					tabbedPane.setSelectedIndex(4);				
				}
				else 
				{
					tabbedPane.setSelectedIndex(5);
				}
				break;
			case KeyEvent.VK_F7:
				Integer index = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					index++;
				}
				if(Tools.config.getIndHabilitarBillete())
				{
					index++;
				}
				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					index++;
				}
				
				tabbedPane.setSelectedIndex(index);		
				break;
			default:
				// Both maps are scanned, so a key present in both clicks one product button and
				// one plan button.
				for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosProducto.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				for (Map.Entry<Integer, JRadioButton> item : shortcutsSegurosPlanes.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				break;
			}
		}

		if (pnlBilleteGanamas != null && pnlBilleteGanamas.isShowing()) {	
			if (pnlBilleteGanamas.isShowing()){
				switch (arg0.getKeyCode()) {									
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);					
					frmPuntoDeVenta.dispose();
					break;
				case KeyEvent.VK_F11:
					LimpiarBilleteGanamas();
					break;
				case KeyEvent.VK_DELETE:
					LimpiarBilleteGanamas();
					break;	
				case KeyEvent.VK_MULTIPLY:
					facturarBilleteGanamas();
					break;		
				case KeyEvent.VK_F12:
					facturarBilleteGanamas();
					break;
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
					if (!Tools.config.getIndHabilitarSeguro())
					{
						tabbedPane.setSelectedIndex(4);				
					}
					else 
					{
						tabbedPane.setSelectedIndex(4);
					}
					break;
				case KeyEvent.VK_F6:
					if (!Tools.config.getIndHabilitarSeguro())
					{
						tabbedPane.setSelectedIndex(4);				
					}
					else 
					{
						tabbedPane.setSelectedIndex(5);
					}
					break;
				
				case KeyEvent.VK_F7:
					Integer index = 3;
					if(Tools.config.getIndHabilitarSeguro())
					{
						index++;
					}
					if(Tools.config.getIndHabilitarBillete())
					{
						index++;
					}
					
					if(Tools.config.getIndHabilitaLotNacional())
					{
						index++;
					}
					
					tabbedPane.setSelectedIndex(index);		
					break;
				default:
					break;
				}
			}
			
			// This block is nested in the ganamas check, so it is reached only while
			// pnlBilleteGanamas is also showing.
			if (pnlBilleteElectronico != null && pnlBilleteElectronico.isShowing()) {	
				switch (arg0.getKeyCode()) {				
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);					
					frmPuntoDeVenta.dispose();
					break;
				case KeyEvent.VK_F11:
					LimpiarBillete();
					break;
				case KeyEvent.VK_DELETE:
					LimpiarBillete();
					break;	
				case KeyEvent.VK_MULTIPLY:
					facturarBillete();
					break;		
				case KeyEvent.VK_F12:
					facturarBillete();
					break;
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
				case KeyEvent.VK_F6:
					tabbedPane.setSelectedIndex(5);
					break;				
				case KeyEvent.VK_F7:
					Integer index = 3;
					if(Tools.config.getIndHabilitarSeguro())
					{
						index++;
					}
					if(Tools.config.getIndHabilitarBillete())
					{
						index++;
					}
					
					if(Tools.config.getIndHabilitaLotNacional())
					{
						index++;
					}
					
					tabbedPane.setSelectedIndex(index);		
					break;
				default:
					break;
				}            
			}            
		}

		if (pnlVentaLoteria != null && pnlVentaLoteria.isShowing()) {
			switch (arg0.getKeyCode()) {						
			case KeyEvent.VK_ENTER:
				AgregarJugadaMain();					
				break;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVenta.dispose();
				break;
			// Ctrl toggles super pale first so that LlenarChecksLotComb receives the new state.
			case KeyEvent.VK_CONTROL:
				if (chckbxEsSuperPale.isSelected()) {
					chckbxEsSuperPale.setSelected(false);
				} else {
					chckbxEsSuperPale.setSelected(true);
				}

				LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				break;
			case KeyEvent.VK_P:
				generarPalefromQuiniela(0d, false);
				break;
			case KeyEvent.VK_T:
				generarTripletafromQuiniela(0d, false);
				break;
			case KeyEvent.VK_MULTIPLY:
				facturarMain();
				break;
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
				tabbedPane.setSelectedIndex(5);
				// sin break: continúa en VK_F9 y abre la lista de premios
			case KeyEvent.VK_F9:        	 
				FrmListaPremios ObjPre = new  FrmListaPremios();
			    ObjPre.frmListaPremios.setVisible(true); 
				break;			
			case KeyEvent.VK_F7:
				Integer index = 3;
				if(Tools.config.getIndHabilitarSeguro())
				{
					index++;
				}
				if(Tools.config.getIndHabilitarBillete()) 
				{
					index++;
				}
				
				if(Tools.config.getIndHabilitaLotNacional())
				{
					index++;
				}
				
				tabbedPane.setSelectedIndex(index);		
				break;
			case KeyEvent.VK_F10:        	 
				BuscarTicketCopiar();				
				break;	
			case KeyEvent.VK_F11:        	 
				Limpiar();				
				break;    
			case KeyEvent.VK_F12:        	 
				facturarMain();				
				break;
			default:
				// Unmatched keys go through the lottery shortcuts. doClick fires the checkbox
				// listeners as a real click would.
				for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteria.entrySet()) {
					if (item.getKey() == arg0.getKeyCode()) {
						item.getValue().doClick();
						break;
					}
				}
				break;
			}        
			
		}
	}
	
	
	/**
	 * Refreshes the lottery date and pending message notice. Config chooses between the local info
	 * source and the service API.
	 */
	private void showTime() {

		InfoHelperResult Obj = new InfoHelperResult();
		
	       try {				    	    	    
	    	    if (!Tools.config.getUseServiceApi()) 
	    	    {
	    	    	Obj = Tools.getInfo();	    	    	
	    	    }
	    	    else 
	    	    {
	    	    	Obj = TerminalRequest.BuscarInfo();	    	    	
	    	    }
	    	    
				// Any exception from either source, or from reading the result, is shown as an
				// error. The fields keep whatever was set before it.
				txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));		
				
				// "---" marks that no notice is shown yet. The list window opens only when the
				// count turns positive while the label still reads "---", so repeated calls with
				// the same pending count do not reopen it. A null count throws on unboxing and
				// reaches the catch.
				if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText()== "---") 
				{ 
					lblCantidadMensajes.setText(new StringBuilder("Tiene ").append(Obj.getCntMensajesPendientes().toString()).append(" Mensaje(s) Pendiente(s) de Leer").toString());
					tabbedPane.setSelectedIndex(1);
					FrmListaMensajes ObjMen = new FrmListaMensajes();
					ObjMen.frmListaMensajes.setVisible(true); 
				}	
				
				
				// Resetting to "---" at zero lets the next new message trigger the notice again.
				if (Obj.getCntMensajesPendientes() == 0) 
				{
					lblCantidadMensajes.setText("---");													
				}		

				txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));			
													
			} catch (Exception e1) {
				mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
			}	      
	       
	}
	
	/**
	 * Applies config flags to controls. Each control is null-checked because it may not exist in
	 * this layout. A failing getter stops the remaining updates and shows only a generic message.
	 */
	private void validarConfiguracion() {
		try {				    	    	    	    	    						
			if (cmdAnularTicket != null){
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			}
			
			if (cmdRePrint != null){
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			}	
			
			if (cmdImprimirUltimoTKV2 != null){
				cmdImprimirUltimoTKV2.setEnabled(Tools.config.getReimprimeTicket());
			}	
			
			if (cmdAnularTicketV2 != null){
				cmdAnularTicketV2.setEnabled(Tools.config.getAnulaTicket());
			}	
			
			// When the print check is enforced, the user cannot change the recharge print
			// checkbox. Its selection comes from the inverted no-print flag below.
			if (chkImprimirRecarga != null){
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			}	
			if (chkImprimirRecarga != null){
				chkImprimirRecarga.setSelected(!Tools.config.getIndNoImprimirTKRecarga());
			}	
			// Ticket sales are both hidden and disabled when not allowed.
			if (cmdVentaBoleto != null){
				cmdVentaBoleto.setVisible(Tools.config.getIndVendeBoleto());
			}	
			if (cmdVentaBoleto != null){
				cmdVentaBoleto.setEnabled(Tools.config.getIndVendeBoleto());
			}	
			if (btnPResumen != null){
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			}	
			// The print checkbox is locked whenever print validation is on.
			if (chkImprimir != null){
				chkImprimir.setEnabled(!Tools.config.getIndValidaCheckImpresion());
			}	
			
			if (btnListadoDeJugadasLTN != null){
				btnListadoDeJugadasLTN.setVisible(Tools.config.getIndHabilitaLotNacional());
			}	
			
			if (btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN != null){
				btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN.setVisible(Tools.config.getIndHabilitaLotNacional());
			}	
						
		} catch (Exception ex) {
			mostrarMensaje("Error cargando configuración", Tools.MENSAJE_ERROR, "");
		}
	}
	
	
}
