/*
 * Swing table model for plays held in dataJugadas, where each numero is six digits read as three
 * two-digit pairs. addRow sorts the pairs ascending so any ordering of the same pairs maps to one
 * row, and adds the new monto to that row if it already exists. The columns shown depend on the
 * ValidarJugada and ValidarLoteria configuration flags; headers are fixed when the model is built,
 * while getValueAt reads the flags on every call.
 */
package mitarex.logic.com;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

import mitarex.negocio.com.JugadaGeneric;

import tools.Tools;

public class TripletaTableModel extends AbstractTableModel {
    
    public final ArrayList<JugadaGeneric> dataJugadas = new java.util.ArrayList<JugadaGeneric>();
    
    final String[] columnNames = getColumnName();
    
    /**
     * Picks the header set from the two flags, giving three to five columns; in each set the blank
     * header falls on the column that getValueAt fills with an icon.
     */
    private String[] getColumnName() 
    {
         if (Tools.config.getValidarJugada())
        {
            if (Tools.config.getValidarLoteria()){String[] Names = {"Numero", "Monto", "Disp.", "   ", "Loteria"}; return Names; }
            else { String[] Names = {"Numero", "Monto", "Disp.", "   "}; return Names; }
        }
        else
        {
          if (Tools.config.getValidarLoteria()) {String[] Names = {"Numero", "Monto","   ", "Loteria"}; return Names; }
          else {String[] Names = {"Numero", "Monto", "   "}; return Names;}
        }
       
    }
    
    final Object[][] data = new Object[0][];
    
    /**
     * Sums getMonto over all rows; an empty list gives 0.0.
     */
    public Double getMontoTotal()
    {
    Double Monto = 0D;
        for (JugadaGeneric Obj : dataJugadas)
        {
        Monto=Monto+Obj.getMonto();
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
    public Object getValueAt(int row, int column) 
    {
     Object dato = new Object();
        switch (column) 
        {
                                case 0 : dato =  dataJugadas.get(row).getNumero(); break; 
                                case 1 :  dato = Tools.formatMontoRound(dataJugadas.get(row).getMonto()) ; break; 
                                // With ValidarJugada on, column 2 shows disponible truncated to a
                                // whole number by longValue; otherwise column 2 is the
                                // blank-header icon column.
                                case 2 : if (Tools.config.getValidarJugada())  { dato =  dataJugadas.get(row).getDisponible().longValue() ;} else { dato =  new JLabel(Tools.IMG_NO_GRIS);}  break; 
                                // Example with ValidarLoteria on and ValidarJugada off: headers
                                // are Numero, Monto, blank, Loteria, so column 3 shows the first
                                // three characters of loteria, which needs a value of at least
                                // three characters.
                                case 3 : if (Tools.config.getValidarLoteria() && !Tools.config.getValidarJugada()) {dato = dataJugadas.get(row).getLoteria().toString().substring(0,3);} else  { dato = new JLabel(Tools.IMG_NO_GRIS); } break; 
                                case 4: if (Tools.config.getValidarLoteria()) {dato = dataJugadas.get(row).getLoteria().toString().substring(0,3);} else  { dato = new JLabel(Tools.IMG_NO_GRIS); } break; 
        }
        return dato;

}
    @Override
    public boolean isCellEditable(int row, int col) {
        return true;
    }
    public void Clear()
    {
    dataJugadas.clear();
    this.fireTableDataChanged();
    }
    public void removeRow(int row) 
    {
      dataJugadas.remove(row);
      this.fireTableDataChanged();
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        fireTableCellUpdated(row, col);
  
    }

    private String getNumeroOrganizadoTripleta(String numero)
    {
    // Requires at least six characters with digits in the three pairs, or substring or
    // Integer.valueOf throws. Example: 452307 splits into 45, 23, 07; neither of the first two
    // branches holds, so 07 leads, then 23 and 45, giving 072345.
    String numero1 = numero.substring(0,2);
    String numero2 = numero.substring(2,4);
    String numero3 = numero.substring(4,6);
    
    String Result = "";
    
    if (Integer.valueOf(numero1)<=Integer.valueOf(numero2) && Integer.valueOf(numero1)<=Integer.valueOf(numero3))
    { 
      Result = numero1.toString();
      if (Integer.valueOf(numero2)<Integer.valueOf(numero3))   {  Result=Result+numero2.toString()+numero3.toString(); } 
          else {Result=Result+numero3.toString()+numero2.toString();}
    }
    else if (Integer.valueOf(numero2)<Integer.valueOf(numero1) && Integer.valueOf(numero2)<Integer.valueOf(numero3)) 
    { 
      Result = numero2.toString();
       if (Integer.valueOf(numero1)<Integer.valueOf(numero3))   {  Result=Result+numero1.toString()+numero3.toString(); } 
          else {Result=Result+numero3.toString()+numero1.toString();} 
    } 
    else
    { 
      Result = numero3.toString();
       if (Integer.valueOf(numero1)<Integer.valueOf(numero2))   {  Result=Result+numero1.toString()+numero2.toString(); } 
          else {Result=Result+numero2.toString()+numero1.toString();} 
    }
    return Result;
    }
    
    public void addRow(Integer idLoteria, String loteria, String Numero, Double Monto, Double disponible, Boolean jugadaAuto) 
    {
     JugadaGeneric Obj = new JugadaGeneric();
     //Variables que controlaran la suma de jugada repetida
     Boolean existe = false;
     Integer I = 0;
     
     // Sorting first makes 074523 and 452307 both match the row 072345, so their amounts add up in
     // one row.
     Numero = getNumeroOrganizadoTripleta(Numero);
      
     for (JugadaGeneric jugada : dataJugadas)
     {
       // Only numero is compared, so an existing row keeps its loteria, idLoteria and jugadaAuto;
       // monto grows and disponible is replaced with the latest value.
       if (jugada.getNumero().equals(Numero))
       {
       existe = true;
       jugada.setMonto(jugada.getMonto()+Monto);
       jugada.setDisponible(disponible);
       dataJugadas.set(I, jugada);
       break;
       }
       I++;
     }
     
     if (!existe)
     {
      Obj.setLoteria(loteria);
      Obj.setNumero(Numero);
      Obj.setMonto(Monto);
      Obj.setIdLoteria(idLoteria);
      Obj.setDisponible(disponible);
      Obj.setJugadaAuto(jugadaAuto);
      dataJugadas.add(Obj);
     }
      this.fireTableDataChanged();
    }
    
}
