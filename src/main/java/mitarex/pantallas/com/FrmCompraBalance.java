/*
 * Swing window for buying balance: the operator enters an amount, picks Banca or Cliente Online in
 * a two-box group, and presses Comprar or Enter. GuardarMain reads the selected box's name to
 * choose GuardarEntrega (type 18) or GuardarCompraOnline (type 22). Each of these first checks the
 * amount with Validar, then runs a chain of modal dialogs (ValidarBanca or ValidarCliente) that
 * stores idTerminal or idCliente in fields. It then serializes a request with Gson, sends it
 * through WebServiceHelper or AdmTransaccionRequest according to configuration, prints the receipt
 * from crearDataMethod3 once or twice, and closes the window. Errors during a purchase are shown
 * by mostrarMensaje and leave the window open. The constructor must run initialize before
 * SetLanguage and LoadTipoTransaccion, because both use components that initialize creates.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.negocio.com.BancaResultHelper;
import mitarex.negocio.com.ClienteResultHelper;
import mitarex.negocio.com.TransaccionesRequestHelper;
import mitarex.negocio.com.TransaccionesResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Holds the frame and its widgets as fields. Each get method creates its widget on the first call
 * and returns the same instance afterwards, so initialize is where all of them are built and
 * added.
 */
public class FrmCompraBalance {

	/**
	 * Public so the caller can show the frame. Every dialog this class opens is modal and placed
	 * relative to it, and closing it disposes it.
	 */
	public JFrame frmRecibirEfectivo;
	private JPanel panel;
	private JLabel label;
	private JButton cmdRecibir;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JTextField txtMontoRecibido;
	private JLabel lblMontoRecibido;
	String[] arrDatoFecha = new String[0];
    /**
     * Terminal id set by ValidarBanca on success and sent by both save paths. ValidarBanca and
     * ValidarCliente each reset it to 0 on entry.
     */
    private Integer idTerminal=0;
    /**
     * Client id set only by a successful ValidarCliente and sent only by GuardarCompraOnline.
     */
    private Integer idCliente=0;
    /**
     * Values 1 to 3 match the switch cases in mostrarMensaje.
     */
    private static Integer MENSAJE_ERROR=1;
    private static Integer MENSAJE_INFO=2;
    private static Integer MENSAJE_WAR=3;
    private JCheckBox chkImprimirCopia;
	private JPanel panel_TipoTransaccion;
	/**
	 * The two checkboxes built by LoadTipoTransaccion. Their names "chk18" and "chk22" carry the
	 * transaction type ids that chkTipoTransaccionGetCurrent parses.
	 */
	private JCheckBox[] arrchkTipoTransaccion;
	JLabel lblEntregaDeEfctivo;
	private JButton button;
	

	/**
	 * Shows a modal message dialog over the frame. When messageCode is non-empty, the translated
	 * text for that code replaces message, so callers pass "" to show message as given.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,String messageCode)
	{
		String[] arrErrores=new String[0];
		String titulo="";

		if(!messageCode.isEmpty())
		{
			message=LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());	
		}
		
		switch(tipomensaje)
		{
		case 1:

			
			// An error may hold several entries joined by "|". For example, "A|B" becomes "A",
			// newline, "B", newline. A message without "|" splits into one part and is left
			// unchanged.
			arrErrores=message.split("[|]");
			
			
			if(arrErrores.length>1)
			{
				message="";
				
				for(String mensaje: arrErrores)
				{
					message+=mensaje + Tools.newLine;
				}
				
			}
						
			titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 2:
			titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 3:
			titulo=LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
		default:            
			break;
		}

		Boolean aceptado = true;

		// Modal, so setVisible(true) below blocks until the panel closes the dialog.
		JDialog framedialog = new JDialog(frmRecibirEfectivo,titulo, true);    
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message); 
		framedialog.pack();

		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize = frmRecibirEfectivo.getSize();
		Point p = frmRecibirEfectivo.getLocation();

		// Places the dialog a quarter of the way into the parent. A frame at (100,100) sized
		// 645x446 puts it at (100+161, 100+111) = (261,211). setBounds then fixes the size at
		// 500x330, overriding whatever pack chose.
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();


		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4,500,330);


		framedialog.setVisible(true);    

		if (!framedialog.isVisible())
		{
			if(!keyboard.enEdicion)
			{
				aceptado=keyboard.Aceptado;	
			}
		}

	}
	/**
	 * Order matters: initialize creates every component that SetLanguage relabels, and the panel
	 * that LoadTipoTransaccion fills.
	 */
	public FrmCompraBalance() {
		initialize();		
		// substring(0,10) throws if Tools.getFechaLoteria returns fewer than ten characters, which
		// aborts construction of the window.
		arrDatoFecha =Tools.getFechaLoteria().substring(0,10).split("[-]");
		
		

		validarConfiguracion();
		
		SetLanguage();
		
		LoadTipoTransaccion();
		
		
	}
	
	/**
	 * Replaces the built-in Spanish captions with text for the configured language. The frame
	 * title and the heading label share one key.
	 */
	private void SetLanguage()
	{
		this.cmdRecibir.setText(LangMan.getLanguageItem("LB_BUYBALANCE", Tools.config.getLanguage()));
		this.chkImprimirCopia.setText(LangMan.getLanguageItem("LB_PRINTCOPY", Tools.config.getLanguage()));
		this.btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		this.btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		this.frmRecibirEfectivo.setTitle(LangMan.getLanguageItem("LB_CASHBUYCREEN", Tools.config.getLanguage()));
		this.lblEntregaDeEfctivo.setText(LangMan.getLanguageItem("LB_CASHBUYCREEN", Tools.config.getLanguage()));
		this.label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		this.label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
		this.lblMontoRecibido.setText(LangMan.getLanguageItem("LB_AMOUNTTOBUY", Tools.config.getLanguage()));
	}
	
    /**
     * Opens the on-screen numeric keypad. When the dialog closes with the keypad no longer
     * editing, its number replaces the amount field's text; otherwise the field keeps its value.
     */
    private void setKeyboardEntry()
    {
    	
    	JDialog framedialog = new JDialog(frmRecibirEfectivo, LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()), true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		JPnlKeyboardHX keyboardhex = new JPnlKeyboardHX(framedialog);
		framedialog.pack();

		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize = frmRecibirEfectivo.getSize();
		Point p = frmRecibirEfectivo.getLocation();

		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();


		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4,400,330);


		framedialog.setVisible(true);
		
		if (!framedialog.isVisible())
		{
			if(!keyboard.enEdicion)
			{
				this.txtMontoRecibido.setText(keyboard.txtNumero.getText());
			}
		}
    }
	
	
	
	/**
	 * Builds the frame with a null layout, so every child is placed only by its own setBounds. The
	 * bank and user labels are filled after their getters have created them.
	 */
	private void initialize() {
		frmRecibirEfectivo = new JFrame();
		frmRecibirEfectivo.setTitle("Comprar Balance");
		frmRecibirEfectivo.getContentPane().setBackground(Color.WHITE);
		frmRecibirEfectivo.getContentPane().setLayout(null);
		frmRecibirEfectivo.getContentPane().add(getPanel());
		frmRecibirEfectivo.getContentPane().add(getCmdRecibir());
		frmRecibirEfectivo.getContentPane().add(getBtnLimpiar());
		frmRecibirEfectivo.getContentPane().add(getBtnSalir());
		frmRecibirEfectivo.getContentPane().add(getLabel_1());
		frmRecibirEfectivo.getContentPane().add(getLabel_2());
		frmRecibirEfectivo.getContentPane().add(getLblUsuario());
		frmRecibirEfectivo.getContentPane().add(getLblBancaNombre());
		frmRecibirEfectivo.getContentPane().add(getSeparator());
		frmRecibirEfectivo.getContentPane().add(getSeparator_1());
		frmRecibirEfectivo.getContentPane().add(getTxtMontoRecibido());
		frmRecibirEfectivo.getContentPane().add(getLblMontoRecibido());
		frmRecibirEfectivo.setBounds(100, 100, 645, 446);

		// Shows the bank name followed by its external id in parentheses. Tools.BancaIDExterno
		// must be non-null here, or toString throws.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		lblEntregaDeEfctivo = new JLabel("Comprar Balance");
		lblEntregaDeEfctivo.setFont(new Font("Dialog", Font.BOLD, 18));
		lblEntregaDeEfctivo.setBounds(142, 0, 384, 48);
		frmRecibirEfectivo.getContentPane().add(lblEntregaDeEfctivo);
		
		chkImprimirCopia = new JCheckBox("Imprimir Copia");
		// Copy printing starts on. Both save paths print a second receipt while this box stays
		// selected.
		chkImprimirCopia.setSelected(true);
		chkImprimirCopia.setBounds(369, 236, 198, 23);
		frmRecibirEfectivo.getContentPane().add(chkImprimirCopia);
		// Added here so that LoadTipoTransaccion, called later by the constructor, finds the panel
		// non-null and can place the checkboxes in it.
		frmRecibirEfectivo.getContentPane().add(getPanel_TipoTransaccion());
		frmRecibirEfectivo.getContentPane().add(getButton());
		
		// Closing disposes only this frame. The Salir button and both successful saves post
		// WINDOW_CLOSING, which is handled here.
		frmRecibirEfectivo.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		
		
		
		// Moves the caret to the amount field as soon as the window first opens, so the operator
		// can type and press Enter right away.
		frmRecibirEfectivo.addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e)
            {
            	txtMontoRecibido.requestFocus();
            }
        });
	}
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}
	/**
	 * Uses mouseClicked instead of an ActionListener, so only a mouse press and release on the
	 * button starts a purchase here. Keyboard submission goes through the Enter handler on the
	 * amount field.
	 */
	private JButton getCmdRecibir() {
		if (cmdRecibir == null) {
			cmdRecibir = new JButton("Comprar");
			cmdRecibir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					
					// Stops a click from starting a purchase while the button is disabled.
					if(cmdRecibir.isEnabled())
					{
						GuardarMain();	
					}
					
				}
			});
			cmdRecibir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdRecibir.setBounds(10, 315, 144, 39);
		}
		return cmdRecibir;
	}
	
	//Para que se coloque el foco en la caja de texto automaticamente
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
	    // Waits until the field is inside a root pane. If that root pane has a default button, it
	    // hooks that button's focus so the first permanent focus the button gains is handed to the
	    // field. After that, both listeners remove themselves. If no default button exists yet,
	    // the hierarchy listener stays and tries again on the next hierarchy change.
	    datos.addHierarchyListener(new HierarchyListener() {
	        // Keeps a reference to the listener itself so the inner focus listener can remove it.
	        HierarchyListener hierarchyListener = this;
	        @Override
	        public void hierarchyChanged(HierarchyEvent e) {
	            final JRootPane rootPane = SwingUtilities.getRootPane(datos);
	            if (rootPane != null) { // now the component has been added to the component hierarchy:
	                // add a focus listener to the ok button:
	                // hierarchyListener not needed anymore after this...
	                final JButton okButton = rootPane.getDefaultButton();
	                if (okButton != null) {
	                    okButton.addFocusListener(new FocusAdapter() {
	                        @Override
	                        public void focusGained(FocusEvent e) {
	                            if (!e.isTemporary()) { // ignore temporary focus events to make sure password is focused as soon as the "real" focus comes back to the ok button..
	                                datos.requestFocusInWindow();
	                                datos.removeHierarchyListener(hierarchyListener); // now make sure we don't insert uselessly:
	                                okButton.removeFocusListener(this);
	                            }
	                        }
	                    });
	                }
	            }
	        }
	    });
	}
	
	/**
	 * Rebuilds the transaction-type choice as two checkboxes in one ButtonGroup, so at most one is
	 * selected. Both call setSelected(true), but ButtonGroup.add clears a selected button when the
	 * group already has a selection. As a result, Banca (type 18) starts selected and Cliente
	 * Online (type 22) does not.
	 */
	private void LoadTipoTransaccion()
	{

    	 JCheckBox rbLoteria = null;
         ButtonGroup group = new ButtonGroup();
         
         try
         {
             //tipo de transaccion
        	 arrchkTipoTransaccion = new JCheckBox[2];
             
        	 
             // Removes earlier boxes so a repeat call does not stack duplicates. If the panel does
             // not exist yet, the boxes are still built and stored in the array but never shown.
             if(panel_TipoTransaccion!=null)
             {
            	 panel_TipoTransaccion.removeAll();
            	 panel_TipoTransaccion.updateUI();
            	 panel_TipoTransaccion.setEnabled(true);
             }

    		 //Banca
    		 rbLoteria = new JCheckBox();
             // The name is the type id prefixed with "chk"; chkTipoTransaccionGetCurrent strips
             // the prefix to get 18.
             rbLoteria.setName("chk18");
             rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
             rbLoteria.setForeground(Color.WHITE);
             rbLoteria.setBackground(new Color(66,139,202));
             rbLoteria.setText("Banca");
             rbLoteria.setVisible(true);
             rbLoteria.setSelected(true);
             group.add(rbLoteria);
             
             if(panel_TipoTransaccion!=null)
             {
            	 panel_TipoTransaccion.add(rbLoteria);	
             }
             
             arrchkTipoTransaccion[0]=rbLoteria;
             
             //Cliente online
    		 rbLoteria = new JCheckBox();
             // Gives type 22, matching the branch in GuardarMain for the online client purchase.
             rbLoteria.setName("chk22");
             rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
             rbLoteria.setForeground(Color.WHITE);
             rbLoteria.setBackground(new Color(66,139,202));
             rbLoteria.setText("Cliente Online");
             rbLoteria.setVisible(true);
             rbLoteria.setSelected(true);
             group.add(rbLoteria);
             
             if(panel_TipoTransaccion!=null)
             {
            	 panel_TipoTransaccion.add(rbLoteria);
             }
             arrchkTipoTransaccion[1]=rbLoteria;
             
         }
         catch(Exception ex)
         {
        	 
         }
	}
	
	//consumir id banca  
	private Boolean ValidarBanca()
	{ 
        // Asks for a branch validation code on a password keypad, looks it up, and then asks for
        // confirmation using the returned description. It returns true and stores idTerminal only
        // when a code was entered and the confirmation was accepted. Any exception, including one
        // from the lookup, is shown through mostrarMensaje and makes it return false.
        WebServiceHelper Obj =new WebServiceHelper();
        BancaResultHelper objC =new BancaResultHelper();
        Integer Valor=0;
        // Reset first so a failed validation cannot leave an earlier terminal id for the save to
        // send.
        idTerminal=0;
        String str = "";
        Boolean aceptado = false;
        AdmTransaccionRequest transaccionesRequest= new AdmTransaccionRequest();
        Boolean Result=false;
        
		try
		{
				JDialog framedialog = new JDialog(frmRecibirEfectivo, LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage()), true);
				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog,LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage())); 
		
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);
		
				Dimension parentSize = frmRecibirEfectivo.getSize();
				Point p = frmRecibirEfectivo.getLocation();
		
				framedialog.setLocation(p.x + parentSize.width / 4, p.y
						+ parentSize.height / 4);
				framedialog.setSize(keyboard.getPreferredSize());
				framedialog.pack();
		
		
				framedialog.setBounds(p.x + parentSize.width / 4, p.y
						+ parentSize.height / 4, 280, 330);
						
				framedialog.setVisible(true);
						
				// After the modal dialog returns it is hidden. str stays "" if the keypad was
				// still editing, and the check below turns that into the error message.
				if (!framedialog.isVisible())
				{
					if(!keyboard.enEdicion)
					{
						str=keyboard.txtNumero.getText();	
					}
				}
						
				
				if (str.toString().equals(null) || str.toString().equals("")) { 
					throw new Exception("Debe colocar el código de validación de la caja");		        
				}
				
				
				if(!str.isEmpty())
				{				
					// The same lookup goes either through WebServiceHelper or through
					// AdmTransaccionRequest, chosen by the configuration flag. Both return a
					// BancaResultHelper.
					if(!Tools.config.getUseServiceApi())
					{
						objC = Obj.validarBancaAdm(str);	
					}
					else
					{
						objC =transaccionesRequest.ValidarBancaAdm(str);	
					}
					
					
					// The title and message are the MSG0093 text followed by the branch
					// description and " ?". A null description throws and is reported as an error
					// by the catch below.
					framedialog = new JDialog(frmRecibirEfectivo, LangMan.getLanguageItem("MSG0093", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?", true);    
					JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0093", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?");
					framedialog.pack();
		
					framedialog.getContentPane().add(keyboardx);
					
					parentSize = frmRecibirEfectivo.getSize();
					p = frmRecibirEfectivo.getLocation();
		
					framedialog.setLocation(p.x + parentSize.width / 4, p.y
							+ parentSize.height / 4);
					framedialog.setSize(keyboardx.getPreferredSize());
					framedialog.pack();
		
		
					framedialog.setBounds(p.x + parentSize.width / 4, p.y
							+ parentSize.height / 4,500,330);
		
		
					framedialog.setVisible(true);    
		
					if (!framedialog.isVisible())
					{
						if(!keyboardx.enEdicion)
						{
							aceptado=keyboardx.Aceptado;	
						}
					}
					
					// aceptado stays false if the dialog closed while still editing or was
					// declined, so only an explicit acceptance reaches the id assignment.
					if (!aceptado)
					{
						Result=false;
						throw new Exception("Verifique para recibir efectivo nuevamente");
					}
						
					idTerminal=objC.getIdTerminal();
					
					Result=true;
					
				}
			}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(),MENSAJE_ERROR,"");		
		}
		finally
		{
			Obj=null;
			objC=null;
		}
		
		return Result;
	}

	/**
	 * Validates the client in three modal steps. First a code (MSG0095) is looked up. Then a
	 * second keypad (MSG0096) asks for a token that must equal objC.getToken(). Only then is the
	 * client description shown for confirmation. A token mismatch skips the confirmation, leaves
	 * aceptado false and ends in the MSG0097 error. Success stores idCliente and returns true.
	 */
	private Boolean ValidarCliente()
	{
        WebServiceHelper Obj =new WebServiceHelper();
        ClienteResultHelper objC =new ClienteResultHelper();
        Integer Valor=0;
        // Resets idTerminal, not idCliente, so idCliente keeps its last value until a successful
        // validation overwrites it.
        idTerminal=0;
        String str = "";
        Boolean aceptado = false;
        AdmTransaccionRequest transaccionesRequest= new AdmTransaccionRequest();
        Boolean Result=false;
        
		try
		{
				JDialog framedialog = new JDialog(frmRecibirEfectivo, LangMan.getLanguageItem("MSG0095", Tools.config.getLanguage()), true);
				JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog,LangMan.getLanguageItem("MSG0095", Tools.config.getLanguage())); 
		
				framedialog.pack();
				framedialog.getContentPane().add(keyboard);
		
				Dimension parentSize = frmRecibirEfectivo.getSize();
				Point p = frmRecibirEfectivo.getLocation();
		
				framedialog.setLocation(p.x + parentSize.width / 4, p.y
						+ parentSize.height / 4);
				framedialog.setSize(keyboard.getPreferredSize());
				framedialog.pack();
		
		
				framedialog.setBounds(p.x + parentSize.width / 4, p.y
						+ parentSize.height / 4, 400, 330);
						
				framedialog.setVisible(true);
						
				if (!framedialog.isVisible())
				{
					if(!keyboard.enEdicion)
					{
						str=keyboard.txtNumero.getText();	
					}
				}
						
				
				if (str.toString().equals(null) || str.toString().equals("")) { 
					throw new Exception("Debe colocar el código de validación de la caja");		        
				}
				
				if(!str.isEmpty())
				{					
					// Same configuration switch as in ValidarBanca, here returning a
					// ClienteResultHelper.
					if(!Tools.config.getUseServiceApi())
					{
						objC = Obj.validarClienteAdm(str);	
					}
					else
					{
						objC =transaccionesRequest.ValidarClienteAdm(str);	
					}	
					
					framedialog = new JDialog(frmRecibirEfectivo, LangMan.getLanguageItem("MSG0096", Tools.config.getLanguage()), true);    
					keyboard = new JPnlKeyboardPassword(framedialog,LangMan.getLanguageItem("MSG0096", Tools.config.getLanguage())); 
					
					framedialog.pack();
		
					framedialog.getContentPane().add(keyboard);
					
					parentSize = frmRecibirEfectivo.getSize();
					p = frmRecibirEfectivo.getLocation();
		
					framedialog.setLocation(p.x + parentSize.width / 4, p.y
							+ parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
		
		
					framedialog.setBounds(p.x + parentSize.width / 4, p.y
							+ parentSize.height / 4,280,330);
		
		
					framedialog.setVisible(true);
					
					if (!framedialog.isVisible())
					{
						if(!keyboard.enEdicion)
						{
							str=keyboard.txtNumero.getText();	
						}
					}
					
					// Exact, case-sensitive match of the second entry against the looked-up token.
					// A null token throws and is reported through the catch below.
					if(objC.getToken().equals(str))
					{
						//mostrar aceptacion del cliente
						framedialog = new JDialog(frmRecibirEfectivo, LangMan.getLanguageItem("MSG0098", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?", true);    
						JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0098", Tools.config.getLanguage()) + objC.getDescripcion().toString() + " ?");
						framedialog.pack();
			
						framedialog.getContentPane().add(keyboardx);
						
						parentSize = frmRecibirEfectivo.getSize();
						p = frmRecibirEfectivo.getLocation();
			
						framedialog.setLocation(p.x + parentSize.width / 4, p.y
								+ parentSize.height / 4);
						framedialog.setSize(keyboardx.getPreferredSize());
						framedialog.pack();
			
			
						framedialog.setBounds(p.x + parentSize.width / 4, p.y
								+ parentSize.height / 4,500,330);			
			
						framedialog.setVisible(true);    
			
						if (!framedialog.isVisible())
						{
							if(!keyboardx.enEdicion)
							{
								aceptado=keyboardx.Aceptado;	
							}
						}	
					}
					
					
					if (!aceptado)
					{
						Result=false;
						throw new Exception(LangMan.getLanguageItem("MSG0097", Tools.config.getLanguage()));
					}
					
					// Reached only after the confirmation was accepted; GuardarCompraOnline sends
					// this id.
					idCliente=objC.getIdCliente();
					
					Result=true;
					
				}
			}
		catch(Exception ex)
		{
			mostrarMensaje(ex.getMessage(),MENSAJE_ERROR,"");		
		}
		finally
		{
			Obj=null;
			objC=null;
		}
		
		return Result;
	}	
	
	/**
	 * Builds the printable receipt as one string in this order: an optional printer head control
	 * sequence, centred header lines, optional extra lines, date and time, a CUADRE title,
	 * concept, amount, footer, blank lines, and finally the paper-cut sequence from configuration.
	 * Any exception is rethrown with "Error Imprimiendo " in front of its message.
	 */
	private String crearDataMethod3(TransaccionesResultHelper Obj, Boolean visualizar, String concepto) throws Exception {
		
		String strData = "";
		Integer i=0;
		String[] arrFecha = new String[0];        
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		
		try {
			
			strData += Tools.newLine;
			
			// Control sequences are added only for printing; a preview (visualizar true) gets
			// plain text.
			if(!visualizar) 
			{	
			 strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));	
			}						
			
			// Removes every "v" from what has been built so far, which at this point is only the
			// leading newline and the head sequence.
			strData = strData.replace("v", "");
			// Centres a line by left padding. For example, a head width of 32 and a
			// three-character line give (32-3)/2 = 14 spaces.
			strData+=Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if(!Tools.config.getLineaRecibo2().isEmpty()){
				strData+=Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			
			if(!visualizar) 
			{	
			 strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));	
			}
			
			if(!Tools.config.getLineaRecibo3().isEmpty()){
				strData+=Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
			
			if(!Tools.config.getLineaRecibo4().isEmpty()){
				strData+=Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			}
						
			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			// FecTransaccion is split on spaces and printed only when it has exactly three parts;
			// the time shown is the second and third parts. The padding puts "Hora" at half the
			// footer width. For example, a width of 40 and a ten-character date give 20 - 17 = 3
			// spaces.
			arrFecha=Obj.getFecTransaccion().toString().split(" ");
			if(arrFecha.length==3){
				strData += "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Fecha: " + arrFecha[0]).length()) +  "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}
			
			// For example, a body width of 40 gives 16 dashes on each side of CUADRE, 38
			// characters in all.
			strData+=Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2 - 4) + "CUADRE" +  Tools.Separator("-",Tools.config.getPrintBodyLineCount()/2 - 4) + Tools.newLine;
			
			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			
			// The pattern prints exactly two decimals and groups thousands. For example, 1250.5
			// prints as 1,250.50, while 0.5 prints as .50 because # shows no leading zero.
			DecimalFormat formatter = new DecimalFormat("#,###.00");
			
			strData += "CONCEPTO: $ " + concepto + Tools.newLine;
			strData += "MONTO RECIBIDO: $ " + formatter.format(Obj.getMonto()).toString() + Tools.newLine;			
			
			strData+=Tools.Separator(" ") + Tools.newLine;
			strData += "RECIBIDO: " + Tools.newLine;
			strData+=Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			strData+= Tools.config.getPieRecibo() + Tools.newLine;
			strData+=Tools.Separator(" ") + Tools.newLine;
			strData+=Tools.Separator(" ") + Tools.newLine;
			strData+=Tools.Separator(" ") + Tools.newLine;
			strData+=Tools.Separator(" ") + Tools.newLine;
			strData+=Tools.Separator(" ") + Tools.newLine;
			// The cut sequence comes last, after the blank lines, so the paper is cut below the
			// footer.
			strData += new String(cutP);
			
			
			
			
			
			return strData;
        } catch (Exception e) {
            throw new Exception("Error Imprimiendo " + e.getMessage());
        }
	}
	
	/**
	 * Returns the type id of the first selected checkbox, parsed from its name: "chk22" becomes
	 * 22. With none selected it returns 0, and GuardarMain then does nothing. A name without a
	 * number after "chk" throws NumberFormatException.
	 */
	private Integer chkTipoTransaccionGetCurrent()
	{
		Integer IdTipoTrans=0;
	   	 
    	if(this.arrchkTipoTransaccion != null)
    	{
    		for(JCheckBox chkTipo:this.arrchkTipoTransaccion)
    		{
    			if(chkTipo.isSelected())
    			{
    				IdTipoTrans=Integer.parseInt(chkTipo.getName().replace("chk", ""));
    				break;
    			}
    		}
    	}
    	
    	return IdTipoTrans;
	}	
	
	/**
	 * Dispatches on the selected type: 18 goes to the branch path and 22 to the online client
	 * path. Any other value, such as 0, is ignored without a message.
	 */
	private void GuardarMain()
	{		
		Integer IdTipo=0;
		
		IdTipo=chkTipoTransaccionGetCurrent();
		
		// Compares by value, since one side is an int literal and the Integer is unboxed.
		if(IdTipo==18)
		{
			GuardarEntrega();
		}
		else if(IdTipo==22)
		{
			GuardarCompraOnline();
		}
	}
	
	/**
	 * Branch purchase: an amount check, then ValidarBanca for idTerminal, then save and print. Any
	 * exception from parsing, the service call or printing is shown as an error and the window
	 * stays open. The window closes only after printing has finished.
	 */
	private void GuardarEntrega()
	{
		WebServiceHelper Obj= new WebServiceHelper();
		TransaccionesRequestHelper objtr=new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult=new TransaccionesResultHelper();
		Double dblMonto=0.0;
		String dataToPrint="";
		Gson ObjSon=new Gson();
		AdmTransaccionRequest transaccionesRequest= new AdmTransaccionRequest();
		
		if(!Validar())
		{
			return;
		}
		
		
		if(ValidarBanca())
		{
			try
			{
					// Same cleanup as Validar, which has already shown that this text parses to a
					// positive number.
					dblMonto=Double.valueOf(this.txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));				
					// Only the first ten characters of the lottery date are used, for the concept,
					// the date and the reference. The reference is that date, "-", and the
					// external terminal id.
					objtr.setConcepto("COMPRA BALANCE FECHA " + Tools.getFechaLoteria().substring(0,10));
					objtr.setFecTransaccion(Tools.getFechaLoteria().substring(0,10));
					objtr.setIdTerminal(idTerminal);
					objtr.setMonto(dblMonto);
					objtr.setReferencia(Tools.getFechaLoteria().substring(0,10) + "-" +Tools.TerminalIdExterno);
					objtr.setIdTipoTrans(18);
					
					// Gson turns the request's fields into the JSON string passed to whichever
					// back end the flag selects.
					String data=ObjSon.toJson(objtr);
					
					if(!Tools.config.getUseServiceApi())
					{
						objresult=Obj.GuardarTR(data);
					}
					else
					{
						objresult = transaccionesRequest.GuardarTR(data);
					}					
										
					// The receipt is built from what the service returned, not from the request,
					// so the printed amount and concept are the server's.
					dataToPrint=crearDataMethod3(objresult,false,objresult.getConcepto());
					
					Tools.printData(dataToPrint);
					
					if (chkImprimirCopia.isSelected() == true)
					{
						Tools.printData(dataToPrint);
					}
					
					// Posting WINDOW_CLOSING lets the frame's DISPOSE_ON_CLOSE handling close it,
					// the same as the Salir button.
					frmRecibirEfectivo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmRecibirEfectivo, WindowEvent.WINDOW_CLOSING));
			}
			catch(Exception ex)
			{
				mostrarMensaje(ex.getMessage(),MENSAJE_ERROR,"");			
			}
		}
	}
	
	/**
	 * Online client purchase: the same steps as GuardarEntrega, but validated with ValidarCliente
	 * and sent as type 22 with idCliente and IdTipoTransCliente 1.
	 */
	private void GuardarCompraOnline()
	{
		WebServiceHelper Obj= new WebServiceHelper();
		TransaccionesRequestHelper objtr=new TransaccionesRequestHelper();
		TransaccionesResultHelper objresult=new TransaccionesResultHelper();
		Double dblMonto=0.0;
		String dataToPrint="";
		Gson ObjSon=new Gson();
		AdmTransaccionRequest transaccionesRequest= new AdmTransaccionRequest();
		
		if(!Validar())
		{
			return;
		}
		
		
		if(ValidarCliente())
		{
			try
			{
					dblMonto=Double.valueOf(this.txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));				
					objtr.setConcepto("COMPRA BALANCE FECHA " + Tools.getFechaLoteria().substring(0,10));
					objtr.setFecTransaccion(Tools.getFechaLoteria().substring(0,10));
					// idTerminal holds whatever ValidarCliente left in it; that method sets it to
					// 0 on entry.
					objtr.setIdTerminal(idTerminal);
					objtr.setMonto(dblMonto);
					objtr.setReferencia(Tools.getFechaLoteria().substring(0,10) + "-" +Tools.TerminalIdExterno);
					objtr.setIdTipoTrans(22);
					objtr.setIdCliente(idCliente);
					objtr.setIdTipoTransCliente(1);
							
					String data=ObjSon.toJson(objtr);
					
					if(!Tools.config.getUseServiceApi())
					{
						objresult=Obj.GuardarTR(data);
					}
					else
					{
						objresult = transaccionesRequest.GuardarTR(data);
					}
					
					dataToPrint=crearDataMethod3(objresult,false,objresult.getConcepto());
					
					Tools.printData(dataToPrint);
					
					if (chkImprimirCopia.isSelected() == true)
					{
						Tools.printData(dataToPrint);
					}
					
					frmRecibirEfectivo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmRecibirEfectivo, WindowEvent.WINDOW_CLOSING));
			}
			catch(Exception ex)
			{
				mostrarMensaje(ex.getMessage(),MENSAJE_ERROR,"");			}
		}
	}
	
	/**
	 * Accepts the amount only when it parses to a number above zero after commas and a "$ " prefix
	 * are removed. For example, "$ 1,250.50" gives 1250.5 and passes. Empty or non-numeric text
	 * falls back to 0 and shows "Debe capturar el monto".
	 */
	private Boolean Validar()
	{
		Boolean Result=true;
		Double dblValor=0.0;
		
		try
		{
			dblValor=Double.valueOf(this.txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));
		}
		catch(NumberFormatException ex)
		{
			// Sin monto capturado
			dblValor=0.0;
		}
		
		if(dblValor<=0)
		{
			mostrarMensaje("Debe capturar el monto",Tools.MENSAJE_ERROR,"");
			Result=false;
		}		
		
		return Result;
	}
	
	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent event) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(157, 315, 144, 39);
		}
		return btnLimpiar;
	}
	
	/**
	 * Empties the amount field; the selected transaction type and the copy checkbox keep their
	 * state.
	 */
	private void Limpiar()
	{
		txtMontoRecibido.setText("");
		txtMontoRecibido.setText("");		
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posts the same closing event the window's close button would, so
					// DISPOSE_ON_CLOSE disposes the frame.
					frmRecibirEfectivo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmRecibirEfectivo, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(304, 315, 144, 39);
		}
		return btnSalir;
	}
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 72, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 72, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(78, 104, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(82, 69, 314, 28);
		}
		return lblBancaNombre;
	}
	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
			separator.setBackground(Color.GRAY);
			separator.setBounds(26, 183, 465, -24);
		}
		return separator;
	}
	private JSeparator getSeparator_1() {
		if (separator_1 == null) {
			separator_1 = new JSeparator();
			separator_1.setBounds(0, 136, 624, 9);
		}
		return separator_1;
	}
	/**
	 * The amount field. Its document filter sees every change, including setText calls from the
	 * keypad dialog and from Limpiar.
	 */
	private JTextField getTxtMontoRecibido() {
		if (txtMontoRecibido == null) {
			txtMontoRecibido = new JTextField();
			((AbstractDocument) txtMontoRecibido.getDocument())
					.setDocumentFilter(new MyDocumentFilter(11));
			txtMontoRecibido
					.addKeyListener(new KeyAdapter() {
						@Override
						public void keyPressed(KeyEvent event) {
							// Enter submits the same way as clicking Comprar.
							if (KeyEvent.VK_ENTER == event.getKeyCode()) {
								GuardarMain();										
							}
						}
					});

			txtMontoRecibido.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoRecibido.setColumns(10);
			txtMontoRecibido.setBounds(194, 229, 158, 39);
		}
		return txtMontoRecibido;
	}
	private JLabel getLblMontoRecibido() {
		if (lblMontoRecibido == null) {
			lblMontoRecibido = new JLabel("Monto Comprar");
			lblMontoRecibido.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoRecibido.setBounds(0, 229, 184, 39);
		}
		return lblMontoRecibido;
	}
	


	private void validarConfiguracion() {		

	}
	/**
	 * JPanel's default layout is FlowLayout, which is why the cast below succeeds. Left alignment
	 * with zero gaps places the two checkboxes side by side.
	 */
	private JPanel getPanel_TipoTransaccion() {
		if (panel_TipoTransaccion == null) {
			panel_TipoTransaccion = new JPanel();
			panel_TipoTransaccion.setFont(new Font("Dialog", Font.PLAIN, 15));
			panel_TipoTransaccion.setEnabled(true);
			panel_TipoTransaccion.setBackground(Color.WHITE);
			panel_TipoTransaccion.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel_TipoTransaccion.setBounds(10, 146, 588, 74);
			// The border title is fixed text; SetLanguage does not change it.
			TitledBorder border=new TitledBorder("Sale To");
			border.setTitleJustification(TitledBorder.CENTER);
			border.setTitlePosition(TitledBorder.TOP);
			panel_TipoTransaccion.setBorder(border);
			FlowLayout fl_panel_TipoTransaccion = (FlowLayout) panel_TipoTransaccion.getLayout();
			fl_panel_TipoTransaccion.setAlignment(FlowLayout.LEFT);
			fl_panel_TipoTransaccion.setVgap(0);
			fl_panel_TipoTransaccion.setHgap(0);
		}
		return panel_TipoTransaccion;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			// Opens the keypad dialog, whose number replaces the amount field's text when
			// accepted.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(449, 315, 132, 39);
		}
		return button;
	}
}
