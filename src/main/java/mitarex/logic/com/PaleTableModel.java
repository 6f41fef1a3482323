/*
 * Backs a Swing table of pale plays, one JugadaGeneric per row in the public dataJugadas list,
 * with a column set fixed at construction from two Tools.config flags. addRow first reorders the
 * four-digit number so its lower pair comes first. It then either adds the amount to an existing
 * row with that number or appends a new row. Clear and removeRow shrink the list, and each mutator
 * ends with fireTableDataChanged so attached views reload. getMontoTotal sums every row's amount,
 * and getValueAt maps each column to number, rounded amount, availability, icon or lottery prefix.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

public class PaleTableModel extends AbstractTableModel{
    
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList();
    /**
     * Evaluated once when the model is built, so a later change to the config flags does not
     * change the column count or headers until a new model is created.
     */
    final String[] columnNames = getColumnName();
    /**
     * Picks one of four header sets: Disp. appears only when play validation is on, Loteria only
     * when lottery validation is on, and the blank header marks the icon column. Example:
     * validation on and lottery off gives four columns.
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
    @Override
    public int getColumnCount() {return  columnNames.length; }

    /**
     * Adds up getMonto of every row starting from zero, so an empty table yields 0.0.
     */
    public Double getMontoTotal(){
        Double Monto = 0d;
        for (JugadaGeneric Obj : dataJugadas) {
            Monto = Monto + Obj.getMonto();
        }
        return Monto;
    }
    
    @Override
    public int getRowCount() {return  dataJugadas.size(); }

    @Override
    public String getColumnName(int col) { return columnNames[col]; }
    
    @Override
    public Object getValueAt(int row, int column) {
        // Starts as a bare Object, so a column index that matches no case returns it unchanged.
        Object dato=new Object();
        switch(column){
            case 0: 
                dato = dataJugadas.get(row).getNumero();
            break;
            case 1:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
            break;
            // Column 2 shows availability cut to a whole number when play validation is on;
            // otherwise this slot is the icon column, matching the header order.
            case 2:
                if(Tools.config.getValidarJugada()){
                    dato = dataJugadas.get(row).getDisponible().longValue();
                }else{
                    dato= new JLabel(Tools.IMG_NO_GRIS);
                }
            break;
            // Column 3 holds the lottery only when lottery is validated and play is not (headers
            // Numero, Monto, blank, Loteria); in the other layouts that have a fourth column it is
            // the icon.
            case 3:
                if(Tools.config.getValidarLoteria() && !Tools.config.getValidarJugada()){
                    dato = dataJugadas.get(row).getLoteria().toString().substring(0,3);
                }else{
                    dato=new JLabel(Tools.IMG_NO_GRIS);
                }
            break;
            // Column 4 exists only when both flags are on; it shows the first three characters of
            // the lottery name, which must be at least three long.
            case 4:
                dato = dataJugadas.get(row).getLoteria().substring(0, 3);
            break;
            case 5:
                dato = dataJugadas.get(row).getIdLoteria2();
            break;
            case 6:
                dato = dataJugadas.get(row).getLoteria2();
            break;
        }
        return dato; 
    }
    @Override
    public boolean isCellEditable(int row, int col) { return true; }    
    @Override
    public void setValueAt(Object value, int row, int col) { fireTableCellUpdated(row, col); }
    public void Clear(){      
        dataJugadas.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }
    // Orders the two pairs of a pale so the lower one comes first
    private String getNumeroOrganizadoPale(String numero){
        // Expects at least four characters; the first two and the next two digits are compared as
        // integers. Example: 4512 gives 45 and 12, 45 is not less than 12, so the result is 1245;
        // equal pairs come out the same either way.
        String numero1=numero.substring(0, 2);
        String numero2=numero.substring(2,4);
        String Result="";
        if(Integer.valueOf(numero1) < Integer.valueOf(numero2)){
            Result=new StringBuilder().append(numero1.toString()).append(numero2.toString()).toString();
        }else{
            Result=new StringBuilder().append(numero2.toString()).append(numero1.toString()).toString();
        }
        return Result;
    }
        
    public void addRow(Integer idLoteria,String loteria,String Numero,Double Monto,String SuperPale,Integer idLoteria2,String Loteria2, Double disponible,Boolean JugadaAuto) {                
        JugadaGeneric Obj = new JugadaGeneric();
        Boolean existe=false;
        Integer I=0;
        // Reordering first means 1245 and 4512 land on the same row, since the match below
        // compares the reordered text.
        Numero=getNumeroOrganizadoPale(Numero);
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
        // A new row takes every argument as given, including the reordered number.
        if(!existe){
            Obj.setLoteria(loteria);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setSuperPale(SuperPale);
            Obj.setIdLoteria(idLoteria);
            Obj.setIdLoteria2(idLoteria2);
            Obj.setLoteria2(Loteria2);
            Obj.setDisponible(disponible);
            Obj.setJugadaAuto(JugadaAuto);
            dataJugadas.add(Obj);            
        }
        fireTableDataChanged();
    }
}
