package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Builds the point-of-sale screen. Each getter creates its component on the first call and returns
 * that same instance afterwards, so listeners and bounds are set only once per component.
 */
public class FrmPuntoVentaUSV2 {
	private JButton cmdConsultarTicket;
	private JLabel lblVisualizarTicket;
	private JLabel lblNewLabel_3;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblUltimoTicket;
	/**
	 * Static, so every instance of this form shares one label. A Swing component can have only one
	 * parent, so adding it to a second form takes it out of the first.
	 */
	public static JLabel lblLastTicket;
	
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	/**
	 * Static and shared across instances in the same way as lblLastTicket.
	 */
	public static JCheckBox chkCortaPapel;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	/**
	 * Sets how many characters each MyDocumentFilter in this form is built with, and the length at
	 * which the number field hands focus to the amount field. The comparison with the text length
	 * unboxes this value, so it must never be null.
	 */
	private static Integer cntDigitos = 10;
	
	private JLabel lblInfoSeguro;
	private JTabbedPane tabBilletesProductos;
	
	private JButton getCmdConsultarTicket() {
		if (cmdConsultarTicket == null) {
			cmdConsultarTicket = new JButton(Tools.IMG_IMPRIMIR);
			cmdConsultarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					consultarTicket();
				}
			});
			cmdConsultarTicket.setBackground(Color.WHITE);
			// The caption below sits at y 129. The button covers y 12 through 130 (12 + 118), so
			// the two overlap by one pixel.
			cmdConsultarTicket.setBounds(741, 12, 161, 118);
		}
		return cmdConsultarTicket;
	}
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblVisualizarTicket.setBounds(739, 129, 217, 27);
		}
		return lblVisualizarTicket;
	}
	private JLabel getLblNewLabel_3() {
		if (lblNewLabel_3 == null) {
			lblNewLabel_3 = new JLabel("Loterias --->");
			lblNewLabel_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblNewLabel_3.setBounds(29, 69, 171, 16);
		}
		return lblNewLabel_3;
	}
	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			// Starts selected, so recharges are printed unless the user clears the box.
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(395, 448, 304, 24);
		}
		return chkImprimirRecarga;
	}
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			// Both confirmation fields start disabled and take no input until they are enabled.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
				}
				// The length is checked on key release because during keyPressed the typed
				// character is not yet in the document.
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// txtConfirmarMonto is used here without a null check, so
					// getTxtConfirmarMonto() must already have run before any key is released in
					// this field.
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// Once the number is complete, move on to the amount field
					if (txtConfirmarNumber.getText().trim().length() == cntDigitos)
						txtConfirmarMonto.requestFocus();
				}
			});
			txtConfirmarNumber.setBounds(395, 86, 219, 32);
		}
		return txtConfirmarNumber;
	}
	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					asignarEvento(e);
					// Left arrow returns focus to the number field. getTxtConfirmarNumber() must
					// already have run, or this line throws a NullPointerException.
					if (e.getKeyCode() == KeyEvent.VK_LEFT)
						txtConfirmarNumber.requestFocus();
				}
			});
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmaci\u00f3n");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
		}
		return lblConfirmacin;
	}
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_PAGAR);
			cmdCuadrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Every click opens a new, separate FrmCuadre window. Earlier windows are not
					// reused.
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);
				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			// The caption at y 305 starts three pixels below this button's bottom edge, which is
			// 184 + 118 = 302.
			cmdCuadrar.setBounds(5, 184, 168, 118);
		}
		return cmdCuadrar;
	}
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblCuadrar.setBounds(12, 305, 201, 27);
		}
		return lblCuadrar;
	}
	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Ticket");
			lblUltimoTicket.setBounds(679, 498, 117, 35);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblUltimoTicket;
	}
	
	private JLabel getLblLastTicket() {
		// Because the field is static, only the first instance to call this creates the label.
		// Later forms reuse it, along with whatever text it currently shows.
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLastTicket.setBounds(806, 498, 175, 35);
		}
		return lblLastTicket;
	}
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblEnviarMensaje.setBounds(270, 305, 201, 27);
		}
		return lblEnviarMensaje;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_MENSAJE);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Every click opens a new message window.
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(263, 184, 168, 118);
		}
		return button;
	}
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_MENSAJE);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(491, 184, 168, 118);
		}
		return button_1;
	}
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblVerMensajesv.setBounds(491, 311, 201, 27);
		}
		return lblVerMensajesv;
	}
	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton("Listado Recargas");
			btnListadoRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FrmListaRecargas Obj = new FrmListaRecargas();
					Obj.frmListaRecargas.setVisible(true);
				}
			});
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(24, 17, 248, 66);
		}
		return btnListadoRecargas;
	}
	private JCheckBox getChkCortaPapel() {
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(12, 449, 132, 24);
		}
		return chkCortaPapel;
	}
	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(540, 23, 242, 77);
		}
		return btnPResumen;
	}
	private JTextArea getTextArea() {
		if (textArea == null) {
			textArea = new JTextArea();
			textArea.setBounds(60, 514, 1, 16);
		}
		return textArea;
	}
	private JTextArea getTextArea_1() {
		if (textArea_1 == null) {
			textArea_1 = new JTextArea();
			textArea_1.setBounds(34, 453, 1, 16);
		}
		return textArea_1;
	}
	private JTextArea getLblMensaje() {
		if (lblMensaje == null) {
			lblMensaje = new JTextArea();
			// A JTextArea is used in place of a label so that long messages wrap within the
			// 727-pixel width.
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font(Font.DIALOG, Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(34, 475, 727, 55);
		}
		return lblMensaje;
	}
	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel(
					"Informaci\u00f3n de la Persona..............................................................................................................................."
					);
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(SwingConstants.TOP);
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			// Tabs are indexed in the order they are added. "Juega+ Pega+" is index 0 and
			// "Billetes" is index 1, so any selection by index depends on this order.
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}
}
