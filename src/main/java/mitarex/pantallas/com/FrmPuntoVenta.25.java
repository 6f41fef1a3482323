package mitarex.pantallas.com;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import mitarex.negocio.com.RecargaProductoHelper;
import mitarex.negocio.com.SeguroPlanHelper;
import tools.Tools;

/*
 * Listeners for the recharge product, insurance plan and insurance product
 * radio buttons.
 */
public class FrmPuntoVenta
{

	private JButton btnBorrar;
	private JButton btnRecargar;
	private JFormattedTextField txtNumber;
	private ArrayList<RecargaProductoHelper> recargaProductos		= null;
	private JTextField txtRecargaMonto;

	private String radioButtonSelected = "";
	private JTextArea lblMensaje;
	private static Integer cntDigitos = 10;
	
	private SeguroPlanHelper seguroPlanSelected = null;
	private String seguroProductoRBSelected = "";
	private String seguroPlanRBSelected = "";

	private String tipoRecargaSeleccionada = "recarga";
	
	/**
	 * Handles a recharge product radio button: enables entry, takes the matching product's digit
	 * limit and shows its text.
	 */
	public class RadioButtonSelected implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			RecargaProductoHelper obj = new RecargaProductoHelper();
			// The button's component name holds the product id as decimal text.
			radioButtonSelected = ((JRadioButton) e.getSource()).getName();
			btnBorrar.setEnabled(true);
			btnRecargar.setEnabled(true);
			txtNumber.setEnabled(true);

			
			// The amount field is only editable in "recarga" mode.
			if (tipoRecargaSeleccionada.equals("recarga")){
				txtRecargaMonto.setEnabled(true);
			}
			else{
				txtRecargaMonto.setEnabled(false);
			}

			for (RecargaProductoHelper currentProduct : recargaProductos)
			{
				if (currentProduct.getId() == Integer.valueOf(radioButtonSelected).intValue())
				{
					// cntDigitos is static, so this limit is shared by every instance of the form.
					cntDigitos = currentProduct.getCntMaxDigitos();
					obj = currentProduct;
					break;
				}
			}
			lblMensaje.setText("");
			if (obj != null)
			{
				// Ids above 7 show the description before the value text; lower ids show the value
				// text only.
				if (obj.getId() > 7)
				{
					lblMensaje.setText(obj.getDescripcion() + " - " + obj.getValorTexto());
				}
				else
				{
					lblMensaje.setText(obj.getValorTexto());
				}
			}
			
			txtNumber.requestFocus();
		}
	}
	
	public class SeguroPlanRBSelected implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// The button name carries the plan id; a parse or load failure is shown through
			// mostrarMensaje.
			seguroPlanRBSelected = ((JRadioButton) e.getSource()).getName();
			
			if (seguroPlanRBSelected != "" && seguroPlanRBSelected != null)
			{
				try {
					LoadPlanSeguros(Integer.parseInt(seguroPlanRBSelected));

				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}				
			}
			
			lblMensaje.setText("");

		}
	}
	public class SeguroProductoRBSelected implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// Clearing the previous plan first keeps a plan of the former product from staying
			// selected.
			seguroPlanSelected = null;
			seguroPlanRBSelected = "";
			seguroProductoRBSelected = ((JRadioButton) e.getSource()).getName();
			
			if (seguroProductoRBSelected != "" && seguroProductoRBSelected != null)
			{
				try {
					LoadPlanesSeguros(seguroProductoRBSelected);

				} catch (Exception ex) {
					mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
				}
			}
			
			lblMensaje.setText("");
		}
	}
}
