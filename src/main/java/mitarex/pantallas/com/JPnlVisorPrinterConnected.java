/*
 * Shows the printer configured for the terminal next to the printer found physically connected,
 * and lists the connected printer's names as one-choice checkboxes. The constructor builds the
 * labels and buttons through lazy getters and creates pnlPrinterModelos, all before Inicializar
 * runs, because Inicializar writes into those components. Inicializar asks PrinterHelper for both
 * printers, fills the two description labels and the model panel, and disables the accept button
 * when both printers have the same type id. After that, the PrinterDefaultValidacion flag and
 * Tools.TerminalId decide whether the accept button and its hint stay visible. The exit button
 * only hides the owning dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import mitarex.screen.business.OSConfigPrinter;

import tools.PrinterHelper;
import tools.Tools;

public class JPnlVisorPrinterConnected extends JPanel {


	private static final long serialVersionUID = -1484939516725087464L;
	private JDialog dialog;
	public Boolean enEdicion = true;
	private JButton cmdSalir;
	private JButton cmdLimpiar;
	private JButton cmdAceptar;
	private JLabel lblPrinterDA;
	private JLabel lblPrinterDefault;
	private JLabel lblPrinterD;
	private JLabel lblPrinterDetectado;
	private JLabel lblMensaje;
	private OSConfigPrinter printerTerminal;
	private OSConfigPrinter printerConectado;
	private JPanel pnlPrinterModelos;
	private String printerNameSelected="";
	private JCheckBox[] arrchkSeleccion;

	/**
	 * Runs the terminal lookup first and then the connected lookup, so both fields are set before
	 * they are compared. If the two type ids are equal, the connected printer already matches the
	 * terminal, so the accept button is disabled and its hint hidden. If either printer is null,
	 * the buttons keep their defaults.
	 */
	private void Inicializar(){
		ValidarPrinterTerminal();
		ValidarPrinterConectado() ;
		if (printerConectado!=null && printerTerminal!=null
				&& printerConectado.getIdTipoImpresora().equals(printerTerminal.getIdTipoImpresora())) {
			cmdAceptar.setEnabled(false);	
			lblMensaje.setVisible(false);
		}
	}

	/**
	 * Turns a "|"-separated description into the text for the detected-printer label. "[|]" is
	 * used so the pipe is matched literally rather than as a regex alternation. "EPSON" yields one
	 * piece and is shown as is. "EPSON|STAR" yields two pieces and asks the user to choose. A
	 * string made only of pipes splits to zero pieces, since trailing empty strings are dropped,
	 * and gives "---".
	 */
	private String getPrinterNameFromConectado(String printerName) {
		String result="";
		String[] arrPrinterName=new String[0];

		arrPrinterName=printerName.split("[|]");
		if (arrPrinterName.length==1){
			result=printerName;
		}else if(arrPrinterName.length>1) {
			result="SELECCIONE UNA OPCION";
		}else {
			result="---";
		}//if length==1,else
		return result; 
	}

	private String getPrinterSelected() {
		String result="";
		for(Integer i=0 ;i<arrchkSeleccion.length;i++){
			if (arrchkSeleccion[i].isSelected()){
				result=arrchkSeleccion[i].getText();
			}
		}
		return result; 
	}

	/**
	 * Rebuilds the model panel with one checkbox per "|"-separated name. The ButtonGroup makes the
	 * boxes mutually exclusive, and the first is pre-selected. For example, "A|B" gives boxes A
	 * and B with A checked. arrchkSeleccion is sized to the piece count and holds the boxes in the
	 * same order. An exception here ends the work with no message, leaving whatever boxes were
	 * already added.
	 */
	private void fillPrinterNameFromConectado(String printerName) {

		String[] arrPrinterName=new String[0];
		JCheckBox rbItem=null;
		ButtonGroup group = new ButtonGroup();
		Integer I=0;
		try{
			arrPrinterName=printerName.split("[|]");
			arrchkSeleccion=new JCheckBox[arrPrinterName.length];//arreglo de items
			if (pnlPrinterModelos!=null){
				// Clears the boxes from any earlier call and refreshes the panel, so repeated
				// calls don't stack duplicates.
				pnlPrinterModelos.removeAll();
				pnlPrinterModelos.updateUI();
				pnlPrinterModelos.setEnabled(true);
				
			}
			for( I=0 ;I<arrPrinterName.length;I++){
				rbItem=new JCheckBox();// item checbox
				rbItem.setName(arrPrinterName[I]);
				rbItem.setFont(new Font("Arial", Font.PLAIN, 16));
				rbItem.setForeground(Color.WHITE);
				rbItem.setBackground(new Color(66,139,202));
				rbItem.setText(arrPrinterName[I]);
				rbItem.setVisible(true);
				if (I==0){
					rbItem.setSelected(true);
				}
				group.add(rbItem);
				rbItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
					}
				});
				if (pnlPrinterModelos!=null){
					pnlPrinterModelos.add(rbItem);
				}
				arrchkSeleccion[I]=rbItem;
			}

		}catch(Exception e){

		}
	}

	/**
	 * Fills lblPrinterDefault only when a printer with a non-empty description comes back;
	 * otherwise the label keeps "---". printerTerminal is still assigned, even to null, and
	 * Inicializar reads it.
	 */
	private void ValidarPrinterTerminal(){
		try{
			printerTerminal = PrinterHelper.getPrinterConfiguredinTerminal();
			if (printerTerminal!=null && !printerTerminal.getDescripcion().isEmpty()){
				lblPrinterDefault.setText(printerTerminal.getDescripcion());
			}
		}catch(Exception e){

		}
	}
	/**
	 * The label text comes from getDescripcion, while the checkboxes come from getPrinterName, so
	 * the two can list different values. Any exception leaves the label at "---" and the panel
	 * empty.
	 */
	private void ValidarPrinterConectado(){
		try{
			printerConectado = PrinterHelper.getPrinterConnectedPhisically();
			if (printerConectado!=null && !printerConectado.getDescripcion().isEmpty()){
				lblPrinterDetectado.setText(getPrinterNameFromConectado(printerConectado.getDescripcion()));
				fillPrinterNameFromConectado(printerConectado.getPrinterName());//se carga items de configuracion para poder realizar swtcheo por el usuario
			}
		}catch(Exception e){
		}
	}
	private void CambiarPrinter(){
	}

	private Boolean ValidarCambio() throws Exception{
		Boolean result=true;
		if (printerTerminal==null || printerConectado==null){
			result=false;
		}
		if (result && printerConectado.getIdTipoImpresora().equals(printerTerminal.getIdTipoImpresora())){//validar que la terminal tiene configurado la misma impresora
			result=false;
		}
		if (result && printerConectado.getIdTipoImpresora()<=0){
			result=false;
		}
		return result;
	}


	/**
	 * PrinterDefaultValidacion must not be null, because comparing it with false unboxes it. The
	 * message argument is not read here.
	 */
	public JPnlVisorPrinterConnected(JDialog thisdialog,String message,Boolean PrinterDefaultValidacion) {
		dialog=thisdialog;

		setBackground(Color.WHITE);
		setLayout(null);

		TitledBorder border = new TitledBorder(" ");
		border.setTitleJustification(TitledBorder.CENTER );
		border.setTitlePosition(TitledBorder.CENTER );

		// Components are created and added before Inicializar; the Validar methods call setText on
		// these labels and add to pnlPrinterModelos.
		add(getCmdSalir());
		

		add(getCmdLimpiar());

		JLabel lblQueDeseaRealizar = new JLabel("Configurar Printer");
		lblQueDeseaRealizar.setFont(new Font("Dialog", Font.BOLD, 18));
		lblQueDeseaRealizar.setBounds(20, 11, 658, 37);
		add(lblQueDeseaRealizar);
		add(getCmdAceptar());
		
		 add(getLblPrinterDA());
		 
		
		 add(getLblPrinterDefault());
		 
				
		 add(getLblPrinterD());
		 
			
		 add(getLblPrinterDetectado());
		 add(getLblMensaje());
		 
		 JLabel lblMensajeAsignarPrinterDefault = new JLabel("Asignar Printer Detectado como Default");
		 lblMensajeAsignarPrinterDefault.setHorizontalAlignment(SwingConstants.LEFT);
		 lblMensajeAsignarPrinterDefault.setForeground(Color.GRAY);
		 lblMensajeAsignarPrinterDefault.setFont(new Font("Tahoma", Font.BOLD, 10));
		 lblMensajeAsignarPrinterDefault.setBounds(20, 285, 237, 41);
		 add(lblMensajeAsignarPrinterDefault);
			
		 // Built before Inicializar so fillPrinterNameFromConectado finds it non-null and actually
		 // adds the checkboxes to it.
		 pnlPrinterModelos = new JPanel();
		    pnlPrinterModelos.setFont(new Font("Dialog", Font.PLAIN, 15));
		    pnlPrinterModelos.setEnabled(true);
		    pnlPrinterModelos.setBackground(Color.WHITE);
		    pnlPrinterModelos.setAlignmentX(0.0f);
		    pnlPrinterModelos.setBounds(10, 168, 529, 120);
		    pnlPrinterModelos.setAlignmentX(0.0f); 
		    border = new TitledBorder("Seleccione Modelo del Printer");
			border.setTitleJustification(TitledBorder.CENTER );
			border.setTitlePosition(TitledBorder.CENTER );
			pnlPrinterModelos.setBorder(border);
		    // JPanel's default layout is FlowLayout, which is why this cast works. Left alignment
		    // with no gaps packs the checkboxes in reading order.
		    FlowLayout fl_pnlPrinterModelos = (FlowLayout)pnlPrinterModelos.getLayout();
		    fl_pnlPrinterModelos.setAlignment(FlowLayout.LEFT);
		    fl_pnlPrinterModelos.setVgap(0);
			fl_pnlPrinterModelos.setHgap(0);
		    add(pnlPrinterModelos); 
		 
		 
		 Inicializar();//se crga datos convenientes
		 
		 // When the flag is false, the "assign detected printer" caption is hidden. When it is
		 // true, the accept button and its hint are hidden instead.
		 if (PrinterDefaultValidacion==false){//se colocan estas por default
			 lblMensajeAsignarPrinterDefault.setVisible(false);
		 }else {
			 cmdAceptar.setVisible(false);
			 this.lblMensaje.setVisible(false);
		 }
		 
		 // A terminal id of zero or less hides the accept button and hint whatever the flag says,
		 // overriding the branch above.
		 if (Tools.TerminalId<=0){
			 cmdAceptar.setVisible(false);
			 this.lblMensaje.setVisible(false);
		 }
	}

	/**
	 * Lazily creates the exit button, so repeated calls return the same instance. Pressing it
	 * hides the dialog passed to the constructor.
	 */
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton(Tools.IMG_EXIT);
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dialog.setVisible(false);					
				}
			});
			
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(Color.WHITE);
			cmdSalir.setBounds(353, 327, 123, 82);
		}
		return cmdSalir;
	}

	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar ");
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(new Color(66,139,202));
			cmdLimpiar.setBounds(255, 605, 171, 52);
		}
		return cmdLimpiar;
	}

	/**
	 * Same lazy pattern. Inicializar may later disable this button, and the constructor may hide
	 * it.
	 */
	private JButton getCmdAceptar() {
		if (cmdAceptar == null) {
			cmdAceptar = new JButton(Tools.IMG_ADD);
			cmdAceptar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					CambiarPrinter();
				}
			});
			cmdAceptar.setForeground(Color.WHITE);
			cmdAceptar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdAceptar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdAceptar.setBackground(Color.WHITE);
			cmdAceptar.setBounds(220, 327, 123, 82);
		}
		return cmdAceptar;
	}
	private JLabel getLblPrinterDA() {
		if (lblPrinterDA == null) {
			lblPrinterDA = new JLabel("Printer Default Actual");
			lblPrinterDA.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterDA.setForeground(Color.GRAY);
			lblPrinterDA.setFont(new Font("Tahoma", Font.BOLD, 13));
			lblPrinterDA.setBounds(20, 46, 200, 41);
		}
		return lblPrinterDA;
	}
	/**
	 * Starts at "---" until ValidarPrinterTerminal finds a description.
	 */
	private JLabel getLblPrinterDefault() {
		if (lblPrinterDefault == null) {
			lblPrinterDefault = new JLabel("---");
			lblPrinterDefault.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterDefault.setForeground(Color.GRAY);
			lblPrinterDefault.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblPrinterDefault.setBounds(230, 46, 309, 41);

		}
		return lblPrinterDefault;
	}
	private JLabel getLblPrinterD() {
		if (lblPrinterD == null) {
			lblPrinterD = new JLabel("Printer Detectado");
			lblPrinterD.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterD.setForeground(Color.GRAY);
			lblPrinterD.setFont(new Font("Tahoma", Font.BOLD, 13));
			lblPrinterD.setBounds(20, 95, 200, 41);
		}
		return lblPrinterD;
	}
	/**
	 * Starts at "---" until ValidarPrinterConectado finds a description.
	 */
	private JLabel getLblPrinterDetectado() {
		if (lblPrinterDetectado == null) {
			lblPrinterDetectado= new JLabel("---");
			lblPrinterDetectado.setHorizontalAlignment(SwingConstants.LEFT);
			lblPrinterDetectado.setForeground(Color.GRAY);
			lblPrinterDetectado.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblPrinterDetectado.setBounds(230, 95, 309, 41);
		}
		return lblPrinterDetectado;
	}
	private JLabel getLblMensaje() {
		if (lblMensaje == null) {
			lblMensaje= new JLabel("Si desea asignar el printer correcto presione el botón con el icono verde");
			lblMensaje.setHorizontalAlignment(SwingConstants.LEFT);
			lblMensaje.setForeground(Color.GRAY);
			lblMensaje.setFont(new Font("Tahoma", Font.BOLD, 12));
			lblMensaje.setBounds(20, 131, 505, 41);
		}
		return lblMensaje;
	}
}
