package she.utils.scriptEvents.scripts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import she.exception.SHEException;
import she.utils.scriptEvents.Timeline;

/**
 * This type of ScriptManager adds scripts to a list which are then updated as units.
 * You should use this when you would like to update a group
 * of scripts together and you don't want to worry about ordered execution.
 * Execution order is determined by the order of addition.
 */
public final class ScriptList extends ScriptBase {

	private List scripts;

	/**
	 * The scripts queued to be removed.
	 */
	List removals = new ArrayList();
	
	private Map pending = new HashMap();

	public ScriptList()
	{
		scripts = new ArrayList();
	}

	/**
	 * Adds a pointer to the passed script to the ScriptList so that it may be updated.
	 * Circular references will occur potentially causing infinite loops if scripts are added to their own parents!
	 * @param script The script to be added.
	 * @param addListener Flag set if the completion of the script is also signalled as completion of this list.
	 */
	public final void addEvent(Timeline script, boolean addListener)
	{
		// Commands throw when updated, so they can only go into a ScriptQueue, which runs them
		// instead.
		if (script instanceof ScriptEvent)
		{
			throw new SHEException("Script commands can not be added into the ScriptList. They can be added only into the ScriptQueue.");
		}
		scripts.add(script);
		// Every child gets a removal callback, so a finished child leaves the list after the
		// current update pass.
		script.addCallback(new ListAdder(this, script));
		if(addListener)
		{
			script.addCallback(new ListFinishListener(this));
		}
	}

	@Override
	protected final void update2(float delta)
	{
		Timeline tl;
		// Children update in addition order. A child finishing here only queues its removal,
		// because removing it directly would break this iteration.
		for(Iterator it = scripts.iterator(); it.hasNext(); )
		{
			(tl = (Timeline) it.next()).update(delta);
		}
		// Queued removals are applied only after every child has been updated once in this pass.
		for(Iterator it = removals.iterator(); it.hasNext(); )
		{
			scripts.remove(it.next());
		}
		removals.clear();
		for(Iterator it = pending.keySet().iterator(); it.hasNext(); )
		{
			Timeline tmp = (Timeline) it.next();
			addEvent(tmp, ((Boolean) pending.get(tmp)).booleanValue());
		}
		pending.clear();
	}

	/**
	 * Retrieves the list.
	 * @return The list of scripts in the ScriptList.
	 */
	public final List getScripts()
	{
		// Read-only view: it reflects later additions and removals, but callers cannot change it.
		return Collections.unmodifiableList(scripts);
	}

	/**
	 * Terminates execution of the script list without signalling completion.
	 */
	public final void clear()
	{
		// The callbacks added by add stay attached to the dropped scripts, and no completion is
		// signalled.
		scripts.clear();
	}

	@Override
	protected final void onActiveChanged(boolean value) 
	{
		Timeline tl;
		// The list's new active state is passed to every child, in addition order.
		for(Iterator it = scripts.iterator(); it.hasNext(); )
		{
			(tl = (Timeline) it.next()).setActive(value);
		}
	}

}
