/*
 * Shows a small window where the user enters, for Quiniela, Pale and Tripleta, a quantity and an
 * amount of plays to generate automatically, then passes those numbers to the sales screen that
 * opened it. Each constructor stores one owning screen and builds the frame through initialize,
 * whose lazy getters create every control with fixed bounds. Applying, either with the button or
 * with Enter in the last amount field, runs cambiarMonto. That method reads all six fields and
 * calls generarJugadas on the stored owner. Salir instead calls the owner's cambiarMonto with
 * zeros and closes the frame, and the keyboard button fills the same six fields through a chain of
 * modal on-screen keypads.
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

import tools.MyDocumentFilter;
import tools.Tools;

public class FrmJugadaAuto {

	/**
	 * Public so the opening screen can show, place or close the frame; after applying it is only
	 * hidden, so the same instance and its typed values stay available to whoever holds this
	 * reference.
	 */
	public JFrame frmJugadaAuto;
	private JButton cmdAplicar;
	private JButton btnSalir;
	private JSeparator separator;
	private JLabel lblTicketNo;
	private JLabel lblSerial;
	/**
	 * The quantity fields are public, unlike the amount fields, so outside code can read or preset
	 * them; cambiarMonto treats an empty one as 0.
	 */
	public JTextField txtCantidadTripleta;
	private JLabel lblCdigo;
	public JTextField txtCantidadPale; 
	public JTextField txtCantidadQuiniela;
	private JLabel lblsiDejaEl;
	/**
	 * Each constructor sets exactly one of these owner references and the others stay null;
	 * cambiarMonto and the Salir handler check them in a fixed order and use the first non-null
	 * one.
	 */
	FrmPuntoVenta objPuntoVenta = null;
	FrmPuntoVentaLTK objPuntoVentaLTK = null;
	FrmPuntoVentaUS objPuntoVentaUS = null;
	FrmPuntoVentaTouch17 objPuntoVentaTouch = null;
	FrmPuntoVentaV2 objPuntoVentaV2 = null;
	private JLabel lblCantidad;
	private JLabel lblMonto;
	private JTextField txtMontoQuiniela;
	private JTextField txtMontoPale;
	private JTextField txtMontoTripleta;
	private JLabel lblsiDejaEl_1;
	private JLabel lblVacio;
	private JLabel lblGenerarPaleDesde;
	private JLabel lblsiLlenasCantidad;
	private JLabel lblTripletaDesdeLa;
	private JButton cmdTeclado;
	private JLabel lblCantidadMaxQuiniela;
	private JLabel lblCantidadMaxPale;
	private JLabel lblCantidadMaxTripleta;

	
	/**
	 * The four constructors differ only in which owner field they fill; each then builds the same
	 * frame.
	 */
	public FrmJugadaAuto(FrmPuntoVenta objVenta) {
		objPuntoVenta = objVenta;
		initialize();
	}
	
	public FrmJugadaAuto(FrmPuntoVentaV2 objVenta) {
		objPuntoVentaV2 = objVenta;
		initialize();
	}
	
	public FrmJugadaAuto(FrmPuntoVentaLTK objVenta) {
		objPuntoVentaLTK = objVenta;
		initialize();
	}
	
	public FrmJugadaAuto(FrmPuntoVentaTouch17 objVenta) {
		objPuntoVentaTouch = objVenta;
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The content pane has no layout manager, so every control depends on the bounds its
		// getter sets; a control added without bounds would have zero size and stay invisible.
		frmJugadaAuto = new JFrame();
		frmJugadaAuto.setTitle("Jugadas Automáticas");
		frmJugadaAuto.getContentPane().setBackground(Color.WHITE);
		frmJugadaAuto.getContentPane().setLayout(null);
		frmJugadaAuto.getContentPane().add(getCmdAplicar());
		frmJugadaAuto.getContentPane().add(getBtnSalir());
		frmJugadaAuto.getContentPane().add(getSeparator());
		frmJugadaAuto.getContentPane().add(getLblTicketNo());
		frmJugadaAuto.getContentPane().add(getLblSerial());
		// The frame starts at (100, 100) with size 552x445; setKeyboardEntry reads the current
		// size and location each time, so it follows any move or resize the user makes.
		frmJugadaAuto.setBounds(100, 100, 552, 445);
		frmJugadaAuto.getContentPane().add(getTxtCantidadTripleta());
		frmJugadaAuto.getContentPane().add(getLblCdigo());
		frmJugadaAuto.getContentPane().add(getTxtCantidadPale());
		frmJugadaAuto.getContentPane().add(getTxtCantidadQuiniela());
		frmJugadaAuto.getContentPane().add(getLblsiDejaEl());
		frmJugadaAuto.getContentPane().add(getLblCantidad());
		frmJugadaAuto.getContentPane().add(getLblMonto());
		frmJugadaAuto.getContentPane().add(getTxtMontoQuiniela());
		frmJugadaAuto.getContentPane().add(getTxtMontoPale());
		frmJugadaAuto.getContentPane().add(getTxtMontoTripleta());
		frmJugadaAuto.getContentPane().add(getLblsiDejaEl_1());
		frmJugadaAuto.getContentPane().add(getLblVacio());
		frmJugadaAuto.getContentPane().add(getLblGenerarPaleDesde());
		frmJugadaAuto.getContentPane().add(getLblsiLlenasCantidad());
		frmJugadaAuto.getContentPane().add(getLblTripletaDesdeLa());
		frmJugadaAuto.getContentPane().add(getCmdTeclado());
		frmJugadaAuto.getContentPane().add(getLblCantidadMaxQuiniela());
		frmJugadaAuto.getContentPane().add(getLblCantidadMaxPale());
		frmJugadaAuto.getContentPane().add(getLblCantidadMaxTripleta());
		// Closing from the title bar or from the WINDOW_CLOSING event that Salir posts disposes
		// this frame without ending the application.
		frmJugadaAuto.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		
		// Input starts at the Quiniela quantity, the first link of the Enter chain. Enter moves
		// from a row's quantity to its amount, then on to the next row's quantity, and Enter in
		// the Tripleta amount applies.
		frmJugadaAuto.addWindowListener(new WindowAdapter() {
			 @Override
			 public void windowOpened(WindowEvent e) {
				 txtCantidadQuiniela.requestFocus();
			}
				
		});
	
	}
	
	/**
	 * Reads all six fields, turns empty text into 0 or 0.0, and passes them to the owner in one
	 * call. For example, Quiniela quantity 5 and amount 2.5 with the other rows empty gives
	 * generarJugadas(5, 2.5, 0, 0.0, 0, 0.0). Non-empty text that is not a number makes parseInt
	 * or parseDouble throw NumberFormatException before any owner call, so the frame then stays
	 * visible.
	 */
	private void cambiarMonto(){
		Integer cantidadQ = 0;
		Integer cantidadP = 0;
		Integer cantidadT = 0;
		Double montoQ = 0.0;
		Double montoP = 0.0;
		Double montoT = 0.0;

		// The emptiness check has to come first because parseInt and parseDouble throw on an empty
		// string.
		if(!txtCantidadPale.getText().isEmpty())
			cantidadP = Integer.parseInt(txtCantidadPale.getText().toString());
		if(!txtCantidadQuiniela.getText().isEmpty())
			cantidadQ = Integer.parseInt(txtCantidadQuiniela.getText().toString());
		if(!txtCantidadTripleta.getText().isEmpty())
			cantidadT = Integer.parseInt(txtCantidadTripleta.getText().toString());
		
		if(!txtMontoQuiniela.getText().isEmpty())
			montoQ = Double.parseDouble(txtMontoQuiniela.getText().toString());
		if(!txtMontoPale.getText().isEmpty())
			montoP = Double.parseDouble(txtMontoPale.getText().toString());
		if(!txtMontoTripleta.getText().isEmpty())
			montoT = Double.parseDouble(txtMontoTripleta.getText().toString());
		
		// Only the first non-null owner in this order is called. Arguments go in pairs: quantity
		// then amount, for Quiniela, Pale, Tripleta; the Touch owner also takes a Cuarteta pair,
		// which this dialog has no fields for, so none are generated.
		if(objPuntoVenta!=null) {	
			objPuntoVenta.generarJugadas(cantidadQ,montoQ, cantidadP, montoP, cantidadT, montoT);					
		}else if(objPuntoVentaLTK!=null) {
			objPuntoVentaLTK.generarJugadas(cantidadQ,montoQ, cantidadP, montoP, cantidadT, montoT);	
		}else if(objPuntoVentaTouch!=null) {
			objPuntoVentaTouch.generarJugadas(cantidadQ,montoQ, cantidadP, montoP, cantidadT, montoT, 0, 0.0);
		}else if(objPuntoVentaV2!=null) {
			objPuntoVentaV2.generarJugadas(cantidadQ,montoQ, cantidadP, montoP, cantidadT, montoT);	
		}
		// Hiding rather than disposing keeps the frame reusable; the typed values remain in the
		// fields for the next time it is shown.
		frmJugadaAuto.setVisible(false);
	}
	
	/**
	 * Each getter creates its control on the first call and returns the same instance afterwards.
	 * Because initialize finishes inside the constructor, every field that a listener touches,
	 * such as txtMontoQuiniela, is already set before any event can reach these listeners.
	 */
	private JButton getCmdAplicar() {
		if (cmdAplicar == null) {
			cmdAplicar = new JButton("Aplicar");
			// Applying is tied to the action event, so it runs both for a mouse click and for
			// keyboard activation of the button.
			cmdAplicar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					cambiarMonto();
				}
			});
			cmdAplicar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					cmdAplicar.isEnabled();
				}
			});
			cmdAplicar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAplicar.setBounds(26, 228, 158, 39);
		}
		return cmdAplicar;
	}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			// Salir reacts to mouse clicks only. It first reports zeros to the owner, where the
			// Touch owner's variant takes four arguments instead of three, and then closes the
			// frame.
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
					if(objPuntoVenta!=null) {
						objPuntoVenta.cambiarMonto(0, 0, 0);					
					}else if(objPuntoVentaLTK!=null) {
						objPuntoVentaLTK.cambiarMonto(0, 0, 0);					
					}else if(objPuntoVentaTouch!=null) {
						objPuntoVentaTouch.cambiarMonto(0, 0, 0, 0);					
					}else if(objPuntoVentaV2!=null) {
						objPuntoVentaV2.cambiarMonto(0, 0, 0);
					}
					// Posting WINDOW_CLOSING through the system event queue runs the frame's
					// default close operation, DISPOSE_ON_CLOSE, exactly as the title-bar close
					// would, and notifies any window listeners.
					frmJugadaAuto.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmJugadaAuto, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(194, 228, 158, 39);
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
	private JLabel getLblTicketNo() {
		if (lblTicketNo == null) {
			lblTicketNo = new JLabel("Quiniela");
			lblTicketNo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTicketNo.setBounds(10, 54, 115, 35);
		}
		return lblTicketNo;
	}
	private JLabel getLblSerial() {
		if (lblSerial == null) {
			lblSerial = new JLabel(" Pale");
			lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSerial.setBounds(10, 118, 115, 16);
		}
		return lblSerial;
	}
	private JTextField getTxtCantidadTripleta() {
		if (txtCantidadTripleta == null) {
			txtCantidadTripleta = new JTextField();
			txtCantidadTripleta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if(e.getKeyCode()==KeyEvent.VK_ENTER) {
						txtMontoTripleta.requestFocus();
					}
				}
			});
			// The document filter set next, with arguments 3 and 575, applies to every change to
			// this document, including setText from the keypad; 575 is also the limit printed by
			// getLblCantidadMaxTripleta.
			txtCantidadTripleta.setBounds(116, 182, 148, 35);
			((AbstractDocument) txtCantidadTripleta.getDocument()).setDocumentFilter(new MyDocumentFilter(3,575));
		}
		return txtCantidadTripleta;
	}
	private JLabel getLblCdigo() {
		if (lblCdigo == null) {
			lblCdigo = new JLabel(" Tripleta");
			lblCdigo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCdigo.setBounds(10, 189, 81, 16);
		}
		return lblCdigo;
	}
	private JTextField getTxtCantidadPale() {
		if (txtCantidadPale == null) {
			txtCantidadPale = new JTextField();
			txtCantidadPale.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if(e.getKeyCode()==KeyEvent.VK_ENTER) {
						txtMontoPale.requestFocus();
					}
				}
			});
			// Pale uses the same filter arguments as Tripleta; its label from
			// getLblCantidadMaxPale shows the same 575.
			txtCantidadPale.setBounds(116, 120, 148, 39);
			((AbstractDocument) txtCantidadPale.getDocument()).setDocumentFilter(new MyDocumentFilter(3,575));
		}
		return txtCantidadPale;
	}
	
	/**
	 * Builds a digits-only mask formatter in overwrite mode whose value excludes the mask's
	 * literal characters. If the mask is rejected, it prints the message and returns null, so a
	 * caller must handle null.
	 */
	protected MaskFormatter createFormatter(String s) {
	    MaskFormatter formatter = null;
	    try {
	        formatter = new MaskFormatter(s);
	        formatter.setValueContainsLiteralCharacters(false);
	        formatter.setOverwriteMode(true);
	        formatter.setValidCharacters("0123456789");
	                                
	    } catch (ParseException exc) {
	        System.out.println("Formatter is bad " + exc.getMessage());
	    }
	    return formatter;
	}
	private JTextField getTxtCantidadQuiniela() {
		if (txtCantidadQuiniela == null) {
			txtCantidadQuiniela = new JTextField();
			txtCantidadQuiniela.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if(e.getKeyCode()==KeyEvent.VK_ENTER) {
						txtMontoQuiniela.requestFocus();
					}
				}
			});
			// Quiniela uses filter arguments 2 and 15; 15 matches the limit printed by
			// getLblCantidadMaxQuiniela.
			txtCantidadQuiniela.setBounds(116, 54, 148, 39);
			((AbstractDocument) txtCantidadQuiniela.getDocument()).setDocumentFilter(new MyDocumentFilter(2,15));
		}
		return txtCantidadQuiniela;
	}
	private JLabel getLblsiDejaEl() {
		if (lblsiDejaEl == null) {
			lblsiDejaEl = new JLabel("*Si deja el cantidad o monto en cero, no se generará la jugada");
			lblsiDejaEl.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiDejaEl.setBounds(10, 274, 506, 16);
		}
		return lblsiDejaEl;
	}
	private JLabel getLblCantidad() {
		if (lblCantidad == null) {
			lblCantidad = new JLabel("Cantidad");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(127, 8, 115, 35);
		}
		return lblCantidad;
	}
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMonto.setBounds(335, 11, 115, 35);
		}
		return lblMonto;
	}
	/**
	 * The amount fields have no document filter, so they accept any text, and it is only checked
	 * when cambiarMonto parses it with parseDouble.
	 */
	private JTextField getTxtMontoQuiniela() {
		if (txtMontoQuiniela == null) {
			txtMontoQuiniela = new JTextField();
			txtMontoQuiniela.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER) {
						txtCantidadPale.requestFocus();
					}
				}
			});
			txtMontoQuiniela.setBounds(274, 54, 148, 39);
		}
		return txtMontoQuiniela;
	}
	private JTextField getTxtMontoPale() {
		if (txtMontoPale == null) {
			txtMontoPale = new JTextField();
			txtMontoPale.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER) {
						txtCantidadTripleta.requestFocus();
					}
				}
			});
			txtMontoPale.setBounds(274, 120, 148, 39);
		}
		return txtMontoPale;
	}
	private JTextField getTxtMontoTripleta() {
		if (txtMontoTripleta == null) {
			txtMontoTripleta = new JTextField();
			txtMontoTripleta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent arg0) {
					if(arg0.getKeyCode()==KeyEvent.VK_ENTER) {
						// Enter in the last field of the chain applies directly, the same as
						// pressing Aplicar.
						cambiarMonto();
					}
				}
			});
			txtMontoTripleta.setBounds(274, 182, 148, 35);
		}
		return txtMontoTripleta;
	}
	private JLabel getLblsiDejaEl_1() {
		if (lblsiDejaEl_1 == null) {
			// This note and the label from getLblGenerarPaleDesde read as one sentence split over
			// two lines; the Tripleta note at getLblsiLlenasCantidad continues the same way in
			// getLblTripletaDesdeLa.
			lblsiDejaEl_1 = new JLabel("**Si llenas cantidad y monto en la Quiniela, y dejas Pale solo con monto, generará");
			lblsiDejaEl_1.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiDejaEl_1.setBounds(10, 293, 506, 26);
		}
		return lblsiDejaEl_1;
	}
	private JLabel getLblVacio() {
		if (lblVacio == null) {
			lblVacio = new JLabel("");
			lblVacio.setFont(new Font("Dialog", Font.BOLD, 11));
			lblVacio.setBounds(20, 347, 506, 16);
		}
		return lblVacio;
	}
	private JLabel getLblGenerarPaleDesde() {
		if (lblGenerarPaleDesde == null) {
			lblGenerarPaleDesde = new JLabel("Pale desde la Quiniela");
			lblGenerarPaleDesde.setFont(new Font("Dialog", Font.BOLD, 11));
			lblGenerarPaleDesde.setBounds(20, 315, 260, 26);
		}
		return lblGenerarPaleDesde;
	}
	private JLabel getLblsiLlenasCantidad() {
		if (lblsiLlenasCantidad == null) {
			lblsiLlenasCantidad = new JLabel("***Si llenas cantidad y monto en la Quiniela, y dejas Tripleta solo con monto, generará");
			lblsiLlenasCantidad.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiLlenasCantidad.setBounds(10, 331, 506, 26);
		}
		return lblsiLlenasCantidad;
	}
	private JLabel getLblTripletaDesdeLa() {
		if (lblTripletaDesdeLa == null) {
			lblTripletaDesdeLa = new JLabel("Tripleta desde la Quiniela");
			lblTripletaDesdeLa.setFont(new Font("Dialog", Font.BOLD, 11));
			lblTripletaDesdeLa.setBounds(20, 355, 260, 26);
		}
		return lblTripletaDesdeLa;
	}
	private JButton getCmdTeclado() {
		if (cmdTeclado == null) {
			cmdTeclado = new JButton(Tools.IMG_KEYBOARD);
			cmdTeclado.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					setKeyboardEntry();
				}
			});
			cmdTeclado.setForeground(Color.GRAY);
			cmdTeclado.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdTeclado.setBackground(Color.WHITE);
			cmdTeclado.setBounds(362, 228, 129, 39);
		}
		return cmdTeclado;
	}
	/**
	 * Opens six modal keypads in field order: Quiniela quantity and amount, then Pale, then
	 * Tripleta. Because each dialog is modal, setVisible(true) blocks until the keypad hides it,
	 * so each field is settled before the next pad appears. A value is copied only when the pad's
	 * enEdicion flag is false; otherwise the field keeps its text. The two Quiniela pads are 400
	 * pixels wide and the other four are 280.
	 */
	private void setKeyboardEntry() {
    	JDialog framedialog = new JDialog(frmJugadaAuto,"Cantidad de Quiniela",true);
    	JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,"Cantidad de Quiniela");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension d = frmJugadaAuto.getSize();
		Point p = frmJugadaAuto.getLocation();
		// Puts the pad a quarter of the frame's size in from its top-left corner. With the initial
		// bounds, that is (100+552/4, 100+445/4) = (238, 211), because integer division drops the
		// remainder.
		framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
    	framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// This last setBounds fixes both the position and the size, so its width and height are
		// what the user sees.
		framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,400,330);
		framedialog.setVisible(true);
		// This check is reached once the modal pad has closed. The copied text goes in through
		// setText, so the quantity fields' document filters also screen it.
		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion)
				txtCantidadQuiniela.setText(keyboard.txtNumero.getText());
		}
		
		// Each field gets a fresh dialog and keypad; reassigning the local variables only rebinds
		// the names and reuses no earlier dialog.
		framedialog = new JDialog(frmJugadaAuto,"Monto de Quiniela",true);
    	keyboard = new JPnlKeyboard(framedialog,"Monto de Quiniela");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
    	framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,400,330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion)
				txtMontoQuiniela.setText(keyboard.txtNumero.getText());
		}
		
		framedialog = new JDialog(frmJugadaAuto,"Cantidad de Pale",true);
    	keyboard = new JPnlKeyboard(framedialog,"Cantidad de Pale");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
    	framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,280,330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion)
				txtCantidadPale.setText(keyboard.txtNumero.getText());
		}
		
		framedialog = new JDialog(frmJugadaAuto,"Monto de Pale",true);
    	keyboard = new JPnlKeyboard(framedialog,"Monto de Pale");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
    	framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,280,330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion)
				txtMontoPale.setText(keyboard.txtNumero.getText());
		}
		
		framedialog = new JDialog(frmJugadaAuto,"Cantidad de Tripleta",true);
    	keyboard = new JPnlKeyboard(framedialog,"Cantidad de Tripleta");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
    	framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,280,330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion)
				txtCantidadTripleta.setText(keyboard.txtNumero.getText());
		}
		
		framedialog = new JDialog(frmJugadaAuto,"Monto de Tripleta",true);
    	keyboard = new JPnlKeyboard(framedialog,"Monto de Tripleta");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		d = frmJugadaAuto.getSize();
		p = frmJugadaAuto.getLocation();
		framedialog.setLocation(p.x+d.width/4,p.y+d.height/4);
    	framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x+d.width/4,p.y+d.height/4,280,330);
		framedialog.setVisible(true);
		if (!framedialog.isVisible()) {
			if (!keyboard.enEdicion)
				txtMontoTripleta.setText(keyboard.txtNumero.getText());
		}
	}
	/**
	 * The limit text here and the 15 in the Quiniela quantity filter are separate literals, so
	 * changing the allowed maximum means changing both.
	 */
	private JLabel getLblCantidadMaxQuiniela() {
		if (lblCantidadMaxQuiniela == null) {
			lblCantidadMaxQuiniela = new JLabel("(Cantidad máxima 15)");
			lblCantidadMaxQuiniela.setFont(new Font("Dialog", Font.BOLD, 11));
			lblCantidadMaxQuiniela.setBounds(116, 36, 305, 16);
		}
		return lblCantidadMaxQuiniela;
	}
	/**
	 * The same split applies here: the 575 in this text and the 575 in the Pale filter must change
	 * together, and the Tripleta label and filter follow the same rule.
	 */
	private JLabel getLblCantidadMaxPale() {
		if (lblCantidadMaxPale == null) {
			lblCantidadMaxPale = new JLabel("(Cantidad máxima 575)");
			lblCantidadMaxPale.setFont(new Font("Dialog", Font.BOLD, 11));
			lblCantidadMaxPale.setBounds(117, 100, 305, 16);
		}
		return lblCantidadMaxPale;
	}
	private JLabel getLblCantidadMaxTripleta() {
		if (lblCantidadMaxTripleta == null) {
			lblCantidadMaxTripleta = new JLabel("(Cantidad máxima 575)");
			lblCantidadMaxTripleta.setFont(new Font("Dialog", Font.BOLD, 11));
			lblCantidadMaxTripleta.setBounds(117, 168, 305, 16);
		}
		return lblCantidadMaxTripleta;
	}
}
