// Stand-in replacing ksoap2's SoapFault, written from this program's calls: the SOAP fault of an
// answer, raised as an IOException whose message is the fault's faultstring.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
	private static final long serialVersionUID = 1L;

	public SoapFault(String faultstring) {
		super(faultstring);
	}
}
