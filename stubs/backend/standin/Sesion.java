// Stand-in for the lottery back end: login (always refused by the licence check), configuration,
// terminal info and date, lotteries and products, employee check, the draw screen's set-up and its
// licence check (always refused), scanner list and inactivity text.
package standin;

import static standin.BackEnd.ahora;
import static standin.BackEnd.ajuste;
import static standin.BackEnd.base;
import static standin.BackEnd.fecha;
import static standin.BackEnd.find;
import static standin.BackEnd.list;
import static standin.BackEnd.obj;
import static standin.BackEnd.refuse;
import static standin.BackEnd.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Sesion {

	private Sesion() {
	}

	static void registrar() {
		// Login: the user and password are checked; then the terminal code, a licence check, is
		// always refused (no terminal is licensed here).
		BackEnd.soap("zl091nX", r -> {
			r.user();
			throw refuse("Terminal no licenciada: el código " + str(r.cred(), "CodigoValidacion")
					+ " no está registrado. Comuníquese con soporte técnico.");
		});
		BackEnd.soap("l981e", r -> configuracion(r));
		BackEnd.soap("gQ03", Sesion::info);
		BackEnd.bare("/api/V1/gQ03", Sesion::info);
		BackEnd.soap("ObtenerFechaActual", r -> {
			r.user();
			return fecha(ahora());
		});
		BackEnd.soap("mktopRfFy", r -> obj("Productos", productos(r, "productos", false)));
		BackEnd.soap("ghCoCLnt", r -> obj("Productos", productos(r, "productosLTN", true)));
		BackEnd.soap("pL5217", r -> obj("Loterias", loterias(r, "Normal", true, r.p("p2"))));
		BackEnd.soap("pL4R4", r -> obj("Loterias", loterias(r, "Lot", true, null)));
		BackEnd.soap("zasC9CLnt", r -> obj("Loterias", loterias(r, "LTN", true, null)));
		BackEnd.soap("s9T005", r -> obj("Loterias", loterias(r, "Normal", false, null)));
		BackEnd.soap("zxFC9CLnt", r -> obj("Loterias", loterias(r, "LTN", false, null)));
		BackEnd.soap("FJUYev", r -> {
			String banca = str(r.user(), "BancaId");
			JsonObject e = find("empleados", "Codigo", r.p("p2"));
			if (e == null || !str(e, "BancaId").equals(banca)) {
				throw refuse("El código de empleado " + r.p("p2") + " no es válido");
			}
			return obj("NombreCompleto", e.get("NombreCompleto"), "IdEmpleado", e.get("IdEmpleado"));
		});
		BackEnd.json("/api/V1/CTBTE", r -> {
			r.user();
			return list("escaneres");
		});
		BackEnd.json("/api/V1/CBBII", r -> {
			String html = "<html><body><h2>" + str(r.banca(), "Banca") + "</h2><p>Terminal bloqueada por " + ajuste("conf.CntTiempoInactividad")
					+ " minutos de inactividad.</p><p>Usuario: " + str(r.user(), "Nombre") + "</p></body></html>";
			// Non-ASCII letters as entities: the program decodes the bytes with the platform charset.
			StringBuilder ascii = new StringBuilder();
			html.chars().forEach(c -> ascii.append(c < 128 ? String.valueOf((char) c) : "&#" + c + ";"));
			return obj("Informacion", Base64.getEncoder().encodeToString(ascii.toString().getBytes(StandardCharsets.US_ASCII)));
		});
		// Draw screen: its set-up (GET /{codigo}/{puerto}, Base64 of the settings JSON) and its
		// licence check, always refused; each check asked is kept in "solicitudesPantalla".
		BackEnd.get("/", r -> {
			JsonObject p = find("pantallas", "Codigo", r.arg(0));
			if (p == null || r.args.size() != 2 || !r.arg(1).matches("\\d+")) {
				throw refuse("Código de validación o puerto desconocido");
			}
			Map<String, Object> conf = obj("Client", str(p, "Client"), "Url", base() + "/Service.asmx", "UrlSecundaria", "",
					"UrlApi", base(), "UrlAutoSorteo", base() + "/sorteo/" + r.arg(1), "ServiceUser", str(p, "ServiceUser"),
					"ServiceKey", str(p, "ServiceKey"), "IndLanguage", ajuste("IndLanguage"));
			return Base64.getEncoder().encodeToString(BackEnd.GSON.toJson(conf).getBytes(StandardCharsets.UTF_8));
		});
		BackEnd.json("/ayv/O3/znHUouMXgC", r -> {
			list("solicitudesPantalla").add(r.body);
			throw refuse("Licencia no registrada: " + str(r.body, "CodigoValidacion") + " (pantalla "
					+ str(r.body, "CodigoValidacionScreen") + ")");
		});
	}

	/** BuscarConf: every conf.* setting, and the JSON base URLs pointing at this server. */
	private static Map<String, Object> configuracion(BackEnd.Req r) {
		r.user();
		Map<String, Object> m = obj();
		for (String k : new TreeSet<>(BackEnd.ajustes.stringPropertyNames())) {
			if (k.startsWith("conf.")) {
				m.put(k.substring(5), ajuste(k));
			}
		}
		for (String url : new String[] { "UrlServiceCore", "UrlServiceCoreAlterno", "UrlServiceCoreAdmin", "UrlServiceCoreAdminAlterno", "UrlJobManager" }) {
			m.put(url, base());
		}
		return m;
	}

	/** Lottery date and the messages still pending for the user's banca. */
	private static Map<String, Object> info(BackEnd.Req r) {
		String banca = str(r.user(), "BancaId");
		int pendientes = 0;
		for (JsonElement e : list("mensajes")) {
			JsonObject m = e.getAsJsonObject();
			if (str(m, "BancaId").equals(banca) && str(m, "Pendiente").equals("true")) {
				pendientes++;
			}
		}
		return obj("FechaStr", fecha(ahora()), "CntMensajesPendientes", pendientes);
	}

	/**
	 * Lotteries of one list (Normal, Lot, LTN); abiertas = only those open for sale now; combinada,
	 * when given, must match the lottery's Combinada flag.
	 */
	private static List<Object> loterias(BackEnd.Req r, String lista, boolean abiertas, String combinada) {
		r.user();
		LocalDateTime now = ahora();
		List<Object> out = new ArrayList<>();
		for (JsonElement e : list("loterias")) {
			JsonObject l = e.getAsJsonObject();
			LocalTime t = now.toLocalTime();
			boolean abierta = !t.isBefore(LocalTime.parse(str(l, "HoraApertura"))) && t.isBefore(LocalTime.parse(str(l, "HoraCierre")));
			if (!str(l, "Lista").equals(lista) || (abiertas && !abierta)
					|| (combinada != null && !String.valueOf(str(l, "Combinada").equals("true")).equals(combinada))) {
				continue;
			}
			long sorteo = ChronoUnit.DAYS.between(LocalDate.parse(str(l, "SorteoInicio")), now.toLocalDate()) + 1;
			out.add(obj("Descripcion", l.get("Descripcion"), "HoraApertura", l.get("HoraApertura"), "HoraCierre", l.get("HoraCierre"),
					"IdLoteria", l.get("IdLoteria"), "IdTipoLoteria", l.get("IdTipoLoteria"), "Siglas", l.get("Siglas"),
					"IdProductoUnico", l.get("IdProductoUnico"), "SorteoNumero", sorteo,
					"FechaSorteo", fecha(now.toLocalDate().atTime(LocalTime.parse(str(l, "HoraSorteo"))))));
		}
		return out;
	}

	/** Products of the seed; Detalle = the lotteries (LTN or not) that offer each one. */
	private static List<Object> productos(BackEnd.Req r, String lista, boolean ltn) {
		r.user();
		List<Object> out = new ArrayList<>();
		for (JsonElement e : list(lista)) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			JsonArray ids = new JsonArray();
			for (JsonElement le : list("loterias")) {
				JsonObject l = le.getAsJsonObject();
				if (str(l, "Lista").equals("LTN") == ltn && l.getAsJsonArray("Productos").contains(p.get("IdProducto"))) {
					ids.add(l.get("IdLoteria"));
				}
			}
			p.addProperty("Detalle", ids.toString());
			out.add(p);
		}
		return out;
	}
}
