/*
 * Checks SoapRequestBuilder against a local HTTP server that records the SOAPAction header and
 * request body and answers each call with a canned envelope. Each test sets answer, and status
 * when it is not 200, before making the call. The setup points URL_WEBSERVICE in the default
 * config.xml at the server, and the teardown writes the saved file back.
 */
package mitarex.negocio.com;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.ksoap2.serialization.SoapObject;

import com.sun.net.httpserver.HttpServer;

import tools.Tools;

class SoapRequestBuilderTest {
	/**
	 * The answer is formatted into %s, so answer must hold only what goes inside soap:Body.
	 */
	static final String ENV = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>%s</soap:Body></soap:Envelope>";
	HttpServer server;
	Path config;
	String saved;
	String request;
	String action;
	int status = 200;
	String answer;

	@BeforeEach
	void pointConfigAtServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress().
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			action = ex.getRequestHeaders().getFirst("SOAPAction");
			request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] b = String.format(ENV, answer).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(status, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		server.start();
		// The whole file is kept so restoreConfig can put it back exactly, even after a failed
		// test.
		config = Path.of(mitarex.screen.business.Tools.getRutaDefault(), "config.xml");
		saved = Files.readString(config);
		Files.writeString(config, saved.replaceAll("<URL_WEBSERVICE>.*</URL_WEBSERVICE>",
				"<URL_WEBSERVICE>http://localhost:" + server.getAddress().getPort() + "/Service.asmx</URL_WEBSERVICE>"));
	}

	@AfterEach
	void restoreConfig() throws Exception {
		Files.writeString(config, saved);
		server.stop(0);
	}

	@Test
	void answerFieldsReadAsWebServiceHelperReadsThem() throws Exception {
		answer = "<pL5217Response xmlns=\"http://tempuri.org/\"><pL5217Result><ErrorMessage /><Loterias>"
				+ "<LoteriaHelper><IdLoteria>3</IdLoteria><Descripcion>Real &amp; Nacional</Descripcion></LoteriaHelper>"
				+ "<LoteriaHelper><IdLoteria>7</IdLoteria><Descripcion>Loteka</Descripcion></LoteriaHelper>"
				+ "</Loterias></pL5217Result></pL5217Response>";
		SoapObject obj = new SoapRequestBuilder().BuscarLoteriasDisponibles(true, "{\"Clave\":\"a<b\"}");

		assertEquals("http://tempuri.org/pL5217", action);
		// The JSON argument goes out XML-escaped in p1, and the boolean goes out as text in p2.
		assertTrue(request.contains("<p1>{\"Clave\":\"a&lt;b\"}</p1><p2>true</p2>"), request);
		// An empty element reads as anyType{}, not as an empty string.
		assertEquals("anyType{}", obj.getProperty("ErrorMessage").toString());
		// WebServiceHelper compares this with == "".
		assertSame("", Tools.getString(obj.getProperty("ErrorMessage").toString().trim()));
		SoapObject list = (SoapObject) obj.getProperty("Loterias");
		assertEquals(2, list.getPropertyCount());
		SoapObject second = (SoapObject) list.getProperty(1);
		assertEquals(7, Integer.valueOf(second.getProperty("IdLoteria").toString()));
		assertEquals("Real & Nacional", ((SoapObject) list.getProperty(0)).getProperty("Descripcion").toString());
		// Asking for an element the answer lacks throws instead of returning null.
		assertThrows(RuntimeException.class, () -> second.getProperty("IdTipoLoteria"));
	}

	@Test
	void faultReachesCallerWithItsText() {
		status = 500;
		answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>Terminal bloqueada</faultstring></soap:Fault>";
		// A 500 status with a Fault body must surface as an exception whose message is the
		// faultstring text alone.
		Exception e = assertThrows(Exception.class, () -> new SoapRequestBuilder().BuscarInfo("{}"));
		assertEquals("Terminal bloqueada", e.getMessage());
	}
}
