/*
 * Shows an HTML-formatted message in a read-only, scrollable text pane, with a single Ok button
 * underneath. Clicking Ok, or pressing Enter while it has focus, runs AsignarSi. AsignarSi sets
 * the public flags Aceptado and enEdicion and hides the dialog passed to the constructor. Code
 * holding this panel can read those flags once that dialog is hidden.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;

public class JPnlMensajeHTML extends JPanel {

	private static final long serialVersionUID = -1484939516725087464L;
	private JButton btnEnter;
	/**
	 * Host dialog that the button handler hides. It must be non-null by the time Ok is pressed, or
	 * AsignarSi throws.
	 */
	private JDialog dialog;

	 /**
	  * Starts true and only AsignarSi clears it, so false means the user has answered.
	  */
	 public Boolean enEdicion = true;
	 /**
	  * Only AsignarSi changes this, to true. Nothing here resets it.
	  */
	 public Boolean Aceptado = false;
	 private JLabel lblMensaje;
	 JTextPane txtTextoHTMLPane;
	/**
	 * Create the panel.
	 */
	public JPnlMensajeHTML(final JDialog thisdialog,String Mensaje) {
		
		dialog = thisdialog;
		
		setBackground(Color.WHITE);
		// With no layout manager, every child is placed by its own setBounds. The scroll pane
		// covers 10,11 to 688,492 and the button sits below it at y 503.
		setLayout(null);
		
		add(getBtnEnter());
		
	
		txtTextoHTMLPane = new JTextPane();
		txtTextoHTMLPane.setEditable(false);
		// The content type is set before setText so the message is parsed as HTML rather than
		// shown as raw tags.
		txtTextoHTMLPane.setContentType("text/html" ); 
		txtTextoHTMLPane.setBounds(10, 11, 678, 481);
		txtTextoHTMLPane.setText(Mensaje);

		
		// Inside the scroll pane, the viewport sizes the text pane. The scroll pane's bounds
		// therefore decide the visible area, and long messages scroll.
		JScrollPane  jsp = new JScrollPane (txtTextoHTMLPane);
		jsp.setBounds(10, 11, 678, 481);
		
		add(jsp);
		
		
		// Puts keyboard focus on Ok so an Enter keypress reaches its key listener.
		btnEnter.requestFocus();
		btnEnter.requestFocusInWindow();
		
		
	}
	
	


	/**
	 * Builds the button on the first call and returns the same instance afterwards. Both the Enter
	 * key listener and the action listener lead to AsignarSi.
	 */
	private JButton getBtnEnter() {
		if (btnEnter == null) {
			btnEnter = new JButton("Ok");
			btnEnter.setSelected(true);
			btnEnter.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						AsignarSi();
					}
				}
			});
			btnEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AsignarSi();
				}
			});
			btnEnter.setForeground(Color.WHITE);
			btnEnter.setFont(new Font("Dialog", Font.PLAIN, 24));
			btnEnter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY));
			btnEnter.setBackground(new Color(66, 139, 202));
			btnEnter.setBounds(295, 503, 118, 52);
		}
		return btnEnter;
	}
	
	
	/**
	 * Records acceptance before hiding the dialog, then clears enEdicion.
	 */
	private void AsignarSi() 
	{
		
		Aceptado = true;
		this.dialog.setVisible(false);
		enEdicion = false;
		
	}

    private JLabel getLblMensaje()
	{
	    if(lblMensaje == null) {
	    	lblMensaje = new JLabel("---");
	    	lblMensaje.setForeground(new Color(0, 102, 255));
	        lblMensaje.setFont(new Font("Tahoma", Font.BOLD, 14));
			lblMensaje.setBounds(0, 33, 457, 162);
			
	    }
        return lblMensaje;
	}	
	
}
