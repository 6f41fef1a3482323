/*
 * One detail row with a quantity and an amount, both Double, starting at 0.0 and changed only
 * through the setters.
 */
package mitarex.negocio.com;

public class TerminalesCuadreD {

		public final Double getCantidad() {
			return Cantidad;
		}

		public final void setCantidad(Double cantidad) {
			Cantidad = cantidad;
		}

		public final Double getMonto() {
			return Monto;
		}

		public final void setMonto(Double monto) {
			Monto = monto;
		}

		private Double Cantidad = 0.0;
		private Double Monto = 0.0;
}
