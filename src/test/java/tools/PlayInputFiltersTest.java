package tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;

import org.junit.jupiter.api.Test;

import mitarex.logic.com.LoteriaProductos;

/**
 * What the play fields of the sale windows let through, typed one key at a time.
 */
class PlayInputFiltersTest {

	private static String type(DocumentFilter filter, String... keys) throws Exception {
		JTextField field = new JTextField();
		((AbstractDocument) field.getDocument()).setDocumentFilter(filter);
		for (String key : keys) {
			field.getDocument().insertString(field.getDocument().getLength(), key, null);
		}
		return field.getText();
	}

	@Test
	void numberFieldsTakeDigitsWithinLengthAndMaximum() throws Exception {
		assertEquals("12", type(new MyDocumentFilter(2), "1", "a", "2", "3"));
		// A Ganamas ball goes up to 26.
		assertEquals("2", type(new MyDocumentFilter(2, 26), "2", "7"));
		assertEquals("26", type(new MyDocumentFilter(2, 26), "2", "6"));
	}

	@Test
	void lotteryPlaysTakeTheirSymbols() throws Exception {
		// The special-lottery windows cut the lower-case symbol out of the typed number.
		assertEquals("12c1", type(new SpecialLotteryFilter(10), "1", "2", "C", "1", " ", "+"));
		assertEquals("10+5.5", type(new SpecialLotteryAmountFilter(6), "1", "0", "+", "5", ".", "5", "x"));

		LoteriaProductos product = new LoteriaProductos();
		product.setSimboloEspecial("+");
		ArrayList<LoteriaProductos> before = Tools.productosLTN;
		Tools.productosLTN = new ArrayList<>(List.of(product));
		try {
			assertEquals("12+34", type(new NationalLotteryFilter(10), "1", "2", "*", "+", "3", "4"));
		} finally {
			Tools.productosLTN = before;
		}
	}
}
