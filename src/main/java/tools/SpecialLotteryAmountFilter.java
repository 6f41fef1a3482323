package tools;

/**
 * Amount of a special-lottery play: digits, the decimal point and "+" (an amount such as "10+5"
 * gives the play and its combined product), at most maxLength characters.
 */
public class SpecialLotteryAmountFilter extends MyDocumentFilter
{

	public SpecialLotteryAmountFilter(final int maxLength) {
		super(maxLength);
	}

	@Override
	protected boolean isValidCharacter(final char character) {
		return Character.isDigit(character) || character == '.' || character == '+';
	}
}
