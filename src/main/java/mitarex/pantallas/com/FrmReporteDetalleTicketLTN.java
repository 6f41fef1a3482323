/*
 * Shows a small window where the user picks a lottery and a date, fetches a detailed sales report
 * for them from the web service, and turns it into fixed-width text for the on-screen viewer or
 * for the receipt printer. The constructor first takes a starting date from the first sale screen
 * whose date field exists, then builds the widgets, then fills the lottery list. Visualizar and
 * Imprimir both send the picked date and the id of the lottery at the combo's selected index to
 * the service, and pass the reply to crearDatatoPrint. Only the print path adds printer control
 * codes and closes the window afterwards.
 */
package mitarex.pantallas.com;

import static tools.Tools.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;

public class FrmReporteDetalleTicketLTN {

	/**
	 * Static, so each new instance replaces the frame that earlier instances built.
	 */
	public static JFrame frame;
	private JPanel panel;
	private JLabel label;
	private JLabel lblLoteria;
	private JLabel lblFecha;
	private JComboBox<String> cboLoterias;
	private JDatePickerImpl txtFecha;
	private JButton btnVisualizar;
	private JButton btnImprimir;
	private JButton btnSalir;
	/**
	 * Filled by FillCombo in the same order as the combo items, so a combo index picks the
	 * matching lottery and its id.
	 */
	private ArrayList<LoteriaHelper> arrLoterias;
	private SimpleDateFormat dateFormat;
	/**
	 * Holds the day, month and year pieces split on "-" from a sale screen's date text. It stays
	 * empty when no screen supplies a date, which getTxtFecha checks before using it.
	 */
	String[] arrDatoFecha = {};

	/**
	 * Create the application.
	 */
	public FrmReporteDetalleTicketLTN() {
		// The same pattern formats the picked date into the text sent to the report service by
		// VisualizaReporte and Imprimir.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");

		// Screens are checked in a fixed order, and the first one whose field is non-null decides.
		// If that field's text is empty, later screens are not consulted and no date is taken. The
		// text must start with a ten-character dd-MM-yyyy date.
		if (FrmPuntoVenta.txtFechaLoteria != null) {
			if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		} else {
			if (FrmPuntoVentaUS.txtFechaLoteria != null) {
				if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty())
					arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			} else {
				if (FrmPuntoVentaTouch17.txtFechaLoteria != null) {
					if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty())
						arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
				} else {
					if (FrmPuntoVentaLTK.txtFechaLoteria != null) {
						if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty())
							arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
					} else {
						if (FrmPuntoVentaV2.txtFechaLoteria != null) {
							if (!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty())
								arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
						}
					}
				}
			}
		}
		// initialize must run before FillCombo, because the combo that FillCombo fills is created
		// during initialize. getTxtFecha, called from initialize, also needs arrDatoFecha set
		// above.
		initialize();
		FillCombo();
	}

	/**
	 * Type 1 shows an error dialog, 2 a plain information dialog and 3 a warning. Any other value
	 * shows nothing. The dialog is centred on the window holding btnSalir.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		Window ventana = SwingUtilities.getWindowAncestor(btnSalir);

		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(ventana, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(ventana, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(ventana, message, "Mensaje de Advertencia", JOptionPane.WARNING_MESSAGE);
			break;
		}
	}

	/**
	 * Any failure while fetching or inserting, such as a service error, is caught and shown as an
	 * error dialog. The combo then keeps whatever items were inserted before the failure.
	 */
	private void FillCombo() {
		WebServiceHelper ObjSer = new WebServiceHelper();

		Integer I = 0;

		try {
			arrLoterias = ObjSer.BuscarLoteriasActivasLTN();
			for (I = 0; I <= arrLoterias.size() - 1; I++) {
				this.cboLoterias.insertItemAt(arrLoterias.get(I).getDescripcion(), I);
			}
		}

		catch (Exception e) {
			mostrarMensaje(e.getMessage(), MENSAJE_ERROR);
		}
	}

	/**
	 * visualizar true builds plain text for the viewer. False wraps the same text in the
	 * configured print-head, head-cancel and cut-paper codes, with four blank lines before the
	 * cut. Detalle1 holds products split by "|", each as "name:plays" with plays split by ",". The
	 * first product's name is not printed; it goes under the fixed QUINIELAS heading.
	 */
	private String crearDatatoPrint(Boolean visualizar, SoapObject obj) {
		ArrayList<String> arrDatos = new ArrayList<String>();
		String strDatos = "";
		String[] arrProductos = {}, arrJugadas = {}, arrProductoJugada = {};
		String Detalle = "";
		Integer contadorIni = 0, contador = 0;
		String jugadaInsertada = "";
		Integer acum = 0, I = 0, divisor = 0;

		// A reply with no properties yields an empty string, so the viewer opens blank and the
		// printer receives nothing.
		if (obj.getPropertyCount() > 0) {
			Detalle = getString(obj.getProperty("Detalle1").toString());

			if (!visualizar)
				strDatos += new String(getCharacterValues(config.getPrintHead()));

			if (!config.getLineaRecibo1().isEmpty())
				strDatos += Center(config.getLineaRecibo1().trim(), "", config.getPrintHeadLineCount() - 1) + newLine;

			if (!config.getLineaRecibo2().isEmpty())
				strDatos += Center(config.getLineaRecibo2().trim(), "", config.getPrintHeadLineCount() - 1) + newLine;

			if (!visualizar)
				strDatos += new String(getCharacterValues(config.getPrintHeadCancel()));

			strDatos += getMargenFromPrinterType(config.getIdPrinter())
					+ Separator("-", config.getPrintFootLineCount() - 1) + newLine;

			strDatos += getMargenFromPrinterType(config.getIdPrinter()) + "FECHA LISTADO=> "
					+ obj.getProperty("FechaDesdeStr").toString() + newLine;
			strDatos += getMargenFromPrinterType(config.getIdPrinter()) + "FECHA IMPRESION=> "
					+ obj.getProperty("FechaStr").toString() + newLine;
			// The pad pushes the branch text toward half the line width, measured with the
			// "Sucursal: " label. For example, with a line count of 40 and a two-character id, the
			// pad is 40/2 - 12 = 8 spaces.
			strDatos += getMargenFromPrinterType(config.getIdPrinter())
					+ Center("Sucursal=> " + BancaIDExterno + space((config.getPrintFootLineCount() / 2)
							- ("Sucursal: " + BancaIDExterno).length()), "Terminal: " + TerminalIdExterno,
							config.getPrintFootLineCount() - 1) + newLine;
			// Reads the combo's selection directly. Both callers have already used its selected
			// index to fetch the report.
			strDatos += getMargenFromPrinterType(config.getIdPrinter()) + "Loteria=> "
					+ this.cboLoterias.getSelectedItem().toString() + newLine;
			strDatos += getMargenFromPrinterType(config.getIdPrinter())
					+ Separator("-", config.getPrintFootLineCount() - 1) + newLine;

			if (!Detalle.isEmpty()) {
				strDatos += getMargenFromPrinterType(config.getIdPrinter())
						+ Center("QUINIELAS", "", config.getPrintFootLineCount() - 1) + newLine;
				strDatos += getMargenFromPrinterType(config.getIdPrinter()) + Separator("-") + newLine;
				strDatos += getMargenFromPrinterType(config.getIdPrinter()) + "Num-Cant Num-Cant Num-Cant Num-Cant"
						+ newLine;
				strDatos += getMargenFromPrinterType(config.getIdPrinter())
						+ Separator("-", config.getPrintFootLineCount() - 1) + newLine;
				// Each product piece must contain a colon, because index 1 of its split is read as
				// the play list.
				arrProductos = Detalle.split("[|]");
				if (arrProductos.length > 0) {
					arrProductoJugada = arrProductos[0].split("[:]");
					arrJugadas = arrProductoJugada[1].split("[,]");
					// Lays out the first product in four columns of width 9 across 25 rows. Plays
					// 1-25 start the rows and later plays are added to rows 0-24 in turn. Each
					// full pass raises acum, and the third added column (acum == 2) ends the row.
					// Rows left short of four columns get their line end when printed. For
					// example, 100 plays give 25 rows of 4.
					for (String jugada : arrJugadas) {
						contadorIni++;
						if (contadorIni <= 25)
							arrDatos.add(jugada + space(9 - jugada.length()));
						if (contadorIni > 25) {
							jugadaInsertada = arrDatos.get(contador);
							jugadaInsertada += jugada + space(9 - jugada.length());
							if (acum == 2)
								jugadaInsertada += newLine;
							arrDatos.set(contador, jugadaInsertada);
							if (contador == 24) {
								contador = 0;
								acum++;
							} else
								contador++;
						}
					}
					for (String dato : arrDatos)
						strDatos += getMargenFromPrinterType(config.getIdPrinter()) + dato + (dato.endsWith(newLine) ? "" : newLine);
				}
				// Products after the first each get their own heading, taken from the text before
				// their colon, and their own three-column table.
				if (arrProductos.length > 1) {
					for (I = 1; I < arrProductos.length; I++) {
						// Counters and the row list are reset so each product's layout starts at
						// row 0 with no leftover columns.
						contadorIni = 0;
						contador = 0;
						acum = 0;
						arrDatos = new ArrayList<String>();
						arrProductoJugada = null;
						arrJugadas = null;
						arrProductoJugada = arrProductos[I].split("[:]");
						strDatos += getMargenFromPrinterType(config.getIdPrinter()) + Separator("-") + newLine;
						strDatos += getMargenFromPrinterType(config.getIdPrinter())
								+ Center(arrProductoJugada[0], "", 39) + newLine;
						strDatos += getMargenFromPrinterType(config.getIdPrinter()) + Separator("-") + newLine;
						strDatos += getMargenFromPrinterType(config.getIdPrinter()) + "Num-Cant    Num-Cant    Num-Cant"
								+ newLine;
						strDatos += getMargenFromPrinterType(config.getIdPrinter()) + Separator("-") + newLine;

						arrJugadas = arrProductoJugada[1].split("[,]");
						// Other products use three columns of width 13. The row count is a third
						// of the plays rounded up, or all the plays when there are 3 or fewer. Rows
						// left short of three columns get their line end when printed. For example, 9
						// plays give divisor 3: plays 1-3 start the rows, 4-6 form column two, and
						// 7-9 form column three plus the line end (acum == 1).
						if (arrJugadas.length > 3)
							divisor = (arrJugadas.length + 2) / 3;
						else
							divisor = arrJugadas.length;
						for (String jugada : arrJugadas) {
							contadorIni++;
							if (contadorIni <= divisor)
								arrDatos.add(jugada + space(13 - jugada.length()));
							if (contadorIni > divisor) {
								jugadaInsertada = arrDatos.get(contador);
								jugadaInsertada += jugada + space(13 - jugada.length());
								if (acum == 1)
									jugadaInsertada += newLine;
								arrDatos.set(contador, jugadaInsertada);
								if (contador == divisor - 1) {
									contador = 0;
									acum++;
								} else
									contador++;
							}
						}
						// With 3 or fewer plays, each play is its own row and no line end is
						// added, so the plays run together on one line. For example, 2 plays give
						// divisor 2: both start rows, they print side by side, and the newline
						// below closes that line.
						for (String dato : arrDatos)
							strDatos += getMargenFromPrinterType(config.getIdPrinter()) + dato
									+ (arrJugadas.length > 3 && !dato.endsWith(newLine) ? newLine : "");
						strDatos += newLine;
					}
				}
			}

			// Only printed output gets the trailing blank lines and the cut-paper code.
			if (!visualizar) {
				strDatos += newLine;
				strDatos += newLine;
				strDatos += newLine;
				strDatos += newLine;
				strDatos += new String(getCharacterValues(config.getPrintCutPaper()));
			}
		}

		return strDatos;
	}

	/**
	 * Builds the report without printer codes and shows it in FrmVisorReporte through that class's
	 * static frame. If no lottery is selected, the index is -1 and the list lookup throws. That
	 * error, like any service error, is shown in an error dialog.
	 */
	private void VisualizaReporte() {
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		try {
			String dateFrom = this.dateFormat.format(txtFecha.getModel().getValue());

			data = crearDatatoPrint(true, ObjSer.ReporteDetalleVentasLTN(dateFrom,
					arrLoterias.get(cboLoterias.getSelectedIndex()).getIdLoteria().toString()));
			objFrm = new FrmVisorReporte(data);
			FrmVisorReporte.frame.setVisible(true);
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR);
		} finally {
			objFrm = null;
			ObjSer = null;
		}
	}

	/**
	 * Prints, then confirms with an information dialog, then posts WINDOW_CLOSING so
	 * DISPOSE_ON_CLOSE disposes this frame. A failure at any step shows an error dialog and leaves
	 * the window open.
	 */
	private void Imprimir() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		try {

			String dateFrom = this.dateFormat.format(txtFecha.getModel().getValue());

			data = crearDatatoPrint(false, ObjSer.ReporteDetalleVentasLTN(dateFrom,
					arrLoterias.get(cboLoterias.getSelectedIndex()).getIdLoteria().toString()));
			printData(data);
			mostrarMensaje("Reporte Impreso", MENSAJE_INFO);
			Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
			ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), MENSAJE_ERROR);
		} finally {
			ObjSer = null;
		}
	}

	/**
	 * Uses absolute positioning (null layout), so every component relies on the bounds set in its
	 * getter. Each getter creates its component on first call only.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setTitle("Mitarex");
		frame.getContentPane().setBackground(Color.WHITE);
		frame.getContentPane().setLayout(null);
		frame.getContentPane().add(getPanel());
		frame.getContentPane().add(getLblLoteria());
		frame.getContentPane().add(getLblFecha());
		frame.getContentPane().add(getCboLoterias());
		frame.getContentPane().add(getTxtFecha());
		frame.getContentPane().add(getBtnVisualizar());
		frame.getContentPane().add(getBtnImprimir());
		frame.getContentPane().add(getBtnSalir());
		frame.setBounds(100, 100, 450, 300);
		// Disposing closes only this report window, not the sale screen that opened it.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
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
			label = new JLabel(IMG_LOGO);
		}
		return label;
	}

	private JLabel getLblLoteria() {
		if (lblLoteria == null) {
			lblLoteria = new JLabel("Loteria");
			lblLoteria.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLoteria.setBounds(10, 84, 72, 16);
		}
		return lblLoteria;
	}

	private JLabel getLblFecha() {
		if (lblFecha == null) {
			lblFecha = new JLabel("Fecha (dd-mm-aaaa)");
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFecha.setBounds(10, 111, 147, 16);
		}
		return lblFecha;
	}

	/**
	 * Returns the raw JComboBox type, although the field is typed as JComboBox<String>.
	 */
	private JComboBox getCboLoterias() {
		if (cboLoterias == null) {
			cboLoterias = new JComboBox<String>();
			cboLoterias.setBounds(159, 73, 250, 27);
		}
		return cboLoterias;
	}

	/**
	 * The date comes from arrDatoFecha as day, month and year, and the month is lowered by one
	 * because UtilDateModel counts months from zero. If no sale screen supplied a date,
	 * arrDatoFecha is empty and the picker keeps the model's default date. Only the first call
	 * creates the picker.
	 */
	private JDatePickerImpl getTxtFecha() {
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1,
					Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (txtFecha == null) {
			txtFecha = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFecha.setBounds(158, 104, 251, 27);
		}
		return txtFecha;
	}

	private JButton getBtnVisualizar() {
		if (btnVisualizar == null) {
			btnVisualizar = new JButton("Visualizar");
			// Opens the on-screen preview for the picked lottery and date.
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					VisualizaReporte();
				}
			});
			btnVisualizar.setBounds(10, 189, 122, 45);
		}
		return btnVisualizar;
	}

	private JButton getBtnImprimir() {
		if (btnImprimir == null) {
			btnImprimir = new JButton("Imprimir");
			// Sends the report to the printer and then closes this window.
			btnImprimir.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					Imprimir();
				}
			});
			btnImprimir.setBounds(142, 189, 124, 45);
		}
		return btnImprimir;
	}

	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Posts WINDOW_CLOSING instead of disposing directly, so closing follows the
					// same path as the title-bar close button, including DISPOSE_ON_CLOSE.
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue()
							.postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(276, 189, 132, 45);
		}
		return btnSalir;
	}
}
