/*
 * Builds a fixed-layout technician panel inside a dialog supplied by the caller. It shows a
 * license label and a read-only text area filled from Tools.terminal(), plus remote-support and
 * test-print buttons that are always visible. Two further button groups have their visibility set
 * by the access level passed in: one holds network, POS init, screen restart, terminal and
 * printers, the other holds default scanner and printer. The constructor replaces the shared
 * Tools.config with a fresh Configuracion set to Spanish, so any screen opened from here reads
 * that language. Each button hands off to a helper in the tools package, and the message argument
 * is never read.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import mitarex.negocio.com.Configuracion;

import tools.LangMan;
import tools.NetworkHelper;
import tools.OSCommandHelper;
import tools.PrinterHelper;
import tools.ScreenHelper;
import tools.Tools;
import tools.VentasHelper;

/**
 * Panel of technician tools. The nivel argument decides whether pnlNivel2 (nivel 2) and
 * pnlNivel3 (nivel 3) are shown.
 */
public class JPnlVisorOpcionesHerramientasTI extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	/**
	 * Owner dialog from the caller; it is passed as parent to the helper windows and hidden by the
	 * exit button.
	 */
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JButton cmdSalir;
	private JButton cmdNetworkConfig;
	private JPanel pnlNivel2;
	private JPanel pnlNivel3;
	private JLabel lblImageNetworkConnected;
	
	/**
	 * pnlNivel2 is shown only for nivel 2 or higher, pnlNivel3 for nivel 3 or higher. A null
	 * nivel throws on unboxing.
	 */
	private void Inicializar(Integer nivel) {
		pnlNivel2.setVisible(false);
		if(nivel>=2) {
			pnlNivel2.setVisible(true);
		}
		if(nivel>=3) {
			pnlNivel3.setVisible(true);
		}
	}
	
	public JPnlVisorOpcionesHerramientasTI(final JDialog thisdialog, final String message, final Integer nivel) {
		dialog = thisdialog;
		// Loads the language tables and swaps the shared static configuration, so building this
		// panel changes state that other screens also read; the "ES" setting applies to the newly
		// created object, overwriting whatever configuration was there before.
		LangMan.Initialize();
		Tools.config = new Configuracion();
		Tools.config.setLanguage("ES");
		setBackground(Color.WHITE);

		// Null layout: every component below is placed by absolute setBounds coordinates, so
		// moving one means editing its numbers.
		setLayout(null);

		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);

		add(getCmdSalir());
		
		pnlNivel2 = new JPanel();
		pnlNivel2.setBounds(0, 245, 854, 166);
		add(pnlNivel2);
		pnlNivel2.setLayout(null);
		pnlNivel2.add(getCmdNetworkConfig());
		
		JButton cmdNetworkConfig_1_1 = new JButton("Inicializar POS");
		cmdNetworkConfig_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Opens the POS initialization screen with this dialog as parent.
				Tools.OpenVisorPantallaInicializar("Inicializar", dialog);
			}
		});
		cmdNetworkConfig_1_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1_1.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1_1.setBackground(Color.WHITE);
		cmdNetworkConfig_1_1.setBounds(442, 11, 206, 66);
		pnlNivel2.add(cmdNetworkConfig_1_1);
		
		JButton cmdNetworkConfig_1_2 = new JButton("Reiniciar Pantalla");
		cmdNetworkConfig_1_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ScreenHelper.ReiniciarScreenShow();
			}
		});
		cmdNetworkConfig_1_2.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1_2.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1_2.setBackground(Color.WHITE);
		cmdNetworkConfig_1_2.setBounds(658, 11, 186, 66);
		pnlNivel2.add(cmdNetworkConfig_1_2);
		
		JButton cmdNetworkConfig_1_1_1 = new JButton("OS Terminal");
		cmdNetworkConfig_1_1_1.setBounds(226, 11, 206, 66);
		pnlNivel2.add(cmdNetworkConfig_1_1_1);
		cmdNetworkConfig_1_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				try {
					// Starts the desktop terminal as a separate process without waiting for it; if
					// it cannot be started the IOException is only printed and the panel is left
					// as it was.
					Runtime.getRuntime().exec("gnome-terminal");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			}
		});
		cmdNetworkConfig_1_1_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1_1_1.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1_1_1.setBackground(Color.WHITE);
		
		JButton cmdNetworkConfig_1_1_1_1_1 = new JButton("OS Printers");
		cmdNetworkConfig_1_1_1_1_1.setBounds(10, 89, 206, 66);
		pnlNivel2.add(cmdNetworkConfig_1_1_1_1_1);
		cmdNetworkConfig_1_1_1_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				try {
					// Runtime failures and IO failures from the helper are both only printed, so
					// pressing this button never closes or alters the panel.
					OSCommandHelper.openPrinterConfig();
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				} catch (IOException ex1) {
					ex1.printStackTrace();
				}
				
			}
		});
		cmdNetworkConfig_1_1_1_1_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1_1_1_1_1.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1_1_1_1_1.setBackground(Color.WHITE);
		
		pnlNivel3 = new JPanel();
		// Starts hidden; only Inicializar can make it visible.
		pnlNivel3.setVisible(false);
		pnlNivel3.setLayout(null);
		pnlNivel3.setBounds(0, 422, 854, 99);
		add(pnlNivel3);
		
		JButton cmdEscanerDefault = new JButton("Escaner Default");
		cmdEscanerDefault.setBounds(442, 11, 206, 66);
		pnlNivel3.add(cmdEscanerDefault);
		cmdEscanerDefault.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PrinterHelper.OpenScannerConnectedSetting("Escaner Default", dialog);
			}
		});
		cmdEscanerDefault.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdEscanerDefault.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdEscanerDefault.setBackground(Color.WHITE);
		
		JButton cmdNetworkConfig_1 = new JButton("Printer Default");
		cmdNetworkConfig_1.setBounds(648, 11, 206, 66);
		pnlNivel3.add(cmdNetworkConfig_1);
		cmdNetworkConfig_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PrinterHelper.OpenPrinterConnectedSetting("Printer Default", dialog, true);
			}
		});
		cmdNetworkConfig_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1.setBackground(Color.WHITE);

			// Any exception in this block is swallowed, so the label, text area and buttons that
			// follow are still added whatever the connection check does.
			try {
				ValidarConexion();
				lblImageNetworkConnected.setBounds(10, 532, 74, 61);
				add(lblImageNetworkConnected);
								
			} catch (Exception e2) {
			}
		
		
		JLabel lblLicenciaPos = new JLabel("Licencia POS");
		lblLicenciaPos.setHorizontalAlignment(SwingConstants.LEFT);
		lblLicenciaPos.setForeground(Color.GRAY);
		lblLicenciaPos.setFont(new Font("Tahoma", Font.BOLD, 20));
		lblLicenciaPos.setBounds(10, 11, 299, 41);
		add(lblLicenciaPos);
			
		JTextArea txtLicencia = new JTextArea();
		
		txtLicencia.setFont(new Font("Monospaced", Font.PLAIN, 40));
		txtLicencia.setEditable(false);
		txtLicencia.setBounds(new Rectangle(1, 1, 0, 0));
		txtLicencia.setBorder(new TitledBorder(null, "", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		txtLicencia.setBounds(10, 63, 559, 78);
		add(txtLicencia);
		// Shows the string from Tools.terminal(); the area is not editable, so this is display
		// only.
		txtLicencia.setText(Tools.terminal());
		
		JLabel lblPrinterConectado = new JLabel("Printer ");
		// Added but hidden, and nothing in this panel makes it visible.
		lblPrinterConectado.setVisible(false);
		lblPrinterConectado.setHorizontalAlignment(SwingConstants.LEFT);
		lblPrinterConectado.setForeground(Color.GRAY);
		lblPrinterConectado.setFont(new Font("Tahoma", Font.BOLD, 15));
		lblPrinterConectado.setBounds(72, 537, 248, 41);
		add(lblPrinterConectado);
		
		JLabel lblQrcode = new JLabel("");
		lblQrcode.setHorizontalAlignment(SwingConstants.LEFT);
		lblQrcode.setForeground(Color.GRAY);
		lblQrcode.setFont(new Font("Tahoma", Font.BOLD, 20));
		lblQrcode.setBounds(700, 42, 128, 99);
		add(lblQrcode);
		
		JButton cmdNetworkConfig_1_1_1_1 = new JButton("Soporte Remoto");
		cmdNetworkConfig_1_1_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				
				// Asks for the code on the numeric keyboard dialog; an empty answer skips the
				// whole block, so nothing is launched.
				String result = Tools.getKeyboardNumber("Indique el código de asistencia", dialog);

				String codigoNuevo = "";
				String combinado = "";
				
				char[] charKey = new char[0];
				Integer I = 1;
				
				if (!result.isEmpty()) {
					codigoNuevo = result;
					// Dashes are stripped before reversing: 12-34 becomes 1234, and the loop below
					// builds 4321 by reading charKey from the last index downward, the for-each
					// serving only to count iterations.
					codigoNuevo = codigoNuevo.replace("-", "");
					charKey = codigoNuevo.toCharArray();
					// the assistance code is passed on with its characters reversed
					I = charKey.length-1;
					for (char item : charKey) {
						combinado = combinado + charKey[I];
						I--;
					}
					// The remote-control helper receives the reversed string, not what was typed.
					OSCommandHelper.openRemoteControl(combinado);
				}
				
			}
		});
		cmdNetworkConfig_1_1_1_1.setBounds(10, 152, 199, 66);
		add(cmdNetworkConfig_1_1_1_1);
		cmdNetworkConfig_1_1_1_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1_1_1_1.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1_1_1_1.setBackground(Color.WHITE);
		
		JButton cmdNetworkConfig_1_2_1 = new JButton("Prueba Impresión");
		cmdNetworkConfig_1_2_1.setBounds(227, 152, 199, 66);
		add(cmdNetworkConfig_1_2_1);
		cmdNetworkConfig_1_2_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ImprimirPruebaImpresion();
			}
		});
		cmdNetworkConfig_1_2_1.setFont(new Font("Dialog", Font.PLAIN, 18));
		cmdNetworkConfig_1_2_1.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
		cmdNetworkConfig_1_2_1.setBackground(Color.WHITE);
		// Must run last because it touches both level panels, which exist only once created above.
		Inicializar(nivel);
	}

	private void ImprimirPruebaImpresion() {
		
		try {
			// The test text is printed, then the logo, and the success message MSG0016 appears
			// only if both calls return without throwing; otherwise the exception's message is
			// shown as an error in this dialog.
			String dataToPrint = VentasHelper.textToPrintTestLocal();
			Tools.printData(dataToPrint);
			Tools.PrintLogoMain();
			Tools.mostrarMensaje("", Tools.MENSAJE_INFO, "MSG0016", dialog);
		} catch (Exception e) {
			Tools.mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "", dialog);
		}
	}

	private void ValidarConexion() {
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			// Created once; later calls return the same button, so its listener is never attached
			// twice.
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Only hides the dialog; the panel is not disposed here.
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.GRAY,Color.GRAY,Color.GRAY,Color.GRAY));
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(330, 541, 171, 76);
		}
		return cmdSalir;
	}private JButton getCmdNetworkConfig() {
		// Built lazily like getCmdSalir; the button opens the network IP settings window with this
		// dialog as parent.
		if (cmdNetworkConfig == null) {
			cmdNetworkConfig = new JButton("Configurar Red");
			cmdNetworkConfig.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					NetworkHelper.OpenNetworkIpSetting("Herramienta de Red", dialog);
				}
			});
			cmdNetworkConfig.setBounds(10, 11, 206, 66);
			cmdNetworkConfig.setFont(new Font("Dialog", Font.PLAIN, 18));
			cmdNetworkConfig.setBorder(new BevelBorder(BevelBorder.LOWERED,Color.lightGray,Color.lightGray,Color.lightGray,Color.lightGray));
			cmdNetworkConfig.setBackground(Color.WHITE);
		}
		return cmdNetworkConfig;
	}
	
}
