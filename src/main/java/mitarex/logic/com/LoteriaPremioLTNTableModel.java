/*
 * Backs a five-column table of lottery results: the lottery name, three drawn numbers and a symbol
 * name. Rows arrive whole through addRow and are read back by getValueAt. getValueAt blanks
 * numbers stored as "0" and resolves the fifth column through a products manager held by the
 * model. Each list change fires a full data-changed event.
 */
package mitarex.logic.com;

import com.zenvevan.unittest.NationalLoterryProductsManager;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.LoteriaPremio;

public class LoteriaPremioLTNTableModel extends AbstractTableModel {
    public final ArrayList<LoteriaPremio> dataTrans = new ArrayList<LoteriaPremio>();
    final String[] columnNames = getColumnName();
    /**
     * One manager per model instance, used only for the symbol column lookup.
     */
    NationalLoterryProductsManager manager = new NationalLoterryProductsManager();
    private String[] getColumnName() {
        String[] Names = {"Loteria","1ro","2do","3ro","Simbolo/Mascota"};
        return Names;
    }
    final Object[][] data = new Object[][]{
    };

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return dataTrans.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int column) {
        Object dato = new Object();
        switch(column){
            case 0:       
                dato = dataTrans.get(row).getLoteria();
                break;
            case 1:       
                // A stored "0" appears as an empty cell. Any other value, including null, is
                // returned as is.
                dato = "0".equals(dataTrans.get(row).getNumero1())?"":dataTrans.get(row).getNumero1();
                break;
            case 2:   
                dato = "0".equals(dataTrans.get(row).getNumero2())?"":dataTrans.get(row).getNumero2();
                break;
            case 3:   
                dato = "0".equals(dataTrans.get(row).getNumero3())?"":dataTrans.get(row).getNumero3();
                break;
            case 4:   
                // The fourth number is parsed as an integer and looked up with the row's lottery
                // id to get a symbol name. A value that is not an integer string throws
                // NumberFormatException.
                dato = manager.getLoteriaSimbolosNombre(Integer.parseInt(dataTrans.get(row).getNumero4()), dataTrans.get(row).getIdLoteria());
                break;
        }  
        return dato;
    }
    
    public boolean  isCellEditable(int row, int col) {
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

    /**
     * Discards the value and only fires a cell-updated event.
     */
    public void setValueAt(Object value, int row, int col) {

        fireTableCellUpdated(row, col);
    }



    public void addRow(LoteriaPremio Obj) {
        dataTrans.add(Obj);
        fireTableDataChanged();
    }
}
