package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.LangMan;
import tools.Tools;

/**
 * Touch point-of-sale screen. Each component is built lazily by its getter on the first call, and
 * that same instance is returned on every later call.
 */
public class FrmPuntoVentaTouch17 {

	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtNumero;
	private JButton button_8;
	private JButton button_9;
	private JButton button_10;
	private JButton button_11;
	private JButton button_12;
	private JButton button_13;
	private JButton button_14;
	private JLabel label_11;
	private JLabel label_14;
	private JLabel lblBancaNombre;
	private JLabel label_16;
	private JButton btnEnter;
	private JPanel panel_2;
	private JCheckBox chkMultiLot;
	private JButton cmdPagarTicket;
	private JButton cmdAnularTKMain;
	private JButton button_16;
	private JLabel lblLoading;
	private JLabel lblMensajeLoading;
	private JLabel lblComprarBalanceg;
	private JButton cmdComprarBalance;
	private JButton cmdValidarEmpleado;
	private JButton cmdEntregarBalanceCliente;
	private JLabel lblEntregarBalanceh;
	private JButton cmdCreateAccount;
	private JLabel lblCreateAccount;

	
	/**
	 * On-screen keypad key "6". Keys sit on a grid stepped 104 px across (417, 521, 625) and 81 px
	 * down (349, 430, 511). They are 105 by 80 px, so neighbours overlap by 1 px and their
	 * bevelled borders share an edge.
	 */
	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("6");
			button_8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("6");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_8.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(625, 349, 105, 80);
		}
		return button_8;
	}
	
	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("9");
			button_9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("9");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(625, 430, 105, 80);
		}
		return button_9;
	}
	
	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("8");
			button_10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("8");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(521, 430, 105, 80);
		}
		return button_10;
	}
	
	private JButton getButton_11() {
		if (button_11 == null) {
			button_11 = new JButton("7");
			button_11.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("7");
				}
			});
			button_11.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_11.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_11.setBackground(Color.WHITE);
			button_11.setBounds(417, 430, 105, 80);
		}
		return button_11;
	}
	
	/**
	 * Delete key. It shows an image instead of a digit and calls AsignarDelete instead of
	 * AsignarTexto.
	 */
	private JButton getButton_12() {
		if (button_12 == null) {
			button_12 = new JButton(Tools.IMG_BORRADOR);
			button_12.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarDelete();
				}
			});
			button_12.setForeground(Color.WHITE);
			button_12.setFont(new Font("Dialog", Font.PLAIN, 26));
			button_12.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_12.setBackground(Color.WHITE);
			button_12.setBounds(417, 511, 105, 75);
		}
		return button_12;
	}
	
	private JButton getButton_13() {
		if (button_13 == null) {
			button_13 = new JButton("0");
			button_13.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarTexto("0");
				}
			});
			button_13.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_13.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_13.setBackground(Color.WHITE);
			button_13.setBounds(521, 511, 105, 75);
		}
		return button_13;
	}
	
	/**
	 * Keypad Enter key, tinted blue to stand apart from the white digit keys. It calls
	 * AsignarEnter, unlike btnEnter, which calls AsignarEnterRecharge.
	 */
	private JButton getButton_14() {
		if (button_14 == null) {
			button_14 = new JButton("Enter");
			button_14.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarEnter();
				}
			});
			button_14.setForeground(Color.WHITE);
			button_14.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_14.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_14.setBackground(new Color(60, 195, 238));
			button_14.setBounds(625, 511, 105, 75);
		}
		return button_14;
	}
	
	private JLabel getLabel_11() {
		if (label_11 == null) {
			label_11 = new JLabel("Banca");
			label_11.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_11.setBounds(144, 577, 72, 23);
		}
		return label_11;
	}
	
	private JLabel getLabel_14() {
		if (label_14 == null) {
			label_14 = new JLabel("Terminal");
			label_14.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_14.setAlignmentX(Component.RIGHT_ALIGNMENT);
			label_14.setBounds(144, 602, 72, 23);
		}
		return label_14;
	}
	
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel(" (0)");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 10));
			lblBancaNombre.setBounds(205, 573, 192, 28);
		}
		return lblBancaNombre;
	}
	
	private JLabel getLabel_16() {
		if (label_16 == null) {
			label_16 = new JLabel("");
			label_16.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_16.setBounds(370, 498, 158, 28);
		}
		return label_16;
	}
	
	/**
	 * Created disabled, so AsignarEnterRecharge cannot fire from this button until something
	 * enables it.
	 */
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarEnterRecharge();
				}
			});
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setEnabled(false);
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(Color.WHITE);
			btnEnter.setBounds(612, 361, 89, 66);
		}
		return btnEnter;
	}
	
	private JPanel getPanel_2_1() {
		if (panel_2 == null) {
			panel_2 = new JPanel();
			panel_2.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_2.setEnabled(true);
			panel_2.setBackground(Color.WHITE);
			panel_2.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_2.setBounds(6, 0, 724, 53);
			TitledBorder border = new TitledBorder("  ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			panel_2.setBorder(border);
			// The cast relies on a new JPanel defaulting to a FlowLayout. Zero gaps let child
			// components pack edge to edge from the left.
			final FlowLayout flowLayout = (FlowLayout) panel_2.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			panel_2.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return panel_2;
	}
	
	private JCheckBox getChkMultiLot() {
		if (chkMultiLot == null) {
			chkMultiLot = new JCheckBox("Multi Loteria");
			// Starts checked, so multi-lottery mode is on until the user clears it.
			chkMultiLot.setSelected(true);
			chkMultiLot.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkMultiLot.setBackground(Color.WHITE);
			chkMultiLot.setBounds(856, 443, 150, 24);
		}
		return chkMultiLot;
	}
	
	private JButton getCmdPagarTicket() {
		if (cmdPagarTicket == null) {
			cmdPagarTicket = new JButton(Tools.IMG_PAGARTICKET);
			cmdPagarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagarTicket.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPagarTicket.setBackground(Color.WHITE);
			cmdPagarTicket.setBounds(737, 392, 118, 51);
		}
		return cmdPagarTicket;
	}
	
	private JButton getCmdAnularTKMain() {
		if (cmdAnularTKMain == null) {
			cmdAnularTKMain = new JButton(Tools.IMG_ELIMINARTICKET);
			// txtNumero holds "0" while the void-ticket window is being opened, and it is cleared
			// once setVisible returns.
			cmdAnularTKMain.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtNumero.setText("0");
					FrmAnularTicket Obj = new FrmAnularTicket();
					Obj.frmAnularTicket.setVisible(true);
					txtNumero.setText("");
				}
			});
			cmdAnularTKMain.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdAnularTKMain.setBackground(Color.WHITE);
			cmdAnularTKMain.setBounds(737, 443, 118, 51);
		}
		return cmdAnularTKMain;
	}
	
	/**
	 * Built hidden, so this handler can only run once the button is made visible.
	 */
	private JButton getButton_16() {
		if (button_16 == null) {
			button_16 = new JButton(Tools.IMG_LOADING);
			button_16.setVisible(false);
			button_16.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Joins two character sequences built by Tools.getCharacterValues and sends
					// them to the printer as one string. A print failure is only logged and does
					// not reach the user.
					String dataToPr = "";
					dataToPr = dataToPr + new String(Tools.getCharacterValues("31,106"));
					dataToPr = dataToPr + new String(Tools.getCharacterValues("29,0"));
					try {
						Tools.printData(dataToPr);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			});
			button_16.setFont(new Font("Dialog", Font.BOLD, 10));
			button_16.setBackground(Color.WHITE);
			button_16.setBounds(591, 219, 99, 49);
		}
		return button_16;
	}
	
	private JLabel getLblLoading() {
		if (lblLoading == null) {
			lblLoading = new JLabel(Tools.IMG_LOADING);
			lblLoading.setVisible(false);
			lblLoading.setBounds(732, 570, 105, 67);
		}
		return lblLoading;
	}
	
	private JLabel getLblMensajeLoading() {
		if (lblMensajeLoading == null) {
			lblMensajeLoading = new JLabel("---");
			lblMensajeLoading.setFont(new Font("Tahoma", Font.PLAIN, 14));
			lblMensajeLoading.setBounds(742, 639, 279, 17);
		}
		return lblMensajeLoading;
	}
	
	private JLabel getLblComprarBalanceg() {
		if (lblComprarBalanceg == null) {
			lblComprarBalanceg = new JLabel("Comprar Balance (G)");
			lblComprarBalanceg.setForeground(Color.BLACK);
			lblComprarBalanceg.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblComprarBalanceg.setBounds(690, 480, 201, 27);
		}
		return lblComprarBalanceg;
	}
	
	private JButton getCmdComprarBalance() {
		if (cmdComprarBalance == null) {
			cmdComprarBalance = new JButton(Tools.IMG_MONEYIN);
			cmdComprarBalance.setBackground(Color.WHITE);
			cmdComprarBalance.setBounds(690, 351, 168, 118);
			cmdComprarBalance.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmCompraBalance obj = new FrmCompraBalance();
					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
		}
		return cmdComprarBalance;
	}
	
	/**
	 * Asks for an employee code on a modal keypad, looks it up through the web service and asks
	 * the user to confirm the match. Tools.EmpleadoId is set to the employee id only when
	 * confirmed, and to "0" when the input is empty, the id is not positive, the helper is null,
	 * or the user declines. The button colour is then updated to match. Returns true only on
	 * confirmation.
	 */
	private Boolean ValidarEmpleado() throws Exception {
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false;
		Boolean result = false;
		String str = "";
		JPnlMensajeX keyboardx;
		// modal 
		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()), true);
		
		// The keyboard panel is given the dialog so it can close it. The code is read back after
		// the modal setVisible returns.
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()));
		new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		//Change content pane
		framedialog.getContentPane().add(keyboard);
		
		//Calcuate location
		Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
		Point p = frmPuntoDeVentaLTK.getLocation(); 	
		// The dialog opens a quarter of the way into the parent frame. For a 1024x768 frame at
		// (0,0) it lands at (256,192). The setBounds below fixes the final size at 280x330,
		// whatever pack chose.
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		// Modal, so this call blocks until the keypad dialog is closed.
		framedialog.setVisible(true);
		
		// Dialogo cerrado y edicion terminada
		if(!framedialog.isVisible() && !keyboard.enEdicion){
			str = keyboard.txtNumero.getText();
		}
		
		if(!"".equals(str)){
			//si tenemos un valor en la variable, entonces ahora, lo validamos
			try{
				// A lookup failure is shown as a warning and is not rethrown. empleado then keeps
				// the helper created at the start of the method.
				empleado = service.validarEmpleado(str);
			}catch(Exception ex){
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_WAR, "");
			}
			
			if(empleado != null){
				if(empleado.getIdEmpleado() > 0){
					// ahora preguntamos SI / NO
					framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?", true);
					keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?");
					framedialog.pack();
					
					// Change content pane
					framedialog.getContentPane().add(keyboardx);
					
					// Calcuate location
					parentSize = frmPuntoDeVentaLTK.getSize(); 
					p = frmPuntoDeVentaLTK.getLocation(); 	
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboardx.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					framedialog.setVisible(true);
					
					// Dialogo cerrado y edicion terminada
					if(!framedialog.isVisible() && !keyboardx.enEdicion){
						aceptado = keyboardx.Aceptado;
					}
					
					if(aceptado){
						Tools.EmpleadoId = empleado.getIdEmpleado().toString();
						result = true; 
					}else{
						Tools.EmpleadoId = "0";
						result = false;
					}
					
				}else{
					Tools.EmpleadoId = "0";	
				}
			}else{
				Tools.EmpleadoId = "0";
			}
		}else{
			Tools.EmpleadoId = "0";
		}
		
		// Red marks that no employee is validated. Green marks that one is.
		if(Tools.EmpleadoId == "0"){
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
		}else{
			cmdValidarEmpleado.setBackground(new Color(0, 204, 51));
		}
		
		return result;
	}
	
	private JButton getCmdValidarEmpleado() {
		if (cmdValidarEmpleado == null) {
			cmdValidarEmpleado = new JButton(Tools.IMG_PERSON);
			cmdValidarEmpleado.addActionListener(new ActionListener() {
				// Any exception from the validation is dropped here, so the button colour stays as
				// ValidarEmpleado last left it.
				public void actionPerformed(ActionEvent e) {
					try {
						
						ValidarEmpleado();
						
					} catch (Exception e2) {
					}
				}
			});
			// Red is set first, then overwritten to match the current Tools.EmpleadoId, so the
			// button reflects any employee validated before this screen was built.
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			if(Tools.EmpleadoId == "0"){
				cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			}else{
				cmdValidarEmpleado.setBackground(new Color(0, 204, 51));	
			}
			cmdValidarEmpleado.setFont(new Font("Dialog", Font.BOLD, 15));
			// Not focusable, so pressing it does not take keyboard focus from other fields.
			cmdValidarEmpleado.setFocusable(false);
			cmdValidarEmpleado.setBounds(417, 615, 66, 35);
		}
		return cmdValidarEmpleado;
	}
	
	private JButton getCmdEntregarBalanceCliente() {
		if (cmdEntregarBalanceCliente == null) {
			cmdEntregarBalanceCliente = new JButton(Tools.IMG_MONEYOUT);
			cmdEntregarBalanceCliente.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// "EN" is passed as given to FrmEntregarBalanceCliente.
					FrmEntregarBalanceCliente obj = new FrmEntregarBalanceCliente("EN");
					obj.frmEntregaBalanceCliente.setVisible(true);
				}
			});
			cmdEntregarBalanceCliente.setBackground(Color.WHITE);
			cmdEntregarBalanceCliente.setBounds(858, 351, 168, 118);
		}
		return cmdEntregarBalanceCliente;
	}
	
	private JLabel getLblEntregarBalanceh() {
		if (lblEntregarBalanceh == null) {
			lblEntregarBalanceh = new JLabel("Entregar Balance (H)");
			lblEntregarBalanceh.setForeground(Color.BLACK);
			lblEntregarBalanceh.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEntregarBalanceh.setBounds(858, 480, 201, 27);
		}
		return lblEntregarBalanceh;
	}
	
	private JButton getCmdCreateAccount() {
		if (cmdCreateAccount == null) {
			cmdCreateAccount = new JButton(Tools.IMG_CLIENTE);
			cmdCreateAccount.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmCrearCliente obj = new FrmCrearCliente();
					obj.frmCrearCliente.setVisible(true);
				}
			});
			cmdCreateAccount.setBackground(Color.WHITE);
			cmdCreateAccount.setBounds(676, 12, 161, 118);
		}
		return cmdCreateAccount;
	}
	
	private JLabel getLblCreateAccount() {
		if (lblCreateAccount == null) {
			lblCreateAccount = new JLabel("Crear Cuenta E-Wallet");
			lblCreateAccount.setForeground(Color.BLACK);
			lblCreateAccount.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCreateAccount.setBounds(676, 129, 217, 27);
		}
		return lblCreateAccount;
	}
}
