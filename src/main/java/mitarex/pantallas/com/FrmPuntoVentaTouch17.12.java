package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import mitarex.negocio.com.WebServiceHelper;
import tools.LangMan;
import tools.Tools;
import tools.VentasHelper;

/**
 * Touch point-of-sale screen built from lazily created tabs and panels. The frame and the lottery
 * date field are static, so every instance of this class shares them.
 */
public class FrmPuntoVentaTouch17 {
	public static JFrame frmPuntoDeVentaLTK;
	private JPanel panel;
	private JLabel lblNewLabel;
	private JTabbedPane tabbedPane;
	private JPanel pnlVentaLoteria;
	private JPanel pnlManejoTicket;
	private JTextField txtNumero;
	
	private JButton btnListaCuadres;
	private JButton cmdRegistrarGasto;
	private JButton cmdRecibirEfectivo;
	private JButton cmdEntregarCuadre;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	/**
	 * Lottery checkboxes for normal sales. Super pale uses arrchkLoteriaCombi instead, and only
	 * the normal set has keyboard shortcuts in shortcutsLoteria.
	 */
	private JCheckBox arrchkLoteria[];
	private JCheckBox arrchkLoteriaCombi[];
	public static JTextField txtFechaLoteria;
	
	private Map<Integer, JCheckBox > shortcutsLoteria;
	
	private JTextField txtCedula1;
	JLabel lblEntregaDeCuadre;
	JLabel lblRecibirEfectivor;
	JLabel lblListaDeCuadres;
	JLabel lblRegistrarGastosg;
	/**
	 * When true, the manage and recharge tabs are added whatever the configuration flags say.
	 */
	private Boolean debug = false;
	JButton cmdPremios;
	JLabel lblUltimosTicketsu;
	
	/**
	 * Searches only the direct children of the container, not nested panels, and returns the first
	 * child whose name matches. It returns null when nothing matches or the container is empty.
	 * componentId must not be null, and children with no name never match.
	 */
	private static Component getComponentById(Container container, String componentId) {
	    if(container.getComponents().length > 0) {
	         for(Component c : container.getComponents()) {
	             if(componentId.equals(c.getName())) {
	                 return c;
	             }
	         }
	         return null;
	    }
	    return null;
	}
	private void VisualizarResumenDia() {
        FrmVisorReporte objFrm = null;
        WebServiceHelper ObjSer = new WebServiceHelper();
        
        String data = "";
        String dateFrom ;
        String dateTo ;
        
		try {
			// Both ends of the range come from the first 10 characters of the date field, so the
			// report always covers a single day. A field shorter than 10 characters throws here,
			// and the catch block shows that as an error message.
			dateFrom = txtFechaLoteria.getText().substring(0,10);
			dateTo = txtFechaLoteria.getText().substring(0,10);
			data = ObjSer.ReporteResumenVentasDia(dateFrom, dateTo);
			
			data = crearResumendia(data);
	        objFrm = new FrmVisorReporte(data );
			FrmVisorReporte.frame.setVisible(true);
			
			objFrm = null;
			ObjSer = null;
		} catch (Exception ex) {
			// Service and formatting failures are shown to the user instead of being thrown to the
			// caller.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
			objFrm = null;
			ObjSer = null;
		}
    }
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBackground(Color.WHITE);
			panel.setBounds(842, 568, 132, 57);
			panel.add(getLblNewLabel());
		}
		return panel;
	}
	private JLabel getLblNewLabel() {
		if (lblNewLabel == null) {
			// If building the label fails, the field stays null and the next call tries again.
			try  {
				lblNewLabel = new JLabel(Tools.IMG_LOGO);
				
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}
			
		}
		return lblNewLabel;
	}
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(JTabbedPane.TOP);
			Toolkit t=Toolkit.getDefaultToolkit();   
	        Dimension d=t.getScreenSize();  	     
	        int h=d.height-80;
	        int w=d.width-15;
			// Fixed size; the screen size read above does not affect the bounds.
			tabbedPane.setBounds(0, 0, 1905, 749);
			if (!debug)
			{
				if (Tools.config.getIndHabilitarLoteria())
				{
					tabbedPane.addTab(LangMan.getLanguageItem("LB_LOTTERY",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticket.jpg")), getPnlVentaLoteria(), null);
					tabbedPane.addTab(LangMan.getLanguageItem("TAB_TICKETMANAGE",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticketmanager.jpg")), getPnlManejoTicket(), null);
				}
			}
			else
				tabbedPane.addTab("Manejo Ticket Loteria (F2)", new ImageIcon(Tools.class.getResource("/mitarex/images/tabticketmanager.jpg")), getPnlManejoTicket(), null);
			// Recharge follows the same rule as the lottery tabs: it is added only when enabled,
			// unless debug is on.
			if (!debug)
			{
				if (Tools.config.getIndHabilitarRecarga())
				{
					tabbedPane.addTab("Recargas (F3)", new ImageIcon(Tools.class.getResource("/mitarex/images/tabrecarga.jpg")), getPnlRecargas(), null);
				}
			}
			else
				tabbedPane.addTab("Recargas (F3)", new ImageIcon(Tools.class.getResource("/mitarex/images/tabrecarga.jpg")), getPnlRecargas(), null);
			
			// These four tabs are always added. JTabbedPane removes a component that is already
			// present before inserting it again, so the cached lottery and ticket panels end up in
			// the positions set here, not duplicated.
			tabbedPane.addTab(LangMan.getLanguageItem("LB_LOTTERY",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticket.jpg")), getPnlVentaLoteria(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("TAB_TICKETMANAGE",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabticketmanager.jpg")), getPnlManejoTicket(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("TAB_RECARGA",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabrecarga.jpg")), getPnlRecargas(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("TAB_REPORTS",Tools.config.getLanguage()), new ImageIcon(Tools.class.getResource("/mitarex/images/tabreporte.jpg")), getPnlReportes(), null);
			
			// Indices 0 to 3 always exist, because the four adds above always run.
			tabbedPane.setBackgroundAt(0, Color.WHITE);
			tabbedPane.setBackgroundAt(1, Color.WHITE);
			tabbedPane.setBackgroundAt(2, Color.WHITE);
			tabbedPane.setBackgroundAt(3, Color.WHITE);
			tabbedPane.addFocusListener(new FocusListener()
			{
				public void focusLost(FocusEvent arg0) {
		        }

		        public void focusGained(FocusEvent arg0) {
		        	// Moves focus to the cedula field only when the fifth tab is selected and the
		        	// seguro option is on. txtCedula1 must already exist by then.
		        	if (tabbedPane.getSelectedIndex() == 4 && Tools.config.getIndHabilitarSeguro())
		        		txtCedula1.requestFocus();	        	
		        }
			});
		}
		return tabbedPane;
	}
	private JPanel getPnlVentaLoteria() {
		if (pnlVentaLoteria == null) {
			pnlVentaLoteria = new JPanel();
			pnlVentaLoteria.addComponentListener(new ComponentAdapter() {
				@Override
				public void componentShown(ComponentEvent arg0) {
					// Every time the sales tab is shown, focus goes back to the number field so
					// typing can start at once.
					txtNumero.requestFocus();
				}
			});
			// The panel only gets keys while it holds focus. Focused child fields do not forward
			// their keys here.
			pnlVentaLoteria.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
					
				}
			});
			pnlVentaLoteria.setBackground(Color.WHITE);
			// With a null layout, every child needs explicit setBounds or it will not show.
			pnlVentaLoteria.setLayout(null);
			pnlVentaLoteria.add(getLblNewLabel_1());
			pnlVentaLoteria.add(getTxtNumero());
			pnlVentaLoteria.add(getLblNewLabel_2());
			pnlVentaLoteria.add(getTxtMonto());
			pnlVentaLoteria.add(getBtnAgregar());
			pnlVentaLoteria.add(getJpnQuinielas());
			pnlVentaLoteria.add(getLblMontoTicket());
			pnlVentaLoteria.add(getTxtMontoTotal());
			pnlVentaLoteria.add(getPnlLoterias());
			pnlVentaLoteria.add(getChckbxEsSuperPale());
			pnlVentaLoteria.add(getCmdGenerarPale());
			pnlVentaLoteria.add(getCmdGenerarTripleta());
			pnlVentaLoteria.add(getCmdFacturar());
			pnlVentaLoteria.add(getCmdLimpiar());
			pnlVentaLoteria.add(getCmdCopiar());
			pnlVentaLoteria.add(getChkImprimir());
			pnlVentaLoteria.add(getLblUltimoTicket());
			pnlVentaLoteria.add(getLblLastTicket());
			pnlVentaLoteria.add(getCmdCambiarMonto());
			pnlVentaLoteria.add(getChkCortaPapel());
			pnlVentaLoteria.add(getlblDevuelta());
			pnlVentaLoteria.add(gettxtDevuelta());
			cmdPremios = new JButton("Premios (F9)");
			cmdPremios.setBackground(Color.WHITE);
			cmdPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmListaPremios obj = new FrmListaPremios();
					// Switches to the ticket management tab before the prize list opens, so that
					// tab is current when the list closes.
					tabbedPane.setSelectedIndex(1);
					obj.frmListaPremios.setVisible(true);
				}
			});
			cmdPremios.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPremios.setBounds(856, 241, 118, 51);
			pnlVentaLoteria.add(cmdPremios);
			pnlVentaLoteria.add(getCmdGeneraQFromPale());
			pnlVentaLoteria.add(getCmdGeneraQFromTri());
			pnlVentaLoteria.add(getBtnJugadaAutof());
			pnlVentaLoteria.add(getPanel());
			pnlVentaLoteria.add(getLblTerminalIdExterno());
			pnlVentaLoteria.add(getTxtFechaLoteria());
			
			pnlVentaLoteria.add(getLblCantidadMensajes());
			pnlVentaLoteria.add(getCmdSalir());
			pnlVentaLoteria.add(getButton_2());
			pnlVentaLoteria.add(getButton_3());
			pnlVentaLoteria.add(getButton_5());
			pnlVentaLoteria.add(getButton_6());
			pnlVentaLoteria.add(getButton_7());
			pnlVentaLoteria.add(getButton_8());
			pnlVentaLoteria.add(getButton_9());
			pnlVentaLoteria.add(getButton_10());
			pnlVentaLoteria.add(getButton_11());
			pnlVentaLoteria.add(getButton_12());
			pnlVentaLoteria.add(getButton_13());
			pnlVentaLoteria.add(getButton_14());
			pnlVentaLoteria.add(getLabel_11());
			pnlVentaLoteria.add(getLabel_14());
			pnlVentaLoteria.add(getLblBancaNombre());
			
			pnlVentaLoteria.add(getLabel_16());
			pnlVentaLoteria.add(getPanel_2_1());
			pnlVentaLoteria.add(getChkMultiLot());
			pnlVentaLoteria.add(getCmdPagarTicket());
			
			pnlVentaLoteria.add(getCmdAnularTKMain());
			
			pnlVentaLoteria.add(getButton_16());
			pnlVentaLoteria.add(getLblLoading());
			pnlVentaLoteria.add(getLblMensajeLoading());
			pnlVentaLoteria.add(getCmdValidarEmpleado());
			
			JButton cmdVerMasLoteria = new JButton(Tools.IMG_MOSTRARMASGRANDE32);
			cmdVerMasLoteria
					.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent arg0) {
							
							// Super pale works on the combination checkbox set and takes no
							// shortcut map. Normal sales keep the shortcuts in sync with the
							// chosen lotteries.
							if (!chckbxEsSuperPale.isSelected())
							{
								VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVentaLTK,arrchkLoteria,shortcutsLoteria);
								
								try {
									// The lottery panel is refilled from the array after the
									// viewer closes. A failure here is only printed, and the total
									// is still recalculated from the current checkboxes.
									VentasHelper.LlenarPanelLoterias(pnlLoterias,arrchkLoteria,shortcutsLoteria);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else
							{
								VentasHelper.OpenVisorLoteriasView("Seleccionar Loterias", frmPuntoDeVentaLTK,arrchkLoteriaCombi,null);
								try {
									VentasHelper.LlenarPanelLoterias(pnlLoterias,arrchkLoteriaCombi,null);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							
							// A different lottery selection can change the ticket total, so it is
							// recalculated on both paths.
							calcularMontoTotal();
							
						}
					});
			cmdVerMasLoteria.setMargin(new Insets(0, 0, 0, 0));
			cmdVerMasLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdVerMasLoteria.setBackground(Color.WHITE);
			cmdVerMasLoteria.setBounds(679, 97, 58, 106);
			pnlVentaLoteria.add(cmdVerMasLoteria);
		}
		return pnlVentaLoteria;
	}
	private JPanel getPnlManejoTicket() {
		if (pnlManejoTicket == null) {
			pnlManejoTicket = new JPanel();
			// Same key routing as the sales panel, so shortcuts work on this tab as well.
			pnlManejoTicket.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			pnlManejoTicket.setBackground(Color.WHITE);
			pnlManejoTicket.setLayout(null);
			pnlManejoTicket.add(getCmdAnularTicket());
			pnlManejoTicket.add(getLblAnularTicket());
			pnlManejoTicket.add(getLblImprimirUltimoTicket());
			pnlManejoTicket.add(getCmdPagar());
			pnlManejoTicket.add(getLblPagarTicket());
			pnlManejoTicket.add(getCmdRePrint());
			pnlManejoTicket.add(getCmdConsultarTicket());
			pnlManejoTicket.add(getLblVisualizarTicket());
			pnlManejoTicket.add(getCmdCuadrar());
			pnlManejoTicket.add(getLblCuadrar());
			pnlManejoTicket.add(getLblEnviarMensaje());
			pnlManejoTicket.add(getButton());
			pnlManejoTicket.add(getButton_1());
			pnlManejoTicket.add(getLblVerMensajesv());
			
			lblUltimosTicketsu = new JLabel("Ultimos Tickets (U)");
			lblUltimosTicketsu.setForeground(Color.BLACK);
			lblUltimosTicketsu.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblUltimosTicketsu.setBounds(347, 274, 217, 27);
			pnlManejoTicket.add(lblUltimosTicketsu);
			JButton cmdUltimosTickets = new JButton(Tools.IMG_ULTIMOSTICKETB);
			cmdUltimosTickets.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The list receives a newly built instance of this class, not this one. Only
					// the static frame and date field are shared with the current screen.
					FrmListaTicketsTouch Obj = new FrmListaTicketsTouch(new FrmPuntoVentaTouch17());

					Obj.frmListaTickets.setVisible(true);
				}
			});
			cmdUltimosTickets.setBackground(Color.WHITE);
			cmdUltimosTickets.setBounds(349, 157, 161, 118);
			pnlManejoTicket.add(cmdUltimosTickets);

			cmdEntregarCuadre = new JButton(Tools.IMG_CUADRECAJAB );
			cmdEntregarCuadre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmEntregarCuadreUS obj = new FrmEntregarCuadreUS();

					obj.frmEntregarCuadre.setVisible(true);
				}
			});
			cmdEntregarCuadre.setBackground(Color.WHITE);
			cmdEntregarCuadre.setBounds(10, 351, 168, 118);
			pnlManejoTicket.add(cmdEntregarCuadre);
			lblEntregaDeCuadre = new JLabel("Entrega de Cuadre (D)");
			lblEntregaDeCuadre.setForeground(Color.BLACK);
			lblEntregaDeCuadre.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblEntregaDeCuadre.setBounds(10, 480, 144, 27);
			pnlManejoTicket.add(lblEntregaDeCuadre);

			cmdRecibirEfectivo = new JButton(Tools.IMG_RECIBIREFECTIVOB );
			cmdRecibirEfectivo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmRecibirEfectivo obj = new FrmRecibirEfectivo();

					obj.frmRecibirEfectivo.setVisible(true);
				}
			});
			cmdRecibirEfectivo.setBackground(Color.WHITE);
			cmdRecibirEfectivo.setBounds(186, 351, 168, 118);
			pnlManejoTicket.add(cmdRecibirEfectivo);
			lblRecibirEfectivor = new JLabel("Recibir Efectivo (R)");
			lblRecibirEfectivor.setForeground(Color.BLACK);
			lblRecibirEfectivor.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRecibirEfectivor.setBounds(186, 480, 161, 27);
			pnlManejoTicket.add(lblRecibirEfectivor);

			btnListaCuadres = new JButton(Tools.IMG_TRANSACCIONESB);
			btnListaCuadres.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmListaTransacciones Obj = new FrmListaTransacciones();

					Obj.frmListaTransacciones.setVisible(true);
				}
			});
			btnListaCuadres.setBackground(Color.WHITE);
			btnListaCuadres.setBounds(355, 351, 168, 118);
			pnlManejoTicket.add(btnListaCuadres);
			lblListaDeCuadres = new JLabel("Transacciones (X)");
			lblListaDeCuadres.setForeground(Color.BLACK);
			lblListaDeCuadres.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblListaDeCuadres.setBounds(365, 480, 147, 27);
			pnlManejoTicket.add(lblListaDeCuadres);

			cmdRegistrarGasto = new JButton(Tools.IMG_GASTOSB);
			cmdRegistrarGasto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
		
					FrmAdmGastos obj = new FrmAdmGastos();

					obj.frmAdmGastos.setVisible(true);
				}
			});
			cmdRegistrarGasto.setBackground(Color.WHITE);
			cmdRegistrarGasto.setBounds(522, 351, 168, 118);
			pnlManejoTicket.add(cmdRegistrarGasto);
			lblRegistrarGastosg = new JLabel("Registrar Gastos (G)");
			lblRegistrarGastosg.setForeground(Color.BLACK);
			lblRegistrarGastosg.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRegistrarGastosg.setBounds(522, 480, 201, 27);
			pnlManejoTicket.add(lblRegistrarGastosg);
			pnlManejoTicket.add(getLblOpcionesAdministrativos());
			pnlManejoTicket.add(getLblSeccionAdmin());
			
			pnlManejoTicket.add(getLblComprarBalanceg());
			pnlManejoTicket.add(getCmdComprarBalance());
			pnlManejoTicket.add(getCmdEntregarBalanceCliente());
			pnlManejoTicket.add(getLblEntregarBalanceh());
			pnlManejoTicket.add(getCmdCreateAccount());
			pnlManejoTicket.add(getLblCreateAccount());
			
			JButton cmdRetiroJugadorOnline = new JButton(Tools.IMG_MONEYOUT);
			cmdRetiroJugadorOnline.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The static main frame is the owner of the withdrawal viewer. It must be
					// created before this button is used.
					Tools.OpenVisorRetirarJuegoVirtual("Retiro Juego Online", frmPuntoDeVentaLTK);
				}
			});
			cmdRetiroJugadorOnline.setBackground(Color.WHITE);
			cmdRetiroJugadorOnline.setBounds(180, 504, 168, 118);
			pnlManejoTicket.add(cmdRetiroJugadorOnline);
			
			JButton cmdComprarBalancePlayer = new JButton(Tools.IMG_MONEYIN);
			cmdComprarBalancePlayer.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Deposits use the same static frame as owner as withdrawals do.
					Tools.OpenVisorDepositarJuegoVirtual("Deposito Juego Online", frmPuntoDeVentaLTK);
				}
			});
			cmdComprarBalancePlayer.setBackground(Color.WHITE);
			cmdComprarBalancePlayer.setBounds(12, 504, 168, 118);
			pnlManejoTicket.add(cmdComprarBalancePlayer);
			JLabel lblRecargaJugadorOnline = new JLabel("Recarga Jugador Online");
			lblRecargaJugadorOnline.setForeground(Color.BLACK);
			lblRecargaJugadorOnline.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRecargaJugadorOnline.setBounds(12, 633, 201, 27);
			pnlManejoTicket.add(lblRecargaJugadorOnline);
			
			JLabel lblRetiroJugadorOnline = new JLabel("Retiro Jugador Online");
			lblRetiroJugadorOnline.setForeground(Color.BLACK);
			lblRetiroJugadorOnline.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblRetiroJugadorOnline.setBounds(180, 633, 201, 27);
			pnlManejoTicket.add(lblRetiroJugadorOnline);
			
		}
		return pnlManejoTicket;
	}
}
