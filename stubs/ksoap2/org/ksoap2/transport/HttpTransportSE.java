// Stand-in replacing ksoap2's HttpTransportSE, written from this program's calls: POSTs the
// envelope to the service URL (SOAP 1.1 over HTTP) and reads the answer into the envelope.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;
	// Set by the program; raw request and answer are not kept.
	public boolean debug;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	// An empty or malformed URL throws MalformedURLException ("no protocol: ..."); HTTP errors and
	// connection failures throw IOException; a SOAP fault throws SoapFault with its faultstring.
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] request = envelope.write();
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setConnectTimeout(20000);
			con.setReadTimeout(20000);
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("SOAPAction", soapAction);
			con.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			con.setFixedLengthStreamingMode(request.length);
			try (OutputStream out = con.getOutputStream()) {
				out.write(request);
			}
			int status = con.getResponseCode();
			InputStream in = status >= 400 ? con.getErrorStream() : con.getInputStream();
			byte[] answer = in == null ? new byte[0] : in.readAllBytes();
			if (status / 100 != 2) {
				if (status == 500) {
					try {
						envelope.parse(answer);
					} catch (SoapFault fault) {
						throw fault;
					} catch (IOException notSoap) {
					}
				}
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			envelope.parse(answer);
		} finally {
			con.disconnect();
		}
	}
}
