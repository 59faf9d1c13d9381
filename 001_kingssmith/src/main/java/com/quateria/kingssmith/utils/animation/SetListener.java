package com.quateria.kingssmith.utils.animation;

import she.utils.scriptEvents.tweens.ValueListener;

/**
 * An animation step event callback.
 */
final class SetListener implements ValueListener {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void onValue(float value) {
		// Overwrites Y with the y tween value each step; AdvanceListener then adds the height
		// offset on top.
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
