/*
 * A Swing panel, shown inside a modal dialog, sells tickets. It loads products from BoletosRequest
 * into check boxes, and choosing a product reloads that product's sale modes into a second set of
 * check boxes. Each selection change, and each key in the quantity field, reruns CalcularTotal,
 * which sets precioBoleto and shows the unit price and the total. GuardarBoleto validates the
 * input, asks for confirmation, then requests and prints one ticket per unit of quantity. A combo
 * lists recently sold tickets for voiding, and one button opens JPnlPagarBoletos in a child modal
 * dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.BoletosRequest;
import mitarex.Requests.helper.BoletoProductoHelper;
import mitarex.Requests.helper.BoletoResponse;
import mitarex.Requests.helper.BoletoTipoVenta;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.LangMan;
import tools.MyDocumentFilter;
import tools.Tools;
import tools.VentasHelper;

/**
 * State is held in fields that the loaders and selection listeners rewrite: the product and
 * sale-mode lists from the service, the check-box arrays built from them, IdProducto,
 * tipoVentaSelected and precioBoleto.
 */
public class JPnlVentaBoletos extends JPanel{
	
	private static final long serialVersionUID = -1484939514725087464L;
	private JButton cmdLimpiar;
	private JButton cmdGuardar;
	/**
	 * Ticket count; CalcularTotal and GuardarBoleto read it with Integer.parseInt, so empty or
	 * non-numeric text throws NumberFormatException there.
	 */
	public JTextField txtCantidad;
	/**
	 * Owning dialog: Salir and a completed save hide it, and it is the parent for the void
	 * confirmation and the payment dialog.
	 */
	private JDialog  dialog;
	public Boolean enEdicion = true;

	// FUNCIONES DE PANTALLA
	/**
	 * Inicializar Vista del Modulo e inicializacion
	 */
	private void Inicializar(){
		
		// Order matters: labels first, then BuscarProducto, which itself loads sale modes and the
		// total, then Actualizar fills the recent-ticket combo.
		SetLanguage();
		
		BuscarProducto();
		Actualizar();
		
		txtTelefono.requestFocus();
		
		// Validar si indAnulaBoleto esta activo
		btnAnularBoleto.setEnabled(Tools.config.getIndAnulaBoleto());
		// The void button is both enabled and visible only when the configuration flag is true.
		btnAnularBoleto.setVisible(Tools.config.getIndAnulaBoleto());
		
		lblBancaNombre.setText(Tools.BancaNombre);
		lblUsuario.setText(Tools.UsuarioNombre);
		
	}
	
	/**
	 * Texts are looked up by key in the configured language; the pay button keeps a fixed caption.
	 */
	private void SetLanguage(){
		cmdGuardar.setText(LangMan.getLanguageItem("LB_SAVE", Tools.config.getLanguage()));
		cmdLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
		cmdPagarBoleto.setText("Pagar");
		cmdSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		
		label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
		label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}
	
	private JLabel lblDepositoJuegoVirtual;
	private JLabel lblMontoDeposito;
	private JButton cmdSalir;
	private JLabel label;
	private JLabel lblBancaNombre;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JPanel pnlProductos;
	private JTextArea txtMessage;
	/**
	 * Both arrays are filled in the same order as productos and tipoVentaLista, index for index.
	 */
	private JCheckBox[] arrchkProductos;
	private JCheckBox[] arrchkTipoVenta;
	/**
	 * Zero means no product chosen; BuscarTipoVenta and Validar only proceed when it is above
	 * zero.
	 */
	private Integer IdProducto = 0;
	private String IdProductoExterno = "";
	private JTextField txtTelefono;
	/**
	 * May contain entries with an empty or null id, which Actualizar leaves out of the combo, so
	 * combo indexes need not match list indexes.
	 */
	private ArrayList<SeguroResultHelper> lstBoletosVendidos;
	private ArrayList<BoletoProductoHelper> productos;
	private ArrayList<BoletoTipoVenta> tipoVentaLista;
	/**
	 * Stays null until BuscarTipoVenta auto-selects a first mode; CalcularTotal reads its cantidad
	 * for products with tipo sorteo 1.
	 */
	private BoletoTipoVenta tipoVentaSelected;
	private JLabel lblUltimosBoletos;
	private JComboBox cboBoletos;
	private JButton btnAnularBoleto;
	private JButton cmdPagarBoleto;
	/**
	 * Buscando el producto a vender del servicio
	 */
	private void BuscarProducto(){
		// Rebuilds the product boxes from the service on every call; a fresh ButtonGroup makes
		// them mutually exclusive, like radio buttons.
		JCheckBox rbTerminal = null;
		ButtonGroup group = new ButtonGroup();
		BoletosRequest request = new BoletosRequest();
		
		Integer I = 0;
		
		try {
			productos = new ArrayList<>();
			
			if (pnlProductos!=null){
				// Old boxes are removed so that repeated calls from Limpiar do not stack
				// duplicates.
				pnlProductos.removeAll();
				pnlProductos.updateUI();				
				pnlProductos.setEnabled(true);
				
			}
			
			productos = request.BuscarProductos();
			arrchkProductos = new JCheckBox[productos.size()];
			
			for (BoletoProductoHelper producto : productos) {
				rbTerminal = new JCheckBox();
				// Name encodes "chk<id>-<external id>", which getProductoSeleccionado parses back;
				// id 7 with external "AB" gives "chk7-AB".
				rbTerminal.setName("chk" + producto.getIdProducto() + "-" + producto.getIdProductoExterno());
				rbTerminal.setFont(new Font("Arial", Font.BOLD, 16));
				rbTerminal.setForeground(Color.WHITE);
				rbTerminal.setBackground(new Color(66, 139, 202));
				rbTerminal.setText(producto.getDescripcion());
				rbTerminal.setVisible(true);
				
				// A single product is preselected and stored, so the BuscarTipoVenta call below
				// loads its modes without a click; with several, none is checked until the user
				// picks one.
				if (productos.size()==1){
					rbTerminal.setSelected(true);
					setProductInfo(producto.getIdProducto());
				}
				
				group.add(rbTerminal);
				
				rbTerminal.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent event) {
						JCheckBox chk = (JCheckBox) event.getSource();
						String[] arrIds = chk.getName().split("[-]");
						// Only the numeric id is taken from the name. Modes are reloaded before
						// the total because CalcularTotal reads the tipoVentaSelected that
						// BuscarTipoVenta sets.
						setProductInfo(Integer.parseInt(arrIds[0].replace("chk", "")));
						BuscarTipoVenta();
						CalcularTotal();
					}
				});

				if (pnlProductos!=null)
					pnlProductos.add(rbTerminal);

				arrchkProductos[I] = rbTerminal;
				
				I++;
			}
			pnlProductos.updateUI();
			
			// Realizar Busqueda de los modos de Venta
			BuscarTipoVenta();
			CalcularTotal();
			
		} catch (Exception ex) {
			// Any failure, including service errors, ends the rebuild and is shown as an error
			// dialog.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Rebuilds the sale-mode boxes for the current IdProducto; with no product chosen it only
	 * clears the panel.
	 */
	private void BuscarTipoVenta(){
		JCheckBox rbTerminal = null;
		ButtonGroup group = new ButtonGroup();
		BoletosRequest request = new BoletosRequest();
		
		Integer I = 0;
		BoletoProductoHelper productoSeleccionado = null;
		
		try {
			tipoVentaLista = new ArrayList<>();
			
			if (pnlTipoVenta!=null){
				pnlTipoVenta.removeAll();
				pnlTipoVenta.updateUI();				
				pnlTipoVenta.setEnabled(true);
			}
			
			if (IdProducto>0){
				productoSeleccionado = getProductoSeleccionado();
				// The request needs both the product id and the tipo sorteo of the product whose
				// box is checked.
				tipoVentaLista = request.BuscarTipoVenta(IdProducto, productoSeleccionado.getTipoSorteo());
				arrchkTipoVenta = new JCheckBox[tipoVentaLista.size()];
				
				for (BoletoTipoVenta tipoVenta : tipoVentaLista) {
					rbTerminal = new JCheckBox();
					// Name is "chk<idTipoVenta>", e.g. "chk3", which the listener below turns back
					// into 3.
					rbTerminal.setName("chk" + tipoVenta.getIdTipoVenta());
					rbTerminal.setFont(new Font("Arial", Font.PLAIN, 12));
					rbTerminal.setForeground(Color.WHITE);
					rbTerminal.setBackground(new Color(66, 139, 202));
					rbTerminal.setText(tipoVenta.getDescripcion());
					rbTerminal.setVisible(true);
					
					// The first mode is checked and stored, so tipoVentaSelected is set whenever
					// the chosen product returns at least one mode.
					if (I==0){
						rbTerminal.setSelected(true);
						setTipoVenta(tipoVenta);
					}
					
					group.add(rbTerminal);
					
					rbTerminal.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent event) {
							JCheckBox chk = (JCheckBox) event.getSource();
							// Resolves the clicked mode by id, which also toggles the reference
							// field, then recomputes the price.
							setTipoVenta(getTipoVentaById(Integer.parseInt(chk.getName().replace("chk", ""))));
							CalcularTotal();
						}
					});
	 
					if (pnlTipoVenta!=null)
						pnlTipoVenta.add(rbTerminal);
	
					arrchkTipoVenta[I] = rbTerminal;
					
					I++;
				}
				
				pnlTipoVenta.updateUI();
				CalcularTotal();
			}
			
			
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	private void setProductInfo(Integer productoId){
		IdProducto = productoId;
	}
	
	private void setTipoVenta(BoletoTipoVenta tipoVenta){
		tipoVentaSelected = tipoVenta;
		
		// Modes 1 and 5 hide the reference input; every other mode shows it, and Validar requires
		// it for modes 2, 3, 4, 6, 7 and 8.
		if (tipoVenta.getIdTipoVenta().equals(1) || tipoVenta.getIdTipoVenta().equals(5)){
			txtReferencia.setVisible(false);
			lblReferencia.setVisible(false);
		} else {			
			txtReferencia.setVisible(true);
			lblReferencia.setVisible(true);
		}
	}
	
	private BoletoTipoVenta getTipoVentaById(Integer idTipo){
		Integer tipoVentaId = 0;
		BoletoTipoVenta result = new BoletoTipoVenta();
		
		if (arrchkTipoVenta!=null){
			for (JCheckBox chkTipoVenta : arrchkTipoVenta) {
				if (chkTipoVenta.isSelected()){
					tipoVentaId = Integer.parseInt(chkTipoVenta.getName().replace("chk", ""));
					break;
				}
			}
		}
		
		// Returns the tipoVentaLista entry whose id equals idTipo, or a new empty BoletoTipoVenta
		// when none matches.
		if (productos!=null){
			for (BoletoTipoVenta tipoVenta : tipoVentaLista) {
				if (tipoVenta.getIdTipoVenta().equals(idTipo)){
					result = tipoVenta;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Finds the checked product box, parses its name back into id and external id, and returns the
	 * productos entry matching both; with nothing checked or no match it returns a new empty
	 * BoletoProductoHelper.
	 */
	private BoletoProductoHelper getProductoSeleccionado(){
		Integer productoId = 0;
		String idProductoExterno = "";
		String[] arrIds = new String[]{};
		BoletoProductoHelper result = new BoletoProductoHelper();
		
		
		if (arrchkProductos!=null){
			for (JCheckBox chkProducto : arrchkProductos) {
				if (chkProducto.isSelected()){
					// String.split drops trailing empty strings, so "chk7-" splits to just "chk7".
					arrIds = chkProducto.getName().split("[-]");
					
					if (arrIds.length > 1){
						productoId = Integer.parseInt(arrIds[0].replace("chk", ""));
						idProductoExterno = arrIds[1];
						break;						
					} else if (arrIds.length==1){
						productoId = Integer.parseInt(arrIds[0].replace("chk", ""));
						break;
					} else
						break;
				}
			}
		}
		
		if (productos!=null){
			for (BoletoProductoHelper producto : productos) {
				// Both ids must match, so two products sharing an id but with different external
				// ids stay distinct.
				if (producto.getIdProducto().equals(productoId) && producto.getIdProductoExterno().equals(idProductoExterno)){
					result = producto;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Written only by CalcularTotal. Validar requires it above zero, and GuardarBoleto sends its
	 * integer part, so a selection change must be followed by CalcularTotal before saving.
	 */
	private Double precioBoleto = 0.0;
	private void CalcularTotal(){
		BoletoProductoHelper producto = new BoletoProductoHelper();
		producto = getProductoSeleccionado();
		
		// Tipo sorteo 1 uses precio3, multiplied by the product's cantidad unless the mode's
		// cantidad is 1. Example: precio3 10, product cantidad 5, mode cantidad 2 gives 50, and a
		// quantity of 3 shows a total of 150.
		if (producto.getTipoSorteo()==1){
			
			if (tipoVentaSelected.getCantidad()==1){
				precioBoleto = producto.getPrecio3();
			}else{
				precioBoleto = producto.getPrecio3()*producto.getCantidad();
			}
			
			txtMessage.setText(new StringBuilder().append("Precio Boleto: ").append(Tools.formatMonto(precioBoleto)).append(Tools.newLine)
					.append("Total a Cobrar: ").append(Tools.formatMonto(precioBoleto * Integer.parseInt(txtCantidad.getText()))).toString());
		} else {
			// Other draw types use precio2 alone, whatever mode is chosen.
			precioBoleto = producto.getPrecio2();
			
			txtMessage.setText(new StringBuilder().append("Precio Boleto: ").append(Tools.formatMonto(precioBoleto)).append(Tools.newLine)
					.append("Total a Cobrar: ").append(Tools.formatMonto(precioBoleto * Integer.parseInt(txtCantidad.getText()))).toString());
		}
	}
	
	/**
	 * Reloads recent sold tickets and adds their ids to the combo in list order, skipping null or
	 * empty ids, so combo index k is the k-th entry that has an id.
	 */
	private void Actualizar(){
		WebServiceHelper Obj = new WebServiceHelper();
		Integer I = 0;
		Integer index = 0;

		try {
			// Mostrar Boletos Vendidos			
			lstBoletosVendidos = Obj.BuscarSeguros(3);			
			cboBoletos.removeAllItems();
							
			for (I = 0; I <= lstBoletosVendidos.size() - 1; I++) {
				if (lstBoletosVendidos.get(I).getId() != null && !lstBoletosVendidos.get(I).getId().isEmpty()) {
					cboBoletos.insertItemAt(lstBoletosVendidos.get(I).getId(), index);
					index++;
				}
			}

			// Preselects the first ticket so Anular has a target without a click.
			if (cboBoletos.getItemCount() > 0)
				cboBoletos.setSelectedIndex(0);

		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	private void Anular(){
		BoletosRequest objS = new BoletosRequest();
		Boolean result = true;

		Integer index = 0;
		
		Object opciones[] = { "Si", "No" };
		// Option 0 is "Si"; "No" or closing the dialog (-1) leaves the ticket untouched.
		Integer n = JOptionPane.showOptionDialog(dialog, "Desea anular este boleto?",
				"Anulando Boleto", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, opciones,
				opciones[0]);

		try {
			if (n.equals(0)) {
				int seleccion = cboBoletos.getSelectedIndex();
				index = -1;
				// The combo skips entries without an id, so map its index back to the list.
				for (int I = 0; seleccion >= 0 && I < lstBoletosVendidos.size(); I++) {
					// The post-decrement compares before counting down. With ids "A", "", "B" and
					// combo index 1: "A" makes 1 become 0, "" is skipped, and "B" matches with
					// index 2. No selection (-1) skips the loop.
					if (lstBoletosVendidos.get(I).getId() != null && !lstBoletosVendidos.get(I).getId().isEmpty() && seleccion-- == 0) {
						index = I;
						break;
					}
				}

				if (index >= 0) {
					
					// MANDAR A LLAMAR ANULAR DE LA CAPA DE NEGOCIOS
					try {
						if (result){							
							// Sends the cedula, id and codigo of the mapped entry; on success it
							// informs the user and reloads the combo.
							objS.AnularBoleto(lstBoletosVendidos.get(index).getCedulaPersona().toString(), lstBoletosVendidos.get(index).getId().toString(), lstBoletosVendidos.get(index).getCodigo().toString());
							
							mostrarMensaje("Boleto Anulado Satisfactoriamente", Tools.MENSAJE_INFO);
							
							Actualizar();	
						}

					} catch (Exception e) { 
						// A failed void is reported and the combo is not reloaded.
						mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
					}
				}
			}
		} catch (Exception ex) {			
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Saving happens only after Validar passes, and Validar ends with the user's confirmation.
	 */
	private void GuardarBoleto(){
		BoletosRequest request = new BoletosRequest();
		BoletoResponse result = new BoletoResponse();
		String dataToPrint = "";
		
		Integer cantidadGenerar = 0;
		// An empty phone is sent as "0".
		String telefono = "0";
		
		try {
			if (Validar()){
				// Buscar Producto seleccionado
				BoletoProductoHelper producto = getProductoSeleccionado();
				cantidadGenerar = Integer.parseInt(txtCantidad.getText());
				if (!txtTelefono.getText().isEmpty())
					telefono = txtTelefono.getText();
				
				// One request per ticket, each with quantity 1 and the price truncated to an
				// integer (12.75 sends 12). Each ticket prints right away, so an exception midway
				// leaves earlier tickets issued and printed, and the dialog open.
				for (Integer I = 0; I < cantidadGenerar; I++) {
					result = request.GuardarBoletos(telefono, IdProducto, 1, producto.getIdProductoExterno(), precioBoleto.intValue(), tipoVentaSelected.getIdTipoVenta(), txtReferencia.getText());
					
					dataToPrint = VentasHelper.crearDataMethodForBoletoV6(result, producto);
					if (Tools.config.getIndPrinterTermico()){
						Tools.PrintLogoMainWithData(dataToPrint);
					} else {
						Tools.PrintLogoMainWithData(dataToPrint);
					}
						
				}
				
				// The dialog is hidden only after every ticket in the loop was generated.
				mostrarMensaje("Boletos generados satisfactoriamente", Tools.MENSAJE_INFO);
				dialog.setVisible(false);
			}
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * The first two checks always run, so empty quantity and zero price show two messages. Later
	 * checks run only while result is still true, which also keeps parseDouble away from empty
	 * text.
	 */
	private Boolean Validar(){
		Boolean result = true;
		
		if (txtCantidad.getText().isEmpty()){
			result = false;
			mostrarMensaje("La cantidad debe ser mayor a cero", Tools.MENSAJE_INFO);
		} 
		
		if (precioBoleto <= 0){
			result = false;
			mostrarMensaje("El monto debe ser mayor que cero", Tools.MENSAJE_INFO);
		} 
		
		// Allowed quantity is 1 through 20.
		if (result && Double.parseDouble(txtCantidad.getText()) > 20){
			result = false;
			mostrarMensaje("La cantidad maxima para generar boletos es de 20", Tools.MENSAJE_INFO);
		}
		
		if (result && Double.parseDouble(txtCantidad.getText()) <= 0){
			result = false;
			mostrarMensaje("La cantidad debe ser mayor a cero", Tools.MENSAJE_INFO);
		} 

		if (result && IdProducto <= 0) {
			result = false;
			mostrarMensaje("Debe seleccionar el producto", Tools.MENSAJE_INFO);
		}
		
		// The phone is optional; when given it must be 10 or 11 characters.
		if (result && !txtTelefono.getText().isEmpty() && txtTelefono.getText().length()!=10 && txtTelefono.getText().length()!=11){
			result = false;
			mostrarMensaje("Debe capturar el teléfono correcto o dejar el campo sin capturar", Tools.MENSAJE_INFO);
		}
		
		if (result && tipoVentaSelected.getIdTipoVenta()<=0){
			result = false;
			mostrarMensaje("Tipo de venta invalido, debe seleccionar un tipo de venta", Tools.MENSAJE_INFO);
		}
		
		// These modes need reference text, which the message ties to the mode's description.
		if (result && (tipoVentaSelected.getIdTipoVenta()==2 || tipoVentaSelected.getIdTipoVenta()==3 || tipoVentaSelected.getIdTipoVenta()==4 || tipoVentaSelected.getIdTipoVenta()==6 || tipoVentaSelected.getIdTipoVenta()==7 || tipoVentaSelected.getIdTipoVenta()==8) && txtReferencia.getText().isEmpty()){
			result = false;
			mostrarMensaje(new StringBuilder().append("Debe capturar la referencia segun como quiere que salga el boleto: ")
					.append(tipoVentaSelected.getDescripcion()).toString(), Tools.MENSAJE_INFO);
		}
		
		// Confirmation is asked last, only once every other check has passed.
		if (result){
			if (!validarSioNo()){
				result = false;
			}
		}
		
		return result;
	}
	
	private Boolean validarSioNo(){
		Boolean result = false;
		
		Object opciones[] = { "Si", "No" };
		Integer n = JOptionPane.showOptionDialog(this, new StringBuilder().append("Desea generar ").append(txtCantidad.getText())
				.append(" Boletos? ").toString(), "Compra de Boletos",
				JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, opciones,
				opciones[0]);
				
		// Only "Si" (index 0) confirms; "No" or closing the dialog (-1) cancels.
		if (n.equals(0))
			result = true;
		else
			result = false;
			
		return result;
	}
	
	public static void OpenPagoBoletoView(String message, JDialog frameRelated){
		// Modal and owned by frameRelated, so setVisible below blocks until the payment dialog
		// closes.
		JDialog framedialog = new JDialog(frameRelated,message, true);
		
		JPnlPagarBoletos screen = new JPnlPagarBoletos(framedialog, message);
		framedialog.pack();
		
		framedialog.getContentPane().add(screen);

		// Get parent window size and position
		Dimension parentSize = frameRelated.getSize();
		Point p = frameRelated.getLocation();

		// Set the child window size and position
		framedialog.setSize(screen.getPreferredSize());
		framedialog.pack();
		// Fixed 890x595 size, offset by a quarter of the parent's size; a parent at (100,50) sized
		// 800x600 gives (300,200).
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 890, 595);
		
		Tools.centerModalScreen(framedialog);
		framedialog.setVisible(true);
	}
	
	private void Limpiar(){
		// Reloads products from the service, which drops current selections, and resets the
		// quantity to 1.
		BuscarProducto();
		txtCantidad.setText("1");
	}
	
	//INITIALIZE THE GUI
	public JPnlVentaBoletos(JDialog thisdialog, String message) {
		dialog = thisdialog;
		this.setBackground(Color.WHITE);
		
		// Null layout: every component is placed by absolute bounds.
		setLayout(null);

		// BOTONES DE ACCION
		this.add(getCmdLimpiar());
		this.add(getCmdGuardar());

		txtMessage = new JTextArea();
		txtMessage.setBounds(463, 340, 212, 106);
		txtMessage.setWrapStyleWord(true);
		
		txtMessage.setVisible(true);
		txtMessage.setWrapStyleWord(true);
		txtMessage.setLineWrap(true);
		txtMessage.setOpaque(false);
		txtMessage.setEditable(false);
		txtMessage.setFocusable(false);
		txtMessage.setForeground(new Color(30, 144, 255));
		txtMessage.setFont(new Font("Dialog", Font.BOLD, 16));
		txtMessage.setBackground(UIManager.getColor("Label.background"));

		// Shows the caller's message until CalcularTotal overwrites it with price and total.
		txtMessage.setText(message);

		this.add(txtMessage);
		
		this.add(getLblDepositoJuegoVirtual());
		
		// Productos
		pnlProductos = new JPanel();
		pnlProductos.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlProductos.setEnabled(true);
		pnlProductos.setBackground(Color.WHITE);
		pnlProductos.setAlignmentX(Component.LEFT_ALIGNMENT);
		pnlProductos.setBounds(20, 106, 770, 64);

		TitledBorder bdProductos = new TitledBorder("SELECCIONE EL PRODUCTO ");
		bdProductos.setTitleJustification(TitledBorder.CENTER);
		bdProductos.setTitlePosition(TitledBorder.CENTER);
		pnlProductos.setBorder(bdProductos);
		// The cast holds because a new JPanel defaults to FlowLayout.
		FlowLayout fl_pnlProductos = (FlowLayout) pnlProductos.getLayout();
		fl_pnlProductos.setAlignment(FlowLayout.LEFT);
		fl_pnlProductos.setVgap(0);
		fl_pnlProductos.setHgap(0);
		
		pnlProductos.setAlignmentX(Component.LEFT_ALIGNMENT);
		this.add(pnlProductos);

		this.add(getLblMontoDeposito());
		this.add(getCmdSalir());
		this.add(getLabel());
		this.add(getLblBancaNombre());
		this.add(getLabel_1());
		this.add(getLabel_2());
		this.add(getLblUsuario());
		this.add(getTextField());
		
		
		JLabel lblTelefono = new JLabel("Teléfono");
		lblTelefono.setFont(new Font("Dialog", Font.BOLD, 14));
		lblTelefono.setBounds(23, 398, 183, 48);
		this.add(lblTelefono);
		
		txtTelefono = new JTextField();
		txtTelefono.setFont(new Font("Tahoma", Font.PLAIN, 16));
		txtTelefono.setColumns(10);
		((AbstractDocument) txtTelefono.getDocument()).setDocumentFilter(new MyDocumentFilter(11));
		
		txtTelefono.setBounds(216, 395, 222, 43);
		txtTelefono.setEnabled(true);
		txtTelefono.setEditable(true);
		// Enter in the phone field saves directly, through the same validation as the button.
		txtTelefono.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent event) {
				if (event.getKeyCode() == KeyEvent.VK_ENTER) {
					GuardarBoleto();
				}
			}
		});
		this.add(txtTelefono);
		
		this.add(getLblUltimosBoletos());
		this.add(getCboBoletos());
		this.add(getBtnAnularBoleto());
		
		cmdPagarBoleto = new JButton("");
		cmdPagarBoleto.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// This panel's dialog becomes the owner of the payment dialog.
				OpenPagoBoletoView("Pagar Boleto", dialog);
			}
		});
		cmdPagarBoleto.setForeground(Color.WHITE);
		cmdPagarBoleto.setFont(new Font("Dialog", Font.PLAIN, 24));
		cmdPagarBoleto.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
		cmdPagarBoleto.setBackground(new Color(66, 139, 202));
		cmdPagarBoleto.setBounds(556, 526, 171, 52);
		this.add(cmdPagarBoleto);
		
		// Created before Inicializar, since BuscarTipoVenta fills it.
		pnlTipoVenta = new JPanel();
		pnlTipoVenta.setFont(new Font("Dialog", Font.PLAIN, 15));
		pnlTipoVenta.setEnabled(true);
		pnlTipoVenta.setBackground(Color.WHITE);
		pnlTipoVenta.setAlignmentX(Component.LEFT_ALIGNMENT);
		pnlTipoVenta.setBounds(20, 170, 770, 134);

		TitledBorder bdTipoVenta = new TitledBorder("SELECCIONE EL MODO DE VENTA ");
		bdTipoVenta.setTitleJustification(TitledBorder.CENTER);
		bdTipoVenta.setTitlePosition(TitledBorder.CENTER);
		pnlTipoVenta.setBorder(bdTipoVenta);
		
		FlowLayout fl_pnlTipoVenta = (FlowLayout) pnlTipoVenta.getLayout();
		fl_pnlTipoVenta.setAlignment(FlowLayout.LEFT);
		fl_pnlTipoVenta.setVgap(0);
		fl_pnlTipoVenta.setHgap(0);
		this.add(pnlTipoVenta);
		
		lblReferencia = new JLabel("Referencia");
		// Hidden until setTipoVenta picks a mode that needs a reference.
		lblReferencia.setVisible(false);
		lblReferencia.setFont(new Font("Dialog", Font.BOLD, 14));
		lblReferencia.setBounds(23, 304, 183, 48);
		this.add(lblReferencia);
		
		txtReferencia = new JTextField();
		txtReferencia.setVisible(false);
		txtReferencia.setFont(new Font("Tahoma", Font.PLAIN, 16));
		txtReferencia.setEditable(true);
		txtReferencia.setColumns(10);
		txtReferencia.setBounds(216, 307, 222, 43);
		this.add(txtReferencia);	
		
		// Inicializar Vista
		Inicializar();
		
		// Requested again after construction has added every component.
		txtTelefono.requestFocus();
		

	}

	private JButton getCmdLimpiar() {
		// Created once and cached; Enter on the focused button clears the form just as a click
		// does.
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar");
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Limpiar();
				}
			});
			cmdLimpiar.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent ke) {
					if (ke.getKeyCode() == KeyEvent.VK_ENTER)
						Limpiar();
				}
			});
			cmdLimpiar.setForeground(Color.WHITE);
			cmdLimpiar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdLimpiar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdLimpiar.setBackground(new Color(66, 139, 202));
			cmdLimpiar.setBounds(206, 526, 171, 52);
		}
		return cmdLimpiar;
	}

	private JButton getCmdGuardar() {
		if (cmdGuardar == null) {
			cmdGuardar = new JButton("Guardar");
			cmdGuardar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The button path and the Enter path in the phone field share GuardarBoleto.
					GuardarBoleto();
				}
			});
			cmdGuardar.setForeground(Color.WHITE);
			cmdGuardar.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdGuardar.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdGuardar.setBackground(new Color(66, 139, 202));
			cmdGuardar.setBounds(33, 526, 171, 52);
		}
		return cmdGuardar;
	}


	private void mostrarMensaje(String mensaje, Integer tipomensaje) {
		String[] arrErrores = new String[]{};
		
		//tipomensaje = Tipo de mensaje: 1.-Error, 2.-Information, 3.-Advertencia
		switch (tipomensaje){
		case 1:
				// Error text is split on '|' and each piece shown on its own line; "A|B" becomes
				// "A", newline, "B", newline. A text without '|' is shown unchanged.
				arrErrores = mensaje.split("[|]");
				
				if (arrErrores.length>1){
					mensaje = "";
					
					for (String mensajeerror : arrErrores) {
						mensaje = mensaje + mensajeerror + Tools.newLine;
					}
				}
						
				JOptionPane.showMessageDialog(this, mensaje, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
				break;
		case 2:
			// Types other than 1, 2 and 3 show nothing.
			JOptionPane.showMessageDialog(this, mensaje);
			break;
		case 3:
			JOptionPane.showMessageDialog(this, mensaje, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}
		
	}

	
	private JTextField txtReferencia;
	private JPanel pnlTipoVenta;
	private JLabel lblReferencia;
	
	private JTextField getTextField() {
		// keyPressed fires before the typed character reaches the field, so keyReleased recomputes
		// with the updated text; Enter moves focus to the phone field.
		if (txtCantidad == null) {
			txtCantidad = new JTextField();
			txtCantidad.setText("1");
			
			((AbstractDocument) txtCantidad.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txtCantidad.setFont(new Font("Tahoma", Font.PLAIN, 16));
			txtCantidad.setBounds(216, 351, 222, 43);
			txtCantidad.setColumns(10);
			txtCantidad.setEditable(true);
			txtCantidad.addKeyListener(new KeyAdapter() {
				
				@Override
				public void keyPressed(KeyEvent event) {
					if (event.getKeyCode() == KeyEvent.VK_ENTER) {
						txtTelefono.requestFocus();
					}
					CalcularTotal();
				}
				
				@Override
				public void keyReleased(KeyEvent arg0) {
					CalcularTotal();
				}
			});
			
			
		}
		return txtCantidad;
	}

	private JLabel getLblDepositoJuegoVirtual() {
		if (lblDepositoJuegoVirtual == null) {
			lblDepositoJuegoVirtual = new JLabel("Venta de Boletos");
			lblDepositoJuegoVirtual.setFont(new Font("Dialog", Font.BOLD, 18));
			lblDepositoJuegoVirtual.setBounds(20, 75, 384, 35);
		}
		return lblDepositoJuegoVirtual;
	}

	private JLabel getLblMontoDeposito() {
		if (lblMontoDeposito == null) {
			lblMontoDeposito = new JLabel("Cantidad de Boletos");
			lblMontoDeposito.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoDeposito.setBounds(23, 350, 183, 48);
		}
		return lblMontoDeposito;
	}

	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Hides the dialog without saving anything.
					dialog.setVisible(false);
				}
			});
			cmdSalir.setForeground(Color.WHITE);
			cmdSalir.setFont(new Font("Dialog", Font.PLAIN, 24));
			cmdSalir.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			cmdSalir.setBackground(new Color(66, 139, 202));
			cmdSalir.setBounds(381, 526, 171, 52);
		}
		return cmdSalir;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
			label.setBounds(10, 11, 148, 53);
		}
		return label;
	}

	// VARIABLES DE LENGUAJE
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel(" (0)");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(240, 21, 314, 28);
		}
		return lblBancaNombre;
	}
	
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(158, 21, 72, 23);
		}
		return label_1;
	}
	
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(158, 53, 72, 20);
		}
		return label_2;
	}
	
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(240, 60, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblUltimosBoletos() {
		if (lblUltimosBoletos == null) {
			lblUltimosBoletos = new JLabel("Ultimos Boletos....................................................................................................................");
			lblUltimosBoletos.setForeground(new Color(51, 51, 255));
			lblUltimosBoletos.setBounds(283, 460, 148, 24);
		}
		return lblUltimosBoletos;
	}
	private JComboBox getCboBoletos() {
		if (cboBoletos == null) {
			// Holds ticket ids only; Anular maps the selected index back to lstBoletosVendidos.
			cboBoletos = new JComboBox<Object>();
			cboBoletos.setBounds(431, 450, 183, 46);
		}
		return cboBoletos;
	}
	private JButton getBtnAnularBoleto() {
		if (btnAnularBoleto == null) {
			btnAnularBoleto = new JButton(Tools.IMG_CANCEL);
			// Voiding always asks for confirmation first, inside Anular.
			btnAnularBoleto.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Anular();
				}
			});
			btnAnularBoleto.setHorizontalAlignment(SwingConstants.LEFT);
			btnAnularBoleto.setForeground(Color.WHITE);
			btnAnularBoleto.setFont(new Font("Dialog", Font.BOLD, 15));
			btnAnularBoleto.setBackground(Color.WHITE);
			btnAnularBoleto.setBounds(618, 447, 57, 59);
		}
		return btnAnularBoleto;
	}
}
