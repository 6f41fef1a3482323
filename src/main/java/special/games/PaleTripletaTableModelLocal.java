/*
 * Table model for the pale and tripleta plays entered locally, backed by the public dataJugadas
 * list. addRow merges a play into the row with the same number and product, or appends a new row.
 * getValueAt looks up the product for each cell to add its display symbol to the number. Clear,
 * removeRow and addRow each fire a full data-changed event so the table redraws; code that edits
 * dataJugadas directly must fire that event itself.
 */
package special.games;

import com.zenvevan.unittest.LoterryProductsManager;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

/**
 * Local pale and tripleta model with no lottery column. Rows are merged by number and product only.
 */
@SuppressWarnings({"serial", "UnusedDeclaration", "UseOfObsoleteCollectionType", "MethodNamesDifferingOnlyByCase"})
public class PaleTripletaTableModelLocal extends AbstractTableModel {

    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    LoterryProductsManager manager = new LoterryProductsManager();
    final String[] columnNames = getColumnName();

    final private String[] getColumnName() {
        String[] Names = {"NUM", "MONTO", "   "};
        return Names;
    }

    // Sums the amount of every row, and an empty list gives 0.0; rows of 10.0 and 25.5 give 35.5.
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
        // The product is looked up for every column, although only column 0 uses it.
        LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto());
        Object dato = new Object();
        switch (column) {
            case 0:
                dato = dataJugadas.get(row).getNumero() + producto.getSimboloMostrar();
                break;
            case 1:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            // With validation on, the available amount is cut to a whole number, so 12.9 shows as
            // 12; otherwise the cell holds a grey icon label.
            case 2:
                if (Tools.config.getValidarJugada())
                    dato = dataJugadas.get(row).getDisponible().longValue();
                else
                    dato = new JLabel(Tools.IMG_NO_GRIS);
                break;
        }
        // A column past 2 returns a bare Object.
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

    // The index must lie between 0 and size minus 1, or ArrayList throws
    // IndexOutOfBoundsException.
    public void removeRow(int row) {
        dataJugadas.remove(row);
        fireTableDataChanged();
    }

    // Only fires the update event; the value is not stored in the row.
    @Override
    public void setValueAt(Object value, int row, int col) {
        fireTableCellUpdated(row, col);
    }

    // copiada is true for plays copied from an earlier ticket; such rows are kept like any other.
    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto, String SuperPale, Integer idLoteria2, String Loteria2, Double disponible, String loteriaSiglas, String loteria2Siglas, Integer IdProducto, Boolean copiada, Boolean jugadaAuto) {

        JugadaGeneric Obj = new JugadaGeneric();
        Boolean existe = false;
        Integer I = 0;
        for (JugadaGeneric jugada : dataJugadas) {
            // Rows match on number and product id only, so the lottery ids are ignored. Adding
            // 10.0 to number "12-34" with product 5, when that row already holds 20.0, leaves one
            // row of 30.0 with the new disponible and the old lottery fields.
            if ((jugada.getNumero().equals(Numero)) && (jugada.getIdProducto().equals(IdProducto))) {
                existe = true;
                jugada.setMonto(jugada.getMonto() + Monto);
                jugada.setDisponible(disponible);
                dataJugadas.set(I, jugada);
                break;
            }
            I += 1;
        }

        // copiada is not stored in the new row.
        if (!existe) {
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
            Obj.setJugadaAuto(jugadaAuto);

            dataJugadas.add(Obj);
        }

        // Fires for both a merge and an append.
        fireTableDataChanged();
    }
}
