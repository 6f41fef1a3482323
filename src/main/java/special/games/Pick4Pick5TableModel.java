/*
 * Backs a Swing table of lottery plays kept in the public dataJugadas list. The plays appear in
 * four columns: the lottery abbreviation, the number with the product's display symbol, the
 * formatted amount, and a blank-titled column for availability or a gray icon. addRow either
 * merges a play into a matching row or appends it, and addRow, Clear and removeRow each fire a
 * full table refresh. getValueAt looks up the play's product through the manager on every cell
 * read, and getMontoTotal sums the amounts.
 */
package special.games;

import com.zenvevan.unittest.LoterryProductsManager;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

public class Pick4Pick5TableModel extends AbstractTableModel {

    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<>();
    LoterryProductsManager manager = new LoterryProductsManager();

    /**
     * Private no-argument helper run once to fill columnNames when the instance is built; it is an
     * overload, not the column-title override below.
     */
    private String[] getColumnName() {
        String[] Names = {"LOT", "NUM", "MONTO", "   "};
        return Names;
    }

    final String[] columnNames = getColumnName();

    final Object[][] data
            = new Object[0][ ];

    /**
     * Adds every play's amount in list order, so an empty list gives 0.0 and plays of 10.0 and
     * 25.0 give 35.0.
     */
    public Double getMontoTotal() {
        Double Monto = 0.0;
        for (JugadaGeneric Obj : dataJugadas) {
            Monto = Monto + Obj.getMonto();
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
        // The product lookup runs for every cell, whichever column is asked for.
        final LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto().intValue());
        Object dato = new Object();
        switch (column) {
            case 0:
                if (!(dataJugadas.get(row).getLoteriaSiglas().toString().isEmpty())) {
                    dato = dataJugadas.get(row).getLoteriaSiglas().toString();
                } else {
                    dato = "";
                }
                break;
            case 1:
                dato = dataJugadas.get(row).getNumero() + producto.getSimboloMostrar();
                break;
            case 2:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            case 3:
                // With play validation on, the available amount is shown as a long, which drops
                // any fraction (12.9 shows as 12); otherwise the cell holds a JLabel with the gray
                // icon.
                if (Tools.config.getValidarJugada()) {
                    dato = dataJugadas.get(row).getDisponible().longValue();
                } else {
                    dato = new JLabel(Tools.IMG_NO_GRIS);
                }
                break;
            case 4:
                if (Tools.config.getValidarLoteria()) {
                    dato = dataJugadas.get(row).getLoteria().toString().substring(0, 3);
                } else {
                    dato = new JLabel(Tools.IMG_NO_GRIS);
                }
                break;
        }

        return dato;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    public void Clear() {
        dataJugadas.clear();
        fireTableDataChanged();
    }

    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        fireTableCellUpdated(row, col);
    }

    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto, Double disponible,
            int IdProducto, String loteriaSiglas) {
        JugadaGeneric Obj = new JugadaGeneric();
        Boolean existe = false;
        Integer I = 0;
        // an existing play with the same number, product and lottery accumulates the amount
        for (JugadaGeneric jugada : dataJugadas) {
            if (jugada.getNumero().equals(Numero)
                    && jugada.getIdProducto().equals(IdProducto)
                    && jugada.getIdLoteria().equals(idLoteria)) {
                existe = true;
                jugada.setMonto(jugada.getMonto() + Monto);
                jugada.setDisponible(disponible);
                dataJugadas.set(I, jugada);
                break;
            }
            I++;
        }
        if (!existe) {
            Obj.setLoteria(loteria);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setIdLoteria(idLoteria);
            Obj.setDisponible(disponible);
            Obj.setIdProducto(IdProducto);
            Obj.setLoteriaSiglas(loteriaSiglas);
            dataJugadas.add(Obj);
        }
        fireTableDataChanged();
    }
}
