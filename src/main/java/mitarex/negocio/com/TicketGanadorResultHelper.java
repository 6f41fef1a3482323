/*
 * Carries an amount won, a product name, two date strings and an error code and message. The
 * defaults are 0.0, empty strings and 0, and the accessors only copy values.
 */
package mitarex.negocio.com;

public class TicketGanadorResultHelper {

		public final Double getMontoGanado() {
			return MontoGanado;
		}

		public final void setMontoGanado(Double montoGanado) {
			MontoGanado = montoGanado;
		}

		public final String getProducto() {
			return Producto;
		}

		public final void setProducto(String producto) {
			Producto = producto;
		}

		/**
		 * These two fields are package-private, unlike the rest, so classes in this package can
		 * assign MontoGanado and Producto without going through the setters.
		 */
		Double MontoGanado = 0.0;
		
		String Producto = "";
		
		public final String getErrorMessage() {
			return ErrorMessage;
		}

		public final void setErrorMessage(String errorMessage) {
			ErrorMessage = errorMessage;
		}

		public final Integer getErrorCode() {
			return ErrorCode;
		}

		public final void setErrorCode(Integer errorCode) {
			ErrorCode = errorCode;
		}

		private String ErrorMessage = "";	
		private Integer ErrorCode = 0;
		
		public final String getFechaStr() {
			return FechaStr;
		}

		public final void setFechaStr(String fechaStr) {
			FechaStr = fechaStr;
		}
		
		public final String getFechaPagadoStr() {
			return FechaPagadoStr;
		}

		public final void setFechaPagadoStr(String fechaPagadoStr) {
			FechaPagadoStr = fechaPagadoStr;
		}
		
		private String FechaStr = "";
		private String FechaPagadoStr = "";
}
