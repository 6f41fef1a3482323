/*
 * Swing table model that shows the TicketsHelper objects in dataTickets, one per row, as fecha,
 * numero, formatted valor, estatus and two icon columns. addRow, removeRow and Clear change the
 * list and then fire a full data-changed event so an attached JTable redraws. The list is public,
 * so changes made to it directly elsewhere are not announced to listeners.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.TicketsHelper;

import tools.LangMan;
import tools.Tools;

      public class TicketsTableModel extends AbstractTableModel {
    
    public final ArrayList<TicketsHelper> dataTickets = new java.util.ArrayList<TicketsHelper>();
    
    /**
     * Header texts are looked up through LangMan once, when the model is built, so a later
     * language change in the configuration shows only in a newly made model.
     */
    final String[] columnNames = {LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_NUMBER2", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_STATUS", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_CANCELTICKET", Tools.config.getLanguage()),
                                        LangMan.getLanguageItem("LB_PRINTTICKET", Tools.config.getLanguage())};
    
    final Object[][] data = new Object[0][];
    
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
          return dataTickets.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    
    @Override
    public Object getValueAt(int row, int column) 
    {
     Object dato = new Object();
        switch (column) 
        {
                                    case 0 : dato =  dataTickets.get(row).getFecha(); break; 
                                    case 1 :  dato = dataTickets.get(row).getNumero() ; break; 
                                    case 2 : dato =  Tools.formatMonto(dataTickets.get(row).getValor()) ; break; 
                                    case 3 : dato =  dataTickets.get(row).getEstatus(); break; 
                                    // The two icon columns hold a JLabel when the matching
                                    // configuration flag is on and an empty string otherwise. The
                                    // flag is read on every call, so toggling it changes the cell
                                    // at the next repaint.
                                    case 4 : if  (Tools.config.getAnulaTicket()) {dato = new JLabel(Tools.IMG_NO_GRIS);} else  { dato = ""; } break; 
                                    case 5 : if  (Tools.config.getReimprimeTicket()) {dato = new JLabel(Tools.IMG_IMPRIMIR);}  else  { dato = "";} break; 
        }
        return dato;

}
    @Override
    public boolean isCellEditable(int row, int col) {
        return true;
    }
    public void Clear()
    {
    dataTickets.clear();
    this.fireTableDataChanged();
    }
    public void removeRow(int row) 
    {
      // Throws IndexOutOfBoundsException from ArrayList when row is outside 0 to size-1.
      dataTickets.remove(row);
      this.fireTableDataChanged();
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        fireTableCellUpdated(row, col);
  
    }
    
    public void addRow(TicketsHelper Obj) 
    {
      dataTickets.add(Obj);
      this.fireTableDataChanged();
    }
    
}
