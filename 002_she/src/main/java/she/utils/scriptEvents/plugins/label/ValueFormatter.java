/*
 * Turns the label's animated float into the text that is shown, as RoundingFormatter does.
 */
package she.utils.scriptEvents.plugins.label;

public interface ValueFormatter {
	String format(float value);
}
