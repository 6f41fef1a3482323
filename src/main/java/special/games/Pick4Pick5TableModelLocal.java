/*
 * Backs a Swing table of lottery plays kept in the public dataJugadas list, with three columns:
 * the number with the product symbol, the formatted amount, and a blank-titled availability
 * column. addRow merges a play with the same number, product and lottery or appends it, and
 * addRow, Clear and removeRow each fire a full refresh. Each newly added play also records whether
 * it was an automatic play.
 */
package special.games;

import com.zenvevan.unittest.LoterryProductsManager;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

public class Pick4Pick5TableModelLocal extends AbstractTableModel {

    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<>();
    LoterryProductsManager manager = new LoterryProductsManager();

    private String[] getColumnName() {
        String[] Names = {"NUM", "MONTO", "   "};
        return Names;
    }

    final String[] columnNames = getColumnName();

    final Object[][] data
            = new Object[0][ ];

    /**
     * Sum of all play amounts, or 0.0 when the list is empty.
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
        final LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto().intValue());
        Object dato = new Object();
        switch (column) {
            case 0:
                // Joins the play number and the product's display symbol as text, so number 1234
                // with symbol "*" shows as "1234*".
                dato = dataJugadas.get(row).getNumero() + producto.getSimboloMostrar();
                break;
            case 1:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            case 2:
                // When play validation is enabled in Tools.config, this shows the available amount
                // truncated to a whole number; otherwise it shows a JLabel with the gray icon.
                if (Tools.config.getValidarJugada()) {
                    dato = dataJugadas.get(row).getDisponible().longValue();
                } else {
                    dato = new JLabel(Tools.IMG_NO_GRIS);
                }
                break;
            case 3:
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
            int IdProducto, String loteriaSiglas, Boolean jugadaAuto) {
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
        // Only a new play records jugadaAuto, so a merged row keeps the flag it was first added
        // with.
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
        fireTableDataChanged();
    }
}
