/*
 * Backs a Swing table of insurance sales held as SeguroResultHelper objects in the public
 * dataTrans list. getValueAt gives date text, product, ID number, formatted premium, and a view
 * icon under the unnamed last header. Mutators change the list and fire fireTableDataChanged.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.SeguroResultHelper;

import tools.Tools;

public class SegurosTableModel extends AbstractTableModel{
    
    public final ArrayList<SeguroResultHelper> dataTrans = new ArrayList();
    
    /**
     * Five headers; the blank last one is the icon column, and the order must match the cases in
     * getValueAt.
     */
    final String[] columnNames = new String[] {
        "Fecha", "Producto", "Cédula", "Monto",""
    };
    final Object[][] data = new Object[0][];
    @Override
    public int getColumnCount() {return  columnNames.length; }

    @Override
    public int getRowCount() {return  dataTrans.size(); }

    @Override
    public String getColumnName(int col) { return columnNames[col]; }
    
    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        switch(column){    
            case 0: 
                dato = dataTrans.get(row).getFechaStr();
            break;
            case 1:
                dato = dataTrans.get(row).getProductoDescripcion();
            break;
            case 2:
                dato = dataTrans.get(row).getCedulaPersona();
            break;
            case 3:
                dato = Tools.formatMonto(dataTrans.get(row).getMontoPrima());
            break;                          
            // Each call builds a new JLabel with the view icon, so the view must render components
            // for it to appear as an image.
            case 4:
                dato=new JLabel(Tools.IMG_VER);
            break;
            case 5:
                dato=dataTrans.get(row).getId();
            break;
        }
        return dato; 
    }
    @Override
    public boolean isCellEditable(int row, int col) { return true; }
    public void Clear(){      
        dataTrans.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataTrans.remove(row);
        fireTableDataChanged();
    }
    /**
     * Discards the value and only fires a cell update.
     */
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    
    public void addRow(SeguroResultHelper Obj) {

        dataTrans.add(Obj);
        fireTableDataChanged();
    }
}
