// Stand-in for the lottery back end: phone recharges and packages, SIM activation, insurance
// policies (products, plans, sale, list, cancel, reprint and renewal search), bill payments and the
// virtual games accounts. Every recharge, policy and payment is kept so that lists, cancels and
// reprints find it.
package standin;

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
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers handlers for recharges, insurance, bill payments and virtual games on BackEnd through
 * registrar, and they read and change the lists BackEnd holds: recargas, seguros,
 * serviciosClientes, jvCuentas and transacciones. Most handlers begin with r.user() and match
 * records to that user's BancaId. They reject bad input by throwing BackEnd.refuse. A cancelled
 * recharge, policy or payment stays in its list with Estado set to "A" and is not removed.
 * Policies (Tipo 1) and bill payments (Tipo 2) share the seguros list and its IdSeguro numbering,
 * where siguiente returns one more than the largest id present, and codigo turns the id into eight
 * hex digits, so id 1 gives 9E3779B1. A payment covers bills in their stored order and records
 * each part in Aplicado, and a cancel subtracts those parts from the same bills' Pagado.
 */
final class Servicios {

	private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd-MM-yyyy");

	private Servicios() {
	}

	static void registrar() {
		recargas();
		seguros();
		servicios();
		juegosVirtuales();
	}

	// ---- phone recharges ----

	private static void recargas() {
		// Packages of the product for a number.
		BackEnd.soap("br7Iq3EPAQ", r -> {
			r.user();
			JsonObject p = productoRecarga(r.p("p2"));
			telefono(p, r.p("p3"));
			List<Object> out = new ArrayList<>();
			for (JsonElement e : list("paqueticos")) {
				JsonObject q = e.getAsJsonObject();
				if (str(q, "IdProducto").equals(str(p, "IdProducto"))) {
					out.add(obj("Descripcion", q.get("Descripcion"), "Id", q.get("Id"), "Monto", q.get("Monto")));
				}
			}
			return obj("Detalle", out);
		});
		BackEnd.soap("d7Iq3E", r -> recargar(r, null));
		BackEnd.soap("d7Iq3EPAQ", r -> recargar(r, r.p("p5")));
		// Today's recharges of the banca, the newest first.
		BackEnd.soap("y8Wa99", r -> {
			String banca = str(r.user(), "BancaId");
			List<Object> out = new ArrayList<>();
			for (JsonElement e : list("recargas")) {
				JsonObject x = e.getAsJsonObject();
				if (str(x, "BancaId").equals(banca) && deHoy(x)) {
					out.add(0, obj("Codigo", x.get("Codigo"), "Estatus", str(x, "Estado").equals("A") ? "Anulada" : "Activa",
							"FechaStr", fecha(LocalDateTime.parse(str(x, "Fecha"))), "Id", x.get("IdRecarga"), "Numero", x.get("Telefono"),
							"Valor", x.get("Monto")));
				}
			}
			return obj("Detalle", out);
		});
		// Cancel: number, id and code must match a recharge of the banca still within the minutes allowed.
		BackEnd.soap("xA10", r -> {
			String banca = str(r.user(), "BancaId");
			JsonObject x = find("recargas", "IdRecarga", r.p("p3"));
			if (x == null || !str(x, "BancaId").equals(banca) || !str(x, "Telefono").equals(r.p("p2")) || !str(x, "Codigo").equals(r.p("p4"))) {
				throw refuse("La recarga " + r.p("p3") + " no existe");
			}
			if (str(x, "Estado").equals("A")) {
				throw refuse("La recarga " + r.p("p3") + " ya fue anulada");
			}
			if (Duration.between(LocalDateTime.parse(str(x, "Fecha")), ahora()).toMinutes() > Integer.parseInt(ajuste("conf.MinutosAceptAnulacion"))) {
				throw refuse("La recarga " + r.p("p3") + " excede el tiempo permitido para anular");
			}
			x.addProperty("Estado", "A");
			return obj();
		});
		// New SIM card: the ICC of a product that activates SIM cards gets a new number and its
		// first balance, kept as a recharge of that number.
		BackEnd.json("/api/V1/MeMnYyH", r -> {
			JsonObject u = r.user();
			JsonObject p = productoRecarga(r.arg(0));
			String icc = r.arg(1);
			if (!str(p, "ActivaSim").equals("true")) {
				throw refuse("El producto " + str(p, "Descripcion") + " no activa tarjetas SIM");
			}
			if (!icc.matches("\\d{19,20}")) {
				throw refuse("El ICC " + icc + " no es válido");
			}
			if (find("recargas", "ICC", icc) != null) {
				throw refuse("El ICC " + icc + " ya fue activado");
			}
			String numero = "829" + icc.substring(icc.length() - 7);
			JsonObject x = guardarRecarga(u, p, numero, p.get("MontoMinimo").getAsDouble());
			x.addProperty("ICC", icc);
			return obj("Codigo", x.get("Codigo"), "FechaStr", fecha(ahora()), "Id", x.get("IdRecarga"), "Numero", numero,
					"IdTransExterna", "ICC-" + str(x, "IdRecarga"), "Valor", x.get("Monto"));
		});
	}

	private static JsonObject productoRecarga(String id) {
		JsonObject p = find("productosRecarga", "IdProducto", id);
		if (p == null) {
			throw refuse("El producto de recarga " + id + " no existe");
		}
		return p;
	}

	private static void telefono(JsonObject p, String numero) {
		if (!numero.matches("\\d{" + str(p, "CntMaxDigitos") + "}")) {
			throw refuse("El número " + numero + " no es válido para " + str(p, "Descripcion"));
		}
	}

	private static Map<String, Object> recargar(BackEnd.Req r, String paquetico) {
		JsonObject u = r.user();
		JsonObject p = productoRecarga(r.p("p2"));
		telefono(p, r.p("p3"));
		double monto = Double.parseDouble(r.p("p4"));
		if (paquetico != null) {
			JsonObject q = find("paqueticos", "Id", paquetico);
			if (q == null || !str(q, "IdProducto").equals(str(p, "IdProducto"))) {
				throw refuse("El paquetico " + paquetico + " no existe para " + str(p, "Descripcion"));
			}
			if (monto != q.get("Monto").getAsDouble()) {
				throw refuse("El monto no corresponde al paquetico " + str(q, "Descripcion"));
			}
		} else if (monto < p.get("MontoMinimo").getAsDouble() || monto > p.get("MontoMaximo").getAsDouble()) {
			throw refuse("El monto debe estar entre " + str(p, "MontoMinimo") + " y " + str(p, "MontoMaximo"));
		}
		JsonObject x = guardarRecarga(u, p, r.p("p3"), monto);
		if (paquetico != null) {
			x.addProperty("IdPaquetico", paquetico);
		}
		return obj("Success", true, "Codigo", x.get("Codigo"), "FechaStr", fecha(ahora()), "Id", x.get("IdRecarga"), "Numero", x.get("Telefono"),
				"Valor", monto);
	}

	private static JsonObject guardarRecarga(JsonObject u, JsonObject p, String numero, double monto) {
		JsonObject x = new JsonObject();
		int id = siguiente("recargas", "IdRecarga");
		x.addProperty("IdRecarga", id);
		x.add("IdProducto", p.get("IdProducto"));
		x.addProperty("Telefono", numero);
		x.addProperty("Monto", monto);
		x.addProperty("Fecha", ahora().format(ISO));
		x.addProperty("Estado", "V");
		x.add("Usuario", u.get("Usuario"));
		x.add("BancaId", u.get("BancaId"));
		x.addProperty("Codigo", codigo(id));
		list("recargas").add(x);
		return x;
	}

	// ---- insurance ----

	private static void seguros() {
		// One plan with its conditions (the dynamic fields of the sale) as JSON.
		BackEnd.soap("VPPYb999y", r -> {
			r.user();
			JsonObject p = plan(r.p("p2"));
			return obj("Detalle", condiciones(r.p("p2")).get("Condiciones").toString(), "Descripcion", p.get("Descripcion"), "IdPlan",
					p.get("IdPlan"), "MontoPrima", p.get("MontoPrima"));
		});
		BackEnd.soap("VLLFb747y", Servicios::venderSeguro);
		// Today's active policies (1) or bill payments (2) of the banca, as JSON; 3: the lottery
		// boletos sold (sales area).
		BackEnd.soap("VLLFbRCCy", r -> {
			if (r.p("p2").equals("3")) {
				return obj("Detalle", BackEnd.GSON.toJson(Ventas.boletosVendidos(r)));
			}
			String banca = str(r.user(), "BancaId");
			JsonArray out = new JsonArray();
			for (JsonElement e : list("seguros")) {
				JsonObject s = e.getAsJsonObject();
				if (str(s, "Tipo").equals(r.p("p2")) && str(s, "BancaId").equals(banca) && str(s, "Estado").equals("V") && deHoy(s)) {
					out.add(BackEnd.GSON.toJsonTree(resultado(s)));
				}
			}
			return obj("Detalle", out.toString());
		});
		BackEnd.soap("FANUSEGPYev", r -> {
			String banca = str(r.user(), "BancaId");
			JsonObject s = find("seguros", "IdSeguro", r.p("p3"));
			if (s == null || !str(s, "Tipo").equals("1") || !str(s, "BancaId").equals(banca) || !str(s, "Codigo").equals(r.p("p4"))
					|| !str(s, "Cedula").equals(r.p("p2"))) {
				throw refuse("El seguro " + r.p("p3") + " no existe");
			}
			if (!str(s, "Estado").equals("V")) {
				throw refuse("El seguro " + r.p("p3") + " ya fue anulado");
			}
			s.addProperty("Estado", "A");
			return obj("Value", true);
		});
		// Policies by number or identity card: sold within the dates to reprint; active ones to renew.
		BackEnd.json("/agp/F5/CCFR4XDG6", r -> {
			String banca = str(r.user(), "BancaId");
			String poliza = r.arg(0), cedula = r.arg(1), accion = r.arg(4);
			LocalDate desde = LocalDate.parse(r.arg(2), DIA), hasta = LocalDate.parse(r.arg(3), DIA);
			List<Object> out = new ArrayList<>();
			for (JsonElement e : list("seguros")) {
				JsonObject s = e.getAsJsonObject();
				LocalDate dia = LocalDateTime.parse(str(s, "Fecha")).toLocalDate();
				if (str(s, "Tipo").equals("1") && str(s, "BancaId").equals(banca) && str(s, "Estado").equals("V")
						&& (poliza.equals("0") || str(s, "NumeroPoliza").equals(poliza)) && (cedula.equals("0") || str(s, "Cedula").equals(cedula))
						&& (accion.equals("renovar") || !dia.isBefore(desde) && !dia.isAfter(hasta))) {
					Map<String, Object> v = resultado(s);
					JsonObject persona = s.getAsJsonObject("Persona");
					Map<String, Object> item = obj();
					// The vehicle's data, from the conditions of the sale.
					for (JsonElement e2 : s.getAsJsonArray("Condiciones")) {
						JsonObject c = e2.getAsJsonObject();
						switch (str(c, "Condicion")) {
						case "MARCA" -> item.put("Marca", str(c, "Texto"));
						case "MODELO" -> item.put("Modelo", str(c, "Texto"));
						case "ANIO" -> item.put("Anio", str(c, "Valor"));
						case "PLACA" -> item.put("Matricula", str(c, "Valor"));
						default -> {
						}
						}
					}
					item.putAll(obj("IdSeguro", s.get("IdSeguro"), "Estatus", "Activa", "Cedula", s.get("Cedula"),
							"Cliente", str(persona, "Nombres") + " " + str(persona, "Apellidos"), "Codigo", s.get("Codigo"),
							"Poliza", s.get("NumeroPoliza"), "FechaInicio", v.get("FechaInicio"), "FechaFin", v.get("FechaFin"),
							"Monto", s.get("MontoPrima"), "FechaStr", v.get("FechaStr"), "Producto", v.get("ProductoDescripcion"),
							"Plan", v.get("PlanDescripcion"), "VentaSeguro", v));
					out.add(item);
				}
			}
			return out;
		});
	}

	/** A plan of the insurance catalogue (the Planes of segurosProductos), with its IdProducto. */
	private static JsonObject plan(String id) {
		for (JsonElement e : list("segurosProductos")) {
			for (JsonElement q : e.getAsJsonObject().getAsJsonArray("Planes")) {
				if (str(q.getAsJsonObject(), "IdPlan").equals(id)) {
					JsonObject p = q.getAsJsonObject().deepCopy();
					p.add("IdProducto", e.getAsJsonObject().get("IdProducto"));
					return p;
				}
			}
		}
		throw refuse("El plan " + id + " no existe");
	}

	/** The plan's conditions (the dynamic fields of the sale) and months of cover. */
	private static JsonObject condiciones(String idPlan) {
		JsonObject c = find("segurosCondiciones", "IdPlan", idPlan);
		return c != null ? c : BackEnd.GSON.toJsonTree(obj("Condiciones", new JsonArray(), "MesesVigencia", 12)).getAsJsonObject();
	}

	/** GuardarSeguro: person, policy and conditions as JSON; checks them against the plan. */
	private static Map<String, Object> venderSeguro(BackEnd.Req r) {
		JsonObject u = r.user();
		JsonObject persona = JsonParser.parseString(r.p("p2")).getAsJsonObject();
		JsonObject seguro = JsonParser.parseString(r.p("p3")).getAsJsonObject();
		JsonArray condiciones = JsonParser.parseString(r.p("p4")).getAsJsonArray();
		JsonObject plan = plan(str(seguro, "IdPlan"));
		if (!str(plan, "IdProducto").equals(str(seguro, "IdProducto"))) {
			throw refuse("El plan " + str(plan, "Descripcion") + " no corresponde al producto");
		}
		if (seguro.get("MontoPrima").getAsDouble() != plan.get("MontoPrima").getAsDouble()) {
			throw refuse("La prima no corresponde al plan " + str(plan, "Descripcion"));
		}
		if (!str(persona, "Cedula_RNC").matches("\\d{11}") || str(persona, "Nombres").isBlank() || str(persona, "Apellidos").isBlank()) {
			throw refuse("Los datos del asegurado no son válidos");
		}
		JsonArray detalle = new JsonArray();
		for (JsonElement e : condiciones(str(plan, "IdPlan")).getAsJsonArray("Condiciones")) {
			JsonObject c = e.getAsJsonObject();
			JsonObject dato = null;
			for (JsonElement d : condiciones) {
				if (str(d.getAsJsonObject(), "IdCondicion").equals(str(c, "IdCondicion"))) {
					dato = d.getAsJsonObject();
				}
			}
			if (dato == null || str(dato, "Valor").isBlank()) {
				if (str(c, "Requerida").equals("true")) {
					throw refuse("Falta el dato " + str(c, "Descripcion"));
				}
				continue;
			}
			detalle.add(BackEnd.GSON.toJsonTree(obj("Condicion", c.get("Descripcion"), "Texto", dato.get("Texto"), "Valor", dato.get("Valor"))));
		}
		JsonObject s = new JsonObject();
		int id = siguiente("seguros", "IdSeguro");
		s.addProperty("IdSeguro", id);
		s.addProperty("Tipo", 1);
		s.add("IdProducto", plan.get("IdProducto"));
		s.add("IdPlan", plan.get("IdPlan"));
		s.addProperty("Codigo", codigo(id));
		s.addProperty("NumeroPoliza", String.format("POL-%06d", id));
		s.add("Cedula", persona.get("Cedula_RNC"));
		s.add("Persona", persona);
		s.add("Condiciones", detalle);
		s.add("MontoPrima", plan.get("MontoPrima"));
		s.addProperty("Fecha", ahora().format(ISO));
		s.addProperty("Estado", "V");
		s.add("Usuario", u.get("Usuario"));
		s.add("BancaId", u.get("BancaId"));
		s.addProperty("EmpleadoId", str(r.cred(), "EmpleadoId"));
		list("seguros").add(s);
		Map<String, Object> v = resultado(s);
		v.put("Numero", s.get("Codigo"));
		return v;
	}

	/** A policy or payment as the program's SeguroResultHelper. */
	private static Map<String, Object> resultado(JsonObject s) {
		LocalDateTime dia = LocalDateTime.parse(str(s, "Fecha"));
		if (str(s, "Tipo").equals("2")) {
			JsonObject p = find("productosServicio", "IdProducto", str(s, "IdProducto"));
			return obj("Codigo", s.get("Codigo"), "Id", str(s, "IdSeguro"), "CedulaPersona", s.get("NIC"), "FechaStr", fecha(dia),
					"MontoPrima", s.get("Monto"), "IdProducto", s.get("IdProducto"), "ProductoDescripcion", p.get("Descripcion"));
		}
		JsonObject plan = plan(str(s, "IdPlan"));
		JsonObject producto = find("segurosProductos", "IdProducto", str(s, "IdProducto"));
		JsonObject aseguradora = find("aseguradoras", "IdProducto", str(s, "IdProducto"));
		JsonObject empleado = find("empleados", "IdEmpleado", str(s, "EmpleadoId"));
		return obj("Codigo", s.get("Codigo"), "NumeroPoliza", s.get("NumeroPoliza"), "Id", str(s, "IdSeguro"), "MontoPrima", s.get("MontoPrima"),
				"IdProductoExterno", producto.get("IdProductoExterno"), "IdPlan", s.get("IdPlan"), "IdProducto", s.get("IdProducto"),
				"FechaInicio", fecha(dia), "FechaFin", fecha(dia.plusMonths(condiciones(str(s, "IdPlan")).get("MesesVigencia").getAsInt())),
				"PlanDescripcion", plan.get("Descripcion"), "ProductoDescripcion", producto.get("Descripcion"), "CedulaPersona", s.get("Cedula"),
				"FechaStr", fecha(dia), "CodigoAgente", empleado == null ? "" : str(empleado, "IdCuenta"),
				"Header1", aseguradora.get("Nombre"), "Header2", producto.get("Descripcion"), "Header3", str(find("bancas", "BancaId", str(s, "BancaId")), "Banca"),
				"Header4", "", "Footer1", aseguradora.get("Pie1"), "Footer2", aseguradora.get("Pie2"), "IdTransExterna", "EXT-" + str(s, "IdSeguro"),
				"Persona", s.get("Persona"), "DetalleCondicionesParticulares", s.get("Condiciones"));
	}

	// ---- bill payments ----

	private static void servicios() {
		// The pending bills of a reference.
		BackEnd.soap("Grrt56y", r -> {
			r.user();
			JsonObject q = JsonParser.parseString(r.p("p2")).getAsJsonObject();
			return obj("Servicio", BackEnd.GSON.toJson(servicio(cliente(q), null, null)));
		});
		// A payment: settles the oldest bills first (a prepaid product gets a recharge token).
		BackEnd.soap("GrdRg9y", r -> {
			JsonObject u = r.user();
			JsonObject q = JsonParser.parseString(r.p("p2")).getAsJsonObject();
			JsonObject c = cliente(q);
			boolean prepago = str(find("productosServicio", "IdProducto", str(c, "IdProducto")), "IndEsRecarga").equals("true");
			double monto = q.get("Monto").getAsDouble();
			double pendiente = 0;
			for (JsonElement e : c.getAsJsonArray("Facturas")) {
				pendiente += debe(e.getAsJsonObject());
			}
			if (monto <= 0 || !prepago && (pendiente <= 0 || monto > pendiente + 1)) {
				throw refuse(pendiente <= 0 && !prepago ? "La referencia " + str(c, "NIC") + " no tiene facturas pendientes"
						: "El monto a pagar no es válido (pendiente " + dos(pendiente) + ")");
			}
			JsonArray aplicado = new JsonArray();
			double resta = monto;
			for (JsonElement e : c.getAsJsonArray("Facturas")) {
				JsonObject f = e.getAsJsonObject();
				double parte = Math.min(resta, debe(f));
				if (parte > 0) {
					f.addProperty("Pagado", (f.has("Pagado") ? f.get("Pagado").getAsDouble() : 0) + parte);
					aplicado.add(BackEnd.GSON.toJsonTree(obj("ref", f.get("ref"), "Monto", parte)));
					resta -= parte;
				}
			}
			JsonObject s = new JsonObject();
			int id = siguiente("seguros", "IdSeguro");
			s.addProperty("IdSeguro", id);
			s.addProperty("Tipo", 2);
			s.add("IdProducto", c.get("IdProducto"));
			s.add("NIC", c.get("NIC"));
			s.addProperty("Monto", monto);
			s.add("Aplicado", aplicado);
			s.addProperty("Codigo", codigo(id));
			s.addProperty("Autorizacion", String.format("%06d", 100000 + id * 7919 % 900000));
			s.addProperty("Fecha", ahora().format(ISO));
			s.addProperty("Estado", "V");
			s.add("Usuario", u.get("Usuario"));
			s.add("BancaId", u.get("BancaId"));
			list("seguros").add(s);
			return obj("Servicio", BackEnd.GSON.toJson(servicio(c, s, prepago ? monto : null)));
		});
		// Cancel a payment of today: its amounts go back onto the bills.
		BackEnd.soap("Grrt5tyy", r -> {
			String banca = str(r.user(), "BancaId");
			JsonObject q = JsonParser.parseString(r.p("p2")).getAsJsonObject();
			JsonObject s = find("seguros", "IdSeguro", str(q, "IdSeguro"));
			if (s == null || !str(s, "Tipo").equals("2") || !str(s, "BancaId").equals(banca) || !str(s, "Codigo").equals(str(q, "CodigoInterno"))
					|| !str(s, "NIC").equals(str(q, "NIC"))) {
				throw refuse("El pago " + str(q, "IdSeguro") + " no existe");
			}
			if (!str(s, "Estado").equals("V")) {
				throw refuse("El pago " + str(q, "IdSeguro") + " ya fue anulado");
			}
			JsonObject c = null;
			for (JsonElement e : list("serviciosClientes")) {
				if (str(e.getAsJsonObject(), "NIC").equals(str(s, "NIC")) && str(e.getAsJsonObject(), "IdProducto").equals(str(s, "IdProducto"))) {
					c = e.getAsJsonObject();
				}
			}
			for (JsonElement a : s.getAsJsonArray("Aplicado")) {
				for (JsonElement f : c.getAsJsonArray("Facturas")) {
					if (str(f.getAsJsonObject(), "ref").equals(str(a.getAsJsonObject(), "ref"))) {
						f.getAsJsonObject().addProperty("Pagado", f.getAsJsonObject().get("Pagado").getAsDouble() - a.getAsJsonObject().get("Monto").getAsDouble());
					}
				}
			}
			s.addProperty("Estado", "A");
			return obj("Servicio", BackEnd.GSON.toJson(servicio(c, s, null)));
		});
	}

	private static JsonObject cliente(JsonObject q) {
		for (JsonElement e : list("serviciosClientes")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "IdProducto").equals(str(q, "IdProducto")) && str(c, "NIC").equals(str(q, "NIC").trim())) {
				return c;
			}
		}
		throw refuse("La referencia " + str(q, "NIC") + " no existe para este servicio");
	}

	private static double debe(JsonObject f) {
		return f.get("total").getAsDouble() - (f.has("Pagado") ? f.get("Pagado").getAsDouble() : 0);
	}

	/** SeguroServiciosResult: the customer, the bills still owed and, for a payment, its codes (prepaid: the amount). */
	private static Map<String, Object> servicio(JsonObject c, JsonObject pago, Double prepago) {
		List<Object> facturas = new ArrayList<>();
		double total = 0;
		for (JsonElement e : c.getAsJsonArray("Facturas")) {
			JsonObject f = e.getAsJsonObject();
			double debe = debe(f);
			if (debe > 0) {
				String d = dos(debe);
				facturas.add(obj("fecha_fact", f.get("fecha_fact"), "fecha_venc", f.get("fecha_venc"), "ref", f.get("ref"), "total", d,
						"pago_min", d, "pago_total", d, "pago_reconex", "0.00", "pago_atraso", "0.00"));
				total += debe;
			}
		}
		Map<String, Object> info = obj("cliente", str(c, "Nombre") + " " + str(c, "Apellidos"), "contrato", c.get("Contrato"), "medidor",
				c.get("Medidor"), "tarifa", c.get("Tarifa"));
		String token = "";
		if (prepago != null) {
			token = String.format("%04d-%04d-%04d", pago.get("IdSeguro").getAsInt(), (int) (prepago * 100) % 10000, str(c, "NIC").hashCode() & 0xfff);
			info.putAll(obj("total_mes", dos(prepago), "lote", "1", "token", token));
		}
		return obj("cod", "0", "aut_cod", pago == null ? "" : str(pago, "Autorizacion"), "ticket", token, "fact_pendientes", String.valueOf(facturas.size()),
				"total_pagar", dos(total), "fecha", fecha(ahora()), "IdSeguro", pago == null ? 0 : pago.get("IdSeguro").getAsInt(),
				"CodigoInterno", pago == null ? "" : str(pago, "Codigo"), "Cliente", obj("nombre", c.get("Nombre"), "apellidos", c.get("Apellidos")),
				"Info", info, "facturas", facturas);
	}

	// ---- virtual games ----

	private static void juegosVirtuales() {
		BackEnd.json("/api/V1/CJVBPRO", r -> {
			r.user();
			return list("jvProveedores");
		});
		BackEnd.json("/api/V1/CJVBT", r -> terminales(r, null));
		BackEnd.json("/api/V2/CJVBT", r -> terminales(r, r.arg(0)));
		BackEnd.json("/api/V1/CJVBTB", r -> obj("Balance", cuenta(r, r.arg(0), null).get("Balance")));
		BackEnd.json("/api/V2/CJVBTB", r -> obj("Balance", cuenta(r, r.arg(0), r.arg(1)).get("Balance")));
		BackEnd.json("/api/V1/CJVGD", r -> mover(r, 1, null));
		BackEnd.json("/api/V2/CJVGD", r -> mover(r, 1, r.arg(2)));
		BackEnd.json("/api/V1/CJVGR", r -> mover(r, -1, null));
		BackEnd.json("/api/V2/CJVGR", r -> mover(r, -1, r.arg(2)));
		BackEnd.json("/api/V1/CJVPPLY", r -> jugador(r, null));
		BackEnd.json("/api/V2/CJVPPLY", r -> jugador(r, r.arg(1)));
	}

	private static List<Object> terminales(BackEnd.Req r, String proveedor) {
		String banca = str(r.user(), "BancaId");
		List<Object> out = new ArrayList<>();
		for (JsonElement e : list("jvCuentas")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "Tipo").equals("Terminal") && str(c, "BancaId").equals(banca) && (proveedor == null || str(c, "IdProveedor").equals(proveedor))) {
				out.add(obj("terminalUid", c.get("Uid"), "terminalUserName", c.get("UserName"), "terminalCode", c.get("Code")));
			}
		}
		return out;
	}

	/** A terminal of the banca or a player, by its uid (a player also by identity card). */
	private static JsonObject cuenta(BackEnd.Req r, String uid, String proveedor) {
		String banca = str(r.user(), "BancaId");
		for (JsonElement e : list("jvCuentas")) {
			JsonObject c = e.getAsJsonObject();
			boolean jugador = str(c, "Tipo").equals("Jugador");
			if ((str(c, "Uid").equals(uid) || jugador && str(c, "Identification").equals(uid)) && (jugador || str(c, "BancaId").equals(banca))
					&& (proveedor == null || str(c, "IdProveedor").equals(proveedor))) {
				return c;
			}
		}
		throw refuse("La cuenta " + uid + " no existe");
	}

	private static Map<String, Object> jugador(BackEnd.Req r, String proveedor) {
		JsonObject c = cuenta(r, r.arg(0), proveedor);
		if (!str(c, "Tipo").equals("Jugador")) {
			throw refuse("El jugador " + r.arg(0) + " no existe");
		}
		return obj("CurrentBalance", c.get("Balance"), "Identification", c.get("Identification"), "LastName", c.get("LastName"), "Name",
				c.get("Name"), "Player", c.get("Uid"));
	}

	/** Deposit (+1) or withdrawal (-1) of whole pesos; the cash moves the other way at the banca. */
	private static boolean mover(BackEnd.Req r, int signo, String proveedor) {
		JsonObject u = r.user();
		JsonObject c = cuenta(r, r.arg(0), proveedor);
		int monto = Integer.parseInt(r.arg(1));
		double balance = c.get("Balance").getAsDouble();
		if (monto <= 0) {
			throw refuse("El monto debe ser mayor a cero");
		}
		if (signo < 0 && monto > balance) {
			throw refuse("El monto excede el balance disponible (" + dos(balance) + ")");
		}
		c.addProperty("Balance", balance + signo * monto);
		JsonObject t = new JsonObject();
		t.addProperty("IdTransaccion", siguiente("transacciones", "IdTransaccion"));
		t.addProperty("Tipo", signo > 0 ? "DepositoJuegoVirtual" : "RetiroJuegoVirtual");
		t.addProperty("Monto", (double) signo * monto);
		t.addProperty("Fecha", ahora().format(ISO));
		t.addProperty("Concepto", (signo > 0 ? "Depósito a " : "Retiro de ") + str(c, "Uid"));
		t.add("Usuario", u.get("Usuario"));
		t.add("BancaId", u.get("BancaId"));
		list("transacciones").add(t);
		return true;
	}

	// ---- shared ----

	private static boolean deHoy(JsonObject o) {
		return LocalDateTime.parse(str(o, "Fecha")).toLocalDate().equals(ahora().toLocalDate());
	}

	private static int siguiente(String lista, String campo) {
		int max = 0;
		for (JsonElement e : list(lista)) {
			if (e.getAsJsonObject().has(campo)) {
				max = Math.max(max, e.getAsJsonObject().get(campo).getAsInt());
			}
		}
		return max + 1;
	}

	private static String dos(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	/** The security code printed on receipts (S/N), from the record number. */
	private static String codigo(int id) {
		return String.format("%08X", (id * 2654435761L) & 0xffffffffL);
	}
}
