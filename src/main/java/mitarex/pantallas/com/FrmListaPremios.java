/*
 * Shows a window listing lottery prize results for one chosen day. The constructor takes its
 * starting date from whichever point-of-sale form has a date field, builds an absolutely
 * positioned Swing layout, and loads the rows at once. The Visualizar button reloads them for the
 * date in the picker. Actualizar fetches results through WebServiceHelper, reshapes their number
 * fields and appends each to the shared table model, while mostrarMensaje reports any failure in a
 * modal dialog.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import mitarex.logic.com.LoteriaPremioTableModel;
import mitarex.negocio.com.LoteriaPremio;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

public class FrmListaPremios {

	/**
	 * Public because the constructor builds this frame but never calls setVisible, so the caller
	 * shows it.
	 */
	public JFrame frmListaPremios;
	private JPanel panel;
	private JLabel label;
	private JButton btnSalir;
	private JLabel label_1;
	private JLabel label_2;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JScrollPane scrollPane;	
	private JTable tblLoteriaPremio;
	/**
	 * Created in getScrollPane together with the table, so it stays null until initialize has run;
	 * Actualizar clears and refills it.
	 */
	LoteriaPremioTableModel transModel;	
	private JDatePickerImpl txtFecha;
	/**
	 * Pattern dd-MM-yyyy, used to turn the picker's value into the text passed to buscarPremios.
	 */
	private SimpleDateFormat dateFormat;
	
	/**
	 * Holds the day, month and year fields of the starting date, in that order. It stays empty
	 * when no form date was found, and the picker then keeps its model's default.
	 */
	String[] arrDatoFecha = new String[0];
	
	

	/**
	 * Shows message in a modal dialog placed over this frame. The title is chosen by tipomensaje:
	 * types 1 and 2 use MSG0039, type 3 uses MSG0040, and any other type gets an empty title.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode){
		
		String [] arrErrores = new String[0];
		String titulo  = "";
		
		// A non-empty code replaces message entirely with the looked-up text, so callers pass ""
		// to show message as it is.
		if (!messageCode.isEmpty()){
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		
		switch (tipomensaje) {
		case 1:
			// Pipe-separated errors are shown one per line. For example, "A|B" becomes "A" and
			// then "B", each followed by Tools.newLine. Text with no pipe is left unchanged.
			arrErrores =  message.split("[|]");
		    if(arrErrores.length > 1){
		    	message=  "";
		    	for (String mensaje: arrErrores){
		    		message = message + mensaje + Tools.newLine;
		    	}
		    }
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 2:
			titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			break;
		case 3:
			titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			break;
		default:
			break;
		}
		
		Boolean aceptado = true;
		// The dialog is modal, so setVisible below blocks until JPnlMensajeGenerico closes it.
		JDialog framedialog = new JDialog(this.frmListaPremios,titulo,true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		
		framedialog.pack();			
		framedialog.getContentPane().add(keyboard);
		
		Dimension parentSize =  frmListaPremios.getSize();
		Point p = frmListaPremios.getLocation();
		
		framedialog.setLocation (p.x + parentSize.width /4 , p.y+ parentSize.height / 4);			
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack(); 
		// This last call fixes the size at 500 by 330, whatever pack chose. With the frame at
		// (100, 100) and sized 893 by 529, the dialog opens at (323, 232), a quarter of the
		// frame's size in from its corner.
		framedialog.setBounds(p.x + parentSize.width /4 , p.y+ parentSize.height / 4,  500, 330);
        framedialog.setVisible (true);	        
        
        if(!framedialog.isVisible() && !keyboard.enEdicion){
        	aceptado = keyboard.Aceptado;
        }
	}
	
	public FrmListaPremios() {
		
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		
		// Only the first form whose field is non-null is consulted; if that field's text is empty,
		// no later form is tried. The text must have at least ten characters or substring throws,
		// and those ten are read as day-month-year.
		if (FrmPuntoVenta.txtFechaLoteria != null) {
			if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty()){	
			 arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if (FrmPuntoVentaUS.txtFechaLoteria != null) { 
			if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty()){
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if (FrmPuntoVentaTouch17.txtFechaLoteria != null) { 
			if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty()){
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if (FrmPuntoVentaLTK.txtFechaLoteria != null) { 
			if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty()){
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if (FrmPuntoVentaV2.txtFechaLoteria != null) { 
			if (!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty()){
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}else if (FrmPuntoVentaUSV2.txtFechaLoteria != null) { 
			if (!FrmPuntoVentaUSV2.txtFechaLoteria.getText().isEmpty()){
				arrDatoFecha = FrmPuntoVentaUSV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}
		
		
		// Order matters here. arrDatoFecha must be set before initialize builds the picker from
		// it, and initialize must create txtFecha and transModel before Actualizar reads them.
		initialize();
		validarConfiguracion();
		
		Actualizar();
		
		// The Spanish captions set in initialize are the defaults, so only other languages are
		// retranslated.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")){
			SetLanguage();
		}	

	}
	
	/**
	 * Retranslates only the exit button, the title and the two caption labels. The heading, the
	 * date label and the Visualizar button keep their Spanish text.
	 */
	private void SetLanguage(){
	   btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
	   frmListaPremios.setTitle(LangMan.getLanguageItem("LB_AWARDSLIST", Tools.config.getLanguage()));
	   label_1.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
	   label_2.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));
	}

	private void initialize() {
		frmListaPremios = new JFrame();
		frmListaPremios.setTitle("Información de Premios");
		frmListaPremios.getContentPane().setBackground(Color.WHITE);
		// With a null layout, every component added below needs explicit bounds, or it has zero
		// size.
		frmListaPremios.getContentPane().setLayout(null);
		
		frmListaPremios.getContentPane().add(getPanel());
		frmListaPremios.getContentPane().add(getBtnSalir());
		frmListaPremios.getContentPane().add(getLabel_1());
		frmListaPremios.getContentPane().add(getLabel_2());
		frmListaPremios.getContentPane().add(getLblUsuario());
		frmListaPremios.getContentPane().add(getLblBancaNombre());
		frmListaPremios.getContentPane().add(getSeparator());
		frmListaPremios.getContentPane().add(getSeparator_1());
		
        
		frmListaPremios.getContentPane().add(getTxtFecha());

		frmListaPremios.setBounds(100, 100, 893, 529);	

		
		// Shows the branch name followed by its external ID in parentheses.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);
		
		frmListaPremios.getContentPane().add(getScrollPane());
		
		JLabel lblListadoDeTransacciones = new JLabel("Información de Premios");
		lblListadoDeTransacciones.setFont(new Font("Dialog", Font.BOLD, 18));
		lblListadoDeTransacciones.setBounds(380, 11, 390, 23);
		frmListaPremios.getContentPane().add(lblListadoDeTransacciones);
		
		JLabel label_3 = new JLabel("Fecha (dd-mm-aaaa)");
		label_3.setFont(new Font("Dialog", Font.BOLD, 14));
		label_3.setBounds(380, 59, 191, 16);
		frmListaPremios.getContentPane().add(label_3);
		
		
		JButton button = new JButton("Visualizar");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Actualizar();
			}
		});
		button.setBounds(380, 79, 122, 45);
		frmListaPremios.getContentPane().add(button);
		
		frmListaPremios.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	
	
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}
	
	
	/**
	 * Reloads the table for the picker's date. It formats that date, fetches the prize list, then
	 * rewrites each row's numbers before appending the row to transModel.
	 */
	private void Actualizar() {
		WebServiceHelper Obj = new WebServiceHelper(); 
		ArrayList<LoteriaPremio> lstTrans = new ArrayList<LoteriaPremio>();
		 
		Integer I = 0;
		
		try {
			
		   String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			
		   lstTrans =  Obj.buscarPremios(dateFrom);
		   // Clearing happens only after buscarPremios returns, so a failed call leaves the
		   // previous rows on screen.
		   transModel.Clear();
			   
		   // Blanking runs before the type-4 join. A type-4 row whose first three numbers are "0"
		   // therefore ends with numero4 and numero5 each set to " -  - ".
		   for(I =0; I<= lstTrans.size()-1; I++ )
		   {
			   // Blanquea todos los números cuando los tres primeros son 0
			   if (lstTrans.get(I).getNumero1().equals("0") &&
				   lstTrans.get(I).getNumero3().equals("0") &&	   
				   lstTrans.get(I).getNumero2().equals("0")) {
					   lstTrans.get(I).setNumero1("");
					   lstTrans.get(I).setNumero2("");
					   lstTrans.get(I).setNumero3("");
					   lstTrans.get(I).setNumero4("");
					   lstTrans.get(I).setNumero5("");
					   lstTrans.get(I).setNumero6("");
					   lstTrans.get(I).setNumero7("");
					   lstTrans.get(I).setNumero8("");
					   lstTrans.get(I).setNumero9("");
					}
			   // Tipo de lotería 4: agrupa los números 4-6 y 7-9 en una sola columna cada uno
			   if(lstTrans.get(I).getIdTipoLoteria().intValue() == 4) {
				   // For example, numero4 to numero6 of "12", "34" and "56" become numero4 "12 -
				   // 34 - 56", and numero7 to numero9 are joined the same way into numero5.
				   // Numero6 to numero9 keep their old values.
				   lstTrans.get(I).setNumero4( lstTrans.get(I).getNumero4() + " - " + 
						   					   lstTrans.get(I).getNumero5() + " - " +
						   					   lstTrans.get(I).getNumero6());
				   lstTrans.get(I).setNumero5( lstTrans.get(I).getNumero7() + " - " + 
						                       lstTrans.get(I).getNumero8() + " - " +
						                       lstTrans.get(I).getNumero9());
				   
			   }
			  	   
			   transModel.addRow(lstTrans.get(I));
		   }	
		} catch (Exception excpt) {
			// The exception text is shown as it is, because the code argument is empty.
			mostrarMensaje(excpt.getMessage(), Tools.MENSAJE_ERROR, "");
		}
		
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posting WINDOW_CLOSING takes the same path as the title-bar close, so the
					// DISPOSE_ON_CLOSE set in initialize disposes the frame.
					frmListaPremios.getToolkit().getSystemEventQueue().postEvent(
							new WindowEvent(frmListaPremios,WindowEvent.WINDOW_CLOSING));	
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(348, 440, 158, 39);
		}
		return btnSalir;
	}
	
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Banca");
			label_1.setFont(new Font("Dialog", Font.BOLD, 18));
			label_1.setBounds(0, 69, 97, 23);
		}
		return label_1;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Usuario");
			label_2.setFont(new Font("Dialog", Font.BOLD, 18));
			label_2.setBounds(0, 104, 97, 20);
		}
		return label_2;
	}
	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(119, 104, 250, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(119, 68, 250, 28);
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
	private JSeparator getSeparator_1() {
		if (separator_1 == null) {
			separator_1 = new JSeparator();
			separator_1.setBounds(0, 136, 984, 9);
		}
		return separator_1;
	}
	private void validarConfiguracion(){
			
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {		
			// The model is created here, so the frame must be built through initialize before
			// Actualizar can use transModel.
			transModel = new LoteriaPremioTableModel();
			tblLoteriaPremio = new JTable(transModel);
			// With auto-resize off, the preferred widths below are kept, and columns wider than
			// the viewport scroll horizontally. Indexes 0 to 6 require the model to have at least
			// seven columns.
			tblLoteriaPremio.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			tblLoteriaPremio.getColumnModel().getColumn(0).setPreferredWidth(220);	
			tblLoteriaPremio.getColumnModel().getColumn(1).setPreferredWidth(75);	
			tblLoteriaPremio.getColumnModel().getColumn(2).setPreferredWidth(75);	
			tblLoteriaPremio.getColumnModel().getColumn(3).setPreferredWidth(75);	
			tblLoteriaPremio.getColumnModel().getColumn(4).setPreferredWidth(140);	
			tblLoteriaPremio.getColumnModel().getColumn(5).setPreferredWidth(140);	
			tblLoteriaPremio.getColumnModel().getColumn(6).setPreferredWidth(85);	
		
			tblLoteriaPremio.getColumnModel().getColumn(2).setResizable(false);
			tblLoteriaPremio.getColumnModel().getColumn(0).setResizable(false);
					
			tblLoteriaPremio.getTableHeader().setFont(new Font("SansSerif", Font.BOLD, 18));
			
			tblLoteriaPremio.setRowHeight(33);
					
			tblLoteriaPremio.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(){
				
				@Override
				public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected,boolean hasFocus, int row, int column)
				{
					Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
					
					// Even rows are orange and odd rows white, so row 0 is orange and row 1 white.
					// Because this runs after the superclass call, it also replaces the selection
					// colour.
					c.setBackground(row %2 == 0 ? Color.orange : Color.WHITE);
					
					c.setFont(new Font("SansSerif", Font.ITALIC, 18));
					
					
					return c;
				}
			});
			
			tblLoteriaPremio.setColumnSelectionAllowed(true);
			tblLoteriaPremio.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblLoteriaPremio.setBounds(50, 117, 258, 221);
			
			tblLoteriaPremio.addKeyListener(new KeyListener()  {
				public void keyPressed(KeyEvent arg0) {}
				public void keyReleased(KeyEvent arg0) {}
				public void keyTyped(KeyEvent arg0) {}
			});					
			
			scrollPane = new JScrollPane(tblLoteriaPremio);
			// Makes the vertical scroll bar 35 pixels wide; its height is left to the scroll
			// pane's layout.
			scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(35, Integer.MAX_VALUE));
			scrollPane.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					
				}
			});		
			scrollPane.setBounds(10, 149, 859, 280);
		}
		return scrollPane;
	}
	
	/**
	 * Builds a fresh date model on every call, but only the first call creates the picker. Later
	 * calls return the existing picker unchanged, and the new model is dropped.
	 */
	private JDatePickerImpl getTxtFecha() {
		UtilDateModel model = new UtilDateModel();
	    if (arrDatoFecha.length >= 3) {
	    	// Reads index 2 as the year, 1 as the month and 0 as the day. The month is reduced by
	    	// one because the model counts months from zero, so "03" becomes 2.
	    	model.setDate(Integer.valueOf(arrDatoFecha[2]),  Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
	    }
	    // Marks the date as chosen, so the picker reports it as its value.
	    model.setSelected(true);
	    JDatePanelImpl datePanel = new JDatePanelImpl(model);
	    
		if (txtFecha == null) {
			txtFecha = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFecha.setBounds(580, 61, 147, 30);
		}
		
		return txtFecha;
	}

}
