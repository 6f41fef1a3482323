package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.logic.com.JugadaTableModel;
import mitarex.logic.com.UnitOfWork;
import mitarex.negocio.com.JugadaGeneric;

import org.ksoap2.serialization.SoapObject;
import tools.LangMan;
import tools.Tools;

/**
 * Point-of-sale screen. Builds the printable ticket text and handles the choice of
 * lottery product type and the checkboxes that follow it.
 */
public class FrmPuntoVentaTouch17 {
    private JTextField txtNumero;
    JugadaTableModel jugadasModel;
    private JCheckBox chckbxEsSuperPale;
    private JPanel pnlLoterias;
    public static JLabel lblLastTicket;
    public static JCheckBox chkCortaPapel;
    private JCheckBox[] arrchkTipoLoteria;
    UnitOfWork _unitOfWork = new UnitOfWork();
    private JPanel panel_2;
    

    /**
     * Builds the ticket text from the server reply. "Detalle" holds the plays as a JSON list of
     * JugadaGeneric. When visualizar is true, all printer control sequences are left out. It also
     * sets lblLastTicket as a side effect.
     */
    private String crearDataMethod2(SoapObject Obj, Boolean Reimpresion, Boolean visualizar) throws Exception {

        String strData = "";
        Gson ObjConvert = new Gson();
        Integer I = 0;
        String jugadas = "";
        String datos = "";
        ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
        String Loteria = "";
        ArrayList<String> lstLoterias = new ArrayList<String>();
        ArrayList<String> lstQuinielas = new ArrayList<String>();
        String[] arrFecha = new String[] {};
        String quinielas = "";
        String pale = "";
        String tripleta = "";
        String superPale = "";
        char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());

        try {

            jugadas = Obj.getProperty("Detalle").toString();
            Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
            }.getType();
            lstJugadas = ObjConvert.fromJson(jugadas, listType);

            strData += Tools.newLine;
            // Each print code sent here is later closed by its Cancel counterpart, so additions
            // must keep them paired.
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
            }
            // Cabecera
            strData += (strData.replace("v", ""));
            // Centres the line using integer division. For example, a head width of 32 and a
            // 20-character line gives 6 leading spaces.
            strData += Tools.space(((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo1().trim().length()) / 2)) + Tools.config.getLineaRecibo1().trim()
                    + Tools.newLine;
            if (!Tools.config.getLineaRecibo2().isEmpty()) {
                strData += Tools.space(((Tools.config.getPrintHeadLineCount() - Tools.config.getLineaRecibo2().trim().length()) / 2)) + Tools.config.getLineaRecibo2().trim()
                        + Tools.newLine;
            }
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
            }

            if (!Tools.config.getLineaRecibo3().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            if (!Tools.config.getLineaRecibo4().isEmpty()) {
                strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

            // FechaStr is split on spaces. The date line is printed only when there are exactly
            // three parts. The first part follows the MSG0017 label, and the last two follow
            // MSG0018.
            arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

            if (arrFecha.length == 3) {
                // The second label starts at half the footer width. For example, width 40 with a
                // 16-character left part gives 4 spaces.
                strData += LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()) + ": "
                        + arrFecha[0]
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - (LangMan.getLanguageItem("MSG0017", Tools.config.getLanguage()) + ": " + arrFecha[0]).length())
                        + LangMan.getLanguageItem("MSG0018", Tools.config.getLanguage()) + ": "
                        + arrFecha[1]
                        + " " + arrFecha[2] + Tools.newLine;
            }

            lblLastTicket.setText(Obj.getProperty("Id").toString());

            // A normal print shows the ticket id and serial on one line. A reprint shows only the
            // id plus a MSG0019 banner.
            if (!Reimpresion) {
                strData += "Ticket: " + Obj.getProperty("Id").toString()
                        + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Ticket: " + Obj.getProperty("Id").toString()).length())
                        + "S/N: " + Obj.getProperty("Codigo").toString() + Tools.newLine;
            }

            if (Reimpresion) {

                strData += "Ticket: " + Obj.getProperty("Id").toString() +
                        Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
                strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +
                        LangMan.getLanguageItem("MSG0019", Tools.config.getLanguage()) +
                        Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 5) +
                        Tools.newLine;
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBody()));
            }

            Integer currentProducto = 0;
            Integer lastProducto = 0;

            for (I = 0; I < lstJugadas.size(); I++) {

                // The key is both lottery ids joined as text. A lottery name line is printed only
                // for the first play of each key.
                if (lstLoterias.indexOf(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString()) < 0) {
                    // Separar Loterias
                    if (lstJugadas.get(I).getIdLoteria2() > 0) {
                        Loteria = lstJugadas.get(I).getLoteria() + " - " + lstJugadas.get(I).getLoteria2() + "";
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------"
                                + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        strData += "SP-> " + Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    } else {
                        Loteria = lstJugadas.get(I).getLoteria();
                        strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + "--------" +
                                Tools.Separator("-", (Tools.config.getPrintBodyLineCount() / 2) - 4) + Tools.newLine;
                        strData += Loteria + Tools.newLine;
                        lstLoterias.add(lstJugadas.get(I).getIdLoteria().toString() + lstJugadas.get(I).getIdLoteria2().toString());
                    }
                }

                     // The product type for this play comes from the ticket handler. A section
                     // header is printed only when the type differs from the previous play's.
                     // Plays are assumed to be grouped by type, or a header repeats.
                     lastProducto = _unitOfWork.getTicketHandler().getProducto(lstJugadas.get(I).getNumero().toString(),
                             lstJugadas.get(I).getIdLoteria(), lstJugadas.get(I).getIdLoteria2());

                     // Print a section header whenever the product type changes
                     if(lastProducto!=currentProducto){
                         // Only types 1 to 4 print a header. Any other value prints nothing but
                         // still becomes the current type.
                         switch(lastProducto){
                             case 1:
                                 strData +=Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 4) + LangMan.getLanguageItem("MSG0020", Tools.config.getLanguage()) + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + Tools.newLine;

                                 break;
                             case 2:
                                
                                 strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 3) + "PALES" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 2) + Tools.newLine;
                                
                                 break;
                             case 3:
                                 strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + "SUPER PALE" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + Tools.newLine;
                                
                                 break;
                             case 4:
                                 strData += Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 4) + "TRIPLETAS" + Tools.Separator("-", (Tools.config.getPrintBodyLineCount() /2) - 5) + Tools.newLine;
                                
                                 break;
                            
                         }

                         currentProducto =lastProducto;
                     }

                    // The layout depends on the number's length: 2, 4 or 6 characters. A play of
                    // any other length adds no line to the ticket.
                    switch (lstJugadas.get(I).getNumero().length()) {
                        case 2:

                            // Two-digit plays print three columns: the amount divided by
                            // getValorPeso, the number padded within the first 9 columns, and the
                            // amount times valorPeceta, formatted and right-aligned to the body
                            // width.
                            strData += String.valueOf(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() / Tools.config.getValorPeso()).intValue())
                                    + Tools.space(9 - (String.valueOf((lstJugadas.get(I).getMonto().intValue())).length() + lstJugadas.get(I).getNumero().length()))
                                    + lstJugadas.get(I).getNumero()

                                    + Tools.space(Tools.config.getPrintBodyLineCount()
                                            - (String.valueOf(lstJugadas.get(I).getMonto().intValue()).length()
                                                    + Tools.space(9 - (String.valueOf((lstJugadas.get(I).getMonto().intValue())).length() + lstJugadas.get(I).getNumero().length()))
                                                            .length()
                                                    + lstJugadas.get(I).getNumero().length()
                                                    + Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta)).toString()
                                                            .length()))

                                    + Tools.formatMonto(Double.valueOf(lstJugadas.get(I).getMonto().doubleValue() * Tools.valorPeceta)) + Tools.newLine;

                            break;
                        case 4:

                            if (lstJugadas.get(I).getIdLoteria() > 0 && lstJugadas.get(I).getIdLoteria2() > 0) {
                                // The amount is right-aligned by padding with the body width minus
                                // both lengths. For example, width 32 with an 8-character number
                                // and a 6-character amount gives 18 spaces.
                                strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                                - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()))
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            } else {
                                strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                        + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                                - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()))
                                        + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;
                            }

                            break;
                        case 6:

                            strData += Tools.getJugadaByGuion(lstJugadas.get(I).getNumero())
                                    + Tools.space((Tools.config.getPrintBodyLineCount() - Tools.getJugadaByGuion(lstJugadas.get(I).getNumero()).length()
                                            - Tools.formatMonto(lstJugadas.get(I).getMonto()).length()))
                                    + Tools.formatMonto(lstJugadas.get(I).getMonto()) + Tools.newLine;

                            break;
                    }

            }

            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintBodyCancel()));
            }

            strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
            if (!visualizar) {
                strData += new String(Tools.getCharacterValues(Tools.config.getPrintFoot()));
            }

            // MontoTotal must parse as a double. "#,###.00" turns 1234.5 into "1,234.50" and 0.5
            // into ".50".
            double amount = Double.parseDouble((Obj.getProperty("MontoTotal").toString()));
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            strData += datos += "TOTAL AMOUNT: $ ".toString() + formatter.format(amount).toString() +
                    Tools.newLine;

             if (!visualizar) {
             strData += new String(Tools.getCharacterValues(Tools.config.getPrintFootCancel()));
             }

             strData += Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;

             strData += Tools.config.getPieRecibo() + Tools.newLine;

            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;
            strData += Tools.Separator(" ") + Tools.newLine;





            strData += Tools.Separator(" ") + Tools.newLine;



            strData += Tools.Separator(" ") + Tools.newLine;

            // The cut sequence from getPrintCutPaper is added last, and only while the checkbox is
            // selected.
            if(chkCortaPapel.isSelected()) {
                strData += new String(cutP);
            }

        } catch (Exception e) {
            // Any failure is rethrown as a plain Exception whose message starts with "Printing
            // Error ". The original exception is not attached as the cause.
            throw new Exception("Printing Error " + e.getMessage());

        }

        return strData;

    }


    /**
     * Returns the number after "chk" in the name of the first selected box, or "1" when none is
     * selected. Names must be "chk" plus an integer, or parseInt throws.
     */
    private String chkTipoLoteriaGetCurrent(){
    	Integer loteriaID = 1;
		for (JCheckBox chkLoteriaINT : arrchkTipoLoteria) {
			if (chkLoteriaINT.isSelected()) {
				loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
				break;
			}
		}
		return loteriaID.toString();
    }

    /**
     * Rebuilds the two product-type checkboxes. Clearing panel_2 first keeps repeated calls from
     * adding duplicates. The ButtonGroup allows only one selection, and the first box starts
     * selected. If panel_2 is null, the boxes are still stored but not shown. Any exception is
     * silently ignored.
     */
    private void LoadTipoProductos() {
        JCheckBox rbLoteria = null;
        ButtonGroup group = new ButtonGroup();

        try {
            // The size is fixed at 2. Other methods loop over this array, so a new type needs a
            // larger array.
            arrchkTipoLoteria = new JCheckBox[2];

            if (panel_2 != null) {
                panel_2.removeAll();
                panel_2.updateUI();
                panel_2.setEnabled(true);
            }

            rbLoteria = new JCheckBox();
            rbLoteria.setName("chk1");
            rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
            rbLoteria.setForeground(Color.WHITE);
            rbLoteria.setBackground(new Color(66,139,202));
            rbLoteria.setText("LOTTERIES");
            rbLoteria.setVisible(true);
            rbLoteria.setSelected(true);
            group.add(rbLoteria);

            rbLoteria.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    JCheckBox chk = (JCheckBox) event.getSource();
                    HabilitarTipoProductos(chk.getName());
                }
            });

            if (panel_2 != null) {
                panel_2.add(rbLoteria);
            }

            arrchkTipoLoteria[0] = rbLoteria;

            rbLoteria = new JCheckBox();
            rbLoteria.setFont(new Font("Arial", Font.BOLD, 20));
            rbLoteria.setName("chk2");
            rbLoteria.setForeground(Color.WHITE);
            rbLoteria.setBackground(new Color(60, 195, 238));
            rbLoteria.setVisible(true);
            rbLoteria.setText("LA RAPIDITA");
            group.add(rbLoteria);

            rbLoteria.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent event) {
                    JCheckBox chk = (JCheckBox) event.getSource();
                    HabilitarTipoProductos(chk.getName());
                }
            });

            if (panel_2 != null) {
                panel_2.add(rbLoteria);
            }
            arrchkTipoLoteria[1] = rbLoteria;



        } catch (Exception e1) {
        }

    }

    /**
     * Resets the highlight colours and shows the controls for the chosen type. Any name other than
     * "chk1" or "chk2" only resets colours and recalculates the total.
     */
    private void HabilitarTipoProductos(String chk) {
        Boolean chkDia = false;
        chckbxEsSuperPale.setBackground(SystemColor.control);
        pnlLoterias.setBackground(Color.WHITE);
        
        if (chk == "chk1") {  //Loteria
            // Switching type discards the plays already entered and refreshes the table.
            jugadasModel.dataJugadas.clear();
            jugadasModel.fireTableDataChanged();
            chckbxEsSuperPale.setVisible(true);
            pnlLoterias.setVisible(true);
            LlenarChecks();
            txtNumero.requestFocus();
        } else if(chk == "chk2") { //La Rapidita
             jugadasModel.dataJugadas.clear();
             jugadasModel.fireTableDataChanged();
             // Deselected before hiding, so the hidden super pale option never stays in effect.
             chckbxEsSuperPale.setSelected(false);
             chckbxEsSuperPale.setVisible(false);
             pnlLoterias.setVisible(true);
             LlenarChecksLot();
             txtNumero.requestFocus();
        }

        // Runs for every name, so the total matches the cleared table.
        calcularMontoTotal();
    }

}
