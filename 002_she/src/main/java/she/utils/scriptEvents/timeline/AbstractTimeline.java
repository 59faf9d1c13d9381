package she.utils.scriptEvents.timeline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
 * <p>
 * This is the implementation of the timeline interface, it is a simple time
 * chain mechanism. You should simply add updaters to a timeline to map it to a
 * certain purpose. For example, you can map a timeline's value to an object's
 * alpha. Then, for a duration, you can say that the alpha will get value from
 * 0.6 to 0.9. If you want to disable the timeline, you can flag it as passive.
 * Additionally, this is the template implementation of a timeline. It takes
 * care of basic operations like timing and calling callbacks. You should
 * extend this class in order to adapt it to a certain purpose. You should
 * implement the template methods called {@link AbstractTimeline#onReset()},
 * {@link AbstractTimeline#onEnd()} and {@link AbstractTimeline#onTick()}.
 * </p>
 * 
 */
public abstract class AbstractTimeline implements Timeline {

	//-------------------------------------------------------------------------
	// ATTRIBUTES
	//-------------------------------------------------------------------------

	private float duration, elapsed;
	private List updaters;
	private List callbacks;
	private boolean active;

	//-------------------------------------------------------------------------
	// CONSTRUCTOR
	//-------------------------------------------------------------------------

	public AbstractTimeline() {
		updaters = new ArrayList();
		callbacks = new ArrayList();
		active = true;
		// reset calls onReset before any subclass field initializer or constructor body has run,
		// so subclasses see their fields at default values here.
		reset();
	}

	//-------------------------------------------------------------------------
	// PUBLIC METHODS
	//-------------------------------------------------------------------------

	public final void addUpdater(Updater updater) {
		updaters.add(updater);
	}
	
	public final void addCallback(Callback callback) {
		callbacks.add(callback);
	}
	
	public final void clearCallbacks() {
		callbacks.clear();
	}
	
	protected final void notifyUpdaters(float value) {
		Iterator i = updaters.iterator();
		while (i.hasNext()) {
			Updater updater = (Updater) i.next();
			updater.update(value);
		}
	}
	
	protected final void fireCallbacks() {
		Iterator i = callbacks.iterator();
		while (i.hasNext()) {
			Callback callback = (Callback) i.next();
			callback.call();
		}
	}
	
	protected final float getElapsed() {
		return this.elapsed;
	}
	
	protected final float getDuration() {
		return this.duration;
	}
	
	/**
	 * The duration defaults to 0, so until it is set, the first update already counts as the end.
	 */
	public void setDuration(float duration) {
		this.duration = duration;
	}

	public final void reset() {
		this.elapsed = 0;
		onReset();
	}
	
	public final void setActive(boolean active) {
		if (this.active == active) {
			return;
		}
		this.active = active;
	}
	
	/**
	 * This is the heart of the class. Calling this with the right parameter
	 * it updates all the registered updaters with a proper value. At the end
	 * of the time, the timeline fires all its callbacks. The timeline reaches
	 * the end of itself when the elapsed time reaches the duration.
	 */
	public final void update(float timeToAdd) {
		// While the timeline is inactive, elapsed stays frozen and nothing is notified.
		if (active == false) {
			return;
		}

		elapsed += timeToAdd;

		// Once the end is reached, every later update calls onEnd and the callbacks again until
		// reset runs.
		if (elapsed >= duration) {
			onEnd();
			// A callback that adds or clears callbacks during this loop makes the iterator throw
			// ConcurrentModificationException.
			Iterator i = callbacks.iterator();
			while (i.hasNext()) {
				Callback callback = (Callback) i.next();
				callback.call();
			}
		} else {
			onTick();
		}
	}
	
	/**
	 * Instead of creating and destroying the timeline, you can
	 * call this method to change its duration. Note that the elapsed time
	 * will also get changed relatively. 
	 *
	 * @param scale the new duration
	 */
	public final void changeDuration(float scale) {
		// The current duration must be nonzero. Example: elapsed 2 of duration 4, changed to 8,
		// becomes elapsed 4 at the same fraction.
		float newelapsed = elapsed * (scale / duration);
		duration = scale;
		elapsed = newelapsed;
	}
	
	//-------------------------------------------------------------------------
	// TEMPLATE METHODS
	//-------------------------------------------------------------------------

	protected abstract void onReset();
	
	protected abstract void onEnd();
	
	protected abstract void onTick();
	
	//-------------------------------------------------------------------------

}
