package tools;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroResultHelper;
import mitarex.pantallas.com.FrmVisorHTML;

public class VentasHelper {

    /**
     * Muestra las loterias en el panel y registra su tecla de acceso
     *
     * @param oPanel
     * @param arrchkLoteria
     * @param shortcutsMap
     * @throws Exception
     */
    public static void LlenarPanelLoterias(JPanel oPanel, JCheckBox[] arrchkLoteria, Map<Integer, JCheckBox> shortcutsMap) throws Exception {
        Integer I = 0;

        // A null panel is allowed. The controls are still positioned and their shortcuts still
        // registered, only nothing is added or shown.
        if (oPanel != null) {
            // Removing first keeps repeated calls from stacking old controls next to the new ones.
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            // A null array throws inside the try and is rethrown. An empty array just leaves the
            // panel cleared and enabled.
            for (I = 0; I <= arrchkLoteria.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                if (I == 0) {
                    arrchkLoteria[I].setLocation(0, 5);
                } else {
                    // The first control goes to x = 0 and each next one moves 5 px right, for
                    // example index 3 -> (15, 5). The I == 0 branch gives the same position as I *
                    // 5.
                    arrchkLoteria[I].setLocation(I * 5, 5);
                }
                if (oPanel != null) {
                    oPanel.add(arrchkLoteria[I]);
                }

                // The shortcut key is the second character of the checkbox text, so every text
                // needs at least two characters. A shorter text throws
                // ArrayIndexOutOfBoundsException, which reaches the caller only as a plain
                // Exception. The map is keyed by the char code, for example 'a' -> 97. If two
                // lotteries share a second character, the later checkbox replaces the earlier one.
                char keyChar = arrchkLoteria[I].getText().toCharArray()[1];

                if (shortcutsMap != null) {
                    shortcutsMap.put((int) keyChar, arrchkLoteria[I]);
                }
            }

            if (oPanel != null) {
                // Refresh the panel after all children are added, so the new set appears in one
                // pass.
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            // Only the message is kept. The original exception type and stack trace are lost, and
            // a NullPointerException usually carries a null message.
            throw new Exception(ex.getMessage());
        }
    }
    
    /**
     * Muestra los seguros en el panel
     *
     * @param oPanel
     * @param arrchkSeguros
     * @throws Exception
     */
    public static void LlenarPanelSeguros(JPanel oPanel, JRadioButton[] arrchkSeguros) throws Exception {
        Integer I = 0;

        if (oPanel != null) {
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            for (I = 0; I <= arrchkSeguros.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                if (I == 0) {
                    arrchkSeguros[I].setLocation(0, 5);
                } else {
                    arrchkSeguros[I].setLocation(I * 5, 5);
                }
                if (oPanel != null) {
                    oPanel.add(arrchkSeguros[I]);
                }

                // Indexing still requires a text of at least two characters, or the whole fill
                // fails after the panel has been cleared.
                char keyChar = arrchkSeguros[I].getText().toCharArray()[1];

            }

            if (oPanel != null) {
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Muestra las recargas en el panel; desde la pantalla principal solo las de nombre hasta 7
     *
     * @param oPanel
     * @param arrchkLoteria
     * @param fromMainScreen
     * @throws Exception
     */
    public static void LlenarPanelRecargas(JPanel oPanel, JRadioButton[] arrchkLoteria, Boolean fromMainScreen) throws Exception {
        Integer I = 0;

        if (oPanel != null) {
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            for (I = 0; I <= arrchkLoteria.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                if (I == 0) {
                    arrchkLoteria[I].setLocation(0, 5);
                } else {
                    arrchkLoteria[I].setLocation(I * 5, 5);
                }
                // fromMainScreen is unboxed here, so a null value throws NullPointerException on
                // the first button.
                if (fromMainScreen) {
                    // Integer.valueOf runs only when oPanel is not null, because && stops early.
                    // The button name must then be a decimal integer; null or non-numeric names
                    // throw NumberFormatException. Buttons named above 7 are still positioned but
                    // never added.
                    if (oPanel != null && Integer.valueOf(arrchkLoteria[I].getName()) <= 7) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                } else {
                    if (oPanel != null) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                }

                // Same rule as above: a text shorter than two characters fails the fill, leaving
                // the panel cleared.
                char keyChar = arrchkLoteria[I].getText().toCharArray()[1];

            }

            if (oPanel != null) {
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * descripcion is inserted as is, so any markup in it is rendered by Swing's HTML support, and
     * null shows as the text "null". The fixed 100 px width makes longer descriptions wrap.
     */
    public static String getFormatedPaqueticoString(String descripcion) {
        String rv = "<html><body style='width:100px;height:40px;display:block;'>"
                + "<span style='padding:2px;'>"
                + descripcion + "</span></body></html>";
        return rv;
    }

    /**
     * Muestra los paqueticos de recarga en el panel
     *
     * @param oPanel
     * @param arrchkLoteria
     * @param fromMainScreen
     * @throws Exception
     */
    public static void LlenarPanelPaqueticos(JPanel oPanel, JRadioButton[] arrchkLoteria, Boolean fromMainScreen) throws Exception {
        Integer I = 0;

        if (oPanel != null) {
            oPanel.removeAll();
            oPanel.repaint();
        }

        try {
            for (I = 0; I <= arrchkLoteria.length - 1; I++) {
                // Posicionar los controles en la pantalla  
                arrchkLoteria[I].setText(getFormatedPaqueticoString(arrchkLoteria[I].getText()));
                if (I == 0) {
                    arrchkLoteria[I].setLocation(0, 5);
                } else {
                    arrchkLoteria[I].setLocation(I * 5, 5);
                }
                // Both branches add every button, so fromMainScreen only has to be non-null.
                // Unlike LlenarPanelRecargas, there is no name filter.
                if (fromMainScreen) {
                    if (oPanel != null) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                } else {
                    if (oPanel != null) {
                        oPanel.add(arrchkLoteria[I]);
                    }
                }

                // The text is already wrapped in HTML at this point and starts with "<html>", so
                // index 1 always exists here.
                char keyChar = arrchkLoteria[I].getText().toCharArray()[1];

            }

            if (oPanel != null) {
                oPanel.updateUI();
                oPanel.setEnabled(true);
            }
        } catch (Exception ex) {
            throw new Exception(ex.getMessage());
        }
    }

    /**
     * Builds the help text as an HTML table and opens it in FrmVisorHTML. Any exception is
     * swallowed, so on failure the help simply does not appear.
     */
    public static void VisualizarAyuda() {
        FrmVisorHTML objFrm = null;
        String strMessage = "";

        try {
            // All visible rows sit in the tfoot; the tbody holds a single empty row of four cells,
            // which sets the four columns used by the colspans below.
            strMessage += "            <table id='tbDatos' cellspacing='0' cellpadding='1' style='font-size: 85%; width: 100%;'>";
            strMessage += "                <tbody><tr><td></td><td></td><td></td><td></td></tr></tbody>";
            strMessage += " <tfoot>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h4>Como jugar?</h4></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4>  </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Pick3</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar straight solo debe colocar los 3 numeros y el monto (123) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar box debe colocar los 3 numeros y digitar (-) para que el sistema interprete que es box (123-) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 3 numeros digitados en straight entre si debe colocar los 3 numeros y digitar (123q) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 3 numeros digitados en box entre si debe colocar los 3 numeros y digitar (w) (123w) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Pick4</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar straight solo debe colocar los 4 numeros y digitar (c) y el monto (1234c) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar box debe colocar los 4 numeros y digitar (-) para que el sistema interprete que es box (1234-) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 4 numeros digitados en straight entre si debe colocar los 4 numeros y digitar (q) (1234q) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para combinar los 4 numeros digitados en box entre si debe colocar los 4 numeros y digitar (w) (1234w) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Dobles en Quiniela, Pick3 y Pick4</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Debe colocar el numero seguido de c1 &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Ejemplo: 11c1 (Esto generara los dobles de las quinielas) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Ejemplo: 111c1 (Esto generara los dobles de los pick3) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Ejemplo: 1111c1 (Esto generara los dobles de los pick4) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Backpair</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Backpair para pick3, se debe colocar el c\u00f3digo w1 (123w1) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Backpair para pick4, se debe colocar el c\u00f3digo ww1 (1234ww1) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Frontpair</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Frontpair para pick3, se debe colocar el c\u00f3digo w2 (123w2) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Frontpair para pick4, se debe colocar el c\u00f3digo ww2 (1234ww2) &nbsp;</h4></td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='2'><h2>Mariage</h2></td>";
            strMessage += "                        <td colspan='2'>";
            strMessage += "                           <h4> </h4>&nbsp;";
            strMessage += "                        </td>";
            strMessage += "                    </tr>";
            strMessage += "                    <tr style='border: solid 1px #D3D3D3; font-weight: bold; text-align: Right();'>";
            strMessage += "                        <td colspan='4'><h4>Para jugar el pale mariage debe digitar los 4 n\u00fameros y luego colocar q4 &nbsp;</h4></td>";

            strMessage += "                    </tr>";

            objFrm = new FrmVisorHTML(strMessage, 2, "Como jugar?", null);
            // The window shown is the static FrmVisorHTML.frame, not objFrm.
            FrmVisorHTML.frame.setVisible(true);

        } catch (Exception ex) {
        }

    }
    
    /**
     * Chooses the insurance data format from the configured layout id and returns the chosen
     * builder's result unchanged.
     */
    public static String crearDataSeguro(SeguroResultHelper Obj, String Fecha, String Nombres, String Apellidos, String MontoPrima, JTextField[] txtCondiciones, JButton[] btnCondiciones, ArrayList<SeguroCondPartHelper> seguroCondiciones) throws Exception{
        String Result = "";
        
        // Layout 6 has its own format; every other id, including unknown ones, falls back to
        // crearDataSeguro_V1.
        switch (Tools.config.getIdLayout()) {
            case 6:
                Result = crearDataSeguro_V6(Obj, Fecha, Nombres, Apellidos, MontoPrima, txtCondiciones, btnCondiciones, seguroCondiciones);
                break;
            default:
                Result = crearDataSeguro_V1(Obj, Fecha, Nombres, Apellidos, MontoPrima, txtCondiciones, btnCondiciones, seguroCondiciones);
        }
        
        return Result;
    }

}
