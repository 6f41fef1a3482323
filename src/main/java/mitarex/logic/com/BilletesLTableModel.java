/*
 * Shows BilletesHelper tickets in a five-column Swing table of date, ticket id, amount, status and
 * a cancel cell. addRow appends one ticket, and removeRow and Clear drop rows. Each change fires a
 * full data-changed event so the view reloads.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.BilletesHelper;

import tools.Tools;

public class BilletesLTableModel extends AbstractTableModel {
	public final ArrayList<BilletesHelper> dataBilletes = new ArrayList<BilletesHelper>();
	/**
	 * The five titles fix getColumnCount at five, so getValueAt's cases 0 to 4 cover every shown
	 * column.
	 */
	final String[] columnNames = {"Fecha","Ticket","Monto","Estatus","Anular "};

	final Object[][] data = new Object[0][];
	
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public int getRowCount() {
		return dataBilletes.size();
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
			dato = dataBilletes.get(row).getFechaStr();
			break;
		case 1:
			dato = dataBilletes.get(row).getId();
			;
			break;
		case 2:
			dato = dataBilletes.get(row).getMonto();
			;
			break;
		case 3:
			dato = dataBilletes.get(row).getEstatus();
			;
			break;
		case 4:
			// The cancel cell holds a label with the Tools.IMG_NO_GRIS image only when the
			// configuration's getIndAnulaBillete flag is set. Otherwise it holds an empty string.
			if (Tools.config.getIndAnulaBillete())
			    dato = new JLabel(Tools.IMG_NO_GRIS);
			else 
				dato = "";
			break;
		default:
			break;
		}
		return dato;
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public void Clear() {
		dataBilletes.clear();
		fireTableDataChanged();
	}

	public void removeRow(int row) {
		dataBilletes.remove(row);
		fireTableDataChanged();
	}

	public void setValueAt(Object value, int row, int col) {
		fireTableCellUpdated(row, col);
	}

	public void addRow(BilletesHelper Obj) {
		dataBilletes.add(Obj);
		fireTableDataChanged();
	}	
	
}
