/*
 * Answers catalogue questions about lottery products held in the shared Tools.productos list:
 * which product fits a number, whether a symbol or lottery is allowed, and whether a product can
 * be combined. The matching methods return the first catalogue entry that fits and stop there.
 */
package com.zenvevan.unittest;

import java.util.ArrayList;

import mitarex.logic.com.LoteriaProductos;
import mitarex.negocio.com.WebServiceHelper;

import tools.Tools;

public class LoterryProductsManager
{

    public static ArrayList<LoteriaProductos> productos= new ArrayList<LoteriaProductos>();
    public LoterryProductsManager()
    {

    }
    /**
     * Product 1 maps to lottery 1, and every other id maps to lotteries 2 through 9. A null
     * IdProduct throws a NullPointerException when it is unboxed for the comparison.
     */
    private ArrayList<Integer> GetLotteryByProducts(Integer IdProduct)
    {
		ArrayList<Integer> lstLottery = new ArrayList<Integer>();
		if (IdProduct == 1)
			lstLottery.add(1);
		else
		{
			lstLottery.add(2);
			lstLottery.add(3);
			lstLottery.add(4);
			lstLottery.add(5);
			lstLottery.add(6);
			lstLottery.add(7);
			lstLottery.add(8);
			lstLottery.add(9);
		}

		return lstLottery;
    }
    public int getProduct(String numero, String SpecialCharacter, int numeroLength, boolean esCombinado)
    {
    	int result = 0;
    	// Only this method loads Tools.productos, once, from the web service. A failed load is
    	// logged and the list stays as it was; with no list, 0 is returned. The other methods
    	// iterate the list without loading it.
    	if(Tools.productos == null || Tools.productos.size() == 0) {
	    	WebServiceHelper ObjSer = new WebServiceHelper();
	    	try {
				Tools.productos = ObjSer.BuscarProductosLoteria();
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	if (Tools.productos == null)
    		return result;
    	
    	for(LoteriaProductos pr:Tools.productos)
    	{
    		// A product matches when its combined flag equals esCombinado, its digit count is
    		// positive and equals numeroLength, and either symbol equals SpecialCharacter ignoring
    		// case. For example, length 3 with "x" matches a product with 3 digits and combine
    		// symbol "X".
    		if (pr.getEsCombinado() != null && pr.getEsCombinado().equals(esCombinado) && pr.getCntDigitos() > 0 && pr.getCntDigitos() == numeroLength && ((pr.getSimboloEspecial() != null && pr.getSimboloEspecial().equalsIgnoreCase(SpecialCharacter)) || (pr.getSimboloCombinar() != null && pr.getSimboloCombinar().equalsIgnoreCase(SpecialCharacter))))
    		{
    			result = pr.getIdProducto();
    			break;
    		}
    	}
    	return result;
    }

    public Boolean getIsValidSpecialCharacter(String character)
    {
    	Boolean result = false;
    	// "e" is accepted without consulting the catalogue; a null character throws here.
    	if(character.equals("e"))
    		return true;
    	for(LoteriaProductos pr:Tools.productos)
    	{
    		if ((pr.getSimboloEspecial() != null && pr.getSimboloEspecial().equalsIgnoreCase(character)) || (pr.getSimboloCombinar() != null && pr.getSimboloCombinar().equalsIgnoreCase(character)))
    		{
    			result = true;
    			break;
    		}
    	}
    	return result;
    }
    public Boolean getIsValidLottery(Integer IdLoteria, Integer IdProducto)
    {
		Boolean result = false;
		
		for(LoteriaProductos pr:Tools.productos)
		{
			// Lottery membership is tested with indexOf, which compares by equals, in the
			// product's enabled-lottery list.
			if (pr.getIdProducto() == IdProducto && pr.getLoteriasHabilitadas().indexOf(IdLoteria) >= 0)
			{
				result = true;
				break;
			}
		}
		return result;
    }
    public Boolean getIsValidLotteryAdic(Integer IdLoteria, Integer IdProducto)
    {
		Boolean result = false;
		
		for(LoteriaProductos pr:Tools.productos)
		{
			// Same test against the additional enabled-lottery list.
			if (pr.getIdProducto() == IdProducto && pr.getLoteriasHabilitadasAdic().indexOf(IdLoteria) >= 0)
			{
				result = true;
				break;
			}
		}
		return result;
    }
    public Boolean getProductCombine(String numero, String SpecialCharacter, int numeroLength, boolean esCombinado)
    {		
    	boolean result = false;
		// An empty symbol returns false without scanning. Unlike getProduct, only the combine
		// symbol is compared, not the special symbol.
		if (!SpecialCharacter.isEmpty())
		{
			for(LoteriaProductos pr:Tools.productos)
			{
				if (pr.getEsCombinado() != null && pr.getEsCombinado().equals(esCombinado) && pr.getCntDigitos() > 0 && pr.getCntDigitos() == numeroLength && pr.getSimboloCombinar() != null && pr.getSimboloCombinar().equalsIgnoreCase(SpecialCharacter))
				{
					result = true;
					break;
				}
			}
		}
		return result;
    }
    public LoteriaProductos getProduct(int IdProducto)
    {
    	// With no matching id, a new empty LoteriaProductos is returned rather than null.
    	LoteriaProductos result = new LoteriaProductos();

		for(LoteriaProductos pr:Tools.productos)
    	{
    		if (pr.getIdProducto() == IdProducto)
    		{
    			result = pr;
    			break;
    		}
    	}
    	return result;
    }
    public String getSpecialCharacter(String numero)
    {
		String result = "";
		Boolean continuec = false;
		// Once the first non-digit is seen, that character and every character after it, digits
		// included, are appended. So "123x45" gives "x45", and "1234" gives "".
		for(int i = 0; i < numero.length(); i++)
		{
			if (!Character.isDigit(numero.charAt(i)) || continuec)
			{
				result +=String.valueOf(numero.charAt(i));
				continuec = true;
			}
		}
		return result;
    }
}
