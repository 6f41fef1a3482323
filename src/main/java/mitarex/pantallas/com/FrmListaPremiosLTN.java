/*
 * Builds a Swing window that lists LTN lottery prizes for one chosen date. The constructor copies
 * a dd-mm-aaaa date from a point-of-sale screen's static date field, `initialize` lays out the
 * frame with absolute positions, and the date picker starts on those date parts. `Actualizar`
 * formats the picked date, asks `WebServiceHelper` for that date's prizes and refills the table
 * model that `getScrollPane` created. The "Visualizar" button repeats that refresh, and "Salir"
 * closes the frame.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import mitarex.logic.com.LoteriaPremioLTNTableModel;
import mitarex.negocio.com.LoteriaPremio;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import tools.DateLabelFormatter;
import tools.Tools;

public class FrmListaPremiosLTN 
{
	/**
	 * The frame that is shown to the user, built once in `initialize`; the constructor never calls
	 * `setVisible` on it.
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
	 * Created in `getScrollPane` and shared with `Actualizar`, so the scroll pane must be built
	 * before the first refresh; `initialize` runs before `Actualizar` in the constructor for that
	 * reason.
	 */
	LoteriaPremioLTNTableModel transModel;
	

	
	private JDatePickerImpl txtFecha;
	/**
	 * Set in the constructor before `initialize`; `Actualizar` uses it to turn the picked date
	 * into dd-MM-yyyy text, e.g. day 7 of month 5 becomes "07-05-" followed by the four-digit
	 * year.
	 */
	private SimpleDateFormat dateFormat;
	
	/**
	 * Holds day, month and year strings in that order once a sale screen's date is split; its
	 * length stays zero when no date is found.
	 */
	String arrDatoFecha[] = new String[0];
	
	/**
	 * Code 1 shows an error dialog, 2 a plain message and 3 a warning; any other code shows
	 * nothing.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje) 
	{
		switch(tipomensaje)
		{
			case 1: JOptionPane.showMessageDialog(frmListaPremios,message ,"Mensaje Error", JOptionPane.ERROR_MESSAGE); break;
			case 2: JOptionPane.showMessageDialog(frmListaPremios,message); break;
			case 3: JOptionPane.showMessageDialog(frmListaPremios,message ,"Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE); break;
			
		}
	}

	/**
	 * Steps run in a fixed order: read the date parts, build the window, then load the first prize
	 * list so the table is filled when it opens.
	 */
	public FrmListaPremiosLTN() 
	{
		

		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		
		// Toma la fecha (dd-mm-aaaa) de la primera pantalla de venta que exista
		if (FrmPuntoVenta.txtFechaLoteria != null)
		{
			if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty())
			{
				// The field text must hold at least ten characters, or `substring` throws out of
				// the constructor; `substring(0, 10)` drops anything after the date, and splitting
				// on '-' gives day, month and year.
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}	
			
		}		
		else if (FrmPuntoVentaUS.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty())
			{
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}	
			
		}
		else if (FrmPuntoVentaTouch17.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty())
			{
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}	
			
		}		
		else if (FrmPuntoVentaLTK.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty())
			{
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}	
			
		}		
		else if (FrmPuntoVentaV2.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty())
			{
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}	
			
		}		
		
		
		// The date parts must be parsed first, because getTxtFecha reads them while the window is
		// built. If no sale screen gave a date, the array stays empty and today's date is used.
		initialize();
        
		validarConfiguracion();
		
		Actualizar();
        
		
	}
	
	private void initialize() 
	{
		frmListaPremios = new JFrame();
		frmListaPremios.setTitle("Información de Premios LTN");
		frmListaPremios.getContentPane().setBackground(Color.WHITE);
		// A null layout means every component is placed only by its own `setBounds` call.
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
		
		frmListaPremios.setBounds(100, 100, 1010, 529);
		
		// `BancaIDExterno` must be non-null here, since `toString` is called on it; the label
		// reads as the name followed by the external id in parentheses.
		lblBancaNombre.setText(Tools.BancaNombre+" ("+Tools.BancaIDExterno.toString()+")" );
		lblUsuario.setText(Tools.UsuarioNombre);
				
		// This call creates `transModel` as a side effect, which `Actualizar` depends on.
		frmListaPremios.getContentPane().add(this.getScrollPane());
		
		JLabel lblListadoDeTransacciones = new JLabel("Información de Premios");
		lblListadoDeTransacciones.setFont(new Font("Dialog", Font.BOLD, 18));
		lblListadoDeTransacciones.setBounds(380, 11, 390, 23);
		frmListaPremios.getContentPane().add(lblListadoDeTransacciones);
		
		JLabel label_3 = new JLabel("Fecha (dd-mm-aaaa)");
		label_3.setFont(new Font("Dialog", Font.BOLD, 14));
		label_3.setBounds(380, 59, 191, 16);
		frmListaPremios.getContentPane().add(label_3);
		
		JButton button = new JButton("Visualizar");
		button.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent arg0) 
			{
				Actualizar();
			}
		});
		button.setBounds(380, 79, 122, 45);
		frmListaPremios.getContentPane().add(button);
		// Closing disposes only this frame, so the rest of the application keeps running.
		frmListaPremios.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	private JPanel getPanel() {
		if (panel == null) 
		{
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}
	private JLabel getLabel() {
		if (label == null) 
		{
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}
	
	/**
	 * Reloads the table for the date now in the picker; any failure, from the service or from a
	 * row, ends in an error dialog.
	 */
	private void Actualizar()
	{
		WebServiceHelper Obj = new WebServiceHelper ();
		ArrayList<LoteriaPremio> lstTrans = new ArrayList<LoteriaPremio>();
		
		
		Integer I = 0;
		
		
		try
		{
			// The model was marked selected in `getTxtFecha`, so its value is the shown date
			// rather than null.
			String dateFrom = dateFormat.format(this.txtFecha.getModel().getValue());
			
			lstTrans=Obj.buscarPremiosLTN(dateFrom);
			// The table is cleared only after the service call returns, so a failed call leaves
			// the previous rows on screen.
			transModel.Clear();
			
			// With an empty result `size() - 1` is -1, the loop never runs and the table stays
			// empty.
			for(I=0;I<=lstTrans.size()-1;I++)
			{
				// Premios con los tres primeros números en cero se muestran en blanco
				if (lstTrans.get(I).getNumero1().equals("0") && lstTrans.get(I).getNumero3().equals("0") && lstTrans.get(I).getNumero2().equals("0"))
				{
					// All six numbers are blanked, not only the three that were tested, so such a
					// prize shows no numbers at all.
					lstTrans.get(I).setNumero1("");
					lstTrans.get(I).setNumero2("");
					lstTrans.get(I).setNumero3("");
					lstTrans.get(I).setNumero4("");
					lstTrans.get(I).setNumero5("");
					lstTrans.get(I).setNumero6("");
				}	
				// The row object was changed in place above, so the model receives the blanked
				// values.
				transModel.addRow(lstTrans.get(I));
				
			}
		}
		catch(Exception e)
		{
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}		
		
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Posting WINDOW_CLOSING makes this button behave like the frame's close box,
					// which disposes the window. Being an action listener, it also fires on
					// keyboard activation.
					frmListaPremios.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frmListaPremios, WindowEvent.WINDOW_CLOSING));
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
			// Starts empty; `initialize` fills it with the user name after the frame is built.
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(119, 104, 250, 23);
		}
		return lblUsuario;
	}
	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			// Starts empty; `initialize` fills it with the banca name and external id.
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
	private void validarConfiguracion()
	{
			
	}
	
	/**
	 * Builds the model, table and scroll pane only on the first call; later calls return the same
	 * pane.
	 */
	private JScrollPane getScrollPane(){
        
        if(scrollPane==null){
        	
        	transModel = new LoteriaPremioLTNTableModel(); 
        	tblLoteriaPremio = new JTable(transModel);
        	// With auto-resize off, the preferred widths below are kept as set and the table
        	// scrolls sideways when wider than the pane; `getColumn(3)` requires the model to have
        	// at least four columns.
        	tblLoteriaPremio.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        	tblLoteriaPremio.getColumnModel().getColumn(0).setPreferredWidth(400);
        	tblLoteriaPremio.getColumnModel().getColumn(1).setPreferredWidth(110);
        	tblLoteriaPremio.getColumnModel().getColumn(2).setPreferredWidth(110);
        	tblLoteriaPremio.getColumnModel().getColumn(3).setPreferredWidth(110);
        	tblLoteriaPremio.getColumnModel().getColumn(2).setResizable(false);
        	tblLoteriaPremio.getColumnModel().getColumn(0).setResizable(false);
        	tblLoteriaPremio.getTableHeader().setFont(new Font("SansSerif", Font.BOLD, 18)); 
        	tblLoteriaPremio.setRowHeight(33);
        	
        	// Rows alternate colours by view index, so row 0 is orange, row 1 white, row 2 orange;
        	// the background is set after the superclass call, so selected cells also keep the row
        	// colour.
        	tblLoteriaPremio.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(){
                 public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                      Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);                    
                      c.setBackground(row % 2 == 0 ? Color.orange : Color.WHITE);
                      c.setFont(new Font("SansSerif", Font.ITALIC, 18)); 
                      return c;
                 }
            });
        	
        	
        	// With row selection left on, allowing column selection as well makes the table select
        	// single cells.
        	tblLoteriaPremio.setColumnSelectionAllowed(true);
        	
        	tblLoteriaPremio.setPreferredScrollableViewportSize(new Dimension(500, 80));
        	tblLoteriaPremio.setBounds(50, 117, 258, 221);
        	
    		tblLoteriaPremio.addKeyListener(new KeyListener() {

    			@Override
    			public void keyPressed(KeyEvent arg0) {
    				
    			}

    			@Override
    			public void keyReleased(KeyEvent arg0) {
    				
    				
    			}

    			@Override
    			public void keyTyped(KeyEvent arg0) {
    				
    			}
    			
    		});
    		
    		scrollPane = new JScrollPane (tblLoteriaPremio);  
    		
    		scrollPane.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) 
                {
                	
                }
            });
        	// The pane fills the width of the window, 974 pixels, while the set column widths add
        	// up to 400 + 3 × 110 = 730.
        	scrollPane.setBounds(10, 149, 974, 280);
                    
       
        }
            
        return scrollPane;
    }
	
	/**
	 * Builds a new date model and panel on every call, but the picker is created only once, so
	 * only the first call's date takes effect; `initialize` makes that one call.
	 */
	private JDatePickerImpl getTxtFecha() {
		
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
		{
			// `UtilDateModel` months count from zero, so the parts "07", "05" and a year give
			// `setDate(year, 4, 7)`; any part that is not a number makes `Integer.valueOf` throw.
			model.setDate(Integer.valueOf(arrDatoFecha[2]),Integer.valueOf(arrDatoFecha[1])-1,Integer.valueOf(arrDatoFecha[0]));
		}
		// Marking the date as selected makes the picker show it and return it from `getValue`.
		model.setSelected(true);
		
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		
		if (txtFecha == null) {
			txtFecha = new JDatePickerImpl(datePanel,new DateLabelFormatter());
			txtFecha.setBounds(580, 61, 147, 30);
		}
		return txtFecha;
		
		
	}
	
	
}
