// Stand-in for the lottery back end: sales. Checks a play against what is left to sell on its number,
// saves tickets of quinielas, pales, super pales, tripletas and special plays (each save variant of
// the program, SOAP and JSON), instant "Lot" and national lottery (LTN) tickets, copies a ticket or
// the last one back to the program.
//
// State written here, read by the ticket and report areas:
//   tickets: one object per ticket sold
//     IdTicket (int, the ticket number), Serial (str, printed as S/N; sent back to pay, cancel or
//     consult it; Lot serials start with "I"), BancaId, TerminalId (int), Usuario (str),
//     Fecha ("yyyy-MM-dd'T'HH:mm:ss", the stand-in's clock), Estado ("V" sold, "P" paid, "A"
//     cancelled), Tipo ("Normal", "Lot", "LTN", "Billete", "Bingo", "Boleto"), Total (double),
//     MontoPagado (double, 0 until paid),
//     Jugadas: [{IdLoteria (int), IdProducto (int), Jugada (str, the number played), Monto (double),
//       Premio (double, what the play wins against the lottery's numbers in "premios", 0 if
//       nothing), IdLoteria2 (int, second lottery of a super pale, else 0), SuperPale ("SI"/"NO"),
//       Cantidad (int, LTN pieces)}]
package standin;

import static standin.BackEnd.ahora;
import static standin.BackEnd.find;
import static standin.BackEnd.list;
import static standin.BackEnd.obj;
import static standin.BackEnd.refuse;
import static standin.BackEnd.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Ventas {

	static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	private static final Random AZAR = new Random();

	private Ventas() {
	}

	static void registrar() {
		BackEnd.soap("Apcf21mG", r -> {
			r.user();
			return obj("montoDisponible", disponible(JsonParser.parseString(r.p("p2")).getAsJsonObject(), "Normal"));
		});
		BackEnd.soap("u7VBz14EV2", r -> detalle(vender(r, "Normal", jugadas(r.p("p2")))));
		BackEnd.soap("u7VBz14EV3", r -> detalle(vender(r, "Normal", jugadas(r.p("p2")))));
		BackEnd.soap("u7VBz14ELDom", r -> detalle(vender(r, "Normal", jugadas(r.p("p2")))));
		BackEnd.soap("u7VFG14E", r -> detalle(vender(r, "Lot", jugadas(r.p("p2")))));
		BackEnd.json("/api/V1/u7VBz14EV2", r -> conJugadas(vender(r, "Normal", r.body.getAsJsonArray("DetalleJugada"))));
		BackEnd.json("/api/V1/u7VFG14E", r -> conJugadas(vender(r, "Lot", r.body.getAsJsonArray("DetalleJugada"))));
		// Copy a ticket (by its number) or the user's last one.
		BackEnd.soap("b29Xl", r -> detalle(propio(r, find("tickets", "IdTicket", r.p("p2")))));
		BackEnd.soap("bRFXl", r -> detalle(propio(r, find("tickets", "IdTicket", r.p("p2")))));
		BackEnd.soap("z4Qs15", r -> detalle(ultimo(r, "Normal")));
		BackEnd.soap("zFtfs15", r -> detalle(ultimo(r, "Lot")));
	}

	private static JsonArray jugadas(String json) {
		return JsonParser.parseString(json).getAsJsonArray();
	}

	/** Product of a play: given, or by its digits (2 quiniela, 4 pale or super pale, 6 tripleta). */
	private static int producto(JsonObject j) {
		if (j.has("IdProducto") && j.get("IdProducto").getAsInt() > 0) {
			return j.get("IdProducto").getAsInt();
		}
		int n = str(j, "Numero").length();
		return n == 2 ? 1 : n == 4 ? (str(j, "SuperPale").equals("SI") ? 3 : 2) : n == 6 ? 4 : 0;
	}

	/** The lottery of a list, open for sale now; refused otherwise. */
	private static JsonObject loteria(Object id, String lista) {
		JsonObject l = find("loterias", "IdLoteria", id);
		if (l == null || !str(l, "Lista").equals(lista)) {
			throw refuse("Lotería no válida: " + id);
		}
		LocalTime t = ahora().toLocalTime();
		if (t.isBefore(LocalTime.parse(str(l, "HoraApertura"))) || !t.isBefore(LocalTime.parse(str(l, "HoraCierre")))) {
			throw refuse("La lotería " + str(l, "Descripcion") + " está cerrada");
		}
		return l;
	}

	/** What is left to sell today on the play's number, product and lottery (limit of "limites"). */
	private static double disponible(JsonObject j, String lista) {
		int idLoteria = j.get("IdLoteria").getAsInt();
		loteria(idLoteria, lista);
		int producto = producto(j);
		JsonObject limite = find("limites", "IdProducto", producto);
		double vendido = 0;
		String hoy = ahora().toLocalDate().toString();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (!str(t, "Estado").equals("A") && str(t, "Fecha").startsWith(hoy)) {
				for (JsonElement je : t.getAsJsonArray("Jugadas")) {
					JsonObject v = je.getAsJsonObject();
					if (v.get("IdLoteria").getAsInt() == idLoteria && v.get("IdProducto").getAsInt() == producto
							&& str(v, "Jugada").equals(str(j, "Numero"))) {
						vendido += v.get("Monto").getAsDouble();
					}
				}
			}
		}
		return (limite == null ? 0 : limite.get("Monto").getAsDouble()) - vendido;
	}

	/** What a play wins against the numbers drawn (first, second, third) of its lotteries. */
	private static double premio(int producto, String numero, int idLoteria, int idLoteria2, double monto) {
		JsonObject p = find("premios", "IdLoteria", idLoteria);
		JsonObject pago = find("pagos", "IdProducto", producto);
		if (p == null || pago == null) {
			return 0;
		}
		List<String> n = BackEnd.GSON.fromJson(p.get("Numeros"), new com.google.gson.reflect.TypeToken<List<String>>() {
		}.getType());
		if (idLoteria2 > 0) {
			JsonObject p2 = find("premios", "IdLoteria", idLoteria2);
			// Super pale: the first number of each lottery.
			boolean gana = p2 != null && numero.length() == 4 && ((numero.substring(0, 2).equals(n.get(0))
					&& numero.substring(2).equals(p2.getAsJsonArray("Numeros").get(0).getAsString()))
					|| (numero.substring(2).equals(n.get(0)) && numero.substring(0, 2).equals(p2.getAsJsonArray("Numeros").get(0).getAsString())));
			return gana ? monto * pago.get("Pago").getAsDouble() : 0;
		}
		if (numero.length() == 2 && n.contains(numero)) {
			return monto * pago.getAsJsonArray("Posiciones").get(n.indexOf(numero)).getAsDouble();
		}
		// Pale and tripleta: every pair of digits among the numbers drawn; other products: the
		// numbers drawn joined.
		boolean gana = numero.length() >= 4 && numero.length() % 2 == 0 && producto != 3;
		for (int i = 0; gana && i < numero.length(); i += 2) {
			gana = n.contains(numero.substring(i, i + 2));
		}
		gana = gana || numero.equals(String.join("", n).substring(0, Math.min(numero.length(), 6)));
		return gana ? monto * pago.get("Pago").getAsDouble() : 0;
	}

	/** Saves a ticket of the given plays (JugadaGeneric or JugadaLoteriaNacional) after checking them. */
	static JsonObject vender(BackEnd.Req r, String tipo, JsonArray detalle) {
		JsonObject u = r.user();
		if (detalle == null || detalle.size() == 0) {
			throw refuse("El ticket no tiene jugadas");
		}
		JsonArray jugadas = new JsonArray();
		double total = 0;
		for (JsonElement e : detalle) {
			JsonObject j = e.getAsJsonObject();
			String numero = str(j, "Numero");
			double monto = j.has("Monto") ? j.get("Monto").getAsDouble() : 0;
			int cantidad = j.has("Cantidad") && j.get("Cantidad").getAsInt() > 0 ? j.get("Cantidad").getAsInt() : 1;
			int id2 = j.has("IdLoteria2") ? j.get("IdLoteria2").getAsInt() : 0;
			loteria(str(j, "IdLoteria"), tipo.equals("LTN") ? "LTN" : tipo.equals("Lot") ? "Lot" : "Normal");
			if (id2 > 0) {
				loteria(id2, "Normal");
			}
			if (!numero.matches("\\d+") || monto <= 0) {
				throw refuse("Jugada no válida: " + numero + " por " + BackEnd.texto(monto));
			}
			if (!tipo.equals("LTN") && monto > disponible(j, tipo.equals("Lot") ? "Lot" : "Normal")) {
				throw refuse("El monto de la jugada " + numero + " excede el monto disponible");
			}
			int producto = producto(j);
			jugadas.add(BackEnd.GSON.toJsonTree(obj("IdLoteria", j.get("IdLoteria").getAsInt(), "IdProducto", producto, "Jugada", numero,
					"Monto", monto, "Premio", premio(producto, numero, j.get("IdLoteria").getAsInt(), id2, monto) * cantidad,
					"IdLoteria2", id2, "SuperPale", id2 > 0 ? "SI" : "NO", "Cantidad", cantidad)));
			total += monto * cantidad;
		}
		int id = 1;
		for (JsonElement e : list("tickets")) {
			id = Math.max(id, e.getAsJsonObject().get("IdTicket").getAsInt() + 1);
		}
		String serial = (tipo.equals("Lot") ? "I" : tipo.substring(0, 1)) + String.format("%06d%04d", id, AZAR.nextInt(10000));
		JsonObject t = BackEnd.GSON.toJsonTree(obj("IdTicket", id, "Serial", serial, "BancaId", u.get("BancaId").getAsInt(),
				"TerminalId", u.get("TerminalId").getAsInt(), "Usuario", str(u, "Usuario"), "Fecha", ahora().format(FECHA), "Estado", "V",
				"Tipo", tipo, "Total", total, "MontoPagado", 0.0, "Jugadas", jugadas)).getAsJsonObject();
		list("tickets").add(t);
		return t;
	}

	/** A ticket of the user's banca, or refused. */
	private static JsonObject propio(BackEnd.Req r, JsonObject t) {
		if (t == null || !str(t, "BancaId").equals(str(r.user(), "BancaId"))) {
			throw refuse("No se encontró el ticket");
		}
		return t;
	}

	private static JsonObject ultimo(BackEnd.Req r, String tipo) {
		JsonObject u = r.user();
		JsonObject last = null;
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "Usuario").equals(str(u, "Usuario")) && str(t, "Tipo").equals(tipo)) {
				last = t;
			}
		}
		return propio(r, last);
	}

	/** The plays of a ticket as the program's JugadaGeneric list. */
	static JsonArray jugadasPrograma(JsonObject t) {
		JsonArray out = new JsonArray();
		for (JsonElement e : t.getAsJsonArray("Jugadas")) {
			JsonObject j = e.getAsJsonObject();
			JsonObject l = find("loterias", "IdLoteria", j.get("IdLoteria"));
			JsonObject l2 = find("loterias", "IdLoteria", j.get("IdLoteria2"));
			out.add(BackEnd.GSON.toJsonTree(obj("disponible", 0.0, "IdProducto", j.get("IdProducto"), "SuperPale", j.get("SuperPale"),
					"IdLoteria2", j.get("IdLoteria2"), "loteria2", str(l2, "Descripcion"), "loteria2Siglas", str(l2, "Siglas"),
					"loteria", str(l, "Descripcion"), "loteriaSiglas", str(l, "Siglas"), "Numero", j.get("Jugada"), "Monto", j.get("Monto"),
					"IdLoteria", j.get("IdLoteria"), "JugadaAuto", false, "Cantidad", j.get("Cantidad"))));
		}
		return out;
	}

	/** Date and time as the receipts read them: dd-MM-yyyy hh:mm AM. */
	static String fechaStr(LocalDateTime t) {
		return t.format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", java.util.Locale.US));
	}

	/** The ticket object of the SOAP answers: its fields, and Detalle as JSON text. */
	static Map<String, Object> detalle(JsonObject t) {
		Map<String, Object> m = cabecera(t);
		m.put("Detalle", jugadasPrograma(t).toString());
		return m;
	}

	/** The ticket object of the JSON answers (TicketResultHelper): Detalle and DetalleJugada. */
	static Map<String, Object> conJugadas(JsonObject t) {
		Map<String, Object> m = cabecera(t);
		JsonArray j = jugadasPrograma(t);
		m.put("Detalle", j.toString());
		m.put("DetalleJugada", j);
		m.put("BancaId", t.get("BancaId"));
		m.put("TerminalId", t.get("TerminalId"));
		m.put("CntJugadasValidas", j.size());
		return m;
	}

	private static Map<String, Object> cabecera(JsonObject t) {
		LocalDateTime fecha = LocalDateTime.parse(str(t, "Fecha"), FECHA);
		JsonObject l = find("loterias", "IdLoteria", t.getAsJsonArray("Jugadas").get(0).getAsJsonObject().get("IdLoteria"));
		LocalDateTime sorteo = fecha.toLocalDate().atTime(LocalTime.parse(str(l, "HoraSorteo")));
		return obj("ErrorCode", 0, "Id", t.get("IdTicket"), "Codigo", t.get("Serial"), "FechaStr", fechaStr(fecha), "MontoTotal", t.get("Total"),
				"MontoDescuento", 0.0, "HacAutorizacion", "", "CodigoAuth", "", "LDomAutorizacion", "", "MontoAcumulado", 0.0, "Autorizacion",
				str(t, "Serial"), "SorteoNumero", java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(l, "SorteoInicio")), fecha.toLocalDate()) + 1,
				"FechaSorteo", fechaStr(sorteo), "SorteoFecha", fechaStr(sorteo), "IdSorteo", l.get("IdLoteria"));
	}
}
