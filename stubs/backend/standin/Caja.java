// Stand-in for the lottery back end: cash and cuadre (open/close the till, the balance to deliver,
// temporary and delivered cuadres, desembolsos, cash received), custodian, banca and customer
// checks, cash movements, expenses, payroll and loans, e-wallet customers (codes sent through the
// stand-in's outbox, list "notificaciones") and messages. The balance to deliver is what the
// banca's tickets, recharges and cash movements leave up to the day; an expense dated on an
// earlier day waits for the office's authorization.
package standin;

import static standin.BackEnd.ahora;
import static standin.BackEnd.fecha;
import static standin.BackEnd.find;
import static standin.BackEnd.list;
import static standin.BackEnd.obj;
import static standin.BackEnd.refuse;
import static standin.BackEnd.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Caja {

	private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd-MM-yyyy");
	private static final Random AZAR = new Random();

	private Caja() {
	}

	static void registrar() {
		// Till of the day (FrmCuadre): open with an amount, close with the counted notes.
		BackEnd.soap("e6BpM28", r -> jornada(abierta(r.user())));
		BackEnd.soap("k33Lx8", r -> {
			JsonObject u = r.user();
			double monto = numero(r.p("p2"));
			if (abierta(u) != null) {
				throw refuse("La jornada ya fue iniciada");
			}
			if (monto <= 0) {
				throw refuse("El monto inicial debe ser mayor a cero");
			}
			JsonObject j = nuevo("jornadas", "IdJornada", u);
			j.addProperty("Apertura", iso(ahora()));
			j.addProperty("MontoInicial", monto);
			j.addProperty("Estado", "A");
			return obj();
		});
		BackEnd.soap("q53Cb87", r -> {
			JsonObject j = abierta(r.user());
			if (j == null) {
				throw refuse("No hay una jornada iniciada para cerrar");
			}
			j.addProperty("Estado", "C");
			j.addProperty("Cierre", iso(ahora()));
			j.addProperty("MontoCierre", numero(r.p("p2")));
			j.addProperty("Detalle", r.p("p3"));
			return jornada(j);
		});

		// Cuadre to deliver: last delivered date and pending temporary cuadre, balance, tickets.
		BackEnd.Op ultimo = r -> {
			JsonObject u = r.user();
			JsonObject temp = temporal(u);
			return obj("FechaStr", fecha(ultimoCuadre(u).atStartOfDay()), "IdTransTemp", temp == null ? 0 : temp.get("IdTrans"));
		};
		BackEnd.soap("Peb2iVB", ultimo);
		BackEnd.bare("/api/V1/Peb2iVB", ultimo);
		BackEnd.soap("Muv8iVB", r -> balance(r.user(), r.p("p2")));
		BackEnd.bare("/api/V1/Muv8iVB", r -> balance(r.user(), r.arg(0)));
		BackEnd.Op temp = r -> {
			JsonObject u = r.user();
			JsonObject t = find("cuadresTemp", "IdTrans", param(r));
			if (t == null || !str(t, "BancaId").equals(str(u, "BancaId"))) {
				throw refuse("Transacción Inválida");
			}
			return obj("FechaStr", fecha(dia(str(t, "FecTransaccion")).atTime(ahora().toLocalTime())), "Detalle2", str(t, "DetalleCuadre"),
					"IdTrans", t.get("IdTrans"), "Monto", t.get("Monto"));
		};
		BackEnd.soap("BBGYTd9y", temp);
		BackEnd.bare("/aoh/G4/QFIAXz9n", temp);
		BackEnd.bare("/api/V1/CBTICRH", r -> obj("DetalleJugada", ticketsCuadre(r.user(), dia(r.arg(0)), dia(r.arg(1)))));

		// Checks of the day's custodian code, the banca's token and the customer's token.
		BackEnd.Op custodio = r -> {
			JsonObject c = propio("custodios", "Codigo", param(r), r.user());
			if (c == null) {
				throw refuse("Código de la caja del día inválido");
			}
			return obj("IdCustodio", c.get("IdCustodio"), "Descripcion", c.get("Descripcion"));
		};
		BackEnd.soap("Klv3iPB", custodio);
		BackEnd.bare("/api/V1/Klv3iPB", custodio);
		BackEnd.Op banca = r -> {
			JsonObject b = propio("tokensBanca", "Token", param(r), r.user());
			if (b == null) {
				throw refuse("Token de banca inválido");
			}
			return obj("IdTerminal", b.get("IdTerminal"), "Descripcion", b.get("Descripcion"));
		};
		BackEnd.soap("zrtkbvie", banca);
		BackEnd.bare("/api/V1/zrtkbvie", banca);
		BackEnd.soap("hFujDhgQA", r -> cliente(r, null));
		BackEnd.bare("/abs/D1/bMccFoqMD", r -> cliente(r, null));
		BackEnd.bare("/asb/K8/aVqfBttRUZ", r -> cliente(r, r.arg(1)));

		// Cash movements and temporary cuadres.
		BackEnd.soap("Qmsv3iPB", r -> guardar(r.user(), detalle(r)));
		BackEnd.bare("/api/V1/Qmsv3iPB", r -> guardar(r.user(), detalle(r)));
		BackEnd.soap("CBGFuDd9y", r -> guardarTemporal(r.user(), detalle(r)));
		BackEnd.bare("/api/V1/CBGFuDd9y", r -> guardarTemporal(r.user(), detalle(r)));
		BackEnd.Op uno = r -> {
			JsonObject t = propio("transacciones", "IdTransaccion", param(r), r.user());
			if (t == null) {
				throw refuse("Transacción Inválida");
			}
			return resultado(t, 0);
		};
		BackEnd.soap("GTRYb109y", uno);
		BackEnd.bare("/ajh/B9/WGYGj216x", uno);
		BackEnd.soap("BYTrsUKK", r -> obj("Detalle", movimientos(r.user(), null, null)));
		BackEnd.bare("/api/V1/BYTrsUKK", r -> obj("Detalle", movimientos(r.user(), null, null)));

		// Expenses.
		BackEnd.soap("GGGYhd9y", r -> {
			r.user();
			return obj("Detalle", list("tiposGasto").toString());
		});
		BackEnd.bare("/afj/O8/CWHQcf4x", r -> {
			r.user();
			return obj("DetalleObj", list("tiposGasto"));
		});
		BackEnd.soap("GGGYh109y", r -> obj("Detalle", movimientos(r.user(), 6, null)));
		BackEnd.bare("/axo/G2/PFHBi923w", r -> obj("Detalle", movimientos(r.user(), 6, null)));
		BackEnd.soap("GGqRT109y", r -> obj("Detalle", movimientos(r.user(), 6, ultimoCuadre(r.user()))));
		BackEnd.bare("/akm/W6/IEtDN634l", r -> obj("Detalle", movimientos(r.user(), 6, ultimoCuadre(r.user()))));

		// Employees, payroll and loans.
		BackEnd.Op empleados = r -> {
			String bancaId = str(r.user(), "BancaId");
			JsonArray out = new JsonArray();
			for (JsonElement e : list("empleados")) {
				JsonObject em = e.getAsJsonObject();
				if (str(em, "BancaId").equals(bancaId)) {
					JsonObject h = new JsonObject();
					h.add("IdEmpleado", em.get("IdEmpleado"));
					h.add("IdCuenta", em.get("IdCuenta"));
					h.add("Descripcion", em.get("NombreCompleto"));
					out.add(h);
				}
			}
			return obj("Detalle", out.toString());
		};
		BackEnd.soap("VXGDFFbAcFy", empleados);
		BackEnd.bare("/atv/W1/UFOGJJgCcTi", empleados);
		BackEnd.soap("RFEYev", r -> nomina(r.user(), str(r.cred(), "EmpleadoId")));
		BackEnd.bare("/api/V1/RFEYev", r -> nomina(r.user(), str(r.cred(), "EmpleadoId")));
		BackEnd.soap("TRPFEYev", r -> pagarNomina(r.user(), detalle(r)));
		BackEnd.bare("/api/V1/TRPFEYev", r -> pagarNomina(r.user(), detalle(r)));

		// E-wallet customers: the code goes out by e-mail or WhatsApp, then the account is saved.
		BackEnd.bare("/api/V1/CCGTK", Caja::solicitud);
		BackEnd.json("/api/V1/MCD4ttgFPOS", Caja::crearCliente);

		// Messages between the banca and the office.
		BackEnd.soap("MBMBC", r -> {
			r.user();
			return obj("Detalle", list("bandejas").toString());
		});
		BackEnd.soap("fK5lL1", r -> {
			String bancaId = str(r.user(), "BancaId");
			List<Object> out = new ArrayList<>();
			for (JsonElement e : list("mensajes")) {
				JsonObject m = e.getAsJsonObject();
				if (str(m, "BancaId").equals(bancaId) && str(m, "Pendiente").equals("true")) {
					out.add(obj("esRespuesta", m.get("esRespuesta"), "Asunto", m.get("Asunto"), "Respuesta", m.get("Respuesta"),
							"Mensaje", m.get("Mensaje"), "FechaStr", m.get("FechaStr"), "IdRecord", m.get("IdRecord")));
				}
			}
			return obj("Detalle", out);
		});
		BackEnd.soap("hJ3x61BV2", r -> {
			JsonObject u = r.user();
			if (find("bandejas", "Id", r.p("p4")) == null) {
				throw refuse("La bandeja " + r.p("p4") + " no existe");
			}
			JsonObject m = nuevo("mensajes", "IdRecord", u);
			m.addProperty("Asunto", r.p("p2"));
			m.addProperty("Mensaje", r.p("p3"));
			m.addProperty("IdBandeja", Integer.parseInt(r.p("p4")));
			m.addProperty("Respuesta", "");
			m.addProperty("esRespuesta", false);
			m.addProperty("FechaStr", fecha(ahora()));
			m.addProperty("Pendiente", false);
			return obj();
		});
		BackEnd.soap("l5N0Do1", r -> {
			JsonObject m = propio("mensajes", "IdRecord", r.p("p2"), r.user());
			if (m == null || !str(m, "Pendiente").equals("true")) {
				throw refuse("El mensaje " + r.p("p2") + " no está pendiente");
			}
			if (r.p("p4").equals("false")) {
				if (r.p("p3").trim().isEmpty()) {
					throw refuse("Debe escribir la respuesta");
				}
				m.addProperty("Respuesta", r.p("p3"));
			}
			m.addProperty("Pendiente", false);
			return obj();
		});
	}

	// ---- till of the day ----

	private static JsonObject abierta(JsonObject u) {
		for (JsonElement e : list("jornadas")) {
			JsonObject j = e.getAsJsonObject();
			if (deUsuario(j, u) && str(j, "Estado").equals("A")) {
				return j;
			}
		}
		return null;
	}

	/** The till as FrmCuadre reads it: amounts, the breakdown counted and the sales since it opened. */
	private static Map<String, Object> jornada(JsonObject j) {
		if (j == null) {
			return obj("Detalle", "[]", "FechaStr", fecha(ahora()), "MontoInicial", 0, "MontoVenta", 0, "MontoCierre", 0);
		}
		LocalDateTime desde = LocalDateTime.parse(str(j, "Apertura"));
		double venta = 0;
		for (String lista : new String[] { "tickets", "recargas" }) {
			for (JsonElement e : list(lista)) {
				JsonObject t = e.getAsJsonObject();
				LocalDateTime f = momento(t);
				if (str(t, "BancaId").equals(str(j, "BancaId")) && f != null && !f.isBefore(desde) && !str(t, "Estado").equals("A")) {
					venta += numero(str(t, lista.equals("tickets") ? "Total" : "Monto"));
				}
			}
		}
		return obj("Detalle", str(j, "Detalle").isEmpty() ? "[]" : str(j, "Detalle"), "FechaStr", fecha(desde), "MontoInicial", j.get("MontoInicial"),
				"MontoVenta", venta, "MontoCierre", j.has("MontoCierre") ? j.get("MontoCierre") : 0);
	}

	// ---- cuadre ----

	/** Day of the last cuadre delivered by the banca (seed list "cuadres" holds the first). */
	private static LocalDate ultimoCuadre(JsonObject u) {
		LocalDate ultimo = LocalDate.MIN;
		for (JsonElement e : list("cuadres")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "BancaId").equals(str(u, "BancaId")) && momento(c).toLocalDate().isAfter(ultimo)) {
				ultimo = momento(c).toLocalDate();
			}
		}
		return ultimo;
	}

	private static JsonObject temporal(JsonObject u) {
		for (JsonElement e : list("cuadresTemp")) {
			JsonObject t = e.getAsJsonObject();
			if (str(t, "BancaId").equals(str(u, "BancaId")) && str(t, "Pendiente").equals("true")) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Sales, prizes, recharges, cash movements, expenses, prizes still unpaid and policies and bill
	 * payments of the banca on the days after desde (null = from the start) up to hasta.
	 */
	private static double[] cuentas(JsonObject u, LocalDate desde, LocalDate hasta) {
		double[] c = new double[7];
		for (String lista : new String[] { "tickets", "recargas", "transacciones", "seguros" }) {
			for (JsonElement e : list(lista)) {
				JsonObject t = e.getAsJsonObject();
				LocalDateTime f = momento(t);
				if (!str(t, "BancaId").equals(str(u, "BancaId")) || f == null || (desde != null && !f.toLocalDate().isAfter(desde))
						|| f.toLocalDate().isAfter(hasta) || (!lista.equals("transacciones") && str(t, "Estado").equals("A"))) {
					continue;
				}
				if (lista.equals("tickets")) {
					c[0] += numero(str(t, "Total"));
					c[1] += numero(str(t, "MontoPagado"));
					for (JsonElement j : t.getAsJsonArray("Jugadas")) {
						c[5] += str(t, "Estado").equals("V") ? numero(str(j.getAsJsonObject(), "Premio")) : 0;
					}
				} else if (lista.equals("recargas")) {
					c[2] += numero(str(t, "Monto"));
				} else if (lista.equals("seguros")) {
					c[6] += numero(str(t, str(t, "Tipo").equals("1") ? "MontoPrima" : "Monto"));
				} else {
					c[3] += numero(str(t, "Monto"));
					c[4] -= str(t, "IdTipoTrans").equals("6") ? numero(str(t, "Monto")) : 0;
				}
			}
		}
		return c;
	}

	/** Cash the banca holds at the end of the day: sales less prizes, plus recharges and movements. */
	private static double posicion(JsonObject u, LocalDate hasta) {
		double[] c = cuentas(u, null, hasta);
		return c[0] - c[1] + c[2] + c[3];
	}

	/** Balance to deliver up to the day given (dd-MM-yyyy): what is held then, and since the last cuadre. */
	private static Map<String, Object> balance(JsonObject u, String hasta) {
		LocalDate dia = dia(hasta);
		LocalDate ultimo = ultimoCuadre(u);
		double[] c = cuentas(u, ultimo, dia);
		// No record says which banca paid a ticket, so the prizes paid of or at another banca stay 0.
		return obj("Fecha", hasta, "BalanceDia", posicion(u, dia), "BalanceAnterior", posicion(u, ultimo), "VentaLoteria", c[0],
				"VentaRecargas", c[2], "VentaSeguro", c[6], "VentasSeguros", c[6], "MontoPerdidas", c[1], "VentasTicketPend", c[5],
				"Gastos", c[4], "TKPagadoAbonado", abonado(u, ultimo, dia), "TKPagadoDeOtraBancaAqui", 0, "TKPagadoEnOtraBanca", 0, "CompraDivisa2", 0,
				"CntDiasTicketPend", BackEnd.ajuste("conf.CntDiasTicketPend"));
	}

	/** Prizes paid after desde up to hasta of tickets sold up to desde, pending in an earlier balance. */
	private static double abonado(JsonObject u, LocalDate desde, LocalDate hasta) {
		double monto = 0;
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			LocalDateTime f = momento(t);
			if (str(t, "BancaId").equals(str(u, "BancaId")) && f != null && !f.toLocalDate().isAfter(desde) && str(t, "Estado").equals("P")) {
				LocalDate pago = LocalDateTime.parse(str(t, t.has("FechaPagado") ? "FechaPagado" : "Fecha")).toLocalDate();
				monto += pago.isAfter(desde) && !pago.isAfter(hasta) ? numero(str(t, "MontoPagado")) : 0;
			}
		}
		return monto;
	}

	/** Tickets of the banca in the days given, by section: cancelled and paid. */
	private static List<Object> ticketsCuadre(JsonObject u, LocalDate desde, LocalDate hasta) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : list("tickets")) {
			JsonObject t = e.getAsJsonObject();
			LocalDateTime f = momento(t);
			String estado = str(t, "Estado");
			if (str(t, "BancaId").equals(str(u, "BancaId")) && f != null && !f.toLocalDate().isBefore(desde) && !f.toLocalDate().isAfter(hasta)
					&& (estado.equals("A") || estado.equals("P"))) {
				out.add(obj("IdTicket", t.get("IdTicket"), "Fecha", fecha(f), "Seccion", estado.equals("A") ? "ticketnulo" : "ticketpagado",
						"Monto", t.get(estado.equals("A") ? "Total" : "MontoPagado"), "Estatus", 1));
			}
		}
		return out;
	}

	// ---- cash movements ----

	/** Saves a movement (TransaccionesRequestHelper) by its type; returns it as the program reads it. */
	private static Map<String, Object> guardar(JsonObject u, JsonObject d) {
		int tipo = d.get("IdTipoTrans").getAsInt();
		double monto = numero(str(d, "Monto"));
		boolean desembolso = str(d, "EsDesembolso").equals("1");
		boolean cuadre = str(d, "EsCuadre").equals("1") && !desembolso;
		String nombre;
		int signo;
		JsonObject cliente = null;
		JsonObject gasto = null;
		if ((tipo == 2 || tipo == 5) && str(d, "IdCustodio").matches("0?")) {
			throw refuse("Debe validar el código del custodio");
		}
		if (tipo == 2) {
			nombre = desembolso ? "DESEMBOLSO" : "CUADRE";
			signo = -1;
		} else if (tipo == 5) {
			nombre = "RECIBIR EFECTIVO";
			signo = 1;
		} else if (tipo == 6) {
			nombre = "GASTO";
			signo = -1;
			gasto = find("tiposGasto", "IdGasto", str(d, "IdGasto"));
			if (gasto == null) {
				throw refuse("El tipo de gasto " + str(d, "IdGasto") + " no existe");
			}
			if (numero(str(gasto, "Monto")) > 0 && monto > numero(str(gasto, "Monto"))) {
				throw refuse("No puede exceder el monto máximo de: " + BackEnd.texto(numero(str(gasto, "Monto"))));
			}
		} else if (tipo == 18) {
			nombre = "COMPRA BALANCE";
			signo = 1;
			if (str(d, "IdTerminal").matches("0?")) {
				throw refuse("Debe validar el token de la banca");
			}
		} else if (tipo == 22) {
			cliente = find("clientes", "IdCliente", str(d, "IdCliente"));
			if (cliente == null) {
				throw refuse("El cliente no existe");
			}
			signo = str(d, "IdTipoTransCliente").equals("2") ? -1 : 1;
			nombre = signo < 0 ? "RETIRO BALANCE CLIENTE" : "COMPRA BALANCE CLIENTE";
			double disponible = numero(str(cliente, "Balance"));
			if (signo < 0 && monto > disponible) {
				throw refuse("Balance insuficiente: el cliente " + str(cliente, "Descripcion") + " tiene $ " + BackEnd.texto(disponible));
			}
		} else {
			throw refuse("Tipo de transacción desconocido: " + tipo);
		}
		if (monto <= 0 && !(gasto != null && str(gasto, "IndPermitirGastoCero").equals("true"))) {
			throw refuse("El monto debe ser mayor que cero");
		}
		LocalDate dia = dia(str(d, "FecTransaccion"));
		if (cuadre && !dia.isAfter(ultimoCuadre(u))) {
			throw refuse("El cuadre del " + dia.format(DIA) + " ya fue entregado");
		}
		JsonObject t = movimiento(u, nombre, signo * monto, dia, str(d, "Concepto"), str(d, "Referencia"));
		t.addProperty("IdTipoTrans", tipo);
		t.addProperty("IdCustodio", d.get("IdCustodio").getAsInt());
		// An expense dated on an earlier day waits for the office's authorization.
		t.addProperty("Estatus", tipo == 6 && str(d, "EsFechaTrans").equals("1") ? 0 : 1);
		t.addProperty("DetalleCuadre", str(d, "DetalleCuadre"));
		if (gasto != null) {
			t.add("IdGasto", gasto.get("IdGasto"));
			t.add("Gasto", gasto.get("Descripcion"));
		}
		if (cliente != null) {
			cliente.addProperty("Balance", numero(str(cliente, "Balance")) + signo * monto);
			t.add("IdCliente", cliente.get("IdCliente"));
		}
		int secuencia = 0;
		if (cuadre) {
			JsonObject c = nuevo("cuadres", "IdCuadre", u);
			c.addProperty("Fecha", str(t, "Fecha"));
			c.add("IdTrans", t.get("IdTransaccion"));
			c.addProperty("Monto", monto);
			c.addProperty("MontoEmpleado", numero(str(d, "MontoEmpleado")));
			c.addProperty("MontoFaltante", numero(str(d, "MontoFaltante")));
			secuencia = c.get("IdCuadre").getAsInt();
			// The shortage counted against the user also settles the banca's balance.
			if (numero(str(d, "MontoFaltante")) > 0) {
				JsonObject f = movimiento(u, "FALTANTE", -numero(str(d, "MontoFaltante")), dia, "FALTANTE DEL USUARIO " + str(u, "Usuario")
						+ " EN " + str(d, "Concepto"), str(d, "Referencia"));
				f.addProperty("IdTipoTrans", tipo);
			}
			JsonObject temp = find("cuadresTemp", "IdTrans", str(d, "IdTransTemp"));
			if (temp != null) {
				temp.addProperty("Pendiente", false);
			}
		}
		return resultado(t, secuencia);
	}

	/** Saves or replaces the banca's pending temporary cuadre. */
	private static Map<String, Object> guardarTemporal(JsonObject u, JsonObject d) {
		double monto = numero(str(d, "Monto"));
		LocalDate dia = dia(str(d, "FecTransaccion"));
		if (monto <= 0) {
			throw refuse("El monto debe ser mayor que cero");
		}
		if (!dia.isAfter(ultimoCuadre(u))) {
			throw refuse("El cuadre del " + dia.format(DIA) + " ya fue entregado");
		}
		JsonObject t = temporal(u);
		if (t == null) {
			t = nuevo("cuadresTemp", "IdTrans", u);
			t.addProperty("Pendiente", true);
		}
		for (String campo : new String[] { "Concepto", "FecTransaccion", "Referencia", "DetalleCuadre", "Monto", "IdEmpleado", "MontoEmpleado" }) {
			t.add(campo, d.get(campo));
		}
		return obj("Concepto", t.get("Concepto"), "FecTransaccion", fecha(dia.atTime(ahora().toLocalTime())), "IdTrans", t.get("IdTrans"),
				"Monto", monto, "Referencia", t.get("Referencia"), "TipoTransaccion", "CUADRE TEMPORAL");
	}

	/** A new cash movement of the user's banca (shared list "transacciones"). */
	private static JsonObject movimiento(JsonObject u, String tipo, double monto, LocalDate dia, String concepto, String referencia) {
		JsonObject t = nuevo("transacciones", "IdTransaccion", u);
		t.addProperty("Tipo", tipo);
		t.addProperty("Monto", monto);
		t.addProperty("Fecha", iso(dia.atTime(ahora().toLocalTime())));
		t.addProperty("Concepto", concepto);
		t.addProperty("Referencia", referencia);
		return t;
	}

	private static Map<String, Object> resultado(JsonObject t, int secuencia) {
		return obj("Concepto", t.get("Concepto"), "FecTransaccion", fecha(momento(t)), "IdTrans", t.get("IdTransaccion"),
				"Monto", Math.abs(numero(str(t, "Monto"))), "Referencia", t.get("Referencia"), "TipoTransaccion", t.get("Tipo"),
				"SecuenciaCuadre", secuencia);
	}

	/** Movements of the banca, newest first; of one type, and after a day, when given. */
	private static List<Object> movimientos(JsonObject u, Integer tipo, LocalDate despues) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : list("transacciones")) {
			JsonObject t = e.getAsJsonObject();
			if (!str(t, "BancaId").equals(str(u, "BancaId")) || (tipo != null && !str(t, "IdTipoTrans").equals(tipo.toString()))
					|| (despues != null && !momento(t).toLocalDate().isAfter(despues))) {
				continue;
			}
			out.add(0, obj("Concepto", t.get("Concepto"), "FechaStr", fecha(momento(t)), "Monto", tipo == null ? t.get("Monto")
					: Math.abs(numero(str(t, "Monto"))), "Referencia", t.get("Referencia"), "IdTrans", t.get("IdTransaccion"),
					"IdTipoTrans", t.has("IdTipoTrans") ? t.get("IdTipoTrans") : 0, "Estatus", t.has("Estatus") ? t.get("Estatus") : 1,
					"Gasto", str(t, "Gasto")));
		}
		return out;
	}

	// ---- payroll ----

	/** The employee's pending payroll: income, discounts, loans owed and what is left to pay. */
	private static Map<String, Object> nomina(JsonObject u, String idEmpleado) {
		JsonObject em = propio("empleados", "IdEmpleado", idEmpleado, u);
		JsonObject n = pendiente(idEmpleado);
		if (em == null || n == null) {
			throw refuse("El empleado " + (em == null ? idEmpleado : str(em, "NombreCompleto")) + " no tiene nómina pendiente de pago");
		}
		double ingresos = 0;
		double descuentos = 0;
		for (JsonElement e : n.getAsJsonArray("Detalle")) {
			ingresos += numero(str(e.getAsJsonObject(), "MontoIngreso"));
			descuentos += numero(str(e.getAsJsonObject(), "MontoDescuento"));
		}
		JsonArray prestamos = new JsonArray();
		double cxc = 0;
		for (JsonElement e : list("prestamos")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			if (str(p, "IdEmpleado").equals(idEmpleado)) {
				p.add("NombreCompleto", em.get("NombreCompleto"));
				prestamos.add(p);
				cxc += numero(str(p, "Debito")) - numero(str(p, "Credito"));
			}
		}
		return obj("IdNomina", n.get("IdNomina"), "IdEmpleado", n.get("IdEmpleado"), "FechaDesde", n.get("FechaDesde"), "FechaHasta",
				n.get("FechaHasta"), "TotalIngresos", ingresos, "TotalDescuentos", descuentos, "MontoCxCEmpleado", cxc,
				"MontoPagar", ingresos - descuentos - cxc, "Detalle", n.get("Detalle").toString(), "DetallePrestamo", prestamos.toString());
	}

	private static JsonObject pendiente(String idEmpleado) {
		for (JsonElement e : list("nominas")) {
			JsonObject n = e.getAsJsonObject();
			if (str(n, "IdEmpleado").equals(idEmpleado) && !str(n, "Pagada").equals("true")) {
				return n;
			}
		}
		return null;
	}

	/** Pays the pending payroll (TransaccionNominaRequest): the amount must be what it comes to. */
	private static Map<String, Object> pagarNomina(JsonObject u, JsonObject d) {
		JsonObject n = find("nominas", "IdNomina", str(d, "IdNomina"));
		if (n == null || !str(n, "IdEmpleado").equals(str(d, "IdEmpleado")) || str(n, "Pagada").equals("true")) {
			throw refuse("La nómina " + str(d, "IdNomina") + " no está pendiente de pago");
		}
		if (str(d, "IdCustodio").matches("0?")) {
			throw refuse("Debe validar el código del custodio");
		}
		Map<String, Object> calculo = nomina(u, str(n, "IdEmpleado"));
		double pagar = (Double) calculo.get("MontoPagar");
		double cxc = (Double) calculo.get("MontoCxCEmpleado");
		if (Math.abs(numero(str(d, "MontoPagadoCustodio")) - pagar) > 0.001) {
			throw refuse("El monto pagado debe ser igual al monto a pagar: $ " + BackEnd.texto(pagar));
		}
		LocalDate dia = dia(str(d, "FecTransaccion"));
		JsonObject t = movimiento(u, "NOMINA", -pagar, dia, str(d, "ConceptoCustodio"), str(d, "Referencia"));
		t.addProperty("IdTipoTrans", 6);
		t.add("IdGasto", d.get("IdGasto"));
		t.add("IdCustodio", d.get("IdCustodio"));
		t.addProperty("Estatus", 1);
		t.addProperty("Gasto", "NOMINA");
		t.addProperty("DetalleCuadre", str(d, "DetalleCuadre"));
		JsonObject abono = new JsonObject();
		abono.addProperty("IdTrans", siguiente("prestamos", "IdTrans"));
		abono.add("IdEmpleado", n.get("IdEmpleado"));
		abono.addProperty("FecTransaccion", dia.format(DIA));
		abono.add("Concepto", d.get("ConceptoCxCEmpleado"));
		abono.addProperty("Debito", 0);
		abono.addProperty("Credito", cxc);
		list("prestamos").add(abono);
		n.addProperty("Pagada", true);
		return obj("Concepto", t.get("Concepto"), "IdTransGasto", t.get("IdTransaccion"), "IdTransCXCEmpleado", abono.get("IdTrans"),
				"IdTransCustodio", t.get("IdTransaccion"), "IdNomina", n.get("IdNomina"), "FechaStr", fecha(momento(t)),
				"FecPagadoStr", fecha(ahora()), "MontoIngreso", calculo.get("TotalIngresos"), "MontoDescuento", calculo.get("TotalDescuentos"));
	}

	// ---- customers ----

	/** A customer by token (and identity document when given); a one-time code goes to him. */
	private static Map<String, Object> cliente(BackEnd.Req r, String identificador) {
		r.user();
		JsonObject c = find("clientes", "Token", param(r));
		if (c == null || (identificador != null && !str(c, "IdentificadorPersona").equals(identificador))) {
			throw refuse("Cliente no encontrado, verifique el token" + (identificador == null ? "" : " y la identificación"));
		}
		String codigo = codigo(6);
		enviar(str(c, "IdUsuario").isEmpty() ? 2 : 1, str(c, "IdUsuario").isEmpty() ? str(c, "Telefono") : str(c, "IdUsuario"),
				"Su código para la transacción en " + str(r.banca(), "Banca") + " es " + codigo);
		return obj("IdCliente", c.get("IdCliente"), "Descripcion", c.get("Descripcion"), "Token", codigo);
	}

	/**
	 * SendTokenToCreateAccount: |email/id/|phone/type, each in Base64; the code goes by e-mail (1)
	 * or WhatsApp (2) and comes back as Token, which the screen compares with the code typed.
	 */
	private static Map<String, Object> solicitud(BackEnd.Req r) {
		r.user();
		String[] p = new String[4];
		for (int i = 0; i < 4; i++) {
			p[i] = i < 3 ? new String(Base64.getMimeDecoder().decode(r.arg(i).replace("%7C", "").replace("|", "")), StandardCharsets.UTF_8)
					: r.arg(i);
		}
		int canal = Integer.parseInt(p[3]);
		String destino = canal == 1 ? p[0] : p[2];
		if (destino.isEmpty() || (canal != 1 && canal != 2)) {
			throw refuse("Falta el destino del código de validación");
		}
		if (find("clientes", "IdentificadorPersona", p[1]) != null) {
			throw refuse("Ya existe una cuenta para la identificación " + p[1]);
		}
		JsonObject s = new JsonObject();
		s.addProperty("IdSolicitud", siguiente("solicitudes", "IdSolicitud"));
		s.addProperty("IdentificadorPersona", p[1]);
		s.addProperty("Codigo", codigo(6));
		list("solicitudes").add(s);
		enviar(canal, destino, "Su código para crear la cuenta E-Wallet es " + str(s, "Codigo"));
		return obj("Token", s.get("Codigo"), "IdSolicitud", s.get("IdSolicitud"));
	}

	/** SaveCustomer: the code typed must be the one sent; the account gets that code as its token. */
	private static Object crearCliente(BackEnd.Req r) {
		r.user();
		JsonObject s = find("solicitudes", "IdSolicitud", r.arg(0));
		JsonObject c = JsonParser.parseString(str(r.body, "Detalle")).getAsJsonObject();
		if (s == null || str(s, "Usada").equals("true")) {
			throw refuse("La solicitud " + r.arg(0) + " no existe o ya fue usada");
		}
		if (!str(c, "Token").equals(str(s, "Codigo")) || !str(c, "IdentificadorPersona").equals(str(s, "IdentificadorPersona"))) {
			throw refuse("El código introducido no es igual al código enviado por email o whatsapp, por favor validar");
		}
		s.addProperty("Usada", true);
		c.addProperty("IdCliente", siguiente("clientes", "IdCliente"));
		c.addProperty("Balance", 0);
		list("clientes").add(c);
		JsonObject out = c.deepCopy();
		out.remove("Balance");
		out.addProperty("Token", "");
		out.addProperty("Contrasena", "");
		return out;
	}

	/** The outbox: what the back end sends by e-mail (1) or WhatsApp (2). */
	private static void enviar(int canal, String destino, String mensaje) {
		JsonObject n = new JsonObject();
		n.addProperty("Canal", canal == 1 ? "Email" : "WhatsApp");
		n.addProperty("Destino", destino);
		n.addProperty("Mensaje", mensaje);
		n.addProperty("Fecha", iso(ahora()));
		list("notificaciones").add(n);
	}

	private static String codigo(int digitos) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < digitos; i++) {
			b.append(i == 0 ? 1 + AZAR.nextInt(9) : AZAR.nextInt(10));
		}
		return b.toString();
	}

	// ---- helpers ----

	/** The SOAP p2, or the first path segment of the JSON call. */
	private static String param(BackEnd.Req r) {
		return r.body != null ? r.arg(0) : r.p("p2");
	}

	/** The detail JSON: SOAP p2 or the body's Detalle. */
	private static JsonObject detalle(BackEnd.Req r) {
		return JsonParser.parseString(r.body != null ? str(r.body, "Detalle") : r.p("p2")).getAsJsonObject();
	}

	/** Item of a list with the field's value that belongs to the user's banca, or null. */
	private static JsonObject propio(String lista, String campo, String valor, JsonObject u) {
		for (JsonElement e : list(lista)) {
			JsonObject o = e.getAsJsonObject();
			if (str(o, campo).equals(valor) && str(o, "BancaId").equals(str(u, "BancaId"))) {
				return o;
			}
		}
		return null;
	}

	/** A new item of a list, with the next id, the user, banca and terminal. */
	private static JsonObject nuevo(String lista, String id, JsonObject u) {
		JsonObject o = new JsonObject();
		o.addProperty(id, siguiente(lista, id));
		o.add("BancaId", u.get("BancaId"));
		o.add("TerminalId", u.get("TerminalId"));
		o.add("Usuario", u.get("Usuario"));
		list(lista).add(o);
		return o;
	}

	private static int siguiente(String lista, String id) {
		int max = 0;
		for (JsonElement e : list(lista)) {
			max = Math.max(max, (int) numero(str(e.getAsJsonObject(), id)));
		}
		return max + 1;
	}

	private static boolean deUsuario(JsonObject o, JsonObject u) {
		return str(o, "BancaId").equals(str(u, "BancaId")) && str(o, "TerminalId").equals(str(u, "TerminalId"));
	}

	/** The item's Fecha (yyyy-MM-ddTHH:mm:ss), or null. */
	private static LocalDateTime momento(JsonObject o) {
		try {
			return LocalDateTime.parse(str(o, "Fecha"));
		} catch (Exception e) {
			return null;
		}
	}

	private static String iso(LocalDateTime t) {
		return t.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
	}

	/** A day as the program sends it (dd-MM-yyyy…). */
	private static LocalDate dia(String texto) {
		try {
			return LocalDate.parse(texto.substring(0, 10), DIA);
		} catch (Exception e) {
			throw refuse("Fecha inválida: " + texto);
		}
	}

	private static double numero(String texto) {
		try {
			return Double.parseDouble(texto);
		} catch (Exception e) {
			return 0;
		}
	}
}
