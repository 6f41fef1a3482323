package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import mitarex.logic.com.RecargasTableModel;
import mitarex.negocio.com.RecargaHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.VentasHelper;

/**
 * Point-of-sale window. Each control is built by its getter on the first call and the same
 * instance is returned after that, so listeners and bounds are set only once. The frame and tabbed
 * pane are static and shared by every instance of this class.
 */
public class FrmPuntoVenta {

	public static JFrame frmPuntoDeVenta;
	public static JTabbedPane tabbedPane;
	private JTextField txtNumero;
	private JButton cmdLimpiar;
	private JButton cmdAnularTicket;

	private JPnlPuntoVentaBingo pnlVentaBingo;
	
	private JButton btnXResumen;
	private JLabel lblReportesAdministrativos;
	private JLabel label_6;
	private JButton btnJugadaAutof;
	private JLabel lblOpcionesAdministrativos;
	private JLabel lblSeccionAdmin;
	private JLabel lblReportesLtn;
	private JLabel label_14;
	private JButton btnListadoDeJugadasLTN;
	private JButton btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN;
	private JButton cmdAnularTicketV2;
	private JButton cmdPagarTKV2;
	private JButton cmdEnviarMensajeV2;
	private JButton cmdVerMensajesV2;
	private JButton cmdImprimirUltimoTKV2;
	private JButton cmdUltimosTKV2;
	private JButton cmdBalanceDia;
	private JButton cmdValidarEmpleado;
	private JScrollPane scrollRecargas;
	RecargasTableModel recargaModel;
	JTable tblRecargas; 
	private JButton btnActualizarRecargas;
	private JButton cmdProcesarNomina;
	private JLabel lblNominag;

	/**
	 * Boxed Boolean, starting out false. It is set and cleared in the ticket sale handler.
	 */
	private Boolean modalScreenOn = false;
	private JButton cmdVentaBoleto;
	
	private JPanel pnlPaqueticos;
		
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar (F11)");
			// Key presses made while this button has focus also go to asignarEvento.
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
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(141, 570, 246, 39);
		}
		return cmdLimpiar;
	}

	private JButton getBtnXResumen() {
		if (btnXResumen == null) {
			btnXResumen = new JButton("X - Resumen Administrativo Por D\u00EDa Actual");
			btnXResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			btnXResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.ReporteAdmResumenActual();
				}
			});
			btnXResumen.setBounds(381, 414, 364, 77);
		}
		return btnXResumen;
	}
	private JLabel getLblReportesAdministrativos() {
		if (lblReportesAdministrativos == null) {
			lblReportesAdministrativos = new JLabel("Reportes Administrativos");
			lblReportesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesAdministrativos.setBounds(12, 364, 770, 28);
		}
		return lblReportesAdministrativos;
	}
	private JLabel getLabel_6() {
		if (label_6 == null) {
			label_6 = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_6.setForeground(Color.LIGHT_GRAY);
			label_6.setFont(new Font("Dialog", Font.BOLD, 14));
			label_6.setBounds(12, 383, 753, 19);
		}
		return label_6;
	}
	private JButton getBtnJugadaAutof() {
		if (btnJugadaAutof == null) {
			btnJugadaAutof = new JButton("Jugada Autom\u00E1tica (F8)");
			btnJugadaAutof.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The number field is set to "0" before the automatic play is generated.
					txtNumero.setText("0");
					getGeneraJugadaAuto();
				}
			});
			btnJugadaAutof.setFont(new Font("Dialog", Font.BOLD, 15));
			btnJugadaAutof.setBounds(141, 528, 246, 39);
		}
		return btnJugadaAutof;
	}
	private JLabel getLblOpcionesAdministrativos() {
		if (lblOpcionesAdministrativos == null) {
			lblOpcionesAdministrativos = new JLabel("Opciones Administrativas");
			lblOpcionesAdministrativos.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblOpcionesAdministrativos.setBounds(7, 292, 770, 28);
		}
		return lblOpcionesAdministrativos;
	}
	private JLabel getLblSeccionAdmin() {
		if (lblSeccionAdmin == null) {
			lblSeccionAdmin = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			lblSeccionAdmin.setForeground(Color.LIGHT_GRAY);
			lblSeccionAdmin.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeccionAdmin.setBounds(7, 311, 890, 19);
		}
		return lblSeccionAdmin;
	}
	private JLabel getLblReportesLtn() {
		if (lblReportesLtn == null) {
			lblReportesLtn = new JLabel("Reportes LTN");
			lblReportesLtn.setFont(new Font("Dialog", Font.PLAIN, 16));
			lblReportesLtn.setBounds(12, 225, 770, 28);
		}
		return lblReportesLtn;
	}
	private JLabel getLabel_14() {
		if (label_14 == null) {
			label_14 = new JLabel("----------------------------------------------------------------------------------------------------------------------------------------------------------------");
			label_14.setForeground(Color.LIGHT_GRAY);
			label_14.setFont(new Font("Dialog", Font.BOLD, 14));
			label_14.setBounds(12, 244, 753, 19);
		}
		return label_14;
	}
	private JButton getBtnListadoDeJugadasLTN() {
		if (btnListadoDeJugadasLTN == null) {
			btnListadoDeJugadasLTN = new JButton("Listado de Jugadas LTN");
			btnListadoDeJugadasLTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.ReporteDetalladoLTN();
				}
			});
			btnListadoDeJugadasLTN.setBounds(12, 265, 242, 77);
		}
		return btnListadoDeJugadasLTN;
	}
	private JButton getBtnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN() {
		if (btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN == null) {
			btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN = new JButton("Ticket Pendiente de Pago LTN");
			btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VentasHelper.ReporteTicketPendPagoLTN();
				}
			});
			btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN.setBounds(279, 265, 242, 77);
		}
		return btnListadoDeJugadasLTNbtnListadoDeJugadasLTNbtnListadoDeJugadasLTN;
	}
	private JButton getCmdAnularTicketV2() {
		if (cmdAnularTicketV2 == null) {
			cmdAnularTicketV2 = new JButton(Tools.IMG_ELIMINARTICKET);
			cmdAnularTicketV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The cancel dialog opens only while cmdAnularTicket is enabled, so that
					// button's enabled state controls this one too. When it is disabled, a click
					// does nothing.
					if (cmdAnularTicket.isEnabled()) {
						// Switches to the tab at index 1 before the dialog opens, so the pane must
						// have at least two tabs.
						tabbedPane.setSelectedIndex(1);
						FrmAnularTicket Obj = new FrmAnularTicket();
						Obj.frmAnularTicket.setVisible(true);
					}
				}
			});
			cmdAnularTicketV2.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicketV2.setOpaque(false);
			cmdAnularTicketV2.setBackground(Color.WHITE);
			cmdAnularTicketV2.setBounds(924, 219, 72, 50);
		}
		return cmdAnularTicketV2;
	}

	private JButton getCmdPagarTKV2() {
		if (cmdPagarTKV2 == null) {
			cmdPagarTKV2 = new JButton(Tools.IMG_PAGARTICKET);
			cmdPagarTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Unlike the cancel button, this one checks no enabled state before opening
					// the pay dialog.
					tabbedPane.setSelectedIndex(1);
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagarTKV2.setBackground(Color.WHITE);
			cmdPagarTKV2.setBounds(924, 270, 72, 50);
		}
		return cmdPagarTKV2;
	}

	private JButton getCmdEnviarMensajeV2() {
		if (cmdEnviarMensajeV2 == null) {
			cmdEnviarMensajeV2 = new JButton(Tools.IMG_ENVIARMENSAJE);
			cmdEnviarMensajeV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					// Opens the message form with a zero id, empty strings and both flags as
					// given. Only the form's constructor decides what these values mean.
					FrmManejoMensajes Obj = new FrmManejoMensajes(true, 0L, "", "", false, "");
					Obj.frmManejoMensajes.setVisible(true);
				}
			});
			cmdEnviarMensajeV2.setBackground(Color.WHITE);
			cmdEnviarMensajeV2.setBounds(924, 322, 72, 50);
		}
		return cmdEnviarMensajeV2;
	}

	private JButton getCmdVerMensajesV2() {
		if (cmdVerMensajesV2 == null) {
			cmdVerMensajesV2 = new JButton(Tools.IMG_VERMENSAJE);
			cmdVerMensajesV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					FrmListaMensajes Obj = new FrmListaMensajes();
					Obj.frmListaMensajes.setVisible(true);
				}
			});
			cmdVerMensajesV2.setBackground(Color.WHITE);
			cmdVerMensajesV2.setBounds(924, 374, 72, 50);
		}
		return cmdVerMensajesV2;
	}

	private JButton getCmdImprimirUltimoTKV2() {
		if (cmdImprimirUltimoTKV2 == null) {
			cmdImprimirUltimoTKV2 = new JButton(Tools.IMG_IMPRIMIRNEW);
			cmdImprimirUltimoTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ImprimirUltimoTicket();
				}
			});
			cmdImprimirUltimoTKV2.setBackground(Color.WHITE);
			cmdImprimirUltimoTKV2.setBounds(924, 424, 72, 50);
		}
		return cmdImprimirUltimoTKV2;
	}

	private JButton getCmdUltimosTKV2() {
		if (cmdUltimosTKV2 == null) {
			cmdUltimosTKV2 = new JButton(Tools.IMG_ULTIMOSTICKET);
			cmdUltimosTKV2.setBackground(Color.WHITE);
			cmdUltimosTKV2.setBounds(924, 474, 72, 50);
			cmdUltimosTKV2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					// The ticket list opens only when the config flag is false. Otherwise the
					// click only resets the number field.
					if (Tools.config.getIndNoMostrarTicket() == false) {
						// Passes a new FrmPuntoVenta, not this instance. Its lazily built controls
						// start out null.
						FrmListaTickets Obj = new FrmListaTickets(new FrmPuntoVenta(), null, true);
						Obj.frmListaTickets.setVisible(true);
					}
				}
			});
		}
		return cmdUltimosTKV2;
	}
	private JButton getCmdBalanceDia() {
		if (cmdBalanceDia == null) {
			cmdBalanceDia = new JButton("Z - Balance Administrativo");
			cmdBalanceDia.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdBalanceDia.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizarBalance();
				}
			});
			cmdBalanceDia.setBounds(12, 494, 364, 77);
		}
		return cmdBalanceDia;
	}
	private JButton getCmdValidarEmpleado() {
		if (cmdValidarEmpleado == null) {
			cmdValidarEmpleado = new JButton(Tools.IMG_PERSON);
			cmdValidarEmpleado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					try { ValidarEmpleado(); } catch (Exception e) { }
				}
			});
			// The colour is chosen only once, when the button is first built. A later change to
			// Tools.EmpleadoId does not recolour it through this getter.
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
			// Red while no employee is validated, green otherwise
			if ( "0".equals(Tools.EmpleadoId) ) { 
				cmdValidarEmpleado.setBackground( new Color(255, 51, 0) );
			} else {
				cmdValidarEmpleado.setBackground( new Color(0, 204, 51) );
			}
			cmdValidarEmpleado.setFont(new Font("Dialog", Font.BOLD, 15));
			// Not focusable, so clicking it leaves keyboard focus on whichever control had it
			// before.
			cmdValidarEmpleado.setFocusable(false);
			cmdValidarEmpleado.setBounds(940, 49, 66, 35);
		}
		return cmdValidarEmpleado;
	}

	private JScrollPane getScrollPane_1() {
		if (scrollRecargas == null) {
			recargaModel = new RecargasTableModel();
			recargaModel.columnaEliminar = false;
			tblRecargas = new JTable(recargaModel);
			tblRecargas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Column indices 0 to 4 require a model with at least five columns. With
			// AUTO_RESIZE_OFF the table keeps these widths and scrolls horizontally instead of
			// fitting the viewport.
			tblRecargas.getColumnModel().getColumn(0).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(1).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(2).setPreferredWidth(140);
			tblRecargas.getColumnModel().getColumn(3).setPreferredWidth(130);
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(50);
			tblRecargas.getColumnModel().getColumn(2).setResizable(false);
			tblRecargas.getColumnModel().getColumn(0).setResizable(false);
			// This overrides the width of 50 set above, so column 4 ends up as narrow as it can
			// be. Swing clamps a preferred width to the column's minimum width, so the column
			// shrinks but does not vanish. Making it non-resizable keeps the user from widening it
			// again.
			tblRecargas.getColumnModel().getColumn(4).setPreferredWidth(0);
			tblRecargas.getColumnModel().getColumn(4).setResizable(false); 		
			tblRecargas.setColumnSelectionAllowed(true);
			tblRecargas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblRecargas.setBounds(32, 493, 561, 121);
			tblRecargas.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {
				}
			});
			scrollRecargas = new JScrollPane(tblRecargas);
			scrollRecargas.setBounds(24, 448, 689, 161);
		}
		return scrollRecargas;
	}
	private void ActualizarRecargas() {
        WebServiceHelper Obj = new WebServiceHelper();
        ArrayList<RecargaHelper> lstRecargas = new ArrayList<RecargaHelper>();
        Integer I = 0;
        try {
        	// The model is cleared only after the fetch returns. If the fetch throws, the rows
        	// already shown stay in place and only the error message appears. An empty result
        	// leaves the table empty.
        	lstRecargas = Obj.BuscarRecargas();
	        // recargaModel is created in getScrollPane_1, so that getter must have run before any
	        // refresh.
	        recargaModel.Clear();
	        // Adds rows in list order. With an empty list, size()-1 is -1, so the loop body never
	        // runs.
	        for(I=0;I <= lstRecargas.size()-1; I++) {
	        	recargaModel.addRow(lstRecargas.get(I));
	        }
        
        } catch(Exception e) { 
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, ""); 
		}
    }
	private JButton getBtnActualizarRecargas() {
		if (btnActualizarRecargas == null) {
			btnActualizarRecargas = new JButton("Actualizar");
			btnActualizarRecargas.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					ActualizarRecargas();
				}
			});
			btnActualizarRecargas.setFont(new Font("Dialog", Font.PLAIN, 20));
			btnActualizarRecargas.setEnabled(true);
			btnActualizarRecargas.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnActualizarRecargas.setBackground(Color.WHITE);
			btnActualizarRecargas.setBounds(723, 512, 248, 66);
		}
		return btnActualizarRecargas;
	}
	private JButton getCmdProcesarNomina() {
		if (cmdProcesarNomina == null) {
			cmdProcesarNomina = new JButton(Tools.IMG_RECIBIREFECTIVOB);
			cmdProcesarNomina.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmAdmNominaEmpleado obj = new FrmAdmNominaEmpleado();
					obj.frmAdmNominaEmpleado.setVisible(true);
				}
			});
			cmdProcesarNomina.setBackground(Color.WHITE);
			cmdProcesarNomina.setBounds(659, 325, 155, 110);
		}
		return cmdProcesarNomina;
	}
	private JLabel getLblNominag() {
		if (lblNominag == null) {
			lblNominag = new JLabel("Nomina (H)");
			lblNominag.setForeground(Color.BLACK);
			lblNominag.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblNominag.setBounds(659, 437, 141, 27);
		}
		return lblNominag;
	}
	private JButton getCmdVentaBoleto() {
		if (cmdVentaBoleto == null) {
			cmdVentaBoleto = new JButton(Tools.IMG_BOLETOS);
			cmdVentaBoleto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					txtNumero.setText("0");
					// This flag is true only while this handler is running. It is reset two lines
					// below, before the ticket view opens.
					modalScreenOn = true;
					cmdVentaBoleto.requestFocus();
					// The Runnable runs later on the event thread, after this handler has
					// returned. So modalScreenOn is already false again, and txtNumero is already
					// empty, by the time OpenVentaBoletoView runs.
					SwingUtilities.invokeLater(new Runnable() {public void run() {VentasHelper.OpenVentaBoletoView("Venta de Boletos", frmPuntoDeVenta);}});
					modalScreenOn = false;
					txtNumero.setText("");
				}
			});
			cmdVentaBoleto.setVerticalTextPosition(SwingConstants.TOP);
			cmdVentaBoleto.setOpaque(false);
			cmdVentaBoleto.setBackground(Color.WHITE);
			cmdVentaBoleto.setBounds(924, 168, 72, 50);
		}
		return cmdVentaBoleto;
	}
	private JPanel getPnlPaqueticos() {
		if (pnlPaqueticos == null) {
			pnlPaqueticos = new JPanel();
			// The panel starts out hidden and has to be made visible somewhere else.
			pnlPaqueticos.setVisible(false);
			pnlPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlPaqueticos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlPaqueticos.setBackground(Color.WHITE);
			pnlPaqueticos.setBounds(441, 188, 510, 194);
			TitledBorder border = new TitledBorder(" PAQUETICOS ");
			border.setTitleJustification(TitledBorder.CENTER);  
			border.setTitlePosition(TitledBorder.TOP);  
			// This replaces the bevel border set above, so only the titled border is shown.
			pnlPaqueticos.setBorder(border); 
			// The cast relies on a new JPanel using FlowLayout by default. Setting a different
			// layout before this line would make the cast throw ClassCastException.
			FlowLayout flowLayout = (FlowLayout) pnlPaqueticos.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlPaqueticos.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
		return pnlPaqueticos;
	}
}
