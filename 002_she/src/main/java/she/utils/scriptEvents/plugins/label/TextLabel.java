/*
 * Plugin that animates a number from a start value to an end value and shows it as text. A
 * LinearTimeline, created inactive, drives a ThrottledTextUpdater, which formats values and pushes
 * them to the sink. It also carries a LabelFinishListener, which finishes the plugin when the
 * timeline ends. Set the sink, formatter, values and duration before activating; start() resets
 * the timeline.
 */
package she.utils.scriptEvents.plugins.label;

import she.utils.scriptEvents.timeline.LinearTimeline;
import she.utils.scriptEvents.plugins.Plugin;

public final class TextLabel extends Plugin {
	private LinearTimeline animator;

	TextSink sink;
	ValueFormatter formatter;

	/**
	 * Minimum seconds between text updates, so 0.2 allows at most about five updates per second.
	 */
	float interval = 0.2f;
	/**
	 * Wall-clock milliseconds of the last text update; starting at 0 means the first update always
	 * passes the throttle.
	 */
	long lastUpdate = 0L;

	public TextLabel(TextSink sink) {
		this();
		this.sink = sink;
	}

	public TextLabel() {
		this.animator = new LinearTimeline();
		this.animator.setActive(false);
		this.animator.addUpdater(new ThrottledTextUpdater(this));
		this.animator.addCallback(new LabelFinishListener(this));
	}

	public final void start() {
		this.animator.reset();
	}

	public final void setStartValue(float startValue) {
		this.animator.setStart(startValue);
	}

	public final void setEndValue(float endValue) {
		this.animator.setEnd(endValue);
	}

	public final void setDuration(float duration) {
		this.animator.setDuration(duration);
	}

	public final void setSink(TextSink sink) {
		this.sink = sink;
	}

	public final void setFormatter(ValueFormatter formatter) {
		this.formatter = formatter;
	}

	public final void setInterval(float interval) {
		this.interval = interval;
	}

	@Override
	protected final void onActivate(boolean enabled) {
		this.animator.setActive(true);
	}

	@Override
	protected final void onUpdate(float tpf) {
		this.animator.update(tpf);
	}
}
