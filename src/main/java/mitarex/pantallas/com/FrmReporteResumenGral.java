/*
 * Swing window that asks a SOAP web service for a sales summary between two dates and turns the
 * reply into fixed-width receipt text, either for on-screen viewing or for the receipt printer.
 * The constructor seeds both date pickers from the lottery-date field of the first point-of-sale
 * form class whose static field is set, builds the frame with lazy getters, and then applies the
 * winning-ticket setting and the language. Visualizar calls ReporteResumenGral and hands the text
 * to FrmVisorHTML, while Imprimir calls ReporteResumenVentas, prints through Tools.printData and
 * closes the window. Both paths share crearDatatoPrint, which reads the section checkboxes and
 * parses the reply's Detalle properties, split on '|', ':', ',', '-' and '='.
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
 * Builds and holds the frame but never makes it visible itself, so the code that creates an
 * instance must show frmReporteResumen.
 */
public class FrmReporteResumenGral
{
	/**
	 * Static, so every new instance replaces it; SetLanguage acts on the most recently built
	 * window, while mostrarMensaje, Imprimir and Salir use the window that holds their buttons.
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
	 * Shared pattern for both date pickers before their values go to the web service; the fifth of
	 * March becomes "05-03-" followed by the four-digit year.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Holds day, month and year of the initial date; both date pickers read indices 0 to 2 when
	 * all three parts are there, and otherwise keep the model's default date.
	 */
	String [] arrDatoFecha = new String[0];
	private JCheckBox chkImprimeTicketGanador;
	private JCheckBox chkTicketNulos;
	private JCheckBox chkTicketPagados;

	public FrmReporteResumenGral()
	{
		// Only the first point-of-sale class whose static field is non-null is used; if its text
		// is empty the later classes are not tried, and arrDatoFecha stays empty. The text must
		// have at least 10 characters, and splitting its first 10 on '-' gives day, month and year
		// in that order.
		if (FrmPuntoVenta.txtFechaLoteria != null)
		{
			if (!FrmPuntoVenta.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0, 10).split("[-]");
		}
		else if (FrmPuntoVentaUS.txtFechaLoteria != null)
		{		
			if (!FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0, 10).split("[-]"); 
		}
		else if (FrmPuntoVentaTouch17.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0, 10).split("[-]");			
		}
		else if (FrmPuntoVentaLTK.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0, 10).split("[-]");			
		}
		else if (FrmPuntoVentaV2.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");			
		}
		else if (FrmPuntoVentaUSV2.txtFechaLoteria != null)
		{
			if (!FrmPuntoVentaUSV2.txtFechaLoteria.getText().isEmpty())
				arrDatoFecha = FrmPuntoVentaUSV2.txtFechaLoteria.getText().substring(0, 10).split("[-]");			
		}
		// Must run before the next steps, which use the checkbox and labels that initialize
		// creates.
		initialize();
		// The winning-tickets box is created unchecked, so when the configuration disables it that
		// section can never be printed.
		if (!Tools.config.getImprimeTicketGanador())
			chkImprimeTicketGanador.setEnabled(false);
		else
			chkImprimeTicketGanador.setEnabled(true);		
		// With "DO" the Spanish captions hard-coded in the getters stay; any other language
		// replaces them through LangMan.
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();			
	}
	/**
	 * Looks up each caption by key for the configured language; the checkbox captions keep their
	 * hard-coded text.
	 */
	private void SetLanguage()
	{
		btnVisualizar.setText(LangMan.getLanguageItem("LB_VISUALIZE", Tools.config.getLanguage()));
		btnImprimir.setText(LangMan.getLanguageItem("LB_PRINT2", Tools.config.getLanguage()));		
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));		
		lblFechaHasta.setText(LangMan.getLanguageItem("LB_FECHASTA", Tools.config.getLanguage()));		
		lblFechaDesde.setText(LangMan.getLanguageItem("LB_FECDESDE", Tools.config.getLanguage()));		
		lblSeleccioneLasSecciones.setText(LangMan.getLanguageItem("LB_SELECTSECTION", Tools.config.getLanguage()));		
		frmReporteResumen.setTitle(LangMan.getLanguageItem("LB_SALESRESUME", Tools.config.getLanguage()));
	}
	/**
	 * A non-empty messageCode replaces message with its translated text, and a null message
	 * becomes empty. Types 1 and 2 take the MSG0039 title, type 3 takes MSG0040, and any other
	 * value leaves the title empty; only type 1 splits the text on '|'.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje, String messageCode)
	{
		String[] arrErrores = new String[0];
		String titulo = "";
		
		if (!messageCode.isEmpty())
			message = LangMan.getLanguageItem(messageCode,Tools.config.getLanguage());
		if (message == null)
			message = "";
		
		switch (tipomensaje)
		{		
			case 1:
				 arrErrores = message.split("[|]");
			     // Rebuilds the text only when there are two or more parts, each followed by
			     // Tools.newLine, so "A|B" becomes "A", newline, "B", newline; a single part keeps
			     // the text unchanged.
			     if (arrErrores.length > 1)
				 {
					message = "";
					for (String item : arrErrores) 
						message += item + Tools.newLine;
				 }
				 titulo=LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());																			 
				break;
				
			case 2:
			     titulo= LangMan.getLanguageItem("MSG0039",Tools.config.getLanguage());				
				break;
				
			case 3:
				 titulo = LangMan.getLanguageItem("MSG0040",Tools.config.getLanguage());																					
				 break;				 
		}
		Boolean aceptado = true;
		final JDialog framedialog;
		// The parent is the window that holds btnSalir, cast to JFrame; the dialog is modal, so
		// setVisible below blocks until the user closes it.
		JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
		framedialog = new JDialog(ventana, titulo, true);
		final JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);		
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize =  ventana.getSize(); 
		Point p = ventana.getLocation();
		// Offsets the dialog by a quarter of the parent's size; a parent at (100,100) sized
		// 717x336 puts it at (279,184).
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);	         
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
        // setBounds runs last, so the dialog always ends up 500x330 whatever size the pack calls
        // produced.
        framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);         
        framedialog.setVisible(true);      
        if (!framedialog.isVisible() && !keyboard.enEdicion)
        	aceptado = keyboard.Aceptado;
	}		
	/**
	 * Returns an empty string when obj has no properties. With visualizar false the text also
	 * carries the printer's head, head-cancel and cut sequences plus paper feed, and with true
	 * those control characters are left out. Every line starts with the margin for the configured
	 * printer, and column widths come from PrintFootLineCount.
	 */
	private String crearDatatoPrint(Boolean visualizar, SoapObject obj)
	{								
		String Detalle = "";
		String strDatos = "";
		String [] arrLoterias = new String[0];
		String [] arrDetalleLoteria = new String[0];
		String [] arrDetalleValores = new String[0];
		String [] arrDetalleValores2 = new String[0];
		Integer I = 0;
		// Cut sequence taken from the configuration; it is appended only at the end of printed
		// output.
		char [] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());	    	
		
	    if (obj.getPropertyCount() > 0)
	    { 
	    	if (!visualizar)
	    		strDatos +=  new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
	    		
    		// Centers the first receipt line by hand with (head width - text length) / 2 leading
    		// spaces; width 40 and a 20-character line give 10 spaces. The second line uses
    		// Tools.Center instead.
    		if (!Tools.config.getLineaRecibo1().isEmpty())
    			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +  Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2) + Tools.config.getLineaRecibo1().trim() + Tools.newLine;
    		if (!Tools.config.getLineaRecibo2().isEmpty())
    			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +  Tools.Center(Tools.config.getLineaRecibo2().trim(), "",Tools.config.getPrintHeadLineCount()) + Tools.newLine;    			    					
    		if (!visualizar)
    			strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));    					
    		
    		strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			// The reply must carry the FechaDesdeStr, FechaHastaStr and FechaStr properties, since
			// toString is called on each.
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "DEL DIA => " + obj.getProperty("FechaDesdeStr").toString() + " A " + obj.getProperty("FechaHastaStr").toString() +  Tools.newLine;
    		strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "IMPRESO => " + obj.getProperty("FechaStr").toString() +  Tools.newLine;
    		strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Sucursal=> " + Tools.BancaIDExterno + Tools.space((Tools.config.getPrintFootLineCount()/2) - ("Sucursal: " + Tools.BancaIDExterno).length()) + "Terminal: " + Tools.TerminalIdExterno + Tools.newLine;
    		    		    		    		    		    		    	
			if (chkPremios.isSelected())
			{
				 Detalle = Tools.getString(obj.getProperty("Detalle1").toString()); 
				 if (!Detalle.isEmpty())
				 {
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Premios","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					// Right-aligns the column titles: the padding is the width minus the 27
					// characters of the joined label and titles, so a width of 40 gives 13 spaces.
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Loterias" + Tools.space(Tools.config.getPrintFootLineCount() -"Loterias1ro 2do 3ro Pk3 Pk4".length()) + "1ro 2do 3ro Pk3 Pk4"  + Tools.newLine;
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					
					// Detalle1 holds '|'-separated entries of the form name:Premios=values, with
					// the values joined by '-'.
					arrLoterias  = Detalle.split("[|]");						
					for (String loteria : arrLoterias) 
					{ 
						 // Each entry must contain ':', because index 1 is read right after the
						 // split.
						 arrDetalleLoteria = loteria.split("[:]");						 
						 if (arrDetalleLoteria.length > 0)
						 {
							 arrDetalleValores = arrDetalleLoteria[1].toString().replace("Premios=", "").split("[-]");
							 // Entries with five or more values print the first five, plus a sixth
							 // when present, right-aligned. Entries with exactly three are padded
							 // as if nine more characters followed: with width 40, name "NAC" and
							 // "12-34-56", 40-(3+17) gives 20 spaces. Entries with any other count
							 // print nothing.
							 if (arrDetalleValores.length >= 5)
								 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + 								 			 	 
									 	 	 arrDetalleLoteria[0].toString() + 
									 	 	 Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleLoteria[0].toString().length() + (arrDetalleValores[0].toString() + "-" + arrDetalleValores[1].toString() + "-" +arrDetalleValores[2].toString() + "-" +arrDetalleValores[3].toString() + "-" +arrDetalleValores[4].toString() + (arrDetalleValores.length >= 6 ? "-" + arrDetalleValores[5] : "")).length())) + 
									 	 	 (arrDetalleValores[0].toString() + "-" + arrDetalleValores[1].toString() + "-" +arrDetalleValores[2].toString() + "-" +arrDetalleValores[3].toString() + "-" +arrDetalleValores[4].toString()+ (arrDetalleValores.length >= 6 ? "-" + arrDetalleValores[5] : "")).toString() +
									 	 	 Tools.newLine;
							 else if (arrDetalleValores.length == 3)
								 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) +
								 			 arrDetalleLoteria[0].toString() + 
	   									 	 Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleLoteria[0].toString().length() + (arrDetalleValores[0].toString() + "-" + arrDetalleValores[1].toString() + "-" +arrDetalleValores[2].toString() + "         ").length())) +
   									 	 	 (arrDetalleValores[0].toString() + "-" + arrDetalleValores[1].toString() + "-" +arrDetalleValores[2].toString()).toString() +   									 	 	 
   									 	 	 Tools.newLine;   							 
						 }
					}
				 }	
			}	 
			// Detalle2 holds '|'-separated entries of the form name:v0,v1,v2,v3,v4. Each prints
			// the name on its own line, then v2 (number-formatted), v3 and v4 in three columns of
			// (width-1)/3 characters, 13 each for width 40.
			if (chkResumenLoteria.isSelected())
			{
				Detalle = Tools.getString(obj.getProperty("Detalle2").toString()); 
				if (!Detalle.isEmpty())
				{
					 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Resumen Por Loterias","", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "LOTERIAS            " + "          " + "     " + Tools.newLine;
					 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "VENDIDO     " + "SACADO       " +"BALANCE      " + Tools.newLine; 
					 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					 
					 arrLoterias  = null;
					 arrDetalleLoteria = null;
					 arrDetalleValores = null;
					 arrLoterias  = Detalle.split("[|]");
					 if (arrLoterias.length > 0)
					 {
						 for (I = 0; I < arrLoterias.length; I++)
						 {
							 arrDetalleLoteria = arrLoterias[I].split("[:]");
							 arrDetalleValores = arrDetalleLoteria[1].split(",");
							 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleLoteria[0].toString() + Tools.newLine;							 
							 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.formarNumber(arrDetalleValores[2].toString()) + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) -  Tools.formarNumber(arrDetalleValores[2].toString()).length())+  arrDetalleValores[3].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) -  arrDetalleValores[3].toString().length()) +  arrDetalleValores[4].toString() + Tools.space(((Tools.config.getPrintFootLineCount() - 1) / 3) -  arrDetalleValores[4].toString().length()) + Tools.newLine;
						 }
						 // After the loop arrDetalleValores holds the last entry, so the valid and
						 // null counts come from v0 and v1 of that entry only.
						 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Cnt. T. Validos: " + arrDetalleValores[0].toString() + Tools.newLine;
						 strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Cnt. T. Nulos: " + arrDetalleValores[1].toString() + Tools.newLine;						 						 
					 }	
				}	
			}

			// Detalle4 is text with a ':' followed by comma-separated label=value pairs. The first
			// five pairs are required and up to nine are printed, each with its formatted value
			// right-aligned at width - (label length + value length).
			if (chkResumenFinal.isSelected())
			{
				Detalle = Tools.getString(obj.getProperty("Detalle4").toString()); 
				if (!Detalle.isEmpty())
				{																								
				    strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Resumen Final","", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					
					arrDetalleValores = null;
					// Only the part after the first ':' is used; text after a second ':' is
					// dropped, and a Detalle4 with no ':' fails when index 1 is read.
					arrDetalleValores  = Detalle.split("[:]");
						
					if (arrDetalleValores.length > 0)
					{
						arrDetalleValores  = arrDetalleValores[1].split("[,]");
						if (arrDetalleValores.length > 0)
						{
							arrDetalleValores2 = arrDetalleValores[0].split("[=]");
							strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;							 							
							arrDetalleValores2 = arrDetalleValores[1].split("[=]");
							strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;						
							arrDetalleValores2 = arrDetalleValores[2].split("[=]");
							strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;							
							arrDetalleValores2 = arrDetalleValores[3].split("[=]");
							strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;							
							arrDetalleValores2 = arrDetalleValores[4].split("[=]");
							strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;																								
							if (arrDetalleValores.length >= 6)
							{
								arrDetalleValores2 = arrDetalleValores[5].split("[=]");
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							}
							if (arrDetalleValores.length >= 7)
							{
								arrDetalleValores2 = arrDetalleValores[6].split("[=]");
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							}
							if (arrDetalleValores.length >= 8)
							{
								arrDetalleValores2 = arrDetalleValores[7].split("[=]");
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							}
							if (arrDetalleValores.length >= 9)
							{
								arrDetalleValores2 = arrDetalleValores[8].split("[=]");
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;
							}							
						}
					}
				}
			}
				// This separator and the Detalle5 total print even when Resumen Final is unchecked
				// or Detalle4 is empty. The total appears only if Detalle5 contains '='.
				strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
				// Only the first two '='-separated parts are used, as label and value,
				// right-aligned like the Resumen Final rows.
				arrDetalleValores2 = Tools.getString(obj.getProperty("Detalle5").toString()).split("[=]");


				if (arrDetalleValores2.length > 1)				
				{
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores2[0].toString() + Tools.space(Tools.config.getPrintFootLineCount()-(arrDetalleValores2[0].toString().length() + Tools.formarNumber(arrDetalleValores2[1].toString()).length())) + Tools.formarNumber(arrDetalleValores2[1].toString()) + Tools.newLine;												
				}
				
				//Detalle.Ganadores
				if (chkImprimeTicketGanador.isSelected())
				{
					// Detalle6 starts with "TicketGanadores:"; the section is skipped when nothing
					// follows that prefix.
					Detalle = Tools.getString(obj.getProperty("Detalle6").toString()); 					
					if (!Detalle.replace("TicketGanadores:", "").isEmpty())
					{						
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Ganadores","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket    Apostado    Ganado" + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						// Rows come from the text after the first ':', separated by '|', and each
						// must have three comma-separated fields printed in columns of width/3.
						arrDetalleLoteria = Detalle.split("[:]");
						arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
						Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
						
						for (String loteria : arrDetalleLoteria) 
						{
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
							{							
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
							}
						}
					}
				}
				//Detalle.Nulos
				if (chkTicketNulos.isSelected())
				{
					// This separator prints whenever the box is checked, even when the list of
					// null tickets is empty.
					strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
					Detalle = Tools.getString(obj.getProperty("Detalle7").toString()); 					
					// Detalle7 rows follow the prefix as '|'-separated ticket,time,amount triples,
					// each needing all three fields.
					if (!Detalle.replace("TicketNulos:", "").isEmpty())
					{
						Detalle = Detalle.replace("TicketNulos:", "");						
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Nulos","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora     Apostado" + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine ;
						arrDetalleLoteria = Detalle.split("[|]");
						Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
						
						for (String loteria : arrDetalleLoteria) 
						{
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
							{							
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
							}
						}
					}
				}								
				// Printed on every run, whichever sections are checked.
				strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
				//Detalle.Pagados
				if (chkTicketPagados.isSelected())
				{
					Detalle = Tools.getString(obj.getProperty("Detalle8").toString()); 
					if (!Detalle.replace("TicketPagados:", "").isEmpty())
					{
						Detalle = Detalle.replace("TicketPagados:", "");		
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Ticket Pagados","", Tools.config.getPrintFootLineCount()) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket      Hora      Monto" + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine ;
						arrDetalleLoteria = Detalle.split("[|]");											
						Integer cntCaracter = Tools.config.getPrintFootLineCount()/3;
						// Sums the third field of each paid row with Double.valueOf; rows "10.50"
						// and "4.50" give 15.0, passed to Tools.formatMonto. A non-numeric amount
						// throws, and the caller's catch shows the message.
						Double monto = 0.0;
						
						for (String loteria : arrDetalleLoteria) 
						{
							arrDetalleValores = loteria.split("[,]");
							if (arrDetalleValores.length > 0)
							{							
								strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + arrDetalleValores[0].toString() + Tools.space(cntCaracter - arrDetalleValores[0].toString().length()) + arrDetalleValores[1].toString() + Tools.space(cntCaracter - arrDetalleValores[1].toString().length()) + arrDetalleValores[2].toString() + Tools.newLine;
								monto += Double.valueOf(arrDetalleValores[2].toString());
							}
						}
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Total Pagado: " + Tools.formatMonto(monto) + Tools.newLine;
					}
				}
		    if (!visualizar)
		    {
			    // Eight blank lines feed the paper past the cutter before the cut sequence, then
			    // two more follow it.
			    strDatos += Tools.newLine + Tools.newLine + Tools.newLine + Tools.newLine + Tools.newLine + Tools.newLine + Tools.newLine + Tools.newLine; 
			   	strDatos += new String(cutP);
			   	strDatos += Tools.newLine + Tools.newLine;
			}
	    }
		return strDatos;	
	}		
	/**
	 * The four flags sent are null, winning, paid and per-lottery tickets as "1" or "0"; Premios
	 * and Resumen Final are not sent and only decide what crearDatatoPrint writes. Any exception,
	 * including a parse error in the reply, is shown as an error message and the window stays
	 * open.
	 */
	private void VisualizaReporte()
	{
		FrmVisorHTML objFrm = null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		SoapObject obj;		
		String data;

		try
		{
			String dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			String dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());			
			obj = ObjSer.ReporteResumenGral(dateFrom,
					  					    dateTo,
					  					    (chkTicketNulos.isSelected() ? "1" : "0"),
					  					    (chkImprimeTicketGanador.isSelected() ? "1" : "0"),
					  					    (chkTicketPagados.isSelected() ? "1" : "0"),
					  					    (chkResumenLoteria.isSelected() ? "1" : "0"));			
			
			data = crearDatatoPrint(true, obj);
			// The viewer receives the text, mode 1, a title and the raw reply; nulling the local
			// variables afterwards only drops these references.
			objFrm =  new FrmVisorHTML(data, 1, "Resumen de Ventas", obj);
			objFrm = null;
			ObjSer = null;	
		}
		catch  (Exception ex)
		{
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
			objFrm = null;
			ObjSer = null;	
		}
	}
	/**
	 * Uses a different service method from VisualizaReporte, with the same four flags plus four
	 * fixed "0" values. After printing it shows a confirmation and then closes the window; on any
	 * exception the window stays open and the error text is shown.
	 */
	private void Imprimir()
	{		
		WebServiceHelper ObjSer = new WebServiceHelper();
		String dateFrom = "";
		String dateTo = "";
		String data = "";
		SoapObject obj;
		
		try
		{
			dateFrom = dateFormat.format(txtFechaDesde.getModel().getValue());
			dateTo = dateFormat.format(txtFechaHasta.getModel().getValue());			
			obj = ObjSer.ReporteResumenVentas(dateFrom,
					  					    dateTo,
					  					    (chkTicketNulos.isSelected() ? "1" : "0"),
					  					    (chkImprimeTicketGanador.isSelected() ? "1" : "0"),
					  					    (chkTicketPagados.isSelected() ? "1" : "0"),
					  					    (chkResumenLoteria.isSelected() ? "1" : "0"),
					  					    "0",
					  					    "0",
					  					    "0",
					  					    "0");									
			data = crearDatatoPrint(false, obj);
			Tools.printData(data);
			mostrarMensaje("Reporte Impreso",Tools.MENSAJE_INFO,"");
			Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
			// Posting WINDOW_CLOSING sends the close through the normal path, so DISPOSE_ON_CLOSE
			// disposes the frame and any window listeners are told.
			ventana.getToolkit().getSystemEventQueue().postEvent( new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));							
			ObjSer = null;	
		}
		catch  (Exception ex)
		{
			mostrarMensaje(ex.getMessage(),Tools.MENSAJE_ERROR,"");
			ObjSer = null;	
		}					
	}
	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize()
	{
		// Each call replaces the static frame reference. With a null layout, every component's
		// position and size comes from the setBounds call in its getter.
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
		frmReporteResumen.getContentPane().add(getChkPremios());
		frmReporteResumen.getContentPane().add(getLblSeleccioneLasSecciones());
		frmReporteResumen.getContentPane().add(getChkResumenLoteria());
		frmReporteResumen.getContentPane().add(getChkRecarga());
		frmReporteResumen.getContentPane().add(getChkResumenFinal());
		frmReporteResumen.getContentPane().add(getChkImprimeTicketGanador());
		frmReporteResumen.getContentPane().add(getChkTicketNulos());
		frmReporteResumen.getContentPane().add(getChkTicketPagados());		
		frmReporteResumen.setBounds(100, 100, 717, 336);		
		// Closing disposes only this frame, not the application.
		frmReporteResumen.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	/**
	 * Logo panel in the top-left corner; like the other getters it creates its component once and
	 * returns the same one later.
	 */
	private JPanel getPanel()
	{
		if (panel == null)
		{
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
	 * A new model and date panel are built on every call, but only the first call's picker is
	 * kept. The month is reduced by one because the model counts months from zero, so "05-03-"
	 * gives day 5 and month index 2. Without three date parts the model keeps its default date.
	 */
	private JDatePickerImpl getTxtFechaHasta() {
		
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		// Marks the date as selected so the picker starts with it chosen and formatting its value
		// has a date to work on.
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
		
		if (txtFechaHasta == null)
		{
		    txtFechaHasta = new JDatePickerImpl(datePanel, new DateLabelFormatter());		
			txtFechaHasta.setBounds(229, 106, 167, 27);
		}
		return txtFechaHasta;
	}
	/**
	 * The listener runs the web call on the Swing event thread, so the window does not respond
	 * until the call returns.
	 */
	private JButton getBtnVisualizar() {
		if (btnVisualizar == null) {
			btnVisualizar = new JButton("Visualizar");			
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0)
				{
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
				public void actionPerformed(ActionEvent e)
				{
					Imprimir();
				}
			});
			btnImprimir.setBounds(290, 242, 132, 45);
		}
		return btnImprimir;
	}
	/**
	 * Closes through a posted WINDOW_CLOSING event, the same way Imprimir does after printing.
	 */
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue().postEvent( new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));			
				}
			});
			btnSalir.setBounds(434, 242, 130, 45);
		}
		return btnSalir;
	}
	/**
	 * Seeded exactly like getTxtFechaHasta, so both pickers start on the same day.
	 */
	private JDatePickerImpl getTxtFechaDesde()
	{
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3)
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1]) - 1, Integer.valueOf(arrDatoFecha[0]));
		model.setSelected(true);
		JDatePanelImpl datePanel = new JDatePanelImpl(model);
	
		if (txtFechaDesde == null)
		{
			txtFechaDesde = new JDatePickerImpl(datePanel, new DateLabelFormatter());
			txtFechaDesde.setBounds(229, 72, 167, 27);
		}
		return txtFechaDesde;
	}
	/**
	 * Starts checked; it is not sent to the service and only controls the Premios section built
	 * from Detalle1.
	 */
	private JCheckBox getChkPremios()
	{
		if (chkPremios == null)
		{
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
			lblSeleccioneLasSecciones = new JLabel("Seleccione las Secciones a Presentar.....................................................................................................................................................................................");
			lblSeleccioneLasSecciones.setForeground(new Color(51, 51, 255));
			lblSeleccioneLasSecciones.setBounds(12, 135, 683, 16);
		}
		return lblSeleccioneLasSecciones;
	}
	/**
	 * Starts unchecked; it is sent to both service methods as a flag and also controls the
	 * Detalle2 section.
	 */
	private JCheckBox getChkResumenLoteria()
	{
		if (chkResumenLoteria == null)
		{
			chkResumenLoteria = new JCheckBox("Resumen Por Loterias");			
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
	/**
	 * Starts checked; it is not sent to the service and only controls the Detalle4 section.
	 */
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
	 * Created unchecked; the constructor then enables or disables it from the configuration.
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
	/**
	 * Sent to the service as the first flag and controls the Detalle7 section.
	 */
	private JCheckBox getChkTicketNulos() {
		if (chkTicketNulos == null) {
			chkTicketNulos = new JCheckBox("Ticket Nulos");
			chkTicketNulos.setForeground(Color.WHITE);
			chkTicketNulos.setBackground(Color.GRAY);
			chkTicketNulos.setBounds(148, 185, 163, 23);
		}
		return chkTicketNulos;
	}
	/**
	 * Sent to the service as the third flag and controls the Detalle8 section with its paid total.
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
