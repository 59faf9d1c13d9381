/*
 * Callback registered on the CurveMover's follower; when the follower finishes, it finishes the
 * owning mover too.
 */
package she.utils.scriptEvents.plugins.position.curve;

import she.utils.scriptEvents.Callback;

final class CurveFinishListener implements Callback {
	private CurveMover owner;

	CurveFinishListener(CurveMover owner) {
		this.owner = owner;
	}

	public final void call() {
		this.owner.finish();
	}

}
