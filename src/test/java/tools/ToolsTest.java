/*
 * Checks three Tools helpers: getString's handling of empty SOAP values, formatMonto's output and
 * that it parses back, and printData appending raw bytes to the printer file named in config.xml.
 */
package tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ToolsTest {

	@Test
	void getStringGivesTheLiteralEmptyStringForEmptySoapValues() {
		// Callers test the result with == "".
		assertSame("", Tools.getString(null));
		// A fresh empty String is a different object, so assertSame passes only when getString
		// returns the literal rather than its argument.
		assertSame("", Tools.getString(new String("")));
		assertSame("", Tools.getString("anyType{}"));
		assertEquals("12", Tools.getString("12"));
	}

	@Test
	void formatMontoCanBeReadBackAsTheCuadreScreensDo() {
		assertEquals("$ 1,250.50", Tools.formatMonto(1250.5));
		assertEquals(-25.0, Double.parseDouble(Tools.formatMonto(-25.0).replace("$", "").replace(",", "")));
	}

	@Test
	void printDataAppendsTheReceiptBytesToThePrinterOfTheSettings(@TempDir Path dir) throws Exception {
		Path config = Paths.get(Tools.getRutaDefault(), "config.xml");
		String settings = Files.readString(config);
		Path printer = dir.resolve("printer");
		// The PRINTER entry of the config is pointed at a temporary file and restored in finally,
		// even if printing fails. The expected bytes show that the two calls append.
		Files.writeString(config, settings.replaceAll("<PRINTER>.*</PRINTER>", "<PRINTER>" + printer + "</PRINTER>"));
		try {
			Tools.printData(new String(Tools.getCharacterValues("27,97,1,")) + "Total" + Tools.newLine);
			Tools.printData(new String(Tools.getCharacterValues(Tools.PRINTER_ESCPOS_LEFTTEXT)));
		} finally {
			Files.writeString(config, settings);
		}
		assertArrayEquals(new byte[] {27, 97, 1, 'T', 'o', 't', 'a', 'l', '\n', 27, 97, 0}, Files.readAllBytes(printer));
	}
}
