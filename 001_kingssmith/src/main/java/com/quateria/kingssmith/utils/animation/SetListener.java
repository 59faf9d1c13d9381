/*
 * Writes each value from a PathAnimator's y timeline straight into the plugin's y, replacing what
 * was there. This runs before the z timeline in the same update, so the height offset that
 * AdvanceListener adds afterwards sits on top of the interpolated y.
 */
package com.quateria.kingssmith.utils.animation;

import she.utils.scriptEvents.timeline.Updater;

/**
 * An animation step event callback.
 */
final class SetListener implements Updater {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void update(float value) {
		this.animator.plugin.setY(value);
	}

	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	SetListener(PathAnimator animator) {
		this.animator = animator;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private PathAnimator animator;
}
