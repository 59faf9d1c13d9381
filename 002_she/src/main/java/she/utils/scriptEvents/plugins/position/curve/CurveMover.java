/*
 * Plugin that drives a 2D target along a curve. A CurveFollower moves a hidden Quad, and each
 * update copies the quad's x and y to the target. The follower's finish reaches this plugin
 * through CurveFinishListener. Activation, points, speed and reset are passed straight to the
 * follower.
 */
package she.utils.scriptEvents.plugins.position.curve;

import com.jme.math.Vector3f;
import com.jme.scene.Spatial;
import com.jme.scene.shape.Quad;

import she.utils.scriptEvents.plugins.Plugin;
import she.utils.scriptEvents.plugins.position.Position2D;

public final class CurveMover extends Plugin {
	private Position2D target;
	private CurveFollower follower;
	private Spatial node;

	public CurveMover() {
		this(null);
	}

	public CurveMover(Position2D target) {
		this.target = target;
		this.node = new Quad();
		this.follower = new CurveFollower(node);
		this.follower.addCallback(new CurveFinishListener(this));
	}

	@Override
	protected final void onActivate(boolean enabled) {
		this.follower.setActive(enabled);
	}

	@Override
	protected final void onUpdate(float tpf) {
		// Updating the quad's geometric state runs its curve controller, so the copied position is
		// this frame's and is set before the follower checks for a stall.
		this.node.updateGeometricState(tpf, true);
		if (this.target != null) {
			this.target.setX(this.node.getLocalTranslation().x);
			this.target.setY(this.node.getLocalTranslation().y);
		}
		this.follower.update(tpf);
	}

	public final void setPoints(Vector3f[] points) {
		this.follower.setPoints(points);
	}

	public final void reset() {
		this.follower.reset();
	}

	public final void setSpeed(float speed) {
		this.follower.setSpeed(speed);
	}
}
