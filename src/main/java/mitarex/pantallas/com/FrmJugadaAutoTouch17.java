/*
 * Collects a quantity and an amount for each of four play types (Quiniela, Pale, Tripleta,
 * Cuarteta) and passes all eight numbers to the owning FrmPuntoVentaTouch17 through
 * generarJugadas. initialize builds the window once through lazy getX methods and places every
 * component at fixed pixel positions. Values arrive in three ways: typing, where Enter moves focus
 * down the rows and Enter on the last amount applies; clicking a field, which opens a modal
 * on-screen keypad for that field; or the keyboard button, which walks through all eight fields
 * with keypads in a fixed order. Only objPuntoVentaTouch is set in this class, by the constructor.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

public class FrmJugadaAutoTouch17 {

	/**
	 * The window itself; it is public so the caller can show it after construction.
	 */
	public JFrame frmJugadaAuto;
	private JButton cmdAplicar;
	private JButton btnSalir;
	private JSeparator separator;
	private JLabel lblQuiniela;
	private JLabel lblPale;
	public JTextField txtCantidadTripleta;
	private JLabel lblTripleta;
	public JTextField txtCantidadPale;
	public JTextField txtCantidadQuiniela;
	private JLabel lblsiDejaElmsg1;
	/**
	 * Point-of-sale screens to notify on exit; btnSalir checks them in declaration order and
	 * notifies only the first one that is not null.
	 */
	FrmPuntoVenta objPuntoVenta = null;
	FrmPuntoVentaLTK objPuntoVentaLTK = null;

	FrmPuntoVentaUS objPuntoVentaUS = null;

	/**
	 * Receives generated plays from cambiarMonto and a zero reset from btnSalir; if it is null,
	 * Aplicar only hides the window.
	 */
	FrmPuntoVentaTouch17 objPuntoVentaTouch = null;

	FrmPuntoVentaV2 objPuntoVentaV2 = null;
	private JLabel lblCantidad;
	private JLabel lblMonto;
	private JTextField txtMontoQuiniela;
	private JTextField txtMontoPale;
	private JTextField txtMontoTripleta;
	private JLabel lblsiDejaEl_2;
	private JLabel label_1;
	private JLabel lblGenerarPaleDesde;
	private JLabel lblsiLlenasCantidad;
	private JLabel lblTripletaDesdeLa;
	private JButton button;
	private JLabel lblcantidadMxima;
	private JLabel lblcantidadMxima_1;
	private JLabel lblcantidadMxima_2;
	private JLabel lblCuarteta;
	private JLabel label_CantidadMaxima_4;
	private JTextField txtMontoCuarteta;
	private JTextField txtCantidadCuarteta;

	/**
	 * Create the
	 * application.
	 */
	public FrmJugadaAutoTouch17(FrmPuntoVentaTouch17 objVenta) {
		// Stored first so every listener created in initialize can reach the caller when it fires.
		objPuntoVentaTouch = objVenta;
		// initialize must run before SetLanguage, because SetLanguage writes text into labels that
		// only exist once initialize has created them.
		initialize();
		// For language "DO" the Spanish texts hard-coded in the getters stay; for any other
		// language the texts are replaced from LangMan.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();

	}

	private void initialize() {
		frmJugadaAuto = new JFrame();
		frmJugadaAuto.setTitle("Jugadas Automáticas");
		frmJugadaAuto.getContentPane().setBackground(Color.WHITE);
		// With a null layout nothing is resized automatically, so each getter's setBounds gives
		// absolute pixel positions inside the 555x526 window.
		frmJugadaAuto.getContentPane().setLayout(null);
		frmJugadaAuto.getContentPane().add(getCmdAplicar());
		frmJugadaAuto.getContentPane().add(getBtnSalir());
		frmJugadaAuto.getContentPane().add(getSeparator());
		frmJugadaAuto.getContentPane().add(getLblQuiniela());
		frmJugadaAuto.getContentPane().add(getLblPale());
		frmJugadaAuto.setBounds(100, 100, 555, 526);
		frmJugadaAuto.getContentPane().add(getTxtCantidadTripleta());
		frmJugadaAuto.getContentPane().add(getLblTripleta());
		frmJugadaAuto.getContentPane().add(getTxtCantidadPale());
		frmJugadaAuto.getContentPane().add(getTxtCantidadQuiniela());
		frmJugadaAuto.getContentPane().add(getLabel_3());
		frmJugadaAuto.getContentPane().add(getLblCantidad());
		frmJugadaAuto.getContentPane().add(getLblMonto());
		frmJugadaAuto.getContentPane().add(getTxtMontoQuiniela());
		frmJugadaAuto.getContentPane().add(getTxtMontoPale());
		frmJugadaAuto.getContentPane().add(getTxtMontoTripleta());
		frmJugadaAuto.getContentPane().add(getLblsiDejaEl_2());
		frmJugadaAuto.getContentPane().add(getLabel_1());
		frmJugadaAuto.getContentPane().add(getLblGenerarPaleDesde());
		frmJugadaAuto.getContentPane().add(getLblsiLlenasCantidad());
		frmJugadaAuto.getContentPane().add(getLblTripletaDesdeLa());
		frmJugadaAuto.getContentPane().add(getButton());
		frmJugadaAuto.getContentPane().add(getLblcantidadMxima());
		frmJugadaAuto.getContentPane().add(getLblcantidadMxima_1());
		frmJugadaAuto.getContentPane().add(getLblcantidadMxima_2());
		frmJugadaAuto.getContentPane().add(getLblCuarteta());
		frmJugadaAuto.getContentPane().add(getLabel_CantidadMaxima_4());
		frmJugadaAuto.getContentPane().add(getTxtMontoCuarteta());
		frmJugadaAuto.getContentPane().add(getTxtCantidadCuarteta());
		// Closing the window releases its resources; the Salir button closes through this path by
		// posting a WINDOW_CLOSING event.
		frmJugadaAuto.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frmJugadaAuto.addWindowListener(new WindowAdapter() {
			// Puts the cursor in the first quantity field, so keyboard entry starts at the top of
			// the Enter chain.
			public void windowOpened(WindowEvent e) {
				txtCantidadQuiniela.requestFocus();
			}
		});

	}

	/**
	 * Each text is looked up in LangMan by key for the configured language. The play-name labels
	 * and label_1 keep their Spanish text.
	 */
	private void SetLanguage()
	{
		lblCantidad.setText(LangMan.getLanguageItem("LB_QUANTITY",Tools.config.getLanguage()));
		lblMonto.setText(LangMan.getLanguageItem("LB_AMOUNT",Tools.config.getLanguage()));

		cmdAplicar.setText(LangMan.getLanguageItem("LB_APPLY",Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));

		frmJugadaAuto.setTitle(LangMan.getLanguageItem("LB_AUTOPLAYSCREEN",Tools.config.getLanguage()));
		lblsiDejaElmsg1.setText(LangMan.getLanguageItem("LB_JUGAUTOMSG1",Tools.config.getLanguage()));
		lblsiDejaEl_2.setText(LangMan.getLanguageItem("LB_JUGAUTOMSG2",Tools.config.getLanguage()));
		lblGenerarPaleDesde.setText(LangMan.getLanguageItem("LB_JUGAUTOMSG3",Tools.config.getLanguage()));
		lblsiLlenasCantidad.setText(LangMan.getLanguageItem("LB_JUGAUTOMSG4",Tools.config.getLanguage()));
		lblTripletaDesdeLa.setText(LangMan.getLanguageItem("LB_JUGAUTOMSG5",Tools.config.getLanguage()));
          
		// The Quiniela hint uses LB_MAXCNT1 because its limit is 15; the Pale, Tripleta and
		// Cuarteta hints share LB_MAXCNT2 because all three limits are 575.
		lblcantidadMxima.setText(LangMan.getLanguageItem("LB_MAXCNT1",Tools.config.getLanguage()));
		lblcantidadMxima_1.setText(LangMan.getLanguageItem("LB_MAXCNT2",Tools.config.getLanguage()));
		lblcantidadMxima_2.setText(LangMan.getLanguageItem("LB_MAXCNT2",Tools.config.getLanguage()));
		label_CantidadMaxima_4.setText(LangMan.getLanguageItem("LB_MAXCNT2",Tools.config.getLanguage()));

		

	}
	
	
	/**
	 * Opens a modal keypad for one field; amount is the play name that is appended to the title
	 * after " $". Because the dialog is modal, setVisible(true) blocks until the keypad closes,
	 * and only then is the result read.
	 */
	private void setControlKeyBoard(JTextField txt,String amount) {
		JPnlKeyboard teclado;
		JDialog framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $"+amount, true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+" $"+amount);
		new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		Dimension d = frmJugadaAuto.getSize();
		Point p = frmJugadaAuto.getLocation();
		// Offsets the dialog by a quarter of the frame's size; for a frame at (100,100) sized
		// 555x526 it lands at (238,231), using integer division.
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		// This call sets the final position and a fixed 400x330 size, which replaces the earlier
		// setLocation, setSize and pack results.
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 400, 330);
		framedialog.setVisible(true);
		// The code after this runs only once the modal dialog has closed; the field takes the
		// keypad's number only when teclado.enEdicion is false, otherwise it keeps its old text.
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txt.setText(teclado.txtNumero.getText());
			  
			}
		}
	}
	
	
	/**
	 * Reads all eight fields and passes them to generarJugadas in the order quantity then amount
	 * for each play. For example, Quiniela 5 and 10 with only the Pale amount 2 filled gives
	 * generarJugadas(5, 10.0, 0, 2.0, 0, 0.0, 0, 0.0).
	 */
	private void cambiarMonto() 
	{   
			Integer quiniela = 0;
			Integer pale = 0;
			Integer tripleta = 0;
			Integer cuarteta = 0;

			Double montoQuiniela = 0d;
			Double montoPale = 0d;
			Double montoTripleta = 0d;
			Double montoCuarteta = 0d;
			
			// An empty field becomes 0. Text that Integer.parseInt or Double.parseDouble cannot
			// read throws NumberFormatException, which ends the method before generarJugadas runs
			// and before the window is hidden.
			if (!txtCantidadPale.getText().isEmpty())
				pale = Integer.parseInt(txtCantidadPale.getText().toString());
			if (!txtCantidadQuiniela.getText().isEmpty())
				quiniela = Integer.parseInt(txtCantidadQuiniela.getText()
						.toString());
			if (!txtCantidadTripleta.getText().isEmpty())
				tripleta = Integer.parseInt(txtCantidadTripleta.getText()
						.toString());
			
			if (!txtCantidadCuarteta.getText().isEmpty())
				cuarteta = Integer.parseInt(txtCantidadCuarteta.getText()
						.toString());
			
			if (!txtMontoQuiniela.getText().isEmpty())
				montoQuiniela = Double.parseDouble(txtMontoQuiniela.getText()
						.toString());

			if (!txtMontoPale.getText().isEmpty())
				montoPale = Double.parseDouble(txtMontoPale.getText().toString());

			if (!txtMontoTripleta.getText().isEmpty())
				montoTripleta = Double.parseDouble(txtMontoTripleta.getText()
						.toString());
			
			if (!txtMontoCuarteta.getText().isEmpty())
				montoCuarteta = Double.parseDouble(txtMontoCuarteta.getText()
						.toString());
			
			if (objPuntoVentaTouch != null)
				objPuntoVentaTouch.generarJugadas(quiniela, montoQuiniela,
						pale, montoPale, tripleta, montoTripleta,cuarteta,montoCuarteta);

			// The window is hidden, not disposed, so the typed values are still there if the
			// caller shows the same window again.
			frmJugadaAuto.setVisible(false);
	 }
	
	private JButton getCmdAplicar() {
		if (cmdAplicar == null) {
			cmdAplicar = new JButton("Aplicar");
			// An ActionListener fires both for a mouse click and for keyboard activation of the
			// button, so Aplicar works either way.
			cmdAplicar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cambiarMonto();
				}
			});
			cmdAplicar.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if (cmdAplicar.isEnabled()) {

					}
				}
			});
			cmdAplicar.setFont(new Font("Dialog", Font.BOLD, 15));
			// Aplicar, Salir and the keyboard button sit side by side at y=295, between the
			// Cuarteta row and the hint labels.
			cmdAplicar.setBounds(26, 295, 158, 39);
		}
		return cmdAplicar;
	}

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			// Salir reacts only to mouseClicked, so it runs on a mouse click and not on keyboard
			// activation of the button.
			btnSalir.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					// The first caller that is not null is reset with zero amounts; the touch
					// screen's cambiarMonto takes four arguments, while the other two take three.
					if (objPuntoVenta != null)
						objPuntoVenta.cambiarMonto(0, 0, 0);
					else if (objPuntoVentaLTK != null)
						objPuntoVentaLTK.cambiarMonto(0, 0, 0);
					else if (objPuntoVentaTouch != null)
						objPuntoVentaTouch.cambiarMonto(0, 0, 0, 0);

					// Posting WINDOW_CLOSING to the event queue closes the window the same way as
					// the title-bar button, so DISPOSE_ON_CLOSE and any window listeners take
					// effect after this handler returns.
					frmJugadaAuto
							.getToolkit()
							.getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmJugadaAuto,
											WindowEvent.WINDOW_CLOSING));

				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(194, 295, 158, 39);
		}
		return btnSalir;
	}

	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
			separator.setBackground(Color.GRAY);
			separator.setBounds(26, 183, 465, -24);
		}
		return separator;
	}

	private JLabel getLblQuiniela() {
		if (lblQuiniela == null) {
			lblQuiniela = new JLabel("Quiniela");
			lblQuiniela.setFont(new Font("Dialog", Font.BOLD, 14));
			lblQuiniela.setBounds(10, 54, 115, 35);
		}
		return lblQuiniela;
	}

	private JLabel getLblPale() {
		if (lblPale == null) {
			lblPale = new JLabel(" Pale");
			lblPale.setFont(new Font("Dialog", Font.BOLD, 14));
			lblPale.setBounds(10, 118, 115, 16);
		}
		return lblPale;
	}

	private JTextField getTxtCantidadTripleta() {
		if (txtCantidadTripleta == null) {
			txtCantidadTripleta = new JTextField();
			// A click opens a keypad for this field alone; the title passes the play name.
			txtCantidadTripleta.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtCantidadTripleta,"Tripleta");
				}
			});
			txtCantidadTripleta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					// Enter moves to the amount in the same row; each quantity field does this.
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtMontoTripleta.requestFocus();
				}
			});
			txtCantidadTripleta.setBounds(116, 182, 148, 35);
			
			((AbstractDocument) txtCantidadTripleta.getDocument()).setDocumentFilter(new MyDocumentFilter(3,575));// 3
																											// Caracteres

		}
		return txtCantidadTripleta;
	}

	private JLabel getLblTripleta() {
		if (lblTripleta == null) {
			lblTripleta = new JLabel(" Tripleta");
			lblTripleta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTripleta.setBounds(10, 189, 81, 16);
		}
		return lblTripleta;
	}

	private JTextField getTxtCantidadPale() {
		if (txtCantidadPale == null) {
			txtCantidadPale = new JTextField();
			txtCantidadPale.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtCantidadPale,"Pale");
				}
			});
			txtCantidadPale.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtMontoPale.requestFocus();
				}
			});
			txtCantidadPale.setBounds(116, 120, 148, 39);

			((AbstractDocument) txtCantidadPale.getDocument()).setDocumentFilter(new MyDocumentFilter(3,575)); // 3
																											// Caracteres
		}
		return txtCantidadPale;
	}

	/**
	 * Builds a digits-only MaskFormatter in overwrite mode whose value leaves out literal mask
	 * characters. If the mask cannot be parsed, it prints the message and returns null, so a
	 * caller must handle a null formatter.
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
			formatter.setValueContainsLiteralCharacters(false);
			formatter.setOverwriteMode(true);
			formatter.setValidCharacters("0123456789");
		} catch (ParseException exc) {
			System.out.println(new StringBuilder("Formatter is bad ").append(exc.getMessage()).toString());
		}
		return formatter;
	}

	private JTextField getTxtCantidadQuiniela() {
		if (txtCantidadQuiniela == null) {
			txtCantidadQuiniela = new JTextField();
			txtCantidadQuiniela.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtCantidadQuiniela,"Quiniela");
				}
			});
			// Enter chain: Quiniela quantity, Quiniela amount, Pale quantity, Pale amount,
			// Tripleta quantity, Tripleta amount, Cuarteta quantity, Cuarteta amount, and then
			// apply.
			txtCantidadQuiniela.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtMontoQuiniela.requestFocus();
				}
			});
			txtCantidadQuiniela.setBounds(116, 54, 148, 39);

			((AbstractDocument) txtCantidadQuiniela.getDocument()).setDocumentFilter(new MyDocumentFilter(2,
					15));// 2
													// Caracteres
		}
		return txtCantidadQuiniela;
	}

	/**
	 * Returns lblsiDejaElmsg1, the first footnote, which SetLanguage translates through
	 * LB_JUGAUTOMSG1.
	 */
	private JLabel getLabel_3() {
		if (lblsiDejaElmsg1 == null) {
			lblsiDejaElmsg1 = new JLabel(
					"*Si deja el cantidad o monto en cero, no se generará la jugada");
			lblsiDejaElmsg1.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiDejaElmsg1.setBounds(10, 348, 506, 16);
		}
		return lblsiDejaElmsg1;
	}

	private JLabel getLblCantidad() {
		if (lblCantidad == null) {
			lblCantidad = new JLabel("Cantidad");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(127, 8, 137, 35);
		}
		return lblCantidad;
	}

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMonto.setBounds(321, 11, 129, 35);
		}
		return lblMonto;
	}

	/**
	 * Unlike the quantity fields, the amount fields get no document filter, so any text can be
	 * typed; cambiarMonto then reads it with Double.parseDouble.
	 */
	private JTextField getTxtMontoQuiniela() {
		if (txtMontoQuiniela == null) {
			txtMontoQuiniela = new JTextField();
			txtMontoQuiniela.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtMontoQuiniela,"Quiniela");
				}
			});
			txtMontoQuiniela.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					// Enter moves from the Quiniela amount to the next row's quantity, continuing
					// the chain down the form.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtCantidadPale.requestFocus();
				}
			});
			txtMontoQuiniela.setBounds(274, 54, 148, 39);
		}
		return txtMontoQuiniela;
	}

	private JTextField getTxtMontoPale() {
		if (txtMontoPale == null) {
			txtMontoPale = new JTextField();
			txtMontoPale.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtMontoPale,"Pale");
				}
			});
			txtMontoPale.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					// Enter moves from the Pale amount to the Tripleta quantity.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtCantidadTripleta.requestFocus();
				}
			});

			txtMontoPale.setBounds(274, 120, 148, 39);
		}
		return txtMontoPale;
	}

	private JTextField getTxtMontoTripleta() {
		if (txtMontoTripleta == null) {
			txtMontoTripleta = new JTextField();
			txtMontoTripleta.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtMontoTripleta,"Tripleta");
				}
			});
			txtMontoTripleta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					// Enter moves from the Tripleta amount to the Cuarteta quantity.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						txtCantidadCuarteta.requestFocus();
				}
			});

			txtMontoTripleta.setBounds(274, 182, 148, 35);
		}
		return txtMontoTripleta;
	}

	private JLabel getLblsiDejaEl_2() {
		if (lblsiDejaEl_2 == null) {
			// The footnote sentence is too long for one label, so it continues in
			// lblGenerarPaleDesde on the next line.
			lblsiDejaEl_2 = new JLabel(
					"**Si llenas cantidad y monto en la Quiniela, y dejas Pale solo con monto, generará");
			lblsiDejaEl_2.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiDejaEl_2.setBounds(10, 367, 506, 26);
		}
		return lblsiDejaEl_2;
	}

	private JLabel getLabel_1() {
		if (label_1 == null) {
			// Starts empty and is not translated by SetLanguage; it sits between the two wrapped
			// footnotes.
			label_1 = new JLabel("");
			label_1.setFont(new Font("Dialog", Font.BOLD, 11));
			label_1.setBounds(10, 402, 506, 16);
		}
		return label_1;
	}

	private JLabel getLblGenerarPaleDesde() {
		if (lblGenerarPaleDesde == null) {
			lblGenerarPaleDesde = new JLabel(
					"Pale desde la Quiniela");
			lblGenerarPaleDesde.setFont(new Font("Dialog", Font.BOLD, 11));
			// Indented to x=20 so it reads as the second line of the "**" footnote above it.
			lblGenerarPaleDesde.setBounds(20, 389, 430, 26);
		}
		return lblGenerarPaleDesde;
	}

	private JLabel getLblsiLlenasCantidad() {
		if (lblsiLlenasCantidad == null) {
			lblsiLlenasCantidad = new JLabel(
					"***Si llenas cantidad y monto en la Quiniela, y dejas Tripleta solo con monto, generará");
			lblsiLlenasCantidad.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiLlenasCantidad.setBounds(10, 405, 506, 26);
		}
		return lblsiLlenasCantidad;
	}

	private JLabel getLblTripletaDesdeLa() {
		if (lblTripletaDesdeLa == null) {
			lblTripletaDesdeLa = new JLabel(
					"Tripleta desde la Quiniela");
			lblTripletaDesdeLa.setFont(new Font("Dialog", Font.BOLD, 11));
			// Second line of the "***" footnote, indented the same way as the Pale continuation.
			lblTripletaDesdeLa.setBounds(20, 429, 496, 26);
		}
		return lblTripletaDesdeLa;
	}
	private JButton getButton() {
		if (button == null) {
			// Tools.IMG_KEYBOARD is used as the button's icon; pressing it starts the guided
			// keypad entry for all fields.
			button = new JButton(Tools.IMG_KEYBOARD);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(362, 295, 129, 39);
		}
		return button;
	}
	

	/**
	 * Opens eight modal keypads one after another: for each play, quantity first and then amount.
	 * Each step blocks until its dialog closes, and the sequence has no early exit, so all eight
	 * open even if some are closed without entry. Each field is written only when that keypad's
	 * enEdicion flag is false.
	 */
	private void setKeyboardEntry() {
		JPnlKeyboard teclado;
		
		// Here the play name is joined straight to the translated label with no separator, unlike
		// the " $" used in setControlKeyBoard.
		JDialog framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"QUINIELA", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"QUINIELA");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		Dimension d = frmJugadaAuto.getSize();
		Point p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		// These keypads are 280 pixels wide instead of the 400 used for single-field entry, with
		// the same quarter-size offset from the frame.
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtCantidadQuiniela.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		// Position and size are read again before every dialog, so each keypad follows the frame's
		// current location.
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Quiniela", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Quiniela");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtMontoQuiniela.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		// The Pale steps repeat the Quiniela steps and write to txtCantidadPale and then
		// txtMontoPale.
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"Pale", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"Pale");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtCantidadPale.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Pale", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Pale");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtMontoPale.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		// Tripleta quantity and then amount, in the same pattern.
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"Tripleta", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"Tripleta");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtCantidadTripleta.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Tripleta", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Tripleta");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtMontoTripleta.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		// The last two keypads fill the Cuarteta row; after them the method returns without
		// applying, so Aplicar is still needed.
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"Cuarteta", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_QUANTITYOF",Tools.config.getLanguage())+"Cuarteta");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtCantidadCuarteta.setText(teclado.txtNumero.getText());
			  
			}
		}
		
		framedialog = new JDialog(frmJugadaAuto,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Cuarteta", true);
		teclado = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_AMOUNTOF",Tools.config.getLanguage())+"Cuarteta");
		framedialog.pack();
		framedialog.getContentPane().add(teclado);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x + d.width / 4, p.y + d.height / 4);
		framedialog.setSize(teclado.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + d.width / 4, p.y + d.height / 4, 280, 330);
		framedialog.setVisible(true);
		if(!framedialog.isVisible())
		{
			if(!teclado.enEdicion)
			{
			  txtMontoCuarteta.setText(teclado.txtNumero.getText());
			  
			}
		}

	}
	
	private JLabel getLblcantidadMxima() {
		if (lblcantidadMxima == null) {
			// Hint text only; the actual limit comes from the document filter on
			// txtCantidadQuiniela.
			lblcantidadMxima = new JLabel("(Cantidad máxima 15)");
			lblcantidadMxima.setFont(new Font("Dialog", Font.BOLD, 11));
			lblcantidadMxima.setBounds(116, 36, 305, 16);
		}
		return lblcantidadMxima;
	}
	private JLabel getLblcantidadMxima_1() {
		if (lblcantidadMxima_1 == null) {
			lblcantidadMxima_1 = new JLabel("(Cantidad máxima 575)");
			lblcantidadMxima_1.setFont(new Font("Dialog", Font.BOLD, 11));
			lblcantidadMxima_1.setBounds(117, 100, 305, 16);
		}
		return lblcantidadMxima_1;
	}
	private JLabel getLblcantidadMxima_2() {
		if (lblcantidadMxima_2 == null) {
			lblcantidadMxima_2 = new JLabel("(Cantidad máxima 575)");
			lblcantidadMxima_2.setFont(new Font("Dialog", Font.BOLD, 11));
			lblcantidadMxima_2.setBounds(117, 168, 305, 16);
		}
		return lblcantidadMxima_2;
	}
	private JLabel getLblCuarteta() {
		if (lblCuarteta == null) {
			lblCuarteta = new JLabel("Cuarteta");
			lblCuarteta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCuarteta.setBounds(10, 247, 81, 16);
		}
		return lblCuarteta;
	}
	/**
	 * Hint above the Cuarteta quantity; SetLanguage gives it the same LB_MAXCNT2 text as the Pale
	 * and Tripleta hints.
	 */
	private JLabel getLabel_CantidadMaxima_4() {
		if (label_CantidadMaxima_4 == null) {
			label_CantidadMaxima_4 = new JLabel("(Cantidad máxima 575)");
			label_CantidadMaxima_4.setFont(new Font("Dialog", Font.BOLD, 11));
			label_CantidadMaxima_4.setBounds(117, 226, 305, 16);
		}
		return label_CantidadMaxima_4;
	}
	private JTextField getTxtMontoCuarteta() {
		if (txtMontoCuarteta == null) {
			txtMontoCuarteta = new JTextField();
			txtMontoCuarteta.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtMontoCuarteta,"Cuarteta");
				}
			});
			txtMontoCuarteta.setBounds(274, 240, 148, 35);
			txtMontoCuarteta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					// Enter on the last field of the chain calls cambiarMonto directly, the same
					// as pressing Aplicar.
					if (arg0.getKeyCode() == KeyEvent.VK_ENTER)
						cambiarMonto();
				}
			});
		}
		return txtMontoCuarteta;
	}
	private JTextField getTxtCantidadCuarteta() {
		if (txtCantidadCuarteta == null) {
			txtCantidadCuarteta = new JTextField();
			txtCantidadCuarteta.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					setControlKeyBoard(txtCantidadCuarteta,"Cuarteta");
				}
			});
			txtCantidadCuarteta.setBounds(116, 240, 148, 35);
			txtCantidadCuarteta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
						txtMontoCuarteta.requestFocus();
				}
			});

			((AbstractDocument) txtCantidadCuarteta.getDocument()).setDocumentFilter(new MyDocumentFilter(3,575)); // 3
																											// Caracteres
		}
		return txtCantidadCuarteta;
	}
}
