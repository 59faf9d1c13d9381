/*
 * Ends a PathAnimator when its x timeline invokes this callback; x is the only timeline that
 * carries one.
 */
package com.quateria.kingssmith.utils.animation;

import she.utils.scriptEvents.Callback;

/**
 * Stops the animator and calls its <code>finish</code> method.
 */
final class StopListener implements Callback {
	//------------------------------------------------------------------------
	// methods implementing/overriding superclass/superinterfaces* ----------

	public final void call() {		
		// Deactivates the animator before calling finish. The y and z timelines are not checked,
		// so the animator ends on the x timeline's schedule alone.
		this.animator.setActive(false);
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
