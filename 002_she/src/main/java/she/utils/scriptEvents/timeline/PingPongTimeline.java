package she.utils.scriptEvents.timeline;

/**
 * <p>
 * This is a ping pong timeline implementation. Unlike the Timeline class, it calls the 
 * updaters with a pingpong fashion, i.e. as it reaches to the endValue, it reverses it
 * momentarily.
 * </p> 
 * <p>
 * The default starting value is 0.0 and the ending value is not defined beforehand.
 * Make sure you set the ending values. 
 * </p> 
 * 
 */
public final class PingPongTimeline extends AbstractTimeline {

	//-------------------------------------------------------------------------
	// ATTRIBUTES
	//-------------------------------------------------------------------------
	
	private float start, end, midpoint, value;
	private boolean forward = true;
	
	//-------------------------------------------------------------------------
	// CONSTRUCTOR
	//-------------------------------------------------------------------------
	
	public PingPongTimeline() {
		// This callback makes the timeline restart after each end, and clearCallbacks removes it
		// too.
		addCallback(new ResetCallback(this));
	}
	
	//-------------------------------------------------------------------------
	// PUBLIC METHODS
	//-------------------------------------------------------------------------
	
	public final void resetStart(float startValue) {
		this.start = startValue;
	}
		
	public final void setEnd(float endValue) {
		this.end = endValue;
	}
	
	public final void setDuration(float duration) {
		super.setDuration(duration);
		// midpoint is recomputed only here, since changeDuration sets the duration without
		// updating it.
		this.midpoint = getDuration() / 2;
	}
	
	//-------------------------------------------------------------------------
	// TEMPLATE METHODS
	//-------------------------------------------------------------------------
	
	protected final void onEnd() {
		// The end value is sent first, then the reset callback immediately sends the start value.
		value = end;
		notifyUpdaters(value);
	}
	
	protected final void onReset() {
		value = start;
		notifyUpdaters(value);
	}
	
	protected final void onTick() {
		// Example: with start 0, end 1 and duration 2, elapsed 0.5 gives 0.5, and elapsed 1.5
		// gives 0.5 on the way back.
		forward = getElapsed() <= midpoint;
		if (forward) {
			// forward
			value = start + (end - start)*(getElapsed() / midpoint);
		} else {
			// backward
			value = end + (start - end)*((getElapsed() - midpoint) / midpoint);
		}
		notifyUpdaters(value);
	}
	
	//-------------------------------------------------------------------------
	
}
