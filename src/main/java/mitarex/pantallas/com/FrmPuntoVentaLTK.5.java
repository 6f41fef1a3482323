package mitarex.pantallas.com;

import com.google.gson.Gson;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import mitarex.Requests.TKRequest;
import mitarex.logic.com.ESCPOSApi;
import mitarex.logic.com.QuinielaTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;
import tools.Tools;

public class FrmPuntoVentaLTK {

	public static JFrame frmPuntoDeVentaLTK;
	private JTextField txtNumero;
	private JTextField txtMontoTotal;
	
	private JCheckBox chckbxEsSuperPale;
	private JCheckBox[] arrchkLoteria;
	private JCheckBox[] arrchkLoteriaCombi;
	QuinielaTableModel quinielaModel;
	
	private JLabel txtDevuelta;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos = null;
	private JTextField txtRecargaMonto;
	private String radioButtonSelected = "";

	private JCheckBox chkImprimir;
	private JCheckBox chkImprimirRecarga;
	private JFormattedTextField txtConfirmarNumber;
	private JTextField txtConfirmarMonto;

	/**
	 * This is the required phone number length for recharges.
	 */
	private static Integer cntDigitos = 10;

	/**
	 * This builds a single play from the first selected lottery, based on the length of the number
	 * (2, 4 or 6 digits), and asks the service how much is available for it.
	 */
	private Double validarDisponible(String numero, String monto) throws Exception {
		
		Double resultado =0.0;
		
		JugadaGeneric ObjJugada = null;
		WebServiceHelper objSer = new WebServiceHelper();
		Gson objSon = new Gson();
		
		switch (numero.length()) {
		case 2:
			for (JCheckBox ObjCheck: arrchkLoteria) {
				if (ObjCheck.isSelected()) {
					ObjJugada = new JugadaGeneric();
					// The checkbox name carries the lottery id after the "chk" prefix, so "chk12"
					// gives id 12.
					ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
					ObjJugada.setIdLoteria2(0);
					// The first three characters of the checkbox text are dropped from the lottery
					// name.
					ObjJugada.setLoteria(ObjCheck.getText().substring(3));
					ObjJugada.setLoteria2("");
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("NO");
					break;
				}
			}
			break;
		case 4:
			Integer Loteria1 = 0;
			Integer Loteria2 = 0;
			String Loteria1nombre ="";
			String Loteria2nombre ="";

			if(chckbxEsSuperPale.isSelected()){

				if(Loteria1.intValue()==0 && Loteria2.intValue()==0){
					for (JCheckBox ObjCheck: arrchkLoteriaCombi) {
						if (ObjCheck.isSelected()) {
							// The first selected combination box fills Loteria1 and the second
							// fills Loteria2. Any further selected boxes are ignored.
							if(Loteria1.equals(0)){
								Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
								Loteria1nombre = ObjCheck.getText();
								continue;
							}
							Loteria2 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
							Loteria2nombre =  ObjCheck.getText();
							break;
						}
					}
				}
				
				// A super pale needs two lottery ids above zero; otherwise it is rejected with
				// this message.
				if(Loteria1.intValue()>0 && Loteria2.intValue()>0){
					ObjJugada = new JugadaGeneric();
					ObjJugada.setIdLoteria(Loteria1);
					ObjJugada.setIdLoteria2(Loteria2);
					ObjJugada.setLoteria(Loteria1nombre);
					ObjJugada.setLoteria2(Loteria2nombre);
					ObjJugada.setMonto(Double.valueOf(monto));
					ObjJugada.setNumero(numero);
					ObjJugada.setSuperPale("SI");
				}
				else{
					throw new Exception("Para poder jugar el superpale debe seleccionar al menos dos loterias");
				}

			}else{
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
			for (JCheckBox ObjCheck: this.arrchkLoteria) {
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
		}
		if (!ObjJugada.getNumero().isEmpty())
			try {
				// If the service call fails, the error is shown and 0.0 is returned instead of a
				// value.
				resultado =  objSer.ValidarJugada(objSon.toJson(ObjJugada));
			} catch (Exception ex) {
				mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
			} finally {
				objSer = null;
				ObjJugada = null;
				objSon = null;
			}
		return resultado;
	}
	private void facturarTicket() {
		Gson ObjConvert = new Gson();
		String jugadas = "";
		WebServiceHelper ObjSer = new WebServiceHelper();
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();

		JugadaGeneric ObjJugada = null;
		SoapObject ObjResult = null;
		Integer n = 0;
		Boolean aceptado = false;
		
		/* Resultado de la llamada al API */
		TicketResultHelper ticketResult = null;
		TKRequest tkRequest = new TKRequest();


		
		try {
			txtDevuelta.setText("");
			if (ValidarLoteria()) {
				if (Tools.config.getIndSelectOneTimeLoteria()) {
					String str = JOptionPane.showInputDialog(frmPuntoDeVentaLTK, "Cual es el monto recibido? ","",
							JOptionPane.INFORMATION_MESSAGE);
					if (str != null) {
						if (!str.equals("")) {
							Double valor = Double.valueOf(Double.parseDouble(str));
							if (valor.doubleValue() > 0.0D) {
								Double monto = Double.valueOf(
										Double.parseDouble(this.txtMontoTotal.getText().replace(",", "").toString()));
								this.txtDevuelta.setText(Tools.formatMonto(Double.valueOf(valor.doubleValue() - monto.doubleValue())));
								n = Integer.valueOf(0);
							}
						}
					}
				} else {
					JDialog framedialog = new JDialog(frmPuntoDeVentaLTK, "Desea registrar el ticket?", true);

					JPnlMensajeX keyboard = new JPnlMensajeX(framedialog, "Desea registrar el ticket?");

					framedialog.pack();
					framedialog.getContentPane().add(keyboard);

					Dimension parentSize = frmPuntoDeVentaLTK.getSize();
					Point p = frmPuntoDeVentaLTK.getLocation();
					framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
					framedialog.setSize(keyboard.getPreferredSize());
					framedialog.pack();
					framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
					// The dialog is modal, so this call blocks until the panel closes it.
					framedialog.setVisible(true);

					// The panel's answer is taken only once the dialog is closed and the panel is
					// no longer in edit mode.
					if ((!framedialog.isVisible()) && (!keyboard.enEdicion))
						aceptado = keyboard.Aceptado;
				}
				if (aceptado) {
					// One play is built for each quiniela row and each selected lottery. For
					// example, 3 numbers with 2 lotteries checked give 6 plays.
					for (JugadaGeneric jugada : this.quinielaModel.dataJugadas) {
						for (JCheckBox ObjCheck : this.arrchkLoteria) {
							if (ObjCheck.isSelected()) {
								ObjJugada = new JugadaGeneric();
								ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
								ObjJugada.setIdLoteria2(0);
								ObjJugada.setLoteria(ObjCheck.getText().substring(3));
								ObjJugada.setLoteria2("");
								ObjJugada.setMonto(jugada.getMonto());
								ObjJugada.setNumero(jugada.getNumero());
								ObjJugada.setSuperPale("NO");
								lstJugadas.add(ObjJugada);
								
							}
						}
					}
					// Ordenar las jugadas segun el orden de los numeros.
					if(Tools.config.getIdTipoOrden() == 2) {
						// Sorting happens only when getIdTipoOrden is 2; otherwise plays keep the
						// row-by-lottery order.
						Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator); 
					}
					if(!Tools.config.getUseServiceApi()) {
						jugadas = jugadas+ObjConvert.toJson(lstJugadas);

						ObjResult = ObjSer.GuardarTickect(jugadas,"N");
						if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()).intValue() == 100) {
							n = -1;
							if (n.equals(0)) {
								ObjResult = ObjSer.GuardarTickect(jugadas,"S");
							}
						}
					}else {
						ticketResult = tkRequest.GuardarTicket(lstJugadas,"N");
					}
					// The form is cleared before printing. The printed data comes only from
					// ObjResult or ticketResult, so it never depends on the cleared fields.
					Limpiar();

					try {
						if (chkImprimir.isSelected()){
							// Only one of ObjResult and ticketResult is set, depending on
							// getUseServiceApi; the other is still null when passed here.
							String dataToPrint = crearDataToPrint(ObjResult,false,ticketResult);

							if(Tools.config.getIndMostrarLogo()){

								ESCPOSApi obj2 = new ESCPOSApi();

								// The logo path is built from the base path, a dot, the consortium
								// logo route and ".png".
								obj2.printImage(Tools.loadBufferedImage(Tools.getPath()+ "."+Tools.getRutaLogoConsorcio()+".png"));

								// The logo is sent to the printer before the ticket text.
								Tools.printData2(obj2.printOutput.toByteArray());
							}

								Tools.printData(dataToPrint);

						}
					} catch (Exception ex) {
						// The ticket is already saved at this point, so any print failure only
						// reports this generic message and does not undo the sale.
						throw new Exception("Ha ocurrido un error en la impresi\u00f3n");
					}
					
					// After a sale the lottery checks are reloaded and super pale is turned off.
					LlenarChecks();
					chckbxEsSuperPale.setSelected(false);
					LlenarChecksLotComb(chckbxEsSuperPale.isSelected());
				}
			}
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
	}

	private void facturarMain() {
		facturarTicket();
	}

	/**
	 * JOptionPane gives the first focus to its default button. Once the button gets focus, this
	 * moves focus to the field and then removes both listeners, so it happens only once.
	 */
	private void makeSurePasswordFieldGetsFocus(final JTextField datos) {
	    datos.addHierarchyListener(new HierarchyListener() {
	        // The listener keeps a reference to itself so the inner focus listener can remove it.
	        HierarchyListener hierarchyListener = this;

	        public void hierarchyChanged(HierarchyEvent e) {
	            JRootPane rootPane = SwingUtilities.getRootPane(datos);
	            if (rootPane != null) {
	                final JButton okButton = rootPane.getDefaultButton();
	                if (okButton != null) {
	                    okButton.addFocusListener(new FocusAdapter() {

	                        @Override
	                        public void focusGained(FocusEvent e) {
	                            // Temporary focus changes are ignored so that only a real focus
	                            // move triggers the redirect.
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
	
	private void recargarPhone() {

		WebServiceHelper webService = new WebServiceHelper();
		RecargaProductoHelper producto = null;
		Object[] options = { "Si", "No" };
		// Confirmar si se quiere registrar la recarga.
		Integer n = JOptionPane.showOptionDialog(frmPuntoDeVentaLTK, "Desea registrar la recarga?",
				"Recargas", 1, 3, null, options, options[0]);
		// si la respuesta es si.
		if (n.equals(0)) {
			String phoneNumber = this.txtNumber.getText().toString();
			// Se validan los campos para que se completen correctamente.
			if (this.radioButtonSelected == "") {
				JOptionPane.showMessageDialog(null, "Debe seleccionar una compa\u00f1ia");
			} else {
				if (this.txtRecargaMonto.getText().replace(" ", "").isEmpty()) {
					JOptionPane.showMessageDialog(null, "El Monto debe ser mayor que cero");
				} else {
					// The trimmed phone text must be exactly cntDigitos characters long, and any
					// dashes count toward that length.
					if (this.txtNumber.getText().trim().length() != cntDigitos)
						JOptionPane.showMessageDialog(null, "El numero de telefono es incorrecto");
					else if ((this.radioButtonSelected != "") && (this.txtNumber.getText().length() == cntDigitos)) {
						// Buscar el productoHelper basado en el producto seleccionado.
						for (RecargaProductoHelper p : this.recargaProductos) {
							if (p.getId() == Integer.valueOf(this.radioButtonSelected).intValue()) {
								producto = p;
								break;
							}
						}
						// The amount must be a whole number once spaces are removed.
						int amount = Integer.valueOf(this.txtRecargaMonto.getText().replace(" ", "")).intValue();
						// Validar si está dentro del rango permitido.
						if ((producto.getMontoMaximo() < amount) || (producto.getMontoMinimo() > amount)) {
							JOptionPane.showMessageDialog(null,"El monto maximo es de: " + producto.getMontoMaximo()+"\n El monto minimo es de: "+ producto.getMontoMinimo());
						} else {
							Boolean continuar=true;
							
							JPasswordField passwordField = new JPasswordField();

							String strNumero = this.txtConfirmarNumber.getText();
							if (!strNumero.equals(""))
								strNumero = strNumero.replaceAll(" ", "");

							String strMonto = this.txtConfirmarMonto.getText();
							if (!strMonto.equals(""))
								strMonto = strMonto.replaceAll(" ", "");

							if((strNumero.isEmpty()) || (strMonto.isEmpty())){
								mostrarMensaje("Debe completar cada campo de confirmaci\u00f3n",Tools.MENSAJE_ERROR);
								continuar=false;
							}
							/*Confirmar Recarga con codigo*/
							if((Tools.config.getConfirmarRecarga()) && (continuar)){
								JComponent[] inputs = {
										new JLabel("C\u00f3digo de Validaci\u00f3n"),
										passwordField
										};

								makeSurePasswordFieldGetsFocus(passwordField);

								JOptionPane.showMessageDialog(frmPuntoDeVentaLTK,inputs,"Confirmaci\u00f3n de Recargas",
										JOptionPane.PLAIN_MESSAGE);

								// The entered code must match Tools.Clave exactly.
								if(!passwordField.getText().equals(Tools.Clave)){
									mostrarMensaje("C\u00f3digo de validaci\u00f3n inv\u00e1lido",Tools.MENSAJE_ERROR);
									continuar=false;
								}
							}
							
							if(continuar) {
								if (!strNumero.replace("-", "").equals(phoneNumber)){
									mostrarMensaje("T\u00e9lefono no coincide",Tools.MENSAJE_ERROR);
									continuar=false;
								}

								// The confirmation amount is compared as an integer, so "0100"
								// matches 100.
								if(!Integer.valueOf(strMonto).equals(amount)){
									mostrarMensaje("Monto no coincide",Tools.MENSAJE_ERROR);
									continuar=false;
								}
							}
							if(continuar){
								try {
									// Invoca los metodos para realizar la recarga
									SoapObject ObjResult = webService.RealizarRecarga(producto.getId(),
											phoneNumber.replace("-", ""), amount);
									if (this.chkImprimirRecarga.isSelected()) {
										String dataToPrint = crearDataRecarga(ObjResult, producto.getDescripcion());
										Tools.printData(dataToPrint);
									}

									JOptionPane.showMessageDialog(null, "Recarga realizada satisfactoriamente");
									// The fields are cleared only after a successful recharge, so
									// failed attempts keep the input for correction.
									ClearRecargaFields();
								} catch (Exception ex) {
									JOptionPane.showMessageDialog(null, ex.getMessage());
								}
							}else{
								txtNumber.requestFocus();
							}
						}
					}
				}
			}
		}
	}
	public void cambiarMonto(Integer quiniela, Integer pale, Integer tripleta) {
		Integer I = Integer.valueOf(0);
		String numero = "";
		ArrayList<JugadaGeneric> dataJugadas =  new ArrayList<JugadaGeneric>();

		// When quiniela is 0 or less the rows stay unchanged, but the total is still recalculated
		// and the input field cleared.
		if (quiniela.intValue() > 0) {

			// The rows are copied before Clear empties the model, so the numbers survive the
			// rebuild. For example, rows 05 and 17 are re-added with the new quiniela amount each.
			dataJugadas = (ArrayList<JugadaGeneric>) quinielaModel.dataJugadas.clone();
			quinielaModel.Clear();

			for (I = Integer.valueOf(0); I.intValue() <= dataJugadas.size() - 1; I = Integer.valueOf(I.intValue() + 1)) {
				numero = dataJugadas.get(I).getNumero();
				quinielaModel.addRow(0, "", numero.toString(), Double.parseDouble(quiniela.toString()), 0.0, false);
			}

		}
		calcularMontoTotal();
		this.txtNumero.setText("");
	}
	/**
	 * Both bounds are inclusive, so randInt(1,99) returns a value from 1 to 99.
	 */
	public static Integer randInt(int min, int max) {
	    Random rand = new Random();
	    int randomNum = rand.nextInt((max - min) + 1) + min;
	    return randomNum;
	}
	public void generarJugadas(Integer quiniela, Double montoQuiniela, Integer pale, Double montoPale, Integer tripleta, Double montoTripleta)
	{
		Integer I = Integer.valueOf(0);
		 String numero = "";


		 if ((quiniela.intValue() > 0) && (montoQuiniela > 0.0d))
		 {
			 for (I = Integer.valueOf(0); I.intValue() < quiniela.intValue(); I = Integer.valueOf(I.intValue() + 1))
			 {
			 	// Since the minimum is 1, "00" is never generated.
			 	numero = randInt(1,99).toString();

				// Single digits are zero-padded, so 7 becomes "07".
				if (numero.length()==1)
					numero = "0" + numero;

				if (numero.length() == 2)
				{
					if(this.validarDuplicadoQuiniela(numero))
						quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0D, true);
					else {
						// A rejected number gets exactly one retry. If the retry is also rejected,
						// no row is added, so fewer than quiniela rows can result.
						numero = randInt(1,99).toString();

						if(this.validarDuplicadoQuiniela(numero)) {

							if (numero.length() == 1)
								numero = "0" + numero;

							quinielaModel.addRow(0, "", numero.toString(), montoQuiniela, 0.0D, true);
						}
					}
				}
				 numero = "";
			 }
		 }
		 
		 calcularMontoTotal();
		 this.txtNumero.setText("");
	}


	public void cambiarMonto(Integer cantidadQuiniela, Integer montoquiniela,Integer cantidadPale, Integer montoPale,Integer cantidadTripleta, Integer montoTripleta){

		Integer I= Integer.valueOf(0);
		 String  numero="";
		ArrayList<JugadaGeneric> jugadas = new ArrayList<JugadaGeneric>();
		Random rand = new Random();
	}


}
