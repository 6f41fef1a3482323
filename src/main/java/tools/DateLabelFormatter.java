package tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JFormattedTextField.AbstractFormatter;

/**
 * Text of the date pickers: the picked Calendar shown as dd-MM-yyyy, the pattern the windows
 * use for dates.
 */
public class DateLabelFormatter extends AbstractFormatter {

	private static final long serialVersionUID = 1L;
	private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");

	@Override
	public Object stringToValue(String text) throws ParseException {
		if (text == null || text.isEmpty()) {
			return null;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateFormatter.parse(text));
		return cal;
	}

	@Override
	public String valueToString(Object value) throws ParseException {
		if (value == null) {
			return "";
		}
		return dateFormatter.format(((Calendar) value).getTime());
	}
}
