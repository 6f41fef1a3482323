/*
 * Fills a policy-renewal form from the policy held in Tools.polizaRenovar. For each condition in
 * Tools.seguroCondiciones, it finds detail entries whose condition text equals the condition's
 * description. It writes each value into the component named after the condition id: a text field
 * for data types 1, 2 and 4, or a list button for type 3. It then fills the ID number in three
 * parts, the names, the e-mail in two parts and the phone.
 */
package tools;

import javax.swing.JButton;
import javax.swing.JTextField;

import mitarex.Requests.helper.VentaSegurosCondicionesParticulareHelper;
import mitarex.negocio.com.SeguroCondPartHelper;
import mitarex.negocio.com.SeguroListaDinamicaHelper;

public class InsuranceManager {
    public static void PoblarSeguroRenovacion(JTextField[] arrtxtCondPart, JButton[] arrJButtons, JTextField txtCedula1, JTextField txtCedula2, JTextField txtCedula3, JTextField txtNombres, JTextField txtApellidos, JTextField txtEmail1, JTextField txtEmail2, JTextField txtTelefono) {
        for (SeguroCondPartHelper condPart : Tools.seguroCondiciones) {
            for (VentaSegurosCondicionesParticulareHelper condPartD : Tools.polizaRenovar.getVentaSeguro().getDetalleCondicionesParticulares()) {
                if (condPartD.getCondicion().equals(condPart.getDescripcion())) {
                    switch (condPart.getIdTipoDato()) {
                        case 1, 2, 4 -> {
                            for (JTextField txt : arrtxtCondPart) {
                                // Fields are matched by component name, so condition id 7 goes to
                                // the field named txt7. Null slots are skipped, the loop stops at
                                // the first match, and a condition without a named field stays
                                // unfilled.
                                if (txt != null && txt.getName().equals("txt" + condPart.getIdCondicion())) {
                                    txt.setText(condPartD.getValor());
                                    break;
                                }
                            }
                        }
                        case 3 -> {
                            for (JButton button : arrJButtons) {
                                if (button != null && button.getName().equals("cmdCondPart" + condPart.getIdCondicion())) {
                                    // For list conditions the chosen item is also stored on the
                                    // shared condition object, so later reads of
                                    // Tools.seguroCondiciones see the renewal's choice.
                                    SeguroListaDinamicaHelper itemListaSelected = new SeguroListaDinamicaHelper();
                                    itemListaSelected.setItem(condPartD.getValor());
                                    itemListaSelected.setDescripcion(condPartD.getTexto());
                                    condPart.setItemListaSelected(itemListaSelected);
                                    button.setText(condPartD.getTexto());
                                    break;
                                }
                            }
                        }
                        default -> {
                        }
                    }
                }
            }
        }
        // The ID number is split 3-7-1 and must have at least 11 characters, or substring throws;
        // 00112345678 gives 001, 1234567 and 8.
        txtCedula1.setText(Tools.polizaRenovar.getCedula().substring(0, 3));
        txtCedula2.setText(Tools.polizaRenovar.getCedula().substring(3, 10));
        txtCedula3.setText(Tools.polizaRenovar.getCedula().substring(10, 11));
        txtNombres.setText(Tools.polizaRenovar.getVentaSeguro().getPersona().getNombres());
        txtApellidos.setText(Tools.polizaRenovar.getVentaSeguro().getPersona().getApellidos());
        String[] arrEmail = Tools.polizaRenovar.getVentaSeguro().getPersona().getCorreoElectronico().split("[@]");
        // Without an @ the e-mail fields keep their previous text, and with several @ signs only
        // the first two parts are used.
        if (arrEmail.length > 1) {
            txtEmail1.setText(arrEmail[0]);
            txtEmail2.setText(arrEmail[1]);
        }
        txtTelefono.setText(Tools.polizaRenovar.getVentaSeguro().getPersona().getTelefono1());
    }
}
