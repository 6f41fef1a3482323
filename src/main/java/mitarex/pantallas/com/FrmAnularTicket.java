/*
 * A Swing window for voiding a lottery ticket from its serial, optionally with the ticket number.
 * The user types, scans or keys in the serial, and Anular validates it, resolves the ticket number
 * through WebServiceHelper and voids it. Serials starting with "I" use the Lot service variants.
 * It can then print a cancel image on the scanner and an ESC/POS receipt, and it reports the
 * outcome. The two text fields txtID and txtSERIAL are the shared state every action reads. The
 * constructor builds every component through lazy getters before validarConfiguracion and
 * SetLanguage touch them.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import tools.EscanerHelper;
import tools.LangMan;
import tools.Tools;
import tools.UpperCaseFilter;

public class FrmAnularTicket {
  /**
   * Public so callers can show the window; it is disposed on close, so a new FrmAnularTicket is
   * needed to show the screen again.
   */
  public JFrame frmAnularTicket;
  private JPanel panel;
  private JLabel lblLogo;
  private JButton cmdAnular;
  private JButton btnLimpiar;
  private JButton btnSalir;
  private JLabel lblBanca;
  private JLabel lblEtiquetaUsuario;
  private JLabel lblUsuario;
  private JLabel lblBancaNombre;
  private JSeparator separator;
  private JSeparator separator_1;
  private JLabel lblTicketNo;
  private JTextField txtID;
  private JTextField txtSERIAL;
  private JLabel lblSerial;
  private JButton btnTeclado;
  private JButton cmdEscanear;
  private JLabel lblLoading;
  private JLabel lblMensajeLoading;
  /**
   * Holds the result of EscanerHelper.InitScanner from the last scan attempt; only
   * ObtenerSerialPrinterCustom writes and reads it.
   */
  private Boolean escanerIniciado = false;

  /**
   * Shows a modal dialog with the message and blocks until it closes. A non-empty messageCode
   * replaces the message with the text LangMan returns for that code. Type 1 splits on '|' into
   * one line each, so "A|B" becomes "A", newline, "B", newline; a message without '|' stays
   * unchanged. Types 1 and 2 use title MSG0039, type 3 uses MSG0040, and any other type gets an
   * empty title.
   */
  private void mostrarMensaje(String message, Integer tipomensaje, String messageCode) {
    String[] arrErrores = new String[0];
    String titulo = "";

    // messageCode must not be null, or isEmpty throws; every caller in this class passes "" so the
    // message is shown as given.
    if (!messageCode.isEmpty()) {
      message = LangMan.getLanguageItem(messageCode, Tools.config.getLanguage());
    }
    switch (tipomensaje) {
    case 1:
      // The bar sits in a character class because a bare "|" is regex alternation and would split
      // between every character.
      arrErrores = message.split("[|]");
      if (arrErrores.length > 1) {
        message = "";
        for (String mensaje : arrErrores) {
          message += mensaje + Tools.newLine;
        }
      }
      titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
      break;
    case 2:
      titulo = LangMan.getLanguageItem("MSG0039", Tools.config.getLanguage());
      break;
    case 3:
      titulo = LangMan.getLanguageItem("MSG0040", Tools.config.getLanguage());
      break;
    default:
      break;
    }
    Boolean aceptado = true;

    // Modal, so setVisible below does not return until the panel closes the dialog. The final
    // setBounds fixes the size at 500x330 and overrides the earlier preferred-size sizing. The
    // dialog is offset a quarter of the parent's size: a parent at (100,100) sized 657x375 puts it
    // at (264,193).
    JDialog framedialog = new JDialog(frmAnularTicket, titulo, true);
    JPnlMensajeGenerico keyboard = new JPnlMensajeGenerico(framedialog, message);

    framedialog.pack();
    framedialog.getContentPane().add(keyboard);

    Dimension parentSize = frmAnularTicket.getSize();
    Point p = frmAnularTicket.getLocation();
    framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
    framedialog.setSize(keyboard.getPreferredSize());
    framedialog.pack();
    framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);

    framedialog.setVisible(true);

    if (!framedialog.isVisible() && !keyboard.enEdicion)
      aceptado = keyboard.Aceptado;

  }

  /**
   * Replaces the Spanish default captions with texts from LangMan. The Ticket No. and Serial
   * labels keep their built-in text.
   */
  private void SetLanguage() {
    cmdEscanear.setText(LangMan.getLanguageItem("LB_SCANNER", Tools.config.getLanguage()));
    cmdAnular.setText(LangMan.getLanguageItem("LB_CANCELTICKET", Tools.config.getLanguage()));
    btnLimpiar.setText(LangMan.getLanguageItem("LB_CLEAN", Tools.config.getLanguage()));
    btnSalir.setText(LangMan.getLanguageItem("LB_EXIT", Tools.config.getLanguage()));
    frmAnularTicket.setTitle(LangMan.getLanguageItem("LB_CANCELTICKETSCREEN", Tools.config.getLanguage()));
    lblBanca.setText(LangMan.getLanguageItem("LB_BRANCH", Tools.config.getLanguage()));
    lblEtiquetaUsuario.setText(LangMan.getLanguageItem("LB_USER", Tools.config.getLanguage()));

  }

  /**
   * initialize must run first: validarConfiguracion and SetLanguage dereference cmdAnular and
   * cmdEscanear, which exist only after their getters run. SetLanguage is skipped when the
   * language is "DO", in any case, so the Spanish captions stay.
   */
  public FrmAnularTicket() {
    initialize();
    this.validarConfiguracion();
    if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
      SetLanguage();

  }

  /**
   * Uses absolute positioning (null layout), so every component's place comes from the setBounds
   * in its getter. Each getter creates its component on first call and returns the same instance
   * afterwards.
   */
  private void initialize() {
    frmAnularTicket = new JFrame();

    frmAnularTicket.setTitle("Anular Ticket de Loteria");
    frmAnularTicket.getContentPane().setBackground(Color.WHITE);
    frmAnularTicket.getContentPane().setLayout(null);
    frmAnularTicket.getContentPane().add(getPanel());
    frmAnularTicket.getContentPane().add(getCmdAnular());
    frmAnularTicket.getContentPane().add(getBtnLimpiar());
    frmAnularTicket.getContentPane().add(getBtnSalir());
    frmAnularTicket.getContentPane().add(getLblBanca());
    frmAnularTicket.getContentPane().add(getLblEtiquetaUsuario());
    frmAnularTicket.getContentPane().add(getLblUsuario());
    frmAnularTicket.getContentPane().add(getLblBancaNombre());
    frmAnularTicket.getContentPane().add(getSeparator());
    frmAnularTicket.getContentPane().add(getSeparator_1());
    frmAnularTicket.getContentPane().add(getLblTicketNo());
    frmAnularTicket.getContentPane().add(getTxtID());
    frmAnularTicket.getContentPane().add(getTxtSERIAL());
    frmAnularTicket.getContentPane().add(getLblSerial());
    frmAnularTicket.setBounds(100, 100, 657, 375);

    // Relies on getLblBancaNombre and getLblUsuario having run above; the branch shows as "name
    // (external id)", and a null BancaIDExterno would throw here.
    lblBancaNombre.setText(Tools.BancaNombre + " (" + Tools.BancaIDExterno.toString() + ")");
    lblUsuario.setText(Tools.UsuarioNombre);

    frmAnularTicket.getContentPane().add(getBtnTeclado());
    frmAnularTicket.getContentPane().add(getCmdEscanear());
    frmAnularTicket.getContentPane().add(getLblLoading());
    frmAnularTicket.getContentPane().add(getLblMensajeLoading());
    frmAnularTicket.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    // Puts the caret in the serial field when the window first opens, so typed or scanned input
    // and Enter go straight to Anular.
    frmAnularTicket.addWindowListener(new WindowAdapter() {
      @Override
      public void windowOpened(WindowEvent e) {
        txtSERIAL.requestFocus();
      }
    });
  }

  private JPanel getPanel() {
    if (panel == null) {
      panel = new JPanel();
      panel.setBounds(0, 0, 132, 57);
      panel.add(getLblLogo());
    }
    return panel;
  }

  private JLabel getLblLogo() {
    if (lblLogo == null) {
      lblLogo = new JLabel(Tools.IMG_LOGO);
    }
    return lblLogo;
  }

  // anular ticket
  private JButton getCmdAnular() {
    if (cmdAnular == null) {
      cmdAnular = new JButton("Anular");
      cmdAnular.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent arg0) {
          // This listener checks isEnabled, because Anular itself does not look at the button
          // state.
          if (cmdAnular.isEnabled()) {
            Anular();
          }
        }

      });
      cmdAnular.setFont(new Font("Dialog", Font.BOLD, 15));
      cmdAnular.setBounds(15, 274, 158, 39);
    }
    return cmdAnular;
  }

  /**
   * Nothing runs unless Validar passes, and Validar shows its own error. The order is: resolve the
   * ticket number, fetch the copy for the amount, void, print the scanner cancel image, print the
   * receipt, report and close. A failure before or during voiding or the cancel image jumps to the
   * outer catch and skips every later step.
   */
  private void Anular() {
    WebServiceHelper webService = new WebServiceHelper();
    SoapObject result = null;
    String ticket = "";
    String dataToPrint = "";
    String valorTicket = "";
    if (Validar()) {
      try {
        // The indicator is hidden again by Limpiar on success and by the catch below on failure.
        SetLoading(true, LangMan.getLanguageItem("MSG0047", Tools.config.getLanguage()));
        // Los seriales que empiezan con "I" usan los servicios de loteria (Lot)
        if (txtID.getText().isEmpty()) {
          if (txtSERIAL.getText().toString().startsWith("I"))
            ticket = webService.BuscarTicketsIdLot(txtSERIAL.getText());
          else
            ticket = webService.BuscarTicketsId(txtSERIAL.getText());
          // Writes the found number back because crearComprobanteAnular reads the ticket number
          // from txtID.
          txtID.setText(ticket);
        } else {
          ticket = txtID.getText();
        }

        // Si se requiere imprimir ticket, recupero copia detalle de la anulacion
        if (Tools.config.getIndPrintTicketAnular()) {
          if (txtSERIAL.getText().toString().startsWith("I"))
            result = webService.CopiarTicketLot(ticket);
          else
            result = webService.CopiarTicket(ticket);
          if (result != null) {
            // The amount is read before voiding; when printing is off or no copy comes back,
            // valorTicket stays "" and the receipt prints an empty amount.
            valorTicket = result.getProperty("MontoTotal").toString();
          }
        }

        // The serial is passed alongside the ticket number even when the number was typed by hand,
        // and its "I" prefix still picks the service.
        if (txtSERIAL.getText().toString().startsWith("I"))
          webService.AnularTickectLot(ticket, txtSERIAL.getText());
        else
          webService.AnularTickect(ticket, txtSERIAL.getText());
        // Only when a scanner type is configured. Any failure printing the cancel image becomes a
        // MSG0049 error in the outer catch, so the receipt and success message are skipped
        // although the void call has already returned.
        if (Tools.config.getIdTipoEscaner() > 0) {
          try {
            EscanerHelper.PrintCancelImage(EscanerHelper.getTicketInfoAnular(txtSERIAL.getText()),
                txtSERIAL.getText());
            Thread.sleep(200);
          } catch (Exception ex) {
            throw new Exception(LangMan.getLanguageItem("MSG0049", Tools.config.getLanguage()));
          }
        }
        // Si se requiere imprimir ticket, imprimo detalle de la anulacion
        if (Tools.config.getIndPrintTicketAnular()) {
          try {
            dataToPrint = crearComprobanteAnular(valorTicket);
            if (Tools.config.getIndMostrarLogo()) {
              // imprimir logo
              ESCPOSApi printer = new ESCPOSApi();
              String filePath = "";
              File fileVal = null;

              // logo pequeño para impresoras angostas, si existe
              if (Tools.config.getPrintFootLineCount() < 40) {
                filePath = Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + "small.png";
                fileVal = new File(filePath);
                if (!fileVal.exists()) {
                  filePath = Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png";
                }
              } else {
                filePath = Tools.getPath() + "." + Tools.getRutaLogoConsorcio() + ".png";
              }
              // With a scanner, the logo bytes buffered by ESCPOSApi and the receipt text bytes
              // are joined into one array for printData2. For example, 120 logo bytes and 300 text
              // bytes give a 420-byte array with the text starting at offset 120.
              if (Tools.config.getIdTipoEscaner() > 0) {

                printer.printImage(Tools.loadBufferedImage2(filePath));

                byte[] printBytes = new byte[printer.printOutput.toByteArray().length + dataToPrint.getBytes().length];

                System.arraycopy(printer.printOutput.toByteArray(), 0, printBytes, 0,
                    printer.printOutput.toByteArray().length);
                System.arraycopy(dataToPrint.getBytes(), 0, printBytes, printer.printOutput.toByteArray().length,
                    dataToPrint.getBytes().length);
                Tools.printData2(printBytes);
              } else {
                Tools.PrintLogoMain();
                Tools.printData(dataToPrint);
              }
            } else {
              Tools.printData(dataToPrint);
            }

          } catch (Exception e) {
            // No se imprime el detalle de la anulacion; igual se envia mensaje de ticket anulado
          }
        }

        // On success the fields are cleared and a WINDOW_CLOSING event is posted, so the frame
        // closes through DISPOSE_ON_CLOSE just as if the user had closed it.
        mostrarMensaje(LangMan.getLanguageItem("MSG0048", Tools.config.getLanguage()), Tools.MENSAJE_INFO, "");
        Limpiar();
        frmAnularTicket.getToolkit().getSystemEventQueue()
            .postEvent(new WindowEvent(frmAnularTicket, WindowEvent.WINDOW_CLOSING));
      } catch (Exception e) {
        mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
        if (Tools.config.getIdTipoEscaner() > 0) {
          try {
            EscanerHelper.ResetTicket();
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
        SetLoading(false, "...");
      }
    }

  }

  /**
   * Only the spinner is hidden; the text label stays visible and shows "..." when idle.
   */
  private void SetLoading(Boolean show, String texto) {
    lblLoading.setVisible(show);
    lblMensajeLoading.setText(texto);
  }

  /**
   * Initializes the scanner and reads the barcode. An empty result, or one made only of '('
   * characters, counts as a failed read: "((" becomes "" after replace and is rejected with
   * MSG0052. A good read goes into the serial field and runs Anular, whose Validar still enforces
   * the voiding permission. If InitScanner returns false, result stays "" and takes the
   * failed-read path.
   */
  private void ObtenerSerialPrinterCustom() {
    String result = "";
    try {
      SetLoading(true, LangMan.getLanguageItem("MSG0051", Tools.config.getLanguage()));
      escanerIniciado = EscanerHelper.InitScanner();
      if (escanerIniciado) {
        result = EscanerHelper.GetTicketBarcode();
      }
      if (result == null || result.isEmpty() || result.replace("(", "").isEmpty()) {
        mostrarMensaje(LangMan.getLanguageItem("MSG0052", Tools.config.getLanguage()), Tools.MENSAJE_ERROR, "");
        EscanerHelper.ResetTicket();
      } else {
        txtSERIAL.setText(result);
        Anular();
      }

      SetLoading(false, "...");
    } catch (Exception ex) {
      if (Tools.config.getIdTipoEscaner() > 0) {
        try {
          EscanerHelper.ResetTicket();
        } catch (Exception resetEx) {
          resetEx.printStackTrace();
        }
      }
      mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
      SetLoading(false, "...");
    }

  }

  private String crearComprobanteAnular(String valorTicket) throws Exception {
    String strData = "";
    char cutP[] = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
    Boolean visualizar = false;
    String[] arrFecha = new String[0];
    try {
      if (!visualizar)
        strData += new String(Tools.getCharacterValues(Tools.config.getPrintHead()));
      // Removes every "v" from everything built so far.
      strData = strData.replace("v", "");
      if (!Tools.config.getIndMostrarLogo()) {
        strData += Tools.config.getLineaRecibo1().trim() + Tools.newLine;
      }
      if (!visualizar)
        strData += new String(Tools.getCharacterValues(Tools.config.getPrintHeadCancel()));
      if (!Tools.config.getLineaRecibo3().isEmpty())
        strData += Tools.Center(Tools.config.getLineaRecibo3().trim(), "", Tools.config.getPrintFootLineCount() - 1)
            + Tools.newLine;
      if (!Tools.config.getLineaRecibo4().isEmpty())
        strData += Tools.Center(Tools.config.getLineaRecibo4().trim(), "", Tools.config.getPrintFootLineCount() - 1)
            + Tools.newLine;
      strData += Tools.Separator("-", Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;
      if (Tools.config.getIdLayout() == 6 && !Tools.config.getLineaRecibo2().isEmpty()) {
        strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + Tools.config.getLineaRecibo2()
            + Tools.newLine;
      }

      // The line is printed only when the lottery date splits on spaces into exactly three parts:
      // the first follows "Fecha: " and the other two follow "Hora: ". Padding is half the footer
      // width minus the length of the date part. With a width of 40 and a 10-character first part,
      // "Fecha: " plus the part is 17 long, so 3 spaces put "Hora: " at column 20.
      arrFecha = Tools.getFechaLoteria().toString().split(" ");

      if (arrFecha.length == 3) {
        strData += "Fecha: " + arrFecha[0]
            + Tools.space((Tools.config.getPrintFootLineCount() / 2) - ("Fecha: " + arrFecha[0]).length()) + "Hora: "
            + arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
      }

      // Both dash runs use body width / 2 - 7 around the 9-letter word, e.g. 13 each for a body
      // width of 40.
      strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
          + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 7) + "ANULACION"
          + Tools.Separator("-", Tools.config.getPrintBodyLineCount() / 2 - 7) + Tools.newLine;
      // Reads the number from txtID, so Anular must fill the field before this is called.
      strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Ticket: " + txtID.getText()
          + Tools.newLine;
      strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "Monto: " + valorTicket
          + Tools.newLine;
      strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter()) + "ANULADO POR:" + Tools.newLine;
      strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
          + Tools.Separator("-", Tools.config.getPrintFootLineCount()) + Tools.newLine;
      strData += Tools.Separator(" .") + Tools.newLine;
      strData += Tools.Separator(" .") + Tools.newLine;
      strData += Tools.Separator(" ") + Tools.newLine;
      strData += Tools.Separator(" ") + Tools.newLine;
      strData += new String(cutP);
      return strData;
    } catch (Exception ex) {
      throw new Exception("Error Imprimiendo " + ex.getMessage());
    }
  }

  /**
   * Both checks always run, so an empty serial with voiding disabled shows two messages in turn.
   * Only the serial is required; the ticket number may be blank because Anular looks it up.
   */
  private Boolean Validar() {
    Boolean Result = true;
    if (txtSERIAL.getText().isEmpty()) {
      mostrarMensaje(LangMan.getLanguageItem("MSG0053", Tools.config.getLanguage()), Tools.MENSAJE_ERROR, "");
      Result = false;
    }
    if (!Tools.config.getAnulaTicket()) {
      mostrarMensaje(LangMan.getLanguageItem("MSG0054", Tools.config.getLanguage()), Tools.MENSAJE_ERROR, "");
      Result = false;
    }
    return Result;
  }

  /**
   * Bound to mouseClicked, so unlike cmdAnular's ActionListener it does not react to keyboard
   * activation of the button.
   */
  private JButton getBtnLimpiar() {
    if (btnLimpiar == null) {
      btnLimpiar = new JButton("Limpiar");
      btnLimpiar.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent arg0) {
          Limpiar();
        }
      });
      btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
      btnLimpiar.setBounds(174, 274, 158, 39);
    }
    return btnLimpiar;
  }

  /**
   * Called after each successful void and by the Limpiar button. It clears both fields, resets the
   * scanner ticket when a scanner is configured, and hides the loading indicator.
   */
  private void Limpiar() {
    txtID.setText("");
    txtSERIAL.setText("");
    if (Tools.config.getIdTipoEscaner() > 0) {
      try {
        EscanerHelper.ResetTicket();
      } catch (Exception e) {
        mostrarMensaje("El ticket fue anulado, ha ocurrido un error imprimiendo imagen de cancelar ticket",
            Tools.MENSAJE_ERROR, "");
      }
    }
    SetLoading(false, "...");
  }

  /**
   * Closes through the same posted WINDOW_CLOSING event as a successful void, so window listeners
   * see both closes alike.
   */
  private JButton getBtnSalir() {
    if (btnSalir == null) {
      btnSalir = new JButton("Salir");
      btnSalir.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
          frmAnularTicket.getToolkit().getSystemEventQueue()
              .postEvent(new WindowEvent(frmAnularTicket, WindowEvent.WINDOW_CLOSING));
        }
      });
      btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
      btnSalir.setBounds(333, 274, 158, 39);
    }
    return btnSalir;
  }

  private JLabel getLblBanca() {
    if (lblBanca == null) {
      lblBanca = new JLabel("Banca");
      lblBanca.setHorizontalAlignment(SwingConstants.RIGHT);
      lblBanca.setFont(new Font("Dialog", Font.BOLD, 18));
      lblBanca.setBounds(0, 69, 98, 23);
    }
    return lblBanca;
  }

  private JLabel getLblEtiquetaUsuario() {
    if (lblEtiquetaUsuario == null) {
      lblEtiquetaUsuario = new JLabel("Usuario");
      lblEtiquetaUsuario.setHorizontalAlignment(SwingConstants.RIGHT);
      lblEtiquetaUsuario.setFont(new Font("Dialog", Font.BOLD, 18));
      lblEtiquetaUsuario.setBounds(0, 104, 98, 20);
    }
    return lblEtiquetaUsuario;
  }

  private JLabel getLblUsuario() {
    if (lblUsuario == null) {
      lblUsuario = new JLabel("");
      lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
      lblUsuario.setBounds(108, 104, 399, 23);
    }
    return lblUsuario;
  }

  private JLabel getLblBancaNombre() {
    if (lblBancaNombre == null) {
      lblBancaNombre = new JLabel("");
      lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
      lblBancaNombre.setBounds(108, 68, 314, 28);
    }
    return lblBancaNombre;
  }

  private JSeparator getSeparator() {
    if (separator == null) {
      separator = new JSeparator();
      separator.setBackground(Color.GRAY);
      separator.setBounds(26, 183, 465, -24);
    }
    return separator;
  }

  private JSeparator getSeparator_1() {
    if (separator_1 == null) {
      separator_1 = new JSeparator();
      separator_1.setBounds(0, 136, 624, 9);
    }
    return separator_1;
  }

  private JLabel getLblTicketNo() {
    if (lblTicketNo == null) {
      lblTicketNo = new JLabel("Ticket No.");
      lblTicketNo.setFont(new Font("Dialog", Font.BOLD, 14));
      lblTicketNo.setBounds(0, 204, 109, 35);
    }
    return lblTicketNo;
  }

  /**
   * Enter here calls Anular without checking cmdAnular's state; Validar still rejects the void
   * when configuration disallows it.
   */
  private JTextField getTxtID() {
    if (txtID == null) {
      txtID = new JTextField();
      txtID.addKeyListener(new KeyAdapter() {
        @Override
        public void keyPressed(KeyEvent arg0) {
          if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
            Anular();
          }
        }
      });
      txtID.setFont(new Font("Dialog", Font.PLAIN, 18));
      txtID.setColumns(10);
      txtID.setBounds(117, 201, 140, 39);
    }
    return txtID;
  }

  private JTextField getTxtSERIAL() {
    if (txtSERIAL == null) {
      txtSERIAL = new JTextField();
      txtSERIAL.addKeyListener(new KeyAdapter() {
        @Override
        public void keyPressed(KeyEvent arg0) {
          if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
            Anular();
          }
        }
      });
      ((AbstractDocument) txtSERIAL.getDocument()).setDocumentFilter(new UpperCaseFilter());
      txtSERIAL.setFont(new Font("Dialog", Font.PLAIN, 18));
      txtSERIAL.setColumns(10);
      txtSERIAL.setBounds(118, 148, 304, 39);
    }
    return txtSERIAL;
  }

  private JLabel getLblSerial() {
    if (lblSerial == null) {
      lblSerial = new JLabel("Serial");
      lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
      lblSerial.setBounds(0, 145, 109, 38);
    }
    return lblSerial;
  }

  /**
   * Mirrors the configuration onto the buttons: Anular is enabled only when voiding is allowed,
   * and the scan button is shown and enabled only when a scanner type above 0 is set.
   */
  private void validarConfiguracion() {
    cmdAnular.setEnabled(Tools.config.getAnulaTicket());
    if (Tools.config.getIdTipoEscaner() > 0) {
      cmdEscanear.setEnabled(true);
      cmdEscanear.setVisible(true);
    } else {
      cmdEscanear.setEnabled(false);
      cmdEscanear.setVisible(false);
    }
  }

  private JButton getBtnTeclado() {
    if (btnTeclado == null) {
      btnTeclado = new JButton(Tools.IMG_KEYBOARD);
      btnTeclado.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent arg0) {
          setKeyboardEntry();
        }
      });
      btnTeclado.setForeground(Color.GRAY);
      btnTeclado.setFont(new Font("Dialog", Font.BOLD, 15));
      btnTeclado.setBackground(Color.WHITE);
      btnTeclado.setBounds(491, 274, 140, 39);
    }
    return btnTeclado;
  }

  /**
   * Opens two modal dialogs in sequence: the first asks for the ticket number and the second for
   * the serial. The second opens whether or not the first was accepted. A result is copied only
   * when its dialog is hidden and its panel's enEdicion is false. An accepted serial triggers
   * Anular at once if the Anular button is enabled.
   */
  private void setKeyboardEntry() {
    JDialog framedialog = new JDialog(frmAnularTicket, LangMan.getLanguageItem("MSG0055", Tools.config.getLanguage()),
        true);
    JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,
        LangMan.getLanguageItem("MSG0055", Tools.config.getLanguage()));

    JPnlKeyboardHX keyboardhx = new JPnlKeyboardHX(framedialog);

    framedialog.pack();
    framedialog.getContentPane().add(keyboard);

    Dimension parentSize = frmAnularTicket.getSize();
    Point p = frmAnularTicket.getLocation();
    framedialog.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
    framedialog.setSize(keyboard.getPreferredSize());
    framedialog.pack();
    framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);

    framedialog.setVisible(true);

    if (!framedialog.isVisible() && !keyboard.enEdicion)
      txtID.setText(keyboard.txtNumero.getText());
    JDialog framedialoghx = new JDialog(frmAnularTicket,
        LangMan.getLanguageItem("MSG0056", Tools.config.getLanguage()), true);
    keyboardhx = new JPnlKeyboardHX(framedialoghx);

    framedialoghx.pack();
    framedialoghx.getContentPane().add(keyboardhx);

    parentSize = frmAnularTicket.getSize();
    p = frmAnularTicket.getLocation();
    framedialoghx.setLocation(p.x + parentSize.width / 4, p.y + parentSize.height / 4);
    framedialoghx.setSize(keyboard.getPreferredSize());
    framedialoghx.pack();
    // Like mostrarMensaje, the final bounds set a fixed 500x330 size at a quarter offset from the
    // parent, replacing the earlier preferred-size sizing.
    framedialoghx.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);

    framedialoghx.setVisible(true);

    if (!framedialoghx.isVisible() && !keyboardhx.enEdicion) {
      txtSERIAL.setText(keyboardhx.txtNumero.getText());
      if (cmdAnular.isEnabled()) {
        Anular();
      }
    }
  }

  /**
   * Starts the scan-and-void flow in ObtenerSerialPrinterCustom; validarConfiguracion hides this
   * button when no scanner type is configured.
   */
  private JButton getCmdEscanear() {
    if (cmdEscanear == null) {
      cmdEscanear = new JButton("Escanear");
      cmdEscanear.setFont(new Font("Dialog", Font.BOLD, 15));
      cmdEscanear.setBounds(426, 148, 158, 39);
      cmdEscanear.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent arg0) {
          ObtenerSerialPrinterCustom();
        }
      });
    }
    return cmdEscanear;
  }

  /**
   * Hidden at start; SetLoading toggles it during web service and scanner work, and it shares the
   * right-hand column with the scan button above and the status text below.
   */
  private JLabel getLblLoading() {
    if (lblLoading == null) {
      lblLoading = new JLabel(Tools.IMG_LOADING);
      lblLoading.setVisible(false);
      lblLoading.setFont(new Font("Dialog", Font.PLAIN, 18));
      lblLoading.setBounds(426, 200, 158, 39);
    }
    return lblLoading;
  }

  private JLabel getLblMensajeLoading() {
    if (lblMensajeLoading == null) {
      lblMensajeLoading = new JLabel("...");
      lblMensajeLoading.setFont(new Font("Dialog", Font.PLAIN, 18));
      lblMensajeLoading.setBounds(426, 246, 158, 23);
    }
    return lblMensajeLoading;
  }
}
