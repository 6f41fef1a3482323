// Stand-in replacing ksoap2's SoapSerializationEnvelope, written from this program's calls: writes
// the request SoapObject as a SOAP 1.1 envelope and reads the answer's body back into SoapObject /
// SoapPrimitive values (an empty element reads as an empty SoapObject, "anyType{}").
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSD = "http://www.w3.org/2001/XMLSchema";

	// The program always sets it; the body is written the way ASP.NET services read it, each
	// property in the operation's namespace.
	public boolean dotNet;
	public Object bodyOut;
	// The answer's body element (…Response as a SoapObject), or the SoapFault it held.
	public Object bodyIn;

	// 110 = SOAP 1.1, the only version this program sends.
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	// The single child of the response element (the …Result element); null when there is none.
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		SoapObject body = (SoapObject) bodyIn;
		return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
	}

	public byte[] write() throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			XMLStreamWriter w = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "utf-8");
			w.writeStartDocument("utf-8", "1.0");
			w.writeStartElement("soap", "Envelope", ENV);
			w.writeNamespace("soap", ENV);
			w.writeStartElement("soap", "Body", ENV);
			w.writeStartElement("", request.name, request.namespace);
			w.writeDefaultNamespace(request.namespace);
			for (int i = 0; i < request.values.size(); i++) {
				w.writeStartElement("", request.names.get(i), request.namespace);
				w.writeCharacters(String.valueOf(request.values.get(i)));
				w.writeEndElement();
			}
			w.writeEndDocument();
			w.close();
		} catch (XMLStreamException e) {
			throw new IOException(e.getMessage(), e);
		}
		return out.toByteArray();
	}

	// Reads an answer envelope into bodyIn; a SOAP Fault is kept there and thrown.
	public void parse(byte[] xml) throws IOException {
		Element body = null;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
			body = child(child(env, "Body"), null);
		} catch (Exception e) {
			throw new IOException("Invalid SOAP answer: " + e.getMessage(), e);
		}
		if (body != null && ENV.equals(body.getNamespaceURI()) && "Fault".equals(body.getLocalName())) {
			Element text = child(body, "faultstring");
			bodyIn = new SoapFault(text == null ? null : text.getTextContent());
			throw (SoapFault) bodyIn;
		}
		bodyIn = body == null ? null : read(body);
	}

	// The first child element with that local name (any name when null).
	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Object read(Element e) {
		SoapObject obj = new SoapObject(XSD, "anyType");
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				obj.addProperty(n.getLocalName(), read((Element) n));
			}
		}
		String text = e.getTextContent();
		return obj.getPropertyCount() > 0 || text.isBlank() ? obj : new SoapPrimitive(text);
	}
}
