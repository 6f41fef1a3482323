package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.awt.event.KeyEvent;
import java.lang.reflect.Type;
import java.util.ArrayList;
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
import mitarex.logic.com.JugadaTableModel;
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketResultHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;
import tools.VentasHelper;

public class FrmPuntoVentaTouch17 {

	public static JFrame frmPuntoDeVentaLTK;
	private JTabbedPane tabbedPane; 
	private JPanel pnlVentaLoteria;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JCheckBox chckbxEsSuperPale;
	public static JTextField txtFechaLoteria;
	private JButton cmdAnularTicket;
	private JPanel pnlReportes;
    private JPanel pnlVentaAdicional;
    private JLabel lblCantidadMensajes;
    private JButton cmdRePrint;
    private JFormattedTextField txtNumber;
    private JTextField txtRecargaMonto;
    private String radioButtonSelected = "";
     
    private Map<Integer, JCheckBox> shortcutsLoteria;

    private Map<Integer, JRadioButton> shortcuts;
    
    private JCheckBox chkImprimirRecarga;
    private JTextField txtConfirmarMonto; 
    /**
     * This holds the Id of the last ticket prepared for printing. Both print-data methods set it.
     */
    public static JLabel lblLastTicket;
    public static JCheckBox chkCortaPapel;
    private JButton btnPResumen;
    private JTextArea lblMensaje;
    JugadaTableModel jugadasModel;
    
	@SuppressWarnings("unused")
	private String copiarJugadas(SoapObject Obj) throws Exception  {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0 ;
		String jugadas = "";
		ArrayList<String> jugadasIn =new ArrayList<String>();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaGeneric>>(){}.getType();
			lstJugadas = ObjConvert.fromJson(jugadas,listType);
			for (I=0; I< lstJugadas.size(); I++) {
				// The key joins number, product, first lottery and second lottery, so number "12",
				// product 1, lottery 5, second lottery 0 gives "12*1*5*0". Only the first play
				// with a given key becomes a row; later copies are skipped.
				if (jugadasIn.indexOf(lstJugadas.get(I).getNumero().toString() +  "*" + lstJugadas.get(I).getIdProducto().toString() + "*" + lstJugadas.get(I).getIdLoteria().toString() + "*" + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
					jugadasIn.add(lstJugadas.get(I).getNumero().toString() + "*" + lstJugadas.get(I).getIdProducto().toString() + "*" + lstJugadas.get(I).getIdLoteria().toString() + "*" + lstJugadas.get(I).getIdLoteria2().toString());
					jugadasModel.addRow(lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getLoteria(), 
							lstJugadas.get(I).getNumero(), lstJugadas.get(I).getMonto(), 
							lstJugadas.get(I).getSuperPale(), lstJugadas.get(I).getIdLoteria2(), 
							lstJugadas.get(I).getLoteria2(), lstJugadas.get(I).getDisponible(), 
							lstJugadas.get(I).getLoteriaSiglas(), lstJugadas.get(I).getLoteria2Siglas(), 
							lstJugadas.get(I).getIdProducto());
					
				}
				
				
			}
			 
			// The total is recalculated after every row is in, so it includes the copied plays.
			calcularMontoTotal();
			return strData;
		} catch(Exception e) {
			// The rethrow keeps only the message, so callers get a plain Exception without the
			// original type or stack.
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * This builds the printable ticket text. Layout 3 and every other layout currently call the
	 * same formatter.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, TicketResultHelper ticketResult) throws Exception {
		String Result  = null ;
		// The SOAP object wins whenever it has properties. The service result is used only when
		// the SOAP object is null or empty and the service API is enabled. If neither applies, the
		// method returns null and the last-ticket label is left alone.
		if (Obj != null && Obj.getPropertyCount() > 0 ) {
			switch(Tools.config.getIdLayout()) {
				case 3: {
					Result = VentasHelper.crearDataMethod3_ANG(Obj, reImpresion,false,chkCortaPapel.isSelected());
					break;
				}
				
				default: {
					Result = VentasHelper.crearDataMethod3_ANG(Obj, reImpresion,false,chkCortaPapel.isSelected());
					break;
				}
				
				
			}
			
			lblLastTicket.setText(Obj.getProperty("Id").toString());
		}else {
			if (Tools.config.getUseServiceApi() == true && ticketResult != null) {
				switch(Tools.config.getIdLayout()) {
					case 3: {
						Result = VentasHelper.crearDataMethod3_ANG(ticketResult, reImpresion,false,chkCortaPapel.isSelected());
						break;
					}
					default: {
						Result = VentasHelper.crearDataMethod3_ANG(ticketResult, reImpresion,false,chkCortaPapel.isSelected());
						break;
					}
				}
				lblLastTicket.setText(ticketResult.getId().toString());
			}	
		}
		return Result;
	}
	
	public String crearDataToPrintLot(SoapObject Obj, Boolean reImpresion, TicketResultHelper ticketResult) throws Exception {
		String Result  = null ;
		if (Obj != null && Obj.getPropertyCount() > 0 ) {
			switch(Tools.config.getIdLayout()) {
				case 3: {
					Result = VentasHelper.crearDataMethod3LotV1_ANG(Obj, reImpresion, false, chkCortaPapel.isSelected());
					break;
				}
				default: {
					Result = VentasHelper.crearDataMethod3LotV1_ANG(Obj, reImpresion, false, chkCortaPapel.isSelected());
					break;
				}
				
			}
			lblLastTicket.setText(Obj.getProperty("Id").toString());
		}else {
			// The SOAP path formats with the V1 layout and the service path with V2, so the same
			// ticket can print differently depending on its source.
			if (Tools.config.getUseServiceApi() == true && ticketResult != null) {
				switch(Tools.config.getIdLayout()) {
					case 3: {
						Result = VentasHelper.crearDataMethod3LotV2_ANG(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
						break;
					}
					default : {
						Result = VentasHelper.crearDataMethod3LotV2_ANG(ticketResult, reImpresion, false, chkCortaPapel.isSelected());
						break;
					}
				}
				lblLastTicket.setText(ticketResult.getId().toString());
			}	
		}
		return Result;
	}
	
	/**
	 * Keys are handled in two stages: first the global keys, then keys for whichever panel is
	 * showing. Several F-keys appear in both stages.
	 */
	public void asignarEvento(KeyEvent keyEvent) {	
		switch (keyEvent.getKeyCode()) {
			case KeyEvent.VK_ESCAPE:
				// The form is hidden before the login frame is shown and the password cleared, and
				// it is disposed last.
				frmPuntoDeVentaLTK.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVentaLTK.dispose();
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
				// Index 5 exists only when the insurance tab is enabled. Otherwise F6 lands on
				// index 4, the same as F5.
				if (Tools.config.getIndHabilitarSeguro()== false) {
					tabbedPane.setSelectedIndex(4);
				}else {
					tabbedPane.setSelectedIndex(5);
				}
				break;
			case KeyEvent.VK_F9:
				tabbedPane.setSelectedIndex(1);
				FrmListaPremios ObjPre = new FrmListaPremios();
				ObjPre.frmListaPremios.setVisible(true);
				break;
			}
		// The global switch above has already run and may have changed the tab or hidden the
		// frame. Each panel check below tests isShowing after that, so it reacts to the state the
		// global keys left behind.
		if (pnlReportes != null ) { 
			if (pnlReportes.isShowing()) {
				switch (keyEvent.getKeyCode()) {
					case KeyEvent.VK_R:
						FrmReporteResumen ObjRvZ  = new FrmReporteResumen();
						ObjRvZ.frmReporteResumen.setVisible(true);
						break;
					case KeyEvent.VK_M:
						VisualizarResumenDia();
						break;
					case KeyEvent.VK_A:
						FrmReporteAdmResumenDia ObjRd  = new FrmReporteAdmResumenDia();
						ObjRd.frmReporteResumenDia.setVisible(true);
						break;
					case KeyEvent.VK_X:
						FrmReporteAdmResumenDiaActual ObjRdActual  = new FrmReporteAdmResumenDiaActual();
						ObjRdActual.frmReporteResumenDia.setVisible(true);
						break;
					case KeyEvent.VK_D:
						FrmReporteDetalleTicket ObjDet  = new FrmReporteDetalleTicket();
						ObjDet.frame.setVisible(true);
						break;
					default:
						break;
				}
			}
		}
		if (pnlManejoTicket != null ) { 
			if (pnlManejoTicket .isShowing()) {
				switch (keyEvent.getKeyCode()) {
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
						if (Tools.config.getIndHabilitarSeguro() == false) {
							tabbedPane.setSelectedIndex(4);
						} else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case KeyEvent.VK_C:
						consultarTicket();
						break;
					case KeyEvent.VK_P:
						pagarTicket();
						break;
					case KeyEvent.VK_D:{
						FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();
						obj.frmEntregarCuadre.setVisible(true);
						break;
					}
					case KeyEvent.VK_A:
						if (Tools.config.getAnulaTicket()) {
							anularTicket();
						}
						break;
					case KeyEvent.VK_I:
						if (Tools.config.getReimprimeTicket()) {
							ImprimirUltimoTicket();
						}
						break;
					case KeyEvent.VK_X:
						FrmListaTransacciones ObjX = new FrmListaTransacciones();
						ObjX.frmListaTransacciones.setVisible(true);
					    break;
					case KeyEvent.VK_J:
						FrmCuadre ObjCu = new FrmCuadre();
						ObjCu.frmCuadre.setVisible(true);
					    break;
					case KeyEvent.VK_G:
						FrmAdmGastos objGasto = new FrmAdmGastos();
						objGasto.frmAdmGastos.setVisible(true);
						 break;
					case KeyEvent.VK_R:
						FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
						objre.frmRecibirEfectivo.setVisible(true);
						break;
					case KeyEvent.VK_V:
						FrmListaMensajes Obj = new FrmListaMensajes();
						Obj.frmListaMensajes.setVisible(true);
						break;
					case KeyEvent.VK_E:
						FrmManejoMensajes ObjMan = new FrmManejoMensajes(true,0L,"","",false,"");
						ObjMan.frmManejoMensajes.setVisible(true);
						break;
					default:
						break;
				}
			}
		}
		if (pnlRecargas != null ) { 
			if (pnlRecargas .isShowing()) {
				switch (keyEvent.getKeyCode()) {
					case KeyEvent.VK_MULTIPLY:
						recargarPhone();
						break;
					case KeyEvent.VK_ENTER:
						// Enter starts a recharge only when both the phone number and the
						// confirmation amount have something other than spaces.
						if (!txtNumber.getText().replace(" ", "").isEmpty()) {
							if (!txtConfirmarMonto.getText().replace(" ", "").isEmpty()) {
								recargarPhone();
							}
						}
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
						if (Tools.config.getIndHabilitarSeguro() == false) {
							tabbedPane.setSelectedIndex(4);
						} else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVentaLTK.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVentaLTK.dispose();
						break;
					case KeyEvent.VK_F11:
						ClearRecargaFields(); //Borrar todos los campos de recarga
						break;
						
					case KeyEvent.VK_DELETE:
						limpiarRecarga();
						break;
					default:
						// Shortcut keys that select a recharge option
						for(Map.Entry<Integer, JRadioButton> item : shortcuts.entrySet()){
							if(item.getKey() == keyEvent.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
				}
			}
		}
		if (pnlVentaAdicional != null ) { 
			if (pnlVentaAdicional.isShowing()) {
				switch (keyEvent.getKeyCode()) {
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
						if (Tools.config.getIndHabilitarSeguro() == false) {
							tabbedPane.setSelectedIndex(4);
						} else {
							tabbedPane.setSelectedIndex(5);
						}
						break;
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVentaLTK.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						frmPuntoDeVentaLTK.dispose();
						break;
				}
			}
			
		}
		if (pnlVentaLoteria != null ) {
			if (pnlVentaLoteria .isShowing()) {
				switch (keyEvent.getKeyCode()) {
					case KeyEvent.VK_ENTER:
						AgregarJugadaMain();
						break;
					case KeyEvent.VK_CONTROL:
						// The super pale state is flipped before the lottery checks are refilled,
						// so they are rebuilt for the new state.
						if (chckbxEsSuperPale.isSelected()) {
							chckbxEsSuperPale.setSelected(false);
						}  else {
							chckbxEsSuperPale.setSelected(true);
						}
						LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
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
						// falls through: F6 also opens the prize list
					case KeyEvent.VK_F9:{
						FrmListaPremios ObjPre = new FrmListaPremios();
						ObjPre.frmListaPremios.setVisible(true);
						break;
					}
					case KeyEvent.VK_T:
						generarTripletafromQuiniela(0.0);
						break;
					case KeyEvent.VK_P:
						generarPalefromQuiniela(0.0);
						break;
					case KeyEvent.VK_ESCAPE:
						frmPuntoDeVentaLTK.setVisible(false);
						FrmLogin.login.frame.setVisible(true);
						FrmLogin.login.txtPassword.setText("");
						frmPuntoDeVentaLTK.dispose();
						break;
					case KeyEvent.VK_F10:
						BuscarTicketCopiar();
						break;
					case KeyEvent.VK_MULTIPLY:
						facturarMain();
						break;
					case KeyEvent.VK_F11:
						Limpiar();
						break;
					case KeyEvent.VK_F12:
						facturarMain();
						break;
					default:
						// Shortcut keys that toggle a lottery check box
						for(Map.Entry<Integer, JCheckBox> item : shortcutsLoteria.entrySet()){
							if(item.getKey() == keyEvent.getKeyCode()) {
								item.getValue().doClick();
								break;
							}
						}
						break;
				}
			}
		}
	}
	
	private void showTime() {
		InfoHelperResult Obj = new InfoHelperResult();
		try {
			Obj = Tools.getInfo();
			txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
			// The pop-up opens only while the label still shows the "---" placeholder. Once the
			// count text is set, it does not reopen until a count of zero resets the label.
			if (Obj.getCntMensajesPendientes()>0 && lblCantidadMensajes.getText() == "---") {
				lblCantidadMensajes.setText("Tiene " + Obj.getCntMensajesPendientes().toString() + " " + LangMan.getLanguageItem("MSG0021",Tools.config.getLanguage()));
				tabbedPane.setSelectedIndex(1);
				FrmListaMensajes ObjMen = new FrmListaMensajes();
				ObjMen.frmListaMensajes.setVisible(true);
			}
			// Resetting to the placeholder re-arms the pop-up for the next batch of pending
			// messages.
			if ( Obj.getCntMensajesPendientes() == 0) {
				lblCantidadMensajes.setText("---");
			}
			txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
		} catch (Exception e1) {
			mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	
	
	private void validarConfiguracion() {
		try {
			// Each control is checked for null because it may not have been built. When it exists,
			// its enabled state follows the matching configuration flag.
			if (cmdAnularTicket != null) {
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			}
			if (cmdRePrint != null) {
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			}
			if (chkImprimirRecarga != null) {
				// The print-recharge box is disabled when the configuration sets
				// ValidaPrintRecarga.
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			}
			if (btnPResumen != null) {
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			}
		} catch(Exception ex) {
			mostrarMensaje("Configuration Error", Tools.MENSAJE_ERROR,"");
		}
	}
	
	// Drops the last digit of the phone number and resets the recharge fields
	private void limpiarRecarga() {
		// Dashes are removed first, so "809-555-1234" becomes "809555123" after the last digit is
		// dropped. An empty field stays empty.
		String phoneNumber = txtNumber.getText().replaceAll("-", "");
		if (phoneNumber.trim().length() > 0) {
			phoneNumber = phoneNumber.substring(0, phoneNumber.trim().length()-1);
		}
		txtNumber.setText(phoneNumber);
		// The value is set as well as the text so the formatted field's value matches what is
		// shown.
		txtNumber.setValue(String.valueOf(phoneNumber));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		// The selected recharge option is cleared along with the amount, so the next recharge
		// needs a fresh choice.
		radioButtonSelected = "";
		lblMensaje.setText("");
	}
	
}
