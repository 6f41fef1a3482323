/*
 * Shows, in a table, the tickets returned by WebServiceHelper.BuscarBilletes for one product id,
 * under labels with the bank and user values held in Tools. The constructor stores the product id,
 * builds the components through lazy getters, then loads rows with Actualizar. When
 * Tools.config.getIndAnulaBillete() is true, column 4 gets an ImageRenderer. A click on that
 * column runs Anular, which asks for confirmation and the ticket serial, calls AnularBillete and
 * reloads the list. billeteModel is shared by loading, display and cancelling, and its
 * dataBilletes list is indexed by table row.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import mitarex.logic.com.BilletesLTableModel;
import mitarex.logic.com.ImageRenderer;
import mitarex.negocio.com.BilletesHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.Tools;

public class FrmListaBilletes {

	public JFrame frmListaBilletes;
	private JPanel panel;
	private JLabel lblLogo;
	private JButton btnSalir;
	private JLabel lblBanca;
	private JLabel lblEtiquetaUsuario;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separatorSuperior;
	private JSeparator separatorInferior;
	private JScrollPane scrollPane;
	private JTable tblBilletes;
	/**
	 * Created inside getScrollPane, so it stays null until initialize has run that getter.
	 */
	BilletesLTableModel billeteModel;	
	private Integer _IdProducto;
	
/*
 *Muestra los diferentes tipos de mensajes
 * Mensaje_Error
 * Mensaje_Advertencia
 * Mensaje_Info   
 * 
 * */
	private void mostrarMensaje(String message, Integer tipomensaje){
		
		// Code 1 shows an error dialog, code 2 a plain informational dialog with the default
		// title, and code 3 a warning. Any other code shows nothing. A null tipomensaje throws on
		// unboxing in the switch.
		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(frmListaBilletes, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(frmListaBilletes,message);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmListaBilletes, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;

		default:
			break;
		}
		
		
	}
	/**
	 * Create the application.
	 */
	public FrmListaBilletes(Integer idProducto) {
		// _IdProducto must be set before Actualizar, which passes it to BuscarBilletes. Actualizar
		// must also run after initialize, which creates billeteModel through getScrollPane.
		_IdProducto = idProducto;
		initialize();
		validarConfiguracion();
		Actualizar();
	}

	private void initialize() {
		frmListaBilletes = new JFrame();
		frmListaBilletes.setTitle("Lista de Billetes");			
		frmListaBilletes.getContentPane().setBackground(Color.WHITE);
		frmListaBilletes.getContentPane().setLayout(null);
		frmListaBilletes.getContentPane().add(getPanel());		
		frmListaBilletes.getContentPane().add(getBtnSalir());
		frmListaBilletes.getContentPane().add(getLblBanca());
		frmListaBilletes.getContentPane().add(getLblEtiquetaUsuario());
		frmListaBilletes.getContentPane().add(getLblUsuario());
		frmListaBilletes.getContentPane().add(getLblBancaNombre());
		frmListaBilletes.getContentPane().add(getSeparatorSuperior());
		frmListaBilletes.getContentPane().add(getSeparatorInferior());
		frmListaBilletes.setBounds(100, 100, 657, 411);	
		// Relies on getLblBancaNombre and getLblUsuario having run just above; otherwise these
		// fields would still be null. A bank named Central with external id 15 shows as "Central
		// (15)".
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		frmListaBilletes.getContentPane().add(getScrollPane());
		frmListaBilletes.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);    		
	}
		
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLblLogo());
		}
		return panel;
	}
	private JLabel getLblLogo() {
		if (lblLogo == null) {
			lblLogo = new JLabel(Tools.IMG_LOGO);
		}
		return lblLogo;
	}

	/**
	 * Empties the model's list, fetches the tickets for _IdProducto and adds them in the order
	 * returned. If the fetch throws, the exception text is shown as an error and the cleared rows
	 * are not restored.
	 */
	private void Actualizar (){

		WebServiceHelper Obj = new WebServiceHelper();	
		ArrayList<BilletesHelper> lstBilletes = new ArrayList<BilletesHelper>();
		Integer indice  = 0;

		try {
					
			billeteModel.dataBilletes.clear();
			lstBilletes = Obj.BuscarBilletes(_IdProducto);
			
			// The inclusive bound size()-1 covers every element. With an empty list the test 0 <=
			// -1 fails at once and no row is added.
			for (indice = 0; indice <= lstBilletes.size()-1; indice++) {
				billeteModel.addRow(lstBilletes.get(indice));
			}
											
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}	

	}
	/**
	 * index is the table row that was clicked, and it is used directly as a position in
	 * billeteModel.dataBilletes.
	 */
	private void Anular(Integer index) {
		
		WebServiceHelper objS = new WebServiceHelper();
		JTextField code = new JTextField();			
		Boolean result  = true;
		Object[] options = {"Si","No"};	
		Integer opcion = JOptionPane.showOptionDialog(frmListaBilletes, "Desea anular este billete?","Anulando Billete",
									   JOptionPane.YES_NO_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE,
									   null, options, options[0]);

		// showOptionDialog returns the index of the chosen option. "Si" is index 0, which equals
		// OK_OPTION; "No" (1) and closing the dialog (CLOSED_OPTION, -1) both end the method
		// without changes.
		if (opcion.equals(JOptionPane.OK_OPTION)) {																	
			
			JComponent[] inputs = new JComponent[] {new JLabel("Serial del Billete"),code};
			
			// Registered before the dialog is shown, so the listener is already attached when the
			// field joins the dialog's component hierarchy.
			setCodeFocus(code);				
			JOptionPane.showMessageDialog(frmListaBilletes, inputs, "Confirmando Anulaci\u00f3n de Billetes", JOptionPane.PLAIN_MESSAGE);				
			//Validar que los datos sean correctos						
							
			if(!code.getText().equals(billeteModel.dataBilletes.get(index).getCodigoExterno().toString())){

				// Reached when the typed serial differs from the row's external code as a string;
				// for example, a code of 48213 needs exactly "48213". The serial dialog returns
				// the same way whether it was confirmed or closed. Setting result to false skips
				// the service call.
				mostrarMensaje("C\u00f3digo inv\u00e1lido", Tools.MENSAJE_ERROR);
				result = false;
			}
			
			try {
				
				if(result){											
						// Sends the row's id, external code and transaction id with the product
						// id. A false result shows no message and leaves the list unchanged.
						result = objS.AnularBillete(billeteModel.dataBilletes.get(index).getId(), billeteModel.dataBilletes.get(index).getCodigoExterno(),billeteModel.dataBilletes.get(index).getIdTransaccion(), _IdProducto);
						
						if(result){
							mostrarMensaje("Billete anulado satisfactoriamente", Tools.MENSAJE_INFO);
							// Reloads from the service so the table reflects the cancellation.
							Actualizar();
						}					
				}						
			} catch (Exception e) {
			 mostrarMensaje(e.getMessage(),Tools.MENSAJE_ERROR);	
			}		
		}		
	}
		/**
		 * Gives the serial field keyboard focus inside the option pane. When the field gets a root
		 * pane with a default button, a focus listener is added to that button. The first
		 * permanent focus gain on the button moves focus to the field.
		 */
		private void setCodeFocus(final JTextField datos){
			
			datos.addHierarchyListener(new HierarchyListener() {
			
			HierarchyListener hierarchyListener=this;
			
			@Override
			public void hierarchyChanged(HierarchyEvent e) {
		
				JRootPane rootPane = SwingUtilities.getRootPane(datos);
		        if(rootPane!=null){
		        	final JButton okButton=rootPane.getDefaultButton();
		        	if(okButton!=null){
		        		okButton.addFocusListener(new FocusAdapter() {
		        			@Override
		        			public void focusGained(FocusEvent e) {
		        				// Temporary focus changes are ignored. Removing both listeners
		        				// after the first redirect stops later focus on the button from
		        				// being pulled back to the field.
		        				if(!e.isTemporary()){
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
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posting WINDOW_CLOSING sends the frame through its normal close path, so
					// DISPOSE_ON_CLOSE disposes it just as the window's close control would.
					frmListaBilletes.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaBilletes, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(233, 323, 158, 39);
		}
		return btnSalir;
	}
	private JLabel getLblBanca() {
		if (lblBanca == null) {
			lblBanca = new JLabel("Banca");
			lblBanca.setFont(new Font("Dialog", Font.BOLD, 18));
			lblBanca.setBounds(0, 69, 72, 23);
		}
		return lblBanca;
	}
	private JLabel getLblEtiquetaUsuario() {
		if (lblEtiquetaUsuario == null) {
			lblEtiquetaUsuario = new JLabel("Usuario");
			lblEtiquetaUsuario.setFont(new Font("Dialog", Font.BOLD, 18));
			lblEtiquetaUsuario.setBounds(0, 104, 95, 20);
		}
		return lblEtiquetaUsuario;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(105, 101, 399, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(109, 66, 314, 28);
		}
		return lblBancaNombre;
	}
	private JSeparator getSeparatorSuperior() {
		if (separatorSuperior == null) {
			separatorSuperior = new JSeparator();
			separatorSuperior.setBackground(Color.GRAY);
			separatorSuperior.setBounds(26, 183, 465, -24);
		}
		return separatorSuperior;
	}
	private JSeparator getSeparatorInferior() {
		if (separatorInferior == null) {
			separatorInferior = new JSeparator();
			separatorInferior.setBounds(0, 136, 624, 9);
		}
		return separatorInferior;
	}
	
	private void validarConfiguracion(){
		
		
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			billeteModel = new BilletesLTableModel();
			tblBilletes = new JTable(billeteModel);  
		       
		    tblBilletes.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		       // With AUTO_RESIZE_OFF the widths stay as set: 140+140+140+130+50 = 600 pixels,
		       // which fits the 614-pixel-wide scroll pane.
		       tblBilletes.getColumnModel().getColumn(0).setPreferredWidth(140); 
		       tblBilletes.getColumnModel().getColumn(1).setPreferredWidth(140); 
		       tblBilletes.getColumnModel().getColumn(2).setPreferredWidth(140); 
		       tblBilletes.getColumnModel().getColumn(3).setPreferredWidth(130);
		       tblBilletes.getColumnModel().getColumn(4).setPreferredWidth(50); 
		      		       
		     // The renderer is chosen once, when the table is built. The click handler checks the
		     // same flag again on every click.
		     if(Tools.config.getIndAnulaBillete()){
		    	 tblBilletes.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());	    	 
		     }
		    
		     tblBilletes.getColumnModel().getColumn(2).setResizable(false); 
		     tblBilletes.getColumnModel().getColumn(0).setResizable(false); 
		     

		      tblBilletes.addMouseListener(new MouseAdapter() {
				
				@Override
				public void mouseClicked(MouseEvent e) {
					
					int colToValidate = 4;
					// rowAtPoint and columnAtPoint return -1 outside the cells, which the row >= 0
					// test filters out. Column 4 is compared in view order, so a dragged column
					// changes which one triggers Anular.
					int row = tblBilletes.rowAtPoint(e.getPoint());
					int col = tblBilletes.columnAtPoint(e.getPoint());	
					
					if (row >= 0 &&  col == colToValidate && Tools.config.getIndAnulaBillete()){										
						
						Anular(row);					
					}
										
				}
			});
		      
		     
		      tblBilletes.setColumnSelectionAllowed(true);
		      tblBilletes.setPreferredScrollableViewportSize(new Dimension(500, 80));
		      tblBilletes.setBounds(50, 117, 258, 221);
		      
		      	       tblBilletes.addKeyListener(new KeyListener() {
						
						@Override
						public void keyTyped(KeyEvent e) {
									
						}
						
						@Override
						public void keyReleased(KeyEvent e) {
							
						}
						
						@Override
						public void keyPressed(KeyEvent e) {
							
							
							
						}
					});
		       
		       scrollPane = new JScrollPane(tblBilletes);
		       scrollPane.addKeyListener(new KeyAdapter() {
		    	   
				@Override
				public void keyPressed(KeyEvent e) {
						
					}
				});
			       // Placed below the separators and above the Salir button in the null layout.
			       scrollPane.setBounds(10, 149, 614, 163);

		      		  }
		      return scrollPane;
	}
}
