/*
 * Shows a window with a lottery combo box and sends the chosen lottery's id to the US sale screen
 * that opened it. Each constructor stores its owner and a type value, builds the frame, and then
 * writes the given title into the header label. initialize fills the combo from the web service
 * list plus one trailing extra entry. Combo positions stay equal to list positions, so
 * cambiarLoteria can look up the id by the selected index. The frame is public and is never made
 * visible here, so the caller shows it.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.text.MaskFormatter;

import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import tools.Tools;

public class FrmCambiarMontoUS {

	public JFrame frmCambiarMonto;
	private JButton btnSalir;
	private JSeparator separator;
	private JLabel lblsiDejaEl;
	private JLabel lblLoteria;
	private JComboBox cboLoterias;
	private JButton button;
	private JLabel lblTitulo;
	
	FrmPuntoVentaUS objPuntoVenta = null;
	FrmPuntoVentaV2 objPuntoVentaV2 = null;
	FrmPuntoVentaUS objPuntoVentaUS = null;
	FrmPuntoVentaUSV2 objPuntoVentaUSV2 = null;
	
	// arreglo de las loterias disponibles
	private  ArrayList<LoteriaHelper> arrLoterias;
	
	private Integer Tipo=0;

	public FrmCambiarMontoUS(FrmPuntoVentaUS objVenta,String titulo,Integer tipo) {
		
		objPuntoVenta =objVenta;
		Tipo=tipo;
		initialize();
		// lblTitulo exists only after initialize has run, so the title must be set after it.
		lblTitulo.setText(titulo);
	}

	public FrmCambiarMontoUS(FrmPuntoVentaUSV2 objVenta,String titulo, Integer tipo) {
		objPuntoVentaUSV2 =objVenta;
		Tipo=tipo;
		initialize();
		lblTitulo.setText(titulo);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
			
		frmCambiarMonto = new JFrame();
		frmCambiarMonto.setTitle("Cambiar Loteria");
		frmCambiarMonto.getContentPane().setBackground(Color.WHITE);
		frmCambiarMonto.getContentPane().setLayout(null);

		frmCambiarMonto.getContentPane().add(getBtnSalir());
		frmCambiarMonto.getContentPane().add(getSeparator());

		frmCambiarMonto.setBounds(100, 100, 817, 298);
		frmCambiarMonto.getContentPane().add(getLblsiDejaEl());
		frmCambiarMonto.getContentPane().add(getLblLoteria());
		frmCambiarMonto.getContentPane().add(getCboLoterias());
		frmCambiarMonto.getContentPane().add(getButton());
		frmCambiarMonto.getContentPane().add(getLblTitulo());

		// Closing through Salir disposes the frame, while a successful Aplicar only hides it.
		frmCambiarMonto.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		FillCombo();
	}
	
	
	
	
	
	/**
	 * 
	 * @param message
	 * @param tipomensaje
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		// Shows the message in a dialog over the frame according to its kind: 1 error, 2
		// information, 3 warning. Any other code shows nothing, and a null code throws when the
		// switch unboxes it.
		String[] arrErrores = new String[0];

		switch (tipomensaje) {
		case 1: // error
			// For errors, the text is split on '|'. When there is more than one part, the parts
			// are rejoined with each followed by Tools.newLine, so "a|b" becomes "a", newline,
			// "b", newline. A message without '|' is shown as it is.
			arrErrores = message.split("[|]");
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
				}

			}
			JOptionPane.showMessageDialog(frmCambiarMonto, message, "Mensaje Error",
					JOptionPane.ERROR_MESSAGE);
			break;
		case 2: // informacion
			JOptionPane.showMessageDialog(frmCambiarMonto, message);

			break;
		case 3: // advertencia
			JOptionPane.showMessageDialog(frmCambiarMonto, message,
					"Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}

	}
	
	
	/**
	 * Asks WebServiceHelper for the available lotteries (with argument false) and appends a local
	 * entry with id 99999 and description "SELECTED LOTTERIES", so it becomes the last combo item.
	 * Any exception is shown as an error message, and the combo keeps whatever was inserted before
	 * the failure.
	 */
	private void FillCombo() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		Integer I=0;
		LoteriaHelper loteria=new LoteriaHelper();
		
		try {
			
			loteria.setIdLoteria(99999);
			loteria.setDescripcion("SELECTED LOTTERIES");
			
			
			arrLoterias = ObjSer.BuscarLoteriasDisponibles(false);
			
			arrLoterias.add(loteria);
			
			for (I=0;I<=arrLoterias.size()-1;I++)
			{
				cboLoterias.insertItemAt(arrLoterias.get(I).getDescripcion(),I);
			}
			
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
		

	}
	

	

	

	/**
	 * With a selection, sends the matching list entry's id to the owner and hides the frame; the
	 * regular US screen is checked before USV2. Choosing the last item sends 99999. With no
	 * selection (index -1), it shows an error and leaves the frame open.
	 */
	private void cambiarLoteria() {
		if(cboLoterias.getSelectedIndex()>=0)
		{
	
			if (objPuntoVenta != null){
				objPuntoVenta.cambiarLoteria(Integer.valueOf(arrLoterias.get(Integer.valueOf(cboLoterias.getSelectedIndex())).getIdLoteria().toString()));
			}
			else
				if (objPuntoVentaUSV2 != null)
				{
					objPuntoVentaUSV2.cambiarLoteria(Integer.valueOf(arrLoterias.get(Integer.valueOf(cboLoterias.getSelectedIndex())).getIdLoteria().toString()));
				}
			frmCambiarMonto.setVisible(false);
		}	
		else
		{
			mostrarMensaje("Debe seleccionar una loteria",Tools.MENSAJE_ERROR);
		}
	}
	

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					
					// Closes without notifying the owner; WINDOW_CLOSING together with
					// DISPOSE_ON_CLOSE disposes the frame.
					frmCambiarMonto
							.getToolkit()
							.getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmCambiarMonto,
											WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(294, 170, 158, 39);
		}
		return btnSalir;
	}

	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
			separator.setBackground(Color.GRAY);
			separator.setBounds(26, 183, 465, -24);
		}
		return separator;
	}
	

	/**
	 * Returns a digits-only, overwrite-mode MaskFormatter for the mask. If the mask is invalid, it
	 * prints the error and returns null.
	 */
	protected MaskFormatter createFormatter(String mascara) {
		MaskFormatter formatter = null;

		try {
			formatter = new MaskFormatter(mascara);
			formatter.setValueContainsLiteralCharacters(false);
			formatter.setOverwriteMode(true);
			formatter.setValidCharacters("0123456789");
		} catch (ParseException exc) {
			System.out.println("Formatter is bad " + exc.getMessage());
		}
		return formatter;
	}

	
	private JLabel getLblsiDejaEl() {
		if (lblsiDejaEl == null) {
			lblsiDejaEl = new JLabel(
					"**Si deja el monto en cero, no se cambiara el monto que posee la lista");
			// The zero-amount hint is created but hidden in this lottery window.
			lblsiDejaEl.setVisible(false);
			lblsiDejaEl.setFont(new Font("Dialog", Font.BOLD, 11));
			lblsiDejaEl.setBounds(10, 233, 506, 16);
		}
		return lblsiDejaEl;
	}
	private JLabel getLblLoteria() {
		if (lblLoteria == null) {
			lblLoteria = new JLabel("Cambiar Loteria");
			lblLoteria.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLoteria.setBounds(26, 88, 124, 35);
		}
		return lblLoteria;
	}
	private JComboBox getCboLoterias() {
		if (cboLoterias == null) {
			cboLoterias = new JComboBox<>();
			cboLoterias.setFont(new Font("Tahoma", Font.PLAIN, 13));
			cboLoterias.setBounds(160, 89, 356, 35);
		}
		return cboLoterias;
	}
	private JButton getButton() {
		if (button == null) {
			button = new JButton("Aplicar");
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cambiarLoteria();
				}
			});
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBounds(545, 86, 158, 39);
		}
		return button;
	}
	private JLabel getLblTitulo() {
		if (lblTitulo == null) {
			lblTitulo = new JLabel("--------");
			lblTitulo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTitulo.setBounds(10, 5, 449, 35);
		}
		return lblTitulo;
	}

}
