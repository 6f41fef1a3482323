package mitarex.pantallas.com;

import com.zenvevan.unittest.LoterryProductsManager;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.LoteriaHelper;
import tools.LangMan;
import tools.Tools;

public class FrmPuntoVentaUSV2 {

	private JTextField txtNumeroINT;
	private JTextField txtMontoINT;
	private JCheckBox chckbxEsSuperPaleINT;
	private JCheckBox chkMultilot;

	// Adds a bet from the number and amount fields; an amount written as "a+b" also adds the combined product with the second amount
	private void AgregarJugadaLot(LoteriaHelper loteriamulti)
	{
		String numero="";
		String monto="";
		String monto2="";
		Double disponible=0.0;
		Integer IdProducto=0;
		LoteriaProductos producto=new LoteriaProductos();
		LoterryProductsManager lottery=new LoterryProductsManager();
		String character="";
		Boolean combinar=false;
		LoteriaHelper loteria=null;
		LoteriaHelper loteria2=new LoteriaHelper();
		String aditionalChar="";
		Boolean continuef=false;
		try
		{
			loteria=chkLoteriaGetCurrent();
			if (loteria==null)
				throw new Exception(LangMan.getLanguageItem("MSG0005", Tools.config.getLanguage()));
			// Everything from the first non-digit onwards is taken as the product suffix
			for (int i = 0;i<txtNumeroINT.getText().length();i++)
				if (!(Character.isDigit(txtNumeroINT.getText().toString().charAt(i)))||continuef)
				{
					character=character+String.valueOf(txtNumeroINT.getText().toString().charAt(i));
					continuef=true;
				}

			numero=txtNumeroINT.getText().replace(character,"");
			if(ValidarAgregarINT(numero,character,loteria,loteria2,true))
			{

				String[] montoarr=txtMontoINT.getText().trim().split("[+]");
				if (montoarr.length>1)
				{
					monto=montoarr[0];
					monto2=montoarr[1];
				}				
				else
					monto=txtMontoINT.getText().trim();
				if (numero.length()==2)
				{
					Double valor = Double.valueOf(monto);
					monto= valor.toString();
				}
				if (Double.parseDouble(monto)<=0.0)
					throw new Exception(LangMan.getLanguageItem("MSG0045", Tools.config.getLanguage()));

				IdProducto=lottery.getProduct(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				combinar=lottery.getProductCombine(numero,character,numero.length(),chckbxEsSuperPaleINT.isSelected());
				if (Tools.config.getValidarJugada())
				{
					try {
						disponible=validarDisponibleINT(numero,monto,IdProducto,loteria.getIdLoteria(),loteria2.getIdLoteria());
					} catch (Exception ex) {
						disponible=Double.valueOf(monto);
					}
					if (disponible<Double.valueOf(monto))
						throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage())+disponible.toString()+")");
				}

				if (!monto2.isEmpty())
				{
					if (Double.parseDouble(monto2)<=0.0)
						throw new Exception(LangMan.getLanguageItem("MSG0045", Tools.config.getLanguage()));
					producto=lottery.getProduct(IdProducto.intValue());
					if (producto.getIdProductoCombinar()>0 && Tools.config.getValidarJugada())
					{
						Double disponible2;
						try {
							disponible2=validarDisponibleINT(numero,monto2,producto.getIdProductoCombinar(),loteria.getIdLoteria(),loteria2.getIdLoteria());
						} catch (Exception ex) {
							disponible2=Double.valueOf(monto2);
						}
						if (disponible2<Double.valueOf(monto2))
							throw new Exception(LangMan.getLanguageItem("MSG0004", Tools.config.getLanguage())+disponible2.toString()+")");
					}
				}

				AgregarDetalleJugada(IdProducto, loteria, loteria2, numero, monto, disponible, combinar, "");
				if (!monto2.isEmpty())
				{
					producto=lottery.getProduct(IdProducto.intValue());
					if (producto.getIdProductoCombinar()>0)
						AgregarDetalleJugada(producto.getIdProductoCombinar(), loteria, loteria2, numero, monto2, disponible, combinar, "");
				}
				if (!chkMultilot.isSelected()){
					txtMontoINT.setText("");
					txtNumeroINT.setText("");
				}
			}
			calcularMontoTotalINT();
		}
		catch (Exception ex) {
			mostrarMensaje(ex.getMessage(), Tools.MENSAJE_ERROR, "");
		}
	}

}
