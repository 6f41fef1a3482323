/*
 * Shows plain report text in a read-only, word-wrapping text area in a fixed-size window with a
 * Salir button. The constructor calls initialize, which creates the static frame and adds the
 * label, button and scroll pane through lazy getters, then fills the text area. Unless the
 * configured language is DO, the label text is replaced with the LangMan entry LB_REPORTVIEWER.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;

import tools.LangMan;
import tools.Tools;

public class FrmVisorReporte {

	/**
	 * The frame is static, so it refers to the most recently constructed viewer. The Salir
	 * handler closes the frame of the viewer that owns the button.
	 */
	public  static JFrame frame;
	private JLabel lblVisorDeReporte;
	private JTextArea txtVisor;
	private JButton cmdSalir;
	private JScrollPane scrollPane;
	

	public FrmVisorReporte(String data) {
		initialize();
		// txtVisor is created by getScrollPane during initialize, so this must come after that
		// call.
		txtVisor.setText(data); 
		if (!Tools.config.getLanguage().equalsIgnoreCase("DO"))
			SetLanguage();
	}

	private void SetLanguage() {

		// Looks up the label text by key for the configured language code.
		lblVisorDeReporte.setText(LangMan.getLanguageItem("LB_REPORTVIEWER", Tools.config.getLanguage()));

	}

	private void initialize() {
		// The frame must exist before getCmdSalir runs, because the button's handler captures it.
		frame = new JFrame();
		frame.getContentPane().setBackground(Color.WHITE);
		frame.getContentPane().setLayout(null);
		frame.getContentPane().add(getLblVisorDeReporte());
		frame.getContentPane().add(getCmdSalir());
		frame.getContentPane().add(getScrollPane());
		frame.setBounds(100, 100, 450, 581);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	private JLabel getLblVisorDeReporte() {
		if (lblVisorDeReporte == null) {
			lblVisorDeReporte = new JLabel("Visor de Reporte");
			lblVisorDeReporte.setFont(new Font("Dialog", Font.BOLD, 20));
			lblVisorDeReporte.setBounds(0, 0, 362, 35);
		}
		return lblVisorDeReporte;
	}
	private JTextArea getTxtVisor() {
		if (txtVisor == null) {
			txtVisor = new JTextArea();
			txtVisor.setWrapStyleWord(true);
			txtVisor.setFont(new Font("Arial", Font.PLAIN, 16));
			txtVisor.setAutoscrolls(false);
			txtVisor.setEditable(false);
			txtVisor.setLineWrap(true);
			txtVisor.setBorder(new LineBorder(Color.ORANGE));
			txtVisor.setBounds(10, 46, 394, 430);
		}
		return txtVisor;
	}
	private JButton getCmdSalir() {
		if (cmdSalir == null) {
			cmdSalir = new JButton("Salir");
			// Captured at creation, so a later viewer that replaces the static frame does not
			// change which window this button closes.
			final JFrame owner = frame;
			cmdSalir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					owner.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(owner, WindowEvent.WINDOW_CLOSING));
				}
			});
			cmdSalir.setBounds(168, 493, 89, 39);
			
		}
		return cmdSalir;
	}
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane(getTxtVisor(),ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setBounds(10, 46, 394, 430);
		}
		return scrollPane;
	}
}
