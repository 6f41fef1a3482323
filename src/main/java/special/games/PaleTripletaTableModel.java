/*
 * Keeps JugadaGeneric plays that name two lotteries and shows them in a four-column Swing table:
 * combined abbreviations, number with the product's display symbol, formatted amount, and an
 * availability cell. addRow keys each row on number, both lottery ids and product id, and merges a
 * repeat by summing amounts. The SuperPale value, lottery names and abbreviations are stored only
 * when a new row is created. Clear, removeRow and addRow fire a table event so the attached JTable
 * redraws.
 */
package special.games;

import com.zenvevan.unittest.LoterryProductsManager;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

@SuppressWarnings({"serial", "UnusedDeclaration", "UseOfObsoleteCollectionType", "MethodNamesDifferingOnlyByCase"})
public class PaleTripletaTableModel extends AbstractTableModel {
    // Table row i is element i of this list. The count, cell values and total all read it.
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    // Used in getValueAt to get the display symbol for each row's product.
    LoterryProductsManager manager = new LoterryProductsManager();
    final String[] columnNames = getColumnName();

    final private String[] getColumnName() {
        String[] Names = {"LOT", "NUM", "MONTO", "   "};
        return Names;
    }
    @Override
    public int getColumnCount() {
        return columnNames.length;
    }
   // Returns 0.0 when empty. For example, rows of 4.0, 6.0 and 2.5 give 12.5.
   public Double getMontoTotal() {
        Double Monto=0.0D;
        for (JugadaGeneric Obj : dataJugadas) {
            Monto+=Obj.getMonto();
        }
        return Monto;
    }
    @Override
    public int getRowCount() {
        return dataJugadas.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }


    @Override
    public Object getValueAt(int row, int column) {
        Object dato=new Object();
        // This lookup runs for every cell requested.
        LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto());
                    switch (column) {

                case 0:
                    // When a second abbreviation exists, the cell joins both with a hyphen (X and
                    // Y show as "X-Y"). Otherwise it shows the first abbreviation, or an empty
                    // string when that is empty too.
                    if (!dataJugadas.get(row).getLoteria2Siglas().isEmpty())
                        dato=dataJugadas.get(row).getLoteriaSiglas() + "-" + dataJugadas.get(row).getLoteria2Siglas();
                    else if (!dataJugadas.get(row).getLoteriaSiglas().toString().isEmpty()) {
                        dato = dataJugadas.get(row).getLoteriaSiglas().toString();
                    } else
                        dato = "";

                    break;
                case 1:
                    dato=dataJugadas.get(row).getNumero() + producto.getSimboloMostrar() ;
                    break;
                case 2:
                    dato=Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                    break;
                case 3:
                    // Unlike the other models, this cell is an empty string rather than an icon
                    // when validation is off.
                    if(Tools.config.getValidarJugada())
                        dato=dataJugadas.get(row).getDisponible().longValue();
                    else
                        dato="";
                     break;
                case 4:
                     dato=dataJugadas.get(row).getLoteria2();
                    break;
                 case 5:
                     dato=dataJugadas.get(row).getLoteria().substring(0, 3);
                    break;
                case 6:
                    if(Tools.config.getValidarLoteria())
                        dato=dataJugadas.get(row).getLoteria().toString().substring(0, 3);
                    else
                        dato=new JLabel(Tools.IMG_NO_GRIS);
                    break;
                 }
        return dato;
    }
    @Override
    public boolean isCellEditable(int row, int col) {
        return (true);
    }
    /*
    * Don't need to implement this method unless row cells are editable.
    */
    @Override
    public void setValueAt(Object value, int row, int col) {

        fireTableCellUpdated(row, col);
    }
    public void Clear() {
        dataJugadas.clear();
        fireTableDataChanged();
    }

    // Later rows move up one index. An index outside the list throws IndexOutOfBoundsException.
    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }

    // A row matches only when number, first lottery id, second lottery id and product id are all
    // equal. So the same number on the same pair in reverse order creates a separate row. On a
    // match the amount is added and the available amount replaced.
    public void addRow(Integer idLoteria,String loteria, String Numero, Double Monto,String SuperPale,Integer idLoteria2,String Loteria2,Double disponible,String loteriaSiglas,String loteria2Siglas,Integer IdProducto) {

        JugadaGeneric Obj=new JugadaGeneric();
        Boolean existe=false;
        Integer I=0;
        for (JugadaGeneric jugada : dataJugadas) {
            if ((jugada.getNumero().equals(Numero)) && (jugada.getIdLoteria().equals(idLoteria)) && (jugada.getIdLoteria2().equals(idLoteria2)) && (jugada.getIdProducto().equals(IdProducto))) {
             existe=true;
             jugada.setMonto(jugada.getMonto()+Monto);
             jugada.setDisponible(disponible);
             dataJugadas.set(I, jugada);
             // Only the first matching row is changed.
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


         // Fired after either a merge or an append, so every row is redrawn.
         fireTableDataChanged();



  }
}
