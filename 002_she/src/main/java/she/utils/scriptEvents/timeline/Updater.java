package she.utils.scriptEvents.timeline;

/**
 * <p>
 * Generally anonymous interfaces to notify listening modules
 * about the timeline value. Ideally, you can do things like
 * mapping a timeline's value to an object's alpha value. Then,
 * for a duration, you can process the alpha blending mathematically,
 * and able to change it in each frame. For example, you can say
 * that the alpha will vary from 0.6 to 0.9 for a duration. In each
 * time the timeline updates its interested parties, you just alter
 * the alpha which is between 0.6 and 0.9.
 * </p> 
 * 
 */
public interface Updater {

	/**
	 * This receives the value on reset, on each tick and at the end, in registration order.
	 */
	void update(float value);
	
}
