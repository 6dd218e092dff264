package stat;

import java.util.Locale;

/**
 * Helpers for printing statistical tables.
 */
public class StatTables {

	/**
	 * The value with the given number of decimals, right-aligned in a field of the given width.
	 * For example format(0.2, 4, 2) gives "0.20".
	 */
	public static String format(double value, int width, int decimals) {
		return String.format(Locale.US, "%" + width + "." + decimals + "f", value);
	}
}
