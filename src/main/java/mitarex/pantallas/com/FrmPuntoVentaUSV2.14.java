package mitarex.pantallas.com;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroPersonaHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import mitarex.negocio.com.SeguroProductoHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmPuntoVentaUSV2 {

	public static JFrame frmPuntoDeVenta;
	private JTextArea lblMensaje;
	private JTextField txtCedula1;
	private JTextField txtMontoPrima;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private ArrayList<SeguroProductoHelper> seguroProductos=null;
	private ArrayList<SeguroPlanHelper> seguroPlanes=null;	
	private SeguroPlanHelper seguroPlanSelected=null;
	private String seguroProductoRBSelected="";
	private String seguroPlanRBSelected="";    
	JPanel pnlSeguroProductos;
	JPanel pnlSegurosPlanes;
	JPanel pnlCondicionesPart;    
	private JTextField[] arrtxtCondPart;
	private JLabel[] arrlblCondPart;
    private JTextField txtCedula2;
    private JTextField txtCedula3;
    private JTextField txtEmail2;


	private void ClearSeguroFields(){
		txtCedula1.setText("");
		txtCedula2.setText("");
		txtCedula3.setText("");
		txtNombres.setText("");
		txtApellidos.setText("");
		txtTelefono.setText("");
		txtEmail1.setText("");
		txtEmail2.setText("");
		lblMensaje.setText("");     
		// The premium is reset to "0" rather than left blank.
		txtMontoPrima.setText("0");
		pnlCondicionesPart.removeAll();
                pnlSegurosPlanes.removeAll();
		pnlCondicionesPart.updateUI();
                pnlSegurosPlanes.updateUI();
	}
	
    
	private void LoadProductsSeguros(){
		WebServiceHelper webService=new WebServiceHelper();
		JRadioButton radioButton;
		// A new group per load makes only the buttons of this load mutually exclusive.
		ButtonGroup  rbGroup=new ButtonGroup();
		Integer indice=0;
		// Fetch errors are swallowed. seguroProductos then stays as it was, null on first load,
		// and no buttons are added.
		try{
			seguroProductos=webService.buscarSeguroProductos();
		}catch(Exception e){			
		}		
		if (seguroProductos != null) {
			for (SeguroProductoHelper product : seguroProductos) {
				radioButton = new JRadioButton(product.getDescripcion());
				radioButton.addActionListener(new SeguroProductoRBSelected());
				Character key=product.getDescripcion().toCharArray()[0];
				// The button name carries the product id, which the listener parses back with
				// Integer.parseInt.
				radioButton.setName(String.valueOf(product.getIdProducto()));
				rbGroup.add(radioButton);	
				if (pnlSeguroProductos!=null)
                                    pnlSeguroProductos.add(radioButton);
				indice++;
			}
			seguroPlanSelected=null;
			seguroPlanRBSelected="";
			if (pnlSeguroProductos!=null)
                            pnlSeguroProductos.updateUI();
		}
	}

	
	private void LoadPlanesSeguros(int idProducto) throws Exception{
		WebServiceHelper   webService=new WebServiceHelper();
		JRadioButton       radioButton;
		ButtonGroup        rbGroup=new ButtonGroup();
		Integer            indice=0;
		try{
				seguroPlanes=webService.buscarSeguroPlanes(String.valueOf(idProducto), "");								
		}catch(Exception e){
			// The listener shows this message to the user.
			throw new Exception("No se pudo obtener los planes "+e.getMessage());
		}
		// Clearing first keeps a reselected product from stacking a second set of plan buttons.
		pnlSegurosPlanes.removeAll();
		for (SeguroPlanHelper plan : seguroPlanes) {
			radioButton = new JRadioButton(plan.getDescripcion());
			radioButton.addActionListener(new SeguroPlanRBSelected());
			Character key=plan.getDescripcion().toCharArray()[0];
			// The button name carries the plan id, which SeguroPlanRBSelected parses back.
			radioButton.setName(String.valueOf(plan.getIdPlan()));
			rbGroup.add(radioButton);	
			pnlSegurosPlanes.add(radioButton);
			indice++;
		}
		pnlSegurosPlanes.updateUI();		
	}
	
	
	private void LoadPlanSeguros(int idPlan) throws Exception{
		WebServiceHelper  webService=new WebServiceHelper();
		Integer           indice=0;
		try{
				seguroPlanSelected=webService.BuscarSeguroPlan(String.valueOf(idPlan), "");
				txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
		}catch(Exception e){				
			// Any failure, including formatting the premium, surfaces with this one message.
			throw new Exception("No se pudo obtener el plan");
		}
		// Both arrays are parallel and sized to the plan's condition count, so position i holds a
		// label and its field. ValidarSeguro and GuardarSeguro read them by the same index.
		arrtxtCondPart=new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart=new JLabel[seguroPlanSelected.getCondiciones().size()];
		pnlCondicionesPart.removeAll();
		for (Object item : seguroPlanSelected.getCondiciones()) {
			SeguroCondPartHelper condPart=(SeguroCondPartHelper) item;
			JLabel lbl=new JLabel(condPart.getDescripcion());
			lbl.setName("lbl"+String.valueOf(condPart.getIdCondicion()));
			JTextField txt=new JTextField();
			// The field name is "txt" plus the condition id, for example "txt12". GuardarSeguro
			// strips "txt" to recover 12, so this prefix must stay in step with that parsing.
			txt.setName("txt"+String.valueOf(condPart.getIdCondicion()));
			((AbstractDocument) txt.getDocument()).setDocumentFilter(new UpperCaseFilter());
			pnlCondicionesPart.add(lbl);
			pnlCondicionesPart.add(txt);	
			arrtxtCondPart[indice]=txt;
			arrlblCondPart[indice]=lbl;
			indice++;
		}
		indice=0;
		Integer posicion=0;
		// Enter or Tab moves the focus to the next condition field
		for (final JTextField condPart : arrtxtCondPart) {	
			// Only fields that have a next field get a listener. With 3 fields, field 0 moves to 1
			// and field 1 moves to 2, while field 2 gets no listener.
			if ((posicion + 1)<arrtxtCondPart.length) {
				final JTextField newcondPart=arrtxtCondPart[posicion+1];
				condPart.addKeyListener(new KeyAdapter() {
					@Override
					public void keyPressed(KeyEvent evento) {
						if(evento.getKeyCode()==KeyEvent.VK_ENTER){
							newcondPart.requestFocus();
						}
						if(evento.getKeyCode()==KeyEvent.VK_TAB){
							newcondPart.requestFocus();
						}
					}					
				});				
			}			
			posicion++;
		};
		pnlCondicionesPart.updateUI();
		txtCedula1.requestFocus();
	}
	

	public class SeguroProductoRBSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			// A new product invalidates any plan chosen for the previous one, so validation fails
			// until a plan of this product is picked.
			seguroPlanSelected=null;		
			seguroPlanRBSelected="";
			seguroProductoRBSelected=((JRadioButton)e.getSource()).getName();
			if (seguroProductoRBSelected!="" && seguroProductoRBSelected!=null){
			    try{
					LoadPlanesSeguros(Integer.parseInt(seguroProductoRBSelected));
			    }catch(Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			    }	
			}
			lblMensaje.setText("");
		}
	 }
	
	public class SeguroPlanRBSelected implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			seguroPlanRBSelected=((JRadioButton)e.getSource()).getName();
			if (seguroPlanRBSelected!="" && seguroPlanRBSelected!=null){
			    try{
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
			    }catch(Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			    }	
			}
			lblMensaje.setText("");			
		}
	 }
	
	/**
	 * Every check runs and reports its own message instead of stopping at the first failure. The
	 * method returns false if any check failed.
	 */
	private boolean ValidarSeguro(){
		// The pattern matches any character that is not an ASCII letter, digit or whitespace, so
		// find() succeeds on a single hyphen, accent or symbol.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Matcher objMat = null;
		Integer indice=0;
		boolean result=true;		

		// This relies on arrtxtCondPart and arrlblCondPart having been built by LoadPlanSeguros
		// for the selected plan.
		for (final JTextField txt : arrtxtCondPart) {
			if (txt.getText().trim().isEmpty()){					
				mostrarMensaje("El campo "+arrlblCondPart[indice].getText()+" No puede estar vacio",Tools.MENSAJE_ERROR, "");
				result=false;
			}			
			// Once any check has failed, the special-character test is skipped for the remaining
			// condition fields, although empty fields are still reported.
			if (result){							
				objMat = objPat.matcher(txt.getText());			
				if (objMat.find()){
					mostrarMensaje("El campo "+arrlblCondPart[indice].getText()+" posee caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
					result=false;
				}
			}
			indice++;
		}	
		
                if ((txtCedula1.getText().trim().isEmpty())||
                    (txtCedula2.getText().trim().isEmpty())||
                    (txtCedula3.getText().trim().isEmpty())){					
			mostrarMensaje("Debe capturar la c\u00e9dula",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		objMat = objPat.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));			
		if (objMat.find()){
			mostrarMensaje("La c\u00e9dula no puede poseer caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
			result=false;
		}

		if (txtNombres.getText().trim().isEmpty()){					
			mostrarMensaje("Debe capturar el nombre",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		objMat = objPat.matcher(txtNombres.getText());			
		if (objMat.find()){
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		// The three trimmed parts together must be exactly 11 characters long.
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length()!=11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		if (txtApellidos.getText().trim().isEmpty()){					
			mostrarMensaje("Debe capturar el apellido",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		objMat = objPat.matcher(txtApellidos.getText());			
		if (objMat.find()){
			mostrarMensaje("El nombre no puede poseer caract\u00e9res especiales",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		if (txtTelefono.getText().trim().isEmpty()){					
			mostrarMensaje("Debe capturar el tel\u00e9fono",Tools.MENSAJE_ERROR, "");
			result=false;
		}

		if (seguroPlanSelected==null){					
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido",Tools.MENSAJE_ERROR, "");
			result=false;
		}

		if (seguroPlanRBSelected==""){					
			mostrarMensaje("Debe seleccionar un plan v\u00e1lido",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		if ((!txtEmail1.getText().isEmpty())&&(txtEmail2.getText().isEmpty())){					
			mostrarMensaje("Debe completar el correo despues del @",Tools.MENSAJE_ERROR, "");
			result=false;
		}
		
		return result;
	}
	
	
	private void GuardarSeguro(){
		WebServiceHelper             webService=new WebServiceHelper();
		SeguroResultHelper           seguro=null;
		SeguroPersonaHelper          persona=null;
		SeguroCondPartHelper         condPart=null;
		ArrayList<SeguroCondPartHelper> lstCondPart=new ArrayList<SeguroCondPartHelper>();
		String                dataToPrint="";
		Integer               indice=0;
                

		try {
			Object [] options = {"Si", "No"};
			Integer opcion=JOptionPane.showOptionDialog(frmPuntoDeVenta,
														"Desea registrar el Seguro?",
														"Venta de Seguro",
														JOptionPane.YES_NO_CANCEL_OPTION,
														JOptionPane.QUESTION_MESSAGE,
														null,
														options,
														options[0]);
			
			// Index 0 is "Si". Closing the dialog returns -1, which is handled the same as "No".
			if (opcion==0){
				Boolean result=true;
				JPasswordField password = new JPasswordField();
				JComponent[] inputs = new JComponent[] {
					    new JLabel("C\u00f3digo de Validaci\u00f3n"),
					    password
				};
				seguro=new SeguroResultHelper();			
				// Dashes are removed from the first part before validation so that they do not
				// trip the special-character pattern.
				txtCedula1.setText(txtCedula1.getText().replace("-", ""));
                
                if (ValidarSeguro()){
					makeSurePasswordFieldGetsFocus(password);
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs,
							   "Confirmaci\u00f3n de Seguro",
							   JOptionPane.PLAIN_MESSAGE);
					
					// A wrong confirmation code only sets result false, so nothing is sent to the
					// service.
					if (!password.getText().equals(Tools.Clave)) {
						mostrarMensaje("C\u00f3digo de validaci\u00f3n inv\u00e1lido",Tools.MENSAJE_ERROR,"");		
						result=false;
					}
					
					if (result){
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(Integer.parseInt(seguroProductoRBSelected));
						// This turns the displayed premium back into a number by dropping spaces,
						// "$" and commas, so a text such as "$ 1,250.00" becomes 1250.00.
						seguro.setMontoPrima(Double.parseDouble(txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",","")));
						persona=new SeguroPersonaHelper();
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						// The email is captured as two parts, which are joined here with "@".
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());				
						for (final JTextField txt : arrtxtCondPart) {
							// Only non-empty condition fields are sent, and indice still advances
							// so each label stays paired with its field.
							if(!txt.getText().trim().isEmpty()){
								condPart=new SeguroCondPartHelper();
								condPart.setValor(txt.getText());
								condPart.setTexto(arrlblCondPart[indice].getText());
								// This parses the id back out of the name set in LoadPlanSeguros,
								// for example "txt12" becomes 12.
								condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));							
								lstCondPart.add(condPart);
							}
							indice++;
						}
						seguro=webService.GuardarSeguro(persona,
						    	                        seguro,
														lstCondPart);					
						dataToPrint=crearDataSeguro(seguro);
						Tools.printData(dataToPrint);
						// Fields are cleared only after the save and the print succeed. If either
						// throws, the form keeps its data.
						ClearSeguroFields();
					}	   			
				}
			}
		}catch(Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");		
		}				
	}
}
