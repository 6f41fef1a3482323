/*
 * Implements the national lottery sales screen as a Swing panel with absolute layout. It loads
 * lottery checkboxes from a web service and offers fields for a mascot or sign number, a play
 * number and an amount, a table of pending plays, and controls to register, reprint and annul
 * tickets. Key presses in the entry fields go through asignarEvento, and plays pass through
 * AgregarJugada and ValidarAgregar into jugadasModelLTN. facturarMain splits that table into up to
 * three tickets, each sent as JSON by facturarTicket and printed from text built by
 * crearDataMethod1. The selected lottery is found through checkbox names in arrRBLoteria, and the
 * ticket combo shares its indexes with ticketModel.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.NationalLoterryProductsManager;

import games.nationallottery.JugadaLoteriaNacional;
import games.nationallottery.LTNJugadasTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;

import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.LoteriaProductos;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketsHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.Factory;
import special.games.Generator;
import special.games.ICombinatoricsVector;

import tools.MyDocumentFilter;
import tools.NationalLotteryFilter;
import tools.Tools;

/**
 *
 * Pantalla de venta de Loteria Nacional
 * 
 */
public class JPnlPuntoVentaLTN extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed = false;
	private Panel panel;
	private JPanel pnlLoterias;
	private JLabel lblSorteos;
	private JPanel pnlProductosSimbolo;
	private JScrollPane scrollPane;
	private JLabel lblJugada;
	private JTextField txtNumero;
	private JLabel lblMonto;
	private JTextField txtMontoLTN;
	private JButton btnAgregarLTN;
	private JLabel lblMontoTotal;
	private JTextField txtMontoTotalLTN;
	private JButton button_1;
	private JButton button_2;
	private JButton button_3;
	private JButton button_4;
	private JButton button_5;
	private JButton button_6;
	private JButton button_7;
	private JButton button_8;
	private JButton button_9;
	private JButton button_10;
	private JButton btnAyuda;
	private JButton btnEnter;
	private JButton btnDel;
	private JLabel lblMascota;
	/**
	 * Static, so the lazy getter builds one field per class rather than per panel, and every
	 * instance of this panel reads and writes the same text field; it holds the mascot or sign
	 * number, or the month for lotteries 3 and 4.
	 */
	public static JTextField txtMascotaSimbolo;
	private JTable tblJugadasINT;
	private JScrollPane jpnJugadasLTN;
	/**
	 * Holds the pending plays shown in the table; ValidarAgregar scans it for duplicates,
	 * calcularMontoTotal sums it, facturarMain splits it into tickets and Limpiar empties it.
	 */
	private LTNJugadasTableModel jugadasModelLTN;
	private JButton btnPagarTicket;
	private JButton btnReimprimirTicket;
	private JButton btnPremios;
	private JLabel lblJugadas;
	/**
	 * Lotteries returned by the web service, replaced on every LoadLoterias call;
	 * chkLoteriaGetCurrent and getLoteria search it by id.
	 */
	private ArrayList<LoteriaHelper> arrLoterias;
	private JCheckBox rbLoteria = null;
	/**
	 * One checkbox per lottery, in the same order as arrLoterias; each checkbox name is "chk" plus
	 * its lottery id, which is how the selection is mapped back to a LoteriaHelper.
	 */
	private JCheckBox[] arrRBLoteria;
	private Boolean bolEsquinielaDirecto = false;
	private Boolean bolEsCopia = false;
	/**
	 * Maps a key code to the checkbox it selects; LoadLoterias fills it with the letter shown in
	 * each of the first six labels, and the default branch of asignarEvento looks keys up here.
	 */
	private Map<Integer, JCheckBox> shortcuts;
	private JLabel lblDevuelta;
	private JLabel lblMontoDevuelta;
	private JLabel lblUltimoTicket;
	private JLabel lblUltimoTicketNumero;
	private JCheckBox chkImprimir;
	private JCheckBox chkCutPaper;
	private JLabel label;
	private JComboBox cboTickets;
	private JButton cmdAnularTK;
	private JButton cmdImprimirTK;
	/**
	 * Row i of this model is the ticket shown at index i of cboTickets, because FillComboTickets
	 * fills both in the same loop; AnularTicketIndex and ReimprimirTicket rely on that pairing.
	 */
	TicketsTableModel ticketModel = new TicketsTableModel();
	/**
	 * Shared by all instances; the GenerarPosiblesJugadas methods only append generated numbers to
	 * it.
	 */
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD = "";
	private JCheckBox chckbxDobletazoctrl;
	private JLabel lblMascotaSimbolo;
	private JLabel lblctrl;
	private JButton btnLimpiarf;
	private JButton btnCopiarTicketf;
	private JLabel lblMontoPorJugada;
	private JLabel lblJugadaExacta;

	public JPnlPuntoVentaLTN() {

		this.setBackground(Color.WHITE);
		this.setLayout(null);
		add(getPnlLoterias());
		add(getLblSorteos());
		add(getPnlProductosSimbolo());
		add(getScrollPane());
		add(getLblJugada());
		add(getTxtNumero());
		add(getLblMonto());
		add(getTxtMontoLTN());
		add(getBtnAgregarLTN());
		add(getLblMontoTotal());
		add(getTxtMontoTotalLTN());
		add(getButton_1());
		add(getButton_2());
		add(getButton_3());
		add(getButton_4());
		add(getButton_5());
		add(getButton_6());
		add(getButton_7());
		add(getButton_8());
		add(getButton_9());
		add(getButton_10());
		add(getBtnAyuda());
		add(getBtnEnter());
		add(getBtnDel());
		add(getLblMascota());
		add(getTxtMascotaSimbolo());
		add(getBtnPagarTicket());
		add(getBtnReimprimirTicket());
		add(getBtnPremios());
		add(getLblJugadas());
		add(getLblDevuelta());
		add(getLblMontoDevuelta());
		add(getLblUltimoTicket());
		add(getLblUltimoTicketNumero());
		add(getChkImprimir());
		add(getChkCutPaper());
		add(getLabel());
		add(getCboTickets());
		add(getCmdAnularTK());
		add(getCmdImprimirTK());
		add(getChckbxDobletazoctrl());
		add(getLblMascotaSimbolo());
		add(getLblctrl());
		add(getBtnLimpiarf());
		add(getBtnCopiarTicketf());
		add(getLblMontoPorJugada());
		add(getLblJugadaExacta());
		// Must be created before LoadLoterias, which puts each lottery's shortcut into it; the map
		// is kept across later reloads and put replaces the entry for the same letter.
		shortcuts = new HashMap<Integer, JCheckBox>();
		
		// Relies on the getters above having built pnlLoterias and pnlProductosSimbolo, since both
		// methods add components to those panels.
		LoadLoterias();
		SetImagenMascotaSigno();
		// Focus starts on the mascot field, the first of the mascot, number and amount steps
		// chained by the Enter handlers.
		txtMascotaSimbolo.requestFocus();
	}

	private JPanel getPnlLoterias() {
		if (pnlLoterias == null) {
			pnlLoterias = new JPanel();
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.LIGHT_GRAY, Color.LIGHT_GRAY, Color.LIGHT_GRAY,
					Color.LIGHT_GRAY));
			pnlLoterias.setBounds(354, 0, 667, 104);
		}
		return pnlLoterias;
	}

	private JLabel getLblSorteos() {
		if (lblSorteos == null) {
			lblSorteos = new JLabel("Indique el Sorteo");
			lblSorteos.setFont(new Font("Tahoma", Font.PLAIN, 16));
			lblSorteos.setBounds(194, 0, 144, 39);
		}
		return lblSorteos;
	}

	private JPanel getPnlProductosSimbolo() {
		if (pnlProductosSimbolo == null) {
			pnlProductosSimbolo = new JPanel();

			pnlProductosSimbolo.setBorder(new MatteBorder(1, 1, 1, 1,
					(Color) new Color(30, 144, 255)));
			pnlProductosSimbolo.setBounds(10, 0, 180, 613);
		}
		return pnlProductosSimbolo;
	}

	/**
	 * Lazily built on jpnJugadasLTN, the scroll pane it returns; it also creates jugadasModelLTN
	 * and the table, so the model exists only after this getter has run in the constructor.
	 */
	private JScrollPane getScrollPane() {
		if (jpnJugadasLTN == null) {
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

			jugadasModelLTN = new LTNJugadasTableModel();
			tblJugadasINT = new JTable(jugadasModelLTN);
			tblJugadasINT.setFont(new Font("Serif", Font.BOLD, 18));
			tblJugadasINT.setRowHeight(20);
			// Column 4 shows an image per row and acts as the delete column handled by the mouse
			// listener below.
			tblJugadasINT.getColumnModel().getColumn(4)
					.setCellRenderer(new ImageRenderer());
			tblJugadasINT.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblJugadasINT.getColumnModel().getColumn(0).setPreferredWidth(190);
			tblJugadasINT.getColumnModel().getColumn(1).setPreferredWidth(130);
			tblJugadasINT.getColumnModel().getColumn(3).setResizable(false);
			tblJugadasINT.getColumnModel().getColumn(1).setResizable(false);
			tblJugadasINT.getColumnModel().getColumn(2).setResizable(false);
			tblJugadasINT.getColumnModel().getColumn(2)
					.setCellRenderer(rightRenderer);
			tblJugadasINT.getColumnModel().getColumn(1)
					.setCellRenderer(rightRenderer);
			tblJugadasINT.setColumnSelectionAllowed(true);
			tblJugadasINT.setPreferredScrollableViewportSize(new Dimension(500,
					80));
			tblJugadasINT.setBounds(50, 117, 258, 221);
			tblJugadasINT.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent evento) {

				}

				public void keyReleased(KeyEvent evento) {

				}

				public void keyPressed(KeyEvent evento) {

				}
			});

			JTableHeader anHeader = tblJugadasINT.getTableHeader();

			Color anOrangeColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", 0, 16));

			// A click in column 4 removes that row and recomputes the total; rowAtPoint returns -1
			// for clicks below the last row, which the row check filters out.
			tblJugadasINT.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4;
					int row = tblJugadasINT.rowAtPoint(e.getPoint());
					int col = tblJugadasINT.columnAtPoint(e.getPoint());
					if (row >= 0 && col == colToValidate) {
						jugadasModelLTN.removeRow(row);
						calcularMontoTotal();
					}
				}
			});
			jpnJugadasLTN = new JScrollPane(tblJugadasINT);
			jpnJugadasLTN.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evento) {

				}
			});
			jpnJugadasLTN.setBounds(208, 223, 574, 267);
		}
		return jpnJugadasLTN;
	}

	private JLabel getLblJugada() {
		if (lblJugada == null) {
			lblJugada = new JLabel("Jugada");
			lblJugada.setFont(new Font("Dialog", Font.BOLD, 14));
			lblJugada.setBounds(354, 120, 107, 24);
		}
		return lblJugada;
	}

	private JTextField getTxtNumero() {
		if (txtNumero == null) {
			txtNumero = new JTextField();
			// asignarEvento runs first so the function keys and lottery letters work while typing
			// here; Enter with a non-empty number shows the unit price for the play and moves on
			// to the amount field.
			txtNumero.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					if (evento.getKeyCode() == KeyEvent.VK_ENTER
							&& !txtNumero.getText().isEmpty()) {
						ValidarMontoPorJugada();
						txtMontoLTN.requestFocus();
					}
				}
			});

			txtNumero.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNumero.setColumns(10);
			((AbstractDocument) txtNumero.getDocument())
					.setDocumentFilter(new NationalLotteryFilter(10));
			txtNumero.setBounds(354, 151, 107, 39);
		}
		return txtNumero;
	}

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMonto.setBounds(472, 124, 107, 16);
		}
		return lblMonto;
	}

	private JTextField getTxtMontoLTN() {
		if (txtMontoLTN == null) {
			txtMontoLTN = new JTextField();
			// Enter on an empty amount only warns; otherwise the play is added. The amount can
			// hold two quantities joined by '+', which AgregarJugada splits.
			txtMontoLTN.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
						if (txtMontoLTN.getText().isEmpty()) {
							mostrarMensaje("Debe capturar el monto",
									Tools.MENSAJE_WAR);
						} else {
							AgregarJugada();
						}
					}
				}
			});

			txtMontoLTN.setFont(new Font("Dialog", Font.PLAIN, 18));
			((AbstractDocument) txtMontoLTN.getDocument())
					.setDocumentFilter(new MyDocumentFilter(9999999));
			txtMontoLTN.setColumns(10);
			txtMontoLTN.setBounds(474, 151, 107, 39);
		}
		return txtMontoLTN;
	}

	private JButton getBtnAgregarLTN() {
		if (btnAgregarLTN == null) {
			btnAgregarLTN = new JButton("Agregar");
			// Same action as Enter in the amount field but without the empty check; ValidarAgregar
			// then reports an empty amount itself.
			btnAgregarLTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					AgregarJugada();
				}
			});
			btnAgregarLTN.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAgregarLTN.setBounds(591, 152, 117, 39);
			btnAgregarLTN.setBackground(new Color(66, 139, 202));
			btnAgregarLTN.setForeground(Color.white);
		}
		return btnAgregarLTN;
	}

	private JLabel getLblMontoTotal() {
		if (lblMontoTotal == null) {
			lblMontoTotal = new JLabel("Monto Total   $");
			lblMontoTotal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoTotal.setBounds(752, 107, 158, 31);
		}
		return lblMontoTotal;
	}

	private JTextField getTxtMontoTotalLTN() {
		if (txtMontoTotalLTN == null) {
			txtMontoTotalLTN = new JTextField();
			// Starts at "0.00" and is rewritten by calcularMontoTotal; facturarTicket parses this
			// text after removing commas to compute the change.
			txtMontoTotalLTN.setText("0.00");
			txtMontoTotalLTN.setForeground(Color.ORANGE);
			txtMontoTotalLTN.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalLTN.setEditable(false);
			txtMontoTotalLTN.setColumns(10);
			txtMontoTotalLTN.setBackground(Color.DARK_GRAY);
			txtMontoTotalLTN.setBounds(734, 139, 188, 52);
		}
		return txtMontoTotalLTN;
	}

	private JButton getButton_1() {
		if (button_1 == null) {
			button_1 = new JButton("1");
			button_1.setForeground(Color.DARK_GRAY);
			button_1.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_1.setEnabled(false);
			button_1.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(789, 223, 72, 52);
		}
		return button_1;
	}

	private JButton getButton_2() {
		if (button_2 == null) {
			button_2 = new JButton("4");
			button_2.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_2.setEnabled(false);
			button_2.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_2.setBackground(Color.WHITE);
			button_2.setBounds(789, 277, 72, 52);
		}
		return button_2;
	}

	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("7");
			button_3.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_3.setEnabled(false);
			button_3.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_3.setBackground(Color.WHITE);
			button_3.setBounds(789, 331, 72, 59);
		}
		return button_3;
	}

	private JButton getButton_4() {
		if (button_4 == null) {
			button_4 = new JButton("0");
			button_4.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_4.setEnabled(false);
			button_4.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_4.setBackground(Color.WHITE);
			button_4.setBounds(865, 393, 72, 52);
		}
		return button_4;
	}

	private JButton getButton_5() {
		if (button_5 == null) {
			button_5 = new JButton("8");
			button_5.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_5.setEnabled(false);
			button_5.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_5.setBackground(Color.WHITE);
			button_5.setBounds(865, 331, 72, 59);
		}
		return button_5;
	}

	private JButton getButton_6() {
		if (button_6 == null) {
			button_6 = new JButton("5");
			button_6.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_6.setEnabled(false);
			button_6.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_6.setBackground(Color.WHITE);
			button_6.setBounds(865, 277, 72, 52);
		}
		return button_6;
	}

	private JButton getButton_7() {
		if (button_7 == null) {
			button_7 = new JButton("2");
			button_7.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_7.setEnabled(false);
			button_7.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_7.setBackground(Color.WHITE);
			button_7.setBounds(865, 223, 72, 52);
		}
		return button_7;
	}

	private JButton getButton_8() {
		if (button_8 == null) {
			button_8 = new JButton("3");
			button_8.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_8.setEnabled(false);
			button_8.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(
					128, 128, 128), new Color(128, 128, 128), new Color(128,
					128, 128), new Color(128, 128, 128)));
			button_8.setBackground(Color.WHITE);
			button_8.setBounds(939, 223, 72, 52);
		}
		return button_8;
	}

	private JButton getButton_9() {
		if (button_9 == null) {
			button_9 = new JButton("6");
			button_9.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_9.setEnabled(false);
			button_9.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_9.setBackground(Color.WHITE);
			button_9.setBounds(939, 277, 72, 52);
		}
		return button_9;
	}

	private JButton getButton_10() {
		if (button_10 == null) {
			button_10 = new JButton("9");
			button_10.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_10.setEnabled(false);
			button_10.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_10.setBackground(Color.WHITE);
			button_10.setBounds(939, 331, 72, 59);
		}
		return button_10;
	}

	private JButton getBtnAyuda() {
		if (btnAyuda == null) {
			btnAyuda = new JButton("Jugada Auto (F8)");
			btnAyuda.setEnabled(false);
			btnAyuda.setBackground(new Color(66, 139, 202));
			btnAyuda.setForeground(Color.WHITE);
			btnAyuda.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAyuda.setBounds(415, 572, 206, 39);
		}
		return btnAyuda;
	}

	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Enter");
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(new Color(66, 139, 202));
			btnEnter.setBounds(938, 393, 72, 52);
		}
		return btnEnter;
	}

	private JButton getBtnDel() {
		if (btnDel == null) {
			btnDel = new JButton("Del");
			btnDel.setForeground(Color.WHITE);
			btnDel.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnDel.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			btnDel.setBackground(new Color(66, 139, 202));
			btnDel.setBounds(789, 393, 72, 52);
		}
		return btnDel;
	}

	private JLabel getLblMascota() {
		if (lblMascota == null) {
			lblMascota = new JLabel("Mascota");
			lblMascota.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMascota.setBounds(232, 124, 106, 16);
		}
		return lblMascota;
	}

	private JTextField getTxtMascotaSimbolo() {
		if (txtMascotaSimbolo == null) {
			txtMascotaSimbolo = new JTextField();
			// Enter moves focus to the number field; leaving the field refreshes the labels so the
			// number is shown by its name for the selected lottery.
			txtMascotaSimbolo.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evento) {
					asignarEvento(evento);
					if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
						txtNumero.requestFocus();
					}
				}
			});
			txtMascotaSimbolo.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent evento) {
					CambiarLabelJugada();
				}
			});

			txtMascotaSimbolo.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMascotaSimbolo.setColumns(10);
			((AbstractDocument) txtMascotaSimbolo.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 12));
			txtMascotaSimbolo.setBounds(232, 151, 106, 39);
		}
		return txtMascotaSimbolo;
	}

	private JButton getBtnPagarTicket() {
		if (btnPagarTicket == null) {
			btnPagarTicket = new JButton("Pagar Ticket");
			// Opens a separate payment window; nothing on this panel is updated from it.
			btnPagarTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					FrmPagarTicketLTN Obj = new FrmPagarTicketLTN();
					Obj.frmPagarTicket.setVisible(true);
				}
			});
			btnPagarTicket.setForeground(Color.WHITE);
			btnPagarTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPagarTicket.setBackground(new Color(66, 139, 202));
			btnPagarTicket.setBounds(208, 572, 206, 39);
		}
		return btnPagarTicket;
	}

	private JButton getBtnReimprimirTicket() {
		if (btnReimprimirTicket == null) {
			btnReimprimirTicket = new JButton("Imprimir TK (F12)");
			// Despite the reprint name, this registers the pending plays, the same action as F12
			// and the multiply key.
			btnReimprimirTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					facturarMain();
				}
			});

			btnReimprimirTicket.setForeground(Color.WHITE);
			btnReimprimirTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			btnReimprimirTicket.setBackground(new Color(66, 139, 202));
			btnReimprimirTicket.setBounds(208, 492, 206, 39);
		}
		return btnReimprimirTicket;
	}

	private JButton getBtnPremios() {
		if (btnPremios == null) {
			btnPremios = new JButton("Premios (F9)");
			// Opens the prize list window; the F9 key opens FrmListaPremios instead and also
			// switches to tab 1.
			btnPremios.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					FrmListaPremiosLTN obj = new FrmListaPremiosLTN();
					obj.frmListaPremios.setVisible(true);
				}
			});

			btnPremios.setForeground(Color.WHITE);
			btnPremios.setFont(new Font("Dialog", Font.BOLD, 15));
			btnPremios.setBackground(new Color(66, 139, 202));
			btnPremios.setBounds(208, 532, 206, 39);
		}
		return btnPremios;
	}

	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel(
					"Jugadas......................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(208, 194, 398, 24);
		}
		return lblJugadas;
	}

	private JLabel getLblDevuelta() {
		if (lblDevuelta == null) {
			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevuelta.setBounds(631, 531, 109, 35);
		}
		return lblDevuelta;
	}

	private JLabel getLblMontoDevuelta() {
		if (lblMontoDevuelta == null) {
			lblMontoDevuelta = new JLabel("---");
			lblMontoDevuelta.setForeground(Color.DARK_GRAY);
			lblMontoDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDevuelta.setBounds(635, 559, 102, 35);
		}
		return lblMontoDevuelta;
	}

	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Ticket");
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblUltimoTicket.setBounds(750, 533, 117, 35);
		}
		return lblUltimoTicket;
	}

	private JLabel getLblUltimoTicketNumero() {
		if (lblUltimoTicketNumero == null) {
			lblUltimoTicketNumero = new JLabel("---");
			lblUltimoTicketNumero.setForeground(Color.DARK_GRAY);
			lblUltimoTicketNumero.setFont(new Font("Dialog", Font.BOLD, 14));
			lblUltimoTicketNumero.setBounds(750, 560, 106, 35);
		}
		return lblUltimoTicketNumero;
	}

	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox("Imprimit TK");
			// Checked by facturarTicket: when cleared, tickets are still registered but nothing is
			// printed.
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(873, 542, 133, 24);
		}
		return chkImprimir;
	}

	private JCheckBox getChkCutPaper() {
		if (chkCutPaper == null) {
			chkCutPaper = new JCheckBox("Cortar Papel");
			// Read by crearDataMethod1, which appends the configured paper cut sequence only while
			// this box is selected.
			chkCutPaper.setSelected(true);
			chkCutPaper.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCutPaper.setBackground(Color.WHITE);
			chkCutPaper.setBounds(873, 569, 137, 24);
		}
		return chkCutPaper;
	}

	private JLabel getLblMascotaSimbolo() {
		if (lblMascotaSimbolo == null) {
			lblMascotaSimbolo = new JLabel("---");
			lblMascotaSimbolo.setForeground(Color.BLUE);
			lblMascotaSimbolo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMascotaSimbolo.setBounds(232, 107, 158, 16);
		}
		return lblMascotaSimbolo;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(
					"Tickets....................................................................................................................");
			label.setForeground(new Color(51, 51, 255));
			label.setBounds(631, 504, 72, 24);
		}
		return label;
	}

	private JComboBox getCboTickets() {
		if (cboTickets == null) {
			cboTickets = new JComboBox();

			cboTickets.setBounds(706, 501, 133, 31);
		}
		return cboTickets;
	}

	private JButton getCmdAnularTK() {
		if (cmdAnularTK == null) {
			cmdAnularTK = new JButton(Tools.IMG_CANCEL);
			// Annuls the ticket selected in cboTickets after a confirmation dialog and a
			// permission check.
			cmdAnularTK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					AnularTicketIndex();
				}
			});
			cmdAnularTK.setHorizontalAlignment(SwingConstants.LEFT);
			cmdAnularTK.setForeground(Color.WHITE);
			cmdAnularTK.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularTK.setBackground(Color.WHITE);
			cmdAnularTK.setBounds(843, 501, 55, 33);
		}
		return cmdAnularTK;
	}

	private JButton getCmdImprimirTK() {
		if (cmdImprimirTK == null) {
			cmdImprimirTK = new JButton(Tools.IMG_PRINT);
			// Reprints the ticket selected in cboTickets through ReimprimirTicket.
			cmdImprimirTK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					ReimprimirTicket();
				}
			});
			cmdImprimirTK.setHorizontalAlignment(SwingConstants.LEFT);
			cmdImprimirTK.setForeground(Color.WHITE);
			cmdImprimirTK.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdImprimirTK.setBackground(Color.WHITE);
			cmdImprimirTK.setBounds(897, 501, 60, 33);
		}
		return cmdImprimirTK;
	}

	private JCheckBox getChckbxDobletazoctrl() {
		if (chckbxDobletazoctrl == null) {
			// Passed to every product lookup as the last getProduct argument; asignarEvento
			// toggles it with Ctrl, and the lottery listener disables and clears it for lotteries
			// 3 and 4.
			chckbxDobletazoctrl = new JCheckBox("Dobletazo ");
			chckbxDobletazoctrl.setVerticalAlignment(SwingConstants.TOP);
			chckbxDobletazoctrl.setMnemonic(257);
			chckbxDobletazoctrl.setFont(new Font("Dialog", Font.PLAIN, 16));
			chckbxDobletazoctrl.setBackground(Color.WHITE);
			chckbxDobletazoctrl.setBounds(190, 31, 158, 24);
		}
		return chckbxDobletazoctrl;
	}

	private void SetImagenMascotaSigno() {
		// The picture is embedded as an HTML img tag whose src is the classpath URL of the image,
		// resolved relative to FrmPuntoVenta.class.
		JLabel lblMascotaSigno = new JLabel("<html><img src=\""
				+ FrmPuntoVenta.class
						.getResource("/mitarex/images/mascotas_signos.PNG")
				+ "\"/></html>");
		pnlProductosSimbolo.add(lblMascotaSigno);
	}

	/**
	 * Funcion que muestra las loterias disponibles
	 */
	private void LoadLoterias() {

		// Rebuilds the lottery selector: clears the panel, asks the web service for lotteries,
		// creates one checkbox per lottery in a single ButtonGroup so only one stays selected,
		// selects the first, and registers key shortcuts for the first six. The first three labels
		// show "(A)", "(S)" or "(D)" with an image named loteria plus the id plus ".jpg", the next
		// three show "(F)", "(G)" or "(H)" with the description, and the rest show only the
		// description.
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		// Declared outside the loop so the catch block knows how many checkboxes were built before
		// a failure.
		Integer I = 0;

		try {

			// Clearing first keeps reloads, such as the one facturarTicket does after each sale,
			// from stacking duplicate checkboxes in the panel.
			if (pnlLoterias != null) {
				pnlLoterias.removeAll();
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}

			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = webService.BuscarLoteriasDisponiblesLTN(false);
			arrRBLoteria = new JCheckBox[arrLoterias.size()];

			for (I = 0; I <= arrLoterias.size() - 1; I++) {
                
			    
    			    switch (I) {
                                case 0:
                                    rbLoteria = new JCheckBox("<html>(A)" + "<img src=\""
                                            + Tools.class.getResource("/mitarex/images/loteria" + 
                                            				  arrLoterias.get(I).getIdLoteria().toString() + 
                                            				  ".jpg")
                                            + "\"></img></html>");
                                    break;
                                case 1:
                                    rbLoteria = new JCheckBox("<html>(S)" + "<img src=\""
                                            + Tools.class.getResource("/mitarex/images/loteria" + 
                                            			          arrLoterias.get(I).getIdLoteria().toString() + 
                                            			          ".jpg")
                                            + "\"></img></html>");
                                    break;
                                case 2:
                                    rbLoteria = new JCheckBox("<html>(D)" + "<img src=\""
                                            + Tools.class.getResource("/mitarex/images/loteria" + 
                                            			          arrLoterias.get(I).getIdLoteria().toString() + 
                                    			                  ".jpg")
                                            + "\"></img></html>");
                                    break;  
                                case 3:
                                    rbLoteria = new JCheckBox("(F)" + arrLoterias.get(I).getDescripcion());
                                    break;
                                case 4:
                                    rbLoteria = new JCheckBox("(G)" + arrLoterias.get(I).getDescripcion());
                                    break;
                                case 5:
                                    rbLoteria = new JCheckBox("(H)" + arrLoterias.get(I).getDescripcion());
                                    break;    
                                default:
                                    rbLoteria = new JCheckBox(arrLoterias.get(I).getDescripcion());
                                    break;
    			    }
                            
                            rbLoteria.setFont(new Font("Arial", Font.BOLD, 15));
                            // The name is the only link back to the lottery: for id 12 it is
                            // "chk12", and chkLoteriaGetCurrent strips "chk" and parses 12.
                            rbLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
                            rbLoteria.setVisible(true);
                            rbLoteria.setBackground(Color.WHITE);
    
                            // Starting with one lottery selected lets chkLoteriaGetCurrent find a
                            // selection before the operator chooses one.
                            if (I == 0) {
                                rbLoteria.setSelected(true);
                            }
    
                            // The group makes the checkboxes mutually exclusive, so at most one
                            // lottery is selected at a time.
                            group.add(rbLoteria);
                            rbLoteria.addActionListener(new ActionListener() {
    
    				public void actionPerformed(ActionEvent evento) {
    				    
    					JCheckBox chk = (JCheckBox) evento.getSource();
                                               
    					// Recalcular monto total
    					calcularMontoTotal();
    					LoteriaHelper loteria = chkLoteriaGetCurrent();
    					if (loteria != null) {
    					    // Lotteries 3 and 4 take a day as the play number, so the dobletazo
    					    // option is switched off and disabled and the number field is limited
    					    // to days; any other lottery enables the option and restores the
    					    // normal number filter. Swapping the filter does not touch text
    					    // already in the field.
    					    if (loteria.getIdLoteria() != 3 && loteria.getIdLoteria() != 4) {
    						chckbxDobletazoctrl.setEnabled(true);
    						((AbstractDocument) txtNumero.getDocument()).setDocumentFilter(new NationalLotteryFilter(10));
    					    } else {
    						chckbxDobletazoctrl.setEnabled(false);
    						chckbxDobletazoctrl.setSelected(false);
    						((AbstractDocument) txtNumero.getDocument()).setDocumentFilter(new MyDocumentFilter(2, 31));
    					    }
    					}
    				    }
    				});
    
    				if (pnlLoterias != null) {
    				    pnlLoterias.add(rbLoteria);
    				}
    
    				// nombres tecla acceso rapido; lotteries after the sixth have none
    				if (I <= 5) {
    					// For "<html>(S)<img ..." the character at index 7 is 'S', right after the
    					// six-character "<html>" and "("; for "(F)desc" index 1 gives 'F'. The
    					// char code of 'S' is 83, the same as KeyEvent.VK_S, which is what
    					// asignarEvento compares with getKeyCode.
    					char key = rbLoteria.getText().toCharArray()[rbLoteria.getText().startsWith("<html>") ? 7 : 1];
    				
                                    shortcuts.put((int) key, rbLoteria);
    				}
                                
                                arrRBLoteria[I] = rbLoteria;
			}

			if (pnlLoterias != null) {
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			if (arrLoterias == null || arrRBLoteria == null
					|| arrRBLoteria.length != arrLoterias.size()) {
				arrLoterias = new ArrayList<LoteriaHelper>();
				arrRBLoteria = new JCheckBox[0];
			} else {
				arrRBLoteria = Arrays.copyOf(arrRBLoteria, I);
			}
			mostrarMensaje("No se pudo obtener los productos", Tools.MENSAJE_ERROR);
		}

	}

	/**
	 * Obtiene el objeto loteria de la loteria seleccionada
	 */
	private LoteriaHelper chkLoteriaGetCurrent() {

		// Takes the first selected checkbox, parses the id from its name and returns the matching
		// lottery. When nothing is selected or the id is not in arrLoterias it returns a new,
		// empty LoteriaHelper rather than null, so callers test the id instead of relying on their
		// null checks.
		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();

		for (JCheckBox rbLoteria : arrRBLoteria) {

			if (rbLoteria.isSelected()) {
				loteriaID = Integer.parseInt(rbLoteria.getName().replace("chk",
						""));

				for (LoteriaHelper lot : this.arrLoterias) {
					if (lot.getIdLoteria().equals(loteriaID)) {
						result = lot;
						break;
					}
				}
				break;
			}
		}

		return result;
	}

	/**
	 * Obtiene el objeto loteria segun el id
	 */
	private LoteriaHelper getLoteria(Integer loteria) {

		// Linear search by id with the same fallback: a new, empty LoteriaHelper when no lottery
		// has that id.
		LoteriaHelper result = new LoteriaHelper();

		for (LoteriaHelper lot : this.arrLoterias) {
			if (lot.getIdLoteria().equals(loteria)) {
				result = lot;
				break;
			}
		}
		return result;
	}

	@SuppressWarnings("unused")
	private void BuscarTicketCopiarINT() {

		WebServiceHelper Obj = new WebServiceHelper();
	}

	/**
	 * Llena el combo de tickets activos
	 */
	private void FillComboTickets() {

		// The service call comes before the combo and model are cleared, so a failed call leaves
		// the previous list in place and only shows the error.
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<TicketsHelper> lstticket = new ArrayList<TicketsHelper>();
		Integer I = 0;
		Integer index = 0;

		try {
			lstticket = Obj.BuscarTicketsLTN();
			this.cboTickets.removeAllItems();
			ticketModel.Clear();
			for (I = 0; I <= lstticket.size() - 1; I++) {
				// Only tickets whose status is "activo", in any letter case, are listed; both the
				// combo and the model skip the others, so their indexes stay aligned.
				if (lstticket.get(I).getEstatus().toLowerCase().equals("activo")) {

					cboTickets.insertItemAt(lstticket.get(I).getNumero(),
							index);
					ticketModel.addRow(lstticket.get(I));
					index++;
				}
			}

			// Selects the first ticket so the annul and reprint buttons act on a ticket without a
			// manual choice.
			if (this.cboTickets.getItemCount() > 0)
				cboTickets.setSelectedIndex(0);

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Anular Index ticket
	 */
	private void AnularTicketIndex() {

		WebServiceHelper objS = new WebServiceHelper();
		Boolean result = true;
		Integer index = 0;
		Object[] options = { "Si", "No" };
		// The confirmation is asked before the permission check, so a user without access still
		// sees the dialog and then the access error.
		Integer n = JOptionPane.showOptionDialog(this,
				"Desea anular este ticket?", "Anulando Ticket",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		try {

			// Annulling depends on the configuration flag; without it the exception below reaches
			// the outer catch and is shown as an error.
			if (Tools.config.getAnulaTicket()) {
				if (n.equals(JOptionPane.YES_OPTION)) {

					index = cboTickets.getSelectedIndex();
					if (index > 0) {
						result = true;
					}

					try {
						if (result) {
							// Uses the combo's selected index directly against
							// ticketModel.dataTickets, relying on FillComboTickets having filled
							// both in the same order.
							objS.AnularTickectLTN(ticketModel.dataTickets
									.get(index).getNumero().toString(),
									ticketModel.dataTickets.get(index)
											.getCodigo());
							mostrarMensaje("Ticket Anulado Satisfactoriamente",
									Tools.MENSAJE_INFO);
							// Reloading the list removes the annulled ticket, since only active
							// tickets are listed.
							FillComboTickets();
						}
					} catch (Exception e) {
						mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
					}

				}
			}

			else {
				throw new Exception(
						"No posee acceso para anular ticket");
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Reimprimir Ticket
	 */
	private void ReimprimirTicket() {

		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		Integer index = 0;
		try {
			index = cboTickets.getSelectedIndex();
			// Fetches the stored ticket by number and prints it with reImpresion set to true,
			// which gives the "*REIMPRESO*" banner and no barcode.
			ObjResult = Obj.CopiarTicketLTN(ticketModel.dataTickets.get(index)
					.getNumero().toString());

			if (ObjResult != null) {
				String dataToPrint = crearDataToPrint(ObjResult, true);
				Tools.printData(dataToPrint);

				mostrarMensaje("Ticket Reimpreso satisfactoriamente",
						Tools.MENSAJE_INFO);
			} else
				mostrarMensaje("No se encontro el ticket deseado",
						Tools.MENSAJE_ERROR);

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Visualizar Balance
	 */
	private void VisualizarBalance() {

		FrmVisorHTML objFrm = null;
		String[] arrDatoFecha = new String[0];
		String fecha = "";
		String data = "";
		WebServiceHelper objS = new WebServiceHelper();
		String strMessage = "";

		try {
			// The markup keeps @-prefixed tokens such as @BALANCEALDIA; this method does not
			// replace them and hands the markup, with an empty SoapObject and mode 2, to
			// FrmVisorHTML.
			strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
			strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
			strMessage += " <tfoot>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(+) RESULTADO VENTAS&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @RESULTADOVENTAS </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(+) TK PENDIENTE&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @TICKETPEND </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(+) RECARGAS&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @RECARGA </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(+) OTROS&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @OTRO </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>TOTAL VENTAS&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @TOTALVENTAS </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(+) BALANCE ANTERIOR&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @BALANCEANTERIOR </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(+) MONTO RECIBIDO&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @MONTORECIBIDO </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h4>(-) MONTO ENTREGADO&nbsp;</h4></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h4> @MONTOENTREGADO </h4>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";
			strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
			strMessage += "                        <td colspan='2'><h3> BALANCE AL DIA&nbsp;</h3></td>";
			strMessage += "                        <td colspan='2'>";
			strMessage += "                           <h3> @BALANCEALDIA </h3>&nbsp;";
			strMessage += "                        </td>";
			strMessage += "                    </tr>";

			strMessage += "                    </table>";

			SoapObject objSoap = new SoapObject("", "");
			objFrm = new FrmVisorHTML(strMessage, 2, "Balance", objSoap);
			FrmVisorHTML.frame.setVisible(true);

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Muestra mensaje segun el tipo de mensaje
	 */

	private void mostrarMensaje(String message, Integer tipomensaje) {
		String[] arrErrores = new String[0];

		// Type 1 shows an error dialog and, when the text holds '|' separators, puts each part on
		// its own line, so "A|B" becomes "A" and "B" on two lines; type 2 shows a plain message,
		// type 3 a warning, and any other type shows nothing.
		switch (tipomensaje) {
		case 1:
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje2 : arrErrores) {
					message += mensaje2 + Tools.newLine;
				}
			}
			JOptionPane.showMessageDialog(this, message, "Mensaje Error",
					JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(this, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(this, message,
					"Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}
	}

	/**
	 * Valida las jugadas segun sorteo
	 */
	private boolean ValidarAgregar(String numero, String character,
			Boolean esCombinado) {
		// Runs every check rather than stopping at the first failure, so the operator can get
		// several dialogs for one attempt; the method returns false when any check failed.
		boolean result = true;
		boolean bolExiste = false;
		Integer I = 0;
		Integer IdProducto = 0;
		NationalLoterryProductsManager lottery = new NationalLoterryProductsManager();
		LoteriaHelper loteria = chkLoteriaGetCurrent();

		if (loteria.getIdLoteria() <= 0) {
			result = false;
			mostrarMensaje("Debe seleccionar la loteria", Tools.MENSAJE_ERROR);
		}

		if (txtNumero.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar el numero a jugar",
					Tools.MENSAJE_ERROR);
		}

		// A lottery with a single product id forces that product; otherwise the product is derived
		// from the number's digits, its separator character, its length, whether a mascot number
		// was given and the dobletazo option.
		if (loteria.getIdProductoUnico() != null
				&& loteria.getIdProductoUnico() > 0) {
			IdProducto = loteria.getIdProductoUnico();
		} else {
			IdProducto = lottery.getProduct(numero, character, numero.length(),
					esCombinado, chckbxDobletazoctrl.isSelected());
		}

		// validar producto
		if (IdProducto <= 0) {
			result = false;
			mostrarMensaje(
					"El formato del número no se corresponde con ningún producto",
					Tools.MENSAJE_ERROR);
		}

		if (loteria.getIdProductoUnico() != null
				&& loteria.getIdProductoUnico() > 0
				&& loteria.getIdProductoUnico() != IdProducto) {
			result = false;
			mostrarMensaje(
					"Esta loteria no esta habilitada no esta habilitada para "
							+ lottery.getProduct(IdProducto).getDescripcion()
									.toLowerCase(), Tools.MENSAJE_ERROR);
		}

		// Asks the products manager whether this lottery sells the chosen product, and reports the
		// product's description when it does not.
		Boolean loteriaValida = lottery.getIsValidLottery(
				loteria.getIdLoteria(), IdProducto);

		if (!loteriaValida) {
			result = false;
			mostrarMensaje(
					"Esta Loteria no esta habilitada en "
							+ lottery.getProduct(IdProducto).getDescripcion()
									.toLowerCase(), Tools.MENSAJE_ERROR);
		}

		if (txtMontoLTN.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar el Monto", Tools.MENSAJE_ERROR);
		} else {

			// Plus signs are removed only for this positivity check, so "5+3" is read as 53; a
			// non-numeric amount throws here and is reported by AgregarJugada.
			if (Double
					.parseDouble(txtMontoLTN.getText().replace("+", "").trim()
							.toString()) <= 0) {
				result = false;
				mostrarMensaje("El Monto a jugar debe ser mayor a cero",
						Tools.MENSAJE_ERROR);
			}
		}

		// For the day-based lotteries 3 and 4 the number is a day, so anything above 31 is
		// rejected.
		if ((loteria.getIdLoteria() == 3 || loteria.getIdLoteria() == 4)
				&& Integer.parseInt(numero) > 31) {
			result = false;
			mostrarMensaje("El día no puede exceder del 31",
					Tools.MENSAJE_ERROR);
		}

		// Only product 1 is checked for duplicates: the number is compared with every pending
		// play, and for other products bolExiste stays false.
		switch (IdProducto) {
			case 1:
				
			    for (I = 0; I < jugadasModelLTN.dataJugadas.size(); I++) {

					if (jugadasModelLTN.dataJugadas.get(I).getNumero()
							.equals(numero.trim())){
						
					    bolExiste = true;
					    break;
					}
				}

				break;
		}

		// A duplicate is refused unless the configuration allows repeating numbers.
		if (bolExiste && !Tools.config.getPermiteDuplicar()) {
			result = false;
			mostrarMensaje("Este número ya existe en la lista",
					Tools.MENSAJE_ERROR);
		}
		return result;
	}

	/**
	 * Funcion AgregarJugada
	 */
	private void AgregarJugada() {

		// Adds the typed play to the table: splits off the separator character, validates,
		// resolves the product, prices each quantity by the product's unit amount and adds one
		// row, or two when the amount holds "a+b" and the product has a combine product.
		String numero = "";
		String monto = "";
		String monto2 = "";
		Double disponible = 0.00;
		Integer IdProducto = 0;
		LoteriaProductos producto = new LoteriaProductos();
		NationalLoterryProductsManager lottery = new NationalLoterryProductsManager();
		String character = "";
		Boolean combinar = false;
		LoteriaHelper loteria = null;
		Integer numeroAdicional = 0;
		Integer Cantidad1 = 0;
		Integer Cantidad2 = 0;

		try {
			// Obtener loteria
			loteria = chkLoteriaGetCurrent();
			if (loteria == null)
				throw new Exception("Loteria Inválida");

			// Obtener caracter para validar combinado
			for (int i = 0; i < txtNumero.getText().length(); i++) {

				// The first non-digit character becomes the separator, and every occurrence of it
				// is then removed: "12+34" gives character "+" and numero "1234".
				if (!Character.isDigit(txtNumero.getText().toString().charAt(i))) {
					character = String.valueOf(txtNumero.getText().toString()
							.charAt(i));
					break;
				}
			}

			numero = txtNumero.getText().replace(character, "");

			// Any mascot or sign number makes the play count as combined for product lookup, since
			// numeroAdicional > 0 is passed as the combined flag.
			if (!txtMascotaSimbolo.getText().isEmpty())
				numeroAdicional = Integer.parseInt(txtMascotaSimbolo.getText());

			// Valida mensajes
			if (ValidarAgregar(numero, character, numeroAdicional > 0)) {

				// An amount like "3+2" yields two quantities; with a unit amount of 10 the first
				// row gets 30.0 for quantity 3 and monto2 gets 20.0 for quantity 2.
				String[] montoarr = txtMontoLTN.getText().trim().split("[+]");

				if (loteria.getIdProductoUnico() != null
						&& loteria.getIdProductoUnico() > 0) {
					IdProducto = loteria.getIdProductoUnico();
				} else {
					IdProducto = lottery.getProduct(numero, character,
							numero.length(), (numeroAdicional > 0),
							chckbxDobletazoctrl.isSelected());
				}

				producto = lottery.getProduct(IdProducto);

				if (montoarr.length > 1) {
					// Quantities must be whole numbers: Integer.parseInt rejects "2.5", so the
					// exception message is shown and no row is added.
					Cantidad1 = Integer.parseInt(montoarr[0]);
					Cantidad2 = Integer.parseInt(montoarr[1]);
					monto = String.valueOf(Double.parseDouble(montoarr[0])
							* producto.getMontoJugada().doubleValue());
					monto2 = String.valueOf(Double.parseDouble(montoarr[1])
							* producto.getMontoJugada().doubleValue());

				} else {
					monto = String.valueOf(Double.parseDouble(txtMontoLTN
							.getText().trim()) * producto.getMontoJugada().doubleValue());
					Cantidad1 = Integer.parseInt(txtMontoLTN.getText().trim());
				}

				// Two-digit plays are multiplied by the configured ValorPeso; with a priced amount
				// of 30.0 and a ValorPeso of 1.5 the row gets 45.0. Only the first amount is
				// scaled, monto2 is not.
				if (numero.length() == 2) {
					Double valor = Double.valueOf(monto)
							* Tools.config.getValorPeso();
					monto = valor.toString();
				}

				combinar = lottery.getProductCombine(numero, character,
						numero.length(), numeroAdicional > 0,
						chckbxDobletazoctrl.isSelected());

				AgregarDetalleJugada(IdProducto, loteria, numero, monto,
						disponible, combinar, numeroAdicional, Cantidad1);

				// Agregar monto del combinado.
				if (!monto2.isEmpty() && producto.getIdProductoCombinar() > 0) {
					AgregarDetalleJugada(producto.getIdProductoCombinar(),
							loteria, numero, monto2, disponible, combinar,
							numeroAdicional, Cantidad2);
				}

				// limpiar campos
				txtMontoLTN.setText("");
				txtNumero.setText("");
				txtMascotaSimbolo.setText("");

			}

			// Calcular monto total
			calcularMontoTotal();

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Validar Monto por jugada
	 */
	private void ValidarMontoPorJugada() {

		// Repeats the separator and product resolution of AgregarJugada without validating, only
		// to show the product's unit price as " 1 = amount" while the operator moves to the amount
		// field.
		String numero = "";
		Integer IdProducto = 0;
		LoteriaProductos producto = new LoteriaProductos();
		NationalLoterryProductsManager lottery = new NationalLoterryProductsManager();
		String character = "";
		LoteriaHelper loteria = null;
		Integer numeroAdicional = 0;

		try {
			// Obtener loteria
			loteria = chkLoteriaGetCurrent();
			if (loteria == null)
				throw new Exception("Loteria Inválida");

			// Obtener caracter para validar combinado
			for (int i = 0; i < txtNumero.getText().length(); i++) {

				if (!Character.isDigit(txtNumero.getText().toString().charAt(i))) {
					character = String.valueOf(txtNumero.getText().toString()
							.charAt(i));
					break;
				}
			}

			numero = txtNumero.getText().replace(character, "");

			if (!txtMascotaSimbolo.getText().isEmpty())
				numeroAdicional = Integer.parseInt(txtMascotaSimbolo.getText());

			if (loteria.getIdProductoUnico() != null
					&& loteria.getIdProductoUnico() > 0) {
				IdProducto = loteria.getIdProductoUnico();
			} else {
				IdProducto = lottery.getProduct(numero, character,
						numero.length(), (numeroAdicional > 0),
						chckbxDobletazoctrl.isSelected());
			}

			producto = lottery.getProduct(IdProducto);
			lblMontoPorJugada.setText(" 1 = " + Tools.formatMonto(producto.getMontoJugada()));

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Calcula el monto total de las jugadas
	 */
	private void calcularMontoTotal() {
	    
		// Focus goes to the number field when the dobletazo option is selected and to the mascot
		// field otherwise, so each recalculation starts the next entry.
		if (chckbxDobletazoctrl.isSelected()) {
			txtNumero.requestFocus();
		} else {
			txtMascotaSimbolo.requestFocus();
		}
		Double MontoTotal = jugadasModelLTN.getMontoTotal();
		// Formats without grouping and with no leading zero, so with a period as decimal separator
		// 0 becomes ".00" and 1234.5 becomes "1234.50".
		java.text.DecimalFormat f = new java.text.DecimalFormat("##.00");
		txtMontoTotalLTN.setText(f.format(MontoTotal));
	}

	/**
	 * Agregar detalle de jugada
	 * 
	 * @param IdProducto
	 * @param loteria
	 */
	private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, 
					String numero, String monto, Double disponible, 
					Boolean combinar, Integer numeroMascotaSigno, Integer Cantidad) {
	    
		// Each row stores the lottery id, description and code, the number, the priced amount, the
		// mascot or sign number and the quantity.
		jugadasModelLTN.addRow(loteria.getIdLoteria(), loteria.getDescripcion(),
						numero, Double.parseDouble(monto), disponible, IdProducto,
						loteria.getSiglas(),numeroMascotaSigno, Cantidad);
		
		// Desplazar la tabla hasta la ultima jugada
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						jpnJugadasLTN.getVerticalScrollBar().setValue(
								jpnJugadasLTN.getVerticalScrollBar().getMaximum());
					}
				});
			}
		});

		if (combinar)
			generarCombinacion(IdProducto, numero, loteria);
	}

	/**
	 * Sin implementar.
	 * 
	 * @param IdProducto
	 * @param numero
	 */
	private void generarCombinacion(Integer IdProducto, String numero, LoteriaHelper loteria) {
	}

	/**
	 * GenerarCombinación de jugadas
	 * 
	 * @param num
	 */
	private void GenerarPosiblesJugadas(String num) {
		// Splits the number into digits, permutes them, and appends every ordering that differs
		// from the input to datos: "123" adds 132, 213, 231, 312 and 321. A non-digit character
		// makes parseInt throw.
		Integer[] arrInteger = new Integer[num.length()];
		String numeroIn = "";

		for (int i = 0; i < num.length(); i++) {
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
		}

		ICombinatoricsVector<Integer> initialVector = Factory
				.createVector(arrInteger);

		// Generador de todas las permutaciones del vector inicial
		Generator<Integer> generator = Factory
				.createPermutationGenerator(initialVector);

		// Agregar las permutaciones distintas al numero original
		for (ICombinatoricsVector<Integer> perm : generator) {
			numeroIn = "";
			for (int j = 0; j < perm.getSize(); j++) {
				numeroIn = numeroIn.toString() + perm.getValue(j).toString();

			}

			if (!num.equalsIgnoreCase(numeroIn)) {
				datos.add(numeroIn.toString());

			}
		}
	}

	/**
	 * Generar Jugadas para Pales
	 * 
	 * @param num
	 */
	private void GenerarPosiblesJugadasPale(String num) {
		// Needs at least four digits. For "1234" the pass with i = 0 adds "4321" and the pass with
		// i = 1 adds "1243" and "3421"; the other passes add nothing.
		Integer[] arrInteger = new Integer[num.length()];
		String numeroIn = "";

		for (int i = 0; i < num.length(); i++) {
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
		}

		for (int i = 0; i < num.length() - 1; i++) {
			if (i == 0) {
				numeroIn = arrInteger[3].toString() + arrInteger[2].toString()
						+ arrInteger[1].toString() + arrInteger[0].toString();
				datos.add(numeroIn.toString());
			}
			if (i == 1) {
				numeroIn = arrInteger[0].toString() + arrInteger[1].toString()
						+ arrInteger[3].toString() + arrInteger[2].toString();
				datos.add(numeroIn.toString());
			}
			if (i == 1) {
				numeroIn = arrInteger[2].toString() + arrInteger[3].toString()
						+ arrInteger[1].toString() + arrInteger[0].toString();
				datos.add(numeroIn.toString());
			}
		}

	}

	/**
	 * GenerarJugadasPosibles Tripleta
	 * 
	 * @param num
	 */
	private void GenerarPosiblesJugadasTripleta(String num) {
		// Needs at least six digits. For "123456" the pass with i = 0 adds "654321", and the pass
		// with i = 1 adds "1243" and "3421", built from the first four digits.
		Integer[] arrInteger = new Integer[num.length()];
		String numeroIn = "";

		for (int i = 0; i < num.length(); i++) {
			arrInteger[i] = Integer.parseInt(String.valueOf(num.charAt(i)));
		}
		for (int i = 0; i < num.length() - 1; i++) {
			if (i == 0) {

				numeroIn = arrInteger[5].toString()
						+ arrInteger[4].toString() + arrInteger[3].toString()
						+ arrInteger[2].toString() + arrInteger[1].toString()
						+ arrInteger[0].toString();

				datos.add(numeroIn.toString());
			}
			if (i == 1) {
				numeroIn = arrInteger[0].toString() + arrInteger[1].toString()
						+ arrInteger[3].toString() + arrInteger[2].toString();

				datos.add(numeroIn.toString());
			}
			if (i == 1) {
				numeroIn = arrInteger[2].toString() + arrInteger[3].toString()
						+ arrInteger[1].toString() + arrInteger[0].toString();
				datos.add(numeroIn.toString());
			}
		}

	}

	/**
	 * Generar Jugadas Posibles Pales
	 * 
	 * @param num
	 */
	private void GenerarPosiblesJugadasPales(String num, int lenJugada) {

		// Cuts the number into groups of lenJugada characters, permutes the groups and appends
		// each ordering that differs from the input: "112233" with 2 gives 11, 22 and 33 and adds
		// orderings such as "113322". Characters past the last whole group are left out.
		String[] arrInteger = new String[num.length() / lenJugada];
		String numeroIn = "";
		int index = 0;
		for (int i = 0; i < num.length(); i++) {

			numeroIn = numeroIn
					+ String.valueOf(num.charAt(i));
			if ((i + 1) % lenJugada == 0 && i > 0) {
				arrInteger[index] = numeroIn;
				numeroIn = "";
				index++;
			}
		}

		ICombinatoricsVector<String> initialVector = Factory
				.createVector(arrInteger);

		// Generador de todas las permutaciones del vector inicial
		Generator<String> generator = Factory
				.createPermutationGenerator(initialVector);

		// Agregar las permutaciones distintas al numero original
		for (ICombinatoricsVector<String> perm : generator) {
			numeroIn = "";
			for (int j = 0; j < perm.getSize(); j++) {
				numeroIn = numeroIn.toString() + perm.getValue(j).toString();

			}
			if (!num.equalsIgnoreCase(numeroIn)) {
				datos.add(numeroIn.toString());

			}
		}

	}

	/**
	 * Validar Tiquetes
	 * 
	 * @param jugadasList
	 * @return
	 */
	private Boolean ValidarLoteria(ArrayList<JugadaLoteriaNacional> jugadasList) {
		// Both checks run, so an empty table with an empty total produces two messages; the method
		// returns false if either failed.
		Boolean Result = true;
		String numero = "";
		String Character = "";
		Boolean isCombi = false;
		Integer IdProducto = 0;

		if (jugadasList.size() == 0) {
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada",
					Tools.MENSAJE_ERROR);
		}

		if (txtMontoTotalLTN.getText().isEmpty()) {
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco",
					Tools.MENSAJE_ERROR);
		}

		return Result;
	}

	/**
	 * Main Facturar Tiquetes
	 */
	private void facturarMain() {

		// Splits the pending plays by product into up to three tickets: product 1, product 2, and
		// products 3 to 11; plays with any other product id are left out. Each is copied with no
		// second lottery and SuperPale set to "NO".
		ArrayList<JugadaLoteriaNacional> lstJugadas = new ArrayList<JugadaLoteriaNacional>();
		ArrayList<JugadaLoteriaNacional> lstJugadasCombi = new ArrayList<JugadaLoteriaNacional>();
		ArrayList<JugadaLoteriaNacional> lstJugadasMillo = new ArrayList<JugadaLoteriaNacional>();
		JugadaLoteriaNacional ObjJugada = null;
		Boolean result = true;

		try {

			for (JugadaLoteriaNacional jugada : jugadasModelLTN.dataJugadas) {

				switch (jugada.getIdProducto()) {

				case 1:
					ObjJugada = new JugadaLoteriaNacional();
					ObjJugada.setIdLoteria(jugada.getIdLoteria());
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(jugada.getLoteria());
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(jugada.getMonto());
					ObjJugada.setNumero(jugada.getNumero());
					ObjJugada.setSuperPale("NO");
					ObjJugada.setCantidad(jugada.getCantidad());
					ObjJugada.setIdProducto(jugada.getIdProducto());
					ObjJugada.setMascotaSimbolo(jugada.getMascotaSimbolo());
					lstJugadasCombi.add(ObjJugada);
					break;

				case 2: // Millonario

					ObjJugada = new JugadaLoteriaNacional();
					ObjJugada.setIdLoteria(jugada.getIdLoteria());
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(jugada.getLoteria());
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(jugada.getMonto());
					ObjJugada.setNumero(jugada.getNumero());
					ObjJugada.setSuperPale("NO");
					ObjJugada.setCantidad(jugada.getCantidad());
					ObjJugada.setIdProducto(jugada.getIdProducto());
					ObjJugada.setMascotaSimbolo(jugada.getMascotaSimbolo());
					lstJugadasMillo.add(ObjJugada);
					break;

				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
					ObjJugada = new JugadaLoteriaNacional();
					ObjJugada.setIdLoteria(jugada.getIdLoteria());
					ObjJugada.setIdLoteria2(0);
					ObjJugada.setLoteria(jugada.getLoteria());
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(jugada.getMonto());
					ObjJugada.setNumero(jugada.getNumero());
					ObjJugada.setSuperPale("NO");
					ObjJugada.setCantidad(jugada.getCantidad());
					ObjJugada.setIdProducto(jugada.getIdProducto());
					ObjJugada.setMascotaSimbolo(jugada.getMascotaSimbolo());
					lstJugadas.add(ObjJugada);
					break;
				}

			}

			// Tickets are registered in order, products 3 to 11 first, and each later one only
			// when the previous returned true; tickets already registered stay registered when a
			// later one fails.
			if (lstJugadas.size() > 0) {
				result = facturarTicket(lstJugadas);
			}

			if (lstJugadasCombi.size() > 0 && result) {
				result = facturarTicket(lstJugadasCombi);
			}

			if (lstJugadasMillo.size() > 0 && result) {
				result = facturarTicket(lstJugadasMillo);
			}

			// With an empty table no ticket is attempted, result stays true and the screen is
			// simply cleared; the table is cleared only when every ticket returned true.
			if (result) {
				Limpiar();
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Facturar Ticket
	 * 
	 * @param jugadasList
	 */
	private Boolean facturarTicket(ArrayList<JugadaLoteriaNacional> jugadasList) {

		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject ObjResult = null;
		Boolean result = false;
		Integer n = 0;

		try {

			// Clears the change label so a value from a previous sale is not shown for this one.
			lblMontoDevuelta.setText("");
			// validar Loteria
			if (ValidarLoteria(jugadasList)) {

				/* Seleccion Loteria una vez */
				if (Tools.config.getIndSelectOneTimeLoteria()) {
					// In this mode n stays 0 (YES_OPTION) unless the dialog is cancelled, so the
					// ticket is registered without a confirmation dialog. The received amount only
					// feeds the change label. For example, 100 received on a 75.50 total shows 24.50.
					String montoRecibido = JOptionPane.showInputDialog(this,
							"Cual es el monto recibido? ", "",
							JOptionPane.INFORMATION_MESSAGE);

					// A non-numeric entry makes Double.valueOf throw; the outer catch shows the
					// error and the ticket is not registered.
					if (montoRecibido != null
							&& !montoRecibido.toString().equals("")) {
						Double valor = Double.valueOf(montoRecibido);

						if (valor > 0) {
							n = 0;
							Double monto = Double.parseDouble(txtMontoTotalLTN
									.getText().replace(",", "").toString());
							lblMontoDevuelta.setText(Tools.formatMonto((valor - monto)));

						} else
							n = 0;
					} else if (montoRecibido == null)
						n = JOptionPane.CLOSED_OPTION;
					else
						n = 0;
				} /* Fin */else {

					Object[] options = { "Si", "No" };
					n = JOptionPane.showOptionDialog(this,	"Desea registrar el ticket?",
							"Guardando ticket", JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options,
							options[0]);
				}

				if (n.equals(JOptionPane.YES_OPTION)) {

					// The whole list is sent as one JSON array built by Gson, with "N" as the
					// second service argument.
					jugadas += ObjConvert.toJson(jugadasList);

					ObjResult = ObjSer.GuardarTickectLTN(jugadas, "N");

					if (Integer.valueOf(ObjResult.getProperty("ErrorCode")
							.toString()) == 100) {
						n = -1;

						if (n.equals(JOptionPane.YES_OPTION)) {
							ObjResult = ObjSer.GuardarTickect(jugadas, "S");
						}
					}

					// Set before printing, so a printing error still returns true: facturarMain
					// treats the ticket as registered, although the reload steps below are
					// skipped.
					result = true;
					// IMPRIMIR TICKET
					try {
						if (chkImprimir.isSelected()) {
							String dataToPrint = crearDataToPrint(ObjResult,
									false);
							
							// When the logo option is on, the logo image is converted to printer
							// bytes and sent separately before the ticket text.
							if (Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() 
										+ "."
										+ Tools.getRutaLogoConsorcio() + ".png"));
								
								Tools.printData2(obj2.printOutput.toByteArray());	
							}
							
							Tools.printData(dataToPrint);
						}
					} catch (Exception ex) {
						throw new Exception("Ha ocurrido un error en la impresión");
					}

					// Reloading lotteries resets the selection to the first one, and the combo
					// reload lists the new ticket.
					LoadLoterias();
					chckbxDobletazoctrl.setSelected(false);
					FillComboTickets();
					txtMascotaSimbolo.requestFocus();

				}
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
		return result;
	}

	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion)
			throws Exception {

		String Result = null;

		// Returns null when the service result has no properties; both layout branches call
		// crearDataMethod1, so the layout id does not change the output.
		if (Obj.getPropertyCount() > 0) {

			switch (Tools.config.getIdLayout()) {
			case 1:
				Result = crearDataMethod1(Obj, reImpresion, false);
				break;

			default:
				Result = crearDataMethod1(Obj, reImpresion, false);
				break;
			}
		}

		return Result;
	}

	private void Limpiar() {

		// Empties the amount, total and number fields and the table; the total stays an empty
		// string until calcularMontoTotal runs again, and the mascot field keeps its text.
		txtMontoLTN.setText("");
		txtMontoTotalLTN.setText("");
		txtNumero.setText("");
		jugadasModelLTN.Clear();
		txtMascotaSimbolo.requestFocus();
	}

	/*
	 * Funcion para generar crear el data si es datalogic y es layout 1
	 */
	@SuppressWarnings("serial")
	private String crearDataMethod1(SoapObject Obj, Boolean Reimpresion,
			Boolean visualizar) throws Exception {

		// Builds the receipt text in order: agency header, footer lines, date and time, ticket
		// data with an original or reprint banner, one section per lottery with product headings
		// and play lines, the total, the footer text, blank lines and an optional paper cut. When
		// visualizar is true the configured printer control sequences are left out. The local
		// datos hides the static field of the same name.
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaLoteriaNacional> lstJugadas = new ArrayList<JugadaLoteriaNacional>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstProductos = new ArrayList<String>();
		ArrayList<String> ObjNumeros = new ArrayList<String>();
		String[] arrFecha = new String[0];
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer J = 0;
		Integer K = 0;
		String[] arrCodigoBarra = new String[0];
		Integer index = 0;
		NationalLoterryProductsManager manager = new NationalLoterryProductsManager();
		String tipo = "";
		String productoNombre = "";
		String textoNumero = "";

		try {

			jugadas = Obj.getProperty("Detalle").toString();
			// convertir jugadas a objeto
			Type listType = new TypeToken<ArrayList<JugadaLoteriaNacional>>() {
			}.getType();
			// The TypeToken keeps the generic element type, so Gson builds JugadaLoteriaNacional
			// objects from the "Detalle" JSON instead of plain maps.
			lstJugadas = ObjConvert.fromJson(jugadas, listType);

			// encabezado agencia
			strData += Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			strData = strData.replace("v", "");
			// Centers the first receipt line: with a head width of 40 and a 20-character line, (40
			// - 20) / 2 = 10 spaces come first.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
					.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
						.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			// pie pagina
			if (!Tools.config.getLineaRecibo3().isEmpty())
				strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),
						"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;

			if (!Tools.config.getLineaRecibo4().isEmpty())
				strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),
						"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			// Date and time are printed only when "FechaStr" splits into exactly three
			// space-separated tokens: the first follows "Fecha:", and the second and third follow
			// "Hora:", padded to start at half the foot width.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

			if (arrFecha.length == 3) {

				strData += "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2]
						+ Tools.newLine;
			}

			// Updates the last-ticket label as a side effect, on reprints as well as originals.
			lblUltimoTicketNumero.setText(Obj.getProperty("Id").toString());
			// Ticket No.
			if (!Reimpresion) {

				strData += "" + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())						
				+ "Ticket: " + Obj.getProperty("Id").toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Ticket: " + Obj.getProperty("Id")
										.toString()).length()) + "S/N: "
						+ Obj.getProperty("Codigo").toString() + Tools.newLine;

				strData += "Code Auth: "
						+ Obj.getProperty("Autorizacion").toString()
						+ Tools.newLine;

				if (!visualizar)
					strData += new String(Tools.getCharacterValues(Tools.config
							.getPrintHead()));

				// With a head width of 40 each side gets 40 / 2 - 5 = 15 dashes, and 15 + 10 + 15
				// fills the 40 columns around the ten-character "*ORIGINAL*".
				strData += Tools.Separator("-",
						(Tools.config.getPrintHeadLineCount() / 2) - 5) + "*ORIGINAL*"
						+ Tools.Separator("-",(Tools.config.getPrintHeadLineCount() / 2) - 5)
						+ Tools.newLine;

				if (!visualizar)
					strData += new String(Tools.getCharacterValues(Tools.config
							.getPrintHeadCancel()));

				// The barcode is printed only for originals, on thermal printers with barcodes
				// enabled; the configured commands go first, then an encoding of the ticket code
				// chosen by printer id, and other printer ids get only the configured commands.
				if (Tools.config.getIndPrinterTermico()
						&& Tools.config.getIndImprimeCodigoBarra()) {

					arrCodigoBarra = Tools.config.getComandoCodigoBarra()
							.split("[|]");
					for (String comando : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(comando));
					}

					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ new String(
							Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON
									+ Obj.getProperty("Codigo")
											.toString().length() + ","
									+ Tools.getASCII(Obj.getProperty("Codigo")
											.toString())))
							+ Tools.newLine;
					} else if (Tools.config.getIdPrinter() == 5) {
						strData += new String(
								Tools.getCharacterValues("27,98,52"));
						strData += new String(
								Tools.getCharacterValues("27,98,50"));
						strData += new String(
								Tools.getCharacterValues("27,98,49"));
						strData += new String(
								Tools.getCharacterValues("27,98,0,"))
								+ Tools.getASCII(Obj.getProperty("Codigo").toString());
					}
				}
			} else {
				strData += "Ticket: " + Obj.getProperty("Id").toString()
						+ Tools.newLine;

				strData += "Codigo Auth: "
						+ Obj.getProperty("Autorizacion").toString()
						+ Tools.newLine;

				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintBody()));

				// Same arithmetic as the original banner, but based on the body width: a width of
				// 40 gives 15 dashes on each side of "*REIMPRESO*".
				strData += Tools.Separator("-",
						(Tools.config.getPrintBodyLineCount() / 2) - 5) + "*REIMPRESO*"
						+ Tools.Separator("-",	(Tools.config.getPrintBodyLineCount() / 2)-5)
						+ Tools.newLine;

				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintBodyCancel()));
			}
			// fin encabezado agencia

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			// Each lottery, or lottery pair, gets one section; the key joins both ids as text, so
			// lottery 5 with no second lottery gives "50". Pairs get an "SP->" header with two
			// play and amount columns, while single lotteries get their name and the TIPO, JUGADA,
			// CANT, MONTO header.
			for (I = 0; I < lstJugadas.size(); I++) {

				// buscar loteria
				if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria()
						.toString()
						+ lstJugadas.get(I).getIdLoteria2().toString()) < 0) {

					if (lstJugadas.get(I).getIdLoteria2() > 0) {

						Loteria = lstJugadas.get(I).getLoteria() + " - "
								+ lstJugadas.get(I).getLoteria2();

						strData += Tools.Separator("-",
								Tools.config.getPrintFootLineCount())
								+ Tools.newLine;
						
						if (!visualizar)
							strData += new String(Tools
									.getCharacterValues(Tools.config
											.getPrintHead()));

						strData += "SP-> " + Loteria + Tools.newLine;
						strData += Tools.Separator("-",
								Tools.config.getPrintFootLineCount())
								+ Tools.newLine;
						strData += " JUGADA"
								+ Tools.COLUMNTAB
								+ "MONTO"
								+ Tools.COLUMNTAB
								+ " JUGADA"
								+ Tools.COLUMNTAB
								+ "MONTO"
								+ new String(Tools
										.getCharacterValues(Tools.config
												.getPrintHeadCancel()));

						if (!visualizar)
							strData += new String(Tools
									.getCharacterValues(Tools.config
											.getPrintHead()));

						lstLoterias.add(lstJugadas.get(I).getIdLoteria()
								.toString()
								+ lstJugadas.get(I).getIdLoteria2().toString());

					} else {
						Loteria = lstJugadas.get(I).getLoteria();
						strData += Tools.Separator("-",
								Tools.config.getPrintHeadLineCount())
								+ Tools.newLine;
						strData += Loteria + Tools.newLine;
						strData += Tools.Separator("-",
								Tools.config.getPrintHeadLineCount())
								+ Tools.newLine;
						strData += "TIPO        JUGADA     CANT     MONTO"
								+ Tools.newLine;

						lstLoterias.add(lstJugadas.get(I).getIdLoteria()
								.toString()
								+ lstJugadas.get(I).getIdLoteria2().toString());

						index = 0;
					}

					// Detalle tipos de jugadas

					for (J = 0; J < lstJugadas.size(); J++) {

						// Each product gets one heading per lottery, keyed as product id, "-",
						// lottery id; the name is centered with dashes, so a ten-character name
						// gets (40 - 10) / 2 = 15 dashes on each side.
						if (lstProductos.indexOf(lstJugadas.get(J).getIdProducto().toString()+"-"+ lstJugadas.get(I).getIdLoteria().toString())<0 &&
						    lstJugadas.get(J).getIdLoteria().equals(lstJugadas.get(I).getIdLoteria())) {

							productoNombre = manager.getLoteriaProductosNombre(lstJugadas.get(J).getIdProducto(),
											                                   lstJugadas.get(I).getIdLoteria(), false);

							// Agregar a lista de productos
							lstProductos.add(lstJugadas.get(J).getIdProducto().toString()+"-"+
							                 lstJugadas.get(I).getIdLoteria().toString());
							
							strData += Tools.Separator("-", (40 - productoNombre.length())/2) + 
									   productoNombre +
									   Tools.Separator("-",(40 -productoNombre.length())/2) + Tools.newLine;
							
						    
						    // Detalle Lista de numeros por tipo de jugada
							for (K = 0; K < lstJugadas.size(); K++) {

								// Lists every play of the current lottery and product, so a
								// product's plays appear together under its heading whatever their
								// order in the ticket.
								if (lstJugadas.get(K).getIdLoteria().equals(lstJugadas.get(I).getIdLoteria()) && 
									lstJugadas.get(J).getIdProducto().equals(lstJugadas.get(K).getIdProducto())) {
									
									// Plays of the day-based lotteries 3 and 4 are printed with a
									// "DIA" prefix before the number.
									if (lstJugadas.get(K).getIdLoteria() == 3 || lstJugadas.get(K).getIdLoteria() == 4)
										textoNumero = "DIA";
									else
										textoNumero = "";
									
									tipo = manager.getLoteriaSimbolosNombre(lstJugadas.get(K).getMascotaSimbolo(), lstJugadas.get(K).getIdLoteria());
									
									// Fixed-width columns are made by padding, then cutting: the
									// type takes 12 characters, so longer names are truncated, the
									// number with its prefix takes 11 and the quantity takes 5,
									// followed by the amount.
									strData += (tipo + "              ").substring(0, 12) + 
											   (textoNumero + " " + lstJugadas.get(K).getNumero() + "          ").substring(0, 11) +
											   (lstJugadas.get(K).getCantidad() + "       ").substring(0, 5) + " " + 
											   Tools.formatMontoPlain(lstJugadas.get(K).getMonto()) + " " +
											   Tools.newLine;
								}
							}
						}
					}
				}
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			// seccion antes del pie
			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount()) + Tools.newLine;
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintFoot()));

			// The total comes from the service result, not from the screen; "#,###.00" prints
			// 1234.5 as "1,234.50".
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal")
					.toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");

			strData += datos += "MONTO TOTAL: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintFootCancel()));

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;

			// Five blank separator lines push the text past the cutter before the optional cut
			// sequence.
			strData += Tools.config.getPieRecibo() + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			if (chkCutPaper.isSelected())
				strData += new String(cutP);

			return strData;

		} catch (Exception e) {
			// Any failure is rethrown with "Error Imprimiendo " before the original message, which
			// callers show in an error dialog.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

	}

	/**
	 * Atajos de teclado del punto de venta
	 * 
	 */
	public void asignarEvento(KeyEvent evento) {
		// Handles key presses from the mascot, number and amount fields. Escape logs out by
		// showing the login frame, clearing its password and disposing the sales frame; multiply
		// and F12 register the sale, F11 clears, and the function keys switch tabs. Any other key
		// is tried against the lottery letter shortcuts.
		switch (evento.getKeyCode()) {
		case KeyEvent.VK_ESCAPE: {

			FrmPuntoVenta.frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			FrmPuntoVenta.frmPuntoDeVenta.dispose();

			break;
		}

		case KeyEvent.VK_MULTIPLY: {

			facturarMain();
			break;
		}

		case KeyEvent.VK_CONTROL: {

			// Ctrl toggles the dobletazo option: turning it off returns focus to the mascot field,
			// and turning it on, which happens only while the box is enabled, moves focus to the
			// number field because a mascot number is not used then.
			if (chckbxDobletazoctrl.isSelected()) {
				chckbxDobletazoctrl.setSelected(false);
				txtMascotaSimbolo.requestFocus();
				break;
			} else {
				if (chckbxDobletazoctrl.isEnabled()) {
					chckbxDobletazoctrl.setSelected(true);
					txtNumero.requestFocus();
				}
			}
			break;
		}

		case KeyEvent.VK_F6: {

			// The tab for F6 depends on the configuration: index 5 when that option is enabled and
			// 4 otherwise, the same tab F5 selects.
			if (!Tools.config.getIndHabilitarSeguro())
				FrmPuntoVenta.tabbedPane.setSelectedIndex(4);
			else
				FrmPuntoVenta.tabbedPane.setSelectedIndex(5);

			break;
		}

		case KeyEvent.VK_F5: {
			FrmPuntoVenta.tabbedPane.setSelectedIndex(4);
			break;
		}

		case KeyEvent.VK_F4: {
			FrmPuntoVenta.tabbedPane.setSelectedIndex(3);
			break;
		}

		case KeyEvent.VK_F3: {
			FrmPuntoVenta.tabbedPane.setSelectedIndex(2);
			break;
		}

		case KeyEvent.VK_F2: {
			FrmPuntoVenta.tabbedPane.setSelectedIndex(1);
			break;
		}

		case KeyEvent.VK_F9: {
			FrmPuntoVenta.tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		}

		case KeyEvent.VK_F12: {
			facturarMain();
			break;
		}

		case KeyEvent.VK_F11: {
			Limpiar();
			break;
		}

		case KeyEvent.VK_F1: {
			FrmPuntoVenta.tabbedPane.setSelectedIndex(0);
			break;
		}

		default: {
			// The key code is compared with the stored letter codes, so pressing S selects the
			// second lottery; doClick fires the checkbox listener, which recalculates the total
			// and swaps the number filter, before the labels are refreshed.
			for (Map.Entry<Integer, JCheckBox> item : shortcuts.entrySet())
				if (item.getKey() == evento.getKeyCode()) {
					item.getValue().doClick();
					CambiarLabelJugada();
					break;
				}
		}
		}
	}

	/**
	 * Funcion para cambiar nombre del label jugada
	 */
	private void CambiarLabelJugada() {

		// chkLoteriaGetCurrent returns an empty helper rather than null, so the null check does
		// not skip this block.
		LoteriaHelper obj = new LoteriaHelper();
		obj = chkLoteriaGetCurrent();

		if (obj != null) {

			// Lottery 1 labels the first field "Simbolo", lottery 2 "Mascota", and lotteries 3 and
			// 4 ask for a month and a day; any other id leaves the labels as they were.
			switch (obj.getIdLoteria()) {
			case 1:
				this.lblMascota.setText("Simbolo");
				this.lblJugada.setText("Jugada");
				break;
			case 2:
				this.lblMascota.setText("Mascota");
				this.lblJugada.setText("Jugada");
				break;
			case 3:
			case 4:
				this.lblMascota.setText("Mes (1-12)");
				this.lblJugada.setText("Dia (1-31)");
				break;
			}

			CambiarLabelMascotaSimbolo(obj.getIdLoteria());
		}
	}

	/**
	 * Funcion para cambiar el valor del numero de simbolo a letra
	 */
	private void CambiarLabelMascotaSimbolo(Integer idLoteria) {

		NationalLoterryProductsManager manager = new NationalLoterryProductsManager();

		// Shows the name the products manager gives the typed number for this lottery, or "---"
		// when the field is empty.
		if (!txtMascotaSimbolo.getText().isEmpty()) {
			lblMascotaSimbolo.setText(manager.getLoteriaSimbolosNombre(
							Integer.parseInt(txtMascotaSimbolo.getText()),
							idLoteria));
		} else {
			lblMascotaSimbolo.setText("---");
		}
	}

	private JLabel getLblctrl() {
		if (lblctrl == null) {
			lblctrl = new JLabel("[CTRL]");
			lblctrl.setFont(new Font("Tahoma", Font.PLAIN, 14));
			lblctrl.setBounds(221, 50, 85, 31);
		}
		return lblctrl;
	}

	private JButton getBtnLimpiarf() {
		if (btnLimpiarf == null) {
			btnLimpiarf = new JButton("Limpiar (F11)");
			// Clears the pending plays and entry fields, the same action as F11.
			btnLimpiarf.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					Limpiar();
				}
			});

			btnLimpiarf.setForeground(Color.WHITE);
			btnLimpiarf.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiarf.setBackground(new Color(66, 139, 202));
			btnLimpiarf.setBounds(415, 492, 206, 39);
		}
		return btnLimpiarf;
	}

	private JButton getBtnCopiarTicketf() {
		if (btnCopiarTicketf == null) {
			btnCopiarTicketf = new JButton("Copiar TK (F10)");
			// Built disabled and with no listener, so the F10 label on it has no effect from this
			// button.
			btnCopiarTicketf.setEnabled(false);
			btnCopiarTicketf.setForeground(Color.WHITE);
			btnCopiarTicketf.setFont(new Font("Dialog", Font.BOLD, 15));
			btnCopiarTicketf.setBackground(new Color(66, 139, 202));
			btnCopiarTicketf.setBounds(415, 532, 206, 39);
		}
		return btnCopiarTicketf;
	}

	private JLabel getLblMontoPorJugada() {
		if (lblMontoPorJugada == null) {
			// Written by ValidarMontoPorJugada with the unit price of the product matching the
			// typed number.
			lblMontoPorJugada = new JLabel("---");
			lblMontoPorJugada.setFont(new Font("Dialog", Font.BOLD, 17));
			lblMontoPorJugada.setBounds(591, 107, 117, 39);
		}
		return lblMontoPorJugada;
	}
	private JLabel getLblJugadaExacta() {
		if (lblJugadaExacta == null) {
			// The hint matches AgregarJugada, which treats the part of the amount after '+' as a
			// second quantity for the combine product.
			lblJugadaExacta = new JLabel("[+] Jugada Exacta / Signo Mes");
			lblJugadaExacta.setFont(new Font("Tahoma", Font.PLAIN, 14));
			lblJugadaExacta.setBounds(601, 192, 379, 24);
		}
		return lblJugadaExacta;
	}
}
