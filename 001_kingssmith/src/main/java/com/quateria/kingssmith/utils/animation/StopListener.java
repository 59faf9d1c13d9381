package com.quateria.kingssmith.utils.animation;

import she.utils.scriptEvents.TimerCallback;

/**
 * Stops the animator and calls its <code>finish</code> method.
 */
final class StopListener implements TimerCallback {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void onTimer() {		
		// Running is cleared before finish, so finish sees a stopped animator; this fires from the
		// x tween, which decides when the path ends.
		this.animator.setRunning(false);
		this.animator.finish();
	}
	
	//------------------------------------------------------------------------
	// constructing ---------------------------------------------------------

	// Constructor(s).
	StopListener(PathAnimator animator) {
		this.animator = animator;
	}

	//------------------------------------------------------------------------
	// members --------------------------------------------------------------

	// Fields.
	private PathAnimator animator;
}
