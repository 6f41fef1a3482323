/*
 * Builds an HTML report window: the constructor stores the report text, report type, title and
 * SOAP response in fields, publishes a new JFrame in the static frame field, and schedules the
 * rest of the setup on the Swing event thread. That scheduled Runnable creates a read-only HTML
 * editor pane with added style rules, gets the markup from createHtmlFromData and shows the
 * window. Type 1 is built by parsing delimited strings from the SoapObject properties Detalle1,
 * Detalle2, Detalle4, Detalle5 and Detalle6. Types 2 and 3 wrap the raw Data text under the two
 * receipt header lines from Tools.config.
 */
package mitarex.pantallas.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import org.ksoap2.serialization.SoapObject;

import tools.Tools;

public class FrmVisorHTML  {

	/**
	 * Static, so it always holds the frame of the most recently constructed viewer; the
	 * constructor assigns it before the window is filled, so callers can reach it at once.
	 */
	public  static JFrame frame;
	private JLabel lblVisorDeReporte;
	private JTextArea txtVisor = null;
	private JButton cmdSalir;
	private JScrollPane scrollPane;
	/**
	 * Raw text placed unescaped into one table cell by report types 2 and 3, so any markup it
	 * holds is rendered as HTML.
	 */
	private String Data = "";
	private  Integer TipoReporte = 0;
	private String Titulo = "";
	/**
	 * Response read only by the type 1 builder, which expects the properties Detalle1, Detalle2,
	 * Detalle4, Detalle5, Detalle6, FechaDesdeStr, FechaHastaStr and FechaStr.
	 */
	SoapObject Objeto = null;
	

	public FrmVisorHTML(String data, Integer tipoReporte, String titulo, SoapObject objeto) {
		Data = data;
		TipoReporte = tipoReporte;
		Titulo = titulo;
		Objeto = objeto;
		// The window is filled later on the event dispatch thread; callers show it through frame.
		// The fields are assigned first because the Runnable reads them, not the parameters.
		final JFrame j = new JFrame(titulo);
		// Closing disposes only this window instead of ending the application.
		j.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame = j;
		// Swing components are created and shown on the event dispatch thread, so the window is
		// still empty when the constructor returns.
		SwingUtilities.invokeLater(new Runnable() {
	          public void run() {
	              JEditorPane jEditorPane = new JEditorPane();
	              jEditorPane.setEditable(false);
	              JScrollPane scrollPane = new JScrollPane(jEditorPane);
	              HTMLEditorKit kit = new HTMLEditorKit();
	              // The kit must be installed before its style sheet is taken, so the rules below
	              // go to the kit that creates the document.
	              jEditorPane.setEditorKit(kit);


	              // add some styles to the html
	              StyleSheet styleSheet = kit.getStyleSheet();
	              // These rules are added before createDefaultDocument, which is why the new
	              // document picks them up.
	              styleSheet.addRule("body {color:#000; font-family:times; margin: 4px; }");
	              styleSheet.addRule("h1 {color: blue;}");
	              styleSheet.addRule("h3 {color: blue;}");
	              styleSheet.addRule("h2 {color: #005FB3;}");
	              styleSheet.addRule("pre {font : 10px monaco; color : black; background-color : #fafafa; }");
	              styleSheet.addRule("span {font : 14px monaco; color : black; background-color : #fafafa; }");

	              // build the html for the requested report type
	              String htmlString = createHtmlFromData(TipoReporte,Data);
	              


	              // create a document, set it on the jeditorpane, then add the html
	              Document doc = kit.createDefaultDocument();
	              jEditorPane.setDocument(doc);
	              // setText parses the HTML into the styled document set on the line before.
	              jEditorPane.setText(htmlString);
	              j.getContentPane().add(scrollPane, BorderLayout.CENTER);
	              j.setSize(new Dimension(800, 600));
	              // A null argument centers the window on the screen.
	              j.setLocationRelativeTo(null); 
	              j.setVisible(true);
          }});

	}
	/**
	 * Dispatches on the report type: 1 sales summary, 2 balance, 3 ticket listing; any other value
	 * returns an empty string, so the pane shows nothing, and a null tipo throws
	 * NullPointerException when the switch unboxes it.
	 */
	private String createHtmlFromData(Integer tipo, String data){
		String result = "";
		switch(tipo){
		  case 1:
			result = CrearReporteResumenVentas(data);  
			break;
		  case 2:
			result = CrearReporteBalance(data);
			break;
		  case 3:
			result = CrearReporteListadoTicketCuadre(data);	  
			break;
		} 	
		return result;
	}
	
	/**
	 * Ignores the data parameter and builds everything from Objeto; if Objeto has no properties
	 * the result is an empty string. Sections are built separately and joined in the order prizes,
	 * summary by lottery, final summary, winning tickets.
	 */
	private String CrearReporteResumenVentas(String data){
		String result = "";
		String strDatos = "";
		String[] arrLoterias =new String[0];
		String[] arrDetalleLoteria =new String[0];
		String[] arrDetalleValores =new String[0]; 
		String[] arrDetalleValores2 =new String[0];
		String Detalle = "";
		String premios = "";
		String resumenloteria = "";
		String resumenFinal = "";
		String ticketGanador = "";
		Integer indice = 0;
		
		if (Objeto.getPropertyCount() > 0) {
			// Detalle1 holds entries separated by '|', each "name:Premios=a-b-c-d-e-f"; for
			// example "L1:Premios=10-20-30-1-2-3" becomes a row with L1 and the six values.
			Detalle = Tools.getString(Objeto.getProperty("Detalle1").toString());
	    	 if(!Detalle.isEmpty())
	    	 {
	    		 premios = premios + "<table>\n"; 
	    		 premios = premios + "<tr style='background-color: #005FB3; color: #ffffff;'><td>Loterias</td><td>1ro</td><td>2do</td><td>3ro</td><td>Pick3</td><td>Pick4</td><td>Pick5</td></tr>\n"; 
	    		 // Splitting on the regex class "[|]" matches a literal pipe, which a bare "|"
	    		 // would not.
	    		 arrLoterias =Detalle.split("[|]");
	    		 for(String loteria : arrLoterias)
	    		 {
	    			 arrDetalleLoteria =  loteria.split("[:]");
	    			 if( arrDetalleLoteria.length > 0 )
	    			 {
	    				 arrDetalleValores =  arrDetalleLoteria[1].toString().replace("Premios=", "").split("[-]");
	    				 // Entries with fewer than six dash-separated values produce no row;
	    				 // values beyond the sixth are ignored.
	    				 if (arrDetalleValores.length >= 6)
	    				 {
	    					premios = premios + "<tr>" + 
			    						"<td>"+ arrDetalleLoteria[0].toString() +"</td>"+
			    						"<td>"+ arrDetalleValores[0].toString() +"</td>"+
			    						"<td>"+ arrDetalleValores[1].toString() +"</td>"+
			    						"<td>"+ arrDetalleValores[2].toString() +"</td>"+
			    						"<td>"+ arrDetalleValores[3].toString() +"</td>"+
			    						"<td>"+ arrDetalleValores[4].toString() +"</td>"+
			    						"<td>"+ arrDetalleValores[5].toString() +"</td>"+
			    						"</tr>\n";
	    				 }
	    			 }
	    		 }
	    		 premios = premios + "</table>\n";
	    	 }
			Detalle =Tools.getString( Objeto.getProperty("Detalle2").toString());
	    	 if(!Detalle.isEmpty())
	    	 {
	    		 // Detalle2 uses the same '|' entry separator, but the values after the colon are
	    		 // comma-separated.
	    		 resumenloteria = resumenloteria + "<h2>Resumen por Loteria</h2>\n"; 
	    		 resumenloteria = resumenloteria +"<table>\n"+  
				 				  "<tr style='background-color: #005FB3; color: #ffffff;'>\n"+
				                      "<td><h3>Loteria</h3></td><td><h3>Vendido</h3></td><td><h3>Sacado</h3></td><td><h3>Balance</h3></td>\n" + 
				                  "</tr>\n";
	    		 
	    		 arrLoterias =null;
	    		 arrDetalleLoteria =null;
	    		 arrDetalleValores =null;
	    		 arrLoterias =Detalle.split("[|]");
	    		 if (arrLoterias.length > 0){
   
	    			 for (indice = 0;indice.intValue() < arrLoterias.length;indice++) {
	    				 arrDetalleLoteria = arrLoterias[indice].split("[:]");
	    				 // Each Detalle2 entry is "name:v0,v1,v2,v3,v4". Only v2, formatted by
	    				 // Tools.formarNumber, v3 and v4 appear in the row.
	    				 arrDetalleValores = arrDetalleLoteria[1].split(",");
	    				 resumenloteria = resumenloteria + "<tr>\n" +
	    		    			 "<td><h3>" +arrDetalleLoteria[0].toString() +"</h3></td>"+
	    		    			 "<td><h3>" + Tools.formarNumber(arrDetalleValores[2].toString())+ "</h3></td>"+
	    		    			 "<td><h3>" +arrDetalleValores[3].toString()+ "</h3></td>"+
	    		    			 "<td><h3>" +arrDetalleValores[4].toString()+ "</h3></td>\n" +
	    		    			 "</tr>\n";
	    			 }
	    		 
	    			 // arrDetalleValores still holds the last entry's values here, so the valid
	    			 // and null ticket counts come from v0 and v1 of the last Detalle2 entry.
	    			 resumenloteria = resumenloteria + "<tr style='background-color: #005FB3; color: #ffffff;'>\n" +
		    			 "<td><h3>Cnt. T. Validos:"+ "</h3></td><td colspan='3'><h3>" +arrDetalleValores[0].toString()+ "</h3></td>\n" +
		    			 "</tr>\n";
	    			 resumenloteria = resumenloteria + "<tr style='background-color: #005FB3; color: #ffffff;'>\n" +
	    		    			 "<td><h3>Cnt. T. Nulos: "+ "</h3></td><td colspan='3'><h3>" +arrDetalleValores[1].toString()+ "</h3></td>\n" +
	    		    			 "</tr>\n";
	    		 }
	    		 resumenloteria = resumenloteria + "</table>\n";
		     }

			 // Detalle4 is "prefix:name=value,..." and each pair becomes one row with the value
			 // formatted by Tools.formarNumber; for example "X:A=1,B=2,C=3,D=4,E=5" gives five
			 // rows.
			 Detalle =Tools.getString( Objeto.getProperty("Detalle4").toString());
		     if(!Detalle.isEmpty())
		     {
				resumenFinal = resumenFinal + "<table>\n"; 
		    	resumenFinal = resumenFinal + "<tr style='background-color: #005FB3; color: #ffffff;'>\n"+
	                     "<td colspan='4'><h3>Resumen Final</h3></td>\n" + 
	                  "</tr>\n";
		    	 // after the colon: comma-separated name=value pairs
		    	 arrDetalleValores =null;
		    	 arrDetalleValores =Detalle.split("[:]");
		    	 if( arrDetalleValores.length > 0 )
			     {
			    	 arrDetalleValores =  arrDetalleValores[1].split("[,]");
			    	 if( arrDetalleValores.length > 0 )
				     {
			    		// The first five pairs are read unconditionally; only the sixth to ninth
			    		// are guarded by length checks.
			    		arrDetalleValores2 =  arrDetalleValores[0].split("[=]"); 
				    	resumenFinal = resumenFinal + "<tr >\n" +
				                    "<td>" +arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+  Tools.formarNumber(arrDetalleValores2[1].toString()) +  "</td>\n" +
				                  "</tr>\n";
				    	arrDetalleValores2 =  arrDetalleValores[1].split("[=]"); 
				    	resumenFinal = resumenFinal + "<tr >\n" +
			                    "<td>" +arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+  Tools.formarNumber(arrDetalleValores2[1].toString()) + "</td>\n" +
			                  "</tr>\n";
				    	arrDetalleValores2 =  arrDetalleValores[2].split("[=]"); 
				    	resumenFinal = resumenFinal + "<tr >\n" +
			                    "<td>" +arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+ Tools.formarNumber(arrDetalleValores2[1].toString()) + "</td>\n" +
			                  "</tr>\n";
				    	arrDetalleValores2 =  arrDetalleValores[3].split("[=]"); 
				    	resumenFinal = resumenFinal + "<tr >\n" +
			                    "<td>" +arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+ Tools.formarNumber( arrDetalleValores2[1].toString() )+ "</td>\n" +
			                  "</tr>\n";
				    	arrDetalleValores2 =  arrDetalleValores[4].split("[=]"); 
				    	resumenFinal = resumenFinal + "<tr >\n" +
			                    "<td>" +arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+ Tools.formarNumber( arrDetalleValores2[1].toString()) + "</td>\n" +
			                  "</tr>\n";
				    	// Optional pairs six to nine each add a row only when present; pairs past
				    	// the ninth are ignored.
				    	if( arrDetalleValores.length >= 6)
					    {
				    	 arrDetalleValores2 =  arrDetalleValores[5].split("[=]"); 
				    	 resumenFinal = resumenFinal + "<tr >\n" +
			                    "<td>" +arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+ Tools.formarNumber(  arrDetalleValores2[1].toString() )+"</td>\n" +
			                  "</tr>\n";
					    }

					    if( arrDetalleValores.length >= 7)
					    {
					    	arrDetalleValores2 =  arrDetalleValores[6].split("[=]"); 
						    resumenFinal = resumenFinal + "<tr >\n" +
					                "<td>" + arrDetalleValores2[0].toString()  + ": </td><td colspan='3'>"+ Tools.formarNumber( arrDetalleValores2[1].toString() )+"</td>\n" +
					                "</tr>\n";
					    }

					    if( arrDetalleValores.length >= 8)
					    {
						    arrDetalleValores2 =  arrDetalleValores[7].split("[=]"); 
						    resumenFinal = resumenFinal + "<tr >\n" +
				                    "<td>" +  arrDetalleValores2[0].toString()+": </td><td colspan='3'>"+ Tools.formarNumber( arrDetalleValores2[1].toString() )+"</td>\n" +
				                    "</tr>\n";
					    }

					    if( arrDetalleValores.length >= 9)
					    {

						    arrDetalleValores2 =  arrDetalleValores[8].split("[=]"); 
					    	resumenFinal = resumenFinal + "<tr >\n" +
		                        "<td>" +  arrDetalleValores2[0].toString() +": </td><td colspan='3'>"+ Tools.formarNumber( arrDetalleValores2[1].toString() )  + "</td>\n" +
		                    "</tr>\n";

					    }
				     } 
			     } 
	    	 }
		     
		     // Detalle5 is a single "name=value" pair, added as one more row only when it contains
		     // '='; it lands inside the Resumen Final table because that table is closed after
		     // this.
		     arrDetalleValores2 =  Tools.getString(Objeto.getProperty("Detalle5").toString()).split("[=]"); 
		     if(arrDetalleValores2.length > 1){
	    		 
	    		resumenFinal = resumenFinal + "<tr >\n" +
	                 "<td>" +   arrDetalleValores2[0].toString()  +": </td><td colspan='3'>"+  Tools.formarNumber(arrDetalleValores2[1].toString())  + "</td>\n" +
	                 "</tr>\n";
	    	 }
		     
		     // Detalle still holds the Detalle4 text, so the table is closed only when it was
		     // opened above.
		     if(!Detalle.isEmpty())
		    	 resumenFinal = resumenFinal + "</table>\n";
			 // Detalle6 is "TicketGanadores:t,a,g|t,a,g"; the section appears only if something
			 // remains after removing that prefix, and each entry gives ticket, amount bet and
			 // amount won.
			 Detalle = Tools.getString( Objeto.getProperty("Detalle6").toString());
		     if( !Detalle.replace("TicketGanadores:", "").isEmpty() )
		     {
					ticketGanador = ticketGanador + "<h2>Ticket Ganadores</h2>\n"; 
					ticketGanador = ticketGanador + "<table>\n"+  
							  "<tr style='background-color: #005FB3; color: #ffffff;'>\n"+
			                      "<td><h3>Ticket</h3></td><td><h3>Apostado</h3></td><td><h3>Ganado</h3></td>\n" + 
			                  "</tr>\n";
		    	 arrDetalleLoteria = Detalle.split("[:]");
		    	 arrDetalleLoteria = arrDetalleLoteria[1].split("[|]");
		    	 Integer intLoop = Tools.config.getPrintFootLineCount()/3;
		    	 for (String loteria : arrDetalleLoteria)
		    	 {
		    		 arrDetalleValores =  loteria.split("[,]");
				     if( arrDetalleValores.length > 0 )
				     {
		    			ticketGanador = ticketGanador + "<tr>\n" +
				    			 "<td>" +arrDetalleValores[0].toString()+ "</td><td>" +arrDetalleValores[1].toString() + "</td><td>" +arrDetalleValores[2].toString() + "</td>\n" +
				    			 "</tr>\n";
				     }
				      
		    	 } 
		    	 ticketGanador = ticketGanador + "</table>\n";
		     }
		     // The header shows both receipt lines, the date range, the print date and the
		     // external branch and terminal IDs from Tools before the four sections.
		     result = "<html>\n<body>\n"+
		     "<h1><center>"+Tools.config.getLineaRecibo1().trim() +"</center></h1>\n"+
		     "<h1><center>"+Tools.config.getLineaRecibo2().trim() +"</center></h1>\n"+
		     "<table>\n"+
		     "<tr>\n" +
	         "<td>" + "Desde : " + "</td><td>"+ Objeto.getProperty("FechaDesdeStr").toString() + "</td>"+
	         "<td>" + " Hasta " + "</td><td> " + Objeto.getProperty("FechaHastaStr").toString() +  "</td>\n" +
	         "</tr>\n"+
		     "<tr>\n" +
	         "<td>" + "Impreso : " + "</td><td colspan='3'>"+ Objeto.getProperty("FechaStr").toString() + "</td>\n" +
	         "</tr>\n"+
		     "<tr>\n" +
	         "<td>" + "Sucursal : " + "</td><td>"+ Tools.BancaIDExterno+ "</td>"+
	         "<td>" + " Terminal: " + "</td><td> " + Tools.TerminalIdExterno +  "</td>\n" +
	         "</tr>\n"+
	         "</table>\n"+
	         "<h2>Premios</h2>\n"+
	         premios+
	         resumenloteria+
	         resumenFinal +
	         ticketGanador +
	         "</body>\n";
		}
		return result;
	}	
	
	/**
	 * Ignores its parameter and shows the Data field under the receipt header, followed by a fixed
	 * note that the balance updates when prizes are entered or on request.
	 */
	private String CrearReporteBalance(String data){
		String result = "";
		result = "<html>\n<body>\n"+
		     "<h1><center>"+Tools.config.getLineaRecibo1().trim() +"</center></h1>\n"+
		     "<h1><center>"+Tools.config.getLineaRecibo2().trim() +"</center></h1>\n"+
		     "<table>\n"+
		     "<tr>\n" +
	         "<td>" + Data + "</td>\n" +
	         "</tr>\n"+
		     "<tr><td>Este balance se actualiza cuando coloca los premios o cuando sea requerido</<td>\n" +
	         "</tr>\n"+     
	         "</table>\n"+
	         "</body>\n"+
	         "</html>\n";
		return result;
	}
	
	/**
	 * Same layout as the balance report, with Data in the first row and an empty second row.
	 */
	private String CrearReporteListadoTicketCuadre(String data){
		String result = "";
		result = "<html>\n<body>\n"+
		     "<h1><center>"+Tools.config.getLineaRecibo1().trim() +"</center></h1>\n"+
		     "<h1><center>"+Tools.config.getLineaRecibo2().trim() +"</center></h1>\n"+
		     "<table>\n"+
		     "<tr>\n" +
	         "<td>" + Data + "</td>\n" +
	         "</tr>\n"+
		     "<tr><td></<td>\n" +
	         "</tr>\n"+     
	         "</table>\n"+
	         "</body>\n"+
	         "</html>\n";
		return result;
	}
		
	/**
	 * Builds a null-layout window with absolutely positioned label, exit button and scroll pane,
	 * and replaces the static frame; the getters create their components lazily.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.WHITE);
		frame.getContentPane().setLayout(null);
		frame.getContentPane().add(getLblVisorDeReporte());
		frame.getContentPane().add(getCmdSalir());
		frame.getContentPane().add(getScrollPane());
		frame.setBounds(100, 100, 450, 581);
		frame.setPreferredSize(new Dimension(800,600));
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
	}

	private JLabel getLblVisorDeReporte() {
		if (lblVisorDeReporte == null) {
			lblVisorDeReporte = new JLabel("Visor de Reporte");
			lblVisorDeReporte.setFont(new Font("Dialog", Font.BOLD, 20));
			lblVisorDeReporte.setBounds(0, 0, 362, 35);
		}
		return lblVisorDeReporte;
	}

	
	/**
	 * Unlike the other getters, this one makes a new pane on each call; if loading the page throws
	 * IOException, the pane shows a short HTML message instead.
	 */
	private JEditorPane getTxtVisor() {
		JEditorPane editorPane = new JEditorPane();
		editorPane.setEditable(false);
        try {
            editorPane.setPage("http://www.reportes.example");
            } catch (IOException e) {
                editorPane.setContentType("text/html");
                editorPane.setText("<html>Could not load</html>");
            }
        return editorPane;
    }
	
	
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Posting WINDOW_CLOSING runs the frame's close operation as if the user
					// closed the window; frame is read at click time, so it targets whichever
					// frame the static field holds then.
					frame.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
				}
			});
			cmdSalir.setBounds(168, 493, 89, 39);
			
		}
		return cmdSalir;
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			// Vertical scroll bar is always shown and horizontal never, so wide content must fit
			// the width.
			scrollPane = new JScrollPane(getTxtVisor(),ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setBounds(10, 46, 394, 430);
		}
		return scrollPane;
	}

	
}
