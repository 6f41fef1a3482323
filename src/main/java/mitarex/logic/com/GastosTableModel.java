/*
 * Lists BuscarTransaccionesClienteResult transactions in a Swing table. The first four column
 * headers come from LangMan keys in the configured language, and the fifth has a blank title.
 * addRow appends one result, and removeRow and Clear drop rows. Each change fires a full
 * data-changed event.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.BuscarTransaccionesClienteResult;

import tools.LangMan;
import tools.Tools;

public class GastosTableModel extends AbstractTableModel {
	public final ArrayList<BuscarTransaccionesClienteResult> dataTrans = new ArrayList<BuscarTransaccionesClienteResult>();
	/**
	 * The headers are looked up once, when the model is built, so a later language change does not
	 * reach an existing model.
	 */
	final String[] columnNames = {LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()), 
			LangMan.getLanguageItem("LB_CONCEPT", Tools.config.getLanguage()),
			LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()),
			LangMan.getLanguageItem("LB_STATUS", Tools.config.getLanguage()),"  "};

	final Object[][] data = new Object[0][];
	
	
	
	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public int getRowCount() {
		return dataTrans.size();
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
			// A blank or whitespace-only date shows as empty text, and a date longer than ten
			// characters is cut to its first ten. For example, a 19-character stamp keeps only
			// characters 0 to 9.
			if(!dataTrans.get(row).getFechaStr().trim().isEmpty()) {
				if(dataTrans.get(row).getFechaStr().length()>10) {
					dato = dataTrans.get(row).getFechaStr().substring(0,10);
					break;
				}
				dato = dataTrans.get(row).getFechaStr();
				break;
			}
			dato  = "";
			break;
		case 1:
			dato = dataTrans.get(row).getConcepto();;
			break;
		case 2:
			dato = Tools.formatMonto(dataTrans.get(row).getMonto());
			break;
		case 3:
			// Status 1 shows Autorizado; any other value shows Pendiente.
			if(dataTrans.get(row).getEstatus() == 1)
				dato = "Autorizado";
			else
				dato = "Pendiente";
			break;
		case 4:
			// Only status 1 rows get a label with the Tools.IMG_VER image; other rows get null, so
			// the cell is empty.
			if(dataTrans.get(row).getEstatus() == 1)
				dato = new JLabel(Tools.IMG_VER);
			else
				dato = null;
			break;
		// Columns 5 to 7 lie past getColumnCount, which is five, so the table does not display
		// them. They are reached only by direct getValueAt calls for the transaction id, type id
		// and status.
		case 5:
			dato = dataTrans.get(row).getIdTrans();
			break;
		case 6:
			dato = dataTrans.get(row).getIdTipoTrans();
			break;
		case 7:
			dato = dataTrans.get(row).getEstatus();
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
		dataTrans.clear();
		fireTableDataChanged();
	}

	public void removeRow(int row) {
		dataTrans.remove(row);
		fireTableDataChanged();
	}

	public void setValueAt(Object value, int row, int col) {
		fireTableCellUpdated(row, col);
	}
	
	public void addRow(BuscarTransaccionesClienteResult Obj) {
		dataTrans.add(Obj);
		fireTableDataChanged();
	}
}
