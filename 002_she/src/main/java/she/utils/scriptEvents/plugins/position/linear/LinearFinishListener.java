/*
 * Callback registered on the LinearMover's x timeline; when that timeline ends it finishes the
 * owning mover.
 */
package she.utils.scriptEvents.plugins.position.linear;

import she.utils.scriptEvents.Callback;

final class LinearFinishListener implements Callback {
	private LinearMover owner;

	LinearFinishListener(LinearMover owner) {
		this.owner = owner;
	}

	public final void call() {
		this.owner.finish();
	}
}
