package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import tools.Tools;
import tools.VentasHelper;

/**
 * Point-of-sale screen whose widgets are created lazily through private getters, each configured
 * once.
 */
public class FrmPuntoVentaLTK {
	private JButton cmdLimpiar;
	private JTextField txtNumero;

	private JButton cmdGeneraQFromTri;

	/**
	 * Static, so every instance of this form shares one label. The getter builds it only while it
	 * is still null. A Swing component has only one parent, so a later panel_1 that adds it takes
	 * it away from the earlier one.
	 */
	public static JLabel lblMensajeBilletesGM;

	private JButton btnGeneraJugada;
	private JButton btnPremios;

	private JPanel panel_1;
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
	private JButton button_8;

	private JButton button_9;
	private JButton button_10;
	private JButton button_11;

	private JButton button_12;
	private JButton button_13;
	private JButton button_14;

	private JLabel label_11;

	private JLabel label_14;

	private JLabel label_15;

	private JLabel label_16;
	private JButton btnEnter;
	/**
	 * Static and shared by all instances. The Premios button writes to it without a null check, so
	 * it must be assigned before that button is clicked.
	 */
	public static JFormattedTextField txtBolaAzul1;

	/**
	 * Each getter builds its component on the first call and returns that same instance on every
	 * later call.
	 */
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
			cmdGeneraQFromTri.setBounds(682, 335, 118, 51);
		}
		return cmdGeneraQFromTri;
	}

	private JLabel getLblMensajeBilletesGM() {
		if (lblMensajeBilletesGM == null) {
			// The run of dots is the initial text, and its length sets how wide the label is first
			// laid out.
			lblMensajeBilletesGM = new JLabel("..............................................................................................................");
			lblMensajeBilletesGM.setBackground(Color.BLACK);
			lblMensajeBilletesGM.setFont(new Font("Dialog", Font.BOLD, 18));
			lblMensajeBilletesGM.setForeground(new Color(51, 51, 255));
		}
		return lblMensajeBilletesGM;
	}

	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Genera Jugada");
			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
				}
			});
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 318, 158, 39);
		}
		return btnGeneraJugada;
	}

	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios");
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// txtBolaAzul1 holds "0" while FrmBilletesPremios is constructed and shown. It
					// is emptied only after setVisible returns.
					txtBolaAzul1.setText("0");
					FrmBilletesPremios obj = new FrmBilletesPremios();
					obj.frmListaPremios.setVisible(true);
					txtBolaAzul1.setText("");
				}
			});
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBounds(574, 369, 158, 39);
		}
		return btnPremios;
	}

	private JPanel getPanel_1_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setBackground(Color.YELLOW);
			panel_1.setBounds(23, 467, 773, 45);
			// panel_1 keeps JPanel's default FlowLayout and never sets bounds on the label. The
			// label is therefore sized from its own text.
			panel_1.add(getLblMensajeBilletesGM());
		}
		return panel_1;
	}

	// Boton de Limpiar
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton(Tools.IMG_CLEAN);
			cmdLimpiar.setBackground(Color.WHITE);

			// While this button has keyboard focus, key presses are passed to asignarEvento. This
			// is the same handler btnXResumen uses.
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdLimpiar.setBounds(563, 235, 118, 51);
		}
		return cmdLimpiar;
	}

	private JButton getBtnXResumen() {
		if (btnXResumen == null) {
			btnXResumen = new JButton("X - Resumen Administrativo Por Día Actual");
			// Forwards key presses to asignarEvento while this button has focus, the same as
			// cmdLimpiar.
			btnXResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnXResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Runs on the event dispatch thread, so the window does not repaint or take
					// input until the report call returns.
					VentasHelper.ReporteAdmResumenActual();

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
			label_6 = new JLabel(
					"----------------------------------------------------------------------------------------------------------------------------------------------------------------");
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
				public void actionPerformed(ActionEvent arg0) {
					// "0" is written to txtNumero before getGeneraJugadaAuto runs, so that call
					// sees "0" rather than whatever was typed.
					txtNumero.setText("0");
					getGeneraJugadaAuto();
				}
			});
			btnJugadaAutof.setFont(new Font("Dialog", Font.BOLD, 10));
			btnJugadaAutof.setBounds(682, 184, 118, 51);
		}
		return btnJugadaAutof;
	}

	private JLabel getLblOpcionesAdministrativos() {
		if (lblOpcionesAdministrativos == null) {
			lblOpcionesAdministrativos = new JLabel("Opciones Administrativas");
			lblOpcionesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblOpcionesAdministrativos.setBounds(12, 347, 770, 28);
		}
		return lblOpcionesAdministrativos;
	}

	private JLabel getLblSeccionAdmin() {
		if (lblSeccionAdmin == null) {
			lblSeccionAdmin = new JLabel(
					"----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeccionAdmin.setForeground(Color.LIGHT_GRAY);
			lblSeccionAdmin.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeccionAdmin.setBounds(12, 366, 890, 19);
		}
		return lblSeccionAdmin;
	}

	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarEnterRecharge();
				}
			});

			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			// Starts disabled, and a disabled JButton fires no action events. AsignarEnterRecharge
			// can only run after other code enables this button.
			btnEnter.setEnabled(false);
			btnEnter.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(Color.WHITE);
			btnEnter.setBounds(612, 361, 89, 66);
		}
		return btnEnter;
	}

	/**
	 * Keypad field names do not follow the digits. button_2, button_3 and button_5 are 1 to 3, and
	 * button_6 to button_8 are 4 to 6. button_11, button_10 and button_9 are 7 to 9, and button_13
	 * is 0. Find a key by its text, not its name.
	 */
	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("1");
			button_2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("1");
				}
			});
			button_2.setForeground(Color.DARK_GRAY);
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			// Keypad grid: columns at x 306, 392 and 476, with rows at y 173, 249, 325 and 402.
			// The digit rows are 75 high and the bottom row is 63. Moving a key means keeping its
			// row and column values in step with its neighbours.
			button_2.setBounds(306, 173, 85, 75);
		}
		return button_2;
	}

	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("2");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("2");
				}
			});
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			button_3.setBounds(392, 173, 85, 75);
		}
		return button_3;
	}

	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("3");
			button_5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("3");
				}
			});
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			// new Color(128, 128, 128) has the same components as Color.GRAY, so this border
			// matches the other keys.
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(128, 128, 128),
					new Color(128, 128, 128), new Color(128, 128, 128), new Color(128, 128, 128)));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(476, 173, 85, 75);
		}
		return button_5;
	}

	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("4");
			button_6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("4");
				}
			});
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(306, 249, 85, 75);
		}
		return button_6;
	}

	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("5");
			button_7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("5");
				}
			});
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(392, 249, 85, 75);
		}
		return button_7;
	}

	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("6");
			button_8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("6");
				}
			});
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_8.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(476, 249, 85, 75);
		}
		return button_8;
	}

	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("9");
			button_9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("9");
				}
			});
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(476, 325, 85, 75);
		}
		return button_9;
	}

	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("8");
			button_10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("8");
				}
			});
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(392, 325, 85, 75);
		}
		return button_10;
	}

	private JButton getButton_11() {
		if (button_11 == null) {
			button_11 = new JButton("7");
			button_11.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("7");
				}
			});
			button_11.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_11.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_11.setBackground(Color.WHITE);
			button_11.setBounds(306, 325, 85, 75);
		}
		return button_11;
	}

	private JButton getButton_12() {
		if (button_12 == null) {

			button_12 = new JButton(Tools.IMG_BORRADOR);
			button_12.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarDelete();
				}
			});
			button_12.setForeground(Color.WHITE);
			button_12.setFont(new Font("Dialog", Font.PLAIN, 26));
			button_12.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_12.setBackground(Color.WHITE);
			button_12.setBounds(306, 402, 85, 63);
		}
		return button_12;
	}

	private JButton getButton_13() {
		if (button_13 == null) {
			button_13 = new JButton("0");
			button_13.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarTexto("0");
				}
			});
			button_13.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_13.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_13.setBackground(Color.WHITE);
			button_13.setBounds(392, 402, 85, 63);
		}
		return button_13;
	}

	private JButton getButton_14() {
		if (button_14 == null) {
			button_14 = new JButton("Enter");
			// This keypad Enter calls AsignarEnter. It is separate from btnEnter, which calls
			// AsignarEnterRecharge.
			button_14.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					AsignarEnter();
				}
			});
			button_14.setForeground(Color.WHITE);
			button_14.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_14.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			button_14.setBackground(new Color(60, 195, 238));
			button_14.setBounds(476, 402, 85, 63);
		}
		return button_14;
	}

	private JLabel getLabel_11() {
		if (label_11 == null) {
			label_11 = new JLabel("Banca");
			label_11.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_11.setBounds(306, 470, 72, 23);
		}
		return label_11;
	}

	private JLabel getLabel_14() {
		if (label_14 == null) {
			label_14 = new JLabel("Terminal");
			label_14.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_14.setAlignmentX(Component.RIGHT_ALIGNMENT);
			label_14.setBounds(308, 491, 72, 23);
		}
		return label_14;
	}

	private JLabel getLabel_15() {
		if (label_15 == null) {
			// Text starts as " (0)" and sits to the right of the "Banca" label.
			label_15 = new JLabel(" (0)");
			label_15.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_15.setBounds(360, 467, 192, 28);
		}
		return label_15;
	}

	private JLabel getLabel_16() {
		if (label_16 == null) {
			// Starts empty and sits to the right of the "Terminal" label.
			label_16 = new JLabel("");
			label_16.setFont(new Font("Dialog", Font.PLAIN, 10));
			label_16.setBounds(370, 498, 158, 28);
		}
		return label_16;
	}
}
