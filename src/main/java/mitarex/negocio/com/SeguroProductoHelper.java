/*
 * Holds one insurance or service product and its plans through plain getters and setters.
 * IdProducto has no initializer, so it reads 0 until set, while the plan list starts as an empty
 * list, so a product with no plans can be iterated without a null check.
 */
package mitarex.negocio.com;

import java.util.ArrayList;

/**
 * Insurance or service product. The external id and the recharge flag are optional in the reply
 * and keep "" and false when absent.
 */
public class SeguroProductoHelper {
	private int IdProducto;
	private String IdProductoExterno = "";
	private String Descripcion = "";
	private boolean IndEsRecarga = false;
	private ArrayList<SeguroPlanHelper> Listaplanes = new ArrayList<SeguroPlanHelper>();

	public int getIdProducto() {
		return IdProducto;
	}

	public void setIdProducto(int idProducto) {
		IdProducto = idProducto;
	}

	public String getIdProductoExterno() {
		return IdProductoExterno;
	}

	public void setIdProductoExterno(String idProductoExterno) {
		IdProductoExterno = idProductoExterno;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	public boolean getIndEsRecarga() {
		return IndEsRecarga;
	}

	public void setIndEsRecarga(boolean indEsRecarga) {
		IndEsRecarga = indEsRecarga;
	}

	/**
	 * Returns the held list itself, so adding to or clearing the result changes this product's
	 * plans.
	 */
	public ArrayList<SeguroPlanHelper> getListaplanes() {
		return Listaplanes;
	}

	public void setListaplanes(ArrayList<SeguroPlanHelper> listaplanes) {
		Listaplanes = listaplanes;
	}
}
