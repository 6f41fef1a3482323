// Stand-in for the lottery back end: sales. Checks a play against what is left to sell on its number,
// saves tickets of quinielas, pales, super pales, tripletas and special plays (each save variant of
// the program, SOAP and JSON), instant "Lot" and national lottery (LTN) tickets, copies a ticket or
// the last one back to the program; lists, cancels and pays LTN tickets; sells, pays and cancels
// billetes, Pega+ plays, bingo cartons and boletos; serves the kiosk pre-tickets.
//
// State written here, read by the ticket and report areas:
//   tickets: one object per ticket sold
//     IdTicket (int, the ticket number), Serial (str, printed as S/N; sent back to pay, cancel or
//     consult it; Lot serials start with "I"), BancaId, TerminalId (int), Usuario (str),
//     Fecha ("yyyy-MM-dd'T'HH:mm:ss", the stand-in's clock), Estado ("V" sold, "P" paid, "A"
//     cancelled), Tipo ("Normal", "Lot", "LTN", "Billete", "Bingo", "Boleto"), Total (double),
//     MontoPagado (double, 0 until paid),
//     Jugadas: [{IdLoteria (int, 0 for billetes, bingo, boletos), IdProducto (int), Jugada (str, the
//       number played; billete "number from-to", Pega+ "blue red white", bingo carton number,
//       boleto number), Monto (double), Premio (double, what the play wins, set at the sale, against
//       the numbers drawn in "premios", "sorteosBilletes" or "sorteosBoleto"; 0 if nothing),
//       IdLoteria2 (int, second lottery of a super pale, else 0), SuperPale ("SI"/"NO"), Cantidad
//       (int, LTN pieces; Monto is the amount of them all), MascotaSimbolo (int, LTN)}]
//     A paid ticket also keeps FechaPagado (as Fecha). Billetes, Pega+ and bingo also keep
//     IdProducto, IdTransaccion, Detalle (the plays as sent) and Carta (bingo card); boletos
//     IdProducto, BoletoNo, SorteoNumero, Telefono, Referencia and Fracciones (their security code
//     is the Serial).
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
			JsonObject j = JsonParser.parseString(r.p("p2")).getAsJsonObject();
			return obj("montoDisponible", disponible(j, str(find("loterias", "IdLoteria", j.get("IdLoteria")), "Lista")));
		});
		BackEnd.soap("u7VBz14EV2", r -> detalle(preTicket(r, vender(r, "Normal", jugadas(r.p("p2"))))));
		BackEnd.soap("u7VBz14EV3", r -> detalle(preTicket(r, vender(r, "Normal", jugadas(r.p("p2"))))));
		BackEnd.soap("u7VBz14ELDom", r -> detalle(vender(r, "Normal", jugadas(r.p("p2")))));
		BackEnd.soap("u7VFG14E", r -> detalle(vender(r, "Lot", jugadas(r.p("p2")))));
		BackEnd.json("/api/V1/u7VBz14EV2", r -> conJugadas(vender(r, "Normal", r.body.getAsJsonArray("DetalleJugada"))));
		BackEnd.json("/api/V1/u7VFG14E", r -> conJugadas(vender(r, "Lot", r.body.getAsJsonArray("DetalleJugada"))));
		// Copy a ticket (by its number) or the user's last one.
		BackEnd.soap("b29Xl", r -> detalle(propio(r, find("tickets", "IdTicket", r.p("p2")))));
		BackEnd.soap("bRFXl", r -> detalle(propio(r, find("tickets", "IdTicket", r.p("p2")))));
		BackEnd.soap("z4Qs15", r -> detalle(ultimo(r, "Normal")));
		BackEnd.soap("zFtfs15", r -> detalle(ultimo(r, "Lot")));
		// Kiosk pre-tickets (JSON only): the kiosks, the pending pre-tickets of one (0 = all) by
		// reference (X = any), the plays of one, cancel.
		BackEnd.json("/api/V1/CKBKI", r -> {
			String banca = str(r.user(), "BancaId");
			List<Object> out = new java.util.ArrayList<>();
			for (JsonElement e : list("kioskos")) {
				if (str(e.getAsJsonObject(), "BancaId").equals(banca)) {
					out.add(obj("IdKiosko", e.getAsJsonObject().get("IdKiosko"), "Descripcion", e.getAsJsonObject().get("Descripcion")));
				}
			}
			return out;
		});
		BackEnd.json("/abd/O5/DQNe4YOV", r -> {
			String banca = str(r.user(), "BancaId");
			List<Object> out = new java.util.ArrayList<>();
			for (JsonElement e : list("preTickets")) {
				JsonObject p = e.getAsJsonObject();
				JsonObject k = find("kioskos", "IdKiosko", p.get("IdKiosko"));
				if (str(k, "BancaId").equals(banca) && str(p, "Estado").equals("P") && (r.arg(0).equals("0") || str(p, "IdKiosko").equals(r.arg(0)))
						&& (r.arg(1).equals("X") || str(p, "Referencia").toUpperCase().contains(r.arg(1).toUpperCase()))) {
					double monto = 0;
					for (JsonElement j : p.getAsJsonArray("Jugadas")) {
						monto += j.getAsJsonObject().get("Monto").getAsDouble();
					}
					out.add(obj("IdTicket", p.get("IdTicket"), "Fecha", fechaStr(ahora().toLocalDate().atTime(LocalTime.parse(str(p, "Hora")))),
							"Codigo", p.get("Codigo"), "MontoApostado", monto));
				}
			}
			return out;
		});
		BackEnd.json("/api/V1/TBIndIKI", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : pendiente(r).getAsJsonArray("Jugadas")) {
				JsonObject j = e.getAsJsonObject().deepCopy();
				JsonObject l = find("loterias", "IdLoteria", j.get("IdLoteria"));
				j.addProperty("loteria", str(l, "Descripcion"));
				j.addProperty("loteriaSiglas", str(l, "Siglas"));
				j.addProperty("IdLoteria2", 0);
				j.addProperty("SuperPale", "NO");
				out.add(j);
			}
			return out;
		});
		BackEnd.json("/api/V1/rTz1KI", r -> {
			pendiente(r).addProperty("Estado", "A");
			return true;
		});
		// National lottery: sale, the tickets of the user, cancel, pay.
		BackEnd.soap("zfvCmkLnt", r -> detalle(vender(r, "LTN", jugadas(r.p("p2")))));
		BackEnd.soap("z4Qrafs15", r -> detalle(ultimo(r, "LTN")));
		BackEnd.soap("RdFC9C", r -> obj("Detalle", lista(r, "LTN")));
		BackEnd.soap("AsFC9CLnt", r -> {
			JsonObject t = ticket(r, "LTN", r.p("p2"), r.p("p3"));
			if (!str(t, "Estado").equals("V")) {
				throw refuse("El ticket " + str(t, "IdTicket") + " no puede anularse: está " + (str(t, "Estado").equals("P") ? "pagado" : "anulado"));
			}
			t.addProperty("Estado", "A");
			return obj("Value", true);
		});
		BackEnd.soap("j6rgt2P87", r -> obj("Detalle", BackEnd.GSON.toJson(pagar(ticket(r, "LTN", r.p("p2"), r.p("p3")), r.p("p4").equals("true")))));
		// Billetes (product 1), Pega+ (2) and bingo cartons (the products of "productosBingo"):
		// sale, quick pick, the bingo products and tickets, their state, pay and cancel.
		BackEnd.soap("XFsgtRRFy", r -> billete(venderBillete(r, Integer.parseInt(r.p("p3")), jugadas(r.p("p2")))));
		BackEnd.soap("XFsatRfFy", r -> {
			JsonArray j = new JsonArray();
			j.add(BackEnd.GSON.toJsonTree(obj("FraccionDesde", 1, "FraccionHasta", 20, "Billete", 10000 + AZAR.nextInt(90000), "monto", 20.0)));
			return billete(venderBillete(r, Integer.parseInt(r.p("p2")), j));
		});
		BackEnd.soap("pdrGtT4", r -> {
			r.user();
			return obj("Productos", list("productosBingo").toString());
		});
		BackEnd.soap("MAsatRfFy", r -> obj("Detalle2", BackEnd.GSON.toJson(billetes(r, "Billete", r.p("p2")))));
		BackEnd.soap("MAbitRfFy", r -> obj("Detalle2", BackEnd.GSON.toJson(billetes(r, "Bingo", r.p("p2")))));
		BackEnd.soap("CXsftRfFy", r -> {
			JsonObject t = porSerial(r, r.p("p2"));
			String estado = str(t, "Estado");
			double premio = premioTotal(t);
			return obj("Id", t.get("IdTicket"), "JugadaEstado", estado.equals("P") ? 4 : estado.equals("A") ? 2 : premio > 0 ? 3 : 5,
					"status_ticket", estado.equals("A") ? "Billete anulado" : estado.equals("P") ? "Billete pagado" : "Billete vendido", "MontoTotal",
					estado.equals("V") ? premio : 0.0, "montopagado", t.get("MontoPagado"), "fechapagado", t.has("FechaPagado") ? fechaStr(LocalDateTime.parse(str(t, "FechaPagado"), FECHA)) : "", "Num_Jug_Free", 0,
					"TicketFree", false, "Jugado_Free", false, "Estadopago", estado.equals("P"));
		});
		BackEnd.soap("CXdfgttFy", r -> {
			JsonObject t = porSerial(r, r.p("p2"));
			return obj("Id", t.get("IdTicket"), "TotalaPagar", str(t, "Estado").equals("V") ? premioTotal(t) : 0.0);
		});
		BackEnd.soap("APggtRfFy", r -> pagarBillete(r));
		BackEnd.soap("CXvvvttFy", r -> pagarBillete(r));
		BackEnd.soap("xA11", r -> {
			JsonObject t = porSerial(r, r.p("p3"));
			if (!str(t, "IdTicket").equals(r.p("p2")) || !str(t, "Estado").equals("V")) {
				throw refuse("El billete " + r.p("p3") + " no puede anularse");
			}
			t.addProperty("Estado", "A");
			return obj("Value", true);
		});
		// Boletos (JSON only): products, sale types, sale, consult, pay, cancel; the SOAP list of
		// insurance-like sales gives them as type 3.
		BackEnd.json("/api/V1/CBSBPB", r -> {
			r.user();
			return list("productosBoleto");
		});
		BackEnd.json("/api/V2/Y7Y683", r -> {
			r.user();
			if (find("productosBoleto", "IdProducto", r.arg(0)) == null) {
				throw refuse("Producto no válido: " + r.arg(0));
			}
			List<Object> out = new java.util.ArrayList<>();
			for (JsonElement e : list("tiposVentaBoleto")) {
				if (str(e.getAsJsonObject(), "TipoSorteo").equals(r.arg(1))) {
					out.add(e);
				}
			}
			return out;
		});
		BackEnd.json("/api/V1/CSGBLLV2", Ventas::venderBoleto);
		BackEnd.json("/api/V1/CSCONBOL", r -> boleto(boletoPor(r, r.arg(0), r.arg(1), r.arg(2))));
		BackEnd.json("/api/V1/CSPAGBOL", r -> {
			JsonObject t = boletoPor(r, r.arg(1), r.arg(2), null);
			double premio = premioTotal(t);
			if (!str(t, "IdTicket").equals(r.arg(0)) || !str(t, "Estado").equals("V") || premio <= 0 || (int) premio != Integer.parseInt(r.arg(3))) {
				throw refuse("El boleto " + r.arg(1) + " no tiene premio por pagar");
			}
			t.addProperty("Estado", "P");
			t.addProperty("MontoPagado", premio);
			t.addProperty("FechaPagado", ahora().format(FECHA));
			return boleto(t);
		});
		BackEnd.json("/api/V1/FANUBOLPYev", r -> {
			JsonObject t = propio(r, find("tickets", "IdTicket", r.arg(1)));
			if (!str(t, "Tipo").equals("Boleto") || !str(t, "Serial").equals(r.arg(2)) || !str(t, "Estado").equals("V")) {
				throw refuse("El boleto " + r.arg(1) + " no puede anularse");
			}
			t.addProperty("Estado", "A");
			return true;
		});
	}

	private static JsonArray jugadas(String json) {
		return JsonParser.parseString(json).getAsJsonArray();
	}

	/**
	 * Product of a play: given, or by its digits (2 quiniela, 4 pale or super pale, 6 tripleta,
	 * else the first product of that many digits).
	 */
	private static int producto(JsonObject j) {
		if (j.has("IdProducto") && j.get("IdProducto").getAsInt() > 0) {
			return j.get("IdProducto").getAsInt();
		}
		int n = str(j, "Numero").length();
		if (n == 2 || n == 4 || n == 6) {
			return n == 2 ? 1 : n == 4 ? (str(j, "SuperPale").equals("SI") ? 3 : 2) : 4;
		}
		JsonObject p = find("productos", "CntDigitos", n);
		return p == null ? 0 : p.get("IdProducto").getAsInt();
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
	private static double premio(String pagos, int producto, String numero, int idLoteria, int idLoteria2, double monto) {
		JsonObject p = find("premios", "IdLoteria", idLoteria);
		JsonObject pago = find(pagos, "IdProducto", producto);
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
		if (numero.length() == 2 && pago.has("Posiciones")) {
			return n.contains(numero) ? monto * pago.getAsJsonArray("Posiciones").get(n.indexOf(numero)).getAsDouble() : 0;
		}
		// Pale and tripleta: every pair of digits among the numbers drawn; other products (picks):
		// the first digits of the numbers drawn joined.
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
			int simbolo = j.has("mascotaSimbolo") ? j.get("mascotaSimbolo").getAsInt() : 0;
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
			JsonObject l = find("loterias", "IdLoteria", j.get("IdLoteria"));
			if (!l.getAsJsonArray("Productos").contains(new com.google.gson.JsonPrimitive(producto))) {
				throw refuse("La lotería " + str(l, "Descripcion") + " no vende la jugada " + numero);
			}
			jugadas.add(BackEnd.GSON.toJsonTree(obj("IdLoteria", j.get("IdLoteria").getAsInt(), "IdProducto", producto, "Jugada", numero,
					"Monto", monto, "Premio", premio(tipo.equals("LTN") ? "pagosLTN" : "pagos", producto, numero, j.get("IdLoteria").getAsInt(), id2, monto),
					"IdLoteria2", id2, "SuperPale", id2 > 0 ? "SI" : "NO", "Cantidad", cantidad, "MascotaSimbolo", simbolo)));
			total += monto;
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

	/** A pending pre-ticket of a kiosk of the user's banca, by its number (first path segment). */
	private static JsonObject pendiente(BackEnd.Req r) {
		JsonObject p = find("preTickets", "IdTicket", r.arg(0));
		if (p == null || !str(p, "Estado").equals("P") || !str(find("kioskos", "IdKiosko", p.get("IdKiosko")), "BancaId").equals(str(r.user(), "BancaId"))) {
			throw refuse("El pre-ticket " + r.arg(0) + " no está pendiente");
		}
		return p;
	}

	/** A sale made from a pre-ticket (p8) marks it as sold with that ticket. */
	private static JsonObject preTicket(BackEnd.Req r, JsonObject t) {
		JsonObject p = find("preTickets", "IdTicket", r.p("p8"));
		if (p != null && str(p, "Estado").equals("P")) {
			p.addProperty("Estado", "V");
			p.addProperty("IdTicketVenta", t.get("IdTicket").getAsInt());
		}
		return t;
	}

	/** Draw of a billete product (in "sorteosBilletes"), or null. */
	private static JsonObject sorteo(int producto) {
		return find("sorteosBilletes", "IdProducto", producto);
	}

	/**
	 * Saves a ticket of billetes (JugadaBillete), Pega+ plays (JugadaBilleteGanamas) or a bingo
	 * carton (JugadaBingo) of the product.
	 */
	private static JsonObject venderBillete(BackEnd.Req r, int producto, JsonArray detalle) {
		JsonObject u = r.user();
		JsonObject bingo = find("productosBingo", "IdProducto", producto);
		if ((producto != 1 && producto != 2 && bingo == null) || detalle.size() == 0) {
			throw refuse("Producto o jugadas no válidas");
		}
		JsonObject s = sorteo(producto);
		JsonArray jugadas = new JsonArray();
		double total = 0;
		JsonObject t = new JsonObject();
		for (JsonElement e : detalle) {
			JsonObject j = e.getAsJsonObject();
			double monto = j.has("monto") ? j.get("monto").getAsDouble() : 0;
			double cantidad = j.has("Cantidad") ? j.get("Cantidad").getAsDouble() : 1;
			String jugada;
			double premio = 0;
			if (bingo != null) {
				monto = bingo.get("MontoMaximo").getAsDouble();
				int carta = 1;
				for (JsonElement o : list("tickets")) {
					carta += str(o.getAsJsonObject(), "IdProducto").equals(String.valueOf(producto)) ? 1 : 0;
				}
				jugada = String.valueOf(carta);
				JsonObject c = new JsonObject();
				c.addProperty("NumeroCarta", jugada);
				for (int fila = 1; fila <= 5; fila++) {
					StringBuilder linea = new StringBuilder();
					for (int col = 0; col < 5; col++) {
						linea.append(col == 0 ? "" : ",").append(col * 15 + (fila - 1) * 3 + 1 + AZAR.nextInt(3));
					}
					c.addProperty("linea" + fila, linea.toString());
				}
				t.add("Carta", c);
				premio = s != null && s.getAsJsonArray("CartonesGanadores").contains(new com.google.gson.JsonPrimitive(carta)) ? monto * s.get("Pago").getAsDouble() : 0;
			} else if (producto == 1) {
				int desde = j.get("FraccionDesde").getAsInt(), hasta = j.get("FraccionHasta").getAsInt();
				if (desde < 1 || hasta > 20 || desde > hasta || !j.has("Billete")) {
					throw refuse("Billete o fracciones no válidas");
				}
				jugada = j.get("Billete").getAsString() + " " + desde + "-" + hasta;
				premio = s != null && j.get("Billete").getAsString().equals(str(s, "Billete")) ? (hasta - desde + 1) * s.get("PagoFraccion").getAsDouble() : 0;
			} else {
				String azul = str(j, "BolaAzul"), roja = str(j, "BolaRoja"), blanca = str(j, "BolaBlanca");
				if (!azul.matches("\\d\\d-\\d\\d") || !roja.matches("\\d\\d-\\d\\d") || !blanca.matches("\\d\\d") || cantidad <= 0) {
					throw refuse("Jugada Pega+ no válida: " + azul + " " + roja + " " + blanca);
				}
				jugada = azul + " " + roja + " " + blanca;
				if (s != null) {
					premio = cantidad * ((mismos(azul, str(s, "BolaAzul")) ? s.get("PagoAzul").getAsDouble() : 0)
							+ (mismos(roja, str(s, "BolaRoja")) ? s.get("PagoRoja").getAsDouble() : 0)
							+ (blanca.equals(str(s, "BolaBlanca")) ? s.get("PagoBlanca").getAsDouble() : 0));
				}
			}
			if (monto <= 0) {
				throw refuse("Jugada sin monto: " + jugada);
			}
			total += monto;
			jugadas.add(BackEnd.GSON.toJsonTree(obj("IdLoteria", 0, "IdProducto", producto, "Jugada", jugada, "Monto", monto, "Premio", premio,
					"IdLoteria2", 0, "SuperPale", "NO", "Cantidad", (int) cantidad, "MascotaSimbolo", 0)));
		}
		int id = 1;
		for (JsonElement e : list("tickets")) {
			id = Math.max(id, e.getAsJsonObject().get("IdTicket").getAsInt() + 1);
		}
		for (Map.Entry<String, JsonElement> e : BackEnd.GSON.toJsonTree(obj("IdTicket", id, "Serial", String.format("B%06d%04d", id, AZAR.nextInt(10000)),
				"BancaId", u.get("BancaId").getAsInt(), "TerminalId", u.get("TerminalId").getAsInt(), "Usuario", str(u, "Usuario"), "Fecha",
				ahora().format(FECHA), "Estado", "V", "Tipo", bingo != null ? "Bingo" : "Billete", "Total", total, "MontoPagado", 0.0, "Jugadas", jugadas,
				"IdProducto", producto, "IdTransaccion", 500000 + id, "Detalle", detalle.toString())).getAsJsonObject().entrySet()) {
			t.add(e.getKey(), e.getValue());
		}
		list("tickets").add(t);
		return t;
	}

	/** Two balls "a-b" played against the two drawn, in any order. */
	private static boolean mismos(String jugada, String sorteo) {
		String[] a = jugada.split("-"), b = sorteo.split("-");
		return b.length == 2 && (a[0].equals(b[0]) && a[1].equals(b[1]) || a[0].equals(b[1]) && a[1].equals(b[0]));
	}

	/** The answer of a billete sale: the fields its receipts print. */
	private static Map<String, Object> billete(JsonObject t) {
		LocalDateTime fecha = LocalDateTime.parse(str(t, "Fecha"), FECHA);
		Map<String, Object> m = obj("ErrorCode", 0, "Id", t.get("IdTicket"), "IdTransaccion", t.get("IdTransaccion"), "CodigoExterno", t.get("Serial"),
				"Codigo", t.get("Serial"), "FechaStr", fechaStr(fecha), "FechaSorteoStr", fechaStr(fecha.toLocalDate().atTime(20, 0)), "SorteoNo",
				java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2024, 1, 1), fecha.toLocalDate()) + 1, "MontoTotal", t.get("Total"),
				"Detalle", str(t, "Detalle"));
		if (t.has("Carta")) {
			m.put("CartaBingo", t.get("Carta").toString());
		}
		return m;
	}

	/** The billetes or bingo cartons of the user today (BilletesHelper), of a product (0 = all). */
	private static List<Object> billetes(BackEnd.Req r, String tipo, String producto) {
		JsonObject u = r.user();
		List<Object> out = new java.util.ArrayList<>();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "Usuario").equals(str(u, "Usuario")) && str(t, "Tipo").equals(tipo) && (producto.equals("0") || str(t, "IdProducto").equals(producto))
					&& str(t, "Fecha").startsWith(ahora().toLocalDate().toString())) {
				String estado = str(t, "Estado");
				String fecha = fechaStr(LocalDateTime.parse(str(t, "Fecha"), FECHA));
				out.add(obj("fecha", fecha, "FechaStr", fecha, "Codigo", t.get("Serial"), "CodigoExterno", t.get("Serial"), "Monto", t.get("Total"),
						"Estatus", estado.equals("V") ? "Confirmada" : estado.equals("P") ? "Pagada" : "Anulada", "IdTransaccion", str(t, "IdTransaccion"),
						"Id", str(t, "IdTicket"), "IdProducto", t.get("IdProducto")));
			}
		}
		return out;
	}

	/** A billete, Pega+ or bingo ticket of the user's banca by its serial. */
	private static JsonObject porSerial(BackEnd.Req r, String serial) {
		JsonObject t = find("tickets", "Serial", serial.trim().toUpperCase());
		if (t == null || !(str(t, "Tipo").equals("Billete") || str(t, "Tipo").equals("Bingo"))) {
			throw refuse("No existe el billete " + serial);
		}
		return propio(r, t);
	}

	private static double premioTotal(JsonObject t) {
		double total = 0;
		for (JsonElement e : t.getAsJsonArray("Jugadas")) {
			total += e.getAsJsonObject().get("Premio").getAsDouble();
		}
		return total;
	}

	/** Pays a winning billete or bingo carton: p2 its number, p3 its serial. */
	private static Map<String, Object> pagarBillete(BackEnd.Req r) {
		JsonObject t = porSerial(r, r.p("p3"));
		double premio = premioTotal(t);
		if (!str(t, "IdTicket").equals(r.p("p2")) || !str(t, "Estado").equals("V") || premio <= 0) {
			throw refuse("El billete " + r.p("p3") + " no tiene premio por pagar");
		}
		t.addProperty("Estado", "P");
		t.addProperty("MontoPagado", premio);
		t.addProperty("FechaPagado", ahora().format(FECHA));
		Map<String, Object> m = billete(t);
		m.put("MontoPagado", premio);
		return m;
	}

	/** Sells one boleto: /{Cantidad}/{Telefono}/{IdProducto}/{IdProductoExterno}/{Precio}/{IdTipoVenta}/{Referencia}. */
	private static Map<String, Object> venderBoleto(BackEnd.Req r) {
		JsonObject u = r.user();
		JsonObject p = find("productosBoleto", "IdProducto", r.arg(2));
		JsonObject tipo = find("tiposVentaBoleto", "IdTipoVenta", r.arg(5));
		if (p == null || tipo == null || !str(p, "IdProductoExterno").equals(r.arg(3))) {
			throw refuse("Producto o tipo de venta no válido");
		}
		int fracciones = tipo.get("Cantidad").getAsInt() == 1 ? 1 : p.get("Cantidad").getAsInt();
		double precio = str(p, "TipoSorteo").equals("1") ? p.get("Precio3").getAsDouble() * fracciones : p.get("Precio2").getAsDouble();
		if ((int) precio != Integer.parseInt(r.arg(4))) {
			throw refuse("El precio del boleto es " + BackEnd.texto(precio));
		}
		JsonObject s = find("sorteosBoleto", "IdProducto", p.get("IdProducto"));
		int vendidos = 0, id = 1;
		for (JsonElement e : list("tickets")) {
			vendidos += str(e.getAsJsonObject(), "Tipo").equals("Boleto") ? 1 : 0;
			id = Math.max(id, e.getAsJsonObject().get("IdTicket").getAsInt() + 1);
		}
		String numero = String.valueOf(10001 + vendidos);
		double premio = s != null && numero.endsWith(str(s, "Terminacion")) ? s.get("Premio").getAsDouble() * fracciones / p.get("Cantidad").getAsInt() : 0;
		JsonArray jugadas = new JsonArray();
		jugadas.add(BackEnd.GSON.toJsonTree(obj("IdLoteria", 0, "IdProducto", p.get("IdProducto"), "Jugada", numero, "Monto", precio, "Premio", premio,
				"IdLoteria2", 0, "SuperPale", "NO", "Cantidad", fracciones, "MascotaSimbolo", 0)));
		JsonObject t = BackEnd.GSON.toJsonTree(obj("IdTicket", id, "Serial", String.format("C%06d%04d", id, AZAR.nextInt(10000)), "BancaId",
				u.get("BancaId").getAsInt(), "TerminalId", u.get("TerminalId").getAsInt(), "Usuario", str(u, "Usuario"), "Fecha", ahora().format(FECHA),
				"Estado", "V", "Tipo", "Boleto", "Total", precio, "MontoPagado", 0.0, "Jugadas", jugadas, "IdProducto", p.get("IdProducto"), "BoletoNo",
				numero, "SorteoNumero", s == null ? 0 : s.get("SorteoNumero").getAsInt(), "Telefono", r.arg(1), "Referencia", r.arg(6), "Fracciones",
				fracciones)).getAsJsonObject();
		list("tickets").add(t);
		return boleto(t);
	}

	/** A boleto of the user's banca by its number and draw (and security code when given). */
	private static JsonObject boletoPor(BackEnd.Req r, String numero, String sorteo, String codigo) {
		r.user();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "Tipo").equals("Boleto") && str(t, "BoletoNo").equals(numero) && str(t, "SorteoNumero").equals(sorteo)
					&& (codigo == null || str(t, "Serial").equalsIgnoreCase(codigo))) {
				return propio(r, t);
			}
		}
		throw refuse("No existe el boleto " + numero + " del sorteo " + sorteo);
	}

	/** A boleto as the program reads it (BoletoResponse). */
	private static Map<String, Object> boleto(JsonObject t) {
		JsonObject p = find("productosBoleto", "IdProducto", t.get("IdProducto"));
		JsonObject s = find("sorteosBoleto", "IdProducto", t.get("IdProducto"));
		String fecha = fechaStr(LocalDateTime.parse(str(t, "Fecha"), FECHA));
		return obj("IdSeguro", t.get("IdTicket"), "FechaStr", fecha, "SorteoNumero", t.get("SorteoNumero"), "Monto", t.get("Total"), "SorteoFechaStr",
				s == null ? "" : str(s, "FechaSorteo"), "Header1", str(p, "Descripcion"), "Header2", "", "Header3", "", "Header4", "", "Footer1",
				str(t, "Usuario"), "Footer2", "", "CodigoSec", t.get("Serial"), "BoletoNo", t.get("BoletoNo"), "Codigo", t.get("Serial"), "NumeroControl",
				"CTRL-" + str(t, "IdTicket") + "-" + str(t, "BoletoNo"), "TotalPremioPagar", str(t, "Estado").equals("A") ? 0.0 : premioTotal(t),
				"EstadoPremio", str(t, "Estado").equals("P"), "IdTrans", str(t, "IdTicket"), "NoTransPago", str(t, "Estado").equals("P") ? "P" + str(t, "IdTicket") : "",
				"SorteoBoletosDetalle", List.of(obj("BoletoNo", t.get("BoletoNo"), "FraccionDesde", "1", "FraccionHasta", str(t, "Fracciones"),
						"ControlSeguridad", t.get("Serial"))));
	}

	/** The boletos sold today by the user, as the list of insurance-like sales (SeguroResultHelper). */
	static List<Object> boletosVendidos(BackEnd.Req r) {
		JsonObject u = r.user();
		List<Object> out = new java.util.ArrayList<>();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "Tipo").equals("Boleto") && str(t, "Estado").equals("V") && str(t, "Usuario").equals(str(u, "Usuario"))
					&& str(t, "Fecha").startsWith(ahora().toLocalDate().toString())) {
				out.add(obj("Id", str(t, "IdTicket"), "Codigo", t.get("Serial"), "Numero", t.get("BoletoNo"), "CedulaPersona", t.get("Telefono"),
						"MontoPrima", t.get("Total"), "FechaStr", fechaStr(LocalDateTime.parse(str(t, "Fecha"), FECHA)), "IdProducto", t.get("IdProducto"),
						"ProductoDescripcion", str(find("productosBoleto", "IdProducto", t.get("IdProducto")), "Descripcion")));
			}
		}
		return out;
	}

	/** A ticket of the user's banca by its number and serial, of the given kind; refused otherwise. */
	private static JsonObject ticket(BackEnd.Req r, String tipo, String id, String serial) {
		JsonObject t = find("tickets", "IdTicket", id);
		if (t == null || !str(t, "Serial").equalsIgnoreCase(serial) || !str(t, "Tipo").equals(tipo)) {
			throw refuse("No existe el ticket " + id + " con el serial " + serial);
		}
		return propio(r, t);
	}

	/** The tickets of a kind sold by the user today, as the ticket lists read them. */
	private static List<Object> lista(BackEnd.Req r, String tipo) {
		JsonObject u = r.user();
		List<Object> out = new java.util.ArrayList<>();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "Usuario").equals(str(u, "Usuario")) && str(t, "Tipo").equals(tipo) && str(t, "Fecha").startsWith(ahora().toLocalDate().toString())) {
				String estado = str(t, "Estado");
				out.add(obj("Estatus", estado.equals("V") ? "Activo" : estado.equals("P") ? "Pagado" : "Anulado", "FechaStr",
						fechaStr(LocalDateTime.parse(str(t, "Fecha"), FECHA)), "Numero", t.get("IdTicket"), "Codigo", t.get("Serial"), "Valor", t.get("Total")));
			}
		}
		return out;
	}

	/**
	 * The winning plays of a ticket (TicketGanadorResultHelper); unless only looking, pays them:
	 * a losing, cancelled or paid ticket is refused.
	 */
	private static List<Object> pagar(JsonObject t, boolean consulta) {
		List<Object> out = new java.util.ArrayList<>();
		double total = 0;
		for (JsonElement e : t.getAsJsonArray("Jugadas")) {
			JsonObject j = e.getAsJsonObject();
			if (j.get("Premio").getAsDouble() > 0) {
				total += j.get("Premio").getAsDouble();
				out.add(obj("MontoGanado", j.get("Premio"), "Producto", str(find("productos" + (str(t, "Tipo").equals("LTN") ? "LTN" : ""), "IdProducto",
						j.get("IdProducto")), "Descripcion") + " " + str(j, "Jugada"), "FechaStr", fechaStr(LocalDateTime.parse(str(t, "Fecha"), FECHA)),
						"FechaPagadoStr", str(t, "Estado").equals("P") ? fechaStr(ahora()) : ""));
			}
		}
		if (!consulta) {
			if (!str(t, "Estado").equals("V")) {
				throw refuse("El ticket " + str(t, "IdTicket") + " está " + (str(t, "Estado").equals("P") ? "pagado" : "anulado"));
			}
			if (total <= 0) {
				throw refuse("El ticket " + str(t, "IdTicket") + " no tiene premio");
			}
			t.addProperty("Estado", "P");
			t.addProperty("MontoPagado", total);
			t.addProperty("FechaPagado", ahora().format(FECHA));
		}
		return str(t, "Estado").equals("A") ? List.of() : out;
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
					"IdLoteria", j.get("IdLoteria"), "JugadaAuto", false, "Cantidad", j.get("Cantidad"), "mascotaSimbolo", j.get("MascotaSimbolo"))));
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
