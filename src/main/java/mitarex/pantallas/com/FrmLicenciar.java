/*
 * Shows a fixed-layout Swing window with the text from Tools.terminal() in a read-only area and a
 * field where the user types a key for OSCommandHelper.openRemoteControl. The constructor builds
 * the components through lazy getters called from initialize, then fills the text area. Pressing
 * Ayuda queues OpenAyuda on the event thread. OpenAyuda strips dashes from the typed key and
 * reverses it before passing it on. Salir only hides the frame.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import tools.OSCommandHelper;
import tools.Tools;

public class FrmLicenciar {

	public JFrame frame;
	private JLabel lblTitulo;
	private JTextArea txtLicencia;
	private JButton cmdSalir;
	private JTextField txtAyudaKey;
	private JButton btnAyuda;
	
	/**
	 * Standalone launcher that builds the window on the event dispatch thread.
	 * setLocationRelativeTo(null) centres the frame on screen after it is shown.
	 */
	public static void main(String[] args) {		
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {					
					FrmLicenciar window = new FrmLicenciar();
					window.frame.setVisible(true);
					window.frame.setLocationRelativeTo(null);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public FrmLicenciar() {
		initialize();	
		// Must follow initialize, because txtLicencia is only created by getTxtLicencia during
		// initialize; before that the field is null.
		txtLicencia.setText(Tools.terminal());
	}
	
	/**
	 * Builds the reversed key from the field text and passes it to
	 * OSCommandHelper.openRemoteControl. For example, "AB-CD" becomes "ABCD" and then "DCBA".
	 */
	private void OpenAyuda(){
		
		String codigoNuevo = "";
		String combinado = "";
		char charKey[] = new char[]{};
		Integer indice  = 1;
		
		// An empty field does nothing. A field holding only dashes still reaches
		// openRemoteControl, with an empty string.
		if(!txtAyudaKey.getText().isEmpty()){		
		
		codigoNuevo = txtAyudaKey.getText();
		codigoNuevo = codigoNuevo.replace("-", "");
		charKey = codigoNuevo.toCharArray();

		// indice starts at the last position and counts down once per character. The for-each only
		// sets the number of passes, and charKey[indice] reads the characters back to front.
		indice = charKey.length - 1;
		
		// La clave se arma invertida (sin guiones)
		for (char item : charKey) {
			
			    combinado =    combinado + charKey[indice] ;					
				--indice;
		}
		
	        OSCommandHelper.openRemoteControl(combinado);
		
		}
		
	}
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		
		frame = new JFrame();			
		frame.getContentPane().setBackground(Color.WHITE);
		frame.getContentPane().setLayout(null);
		
		frame.getContentPane().add(getLblTitulo());
		frame.getContentPane().add(getTxtLicencia());
		frame.getContentPane().add(getCmdSalir());
		frame.getContentPane().add(getTxtAyudaKey());
		frame.getContentPane().add(getBtnAyuda());
		frame.setBounds(100, 100, 605, 458);	
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
	}

	private JLabel getLblTitulo() {
		if (lblTitulo == null) {
			lblTitulo = new JLabel("Registro de Licencia");
			lblTitulo.setForeground(Color.GRAY);
			lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
			lblTitulo.setFont(new Font("Tahoma", Font.BOLD, 20));
			lblTitulo.setBounds(93, 40, 396, 41);
			
		}
		return lblTitulo;
	}
	private JTextArea getTxtLicencia() {
		if (txtLicencia == null) {
			txtLicencia = new JTextArea();
			txtLicencia.setEditable(false);
			txtLicencia.setFont(new Font("Monospaced", Font.PLAIN, 40));
			txtLicencia.setBorder(new TitledBorder(null, "", TitledBorder.LEADING,TitledBorder.TOP, null, null));
			txtLicencia.setBounds(new Rectangle(1, 1, 0, 0));
			txtLicencia.setBounds(10, 92, 569, 78);
		}
		return txtLicencia;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only hides the frame; it is not disposed. DISPOSE_ON_CLOSE applies only when
					// the window's own close control is used.
					frame.setVisible(false);
				}
			});
			cmdSalir.setFont(new Font("Tahoma", Font.PLAIN, 16));
			cmdSalir.setBounds(184, 181, 198, 57);
		}
		return cmdSalir;
	}
	private JTextField getTxtAyudaKey() {
		if (txtAyudaKey == null) {
			txtAyudaKey = new JTextField();
			txtAyudaKey.setFont(new Font("Monospaced", Font.BOLD, 38));
			txtAyudaKey.setEditable(true);
			txtAyudaKey.setHorizontalAlignment(SwingConstants.CENTER);
			txtAyudaKey.setBounds(new Rectangle(1, 1, 0, 0));
			
			txtAyudaKey.setBorder(new LineBorder(new Color(0, 0, 0)));
			txtAyudaKey.setBounds(92, 259, 371, 78);
			
		}
		return txtAyudaKey;
	}
	private JButton getBtnAyuda() {
		if (btnAyuda == null) {
			btnAyuda = new JButton("Ayuda");
			btnAyuda.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
								
					// Defers OpenAyuda until the current button event has finished. Any exception
					// it throws is printed and the window stays open.
					SwingUtilities.invokeLater(new Runnable() {  public void run() {

					try {
					
						OpenAyuda();
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}});
					
				}
			});
			btnAyuda.setFont(new Font("Tahoma", Font.PLAIN, 16));
			btnAyuda.setBounds(184, 348, 198, 57);
		}
		return btnAyuda;
	}
}
