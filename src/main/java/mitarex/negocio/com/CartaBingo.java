/*
 * Holds a card number and five line strings, all starting as empty strings and read or replaced
 * only through final getter and setter pairs that do no checking or parsing.
 */
package mitarex.negocio.com;

public class CartaBingo {
	/**
	 * Starts empty rather than null, so reading it before any set gives an empty string.
	 */
	private  String NumeroCarta ="";
	private  String linea1="";
	private  String linea2="";
	private  String linea3="";
	private  String linea4="";
	private  String linea5="";
	public final String getNumeroCarta() {
		return NumeroCarta;
	}
	/**
	 * Stores the argument as given, null included, so the matching getter can then return null;
	 * the line setters below behave the same way.
	 */
	public final void setNumeroCarta(String numeroCarta) {
		NumeroCarta = numeroCarta;
	}
	public final String getLinea1() {
		return linea1;
	}
	public final void setLinea1(String linea1) {
		this.linea1 = linea1;
	}
	public final String getLinea2() {
		return linea2;
	}
	public final void setLinea2(String linea2) {
		this.linea2 = linea2;
	}
	public final String getLinea3() {
		return linea3;
	}
	public final void setLinea3(String linea3) {
		this.linea3 = linea3;
	}
	public final String getLinea4() {
		return linea4;
	}
	public final void setLinea4(String linea4) {
		this.linea4 = linea4;
	}
	public final String getLinea5() {
		return linea5;
	}
	public final void setLinea5(String linea5) {
		this.linea5 = linea5;
	}
	
}
