package tools;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

/**
 * Numeric input: an insert or replace goes through only if every inserted character is a digit,
 * the whole text stays within limit characters and, when maxNumber is above zero, its value is
 * not above maxNumber. Otherwise the edit is dropped with a beep. Deletions always go through.
 */
public class MyDocumentFilter extends DocumentFilter
{

	private int limit;
	private int maxNumber = 0;

	public MyDocumentFilter(final int limit, final int maxnumber) {

		this.limit = limit;
		this.maxNumber = maxnumber;
	}

	public MyDocumentFilter(final int limit) {

		this.limit = limit;
	}

	@Override
	public void insertString(final FilterBypass fp, final int offset, final String string,
			final AttributeSet aset) throws BadLocationException {
		replace(fp, offset, 0, string, aset);
	}

	@Override
	public void replace(final FilterBypass fp, final int offset, final int length,
			final String string, final AttributeSet aset) throws BadLocationException {
		final String text = string == null ? "" : convert(string);
		final Document doc = fp.getDocument();
		// The text the field would hold after this edit.
		final String result = doc.getText(0, offset) + text
				+ doc.getText(offset + length, doc.getLength() - offset - length);

		if (text.isEmpty() || (isValidText(text) && result.length() <= limit && isValidNumber(result)))
			super.replace(fp, offset, length, text, aset);
		else
			Toolkit.getDefaultToolkit().beep();
	}

	/** Changes the inserted text before it is checked; the numeric filter keeps it as typed. */
	protected String convert(final String text) {
		return text;
	}

	protected boolean isValidCharacter(final char character) {
		return Character.isDigit(character);
	}

	private boolean isValidText(final String text) {
		for (int i = 0; i < text.length(); i++)
		{
			if ( !isValidCharacter(text.charAt(i)))
				return false;
		}
		return true;
	}

	private boolean isValidNumber(final String result) {
		if (maxNumber <= 0)
			return true;
		try
		{
			return Long.parseLong(result) <= maxNumber;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
