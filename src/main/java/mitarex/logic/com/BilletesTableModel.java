/*
 * Keeps ticket plays as rows of a five-column Swing table. Each play is a ticket number, an
 * inclusive fraction range from FraccionDesde to FraccionHasta, and an amount. addRow charges its
 * Monto argument once per fraction in the range. A play whose ticket and both bounds match a
 * stored row adds to that row's amount; any other play becomes a new row. Every change fires a
 * full data-changed event, and getMontoTotal sums all stored amounts.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaBillete;

import tools.Tools;

public class BilletesTableModel extends AbstractTableModel {
	public final ArrayList<JugadaBillete> dataJugadas = new ArrayList<JugadaBillete>();
	final String[] columnNames =  getColumnName();

	private String[] getColumnName(){
		String[] Names = {"Billete","Fracción Desde","Fracción Hasta","Monto","   "};
		return Names;
	}
	final Object[][] data = new Object[0][];	
	
	public Double getMontoTotal() {
		Double Monto = 0.00;
		for (JugadaBillete Obj : dataJugadas) {
			Monto = Monto + Obj.getMonto();
		}
		return Monto;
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
			dato = dataJugadas.get(row).getBillete();
			;
			break;
		case 1:
			dato = dataJugadas.get(row).getFraccionDesde();
			;
			break;
		case 2:
			dato = dataJugadas.get(row).getFraccionHasta();
			;
			break;
		case 3:
			dato = dataJugadas.get(row).getMonto();
			;
			break;
		case 4:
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

	/**
	 * Monto is the price of one fraction. Example: fractions 3 to 7 are 7 - 3 + 1 = 5 fractions,
	 * so a Monto of 2.0 stores 10.0, and adding the same play again raises the row to 20.0.
	 */
	public void addRow(Integer Billete, Integer FraccionDesde,Integer FraccionHasta, Double Monto) {
		JugadaBillete Obj = new JugadaBillete();
		Boolean existe = false;
		Integer I= 0;

		for (JugadaBillete jugada: dataJugadas){
			// The Integer values are compared with equals, so matching is by numeric value rather
			// than by object identity.
			if (jugada.getBillete().equals(Billete) && jugada.getFraccionDesde().equals(FraccionDesde)  && jugada.getFraccionHasta().equals(FraccionHasta)){
				existe=true; //Ya Existe esa jugada la agrego al grid (monto)
				// A merged row adds the Monto argument multiplied by the fraction
				// count, as a new row does.
				jugada.setMonto(jugada.getMonto() + (FraccionHasta.intValue() - FraccionDesde.intValue() + 1) * Monto);
				dataJugadas.set(I, jugada);
				break; //Nos salimos del foreach
			}
			I++;
		}

		if (!existe){
			Obj.setBillete( Billete);
			Obj.setFraccionDesde( FraccionDesde);
			Obj.setFraccionHasta( FraccionHasta);
			// The Monto parameter is reused to hold the new row's total.
			Monto = (FraccionHasta.intValue() - FraccionDesde.intValue() + 1) * Monto;
			Obj.setMonto( Monto);
			dataJugadas.add(Obj);
		}		
		
		fireTableDataChanged();

	}
		
}
