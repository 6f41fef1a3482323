package mitarex.pantallas.com;

import com.google.gson.Gson;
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
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

/**
 * Point-of-sale screen logic for phone recharges and lottery plays; reads its settings from
 * Tools.config.
 */
public class FrmPuntoVentaUSV2 {
    public static JFrame frmPuntoDeVenta;
    private JTextField txtRecargaMonto;
    
    private JCheckBox chkImprimirRecarga;
    private JFormattedTextField txtConfirmarNumber;
    private JTextField txtConfirmarMonto;
	
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	
        private JCheckBox chckbxEsSuperPale;
	private static Integer cntDigitos = 10;
	
	private String radioButtonSelected = "";
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	
        
            /**
             * Builds the recharge receipt from the server reply. Printer control sequences from
             * the config wrap each section: head, head cancel, body, body cancel, and the paper
             * cut last. Any failure is rethrown as a plain Exception carrying only the original
             * message, prefixed with "Error Imprimiendo".
             */
            private String crearDataRecarga(SoapObject Obj, String compania) throws Exception {
		String strData = "";
                String[] arrFecha = new String[0];
                char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
                
            try{                
                strData += Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));                 
                strData +=  strData.replace("v","");
                // Centers the line with integer division, e.g. a 32-column head and a 20-character
                // line gives (32-20)/2 = 6 leading spaces.
                strData += Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim()+ Tools.newLine;
                if (!Tools.config.getLineaRecibo2().isEmpty()) strData += Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length()) / 2)+ Tools.config.getLineaRecibo2().trim()+ Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel())); 
                strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()-1+ 0)+ Tools.newLine;
                
                arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

                // FechaStr is split on spaces, and the date line is printed only when there are
                // exactly three parts; with any other count the receipt has no date line.
                if (arrFecha.length == 3) 
                    strData += "Fecha: "+arrFecha[0]+
                               (Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Fecha: "+arrFecha[0]).length())) + "Hora: "+arrFecha[1]+ " " + arrFecha[2]  + Tools.newLine; 
                
                strData += "Id: "+Obj.getProperty("Id").toString() +
                           (Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Ticket: "+Obj.getProperty("Id").toString()).length())) + "S/N: "+Obj.getProperty("Codigo").toString()  + Tools.newLine;
                strData += "Tipo :" + compania.toUpperCase() + Tools.newLine;
                
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));                    
                // Each dash run is half the body width minus 4, e.g. width 40 gives 16 + "RECARGA"
                // (7) + 16 = 39 columns.
                strData +=  Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-4) + "RECARGA" + Tools.Separator("-",(Tools.config.getPrintBodyLineCount()/2)-4)   + Tools.newLine;
                strData += "Telefono: " + Obj.getProperty("Numero").toString()+ Tools.newLine;
                strData += "Monto   : " + Tools.formarNumber(Obj.getProperty("Valor").toString())+ Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));        
                strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()-1+ 0)+ Tools.newLine;
                strData += Tools.config.getPieRecibo() + Tools.newLine;
                // Blank lines advance the paper so the printed text clears the cutter before the
                // cut sequence is sent.
                strData += Tools.Separator(" ") + Tools.newLine;
                strData += Tools.Separator(" ") + Tools.newLine;
                strData += Tools.Separator(" ") + Tools.newLine;
                strData += Tools.Separator(" ")  + Tools.newLine; 
                strData += Tools.Separator(" ")  + Tools.newLine;
                strData +=   new String(cutP);
               
		 return strData;
            }catch(Exception e)
            {
                throw new Exception("Error Imprimiendo "+e.getMessage());
            }
	} 
	 
    /**
     * Builds one play from the number length. Lengths 2 and 6 use the first checked lottery.
     * Length 4 does the same unless super pale is checked, in which case it pairs the first two
     * checked combination lotteries. Any other length, or no checked lottery, skips the server and
     * returns 0. Server errors are shown to the user and also return 0.
     */
    private Double validarDisponible(String numero, String monto) throws Exception {
        Double result = 0D;
        JugadaGeneric ObjJugada = null;
        WebServiceHelper objSer = new WebServiceHelper();
        Gson objSon = new Gson();
      
       switch (numero.length()) {
	   case 2:
	      	   for (JCheckBox ObjCheck : this.arrchkLoteria) {
                        if (ObjCheck.isSelected()) {
                            ObjJugada = new JugadaGeneric();
                            // The lottery id is the checkbox name without "chk", e.g. "chk12"
                            // gives 12. A non-numeric remainder throws NumberFormatException.
                            ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                            ObjJugada.setIdLoteria2(0);
                            // Drops the first three characters of the label, so every label must
                            // be at least three characters long.
                            ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                            ObjJugada.setLoteria2("");
                            ObjJugada.setMonto(Double.valueOf(monto));
                            ObjJugada.setNumero(numero);
                            ObjJugada.setSuperPale("NO");
                            // Only the first checked lottery is used; later checks are ignored.
                            break;
                        }
                    }
                        
	   break;
	   case 4:
	      
               Integer Loteria1 = 0;
               Integer Loteria2 = 0;
               String Loteria1nombre = "";
               String Loteria2nombre = "";

               if (chckbxEsSuperPale.isSelected()) {
                  
                  if (Loteria1 == 0 && Loteria2 == 0) {
                                            
                        // The first two selected lotteries form the super pale
                        for (JCheckBox ObjCheck : this.arrchkLoteriaCombi) {
                        if (ObjCheck.isSelected()) {
                            // The first checked box fills Loteria1 and the second fills Loteria2
                            // and ends the loop, so a third selection has no effect.
                            if (!Loteria1.equals(0)) {
                                Loteria2 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                // Combination names keep the full checkbox text, unlike single
                                // plays, which cut the first three characters.
                                Loteria2nombre = ObjCheck.getText();
                                break;
                            } else {
                                Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                Loteria1nombre = ObjCheck.getText();
                            }
                        }
                        }

                  } 
                                            

                  // A super pale needs two distinct selections; with fewer, the MSG0013 message is
                  // thrown to the caller instead of being shown here.
                  if (Loteria1 > 0 && Loteria2 > 0) {
                      ObjJugada = new JugadaGeneric();
                      ObjJugada.setIdLoteria(Loteria1);
                      ObjJugada.setIdLoteria2(Loteria2);
                      ObjJugada.setLoteria(Loteria1nombre);
                      ObjJugada.setLoteria2(Loteria2nombre);
                      ObjJugada.setMonto(Double.valueOf(monto));
                      ObjJugada.setNumero(numero);
                      ObjJugada.setSuperPale("SI");                      
                  } else{
                      throw new Exception(LangMan.getLanguageItem("MSG0013", Tools.config.getLanguage()));
                  }

              } else {
                  for (JCheckBox ObjCheck : this.arrchkLoteria) {
                        if (ObjCheck.isSelected()) {
                            ObjJugada = new JugadaGeneric();
                            ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                            ObjJugada.setIdLoteria2(0);
                            ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                            ObjJugada.setLoteria2("");
                            ObjJugada.setMonto(Double.valueOf(monto));
                            ObjJugada.setNumero(numero);
                            ObjJugada.setSuperPale("NO");
                            break;
                        }
                    } 
              }
                        
           break;
	   case 6:
	     for (JCheckBox ObjCheck : this.arrchkLoteria) {
                        if (ObjCheck.isSelected()) {
                            ObjJugada = new JugadaGeneric();
                            ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                            ObjJugada.setIdLoteria2(0);
                            ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                            ObjJugada.setLoteria2("");
                            ObjJugada.setMonto(Double.valueOf(monto));
                            ObjJugada.setNumero(numero);
                            ObjJugada.setSuperPale("NO");
                            break;
                        }
            }
	   break;
	   default:
	      break;
	
        
       }  
       if (ObjJugada != null && !ObjJugada.getNumero().isEmpty()) {
           try {
                   result = objSer.ValidarJugada(objSon.toJson(ObjJugada));
                   objSer = null;
                   ObjJugada = null;
                   objSon = null;         
               
           } catch (Exception ex) {
               mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
           } finally {
               
                   objSer = null;
                   ObjJugada = null;
                   objSon = null;
               
           }
       }


        return result;
    }
	
	
	// Moves the focus to the given field once the dialog's default button receives it
	private void makeSurePasswordFieldGetsFocus(JTextField datos) {

            // Waits until the field sits in a root pane that has a default button, as inside a
            // JOptionPane, and then watches that button for focus.
            datos.addHierarchyListener(new HierarchyListener() {
                // Keeps a reference to this listener so the inner focus handler can remove it.
                HierarchyListener hierarchyListener = this;

                @Override
                public void hierarchyChanged(HierarchyEvent e) {
                    JRootPane rootPane = SwingUtilities.getRootPane(datos);
                    if (rootPane == null) {
                        return;
                    }
                    final JButton okButton = rootPane.getDefaultButton();
                    if (okButton != null) {
                        okButton.addFocusListener(new FocusAdapter() {

                            @Override
                            public void focusGained(final FocusEvent e) {
                                // Temporary focus changes, such as switching windows, are ignored.
                                // Only a permanent focus on the default button moves focus to the
                                // field, and then both listeners are removed so the redirect
                                // happens once.
                                if (!e.isTemporary()) {
                                    datos.requestFocusInWindow();
                                    datos.removeHierarchyListener(hierarchyListener);
                                    okButton.removeFocusListener(this);
                                }
                            }
                        });
                    }
                }
            });
        }
	
	
	
        /**
         * Recharge flow: ask for confirmation, validate company, amount and phone length, find the
         * product, check the amount range, check the confirmation fields, optionally ask for the
         * validation code, compare the confirmations, call the server, optionally print, and clear
         * the fields.
         */
        private void recargarPhone() {

            WebServiceHelper webService = new WebServiceHelper();
            RecargaProductoHelper producto = null;

            Object[] options1 = { "Si", "No" };
            String dialogTitle = "Recargas";

            Integer n = JOptionPane.showOptionDialog(	frmPuntoDeVenta, 
                                                "Desea registrar la recarga?",
                                                dialogTitle, JOptionPane.YES_NO_CANCEL_OPTION,
                                                JOptionPane.QUESTION_MESSAGE,
                                                null, options1, options1[0]);
            // Index 0 is "Si". Closing the dialog returns -1 and is handled like "No".
            if (n.equals(0)) {
                //Si el usuario dice que si procede a confirmar los datos de la recarga
                String phoneNumber = txtNumber.getText().toString();
                
                if (radioButtonSelected == "") {
                    JOptionPane.showMessageDialog(null, "Debe seleccionar una compañia");
                } else if (txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
                    JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
                } else if (((txtNumber.getText().trim().length() != cntDigitos))) {
                    JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
                } else
                if (radioButtonSelected != "" && txtNumber.getText().length() == cntDigitos) {

                    
                    for (RecargaProductoHelper currentProduct : recargaProductos) {

                        if (currentProduct.getId() == Integer.valueOf(radioButtonSelected).intValue()) {

                            producto = currentProduct;
                            break;
                        }
                    }
                    // Spaces are removed before parsing. A non-integer amount such as "10.50"
                    // throws NumberFormatException from Integer.valueOf.
                    int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
                    // Both limits are inclusive, e.g. with min 10 and max 500, both 10 and 500 are
                    // accepted.
                    if (producto.getMontoMaximo() < amount || producto.getMontoMinimo() > amount) {
                        JOptionPane.showMessageDialog(null, "El monto maximo es de: " +
                                producto.getMontoMaximo() + "\n El monto minimo es de: " + producto.getMontoMinimo());
                    } else {
                        Boolean result = true;
                        JPasswordField password = new JPasswordField();
                        
                        if (!txtConfirmarNumber.getText().equals("")){
                            txtConfirmarNumber.getText().replaceAll(" ", "");    
                        }
                        if (!txtConfirmarMonto.getText().equals("")){
                            txtConfirmarMonto.getText().replaceAll(" ", "");
                        }
                        
                        if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()){
                            this.mostrarMensaje("Debe completar cada campo de confirmación", Tools.MENSAJE_ERROR,"");
                            result = false;
                        }

                        // The validation code is asked for only when the config enables it and
                        // both confirmation fields are filled.
                        if (Tools.config.getConfirmarRecarga() && (result)) {
                            //Se dispara cuadro de texto password para ingresar codigo de validacion                           
                            JComponent[] aviso = {
                                        new JLabel("Código de Validación"),
                                        password
                            };                            
                            
                            makeSurePasswordFieldGetsFocus(password);
                            
                            // The modal dialog blocks until it is closed, so the password is read
                            // only after the user answers.
                            JOptionPane.showMessageDialog(frmPuntoDeVenta,
                                        aviso,
                                        "Confirmación de Recargas", JOptionPane.PLAIN_MESSAGE);
                            if (!password.getText().equals(Tools.Clave)) {
                                this.mostrarMensaje("Código de validación inválido", Tools.MENSAJE_ERROR,"");
                                result = false;
                            }
                        }
                        
                        if (result) {
                    
                            if (!txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)){
                                this.mostrarMensaje("Télefono no coincide", Tools.MENSAJE_ERROR,"");
                                result = false;
                            }
                        
                            // Compared as integers, so "050" matches 50. Non-numeric text throws
                            // NumberFormatException.
                            if (!Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)){
                                this.mostrarMensaje("Monto no coincide", Tools.MENSAJE_ERROR,"");
                                result = false;
                            }   
                        }                       
                        
                        if (result) {
                            try {
                                // Dashes are stripped from the phone before it is sent.
                                SoapObject message = webService.RealizarRecarga(producto.getId(), phoneNumber.replace("-", ""),amount);
                                if (chkImprimirRecarga.isSelected()) {                                    
                                    // Printing runs after the recharge has succeeded. A print
                                    // error reaches the same handler, so the message is shown and
                                    // the fields are kept even though the recharge went through.
                                    Tools.printData(crearDataRecarga(message, producto.getDescripcion()));
                                }
                                JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null, e.getMessage());
                                return;
                            }
                            
                            // Fields are cleared only after a successful recharge.
                            this.ClearRecargaFields();
                        } else {
                            // Any failed check returns focus to the phone field and keeps the
                            // entered data.
                            txtNumber.requestFocus();
                        }
                    }
                }
            }
        }
}
