/*
 * Backs a policy table whose sixth column acts on the row, either printing or renewing, chosen by
 * the action string passed to the constructor. Headers are localized labels read when the model is
 * built, and the constructor overwrites slot 5 with the action label. Rows are whole policy
 * objects appended with addRow, and every list change fires a full data-changed event.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.Requests.helper.PolizaHelper;

import tools.LangMan;
import tools.Tools;

public class ManejoSeguroTableModel extends AbstractTableModel {
    private String action = "";
    private String labelAccion="";
    public ManejoSeguroTableModel(String accion){
        action = accion;
        // Only "imprimir" and "renovar" set a label. Any other action leaves it empty, which gives
        // a blank header, and the action column then returns a plain Object.
        if(action.equals("imprimir")){
            labelAccion = LangMan.getLanguageItem("LB_PRINT2", Tools.config.getLanguage());
        }else if(action.equals("renovar")){
            labelAccion = LangMan.getLanguageItem("LB_RENOVAR", Tools.config.getLanguage());
        }
        // Field initializers ran before labelAccion was set
        columnNames[5] = labelAccion;
    }
    public final ArrayList<PolizaHelper> dataTickets = new ArrayList<PolizaHelper>();
    /**
     * Seven headers that line up with getValueAt columns 0 to 6. Index 5 holds an empty string
     * until the constructor replaces it.
     */
    final String[] columnNames = {LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()),
                                    LangMan.getLanguageItem("LB_CEDULA", Tools.config.getLanguage()),
                                    LangMan.getLanguageItem("LB_NOMBREAC", Tools.config.getLanguage()),
                                    LangMan.getLanguageItem("LB_POLIZA", Tools.config.getLanguage()),
                                    LangMan.getLanguageItem("LB_AMOUNT", Tools.config.getLanguage()),labelAccion,
                                    LangMan.getLanguageItem("LB_HASTA", Tools.config.getLanguage())};
    final Object[][] data = new Object[][]{
    };

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return dataTickets.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int column) {
        Object dato = new Object();
        switch(column){
            case 0:       
                dato = dataTickets.get(row).getFechaStr();
                break;
            case 1:       
                dato = dataTickets.get(row).getCedula();
                break;
            case 2:       
                dato = dataTickets.get(row).getCliente();
                break;
            case 3:       
                dato = dataTickets.get(row).getPoliza();
                break;    
            case 4:       
                // Uses formatMonto, not the rounded variant that the plays table uses.
                dato = Tools.formatMonto (dataTickets.get(row).getMonto());
                break;
            case 5:       
                // The icon follows the constructor's action, so one model instance serves only one
                // action.
                if(action.equals("imprimir")){
                dato =  new JLabel(Tools.IMG_IMPRIMIR);
                }else if(action.equals("renovar")){
                    dato =  new JLabel(Tools.IMG_RENEW);
                }
                break;
            case 6:       
                dato = dataTickets.get(row).getFechaFin();
                break;
            case 7:       
                dato = dataTickets.get(row).getFechaFin();
                break;
        }  
        return dato;
    }
    
    public boolean  isCellEditable(int row, int col) {
        return true;
    }
    
    public void Clear() {
        dataTickets.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataTickets.remove(row);
        fireTableDataChanged();
    }

    /**
     * The value is discarded and only listeners are notified.
     */
    public void setValueAt(Object value, int row, int col) {

        fireTableCellUpdated(row, col);
    }



    public void addRow(PolizaHelper Obj) {
        dataTickets.add(Obj);
        fireTableDataChanged();
    }
}
