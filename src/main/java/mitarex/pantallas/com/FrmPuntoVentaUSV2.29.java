package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaUSV2 {

	public static JFrame frmPuntoDeVenta;
	private JTabbedPane tabbedPane;
	private JTextField txtNumeroINT;
	public static JTextField txtFechaLoteria;
	private JButton btnD;
	private JButton btnR;
	private JButton btnBalance;

	/**
	 * Lazy getter: the button and its listener are created only on the first call. Later calls
	 * return the same instance, so the listener is never added twice.
	 */
	private JButton getBtnD() {
		if (btnD == null) {
			btnD = new JButton(Tools.IMG_CANCEL);
			btnD.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AnularTicketIndex();
				}
			});
			btnD.setHorizontalAlignment(SwingConstants.LEFT);
			btnD.setBackground(Color.WHITE);
			btnD.setForeground(Color.WHITE);
			btnD.setFont(new Font("Dialog", Font.BOLD, 15));
			btnD.setBounds(1191, 267, 55, 33);
		}
		return btnD;
	}
	/**
	 * Lazy getter. Like getBtnD, it builds the button once and reuses it.
	 */
	private JButton getBtnR() {
		if (btnR == null) {
			btnR = new JButton(Tools.IMG_PRINT);
			btnR.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReimprimirTicket();
				}
			});
			btnR.setHorizontalAlignment(SwingConstants.LEFT);
			btnR.setForeground(Color.WHITE);
			btnR.setFont(new Font("Dialog", Font.BOLD, 15));
			btnR.setBackground(Color.WHITE);
			btnR.setBounds(1245, 267, 60, 33);
		}
		return btnR;
	}
	/**
	 * Lazy getter. Clicking the button calls VisualizarBalance on the event thread.
	 */
	private JButton getBtnBalance() {
		if (btnBalance == null) {
			btnBalance = new JButton("Balance");
			btnBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizarBalance();
				}
			});
			btnBalance.setHorizontalAlignment(SwingConstants.LEFT);
			btnBalance.setFont(new Font("Dialog", Font.BOLD, 15));
			btnBalance.setBounds(1025, 547, 140, 39);
		}
		return btnBalance;
	}
	
	/**
	 * Renders the balance amounts from a BalanceClienteResult into an HTML table and opens it in
	 * FrmVisorHTML. Any exception is reported through mostrarMensaje instead of propagating.
	 */
	private void VisualizarBalance() {
		FrmVisorHTML objFrm = null;
		String[] arrDatoFecha = new String[0];
		String fecha="";
		String data = "";
		UtilDateModel falsemodel = new UtilDateModel();
		SimpleDateFormat objsdf = new SimpleDateFormat("dd-MM-yyyy");
		WebServiceHelper objws = new WebServiceHelper();
		BalanceClienteResult obj= new BalanceClienteResult();
		
		String strMessage = "";
		try {
			// This switches to the second tab before the balance is built. If the pane has fewer
			// than two tabs it throws, and the viewer never opens.
			tabbedPane.setSelectedIndex(1);
			// Needs at least 10 characters in the lottery date field. A shorter or null text
			// throws here, and the catch below shows it as an error message.
			String strFecha=txtFechaLoteria.getText().substring(0, 10);
			// The regex splits on each hyphen, so a "dd-MM-yyyy" prefix gives three parts.
			arrDatoFecha = strFecha.split("[-]"); 
			
			// Built as one HTML string that FrmVisorHTML renders. Each @NAME token must appear
			// exactly once for its replace below to fill it.
			strMessage = strMessage + "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			strMessage = strMessage + "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			strMessage = strMessage + " <tfoot>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @TICKETPEND </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @RECARGA </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @OTRO </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @TOTALVENTAS </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @MONTORECIBIDO </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @MONTOENTREGADO </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h4>(-) GASTOS&nbsp;</h4></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h4> @GASTOS </h4>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage = strMessage + "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			strMessage = strMessage + "                        <td colspan='2'>";
			strMessage = strMessage + "                           <h3> @BALANCEALDIA </h3>&nbsp;";
			strMessage = strMessage + "                        </td>";
			strMessage = strMessage + "                    </tr>";
			strMessage = strMessage + "                    </table>";
			
			// Placeholders are swapped by literal text, not as tokens. A new name must never be a
			// prefix of an existing one, or the shorter replace would corrupt the longer.
			strMessage=strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
			strMessage=strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
			strMessage=strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
			// The key includes the trailing space, so the formatted amount sits directly against
			// "</h4>".
			strMessage=strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
			// The total adds lottery, recharges and seguros. The pending-ticket amount shown above
			// is not part of this sum.
			strMessage=strMessage.replace("@TOTALVENTAS", Tools.formatMonto(
					obj.getVentaLoteria()+obj.getVentaRecargas()+obj.getVentasSeguros()));
			strMessage=strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
			strMessage=strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
			strMessage=strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
			strMessage=strMessage.replace("@GASTOS", Tools.formatMonto(obj.getGastos()));
			strMessage=strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
			
			// FrmVisorHTML receives the HTML, the mode value 2, the title and this SoapObject. The
			// window is then shown through its static frame.
			SoapObject objSoap = new SoapObject("", "");
			objFrm = new FrmVisorHTML(strMessage, 2,"Balance", objSoap);
			FrmVisorHTML.frame.setVisible(true);
			
		} catch(Exception ex) {
			// getMessage() can be null for some exceptions, so the message shown may be empty.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	
	private JButton btnCambiarLoteria;
	private JPanel panel_4;
	private JTextField txtDisponible;
	/**
	 * Lazy getter. Clicking the button resets the number field before the lottery change.
	 */
	private JButton getBtnCambiarLoteria() {
		if (btnCambiarLoteria == null) {
			btnCambiarLoteria = new JButton("Cambiar Loteria");
			btnCambiarLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
					// This runs before getCambiarMontoUS, so that call always sees "0" in
					// txtNumeroINT.
					txtNumeroINT.setText("0");
					getCambiarMontoUS("Cambiar Loteria",1);
					
				}
			});
			btnCambiarLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			btnCambiarLoteria.setBounds(8, 547, 175, 39);
		}
		return btnCambiarLoteria;
	}
	/**
	 * Lazy getter for the bordered header panel at a fixed position. Bounds are absolute, so the
	 * parent must use a null layout.
	 */
	private JPanel getPanel_4() {
		if (panel_4 == null) {
			panel_4 = new JPanel();
			panel_4.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_4.setEnabled(true);
			panel_4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			panel_4.setBackground(Color.WHITE);
			panel_4.setAlignmentX(0.0f);
			panel_4.setBounds(202, 10, 935, 44);
		}
		return panel_4;
	}
	/**
	 * The field is disabled and only shows the available amount. Users cannot edit it.
	 */
	private JTextField getTxtDisponible() {
		if (txtDisponible == null) {
			txtDisponible = new JTextField();
			txtDisponible.setEnabled(false);
			txtDisponible.setFont(new Font("Dialog", Font.PLAIN, 13));
			txtDisponible.setColumns(10);
			txtDisponible.setBounds(236, 255, 78, 39);
		}
		return txtDisponible;
	}
	
	
	private JLabel lblCopiarPreTicket;
	private JButton cmdConsultarTicket_1;

	/**
	 * Caption placed beneath the copy pre-ticket button.
	 */
	private JLabel getLblCopiarPreTicket() {
		if (lblCopiarPreTicket == null) {
			lblCopiarPreTicket = new JLabel("Copiar PreTicket");
			lblCopiarPreTicket.setForeground(Color.BLACK);
			lblCopiarPreTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblCopiarPreTicket.setBounds(966, 129, 217, 27);
		}
		return lblCopiarPreTicket;
	}
	/**
	 * Lazy getter. The static frame is passed as the owner of the pre-ticket list, so it must
	 * already exist when the button is clicked.
	 */
	private JButton getCmdConsultarTicket_1() {
		if (cmdConsultarTicket_1 == null) {
			cmdConsultarTicket_1 = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					OpenListaPreTicket("Copiar PreTicket", frmPuntoDeVenta);
				}
			});
			cmdConsultarTicket_1.setBackground(Color.WHITE);
			cmdConsultarTicket_1.setBounds(968, 12, 161, 118);
		}
		return cmdConsultarTicket_1;
	}
}
