/*
 * Keeps JugadaGeneric plays for a three-column Swing table: number with the product's display
 * symbol, formatted amount, and an availability cell. This model has no lottery column. addRow
 * merges a repeat of the same number and product id regardless of lottery, by summing amounts.
 * Each new row records its lottery data and automatic-play flag. Clear, removeRow and addRow fire
 * a table event so the attached JTable redraws.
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
public class Pick3TableModelLocal extends AbstractTableModel {

    // Table row i is element i of this list, and every table method reads it.
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    LoterryProductsManager manager = new LoterryProductsManager();
    final String[] columnNames = getColumnName();

    final private String[] getColumnName() {
        String[] Names = {"NUM", "MONTO", "   "};
        return Names;
    }

    final Object[][] data = new Object[0][];


    // Returns 0.0 for an empty list. Otherwise it returns the sum of all row amounts.
    public Double getMontoTotal() {
        Double Monto = 0.0D;
        for (JugadaGeneric Obj : dataJugadas) {
            Monto += Obj.getMonto();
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
        // The product is fetched for every cell, because column 0 needs its display symbol.
        LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto());
        Object dato = new Object();
        switch (column) {

            case 0:
                    dato = dataJugadas.get(row).getNumero() + producto.getSimboloMostrar();
                break;
            case 1:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            case 2:
                // With validation on, shows the available amount as a truncated long. Otherwise
                // shows a JLabel holding the grey icon.
                if(Tools.config.getValidarJugada())
                dato = dataJugadas.get(row).getDisponible().longValue();
                else
                dato=new JLabel(Tools.IMG_NO_GRIS);

                break;
            case 4:
                 if(Tools.config.getValidarLoteria())
                     dato = dataJugadas.get(row).getLoteria().toString().substring(0, 3);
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

    public void Clear() {
        dataJugadas.clear();
        fireTableDataChanged();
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


    // jugadaAuto is stored only on new rows. A merged play leaves the existing row's flag, lottery
    // and abbreviation unchanged.
    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto,Double disponible,int IdProducto, String loteriaSiglas, Boolean jugadaAuto) {

        JugadaGeneric Obj = new JugadaGeneric();
        LoterryProductsManager objTest = new LoterryProductsManager();
        LoteriaProductos producto = new LoteriaProductos();
        Boolean existe = false;
        Integer I = 0;

        producto = objTest.getProduct(IdProducto);

        for (JugadaGeneric jugada : dataJugadas) {
            // Lottery id is not part of the match. So "123" played under the same product on two
            // lotteries becomes one row that keeps the first lottery's data and holds the summed
            // amount.
            if ((jugada.getNumero().equals(Numero)) && (jugada.getIdProducto().equals(IdProducto))) {
                existe = true;
                jugada.setMonto(jugada.getMonto() + Monto);
                jugada.setDisponible(disponible);
                dataJugadas.set(I, jugada);
                break;
            }
            I += 1;
        }

        if (!existe) {
            Obj.setLoteria(loteria);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setIdLoteria(idLoteria);
            Obj.setDisponible(disponible);
            Obj.setIdProducto(IdProducto);
            Obj.setLoteriaSiglas(loteriaSiglas);
            Obj.setJugadaAuto(jugadaAuto);

            dataJugadas.add(Obj);
        }


        // Fired after either a merge or an append, so every row is redrawn.
        fireTableDataChanged();


    }
}
