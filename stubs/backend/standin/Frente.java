// Front of the stand-in for the lottery back end: listens on the stand-in's port and passes each
// connection on to its HTTP server, one exchange per connection. The program sends some request
// targets with a raw '|' (the e-wallet's /api/V1/CCGTK/|…/…/|…/…), which the JDK's HTTP server
// refuses before any handler; here the request line carries it as %7C.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class Frente {

	private Frente() {
	}

	/** Listens on localhost at port (0 = any free one) and passes connections on to destino. */
	static ServerSocket start(int port, int destino) throws IOException {
		ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		hilo(() -> {
			while (!socket.isClosed()) {
				try {
					Socket c = socket.accept();
					hilo(() -> pasar(c, destino));
				} catch (IOException e) {
					// closed by stop
				}
			}
		});
		return socket;
	}

	private static void hilo(Runnable r) {
		Thread t = new Thread(r, "standin-frente");
		t.setDaemon(true);
		t.start();
	}

	/** Request head with the target's '|' as %7C and Connection: close; then the bytes as they come. */
	private static void pasar(Socket c, int destino) {
		try (c; Socket s = new Socket(InetAddress.getLoopbackAddress(), destino)) {
			String head = cabecera(c.getInputStream());
			int fin = Math.max(head.indexOf("\r\n"), 0);
			head = head.substring(0, fin).replace("|", "%7C") + "\r\nConnection: close"
					+ head.substring(fin).replaceAll("(?i)\r\nConnection:[^\r]*", "");
			s.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
			hilo(() -> {
				try {
					c.getInputStream().transferTo(s.getOutputStream());
				} catch (IOException e) {
					// the exchange is over
				}
			});
			String respuesta = cabecera(s.getInputStream());
			fin = Math.max(respuesta.indexOf("\r\n"), 0);
			respuesta = respuesta.substring(0, fin) + "\r\nConnection: close" + respuesta.substring(fin);
			c.getOutputStream().write(respuesta.getBytes(StandardCharsets.ISO_8859_1));
			s.getInputStream().transferTo(c.getOutputStream());
		} catch (IOException e) {
			// the client or the server went away
		}
	}

	/** Bytes up to and including the blank line that ends an HTTP head. */
	private static String cabecera(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int n = 0;
		for (int ch; n < 4 && (ch = in.read()) >= 0;) {
			b.write(ch);
			char esperado = n % 2 == 0 ? '\r' : '\n';
			n = ch == esperado ? n + 1 : ch == '\r' ? 1 : 0;
		}
		return b.toString(StandardCharsets.ISO_8859_1);
	}
}
