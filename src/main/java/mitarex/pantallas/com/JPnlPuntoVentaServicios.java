/*
 * Shows a point-of-sale screen for looking up service bills through WebServiceHelper, paying them
 * and printing a receipt. The constructor builds every component through lazy getters on a null
 * layout. It then loads the service products into one-of-many check boxes with letter shortcuts
 * and fills the payments combo used for cancellation. A product and a reference lead to
 * AgregarJugada, which queries ConsultarServicios and fills the client labels, total owed and
 * invoice table; facturarTicket then validates the amount, sends GuardarServicios, optionally
 * prints through crearDataMethod1 or crearDataMethod1Prepago, and reloads the form. The selected
 * check box is the state that ties these steps together, and it maps back to its product through
 * the id stored in its name.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;

import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.SeguroServicioTableModel;
import mitarex.logic.com.SegurosTableModel;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.SeguroServiciosFactura;
import mitarex.negocio.com.SeguroServiciosRequest;
import mitarex.negocio.com.SeguroServiciosResult;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Every child is placed with absolute setBounds coordinates because the constructor sets a null
 * layout, so moving or resizing a component means editing the numbers in its getter.
 */
public class JPnlPuntoVentaServicios extends javax.swing.JPanel {

	private static final long serialVersionUID = -1484939516725087464L;

	private boolean changeAllowed = false;

	private Panel panel;
	private JPanel pnlServicios;
	private JLabel lblSorteos;
	private JScrollPane scrollPane;
	private JLabel lblMonto;
	private JTextField txtMontoLTN;
	private JButton btnAgregarLTN;
	private JLabel lblMontoTotal;
	private JTextField txtMontoTotal;
	private JLabel lblMascota;
	/**
	 * Static and public, so the field is shared by every instance of this panel; its getter only
	 * builds it while it is null, which means a second panel reuses the first field together with
	 * the key listener attached to it.
	 */
	public static JTextField txtReferencia;
	private JTable tblFacturas;
	private JScrollPane jpnFacturas;
	/**
	 * Rows are the invoices returned by the last lookup; AgregarJugada and Limpiar both clear it,
	 * so it never mixes results from two references.
	 */
	private SeguroServicioTableModel facturaModel;
	private JButton btnReimprimirTicket;
	private JLabel lblJugadas;
	private ArrayList<SeguroProductoHelper> arrProductos;
	/**
	 * Reassigned on each LoadProductos iteration; after the loop it holds only the last check box
	 * built.
	 */
	private JCheckBox rbProducto = null;
	/**
	 * Scanned by chkProductoGetCurrent to find the selected product; set to an empty array when
	 * the first load fails so that scan still has something to loop over.
	 */
	private JCheckBox[] arrRBProducto;
	/**
	 * Maps a key code to the check box it clicks; LoadProductos fills it and asignarEvento reads
	 * it in its default branch. A reload puts the same letters again, so entries are replaced
	 * rather than added.
	 */
	private Map<Integer, JCheckBox> shortcuts;
	private JLabel lblDevuelta;
	private JLabel lblMontoDevuelta;
	private JLabel lblUltimoTicket;
	private JLabel lblUltimoTicketNumero;
	private JCheckBox chkImprimir;
	private JCheckBox chkCutPaper;
	private JLabel lblPagos;
	/**
	 * Entries are "id - cedula" strings inserted in the same order as the rows of seguroModel, so
	 * the selected index also indexes seguroModel.dataTrans in AnularTicketIndex.
	 */
	private JComboBox cboTickets;
	private JButton cmdAnularTK;
	/**
	 * Holds the payments listed in cboTickets; FillComboTickets clears and refills both together
	 * to keep their indexes aligned.
	 */
	SegurosTableModel seguroModel = new SegurosTableModel();
	static ArrayList<String> datos = new ArrayList<String>();
	static String numeroD = "";

	/**
	 * The getters must run before LoadProductos and FillComboTickets, because LoadProductos adds
	 * check boxes only when pnlServicios exists and FillComboTickets writes straight into
	 * cboTickets.
	 */
	public JPnlPuntoVentaServicios() {
		setBackground(Color.WHITE);
		setLayout(null);
		add(getPnlServicios());
		add(getLblSorteos());
		add(getScrollPane());
		add(getLblMonto());
		add(getTxtMontoLTN());
		add(getBtnAgregarLTN());
		add(getLblMontoTotal());
		add(getTxtMontoTotal());
		add(getLblMascota());
		add(getTxtMascotaSimbolo());
		add(getBtnReimprimirTicket());
		add(getLblJugadas());
		add(getLblDevuelta());
		add(getLblMontoDevuelta());
		add(getLblUltimoTicket());
		add(getLblUltimoTicketNumero());
		add(getChkImprimir());
		add(getChkCutPaper());
		add(getLblPagos());
		add(getCboTickets());
		add(getCmdAnularTK());
		add(getBtnLimpiarf());
		add(getLblNombre());
		add(getLblApellidos());
		add(getLblFactPend());
		add(getLblNombreCampo());
		add(getLblApellidoCampo());
		add(getLblCantidadFactura());
		add(getCmdTeclado());
		add(getBtnBorrar());
		// Created before LoadProductos, which puts each product's shortcut into this map; without
		// it the first put would throw and the catch in LoadProductos would end the load.
		this.shortcuts = new HashMap<Integer, JCheckBox>();
		LoadProductos();
		FillComboTickets();
		// Starts the cursor in the reference field, where every lookup begins.
		txtReferencia.requestFocus();
	}

	private JPanel getPnlServicios() {
		if (pnlServicios == null) {
			pnlServicios = new JPanel();
			pnlServicios.setBackground(Color.WHITE);
			pnlServicios
					.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.LIGHT_GRAY, Color.LIGHT_GRAY, Color.LIGHT_GRAY, Color.LIGHT_GRAY));
			// Replaces the bevel border set just above, since setBorder keeps only the last border
			// given.
			TitledBorder border = new TitledBorder(" SERVICIOS ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.CENTER);
			pnlServicios.setBorder(border);

			// The cast holds because a new JPanel uses FlowLayout by default; left alignment with
			// no gaps packs the product check boxes from the left and wraps them onto further
			// rows.
			FlowLayout flowLayout = (FlowLayout) pnlServicios.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlServicios.setAlignmentX(Component.LEFT_ALIGNMENT);
			pnlServicios.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlServicios.setBounds(125, 0, 813, 165);
		}
		return pnlServicios;
	}

	private JLabel getLblSorteos() {
		if (lblSorteos == null) {
			lblSorteos = new JLabel("Servicios");
			lblSorteos.setForeground(new Color(30, 144, 255));
			lblSorteos.setFont(new Font("Tahoma", Font.BOLD, 18));
			lblSorteos.setBounds(10, 29, 124, 39);
		}
		return lblSorteos;
	}

	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	private JScrollPane getScrollPane() {
		if (jpnFacturas == null) {

			final DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);

			// Created only once, since the whole block is guarded by jpnFacturas being null;
			// AgregarJugada and Limpiar clear and refill this same model.
			facturaModel = new SeguroServicioTableModel();

			tblFacturas = new JTable(facturaModel);
			tblFacturas.setFont(new Font("Serif", Font.BOLD, 18));
			tblFacturas.setRowHeight(20);
			// Columns 1 to 3 are looked up by index, so SeguroServicioTableModel must report at
			// least four columns or getColumn throws while the panel is being built.
			tblFacturas.getColumnModel().getColumn(3).setResizable(false);
			tblFacturas.getColumnModel().getColumn(1).setResizable(false);
			tblFacturas.getColumnModel().getColumn(2).setResizable(false);
			tblFacturas.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblFacturas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblFacturas.setColumnSelectionAllowed(true);
			tblFacturas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblFacturas.setBounds(50, 117, 258, 221);
			// All three handlers are empty, so keys pressed in the table get only the table's own
			// default behaviour.
			tblFacturas.addKeyListener(new KeyListener() {
				@Override
				public void keyTyped(KeyEvent event) {
				}

				@Override
				public void keyReleased(KeyEvent event) {
				}

				@Override
				public void keyPressed(KeyEvent event) {
				}
			});

			JTableHeader anHeader = tblFacturas.getTableHeader();
			Color fgColor = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66, 139, 202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			tblFacturas.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
				}
			});

			// panel con barra de desplazamiento que contiene la tabla
			jpnFacturas = new JScrollPane(tblFacturas);
			jpnFacturas.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
				}

			});
			jpnFacturas.setBounds(125, 367, 574, 104);
		}
		return jpnFacturas;
	}

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto a Pagar");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMonto.setBounds(461, 176, 160, 23);
		}
		return lblMonto;
	}

	private JTextField getTxtMontoLTN() {
		if (txtMontoLTN == null) {
			txtMontoLTN = new JTextField();
			// The handler first passes the key to asignarEvento so the screen-wide keys work while
			// this field has focus; Enter then reruns the lookup in AgregarJugada rather than
			// paying, and an empty field only shows a warning.
			txtMontoLTN.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
					if (event.getKeyCode() == KeyEvent.VK_ENTER) {
						if (txtMontoLTN.getText().isEmpty()) {
							mostrarMensaje("Debe capturar el monto", Tools.MENSAJE_WAR, "");
						} else {
							AgregarJugada();
						}
					}
				}
			});
			txtMontoLTN.setFont(new Font("Dialog", Font.PLAIN, 18));
			((AbstractDocument) txtMontoLTN.getDocument()).setDocumentFilter(new MyDocumentFilter(9999999));
			txtMontoLTN.setColumns(10);
			txtMontoLTN.setBounds(463, 203, 107, 39);
		}
		return txtMontoLTN;
	}

	private JButton getBtnAgregarLTN() {
		if (btnAgregarLTN == null) {
			// Although it sits next to the amount field, this button runs the lookup in
			// AgregarJugada; paying goes through btnReimprimirTicket, F12 or keypad *.
			btnAgregarLTN = new JButton("Validar");
			btnAgregarLTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					AgregarJugada();
				}
			});
			btnAgregarLTN.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAgregarLTN.setBounds(301, 204, 152, 39);
			btnAgregarLTN.setBackground(new Color(66, 139, 202));
			btnAgregarLTN.setForeground(Color.white);
		}
		return btnAgregarLTN;
	}

	private JLabel getLblMontoTotal() {
		if (lblMontoTotal == null) {
			lblMontoTotal = new JLabel("Monto Total Adeudado  $");
			lblMontoTotal.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoTotal.setBounds(723, 168, 245, 31);
		}
		return lblMontoTotal;
	}

	private JTextField getTxtMontoTotal() {
		if (txtMontoTotal == null) {
			txtMontoTotal = new JTextField();
			// The text is read back by Validar after removing "$ " and commas, so it must stay
			// parseable as a number; AgregarJugada fills it through Tools.formarNumber and Limpiar
			// sets it to an empty string, which parseDouble rejects with an exception that
			// facturarTicket reports.
			txtMontoTotal.setText("0.00");
			txtMontoTotal.setForeground(Color.ORANGE);
			txtMontoTotal.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotal.setEditable(false);
			txtMontoTotal.setColumns(10);
			txtMontoTotal.setBackground(Color.DARK_GRAY);
			txtMontoTotal.setBounds(723, 200, 188, 52);
		}
		return txtMontoTotal;
	}

	private JLabel getLblMascota() {
		if (lblMascota == null) {
			lblMascota = new JLabel("Referencia");
			lblMascota.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMascota.setBounds(129, 176, 168, 23);
		}
		return lblMascota;
	}

	private JTextField getTxtMascotaSimbolo() {
		if (txtReferencia == null) {
			txtReferencia = new JTextField();
			// Enter runs the lookup and then moves focus to the amount field. Because letter keys
			// also go through asignarEvento, pressing a letter mapped in shortcuts here also
			// clicks that product's check box, whose listener clears the form through Limpiar.
			txtReferencia.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent event) {
					asignarEvento(event);
					if (event.getKeyCode() == KeyEvent.VK_ENTER) {
						AgregarJugada();
						txtMontoLTN.requestFocus();
					}
				}
			});
			txtReferencia.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtReferencia.setColumns(10);
			txtReferencia.setBounds(129, 203, 168, 39);
		}
		return txtReferencia;
	}

	private JButton getBtnReimprimirTicket() {
		if (btnReimprimirTicket == null) {
			btnReimprimirTicket = new JButton("Pagar (F12)");
			// Labelled as the pay button, it calls facturarTicket. Its enabled state is set by the
			// product check boxes, AgregarJugada, Limpiar and btnBorrar.
			btnReimprimirTicket.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					facturarTicket();
				}
			});
			btnReimprimirTicket.setForeground(Color.WHITE);
			btnReimprimirTicket.setFont(new Font("Dialog", Font.BOLD, 15));
			btnReimprimirTicket.setBackground(new Color(66, 139, 202));
			btnReimprimirTicket.setBounds(209, 473, 206, 39);
		}
		return btnReimprimirTicket;
	}

	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Facturas Pendientes.........................................................................................................................................................................");
			lblJugadas.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(125, 336, 574, 39);
		}
		return lblJugadas;
	}

	private JLabel getLblDevuelta() {
		if (lblDevuelta == null) {
			lblDevuelta = new JLabel("Devuelta");
			lblDevuelta.setForeground(Color.DARK_GRAY);
			lblDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevuelta.setBounds(709, 408, 109, 35);
		}
		return lblDevuelta;
	}

	private JLabel getLblMontoDevuelta() {
		if (lblMontoDevuelta == null) {
			lblMontoDevuelta = new JLabel("---");
			lblMontoDevuelta.setForeground(Color.DARK_GRAY);
			lblMontoDevuelta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDevuelta.setBounds(713, 436, 102, 35);
		}
		return lblMontoDevuelta;
	}

	private JLabel getLblUltimoTicket() {
		if (lblUltimoTicket == null) {
			lblUltimoTicket = new JLabel("Ultimo Pago");
			lblUltimoTicket.setForeground(Color.DARK_GRAY);
			lblUltimoTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblUltimoTicket.setBounds(828, 410, 117, 35);
		}
		return lblUltimoTicket;
	}

	private JLabel getLblUltimoTicketNumero() {
		if (lblUltimoTicketNumero == null) {
			// Set to the id of the saved payment by the receipt builders while they compose the
			// text, so it only changes when a receipt is built, not when printing is switched off.
			lblUltimoTicketNumero = new JLabel("---");
			lblUltimoTicketNumero.setForeground(Color.DARK_GRAY);
			lblUltimoTicketNumero.setFont(new Font("Dialog", Font.BOLD, 14));
			lblUltimoTicketNumero.setBounds(828, 437, 106, 35);
		}
		return lblUltimoTicketNumero;
	}

	private JCheckBox getChkImprimir() {
		if (chkImprimir == null) {
			chkImprimir = new JCheckBox("Imprimir Pago");
			// When unchecked, facturarTicket still saves the payment but skips building and
			// sending any receipt.
			chkImprimir.setSelected(true);
			chkImprimir.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimir.setBackground(Color.WHITE);
			chkImprimir.setBounds(790, 350, 148, 24);
		}
		return chkImprimir;
	}

	private JCheckBox getChkCutPaper() {
		if (chkCutPaper == null) {
			chkCutPaper = new JCheckBox("Cortar Papel");
			// Read by both receipt builders, which append the configured cut sequence at the very
			// end only while this is checked.
			chkCutPaper.setSelected(true);
			chkCutPaper.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkCutPaper.setBackground(Color.WHITE);
			chkCutPaper.setBounds(790, 377, 148, 24);
		}
		return chkCutPaper;
	}

	private JLabel getLblPagos() {
		if (lblPagos == null) {
			lblPagos = new JLabel("Pagos....................................................................................................................");
			lblPagos.setForeground(new Color(51, 51, 255));
			lblPagos.setBounds(723, 275, 72, 24);
		}
		return lblPagos;
	}

	private JComboBox getCboTickets() {
		if (cboTickets == null) {
			cboTickets = new JComboBox();
			cboTickets.setBounds(793, 272, 133, 31);
		}
		return cboTickets;
	}

	private JButton getCmdAnularTK() {
		if (cmdAnularTK == null) {
			// Cancels the payment selected in cboTickets through AnularTicketIndex.
			cmdAnularTK = new JButton(Tools.IMG_CANCEL);
			cmdAnularTK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					AnularTicketIndex();
				}
			});
			cmdAnularTK.setHorizontalAlignment(SwingConstants.LEFT);
			cmdAnularTK.setForeground(Color.WHITE);
			cmdAnularTK.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAnularTK.setBackground(Color.WHITE);
			cmdAnularTK.setBounds(793, 310, 55, 33);
		}
		return cmdAnularTK;
	}

	private void LoadProductos() {

		WebServiceHelper webService = new WebServiceHelper();
		// A fresh group per load: putting check boxes in a ButtonGroup makes them one-of-many, so
		// selecting one clears the previous selection and at most one is ever selected.
		ButtonGroup group = new ButtonGroup();
		Integer I = 0;
		try {
			if (pnlServicios != null) {
				// Removes the check boxes of any earlier load so a reload does not add duplicates
				// to the panel.
				pnlServicios.removeAll();
				pnlServicios.updateUI();
				pnlServicios.setEnabled(true);
			}

			arrProductos = new ArrayList<>();
			// The size of this list sizes arrRBProducto, so a null list from the service would
			// throw into the catch below and leave the panel empty.
			arrProductos = webService.buscarSeguroProductosServicios();

			arrRBProducto = new JCheckBox[arrProductos.size()];

			for (I = 0; I <= (arrProductos.size() - 1); I++) {
				rbProducto = new JCheckBox();
				// The first 17 products get a letter prefix taken in keyboard order: the home row
				// A to L, then Z to M, then Q. From index 17 on the text has no prefix and, by the
				// check further down, no shortcut.
				switch (I) {
				case 0:
					rbProducto.setText("(A)" + arrProductos.get(I).getDescripcion());
					break;
				case 1:
					rbProducto.setText("(S)" + arrProductos.get(I).getDescripcion());
					break;
				case 2:
					rbProducto.setText("(D)" + arrProductos.get(I).getDescripcion());
					break;
				case 3:
					rbProducto.setText("(F)" + arrProductos.get(I).getDescripcion());
					break;
				case 4:
					rbProducto.setText("(G)" + arrProductos.get(I).getDescripcion());
					break;
				case 5:
					rbProducto.setText("(H)" + arrProductos.get(I).getDescripcion());
					break;
				case 6:
					rbProducto.setText("(J)" + arrProductos.get(I).getDescripcion());
					break;
				case 7:
					rbProducto.setText("(K)" + arrProductos.get(I).getDescripcion());
					break;
				case 8:
					rbProducto.setText("(L)" + arrProductos.get(I).getDescripcion());
					break;
				case 9:
					rbProducto.setText("(Z)" + arrProductos.get(I).getDescripcion());
					break;
				case 10:
					rbProducto.setText("(X)" + arrProductos.get(I).getDescripcion());
					break;
				case 11:
					rbProducto.setText("(C)" + arrProductos.get(I).getDescripcion());
					break;
				case 12:
					rbProducto.setText("(V)" + arrProductos.get(I).getDescripcion());
					break;
				case 13:
					rbProducto.setText("(B)" + arrProductos.get(I).getDescripcion());
					break;
				case 14:
					rbProducto.setText("(N)" + arrProductos.get(I).getDescripcion());
					break;
				case 15:
					rbProducto.setText("(M)" + arrProductos.get(I).getDescripcion());
					break;
				case 16:
					rbProducto.setText("(Q)" + arrProductos.get(I).getDescripcion());
					break;
				default:
					rbProducto.setText(arrProductos.get(I).getDescripcion());
					break;
				}
				rbProducto.setFont(new Font("Arial", Font.BOLD, 15));
				// The id is kept in the component name so chkProductoGetCurrent can recover it: an
				// id of 7 gives "chk7", and stripping "chk" parses back to 7.
				rbProducto.setName("chk" + String.valueOf(arrProductos.get(I).getIdProducto()));
				rbProducto.setVisible(true);
				rbProducto.setBackground(Color.WHITE);
				group.add(rbProducto);
				rbProducto.addActionListener(new ActionListener() {
					// Selecting a product clears any earlier lookup through Limpiar, which
					// disables the pay button. The button is then enabled again only for recharge
					// products, which can be paid without a lookup, while other products wait for
					// AgregarJugada to enable it.
					public void actionPerformed(ActionEvent event) {
						JCheckBox chk = (JCheckBox) event.getSource();
						SeguroProductoHelper loteria = null;
						loteria = chkProductoGetCurrent();
						if (loteria != null) {
							Limpiar();
							if (loteria.getIndEsRecarga()) {
								btnReimprimirTicket.setEnabled(true);
							} else {
								btnReimprimirTicket.setEnabled(false);
							}

						}

					}
				});
				if (pnlServicios != null) {
					pnlServicios.add(rbProducto);
				}
				// el segundo caracter del texto (la letra entre parentesis) sirve de atajo de teclado
				if (I <= 16) {
					char key = rbProducto.getText().toCharArray()[1];
					// For index 0 the text starts "(A)", so the key is 'A', stored as 65; that
					// equals KeyEvent.VK_A, which is how asignarEvento can match it against
					// getKeyCode.
					shortcuts.put((int) key, rbProducto);
				}
				arrRBProducto[I] = rbProducto;
			}
			if (pnlServicios != null) {
				pnlServicios.updateUI();
				pnlServicios.setEnabled(true);
			}

		} catch (Exception e) {
			System.out.println("No se pudo obtener los productos");
			// Guarantees chkProductoGetCurrent has an array to loop over even when the very first
			// load fails.
			if (arrRBProducto == null) {
				arrRBProducto = new JCheckBox[0];
			}
		}
	}

	/**
	 * Returns the product whose check box is selected, found by the id parsed from the box's name.
	 * With no selection, or an id missing from arrProductos, it returns a fresh
	 * SeguroProductoHelper rather than null, and callers such as ValidarPago treat an id of zero
	 * or less as no selection.
	 */
	private SeguroProductoHelper chkProductoGetCurrent() {
		Integer loteriaID = 0;
		SeguroProductoHelper result = new SeguroProductoHelper();
		for (JCheckBox rbLoteria : arrRBProducto) {
			if (rbLoteria.isSelected()) {
				loteriaID = Integer.parseInt(rbLoteria.getName().replace("chk", ""));
				for (SeguroProductoHelper lot : arrProductos) {
					if (lot.getIdProducto() == loteriaID.intValue()) {
						result = lot;
						break;
					}
				}

				// Stops after the first selected box; the ButtonGroup allows at most one anyway.
				break;
			}
		}
		return result;
	}

	/**
	 * Same id search as the inner loop of chkProductoGetCurrent, but for an id given directly; an
	 * unknown id yields a fresh helper instead of null.
	 */
	private SeguroProductoHelper getLoteria(Integer loteria) {
		SeguroProductoHelper result = new SeguroProductoHelper();
		for (SeguroProductoHelper lot : arrProductos) {
			if (lot.getIdProducto() == loteria.intValue()) {
				result = lot;
				break;
			}
		}
		return result;
	}

	private void FillComboTickets() {
		WebServiceHelper Obj = new WebServiceHelper();
		ArrayList<SeguroResultHelper> lstticket = new ArrayList<>();
		Integer I = 0;
		Integer index = 0;
		try {
			lstticket = Obj.BuscarSeguros(2);
			// Cleared only after BuscarSeguros returns, so a failed query leaves the previous list
			// in place. A failure later, while adding rows, leaves both lists partly filled,
			// because the catch below ignores the exception.
			cboTickets.removeAllItems();
			seguroModel.Clear();
			for (I = 0; I <= lstticket.size() - 1; I++) {
				cboTickets.insertItemAt(lstticket.get(I).getId() + " - " + lstticket.get(I).getCedulaPersona(), index);
				seguroModel.addRow(lstticket.get(I));
				index++;
			}
			// Selects the first entry so AnularTicketIndex has an index to work with; an empty
			// list leaves the selection at -1.
			if (cboTickets.getItemCount() > 0) {
				cboTickets.setSelectedIndex(0);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Confirmation comes before the permission check, so a user without IndAnulaRecarga is asked
	 * first and then told they lack access. On Yes, the selected combo index picks the row in
	 * seguroModel.dataTrans whose code, id and cedula form the request sent as JSON to
	 * AnularServicios, and the lists are reloaded afterwards.
	 */
	private void AnularTicketIndex() {
		WebServiceHelper objS = new WebServiceHelper();
		Boolean result = true;
		Integer index = 0;
		Object[] options =
		{ "Si", "No" };
		SeguroServiciosRequest request = new SeguroServiciosRequest();
		Gson ObjConvert = new Gson();
		// The returned index follows the options array: "Si" gives 0, which equals
		// JOptionPane.YES_OPTION, "No" gives 1, and closing the dialog gives
		// JOptionPane.CLOSED_OPTION, so only "Si" goes ahead.
		Integer n = JOptionPane.showOptionDialog(this, "Desea anular este pago?", "Anulando Pago",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		try {
			if (Tools.config.getIndAnulaRecarga() == false) {
				throw new Exception("No posee acceso para anular pago");
			}
			if (n.equals(JOptionPane.YES_OPTION)) {
				// With nothing in the combo this is -1, and it is used directly as the row index
				// into seguroModel.dataTrans.
				index = cboTickets.getSelectedIndex();
				index.intValue();
				try {

					if (result) {

						request.setCodigoInterno(seguroModel.dataTrans.get(index).getCodigo().toString());
						// The id is converted through its string form, so it must read as a plain
						// integer for parseInt.
						request.setIdSeguro(Integer.parseInt(seguroModel.dataTrans.get(index).getId().toString()));
						request.setNIC(seguroModel.dataTrans.get(index).getCedulaPersona().toString());
						objS.AnularServicios(ObjConvert.toJson(request));
						mostrarMensaje("Ticket Anulado Satisfactoriamente", Tools.MENSAJE_INFO, "");
						// Refetches both lists only after AnularServicios returns; if it throws,
						// this is skipped and the old list stays on screen.
						FillComboTickets();
					}

				} catch (Exception e) {
					mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
				}

			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}

	}

	private void VisualizarBalance() {
		FrmVisorHTML objFrm = null;
		String[] arrDatoFecha =
		{};
		String fecha = "";
		String data = "";
		WebServiceHelper webService = new WebServiceHelper();

		String strMessage = "";
		try {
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
			objFrm.frame.setVisible(true);
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Shows the message in a modal dialog over the POS frame. A non-empty messageCode replaces the
	 * text with the LangMan entry in the configured language. Types 1 and 2 use the title MSG0039,
	 * type 3 uses MSG0040, and any other type gets an empty title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores =
		{};
		String titulo = "";
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		switch (tipomensaje) {
		case 1:
			// For type 1, "A|B" becomes "A" and "B", each followed by Tools.newLine, while a text
			// without '|' stays as it is; split takes a regex, so the brackets make '|' a literal
			// character instead of alternation.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}
			}
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;
		default:
			break;
		}
		Boolean aceptado = true;
		// Modal, so setVisible below blocks until the dialog is closed.
		JDialog framedialog = new JDialog(Tools.getCurrentPOS(), titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = Tools.getCurrentPOS().getSize();
		Point p = Tools.getCurrentPOS().getLocation();
		// Offsets the dialog by a quarter of the parent size: a frame at (100, 50) sized 1200 by
		// 800 puts the dialog at (400, 250).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// Final placement with a fixed 500 by 330 size, which overrides the size set by the
		// earlier setSize and pack calls.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion) {
				aceptado = keyboard.Aceptado;
			}
		}

	}

	/**
	 * Both checks run even when the first fails, so a missing product and a missing reference
	 * produce two dialogs one after the other; the result is true only if both pass.
	 */
	private boolean ValidarPago() {
		boolean result = true;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		producto = chkProductoGetCurrent();
		// chkProductoGetCurrent returns a fresh helper rather than null when nothing matches, so
		// the id test below is what catches a missing selection.
		if (producto != null) {
			if (producto.getIdProducto() <= 0) {
				result = false;
				mostrarMensaje("Debe seleccionar el servicio a pagar", Tools.MENSAJE_ERROR, "");
			}
		}
		if (txtReferencia.getText().trim().isEmpty()) {
			result = false;
			mostrarMensaje("Debe capturar la referencia", Tools.MENSAJE_ERROR, "");
		}
		return result;
	}

	/**
	 * Clears the invoice table first, so a failed lookup leaves it empty rather than showing the
	 * previous reference's invoices. On success it fills the name, surname, pending count, total
	 * owed and invoices from ConsultarServicios, then disables the reference field so the later
	 * payment uses the same reference that was looked up, and enables the pay button. Any
	 * exception, including one from a missing client in the result, ends in an error dialog.
	 */
	private void AgregarJugada() {

		Integer intLinea = 0;
		WebServiceHelper service = new WebServiceHelper();
		SeguroServiciosRequest request = new SeguroServiciosRequest();
		SeguroServiciosResult result = new SeguroServiciosResult();
		SeguroProductoHelper producto = new SeguroProductoHelper();
		Gson ObjConvert = new Gson();
		try {
			facturaModel.Clear();
			if (ValidarPago()) {
				producto = chkProductoGetCurrent();
				request.setIdProducto(producto.getIdProducto());
				request.setNIC(txtReferencia.getText());
				request.setIdSeguro(0);
				result = service.ConsultarServicios(ObjConvert.toJson(request));
				lblApellidoCampo.setText(result.getCliente().getApellidos());
				lblNombreCampo.setText(result.getCliente().getNombre());
				lblCantidadFactura.setText(result.getFact_pendientes());
				// The total is stored as formatted text and parsed back by Validar after removing
				// "$ " and commas.
				txtMontoTotal.setText(Tools.formarNumber(result.getTotal_pagar()));
				for (SeguroServiciosFactura fact : result.getFacturas()) {
					facturaModel.addRow(fact);
				}
				txtReferencia.setEnabled(false);
				btnReimprimirTicket.setEnabled(true);
			}

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Checks the amount before a payment. It must be present and parse as a number above zero once
	 * '+' is removed, and, for products that are not recharges, it may exceed the total owed by at
	 * most 1. With a total text of "$ 1,250.00" the limit is 1250 + 1 = 1251, so 1251 passes and
	 * 1251.01 is rejected. A non-numeric amount makes parseDouble throw, and the exception reaches
	 * facturarTicket's catch.
	 */
	private Boolean Validar() {
		Boolean Result = true;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		producto = chkProductoGetCurrent();

		if (txtMontoLTN.getText().isEmpty()) {
			Result = false;
			mostrarMensaje("El Monto a pagar no debe estar en blanco", Tools.MENSAJE_ERROR, "");
		} else if (Double.parseDouble(txtMontoLTN.getText().replace("+", "").trim().toString()) <= 0) {
			Result = false;
			mostrarMensaje("El Monto a pagar debe ser mayor a cero", Tools.MENSAJE_ERROR, "");
		} else if (!producto.getIndEsRecarga()) {
			if (((Double.parseDouble(txtMontoTotal.getText().replace("$ ", "").replace(",", "").toString())) + 1) < Double
					.parseDouble(txtMontoLTN.getText().replace("+", "").trim().toString())) {
				Result = false;
				mostrarMensaje("El Monto a pagar debe ser menor o igual al monto adeudado", Tools.MENSAJE_ERROR, "");
			}
		}

		return Result;
	}

	/**
	 * Pays the current reference. After Validar it asks for confirmation, either as a
	 * received-amount prompt or as a yes/no dialog depending on configuration, then sends the
	 * request built from the lookup labels, the selected product and the amount to
	 * GuardarServicios as JSON. When printing is on, the receipt is built and sent, and then the
	 * product list, payments combo and form are reloaded. A failure at any step is shown in an
	 * error dialog.
	 */
	private void facturarTicket() {
		Gson ObjConvert = new Gson();
		String service = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		SeguroServiciosRequest request = new SeguroServiciosRequest();
		SeguroServiciosResult result = new SeguroServiciosResult();
		SeguroProductoHelper producto = new SeguroProductoHelper();
		Integer n = 0;

		try {
			// Cleared at the start of each payment attempt.
			lblMontoDevuelta.setText("");
			if (Validar()) {
				// In this flow n stays 0, which equals JOptionPane.YES_OPTION, unless the dialog is
				// cancelled, so the payment goes ahead once a value is entered. A non-numeric entry makes
				// Double.valueOf throw and stops it.
				if (Tools.config.getIndSelectOneTimeLoteria()) {
					String str = JOptionPane.showInputDialog(this, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);
					if (str == null) {
						n = JOptionPane.CLOSED_OPTION;
					} else if (!str.equals("")) {
						Double valor = Double.valueOf(str);
						if (valor > 0) {
							n = 0;
							Double.parseDouble(txtMontoTotal.getText().replace("$ ", "").replace(",", "").toString());
						} else {
							n = 0;
						}

					} else {
						n = 0;
					}
				} else {
					// Same option mapping as in AnularTicketIndex: "Si" returns 0.
					Object[] options =
					{ "Si", "No" };
					n = JOptionPane.showOptionDialog(this, "Desea registrar el ticket?", "Guardando ticket",
							JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
				}

				// Only 0 proceeds: the prompt path yields 0 unless it was cancelled, and the
				// dialog path yields 0 for "Si".
				if (n.equals(JOptionPane.YES_OPTION)) {
					producto = chkProductoGetCurrent();
					// The names come from the labels AgregarJugada filled; for a recharge paid
					// without a lookup they still read "---".
					request.setApellidos(lblApellidoCampo.getText());
					request.setIdProducto(producto.getIdProducto());
					// The amount is parsed again here with the same '+' removal Validar used, so
					// the value sent matches the one that was validated.
					request.setMonto(Double.parseDouble(txtMontoLTN.getText().replace("+", "").trim().toString()));
					request.setNombres(lblNombreCampo.getText());
					request.setNIC(txtReferencia.getText());
					service += ObjConvert.toJson(request);
					result = ObjSer.GuardarServicios(service);
					try {
						if (chkImprimir.isSelected()) {

							String dataToPrint;
							// The prepaid layout is used only when the server returned a ticket
							// and the product is a recharge. Otherwise crearDataToPrint is used,
							// which returns null when there is no authorization code, and then no
							// text is printed, although the logo below is still sent.
							if (!result.getTicket().isEmpty() && producto.getIndEsRecarga()) {
								dataToPrint = crearDataMethod1Prepago(result, request, Boolean.FALSE, Boolean.FALSE);

							} else {
								dataToPrint = crearDataToPrint(result, request, Boolean.FALSE);
							}
							if (Tools.config.getIndMostrarLogo()) {
								ESCPOSApi obj2 = new ESCPOSApi();
								// The logo is sent first as raw bytes through its own printData2
								// call, so it comes out above the text receipt; the image path is
								// Tools.getPath(), a dot, Tools.getRutaLogoConsorcio() and ".png".
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
								Tools.printData2(obj2.printOutput.toByteArray());
							}
							if (dataToPrint != null) {
								Tools.printData(dataToPrint);
							}
						}
					} catch (Exception ex) {
						// GuardarServicios has already stored the payment when a print failure is
						// rethrown here, so the form is reloaded and cleared before rethrowing.
						LoadProductos();
						FillComboTickets();
						Limpiar();
						throw new Exception("Ha ocurrido un error en la impresión: " + ex.getMessage());
					}
					// Runs only after printing, because the receipt builders read the selected
					// check box through chkProductoGetCurrent, and LoadProductos replaces every
					// check box with unselected ones.
					LoadProductos();
					FillComboTickets();
					Limpiar();
					// Focus is requested again here because Limpiar requests it before re-enabling
					// the field, and a disabled field does not take focus.
					txtReferencia.requestFocus();
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Both layout cases call crearDataMethod1 with visualizar false, so the configured layout id
	 * does not change the output. The method returns null when the result has no authorization
	 * code, which makes facturarTicket skip the text.
	 */
	public String crearDataToPrint(SeguroServiciosResult Obj, SeguroServiciosRequest request, Boolean Reimpresion) throws Exception {
		String Result = null;

		if (!Obj.getAut_cod().isEmpty()) {
			switch (Tools.config.getIdLayout()) {
			case 1:
				Result = crearDataMethod1(Obj, request, Reimpresion, false);
				break;
			default:
				Result = crearDataMethod1(Obj, request, Reimpresion, false);
				break;
			}
		}

		return Result;
	}

	/**
	 * Resets the lookup: it empties the amount, total and reference, clears the invoices, restores
	 * the "---" placeholders, unlocks the reference field and disables the pay button. The
	 * selected product, the change label and the last-ticket label are left as they are.
	 */
	private void Limpiar() {
		txtMontoLTN.setText("");
		txtMontoTotal.setText("");
		txtReferencia.setText("");
		facturaModel.Clear();
		txtReferencia.requestFocus();
		txtReferencia.setEnabled(true);
		lblApellidoCampo.setText("---");
		lblNombreCampo.setText("---");
		lblCantidadFactura.setText("---");
		btnReimprimirTicket.setEnabled(false);
	}

	/**
	 * Builds the plain receipt text with printer control sequences from the configuration; when
	 * visualizar is false, each section is wrapped in its head, body or foot sequence and the
	 * matching cancel sequence. Reimpresion chooses between the original block, with serial and
	 * optional barcode, and a short reprint block. Any exception is rethrown with an "Error
	 * Imprimiendo " prefix.
	 */
	private String crearDataMethod1(SeguroServiciosResult Obj, SeguroServiciosRequest request, Boolean Reimpresion, Boolean visualizar)
			throws Exception {
		String strData = "";
		String[] arrFecha =
		{};
		// The cut sequence is read up front but only appended at the end while chkCutPaper is
		// checked.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String[] arrCodigoBarra =
		{};
		Integer cantidad = 0;
		SeguroProductoHelper producto = new SeguroProductoHelper();
		try {
			strData += Tools.newLine;
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			// Removes every lowercase 'v' from what has been built so far, which at this point is
			// the leading newline and, unless visualizar is set, the head sequence.
			strData = strData.replace("v", "");
			// Centres the first header line using integer division: a width of 40 and a
			// 9-character line give (40 - 9) / 2 = 15 as the space count.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			}

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			if (Obj.getFecha() != "") {
				arrFecha = Obj.getFecha().toString().split(" ");
			}
			// The date line is printed only when the date splits on spaces into exactly three
			// parts, such as a date, a time and an AM/PM marker. The gap pushes "Hora:" towards
			// mid-width: with a width of 40 and a 10-character date, "Fecha: " plus the date is 17
			// characters, so 20 - 17 = 3 spaces.
			if (arrFecha.length == 3) {
				strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			// Updated while the text is composed, so the label shows the new payment even if
			// sending to the printer fails later.
			lblUltimoTicketNumero.setText(Obj.getIdSeguro().toString());
			if (!Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Recibo: " + Obj.getIdSeguro().toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Recibo: " + Obj.getIdSeguro()).length()) + "S/N: "
						+ Obj.getCodigoInterno().toString() + Tools.newLine;

				strData += "Code Auth: " + Obj.getAut_cod().toString() + Tools.newLine;
				if (!visualizar) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				}
				// The banner fills the head width: with 40 columns each side gets 40 / 2 - 5 = 15
				// dashes, and 15 + 10 for "*ORIGINAL*" + 15 makes 40.
				strData += Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + "*ORIGINAL*"
						+ Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 5) + Tools.newLine;
				if (!visualizar) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				}
				// Barcode commands are added only for thermal printers with barcodes enabled; the
				// configured command list is split on '|', and each piece is converted and
				// appended before the printer-specific part.
				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {

					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for (String str : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(str));
					}

					// Printer ids 4 and 8 get Tools.PRINTER_CODIGOBARRA_EPSON followed by the code
					// length and the code's characters as ASCII values; the second '+' is a unary
					// plus on the length, so a 6-character code adds "6," before them.
					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
						strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + +Obj.getCodigoInterno().toString().length()
								+ "," + Tools.getASCII(Obj.getCodigoInterno().toString())));
						strData += Tools.newLine;

					} else if (Tools.config.getIdPrinter() == 5) {

						// Printer id 5 gets the fixed sequences written here, and the code's ASCII
						// values are appended as text after the converted prefix rather than
						// converted with it.
						strData += new String(Tools.getCharacterValues("27,98,52"));
						strData += new String(Tools.getCharacterValues("27,98,50"));
						strData += new String(Tools.getCharacterValues("27,98,49"));
						strData += new String(Tools.getCharacterValues("27,98,0,"))
								+ Tools.getASCII(Obj.getCodigoInterno().toString());

					}
				}

			} else {
				// The reprint block uses the body sequences, with a "*REIMPRESO*" banner sized
				// from the body width instead of the head width.
				strData += "Recibo: " + Obj.getIdSeguro().toString() + Tools.newLine;
				strData += "Codigo Auth: " + Obj.getAut_cod().toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "*REIMPRESO*"
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			strData += "Codigo Auth: " + Obj.getAut_cod().toString() + Tools.newLine;
			// Reads the selected check box again, so the product shown is whatever is selected
			// when the receipt is built; facturarTicket builds the receipt before reloading the
			// products.
			producto = chkProductoGetCurrent();
			strData += "Servicio : " + producto.getDescripcion() + Tools.newLine;
			strData += "Referencia: " + request.getNIC() + Tools.newLine;

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			}
			// "#,###.00" groups thousands and always shows two decimals but no leading zero:
			// 1250.5 prints as "1,250.50" and 0.5 as ".50".
			double amount = Double.parseDouble(request.getMonto().toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			strData += "MONTO TOTAL: $ " + formatter.format(amount).toString() + Tools.newLine;
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

			strData += Tools.config.getPieRecibo() + Tools.newLine;
			// Five separator lines follow the footer, then the cut sequence if chkCutPaper is
			// checked.
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			if (chkCutPaper.isSelected()) {
				strData += new String(cutP);
			}

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}

	private String crearDataMethod1Prepago(SeguroServiciosResult Obj, SeguroServiciosRequest request, Boolean Reimpresion, Boolean visualizar)
			throws Exception {
		String strData = "";
		String[] arrFecha =
		{};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String[] arrCodigoBarra =
		{};
		SeguroProductoHelper producto = new SeguroProductoHelper();
		// Width of the label column in the details block; the value column gets the foot width
		// minus this.
		Integer cant = 23;
		try {
			strData += Tools.newLine;
			strData = strData.replace("v", "");
			if (!Tools.config.getIndMostrarLogo()) {
				if (!visualizar) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
				}
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
						+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
				if (!visualizar) {
					strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
				}
			}

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}
			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData +=  Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2() + Tools.newLine;
			}
			if (Obj.getFecha() != "") {
				arrFecha = Obj.getFecha().toString().split(" ");
			}
			if (arrFecha.length == 3) {
				strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length())
						+ "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			lblUltimoTicketNumero.setText(Obj.getIdSeguro().toString());
			if (!Reimpresion) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Recibo: " + Obj.getIdSeguro().toString()
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Recibo: " + Obj.getIdSeguro()).length()) + "S/N: "
						+ Obj.getCodigoInterno().toString() + Tools.newLine;

				strData += "Code Auth: " + Obj.getAut_cod().toString() + Tools.newLine;
				strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

				if (Tools.config.getIndPrinterTermico() && Tools.config.getIndImprimeCodigoBarra()) {

					arrCodigoBarra = Tools.config.getComandoCodigoBarra().split("[|]");
					for (String str : arrCodigoBarra) {
						strData += new String(Tools.getCharacterValues(str));
					}

					if (Tools.config.getIdPrinter() == 4 || Tools.config.getIdPrinter() == 8) {
						strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter());
						strData += new String(Tools.getCharacterValues(Tools.PRINTER_CODIGOBARRA_EPSON + +Obj.getCodigoInterno().toString().length()
								+ "," + Tools.getASCII(Obj.getCodigoInterno().toString())));
						strData += Tools.newLine;

					} else if (Tools.config.getIdPrinter() == 5) {

						strData += new String(Tools.getCharacterValues("27,98,52"));
						strData += new String(Tools.getCharacterValues("27,98,50"));
						strData += new String(Tools.getCharacterValues("27,98,49"));
						strData += new String(Tools.getCharacterValues("27,98,0,"))
								+ Tools.getASCII(Obj.getCodigoInterno().toString());

					}
				}

			} else {
				strData += "Recibo: " + Obj.getIdSeguro().toString() + Tools.newLine;
				strData += "Codigo Auth: " + Obj.getAut_cod().toString() + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + "*REIMPRESO*"
						+ Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 5) + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			producto = chkProductoGetCurrent();
			strData += "Servicio : " + producto.getDescripcion() + Tools.newLine;

			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}

			// Without info from the server, only the amount section follows. Each row is the label
			// right-aligned in 23 characters, a space, and the value right-aligned in the rest:
			// with a foot width of 48 the format is "%23s %25s", 49 characters in all.
			if (Obj.getInfo() != null) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Cliente           : ", Obj.getInfo().getCliente()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Trans #           : ", Obj.getAut_cod()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Contrato          : ", Obj.getInfo().getContrato()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Medidor           : ", Obj.getInfo().getMedidor()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Tarifa            : ", Obj.getInfo().getTarifa()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Recargado este mes: ", Obj.getInfo().getTotal_mes()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Energia Recargada : ", Obj.getInfo().getKwh_recargados()) + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Medio de Pago     : ", "Efectivo") + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + String.format("%23s %" + (Tools.config.getPrintFootLineCount() - cant) + "s", " Lote              : ", Tools.getString(Obj.getInfo().getLote())) + Tools.newLine;
				// The breakdown and token are framed by the centre and left alignment sequences,
				// so the text after the block goes back to left alignment.
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_CENTERTEXT));
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "DESGLOSE ESCALONADO" + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getInfo().getPrecio_kwh() + Tools.newLine + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "TOKEN DE RECARGA" + Tools.newLine;
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Obj.getInfo().getToken() + Tools.newLine + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT));
			}

			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
			}
			double amount = Double.parseDouble(request.getMonto().toString());
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			strData += "MONTO : $ " + formatter.format(amount).toString() + Tools.newLine;
			if (!visualizar) {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
			}
			strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

			strData += Tools.config.getPieRecibo() + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;

			if (chkCutPaper.isSelected()) {
				strData += new String(cutP);
			}

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}

	/**
	 * Handles keys for the whole screen and is called first by the text fields' listeners. Escape
	 * hides and disposes the POS frame and returns to the login frame with the password cleared.
	 * Keypad * and F12 pay, F1 to F5 select tabs 0 to 4, and F11 clears; any other key is looked
	 * up among the product shortcuts.
	 */
	public void asignarEvento(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			FrmPuntoVenta.frmPuntoDeVenta.setVisible(false);
			FrmLogin.login.frame.setVisible(true);
			FrmLogin.login.txtPassword.setText("");
			FrmPuntoVenta.frmPuntoDeVenta.dispose();
			break;
		case KeyEvent.VK_MULTIPLY:
			facturarTicket();
			break;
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
		case KeyEvent.VK_F6:
			if (Tools.config.getIndHabilitarSeguro() == false) {
				FrmPuntoVenta.tabbedPane.setSelectedIndex(4);
			} else {
				FrmPuntoVenta.tabbedPane.setSelectedIndex(5);
			}

			break;
		case KeyEvent.VK_F9:
			// F9 first switches to tab 1 and then opens the prize list window.
			FrmPuntoVenta.tabbedPane.setSelectedIndex(1);
			FrmListaPremios ObjPre = new FrmListaPremios();
			ObjPre.frmListaPremios.setVisible(true);
			break;
		case KeyEvent.VK_F11:
			Limpiar();
			break;
		case KeyEvent.VK_F12:
			facturarTicket();
			break;
		default:
			// doClick fires the check box's action listener just as a mouse click would, so a
			// shortcut both selects the product and clears the form through Limpiar.
			for (Map.Entry<Integer, JCheckBox> item : shortcuts.entrySet()) {
				if (item.getKey().equals(event.getKeyCode())) {
					item.getValue().doClick();
					break;
				}
			}
			break;
		}

	}

	/**
	 * Declared after the methods that use them; AgregarJugada fills the three field labels and
	 * Limpiar resets them to "---".
	 */
	private JButton btnLimpiarf;
	private JLabel lblNombre;
	private JLabel lblApellidos;
	private JLabel lblFactPend;
	private JLabel lblNombreCampo;
	private JLabel lblApellidoCampo;
	private JLabel lblCantidadFactura;
	private JButton cmdTeclado;
	private JButton btnBorrar;

	private JButton getBtnLimpiarf() {
		if (btnLimpiarf == null) {
			btnLimpiarf = new JButton("Limpiar (F11)");
			btnLimpiarf.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					Limpiar();
				}
			});
			btnLimpiarf.setForeground(Color.WHITE);
			btnLimpiarf.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiarf.setBackground(new Color(66, 139, 202));
			btnLimpiarf.setBounds(415, 473, 206, 39);
		}
		return btnLimpiarf;
	}

	private JLabel getLblNombre() {
		if (lblNombre == null) {
			lblNombre = new JLabel("Nombre       :");
			lblNombre.setFont(new Font("Dialog", Font.BOLD, 16));
			lblNombre.setBounds(125, 249, 152, 31);
		}
		return lblNombre;
	}

	private JLabel getLblApellidos() {
		if (lblApellidos == null) {
			lblApellidos = new JLabel("Apellidos     :");
			lblApellidos.setFont(new Font("Dialog", Font.BOLD, 16));
			lblApellidos.setBounds(125, 279, 152, 31);
		}
		return lblApellidos;
	}

	private JLabel getLblFactPend() {
		if (lblFactPend == null) {
			lblFactPend = new JLabel("Fact. Pend  :");
			lblFactPend.setFont(new Font("Dialog", Font.BOLD, 16));
			lblFactPend.setBounds(125, 310, 152, 31);
		}
		return lblFactPend;
	}

	private JLabel getLblNombreCampo() {
		if (lblNombreCampo == null) {
			lblNombreCampo = new JLabel("---");
			lblNombreCampo.setFont(new Font("Dialog", Font.BOLD, 16));
			lblNombreCampo.setBounds(287, 252, 426, 31);
		}
		return lblNombreCampo;
	}

	private JLabel getLblApellidoCampo() {
		if (lblApellidoCampo == null) {
			lblApellidoCampo = new JLabel("---");
			lblApellidoCampo.setFont(new Font("Dialog", Font.BOLD, 16));
			lblApellidoCampo.setBounds(287, 279, 435, 31);
		}
		return lblApellidoCampo;
	}

	private JLabel getLblCantidadFactura() {
		if (lblCantidadFactura == null) {
			lblCantidadFactura = new JLabel("---");
			lblCantidadFactura.setFont(new Font("Dialog", Font.BOLD, 16));
			lblCantidadFactura.setBounds(287, 310, 446, 31);
		}
		return lblCantidadFactura;
	}

	private JButton getCmdTeclado() {
		if (cmdTeclado == null) {
			cmdTeclado = new JButton(Tools.IMG_KEYBOARD);
			// Hidden and given no listener, so it never shows or responds.
			cmdTeclado.setVisible(false);
			cmdTeclado.setForeground(Color.GRAY);
			cmdTeclado.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdTeclado.setBackground(Color.WHITE);
			cmdTeclado.setBounds(580, 203, 112, 40);
		}
		return cmdTeclado;
	}

	private JButton getBtnBorrar() {
		if (btnBorrar == null) {
			btnBorrar = new JButton("Borrar");
			// Unlocks the reference for a new entry and disables paying, but leaves the invoice
			// table, client labels and total from the last lookup on screen.
			btnBorrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					txtReferencia.setEnabled(true);
					txtReferencia.setText("");
					btnReimprimirTicket.setEnabled(false);
				}
			});
			btnBorrar.setForeground(Color.WHITE);
			btnBorrar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnBorrar.setBackground(new Color(66, 139, 202));
			btnBorrar.setBounds(32, 204, 87, 39);
		}
		return btnBorrar;
	}
}
