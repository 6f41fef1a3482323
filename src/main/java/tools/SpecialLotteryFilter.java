package tools;

/**
 * Play number of the special lottery: digits followed by the product symbol ("e", "c1", letters
 * of SimboloEspecial / SimboloCombinar), at most maxLength characters. Letters are turned to lower
 * case, since the sale windows compare the symbol in lower case and cut it out of the typed text.
 */
public class SpecialLotteryFilter extends MyDocumentFilter
{

	public SpecialLotteryFilter(final int maxLength) {
		super(maxLength);
	}

	@Override
	protected String convert(final String text) {
		return text.toLowerCase();
	}

	@Override
	protected boolean isValidCharacter(final char character) {
		return Character.isLetterOrDigit(character);
	}
}
