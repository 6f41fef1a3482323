// Stand-in for the lottery back end: what the sale windows load when they open (recharge products,
// insurance products and plans, service products, the banca's goals) and what their background
// jobs call (pending messages, inactivity records, the job service with the files its steps
// download).
package standin;

import static standin.BackEnd.ahora;
import static standin.BackEnd.base;
import static standin.BackEnd.find;
import static standin.BackEnd.list;
import static standin.BackEnd.obj;
import static standin.BackEnd.refuse;
import static standin.BackEnd.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Ventanas {

	private Ventanas() {
	}

	static void registrar() {
		// Catalogues listed when a window opens.
		BackEnd.soap("i6P93x", r -> {
			r.user();
			return obj("Productos", list("productosRecarga"));
		});
		BackEnd.soap("VPPYb109y", r -> {
			r.user();
			List<Object> out = new ArrayList<>();
			for (JsonElement e : list("segurosProductos")) {
				JsonObject p = e.getAsJsonObject();
				out.add(obj("IdProducto", p.get("IdProducto"), "Descripcion", p.get("Descripcion"), "IdProductoExterno",
						p.get("IdProductoExterno"), "PlanesObj", p.getAsJsonArray("Planes").toString()));
			}
			return obj("Productos", out);
		});
		BackEnd.soap("VSIYb109y", r -> {
			r.user();
			JsonObject p = find("segurosProductos", "IdProducto", r.p("p2"));
			if (p == null) {
				throw refuse("El producto " + r.p("p2") + " no existe");
			}
			return obj("Planes", p.getAsJsonArray("Planes"));
		});
		BackEnd.soap("Grrtfg6", r -> {
			r.user();
			return obj("Productos", list("productosServicio"));
		});
		// Goals of the banca for the day and the month, against what its tickets not cancelled sold.
		BackEnd.json("/api/V1/bBMhbs4", r -> {
			String banca = str(r.user(), "BancaId");
			JsonObject meta = find("metas", "BancaId", banca);
			if (meta == null) {
				throw refuse("La banca no tiene metas asignadas");
			}
			String hoy = ahora().toLocalDate().toString();
			double dia = 0;
			double mes = 0;
			for (JsonElement e : list("tickets")) {
				JsonObject t = e.getAsJsonObject();
				if (str(t, "BancaId").equals(banca) && !str(t, "Estado").equals("A") && str(t, "Fecha").startsWith(hoy.substring(0, 7))) {
					mes += t.get("Total").getAsDouble();
					dia += str(t, "Fecha").startsWith(hoy) ? t.get("Total").getAsDouble() : 0;
				}
			}
			double metaDia = meta.get("MetaDia").getAsDouble();
			double metaMes = meta.get("Meta").getAsDouble();
			return obj("MetaDia", metaDia, "Meta", metaMes, "LogroDia", dia, "Logro", mes, "PorcentajeLogroDia", dia * 100 / metaDia,
					"PorcentajeLogroMes", mes * 100 / metaMes);
		});
		// Inactivity: the lock is recorded (Value = its id), then its release.
		BackEnd.soap("FDEFEYev", r -> obj("Value", inactividad(r, r.p("p2"))));
		BackEnd.bare("/api/V1/FDEFEYev", r -> obj("Value", inactividad(r, r.arg(0))));
		BackEnd.soap("FDEUPYev", r -> obj("Value", liberar(r, r.p("p2"))));
		BackEnd.bare("/api/V1/FDEUPYev", r -> obj("Value", liberar(r, r.arg(0))));
		// Job service: the pending steps of the terminal's first unfinished job, and their reports.
		BackEnd.bare("/api/v1/jobs/get", r -> pendientes(trabajo(str(r.body, "terminal_id"))));
		BackEnd.bare("/api/v1/job/update", r -> {
			JsonObject job = find("trabajos", "job_id", str(r.body, "job_id"));
			if (job == null || !str(job, "TerminalId").equals(str(r.body, "terminal_id"))) {
				throw refuse("Trabajo desconocido: " + str(r.body, "job_id"));
			}
			for (JsonElement e : job.getAsJsonArray("steps")) {
				JsonObject s = e.getAsJsonObject();
				if (str(s, "step_id").equals(str(r.body, "step_id"))) {
					s.addProperty("Estado", str(r.body, "error_msg").isEmpty() ? "Hecho" : "Error");
					s.addProperty("error_msg", str(r.body, "error_msg"));
					return pendientes(trabajo(str(r.body, "terminal_id")));
				}
			}
			throw refuse("Paso desconocido: " + str(r.body, "step_id"));
		});
		// Files the job steps download.
		BackEnd.get("/archivos", r -> {
			JsonObject a = find("archivos", "Nombre", r.arg(0));
			if (a == null) {
				throw refuse("No encontrado: " + r.arg(0));
			}
			return str(a, "Contenido");
		});
	}

	private static int inactividad(BackEnd.Req r, String segundos) {
		JsonObject u = r.user();
		JsonArray l = list("inactividades");
		JsonObject i = new JsonObject();
		i.addProperty("Id", l.size() + 1);
		i.addProperty("Usuario", str(u, "Usuario"));
		i.addProperty("BancaId", u.get("BancaId").getAsInt());
		i.addProperty("Segundos", Integer.parseInt(segundos));
		i.addProperty("Fecha", ahora().withNano(0).toString());
		i.addProperty("Liberada", false);
		l.add(i);
		return l.size();
	}

	private static boolean liberar(BackEnd.Req r, String id) {
		JsonObject i = find("inactividades", "Id", id);
		if (i == null || !str(i, "Usuario").equals(str(r.user(), "Usuario"))) {
			return false;
		}
		i.addProperty("Liberada", true);
		return true;
	}

	/** The terminal's first job with a pending step and none failed, or null. */
	private static JsonObject trabajo(String terminal) {
		for (JsonElement e : list("trabajos")) {
			JsonObject job = e.getAsJsonObject();
			boolean pendiente = false;
			boolean fallido = false;
			for (JsonElement s : job.getAsJsonArray("steps")) {
				pendiente |= str(s.getAsJsonObject(), "Estado").equals("Pendiente");
				fallido |= str(s.getAsJsonObject(), "Estado").equals("Error");
			}
			if (str(job, "TerminalId").equals(terminal) && pendiente && !fallido) {
				return job;
			}
		}
		return null;
	}

	/** JobList: the job's pending steps (sources starting with "/" are files of this server). */
	private static Map<String, Object> pendientes(JsonObject job) {
		List<Object> steps = new ArrayList<>();
		for (JsonElement e : job == null ? new JsonArray() : job.getAsJsonArray("steps")) {
			JsonObject s = e.getAsJsonObject();
			if (str(s, "Estado").equals("Pendiente")) {
				steps.add(obj("job_id", job.get("job_id"), "step_id", s.get("step_id"), "type", s.get("type"), "source",
						str(s, "source").startsWith("/") ? base() + str(s, "source") : str(s, "source"), "destination", s.get("destination")));
			}
		}
		return obj("job_list", obj("jobs", steps), "version", job == null ? "" : str(job, "version"));
	}
}
