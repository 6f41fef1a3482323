/*
 * Backs a Swing table of per-day sales and balance figures, one BalanceClienteResult per row in
 * the public dataTrans list. Ten plain headers name the columns. getValueAt formats each figure
 * with Tools.formatMonto, except the date, which is cut to its first ten characters. Every column
 * shows a single field with no derived sums. Mutators change the list and fire
 * fireTableDataChanged.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.BalanceClienteResult;

import tools.Tools;

public class ResumenAdmTableModel extends AbstractTableModel{
    
    public final ArrayList<BalanceClienteResult> dataTrans = new ArrayList();
    
    /**
     * Header order is tied to the case numbers in getValueAt, so inserting a header means shifting
     * every later case.
     */
    final String[] columnNames = new String[] {
        "Fecha", "Loteria", "Ticket Pend", "Recarga","Seguro","Gastos", "M. Recibido", "M. Pagado", "B. Anterior", "Balance"
    };
    final Object[][] data = new Object[0][];
    
    @Override
    public int getColumnCount() {return columnNames.length;}

    @Override
    public int getRowCount() { return  dataTrans.size(); }

    @Override
    public String getColumnName(int col) { return columnNames[col];}
    
    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        switch(column){    
            case 0: 
                // Needs date text at least ten characters long for the cut.
                dato = dataTrans.get(row).getFecha().substring(0,10);
            break;
            case 1:
                dato = Tools.formatMonto(dataTrans.get(row).getVentaLoteria());
            break;    
            case 2:
                dato = Tools.formatMonto(dataTrans.get(row).getVentasTicketPend());
            break;
            case 3:
                dato = Tools.formatMonto(dataTrans.get(row).getVentaRecargas());
            break;    
            case 4:
                dato = Tools.formatMonto(dataTrans.get(row).getVentasSeguros());
            break;
            case 5:
                dato = Tools.formatMonto(dataTrans.get(row).getGastos());
            break;    
            // M. Recibido reads getMontoPerdidas and M. Pagado reads getMontoEntregado, the same
            // field pairing used in the current-summary table.
            case 6:
                dato = Tools.formatMonto(dataTrans.get(row).getMontoPerdidas());
            break;       
            case 7:
                dato = Tools.formatMonto(dataTrans.get(row).getMontoEntregado());
            break;    
            case 8:
                dato = Tools.formatMonto(dataTrans.get(row).getBalanceAnterior());
            break;
            case 9:
                dato = Tools.formatMonto(dataTrans.get(row).getBalanceDia());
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
     * Fires an update for the cell without storing the value, so the row object is unchanged.
     */
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    
    public void addRow(BalanceClienteResult Obj) {
        dataTrans.add(Obj);
        fireTableDataChanged();
    }
}
