/*
 * Lets a user look up a lottery ticket by number and serial, see the total won, and register its
 * payment through a SOAP web service. Consultar calls WebServiceHelper.PagarTickectLTN with the
 * flag true, reads a JSON list from the reply's "Detalle" property, and sums the amounts won. A
 * positive total enables the Pagar button and records the queried number and serial in
 * idConsultado and serialConsultado. Pagar calls the same service with the flag false, but only
 * while both fields still match those recorded values, and closes the window when the reply has
 * content.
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

import mitarex.negocio.com.TicketGanadorResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPagarTicketLTN {

	public JFrame frmPagarTicket;
	private JPanel panel;
	private JLabel logoLabel;
	private JButton cmdPagar;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel bancaLabel;
	private JLabel usuarioLabel;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separatorInferior;
	private JSeparator separatorSuperior;
	private JLabel lblTicketNo;
	private JTextField txtID;
	private JTextField txtSERIAL;
	private JLabel lblSerial;
	private JLabel lblEstatus;
	private JLabel lblMonto;
	private JTextField txtMontoPagar;
	private JLabel lblFechaTicket;
	private JLabel lblFecha;
	private JButton btnConsultar;
	/**
	 * Ticket number and serial from the last query that found winnings. Pagar compares the current
	 * field text against these. Since equals(null) is false, Pagar refuses until a winning query
	 * has run.
	 */
	private String idConsultado = null;
	private String serialConsultado = null;

	// --------------------------------------------------------------------
	// PROCEDIMIENTO QUE MUESTRA EL MENSAJE AL USUARIO
	// --------------------------------------------------------------------
	private void mostrarMensaje(String message, Integer tipomensaje) {
		// Unboxes tipomensaje, so a null value throws NullPointerException. Codes other than 1, 2
		// and 3 show no dialog at all.
		switch (tipomensaje) {
		case 1: // Error
			JOptionPane.showMessageDialog(frmPagarTicket, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2: // Informativo
			JOptionPane.showMessageDialog(frmPagarTicket, message);
			break;
		case 3:// Advertencia
			JOptionPane.showMessageDialog(frmPagarTicket, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}
	}

	/**
	 * Create the application.
	 */
	public FrmPagarTicketLTN() {
		// initialize must run first, because it creates every component through the lazy getters.
		initialize();
		validarConfiguracion();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {

		frmPagarTicket = new JFrame();
		frmPagarTicket.setTitle("Pagar Ticket de Loteria LTN");
		frmPagarTicket.getContentPane().setBackground(Color.WHITE);
		// With a null layout nothing is sized automatically, so each component shows only through
		// its own setBounds call.
		frmPagarTicket.getContentPane().setLayout(null);
		frmPagarTicket.getContentPane().add(getPanel());
		frmPagarTicket.getContentPane().add(getCmdPagar());
		frmPagarTicket.getContentPane().add(getBtnLimpiar());
		frmPagarTicket.getContentPane().add(getBtnSalir());
		frmPagarTicket.getContentPane().add(getBancaLabel());
		frmPagarTicket.getContentPane().add(getUsuarioLabel());
		frmPagarTicket.getContentPane().add(getLblUsuario());
		frmPagarTicket.getContentPane().add(getLblBancaNombre());
		frmPagarTicket.getContentPane().add(getSeparatorInferior());
		frmPagarTicket.getContentPane().add(getSeparatorSuperior());
		frmPagarTicket.getContentPane().add(getLblTicketNo());
		frmPagarTicket.getContentPane().add(getTxtID());
		frmPagarTicket.getContentPane().add(getTxtSERIAL());
		frmPagarTicket.getContentPane().add(getLblSerial());
		frmPagarTicket.setBounds(100, 100, 657, 461);
		// This must follow the getLblBancaNombre call above, because the field stays null until
		// that getter runs. Tools.BancaIDExterno must be non-null or toString throws.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmPagarTicket.getContentPane().add(getLblEstatus());
		frmPagarTicket.getContentPane().add(getLblMonto());
		frmPagarTicket.getContentPane().add(getTxtMontoPagar());
		frmPagarTicket.getContentPane().add(getLblFechaTicket());
		frmPagarTicket.getContentPane().add(getLblFecha());
		frmPagarTicket.getContentPane().add(getBtnConsultar());
		// Salir and a successful payment both post WINDOW_CLOSING, so they also end up disposing
		// the frame through this setting.
		frmPagarTicket.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmPagarTicket.addWindowListener(new java.awt.event.WindowAdapter() {
		    public void windowOpened(WindowEvent e) {
		        // Puts the cursor in the ticket number field as soon as the window appears.
		        txtID.requestFocus();
		    }
		});		
	}

	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLogoLabel());
		}
		return panel;
	}

	private JLabel getLogoLabel() {
		if (logoLabel == null) {
			logoLabel = new JLabel(Tools.IMG_LOGO);
		}
		return logoLabel;
	}

	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton("Pagar");
			// Starts disabled. Only a query with a total above zero enables it.
			cmdPagar.setEnabled(false);
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Checks the enabled state again inside the handler before paying.
					if (cmdPagar.isEnabled()) {
						Pagar();
					}
				}
			});
			cmdPagar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagar.setBounds(82, 374, 158, 39);
		}
		return cmdPagar;
	}

	/**
	 * Validates the fields, confirms they still match the last winning query, then asks the
	 * service to register the payment. It relies on Consultar having run first.
	 */
	private void Pagar() {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjSoap = null;

		if (Validar()) {

			try {

				// Example: a query on "123"/"AB" that found winnings, followed by an edit of the
				// serial to "AC", fails this check. The error is shown and the service is never
				// called.
				if (!txtID.getText().equals(idConsultado) || !txtSERIAL.getText().equals(serialConsultado)) {
					mostrarMensaje("Debe consultar el ticket antes de pagar", Tools.MENSAJE_ERROR);
					return;
				}

				// The third argument is false here, while Consultar passes true for the same call.
				ObjSoap = Obj.PagarTickectLTN(txtID.getText(), txtSERIAL.getText(), false);

				// A reply with no properties shows no message and leaves the window open.
				if (ObjSoap.getPropertyCount() > 0) {
					mostrarMensaje("Pago registrado proceda a pagar el ticket", Tools.MENSAJE_INFO);
					frmPagarTicket.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarTicket, WindowEvent.WINDOW_CLOSING));
				}

			} catch (Exception e) {
				// Any exception from the call or the reply ends in an error dialog showing its
				// message.
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
		}
	}

	/**
	 * Runs from the Consultar button or from Enter in the serial field. It sets the amount and
	 * status display and decides whether Pagar becomes available.
	 */
	private void Consultar() {

		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjSoap = null;
		ArrayList<TicketGanadorResultHelper> lstDatos = new ArrayList<TicketGanadorResultHelper>();
		Double dblMonto = 0.00;
		Gson ObjSon = new Gson();
		String Detalle = "";

		if (Validar()) {

			try {

				ObjSoap = Obj.PagarTickectLTN(txtID.getText(), txtSERIAL.getText(), true);

				// A reply with no properties leaves lstDatos empty, so the total stays 0.0 and the
				// ticket is reported as a loser.
				if (ObjSoap.getPropertyCount() > 0) {
					Detalle = ObjSoap.getProperty("Detalle").toString();
					// TypeToken keeps the generic element type, which erasure would otherwise
					// lose, so Gson builds TicketGanadorResultHelper objects.
					Type listType = new TypeToken<ArrayList<TicketGanadorResultHelper>>() {
					}.getType();
					lstDatos = ObjSon.fromJson(Detalle, listType);
				}

				// Example: two entries winning 50.0 and 25.5 add up to 75.5, which shows as "75.5"
				// through Double.toString.
				for (TicketGanadorResultHelper ObjDet : lstDatos) {
					dblMonto = dblMonto + ObjDet.getMontoGanado();
				}

				txtMontoPagar.setText(dblMonto.toString());

				// Only a strictly positive total records the queried values and enables payment.
				if (dblMonto > 0.00) {
					lblEstatus.setForeground(Color.GREEN);
					lblEstatus.setText("Ticket Ganador- Presione el Botón Pagar");
					idConsultado = txtID.getText();
					serialConsultado = txtSERIAL.getText();
					cmdPagar.setEnabled(true);
					cmdPagar.setBackground(Color.GREEN);
				} else {
					// A zero total disables Pagar, so this ticket cannot be paid from the screen.
					lblEstatus.setForeground(Color.RED);
					lblEstatus.setText("Ticket Perdedor");
					cmdPagar.setEnabled(false);
				}

			} catch (Exception e) {
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
			}
		}

	}

	/**
	 * Checks both fields without stopping early, so two empty fields produce two dialogs. Text
	 * made only of spaces counts as filled, because only isEmpty is tested.
	 */
	private Boolean Validar() {
		Boolean Result = true;

		if (txtID.getText().isEmpty()) {
			mostrarMensaje("Debe capturar el número del ticket", Tools.MENSAJE_ERROR);
			Result = false;
		}

		if (txtSERIAL.getText().isEmpty()) {
			mostrarMensaje("Debe capturar el número de serial", Tools.MENSAJE_ERROR);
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
	 * Resets the inputs and the display and disables Pagar. A new query is then needed before
	 * paying again.
	 */
	private void Limpiar() {
		txtID.setText("");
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

					// Closes the window through the same path as the title-bar close button.
					frmPagarTicket.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmPagarTicket, WindowEvent.WINDOW_CLOSING));

				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(419, 374, 158, 39);
		}
		return btnSalir;
	}

	private JLabel getBancaLabel() {
		if (bancaLabel == null) {
			bancaLabel = new JLabel("Banca");
			bancaLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			bancaLabel.setFont(new Font("Dialog", Font.BOLD, 18));
			bancaLabel.setBounds(0, 69, 102, 23);
		}
		return bancaLabel;
	}

	private JLabel getUsuarioLabel() {
		if (usuarioLabel == null) {
			usuarioLabel = new JLabel("Usuario");
			usuarioLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			usuarioLabel.setFont(new Font("Dialog", Font.BOLD, 18));
			usuarioLabel.setBounds(0, 104, 102, 20);
		}
		return usuarioLabel;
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

	private JSeparator getSeparatorInferior() {
		if (separatorInferior == null) {
			separatorInferior = new JSeparator();
			separatorInferior.setBackground(Color.GRAY);
			separatorInferior.setBounds(26, 183, 465, -24);
		}
		return separatorInferior;
	}

	private JSeparator getSeparatorSuperior() {
		if (separatorSuperior == null) {
			separatorSuperior = new JSeparator();
			separatorSuperior.setBounds(0, 136, 624, 9);
		}
		return separatorSuperior;
	}

	private JLabel getLblTicketNo() {
		if (lblTicketNo == null) {
			lblTicketNo = new JLabel("Ticket No.");
			lblTicketNo.setHorizontalAlignment(SwingConstants.LEFT);
			lblTicketNo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTicketNo.setBounds(0, 161, 109, 35);
		}
		return lblTicketNo;
	}

	private JTextField getTxtID() {
		if (txtID == null) {
			txtID = new JTextField();
			txtID.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Enter in the ticket number field moves the cursor to the serial field.
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						txtSERIAL.requestFocus();
					}
				}
			});
			txtID.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtID.setColumns(10);
			txtID.setBounds(129, 158, 140, 39);
		}
		return txtID;
	}

	private JTextField getTxtSERIAL() {
		if (txtSERIAL == null) {
			txtSERIAL = new JTextField();
			// Enter here starts the query, just like the Consultar button. The field's document
			// also gets an UpperCaseFilter.
			txtSERIAL.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {

					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						Consultar();
					}

				}
			});
			((AbstractDocument) txtSERIAL.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtSERIAL.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtSERIAL.setColumns(10);
			txtSERIAL.setBounds(128, 202, 304, 39);
		}
		return txtSERIAL;
	}

	private JLabel getLblSerial() {
		if (lblSerial == null) {
			lblSerial = new JLabel("Serial");
			lblSerial.setHorizontalAlignment(SwingConstants.LEFT);
			lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSerial.setBounds(0, 214, 109, 16);
		}
		return lblSerial;
	}

	private void validarConfiguracion() {
	}

	private JLabel getLblEstatus() {
		if (lblEstatus == null) {
			// "---" is the idle status text, and Limpiar restores it.
			lblEstatus = new JLabel("---");
			lblEstatus.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblEstatus.setBounds(279, 156, 345, 39);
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
			// Read-only. Only Consultar and Limpiar write to it.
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
			// Runs the same query as pressing Enter in the serial field.
			btnConsultar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Consultar();
				}
			});
			btnConsultar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnConsultar.setBounds(432, 202, 158, 39);
		}
		return btnConsultar;
	}
}
