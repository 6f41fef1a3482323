/*
 * Builds the sign-in window of a sales terminal, checks the typed credentials against a web
 * service, and on success fills static session fields in tools.Tools and opens the sales screen
 * that matches the configured terminal type. Window parts are created lazily by getter methods
 * during initialize, and the language choice from the check-box panel travels into the session
 * configuration and into the messages shown. main creates the single static login instance, which
 * Login later hides, and starts a timer that may open a separate display screen. Login itself
 * starts two more timers: one watches scanners and one runs pending jobs. ReleaseLogin undoes the
 * session state when a login fails.
 */
package mitarex.pantallas.com;

import com.zenvevan.unittest.KenscannerTest;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.MatteBorder;

import mitarex.Requests.TerminalRequest;
import mitarex.jobmanager.JobManager;
import mitarex.negocio.com.Configuracion;
import mitarex.negocio.com.EmpleadoHelper;
import mitarex.negocio.com.LoginHelperResult;
import mitarex.negocio.com.WebServiceHelper;
import mitarex.screen.business.FrmLaunchScreen;
import mitarex.screen.business.ServiceConf;
import mitarex.screen.business.Tools;

import tools.LangMan;
import tools.OSCommandHelper;
import tools.PrinterHelper;

/**
 * Clase FrmLogin que se encarga de mostrar en interfaz gráfica la pantalla de iniciar sesión.
 * @category Interfaces gráficas
 * */

public class FrmLogin {

	/**
	 * Public so other code can reach the window; Login hides it through the static login instance
	 * once a session opens.
	 */
	public JFrame frame;
	private JLabel lblUsuario;
	private JLabel lblPassword;
	private JTextField txtUsuario;
	private JButton btnLogin;
	public JPasswordField txtPassword;
	public static Boolean Logeado = false;
	/**
	 * Set only by main; Login and setKeyboardEntry use it to reach the window, so both expect main
	 * to have run first.
	 */
	static FrmLogin login = null;
	private JLabel lblNewLabel_1;
	private JLabel lblIniciarSesin;
	private JButton btnLicenciar;
	private JButton btnApagar;
	private JLabel lblIntl;
	private JButton button;
	private JLabel lblLanguage;
	private JPanel jLanguagePanel;
	private JCheckBox rbLanguage = null;
	/**
	 * Sized to two slots by LoadLanguage; the slots stay null when the language panel is turned
	 * off, and getLanguageSelected skips null entries.
	 */
	private JCheckBox[] arrRBLanguage;
	
	/**
	 * Created when the class loads; main schedules the display-screen check on it, and
	 * ValidarScreenShow cancels it.
	 */
	static  Timer timer = new Timer();
	
	/* Timer */
	static Timer timerPrinterScanner = new Timer();
	/**
	 * Replaced by a fresh Timer on each successful Login, because a cancelled java.util.Timer
	 * cannot take new tasks.
	 */
	static Timer timerJobManager = new Timer();

	private JLabel label;

	/**
	 * Lanza la ventana principal para mostrar el interfaz gráfico asociado a la clase.
	 * 
	 */
	public static void main(String[] args) {
		// The window is built on the Swing event thread, and it is centred only after it has been
		// made visible.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					login = new FrmLogin();
					login.frame.setVisible(true);
					login.frame.setLocationRelativeTo(null);
					
			  		// The first check runs 10 000 ms after start and then every 10 000 ms on the
			  		// Timer's own background thread, not on the event thread, until
			  		// ValidarScreenShow cancels the timer.
			  		int interval = 10000;
			  		timer.schedule(new TimerTask() {
						@Override
						public void run() {
							ValidarScreenShow();
						}
			  		}, interval, interval);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}				  		 

		});
	}
	
	/**
	 * Runs on each timer tick. The first tick whose config check returns without throwing cancels
	 * the timer, so the display screen opens at most once. If the check throws, the empty catch
	 * swallows the error and the timer tries again 10 s later.
	 */
	public static void ValidarScreenShow() {
		String result = "";
	
		try {
			if (Tools.ValidateConfigExist() == true) {
				// Cancelling before the slow work below stops later ticks from opening the screen
				// a second time.
				timer.cancel();
				
				ServiceConf service = mitarex.screen.business.Tools.getServiceConf();
				
				// Both branches open the screen and load its URL when AbrirPantalla returns a
				// non-empty string. Only when the service's validation code equals the terminal
				// value are the two shell scripts also run.
				if (!service.getCodigoValidacion().equals(tools.Tools.terminal())) {
					
					result = mitarex.screen.business.Tools.AbrirPantalla();
					
					if (!result.isEmpty()) {
						tools.Tools.loadURL(result);
					}
				
				}
				
				else {				
					result = mitarex.screen.business.Tools.AbrirPantalla();
					
					if (!result.isEmpty()) {
						tools.Tools.loadURL(result);					
					}
					
					// These sleeps block the timer thread for about 12 s in total. They space out
					// the scripts so the second one finds the browser window already open.
					Thread.sleep(5000);
					  
					Runtime.getRuntime().exec("/home/ventas/mitarex/multi-monitor.sh");
					  
					Thread.sleep(7000);
					  
					Runtime.getRuntime().exec("/home/ventas/mitarex/move-window.sh Firefox");
				}
			}
			else{
				// If no config exists, the check stops for good rather than polling again.
				timer.cancel();
			}
				  					
		} catch (Exception e) {
				
		}
	}

	/**
	 * Inicia sesión con las credenciales validadas en la BD de servidor.
	 * @exception Exception Error general.
	 */
	private void Login() {
		// Success requires a non-empty user, an empty error message from the service, and every
		// later step that can throw, such as a rejected employee code or missing products. Any
		// Exception lands in the catch below, which shows a message and clears the session through
		// ReleaseLogin.
		LoginHelperResult ObjLog = new LoginHelperResult();
		WebServiceHelper ObjSer = new WebServiceHelper();
		TerminalRequest terminalRequest = new TerminalRequest();
		// The product list and the config are reset first, so a failed attempt never leaves data
		// from an earlier session in the shared fields.
		tools.Tools.productos = new ArrayList<>();
		tools.Tools.config = null;
		try {

			// With an empty user name, no service call is made; the user only sees an error and
			// gets focus back.
			if (txtUsuario.getText().isEmpty() == false) {
				
				LangMan.Initialize();

				// Obtenemos los datos de la session para el usuario que hizo login

				ObjLog = ObjSer.Login(txtUsuario.getText(), txtPassword.getText());

				// An error message that reads as empty means the service accepted the credentials;
				// anything else goes to the else branch at the bottom.
				if (tools.Tools.getString(ObjLog.getErrorMessage()) == "") {
					
					tools.Tools.Token = ObjLog.getToken();
					tools.Tools.BancaNombre = ObjLog.getBanca();
					tools.Tools.Usuario = ObjLog.getUser();
					tools.Tools.UsuarioNombre = ObjLog.getNombre();
					tools.Tools.BancaID = ObjLog.getBancaId();
					tools.Tools.TerminalId = ObjLog.getTerminalId();
					tools.Tools.BancaIDExterno = ObjLog.getBancaIdExterno();
					tools.Tools.TerminalIdExterno = ObjLog.getTerminalIdExterno();
					tools.Tools.Clave = txtPassword.getText();
					// The session config comes from the service, but its language is overwritten
					// with the flag the user picked on this screen.
					tools.Tools.config = ObjSer.BuscarConf();
					tools.Tools.config.setLanguage(getLanguageSelected());
					tools.Tools.CodigoConsorcio = ObjLog.getCodigoConsorcio();
					tools.Tools.IndValidarConsorcio = ObjLog.getIndValidarConsorcio();
					

					// The inactivity data is fetched only when the config enables the service API.
					// Any failure is ignored, so it never blocks the login.
					try {
						if (tools.Tools.config.getUseServiceApi() == true) {
							tools.Tools.InformacionInactividad = terminalRequest.BuscarInformacionInactividad();						
						}
					}
					catch(Exception ex) { }
					
					/* Inicia Listado Escaneres O.S */
					try {
						// The scanner lookup is posted to the event queue twice, so it runs after
						// Login has returned and after events already queued. The surrounding try
						// only covers the posting, while lookup errors are printed inside the
						// task.
						EventQueue.invokeLater(new Runnable() {
							public void run() {
								EventQueue.invokeLater(new Runnable() {
									@Override
									public void run() {
										try {
											tools.Tools.Scanners = TerminalRequest.BuscarOSScannerList();
											System.out.print("Listado Escaners " + tools.Tools.Scanners.size());
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								});
							}
						});
					} catch (Exception ex) { 

					}
						
					/* Mantiene escuchando ScannerConectado */
					timerPrinterScanner = new Timer();
					// The first check comes after 5000 ms, then one every 4000 ms. The timer
					// cancels itself once the scanner list has no entries.
					timerPrinterScanner.schedule(new TimerTask() {
						@Override
						public void run() {
							// The validatingLSUsb flag skips a tick while the previous check is
							// still running, and it is reset even when the check throws, because
							// the catch only logs.
							if (tools.Tools.validatingLSUsb == false) {
								tools.Tools.validatingLSUsb = true;
								try {
									PrinterHelper.ValidarScannerConnected();
								} catch (Exception e) {
									tools.Tools.WriteLog(e.getMessage());
								}
								tools.Tools.validatingLSUsb = false;	
							}
							if (tools.Tools.Scanners.size() <= 0) {
								timerPrinterScanner.cancel();												
							}
						}
					}, 5000, 4000);
					
					// Si pide mCodigoEmpleado solicitarlo y almacenar el codigo obtenido
					if (tools.Tools.config.getIndPedirCodigoEmpleado()) {
						// A rejected or cancelled employee code aborts the login; the outer catch
						// shows the localized MSG0103 text and calls ReleaseLogin.
						if (!ValidarEmpleado()) {
							throw new Exception(LangMan.getLanguageItem("MSG0103", getLanguageSelected()));
						}
					} 					
					
					// The special-lottery mode needs at least one product; with none, the login
					// fails with the configuration message.
					if (tools.Tools.config.getIndHabilitaLotEspecial()) {

						tools.Tools.productos = ObjSer.BuscarProductosLoteria();

						if (tools.Tools.productos.size() > 0) {
							
							// Muestra el Dialog.
							FrmPuntoVentaUS frm = new FrmPuntoVentaUS(ObjLog.getFechaStr());

							frm.frmPuntoDeVenta.setVisible(true);
						} else {
							
							throw new Exception("Debe revisar la configuración de productos para poder iniciar sesión.");
						}
					} else {
						
						// An empty national product list throws, but the catch right below turns
						// that into an empty list, so the login goes on either way.
						if (tools.Tools.config.getIndHabilitaLotNacional() ) {						
							try {
								tools.Tools.productosLTN = ObjSer.BuscarProductosLoteriaLTN();
	
								if (tools.Tools.productosLTN.size() <= 0) {									
									throw new Exception("Debe revisar la configuración de productos para poder iniciar sesión.");
								}
							}
							catch(Exception ex) {									
								tools.Tools.productosLTN = new ArrayList<>();
							}
						}	
						
						// Chooses the sales form by terminal type; types 1 and any value outside 1
						// to 5 open the same FrmPuntoVenta.
						switch(tools.Tools.config.getIdTipoTerminal()) {
							
							case 1:
								FrmPuntoVenta frm1 = new FrmPuntoVenta(ObjLog.getFechaStr());
								frm1.frmPuntoDeVenta.setVisible(true);
								break;
							case 2:
								FrmPuntoVentaLTK frm2 = new FrmPuntoVentaLTK(ObjLog.getFechaStr());
								frm2.frmPuntoDeVentaLTK.setVisible(true);
								break;
							case 3:	
								// Types 3, 4 and 5 load the lottery products just before building
								// their form, because those forms are created after the product
								// list was reset above.
								tools.Tools.productos = ObjSer.BuscarProductosLoteria();
								FrmPuntoVentaTouch17 frm3 = new FrmPuntoVentaTouch17(ObjLog.getFechaStr());
								frm3.frmPuntoDeVenta.setVisible(true);
							    break;
							case 4:
								tools.Tools.productos = ObjSer.BuscarProductosLoteria();
								FrmPuntoVentaV2 frm4 = new FrmPuntoVentaV2(ObjLog.getFechaStr());
								frm4.frmPuntoDeVenta.setVisible(true);
								break;
							case 5:
								tools.Tools.productos = ObjSer.BuscarProductosLoteria();
								FrmPuntoVentaUSV2 frm5 = new FrmPuntoVentaUSV2(ObjLog.getFechaStr());
								frm5.frmPuntoDeVenta.setVisible(true);
								break;
							default:
								FrmPuntoVenta frm = new FrmPuntoVenta(ObjLog.getFechaStr());
								frm.frmPuntoDeVenta.setVisible(true);
								break;								
						}
					}
					
					// Procesa periodicamente los trabajos pendientes del JobManager
					timerJobManager = new Timer();
					// Pending jobs are processed first after 60 000 ms and then every 200 000 ms.
					// ProcessJobManager drops a tick if the previous run is still busy.
					timerJobManager.schedule(new TimerTask() {
						@Override
						public void run() {
							try {								
								ProcessJobManager();
							} catch (Exception e) {			
								tools.Tools.WriteLog(e.getMessage());
							}
						}
					}, 60000, 200000);						
				  
					// The login window is hidden, not disposed, so it can be shown again later.
					login.frame.setVisible(false);

				} else {
					
					// When the credentials are rejected, the service's own message is shown, the
					// password is cleared and focus returns to the user field; no session fields
					// were set on this path.
					mostrarMensaje(ObjLog.getErrorMessage(), tools.Tools.MENSAJE_ERROR);
					txtPassword.setText("");
					txtUsuario.requestFocus();
				}
			}
			else {
				
				mostrarMensaje("Debe capturar el nombre del usuario", tools.Tools.MENSAJE_ERROR);
				txtUsuario.requestFocus();
			}

		}
		catch (java.lang.UnsatisfiedLinkError e) {
			// A failed native library load is only reported; ReleaseLogin is not called on this
			// path.
			mostrarMensaje(e.getMessage(), tools.Tools.MENSAJE_ERROR);
		} catch (Exception ex) {
			String exception = ex.getMessage();

			// A missing or empty message, or one mentioning "protocol", is replaced by the
			// localized MSG0108 text. The null test comes first, so contains is never called on
			// null.
			if (exception == null || exception.contains("protocol") || exception.isEmpty()) {
				mostrarMensaje(LangMan.getLanguageItem("MSG0108", getLanguageSelected()), tools.Tools.MENSAJE_ERROR);
			} else {
				mostrarMensaje(exception, tools.Tools.MENSAJE_ERROR);
			}
			
			// Limpia los datos de la sesion
			ReleaseLogin();
		} finally {
			// Clears the local references whatever the outcome.
			ObjLog = null;
			ObjSer = null;
		}
	}
	
	/**
	 * The JobManagerRunning flag keeps two runs of ProcessSteps from overlapping, and the finally
	 * block clears it even when ProcessSteps throws, so later ticks are not blocked for good.
	 */
	private void ProcessJobManager() {
		if ( !tools.Tools.JobManagerRunning ) {
			tools.Tools.JobManagerRunning = true;			
    		try {
    			JobManager.ProcessSteps();
    		} finally {
    			tools.Tools.JobManagerRunning = false;
    		}
		}		
	}
	
	/**
	 * Puts every session field that Login fills back to a neutral value: empty strings, 0 or "0",
	 * false and a null config. It also stops the scanner timer.
	 */
	private void ReleaseLogin() {
		tools.Tools.Token = "";
		tools.Tools.BancaNombre = "";
		tools.Tools.Usuario = "";
		tools.Tools.UsuarioNombre = "";
		tools.Tools.BancaID = 0;
		tools.Tools.TerminalId = 0;
		tools.Tools.BancaIDExterno = 0;
		tools.Tools.TerminalIdExterno = "0";
		tools.Tools.Clave = "";
		tools.Tools.config = null;
		tools.Tools.CodigoConsorcio = "0";
		tools.Tools.IndValidarConsorcio = false;
		// Assumes timerPrinterScanner exists; it is created at class load and replaced by Login,
		// so the call is valid before any login too.
		timerPrinterScanner.cancel();
	}

	/**
	 * Runs the scanner test from KenscannerTest and shows any exception message in the error
	 * dialog.
	 */
	private void probarMethodsRequest() {
		 
		KenscannerTest transaccion = new KenscannerTest();

		try {
			transaccion.InitScannerTest();
		} catch (Exception e) {
			mostrarMensaje(e.getMessage(), tools.Tools.MENSAJE_ERROR);
		}
	}

	/**
	 * Muestra la ventana para capturar el codigo del empleado.
	 * @return Boolean
	 */
	private Boolean ValidarEmpleado() throws Exception {		
		// Returns true only when the user types a non-empty code, the service finds an employee
		// with an id above 0, and the user confirms the name. Every other path stores "0" in
		// tools.Tools.EmpleadoId and returns false.
		WebServiceHelper service = new WebServiceHelper();
		EmpleadoHelper empleado = new EmpleadoHelper();
		Boolean aceptado = false, result = false;
		String str = "";
		
		// Muestra el Dialog.
		JDialog framedialog = new JDialog(this.frame, LangMan.getLanguageItem("MSG0101", getLanguageSelected()), true);
		
		/* Se mueve el parametro langMan idioma seleccionado. Esto para que aparezca el msj en el idioma seleccionado*/
		JPnlKeyboard keyboard = new JPnlKeyboard(framedialog, LangMan.getLanguageItem("MSG0101", getLanguageSelected())); 
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = this.frame.getSize();
		Point p = this.frame.getLocation();
		// Offsets the dialog by a quarter of the window's size; for a 600x400 window at (100,100)
		// the corner lands at (250,200).
		Point custom = new Point(p.x + parentSize.width / 4, p.y + parentSize.height / 4);

		framedialog.setLocation(custom);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		
		// setBounds runs last, so the fixed 400x330 size replaces the packed and preferred sizes
		// set just above.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 400, 330);
		
		// The dialog is modal, so this call blocks until the keypad closes it.
		framedialog.setVisible(true);

		// The typed number is read only when the dialog has closed and the keypad is no longer in
		// edit mode; otherwise str stays empty and the code is treated as not given.
		if (!framedialog.isVisible() && !keyboard.enEdicion)
			str = keyboard.txtNumero.getText();
		
		if (!str.isEmpty()) {
			try {
				// If the lookup throws, a warning is shown and empleado keeps the blank
				// EmpleadoHelper created above; only an id above 0 counts as found.
				empleado = service.validarEmpleado(str);
			}
			catch(Exception ex) {
				mostrarMensaje(ex.getMessage(), tools.Tools.MENSAJE_WAR);
			}
					
			// The null test guards against a null result from the service before getIdEmpleado is
			// called.
			if (empleado != null && empleado.getIdEmpleado() > 0) {
				
				// Muestra el Dialog.
				framedialog = new JDialog(this.frame, LangMan.getLanguageItem("MSG0102", getLanguageSelected()) + empleado.getDescripcion().toString() + " ?", true);
				JPnlMensajeX keyboardx = new JPnlMensajeX(framedialog, LangMan.getLanguageItem("MSG0102", getLanguageSelected()) + empleado.getDescripcion().toString() + " ?");
				framedialog.pack();
				framedialog.getContentPane().add(keyboardx);

				parentSize = this.frame.getSize();
				p = this.frame.getLocation();
				custom = new Point(p.x + parentSize.width / 4, p.y + parentSize.height / 4);

				framedialog.setLocation(custom);
				framedialog.setSize(keyboardx.getPreferredSize());
				framedialog.pack();

				framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
				
				framedialog.setVisible(true);

				// The confirmation counts only if the dialog closed outside edit mode; otherwise
				// aceptado stays false and the employee is rejected.
				if (!framedialog.isVisible() && !keyboardx.enEdicion)
					aceptado = keyboardx.Aceptado;
				
				// Only a confirmed employee's id goes into the shared field; a refusal resets it
				// to "0".
				if (aceptado == true) {
					tools.Tools.EmpleadoId = empleado.getIdEmpleado().toString();
					result = true;
				}
				else {
					tools.Tools.EmpleadoId = "0";
					result = false;
				}
			}
			else {
				tools.Tools.EmpleadoId = "0";
			}
		}
		else {
			// An empty or cancelled code leaves result false, which makes Login abort.
			tools.Tools.EmpleadoId = "0";
		}
		
		return result;
	}
	
	/**
	 * Abre la pantalla principal de la rotulación.
	 * @return void - Sin Retorno.
	 */
	private void AbrirPantalla() {
		
		// Opens the draw display window and centres it; the "..." label on the login screen
		// triggers this.
		FrmLaunchScreen frmMainScreen = new FrmLaunchScreen();
		frmMainScreen.frmScreenSorteos.setVisible(true);
		frmMainScreen.frmScreenSorteos.setLocationRelativeTo(null);
	
	}


	/**
	 * Muestra un mensaje.
	 * @param message - Mensaje a mostrar.
	 * @param tipomensaje - Tipo de mensaje (Err,Inf,Wrr,Suc)
	 * @return void - Sin Retorno.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {

		// Shows the text in a modal generic-message dialog and returns once the user closes it.
		JPnlMensajeGenerico keyboard = null;
		
		// Muestra el Dialog.
		JDialog framedialog = new JDialog(this.frame, "Mensaje", true);
		keyboard = new JPnlMensajeGenerico(framedialog, message);

		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = this.frame.getSize();
		java.awt.Point p = this.frame.getLocation();
		Point custom = new Point(p.x + parentSize.width / 4, p.y + parentSize.height / 4);

		framedialog.setLocation(custom);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();

		// Uses the same quarter offset as ValidarEmpleado with a fixed 500x330 size; the later
		// setBounds wins over the pack and setSize calls above.
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 500, 330);
		
		framedialog.setVisible(true);

		framedialog.isVisible();
	}

	/**
	 * Obtiene el idioma seleccionado.
	 * @return String
	 */
	private String getLanguageSelected() {
		// Returns the name of the first selected check box in arrRBLanguage, or "ES" when none is
		// selected or the array holds only nulls because the panel is hidden.
		String result = "ES";

		for (JCheckBox chk : arrRBLanguage) {
			if (chk != null && chk.isSelected()) {
				result = chk.getName(); 
				break;
			}
		}
		
		return result;
	}

	/**
	 * Carga las opciones de idioma y las coloca en el panel.
	 * @return void - Sin retorno.
	 */
	private void LoadLanguage() {
		// The ButtonGroup lets only one flag be selected at a time.
		ButtonGroup group = new ButtonGroup();
		int count = 0, idx = 0;
				
		try {
			
			// Two slots are allocated even when the panel is hidden, so getLanguageSelected can
			// always loop over the array.
			count = 2; // Siempre se muestran ambas opciones [Ingles - Español]
			
			arrRBLanguage = new JCheckBox[count];
			
			// The flags are built only when the language indicator is "S"; otherwise the array
			// stays all null and the default "ES" applies.
			if (tools.Tools.getIndicadorMostrarIdioma().equals("S") == true) {
			
				if (jLanguagePanel != null) {
					
					// Emptying the panel first keeps it from collecting duplicate flags if this
					// method runs again.
					jLanguagePanel.removeAll();
					jLanguagePanel.updateUI();
					jLanguagePanel.setEnabled(true);
						
				}
				
					rbLanguage = new JCheckBox(
							"<html>" + 
							   "<img src=\"" + tools.Tools.class.getResource("/mitarex/images/US.png") + "\"></img>" + 
						       "</html>"
						       );
					
					rbLanguage.setFont(new Font("Arial", Font.BOLD, 15));
					rbLanguage.setName("EN");
					rbLanguage.setVisible(true);
					rbLanguage.setBackground(Color.WHITE);
					rbLanguage.setSelected(true);
									
					// EN is selected before it joins the empty group, so it becomes the group's
					// selection.
					group.add(rbLanguage);
					
					// ++idx takes idx from 0 to 1, so EN sits in slot 1.
					arrRBLanguage[++idx] = rbLanguage;
					
					if (jLanguagePanel != null)
						jLanguagePanel.add(rbLanguage);
				
				rbLanguage = new JCheckBox(
						"<html>" + 
						   "<img src=\"" + tools.Tools.class.getResource("/mitarex/images/DO.jpg") + "\"></img>" + 
					       "</html>"
					       );
				
				rbLanguage.setFont(new Font("Arial", Font.BOLD, 15));
				rbLanguage.setName("ES");
				rbLanguage.setVisible(true);
				rbLanguage.setBackground(Color.WHITE);
				rbLanguage.setSelected(true);
								
				// ButtonGroup.add deselects a selected button when the group already has a
				// selection, so ES ends unselected even though setSelected(true) ran just above;
				// EN stays the shown choice.
				group.add(rbLanguage);
				
				// idx is 1 here, so ES goes to slot 0. getLanguageSelected scans slot 0 (ES,
				// unselected) and then slot 1 (EN, selected), so it returns "EN" until the user
				// clicks the other flag.
				arrRBLanguage[idx-1] = rbLanguage;
				
				if (jLanguagePanel != null)
					jLanguagePanel.add(rbLanguage);
				
				if (jLanguagePanel != null) {
					jLanguagePanel.updateUI();
					jLanguagePanel.setEnabled(true);					
				}
			
			}
		}
		catch (Exception ex) {
			System.out.println("No se pudo completar la lista de idiomas");
		}
	}

	/**
	 * Crea la aplicacion, carga la lista de idiomas en el panel y muestra el formulario.
	 */
	public FrmLogin() {
		
		// Lays out the components first, because LoadLanguage fills jLanguagePanel, which
		// initialize has created.
		initialize();
		
		LoadLanguage();
		
		// Uses the same "S" indicator that LoadLanguage tests, so the panel and its label are
		// visible exactly when they hold flags.
		if(tools.Tools.getIndicadorMostrarIdioma().equals("S") == true) {
			jLanguagePanel.setVisible(true);
			lblLanguage.setVisible(true);
		}
		else {
			jLanguagePanel.setVisible(false);
			lblLanguage.setVisible(false);
		}

		
	}

	/**
	 * Crea el formulario principal, mostrando, configurando y espaciando los elementos visuales.
	 */
	private void initialize() {
		
		// Builds the window with fixed pixel positions for every component and adds the
		// access-code button.
		frame = new JFrame();
		frame.setTitle("Mitarex");
		frame.getContentPane().setBackground(Color.WHITE);
		frame.setBounds(100, 100, 600, 400);
		// Closing this window ends the whole application.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout, each component must have its own setBounds; the getters below set
		// them.
		frame.getContentPane().setLayout(null);		
		
		frame.getContentPane().add(getLblUsuario());
		frame.getContentPane().add(getLblPassword());
		frame.getContentPane().add(getTxtUsuario());
		frame.getContentPane().add(getBtnLogin());
		frame.getContentPane().add(getTxtPassword());
		frame.getContentPane().add(getLblNewLabel_1());
		frame.getContentPane().add(getLblIniciarSesin());
		frame.getContentPane().add(getBtnLicenciar());
		frame.getContentPane().add(getBtnApagar());
		frame.getContentPane().add(getLblIntl());
		frame.getContentPane().add(getButton());
		frame.getContentPane().add(getLblLanguage());
		frame.getContentPane().add(getJLanguagePanel());
		frame.getContentPane().add(getLabel());
		
		JButton btnConf = new JButton("Conf");
		btnConf.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				String numero = "";
				Integer nivel = 0;
				
				// The tools view opens at level 3 only when the typed code matches the setting
				// CODIGO_ACCESO. Anything else shows an error.
				numero = tools.Tools.getKeyboardPassword("Indique el codigo de acceso: ", frame);
				
				// An empty entry is rejected before the comparison, so an empty CODIGO_ACCESO
				// setting cannot open the tools view.
				if (!numero.isEmpty() && numero.equals(tools.Tools.LeerXml("CODIGO_ACCESO")))
					nivel = 1;
				
				if ( nivel > 0 ) {					
					tools.Tools.OpenVisorOpcionesHerramientaTIView("Herramientas", frame, 3);
				}
				else {
					mostrarMensaje("Codigo de acceso inválido", tools.Tools.MENSAJE_ERROR);
				}
				
			}
		});
		btnConf.setForeground(Color.GRAY);
		btnConf.setFont(new Font("Tahoma", Font.PLAIN, 14));
		btnConf.setBackground(Color.WHITE);
		btnConf.setBounds(463, 0, 111, 45);
		frame.getContentPane().add(btnConf);
		
		// Puts the cursor in the user field as soon as the window first opens.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				txtUsuario.requestFocus();
			}
		});
				
	}

	/**
	 * Muestra el teclado numérico de captura personalizado.
	 * @return void - Sin retorno.
	 */
	private void setKeyboardEntry() {
		
		// Muestra el Dialog.
		JDialog framedialog = new JDialog(login.frame, "Digite el Usuario", true);
		
		// Asks for the user, then the password, through two modal keypads. Login runs only if the
		// password keypad closes outside edit mode. The owner and position come from the static
		// login instance, while the size comes from this instance.
		JPnlKeyboard keyboard;
		keyboard = new JPnlKeyboard(framedialog, "Digite el Usuario");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		Dimension parentSize = this.frame.getSize();
		java.awt.Point p = login.frame.getLocation();
		Point custom = new Point(p.x + parentSize.width / 4, p.y + parentSize.height / 4);

		framedialog.setLocation(custom);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();
		
		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		
		framedialog.setVisible(true);

		// The user field changes only when the first keypad closed outside edit mode; otherwise it
		// keeps its old text.
		if (!framedialog.isVisible() && !keyboard.enEdicion)
			txtUsuario.setText(keyboard.txtNumero.getText());

		// Muestra el Dialog.
		framedialog = new JDialog(login.frame, "Digite el Password", true);
		keyboard = new JPnlKeyboard(framedialog, "Digite el Password");
		framedialog.pack();
		framedialog.getContentPane().add(keyboard);

		parentSize = this.frame.getSize();
		p = login.frame.getLocation();
		custom = new Point(p.x + parentSize.width / 4, p.y + parentSize.height / 4);

		framedialog.setLocation(custom);
		framedialog.setSize(keyboard.getPreferredSize());
		framedialog.pack();

		framedialog.setBounds(p.x + parentSize.width / 4, p.y + parentSize.height / 4, 280, 330);
		
		framedialog.setVisible(true);

		// A cancelled password keypad skips Login, so nothing is sent to the service.
		if (!framedialog.isVisible() && !keyboard.enEdicion) {
			txtPassword.setText(keyboard.txtNumero.getText());
			
			Login();
		}
	}

	/**
	 * Obtiene un label por defecto.
	 * @return JLabel
	 */
	private JLabel getLblUsuario() {
		// Each getter builds its component only on the first call and returns that same object
		// afterwards, so every component is created once.
		if (lblUsuario == null) {
			lblUsuario = new JLabel("Usuario");
			lblUsuario.setFont(new Font("Tahoma", Font.PLAIN, 16));
			lblUsuario.setBounds(103, 82, 118, 45);
		}
		return lblUsuario;
	}

	/**
	 * Obtiene un label por defecto.
	 * @return JLabel
	 */
	private JLabel getLblPassword() {
		if (lblPassword == null) {
			lblPassword = new JLabel("Password");
			lblPassword.setFont(new Font("Tahoma", Font.PLAIN, 16));
			lblPassword.setBounds(103, 140, 118, 44);
		}
		return lblPassword;
	}

	/**
	 * Obtiene un textbox por defecto.
	 * @return JTextField
	 */
	private JTextField getTxtUsuario() {
		if (txtUsuario == null) {
			txtUsuario = new JTextField();
			txtUsuario.setFont(new Font("Tahoma", Font.PLAIN, 18));
			txtUsuario.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					// Enter in the user field only moves focus to the password field; it does not
					// log in.
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						
						txtPassword.requestFocus();
					}
				}
			});
			txtUsuario.setBounds(231, 81, 193, 45);
			txtUsuario.setColumns(10);
		}
		return txtUsuario;
	}

	/**
	 * Obtiene un boton por defecto.
	 * @return JButton
	 */
	private JButton getBtnLogin() {
		if (btnLogin == null) {
			btnLogin = new JButton("Login");
			btnLogin.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// Login runs both on a click and, below, on Enter while the button has focus.
					Login();
				}
			});

			btnLogin.setFont(new Font("Dialog", Font.BOLD, 15));
			btnLogin.setForeground(Color.GRAY);
			btnLogin.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent arg0) {
					if (KeyEvent.VK_ENTER == arg0.getKeyCode()) {
						
						Login();
					}
				}
			});
			btnLogin.setBackground(Color.WHITE);
			btnLogin.setBounds(134, 278, 115, 72);
		}
		return btnLogin;
	}

	/**
	 * Obtiene un textbox por defecto (con patron de contraseña).
	 * @return JPasswordField
	 */
	private JPasswordField getTxtPassword() {
		if (txtPassword == null) {
			txtPassword = new JPasswordField();
			txtPassword.setFont(new Font("Tahoma", Font.PLAIN, 18));
			txtPassword.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					
					// Enter in the password field starts Login with whatever the user field holds.
					if (KeyEvent.VK_ENTER == e.getKeyCode()) {

						Login();						
					}
				}
			});
			txtPassword.setBounds(231, 139, 193, 45);

		}
		return txtPassword;
	}

	/**
	 * Obtiene una imágen por defecto.
	 * @returns JLabel
	 */
	private JLabel getLblNewLabel_1() {
		if (lblNewLabel_1 == null) {
			
			try {
			
				lblNewLabel_1 = new JLabel(tools.Tools.IMG_LOGO);

				lblNewLabel_1.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseClicked(MouseEvent arg0) {
						// Clicking the logo calls reiniciarCurrent. If building the label throws,
						// the empty catch leaves the field null.
						tools.Tools.reiniciarCurrent();
					}
				});
				lblNewLabel_1.setBounds(0, 0, 146, 72);
			
			} catch (Exception e) {
				
			}
		}
		return lblNewLabel_1;
	}

	/**
	 * Obtiene un label por defecto.
	 * @return JLabel
	 */
	private JLabel getLblIniciarSesin() {
		if (lblIniciarSesin == null) {
			lblIniciarSesin = new JLabel("Iniciar Sesión");
			lblIniciarSesin.setForeground(Color.GRAY);
			lblIniciarSesin.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblIniciarSesin.setBounds(151, 41, 140, 31);
		}
		return lblIniciarSesin;
	}

	/**
	 * Obtiene un boton por defecto.
	 * @return JButton
	 */
	private JButton getBtnLicenciar() {
		if (btnLicenciar == null) {
			btnLicenciar = new JButton("Licenciar");
			btnLicenciar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {

					// Each click opens a new licensing window.
					mitarex.pantallas.com.FrmLicenciar Obj = new mitarex.pantallas.com.FrmLicenciar();
					Obj.frame.setVisible(true);
				}
			});
			btnLicenciar.setForeground(Color.GRAY);
			btnLicenciar.setFont(new Font("Tahoma", Font.PLAIN, 14));
			btnLicenciar.setBackground(Color.WHITE);
			btnLicenciar.setBounds(338, 0, 115, 45);
		}
		return btnLicenciar;
	}

	/**
	 * Obtiene un boton con un evento asociado.
	 * @return JButton
	 */
	private JButton getBtnApagar() {
		if (btnApagar == null) {
			btnApagar = new JButton("Apagar");
			btnApagar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					try {
						Integer operacion = 0;
						
						// No session config exists on the login screen, so a new Configuracion set
						// to "ES" and a fresh LangMan setup are put in place before the prompt is
						// shown.
						tools.Tools.config = new Configuracion();
						tools.Tools.config.setLanguage("ES");

						LangMan.Initialize();

						operacion = tools.Tools.getValidarSioNoReiniciar("Esta seguro que desea apagar la terminal?", frame);
						
						// An answer of 1 shuts the terminal down and 2 reboots it; any other value
						// does nothing.
						if (operacion == 1) {
							OSCommandHelper.shutdownV2();
						}
						else if (operacion== 2) {
							OSCommandHelper.rebootV2();
						}
					} catch (RuntimeException | IOException ex) {
						ex.printStackTrace();
					}

				}
			});
			btnApagar.setForeground(Color.GRAY);
			btnApagar.setFont(new Font("Dialog", Font.BOLD, 15));
			btnApagar.setBackground(Color.WHITE);
			btnApagar.setBounds(251, 278, 115, 72);
		}
		return btnApagar;
	}

	/**
	 * Obtiene un label por defecto.
	 * @return JLabel
	 */
	private JLabel getLblIntl() {
		if (lblIntl == null) {
			
			lblIntl = new JLabel("Versión " + tools.Tools.Version.toString());
			lblIntl.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent arg0) {
				}
			});
			lblIntl.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblIntl.setBounds(7, 319, 125, 31);
		}
		return lblIntl;
	}

	/**
	 * Obtiene un boton con una imágen y con un evento definido.
	 * @return JButton
	 */
	private JButton getButton() {
		if (button == null) {
			button = new JButton(tools.Tools.IMG_KEYBOARD);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent arg0) {
					// The keyboard button runs the two-keypad entry, which can end in Login.
					setKeyboardEntry();
				}
			});
			button.setForeground(Color.GRAY);
			button.setFont(new Font("Dialog", Font.BOLD, 15));
			button.setBackground(Color.WHITE);
			button.setBounds(367, 278, 115, 72);
		}
		return button;
	}

	/**
	 * Obtiene un label por defecto.
	 * @return JLabel
	 */
	private JLabel getLblLanguage() {
		if (lblLanguage == null) {
			lblLanguage = new JLabel("Language");
			lblLanguage.setFont(new Font("Tahoma", Font.PLAIN, 18));
			lblLanguage.setBounds(14, 195, 118, 36);
		}
		return lblLanguage;
	}

	/**
	 * Obtiene un panel por defecto.
	 * @return JPanel
	 */
	private JPanel getJLanguagePanel() {
		if (jLanguagePanel == null) {
			jLanguagePanel = new JPanel();
			jLanguagePanel.setBorder(new MatteBorder(1, 1, 1, 1, Color.LIGHT_GRAY));
			jLanguagePanel.setBackground(Color.WHITE);
			// Placed at the same height as lblLanguage, just to its right.
			jLanguagePanel.setBounds(134, 195, 440, 52);
		}
		return jLanguagePanel;
	}

	/**
	 * Obtiene un label. Abre la pantalla de sorteos.
	 * @return JLabel
	 */
	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel("  ...");
			label.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					// Clicking the "..." label opens the draw display window through
					// AbrirPantalla.
					AbrirPantalla();
				}
			});
			label.setForeground(Color.GRAY);
			label.setFont(new Font("Tahoma", Font.PLAIN, 18));
			label.setBounds(251, 0, 65, 45);
		}
		return label;
	}
	
}
