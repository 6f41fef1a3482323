/*
 * Backs a Swing table of recharge transactions stored as RecargaHelper objects in the public
 * dataRecargas list, with localized headers read at construction. getValueAt shows date, number,
 * value and status as the row supplies them. The last column shows a cancel icon only when both
 * the public columnaEliminar flag and the config's recharge-cancel setting are true. Mutators
 * change the list and fire fireTableDataChanged.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.RecargaHelper;

import tools.LangMan;
import tools.Tools;

public class RecargasTableModel extends AbstractTableModel{
    public final ArrayList<RecargaHelper> dataRecargas = new ArrayList();

    /**
     * Public switch set by callers; when it is false the cancel column is blank for every row,
     * whatever the config says.
     */
    public Boolean columnaEliminar = true;
    
    /**
     * Five headers resolved through LangMan once; their order must match the cases in getValueAt.
     */
    final String[] columnNames = new String[] {
        LangMan.getLanguageItem("MSG0017",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_NUMBER2",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_AMOUNT",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_STATUS",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_CANCELTICKET",Tools.config.getLanguage())
    };
    final Object[][] data = new Object[0][];
    @Override
    public int getColumnCount() {return columnNames.length;}

    @Override
    public int getRowCount() { return  dataRecargas.size(); }

    @Override
    public String getColumnName(int col) { return columnNames[col];}
    
    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        switch(column){    
            case 0: 
                dato = dataRecargas.get(row).getFecha();
            break;
            case 1:
                dato =  dataRecargas.get(row).getNumero();
            break;
            case 2:
                dato =  dataRecargas.get(row).getValor();
            break;
            case 3:
                dato =  dataRecargas.get(row).getEstatus();
            break;
            // An empty string instead of an icon keeps the column present but blank, so every row
            // still has five cells.
            case 4:
                if(columnaEliminar){
                    if(Tools.config.getIndAnulaRecarga()){
                        dato=new JLabel(Tools.IMG_NO_GRIS);
                    }else{
                        dato="";
                    }                    
                }else{
                    dato="";
                }
            break;
        }
        return dato; 
    }
    @Override
    public boolean isCellEditable(int row, int col) { return true; }
    
    public void Clear(){      
        dataRecargas.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataRecargas.remove(row);
        fireTableDataChanged();
    }
    /**
     * Fires an update without storing the value, so the RecargaHelper in the list is unchanged.
     */
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    
    public void addRow(RecargaHelper Obj) {

        dataRecargas.add(Obj);
        fireTableDataChanged();
    }

}
