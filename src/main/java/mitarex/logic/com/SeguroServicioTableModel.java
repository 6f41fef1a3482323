/*
 * Backs a Swing table of insurance service invoices, one SeguroServiciosFactura per row in the
 * public dataTrans list. Five fixed headers cover invoice date, due date, minimum payment, late
 * payment and total. getValueAt passes the three amounts through Tools.formarNumber. addRow,
 * removeRow and Clear edit the list and fire fireTableDataChanged.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.SeguroServiciosFactura;

import tools.Tools;

public class SeguroServicioTableModel extends AbstractTableModel{
    
    public final ArrayList<SeguroServiciosFactura> dataTrans = new ArrayList();
    /**
     * Filled by the private helper at construction, so the array always holds five entries.
     */
    final String[] columnNames = getColumnName();
    private String[] getColumnName(){
            String[] Names={"Fecha", "Vence","P. Minimo","Pago Atraso","Pago Total"};
            return Names;
    }
    
    final Object[][] data = new Object[0][];
    @Override
    public int getColumnCount() {
        return columnNames.length; 
    }

    @Override
    public int getRowCount() {
        return  dataTrans.size(); 
    }

    @Override
    public String getColumnName(int col) { 
        return columnNames[col]; 
    }
    
    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        switch(column){    
            // Dates are returned as the invoice object supplies them, with no formatting.
            case 0: 
                dato = dataTrans.get(row).getFecha_fact();
            break;
            case 1: 
                dato = dataTrans.get(row).getFecha_venc();
            break;
            case 2:                
                dato = Tools.formarNumber(dataTrans.get(row).getPago_min());
            break;
            case 3:                
                dato = Tools.formarNumber(dataTrans.get(row).getPago_atraso());
            break;
            case 4:                
                dato = Tools.formarNumber(dataTrans.get(row).getPago_total());
            break;
        }
        return dato; 
    }
    @Override
    public boolean isCellEditable(int row, int col) { return true; }    
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    public void Clear(){      
        dataTrans.clear();
        fireTableDataChanged();
    }
    /**
     * Removes by index, so the index must be in range for the list.
     */
    public void removeRow(int row) {
        dataTrans.remove(row);
        fireTableDataChanged();
    }
    public void addRow(SeguroServiciosFactura Obj) {

        dataTrans.add(Obj);
        fireTableDataChanged();
    }

}
