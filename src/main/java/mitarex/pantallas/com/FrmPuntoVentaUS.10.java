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

public class FrmPuntoVentaUS {
	public static JFrame frmPuntoDeVenta;
	private JTextArea lblMensaje;
	private JTextField txtCedula1;
	private JTextField txtNombres;
	private JTextField txtApellidos;
	private JTextField txtTelefono;
	private JTextField txtEmail1;
	private ArrayList<SeguroProductoHelper> seguroProductos = null;
	private ArrayList<SeguroPlanHelper> seguroPlanes = null;
	private SeguroPlanHelper seguroPlanSelected = null; 
	private JTextField txtMontoPrima;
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
	
	/**
	 * The product buttons stay, so the next sale starts again from the product choice with the
	 * premium reset to "0".
	 */
	private void ClearSeguroFields() {
		txtCedula1.setText("");
		txtCedula2.setText("");
		txtCedula3.setText("");
		txtNombres.setText("");
		txtApellidos.setText("");
		txtTelefono.setText("");
		txtEmail1.setText("");
		txtEmail2.setText("");
		lblMensaje.setText("");
		txtMontoPrima.setText("0");
		pnlCondicionesPart.removeAll();
		pnlSegurosPlanes.removeAll();
		pnlCondicionesPart.updateUI();
		pnlSegurosPlanes.updateUI();
	}
	
	/**
	 * A failed product lookup is ignored. If no list is loaded, no buttons are added.
	 */
	private void LoadProductsSeguros() {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
   		Integer index = 0;
		JRadioButton radio; 
		char key;
		
		try {
   			seguroProductos = webService.buscarSeguroProductos();
   		} catch (Exception x) {}

		if (seguroProductos != null) {
	   		for (SeguroProductoHelper product : seguroProductos) {
	   		    radio = new JRadioButton(product.getDescripcion());
	   		    radio.addActionListener(new SeguroProductoRBSelected());
	   	        key = product.getDescripcion().toCharArray()[0];
	   	        // The listener parses this name with Integer.parseInt, so it must hold only the
	   	        // numeric product id.
	   	        radio.setName(String.valueOf(product.getIdProducto()));
	   	        group.add(radio);
	   	        if (pnlSeguroProductos != null) {
	   	        	pnlSeguroProductos.add(radio);
	   	        }
	   	        index++;
	   		}
   	        // A new product list invalidates any plan chosen earlier.
   	        seguroPlanSelected = null;
   	        seguroPlanRBSelected = "";
   	        if (pnlSeguroProductos != null) {
   	        	pnlSeguroProductos.updateUI();
   	        }
		}		
	}
	
	private void LoadPlanesSeguros(int idProducto) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
		ButtonGroup group = new ButtonGroup();
   		Integer index = 0;
		JRadioButton radio; 
		char key;
		
		try {
   			seguroPlanes = webService.buscarSeguroPlanes(String.valueOf(idProducto), "");
   		} catch (Exception x) {
   			throw new Exception("No se pudo obtener los planes " + x.getMessage());
   		}

		// Old plan buttons are removed first, and the new ButtonGroup makes the plans mutually
		// exclusive only among themselves.
		pnlSegurosPlanes.removeAll();
		for (SeguroPlanHelper plan : seguroPlanes) {
   		    radio = new JRadioButton(plan.getDescripcion());
   		    radio.addActionListener(new SeguroPlanRBSelected());
   	        key = plan.getDescripcion().toCharArray()[0];
   	        // SeguroPlanRBSelected parses this name as the plan id, and GuardarSeguro parses it
   	        // again on save.
   	        radio.setName(String.valueOf(plan.getIdPlan()));
   	        group.add(radio);
   	        pnlSegurosPlanes.add(radio);
   	        index++;
   		}
		pnlSegurosPlanes.updateUI();
	}
	
	private void LoadPlanSeguros(int idPlan) throws Exception {
		WebServiceHelper webService = new WebServiceHelper();
   		Integer index = 0;
   		JTextField txt;
   		JLabel lbl;
   		
		try {
			seguroPlanSelected = webService.BuscarSeguroPlan(String.valueOf(idPlan), "");
   			// GuardarSeguro removes spaces, "$" and "," from this text before Double.parseDouble.
   			// A formatted "$ 1,250.00" therefore reads back as 1250.00.
   			txtMontoPrima.setText(Tools.formatMonto(seguroPlanSelected.getMontoPrima()));
   		} catch (Exception x) {
   			throw new Exception("No se pudo obtener el plan");
   		}
		
		// Both arrays are sized from the condition list and filled at the same index, so
		// arrtxtCondPart[i] always pairs with arrlblCondPart[i]. ValidarSeguro and GuardarSeguro
		// read the label text by that shared index. With no conditions the arrays are empty, and
		// the later loops do nothing.
		arrtxtCondPart = new JTextField[seguroPlanSelected.getCondiciones().size()];
		arrlblCondPart = new JLabel[seguroPlanSelected.getCondiciones().size()];
		pnlCondicionesPart.removeAll();
		for (SeguroCondPartHelper condPart : seguroPlanSelected.getCondiciones()) {
			lbl = new JLabel(condPart.getDescripcion());
			lbl.setName("lbl" + String.valueOf(condPart.getIdCondicion()));
			txt = new JTextField();
			// GuardarSeguro strips the "txt" prefix and parses the rest as the condition id, so
			// this name must stay "txt" followed by the numeric id.
			txt.setName("txt" + String.valueOf(condPart.getIdCondicion()));
			
			AbstractDocument doc = (AbstractDocument) txt.getDocument();
	        doc.setDocumentFilter(new UpperCaseFilter());
			
	        pnlCondicionesPart.add(lbl);
	        pnlCondicionesPart.add(txt);
	        arrtxtCondPart[index] = txt;
	        arrlblCondPart[index] = lbl;
	        index++;
		}

		// Enter o Tab pasan el foco al siguiente campo de condiciones
		index = 0;
		// Only fields that have a successor get a listener, so the last condition field keeps the
		// default key handling.
		for (final JTextField condPart : arrtxtCondPart) {
			if ((index + 1) < arrtxtCondPart.length) {
				final JTextField newcondPart = arrtxtCondPart[index + 1]; 
				condPart.addKeyListener(new KeyAdapter() {
				    @Override
				    public void keyPressed(KeyEvent e) {
				        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				        	newcondPart.requestFocus();
				        }				    	
				        if (e.getKeyCode() == KeyEvent.VK_TAB) {
				        	newcondPart.requestFocus();
				        }				        
				    }
				});
			}
			index++;
		}
		pnlCondicionesPart.updateUI();		
		// After a plan loads, focus returns to the first cedula field.
		txtCedula1.requestFocus();
	}
	
	public class SeguroProductoRBSelected implements ActionListener {
	    public void actionPerformed(ActionEvent e)
	    {
	    	// A product change drops any earlier plan choice, so ValidarSeguro fails until a plan
	    	// of the new product is picked.
	    	seguroPlanSelected = null; 
	    	seguroPlanRBSelected = "";
	    	
	       	seguroProductoRBSelected = ((JRadioButton)e.getSource()).getName();
	       	if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null) {
	    	   	try {
					LoadPlanesSeguros(Integer.parseInt(seguroProductoRBSelected));
				} catch (Exception e1) {
					mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
				}
	       	}
	       	lblMensaje.setText("");
	    }
	}

	public class SeguroPlanRBSelected implements ActionListener {
	    public void actionPerformed(ActionEvent e)
	    {
	       	seguroPlanRBSelected = ((JRadioButton)e.getSource()).getName();
	       	if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null) {
	    	   	try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));
				} catch (Exception e1) {
					mostrarMensaje(e1.getMessage(), Tools.MENSAJE_ERROR, "");
				}
	       	}
	       	lblMensaje.setText("");
	    }
	}
	
	/**
	 * Runs every check instead of stopping at the first failure and calls mostrarMensaje for each
	 * one. Returns true only if all checks pass.
	 */
	private boolean ValidarSeguro() {
		// Matches any character other than ASCII letters, digits and whitespace. Accented letters
		// and hyphens count as special, so "José" is rejected.
		Pattern objPat = Pattern.compile("[^a-zA-Z0-9 \\s]");
		Matcher objMat = null;
		boolean precio = true;
		Integer index = 0;
		
		for (JTextField txtNum : arrtxtCondPart) {
			if (txtNum.getText().trim().isEmpty()) {
				mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " No puede estar vacio", Tools.MENSAJE_ERROR, "");
				precio = false;
			}
			// Once precio is false it stays false, so after the first empty condition the
			// special-character check is skipped for the remaining conditions.
			if (precio) {
				objMat = objPat.matcher(txtNum.getText());
				if (objMat.find()) {
					mostrarMensaje("El campo " + arrlblCondPart[index].getText() + " posee caractéres especiales", Tools.MENSAJE_ERROR, "");
					precio = false;
				}
			}
			index++;
		}
		
		if (txtCedula1.getText().trim().isEmpty() || txtCedula2.getText().trim().isEmpty() || txtCedula3.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar la cédula", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		objMat = objPat.matcher(txtCedula1.getText().concat(txtCedula2.getText()).concat(txtCedula3.getText()));
		if (objMat.find()) {
			mostrarMensaje("La cédula no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		if (txtNombres.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el nombre", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		objMat = objPat.matcher(txtNombres.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		// The three trimmed parts together must be exactly 11 characters, e.g. "001" + "1234567" +
		// "8".
		if (txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()).length() != 11) {
			mostrarMensaje("La cedula debe tener 11 digitos y no debe llevar guiones", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		
		if (txtApellidos.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el apellido", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		objMat = objPat.matcher(txtApellidos.getText());
		if (objMat.find()) {
			mostrarMensaje("El nombre no puede poseer caractéres especiales", Tools.MENSAJE_ERROR, "");
			precio = false;
		}		
		if (txtTelefono.getText().trim().isEmpty()) {
			mostrarMensaje("Debe capturar el teléfono", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		if (seguroPlanSelected == null) {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		if (seguroPlanRBSelected == "") {
			mostrarMensaje("Debe seleccionar un plan válido", Tools.MENSAJE_ERROR, "");
			precio = false;
		}
		
		// The domain part is required only when the user part is filled. On save the two are
		// joined with "@".
		if (!txtEmail1.getText().isEmpty()) {
			if (txtEmail2.getText().isEmpty()) {
				mostrarMensaje("Debe completar el correo despues del @", Tools.MENSAJE_ERROR, "");
				precio = false;
			}
		}
		
		return precio;
	}
	
	private void GuardarSeguro() {

		WebServiceHelper webService = new WebServiceHelper();
		SeguroResultHelper seguro = null;
		SeguroPersonaHelper persona = null;
		SeguroCondPartHelper condPart = null;
		ArrayList<SeguroCondPartHelper> lstCondPart = new ArrayList<SeguroCondPartHelper>();
		String dataToPrint = "";
		Integer index = 0;
    
		
		try {

			Object[] options = {"Si", "No"};
		    Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
		    		"Desea registrar el Seguro?",
		    		"Venta de Seguro",
		    		JOptionPane.YES_NO_CANCEL_OPTION,
		    		JOptionPane.QUESTION_MESSAGE,
		    		null,
		    		options,
		    		options[0]);
	
			// Index 0 is the "Si" option. Choosing "No" or closing the dialog gives another value
			// and nothing is saved.
			if (n.equals(0)) {
				Boolean result = true;
				final JPasswordField jpf = new JPasswordField();
				JComponent[] inputs = new JComponent[] {
						new JLabel("Código de Validación"),
						jpf,
				};
				
				seguro = new SeguroResultHelper();
				
				//validar que los campos esten ok
				txtCedula1.setText(txtCedula1.getText().replace("-", ""));
				if (ValidarSeguro()) {

					//Pedir código de validación
					makeSurePasswordFieldGetsFocus(jpf);
					JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs,"Confirmación de Seguro", JOptionPane.PLAIN_MESSAGE);
	
					// The entered code must equal Tools.Clave exactly. Otherwise nothing is sent.
					if (!jpf.getText().equals(Tools.Clave)){
						mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");
						result = false;
					}		    		
	
					if (result) {
						seguro.setIdPlan(Integer.parseInt(seguroPlanRBSelected));
						seguro.setIdProducto(Integer.parseInt(seguroProductoRBSelected));
						seguro.setMontoPrima(Double.parseDouble(
								txtMontoPrima.getText().replace(" ", "").replace("$", "").replace(",", "")));

						//persona
						persona = new SeguroPersonaHelper();
						persona.setCedula(txtCedula1.getText().trim().concat(txtCedula2.getText().trim()).concat(txtCedula3.getText().trim()));
						persona.setNombres(txtNombres.getText());
						persona.setApellidos(txtApellidos.getText());
						persona.setCorreoElectronico(txtEmail1.getText().trim().concat("@").concat(txtEmail2.getText()));
						persona.setTelefono1(txtTelefono.getText());
						
						//condiciones participantes
						for (JTextField txt : arrtxtCondPart) {
							// Blank conditions are left out of the request, though ValidarSeguro
							// has already rejected blanks.
							if (!txt.getText().trim().isEmpty()) {
								condPart = new SeguroCondPartHelper();
								condPart.setValor(txt.getText());
								condPart.setTexto(arrlblCondPart[index].getText());
								condPart.setIdCondicion(Integer.parseInt(txt.getName().replace("txt", "")));
								lstCondPart.add(condPart);
							}
							index++;
						}
						
						// The returned result replaces the local object, and crearDataSeguro
						// prints from it.
						seguro = webService.GuardarSeguro(persona, seguro, lstCondPart);
						
						dataToPrint = crearDataSeguro(seguro);
	            		Tools.printData(dataToPrint);
	            		// Fields are cleared only after saving and printing succeed. On any
	            		// exception the input stays on screen and the message is shown.
	            		ClearSeguroFields();
					}
				}
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}    	
	}
}
