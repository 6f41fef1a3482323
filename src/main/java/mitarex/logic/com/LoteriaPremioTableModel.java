/*
 * Backs a seven-column table of lottery results: the lottery name and six number positions, each
 * blanked when stored as "0". Headers are picked once at construction from the special-lottery
 * setting in the configuration. Rows are appended, removed or cleared, with a full data-changed
 * event after each change.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.LoteriaPremio;

import tools.Tools;

public class LoteriaPremioTableModel extends AbstractTableModel {
    public final ArrayList<LoteriaPremio> dataTrans = new ArrayList<LoteriaPremio>();
    final String[] columnNames = getColumnName();
    private String[] getColumnName() {
        // With the setting off, the last three headers are blank but the columns remain, so
        // getValueAt still returns the fourth to sixth numbers for them.
        if(Tools.config.getIndHabilitaLotEspecial()){
        String[] Names = {"Loteria","1ro","2do","3ro","Pick3","Pick4","Pick5"};
        return Names;
        }else
        {
            String[] Names = {"Loteria","1ro","2do","3ro","","",""};
            return Names;
        }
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
                // The same rule holds for every number column: "0" becomes an empty string and
                // anything else passes through, so "07" stays "07".
                dato = "0".equals(dataTrans.get(row).getNumero1())?"":dataTrans.get(row).getNumero1();
                break;
            case 2:   
                dato = "0".equals(dataTrans.get(row).getNumero2())?"":dataTrans.get(row).getNumero2();
                break;
            case 3:   
                dato = "0".equals(dataTrans.get(row).getNumero3())?"":dataTrans.get(row).getNumero3();
                break;
            case 4:   
                dato = "0".equals(dataTrans.get(row).getNumero4())?"":dataTrans.get(row).getNumero4();
                break;
            case 5:   
                dato = "0".equals(dataTrans.get(row).getNumero5())?"":dataTrans.get(row).getNumero5();
                break;
            case 6:   
                dato = "0".equals(dataTrans.get(row).getNumero6())?"":dataTrans.get(row).getNumero6();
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

    public void setValueAt(Object value, int row, int col) {

        // The value is discarded and only listeners are notified.
        fireTableCellUpdated(row, col);
    }



    /**
     * Appends the given object as is, and the model keeps that reference.
     */
    public void addRow(LoteriaPremio Obj) {
        dataTrans.add(Obj);
        fireTableDataChanged();
    }
}
