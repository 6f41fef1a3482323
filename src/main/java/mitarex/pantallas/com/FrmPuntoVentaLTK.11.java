package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AbstractDocument;
import tools.JTextFieldLimit;
import tools.Tools;
import tools.UpperCaseFilter;
import tools.VentasHelper;

/**
 * The panels built here use absolute positioning and route key presses to asignarEvento.
 */
public class FrmPuntoVentaLTK {

	private JPanel pnlVentaAdicional;

	private JPanel pnlLoteriaCombinada;
	private JPanel pnlReportes;

	private JTextField txtTelefono;
	private JTextField txtApellidos;
	private JTextField txtNombres;

	private JTextField txtMontoPrima;
	private JTextField txtCedula1;
	private JTextField txtEmail1;


	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;
	private JTextField[] arrtxtCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
	private JTextField txtEmail2;


	JButton cmdReporteAdmResumen;


	private JCheckBox chckbxEsSuperPale;

	
	
	/**
	 * Built on first call only; later calls return the same panel and its fields, so the listeners
	 * are never added twice.
	 */
	private JPanel getPnlLoteriaAdicional() {
		if (pnlVentaAdicional == null) {
			pnlVentaAdicional = new JPanel();
			pnlVentaAdicional.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					// Each panel and field passes its key presses to asignarEvento, so the same
					// handler runs whichever component has focus. The fields call it before their
					// own focus moves.
					asignarEvento(arg0);
					
				}
			});
			
			pnlVentaAdicional.setBackground(Color.WHITE);
			// With a null layout nothing is resized or positioned automatically, so every child
			// below needs its own setBounds call.
			pnlVentaAdicional.setLayout(null);
			
			

			JLabel lblTipoSeguros = new JLabel(Tools.IMG_LOPAGO);
			lblTipoSeguros.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTipoSeguros.setBounds(10, 11, 165, 52);
			pnlVentaAdicional.add(lblTipoSeguros);

			pnlSeguroProductos = new JPanel();
			pnlSeguroProductos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);
					
				}
			});
			pnlSeguroProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSeguroProductos.setEnabled(true);
			pnlSeguroProductos.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSeguroProductos.setBackground(Color.WHITE);
			pnlSeguroProductos.setAlignmentX(0.0f);
			pnlSeguroProductos.setBounds(183, 11, 789, 69);
			pnlVentaAdicional.add(pnlSeguroProductos);

			JLabel lblCdula = new JLabel("C\u00E9dula");
			lblCdula.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblCdula.setBounds(10, 212, 72, 27);
			pnlVentaAdicional.add(lblCdula);

			// Cedula is entered in three parts (999-9999999-9); focus moves on when a part is full
			txtCedula1 = new JTextField();
			// The handlers refer to txtCedula2, which is assigned further down this method; that
			// works because key events only arrive after the panel has been built.
			txtCedula1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					// Enter and Tab both jump to the middle part; asignarEvento has already seen
					// the key by then.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtCedula2.requestFocus();
					}
					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtCedula2.requestFocus();
					}
				}

				@Override
				public void keyReleased(KeyEvent arg0) {

					// Advance to the next part once three characters are present. The document is
					// limited to 3 below, so reaching 3 means the part is full; trim keeps spaces
					// from counting.
					if (txtCedula1.getText().trim().length() == 3) {
						txtCedula2.requestFocus();
					}

					// The keypad right arrow also advances, regardless of how many digits were
					// typed.
					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtCedula2.requestFocus();
					}

				}

			});
			txtCedula1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula1.setColumns(3);
			// setDocument swaps in a new document, so any filter or text set on the old one would
			// be lost; only the key listener, which sits on the component, carries over.
			txtCedula1.setDocument(new JTextFieldLimit(3));
			txtCedula1.setBounds(81, 205, 61, 39);
			pnlVentaAdicional.add(txtCedula1);

			txtNombres = new JFormattedTextField();
			((AbstractDocument) txtNombres.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtNombres.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtApellidos.requestFocus();
					}
				}

			});

			txtNombres.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtNombres.setColumns(10);
			txtNombres.setBounds(81, 286, 285, 39);
			pnlVentaAdicional.add(txtNombres);

			txtApellidos = new JFormattedTextField();
			((AbstractDocument) txtApellidos.getDocument()).setDocumentFilter(new UpperCaseFilter());
			txtApellidos.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtTelefono.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {

						txtTelefono.requestFocus();
					}
				}

			});

			txtApellidos.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtApellidos.setColumns(10);
			txtApellidos.setBounds(81, 331, 285, 39);
			pnlVentaAdicional.add(txtApellidos);

			txtTelefono = new JTextField();
			txtTelefono.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtEmail1.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtEmail1.requestFocus();
					}

				}
			});

			txtTelefono.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtTelefono.setColumns(10);
			txtTelefono.setBounds(81, 376, 285, 39);
			pnlVentaAdicional.add(txtTelefono);

			txtEmail1 = new JTextField();
			txtEmail1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtEmail2.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtEmail2.requestFocus();
					}
				}

			});

			txtEmail1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail1.setColumns(10);
			txtEmail1.setBounds(81, 421, 139, 39);
			pnlVentaAdicional.add(txtEmail1);

			pnlCondicionesPart = new JPanel();
			pnlCondicionesPart
					.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY, Color.DARK_GRAY));
			pnlCondicionesPart.setBackground(Color.WHITE);
			pnlCondicionesPart.setBounds(451, 203, 521, 269);
			pnlVentaAdicional.add(pnlCondicionesPart);
			// Zero rows means any number of rows with two columns, filled row by row; for example,
			// six components give three rows.
			pnlCondicionesPart.setLayout(new GridLayout(0, 2));

			JLabel lblMontoSeguro = new JLabel("Monto Seguro   $");
			lblMontoSeguro.setFont(new Font("Dialog", Font.BOLD, 16));
			lblMontoSeguro.setBounds(616, 145, 165, 31);
			pnlVentaAdicional.add(lblMontoSeguro);

			txtMontoPrima = new JTextField();
			// The field is not editable, so this text changes only when code sets it.
			txtMontoPrima.setText("0.00");
			txtMontoPrima.setForeground(Color.ORANGE);
			txtMontoPrima.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPrima.setEditable(false);
			txtMontoPrima.setColumns(10);
			txtMontoPrima.setBackground(Color.DARK_GRAY);
			txtMontoPrima.setBounds(784, 133, 188, 52);
			pnlVentaAdicional.add(txtMontoPrima);
			pnlVentaAdicional.add(getLblInfoSeguro());

			JButton cmdGuardarSeguro = new JButton("Imprimir (*)");
			cmdGuardarSeguro.addActionListener(new ActionListener() {
				@SuppressWarnings("deprecation")
				public void actionPerformed(ActionEvent arg0) {

					GuardarSeguro();

				}
			});
			cmdGuardarSeguro.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdGuardarSeguro.setBounds(486, 483, 158, 39);
			pnlVentaAdicional.add(cmdGuardarSeguro);

			JButton button_4 = new JButton("Limpiar (F11)");
			button_4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					ClearSeguroFields();
				}
			});
			button_4.setFont(new Font("Dialog", Font.BOLD, 15));
			button_4.setBounds(320, 483, 158, 39);
			pnlVentaAdicional.add(button_4);

			JLabel lblPlanes = new JLabel("Planes --->");
			lblPlanes.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblPlanes.setBounds(10, 91, 171, 29);
			pnlVentaAdicional.add(lblPlanes);

			pnlSegurosPlanes = new JPanel();
			pnlSegurosPlanes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {

					asignarEvento(e);

				}
			});
			pnlSegurosPlanes.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlSegurosPlanes.setEnabled(true);
			pnlSegurosPlanes.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			pnlSegurosPlanes.setBackground(Color.WHITE);
			pnlSegurosPlanes.setAlignmentX(0.0f);
			pnlSegurosPlanes.setBounds(183, 91, 789, 39);
			pnlVentaAdicional.add(pnlSegurosPlanes);

			JLabel lblInformacinDelLa = new JLabel(
					"Informaci\u00F3n del Seguro...............................................................................................................................");
			lblInformacinDelLa.setForeground(new Color(51, 51, 255));
			lblInformacinDelLa.setBounds(451, 187, 521, 16);
			pnlVentaAdicional.add(lblInformacinDelLa);

			JLabel lblNombres = new JLabel("Nombres");
			lblNombres.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblNombres.setBounds(10, 293, 72, 27);
			pnlVentaAdicional.add(lblNombres);

			JLabel lblApellidos = new JLabel("Apellidos");
			lblApellidos.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblApellidos.setBounds(10, 338, 72, 27);
			pnlVentaAdicional.add(lblApellidos);

			JLabel lblT = new JLabel("Telefono");
			lblT.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblT.setBounds(10, 383, 72, 27);
			pnlVentaAdicional.add(lblT);

			JLabel lblEmail = new JLabel("Email");
			lblEmail.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblEmail.setBounds(10, 428, 72, 27);
			pnlVentaAdicional.add(lblEmail);

			JButton cmdListaSeguros = new JButton("Lista Seguros");
			cmdListaSeguros.addActionListener(new ActionListener() {
				@SuppressWarnings("deprecation")
				public void actionPerformed(ActionEvent arg0) {

					FrmListaSeguros Obj = new FrmListaSeguros();
					Obj.frmListaSeguros.setVisible(true);

				}
			});
			cmdListaSeguros.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdListaSeguros.setBounds(154, 483, 158, 39);
			pnlVentaAdicional.add(cmdListaSeguros);


			// These labels sit under the cedula parts as digit-count hints: 3, 7 and 1.
			JLabel label =  new JLabel("999");
			label.setFont(new Font("Dialog", Font.PLAIN, 14));
			label.setBounds(91, 244, 51, 27);
			pnlVentaAdicional.add(label);

			JLabel label_1 = new JLabel("9999999");
			label_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_1.setBounds(183, 244, 87, 27);
			pnlVentaAdicional.add(label_1);

			txtCedula2 = new JTextField();
			txtCedula2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtCedula3.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtCedula3.requestFocus();
					}

				}

				@Override
				public void keyReleased(KeyEvent arg0) {

					// Same auto-advance as the first part, at the 7-character limit set on this
					// field's document.
					if (txtCedula2.getText().trim().length() == 7) {
						txtCedula3.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtCedula3.requestFocus();
					}
				}

			});

			txtCedula2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula2.setColumns(7);
			txtCedula2.setDocument(new JTextFieldLimit(7));
			txtCedula2.setBounds(162, 205, 112, 39);
			pnlVentaAdicional.add(txtCedula2);

			JLabel label_2 = new JLabel("-");
			label_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_2.setBounds(145, 212, 17, 27);
			pnlVentaAdicional.add(label_2);

			JLabel label_3 = new JLabel("-");
			label_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_3.setBounds(295, 212, 17, 27);
			pnlVentaAdicional.add(label_3);

			txtCedula3 = new JTextField();
			txtCedula3.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						txtNombres.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						txtNombres.requestFocus();
					}

				}

				@Override
				public void keyReleased(KeyEvent arg0) {

					// The last part holds a single digit, so one character is enough to move on to
					// the names.
					if (txtCedula3.getText().trim().length() == 1) {
						txtNombres.requestFocus();
					}

					if (arg0.getKeyCode() == KeyEvent.VK_KP_RIGHT) {
						txtNombres.requestFocus();
					}

				}

			});

			txtCedula3.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCedula3.setColumns(1);
			txtCedula3.setDocument(new JTextFieldLimit(1));
			txtCedula3.setBounds(314, 205, 40, 39);
			pnlVentaAdicional.add(txtCedula3);

			JLabel label_4 = new JLabel("9");
			label_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_4.setBounds(324, 244, 24, 27);
			pnlVentaAdicional.add(label_4);

			txtEmail2 = new JTextField();
			txtEmail2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

					if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
						// Focus moves only when there is at least one condition field; with an
						// empty array it stays here.
						if (arrtxtCondPart.length > 0) {
							arrtxtCondPart[0].requestFocus();
						}
					}

					if (arg0.getKeyCode() == KeyEvent.VK_TAB) {
						if (arrtxtCondPart.length > 0) {
							arrtxtCondPart[0].requestFocus();
						}
					}
				}

			});

			txtEmail2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtEmail2.setColumns(10);
			txtEmail2.setBounds(254, 421, 112, 39);
			pnlVentaAdicional.add(txtEmail2);

			// The email is typed in two fields around this "@" label: the part before it in
			// txtEmail1, the part after it in txtEmail2.
			JLabel label_5 = new JLabel("@");
			label_5.setFont(new Font("Dialog", Font.PLAIN, 14));
			label_5.setBounds(230, 426, 24, 27);
			pnlVentaAdicional.add(label_5);

		}

		return pnlVentaAdicional;
	}

	
	/**
	 * Built once on first call, like the other panel getters; buttons from the other getters are
	 * added in this order, each positioned by its own bounds.
	 */
	private JPanel getPnlReportes() {
		if (pnlReportes == null) {
			pnlReportes = new JPanel();
			pnlReportes.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

				}
			});
			pnlReportes.setBackground(Color.WHITE);
			pnlReportes.setLayout(null);

			pnlReportes.add(getBtnReporte());
			pnlReportes.add(getBtnReporteResumenVentas());
			pnlReportes.add(getBtnPResumen());

			JButton cmdMontoCaja = new JButton("M - Monto En Caja");
			cmdMontoCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					VisualizarResumenDia();

				}
			});
			cmdMontoCaja.setBounds(279, 23, 242, 77);
			pnlReportes.add(cmdMontoCaja);

			cmdReporteAdmResumen = new JButton("A - Resumen Administrativo Por D\u00EDa");
			cmdReporteAdmResumen.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {

					asignarEvento(arg0);

				}
			});
			cmdReporteAdmResumen.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					VentasHelper.ReporteAdmResumen();

				}
			});
			cmdReporteAdmResumen.setBounds(12, 340, 364, 77);
			pnlReportes.add(cmdReporteAdmResumen);

			pnlReportes.add(getBtnXResumen());
			pnlReportes.add(getLblReportesAdministrativos());
			pnlReportes.add(getLabel_6());

		}

		return pnlReportes;
	}

	/**
	 * Built once; the title border names CTRL because the super pale toggle is also expected from
	 * the keyboard, and a click on the panel does the same.
	 */
	private JPanel getPnlLoteriaCombinada() {
		if (pnlLoteriaCombinada == null) {
			pnlLoteriaCombinada = new JPanel();
			// chckbxEsSuperPale is not created in this method; it must be assigned before the
			// first click, or the handler throws NullPointerException.
			pnlLoteriaCombinada.addMouseListener(new MouseAdapter() {

				// Clicking the panel toggles super pale mode and reloads the lottery checks
				@Override
				public void mouseClicked(MouseEvent arg0) {

					// Flip the checkbox before reloading, so LlenarChecksLotComb receives the new
					// state rather than the old one.
					if (chckbxEsSuperPale.isSelected() == true) {
						chckbxEsSuperPale.setSelected(false);
					} else {
						chckbxEsSuperPale.setSelected(true);
					}

					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());

				}
			});

			TitledBorder border = new TitledBorder(" SUPER PALE (CTRL) ");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition (TitledBorder.TOP);
			pnlLoteriaCombinada.setBorder(border);

			
			// The cast relies on a new JPanel defaulting to FlowLayout; calling setLayout with
			// another manager before this line would throw ClassCastException.
			FlowLayout flowLayout = (FlowLayout) pnlLoteriaCombinada.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			pnlLoteriaCombinada.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinada.setEnabled(true);
			pnlLoteriaCombinada.setBackground(Color.WHITE);
			pnlLoteriaCombinada.setAlignmentX(0.0f);
			pnlLoteriaCombinada.setBounds(6, 0, 792, 51);

		}
		return pnlLoteriaCombinada;
	}

}
