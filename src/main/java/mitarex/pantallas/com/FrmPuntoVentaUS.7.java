package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;

import java.awt.Color;
import java.awt.event.KeyEvent;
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
import mitarex.negocio.com.InfoHelperResult;
import mitarex.negocio.com.LoteriaHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUS {

	private JPanel pnlVentaAdicional;
	public static JFrame frmPuntoDeVenta;
	public static JTextField txtFechaLoteria;

	private ArrayList<LoteriaHelper> arrLoterias;

	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteriaINT;
	private JPanel pnlManejoTicket;
	private JPanel pnlRecargas;
	private JPanel pnlReportes;
	private JButton cmdAnularTicket;
	private JButton cmdRePrint;
	private JButton btnPResumen;
	private JLabel lblCantidadMensajes;
	private JFormattedTextField txtNumber;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private Map<Integer, JRadioButton> shortcuts;
	private Map<Integer, JRadioButton> shortcutsSegurosProducto;
	private Map<Integer, JRadioButton> shortcutsSegurosPlanes;
	private JCheckBox chkImprimirRecarga;
	private JTextField txtConfirmarMonto;
	private JTextArea lblMensaje;
	private JPanel pnlVentaBillete;
	private JPanel pnlBilleteElectronico;
	private JPanel pnlBilleteGanamas;
	private JCheckBox chckbxEsSuperPaleINT;
	private Map<Integer, javax.swing.JCheckBox> shortcutsLoteriaINT;
	private JTextField txtDisponible;
	private JLabel lblMensajeLoteriaNombre;
	private JLabel lblMensajeLoteriaHora;

	/**
	 * Routes one key press. The first switch acts whatever tab is shown; the panel blocks below
	 * then test isShowing(), so they see the tab that switch may just have selected. F1 to F6 can
	 * be handled twice, but both passes set the same index.
	 */
	public void asignarEvento(KeyEvent e) {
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
			if (!Tools.config.getIndHabilitarSeguro())
				tabbedPane.setSelectedIndex(4);
			else
				tabbedPane.setSelectedIndex(5);
			break;
		case KeyEvent.VK_F9:
			tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		// Once the frame is hidden, isShowing() is false for every panel, so none of the panel
		// blocks below runs for this key.
		case KeyEvent.VK_ESCAPE:
			frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			frmPuntoDeVenta.dispose();
			break;
		}

		if (pnlReportes != null && pnlReportes.isShowing()) {
			switch (e.getKeyCode()) {
			case KeyEvent.VK_R:
				FrmReporteResumen obj = new FrmReporteResumen();
				obj.frmReporteResumen.setVisible(true);
				break;
			case KeyEvent.VK_D:
				FrmReporteDetalleTicket obj1 = new FrmReporteDetalleTicket();
				obj1.frame.setVisible(true);
				break;
			case KeyEvent.VK_A:
				FrmReporteAdmResumenDia obj2 = new FrmReporteAdmResumenDia();
				obj2.frmReporteResumenDia.setVisible(true);
				break;
			case KeyEvent.VK_M:
				VisualizarResumenDia();
				break;

			}
		}

		if (pnlManejoTicket != null && pnlManejoTicket.isShowing()) {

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
				if (!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			case KeyEvent.VK_P:
				pagarTicket();
				break;
			case KeyEvent.VK_A:
				if (Tools.config.getAnulaTicket() == true)
					anularTicket();
				break;
			case KeyEvent.VK_R:
				FrmRecibirEfectivo objre = new FrmRecibirEfectivo();
				objre.frmRecibirEfectivo.setVisible(true);
				break;
			case KeyEvent.VK_D:
				FrmEntregarCuadre obj = new FrmEntregarCuadre();
				obj.frmEntregarCuadre.setVisible(true);
				break;
			case KeyEvent.VK_C:
				consultarTicket();
				break;
			case KeyEvent.VK_V:
				FrmListaMensajes Obj = new FrmListaMensajes();
				Obj.frmListaMensajes.setVisible(true);
				break;
			case KeyEvent.VK_J:
				FrmCuadre ObjCu = new FrmCuadre();
				ObjCu.frmCuadre.setVisible(true);
				break;
			case KeyEvent.VK_I:
				// Genera la impresion del ultimo ticket del sistema
				if (Tools.config.getReimprimeTicket() == true)
					ImprimirUltimoTicket();
				break;
			case KeyEvent.VK_E:
				FrmManejoMensajes ObjMan = new FrmManejoMensajes(true, 0L, "", "", false, "");
				ObjMan.frmManejoMensajes.setVisible(true);
				break;
			case KeyEvent.VK_G:
				FrmAdmGastos objGasto = new FrmAdmGastos();
				objGasto.frmAdmGastos.setVisible(true);
				break;
			case KeyEvent.VK_X:
				FrmListaTransacciones ObjX = new FrmListaTransacciones();
				ObjX.frmListaTransacciones.setVisible(true);
				break;
			case KeyEvent.VK_U:
				FrmListaTickets ObjL = new FrmListaTickets(null, this, false);
				ObjL.frmListaTickets.setVisible(true);
				break;
			}

		}

		///////////////////////// VALIDAR QUE ESTE EN LA VENTANA DE RECARGA
		if (pnlRecargas != null && pnlRecargas.isShowing()) {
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
				if (!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_DELETE:
				limpiarRecarga();
				break;
			case KeyEvent.VK_F11:
				ClearRecargaFields();
				break;
			case KeyEvent.VK_MULTIPLY:
				recargarPhone();
				break;
			case KeyEvent.VK_ENTER:
				// Enter sells only when the number and the confirmed amount both have text once
				// spaces are removed.
				if (!txtNumber.getText().replace(" ", "").isEmpty()
						&& !txtConfirmarMonto.getText().replace(" ", "").isEmpty())
					recargarPhone();
				break;

			default:
				// Clicks only the first radio button bound to this key code; keys with no binding
				// do nothing.
				for (Map.Entry<Integer, JRadioButton> radioButton : shortcuts.entrySet()) {
					if (radioButton.getKey() == e.getKeyCode()) {
						radioButton.getValue().doClick();
						break;
					}
				}
				break;
			}

		}

		if (pnlVentaAdicional != null && pnlVentaAdicional.isShowing()) {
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
			case KeyEvent.VK_F6:
				if (!Tools.config.getIndHabilitarSeguro())
					tabbedPane.setSelectedIndex(4);
				else
					tabbedPane.setSelectedIndex(5);
				break;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				frmPuntoDeVenta.dispose();
				break;
			case KeyEvent.VK_DELETE:
				ClearSeguroFields();
				break;
			case KeyEvent.VK_F11:
				ClearSeguroFields();
				break;
			case KeyEvent.VK_MULTIPLY:
				GuardarSeguro();
				break;

			default:
				// Product and plan maps are searched separately, so a key bound in both clicks one
				// button in each.
				for (Map.Entry<Integer, JRadioButton> radioButton : shortcutsSegurosProducto.entrySet()) {
					if (radioButton.getKey() == e.getKeyCode()) {
						radioButton.getValue().doClick();
						break;
					}
				}

				for (Map.Entry<Integer, JRadioButton> radioButton : shortcutsSegurosPlanes.entrySet()) {
					if (radioButton.getKey() == e.getKeyCode()) {
						radioButton.getValue().doClick();
						break;
					}
				}

				break;

			}
		}

		if (pnlVentaBillete != null && pnlVentaBillete.isShowing()) {
			if (pnlBilleteGanamas.isShowing()) {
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
					if (!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(4);
					break;
				case KeyEvent.VK_F6:
					if (!Tools.config.getIndHabilitarSeguro())
						tabbedPane.setSelectedIndex(4);
					else
						tabbedPane.setSelectedIndex(5);
					break;
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVenta.dispose();
					break;
				}
			}

			if (pnlBilleteElectronico.isShowing()) {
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
				case KeyEvent.VK_F6:
					tabbedPane.setSelectedIndex(5);
					break;
				case KeyEvent.VK_ESCAPE:
					frmPuntoDeVenta.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					frmPuntoDeVenta.dispose();
					break;
				}

			}
		}

		// Every case here returns, so the default search runs only for keys not handled above.
		if (pnlVentaLoteriaINT != null && pnlVentaLoteriaINT.isShowing()) {
			switch (e.getKeyCode()) {
			case KeyEvent.VK_F1:
				tabbedPane.setSelectedIndex(0);
				return;
			case KeyEvent.VK_F2:
				tabbedPane.setSelectedIndex(1);
				return;
			case KeyEvent.VK_F3:
				tabbedPane.setSelectedIndex(2);
				return;
			case KeyEvent.VK_F4:
				tabbedPane.setSelectedIndex(3);
				return;
			case KeyEvent.VK_F5:
				tabbedPane.setSelectedIndex(4);
				return;
			case KeyEvent.VK_F6:
				tabbedPane.setSelectedIndex(5);
				// falls through: F6 also opens the prize list
			case KeyEvent.VK_F9:
				FrmListaPremios ObjPre = new FrmListaPremios();
				ObjPre.frmListaPremios.setVisible(true);
				return;
			case KeyEvent.VK_F11:
				LimpiarINT();
				return;
			case KeyEvent.VK_F12:
				facturarMainINT();
				return;
			case KeyEvent.VK_F10:
				BuscarTicketCopiarINT();
				return;
			case KeyEvent.VK_ESCAPE:
				frmPuntoDeVenta.setVisible(false);
				FrmLogin.login.frame.setVisible(true);
				FrmLogin.login.txtPassword.setText("");
				frmPuntoDeVenta.dispose();
				return;
			case KeyEvent.VK_ENTER:
				AgregarJugadaMainINT();
				return;
			// Ctrl toggles Super Pale and then rebuilds the lottery check boxes to match the new
			// state.
			case KeyEvent.VK_CONTROL:
				if (chckbxEsSuperPaleINT.isSelected())
					chckbxEsSuperPaleINT.setSelected(false);
				else
					chckbxEsSuperPaleINT.setSelected(true);
				LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				return;

			case KeyEvent.VK_MULTIPLY:
				facturarMainINT();
				return;
			case KeyEvent.VK_T:
				generarTripletafromQuinielaINT();
				return;
			case KeyEvent.VK_P:
				generarPalefromQuinielaINT();
				return;
			default:
				// Clicks the first lottery check box bound to this key code, then stops.
				for (java.util.Map.Entry<Integer, javax.swing.JCheckBox> entry : shortcutsLoteriaINT.entrySet()) {
					if (entry.getKey() == e.getKeyCode()) {
						entry.getValue().doClick();
						return;
					}
				}
			}
		}

	}

	private void showTime() {
		InfoHelperResult Obj = new InfoHelperResult();
		try {
			Obj = Tools.getInfo();
			txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));

			// The message list opens only while the label still shows "---". The label then shows
			// the count, so the list is not reopened until the count drops to 0 and resets it.
			if (Obj.getCntMensajesPendientes() > 0 && lblCantidadMensajes.getText() == "---") {
				lblCantidadMensajes
						.setText("Tiene " + Obj.getCntMensajesPendientes().toString() + " " + LangMan.getLanguageItem("MSG0021", Tools.config.getLanguage()));
				tabbedPane.setSelectedIndex(1);
				FrmListaMensajes ObjMen = new FrmListaMensajes();
				ObjMen.frmListaMensajes.setVisible(true);
			}
			if (Obj.getCntMensajesPendientes() == 0) {
				lblCantidadMensajes.setText("---");
			}
			txtFechaLoteria.setText(Tools.getString(Obj.getFechaStr()));

		} catch (Exception e1) {
			mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Shows the next lottery about to close. It expects at least three entries: name, time, and a
	 * color string that Color.decode accepts, such as "#FF0000". The labels change only when there
	 * are more than two entries.
	 */
	private void showTimeTimeLottery() {
		ArrayList<String> lstMensajes = new ArrayList<String>();
		try {
			lstMensajes = Tools.getMensajesProximaLoteriaPorCerrar(arrLoterias);
			if (lstMensajes.size() > 2) {
				lblMensajeLoteriaNombre.setText(lstMensajes.get(0));
				lblMensajeLoteriaHora.setText(lstMensajes.get(1));
				lblMensajeLoteriaHora.setForeground(Color.decode(lstMensajes.get(2)));
				lblMensajeLoteriaNombre.setForeground(Color.decode(lstMensajes.get(2)));

			}

		} catch (Exception e1) {

		}
	}

	/**
	 * Each control is null-checked before use. Recharge printing can be switched off by hand only
	 * when getValidaPrintRecarga is false.
	 */
	private void validarConfiguracion() {
		try {
			if (cmdAnularTicket != null)
				cmdAnularTicket.setEnabled(Tools.config.getAnulaTicket());
			if (cmdRePrint != null)
				cmdRePrint.setEnabled(Tools.config.getReimprimeTicket());
			if (chkImprimirRecarga != null)
				chkImprimirRecarga.setEnabled(!Tools.config.getValidaPrintRecarga());
			if (btnPResumen != null) {
				btnPResumen.setEnabled(Tools.config.getIndHabilitaTkPend());
			}

			if (txtDisponible != null) {
				txtDisponible.setVisible(Tools.config.getValidarJugada());
			}
		} catch (Exception ex) {
			mostrarMensaje("Configuration Error", Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Removes dashes and drops the last character, like a backspace. For example, "809-555-1234"
	 * becomes "8095551234" and then "809555123". An empty field makes substring(0, -1) throw.
	 */
	private void limpiarRecarga() {

		String phoneNumber = txtNumber.getText().replaceAll("-", "");
		phoneNumber = phoneNumber.substring(0, phoneNumber.trim().length() - 1);
		txtNumber.setText(phoneNumber);
		// setValue runs after setText, so the value it sets is what the formatted field keeps.
		txtNumber.setValue(String.valueOf(phoneNumber));
		txtRecargaMonto.setText("");
		txtNumber.requestFocus();
		radioButtonSelected = "";
		lblMensaje.setText("");
	}

	private void ValidarDisponibleJugada() {
		String numero = "";
		Double monto = 0.0;
		Integer cantidad = 0;
		LoterryProductsManager productsManager = new LoterryProductsManager();
		String character = "";
		LoteriaHelper loteria = new LoteriaHelper();
		Boolean esPale = false;
		String especialCombine = "";
		Boolean esTripleta = false;
		try {

			if (Tools.config.getValidarJugada()) {
			}
		} catch (Exception ex) {
			txtDisponible.setText("0");
		}
	}

	/**
	 * Builds the recharge receipt as one string. Printer control sequences from the config are
	 * inserted as characters around the header, body and cut.
	 */
	private String crearDataRecarga(SoapObject Obj, String compania) throws Exception {

		String strData = "";
		String[] arrFecha = {};
		// Read before the try block, so a failure here is thrown as is rather than as "Error
		// Imprimiendo".
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try {
			strData += Tools.newLine;

			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintHead())));

			strData += strData.replace("v", "");

			// Centers the line in the header width. For example, a width of 40 and a 10-character
			// line give (40-10)/2 = 15 leading spaces.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim()
					+ Tools.newLine;
			// The second receipt line is printed only when it is configured.
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;

			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())));

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			// FechaStr must split on spaces into exactly three tokens (date, time and a suffix).
			// Any other count leaves the date line off the receipt.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if (arrFecha.length == 3) {
				// Pads so "Hora:" starts near half the footer width. For example, a width of 40
				// and "Fecha: " plus a 10-character date (17 chars) give 20-17 = 3 spaces.
				strData += "Fecha: " + arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			strData += ("Id: " + Obj.getProperty("Id").toString())
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
					+ "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
			strData += "Tipo :" + compania.toUpperCase() + Tools.newLine;

			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintBody())));

			// Dashes on each side of "RECARGA". For example, a body width of 48 gives 20 + 7 + 20
			// = 47 characters.
			String _dobleLinea = Tools.Separator("-", ((Tools.config.getPrintBodyLineCount() / 2) - 4));
			strData += _dobleLinea + "RECARGA" + _dobleLinea + Tools.newLine;

			strData += "Telefono: " + Obj.getProperty("Numero").toString() + Tools.newLine;
			strData += "Monto   : " + Tools.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
			strData += (new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())));

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strData += Tools.config.getPieRecibo() + Tools.newLine;

			// Five blank lines are fed before the cut sequence is sent.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);

			return strData;

		} catch (Exception e) {
			// Every failure inside the try block reaches the caller with the "Error Imprimiendo"
			// prefix.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}

}
