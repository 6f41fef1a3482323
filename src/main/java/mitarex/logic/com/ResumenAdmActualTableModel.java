/*
 * Backs a Swing table of daily balance rows built from BalanceClienteResult objects in the public
 * dataTrans list. Headers are two-line HTML labels whose second line marks whether the column
 * adds, subtracts or gives a result. getValueAt formats each amount with Tools.formatMonto and
 * derives three columns from several fields. addRow, removeRow and Clear update the list and fire
 * fireTableDataChanged.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.BalanceClienteResult;

import tools.Tools;

public class ResumenAdmActualTableModel extends AbstractTableModel{
    public final ArrayList<BalanceClienteResult> dataTrans = new ArrayList();
    
    /**
     * Twelve headers; the sign on each second line shows the column's role, and the order must
     * match the cases in getValueAt.
     */
    final String[] columnNames = new String[] {
        "<html>Fecha<br>.. </html>",
        "<html>B. Anterior<br>(+)</html>",
        "<html>TK P OTRA B<br>(+) </html>",
        "<html>TK P B AQUI<br>(-)</html>",
        "<html>TK Pagado A<br>(-)</html>",
        "<html>Gastos<br>(-)</html>",
        "<html>A. CUENTA<br>(-)</html>",
        "<html>M. Recibido<br>(+)</html>",
        "<html>Balance<br>(=)</html>",
        "<html>TK Pend<br>(+)</html>",
        "<html>Venta Dia<br>(+)</html>",
        "<html>B. Final<br>(=)</html>",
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
            // Keeps the first ten characters of the date text, which must be at least that long.
            case 0: 
                dato = dataTrans.get(row).getFecha().substring(0,10);
            break;
            case 1:
                dato =  Tools.formatMonto(dataTrans.get(row).getBalanceAnterior());
            break;
            case 2:
                dato =  Tools.formatMonto(dataTrans.get(row).getTKPagadoEnOtraBanca());
            break;
            case 3:
                dato =  Tools.formatMonto(dataTrans.get(row).getTKPagadoDeOtraBancaAqui());
            break;
            case 4:
                dato =  Tools.formatMonto(dataTrans.get(row).getTKPagadoAbonado());
            break;
            case 5:
                dato =  Tools.formatMonto(dataTrans.get(row).getGastos());
            break;
            // Column 6, headed A. CUENTA, shows getMontoEntregado, and column 7, headed M.
            // Recibido, shows getMontoPerdidas.
            case 6:
                dato =  Tools.formatMonto(dataTrans.get(row).getMontoEntregado());
            break;
            case 7:
                dato =  Tools.formatMonto(dataTrans.get(row).getMontoPerdidas());
            break;
            // Balance leaves out pending ticket sales, which get their own column. Example: a day
            // balance of 1000 with 200 pending shows 800 here and 200 in column 9.
            case 8:
                dato =  Tools.formatMonto(dataTrans.get(row).getBalanceDia()-dataTrans.get(row).getVentasTicketPend());
            break;
            case 9:
                dato =  Tools.formatMonto(dataTrans.get(row).getVentasTicketPend());
            break;
            // Day sales is the sum of lottery, recharge, insurance and ticket sales.
            case 10:
                dato =  Tools.formatMonto(dataTrans.get(row).getVentaLoteria()+dataTrans.get(row).getVentaRecargas()+dataTrans.get(row).getVentasSeguros()+dataTrans.get(row).getVentaBillete());
            break;
            // Final balance adds those same four sales to the full day balance, with nothing
            // subtracted for pending sales. Example: sales of 500 and a day balance of 1000 give
            // 1500.
            case 11:
                dato =  Tools.formatMonto(dataTrans.get(row).getVentaLoteria()+dataTrans.get(row).getVentaRecargas()+dataTrans.get(row).getVentasSeguros()+dataTrans.get(row).getVentaBillete()+dataTrans.get(row).getBalanceDia());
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
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    
    public void addRow(BalanceClienteResult Obj) {

        dataTrans.add(Obj);
        fireTableDataChanged();
    }
}
