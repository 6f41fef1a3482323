package mitarex.negocio.com;

/**
 * Prepaid-electricity details of a service payment, under the key Info of SeguroServiciosResult.
 * Kept as text as received; every field starts empty.
 */
public class SeguroServicioInfoResult {
	private String cliente = "";
	private String contrato = "";
	private String medidor = "";
	private String tarifa = "";
	private String total_mes = "";
	private String kwh_recargados = "";
	private String lote = "";
	private String precio_kwh = "";
	private String token = "";

	public final String getCliente() {
		return cliente;
	}

	public final String getContrato() {
		return contrato;
	}

	public final String getMedidor() {
		return medidor;
	}

	public final String getTarifa() {
		return tarifa;
	}

	public final String getTotal_mes() {
		return total_mes;
	}

	public final String getKwh_recargados() {
		return kwh_recargados;
	}

	public final String getLote() {
		return lote;
	}

	public final String getPrecio_kwh() {
		return precio_kwh;
	}

	public final String getToken() {
		return token;
	}
}
