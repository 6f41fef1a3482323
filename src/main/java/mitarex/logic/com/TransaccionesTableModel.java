/*
 * Swing table model listing the BuscarTransaccionesClienteResult rows held in dataTrans, with four
 * headed columns: fecha text, referencia, concepto and formatted monto. Headers come from LangMan
 * in the configured language when the model is built. addRow, removeRow and Clear edit the list
 * and fire a full data-changed event. getColumnCount reports four, so a JTable asks only for
 * columns 0 to 3.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.BuscarTransaccionesClienteResult;

import tools.LangMan;
import tools.Tools;

/**
 * Clase que contiene la tabla con la información de los Transacciones
 */
public class TransaccionesTableModel extends AbstractTableModel {
    
    //Contiene la lista de BuscarTransaccionesCliente que la tabla tendrá como fuente
    public final ArrayList<BuscarTransaccionesClienteResult> dataTrans = new java.util.ArrayList<BuscarTransaccionesClienteResult>();
    
    //Nombres de las columnas de la tabla.
    final String[] columnNames = {LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_REFERENCE", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_CONCEPT", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage())};
    //Elementos
    final Object[][] data = new Object[0][];
    
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
          return dataTrans.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    
    @Override
    public Object getValueAt(int row, int column) 
    {
     // A column outside the switch returns this plain new Object rather than null.
     Object dato = new Object();
        switch (column) 
        {
                                    case 0 : dato =  dataTrans.get(row).getFechaStr(); break; 
                                    case 1 : dato =  dataTrans.get(row).getReferencia() ; break; 
                                    case 2 : dato =  dataTrans.get(row).getConcepto() ; break; 
                                    case 3 : dato =  Tools.formatMonto(dataTrans.get(row).getMonto()); break; 
                                    case 4 : dato =  new JLabel(Tools.IMG_VER); break; 
                                    case 5 : dato =  dataTrans.get(row).getIdTrans(); break; 
                                    case 6 : dato =  dataTrans.get(row).getIdTipoTrans() ; break; 
        }
        return dato;

}
    @Override
    public boolean isCellEditable(int row, int col) {
        // Every cell reports itself editable, so a JTable may start an editor on any cell;
        // whatever is entered goes to setValueAt below.
        return true;
    }
    public void Clear()
    {
    dataTrans.clear();
    this.fireTableDataChanged();
    }
    public void removeRow(int row) 
    {
      dataTrans.remove(row);
      this.fireTableDataChanged();
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // Only notifies listeners that this cell changed; the value argument is not stored, so the
        // cell keeps showing what the list holds.
        fireTableCellUpdated(row, col);
  
    }
    
    public void addRow(BuscarTransaccionesClienteResult Obj) 
    {
      dataTrans.add(Obj);
      // A full data-changed event is fired rather than a rows-inserted one, so listeners rebuild
      // their view of every row on each add.
      this.fireTableDataChanged();
    }
    
}
