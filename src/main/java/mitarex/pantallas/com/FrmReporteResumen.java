/*
 * Builds a Swing window where the user picks a date range and a set of report sections, then
 * fetches a sales summary from a SOAP web service and turns it into fixed-width receipt text. The
 * constructor seeds both date pickers from the lottery date on the first point-of-sale screen
 * whose date field is non-null, builds the widgets, and applies configuration flags and
 * translations. The preview and print buttons send the same request and differ only in what they
 * do with the text: preview opens it in a viewer window, while print adds printer control
 * sequences, sends it to the printer and then closes this window. The section checkboxes are read
 * twice: some become "1"/"0" request flags, and the layout method reads them again to decide which
 * returned Detalle properties are written out.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.border.TitledBorder;

import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

/**
 * Holds its widgets in fields that are built lazily: each getter creates its widget on the first
 * call, and initialize calls the getters while assembling the frame.
 */
public class FrmReporteResumen {

	/**
	 * Static, so other code can reach the window; initialize replaces it on every new instance, so
	 * it points at the most recently built report window.
	 */
	public static JFrame frmReporteResumen;
	private JPanel panel;
	private JLabel label;
	private JLabel lblFechaDesde;
	private JLabel lblFechaHasta;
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
	 * Formats both picker dates as two-digit day, two-digit month and four-digit year before they
	 * are passed to the web service.
	 */
	private SimpleDateFormat dateFormat;
	private JCheckBox chkImprimeTicketGanador;
	/**
	 * Holds the lottery date split on '-'. Text starting "dd-MM-yyyy" gives three parts: index 0
	 * is the day, 1 the month, 2 the year. The date pickers read it when it holds three parts;
	 * otherwise they keep the model's default date.
	 */
	String[] arrDatoFecha = new String[0];
	private JCheckBox chkTicketNulos;
	private JCheckBox chkTicketPagados;
	private JPanel panel_1;
	private JPanel panel_2;
	private JCheckBox chkTicketGanadoresLTN;
	private JCheckBox chkTicketNulosLTN;
	private JCheckBox chkResumenLoteriaLTN;
	private JCheckBox chkTicketPagadoLTN;
	private JCheckBox chkPremiosLTN;
	private JCheckBox chkResumenFinalLTN;
	/**
	 * Create the application.
	 */
	public FrmReporteResumen() {
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		// The screens are tried in a fixed order and the first whose date field is non-null wins.
		// If that field is empty, the later screens are not consulted and arrDatoFecha stays
		// empty. The text must be at least ten characters long for substring(0, 10), which keeps
		// only the "dd-MM-yyyy" head and drops whatever follows it.
		if (FrmPuntoVenta.txtFechaLoteria != null){
			if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		} else 
		if (FrmPuntoVentaUS.txtFechaLoteria != null){
			if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		} else 
		if (FrmPuntoVentaTouch17.txtFechaLoteria != null){
			if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		} else 
		if (FrmPuntoVentaLTK.txtFechaLoteria != null){
			if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		} else 
		if (FrmPuntoVentaV2.txtFechaLoteria != null){
			if (!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		} else 
		if (FrmPuntoVentaUSV2.txtFechaLoteria != null)
			if (!FrmPuntoVentaUSV2.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaUSV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");		
		// initialize must run after arrDatoFecha is filled, because the date picker getters read
		// it while the frame is built. It must also run before the configuration steps below,
		// which use the widgets it creates.
		initialize();
		// The winning-ticket box is usable only when the configuration allows it. It starts
		// unselected, so while it is disabled it adds no section and sends "0".
		if (!Tools.config.getImprimeTicketGanador())
			chkImprimeTicketGanador.setEnabled(false);
		else
			chkImprimeTicketGanador.setEnabled(true);
		
		// One configuration flag both enables and shows the preview and print buttons, so with it
		// off the window can only be closed.
		btnImprimir.setEnabled(Tools.config.getIndHabilitaResumen());
		btnVisualizar.setEnabled(Tools.config.getIndHabilitaResumen());
		btnImprimir.setVisible(Tools.config.getIndHabilitaResumen());
		btnVisualizar.setVisible(Tools.config.getIndHabilitaResumen());
		// Hiding the second group does not change its selection state, so Premios LTN, which is
		// selected by default, is still read by crearDatatoPrint while the panel is hidden.
		panel_2.setVisible(Tools.config.getIndHabilitaLotNacional());
		
		// With language "DO" the built-in Spanish captions set by the getters stay; any other
		// language code replaces them with LangMan entries.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO")){
			SetLanguage();
		}
	}
	
	/**
	 * Replaces the captions of the three buttons, the two date labels, the section prompt and the
	 * window title with LangMan entries for the configured language. It must run after initialize,
	 * since it dereferences those widgets and the static frame. Checkbox captions and panel border
	 * titles keep their built-in text.
	 */
	private void SetLanguage(){
		btnVisualizar.setText(LangMan.getLanguageItem("LB_VISUALIZE",Tools.config.getLanguage()));
		btnImprimir.setText(LangMan.getLanguageItem("LB_PRINT2",Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT",Tools.config.getLanguage()));
		lblFechaHasta.setText(LangMan.getLanguageItem("LB_FECHASTA",Tools.config.getLanguage()));
		lblFechaDesde.setText(LangMan.getLanguageItem("LB_FECDESDE",Tools.config.getLanguage()));
		lblSeleccioneLasSecciones.setText(LangMan.getLanguageItem("LB_SELECTSECTION",Tools.config.getLanguage()));
		frmReporteResumen.setTitle(LangMan.getLanguageItem("LB_SALESRESUME",Tools.config.getLanguage()));
	}

	/**
	 * Shows a modal message dialog over this window. When messageCode is non-empty, the translated
	 * entry replaces message. Types 1 and 2 use title MSG0039, type 3 uses MSG0040, and any other
	 * type gets an empty title.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){
		String[] arrErrores = new String[0];
		String titulo = "";
		// Control de mensajes //
		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,Tools.config.getLanguage());
		// A missing translation or a null exception message becomes an empty string, so the split
		// in the error case has a string to work on.
		if (message == null)
			message = "";
		
		switch(tipomensaje){
			case 1: // ERROR
				// A '|'-separated error list is shown one item per line: "A|B" becomes "A",
				// newline, "B", newline. A message without '|' is left as it is.
				arrErrores = message.split("[|]");
				if (arrErrores.length > 1){
					message = "";
					for(String s: arrErrores){
						message = message + s + Tools.newLine;
					}
				}
				titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
				break;
			case 2: // AVISO
				titulo = LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());
				break;
			case 3: // INFO
				titulo = LangMan.getLanguageItem("MSG0040",Tools.config.getLanguage());
				break;
		}
		
		Boolean aceptado = true;
		// The exit button's window ancestor is this report frame, which is a JFrame, so the cast
		// holds while the button sits in that frame.
		final JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
		// The dialog is modal, so setVisible(true) below blocks until the message panel closes it.
		final JDialog framedialog = new JDialog(ventana, titulo, true);
		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
		//-- Envia mensaje --//
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		final Dimension parentSize = ventana.getSize();
		final Point p = ventana.getLocation();
		// Puts the dialog's corner a quarter of the parent's width and height in from the parent's
		// corner. For example, a 717x435 frame at (100,100) gives 100+179 and 100+108, that is
		// (279,208).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// These final bounds fix the dialog at 500 by 330 pixels at the same offset, overriding
		// the size set by the earlier pack and setSize calls.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);
		// Runs only once the modal dialog has closed. It takes the panel's Aceptado flag unless
		// the panel still reports that it is editing.
		if (!framedialog.isVisible()&&!keyboard.enEdicion){
			aceptado = keyboard.Aceptado;
		}		
		
	}	
	
	/**
	 * Lays out the service reply as text lines, each prefixed by the printer-type margin and ended
	 * with Tools.newLine. With visualizar true the text has no printer control sequences; with
	 * false it is wrapped in the configured head, head-cancel and cut sequences. A reply with no
	 * properties yields an empty string. Sections follow a fixed order, and each is added only
	 * when its checkbox is selected and its Detalle property holds data. Header lines use
	 * PrintHeadLineCount as their width and the body uses PrintFootLineCount.
	 */
	private String crearDatatoPrint(Boolean visualizar, SoapObject obj){

		String strDatos = "";
		// The cut-paper sequence is prepared up front but appended only at the end of print
		// output.
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		String[] arrLoterias = new String[0];
		String[] arrDetalleLoteria = new String[0];
		String[] arrDetalleValores = new String[0];
		String[] arrDetalleValores2 = new String[0];
		String Detalle = "";
		Boolean existe = false;
		// The arrays, Detalle and indice are shared by every section below, so each section
		// reassigns them before reading.
		Integer indice = 0;
		// Accumulates the four paid-ticket group subtotals and is printed as Total Pagado.
		Double montototalpagado = 0.00;
		
		if (obj.getPropertyCount() > 0 ){
			
			if (!visualizar){
				// The configured head sequence comes first, so it applies to the receipt header
				// lines that follow it.
				strDatos = strDatos + new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			
			if (!Tools.config.getLineaRecibo1().isEmpty()){					
				// Centers the first receipt line by hand, padding with half the unused header
				// width. For example, a width of 32 and a 20-character line give (32-20)/2 = 6
				// spaces. The text is trimmed both for measuring and for printing.
				strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
			}			
				
			if (!Tools.config.getLineaRecibo2().isEmpty()){					
				// The second receipt line is centered by Tools.Center over the same header width
				// instead of by manual padding.
				strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()) + Tools.newLine;
			}
			
			if (!visualizar){
				// The head-cancel sequence follows the receipt header, before the dashed separator
				// and body lines.
				strDatos = strDatos +  new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			
			strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			// The connector "A" between the two dates sent back by the service is fixed text and
			// is not translated.
			strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + LangMan.getLanguageItem("LB_FROMDAY",Tools.config.getLanguage())  + " => " + (String) obj.getProperty("FechaDesdeStr").toString() + " A " + (String) obj.getProperty("FechaHastaStr").toString() + Tools.newLine ;
			strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + LangMan.getLanguageItem("LB_PRINTED",Tools.config.getLanguage())  + " => " +  (String) obj.getProperty("FechaStr").toString() + Tools.newLine ; 			
			// Pads after the branch id so that "Terminal:" starts near mid-width. With a width of
			// 40 and 13 characters for the label, " => " and the id, 40/2 - 13 = 7 spaces follow.
			strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage())  + " => " + Tools.BancaIDExterno + Tools.space(Tools.config.getPrintFootLineCount() / 2 - (LangMan.getLanguageItem("LB_BRANCH",Tools.config.getLanguage()) + " => " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;
			
			// Detalle1 is a '|'-separated list of "name:Premios=numbers" items, and each item must
			// contain ':' because the text after it is read as the numbers. The name goes on the
			// left and the numbers, without "Premios=", are right-aligned. For example, a width of
			// 40 with an 8-character name and 8-character numbers leaves 24 spaces between them.
			if (chkPremios.isSelected()){
				
				Detalle = Tools.getString((String) obj.getProperty("Detalle1").toString()); //Detalle Premios
				if (!Detalle.isEmpty()){										
					
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(LangMan.getLanguageItem("LB_WINNINGNUMBER",Tools.config.getLanguage()),"",Tools.config.getPrintFootLineCount()) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					// The column title "1ro 2do 3ro" is pushed to the right edge by padding with
					// the foot width minus the combined length of both texts.
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + LangMan.getLanguageItem("LB_LOTERIASTEXT",Tools.config.getLanguage()) + Tools.space(Tools.config.getPrintFootLineCount() -  (LangMan.getLanguageItem("LB_LOTERIASTEXT",Tools.config.getLanguage()) + "1ro 2do 3ro" ).length() ) +  "1ro 2do 3ro" + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					arrLoterias = Detalle.split("[|]");
					for (String loteria:arrLoterias){
						arrDetalleLoteria = loteria.split("[:]");
						if (arrDetalleLoteria.length > 0){
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
						}
					}
				}				
				
			}
			
			// LTN prizes from Detalle9 use the same item format as Detalle1 but print each entry
			// over two lines: the name first, then the numbers right-aligned on a line of their
			// own. The heading texts in this section are fixed and not translated.
			if (chkPremiosLTN.isSelected()){
				
				Detalle = Tools.getString((String) obj.getProperty("Detalle9").toString()); //Detalle Premios
				if (!Detalle.isEmpty()){										
					
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Premios LTN","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() -  ("Loterias" + "1ro 2do 3ro" ).length() ) +  "1ro 2do 3ro" + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					arrLoterias = Detalle.split("[|]");
					for (String loteria:arrLoterias){
						arrDetalleLoteria = loteria.split("[:]");
						if (arrDetalleLoteria.length > 0){
							// The padding on the name line is computed as if the numbers followed
							// on the same line, but the numbers are written on the next line
							// instead.
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleLoteria[0].toString() + Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleLoteria[0].toString().length() + arrDetalleLoteria[1].toString().replace("Premios=", "").length())) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.space(Tools.config.getPrintFootLineCount() - arrDetalleLoteria[1].toString().replace("Premios=", "").length()) + arrDetalleLoteria[1].toString().replace("Premios=", "") + Tools.newLine;
						}						
					}
				}				
			}			
			
			// Detalle2 is a '|'-separated list of "name:v0,v1,v2,v3,v4" items. For each lottery
			// the name is printed, then v2 (formatted by formarNumber), v3 and v4 in three columns
			// headed VENDIDO, SACADO and BALANCE. Each column is (width-1)/3 characters wide, so a
			// foot width of 40 gives 13-character columns.
			if (chkResumenLoteria.isSelected()){
				
				Detalle = Tools.getString((String) obj.getProperty("Detalle2").toString()); //Detalle Loterias
				if (!Detalle.isEmpty()){										
					
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Resumen Por Loterias","",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "LOTERIAS            " + "          " + "     " + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "VENDIDO     " + "SACADO       " + "BALANCE      " + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					
					// Inicializa arreglos //
					arrLoterias = null;
					arrDetalleLoteria = null;
					arrDetalleValores = null;
					
					// An empty Detalle was already skipped, so the split here always yields at
					// least one item.
					arrLoterias = Detalle.split("[|]");
					if (arrLoterias.length > 0){
					
						for(indice = 0; indice < arrLoterias.length;indice ++){
							
							arrDetalleLoteria = arrLoterias[indice].split("[:]");
							
							// Each item must contain ':' and at least five comma-separated values,
							// because v0 to v4 are all read.
							arrDetalleValores = arrDetalleLoteria[1].split(",");
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleLoteria[0].toString() + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - Tools.formarNumber(arrDetalleValores[2].toString()).length()) + arrDetalleValores[3].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3  - arrDetalleValores[3].toString().length()) + arrDetalleValores[4].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3  - arrDetalleValores[4].toString().length()) + Tools.newLine;
								
						}
					
						// The valid and null ticket counts come from v0 and v1 of the last item
						// only, which the loop left in arrDetalleValores.
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Cnt. T. Nulos: "   + arrDetalleValores[1].toString() + Tools.newLine;	
					}					
					
				}		
				
			}
			
			// Uses the same layout and item format as the lottery summary above, fed from
			// Detalle10 under an LTN heading.
			if (chkResumenLoteriaLTN.isSelected()){
				
				Detalle = Tools.getString((String) obj.getProperty("Detalle10").toString()); //Detalle Loterias
				if (!Detalle.isEmpty()){										
					
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Resumen Por Loterias LTN","",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "LOTERIAS            " + "          " + "     " + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "VENDIDO     " + "SACADO       " + "BALANCE      " + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					
					// Inicializa arreglos //
					arrLoterias = null;
					arrDetalleLoteria = null;
					arrDetalleValores = null;
					
					arrLoterias = Detalle.split("[|]");
					if (arrLoterias.length > 0){
					
						for(indice = 0; indice < arrLoterias.length;indice ++){
							
							arrDetalleLoteria = arrLoterias[indice].split("[:]");
							
							arrDetalleValores = arrDetalleLoteria[1].split(",");
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleLoteria[0].toString() + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3 - Tools.formarNumber(arrDetalleValores[2].toString()).length()) + arrDetalleValores[3].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3  - arrDetalleValores[3].toString().length()) + arrDetalleValores[4].toString() + Tools.space((Tools.config.getPrintFootLineCount() - 1) / 3  - arrDetalleValores[4].toString().length()) + Tools.newLine;
								
						}
					
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Cnt. T. Nulos: "   + arrDetalleValores[1].toString() + Tools.newLine;	
					}					
					
				}		
				
			}			
			
			// In Detalle4 the words Ventas, Premios and Comision are replaced by translated labels
			// wherever they occur, before any splitting. The replaced text then serves as the
			// printed labels.
			if (chkResumenFinal.isSelected()){
				
				Detalle = Tools.getString((String) obj.getProperty("Detalle4").toString()); //Detalle Resumen Final
				Detalle = Detalle.replace("Ventas", LangMan.getLanguageItem("LB_SALES",Tools.config.getLanguage()));
				Detalle = Detalle.replace("Premios", LangMan.getLanguageItem("LB_AWARDSLABEL",Tools.config.getLanguage()));
				Detalle = Detalle.replace("Comision", LangMan.getLanguageItem("LB_COMISSIONS",Tools.config.getLanguage()));
				if (!Detalle.isEmpty()){
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(LangMan.getLanguageItem("LB_FINALRESUME",Tools.config.getLanguage()),"", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					
					arrDetalleValores = null;
					// Only the piece after the first ':' is used, and it must exist. Each
					// comma-separated entry in it must be a "label=value" pair.
					arrDetalleValores =  Detalle.split("[:]");				
					if (arrDetalleValores.length > 0){
						
						arrDetalleValores = arrDetalleValores[1].split("[,]");
						if (arrDetalleValores.length > 0){
							for (indice = 0; indice < arrDetalleValores.length; indice ++){
								arrDetalleValores2 = arrDetalleValores[indice].split("[=]");						
								// The label sits on the left and the formatted value is
								// right-aligned. For example, a width of 40 with a 6-character
								// label and an 8-character value leaves 26 spaces.
								strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() +  Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							}
						}
					}					

				}
			}

				// This separator and the Detalle5 line below are added whichever checkboxes are
				// selected.
				strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
				// Detalle5 is a single "label=value" pair. It is printed even when Resumen Final is
				// unchecked or Detalle4 was empty, and it must contain '='.
				arrDetalleValores2 = Tools.getString((String) obj.getProperty("Detalle5").toString()).split("[=]");
				strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() +  Tools.space(Tools.config.getPrintFootLineCount() - (arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
				
				// Detalle6 is "TicketGanadores:" followed by '|'-separated "ticket,bet,won" rows.
				// The section is skipped when nothing follows that prefix. Each row must have
				// three comma-separated fields.
				if (chkImprimeTicketGanador.isSelected()){
					Detalle = Tools.getString((String) obj.getProperty("Detalle6").toString()); //Detalle Ticket Ganadores
					if (!Detalle.replace("TicketGanadores:", "").isEmpty() ){
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Ganadores","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket    Apostado    Ganado" + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						arrDetalleLoteria = Detalle.split("[:]");
						// The text before the first ':' is the prefix; only the piece after it is
						// split into rows.
						arrDetalleLoteria =  arrDetalleLoteria[1].split("[|]");
						
						// These columns are width/3 wide, for example 14 for a foot width of 42,
						// and not (width-1)/3 as in the lottery summary.
						Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;						
						for (String loteria:arrDetalleLoteria){
							
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
								strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
								
						}						
					}
				}				
				
				// Uses the same layout and row format as the winning-ticket section, fed from
				// Detalle11 under an LTN heading.
				if (chkTicketGanadoresLTN.isSelected()){
					Detalle = Tools.getString((String) obj.getProperty("Detalle11").toString()); //Detalle Ticket Ganadores
					if (!Detalle.replace("TicketGanadores:", "").isEmpty() ){
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Ganadores LTN","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket    Apostado    Ganado" + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						arrDetalleLoteria = Detalle.split("[:]");
						arrDetalleLoteria =  arrDetalleLoteria[1].split("[|]");
						
						Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;						
						for (String loteria:arrDetalleLoteria){
							
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
								strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
								
						}						
					}
				}				
				
				
				// The separator above is added whenever this box is checked, even if Detalle7
				// holds no tickets. When it does hold tickets, a second separator follows at once.
				// Rows are "ticket,time,bet" once the "TicketNulos:" prefix is removed.
				if (chkTicketNulos.isSelected()){
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					Detalle = Tools.getString((String) obj.getProperty("Detalle7").toString()); //Detalle Ticket Nulos
					if (!Detalle.replace("TicketNulos:", "").isEmpty() ){	
						Detalle = Detalle.replace("TicketNulos:", "");
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Nulos","", Tools.config.getPrintFootLineCount()) + Tools.newLine;						
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora     Apostado" + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						// With the prefix gone, the rest splits directly on '|' into rows; each
						// row needs three comma-separated fields.
						arrDetalleLoteria = Detalle.split("[|]");
						
						Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
						for (String loteria:arrDetalleLoteria){
							
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
								strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
								
						}						
					}		
				}
				
				// Uses the same layout and row format as the null-ticket section, fed from
				// Detalle12 under an LTN heading.
				if (chkTicketNulosLTN.isSelected()){
					strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					Detalle = Tools.getString((String) obj.getProperty("Detalle12").toString()); //Detalle Ticket Nulos
					if (!Detalle.replace("TicketNulos:", "").isEmpty() ){	
						Detalle = Detalle.replace("TicketNulos:", "");
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Nulos LTN","", Tools.config.getPrintFootLineCount()) + Tools.newLine;						
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora     Apostado" + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						arrDetalleLoteria = Detalle.split("[|]");
						
						Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
						for (String loteria:arrDetalleLoteria){
							
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
								strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
								
						}						
					}		
				}				

				// -- Tickets Pagados -- // 
				strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
				// Detalle8 rows are "ticket,time,amount,kind" once the "TicketPagados:" prefix is
				// removed. Kinds 1 to 4 each form one group, labelled by the inline comments and
				// headings. Each group takes its own pass: a scan for any matching row, then, if
				// one is found, a heading, the matching rows and a subtotal. Rows of any other
				// kind are neither printed nor summed. Every row needs at least four fields, since
				// the kind is read before any length check.
				if (chkTicketPagados.isSelected()){
					Detalle = Tools.getString((String) obj.getProperty("Detalle8").toString()); //Detalle Ticket Pagados		
					if (!Detalle.replace("TicketPagados:", "").isEmpty() ){
						Detalle = Detalle.replace("TicketPagados:", "");						
						// Example: "101,10:00,50.00,1|102,11:00,25.00,2" prints a same-day group
						// totalling 50 and an other-day group totalling 25, then a Total Pagado of
						// 75.
						arrDetalleLoteria = Detalle.split("[|]");
						Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;						
						// Holds the running subtotal of the current group. After each group it is
						// added to montototalpagado and reset to zero, and existe is reset to
						// false.
						Double monto = 0.00;
						for (String loteria:arrDetalleLoteria){
							arrDetalleValores = loteria.split("[,]");
							// The scan stops at the first match; it only decides whether the
							// heading and rows are written.
							if (arrDetalleValores[3].toString().equals("1")){ // - Ticket Pagado en el Dia  - //
								existe = true;
								break;
							}
						}
						
						// Encabezado //
						if (existe){
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("TK Pagados en el Dia","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora      Monto" + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							for (String loteria:arrDetalleLoteria){
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores[3].toString().equals("1")){ // - Ticket Pagado en el Dia  - //
									if (arrDetalleValores.length > 0){
										strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
										// Amounts are parsed with Double.valueOf, so the third
										// field must be a plain decimal number such as 50.00.
										monto = monto + Double.valueOf(arrDetalleValores[2].toString());
									}
								}
							}
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Pagado este Dia: " + Tools.formatMonto(monto) + Tools.newLine;
						}
						// Added even when no row matched, in which case monto is still zero.
						montototalpagado = montototalpagado + monto;						
						monto = 0.00;						
						existe = false;
						for (String loteria:arrDetalleLoteria){
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores[3].toString().equals("2")){ // - Ticket Pagado de otro Dia  - //
								existe = true;
								break;
							}
						}
						
						// Encabezado //
						if (existe){
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("TK Pagados de Otro Dia","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora      Monto" + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							for (String loteria:arrDetalleLoteria){
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores[3].toString().equals("2")){ // - Ticket Pagado de otro Dia  - //
									if (arrDetalleValores.length > 0){
										strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;			
										monto = monto + Double.valueOf(arrDetalleValores[2].toString());
									}
								}
							}
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Pagado Otro Dia: " + Tools.formatMonto(monto) + Tools.newLine;
						}
						montototalpagado = montototalpagado + monto;
						monto = 0.00;
						existe = false;
						for (String loteria:arrDetalleLoteria){
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores[3].toString().equals("3")){ // - Ticket Pagado Otra Banca  - //
								existe = true;
								break;
							}
						}
						
						// Encabezado //
						if (existe){
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("TK Pagados Otra Banca","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora      Monto" + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							for (String loteria:arrDetalleLoteria){
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores[3].toString().equals("3")){ // - Ticket Pagado Otra Banca  - //
									if (arrDetalleValores.length > 0){
										strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
										monto = monto + Double.valueOf(arrDetalleValores[2].toString());
									}
								}
							}
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Tot. Pag. En Otra Bca: " + Tools.formatMonto(monto) + Tools.newLine;
						}
						montototalpagado = montototalpagado + monto;						
						monto = 0.00;						
						existe = false;
						for (String loteria:arrDetalleLoteria){
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores[3].toString().equals("4")){ // - Ticket Pagado De Otra Banca  - //
								existe = true;
								break;
							}
						}
						
						// Encabezado //
						if (existe){
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("TK Pagados De Otra Banca","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora      Monto" + Tools.newLine;
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
							for (String loteria:arrDetalleLoteria){
								arrDetalleValores = loteria.split("[,]");
								if (arrDetalleValores[3].toString().equals("4")){ // - Ticket Pagado De Otra Banca  - //
									if (arrDetalleValores.length > 0){
										strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
										monto = monto + Double.valueOf(arrDetalleValores[2].toString());
									}
								}
							}
							strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Tot. Pag. De Otra Bca: " + Tools.formatMonto(monto) + Tools.newLine;
						}
						montototalpagado = montototalpagado + monto;						
						
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Total Pagado: " + Tools.formatMonto(montototalpagado) + Tools.newLine;
	
					}	
				}

				// LTN paid tickets from Detalle13 are listed without grouping by kind, and only
				// three fields per row are read. Their total covers only these rows and is kept
				// apart from montototalpagado.
				if (chkTicketPagadoLTN.isSelected()){
					Detalle = Tools.getString((String) obj.getProperty("Detalle13").toString()); //Detalle Ticket Pagados		
					if (!Detalle.replace("TicketPagados:", "").isEmpty() ){
						Detalle = Detalle.replace("TicketPagados:", "");
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Pagados LTN","",Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora      Monto" + Tools.newLine;
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
						arrDetalleLoteria = Detalle.split("[|]");
						
						Integer cntCaracter = Tools.config.getPrintFootLineCount() / 3;
						Double monto = 0.00;
						for (String loteria:arrDetalleLoteria){
							
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0){
								strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
								monto = monto + Double.valueOf(arrDetalleValores[2].toString());
							}
								
						}
						
						strDatos = strDatos + Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
					}		
				}
				
			
			// Print output ends with eight blank lines, the configured cut sequence and two more
			// blank lines; preview output gets none of these.
			if (!visualizar){
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + new String(cutP);
				strDatos = strDatos + Tools.newLine;
				strDatos = strDatos + Tools.newLine;
			}
			
			
		}
		
		// Returns an empty string when the reply had no properties.
		return strDatos;
		
	}	
	
	/**
	 * Fetches the report for the chosen range and opens it in FrmVisorReporte as text without
	 * printer codes. Any exception from formatting the dates, the service call or the layout is
	 * caught and shown as an error dialog with the exception's message.
	 */
	private void VisualizaReporte(){
		FrmVisorReporte objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		
		String dateFrom;
		String dateTo;
		String data = "";

		try{
			
			// Both picker models were marked selected when built, so getValue returns their dates
			// for formatting.
			dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());
			// Sends eight "1"/"0" flags in a fixed order: null, winning and paid tickets and the
			// lottery summary, then the same four for LTN. Premios, Resumen Final and Premios LTN
			// are not sent; they only filter the reply locally.
			SoapObject obj = ObjSer.ReporteResumenVentas(dateFrom, dateTo, (chkTicketNulos.isSelected() ? "1" : "0") , (chkImprimeTicketGanador.isSelected() ? "1" : "0"), (chkTicketPagados.isSelected() ? "1" : "0"), (chkResumenLoteria.isSelected() ? "1" : "0"), (chkTicketNulosLTN.isSelected() ? "1" : "0") , (chkTicketGanadoresLTN.isSelected() ? "1" : "0"), (chkTicketPagadoLTN.isSelected() ? "1" : "0"), (chkResumenLoteriaLTN.isSelected() ? "1" : "0"));
			// True selects screen layout, leaving out the head, head-cancel and cut sequences.
			data = crearDatatoPrint(true, obj);
			
			objFrm = new FrmVisorReporte(data);		
			// The viewer window is reached through FrmVisorReporte's static frame field.
			FrmVisorReporte.frame.setVisible(true);
			objFrm = null;
			ObjSer = null;
			
		} catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
			objFrm = null;
			ObjSer = null;
		}
		
	}	
	
	/**
	 * Sends the same request as the preview but lays the text out for the printer and hands it to
	 * Tools.printData.
	 */
	private void Imprimir(){
		
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data = "";		
		String dateFrom;
		String dateTo;
		
		try{			
			
			dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());		
			SoapObject obj = ObjSer.ReporteResumenVentas(dateFrom, dateTo, (chkTicketNulos.isSelected() ? "1" : "0") , (chkImprimeTicketGanador.isSelected() ? "1" : "0"), (chkTicketPagados.isSelected() ? "1" : "0"), (chkResumenLoteria.isSelected() ? "1" : "0"), (chkTicketNulosLTN.isSelected() ? "1" : "0") , (chkTicketGanadoresLTN.isSelected() ? "1" : "0"), (chkTicketPagadoLTN.isSelected() ? "1" : "0"), (chkResumenLoteriaLTN.isSelected() ? "1" : "0"));
			data = crearDatatoPrint(false, obj);
			Tools.printData(data);
			// The info dialog is modal, so the window closes only after the user dismisses it. If
			// any step throws, the error dialog is shown and the window stays open.
			mostrarMensaje("Reporte Impreso",Tools.MENSAJE_INFO,"");
			Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
			// Posting WINDOW_CLOSING goes through the normal close path: DISPOSE_ON_CLOSE disposes
			// this frame, and any window listeners see the same event as a user close.
			ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));		
			ObjSer = null;
			
		} catch(Exception ex){
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
			ObjSer = null;
		}
	}
	
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Creates a new frame on each call and stores it in the static field. The content pane has
		// a null layout, so every component depends on the absolute bounds its getter sets inside
		// the 717x435 window.
		frmReporteResumen = new JFrame();
		frmReporteResumen.setTitle("Reporte Resumen");
		frmReporteResumen.getContentPane().setBackground(Color.WHITE);
		frmReporteResumen.getContentPane().setLayout(null);
		frmReporteResumen.getContentPane().add(getPanel());
		frmReporteResumen.getContentPane().add(getLblFechaDesde());
		frmReporteResumen.getContentPane().add(getLblFechaHasta());
		frmReporteResumen.getContentPane().add(getTxtFechaHasta());
		frmReporteResumen.getContentPane().add(getBtnVisualizar());
		frmReporteResumen.getContentPane().add(getBtnImprimir());
		frmReporteResumen.getContentPane().add(getBtnSalir());
		frmReporteResumen.getContentPane().add(getTxtFechaDesde());
		frmReporteResumen.getContentPane().add(getLblSeleccioneLasSecciones());
		frmReporteResumen.getContentPane().add(getPanel_1());
		frmReporteResumen.getContentPane().add(getPanel_2());
		frmReporteResumen.setBounds(100, 100, 717, 435);
		// Closing disposes only this window and does not end the application.
		frmReporteResumen.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Each getter below builds its widget on the first call and returns the same instance
	 * afterwards.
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
	private JLabel getLblFechaDesde() {
		if (lblFechaDesde == null) {
			// The "(dd-mm-aaaa)" hint gives the same day-month-year order as the lottery date text
			// that seeds the pickers.
			lblFechaDesde = new JLabel("Fecha Desde (dd-mm-aaaa)");
			lblFechaDesde.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFechaDesde.setBounds(10, 75, 219, 16);
		}
		return lblFechaDesde;
	}
	private JLabel getLblFechaHasta() {
		if (lblFechaHasta == null) {
			lblFechaHasta = new JLabel("Fecha Hasta (dd-mm-aaaa)");
			lblFechaHasta.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFechaHasta.setBounds(10, 117, 219, 16);
		}
		return lblFechaHasta;
	}
	
	/**
	 * Builds a new model on every call and seeds it from arrDatoFecha when that holds at least
	 * three parts. The month is lowered by one because the model counts months from zero, so "03"
	 * becomes 2. Each part must be numeric for Integer.valueOf. Only the first call's model
	 * reaches the picker, since later calls return the existing one.
	 */
	private JDatePickerImpl getTxtFechaHasta() {
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1 , Integer.valueOf(arrDatoFecha[0]));		
		// A selected model makes the picker show its date and return it from getValue.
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
			// Each click runs a fresh service request; nothing from an earlier preview is kept.
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					VisualizaReporte();
				}
			});
			btnVisualizar.setBounds(142, 340, 132, 45);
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
			btnImprimir.setBounds(284, 340, 132, 45);
		}
		return btnImprimir;
	}
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closes through a WINDOW_CLOSING event, as Imprimir does, so the frame's
					// close operation disposes it.
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(428, 340, 130, 45);
		}
		return btnSalir;
	}
	
	/**
	 * Seeded in the same way as the end-date picker, so when a lottery date is available both
	 * pickers start on that same day.
	 */
	private JDatePickerImpl getTxtFechaDesde() {
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1 , Integer.valueOf(arrDatoFecha[0]));		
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
			// Starts selected, as do Recargas, Resumen Final, Premios LTN and Resumen Final LTN;
			// the other section boxes start unselected.
			chkPremios.setSelected(true);
			chkPremios.setForeground(Color.WHITE);
			chkPremios.setBackground(Color.GRAY);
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
			chkResumenLoteria.setForeground(Color.WHITE);
			chkResumenLoteria.setBackground(Color.GRAY);
		}
		return chkResumenLoteria;
	}
	private JCheckBox getChkRecarga() {
		if (chkRecarga == null) {
			chkRecarga = new JCheckBox("Recargas");
			chkRecarga.setSelected(true);
			chkRecarga.setForeground(Color.WHITE);
			chkRecarga.setBackground(Color.GRAY);
		}
		return chkRecarga;
	}
	private JCheckBox getChkResumenFinal() {
		if (chkResumenFinal == null) {
			chkResumenFinal = new JCheckBox("Resumen Final");
			chkResumenFinal.setSelected(true);
			chkResumenFinal.setForeground(Color.WHITE);
			chkResumenFinal.setBackground(Color.GRAY);
		}
		return chkResumenFinal;
	}
	/**
	 * The constructor enables this box only when the configuration allows winning-ticket printing.
	 */
	private JCheckBox getChkImprimeTicketGanador() {
		if (chkImprimeTicketGanador == null) {
			chkImprimeTicketGanador = new JCheckBox("Ticket Ganadores");
			chkImprimeTicketGanador.setForeground(Color.WHITE);
			chkImprimeTicketGanador.setBackground(Color.GRAY);
		}
		return chkImprimeTicketGanador;
	}
	private JCheckBox getChkTicketNulos() {
		if (chkTicketNulos == null) {
			chkTicketNulos = new JCheckBox("Ticket Nulos");
			chkTicketNulos.setForeground(Color.WHITE);
			chkTicketNulos.setBackground(Color.GRAY);
		}
		return chkTicketNulos;
	}
	private JCheckBox getChkTicketPagados() {
		if (chkTicketPagados == null) {
			chkTicketPagados = new JCheckBox("Ticket Pagados");
			chkTicketPagados.setForeground(Color.WHITE);
			chkTicketPagados.setBackground(Color.GRAY);
		}
		return chkTicketPagados;
	}
	/**
	 * First group of section boxes. A left-aligned FlowLayout with no gaps packs the seven boxes
	 * in the order added and wraps them within the 685-pixel-wide panel. The border title sits
	 * centered on the border line.
	 */
	private JPanel getPanel_1() {
		if (panel_1 == null) {
			panel_1 = new JPanel();
			TitledBorder border = new TitledBorder(" LOTERIAS - RECARGAS ");			
	        border.setTitleJustification(TitledBorder.CENTER);
	        border.setTitlePosition(TitledBorder.CENTER);
	        panel_1.setBorder(border);			
			FlowLayout flowLayout = (FlowLayout) panel_1.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0); 
			panel_1.setBackground(Color.WHITE);
			panel_1.setBounds(10, 162, 685, 81);
			panel_1.add(getChkImprimeTicketGanador());
			panel_1.add(getChkTicketNulos());
			panel_1.add(getChkResumenLoteria());
			panel_1.add(getChkTicketPagados());
			panel_1.add(getChkPremios());			
			panel_1.add(getChkRecarga());
			panel_1.add(getChkResumenFinal());
		}
		return panel_1;
	}
	/**
	 * Second group, holding the LTN boxes laid out the same way. The constructor shows or hides
	 * the whole panel from the LotNacional configuration flag.
	 */
	private JPanel getPanel_2() {
		if (panel_2 == null) {
			panel_2 = new JPanel();
			TitledBorder border = new TitledBorder(" ZODIACO - MASCOTA - FECHA ");			
	        border.setTitleJustification(TitledBorder.CENTER);
	        border.setTitlePosition(TitledBorder.CENTER);
			panel_2.setBorder(border);
			FlowLayout flowLayout = (FlowLayout) panel_2.getLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			panel_2.setBackground(Color.WHITE);
			panel_2.setBounds(10, 254, 685, 81);
			panel_2.add(getChkTicketGanadoresLTN());
			panel_2.add(getChkTicketNulosLTN());
			panel_2.add(getChkResumenLoteriaLTN());
			panel_2.add(getChkTicketPagadoLTN());
			panel_2.add(getChkPremiosLTN());
			panel_2.add(getChkResumenFinalLTN());
		}
		return panel_2;
	}
	/**
	 * Has the same caption as the first group's winning-ticket box; only the panel that holds it
	 * tells them apart on screen.
	 */
	private JCheckBox getChkTicketGanadoresLTN() {
		if (chkTicketGanadoresLTN == null) {
			chkTicketGanadoresLTN = new JCheckBox("Ticket Ganadores");
			chkTicketGanadoresLTN.setForeground(Color.WHITE);
			chkTicketGanadoresLTN.setBackground(Color.GRAY);
		}
		return chkTicketGanadoresLTN;
	}
	
	private JCheckBox getChkTicketNulosLTN() {
		if (chkTicketNulosLTN == null) {
			chkTicketNulosLTN = new JCheckBox("Ticket Nulos");
			chkTicketNulosLTN.setForeground(Color.WHITE);
			chkTicketNulosLTN.setBackground(Color.GRAY);
		}
		return chkTicketNulosLTN;
	}
	private JCheckBox getChkResumenLoteriaLTN() {
		if (chkResumenLoteriaLTN == null) {
			chkResumenLoteriaLTN = new JCheckBox("Resumen Por Loterias");
			chkResumenLoteriaLTN.setForeground(Color.WHITE);
			chkResumenLoteriaLTN.setBackground(Color.GRAY);
		}
		return chkResumenLoteriaLTN;
	}
	private JCheckBox getChkTicketPagadoLTN() {
		if (chkTicketPagadoLTN == null) {
			chkTicketPagadoLTN = new JCheckBox("Ticket Pagados");
			chkTicketPagadoLTN.setForeground(Color.WHITE);
			chkTicketPagadoLTN.setBackground(Color.GRAY);
		}
		return chkTicketPagadoLTN;
	}
	/**
	 * Starts selected, and crearDatatoPrint reads it even while panel_2 is hidden.
	 */
	private JCheckBox getChkPremiosLTN() {
		if (chkPremiosLTN == null) {
			chkPremiosLTN = new JCheckBox("Premios");
			chkPremiosLTN.setSelected(true);
			chkPremiosLTN.setForeground(Color.WHITE);
			chkPremiosLTN.setBackground(Color.GRAY);
		}
		return chkPremiosLTN;
	}
	private JCheckBox getChkResumenFinalLTN() {
		if (chkResumenFinalLTN == null) {
			chkResumenFinalLTN = new JCheckBox("Resumen Final");
			chkResumenFinalLTN.setSelected(true);
			chkResumenFinalLTN.setForeground(Color.WHITE);
			chkResumenFinalLTN.setBackground(Color.GRAY);
		}
		return chkResumenFinalLTN;
	}
}
