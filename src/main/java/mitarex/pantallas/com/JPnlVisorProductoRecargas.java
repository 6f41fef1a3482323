/*
 * Shows the recharge products inside a dialog and hands keyboard input to one handler.
 * VentasHelper.LlenarPanelRecargas fills pnlRecargas from Tools.arrchkRecargaProducto during
 * Inicializar. The exit button's text comes from LangMan for the configured language. Key presses
 * on this panel, on pnlRecargas, on the hidden text field and on the exit button all go to
 * asignarEvento. Enter closes the dialog, and other key codes are looked up in
 * shortcutsSeguroVisor to click the matching checkbox.
 */
package mitarex.pantallas.com;

import java.awt.Color;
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

public class JPnlVisorProductoRecargas extends JPanel {

	private boolean changeAllowed = false;

	private Panel panel;
	private JScrollPane scrollPane;

	private static final long serialVersionUID = -1484939516725087464L;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JLabel lblSeleccioneSeguro;
	private JButton cmdSalir;
	private JPanel pnlRecargas;
	JCheckBox[] arrchkSeguroVisor;
	/**
	 * Maps a KeyEvent key code to the checkbox that asignarEvento clicks for that key.
	 */
	Map<Integer,JCheckBox> shortcutsSeguroVisor = new HashMap<Integer,JCheckBox>();
	private JTextField textField;

	
	/**
	 * SetLanguage dereferences cmdSalir, so this must run after getCmdSalir has created it, as the
	 * constructor does. A failure while filling the panel is printed, and the panel keeps whatever
	 * it held.
	 */
	private void Inicializar (){
		SetLanguage();
		try {
			VentasHelper.LlenarPanelRecargas(pnlRecargas,Tools.arrchkRecargaProducto,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	
	/**
	 * Replaces the "Salir" text set in getCmdSalir with the entry for LB_EXIT in the configured
	 * language.
	 */
	private void SetLanguage(){
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));

	}

	private void setLoteriaInfo(Integer IdLoteria){

	}

	private void Limpiar(){
		try {
			VentasHelper.LlenarPanelRecargas(pnlRecargas,Tools.arrchkRecargaProducto,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	
	
	/**
	 * The message argument is not read. The order matters: the exit button is added before
	 * Inicializar so SetLanguage finds it.
	 */
	public JPnlVisorProductoRecargas(JDialog thisdialog,String message) {

		dialog=thisdialog;

		setBackground(Color.WHITE);
		setLayout(null);

		add(getLblSeleccioneLoteria());

		
		
		pnlRecargas = new JPanel();
		pnlRecargas.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlRecargas.setEnabled(true);
		pnlRecargas.setBackground(Color.WHITE);
		pnlRecargas.setAlignmentX(0.0f);
		pnlRecargas.setBounds(20, 47, 852, 547);
		// Made focusable so the key listener attached to it below can receive key presses.
		pnlRecargas.setFocusable(true);
		pnlRecargas.requestFocusInWindow();
		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER );
		border.setTitlePosition(TitledBorder.CENTER );
		pnlRecargas.setBorder(border);
		
		// The cast relies on JPanel's default FlowLayout. Left alignment with zero gaps lays the
		// product checkboxes out edge to edge.
		FlowLayout fl_pnlTipoProducto = (FlowLayout)pnlRecargas.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlRecargas.setAlignmentX(0.0f); 
		add(pnlRecargas);

		add(getCmdSalir());
		
		// Though never shown, this field forwards key presses to asignarEvento like the other
		// listeners.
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
		
		
	
		
		Inicializar();
		// Listeners are attached after the panel is filled. Each forwards keyPressed only, so
		// typed and released events are ignored.
		this.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				asignarEvento(e);
			}
		});
		
		pnlRecargas.addKeyListener(new KeyListener(){
			@Override
			public void keyTyped(KeyEvent e) {							
			}
			@Override
			public void keyPressed(KeyEvent e) {

				asignarEvento(e);
			
			}
			@Override
			public void keyReleased(KeyEvent e) {
			}
		});
	

	}


	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){//metodo que se invoca colo modo modal,simpre para mostrar un mensaje

		String[] arrErrores=new String[0];
		String titulo="";
		if (!messageCode.isEmpty()){
			message=LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		switch (tipomensaje) {
		case 1:
			arrErrores=message.split("[|]");
			if (arrErrores.length>1){
				message="";
				for (String mensaje : arrErrores) {
					message=message+mensaje+Tools.newLine;
				}
			}
			titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 2:
			titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 3:
			titulo=LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;
		default:
			break;
		}
		Boolean aceptado=true;//true=aceptar false=cancelar
		JDialog framedialog=new JDialog(dialog,titulo,true);// ---decir que es un jdialog hijo
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message); 

		framedialog.pack();
		framedialog.getContentPane().add(keyboard); 			
		Dimension parentSize = dialog.getSize(); 
		Point p = dialog.getLocation(); 
		framedialog.setLocation(p.x + parentSize.width / 4,p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);		
		if (!framedialog.isVisible() && keyboard.enEdicion==false){
			aceptado=keyboard.Aceptado;//--- se captura si fue aceptado o cancelado la operacion
		}	
	}


	private JLabel getLblSeleccioneLoteria() {
		if (lblSeleccioneSeguro == null) {
			lblSeleccioneSeguro= new JLabel("Seleccione el producto");
			lblSeleccioneSeguro.setFont(new Font("Dialog", Font.BOLD, 18));
			lblSeleccioneSeguro.setBounds(20, 11, 852, 48);
		}
		return lblSeleccioneSeguro;
	}

	/**
	 * Lazily created, so the constructor and SetLanguage share one instance. The key listener
	 * keeps the Enter and shortcut handling working while the button has focus.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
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
			cmdSalir.setBackground(new Color(60,195, 238));
			cmdSalir.setBounds(354, 605, 171, 52);
		}
		return cmdSalir;
	}
	
	/**
	 * Enter always hides the dialog. Any other key scans the shortcut map, and the Integer key is
	 * unboxed for the == comparison. On the first match it clicks that checkbox and stops, so one
	 * press clicks at most one box. A key with no entry does nothing.
	 */
	public void asignarEvento(KeyEvent evento) {
		int keyCode = evento.getKeyCode();
		switch (keyCode) {
		case KeyEvent.VK_ENTER:
			dialog.setVisible(false);
			break;
		default:
			for (Map.Entry<Integer,JCheckBox> item : shortcutsSeguroVisor.entrySet()){

				if (item.getKey()==evento.getKeyCode()){
					item.getValue().doClick();
					break;
				}
			}
			break;
		}
	}
}
