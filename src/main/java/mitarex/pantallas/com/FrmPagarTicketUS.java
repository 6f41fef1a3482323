/*
 * A Swing window for paying a lottery ticket: the cashier types a serial, Consultar looks up the
 * ticket id and its winning amount, and Pagar pays only that same serial. Consultar stores the id
 * and serial in shared fields that Validar checks before any payment. Each lookup or payment goes
 * through TKRequest when consortium validation or the service API is on, and through
 * WebServiceHelper otherwise. Serials starting with "I" use the Lot variants of each call. Every
 * message goes through mostrarMensaje as a modal dialog centred over the frame.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.TKRequest;
import mitarex.negocio.com.TicketGanadorResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPagarTicketUS {

	public JFrame frmPagarTicket;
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
	private JLabel lblMonto;
	private JTextField txtMontoPagar;
	private JLabel lblFechaTicket;
	private JLabel lblFecha;
	private JButton btnConsultar;
	/**
	 * Ticket id found by the last Consultar. It is cleared at the start of each query, so a failed
	 * lookup leaves it empty and Pagar is refused.
	 */
	private String ticket="";
	/**
	 * Serial the stored ticket id belongs to. Validar compares it with the field so that editing
	 * the serial after a query blocks payment.
	 */
	private String serialTicket="";
	
	/**
	 * When messageCode is not empty, the localized text for it replaces message. Type 1 splits the
	 * text on "|" into separate lines, types 1 and 2 share the MSG0039 title, and type 3 uses
	 * MSG0040. Any other type leaves the title empty.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode )
	{
		String[] arrErrores = new String[0];
		String titulo = "";
		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		
		switch (tipomensaje) {
		case 1:
			//Mensajes separados por "|" se muestran en lineas distintas
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1)
			{
				message = "";
				
				for (String mensaje:arrErrores)
					message = message+mensaje + Tools.newLine;
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;		
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;		
		}
		
		Boolean aceptado = true;
	    // The dialog is modal, so setVisible(true) below blocks until it closes and the later
	    // reads see its final state.
	    final JDialog framedialog = new JDialog(frmPagarTicket, titulo, true);
	    JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
	    framedialog.pack();
	    framedialog.getContentPane().add(keyboard);
	    Dimension parentSize = frmPagarTicket.getSize();
	    Point p = frmPagarTicket.getLocation();
	    // The dialog is offset by a quarter of the parent's size. For a frame at (100,100) sized
	    // 657x461, it lands at (264,215) with a fixed size of 500x330.
	    framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
	    framedialog.setSize(keyboard.getPreferredSize());
	    framedialog.pack();
	    framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
	    framedialog.setVisible(true);

	    // The panel's Aceptado flag is read only after the dialog is hidden and the panel is not
	    // in edit mode.
	    if (!framedialog.isVisible() && !keyboard.enEdicion)
	    	aceptado = keyboard.Aceptado;
	}
	
	/**
	 * Create the application.
	 */
	public FrmPagarTicketUS() {
		// initialize must run first because it creates every component that later code reads
		// through the fields.
		initialize();
		validarConfiguracion();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmPagarTicket = new JFrame();
		frmPagarTicket.setTitle("Pagar Ticket de Loteria");
		frmPagarTicket.getContentPane().setBackground(Color.WHITE);
		// With a null layout, each component's setBounds alone decides where it sits.
		frmPagarTicket.getContentPane().setLayout(null);
		frmPagarTicket.getContentPane().add(getPanel());
		frmPagarTicket.getContentPane().add(getCmdPagar());
		frmPagarTicket.getContentPane().add(getBtnLimpiar());
		frmPagarTicket.getContentPane().add(getBtnSalir());
		frmPagarTicket.getContentPane().add(getLabel_1());
		frmPagarTicket.getContentPane().add(getLabel_2());
		frmPagarTicket.getContentPane().add(getLblUsuario());
		frmPagarTicket.getContentPane().add(getLblBancaNombre());
		frmPagarTicket.getContentPane().add(getSeparator());
		frmPagarTicket.getContentPane().add(getSeparator_1());
		frmPagarTicket.getContentPane().add(getTxtSERIAL());
		frmPagarTicket.getContentPane().add(getLblSerial());
		frmPagarTicket.setBounds(100, 100, 657, 461);
		
		// This works only because getLblBancaNombre and getLblUsuario were already called above;
		// before that, both fields are still null.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPagarTicket.getContentPane().add(getLblEstatus());
		frmPagarTicket.getContentPane().add(getLblMonto());
		frmPagarTicket.getContentPane().add(getTxtMontoPagar());
		frmPagarTicket.getContentPane().add(getLblFechaTicket());
		frmPagarTicket.getContentPane().add(getLblFecha());
		frmPagarTicket.getContentPane().add(getBtnConsultar());
		frmPagarTicket.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
        frmPagarTicket.addWindowListener(new WindowAdapter() {
        	@Override
            public void windowOpened(WindowEvent e) {
    			txtSERIAL.requestFocus();
            }
        });
	}

	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards.
	 */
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
	
	
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton("Pagar");
			cmdPagar.setEnabled(false);
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Pagar runs only while Consultar has left the button enabled, which happens
					// only for a positive amount.
					if (cmdPagar.isEnabled())
						Pagar();					
				}
			});
			cmdPagar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagar.setBounds(82, 374, 158, 39);
		}
		return cmdPagar;
	}
	
	/**
	 * Follows the same routing as Consultar but passes false as the last argument, where the query
	 * passes true. The stored ticket id and the current serial are sent together.
	 */
	private void Pagar() {
		WebServiceHelper Obj = new WebServiceHelper();
		TicketGanadorResultHelper ticketGanador = null;
		TKRequest ticketRequest = new TKRequest();
		
		
		// Validar(false) also requires the ticket id that a successful Consultar stored for the
		// serial in the field, so paying without a prior query of that serial is refused.
		if (Validar(false)) {
			try {
				
				//Validar Consorcio
				if (Tools.IndValidarConsorcio) {
					ticketGanador = ticketRequest.PagarTicketConsorcio(ticket,txtSERIAL.getText(),false);
				} else {
					
					//Consulta por Servicios ®
					if (!Tools.config.getUseServiceApi()) {
						if (txtSERIAL.getText().toString().startsWith("I"))
							ticketGanador = Obj.PagarTickectLot(ticket,txtSERIAL.getText(),false);
						else
							ticketGanador = Obj.PagarTickect(ticket,txtSERIAL.getText(),false);
					}
					//Consulta por Servicios ® API
					else {
						if (txtSERIAL.getText().toString().startsWith("I"))
							ticketGanador = ticketRequest.PagarTicketLot(ticket,txtSERIAL.getText(),false);
						else
							ticketGanador = ticketRequest.PagarTicket(ticket,txtSERIAL.getText(),false);
					}					
				}

				
				
				
				// A positive amount shows MSG0062 and posts WINDOW_CLOSING. With DISPOSE_ON_CLOSE,
				// that closes the frame after a payment.
				if (ticketGanador.getMontoGanado() > 0) {
					mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0062");
					frmPagarTicket.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarTicket, WindowEvent.WINDOW_CLOSING));
				}
				
			} catch (Exception e) {
				// Any exception from the request calls is shown with its message text, and the
				// window stays open.
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
			}
		}	
	}
	
	/**
	 * Runs in two steps. It first resolves the serial to a ticket id, then calls the pay routine
	 * with true to get the winning amount. Only the id lookup routes on the "I" prefix and the
	 * service API; the consortium flag affects only the second step.
	 */
	private void Consultar() {
		WebServiceHelper Obj = new WebServiceHelper();
		Double dblMonto = 0.00;
		TicketGanadorResultHelper ticketGanador = null;
		TKRequest ticketRequest = new TKRequest();
		
		if (Validar(true)) {
			ticket = "";
			try {
				//Consulta por Servicios ®
				if (!Tools.config.getUseServiceApi()) {
					if (txtSERIAL.getText().toString().startsWith("I"))
			    		ticket = Obj.BuscarTicketsIdLot(txtSERIAL.getText());
			    	else
			    		ticket = Obj.BuscarTicketsId(txtSERIAL.getText());
				}
				//Consulta por Servicios ® API
				else {
					if (txtSERIAL.getText().toString().startsWith("I"))
						ticket = ticketRequest.BuscarTicketsIdLot(txtSERIAL.getText());
					else
						ticket = ticketRequest.BuscarTicketsId(txtSERIAL.getText());
				}
				
				// An empty id aborts here, before serialTicket is updated. The catch block then
				// shows MSG0079 and disables Pagar.
				if (ticket.isEmpty())
					throw new Exception(LangMan.getLanguageItem("MSG0079", Tools.config.getLanguage()));
				serialTicket = txtSERIAL.getText();
				
				if (Tools.IndValidarConsorcio) {
					ticketGanador = ticketRequest.PagarTicketConsorcio(ticket,txtSERIAL.getText(),true);
				} else {
					//Consulta por Servicios ®
					if (!Tools.config.getUseServiceApi()) {
						if (txtSERIAL.getText().toString().startsWith("I"))
							ticketGanador = Obj.PagarTickectLot(ticket,txtSERIAL.getText(),true);
						else						
							ticketGanador = Obj.PagarTickect(ticket,txtSERIAL.getText(),true);
					}
					//Consulta por Servicios ® API
					else {
						if (txtSERIAL.getText().toString().startsWith("I"))
							ticketGanador = ticketRequest.PagarTicketLot(ticket,txtSERIAL.getText(),true);
						else						
							ticketGanador = ticketRequest.PagarTicket(ticket,txtSERIAL.getText(),true);
					}					
				}
				
				
				// A null result counts as zero, so the ticket shows as not payable rather than
				// failing.
				if (ticketGanador != null)
					dblMonto += ticketGanador.getMontoGanado();
					
				// Double.toString formats the amount. For example, a win of 150.0 shows as
				// "150.0", turns the status green and enables Pagar, while 0.0 shows MSG0065 in
				// red.
				txtMontoPagar.setText(dblMonto.toString());

				if (dblMonto > 0.00) {
					lblEstatus.setForeground(Color.GREEN);
					lblEstatus.setText(LangMan.getLanguageItem("MSG0064", Tools.config.getLanguage()));
					cmdPagar.setEnabled(true);
					cmdPagar.setBackground(Color.GREEN);
				} else {
					lblEstatus.setForeground(Color.RED);
					lblEstatus.setText(LangMan.getLanguageItem("MSG0065", Tools.config.getLanguage()));
					cmdPagar.setEnabled(false);
				}
				
			} catch (Exception e) {
				// Any failure in either step disables Pagar, even if an earlier query of another
				// serial had enabled it.
				cmdPagar.setEnabled(false);
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");				
			}
		}
	}	

	/**
	 * Both checks run independently, so two error dialogs can appear in a row. For example, paying
	 * with an empty field shows MSG0053, and then MSG0080 because "" does not equal the stored
	 * serial. Query mode skips the second check.
	 */
	private Boolean Validar(Boolean esconsulta) {
		Boolean Result = true;
		if (txtSERIAL.getText().isEmpty()) {
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0053");
			Result = false;
		}
		if (!esconsulta)
			if (ticket.isEmpty() || !txtSERIAL.getText().equals(serialTicket)) {
				mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0080");
				Result = false;
			}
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
			btnLimpiar.setBounds(250, 374, 158, 39);
		}
		return btnLimpiar;
	}
	
	/**
	 * Resets the visible state and disables Pagar. It leaves ticket and serialTicket unchanged,
	 * but a new payment still needs the field to match serialTicket and Pagar to be enabled again
	 * by a query.
	 */
	private void Limpiar() {
		txtSERIAL.setText("");
		lblEstatus.setText("---");
		txtMontoPagar.setText("0.0");
		cmdPagar.setEnabled(false);
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Posting WINDOW_CLOSING instead of calling dispose directly lets window
					// listeners see the close, just as with the title-bar button.
					frmPagarTicket.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarTicket, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(419, 374, 158, 39);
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
			separator_1.setBounds(0, 136, 624, 9);
		}
		return separator_1;
	}
	private JTextField getTxtSERIAL() {
		if (txtSERIAL == null) {
			txtSERIAL = new JTextField();
			
			// Pressing Enter in the field runs the same query as the Consultar button.
			txtSERIAL.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						Consultar();
					}
				}
			});
			
			// Every edit of the serial passes through the UpperCaseFilter document filter before
			// it reaches the text. The "I" prefix checks read that filtered text.
			AbstractDocument doc = (AbstractDocument) txtSERIAL.getDocument();
			doc.setDocumentFilter(new UpperCaseFilter());
			txtSERIAL.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtSERIAL.setColumns(10);
			txtSERIAL.setBounds(104, 144, 212, 39);
		}
		return txtSERIAL;
	}
	private JLabel getLblSerial() {
		if (lblSerial == null) {
			lblSerial = new JLabel("Serial");
			lblSerial.setHorizontalAlignment(SwingConstants.LEFT);
			lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSerial.setBounds(0, 156, 109, 16);
		}
		return lblSerial;
	}

	
	private void validarConfiguracion() {
	}
	private JLabel getLblEstatus() {
		if (lblEstatus == null) {
			lblEstatus = new JLabel("---");
			lblEstatus.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblEstatus.setBounds(104, 194, 520, 39);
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
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setText("0.00");
			txtMontoPagar.setForeground(Color.ORANGE);
			txtMontoPagar.setFont(new Font("Dialog", Font.BOLD, 22));
			// This field is read-only and is written only by Consultar and Limpiar. Note that the
			// initial "0.00" differs from the "0.0" that Limpiar writes.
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
					Consultar();
				}
			});
			btnConsultar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnConsultar.setBounds(326, 145, 158, 39);
		}
		return btnConsultar;
	}	
}
