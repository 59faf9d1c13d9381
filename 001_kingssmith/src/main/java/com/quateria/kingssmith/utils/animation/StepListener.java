/*
 * Writes each value of a PathAnimator's x timeline directly into the plugin's x, so x moves
 * linearly from its start to the target over the timeline's duration. It reaches the plugin
 * through the animator's package-visible reference and touches nothing but x.
 */
package com.quateria.kingssmith.utils.animation;

import she.utils.scriptEvents.timeline.Updater;

/**
 * An animation step event callback.
 */
final class StepListener implements Updater {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void update(float value) {
		this.animator.plugin.setX(value);
	}

	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	StepListener(PathAnimator animator) {
		this.animator = animator;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private PathAnimator animator;
}
