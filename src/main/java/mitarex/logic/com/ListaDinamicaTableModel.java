/*
 * Backs a two-column table of descriptions, with each row paired with a view icon. Rows are
 * appended through addRow, removed by index or cleared, and each change fires a full data-changed
 * event for the attached table.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.SeguroListaDinamicaHelper;

import tools.Tools;

public class ListaDinamicaTableModel extends AbstractTableModel {
    public final ArrayList<SeguroListaDinamicaHelper> dataMensajes = new ArrayList<SeguroListaDinamicaHelper>();
    final String[] columnNames = {"DESCRIPCION","  "};
    final Object[][] data = new Object[][]{};

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return dataMensajes.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int column) {
        Object dato = new Object();
        switch(column){
            case 0:       
                dato = dataMensajes.get(row).getDescripcion();
                break;
            case 1:   
                // A new icon label is built each time this cell's value is read.
                dato = new JLabel(Tools.IMG_VER);
                break;
        }  
        return dato;
    }
    
    public boolean  isCellEditable(int row, int col) {
        return true;
    }
    
    public void Clear() {
        dataMensajes.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataMensajes.remove(row);
        fireTableDataChanged();
    }

    /**
     * The value is discarded and only listeners are notified.
     */
    public void setValueAt(Object value, int row, int col) {

        fireTableCellUpdated(row, col);
    }



    /**
     * Appends without checking for duplicates, so rows appear in insertion order.
     */
    public void addRow(SeguroListaDinamicaHelper Obj) {
        dataMensajes.add(Obj);
        fireTableDataChanged();
    }

}
