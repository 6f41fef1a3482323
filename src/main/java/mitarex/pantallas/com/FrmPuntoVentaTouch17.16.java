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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Swing screen parts for a point-of-sale form. Every getX method builds its component on the first
 * call and returns that same instance on later calls, so setup code runs only once per field.
 */
public class FrmPuntoVentaTouch17 {

	private JTextField txtNumero;
	private JButton cmdLimpiar;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private JLabel lblConfirmacin;
	private JButton cmdCuadrar;
	private JLabel lblCuadrar;
	private JLabel lblUltimoTicket;
	/**
	 * Static and filled only when null, so every instance of the form shares one label. A Swing
	 * component can have only one parent, so adding it to a second container removes it from the
	 * first.
	 */
	public static JLabel lblLastTicket;
	
	private JLabel lblEnviarMensaje;
	private JButton button;
	private JButton button_1;
	private JLabel lblVerMensajesv;
	private JButton btnListadoRecargas;
	private JButton cmdCambiarMonto;
	/**
	 * Static and built once like lblLastTicket, so all instances read and write one selection
	 * state. It starts selected.
	 */
	public static JCheckBox chkCortaPapel;
	private JButton btnPResumen;
	private JTextArea textArea;
	private JTextArea textArea_1;
	
	private JTextArea lblMensaje;
	/**
	 * Static, so every instance of this form shares one limit. A MyDocumentFilter takes the value
	 * when it is built, so a change here reaches only filters built afterwards.
	 */
	private static Integer cntDigitos = 10;  // Valor por defecto.
	private JLabel lblInfoSeguro;
	private JLabel lblJugadas;
	private JLabel label_8;
	
	private JCheckBox checkBox;
	private JLabel label_10;
	private JLabel label_12;
	private JLabel label_13;
	private JButton cmdGeneraQFromPale;
	private JButton cmdGeneraQFromTri;
	private JButton btnGeneraJugada;
	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JLabel label_6;
	private JButton btnJugadaAutof;
	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
	private JButton button_2;
	private JButton button_3;
	private JButton button_5;
	private JButton button_6;
	private JButton button_7;

	private JTextField getTxtConfirmarMonto() {
		if (txtConfirmarMonto == null) {
			txtConfirmarMonto = new JTextField();


			((AbstractDocument) this.txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
			
			// The filter is built again from cntDigitos on every key press, before asignarEvento
			// runs. So the current digit limit applies to the keystroke that follows, not the
			// value from when the field was created.
			txtConfirmarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					((AbstractDocument) txtConfirmarMonto.getDocument()).setDocumentFilter(new MyDocumentFilter(cntDigitos));
					
					asignarEvento(evento);
					// Left arrow moves focus back to txtConfirmarNumber, which must already be
					// built by then, or this call throws. The key is still passed to asignarEvento
					// first.
					if(evento.getKeyCode()==KeyEvent.VK_LEFT)
					{
						txtConfirmarNumber.requestFocus();
					}
				}
			});
			// Starts disabled, so it takes no typing or focus until something enables it.
			txtConfirmarMonto.setEnabled(false);
			txtConfirmarMonto.setBounds(612, 86, 89, 32);
		}
		return txtConfirmarMonto;
	}
	private JLabel getLblConfirmacin() {
		if (lblConfirmacin == null) {
			lblConfirmacin = new JLabel("Confirmación");
			lblConfirmacin.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblConfirmacin.setBounds(259, 89, 133, 23);
		}
		return lblConfirmacin;
	}
	
	
	private JButton getCmdCuadrar() {
		if (cmdCuadrar == null) {
			cmdCuadrar = new JButton(Tools.IMG_CUADRECAJAB);
			// The button and lblCuadrar both start hidden. Show or hide them together so the
			// caption never appears without its button.
			cmdCuadrar.setVisible(false);
			cmdCuadrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					// Each click builds a new FrmCuadre. Nothing here keeps or reuses a window
					// from an earlier click, and the same holds for the other buttons that open
					// forms.
					FrmCuadre Obj = new FrmCuadre();
					Obj.frmCuadre.setVisible(true);

				}
			});
			cmdCuadrar.setBackground(Color.WHITE);
			cmdCuadrar.setBounds(690, 163, 168, 118);
		}
		return cmdCuadrar;
	}
	private JLabel getLblCuadrar() {
		if (lblCuadrar == null) {
			lblCuadrar = new JLabel("Cuadre de Caja (J)");
			lblCuadrar.setVisible(false);
			lblCuadrar.setForeground(Color.BLACK);
			lblCuadrar.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblCuadrar.setBounds(697, 284, 144, 27);
		}
		return lblCuadrar;
	}
	
	
	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Ticket");
			lblUltimoTicket.setBounds(6, 572, 117, 30);
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 12));
		}
		return lblUltimoTicket;
	}
	private JLabel getLblLastTicket() {
		if (lblLastTicket == null) {
			lblLastTicket = new JLabel("---");
			lblLastTicket.setForeground(Color.DARK_GRAY);
			lblLastTicket.setFont(new Font("Dialog", Font.BOLD, 12));
			lblLastTicket.setBounds(11, 595, 150, 30);
		}
		return lblLastTicket;
	}
	
	
	private JLabel getLblEnviarMensaje() {
		if (lblEnviarMensaje == null) {
			lblEnviarMensaje = new JLabel("Enviar Mensaje (E)");
			lblEnviarMensaje.setForeground(Color.BLACK);
			lblEnviarMensaje.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEnviarMensaje.setBounds(17, 278, 161, 27);
		}
		return lblEnviarMensaje;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_ENVIARMENSAJEB);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					FrmManejoMensajes Obj = new FrmManejoMensajes((true),0L,"","",false,"");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			button.setBackground(Color.WHITE);
			button.setBounds(10, 157, 168, 118);
		}
		return button;
	}
	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_VERMENSAJEB);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(179, 157, 168, 118);
		}
		return button_1;
	}
	private JLabel getLblVerMensajesv() {
		if (lblVerMensajesv == null) {
			lblVerMensajesv = new JLabel("Ver Mensajes (V)");
			lblVerMensajesv.setForeground(Color.BLACK);
			lblVerMensajesv.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblVerMensajesv.setBounds(179, 284, 164, 27);
		}
		return lblVerMensajesv;
	}
	private JButton getBtnListadoRecargas() {
		if (btnListadoRecargas == null) {
			btnListadoRecargas = new JButton("Listado Recargas");
			btnListadoRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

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
	
	private JButton getCmdCambiarMonto() {
		if (cmdCambiarMonto == null) {
			cmdCambiarMonto = new JButton("Cambiar Monto");
			cmdCambiarMonto.setBackground(Color.WHITE);
			// Passes every key press on this focused button to the shared handler, so the keyboard
			// keeps working after a touch moves focus here.
			cmdCambiarMonto.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					
					asignarEvento(evento);
				}
			});
			cmdCambiarMonto.addActionListener(new ActionListener() {
	            @Override
	            public void actionPerformed(ActionEvent e) {

	                // txtNumero holds "0" while the change-amount form is built and shown.
	                // getCambiarMonto then sets it to "". txtNumero must be non-null before the
	                // first click.
	                txtNumero.setText("0");
	                getCambiarMonto();

	            }

	        });
			cmdCambiarMonto.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdCambiarMonto.setBounds(737, 241, 118, 51);
		}
		return cmdCambiarMonto;
	}
	
	
    /**
     * Passes this form to the dialog, then clears txtNumero once setVisible returns. If the dialog
     * is modal, that happens after it closes. If it is not modal, it happens at once.
     */
    private void getCambiarMonto() {
    	
        FrmCambiarMontoTouch<FrmCambiarMontoTouch> obj;
        obj = new FrmCambiarMontoTouch<>(this);
        obj.frmCambiarMonto.setVisible(true);
        
        txtNumero.setText("");
        
    }
	
    
    /**
     * Opens the auto-play dialog with this form as its argument. Unlike getCambiarMonto, it leaves
     * txtNumero alone; the caller clears it.
     */
    private void getGeneraJugadaAuto() {
    	
        FrmJugadaAutoTouch17 obj;
        obj = new FrmJugadaAutoTouch17(this);
        obj.frmJugadaAuto.setVisible(true);
        
    }
    
    
	private JCheckBox getChkCortaPapel() {
		if (chkCortaPapel == null) {
			chkCortaPapel = new JCheckBox("Corta Papel");
			// A second checkbox, getCheckBox, has the same caption and default but is a separate
			// instance. Changing one does not change the other.
			chkCortaPapel.setSelected(true);
			chkCortaPapel.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCortaPapel.setBackground(Color.WHITE);
			chkCortaPapel.setBounds(605, 597, 125, 24);
		}
		return chkCortaPapel;
	}

	
	private JButton getBtnPResumen() {
		if (btnPResumen == null) {
			btnPResumen = new JButton("T - Ticket Pendiente de Pago");
			btnPResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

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
			lblMensaje.setLineWrap(true);
			lblMensaje.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMensaje.setForeground(Color.DARK_GRAY);
			lblMensaje.setCaretColor(Color.DARK_GRAY);
			lblMensaje.setBounds(34, 475, 727, 55);
		}
		return lblMensaje;
	}
	
	
	private JLabel getLblInfoSeguro() {
		if (lblInfoSeguro == null) {
			lblInfoSeguro = new JLabel("Información de la Persona...............................................................................................................................");
			lblInfoSeguro.setForeground(new Color(51, 51, 255));
			lblInfoSeguro.setBounds(10, 185, 399, 16);
		}
		return lblInfoSeguro;
	}
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	private JLabel getLabel_8() {
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}
	private JCheckBox getCheckBox() {
		if (checkBox == null) {
			checkBox = new JCheckBox("Corta Papel");
			checkBox.setSelected(true);
			checkBox.setFont(new Font("Dialog", Font.PLAIN, 14));
			checkBox.setBackground(Color.WHITE);
			checkBox.setBounds(47, 384, 132, 24);
		}
		return checkBox;
	}
	private JLabel getLabel_10() {
		if (label_10 == null) {
			label_10 = new JLabel("Devuelta");
			label_10.setForeground(Color.DARK_GRAY);
			label_10.setFont(new Font("Dialog", Font.BOLD, 14));
			label_10.setBounds(569, 414, 109, 35);
		}
		return label_10;
	}
	private JLabel getLabel_12() {
		if (label_12 == null) {
			label_12 = new JLabel("Ultimo Ticket");
			label_12.setForeground(Color.DARK_GRAY);
			label_12.setFont(new Font("Dialog", Font.BOLD, 14));
			label_12.setBounds(568, 446, 117, 35);
		}
		return label_12;
	}
	private JLabel getLabel_13() {
		if (label_13 == null) {
			label_13 = new JLabel("---");
			label_13.setForeground(Color.DARK_GRAY);
			label_13.setFont(new Font("Dialog", Font.BOLD, 14));
			label_13.setBounds(695, 446, 175, 35);
		}
		return label_13;
	}
	private JButton getCmdGeneraQFromPale() {
		if (cmdGeneraQFromPale == null) {
			cmdGeneraQFromPale = new JButton("Pale - Q");
			cmdGeneraQFromPale.setBackground(Color.WHITE);
			cmdGeneraQFromPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					generarQuinielaFromPale();
					
				}
			});
			cmdGeneraQFromPale.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGeneraQFromPale.setBounds(737, 290, 118, 51);
		}
		return cmdGeneraQFromPale;
	}
	private JButton getCmdGeneraQFromTri() {
		if (cmdGeneraQFromTri == null) {
			cmdGeneraQFromTri = new JButton("Tripleta - Q ");
			cmdGeneraQFromTri.setBackground(Color.WHITE);
			cmdGeneraQFromTri.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					generarQuinielaFromTripleta();
				}
			});
			cmdGeneraQFromTri.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdGeneraQFromTri.setBounds(856, 341, 118, 51);
		}
		return cmdGeneraQFromTri;
	}
	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");

			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

				}
			});

			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}
	
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.setBackground(Color.WHITE);
			// Forwards key presses to asignarEvento so the shared key handling still runs while
			// this button has focus.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
				}
			});
			cmdLimpiar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evento) {
					
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdLimpiar.setBounds(737, 190, 118, 51);
		}
		return cmdLimpiar;
	}
	
	private JButton getBtnXResumen() {
		if (btnXResumen == null) {
			btnXResumen = new JButton("X - Resumen Administrativo Por Día Actual");
			// Same forwarding as cmdLimpiar, so key presses reach asignarEvento while this report
			// button has focus.
			btnXResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					
					asignarEvento(evento);
				}
			});
			btnXResumen.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evento) {
					
					ReporteAdmResumenActual();
				}
			});
			btnXResumen.setBounds(12, 429, 364, 77);
		}
		return btnXResumen;
	}
	
	private JLabel getLblReportesAdministrativos() {
		if (lblReportesAdministrativos == null) {
			lblReportesAdministrativos = new JLabel("Reportes Administrativos");
			lblReportesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesAdministrativos.setBounds(12, 294, 770, 28);
		}
		return lblReportesAdministrativos;
	}
	
	private JLabel getLabel_6() {
		if (label_6 == null) {
			label_6 = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_6.setForeground(Color.LIGHT_GRAY);
			label_6.setFont(new Font("Dialog", Font.BOLD, 14));
			label_6.setBounds(12, 313, 753, 19);
		}
		return label_6;
	}
	private JButton getBtnJugadaAutof() {
		if (btnJugadaAutof == null) {
			btnJugadaAutof = new JButton("Jugada Auto (F8)");
			btnJugadaAutof.setBackground(Color.WHITE);
			btnJugadaAutof.addActionListener(new ActionListener() {
	            @Override
	            public void actionPerformed(ActionEvent evento) {

	                // Same "0"-then-empty pattern as cmdCambiarMonto, but here the clear happens
	                // in the listener after getGeneraJugadaAuto returns, not inside the helper.
	                txtNumero.setText("0");
	                getGeneraJugadaAuto();
	                txtNumero.setText("");

	            }

	        });
			btnJugadaAutof.setFont(new Font("Dialog", Font.BOLD, 10));
			btnJugadaAutof.setBounds(856, 190, 118, 51);
		}
		return btnJugadaAutof;
	}
	private JLabel getLblOpcionesAdministrativos() {
		if (lblOpcionesAdministrativos == null) {
			lblOpcionesAdministrativos = new JLabel("Opciones Administrativas");
			lblOpcionesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblOpcionesAdministrativos.setBounds(12, 312, 770, 28);
		}
		return lblOpcionesAdministrativos;
	}
	private JLabel getLblSeccionAdmin() {
		if (lblSeccionAdmin == null) {
			lblSeccionAdmin = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeccionAdmin.setForeground(Color.LIGHT_GRAY);
			lblSeccionAdmin.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeccionAdmin.setBounds(12, 331, 890, 19);
		}
		return lblSeccionAdmin;
	}
	/**
	 * Touch keypad. The caption and the string passed to AsignarTexto must match. Field names are
	 * offset from the digits: button_2 is "1", and no button_4 exists.
	 */
	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("1");
			button_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					AsignarTexto("1");

					
				}
			});
			button_2.setForeground(Color.DARK_GRAY);
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			// Keypad cells are 105 wide and start every 104 pixels (417, 521, 625), so neighbours
			// overlap by 1 pixel. Rows start at y 271 and y 349, which is 78 apart for cells 80
			// high, so they overlap by 2 pixels.
			button_2.setBounds(417, 271, 105, 80);
		}
		return button_2;
	}
	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("2");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					// Same contract as button_2: caption "2" must match the text passed on.
					AsignarTexto("2");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			button_3.setBounds(521, 271, 105, 80);
		}
		return button_3;
	}
	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("3");
			button_5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					AsignarTexto("3");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			// The border colours are written as RGB 128,128,128, which equals Color.GRAY used by
			// the other keys, so this key looks the same.
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(625, 271, 105, 80);
		}
		return button_5;
	}
	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("4");
			button_6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					AsignarTexto("4");

				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			// Second keypad row. It keeps the 417 and 521 x positions of the first row so the
			// columns line up.
			button_6.setBounds(417, 349, 105, 80);
		}
		return button_6;
	}
	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("5");
			button_7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					AsignarTexto("5");

				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(521, 349, 105, 80);
		}
		return button_7;
	}
}
