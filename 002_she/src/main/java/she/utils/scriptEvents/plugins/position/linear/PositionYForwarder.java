/*
 * Timeline updater that writes each value it receives to the mover's target as y, so the target
 * must be set before updates run.
 */
package she.utils.scriptEvents.plugins.position.linear;

import she.utils.scriptEvents.timeline.Updater;

final class PositionYForwarder implements Updater {
	private LinearMover owner;

	PositionYForwarder(LinearMover owner) {
		this.owner = owner;
	}

	public final void update(float tpf) {
		this.owner.target.setY(tpf);
	}
}
