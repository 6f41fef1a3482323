package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

/**
 * Sales-point screen; each widget is built lazily by its getter and then reused, so repeated
 * getter calls return the same instance.
 */
public class FrmPuntoVentaUS {

	//Comunes
	public static JFrame frmPuntoDeVenta;
	private JTabbedPane tabbedPane;
	private JTextField txtNumeroINT;
	/**
	 * The text must begin with a dd-MM-yyyy date, because VisualizarBalance reads its first ten
	 * characters.
	 */
	public static JTextField txtFechaLoteria;
	
	private JButton btnCambiarLoteria;
	private JTextField txtDisponible;
	private JLabel lblMensajeLoteriaNombre;
	private JLabel lblMensajeLoteriaHora;
	private JButton cmdConsultarTicket_1;
	private JLabel lblVisualizarTicket_1;
	
	/*Fin Comunes */
	
	private void VisualizarBalance()
	{
		FrmVisorHTML objFrm = null; 
		String[] arrDatoFecha=new String[0];		
		String fecha="";		
		String data="";
		UtilDateModel model = new UtilDateModel();
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
		WebServiceHelper ObjSer = new WebServiceHelper();
		BalanceClienteResult obj = new BalanceClienteResult(); 
		String strMessage="";
		try{
			// Selects the second tab before the service call, so it switches even when the fetch
			// fails.
			tabbedPane.setSelectedIndex(1);
			// A date text shorter than ten characters throws here; the split yields day, month and
			// year in that order.
			arrDatoFecha=txtFechaLoteria.getText().substring(0,10).split("[-]");
			// The model takes year, month, day with months counted from zero, so the month from
			// the text is lowered by one.
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf( arrDatoFecha[0]));
			// The model's getValue only yields the date once it is marked selected.
			model.setSelected(true);
			Date myDate = (Date)model.getValue();	
			// The service receives the date in the same dd-MM-yyyy form as the input text.
			obj=ObjSer.getBalanceTerminal(format.format(myDate));
			
			strMessage=strMessage+"            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			// An empty row of four cells fixes four columns, so each footer row's two colspan='2'
			// cells split the width in halves.
			strMessage=strMessage+"                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			
			strMessage=strMessage+" <tfoot>";
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @TICKETPEND </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @RECARGA </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @OTRO </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";		
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @TOTALVENTAS </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";		
			
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @MONTORECIBIDO </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";			
			
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @MONTOENTREGADO </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";						
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h4>(-) GASTOS&nbsp;</h4></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h4> @GASTOS </h4>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";								
			strMessage=strMessage+"                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage=strMessage+"                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			strMessage=strMessage+"                        <td colspan='2'>";
			strMessage=strMessage+"                           <h3> @BALANCEALDIA </h3>&nbsp;";
			strMessage=strMessage+"                        </td>";
			strMessage=strMessage+"                    </tr>";			
			strMessage=strMessage+"                    </table>";
			
			// Each @ token occurs once in the template; replace swaps every occurrence, and no
			// token is the start of another, so the replacement order does not matter.
			strMessage = strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
			strMessage = strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
			strMessage = strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
			// The token includes its trailing space, which matches the template because a space
			// follows @OTRO there.
			strMessage = strMessage.replace("@OTRO ", Tools.formatMonto(obj.getVentasSeguros()));
			// The total adds lottery, recharge and insurance sales only; the pending-ticket amount
			// is not included.
			strMessage = strMessage.replace("@TOTALVENTAS", Tools.formatMonto(obj.getVentaLoteria()+obj.getVentaRecargas()+obj.getVentasSeguros()));
			strMessage = strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));			
			strMessage = strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
			strMessage = strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
			strMessage = strMessage.replace("@GASTOS", Tools.formatMonto(obj.getGastos()));
			strMessage = strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
			
			SoapObject objSoap = new  SoapObject("", ""); 
			// The viewer gets an empty SoapObject; the frame it shows is static, so only one
			// balance view is tracked at a time.
			objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
			
			FrmVisorHTML.frame.setVisible(true);
			
		}catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	
	private JButton getBtnCambiarLoteria() {
		if (btnCambiarLoteria == null) {
			btnCambiarLoteria = new JButton("Cambiar Loteria");
			btnCambiarLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					
						// The number field is reset to "0" before the change dialog opens.
						FrmPuntoVentaUS.this.txtNumeroINT.setText("0");
						FrmPuntoVentaUS.this.getCambiarMontoUS("Cambiar Loteria", 1);
					
				}
			});
			btnCambiarLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			btnCambiarLoteria.setBounds(24, 538, 215, 39);
		}
		return btnCambiarLoteria;
	}	
	private JTextField getTxtDisponible()
	{
		if(txtDisponible==null)
		{
			txtDisponible=new JTextField();
			txtDisponible.setEnabled(false);
			txtDisponible.setFont(new Font("Dialog", Font.PLAIN, 14));
			txtDisponible.setColumns(10);
			txtDisponible.setBounds(233, 238, 88, 39);
		}
		return txtDisponible;
	}	
	private JLabel getLblMensajeLoteriaNombre() {
		if(lblMensajeLoteriaNombre==null)
		{
			lblMensajeLoteriaNombre= new JLabel("---");
			lblMensajeLoteriaNombre.setHorizontalAlignment(SwingConstants.CENTER);
			lblMensajeLoteriaNombre.setFont(new Font("Dialog", Font.PLAIN, 11));
			lblMensajeLoteriaNombre.setBounds(24, 145, 171, 24);
		}
			return lblMensajeLoteriaNombre;		
	}
	private JLabel getLblMensajeLoteriaHora() {
		if(lblMensajeLoteriaHora==null){
			lblMensajeLoteriaHora= new JLabel("---");
			lblMensajeLoteriaHora.setHorizontalAlignment(SwingConstants.CENTER);
			lblMensajeLoteriaHora.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblMensajeLoteriaHora.setBounds(24, 175, 171, 31);
		}
			return lblMensajeLoteriaHora;		
	}
	/**
	 * Opens the pre-ticket list as a modal dialog. frameRelated must not be null, since its size
	 * and location position the dialog.
	 */
	public void OpenListaPreTicket(String message, JFrame frameRelated)
	{
		JDialog framedialog = new JDialog(frameRelated,message,true);
		
		JPnlListaPreTicket screen = new JPnlListaPreTicket(framedialog,message);		

		// The first pack runs before the panel is added; the final setBounds fixes the size at
		// 800x600 anyway, offset a quarter of the parent's size from its corner.
		framedialog.pack();
		
		framedialog.getContentPane().add(screen);
		
		Dimension parentSize = frameRelated.getSize(); 
	    Point p= frameRelated.getLocation(); 
	    
	    framedialog.setLocation(p.x+parentSize.width/4, p.y+parentSize.height/4);
	    
	    framedialog.setSize(screen.getPreferredSize());
	    
	    framedialog.pack();
		
	    framedialog.setBounds(p.x+parentSize.width/4, p.y+parentSize.height/4,800,600);
	    	    
	    // Modal, so this call blocks until the dialog closes, and screen.Jugadas then holds what
	    // the user chose.
	    framedialog.setVisible(true);
		
		
		if (screen.Jugadas.size() > 0)
		{
			try {
				copiarJugadasINT(null, screen.Jugadas);				
				// Checked again after copying, so the first tab is selected only if entries
				// remain; a failed copy is swallowed and leaves the tab unchanged.
				if (screen.Jugadas.size() > 0)
					tabbedPane.setSelectedIndex(0);
				
			} catch (Exception e) {
			}
			
		}	    
		
	} 	
	private JButton getCmdConsultarTicket_1() {
		if(cmdConsultarTicket_1==null)
		{
			cmdConsultarTicket_1 = new JButton(Tools.IMG_CONSULTARTICKETB);
			cmdConsultarTicket_1.setBackground(Color.WHITE);
			cmdConsultarTicket_1.setBounds(988, 12, 161, 118);
			cmdConsultarTicket_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					 // Uses the static main frame as parent, so frmPuntoDeVenta must be set before
					 // this button is clicked.
					 FrmPuntoVentaUS.this.OpenListaPreTicket("Copiar PreTicket",FrmPuntoVentaUS.frmPuntoDeVenta);
				}
			});
		}
		return cmdConsultarTicket_1;
		
	}
	private JLabel getLblVisualizarTicket_1() {
		if(lblVisualizarTicket_1==null)
		{
		 lblVisualizarTicket_1 = new JLabel("Copiar PreTicket");
		 lblVisualizarTicket_1.setForeground(Color.BLACK);
		 lblVisualizarTicket_1.setFont(new Font("Tahoma", Font.BOLD, 16));
		 lblVisualizarTicket_1.setBounds(986, 129, 217, 27);
		}
		return lblVisualizarTicket_1;
		
	}
	
}
