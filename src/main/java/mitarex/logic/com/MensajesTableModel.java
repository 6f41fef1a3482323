/*
 * Backs a three-column message table of date, subject and a view icon. getColumnCount reports
 * three, so a JTable reads only columns 0 to 2. Code that calls getValueAt directly can also get
 * the record id, subject, message, reply flag and reply at indexes 3 to 7. Rows are appended,
 * removed or cleared, each with a full data-changed event.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.MensajesHelper;

import tools.Tools;

public class MensajesTableModel extends AbstractTableModel {
    public final ArrayList<MensajesHelper> dataMensajes = new ArrayList<MensajesHelper>();
    final String[] columnNames = {"Fecha","Asunto","  "};
    final Object[][] data = new Object[][]{
    };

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
                dato = dataMensajes.get(row).getFechaStr();
                break;
            case 1:       
                dato = dataMensajes.get(row).getAsunto();
                break;
            case 2:   
                // A new icon label is created each time this cell is read.
                dato = new JLabel(Tools.IMG_VER);
                break;
            case 3:   
                dato = dataMensajes.get(row).getIdRecord();
                break;
            case 4:   
                dato = dataMensajes.get(row).getAsunto();
                break;
            case 5:   
                dato = dataMensajes.get(row).getMensaje();
                break;
            case 6:   
                dato = dataMensajes.get(row).getEsRespuesta();
                break;
            case 7:   
                dato = dataMensajes.get(row).getRespuesta();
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
     * Appends as is, with no ordering or duplicate check, so rows show in insertion order.
     */
    public void addRow(MensajesHelper Obj) {
        dataMensajes.add(Obj);
        fireTableDataChanged();
    }
}
