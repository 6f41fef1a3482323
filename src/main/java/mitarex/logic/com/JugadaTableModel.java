/*
 * Holds the list of plays shown in a four-column table and gives their total amount. The caller
 * feeds plays through addRow, which merges a repeat of the same number and lottery pair into the
 * existing row, and reads the sum back through getMontoTotal. removeRow and Clear shrink the list.
 * Every change to the list fires a full data-changed event so an attached JTable redraws. The
 * headers are read once, when the model is built, so the amount header follows the language
 * configured at that moment.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaGeneric;

import tools.LangMan;
import tools.Tools;

public class JugadaTableModel  extends AbstractTableModel {

    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    /**
     * Computed at construction from the configured language, so changing the language later does
     * not relabel an existing model.
     */
    final String[] columnNames = getColumnName();
    private String getColumnName()[]{
        String columnAmount = LangMan.getLanguageItem("BIG_AMOUNT", Tools.config.getLanguage());
        String[] Names ={"LOT","NUM",columnAmount,"   "};
        return Names;
    }

    public int getColumnCount() {
        return columnNames.length;
    }
    /**
     * Sums every row's amount starting from 0.0, so an empty list yields 0.0. Merged rows count
     * once, with their combined amount.
     */
    public Double getMontoTotal(){
        Double Monto=0.0;
        for(JugadaGeneric Obj:dataJugadas){
            Monto+=Obj.getMonto();
        }
        return Monto;
    }

    public int getRowCount() {
        return dataJugadas.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int column) {
        Object dato = new Object();
        switch(column){
            case 0:
                // With a second lottery the cell shows both abbreviations joined by a dash, so
                // "NA" and "LE" become "NA-LE". Otherwise it shows the first abbreviation alone,
                // or an empty string.
                if(!dataJugadas.get(row).getLoteria2Siglas().isEmpty()){
                dato = dataJugadas.get(row).getLoteriaSiglas()+"-"+dataJugadas.get(row).getLoteria2Siglas();
                }else
                {
                    if(!dataJugadas.get(row).getLoteriaSiglas().toString().isEmpty()){
                        dato = dataJugadas.get(row).getLoteriaSiglas().toString();
                    }else dato ="";
                }
                break;
            case 1:       
                dato = dataJugadas.get(row).getNumero();
                break;  
            case 2:         
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());          
                break;
            case 3:      
                // When play validation is on, the available value is shown truncated to a whole
                // number, so 12.9 shows as 12. Otherwise a grey icon label is shown instead.
                if(Tools.config.getValidarJugada()){
                    dato = dataJugadas.get(row).getDisponible().longValue();
                }else{
                    dato =  new JLabel(Tools.IMG_NO_GRIS);
                }     
                break;
        }  
        return dato;
    }
    
    public boolean  isCellEditable(int row, int col) {
        return true;
    }



    /**
     * Every cell reports editable, but the edited value is not stored. Only a cell-updated event
     * is fired.
     */
    public void setValueAt(Object value, int row, int col) {


        fireTableCellUpdated(row, col);
    }
    
    public void Clear() {
        dataJugadas.clear();
        fireTableDataChanged();
    }
    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }
    /**
     * Puts the two-digit halves of the first four characters in ascending order: "3512" gives
     * "1235", and "1235" stays "1235". It needs at least four numeric characters, otherwise
     * substring or Integer.valueOf throws.
     */
    private String getNumeroOrganizadoPale(String numero){
        String numero1 =  numero.substring(0,2);
        String numero2 =  numero.substring(2,4);
        String Result="";
        if(Integer.valueOf(numero1)<Integer.valueOf(numero2)){
        Result = numero1.toString()+numero2.toString();
        }else
        {
        Result = numero2.toString()+numero1.toString(); 
        }
       return Result;
    }
    // A play with the same number and lotteries adds its amount to the existing row
    public void addRow(Integer idLoteria,String loteria,String Numero,Double Monto,String SuperPale,Integer idLoteria2,String Loteria2,Double disponible,String loteriaSiglas,String loteria2Siglas,Integer IdProducto) {
        JugadaGeneric Obj = new JugadaGeneric();
        Boolean existe = false;
        Integer I = 0;
        for(JugadaGeneric jugada:dataJugadas){
            // A match needs the same number and both lottery ids. On a match the amount is added
            // (10.0 plus 5.0 gives 15.0) and the available value is replaced with the new one. The
            // names, abbreviations, SuperPale and product id passed in are then ignored.
            if(jugada.getNumero().equals(Numero) && jugada.getIdLoteria().equals(idLoteria) && jugada.getIdLoteria2().equals(idLoteria2)){
                existe = true;
                jugada.setMonto(jugada.getMonto()+Monto);
                jugada.setDisponible(disponible);
                dataJugadas.set(I, jugada);
                break;
            }
            I+=1;
        }
        if(!existe){
            Obj.setLoteria(loteria);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setSuperPale(SuperPale);
            Obj.setIdLoteria(idLoteria);
            Obj.setIdLoteria2(idLoteria2);
            Obj.setLoteria2(Loteria2);
            Obj.setDisponible(disponible);           
            Obj.setLoteriaSiglas(loteriaSiglas);
            Obj.setLoteria2Siglas(loteria2Siglas);
            Obj.setIdProducto(IdProducto);
            dataJugadas.add(Obj);
        }
        fireTableDataChanged();
    }

}
