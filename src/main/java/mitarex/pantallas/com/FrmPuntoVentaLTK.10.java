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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import mitarex.logic.com.ImageRendererCancel;
import mitarex.logic.com.QuinielaTableModel;
import tools.Tools;

/**
 * Swing point-of-sale window. Each component is built lazily by its getter on first call, and
 * later calls return that same instance, so settings made in a getter apply only once.
 */
public class FrmPuntoVentaLTK{

	/**
	 * Static, so other windows can reach it, and all instances share it.
	 */
	public static JFrame frmPuntoDeVentaLTK;
	private JTable tblQuiniela;
	private JScrollPane jpnQuinielas;
	private JLabel lblMontoTicket;
	private JTextField txtMontoTotal;
	private JPanel pnlLoterias;
	private JCheckBox chckbxEsSuperPale;
	QuinielaTableModel quinielaModel;
	private JButton cmdGenerarPale;
	private JButton cmdGenerarTripleta;
	private JLabel lblUsuario;
	private JButton cmdFacturar;
	public static JTextField txtFechaLoteria;
	private JButton cmdAnularTicket;
	private JLabel lblAnularTicket;
	private JLabel lblImprimirUltimoTicket;
	private JButton cmdSalir;
	private JButton cmdPagar;
	private JLabel lblPagarTicket;
	/**
	 * The quiniela table lives inside this scroll pane, and quinielaModel is created here too.
	 * Code that reads quinielaModel must run after this getter has been called, or the field is
	 * still null.
	 */
	private JScrollPane getJpnQuinielas() {
		if (jpnQuinielas == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(JLabel.RIGHT);
			quinielaModel = new QuinielaTableModel();
			tblQuiniela = new JTable(quinielaModel);
			tblQuiniela.setRowHeight(35);
			tblQuiniela.setFont(new Font("Serif", Font.PLAIN, 25 ));
			// With getValidarJugada() on, the table has a cancel-icon column at index 3, and
			// columns 1 and 2 are right-aligned. Otherwise the cancel icon is at index 2. The
			// mouse listener below picks its column by the same flag, so both places must change
			// together.
			if(Tools.config.getValidarJugada()) {
				tblQuiniela.setFont(new Font("Serif", Font.BOLD, 25 ));
				// Overrides the 35 px row height set above, only in this mode.
				tblQuiniela.setRowHeight(26);
				
				tblQuiniela.getColumnModel().getColumn(3).setCellRenderer(new ImageRendererCancel());  
				tblQuiniela.getColumnModel().getColumn(3).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(3).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
				tblQuiniela.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			}
			else
			{
				tblQuiniela.getColumnModel().getColumn(2).setCellRenderer(new ImageRendererCancel());  
				tblQuiniela.getColumnModel().getColumn(2).setPreferredWidth(20);
				tblQuiniela.getColumnModel().getColumn(2).setResizable(false);
				tblQuiniela.getColumnModel().getColumn(1).setResizable(false);
			}
				
			JTableHeader anHeader = tblQuiniela.getTableHeader();
		    // Color(0) is black.
		    Color anOrangeColor = new Color(0);
		    anHeader.setForeground(Color.white); 
		    anHeader.setBackground(new Color(60,195,238));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 22 ));
			
			tblQuiniela.setColumnSelectionAllowed(true);
			tblQuiniela.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblQuiniela.setBounds(50, 117, 258, 221);
			// The listener has empty bodies, so key presses on the table are not forwarded to
			// asignarEvento the way they are on the other controls.
			tblQuiniela.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				
				@Override
				public void keyPressed(KeyEvent arg0) {
				}
			});
			
			// A click on the cancel-icon cell deletes that row.
			tblQuiniela.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 2;
					
					if (Tools.config.getValidarJugada()) {
						colToValidate = 3;
					}
					// rowAtPoint returns -1 for a click below the last row, and the row >= 0 test
					// ignores it.
					int row = tblQuiniela.rowAtPoint(e.getPoint());
				    int col = tblQuiniela.columnAtPoint(e.getPoint());
				    if (row >= 0 && col == colToValidate) {
				        // The row is removed before the total is recalculated, so the shown amount
				        // leaves out the deleted play.
				        quinielaModel.removeRow(row);
						calcularMontoTotal();
				    }
				}
			});
			jpnQuinielas = new JScrollPane(tblQuiniela);
			// Integer.MAX_VALUE as the height lets the layout stretch the 35 px wide bar to the
			// full viewport height.
			jpnQuinielas.getVerticalScrollBar().setPreferredSize(new Dimension(35, Integer.MAX_VALUE));
			jpnQuinielas.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			jpnQuinielas.setBounds(6, 173, 296, 292);
		}
		return jpnQuinielas;
	}
	
	private JLabel getLblMontoTicket() {
		if (lblMontoTicket == null) {
			lblMontoTicket = new JLabel("Monto Ticket   $");
			lblMontoTicket.setFont(new Font("Dialog", Font.BOLD, 16 ));
			lblMontoTicket.setBounds(6, 467, 158, 24);
		}
		return lblMontoTicket;
	}
	
	private JTextField getTxtMontoTotal() {
		if (txtMontoTotal == null) {
			txtMontoTotal = new JTextField();
			// Each control forwards keyPressed to asignarEvento, so the same key handling runs
			// whichever control has focus.
			txtMontoTotal.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			// Read-only. It starts at "0.00" and is changed only by code, not by typing.
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setBackground(Color.DARK_GRAY );
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 18 ));
			txtMontoTotal.setBounds(6, 489, 150, 44);
			txtMontoTotal.setColumns(10);
			
		}
		return txtMontoTotal;
	}

	private JPanel getPnlLoterias() {
		if (pnlLoterias == null) {
			pnlLoterias = new JPanel();
			TitledBorder border = new TitledBorder(" LOTERIAS ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			pnlLoterias.setBorder(border);
			// The cast holds because a new JPanel's default layout is FlowLayout. It would throw
			// if the layout were replaced before this line.
			FlowLayout flowLayout = (FlowLayout) pnlLoterias.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);

			pnlLoterias.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15 ));
			
			pnlLoterias.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBounds(6, 49, 792, 74);
		}
		return pnlLoterias;
	}
	
	private JCheckBox getChckbxEsSuperPale() {
		if (chckbxEsSuperPale == null) {
			chckbxEsSuperPale = new JCheckBox("Super Pale (CTRL) ");
			chckbxEsSuperPale.setHorizontalAlignment(SwingConstants.RIGHT);
			// Refills the lottery checks from the current Super Pale state whenever the box is
			// toggled.
			chckbxEsSuperPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				}
			});
			chckbxEsSuperPale.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent arg0) {
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				}
			});
			chckbxEsSuperPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			chckbxEsSuperPale.setFont(new Font("Dialog", Font.PLAIN, 14 ));
			chckbxEsSuperPale.setBackground(Color.WHITE);
			chckbxEsSuperPale.setBounds(6, 553, 169, 24);
		}
		return chckbxEsSuperPale;
	}
	
	private JButton getCmdGenerarPale() {
		if (cmdGenerarPale == null) {
			cmdGenerarPale = new JButton("Generar Pale");
			cmdGenerarPale.setBackground(Color.WHITE);
			cmdGenerarPale.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarPalefromQuiniela(0.0,false);
				}
			});
			cmdGenerarPale.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			cmdGenerarPale.setFont(new Font("Dialog", Font.BOLD, 10 ));
			cmdGenerarPale.setBounds(563, 386, 118, 51);
		}
		return cmdGenerarPale;
	}
	
	private JButton getCmdGenerarTripleta() {
		if (cmdGenerarTripleta == null) {
			cmdGenerarTripleta = new JButton("Generar Tripleta");
			cmdGenerarTripleta.setBackground(Color.WHITE);
			cmdGenerarTripleta.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					generarTripletafromQuiniela(0.0,false);
				}
			});
			cmdGenerarTripleta.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			cmdGenerarTripleta.setFont(new Font("Dialog", Font.BOLD, 10 ));
			cmdGenerarTripleta.setBounds(682, 386, 118, 51);
		}
		return cmdGenerarTripleta;
	}
	
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setBounds(535, 22, 295, 23);
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 14 ));
		}
		return lblUsuario;
	}
	
	private JButton getCmdFacturar() {
		if (cmdFacturar == null) {
			cmdFacturar = new JButton(Tools.IMG_PRINT);
			cmdFacturar.setForeground(Color.WHITE);
			cmdFacturar.setBackground(Color.WHITE);
			cmdFacturar.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			cmdFacturar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					facturarMain();
				}
			});
			cmdFacturar.setFont(new Font("Dialog", Font.BOLD, 14 ));
			cmdFacturar.setBounds(563, 184, 118, 51);
		}
		return cmdFacturar;
	}
	
	/**
	 * The field is static, so once any instance has created it, later forms reuse that same text
	 * field instead of building a new one.
	 */
	private JTextField getTxtFechaLoteria() {
		if (txtFechaLoteria == null) {
			txtFechaLoteria = new JTextField();
			txtFechaLoteria.setBounds(563, 438, 240, 53);
			// Not focusable, so it never holds keyboard focus.
			txtFechaLoteria.setFocusable(false);
			txtFechaLoteria.addKeyListener(new KeyListener() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
				@Override
				public void keyReleased(KeyEvent arg0) {
				}
				@Override
				public void keyTyped(KeyEvent arg0) {
								
				}
			});
			txtFechaLoteria.setEditable(false);
			txtFechaLoteria.setText("0.00");
			txtFechaLoteria.setForeground(Color.ORANGE);
			txtFechaLoteria.setFont(new Font("Dialog", Font.BOLD, 18 ));
			txtFechaLoteria.setColumns(10);
			txtFechaLoteria.setBackground(Color.DARK_GRAY);
		}
		return txtFechaLoteria;
	}
	private JButton getCmdAnularTicket() {
		if (cmdAnularTicket == null) {
			cmdAnularTicket = new JButton(Tools.IMG_ANULAR);
			cmdAnularTicket.setVerticalTextPosition(SwingConstants.TOP);
			cmdAnularTicket.setOpaque(false);
			cmdAnularTicket.setIcon(null);
			cmdAnularTicket.addKeyListener(new KeyAdapter() {
				@Override 
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
			});
			cmdAnularTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Opens the void-ticket window only while the button is enabled.
					if(cmdAnularTicket.isEnabled()) {
					FrmAnularTicket Obj = new FrmAnularTicket();
					Obj.frmAnularTicket.setVisible(true);
				}
				}
			});
			cmdAnularTicket.setBackground(Color.WHITE);
			cmdAnularTicket.setBounds(12, 12, 161, 118);
		}
		return cmdAnularTicket;
	}
	private JLabel getLblAnularTicket() {
		if (lblAnularTicket == null) {
			lblAnularTicket = new JLabel("Anular Ticket (A)");
			lblAnularTicket.setForeground(Color.BLACK);
			lblAnularTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblAnularTicket.setBounds(12, 129, 161, 27);
		}
		return lblAnularTicket;
	}
	private JLabel getLblImprimirUltimoTicket() {
		if (lblImprimirUltimoTicket == null) {
			lblImprimirUltimoTicket = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicket.setForeground(Color.BLACK);
			lblImprimirUltimoTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblImprimirUltimoTicket.setBounds(181, 129, 161, 27);
		}
		return lblImprimirUltimoTicket;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(702, 121, 96, 63);
			// Not focusable, so Tab never lands on exit and focus stays on the working controls.
			cmdSalir.setFocusable(false);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Hides this window, shows the login frame and clears its password so the next
					// user has to type it again, then disposes of this window.
					frmPuntoDeVentaLTK.setVisible(false);
					FrmLogin.login.frame.setVisible(true);
					FrmLogin.login.txtPassword.setText("");
					frmPuntoDeVentaLTK.dispose();
				}
			});
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override 
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			
			
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 10 ));
		}
		return cmdSalir;
	}
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton(Tools.IMG_PAGAR);
			cmdPagar.addKeyListener(new KeyAdapter() {
				@Override 
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					FrmPagarTicket Obj = new FrmPagarTicket();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			cmdPagar.setBackground(Color.WHITE);
			cmdPagar.setBounds(335, 12, 168, 118);
		}
		return cmdPagar;
	}
	private JLabel getLblPagarTicket() {
		if (lblPagarTicket == null) {
			lblPagarTicket = new JLabel("Pagar Ticket (P)");
			lblPagarTicket.setForeground(Color.BLACK);
			lblPagarTicket.setFont(new Font("Tahoma", Font.BOLD, 11));
			lblPagarTicket.setBounds(335, 129, 201, 27);
		}
		return lblPagarTicket;
	}
}
