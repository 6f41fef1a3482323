/*
 * Backs a Swing table of pending tickets held as PreTicketHelper objects in the public dataTickets
 * list. Headers are looked up through LangMan in the configured language when the model is
 * created. getValueAt turns each row into date, ticket id, code, formatted amount, and two icon
 * labels for cancel and copy. addRow, removeRow and Clear change the list and then call
 * fireTableDataChanged so the view reloads.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.Requests.helper.PreTicketHelper;

import tools.LangMan;
import tools.Tools;

public class PreTicketsTableModel extends AbstractTableModel{
    
    public final ArrayList<PreTicketHelper> dataTickets = new ArrayList();
    /**
     * Six localized headers, resolved once at construction, so a language change needs a new
     * model; their order must match the cases in getValueAt.
     */
    final String[] columnNames = new String[] {
        LangMan.getLanguageItem("MSG0017",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_NUMBER2",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_REFERENCE",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_AMOUNT",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_CANCELTICKET",Tools.config.getLanguage()),
        LangMan.getLanguageItem("LB_COPY",Tools.config.getLanguage()),
        
    };
    final Object[][] data = new Object[0][];
    @Override
    public int getColumnCount() {return columnNames.length;}

    @Override
    public int getRowCount() { return  dataTickets.size(); }

    @Override
    public String getColumnName(int col) { return columnNames[col];}
    
    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        switch(column){    
            case 0: 
                dato = dataTickets.get(row).getFecha();
            break;
            case 1:
                dato =  dataTickets.get(row).getIdTicket();
            break;
            case 2:
                dato =  dataTickets.get(row).getCodigo();
            break;
            case 3:
                dato =  Tools.formatMonto(dataTickets.get(row).getMontoApostado());
            break;
            // Columns 4 and 5 return new JLabel icons rather than row data, so the view needs a
            // renderer that draws the label; a plain text renderer would show its toString.
            case 4:
                dato=new JLabel(Tools.IMG_NO_GRIS);
            break;
            case 5:
                dato=new JLabel(Tools.IMG_IMPRIMIR);
            break;
        }
        return dato; 
    }
    @Override
    public boolean isCellEditable(int row, int col) { return true; }
    public void Clear(){      
        dataTickets.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataTickets.remove(row);
        fireTableDataChanged();
    }
    /**
     * Only fires an update event; the value is discarded and dataTickets is left unchanged.
     */
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    
    public void addRow(PreTicketHelper Obj) {
        dataTickets.add(Obj);
        fireTableDataChanged();
    }
}
