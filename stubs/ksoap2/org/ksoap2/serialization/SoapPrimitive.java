// Stand-in replacing ksoap2's SoapPrimitive, written from this program's calls: an answer element
// holding text; toString() gives that text.
package org.ksoap2.serialization;

public class SoapPrimitive {
	private final String value;

	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
