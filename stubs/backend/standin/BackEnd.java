// Stand-in for the lottery back end: a small server on localhost that answers the SOAP operations
// (/Service.asmx) and the JSON endpoints the point of sale calls, from in-memory state seeded from
// stubs/backend/datos.json, with the settings of stubs/backend/standin.properties.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Core of the stand-in: settings, state, dispatch tables and the SOAP / JSON wire formats. Each
 * business area registers its operations from its own class (listed in AREAS).
 */
public final class BackEnd {

	/** A handler: gets the parsed request, returns the result (map, Gson tree, list or text). */
	public interface Op {
		Object run(Req r) throws Exception;
	}

	/** Thrown by a handler to refuse a request; its text reaches the program as the error message. */
	public static final class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public Refusal(String message) {
			super(message);
		}
	}

	/** The business areas; each registers its operations in the tables below. */
	private static final Runnable[] AREAS = { Sesion::registrar, Ventanas::registrar, Caja::registrar, Ventas::registrar, Tickets::registrar,
			Reportes::registrar, Servicios::registrar };

	private static final Map<String, Op> SOAP = new HashMap<>();
	/** JSON POST routes; envuelto = answered inside the JCResponse envelope. */
	private static final Map<String, Route> POST = new HashMap<>();
	private static final Map<String, Op> GET = new HashMap<>();

	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	/** Settings (standin.properties plus the overrides given to start). */
	public static Properties ajustes = new Properties();
	/** The whole state: the seed data, changed in place by the operations. */
	public static JsonObject datos = new JsonObject();

	private static HttpServer server;
	/** What listens on the port: passes the connections on to server (see Frente). */
	private static java.net.ServerSocket frente;

	private record Route(Op op, boolean envuelto) {
	}

	private BackEnd() {
	}

	/** Arguments: key=value settings that replace the file's (ajustes=path names another file). */
	public static void main(String[] args) throws Exception {
		Properties p = new Properties();
		for (String a : args) {
			p.setProperty(a.substring(0, Math.max(a.indexOf('='), 0)), a.substring(a.indexOf('=') + 1));
		}
		start(p);
		System.out.println("Stand-in for the lottery back end: " + base() + "/Service.asmx");
	}

	/**
	 * Reads the settings file (key "ajustes", default stubs/backend/standin.properties), applies the
	 * overrides, seeds the state and starts listening on localhost. Returns the bound port.
	 */
	public static synchronized int start(Properties overrides) throws Exception {
		stop();
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(overrides.getProperty("ajustes", "stubs/backend/standin.properties"))) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		p.putAll(overrides);
		ajustes = p;
		datos = JsonParser.parseString(Files.readString(Paths.get(ajuste("datos")), StandardCharsets.UTF_8)).getAsJsonObject();
		SOAP.clear();
		POST.clear();
		GET.clear();
		for (Runnable area : AREAS) {
			area.run();
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", BackEnd::atender);
		server.start();
		frente = Frente.start(Integer.parseInt(ajuste("port")), server.getAddress().getPort());
		return frente.getLocalPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		if (frente != null) {
			try {
				frente.close();
			} catch (java.io.IOException e) {
				// already closed
			}
			frente = null;
		}
	}

	// ---- registration ----

	/** SOAP operation, by the element name the program sends. */
	public static void soap(String operacion, Op op) {
		unico(SOAP.put(operacion, op), operacion);
	}

	/** JSON POST answered as {"code":"0","msg":"success","Content":result}; a refusal gives code "1". */
	public static void json(String path, Op op) {
		unico(POST.put(ruta(path), new Route(op, true)), path);
	}

	/** JSON POST answered by the result itself plus ErrorMessage/ErrorCode. */
	public static void bare(String path, Op op) {
		unico(POST.put(ruta(path), new Route(op, false)), path);
	}

	/** GET answered by the result's text; a refusal gives 404. */
	public static void get(String path, Op op) {
		unico(GET.put(ruta(path), op), path);
	}

	/** Each operation is answered by one area only. */
	private static void unico(Object previo, String nombre) {
		if (previo != null) {
			throw new IllegalStateException("registrada dos veces: " + nombre);
		}
	}

	// ---- helpers for the areas ----

	public static String ajuste(String key) {
		return ajustes.getProperty(key, "").trim();
	}

	/** Base URL of this server, as handed out to the program. */
	public static String base() {
		return "http://" + ajuste("host") + ":" + (frente != null ? frente.getLocalPort() : Integer.parseInt(ajuste("port")));
	}

	/** A list of the state, created empty when the seed has none. */
	public static JsonArray list(String name) {
		if (!datos.has(name)) {
			datos.add(name, new JsonArray());
		}
		return datos.getAsJsonArray(name);
	}

	/** First item of a list whose field reads as the given text, or null. */
	public static JsonObject find(String list, String field, Object value) {
		for (JsonElement e : list(list)) {
			if (str(e.getAsJsonObject(), field).equals(String.valueOf(value))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	public static String str(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** Ordered map from name/value pairs. */
	public static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			m.put(kv[i].toString(), kv[i + 1]);
		}
		return m;
	}

	public static Refusal refuse(String message) {
		return new Refusal(message);
	}

	/** Now on the stand-in's clock: today, at the time of day of the setting "hora" when given. */
	public static LocalDateTime ahora() {
		LocalDateTime now = LocalDateTime.now();
		return ajuste("hora").isEmpty() ? now : LocalDateTime.of(now.toLocalDate(), LocalTime.parse(ajuste("hora")));
	}

	/** Date and time as the program reads them: dd-MM-yyyy hh:mm:ss AM. */
	public static String fecha(LocalDateTime t) {
		return t.format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm:ss a", Locale.US));
	}

	/** The request as handlers see it. */
	public static final class Req {
		/** SOAP operation or JSON path as registered. */
		public final String op;
		/** SOAP parameters by local name (p1, p2, …). */
		public final Map<String, String> p;
		/** JSON path segments after the registered path. */
		public final List<String> args;
		/** JSON body when it is an object, else null. */
		public final JsonObject body;

		Req(String op, Map<String, String> p, List<String> args, JsonObject body) {
			this.op = op;
			this.p = p;
			this.args = args;
			this.body = body;
		}

		/** A SOAP parameter, "" when absent. */
		public String p(String name) {
			return p.getOrDefault(name, "");
		}

		/** A path segment, "" when absent. */
		public String arg(int i) {
			return i < args.size() ? args.get(i) : "";
		}

		/** The credential JSON: p1 (or Credential) of a SOAP call, or the body's credential. */
		public JsonObject cred() {
			String text = p.containsKey("p1") ? p("p1") : p("Credential");
			if (body != null) {
				if (body.has("Credenciales") && body.get("Credenciales").isJsonObject()) {
					return body.getAsJsonObject("Credenciales");
				}
				text = body.has("Credential") ? str(body, "Credential") : body.toString();
			}
			try {
				return JsonParser.parseString(text).getAsJsonObject();
			} catch (Exception e) {
				return new JsonObject();
			}
		}

		/** The user of the credential; a wrong user or password is refused. */
		public JsonObject user() {
			JsonObject c = cred();
			JsonObject u = find("usuarios", "Usuario", str(c, "Usuario"));
			if (u == null || !str(u, "Clave").equals(str(c, "Clave"))) {
				throw refuse("Usuario o contraseña incorrectos");
			}
			return u;
		}

		/** The banca of the credential's user. */
		public JsonObject banca() {
			return find("bancas", "BancaId", str(user(), "BancaId"));
		}
	}

	// ---- wire ----

	private static String ruta(String path) {
		return "/" + String.join("/", segmentos(path));
	}

	private static List<String> segmentos(String path) {
		List<String> s = new ArrayList<>(Arrays.asList(path.split("/+")));
		s.removeIf(String::isEmpty);
		return s;
	}

	private static void atender(HttpExchange x) {
		try (x) {
			// The raw target keeps a doubled slash ("//api/V1/…") that URI parsing would take for
			// a host name.
			String target = x.getRequestURI().toString();
			List<String> path = segmentos(target.split("\\?")[0]);
			byte[] in = x.getRequestBody().readAllBytes();
			String method = x.getRequestMethod();
			if (method.equals("HEAD")) {
				x.sendResponseHeaders(405, -1);
			} else if (method.equals("POST") && path.size() == 1 && path.get(0).equalsIgnoreCase("Service.asmx")) {
				soap(x, in);
			} else if (method.equals("POST")) {
				post(x, path, new String(in, StandardCharsets.UTF_8));
			} else if (method.equals("GET")) {
				get(x, path);
			} else {
				x.sendResponseHeaders(405, -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void send(HttpExchange x, int status, String type, String body) throws Exception {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		try (OutputStream out = x.getResponseBody()) {
			out.write(b);
		}
	}

	/** Registered route with the longest matching leading segments, and the remaining segments. */
	private static <T> Map.Entry<T, List<String>> match(Map<String, T> table, List<String> path) {
		for (int k = path.size(); k >= 0; k--) {
			T route = table.get("/" + String.join("/", path.subList(0, k)));
			if (route != null) {
				return Map.entry(route, path.subList(k, path.size()));
			}
		}
		return null;
	}

	private static void soap(HttpExchange x, byte[] in) throws Exception {
		String operacion = "";
		Map<String, String> p = new LinkedHashMap<>();
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(in)).getDocumentElement();
			Element call = hijo(hijo(root, "Body"), null);
			if (call != null) {
				operacion = call.getLocalName();
				for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (n instanceof Element) {
						p.put(n.getLocalName(), n.getTextContent());
					}
				}
			}
		} catch (Exception e) {
			String action = String.valueOf(x.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
			operacion = action.substring(action.lastIndexOf('/') + 1);
		}
		Op op = SOAP.get(operacion);
		if (op == null) {
			send(x, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ escape("Operación desconocida: " + operacion) + "</faultstring></soap:Fault>"));
			return;
		}
		Object result;
		try {
			result = op.run(new Req(operacion, p, List.of(), null));
			if (result instanceof Map || result instanceof JsonObject) {
				result = conError(result, "", null);
			}
		} catch (Refusal r) {
			result = obj("ErrorMessage", r.getMessage(), "ErrorCode", 1);
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
					+ escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>"));
			return;
		}
		StringBuilder b = new StringBuilder("<" + operacion + "Response xmlns=\"http://tempuri.org/\">");
		xml(b, operacion + "Result", result);
		send(x, 200, "text/xml; charset=utf-8", envelope(b.append("</" + operacion + "Response>").toString()));
	}

	private static Element hijo(Element parent, String localName) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	/** The result with ErrorMessage (and ErrorCode when given) first, unless it has them already. */
	private static Map<String, Object> conError(Object result, String message, Integer code) {
		Map<String, Object> m = obj("ErrorMessage", message);
		if (code != null) {
			m.put("ErrorCode", code);
		}
		if (result instanceof JsonObject o) {
			o.entrySet().forEach(e -> m.put(e.getKey(), e.getValue()));
		} else if (result instanceof Map<?, ?> r) {
			r.forEach((k, v) -> m.put(k.toString(), v));
		}
		return m;
	}

	/** One element: maps and objects give child elements, lists give Item elements, the rest text. */
	private static void xml(StringBuilder b, String name, Object v) {
		if (v instanceof JsonPrimitive j) {
			v = j.isBoolean() ? (Object) j.getAsBoolean() : j.isNumber() ? (Object) j.getAsNumber() : j.getAsString();
		}
		b.append('<').append(name).append('>');
		if (v instanceof Map<?, ?> m) {
			m.forEach((k, c) -> xml(b, k.toString(), c));
		} else if (v instanceof JsonObject o) {
			o.entrySet().forEach(e -> xml(b, e.getKey(), e.getValue()));
		} else if (v instanceof Iterable<?> l) {
			l.forEach(c -> xml(b, "Item", c));
		} else if (v != null && !(v instanceof JsonNull)) {
			b.append(escape(texto(v)));
		}
		b.append("</").append(name).append('>');
	}

	/** Numbers as plain decimals (150.5, never 1.5E2). */
	public static String texto(Object v) {
		if (v instanceof Double || v instanceof Float) {
			return BigDecimal.valueOf(((Number) v).doubleValue()).toPlainString();
		}
		return v.toString();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void post(HttpExchange x, List<String> path, String text) throws Exception {
		Map.Entry<Route, List<String>> route = match(POST, path);
		if (route == null) {
			send(x, 404, "text/plain; charset=utf-8", "No encontrado: /" + String.join("/", path));
			return;
		}
		JsonObject body = null;
		try {
			JsonElement e = JsonParser.parseString(text);
			body = e.isJsonObject() ? e.getAsJsonObject() : null;
		} catch (Exception e) {
		}
		boolean envuelto = route.getKey().envuelto();
		Req r = new Req("/" + String.join("/", path.subList(0, path.size() - route.getValue().size())), Map.of(), route.getValue(), body);
		Object answer;
		try {
			Object result = route.getKey().op().run(r);
			answer = envuelto ? obj("code", "0", "msg", "success", "Content", result) : conError(result, "", 0);
		} catch (Refusal e) {
			answer = envuelto ? obj("code", "1", "msg", e.getMessage()) : obj("ErrorMessage", e.getMessage(), "ErrorCode", 1);
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()));
			return;
		}
		send(x, 200, "application/json; charset=utf-8", GSON.toJson(answer));
	}

	private static void get(HttpExchange x, List<String> path) throws Exception {
		Map.Entry<Op, List<String>> route = match(GET, path);
		try {
			if (route == null) {
				throw refuse("No encontrado: /" + String.join("/", path));
			}
			Object result = route.getKey().run(new Req("/" + String.join("/", path), Map.of(), route.getValue(), null));
			send(x, 200, "text/plain; charset=utf-8", texto(result));
		} catch (Refusal e) {
			send(x, 404, "text/plain; charset=utf-8", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain; charset=utf-8", String.valueOf(e.getMessage()));
		}
	}
}
