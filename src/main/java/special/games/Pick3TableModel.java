/*
 * Keeps JugadaGeneric plays for a four-column Swing table: lottery abbreviation, number with the
 * product's display symbol, formatted amount, and an availability cell. addRow keys rows on
 * number, product id and lottery id. A repeat adds its amount to the existing row and replaces the
 * available amount. Otherwise a new row is appended. Clear, removeRow and addRow fire a table
 * event so the attached JTable redraws.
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
public class Pick3TableModel extends AbstractTableModel {

    // Table row i is element i of this list. The count, cells and total all read it.
    public final ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
    // Resolves each row's product id to the product whose display symbol follows the number.
    LoterryProductsManager manager = new LoterryProductsManager();
    final String[] columnNames = getColumnName();

    final private String[] getColumnName() {
        String[] Names = {"LOT", "NUM", "MONTO", "   "};
        return Names;
    }

    final Object[][] data = new Object[0][];


    // Returns 0.0 when empty. Otherwise it returns the sum of every row's amount, e.g. 3.0 and 7.0
    // give 10.0.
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
        // The product is fetched for every cell, including columns that do not use it.
        LoteriaProductos producto = manager.getProduct(dataJugadas.get(row).getIdProducto());
        Object dato = new Object();
        switch (column) {

            case 0:
                // Shows an empty string when the row has no abbreviation.
                if (!dataJugadas.get(row).getLoteriaSiglas().toString().isEmpty()) {
                    dato = dataJugadas.get(row).getLoteriaSiglas().toString();
                } else
                    dato = "";

                break;
            case 1:
                dato = dataJugadas.get(row).getNumero() + producto.getSimboloMostrar();
                break;
            case 2:
                dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto());
                break;
            case 3:
                // With validation on, shows the available amount truncated to a long (50.7 becomes
                // 50). Otherwise shows a JLabel holding the grey icon.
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


    // The product id comes before the abbreviation in this parameter list, unlike
    // DirectoTableModel.addRow.
    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto,Double disponible,int IdProducto, String loteriaSiglas) {

        JugadaGeneric Obj = new JugadaGeneric();
        LoterryProductsManager objTest = new LoterryProductsManager();
        LoteriaProductos producto = new LoteriaProductos();
        Boolean existe = false;
        Integer I = 0;

        producto = objTest.getProduct(IdProducto);

        for (JugadaGeneric jugada : dataJugadas) {
            // A row matches only when number, product id and lottery id all agree. For example,
            // "123" played twice on the same lottery and product gives one row whose amount is the
            // sum.
            if ((jugada.getNumero().equals(Numero)) && (jugada.getIdProducto().equals(IdProducto)) && (jugada.getIdLoteria().equals(idLoteria))) {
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

            dataJugadas.add(Obj);
        }


        // Fired after either branch, so the whole table is redrawn.
        fireTableDataChanged();


    }
}
