package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import mitarex.logic.com.ImageRenderer;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.Tools;

public class FrmPuntoVentaUS
{
	// Panel PREPARAR JUGADA
	private JTextField txtNumeroINT;
	private JTextField txtMontoINT;
	private JTable tblQuinielaINT;
	private JTable tblPaleTripletaINT;
	private JTable tblPick3INT;
	private JScrollPane jpnQuinielasINT;
	private JScrollPane JpnlPalesINT;
	private JScrollPane JpnlTripletaINT;
	private JLabel lblMontoTicketINT;
	private JTextField txtMontoTotalINT;
	private JPanel pnlLoteriasINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JTextField txtDisponible;

	/**
	 * Each getter builds its component on the first call and returns the same instance afterwards,
	 * so listeners are attached only once.
	 */
	private JScrollPane getJpnQuinielasINT()
	{
		if (jpnQuinielasINT == null)
		{

			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			// The model field is assigned only here, so it stays null until this getter has run
			// once.
			quinielaModelINT = new DirectoTableModel();

			tblQuinielaINT = new JTable(quinielaModelINT);
			tblQuinielaINT.setFont(new Font("Serif", Font.BOLD, 18));
			tblQuinielaINT.setRowHeight(20);

			// Column 3 holds the image cell that deletes a row when clicked, so it is kept narrow
			// and fixed in width. Columns 1 and 2 are right-aligned.
			tblQuinielaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblQuinielaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblQuinielaINT.getColumnModel().getColumn(3).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(1).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
			tblQuinielaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblQuinielaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);

			tblQuinielaINT.setColumnSelectionAllowed(true);
			tblQuinielaINT.setPreferredScrollableViewportSize(new Dimension(500,80));
			tblQuinielaINT.setBounds(50, 117, 258, 221);
			tblQuinielaINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{
				}

				public void keyReleased(KeyEvent arg0)
				{
				}

				public void keyPressed(KeyEvent arg0)
				{
				}
			});

			JTableHeader anHeader = tblQuinielaINT.getTableHeader();

			Color color = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66,139,202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			tblQuinielaINT.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int colToValidate = 3;

					if (Tools.config.getValidarJugada()){
						colToValidate = 3;
					}

					int row = tblQuinielaINT.rowAtPoint(e.getPoint());
					int col = tblQuinielaINT.columnAtPoint(e.getPoint());

					// rowAtPoint returns -1 below the last row, so only a click on an existing row
					// in the image column removes it. The total is recomputed straight after so it
					// drops the removed amount.
					if (row >= 0 && col == colToValidate)
					{
						quinielaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});

			jpnQuinielasINT = new JScrollPane(tblQuinielaINT);
			jpnQuinielasINT.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					// Key presses are forwarded to asignarEvento, so the same key handling applies
					// whichever component holds the focus.
					asignarEvento(arg0);
				}
			});
			jpnQuinielasINT.setBounds(8, 314, 306, 213);
		}
		return jpnQuinielasINT;
	}

	private JScrollPane getJpnlPalesINT()
	{
		if (JpnlPalesINT == null)
		{
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			paleTripletaModelINT = new PaleTripletaTableModel();

			tblPaleTripletaINT = new JTable(paleTripletaModelINT);
			tblPaleTripletaINT.setFont(new Font("Serif", Font.BOLD, 18));
			tblPaleTripletaINT.setRowHeight(20);

			tblPaleTripletaINT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPaleTripletaINT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPaleTripletaINT.getColumnModel().getColumn(3).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(1).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
			tblPaleTripletaINT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPaleTripletaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPaleTripletaINT.setPreferredScrollableViewportSize(new Dimension(500,80));
			tblPaleTripletaINT.setBounds(50, 117, 258, 221);

			tblPaleTripletaINT.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int colToValidate = 3;
					if (Tools.config.getValidarJugada()){
						colToValidate = 3;
					}

					int row = tblPaleTripletaINT.rowAtPoint(e.getPoint());
					int col = tblPaleTripletaINT.columnAtPoint(e.getPoint());

					// Same rule as the quiniela table: a click on column 3 of an existing row
					// deletes that play and refreshes the total.
					if (row >= 0 && col == colToValidate)
					{
						paleTripletaModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});

			JTableHeader anHeader = tblPaleTripletaINT.getTableHeader();

			Color color = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66,139,202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			JpnlPalesINT = new JScrollPane(tblPaleTripletaINT);
			JpnlPalesINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			JpnlPalesINT.setBounds(324, 314, 322, 213);
		}
		return JpnlPalesINT;
	}
	private JScrollPane getJpnlTripletaINT()
	{		
		if (JpnlTripletaINT == null)
		{
			DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
			rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			pick3ModelINT = new Pick3TableModel();

			tblPick3INT = new JTable(pick3ModelINT);
			tblPick3INT.setFont(new Font("Serif", Font.BOLD, 18));
			tblPick3INT.setRowHeight(20);

			tblPick3INT.getColumnModel().getColumn(3).setCellRenderer(new ImageRenderer());
			tblPick3INT.getColumnModel().getColumn(3).setPreferredWidth(20);
			tblPick3INT.getColumnModel().getColumn(3).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(1).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
			tblPick3INT.getColumnModel().getColumn(2).setCellRenderer(rightRenderer);
			tblPick3INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
			tblPick3INT.setPreferredScrollableViewportSize(new Dimension(500,80));

			JTableHeader anHeader = tblPick3INT.getTableHeader();

			Color color = new Color(0);
			anHeader.setForeground(Color.white);
			anHeader.setBackground(new Color(66,139,202));
			anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));

			tblPick3INT.setBounds(50, 117, 258, 221);

			tblPick3INT.addMouseListener(new java.awt.event.MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					int colToValidate = 3;
					if (Tools.config.getValidarJugada()){
						colToValidate = 3;
					}

					int row = tblPick3INT.rowAtPoint(e.getPoint());
					int col = tblPick3INT.columnAtPoint(e.getPoint());

					// Same delete-on-click rule for the pick3 table, followed by a total refresh.
					if (row >= 0 && col == colToValidate)
					{
						pick3ModelINT.removeRow(row);
						calcularMontoTotalINT();
					}
				}
			});

			JpnlTripletaINT = new JScrollPane(tblPick3INT);
			JpnlTripletaINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			JpnlTripletaINT.setBounds(656, 314, 329, 213);
		}
		return JpnlTripletaINT;
	}
	private JLabel getLblMontoTicketINT()
	{
		if (lblMontoTicketINT == null)
		{
			lblMontoTicketINT = new JLabel("Total Amount"+"   "+"$");
			lblMontoTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblMontoTicketINT.setBounds(653, 241, 140, 31);
		}
		return lblMontoTicketINT;
	}
	private JTextField getTxtMontoTotalINT()
	{
		if (txtMontoTotalINT == null)
		{
			txtMontoTotalINT = new JTextField();
			txtMontoTotalINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			// Read-only, so only calcularMontoTotalINT changes this text after it starts at
			// "0.00".
			txtMontoTotalINT.setEditable(false);
			txtMontoTotalINT.setBackground(Color.DARK_GRAY);
			txtMontoTotalINT.setForeground(Color.ORANGE);
			txtMontoTotalINT.setText("0.00");
			txtMontoTotalINT.setFont(new Font("Dialog", Font.BOLD, 19));
			txtMontoTotalINT.setBounds(793, 229, 199, 52);
			txtMontoTotalINT.setColumns(10);
		}
		return txtMontoTotalINT;
	}
	private JPanel getPnlLoteriasINT()
	{
		if (pnlLoteriasINT == null)
		{
			pnlLoteriasINT = new JPanel();
			pnlLoteriasINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout_1 = (FlowLayout) pnlLoteriasINT.getLayout();
			flowLayout_1.setAlignment(FlowLayout.LEFT);
			pnlLoteriasINT.setAlignmentX(0);
			pnlLoteriasINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriasINT.addKeyListener(new KeyListener()
			{
				public void keyTyped(KeyEvent arg0)
				{				
				}
				public void keyReleased(KeyEvent arg0)
				{				
				}
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			pnlLoteriasINT.setBackground(Color.WHITE);
			pnlLoteriasINT.setBounds(202, 93, 935, 134);

		}
		return pnlLoteriasINT;
	}

	private JCheckBox getChckbxEsSuperPaleINT()
	{
		if (chckbxEsSuperPaleINT == null)
		{
			chckbxEsSuperPaleINT = new JCheckBox("Super Pale (CTRL) -->");
			chckbxEsSuperPaleINT.setMnemonic(257);
			chckbxEsSuperPaleINT.setVerticalAlignment(SwingConstants.TOP);
			// A keyboard toggle reaches only this action listener, while a mouse click reaches
			// both this and the mouse listener below. LlenarChecksLotCombINT can therefore run
			// twice with the same selection and must give the same result both times.
			chckbxEsSuperPaleINT.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					// The combined-lottery checks are filled from the checkbox state as it is
					// after the toggle.
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			});
			chckbxEsSuperPaleINT.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent arg0)
				{
					LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
				}
			});
			chckbxEsSuperPaleINT.addKeyListener(new KeyListener()
			{
				
				@Override
				public void keyTyped(KeyEvent arg0)
				{
				}
				
				@Override
				public void keyReleased(KeyEvent arg0)
				{
				}
				
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			chckbxEsSuperPaleINT.setFont(new Font("Dialog", Font.PLAIN, 16));
			chckbxEsSuperPaleINT.setBackground(Color.WHITE);
			chckbxEsSuperPaleINT.setBounds(8, 23, 192, 63);
		}
		return chckbxEsSuperPaleINT;
	}

	//-------------------------------- VARIABLES ----------------------------------
	private JCheckBox chkLoteriaINT= null;
	/**
	 * The lottery checkbox arrays and the shortcut map are not filled in the getters shown here.
	 */
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;    
	/**
	 * These models are package-visible and are set by the scroll-pane getters. The validators and
	 * the total read them directly.
	 */
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel  pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;

	private JButton cmdFacturarINT;
	private JButton cmdLimpiarINT;
	private JLabel lblImprimirUltimoTicketINT;
	private JPanel pnlLoteriaCombinadaINT;
	private JButton cmdCopiarINT;
	private JLabel lblDevueltaINT;
	private JLabel txtDevueltaINT;
	private Map<Integer,JCheckBox> shortcutsLoteriaINT;
	private JCheckBox chkImprimirINT;
	private JLabel lblPlay;
	private JPanel panel_2;
	private JCheckBox chkMultilot;



	//--------------------------------- BOTON FACTURAR -------------------------
	private JButton getCmdFacturarINT() {
		if (cmdFacturarINT == null) {
			cmdFacturarINT = new JButton("Print (F12)");
			cmdFacturarINT.setForeground(new Color(255, 255, 255));
			cmdFacturarINT.setBackground(new Color(30, 144, 255));
			cmdFacturarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdFacturarINT.addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent arg0) {
				}

				public void keyReleased(KeyEvent arg0) {
				}

				public void keyPressed(KeyEvent arg0) {
					asignarEvento(arg0);
				}
			});
			// The Print button and its key listener both route through this class, so a change to
			// printing belongs in facturarMainINT rather than in this listener.
			cmdFacturarINT.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					facturarMainINT();
				}
			});
			cmdFacturarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdFacturarINT.setBounds(709, 538, 140, 39);
		}
		return cmdFacturarINT;
	}
	//------------------------ BOTON LIMPIAR ----------------------------------------
	private JButton getCmdLimpiarINT()
	{
		if (cmdLimpiarINT == null)
		{
			cmdLimpiarINT = new JButton("Clear (F11)");
			cmdLimpiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdLimpiarINT.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			// Clearing goes through LimpiarINT. The total text is left as it is here.
			cmdLimpiarINT.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					LimpiarINT();
				}
			});
			cmdLimpiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdLimpiarINT.setBounds(575, 538, 132, 39);
		}
		return cmdLimpiarINT;
	}
	//--------------------------- LABEL IMPRIMIR ULTIMO TICKET -------------------
	private JLabel getLblImprimirUltimoTicketINT()
	{
		if (lblImprimirUltimoTicketINT == null)
		{
			lblImprimirUltimoTicketINT = new JLabel("Imprimir Ultimo Ticket (I)");
			lblImprimirUltimoTicketINT.setForeground(Color.BLACK);

			lblImprimirUltimoTicketINT.setFont(new Font("Tahoma", Font.BOLD, 16));
			lblImprimirUltimoTicketINT.setBounds(228, 129, 250, 27);
		}
		return lblImprimirUltimoTicketINT;
	}
	//----------------------------- PANEL LOTERIA COMBINADA -------------------------
	private JPanel getPnlLoteriaCombinadaINT()
	{
		if (pnlLoteriaCombinadaINT == null)
		{
			pnlLoteriaCombinadaINT = new JPanel();
			pnlLoteriaCombinadaINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			FlowLayout flowLayout_1 = (FlowLayout) pnlLoteriaCombinadaINT.getLayout();
			flowLayout_1.setAlignment(FlowLayout.LEFT);
			pnlLoteriaCombinadaINT.setFont(new Font("Dialog", Font.PLAIN, 15));
			pnlLoteriaCombinadaINT.setEnabled(true);
			pnlLoteriaCombinadaINT.setBackground(Color.WHITE);
			pnlLoteriaCombinadaINT.setAlignmentX(0);
			pnlLoteriaCombinadaINT.setBounds(202, 8, 935, 78);
		}
		return pnlLoteriaCombinadaINT;
	}
	//------------------------------ BOTON COPIAR TICKET -------------------------
	private JButton getCmdCopiarINT()
	{
		if (cmdCopiarINT == null)
		{
			cmdCopiarINT = new JButton("Copy Ticket (F10)");
			cmdCopiarINT.setHorizontalAlignment(SwingConstants.LEFT);
			cmdCopiarINT.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0)
				{
					asignarEvento(arg0);
				}
			});
			cmdCopiarINT.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent arg0)
				{
					BuscarTicketCopiarINT();
				}
			});
			cmdCopiarINT.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdCopiarINT.setBounds(247, 538, 180, 39);
		}
		return cmdCopiarINT;
	}
	private JLabel getlblDevueltaINT(){
		if(lblDevueltaINT == null)
		{
			lblDevueltaINT = new JLabel("Cash Back");
			lblDevueltaINT.setForeground(Color.DARK_GRAY);
			lblDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			lblDevueltaINT.setBounds(1198, 13, 109, 35);
		}
		return lblDevueltaINT;
	}
	private JLabel gettxtDevueltaINT(){
		if(txtDevueltaINT == null)
		{
			txtDevueltaINT = new JLabel("---");
			txtDevueltaINT.setForeground(Color.DARK_GRAY);
			txtDevueltaINT.setFont(new Font("Dialog", Font.BOLD, 14));
			txtDevueltaINT.setBounds(1202, 41, 124, 35);
		}
		return txtDevueltaINT;
	}

	private JCheckBox getChkImprimirINT(){
		if (chkImprimirINT==null){
			chkImprimirINT=new JCheckBox("Print Ticket");
			// Printing is on by default, so an operator who doesn't want a ticket has to untick
			// it.
			chkImprimirINT.setSelected(true);
			chkImprimirINT.setFont(new Font("Dialog", Font.PLAIN, 14));
			chkImprimirINT.setBackground(Color.WHITE);
			chkImprimirINT.setBounds(1194, 147, 132, 24);
		}
		return chkImprimirINT;
	}

	private void AgregarJugadaMainINT(){

		// In multi-lottery mode the number, amount and available fields are cleared here after
		// adding. The single-lottery path passes nulls to AgregarJugadaINT and leaves those fields
		// alone at this level.
		if (chkMultilot.isSelected())
		{  
			AddMultiLoteria();
			txtMontoINT.setText("");
			txtNumeroINT.setText("");
			txtDisponible.setText("");	
		}
		else
		{
			AgregarJugadaINT(null,null);
		}
		// Focus returns to the number field on both paths, so the next play can be typed directly.
		txtNumeroINT.requestFocus();
	}


	//-------------------------------- VALIDAR DUPLICADO QUINIELA ----------------------------
	private boolean validarDuplicadoQuinielaINT(String numero, Integer idLoteria)
	{
		// Returns true when no match is found and false at the first match; with no rows the
		// result stays true.
		boolean result = true;
		Integer I = 0;
		String numero1 = numero;

		for (I =0; I <= quinielaModelINT.getRowCount()-1 ; I++)
		{
			// A quiniela counts as a duplicate only when both the number and the lottery match, so
			// the same number on another lottery is accepted. Rows are read from dataJugadas by
			// table row index, so that list has to stay aligned with getRowCount().
			if ((quinielaModelINT.dataJugadas.get(I).getNumero().equals(numero1)) && (quinielaModelINT.dataJugadas.get(I).getIdLoteria().equals(idLoteria)))
			{   
				result = false;
				break;
			}

		}
		return result;
	}

	//-------------------------------- VALIDAR DUPLICADO PALE-TRIPLETA ---------------------------
	private boolean validarDuplicadoTripletaINT(String numero)
	{
		// true means no row holds the number yet; an empty table skips the loop and keeps true.
		boolean result = true;
		Integer I = 0;
		// The three two-character slices need numero to be at least six characters long; a shorter
		// string throws StringIndexOutOfBoundsException before the table is read.
		String numero1 = numero.substring(0,2).toString();
		String numero2 = numero.substring(2,4).toString();
		String numero3 = numero.substring(4,6).toString();

		for (I =0; I <= paleTripletaModelINT.getRowCount()-1 ; I++)
		{
			// The slices are joined back in the same order, so this compares the first six
			// characters of numero with each stored number. For example, "123456" splits into
			// "12", "34" and "56" and becomes "123456" again. Any characters after the sixth are
			// ignored.
			if (paleTripletaModelINT.dataJugadas.get(I).getNumero().equals(numero1.concat(numero2.concat(numero3))))
			{   
				result = false;
				break;
			}                    
		}
		return result;
	}
	//--------------------------------- CALCULAR TOTALES ------------------------------------------
	private void calcularMontoTotalINT()
	{
		// All four table models must exist before this runs, or it throws NullPointerException.
		// The quiniela, pale-tripleta and pick3 models are only created inside their scroll-pane
		// getters, so those getters have to be called first.
		Double MontoTotal = quinielaModelINT.getMontoTotal() + paleTripletaModelINT.getMontoTotal() + pick3ModelINT.getMontoTotal() + pick4ModelINT.getMontoTotal();

		// The pattern always prints two decimals, rounds half-even, adds no grouping and may leave
		// the integer part empty. For example, 1234.5 shows "1234.50", 0.5 shows ".50", and zero
		// shows ".00" rather than the "0.00" the field starts with.
		DecimalFormat f= new DecimalFormat("##.00");

		// The total field is not editable, so this call is what keeps the shown total in step with
		// the three tables.
		txtMontoTotalINT.setText(f.format(MontoTotal));
	}

}
