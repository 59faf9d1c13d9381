package she.utils.scriptEvents.plugins;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
 * <p>This is the parent class to any special script that is provided through the plugins package.
 * The script is inactive upon creation so it must be set active before it is updated.</p>
 * <p>The script may operate differently depending on the <code>onActiveChanged</code> implementation.
 * You can set the script active state as you would any normal script.</p>
 */
public abstract class PluginScript implements Timeline {

	/**
	 * Flag that indicates whether the script is active (should it be updated?).
	 */
	protected boolean active;
	
	/**
	 * The list of callbacks currently added to the object.
	 */
	private List listeners;
	
	
	/**
	 * Constructs a new script that is not active.
	 */
	public PluginScript()
	{
		// Starts inactive, unlike ScriptBase, so update does nothing until setActive(true) is
		// called.
		active = false;
		listeners = new ArrayList();
	}	
	
	public final void addCallback(Callback cb)
	{
		listeners.add(cb);
	}

	public final void clearCallbacks()
	{
		listeners.clear();
	}

	/**
	 * Public here, unlike in ScriptBase, so code outside the script can fire its completion.
	 */
	public final void notifyFinished()
	{
		for(Iterator it = listeners.iterator(); it.hasNext(); )
		{
			((Callback) it.next()).call();
		}
	}

	public final boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		// Same-value calls are ignored, so onActiveChanged sees only real changes.
		if(active == this.active) return;
		this.active = active;
		onActiveChanged(active);
	}
	
	/**
	 * Abstract, so every plugin has to define what activating and deactivating do.
	 */
	protected abstract void onActiveChanged(boolean value);
	
	/**
	 * Invoked by <code>update</code> when this script is active.
	 * @param frameTime The time since the last frame.
	 */
	protected abstract void update2(float frameTime);

	public final void update(float frameTime) 
	{
		// active is protected, and a subclass that writes it directly bypasses onActiveChanged.
		if(active)
		{
			update2(frameTime);
		}
	}
}
