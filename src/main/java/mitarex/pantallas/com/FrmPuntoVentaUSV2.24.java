package mitarex.pantallas.com;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import mitarex.logic.com.TicketsTableModel;
import mitarex.negocio.com.JugadaGeneric;
import mitarex.negocio.com.LoteriaHelper;
import mitarex.negocio.com.WebServiceHelper;

import org.ksoap2.serialization.SoapObject;

import special.games.DirectoTableModel;
import special.games.PaleTripletaTableModel;
import special.games.Pick3TableModel;
import special.games.Pick4Pick5TableModel;
import tools.LangMan;
import tools.Tools;

// This file shows one section of the FrmPuntoVentaUSV2 class. This section handles the lottery
// checkboxes, copying and reprinting tickets, and recalculating the amounts of the sale.
// Members used by this section and declared elsewhere in the class:
//   private void mostrarMensaje(String message, Integer tipomensaje, String messageCode)
//   public String crearDataToPrint(SoapObject Obj, Boolean reImpresion, Boolean anulacion) throws Exception
//   private String chkTipoLoteriaGetCurrent()
//   private void calcularMontoTotalINT()
//   private void chkLoteriaOnChange(String idLoteria)
//   private String copiarJugadasINT(SoapObject Obj, ArrayList<JugadaGeneric> jugadasParametro) throws Exception
//   private void AgregarJugadaINT(LoteriaHelper loteriamulti)
//   private void AgregarDetalleJugada(Integer IdProducto, LoteriaHelper loteria, LoteriaHelper loteria2, String numero, String monto, Double disponible, Boolean combinar, String combinacionEspecial)
public class FrmPuntoVentaUSV2 {

	public static JFrame frmPuntoDeVenta;

	private JTextField txtNumeroINT;

	private JCheckBox chkLoteriaINT = null;
	private JCheckBox[] arrchkLoteriaINT;
	private JCheckBox[] arrchkLoteriaCombiINT;
	private ArrayList<LoteriaHelper> arrLoterias;
	private ArrayList<LoteriaHelper> arrLoteriasCombinada;

	private JComboBox<String> cboTickets;
	private JPanel pnlLoteriasINT;
	private JPanel pnlLoteriaCombinadaINT;
	private JTextField txtMontoINT;
	private JTextField txtMontoTotalINT;
	PaleTripletaTableModel paleTripletaModelINT;
	DirectoTableModel quinielaModelINT;
	Pick3TableModel pick3ModelINT;
	Pick4Pick5TableModel pick4ModelINT;
	TicketsTableModel ticketModel = new TicketsTableModel();
	
	private Map<Integer, JCheckBox> shortcutsLoteriaINT;

    /**
     * Returns the first selected lottery in the combined panel. If nothing is selected or the id
     * is not in arrLoteriasCombinada, it returns a new empty LoteriaHelper, never null.
     */
    private LoteriaHelper chkLoteriaGetLoteria1() {
        Integer loteriaID = 0; LoteriaHelper result = new LoteriaHelper();

        for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
            if(chkLoteriaINT.isSelected()) {
                loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
                for (LoteriaHelper lot : arrLoteriasCombinada) {
                    if(Objects.equals(lot.getIdLoteria(), loteriaID)) {
                        result = lot;
                        break;
                    }
                }
                break;
            }
        }
        return result;
    }

    private LoteriaHelper chkLoteriaGetLoteria2(Integer loteriaID1) {
        Integer loteriaID = 0; LoteriaHelper result = new LoteriaHelper();

        for (JCheckBox chkLoteriaINT : arrchkLoteriaCombiINT) {
            // Returns the first selected combined lottery whose id differs from loteriaID1.
            // loteriaID1 is unboxed for the != comparison, so it must not be null.
            if(chkLoteriaINT.isSelected() && Integer.parseInt(chkLoteriaINT.getName().replace("chk", "")) != loteriaID1) {
                loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
                for (LoteriaHelper lot : arrLoteriasCombinada) {
                    if(Objects.equals(lot.getIdLoteria(), loteriaID)) {
                        result = lot;
                        break;
                    }
                }
                break;
            }
        }
        return result;
    }
    /**
     * Looks a lottery up by id in arrLoterias. If the id is not found, it returns a new empty
     * LoteriaHelper rather than null.
     */
    private LoteriaHelper getLoteria(Integer loteria) {
        LoteriaHelper result = new LoteriaHelper();
        for (LoteriaHelper lot : arrLoterias) {
            if(Objects.equals(lot.getIdLoteria(), loteria)) {
                result = lot;
                break;
            }
        }
        return result;
    }

    /**
     * Adds the current play once for every selected lottery checkbox. There is no break, so every
     * entry in arrLoterias with a matching id gets the play.
     */
    private void AddMultiLoteria() {
    	Integer loteriaID = 0; new LoteriaHelper();
    	
   	   	for (JCheckBox chkLoteriaINT : arrchkLoteriaINT) {
   	   		if(chkLoteriaINT.isSelected()) {
   	   			loteriaID = Integer.parseInt(chkLoteriaINT.getName().replace("chk", ""));
   	   			for (LoteriaHelper lot : arrLoterias) {
					if(Objects.equals(lot.getIdLoteria(), loteriaID)) {
						AgregarJugadaINT(lot);
					}
				}
   	   		}
   	   	}
    }

    /**
     * Rebuilds the combined-lottery checkboxes used for super palé. When bolSuperPale is false,
     * the panel is only cleared and no checkbox is created.
     */
    private void LlenarChecksLotCombINT(Boolean bolSuperPale){
        if (pnlLoteriaCombinadaINT != null){
            pnlLoteriaCombinadaINT.removeAll();
            pnlLoteriaCombinadaINT.repaint();
        }

        new Font("Dialog", Font.PLAIN, 15);

        try{
            if (bolSuperPale == true) {
                arrchkLoteriaCombiINT = new JCheckBox[0]; arrLoteriasCombinada = new ArrayList<LoteriaHelper>();
                // arrLoteriasCombinada becomes the same list object as arrLoterias, not a copy.
                arrLoteriasCombinada = arrLoterias;

                arrchkLoteriaCombiINT = new JCheckBox[arrLoteriasCombinada.size()];

                for (Integer idx = 0; idx <= arrLoteriasCombinada.size() - 1; idx++) {
                    chkLoteriaINT = new JCheckBox();
                    chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 15));
                    chkLoteriaINT.setForeground(Color.WHITE);
                    if( idx % 2 == 0 ) {
                        chkLoteriaINT.setBackground(new Color(66, 139, 202));
                    } else {
                        chkLoteriaINT.setBackground(new Color(255, 114, 0));
                    }
                    chkLoteriaINT.setName("chk" + arrLoteriasCombinada.get(idx).getIdLoteria().toString());
                    chkLoteriaINT.setText(arrLoteriasCombinada.get(idx).getDescripcion());
                    chkLoteriaINT.setVisible(true);

                    // The first two lotteries start selected, so a super palé has its two
                    // lotteries chosen by default.
                    if (idx == 0) {
                        chkLoteriaINT.setLocation(0, 5);
                        chkLoteriaINT.setSelected(true);
                    } else {
                        chkLoteriaINT.setLocation(idx * 5, 5);
                    }
                    if (idx == 1) {
                        chkLoteriaINT.setSelected(true);
                    }
                    // Any toggle changes which lotteries the play covers, so the total is
                    // recalculated.
                    chkLoteriaINT.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e){
                            calcularMontoTotalINT();
                        }
                    });
                    if (pnlLoteriaCombinadaINT != null) {
                        pnlLoteriaCombinadaINT.add(chkLoteriaINT);
                    }

                    arrchkLoteriaCombiINT[idx] = chkLoteriaINT;
                }

            }

            if (pnlLoteriaCombinadaINT != null) {
                pnlLoteriaCombinadaINT.updateUI();
                pnlLoteriaCombinadaINT.setEnabled(true);
                calcularMontoTotalINT();
            }

        }catch (Exception e){
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
}
    }

    private void BuscarTicketCopiarINT(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;
        Integer tipoProducto = 0;
        String IdTicket = "";

        Object[] options = {"Si", "No"};

        // "Si" (index 0) copies the last ticket and "No" (index 1) asks for a ticket. Closing the
        // dialog returns -1 and does nothing.
        Integer opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta,
                "Desea copiar el último ticket?", "Copiando ticket",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        // Product type 1 and type 2 use different service calls below. Any other value finds no
        // ticket by serial and copies nothing by number.
        tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());

        if (opcion == 0){
            try {
                // The current sale is cleared before the last ticket's plays are loaded into it.
                LimpiarINT();
                ObjResult = Obj.BuscarUltimoTicket(tipoProducto);
                if(ObjResult != null){
                    copiarJugadasINT(ObjResult, null);
                }else{
                    mostrarMensaje("No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
                }
            }catch (Exception e){
                mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
            }
        }else if (opcion == 1){
            String entrada = JOptionPane.showInputDialog(
                    frmPuntoDeVenta,
                    "Cual es el número o serial del ticket a copiar? ",
                    "",
                    JOptionPane.INFORMATION_MESSAGE);

            // Numeric input is taken as the ticket number. Any other input is treated as a serial
            // and resolved to a ticket id by the service for the current product type.
            if (Tools.isNumeric(entrada)) {
                IdTicket = entrada;
            }else{
                //Si no me enviaron un valor numérico
                try {
                    if(tipoProducto == 1){
                        IdTicket = Obj.BuscarTicketsId(entrada);
                    }else if (tipoProducto == 2){
                        IdTicket = Obj.BuscarTicketsIdLot(entrada);
                    }
                }catch (Exception e){
                    mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
                }
            }

            // If the serial lookup produced an id, that id replaces what was typed.
            if (!IdTicket.isEmpty()){
                entrada = IdTicket;
            }

            if (entrada != null && !entrada.isEmpty()) {
                Integer valor = Integer.valueOf(entrada);

                // Zero and negative numbers are ignored without a message.
                if (valor > 0){
                    try {
                        if(tipoProducto == 1){
                            ObjResult = Obj.CopiarTicket(valor.toString());
                        }else if(tipoProducto == 2){
                            ObjResult = Obj.CopiarTicketLot(valor.toString());
                        }
                        if(ObjResult != null){
                            copiarJugadasINT(ObjResult, null);
                        }else{
                            mostrarMensaje( "No se encontro el ticket deseado", Tools.MENSAJE_ERROR, "");
                        }
                    }catch (Exception ex){
                        mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
                    }
                }
            }
        }
    }

    /**
     * Same flow as BuscarTicketCopiarINT, but with language-file texts and no product type. The
     * last ticket is found without a type, and copying by number always uses CopiarTicket.
     */
    private void BuscarTicketCopiarINTVSol(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;

        Object[] options = {"Si", "No"};

        Integer opcion = JOptionPane.showOptionDialog(frmPuntoDeVenta,
                LangMan.getLanguageItem("MSG0042", Tools.config.getLanguage()), LangMan.getLanguageItem("MSG0043", Tools.config.getLanguage()),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        if (opcion == 0){
            try {
                LimpiarINT();
                ObjResult = Obj.BuscarUltimoTicket();
                if(ObjResult != null){
                    copiarJugadasINT(ObjResult, null);
                }else{
                    mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
                }
            }catch (Exception e){
                mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
            }
        }else if (opcion == 1){
            String entrada = JOptionPane.showInputDialog(
                    frmPuntoDeVenta,
                    LangMan.getLanguageItem("MSG0044", Tools.config.getLanguage()),
                    "",
                    JOptionPane.INFORMATION_MESSAGE);
            // Cancelling the input dialog gives null, and empty input is also skipped.
            if (entrada != null && !entrada.isEmpty()) {
                Integer valor = Integer.valueOf(entrada);

                if (valor > 0){
                    try {
                        ObjResult = Obj.CopiarTicket(valor.toString());

                        if(ObjResult != null){
                            copiarJugadasINT(ObjResult, null);
                        }else{
                            mostrarMensaje("", Tools.MENSAJE_ERROR, "MSG0001");
                        }
                    }catch (Exception ex){
                        mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
                    }
                }
            }
        }
    }

    private void ReimprimirTicket(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;
        Integer idx = 0;
        try {
            // The combo index is used directly as an index into ticketModel.dataTickets, so both
            // must list tickets in the same order. With nothing selected the index is -1, and the
            // resulting exception is shown as an error message.
            idx = cboTickets.getSelectedIndex();
            ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(idx).getNumero().toString());
            if (ObjResult != null) {
                // true, false formats a reprint, not a void slip.
                String dataToPrint = crearDataToPrint(ObjResult, true,false);
                Tools.printData(dataToPrint);
                mostrarMensaje( "Ticket Reimpreso satisfactoriamente", Tools.MENSAJE_INFO,"");
            }else{
                mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0001");
            }
        }catch (Exception ex){
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }

    }

    /**
     * Fetches the selected ticket for the current product type and prints it as a voided ticket
     * (true, true). Besides the fetch, no other service call is made here.
     */
    private void ImprimeAnulacionTicket(){
        WebServiceHelper Obj = new WebServiceHelper();
        SoapObject ObjResult = null;
        Integer idx = 0;
        Integer tipoProducto = 0;

        try {
            tipoProducto = Integer.parseInt(chkTipoLoteriaGetCurrent());
            idx = cboTickets.getSelectedIndex();
            if(tipoProducto == 1){
                ObjResult = Obj.CopiarTicket(ticketModel.dataTickets.get(idx).getNumero().toString());
            }else if(tipoProducto == 2){
                ObjResult = Obj.CopiarTicketLot(ticketModel.dataTickets.get(idx).getNumero().toString());
            }
            if (ObjResult != null) {
                // If the product type is neither 1 nor 2, ObjResult stays null and the MSG0001
                // error is shown.
                String dataToPrint = crearDataToPrint(ObjResult, true,true);
                Tools.printData(dataToPrint);
                mostrarMensaje( "Ticket Anulado satisfactoriamente", Tools.MENSAJE_INFO,"");
            }else{
                mostrarMensaje("",Tools.MENSAJE_ERROR, "MSG0001");
            }
        }catch (Exception ex){
            mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
        }

    }

    /**
     * Clears the entry fields and all four play tables. It also resets the shared
     * Tools.IdPreTicket to 0 so the next sale does not carry the previous pre-ticket id.
     */
    private void LimpiarINT(){
        txtMontoINT.setText(""); txtMontoTotalINT.setText(""); txtNumeroINT.setText("");
        quinielaModelINT.Clear(); paleTripletaModelINT.Clear();
        pick3ModelINT.Clear(); pick4ModelINT.Clear(); txtNumeroINT.requestFocus();
        Tools.IdPreTicket = 0;
    }

    private void LlenarChecksLot(){
        WebServiceHelper ObjSer = new WebServiceHelper();
        if (pnlLoteriasINT != null){
            pnlLoteriasINT.removeAll();
            pnlLoteriasINT.repaint();
        }

        new Font("Dialog", Font.PLAIN, 15);

        try{
            arrchkLoteriaINT = new JCheckBox[0]; arrLoterias = new ArrayList<LoteriaHelper>();
            // The list comes from the service on every call, and the checkboxes are rebuilt from
            // scratch to match it.
            arrLoterias = ObjSer.BuscarLoteriasDisponiblesLot(false);
            arrchkLoteriaINT = new JCheckBox[arrLoterias.size()];

            Integer idx = 0;
            for (idx = 0; idx <= arrLoterias.size() - 1; idx++) {
                chkLoteriaINT = new JCheckBox();
                // Every lottery checkbox is named "chk" plus the lottery id. The other methods
                // strip "chk" and parse the rest with Integer.parseInt, so the name must stay in
                // this form.
                chkLoteriaINT.setName("chk" + arrLoterias.get(idx).getIdLoteria().toString());
                chkLoteriaINT.setFont(new Font("Arial", Font.BOLD, 25));          
                chkLoteriaINT.setForeground(Color.WHITE);
                // Backgrounds alternate by index so neighbouring lotteries are easy to tell apart.
                if( idx % 2 == 0 ) {
                	chkLoteriaINT.setBackground(new Color(66, 139, 202));
                } else {
                	chkLoteriaINT.setBackground(new Color(60, 195, 238));
                }
                
                switch (idx) {
				case 0:
					chkLoteriaINT.setText("(A)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 1:
					chkLoteriaINT.setText("(S)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 2:
					chkLoteriaINT.setText("(D)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 3:
					chkLoteriaINT.setText("(F)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 4:
					chkLoteriaINT.setText("(G)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 5:
					chkLoteriaINT.setText("(H)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 6:
					chkLoteriaINT.setText("(I)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 7:
					chkLoteriaINT.setText("(J)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 8:
					chkLoteriaINT.setText("(K)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 9:
					chkLoteriaINT.setText("(L)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 10:
					chkLoteriaINT.setText("(Z)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 11:
					chkLoteriaINT.setText("(X)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 12:
					chkLoteriaINT.setText("(V)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 13:
					chkLoteriaINT.setText("(B)" + arrLoterias.get(idx).getDescripcion());
					break;
				case 14:
					chkLoteriaINT.setText("(N)" + arrLoterias.get(idx).getDescripcion());
					break;
				default:
					break;
				}
                
                
                chkLoteriaINT.setVisible(true);

                // Only the first lottery starts selected.
                if (idx == 0) {
                    chkLoteriaINT.setLocation(0, 5);
                    chkLoteriaINT.setSelected(true);
                } else{
                    chkLoteriaINT.setLocation(idx * 5, 5);
                }

                // The total is recalculated before chkLoteriaOnChange receives the "chk"+id name
                // of the toggled box.
                chkLoteriaINT.addActionListener(new ActionListener(){
                	@Override
                    public void actionPerformed(ActionEvent e){
                        JCheckBox chk = (JCheckBox) e.getSource();
                        calcularMontoTotalINT();
                        chkLoteriaOnChange(chk.getName());
                    }
                });
                if (pnlLoteriasINT != null){
                    pnlLoteriasINT.add(chkLoteriaINT);
                }
                // The letter between the parentheses is the keyboard shortcut for this lottery
                char key = chkLoteriaINT.getText().toCharArray()[1];
                shortcutsLoteriaINT.put((int) key, chkLoteriaINT);
                arrchkLoteriaINT[idx] = chkLoteriaINT;
            }

            // updateUI makes the panel show the checkboxes added while it was on screen.
            if (pnlLoteriasINT != null){
                pnlLoteriasINT.updateUI();
                pnlLoteriasINT.setEnabled(true);
            }
        }catch (Exception e){
            mostrarMensaje(e.getMessage(), Tools.MENSAJE_ERROR, "");
}
    }
    
    /**
     * Moves every play of the current sale to the given lottery by clearing each table and adding
     * each play again. This happens only when the current lottery type is 1. The second lottery is
     * an empty LoteriaHelper and combinar is false, so plays come back as single-lottery plays.
     */
    public void cambiarLoteria(Integer loteria){
		Integer idx = 0; LoteriaHelper loteriahelp= new LoteriaHelper(); ArrayList<JugadaGeneric> dataJugadas = new ArrayList<JugadaGeneric>();
		LoteriaHelper loteria2help = new LoteriaHelper();
		loteriahelp = getLoteria(loteria);
		
		String IdTipoLoteria = "";
		
		IdTipoLoteria = chkTipoLoteriaGetCurrent();
		
		if(Integer.parseInt(IdTipoLoteria) == 1){
			
			// The list is cloned before Clear() so the loop walks a snapshot while
			// AgregarDetalleJugada adds rows back into the same model. The clone is shallow, so
			// the JugadaGeneric objects are shared with the old list.
			dataJugadas = (ArrayList<JugadaGeneric>) quinielaModelINT.dataJugadas.clone();
			quinielaModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}

			dataJugadas = (ArrayList<JugadaGeneric>) paleTripletaModelINT.dataJugadas.clone();
			paleTripletaModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}

			dataJugadas = (ArrayList<JugadaGeneric>) pick3ModelINT.dataJugadas.clone();
			pick3ModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}

			dataJugadas = (ArrayList<JugadaGeneric>) pick4ModelINT.dataJugadas.clone();
			pick4ModelINT.Clear();
			for (idx = 0; idx <= dataJugadas.size() - 1; idx++) {
				AgregarDetalleJugada(dataJugadas.get(idx).getIdProducto(), loteriahelp,
						 loteria2help, dataJugadas.get(idx).getNumero(), dataJugadas.get(idx).getMonto().toString(),
						 dataJugadas.get(idx).getDisponible(), false, "");
			}
		}
		
		// The total is recalculated and the number field cleared even when the type is not 1 and
		// no play was moved.
		calcularMontoTotalINT();
		txtNumeroINT.setText("");
	}
}
