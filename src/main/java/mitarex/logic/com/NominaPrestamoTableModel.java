/*
 * Backs a five-column transaction table of id, date, concept, debit and credit. Headers are
 * localized labels read once when the model is built, so a language change afterwards needs a new
 * model. Rows are appended whole, removed by index or cleared, and each change fires a full
 * data-changed event.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.NominaPrestamoResultHelper;

import tools.LangMan;
import tools.Tools;

public class NominaPrestamoTableModel extends AbstractTableModel {
    public final ArrayList<NominaPrestamoResultHelper> dataTrans = new ArrayList<NominaPrestamoResultHelper>();
    final String[] columnNames ={LangMan.getLanguageItem("LB_NUMBER2", Tools.config.getLanguage()),
                                 LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()),
                                 LangMan.getLanguageItem("LB_CONCEPT", Tools.config.getLanguage()),
                                 LangMan.getLanguageItem("MSG0105", Tools.config.getLanguage()),
                                 LangMan.getLanguageItem("MSG0106", Tools.config.getLanguage())};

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
                // The id is shown as its string form, while the date and concept are returned as
                // the row holds them.
                dato = dataTrans.get(row).getIdTrans().toString();
                break;
            case 1:       
                dato = dataTrans.get(row).getFecTransaccion();
                break;
            case 2:       
                dato = dataTrans.get(row).getConcepto();
                break;
            case 3:       
                // Debit and credit are formatted separately with formatMonto, so every row shows
                // both amounts in the same layout.
                dato = Tools.formatMonto(dataTrans.get(row).getDebito());
                break;
            case 4:       
                dato = Tools.formatMonto(dataTrans.get(row).getCredito());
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
     * The value is discarded and only listeners are notified.
     */
    public void setValueAt(Object value, int row, int col) {

        fireTableCellUpdated(row, col);
    }



    public void addRow(NominaPrestamoResultHelper Obj) {
        dataTrans.add(Obj);
        fireTableDataChanged();
    }
}
