package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import mitarex.negocio.com.BalanceClienteResult;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaV2 {

	private JTabbedPane tabbedPane;
	private JTextField txtNumeroINT;
	/**
	 * Static and public, so every instance and other forms share this one field. VisualizarBalance
	 * reads its first ten characters.
	 */
	public static JTextField txtFechaLoteria;
	private JButton cmdAnularTicket;
	private JPanel pnlTipoProducto;
	private JButton cmdCambiarMontoINT;
	private JButton cmdGenerarPaleINT;
	private JButton cmdGenerarQuinielaPale;
	private JButton cmdGenerarTripletaINT;
	private JButton cmdGenerarQuinieleTripleta;
	private JButton btnfJugadaAutomtica;
	private JButton cmdAnularTicketV2;
	private JButton cmdPagaeTKV2;
	private JButton cmdEnviarMensajeV2;
	private JButton cmdVerMensajesV2;
	private JButton cmdImprimirUltimoTKV2;
	private JButton cmdUltimosTKV2;

	/**
	 * Builds an HTML balance table for the date in txtFechaLoteria and shows it in an FrmVisorHTML
	 * window.
	 */
	private void VisualizarBalance() {
		 FrmVisorHTML objFrm= null;
		  
		String[] arrDatoFecha;
		 String fecha="", data="";
		 UtilDateModel model = new UtilDateModel();
		 SimpleDateFormat format= new SimpleDateFormat("dd-MM-yyyy"); 
		 WebServiceHelper ObjSer= new WebServiceHelper(); 
		 BalanceClienteResult obj= new BalanceClienteResult();
		 String strMessage = "";
		  try{
			// The tab changes before any parsing, so it happens even when the rest of this method
			// fails.
			tabbedPane.setSelectedIndex(1);
			// The date field must start with ten characters in dd-MM-yyyy form. Anything shorter,
			// or without two dashes, or with non-digit parts, throws here and ends in the error
			// message below.
			arrDatoFecha = txtFechaLoteria.getText().substring(0, 10).split("[-]");
		    // UtilDateModel takes year, zero-based month, day. So the parts are used in reverse
		    // order and the month is lowered by one: a field starting "dd-03-yyyy" gives month 2.
		    model.setDate(Integer.valueOf(arrDatoFecha[2]).intValue(),
		    	Integer.valueOf(arrDatoFecha[1]).intValue()-1,
		    	Integer.valueOf(arrDatoFecha[0]).intValue());
		    // getValue returns null while the model is unselected, so this step must come before
		    // reading the date.
		    model.setSelected(true);
		    Date myDate= model.getValue();
		    // The service receives the date re-formatted as dd-MM-yyyy from the model's value.
		    obj= ObjSer.getBalanceTerminalFechaCorte( format.format(myDate));
		    
		    strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			   strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			   strMessage += " <tfoot>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @TICKETPEND </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @RECARGA </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @OTRO </h4>&nbsp;";
				strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @TOTALVENTAS </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";

			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @MONTORECIBIDO </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h4> @MONTOENTREGADO </h4>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			   strMessage += "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			   strMessage += "                        <td colspan='2'>";
			   strMessage += "                           <h3> @BALANCEALDIA </h3>&nbsp;";
			   strMessage += "                        </td>";
			   strMessage += "                    </tr>";
			   
			   strMessage += "                    </table>";
			   
			   // Each placeholder occurs once in the template and no placeholder is a prefix of
			   // another, so the order of these replacements does not change the result.
			   strMessage = strMessage.replace("@RESULTADOVENTAS", Tools.formatMonto(obj.getVentaLoteria()));
			   strMessage = strMessage.replace("@TICKETPEND", Tools.formatMonto(obj.getVentasTicketPend()));
			   strMessage = strMessage.replace("@RECARGA", Tools.formatMonto(obj.getVentaRecargas()));
			   // The search text includes the trailing space, matching " @OTRO </h4>" in the
			   // template, so that space is replaced along with the placeholder.
			   strMessage = strMessage.replace("@OTRO ",Tools.formatMonto(obj.getVentasSeguros()));
			   // The total adds only lottery, recharges and insurance sales. Pending tickets are
			   // shown on their own row but are not part of the sum: 1000 + 200 + 50 gives 1250
			   // whatever TK PENDIENTE holds.
			   strMessage = strMessage.replace("@TOTALVENTAS", Tools.formatMonto(Double.valueOf(obj.getVentaLoteria() + obj.getVentaRecargas() + obj.getVentasSeguros())));
			   
			   strMessage = strMessage.replace("@BALANCEANTERIOR", Tools.formatMonto(obj.getBalanceAnterior()));
			   strMessage = strMessage.replace("@MONTORECIBIDO", Tools.formatMonto(obj.getMontoPerdidas()));
			   strMessage = strMessage.replace("@MONTOENTREGADO", Tools.formatMonto(obj.getMontoEntregado()));
			   strMessage = strMessage.replace("@BALANCEALDIA", Tools.formatMonto(obj.getBalanceDia()));
			   
			   
			  SoapObject objSoap = new SoapObject("","");
			  objFrm = new FrmVisorHTML(strMessage, 2,"Balance",objSoap);
			  // The window is shown through FrmVisorHTML's static frame field, so this line must
			  // run after the constructor call above.
			  FrmVisorHTML.frame.setVisible(true);
				
		}catch(Exception ex){
			this.mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	/**
	 * Created on first call and reused afterwards, so the border and layout settings are applied
	 * once.
	 */
	private JPanel getPnlTipoProducto(){
		if (pnlTipoProducto == null) {
			pnlTipoProducto = new JPanel();
			pnlTipoProducto.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlTipoProducto.setEnabled(true);
			pnlTipoProducto.setBackground(Color.WHITE);
			pnlTipoProducto.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlTipoProducto.setBounds(21, 0, 1116, 60);
			TitledBorder border = new TitledBorder(" TIPO [ SHIFT ] ");
			 
		 
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlTipoProducto.setBorder(border);
			// This cast holds only because no layout was set on the panel, leaving JPanel's
			// default FlowLayout. Setting another layout first would make it throw.
			FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlTipoProducto.getLayout();
			fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
			fl_pnlTipoProducto.setVgap(0);
			fl_pnlTipoProducto.setHgap(0);
			pnlTipoProducto.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return pnlTipoProducto;
	}
	 
	
	/**
	 * Like the other getters here, the button and its listener are built once; later calls return
	 * the same instance.
	 */
	private JButton getCmdCambiarMontoINT() {
		if (cmdCambiarMontoINT == null) {
			cmdCambiarMontoINT = new JButton("Cambiar Monto");
			cmdCambiarMontoINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The number field is set to "0" before the amount change starts.
					txtNumeroINT.setText("0");
					getCambiarMonto();
				}
			});
			cmdCambiarMontoINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCambiarMontoINT.setBounds(261, 547, 158, 39);
		}
		return cmdCambiarMontoINT;
	}

	private JButton getCmdGenerarPaleINT() {
		if (cmdGenerarPaleINT == null) {
			cmdGenerarPaleINT = new JButton("Generar Pale");
			cmdGenerarPaleINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					generarPalefromQuiniela(0.0 , false);
				}
			});

			// Key presses made while this button has focus are passed to asignarEvento, so
			// keyboard handling keeps working after the button takes focus.
			cmdGenerarPaleINT.addKeyListener(new KeyListener() { 
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
				}
				public void keyReleased(KeyEvent arg0) {

				}
				public void keyTyped(KeyEvent arg0) {

				}
			});
			cmdGenerarPaleINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarPaleINT.setBounds(429, 547, 158, 39);
		}
		return cmdGenerarPaleINT;
	}

	private JButton getCmdGenerarQuinielaPale() {
		if (cmdGenerarQuinielaPale == null) {
			cmdGenerarQuinielaPale = new JButton("Pale - Q");
			cmdGenerarQuinielaPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarQuinielaFromPale();
				}
			});
			cmdGenerarQuinielaPale.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarQuinielaPale.setBounds(587, 547, 117, 39);
		}
		return cmdGenerarQuinielaPale;
	}

	private JButton getCmdGenerarTripletaINT() {
		if (cmdGenerarTripletaINT == null) {
			cmdGenerarTripletaINT = new JButton("Generar Tripleta");
			cmdGenerarTripletaINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarTripletaINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarTripletafromQuinielaINT(0.0, false);
				}
			});
			// Same forwarding as on the Pale button, so keys pressed while this button has focus
			// reach asignarEvento.
			cmdGenerarTripletaINT.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
				}
				public void keyReleased(KeyEvent arg0) {

				}
				public void keyTyped(KeyEvent arg0) {

				}
			});
			cmdGenerarTripletaINT.setBounds(710, 547, 157, 39);
		}
		return cmdGenerarTripletaINT;
	}

	private JButton getCmdGenerarQuinieleTripleta() {
		if (cmdGenerarQuinieleTripleta == null) {
			cmdGenerarQuinieleTripleta = new JButton("Tripleta Q");
			cmdGenerarQuinieleTripleta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					generarQuinielaFromTripleta();
				}
			}); 
			cmdGenerarQuinieleTripleta.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGenerarQuinieleTripleta.setBounds(868, 547, 117, 39);
		}
		return cmdGenerarQuinieleTripleta;
	}

	private JButton getBtnJugadaAutof() {
		if (btnfJugadaAutomtica == null) {
			btnfJugadaAutomtica = new JButton("(F8) Jugada Auto");
			btnfJugadaAutomtica.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The number field is set to "0" before the automatic play is generated.
					txtNumeroINT.setText("0");
					getGeneraJugadaAuto();
				}
			});
			btnfJugadaAutomtica.setFont(new Font("Dialog", Font.BOLD, 12));
			btnfJugadaAutomtica.setBounds(118, 588, 150, 39);
		}
		return btnfJugadaAutomtica;
	}
	
	private JButton getCmdAnularTicketV2() {
		if (cmdAnularTicketV2 == null) {
			
			// The side buttons share x = 12 and are stacked roughly every 51 to 53 pixels, from y
			// = 306 to y = 566.
			cmdAnularTicketV2= new JButton(Tools.IMG_ELIMINARTICKET);
			cmdAnularTicketV2.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicketV2.setOpaque(false);
			cmdAnularTicketV2.setBackground(Color.WHITE);
			 
			cmdAnularTicketV2.setBounds(12, 306, 96, 50);
			cmdAnularTicketV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The action checks whether cmdAnularTicket is enabled, not this button.
					// Disabling that button silences this one too, and cmdAnularTicket must
					// already exist when this is clicked.
					if(cmdAnularTicket.isEnabled()){
						txtNumeroINT.setText("0");
						FrmAnularTicket Obj= new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);}
				}
			});
		}
		return cmdAnularTicketV2;
	}
	private JButton getCmdPagaeTKV2() {
		if (cmdPagaeTKV2 == null) {
			 
			cmdPagaeTKV2= new JButton(Tools.IMG_PAGARTICKET);
			cmdPagaeTKV2.setBackground(Color.WHITE);
			 
			cmdPagaeTKV2.setBounds(12, 357, 96, 50);
			
			 
			cmdPagaeTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					FrmPagarTicket Obj= new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			
		}
		return cmdPagaeTKV2;
		
	}
	private JButton getCmdEnviarMensajeV2() {
		if (cmdEnviarMensajeV2 == null) {
			cmdEnviarMensajeV2= new JButton(Tools.IMG_ENVIARMENSAJE); 
			cmdEnviarMensajeV2.setBackground(Color.WHITE); 
			cmdEnviarMensajeV2.setBounds(12, 409, 96, 50);
			cmdEnviarMensajeV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					FrmManejoMensajes Obj= new FrmManejoMensajes(true,0L,"","",false,""); 
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
		}
		return cmdEnviarMensajeV2;
	}
	private JButton getCmdVerMensajesV2() {
		if (cmdVerMensajesV2 == null) {
			cmdVerMensajesV2= new JButton(Tools.IMG_VERMENSAJE); 
			cmdVerMensajesV2.setBackground(Color.WHITE); 
			 
			cmdVerMensajesV2.setBounds(12, 461, 96, 50);
			cmdVerMensajesV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					FrmListaMensajes Obj= new FrmListaMensajes(); 
						 
					Obj.frmListaMensajes.setVisible(true);
				}
			});
		}
		return cmdVerMensajesV2;
	}
	private JButton getCmdImprimirUltimoTKV2() {
		if (cmdImprimirUltimoTKV2 == null) {
			cmdImprimirUltimoTKV2= new JButton(Tools.IMG_IMPRIMIRNEW); 
			cmdImprimirUltimoTKV2.setBackground(Color.WHITE); 
			 
			cmdImprimirUltimoTKV2.setBounds(12, 514, 96, 50);
			cmdImprimirUltimoTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					
					// Unlike the other side buttons, this one leaves txtNumeroINT unchanged.
					ImprimirUltimoTicket();
				}
			});
		}
		return cmdImprimirUltimoTKV2;
	}
	private JButton getCmdUltimosTKV2() {
		if (cmdUltimosTKV2 == null) {
			cmdUltimosTKV2= new JButton(Tools.IMG_ULTIMOSTICKET); 
			cmdUltimosTKV2.setBackground(Color.WHITE); 
			 
			cmdUltimosTKV2.setBounds(12, 566, 96, 50);
			cmdUltimosTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumeroINT.setText("0");
					// Each click constructs a new FrmPuntoVenta to pass to the ticket list.
					FrmListaTickets Obj= new FrmListaTickets(new FrmPuntoVenta(), null, true);
									  
					Obj.frmListaTickets.setVisible(true);
				}
			});
		}
		return cmdUltimosTKV2;
	}
}
