/*
 * Timeline updater that passes at most one value per interval on to the label's formatter and
 * sink.
 */
package she.utils.scriptEvents.plugins.label;

import she.utils.scriptEvents.timeline.Updater;

final class ThrottledTextUpdater implements Updater {
	private TextLabel label;

	ThrottledTextUpdater(TextLabel label) {
		this.label = label;
	}

	public final void update(float tpf) {
		// interval is in seconds
		if (System.currentTimeMillis() - this.label.lastUpdate >= this.label.interval * 1000) {
			// Reached only after at least interval*1000 ms, e.g. 200 ms for 0.2; the value
			// formatted is the float the timeline passed in.
			String text = this.label.formatter.format(tpf);
			this.label.sink.setText(text);
			// Stamped after setText, so time spent in the sink pushes the next update later.
			this.label.lastUpdate = System.currentTimeMillis();
		}
	}
}
