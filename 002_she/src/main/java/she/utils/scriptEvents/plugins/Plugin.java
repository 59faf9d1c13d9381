package she.utils.scriptEvents.plugins;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
 * <p>This is the parent class to any special script that is provided through the plugins package.
 * The script is inactive upon creation so it must be set active before it is updated.</p>
 * <p>The script may operate differently depending on the <code>onActivate</code> implementation.
 * You can set the script active state as you would any normal script.</p>
 */
public abstract class Plugin implements Timeline {

	/**
	 * Flag that indicates whether the script is active (should it be updated?).
	 */
	protected boolean running;
	
	/**
	 * The list of callbacks currently added to the object.
	 */
	private List listeners;
	
	
	/**
	 * Constructs a new script that is not active.
	 */
	public Plugin()
	{
		// Starts inactive, unlike ScriptBase, so update does nothing until setActive(true) is
		// called.
		running = false;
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
	public final void finish()
	{
		for(Iterator it = listeners.iterator(); it.hasNext(); )
		{
			((Callback) it.next()).call();
		}
	}

	public final boolean isActive()
	{
		return running;
	}

	public void setActive(boolean active)
	{
		// Same-value calls are ignored, so onActivate sees only real changes.
		if(active == this.running) return;
		this.running = active;
		onActivate(active);
	}
	
	/**
	 * Abstract, so every plugin has to define what activating and deactivating do.
	 */
	protected abstract void onActivate(boolean value);
	
	/**
	 * Invoked by <code>update</code> when this script is active.
	 * @param frameTime The time since the last frame.
	 */
	protected abstract void onUpdate(float frameTime);

	public final void update(float frameTime) 
	{
		// running is protected, and a subclass that writes it directly bypasses onActivate.
		if(running)
		{
			onUpdate(frameTime);
		}
	}
}
