/*
 * Builds a lottery-sale change window with three tabs: one sets new amounts for quiniela, pale,
 * tripleta and cuarteta, one picks a single lottery, and one picks two lotteries for super pale.
 * All widgets live in the public JFrame frmCambiarMonto rather than in this JPanel, and they are
 * made lazily by getters that initialize() reaches through getTabbedPane(). The constructor builds
 * the frame, stores the owning touch sale screen, translates labels when the language is not "DO",
 * then fills the lottery checkboxes from WebServiceHelper and filters them for super pale. Each
 * Apply button reads the fields or checkboxes, hands the result to the owning screen's
 * cambiarMonto or cambiarLoteria, and hides the frame.
 */
package mitarex.pantallas.com;

import com.zenvevan.unittest.LoterryProductsManager;

import java.awt.Color;
import java.awt.Component;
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
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.MaskFormatter;

import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Type parameter T is not referenced anywhere in the class body; callers show and hide
 * frmCambiarMonto, not this panel.
 */
public class FrmCambiarMontoTouch<T> extends JPanel {

	/**
	 * Public so the owning screen can show the window; hiding it through setVisible(false) keeps
	 * its fields and checkboxes for the next use.
	 */
	public JFrame frmCambiarMonto;
	private JButton cmdAplicar;
	private JButton btnSalir;
	private JSeparator separator;
	private JLabel lblMontoQuiniela;
	private JLabel lblMontoPale;
	/**
	 * The amount fields are public so the owning screen can read or preset them between showings.
	 */
	public JTextField txtTripleta;
	private JLabel lblMontoTripleta;
	public JTextField txtPale;
	public JTextField txQuiniela;
	private JLabel lblsiDejaEl;

	/**
	 * cambiarMonto and the Salir button test these owner references in order objPuntoVenta, LTK,
	 * Touch; the constructor assigns only objPuntoVentaTouch, and the US and V2 references are
	 * never read here.
	 */
	FrmPuntoVenta objPuntoVenta = null;

	FrmPuntoVentaLTK objPuntoVentaLTK = null;

	FrmPuntoVentaUS objPuntoVentaUS = null;

	FrmPuntoVentaTouch17 objPuntoVentaTouch = null;
	FrmPuntoVentaV2 objPuntoVentaV2 = null;

	private JButton button;
	private JTabbedPane tabbedPane;
	private JPanel panel;
	private JPanel panel_1;
	private JPanel panel_2;
	private JLabel lblestoSoloAplica;
	
	private ArrayList<LoteriaHelper> arrLoterias;
	private JLabel lblSeleccioneLasLoterias;
	private JPanel panel_Loteria;
	private JPanel panel_LoteriasSuper;
	/*
	 * Botones de 1 panel
	 * */
	private JButton cmdAplicarCambioLoteria;
	private JButton cmdExit2;
	/*
	 * Botones del 2 panel 
	 * */
	private JButton cmdAplicarCambioLoteriaSuper;
	private JButton button_3;
	private JLabel lblMonto;
	private JTextField txtCuarteta;
	private JLabel lblCuarteta;
	private JLabel lblSelectLoteria;
	/**
	 * Subset of arrLoterias that passes getIsValidLottery(id, 3), index-aligned with
	 * arrchkLoteriaCombi.
	 */
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;
	
	/**
	 * Scratch reference reused by both fill loops; after construction it points at the last
	 * checkbox created.
	 */
	private JCheckBox chkLoteria = null;
	/**
	 * Single-lottery checkboxes, each named "chk" plus its lottery id so the id can be parsed back
	 * later.
	 */
	private JCheckBox[] arrchkLoteria;
	/**
	 * Super pale checkboxes, named the same way but with no listener, so several can be selected
	 * at once.
	 */
	private JCheckBox[] arrchkLoteriaCombi;
	
	/**
	 * initialize must run first because SetLanguage and both fill methods write to components it
	 * creates; LlenarChecks must precede LlenarChecksLotComb, which filters the arrLoterias list
	 * it fills. With language "DO" the built-in Spanish texts are kept.
	 */
	public FrmCambiarMontoTouch(FrmPuntoVentaTouch17 objVenta) {
		initialize();
		objPuntoVentaTouch = objVenta;
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO"))
		{
			SetLanguage();	
		}
		LlenarChecks();
		LlenarChecksLotComb(true);
	}

	/**
	 * Every component touched here already exists because initialize called all the lazy getters,
	 * so no getter is needed.
	 */
	private void SetLanguage() {
		lblSelectLoteria.setText(LangMan.getLanguageItem("LB_SELECTLOTTERY", Tools.config.getLanguage()));
		lblMonto.setText(LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		cmdAplicar.setText(LangMan.getLanguageItem("LB_APPLY", Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		frmCambiarMonto.setTitle(LangMan.getLanguageItem("LB_CHANGESSCREEN", Tools.config.getLanguage()));
		cmdAplicarCambioLoteriaSuper.setText(LangMan.getLanguageItem("LB_APPLY", Tools.config.getLanguage()));
		lblestoSoloAplica.setText(LangMan.getLanguageItem("LB_MSGONLYAPPLYTO", Tools.config.getLanguage()));
		cmdAplicarCambioLoteria.setText(LangMan.getLanguageItem("LB_APPLY", Tools.config.getLanguage()));
		cmdExit2.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		lblSeleccioneLasLoterias.setText(LangMan.getLanguageItem("LB_SELECTLOTTERYS", Tools.config.getLanguage()));
		button_3.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {

		// A null layout means every child is placed only by its setBounds call.
		frmCambiarMonto = new JFrame();
		frmCambiarMonto.setTitle("Cambiar Monto");
		frmCambiarMonto.getContentPane().setBackground(Color.WHITE);
		frmCambiarMonto.getContentPane().setLayout(null);
		frmCambiarMonto.getContentPane().add(getSeparator());
		frmCambiarMonto.setBounds(100, 100, 746, 506);

		frmCambiarMonto.getContentPane().add(getLabel_3());
		frmCambiarMonto.getContentPane().add(getTabbedPane());
		// The Salir buttons post WINDOW_CLOSING, and with DISPOSE_ON_CLOSE that event disposes the
		// frame.
		frmCambiarMonto.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		frmCambiarMonto.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Puts the cursor in the first amount field, the start of the Enter chain
				// quiniela, pale, tripleta.
				txQuiniela.requestFocus();
			}
		});
	}

	/**
	 * Each empty field counts as 0; non-empty text goes through Integer.parseInt with no catch
	 * here, so a non-numeric value throws out to the calling listener. For example quiniela "25",
	 * pale empty, tripleta "10", cuarteta empty gives (25, 0, 10, 0).
	 */
	private void cambiarMonto() {
		Integer quiniela = 0;
		Integer pale = 0;
		Integer tripleta = 0;
		Integer cuarteta = 0;
		
		if (!txtPale.getText().isEmpty()) {
			pale = Integer.parseInt(txtPale.getText().toString());
		}
		if (!txQuiniela.getText().isEmpty()) {
			quiniela = Integer.parseInt(txQuiniela.getText().toString());
		}
		if (!txtTripleta.getText().isEmpty()) {
			tripleta = Integer.parseInt(txtTripleta.getText().toString());
		}
		if (!txtCuarteta.getText().isEmpty()) {
			cuarteta = Integer.parseInt(txtCuarteta.getText().toString());
		}
		// The first non-null owner wins; only the touch variant receives the cuarteta amount.
		if (objPuntoVenta != null) {
			objPuntoVenta.cambiarMonto(quiniela, pale, tripleta);
		} else if (objPuntoVentaLTK != null) {
			objPuntoVentaLTK.cambiarMonto(quiniela, pale, tripleta);
		} else if (objPuntoVentaTouch != null) {
			objPuntoVentaTouch.cambiarMonto(quiniela, pale, tripleta, cuarteta);
		}

		// Hidden rather than disposed, so the typed amounts stay in the fields for the next
		// showing.
		frmCambiarMonto.setVisible(false);
	}

	/**
	 * Gives the single-lottery boxes radio-like behaviour: every box whose name object differs
	 * from the one passed is cleared. The listener passes the clicked box's own name, so that box
	 * keeps whatever state the click gave it; clicking an already selected box therefore leaves
	 * none selected.
	 */
	private void chkLoteriaOnChange(String idLoteria)
	{
		for (JCheckBox chkLoteriaINT : arrchkLoteria) {
			if(chkLoteriaINT.getName().toString() != idLoteria)
			{
				chkLoteriaINT.setSelected(false);
			}
		}
	}
	
	/**
	 * Rebuilds the single-lottery panel from BuscarLoteriasDisponibles(false): one checkbox per
	 * lottery, alternating colours, a letter prefix for the first fifteen, and the first one
	 * preselected. Any exception is shown through mostrarMensaje and the loop stops at that point.
	 */
	private void LlenarChecks()
	{
		WebServiceHelper ObjSer = new WebServiceHelper();

		if (panel_Loteria != null) {
			panel_Loteria.removeAll();
			panel_Loteria.repaint();
		}
		Font font = new Font("Dialog", Font.PLAIN, 15);

		try {
			// Resetting both collections first means a failing service call leaves an empty list
			// and array, so LlenarChecksLotComb then builds no boxes.
			arrchkLoteria = new JCheckBox[0];
			arrLoterias = new ArrayList<LoteriaHelper>();
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);

			arrchkLoteria = new JCheckBox[arrLoterias.size()];
			Integer I = 0;
			for (I = 0; I <= arrLoterias.size() - 1; I++) {
				chkLoteria = new JCheckBox();
				// Example: lottery id 12 gives the name "chk12"; the getters strip "chk" and parse
				// 12 back.
				chkLoteria.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
				chkLoteria.setFont(new Font("Arial",Font.BOLD, 15));
				chkLoteria.setForeground(Color.WHITE);				
				// Even indexes get the darker blue and odd ones the lighter blue, so neighbours
				// stay distinguishable.
				if(I % 2 == 0)
				{
					chkLoteria.setBackground(new Color(66,139,202));
				}
				else
				{
					chkLoteria.setBackground(new Color(60, 195, 238));
				}
				
				
				// Indexes 0 to 14 get a letter prefix such as "(A)"; from index 15 on the default
				// branch sets no text, so those boxes show no label.
				switch (I) {
				case 0:
					chkLoteria.setText("(A)" + arrLoterias.get(I).getDescripcion());
					break;
				case 1:
					chkLoteria.setText("(S)" + arrLoterias.get(I).getDescripcion());
					break;
				case 2:
					chkLoteria.setText("(D)" + arrLoterias.get(I).getDescripcion());
					break;
				case 3:
					chkLoteria.setText("(F)" + arrLoterias.get(I).getDescripcion());
					break;
				case 4:
					chkLoteria.setText("(G)" + arrLoterias.get(I).getDescripcion());
					break;
				case 5:
					chkLoteria.setText("(H)" + arrLoterias.get(I).getDescripcion());
					break;
				case 6:
					chkLoteria.setText("(I)" + arrLoterias.get(I).getDescripcion());
					break;
				case 7:
					chkLoteria.setText("(J)" + arrLoterias.get(I).getDescripcion());
					break;
				case 8:
					chkLoteria.setText("(K)" + arrLoterias.get(I).getDescripcion());
					break;
				case 9:
					chkLoteria.setText("(L)" + arrLoterias.get(I).getDescripcion());
					break;
				case 10:
					chkLoteria.setText("(Z)" + arrLoterias.get(I).getDescripcion());
					break;
				case 11:
					chkLoteria.setText("(X)" + arrLoterias.get(I).getDescripcion());
					break;
				case 12:
					chkLoteria.setText("(V)" + arrLoterias.get(I).getDescripcion());
					break;
				case 13:
					chkLoteria.setText("(B)" + arrLoterias.get(I).getDescripcion());
					break;
				case 14:
					chkLoteria.setText("(N)" + arrLoterias.get(I).getDescripcion());
					break;

				default:
					break;
				}

				chkLoteria.setVisible(true);
				// Preselecting index 0 means chkLoteriaGetCurrent finds a lottery even if the user
				// never clicks; the setLocation calls are overridden by the panel's default
				// FlowLayout when it lays out.
				if (I == 0) {
					chkLoteria.setLocation(0, 5);
					chkLoteria.setSelected(true);
				} else {
					chkLoteria.setLocation(I * 5, 5);
				}
				
				
				//Llenar Event Listeners de este combo, deseleccionar todos excepto el seleccionado
				chkLoteria.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						JCheckBox chk = (JCheckBox) e.getSource();
						chkLoteriaOnChange(chk.getName());
					}
				});

				// The null guards matter only if this runs before getPanel_Loteria; from the
				// constructor the panel already exists.
				if (panel_Loteria != null) {
					panel_Loteria.add(chkLoteria);
				}

				arrchkLoteria[I] = chkLoteria;
			}

			if (panel_Loteria != null) {
				// Forces the panel to redraw after removeAll and the new adds.
				panel_Loteria.updateUI();
				panel_Loteria.setEnabled(true);
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

	/**
	 * Shows a modal message box centred a quarter into the frame. A non-empty messageCode replaces
	 * message with its translated text; type 1 splits on "|" and puts each part on its own line,
	 * types 1 and 2 use title MSG0039, type 3 uses MSG0040, and any other type gets an empty
	 * title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		switch (tipomensaje) {
		case 1:
			// "[|]" is a character class matching a literal pipe; a bare "|" would be regex
			// alternation. Example: "A|B" becomes "A" + newLine + "B" + newLine, while a text with
			// no pipe is left unchanged.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message = message + mensaje + Tools.newLine;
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
		}

		Boolean aceptado = true;
		// Modal, so setVisible(true) below blocks until the dialog closes.
		JDialog framedialog = new JDialog(frmCambiarMonto, titulo, true);
		JPnlMensajeGenerico keyboard;
		keyboard = new JPnlMensajeGenerico(framedialog, message);

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = frmCambiarMonto.getSize();
		java.awt.Point p = frmCambiarMonto.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// Final bounds replace the earlier pack and size calls; with the frame at (100,100) and
		// 746x506 the box lands at (286,226) sized 500x330.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}
	
	/**
	 * Rebuilds the super pale panel when bolSuperPale is true; when it is false the panel is only
	 * cleared and the old arrays are kept. Lotteries are kept when getIsValidLottery(id, 3) is
	 * true, and the first two boxes start selected so a default pair exists.
	 */
	private void LlenarChecksLotComb(Boolean bolSuperPale)
	{
		
		LoterryProductsManager lottery=new LoterryProductsManager();
		if (panel_LoteriasSuper != null) {
			panel_LoteriasSuper.removeAll();
			panel_LoteriasSuper.repaint();
		}
		Font font = new Font("Dialog", Font.PLAIN, 15);

		try {
			if(bolSuperPale)
			{
				arrchkLoteriaCombi = new JCheckBox[0];
				
				arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
				
				
				// Reads arrLoterias as left by LlenarChecks, which is why the constructor calls
				// that method first.
				for (LoteriaHelper lot: arrLoterias) {
					
					if(lottery.getIsValidLottery(lot.getIdLoteria(), 3))
					{
						arrLoteriasCombinada.add(lot);	
					}
				}
				
				arrchkLoteriaCombi = new JCheckBox[arrLoteriasCombinada.size()];
				
				Integer I = 0;
				for (I = 0; I <= arrLoteriasCombinada.size() - 1; I++) {
					chkLoteria = new JCheckBox();
					chkLoteria.setName("chk" + arrLoteriasCombinada.get(I).getIdLoteria().toString());
					chkLoteria.setText(arrLoteriasCombinada.get(I).getDescripcion());
					chkLoteria.setVisible(true);
					
					chkLoteria.setFont(new Font("Arial",Font.BOLD, 15));
					chkLoteria.setForeground(Color.WHITE);				
					if(I % 2 == 0)
					{
						chkLoteria.setBackground(new Color(66,139,202));
					}
					else
					{
						chkLoteria.setBackground(new Color(60, 195, 238));
					}		
					if (I == 0) {
						chkLoteria.setLocation(0, 5);
						chkLoteria.setSelected(true);
					} else {
						chkLoteria.setLocation(I * 5, 5);
					}

					// Together with the I == 0 branch this preselects two lotteries, the pair that
					// chkLoteriaGetLoteria1 and chkLoteriaGetLoteria2 read by default.
					if(I == 1)
					{
						chkLoteria.setSelected(true);
					}
					if (panel_LoteriasSuper != null) {
						panel_LoteriasSuper.add(chkLoteria);
					}

					arrchkLoteriaCombi[I] = chkLoteria;
					
				}
			}
			

			if (panel_LoteriasSuper != null) {
				panel_LoteriasSuper.updateUI();
				panel_LoteriasSuper.setEnabled(true);
			}

		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}
	/**
	 * Returns the lottery of the first selected box, matched by parsing the id out of the box
	 * name; with nothing selected, or no matching id in arrLoterias, it returns a fresh
	 * LoteriaHelper.
	 */
	private LoteriaHelper chkLoteriaGetCurrent()
	{
		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();
		for (JCheckBox chkLoteriaINT : arrchkLoteria) {
			if(chkLoteriaINT.isSelected())
			{
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot: arrLoterias) {
					
					if(loteriaID.equals(lot.getIdLoteria()))
					{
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
	 * Same lookup as chkLoteriaGetCurrent but over the super pale boxes, giving the first selected
	 * lottery.
	 */
	private LoteriaHelper chkLoteriaGetLoteria1()
	{
		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();
		for (JCheckBox chkLoteriaINT : arrchkLoteriaCombi) {
			if(chkLoteriaINT.isSelected())
			{
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot: arrLoteriasCombinada) {
					
					if(loteriaID.equals(lot.getIdLoteria()))
					{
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
	 * Returns the first selected super pale lottery whose id differs from loteriaID1; the int from
	 * parseInt makes the != a numeric comparison with the unboxed Integer. Example: boxes chk4,
	 * chk7 and chk9 selected with loteriaID1 = 4 gives 7, and 9 is ignored.
	 */
	private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1)
	{
		Integer loteriaID = 0;
		LoteriaHelper result = new LoteriaHelper();
		for (JCheckBox chkLoteriaINT : arrchkLoteriaCombi) {
			if(chkLoteriaINT.isSelected() && Integer.parseInt(chkLoteriaINT.getName().replace("chk", "")) != loteriaID1)
			{
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				for (LoteriaHelper lot: arrLoteriasCombinada) {
					
					if(loteriaID.equals(lot.getIdLoteria()))
					{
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
	 * Accepts any id of 0 or more; otherwise it shows MSG0007 and keeps the window open. The frame
	 * is hidden on success even when no touch owner is set.
	 */
	private void cambiarLoteria()
	{
		LoteriaHelper result = new LoteriaHelper();
		
		result = chkLoteriaGetCurrent();
		if(result.getIdLoteria() >= 0)
		{
			if (objPuntoVentaTouch != null) {
				objPuntoVentaTouch.cambiarLoteria(result);
				
			} 
			frmCambiarMonto.setVisible(false);
		}
		else
		{
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0007");
		}
		
	}
	
	/**
	 * Both lotteries need an id above 0, and since chkLoteriaGetLoteria2 skips the first id they
	 * are never the same lottery. Fewer than two selected boxes leaves result2 as a fresh
	 * LoteriaHelper, which fails the check and shows MSG0006.
	 */
	private void cambiarLoteriaSuper()
	{
		LoteriaHelper result = new LoteriaHelper();
		LoteriaHelper result2 = new LoteriaHelper();
		result = chkLoteriaGetLoteria1();
		result2 = chkLoteriaGetLoteria2(result.getIdLoteria());
		
		if(result.getIdLoteria() >  0 && result2.getIdLoteria() >  0)
		{
			if (objPuntoVentaTouch != null) {
				objPuntoVentaTouch.cambiarLoteria(result, result2);
				
			} 
			frmCambiarMonto.setVisible(false);
		}
		else
		{
			mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0006");
		}
		
	}

	/**
	 * Like every getter here, it builds the component once and returns the cached one afterwards.
	 */
	private JButton getCmdAplicar() {
		if (cmdAplicar == null) {
			cmdAplicar = new JButton("Aplicar");
			cmdAplicar.setBounds(126, 251, 158, 39);
			cmdAplicar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					cambiarMonto();
				}
			});
			cmdAplicar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					cmdAplicar.isEnabled();
				}
			});
			cmdAplicar.setFont(new Font("Dialog", Font.BOLD, 15));
		}
		return cmdAplicar;
	}

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.setBounds(294, 251, 158, 39);
			// Runs on mouse click, not on action, so only a pointer click fires it. It sends
			// all-zero amounts to the first non-null owner and then closes the window.
			btnSalir.addMouseListener(
				new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent e) {
						if (objPuntoVenta != null) {
							objPuntoVenta.cambiarMonto(0, 0, 0);
						} else if(objPuntoVentaLTK != null) {
							objPuntoVentaLTK.cambiarMonto(0, 0, 0);
						}
						else if(objPuntoVentaTouch != null) {
							objPuntoVentaTouch.cambiarMonto(0, 0, 0, 0);
						}
						
						// Posting WINDOW_CLOSING to the event queue lets window listeners see the
						// close, and the frame is disposed by DISPOSE_ON_CLOSE.
						frmCambiarMonto.getToolkit().getSystemEventQueue()
					      	.postEvent(new WindowEvent(frmCambiarMonto, WindowEvent.WINDOW_CLOSING));
					}
				}
		);
		btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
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

	private JLabel getLblMontoQuiniela() {
		if (lblMontoQuiniela == null) {
			lblMontoQuiniela = new JLabel("Quiniela");
			lblMontoQuiniela.setBounds(21, 39, 175, 35);
			lblMontoQuiniela.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblMontoQuiniela;
	}

	private JLabel getLblMontoPale() {
		if (lblMontoPale == null) {
			lblMontoPale = new JLabel("Pale");
			lblMontoPale.setBounds(21, 84, 115, 39);
			lblMontoPale.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblMontoPale;
	}

	private JTextField getTxtTripleta() {
		if (txtTripleta == null) {
			txtTripleta = new JTextField();
			txtTripleta.setBounds(170, 132, 219, 35);
			txtTripleta.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					// Enter in the last field of the chain applies the amounts at once.
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						cambiarMonto();
					}
				}
			});
			AbstractDocument doc = (AbstractDocument) txtTripleta.getDocument();
			// The same MyDocumentFilter(10) is installed on all four amount fields.
			MyDocumentFilter docFilter = new MyDocumentFilter(10);
			doc.setDocumentFilter(docFilter);
		}
		return txtTripleta;
	}

	private JLabel getLblMontoTripleta() {
		if (lblMontoTripleta == null) {
			lblMontoTripleta = new JLabel("Tripleta");
			lblMontoTripleta.setBounds(21, 130, 127, 35);
			lblMontoTripleta.setFont(new Font("Dialog", Font.BOLD, 14));
		}
		return lblMontoTripleta;
	}

	private JTextField getTxtPale() {
		if (txtPale == null) {
			txtPale = new JTextField();
			txtPale.setBounds(170, 86, 219, 39);
			txtPale.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					// Enter moves the cursor on to tripleta instead of applying.
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						txtTripleta.requestFocus();
					}
				}
			});
			AbstractDocument doc = (AbstractDocument) txtPale.getDocument();
			MyDocumentFilter docFilter = new MyDocumentFilter(10);
			doc.setDocumentFilter(docFilter);
		}
		return txtPale;
	}

	/**
	 * Builds a digits-only mask formatter in overwrite mode whose value leaves out the mask's
	 * literal characters; an invalid mask is printed to the console and null is returned.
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

	private JTextField getTxQuiniela() {
		if (txQuiniela == null) {
			txQuiniela = new JTextField();
			txQuiniela.setBounds(170, 39, 219, 39);
			txQuiniela.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// Enter moves the cursor on to pale.
						txtPale.requestFocus();
					}
				}
			});
			AbstractDocument doc = (AbstractDocument) txQuiniela.getDocument();
			MyDocumentFilter docFilter = new MyDocumentFilter(10);
			doc.setDocumentFilter(docFilter);
		}
		return txQuiniela;
	}

	private JLabel getLabel_3() {
		if (lblsiDejaEl == null) {
			lblsiDejaEl = new JLabel("**Si deja el monto en cero, no se cambiara el monto que posee la lista");
			lblsiDejaEl.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiDejaEl.setBounds(21, 408, 506, 16);
		}
		return lblsiDejaEl;
	}

	/**
	 * Opens the on-screen keypad sequence in setKeyboardEntry.
	 */
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			button.setBounds(462, 251, 136, 39);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
		}
		return button;
	}

	/**
	 * Opens four modal keypads in turn: quiniela, pale, tripleta, cuarteta. Each result is copied
	 * into its field only when the dialog has closed and the keypad is not still in edit mode.
	 */
	private void setKeyboardEntry() {

		JDialog framedialog = new JDialog(frmCambiarMonto, "Quiniela", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, "Quiniela");

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = frmCambiarMonto.getSize();
		java.awt.Point p = frmCambiarMonto.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);
			
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			txQuiniela.setText(keyboard.txtNumero.getText());
		}

		framedialog = new JDialog(frmCambiarMonto, "Pale", true);
		keyboard = new JPnlKeyboard(framedialog, "Pale");

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		parentSize = frmCambiarMonto.getSize();
		p = frmCambiarMonto.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			txtPale.setText(keyboard.txtNumero.getText());
		}

		framedialog = new JDialog(frmCambiarMonto, "Tripleta", true);
		keyboard = new JPnlKeyboard(framedialog, "Tripleta");

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		parentSize = frmCambiarMonto.getSize();
		p = frmCambiarMonto.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			txtTripleta.setText(keyboard.txtNumero.getText());
			// The amounts are applied right after tripleta, so the owner already has the first
			// three even if the cuarteta keypad is then left in edit mode; a confirmed cuarteta
			// applies all four a second time.
			cambiarMonto();
		}

		framedialog = new JDialog(frmCambiarMonto, "Cuarteta", true);
		keyboard = new JPnlKeyboard(framedialog, "Cuarteta");

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		parentSize = frmCambiarMonto.getSize();
		p = frmCambiarMonto.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			txtCuarteta.setText(keyboard.txtNumero.getText());
			cambiarMonto();
		}
	}
	/**
	 * Tab titles are always translated, even for "DO"; tab 0 changes amounts, tab 1 picks one
	 * lottery, tab 2 picks the super pale pair.
	 */
	private JTabbedPane getTabbedPane() {
		if (tabbedPane == null) {
			tabbedPane = new JTabbedPane(javax.swing.JTabbedPane.TOP);
			tabbedPane.setBounds(21, 21, 675, 366);
			tabbedPane.addTab(LangMan.getLanguageItem("LB_CHANGEAMOUNT", Tools.config.getLanguage()), null, getPanel(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("LB_CHANGELOTTERY", Tools.config.getLanguage()), null, getPanel_1(), null);
			tabbedPane.addTab(LangMan.getLanguageItem("LB_CHANGELOTTERYSUPER", Tools.config.getLanguage()), null, getPanel_2(), null);
			tabbedPane.setBackgroundAt(0, Color.WHITE);
			tabbedPane.setBackgroundAt(1, Color.WHITE);
			tabbedPane.setBackgroundAt(2, Color.WHITE);

			tabbedPane.setFont(new Font("Dialog", Font.BOLD, 22));
		}
		return tabbedPane;
	}
	private JPanel getPanel() {//Cambio de montos
		if (panel == null) {
			panel = new JPanel();
			panel.setBackground(Color.WHITE);
			panel.setLayout(null);
			panel.add(getTxQuiniela());
			panel.add(getLblMontoQuiniela());
			panel.add(getLblMontoPale());
			panel.add(getTxtPale());
			panel.add(getLblMontoTripleta());
			panel.add(getTxtTripleta());
			panel.add(getCmdAplicar());
			panel.add(getBtnSalir());
			panel.add(getButton());
			panel.add(getLblMonto());
			panel.add(getTxtCuarteta());
			panel.add(getLblCuarteta());
		}
		return panel;
	}
	private JPanel getPanel_1() { //Cambio de loteria
		if (panel_1 == null) {
			panel_1 = new JPanel();
			panel_1.setBackground(Color.WHITE);
			panel_1.setLayout(null);
			panel_1.add(getLblestoSoloAplica());
			panel_1.add(getPanel_Loteria());
			panel_1.add(getCmdAplicarCambioLoteria());
			panel_1.add(getCmdExit2());
			panel_1.add(getLblSelectLoteria());
		}
		return panel_1;
	}
	private JPanel getPanel_2() { //Cambio de super pale
		if (panel_2 == null) {
			panel_2 = new JPanel();
			panel_2.setBackground(Color.WHITE);
			panel_2.setLayout(null);
			panel_2.add(getLblSeleccioneLasLoterias());
			panel_2.add(getPanel_LoteriasSuper());
			panel_2.add(getCmdAplicarCambioLoteriaSuper());
			panel_2.add(getButton_3());
		}
		return panel_2;
	}
	private JLabel getLblestoSoloAplica() {
		if (lblestoSoloAplica == null) {
			lblestoSoloAplica = new JLabel("**Esto solo aplica para las jugadas que no son super pale");
			lblestoSoloAplica.setFont(new Font("Dialog", Font.BOLD, 11));
			lblestoSoloAplica.setBounds(10, 267, 506, 35);
		}
		return lblestoSoloAplica;
	}
	private JLabel getLblSeleccioneLasLoterias() {
		if (lblSeleccioneLasLoterias == null) {
			lblSeleccioneLasLoterias = new JLabel("Seleccionar Loterias");
			lblSeleccioneLasLoterias.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSeleccioneLasLoterias.setBounds(21, 22, 628, 35);
		}
		return lblSeleccioneLasLoterias;
	}
	/**
	 * Created with JPanel's default FlowLayout, so the lottery boxes flow left to right and wrap
	 * inside the 634x148 area.
	 */
	private JPanel getPanel_Loteria() {
		if (panel_Loteria == null) {
			panel_Loteria = new JPanel();
			panel_Loteria.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_Loteria.setEnabled(true);
			panel_Loteria.setBackground(Color.WHITE);
			panel_Loteria.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_Loteria.setBounds(10, 40, 634, 148);
		}
		return panel_Loteria;
	}
	private JPanel getPanel_LoteriasSuper() {
		if (panel_LoteriasSuper == null) {
			panel_LoteriasSuper = new JPanel();
			panel_LoteriasSuper.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_LoteriasSuper.setEnabled(true);
			panel_LoteriasSuper.setBackground(Color.WHITE);
			panel_LoteriasSuper.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_LoteriasSuper.setBounds(21, 61, 628, 166);
		}
		return panel_LoteriasSuper;
	}
	private JButton getCmdAplicarCambioLoteria() {
		if (cmdAplicarCambioLoteria == null) {
			cmdAplicarCambioLoteria = new JButton("Aplicar");
			cmdAplicarCambioLoteria.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cambiarLoteria();
				}
			});
			cmdAplicarCambioLoteria.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAplicarCambioLoteria.setBounds(174, 217, 158, 39);
		}
		return cmdAplicarCambioLoteria;
	}
	/**
	 * Unlike btnSalir, this only closes the window and sends no zero amounts to the owner.
	 */
	private JButton getCmdExit2() {
		if (cmdExit2 == null) {
			cmdExit2 = new JButton("Salir");
			cmdExit2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					frmCambiarMonto.getToolkit().getSystemEventQueue()
					      .postEvent(new WindowEvent(frmCambiarMonto, WindowEvent.WINDOW_CLOSING));
				}
			});
			cmdExit2.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdExit2.setBounds(342, 217, 158, 39);
		}
		return cmdExit2;
	}
	private JButton getCmdAplicarCambioLoteriaSuper() {
		if (cmdAplicarCambioLoteriaSuper == null) {
			cmdAplicarCambioLoteriaSuper = new JButton("Aplicar");
			cmdAplicarCambioLoteriaSuper.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cambiarLoteriaSuper();
				}
			});
			cmdAplicarCambioLoteriaSuper.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAplicarCambioLoteriaSuper.setBounds(180, 248, 158, 39);
		}
		return cmdAplicarCambioLoteriaSuper;
	}
	private JButton getButton_3() {
		if (button_3 == null) {
			button_3 = new JButton("Salir");
			button_3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					frmCambiarMonto.getToolkit().getSystemEventQueue()
				      .postEvent(new WindowEvent(frmCambiarMonto, WindowEvent.WINDOW_CLOSING));
				}
			});
			button_3.setFont(new Font("Dialog", Font.BOLD, 15));
			button_3.setBounds(346, 248, 158, 39);
		}
		return button_3;
	}
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto");
			lblMonto.setAlignmentX(Component.CENTER_ALIGNMENT);
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMonto.setBounds(170, 3, 219, 35);
		}
		return lblMonto;
	}
	/**
	 * No Enter listener here, so the quiniela, pale, tripleta chain never reaches cuarteta; its
	 * value is still read by cambiarMonto.
	 */
	private JTextField getTxtCuarteta() {
		if (txtCuarteta == null) {
			txtCuarteta = new JTextField();
			txtCuarteta.setBounds(170, 170, 219, 35);
			AbstractDocument doc = (AbstractDocument) txtCuarteta.getDocument();
			MyDocumentFilter docFilter = new MyDocumentFilter(10);
			doc.setDocumentFilter(docFilter);
		}
		return txtCuarteta;
	}
	private JLabel getLblCuarteta() {
		if (lblCuarteta == null) {
			lblCuarteta = new JLabel("Cuarteta");
			lblCuarteta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCuarteta.setBounds(21, 168, 127, 35);
		}
		return lblCuarteta;
	}
	private JLabel getLblSelectLoteria() {
		if (lblSelectLoteria == null) {
			lblSelectLoteria = new JLabel("Seleccione la Loteria");
			lblSelectLoteria.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSelectLoteria.setAlignmentX(Component.CENTER_ALIGNMENT);
			lblSelectLoteria.setBounds(10, 0, 615, 35);
		}
		return lblSelectLoteria;
	}
}
