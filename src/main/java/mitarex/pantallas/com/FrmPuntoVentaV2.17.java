package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.text.AbstractDocument;
import mitarex.logic.com.ImageRenderer;

import special.games.DirectoTableModelLocal;
import special.games.PaleTripletaTableModelLocal;
import special.games.Pick3TableModelLocal;
import tools.SpecialLotteryFilter;
import tools.Tools;

/**
 * Sales screen built from lazy getters. Each getter creates its component on the first call,
 * stores it in its field and returns that same instance afterwards. frmPuntoDeVenta is static, so
 * there is one frame shared by every instance.
 */
public class FrmPuntoVentaV2 {
    public static JFrame frmPuntoDeVenta;

    private JTabbedPane tabbedPane;

    private JPanel pnlVentaLoteriaINT;
    private JTextField txtNumeroINT;
    private Boolean modalScreenOn     = false;
    private JTextField txtMontoINT;
    private JLabel lblLastTicketINT;

    private JLabel lblQuinielasINT;
    private JLabel lblPalesINT;
    private JLabel lblTripletasINT;
    private JLabel lblNewLabel_3INT;

    private JTable tblQuinielaINT;
    private JTable tblPaleTripletaINT;
    private JTable tblPick3INT;

    private JScrollPane jpnQuinielasINT;
    private JScrollPane JpnlPalesINT;
    private JScrollPane JpnlTripletaINT;
    private JLabel lblMontoTicketINT;
    private JTextField txtMontoTotalINT;
    private JPanel pnlLoteriasINT;
    private JCheckBox chckbxEsSuperPaleINT;

    PaleTripletaTableModelLocal paleTripletaModelINT;
    DirectoTableModelLocal quinielaModelINT;
    Pick3TableModelLocal pickTripletaModelINT;

    private JButton cmdFacturarINT;
    private Map<Integer, JCheckBox> shortcutsLoteriaINT;

    /**
     * The number field is built once on first call and cached. Its listeners read tabbedPane,
     * txtMontoINT, chckbxEsSuperPaleINT and shortcutsLoteriaINT when an event fires, not when the
     * field is built. Those fields must all be set before the field can receive keys.
     */
    private JTextField getTxtNumeroINT() {
        if (txtNumeroINT == null) {
            txtNumeroINT = new JTextField();
            txtNumeroINT.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    // When the number field loses focus while empty, focus is pulled back to it.
                    // This happens only while no modal screen is flagged and the sale panel is
                    // showing. modalScreenOn must be set to true while a dialog is open, or the
                    // dialog and this field will fight over focus.
                    if (!modalScreenOn && pnlVentaLoteriaINT.isShowing()) {
                        if (txtNumeroINT.getText().isEmpty()) {
                            txtNumeroINT.requestFocus();
                        }
                    }
                }
            });
            txtNumeroINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    // Enter moves the cursor to the amount field, then still falls through to the
                    // switch below. VK_ENTER has no case there, so it reaches the shortcut lookup
                    // as well. txtMontoINT must already exist when Enter is pressed.
                    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                        txtMontoINT.requestFocus();
                    }
                    switch (e.getKeyCode()) {
                        case KeyEvent.VK_SHIFT:
                            chkTipoLoteriaAlternar();
                            break;
                        // setSelected does not fire the checkbox's ActionListener, so the lottery
                        // checks are refilled here explicitly with the new state. Without this
                        // call they would not change when Control is pressed.
                        case KeyEvent.VK_CONTROL:
                            if (chckbxEsSuperPaleINT.isSelected()) {
                                chckbxEsSuperPaleINT.setSelected(false);
                            } else {
                                chckbxEsSuperPaleINT.setSelected(true);
                            }
                            LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                            break;
                        // The login frame is shown and its password cleared before this frame is
                        // disposed. The user always lands back on an empty login prompt.
                        case KeyEvent.VK_ESCAPE:
                            frmPuntoDeVenta.setVisible(false);
                            FrmLogin.login.frame.setVisible(true);
                            FrmLogin.login.txtPassword.setText("");
                            frmPuntoDeVenta.dispose();
                            break;
                        case KeyEvent.VK_F1:
                            tabbedPane.setSelectedIndex(0);
                            break;
                        case KeyEvent.VK_F2:
                            tabbedPane.setSelectedIndex(1);
                            break;
                        case KeyEvent.VK_F3:
                            tabbedPane.setSelectedIndex(2);
                            break;
                        case KeyEvent.VK_F4:
                            tabbedPane.setSelectedIndex(3);
                            break;
                        case KeyEvent.VK_F5:
                            tabbedPane.setSelectedIndex(4);
                            break;
                        // When getIndHabilitarSeguro is false, F6 selects tab 4, the same tab as
                        // F5. Only when it is true does F6 reach tab 5.
                        case KeyEvent.VK_F6:
                            if (!Tools.config.getIndHabilitarSeguro()) {
                                tabbedPane.setSelectedIndex(4);
                            } else {
                                tabbedPane.setSelectedIndex(5);
                            }
                            break;
                        case KeyEvent.VK_F12:
                            facturarMainINT();
                            break;
                        // The numpad asterisk bills the ticket just as F12 and the print button
                        // do.
                        case KeyEvent.VK_MULTIPLY:
                            facturarMainINT();
                            break;
                        case KeyEvent.VK_F10:
                            BuscarTicketCopiarINT();
                            break;
                        // Key listeners see every key press whatever the document filter lets into
                        // the text. So T and P trigger these actions even when the letter itself
                        // is never inserted.
                        case KeyEvent.VK_T:
                            generarTripletafromQuinielaINT(0.0, false);
                            break;
                        case KeyEvent.VK_P:
                            generarPalefromQuinielaINT(false);
                            break;
                        case KeyEvent.VK_F11:
                            LimpiarINT();
                            break;
                        default:
                            // Any other key may be a lottery shortcut
                            for (Map.Entry<Integer, JCheckBox> item : shortcutsLoteriaINT.entrySet()) {
                                // getKey() is an Integer and getKeyCode() an int, so the key is
                                // unboxed and compared by value. Only the first matching checkbox
                                // is clicked. shortcutsLoteriaINT must be filled before any key
                                // reaches this field, or the loop throws.
                                if (item.getKey() == e.getKeyCode()) {
                                    // doClick runs the checkbox's own listeners exactly as a mouse
                                    // click would, so the shortcut and the mouse stay in step.
                                    item.getValue().doClick();
                                    break;
                                }
                            }
                            break;
                    }
                }
            });
            txtNumeroINT.setFont(new Font("Dialog", Font.PLAIN, 18));
            txtNumeroINT.setBounds(104, 197, 123, 39);
            txtNumeroINT.setColumns(10);
            ((AbstractDocument)txtNumeroINT.getDocument()).setDocumentFilter( new SpecialLotteryFilter(10) );
        }
        return txtNumeroINT;
    }


    private JLabel getLblLastTicketINT() {
        if (lblLastTicketINT == null) {
            lblLastTicketINT = new JLabel("---");
            lblLastTicketINT.setForeground(Color.DARK_GRAY);
            lblLastTicketINT.setFont(new Font("Dialog", Font.BOLD, 14));
            lblLastTicketINT.setBounds(1147, 100, 116, 35);
        }
        return lblLastTicketINT;
    }
    private JLabel getLblQuinielasINT() {
        if (lblQuinielasINT == null) {
            lblQuinielasINT = new JLabel("Quinielas......................................................................................");
            lblQuinielasINT.setForeground(new Color(51, 51, 255));
            lblQuinielasINT.setBounds(118, 247, 275, 24);
        }
        return lblQuinielasINT;
    }
    private JLabel getLblPalesINT() {
        if (lblPalesINT == null) {
            lblPalesINT = new JLabel("Pales...............................................................................................................................");
            lblPalesINT.setForeground(new Color(51, 51, 255));
            lblPalesINT.setBounds(403, 247, 275, 24);
        }
        return lblPalesINT;
    }
    private JLabel getLblTripletasINT() {
        if (lblTripletasINT == null) {
            lblTripletasINT = new JLabel("Tripleta....................................................................................................................");
            lblTripletasINT.setForeground(new Color(51, 51, 255));
            lblTripletasINT.setBounds(684, 247, 275, 24);
        }
        return lblTripletasINT;
    }
    private JLabel getLblNewLabel_3INT() {
        if (lblNewLabel_3INT == null) {
            lblNewLabel_3INT = new JLabel("Lottery --->");
            lblNewLabel_3INT.setVisible(false);
            lblNewLabel_3INT.setFont(new Font("Dialog", Font.PLAIN, 18));
            lblNewLabel_3INT.setBounds(129, 627, 171, 16);
        }
        return lblNewLabel_3INT;
    }

    /**
     * The quiniela table is created together with its model. quinielaModelINT stays null until
     * this getter has run, so calcularMontoTotalINT and other users of the model depend on it
     * being called first. Column 2 shows an image and is kept narrow and fixed in width.
     */
    private JScrollPane getJpnQuinielasINT() {
        if (jpnQuinielasINT == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            quinielaModelINT = new DirectoTableModelLocal();
            tblQuinielaINT = new JTable(quinielaModelINT);
            tblQuinielaINT.setFont(new Font("Serif", Font.BOLD, 18));
            tblQuinielaINT.setRowHeight(20);
            tblQuinielaINT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblQuinielaINT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
            tblQuinielaINT.getColumnModel().getColumn(1).setResizable(false);
            tblQuinielaINT.getColumnModel().getColumn(2).setResizable(false);
            tblQuinielaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblQuinielaINT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblQuinielaINT.setColumnSelectionAllowed(true);
            tblQuinielaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            tblQuinielaINT.setBounds(50, 117, 258, 221);
            tblQuinielaINT.addKeyListener(new KeyListener() {
                @Override
                public void keyTyped(KeyEvent keyEvent) {
                }
                @Override
                public void keyReleased(KeyEvent keyEvent) {
                }
                @Override
                public void keyPressed(KeyEvent e) {
                }
            });
            JTableHeader anHeader = tblQuinielaINT.getTableHeader();
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            tblQuinielaINT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The delete column is 2 by default and 3 when getValidarJugada is on. It must
                    // match the column layout the model exposes under that setting.
                    int colToValidate = 2;
                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }
                    int row = tblQuinielaINT.rowAtPoint(e.getPoint());
                    int col = tblQuinielaINT.columnAtPoint(e.getPoint());
                    // rowAtPoint returns -1 for a click below the last row, so row >= 0 keeps such
                    // clicks from removing anything. The total is recalculated right after removal
                    // so the amount shown matches the remaining plays.
                    if (row >= 0 && col == colToValidate) {
                        quinielaModelINT.removeRow(row);
                        calcularMontoTotalINT();
                    }
                }
            });
            jpnQuinielasINT = new JScrollPane(tblQuinielaINT);
            // Keys pressed while focus is on the scroll pane go to the shared asignarEvento
            // handler, so shortcuts still work outside the number field.
            jpnQuinielasINT.addKeyListener(new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }
            });
            jpnQuinielasINT.setBounds(118, 275, 275, 270);
        }
        return jpnQuinielasINT;
    }


    /**
     * Same layout and delete-on-click rule as the quiniela table, but backed by the pale and
     * tripleta model. paleTripletaModelINT is null until this getter runs.
     */
    private JScrollPane getJpnlPalesINT() {
        if (JpnlPalesINT == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            paleTripletaModelINT = new PaleTripletaTableModelLocal();
            tblPaleTripletaINT = new JTable(paleTripletaModelINT);
            tblPaleTripletaINT.setFont(new Font("Serif", Font.BOLD, 18));
            tblPaleTripletaINT.setRowHeight(20);
            tblPaleTripletaINT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblPaleTripletaINT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
            tblPaleTripletaINT.getColumnModel().getColumn(1).setResizable(false);
            tblPaleTripletaINT.getColumnModel().getColumn(2).setResizable(false);
            tblPaleTripletaINT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblPaleTripletaINT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblPaleTripletaINT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            tblPaleTripletaINT.setBounds(50, 117, 258, 221);
            tblPaleTripletaINT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    int colToValidate = 2;
                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }
                    int row = tblPaleTripletaINT.rowAtPoint(e.getPoint());
                    int col = tblPaleTripletaINT.columnAtPoint(e.getPoint());
                    if (row >= 0 && col == colToValidate) {
                        paleTripletaModelINT.removeRow(row);
                        calcularMontoTotalINT();
                    }
                }
            });
            JTableHeader anHeader = tblPaleTripletaINT.getTableHeader();
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            JpnlPalesINT = new JScrollPane(tblPaleTripletaINT);
            JpnlPalesINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            JpnlPalesINT.setBounds(403, 275, 275, 270);
        }
        return JpnlPalesINT;
    }

    /**
     * Same layout and delete-on-click rule, backed by the Pick3 model. pickTripletaModelINT is
     * null until this getter runs.
     */
    private JScrollPane getJpnlTripletaINT() {
        if (JpnlTripletaINT == null) {
            DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
            rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
            pickTripletaModelINT = new Pick3TableModelLocal();
            tblPick3INT = new JTable(pickTripletaModelINT);
            tblPick3INT.setFont(new Font("Serif", Font.BOLD, 18));
            tblPick3INT.setRowHeight(20);
            tblPick3INT.getColumnModel().getColumn(2).setCellRenderer(new ImageRenderer());
            tblPick3INT.getColumnModel().getColumn(2).setPreferredWidth(20);
            tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
            tblPick3INT.getColumnModel().getColumn(1).setResizable(false);
            tblPick3INT.getColumnModel().getColumn(2).setResizable(false);
            tblPick3INT.getColumnModel().getColumn(1).setCellRenderer(rightRenderer);
            tblPick3INT.getColumnModel().getColumn(0).setCellRenderer(rightRenderer);
            tblPick3INT.setPreferredScrollableViewportSize(new Dimension(500, 80));
            JTableHeader anHeader = tblPick3INT.getTableHeader();
            new Color(0);
            anHeader.setForeground(Color.white);
            anHeader.setBackground(new Color(66, 139, 202));
            anHeader.setFont(new Font("Dialog", Font.PLAIN, 16));
            tblPick3INT.setBounds(50, 117, 258, 221);
            tblPick3INT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    int colToValidate = 2;
                    if (Tools.config.getValidarJugada()) {
                        colToValidate = 3;
                    }
                    int row = tblPick3INT.rowAtPoint(e.getPoint());
                    int col = tblPick3INT.columnAtPoint(e.getPoint());
                    if (row >= 0 && col == colToValidate) {
                        pickTripletaModelINT.removeRow(row);
                        calcularMontoTotalINT();
                    }
                }
            });
            JpnlTripletaINT = new JScrollPane(tblPick3INT);
            JpnlTripletaINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            JpnlTripletaINT.setBounds(684, 275, 275, 270);
        }
        return JpnlTripletaINT;
    }

    private JLabel getLblMontoTicketINT() {
        if (lblMontoTicketINT == null) {
            lblMontoTicketINT = new JLabel("Monto Total   $");
            lblMontoTicketINT.setFont(new Font("Dialog", Font.BOLD, 18));
            lblMontoTicketINT.setBounds(608, 189, 161, 51);
        }
        return lblMontoTicketINT;
    }

    /**
     * The total field is read-only and starts at "0.00". It forwards key presses to asignarEvento
     * so shortcuts keep working if it takes focus.
     */
    private JTextField getTxtMontoTotalINT() {
        if (txtMontoTotalINT == null) {
            txtMontoTotalINT = new JTextField();
            txtMontoTotalINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            txtMontoTotalINT.setEditable(false);
            txtMontoTotalINT.setBackground(Color.DARK_GRAY);
            txtMontoTotalINT.setForeground(Color.ORANGE);
            txtMontoTotalINT.setText("0.00");
            txtMontoTotalINT.setFont(new Font("Dialog", Font.BOLD, 24));
            txtMontoTotalINT.setBounds(769, 189, 199, 52);
            txtMontoTotalINT.setColumns(10);
        }
        return txtMontoTotalINT;
    }

    /**
     * The lottery panel forwards key presses to asignarEvento, like the tables, so shortcuts keep
     * working when focus lands on it.
     */
    private JPanel getPnlLoteriasINT() {
        if (pnlLoteriasINT == null) {
            pnlLoteriasINT = new JPanel();
            pnlLoteriasINT.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
            pnlLoteriasINT.setAlignmentX(Component.LEFT_ALIGNMENT);
            pnlLoteriasINT.setFont(new Font("Dialog", Font.PLAIN, 16));
            pnlLoteriasINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }

            });
            pnlLoteriasINT.setBackground(Color.WHITE);
            pnlLoteriasINT.setBounds(21, 114, 1050, 76);

            // This titled border replaces the bevel border set above; only the title border is
            // shown.
            TitledBorder border = new TitledBorder(" LOTERIAS ");
            border.setTitleJustification(TitledBorder.CENTER);
            border.setTitlePosition(TitledBorder.TOP);
            pnlLoteriasINT.setBorder(border);
            // This cast relies on a new JPanel using FlowLayout by default. Giving the panel
            // another layout before this line would make it throw ClassCastException. With zero
            // gaps the lottery checkboxes sit edge to edge, aligned left.
            FlowLayout flowLayout = (FlowLayout)pnlLoteriasINT.getLayout();
            flowLayout.setAlignment(FlowLayout.LEFT);
            flowLayout.setVgap(0);
            flowLayout.setHgap(0);
            pnlLoteriasINT.setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        return pnlLoteriasINT;
    }

    /**
     * The super pale checkbox has no text. Its state decides which lottery combination checks
     * LlenarChecksLotCombINT fills in.
     */
    private JCheckBox getChckbxEsSuperPaleINT() {
        if (chckbxEsSuperPaleINT == null) {
            chckbxEsSuperPaleINT = new JCheckBox("");
            chckbxEsSuperPaleINT.setMnemonic(257);
            chckbxEsSuperPaleINT.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                }
            });
            // A mouse click fires both the ActionListener above and this mouseClicked.
            // LlenarChecksLotCombINT therefore runs twice with the same state and must give the
            // same result both times.
            chckbxEsSuperPaleINT.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent arg0) {
                    LlenarChecksLotCombINT(chckbxEsSuperPaleINT.isSelected());
                }
            });
            chckbxEsSuperPaleINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }
            });
            chckbxEsSuperPaleINT.setFont(new Font("Dialog", Font.PLAIN, 11));
            chckbxEsSuperPaleINT.setBackground(Color.WHITE);
            chckbxEsSuperPaleINT.setBounds(21, 76, 35, 31);
        }
        return chckbxEsSuperPaleINT;
    }

    /**
     * Clicking the print button, pressing F12 or pressing the numpad asterisk in the number field
     * all end in facturarMainINT. Billing has one entry point.
     */
    private JButton getCmdFacturarINT() {
        if (cmdFacturarINT == null) {
            cmdFacturarINT = new JButton("Imprimir (F12)");
            cmdFacturarINT.setForeground(new Color(255, 255, 255));
            cmdFacturarINT.setBackground(new Color(30, 144, 255));
            cmdFacturarINT.setHorizontalAlignment(SwingConstants.LEFT);
            cmdFacturarINT.addKeyListener(new KeyListener() {
                @Override
                public void keyPressed(KeyEvent e) {
                    asignarEvento(e);
                }

                @Override
                public void keyReleased(KeyEvent arg0) {

                }

                @Override
                public void keyTyped(KeyEvent arg0) {

                }
            });
            cmdFacturarINT.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    facturarMainINT();
                }
            });
            cmdFacturarINT.setFont(new Font("Dialog", Font.BOLD, 15));
            cmdFacturarINT.setBounds(118, 547, 140, 39);
        }
        return cmdFacturarINT;
    }
}
