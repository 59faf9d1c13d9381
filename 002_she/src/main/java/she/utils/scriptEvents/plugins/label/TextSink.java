/*
 * Receiver of the label's formatted text, called on each update that passes the throttle.
 */
package she.utils.scriptEvents.plugins.label;

public interface TextSink {
	void setText(String text);
}
