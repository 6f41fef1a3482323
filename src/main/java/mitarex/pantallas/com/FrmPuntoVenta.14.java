package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroListaDinamicaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.LangMan;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPuntoVenta {

	/**
	 * Static so dialogs can use it as their parent and be placed relative to it.
	 */
	public static JFrame frmPuntoDeVenta;
	
	private JButton button;
	
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
    private JTextField txtEmail1;
	
	private ArrayList<SeguroProductoHelper> seguroProductos = null;
	private ArrayList<SeguroPlanHelper> seguroPlanes = null;
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";
    
    JPanel pnlSeguroProductos;
    JPanel pnlSegurosPlanes;
    
	JPanel pnlCondicionesPart;
	
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
	private JTextField txtCedula2;
	private JTextField txtCedula3;
    private JTextField txtEmail2;
	private JButton cmdValidarEmpleado;
	private JButton[] arrJButtons;
	
	public class SeguroProductoRBSelected implements ActionListener {
		   @Override
		   public void actionPerformed(final ActionEvent e) {
			   // A new product invalidates any chosen plan, so ValidarSeguro rejects the sale
			   // until a plan is picked again.
			   seguroPlanSelected = null;
			   seguroPlanRBSelected = "";
			   seguroProductoRBSelected = ((JRadioButton) e.getSource()).getName();

			   if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {				  				  
				   try {
					   // Load errors are shown to the user instead of reaching the Swing event
					   // thread.
					   LoadPlanesSeguros(seguroProductoRBSelected);
				   } catch (Exception ex) {
					   mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				   }
			   }	
			    lblMensaje.setText("");
		   }
		
	}
	
	private void LoadProductsSeguros(){
		ButtonGroup group = new ButtonGroup();
		Integer index = 0;
		
		WebServiceHelper webService = new WebServiceHelper();
		
		// A failed lookup keeps the previous list. On first load that is null, which gives zero
		// buttons.
		try {
			seguroProductos = webService.buscarSeguroProductos();
		} catch (Exception e) {
		}
		
		if(seguroProductos != null)
		    Tools.arrchkSeguroProducto = new JRadioButton[seguroProductos.size()];
		else 
			Tools.arrchkSeguroProducto = new JRadioButton[0];
		
		if(seguroProductos != null)
	            {
	                for (SeguroProductoHelper item : seguroProductos) {
	                	JRadioButton temp =
	                          new JRadioButton(item.getDescripcion());
	                	temp.addActionListener(new SeguroProductoRBSelected());  
	                	
	                    char firstChar = item.getDescripcion().toCharArray()[0];
	                    // The name starts with the button's position in the list. Selection passes
	                    // it on to look the product up again.
	                    temp.setName(index.toString() + String.valueOf((item.getIdProducto()) + (item.getIdProductoExterno())));
	                    group.add(temp);
	                    
	                    // Buttons are still created and stored in Tools.arrchkSeguroProducto when
	                    // no panel exists.
	                    if(pnlSeguroProductos!=null)
	                    	pnlSeguroProductos.add(temp);
	                    
	                    Tools.arrchkSeguroProducto[index] = temp;
	                    index = index + 1;
	                }
	                
	                    seguroPlanSelected = null;
	                    seguroPlanRBSelected = "";
	                    
	                    if(pnlSeguroProductos!=null)
	                       pnlSeguroProductos.updateUI();
	            }
		
	}
	
	public class SeguroPlanRBSelected implements ActionListener {
		   @Override
		   public void actionPerformed(final ActionEvent e) {
			   seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			   if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {				  				  
				   try {
					   LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				   } catch (Exception ex) {
					   mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				   }
			   }	
			   
				lblMensaje.setText("");
		   }
		
	}
	
	private void LoadPlanesSeguros(String idProducto) throws Exception {
		
		WebServiceHelper webService = new WebServiceHelper();
		
		ButtonGroup group = new ButtonGroup();
		Integer index = 0;
		
		SeguroProductoHelper seguroProducto = new SeguroProductoHelper();
		
		try {
			seguroProducto = getProductoSeguroHelper(idProducto);
			
			// Plans carried by the product are preferred, and the web service is queried only when
			// it has none.
			if(seguroProducto.getListaplanes() != null && seguroProducto.getListaplanes().size() > 0)			
				seguroPlanes = seguroProducto.getListaplanes();
			else
				seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(seguroProducto.getIdProducto()), seguroProducto.getIdProductoExterno());
		} catch (Exception e) {
			throw new Exception("No se pudo obtener los planes " + e.getMessage());
		}
		
		// Each product selection rebuilds the plan list from scratch. The fresh ButtonGroup makes
		// these buttons exclusive only among themselves.
		pnlSegurosPlanes.removeAll();	
	
		for (SeguroPlanHelper item : seguroPlanes) {
			JRadioButton temp =
				new JRadioButton(item.getDescripcion());
			temp.addActionListener(new SeguroPlanRBSelected());  
			
			char firstChar = item.getDescripcion().toCharArray()[0];
			temp.setName(String.valueOf(item.getIdPlan()));
			group.add(temp);
			
			pnlSegurosPlanes.add(temp);    
			
			index = index + 1;
           }
		
		// The premium is cleared until a plan is picked.
		txtMontoPrima.setText("");
		
		pnlSegurosPlanes.updateUI();			
	}
		
	private JTextField getDinamicTextField(SeguroCondPartHelper condPart){		
		final JTextField customTextField = new JTextField();
		// ValidarSeguro strips "txt" from this name and parses the rest as the condition id, so
		// the prefix must stay.
		customTextField.setName("txt" + String.valueOf(condPart.getIdCondicion()));
		((AbstractDocument) customTextField.getDocument()).setDocumentFilter(new UpperCaseFilter());
		return customTextField;
	}
	
	private JButton getDinamicButton(final SeguroCondPartHelper condPart){
		final JButton customButton = new JButton("SELECCIONAR:");
		// The name "cmdCondPart" plus the condition id is matched again in the click handler and
		// in ValidarSeguro, so its format must not change.
		customButton.setName("cmdCondPart" + String.valueOf(condPart.getIdCondicion()));
		customButton.setVerticalTextPosition(SwingConstants.TOP);
		customButton.setOpaque(false);
		customButton.setIcon(null);
		
		customButton.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					asignarEvento(e);
				}
		});
		
		customButton.addActionListener(new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			SeguroListaDinamicaHelper keysSelecteds = new SeguroListaDinamicaHelper();
    			
    			// This blocks on the modal list. The pick is stored on the matching entry of
    			// Tools.seguroCondiciones, and the matching button shows its description.
    			keysSelecteds = OpenListaDinamica(condPart, Tools.seguroCondiciones);
    			
    				for (SeguroCondPartHelper item: Tools.seguroCondiciones) {
    					if(item.getIdCondicion() == condPart.getIdCondicion())
    					{
    						item.setItemListaSelected(keysSelecteds); 
    						
    						for (JButton cm: arrJButtons) {
        						if(cm!=null){
        							if(cm.getName().equals("cmdCondPart" + String.valueOf(item.getIdCondicion())))
        								cm.setText(keysSelecteds.getDescripcion());
        						}
        					}
    					}
    				}
    		}});
		
		customButton.setBackground(Color.WHITE);
		customButton.setBounds(12, 12, 161, 118);
		return customButton;
		
	}
	
	private SeguroListaDinamicaHelper OpenListaDinamica(SeguroCondPartHelper condPart, ArrayList<SeguroCondPartHelper> seguroCondiciones){						
		SeguroListaDinamicaHelper itemListaDinamica = new SeguroListaDinamicaHelper();
		
		// The dialog is modal, so setVisible below blocks until it closes. A result is taken only
		// when the form is no longer in edit mode. Otherwise an empty helper is returned.
		JDialog framedialog =  new JDialog(frmPuntoDeVenta, LangMan.getLanguageItem("MSG0104", Tools.config.getLanguage()), true);
		FrmSeguroListaDinamica keyboard = new FrmSeguroListaDinamica(condPart, seguroCondiciones, framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = frmPuntoDeVenta.getSize();
		Point p = frmPuntoDeVenta.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4,p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// The final bounds override the earlier size. A parent at (100, 50) sized 1200x800 puts
		// the 800x600 dialog at (400, 250).
		framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4,800,600);
		framedialog.setVisible(true);
		
		if (!framedialog.isVisible()){
			if(!keyboard.enEdicion)
				itemListaDinamica = keyboard.itemListaDinamica;
		}	
		return itemListaDinamica;
	}
	
	private void LoadPlanSeguros(int idPlan) throws Exception {				

		WebServiceHelper webService = new WebServiceHelper();
		Integer index = 0;
	
		SeguroProductoHelper seguroProducto = new SeguroProductoHelper();
		SeguroPlanHelper seguroPlan = new SeguroPlanHelper();
		
		try {
			seguroProducto = getProductoSeguroHelper(seguroProductoRBSelected);
			seguroPlan = getProductoPlanSeguroHelper(idPlan);
			
			// With an external product id above zero, the fetched plan gets its premium, external
			// id and vehicle type overwritten by the cached plan. Otherwise the product's external
			// id is used for the lookup.
			if(seguroPlan.getIdProductoExterno() > 0)
			{
				seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), String.valueOf(seguroPlan.getIdProductoExterno()));
				seguroPlanSelected.setMontoPrima(seguroPlan.getMontoPrima());
				seguroPlanSelected.setIdProductoExterno(seguroPlan.getIdProductoExterno());
				seguroPlanSelected.setTipoVehiculo(seguroPlan.getTipoVehiculo());
			}
			else	
			seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), seguroProducto.getIdProductoExterno());
			
			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
			
		} catch (Exception e) {
			// The cause's message is not carried over, so callers only see this text.
			throw new Exception("No se pudo obtener el plan");
		} 
		
		// The three arrays share one position per condition. Labels fill every slot; text-field
		// types 1, 2 and 4 and button type 3 fill only their own array and leave the other slot
		// null; other types get only a label.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];
		arrJButtons = new JButton[seguroPlanSelected.getCondiciones().size()];
		
		pnlCondicionesPart.removeAll();
		// The button handlers and ValidarSeguro read the conditions from this shared list.
		Tools.seguroCondiciones = seguroPlanSelected.getCondiciones();
		
		for (SeguroCondPartHelper item: seguroPlanSelected.getCondiciones()) {
			JLabel lbl = new JLabel(item.getDescripcion());
			lbl.setName("lbl" + String.valueOf(item.getIdCondicion()));
			pnlCondicionesPart.add(lbl);
			
			arrlblCondPart[index] = lbl;
			
			switch(item.getIdTipoDato())
			{
				case 1:					 
				case 2:					 
				case 4:						 
				   JTextField txt =  getDinamicTextField(item);
				   pnlCondicionesPart.add(txt);
				   arrtxtCondPart[index] = txt;
				break;
				
				case 3:						 
					final JButton btn = getDinamicButton(item);
				   pnlCondicionesPart.add(btn);
				   arrJButtons[index] = btn;
				break;
			}
									    
		    index = index + 1;
		}
		
		pnlCondicionesPart.updateUI();
		
		// Enter or Tab on a text field moves the focus to the next slot
		index = 0;
		for (final JTextField item: arrtxtCondPart) {
			if(item!=null){
				// The last text field has no next slot and gets no listener.
				if(index + 1 < arrtxtCondPart.length){
					final JTextField newcondPart = arrtxtCondPart[index + 1];
					
					item.addKeyListener(new KeyAdapter() {
						@Override
						public void keyPressed(KeyEvent e) {																			
							if (e.getKeyCode() == KeyEvent.VK_ENTER)  newcondPart.requestFocus();							
							if (e.getKeyCode() == KeyEvent.VK_TAB) newcondPart.requestFocus();															
						}
					});
				
				}
			}
			index = index + 1;
		}
		
		pnlCondicionesPart.updateUI();
		// After the conditions are rebuilt, entry continues at the ID number.
		txtCedula1.requestFocus();
	}
	
	/**
	 * This accepts anything Double.parseDouble accepts, such as "-1.5" or "1e3". A null argument
	 * throws instead of returning false.
	 */
	public static boolean isNumeric(String strNum) {
	    try {
	        double d = Double.parseDouble(strNum);
	    } catch (NumberFormatException nfe) {
	        return false;
	    }
	    return true;
	}
	
	/**
	 * Asks for an employee number on a keypad, validates it through the web service and asks for
	 * confirmation. Tools.EmpleadoId holds the id only when confirmed and "0" otherwise. Returns
	 * true only on confirmation.
	 */
	private Boolean ValidarEmpleado() throws Exception{
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false;
		Boolean result = false;
		
	    String numero = "";		    
	    JDialog framedialog =  new JDialog(frmPuntoDeVenta, 
				LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()), true);
	    
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,
				LangMan.getLanguageItem("MSG0101", Tools.config.getLanguage()));
		new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
				Dimension parentSize = frmPuntoDeVenta.getSize();
				Point p = frmPuntoDeVenta.getLocation();
				framedialog.setLocation(p.x + parentSize.width / 4,
						p.y + parentSize.height / 4);
				framedialog.setSize(keyboard.getPreferredSize());
				framedialog.pack();
				framedialog.setBounds(p.x + parentSize.width / 4,
						p.y + parentSize.height / 4, 400, 330);
				framedialog.setVisible(true);

		// The dialog is modal, so by this point it has normally closed.
		if (framedialog.isVisible()) {
		} else {
			if(!keyboard.enEdicion)
				numero = keyboard.txtNumero.getText();				
		}
		
		if(numero!=""){

			try {
				empleado = service.validarEmpleado(numero); 
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_WAR, "");
			}

			if(empleado!=null){
				if(empleado.getIdEmpleado() > 0){					
					framedialog =  new JDialog(frmPuntoDeVenta, 
							LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?", true);
						
					JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog,
							LangMan.getLanguageItem("MSG0102", Tools.config.getLanguage()) + empleado.getDescripcion().toString() + " ?");
					
					framedialog.pack();
					framedialog.getContentPane().add(keyboardx);
					parentSize = frmPuntoDeVenta.getSize();
					p = frmPuntoDeVenta.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4,p.y + parentSize.height / 4);
					framedialog.setSize(keyboardx.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4,p.y + parentSize.height / 4,500,330);
					framedialog.setVisible(true);
					
				    if (!framedialog.isVisible()){
					    if(!keyboardx.enEdicion)
				    		aceptado = keyboardx.Aceptado;
				    }
				    
				    if(aceptado){
				    	Tools.EmpleadoId = empleado.getIdEmpleado().toString();
				    	result = true;
				    }
				    else{
				    	Tools.EmpleadoId = "0";
				    	result = false;
				    }
				}else{
					Tools.EmpleadoId = "0";
				}
			}else{
				Tools.EmpleadoId = "0";
			}							
		}else{
			Tools.EmpleadoId = "0";
		}
		
		// Every failing path assigns the literal "0", and a success path only runs when the id is
		// above zero, so the literal must be kept on those paths for this check to pick red.
		if(Tools.EmpleadoId == "0")
			cmdValidarEmpleado.setBackground(new Color(255, 51, 0));
		else
			cmdValidarEmpleado.setBackground(new Color(0, 204, 51));
		
		return result;
	}
	
	/**
	 * Every failed rule shows its own message and the checks keep running. Once a condition field
	 * fails, the character and year checks are skipped for all later fields.
	 */
	private boolean ValidarSeguro()
	{
	    // Only ASCII letters, digits and whitespace pass, so accented letters count as special
	    // characters. The second pattern allows only digits and whitespace.
	    Pattern p = Pattern.compile("[^a-zA-Z0-9 \\s]");
	    Pattern pSoloNumeros = Pattern.compile("[^0-9 \\s]");
	    Matcher m = null;	    
	    Integer index = 0;
		
		boolean aprobado = true;
		
		for (JTextField item: arrtxtCondPart) {
			if(item!=null){	
				if(item.getText().trim().isEmpty())
				{
					mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " No puede estar vacio", Tools.MENSAJE_ERROR, "");
					aprobado = false;
				}
				
				if(aprobado)
				{
					m = p.matcher(item.getText());
				
				    if (m.find())
				    {
				    	mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " posee caractéres especiales", Tools.MENSAJE_ERROR, "");
				    	aprobado = false;
				    }  
				}
				
				if(aprobado)
				{
				    // The condition id is read back from the name built in getDinamicTextField. Id
				    // 16 must be numeric and exactly 4 characters long.
				    if(Integer.parseInt(item.getName().replace("txt", "")) == 16){
				    	if(isNumeric(item.getText()) == false){				    		
				    		mostrarMensaje("Debe capturar el " + arrlblCondPart[index].getText() + " solo con números ", Tools.MENSAJE_ERROR, "");
				    		aprobado = false;
				    	}
				    	if(item.getText().length() != 4){	
				    		mostrarMensaje("El año debe poseer 4 digitos númericos", Tools.MENSAJE_ERROR, "");
				    		aprobado = false;
				    	}
				    }
				}
			}
			// labels share the position of their condition slot
			index = index + 1;
		}
		
		for (JButton cm: arrJButtons) {
			if(cm!=null){
				// A selection is demanded only for required conditions, matched to the button by
				// the id in its name.
				for (SeguroCondPartHelper item: Tools.seguroCondiciones) {
					if(item.getRequerida())
					{
						if(cm.getName().replace("cmdCondPart", "").equals( String.valueOf(item.getIdCondicion()))){
							if(item.getItemListaSelected().getItem().isEmpty())
							{
								aprobado = false;
								mostrarMensaje("Debe seleccionar : " + item.getDescripcion(), Tools.MENSAJE_ERROR, "");
							}
						}
					}
				}	
			}
			
		}
		
    	if(txtCedula1.getText().trim().isEmpty() || 
    		txtCedula2.getText().trim().isEmpty() ||
		    txtCedula3.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar la cédula", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	// All three parts are joined and may contain only digits and whitespace.
    	m = pSoloNumeros.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
    	
    	if(m.find())
     	{
      		mostrarMensaje("La cédula no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
    		aprobado = false;
      	}
    	
    	if(txtNombres.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	m = p.matcher(txtNombres.getText());
    	
    	if(m.find())
     	{
      		mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
    		aprobado = false;
      	}     	
    	
    	// The three trimmed parts must join to exactly 11 characters; for example, 3 + 7 + 1
    	// passes.
    	if(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length()>11 || txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length()<11){
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	if(txtApellidos.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	m = p.matcher(txtApellidos.getText());
    	
    	if(m.find())
     	{
      		mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
    		aprobado = false;
      	}     
    	
    	if(txtTelefono.getText().trim().isEmpty()){
			mostrarMensaje("Debe capturar el teléfono", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	else{
    		if(Tools.isNumeric(txtTelefono.getText().trim()) == false){
    			mostrarMensaje("El teléfono solo debe capturar números", Tools.MENSAJE_ERROR, "");
    			aprobado = false;
    		}
    	}
    	
    	if(seguroPlanSelected==null){
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	
    	if(seguroPlanRBSelected==""){
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}
    	
    	// The part after the @ is required once the first part is filled.
    	if(!txtEmail1.getText().isEmpty() && txtEmail2.getText().isEmpty()){
    		mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR, "");
			aprobado = false;
    	}

	return aprobado;
	}

}
