/*
 * Runs WebServiceHelper against the BackEnd that StandIn starts, with the clock at 12:00 and
 * terminal type 4, after setting the session fields the calls read. The back end is started once
 * for the class and stopped after all tests.
 */
package mitarex.negocio.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mitarex.StandIn;

/** Configuration and lotteries as the stand-in hands them out, behind the licence check. */
class WebServiceHelperTest {

	static int port;

	@BeforeAll
	static void start() throws Exception {
		port = StandIn.start("hora=12:00", "conf.IdTipoTerminal=4", "conf.IndHabilitaLotNacional=true");
		// The session as a successful login would leave it.
		tools.Tools.Usuario = "cajero";
		tools.Tools.Clave = "1234";
		tools.Tools.BancaID = 1;
		tools.Tools.TerminalId = 1;
	}

	@AfterAll
	static void stop() throws Exception {
		StandIn.stop();
	}

	@Test
	void buscarConfReturnsTheServersConfiguration() throws Exception {
		Configuracion c = new WebServiceHelper().BuscarConf();
		// 4 and the LotNacional flag echo the conf. settings passed to start; the other values
		// come from the back end's defaults.
		assertEquals(4, c.getIdTipoTerminal());
		assertTrue(c.getIndHabilitaLotNacional());
		assertFalse(c.getUseServiceApi());
		assertEquals(40, c.getPrintFootLineCount());
		assertEquals("http://localhost:" + port, c.getUrlServiceCore());
	}

	@Test
	void lotteriesStillOpenAreListed() throws Exception {
		List<String> siglas = new ArrayList<>();
		for (LoteriaHelper l : new WebServiceHelper().BuscarLoteriasDisponibles(false)) {
			siglas.add(l.getSiglas());
		}
		// Only the lotteries still open at the fixed 12:00 are expected, in this order.
		assertEquals(List.of("NYT", "NAC", "NYN"), siglas);
	}
}
