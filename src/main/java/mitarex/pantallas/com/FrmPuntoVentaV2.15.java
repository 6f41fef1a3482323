package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.BilletesGanamasTableModel;
import mitarex.logic.com.ImageRenderer;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaBilleteGanamas;
import tools.MyDocumentFilter;
import tools.Tools;

/**
 * Sales screen for Ganamas plays: two blue, two red and one white ball plus a quantity. Plays go
 * into a table, with a running ticket total. Each component is created on the first call to its
 * getter and reused afterwards.
 */
@SuppressWarnings("serial")
public class FrmPuntoVentaV2  {
	private JTable tblBilleteGanamas;	
	BilletesGanamasTableModel billeteGanamasModel;
	UnitOfWork _unitOfWork =  new UnitOfWork();
	/**
	 * Static, so other classes can reach this field. Only one screen's field is held at a time.
	 */
	public static JFormattedTextField txtBolaAzul1;	
	private JFormattedTextField txtBolaAzul2;	
	private JFormattedTextField txtBolaRoja1;
	private JFormattedTextField txtBolaRoja2;
	private JFormattedTextField txtBolaBlanca;
	private JLabel lblBolaBlancaopcional;
	private JLabel lblCantidad;
	private JFormattedTextField txtCantidadGm;
	private JButton cmdAgregarGM;
	private JLabel lblJugadas;
	private JScrollPane jpnlBilleteGanamas;
	private JLabel label_8;
	private JTextField txtMontoTotalBilleteGanamas;
	public static JButton btnGeneraJugada;
	private JButton cmdPagarGM;
	public static JLabel lblMensajeBilletesGM;
	
	private JFormattedTextField getTxtBolaRoja2() {
		if (txtBolaRoja2 == null) {
			txtBolaRoja2 = new JFormattedTextField();
			txtBolaRoja2.setForeground(Color.RED);
			txtBolaRoja2.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaRoja2.setColumns(2);
			((AbstractDocument)txtBolaRoja2.getDocument()).setDocumentFilter( new MyDocumentFilter(2,26));
			txtBolaRoja2.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento((KeyEvent) arg0);
					if(arg0.getKeyCode() == (KeyEvent.VK_ENTER) && txtBolaRoja2.getText().isEmpty()==false){
						// Enter only advances to the white ball when the two red numbers differ.
						// Otherwise the error is shown and focus stays here.
						if (txtBolaRoja1.getText().trim().equalsIgnoreCase(txtBolaRoja2.getText())){
							mostrarMensaje("Los números no pueden ser iguales", Tools.MENSAJE_ERROR,"");
						} else {
							txtBolaBlanca.requestFocus();
						}
					}
				}

				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaRoja2.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
				
				    if (txtBolaRoja2.getText().length()>= 3) {
					   txtBolaRoja2.setText(txtBolaRoja2.getText().substring(0, 2));
				   }
				}
			});
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				
				}
			});
			
			
			
			txtBolaRoja2.setBounds(251, 36, 66, 39);
		}
		return txtBolaRoja2;
	}
	private JFormattedTextField getTxtBolaBlanca() {
		if (txtBolaBlanca == null) {
			txtBolaBlanca = new JFormattedTextField();
			txtBolaBlanca.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtBolaBlanca.setColumns(2);
			((AbstractDocument)txtBolaBlanca.getDocument()).setDocumentFilter( new MyDocumentFilter(2,26));
			txtBolaBlanca.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento((KeyEvent) arg0);
					// Enter with a non-empty white ball moves on to the quantity.
					if(arg0.getKeyCode() == (KeyEvent.VK_ENTER) && txtBolaBlanca.getText().isEmpty()==false){
						txtCantidadGm.requestFocus();
					}
				}
				@Override
				public void keyReleased(KeyEvent e) {
					((AbstractDocument)txtBolaBlanca.getDocument()).setDocumentFilter(new MyDocumentFilter(2,26));
				   // As for the red ball, text longer than two characters is cut to its first two.
				   if (txtBolaBlanca.getText().length()>= 3) {
					txtBolaBlanca.setText(txtBolaBlanca.getText().substring(0, 2));
				   }
				}

			});
			txtBolaBlanca.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				
				}
			});
			
			txtBolaBlanca.setBounds(329, 36, 66, 39);
		}
		return txtBolaBlanca;
	}
	private JLabel getLblBolaBlancaopcional() {
		if (lblBolaBlancaopcional == null) {
			lblBolaBlancaopcional = new JLabel("Bola Blanca Extra");
			lblBolaBlancaopcional.setFont(new Font("Dialog", Font.BOLD, 14));
			lblBolaBlancaopcional.setBounds(329, 12, 199, 19);
		}
		return lblBolaBlancaopcional;
	}
	private JLabel getLblCantidad() {
		if (lblCantidad == null) {
			lblCantidad = new JLabel("Cantidad - (1 = $25)");
			lblCantidad.setFont(new Font("Dialog", Font.BOLD, 14));
			lblCantidad.setBounds(522, 12, 210, 19);
		}
		return lblCantidad;
	}
	private JFormattedTextField getTxtCantidadGm() {
		if (txtCantidadGm == null) {
			txtCantidadGm = new JFormattedTextField();
			txtCantidadGm.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtCantidadGm.setColumns(4);
			((AbstractDocument)txtCantidadGm.getDocument()).setDocumentFilter( new MyDocumentFilter(2));
			txtCantidadGm.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					asignarEvento((KeyEvent) arg0);
					if(arg0.getKeyCode() == (KeyEvent.VK_ENTER) && txtCantidadGm.getText().isEmpty()==false){
						txtBolaAzul1.requestFocus();
						// Focus moves back to the first blue ball before the add, so the next play
						// can be typed right away. A rejected entry still leaves focus there.
						AgregarBilleteGanamas();
					}
				}
				@Override
				public void keyReleased(KeyEvent e)
				{
					((AbstractDocument)txtCantidadGm.getDocument()).setDocumentFilter(new MyDocumentFilter(2));
					// The quantity keeps at most four characters: "12345" becomes "1234".
					if (txtCantidadGm.getText().length()>= 5) {
						txtCantidadGm.setText(txtCantidadGm.getText().substring(0, 4));
					}

				}

			});
			txtBolaRoja2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent arg0) {
				
				}
			});
			
			txtCantidadGm.setBounds(522, 36, 107, 39);
		}
		return txtCantidadGm;
	}
	private JButton getCmdAgregarGM() {
		if (cmdAgregarGM == null) {
			cmdAgregarGM = new JButton("Agregar");
			cmdAgregarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
						AgregarBilleteGanamas();
					
				
				}
			});
			cmdAgregarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdAgregarGM.setBounds(698, 36, 117, 39);
		}
		return cmdAgregarGM;
	}
	/**
	 * Every failing check shows its own message, so one entry can raise several errors. The result
	 * is false if any check fails. "00" is rejected for every ball. An empty white ball is
	 * rejected too, even though its label says "extra".
	 */
	private boolean ValidarAgregarBilleteGanamas(){
		boolean result=true ;
		Double cnt = 0.00;
		if (txtBolaAzul1.getText().trim().isEmpty() || txtBolaAzul2.getText().trim().isEmpty()){
		   result= false;
			mostrarMensaje("Debe capturar la bola azul", Tools.MENSAJE_ERROR,"");
		}
		if (txtBolaAzul1.getText().trim().equals("00") || txtBolaAzul2.getText().trim().equals("00")){
			   result= false;
				mostrarMensaje("Debe capturar la bola azul que no sea igual a 00", Tools.MENSAJE_ERROR,"");
			}		
		if (txtBolaRoja1.getText().trim().equals("00") || txtBolaRoja2.getText().trim().equals("00")){
			   result= false;
				mostrarMensaje("Debe capturar la bola roja que no sea igual a 00", Tools.MENSAJE_ERROR,"");
			}
		if (txtBolaBlanca.getText().trim().equals("00") ){
			   result= false;
				mostrarMensaje("Debe capturar la bola blanca que no sea igual a 00", Tools.MENSAJE_ERROR,"");
			}
		if (txtBolaBlanca.getText().trim().isEmpty()){
			   result= false;
				mostrarMensaje("Debe capturar la bola blanca", Tools.MENSAJE_ERROR,"");
			}
		if (txtBolaRoja1.getText().trim().isEmpty() || txtBolaRoja2.getText().trim().isEmpty()){
			   result= false;
				mostrarMensaje("Debe capturar la bola roja", Tools.MENSAJE_ERROR,"");
			}	
		if (txtBolaRoja1.getText().equalsIgnoreCase(txtBolaRoja2.getText())){
			   result= false;
			   mostrarMensaje("Los números de la bola roja no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		if (txtBolaAzul1.getText().trim().equalsIgnoreCase(txtBolaAzul2.getText().trim())){
			   result= false;
			   mostrarMensaje("Los números de la bola azul no pueden ser iguales", Tools.MENSAJE_ERROR,"");
		}
		if (txtCantidadGm.getText().trim().isEmpty()){
			   result= false;
				mostrarMensaje("Debe capturar la cantidad deseada", Tools.MENSAJE_ERROR,"");
		}
		// The free-ticket limit counts every play already in the table plus this one. With
		// TicketFreeCnt 5, rows totalling 3 and an entry of 3, the sum is 6 > 5, so it is
		// rejected. It runs only when all earlier checks passed, so the quantity is not empty when
		// parsed.
		if (Tools.TicketFreeCnt>0 && result==true){
	   		for (JugadaBilleteGanamas obj : billeteGanamasModel.dataJugadas){		
			  cnt = cnt + obj.getCantidad();
			}
		   // A non-numeric quantity throws here. AgregarBilleteGanamas catches it and shows the
		   // exception message.
		   if (cnt  + Double.parseDouble(txtCantidadGm.getText().toString()) > Tools.TicketFreeCnt ){
			   result= false;
			   mostrarMensaje("Solo puede agregar " + Tools.TicketFreeCnt + " jugadas al ticket free Serial: " + Tools.TicketFreeSerial , Tools.MENSAJE_ERROR ,"");
		   }
		}	
		return result;
	}
	private void AgregarBilleteGanamas(){
		try{
			if (ValidarAgregarBilleteGanamas()){
				// Each number goes through setCero, and the pairs are stored as "a-b". The amount
				// is quantity times Tools.getMontoJugada(Tools.TicketFree), so free-ticket mode
				// can price plays differently.
				billeteGanamasModel.addRow(_unitOfWork.getTicketHandler().setCero(txtBolaAzul1.getText()) + "-" + _unitOfWork.getTicketHandler().setCero(txtBolaAzul2.getText()),_unitOfWork.getTicketHandler().setCero(txtBolaRoja1.getText()) + "-" +  _unitOfWork.getTicketHandler().setCero(txtBolaRoja2.getText()), _unitOfWork.getTicketHandler().setCero(txtBolaBlanca.getText()), Double.valueOf(txtCantidadGm.getText()),  Double.valueOf(txtCantidadGm.getText())  * Tools.getMontoJugada(Tools.TicketFree));
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
					     // The scroll to the bottom is queued twice. Events posted while the new
					     // row is laid out then run first, so the scroll bar's maximum already
					     // counts the added row.
					     EventQueue.invokeLater(new Runnable() {
					       public void run()
					       {
					          jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
					       }
					     });                               
					  }
				});
				// Inputs are cleared only after a successful add. On a rejected entry they are
				// kept for correction.
				txtBolaAzul1.setText("");	
				txtBolaAzul2.setText("");	
				txtBolaRoja1.setText("");	
				txtBolaRoja2.setText("");	
				txtBolaBlanca.setText("");	
				txtCantidadGm.setText("");	
			}
			// The total is recomputed even when validation fails. Focus returns to the first blue
			// ball either way.
			calcularMontoTotalBilleteGanamas();
		} catch (Exception ex)
		{
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR,"");
		}
		
	}
	
	private JLabel getLblJugadas() {
		if (lblJugadas == null) {
			lblJugadas = new JLabel("Jugadas..............................................................................................................");
			lblJugadas.setForeground(new Color(51, 51, 255));
			lblJugadas.setBounds(80, 103, 471, 16);
		}
		return lblJugadas;
	}
	private JScrollPane getScrollPane()
	{
		if (jpnlBilleteGanamas == null) {
			jpnlBilleteGanamas = new JScrollPane((Component) null);
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			billeteGanamasModel = new BilletesGanamasTableModel();
			tblBilleteGanamas = new JTable(billeteGanamasModel);
			tblBilleteGanamas.setFont(new Font("Serif", Font.BOLD, 25));
			tblBilleteGanamas.setRowHeight(26);
			// Column 4 draws an image and works as the delete button, see the mouse listener
			// below.
			tblBilleteGanamas.getColumnModel().getColumn(4).setCellRenderer(new ImageRenderer());
			tblBilleteGanamas.getColumnModel().getColumn(4).setPreferredWidth(20);
			tblBilleteGanamas.getColumnModel().getColumn(4).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(1).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setResizable(false);
			tblBilleteGanamas.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(3).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblBilleteGanamas.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
			tblBilleteGanamas.setColumnSelectionAllowed(true);
			// The table sits inside jpnlBilleteGanamas. That scroll pane's bounds, not the table's
			// own bounds, decide what is shown.
			tblBilleteGanamas.setPreferredScrollableViewportSize(new Dimension(500, 80));
			tblBilleteGanamas.setBounds(50, 117, 258, 221);
			tblBilleteGanamas.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					int colToValidate = 4 ;
					int row = tblBilleteGanamas.rowAtPoint(e.getPoint());
					int col = tblBilleteGanamas.columnAtPoint(e.getPoint());			
					// Only clicks on column 4, the image column, delete a play. row >= 0 ignores
					// clicks below the last row.
					if (row >=0 && col==colToValidate) {
						billeteGanamasModel.removeRow(row);
					}
				}
			});
			// This replaces the empty scroll pane created above, so the table is what gets
			// scrolled.
			jpnlBilleteGanamas= new JScrollPane(tblBilleteGanamas);
			jpnlBilleteGanamas.setBounds(92, 124, 477, 213);
			
			jpnlBilleteGanamas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent arg0) {
			asignarEvento((KeyEvent) arg0);
			}
			});
			
		}
		return jpnlBilleteGanamas;
	}
	private JLabel getLabel_8()
	{
		if (label_8 == null) {
			label_8 = new JLabel("Monto Ticket   $");
			label_8.setFont(new Font("Dialog", Font.BOLD, 16));
			label_8.setBounds(552, 94, 158, 31);
		}
		return label_8;
	}
	private JTextField getTxtMontoTotalBilleteGanamas()
	{
		if (txtMontoTotalBilleteGanamas == null) {
			txtMontoTotalBilleteGanamas = new JTextField();
			txtMontoTotalBilleteGanamas.setText("0.00");
			txtMontoTotalBilleteGanamas.setForeground(Color.ORANGE);
			txtMontoTotalBilleteGanamas.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoTotalBilleteGanamas.setEditable(false);
			txtMontoTotalBilleteGanamas.setColumns(10);
			txtMontoTotalBilleteGanamas.setBackground(Color.DARK_GRAY);
			txtMontoTotalBilleteGanamas.setBounds(708, 87, 188, 52);
		}
		return txtMontoTotalBilleteGanamas;
	}
	private JButton getBtnGeneraJugada() {
		if (btnGeneraJugada == null) {
			btnGeneraJugada = new JButton("Jugada Rápida");
			btnGeneraJugada.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					QuickPickBilleteTemp();
				}
			});
			btnGeneraJugada.setFont(new Font("Dialog", Font.BOLD, 15));
			btnGeneraJugada.setBounds(574, 167, 158, 39);
			btnGeneraJugada.addKeyListener(new KeyAdapter() {
				@Override
				   public void keyPressed(KeyEvent arg0) {
					     asignarEvento((KeyEvent) arg0);
					  }
				});
			
		}
		return btnGeneraJugada;
	}
	private void QuickPickBilleteTemp(){
		JugadaBilleteGanamas ObjJugada = new JugadaBilleteGanamas();
		String numero1 ="";
		String numero2 ="";
		  try {
			  // Genera 2 numeros azules randomicos
			  numero1 = Tools.randInt(1, 26).toString() ;		  
			  // numero1 must still be unpadded here. getDifferentNumberRandomQuickPick compares
			  // raw randInt text, so padding first would let "05" and "5" count as different.
			  numero2 = getDifferentNumberRandomQuickPick(numero1);
			  if (numero1.length() == 1 ) {
				 numero1 = "0" + numero1 ;
			  }
			  
			  ObjJugada.setBolaAzul(numero1 + "-" + numero2);
			  //Genera 2 numeros rojos randomicos
			  numero1 = Tools.randInt(1, 26).toString() ;		  
			  // Same order as for the blue pair: pick the second red number before padding the
			  // first.
			  numero2 = getDifferentNumberRandomQuickPick(numero1);
			  if (numero1.length() == 1 ) {
				numero1 = "0" + numero1 ;
			  }
			  if (numero2.length() == 1 ) {
					numero2 = "0" + numero2 ;
			  }
			  ObjJugada.setBolaRoja(numero1 + "-" + numero2);
			  // Genera 1 numero blanco randomico
 			  numero1 = Tools.randInt(1, 26).toString() ;
			  if (numero1.length() == 1 ) {
				numero1 = "0" + numero1 ;
			  }
			  ObjJugada.setBolaBlanca(numero1);
			  
			 // A quick pick always adds one play, priced the same way as a manual entry of
			 // quantity 1.
			 billeteGanamasModel.addRow(ObjJugada.getBolaAzul(),ObjJugada.getBolaRoja(), ObjJugada.getBolaBlanca(),(double) 1,  (double) 1 * Tools.getMontoJugada(Tools.TicketFree));
			 EventQueue.invokeLater(new Runnable() {
					public void run()
					{
					     EventQueue.invokeLater(new Runnable() {
					       public void run()
					       {
					          jpnlBilleteGanamas.getVerticalScrollBar().setValue(jpnlBilleteGanamas.getVerticalScrollBar().getMaximum());
					       }
					     });                               
					  }
				});
			 calcularMontoTotalBilleteGanamas();
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR,"");
		}
	}
	private void calcularMontoTotalBilleteGanamas(){
		  txtBolaAzul1.requestFocus();
		  Double MontoTotal = billeteGanamasModel.getMontoTotal();
		  // "##.00" always keeps two decimals but drops a leading zero. 0.5 shows ".50", 0 shows
		  // ".00" and 125 shows "125.00".
		  DecimalFormat f = new DecimalFormat("##.00");
		  txtMontoTotalBilleteGanamas.setText(f.format(MontoTotal));
		  
	}
	/**
	 * Draws until the value differs from numero1 as text, then pads it to two digits. numero1 is
	 * expected unpadded, as randInt returns it.
	 */
	private String getDifferentNumberRandomQuickPick(String numero1){
	  String result ="";
	  String numero2="";
	  Boolean notfound = true;
	  while(notfound)
	  {
		numero2 = Tools.randInt(1, 26).toString() ;	
		if (! numero1.equalsIgnoreCase(numero2)){
			result=numero2;
			notfound=false;
		}
	  }
	  if (result.length()==1){
		  result="0" + result;
	  }
	  return result;
	}
	/**
	 * Clearing also resets the shared free-ticket state in Tools. Without it, the next ticket
	 * would still be limited and priced as free. The total field becomes empty, not "0.00".
	 */
	private void LimpiarBilleteGanamas(){
		txtMontoTotalBilleteGanamas.setText("");
		txtBolaAzul1.setText("");
		txtBolaAzul2.setText("");
		txtBolaRoja1.setText("");
		txtBolaRoja2.setText("");
		txtBolaBlanca.setText("");
		txtCantidadGm.setText("");
		billeteGanamasModel.Clear();
		txtBolaAzul1.requestFocus();
		// TicketFree, TicketFreeCnt and TicketFreeSerial are static. Resetting them here affects
		// every screen that reads them.
		Tools.TicketFree=false;
		Tools.TicketFreeCnt=0;
		Tools.TicketFreeSerial="";
		lblMensajeBilletesGM.setText("");
	}
	
	private JButton getCmdPagarGM()
	{
		if (cmdPagarGM == null) {
			cmdPagarGM = new JButton("Pagar Ticket");
			cmdPagarGM.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					txtBolaAzul1.setText("0");
					FrmPagarBillete obj = new FrmPagarBillete(Tools.BILLETE_GANAMAS);
					obj.frmPagarBillete.setVisible(true);
				}
			});
			cmdPagarGM.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagarGM.setEnabled(true);
			cmdPagarGM.setBounds(574, 218, 158, 39);
			cmdPagarGM.addKeyListener(new KeyAdapter() {
			   @Override
			   	public void keyPressed(KeyEvent arg0) {
				    asignarEvento((KeyEvent) arg0);
				  }
			});
		}
		return cmdPagarGM;
	}
}
