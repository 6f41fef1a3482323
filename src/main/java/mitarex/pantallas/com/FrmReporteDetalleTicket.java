/*
 * Builds a ticket-detail sales report for one lottery and one day, and either previews it in a
 * report viewer or sends it to the printer. The constructor first takes the default date from a
 * point-of-sale screen's lottery-date field. It then builds the absolute-layout window, fills the
 * lottery list from the web service and applies translated texts. Both action buttons share one
 * path: format the picked date, look up the lottery id by the combo index in arrLoterias, fetch
 * the report object, and turn it into text with crearDatatoPrint, which adds printer control
 * sequences only when printing.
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
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.JDatePanelImpl;
import net.sourceforge.jdatepicker.impl.JDatePickerImpl;
import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.DateLabelFormatter;
import tools.LangMan;
import tools.Tools;

public class FrmReporteDetalleTicket {

	/**
	 * Static, so every new instance overwrites it in initialize; SetLanguage retitles the window
	 * through this field.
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
	 * Filled by FillCombo in the same order as the combo entries, so a combo index is also an
	 * index here; it stays null if the lottery lookup throws.
	 */
	private ArrayList<LoteriaHelper> arrLoterias ;
	/**
	 * Pattern used to send the picked date to the report service.
	 */
	private SimpleDateFormat dateFormat;
	/**
	 * Day, month and year parts of the point-of-sale date; must be set before initialize runs,
	 * because getTxtFecha reads it there.
	 */
	String [] arrDatoFecha = new String [0]; 
	/**
	 * Uses the first non-null lottery-date field among the point-of-sale screens, and only that
	 * one. If its text is empty, the array stays empty even when a later screen has a date.
	 * getTxtFecha then keeps the picker's default date, because it needs three parts.
	 */
	public FrmReporteDetalleTicket() {
		dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		if(FrmPuntoVenta.txtFechaLoteria != null){
			if(FrmPuntoVenta.txtFechaLoteria.getText().isEmpty()==false){
				// Only the first ten characters are split on '-', so text in dd-MM-yyyy form gives
				// the parts in day, month, year order, which is what getTxtFecha expects.
				arrDatoFecha = FrmPuntoVenta.txtFechaLoteria.getText().substring(0,10).split("[-]");
			}	
		}else if(FrmPuntoVentaUS.txtFechaLoteria != null){
			if(FrmPuntoVentaUS.txtFechaLoteria.getText().isEmpty()==false){
				arrDatoFecha = FrmPuntoVentaUS.txtFechaLoteria.getText().substring(0,10).split("[-]");
			}	
		}else if(FrmPuntoVentaTouch17.txtFechaLoteria != null){
			if(FrmPuntoVentaTouch17.txtFechaLoteria.getText().isEmpty()==false){
				arrDatoFecha = FrmPuntoVentaTouch17.txtFechaLoteria.getText().substring(0,10).split("[-]");
			}
		}else if(FrmPuntoVentaLTK.txtFechaLoteria != null){
			if(FrmPuntoVentaLTK.txtFechaLoteria.getText().isEmpty()==false){
				arrDatoFecha = FrmPuntoVentaLTK.txtFechaLoteria.getText().substring(0,10).split("[-]");
			}			
		}else if(FrmPuntoVentaV2.txtFechaLoteria != null){
			if(FrmPuntoVentaV2.txtFechaLoteria.getText().isEmpty()==false){
				arrDatoFecha = FrmPuntoVentaV2.txtFechaLoteria.getText().substring(0,10).split("[-]");
			}			
		}else if(FrmPuntoVentaUSV2.txtFechaLoteria != null){
			if(FrmPuntoVentaUSV2.txtFechaLoteria.getText().isEmpty()==false){
				arrDatoFecha = FrmPuntoVentaUSV2.txtFechaLoteria.getText().substring(0,10).split("[-]");
			}
		}	
		// initialize must run first: FillCombo inserts into the combo it creates, and SetLanguage
		// sets texts on its components.
		initialize();
		FillCombo();
		// For DO the literal texts set in the getters stay; any other language replaces them with
		// translated items.
		if(Tools.config.getLanguage().equalsIgnoreCase("DO")==false){
			SetLanguage();
		}
	}
	private void SetLanguage(){
		btnVisualizar.setText(LangMan.getLanguageItem("LB_VISUALIZE", Tools.config.getLanguage()));
		btnImprimir.setText(LangMan.getLanguageItem("LB_PRINT2", Tools.config.getLanguage()));
		btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
		frame.setTitle(LangMan.getLanguageItem("LB_TICKETDETAILSCREEN", Tools.config.getLanguage()));
		lblLoteria.setText(LangMan.getLanguageItem("LB_LOTERIASTEXT", Tools.config.getLanguage()));
		lblFecha.setText(LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()));	
	}
	/**
	 * Shows a modal message over this window. A non-empty messageCode replaces the message with
	 * its translation. Type 1 puts each '|'-separated part on its own line, so "a|b" becomes two
	 * lines. Types 1 and 2 use the MSG0039 title, type 3 uses MSG0040, and any other type leaves
	 * the title empty.
	 */
	private void mostrarMensaje(String message,Integer tipomensaje,String messageCode){
		String[] arrErrores = new String[0];
		String titulo="";
		if (messageCode.isEmpty() ==false){
			message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
		} 
		if (message == null)
			message = "";
		switch (tipomensaje) {
		  case 1:  
			  arrErrores = message.split("[|]");
			  if (arrErrores.length > 1){
				  message="";	
				  for (String mensaje : arrErrores) {
					  message += mensaje + Tools.newLine;
				  }		  
			  }
			  titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			  break;
		  case 2:  
			  titulo=LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
			  break;
		  case 3:  
			  titulo=LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
			  break;
		}
		Boolean aceptado=true;
		// The owner is the window that holds btnSalir, so the components must already be in the
		// frame; the cast assumes that window is a JFrame.
		JFrame ventana = (JFrame) SwingUtilities.getWindowAncestor(btnSalir);
		JDialog framedialog = new JDialog(ventana,titulo,true);
		JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog,message);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = ventana.getSize();
		Point p = ventana.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		// Final size is fixed at 500 by 330, placed a quarter of the parent's width and height in
		// from its corner, overriding the earlier pack sizes.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4,500,330);
		// The dialog is modal, so this call blocks until it is closed.
		framedialog.setVisible(true);				
		if (framedialog.isVisible()==false && keyboard.enEdicion==false){
			aceptado = keyboard.Aceptado;
		}	
	} 	
	private void FillCombo(){
		WebServiceHelper ObjSer = new WebServiceHelper();
		Integer I=0;
		try {
			arrLoterias = ObjSer.BuscarLoteriasActivas();
			for (I = 0; I <= arrLoterias.size()-1; I++) {
				cboLoterias.insertItemAt(arrLoterias.get(I).getDescripcion(), I); 
			}
		} catch (Exception e) {
			// On failure the combo stays empty, and later report requests fail and show their own
			// error.
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");	
		}
	}
	/**
	 * Turns the report object into plain text; an object with no properties gives an empty string.
	 * With visualizar false it adds the configured printer head, head-cancel and paper-cut
	 * sequences plus blank feed lines. Detalle1 holds products separated by '|', each written as
	 * name:plays with the plays separated by ','; the first product is laid out in four columns,
	 * the others in up to three.
	 */
	private String crearDatatoPrint(Boolean visualizar,SoapObject obj){
		ArrayList<String> arrDatos = new ArrayList<String>();
		String strDatos = "";
		String [] arrProductos = new String[0];
		String [] arrJugadas = new String[0];
		String [] arrProductoJugada = new String[0];
		String Detalle="";
		Integer contadorIni= 0;
		Integer contador= 0;
		String jugadaInsertada ="";
		Integer acum = 0; 
		Integer I= 0;
		Integer divisor=0;
		if(obj.getPropertyCount()>0){
			Detalle = Tools.getString(obj.getProperty("Detalle1").toString());			
			if (visualizar==false){
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
			}
			if (Tools.config.getLineaRecibo1().isEmpty()==false){
				strDatos += Tools.Center(Tools.config.getLineaRecibo1().trim(), "", Tools.config.getPrintHeadLineCount()-1).toString() + Tools.newLine;
			}
			if (Tools.config.getLineaRecibo2().isEmpty()==false){
				strDatos += Tools.Center(Tools.config.getLineaRecibo2().trim(), "", Tools.config.getPrintHeadLineCount()-1) + Tools.newLine;
			}			
			if (visualizar==false){
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
			}
			// Separator and header lines use the configured footer width minus one, and every line
			// starts with the margin for the configured printer type.
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "FECHA LISTADO=> " +  obj.getProperty("FechaDesdeStr").toString() + Tools.newLine;
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "FECHA IMPRESION=> " +  obj.getProperty("FechaStr").toString() + Tools.newLine;
			// The branch text is padded with spaces toward half the footer width before being
			// passed to Center together with the terminal text.
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("Sucursal=> " +
					Tools.BancaIDExterno +
			Tools.space((Tools.config.getPrintFootLineCount()/2)-("Sucursal: " + Tools.BancaIDExterno).length()) 
			,"Terminal: " + Tools.TerminalIdExterno
			,Tools.config.getPrintFootLineCount()-1) + Tools.newLine ;
			// The lottery name comes from the combo selection, not from the report object.
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Loteria=> " +  cboLoterias.getSelectedItem().toString() + Tools.newLine;
			strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
			// The plays section is written only when Detalle1 is non-empty.
			if (Detalle.isEmpty()==false){
				strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center("QUINIELAS", "", Tools.config.getPrintFootLineCount()-1) + Tools.newLine;			
				strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-") + Tools.newLine;
				strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Num-Cant Num-Cant Num-Cant Num-Cant" + Tools.newLine;
				strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-",Tools.config.getPrintFootLineCount()-1) + Tools.newLine;
				arrProductos = Detalle.split("[|]");
				if(arrProductos.length>0){
					arrProductoJugada = arrProductos[0].split("[:]");
					// Each product entry must contain ':'; without one, indexing [1] throws and
					// the calling method shows the error message.
					arrJugadas = arrProductoJugada[1].split("[,]");
					// the first 25 plays open the rows, the rest are appended as further columns
					for (String jugada : arrJugadas) {
						contadorIni +=1;
						if(contadorIni<=25){
							arrDatos.add(jugada + Tools.space(9-jugada.length()));
						}
						if(contadorIni>25){
							// Example: play 26 lands on row 0 and play 50 on row 24, which resets
							// contador to 0 and raises acum to 1. Plays 51 to 75 form the third
							// column, and plays 76 to 100, with acum 2, form the fourth, each one
							// ending its row with a line break.
							jugadaInsertada = arrDatos.get(contador);
							jugadaInsertada  +=  jugada + Tools.space(9-jugada.length());
							if(acum == 2){
								jugadaInsertada +=  Tools.newLine;
							}
							arrDatos.set(contador, jugadaInsertada);
							if(contador==24){
								contador=0;
								acum +=1;
							}else{
								contador +=1;	
							}							
						}
					}
					for (String dato: arrDatos){
						// Rows already ended by the fourth column get no second line break.
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + dato + (dato.endsWith(String.valueOf(Tools.newLine)) ? "" : Tools.newLine);
					}
				}
				if(arrProductos.length>1){
					for(I=1;I<arrProductos.length;I++){
						// Counters and the row list start fresh for each further product.
						contadorIni= 0;
						contador= 0;
						acum = 0; 	
						arrDatos = new ArrayList<String>();
						arrProductoJugada = null;
						arrJugadas = null;
						arrProductoJugada = arrProductos[I].split("[:]");
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-") + Tools.newLine;
						// The product name is centred on a fixed width of 39, not on the
						// configured footer width.
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Center(arrProductoJugada[0], "", 39) + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-") + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Num-Cant    Num-Cant    Num-Cant" + Tools.newLine;
						strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.Separator("-") + Tools.newLine;
						arrJugadas = arrProductoJugada[1].split("[,]");
						// divisor is the number of rows, rounded up. For example, with
						// 9 plays divisor is 3. Plays 1-3 open the rows, 4-6 form the second
						// column, and 7-9 form the third column with a line break. Rows left short
						// of three columns get their line end when printed. With 3 plays or fewer,
						// the plays share one line.
						if(arrJugadas.length>3){
							divisor = ((arrJugadas.length+2)/3) ;
						}else{
							divisor = arrJugadas.length;
						}
						// the first 'divisor' plays open the rows, the rest are appended as further columns
						for (String jugada : arrJugadas) {
							contadorIni +=1;
							if(contadorIni<= divisor){
								arrDatos.add(jugada + Tools.space(13-jugada.length()));
							}
							if(contadorIni > divisor){
								jugadaInsertada = arrDatos.get(contador);
								jugadaInsertada  +=  jugada + Tools.space(13-jugada.length());
								// acum is 1 only while filling the third column, which closes each
								// row.
								if(acum == 1){
									jugadaInsertada +=  Tools.newLine;
								}
								arrDatos.set(contador, jugadaInsertada);
								// Row divisor-1 is the last row, so the next play goes back to row
								// 0 in the next column.
								if(contador==divisor-1){
									contador=0;
									acum +=1;
								}else{
									contador +=1;	
								}							
							}
						}
						for (String dato: arrDatos){
							// With more than 3 plays each row gets a line end unless the third
							// column already added one; with 3 or fewer none is added here.
							strDatos += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + dato + (arrJugadas.length > 3 && !dato.endsWith(Tools.newLine) ? Tools.newLine : "");
						}
						// Ends the shared line when there are 3 plays or fewer, and leaves a blank
						// line after a multi-row product.
						strDatos += Tools.newLine;
					}
				}				
			}
			// Seven blank lines feed the paper before the cut sequence.
			if (visualizar==false){
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;	
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
				strDatos += new String(Tools.getCharacterValues(Tools.config.getPrintCutPaper()));
				strDatos += Tools.newLine;
				strDatos += Tools.newLine;
			}
		}
		return strDatos;
	}
	/**
	 * Fetches the report for the picked date and the selected lottery, then opens the preview with
	 * text that has no printer codes. A failure is shown as an error message instead, including no
	 * selection, where index -1 makes the list lookup throw.
	 */
	private void VisualizaReporte(){
		FrmVisorReporte objFrm= null;
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data="";
		try {
			String dateFrom = dateFormat.format(txtFecha.getModel().getValue());
			data = crearDatatoPrint(true,ObjSer.ReporteDetalleVentas(dateFrom, arrLoterias.get(cboLoterias.getSelectedIndex()).getIdLoteria().toString()));
			objFrm = new FrmVisorReporte(data);     
			// The viewer window is shown through its static frame field after construction.
			FrmVisorReporte.frame.setVisible(true);       
			objFrm = null;
			ObjSer = null;
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");	
			objFrm = null;
			ObjSer = null;
		}finally{
			objFrm = null; 
			ObjSer = null;
		} 
	} 
	/**
	 * Same fetch as VisualizaReporte, but it builds printer text, sends it to the printer,
	 * confirms, and then closes this window.
	 */
	private void Imprimir(){
		WebServiceHelper ObjSer = new WebServiceHelper();
		String data="";
		try {
			String dateFrom = dateFormat.format(txtFecha.getModel().getValue()); 
			data = crearDatatoPrint(false,ObjSer.ReporteDetalleVentas(dateFrom, arrLoterias.get(cboLoterias.getSelectedIndex()).getIdLoteria().toString()));
			Tools.printData(data);
			// The confirmation is modal, so the window closes only after it is dismissed.
			mostrarMensaje("Reporte Impreso", Tools.MENSAJE_INFO, "");	
			Window ventana = SwingUtilities.getWindowAncestor(btnImprimir);
			// Posting WINDOW_CLOSING follows the normal close path, which disposes this frame
			// under DISPOSE_ON_CLOSE; after a failure the window stays open.
			ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
		} catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
			ObjSer = null;
		}finally{ 
			ObjSer = null;
		}		
	} 
	/**
	 * Creates a new frame and places every component with fixed pixel bounds, since the layout is
	 * null; each getter creates its component on first call.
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
		// Closing disposes only this window rather than exiting the application.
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
			label = new JLabel(Tools.IMG_LOGO);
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
	 * The combo is created empty; FillCombo adds the entries after initialize.
	 */
	private JComboBox getCboLoterias() {
		if (cboLoterias == null) {
			cboLoterias = new JComboBox<String>();
			cboLoterias.setBounds(159, 73, 250, 27);
		}
		return cboLoterias;
	}
	/**
	 * Builds a date model, set from arrDatoFecha when it has at least three parts; otherwise the
	 * model keeps its own default. The month is reduced by one because the model counts months
	 * from zero, so a month part "03" becomes 2. Non-numeric parts make Integer.valueOf throw,
	 * which aborts the constructor. Only the first call attaches the model, because later calls
	 * return the existing picker.
	 */
	private JDatePickerImpl getTxtFecha(){
		UtilDateModel model = new UtilDateModel();
		if (arrDatoFecha.length >= 3) {
			model.setDate(Integer.valueOf(arrDatoFecha[2]), Integer.valueOf(arrDatoFecha[1])-1, Integer.valueOf(arrDatoFecha[0]));
		}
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
			btnVisualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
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
			btnImprimir.addActionListener(new ActionListener() {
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
					// Posts WINDOW_CLOSING instead of disposing directly, so the close follows the
					// same path as the title-bar button.
					Window ventana = SwingUtilities.getWindowAncestor(btnSalir);
					ventana.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(ventana, WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setBounds(276, 189, 132, 45);
		}
		return btnSalir;
	} 
}
