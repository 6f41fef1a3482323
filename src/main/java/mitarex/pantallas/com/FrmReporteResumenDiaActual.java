/*
 * Shows a small window where the user picks a date range and the report sections, then fetches a
 * daily sales summary and prints it or shows it on screen. The constructor takes a starting date
 * from the lottery date field of whichever point-of-sale form has one, and then calls
 * initialize(). initialize() builds the frame and seeds both date pickers with that date. The
 * Visualizar and Imprimir buttons both format the picker dates as dd-MM-yyyy and pass them to
 * WebServiceHelper.ReporteResumenVentasDia. Both hand the returned SoapObject to crearDatatoPrint,
 * which reads the checkbox states to choose which Detalle properties become fixed-width text
 * lines. The preview goes to FrmVisorReporte, and the printed copy, with printer control
 * characters, goes to Tools.printData.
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

/**
 * Form Generacion de reporte de Ventas
 */
public class FrmReporteResumenDiaActual {

	/**
	 * Static, so each new instance replaces it with its own frame. The message dialogs and the
	 * close handlers use the window that holds this form's own buttons.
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
	/**
	 * Pattern used to turn each picker's Date into the string sent to the web service, so both
	 * ends of the range share the dd-MM-yyyy layout.
	 */
	private SimpleDateFormat dateFormat;
	private JCheckBox chkImprimeTicketGanador;
	/**
	 * Empty unless the constructor finds a lottery date; when filled, index 0 is the day, 1 the
	 * month and 2 the year, the order the date pickers read them in.
	 */
	String[] arrDatoFecha = new String[]{};
	private JCheckBox chkTicketNulos;
	private JCheckBox chkTicketPagados;

	public FrmReporteResumenDiaActual() {
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// The else-if chain stops at the first form whose static txtFechaLoteria is non-null; if
		// that field's text is empty, the later forms are not tried and arrDatoFecha stays empty.
		if (FrmPuntoVenta.txtFechaLoteria != null) {
			if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty()) {
				// substring(0, 10) keeps a leading dd-mm-yyyy part, and splitting on '-' yields
				// day, month and year strings; text shorter than ten characters makes substring
				// throw.
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		} else if (FrmPuntoVentaUS.txtFechaLoteria != null) {
			if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		} else if (FrmPuntoVentaTouch17.txtFechaLoteria != null) {
			if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		} else if (FrmPuntoVentaLTK.txtFechaLoteria != null) {
			if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		} else if (FrmPuntoVentaV2.txtFechaLoteria != null) {
			if (!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty()) {
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
			}
		}
		// initialize() reads arrDatoFecha[0] to [2] when one of the forms above supplied a date,
		// and otherwise keeps the pickers' default date. It also creates chkImprimeTicketGanador,
		// which the next lines use.
		initialize();
		// getChkImprimeTicketGanador never selects the box, so when the config turns winner-ticket
		// printing off the box stays unchecked and disabled, and the Detalle6 section never
		// prints; otherwise it starts checked.
		if(!Tools.config.getImprimeTicketGanador()){
			chkImprimeTicketGanador.setEnabled(false);
		}else{
			chkImprimeTicketGanador.setSelected(true);
		}
		// The Spanish texts set while building the components are kept for "DO"; any other
		// language code replaces them through LangMan.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}
	}

	// poner los lenguajes
		private void SetLanguage() {
			// Only the three buttons and lblFecha get translated texts; the checkbox captions,
			// lblLoteria and the frame title keep their built-in Spanish.
			btnVisualizar.setText(LangMan.getLanguageItem("LB_VISUALIZE", Tools.config.getLanguage()));
			btnImprimir.setText(LangMan.getLanguageItem("LB_PRINT2", Tools.config.getLanguage()));
			btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
			lblFecha.setText(LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()));
		}
//Muestra mensajes al usuario
	private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
		// Shows a modal message box over this form and returns once the user closes it.
		String[] arrErrores = new String[]{};
		String titulo = "";

		// A non-empty messageCode takes precedence: the text is looked up in the configured
		// language and the passed message is discarded.
		if (!messageCode.isEmpty()) {
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		}
		if (message == null)
			message = "";

		// Types 1 and 2 get the MSG0039 title and type 3 gets MSG0040; any other value leaves the
		// title empty. Only type 1 splits on '|': "A|B" becomes "A", newline, "B", newline, while
		// a single segment is left as is.
		switch (tipomensaje) {
		case 1:
			arrErrores = message.split("[|]");

			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + Tools.newLine;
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

		// The owner is found from btnSalir. The cast holds because btnSalir sits in this form's
		// JFrame, so the message is centered on and blocks the report window.
		JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
		JDialog framedialog = new JDialog(ventana, titulo, true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		// Centra el form

		Dimension parentSize = ventana.getSize();
		Point p = ventana.getLocation();
		// The dialog's top-left corner sits a quarter of the parent's width and height inside the
		// parent. For a 717x336 frame at (100,100), integer division gives 179 and 84, so it lands
		// at (279,184).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// This last setBounds fixes the size at 500x330, replacing whatever size the earlier pack
		// and setSize calls produced.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);

		// Because the dialog is modal, setVisible blocks here until the user closes it.
		framedialog.setVisible(true);
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			aceptado = keyboard.Aceptado;
		}

	}

	// Genera data para imprimir en formato de archivo
	private String crearDatatoPrint(Boolean visualizar, SoapObject obj) {
		// Builds the report text from the service result. visualizar true gives plain text for the
		// screen; false adds the printer head, head-cancel and cut characters plus the paper feed.
		// Sections follow a fixed order: header, Detalle1, Detalle2, Detalle4, Detalle5, Detalle6,
		// Detalle7 and Detalle8. Each section except Detalle5 is gated by its checkbox, so this
		// must run after initialize() has created them.
		String strDatos = "";		
		String[] arrLoterias = new String[] {};
		String[] arrDetalleLoteria = new String[] {};
		String[] arrDetalleValores = new String[] {};
		String[] arrDetalleValores2 = new String[] {};
		String Detalle = "";
		Integer I = 0;
		// The cut-paper control characters from the config are read up front, but they are
		// appended only when printing.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());	

		// A result with no properties yields an empty string, so the viewer opens blank or nothing
		// visible is sent to the printer.
		if (obj.getPropertyCount() > 0) {
			// The print-head control characters come before the header lines only on the printed
			// copy, so they never show in the preview.
			if (!visualizar)
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			if (!Tools.config.getLineaRecibo1().isEmpty()) {
				// The first receipt line is centered by hand: the padding is (head width - trimmed
				// length) / 2 with integer division. A width of 40 and a 12-character line give 14
				// leading spaces.
				strDatos += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}
			if(!Tools.config.getLineaRecibo2().isEmpty()){
				strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
			}
			if (!visualizar)
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
			strDatos += "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " +obj.getProperty("FechaHastaStr").toString() + Tools.newLine;
			strDatos += "IMPRESO => " + obj.getProperty("FechaStr").toString() +Tools.newLine;
			// The padding is half the foot width minus the length of "Sucursal: " plus the branch
			// id, so "Terminal:" starts near mid-line. A width of 40 and an id of "12" give 20 -
			// 12 = 8 spaces.
			strDatos += "Sucursal=> " + Tools.BancaIDExterno+ Tools.space(
					(Tools.config.getPrintFootLineCount()/2) - ("Sucursal: " + Tools.BancaIDExterno).length())+
					"Terminal: " + Tools.TerminalIdExterno + Tools.newLine;
			
			////////////////   Detalle 1   //////////////////////
			if(chkPremios.isSelected()){
				// Detalle1 holds '|'-separated entries of the form name:Premios=values. Each row
				// prints the name on the left and the values, with "Premios=" removed, padded so
				// that the row fills the foot width. For width 40, "NAC:Premios=12 34 56" gives 40
				// - (3 + 8) = 29 spaces.
				Detalle = Tools.getString(obj.getProperty("Detalle1").toString());			
				if (!Detalle.isEmpty()){
					strDatos += Tools.Center("Premios", "", Tools.config.getPrintFootLineCount())+ Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					// "Loterias1ro 2do 3ro" is the 19-character header without its gap, so the
					// padding is the width minus 19; a width of 40 gives 21 spaces and a
					// 40-character line.
					strDatos += "Loterias"+Tools.space((Tools.config.getPrintFootLineCount() - "Loterias1ro 2do 3ro".length()))+"1ro 2do 3ro"+Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					arrLoterias = Detalle.split("[|]");
					for (String loteria : arrLoterias) {
						arrDetalleLoteria = loteria.split("[:]");
						if (arrDetalleLoteria.length > 0) {
							strDatos += arrDetalleLoteria[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())))+ arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
						}
					}
				}
			}
			////////////////   Detalle 2   //////////////////////
			if(chkResumenLoteria.isSelected()){
				// Detalle2 holds '|'-separated entries of the form name:v0,v1,v2,v3,v4. Each
				// lottery name gets its own line, followed by v2 (formatted by formarNumber), v3
				// and v4, each padded to a third of (width - 1). A width of 40 gives 13-character
				// columns.
				Detalle = Tools.getString(obj.getProperty("Detalle2").toString());			
				if (!Detalle.isEmpty()){
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					strDatos += Tools.Center("Resumen Por Loterias", "", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					strDatos += "LOTERIAS                           "+ Tools.newLine;
					strDatos += "VENDIDO     SACADO       BALANCE      "+ Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					
					
					arrLoterias = null;
					arrDetalleLoteria = null;
					arrDetalleValores = null;
		
					arrLoterias = Detalle.split("[|]");
					if (arrLoterias.length > 0) {
		
						for (I = 0; I < arrLoterias.length; I++) {
							arrDetalleLoteria = arrLoterias[I].split("[:]");
							arrDetalleValores = arrDetalleLoteria[1].split(",");
							strDatos += arrDetalleLoteria[0].toString() + Tools.newLine;
							strDatos += Tools.formarNumber(arrDetalleValores[2].toString())
									+ Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - Tools.formarNumber(arrDetalleValores[2].toString()).length())
									+ arrDetalleValores[3].toString()
									+ Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - arrDetalleValores[3].toString().length())
									+ arrDetalleValores[4].toString() 
									+ Tools.space((Tools.config.getPrintFootLineCount()-1)/3 - arrDetalleValores[4].toString().length())
									+ Tools.newLine;
						}
						// These counts come from v0 and v1 of the last entry in the loop, since
						// arrDetalleValores still holds that entry's values when the loop ends.
						strDatos += "Cnt. T. Validos: " + arrDetalleValores[0].toString()  + Tools.newLine;
						strDatos += "Cnt. T. Nulos: " + arrDetalleValores[1].toString()  + Tools.newLine;
					}
				}
			}
	
			////////////////   Detalle 4   //////////////////////
			if(chkResumenFinal.isSelected()){
				// Detalle4 is label:k=v,k=v,... The part after the first ':' is split on ',' and
				// each k=v pair prints the key on the left and formarNumber(v) right-aligned to
				// the foot width. The first four pairs are always read.
				Detalle = Tools.getString(obj.getProperty("Detalle4").toString());			
				if (!Detalle.isEmpty()){
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					strDatos += Tools.Center("Resumen Final", "", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					
					arrDetalleValores = null;
					arrDetalleValores = Detalle.split("[:]");
					if (arrDetalleValores.length > 0) {
						arrDetalleValores = arrDetalleValores[1].split("[,]");
						if (arrDetalleValores.length > 0) {
							arrDetalleValores2 = arrDetalleValores[0].split("[=]");
							strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[1].split("[=]");
							strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[2].split("[=]");
							strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							arrDetalleValores2 = arrDetalleValores[3].split("[=]");
							strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							// Pairs five to seven are read only when the service sends more than
							// four; indexes 4, 5 and 6 are then all read.
							if (arrDetalleValores.length > 4) {
								arrDetalleValores2 = arrDetalleValores[4].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[5].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
								arrDetalleValores2 = arrDetalleValores[6].split("[=]");
								strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;			
							}
						}
					}
				}
			}
				////////////////   Detalle 5   //////////////////////
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
				// Detalle5 prints whatever the checkboxes say. It is a single label=value pair
				// aligned like the Detalle4 rows: for width 40, a 10-character label and a
				// 9-character formatted value get 21 spaces.
				arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");
				strDatos += arrDetalleValores2[0].toString() + Tools.space((Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length()))) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
				
				////////////////   Detalle 6   //////////////////////
				if(chkImprimeTicketGanador.isSelected()){
				Detalle = Tools.getString(obj.getProperty("Detalle6").toString());	
				// The section is skipped when nothing follows the "TicketGanadores:" prefix, so an
				// empty list prints no header.
				if (!Detalle.replace("TicketGanadores:", "").isEmpty()) {
					strDatos += Tools.Center("Ticket Ganadores", "", Tools.config.getPrintFootLineCount())+ Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					strDatos += "Ticket    Apostado    Ganado"+ Tools.newLine;
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					
					arrDetalleLoteria = Detalle.split("[:]");
					// The text after the first ':' is split on '|' into ticket,apostado,ganado
					// rows; columns are width/3 wide, so a width of 40 gives 13 characters for the
					// first two fields.
					arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
					Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
						for (String loteria : arrDetalleLoteria) {
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0) {
								strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length())+ arrDetalleValores[1].toString() +Tools.space(cntCaracter - arrDetalleValores[1].toString().length())+ arrDetalleValores[2].toString()+ Tools.newLine;
							}
						}
				}
				}
				
				////////////////   Detalle 7   //////////////////////
				if(chkTicketNulos.isSelected()){
					// This separator is added whenever the box is checked, even when the list
					// turns out to be empty.
					strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
					Detalle = Tools.getString(obj.getProperty("Detalle7").toString());	
					if (!Detalle.replace("TicketNulos:", "").isEmpty()) {
						// The "TicketNulos:" prefix is removed before splitting, so every
						// '|'-separated entry is a ticket,hora,apostado row.
						Detalle = Detalle.replace("TicketNulos:","");
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
						strDatos += Tools.Center("Ticket Nulos", "", Tools.config.getPrintFootLineCount())+ Tools.newLine;
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
						strDatos += "Ticket      Hora     Apostado"+ Tools.newLine;
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;					
						arrDetalleLoteria = Detalle.split("[|]");
						Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
						for (String loteria : arrDetalleLoteria) {
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0) {
								strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length())+ arrDetalleValores[1].toString() +Tools.space(cntCaracter - arrDetalleValores[1].toString().length())+ arrDetalleValores[2].toString()+ Tools.newLine;
							}
						}
					}
				}
			
				////////////////   Detalle 8   //////////////////////
				strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
				// The separator just above is always appended, while the paid-ticket list appears
				// only when the box is checked and something follows the "TicketPagados:" prefix.
				if(chkTicketPagados.isSelected()){
					Detalle = Tools.getString(obj.getProperty("Detalle8").toString());	
					if (!Detalle.replace("TicketPagados:", "").isEmpty()) {
						Detalle = Detalle.replace("TicketPagados:","");
						strDatos += Tools.Center("Ticket Pagados", "", Tools.config.getPrintFootLineCount())+ Tools.newLine;
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;
						strDatos += "Ticket      Hora      Monto"+ Tools.newLine;
						strDatos += Tools.Separator("-", Tools.config.getPrintFootLineCount()-1)+ Tools.newLine;					
						arrDetalleLoteria = Detalle.split("[|]");
						Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
						// The total adds up the third field of each row: rows of 100 and 50.5 give
						// 150.5, which prints through formatMonto. A value that Double.valueOf
						// cannot parse throws, and the caller shows that as an error message.
						Double monto = 0.00;
						for (String loteria : arrDetalleLoteria) {
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0) {
								strDatos += arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length())+ arrDetalleValores[1].toString() +Tools.space(cntCaracter - arrDetalleValores[1].toString().length())+ arrDetalleValores[2].toString()+ Tools.newLine;
								monto += Double.valueOf(arrDetalleValores[2].toString());
							}
						}
						strDatos += "Total Pagado: " + Tools.formatMonto(monto)+ Tools.newLine;
					}
				}				
			// The printed copy ends with six newlines, the cut characters and two more newlines;
			// the preview gets none of these.
			if (!visualizar) {
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += new String(cutP);
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;			
			}
		}
		return strDatos;
	}

	//Visualiza el reporte para su pantalla
	private void VisualizaReporte() {
		// Formats both picker dates, fetches the summary and builds the preview text without
		// control characters. It then opens FrmVisorReporte through its static frame. Any
		// exception, such as a failed service call or a parse error in crearDatatoPrint, is shown
		// as an error message.
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		try {
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			data =  crearDatatoPrint(true, ObjSer.ReporteResumenVentasDia(dateFrom,dateTo));
			
			objFrm = new FrmVisorReporte(data);

			FrmVisorReporte.frame.setVisible(true);

			objFrm = null;
			ObjSer = null;
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			objFrm = null;
			ObjSer = null;
		} finally {
			objFrm = null;
			ObjSer = null;
		}
	}

	//Envia el reporte a imprimir
	private void Imprimir() {
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";
		try {
			// The pickers' models are marked selected when they are built, so getValue returns the
			// chosen date to format.
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			// Fetches the same report as the preview but builds it with printer control characters
			// and the paper feed.
			data =  crearDatatoPrint(false,ObjSer.ReporteResumenVentasDia(dateFrom,dateTo));
			Tools.printData(data);		
			// The confirmation only runs if printData returned without throwing; a failure goes to
			// the catch block and leaves the window open.
			mostrarMensaje("Reporte Impreso", Tools.MENSAJE_INFO, "");
            Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
            // Posting WINDOW_CLOSING rather than calling dispose makes the frame's
            // DISPOSE_ON_CLOSE handling run, the same path the Salir button takes.
            ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
			ObjSer = null;
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			ObjSer = null;
		} finally {
			ObjSer = null;
		}
	}
	

	/**
	 * Builds a new frame each time and stores it in the static field. With the null layout, every
	 * component is placed by its own setBounds call. The getters run in this order, after the
	 * constructor has filled arrDatoFecha, so the pickers see the date.
	 */
	private void initialize() {
		frmReporteResumenDia = new JFrame();
		frmReporteResumenDia.setTitle("Reporte Resumen");
		frmReporteResumenDia.getContentPane().setBackground(Color.WHITE);
		frmReporteResumenDia.getContentPane().setLayout(null);
		frmReporteResumenDia.getContentPane().add(getPanel());
		frmReporteResumenDia.getContentPane().add(getLblLoteria());
		frmReporteResumenDia.getContentPane().add(getLblFecha());
		// The date picker getter builds a new model on every call, but only the model from its
		// first call is kept, and initialize is the first caller.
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
		// The 717x336 size holds every absolute-positioned component, the widest being the section
		// label that ends at x = 695.
		frmReporteResumenDia.setBounds(100, 100, 717, 336);
		// DISPOSE_ON_CLOSE closes only this report window; the posted WINDOW_CLOSING events from
		// Salir and Imprimir depend on it.
		frmReporteResumenDia.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Like the other getters here, it creates its component on the first call and returns the same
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

	private JDatePickerImpl getTxtFechaHasta() {

		// The year, zero-based month and day come from arrDatoFecha; a month part of "03" becomes
		// 2. Integer.valueOf throws on a non-numeric part, and that aborts the constructor.
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		// Marking the model selected makes getModel().getValue() return a Date rather than null,
		// which the date formatting in the report methods relies on.
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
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
				public void actionPerformed(ActionEvent e) {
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
			// Salir closes the window by posting WINDOW_CLOSING, so it goes through the same
			// dispose handling as the window's close box.
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(434, 242, 130, 45);
		}
		return btnSalir;
	}

	private JDatePickerImpl getTxtFechaDesde() {

		// Seeded the same way as the end date, so by default the range starts and ends on the same
		// day.
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		if (txtFechaDesde == null) {
			txtFechaDesde = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFechaDesde.setBounds(229, 72, 167, 27);
		}
		return txtFechaDesde;
	}
	private JCheckBox getChkPremios() {
		if (chkPremios == null) {
			chkPremios = new JCheckBox("Premios");
			// Premios, Resumen Por Loterias, Resumen Final and Ticket Nulos start checked, so
			// those sections print unless the user clears them.
			chkPremios.setSelected(true);
			chkPremios.setForeground(Color.WHITE);
			chkPremios.setBackground(Color.GRAY);
			chkPremios.setBounds(10, 159, 132, 23);
		}
		return chkPremios;
	}
	private JLabel getLblSeleccioneLasSecciones() {
		if (lblSeleccioneLasSecciones == null) {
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
	private JCheckBox getChkImprimeTicketGanador() {
		if (chkImprimeTicketGanador == null) {
			// No initial selection is set here; the constructor checks or disables this box based
			// on the configuration.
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
	private JCheckBox getChkTicketPagados() {
		if (chkTicketPagados == null) {
			// Starts unchecked, so the paid-ticket list and its total appear only when the user
			// ticks the box.
			chkTicketPagados = new JCheckBox("Ticket Pagados");
			chkTicketPagados.setForeground(Color.WHITE);
			chkTicketPagados.setBackground(Color.GRAY);
			chkTicketPagados.setBounds(313, 185, 382, 23);
		}
		return chkTicketPagados;
	}
	
}
