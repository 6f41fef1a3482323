package tools;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Turns all typed or pasted text to lower case.
 */
public class LowerCaseFilter extends DocumentFilter {

	@Override
	public void insertString(FilterBypass fp, int offset, String string, AttributeSet aset) throws BadLocationException {
		super.insertString(fp, offset, string.toLowerCase(), aset);
	}

	@Override
	public void replace(FilterBypass fp, int offset, int length, String string, AttributeSet aset) throws BadLocationException {
		// A replace that only deletes passes null text.
		super.replace(fp, offset, length, string == null ? null : string.toLowerCase(), aset);
	}
}
