/*
 * Builds a touch-screen style panel for viewing and changing the machine's network setup, either
 * DHCP or manual IP, mask, gateway and DNS, all through NetworkHelper. On construction it lays out
 * every control at fixed pixel positions, then reads the current connection type and details and
 * fills the fields from them. Two exclusive check boxes switch the type, which enables the four
 * fields only for manual and reloads their values. An on-screen keypad appends digits and dots to
 * whichever of the four fields last had focus. Saving validates the fields, applies them, drops
 * the old address when moving to DHCP, and hides the owning dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import tools.NetworkHelper;
import tools.Tools;

public class JPnlNetworkIpSetting extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private JButton cmdLimpiar;
	private JButton cmdGuardar;
	/**
	 * Holds the IPv4 address part; the prefix length after the slash lives separately in
	 * txtMascara.
	 */
	public JTextField txtIpAddress;
	/**
	 * Owning dialog, hidden by a successful save and by the exit button.
	 */
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JLabel lblConfigRed;
	private JLabel lblIpAddress;
	private JButton cmdSalir;
	private JLabel lblLogo;
	private JLabel lblDato1;
	private JLabel lblDato2;
	private JLabel lblUsuario;
	private JPanel pnlTipoRed;
	/**
	 * Rebuilt by BuscarTipoRed with two entries: index 0 is the DHCP box, index 1 the manual box.
	 */
	private JCheckBox[] arrchkTipoRed;
	/**
	 * Current connection type, "dhcp" or "manual" once Inicializar has run; empty before that,
	 * which Validar rejects.
	 */
	private String tipoRed = "";
	/**
	 * Type detected at start-up; GuardarNetwork compares against it to tell whether the user
	 * switched to DHCP.
	 */
	private String tipoRedFirst = "";
	private JTextField txtGateway;
	private JTextField txtDNS;
	private JTextField txtMascara;
	private JLabel lblMascara;
	private JButton cmd7;
	private JButton cmd8;
	private JButton cmd9;
	private JButton cmd6;
	private JButton cmd5;
	private JButton cmd4;
	private JButton cmd1;
	private JButton cmd2;
	private JButton cmd3;
	private JButton btnEnter;
	private JButton cmd0;
	private JButton cmdPunto;
	/**
	 * Starts as null, because txtIpAddress is still null when field initializers run; AsignarTexto
	 * and AsignarDelete treat null as the IP field. The focus listeners on the four text fields
	 * keep it current, so keypad clicks, which move focus onto a button, still reach the field the
	 * user was editing.
	 */
	private JTextField previouslyFocusedTextBox = txtIpAddress;

	/**
	 * Must run after every text field and pnlTipoRed exist, since setTipoRedInfo enables fields
	 * and BuscarTipoRed fills the panel.
	 */
	private void Inicializar() {

		// EL TIPO DE RED INICIAL ES DHCP SI LA CONEXION LO USA, SI NO MANUAL
		NetworkHelper.isNetworkConnected();
		if (NetworkHelper.isNetworkDHCP())
			tipoRed = "dhcp";
		else
			tipoRed = "manual";

		// Snapshot kept unchanged for the life of the panel, even across Limpiar.
		tipoRedFirst = tipoRed;
		// Called before setTipoRedInfo, whose refresh reads NetworkHelper.NetworkConectionInfo.
		NetworkHelper.getNetworkConectionInfo();
		BuscarTipoRed();
		setTipoRedInfo(tipoRed);
	}

	/**
	 * Clears the type panel and recreates both boxes from the current tipoRed, so repeated calls
	 * from Limpiar replace the boxes instead of stacking new ones.
	 */
	private void BuscarTipoRed() {
		JCheckBox rbTipoRed = null;
		// Putting both check boxes in one ButtonGroup makes them mutually exclusive, so they act
		// like radio buttons.
		ButtonGroup group = new ButtonGroup();
		Integer index = 0;
		try {
			if (pnlTipoRed != null) {
				pnlTipoRed.removeAll();
				// updateUI after removeAll makes the emptied panel repaint before the new boxes
				// are added.
				pnlTipoRed.updateUI();
				pnlTipoRed.setEnabled(true);
			}

			// AGREGAR DATOS
			arrchkTipoRed = new JCheckBox[2];
			// AGREGAR EL CHK DHCP
			rbTipoRed = new JCheckBox();
			// The name is more than a label: the listener strips "chk" from it, so "chkdhcp"
			// becomes the type value "dhcp".
			rbTipoRed.setName("chkdhcp");
			rbTipoRed.setFont(new Font("Arial", Font.BOLD, 20));
			rbTipoRed.setForeground(Color.WHITE);
			rbTipoRed.setBackground(new Color(66, 139, 202));
			rbTipoRed.setText("DHCP");
			rbTipoRed.setVisible(true);
			// MARCAR SI ES EL TIPO DE RED ACTUAL
			if (tipoRed.equals("dhcp")) {
				rbTipoRed.setSelected(true);
			}
			// ACTIONLISTENER
			group.add(rbTipoRed);
			rbTipoRed.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					JCheckBox chk = (JCheckBox) arg0.getSource();
					// Passes "dhcp" to setTipoRedInfo, which stores it and refreshes the fields.
					setTipoRedInfo(chk.getName().replace("chk", ""));
				}
			});

			if (pnlTipoRed != null)
				pnlTipoRed.add(rbTipoRed);
			arrchkTipoRed[index] = rbTipoRed;
			index++;
			// AGREGAR DATOS
			// AGREGAR EL CHK MANUAL
			rbTipoRed = new JCheckBox();
			// Stripped of "chk" by the listener below, giving the type value "manual".
			rbTipoRed.setName("chkmanual");
			rbTipoRed.setFont(new Font("Arial", Font.BOLD, 20));
			rbTipoRed.setForeground(Color.WHITE);
			rbTipoRed.setBackground(new Color(66, 139, 202));
			rbTipoRed.setText("Manual");
			rbTipoRed.setVisible(true);
			// MARCAR SI ES EL TIPO DE RED ACTUAL
			if (tipoRed.equals("manual")) {
				rbTipoRed.setSelected(true);
			}
			// ACTIONLISTENER
			group.add(rbTipoRed);
			rbTipoRed.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					JCheckBox chk = (JCheckBox) arg0.getSource();
					setTipoRedInfo(chk.getName().replace("chk", ""));
				}
			});

			if (pnlTipoRed != null)
				pnlTipoRed.add(rbTipoRed);
			arrchkTipoRed[index] = rbTipoRed;

		} catch (Exception e) {
		}
	}

	/**
	 * Stores the chosen type, enables the four address fields only for "manual", then reloads
	 * their text from the connection info. Switching type therefore replaces any typed edits with
	 * the stored values wherever the info has a matching entry.
	 */
	private void setTipoRedInfo(String tipoRed) {
		this.tipoRed = tipoRed;
		// HABILITAR LOS CAMPOS PARA LA IP/MASCARA/GATEWAY/DNS SI ES LA OPCION
		// MANUAL
		txtIpAddress.setEnabled(this.tipoRed.equals("manual"));
		txtMascara.setEnabled(this.tipoRed.equals("manual"));
		txtDNS.setEnabled(this.tipoRed.equals("manual"));
		txtGateway.setEnabled(this.tipoRed.equals("manual"));
		BuscarInformacionRed();
	}

	private void BuscarInformacionRed() {
		String[] ItemRed = new String[0];
		String[] ItemIp = new String[0];
		for (String item : NetworkHelper.NetworkConectionInfo) {
			// Only the text between the first and second colon is used as the value.
			ItemRed = item.split("[:]");
			if (ItemRed.length > 1) {
				switch (ItemRed[0]) {
				case "IP4.ADDRESS[1]":
					ItemIp = ItemRed[1].split("[/]");
					// An address with no "/" part leaves both IP and mask untouched.
					if (ItemIp.length > 1) {
						txtIpAddress.setText(ItemIp[0]);
						txtMascara.setText(ItemIp[1]);
					}
					break;

				case "IP4.GATEWAY":
					txtGateway.setText(ItemRed[1]);
					break;

				case "IP4.DNS[1]":
					txtDNS.setText(ItemRed[1]);
					break;

				default:
					break;
				}
			}
		}
	}

	private String BuscarIpAddress() {
		String[] ItemRed = new String[0];
		String result = "";
		for (String item : NetworkHelper.NetworkConectionInfo) {
			ItemRed = item.split("[:]");
			if (ItemRed.length > 1) {
				switch (ItemRed[0]) {
				case "IP4.ADDRESS[1]":
					result = ItemRed[1];
					break;

				default:
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Reads the old address first, before any change is applied, so it can be removed later when
	 * switching to DHCP. Stops with no action when Validar fails; on an exception it shows the
	 * message and leaves the dialog open.
	 */
	private void GuardarNetwork() {
		Boolean result = false;
		String oldIP = BuscarIpAddress();
		try {
			if (Validar()) {
				/* Configurar conexion de red */
				// SI LA CONEXION ES AUTO LIMPIO CAMPOS DE IP/MASCARA/GATEWAY/DNS
				if (tipoRed.equals("dhcp")) {
					// With DHCP the fields are emptied, so setNetworkConfig receives "/" as the
					// address and empty gateway and DNS.
					txtIpAddress.setText("");
					txtMascara.setText("");
					txtDNS.setText("");
					txtGateway.setText("");
				}

				NetworkHelper.setNetworkConfig(tipoRed, txtIpAddress.getText() + "/" + txtMascara.getText(),
						txtGateway.getText(), txtDNS.getText());

				// The old address is removed only when the start-up type was manual and the chosen
				// type is DHCP.
				if (!tipoRed.equals(tipoRedFirst)) {
					if (tipoRed.equals("dhcp")) {
						// BORRAR IP ASIGNADA
						NetworkHelper.deleteNetworkIp(oldIP);
					}

				}
				result = true;
				if (result) {
					mostrarMensaje("Configuración guardada satisfactoriamente", Tools.MENSAJE_INFO);
					dialog.setVisible(false);
				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Checks every rule rather than stopping at the first failure, so several messages can appear
	 * one after another; returns true only when none fails. In DHCP mode only the type itself is
	 * checked.
	 */
	private Boolean Validar() {
		Boolean result = true;
		if (tipoRed.isEmpty()) {
			result = false;
			mostrarMensaje("Tipo de red inválida", Tools.MENSAJE_INFO);
		}

		/* SI ESTA EN MANUAL EVALUAR IP, MASCARA, GATEWAY Y DNS */
		if (tipoRed.equals("manual")) {
			if (txtIpAddress.getText().isEmpty()) {
				result = false;
				mostrarMensaje("Debe colocar la direccion IP", Tools.MENSAJE_INFO);
			}
			if (txtMascara.getText().isEmpty()) {
				result = false;
				mostrarMensaje("Debe colocar la Mascara", Tools.MENSAJE_INFO);
			}
			if (txtGateway.getText().isEmpty()) {
				result = false;
				mostrarMensaje("Debe colocar el Gateway", Tools.MENSAJE_INFO);
			}
			if (txtDNS.getText().isEmpty()) {
				result = false;
				mostrarMensaje("Debe colocar el DNS", Tools.MENSAJE_INFO);
			}

		}

		return result;
	}

	/**
	 * Appends one keypad character to the field that last had focus, defaulting to the IP field
	 * when none has. No format check is made here; Validar only tests for empty fields.
	 */
	private void AsignarTexto(String texto) {
		if (previouslyFocusedTextBox == null)
			previouslyFocusedTextBox = txtIpAddress;
		if (previouslyFocusedTextBox.equals(txtIpAddress)) {
			txtIpAddress.setText(txtIpAddress.getText() + texto);
		} else if (previouslyFocusedTextBox.equals(txtMascara)) {
			txtMascara.setText(txtMascara.getText() + texto);
		} else if (previouslyFocusedTextBox.equals(txtGateway)) {
			txtGateway.setText(txtGateway.getText() + texto);
		} else if (previouslyFocusedTextBox.equals(txtDNS)) {
			txtDNS.setText(txtDNS.getText() + texto);
		} else {
			txtIpAddress.requestFocus(true);
			txtIpAddress.setText(txtIpAddress.getText() + texto);
		}
	}

	/**
	 * Removes the last character of the field that last had focus; text of length 0 or 1 becomes
	 * "". Example: "192." becomes "192".
	 */
	private void AsignarDelete() {
		if (previouslyFocusedTextBox == null)
			previouslyFocusedTextBox = txtIpAddress;
		if (previouslyFocusedTextBox.equals(txtIpAddress)) {
			if (txtIpAddress.getText().length() <= 1) {
				txtIpAddress.setText("");
			} else {
				txtIpAddress.setText(txtIpAddress.getText().substring(0, txtIpAddress.getText().length() - 1));
			}

		} else if (previouslyFocusedTextBox.equals(txtMascara)) {
			if (txtMascara.getText().length() <= 1) {
				txtMascara.setText("");
			} else {
				txtMascara.setText(txtMascara.getText().substring(0, txtMascara.getText().length() - 1));
			}
		} else if (previouslyFocusedTextBox.equals(txtGateway)) {
			if (txtGateway.getText().length() <= 1) {
				txtGateway.setText("");
			} else {
				txtGateway.setText(txtGateway.getText().substring(0, txtGateway.getText().length() - 1));
			}
		} else if (previouslyFocusedTextBox.equals(txtDNS)) {
			if (txtDNS.getText().length() <= 1) {
				txtDNS.setText("");
			} else {
				txtDNS.setText(txtDNS.getText().substring(0, txtDNS.getText().length() - 1));
			}

		} else {
			txtIpAddress.requestFocus(true);
		}
	}

	/**
	 * Rebuilds the type boxes from the current type, not the start-up one, and reloads the field
	 * values from the connection info, discarding typed edits.
	 */
	private void Limpiar() {
		BuscarTipoRed();
		setTipoRedInfo(tipoRed);
	}

	/**
	 * Create the panel.
	 */
	public JPnlNetworkIpSetting(JDialog thisdialog, String message) {
		// Absolute layout: every component is placed with setBounds, so sizes and positions must
		// be changed by hand.
		dialog = thisdialog;
		setBackground(Color.WHITE);
		setLayout(null);

		add(getCmdLimpiar());
		add(getCmdGuardar());

		add(getTextField());
		add(getLblConfigRed());

		pnlTipoRed = new JPanel();
		pnlTipoRed.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlTipoRed.setEnabled(true);
		pnlTipoRed.setBackground(Color.WHITE);
		pnlTipoRed.setAlignmentX(0.0f);
		pnlTipoRed.setBounds(20, 128, 416, 66);
		TitledBorder border = new TitledBorder("SELECCIONE EL TIPO DE RED ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		pnlTipoRed.setBorder(border);

		// The cast holds because a JPanel created with no arguments uses a FlowLayout by default.
		FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlTipoRed.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlTipoRed.setAlignmentX(0.0f);
		add(pnlTipoRed);
		add(getLblIpAddress());
		add(getCmdSalir());
		add(getLblLogo());
		add(getLblDato1());
		add(getLblDato2());
		add(getLblUsuario());

		txtGateway = new JTextField();
		// Tracks focus so keypad presses can target the gateway field.
		txtGateway.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				previouslyFocusedTextBox = txtGateway;
			}
		});
		txtGateway.setFont(new Font("Tahoma", Font.PLAIN, 16));
		txtGateway.setColumns(10);
		txtGateway.setBounds(121, 253, 222, 43);
		add(txtGateway);

		JLabel lblGateway = new JLabel("Gateway");
		lblGateway.setFont(new Font("Dialog", Font.BOLD, 14));
		lblGateway.setBounds(20, 244, 91, 48);
		add(lblGateway);

		txtDNS = new JTextField();
		txtDNS.setFont(new Font("Tahoma", Font.PLAIN, 16));
		txtDNS.setColumns(10);
		txtDNS.setBounds(121, 299, 222, 43);
		// Tracks focus so keypad presses can target the DNS field.
		txtDNS.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				previouslyFocusedTextBox = txtDNS;
			}
		});
		add(txtDNS);

		JLabel lblDNS = new JLabel("DNS");
		lblDNS.setFont(new Font("Dialog", Font.BOLD, 14));
		lblDNS.setBounds(20, 290, 91, 48);
		add(lblDNS);
		add(getTxtMascara());
		add(getLblMascara());
		// Keypad grid: 7, 8, 9 on the top row, then 4, 5, 6, then 1, 2, 3, and a bottom row of
		// dot, 0 and the delete key.
		add(getCmd7());
		add(getCmd8());
		add(getCmd9());
		add(getCmd6());
		add(getCmd5());
		add(getCmd4());
		add(getCmd1());
		add(getCmd2());
		add(getCmd3());
		add(getBtnEnter());
		add(getCmd0());
		add(getCmdPunto());

		// Kept last, because it needs all the text fields and the type panel built above.
		Inicializar();
	}

	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			// Lets the Enter key clear the form while this button has keyboard focus.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						Limpiar();
					}
				}
			});

			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(Color.WHITE);

			cmdLimpiar.setBounds(152, 370, 141, 85);
		}
		return cmdLimpiar;
	}

	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton(Tools.IMG_ADD);
			cmdGuardar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					GuardarNetwork();
				}
			});
			cmdGuardar.setForeground(Color.WHITE);
			cmdGuardar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdGuardar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdGuardar.setBackground(Color.WHITE);
			cmdGuardar.setBounds(9, 370, 141, 85);
		}
		return cmdGuardar;
	}

	/**
	 * Integer message type selects the dialog: 1 shows an error dialog and first turns a
	 * "|"-separated message into one line per part, each followed by Tools.newLine; 2 shows a
	 * plain message; 3 a warning. Any other value shows nothing.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		String[] arrErrores = new String[0];
		switch (tipomensaje) {
		case 1:
			arrErrores = message.split("[|]");
			// A message with no "|" is shown unchanged.
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}
			}
			JOptionPane.showMessageDialog(this, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(this, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(this, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		default:
			break;
		}
	}

	private JTextField getTextField() {
		if (txtIpAddress == null) {
			txtIpAddress = new JTextField();
			txtIpAddress.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {

					previouslyFocusedTextBox = txtIpAddress;
				}
			});
			txtIpAddress.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtIpAddress.setBounds(121, 208, 222, 43);
			txtIpAddress.setColumns(10);
			// Pressing Enter in the IP field saves at once, running the same validation as the
			// save button.
			txtIpAddress.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						GuardarNetwork();
					}
				}
			});
		}
		return txtIpAddress;
	}

	private JLabel getLblConfigRed() {
		if (lblConfigRed == null) {
			lblConfigRed = new JLabel("Configuración de Red");
			lblConfigRed.setFont(new Font("Dialog", Font.BOLD, 18));
			lblConfigRed.setBounds(20, 75, 384, 48);
		}
		return lblConfigRed;
	}

	private JLabel getLblIpAddress() {
		if (lblIpAddress == null) {
			lblIpAddress = new JLabel("IP");
			lblIpAddress.setFont(new Font("Dialog", Font.BOLD, 14));
			lblIpAddress.setBounds(20, 199, 91, 48);
		}
		return lblIpAddress;
	}

	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Hides the dialog without saving; changes already made to the fields are not
					// applied.
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(295, 370, 141, 85);
		}
		return cmdSalir;
	}

	private JLabel getLblLogo() {
		if (lblLogo == null) {
			lblLogo = new JLabel(Tools.IMG_LOGO);
			lblLogo.setBounds(10, 11, 148, 53);
		}
		return lblLogo;
	}

	private JLabel getLblDato1() {
		if (lblDato1 == null) {
			lblDato1 = new JLabel("");
			lblDato1.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDato1.setBounds(158, 21, 72, 23);
		}
		return lblDato1;
	}

	private JLabel getLblDato2() {
		if (lblDato2 == null) {
			lblDato2 = new JLabel("");
			lblDato2.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDato2.setBounds(158, 53, 72, 20);
		}
		return lblDato2;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(240, 60, 399, 23);
		}
		return lblUsuario;
	}

	private JTextField getTxtMascara() {
		if (txtMascara == null) {
			txtMascara = new JTextField();
			txtMascara.addFocusListener(new FocusAdapter() {
				@Override
				public void focusGained(FocusEvent e) {
					// Tracks focus so keypad presses can target the mask field.
					previouslyFocusedTextBox = txtMascara;
				}
			});
			txtMascara.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtMascara.setColumns(10);
			txtMascara.setBounds(372, 208, 72, 43);
		}
		return txtMascara;
	}

	private JLabel getLblMascara() {
		if (lblMascara == null) {
			lblMascara = new JLabel("/");
			lblMascara.setFont(new Font("Dialog", Font.BOLD, 20));
			lblMascara.setBounds(348, 205, 24, 48);
		}
		return lblMascara;
	}

	private JButton getCmd7() {
		if (cmd7 == null) {
			cmd7 = new JButton("7");
			cmd7.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd7.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd7.setBackground(Color.WHITE);
			cmd7.setBounds(460, 126, 85, 80);
			cmd7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("7");
				}
			});
		}
		return cmd7;
	}

	private JButton getCmd8() {
		if (cmd8 == null) {
			cmd8 = new JButton("8");
			cmd8.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd8.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd8.setBackground(Color.WHITE);
			cmd8.setBounds(548, 126, 85, 80);
			cmd8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("8");
				}
			});
		}
		return cmd8;
	}

	private JButton getCmd9() {
		if (cmd9 == null) {
			cmd9 = new JButton("9");
			cmd9.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd9.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd9.setBackground(Color.WHITE);
			cmd9.setBounds(637, 126, 85, 80);
			cmd9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("9");
				}
			});
		}
		return cmd9;
	}

	private JButton getCmd6() {
		if (cmd6 == null) {
			cmd6 = new JButton("6");
			cmd6.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd6.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd6.setBackground(Color.WHITE);
			cmd6.setBounds(637, 209, 85, 80);
			cmd6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("6");
				}
			});
		}
		return cmd6;
	}

	private JButton getCmd5() {
		if (cmd5 == null) {
			cmd5 = new JButton("5");
			cmd5.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd5.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd5.setBackground(Color.WHITE);
			cmd5.setBounds(548, 209, 85, 80);
			cmd5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("5");
				}
			});
		}
		return cmd5;
	}

	private JButton getCmd4() {
		if (cmd4 == null) {
			cmd4 = new JButton("4");
			cmd4.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd4.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd4.setBackground(Color.WHITE);
			cmd4.setBounds(460, 209, 85, 80);
			cmd4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("4");
				}
			});
		}
		return cmd4;
	}

	private JButton getCmd1() {
		if (cmd1 == null) {
			cmd1 = new JButton("1");
			cmd1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("1");
				}
			});
			cmd1.setForeground(Color.DARK_GRAY);
			cmd1.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd1.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd1.setBackground(Color.WHITE);
			cmd1.setBounds(460, 292, 85, 80);
		}
		return cmd1;
	}

	private JButton getCmd2() {
		if (cmd2 == null) {
			cmd2 = new JButton("2");
			cmd2.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd2.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd2.setBackground(Color.WHITE);
			cmd2.setBounds(548, 292, 85, 80);
			cmd2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("2");
				}
			});
		}
		return cmd2;
	}

	private JButton getCmd3() {
		if (cmd3 == null) {
			cmd3 = new JButton("3");
			cmd3.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd3.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd3.setBackground(Color.WHITE);
			cmd3.setBounds(637, 293, 85, 80);
			cmd3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("3");
				}
			});
		}
		return cmd3;
	}

	private JButton getBtnEnter() {
		if (btnEnter == null) {
			// In spite of its name this key deletes: it calls AsignarDelete rather than saving.
			btnEnter = new JButton(Tools.IMG_BORRADOR);
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarDelete();
				}
			});
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			btnEnter.setBackground(Color.WHITE);
			btnEnter.setBounds(637, 375, 84, 80);
		}
		return btnEnter;
	}

	private JButton getCmd0() {
		if (cmd0 == null) {
			cmd0 = new JButton("0");
			cmd0.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmd0.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmd0.setBackground(Color.WHITE);
			cmd0.setBounds(548, 375, 87, 80);
			cmd0.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("0");
				}
			});
		}
		return cmd0;
	}

	private JButton getCmdPunto() {
		if (cmdPunto == null) {
			cmdPunto = new JButton(".");
			cmdPunto.setForeground(Color.DARK_GRAY);
			cmdPunto.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdPunto.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.lightGray, Color.lightGray, Color.lightGray, Color.lightGray));
			cmdPunto.setBackground(Color.WHITE);
			cmdPunto.setBounds(460, 375, 85, 80);
			cmdPunto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto(".");
				}
			});
		}
		return cmdPunto;
	}
}
