package she.utils.scriptEvents;

/**
 * <p>
 * This is a simple time chain mechanism. You should simply adding updaters to
 * a timeline to map it to a certain purpose. For example, you can map a timeline's
 * value to an object's alpha. Then, for a duration, you can say that the alpha will 
 * get value from 0.6 to 0.9. If you want to disable the timeline, you can flag it as
 * passive.
 * </p> 
 * 
 */
public interface Timeline {
	
	/**
	 * delta is added to the elapsed time without conversion, so it must use the same unit as the
	 * duration.
	 */
	public abstract void update(float delta);
	
	public abstract void addCallback(Callback callback);
	
	public abstract void clearCallbacks();
	
	public abstract void setActive(boolean active);
	
}
