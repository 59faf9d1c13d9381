/*
 * Feeds the z timeline of a PathAnimator into the animated position. Each value it receives is
 * added onto the plugin's current y, which layers a height offset over the y that SetListener has
 * written in the same update.
 */
package com.quateria.kingssmith.utils.animation;

import she.utils.scriptEvents.timeline.Updater;

/**
 * An animation step event callback.
 */
final class AdvanceListener implements Updater {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void update(float value) {
		// Reads y fresh on every call, so the offset is added to whatever the y timeline has just
		// set.
		float current = this.animator.plugin.getY();
		this.animator.plugin.setY(current + value);
	}

	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	AdvanceListener(PathAnimator animator) {
		this.animator = animator;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private PathAnimator animator;
}
