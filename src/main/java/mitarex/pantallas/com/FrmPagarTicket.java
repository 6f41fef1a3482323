/*
 * Lets a cashier look up a lottery ticket by serial, see what it won, and pay it, optionally
 * printing a payment receipt. The serial comes from typing, from an on-screen keyboard dialog or
 * from a scanner. Consultar sends it to the pay service with a last argument of true, writes the
 * won amount into txtMontoPagar, and enables Pay only for a positive amount. Pagar checks the
 * serial and the terminal balance and repeats the call with false; for a positive amount it prints
 * and confirms, then clears the fields and closes the window. The text fields carry the ticket ID,
 * serial and amount between these steps, configuration flags choose between WebServiceHelper and
 * TKRequest, and serials starting with "I" go to the Lot variants.
 */
package mitarex.pantallas.com;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvevan.unittest.LoterryProductsManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

import mitarex.Requests.AdmTransaccionRequest;
import mitarex.Requests.TKRequest;
import mitarex.Requests.helper.BalanceTerminalResult;
import mitarex.logic.com.ESCPOSApi;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.TicketGanadorResultHelper;
import mitarex.negocio.com.TicketResultHelper;
import mitarex.negocio.com.WebServiceHelper;

import net.sourceforge.jdatepicker.impl.UtilDateModel;

import org.ksoap2.serialization.SoapObject;

import tools.EscanerHelper;
import tools.Tools;
import tools.UpperCaseFilter;

/**
 * Each control is a field built on first use by its get... method. initialize adds them to a
 * content pane with no layout manager, so each getter's setBounds fixes the control's position.
 */
public class FrmPagarTicket {

	/**
	 * Public so the opening code can show it. initialize sets DISPOSE_ON_CLOSE, so closing it, by
	 * the user or through a posted WINDOW_CLOSING event, disposes it.
	 */
	public JFrame frmPagarTicket;
	private JPanel panel;
	private JLabel label;

	private JButton cmdPagar;
	private JButton btnLimpiar;
	private JButton btnSalir;
	private JLabel label_banca;
	private JLabel label_usuario;
	private JLabel lblUsuario;
	private JLabel lblBancaNombre;
	private JSeparator separator;
	private JSeparator separator_1;
	private JLabel lblTicketNo;
	private JTextField txtID;
	private JTextField txtSERIAL;
	private JLabel lblSerial;
	private JLabel lblEstatus;
	private JLabel lblMonto;
	private JTextField txtMontoPagar;
	private JLabel lblFechaTicket;
	private JLabel lblFecha;
	private JButton btnConsultar;
	private JButton button;
	private JButton cmdEscanear;

	private JLabel lblLoading;
	private JLabel lblMensajeLoading;

	/**
	 * Set from EscanerHelper.InitScanner in ObtenerSerialPrinterCustom. The barcode is read only
	 * while it is true, and it keeps the last result between scans.
	 */
	private Boolean escanerIniciado = false;

	/**
	 * Shows message in a modal dialog owned by the frame and returns only after the dialog is
	 * closed. tipomensaje picks the title: 1 and 2 use key MSG0039, 3 uses MSG0040, and any other
	 * value leaves the title empty. Only type 1 splits a pipe-separated message into lines. The
	 * caller's text is shown as given unless messageCode names a language item.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje,
			String messageCode) {
		Boolean aceptado;
		JDialog framedialog;
		JPnlMensajeGenerico keyboard;
		Point p;
		Dimension parentSize;
		String[] arrErrores = {};

		String titulo = "";

		// Each call in this class passes an empty code with text it has already looked up, so this
		// replacement does not run for them.
		if (!messageCode.isEmpty()) {
			message = tools.LangMan.getLanguageItem(messageCode,
					tools.Tools.config.getLanguage());
		}

		switch (tipomensaje) {
		case 1:
			// "[|]" is a regex class that matches a literal pipe, because a bare "|" would split
			// between every character. "A|B" becomes "A", newline, "B", newline. A message without
			// a pipe yields one part and stays unchanged, with no trailing newline.
			arrErrores = message.split("[|]");

			if (arrErrores.length > 1) {
				message = "";
				for (String mensaje : arrErrores) {
					message += mensaje + tools.Tools.newLine;
				}
			}
			titulo = tools.LangMan.getLanguageItem("MSG0039", tools.Tools.config
					.getLanguage());
			break;
		case 2:
			titulo = tools.LangMan.getLanguageItem("MSG0039", tools.Tools.config
					.getLanguage());
			break;
		case 3:
			titulo = tools.LangMan.getLanguageItem("MSG0040", tools.Tools.config
					.getLanguage());
			break;
		}

		aceptado = true;
		// The true argument makes the dialog modal, so setVisible below blocks until
		// JPnlMensajeGenerico closes it.
		framedialog = new JDialog(frmPagarTicket, titulo, true);

		keyboard = new JPnlMensajeGenerico(framedialog, message);
		framedialog.pack();

		framedialog.getContentPane().add(keyboard);
		parentSize = frmPagarTicket.getSize();
		p = frmPagarTicket.getLocation();
		// The dialog sits a quarter of the frame's width and height in from the frame's corner.
		// With the frame at 100,100 and 657 by 461, that is 100+164, 100+115 = 264,215. The
		// setBounds below then fixes the size at 500 by 330, whatever pack computed.
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 500, 330);
		framedialog.setVisible(true);

		if (framedialog.isVisible() == false && keyboard.enEdicion == false) {
			aceptado = keyboard.Aceptado;
		}

	}

	/**
	 * initialize must come first, because validarConfiguracion reads cmdEscanear and SetLanguage
	 * rewrites controls that exist only after initialize has run. When the configured language
	 * equals "DO", ignoring case, the texts set in the getters stay.
	 */
	public FrmPagarTicket() {
		initialize();
		validarConfiguracion();

		if (!tools.Tools.config.getLanguage().equalsIgnoreCase("DO")) {
			SetLanguage();
		}

	}

	/**
	 * Builds the frame at 657 by 461 at screen position 100,100 and adds each control through its
	 * getter, which also assigns the field. The bank and user labels are filled only after their
	 * getters have run on the lines above, because the fields are null before that.
	 */
	private void initialize() {
		frmPagarTicket = new JFrame();
		frmPagarTicket.setTitle("Pagar Ticket de Loteria");
		frmPagarTicket.getContentPane().setBackground(new Color(255, 255, 255));
		frmPagarTicket.getContentPane().setLayout(null);
		frmPagarTicket.getContentPane().add(getPanel());
		frmPagarTicket.getContentPane().add(getCmdPagar());
		frmPagarTicket.getContentPane().add(getBtnLimpiar());
		frmPagarTicket.getContentPane().add(getBtnSalir());
		frmPagarTicket.getContentPane().add(getLabel_banca());
		frmPagarTicket.getContentPane().add(getLabel_usuario());
		frmPagarTicket.getContentPane().add(getLblUsuario());
		frmPagarTicket.getContentPane().add(getLblBancaNombre());
		frmPagarTicket.getContentPane().add(getSeparator());
		frmPagarTicket.getContentPane().add(getSeparator_1());
		frmPagarTicket.getContentPane().add(getLblTicketNo());
		frmPagarTicket.getContentPane().add(getTxtID());
		frmPagarTicket.getContentPane().add(getTxtSERIAL());
		frmPagarTicket.getContentPane().add(getLblSerial());
		frmPagarTicket.setBounds(100, 100, 657, 461);

		// Shows the bank name followed by its external ID in parentheses; for example, name
		// "Centro" with ID 12 gives "Centro (12)". A null external ID throws here because toString
		// is called on it.
		lblBancaNombre.setText(tools.Tools.BancaNombre + " ("
				+ tools.Tools.BancaIDExterno.toString() + ")");
		lblUsuario.setText(tools.Tools.UsuarioNombre);

		frmPagarTicket.getContentPane().add(getLblEstatus());
		frmPagarTicket.getContentPane().add(getLblMonto());
		frmPagarTicket.getContentPane().add(getTxtMontoPagar());
		frmPagarTicket.getContentPane().add(getLblFechaTicket());
		frmPagarTicket.getContentPane().add(getLblFecha());
		frmPagarTicket.getContentPane().add(getBtnConsultar());
		frmPagarTicket.getContentPane().add(getButton());

		frmPagarTicket.getContentPane().add(getCmdEscanear());

		frmPagarTicket.getContentPane().add(getLblLoading());
		frmPagarTicket.getContentPane().add(getLblMensajeLoading());

		// Salir and a completed payment post WINDOW_CLOSING events instead of calling dispose.
		// This setting is what turns those events into disposing the frame.
		frmPagarTicket.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Focus the serial field once the window is open.
		frmPagarTicket.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				txtSERIAL.requestFocus();
			}
		});

	}

	/**
	 * Replaces the built-in label, button and title texts with language items for the configured
	 * language. lblTicketNo, lblSerial, lblEstatus and lblFecha keep the texts their getters gave
	 * them.
	 */
	private void SetLanguage() {
		this.cmdEscanear.setText(tools.LangMan.getLanguageItem("LB_SCANNER",
				tools.Tools.config.getLanguage()));
		this.cmdPagar.setText(tools.LangMan.getLanguageItem("LB_PAYTICKET",
				tools.Tools.config.getLanguage()));
		this.btnLimpiar.setText(tools.LangMan.getLanguageItem("LB_CLEAN",
				tools.Tools.config.getLanguage()));
		this.btnSalir.setText(tools.LangMan.getLanguageItem("LB_EXIT",
				tools.Tools.config.getLanguage()));
		this.frmPagarTicket
				.setTitle(tools.LangMan.getLanguageItem("LB_PAYTICKETSCREEN",
						tools.Tools.config.getLanguage()));
		this.label_banca.setText(tools.LangMan.getLanguageItem("LB_BRANCH",
				tools.Tools.config.getLanguage()));
		this.label_usuario.setText(tools.LangMan.getLanguageItem("LB_USER",
				tools.Tools.config.getLanguage()));
		this.lblMonto.setText(tools.LangMan.getLanguageItem("LB_AMOUNTTOPAY",
				tools.Tools.config.getLanguage()));
		this.lblFechaTicket.setText(tools.LangMan.getLanguageItem(
				"LB_DATETICKET", tools.Tools.config.getLanguage()));
		this.btnConsultar.setText(tools.LangMan.getLanguageItem("LB_CONSULTAR",
				tools.Tools.config.getLanguage()));

	}

	/**
	 * Like every get... method below, creates the control only while the field is null and returns
	 * the same instance afterwards, so a second call neither rebuilds it nor adds another
	 * listener.
	 */
	private JPanel getPanel() {
		if (panel == null) {
			panel = new JPanel();
			panel.setBounds(0, 0, 132, 57);
			panel.add(getLabel());
		}
		return panel;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel(Tools.IMG_LOGO);
		}
		return label;
	}

	/**
	 * Starts disabled. Only Consultar enables it, and only for a positive won amount. The listener
	 * checks isEnabled again before calling Pagar, so a payment from this button runs only while
	 * it is enabled.
	 */
	private JButton getCmdPagar() {
		if (cmdPagar == null) {
			cmdPagar = new JButton("Pagar");
			cmdPagar.setEnabled(false);
			cmdPagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (cmdPagar.isEnabled()) {
						Pagar();
					}
				}
			});
			cmdPagar.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdPagar.setBounds(10, 374, 158, 39);
		}
		return cmdPagar;
	}

	/**
	 * Returns true when the terminal may pay montoPagar. If exceeding is allowed, or the balance
	 * check for paying tickets is off, the answer is true without any request. Otherwise it asks
	 * for the terminal balance on the lottery date and accepts when balance minus amount is not
	 * negative: balance 500 and amount 350 leaves 150, so true; amount 600 leaves -100, so false.
	 * Any exception, such as a short date string or a failed request, leaves the result false,
	 * which blocks the payment.
	 */
	private Boolean ValidarExcedeBalanceEnCaja(Double montoPagar) {

		java.text.SimpleDateFormat sdf = null;
		String[] arrDatoFecha = {};
		Date myDate = null;
		Boolean result = false;
		UtilDateModel model = new UtilDateModel();
		sdf = new SimpleDateFormat("dd-MM-yyyy");
		AdmTransaccionRequest request = new AdmTransaccionRequest();
		BalanceTerminalResult obj = new BalanceTerminalResult();

		try {
			if (!tools.Tools.config.getPermiteExceder()
					&& tools.Tools.config.getIndValidarBalancePagaTK()) {

				// Takes the first ten characters of the lottery date as dd-MM-yyyy and splits on
				// dashes, so index 0 is the day, 1 the month and 2 the year.
				arrDatoFecha = tools.Tools.getFechaLoteria().substring(0, 10)
						.split("[-]");

				// UtilDateModel receives year, month and day, with the month counted from zero,
				// hence the minus one: month "03" becomes 2. The date is then formatted back with
				// the same dd-MM-yyyy pattern for the balance request.
				model.setDate(Integer.valueOf(arrDatoFecha[2]),
						Integer.valueOf(arrDatoFecha[1]) - 1,
						Integer.valueOf(arrDatoFecha[0]));
				model.setSelected(true);
				myDate = (Date) model.getValue();
				obj = request.getBalanceTerminalAlMomento(sdf.format(myDate));
				if ((obj.getBalance() - montoPagar) >= 0) {
					result = true;
				}

			} else {
				result = true;
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Pays the ticket after ValidarPago accepts the serial and the balance. It resolves the ticket
	 * ID and calls the pay service with a last argument of false. On a positive won amount it
	 * prints, confirms, clears the ID and serial, and closes the window; a zero amount only hides
	 * the loading indicator. Any failure ends in the outer catch, which shows the message and,
	 * when a scanner is configured, resets the scanner ticket.
	 */
	private void Pagar() {
		WebServiceHelper Obj = new WebServiceHelper();
		String ticket = "";
		TicketGanadorResultHelper ticketGanador = null;
		TKRequest ticketRequest = new TKRequest();

		if (this.ValidarPago()) {
			try {
				SetLoading(true, tools.LangMan.getLanguageItem("MSG0066",
						tools.Tools.config.getLanguage()));

				// The ID field is filled from the serial when empty; later steps and the
				// confirmation print read it from there.
				ticket = buscarTicketId(Obj, ticketRequest);

				try {

					// The consortium flag takes precedence over the service-API setting. Without
					// it, WebServiceHelper is used when the service API is off and TKRequest when
					// it is on. In both cases a serial starting with "I" picks the Lot call; for
					// example, "I123" goes to PagarTickectLot or PagarTicketLot. Consultar makes
					// the same choice with true as the last argument.
					if (tools.Tools.IndValidarConsorcio) {
						ticketGanador = ticketRequest.PagarTicketConsorcio(
								ticket, txtSERIAL.getText(), false);
					} else if (!tools.Tools.config.getUseServiceApi()) {
						if (txtSERIAL.getText().toString().startsWith("I")) {
							ticketGanador = Obj.PagarTickectLot(ticket,
									txtSERIAL.getText(), false);
						} else {
							ticketGanador = Obj.PagarTickect(ticket,
									txtSERIAL.getText(), false);
						}

					} else {
						if (txtSERIAL.getText().toString().startsWith("I")) {
							ticketGanador = ticketRequest.PagarTicketLot(ticket,
									txtSERIAL.getText(), false);
						} else {
							ticketGanador = ticketRequest.PagarTicket(ticket,
									txtSERIAL.getText(), false);
						}

					}
				} catch (Exception ex) {
					// With a scanner configured, Limpiar clears the whole form and resets the
					// scanner ticket before the error is rethrown with the MSG0094 text in front.
					// The outer catch then resets the scanner ticket a second time.
					if (tools.Tools.config.getIdTipoEscaner() > 0) {
						Limpiar();
						throw new Exception(
								tools.LangMan.getLanguageItem("MSG0094",
										tools.Tools.config.getLanguage())
										+ " " + ex.getMessage());
					} else {
						throw new Exception(ex.getMessage());
					}
				}

				if (ticketGanador.getMontoGanado() > 0) {

					if (tools.Tools.config.getIdTipoEscaner() > 0) {
						try {
							// With a scanner configured, the payment image built from the amount
							// and the serial is printed through EscanerHelper. Any failure there
							// is replaced by the MSG0061 text, which also skips the receipt, the
							// success message and the closing below.
							tools.EscanerHelper.PrintPaymentImage(
									tools.EscanerHelper
											.getTicketInfoPagar(
													ticketGanador
															.getMontoGanado(),
													txtSERIAL.getText()),
									txtSERIAL.getText());
							// Holds the calling thread for 200 ms after the image is printed and
							// before the receipt is built.
							Thread.sleep(200);
						} catch (Exception e) {
							throw new Exception(
									tools.LangMan.getLanguageItem("MSG0061",
											tools.Tools.config.getLanguage()));
						}
					}

					// Must run before LimpiarPagar, because ImprimeConfirmacion reads the ticket
					// from txtID or txtSERIAL and those fields are emptied next.
					if (tools.Tools.config.getIndPrintTicketPagar()) {
						ImprimeConfirmacion(ticketGanador);
					}
					mostrarMensaje(
							tools.LangMan.getLanguageItem("MSG0062",
									tools.Tools.config.getLanguage()),
							Tools.MENSAJE_INFO, "");

					// Runs only once the modal success dialog has been closed, and empties the ID
					// and serial fields.
					LimpiarPagar();

					// Posted as an event rather than a direct dispose, so it goes through the
					// frame's normal closing path and DISPOSE_ON_CLOSE disposes it.
					frmPagarTicket
							.getToolkit()
							.getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmPagarTicket,
											WindowEvent.WINDOW_CLOSING));
				}
				// Reached for any result that threw no exception, including a zero amount, where
				// nothing is paid or printed.
				SetLoading(false, "...");
			} catch (Exception e) {

				// The message comes from the exception, so the texts built in the inner catch and
				// in the MSG0061 case arrive here unchanged.
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");

				if (tools.Tools.config.getIdTipoEscaner() > 0) {
					try {
						EscanerHelper.ResetTicket();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

			}
		}

	}

	/**
	 * Clears only the ID and serial. Limpiar also resets the status, the amount and the Pay
	 * button, but Pagar closes the window right after this call. A scanner reset failure is
	 * reported with a fixed text instead of the exception's message.
	 */
	private void LimpiarPagar() {
		txtID.setText("");

		txtSERIAL.setText("");

		if (tools.Tools.config.getIdTipoEscaner() > 0) {

			try {
				EscanerHelper.ResetTicket();
			} catch (Exception e) {
				mostrarMensaje(
						"El ticket fue anulado, ha ocurrido un error imprimiendo imagen de cancelar ticket",
						Tools.MENSAJE_ERROR, "");
			}

		}

		SetLoading(false, "...");
	}

	/**
	 * Prints a receipt for the paid ticket. It fetches a copy of the ticket, through
	 * WebServiceHelper keyed by txtID when the service API is off, or through TKRequest keyed by
	 * txtSERIAL when it is on. It then picks one of four text builders and sends the text to the
	 * printer through Tools, with the logo in front when configured. Errors are shown in a dialog
	 * and do not reach Pagar, so a failed receipt does not stop the success message or the
	 * closing.
	 */
	private void ImprimeConfirmacion(TicketGanadorResultHelper ticketGanador) {
		WebServiceHelper Obj = new WebServiceHelper();
		SoapObject ObjResult = null;
		TicketResultHelper tkResult = null;
		String strData = "";
		TKRequest ticketRequest = new TKRequest();
		Integer index = 0;
		String filePath = "";
		File fileVal = null;

		try {
			SetLoading(true, tools.LangMan.getLanguageItem("MSG0063",
					tools.Tools.config.getLanguage()));

			if (!tools.Tools.config.getUseServiceApi()) {
				if (txtSERIAL.getText().toString().startsWith("I")) {
					ObjResult = Obj.CopiarTicketLot(txtID.getText());
				} else {
					ObjResult = Obj.CopiarTicket(txtID.getText());
				}
			} else {

				if (txtSERIAL.getText().toString().startsWith("I")) {
					tkResult = ticketRequest
							.CopiarTicketLot(txtSERIAL.getText());
				} else {
					tkResult = ticketRequest.CopiarTicket(txtSERIAL.getText());
				}

			}

			// On any path only one of the two results is assigned, so this proceeds when that one
			// is not null. With neither, MSG0001 is shown and nothing prints.
			if (!(ObjResult == null && tkResult == null)) {

				// The English layout is used only when a scanner is configured and
				// FrmPuntoVentaTouch17.frmPuntoDeVenta is set; otherwise the layout with the
				// configured head and foot sequences is used. Within each, the service-API setting
				// picks the SoapObject or the TicketResultHelper version.
				if (tools.Tools.config.getIdTipoEscaner() > 0
						&& FrmPuntoVentaTouch17.frmPuntoDeVenta != null) {
					if (!tools.Tools.config.getUseServiceApi()) {
						strData = crearDataMethodEng(ObjResult, ticketGanador);
					} else {
						strData = crearDataMethodEng_V2(tkResult, ticketGanador);
					}

				} else {
					if (!tools.Tools.config.getUseServiceApi()) {
						strData = crearDataMethod1(ObjResult, ticketGanador);
					} else {
						strData = crearDataMethod1_v2(tkResult, ticketGanador);
					}

				}

				if (tools.Tools.config.getIndMostrarLogo()) {
					ESCPOSApi obj2 = new ESCPOSApi();

					// Below a foot width of 40, it tries the file named by the path, a dot, the
					// logo route and "small.png". If that file does not exist, it falls back to
					// the same name ending in ".png". At 40 or more, it uses the ".png" name
					// directly.
					if (tools.Tools.config.getPrintFootLineCount() < 40) {
						filePath = tools.Tools.getPath()
								+ "."
								+ tools.Tools.getRutaLogoConsorcio()
								+ "small.png";
						fileVal = new File(filePath);
						if (!fileVal.exists()) {
							filePath = tools.Tools.getPath()
									+ "."
									+ tools.Tools.getRutaLogoConsorcio()
									+ ".png";
						}
					} else {
						filePath = tools.Tools.getPath() + "."
								+ tools.Tools.getRutaLogoConsorcio() + ".png";
					}

					// The image is rendered into obj2.printOutput, whose bytes come first on the
					// printout.
					obj2.printImage(tools.Tools.loadBufferedImage2(filePath));

					// Joins the image bytes and then the text bytes in one array: 1200 image bytes
					// and 800 text bytes give 2000 bytes, with the text starting at offset 1200.
					// strData.getBytes() encodes with the platform default charset.
					byte[] c = new byte[obj2.printOutput.toByteArray().length
							+ strData.getBytes().length];

					System.arraycopy(obj2.printOutput.toByteArray(), 0, c, 0,
							obj2.printOutput.toByteArray().length);

					System.arraycopy(strData.getBytes(), 0, c,
							obj2.printOutput.toByteArray().length,
							strData.getBytes().length);

					Tools.printData2(c);
				} else {
					// Without a logo, the text alone is sent through printData, which takes the
					// String rather than bytes.
					Tools.printData(strData);
				}

			} else {
				mostrarMensaje(
						tools.LangMan.getLanguageItem("MSG0001",
								tools.Tools.config.getLanguage()),
						Tools.MENSAJE_ERROR, "");
			}
			SetLoading(false, "...");

		} catch (Exception ex) {

			// Any failure is shown here, including the builders' "Error Imprimiendo" message.
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");

		}

	}

	/**
	 * Fills the serial from the scanner and queries it. The barcode is read only when InitScanner
	 * reports success. A null or empty result, or one made only of "(" characters such as "((",
	 * counts as no ticket and resets the scanner ticket. A real barcode goes into txtSERIAL and
	 * then into Consultar with true, so a non-winning ticket is also reset in the scanner.
	 */
	private void ObtenerSerialPrinterCustom() {
		String result = "";
		try {

			SetLoading(true, tools.LangMan.getLanguageItem("MSG0050",
					tools.Tools.config.getLanguage()));

			this.escanerIniciado = EscanerHelper.InitScanner();

			if (this.escanerIniciado) {
				result = EscanerHelper.GetTicketBarcode();
			}

			// Evaluated left to right, so the null test keeps isEmpty and replace from running on
			// null.
			if (result == null || result.isEmpty()
					|| result.replace("(", "").isEmpty()) {
				mostrarMensaje(
						tools.LangMan.getLanguageItem("MSG0001",
								tools.Tools.config.getLanguage()),
						Tools.MENSAJE_ERROR, "");
				EscanerHelper.ResetTicket();
			} else {
				txtSERIAL.setText(result);
				Consultar(true);
			}
			SetLoading(false, "...");

		} catch (Exception ex) {

			// When a scanner is configured, any failure resets the scanner ticket before the
			// message is shown. A reset failure is only printed, so the original message still
			// appears.
			if (tools.Tools.config.getIdTipoEscaner() > 0) {
				try {
					EscanerHelper.ResetTicket();
				} catch (Exception e) {

					e.printStackTrace();
				}
			}

			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");

			SetLoading(false, "...");
		}

	}

	/**
	 * Builds the receipt text for a ticket copy returned as a SoapObject. It reads "Detalle",
	 * "FechaStr" and "Id" from the copy, and the paid date and amount from ticketGanador. The
	 * layout is: header lines from config, ticket and paid dates, ticket and bank lines, a banner,
	 * the amount, a signature line, the footer and the cut sequence. Because visualizar is a local
	 * false, each configured head and foot sequence is added. Any exception, such as a missing
	 * property or bad JSON, is rethrown with "Error Imprimiendo " in front.
	 */
	private String crearDataMethod1(SoapObject Obj,
			TicketGanadorResultHelper ticketGanador) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer index = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstHoras = new ArrayList<String>();
		String[] arrFecha = {};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer countdata = 0;
		String[] arrCodigoBarra = {};
		LoterryProductsManager lstLoteriasFinal = new LoterryProductsManager();
		Boolean visualizar = false;
		double amount = 0;
		DecimalFormat formatter = null;

		try {

			// "Detalle" holds a JSON array that Gson parses into JugadaGeneric objects. The
			// TypeToken keeps the generic element type, which a plain ArrayList.class would lose.
			jugadas = Obj.getProperty("Detalle").toString();

			Type listType = new TypeToken<ArrayList<JugadaGeneric>>() {
			}.getType();

			lstJugadas = ObjConvert.fromJson(jugadas, listType);

			strData += tools.Tools.newLine;
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));
			// Removes every lowercase "v" from the text built so far, which at this point is only
			// the leading newline and the head sequence. Text added later is not affected.
			strData = strData.replace("v", "");

			if (Tools.config.getIdLayout().intValue() == 6) {
				strData += Tools.config.getLineaRecibo1().trim()
						+ Tools.newLine;
			} else {

				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
						.getLineaRecibo1().trim().length()) / 2)
						+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

				if (!Tools.config.getLineaRecibo2().isEmpty()) {
					strData += Tools.space((Tools.config
							.getPrintHeadLineCount() - Tools.config
							.getLineaRecibo2().trim().length()) / 2)
							+ Tools.config.getLineaRecibo2().trim()
							+ Tools.newLine;
				}
			}

			// Head and head-cancel sequences come from config and are added in pairs around the
			// header lines, the separator and the banner. Foot and foot-cancel wrap the amount
			// line.
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),
						"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),
						"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			// FechaStr is split on single spaces and printed only when it has exactly three parts:
			// a date, a time and a third token after the time. The gap after the date is half the
			// foot width minus the length of "Fecha: " plus the date: width 40 and a 10-character
			// date give 20 - 17 = 3 spaces.
			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Fecha Ticket: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1]
						+ " "
						+ arrFecha[2]
						+ Tools.newLine;
			}

			// The paid date from ticketGanador follows the same three-part rule and uses the same
			// padding.
			arrFecha = ticketGanador.getFechaPagadoStr().toString()
					.split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Fecha Pagado: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1]
						+ " "
						+ arrFecha[2]
						+ Tools.newLine;
			}

			// Prints the ticket number from the copy's Id property. The next line shows the
			// external bank and terminal IDs joined by " - ".
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Ticket: " + Obj.getProperty("Id").toString() + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Banca : "
					+ Tools.BancaIDExterno
					+ " - "
					+ Tools.TerminalIdExterno
					+ Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			// Centers the banner between dashes. A head width of 42 gives 21 - 8 = 13 dashes, then
			// the 15-character "*TICKET PAGADO*", then 21 - 7 = 14 dashes, 42 characters in all.
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintHeadLineCount()
							/ 2 - 8)
					+ "*TICKET PAGADO*"
					+ Tools.Separator("-",
							(Tools.config.getPrintHeadLineCount() / 2 - 7))
					+ Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			if (index > 0 && (index + 1) % 2 == 0) {
				strData += Tools.newLine;
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintFoot()));

			// "#,###.00" groups thousands and keeps two decimals: 1234.5 prints as "1,234.50",
			// while 0.5 prints as ".50" because the integer part is optional. Separators follow
			// the default locale.
			amount = ticketGanador.getMontoGanado();
			formatter = new DecimalFormat("#,###.00");

			datos += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "MONTO PAGADO: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			strData += datos;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintFootCancel()));

			// Adds blank lines before the signature line, then a dashed line as wide as the foot,
			// the configured footer and five more blank lines. The cut sequence goes last, after
			// all text and blank lines.
			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "RECIBIDO POR:"
					+ Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;

			strData += Tools.config.getPieRecibo() + Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;

			strData += new String(cutP);

		} catch (Exception e) {
			// Wraps any failure with "Error Imprimiendo " in front of its message, which
			// ImprimeConfirmacion shows in its dialog.
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}

	/**
	 * Same layout and rules as crearDataMethod1, but reads the ticket copy through
	 * TicketResultHelper getters instead of SoapObject properties: getDetalleJugada for the plays,
	 * getFechaStr for the ticket date and getId for the number. ImprimeConfirmacion uses it when
	 * the service API is on.
	 */
	private String crearDataMethod1_v2(TicketResultHelper Obj,
			TicketGanadorResultHelper ticketGanador) throws Exception {
		String strData = "";
		Gson ObjConvert = new Gson();
		Integer index = 0;
		String jugadas = "";
		String datos = "";
		ArrayList<JugadaGeneric> lstJugadas = new ArrayList<JugadaGeneric>();
		String Loteria = "";
		ArrayList<String> lstLoterias = new ArrayList<String>();
		ArrayList<String> lstHoras = new ArrayList<String>();
		String[] arrFecha = {};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		Integer countdata = 0;
		String[] arrCodigoBarra = {};
		LoterryProductsManager lstLoteriasFinal = new LoterryProductsManager();
		Boolean visualizar = false;
		double amount = 0;
		DecimalFormat formatter = null;

		try {

			lstJugadas = Obj.getDetalleJugada();

			strData += tools.Tools.newLine;
			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));
			strData = strData.replace("v", "");

			if (Tools.config.getIdLayout().intValue() == 6) {
				strData += Tools.config.getLineaRecibo1().trim()
						+ Tools.newLine;
			} else {

				strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
						.getLineaRecibo1().trim().length()) / 2)
						+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

				if (!Tools.config.getLineaRecibo2().isEmpty()) {
					strData += Tools.space((Tools.config
							.getPrintHeadLineCount() - Tools.config
							.getLineaRecibo2().trim().length()) / 2)
							+ Tools.config.getLineaRecibo2().trim()
							+ Tools.newLine;
				}
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo3().trim(),
						"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += Tools.Center(Tools.config.getLineaRecibo4().trim(),
						"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			strData += Tools.Separator("-",
					Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			arrFecha = Obj.getFechaStr().toString().split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Fecha Ticket: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1]
						+ " "
						+ arrFecha[2]
						+ Tools.newLine;
			}

			arrFecha = ticketGanador.getFechaPagadoStr().toString()
					.split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Fecha Pagado: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1]
						+ " "
						+ arrFecha[2]
						+ Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Ticket: "
					+ Obj.getId().toString() + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Banca : "
					+ Tools.BancaIDExterno
					+ " - "
					+ Tools.TerminalIdExterno
					+ Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintHeadLineCount()
							/ 2 - 8)
					+ "*TICKET PAGADO*"
					+ Tools.Separator("-",
							(Tools.config.getPrintHeadLineCount() / 2 - 7))
					+ Tools.newLine;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHead()));

			if (index > 0 && (index + 1) % 2 == 0) {
				strData += Tools.newLine;
			}

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintHeadCancel()));

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintFoot()));

			// Formatted as in the first layout; for example, an amount of 1000000 prints as
			// "1,000,000.00".
			amount = ticketGanador.getMontoGanado();
			formatter = new DecimalFormat("#,###.00");

			datos += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "MONTO PAGADO: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			strData += datos;

			if (!visualizar)
				strData += new String(Tools.getCharacterValues(Tools.config
						.getPrintFootCancel()));

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "RECIBIDO POR:"
					+ Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;

			strData += Tools.config.getPieRecibo() + Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;

			strData += new String(cutP);

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}

	private String crearDataMethodEng(SoapObject Obj,
			TicketGanadorResultHelper ticketGanador) throws Exception {
		String strData = "";
		String datos = "";
		String[] arrFecha = {};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		double amount = 0;
		DecimalFormat formatter = null;

		try {

			strData += tools.Tools.newLine;
			// The "v" removal here sees only the leading newline, because this layout adds no head
			// sequence.
			strData = strData.replace("v", "");
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
					.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += tools.Tools.getMargenFromPrinterType(tools.Tools.config
						.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
								.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += tools.Tools.getMargenFromPrinterType(tools.Tools.config
						.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo3().trim(),
								"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += tools.Tools.getMargenFromPrinterType(tools.Tools.config
						.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo4().trim(),
								"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			strData +=Tools.Separator("-",
					Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			arrFecha = Obj.getProperty("FechaStr").toString().split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "Ticket Date: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			arrFecha = ticketGanador.getFechaPagadoStr().toString().split(" ");

			// The paid-date gap is measured with "Date: " rather than the printed "Date Paid: ":
			// width 40 and a 10-character date give 20 - 16 = 4 spaces. The ticket date above is
			// measured with "Fecha: ", which is 7 characters.
			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Date Paid: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Date: " + arrFecha[0]).length())
						+ "Hour: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Ticket: "
					+ Obj.getProperty("Id").toString() + Tools.newLine;

			// "*TICKET PAID*" is 13 characters, so with a head width of 42 the banner is 13 + 13 +
			// 14 = 40 characters, two short of the width.
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 8)
					+ "*TICKET PAID*"
					+ Tools.Separator("-", (Tools.config
							.getPrintHeadLineCount() / 2 - 7)) + Tools.newLine;

			amount = ticketGanador.getMontoGanado();
			formatter = new DecimalFormat("#,###.00");

			datos += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "AMOUNT PAYED: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			strData += datos;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "RECEIVED BY:" + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			// Unlike the first layout, the footer text gets the printer margin in front.
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.config.getPieRecibo()
					+ Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}

	/**
	 * Produces the same output as crearDataMethodEng but reads the copy through
	 * TicketResultHelper: getFechaStr for the ticket date and getId for the number.
	 * ImprimeConfirmacion uses it when the service API is on.
	 */
	private String crearDataMethodEng_V2(TicketResultHelper Obj,
			TicketGanadorResultHelper ticketGanador) throws Exception {
		String strData = "";
		String datos = "";
		String[] arrFecha = {};
		char[] cutP = Tools.getCharacterValues(Tools.config.getPrintCutPaper());
		double amount = 0;
		DecimalFormat formatter = null;

		try {

			strData += tools.Tools.newLine;
			strData = strData.replace("v", "");
			strData += Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
					.getLineaRecibo1().trim().length()) / 2)
					+ Tools.config.getLineaRecibo1().trim() + Tools.newLine;

			if (!Tools.config.getLineaRecibo2().isEmpty()) {
				strData += tools.Tools.getMargenFromPrinterType(tools.Tools.config
						.getIdPrinter())
						+ Tools.space((Tools.config.getPrintHeadLineCount() - Tools.config
								.getLineaRecibo2().trim().length()) / 2)
						+ Tools.config.getLineaRecibo2().trim() + Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo3().isEmpty()) {
				strData += tools.Tools.getMargenFromPrinterType(tools.Tools.config
						.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo3().trim(),
								"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			if (!Tools.config.getLineaRecibo4().isEmpty()) {
				strData += tools.Tools.getMargenFromPrinterType(tools.Tools.config
						.getIdPrinter())
						+ Tools.Center(Tools.config.getLineaRecibo4().trim(),
								"", Tools.config.getPrintFootLineCount() - 1)
						+ Tools.newLine;
			}

			strData +=Tools.Separator("-",
					Tools.config.getPrintFootLineCount() - 1) + Tools.newLine;

			arrFecha = Obj.getFechaStr().toString().split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config.getIdPrinter())
						+ "Ticket Date: "
						+ arrFecha[0]
						+ Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Fecha: " + arrFecha[0]).length())
						+ "Hora: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			arrFecha = ticketGanador.getFechaPagadoStr().toString().split(" ");

			if (arrFecha.length == 3) {
				strData += Tools.getMargenFromPrinterType(Tools.config
						.getIdPrinter())
						+ "Date Paid: "
						+ arrFecha[0]
						+ (Tools.space((Tools.config.getPrintFootLineCount() / 2)
								- ("Date: " + arrFecha[0]).length()))
						+ "Hour: "
						+ arrFecha[1] + " " + arrFecha[2] + Tools.newLine;
			}

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "Ticket: "
					+ Obj.getId().toString() + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintHeadLineCount() / 2 - 8)
					+ "*TICKET PAID*"
					+ Tools.Separator("-", (Tools.config
							.getPrintHeadLineCount() / 2 - 7)) + Tools.newLine;

			amount = ticketGanador.getMontoGanado();
			formatter = new DecimalFormat("#,###.00");

			datos += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "AMOUNT PAYED: $ "
					+ formatter.format(amount).toString() + Tools.newLine;

			strData += datos;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;

			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ "RECEIVED BY:" + Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.Separator("-", Tools.config.getPrintFootLineCount())
					+ Tools.newLine;
			strData += Tools.getMargenFromPrinterType(Tools.config
					.getIdPrinter())
					+ Tools.config.getPieRecibo()
					+ Tools.newLine;

			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += Tools.Separator(" ") + Tools.newLine;
			strData += new String(cutP);

		} catch (Exception e) {
			throw new Exception("Error Imprimiendo " + e.getMessage());
		}
		return strData;
	}

	/**
	 * Shows or hides the loading image and sets the text beneath it. Callers pass "..." when
	 * hiding, and the text stays visible either way.
	 */
	private void SetLoading(Boolean show, String texto) {
		lblLoading.setVisible(show);
		lblMensajeLoading.setText(texto);
	}

	/**
	 * Returns the ticket ID in the ID field. When it is empty, the ID is looked up from the serial
	 * through the web service or the service API, as configured, and written back to the field.
	 */
	private String buscarTicketId(WebServiceHelper Obj, TKRequest ticketRequest) throws Exception {
		String ticket;
		if (!txtID.getText().isEmpty()) {
			return txtID.getText();
		}
		if (!tools.Tools.config.getUseServiceApi()) {
			if (txtSERIAL.getText().toString().startsWith("I")) {
				ticket = Obj.BuscarTicketsIdLot(txtSERIAL.getText());
			} else {
				ticket = Obj.BuscarTicketsId(txtSERIAL.getText());
			}
		} else {
			if (txtSERIAL.getText().toString().startsWith("I")) {
				ticket = ticketRequest.BuscarTicketsIdLot(txtSERIAL.getText());
			} else {
				ticket = ticketRequest.BuscarTicketsId(txtSERIAL.getText());
			}
		}
		// The ID stays in the field, so a later Consultar or Pagar skips this lookup and uses it
		// even if the serial has changed. Only Limpiar, LimpiarPagar or editing the ID field
		// clears it.
		txtID.setText(ticket);
		return ticket;
	}

	/**
	 * Looks up the won amount for the serial without paying. Validar must accept a non-empty
	 * serial; then the ID is resolved and the same service choice as in Pagar runs with true as
	 * the last argument. The result sets txtMontoPagar, the status label and the Pay button.
	 * validatePrinter is true only from the scanner path, where a non-winning ticket also resets
	 * the scanner ticket.
	 */
	private void Consultar(Boolean validatePrinter) {
		WebServiceHelper Obj = new WebServiceHelper();
		Double dblMonto = 0.0;
		String ticket = "";
		TicketGanadorResultHelper ticketGanador = null;
		TKRequest ticketRequest = new TKRequest();

		if (Validar()) {
			try {

				ticket = buscarTicketId(Obj, ticketRequest);

				if (tools.Tools.IndValidarConsorcio) {
					ticketGanador = ticketRequest.PagarTicketConsorcio(ticket,
							txtSERIAL.getText(), true);
				} else if (!tools.Tools.config.getUseServiceApi()) {
					if (txtSERIAL.getText().toString().startsWith("I")) {
						ticketGanador = Obj.PagarTickectLot(ticket,
								txtSERIAL.getText(), true);
					} else {
						ticketGanador = Obj.PagarTickect(ticket,
								txtSERIAL.getText(), true);
					}
				} else {
					if (txtSERIAL.getText().toString().startsWith("I")) {
						ticketGanador = ticketRequest.PagarTicketLot(ticket,
								txtSERIAL.getText(), true);
					} else {
						ticketGanador = ticketRequest.PagarTicket(ticket,
								txtSERIAL.getText(), true);
					}

				}

				// A null result counts as zero, which gives a losing status rather than an error.
				if (ticketGanador != null) {
					dblMonto += ticketGanador.getMontoGanado();
				}
				// Written with Double.toString, so 1500 shows as "1500.0" and ten million as
				// "1.0E7". ValidarPago parses both forms back with parseDouble.
				txtMontoPagar.setText(dblMonto.toString());

				// Pay is enabled only here. The else branch and a failed query disable it, so a
				// non-winning query cannot keep it enabled from an earlier query.
				if (dblMonto > 0) {
					lblEstatus.setForeground(Color.GREEN);
					lblEstatus.setText(tools.LangMan.getLanguageItem("MSG0064",
							tools.Tools.config.getLanguage()));
					cmdPagar.setEnabled(true);
					cmdPagar.setBackground(Color.GREEN);
				} else {
					lblEstatus.setForeground(Color.RED);
					lblEstatus.setText(tools.LangMan.getLanguageItem("MSG0065",
							tools.Tools.config.getLanguage()));
					cmdPagar.setEnabled(false);
					// ResetTicket here has no try of its own, so its failure goes to the catch
					// below. That catch disables Pay, shows the message and, when a scanner is
					// configured, tries the reset again.
					if (validatePrinter) {
						EscanerHelper.ResetTicket();
					}
				}

			} catch (Exception e) {

				// Disabling first keeps a failed query from leaving Pay enabled after an earlier
				// winning query.
				cmdPagar.setEnabled(false);
				mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");

				if (tools.Tools.config.getIdTipoEscaner() > 0) {
					try {
						EscanerHelper.ResetTicket();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}

			}
		}
	}

	/**
	 * Accepts any non-empty serial, including one made only of blanks. The ID field is not
	 * checked, because buscarTicketId fills it.
	 */
	private Boolean Validar() {
		Boolean Result = true;

		if (txtSERIAL.getText().isEmpty()) {
			mostrarMensaje(tools.LangMan.getLanguageItem("MSG0053",
					tools.Tools.config.getLanguage()), Tools.MENSAJE_ERROR, "");
			Result = false;
		}

		return Result;
	}

	/**
	 * Both checks run even when the serial is empty, so two messages can appear in a row. The
	 * amount comes from txtMontoPagar with commas and "$" removed; for example, "1,500.00" becomes
	 * 1500.0. ValidarExcedeBalanceEnCaja then compares it with the terminal balance.
	 */
	private Boolean ValidarPago() {
		Boolean Result = true;

		if (txtSERIAL.getText().isEmpty()) {
			mostrarMensaje(tools.LangMan.getLanguageItem("MSG0053",
					tools.Tools.config.getLanguage()), Tools.MENSAJE_ERROR, "");
			Result = false;
		}

		if (!this.ValidarExcedeBalanceEnCaja(Double
				.parseDouble(txtMontoPagar.getText().replace(",", "")
						.replace("$", "")))) {
			mostrarMensaje(tools.LangMan.getLanguageItem("MSG0129",
					tools.Tools.config.getLanguage()), Tools.MENSAJE_ERROR, "");
			Result = false;
		}

		return Result;
	}

	private JButton getBtnLimpiar() {
		if (btnLimpiar == null) {
			btnLimpiar = new JButton("Limpiar");
			btnLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Limpiar();
				}
			});
			btnLimpiar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLimpiar.setBounds(171, 374, 158, 39);
		}
		return btnLimpiar;
	}

	/**
	 * Resets the form to its state before any query: empty ID and serial, status "---", amount
	 * "0.0" and Pay disabled. A scanner reset failure is only printed, so clearing still finishes
	 * by hiding the loading indicator.
	 */
	private void Limpiar() {
		txtID.setText("");
		txtSERIAL.setText("");
		lblEstatus.setText("---");
		txtMontoPagar.setText("0.0");
		cmdPagar.setEnabled(false);

		if (tools.Tools.config.getIdTipoEscaner() > 0) {
			try {
				EscanerHelper.ResetTicket();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		SetLoading(false, "...");
	}

	/**
	 * Closes the window through the same posted closing event that Pagar uses after a payment.
	 */
	private JButton getBtnSalir() {
		if (btnSalir == null) {
			btnSalir = new JButton("Salir");
			btnSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					frmPagarTicket
							.getToolkit()
							.getSystemEventQueue()
							.postEvent(
									new WindowEvent(frmPagarTicket,
											WindowEvent.WINDOW_CLOSING));
				}
			});
			btnSalir.setFont(new Font("Dialog", Font.BOLD, 15));
			btnSalir.setBounds(333, 374, 158, 39);
		}
		return btnSalir;
	}

	private JLabel getLabel_banca() {
		if (label_banca == null) {
			label_banca = new JLabel("Banca");
			label_banca.setHorizontalAlignment(SwingConstants.RIGHT);
			label_banca.setFont(new Font("Dialog", Font.BOLD, 18));
			label_banca.setBounds(0, 69, 102, 23);
		}
		return label_banca;
	}

	private JLabel getLabel_usuario() {
		if (label_usuario == null) {
			label_usuario = new JLabel("Usuario");
			label_usuario.setHorizontalAlignment(SwingConstants.RIGHT);
			label_usuario.setFont(new Font("Dialog", Font.BOLD, 18));
			label_usuario.setBounds(0, 104, 102, 20);
		}
		return label_usuario;
	}

	private JLabel getLblUsuario() {
		if (lblUsuario == null) {
			lblUsuario = new JLabel("");
			lblUsuario.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblUsuario.setBounds(114, 104, 399, 23);
		}
		return lblUsuario;
	}

	private JLabel getLblBancaNombre() {
		if (lblBancaNombre == null) {
			lblBancaNombre = new JLabel("");
			lblBancaNombre.setFont(new Font("Dialog", Font.PLAIN, 18));
			lblBancaNombre.setBounds(120, 68, 314, 28);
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
			lblTicketNo.setHorizontalAlignment(SwingConstants.LEFT);
			lblTicketNo.setFont(new Font("Dialog", Font.BOLD, 14));
			lblTicketNo.setBounds(0, 204, 109, 35);
		}
		return lblTicketNo;
	}

	/**
	 * Enter in the ID field runs the same query as in the serial field. The serial is still
	 * required, and a typed ID is used instead of being looked up.
	 */
	private JTextField getTxtID() {
		if (txtID == null) {
			txtID = new JTextField();
			txtID.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						Consultar(false);
					}

				}

			});
			txtID.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtID.setColumns(10);
			txtID.setBounds(120, 201, 140, 39);
		}
		return txtID;
	}

	/**
	 * Enter runs Consultar without a scanner reset. UpperCaseFilter is installed as the document
	 * filter, so text from typing, the keyboard dialog and the scanner all passes through it
	 * before the "I" prefix checks read the field.
	 */
	private JTextField getTxtSERIAL() {
		if (txtSERIAL == null) {
			txtSERIAL = new JTextField();
			txtSERIAL.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						Consultar(false);
					}

				}

			});
			((AbstractDocument) txtSERIAL.getDocument())
					.setDocumentFilter(new UpperCaseFilter());
			txtSERIAL.setFont(new Font("Dialog", Font.PLAIN, 18));
			txtSERIAL.setColumns(10);
			txtSERIAL.setBounds(120, 154, 304, 39);
		}
		return txtSERIAL;
	}

	private JLabel getLblSerial() {
		if (lblSerial == null) {
			lblSerial = new JLabel("Serial");
			lblSerial.setHorizontalAlignment(SwingConstants.LEFT);
			lblSerial.setFont(new Font("Dialog", Font.BOLD, 14));
			lblSerial.setBounds(0, 166, 109, 16);
		}
		return lblSerial;
	}

	/**
	 * Shows and enables the scan button only when a scanner type above zero is configured. The
	 * same test guards most of the ResetTicket calls in this form.
	 */
	private void validarConfiguracion() {
		if (tools.Tools.config.getIdTipoEscaner() > 0) {
			cmdEscanear.setEnabled(true);
			cmdEscanear.setVisible(true);
		} else {
			cmdEscanear.setEnabled(false);
			cmdEscanear.setVisible(false);
		}
	}

	private JLabel getLblEstatus() {
		if (lblEstatus == null) {
			lblEstatus = new JLabel("---");
			lblEstatus.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblEstatus.setBounds(281, 201, 345, 39);
		}
		return lblEstatus;
	}

	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto a Pagar");
			lblMonto.setHorizontalAlignment(SwingConstants.LEFT);
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 20));
			lblMonto.setBounds(0, 279, 180, 35);
		}
		return lblMonto;
	}

	/**
	 * Read-only; only code writes it: "0.00" at the start, the queried amount after Consultar and
	 * "0.0" after Limpiar. ValidarPago parses it, so it has to hold a number.
	 */
	private JTextField getTxtMontoPagar() {
		if (txtMontoPagar == null) {
			txtMontoPagar = new JTextField();
			txtMontoPagar.setText("0.00");
			txtMontoPagar.setForeground(Color.ORANGE);
			txtMontoPagar.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoPagar.setEditable(false);
			txtMontoPagar.setColumns(10);
			txtMontoPagar.setBackground(Color.DARK_GRAY);
			txtMontoPagar.setBounds(190, 274, 242, 44);
		}
		return txtMontoPagar;
	}

	private JLabel getLblFechaTicket() {
		if (lblFechaTicket == null) {
			lblFechaTicket = new JLabel("Fecha Ticket");
			lblFechaTicket.setHorizontalAlignment(SwingConstants.LEFT);
			lblFechaTicket.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFechaTicket.setBounds(0, 251, 122, 16);
		}
		return lblFechaTicket;
	}

	private JLabel getLblFecha() {
		if (lblFecha == null) {
			lblFecha = new JLabel("");
			lblFecha.setFont(new Font("Dialog", Font.BOLD, 14));
			lblFecha.setBounds(129, 251, 98, 16);
		}
		return lblFecha;
	}

	/**
	 * Queries with false, so a losing ticket entered here does not reset the scanner ticket.
	 */
	private JButton getBtnConsultar() {
		if (btnConsultar == null) {
			btnConsultar = new JButton("Consultar");
			btnConsultar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					Consultar(false);
				}
			});
			btnConsultar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnConsultar.setBounds(432, 155, 158, 39);
		}
		return btnConsultar;
	}

	/**
	 * Collects the ticket ID and then the serial through two modal keyboard dialogs, and then pays
	 * directly. Each value is taken only when its dialog has closed and its panel is no longer in
	 * edit mode. The serial goes into its field and starts Pagar without a query. The balance
	 * check therefore uses whatever amount the form last showed, and the Pay button's enabled
	 * state is not consulted.
	 */
	private void setKeyboardEntry() {

		JDialog framedialog = new JDialog(this.frmPagarTicket,
				"Digite el Id Ticket", true);
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog,
				"Digite el Id Ticket");
		JPnlKeyboardHX keyboardhx = new JPnlKeyboardHX(framedialog);
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);
		Dimension parentSize = this.frmPagarTicket.getSize();
		Point p = this.frmPagarTicket.getLocation();
		framedialog.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		framedialog.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 280, 330);
		framedialog.setVisible(true);

		// A dialog closed while still in edit mode leaves the ID field unchanged, but the serial
		// dialog opens regardless.
		if (framedialog.isVisible() == false && keyboard.enEdicion == false) {
			this.txtID.setText(keyboard.txtNumero.getText());
		}

		JDialog framedialoghx = new JDialog(this.frmPagarTicket,
				"Digite el Serial", true);

		keyboardhx = new JPnlKeyboardHX(framedialoghx);
		framedialoghx.pack();
		framedialoghx.getContentPane().add(keyboardhx);
		parentSize = this.frmPagarTicket.getSize();
		p = this.frmPagarTicket.getLocation();
		framedialoghx.setLocation(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4);
		framedialoghx.setSize(keyboard.getPreferredSize());
		framedialoghx.pack();
		// The serial dialog is 750 by 395, larger than the 280 by 330 ID dialog, and sits at the
		// same quarter offset from the frame.
		framedialoghx.setBounds(p.x + parentSize.width / 4, p.y
				+ parentSize.height / 4, 750, 395);
		framedialoghx.setVisible(true);

		if (framedialoghx.isVisible() == false && keyboardhx.enEdicion == false) {
			this.txtSERIAL.setText(keyboardhx.txtNumero.getText());
			Pagar();
		}
	}

	/**
	 * Keyboard icon button that opens the two entry dialogs of setKeyboardEntry.
	 */
	private JButton getButton() {
		if (button == null) {
			button = new JButton(Tools.IMG_KEYBOARD);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(491, 374, 140, 39);
		}
		return button;
	}

	/**
	 * Calls ObtenerSerialPrinterCustom on click. validarConfiguracion hides this button when no
	 * scanner is configured.
	 */
	private JButton getCmdEscanear() {
		if (cmdEscanear == null) {
			cmdEscanear = new JButton("Escanear");
			cmdEscanear.setFont(new Font("Dialog", Font.BOLD, 15));
			cmdEscanear.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					ObtenerSerialPrinterCustom();

				}
			});
			cmdEscanear.setBounds(432, 240, 158, 39);
		}
		return cmdEscanear;
	}

	/**
	 * Hidden until SetLoading(true, ...) shows it; SetLoading(false, ...) hides it again.
	 */
	private JLabel getLblLoading() {
		if (lblLoading == null) {
			lblLoading = new JLabel(Tools.IMG_LOADING);
			lblLoading.setVisible(false);
			lblLoading.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblLoading.setBounds(442, 279, 159, 57);
		}
		return lblLoading;
	}

	private JLabel getLblMensajeLoading() {
		if (lblMensajeLoading == null) {
			lblMensajeLoading = new JLabel("---");
			lblMensajeLoading.setFont(new Font("Tahoma", Font.PLAIN, 14));
			lblMensajeLoading.setBounds(441, 346, 180, 23);
		}
		return lblMensajeLoading;
	}
}
