/*
 * Swing table model over a list of national-lottery plays in dataJugadas, with one row per play
 * and five columns. addRow either merges a play into an existing row with the same symbol, number,
 * product and lottery, or appends a new row. removeRow and Clear shrink the list, and each of
 * these three fires a full table refresh. getValueAt formats each cell on demand, asking the
 * national products manager for product and symbol names. getMontoTotal adds up the amounts of all
 * rows.
 */
package games.nationallottery;

import com.zenvevan.unittest.LoterryProductsManager;
import com.zenvevan.unittest.NationalLoterryProductsManager;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.logic.com.LoteriaProductos;

import tools.Tools;

public class LTNJugadasTableModel extends AbstractTableModel {

    /**
     * The list is public and final, so rows changed here directly skip the refresh events that
     * addRow, removeRow and Clear fire.
     */
    public final ArrayList<JugadaLoteriaNacional> dataJugadas = new ArrayList<JugadaLoteriaNacional>();
    NationalLoterryProductsManager manager = new NationalLoterryProductsManager();
    /**
     * Built by the private no-argument getColumnName, which is separate from the overridden
     * getColumnName(int) that reads this array; the fifth, blank header sits over the remove
     * column.
     */
    final String[] columnNames = this.getColumnName();

    private String[] getColumnName() {
        String[] Names = {"PRODUCTO     ",
            "TIPO     ",
            "NUM",
            "MONTO", "  "
        };
        return Names;
    }
    final Object[][] data = new Object[0][];

    /**
     * Adds Monto over every row, so an empty list returns 0.0 and rows of 25.0 and 10.0 give 35.0.
     */
    public Double getMontoTotal() {
        Double Monto = 0.00;
        for (JugadaLoteriaNacional Obj : dataJugadas) {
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
        Object dato = new Object();
        switch (column) {
            case 0: //PRODUCTO
                dato = manager.getLoteriaProductosNombre(dataJugadas.get(row).getIdProducto(), dataJugadas.get(row).getIdLoteria(), true);
                break;
            case 1: //TIPO
                // For product id 10 the symbol value is shown as a month, such as "MES 5", and the
                // number as a day in column 2; other products resolve the symbol to a name through
                // the manager.
                if(dataJugadas.get(row).getIdProducto()==10 ){
                    dato = "MES "+dataJugadas.get(row).getMascotaSimbolo().toString();
                }else{
                    dato = manager.getLoteriaSimbolosNombre(dataJugadas.get(row).getMascotaSimbolo(), dataJugadas.get(row).getIdLoteria());
                }              
                break;
            case 2: //NUMERO
                if(dataJugadas.get(row).getIdProducto()==10 ){
                    dato = "DIA "+dataJugadas.get(row).getNumero();
                }else{
                    dato = dataJugadas.get(row).getNumero();
                } 
                break;
            case 3: //MONTO
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            case 4: //BT REMOVE
                // A new JLabel with the grey icon is built on every call, one per row, for the
                // remove column.
                dato = new JLabel(Tools.IMG_NO_GRIS);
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
        // Later rows move up one index, and a row outside 0..size-1 throws
        // IndexOutOfBoundsException.
        dataJugadas.remove(row);
        fireTableDataChanged();
    }

    @Override
    public void setValueAt(Object value, int row, int col) {

        // The value is not stored; only a cell-updated event is fired, so the view redraws that
        // cell from dataJugadas.
        fireTableCellUpdated(row, col);
    }

    /**
     * Merges into the first row whose symbol value, number, product id and lottery id all match,
     * and appends a new row otherwise. For example, a row with Monto 10.0 and Cantidad 1 that
     * receives the same key with 5.0 and 2 becomes 15.0 and 3, and its disponible is replaced by
     * the new value. In that case the existing row keeps its lottery name and short code.
     */
    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto, Double disponible, int IdProducto, String loteriaSiglas, Integer NumeroMascotaSigno, Integer Cantidad) {
        JugadaLoteriaNacional Obj = new JugadaLoteriaNacional();
        LoterryProductsManager objTest = new LoterryProductsManager();
        LoteriaProductos producto = new LoteriaProductos();
        Boolean existe = false;
        Integer I = 0;
        producto = objTest.getProduct(IdProducto);
        for (JugadaLoteriaNacional jugada : dataJugadas) {
            if (jugada.getMascotaSimbolo().equals(NumeroMascotaSigno) && jugada.getNumero().equals(Numero) && jugada.getIdProducto().equals(IdProducto) && jugada.getIdLoteria().equals(idLoteria)) {
                existe = true;
                jugada.setMonto(jugada.getMonto() + Monto);
                jugada.setCantidad(jugada.getCantidad() + Cantidad);
                jugada.setDisponible(disponible);
                dataJugadas.set(I, jugada);
                break;
            }
            I++;
        }
        // A new row leaves the second-lottery fields and SuperPale at their empty defaults.
        if (existe == false) {
            Obj.setMascotaSimbolo(NumeroMascotaSigno);
            Obj.setLoteria(loteria);
            Obj.setNumero(Numero);
            Obj.setMonto(Monto);
            Obj.setIdLoteria(idLoteria);
            Obj.setDisponible(disponible);
            Obj.setIdProducto(IdProducto);
            Obj.setLoteriaSiglas(loteriaSiglas);
            Obj.setCantidad(Cantidad);
            dataJugadas.add(Obj);
        }

        fireTableDataChanged();
    }
}
