package she.utils.scriptEvents.scripts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
 * The LoopScript persistently enqueues a collection of scripts together in a contiguous
 * queue such that they can be run forever or <code>n</code> - number of times.
 * You should use this class where you would like to run scripts over and over sequentially.
 */
public final class LoopScript extends ScriptBase
{

	/**
	 * Keeps track of how many times the script has executed.
	 */
	private int count;
	/**
	 * The maximum number of executions that the script will perform.
	 */
	private int max;
	
	/**
	 * Flag that indicates whether scripts should be updated and re-enqueued.
	 */
	boolean restart;
	
	/**
	 * The original list used for re-enqueueing the scripts on restart.
	 */
	private List scripts;
	
	/**
	 * A cache of script ids so that they may be re-enqueued.
	 */
	private Map names;
	
	/**
	 * Callback that restarts or finishes the loop when the queue finishes.
	 */
	private Callback listener;

	/**
	 * The queue executes commands in order and re-adds loops once they are complete.
	 */
	private ScriptQueue queue;

	/**
	 * Constructs a LoopScript that will execute its child scripts infinitely.
	 */
	public LoopScript()
	{
		// restart starts true, since a new ScriptBase is already active and no change from
		// inactive to active would request the first pass.
		restart = true;
		count = 0;
		// -1 means no limit; hasRemaining treats any negative max as unlimited.
		max = -1;
		scripts = new ArrayList();
		names = new HashMap();
		listener = new RestartListener(this);
		queue = new ScriptQueue();
		// The queue's completion decides whether to run the scripts again or to finish.
		queue.addCallback(listener);
	}
	
	/**
	 * Adds a script to the loop.
	 * @param id The name that the loop uses to identify the added child in successive updates. 
	 * @param child The script to be added to the loop.
	 */
	public final void add(String id, Timeline child)
	{
		// Only records the script; it enters the queue at the next restart. The same instance
		// added twice is listed twice but keeps only its last id.
		scripts.add(child);
		names.put(child, id);
	}

	/**
	 * Re-enqueues all of the scripts and reactivates the queue when a restart is pending, then updates the queue.
	 * @param frameTime The time since the last frame.
	 */
	@Override
	protected final void update2(float frameTime)
	{
		if(restart)
		{
			restart = false;
			// Leftovers are cleared so that each pass starts from the first script.
			queue.clear();
			// Old poll listeners are removed first, otherwise each pass would add another one.
			// This also drops callbacks set by any other owner.
			for(Iterator it = scripts.iterator(); it.hasNext(); )
			{
				((Timeline) it.next()).clearCallbacks();
			}
			for(Iterator it = scripts.iterator(); it.hasNext(); )
			{
				Timeline child = (Timeline) it.next();
				// Ids come from the cache, so each pass reuses the id given to add.
				queue.addEvent((String) names.get(child), child, true);
			}
			queue.setActive(true);
			// count grows once per started pass. With max 3, the third finished pass finds count 3
			// and signals completion instead of restarting.
			count++;
		}
		// The queue is updated on every call, including right after a restart.
		queue.update(frameTime);
	}
	
	/**
	 * When the LoopScript becomes active, a restart is requested if iterations remain, otherwise completion is signalled.
	 * The active state is passed on to the queue.
	 */
	@Override
	protected final void onActiveChanged(boolean value)
	{
		// isActive already holds the new value, so this branch runs only on activation. With no
		// passes left, completion fires at once.
		if(isActive())
		{
			if(hasRemaining())
			{
				restart = true;
			}
			else
			{
				notifyFinished();
			}
		}
		
		queue.setActive(value);
	}

	/**
	 * Checks if the loop hasn't used all of its reset attempts.
	 * @return True if the loop has executed less times than its configured limit, false otherwise.
	 */
	final boolean hasRemaining()
	{
		// Any negative max means unlimited passes; with max 0, activation signals completion
		// without running a pass.
		if(max < 0)
		{
			return true;
		}
		if(count < max)
		{
			return true;
		}
		return false;
	}

}
