/*
 * Timeline updater that writes each value it receives to the mover's target as x, so the target
 * must be set before updates run.
 */
package she.utils.scriptEvents.plugins.position.linear;

import she.utils.scriptEvents.timeline.Updater;

final class PositionXForwarder implements Updater {
	private LinearMover owner;

	PositionXForwarder(LinearMover owner) {
		this.owner = owner;
	}

	public final void update(float tpf) {
		this.owner.target.setX(tpf);
	}
}
