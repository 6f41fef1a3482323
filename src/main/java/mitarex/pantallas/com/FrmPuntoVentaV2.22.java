package mitarex.pantallas.com;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import mitarex.Requests.TKRequest;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import special.games.Pick4Pick5TableModelLocal;
import tools.Tools;

/**
 * Sales form state: one checkbox per available lottery, each with a one-letter keyboard shortcut,
 * and ticket saving that turns every play into one row per selected lottery.
 */
public class FrmPuntoVentaV2 {

    //Fields definitions
    public static JFrame frmPuntoDeVenta;
    private ArrayList<LoteriaHelper> arrLoterias;
    private Integer lastLoteriaSelected = 0;
    private JLabel lblLastTicketINT;
    private JTextField txtMontoTotalINT;
    private JPanel pnlLoteriasINT;
    private JCheckBox chckbxEsSuperPaleINT;
    private JCheckBox chkLoteriaINT = null;
    private JCheckBox[] arrchkLoteriaINT;
    private JCheckBox[] arrchkLoteriaCombiINT;

    //Models fields
    PaleTripletaTableModelLocal paleTripletaModelINT;
    DirectoTableModelLocal quinielaModelINT;
    Pick3TableModelLocal pickTripletaModelINT;
    Pick4Pick5TableModelLocal pick4ModelINT;

    private JLabel txtDevueltaINT;

    //Shortcuts fields
    private Map<Integer, JCheckBox> shortcutsLoteriaINT;
    private JCheckBox chkImprimirINT;
    private Boolean TraditionalLotteryFacturada = false;

    /**
     * Rebuilds the lottery checkboxes from the service. The first one starts selected, and the
     * first fifteen get a "(letter)" prefix by position. Any failure is shown as an error message
     * instead of being thrown.
     */
    private void LlenarChecksLot() {

        WebServiceHelper ObjSer = new WebServiceHelper();
        if (pnlLoteriasINT != null) {
            pnlLoteriasINT.removeAll();
            pnlLoteriasINT.repaint();
        }

        Font font = new Font("Dialog", Font.PLAIN, 15);

        try {
            // The array is emptied before the service call, so if the call throws, loops over the
            // checkboxes see no lotteries instead of stale ones.
            arrchkLoteriaINT = new JCheckBox[0];
            arrLoterias = new ArrayList<LoteriaHelper>();
            
            arrLoterias = ObjSer.BuscarLoteriasDisponiblesLot(false);

            arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];

            for (Integer I = 0; I <= arrLoterias.size() - 1; I++) {
                chkLoteriaINT = new JCheckBox();
                // The lottery id is kept in the name as "chk" + id (e.g. "chk12"). Billing strips
                // "chk" to get the id back.
                chkLoteriaINT.setName("chk" + arrLoterias.get(I).getIdLoteria().toString());
                chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 25));
                chkLoteriaINT.setForeground(Color.WHITE);
                // Backgrounds alternate by position: even indexes get the first color, odd indexes
                // the second.
                if (I % 2 == 0) {
                    chkLoteriaINT.setBackground(new Color(66, 139, 202));
                } else {
                    chkLoteriaINT.setBackground(new Color(60, 195, 238));
                }

                switch (I) {
                    case 0:
                        chkLoteriaINT.setText("(A)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 1:
                        chkLoteriaINT.setText("(S)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 2:
                        chkLoteriaINT.setText("(D)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 3:
                        chkLoteriaINT.setText("(F)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 4:
                        chkLoteriaINT.setText("(G)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 5:
                        chkLoteriaINT.setText("(H)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 6:
                        chkLoteriaINT.setText("(I)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 7:
                        chkLoteriaINT.setText("(J)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 8:
                        chkLoteriaINT.setText("(K)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 9:
                        chkLoteriaINT.setText("(L)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 10:
                        chkLoteriaINT.setText("(Z)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 11:
                        chkLoteriaINT.setText("(X)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 12:
                        chkLoteriaINT.setText("(V)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 13:
                        chkLoteriaINT.setText("(B)" + arrLoterias.get(I).getDescripcion());
                        break;
                    case 14:
                        chkLoteriaINT.setText("(N)" + arrLoterias.get(I).getDescripcion());
                        break;  
                }

                chkLoteriaINT.setVisible(true);

                if (I == 0) {
                    chkLoteriaINT.setLocation(0, 5);
                    chkLoteriaINT.setSelected(true);
                } else {
                    chkLoteriaINT.setLocation(I * 5, 5);
                }

                chkLoteriaINT.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent arg0) {
                        JCheckBox chk = (JCheckBox) arg0.getSource();
                        // The total is recalculated before the change handler runs for this
                        // checkbox.
                        calcularMontoTotalINT();
                        chkLoteriaOnChange(chk.getName());
                    }
                });

                // Without a panel, checkboxes are still created, registered as shortcuts and
                // stored in the array. They just are not shown.
                if (pnlLoteriasINT != null) {
                    pnlLoteriasINT.add(chkLoteriaINT);
                }

                // The letter between the parentheses is the keyboard shortcut
                char key = chkLoteriaINT.getText().toCharArray()[1];
                // Keys are character codes, so a reload replaces earlier checkboxes under the same
                // letter. From index 15 on there is no prefix, so character 1 comes from the
                // description itself.
                shortcutsLoteriaINT.put((int) key, chkLoteriaINT);
                arrchkLoteriaINT[I] = chkLoteriaINT;
            }

            if (pnlLoteriasINT != null) {
                pnlLoteriasINT.updateUI();
                pnlLoteriasINT.setEnabled(true);
            }

        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }

    /**
     * Saves the ticket. Each play from the four models becomes one row per selected lottery, and
     * Lotodom lotteries are skipped. When limpiar is true, the models are cleared and the
     * checkboxes rebuilt afterwards. Errors, including a cancelled amount prompt, end up in one
     * error message.
     */
    private void facturarTicketINT(Boolean limpiar) {
        Gson ObjConvert = new Gson();
        
        String jugadas = "";
        WebServiceHelper ObjSer = new WebServiceHelper();
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        JugadaGeneric ObjJugada = null;
        SoapObject ObjResult = null;
        Integer opcion = JOptionPane.NO_OPTION;
        Integer IdLoteriaTemp = 0, Loteria1 = 0, Loteria2 = 0;
        String NombreLoteriaTemp = "";
        String Loteria1nombre = "";
        String Loteria2nombre = "";
        // Holds "low-high" id pairs already billed as super palé, so each pair is billed once per
        // play.
        ArrayList<String> lstLoteria = new ArrayList<String>();
        TicketResultHelper ticketResult = null;
        TKRequest tkRequest = new TKRequest();

        try {
            txtDevueltaINT.setText("");
            if (ValidarLoteriaINT()) {

                if (Tools.config.getIndProductoOneTime()) {
                    String montoRecibido = JOptionPane.showInputDialog(frmPuntoDeVenta, "Cual es el monto recibido? ", "", JOptionPane.INFORMATION_MESSAGE);

                    // A cancelled dialog returns null, so cancel and empty input are both
                    // rejected.
                    if (montoRecibido == null || montoRecibido.equals("")) {
                        opcion = JOptionPane.NO_OPTION;
                        throw new Exception("El monto recibido debe ser mayor al monto total");
                    } else {
                        Double valor = Double.valueOf(montoRecibido);
                        // Commas are thousands separators in the formatted total and are removed
                        // before parsing ("1,250.00" -> 1250.00). A received amount equal to the
                        // total is accepted. Change is received minus total, e.g. 2000 - 1250 =
                        // 750. Non-numeric input throws and is shown as an error.
                        if (valor >= Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString())) {
                            opcion = JOptionPane.YES_OPTION;
                            Double monto = Double.parseDouble(txtMontoTotalINT.getText().replace(",", "").toString());
                            txtDevueltaINT.setText(Tools.formatMonto(valor - monto));
                        } else {
                            throw new Exception("El monto recibido debe ser mayor al monto total");
                        }
                    }
                } else {
                    Object[] options = {"Si", "No"};
                    // The dialog returns the index of the chosen option: "Si" is 0, which equals
                    // YES_OPTION. "No" (1) and closing the window (-1) both skip saving.
                    opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta, "Desea registrar el ticket?", "Guardando ticket",
                            JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                            null, options, options[0]);
                }

                if (opcion.equals(JOptionPane.YES_OPTION)) {
                    for (JugadaGeneric jugada : quinielaModelINT.dataJugadas) {
                        for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                            if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                ObjJugada = new JugadaGeneric();
                                ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                ObjJugada.setIdLoteria2(0);
                                // Strips the three-character "(X)" shortcut prefix, e.g.
                                // "(A)Nacional" -> "Nacional".
                                ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                ObjJugada.setLoteria2("");
                                ObjJugada.setMonto(jugada.getMonto());
                                ObjJugada.setNumero(jugada.getNumero());
                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                
                                ObjJugada.setSuperPale("NO");
                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                lstJugadas.add(ObjJugada);
                            }
                        }
                    }

                    for (JugadaGeneric jugada : paleTripletaModelINT.dataJugadas) {
                        // Only 4-digit palé numbers can be billed as super palé. 6-digit numbers
                        // get plain rows, and numbers of any other length produce no rows.
                        if (jugada.getNumero().length() == 4) {
                            // Reset for every play, so each palé gets its full set of lottery
                            // pairs.
                            lstLoteria = new ArrayList<String>();
                            if (chckbxEsSuperPaleINT.isSelected()) {
                                //El obj maestro es el que si esta checkeado se va compinar con todas las combiboxinferior
                                Integer indexcheck = 0;
                                // Every selected combination checkbox is paired with every other
                                // selected one. With ids 3, 5 and 7 selected, this gives the rows
                                // 3-5, 3-7 and 5-7.
                                for (JCheckBox ObjCheckMaestro : arrchkLoteriaCombiINT) {
                                    Loteria1 = 0;
                                    Loteria2 = 0;
                                    if (Loteria1 == 0 && Loteria2 == 0) {
                                        for (JCheckBox ObjCheck : arrchkLoteriaCombiINT) {
                                            if (ObjCheck.isSelected() && ObjCheckMaestro.isSelected()) {
                                                Loteria1 = Integer.valueOf(ObjCheck.getName().replace("chk", ""));
                                                Loteria1nombre = ObjCheck.getText();

                                                Loteria2 = Integer.valueOf(ObjCheckMaestro.getName().replace("chk", ""));
                                                Loteria2nombre = ObjCheckMaestro.getText();
                                            }

                                            // Ids are swapped so the smaller one comes first. That
                                            // makes 7-3 and 3-7 the same key for the duplicate
                                            // check below.
                                            if (Loteria2 < Loteria1) {
                                                IdLoteriaTemp = Loteria2;
                                                NombreLoteriaTemp = Loteria2nombre;

                                                Loteria2 = Loteria1;
                                                Loteria2nombre = Loteria1nombre;

                                                Loteria1 = IdLoteriaTemp;
                                                Loteria1nombre = NombreLoteriaTemp;
                                            }

                                            // A lottery paired with itself, or a pair still
                                            // holding zero ids because no selected checkbox set
                                            // them, is skipped. The same goes for any pair that
                                            // includes a Lotodom lottery.
                                            if (lstLoteria.indexOf(Loteria1.toString() + "-" + Loteria2.toString()) < 0
                                                    && Loteria1 > 0
                                                    && Loteria2 > 0
                                                    && !Loteria1.equals(Loteria2)
                                                    && !IsLotodomLottery(Loteria1) && !IsLotodomLottery(Loteria2)) {

                                                ObjJugada = new JugadaGeneric();
                                                ObjJugada.setIdLoteria(Loteria1);
                                                ObjJugada.setIdLoteria2(Loteria2);
                                                ObjJugada.setLoteria(Loteria1nombre);
                                                ObjJugada.setLoteria2(Loteria2nombre);
                                                ObjJugada.setMonto(jugada.getMonto());
                                                ObjJugada.setNumero(jugada.getNumero());
                                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                               
                                                ObjJugada.setSuperPale("SI");
                                                lstJugadas.add(ObjJugada);
                                                lstLoteria.add(Loteria1.toString() + "-" + Loteria2.toString());
                                            }
                                        }
                                    }
                                    
                                    indexcheck++;
                                }

                                // In super palé mode the palé is still billed as a normal play on
                                // each lottery selected in the main row, in addition to the pairs.
                                for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                                    if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                        ObjJugada = new JugadaGeneric();
                                        ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                        ObjJugada.setIdLoteria2(0);
                                        ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                        ObjJugada.setLoteria2("");
                                        ObjJugada.setMonto(jugada.getMonto());
                                        ObjJugada.setNumero(jugada.getNumero());
                                        ObjJugada.setIdProducto(jugada.getIdProducto());
                                        ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                        ObjJugada.setSuperPale("NO");
                                        lstJugadas.add(ObjJugada);
                                    }
                                }
                            } else {
                                for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                                    if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                        ObjJugada = new JugadaGeneric();
                                        ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                        ObjJugada.setIdLoteria2(0);
                                        ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                        ObjJugada.setLoteria2("");
                                        ObjJugada.setMonto(jugada.getMonto());
                                        ObjJugada.setNumero(jugada.getNumero());
                                        ObjJugada.setIdProducto(jugada.getIdProducto());
                                        ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                        ObjJugada.setSuperPale("NO");
                                        lstJugadas.add(ObjJugada);
                                    }
                                }
                            }
                        } else if (jugada.getNumero().length() == 6) {
                            for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                                if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                    ObjJugada = new JugadaGeneric();
                                    ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                    ObjJugada.setIdLoteria2(0);
                                    ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                    ObjJugada.setLoteria2("");
                                    ObjJugada.setMonto(jugada.getMonto());
                                    ObjJugada.setNumero(jugada.getNumero());
                                    ObjJugada.setIdProducto(jugada.getIdProducto());
                                    ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                    ObjJugada.setSuperPale("NO");
                                    lstJugadas.add(ObjJugada);
                                }
                            }
                        }
                    }

                    for (JugadaGeneric jugada : pickTripletaModelINT.dataJugadas) {
                        for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                            if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                ObjJugada = new JugadaGeneric();
                                ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                ObjJugada.setIdLoteria2(0);
                                ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                ObjJugada.setLoteria2("");
                                ObjJugada.setMonto(jugada.getMonto());
                                ObjJugada.setNumero(jugada.getNumero());
                                ObjJugada.setSuperPale("NO");
                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                               
                                lstJugadas.add(ObjJugada);
                            }
                        }
                    }

                    for (JugadaGeneric jugada : pick4ModelINT.dataJugadas) {
                        for (JCheckBox ObjCheck : arrchkLoteriaINT) {
                            if (ObjCheck.isSelected() && !IsLotodomLottery(Integer.valueOf(ObjCheck.getName().replace("chk", "")))) {
                                ObjJugada = new JugadaGeneric();
                                ObjJugada.setIdLoteria(Integer.valueOf(ObjCheck.getName().replace("chk", "")));
                                ObjJugada.setIdLoteria2(0);
                                ObjJugada.setLoteria(ObjCheck.getText().substring(3));
                                ObjJugada.setLoteria2("");
                                ObjJugada.setMonto(jugada.getMonto());
                                ObjJugada.setNumero(jugada.getNumero());
                                ObjJugada.setSuperPale("NO");
                                ObjJugada.setIdProducto(jugada.getIdProducto());
                                ObjJugada.setJugadaAuto(jugada.getJugadaAuto());
                                lstJugadas.add(ObjJugada);
                            }
                        }
                    }

                    // Order type 2 sorts all rows by number. Otherwise rows stay in build order:
                    // quiniela, palé/tripleta, pick 3, pick 4.
                    if (Tools.config.getIdTipoOrden().intValue() == 2) {
                        Collections.sort(lstJugadas, JugadaGeneric.NumeroComparator);
                    }

                    if (!Tools.config.getUseServiceApi()) {
                        // All rows are sent as one JSON array in a single save call.
                        jugadas = jugadas + ObjConvert.toJson(lstJugadas);
                        ObjResult = ObjSer.GuardarTickect(jugadas, "N");

                        if (Integer.valueOf(ObjResult.getProperty("ErrorCode").toString()) == 100) {
                            opcion = JOptionPane.DEFAULT_OPTION;
                            if (opcion.equals(JOptionPane.YES_OPTION)) {
                                ObjResult = ObjSer.GuardarTickect(jugadas, "S");
                            }
                        }
                    } else {
                        // On this path ObjResult stays null, and the result comes back in
                        // ticketResult instead.
                        ticketResult = tkRequest.GuardarTicket(lstJugadas, "N");
                    }

                    // The ticket is saved by this point, so the flag is set before printing. A
                    // print failure does not clear it.
                    TraditionalLotteryFacturada = true;

                    // Models are cleared before printing, so printing relies on the save results,
                    // not on the play tables.
                    if (limpiar)
                        LimpiarINT();

                    try {
                        if (chkImprimirINT.isSelected() == true) {
                            String dataToPrint = crearDataToPrint(ObjResult, false, ticketResult);                            
                            
                            // The logo is sent as its own raw ESC/POS job before the ticket text.
                            // Its path is built as getPath() + "." + the logo route + ".png".
                            if (Tools.config.getIndMostrarLogo()) {
                            	
                            	ESCPOSApi escpos = new ESCPOSApi();
                            	escpos.printImage(Tools
                                        .loadBufferedImage(Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png"));
                            	Tools.printData2(escpos.printOutput.toByteArray());                               
                            }
                            
                            Tools.printData(dataToPrint);
                        }
                    } catch (Exception ex) {
                        // Every print error is replaced by one generic message. The ticket has
                        // already been saved when it appears.
                        throw new Exception("Ha ocurrido un error en la impresi\u00f3n");
                    }

                    // Read before the checkboxes are rebuilt below, while the current selection
                    // still exists.
                    lastLoteriaSelected = chkLoteriaGetCurrent().getIdLoteria();

                    if (limpiar) {
                        LlenarChecksINT();
                        // Super palé mode is switched off after each cleared sale, and the
                        // combination checkboxes are rebuilt to match.
                        chckbxEsSuperPaleINT.setSelected(false);
                        LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                    }
                    
                    try {
                        // When the service API was used, ObjResult is null, the lookup throws, and
                        // the label keeps its previous value.
                        lblLastTicketINT.setText(ObjResult.getProperty("Id").toString());
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        }
    }

}
