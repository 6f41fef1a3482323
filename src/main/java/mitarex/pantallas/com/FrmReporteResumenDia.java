/*
 * Shows a Swing form where the user picks a date range and the report sections to include. It
 * fetches a daily sales summary from a web service and turns it into fixed-width text, either for
 * an on-screen viewer or for the receipt printer. The constructor reads the lottery date from
 * Tools to seed both date pickers, builds the window through initialize and the lazy getters, then
 * sets the winning-ticket checkbox from config. VisualizaReporte and Imprimir fetch the same
 * SoapObject through WebServiceHelper.ReporteResumenVentasDia and pass it to crearDatatoPrint,
 * whose visualizar flag decides whether printer control sequences and the paper cut are added.
 * Errors and confirmations go through mostrarMensaje, a modal dialog placed over this window.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

public class FrmReporteResumenDia {

	/**
	 * The frame is static, so it holds whichever instance was created last. mostrarMensaje and
	 * the close handlers use the window that holds their own buttons.
	 */
	public static JFrame frmReporteResumenDia;
	private JPanel panel;
	private JLabel label;
	private JLabel lblLoteria;
	private JLabel lblFecha;
	private JDatePickerImpl txtFechaHasta;
	private JButton btnVisualizar;
	private JButton btnImprimir;
	private JButton btnSalir;
	private JDatePickerImpl txtFechaDesde;
	private JCheckBox chkPremios;
	private JLabel lblSeleccioneLasSecciones;
	private JCheckBox chkResumenLoteria;
	private JCheckBox chkRecarga;
	private JCheckBox chkResumenFinal;
	private SimpleDateFormat dateFormat;
	private JCheckBox chkImprimeTicketGanador;
	/**
	 * Holds the day, month and year strings, in that order, from the first ten characters of the
	 * lottery date split on "-". Both date pickers index it, so it must be filled before
	 * initialize runs.
	 */
	String[] arrDatoFecha = new String[0];
	private JCheckBox chkTicketNulos;
	private JCheckBox chkTicketPagados;

	/**
	 * Create the application.
	 */
	public FrmReporteResumenDia() {
		// Formats the picker values into the day-month-year text sent to the web service.
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");			
		// This must come before initialize(), because getTxtFechaDesde and getTxtFechaHasta read
		// indices 0 to 2, and the initial empty array has none.
		arrDatoFecha = Tools.getFechaLoteria().substring(0, 10).split("[-]");
		initialize();
		// This runs after initialize() so the checkbox exists. When config turns the feature off,
		// the box stays unselected and disabled, so crearDatatoPrint never adds the Detalle6
		// section. Otherwise the box starts ticked.
		if (!Tools.config.getImprimeTicketGanador())
			chkImprimeTicketGanador.setEnabled(false);
		else chkImprimeTicketGanador.setSelected(true);		
	}

	/**
	 * Builds the text and title, then blocks on a modal dialog owned by this form. tipomensaje 1
	 * and 2 both use the MSG0039 title and 3 uses MSG0040. Any other value leaves the title empty.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {

		String[] arrErrores = new String[0];
		String titulo = "";

		// A non-empty code replaces whatever text was passed. The callers in this class pass "" so
		// that their raw text is shown.
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		// If the caller or the lookup yields null, the message becomes empty so that the split
		// below cannot fail.
		if (message == null)
			message = "";
		// 1 = error, 2 = advertencia, 3 = informacion
		switch (tipomensaje) {
		case 1:
			arrErrores = message.split("[|]");
			// For errors, "|" separates lines. For example, "A|B" becomes "A", newline, "B",
			// newline. Text with no "|" is kept exactly as given, with no newline added.
			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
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
		}

		Boolean aceptado = true;
		// The dialog is owned by the window that holds btnSalir, so it stays modal over this form.
		final JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
		final JDialog framedialog = new JDialog(ventana, titulo, true);

		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = ventana.getSize();
		Point p = ventana.getLocation();
		// Offsets the dialog a quarter of the parent's size from its top-left corner. With the
		// default frame at (100,100) sized 717x336, the dialog opens at (279,184).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// These final bounds fix the dialog at 500x330, overriding the earlier pack and preferred
		// size.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		// Because the dialog is modal, setVisible blocks here until it closes, and only then is
		// the panel's Aceptado flag read.
		framedialog.setVisible(true);
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}
	}


	/**
	 * Sections are added in a fixed order: header, date range, print time and branch line, Premios
	 * (Detalle1), per-lottery summary (Detalle2), final summary (Detalle4), the Detalle5 line,
	 * winning tickets (Detalle6), void tickets (Detalle7) and paid tickets (Detalle8), then the
	 * paper feed. Columns are aligned with Tools.space using widths derived from
	 * getPrintFootLineCount.
	 */
	private String crearDatatoPrint(Boolean visualizar, SoapObject obj) {


		String strDatos = "";
		String[] arrLoterias = new String[0];
		String[] arrDetalleLoteria = new String[0];
		String[] arrDetalleValores = new String[0];
		String[] arrDetalleValores2 = new String[0];
		String Detalle = "";
		Integer I = 0;
		// Converted once up front, but only appended at the end when printing.
		char cutP[] = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		
		// An object with no properties yields an empty string, so the viewer or printer receives
		// nothing.
		if (obj.getPropertyCount() > 0) {
			// Printer control sequences are added only when printing, so they never appear in the
			// preview.
			if (!visualizar)
				strDatos += new String( Tools.getCharacterValues( Tools.config.getPrintHead() ) );					
			// Centers the first receipt line by hand. The pad is (head width - text length) / 2,
			// so a width of 40 and a 10-character line gives 15 spaces.
			if (!Tools.config.getLineaRecibo1().isEmpty())
				strDatos += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) +
				Tools.config.getLineaRecibo1().trim() + Tools.newLine; 
			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "" , Tools.config.getPrintHeadLineCount()) + Tools.newLine;
			}
			if (!visualizar)
				strDatos += new String( Tools.getCharacterValues( Tools.config.getPrintHeadCancel() ) );
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
			strDatos += "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
			strDatos += "IMPRESO => " + obj.getProperty("FechaStr").toString() +  Tools.newLine;
			// The pad is half the foot width minus the length of "Sucursal: " plus the id. With a
			// width of 40 and an id of "12", that is 20 - 12 = 8 spaces before "Terminal:".
			strDatos += "Sucursal=> " + Tools.BancaIDExterno + 
					Tools.space(((Tools.config.getPrintFootLineCount() / 2) - ("Sucursal: " + Tools.BancaIDExterno).length())) 
					+ "Terminal: " + Tools.TerminalIdExterno +  Tools.newLine;
			if (chkPremios.isSelected()) {
				// Detalle1 holds "|"-separated entries, each of the form "name:Premios=numbers".
				Detalle = Tools.getString( obj.getProperty("Detalle1").toString() );
				if (!Detalle.isEmpty()) {
					strDatos += Tools.Center("Premios","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					// "Loterias1ro 2do 3ro" is 19 characters, so with a width of 40 the pad is 21
					// and "1ro 2do 3ro" ends at the last column.
					strDatos += "Loterias" + Tools.space((Tools.config.getPrintFootLineCount() - ( "Loterias1ro 2do 3ro".length() ) )) +
							"1ro 2do 3ro" + Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					arrLoterias = Detalle.split("[|]");
					for (String loteria : arrLoterias) {
						arrDetalleLoteria = loteria.split("[:]");
						if (arrDetalleLoteria.length > 0) {						 
							// Right-aligns the prize numbers after removing "Premios=". With a
							// width of 40, a name of 8 characters and a value of 8 characters, the
							// pad is 24 spaces.
							strDatos += arrDetalleLoteria[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length()))) +
									arrDetalleLoteria[1].toString().replace("Premios=", "") +       Tools.newLine;
						}
					}
				}						
			}
			if (chkResumenLoteria.isSelected()) {
				// Detalle2 holds "|"-separated entries of the form "name:v0,v1,v2,v3,v4". The name
				// goes on its own line, followed by formatted v2, then v3 and v4, each padded to
				// (width - 1) / 3 columns. A width of 40 gives 13 columns.
				Detalle = Tools.getString( obj.getProperty("Detalle2").toString() );
				if (!Detalle.isEmpty()) {
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					strDatos += Tools.Center("Resumen Por Loterias","", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					strDatos += "LOTERIAS                           " + Tools.newLine;
					strDatos += "VENDIDO     SACADO       BALANCE      " + Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					arrLoterias = null;
					arrDetalleLoteria = null;
					arrDetalleValores = null;
					arrLoterias = Detalle.split("[|]");
					if (arrLoterias.length > 0) {
						for (I = 0; I < arrLoterias.length; I++) {
							arrDetalleLoteria = arrLoterias[I].split("[:]");
							arrDetalleValores = arrDetalleLoteria[1].split(",");				
							strDatos += arrDetalleLoteria[0].toString() + Tools.newLine;
							strDatos += Tools.formarNumber(arrDetalleValores[2].toString()) + 
									Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3 - Tools.formarNumber(arrDetalleValores[2].toString()).length())) +
									arrDetalleValores[3].toString() + 
									Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3 - arrDetalleValores[3].toString().length()))
									+ arrDetalleValores[4].toString() + 
									Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3 - arrDetalleValores[4].toString().length())) + Tools.newLine;


						}
						// After the loop, arrDetalleValores holds the last entry's values, so both
						// counts printed here come from the final lottery in Detalle2.
						strDatos += "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
						strDatos += "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;
					}
				}
			}
			if (chkResumenFinal.isSelected()) {
					// Detalle4 has the form "prefix:label=value,label=value,...". Each pair is
					// printed with its label on the left and its formatted value right-aligned to
					// the foot width.
					Detalle = Tools.getString( obj.getProperty("Detalle4").toString() );
					if (!Detalle.isEmpty()) {
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						strDatos += Tools.Center("Resumen Final", "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						arrDetalleValores = null;
						arrDetalleValores = Detalle.split("[:]");
						if (arrDetalleValores.length > 0) {
							arrDetalleValores = arrDetalleValores[1].split("[,]");
							if (arrDetalleValores.length > 0) {
								arrDetalleValores2 = arrDetalleValores[0].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
										Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[1].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
										Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[2].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
										Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[3].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
										Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								
								// The first four pairs are always read. When there are more than
								// four, the pairs at indices 4, 5 and 6 are printed as well.
								if (arrDetalleValores.length > 4) {
									arrDetalleValores2 = arrDetalleValores[4].split("[=]");
									strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
											Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
									arrDetalleValores2 = arrDetalleValores[5].split("[=]");
									strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
											Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
									arrDetalleValores2 = arrDetalleValores[6].split("[=]");
									strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
											Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								}
							}
						}
					}
			}
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					// Detalle5 is a single "label=value" pair. It is printed even when the final
					// summary is not selected or Detalle4 is empty.
					arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
					// Same right-alignment as above. With a width of 40, a 10-character label and
					// a 9-character formatted value, the pad is 21 spaces.
					strDatos += arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) +
							Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
					
					if (chkImprimeTicketGanador.isSelected()) {
						// Detalle6 is "TicketGanadores:" followed by "|"-separated
						// "ticket,apostado,ganado" entries. The check strips the prefix so that a
						// value holding only the prefix skips the section.
						Detalle = Tools.getString( obj.getProperty("Detalle6").toString() );
						if (!Detalle.replace("TicketGanadores:","").isEmpty()) { 
							strDatos += Tools.Center("Ticket Ganadores","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							strDatos += "Ticket    Apostado    Ganado" + Tools.newLine;
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							arrDetalleLoteria = Detalle.split("[:]");
							arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
							// The first two columns are padded to a third of the foot width, and
							// the third column is left unpadded. With a width of 40, cntCaracter
							// is 13, so a ticket "1234" gets 9 spaces.
							Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
							for (String loteria : arrDetalleLoteria) {
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores.length > 0) {												 
									strDatos += arrDetalleValores[0].toString() + 
											Tools.space((cntCaracter - arrDetalleValores[0].toString().length())) + 
											arrDetalleValores[1].toString() + 
											Tools.space((cntCaracter - arrDetalleValores[1].toString().length())) +
											arrDetalleValores[2].toString() + Tools.newLine;
								}
							}
						}
					}
					// The separator is added as soon as the box is ticked, so an empty Detalle7
					// still leaves one separator line.
					if (chkTicketNulos.isSelected()) {
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						Detalle = Tools.getString( obj.getProperty("Detalle7").toString() );
						if (!Detalle.replace("TicketNulos:","").isEmpty()) {
							// Removing the prefix with replace, instead of splitting on ":" as the
							// Detalle6 block does, keeps any colon inside the entries (such as in
							// the time column) intact.
							Detalle = Detalle.replace("TicketNulos:","");
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							strDatos += Tools.Center("Ticket Nulos","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							strDatos += "Ticket      Hora     Apostado" + Tools.newLine;
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							arrDetalleLoteria = Detalle.split("[|]");
							Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
							for (String loteria : arrDetalleLoteria) {
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores.length > 0) {												 
									strDatos += arrDetalleValores[0].toString() + 
											Tools.space((cntCaracter - arrDetalleValores[0].toString().length())) + 
											arrDetalleValores[1].toString() + 
											Tools.space((cntCaracter - arrDetalleValores[1].toString().length())) +
											arrDetalleValores[2].toString() + Tools.newLine;
								}
							}
						}
					}					
					
					// This separator is printed whatever the selection, closing the void-ticket
					// area.
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					if (chkTicketPagados.isSelected()) {
						// Detalle8 is "TicketPagados:" followed by "|"-separated
						// "ticket,hora,monto" entries, laid out like the void tickets.
						Detalle = Tools.getString( obj.getProperty("Detalle8").toString() );
						if (!Detalle.replace("TicketPagados:","").isEmpty()) {
							Detalle = Detalle.replace("TicketPagados:","");
							strDatos += Tools.Center("Ticket Pagados","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							strDatos += "Ticket      Hora      Monto" + Tools.newLine;
							strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
							arrDetalleLoteria = Detalle.split("[|]");
							Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
							Double monto = 0.0;
							for (String loteria : arrDetalleLoteria) {
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores.length > 0) {												 
									strDatos += arrDetalleValores[0].toString() + 
											Tools.space((cntCaracter - arrDetalleValores[0].toString().length())) + 
											arrDetalleValores[1].toString() + 
											Tools.space((cntCaracter - arrDetalleValores[1].toString().length())) +
											arrDetalleValores[2].toString() + Tools.newLine;
									// Adds up the raw third field. Amounts "100" and "50.5" give a
									// total of 150.5. A non-numeric amount throws
									// NumberFormatException, which the caller's catch shows as an
									// error message.
									monto += Double.valueOf(arrDetalleValores[2].toString());
								}
							}
							strDatos += "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
						}
					}					
			// Only when printing: six blank lines come before the configured cut sequence and two
			// come after it.
			if (!visualizar) {
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += new String( cutP);
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
			}				
		}

		return strDatos;
	}	

	/**
	 * Any failure, from reading the dates, the web service call or building the text, is caught
	 * and shown as an error dialog, and the form stays open.
	 */
	private void VisualizaReporte() {
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		try {
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			// Passing true leaves out the printer head, head-cancel and cut sequences, so the
			// viewer shows plain text.
			data = crearDatatoPrint(true, ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
			objFrm = new FrmVisorReporte(data);
			// The viewer exposes its window through the static frame field, so it is shown through
			// the class rather than through objFrm.
			FrmVisorReporte.frame.setVisible(true);
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");	
		} finally {
			objFrm = null;
			ObjSer = null;
		}
	}



	/**
	 * Uses the same fetch as VisualizaReporte but with visualizar false. The confirmation dialog
	 * blocks until it is dismissed, and only then does the form close. On any exception the error
	 * is shown and the form stays open.
	 */
	private void Imprimir() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		try {			
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			data = crearDatatoPrint(false, ObjSer.ReporteResumenVentasDia(dateFrom, dateTo));
			Tools.printData(data);
			mostrarMensaje("Reporte Impreso", Tools.MENSAJE_INFO, "");					
			Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
			// Posting WINDOW_CLOSING sends the close through the normal window path, so
			// DISPOSE_ON_CLOSE disposes the form just as the Salir button does.
			ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));			
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");	
		} finally {
			ObjSer = null;
		}
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Reassigns the static field. The content pane uses a null layout, so every component is
		// placed in absolute pixels by its own setBounds call.
		frmReporteResumenDia = new JFrame();
		frmReporteResumenDia.setTitle("Reporte Resumen");
		frmReporteResumenDia.getContentPane().setBackground(Color.WHITE);
		frmReporteResumenDia.getContentPane().setLayout(null);
		frmReporteResumenDia.getContentPane().add(getPanel());
		frmReporteResumenDia.getContentPane().add(getLblLoteria());
		frmReporteResumenDia.getContentPane().add(getLblFecha());
		frmReporteResumenDia.getContentPane().add(getTxtFechaHasta());
		frmReporteResumenDia.getContentPane().add(getBtnVisualizar());
		frmReporteResumenDia.getContentPane().add(getBtnImprimir());
		frmReporteResumenDia.getContentPane().add(getBtnSalir());
		frmReporteResumenDia.getContentPane().add(getTxtFechaDesde());
		frmReporteResumenDia.getContentPane().add(getChkPremios());
		frmReporteResumenDia.getContentPane().add(getLblSeleccioneLasSecciones());
		frmReporteResumenDia.getContentPane().add(getChkResumenLoteria());
		frmReporteResumenDia.getContentPane().add(getChkRecarga());
		frmReporteResumenDia.getContentPane().add(getChkResumenFinal());
		frmReporteResumenDia.getContentPane().add(getChkImprimeTicketGanador());
		frmReporteResumenDia.getContentPane().add(getChkTicketNulos());	
		frmReporteResumenDia.getContentPane().add(getChkTicketPagados());
		frmReporteResumenDia.setBounds(100, 100, 717, 336);
		// Only this window is disposed on close, and the rest of the application keeps running.
		frmReporteResumenDia.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	/**
	 * Like the other getters, it creates its component on the first call and returns the same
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
	private JLabel getLblLoteria() {
		if (lblLoteria == null) {
			lblLoteria = new JLabel("Fecha Desde (dd-mm-aaaa)");
			lblLoteria.setFont(new Font("Dialog", Font.BOLD, 14));
			lblLoteria.setBounds(10, 75, 219, 16);
		}
		return lblLoteria;
	}
	private JLabel getLblFecha() {
		if (lblFecha == null) {
			lblFecha = new JLabel("Fecha Hasta (dd-mm-aaaa)");
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFecha.setBounds(10, 117, 219, 16);
		}
		return lblFecha;
	}
	/**
	 * The picker starts at the lottery date. The month is reduced by one because
	 * UtilDateModel.setDate takes a zero-based month, so "03" becomes 2. setSelected(true) makes
	 * getValue return the date rather than null.
	 */
	private JDatePickerImpl getTxtFechaHasta() {
		UtilDateModel model = new UtilDateModel();
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		// The model and panel above are built on every call, but only those from the first call
		// end up in the picker.
		if (txtFechaHasta == null) {
			txtFechaHasta = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFechaHasta.setBounds(229, 106, 167, 27);
		}
		return txtFechaHasta;
	}
	private JButton getBtnVisualizar() {
		if (btnVisualizar == null) {
			btnVisualizar = new JButton("Visualizar");
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					VisualizaReporte();
				}
			});
			btnVisualizar.setBounds(148, 242, 132, 45);
		}
		return btnVisualizar;
	}
	private JButton getBtnImprimir() {
		if (btnImprimir == null) {
			btnImprimir = new JButton("Imprimir");
			btnImprimir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Imprimir();
				}
			});
			btnImprimir.setBounds(290, 242, 132, 45);
		}
		return btnImprimir;
	}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closes whichever window holds the clicked button, through the same
					// WINDOW_CLOSING path that Imprimir uses.
					Window ventana = SwingUtilities.getWindowAncestor((JButton) e.getSource());
					ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(434, 242, 130, 45);
		}
		return btnSalir;
	}
	private JDatePickerImpl getTxtFechaDesde() {
		UtilDateModel model = new UtilDateModel();
		// Seeded from the same lottery date as the end picker, so the default range covers that
		// single day.
		model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (txtFechaDesde == null) {
			txtFechaDesde = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFechaDesde.setBounds(229, 72, 167, 27);
		}
		return txtFechaDesde;
	}
	/**
	 * These section boxes start ticked except the paid-ticket box. The winning-ticket box is
	 * decided by the constructor.
	 */
	private JCheckBox getChkPremios() {
		if (chkPremios == null) {
			chkPremios = new JCheckBox("Premios");
			chkPremios.setSelected(true);
			chkPremios.setForeground(Color.WHITE);
			chkPremios.setBackground(Color.GRAY);
			chkPremios.setBounds(10, 159, 132, 23);
		}
		return chkPremios;
	}
	private JLabel getLblSeleccioneLasSecciones() {
		if (lblSeleccioneLasSecciones == null) {
			// The long run of dots is clipped at the label's 683-pixel width, so it draws a dotted
			// rule across the form.
			lblSeleccioneLasSecciones = new JLabel("Seleccione las Secciones a Presentar.....................................................................................................................................................................................");
			lblSeleccioneLasSecciones.setForeground(new Color(51, 51, 255));
			lblSeleccioneLasSecciones.setBounds(12, 135, 683, 16);
		}
		return lblSeleccioneLasSecciones;
	}
	private JCheckBox getChkResumenLoteria() {
		if (chkResumenLoteria == null) {
			chkResumenLoteria = new JCheckBox("Resumen Por Loterias");
			chkResumenLoteria.setSelected(true);
			chkResumenLoteria.setForeground(Color.WHITE);
			chkResumenLoteria.setBackground(Color.GRAY);
			chkResumenLoteria.setBounds(150, 159, 161, 23);
		}
		return chkResumenLoteria;
	}
	private JCheckBox getChkRecarga() {
		if (chkRecarga == null) {
			chkRecarga = new JCheckBox("Recargas");
			chkRecarga.setSelected(true);
			chkRecarga.setForeground(Color.WHITE);
			chkRecarga.setBackground(Color.GRAY);
			chkRecarga.setBounds(313, 159, 175, 23);
		}
		return chkRecarga;
	}
	private JCheckBox getChkResumenFinal() {
		if (chkResumenFinal == null) {
			chkResumenFinal = new JCheckBox("Resumen Final");
			chkResumenFinal.setSelected(true);
			chkResumenFinal.setForeground(Color.WHITE);
			chkResumenFinal.setBackground(Color.GRAY);
			chkResumenFinal.setBounds(490, 159, 205, 23);
		}
		return chkResumenFinal;
	}
	/**
	 * No default selection is set here. The constructor either disables the box or ticks it, based
	 * on config.
	 */
	private JCheckBox getChkImprimeTicketGanador() {
		if (chkImprimeTicketGanador == null) {
			chkImprimeTicketGanador = new JCheckBox("Ticket Ganadores");
			chkImprimeTicketGanador.setForeground(Color.WHITE);
			chkImprimeTicketGanador.setBackground(Color.GRAY);
			chkImprimeTicketGanador.setBounds(10, 185, 132, 23);
		}
		return chkImprimeTicketGanador;
	}
	private JCheckBox getChkTicketNulos() {
		if (chkTicketNulos == null) {
			chkTicketNulos = new JCheckBox("Ticket Nulos");
			chkTicketNulos.setSelected(true);
			chkTicketNulos.setForeground(Color.WHITE);
			chkTicketNulos.setBackground(Color.GRAY);
			chkTicketNulos.setBounds(148, 185, 163, 23);
		}
		return chkTicketNulos;
	}
	/**
	 * Not preselected, so paid tickets and their total appear only when the user ticks this box.
	 */
	private JCheckBox getChkTicketPagados() {
		if (chkTicketPagados == null) {
			chkTicketPagados = new JCheckBox("Ticket Pagados");
			chkTicketPagados.setForeground(Color.WHITE);
			chkTicketPagados.setBackground(Color.GRAY);
			chkTicketPagados.setBounds(313, 185, 382, 23);
		}
		return chkTicketPagados;
	}
}
