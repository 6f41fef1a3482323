// Stand-in for the lottery back end: tickets after their sale. Lookup by serial, pay (the prize of
// the plays that hit the numbers drawn, "Premio" of each play as the sale kept it; paid once),
// cancel (once, within the configuration's minutes), copy and reprint, the terminal's recent
// tickets, and the lists of numbers drawn (lotteries, national lottery, billetes).
package standin;

import static standin.BackEnd.GSON;
import static standin.BackEnd.ahora;
import static standin.BackEnd.ajuste;
import static standin.BackEnd.fecha;
import static standin.BackEnd.find;
import static standin.BackEnd.list;
import static standin.BackEnd.obj;
import static standin.BackEnd.refuse;
import static standin.BackEnd.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Tickets {

	private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	private Tickets() {
	}

	static void registrar() {
		// Ticket id of a serial (BuscarTicketsId / …Lot); serials of Lot tickets start with "I".
		BackEnd.soap("a1T0Ps8w", r -> obj("Value", porSerial(r, r.p("p2"), false).get("IdTicket")));
		BackEnd.soap("a1T0RRs8w", r -> obj("Value", porSerial(r, r.p("p2"), true).get("IdTicket")));
		BackEnd.json("/api/V2/TBIndI", r -> Ventas.conJugadas(porSerial(r, r.arg(0), false)));
		BackEnd.json("/api/V2/TBIndIL", r -> Ventas.conJugadas(porSerial(r, r.arg(0), true)));
		// Pay (preview = only the amount it would pay): p2 id, p3 serial, p4 preview.
		BackEnd.soap("j6Cp2P87V2", r -> obj("Detalle", GSON.toJson(List.of(pagar(r, r.p("p2"), r.p("p3"), r.p("p4"), false)))));
		BackEnd.soap("j6FR7", r -> obj("Detalle", GSON.toJson(List.of(pagar(r, r.p("p2"), r.p("p3"), r.p("p4"), true)))));
		BackEnd.bare("/api/V2/j6rfsd2P87V2", r -> ganador(pagar(r, r.arg(0), r.arg(1), r.arg(2), false)));
		BackEnd.bare("/api/V2/j6FR7", r -> ganador(pagar(r, r.arg(0), r.arg(1), r.arg(2), true)));
		// Cancel: p2 id, p3 serial.
		BackEnd.soap("rTz1V2", r -> anular(r, false));
		BackEnd.soap("rFrt4R", r -> anular(r, true));
		// Copy of a ticket by its serial (JSON); reprint of the terminal's last ticket.
		BackEnd.json("/api/V2/b29Xl", r -> Ventas.conJugadas(porSerial(r, r.arg(0), false)));
		BackEnd.json("/api/V2/bRFXl", r -> Ventas.conJugadas(porSerial(r, r.arg(0), true)));
		BackEnd.soap("z4yfght15", r -> Ventas.detalle(ultimo(r)));
		// The terminal's tickets of the day, newest first.
		BackEnd.soap("RNYo9C", r -> obj("Detalle", recientes(r, false)));
		BackEnd.soap("RsdseTC", r -> obj("Detalle", recientes(r, true)));
		// Numbers drawn on a date (dd-MM-yyyy): lotteries, national lottery, billete products.
		BackEnd.soap("YTDssJC", r -> obj("Detalle", resultados(r, r.p("p2"), false)));
		BackEnd.soap("YTfrdJC", r -> obj("Detalle", resultados(r, r.p("p2"), true)));
		BackEnd.soap("XFtPredRfFy", r -> {
			r.user();
			JsonObject b = find("sorteosBilletes", "IdProducto", r.p("p2"));
			if (b == null || !sorteado(r.p("p3"))) {
				throw refuse("No hay resultados para el " + r.p("p3"));
			}
			return b;
		});
	}

	private static boolean esLot(JsonObject t) {
		return str(t, "Tipo").equals("Lot");
	}

	/** A ticket of the kind asked for (Lot or Normal) by a field; unknown ones are refused. */
	private static JsonObject buscar(BackEnd.Req r, String campo, String valor, boolean lot) {
		r.user();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, campo).equals(valor) && (lot ? esLot(t) : str(t, "Tipo").equals("Normal"))) {
				return t;
			}
		}
		throw refuse("El ticket " + valor + " no existe");
	}

	private static JsonObject porSerial(BackEnd.Req r, String serial, boolean lot) {
		return buscar(r, "Serial", serial, lot);
	}

	private static JsonObject porId(BackEnd.Req r, String id, boolean lot) {
		return buscar(r, "IdTicket", id, lot);
	}

	private static LocalDateTime cuando(JsonObject t, String campo) {
		return LocalDateTime.parse(str(t, campo));
	}

	/**
	 * Pays the ticket (or, with preview "true", only says what it would pay). A cancelled or already
	 * paid ticket, or a serial that is not the ticket's, is refused.
	 */
	private static Map<String, Object> pagar(BackEnd.Req r, String id, String serial, String preview, boolean lot) {
		JsonObject t = porId(r, id, lot);
		if (!str(t, "Serial").equals(serial)) {
			throw refuse("El serial " + serial + " no corresponde al ticket " + id);
		}
		if (str(t, "Estado").equals("A")) {
			throw refuse("El ticket " + serial + " está anulado");
		}
		if (str(t, "Estado").equals("P")) {
			throw refuse("El ticket " + serial + " ya fue pagado el " + fecha(cuando(t, "FechaPagado")));
		}
		double total = 0;
		String producto = "";
		for (JsonElement e : t.getAsJsonArray("Jugadas")) {
			double p = e.getAsJsonObject().get("Premio").getAsDouble();
			if (p > 0 && producto.isEmpty()) {
				producto = str(find("productos", "IdProducto", str(e.getAsJsonObject(), "IdProducto")), "Descripcion");
			}
			total += p;
		}
		LocalDateTime now = ahora();
		if (!preview.equals("true") && total > 0) {
			t.addProperty("Estado", "P");
			t.addProperty("MontoPagado", total);
			t.addProperty("FechaPagado", now.format(FECHA));
		}
		return obj("MontoGanado", total, "Producto", producto, "ErrorMessage", "", "ErrorCode", 0, "FechaStr", fecha(cuando(t, "Fecha")),
				"FechaPagadoStr", fecha(now));
	}

	/** The JSON pay answer: a ticket without a prize is refused with its message. */
	private static Map<String, Object> ganador(Map<String, Object> g) {
		if ((double) g.get("MontoGanado") <= 0) {
			throw refuse("El ticket no tiene premio");
		}
		return g;
	}

	private static Object anular(BackEnd.Req r, boolean lot) {
		JsonObject t = porId(r, r.p("p2"), lot);
		if (!str(t, "Serial").equals(r.p("p3"))) {
			throw refuse("El serial " + r.p("p3") + " no corresponde al ticket " + r.p("p2"));
		}
		if (str(t, "Estado").equals("P")) {
			throw refuse("El ticket " + r.p("p3") + " ya fue pagado, no puede anularse");
		}
		if (str(t, "Estado").equals("A")) {
			throw refuse("El ticket " + r.p("p3") + " ya fue anulado");
		}
		if (ChronoUnit.MINUTES.between(cuando(t, "Fecha"), ahora()) > Integer.parseInt(ajuste("conf.MinutosAceptAnulacion"))) {
			throw refuse("Pasó el tiempo para anular el ticket " + r.p("p3"));
		}
		t.addProperty("Estado", "A");
		t.addProperty("FechaAnulado", ahora().format(FECHA));
		return obj("Value", true);
	}

	/** Tickets (Normal or Lot) sold today by the credential's terminal, newest first. */
	private static List<JsonObject> delTerminal(BackEnd.Req r, boolean lot) {
		String banca = str(r.user(), "BancaId");
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "BancaId").equals(banca) && str(t, "TerminalId").equals(str(r.cred(), "TerminalId"))
					&& (lot ? esLot(t) : str(t, "Tipo").equals("Normal")) && cuando(t, "Fecha").toLocalDate().equals(ahora().toLocalDate())) {
				out.add(0, t);
			}
		}
		return out;
	}

	/** The terminal's last ticket still in force. */
	private static JsonObject ultimo(BackEnd.Req r) {
		return delTerminal(r, false).stream().filter(t -> !str(t, "Estado").equals("A")).findFirst()
				.orElseThrow(() -> refuse("No hay ticket para reimprimir"));
	}

	private static List<Object> recientes(BackEnd.Req r, boolean lot) {
		List<Object> out = new ArrayList<>();
		for (JsonObject t : delTerminal(r, lot)) {
			String estado = str(t, "Estado");
			out.add(obj("Estatus", estado.equals("A") ? "Anulado" : estado.equals("P") ? "Pagado" : "Activo", "FechaStr",
					fecha(cuando(t, "Fecha")), "Numero", t.get("IdTicket"), "Codigo", str(t, "Serial"), "Valor", t.get("Total")));
		}
		return out;
	}

	/** Whether the draws of the day (dd-MM-yyyy) are done: it is not later than today. */
	private static boolean sorteado(String dia) {
		return !LocalDate.parse(dia, DateTimeFormatter.ofPattern("dd-MM-yyyy")).isAfter(ahora().toLocalDate());
	}

	/** Numbers drawn for the lotteries of the LTN list, or of the other lists. */
	private static List<Object> resultados(BackEnd.Req r, String dia, boolean ltn) {
		r.user();
		List<Object> out = new ArrayList<>();
		if (!sorteado(dia)) {
			return out;
		}
		for (JsonElement e : list("premios")) {
			JsonObject p = e.getAsJsonObject();
			JsonObject l = find("loterias", "IdLoteria", str(p, "IdLoteria"));
			if (str(l, "Lista").equals("LTN") == ltn) {
				JsonArray n = p.getAsJsonArray("Numeros");
				Map<String, Object> m = obj("Loteria", str(l, "Descripcion"), "Numero1", n.get(0), "Numero2", n.get(1), "Numero3", n.get(2),
						"IdTipoLoteria", l.get("IdTipoLoteria"));
				if (p.has("Simbolo")) {
					m.put("Numero4", p.get("Simbolo"));
				}
				out.add(m);
			}
		}
		return out;
	}
}
