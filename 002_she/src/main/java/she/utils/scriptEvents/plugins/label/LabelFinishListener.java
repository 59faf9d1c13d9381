/*
 * Callback that the label's timeline fires when it ends; it simply calls finish on the owning
 * TextLabel.
 */
package she.utils.scriptEvents.plugins.label;

import she.utils.scriptEvents.Callback;

final class LabelFinishListener implements Callback {
	private TextLabel label;

	LabelFinishListener(TextLabel label) {
		this.label = label;
	}

	public final void call() {
		this.label.finish();
	}

}
