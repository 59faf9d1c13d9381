package she.utils.scriptEvents.scripts.groups;

import she.utils.scriptEvents.Callback;
import she.utils.scriptEvents.Timeline;

/**
	When this callback is called and the group is active, the group's <code>onChildDone</code> function is invoked with the child that was finished.
*/
final class GroupChildListener implements Callback
{
	private ScriptGroup group;
	private final Timeline child;
	
	GroupChildListener(ScriptGroup owner, Timeline child) 
	{
		group = owner;
		this.child = child;
	}
	
	public final void call() 
	{
		// Completions that arrive while the group is inactive are dropped, not kept for later.
		if(group.isActive())
		{
			group.onChildDone(child);
		}
	}
	
}
