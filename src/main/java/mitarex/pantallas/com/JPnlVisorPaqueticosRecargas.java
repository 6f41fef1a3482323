/*
 * Shows a list of package-recharge checkboxes with an exit button;
 * VentasHelper.LlenarPanelPaqueticos fills the list from the shared Tools.arrchkRecargaPaquetico
 * array. Key presses on the panel, the checkbox container, a hidden text field and the exit button
 * all go to asignarEvento. There, Enter hides the dialog and other keys click a checkbox
 * registered in shortcutsSeguroVisor. The exit label comes from LangMan using the language in the
 * shared Tools.config, which must already be set when the constructor runs.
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
import java.util.HashMap;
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

public class JPnlVisorPaqueticosRecargas extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed = false;
	private Panel panel;
	private JScrollPane scrollPane;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JLabel lblSeleccioneSeguro;
	private JButton cmdSalir;
	private JPanel pnlPaqueticos;
	
	JCheckBox[] arrchkSeguroVisor;
	/**
	 * Maps key codes to the checkbox they click; a key with no entry does nothing.
	 */
	Map<Integer, JCheckBox> shortcutsSeguroVisor = new HashMap<Integer, JCheckBox>();
	private JTextField textField;
	
	
	/**
	 * Sets the exit text, then fills pnlPaqueticos; a failure while filling is only printed, and
	 * the screen still opens.
	 */
	private void Inicializar() {
		SetLanguage();
		
		try {
			VentasHelper.LlenarPanelPaqueticos(pnlPaqueticos,Tools.arrchkRecargaPaquetico, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void SetLanguage() {

		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		
	}


	/**
	 * Refills the panel with the same call Inicializar uses.
	 */
	private void Limpiar() {
		
		try {
			VentasHelper.LlenarPanelPaqueticos(pnlPaqueticos,Tools.arrchkRecargaPaquetico, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public JPnlVisorPaqueticosRecargas(final JDialog thisdialog, final String message) {
		dialog = thisdialog;
		
		setBackground(Color.WHITE);

		setLayout(null);

		add(getLblSeleccioneLoteria());

		pnlPaqueticos = new JPanel();
		pnlPaqueticos.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlPaqueticos.setEnabled(true);
		pnlPaqueticos.setBackground(Color.WHITE);
		pnlPaqueticos.setAlignmentX(Component.LEFT_ALIGNMENT);
		pnlPaqueticos.setBounds(20, 47, 852, 547);
		pnlPaqueticos.setFocusable(true);
		pnlPaqueticos.requestFocusInWindow();
		

		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		pnlPaqueticos.setBorder(border);

		// The cast holds because a new JPanel uses FlowLayout by default; zero gaps and left
		// alignment pack the checkboxes edge to edge from the left.
		FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlPaqueticos.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlPaqueticos.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		add(pnlPaqueticos);
		add(getCmdSalir());
		
		// Invisible field whose only job is to forward key presses to asignarEvento.
		textField = new JTextField();
		textField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				asignarEvento(e);
			}
		});
		textField.setVisible(false);
		textField.setBounds(26, 624, 86, 20);
		add(textField);
		textField.setColumns(10);
		
		
		// Runs after getCmdSalir has been added because SetLanguage writes to cmdSalir and reads
		// Tools.config.
		Inicializar();
		
		// The same handler goes on the panel, the checkbox container and the exit button, so a
		// shortcut works whichever of them holds focus.
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evt) {
				asignarEvento(evt);
			}
			
		});
		
		pnlPaqueticos.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				asignarEvento(e);
			}
		});
	}

	
	/**
	 * A non-empty messageCode replaces message with its translated text. Type 1 splits on the pipe
	 * character and, when there are two or more parts, rejoins them one per line: A|B becomes A,
	 * newline, B, newline. Types 1 and 2 share title MSG0039 and type 3 uses MSG0040; any other
	 * type gets an empty title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";

		if(!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}

		switch (tipomensaje) {
		case 1:
			arrErrores = message.split("[|]");
			if (arrErrores.length>1) {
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

		default:
			break;
		}

		Boolean aceptado = true;
		// Modal, so setVisible(true) below blocks until the message dialog closes; it is placed a
		// quarter of the owner's width and height in from the owner's corner, at a fixed 500 by
		// 330.
		final JDialog framedialog = new JDialog(dialog, titulo, true);
		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = dialog.getSize();
		Point p = dialog.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}

	private JLabel getLblSeleccioneLoteria() {
		if (lblSeleccioneSeguro == null) {
			lblSeleccioneSeguro = new JLabel("Seleccione el paquetico");
			lblSeleccioneSeguro.setFont(new Font("Dialog", Font.BOLD, 18));
			lblSeleccioneSeguro.setBounds(20, 11, 852, 48);
		}
		return lblSeleccioneSeguro;
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent evt) {
					asignarEvento(evt);
				}
			});
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Same effect as pressing Enter in asignarEvento.
					dialog.setVisible(false);
				}
			});

			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(
					new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(60, 195, 238));
			cmdSalir.setBounds(354, 605, 171, 52);
		}
		return cmdSalir;
	}

	public void  asignarEvento(KeyEvent arg0) {
		switch (arg0.getKeyCode()) {
		// Enter closes the dialog whatever is selected.
		case KeyEvent.VK_ENTER:
			dialog.setVisible(false);
			break;
		default:
			for (Map.Entry<Integer, JCheckBox> item : shortcutsSeguroVisor.entrySet()) {
				// The Integer key is unboxed for this comparison, and the loop stops at the first
				// match, so one key press clicks at most one checkbox.
				if (item.getKey() == arg0.getKeyCode()) {
					item.getValue().doClick();
					break;
				}
			}
			
		}
	}


}
