/*
 * Shows, for a chosen date, the blue, red and white winning balls of the ticket game identified by
 * Tools.BILLETE_GANAMAS, fetched through a SOAP call. The constructor first works out a default
 * date into arrDatoFecha and dateFormat, then builds the frame from lazily created components,
 * then loads results once. After that, the Visualizar button reloads them for whatever date the
 * picker holds. The default date depends on the clock and on the static date fields of four
 * point-of-sale forms.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import mitarex.logic.com.LoteriaPremioTableModel;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;
import tools.Tools;

public class FrmBilletesPremios {

	/**
	 * Public so the caller can show the frame; nothing in this class calls setVisible.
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
	LoteriaPremioTableModel transModel;
	private JDatePickerImpl txtFecha;
	private SimpleDateFormat dateFormat;
	/**
	 * Day, month and year parts, in that order, of the default date; written by SetFechaPremio and
	 * read by getTxtFecha, so it must be filled before initialize runs.
	 */
	String[] arrDatoFecha = new String[0];
	private JLabel lblNewLabel;
	private JPanel panel_1;
	private JPanel panel_2;
	private JPanel panel_3;
	private JLabel lblBolaAzul;
	private JLabel lblBolaRoja;
	private JLabel lblBolaBlanca;

	/**
	 * Type 1 shows an error dialog, 2 a plain information dialog and 3 a warning; any other value
	 * shows nothing. A null type throws NullPointerException when the switch unboxes it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {

		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(frmListaPremios, message,"Mensaje Error",JOptionPane.ERROR_MESSAGE);	
			break;

		case 2:
			JOptionPane.showMessageDialog(frmListaPremios, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmListaPremios, message,"Mensaje de Advertencia",JOptionPane.WARNING_MESSAGE);
			break;
		}
	}

	/**
	 * Create the application.
	 */
	public FrmBilletesPremios() {
		
		// The order matters: the picker built in initialize reads arrDatoFecha, and Actualizar
		// needs dateFormat, the picker and the ball labels to exist.
		SetFechaPremio(); // validar Fecha
		initialize();
		validarConfiguracion();
		Actualizar();
	}
	
	private Date yesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }
	
	/**
	 * Picks the default date and sets dateFormat, which Actualizar later relies on.
	 */
	private void SetFechaPremio() {
		
		// The hour and minute are read from this single snapshot, so the cutoff test uses one
		// consistent instant.
		Calendar cal = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		String fecha = "";
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		fecha = sdf.format(yesterday());
		arrDatoFecha = fecha.split("[-]");
		Calendar.getInstance();
		// A partir de las 3:20pm se toma la fecha de la loteria activa, de lo contrario sera la de ayer
		int hora = cal.getTime().getHours();
		// The cutoff is inclusive at 15:20: 15:19 keeps yesterday, while 15:20 or 16:05 uses the
		// lottery date. Only the first form whose field is non-null is consulted; if its text is
		// empty, yesterday stays, and the other forms are not tried.
		if (hora > 15 || (hora == 15 && cal.getTime().getMinutes() >= 20)) {
			// Validamos cual es opcion activa, para obtener datos de la fecha de la loteria
			if (FrmPuntoVenta.txtFechaLoteria != null) {
				if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty())
					arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			} else if (FrmPuntoVentaUS.txtFechaLoteria != null) {
				if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty())
					arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			} else if (FrmPuntoVentaTouch17.txtFechaLoteria != null) {
				if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty())
					arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			} else if (FrmPuntoVentaLTK.txtFechaLoteria != null) {
				if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty())
					arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		} else { // seteo la de ayer como inicial
			if (!fecha.isEmpty())
				arrDatoFecha = fecha.split("[-]");
		}

	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// The content pane has a null layout, so every component is placed by its setBounds
		// values.
		frmListaPremios = new JFrame();
		frmListaPremios.setTitle("Información de Premios");
		frmListaPremios.getContentPane().setBackground(new Color(245, 245, 245));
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

		frmListaPremios.setBounds(100, 100, 796, 482);
		// Shows the name followed by the external ID in parentheses; a null ID throws when
		// toString is called.
		lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(Tools.UsuarioNombre);

		JLabel lblListadoDeTransacciones = new JLabel("Premios Juega Más Gana Más");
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
				// Reloads the balls for the date currently selected in the picker.
				Actualizar();
			}
		});
		button.setBounds(380, 79, 122, 45);
		frmListaPremios.getContentPane().add(button);
		frmListaPremios.getContentPane().add(getLblNewLabel());
		frmListaPremios.getContentPane().add(getPanel_1());
		frmListaPremios.getContentPane().add(getPanel_2());
		frmListaPremios.getContentPane().add(getPanel_3());
		
		// Closing only disposes this frame; the Salir button triggers the same path.
		frmListaPremios.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	}

	/**
	 * This and the other get methods create their component on the first call and return the same
	 * instance afterwards.
	 */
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
	 * Formats the picker's date as dd-MM-yyyy, asks the service for that date's ticket results and
	 * copies the three ball properties into the labels. Any exception, including a missing
	 * property or an unparseable date, is shown as an error dialog with the exception's message,
	 * and the labels keep their previous text.
	 */
	private void Actualizar(){

		WebServiceHelper ObjService = new WebServiceHelper();
		SoapObject Obj;
		
		try {
			String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			Obj = ObjService.BuscarPremiosBilletes(Tools.BILLETE_GANAMAS,dateFrom);
			lblBolaAzul.setText(Obj.getProperty("BolaAzul").toString());
			lblBolaRoja.setText(Obj.getProperty("BolaRoja").toString());
			lblBolaBlanca.setText(Obj.getProperty("BolaBlanca").toString());
			
		} catch (Exception e) {	
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
	
	}
	
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Posting WINDOW_CLOSING makes the button behave like the title-bar close, so
					// the frame's close operation and any window listeners run.
					frmListaPremios.getToolkit().getSystemEventQueue()
							.postEvent(new WindowEvent(frmListaPremios, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(304, 383, 158, 39);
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
			separator_1.setBounds(0, 136, 770, 9);
		}
		return separator_1;
	}

	private void validarConfiguracion() {
		
	
	}

	private JDatePickerImpl getTxtFecha() {

		UtilDateModel model = new UtilDateModel();

		// The model takes year, zero-based month and day, so the parts are passed in reverse. The
		// month is reduced by one; for example, a month part of "03" becomes 2.
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);

		// The picker is created only once, using the model built on that first call.
		if (txtFecha == null) {
			txtFecha = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFecha.setBounds(580, 61, 147, 30);
		}
		
		return txtFecha;
	}
	private JLabel getLblNewLabel() {
		if (lblNewLabel == null) {
			lblNewLabel = new JLabel("---");
			lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 30));
			lblNewLabel.setForeground(new Color(255, 255, 255));
			lblNewLabel.setBounds(82, 350, 87, 39);
		}
		
		return lblNewLabel;
	}
	private JPanel getPanel_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			// The three panels sit side by side at x 51, 297 and 537, with the same size, and each
			// holds one ball number.
			panel_1.setBackground(new Color(30, 144, 255));
			panel_1.setBounds(51, 176, 175, 161);
			
			panel_1.add(getLblBolaAzul());
		}
		return panel_1;
	}
	private JPanel getPanel_2() {
		if (panel_2 == null) {
			panel_2 = new JPanel();
			panel_2.setBackground(new Color(255, 69, 0));
			panel_2.setBounds(297, 176, 175, 161);
			panel_2.add(getLblBolaRoja());
		}
		return panel_2;
	}
	private JPanel getPanel_3() {
		if (panel_3 == null) {
			panel_3 = new JPanel();
			// On this white panel the label text is gray instead of white, so the number stays
			// readable.
			panel_3.setBackground(new Color(255, 255, 255));
			panel_3.setBounds(537, 176, 175, 161);
			panel_3.add(getLblBolaBlanca());
		}
		return panel_3;
	}
	private JLabel getLblBolaAzul() {
		if (lblBolaAzul == null) {
			// "---" stays visible until Actualizar succeeds for the first time.
			lblBolaAzul = new JLabel("---");
			lblBolaAzul.setForeground(new Color(255, 255, 255));
			lblBolaAzul.setFont(new Font("Tahoma", Font.PLAIN, 37));
		}
		return lblBolaAzul;
	}
	private JLabel getLblBolaRoja() {
		if (lblBolaRoja == null) {
			lblBolaRoja = new JLabel("---");
			lblBolaRoja.setForeground(Color.WHITE);
			lblBolaRoja.setFont(new Font("Tahoma", Font.PLAIN, 37));
		}
		return lblBolaRoja;
	}
	private JLabel getLblBolaBlanca() {
		if (lblBolaBlanca == null) {
			lblBolaBlanca = new JLabel("---");
			lblBolaBlanca.setForeground(new Color(128, 128, 128));
			lblBolaBlanca.setFont(new Font("Tahoma", Font.PLAIN, 37));
		}
		return lblBolaBlanca;
	}	

}
