/*
 * Shows two scanners side by side: the one configured for the terminal and the one physically
 * detected, both fetched through PrinterHelper when the panel is built. The constructor lays out
 * every component at fixed coordinates through lazy getters, then calls Inicializar, which stores
 * both scanners in fields and writes their descriptions into the labels. When both report the same
 * scanner type id, the accept button is disabled and the hint label is hidden. The accept button
 * runs CambiarPrinter, which checks the pair with ValidarCambio and shows any exception message in
 * a message box owned by the host dialog, while the exit button only hides that dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import mitarex.Requests.TerminalRequest;
import mitarex.screen.business.OSConfigScanner;

import tools.PrinterHelper;
import tools.Tools;

public class JPnlVisorEscanerConnected extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JButton cmdSalir;
	private JButton cmdLimpiar;
	private JButton cmdAceptar;
	private JLabel lblPrinterDA;
	private JLabel lblPrinterDefault;
	private JLabel lblPrinterD;
	private JLabel lblPrinterDetectado;
	private JLabel lblMensaje;
	
	/**
	 * Stays null when the lookup throws or returns null; ValidarCambio treats null as "no scanner
	 * known".
	 */
	private OSConfigScanner printerTerminal;
	private OSConfigScanner printerConectado;
	
	/**
	 * Must run after the labels and the accept button exist, because it writes into them; the
	 * constructor calls it last for that reason.
	 */
	private void Inicializar() {
		
		ValidarPrinterTerminal();
		
		ValidarPrinterConectado();
		
		// Nothing to change when the detected scanner is already the configured one
		if(printerConectado != null && printerTerminal != null
				&& printerConectado.getIdTipoEscaner().equals(printerTerminal.getIdTipoEscaner())) {
			cmdAceptar.setEnabled(false);
			lblMensaje.setVisible(false);
		}
	}
	
	/**
	 * An exception from the lookup, or from getDescripcion on a null result, is swallowed, so the
	 * label keeps its "---" placeholder; a null result still leaves printerTerminal null.
	 */
	private void ValidarPrinterTerminal() {
		try {
			printerTerminal = PrinterHelper.getScannerConfiguredinTerminal();
			lblPrinterDefault.setText(printerTerminal.getDescripcion());
		}
		catch(Exception ex) {
		}
	}
	
	private void ValidarPrinterConectado() {
		try {
			printerConectado = PrinterHelper.getScannerConnectedPhisically();
			lblPrinterDetectado.setText(printerConectado.getDescripcion());
		}
		catch(Exception ex) {
		}
	}

	/**
	 * Reads the configured language and validates the pair first, then pauses and writes the same
	 * language value back.
	 */
	private void CambiarPrinter() {
		
		String languageConfig = "";
		new TerminalRequest();
		
		try {
			languageConfig = Tools.config.getLanguage();
			
			// A rejected change throws into the catch below, which shows its message to the
			// user.
			if(!ValidarCambio()) {
				throw new Exception("Valide que tenga printer conectado o que tenga un printer configurado en la central, o que el printer conectado sea diferente al configurado");
			}
			
			// Pauses 5000 ms on the calling thread; when reached from the accept button, that is
			// the Swing event thread.
			Thread.sleep(5000);
			
			Tools.config.setLanguage(languageConfig);
		}
		catch(Exception ex) {
			JOptionPane.showMessageDialog(dialog, ex.getMessage());
		}
	}
	
	/**
	 * Rejects the change when either scanner is unknown, when both share a type id, or when the
	 * detected id is zero or negative. For example, configured 3 and detected 5 gives true,
	 * configured 3 and detected 3 gives false, and detected 0 gives false.
	 */
	private Boolean ValidarCambio() {
		
		Boolean result = true;
		
		if(printerTerminal == null || printerConectado == null) {
			result = false;
		}
		
		// The leading result check short-circuits, so neither field is dereferenced after the null
		// test has failed; ids are compared with equals, so equal boxed values match.
		if(result && printerConectado.getIdTipoEscaner().equals(printerTerminal.getIdTipoEscaner())) {
			result = false;
		}
		
		if(result && printerConectado.getIdTipoEscaner() <= 0) {
			result = false;
		}
		
		return result;
	}
	
	public JPnlVisorEscanerConnected(JDialog thisdialog, String message) {
		dialog = thisdialog;

		setBackground(Color.WHITE);
		// With a null layout, nothing is sized automatically, so every child must get explicit
		// bounds, which the getters set.
		setLayout(null);

		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);

		
		add(getCmdSalir());	
		add(getCmdLimpiar());		
			
		JLabel lblQueDeseaRealizar = new JLabel("Configurar Escaner");
		lblQueDeseaRealizar.setFont(new Font("Dialog", Font.BOLD, 18));
		lblQueDeseaRealizar.setBounds(20, 11, 658, 37);
		add(lblQueDeseaRealizar);
		
		add(getCmdAceptar());		
		add(getLblPrinterDA());
		add(getLblPrinterDefault());
		add(getLblPrinterD());
		add(getLblPrinterDetectado());
		add(getLblMensaje());
		
		JLabel lblMensajeAsignarPrinterDefault = new JLabel("Asignar Escaner Detectado como Default");
		lblMensajeAsignarPrinterDefault.setHorizontalAlignment(SwingConstants.LEFT);
		lblMensajeAsignarPrinterDefault.setForeground(Color.GRAY);
		lblMensajeAsignarPrinterDefault.setFont(new Font("Tahoma", Font.BOLD, 10));
		lblMensajeAsignarPrinterDefault.setBounds(20, 187, 505, 41);
		add(lblMensajeAsignarPrinterDefault);
		
		// Runs last, after every getter has created its component, so the labels and button it
		// touches are not null.
		Inicializar();		
	}
	
	/**
	 * Each getter creates its component once and returns the same instance afterwards, so repeated
	 * calls never build a second copy.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dialog.setVisible(false);
				}
			});
			
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(294, 234, 123, 82);
		}
		return cmdSalir;
	}
	
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar ");	
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(new Color(66, 139, 202));
			cmdLimpiar.setBounds(255, 605, 171, 52);
		}
		return cmdLimpiar;
	}
	
	private JButton getCmdAceptar() {
		if (cmdAceptar == null) {
			cmdAceptar = new JButton(Tools.IMG_ADD);
			cmdAceptar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					CambiarPrinter();
				}
			});

			cmdAceptar.setForeground(Color.WHITE);
			cmdAceptar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdAceptar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdAceptar.setBackground(Color.WHITE);
			cmdAceptar.setBounds(161, 234, 123, 82);
		}
		return cmdAceptar;
	}
	private JLabel getLblPrinterDA() {
		if (lblPrinterDA == null) {
			lblPrinterDA = new JLabel("Escaner Default Actual");
			lblPrinterDA.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterDA.setForeground(Color.GRAY);
			lblPrinterDA.setFont(new Font("Tahoma", Font.BOLD, 13));
			lblPrinterDA.setBounds(20, 46, 208, 41);
		}
		return lblPrinterDA;
	}
	private JLabel getLblPrinterDefault() {
		if (lblPrinterDefault == null) {
			// Keeps "---" whenever ValidarPrinterTerminal fails to set a description.
			lblPrinterDefault = new JLabel("---");
			lblPrinterDefault.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterDefault.setForeground(Color.GRAY);
			lblPrinterDefault.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblPrinterDefault.setBounds(238, 46, 301, 41);
		}
		return lblPrinterDefault;
	}
	private JLabel getLblPrinterD() {
		if (lblPrinterD == null) {
			lblPrinterD = new JLabel("Escaner Detectado");
			lblPrinterD.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterD.setForeground(Color.GRAY);
			lblPrinterD.setFont(new Font("Tahoma", Font.BOLD, 13));
			lblPrinterD.setBounds(20, 95, 208, 41);
		}
		return lblPrinterD;
	}
	private JLabel getLblPrinterDetectado() {
		if (lblPrinterDetectado == null) {
			lblPrinterDetectado = new JLabel("---");
			lblPrinterDetectado.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterDetectado.setForeground(Color.GRAY);
			lblPrinterDetectado.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblPrinterDetectado.setBounds(238, 95, 301, 41);
		}
		return lblPrinterDetectado;
	}
	private JLabel getLblMensaje() {
		if (lblMensaje == null) {
			// Hidden by Inicializar when the detected scanner already matches the configured one.
			lblMensaje = new JLabel("Si desea asignar el escaner correcto presione el botón con el icono verde");
			lblMensaje.setHorizontalAlignment(SwingConstants.LEFT);
			lblMensaje.setForeground(Color.GRAY);
			lblMensaje.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblMensaje.setBounds(20, 147, 505, 41);
		}
		return lblMensaje;
	}
}
