/*
 * Builds a Swing window where an operator enters a ticket serial, asks
 * WebServiceHelper.EstadoBingo how much the ticket pays, then records the payment with
 * WebServiceHelper.PagarBingo. A lookup (Enter in the serial field or the Consultar button) stores
 * the billete id, the serial looked up and the amount in fields, and enables Pagar only when the
 * amount is above zero. Pagar depends on that order and refuses any serial other than the one last
 * looked up. Validar runs first in both steps and resets the status label and the Pagar button.
 * Limpiar and Salir also reset free-ticket flags held in Tools.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

import mitarex.negocio.com.BilletesHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPagarBingo {

	/**
	 * Public so the caller can show the frame; closing it disposes it rather than exiting the
	 * application.
	 */
	public JFrame frmPagarBingo;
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
	     * EstadoTicket fills these and Pagar reads them; a lookup that passes Validar resets the
	     * first three to 0, empty and 0.0 before calling the service, so a failed lookup leaves
	     * nothing payable.
	     */
	    private int IdBillete = 0;
	    private String SerialConsultado = "";
	    private int _IdProducto = 0;
	    private Double TotalaPagar = 0.0;
	    private boolean EstadoPago = false;
	    /**
	     * Picks the dialog style from tipomensaje: 1 error, 2 plain information, 3 warning; any
	     * other value shows nothing, and a null value fails when the switch unboxes it.
	     */
	    private void mostrarMensaje(String message, Integer tipomensaje) {
	    	switch (tipomensaje) {
	        case 1: JOptionPane.showMessageDialog(frmPagarBingo, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
	        		break;
	        case 2: JOptionPane.showMessageDialog(frmPagarBingo, message); // ICONO DE INFORMACION
	        		break;
	        case 3: JOptionPane.showMessageDialog(frmPagarBingo, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
	         	    break;          
	        }
	    }

	/**
	 * _IdProducto is stored before the UI is built, and every service call from this window sends
	 * it.
	 */
	public FrmPagarBingo(int IdProducto) {
        _IdProducto = IdProducto;
        initialize();
        validarConfiguracion();
    }
	private void initialize() {
		
		frmPagarBingo = new JFrame();
		frmPagarBingo.setTitle("Pagar Bingo Show");
		frmPagarBingo.getContentPane().setBackground(Color.WHITE);
		// With a null layout, each component's size and position come only from the setBounds call
		// in its getter.
		frmPagarBingo.getContentPane().setLayout(null);		
		frmPagarBingo.getContentPane().add(getPanel());
		frmPagarBingo.getContentPane().add(getCmdPagar());
		frmPagarBingo.getContentPane().add(getBtnLimpiar());
		frmPagarBingo.getContentPane().add(getBtnSalir());
		frmPagarBingo.getContentPane().add(getLabel_1());
		frmPagarBingo.getContentPane().add(getLabel_2());
		frmPagarBingo.getContentPane().add(getLblUsuario());
		frmPagarBingo.getContentPane().add(getLblBancaNombre());
		frmPagarBingo.getContentPane().add(getSeparator());
		frmPagarBingo.getContentPane().add(getSeparator_1());
		frmPagarBingo.getContentPane().add(getTxtSERIAL());
		frmPagarBingo.getContentPane().add(getLblSerial());
		frmPagarBingo.setBounds(100, 100, 920, 461);
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPagarBingo.getContentPane().add(getLblEstatus());
		frmPagarBingo.getContentPane().add(getLblMonto());
		frmPagarBingo.getContentPane().add(getTxtMontoPagar());
		frmPagarBingo.getContentPane().add(getLblFechaTicket());
		frmPagarBingo.getContentPane().add(getLblFecha());
		frmPagarBingo.getContentPane().add(getBtnConsultar());
		
		// Pagar and Salir close the window by posting WINDOW_CLOSING, and this setting is what
		// turns that event into a dispose.
		frmPagarBingo.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		 frmPagarBingo.addWindowListener(new WindowAdapter() {
	        	@Override
	        	public void windowOpened(WindowEvent e) {
	        		// Puts the cursor in the serial field as soon as the window opens, so the
	        		// operator can type and press Enter at once.
	        		txtSERIAL.requestFocus();  
	        	}
	        });
	}
	/**
	 * Each getter builds its component once and returns the same instance afterwards, so
	 * initialize adds each one a single time.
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
			// Starts disabled; only EstadoTicket enables it, and only for a positive amount.
			cmdPagar.setEnabled(false);
			cmdPagar.addActionListener(new ActionListener() {		
				public void actionPerformed(ActionEvent e) {
					if (cmdPagar.isEnabled()) {
						Pagar();
					}
				}
			});
			cmdPagar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagar.setBounds(208, 375, 158, 39);
		}
		return cmdPagar;
	}
	/**
	 * Validates the serial, asks the service for the amount owed, and on a positive amount shows
	 * it, saves the id and serial for Pagar and enables the Pagar button.
	 */
	private void EstadoTicket() {
		
		  WebServiceHelper Obj = new WebServiceHelper();
	        BilletesHelper obj = new BilletesHelper();
	        Boolean result = true;
	        // Cleared before validation, so an empty serial or a failed lookup always shows zero.
	        txtMontoPagar.setText("0.00");
	        if (Validar()) {
	        	
	            try {
	                
	                IdBillete = 0;
	                SerialConsultado = "";
	                TotalaPagar = 0.0;
	                // Any exception here, from the service call or the parsing below, goes to the
	                // catch and is shown as an error dialog.
	                obj = Obj.EstadoBingo(txtSERIAL.getText(), _IdProducto); 
	                
		            // A zero total means the ticket was already paid or did not win; result false
		            // skips the rest, so the fields keep their reset values and Pagar stays
		            // disabled.
		            if (obj.getTotalaPagar().doubleValue() == 0.0) {
	            	  result = false;
			          mostrarMensaje("Este ticket ya fue pagado o no es ganador", Tools.MENSAJE_INFO);
	                }
		            
		            if (result)
		            {
		        
	                TotalaPagar = obj.getTotalaPagar(); 
	                	txtMontoPagar.setText(Tools.formatMonto(obj.getTotalaPagar()));
	                if (obj.getTotalaPagar()>0) {
	                	// If getId is not an integer, parseInt throws after TotalaPagar is set but
	                	// before SerialConsultado is, so Pagar still refuses the serial.
	                	IdBillete=Integer.parseInt(obj.getId());
	                	// Saved exactly as typed; Pagar compares it with the field's current text,
	                	// so editing the serial after a lookup blocks payment.
	                	SerialConsultado = txtSERIAL.getText();
	                	lblEstatus.setForeground(Color.GREEN);
	                	lblEstatus.setText("Ticket Ganador- Presione el Bot\u00f3n Pagar");
	                    cmdPagar.setEnabled(true);
	                    cmdPagar.setBackground(Color.GREEN);
	                    
	                    
	                } else {
	                    lblEstatus.setForeground(Color.RED);
                    	lblEstatus.setText("Ticket Perdedor");
	                      
	                }
	            	mostrarMensaje("Ticket validado, proceda a presionar el bot\u00f3n pagar", Tools.MENSAJE_INFO);
		            }
	            } catch (Exception e) {
	                mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
	                
	                
	            }
	        }

	}
	/**
	 * Sends the saved id, the serial, the product id and the looked-up amount to the service, then
	 * closes the window once the response has content.
	 */
	private void Pagar() {
		
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjSoap = null;

        
        // Validar also disables the Pagar button, so after any attempt, successful or not, a new
        // lookup is needed before paying again.
        if (Validar()) {
            // For example, a lookup of "AB12" followed by changing the field to "AB13" stops here
            // with an error.
            if (!txtSERIAL.getText().equals(SerialConsultado)) {
                mostrarMensaje("Debe consultar el serial antes de pagar", Tools.MENSAJE_ERROR);
                return;
            }
            try {
            	// enviamos el id del producto de bingo
                ObjSoap = Obj.PagarBingo(
                		String.valueOf(IdBillete), txtSERIAL.getText(), _IdProducto, TotalaPagar);
                
                // Success is judged only by the response having at least one property; an empty
                // response shows no message and leaves the window open.
                if (ObjSoap.getPropertyCount() > 0) {
                    mostrarMensaje("Pago registrado proceda a pagar el ticket", Tools.MENSAJE_INFO);
                    frmPagarBingo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarBingo,
                            WindowEvent.WINDOW_CLOSING));
                }
            } catch (Exception e) {
                mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
            }
        }
 	
	}
    /**
     * Resets the status label and disables Pagar before checking, so every caller starts from a
     * non-payable state; only an empty serial is rejected, and a serial of spaces passes.
     */
    private Boolean Validar() {
        Boolean Result = true;
        	lblEstatus.setForeground(Color.WHITE);
        	lblEstatus.setText("");
        	cmdPagar.setEnabled(false);
        	cmdPagar.setBackground(Color.WHITE);
        	if (txtSERIAL.getText().isEmpty())
            {
                mostrarMensaje("Debe capturar el n\u00famero de serial", Tools.MENSAJE_ERROR);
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
			btnLimpiar.setBounds(376, 375, 158, 39);
		}
		return btnLimpiar;
	}
    /**
     * Clears the serial and the displayed amount, disables Pagar and resets the shared free-ticket
     * state in Tools; with the serial empty, Pagar fails in Validar until a new serial is entered.
     */
    private void Limpiar() {
    	txtSERIAL.setText("");
    	lblEstatus.setText("---");
    	txtMontoPagar.setText("0.0");
    	// The same four Tools resets run in the Salir handler; keep the two in step.
    	Tools.TicketFree = false;
    	Tools.TicketFreeCnt = 0;
    	Tools.TicketFreeSerial = "";
    	Tools.Jugado_Free = true;
    	cmdPagar.setEnabled(false);
    	EstadoPago = false;
    }
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Tools.TicketFree = false;
					Tools.TicketFreeCnt = 0;
					Tools.TicketFreeSerial = "";
					Tools.Jugado_Free = true; 
					// Posting WINDOW_CLOSING runs the window listeners and then the
					// DISPOSE_ON_CLOSE default, the same path as the title-bar close button.
					frmPagarBingo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarBingo,
		                     WindowEvent.WINDOW_CLOSING));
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
			// Enter starts the same lookup as the Consultar button, and the document filter
			// installed below processes every edit to the serial.
			txtSERIAL.addKeyListener(new KeyAdapter() {
				@Override
            	public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                       EstadoTicket();
                    }
            	}
			});
			((AbstractDocument) txtSERIAL.getDocument()).setDocumentFilter(new UpperCaseFilter());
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
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setText("0.00");
			txtMontoPagar.setForeground(Color.ORANGE);
			txtMontoPagar.setFont(new Font("Dialog", Font.BOLD, 22));
			// Read-only for the operator; only EstadoTicket and Limpiar change its text.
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
