/*
 * Cash-drawer reconciliation window for a lottery terminal. The constructor loads the logo, builds
 * the frame, enables or disables the close button from configuration, then asks the web service
 * whether a session is pending. The operator either starts the day with an opening amount
 * (GuardarInicial sends it to CuadreInicial) or types note and coin counts into eleven fields.
 * Pressing Enter in a count field recomputes the drawer total and the difference against sales,
 * then moves focus to the next field. GuardarCuadre sends the total and a per-denomination
 * breakdown to CuadreCierre and prints the slip built by crearDataMethod3; Imprimir prints a slip
 * from the on-screen values without calling the service. The text fields are the only state these
 * methods share, and each successful path ends by posting a window-closing event.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import mitarex.negocio.com.TerminalesCuadre;
import mitarex.negocio.com.TerminalesCuadreD;
import mitarex.negocio.com.WebServiceHelper;

import tools.MyDocumentFilter;
import tools.Tools;

public class FrmCuadre {

    /**
     * The constructor builds this frame but never calls setVisible, so the code that creates
     * FrmCuadre must show the window through this public field. Every close path posts
     * WINDOW_CLOSING to it.
     */
    public JFrame frmCuadre;
    private JPanel panel;
    private JLabel lblIcono;
    private Icon icon;
    private JButton cmdCierre;
    private JButton cmdLimpiar;
    private JButton cmdSalir;
    private JLabel lblBanca;
    private JLabel lblUsuarioTitulo;
    private JLabel lblUsuario;
    private JLabel lblBancaNombre;
    private JSeparator separator;
    private JSeparator separatorCabecera;
    private JLabel lblTicketNo;
    /**
     * First of eleven count fields, running from 2000 down to 1. Each holds a number of notes or
     * coins, and Validar, CalcularMontoCaja, GuardarCuadre and Imprimir each multiply it by the
     * denomination that appears in the field's name.
     */
    private JTextField txt2000;
    /**
     * Codes passed to mostrarMensaje, whose switch matches only 1, 2 and 3. A new message kind
     * therefore needs both a constant here and a case there.
     */
    private static Integer MENSAJE_ERROR = 1;
    private static Integer MENSAJE_INFO = 2;
    private static Integer MENSAJE_WAR = 3;
    private JLabel lblMonto;
    private JTextField txtMontoCaja;
    private JLabel lblBilletesDe;
    private JTextField txt1000;
    private JLabel lblBilletesDe_1;
    private JTextField txt500;
    private JLabel lblBilletesDe_2;
    private JTextField txt200;
    private JLabel lblBilletesDe_3;
    private JTextField txt100;
    private JLabel lblBilletesDe_4;
    private JTextField txt50;
    private JLabel lblMonedasDe;
    private JTextField txt25;
    private JTextField txt10;
    private JLabel lblMonedasDe_1;
    private JTextField txt5;
    private JLabel lblMonedasDe_2;
    private JTextField txt1;
    private JLabel lblMonedasDe_3;
    private JTextField txtMontoVenta;
    private JLabel lblDiferencia;
    private JTextField txtDiferencia;
    private JLabel lblMontoVentas;
    private JSeparator separatorJornada;
    private JLabel lblMontoIniciarJornada;
    private JTextField txtMontoInicial;
    private JButton cmdIniciarCaja;
    private JLabel lblMonedasDe_4;
    private JTextField txt20;
    private JButton btnRecalcular;
    private Integer intCuadreId = 0;
    private JLabel lblInicio;
    private JButton btnImprimir;
    
          //************** Inicia Area de Metodos  ********************/
  
    private void poblarIcon(){
      	// Loads logo.gif from the directory returned by Tools.getRutaDefault(). Any failure is
      	// only printed, which leaves icon null. This must run before initialize, because
      	// getLblIcono reads icon when it creates the label.
      	try{
      		String IMG_PATH = Tools.getRutaDefault() +  File.separator + "logo.gif";
      		BufferedImage img = ImageIO.read(new File(IMG_PATH));     		
      		icon = new ImageIcon(img);
      	}catch(Exception e){
      		e.printStackTrace();
      	}
    }
    
    private void mostrarMensaje(String message, Integer tipomensaje){
      	
      	// 1 shows an error dialog with its own title, 2 a plain information dialog and 3 a warning
      	// dialog. Any other code shows nothing. A null code throws NullPointerException when the
      	// switch unboxes it.
      	switch (tipomensaje){
      	case 1:
      		JOptionPane.showMessageDialog(frmCuadre, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
      		break;
      	case 2:
      		JOptionPane.showMessageDialog(frmCuadre, message);
      		break;
      	case 3:
      		JOptionPane.showMessageDialog(frmCuadre, message, "Mensaje de Advertencia",JOptionPane.WARNING_MESSAGE);
      		break;
      	}  		
    }

    
        
	/**
	 * Create the application.
	 */
	public FrmCuadre() {
		// The order matters. The icon must exist before the label is built, and the close button
		// must exist before validarConfiguracion sets it. Buscar runs last so that it can override
		// the configured state of the close button when no session is pending.
		poblarIcon();
		initialize();
		validarConfiguracion();
		Buscar();
	}

	private void Buscar(){
		 WebServiceHelper ObjWeb = new WebServiceHelper();
		 TerminalesCuadre obj = new TerminalesCuadre();

		 try {		 		 
			 // CuadrePendiente returns the terminal's current session. A positive opening amount
			 // means the day was already started, so that amount is shown, the sales total is
			 // filled in, and the start controls are locked.
			 obj = ObjWeb.CuadrePendiente();
			 // When the opening amount is zero or less, closing is blocked. When it is positive,
			 // cmdCierre keeps whatever state validarConfiguracion gave it, since this branch
			 // never enables it.
			 if(obj.getMontoInicial()>0){
				 this.lblInicio.setText("Jornada Iniciada con un Monto " + Tools.formatMonto(obj.getMontoInicial()));
		        
		         this.txtMontoVenta.setText(Tools.formatMonto(obj.getMontoVenta()));
		         
		         this.txtMontoInicial.setEnabled(false);
		         this.cmdIniciarCaja.setEnabled(false);
		         
			 } else
			 	    this.cmdCierre.setEnabled(false);			 
		 } catch (Exception ex) {
	     	// On any failure the error text is shown. The sales total keeps its initial "0.00",
	     	// and the buttons keep their configured state.
	     	mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
	     }

	}

	private void GuardarInicial(){
		WebServiceHelper Obj =  new WebServiceHelper();
		Double dblMonto = 0.00;
		Boolean result = false;
		
		// A blank field is turned into "0", so a blank submission sends an opening amount of zero
		// to the service. It is not rejected.
		if (this.txtMontoInicial.getText().isEmpty()){
		    this.txtMontoInicial.setText("0");
		}
		
		if (!this.txtMontoInicial.getText().isEmpty()){
			
		  try{

			  // Thousands separators are removed before parsing, so "1,500" becomes 1500.0. Text
			  // that is not a number throws NumberFormatException, which the catch below shows as
			  // an error dialog.
			  dblMonto = Double.valueOf(txtMontoInicial.getText().replace(",", ""));			  
			  
		      result=Obj.CuadreInicial(dblMonto);
		      
		      // Only a true result from CuadreInicial closes the window. A false result shows a
		      // warning and leaves the form open so the operator can retry.
		      if(result){
		      	mostrarMensaje("Cuadre Inicial guardado satisfactoriamente", MENSAJE_INFO);
		      	frmCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmCuadre, WindowEvent.WINDOW_CLOSING));
		      }else{
		    	mostrarMensaje("Error en el proceso de guardar cuadre inicial, favor reportar", Tools.MENSAJE_WAR);
		      }
		      
		  }catch(Exception e){
			   mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
		  }
		}else{
		   mostrarMensaje("El monto inicial debe ser mayor a cero", MENSAJE_ERROR);
		}		
	}
		
	private Boolean Validar(){
	    // Sums count × denomination over every non-empty field, using the same sum as
	    // CalcularMontoCaja, but keeps only whether the total is positive. For example, 3 notes of
	    // 1000 and 2 coins of 25 give 3050, so the result is true. All fields empty or all "0"
	    // give 0, which shows an error and returns false.
	    Boolean result = true;
		Double  monto = 0.00;   
		
		if (!txt2000.getText().isEmpty())
		       monto = monto + Double.parseDouble(txt2000.getText()) * 2000;
		    
		if (!txt1000.getText().isEmpty())
		       monto = monto + Double.parseDouble(txt1000.getText()) * 1000;
		    
		if (!txt500.getText().isEmpty())
		       monto = monto + Double.parseDouble(txt500.getText())  * 500;
		    
		if (!txt200.getText().isEmpty())
		       monto = monto + Double.parseDouble(txt200.getText()) * 200;
		    
		if (!txt100.getText().isEmpty())
		        monto = monto + Double.parseDouble(txt100.getText()) * 100;
		    
		if (!txt50.getText().isEmpty())
		        monto = monto + Double.parseDouble(txt50.getText()) * 50;
		    
		if (!txt25.getText().isEmpty())
		        monto = monto + Double.parseDouble(txt25.getText()) * 25;
		    
		if (!txt20.getText().isEmpty())
	                monto = monto + Double.parseDouble(txt20.getText()) * 20;
        
		if (!txt10.getText().isEmpty())
		        monto = monto + Double.parseDouble(txt10.getText())   * 10;
		    
		if (!txt5.getText().isEmpty())
		        monto = monto + Double.parseDouble(txt5.getText())   * 5;
		    
		if (!txt1.getText().isEmpty())
		        monto = monto + Double.parseDouble(txt1.getText())   * 1;
		
        // A zero total is rejected. A negative total is rejected too, which can happen if a count
        // is typed as negative.
        if (monto<=0){
          mostrarMensaje("Debe capturar el monto de desglose de moneda", Tools.MENSAJE_ERROR);
          result   = false;
		}
        
		return result;		
	}
	
	private void GuardarCuadre(){
		WebServiceHelper Obj =  new WebServiceHelper();
		Double dblMonto = 0.00;
		 ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		 TerminalesCuadreD Objd = new TerminalesCuadreD();
		 TerminalesCuadre  ObjRes = new TerminalesCuadre();
		 String dataToPrint = "";
		
		// Closes the cash session. The counts are validated first, then the total is recomputed,
		// the breakdown is built and sent to the service, and the returned summary is printed.
		// Nothing is sent when Validar returns false.
		if (Validar()){
		    try{
		    	// The total is recomputed before txtMontoCaja is read below. Without this step the
		    	// amount sent could be stale, or the "0.0" that Limpiar leaves behind.
		    	CalcularMontoCaja();
		    	
		    	  //***** Obtenemos el detalle ********/
		    	  Objd = new TerminalesCuadreD();
		    	  // One detail entry per non-empty field, in descending denomination order. Objd
		    	  // is replaced with a new object before each check, so the entries never share an
		    	  // instance. An object created for an empty field is simply dropped.
		    	  if (!txt2000.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt2000.getText()));
		    	  	   Objd.setMonto(2000.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt1000.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt1000.getText()));
		    	  	   Objd.setMonto(1000.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
                  Objd = new TerminalesCuadreD();
		    	  if (!txt500.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt500.getText()));
		    	  	   Objd.setMonto(500.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt200.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt200.getText()));
		    	  	   Objd.setMonto(200.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt100.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt100.getText()));
		    	  	   Objd.setMonto(100.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt50.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt50.getText()));
		    	  	   Objd.setMonto(50.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt25.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt25.getText()));
		    	  	   Objd.setMonto(25.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt20.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt20.getText()));
		    	  	   Objd.setMonto(20.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt10.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt10.getText()));
		    	  	   Objd.setMonto(10.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt5.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt5.getText()));
		    	  	   Objd.setMonto(5.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt1.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt1.getText()));
		    	  	   Objd.setMonto(1.00);
		    	  	   lstDesglose.add(Objd);
		    	  }

		        // Turns the formatted total back into a number by removing commas and a "$ "
		        // prefix. For example, a text such as "$ 3,050.00" becomes 3050.0.
		        dblMonto = Double.valueOf(txtMontoCaja.getText().replace(",", "").replace("$ ", ""));		    	  
				
				// The TerminalesCuadre returned by the service, not the local values, supplies the
				// opening amount, sales total and date printed on the slip.
				ObjRes = Obj.CuadreCierre(dblMonto,lstDesglose);
				dataToPrint = crearDataMethod3(ObjRes, false);
				// Printing happens before the window closes. A print failure is caught below, so
				// the form stays open even though the close was already sent to the service.
				Tools.printData(dataToPrint);
				
				
				frmCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmCuadre, WindowEvent.WINDOW_CLOSING));
				
				
		    }catch(Exception e){
		    	// Errors from parsing, the service call or printing all end here as an error
		    	// dialog, and the window stays open.
		    	mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
		    }
			 
		}		
	}

	private void CalcularMontoCaja(){
    	// Recomputes the drawer total from the count fields, writes it formatted to txtMontoCaja,
    	// then writes total minus sales to txtDiferencia. For example, 3050 counted against 2800
    	// sold shows 250. This is called on Enter in each count field, by Recalcular, and before
    	// saving or printing.
    	Double  monto = 0.00;   
    	
    	if (!txt2000.getText().isEmpty())
	       monto = monto + Double.parseDouble(txt2000.getText()) * 2000;
	    
	    if (!txt1000.getText().isEmpty())
	       monto = monto + Double.parseDouble(txt1000.getText()) * 1000;
	    
	    if (!txt500.getText().isEmpty())
	       monto = monto + Double.parseDouble(txt500.getText())  * 500;
	    
	    if (!txt200.getText().isEmpty())
	       monto = monto + Double.parseDouble(txt200.getText()) * 200;
	    
	    if (!txt100.getText().isEmpty())
	        monto = monto + Double.parseDouble(txt100.getText()) * 100;
	    
	    if (!txt50.getText().isEmpty())
	        monto = monto + Double.parseDouble(txt50.getText()) * 50;
	    
	    if (!txt25.getText().isEmpty())
	        monto = monto + Double.parseDouble(txt25.getText()) * 25;
	    
	    if (!txt20.getText().isEmpty())
                monto = monto + Double.parseDouble(txt20.getText()) * 20;
        
	    if (!txt10.getText().isEmpty())
	        monto = monto + Double.parseDouble(txt10.getText())   * 10;
	    
	    if (!txt5.getText().isEmpty())
	        monto = monto + Double.parseDouble(txt5.getText())   * 5;
	    
	    if (!txt1.getText().isEmpty())
	        monto = monto + Double.parseDouble(txt1.getText())   * 1;
	    
	    
	    // txtMontoCaja holds only the formatted text. GuardarCuadre and Imprimir parse this text
	    // back, so its format has to stay reversible by their replace calls.
	    txtMontoCaja.setText(Tools.formatMonto(monto));
	    
	    // The sales text is parsed the same way, with commas and "$ " removed. When the sales text
	    // is empty, the difference is simply the counted total.
	    if (!txtMontoVenta.getText().isEmpty()){
	    
	    	monto = monto - Double.valueOf(txtMontoVenta.getText().replace(",", "").replace("$ ", ""));
	    	txtDiferencia.setText(Tools.formatMonto(monto).toString());
	    }else
	    	txtDiferencia.setText(Tools.formatMonto(monto).toString());	    
	    	
	}
	
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The content pane uses a null layout, so every component is placed only by its own
		// setBounds. Each lazy getter creates its component the first time it is called here.
		frmCuadre = new JFrame();
		frmCuadre.setTitle("Pagar Ticket de Loteria");
		frmCuadre.getContentPane().setBackground(Color.WHITE);
		frmCuadre.getContentPane().setLayout(null);
		frmCuadre.getContentPane().add(getPanel());
		frmCuadre.getContentPane().add(getCmdCierre());
		frmCuadre.getContentPane().add(getCmdLimpiar());
		frmCuadre.getContentPane().add(getCmdSalir());
		frmCuadre.getContentPane().add(getLblBanca());
		frmCuadre.getContentPane().add(getLblUsuarioTitulo());
		frmCuadre.getContentPane().add(getLblUsuario());
		frmCuadre.getContentPane().add(getLblBancaNombre());
		frmCuadre.getContentPane().add(getSeparator());
		frmCuadre.getContentPane().add(getSeparatorCabecera());
		frmCuadre.getContentPane().add(getLblTicketNo());
		frmCuadre.getContentPane().add(getTxt2000());
		
		
		frmCuadre.setBounds(100, 100, 657, 653);		
		
		// These labels can only be filled after getLblBanca... and getLblUsuario have created
		// them. The values come from static fields in Tools.
		lblBancaNombre.setText(Tools.BancaNombre);
		lblUsuario.setText(Tools.UsuarioNombre);
	
		frmCuadre.getContentPane().add(getLblMonto());
		frmCuadre.getContentPane().add(getTxtMontoCaja());
		frmCuadre.getContentPane().add(getLblBilletesDe());
		frmCuadre.getContentPane().add(getTxt1000());
		frmCuadre.getContentPane().add(getLblBilletesDe_1());
		frmCuadre.getContentPane().add(getTxt500());
		frmCuadre.getContentPane().add(getLblBilletesDe_2());
		frmCuadre.getContentPane().add(getTxt200());
		frmCuadre.getContentPane().add(getLblBilletesDe_3());
		frmCuadre.getContentPane().add(getTxt100());
		frmCuadre.getContentPane().add(getLblBilletesDe_4());
		frmCuadre.getContentPane().add(getTxt50());
		frmCuadre.getContentPane().add(getLblMonedasDe());
		frmCuadre.getContentPane().add(getTxt25());
		frmCuadre.getContentPane().add(getTxt10());
		frmCuadre.getContentPane().add(getLblMonedasDe_1());
		frmCuadre.getContentPane().add(getTxt5());
		frmCuadre.getContentPane().add(getLblMonedasDe_2());
		frmCuadre.getContentPane().add(getTxt1());
		frmCuadre.getContentPane().add(getLblMonedasDe_3());
		frmCuadre.getContentPane().add(getTxtMontoVenta());
		frmCuadre.getContentPane().add(getLblDiferencia());
		frmCuadre.getContentPane().add(getTxtDiferencia());
		frmCuadre.getContentPane().add(getLblMontoVentas());
		frmCuadre.getContentPane().add(getSeparatorJornada());
		frmCuadre.getContentPane().add(getLblMontoIniciarJornada());
		frmCuadre.getContentPane().add(getTxtMontoInicial());
		frmCuadre.getContentPane().add(getCmdIniciarCaja());
		frmCuadre.getContentPane().add(getLblMonedasDe_4());
		frmCuadre.getContentPane().add(getTxt20());
		frmCuadre.getContentPane().add(getBtnRecalcular());
		frmCuadre.getContentPane().add(getLblInicio());
		frmCuadre.getContentPane().add(getBtnImprimir());
		// With DISPOSE_ON_CLOSE, the WINDOW_CLOSING events that this class posts dispose only this
		// frame and leave the rest of the application running.
		frmCuadre.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	private JPanel getPanel() {
		// Every component getter follows this pattern. The component is created and configured on
		// the first call, and later calls return the same instance.
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLblIcono());
		}
		return panel;
	}
	
	private JLabel getLblIcono() {
		if (lblIcono == null) {
			lblIcono = new JLabel(icon);
		}
		return lblIcono;
	}
	private JButton getCmdCierre() {
		if (cmdCierre == null) {
			// Runs GuardarCuadre. Whether this button is enabled is decided by
			// validarConfiguracion and then by Buscar.
			cmdCierre = new JButton("Cerrar Caja");
			cmdCierre.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					GuardarCuadre();
				}
			});
			cmdCierre.setBackground(SystemColor.menu);
			cmdCierre.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCierre.setBounds(174, 565, 150, 39);
		}
		return cmdCierre;
	}
	
	private void Imprimir(){
	     
		// Prints a reconciliation slip from the on-screen values without saving anything to the
		// service. The counts and breakdown are built the same way as in GuardarCuadre, but the
		// summary object is filled locally.
		Double  dblMonto = 0.00;
		 ArrayList<TerminalesCuadreD> lstDesglose = new ArrayList<TerminalesCuadreD>();
		 TerminalesCuadreD Objd = new TerminalesCuadreD();
		 TerminalesCuadre  ObjRes = new TerminalesCuadre();
		 String dataToPrint = "";
		 
		 
		if (Validar()){	
		    try{
		    	CalcularMontoCaja();
		    	
		    	  //***** Obtenemos el detalle ********/
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt2000.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt2000.getText()));
		    	  	   Objd.setMonto(2000.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt1000.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt1000.getText()));
		    	  	   Objd.setMonto(1000.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
                  Objd = new TerminalesCuadreD();
		    	  if (!txt500.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt500.getText()));
		    	  	   Objd.setMonto(500.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt200.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt200.getText()));
		    	  	   Objd.setMonto(200.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt100.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt100.getText()));
		    	  	   Objd.setMonto(100.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt50.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt50.getText()));
		    	  	   Objd.setMonto(50.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt25.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt25.getText()));
		    	  	   Objd.setMonto(25.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt20.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt20.getText()));
		    	  	   Objd.setMonto(20.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt10.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt10.getText()));
		    	  	   Objd.setMonto(10.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt5.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt5.getText()));
		    	  	   Objd.setMonto(5.00);
		    	  	   lstDesglose.add(Objd);
		    	  }
		    	  
		    	  Objd = new TerminalesCuadreD();
		    	  if (!txt1.getText().isEmpty()){
		    		   Objd.setCantidad(Double.parseDouble(txt1.getText()));
		    	  	   Objd.setMonto(1.00);
		    	  	   lstDesglose.add(Objd);
		    	  }

		        dblMonto = Double.valueOf(txtMontoCaja.getText().replace(",", "").replace("$ ", ""));		    	  
			
		        // The date comes from whichever sale window is open. When none is open it is
		        // empty, and crearDataMethod3 then skips the date line.
		        ObjRes.setFechaStr(fechaLoteria());
		        ObjRes.setDetalle(lstDesglose);
		        ObjRes.setMontoCierre(dblMonto);
		        // Throws when txtMontoVenta is empty, and the error is shown with no slip printed.
		        ObjRes.setMontoVenta(Double.valueOf(txtMontoVenta.getText().replace(",", "").replace("$ ", "")));
		        // The opening amount is fixed at zero here, so the printed difference is counted
		        // total minus sales. For example, 3050 − 0 − 2800 gives 250.
		        ObjRes.setMontoInicial(0.00);
				dataToPrint = crearDataMethod3(ObjRes, false);
				Tools.printData(dataToPrint);
				
				// The window closes after printing, as after a real close, even though nothing was
				// saved.
				frmCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmCuadre, WindowEvent.WINDOW_CLOSING));
				
				
		    }catch(Exception e){
		    	mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
		    }
			 
		}
	    
	    
	 	
  }
	
	/**
	 * The lottery date and time of the sale window that is open, taken as FrmListaPremios and
	 * FrmReporteDetalleTicket take it: from the first sale window whose static date field exists
	 * (FrmPuntoVenta, FrmPuntoVentaUS, FrmPuntoVentaTouch17, FrmPuntoVentaLTK, FrmPuntoVentaV2,
	 * FrmPuntoVentaUSV2). Empty when none exists, and the slip then has no Fecha/Hora line.
	 */
	private static String fechaLoteria() {
		JTextField fecha = null;
		if (FrmPuntoVenta.txtFechaLoteria != null) {
			fecha = FrmPuntoVenta.txtFechaLoteria;
		} else if (FrmPuntoVentaUS.txtFechaLoteria != null) {
			fecha = FrmPuntoVentaUS.txtFechaLoteria;
		} else if (FrmPuntoVentaTouch17.txtFechaLoteria != null) {
			fecha = FrmPuntoVentaTouch17.txtFechaLoteria;
		} else if (FrmPuntoVentaLTK.txtFechaLoteria != null) {
			fecha = FrmPuntoVentaLTK.txtFechaLoteria;
		} else if (FrmPuntoVentaV2.txtFechaLoteria != null) {
			fecha = FrmPuntoVentaV2.txtFechaLoteria;
		} else if (FrmPuntoVentaUSV2.txtFechaLoteria != null) {
			fecha = FrmPuntoVentaUSV2.txtFechaLoteria;
		}
		// The text is read at call time, so the slip carries whatever the sale window shows at
		// that moment.
		return fecha == null ? "" : fecha.getText();
	}

	private String crearDataMethod3(TerminalesCuadre Obj, Boolean visualizar) throws Exception{
        // Builds the slip as one string, with header lines, date, the denomination table, totals,
        // footer and cut sequence. When visualizar is false, the printer control sequences from
        // the configuration are inserted around each section. When it is true, they are omitted.
        String strData="";
        Integer I = 0;
        String[] arrFecha = new String[0];
        
        // The cut sequence is read before the try block. A failure here therefore reaches the
        // caller without the "Error Imprimiendo" prefix.
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try{

		strData += Tools.newLine;
		
		if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	
		// Centres the first receipt line using integer division. For a head width of 42 and a
		// trimmed line of 20 characters, (42 − 20) / 2 = 11 spaces are added.
		strData +=Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo1().trim().length())/2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
		
		if (!Tools.config.getLineaRecibo2().isEmpty()) strData += Tools.space((Tools.config.getPrintHeadLineCount()-Tools.config.getLineaRecibo2().trim().length())/2) + Tools.config.getLineaRecibo2().trim() + Tools.newLine;
		
		if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
		
		if (!Tools.config.getLineaRecibo3().isEmpty()) strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", 
				                                                              Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
		if (!Tools.config.getLineaRecibo4().isEmpty()) strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", 
                Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

		strData+= Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;

		
		
		// The date string is split on spaces. The date line is printed only when there are exactly
		// three parts (date, time and a meridian marker); any other shape omits it.
		arrFecha = Obj.getFechaStr().toString().split(" ");
		
		// The "Hora:" column starts near half the foot width. For a width of 40 and a 10-character
		// date, 40 / 2 − 17 = 3 spaces follow "Fecha: " plus the date.
		if (arrFecha.length==3) 
			strData += "Fecha: " +  arrFecha[0] +  Tools.space((Tools.config.getPrintFootLineCount()/2)-("Fecha: " +  arrFecha[0]).length()) + "Hora: " +  arrFecha[1] + " " +  arrFecha[2] + Tools.newLine;

		if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody())); //Cuerpo del Ticket
		
		// Banner with a run of dashes on each side of "CUADRE". For a body width of 40, each run
		// is 40 / 2 − 4 = 16 dashes, giving a 38-character line.
		strData += Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4) + "CUADRE" + Tools.Separator("-", Tools.config.getPrintBodyLineCount()/2-4) + Tools.newLine;
		
		// Tabs align the table columns. Their final width therefore depends on the printer's tab
		// stops, not on the configured line counts.
		strData += "Monto " + "\t  " + "Cantidad" + "\t"+ "Subtotal" + Tools.newLine;		

		
		// One row per detail entry: the formatted denomination, the count (a Double, so 3 prints
		// as "3.0"), and denomination × count. For example, 1000 × 3.0 gives a subtotal of 3000.
		for(I=0;I<Obj.getDetalle().size();I++){
			strData += Tools.formatMonto(Obj.getDetalle().get(I).getMonto()) + "  \t " + Obj.getDetalle().get(I).getCantidad().toString() + "\t" +  Tools.formatMonto(Obj.getDetalle().get(I).getMonto() * Obj.getDetalle().get(I).getCantidad()) + Tools.newLine;
		}

		
		if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel())); //Cierre del cuerpo...
		
		strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
		
		if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
		
		//---Aqui colocar el total de cierre, el diferencial y 
		DecimalFormat formatter = new DecimalFormat("#,###.00");

		
		strData += "MONTO CAJA: $ " + formatter.format(Obj.getMontoCierre()).toString() + Tools.newLine;
		strData += "MONTO INICIAL: $ " + formatter.format(Obj.getMontoInicial()).toString() + Tools.newLine;
		strData += "MONTO VENTA: $ " + formatter.format(Obj.getMontoVenta()).toString() + Tools.newLine;
		// The printed difference subtracts the initial amount, unlike the on-screen one, e.g. 3050 -
		// 500 - 2800 = -250.
		strData += "DIFERENCIA: $ " + formatter.format(Obj.getMontoCierre() - Obj.getMontoInicial() - Obj.getMontoVenta()).toString() + Tools.newLine;
		
		if (!visualizar) strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel())); //Resumen del Ticket.
		
		strData += Tools.Separator("-",Tools.config.getPrintFootLineCount()) + Tools.newLine;
		
		//Margen//
		strData += Tools.config.getPieRecibo() + Tools.newLine;
		// Five lines of spaces separate the footer text from the cut sequence that follows.
		strData += Tools.Separator(" ") + Tools.newLine;
		strData += Tools.Separator(" ") + Tools.newLine;
		strData += Tools.Separator(" ") + Tools.newLine;
		strData += Tools.Separator(" ") + Tools.newLine;
		strData += Tools.Separator(" ") + Tools.newLine;
		
		// The cut sequence is appended whether or not visualizar is set.
		strData += new String(cutP);		

     }catch(Exception e){
   	  // Any failure while building the slip is rethrown with an "Error Imprimiendo" prefix. The
   	  // callers show that message in an error dialog.
   	  throw new Exception("Error Imprimiendo " + e.getMessage());
     }

		return strData;
	}

	
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar");
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Clears the count fields and outputs so the operator can start counting
					// again.
					Limpiar();
				}
			});
			cmdLimpiar.setBackground(SystemColor.menu);
			cmdLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiar.setBounds(334, 565, 140, 39);
		}
		return cmdLimpiar;
	}
	
	/**
	 * Keeps the sales total, which only Buscar fills, and only at construction.
	 */
	private void Limpiar(){
		    txt2000.setText("");
		    txt1000.setText("");
		    txt500.setText("");
		    txt200.setText("");
		    txt100.setText("");
		    txt50.setText("");
		    txt25.setText("");
		    txt20.setText("");
		    txt10.setText("");
		    txt5.setText("");
		    txt1.setText("");
		    // This placeholder is never parsed, because GuardarCuadre and Imprimir both call
		    // CalcularMontoCaja before reading txtMontoCaja.
		    txtMontoCaja.setText("0.0");
		    txtDiferencia.setText("");
	}
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Posting WINDOW_CLOSING instead of calling dispose directly lets any
					// registered window listeners run. DISPOSE_ON_CLOSE then disposes the frame.
					frmCuadre.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmCuadre, WindowEvent.WINDOW_CLOSING));
				}
			});
			cmdSalir.setBackground(SystemColor.menu);
			cmdSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdSalir.setBounds(484, 565, 140, 39);
		}
		return cmdSalir;
	}
	
	private JLabel getLblBanca() {
		if (lblBanca == null) {
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 18));
			lblBanca.setBounds(0, 57, 90, 23);
		}
		return lblBanca;
	}
	private JLabel getLblUsuarioTitulo() {
		if (lblUsuarioTitulo == null) {
			lblUsuarioTitulo = new JLabel("Usuario");
			lblUsuarioTitulo.setFont(new Font("Dialog", Font.BOLD, 18));
			lblUsuarioTitulo.setBounds(0, 91, 90, 20);
		}
		return lblUsuarioTitulo;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(88, 88, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(78, 57, 314, 28);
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
	private JSeparator getSeparatorCabecera() {
		if (separatorCabecera == null) {
			separatorCabecera = new JSeparator();
			// Horizontal rule under the bank and user header, across the full 624-pixel width.
			separatorCabecera.setBounds(0, 114, 624, 9);
		}
		return separatorCabecera;
	}
	private JLabel getLblTicketNo() {
		if (lblTicketNo == null) {
			// Label for txt2000 in the notes column. Labels sit at x = 11 and their fields at x =
			// 139, about 41 pixels apart vertically.
			lblTicketNo = new JLabel("Billetes de 2,000");
			lblTicketNo.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTicketNo.setBounds(11, 213, 132, 35);
		}
		return lblTicketNo;
	}
	private JTextField getTxt2000() {
		if (txt2000 == null) {
			txt2000 = new JTextField();
			((AbstractDocument) txt2000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
		  // Enter (on key release) recomputes the totals and moves focus down the chain 2000 →
		  // 1000 → 500 → 200 → 100 → 50 → 25 → 20 → 10 → 5 → 1. The chain lets the operator key in
		  // all counts without the mouse.
		  txt2000.addKeyListener(new KeyAdapter() {
		  	@Override
			 public void keyReleased(KeyEvent e) {
		 	 if (e.getKeyCode() == KeyEvent.VK_ENTER) {
		 		 CalcularMontoCaja();
		 		 txt1000.requestFocus();
		 	 }
		    }
		   });
			
			
			txt2000.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt2000.setColumns(10);
			txt2000.setBounds(139, 214, 140, 39);
		}
		return txt2000;
	}
	
	//*****Valida si se habita, el anular ticket****/ 
    private void validarConfiguracion(){
    	
    	// Enables closing from the configuration flag getAnulaTicket(). Buscar runs afterwards and
    	// can still disable the button when no session is open.
    	cmdCierre.setEnabled(Tools.config.getAnulaTicket());

    }
	
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto en Caja");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 17));
			lblMonto.setBounds(0, 474, 150, 35);
		}
		return lblMonto;
	}
	private JTextField getTxtMontoCaja() {
		if (txtMontoCaja == null) {
			txtMontoCaja = new JTextField();
			txtMontoCaja.setText("0.00");
			txtMontoCaja.setForeground(Color.ORANGE);
			txtMontoCaja.setFont(new Font("Dialog", Font.BOLD, 22));
			// Read-only. Only CalcularMontoCaja and Limpiar write this field, and both save paths
			// parse it back into a number.
			txtMontoCaja.setEditable(false);
			txtMontoCaja.setColumns(10);
			txtMontoCaja.setBackground(Color.DARK_GRAY);
			txtMontoCaja.setBounds(153, 471, 145, 39);
		}
		return txtMontoCaja;
	}
	private JLabel getLblBilletesDe() {
		if (lblBilletesDe == null) {
			lblBilletesDe = new JLabel("Billetes de 1,000");
			lblBilletesDe.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe.setBounds(11, 259, 132, 35);
		}
		return lblBilletesDe;
	}
	private JTextField getTxt1000() {
		if (txt1000 == null) {
			txt1000 = new JTextField();
			((AbstractDocument) txt1000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txt1000.addKeyListener(new KeyAdapter() {
			  	@Override
				 public void keyReleased(KeyEvent e) {
			 	 if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			 		 CalcularMontoCaja();
			 		 txt500.requestFocus();
			 	 }
			}
		   });
			
			
			txt1000.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt1000.setColumns(10);
			txt1000.setBounds(139, 256, 140, 39);
		}
		return txt1000;
	}
	private JLabel getLblBilletesDe_1() {
		if (lblBilletesDe_1 == null) {
			lblBilletesDe_1 = new JLabel("Billetes de 500");
			lblBilletesDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_1.setBounds(11, 300, 132, 35);
		}
		return lblBilletesDe_1;
	}
	private JTextField getTxt500() {
		if (txt500 == null) {
			txt500 = new JTextField();
			((AbstractDocument) txt500.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			
			txt500.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt200.requestFocus();
					}
				}
			});
			
			
			txt500.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt500.setColumns(10);
			txt500.setBounds(139, 300, 140, 39);
		}
		return txt500;
	}
	private JLabel getLblBilletesDe_2() {
		if (lblBilletesDe_2 == null) {
			lblBilletesDe_2 = new JLabel("Billetes de 200");
			lblBilletesDe_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_2.setBounds(11, 341, 132, 35);
		}
		return lblBilletesDe_2;
	}
	private JTextField getTxt200() {
		if (txt200 == null) {
			txt200 = new JTextField();
			((AbstractDocument) txt200.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
		
			
			txt200.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						 CalcularMontoCaja();
						 txt100.requestFocus();
					}
				}
			});
			
		
			txt200.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt200.setColumns(10);
			txt200.setBounds(139, 341, 140, 39);
		}
		return txt200;
	}
	private JLabel getLblBilletesDe_3() {
		if (lblBilletesDe_3 == null) {
			lblBilletesDe_3 = new JLabel("Billetes de 100");
			lblBilletesDe_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_3.setBounds(11, 382, 132, 35);
		}
		return lblBilletesDe_3;
	}
	private JTextField getTxt100() {
		if (txt100 == null) {
			txt100 = new JTextField();
			((AbstractDocument) txt100.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			
			txt100.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt50.requestFocus();
					}
				}
			});
			
			
			
			txt100.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt100.setColumns(10);
			txt100.setBounds(139, 382, 140, 39);
		}
		return txt100;
	}
	private JLabel getLblBilletesDe_4() {
		if (lblBilletesDe_4 == null) {
			lblBilletesDe_4 = new JLabel("Billetes de 50");
			lblBilletesDe_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_4.setBounds(11, 424, 132, 35);
		}
		return lblBilletesDe_4;
	}
	private JTextField getTxt50() {
		if (txt50 == null) {
			txt50 = new JTextField();
			((AbstractDocument) txt50.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			
			txt50.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt25.requestFocus();
					}
				}
			});
			
			
			
			txt50.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt50.setColumns(10);
			txt50.setBounds(139, 424, 140, 39);
		}
		return txt50;
	}
	private JLabel getLblMonedasDe() {
		if (lblMonedasDe == null) {
			lblMonedasDe = new JLabel("Monedas de 25");
			lblMonedasDe.setFont(new Font("Dialog", Font.PLAIN, 14));
			// The second column, at x = 304 for labels and x = 432 for fields, holds the 25, 20,
			// 10, 5 and 1 counts.
			lblMonedasDe.setBounds(304, 214, 132, 35);
		}
		return lblMonedasDe;
	}
	private JTextField getTxt25() {
		if (txt25 == null) {
			txt25 = new JTextField();
			((AbstractDocument) txt25.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txt25.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt20.requestFocus();
					}
				}
			});
			
			txt25.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt25.setColumns(10);
			txt25.setBounds(432, 214, 140, 39);
		}
		return txt25;
	}
	private JTextField getTxt10() {
		if (txt10 == null) {
			txt10 = new JTextField();
			((AbstractDocument) txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txt10.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt5.requestFocus();
					}
				}
			});
			
			txt10.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt10.setColumns(10);
			txt10.setBounds(432, 296, 140, 39);
		}
		return txt10;
	}
	private JLabel getLblMonedasDe_1() {
		if (lblMonedasDe_1 == null) {
			lblMonedasDe_1 = new JLabel("Monedas de 10");
			lblMonedasDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_1.setBounds(304, 296, 132, 35);
		}
		return lblMonedasDe_1;
	}
	private JTextField getTxt5() {
		if (txt5 == null) {
			txt5 = new JTextField();
			((AbstractDocument) txt5.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txt5.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						CalcularMontoCaja();
						txt1.requestFocus();
					}
				}
			});
			
			txt5.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt5.setColumns(10);
			txt5.setBounds(432, 337, 140, 39);
		}
		return txt5;
	}
	private JLabel getLblMonedasDe_2() {
		if (lblMonedasDe_2 == null) {
			lblMonedasDe_2 = new JLabel("Monedas de 5");
			lblMonedasDe_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_2.setBounds(304, 337, 132, 35);
		}
		return lblMonedasDe_2;
	}
	private JTextField getTxt1() {
		if (txt1 == null) {
			txt1 = new JTextField();
			((AbstractDocument) txt1.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txt1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// The last field in the focus chain only recomputes the totals. Focus
						// stays here.
						CalcularMontoCaja();
					}
				}
			});
			
			
			txt1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt1.setColumns(10);
			txt1.setBounds(432, 378, 140, 39);
		}
		return txt1;
	}
	private JLabel getLblMonedasDe_3() {
		if (lblMonedasDe_3 == null) {
			lblMonedasDe_3 = new JLabel("Monedas de 1");
			lblMonedasDe_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_3.setBounds(304, 378, 132, 35);
		}
		return lblMonedasDe_3;
	}
	private JTextField getTxtMontoVenta() {
		if (txtMontoVenta == null) {
			txtMontoVenta = new JTextField();
			txtMontoVenta.setText("0.00");
			txtMontoVenta.setForeground(Color.ORANGE);
			txtMontoVenta.setFont(new Font("Dialog", Font.BOLD, 22));
			// Read-only. Buscar fills it from the pending session. It stays "0.00" when no session
			// is open, in which case the difference equals the counted total.
			txtMontoVenta.setEditable(false);
			txtMontoVenta.setColumns(10);
			txtMontoVenta.setBackground(Color.DARK_GRAY);
			txtMontoVenta.setBounds(454, 469, 145, 44);
		}
		return txtMontoVenta;
	}
	private JLabel getLblDiferencia() {
		if (lblDiferencia == null) {
			lblDiferencia = new JLabel("Diferencia");
			lblDiferencia.setFont(new Font("Dialog", Font.BOLD, 17));
			lblDiferencia.setBounds(0, 515, 150, 35);
		}
		return lblDiferencia;
	}
	private JTextField getTxtDiferencia() {
		if (txtDiferencia == null) {
			txtDiferencia = new JTextField();
			((AbstractDocument) txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txtDiferencia.setText("0.00");
			txtDiferencia.setForeground(Color.RED);
			txtDiferencia.setFont(new Font("Dialog", Font.BOLD, 22));
			// Read-only output of CalcularMontoCaja. The value shown here is total minus sales,
			// without subtracting the opening amount.
			txtDiferencia.setEditable(false);
			txtDiferencia.setColumns(10);
			txtDiferencia.setBackground(Color.LIGHT_GRAY);
			txtDiferencia.setBounds(153, 515, 145, 39);
		}
		return txtDiferencia;
	}
	private JLabel getLblMontoVentas() {
		if (lblMontoVentas == null) {
			lblMontoVentas = new JLabel("Monto Ventas");
			lblMontoVentas.setFont(new Font("Dialog", Font.BOLD, 17));
			lblMontoVentas.setBounds(304, 474, 150, 35);
		}
		return lblMontoVentas;
	}
	private JSeparator getSeparatorJornada() {
		if (separatorJornada == null) {
			separatorJornada = new JSeparator();
			separatorJornada.setBounds(0, 194, 624, 9);
		}
		return separatorJornada;
	}
	private JLabel getLblMontoIniciarJornada() {
		if (lblMontoIniciarJornada == null) {
			lblMontoIniciarJornada = new JLabel("Monto Iniciar Jornada");
			lblMontoIniciarJornada.setFont(new Font("Dialog", Font.BOLD, 20));
			lblMontoIniciarJornada.setBounds(0, 122, 279, 35);
		}
		return lblMontoIniciarJornada;
	}
	private JTextField getTxtMontoInicial() {
		if (txtMontoInicial == null) {
			// Input for GuardarInicial. Buscar disables it when the day has already been started.
			txtMontoInicial = new JTextField();
			((AbstractDocument) txtMontoInicial.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txtMontoInicial.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtMontoInicial.setColumns(10);
			txtMontoInicial.setBounds(289, 122, 140, 39);
		}
		return txtMontoInicial;
	}
	private JButton getCmdIniciarCaja() {
		if (cmdIniciarCaja == null) {
			cmdIniciarCaja = new JButton("Iniciar Caja");
			// Runs GuardarInicial. Buscar disables this button when a session with a positive
			// opening amount already exists.
			cmdIniciarCaja.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					GuardarInicial();
				}
			});
			cmdIniciarCaja.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdIniciarCaja.setBounds(441, 122, 158, 39);
		}
		return cmdIniciarCaja;
	}
	private JLabel getLblMonedasDe_4() {
		if (lblMonedasDe_4 == null) {
			// This label reads as a note of 20 but sits in the second column beside txt20, between
			// the 25 and 10 coin fields.
			lblMonedasDe_4 = new JLabel("Billetes de 20");
			lblMonedasDe_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_4.setBounds(304, 259, 132, 35);
		}
		return lblMonedasDe_4;
	}
	private JTextField getTxt20() {
		if (txt20 == null) {
			txt20 = new JTextField();
			((AbstractDocument) txt20.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			
			txt20.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						// Focus moves before the recompute here, unlike the other fields. The
						// result is the same, because CalcularMontoCaja reads every field
						// regardless of focus.
						txt10.requestFocus();
						CalcularMontoCaja();
					}
				}
			});
			
			txt20.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt20.setColumns(10);
			txt20.setBounds(432, 255, 140, 39);
		}
		return txt20;
	}
	private JButton getBtnRecalcular() {
		if (btnRecalcular == null) {
			btnRecalcular = new JButton("Recalcular");
			// Recomputes the totals without pressing Enter, for example after editing a count with
			// the mouse.
			btnRecalcular.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					CalcularMontoCaja();
				}
			});
			btnRecalcular.setFont(new Font("Dialog", Font.BOLD, 15));
			btnRecalcular.setBackground(SystemColor.menu);
			btnRecalcular.setBounds(432, 420, 140, 39);
		}
		return btnRecalcular;
	}
	private JLabel getLblInicio() {
		if (lblInicio == null) {
			// Placeholder text that Buscar replaces with the started opening amount when a session
			// exists. Otherwise it stays as shown.
			lblInicio = new JLabel("Monto Iniciar Jornada");
			lblInicio.setForeground(Color.GREEN);
			lblInicio.setFont(new Font("Dialog", Font.BOLD, 16));
			lblInicio.setBounds(0, 156, 373, 35);
		}
		return lblInicio;
	}
	private JButton getBtnImprimir() {
		if (btnImprimir == null) {
			btnImprimir = new JButton("Imprimir");
			// Runs Imprimir. Unlike Cerrar Caja, this button is never disabled by configuration or
			// by the session state.
			btnImprimir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Imprimir();
				}
			});
			btnImprimir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnImprimir.setBackground(SystemColor.menu);
			btnImprimir.setBounds(24, 565, 140, 39);
		}
		return btnImprimir;
	}
}
