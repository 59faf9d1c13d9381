package she.utils.scriptEvents.scripts;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import she.utils.scriptEvents.Timeline;

/**
 * <p>This type of script manager allows you to enqueue instances of the Timeline interface so that they run sequentially and determinstically.
 * Every script that is enqueued is given an identifier for runtime identification.
 * Script commands at the head of the queue are executed immediately, other scripts are updated until they finish.</p>
 * <p>This class uses a queue and lookup table for script execution.
 * No script is ever removed from the lookup table.</p>
 */
public final class ScriptQueue extends ScriptBase {

	/**
	 * A LinkedList backed queue that is used for sequentually executing scripts.
	 */
	Queue queue;
	
	/**
	 * A HashMap keyed by a script instance with a stored String identifier as the value.
	 */
	private Map names;
	
	/**
	 * Scripts waiting to be enqueued after the current update.
	 */
	private Map pending;
	
	/**
	 * Instantiates a new ScriptQueue.
	 */
	public ScriptQueue() 
	{
		pending = new HashMap();
		queue = new LinkedList();
		names = new HashMap();
	}
	
	/**
	 * Enqueues a script with an identifier. The script is set inactive until it reaches the head of the queue.
	 * @param id The identifier of the script.
	 * @param child The script that is to be enqueued.
	 * @param cleanupListener When true, the script is set inactive when it finishes.
	 */
	public final void addEvent(String id, Timeline child, boolean cleanupListener)
	{
		queue.offer(child);
		// Ids are kept per script instance, so enqueuing the same instance again replaces its id.
		names.put(child, id);
		// Waiting scripts are inactive until update2 reaches them at the head.
		child.setActive(false);
		// Each enqueue adds another poll listener, so the finished script is polled from the head
		// by its own callback.
		child.addCallback(new QueuePollListener(this, cleanupListener, child));
	}
	
	/**
	 * The same as <code>addEvent</code>, the name several cutscenes use.
	 */
	public final void add(String id, Timeline child, boolean cleanupListener)
	{
		addEvent(id, child, cleanupListener);
	}
	
	/**
	 * The same as <code>addEvent</code>, the name the contest cutscene uses.
	 */
	public final void apply(String id, Timeline child, boolean cleanupListener)
	{
		addEvent(id, child, cleanupListener);
	}
	
	/**
	 * Activates and updates the script at the head of the queue.
	 * Script commands at the head of the queue are run immediately.
	 */
	@Override
	protected final void update2(float delta) 
	{
		Timeline script;
		// With an empty queue nothing runs and no completion is signalled.
		if((script = (Timeline) queue.peek()) == null)
		{
			return;
		}
		script.setActive(true);
		// commands are run instead of updated; running removes them from the queue
		while(script instanceof ScriptEvent)
		{
			((ScriptEvent) script).run();
			// Consecutive commands all run within one update. If the last one empties the queue,
			// completion has already fired before this returns.
			if((script = (Timeline) queue.peek()) == null)
			{
				return;
			}
			script.setActive(true);
		}
		// Only the head is updated per call. If it finishes here its listener polls it, and the
		// next script starts on the next update.
		script.update(delta);
		for(Iterator it = pending.keySet().iterator(); it.hasNext(); )
		{
			Timeline child = (Timeline) it.next();
			String pend = (String) pending.get(child);
			addEvent(pend, child, true);
		}
		pending.clear();
	}
	
	/**
	 * Clears the script queue, reseting it for future use.
	 * This operation occurs immediately and no execution cycle is performed. No complete signal is fired.
	 */
	public final void clear()
	{
		// Ids stay in names, and callbacks stay attached to the dropped scripts.
		queue.clear();
	}


}
