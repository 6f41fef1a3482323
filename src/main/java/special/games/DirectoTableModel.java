/*
 * Keeps a list of JugadaGeneric plays and shows it in a Swing table with four columns: lottery
 * abbreviation, number plus the product's display symbol, formatted amount, and a last cell that
 * depends on the Tools.config play-validation setting. addRow merges a repeat of the same number,
 * lottery id and product id into the existing row by summing amounts, and Clear and removeRow
 * shrink the list. Each of these fires a table event so an attached JTable redraws.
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
public class DirectoTableModel extends AbstractTableModel {

    // Row i of the table is element i of this list. getRowCount, getValueAt and getMontoTotal all
    // read it.
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    LoterryProductsManager manager = new LoterryProductsManager();
    // Runs at construction, so the header array is fixed and its length sets the column count.
    final String[] columnNames = getColumnName();

    final private String[] getColumnName() {
        String[] Names = {"LOT", "NUM", "MONTO", "   "};
        return Names;
    }

    final Object[][] data = new Object[0][];


    // Sums every row's amount and returns 0.0 for an empty list. For example, rows of 10.0 and
    // 25.5 give 35.5.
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
        // Remains a bare Object for any column index no case handles.
        Object dato = new Object();
        // The product is fetched for every cell requested, not only for the number column.
        LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto());
        switch (column) {
            case 0:
                if (!dataJugadas.get(row).getLoteriaSiglas().toString().isEmpty()) {
                    dato = dataJugadas.get(row).getLoteriaSiglas().toString();
                } else {
                    dato = "";
                }
                break;
            case 1:
                dato = dataJugadas.get(row).getNumero() + producto.getSimboloMostrar() ;
                break;
            case 2:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            case 3:
                // With validation on, shows the available amount truncated to a long (120.9
                // becomes 120). Otherwise shows a JLabel holding the grey icon.
                if (Tools.config.getValidarJugada())
                    dato = dataJugadas.get(row).getDisponible().longValue();
                else
                    dato = new JLabel(Tools.IMG_NO_GRIS);
                break;
            case 4:
                dato = dataJugadas.get(row).getLoteria().substring(0, 3);
                break;
            case 5:
                dato = dataJugadas.get(row).getLoteriaSiglas();
                break;
        }
        return dato;
    }


    public void Clear() {
        dataJugadas.clear();
        fireTableDataChanged();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return (true);
    }

    // Removes by position, so later rows move up one index. An index outside the list throws
    // IndexOutOfBoundsException.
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


    // A row matches when number, lottery id and product id are all equal. On a match the amount is
    // added and the available amount replaced. For example, 10.0 on "25" plus 5.0 gives one row of
    // 15.0. Otherwise a new play is built from the arguments and appended.
    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto, Double disponible, String loteriaSiglas, Integer IdProducto) {

        JugadaGeneric Obj = new JugadaGeneric();
        Boolean existe = false;
        Integer I = 0;
        for (JugadaGeneric jugada : dataJugadas) {
            if ((jugada.getNumero().equals(Numero)) && (jugada.getIdLoteria().equals(idLoteria)) && jugada.getIdProducto().equals(IdProducto)) {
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
            Obj.setIdProducto(IdProducto);
            Obj.setLoteriaSiglas(loteriaSiglas);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setIdLoteria(idLoteria);
            Obj.setDisponible(disponible);
            dataJugadas.add(Obj);
        }

        // Fired after either a merge or an append, so the table redraws all rows.
        fireTableDataChanged();
    }
}
