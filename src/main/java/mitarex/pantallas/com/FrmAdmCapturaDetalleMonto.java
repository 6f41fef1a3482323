/*
 * Swing panel, shown inside a JDialog supplied by the caller, for counting cash by denomination
 * and comparing the counted total with an amount due. The constructor places eleven count fields
 * at fixed coordinates, shows the amount due, and copies any breakdown in the passed list into
 * those fields before computing the totals. Pressing Enter in a count field recomputes the counted
 * total and the difference, then moves focus to the next denomination, from 2,000 down to 1. Enter
 * on the last field, or the Aceptar button, rebuilds the breakdown list, marks it accepted and
 * hides the dialog. The caller then reads the public Desglose, Aceptado and enEdicion fields.
 */
package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import mitarex.negocio.com.TerminalesCuadreD;

import tools.MyDocumentFilter;
import tools.Tools;

public class FrmAdmCapturaDetalleMonto extends JPanel {
	private static final long serialVersionUID = -1484939516725087464L;
	public JFrame frmCapturaDetalleMonto;
	private JPanel panel;
	private JLabel label;
	private JSeparator separator;
	private JSeparator separator_1;
	private JLabel lblTicketNo;
	private JTextField txt2000;
	private JLabel lblMonto;
	private JTextField txtMontoPagar;
	private JLabel lblBilletesDe;
	private JTextField txt1000;
	private JLabel lblBilletesDe_1;
	private JTextField txt500;
	private JLabel lblBilletesDe_2;
	private JTextField txt200;
	private JLabel lblBilletesDe_3;
	private JTextField txt100;
	private JLabel lblBilletesDe_4;
	private JTextField txt50;
	private JLabel lblMonedasDe;
	private JTextField txt25;
	private JTextField txt10;
	private JLabel lblMonedasDe_1;
	private JTextField txt5;
	private JLabel lblMonedasDe_2;
	private JTextField txt1;
	private JLabel lblMonedasDe_3;
	private JLabel lblMonedasDe_4;
	private JTextField txt20;
	private JLabel lblInicio;
	String[] arrDatoFecha = {};
	/**
	 * Starts as the caller's list. AplicarDetalle replaces it with a newly built list instead of
	 * changing the original, so the caller must read this field again after the dialog closes to
	 * see the accepted breakdown.
	 */
	public ArrayList<TerminalesCuadreD>Desglose;
	/**
	 * Dialog passed in by the caller; AplicarDetalle hides it once the breakdown is accepted.
	 */
	private JDialog dialog;
	/**
	 * True until a breakdown is accepted; AplicarDetalle sets it to false as its last step, after
	 * hiding the dialog.
	 */
	public Boolean enEdicion = true;
	/**
	 * Set to true only by an AplicarDetalle that completes; a parse failure or the Limpiar button
	 * leaves it unchanged.
	 */
	public Boolean Aceptado = false;
	private JButton cmdAceptar;
	private JButton cmdLimpiar;
	private JLabel label_1;
	private JTextField txtMontoCaja;
	private JLabel label_2;
	private JTextField txtDiferencia;

	/**
	 * Shows message in a JOptionPane whose icon and title depend on tipomensaje: 1 for error, 2
	 * for plain information, 3 for warning; any other value shows nothing. Callers here pass
	 * Tools.MENSAJE_ERROR, so the case that runs depends on that constant's value. A null
	 * tipomensaje throws when the switch unboxes it.
	 */
	private void mostrarMensaje(String message, Integer tipomensaje) {
		switch (tipomensaje) {
		case 1:
			JOptionPane.showMessageDialog(frmCapturaDetalleMonto, message, "Mensaje Error", JOptionPane.ERROR_MESSAGE);
			break;
		case 2:
			JOptionPane.showMessageDialog(frmCapturaDetalleMonto, message);
			break;
		case 3:
			JOptionPane.showMessageDialog(frmCapturaDetalleMonto, message, "Mensaje de Advertencia",
					JOptionPane.WARNING_MESSAGE);
			break;
		}

	}

	/**
	 * Every component getter runs inside add(...) before Desglose is stored and before
	 * PopularDesglose. PopularDesglose writes into the count fields and CalcularMontoCaja reads
	 * txtMontoPagar, so moving those calls ahead of the add(...) calls would make them fail on
	 * null fields.
	 */
	public FrmAdmCapturaDetalleMonto(ArrayList<TerminalesCuadreD>detalleDesglose, JDialog thisdialog, Double montoPagar) {
		dialog = thisdialog;
		setBackground(Color.WHITE);
		setLayout(null);
		add(getPanel());
		add(getSeparator());
		add(getSeparator_1());
		add(getLblTicketNo());
		add(getTxt2000());
		add(getLblMonto());
		add(getTxtMontoPagar());
		add(getLblBilletesDe());
		add(getTxt1000());
		add(getLblBilletesDe_1());
		add(getTxt500());
		add(getLblBilletesDe_2());
		add(getTxt200());
		add(getLblBilletesDe_3());
		add(getTxt100());
		add(getLblBilletesDe_4());
		add(getTxt50());
		add(getLblMonedasDe());
		add(getTxt25());
		add(getTxt10());
		add(getLblMonedasDe_1());
		add(getTxt5());
		add(getLblMonedasDe_2());
		add(getTxt1());
		add(getLblMonedasDe_3());
		add(getLblMonedasDe_4());
		add(getTxt20());
		add(getLblInicio());
		add(getCmdAceptar());
		add(getCmdLimpiar());
		add(getLabel_1());
		add(getTxtMontoCaja());
		add(getLabel_2());
		add(getTxtDiferencia());
		Desglose = detalleDesglose;		
		// Set before PopularDesglose because CalcularMontoCaja parses this text to compute the
		// difference.
		txtMontoPagar.setText(Tools.formatMonto(montoPagar));
		PopularDesglose();
	}	

	/**
	 * Copies each entry's quantity into the field for its denomination, picking the field by the
	 * amount truncated to an int. An amount of 20.0 fills txt20, while 0.5 truncates to 0, matches
	 * no case and is ignored. Quantities are truncated too, so 3.9 shows as "3". When two entries
	 * share a denomination, the later one overwrites the earlier. Any exception, including one
	 * from a null Desglose, stops the loop, skips the total calculation and appears as an error
	 * dialog; fields already filled keep their values.
	 */
	private void PopularDesglose() {
		try {			
			for (TerminalesCuadreD objdet : Desglose) {
				switch (objdet.getMonto().intValue()) {
				case 1:
					txt1.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 5:
					txt5.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 10:
					txt10.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 20:
					txt20.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 25:
					txt25.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 50:
					txt50.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 100:
					txt100.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 200:
					txt200.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 500:
					txt500.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 1000:
					txt1000.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				case 2000:
					txt2000.setText(String.valueOf(objdet.getCantidad().intValue()));
					break;
				default:
					break;
				}				
			}
			// Runs once after all fields are filled, so the counted total and difference reflect
			// the loaded breakdown. Denominations missing from the list leave their fields empty,
			// and empty fields count as zero.
			CalcularMontoCaja();
		}catch(Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	/**
	 * Recomputes the totals, then builds a new list with one entry per non-empty field, in
	 * denomination order from 2,000 down to 1. A field holding "0" still produces an entry with
	 * quantity 0; an empty field produces none. For example, 2 in txt1000 and 3 in txt25 give two
	 * entries, (2, 1000.0) then (3, 25.0). Only after every field parses does it publish the list,
	 * set Aceptado, hide the dialog and clear enEdicion. A parse error shows a message and leaves
	 * the previous Desglose, the flags and the open dialog untouched.
	 */
	private void AplicarDetalle() {
		ArrayList<TerminalesCuadreD>lstDesglose = new ArrayList<TerminalesCuadreD>();
		TerminalesCuadreD Objd = new TerminalesCuadreD();
		try {
			// Called first so that an unparseable field fails here, before any state changes, and
			// so the displayed totals match what is accepted.
			CalcularMontoCaja();
			// A fresh object is created before each denomination, so entries in the list never
			// share one instance.
			Objd = new TerminalesCuadreD();
			if(!txt2000.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt2000.getText()));
				Objd.setMonto(2000.0);
				lstDesglose.add(Objd);
				
			}
			Objd = new TerminalesCuadreD();
			if(!txt1000.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt1000.getText()));
				Objd.setMonto(1000.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt500.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt500.getText()));
				Objd.setMonto(500.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt200.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt200.getText()));
				Objd.setMonto(200.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt100.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt100.getText()));
				Objd.setMonto(100.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt50.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt50.getText()));
				Objd.setMonto(50.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt25.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt25.getText()));
				Objd.setMonto(25.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt20.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt20.getText()));
				Objd.setMonto(20.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt10.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt10.getText()));
				Objd.setMonto(10.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt5.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt5.getText()));
				Objd.setMonto(5.0);
				lstDesglose.add(Objd);
			}
			Objd = new TerminalesCuadreD();
			if(!txt1.getText().isEmpty()) {
				Objd.setCantidad(Double.parseDouble(txt1.getText()));
				Objd.setMonto(1.0);
				lstDesglose.add(Objd);
			}
			// Replaces the field's reference; the list passed to the constructor is not modified.
			Desglose = lstDesglose;
			Aceptado = true;
			// For a modal dialog, hiding it returns control to the code that called
			// setVisible(true) on it, which can then read Desglose and Aceptado.
			dialog.setVisible(false);
			enEdicion = false;
			
		}catch(Exception e) {
			mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR);
		}
	}
	
	/**
	 * Returns a uniformly chosen integer in the inclusive range min to max. For min 1 and max 6,
	 * nextInt(6) yields 0 to 5, and adding 1 gives 1 to 6; equal bounds always return min. A new
	 * Random is created on every call. If max is less than min, the bound passed to nextInt is
	 * zero or negative, and nextInt throws IllegalArgumentException.
	 */
	public static Integer  randInt(int min, int max) {
        Random rand = new Random();
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }
	/**
	 * Adds count times face value over every non-empty field, treating an empty field as zero,
	 * then writes the total and the amount due minus that total. Example: 2 in txt1000 and 3 in
	 * txt25 give 2,000 + 75 = 2,075; with an amount due of 2,100 the difference is 25, and
	 * counting more than is due makes it negative. Parse failures are not caught here and
	 * propagate to the caller.
	 */
	private void CalcularMontoCaja() {
		Double monto = 0.0;
		if(!txt2000.getText().isEmpty()) {
			monto += Double.parseDouble(txt2000.getText())*2000.0;
		}
		if(!txt1000.getText().isEmpty()) {
			monto += Double.parseDouble(txt1000.getText())*1000.0;
		}
		if(!txt500.getText().isEmpty()) {
			monto += Double.parseDouble(txt500.getText())*500.0;
		}
		if(!txt200.getText().isEmpty()) {
			monto += Double.parseDouble(txt200.getText())*200.0;
		}
		if(!txt100.getText().isEmpty()) {
			monto += Double.parseDouble(txt100.getText())*100.0;
		}
		if(!txt50.getText().isEmpty()) {
			monto += Double.parseDouble(txt50.getText())*50.0;
		}
		if(!txt25.getText().isEmpty()) {
			monto += Double.parseDouble(txt25.getText())*25.0;
		}
		if(!txt20.getText().isEmpty()) {
			monto += Double.parseDouble(txt20.getText())*20.0;
		}
		if(!txt10.getText().isEmpty()) {
			monto += Double.parseDouble(txt10.getText())*10.0;
		}
		if(!txt5.getText().isEmpty()) {
			monto += Double.parseDouble(txt5.getText())*5.0;
		}
		if(!txt1.getText().isEmpty()) {
			monto += Double.parseDouble(txt1.getText())*1.0;
		}
		txtMontoCaja.setText(Tools.formatMonto(monto));
		// The displayed amount due is turned back into a number after every ',' and '$' character
		// is removed, so text such as "$2,100.00" parses as 2100.0. Any other non-numeric
		// character left in it makes parseDouble throw.
		txtDiferencia.setText(Tools.formatMonto(Double.parseDouble(txtMontoPagar.getText().replace(",", "").replace("$", ""))-monto));
	}
	/**
	 * Fixed-size panel in the top-left corner that holds the logo label.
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
	 * Clears only the on-screen counts and the counted total, and recomputes the difference.
	 * Desglose and Aceptado stay as they were until the breakdown is accepted again.
	 */
	private void Limpiar() {
		txt2000.setText("");
		txt1000.setText("");
		txt500.setText("");
		txt200.setText("");
		txt100.setText("");
		txt50.setText("");
		txt25.setText("");
		txt20.setText("");
		txt10.setText("");
		txt5.setText("");
		txt1.setText("");
		// This text is replaced at once by the formatted zero that CalcularMontoCaja writes, and
		// the difference then equals the full amount due.
		txtMontoCaja.setText("0.0");
		CalcularMontoCaja();
		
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
			separator_1.setBounds(10, 68, 748, 9);
		}
		return separator_1;
	}
	/**
	 * Despite its name, this label captions the 2,000 field on the same row.
	 */
	private JLabel getLblTicketNo() {
		if (lblTicketNo == null) {
			lblTicketNo = new JLabel("Billetes de 2,000");
			lblTicketNo.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblTicketNo.setBounds(10, 98, 132, 35);
		}
		return lblTicketNo;
	}
	private JTextField getTxt2000() {
		if (txt2000 == null) {
			txt2000 = new JTextField();
			// Enter here recomputes the totals and moves focus to txt1000. Each count field's
			// listener continues the chain through 1,000, 500, 200, 100, 50, 25, 20, 10, 5 and 1,
			// and Enter on txt1 accepts the breakdown.
			txt2000.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt1000.requestFocus();
						 
					}
				}
			});
			txt2000.setFont(new Font("Dialog", Font.PLAIN, 18));
			((AbstractDocument) txt2000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt2000.setColumns(10);
			// The bill counts for 2,000 to 50 form a column at x 138. The 25, 20, 10, 5 and 1
			// fields form a second column at x 432, and the totals a third at x 593. Because the
			// panel has a null layout, these bounds are the only positioning.
			txt2000.setBounds(138, 98, 140, 39);
		}
		return txt2000;
	}
	private JLabel getLblMonto() {
		if (lblMonto == null) {
			lblMonto = new JLabel("Monto Pagar");
			lblMonto.setFont(new Font("Dialog", Font.BOLD, 17));
			lblMonto.setBounds(593, 98, 150, 35);
		}
		return lblMonto;
	}
	/**
	 * Read-only display of the amount due. CalcularMontoCaja subtracts from its text, not from a
	 * stored number, so the text must still parse once ',' and '$' are removed.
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
			txtMontoPagar.setBounds(593, 135, 145, 39);
		}
		return txtMontoPagar;
	}
	private JLabel getLblBilletesDe() {
		if (lblBilletesDe == null) {
			lblBilletesDe = new JLabel("Billetes de 1,000");
			lblBilletesDe.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe.setBounds(10, 142, 132, 35);
		}
		return lblBilletesDe;
	}
	private JTextField getTxt1000() {
		if (txt1000 == null) {
			txt1000 = new JTextField();
			((AbstractDocument) txt1000.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt1000.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {						
						 CalcularMontoCaja(); 
						 txt500.requestFocus();
					}
				}
			});
			txt1000.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt1000.setColumns(10);
			txt1000.setBounds(138, 139, 140, 39);
		}
		return txt1000;
	}
	private JLabel getLblBilletesDe_1() {
		if (lblBilletesDe_1 == null) {
			lblBilletesDe_1 = new JLabel("Billetes de 500");
			lblBilletesDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_1.setBounds(10, 183, 132, 35);
		}
		return lblBilletesDe_1;
	}
	private JTextField getTxt500() {
		if (txt500 == null) {
			txt500 = new JTextField();
			((AbstractDocument) txt500.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt500.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt200.requestFocus();
						 
					}
				}
			});
			txt500.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt500.setColumns(10);
			txt500.setBounds(138, 183, 140, 39);
		}
		return txt500;
	}
	private JLabel getLblBilletesDe_2() {
		if (lblBilletesDe_2 == null) {
			lblBilletesDe_2 = new JLabel("Billetes de 200");
			lblBilletesDe_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_2.setBounds(10, 224, 132, 35);
		}
		return lblBilletesDe_2;
	}
	private JTextField getTxt200() {
		if (txt200 == null) {
			txt200 = new JTextField();
			((AbstractDocument) txt200.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt200.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt100.requestFocus();
						 
					}
				}
			});
			txt200.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt200.setColumns(10);
			txt200.setBounds(138, 224, 140, 39);
		}
		return txt200;
	}
	private JLabel getLblBilletesDe_3() {
		if (lblBilletesDe_3 == null) {
			lblBilletesDe_3 = new JLabel("Billetes de 100");
			lblBilletesDe_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_3.setBounds(10, 265, 132, 35);
		}
		return lblBilletesDe_3;
	}
	private JTextField getTxt100() {
		if (txt100 == null) {
			txt100 = new JTextField();
			((AbstractDocument) txt100.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt100.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt50.requestFocus();
						 
					}
				}
			});
			txt100.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt100.setColumns(10);
			txt100.setBounds(138, 265, 140, 39);
		}
		return txt100;
	}
	private JLabel getLblBilletesDe_4() {
		if (lblBilletesDe_4 == null) {
			lblBilletesDe_4 = new JLabel("Billetes de 50");
			lblBilletesDe_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblBilletesDe_4.setBounds(10, 307, 132, 35);
		}
		return lblBilletesDe_4;
	}
	private JTextField getTxt50() {
		if (txt50 == null) {
			txt50 = new JTextField();
			((AbstractDocument) txt50.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt50.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt25.requestFocus();
						 
					}
				}
			});
			txt50.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt50.setColumns(10);
			txt50.setBounds(138, 307, 140, 39);
		}
		return txt50;
	}
	private JLabel getLblMonedasDe() {
		if (lblMonedasDe == null) {
			lblMonedasDe = new JLabel("Monedas de 25");
			lblMonedasDe.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe.setBounds(304, 98, 132, 35);
		}
		return lblMonedasDe;
	}
	private JTextField getTxt25() {
		if (txt25 == null) {
			txt25 = new JTextField();
			((AbstractDocument) txt25.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt25.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  // Focus goes from the 25 field to the 20 field, which sits between 25
						  // and 10 in the second column.
						  txt20.requestFocus();
						 
					}
				}
			});
			txt25.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt25.setColumns(10);
			txt25.setBounds(432, 98, 140, 39);
		}
		return txt25;
	}
	private JTextField getTxt10() {
		if (txt10 == null) {
			txt10 = new JTextField();
			((AbstractDocument) txt10.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt10.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt5.requestFocus();
						 
					}
				}
			});
			txt10.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt10.setColumns(10);
			txt10.setBounds(432, 180, 140, 39);
		}
		return txt10;
	}
	private JLabel getLblMonedasDe_1() {
		if (lblMonedasDe_1 == null) {
			lblMonedasDe_1 = new JLabel("Monedas de 10");
			lblMonedasDe_1.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_1.setBounds(304, 180, 132, 35);
		}
		return lblMonedasDe_1;
	}
	private JTextField getTxt5() {
		if (txt5 == null) {
			txt5 = new JTextField();
			((AbstractDocument) txt5.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt5.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  CalcularMontoCaja(); 
						  txt1.requestFocus();
						 
					}
				}
			});
			txt5.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt5.setColumns(10);
			txt5.setBounds(432, 221, 140, 39);
		}
		return txt5;
	}
	private JLabel getLblMonedasDe_2() {
		if (lblMonedasDe_2 == null) {
			lblMonedasDe_2 = new JLabel("Monedas de 5");
			lblMonedasDe_2.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_2.setBounds(304, 221, 132, 35);
		}
		return lblMonedasDe_2;
	}
	private JTextField getTxt1() {
		if (txt1 == null) {
			txt1 = new JTextField();
			((AbstractDocument) txt1.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt1.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						  // The total is computed here and again inside AplicarDetalle. Both
						  // passes give the same result, since no field changes in between.
						  CalcularMontoCaja(); 
						  AplicarDetalle();
						 
					}
				}
			});
			txt1.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt1.setColumns(10);
			txt1.setBounds(432, 262, 140, 39);
		}
		return txt1;
	}
	private JLabel getLblMonedasDe_3() {
		if (lblMonedasDe_3 == null) {
			lblMonedasDe_3 = new JLabel("Monedas de 1");
			lblMonedasDe_3.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_3.setBounds(304, 262, 132, 35);
		}
		return lblMonedasDe_3;
	}
	/**
	 * Despite its name, this label reads "Billetes de 20" and captions txt20 in the second column.
	 */
	private JLabel getLblMonedasDe_4() {
		if (lblMonedasDe_4 == null) {
			lblMonedasDe_4 = new JLabel("Billetes de 20");
			lblMonedasDe_4.setFont(new Font("Dialog", Font.PLAIN, 14));
			lblMonedasDe_4.setBounds(304, 143, 132, 35);
		}
		return lblMonedasDe_4;
	}
	private JTextField getTxt20() {
		if (txt20 == null) {
			txt20 = new JTextField();
			((AbstractDocument) txt20.getDocument()).setDocumentFilter(new MyDocumentFilter(10));
			txt20.addKeyListener(new KeyAdapter() {
				@Override
				public void keyReleased(KeyEvent evento) {
					if(evento.getKeyCode()== KeyEvent.VK_ENTER) {
						
						// Unlike the other fields, this listener moves focus before recomputing.
						// The order doesn't change the totals, which depend only on the field
						// text.
						txt10.requestFocus();	
						CalcularMontoCaja();
						
						 
					}
				}
			});
			txt20.setFont(new Font("Dialog", Font.PLAIN, 18));
			txt20.setColumns(10);
			txt20.setBounds(432, 139, 140, 39);
		}
		return txt20;
	}
	private JLabel getLblInicio() {
		if (lblInicio == null) {
			lblInicio = new JLabel("Capturar Desglose de Efectivo");
			lblInicio.setForeground(Color.GRAY);
			lblInicio.setFont(new Font("Dialog", Font.BOLD, 16));
			lblInicio.setBounds(499, 0, 259, 23);
		}
		return lblInicio;
	}
	private JButton getCmdAceptar() {
		if (cmdAceptar == null) {
			cmdAceptar = new JButton("Aceptar");
			cmdAceptar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
				// Runs the same acceptance as Enter on txt1, without the extra recomputation that
				// listener does first.
				AplicarDetalle();
				}
			});
			cmdAceptar.setBackground(Color.WHITE);
			cmdAceptar.setBounds(167, 356, 185, 49);
		}
		return cmdAceptar;
	}
	private JButton getCmdLimpiar() {
		if (cmdLimpiar == null) {
			cmdLimpiar = new JButton("Limpiar");
			cmdLimpiar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					// Resets the on-screen counts only; the dialog stays open.
					Limpiar();
				}
			});
			cmdLimpiar.setBackground(Color.WHITE);
			cmdLimpiar.setBounds(356, 356, 185, 49);
		}
		return cmdLimpiar;
	}
	private JLabel getLabel_1() {
		if (label_1 == null) {
			label_1 = new JLabel("Monto en Caja");
			label_1.setFont(new Font("Dialog", Font.BOLD, 17));
			label_1.setBounds(593, 183, 150, 35);
		}
		return label_1;
	}
	/**
	 * Read-only counted total, rewritten by CalcularMontoCaja. Its "0.00" starting text is
	 * replaced when the constructor's PopularDesglose computes the totals.
	 */
	private JTextField getTxtMontoCaja() {
		if (txtMontoCaja == null) {
			txtMontoCaja = new JTextField();
			txtMontoCaja.setText("0.00");
			txtMontoCaja.setForeground(Color.ORANGE);
			txtMontoCaja.setFont(new Font("Dialog", Font.BOLD, 22));
			txtMontoCaja.setEditable(false);
			txtMontoCaja.setColumns(10);
			txtMontoCaja.setBackground(Color.DARK_GRAY);
			txtMontoCaja.setBounds(593, 220, 145, 39);
		}
		return txtMontoCaja;
	}
	private JLabel getLabel_2() {
		if (label_2 == null) {
			label_2 = new JLabel("Diferencia");
			label_2.setFont(new Font("Dialog", Font.BOLD, 17));
			label_2.setBounds(593, 265, 150, 35);
		}
		return label_2;
	}
	/**
	 * Read-only amount due minus counted total, shown in red. A positive value means less cash was
	 * counted than is due; a negative value means more.
	 */
	private JTextField getTxtDiferencia() {
		if (txtDiferencia == null) {
			txtDiferencia = new JTextField();
			txtDiferencia.setText("0.00");
			txtDiferencia.setForeground(Color.RED);
			txtDiferencia.setFont(new Font("Dialog", Font.BOLD, 22));
			txtDiferencia.setEditable(false);
			txtDiferencia.setColumns(10);
			txtDiferencia.setBackground(SystemColor.menu);
			txtDiferencia.setBounds(593, 311, 145, 39);
		}
		return txtDiferencia;
	}
}
