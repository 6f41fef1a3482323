// Stand-in for the lottery back end: reports. Sales summaries (by range, by day, general), the play
// listing of a lottery, tickets pending payment, the administrative summary by day and the balance
// of a day, all added up from the tickets, recharges, policies, bill payments and cash movements the
// state holds.
package standin;

import static standin.BackEnd.ahora;
import static standin.BackEnd.ajuste;
import static standin.BackEnd.fecha;
import static standin.BackEnd.find;
import static standin.BackEnd.list;
import static standin.BackEnd.obj;
import static standin.BackEnd.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class Reportes {

	private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("HH:mm");

	private Reportes() {
	}

	static void registrar() {
		// Sales summary of a range: p4..p7 ask for the null, winning and paid tickets and the
		// summary by lottery, p8..p11 the same for the national lottery (LTN).
		BackEnd.soap("wRp7V0m10", r -> resumen(r, r.p("p4"), r.p("p5"), r.p("p6"), r.p("p7"), true, r.p("p8"), r.p("p9"), r.p("p10"), r.p("p11")));
		BackEnd.soap("wRgrlaV0m9", r -> resumen(r, r.p("p4"), r.p("p5"), r.p("p6"), r.p("p7"), false, "0", "0", "0", "0"));
		BackEnd.soap("CBGYud9y", r -> resumen(r, "1", "1", "1", "1", false, "0", "0", "0", "0"));
		// Play listing of one lottery on one day: p3 the day, p2 the lottery.
		BackEnd.soap("h2O02CpW", r -> listado(r, false));
		BackEnd.soap("h2O0LTNCpW", r -> listado(r, true));
		BackEnd.soap("UUYS25Ws", r -> pendientes(r, "Normal"));
		BackEnd.soap("RujdDFf", r -> pendientes(r, "Lot"));
		BackEnd.soap("UUYLTN5Ws", r -> pendientes(r, "LTN"));
		// Prizes still unpaid of the tickets sold in the last conf.CntDiasTicketPend days.
		BackEnd.soap("UUYS25WsDP", r -> {
			LocalDate hoy = ahora().toLocalDate();
			double monto = 0;
			for (JsonObject t : tickets(banca(r), hoy.minusDays(Long.parseLong(ajuste("conf.CntDiasTicketPend"))), hoy, tipo -> true)) {
				monto += str(t, "Estado").equals("V") ? premio(t) : 0;
			}
			return obj("Value", redondo(monto));
		});
		BackEnd.soap("VXGFbRRFy", r -> obj("Detalle", BackEnd.GSON.toJson(dias(r, r.p("p2"), r.p("p3"), false))));
		BackEnd.soap("CVVbRRFy", r -> obj("Detalle", BackEnd.GSON.toJson(dias(r, r.p("p2"), r.p("p3"), true))));
		BackEnd.bare("/ahq/I0/MFLEpSPIf", r -> obj("Detalle", BackEnd.GSON.toJson(dias(r, r.arg(0), r.arg(1), false))));
		BackEnd.bare("/abm/L0/CAClFEOt", r -> obj("Detalle", BackEnd.GSON.toJson(dias(r, r.arg(0), r.arg(1), true))));
		// Balance of the day p2 (the balance Z).
		BackEnd.soap("Muv8iVBCO", r -> {
			Map<String, Object> d = balance(banca(r), LocalDate.parse(r.p("p2"), DIA), false);
			d.put("VentaSeguro", d.remove("VentasSeguros"));
			return d;
		});
	}

	/**
	 * What the tickets, recharges, policies, bill payments and cash movements of a banca add up to
	 * over a range of days.
	 */
	private static final class Cifras {
		double ventas, anulado, premios, pendiente, recargas, seguros, abonado, entradas, gastos, entregado;

		/** desde null = from the first day the state holds. */
		Cifras(String banca, LocalDate desde, LocalDate hasta) {
			for (JsonObject t : tickets(banca, desde, hasta, tipo -> true)) {
				String estado = str(t, "Estado");
				if (estado.equals("A")) {
					anulado += num(t, "Total");
					continue;
				}
				ventas += num(t, "Total");
				premios += estado.equals("P") ? num(t, "MontoPagado") : 0;
				pendiente += estado.equals("V") ? premio(t) : 0;
			}
			for (JsonObject c : deLaBanca("recargas", banca, desde, hasta)) {
				recargas += str(c, "Estado").equals("V") ? num(c, "Monto") : 0;
			}
			for (JsonObject s : deLaBanca("seguros", banca, desde, hasta)) {
				seguros += str(s, "Estado").equals("V") ? num(s, str(s, "Tipo").equals("1") ? "MontoPrima" : "Monto") : 0;
			}
			// Prizes paid in the range of tickets sold before it, pending in an earlier balance.
			for (JsonObject t : desde == null ? List.<JsonObject>of() : tickets(banca, null, desde.minusDays(1), tipo -> true)) {
				LocalDate pago = cuando(t, t.has("FechaPagado") ? "FechaPagado" : "Fecha").toLocalDate();
				abonado += str(t, "Estado").equals("P") && !pago.isBefore(desde) && !pago.isAfter(hasta) ? num(t, "MontoPagado") : 0;
			}
			for (JsonObject m : deLaBanca("transacciones", banca, desde, hasta)) {
				double monto = num(m, "Monto");
				if (monto >= 0) {
					entradas += monto;
				} else if (str(m, "IdTipoTrans").equals("6") || str(m, "Tipo").toLowerCase(Locale.ROOT).contains("gasto")) {
					gastos -= monto;
				} else {
					entregado -= monto;
				}
			}
		}

		/** Sales less the prizes paid. */
		double resultado() {
			return ventas - premios;
		}

		/** What the range adds to the banca's balance. */
		double neto() {
			return resultado() + recargas + entradas - gastos - entregado;
		}
	}

	/**
	 * The sales summary of the range p2..p3: prizes drawn (Detalle1), summary by lottery
	 * (Detalle2), final summary (Detalle4, Detalle5), winning (Detalle6), null (Detalle7) and paid
	 * (Detalle8) lottery tickets; with ltn, Detalle9..13 the same for the national lottery. A flag
	 * "0" leaves its section empty. The final summary counts every ticket, recharge and movement.
	 */
	private static Map<String, Object> resumen(BackEnd.Req r, String nulos, String ganadores, String pagados, String porLoteria, boolean ltn,
			String nulosLTN, String ganadoresLTN, String pagadosLTN, String porLoteriaLTN) {
		String banca = banca(r);
		LocalDate desde = LocalDate.parse(r.p("p2"), DIA);
		LocalDate hasta = LocalDate.parse(r.p("p3"), DIA);
		List<JsonObject> normales = tickets(banca, desde, hasta, tipo -> tipo.equals("Normal") || tipo.equals("Lot"));
		Cifras c = new Cifras(banca, desde, hasta);
		Map<String, Object> m = obj("FechaDesdeStr", desde.format(DIA), "FechaHastaStr", hasta.format(DIA), "FechaStr", fecha(ahora()),
				"Detalle1", premiosSorteados("Normal", "Lot"), "Detalle2", si(porLoteria, porLoteria(normales)),
				"Detalle4", "Resumen:Ventas=" + monto(c.ventas) + ",Anulado=" + monto(c.anulado) + ",Premios=" + monto(c.premios) + ",Recargas="
						+ monto(c.recargas) + ",Entradas=" + monto(c.entradas) + ",Gastos=" + monto(c.gastos) + ",Entregado=" + monto(c.entregado),
				"Detalle5", "Balance=" + monto(c.neto()), "Detalle6", si(ganadores, ganadores(normales)), "Detalle7", si(nulos, nulos(normales)),
				"Detalle8", si(pagados, pagados(normales, true)));
		if (ltn) {
			List<JsonObject> nacionales = tickets(banca, desde, hasta, tipo -> tipo.equals("LTN"));
			m.put("Detalle9", nacionales.isEmpty() ? "" : premiosSorteados("LTN"));
			m.put("Detalle10", si(porLoteriaLTN, porLoteria(nacionales)));
			m.put("Detalle11", si(ganadoresLTN, ganadores(nacionales)));
			m.put("Detalle12", si(nulosLTN, nulos(nacionales)));
			m.put("Detalle13", si(pagadosLTN, pagados(nacionales, false)));
		}
		return m;
	}

	private static String si(String flag, String section) {
		return flag.equals("1") ? section : "";
	}

	/** "Lottery:Premios=n1-n2-n3|…" of the lotteries of those lists already drawn today. */
	private static String premiosSorteados(String... listas) {
		List<String> rows = new ArrayList<>();
		for (JsonElement e : list("loterias")) {
			JsonObject l = e.getAsJsonObject();
			JsonObject p = find("premios", "IdLoteria", str(l, "IdLoteria"));
			if (p != null && List.of(listas).contains(str(l, "Lista")) && !ahora().toLocalTime().isBefore(LocalTime.parse(str(l, "HoraSorteo")))) {
				List<String> numeros = new ArrayList<>();
				p.getAsJsonArray("Numeros").forEach(n -> numeros.add(n.getAsString()));
				rows.add(str(l, "Descripcion") + ":Premios=" + String.join("-", numeros));
			}
		}
		return String.join("|", rows);
	}

	/**
	 * "Lottery:valid,null,sold,paid,balance|…": sold and paid are the plays of that lottery, the
	 * ticket counts those of the whole range (the program prints them once).
	 */
	private static String porLoteria(List<JsonObject> ts) {
		Map<Integer, double[]> porId = new TreeMap<>();
		int validos = 0;
		int nulos = 0;
		for (JsonObject t : ts) {
			boolean nulo = str(t, "Estado").equals("A");
			if (nulo) {
				nulos++;
			} else {
				validos++;
			}
			for (JsonElement j : t.getAsJsonArray("Jugadas")) {
				JsonObject p = j.getAsJsonObject();
				double[] v = porId.computeIfAbsent((int) num(p, "IdLoteria"), k -> new double[2]);
				v[0] += nulo ? 0 : num(p, "Monto");
				v[1] += str(t, "Estado").equals("P") ? num(p, "Premio") : 0;
			}
		}
		List<String> rows = new ArrayList<>();
		for (Map.Entry<Integer, double[]> e : porId.entrySet()) {
			JsonObject l = find("loterias", "IdLoteria", e.getKey());
			double[] v = e.getValue();
			rows.add((l == null ? "Loteria " + e.getKey() : str(l, "Descripcion")) + ":" + validos + "," + nulos + "," + monto(v[0]) + "," + monto(v[1])
					+ "," + monto(v[0] - v[1]));
		}
		return String.join("|", rows);
	}

	/** "TicketGanadores:serial,bet,won|…" of the tickets not cancelled with a prize. */
	private static String ganadores(List<JsonObject> ts) {
		List<String> rows = new ArrayList<>();
		for (JsonObject t : ts) {
			if (!str(t, "Estado").equals("A") && premio(t) > 0) {
				rows.add(str(t, "Serial") + "," + monto(num(t, "Total")) + "," + monto(premio(t)));
			}
		}
		return "TicketGanadores:" + String.join("|", rows);
	}

	/** "TicketNulos:serial,time,bet|…" of the cancelled tickets. */
	private static String nulos(List<JsonObject> ts) {
		List<String> rows = new ArrayList<>();
		for (JsonObject t : ts) {
			if (str(t, "Estado").equals("A")) {
				rows.add(str(t, "Serial") + "," + cuando(t, "Fecha").format(HORA) + "," + monto(num(t, "Total")));
			}
		}
		return "TicketNulos:" + String.join("|", rows);
	}

	/**
	 * "TicketPagados:serial,time,amount,kind|…" of the paid tickets; kind 1 = paid the day it was
	 * sold, 2 = on a later day. Without tipo, three fields.
	 */
	private static String pagados(List<JsonObject> ts, boolean tipo) {
		List<String> rows = new ArrayList<>();
		for (JsonObject t : ts) {
			if (str(t, "Estado").equals("P")) {
				LocalDateTime pago = cuando(t, t.has("FechaPagado") ? "FechaPagado" : t.has("FechaPago") ? "FechaPago" : "Fecha");
				rows.add(str(t, "Serial") + "," + pago.format(HORA) + "," + monto(num(t, "MontoPagado"))
						+ (tipo ? "," + (pago.toLocalDate().equals(cuando(t, "Fecha").toLocalDate()) ? 1 : 2) : ""));
			}
		}
		return "TicketPagados:" + String.join("|", rows);
	}

	/** Plays of the lottery p2 on the day p3, by product: "Product:number-amount,…|…". */
	private static Map<String, Object> listado(BackEnd.Req r, boolean ltn) {
		LocalDate dia = LocalDate.parse(r.p("p3"), DIA);
		Map<Integer, Map<String, Double>> porProducto = new TreeMap<>();
		for (JsonObject t : tickets(banca(r), dia, dia, tipo -> tipo.equals("LTN") == ltn)) {
			for (JsonElement j : str(t, "Estado").equals("A") ? List.<JsonElement>of() : t.getAsJsonArray("Jugadas")) {
				JsonObject p = j.getAsJsonObject();
				if (str(p, "IdLoteria").equals(r.p("p2"))) {
					porProducto.computeIfAbsent((int) num(p, "IdProducto"), k -> new LinkedHashMap<>()).merge(str(p, "Jugada"), num(p, "Monto"), Double::sum);
				}
			}
		}
		List<String> rows = new ArrayList<>();
		porProducto.forEach((id, jugadas) -> {
			JsonObject producto = find(ltn ? "productosLTN" : "productos", "IdProducto", id);
			List<String> cols = new ArrayList<>();
			jugadas.forEach((jugada, cant) -> cols.add(jugada + "-" + BigDecimal.valueOf(cant).stripTrailingZeros().toPlainString()));
			rows.add((producto == null ? "Producto " + id : str(producto, "Descripcion")) + ":" + String.join(",", cols));
		});
		return obj("FechaDesdeStr", dia.format(DIA), "FechaStr", fecha(ahora()), "Detalle1", String.join("|", rows));
	}

	/** "TicketPendPago:serial,prize,day, |…" of the winning tickets of that type still unpaid. */
	private static Map<String, Object> pendientes(BackEnd.Req r, String tipo) {
		LocalDate desde = LocalDate.parse(r.p("p2"), DIA);
		LocalDate hasta = LocalDate.parse(r.p("p3"), DIA);
		List<String> rows = new ArrayList<>();
		for (JsonObject t : tickets(banca(r), desde, hasta, tipo::equals)) {
			if (str(t, "Estado").equals("V") && premio(t) > 0) {
				// The fourth field, where it was paid, is blank: split(",") would drop an empty one.
				rows.add(str(t, "Serial") + "," + monto(premio(t)) + "," + cuando(t, "Fecha").format(DIA) + ", ");
			}
		}
		return obj("FechaDesdeStr", desde.format(DIA), "FechaHastaStr", hasta.format(DIA), "FechaStr", fecha(ahora()), "Detalle1",
				"TicketPendPago:" + String.join("|", rows));
	}

	/** One BalanceClienteResult a day of the range desde..hasta. */
	private static List<Map<String, Object>> dias(BackEnd.Req r, String desde, String hasta, boolean actual) {
		String banca = banca(r);
		List<Map<String, Object>> out = new ArrayList<>();
		for (LocalDate d = LocalDate.parse(desde, DIA); !d.isAfter(LocalDate.parse(hasta, DIA)); d = d.plusDays(1)) {
			out.add(balance(banca, d, actual));
		}
		return out;
	}

	/**
	 * The balance of a day: BalanceDia = BalanceAnterior + the day's result, recharges and money
	 * received, less expenses and money handed over. With actual (the current-day summary, whose
	 * table adds the day's sales to it) BalanceDia leaves the day's sales out and holds the pending
	 * prizes.
	 */
	private static Map<String, Object> balance(String banca, LocalDate d, boolean actual) {
		Cifras c = new Cifras(banca, d, d);
		double anterior = new Cifras(banca, null, d.minusDays(1)).neto();
		double balance = anterior + (actual ? c.entradas - c.gastos - c.entregado + c.pendiente : c.neto());
		// No record says which banca paid a ticket, so the prizes paid of or at another banca stay 0.
		return obj("Fecha", fecha(d.atStartOfDay()), "BalanceDia", redondo(balance), "BalanceAnterior", redondo(anterior), "VentaLoteria",
				redondo(c.resultado()), "VentaRecargas", redondo(c.recargas), "VentasSeguros", redondo(c.seguros), "MontoPerdidas", redondo(c.entradas),
				"VentasTicketPend", redondo(c.pendiente), "Gastos", redondo(c.gastos), "MontoEntregado", redondo(c.entregado), "TKPagadoEnOtraBanca", 0.0,
				"TKPagadoDeOtraBancaAqui", 0.0, "TKPagadoAbonado", redondo(c.abonado), "CompraDivisa2", 0.0, "CntDiasTicketPend",
				Integer.parseInt(ajuste("conf.CntDiasTicketPend")));
	}

	// ---- state ----

	private static String banca(BackEnd.Req r) {
		return str(r.user(), "BancaId");
	}

	/** Tickets of the banca sold between the two days (desde null = from the first), by type. */
	private static List<JsonObject> tickets(String banca, LocalDate desde, LocalDate hasta, Predicate<String> tipo) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject t : deLaBanca("tickets", banca, desde, hasta)) {
			if (tipo.test(str(t, "Tipo"))) {
				out.add(t);
			}
		}
		return out;
	}

	/** Items of a list with that BancaId and a Fecha between the two days. */
	private static List<JsonObject> deLaBanca(String lista, String banca, LocalDate desde, LocalDate hasta) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : list(lista)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has("Fecha") && str(o, "BancaId").equals(banca)) {
				LocalDate dia = cuando(o, "Fecha").toLocalDate();
				if ((desde == null || !dia.isBefore(desde)) && !dia.isAfter(hasta)) {
					out.add(o);
				}
			}
		}
		return out;
	}

	private static LocalDateTime cuando(JsonObject o, String field) {
		return LocalDateTime.parse(str(o, field));
	}

	/** The prizes of a ticket's plays. */
	private static double premio(JsonObject t) {
		double premio = 0;
		for (JsonElement j : t.getAsJsonArray("Jugadas")) {
			premio += num(j.getAsJsonObject(), "Premio");
		}
		return premio;
	}

	private static double num(JsonObject o, String field) {
		return str(o, field).isEmpty() ? 0 : Double.parseDouble(str(o, field));
	}

	private static String monto(double v) {
		return String.format(Locale.US, "%.2f", v + 0.0);
	}

	private static double redondo(double v) {
		return Math.round(v * 100) / 100.0;
	}
}
