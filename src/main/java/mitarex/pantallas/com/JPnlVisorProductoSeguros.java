/*
 * Shows a checkbox panel inside a caller-supplied dialog, filled by
 * VentasHelper.LlenarPanelSeguros from Tools.arrchkSeguroProducto, with an exit button that hides
 * that dialog. Key presses on the outer panel, the inner panel, the hidden text field and the exit
 * button all go to asignarEvento. There, Enter hides the dialog and any other key clicks the
 * checkbox mapped to its code in shortcutsSeguroVisor. The constructor stores the dialog first
 * because exiting, key handling and message positioning all use it.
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

public class JPnlVisorProductoSeguros extends JPanel {
	private static final long serialVersionUID = -1484939516725087464L;
	private boolean changeAllowed=false;

	private Panel panel;
	private JScrollPane scrollPane;
	private JDialog dialog;
	public Boolean enEdicion=true;

	private JLabel lblSeleccioneSeguro ;
	private JButton cmdSalir;

	private JPanel pnlSeguros;
	
	JCheckBox[] arrchkSeguroVisor;
	/**
	 * Lookup from key code to checkbox; asignarEvento clicks the first entry whose key equals the
	 * pressed key's code.
	 */
	Map<Integer, JCheckBox> shortcutsSeguroVisor = new HashMap<Integer, JCheckBox>();
	private JTextField textField;

	/**
	 * Must run after cmdSalir exists, because SetLanguage sets its text. A filling failure is only
	 * printed, so construction still finishes, possibly with an empty panel.
	 */
	private void Inicializar(){
		SetLanguage();
		try {
			VentasHelper.LlenarPanelSeguros(pnlSeguros, Tools.arrchkSeguroProducto);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void SetLanguage(){
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
	}

	private void setLoteriaInfo(Integer IdLoteria){		
	}

	private void Limpiar(){ 		
		try {
			VentasHelper.LlenarPanelSeguros(pnlSeguros, Tools.arrchkSeguroProducto);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public JPnlVisorProductoSeguros(JDialog thisdialog, String message) {
		dialog=thisdialog;

		setBackground(Color.WHITE);
		// With no layout manager, every child needs explicit setBounds or it stays at zero size.
		setLayout(null);
		add(getLblSeleccioneLoteria());

		pnlSeguros = new JPanel();
		pnlSeguros.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlSeguros.setEnabled(true);
		pnlSeguros.setBackground(Color.WHITE);
		pnlSeguros.setAlignmentX(0.0f);		
		pnlSeguros.setBounds(20, 47, 852, 547);
		pnlSeguros.setFocusable(true);
		pnlSeguros.requestFocusInWindow();
		
		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER);
		border.setTitlePosition(TitledBorder.TOP);
		pnlSeguros.setBorder(border);

		// The cast holds because a new JPanel uses FlowLayout by default. Left alignment with zero
		// gaps packs the checkboxes edge to edge.
		FlowLayout fl_pnlTipoProducto = (FlowLayout) pnlSeguros.getLayout();
		fl_pnlTipoProducto.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoProducto.setVgap(0);
		fl_pnlTipoProducto.setHgap(0);
		pnlSeguros.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		add(pnlSeguros);
		add(getCmdSalir());
		
		// Kept invisible; it only serves as one more component whose key presses reach
		// asignarEvento.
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
		// Placed after add(getCmdSalir()) so the button exists when SetLanguage runs.
		Inicializar();


		this.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
				asignarEvento(arg0);				
			}			
		});
		
		pnlSeguros.addKeyListener(new KeyListener() {
			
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
	 * A null messageCode throws NullPointerException at isEmpty. A non-empty code replaces message
	 * with its localized text. Type 1 splits on '|' and turns "A|B" into "A", newLine, "B",
	 * newLine. Types 1 and 2 use title MSG0039 and type 3 uses MSG0040. Any other type keeps an
	 * empty title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		String[] arrErrores = new String[0];
		String titulo = "";

		if(!messageCode.isEmpty()){
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		switch (tipomensaje){
		case 1:
			arrErrores=message.split("[|]");
			if (arrErrores.length>1){
				message="";
				for (String mensaje : arrErrores) {				
					message+=mensaje+Tools.newLine;	        		
				}
			}
			titulo =LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());

			break;
		case 2:
			titulo =LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());

			break;
		case 3:
			titulo =LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;
		}

		Boolean aceptado=true;

		// Modal, so setVisible(true) below blocks until the message dialog is hidden.
		JDialog framedialog = new JDialog(dialog, titulo,true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		
		final Dimension parentSize = dialog.getSize();
        final Point p = dialog.getLocation();
		
        framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
        framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// These bounds override the earlier size and location. For a parent at (100,50) sized
		// 800x600, the box goes to (300,200) at 500x330.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		
		framedialog.setVisible(true);	
		if(!framedialog.isVisible() && !keyboard.enEdicion)
		{
			aceptado=keyboard.Aceptado;
		}
	}

	/**
	 * Created once and reused on later calls.
	 */
	private JLabel getLblSeleccioneLoteria() {
		if (lblSeleccioneSeguro == null) {
			lblSeleccioneSeguro = new JLabel("Seleccione el producto");
			lblSeleccioneSeguro.setFont(new Font("Dialog", Font.BOLD, 18));
			lblSeleccioneSeguro.setBounds(20, 11, 852, 48);
		}
		return lblSeleccioneSeguro;
	}

	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir= new JButton("Salir");
			cmdSalir.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			cmdSalir.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Hides the dialog without disposing it, so the owner can read state or show
					// it again.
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
	
	public void asignarEvento(KeyEvent arg0){
		switch (arg0.getKeyCode()) {
		// 10 is KeyEvent.VK_ENTER; it closes the dialog the same way as the exit button.
		case 10:
			dialog.setVisible(false);
			break;
		default: for (Map.Entry<Integer, JCheckBox> item : shortcutsSeguroVisor.entrySet()) {
						if(item.getKey().intValue() == (arg0.getKeyCode())){
							item.getValue().doClick();				
							// Stops at the first match, so at most one checkbox toggles per key
							// press.
							break;
						}
					}
			break;
		}
	}
	
}
