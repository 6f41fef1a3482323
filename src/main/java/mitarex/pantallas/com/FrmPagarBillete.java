/*
 * Runs the window where a lottery ticket is looked up by serial and paid out. Enter in the serial
 * field or the Consultar button runs EstadoTicket, which asks WebServiceHelper.EstadoBillete for
 * the ticket's state and amount. When the amount is positive, it keeps the ticket id and serial in
 * IdBillete and SerialBillete and enables Pagar. Pagar sends that id to PagarBillete only if the
 * field still holds the consulted serial; it prints a ticket when there are free plays, then
 * closes the window. The free-play flags live in static Tools fields, which Limpiar and Salir
 * reset.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.BilletesHelper;
import mitarex.negocio.com.TicketGanadorResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

public class FrmPagarBillete {

	/**
	 * The window itself. Closing is done by posting WINDOW_CLOSING to it, which disposes it
	 * because of DISPOSE_ON_CLOSE.
	 */
	public  JFrame frmPagarBillete;
	private JPanel panel;
	private JLabel label;
	private JButton cmdPagar;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	
	private JTextField txtSERIAL;
	private JLabel lblSerial;
	private JLabel lblEstatus;

	/**
	 * Ticket id from the last consult with a positive amount, sent to PagarBillete; EstadoTicket
	 * sets it back to 0 at the start of every lookup.
	 */
	private int IdBillete=0;
	/**
	 * Serial text captured when a winning ticket was consulted; Pagar refuses to pay if the field
	 * no longer equals it. Limpiar and losing consults leave it unchanged.
	 */
	private String SerialBillete = "";
	/**
	 * Product id passed to both EstadoBillete and PagarBillete.
	 */
	private int _IdProducto=0;
	
	private boolean EstadoPago = false;
	private JLabel lblMonto;
	private JTextField txtMontoPagar;
	private JLabel lblFechaTicket;
	private JLabel lblFecha;
	private JButton btnConsultar;

	/**
	 * Maps the code to a dialog: 1 shows an error dialog, 2 a plain message, 3 a warning, and any
	 * other value shows nothing. A null code throws NullPointerException when the switch unboxes
	 * it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		
		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(frmPagarBillete,message , "Mensaje Error",
				JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(frmPagarBillete,message);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmPagarBillete,message , "Mensaje de Advertencia",
			JOptionPane.WARNING_MESSAGE);
			break;
		default:
			break;
		}
			
			
	}
	
	/**
	 * Stores the product id before building the components, so every later web call uses it.
	 */
	public FrmPagarBillete(int IdProducto) {
		_IdProducto = IdProducto;
		initialize();
		validarConfiguracion();
	}

	/**
	 * Builds the frame with absolute positioning: each lazy getter creates its component once and
	 * sets its bounds. The bank and user labels are read from Tools only here, so later changes to
	 * those static fields are not shown.
	 */
	private void initialize() {
		
		frmPagarBillete = new JFrame();
		frmPagarBillete.setTitle("Pagar Billete de Loteria");
		frmPagarBillete.getContentPane().setBackground(Color.WHITE);
		frmPagarBillete.getContentPane().setLayout(null);
		frmPagarBillete.getContentPane().add(getPanel());
		frmPagarBillete.getContentPane().add(getCmdPagar());
		frmPagarBillete.getContentPane().add(getBtnLimpiar());
		frmPagarBillete.getContentPane().add(getBtnSalir());
		frmPagarBillete.getContentPane().add(getLabel_1());	
		frmPagarBillete.getContentPane().add(getLabel_2());
		frmPagarBillete.getContentPane().add(getLblUsuario());
		frmPagarBillete.getContentPane().add(getLblBancaNombre());
		frmPagarBillete.getContentPane().add(getSeparator());
		
		frmPagarBillete.getContentPane().add(getSeparator_1());
		frmPagarBillete.getContentPane().add(getTxtSERIAL());
		frmPagarBillete.getContentPane().add(getLblSerial());
		
		frmPagarBillete.setBounds(100, 100, 920, 461);
		
		//Asignando nombre de la banca e id del externo
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		//Asignado el usuario encontrado
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPagarBillete.getContentPane().add(getLblEstatus());
		frmPagarBillete.getContentPane().add(getLblMonto());
		frmPagarBillete.getContentPane().add(getTxtMontoPagar());
		frmPagarBillete.getContentPane().add(getLblFechaTicket());
		frmPagarBillete.getContentPane().add(getLblFecha());
		frmPagarBillete.getContentPane().add(getBtnConsultar());
		
		frmPagarBillete.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		// Puts the cursor in the serial field as soon as the window opens.
		frmPagarBillete.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				txtSERIAL.requestFocus();
			}
		});
		
	}
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}
	
	/**
	 * Pagar starts disabled. EstadoTicket enables it only for a positive amount, and Validar
	 * disables it again on every consult or pay attempt.
	 */
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton("Pagar");
			cmdPagar.setEnabled(false);
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (cmdPagar.isEnabled())
						Pagar();
				}
			});
			cmdPagar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagar.setBounds(208, 375, 158, 39);

		}
		return cmdPagar;
	}
	
	
	/**
	 * Handles a lookup of the typed serial. State 4 reports an already paid ticket when
	 * montopagado is above zero. States 3 and 5 show the amount and, if it is positive, arm
	 * payment. Any other state shows the server's status text. Every exception, including parse
	 * errors, ends in an error dialog.
	 */
	private void EstadoTicket() {
		
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjSoap = null;
		
		BilletesHelper obj = new BilletesHelper();
		Boolean result = true;
		
		txtMontoPagar.setText("0.00");
		
		// Clears the previous ticket's free-play data first, so a failed lookup leaves no stale
		// flags behind.
		Tools.TicketFree=false;
		Tools.TicketFreeCnt = 0;
		
		if(Validar()){
			try{
				
				IdBillete = 0;
					
				obj = Obj.EstadoBillete(txtSERIAL.getText(),_IdProducto);
				
					
					
				// Copies the server's free-play flag and count into the shared Tools fields; Pagar
				// reads TicketFree to decide whether to print.
				Tools.TicketFree = obj.getTicketFree();
				Tools.TicketFreeCnt = obj.getNum_Jug_Free();
				
					// Example: montopagado "" becomes "0", parses to 0.0 and shows nothing; "150"
					// shows the paid date. In neither case does state 4 enable Pagar.
					if (obj.getJugadaEstado() == 4) {
						
						// An empty string would make parseDouble throw, so it is replaced with
						// "0"; a null value would instead throw on isEmpty.
						if (obj.getMontopagado().isEmpty()) obj.setMontopagado("0");
						if (Double.parseDouble(obj.getMontopagado())> 0){
							result = false;
							obj.setMonto(0.0);
							mostrarMensaje("Este ticket ya fue pagado en fecha: " + obj.getFechapagado(),Tools.MENSAJE_INFO);
					}
				} else if ((obj.getJugadaEstado() == 5) ||
						   (obj.getJugadaEstado() == 3)) {
					if (obj.getMontopagado().isEmpty())
						obj.setMontopagado("0");

					// The formatted amount is shown even when it is zero, so a losing ticket
					// displays 0.
					txtMontoPagar.setText(Tools.formatMonto(obj.getMonto()).toString());

					if (obj.getMonto() > 0.0) {
						// A non-numeric id throws NumberFormatException before the button is
						// enabled, so Pagar stays disabled and the error dialog is shown.
						IdBillete = Integer.parseInt(obj.getId());
						SerialBillete = txtSERIAL.getText();
						lblEstatus.setForeground(Color.GREEN);
						
						if (Tools.TicketFree) 
							lblEstatus.setText("Ticket Ganador + " + Tools.TicketFreeCnt + " Jugadas Gratis - Presione el Botón Pagar para generar el ticket");
						else
							lblEstatus.setText("Ticket Ganador- Presione el Botón Pagar");
						
						cmdPagar.setEnabled(true);
						cmdPagar.setBackground(java.awt.Color.GREEN);
					} else {
						lblEstatus.setForeground(Color.RED);
						lblEstatus.setText("Ticket Perdedor");
					}
			
					// Shown for both winning and losing tickets in states 3 and 5.
					mostrarMensaje("Ticket validado, proceda a presionar el botón pagar" ,Tools.MENSAJE_INFO);
				}else
					mostrarMensaje(obj.getStatus_ticket(),Tools.MENSAJE_INFO);
				
				
			}catch(Exception e){
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);
			}
		};
	}
	
	/**
	 * When the ticket has free plays and Jugado_Free is false, writes the count into the
	 * point-of-sale label. If monto is exactly 0, it also prepares FrmPuntoVenta's first ball
	 * field and closes this window. When both flags are true, it reports the free ticket as
	 * already sold and clears TicketFree and TicketFreeSerial. A null monto throws when compared
	 * with 0.
	 */
	private void ValidacionTicketFree(Double monto){
			
			if (Tools.TicketFree && !Tools.Jugado_Free){
				FrmPuntoVenta.lblMensajeBilletesGM.setText(Tools.TicketFreeCnt.toString() + " Jugadas Gratis, favor solicite al cliente las jugadas");
				if (monto==0){
					mostrarMensaje("Ticket Free - Proceda a registrar las jugadas gratis" ,Tools.MENSAJE_INFO);
					FrmPuntoVenta.txtBolaAzul1.setText("");
					FrmPuntoVenta.txtBolaAzul1.requestFocus();
					frmPagarBillete.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarBillete, WindowEvent.WINDOW_CLOSING));
				}
			};
			
			if (Tools.Jugado_Free && Tools.TicketFree) {
				mostrarMensaje("Ticket Free Ya vendido anteriormente" ,Tools.MENSAJE_INFO);
				Tools.TicketFree = false;
				Tools.TicketFreeSerial = "";
			}
			
			
	}
		
	
/**
 * Pays the consulted ticket. A response with no properties does nothing and leaves the window
 * open. With properties, it prints the ticket when TicketFree is set, otherwise shows a message,
 * and always closes the window. Validar runs first, so every attempt leaves Pagar disabled, even
 * when payment is refused.
 */
private void Pagar() {
		
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjSoap = null;
		String dataToPrint ="";
		
	
		
		if(Validar()){
			
			try{
				
				// IdBillete belongs to the consulted serial. Editing the field afterwards blocks
				// payment, and the user must consult again to re-enable the button.
				if (!txtSERIAL.getText().equals(SerialBillete)) {
					mostrarMensaje("Debe consultar el serial antes de pagar", Tools.MENSAJE_ERROR);
					return;
				}
				ObjSoap = Obj.PagarBillete(String.valueOf(IdBillete), txtSERIAL.getText(),_IdProducto);
					if (ObjSoap.getPropertyCount()>0){
						if (Tools.TicketFree) {
						dataToPrint= VentasHelper.crearDataBilleteGanamas(ObjSoap,false,false,true);
						
						// When configured, the logo is rasterised through ESCPOSApi and sent as
						// raw bytes before the text data, so it prints above the ticket.
						if (Tools.config.getIndMostrarLogo()) {
							ESCPOSApi obj = new ESCPOSApi();
							obj.printImage(Tools
									.loadBufferedImage(Tools.getPath() + ".logobillete.png"));
							Tools.printData2(obj.printOutput.toByteArray());
						}
						Tools.printData(dataToPrint);
						}else
							mostrarMensaje("Pago registrado proceda a pagar el ticket" ,Tools.MENSAJE_INFO);

						frmPagarBillete.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarBillete, WindowEvent.WINDOW_CLOSING));	
					}
			}catch(Exception e){
					mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);
				}
		}
	}
	
	/**
	 * Reads the response's "Detalle" property as a JSON list of winning lines, sums their amounts,
	 * and arms or rejects payment on that sum.
	 */
	private void Consultar() {
		
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjSoap = null;
		
		ArrayList<TicketGanadorResultHelper> lstDatos = new ArrayList<TicketGanadorResultHelper>();
		Double dblMonto =0.0;
		Gson ObjSon = new Gson ();
		String Detalle="";
		
		if(Validar()){
			
			try{
				
					if (ObjSoap.getPropertyCount()>0){
				
						Detalle = ObjSoap.getProperty("Detalle").toString();
						
						// The TypeToken keeps the generic element type, which erasure would lose,
						// so Gson builds TicketGanadorResultHelper objects.
						Type listType = new TypeToken<ArrayList<TicketGanadorResultHelper>>() {}.getType();
						lstDatos = ObjSon.fromJson(Detalle,listType);
					}
					
					// Example: lines of 10.0 and 5.5 give 15.5. Double.toString displays it
					// unformatted, unlike formatMonto in EstadoTicket.
					for (TicketGanadorResultHelper ObjDet : lstDatos) 
						dblMonto+=ObjDet.getMontoGanado();
					
					txtMontoPagar.setText(dblMonto.toString());
					
					if (dblMonto>0.0){
						lblEstatus.setForeground(Color.GREEN);
						lblEstatus.setText("Ticket Ganador- Presione el Botón Pagar");
						cmdPagar.setEnabled(true);
						cmdPagar.setBackground(java.awt.Color.GREEN);
					}else{
						lblEstatus.setForeground(Color.RED);
						lblEstatus.setText("Ticket Perdedor");
					}
					
				
			}catch(Exception e){
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
		};
	}
	

	/**
	 * 
	 * Realiza la validacion correspondiente a la data a ser recopilada
	 */
	private Boolean Validar(){
		
		// Resets the status label and disables Pagar before checking, so every consult or pay
		// attempt starts from an unarmed state. Only an empty serial is rejected; spaces pass.
		Boolean Result = true;
		lblEstatus.setForeground(Color.WHITE);
		lblEstatus.setText("");
		cmdPagar.setEnabled(false);
		cmdPagar.setBackground(java.awt.Color.WHITE);
		if (txtSERIAL.getText().isEmpty()){
			mostrarMensaje("Debe capturar el número de serial", Tools.MENSAJE_ERROR);
			Result = false;
		};
		
		
		return Result;
	}
	
	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(376, 375, 158, 39);
		
		}
		return btnLimpiar;
	}

	
	/**
	 * Clears the field and the shared free-play state. Setting Jugado_Free to true means
	 * ValidacionTicketFree later treats a free ticket as already sold. IdBillete and SerialBillete
	 * keep their values.
	 */
	private void Limpiar() {
		txtSERIAL.setText("");
		lblEstatus.setText("---");
		txtMontoPagar.setText("0.0");
		
		Tools.TicketFree=false;
		Tools.TicketFreeCnt=0;
		Tools.TicketFreeSerial = "";
		Tools.Jugado_Free=true;
		
		cmdPagar.setEnabled(false);
		
		EstadoPago=false;
	}
	
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					// Same shared-state reset as Limpiar, done before the window is closed.
					Tools.TicketFree = false;
					Tools.TicketFreeCnt = 0;
					Tools.TicketFreeSerial = "";
					Tools.Jugado_Free = true;
					
					frmPagarBillete.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarBillete, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(545, 375, 158, 39);
		}
		return btnSalir;
	}
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setHorizontalAlignment(SwingConstants.RIGHT);
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 102, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setHorizontalAlignment(SwingConstants.RIGHT);
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 102, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(116, 103, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(120, 68, 314, 28);
		}
		return lblBancaNombre;
	}
	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
			separator.setBackground(Color.GRAY);
			separator.setBounds(26, 183, 465, -24);
		}
		return separator;
	}
	private JSeparator getSeparator_1() {
		if (separator_1 == null) {
			separator_1 = new JSeparator();
			separator_1.setBounds(0, 136, 890, 9);
		}
		return separator_1;
	}
	private JTextField getTxtSERIAL() {
		if (txtSERIAL == null) {
			txtSERIAL = new JTextField();
			txtSERIAL.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Enter runs the same lookup as the Consultar button.
					if (e.getKeyCode()==KeyEvent.VK_ENTER){
						EstadoTicket();
					}
				}
			});
			((AbstractDocument) txtSERIAL.getDocument())
			.setDocumentFilter(new UpperCaseFilter());
			txtSERIAL.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtSERIAL.setColumns(10);
			txtSERIAL.setBounds(143, 160, 191, 39);
		}
		return txtSERIAL;
	}
	private JLabel getLblSerial() {
		if (lblSerial == null) {
			lblSerial = new JLabel("SERIAL (S /N) :");
			lblSerial.setHorizontalAlignment(SwingConstants.LEFT);
			lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSerial.setBounds(0, 168, 144, 16);
		}
		return lblSerial;
	}
	
	private void validarConfiguracion() {

	}
	
	private JLabel getLblEstatus() {
		if (lblEstatus == null) {
			lblEstatus = new JLabel("---");
			lblEstatus.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblEstatus.setBounds(358, 160, 532, 39);
		}
		return lblEstatus;
	}
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto a Pagar");
			lblMonto.setHorizontalAlignment(SwingConstants.LEFT);
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 20));
			lblMonto.setBounds(0, 279, 180, 35);
		}
		return lblMonto;
	}
	private JTextField getTxtMontoPagar() {
		// Read-only, so only EstadoTicket, Consultar and Limpiar change the shown amount.
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setText("0.00");
			txtMontoPagar.setForeground(Color.ORANGE);
			txtMontoPagar.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPagar.setEditable(false);
			txtMontoPagar.setColumns(10);
			txtMontoPagar.setBackground(Color.DARK_GRAY);
			txtMontoPagar.setBounds(190, 274, 242, 44);
		}
		return txtMontoPagar;
	}
	private JLabel getLblFechaTicket() {
		if (lblFechaTicket == null) {
			lblFechaTicket = new JLabel("Fecha Ticket");
			lblFechaTicket.setHorizontalAlignment(SwingConstants.LEFT);
			lblFechaTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFechaTicket.setBounds(0, 251, 122, 16);
		}
		return lblFechaTicket;
	}
	private JLabel getLblFecha() {
		if (lblFecha == null) {
			lblFecha = new JLabel("");
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFecha.setBounds(129, 251, 98, 16);
		}
		return lblFecha;
	}
	private JButton getBtnConsultar() {
		if (btnConsultar == null) {
			btnConsultar = new JButton("Consultar");
			btnConsultar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Same lookup as pressing Enter in the serial field.
					EstadoTicket();
				}
			});
			btnConsultar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnConsultar.setBounds(143, 199, 191, 39);
		}
		return btnConsultar;
	}
}
