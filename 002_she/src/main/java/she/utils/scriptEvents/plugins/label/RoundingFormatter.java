/*
 * Formats a float as its nearest whole number, so 2.5 gives "3" and -2.5 gives "-2".
 */
package she.utils.scriptEvents.plugins.label;

public final class RoundingFormatter implements ValueFormatter {

	public final String format(float value) {
		return String.valueOf(Math.round(value));
	}

}
