/*
 * Keeps Ganamas plays as rows of a five-column Swing table; each play is a blue, red and white
 * ball string with a quantity and an amount. addRow merges a play whose three balls all match a
 * stored row, adding to that row's quantity and amount; any other play is appended as a new row.
 * Every change fires a full data-changed event. Prices come from getMontoGanamas, and
 * getMontoTotal sums the stored amounts.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaBilleteGanamas;

import tools.Tools;

public class BilletesGanamasTableModel extends AbstractTableModel {
	public final ArrayList<JugadaBilleteGanamas> dataJugadas = new ArrayList<JugadaBilleteGanamas>();
	final String[] columnNames =  getColumnName();

	private String[] getColumnName(){
		String[] Names = {"Bola Azul","Bola Roja","Bola Blanca","Monto","   "};
		return Names;
	}
	final Object[][] data = new Object[0][];	
	final Double MONTO_GANAMAS=25.00;
	
	/**
	 * Starts from 0.00, so an empty list totals 0.0.
	 */
	public Double getMontoTotal() {
		Double Monto = 0.00;
		for (JugadaBilleteGanamas Obj : dataJugadas) {
			Monto = Monto + Obj.getMonto();
		}
		return Monto;
	}

	/**
	 * Prices a quantity as that quantity times the per-play amount Tools.getMontoJugada returns
	 * for Tools.TicketFree; if that amount were 10, a quantity of 3 would give 30.0.
	 */
	public Double getMontoGanamas(Double cantidad) {		
		return cantidad * Tools.getMontoJugada(Tools.TicketFree);
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public int getRowCount() {
		return dataJugadas.size();
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public Object getValueAt(int row, int column) {
		Object dato = new Object();
		switch (column) {
		case 0:
			dato = dataJugadas.get(row).getBolaAzul();
			;
			break;
		case 1:
			dato = dataJugadas.get(row).getBolaRoja();
			;
			break;
		case 2:
			dato = dataJugadas.get(row).getBolaBlanca();
			;
			break;
		case 3:
			dato = dataJugadas.get(row).getMonto();
			;
			break;
		case 4:
			// The last column is not data: each call builds a new label with the Tools.IMG_NO_GRIS
			// image.
			dato = new JLabel(Tools.IMG_NO_GRIS); 
			break;
		default:
			break;
		}
		return dato;
	}

	public void Clear() {
		dataJugadas.clear();
		fireTableDataChanged();
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public void removeRow(int row) {
		dataJugadas.remove(row);
		fireTableDataChanged();
	}

	public void setValueAt(Object value, int row, int col) {
		fireTableCellUpdated(row, col);
	}

	public void addRow(String _BolaAzul, String _BolaRoja,
			String _BolaBlanca, Double _Cantidad,Double Monto) {
		JugadaBilleteGanamas Obj = new JugadaBilleteGanamas();
		Boolean existe = false;
		Integer I= 0;

		// A play matches only when all three ball strings are equal, and the loop stops at the
		// first match, so at most one row changes. Example: adding quantity 2 to a stored row of
		// quantity 1 leaves quantity 3 and adds the price of 2 to its amount.
		for (JugadaBilleteGanamas jugada: dataJugadas){
			if (jugada.getBolaAzul().equals(_BolaAzul) && jugada.getBolaRoja().equals(_BolaRoja) && jugada.getBolaBlanca().equals(_BolaBlanca)) {
				existe=true; //Ya existe esa jugada, se le suma el monto
				// Adds the new quantity and its price to the stored row.
				jugada.setCantidad(jugada.getCantidad() + _Cantidad);
				jugada.setMonto(jugada.getMonto() + getMontoGanamas(_Cantidad));
				dataJugadas.set(I, jugada);
				break; //Nos salimos del foreach
			}
			I++;
		}

		if (!existe){
			Obj.setBolaAzul( _BolaAzul);
			Obj.setBolaRoja( _BolaRoja);
			Obj.setBolaBlanca( _BolaBlanca);
			Obj.setCantidad( _Cantidad);
			Monto = getMontoGanamas(_Cantidad);
			Obj.setMonto( Monto);
			dataJugadas.add(Obj);
		}		
		
		fireTableDataChanged();

	}
		
}
