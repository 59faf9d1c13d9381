package she.utils.scriptEvents.timeline;

/**
 * <p>
 * This is a simple sample implementation of the AbstractTimeline class. 
 * You can set the start value, end value and the duration. Once it is turned on,
 * it just does a linear interpolation by updating its subscribers.
 * </p> 
 * 
 */
public final class LinearTimeline extends AbstractTimeline {

	//-------------------------------------------------------------------------
	// ATTRIBUTES
	//-------------------------------------------------------------------------

	private float startValue, endValue, value;

	//-------------------------------------------------------------------------
	// PUBLIC METHODS
	//-------------------------------------------------------------------------
	
	public final void setStart(float startValue) {
		this.startValue = startValue;
	}
		
	public final void setEnd(float endValue) {
		this.endValue = endValue;
	}
	
	//-------------------------------------------------------------------------
	// TEMPLATE METHODS
	//-------------------------------------------------------------------------
	
	protected final void onReset() {
		// This also runs from the superclass constructor, when startValue is still 0.
		value = startValue;
		notifyUpdaters(value);
	}
	
	protected final void onEnd() {
		value = endValue;
		notifyUpdaters(value);
	}
	
	protected final void onTick() {
		// Example: start 0.6, end 0.9 and elapsed 1 of duration 2 give 0.75.
		value = startValue + (endValue - startValue) * (getElapsed() / getDuration());
		notifyUpdaters(value);
	}
	
	//-------------------------------------------------------------------------
	
}
