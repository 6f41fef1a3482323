/*
 * Keeps a list of JugadaGeneric plays for a three-column Swing table: number, formatted amount,
 * and a cell that depends on the play-validation setting. This model has no lottery column and no
 * product lookup. addRow merges plays by number alone. New rows take the product id and the
 * automatic-play flag from the call, but a blank lottery name, a blank abbreviation and lottery id
 * 0. Clear, removeRow and addRow each fire a table event.
 */
package special.games;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

@SuppressWarnings({"serial", "UnusedDeclaration", "UseOfObsoleteCollectionType", "MethodNamesDifferingOnlyByCase"})
public class DirectoTableModelLocal extends AbstractTableModel {

    // Table row i is element i of this list, and every table method reads it.
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    final String[] columnNames = getColumnName();
    final private String[] getColumnName() {
        String[] Names = {"NUM", "MONTO", "   "};
        return Names;
    }

    final Object[][] data = new Object[0][];
    // Returns 0.0 for an empty list. Otherwise it returns the sum of all row amounts.
    public Double getMontoTotal() {
        Double Monto=0.0D;
        for (JugadaGeneric Obj : dataJugadas) {
            Monto+=Obj.getMonto();
        }
        return Monto;
    }
    @Override
    public int getColumnCount() {
        return columnNames.length;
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
        // Remains a bare Object for any column index no case handles.
        Object dato=new Object();
                    switch (column) {
                case 0:
                    dato=dataJugadas.get(row).getNumero();
                    break;
                case 1:
                    dato=Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                    break;
                case 2:
                    // With validation on, shows the available amount as a truncated long.
                    // Otherwise shows a JLabel holding the grey icon.
                    if(Tools.config.getValidarJugada())
                     dato=dataJugadas.get(row).getDisponible().longValue();
                    else
                     dato=new JLabel(Tools.IMG_NO_GRIS);
                    break;
                case 3:
                    dato=dataJugadas.get(row).getLoteria().substring(0, 3);
                    break;
                   case 4:
                    dato=dataJugadas.get(row).getLoteriaSiglas();
                    break;
                 }
        return dato;
    }


    public void Clear() {
        dataJugadas.clear();
        fireTableDataChanged();
    }
    @Override
    public boolean isCellEditable(int row, int col){
        return (true);
}
    // Later rows move up one index. An index outside the list throws IndexOutOfBoundsException.
    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }
  /*
   * Don't need to implement this method unless row cells are editable.
   */
  @Override
  public void setValueAt(Object value, int row, int col) {


    fireTableCellUpdated(row, col);
  }


   // Rows match on number only, so a second play of "07" under another product id is added to the
   // first "07" row. On a merge the amounts sum, the available amount is replaced, and the
   // existing row keeps its own product id and jugadaAuto flag.
   public void addRow(Integer idLoteria,String loteria, String Numero, Double Monto,Double disponible,String loteriaSiglas,Integer IdProducto,Boolean jugadaAuto) {

       JugadaGeneric Obj=new JugadaGeneric();
        Boolean existe=false;
        Integer I=0;
        for (JugadaGeneric jugada : dataJugadas) {
            if (jugada.getNumero().equals(Numero)) {
             existe=true;
             jugada.setMonto(jugada.getMonto()+Monto);
             jugada.setDisponible(disponible);
             dataJugadas.set(I, jugada);
             break;
            }
             I+=1;
        }

        if(!existe)
        {
         // The idLoteria, loteria and loteriaSiglas arguments are not stored, and the new row gets
         // blank lottery fields instead.
         Obj.setLoteria("");
         Obj.setIdProducto(IdProducto);
         Obj.setLoteriaSiglas("");
         Obj.setNumero(Numero);
         Obj.setMonto(Monto);
         Obj.setIdLoteria(0);
         Obj.setDisponible(disponible);
         Obj.setJugadaAuto(jugadaAuto);

         dataJugadas.add(Obj);
        }

         // Fired after either branch, so the table redraws every row.
         fireTableDataChanged();



  }


}
