package mitarex.pantallas.com;
import java.awt.event.KeyEvent;
import java.util.Iterator;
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

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaLTK
{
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
    private JButton btnPResumen;
    private JTextArea lblMensaje;
    private Map<Integer, JRadioButton> shortcutsSegurosProducto;
    private Map<Integer, JRadioButton> shortcutsSegurosPlanes;
    private JPanel pnlVentaBillete;
    private JPanel pnlBilleteElectronico;
    private JPanel pnlBilleteGanamas;
    
	public void asignarEvento(KeyEvent evt)
	{
		switch (evt.getKeyCode()) {
		// The password is cleared before the login frame is shown again, so the next login must
		// type it. This frame is hidden before it is disposed.
		case KeyEvent.VK_ESCAPE: {
			frmPuntoDeVentaLTK.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			frmPuntoDeVentaLTK.dispose();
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
			// With insurance off, F6 lands on the same tab as F5.
			if(!Tools.config.getIndHabilitarSeguro())
				tabbedPane.setSelectedIndex(4);
			else
				tabbedPane.setSelectedIndex(5);
			break;
		}
		case KeyEvent.VK_F9: {
			tabbedPane.setSelectedIndex(1);
            FrmListaPremios ObjPre = new FrmListaPremios();
            ObjPre.frmListaPremios.setVisible(true);
			break;
		}
		}

		// Each panel block runs after the general switch and only while its panel is showing, so
		// the F keys repeated inside the blocks set the same tabs again.
		if(pnlReportes !=null && pnlReportes.isShowing())
        {
            switch (evt.getKeyCode()) {
                case KeyEvent.VK_A: {
                    // The new instance is not kept. The window shown is the one held in the
                    // class's static field.
                    new FrmReporteAdmResumenDia();
                    FrmReporteAdmResumenDia.frmReporteResumenDia.setVisible(true);
					break;
				}
                case KeyEvent.VK_M: {
                    this.VisualizarResumenDia();
					break;
				}
                case KeyEvent.VK_X: {
                    new FrmReporteAdmResumenDiaActual();
                    FrmReporteAdmResumenDiaActual.frmReporteResumenDia.setVisible(true);
					break;
				}
                case KeyEvent.VK_D: {
                    new FrmReporteDetalleTicket();
                    FrmReporteDetalleTicket.frame.setVisible(true);
					break;
				}
                case KeyEvent.VK_R: {
                    new FrmReporteResumen();
                    FrmReporteResumen.frmReporteResumen.setVisible(true);
					break;
				}
            }
        }
		if(pnlManejoTicket !=null && pnlManejoTicket.isShowing())
        {
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_V: {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
					break;
				}
				case KeyEvent.VK_J: {
					FrmCuadre ObjCu = new FrmCuadre();
					ObjCu.frmCuadre.setVisible(true);
					break;
				}
				case KeyEvent.VK_X: {
					FrmListaTransacciones ObjX = new FrmListaTransacciones();
					ObjX.frmListaTransacciones.setVisible(true);
					break;
				}
				case KeyEvent.VK_A: {
					if (Tools.config.getAnulaTicket())
						this.anularTicket();
					break;
				}
				case KeyEvent.VK_I: {
					if (Tools.config.getReimprimeTicket())
						this.ImprimirUltimoTicket();
					break;
				}
				case KeyEvent.VK_C: {
					this.consultarTicket();
					break;
				}
				case KeyEvent.VK_E: {
					FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
					ObjMan.frmManejoMensajes.setVisible(true);
					break;
				}
				case KeyEvent.VK_R: {
					FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
					objre.frmRecibirEfectivo.setVisible(true);
					break;
				}
				case KeyEvent.VK_G: {
					FrmAdmGastos objGasto = new FrmAdmGastos();
					objGasto.frmAdmGastos.setVisible(true);
					break;
				}
				case KeyEvent.VK_D: {
					FrmEntregarCuadre obj = new FrmEntregarCuadre();
					obj.frmEntregarCuadre.setVisible(true);
					break;
				}
				case KeyEvent.VK_P: {
					pagarTicket();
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
				case KeyEvent.VK_F6:
				{
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				}
			}
        }
		if(pnlRecargas !=null && pnlRecargas.isShowing())
        {
			switch (evt.getKeyCode()) {
			case KeyEvent.VK_MULTIPLY: {
				recargarPhone();
				break;
			}
			case KeyEvent.VK_DELETE: {
				limpiarRecarga();
				break;
			}
			case KeyEvent.VK_ESCAPE: {
				frmPuntoDeVentaLTK.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				frmPuntoDeVentaLTK.dispose();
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
			case KeyEvent.VK_F6:
			{
				if(!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			}
			// 10 is the key code of Enter. A recharge is sent only when both the number and the
			// confirmed amount are non-blank after spaces are removed.
			case 10: {
				if(!this.txtNumber.getText().replace(" ", "").isEmpty()
						&& !this.txtConfirmarMonto.getText().replace(" ", "").isEmpty())
					recargarPhone();
				break;
			}
			case KeyEvent.VK_F11: {
				ClearRecargaFields();
				break;
			}
			default: {
				// Only the first entry whose key matches is clicked; the break leaves the loop,
				// not the switch. getKey() is unboxed, so the match is by value.
				for (Iterator iterator = shortcuts.entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry<Integer, JRadioButton> item = (Map.Entry<Integer, JRadioButton>) iterator.next();
                    if(item.getKey()==evt.getKeyCode()){
                    	item.getValue().doClick();
                        break;
                    }
				}
				break;
			}
		}
		}
	
		if(this.pnlVentaAdicional !=null && pnlVentaAdicional.isShowing())
        {
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVentaLTK.dispose();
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
				case KeyEvent.VK_F6:
				{
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				}
				case KeyEvent.VK_MULTIPLY: {
					GuardarSeguro();
					break;
				}
				case KeyEvent.VK_F11: {
					ClearSeguroFields();
					break;
				}
				case KeyEvent.VK_DELETE: {
					ClearSeguroFields();
					break;
				}
				default: {
		        	// Both maps are searched, so a key bound in both clicks one product button and
		        	// one plan button.
		        	for (Iterator iterator = shortcutsSegurosProducto.entrySet().iterator(); iterator.hasNext();) {
		                Map.Entry<Integer, JRadioButton> item = (Map.Entry<Integer, JRadioButton>) iterator.next();
		                if(item.getKey()==evt.getKeyCode()){
		                	item.getValue().doClick();
		                    break;
		                }
					}
		        	for (Iterator iterator = shortcutsSegurosPlanes.entrySet().iterator(); iterator.hasNext();) {
		                Map.Entry<Integer, JRadioButton> item = (Map.Entry<Integer, JRadioButton>) iterator.next();
		                if(item.getKey()==evt.getKeyCode()){
		                	item.getValue().doClick();
		                    break;
		                }
					}
					break;
				}
        }
		}
		// pnlBilleteGanamas and pnlBilleteElectronico are used here without a null check, so both
		// must exist whenever pnlVentaBillete does.
		if(this.pnlVentaBillete !=null && pnlVentaBillete.isShowing()) {
			if(this.pnlBilleteGanamas.isShowing()) {
				switch (evt.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVentaLTK.dispose();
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
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(4);
					break;
				}
				case KeyEvent.VK_F6:
				{
					if(!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				}
				}
			}
			if(this.pnlBilleteElectronico.isShowing()) {
				switch (evt.getKeyCode()) {
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVentaLTK.dispose();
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
				case KeyEvent.VK_F6:
				{
					tabbedPane.setSelectedIndex(5);
					break;
				}
				}
			}
		}
		if(this.pnlVentaLoteria!=null && pnlVentaLoteria.isShowing())
		{
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_ENTER: {
					AgregarJugadaMain();
					break;
				}
				case KeyEvent.VK_ESCAPE: {
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVentaLTK.dispose();
					break;
				}
				// The checkbox is flipped first because LlenarChecksLotComb reads its new state.
				case KeyEvent.VK_CONTROL: {
					if(this.chckbxEsSuperPale.isSelected())
						this.chckbxEsSuperPale.setSelected(false);
					else
						this.chckbxEsSuperPale.setSelected(true);
					LlenarChecksLotComb(this.chckbxEsSuperPale.isSelected());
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
				// This runs after the general F6 case at the top, so on this panel the selection
				// ends on index 5 whatever the insurance setting, and the prize list opens as
				// well.
				case KeyEvent.VK_F6:
				{
					tabbedPane.setSelectedIndex(5);
					FrmListaPremios ObjPre = new FrmListaPremios();
					ObjPre.frmListaPremios.setVisible(true);
					break;
				}
				case KeyEvent.VK_F12: {
					facturarMain();
					break;
				}
				case KeyEvent.VK_F11: {
					Limpiar();
					break;
				}
				case KeyEvent.VK_F10: {
					BuscarTicketCopiar();
					break;
				}
				case KeyEvent.VK_MULTIPLY: {
					facturarMain();
					break;
				}
				case KeyEvent.VK_F9: {
					FrmListaPremios ObjPre = new FrmListaPremios();
					ObjPre.frmListaPremios.setVisible(true);
					break;
				}
				case KeyEvent.VK_P: {
					generarPalefromQuiniela(0.0, false);
					break;
				}
				case KeyEvent.VK_T: {
					generarTripletafromQuiniela(0.0, false);
					break;
				}
				default: {
		        	for (Iterator iterator = shortcutsLoteria.entrySet().iterator(); iterator.hasNext();) {
		                Map.Entry<Integer, JCheckBox> item = (Map.Entry<Integer, JCheckBox>) iterator.next();
		                if(item.getKey()==evt.getKeyCode()){
		                	item.getValue().doClick();
		                    // The return ends the whole method once a lottery checkbox matches.
		                    return;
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
			this.txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
			// The label doubles as a flag. While it reads "---", a pending count switches to tab 1
			// and opens the message list once. After that the count text stays, and the popup is
			// not repeated until a zero count resets the label to "---".
			if (Obj.getCntMensajesPendientes() > 0 && this.lblCantidadMensajes.getText() == "---") {
				this.lblCantidadMensajes.setText(
						"Tiene " + Obj.getCntMensajesPendientes().toString() + " Mensaje(s) Pendiente(s) de Leer");
				this.tabbedPane.setSelectedIndex(1);
				FrmListaMensajes ObjMen = new FrmListaMensajes();
				ObjMen.frmListaMensajes.setVisible(true);
			}
			if (Obj.getCntMensajesPendientes() == 0) {
				this.lblCantidadMensajes.setText("---");
			}
			this.txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));
		} catch (Exception e1) {
			mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Each control is null-checked, so this can run before or without that control being built.
	 */
	private void validarConfiguracion() {
		try {
			if(this.cmdAnularTicket!=null)
				this.cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			if(this.cmdRePrint!=null)
				this.cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			// The print checkbox can be changed only when the configuration does not enforce
			// recharge printing.
			if(this.chkImprimirRecarga!=null)
				this.chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			if(this.btnPResumen!=null)
				this.btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
		
		} catch (Exception ex) {
			mostrarMensaje("Error cargando configuración",Tools.MENSAJE_ERROR);
		}
	}
	
	private void limpiarRecarga() {
		// Dashes from the mask are removed before trimming, for example "809-555" becomes "809555"
		// and then "80955".
		String phoneNumber = this.txtNumber.getText().replaceAll("-", "");
		// Removes the last digit; an empty number is left as it is
		if (phoneNumber.trim().length() > 0)
			phoneNumber = phoneNumber.substring(0, (phoneNumber.trim().length()) - 1);
		this.txtNumber.setText(phoneNumber);
		// Text and value are both set, so the formatted field does not fall back to an older value
		// when it loses focus.
		this.txtNumber.setValue(String.valueOf(phoneNumber));
		this.txtRecargaMonto.setText("");
		this.txtNumber.requestFocus();
		// An empty string means no operator radio button is selected.
		this.radioButtonSelected="";
		this.lblMensaje.setText("");
	}
	
	/**
	 * Builds the raw printer text for a recharge receipt. Control sequences come from the
	 * configuration, and layout is based on the configured line widths. Any failure is rethrown
	 * with the "Error Imprimiendo" prefix and only the original message.
	 */
	private String crearDataRecarga(SoapObject Obj, String compania) throws Exception {
		String strData = "";
		String[] arrFecha = new String[0];
		// The cut sequence is read before the try, so a failure here is not wrapped.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try {
			strData += Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			strData += strData.replace("v", "");
			// Centering pads with half the free width, for example width 40 and a 20-character
			// line give 10 spaces.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// FechaStr is expected as date, time and AM/PM separated by spaces. Any other shape
			// omits the date line.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if (arrFecha.length == 3)
				strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2)
						- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

			strData += "Id: " + Obj.getProperty("Id").toString()
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
							- ("Ticket: " + Obj.getProperty("Id").toString()).length()) + "S/N: "
					+ Obj.getProperty("Codigo").toString() + Tools.newLine;
			strData += "Tipo :" + compania.toUpperCase() + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
			// Each side gets half the body width minus 4 dashes, for example width 42 gives 17 +
			// "RECARGA" + 17 = 41 characters.
			strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "RECARGA"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
			strData += "Telefono: " + Obj.getProperty("Numero").toString() + Tools.newLine;
			strData += "Monto   : " + Tools.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
			strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData += Tools.config.getPieRecibo() + Tools.newLine;
			// Five blank lines come before the cut sequence, which always ends the receipt.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}
}
