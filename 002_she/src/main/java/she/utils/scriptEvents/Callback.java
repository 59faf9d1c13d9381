package she.utils.scriptEvents;

/**
 * <p>
 * The callback interface is for getting
 * notified when the time is up.
 * </p>
 * 
 */
public interface Callback {

	/**
	 * AbstractTimeline calls this on every update once elapsed reaches the duration.
	 */
	public abstract void call();

}
