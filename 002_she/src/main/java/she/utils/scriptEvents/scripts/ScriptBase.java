package she.utils.scriptEvents.scripts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
 * <p>This is the parent class to all script managers, groups, and commands.
 * This class provides callback addition and removal, and notification functionality.
 * </p>
 */
public abstract class ScriptBase implements Timeline {

	/**
	 * Callbacks fire in the order they were added.
	 */
	private List listeners;

	/**
	 * Flag that indicates whether the script is active (should it be updated?).
	 */
	private boolean active;
	
	/**
	 * Constructs a new ScriptBase that is active.
	 */
	public ScriptBase()
	{
		// Starts active, unlike PluginScript, so a new script updates without first being enabled.
		active = true;
		listeners = new ArrayList();
	}
	/**
	 * Adds a callback to this object so that it is invoked whenever the method <code>notifyFinished</code> is called.
	 * @param cb The callback to add.
	 */
	public final void addCallback(Callback cb)
	{
		listeners.add(cb);
	}
	/**
	 * Removes all listeners.
	 */
	public final void clearCallbacks()
	{
		listeners.clear();
	}
	
	/**
	 * Iterates through the list of callbacks, invoking their <code>call</code> function.
	 */
	protected final void notifyFinished()
	{
		// Callbacks run synchronously, so completions can cascade up through parent scripts before
		// this returns.
		for(Iterator it = listeners.iterator(); it.hasNext(); )
		{
			((Callback) it.next()).call();
		}
	}

	/**
	 * Checks if the script is currently updated.
	 * @return True if the script is in the 'on' state and 'update' will do anything.
	 */
	public final boolean isActive()
	{
		return active;
	}

	/**
	 * Sets the script paused or allows it to be updated.
	 * @param active The affecting property in the object's state.
	 */
	public void setActive(boolean active)
	{
		// Repeated calls with the same value do nothing, so onActiveChanged runs only on a real
		// change.
		if(this.active == active)
		{
			return;
		}
		
		// The flag is set before the hook runs, so isActive inside onActiveChanged already returns
		// the new value; LoopScript relies on this.
		this.active = active;
		onActiveChanged(active);
	}
	
	/**
	 * Is called when the active flag changes state. Overriding this function is completely optional.
	 * @param value The new value that the active flag is set to.
	 */
	protected void onActiveChanged(boolean value) { }
	
	/**
	 * Updates the script with the frame time passed in. Gets called only if the script is set active.
	 * @param frameTime The time since the last frame.
	 */
	protected abstract void update2(float frameTime);

	public final void update(float frameTime) 
	{
		// Inactive scripts skip update2 entirely, and the time of skipped frames is not carried
		// over.
		if(active) 
		{
			update2(frameTime);
		}
	}

}
