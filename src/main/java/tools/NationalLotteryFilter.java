package tools;

import com.zenvevan.unittest.NationalLoterryProductsManager;

/**
 * Play number of the national lotteries: digits and the symbols of the national-lottery products
 * (SimboloEspecial / SimboloCombinar of Tools.productosLTN), at most maxLength characters.
 */
public class NationalLotteryFilter extends MyDocumentFilter
{

	public NationalLotteryFilter(final int maxLength) {
		super(maxLength);
	}

	@Override
	protected boolean isValidCharacter(final char character) {
		return Character.isDigit(character)
				|| new NationalLoterryProductsManager().getIsValidSpecialCharacter(String.valueOf(character));
	}
}
