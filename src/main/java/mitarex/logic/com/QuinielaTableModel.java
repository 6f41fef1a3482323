/*
 * Backs a Swing table of quiniela plays, one JugadaGeneric per number in the public dataJugadas
 * list. The column layout is chosen from two config flags read at construction, using the same
 * logic as the pale table. addRow merges a repeat of an existing number into that row by adding
 * the amounts, and otherwise appends a new row. Every mutator fires fireTableDataChanged.
 * getMontoTotal gives the sum of all amounts shown.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

public class QuinielaTableModel extends AbstractTableModel{
    
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList();
    /**
     * Computed once when the object is created, from the two config flags, so the column count
     * stays fixed for the life of the model.
     */
    final String[] columnNames = getColumnName();
    /**
     * Returns three to five headers: Disp. only with play validation, Loteria only with lottery
     * validation, and a blank header for the icon column.
     */
    private String[] getColumnName(){
        if(Tools.config.getValidarJugada()){
            if(Tools.config.getValidarLoteria()){
                String[] Namess={"Numero", "Monto","Disp.","   ","Loteria"};
                return Namess;
            }else{
                String[] Namess={"Numero", "Monto","Disp.","   "};
                return Namess;
            }
        }else{
            if(Tools.config.getValidarLoteria()){
                String[] Namess={"Numero", "Monto","   ","Loteria"};
                return Namess;
            }else{
                String[] Namess={"Numero", "Monto","   "};
                return Namess;
            }
        }
        
    }
    
    final Object[][] data = new Object[0][];    
    /**
     * Loops over all rows summing getMonto and returns 0.0 for an empty list.
     */
    public Double getMontoTotal(){
        Double Monto = 0d;
        for (JugadaGeneric Obj : dataJugadas) {
            Monto=Monto+Obj.getMonto();
        }
        return Monto;
    }
    @Override
    public int getColumnCount() {return  columnNames.length; }

    @Override
    public int getRowCount() {return  dataJugadas.size(); }

    @Override
    public String getColumnName(int col) { return columnNames[col]; }
    
    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        switch(column){    
            case 0: 
                dato = dataJugadas.get(row).getNumero();
            break;
            case 1:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
            break;
            // With play validation, column 2 is availability as a long, which drops any fraction;
            // without it, column 2 is the icon column.
            case 2:
                if(Tools.config.getValidarJugada()){
                    dato = dataJugadas.get(row).getDisponible().longValue();
                }else{
                    dato=new JLabel(Tools.IMG_NO_GRIS);
                }
            break;
            // Lottery text appears here only in the layout Numero, Monto, blank, Loteria; it takes
            // the first three characters, so the name needs at least three.
            case 3:
                if(Tools.config.getValidarLoteria() && !Tools.config.getValidarJugada()){
                    dato = dataJugadas.get(row).getLoteria().toString().substring(0,3);
                }else{
                    dato=new JLabel(Tools.IMG_NO_GRIS);
                }
            break;
            // Reached only in the five-column layout where both flags are on.
            case 4:
                dato = dataJugadas.get(row).getLoteria().substring(0,3);
            break;
        }
        return dato; 
    }
    public void Clear(){      
        dataJugadas.clear();
        fireTableDataChanged();
    }
    @Override
    public boolean isCellEditable(int row, int col) { return true; }    
    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
        
    /**
     * Unlike the pale table, the number is matched exactly as passed, so 05 and 5 become different
     * rows.
     */
    public void addRow(Integer idLoteria,String loteria,String Numero,Double Monto,Double disponible,Boolean jugadaAuto) {
        JugadaGeneric Obj = new JugadaGeneric();
        Boolean existe=false;
        Integer I=0;
        // On a match the amount accumulates and availability is overwritten with the latest value,
        // while the other arguments are ignored. Example: 12 with 50 and then 12 with 25 gives one
        // row of 75.
        for (JugadaGeneric jugada: dataJugadas) {
             if(jugada.getNumero().equals(Numero)){
                 existe=true;
                 jugada.setMonto(jugada.getMonto()+Monto);
                 jugada.setDisponible(disponible);
                 dataJugadas.set(I, jugada);
                 break;
             }
             I++;
        }        
        if(!existe){
            Obj.setLoteria(loteria);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setIdLoteria(idLoteria);
            Obj.setDisponible(disponible);
            Obj.setJugadaAuto(jugadaAuto);
            dataJugadas.add(Obj);            
        }
        fireTableDataChanged();
    }
}
