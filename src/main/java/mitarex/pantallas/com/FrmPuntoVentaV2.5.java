package mitarex.pantallas.com;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import mitarex.negocio.com.RecargaPaquetico;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaV2 {

	public static JFrame frmPuntoDeVenta;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber; 
	private JTextField txtConfirmarMonto;
	private static Integer cntDigitos = 10;
	private String tipoRecargaSeleccionada = "recarga";
	private String IdPaquetico = "";
	Boolean recargando = false;
	
	/**
	 * Builds the recharge receipt as printer text: header, date and ticket lines, recharge body,
	 * footer, blank lines and the cut sequence. Any failure is rethrown with the "Error
	 * Imprimiendo" prefix.
	 */
	private String crearDataRecarga(SoapObject Obj, String compania,String paquetico)
			throws Exception {
		String strData = "";
		String[] arrFecha = {};
		
		// Read before the try, so a failure here is not wrapped with the printing prefix.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		try {
			
			strData = strData + Tools.newLine;
			strData = strData + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));

			strData += strData.replace("v", "");
			
			// Centers the line with (line width - text length) / 2 spaces; for example, width 40
			// and a 21-character text give 9 spaces.
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			if (!Tools.config.getLineaRecibo2().isEmpty())
				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim()
						.length()) / 2)
						+ Tools.config.getLineaRecibo2().trim()
						+ Tools.newLine;

			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1))
					+ Tools.newLine;
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

			// The date line is printed only when FechaStr splits into exactly three
			// space-separated parts; otherwise it is left out.
			if (arrFecha.length == 3)
				strData = strData
						+ "Fecha: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length()) + "Hora: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;

			strData = strData + "Id: " + Obj.getProperty("Id").toString()
					+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
							- ("Ticket: " + Obj.getProperty("Id").toString()).length())
					+ "S/N: " + Obj.getProperty("Codigo").toString()
					+ Tools.newLine;
			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config.getPrintBody()));

			// Each side gets (body width / 2) - 4 dashes around "RECARGA"; for example, width 40
			// gives 16 + 7 + 16 = 39 characters.
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ "RECARGA"
					+ Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4)
					+ Tools.newLine;
			// Layout 6 prints the body lines without the extra body and body-cancel sequences that
			// the other layouts wrap around them.
			if (Tools.config.getIdLayout() == 6) {
				strData += "Proveedor :" + compania.toUpperCase()
						+ Tools.newLine;
				strData = strData + "Telefono: "
						+ Obj.getProperty("Numero").toString() + Tools.newLine;
				strData = strData + "Monto   : "+ Tools
						.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
				// The package line is added only when a package description is passed; plain
				// recharges pass "".
				if (!paquetico.isEmpty())
					strData += paquetico + Tools.newLine;
			} else {
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
				strData = strData + "Proveedor :" + compania.toUpperCase()
						+ Tools.newLine;
				strData = strData + "Telefono: "
						+ Obj.getProperty("Numero").toString() + Tools.newLine;
				strData = strData + "Monto   : "+ Tools
						.formarNumber(Obj.getProperty("Valor").toString()) + Tools.newLine;
				if (!paquetico.isEmpty())
					strData += paquetico + Tools.newLine;
				strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			}
			strData = strData
					+ new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
			 
			strData = strData
					+ Tools.Separator("-", (Tools.config.getPrintFootLineCount() - 1))
					+ Tools.newLine;
			strData = strData + Tools.config.getPieRecibo()
					+ Tools.newLine;
			// Five blank lines are printed before the cut sequence, which is always the last thing
			// sent.
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + Tools.Separator(" ") + Tools.newLine;
			strData = strData + new String(cutP);

			return strData;
		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
	}
	
	/**
	 * Moves focus to the given field once its dialog's default button first gains permanent focus;
	 * both listeners then remove themselves, so this runs only once per field.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
		datos.addHierarchyListener(new HierarchyListener() {
			// Keeps a reference to this listener, because inside the FocusAdapter below "this"
			// refers to the focus listener.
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
	 * Any type other than "recarga" is handled as a package recharge.
	 */
	private void recargarPhone(){
		if(tipoRecargaSeleccionada.equals("recarga"))
			recargarPhoneTelefono();
		else
			recargarPhonePaquetico();
	}
	
	private void recargarPhoneTelefono(){
		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;

		// Blocks a second recharge while one is in progress; every path out of the method clears
		// the flag again.
		if( recargando) return;
		
		recargando = true;

		Object[] options = { "Si", "No" };
		// Index 0 is "Si"; closing the dialog returns -1 and is treated like "No".
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			// validamos que seleccione una compañia
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null,
						"Debe seleccionar una compañia");
			}
			// validamos que se haya indicado un monto
			else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null,
						"El Monto debe ser mayor que cero");
			} else if (txtNumber.getText().trim().length() != cntDigitos) {
				JOptionPane.showMessageDialog(null,
						"El numero de telefono es incorrecto");
			}else if ((radioButtonSelected != "")
					&& (txtNumber.getText().length() == cntDigitos)) {
				for (RecargaProductoHelper p : recargaProductos) {
					if (p.getId() == Integer.valueOf(radioButtonSelected)) {
						producto = p;
						break;
					}
				}
				
				int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
				// Validamos que el monto este dentro del rango correcto
				if (producto.getMontoMaximo() < amount || producto.getMontoMinimo() > amount) {
					JOptionPane.showMessageDialog(
							null,
							"El monto maximo es de: "
									+ producto.getMontoMaximo()
									+ "\n El monto minimo es de: "
									+ producto.getMontoMinimo());
				} else {
				//Confirmar monto y numero de telefono
					Boolean result = true;	
				 	JPasswordField password = new JPasswordField();
					
					// Confirmation fields are checked only when the configuration requires it;
					// result carries any failure so the later checks and the server call are
					// skipped.
					if (!Tools.config.getConfirmarRecarga() || !result) ; //no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().equals("")) 
							txtConfirmarNumber.getText().replaceAll(" ", "");
						if(!txtConfirmarMonto.getText().equals("")) 
							txtConfirmarMonto.getText().replaceAll(" ", "");
				    
						if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()){
							mostrarMensaje("Debe completar cada campo de confirmación",Tools.MENSAJE_ERROR, "");result=false;
						}
					}
					final JComponent[] inputs = new JComponent[] {
							new JLabel("Código de Validación"),
							password
					};
					
					if (!Tools.config.getConfirmarRecarga() || !result) ;	//no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().replace("-","").equals(phoneNumber)) {mostrarMensaje("Télefono no coincide",Tools.MENSAJE_ERROR, "");result=false;};
						// Amounts are compared as integers, so a confirmation of "0100" matches an
						// amount of 100.
						if(!Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)) {mostrarMensaje("Monto no coincide",Tools.MENSAJE_ERROR, "");result=false;}
					}
					
					// Must be registered before the dialog is shown, since the hierarchy event
					// fires when the field is added to the dialog.
					makeSurePasswordFieldGetsFocus(password);
					if (result){
						// The dialog is modal, so the code entered is read only after it closes,
						// whichever way it was closed.
						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas", JOptionPane.PLAIN_MESSAGE);
						if(!password.getText().equals(Tools.Clave)){mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");result=false;}
						else
							try {
								SoapObject message = webService.RealizarRecarga(
										producto.getId(),
										phoneNumber.replace("-", ""), amount);

								// A response counts as a recharge only if Valor is greater than 0
								// and Numero is not blank; otherwise the error is shown through
								// the catch below.
								if (Double.parseDouble(message.getProperty("Valor")
										.toString()) <= 0
										|| Tools.getString(message.getProperty(
												"Numero").toString()).trim()
												.isEmpty()) {
									throw new Exception(
											"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
								}

								// Printing happens after the service has accepted the recharge. A
								// print error goes to the catch, so the success message is not
								// shown and the fields are not cleared.
								if (chkImprimirRecarga.isSelected()) {
									if (Tools.config.getIndMostrarLogo())
										Tools.PrintLogoMain();
									Tools.printData(crearDataRecarga(message, producto.getDescripcion(), ""));
								}

								JOptionPane.showMessageDialog(null,
										"Recarga realizada satisfactoriamente");
								//Limpiar los campos
								ClearRecargaFields();
								// The flag is cleared before the list is refreshed, both here and
								// in the catch.
								recargando = false;
								ActualizarRecargas();

							} catch (Exception E) {
								JOptionPane.showMessageDialog(null,E.getMessage());
								recargando = false;
								ActualizarRecargas();
							}
					}
					else{
						txtNumber.requestFocus();						
						recargando = false;
					}
				}
			}
		}
		recargando = false;
	}
		
		private void recargarPhonePaquetico(){
			WebServiceHelper webService = new WebServiceHelper();
			RecargaProductoHelper producto = null;
			RecargaPaquetico paquetico = new RecargaPaquetico();
			if( recargando) return;
			
			recargando = true;
			
		Object[] options = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVenta,
				"Desea registrar la recarga?", "Recargas",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
				options, options[0]);

		if (n.equals(0)) {
			String phoneNumber = txtNumber.getText().toString();
			// validamos que seleccione una compañia
			if (radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null,
						"Debe seleccionar una compañia");
			}
			// validamos que se haya indicado un monto
			else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
				JOptionPane.showMessageDialog(null,
						"El Monto debe ser mayor que cero");
			} else if (txtNumber.getText().trim().length() != cntDigitos) {
				JOptionPane.showMessageDialog(null,
						"El numero de telefono es incorrecto");
			}else if(IdPaquetico == "" || IdPaquetico == null)  {
				JOptionPane.showMessageDialog(null,
						"Debe indicar el paquetico deseado");
			}else if ((radioButtonSelected != "")
					&& (txtNumber.getText().length() == cntDigitos)) {
				for (RecargaProductoHelper p : recargaProductos) {
					if (p.getId() == Integer.valueOf(radioButtonSelected)) {
						producto = p;
						break;
					}
				}
				
				int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
				// Validamos que el monto este dentro del rango correcto
				if (producto.getMontoMaximo() < amount || producto.getMontoMinimo() > amount) {
					JOptionPane.showMessageDialog(
							null,
							"El monto maximo es de: "
									+ producto.getMontoMaximo()
									+ "\n El monto minimo es de: "
									+ producto.getMontoMinimo());
				} else {
				//Confirmar monto y numero de telefono
					Boolean result = true;	
				 	JPasswordField password = new JPasswordField();

					if (!Tools.config.getConfirmarRecarga() || !result) ; //no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().equals("")) 
							txtConfirmarNumber.getText().replaceAll(" ", "");
						if(!txtConfirmarMonto.getText().equals("")) 
							txtConfirmarMonto.getText().replaceAll(" ", "");
				    
						if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()){
							mostrarMensaje("Debe completar cada campo de confirmación",Tools.MENSAJE_ERROR, "");result=false;
						}
					}
					final JComponent[] inputs = new JComponent[] {
							new JLabel("Código de Validación"),
							password
					};
					
					if (!Tools.config.getConfirmarRecarga() || !result) ;	//no requerir confirmacion
					else{
						if(!txtConfirmarNumber.getText().replace("-","").equals(phoneNumber)) {mostrarMensaje("Télefono no coincide",Tools.MENSAJE_ERROR, "");result=false;};
						if(!Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)) {mostrarMensaje("Monto no coincide",Tools.MENSAJE_ERROR, "");result=false;}
					}
					
					
					makeSurePasswordFieldGetsFocus(password);
					if (result){
						JOptionPane.showMessageDialog(frmPuntoDeVenta, inputs, "Confirmación de Recargas", JOptionPane.PLAIN_MESSAGE);
						if(!password.getText().equals(Tools.Clave)){mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");result=false;}
						else
						try {
							SoapObject message = webService.RealizarRecargaPaquetico(
									producto.getId(),
									phoneNumber.replace("-", ""), amount,IdPaquetico);

							if (Double.parseDouble(message.getProperty("Valor")
									.toString()) <= 0
									|| Tools.getString(message.getProperty(
											"Numero").toString()).trim()
											.isEmpty()) {
								throw new Exception(
										"Por favor verifique, no se ha podido comprobar con la telefonica la recarga");
							}

							if (chkImprimirRecarga.isSelected()) {
								if (Tools.config.getIndMostrarLogo())
									Tools.PrintLogoMain();
								// The package description is looked up only when a receipt is
								// printed.
								paquetico = getRecargaPaquetico(IdPaquetico);
								Tools.printData(crearDataRecarga(message, producto.getDescripcion(), paquetico.getDescripcion()));
							}

							JOptionPane.showMessageDialog(null,
									"Recarga realizada satisfactoriamente");
							//Limpiar los campos
							ClearRecargaFields();
							// After a successful package recharge, the screen returns to plain
							// recharge mode.
							HabilitarRecargaPaquetico("recarga");
							recargando = false;
							ActualizarRecargas();
							
						} catch (Exception E) {
							JOptionPane.showMessageDialog(null,E.getMessage());
							recargando = false;
							ActualizarRecargas();
						}	
					}
					else{
						// Focus goes back to the confirmation number when that field is enabled,
						// and otherwise to the main number field.
						if(txtConfirmarNumber.isEnabled())
							txtConfirmarNumber.requestFocus();
						else
							txtNumber.requestFocus();
						recargando = false;
					}
				}
			}
		}
		recargando = false;
	}
		
}
