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
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import tools.MyDocumentFilter;
import tools.MyDocumentFilterLetterDigit;
import tools.Tools;
import tools.VentasHelper;

/**
 * Holds lazily created Swing components. Positions use setBounds, which take effect only in a
 * container without a layout manager.
 */
public class FrmPuntoVentaV2 {
	
	/**
	 * Static, so shared by every instance. It sets the limit given to both confirmation fields'
	 * filters and the length that moves focus from the number field to the amount field.
	 */
	private static Integer cntDigitos = 10;
	private JLabel lblInfoSeguro;
	private JTabbedPane tabBilletesProductos;
	private JLabel lblVisualizarTicket;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	private JTextArea lblMensaje;
	
	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so bounds and listeners are attached only once.
	 */
	private JLabel getLblVisualizarTicket() {
		if (lblVisualizarTicket == null) {
			lblVisualizarTicket = new JLabel("Consultar Ticket (C)");
			lblVisualizarTicket.setForeground(Color.BLACK);
			lblVisualizarTicket.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblVisualizarTicket.setBounds(558, 124, 155, 27);
		}
		return lblVisualizarTicket;
	}
	private JCheckBox getChkImprimirRecarga() {
		if (chkImprimirRecarga == null) {
			chkImprimirRecarga = new JCheckBox("Imprimir Recarga");
			// Printing starts selected, so a recharge prints unless the user unticks the box.
			chkImprimirRecarga.setSelected(true);
			chkImprimirRecarga.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirRecarga.setBackground(Color.WHITE);
			chkImprimirRecarga.setBounds(742, 580, 248, 24);
		}
		return chkImprimirRecarga;
	}
	private JFormattedTextField getTxtConfirmarNumber() {
		if (txtConfirmarNumber == null) {
			txtConfirmarNumber = new JFormattedTextField();
			((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
			// Both confirmation fields start disabled. Their key handlers can only fire once
			// setEnabled(true) has been called on them.
			txtConfirmarNumber.setEnabled(false);
			txtConfirmarNumber.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
					// Each key event installs a new filter built from the current cntDigitos
					// before acting, so the filter always uses the value at the time of that key.
					asignarEvento(e);
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument) txtConfirmarNumber.getDocument()).setDocumentFilter(new MyDocumentFilterLetterDigit(cntDigitos));
					System.out.println(txtConfirmarNumber.getText().trim().length());
					// Focus jumps only when the trimmed length equals cntDigitos exactly. With
					// cntDigitos = 10, typing the tenth character moves focus to the amount field.
					if(txtConfirmarNumber.getText().trim().length()==cntDigitos)
						txtConfirmarMonto.requestFocus();
				}
			});
			txtConfirmarNumber.setBounds(146, 261, 219, 40);
		}
		return txtConfirmarNumber;
	}
	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();
			((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					// asignarEvento runs before the arrow check, so it also receives key code 37
					// before focus returns to the number field.
					asignarEvento(arg0);
					// Left arrow goes back to the number field
					if(arg0.getKeyCode()==37)
						txtConfirmarNumber.requestFocus();
				}
			});
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(363, 261, 89, 40);
		}
		return txtConfirmarMonto;
	}
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmación");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(10, 264, 133, 23);
		}
		return lblConfirmacin;
	}
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_CUADRECAJAB);
			cmdCuadrar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Every click calls the helper again, with no guard against an already open
					// view.
					VentasHelper.OpenCuadredeCajaView();
				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(5, 148, 155, 110);
		}
		return cmdCuadrar;
	}
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblCuadrar.setBounds(12, 258, 155, 27);
		}
		return lblCuadrar;
	}
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblEnviarMensaje.setBounds(191, 258, 160, 27);
		}
		return lblEnviarMensaje;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_ENVIARMENSAJEB);
			// Each click builds a new message window. Earlier windows are not reused or closed
			// here.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Abrir Ventana Mensajes para Enviar
					FrmManejoMensajes Obj = new FrmManejoMensajes(true,0L,"","",false,"");
			    	Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(191, 148, 155, 110);
		}
		return button;
	}
	
	/**
	 * Same pattern as getButton: each click opens a new list window.
	 */
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_VERMENSAJEB);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Abrir Ventana Mensajes para Leer
					FrmListaMensajes Obj = new FrmListaMensajes();
			    	Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(372, 148, 155, 110);
		}
		return button_1;
	}
	
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblVerMensajesv.setBounds(372, 258, 155, 27);
		}
		return lblVerMensajesv;
	}
	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton("Listado Recargas");
			btnListadoRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaRecargas Obj = new FrmListaRecargas();
			    	Obj.frmListaRecargas.setVisible(true);
				}
			});
			btnListadoRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnListadoRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnListadoRecargas.setBackground(Color.WHITE);
			btnListadoRecargas.setBounds(742, 464, 248, 55);
		}
		return btnListadoRecargas;
	}
	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ReporteTicketPendPago();
				}
			});
			btnPResumen.setBounds(542, 23, 242, 77);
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
			// Line wrap keeps long messages inside the 727-pixel width instead of scrolling
			// sideways.
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(5, 400, 727, 55);
		}
		return lblMensaje;
	}
	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel("Información de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 200, 399, 16);
		}
		return lblInfoSeguro;
	}
	private JTabbedPane getTabBilletesProductos() {
		if (tabBilletesProductos == null) {
			tabBilletesProductos = new JTabbedPane(JTabbedPane.TOP);
			// The tab pane covers (12,12) to (988,564). The recharge checkbox at y=580 sits just
			// below it.
			tabBilletesProductos.setBounds(12, 12, 976, 552);
			// Tab indexes follow the addTab order: 0 is "Juega+ Pega+", 1 is "Billetes".
			tabBilletesProductos.addTab("Juega+ Pega+", null, getPanel_2(), null);
			tabBilletesProductos.addTab("Billetes", null, getPanel_1(), null);
		}
		return tabBilletesProductos;
	}
}
