/*
 * Screen for recording cash received at a terminal. The operator enters an amount by typing it, by
 * using a pop-up keypad, or by totalling a denomination breakdown dialog. Pressing Recibir or
 * Enter runs GuardarEntrega, which validates the amount, asks for a custodian password and a
 * confirmation, and sends the transaction through the web-service helper or the API request class,
 * depending on configuration. It then prints the returned receipt once or twice and closes the
 * window. The breakdown list and the custodian id are fields shared between the dialogs and the
 * save step; each pop-up is a modal JDialog whose result is read after it closes.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Dimension;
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
import java.util.ArrayList;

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
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.negocio.com.CustodioResultHelper;
import mitarex.negocio.com.TerminalesCuadreD;
import mitarex.negocio.com.TransaccionesRequestHelper;
import mitarex.negocio.com.TransaccionesResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * The content pane has no layout manager, so every widget is created once by its lazy getter
 * during initialize and placed with absolute bounds.
 */
public class FrmRecibirEfectivo {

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
	/**
	 * Filled by the constructor with the first ten characters of the lottery date, split on
	 * hyphens.
	 */
	String[] arrDatoFecha = {};
	/**
	 * Set by ValidarCustodio only after the custodian is confirmed; GuardarEntrega copies it into
	 * the request right after that call.
	 */
	private Integer idCustodio=0;
	/**
	 * Matches case 1 in mostrarMensaje, the only case that splits pipe-separated messages into
	 * lines.
	 */
	private static Integer MENSAJE_ERROR = 1;
	private JLabel lblEntregaDeEfctivo;
	private JCheckBox chkImprimirCopia;
	private JButton button;
	private JButton btnDesglose;

	/**
	 * Denomination breakdown edited in the Desglose dialog; GuardarEntrega serializes it into the
	 * transaction and leaves its quantities positive afterwards.
	 */
	private ArrayList<TerminalesCuadreD> DesgloseEfectivo = new ArrayList<TerminalesCuadreD>();
	
	/**
	 * Shows a modal message panel over the frame and returns once the operator closes it; the
	 * accepted flag is read but not returned, so callers only get a blocking notice.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode)
	{
		String[] arrErrores = {};
		String titulo = "";

		// A non-empty code replaces the passed text with the localized item for that code, so
		// callers pass either raw text or a code, never both.
		if(!messageCode.isEmpty()){
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		
		switch(tipomensaje)
		{
			case 1: //MENSAJE_ERROR.

					// For example "Monto invalido|Sin custodio" becomes two lines, each followed
					// by Tools.newLine; a message without a pipe is left untouched.
					arrErrores = message.split("[|]");
					if(arrErrores.length > 1)
					{
						message= "";
						for (String mensaje : arrErrores)
						{
							message += mensaje + Tools.newLine;
						}
					}

				// A tipomensaje outside 1 to 3 matches no case and leaves the title empty.
				titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage()) ;
				
			break;

			case 2: //MENSAJE_ALERTA.
				titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage())  ;
			break;

			case 3: //MENSAJE_EXITO.
				titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage())  ;
			break;
		}
		
		Boolean aceptado =true;
		// The dialog is modal and owned by this frame, so setVisible below blocks until the
		// message panel hides it.
		JDialog framedialog = new JDialog(this.frmRecibirEfectivo, titulo, true);		
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension size = frmRecibirEfectivo.getSize();
		Point location = frmRecibirEfectivo.getLocation();
        // Placed a quarter of the frame's size in from its corner; with the initial 645x398 frame
        // at (100,100) that is (261,199).
        framedialog.setLocation( location.x + size.width / 4, location.y + size.height / 4);
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        // These fixed bounds override the size computed by the earlier pack calls.
        framedialog.setBounds(location.x + size.width / 4, location.y + size.height / 4,500,330);
		framedialog.setVisible(true);
        if(framedialog.isVisible()){}else{
        	if (!keyboard.enEdicion){
        		aceptado = keyboard.Aceptado;
        	}
        }
				
	}

	

	/**
	 * Create the application.
	 */
	public FrmRecibirEfectivo() {
		initialize();
		// Only the first ten characters of the lottery date are used, split on hyphens.
		arrDatoFecha = Tools.getFechaLoteria().substring(0, 10).split("[-]");
		validarConfiguracion();
		// The captions built in initialize are the defaults for language "DO"; any other language
		// overwrites them from LangMan.
		if(!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}
	}
	
	private void SetLanguage()
	{
		cmdRecibir.setText(LangMan.getLanguageItem("LB_RECEIVE", Tools.config.getLanguage())); 
		chkImprimirCopia.setText(LangMan.getLanguageItem("LB_PRINTCOPY", Tools.config.getLanguage())); 
		btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage())); 
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage())); 
		frmRecibirEfectivo.setTitle(LangMan.getLanguageItem("LB_CASHRECEIVESCREEN", Tools.config.getLanguage())); 
		lblEntregaDeEfctivo.setText(LangMan.getLanguageItem("LB_CASHRECEIVESCREEN", Tools.config.getLanguage())); 
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage())); 
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage())); 
		lblMontoRecibido.setText(LangMan.getLanguageItem("LB_AMOUNTRECEIVED", Tools.config.getLanguage())); 

	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmRecibirEfectivo = new JFrame();
		frmRecibirEfectivo.setTitle("Recibir Efectivo");
		frmRecibirEfectivo.getContentPane().setBackground(Color.WHITE);
		// A null layout means each component's setBounds call alone decides its position and size.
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
		frmRecibirEfectivo.setBounds(100, 100, 645, 398);
		// Shows the branch name with its external id in parentheses, for example "Central (12)".
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		lblEntregaDeEfctivo = new JLabel("Recibir Efectivo");
		lblEntregaDeEfctivo.setFont(new Font("Dialog", Font.BOLD, 18));
		lblEntregaDeEfctivo.setBounds(142, 11, 384, 23);
		frmRecibirEfectivo.getContentPane().add(lblEntregaDeEfctivo);
		
		chkImprimirCopia = new JCheckBox("Imprimir Copia");
		// Selected by default, so a receipt prints twice unless the operator clears this box.
		chkImprimirCopia.setSelected(true);
		chkImprimirCopia.setBounds(368, 201, 198, 23);
		frmRecibirEfectivo.getContentPane().add(chkImprimirCopia);
		frmRecibirEfectivo.getContentPane().add(getButton());
		frmRecibirEfectivo.getContentPane().add(getBtnDesglose());
		// Closing disposes only this frame; GuardarEntrega and Salir close it by posting
		// WINDOW_CLOSING, which goes through this same handling.
		frmRecibirEfectivo.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		frmRecibirEfectivo.addWindowListener(new WindowAdapter() {
	        @Override
	        public void windowOpened( WindowEvent e ){
	        	// Puts the caret in the amount field as soon as the window first opens, so the
	        	// operator can type and press Enter without clicking.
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
	private JButton getCmdRecibir() {
		if (cmdRecibir == null) {
			cmdRecibir = new JButton("Recibir");
			cmdRecibir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// The mouse listener is independent of the button's action handling, so the
					// enabled state is checked here before saving.
					if (cmdRecibir.isEnabled()) {
						GuardarEntrega();
					}
				}
			});
			cmdRecibir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdRecibir.setBounds(10, 277, 158, 39);
		}
		return cmdRecibir;
	}
	
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
        datos.addHierarchyListener(new HierarchyListener() {

            HierarchyListener hierarchyListener = this;

            @Override
            public void hierarchyChanged(HierarchyEvent e) {
                JRootPane rootPane = SwingUtilities.getRootPane(datos);
                if (rootPane != null) {
                    final JButton okButton = rootPane.getDefaultButton();
                    if (okButton != null) {
                        okButton.addFocusListener(new FocusAdapter() {
                            @Override
                            public void focusGained(FocusEvent e) {
                                if (!e.isTemporary()) {
                                	datos.requestFocusInWindow();
                                	datos.removeHierarchyListener(hierarchyListener);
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
	 * Asks for a custodian password in a modal keypad, looks the custodian up on the configured
	 * backend, then asks the operator to confirm the returned description. It returns true and
	 * sets idCustodio only when both steps succeed. Any exception, including the ones thrown here
	 * for an empty password or a declined confirmation, is shown as an error and yields false.
	 */
	private Boolean ValidarCustodio(){
		
		Boolean result =false;
		
		WebServiceHelper Obj = new WebServiceHelper();
		CustodioResultHelper objC = new CustodioResultHelper();
		Integer idterminal = 0;
		// Reset first so a failed or cancelled attempt cannot leave an earlier custodian id for
		// GuardarEntrega.
		idCustodio = 0;
		String password = "";
		Boolean aceptado =false;
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
		try {	

			
			JDialog framedialog = new JDialog(this.frmRecibirEfectivo, LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage()), true);		
			JPnlKeyboardPassword keyboard = new JPnlKeyboardPassword(framedialog,
					LangMan.getLanguageItem("MSG0088", Tools.config.getLanguage()));
			framedialog.pack();
			framedialog.getContentPane().add(keyboard);
			Dimension size = frmRecibirEfectivo.getSize();
			Point location = frmRecibirEfectivo.getLocation();
	        framedialog.setLocation( location.x + size.width / 4, location.y + size.height / 4);
	        framedialog.setSize(keyboard.getPreferredSize());
	        framedialog.pack();
	        framedialog.setBounds(location.x + size.width / 4, location.y + size.height / 4,400,330);
			framedialog.setVisible(true);
			// After the modal dialog returns it is no longer visible; the password is read only
			// when the keypad reports it is not still in edit mode, so a cancelled keypad leaves
			// it empty.
			if(framedialog.isVisible()){}else{
				if (!keyboard.enEdicion){
					password = keyboard.txtNumero.getText();
		        }
			}
			// An empty password becomes an exception whose localized text is shown by the catch
			// block below.
			if(password.toString().equals(null) || password.toString().equals("")){
				throw new Exception(LangMan.getLanguageItem("MSG0091", Tools.config.getLanguage())) ;
			}
			
			if(!password.isEmpty()) {
			
				// The configuration flag picks the backend: the web-service helper when off, the
				// API request class when on; both return a CustodioResultHelper.
				if(!Tools.config.getUseServiceApi()) {
					objC = Obj.validarCustodio(password);
				}else {
					objC = transaccionesRequest.validarCustodio(password);
				}
    			
    			// The confirmation title and message append the custodian description returned by
    			// the lookup, followed by " ?".
    			framedialog = new JDialog(this.frmRecibirEfectivo, LangMan.getLanguageItem("MSG0089", Tools.config.getLanguage()) 
    					+ objC.getDescripcion().toString() +" ?" , true);	
    			JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog
    					,LangMan.getLanguageItem("MSG0089", Tools.config.getLanguage()) + objC.getDescripcion().toString() +" ?");
    			framedialog.pack();
    			framedialog.getContentPane().add(keyboardx);
    			size = frmRecibirEfectivo.getSize();
    			location = frmRecibirEfectivo.getLocation();
    	        framedialog.setLocation( location.x + size.width / 4, location.y + size.height / 4);
    	        framedialog.setSize(keyboardx.getPreferredSize());
    	        framedialog.pack();
    	        framedialog.setBounds(location.x + size.width / 4, location.y + size.height / 4,500,330);
    			framedialog.setVisible(true);
    	        if(framedialog.isVisible()){}else{
    	        	if (!keyboardx.enEdicion){
    	        		aceptado = keyboardx.Aceptado;
    	        	}
    	        }
    	        // Declining the confirmation throws, so idCustodio stays 0 and the caller does not
    	        // save.
    	        if(!aceptado){
    	        	result =false;
    				throw new Exception(LangMan.getLanguageItem("MSG0090", Tools.config.getLanguage())) ;
    			}
    			
    			idCustodio =objC.getIdCustodio();
    			result =true;
			}
			
		} catch (Exception ex) {
			// Every failure path ends here, so callers only see the Boolean result.
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR, "");
		} finally {
			Obj = null;
			objC = null;
		}
		return result;
		
	}
	
	/**
	 * Opens the breakdown dialog with the current list and, when it closes outside edit mode,
	 * takes its list back. It then writes the total into the amount field.
	 */
	private void setDesgloseScreen() {
		
		Double monto = 0d;		
		JDialog framedialog = new JDialog(this.frmRecibirEfectivo, LangMan.getLanguageItem("MSG0104", Tools.config.getLanguage()), true);		
		FrmAdmCapturaDetalleMonto keyboard = new FrmAdmCapturaDetalleMonto(DesgloseEfectivo, framedialog, 0d);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension size = frmRecibirEfectivo.getSize();
		Point location = frmRecibirEfectivo.getLocation();
        framedialog.setLocation( location.x + size.width / 4, location.y + size.height / 4);
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        framedialog.setBounds(location.x + size.width / 4, location.y + size.height / 4,800,500);
		framedialog.setVisible(true);
        if(framedialog.isVisible()){}else{
        	if (!keyboard.enEdicion){
        		// The dialog's list replaces the field, so the breakdown GuardarEntrega sends is
        		// whatever the dialog last returned.
        		DesgloseEfectivo = keyboard.Desglose;
            }
        }
        
        for(TerminalesCuadreD detalle : DesgloseEfectivo) {
        	
        	// Total is value times quantity summed; for example 3 of 100 plus 2 of 50 gives 400.
        	monto = monto + (detalle.getMonto() * detalle.getCantidad());
        	
        }
        
        // intValue truncates cents, so a total of 250.75 shows as "250"; an empty breakdown writes
        // "0".
        txtMontoRecibido.setText(String.valueOf(monto.intValue()));
        
	}
	
	/**
	 * Builds the receipt text for a saved transaction from configured header lines, the
	 * transaction date, the concept and the amount. When visualizar is true the configured head
	 * sequences are left out, but the cut sequence is appended in both cases. Any failure is
	 * rethrown with an "Error Imprimiendo " prefix.
	 */
	private String crearDataMethod3(TransaccionesResultHelper Obj, Boolean visualizar, String concepto) throws Exception {
		String strData = "";
		Integer cantidadLineasPremio = 0;

		String[] arrFecha = {};
		DecimalFormat formatter = new DecimalFormat("#,###.00");

		// Character sequence taken from configuration and appended as the last part of the
		// receipt.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

		try {
			
			strData = strData + Tools.newLine;

			// +++++++++++++++++++++++++++INICIO DE LOS ENCABEZADOS DEL RECIBO+++++++++++++++++++++++++++
			if (!visualizar) {
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
				
			// Strips every lowercase "v" from the text built so far, which at this point is only
			// the leading newline and the head sequence, so the receipt lines added afterwards
			// keep theirs.
			strData = strData.replace("v", "");

			// Centers the first header line by padding with half the free width; for example, a
			// 40-column head and a 20-character line give 10 leading spaces.
			strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if(!Tools.config.getLineaRecibo2().isEmpty()){
				strData = strData + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}
			
			if (!visualizar) {
				strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
						
			if(!Tools.config.getLineaRecibo3().isEmpty()){
				strData = strData + Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			}
			
			if(!Tools.config.getLineaRecibo4().isEmpty()){
				strData = strData + Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			}
			
			strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			arrFecha = Obj.getFecTransaccion().toString().split(" ");
			// The date line is written only when the transaction date splits on spaces into
			// exactly three parts; any other shape omits it.
			if(arrFecha.length==3){
				// The time starts near mid-width; with a 40-column footer and a 10-character date,
				// "Fecha: " plus the date is 17 characters, leaving 3 spaces.
				strData = strData + "Fecha: " + arrFecha[0] + Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: " + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}			
			// With a 40-column body, each side gets 16 dashes around "CUADRE", 38 characters in
			// all.
			strData = strData + Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4) + "CUADRE" +  Tools.Separator("-", (Tools.config.getPrintBodyLineCount()/2)-4) + Tools.newLine;			
			strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			formatter = new DecimalFormat("#,###.00");
			strData = strData + "CONCEPTO: $ " + concepto + Tools.newLine;
			// The pattern groups thousands and always shows two decimals, so 1250 prints as
			// "1,250.00" and 0.5 as ".50".
			strData = strData + "MONTO RECIBIDO: $ " + formatter.format(Obj.getMonto()).toString() + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + "RECIBIDO: " + Tools.newLine;
			
			strData = strData + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
			
			strData = strData + Tools.config.getPieRecibo() + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + new String(cutP);
						
		} catch (Exception e) {
			// Callers get one exception type whose message carries the original cause's text.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}

		return strData;
	}
	
	/**
	 * Save path for both the Recibir button and Enter in the amount field. The amount is validated
	 * before the custodian is asked for, so a bad amount never opens the password prompt. On
	 * success the receipt is printed and the window is closed.
	 */
	private void GuardarEntrega(){
		WebServiceHelper Obj = new WebServiceHelper();
		TransaccionesRequestHelper objtr = new  TransaccionesRequestHelper();
		TransaccionesResultHelper objresult = new  TransaccionesResultHelper();
		Double dblMonto = 0d;
		String dataToPrint ="";
		Gson ObjSon = new Gson();
		
		AdmTransaccionRequest transaccionesRequest = new AdmTransaccionRequest();
		
		if(Validar()){
					
			if(ValidarCustodio()){

				try{	
					// Commas and a "$ " prefix are stripped so that formatted input such as "$
					// 1,250" parses as 1250.
					dblMonto = Double.valueOf(txtMontoRecibido.getText().replace(",", "").replace("$ ", ""));
					// Concept, transaction date and reference all use the first ten characters of
					// the lottery date; the reference appends a hyphen and the external terminal
					// id.
					objtr.setConcepto("RECIBIR EFECTIVO FECHA " + Tools.getFechaLoteria().substring(0, 10));
					objtr.setFecTransaccion((Tools.getFechaLoteria().substring(0, 10)));
					// Valid here because ValidarCustodio returned true just before and set this
					// field.
					objtr.setIdCustodio(idCustodio);
					objtr.setMonto(dblMonto);
					objtr.setReferencia(Tools.getFechaLoteria().substring(0, 10) + "-" + Tools.TerminalIdExterno);
					objtr.setIdTipoTrans(5);
					
					// Las cantidades del desglose se envian en negativo
					for(TerminalesCuadreD detCuadre : DesgloseEfectivo) {
						// The sign is flipped only while the breakdown is serialized, and restored
						// right after, so the shared list keeps its positive quantities.
						detCuadre.setCantidad(detCuadre.getCantidad() * -1);
					}
					objtr.setDetalleCuadre(ObjSon.toJson(DesgloseEfectivo));							
					for(TerminalesCuadreD detCuadre : DesgloseEfectivo) {
						detCuadre.setCantidad(detCuadre.getCantidad() * -1);
					}
					// The request, including the breakdown JSON string built above, is serialized
					// as one JSON document and sent to the backend selected by the configuration
					// flag.
					String data = ObjSon.toJson(objtr);
					if(!Tools.config.getUseServiceApi()) {
						objresult = Obj.GuardarTR(data);
					}else {
						objresult = transaccionesRequest.GuardarTR(data);
					}
										
					// The receipt uses the concept and date returned by the backend, not the
					// values set on the request.
					dataToPrint = crearDataMethod3(objresult, false, objresult.getConcepto());
					
					Tools.printData(dataToPrint);
					
					// The same text is printed a second time only when Imprimir Copia is ticked.
					if(chkImprimirCopia.isSelected())
						Tools.printData(dataToPrint);
					
					//----------------- Cerrar la ventana
					frmRecibirEfectivo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmRecibirEfectivo, WindowEvent.WINDOW_CLOSING));
					
				} catch (Exception e) {
					// Any failure while parsing, saving or printing is shown here and leaves the
					// window open with the entered amount.
					mostrarMensaje(e.getMessage(), MENSAJE_ERROR, "");
				}
			}
		}
		
		
	}
	
	/**
	 * Returns false and shows a message when the amount is blank or not above zero; for example
	 * "1,250" becomes "1250" and passes, while "$ 0" becomes "0" and fails.
	 */
	private Boolean Validar(){
		
		Boolean Result = true;
		
		String[] arrDatoFecha = {};
			
			String monto = txtMontoRecibido.getText().replace(",", "").replace("$ ", "");
			if(monto.trim().isEmpty() || Double.valueOf(monto)<=0) {
				mostrarMensaje("Debe capturar el monto", Tools.MENSAJE_ERROR,"");
				Result = false;
			}
		
		return Result;
	
	}
	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(169, 277, 158, 39);
		}
		return btnLimpiar;
	}

	/**
	 * Only the amount text is cleared; DesgloseEfectivo is left as it is.
	 */
	private void Limpiar(){
		txtMontoRecibido.setText("");
		
		txtMontoRecibido.setText("");
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					
					// Posting WINDOW_CLOSING runs the normal close handling, which disposes the
					// frame because of DISPOSE_ON_CLOSE.
					frmRecibirEfectivo.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmRecibirEfectivo, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(328, 277, 158, 39);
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
	private JTextField getTxtMontoRecibido() {
		if (txtMontoRecibido == null) {
			txtMontoRecibido = new JTextField();
			
			((AbstractDocument)txtMontoRecibido.getDocument()).setDocumentFilter(new MyDocumentFilter(11));
			
			// Enter in the amount field runs the same save path as clicking Recibir.
			txtMontoRecibido.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					if (KeyEvent.VK_ENTER == e.getKeyCode()){					
						GuardarEntrega();
					}
				}
			});
			txtMontoRecibido.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoRecibido.setColumns(10);
			txtMontoRecibido.setBounds(204, 144, 158, 39);
		}
		return txtMontoRecibido;
	}
	private JLabel getLblMontoRecibido() {
		if (lblMontoRecibido == null) {
			lblMontoRecibido = new JLabel("Monto Recibido");
			lblMontoRecibido.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoRecibido.setBounds(10, 145, 184, 38);
		}
		return lblMontoRecibido;
	}
	private void validarConfiguracion(){
	}
	/**
	 * Opens a modal numeric keypad and copies its text into the amount field when it closes
	 * outside edit mode; cancelling leaves the field unchanged.
	 */
	private void setKeyboardEntry() {
		JDialog framedialog = new JDialog(this.frmRecibirEfectivo, LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()), true);		
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()));
		JPnlKeyboardHX keyboardHX = new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension size = frmRecibirEfectivo.getSize();
		Point location = frmRecibirEfectivo.getLocation();
        framedialog.setLocation( location.x + size.width / 4, location.y + size.height / 4);
        framedialog.setSize(keyboard.getPreferredSize());
        framedialog.pack();
        // Sized smaller than the other dialogs, 280x330, at the same quarter offset from the
        // frame.
        framedialog.setBounds(location.x + size.width / 4, location.y + size.height / 4,280,330);
		framedialog.setVisible(true);
        if(framedialog.isVisible()){}else{
        	if (!keyboard.enEdicion){
				txtMontoRecibido.setText(keyboard.txtNumero.getText());
			}
        }
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(489, 277, 119, 39);
		}
		return button;
	}
	private JButton getBtnDesglose() {
		if (btnDesglose == null) {
			btnDesglose = new JButton("Desglose");
			btnDesglose.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The breakdown dialog overwrites the amount field with its computed total
					// when it closes.
					setDesgloseScreen();
				}
			});
			btnDesglose.setFont(new Font("Dialog", Font.BOLD, 15));
			btnDesglose.setBounds(368, 145, 158, 39);
		}
		return btnDesglose;
	}
}
