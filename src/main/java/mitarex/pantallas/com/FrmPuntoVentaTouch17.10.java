package mitarex.pantallas.com;
import com.zenvevan.unittest.LoterryProductsManager;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.Random;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import mitarex.logic.com.JugadaTableModel;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

@SuppressWarnings("deprecation")
public class FrmPuntoVentaTouch17 {

	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtNumero;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos=null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected="";
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;
	private static Integer cntDigitos=10;
	 JugadaTableModel jugadasModel;
	 
	 
	/**
	 * Once the field sits under a root pane with a default button, the button's first permanent
	 * focus gain is passed on to the field. Both listeners then remove themselves, so this happens
	 * only once.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
	    datos.addHierarchyListener(new HierarchyListener() {
	        // Keeps a reference to this listener so the inner focus listener can remove it.
	        HierarchyListener hierarchyListener = this;

	        @Override
	        public void hierarchyChanged(final HierarchyEvent e) {
	            JRootPane rootPane = SwingUtilities.getRootPane(datos);
	            if (rootPane != null) {
	                final JButton okButton = rootPane.getDefaultButton();
	                if (okButton != null) {
	                    okButton.addFocusListener(new FocusAdapter() {
	                        @Override
							public void focusGained(FocusEvent e) {
	                            // Temporary focus changes, such as switching windows, are ignored
	                            // so the hand-off waits for a real focus move.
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

	
	private void recargarPhone()
	{
		WebServiceHelper webService = new WebServiceHelper(); 
		RecargaProductoHelper producto=null;
		Boolean aceptado=false;
		String str = "";

		JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0024", Tools.config.getLanguage())+"?", true);
		final JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0024", Tools.config.getLanguage())+"?");
		framedialog.pack();
		framedialog.getContentPane().add(keyboardx);
		Dimension parentSize = frmPuntoDeVentaLTK.getSize(); 
		Point p = frmPuntoDeVentaLTK.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboardx.getPreferredSize());
		framedialog.pack();

		// setBounds overrides the earlier pack and size. With the parent at (100,50) and 1024x768,
		// the dialog lands at (356,242) with size 500x330.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);
		            
		// The dialog is modal, so this runs after it closes. Acceptance is read only if the panel
		// left edit mode; otherwise aceptado stays false and the method returns.
		if (!framedialog.isVisible() && keyboardx.enEdicion==false)
		{
			aceptado=keyboardx.Aceptado;
		}

		if (aceptado==false) {
			return;
		}

		String phoneNumber = txtNumber.getText().toString();
		if (radioButtonSelected=="") {
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0025");
			return;
		}

		if (txtRecargaMonto.getText().replace(" ", "").isEmpty()){
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0026");
			return;
		}
		
		// The number must have exactly cntDigitos characters after trimming.
		if (txtNumber.getText().trim().length()!=cntDigitos){
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0027");
			return;
		}

		if (radioButtonSelected!="" && txtNumber.getText().length()==cntDigitos){
			for (RecargaProductoHelper currentProduct : recargaProductos) {
				if (currentProduct.getId()==Integer.valueOf(radioButtonSelected)) {
					producto=currentProduct;
					break;
				}
			}
		}
		else
		{
			return;
		}

		// Spaces are stripped before parsing, so "1 500" becomes 1500.
		int amount = Integer.valueOf(txtRecargaMonto.getText().replace(" ", ""));
		// The amount must lie within the product's minimum and maximum, both inclusive.
		if (producto.getMontoMaximo()<amount||producto.getMontoMinimo()>amount) {
			mostrarMensaje(LangMan.getLanguageItem("MSG0028", Tools.config.getLanguage())+": "+producto.getMontoMaximo()+"\n "+
							LangMan.getLanguageItem("MSG0029", Tools.config.getLanguage())+": "+producto.getMontoMinimo(),
							Tools.MENSAJE_ERROR,"MSG0027");
			return;
		}

		Boolean result = true;
		JPasswordField pf = new JPasswordField();
		 
		String numero="";
		if (!txtConfirmarNumber.getText().equals("")) {
			numero=txtConfirmarNumber.getText().replaceAll(" ", "");
		}
		
		String monto="";
		if (!txtConfirmarMonto.getText().equals("")) {
			monto=txtConfirmarMonto.getText().replaceAll(" ", "");
		}

		// Both confirmation fields are required before any password prompt.
		if (txtConfirmarNumber.getText().isEmpty() || txtConfirmarMonto.getText().isEmpty()) {
			mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0030");
			result = false;
		}

		// The password is asked only when the configuration enables it and the earlier checks
		// passed. The typed text is read only after the dialog closes outside edit mode.
		if (Tools.config.getConfirmarRecarga()==true && result==true) {
			
			framedialog = new JDialog(frmPuntoDeVentaLTK, LangMan.getLanguageItem("MSG0031", Tools.config.getLanguage()), true);
			final JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0031", Tools.config.getLanguage()));
			final JPnlKeyboardPassword keyboardPassword = new JPnlKeyboardPassword(framedialog, LangMan.getLanguageItem("MSG0031", Tools.config.getLanguage()));
			framedialog.pack();

			framedialog.getContentPane().add(keyboard);
			
			parentSize = frmPuntoDeVentaLTK.getSize(); 
			p = frmPuntoDeVentaLTK.getLocation(); 
			
			framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
			framedialog.setSize(keyboard.getPreferredSize());
			framedialog.pack();

			framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
			framedialog.setVisible(true);
			            
			if (!framedialog.isVisible() && keyboard.enEdicion==false) {
				str = keyboard.txtNumero.getText();
			}
			if (str.equals(Tools.Clave)==false)
			{
				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0033");
				result=false;
			}
		}
		
		if (result==true) {
			// Dashes are removed from the confirmation number before it is compared with the typed
			// number.
			if (txtConfirmarNumber.getText().replace("-", "").equals(phoneNumber)==false) {
				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0034");
				result = false;
			}
			
			if (Integer.valueOf(txtConfirmarMonto.getText()).equals(amount)==false) {
				mostrarMensaje("",Tools.MENSAJE_ERROR,"MSG0035");
				result = false;
			}
		}

		if (result == true) {
			try {
				// Dashes are removed from the phone number before it is sent.
				SoapObject message = webService.RealizarRecarga(producto.getId(), phoneNumber.replace("-", ""), amount);
				// A receipt is printed only when the checkbox is selected. A failure in the call
				// or the print shows the error and leaves the fields filled.
				if (chkImprimirRecarga.isSelected()==true) {
					Tools.printData(crearDataRecarga(message,producto.getDescripcion()));
				}
				mostrarMensaje("",Tools.MENSAJE_INFO,"MSG0036");
				ClearRecargaFields();
			} catch (Exception e) {
				mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR,"");
			}
		}
		else
		{
			// After any failed check, focus returns to the number field.
			txtNumber.requestFocus();
		}
	}
		
	/**
	 * Plays are matched by number length: 2 digits with product 1, 4 digits with any product, 6
	 * with product 4, 8 with product 17. A count of zero or less leaves that kind unchanged.
	 */
	public void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta,Integer cuarteta) {//manejador de cambio de monto
		// control de monto
		Integer I = 0;

		String numero = "";

		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();

		String IdTipoLoteria = "";

		IdTipoLoteria = chkTipoLoteriaGetCurrent();

		if (quiniela > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 2 && 
					jugadasModel.dataJugadas.get(I).getIdProducto()==1) {
				    //se actualiza el monto si el cambio 
				    if (Integer.parseInt(IdTipoLoteria)==1) {
						// For type 1, a ValorPeso of 2 turns an amount of 5 into 10.0. Type 2 is
						// unscaled, and other types are left as they were.
						jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(quiniela.toString())*Tools.config.getValorPeso());
					    }
				    else if (Integer.parseInt(IdTipoLoteria)==2) {
				    	jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(quiniela.toString()));
					    }
				    
				}
			}

		}
		
		if (pale > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 4) {
					jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(pale.toString()));
				    //se actualiza el monto si el cambio 
					}
				}
			}
		
		
		if (tripleta > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 6 && 
					jugadasModel.dataJugadas.get(I).getIdProducto()==4	){
					jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(tripleta.toString()));
					}
				}
			}
		
		if (cuarteta > 0) {
			for (I = 0; I.intValue() <= jugadasModel.dataJugadas.size() - 1; I = I + 1) {
				if (jugadasModel.dataJugadas.get(I).getNumero().length() == 8 && 
					jugadasModel.dataJugadas.get(I).getIdProducto()==17	){
					jugadasModel.dataJugadas.get(I).setMonto(Double.parseDouble(cuarteta.toString()));
					}
				}
			}
		
		// The table is notified once, after all rows are updated, and then the total is
		// recalculated.
		jugadasModel.fireTableDataChanged();
		
		
		
		calcularMontoTotal();
		txtNumero.setText("");
	}
	
	/**
	 * Both ends are inclusive: randInt(1,99) can return 1 or 99.
	 */
	public static Integer randInt(int min, int max) {
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	public void generarJugadas(Integer quiniela, Double montoQuiniela, Integer pale, Double montoPale, Integer tripleta, Double montoTripleta, Integer cuarteta, Double montoCuarteta) {//manejador de cambio de monto
		// control de monto
		Integer I = 0;

		String numero = "";

		Double montoTotal=0.0;
		
		JugadaGeneric jugada = new JugadaGeneric();

		LoteriaHelper loteria = null;

		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();
		LoterryProductsManager lottery = new LoterryProductsManager();
		LoteriaProductos producto = new LoteriaProductos();
		
		Integer tipo = Integer.parseInt(chkTipoLoteriaGetCurrent());
		
		try {
			//Primero consigo la loteria
			loteria = chkLoteriaGetCurrent();
			if (loteria == null) {

				throw new Exception(LangMan.getLanguageItem("MSG0037", Tools.config.getLanguage()));
			}
			// An id of 0 is treated like no lottery selected.
			if (loteria.getIdLoteria()==0) {
				throw new Exception(LangMan.getLanguageItem("MSG0037", Tools.config.getLanguage()));
			}

			
			// The scaling happens once, before the loop, so every quiniela row gets the scaled
			// amount. Only lottery type 1 is scaled.
			if (tipo==1 && montoQuiniela>0) {
				montoQuiniela=montoQuiniela*Tools.config.getValorPeso();
			}

			if (quiniela > 0 && montoQuiniela>0) {	
				for (I = 0; I.intValue() < quiniela; I = I + 1) {
					// The draw is 1..99 with one digit padded to two, so "00" is never generated.
					numero=randInt(1, 99).toString();
					if (numero.length()==1)
					{
						numero= "0"+numero;
					}
					
					if (numero.length()==2) {
						//buscar si el numero ya tiene jugada
						if (validarDuplicadoQuiniela(numero,loteria.getIdLoteria())) {
							jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoQuiniela, "NO", 0, "", 0.0, loteria.getSiglas(), "",1);
							}
						else {
							//si por alguna razon se repite rapidamente el mismo numero lo cambio 
							numero=randInt(1, 99).toString();
							// Only one retry is made. If it also collides, no row is added, so
							// fewer quinielas than requested can result.
							if (validarDuplicadoQuiniela(numero,loteria.getIdLoteria())) {
								if (numero.length() == 1) {
									numero = "0" + numero;
								}
								jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoQuiniela, "NO", 0, "", 0.0, loteria.getSiglas(), "",1);

							}
						}
					}
					numero="";
				}
			}

			// Segundo TERMINO QUINIELA
			if (pale > 0 && montoPale>0) {

				for (I = 0; I.intValue() < pale; I = I + 1) {
					// The draw is 100..9999 padded to four digits, so pales below 0100 never
					// appear. No duplicate check is made here.
					numero=randInt(100, 9999).toString();
					if (numero.length()==3)
					{
						numero= "0"+numero;
					}

					if (numero.length()==4) {
						jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoPale, "NO", 0, "", 0.0, loteria.getSiglas(), "", 2);
					}
					numero="";
				}
			} else if (montoPale > 0 && quiniela > 0) {
				// With no pale count, a pale amount plus a quiniela count builds pales from the
				// quinielas.
				generarPalefromQuiniela(montoPale);
			}

			if (tripleta > 0 && montoTripleta > 0) {

				// generar todas las tripletas
				for (I = 0; I.intValue() < tripleta; I = I + 1) {
					
					// The draw is 10000..999999, padded to six digits.
					numero=randInt(10000, 999999).toString();
					if (numero.length()==5)
					{
						numero= "0"+numero;
					}
					
					if (numero.length()==6) {
						jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoTripleta, "NO", 0, "", 0.0, loteria.getSiglas(), "", 4);
					}
					numero="";
				}

			} else if (montoTripleta > 0 && quiniela > 0) {
				generarTripletafromQuiniela(montoTripleta);
			}
			
			//valida si se puede vender cuarteta es solo permitido si la loteria tiene activa la opcion de ventas de cuarteta
			Boolean loteriaValida;
			
			// Cuartetas (product 17) are allowed per lottery. Type 1 uses the regular check and
			// other types use the Adic check.
			if(tipo==1) {
				loteriaValida = lottery.getIsValidLottery(loteria.getIdLoteria(), 17);
				} 
			else {
				loteriaValida = lottery.getIsValidLotteryAdic(loteria.getIdLoteria(), 17);
				}

			if (loteriaValida==true) {
				if (cuarteta>0 && montoCuarteta > 0) {
					// generar todas las cuartetas
					
					for (I = 0; I.intValue() < cuarteta; I = I + 1) {
						// The draw is 1000000..99999999, padded to eight digits.
						numero=randInt(1000000, 99999999).toString();
						if (numero.length()==7)
						{
							numero= "0"+numero;
						}
						
						if (numero.length()==8) {
							
							producto = lottery.getProduct(17);
							
							// A play amount of zero or less is treated as 1, so the multiplier
							// below never zeroes or negates the amount. For example, 5 times a
							// play amount of 2 gives 10.
							if (producto.getMontoJugada()<=0) {
								producto.setMontoJugada(1.0);
							}
							//se multiplica por el monto de la jugada del producto
							jugadasModel.addRow(loteria.getIdLoteria(), loteria.getDescripcion(), numero.toString(), montoCuarteta*producto.getMontoJugada(), "NO", 0, "", 0.0, loteria.getSiglas(), "", 17);
						}
						numero="";
					}
					
					} else
					if (montoCuarteta > 0 && quiniela > 0) {
						generarCuartetafromQuiniela(montoCuarteta);
					}
				}
			
			//se recalcula el monto total de las jugadas
			calcularMontoTotal();
			txtNumero.setText("");

			
			} catch (Exception ex) {
			// Any failure, including no lottery selected, shows its message, and the total is not
			// recalculated.
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
		}

	}

	
	
	
	public void cambiarMonto(Integer cantidadQuiniela, Integer montoquiniela, Integer cantidadPale,Integer montoPale,Integer cantidadTripleta, Integer montoTripleta) {
		// control de monto
		Integer totalPale =0;

		String numero = "";

		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();

		Random rn = new Random();

		
	}
	
	

	
	
}
