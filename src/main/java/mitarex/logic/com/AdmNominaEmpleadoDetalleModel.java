/*
 * Backs a three-column Swing table (type, concept, amount) with a public list of
 * NominaResultHelperD rows. Rows enter in bulk through addRows and leave through removeRow or
 * Clear. Each of these fires a full data-changed event so the view reloads. getMontoTotal adds up
 * the raw amounts of all rows.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.NominaResultHelperD;

import tools.Tools;

public class AdmNominaEmpleadoDetalleModel extends AbstractTableModel {
	public final ArrayList<NominaResultHelperD> dataNomina = new ArrayList<NominaResultHelperD>();
	final String[] columnNames =  getColumnName();

	private String[] getColumnName(){
		String[] Names = {"Tipo","Concepto","Monto"};
		return Names;
	}
	final Object[][] data = new Object[0][];	
	
	/**
	 * Starts from 0.00, so an empty list gives 0.0; with amounts 10.5 and 4.5 the loop returns
	 * 15.0.
	 */
	public Double getMontoTotal() {
		Double Monto = 0.00;
		for (NominaResultHelperD Obj : dataNomina) {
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
		return dataNomina.size();
	}

	@Override
	public String getColumnName(int col) {
		return columnNames[col];
	}

	@Override
	public Object getValueAt(int row, int column) {
		Object dato = new Object();
		// Column 0 is the type, 1 the concept and 2 the amount; any other index returns a fresh
		// blank Object.
		switch (column) {
		case 0:
			dato = dataNomina.get(row).getTipo();
			break;
		case 1:
			dato = dataNomina.get(row).getConcepto();
			;
			break;
		case 2:
			// The amount cell holds the text Tools.formarNumber makes from the amount's string
			// form, while getMontoTotal works on the numbers themselves.
			dato = Tools.formarNumber(dataNomina.get(row).getMonto().toString());
			;
			break;
		default:
			break;
		}
		return dato;
	}

	public void Clear() {
		dataNomina.clear();
		fireTableDataChanged();
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public void removeRow(int row) {
		dataNomina.remove(row);
		fireTableDataChanged();
	}

	public void setValueAt(Object value, int row, int col) {
		fireTableCellUpdated(row, col);
	}
	
	public void addRows(ArrayList<NominaResultHelperD> _dataJugadas) {
		dataNomina.addAll(_dataJugadas);
		fireTableDataChanged();
	}
}
