/*
 * Plugin that moves a 2D target in a straight line using two LinearTimelines, one for x and one
 * for y, with equal duration. Each timeline hands its values to a forwarder that writes them to
 * the target. Only the x timeline carries the finish callback, so the mover finishes when x does.
 * moveTo stores the endpoints and derives the duration from distance and speed.
 */
package she.utils.scriptEvents.plugins.position.linear;

import she.utils.scriptEvents.timeline.LinearTimeline;
import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.position.Position2D;

public final class LinearMover extends Plugin {
	private LinearTimeline xAnimator;
	private LinearTimeline yAnimator;

	Position2D target;

	private float startX;
	private float startY;
	private float endX;
	private float endY;

	public LinearMover() {
		this(null);
	}

	public LinearMover(Position2D target) {
		this.target = target;

		this.xAnimator = new LinearTimeline();
		this.xAnimator.addUpdater(new PositionXForwarder(this));
		this.xAnimator.addCallback(new LinearFinishListener(this));

		this.yAnimator = new LinearTimeline();
		this.yAnimator.addUpdater(new PositionYForwarder(this));
	}

	public final void setTarget(Position2D target) {
		this.target = target;
	}

	@Override
	protected final void onActivate(boolean enabled) {
	}

	@Override
	protected final void onUpdate(float tpf) {
		this.xAnimator.update(tpf);
		this.yAnimator.update(tpf);
	}

	public final void moveTo(float startX, float startY, float endX, float endY, float speed) {
		// From (0,0) to (3,4) at speed 2, the distance is 5 and the duration 2.5.
		float duration = distance(startX, startY, endX, endY, speed);

		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;

		this.xAnimator.setActive(true);
		this.xAnimator.reset();

		this.yAnimator.setActive(true);
		this.yAnimator.reset();

		this.xAnimator.setStart(startX);
		this.xAnimator.setEnd(endX);
		this.xAnimator.setDuration(duration);

		this.yAnimator.setStart(startY);
		this.yAnimator.setEnd(endY);
		this.yAnimator.setDuration(duration);
	}

	public final void setProgress(float step) {
		// Here step acts as a new speed over the stored endpoints, and both timelines get the same
		// duration so x and y stay in step.
		float duration = distance(this.startX, this.startY, this.endX, this.endY, step);
		this.xAnimator.changeDuration(duration);
		this.yAnimator.changeDuration(duration);
	}

	private static float distance(float x1, float y1, float x2, float y2, float speed) {
		float dX = x2 - x1;
		float dY = y2 - y1;
		float dist = (float)Math.sqrt((dX * dX) + (dY * dY));
		// Returns a duration, not a distance; speed 0 gives infinity, or NaN when the points
		// coincide.
		return dist / speed;
	}
}
