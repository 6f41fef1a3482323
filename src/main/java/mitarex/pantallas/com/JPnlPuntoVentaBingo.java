/*
 * Runs the bingo sale screen of the point of sale. It loads the sellable products from
 * WebServiceHelper into mutually exclusive check boxes, takes a card count from the keyboard or an
 * on-screen keypad, and shows that count times the selected product's getMontoMaximo as the total.
 * Selling goes through facturar, which confirms the sale, calls GuardarBillete once per card and,
 * when printing is ticked, turns each response into printer text with crearDataBilleteGanamas.
 * After a sale the confirmed tickets are reloaded into cboTickets and ticketModel, whose matching
 * row order lets AnularTicketIndex cancel the selected ticket. The constructor creates the product
 * panel and the shortcuts map before LoadProductos fills pnlLoterias, arrRBProducto and shortcuts,
 * which the key handler and the amount methods read later. crearDataMethod1 is a separate receipt
 * builder for lists of national lottery plays, reached through crearDataToPrint.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.NationalLoterryProductsManager;

import games.nationallottery.JugadaLoteriaNacional;
import games.nationallottery.LTNJugadasTableModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.text.AbstractDocument;

import mitarex.logic.com.BilletesLTableModel;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.BilletesHelper;
import mitarex.negocio.com.BilletesProducto;
import mitarex.negocio.com.CartaBingo;
import mitarex.negocio.com.JugadaBingo;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.MyDocumentFilter;
import tools.Tools;

public class JPnlPuntoVentaBingo extends javax.swing.JPanel {
	private static final long serialVersionUID = -1484939516725087464L;

	private boolean changeAllowed = false;
	private java.awt.Panel panel;
	private javax.swing.JPanel pnlLoterias;
	private javax.swing.JLabel lblSorteos;
	private javax.swing.JScrollPane scrollPane;
	private javax.swing.JLabel lblMontoTotal;
	private javax.swing.JTextField txtMontoTotalLTN;
	private javax.swing.JLabel lblMascota;
	/**
	 * Static, so only the first panel instance creates it; a later instance's getter returns the
	 * existing field, whose listeners stay bound to that first instance. Other classes can also
	 * read or change it directly.
	 */
	public static javax.swing.JTextField txtCantidadCartones;
	private LTNJugadasTableModel jugadasModelLTN;
	private javax.swing.JButton btnPagarTicket;
	/**
	 * Products returned by BuscarBilleteProductos; chkProductoGetProducto looks up the selected
	 * box's id in this list.
	 */
	private ArrayList<BilletesProducto> arrProductos;
	private JCheckBox rbProducto = null;
	private JCheckBox[] arrRBProducto;
	/**
	 * Maps a key code to the product box that key selects; only the first four products get an
	 * entry, keyed by the letter in their label, and asignarEvento clicks the box whose key
	 * matches.
	 */
	private Map<Integer, JCheckBox> shortcuts;
	private javax.swing.JLabel lblDevuelta;
	private javax.swing.JLabel lblMontoDevuelta;
	private javax.swing.JLabel lblUltimoTicket;
	private javax.swing.JLabel lblUltimoTicketNumero;
	private javax.swing.JCheckBox chkImprimir;
	private javax.swing.JCheckBox chkCutPaper;
	private JLabel label;
	private javax.swing.JComboBox cboTickets;
	private JButton cmdAnularTK;
	private JButton cmdImprimirTK;
	/**
	 * Holds the confirmed tickets in the same order as the cboTickets items, so a combo index can
	 * be used directly on ticketModel.dataBilletes.
	 */
	BilletesLTableModel ticketModel = new BilletesLTableModel();
	/**
	 * The local variables named datos in the two printing methods shadow this static field.
	 */
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD = "";
	private JLabel lblMontoPorJugada;
	private JButton button;
	private JButton button_11;
	private JButton button_12;
	private JButton button_13;
	private JButton button_14;
	private JButton button_15;
	private JButton button_16;
	private JButton button_17;
	private JButton button_18;
	private JButton button_19;
	private JButton button_20;
	private JButton button_21;
	private JButton button_1;
	private JButton cmdPremiosBingo;

	/**
	 * Builds the absolutely positioned layout, then loads the products, which need the product
	 * panel and the shortcuts map already in place, then loads the confirmed tickets, and finally
	 * moves focus to the card count field.
	 */
	public JPnlPuntoVentaBingo() {
		setBackground(Color.WHITE);
		// With no layout manager, every component below relies on its own setBounds; a component
		// added without bounds has zero size and does not show.
		setLayout(null);
		add(getPnlLoterias());
		add(getLblSorteos());
		add(getLblMontoTotal());
		add(getTxtMontoTotalLTN());
		add(getLblMascota());
		add(getTxtMascotaSimbolo());
		add(getBtnPagarTicket());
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
		add(getLblMontoPorJugada());
		add(getButton());
		add(getButton_11());
		add(getButton_12());
		add(getButton_13());
		add(getButton_14());
		add(getButton_15());
		add(getButton_16());
		add(getButton_17());
		add(getButton_18());
		add(getButton_19());
		add(getButton_20());
		add(getButton_21());
		add(getButton_1_1());
		add(getButton_2_1());
		// Created before LoadProductos, which puts the first four product boxes into this map.
		this.shortcuts = new HashMap<Integer, JCheckBox>();

		this.LoadProductos();
		this.SetImagenMascotaSigno();
		FillComboTickets();
		// Focus starts on the card count so the cashier can type a quantity right away.
		txtCantidadCartones.requestFocus();
	}

	/**
	 * Lazily creates the panel that receives one check box per product; as a plain JPanel it keeps
	 * the default flow layout, so the boxes line up in the order LoadProductos adds them.
	 */
	private JPanel getPnlLoterias() {
		if (pnlLoterias == null) {
			pnlLoterias = new JPanel();
			pnlLoterias.setBackground(Color.WHITE);
			pnlLoterias.setBorder(new BevelBorder(BevelBorder.LOWERED,
					Color.LIGHT_GRAY, Color.LIGHT_GRAY, Color.LIGHT_GRAY,
					Color.LIGHT_GRAY));
			pnlLoterias.setBounds(164, 0, 672, 104);
		}
		return pnlLoterias;
	}

	private JLabel getLblSorteos() {
		if (lblSorteos == null) {
			lblSorteos = new JLabel("Indique el Carton");
			lblSorteos.setFont(new Font("Tahoma", Font.PLAIN, 16));
			lblSorteos.setBounds(10, 0, 144, 39);
		}
		return lblSorteos;
	}

	private JLabel getLblMontoTotal() {
		if (lblMontoTotal == null) {
			lblMontoTotal = new JLabel("Monto Total   $");
			lblMontoTotal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoTotal.setBounds(628, 115, 206, 31);
		}
		return lblMontoTotal;
	}

	/**
	 * The total field is read-only; calcularMontoTotal writes it, and facturar reads it back with
	 * commas removed to work out the change.
	 */
	private JTextField getTxtMontoTotalLTN() {
		if (txtMontoTotalLTN == null) {
			txtMontoTotalLTN = new JTextField();
			txtMontoTotalLTN.setText("0.00");
			txtMontoTotalLTN.setForeground(Color.ORANGE);
			txtMontoTotalLTN.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalLTN.setEditable(false);
			txtMontoTotalLTN.setColumns(10);
			txtMontoTotalLTN.setBackground(Color.DARK_GRAY);
			txtMontoTotalLTN.setBounds(628, 144, 206, 52);
		}
		return txtMontoTotalLTN;
	}

	private javax.swing.JLabel getLblMascota() {
		if (lblMascota == null) {
			lblMascota = new javax.swing.JLabel();
			lblMascota.setText("Cantidad de Cartones");
			lblMascota.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMascota.setBounds(164, 112, 216, 22);
		}
		return lblMascota;
	}

	/**
	 * Creates the shared card-count field once and wires its keyboard and focus handling; every
	 * key press both dispatches commands through asignarEvento and refreshes the per-card label
	 * and the total.
	 */
	private javax.swing.JTextField getTxtMascotaSimbolo() {
		if (txtCantidadCartones == null) {
			txtCantidadCartones = new javax.swing.JTextField();
			txtCantidadCartones.addKeyListener(new KeyAdapter() {
				// keyPressed runs before the typed character reaches the document, so amounts
				// computed here still use the old text; keyReleased repeats the same two calls so
				// the total matches what the field now holds. Example: typing 3 after 1 first
				// recomputes for 1 card, then on release for 13.
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
					if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						calcularMontoTotal();
					}
					CambiarMontoProducto();
					calcularMontoTotal();
				}

				public void keyReleased(KeyEvent evt) {
					CambiarMontoProducto();
					calcularMontoTotal();
				}

			});
			txtCantidadCartones.addFocusListener(new FocusAdapter() {
				// While the field is empty, losing focus asks for it back, so the cashier is
				// pulled back to enter a count; the per-card label is refreshed either way.
				public void focusLost(FocusEvent evt) {
					if (txtCantidadCartones.getText().isEmpty() == true) {
						txtCantidadCartones.requestFocus();
					}
					CambiarMontoProducto();
				};
			});
			txtCantidadCartones.setFont(new java.awt.Font("Dialog", 0, 22));
			// The MyDocumentFilter installed next receives typed input and also the text set by
			// the keypad methods, since setText passes through the same document.
			txtCantidadCartones.setColumns(10);
			((AbstractDocument) txtCantidadCartones.getDocument())
					.setDocumentFilter(new MyDocumentFilter(2, 99));
			txtCantidadCartones.setBounds(164, 142, 313, 52);
		}
		return txtCantidadCartones;
	}

	private javax.swing.JButton getBtnPagarTicket() {
		if (btnPagarTicket == null) {
			btnPagarTicket = new javax.swing.JButton();
			btnPagarTicket.addActionListener(new ActionListener() {
				// Opens the bingo payment window as a separate frame; nothing on this panel
				// changes.
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					FrmPagarBingo Obj = new FrmPagarBingo(3);
					Obj.frmPagarBingo.setVisible(true);
				}
			});
			btnPagarTicket
					.setForeground(Color.WHITE);
			btnPagarTicket.setFont(new java.awt.Font("Dialog", 1, 15));
			btnPagarTicket.setText("Pagar Ticket");
			btnPagarTicket.setBackground(new java.awt.Color(66, 139, 202));
			btnPagarTicket.setBounds(628, 305, 206, 51);
		}
		return btnPagarTicket;
	}

	private javax.swing.JLabel getLblDevuelta() {
		if (lblDevuelta == null) {
			lblDevuelta = new javax.swing.JLabel();
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevuelta.setText("Devuelta");
			lblDevuelta.setBounds(539, 446, 109, 35);
		}
		return lblDevuelta;
	}

	private javax.swing.JLabel getLblMontoDevuelta() {
		if (lblMontoDevuelta == null) {
			lblMontoDevuelta = new javax.swing.JLabel();
			lblMontoDevuelta.setForeground(Color.DARK_GRAY);
			lblMontoDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDevuelta.setText("---");
			lblMontoDevuelta.setBounds(543, 474, 102, 35);
		}
		return lblMontoDevuelta;
	}

	private javax.swing.JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new javax.swing.JLabel();
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblUltimoTicket.setText("Ultimo Ticket");
			lblUltimoTicket.setBounds(658, 448, 117, 35);
		}
		return lblUltimoTicket;
	}

	private javax.swing.JLabel getLblUltimoTicketNumero() {
		if (lblUltimoTicketNumero == null) {
			lblUltimoTicketNumero = new javax.swing.JLabel();
			lblUltimoTicketNumero.setForeground(Color.DARK_GRAY);
			lblUltimoTicketNumero.setFont(new Font("Dialog", Font.BOLD, 14));
			lblUltimoTicketNumero.setText("---");
			lblUltimoTicketNumero.setBounds(658, 475, 106, 35);
		}
		return lblUltimoTicketNumero;
	}

	private javax.swing.JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new javax.swing.JCheckBox();
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setText("Imprimit TK");
			chkImprimir.setBounds(781, 457, 133, 24);
		}
		return chkImprimir;
	}

	private javax.swing.JCheckBox getChkCutPaper() {
		if (chkCutPaper == null) {
			chkCutPaper = new javax.swing.JCheckBox();
			chkCutPaper.setSelected(true);
			chkCutPaper.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCutPaper.setBackground(Color.WHITE);
			chkCutPaper.setText("Cortar Papel");
			chkCutPaper.setBounds(781, 484, 137, 24);
		}
		return chkCutPaper;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(
					"Tickets....................................................................................................................");
			label.setFont(new Font("Tahoma", Font.PLAIN, 12));
			label.setForeground(new Color(51, 51, 255));
			label.setBounds(509, 419, 102, 24);
		}
		return label;
	}

	private javax.swing.JComboBox getCboTickets() {
		if (cboTickets == null) {
			cboTickets = new JComboBox();
			cboTickets.setBounds(628, 416, 206, 31);
		}
		return cboTickets;
	}

	/**
	 * Created hidden and disabled; when clicked it runs AnularTicketIndex on the ticket selected
	 * in cboTickets.
	 */
	private JButton getCmdAnularTK() {
		if (cmdAnularTK == null) {
			cmdAnularTK = new JButton(Tools.IMG_CANCEL);
			cmdAnularTK.setVisible(false);
			cmdAnularTK.setEnabled(false);
			cmdAnularTK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AnularTicketIndex();
				}
			});
			cmdAnularTK.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			cmdAnularTK.setForeground(Color.WHITE);
			cmdAnularTK.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularTK.setBackground(Color.WHITE);
			cmdAnularTK.setBounds(569, 543, 55, 35);
		}
		return cmdAnularTK;
	}

	private JButton getCmdImprimirTK() {
		if (cmdImprimirTK == null) {
			cmdImprimirTK = new JButton(Tools.IMG_PRINT);
			cmdImprimirTK.setEnabled(false);
			cmdImprimirTK.setVisible(false);
			cmdImprimirTK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
				}
			});
			cmdImprimirTK.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			cmdImprimirTK.setForeground(Color.WHITE);
			cmdImprimirTK.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdImprimirTK.setBackground(Color.WHITE);
			cmdImprimirTK.setBounds(626, 543, 60, 35);
		}
		return cmdImprimirTK;
	}

	private void SetImagenMascotaSigno() {
	};

	/**
	 * Rebuilds the product choices from the web service. Each product becomes a check box in one
	 * ButtonGroup, so selecting one clears the others, and each box's name carries the product id
	 * that chkProductoGetProducto parses back. The first four boxes also get a letter shortcut.
	 * Any exception is only printed to standard output, leaving whatever boxes were added up to
	 * that point.
	 */
	private void LoadProductos() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;
		try {
			// Removing the old boxes first keeps a reload from showing each product twice; the
			// shortcut letters put again later replace the old map entries for the same keys.
			if (this.pnlLoterias != null) {
				pnlLoterias.removeAll();
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}
			arrProductos = new ArrayList<BilletesProducto>();
			arrProductos = webService.BuscarBilleteProductos();
			// Sized from the list, so an empty product list gives a zero-length array and no
			// boxes.
			arrRBProducto = new JCheckBox[arrProductos.size()];
			for (I = 0; I <= arrProductos.size() - 1; I++) {
				switch (I) {
				case 0:
					// The label is HTML with a classpath image named after the product id; for
					// example, id 7 loads /mitarex/images/bingo7.jpg. If the image is missing,
					// getResource returns null and the src attribute becomes the text "null".
					rbProducto = new JCheckBox("<html>(A)"
							+ "<img src=\""
							+ Tools.class.getResource("/mitarex/images/bingo"
									+ arrProductos.get(I).getIdProducto()
											.toString() + ".jpg") + "\"></img>"
							+ "</html>");

					break;
				case 1:
					rbProducto = new JCheckBox("<html>(S)"
							+ "<img src=\""
							+ Tools.class.getResource("/mitarex/images/bingo"
									+ arrProductos.get(I).getIdProducto()
											.toString() + ".jpg") + "\"></img>"
							+ "</html>");
					break;
				case 2:
					rbProducto = new JCheckBox("<html>(D)"
							+ "<img src=\""
							+ Tools.class.getResource("/mitarex/images/bingo"
									+ arrProductos.get(I).getIdProducto()
											.toString() + ".jpg") + "\"></img>"
							+ "</html>");
					break;
				// The fourth product shows its description after the (F) shortcut letter instead
				// of an image.
				case 3:
					rbProducto = new JCheckBox("<html>(F)"
							+ arrProductos.get(I).getDescripcion() + "</html>");
					break;
				// Products after the fourth get only their description and no shortcut letter.
				default:
					rbProducto = new JCheckBox("<html>"
							+ arrProductos.get(I).getDescripcion() + "</html>");
					break;
				}
				rbProducto.setFont(new java.awt.Font("Arial", 1, 15));
				// The name "chk" plus the id is the only link back to the product:
				// chkProductoGetProducto strips "chk" and parses the rest, so id 12 gives the name
				// chk12 and parses back to 12.
				rbProducto.setName("chk"
						+ arrProductos.get(I).getIdProducto().toString());
				rbProducto.setVisible(true);
				rbProducto.setBackground(Color.WHITE);
				// Preselecting the first product lets an amount be computed before the cashier
				// picks one.
				if (I == 0) {
					rbProducto.setSelected(true);
				}
				// A ButtonGroup accepts any button, so these check boxes behave like radio buttons
				// and at most one is selected.
				group.add(rbProducto);
				// Changing product recomputes the total and the per-card label from the newly
				// selected product.
				rbProducto.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						calcularMontoTotal();
						CambiarMontoProducto();
					}
				});
				if (this.pnlLoterias != null) {
					pnlLoterias.add(rbProducto);
				}
				// The letter after "<html>(" is the keyboard shortcut of the product; products
				// after the fourth have none.
				if (I <= 3) {
					// "<html>(" is seven characters, so index 7 is the letter. For "(A)" the char
					// 'A' is 65, which equals KeyEvent.VK_A, so the stored key compares directly
					// with key codes in asignarEvento.
					char key = rbProducto.getText().toCharArray()[7];
					shortcuts.put((int) key, rbProducto);
				}
				arrRBProducto[I] = rbProducto;
			}
			if (this.pnlLoterias != null) {
				pnlLoterias.updateUI();
				pnlLoterias.setEnabled(true);
			}
		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			if (arrRBProducto == null) {
				arrRBProducto = new JCheckBox[0];
			}
		}
	}

	/**
	 * Shows the price of one card for the selected product. chkProductoGetProducto returns a new
	 * BilletesProducto rather than null when no box matches, so the null test also passes in that
	 * case. Example: a getMontoMaximo of 25.0 shows "1 Carton = 25.0".
	 */
	private void CambiarMontoProducto() {
		BilletesProducto Obj = new BilletesProducto();
		Obj = chkProductoGetProducto();
		if (Obj != null) {
			lblMontoPorJugada.setText("1 Carton = "
					+ Obj.getMontoMaximo().toString());
		}
	}

	/**
	 * Used by the print button and by the F12 and keypad multiply keys; any exception reaching
	 * here is shown as an error dialog.
	 */
	private void facturarMain() {
		try {
			facturar();
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Reloads the tickets whose status is confirmada, compared case-insensitively, from
	 * BuscarBingos into both cboTickets and ticketModel. Exceptions are swallowed without a
	 * message, leaving both as far as they were filled.
	 */
	private void FillComboTickets() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<BilletesHelper> lstticket = new ArrayList<BilletesHelper>();
		Integer I = 0;
		Integer index = 0;
		try {
			lstticket = Obj.BuscarBingos(0);
			this.cboTickets.removeAllItems();
			this.ticketModel.Clear();
			// Only confirmed tickets advance index, so combo position and model row stay aligned.
			// Example: statuses confirmada, anulada, Confirmada give combo items 0 and 1 for the
			// first and third tickets, and the same two rows in ticketModel.
			for (I = 0; I <= lstticket.size() - 1; I++) {
				if (lstticket.get(I).getEstatus().toLowerCase()
						.equals("confirmada")) {
					// Each item reads as the ticket id, a dash and the amount.
					this.cboTickets.insertItemAt(lstticket.get(I).getId()
							+ " - "
							+ lstticket.get(I).getMonto().toString(), index);
					ticketModel.addRow(lstticket.get(I));
					index++;
				}
			}
			// Selecting the first item, when there is one, gives AnularTicketIndex a valid index
			// without the cashier choosing.
			if (cboTickets.getItemCount() > 0) {
				this.cboTickets.setSelectedIndex(0);
			}
		} catch (Exception ex) {

		}

	}

	/**
	 * Asks for confirmation, checks the configured permission, then cancels the ticket at the
	 * combo's selected index by passing its id, external code, transaction id and product id to
	 * AnularBillete, and reloads the list on success.
	 */
	private void AnularTicketIndex() {
		WebServiceHelper objS = new WebServiceHelper();
		Boolean result = true;
		Integer index = 0;
		Object[] options = { "Si", "No" };
		// The dialog appears before the permission check, so a cashier without the right answers
		// first and then gets the access error. With the custom options, 0 means Si, 1 means No,
		// and closing the dialog gives -1.
		Integer n = JOptionPane.showOptionDialog(this,
				"Desea anular este ticket?", "Anulando Ticket",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);
		try {
			// The thrown exception goes to the outer catch, which shows the access message as an
			// error.
			if (Tools.config.getAnulaTicket() == false) {
				throw new Exception("No posee acceso para anular ticket");
			}
			if (n.equals(0)) {
				// The combo index is used directly on ticketModel.dataBilletes because
				// FillComboTickets keeps both in the same order; with nothing selected the index
				// is -1, the get throws, and the inner catch shows the message.
				index = cboTickets.getSelectedIndex();
				try {
					if (result == true) {
						objS.AnularBillete(
								ticketModel.dataBilletes.get(index.intValue())
										.getId(),
								ticketModel.dataBilletes.get(index.intValue())
										.getCodigoExterno(),
								ticketModel.dataBilletes.get(index.intValue())
										.getIdTransaccion(),
								ticketModel.dataBilletes.get(index.intValue())
										.getIdProducto());
						this.mostrarMensaje("Ticket Anulado Satisfactoriamente",
								Tools.MENSAJE_INFO);
						// Reloading refreshes the combo and the model from the server after the
						// cancellation.
						FillComboTickets();
					}
				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
				}
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Shows a dialog according to the code: 1 for an error, 2 for a plain information message, 3
	 * for a warning; any other code shows nothing.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		String[] arrErrores = new String[0];
		switch (tipomensaje) {
		case 1:
			// The regex [|] matches a literal pipe, so several errors packed into one message
			// become separate lines. Example: "A|B" becomes "A", newline, "B", newline; a message
			// without a pipe is shown unchanged.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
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
					"Mensaje de Advertencia",
					javax.swing.JOptionPane.WARNING_MESSAGE);
			break;
		}
	}

	/**
	 * Multiplies the selected product's getMontoMaximo by the card count and writes the result to
	 * the total field.
	 */
	private void calcularMontoTotal() {
		BilletesProducto Obj = new BilletesProducto();
		Obj = chkProductoGetProducto();
		Integer cantidadCartones = 0;
		// An empty field counts as zero cards; any other text goes to Integer.parseInt, which
		// throws on non-digits.
		if (this.txtCantidadCartones.getText().isEmpty() == false) {
			cantidadCartones = Integer.parseInt(this.txtCantidadCartones
					.getText());
		}
		if (Obj != null) {
			Double MontoTotal = Obj.getMontoMaximo() * cantidadCartones;
			// The pattern has no grouping and forces two decimals: 3 cards at 25.0 give "75.00",
			// 1500 gives "1500.00", and zero cards give ".00" because # prints no leading zero.
			DecimalFormat f = new DecimalFormat("##.00");
			this.txtMontoTotalLTN.setText(f.format(MontoTotal));
		}
	}

	/**
	 * Runs both checks independently, so an empty play list and a blank total produce two error
	 * dialogs; returns false if either check fails.
	 */
	private Boolean ValidarLoteria(ArrayList<JugadaLoteriaNacional> jugadasList) {
		Boolean Result = true;
		Boolean Found = false;
		Integer I = 0;
		Integer k = 0;
		if (jugadasList.size() == 0) {
			Result = false;
			mostrarMensaje("Debe capturar al menos una jugada",
					Tools.MENSAJE_ERROR);
		}
		if (txtMontoTotalLTN.getText().isEmpty() == true) {
			Result = false;
			mostrarMensaje("El Monto total no debe estar en blanco",
					Tools.MENSAJE_ERROR);
		}
		return Result;
	}

	/**
	 * Returns the product whose id is encoded in the name of the first selected box. If no box is
	 * selected, or the selected id is not in arrProductos, a new empty BilletesProducto is
	 * returned instead of null.
	 */
	private BilletesProducto chkProductoGetProducto() {
		Integer productoId = 0;
		BilletesProducto result = new BilletesProducto();
		for (JCheckBox chk : arrRBProducto)
			if (chk.isSelected()) {
				// Example: a selected box named chk7 gives productoId 7; a name without digits
				// after chk would make parseInt throw.
				productoId = Integer.parseInt(chk.getName().replace("chk", ""));
				for (BilletesProducto lot : arrProductos) {
					if (productoId.equals(lot.getIdProducto())) {
						result = lot;
						return result;
					}
				}
				return result;
			}
		return result;
	}

	/**
	 * Only checks that a count was entered; facturar parses the value later.
	 */
	private Boolean Validar() {
		Boolean result = true;
		if (this.txtCantidadCartones.getText().isEmpty() == true) {
			this.mostrarMensaje("Debe indicar la cantidad de cartones",
					Tools.MENSAJE_ERROR);
			result = false;
		}

		return result;
	}

	/**
	 * Registers one ticket per card. After validation it asks either for the amount received or
	 * for confirmation, then calls GuardarBillete Cantidad times with the same one-play JSON and
	 * optionally prints each response. Returns true once a GuardarBillete call has returned;
	 * errors are shown as dialogs here instead of being thrown.
	 */
	private Boolean facturar() {
		// Declaramos variables
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaBingo> lstJugadas = new ArrayList<JugadaBingo>();
		JugadaBingo ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Boolean result = false;
		BilletesProducto producto = new BilletesProducto();
		Integer I = 0;
		Integer Cantidad = 0;
		try {
			// Each sale starts with this label cleared. In the received-amount mode below, it is
			// then set to show the change.
			lblMontoDevuelta.setText("");
			if (Validar()) {
				// In this mode, n is 0 on every path except a cancelled dialog, so the sale
				// proceeds. The amount received only feeds the change display, and a non-numeric
				// entry throws before anything is registered.
				if (Tools.config.getIndSelectOneTimeLoteria()) {
					// A cancelled input dialog returns null and sets n to -1, which skips the
					// sale; an empty answer or a value of zero or less still sells, only without a
					// change figure.
					String montoRecibido = JOptionPane
							.showInputDialog(
									this,
									"Cual es el monto recibido? ",
									"",
									JOptionPane.INFORMATION_MESSAGE);
					// Manejando valor devuelto
					if (montoRecibido != null
							&& !montoRecibido.equals("")) {
						Double valor = Double.valueOf(montoRecibido);
						if (valor > 0) {
							n = 0;
							// Example: 100 received against a total of 75.00 shows a change of 25,
							// formatted by Tools.formatMonto.
							Double monto = Double.parseDouble(txtMontoTotalLTN
									.getText().replace(",", "").toString());
							lblMontoDevuelta.setText(Tools.formatMonto(valor
									- monto));
						} else {
							n = 0;
						}
					} else if (montoRecibido == null) {
						n = -1;
					} else {
						n = 0;
					}
				} else {
					// Without the received-amount mode, the cashier confirms with Si (0); No or
					// closing the dialog skips the sale.
					Object[] options = { "Si", "No" };
					n = JOptionPane.showOptionDialog(this,
							"Desea registrar el ticket?", "Guardando ticket",
							JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE, null, options,
							options[0]);
				}

				if (n.equals(0)) {
					producto = chkProductoGetProducto();
					// The play sent to the server carries only the product's max amount and id; it
					// is serialized as a one-element JSON array and reused unchanged for every
					// card.
					ObjJugada = new JugadaBingo();
					ObjJugada.setMonto(producto.getMontoMaximo());
					ObjJugada.setIdProducto(producto.getIdProducto());
					lstJugadas.add(ObjJugada);
					jugadas = jugadas + ObjConvert.toJson(lstJugadas);
					// Example: a count of 3 runs the loop three times, registering three separate
					// tickets and printing up to three.
					Cantidad = Integer.parseInt(this.txtCantidadCartones
							.getText());
					for (I = 0; I <= Cantidad - 1; I++) {
						// Each call returns the SoapObject that crearDataBilleteGanamas reads for
						// the ids, dates, card and total.
						ObjResult = ObjSer.GuardarBillete(jugadas,
								producto.getIdProducto());
						result = true;
						// Any exception while reading the response ends the loop through the outer
						// catch; tickets saved in earlier iterations stay registered.
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode")
								.toString()) == 100) {
							n = -1;
						}
						String dataToPrint;
						try {
							if (chkImprimir.isSelected()) {
								dataToPrint = crearDataBilleteGanamas(
										ObjResult, false, false);
								// With the logo option on, the logo image is sent as its own raw
								// print job before the ticket text, and crearDataBilleteGanamas
								// leaves out the text title line it would otherwise print.
								if (Tools.config.getIndMostrarLogo()) {
									ESCPOSApi obj1 = new ESCPOSApi();
									obj1.printImage(Tools
											.loadBufferedImage(Tools.getPath()
													+ ".logobillete.png"));
									Tools.printData2(obj1.printOutput
											.toByteArray());
								}
								Tools.printData(dataToPrint);
							}
						} catch (Exception ex) {
							// On a printing failure the form is cleared and the ticket list
							// reloaded from the server before rethrowing; the outer catch shows
							// the wrapper's message, and the remaining cards of the count are not
							// registered.
							this.Limpiar();
							this.FillComboTickets();
							throw new Exception(
									"Ha ocurrido un error en la impresión", ex);
						}
					}
					// Reached only after every card was saved and printed without an exception;
					// clearing resets the count so the next sale starts empty.
					this.mostrarMensaje("Ticket Generado Satisfactoriamente",
							Tools.MENSAJE_INFO);
					this.Limpiar();
					this.FillComboTickets();
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
		return result;
	}

	/**
	 * Builds the full text of one bingo ticket from a GuardarBillete response: title, agency
	 * lines, date, ticket ids, the product banner, the 5x5 card grid from CartaBingo, total,
	 * optional barcode, legal notices and an optional paper cut. When visualizar is true, most
	 * printer control sequences are left out; Reimpresion swaps the ticket-id block for a reprint
	 * banner. It also sets the last-ticket label and reads the selected product and the cut-paper
	 * box.
	 */
	private String crearDataBilleteGanamas(SoapObject Obj, Boolean Reimpresion,
			Boolean visualizar) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String cartaDatos = "";
		String datos = "";
		CartaBingo cartaBingo = new CartaBingo();
		String[] arrFecha = new String[0];
		String[] arrLinea1 = new String[0];
		String[] arrLinea2 = new String[0];
		String[] arrLinea3 = new String[0];
		String[] arrLinea4 = new String[0];
		String[] arrLinea5 = new String[0];
		String billetes = "";
		String loteria = "LOTERIA NACIONAL";
		String billetemillonario = "BINGO SHOW";
		Integer J = 0;
		String cancelbody = "";
		String initbody = "";
		String cancelhead = "";
		String inithead = "";
		Integer index = 0;
		String[] arrCodigoBarra = new String[0];
		String producto = "";
		// The cut sequence comes from configuration and is appended at the very end only when the
		// cut-paper box is ticked.
		char[] cutP = Tools.getCharacterValues(Tools.config
				.getPrintCutPaper());
		// Catch Exception
		try {
			// The card arrives as JSON in the CartaBingo property and is parsed with Gson into
			// five comma-separated lines.
			cartaDatos = Obj.getProperty("CartaBingo").toString();

			Type listType = new TypeToken<CartaBingo>() {
			}.getType();
			cartaBingo = ObjConvert.fromJson(cartaDatos, listType);

			strData = strData.replace("v", "");
			// The text title line is printed only when no logo is configured, since facturar sends
			// the logo image separately otherwise.
			if (Tools.config.getIndMostrarLogo() == false) {
				if (Tools.config.getIdPrinter() == 4) {
					if (!visualizar) {
						strData = strData
								+ new String(
										Tools.getCharacterValues("27,33,50"));
					}
				} else {
					if (!visualizar) {
						strData = strData
								+ new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
					}
				}
				// cabecera
				strData = strData
						+ "  "
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + loteria.trim()
						+ Tools.newLine;
				if (!visualizar) {
					strData = strData
							+ new String(Tools.getCharacterValues(Tools.config
									.getPrintHeadCancel()));
				}
			}
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHead()));
			}

			// Centering: with a head line count of 42, the 10-character "BINGO SHOW" gets (42 -
			// 10) / 2 = 16 leading spaces.
			if (Tools.config.getIdPrinter() == 4) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - billetemillonario
								.trim().length()) / 2)
						+ billetemillonario.trim() + Tools.newLine;
			} else {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - billetemillonario
								.trim().length()) / 2)
						+ billetemillonario.trim() + Tools.newLine;
			}

			// Kept in variables to wrap the product banner further down.
			cancelhead = new String(Tools.getCharacterValues(Tools.config
					.getPrintHeadCancel()));
			inithead = new String(Tools.getCharacterValues(Tools.config
					.getPrintHead()));
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHeadCancel()));
			}
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			// The agency line is centered like the title, counting the "Agencia: " prefix in its
			// length, and is skipped when the configured line is empty.
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - ("Agencia: " + Tools.config
								.getLineaRecibo2().trim()).length()) / 2)
						+ "Agencia: " + Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo3().trim(),
								"",
								Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;

			// ****************** FECHAS *****************
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			// FechaStr must split on spaces into exactly three parts, printed as a date, then a
			// time followed by the third part; otherwise no date line is printed. The gap after
			// the date fills half the foot line count: with 40 and a 10-character date, 20 - 17 =
			// 3 spaces.
			if (arrFecha.length == 3) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			// The last-ticket label is updated here, as a side effect of building the text, even
			// when visualizar is true.
			lblUltimoTicketNumero.setText(Obj.getProperty("Id").toString());
			// A first print gets the ID and serial, authorisation and card number lines; a reprint
			// gets a Ticket line and a REIMPRESO banner instead.
			if (!Reimpresion) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ "ID : "
						+ Obj.getProperty("Id").toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Ticket: " + Obj.getProperty("Id")
										.toString()).length()) + "S/N: "
						+ Obj.getProperty("CodigoExterno").toString()
						+ Tools.newLine;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ "Auth No.: "
						+ Obj.getProperty("IdTransaccion").toString()
						+ Tools.newLine;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ "Carton No.: "
						+ cartaBingo.getNumeroCarta().toString()
						+ Tools.newLine;
			}
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ "Fecha Sorteo: "
					+ Obj.getProperty("FechaSorteoStr").toString()
					+ Tools.newLine;
			// **************************
			if (Reimpresion == true) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "Ticket: "
						+ Obj.getProperty("IdTransaccion").toString()
						+ Tools.newLine;
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintBody()));
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ Tools.Separator("-",
								(Tools.config.getPrintBodyLineCount() / 2) - 5)
						+ "REIMPRESO"
						+ Tools.Separator("-",
								(Tools.config.getPrintBodyLineCount() / 2) - 5)
						+ Tools.newLine;
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintBodyCancel()));
			}
			// The banner uses the product selected on screen at this moment, not one read from the
			// response. Example: with a body line count of 40, "BINGO" (5 characters) gets 20 - 2
			// = 18 dashes on each side.
			producto = chkProductoGetProducto().getDescripcion().toUpperCase();
			strData = strData + inithead;
			strData = strData
					+ Tools.Separator(
							"-",
							(Tools.config.getPrintBodyLineCount() / 2)
									- (producto.length() / 2)) + producto
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - (producto.length() / 2))
					+ Tools.newLine;
			strData = strData + cancelhead;

			initbody = new String(Tools.getCharacterValues(Tools.config
					.getPrintBody()));
			// Each card line must hold at least five comma-separated values; fewer make the index
			// access below throw, which is rethrown as an Error Imprimiendo exception.
			arrLinea1 = cartaBingo.getLinea1().split(",");
			arrLinea2 = cartaBingo.getLinea2().split(",");
			arrLinea3 = cartaBingo.getLinea3().split(",");
			arrLinea4 = cartaBingo.getLinea4().split(",");
			arrLinea5 = cartaBingo.getLinea5().split(",");
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			// Printer ids 4, 8 and 9 get columns separated by COLUMNTAB after the head sequence;
			// every other id gets the body sequence and cells padded to width 3 with
			// Tools.padRight. Either way there is one row per card line, each showing its five
			// values under the B I N G O header.
			if (Tools.config.getIdPrinter() == 4
					|| Tools.config.getIdPrinter() == 8
					|| Tools.config.getIdPrinter() == 9) {
				strData = strData + inithead;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "| " + "B"
						+ Tools.COLUMNTAB + "| " + "I" + Tools.COLUMNTAB
						+ "|   " + "N" + Tools.COLUMNTAB + "|  " + "G"
						+ Tools.COLUMNTAB + "|  " + "O" + Tools.newLine;

				billetes += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter()) + "| " + arrLinea1[0] + Tools.COLUMNTAB + "| "
						+ arrLinea1[1] + Tools.COLUMNTAB + "|   "
						+ arrLinea1[2] + Tools.COLUMNTAB + "|  "
						+ arrLinea1[3] + Tools.COLUMNTAB + "|  " + arrLinea1[4] + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + arrLinea2[0] + Tools.COLUMNTAB + "| " + arrLinea2[1]
						+ Tools.COLUMNTAB + "|   " + arrLinea2[2] + Tools.COLUMNTAB + "|  "
						+ arrLinea2[3] + Tools.COLUMNTAB + "|  " + arrLinea2[4]
						+ Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "| " + arrLinea3[0]
						+ Tools.COLUMNTAB + "| " + arrLinea3[1] + Tools.COLUMNTAB
						+ "|   " + arrLinea3[2] + Tools.COLUMNTAB + "|  "
						+ arrLinea3[3] + Tools.COLUMNTAB + "|  " + arrLinea3[4]
						+ Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "| " + arrLinea4[0]
						+ Tools.COLUMNTAB + "| " + arrLinea4[1] + Tools.COLUMNTAB
						+ "|   " + arrLinea4[2] + Tools.COLUMNTAB + "|  "
						+ arrLinea4[3] + Tools.COLUMNTAB + "|  " + arrLinea4[4]
						+ Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "| " + arrLinea5[0]
						+ Tools.COLUMNTAB + "| " + arrLinea5[1] + Tools.COLUMNTAB
						+ "|   " + arrLinea5[2] + Tools.COLUMNTAB + "|  "
						+ arrLinea5[3] + Tools.COLUMNTAB + "|  " + arrLinea5[4]
						+ Tools.newLine;
			} else if (Tools.config.getIdPrinter() == 2) {
				strData = strData + initbody;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "|  " + "B" + "  | " + "I"
						+ Tools.COLUMNTAB + "  |  " + "N" + Tools.COLUMNTAB
						+ "  |  " + "G" + Tools.COLUMNTAB + "  |  " + "O"
						+ Tools.newLine;
				billetes += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea1[0], 3) + " | "
						+ Tools.padRight(arrLinea1[1], 3) + " | "
						+ Tools.padRight(arrLinea1[2], 3) + " | "
						+ Tools.padRight(arrLinea1[3], 3) + " | "
						+ Tools.padRight(arrLinea1[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| "
						+ Tools.padRight(arrLinea2[0], 3)
						+ " | "
						+ Tools.padRight(arrLinea2[1], 3)
						+ " | "
						+ Tools.padRight(arrLinea2[2], 3)
						+ " | "
						+ Tools.padRight(arrLinea2[3], 3)
						+ " | "
						+ Tools.padRight(arrLinea2[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| "
						+ Tools.padRight(arrLinea3[0], 3)
						+ " | "
						+ Tools.padRight(arrLinea3[1], 3)
						+ " | "
						+ Tools.padRight(arrLinea3[2], 3)
						+ " | "
						+ Tools.padRight(arrLinea3[3], 3)
						+ " | "
						+ Tools.padRight(arrLinea3[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| "
						+ Tools.padRight(arrLinea4[0], 3)
						+ " | "
						+ Tools.padRight(arrLinea4[1], 3)
						+ " | "
						+ Tools.padRight(arrLinea4[2], 3)
						+ " | "
						+ Tools.padRight(arrLinea4[3], 3)
						+ " | "
						+ Tools.padRight(arrLinea4[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| "
						+ Tools.padRight(arrLinea5[0], 3)
						+ " | "
						+ Tools.padRight(arrLinea5[1], 3)
						+ " | "
						+ Tools.padRight(arrLinea5[2], 3)
						+ " | "
						+ Tools.padRight(arrLinea5[3], 3)
						+ " | "
						+ Tools.padRight(arrLinea5[4], 3) + Tools.newLine;
			} else if (Tools.config.getIdPrinter() == 5) {
				strData = strData + initbody;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "|  " + "B" + "  | " + "I"
						+ Tools.COLUMNTAB + "  |  " + "N" + Tools.COLUMNTAB
						+ "  |  " + "G" + Tools.COLUMNTAB + "  |  " + "O"
						+ Tools.newLine;
				billetes += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea1[0], 3) + " | "
						+ Tools.padRight(arrLinea1[1], 3) + " | "
						+ Tools.padRight(arrLinea1[2], 3) + " | "
						+ Tools.padRight(arrLinea1[3], 3) + " | "
						+ Tools.padRight(arrLinea1[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea2[0], 3) + " | "
						+ Tools.padRight(arrLinea2[1], 3) + " | "
						+ Tools.padRight(arrLinea2[2], 3) + " | "
						+ Tools.padRight(arrLinea2[3], 3) + " | "
						+ Tools.padRight(arrLinea2[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea3[0], 3) + " | "
						+ Tools.padRight(arrLinea3[1], 3) + " | "
						+ Tools.padRight(arrLinea3[2], 3) + " | "
						+ Tools.padRight(arrLinea3[3], 3) + " | "
						+ Tools.padRight(arrLinea3[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea4[0], 3) + " | "
						+ Tools.padRight(arrLinea4[1], 3) + " | "
						+ Tools.padRight(arrLinea4[2], 3) + " | "
						+ Tools.padRight(arrLinea4[3], 3) + " | "
						+ Tools.padRight(arrLinea4[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea5[0], 3) + " | "
						+ Tools.padRight(arrLinea5[1], 3) + " | "
						+ Tools.padRight(arrLinea5[2], 3) + " | "
						+ Tools.padRight(arrLinea5[3], 3) + " | "
						+ Tools.padRight(arrLinea5[4], 3) + Tools.newLine;
			} else if (Tools.config.getIdPrinter() == 3) {
				strData = strData + initbody;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "|  " + "B" + "  | " + "I"
						+ Tools.COLUMNTAB + "  |  " + "N" + Tools.COLUMNTAB
						+ "  |  " + "G" + Tools.COLUMNTAB + "  |  " + "O"
						+ Tools.newLine;
				billetes += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea1[0], 3) + " | "
						+ Tools.padRight(arrLinea1[1], 3) + " | "
						+ Tools.padRight(arrLinea1[2], 3) + " | "
						+ Tools.padRight(arrLinea1[3], 3) + " | "
						+ Tools.padRight(arrLinea1[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea2[0], 3) + " | "
						+ Tools.padRight(arrLinea2[1], 3) + " | "
						+ Tools.padRight(arrLinea2[2], 3) + " | "
						+ Tools.padRight(arrLinea2[3], 3) + " | "
						+ Tools.padRight(arrLinea2[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea3[0], 3) + " | "
						+ Tools.padRight(arrLinea3[1], 3) + " | "
						+ Tools.padRight(arrLinea3[2], 3) + " | "
						+ Tools.padRight(arrLinea3[3], 3) + " | "
						+ Tools.padRight(arrLinea3[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea4[0], 3) + " | "
						+ Tools.padRight(arrLinea4[1], 3) + " | "
						+ Tools.padRight(arrLinea4[2], 3) + " | "
						+ Tools.padRight(arrLinea4[3], 3) + " | "
						+ Tools.padRight(arrLinea4[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea5[0], 3) + " | "
						+ Tools.padRight(arrLinea5[1], 3) + " | "
						+ Tools.padRight(arrLinea5[2], 3) + " | "
						+ Tools.padRight(arrLinea5[3], 3) + " | "
						+ Tools.padRight(arrLinea5[4], 3) + Tools.newLine;
			} else {
				strData = strData + initbody;
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter()) + "|  " + "B" + "  | " + "I"
						+ Tools.COLUMNTAB + "  |  " + "N" + Tools.COLUMNTAB
						+ "  |  " + "G" + Tools.COLUMNTAB + "  |  " + "O"
						+ Tools.newLine;
				billetes += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea1[0], 3) + " | "
						+ Tools.padRight(arrLinea1[1], 3) + " | "
						+ Tools.padRight(arrLinea1[2], 3) + " | "
						+ Tools.padRight(arrLinea1[3], 3) + " | "
						+ Tools.padRight(arrLinea1[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea2[0], 3) + " | "
						+ Tools.padRight(arrLinea2[1], 3) + " | "
						+ Tools.padRight(arrLinea2[2], 3) + " | "
						+ Tools.padRight(arrLinea2[3], 3) + " | "
						+ Tools.padRight(arrLinea2[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea3[0], 3) + " | "
						+ Tools.padRight(arrLinea3[1], 3) + " | "
						+ Tools.padRight(arrLinea3[2], 3) + " | "
						+ Tools.padRight(arrLinea3[3], 3) + " | "
						+ Tools.padRight(arrLinea3[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea4[0], 3) + " | "
						+ Tools.padRight(arrLinea4[1], 3) + " | "
						+ Tools.padRight(arrLinea4[2], 3) + " | "
						+ Tools.padRight(arrLinea4[3], 3) + " | "
						+ Tools.padRight(arrLinea4[4], 3) + Tools.newLine
						+ Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "| " + Tools.padRight(arrLinea5[0], 3) + " | "
						+ Tools.padRight(arrLinea5[1], 3) + " | "
						+ Tools.padRight(arrLinea5[2], 3) + " | "
						+ Tools.padRight(arrLinea5[3], 3) + " | "
						+ Tools.padRight(arrLinea5[4], 3) + Tools.newLine;
			}
			// A dashed rule is added before the grid rows gathered in billetes.
			if (billetes.isEmpty() == false) {
				strData = strData
						+ Tools.getMargenFromPrinterType(Tools.config
								.getIdPrinter())
						+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
						+ Tools.newLine;
				strData = strData + billetes;
			}

			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintBodyCancel()));
			}
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintFoot()));
			}
			// ************
			double amount = Double.parseDouble(Obj.getProperty("MontoTotal")
					.toString());
			// One decimal place with grouping: a MontoTotal of 1500 prints as 1,500.0 and 75 as
			// 75.0.
			DecimalFormat formatter = new DecimalFormat("#,###.0");
			datos = datos
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + "MONTO TOTAL: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			strData = strData + datos;
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintFootCancel()));
			}
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			// A barcode is added only for thermal printers with barcode printing enabled; the
			// configured barcode command string is split on pipes and each part is converted with
			// getCharacterValues.
			if (Tools.config.getIndPrinterTermico()
					&& Tools.config.getIndImprimeCodigoBarra()) {
				arrCodigoBarra = Tools.config.getComandoCodigoBarra().split(
						"[|]");
				for (String comando : arrCodigoBarra) {
					strData += new String(Tools.getCharacterValues(comando));
				}
				// For ids 4 and 8 the barcode data is the Epson barcode prefix, then the length of
				// CodigoExterno, a comma and that code's characters from Tools.getASCII, so a
				// 10-character code contributes "10," before its characters.
				if (Tools.config.getIdPrinter() == 4
						|| Tools.config.getIdPrinter() == 8) {
					strData = strData
							+ Tools.getMargenFromPrinterType(Tools.config
									.getIdPrinter())
							+ new String(
									Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON
											+ Obj.getProperty("CodigoExterno").toString().length()
											+ ","
											+ Tools.getASCII(Obj.getProperty("CodigoExterno").toString())))
							+ Tools.newLine;
				} else if (Tools.config.getIdPrinter() == 5) {
					// For id 5, fixed control sequences precede the code's characters, and no
					// newline follows them.
					strData += new String(Tools.getCharacterValues("27,98,52"));
					strData += new String(Tools.getCharacterValues("27,98,50"));
					strData += new String(Tools.getCharacterValues("27,98,49"));
					strData += new String(Tools.getCharacterValues("27,98,0,"))
							+ Tools.getASCII(Obj.getProperty("CodigoExterno").toString());
				}
			}
			// Fixed legal notices follow, each with the printer margin.
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + " PRESENTAR SU TICKET AL COBRAR"
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + " PROHIBIDA VENTA A MENORES DE 18 ANOS"
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + " TICKET GANADOR PRESCRIBE A LOS 60 DIAS"
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter())
					+ Tools.Separator("-",
							Tools.config.getPrintFootLineCount() - 1)
					+ Tools.newLine;
			// Five blank separator lines end the text before the optional cut sequence.
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + Tools.Separator(" ")
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + Tools.Separator(" ")
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + Tools.Separator(" ")
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + Tools.Separator(" ")
					+ Tools.newLine;
			strData = strData
					+ Tools.getMargenFromPrinterType(Tools.config
							.getIdPrinter()) + Tools.Separator(" ")
					+ Tools.newLine;

			// ***********
			if (this.chkCutPaper.isSelected()) {
				strData = strData + new String(cutP);
			}
			return strData;

		} catch (Exception e) {
			// Any failure is rethrown with only the original message, prefixed by "Error
			// Imprimiendo "; the original exception is not attached as a cause.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	}

	/**
	 * Public entry for the national lottery receipt layout: returns null when the response has no
	 * properties, otherwise the crearDataMethod1 text with printer sequences included. Every
	 * IdLayout value, 1 or any other, uses that same builder.
	 */
	public String crearDataToPrint(SoapObject Obj, Boolean reImpresion)
			throws Exception {
		String Result = null;
		if (Obj.getPropertyCount() > 0) {
			switch (Tools.config.getIdLayout()) {
			case 1:
				Result = this.crearDataMethod1(Obj, reImpresion, false);
				break;
			default:
				Result = this.crearDataMethod1(Obj, reImpresion, false);
				break;
			}
		}
		return Result;
	}

	/**
	 * Clears the total and the count and returns focus to the count; the total stays blank rather
	 * than 0.00 until the next recalculation.
	 */
	private void Limpiar() {
		this.txtMontoTotalLTN.setText("");
		this.txtCantidadCartones.setText("");
		this.txtCantidadCartones.requestFocus();
	}

	/**
	 * Builds a receipt for a list of national lottery plays read from the Detalle property: header
	 * lines from configuration, the date, ticket ids or a reprint banner, then the plays grouped
	 * by lottery and by product, the total, the footer and an optional paper cut. Like the bingo
	 * builder, it sets the last-ticket label and leaves out most printer sequences when visualizar
	 * is true.
	 */
	private String crearDataMethod1(SoapObject Obj, Boolean Reimpresion,
			Boolean visualizar) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer I = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaLoteriaNacional> lstJugadas = new ArrayList<JugadaLoteriaNacional>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstProductos = new ArrayList<String>();
		ArrayList<String> lstMascotas = new ArrayList<String>();
		String[] arrFecha = new String[0];
		char[] cutP = Tools.getCharacterValues(Tools.config
				.getPrintCutPaper());
		Integer J = 0;
		Integer K = 0;
		String[] arrCodigoBarra = new String[0];
		Integer index = 0;

		NationalLoterryProductsManager manager = new NationalLoterryProductsManager();
		String tipo = "";
		String productoNombre = "";
		String textoNumero = "";
		// Catch Exception
		try {
			jugadas = Obj.getProperty("Detalle").toString();
			Type listType = new TypeToken<ArrayList<JugadaLoteriaNacional>>() {
			}.getType();
			// Detalle is a JSON array parsed with Gson into JugadaLoteriaNacional objects; an
			// empty array prints no play section.
			lstJugadas = ObjConvert.fromJson(jugadas, listType);

			strData = strData + Tools.newLine;
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHead()));
			}
			strData = strData.replace("v", "");
			// LineaRecibo1 is printed unconditionally, centered on the head line count: with 42
			// and a 20-character line, 11 spaces lead.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - (Tools.config.getLineaRecibo1()
					.trim()).length()) / 2) + Tools.config.getLineaRecibo1().trim()
					+ Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - (Tools.config.getLineaRecibo2()
						.trim()).length()) / 2) + Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;
			}
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHeadCancel()));
			}
			// LineaRecibo3 and LineaRecibo4 are centered with Tools.Center over one less than the
			// foot line count, and skipped when empty.
			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),
						"",
						Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),
						"",
						Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHead()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1)
					+ Tools.newLine;
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHeadCancel()));
			}
			// As in the bingo ticket, no date line is printed unless FechaStr has exactly three
			// space-separated parts.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");
			if (arrFecha.length == 3) {
				strData += "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2]
						+ Tools.newLine;
			}
			lblUltimoTicketNumero.setText(Obj.getProperty("Id").toString());
			// A first print carries the ticket and serial numbers, the authorisation code, an
			// *ORIGINAL* banner and, for barcode-capable thermal setups, a barcode of Codigo; a
			// reprint carries ticket and authorisation lines and a *REIMPRESO* banner instead.
			if (!Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "Ticket: "
						+ Obj.getProperty("Id").toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Ticket: " + Obj.getProperty("Id")
										.toString()).length()) + "S/N: "
						+ Obj.getProperty("Codigo").toString() + Tools.newLine
						+ "Code Auth: "
						+ Obj.getProperty("Autorizacion").toString()
						+ Tools.newLine;
				if (!visualizar) {
					strData = strData
							+ new String(Tools.getCharacterValues(Tools.config
									.getPrintHead()));
				}
				// The banner sits between two dash runs of half the head line count minus 5: with
				// 42, each run is 16 dashes around *ORIGINAL*.
				strData += Tools.Separator("-", (Tools.config.getPrintHeadLineCount() / 2) - 5)
						+ "*ORIGINAL*"
						+ Tools.Separator("-",
								(Tools.config.getPrintHeadLineCount() / 2) - 5)
						+ Tools.newLine;
				if (!visualizar) {
					strData = strData
							+ new String(Tools.getCharacterValues(Tools.config
									.getPrintHeadCancel()));
				}
				if (Tools.config.getIndPrinterTermico()
						&& Tools.config.getIndImprimeCodigoBarra()) {
					arrCodigoBarra = Tools.config.getComandoCodigoBarra()
							.split("[|]");
					for (String comando : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(comando));
					}
					if (Tools.config.getIdPrinter() == 4
							|| Tools.config.getIdPrinter() == 8) {
						strData = strData
								+ Tools.getMargenFromPrinterType(Tools.config
										.getIdPrinter())
								+ new String(
										Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON
												+ Obj.getProperty("Codigo").toString().length()
												+ ","
												+ Tools.getASCII(Obj.getProperty("Codigo").toString())))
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
				strData = strData + "Ticket: "
						+ Obj.getProperty("Id").toString() + Tools.newLine;
				strData = strData
						+ "Codigo Auth: "
						+ Obj.getProperty("Autorizacion").toString()
						+ Tools.newLine;
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintBody()));
				strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5)
						+ "*REIMPRESO*"
						+ Tools.Separator("-",
								(Tools.config.getPrintBodyLineCount() / 2) - 5)
						+ Tools.newLine;
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintBodyCancel()));
			}
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHead()));
			}
			// ******************************************
			// *********** ITERACION ********************
			// ******************************************

			for (I = 0; I < lstJugadas.size(); I++) {
				// The grouping key for a lottery is the idLoteria text followed by the idLoteria2
				// text, so lottery 1 with idLoteria2 0 gives "10"; a header is printed only the
				// first time a key is seen.
				if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria()
						.toString()
						+ lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
					// A positive idLoteria2 marks a combined pair printed with an SP-> header and
					// two JUGADA/MONTO column pairs; otherwise the single lottery gets its own
					// header and the TIPO, JUGADA, CANT, MONTO columns.
					if (lstJugadas.get(I).getIdLoteria2() > 0) {
						Loteria = lstJugadas.get(I).getLoteria() + " - "
								+ lstJugadas.get(I).getLoteria2();
						strData = strData
								+ Tools.Separator("-",
										Tools.config.getPrintFootLineCount())
								+ Tools.newLine;
						if (!visualizar) {
							strData = strData
									+ new String(
											Tools.getCharacterValues(Tools.config
													.getPrintHead()));
						}
						strData += "SP-> " + Loteria + Tools.newLine;
						strData = strData
								+ Tools.Separator("-",
										Tools.config.getPrintFootLineCount())
								+ Tools.newLine;
						strData = strData + " JUGADA" + Tools.COLUMNTAB
								+ "MONTO" + Tools.COLUMNTAB + " JUGADA"
								+ Tools.COLUMNTAB + "MONTO"
								+ new String(
										Tools.getCharacterValues(Tools.config
												.getPrintHeadCancel()));
						if (!visualizar) {
							strData = strData
									+ new String(
											Tools.getCharacterValues(Tools.config
													.getPrintHead()));
						}
						lstLoterias.add(lstJugadas.get(I).getIdLoteria()
								.toString()
								+ lstJugadas.get(I).getIdLoteria2().toString());
					} else {
						Loteria = lstJugadas.get(I).getLoteria();
						strData = strData
								+ Tools.Separator("-",
										Tools.config.getPrintHeadLineCount())
								+ Tools.newLine;
						strData = strData + Loteria + Tools.newLine;
						strData = strData
								+ Tools.Separator("-",
										Tools.config.getPrintHeadLineCount())
								+ Tools.newLine;
						strData += "TIPO        JUGADA     CANT     MONTO"
								+ Tools.newLine;
						lstLoterias
								.add(lstJugadas.get(I).getIdLoteria()
										.toString()
										+ lstJugadas.get(I).getIdLoteria2()
												.toString());
						index = 0;
					}
					// For the lottery just headed, finds each product not yet printed, keyed as
					// product id, dash, idLoteria, and prints every matching play under it.
					// Example: plays (lottery 1, product 5), (1, 6), (1, 5) print product 5 with
					// the first and third plays, then product 6 with the second; later passes of
					// the outer loop skip lottery 1.
					for (J = 0; J < lstJugadas.size(); J++) {
						if (lstProductos.indexOf(lstJugadas.get(J)
								.getIdProducto().toString()
								+ "-"
								+ lstJugadas.get(I).getIdLoteria().toString()) < 0
								&& lstJugadas.get(J).getIdLoteria().equals(lstJugadas
										.get(I).getIdLoteria())) {
							productoNombre = manager.getLoteriaProductosNombre(
									lstJugadas.get(J).getIdProducto(),
									lstJugadas.get(I).getIdLoteria(), false);
							lstProductos.add(lstJugadas.get(J).getIdProducto()
									.toString()
									+ "-"
									+ lstJugadas.get(I).getIdLoteria()
											.toString());
							// The product name is centered in a fixed 40-character rule: a
							// 10-character name gets 15 dashes on each side.
							strData = strData
									+ Tools.Separator("-",
											(40 - productoNombre.length()) / 2)
									+ productoNombre
									+ Tools.Separator("-",
											(40 - productoNombre.length()) / 2)
									+ Tools.newLine;
							for (K = 0; K < lstJugadas.size(); K++) {
								if (lstJugadas.get(K).getIdLoteria()
										.equals(lstJugadas.get(I).getIdLoteria())
										&& lstJugadas.get(J).getIdProducto()
												.equals(lstJugadas.get(K).getIdProducto())) {
									// Plays of lotteries 3 and 4 get the word DIA before their
									// number.
									if (lstJugadas.get(K).getIdLoteria() == 3
											|| lstJugadas.get(K).getIdLoteria() == 4) {
										textoNumero = "DIA";
									} else {
										textoNumero = "";
									}
									tipo = manager.getLoteriaSimbolosNombre(
											lstJugadas.get(K).getMascotaSimbolo(),
											lstJugadas.get(K).getIdLoteria());
									// Each column is padded with trailing spaces and cut with
									// substring: 12 characters for the symbol name, 11 for the
									// number text, 5 for the quantity. The padding is at least as
									// long as the cut, so substring cannot throw, and longer
									// values are truncated; a quantity of 123456 prints as 12345.
									strData += new StringBuilder((tipo + "              ")).toString().substring(0, 12)
											+ new StringBuilder(
													textoNumero + " "
															+ lstJugadas
																	.get(K).getNumero()
															+ "          ")
													.toString().substring(0, 11)
											+ new StringBuilder(
													lstJugadas.get(K)
															.getCantidad()
															+ "       ")
													.substring(0, 5)
											+ " "
											+ Tools.formatMontoPlain(lstJugadas
													.get(K).getMonto())
											+ " " + Tools.newLine;
								}
							}
						}
					}
				}
			}
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintHeadCancel()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintFoot()));
			}

			double amount = Double.parseDouble(Obj.getProperty("MontoTotal")
					.toString());
			// Two decimals with grouping here, unlike the bingo ticket: 1500 prints as 1,500.00.
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			datos += "MONTO TOTAL: $ " + formatter.format(amount).toString()
					+ Tools.newLine;
			strData += datos;
			if (!visualizar) {
				strData = strData
						+ new String(Tools.getCharacterValues(Tools.config
								.getPrintFootCancel()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			// The configured receipt footer is printed as is, followed by five blank lines and the
			// optional cut.
			strData += Tools.config.getPieRecibo() + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			if (this.chkCutPaper.isSelected()) {
				strData = strData + new String(cutP);
			}
			return strData;

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	}

	/**
	 * Keyboard commands for the sale screen, called from the card-count field's keyPressed: F1 to
	 * F6 switch tabs of FrmPuntoVenta.tabbedPane, F11 clears, F12 and the keypad multiply key
	 * sell, F9 opens the prize list, Escape returns to the login, and any other key is tried
	 * against the product shortcuts.
	 */
	public void asignarEvento(KeyEvent evt) {
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_F1:
			FrmPuntoVenta.tabbedPane.setSelectedIndex(0);
			break;
		case KeyEvent.VK_F2:
			FrmPuntoVenta.tabbedPane.setSelectedIndex(1);
			break;
		case KeyEvent.VK_F3:
			FrmPuntoVenta.tabbedPane.setSelectedIndex(2);
			break;
		case KeyEvent.VK_F4:
			FrmPuntoVenta.tabbedPane.setSelectedIndex(3);
			break;
		case KeyEvent.VK_F5:
			FrmPuntoVenta.tabbedPane.setSelectedIndex(4);
			break;
		// F6 goes to tab 5 when getIndHabilitarSeguro is true, and otherwise to tab 4, the same as
		// F5.
		case KeyEvent.VK_F6:

			if (Tools.config.getIndHabilitarSeguro() == false) {
				FrmPuntoVenta.tabbedPane.setSelectedIndex(4);
			} else {
				FrmPuntoVenta.tabbedPane.setSelectedIndex(5);
			}

			break;
		case KeyEvent.VK_F11:
			Limpiar();
			break;
		case KeyEvent.VK_MULTIPLY:
			facturarMain();
			break;
		case KeyEvent.VK_F12:
			facturarMain();
			break;
		// F9 first switches to tab 1 and then opens the prize list window.
		case KeyEvent.VK_F9:

			FrmPuntoVenta.tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		// Escape hides and disposes the sale window and shows the login frame again with its
		// password field emptied.
		case KeyEvent.VK_ESCAPE:
			FrmPuntoVenta.frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			FrmPuntoVenta.frmPuntoDeVenta.dispose(); // Finaliza el formulario.
			break;
		default:
			// Key codes are compared after unboxing the Integer key, so the match is numeric:
			// pressing S gives VK_S, 83, which equals the 'S' stored for the second product, and
			// clicking its box fires the listener that recomputes the amounts. Only the first
			// match is clicked.
			Iterator it = shortcuts.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, JCheckBox> item = (Map.Entry<Integer, JCheckBox>) it
						.next();
				if (item.getKey() == evt.getKeyCode()) {
					item.getValue().doClick();
					return;
				}
			}
			break;
		}
	}

	/**
	 * Appends a keypad digit to the count; since setText passes through the document, the field's
	 * document filter sees the whole new text. The callers recompute the total afterwards.
	 */
	private void AsignarTexto(String texto) {
		this.txtCantidadCartones.requestFocus(true);
		this.txtCantidadCartones.setText(this.txtCantidadCartones.getText() + texto);
	}

	/**
	 * Removes the last character of the count, and empties the field when at most one is left:
	 * "12" becomes "1", and "1" becomes empty. Unlike the digit buttons, its button does not
	 * recompute the total.
	 */
	private void AsignarDelete() {
		if (this.txtCantidadCartones.getText().length() <= 1) {
			this.txtCantidadCartones.setText("");
		} else {
			this.txtCantidadCartones.setText(this.txtCantidadCartones
					.getText().substring(
							0,this.txtCantidadCartones.getText()
									.length() - 1));
		}
		this.txtCantidadCartones.requestFocus(true);

	}

	/**
	 * Shows the price of one card, written by CambiarMontoProducto.
	 */
	private JLabel getLblMontoPorJugada() {
		if (lblMontoPorJugada == null) {
			lblMontoPorJugada = new JLabel("---");
			lblMontoPorJugada.setFont(new Font("Dialog", Font.BOLD, 17));
			lblMontoPorJugada.setBounds(396, 103, 167, 39);
		}
		return lblMontoPorJugada;
	}

	/**
	 * Keypad digit button: appends its digit through AsignarTexto and recomputes the total. The
	 * digit buttons form a 3x3 grid of 105x80 cells starting at x 164, y 203, with 7, 8 and 9 in
	 * the third row and 0 below the middle column.
	 */
	private JButton getButton() {
		if (button == null) {
			button = new JButton("1");
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("1");
					calcularMontoTotal();
				}
			});
			button.setForeground(Color.DARK_GRAY);
			button.setFont(new Font("Dialog", Font.PLAIN, 24));
			button.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button.setBackground(Color.WHITE);
			button.setBounds(164, 203, 105, 80);
		}
		return button;
	}

	private JButton getButton_11() {
		if (button_11 == null) {
			button_11 = new JButton("2");
			button_11.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("2");
					calcularMontoTotal();
				}
			});
			button_11.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_11.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_11.setBackground(Color.WHITE);
			button_11.setBounds(268, 203, 105, 80);
		}
		return button_11;
	}

	private JButton getButton_12() {
		if (button_12 == null) {
			button_12 = new JButton("3");
			button_12.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("3");
					calcularMontoTotal();
				}
			});
			button_12.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_12.setBorder(new BevelBorder(BevelBorder.LOWERED, new Color(
					128, 128, 128), new Color(128, 128, 128), new Color(128,
					128, 128), new Color(128, 128, 128)));
			button_12.setBackground(Color.WHITE);
			button_12.setBounds(372, 203, 105, 80);
		}
		return button_12;
	}

	private JButton getButton_13() {
		if (button_13 == null) {
			button_13 = new JButton("4");
			button_13.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("4");
					calcularMontoTotal();
				}
			});
			button_13.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_13.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_13.setBackground(Color.WHITE);
			button_13.setBounds(164, 281, 105, 80);
		}
		return button_13;
	}

	private JButton getButton_14() {
		if (button_14 == null) {
			button_14 = new JButton("5");
			button_14.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("5");
					calcularMontoTotal();
				}
			});
			button_14.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_14.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_14.setBackground(Color.WHITE);
			button_14.setBounds(268, 281, 105, 80);
		}
		return button_14;
	}

	private JButton getButton_15() {
		if (button_15 == null) {
			button_15 = new JButton("6");
			button_15.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("6");
					calcularMontoTotal();
				}
			});
			button_15.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_15.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_15.setBackground(Color.WHITE);
			button_15.setBounds(372, 281, 105, 80);
		}
		return button_15;
	}

	/**
	 * The 9 key sits at the right end of the third keypad row.
	 */
	private JButton getButton_16() {
		if (button_16 == null) {
			button_16 = new JButton("9");
			button_16.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("9");
					calcularMontoTotal();
				}
			});
			button_16.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_16.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_16.setBackground(Color.WHITE);
			button_16.setBounds(372, 362, 105, 80);
		}
		return button_16;
	}

	private JButton getButton_17() {
		if (button_17 == null) {
			button_17 = new JButton("8");
			button_17.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("8");
					calcularMontoTotal();
				}
			});
			button_17.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_17.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_17.setBackground(Color.WHITE);
			button_17.setBounds(268, 362, 105, 80);
		}
		return button_17;
	}

	private JButton getButton_18() {
		if (button_18 == null) {
			button_18 = new JButton("7");
			button_18.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("7");
					calcularMontoTotal();
				}
			});
			button_18.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_18.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_18.setBackground(Color.WHITE);
			button_18.setBounds(164, 362, 105, 80);
		}
		return button_18;
	}

	/**
	 * Delete key of the keypad, shown with the eraser icon at the left of the bottom row.
	 */
	private JButton getButton_19() {
		if (button_19 == null) {
			button_19 = new JButton(Tools.IMG_BORRADOR);
			button_19.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarDelete();
				}
			});
			button_19.setForeground(Color.WHITE);
			button_19.setFont(new Font("Dialog", Font.PLAIN, 26));
			button_19.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_19.setBackground(Color.WHITE);
			button_19.setBounds(164, 443, 105, 75);
		}
		return button_19;
	}

	/**
	 * The 0 key sits in the middle of the bottom row, between delete and Enter.
	 */
	private JButton getButton_20() {
		if (button_20 == null) {
			button_20 = new JButton("0");
			button_20.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					AsignarTexto("0");
					calcularMontoTotal();
				}
			});
			button_20.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_20.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_20.setBackground(Color.WHITE);
			button_20.setBounds(268, 443, 105, 75);
		}
		return button_20;
	}

	/**
	 * Enter refreshes the per-card label and the total without selling; selling goes through the
	 * print button or F12.
	 */
	private JButton getButton_21() {
		if (button_21 == null) {
			button_21 = new JButton("Enter");
			button_21.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					CambiarMontoProducto();
					calcularMontoTotal();
				}
			});
			button_21.setForeground(Color.WHITE);
			button_21.setFont(new Font("Dialog", Font.PLAIN, 24));
			button_21.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY,
					Color.GRAY, Color.GRAY, Color.GRAY));
			button_21.setBackground(new Color(60, 195, 238));
			button_21.setBounds(372, 443, 105, 75);
		}
		return button_21;
	}

	/**
	 * Print button: runs the whole sale through facturarMain.
	 */
	private JButton getButton_1_1() {
		if (button_1 == null) {
			button_1 = new JButton(Tools.IMG_PRINT);
			button_1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					facturarMain();
				}
			});
			button_1.setForeground(Color.WHITE);
			button_1.setFont(new Font("Dialog", Font.BOLD, 14));
			button_1.setBackground(Color.WHITE);
			button_1.setBounds(628, 203, 206, 51);
		}
		return button_1;
	}
	/**
	 * Shows the clean icon and clears the form through Limpiar.
	 */
	private JButton getButton_2_1() {
		if (cmdPremiosBingo == null) {
			cmdPremiosBingo = new JButton(Tools.IMG_CLEAN);
			cmdPremiosBingo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					Limpiar();
				}
			});
			cmdPremiosBingo.setFont(new Font("Dialog", Font.BOLD, 10));
			cmdPremiosBingo.setBackground(Color.WHITE);
			cmdPremiosBingo.setBounds(628, 254, 206, 51);
		}
		return cmdPremiosBingo;
	}
}
