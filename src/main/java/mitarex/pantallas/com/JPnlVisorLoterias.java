/*
 * Lists the lotteries as checkboxes inside an inner panel, filled by
 * VentasHelper.LlenarPanelLoterias from a checkbox array and shortcut map that the caller passes
 * in. The outer panel, the inner panel, the exit button and a hidden text field all send their key
 * presses to asignarEvento. There, Enter hides the host dialog and any other key clicks the
 * checkbox mapped to that key code. The constructor must store the array and the map before
 * calling Inicializar, because the fill reads them. mostrarMensaje builds a modal message dialog
 * around a JPnlMensajeGenerico, centred a quarter of the way into the host dialog.
 */
package mitarex.pantallas.com;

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
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import tools.LangMan;
import tools.Tools;
import tools.VentasHelper;

public class JPnlVisorLoterias extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;

	private boolean changeAllowed = false;
	private Panel panel;	
	private JScrollPane scrollPane;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JLabel lblSeleccioneLoteria;
	private JButton cmdSalir;
	private JPanel pnlLoterias;

	/**
	 * These hold the same array and map objects the caller passed, not copies.
	 */
	JCheckBox[] arrchkLoteriaVisor;
	Map<Integer, JCheckBox> shortcutsLoteriaVisor;
	private JTextField textField;
	
	/**
	 * SetLanguage needs cmdSalir already built, so the constructor adds the button before calling
	 * this. A failed fill is only printed, and construction continues.
	 */
	private void Inicializar() {
		SetLanguage();
		
		try {
			VentasHelper.LlenarPanelLoterias(pnlLoterias, arrchkLoteriaVisor, shortcutsLoteriaVisor);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the fixed "Salir" text with the LB_EXIT entry for the configured language.
	 */
	private void SetLanguage() {
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
	}
	
	private void setLoteriaInfo(Integer IdLoteria) {
		
	}
	
	private void Limpiar() {
		try {
			VentasHelper.LlenarPanelLoterias(pnlLoterias, arrchkLoteriaVisor, shortcutsLoteriaVisor);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public JPnlVisorLoterias(JDialog thisdialog, String message, JCheckBox[] arrchkLoteria, Map<Integer, JCheckBox> shortcutsLoteria) {
		dialog = thisdialog;
		setBackground(Color.WHITE);
		setLayout(null);

		add(getLblSeleccioneLoteria());			
		
		pnlLoterias = new JPanel();
		pnlLoterias.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlLoterias.setEnabled(true);
		pnlLoterias.setBackground(Color.WHITE);
		pnlLoterias.setAlignmentX(Component.LEFT_ALIGNMENT);
		pnlLoterias.setBounds(20, 47, 852, 547);
		pnlLoterias.setFocusable(true);
		pnlLoterias.requestFocusInWindow();

		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		pnlLoterias.setBorder(border);
		
		// The cast relies on a new JPanel defaulting to FlowLayout; giving pnlLoterias another
		// layout first would make it throw ClassCastException.
		FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlLoterias.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlLoterias.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		add(pnlLoterias);		

		add(getCmdSalir());
		
		// Never shown, but its key presses still route to asignarEvento like the other components.
		textField = new JTextField();
		textField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				JPnlVisorLoterias.this.asignarEvento(e);
			}
		});
		textField.setVisible(false);
		textField.setBounds(26, 624, 86, 20);
		add(textField);
		textField.setColumns(10);
				
		// Assigned before Inicializar, because the fill reads them; if the map is null,
		// asignarEvento ignores every key except Enter.
		arrchkLoteriaVisor=arrchkLoteria;
		shortcutsLoteriaVisor=shortcutsLoteria;
		
		Inicializar();	
		
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				JPnlVisorLoterias.this.asignarEvento(e);
			}
		});
		
		pnlLoterias.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				
			}

			@Override
			public void keyPressed(KeyEvent e) {
				JPnlVisorLoterias.this.asignarEvento(e);
			}
			
		});
		
		
	}
	
	/**
	 * A non-empty messageCode replaces the message with its localized text. Type 1 splits on "|"
	 * and, when there is more than one part, joins them with Tools.newLine, so "A|B" becomes "A",
	 * newline, "B", newline. Types 1 and 2 use title MSG0039, type 3 uses MSG0040, and other
	 * values leave the title empty; the switch unboxes tipomensaje, so a null value throws
	 * NullPointerException.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {			
		String[] arrErrores = {};
		String titulo = "";

		if(!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		
		switch(tipomensaje)
		{
			case 1:
				arrErrores = message.split("[|]");
				
				if(arrErrores.length > 1) {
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
		// The dialog is modal, so setVisible(true) below blocks until it is closed.
		JDialog framedialog = new JDialog(dialog, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize = dialog.getSize();
		Point p = dialog.getLocation();
		framedialog.setLocation(p.x + (parentSize.width / 4), p.y + (parentSize.height / 4));
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// This final setBounds overrides the earlier location and size. For example, a parent at
		// (100, 50) sized 800x600 places the dialog at (300, 200), sized 500x330.
		framedialog.setBounds(p.x + (parentSize.width / 4), p.y + (parentSize.height / 4), 500, 330);
		framedialog.setVisible(true);
					
		if(!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}
	private JLabel getLblSeleccioneLoteria() {
		if (lblSeleccioneLoteria == null) {
			lblSeleccioneLoteria = new JLabel("Seleccione la loteria");
			lblSeleccioneLoteria.setFont(new Font("Dialog", Font.BOLD, 18));
			lblSeleccioneLoteria.setBounds(20, 11, 852, 48);
		}
		
		return lblSeleccioneLoteria;
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					JPnlVisorLoterias.this.asignarEvento(e);
				}
			});
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(60, 195, 238));
			cmdSalir.setBounds(354, 605, 171, 52);
		}
		return cmdSalir;
	}
	
	/**
	 * Key code 10 is KeyEvent.VK_ENTER. For any other key, the loop clicks only the first entry
	 * whose key equals the code, and doClick toggles that checkbox and fires its listeners.
	 */
	public void asignarEvento(KeyEvent e) {
		// Enter closes the dialog; any other key toggles the lottery mapped to it
		switch(e.getKeyCode())
		{
			case 10:
				dialog.setVisible(false);
				break;
			default:
				if (shortcutsLoteriaVisor != null) {					
					for (Map.Entry<Integer,JCheckBox> item: shortcutsLoteriaVisor.entrySet()) {	
						// The Integer key is unboxed for the comparison with the int key code, so
						// values are compared, not references.
						if(item.getKey() == e.getKeyCode()) {
							item.getValue().doClick();
							break;
						}
					}	
				}
				break;
			
		}
		
		
	}
}
