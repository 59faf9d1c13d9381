/*
 * Plugin that moves a scene node along a Catmull-Rom curve through the given points and finishes
 * once the node stops moving. setPoints builds the curve and a CurveController whose speed is
 * scaled by the polyline length. onActivate attaches that controller, so setPoints must come
 * first. onUpdate compares the node's position with the previous frame's and calls finish when it
 * no longer changes.
 */
package she.utils.scriptEvents.plugins.position.curve;

import com.jme.curve.CatmullRomCurve;
import com.jme.curve.CurveController;
import com.jme.math.Vector3f;
import com.jme.scene.Spatial;

import she.utils.scriptEvents.plugins.Plugin;

public final class CurveFollower extends Plugin {
	private float speed;
	private float length;
	private CurveController controller;
	private CatmullRomCurve curve;
	private Spatial node;
	private Vector3f[] points;
	private Vector3f lastPosition;
	private boolean stalled;
	private boolean justStarted;

	public CurveFollower(Spatial node) {
		this.speed = 1.0f;
		this.length = 1.0f;
		this.node = node;
	}

	public final void setPoints(Vector3f[] points) {
		this.points = points;

		this.curve = new CatmullRomCurve("CatmullRom_curve", points);
		this.length = totalLength(points);

		CurveController previous = this.controller;
		this.controller = new CurveController(this.curve, this.node);
		this.controller.setRepeatType(0);
		this.controller.setUpVector(new Vector3f(0.0f, 0.0f, 1.0f));
		this.setSpeed(this.speed);

		// Swaps the controller on the node if the previous one was attached.
		if (previous != null && this.node.removeController(previous)) {
			this.node.addController(this.controller);
		}
	}

	public final void reset() {
		if (this.points != null) {
			this.setPoints(this.points);
		}

		this.stalled = false;
		this.justStarted = true;
	}

	/**
	 * Sums the straight segments between consecutive points, e.g. (0,0,0),(3,4,0),(3,4,12) gives
	 * 5+12=17; fewer than two points gives 0.
	 */
	private static float totalLength(Vector3f[] points) {
		float sum = 0.0f;

		for (int i = 0; i < points.length - 1; i++) {
			sum += points[i].distance(points[i + 1]);
		}

		return sum;
	}

	public final void setSpeed(float speed) {
		this.speed = speed;

		if (this.controller != null) {
			// Divides by the polyline length, so with length 17 and speed 1 the controller gets
			// 1/17.
			this.controller.setSpeed(this.speed / this.length);
		}
	}

	@Override
	protected final void onActivate(boolean enabled) {
		if (enabled) {
			this.node.addController(this.controller);
			// Cloned because the node's translation vector changes as it moves; a shared reference
			// would always compare equal.
			this.lastPosition = this.node.getLocalTranslation().clone();
			this.stalled = false;
			this.justStarted = true;
		} else {
			this.node.removeController(this.controller);
		}
	}

	@Override
	protected final void onUpdate(float tpf) {
		// finishes once the node stops moving along the curve
		if (this.justStarted) {
			// The first update after activation or reset only records the position, so it never
			// counts as a stall.
			this.justStarted = false;
		} else {
			if (this.lastPosition.equals(this.node.getLocalTranslation()) && !this.stalled) {
				// The stalled flag keeps finish from firing again on later frames until reset or
				// reactivation.
				this.stalled = true;
				this.finish();
			}
		}

		this.lastPosition = this.node.getLocalTranslation().clone();
	}
}
