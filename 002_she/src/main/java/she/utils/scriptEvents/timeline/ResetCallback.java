/*
 * Makes a PingPongTimeline run in a loop. The timeline adds this callback in its constructor, and
 * when update() reaches the duration, the callback runs after onEnd().
 */
package she.utils.scriptEvents.timeline;

import she.utils.scriptEvents.Callback;

/**
 * Internal class used only by PingPongTimeline.
 * 
 */
final class ResetCallback implements Callback {

	//-------------------------------------------------------------------------
	// ATTRIBUTES
	//-------------------------------------------------------------------------

	private PingPongTimeline timeline;

	//-------------------------------------------------------------------------
	// CONSTRUCTOR
	//-------------------------------------------------------------------------

	ResetCallback(PingPongTimeline timeline) {
		this.timeline = timeline;
	}

	//-------------------------------------------------------------------------
	// CALLS
	//-------------------------------------------------------------------------

	public final void call() {
		// Puts elapsed back to zero and sends the start value to the updaters. clearCallbacks()
		// also removes this callback, which stops the loop.
		timeline.reset();
	}

}
